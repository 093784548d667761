/*
 * Item listener for stSBLCUpdate's to-school box. Like the from-school listener, the last item
 * event received, select or deselect, sets scTO.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps update.scTO in step with the item reported by the to-school box.
 */
class StSBLCUpdateScToItemListener implements ItemListener {
    final stSBLCUpdate update;

    public void itemStateChanged(ItemEvent e) {
        update.scTO = e.getItem().toString();
    }

    StSBLCUpdateScToItemListener(stSBLCUpdate update) {
        super();
        this.update = update;
    }
}
