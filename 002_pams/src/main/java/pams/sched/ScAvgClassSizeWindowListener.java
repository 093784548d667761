/*
 * Closes a scAvgClassSize window from its close control: closeall() runs, then the window is
 * hidden and disposed, with no exception handling.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScAvgClassSizeWindowListener extends WindowAdapter {

    final scAvgClassSize avgClassSize;

    ScAvgClassSizeWindowListener(scAvgClassSize scavgclasssize) {
avgClassSize = scavgclasssize;
    }

    /**
     * Cleanup through closeall() must come before dispose.
     */
    public void windowClosing(WindowEvent windowevent) {
avgClassSize.closeall();
        avgClassSize.setVisible(false);
        avgClassSize.dispose();
    }
}
