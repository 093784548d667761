/*
 * Ends the student schedule session: it sets quitProgBool, releases the options dialog, then runs
 * closeall and hides and disposes the schedule window.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Quit action. The flag is set first, and each close step swallows its own failures so the later
 * steps still run.
 */
class ScStuScheduleQuitListener implements ActionListener
{
   final scStuSchedule schedule;

   ScStuScheduleQuitListener(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }
   
   public void actionPerformed(ActionEvent ae)
   {
      schedule.quitProgBool = true;
      try
      {
         // If optionsDialog is already null, the exception skips the rest of this block and the
         // window close below still runs.
         schedule.optionsDialog.setVisible(false);
         schedule.optionsDialog.dispose();
         schedule.optionsDialog = null;
      } 
      catch(Exception closeod) 
      {
      }
      try
      {
         // closeall runs before the window is hidden. If it throws, setVisible and dispose are
         // skipped and the window stays up.
         schedule.closeall();
         schedule.setVisible(false);
         schedule.dispose();
      } 
      catch(Exception close) 
      {
      }			
   }
}
