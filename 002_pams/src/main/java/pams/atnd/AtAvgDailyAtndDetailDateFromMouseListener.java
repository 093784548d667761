/*
 * Opens the detail window's date picker for the start-date field on a mouse press. It passes the
 * field and a selector so showDate knows which date it is editing.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

//  Listener for dateFrom text field
class AtAvgDailyAtndDetailDateFromMouseListener extends MouseAdapter {
  final atAvgDailyAtndDetail detail;
  /**
   * The dateFrom field is held here because the detail window does not provide it.
   */
  final JTextField dateFromC;

  AtAvgDailyAtndDetailDateFromMouseListener(atAvgDailyAtndDetail avgdaily, JTextField jtextfield) {
    this.detail = avgdaily;
    this.dateFromC = jtextfield;
  }

  public void mousePressed(MouseEvent e) {
   // Selector 2 tells showDate to treat this as the dateFrom field.
   detail.showDate(dateFromC,2);
  }
}
