/*
 * The listener keeps the report it was built for and, on a close request, calls its dispose with
 * no other cleanup first.
 */
package pams.communications;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the cmDetailReport window when it is closed.
 */
class CmDetailReportMessWindowListener extends WindowAdapter {
	/**
	 * Window listener that disposes the report when the user closes it.
	 */
	final cmDetailReport report;

	CmDetailReportMessWindowListener(cmDetailReport report) {
		this.report = report;
	}

	public void windowClosing(WindowEvent we) {
		report.dispose();
	}
}
