/*
 * Closing the progress window does not call dispose here. The listener only signals through
 * report.cont and shows a notice with the report as the parent component.
 */
package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import pams.sched.scUtility;

class AtSummaryReportProgressWindowListener
	extends WindowAdapter
{
AtSummaryReportProgressWindowListener(atSummaryReport report)
{
	this.report = report;
}
public void windowClosing(WindowEvent e)
{
	// Clears the continue flag that the report checks, then tells the user.
	report.cont = false;
	scUtility.info(report, "Cancelled");
}
private final atSummaryReport report;
}
