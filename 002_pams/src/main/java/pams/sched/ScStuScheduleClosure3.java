package pams.sched;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Brings the schedule dialog to the front whenever the mouse moves over the component this
 * listener is attached to.
 */
class ScStuScheduleClosure3 extends MouseMotionAdapter
{
   final scStuSchedule schedule;

   ScStuScheduleClosure3(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }
   
   public void mouseMoved(MouseEvent me)
   {
      schedule.scheduleDial.toFront();
   }	
}
