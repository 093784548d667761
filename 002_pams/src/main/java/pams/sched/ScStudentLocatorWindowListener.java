/*
 * Handles the close box of an scStudentLocator window by clearing its keepRunning flag and
 * disposing of it.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScStudentLocatorWindowListener extends WindowAdapter {

    final scStudentLocator locator;

    /**
     * The locator is fixed at construction, one listener per window.
     */
    ScStudentLocatorWindowListener(scStudentLocator scstudentlocator) {
        this.locator = scstudentlocator;
    }

    public void windowClosing(WindowEvent e) {
        // The flag is cleared before dispose so that anything polling keepRunning stops once the
        // window goes.
        this.locator.keepRunning = false;
        this.locator.dispose();
    }
}
