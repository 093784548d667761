/*
 * Copies the trimmed text of each school item event onto the owning stLaSig2, so scFROM follows
 * whichever event fired last, selection or deselection.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps scFROM in step with the school selection.
 */
class StLaSig2ScFromItemListener implements ItemListener {
    final stLaSig2 owner;

    StLaSig2ScFromItemListener(stLaSig2 owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.scFROM = e.getItem().toString().trim();
    }
}
