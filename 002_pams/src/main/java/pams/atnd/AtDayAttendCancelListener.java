/*
 * Unlike AtDayAttendOkayListener, this saves no preferences and also disposes mainFrame. All three
 * windows must be non-null, or dispose throws partway through.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel closes the setup boxes and the list window.
 */
class AtDayAttendCancelListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendCancelListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.setupDial.dispose();
    attend.InstructDial1.dispose();
    attend.mainFrame.dispose();
  }
}
