package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action on the second print button is forwarded to its own handler, separate from the first.
 */
class AtPopupGrayBoxAttendanceDetailClosure5 implements ActionListener {
  final AtPopupGrayBox.AttendanceDetail detail;
  final AtPopupGrayBox                  box;

  AtPopupGrayBoxAttendanceDetailClosure5(final AtPopupGrayBox.AttendanceDetail detail, final AtPopupGrayBox box) {
    this.detail = detail;
    this.box = box;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    detail.box.atAttendanceDetailDetPrintButton2_actionPerformed(ae);
  }
}
