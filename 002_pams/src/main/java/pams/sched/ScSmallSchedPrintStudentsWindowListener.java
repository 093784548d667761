/*
 * Releases the print window when it closes and then persists its setup, using the
 * scSmallSchedPrint given at construction.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScSmallSchedPrintStudentsWindowListener extends WindowAdapter {
   final scSmallSchedPrint print;

   ScSmallSchedPrintStudentsWindowListener(scSmallSchedPrint print) {
      this.print = print;
   }

   public void windowClosing(WindowEvent e) {
      // The window is disposed before the setup is saved, so a failure while saving cannot leave
      // the dialog open.
      this.print.dispose();
      // No try surrounds this call, so an exception from saveSetup goes to the event dispatcher.
      this.print.saveSetup();
   }
}
