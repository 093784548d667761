/*
 * Mouse listener that calls stTownShip's showDate with the dateToC field and the constant 1 each
 * time the field is pressed.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A press on the as-of field opens the date picker; the date chosen becomes dateTO.
 */
class StTownShipDateToMouseListener extends MouseAdapter {
    final stTownShip owner;

    StTownShipDateToMouseListener(stTownShip owner) {
        this.owner = owner;
    }

    public void mousePressed(MouseEvent e) {
        owner.showDate(owner.dateToC, 1);
    }
}
