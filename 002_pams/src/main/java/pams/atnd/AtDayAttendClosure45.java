package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the text message box.
 */
class AtDayAttendClosure45 extends WindowAdapter {
  final atDayAttend attend;

  AtDayAttendClosure45(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void windowClosing(final WindowEvent we) {
    // The window manager's close goes through the same handler the box's own code uses.
    attend.txtmsgDialog_windowClosing(we);
  }
}
