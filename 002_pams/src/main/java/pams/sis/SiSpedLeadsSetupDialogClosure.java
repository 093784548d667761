package pams.sis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the setup dialog when the user closes its window.
 */
class SiSpedLeadsSetupDialogClosure extends WindowAdapter {
    final siSpedLeadsSetupDialog dialog;

    SiSpedLeadsSetupDialogClosure(siSpedLeadsSetupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        this.dialog.dispose();
    }
}
