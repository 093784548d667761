package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that disposes the given report when its window is closed.
 */
class StMilitaryInfoReportClosure extends WindowAdapter {
	final stMilitaryInfoReport report;
	StMilitaryInfoReportClosure(stMilitaryInfoReport report) {
		this.report=report;
	}
	/**
	 * Only the report is disposed. No other state is reset.
	 */
	public void windowClosing(WindowEvent we) {
		report.dispose();
	}
}
