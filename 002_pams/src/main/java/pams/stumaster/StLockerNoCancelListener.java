/*
 * Closes the two setup dialogs held by stLockerNo, second one first, without reading any of the
 * range or grade fields that the OK action reads.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel action: closes both setup dialogs without calling codeList.
 */
class StLockerNoCancelListener implements ActionListener {
   final stLockerNo locker;

   StLockerNoCancelListener(stLockerNo no) {
      this.locker = no;
   }

   public void actionPerformed(ActionEvent e) {
      this.locker.setupDial2.dispose();
      this.locker.setupDial.dispose();
   }
}
