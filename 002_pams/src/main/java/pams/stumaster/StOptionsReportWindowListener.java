/*
 * Window listener for stOptionsReport. Exceptions from closeall are not caught here, so a failure
 * there skips the hide and dispose.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On window close, the report closes its own resources before it is hidden and disposed.
 */
class StOptionsReportWindowListener extends WindowAdapter {
	final stOptionsReport report;

	StOptionsReportWindowListener(stOptionsReport report) {
		this.report = report;
	}


	public void windowClosing(WindowEvent e) {
		this.report.closeall();
		this.report.setVisible(false);
		this.report.dispose();
	}
}
