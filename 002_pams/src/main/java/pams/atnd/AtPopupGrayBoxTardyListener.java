/*
 * Turns a tardy action into a new atGBTardy for the student whose values sit in AtPopupGrayBox's
 * static fields. The created object is not stored, so this listener keeps no handle to it
 * afterwards.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action hides the student popup if one exists, then opens an atGBTardy for the current student.
 */
class AtPopupGrayBoxTardyListener implements ActionListener {
  final AtPopupGrayBox box;

  AtPopupGrayBoxTardyListener(final AtPopupGrayBox box) {
    this.box = box;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {

    // studentPop may be null when no popup was ever shown, so it is checked before hiding.
    if (AtPopupGrayBox.studentPop != null) {
      // setVisible(false) only hides the popup, leaving the object in place to be shown again.
      AtPopupGrayBox.studentPop.setVisible(false);
    }

    // Arguments come from static AtPopupGrayBox fields; they must be set before this action fires.
    new atGBTardy(AtPopupGrayBox.master, AtPopupGrayBox.mainName, AtPopupGrayBox.mainSID, AtPopupGrayBox.mainYear,
        AtPopupGrayBox.mainGrade, AtPopupGrayBox.am.getDate(), AtPopupGrayBox.userSchool, AtPopupGrayBox.userDistrict);
  }
}
