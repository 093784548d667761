/*
 * Copies a yes checkbox's selection into setupshowCommentsBool on each action event.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * Mirrors the yes box into setupshowCommentsBool on each click, so selected gives true and cleared
 * gives false.
 */
class ScStuScheduleCommYesListener implements ActionListener
{
   final scStuSchedule schedule;
      final JCheckBox yesBox;

   ScStuScheduleCommYesListener(scStuSchedule schedule, JCheckBox yesBox)
   {
      this.schedule = schedule;
      this.yesBox = yesBox;
   }
   
   public void actionPerformed(ActionEvent ae)
   {
      // The flag is recomputed from the box every time, not flipped, so it always matches the box
      // after a click; the no-box listener writes the same field.
      if (yesBox.isSelected()) 
         schedule.setupshowCommentsBool = true;
      else
         schedule.setupshowCommentsBool = false;
   }
}
