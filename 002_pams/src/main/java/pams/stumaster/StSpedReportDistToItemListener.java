/*
 * Item handler that copies the changed item's text into stSpedReport's DistTO field; it keeps no
 * state and checks nothing.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StSpedReportDistToItemListener implements ItemListener {
	final stSpedReport report;

	StSpedReportDistToItemListener(stSpedReport report) {
		this.report = report;
	}
	public void itemStateChanged(ItemEvent e) {
		// Keeps DistTO in step with the district-to choice.
		report.DistTO = e.getItem().toString();
	}
}
