/*
 * Resolves thread.grid on each click and passes the event unchanged to
 * printLettersBtn_actionPerformed, which does all the work.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action on the print-letters button is forwarded to the grid's handler.
 */
class AtDaGridPmThreadPrintLettersListener implements ActionListener {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadPrintLettersListener(final AtDaGrid.pmThread thread) {
    this.thread = thread;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    thread.grid.printLettersBtn_actionPerformed(ae);
  }
}
