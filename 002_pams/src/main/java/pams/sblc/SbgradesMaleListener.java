/*
 * Male radio button handler: sets the owner's male flag and clears the female flag, so codeList
 * keeps only gender M.
 */
package pams.sblc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener to handle action events
 */
class SbgradesMaleListener implements ActionListener {
    final sbgrades owner;

    SbgradesMaleListener(sbgrades owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.maleFlag=true;owner.femaleFlag=false;
    }
}
