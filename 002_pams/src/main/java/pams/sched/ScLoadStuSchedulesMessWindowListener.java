/*
 * Disposes the scLoadStuSchedules frame when the user closes it, without hiding it first and
 * without running any other cleanup on it.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Frees the frame when the user closes the window.
 */
class ScLoadStuSchedulesMessWindowListener extends WindowAdapter {
    final scLoadStuSchedules scLoadStuSchedulesFrame;
    ScLoadStuSchedulesMessWindowListener(scLoadStuSchedules scLoadStuSchedulesFrame) {
        this.scLoadStuSchedulesFrame = scLoadStuSchedulesFrame;
    }

    public void windowClosing(WindowEvent we) {
        scLoadStuSchedulesFrame.dispose();
    }

}
