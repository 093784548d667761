/*
 * Window-closing handler for an scUpdateMschedGdFromCourses owner, doing the same work as the
 * GivenSite listener for the same owner type.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScUpdateMschedGdFromCoursesWindowListener
extends WindowAdapter
{
    /**
     * The scUpdateMschedGdFromCourses frame this listener cleans up when its window closes.
     */
    final scUpdateMschedGdFromCourses owner;
    
    ScUpdateMschedGdFromCoursesWindowListener(scUpdateMschedGdFromCourses owner)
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
        // thisFrame is left set, so it refers to the disposed frame afterwards.
        owner.thisFrame.dispose();
    }
}
