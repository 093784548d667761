/*
 * Calls the owner's showDate on each mouse press, passing the to-date text field and 1. The
 * from-date listener passes 2 for its field.
 */
package pams.sblc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

/**
 * Listener for mouse clicks on the date field
 */
class SbgradesDateToMouseListener extends MouseAdapter {
    final JTextField dateToC;
    final sbgrades owner;

    SbgradesDateToMouseListener(sbgrades owner, JTextField dateToC) {
        this.owner = owner;
        this.dateToC = dateToC;
    }

    public void mousePressed(MouseEvent e) {
        owner.showDate(dateToC,1);
    }
}
