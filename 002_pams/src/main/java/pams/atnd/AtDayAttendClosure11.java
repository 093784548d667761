package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * List by grade, then name.
 */
class AtDayAttendClosure11 implements ActionListener {
  final atDayAttend attend;

  AtDayAttendClosure11(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    // The event passes unchanged to the screen's grade-then-name handler.
    attend.gradealphaCB_actionPerformed(ae);
  }
}
