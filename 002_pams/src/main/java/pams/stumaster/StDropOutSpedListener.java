/*
 * Sets spedFlag true and nonFlag false; the "all" handler is what clears both.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects special-ed only. The two flags are kept mutually exclusive.
 */
class StDropOutSpedListener
    implements ActionListener {

  final stDropOut out;

  StDropOutSpedListener(stDropOut out) {
    this.out = out;
  }

  public void actionPerformed(ActionEvent e) {
    this.out.spedFlag = true;
    this.out.nonFlag = false;
  }

}
