package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The CLT call list file type (with the message).
 */
class AtDayAttendClosure37 implements ActionListener {
  final atDayAttend attend;

  AtDayAttendClosure37(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    // The CLT and LST flags are set in pairs, so at most one is true.
    attend.lstFlag = false;
    attend.cltFlag = true;
  }
}
