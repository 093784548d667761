/*
 * On a mouse press, passes the attendance window's DateFromTF to its showDate. Any checking or
 * formatting of the date is done there.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click in the from date checks and formats it.
 */
class AtDayAttendDateFromMouseListener extends MouseAdapter {
  final atDayAttend attend;

  AtDayAttendDateFromMouseListener(final atDayAttend attend) {
    this.attend = attend;
  }

  @Override
  public void mousePressed(final MouseEvent me) {
    attend.showDate(attend.DateFromTF);
  }
}
