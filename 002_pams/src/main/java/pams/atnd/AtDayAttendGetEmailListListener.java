/*
 * Passes the getEmailListCB action to getEmailListCB_actionPerformed on the attendance window. The
 * listener itself holds only that window.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fetch the teachers' e-mail list.
 */
class AtDayAttendGetEmailListListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendGetEmailListListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.getEmailListCB_actionPerformed(ae);
  }
}
