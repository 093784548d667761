/*
 * Window listener that holds a heConsultByDateRangeReport, so that closing whichever window it is
 * registered on ends that report; all other window events stay WindowAdapter no-ops.
 */
package pams.health;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class HeConsultByDateRangeReportParentMessWindowListener extends WindowAdapter {

    final heConsultByDateRangeReport report;

    HeConsultByDateRangeReportParentMessWindowListener(heConsultByDateRangeReport report) {
        super();
        this.report = report;
    }

    /**
     * Same as the first closure: closing disposes the report window.
     */
    public void windowClosing(WindowEvent we) {
        report.dispose();
    }

}
