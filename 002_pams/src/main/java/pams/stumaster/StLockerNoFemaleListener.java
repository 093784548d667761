/*
 * Action listener for the female choice. It writes both flags on every run, so the result does not
 * depend on which choice ran before.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sets the female filter and clears the male one, so the two flags are never both true after this
 * runs.
 */
class StLockerNoFemaleListener implements ActionListener {
   final stLockerNo locker;

   StLockerNoFemaleListener(stLockerNo no) {
      this.locker = no;
   }

   public void actionPerformed(ActionEvent e) {
      this.locker.maleFlag = false;
      this.locker.femaleFlag = true;
   }
}
