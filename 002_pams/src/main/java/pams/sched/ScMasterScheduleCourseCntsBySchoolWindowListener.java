/*
 * Closes an scMasterScheduleCourseCntsBySchool frame when the user asks, acting on the stored
 * owner rather than on the window carried by the event.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScMasterScheduleCourseCntsBySchoolWindowListener extends WindowAdapter {
    /**
     * The frame whose cleanup, hiding and disposal this listener drives; it is fixed at
     * construction.
     */
    final scMasterScheduleCourseCntsBySchool scMasterScheduleCourseCntsBySchoolFrame;
    ScMasterScheduleCourseCntsBySchoolWindowListener(scMasterScheduleCourseCntsBySchool scMasterScheduleCourseCntsBySchoolFrame){
        this.scMasterScheduleCourseCntsBySchoolFrame = scMasterScheduleCourseCntsBySchoolFrame;
    }
    /**
     * closeall runs first, then the frame is hidden and then disposed, so closeall still has a
     * live frame to work with.
     */
    public void windowClosing(WindowEvent e){

		scMasterScheduleCourseCntsBySchoolFrame.closeall();
		scMasterScheduleCourseCntsBySchoolFrame.setVisible(false);
		scMasterScheduleCourseCntsBySchoolFrame.dispose();
        
    }  
}
