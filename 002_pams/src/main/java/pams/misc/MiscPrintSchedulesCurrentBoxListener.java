/*
 * Closes the open choice dialog and sends the schedules window into single-schedule printing for
 * its district. The district comes from the instance, while schoolNumberS is static on
 * miscPrintSchedules, so every instance shares that school number.
 */
package pams.misc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MiscPrintSchedulesCurrentBoxListener implements ActionListener{
final miscPrintSchedules schedules;

MiscPrintSchedulesCurrentBoxListener(miscPrintSchedules schedules){
this.schedules = schedules;
}
  /**
   * Switches to printing a single schedule: closes the current dialog, clears range mode, then
   * shows the individual options.
   */
  public void actionPerformed(ActionEvent ae){  
              schedules.currentDialog.dispose();
              schedules.printingRangeB = false;
              schedules.DisplayIndividualPrintOptions(schedules.myDistrictS,miscPrintSchedules.schoolNumberS);
  }
}
