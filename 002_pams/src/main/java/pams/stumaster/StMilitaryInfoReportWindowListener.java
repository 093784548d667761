/*
 * Window adapter tied to one stMilitaryInfoReport that acts only when the window starts closing;
 * the report passed in must be non-null.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that clears the report's two result-set fields, then hides and disposes the
 * report's frame.
 */
class StMilitaryInfoReportWindowListener extends WindowAdapter {
	final stMilitaryInfoReport report;
	StMilitaryInfoReportWindowListener(stMilitaryInfoReport report) {
		this.report=report;
	}
	public void windowClosing(WindowEvent we) {
		// These fields are set to null but not closed here.
		report.stuMilRS=null;
		report.stuSpedRS=null;
		// thisFrame is used without a check, so it must be set on the report before the window
		// closes.
		report.thisFrame.setVisible(false);
		report.thisFrame.dispose();
	}
}
