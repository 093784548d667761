/*
 * Resolves thread.grid on each click and hands the event to printBtn_actionPerformed. Key presses
 * on the button go through the separate print key listener instead.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action on the print button is forwarded to the grid's print action handler.
 */
class AtDaGridPmThreadPrintListener implements ActionListener {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadPrintListener(final AtDaGrid.pmThread thread) {
    this.thread = thread;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    thread.grid.printBtn_actionPerformed(ae);
  }
}
