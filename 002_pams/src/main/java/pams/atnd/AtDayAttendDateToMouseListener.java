/*
 * Same as the from-date listener but hands DateToTF to showDate, so the two fields share one date
 * routine.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the to date checks and formats it.
 */
class AtDayAttendDateToMouseListener extends MouseAdapter {
  final atDayAttend attend;

  AtDayAttendDateToMouseListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void mousePressed(final MouseEvent me) {
    attend.showDate(attend.DateToTF);
  }
}
