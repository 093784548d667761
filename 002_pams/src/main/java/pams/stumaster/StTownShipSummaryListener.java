/*
 * Action listener that sets stTownShip's summaryFlag; the Detailed listener clears the same flag,
 * so the two choices share it.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Summary: the counts by township and range.
 */
class StTownShipSummaryListener implements ActionListener {
    final stTownShip owner;

    StTownShipSummaryListener(stTownShip owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        owner.summaryFlag = true;
    }
}
