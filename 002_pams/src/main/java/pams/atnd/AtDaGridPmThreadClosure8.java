package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key typed on the close button is forwarded to the grid's close key handler.
 */
class AtDaGridPmThreadClosure8 extends KeyAdapter {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadClosure8(final AtDaGrid.pmThread thread) {
    this.thread = thread;
  }

  @Override
  public void keyTyped(final KeyEvent ke) {
    thread.grid.closeBtn_keyTyped(ke);
  }
}
