package pams.health;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// A click in the grades field opens the grade selection popup.
class HePrintCommandCenterSetupClosure2 extends MouseAdapter {
    final hePrintCommandCenterSetup setup;

    HePrintCommandCenterSetupClosure2(hePrintCommandCenterSetup setup) {
        this.setup = setup;
    }

    /**
     * Any click count opens the popup.
     */
    public void mouseClicked(MouseEvent me) {
        setup.makeGradePopup();
    }
}
