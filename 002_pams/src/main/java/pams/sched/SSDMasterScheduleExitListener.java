/*
 * Handles the Exit action of an SSDMasterSchedule by disposing the schedule directly, with no
 * confirmation and no preferences saved.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	class SSDMasterScheduleExitListener implements ActionListener
	{
		final SSDMasterSchedule schedule;

		SSDMasterScheduleExitListener( SSDMasterSchedule schedule )
		{
			this.schedule = schedule;
		}

		/**
		 * Closes the schedule window.
		 */
		public void actionPerformed(ActionEvent e)
		{
			schedule.dispose();
		}
	}
