/*
 * Closes the main loader frame. The loader's closeall runs first, then the frame is hidden and
 * disposed, and the frame field is cleared.
 */
package pams.health;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener for the loader frame; on close it shuts the loader's resources first, then hides
 * and disposes the frame and drops the reference.
 */
class HeConsultationNurseFastLoaderWindowListener extends WindowAdapter {
    final heConsultationNurseFastLoader loader;

    HeConsultationNurseFastLoaderWindowListener(heConsultationNurseFastLoader loader) {
        super();
        this.loader = loader;
    }

    public void windowClosing(WindowEvent e) {
        // Runs while the frame still exists and is not wrapped in a try, so a failure here stops
        // the frame from being disposed.
        this.loader.closeall();
        this.loader.thisFrame.setVisible(false);
        this.loader.thisFrame.dispose();
        // Nulling the field lets later code tell the frame is gone.
        this.loader.thisFrame = null;
    }
}
