package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

	class NonDuplicatedAgriculturalReportClosure2 extends WindowAdapter
	{
		final NonDuplicatedAgriculturalReport report;

		NonDuplicatedAgriculturalReportClosure2(NonDuplicatedAgriculturalReport report)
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
