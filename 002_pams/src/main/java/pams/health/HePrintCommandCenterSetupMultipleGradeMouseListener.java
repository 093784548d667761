/*
 * Any mouse click on the grades field, whatever the button or click count, asks the setup to build
 * and show its grade popup.
 */
package pams.health;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// A click in the grades field opens the grade selection popup.
class HePrintCommandCenterSetupMultipleGradeMouseListener extends MouseAdapter {
    final hePrintCommandCenterSetup setup;

    HePrintCommandCenterSetupMultipleGradeMouseListener(hePrintCommandCenterSetup setup) {
        this.setup = setup;
    }

    public void mouseClicked(MouseEvent me) {
        setup.makeGradePopup();
    }
}
