/*
 * The listener holds the hot list and, on a close request, calls its cleanup, leaving disposal to
 * whatever else handles the close.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On close, only runs cleanup. The window itself is not disposed here.
 */
class DiHotListWindowListener extends WindowAdapter {
  private final diHotList list;

  DiHotListWindowListener(diHotList list) {
    this.list = list;
  }

  public void windowClosing(WindowEvent we) {
    list.cleanup();
  }
}
