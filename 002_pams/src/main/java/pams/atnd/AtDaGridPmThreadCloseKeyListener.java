/*
 * Reaches the grid through the pmThread's grid field when the event arrives, rather than holding
 * the grid itself, so that field must be set before a key is typed.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key typed on the close button is forwarded to the grid's close key handler.
 */
class AtDaGridPmThreadCloseKeyListener extends KeyAdapter {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadCloseKeyListener(final AtDaGrid.pmThread thread) {
    this.thread = thread;
  }

  @Override
  public void keyTyped(final KeyEvent ke) {
    thread.grid.closeBtn_keyTyped(ke);
  }
}
