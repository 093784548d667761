/*
 * Close handler for the fast loader's main frame. It runs the loader's closeall cleanup, hides and
 * disposes thisFrame, and clears the loader's reference to it, in that order.
 */
package pams.health;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class HeConsultationFastLoaderWindowListener extends WindowAdapter {
    final heConsultationFastLoader loader;

    HeConsultationFastLoaderWindowListener(heConsultationFastLoader loader) {
        this.loader = loader;
    }

    public void windowClosing(WindowEvent e) {
        loader.closeall();
        loader.thisFrame.setVisible(false);
        loader.thisFrame.dispose();
        // Null the frame reference so later code can tell the window is gone; closeall runs first,
        // while the frame still exists.
        loader.thisFrame = null;
    }
}
