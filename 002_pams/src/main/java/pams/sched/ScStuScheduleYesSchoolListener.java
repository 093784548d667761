/*
 * Action handler for the yesSchoolCB check box of one scStuSchedule, setting that instance's
 * yesSchoolCBBool flag.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sets the flag only when the box is selected. Clearing it is left to the no-box listener.
 */
class ScStuScheduleYesSchoolListener implements ActionListener 
{
	final scStuSchedule schedule;
				
   ScStuScheduleYesSchoolListener(scStuSchedule schedule)
	{
		this.schedule = schedule;				
	}					
				
   public void actionPerformed(ActionEvent ae) 
	{				
      if (schedule.yesSchoolCB.isSelected()) 
	   {
		   // Unlike the static master flags, this one is an instance field of the given schedule.
		   schedule.yesSchoolCBBool = true;
	   }
	}
									
}
