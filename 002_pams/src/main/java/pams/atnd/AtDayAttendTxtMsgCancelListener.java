/*
 * Relays the cancel button's action event to txtmsgCancelButton_actionPerformed of the atDayAttend
 * passed in, which decides what closing the box does.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel on the text message box.
 */
class AtDayAttendTxtMsgCancelListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendTxtMsgCancelListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.txtmsgCancelButton_actionPerformed(ae);
  }
}
