/*
 * Item listener writing into stSpedReport's scTO; each item event stores the text of the event's
 * item there.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StSpedReportScToItemListener implements ItemListener {
	final stSpedReport report;

	StSpedReportScToItemListener(stSpedReport report) {
		this.report = report;
	}
	public void itemStateChanged(ItemEvent e) {
		// Keeps scTO in step with the school-to choice.
		report.scTO = e.getItem().toString();
	}
}
