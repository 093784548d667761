package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Skip the students who checked in.
 */
class AtDayAttendClosure8 implements ActionListener {
  final atDayAttend attend;

  AtDayAttendClosure8(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    // Only forwards the event; the handler keeps the skip and keep choices apart.
    attend.skipcheckinCB_actionPerformed(ae);
  }
}
