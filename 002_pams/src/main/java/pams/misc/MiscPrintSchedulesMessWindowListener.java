/*
 * Window listener whose only action is disposing the schedules window it was built with, whichever
 * window it is registered on.
 */
package pams.misc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MiscPrintSchedulesMessWindowListener extends WindowAdapter {
  final miscPrintSchedules schedules;

  MiscPrintSchedulesMessWindowListener(miscPrintSchedules schedules) {
    this.schedules = schedules;
  }
  /**
   * Closing this window disposes of the whole schedules window.
   */
  public void windowClosing(WindowEvent we) {
    schedules.dispose();
  }
}
