/*
 * Handles a pick in the year combo of scStuSchedule: the chosen year goes into the static
 * CurrentYear, the district combo is refilled, and the school field is reset.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reacts to a year change by refreshing the districts and resetting the school field to
 * schoolNumberS.
 */
class ScStuScheduleYearFieldListener implements ActionListener
{
   final scStuSchedule schedule;

   ScStuScheduleYearFieldListener(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }

   public void actionPerformed(ActionEvent evt)
   {
      try {
         // Skipped while the year is being set programmatically, so that refilling the combo does
         // not fire a cascade of refreshes.
         if (schedule.settingYrB) return;         
         // An empty combo returns null from getSelectedItem, so toString throws and the catch only
         // prints the trace, leaving CurrentYear unchanged.
         scStuSchedule.CurrentYear = schedule.yearFieldC.getSelectedItem().toString();
         if (scStuSchedule.CurrentYear == null) scStuSchedule.CurrentYear = "";
         scStuSchedule.CurrentYear = scStuSchedule.CurrentYear.trim();
         schedule.refreshdistcombo();
         schedule.setupschT.setText(schedule.schoolNumberS);

      }
      catch (Exception reselcombos) {
         reselcombos.printStackTrace();
      }
   }
}
