/*
 * Connects the as-of field of an SSDMasterSchedule to scUtility.showDate. The listener stores only
 * the schedule and reads asOfText again on each release.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

	class SSDMasterScheduleAsOfMouseListener extends MouseAdapter
	{
		final SSDMasterSchedule schedule;

		SSDMasterScheduleAsOfMouseListener( SSDMasterSchedule schedule )
		{
			super();

			this.schedule  = schedule;
		}

		/**
		 * Shows a date picker that writes into asOfText in MM-dd-yyyy form.
		 */
		public void mouseReleased(MouseEvent e)
		{
			scUtility.showDate(schedule,schedule.asOfText,"MM-dd-yyyy");
		}
	}
