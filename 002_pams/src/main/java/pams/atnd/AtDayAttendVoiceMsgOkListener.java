/*
 * Forwards the OK action of the voice message box to voicemsgOkButton_actionPerformed of its
 * atDayAttend, which does the work with the event unchanged.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Okay on the voice message box writes the call list.
 */
class AtDayAttendVoiceMsgOkListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendVoiceMsgOkListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.voicemsgOkButton_actionPerformed(ae);
  }
}
