/*
 * Keeps setupshowCommentsBool in step with a no checkbox: each action event reads the box's
 * current selection and stores the opposite value.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * The inverse of the yes-box listener, so a selected no box turns comment display off and a
 * cleared one turns it on.
 */
class ScStuScheduleCommNoListener implements ActionListener
{
   final scStuSchedule schedule;
      final JCheckBox noBox;

   ScStuScheduleCommNoListener(scStuSchedule schedule,JCheckBox noBox)
   {
      this.schedule = schedule;
      this.noBox = noBox;
   }
   
   public void actionPerformed(ActionEvent ae)
   {
      // The flag is recomputed from the box on every event rather than toggled, so repeated clicks
      // cannot drift out of step with the box.
      if (noBox.isSelected()) 
         schedule.setupshowCommentsBool = false;
      else
         schedule.setupshowCommentsBool = true;
   }
}
