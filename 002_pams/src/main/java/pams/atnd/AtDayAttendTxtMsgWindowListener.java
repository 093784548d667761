/*
 * When the text message box is being closed from its window controls, calls
 * txtmsgDialog_windowClosing of the atDayAttend with the same event.
 */
package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the text message box.
 */
class AtDayAttendTxtMsgWindowListener extends WindowAdapter {
  final atDayAttend attend;

  AtDayAttendTxtMsgWindowListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void windowClosing(final WindowEvent we) {
    attend.txtmsgDialog_windowClosing(we);
  }
}
