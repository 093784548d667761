/*
 * Opens a tardy window from a gray-box action using the shared static state of AtPopupGrayBox, so
 * every click sees whatever student values were last stored there.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Same tardy action as the other listeners: hide the student popup if present, then open
 * atGBTardy.
 */
class AtPopupGrayBoxGBTardyListener implements ActionListener {
  final AtPopupGrayBox box;

  AtPopupGrayBoxGBTardyListener(final AtPopupGrayBox box) {
    this.box = box;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    // Guard skips hiding when no student popup has been created yet.
    if (AtPopupGrayBox.studentPop != null) {
      // setVisible(false) hides the popup without releasing it, so the same studentPop object can
      // be shown again later.
      AtPopupGrayBox.studentPop.setVisible(false);
    }
    // Student, school and district values are read from static fields at click time.
    new atGBTardy(AtPopupGrayBox.master, AtPopupGrayBox.mainName, AtPopupGrayBox.mainSID, AtPopupGrayBox.mainYear,
        AtPopupGrayBox.mainGrade, AtPopupGrayBox.am.getDate(), AtPopupGrayBox.userSchool, AtPopupGrayBox.userDistrict);
  }
}
