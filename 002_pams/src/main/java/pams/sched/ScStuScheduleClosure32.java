package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears the flag only when the no box is selected, pairing with the yes-box listener.
 */
class ScStuScheduleClosure32 implements ActionListener 
{
   final scStuSchedule schedule;
				
   ScStuScheduleClosure32(scStuSchedule schedule)
   {
      this.schedule = schedule;				
   }					
				
   public void actionPerformed(ActionEvent ae) 
   {				
      if (schedule.noSchoolCB.isSelected()) 
      {
         schedule.yesSchoolCBBool = false;
      }
   }									
}
