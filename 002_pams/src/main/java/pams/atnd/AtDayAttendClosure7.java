package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the messages' skip codes opens the code selection.
 */
class AtDayAttendClosure7 extends MouseAdapter {
  final atDayAttend attend;

  AtDayAttendClosure7(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void mouseClicked(final MouseEvent me) {
    // Opens the selection for the messages' skip codes, not the daily list's ones.
    attend.skipcodesDTF_mouseClicked(me);
  }
}
