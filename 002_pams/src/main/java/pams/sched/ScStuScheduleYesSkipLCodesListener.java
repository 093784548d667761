/*
 * Action handler that turns on the static skipLCodes flag shared by every scStuSchedule.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sets skipLCodes unconditionally on every click, whatever the box state.
 */
class ScStuScheduleYesSkipLCodesListener implements ActionListener 
{
   final scStuSchedule schedule;
               
   ScStuScheduleYesSkipLCodesListener(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }
   
   public void actionPerformed(ActionEvent ae) 
   {
      // Nothing in this listener turns the flag off again.
      scStuSchedule.skipLCodes = true;
   }
}
