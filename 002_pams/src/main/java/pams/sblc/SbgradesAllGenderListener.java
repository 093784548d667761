/*
 * Clears both maleFlag and femaleFlag on the sbgrades owner when its action fires.
 * SbgradesFemaleListener, by contrast, sets femaleFlag.
 */
package pams.sblc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener to handle action events
 */
class SbgradesAllGenderListener implements ActionListener {
    final sbgrades owner;

    SbgradesAllGenderListener(sbgrades owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.maleFlag=false;owner.femaleFlag=false;
    }
}
