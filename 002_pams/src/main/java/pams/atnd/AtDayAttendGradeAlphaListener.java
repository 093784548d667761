/*
 * Forwards the gradealphaCB action unchanged to gradealphaCB_actionPerformed on the attendance
 * window; no state lives here.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * List by grade, then name.
 */
class AtDayAttendGradeAlphaListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendGradeAlphaListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.gradealphaCB_actionPerformed(ae);
  }
}
