/*
 * Item listener writing into stSpedReport's scFROM; each item event stores the text of the event's
 * item there.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class StSpedReportScFromItemListener implements ItemListener {
	final stSpedReport report;

	StSpedReportScFromItemListener(stSpedReport report) {
		this.report = report;
	}
	public void itemStateChanged(ItemEvent e) {
		// Keeps scFROM in step with the school-from choice.
		report.scFROM = e.getItem().toString();
	}
}
