package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window closing on the report dialog is delegated to the grid, which decides what closing does.
 */
class AtDaGridPmThreadClosure12 extends WindowAdapter {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadClosure12(final AtDaGrid.pmThread thread) {
    this.thread = thread;
  }

  @Override
  public void windowClosing(final WindowEvent we) {
    thread.grid.reportDialog_windowClosing(we);
  }
}
