/*
 * Clears the static anyGPMast flag on every action event, without looking at any checkbox.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears anyGPMast unconditionally on every click, pairing with the yes listener.
 */
class ScStuScheduleNoAnyGPListener implements ActionListener 
{
   final scStuSchedule schedule;
   
   ScStuScheduleNoAnyGPListener(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }
   
   public void actionPerformed(ActionEvent ae) 
   {
      // This field is static, so the cleared value is shared by all scStuSchedule instances until
      // the OK action copies yesShowAnyGPCB into it.
      scStuSchedule.anyGPMast = false;
   }
}
