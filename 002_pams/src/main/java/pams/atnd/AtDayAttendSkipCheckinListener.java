/*
 * Routes the action event from the control it is registered on to skipcheckinCB_actionPerformed of
 * the atDayAttend it was built with; all the work happens there.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Skip the students who checked in.
 */
class AtDayAttendSkipCheckinListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendSkipCheckinListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.skipcheckinCB_actionPerformed(ae);
  }
}
