/*
 * Item listener tied to stSBLCUpdate's from-school box. It writes the item's text into scFROM with
 * no check, so whatever the item is gets stored by its toString value.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps update.scFROM in step with the item reported by the from-school box.
 */
class StSBLCUpdateScFromItemListener implements ItemListener {
    final stSBLCUpdate update;

    public void itemStateChanged(ItemEvent e) {
        // Fires on both select and deselect, so the last event received decides the stored value.
        update.scFROM = e.getItem().toString();
    }

    StSBLCUpdateScFromItemListener(stSBLCUpdate update) {
        super();
        this.update = update;
    }
}
