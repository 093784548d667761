/*
 * Relays keys typed on the skip button to atDetSkipButton_keyTyped on detail.box. The listener
 * keeps the references fixed at construction and does no work of its own.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key typed on the skip button is forwarded to the detail owner's skip handler.
 */
class AtPopupGrayBoxAttendanceDetailSkipKeyListener extends KeyAdapter {
  final AtPopupGrayBox.AttendanceDetail detail;
  final AtPopupGrayBox                  box;

  AtPopupGrayBoxAttendanceDetailSkipKeyListener(final AtPopupGrayBox.AttendanceDetail detail, final AtPopupGrayBox box) {
    this.detail = detail;
    this.box = box;
  }

  @Override
  public void keyTyped(final KeyEvent ke) {
    detail.box.atDetSkipButton_keyTyped(ke);
  }
}
