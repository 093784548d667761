/*
 * Overrides only windowClosing from WindowAdapter, so other window events such as opening or
 * iconifying do nothing here. Closing passes the event to the static atDetDialog_windowClosing.
 */
package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window closing is routed to the static detail-dialog handler, not to an instance.
 */
class AtPopupGrayBoxAttendanceDetailDetDialogWindowListener extends WindowAdapter {
  final AtPopupGrayBox.AttendanceDetail detail;
  final AtPopupGrayBox                  box;

  AtPopupGrayBoxAttendanceDetailDetDialogWindowListener(final AtPopupGrayBox.AttendanceDetail detail, final AtPopupGrayBox box) {
    this.detail = detail;
    this.box = box;
  }

  @Override
  public void windowClosing(final WindowEvent we) {
    AtPopupGrayBox.atDetDialog_windowClosing(we);
  }
}
