/*
 * Action listener that sets stSpedReport's yesFlag to true and noFlag to false whenever its
 * control fires.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpedReportYesListener implements ActionListener {
	final stSpedReport report;

	StSpedReportYesListener(stSpedReport report) {
		this.report = report;
	}
	public void actionPerformed(ActionEvent e) {
		// Keeps yesFlag and noFlag mutually exclusive.
		report.yesFlag = true;
		report.noFlag = false;
	}
}
