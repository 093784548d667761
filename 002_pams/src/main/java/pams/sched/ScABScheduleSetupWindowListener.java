/*
 * Closes a scABScheduleSetup window from its close control by running its closeall() cleanup and
 * then hiding and disposing it.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScABScheduleSetupWindowListener extends WindowAdapter {

    final scABScheduleSetup setup;

    ScABScheduleSetupWindowListener(scABScheduleSetup scabschedulesetup) {
setup = scabschedulesetup;
    }

    /**
     * closeall() runs before the window is hidden and disposed.
     */
    public void windowClosing(WindowEvent windowevent) {
setup.closeall();

setup.setVisible(false);
setup.dispose();
    }
}
