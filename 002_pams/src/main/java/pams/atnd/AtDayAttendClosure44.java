package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel on the text message box.
 */
class AtDayAttendClosure44 implements ActionListener {
  final atDayAttend attend;

  AtDayAttendClosure44(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    // Only forwards the event; txtmsgCancelButton_actionPerformed decides what closing discards.
    attend.txtmsgCancelButton_actionPerformed(ae);
  }
}
