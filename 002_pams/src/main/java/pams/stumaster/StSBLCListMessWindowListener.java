/*
 * Window listener holding the stSBLCList it was built with. windowClosing disposes that window
 * only, and every other event keeps WindowAdapter's empty handler.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that disposes the list window when the user closes it.
 */
class StSBLCListMessWindowListener extends WindowAdapter {
    final stSBLCList list;

    @Override
    public void windowClosing(WindowEvent we) {
      list.dispose();
    }

    StSBLCListMessWindowListener(stSBLCList list) {
        super();
        this.list = list;
    }
}
