package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiIncActClosure extends WindowAdapter {
    final diIncAct parent;

    DiIncActClosure(diIncAct diincact) {
        super();
        parent = diincact;
    }

    /**
     * Closing the window only disposes this frame; no other cleanup runs here.
     */
    public void windowClosing(WindowEvent we) {
        parent.dispose();
    }
}
