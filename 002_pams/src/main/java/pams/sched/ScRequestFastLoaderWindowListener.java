/*
 * Close handler that runs the loader's closeall before its thisFrame is hidden and disposed; it
 * works on thisFrame, not on the event's window.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the loader's resources before hiding and disposing its frame, then clears the reference
 * so the frame is not reused.
 */
class ScRequestFastLoaderWindowListener
extends WindowAdapter {
    final scRequestFastLoader loader;

    ScRequestFastLoaderWindowListener(scRequestFastLoader loader) {
        this.loader = loader;
    }

    public void windowClosing(WindowEvent windowEvent) {
        this.loader.closeall();
        this.loader.thisFrame.setVisible(false);
        this.loader.thisFrame.dispose();
        // From here on thisFrame is null, so any later code on this loader that touches it must
        // check for null first.
        this.loader.thisFrame = null;
    }
}
