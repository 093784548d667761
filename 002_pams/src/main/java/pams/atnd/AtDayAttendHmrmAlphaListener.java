/*
 * Forwards the hmrmalphaCB action unchanged to hmrmalphaCB_actionPerformed, alongside the alpha
 * and grade-alpha listeners that forward their own actions.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * List by homeroom, then name.
 */
class AtDayAttendHmrmAlphaListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendHmrmAlphaListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.hmrmalphaCB_actionPerformed(ae);
  }
}
