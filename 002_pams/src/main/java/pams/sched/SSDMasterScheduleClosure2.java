package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

	class SSDMasterScheduleClosure2 implements ActionListener
	{
		final SSDMasterSchedule schedule;

		SSDMasterScheduleClosure2( SSDMasterSchedule schedule )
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
