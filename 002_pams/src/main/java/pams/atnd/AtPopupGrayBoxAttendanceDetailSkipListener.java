/*
 * Relays the skip button's action event, unchanged, to atDetSkipButton_actionPerformed on
 * detail.box. Both fields are final, so the target handler is settled when the listener is built.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action on the skip button is forwarded to the detail owner's skip handler.
 */
class AtPopupGrayBoxAttendanceDetailSkipListener implements ActionListener {
  final AtPopupGrayBox.AttendanceDetail detail;
  final AtPopupGrayBox                  box;

  AtPopupGrayBoxAttendanceDetailSkipListener(final AtPopupGrayBox.AttendanceDetail detail, final AtPopupGrayBox box) {
    this.detail = detail;
    this.box = box;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    detail.box.atDetSkipButton_actionPerformed(ae);
  }
}
