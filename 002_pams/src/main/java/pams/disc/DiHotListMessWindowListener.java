/*
 * Cleanup must run before dispose, since after dispose the list is no longer shown to the user.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On close, runs the list's cleanup and then disposes the window.
 */
class DiHotListMessWindowListener extends WindowAdapter {
  private final diHotList list;

  DiHotListMessWindowListener(diHotList list) {
    this.list = list;
  }

  public void windowClosing(WindowEvent we) {
    list.cleanup();
    list.dispose();
  }
}
