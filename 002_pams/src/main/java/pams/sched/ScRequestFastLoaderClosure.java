package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the loader's resources before hiding and disposing its frame, then clears the reference
 * so the frame is not reused.
 */
class ScRequestFastLoaderClosure
extends WindowAdapter {
    final scRequestFastLoader loader;

    ScRequestFastLoaderClosure(scRequestFastLoader loader) {
        this.loader = loader;
    }

    public void windowClosing(WindowEvent windowEvent) {
        this.loader.closeall();
        this.loader.thisFrame.setVisible(false);
        this.loader.thisFrame.dispose();
        this.loader.thisFrame = null;
    }
}
