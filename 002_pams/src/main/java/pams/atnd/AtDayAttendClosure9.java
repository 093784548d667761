package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keep the students who checked in.
 */
class AtDayAttendClosure9 implements ActionListener {
  final atDayAttend attend;

  AtDayAttendClosure9(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    // Only forwards the event; the handler keeps the skip and keep choices apart.
    attend.noskipcheckinCB_actionPerformed(ae);
  }
}
