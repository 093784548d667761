/*
 * Window listener built with a heConsultReports form and a JDialog. It overrides only the close
 * event and acts only on the dialog it was given, never on the stored form.
 */
package pams.health;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

class HeConsultReportsMessWindowListener extends WindowAdapter {

    final JDialog messWindow;

    final heConsultReports reports;

    HeConsultReportsMessWindowListener(heConsultReports reports, JDialog dialog) {
        super();
        this.reports = reports;
        messWindow = dialog;
    }

    /**
     * Only the message dialog is disposed; the reports form stays open.
     */
    public void windowClosing(WindowEvent we) {
        messWindow.dispose();
    }

}
