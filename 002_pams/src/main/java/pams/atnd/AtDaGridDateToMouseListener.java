/*
 * Mirrors the start-date listener but passes jtfDateTo. Both static fields it reads, jtfDateTo and
 * mainDialog, must be created before the field is clicked.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse press opens the date picker bound to the end-date field, then restores focus.
 */
class AtDaGridDateToMouseListener extends MouseAdapter {
  final AtDaGrid grid;

  AtDaGridDateToMouseListener(final AtDaGrid grid) {
    this.grid = grid;

  }

  @Override
  public void mousePressed(final MouseEvent e) {
    grid.showDate(AtDaGrid.jtfDateTo);
    // Same focus hand-back as the start-date listener, so both fields behave alike.
    AtDaGrid.mainDialog.requestFocus();
  }
}
