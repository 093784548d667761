/*
 * Lets a schedule's preview be handed off as a Runnable task; run calls preview on the schedule
 * given to the constructor.
 */
package pams.sched;

	class ScreenPreviewRunnable implements Runnable
	{
		final SSDMasterSchedule.SSDMasterSchedule1 schedule;
		final SSDMasterScheduleScreenListener listener;

		ScreenPreviewRunnable(SSDMasterScheduleScreenListener listener,SSDMasterSchedule.SSDMasterSchedule1 schedule)
		{
			this.listener = listener;
			this.schedule = schedule;
		}

		public void run()
		{
			schedule.preview();
		}
	}
