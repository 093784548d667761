package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action on the bound component makes the help box visible.
 */
class AtDaGridPmThreadClosure11 implements ActionListener {
  final AtDaGrid.pmThread thread;

  AtDaGridPmThreadClosure11(final AtDaGrid.pmThread thread) {
    this.thread = thread;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    thread.grid.helpBox.setVisible(true);
  }
}
