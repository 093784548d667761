/*
 * Whenever the mouse is pressed on the start-date text field, this listener passes that field to
 * the Personnel object's showDate method; it holds just those two references.
 */
package pams.personnel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

class PersonnelStartDateMouseListener extends MouseAdapter {

    private final JTextField startDateTF;
    private final Personnel personnel;

    PersonnelStartDateMouseListener(Personnel personnel, JTextField startDateTF) {
        this.personnel = personnel;
        this.startDateTF = startDateTF;
    }

    @Override
    public void mousePressed(MouseEvent me) {
        personnel.showDate(startDateTF);
    }
}
