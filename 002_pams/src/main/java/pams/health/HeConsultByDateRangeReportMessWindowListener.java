/*
 * Window listener bound at construction to one heConsultByDateRangeReport; only the close event
 * does anything, and every other event keeps WindowAdapter's empty default.
 */
package pams.health;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class HeConsultByDateRangeReportMessWindowListener extends WindowAdapter {

    final heConsultByDateRangeReport report;

    HeConsultByDateRangeReportMessWindowListener(heConsultByDateRangeReport report) {
        super();
        this.report = report;
    }

    /**
     * Closing the window disposes the report window itself.
     */
    public void windowClosing(WindowEvent we) {
        report.dispose();
    }

}
