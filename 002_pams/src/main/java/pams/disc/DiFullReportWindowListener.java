/*
 * The listener keeps the full report passed at construction and, on a close request, calls its
 * dispose only.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the report window when the user closes it.
 */
class DiFullReportWindowListener extends WindowAdapter {
	private final diFullReport report;

	DiFullReportWindowListener(diFullReport report) {
		this.report = report;
	}

	public void windowClosing(WindowEvent we) {
		report.dispose();
	}
}
