/*
 * Sends the window's closing event to the schedules' closedialogs method, which decides what is
 * closed. The listener itself disposes nothing.
 */
package pams.misc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MiscPrintSchedulesWindowListener extends WindowAdapter {
  final miscPrintSchedules schedules;

  MiscPrintSchedulesWindowListener(miscPrintSchedules schedules) {
    this.schedules = schedules;
  }
  /**
   * Closing the window closes the schedules dialogs instead of the frame directly.
   */
  public void windowClosing(WindowEvent we) {
    schedules.closedialogs();
  }
}
