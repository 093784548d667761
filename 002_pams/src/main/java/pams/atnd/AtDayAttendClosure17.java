package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the To address opens the address selection.
 */
class AtDayAttendClosure17 extends MouseAdapter {
  final atDayAttend attend;

  AtDayAttendClosure17(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void mouseClicked(final MouseEvent me) {
    // Uses mouseClicked, so a press dragged off the field before release opens nothing.
    attend.ToEmailTF_mouseClicked(me);
  }
}
