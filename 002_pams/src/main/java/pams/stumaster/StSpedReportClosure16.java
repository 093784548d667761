package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpedReportClosure16 implements ActionListener {
	final stSpedReport report;

	StSpedReportClosure16(stSpedReport report) {
		this.report = report;
	}
	public void actionPerformed(ActionEvent e) {
		// Closes both setup dialogs without running the report.
		report.setupDial2.dispose();
		report.setupDial.dispose();
	}
}
