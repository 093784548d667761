package pams.personnel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On window close, disposes the list window.
 */
class PeCLUListClosure extends WindowAdapter {

    final peCLUList list;

    PeCLUListClosure(peCLUList list) {
        this.list = list;
    }

    @Override
    public void windowClosing(WindowEvent evt) {
        list.dispose();
    }
}
