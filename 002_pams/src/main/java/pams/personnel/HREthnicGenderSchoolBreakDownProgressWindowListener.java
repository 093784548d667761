/*
 * When the progress window closes, this writes false to the report's shared continueProcessing
 * field from the event thread. Nothing is disposed here, so stopping depends on code that reads
 * that flag.
 */
package pams.personnel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears the owner's continueProcessing flag when the window is being closed, so a running report
 * loop can see it and stop.
 */
class HREthnicGenderSchoolBreakDownProgressWindowListener extends WindowAdapter {
   final HREthnicGenderSchoolBreakDown outer;

   HREthnicGenderSchoolBreakDownProgressWindowListener(HREthnicGenderSchoolBreakDown down) {
      this.outer = down;
   }

   @Override
   public void windowClosing(WindowEvent e) {
      this.outer.continueProcessing = false;
   }
}
