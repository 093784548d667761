package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Fetch the teachers' e-mail list.
 */
class AtDayAttendClosure15 implements ActionListener {
  final atDayAttend attend;

  AtDayAttendClosure15(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    // Only forwards the event; getEmailListCB_actionPerformed fetches and places the list.
    attend.getEmailListCB_actionPerformed(ae);
  }
}
