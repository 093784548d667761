/*
 * Hands the Print action straight to schedule.doPrint after writing a marker line to standard
 * output. Unlike the group print listener, it reads no combos and saves no preferences.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	class SSDMasterSchedulePrintListener implements ActionListener
	{
		final SSDMasterSchedule schedule;

		SSDMasterSchedulePrintListener( SSDMasterSchedule schedule )
		{
			this.schedule = schedule;
		}

		/**
		 * Prints using the schedule's current state.
		 */
		public void actionPerformed(ActionEvent e)
		{
			System.out.println();
			System.out.println("inside of printButton  ACTION 1");
			System.out.println();

			// Let's do the print here;
			schedule.doPrint();
		}
	}
