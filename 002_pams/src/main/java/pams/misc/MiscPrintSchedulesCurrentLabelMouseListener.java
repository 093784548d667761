/*
 * Mouse-press twin of the single-schedule action. It disposes the choice dialog, clears
 * printingRangeB and shows the individual options for the instance district and the static
 * schoolNumberS.
 */
package pams.misc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MiscPrintSchedulesCurrentLabelMouseListener extends MouseAdapter
{
final miscPrintSchedules schedules;

MiscPrintSchedulesCurrentLabelMouseListener(miscPrintSchedules schedules){
this.schedules = schedules;
}
  /**
   * Does the same as the single-schedule action listener, but runs on mouse press.
   */
  public void mousePressed(MouseEvent me){  
	  schedules.currentDialog.dispose();
	  schedules.printingRangeB = false;
	  schedules.DisplayIndividualPrintOptions(schedules.myDistrictS,miscPrintSchedules.schoolNumberS);
  }
}
