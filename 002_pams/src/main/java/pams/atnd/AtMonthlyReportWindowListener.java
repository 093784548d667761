/*
 * On window closing, calls the report's closeall, then hides and disposes the atMonthlyReport, in
 * that order.
 */
package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AtMonthlyReportWindowListener
	extends WindowAdapter {
	final atMonthlyReport report;

	AtMonthlyReportWindowListener(atMonthlyReport monthlyReport) {
		report = monthlyReport;
	}

	public void windowClosing(WindowEvent windowevent) {
		report.closeall();
		report.setVisible(false);
		report.dispose();
	}
}
