package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StSpedReportClosure9 implements ItemListener {
	final stSpedReport report;

	StSpedReportClosure9(stSpedReport report) {
		this.report = report;
	}
	public void itemStateChanged(ItemEvent e) {
		// Keeps DistTO in step with the district-to choice.
		report.DistTO = e.getItem().toString();
	}
}
