/*
 * Calls the owner's showDate on each mouse press, passing the from-date text field and 2. The
 * to-date listener passes 1 for its own field.
 */
package pams.sblc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

/**
 * Listener for mouse clicks on the date field
 */
class SbgradesDateFromMouseListener extends MouseAdapter {
    final JTextField dateFromC;
    final sbgrades owner;

    SbgradesDateFromMouseListener(sbgrades owner, JTextField dateFromC) {
        this.owner = owner;
        this.dateFromC = dateFromC;
    }

    public void mousePressed(MouseEvent e) {
        // The press fires on mouse-down, before any click is completed.
        owner.showDate(dateFromC,2);
    }
}
