/*
 * On each state change of its source, marks all four semesters as untested and, if
 * miscTeaGrid.ChangeBox is ticked and resourceDialog is not handling a header click, saves the
 * current entry through DoSaveEntry.
 */
package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pams.misc.miscTeaGrid;

/**
 * Change listener that clears the four per-semester tested flags on every state change, and saves
 * the entry only when the change box is selected and no header click is in progress.
 */
class ScStuScheduleChangeBoxChangeListener implements ChangeListener
{
   final scStuSchedule schedule;

   ScStuScheduleChangeBoxChangeListener(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }
   
   public void stateChanged(ChangeEvent ae)
   {
      // Cleared before the try, so these resets hold even when the save below is skipped or fails.
      schedule.sem1testedBool = false;
      schedule.sem2testedBool = false;
      schedule.sem3testedBool = false;
      schedule.sem4testedBool = false;
      try
      {
         // A null resourceDialog or ChangeBox throws here and is only logged, but the flags above
         // have already been cleared.
         if (miscTeaGrid.ChangeBox.isSelected() && !schedule.resourceDialog.headerclickedBool)
         {
            System.out.println("inside of 7resourceDialog...*** calling DoSaveEntry()");
            // finished is reset before the save. FirstAction is cleared before DoSaveEntry and
            // SecondAction after it, in the same order the numbered test-box listeners use.
            schedule.finished = false;
            scStuSchedule.FirstAction = false;
            schedule.DoSaveEntry();
            scStuSchedule.SecondAction = false;
            // Only this listener clears lastSection after the save, so lastSection is "" after
            // every save made from here.
            schedule.lastSection = "";
         }
      } 
      catch(Exception testbox7err) 
      {
         System.out.println("exception testbox7err is:  " + testbox7err.toString());
      }
   }
}
