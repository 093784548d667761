/*
 * Holds one peCLUList set at construction and calls only dispose on it when a window close is
 * requested.
 */
package pams.personnel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On window close, disposes the list window.
 */
class PeCLUListWindowListener extends WindowAdapter {

    final peCLUList list;

    PeCLUListWindowListener(peCLUList list) {
        this.list = list;
    }

    @Override
    public void windowClosing(WindowEvent evt) {
        list.dispose();
    }
}
