/*
 * Attached to grCurriculumMonitor so its close box releases the monitor through dispose(); the
 * closing event is not passed on to the monitor's mainProgram handlers.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the window only disposes the monitor, and nothing else is run.
 */
class GrCurriculumMonitorMessWindowListener extends WindowAdapter {
    private final grCurriculumMonitor owner;
    
    GrCurriculumMonitorMessWindowListener(grCurriculumMonitor owner) {
        this.owner = owner;
    }
    
    @Override
    public void windowClosing(WindowEvent we) {
        owner.dispose();
    }//window closing
    
}//GrCurriculumMonitorMessWindowListener
