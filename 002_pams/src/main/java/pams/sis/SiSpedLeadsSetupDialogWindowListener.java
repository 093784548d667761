/*
 * Closing the setup dialog through its window decoration only disposes it; this listener calls
 * nothing else on siSpedLeadsSetupDialog.
 */
package pams.sis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the setup dialog when the user closes its window.
 */
class SiSpedLeadsSetupDialogWindowListener extends WindowAdapter {
    final siSpedLeadsSetupDialog dialog;

    SiSpedLeadsSetupDialogWindowListener(siSpedLeadsSetupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        this.dialog.dispose();
    }
}
