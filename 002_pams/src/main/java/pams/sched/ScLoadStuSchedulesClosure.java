package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Frees the frame when the user closes the window.
 */
class ScLoadStuSchedulesClosure extends WindowAdapter {
    final scLoadStuSchedules scLoadStuSchedulesFrame;
    ScLoadStuSchedulesClosure(scLoadStuSchedules scLoadStuSchedulesFrame) {
        this.scLoadStuSchedulesFrame = scLoadStuSchedulesFrame;
    }

    public void windowClosing(WindowEvent we) {
        scLoadStuSchedulesFrame.dispose();
    }

}
