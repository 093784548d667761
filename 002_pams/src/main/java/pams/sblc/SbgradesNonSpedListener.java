/*
 * Non-sped radio button handler: sets nonFlag and clears spedFlag, so codeList drops students
 * found in the special-education store.
 */
package pams.sblc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener to handle action events
 */
class SbgradesNonSpedListener implements ActionListener {
    final sbgrades owner;

    SbgradesNonSpedListener(sbgrades owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.nonFlag=true;owner.spedFlag=false;
    }
}
