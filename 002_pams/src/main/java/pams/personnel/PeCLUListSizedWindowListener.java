/*
 * Holds one peCLUList; a close request disposes that list window directly, with no other cleanup
 * call first.
 */
package pams.personnel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Does the same as PeCLUListWindowListener: disposes the list on close.
 */
class PeCLUListSizedWindowListener extends WindowAdapter {

    final peCLUList list;

    PeCLUListSizedWindowListener(peCLUList list) {
        this.list = list;
    }

    @Override
    public void windowClosing(WindowEvent evt) {
        list.dispose();
    }
}
