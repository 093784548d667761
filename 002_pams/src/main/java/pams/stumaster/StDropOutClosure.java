package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window close disposes the drop-out screen.
 */
class StDropOutClosure
    extends WindowAdapter {

  final stDropOut out;

  StDropOutClosure(stDropOut out) {
    super();
    this.out = out;
  }

  public void windowClosing(WindowEvent we) {
    this.out.dispose();
  }

}
