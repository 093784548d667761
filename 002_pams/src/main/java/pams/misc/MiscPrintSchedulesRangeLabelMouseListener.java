/*
 * Mouse-press counterpart of the range option. It turns range printing on and shows the range
 * options, but leaves mainGrade and printGrade as they were. It then loads students, printing any
 * exception to standard error.
 */
package pams.misc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MiscPrintSchedulesRangeLabelMouseListener extends MouseAdapter
{
final miscPrintSchedules schedules;

MiscPrintSchedulesRangeLabelMouseListener(miscPrintSchedules schedules){
    this.schedules = schedules;
}

  /**
   * Range mode on mouse press, and the student list is loaded after the options are shown; load
   * errors are only logged.
   */
  public void mousePressed(MouseEvent me){
	  schedules.currentDialog.dispose();
	  schedules.printingRangeB = true;
	  schedules.rangePrintOptions();
	  try{
		  schedules.getStudents();
	  }catch(Exception ex){
		  System.err.println(ex.toString());
	  }
  }
}
