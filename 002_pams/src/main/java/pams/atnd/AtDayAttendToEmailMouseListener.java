/*
 * Forwards mouse clicks on the address field to ToEmailTF_mouseClicked of its atDayAttend; presses
 * and releases alone fall through MouseAdapter's empty methods.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the To address opens the address selection.
 */
class AtDayAttendToEmailMouseListener extends MouseAdapter {
  final atDayAttend attend;

  AtDayAttendToEmailMouseListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void mouseClicked(final MouseEvent me) {
    attend.ToEmailTF_mouseClicked(me);
  }
}
