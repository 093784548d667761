/*
 * Mirror of the jrbNo listener for jrbYes. The grid's handler receives the raw ItemEvent and must
 * inspect its state change itself.
 */
package pams.atnd;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards every state change of jrbYes, both select and deselect, to the grid.
 */
class AtDaGridYesItemListener implements ItemListener {
  final AtDaGrid grid;

  AtDaGridYesItemListener(final AtDaGrid grid) {
    this.grid = grid;
  }

  @Override
  public void itemStateChanged(final ItemEvent ie) {
    grid.jrbYes_itemStateChanged(ie);
  }
}
