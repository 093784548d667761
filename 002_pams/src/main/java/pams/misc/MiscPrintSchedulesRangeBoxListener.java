/*
 * Action listener for the range option. It disposes the choice dialog, turns range printing on,
 * sets both the static mainGrade and the instance printGrade to ALL, then shows the range options.
 * Students are not loaded here.
 */
package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MiscPrintSchedulesRangeBoxListener implements ActionListener{
final miscPrintSchedules schedules;

MiscPrintSchedulesRangeBoxListener(miscPrintSchedules schedules){
this.schedules = schedules;
}
  /**
   * Switches to range printing for all grades; both grade fields must be set before
   * rangePrintOptions runs.
   */
  public void actionPerformed(ActionEvent ae){  
              schedules.currentDialog.dispose();
              schedules.printingRangeB = true;
              miscPrintSchedules.mainGrade = "ALL";
              schedules.printGrade = "ALL";
              schedules.rangePrintOptions();
  }
}
