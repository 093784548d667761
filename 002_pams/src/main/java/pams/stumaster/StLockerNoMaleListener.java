/*
 * Action listener for the male choice. Both flags are written on each run, so the outcome is the
 * same whatever the earlier state was.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sets the male filter and clears the female one, so the two flags are never both true after this
 * runs.
 */
class StLockerNoMaleListener implements ActionListener {
   final stLockerNo locker;

   StLockerNoMaleListener(stLockerNo no) {
      this.locker = no;
   }

   public void actionPerformed(ActionEvent e) {
      this.locker.maleFlag = true;
      this.locker.femaleFlag = false;
   }
}
