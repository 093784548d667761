/*
 * Action handler for the grade option of stSpedReport; it writes only gradeFlag and alphaFlag on
 * the report and keeps no state.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpedReportGradeListener implements ActionListener {
	final stSpedReport report;

	StSpedReportGradeListener(stSpedReport report) {
		this.report = report;
	}
	public void actionPerformed(ActionEvent e) {
		// Keeps gradeFlag and alphaFlag mutually exclusive.
		report.gradeFlag = true;
		report.alphaFlag = false;
	}
}
