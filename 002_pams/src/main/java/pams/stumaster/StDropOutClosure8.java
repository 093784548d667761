package pams.stumaster;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps DistFROM in step with the district selection.
 */
class StDropOutClosure8
    implements ItemListener {

  final stDropOut out;

  StDropOutClosure8(stDropOut out) {
    this.out = out;
  }

  public void itemStateChanged(ItemEvent e) {
    this.out.DistFROM = e.getItem().toString();
  }

}
