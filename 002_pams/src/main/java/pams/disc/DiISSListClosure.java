package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiISSListClosure extends WindowAdapter {
    final diISSList parent;

    DiISSListClosure(diISSList diisslist) {
        super();
        parent = diisslist;
    }

    /**
     * Closing the window only disposes this frame; no other cleanup runs here.
     */
    public void windowClosing(WindowEvent we) {
        parent.dispose();
    }
}
