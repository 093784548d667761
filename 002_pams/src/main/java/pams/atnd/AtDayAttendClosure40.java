package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel on the voice message box.
 */
class AtDayAttendClosure40 implements ActionListener {
  final atDayAttend attend;

  AtDayAttendClosure40(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    // Only forwards the event; voicemsgCancelButton_actionPerformed decides what closing discards.
    attend.voicemsgCancelButton_actionPerformed(ae);
  }
}
