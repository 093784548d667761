/*
 * Clears both spedFlag and nonFlag on the sbgrades owner when its action fires. Neither flag stays
 * set after an earlier choice.
 */
package pams.sblc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener to handle action events
 */
class SbgradesAllSpedListener implements ActionListener {
    final sbgrades owner;

    SbgradesAllSpedListener(sbgrades owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.spedFlag = false;owner.nonFlag=false;
    }
}
