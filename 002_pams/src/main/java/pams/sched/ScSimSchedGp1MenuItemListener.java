/*
 * Each instance is bound to one scSimSched owner and one cell, so a new listener is needed for
 * every cell. The fields are final, and the event's own data is never read.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps the text and the row and column of one cell so a menu action can act on them later.
 */
class ScSimSchedGp1MenuItemListener
    implements ActionListener {
  final String text;
  final int row;
  final int col;
  final scSimSched owner;

  ScSimSchedGp1MenuItemListener(scSimSched sched, String cellText, int cellRow, int cellCol) {
    owner = sched;
    text = cellText;
    row = cellRow;
    col = cellCol;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    // Passes code 1. The sibling listeners pass 2 and 3 to the same call.
    owner.scheduleFromPopup(1, text, row, col);
  } //actionPerformed
} //class ScSimSchedGp1MenuItemListener
