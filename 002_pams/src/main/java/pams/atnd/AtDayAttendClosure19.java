package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel closes the setup boxes and the list window.
 */
class AtDayAttendClosure19 implements ActionListener {
  final atDayAttend attend;

  AtDayAttendClosure19(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.setupDial.dispose();
    attend.InstructDial1.dispose();
    // Cancel also closes the list window, so no list is built.
    attend.mainFrame.dispose();
  }
}
