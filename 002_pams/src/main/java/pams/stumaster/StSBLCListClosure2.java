package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Same behaviour as StSBLCListClosure: closing the window disposes the list.
 */
class StSBLCListClosure2 extends WindowAdapter {
    final stSBLCList list;

    @Override
    public void windowClosing(WindowEvent e) {
      list.dispose();
    }
    StSBLCListClosure2(stSBLCList list) {
        super();
        this.list = list;
    }
}
