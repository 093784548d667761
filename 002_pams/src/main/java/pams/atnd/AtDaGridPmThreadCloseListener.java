/*
 * Like the key-typed close listener, it looks up thread.grid on each event, so the pmThread must
 * have its grid set before the button is used.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action on the close button is forwarded to the grid's close action handler.
 */
class AtDaGridPmThreadCloseListener implements ActionListener {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadCloseListener(final AtDaGrid.pmThread thread) {
    this.thread = thread;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    thread.grid.closeBtn_actionPerformed(ae);
  }
}
