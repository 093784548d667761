/*
 * Closes the course-grade update window. closeAll on the adaptee runs first, then its frame is
 * hidden, disposed and its reference cleared. The adaptee is set once at construction.
 */
package pams.lafourche;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScUpdateCourseGradeLaFouchWindowListener
    extends WindowAdapter {
    scUpdateCourseGradeLaFouch adaptee;

    ScUpdateCourseGradeLaFouchWindowListener(scUpdateCourseGradeLaFouch adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Calls closeAll before tearing down the frame; thisFrame is cleared last and must still be
     * set when the window closes.
     */
    public void windowClosing(WindowEvent e) {
        adaptee.closeAll();
        adaptee.thisFrame.setVisible(false);
        adaptee.thisFrame.dispose();
        adaptee.thisFrame = null;
    }
}
