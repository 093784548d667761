/*
 * Closes the scheduler when its window is closed. closeAll runs first, then cleanup and dispose
 * inside a try, and any exception from those two is printed to the console.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Same close sequence as ScSimSchedWindowListener: closeAll, cleanup, then dispose.
 */
class ScSimSchedStudentSchoolYearWindowListener
    extends WindowAdapter {
  final scSimSched owner;

  ScSimSchedStudentSchoolYearWindowListener(scSimSched sched) {
    owner = sched;
  }

  @Override
  public void windowClosing(WindowEvent event) {
    // This runs outside the try, so a failure here skips cleanup and dispose.
    owner.closeAll();

    try {
      // cleanup any resources
      owner.cleanup();

      owner.dispose();
      // Printed only after dispose returns, so a missing message means cleanup or dispose threw.
      System.out.println("scSimSched disposed.");

    } //try
    catch (Exception e) {
      e.printStackTrace();
    } //catch
  } //windowClosing
} //class ScSimSchedStudentSchoolYearWindowListener
