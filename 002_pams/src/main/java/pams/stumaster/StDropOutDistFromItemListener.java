/*
 * Item listener for the district combo. The OK handler re-reads and trims that combo, so this
 * value is replaced when OK runs.
 */
package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps DistFROM in step with the district selection.
 */
class StDropOutDistFromItemListener
    implements ItemListener {

  final stDropOut out;

  StDropOutDistFromItemListener(stDropOut out) {
    this.out = out;
  }

  public void itemStateChanged(ItemEvent e) {
    this.out.DistFROM = e.getItem().toString();
  }

}
