/*
 * Relays the year button's action event, unchanged, to atDetYearButton_actionPerformed on
 * detail.box. The listener does nothing else, so all the year logic sits in that handler.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action on the year button is forwarded to the detail year action handler.
 */
class AtPopupGrayBoxAttendanceDetailYearListener implements ActionListener {
  final AtPopupGrayBox.AttendanceDetail detail;
  final AtPopupGrayBox                  box;

  AtPopupGrayBoxAttendanceDetailYearListener(final AtPopupGrayBox.AttendanceDetail detail, final AtPopupGrayBox box) {
    this.detail = detail;
    this.box = box;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    detail.box.atDetYearButton_actionPerformed(ae);
  }
}
