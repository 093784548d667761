/*
 * Keyboard path for jbtn. Together with AtDaGridJbtnListener, it gives typing and clicking the
 * same help-box step before their separate grid handlers run.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key typed on jbtn hides the help box before delegating to the grid handler.
 */
class AtDaGridJbtnKeyListener extends KeyAdapter {
  final AtDaGrid grid;

  AtDaGridJbtnKeyListener(final AtDaGrid grid) {
    this.grid = grid;
  }

  @Override
  public void keyTyped(final KeyEvent ke) {
    // Help box is hidden first so the handler runs with it already closed.
    grid.helpBox.setVisible(false);
    grid.jbtn_keyTyped(ke);
  }
}
