/*
 * Action listener that clears stTownShip's summaryFlag; the Summary listener sets the same flag,
 * so the two choices share it.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Detailed: one row a student.
 */
class StTownShipDetailedListener implements ActionListener {
    final stTownShip owner;

    StTownShipDetailedListener(stTownShip owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.summaryFlag = false;
    }
}
