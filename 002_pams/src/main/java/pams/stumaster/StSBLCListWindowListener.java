/*
 * Window listener for stSBLCList. The list is disposed on windowClosing with no hide or cleanup
 * call first, and other window events are ignored.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Same behaviour as StSBLCListMessWindowListener: closing the window disposes the list.
 */
class StSBLCListWindowListener extends WindowAdapter {
    final stSBLCList list;

    @Override
    public void windowClosing(WindowEvent e) {
      list.dispose();
    }
    StSBLCListWindowListener(stSBLCList list) {
        super();
        this.list = list;
    }
}
