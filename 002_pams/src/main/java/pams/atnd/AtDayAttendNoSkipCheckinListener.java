/*
 * Passes the noskipcheckinCB action to noskipcheckinCB_actionPerformed on the attendance window,
 * which handles whatever filtering follows.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keep the students who checked in.
 */
class AtDayAttendNoSkipCheckinListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendNoSkipCheckinListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.noskipcheckinCB_actionPerformed(ae);
  }
}
