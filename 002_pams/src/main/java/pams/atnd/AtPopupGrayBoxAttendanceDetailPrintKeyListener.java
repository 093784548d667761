/*
 * Relays keys typed on the first print button to atAttendanceDetailDetPrintButton_keyTyped on
 * detail.box. As a KeyAdapter it leaves keyPressed and keyReleased empty, so only typed characters
 * arrive.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key typed on the first print button is forwarded to its print key handler.
 */
class AtPopupGrayBoxAttendanceDetailPrintKeyListener extends KeyAdapter {
  final AtPopupGrayBox.AttendanceDetail detail;
  final AtPopupGrayBox                  box;

  AtPopupGrayBoxAttendanceDetailPrintKeyListener(final AtPopupGrayBox.AttendanceDetail detail, final AtPopupGrayBox box) {
    this.detail = detail;
    this.box = box;
  }

  @Override
  public void keyTyped(final KeyEvent ke) {
    detail.box.atAttendanceDetailDetPrintButton_keyTyped(ke);
  }
}
