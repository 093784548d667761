/*
 * Forwards the HRCB action to HRCB_actionPerformed. AtDayAttendOkayListener separately saves
 * HRCB's selected state as the HR preference.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Mail the homeroom teachers.
 */
class AtDayAttendHRListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendHRListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.HRCB_actionPerformed(ae);
  }
}
