/*
 * Extends WindowAdapter, so only windowClosing is handled. Other window events, such as closed or
 * iconified, get the adapter's empty defaults.
 */
package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window closing on the report dialog is delegated to the grid, which decides what closing does.
 */
class AtDaGridPmThreadReportDialogWindowListener extends WindowAdapter {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadReportDialogWindowListener(final AtDaGrid.pmThread thread) {
    this.thread = thread;
  }

  @Override
  public void windowClosing(final WindowEvent we) {
    thread.grid.reportDialog_windowClosing(we);
  }
}
