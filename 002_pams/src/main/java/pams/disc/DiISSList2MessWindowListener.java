/*
 * The listener keeps the diISSList2 parent and, on a close request, disposes it with no other
 * cleanup.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiISSList2MessWindowListener extends WindowAdapter {
    final diISSList2 parent;

    DiISSList2MessWindowListener(diISSList2 diisslist2) {
        super();
        parent = diisslist2;
    }

    public void windowClosing(WindowEvent we) {
        parent.dispose();
    }
}
