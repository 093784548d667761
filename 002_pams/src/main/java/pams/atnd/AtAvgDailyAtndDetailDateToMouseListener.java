/*
 * A mouse press passes the end-date field that the detail window already owns to showDate. The
 * start-date listener differs: it is given its field at construction.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Listener for dateTo text field
class AtAvgDailyAtndDetailDateToMouseListener extends MouseAdapter {
  final atAvgDailyAtndDetail detail;

  AtAvgDailyAtndDetailDateToMouseListener(atAvgDailyAtndDetail avgdaily) {
    this.detail = avgdaily;
  }

  public void mousePressed(MouseEvent e) {
  	// Passes the detail's own dateToC field with selector 1 to showDate.
  	detail.showDate(detail.dateToC,1);
  }
}
