/*
 * Mouse handler that opens stSpedReport's date picker on the report's own dateToC field, looked up
 * on each press.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class StSpedReportDateToMouseListener extends MouseAdapter {
	final stSpedReport report;

	StSpedReportDateToMouseListener(stSpedReport report) {
		this.report = report;
	}
	public void mousePressed(MouseEvent e) {
		// Opens the date picker for the report's dateToC field.
		report.showDate(report.dateToC, 1);
	}
}
