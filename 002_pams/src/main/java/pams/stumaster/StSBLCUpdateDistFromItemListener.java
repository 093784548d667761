/*
 * Item listener on stSBLCUpdate's from-district box. Each item event, including the deselection of
 * the old item, overwrites DistFROM with that item's text.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps update.DistFROM in step with the item reported by the from-district box.
 */
class StSBLCUpdateDistFromItemListener implements ItemListener {
    final stSBLCUpdate update;

    public void itemStateChanged(ItemEvent e) {
        update.DistFROM = e.getItem().toString();
    }

    StSBLCUpdateDistFromItemListener(stSBLCUpdate update) {
        super();
        this.update = update;
    }
}
