/*
 * Disposes the atSummaryReport message window when its close box is used. Only windowClosing is
 * overridden, so other window events pass through untouched.
 */
package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AtSummaryReportMessageWindowListener extends WindowAdapter {
    private final atSummaryReport report;

    AtSummaryReportMessageWindowListener(atSummaryReport report)
    {
        super();
        this.report = report;
    }

    /**
     * Closing the window releases its native resources.
     */
    public void windowClosing(WindowEvent we) { this.report.dispose(); }
}
