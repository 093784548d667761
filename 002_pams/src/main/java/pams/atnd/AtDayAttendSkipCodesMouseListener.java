/*
 * Sends each mouse click on its field on to skipcodesTF_mouseClicked of its atDayAttend; only
 * mouseClicked is overridden, so other mouse events do nothing.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the daily list's skip codes opens the code selection.
 */
class AtDayAttendSkipCodesMouseListener extends MouseAdapter {
  final atDayAttend attend;

  AtDayAttendSkipCodesMouseListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void mouseClicked(final MouseEvent me) {
    attend.skipcodesTF_mouseClicked(me);
  }
}
