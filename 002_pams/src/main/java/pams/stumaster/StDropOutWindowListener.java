/*
 * Window-closing handler that disposes the stDropOut screen directly, without touching its setup
 * dialogs.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window close disposes the drop-out screen.
 */
class StDropOutWindowListener
    extends WindowAdapter {

  final stDropOut out;

  StDropOutWindowListener(stDropOut out) {
    super();
    this.out = out;
  }

  public void windowClosing(WindowEvent we) {
    this.out.dispose();
  }

}
