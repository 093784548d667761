/*
 * Sets the static onlyGradeMast to false when noShowOnlyGradeCB is selected.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears onlyGradeMast only when the no box is selected, pairing with the yes-box listener.
 */
class ScStuScheduleNoOnlyGradeListener implements ActionListener 
{
   final scStuSchedule schedule;
            
   ScStuScheduleNoOnlyGradeListener(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }
		
   public void actionPerformed(ActionEvent ae) 
   {				
      if (schedule.noShowOnlyGradeCB.isSelected()) 
	   {
		   // This flag is static, so all scStuSchedule instances see the change. The OK action
		   // later overwrites it from yesShowOnlyGradeCB.
		   scStuSchedule.onlyGradeMast = false;
      }
   }								
}
