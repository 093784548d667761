/*
 * Keeps one diPoints window in a final field and disposes it on every closing event this adapter
 * receives, whatever window sent it.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiPointsWindowListener extends WindowAdapter {
    final diPoints owner;

    DiPointsWindowListener(diPoints points) {
        this.owner = points;
    }

    /**
     * Closing the window disposes the diPoints owner instead of only hiding it.
     */
    public void windowClosing(WindowEvent we) {
        this.owner.dispose();
    }
}
