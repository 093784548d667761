/*
 * Relays the first print button's action event to atAttendanceDetailDetPrintButton_actionPerformed
 * on detail.box. It holds no state beyond the two references fixed at construction, so one
 * instance can serve repeated clicks.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action on the first print button is forwarded to its print action handler.
 */
class AtPopupGrayBoxAttendanceDetailPrintListener implements ActionListener {
  final AtPopupGrayBox.AttendanceDetail detail;
  final AtPopupGrayBox                  box;

  AtPopupGrayBoxAttendanceDetailPrintListener(final AtPopupGrayBox.AttendanceDetail detail, final AtPopupGrayBox box) {
    this.detail = detail;
    this.box = box;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    detail.box.atAttendanceDetailDetPrintButton_actionPerformed(ae);
  }
}
