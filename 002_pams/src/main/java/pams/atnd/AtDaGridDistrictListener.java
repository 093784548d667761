/*
 * Each action on the bound district control reruns getSchoolVector2 on the grid. The listener
 * keeps no state beyond the grid reference.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that asks the grid for its school vector on any action; the return value is discarded,
 * so only side effects of the call matter.
 */
class AtDaGridDistrictListener implements ActionListener {
  final AtDaGrid grid;

  AtDaGridDistrictListener(final AtDaGrid grid) {
    this.grid = grid;
  }

  @Override
  public void actionPerformed(final ActionEvent e) {
    grid.getSchoolVector2();
  }
}
