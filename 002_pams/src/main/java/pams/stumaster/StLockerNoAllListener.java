/*
 * Action listener that resets the gender choice on the shared stLockerNo by clearing maleFlag and
 * femaleFlag together on every click.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clears both gender flags, which is the state for no gender filter.
 */
class StLockerNoAllListener implements ActionListener {
   final stLockerNo locker;

   StLockerNoAllListener(stLockerNo no) {
      this.locker = no;
   }

   public void actionPerformed(ActionEvent e) {
      this.locker.maleFlag = false;
      this.locker.femaleFlag = false;
   }
}
