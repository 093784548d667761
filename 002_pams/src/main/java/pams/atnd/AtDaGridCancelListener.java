/*
 * Holds only the grid given at construction and reads its helpBox when the event arrives. helpBox
 * must already exist when the button is first used, or the hide call throws before cancelling.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action on the cancel button hides the help box, then runs the grid's cancel handler.
 */
class AtDaGridCancelListener implements ActionListener {
  final AtDaGrid grid;

  AtDaGridCancelListener(final AtDaGrid grid) {
    this.grid = grid;
  }

  @Override
  public void actionPerformed(final ActionEvent ae) {
    // Closing help first keeps this path in step with the key-typed cancel listener.
    grid.helpBox.setVisible(false);
    grid.cancelBtn_actionPerformed(ae);
  }
}
