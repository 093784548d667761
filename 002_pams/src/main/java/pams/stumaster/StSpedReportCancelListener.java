/*
 * Action handler for stSpedReport's cancel button; it disposes setupDial2 and then setupDial, and
 * changes none of the report's fields.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpedReportCancelListener implements ActionListener {
	final stSpedReport report;

	StSpedReportCancelListener(stSpedReport report) {
		this.report = report;
	}
	public void actionPerformed(ActionEvent e) {
		// Closes both setup dialogs without running the report.
		report.setupDial2.dispose();
		report.setupDial.dispose();
	}
}
