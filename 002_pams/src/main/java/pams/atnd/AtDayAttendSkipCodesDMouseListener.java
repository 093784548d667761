/*
 * Passes every completed mouse click, not bare presses or releases, to skipcodesDTF_mouseClicked
 * of the atDayAttend given at construction, which does the work.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the messages' skip codes opens the code selection.
 */
class AtDayAttendSkipCodesDMouseListener extends MouseAdapter {
  final atDayAttend attend;

  AtDayAttendSkipCodesDMouseListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void mouseClicked(final MouseEvent me) {
    attend.skipcodesDTF_mouseClicked(me);
  }
}
