/*
 * Keeps all window behaviour of grCurriculumMonitor inside the monitor: this adapter holds no
 * state of its own and each overridden method is a single forwarding call, while unhandled events
 * hit WindowAdapter's empty defaults.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards iconify, close and open events of the window to the matching handlers on the monitor,
 * which decide what each one does.
 */
class GrCurriculumMonitorWindowListener extends WindowAdapter {
    /**
     * Fixed at construction; every forwarded event goes to this one monitor.
     */
    private final grCurriculumMonitor owner;
    
    GrCurriculumMonitorWindowListener(grCurriculumMonitor owner) {
        this.owner = owner;
    }
    
    @Override
    public void windowIconified(WindowEvent we) {
        owner.mainProgram_windowIconified(we);
    }//window iconified
    
    @Override
    public void windowClosing(WindowEvent we) {
        owner.mainProgram_windowClosing(we);
    }//window closing
    
    @Override
    public void windowOpened(WindowEvent we) {
        owner.mainProgram_windowOpened(we);
    }//window opened
    
}//GrCurriculumMonitorWindowListener
