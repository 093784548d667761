/*
 * Handles the detail dialog's window-closing event by calling a static method on AtPopupGrayBox.
 * Because that call is static, it acts the same way whichever detail or box this listener was
 * built with.
 */
package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Same static close handler as the other detail window listener, so both close the same way.
 */
class AtPopupGrayBoxAttendanceDetailClosingWindowListener extends WindowAdapter {
  final AtPopupGrayBox.AttendanceDetail detail;
  final AtPopupGrayBox                  box;

  AtPopupGrayBoxAttendanceDetailClosingWindowListener(final AtPopupGrayBox.AttendanceDetail detail, final AtPopupGrayBox box) {
    this.detail = detail;
    this.box = box;
  }

  @Override
  public void windowClosing(final WindowEvent we) {
    AtPopupGrayBox.atDetDialog_windowClosing(we);
  }
}
