/*
 * Action handler for the yesShowAnyGPCB check box of scStuSchedule, writing the static anyGPMast
 * flag that every scStuSchedule shares.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sets anyGPMast only when the box is selected. This listener never sets it back to false.
 */
class ScStuScheduleYesAnyGPListener implements ActionListener 
{
   final scStuSchedule schedule;
   
   ScStuScheduleYesAnyGPListener(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }
   
   public void actionPerformed(ActionEvent ae) 
   {
      // isSelected is read after the click has already toggled the box.
      if (schedule.yesShowAnyGPCB.isSelected()) 
      {
         scStuSchedule.anyGPMast = true;
      }
   }
}
