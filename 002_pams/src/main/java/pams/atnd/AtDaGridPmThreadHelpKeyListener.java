/*
 * Shows the grid's help box on every typed key. The cancel and jbtn listeners are the ones that
 * hide it again before running their handlers.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Any key typed on the bound component shows the help box, whatever the key.
 */
class AtDaGridPmThreadHelpKeyListener extends KeyAdapter {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadHelpKeyListener(final AtDaGrid.pmThread thread) {
    this.thread = thread;
  }

  @Override
  public void keyTyped(final KeyEvent ke) {
    thread.grid.helpBox.setVisible(true);
  }
}
