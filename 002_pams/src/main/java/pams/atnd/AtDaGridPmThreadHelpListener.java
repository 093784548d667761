/*
 * Shows the help box on each action, and repeated actions leave it shown. The cancel and jbtn
 * listeners are what hide it.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action on the bound component makes the help box visible.
 */
class AtDaGridPmThreadHelpListener implements ActionListener {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadHelpListener(final AtDaGrid.pmThread thread) {
    this.thread = thread;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    thread.grid.helpBox.setVisible(true);
  }
}
