/*
 * Handles the close box of an scUpdateCourseGradeSTI window: closeAll runs, then the frame is
 * hidden, disposed and dropped.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScUpdateCourseGradeSTIWindowListener extends WindowAdapter {

    final scUpdateCourseGradeSTI gradeUpdate;

    ScUpdateCourseGradeSTIWindowListener(scUpdateCourseGradeSTI scupdatecoursegradesti) {
        this.gradeUpdate = scupdatecoursegradesti;
    }

    public void windowClosing(WindowEvent e) {
        // Resources are closed before disposal, and the frame field is then cleared so the next
        // open builds a fresh one.
        this.gradeUpdate.closeAll();
        this.gradeUpdate.thisFrame.setVisible(false);
        this.gradeUpdate.thisFrame.dispose();
        // Code that later reads thisFrame must expect null once the window has closed.
        this.gradeUpdate.thisFrame = null;
    }
}
