/*
 * Item handler that copies the changed item's text into stSpedReport's DistFROM field; it keeps no
 * state and checks nothing.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StSpedReportDistFromItemListener implements ItemListener {
	final stSpedReport report;

	StSpedReportDistFromItemListener(stSpedReport report) {
		this.report = report;
	}
	public void itemStateChanged(ItemEvent e) {
		// Keeps DistFROM in step with the district-from choice.
		report.DistFROM = e.getItem().toString();
	}
}
