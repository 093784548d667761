/*
 * Relays a key typed on the close button to atDetCloseButton_keyTyped on the box reached through
 * detail, passing the event unchanged so the handler sees the original key.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key typed on the close button is forwarded to the detail close key handler.
 */
class AtPopupGrayBoxAttendanceDetailCloseKeyListener extends KeyAdapter {
  final AtPopupGrayBox.AttendanceDetail detail;
  final AtPopupGrayBox                  box;

  AtPopupGrayBoxAttendanceDetailCloseKeyListener(final AtPopupGrayBox.AttendanceDetail detail, final AtPopupGrayBox box) {
    this.detail = detail;
    this.box = box;
  }

  @Override
  public void keyTyped(final KeyEvent ke) {
    detail.box.atDetCloseButton_keyTyped(ke);
  }
}
