/*
 * Hands each action event on to StaffCB_actionPerformed of the atDayAttend it holds; the listener
 * keeps no state beyond that reference.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Mail the staff teachers.
 */
class AtDayAttendStaffListener implements ActionListener {
  final atDayAttend attend;

  AtDayAttendStaffListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    attend.StaffCB_actionPerformed(ae);
  }
}
