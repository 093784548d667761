package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sets skipLCodes unconditionally on every click, whatever the box state.
 */
class ScStuScheduleClosure35 implements ActionListener 
{
   final scStuSchedule schedule;
               
   ScStuScheduleClosure35(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }
   
   public void actionPerformed(ActionEvent ae) 
   {
      scStuSchedule.skipLCodes = true;
   }
}
