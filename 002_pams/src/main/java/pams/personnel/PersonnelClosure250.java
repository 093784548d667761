package pams.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

/**
 * The Close button hides and disposes the attendance window. Any exception raised while closing is
 * swallowed.
 */
class PersonnelClosure250 implements ActionListener {

    private final JFrame attendanceFrame;
    private final Personnel personnel;

    PersonnelClosure250(Personnel personnel, JFrame attendanceFrame) {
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
