/*
 * Closes the student-schedule conversion window. The adaptee's closeall runs, and then its frame
 * is hidden, disposed and dropped, in that order. The adaptee reference is set once in the
 * constructor.
 */
package pams.lafourche;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScConvertLafouchStuSchedulesWindowListener
    extends WindowAdapter {
    scConvertLafouchStuSchedules adaptee;

    ScConvertLafouchStuSchedulesWindowListener(scConvertLafouchStuSchedules adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Releases the adaptee's resources first, then hides and disposes the frame and clears
     * thisFrame so it is not reused.
     */
    public void windowClosing(WindowEvent e) {
        adaptee.closeall();
        adaptee.thisFrame.setVisible(false);
        adaptee.thisFrame.dispose();
        adaptee.thisFrame = null;
    }
}
