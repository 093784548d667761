/*
 * Raises scheduleDial above other windows whenever the mouse moves over the component this
 * listener is registered on.
 */
package pams.sched;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Brings the schedule dialog to the front whenever the mouse moves over the component this
 * listener is attached to.
 */
class ScStuScheduleScheduleDialMouseMotionListener extends MouseMotionAdapter
{
   final scStuSchedule schedule;

   ScStuScheduleScheduleDialMouseMotionListener(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }
   
   public void mouseMoved(MouseEvent me)
   {
      // mouseMoved fires repeatedly while the pointer moves, so toFront is called many times in a
      // row.
      schedule.scheduleDial.toFront();
   }	
}
