/*
 * Pairs with AtDaGridCancelListener. The two give typing and clicking the same help-box handling,
 * and each then reaches its own cancel handler on the grid.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key typed on the cancel button hides the help box, then delegates to the grid.
 */
class AtDaGridCancelKeyListener extends KeyAdapter {
  final AtDaGrid grid;

  AtDaGridCancelKeyListener(final AtDaGrid grid) {
    this.grid = grid;
  }

  @Override
  public void keyTyped(final KeyEvent ke) {
    // Help box closes before the cancel handler runs, as on the action path.
    grid.helpBox.setVisible(false);
    grid.cancelBtn_keyTyped(ke);
  }
}
