/*
 * Relays keys typed on the second print button to atAttendanceDetailDetPrintButton2_keyTyped on
 * detail.box. Only keyTyped is overridden, so key presses and releases are ignored by this
 * listener.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key typed on the second print button is forwarded to its own handler, separate from the first.
 */
class AtPopupGrayBoxAttendanceDetailPrint2KeyListener extends KeyAdapter {
  final AtPopupGrayBox.AttendanceDetail detail;
  final AtPopupGrayBox                  box;

  AtPopupGrayBoxAttendanceDetailPrint2KeyListener(final AtPopupGrayBox.AttendanceDetail detail, final AtPopupGrayBox box) {
    this.detail = detail;
    this.box = box;
  }

  @Override
  public void keyTyped(final KeyEvent ke) {
    detail.box.atAttendanceDetailDetPrintButton2_keyTyped(ke);
  }
}
