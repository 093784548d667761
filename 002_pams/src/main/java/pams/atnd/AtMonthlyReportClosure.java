package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AtMonthlyReportClosure
	extends WindowAdapter {
	final atMonthlyReport report;

	AtMonthlyReportClosure(atMonthlyReport monthlyReport) {
		report = monthlyReport;
	}

	/**
	 * closeall runs first, while the window is still live, then it is hidden and disposed.
	 */
	public void windowClosing(WindowEvent windowevent) {
		report.closeall();
		report.setVisible(false);
		report.dispose();
	}
}
