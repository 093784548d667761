/*
 * On a mouse press, reads the trimmed year and district from the setup combos and opens a
 * miscSchoolList for them over the options dialog. It then copies the list's result into setupschT
 * and disposes the list.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import pams.misc.miscSchoolList;

/**
 * Opens a school picker for the selected year and district and writes the chosen school into the
 * setup field.
 */
class ScStuScheduleSetupSchMouseListener extends MouseAdapter
{
   final scStuSchedule schedule;
      
   ScStuScheduleSetupSchMouseListener(scStuSchedule schedule)
   {
      this.schedule = schedule;
   }
   
   public void mousePressed(MouseEvent me)
   {
      // A null selection throws before the null check below is reached, and the exception is not
      // caught in this method.
      String tyrS = schedule.yearFieldC.getSelectedItem().toString();
      // The null checks guard only the toString result. An empty year or district is still passed
      // to the picker as "".
      if (tyrS == null) tyrS = "";
      tyrS = tyrS.trim();
      String tdistS = schedule.distFieldC.getSelectedItem().toString();
      if (tdistS == null) tdistS = "";
      tdistS = tdistS.trim();

      // miscSchoolList receives master and optionsDialog as its parents and the two trimmed values
      // as filters. The last two flags are passed through as they are.
      miscSchoolList msl = new miscSchoolList(schedule.master,schedule.optionsDialog,tyrS,tdistS,true,false);
      // The text is read before dispose(), so the picker's result must remain available after it
      // closes.
      schedule.setupschT.setText(msl.getString());
      try {
                     
         // A failed dispose is only printed; by then the school text has already been written.
         msl.dispose();
         msl = null;
         
      }
      catch (Exception closemsl) {
         closemsl.printStackTrace();
      }
   }
}
