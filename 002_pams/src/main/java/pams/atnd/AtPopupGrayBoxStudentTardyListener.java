/*
 * Opens a tardy window for the current student from a student-popup action. All arguments are read
 * from static AtPopupGrayBox fields at the moment of the click, not captured when the listener is
 * built.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides any student popup, then opens atGBTardy with the current static student values.
 */
class AtPopupGrayBoxStudentTardyListener implements ActionListener {
  final AtPopupGrayBox box;

  AtPopupGrayBoxStudentTardyListener(final AtPopupGrayBox box) {
    this.box = box;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {

    // Null check avoids failing when the student popup was never created.
    if (AtPopupGrayBox.studentPop != null) {
      // The popup is only hidden, not disposed, so it stays available to be shown again.
      AtPopupGrayBox.studentPop.setVisible(false);
    }

    // The date comes from am at click time, so it reflects the latest selection.
    new atGBTardy(AtPopupGrayBox.master, AtPopupGrayBox.mainName, AtPopupGrayBox.mainSID, AtPopupGrayBox.mainYear,
        AtPopupGrayBox.mainGrade, AtPopupGrayBox.am.getDate(), AtPopupGrayBox.userSchool, AtPopupGrayBox.userDistrict);
  }
}
