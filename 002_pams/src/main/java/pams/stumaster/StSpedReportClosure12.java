package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpedReportClosure12 implements ActionListener {
	final stSpedReport report;

	StSpedReportClosure12(stSpedReport report) {
		this.report = report;
	}
	public void actionPerformed(ActionEvent e) {
		// Keeps noFlag and yesFlag mutually exclusive.
		report.noFlag = true;
		report.yesFlag = false;
	}
}
