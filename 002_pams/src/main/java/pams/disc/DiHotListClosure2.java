package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On close, only runs cleanup. The window itself is not disposed here.
 */
class DiHotListClosure2 extends WindowAdapter {
  private final diHotList list;

  DiHotListClosure2(diHotList list) {
    this.list = list;
  }

  public void windowClosing(WindowEvent we) {
    list.cleanup();
  }
}
