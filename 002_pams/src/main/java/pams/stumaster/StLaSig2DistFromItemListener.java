/*
 * Copies the trimmed text of each district item event onto the owning stLaSig2, so DistFROM
 * follows whichever event fired last, selection or deselection.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps DistFROM in step with the district selection.
 */
class StLaSig2DistFromItemListener implements ItemListener {
    final stLaSig2 owner;

    StLaSig2DistFromItemListener(stLaSig2 owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent e) {
        owner.DistFROM = e.getItem().toString().trim();
    }
}
