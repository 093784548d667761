/*
 * Connects the as-of control of NonDuplicatedAgriculturalReport.Setup to scUtility.showDate,
 * passing the setup itself and its asOfText field, which is read again on every mouse release.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

	class NonDuplicatedAgriculturalReportSetupAsOfMouseListener extends MouseAdapter
	{
		final NonDuplicatedAgriculturalReport.Setup setup;

		NonDuplicatedAgriculturalReportSetupAsOfMouseListener(NonDuplicatedAgriculturalReport.Setup frame )
		{
			super();

			this.setup  = frame;
		}

		/**
		 * Shows a date picker that writes into asOfText in MM-dd-yyyy form.
		 */
		public void mouseReleased(MouseEvent e)
		{
			scUtility.showDate(setup,setup.asOfText,"MM-dd-yyyy");
		}
	}
