/*
 * Reads the start-date field and the main dialog through static members of AtDaGrid, so both must
 * be set before the first press; only the picker call goes through the instance.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse press opens the date picker bound to the start-date field, then hands focus back.
 */
class AtDaGridDateFromMouseListener extends MouseAdapter {
  final AtDaGrid grid;

  AtDaGridDateFromMouseListener(final AtDaGrid grid) {
    this.grid = grid;
  }

  @Override
  public void mousePressed(final MouseEvent e) {
    grid.showDate(AtDaGrid.jtfDateFrom);
    // Focus goes back to the main dialog after the picker call so typing keeps targeting it.
    AtDaGrid.mainDialog.requestFocus();
  }
}
