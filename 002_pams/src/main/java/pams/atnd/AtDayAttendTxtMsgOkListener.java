/*
 * Passes the OK button's action event to txtmsgOkButton_actionPerformed of its atDayAttend, where
 * all the handling of the text messages lives.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Okay on the text message box sends the messages.
 */
class AtDayAttendTxtMsgOkListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendTxtMsgOkListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.txtmsgOkButton_actionPerformed(ae);
  }
}
