package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Okay on the voice message box writes the call list.
 */
class AtDayAttendClosure39 implements ActionListener {
  final atDayAttend attend;

  AtDayAttendClosure39(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    // Only forwards the event; voicemsgOkButton_actionPerformed writes the call list file.
    attend.voicemsgOkButton_actionPerformed(ae);
  }
}
