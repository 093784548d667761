/*
 * Connects a view report button to grCurrentGPA: the ActionEvent goes unchanged to
 * viewrptButton_actionPerformed, which decides how the report is shown.
 */
package pams.grades;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * View report listener
 */
class GrCurrentGPAViewReportListener implements ActionListener
{
   /**
    * Passes the view report action on to the owner's handler.
    */
   final grCurrentGPA owner;

   GrCurrentGPAViewReportListener(grCurrentGPA _owner)
   {
      owner = _owner;
   }

   @Override
	public void actionPerformed(ActionEvent e)
   {
      owner.viewrptButton_actionPerformed(e);
   }
}
