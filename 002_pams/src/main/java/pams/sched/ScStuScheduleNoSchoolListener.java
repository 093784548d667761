/*
 * Sets yesSchoolCBBool to false when noSchoolCB is selected, and leaves it unchanged when that box
 * is cleared.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears the flag only when the no box is selected, pairing with the yes-box listener.
 */
class ScStuScheduleNoSchoolListener implements ActionListener 
{
   final scStuSchedule schedule;
				
   ScStuScheduleNoSchoolListener(scStuSchedule schedule)
   {
      this.schedule = schedule;				
   }					
				
   public void actionPerformed(ActionEvent ae) 
   {				
      if (schedule.noSchoolCB.isSelected()) 
      {
         // This is an instance field, unlike the static flags that the other no listeners clear.
         schedule.yesSchoolCBBool = false;
      }
   }									
}
