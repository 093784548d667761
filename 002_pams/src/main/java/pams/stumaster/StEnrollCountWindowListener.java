/*
 * Window adapter that disposes its stEnrollCount owner when a close request reaches the window.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the count window when the user closes it from the title bar.
 */
class StEnrollCountWindowListener extends WindowAdapter {
    /**
     * The owner must not be null, because windowClosing uses it unchecked.
     */
    StEnrollCountWindowListener(stEnrollCount count) {
        outer = count;
    }
    public void windowClosing(WindowEvent windowevent)
    {
        outer.dispose();
    }
    final stEnrollCount outer;
}
