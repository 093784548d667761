/*
 * Sets nonFlag true and clears spedFlag; across the all, non and sped handlers both flags are
 * never left true.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects non-special-ed only, clearing the special-ed flag.
 */
class StDropOutNonListener
    implements ActionListener {

  final stDropOut out;

  StDropOutNonListener(stDropOut out) {
    this.out = out;
  }

  public void actionPerformed(ActionEvent e) {
    this.out.nonFlag = true;
    this.out.spedFlag = false;
  }

}
