package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StSpedReportClosure7 implements ItemListener {
	final stSpedReport report;

	StSpedReportClosure7(stSpedReport report) {
		this.report = report;
	}
	public void itemStateChanged(ItemEvent e) {
		// Keeps scTO in step with the school-to choice.
		report.scTO = e.getItem().toString();
	}
}
