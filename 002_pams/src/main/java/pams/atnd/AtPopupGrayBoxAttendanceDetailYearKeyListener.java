/*
 * Relays keys typed on the year button to atDetYearButton_keyTyped on detail.box. Only keyTyped is
 * overridden, so pressed and released key events fall through to KeyAdapter's empty methods.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key typed on the year button is forwarded to the detail year key handler.
 */
class AtPopupGrayBoxAttendanceDetailYearKeyListener extends KeyAdapter {
  final AtPopupGrayBox.AttendanceDetail detail;
  final AtPopupGrayBox                  box;

  AtPopupGrayBoxAttendanceDetailYearKeyListener(final AtPopupGrayBox.AttendanceDetail detail, final AtPopupGrayBox box) {
    this.detail = detail;
    this.box = box;
  }

  @Override
  public void keyTyped(final KeyEvent ke) {
    detail.box.atDetYearButton_keyTyped(ke);
  }
}
