/*
 * Action handler for the no option of stSpedReport; it writes only noFlag and yesFlag on the
 * report and keeps no state.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StSpedReportNoListener implements ActionListener {
	final stSpedReport report;

	StSpedReportNoListener(stSpedReport report) {
		this.report = report;
	}
	public void actionPerformed(ActionEvent e) {
		// Keeps noFlag and yesFlag mutually exclusive.
		report.noFlag = true;
		report.yesFlag = false;
	}
}
