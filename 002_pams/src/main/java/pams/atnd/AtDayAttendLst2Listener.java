/*
 * Clears both lstFlag and cltFlag. That all-false pair is the LST2 choice, set apart from LST and
 * CLT, which each set one flag true.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The LST2 call list file type.
 */
class AtDayAttendLst2Listener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendLst2Listener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.lstFlag = false;
    attend.cltFlag = false;
  }
}
