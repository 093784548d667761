/*
 * Opens the date picker for the end-date field as soon as the mouse button is pressed on it,
 * passing the field itself to personnel.showDate.
 */
package pams.personnel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

class PersonnelEndDateMouseListener extends MouseAdapter {

    private final JTextField endDateTF;
    private final Personnel personnel;

    PersonnelEndDateMouseListener(Personnel personnel, JTextField endDateTF) {
        this.personnel = personnel;
        this.endDateTF = endDateTF;
    }

    @Override
    public void mousePressed(MouseEvent me) {
        personnel.showDate(endDateTF);
    }
}
