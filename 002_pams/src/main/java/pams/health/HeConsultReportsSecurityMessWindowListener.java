/*
 * Close handler for a JDialog that is paired with a heConsultReports form at construction. It
 * behaves like the plain message listener, and only the dialog it holds is acted on.
 */
package pams.health;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

class HeConsultReportsSecurityMessWindowListener extends WindowAdapter {

    final JDialog messWindow;

    final heConsultReports reports;

    HeConsultReportsSecurityMessWindowListener(heConsultReports reports, JDialog dialog) {
        super();
        this.reports = reports;
        messWindow = dialog;
    }

    /**
     * Closing disposes just the message dialog; the reports reference is kept but not used here.
     */
    public void windowClosing(WindowEvent we) {
        messWindow.dispose();
    }

}
