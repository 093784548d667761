package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScABScheduleSetupClosure extends WindowAdapter {

    final scABScheduleSetup setup;

    ScABScheduleSetupClosure(scABScheduleSetup scabschedulesetup) {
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
