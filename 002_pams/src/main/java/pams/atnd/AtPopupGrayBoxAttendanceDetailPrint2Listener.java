/*
 * Relays the second print button's action event to
 * atAttendanceDetailDetPrintButton2_actionPerformed on detail.box, passing the event along so the
 * handler can read its source or command.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action on the second print button is forwarded to its own handler, separate from the first.
 */
class AtPopupGrayBoxAttendanceDetailPrint2Listener implements ActionListener {
  final AtPopupGrayBox.AttendanceDetail detail;
  final AtPopupGrayBox                  box;

  AtPopupGrayBoxAttendanceDetailPrint2Listener(final AtPopupGrayBox.AttendanceDetail detail, final AtPopupGrayBox box) {
    this.detail = detail;
    this.box = box;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    detail.box.atAttendanceDetailDetPrintButton2_actionPerformed(ae);
  }
}
