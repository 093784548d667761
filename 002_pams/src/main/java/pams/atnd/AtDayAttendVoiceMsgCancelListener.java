/*
 * Relays the voice message box's cancel action to voicemsgCancelButton_actionPerformed of the
 * atDayAttend held here, passing the event through untouched.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel on the voice message box.
 */
class AtDayAttendVoiceMsgCancelListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendVoiceMsgCancelListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.voicemsgCancelButton_actionPerformed(ae);
  }
}
