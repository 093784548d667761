/*
 * Handles the close box of an scUpdateMasterScheduleTeacherFromHR window by running the owner's
 * closeall and releasing its thisFrame.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScUpdateMasterScheduleTeacherFromHRWindowListener
extends WindowAdapter
{
    /**
     * The scUpdateMasterScheduleTeacherFromHR frame this listener cleans up when its window
     * closes.
     */
    final scUpdateMasterScheduleTeacherFromHR owner;
    
    ScUpdateMasterScheduleTeacherFromHRWindowListener(scUpdateMasterScheduleTeacherFromHR owner)
    {
        super();
        // Each listener serves only the single owner passed in here.
        this.owner = owner;
    }
    
    @Override
    public void windowClosing(WindowEvent e)
    {
        // Clears the owner's state first, then hides and disposes of its frame.
        owner.closeall();
        owner.thisFrame.setVisible(false);
        // The thisFrame field keeps pointing at the disposed frame afterwards.
        owner.thisFrame.dispose();
    }
}
