package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScLoadStuSchedulesClosure2 extends WindowAdapter {
    final scLoadStuSchedules scLoadStuSchedulesFrame;
    ScLoadStuSchedulesClosure2(scLoadStuSchedules scLoadStuSchedulesFrame){
        this.scLoadStuSchedulesFrame = scLoadStuSchedulesFrame;
    }
    
    /**
     * The window stays open when the user closes it; it has to be disposed of elsewhere.
     */
    public void windowClosing(WindowEvent e){
        // closing is ignored
    }
}
