/*
 * Tears down the master-schedule conversion frame when its window closes. The adaptee's closeall
 * runs first, then the frame is hidden, disposed and its reference cleared.
 */
package pams.lafourche;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScConvertLaFouchMasterScheduleWindowListener
    extends WindowAdapter {
    scConvertLaFouchMasterSchedule adaptee;

    ScConvertLaFouchMasterScheduleWindowListener(scConvertLaFouchMasterSchedule adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Closes the adaptee's resources before the frame is hidden and disposed; thisFrame is nulled
     * last, so it must be non-null on entry.
     */
    public void windowClosing(WindowEvent e) {
        adaptee.closeall();
        adaptee.thisFrame.setVisible(false);
        adaptee.thisFrame.dispose();
        adaptee.thisFrame = null;
    }
}
