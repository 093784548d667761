package pams.misc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MiscPrintSchedulesClosure2 extends WindowAdapter {
  final miscPrintSchedules schedules;

  MiscPrintSchedulesClosure2(miscPrintSchedules schedules) {
    this.schedules = schedules;
  }
  /**
   * Closing this window disposes of the whole schedules window.
   */
  public void windowClosing(WindowEvent we) {
    schedules.dispose();
  }
}
