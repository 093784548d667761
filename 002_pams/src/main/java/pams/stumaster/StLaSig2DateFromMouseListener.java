/*
 * Mouse adapter that, on a press, asks its stLaSig2 owner to show the date picker for the field
 * passed in, with 2 as the second argument.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

/**
 * A press on the as-of field opens the date picker; the date chosen becomes dateFROM.
 */
class StLaSig2DateFromMouseListener extends MouseAdapter {
    final stLaSig2 owner;
    final JTextField dateFromC;

    /**
     * The owner and the field are both final and fixed at construction.
     */
    StLaSig2DateFromMouseListener(stLaSig2 owner, JTextField dateFromC) {
        this.owner = owner;
        this.dateFromC = dateFromC;
    }

    public void mousePressed(MouseEvent e) {
        owner.showDate(dateFromC, 2);
    }
}
