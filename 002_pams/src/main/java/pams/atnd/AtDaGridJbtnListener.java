/*
 * Holds just the grid passed in. helpBox is read when the event arrives, so it must exist before
 * jbtn fires, or the hide call throws before jbtn_actionPerformed runs.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action on jbtn hides the help box, then delegates to the grid handler.
 */
class AtDaGridJbtnListener implements ActionListener {
  final AtDaGrid grid;

  AtDaGridJbtnListener(final AtDaGrid grid) {
    this.grid = grid;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    // Hiding happens before delegation, matching the key-typed path for the same button.
    grid.helpBox.setVisible(false);

    grid.jbtn_actionPerformed(ae);
  }
}
