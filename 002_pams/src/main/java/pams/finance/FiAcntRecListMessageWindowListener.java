/*
 * Keeps the fiAcntRecList it was built with and frees it through dispose when the watched window
 * closes, with no other cleanup.
 */
package pams.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the fiAcntRecList window when its permission notice is closed.
 */
class FiAcntRecListMessageWindowListener extends WindowAdapter {

    final fiAcntRecList list;

    FiAcntRecListMessageWindowListener(fiAcntRecList list) {
        this.list = list;
    }

    public void windowClosing(WindowEvent we) {
        list.dispose();
    }
}
