/*
 * The listener keeps the diISSList parent and, on a close request, disposes it without other
 * cleanup.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiISSListMessWindowListener extends WindowAdapter {
    final diISSList parent;

    DiISSListMessWindowListener(diISSList diisslist) {
        super();
        parent = diisslist;
    }

    public void windowClosing(WindowEvent we) {
        parent.dispose();
    }
}
