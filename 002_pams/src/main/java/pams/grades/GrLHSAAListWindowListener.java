/*
 * Iconify, closing and opened events each go unchanged to one mainProgram_ handler on grLHSAAList;
 * other window events reach WindowAdapter's empty defaults.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Passes iconify, close and open events on to the owner's mainProgram handlers, so the window
 * logic stays in the owner.
 */
class GrLHSAAListWindowListener extends WindowAdapter {
  final grLHSAAList owner;

  GrLHSAAListWindowListener(grLHSAAList owner) {
    this.owner = owner;
  }

  public void windowIconified(WindowEvent we) {
    owner.mainProgram_windowIconified(we);
  }

  public void windowClosing(WindowEvent we) {
    owner.mainProgram_windowClosing(we);
  }

  public void windowOpened(WindowEvent we) {
    owner.mainProgram_windowOpened(we);
  }
}
