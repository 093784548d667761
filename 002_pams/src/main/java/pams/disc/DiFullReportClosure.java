package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the report window when the user closes it.
 */
class DiFullReportClosure extends WindowAdapter {
	private final diFullReport report;

	DiFullReportClosure(diFullReport report) {
		this.report = report;
	}

	public void windowClosing(WindowEvent we) {
		report.dispose();
	}
}
