/*
 * Disposes the NonDuplicatedAgriculturalReport when its window is being closed; the listener keeps
 * no state besides the report reference it was built with.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

	class NonDuplicatedAgriculturalReportMessWindowListener extends WindowAdapter
	{
		final NonDuplicatedAgriculturalReport report;

		NonDuplicatedAgriculturalReportMessWindowListener(NonDuplicatedAgriculturalReport report)
		{
			super();

			this.report  = report;
		}

		/**
		 * Closing the window disposes the report.
		 */
		public void windowClosing(WindowEvent we)
		{
			report.dispose();
		}
	}
