/*
 * Passes jrbNo's item events straight to jrbNo_itemStateChanged. Any check of selected versus
 * deselected happens in the grid, not here.
 */
package pams.atnd;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards every state change of jrbNo, both select and deselect, to the grid.
 */
class AtDaGridNoItemListener implements ItemListener {
  final AtDaGrid grid;

  AtDaGridNoItemListener(final AtDaGrid grid) {
    this.grid = grid;
  }

  @Override
  public void itemStateChanged(final ItemEvent ie) {
    grid.jrbNo_itemStateChanged(ie);

  }
}
