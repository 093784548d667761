/*
 * On a close request it disposes the fiAcntRecList it holds, and runs no other cleanup first.
 */
package pams.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the fiAcntRecList window when it is closed.
 */
class FiAcntRecListWindowListener extends WindowAdapter {

    final fiAcntRecList list;

    FiAcntRecListWindowListener(fiAcntRecList list) {
        this.list = list;
    }

    public void windowClosing(WindowEvent we) {
        list.dispose();
    }
}
