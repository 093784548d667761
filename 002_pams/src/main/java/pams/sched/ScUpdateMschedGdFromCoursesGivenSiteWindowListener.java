/*
 * Window-closing handler for an scUpdateMschedGdFromCourses owner that runs closeall and then
 * hides and disposes of the owner's thisFrame.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScUpdateMschedGdFromCoursesGivenSiteWindowListener
extends WindowAdapter
{
    /**
     * This is a second listener with the same owner type; it behaves the same as
     * ScUpdateMschedGdFromCoursesWindowListener.
     */
    final scUpdateMschedGdFromCourses owner;
    
    ScUpdateMschedGdFromCoursesGivenSiteWindowListener(scUpdateMschedGdFromCourses owner)
    {
        super();
        this.owner = owner;
    }
    
    @Override
    public void windowClosing(WindowEvent e)
    {
        // Clears the owner's state first, then hides and disposes of its frame.
        owner.closeall();
        owner.thisFrame.setVisible(false);
        // dispose releases the frame's native resources, but the owner's thisFrame field still
        // refers to it.
        owner.thisFrame.dispose();
    }
}
