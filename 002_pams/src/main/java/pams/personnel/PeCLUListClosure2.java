package pams.personnel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Does the same as PeCLUListClosure: disposes the list on close.
 */
class PeCLUListClosure2 extends WindowAdapter {

    final peCLUList list;

    PeCLUListClosure2(peCLUList list) {
        this.list = list;
    }

    @Override
    public void windowClosing(WindowEvent evt) {
        list.dispose();
    }
}
