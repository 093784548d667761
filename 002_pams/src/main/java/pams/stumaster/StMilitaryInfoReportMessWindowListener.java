/*
 * Window adapter that handles only the closing event and turns it into a dispose of the
 * stMilitaryInfoReport it was built with.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that disposes the given report when its window is closed.
 */
class StMilitaryInfoReportMessWindowListener extends WindowAdapter {
	final stMilitaryInfoReport report;
	StMilitaryInfoReportMessWindowListener(stMilitaryInfoReport report) {
		this.report=report;
	}
	/**
	 * Only the report is disposed. No other state is reset.
	 */
	public void windowClosing(WindowEvent we) {
		report.dispose();
	}
}
