package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Mail the homeroom teachers.
 */
class AtDayAttendClosure14 implements ActionListener {
  /**
   * The list window whose homeroom mail box forwards here.
   */
  final atDayAttend attend;

  AtDayAttendClosure14(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    // Only forwards the event; HRCB_actionPerformed decides what mailing homeroom teachers does.
    attend.HRCB_actionPerformed(ae);
  }
}
