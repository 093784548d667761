package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears anyGPMast unconditionally on every click, pairing with the yes listener.
 */
class ScStuScheduleClosure37 implements ActionListener 
{
   final scStuSchedule schedule;
   
   ScStuScheduleClosure37(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }
   
   public void actionPerformed(ActionEvent ae) 
   {
      scStuSchedule.anyGPMast = false;
   }
}
