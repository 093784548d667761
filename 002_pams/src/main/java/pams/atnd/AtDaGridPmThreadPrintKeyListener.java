/*
 * Keyboard counterpart of AtDaGridPmThreadPrintListener. Each resolves thread.grid when the event
 * arrives and calls its own print handler on the grid.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key typed on the print button is forwarded to the grid's print key handler.
 */
class AtDaGridPmThreadPrintKeyListener extends KeyAdapter {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadPrintKeyListener(final AtDaGrid.pmThread thread) {
    this.thread = thread;
  }

  @Override
  public void keyTyped(final KeyEvent ke) {
    thread.grid.printBtn_keyTyped(ke);

  }
}
