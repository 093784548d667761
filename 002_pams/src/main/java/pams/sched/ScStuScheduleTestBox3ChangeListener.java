/*
 * On each state change of its source, marks every semester as untested, then calls DoSaveEntry if
 * miscTeaGrid.ChangeBox is selected and resourceDialog is not handling a header click.
 */
package pams.sched;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import pams.misc.miscTeaGrid;

/**
 * Same as the other tab listeners: it clears the tested flags and saves only when changes are on
 * and no header click is in progress.
 */
class ScStuScheduleTestBox3ChangeListener implements ChangeListener
{
   final scStuSchedule schedule;

   ScStuScheduleTestBox3ChangeListener(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }

   public void stateChanged(ChangeEvent ae)
   {
      // Cleared unconditionally, so even a change that leads to no save forces all four semesters
      // to be tested again.
      schedule.sem1testedBool = false;
      schedule.sem2testedBool = false;
      schedule.sem3testedBool = false;
      schedule.sem4testedBool = false;
      try 
      {
         if (miscTeaGrid.ChangeBox.isSelected() && !schedule.resourceDialog.headerclickedBool)
         {
            schedule.finished = false;
            scStuSchedule.FirstAction = false;
            // finished and FirstAction are reset before the save and SecondAction after it.
            schedule.DoSaveEntry();
            scStuSchedule.SecondAction = false;
         }
      } 
      catch(Exception testbox3err) 
      {
         // Any exception, including one from a null resourceDialog, is printed with the
         // testbox3err label.
         System.out.println("exception testbox3err is:  " + testbox3err.toString());
      }
   }
}
