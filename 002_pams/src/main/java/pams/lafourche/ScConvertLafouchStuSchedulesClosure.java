package pams.lafourche;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScConvertLafouchStuSchedulesClosure
    extends WindowAdapter {
    scConvertLafouchStuSchedules adaptee;

    ScConvertLafouchStuSchedulesClosure(scConvertLafouchStuSchedules adaptee) {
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
