package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpedReportClosure11 implements ActionListener {
	final stSpedReport report;

	StSpedReportClosure11(stSpedReport report) {
		this.report = report;
	}
	public void actionPerformed(ActionEvent e) {
		// Keeps yesFlag and noFlag mutually exclusive.
		report.yesFlag = true;
		report.noFlag = false;
	}
}
