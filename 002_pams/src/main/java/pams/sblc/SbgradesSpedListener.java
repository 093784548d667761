/*
 * Sped radio button handler: sets spedFlag and clears nonFlag, so codeList keeps only students
 * found in the special-education store.
 */
package pams.sblc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener to handle action events
 */
class SbgradesSpedListener implements ActionListener {
    final sbgrades owner;

    SbgradesSpedListener(sbgrades owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.spedFlag = true; owner.nonFlag=false;
    }
}
