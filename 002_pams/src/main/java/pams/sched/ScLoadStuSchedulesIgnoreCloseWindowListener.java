/*
 * Swallows close requests for an scLoadStuSchedules frame. Only windowClosing is overridden, and
 * its body is empty, so every other window event keeps WindowAdapter's empty default.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScLoadStuSchedulesIgnoreCloseWindowListener extends WindowAdapter {
    final scLoadStuSchedules scLoadStuSchedulesFrame;
    ScLoadStuSchedulesIgnoreCloseWindowListener(scLoadStuSchedules scLoadStuSchedulesFrame){
        this.scLoadStuSchedulesFrame = scLoadStuSchedulesFrame;
    }
    
    /**
     * The window stays open when the user closes it; it has to be disposed of elsewhere.
     */
    public void windowClosing(WindowEvent e){
        // closing is ignored
    }
}
