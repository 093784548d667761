/*
 * Sets lstFlag and clears cltFlag, so at most one of the two flags is true after any of the three
 * file-type listeners runs.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The LST call list file type.
 */
class AtDayAttendLstListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendLstListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.lstFlag = true;
    attend.cltFlag = false;
  }
}
