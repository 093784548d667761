package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpedReportClosure13 implements ActionListener {
	final stSpedReport report;

	StSpedReportClosure13(stSpedReport report) {
		this.report = report;
	}
	public void actionPerformed(ActionEvent e) {
		// Keeps gradeFlag and alphaFlag mutually exclusive.
		report.gradeFlag = true;
		report.alphaFlag = false;
	}
}
