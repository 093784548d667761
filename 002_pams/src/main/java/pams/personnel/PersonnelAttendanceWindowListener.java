/*
 * Closes the attendance window when the user closes it from the title bar: the frame is hidden and
 * then disposed, and any exception is caught and dropped, as in the close button's listener.
 */
package pams.personnel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

class PersonnelAttendanceWindowListener extends WindowAdapter {

    private final JFrame attendanceFrame;
    private final Personnel personnel;

    PersonnelAttendanceWindowListener(Personnel personnel, JFrame attendanceFrame) {
        this.personnel = personnel;
        this.attendanceFrame = attendanceFrame;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        try {
            attendanceFrame.setVisible(false);
            attendanceFrame.dispose();
        } catch (Exception closescrn) {
        }
    }
}
