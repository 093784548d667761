/*
 * Calls voicemsgDialog_windowClosing of the atDayAttend when the voice message box gets a
 * window-closing event; other window events are ignored.
 */
package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the voice message box.
 */
class AtDayAttendVoiceMsgWindowListener extends WindowAdapter {
  final atDayAttend attend;

  AtDayAttendVoiceMsgWindowListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void windowClosing(final WindowEvent we) {
    attend.voicemsgDialog_windowClosing(we);
  }
}
