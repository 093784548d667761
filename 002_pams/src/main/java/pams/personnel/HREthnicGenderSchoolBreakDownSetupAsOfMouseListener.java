/*
 * Holds both the setup dialog and its owning report. A mouse release on the as-of field runs the
 * shared date picker, with the report as parent and the MM-dd-yyyy pattern, and then mirrors the
 * field into the report.
 */
package pams.personnel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import pams.sched.scUtility;

/**
 * Opens the date picker when the setup dialog's as-of field is clicked, then copies the chosen
 * text into the owner's asOf.
 */
class HREthnicGenderSchoolBreakDownSetupAsOfMouseListener extends MouseAdapter {
   final HREthnicGenderSchoolBreakDown outer;
   final HREthnicGenderSchoolBreakDown.Setup setup;

   HREthnicGenderSchoolBreakDownSetupAsOfMouseListener(HREthnicGenderSchoolBreakDown.Setup setup, HREthnicGenderSchoolBreakDown down) {
      this.setup = setup;
      this.outer = down;
   }

   @Override
   public void mouseReleased(MouseEvent e) {
      scUtility.showDate(this.outer, this.setup.asOfText, "MM-dd-yyyy");
      // Read after showDate returns, so it holds whatever the picker left in the field.
      this.outer.asOf = this.setup.asOfText.getText();
      // Echoes the stored date to standard output; the OK listener reads the field again later, so
      // this copy is only an early update.
      System.out.println("asof: " + this.outer.asOf);
   }
}
