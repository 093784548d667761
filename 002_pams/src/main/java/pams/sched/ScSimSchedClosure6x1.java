package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps one cell's text, row and column for a later action.
 */
class ScSimSchedClosure6x1
    implements ActionListener {
  final String text;
  final int row;
  final int col;
  final scSimSched owner;

  ScSimSchedClosure6x1(scSimSched sched, String cellText, int cellRow, int cellCol) {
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
} //class ScSimSchedClosure6x1
