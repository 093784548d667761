/*
 * Calls getSchoolVector2 on each district action and ignores what it returns. Any change to the
 * school list comes from inside that method.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A new district fills the school list with its schools.
 */
class AtDayAttendDistrictListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendDistrictListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.getSchoolVector2();
  }
}
