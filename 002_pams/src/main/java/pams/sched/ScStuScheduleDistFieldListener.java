/*
 * When the district combo fires an action, stores the trimmed district in the static
 * CurrentDistrict and puts schoolNumberS back into the setup school field.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reacts to a district change by resetting the school field to schoolNumberS.
 */
class ScStuScheduleDistFieldListener implements ActionListener
{
   final scStuSchedule schedule;

   ScStuScheduleDistFieldListener(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }

   public void actionPerformed(ActionEvent evt)
   {
      try {
         // Ignored while either combo is being filled programmatically, so a refresh does not
         // overwrite the school.
         if (schedule.settingYrB || schedule.settingDistB) return;         
         // CurrentDistrict is static, so every scStuSchedule instance sees the value written here.
         // A null selection throws on toString and ends up in the catch below.
         scStuSchedule.CurrentDistrict = schedule.distFieldC.getSelectedItem().toString();
         if (scStuSchedule.CurrentDistrict == null) scStuSchedule.CurrentDistrict = "";
         scStuSchedule.CurrentDistrict = scStuSchedule.CurrentDistrict.trim();
         // The school text is overwritten rather than checked, so no school chosen under the
         // previous district stays in the field.
         schedule.setupschT.setText(schedule.schoolNumberS);

      }
      catch (Exception reselcombos) {
         reselcombos.printStackTrace();
      }
   }
}
