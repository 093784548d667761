/*
 * Gives a grLHSAAList window a close box that disposes it directly, with no mainProgram handler
 * involved.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the owning list window as soon as the user closes it.
 */
class GrLHSAAListMessWindowListener extends WindowAdapter {
  final grLHSAAList owner;

  GrLHSAAListMessWindowListener(grLHSAAList owner) {
    this.owner = owner;
  }

  public void windowClosing(WindowEvent we) {
    owner.dispose();
  }
}
