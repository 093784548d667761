/*
 * Sets the static skipLCodes flag to false on every action event, whatever state any checkbox is
 * in.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears skipLCodes unconditionally on every click, pairing with the yes listener.
 */
class ScStuScheduleNoSkipLCodesListener implements ActionListener 
{
   final scStuSchedule schedule;
            
   ScStuScheduleNoSkipLCodesListener(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }
   
   public void actionPerformed(ActionEvent ae) 
   {
      // The OK action overwrites this flag from yesSkipLCodesCB when setup is confirmed.
      scStuSchedule.skipLCodes = false;
   }
}
