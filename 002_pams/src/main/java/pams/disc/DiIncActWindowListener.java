/*
 * Disposes the diIncAct window given to its constructor whenever a closing request reaches this
 * adapter.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The event is ignored, so any window this adapter is registered on disposes the same stored
 * parent.
 */
class DiIncActWindowListener extends WindowAdapter {
    final diIncAct parent;

    DiIncActWindowListener(diIncAct diincact) {
        super();
        parent = diincact;
    }

    public void windowClosing(WindowEvent we) {
        parent.dispose();
    }
}
