package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key typed on jbtn hides the help box before delegating to the grid handler.
 */
class AtDaGridClosure16 extends KeyAdapter {
  final AtDaGrid grid;

  AtDaGridClosure16(final AtDaGrid grid) {
    this.grid = grid;
  }

  @Override
  public void keyTyped(final KeyEvent ke) {
    // Help box is hidden first so the handler runs with it already closed.
    grid.helpBox.setVisible(false);
    grid.jbtn_keyTyped(ke);
  }
}
