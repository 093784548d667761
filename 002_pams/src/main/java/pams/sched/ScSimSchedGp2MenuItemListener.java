/*
 * Works the same way as ScSimSchedGp1MenuItemListener but is bound to code 2. The final cell text,
 * row and column go unchanged to scheduleFromPopup, and the ActionEvent's own contents are
 * ignored.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps one cell's text, row and column for a later action.
 */
class ScSimSchedGp2MenuItemListener
    implements ActionListener {
  final String text;
  final int row;
  final int col;
  final scSimSched owner;

  ScSimSchedGp2MenuItemListener(scSimSched sched, String cellText, int cellRow, int cellCol) {
    owner = sched;
    text = cellText;
    row = cellRow;
    col = cellCol;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    // Passes code 2 with the cell that was captured.
    owner.scheduleFromPopup(2, text, row, col);
  } //actionPerformed
} //class ScSimSchedGp2MenuItemListener
