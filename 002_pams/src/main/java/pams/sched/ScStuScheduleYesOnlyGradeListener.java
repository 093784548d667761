/*
 * Action handler for the yesShowOnlyGradeCB check box, writing the static onlyGradeMast flag
 * shared by every scStuSchedule instance.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sets onlyGradeMast only when the box is selected. Resetting it is handled by the no-box
 * listener.
 */
class ScStuScheduleYesOnlyGradeListener implements ActionListener 
{
   final scStuSchedule schedule;
				
   ScStuScheduleYesOnlyGradeListener(scStuSchedule schedule)
	{
      this.schedule = schedule;				
	}					
				
	public void actionPerformed(ActionEvent ae) 
	{				
      // The box state read here is the state after the click.
      if (schedule.yesShowOnlyGradeCB.isSelected()) 
	   {
		   scStuSchedule.onlyGradeMast = true;
	   }
	}								
}
