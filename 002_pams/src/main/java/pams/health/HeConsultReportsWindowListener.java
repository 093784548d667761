/*
 * Window listener fixed to one heConsultReports form at construction; only windowClosing is
 * overridden, and it passes the event through unchanged to exitForm.
 */
package pams.health;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class HeConsultReportsWindowListener extends WindowAdapter {

    final heConsultReports reports;

    HeConsultReportsWindowListener(heConsultReports reports) {
        super();
        this.reports = reports;
    }

    /**
     * Hands closing to the form's own exit handling instead of disposing here.
     */
    public void windowClosing(WindowEvent evt) {
        reports.exitForm(evt);
    }

}
