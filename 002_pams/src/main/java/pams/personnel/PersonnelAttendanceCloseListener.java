/*
 * Closes the attendance window when its close action fires: the frame is hidden and then disposed,
 * and any exception from either step is caught and dropped, so the action reports nothing.
 */
package pams.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

class PersonnelAttendanceCloseListener implements ActionListener {

    private final JFrame attendanceFrame;
    private final Personnel personnel;

    PersonnelAttendanceCloseListener(Personnel personnel, JFrame attendanceFrame) {
        this.personnel = personnel;
        this.attendanceFrame = attendanceFrame;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            attendanceFrame.setVisible(false);
            attendanceFrame.dispose();
        } catch (Exception closescrn) {
        }
    }
}
