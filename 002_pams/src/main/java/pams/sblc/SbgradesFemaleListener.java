/*
 * Sets femaleFlag and clears maleFlag on the sbgrades owner when its action fires. Afterwards only
 * the female flag of the two is set.
 */
package pams.sblc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener to handle action events
 */
class SbgradesFemaleListener implements ActionListener {
    final sbgrades owner;

    SbgradesFemaleListener(sbgrades owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.maleFlag=false;owner.femaleFlag=true;
    }
}
