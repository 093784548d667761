/*
 * Sets cltFlag and clears lstFlag. Together with the LST and LST2 listeners, these two flags give
 * three states, and both false means LST2.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The CLT call list file type (with the message).
 */
class AtDayAttendCltListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendCltListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.lstFlag = false;
    attend.cltFlag = true;
  }
}
