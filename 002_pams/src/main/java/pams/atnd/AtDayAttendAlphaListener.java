/*
 * Sends the alphaCB action on to alphaCB_actionPerformed on the attendance window, keeping no
 * state of its own.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * List in name order.
 */
class AtDayAttendAlphaListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendAlphaListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.alphaCB_actionPerformed(ae);
  }
}
