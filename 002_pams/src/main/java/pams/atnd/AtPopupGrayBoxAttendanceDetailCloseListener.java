/*
 * Relays the close button's action event to atDetCloseButton_actionPerformed on detail.box. It
 * pairs with the key listener for the same button, so clicks and typed keys reach separate
 * handlers.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action on the close button is forwarded to the detail close action handler.
 */
class AtPopupGrayBoxAttendanceDetailCloseListener implements ActionListener {
  final AtPopupGrayBox.AttendanceDetail detail;
  final AtPopupGrayBox                  box;

  AtPopupGrayBoxAttendanceDetailCloseListener(final AtPopupGrayBox.AttendanceDetail detail, final AtPopupGrayBox box) {
    this.detail = detail;
    this.box = box;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    detail.box.atDetCloseButton_actionPerformed(ae);
  }
}
