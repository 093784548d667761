/*
 * Action handler for the alpha option of stSpedReport; it writes only the report's alphaFlag and
 * gradeFlag and keeps no state itself.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpedReportAlphaListener implements ActionListener {
	final stSpedReport report;

	StSpedReportAlphaListener(stSpedReport report) {
		this.report = report;
	}
	public void actionPerformed(ActionEvent e) {
		// Keeps alphaFlag and gradeFlag mutually exclusive.
		report.alphaFlag = true;
		report.gradeFlag = false;
	}
}
