/*
 * Forwards the EmailCB action to EmailCB_actionPerformed on the attendance window. The choice
 * between printing and mailing is made there, not here.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Send the list by e-mail instead of printing it.
 */
class AtDayAttendEmailListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendEmailListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.EmailCB_actionPerformed(ae);
  }
}
