package pams.disc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse presses on the disc table to the owning discPopUp.
 */
class DiscPopUpClosure7 extends MouseAdapter {

    final discPopUp owner;

    DiscPopUpClosure7(discPopUp d) {

        super();
        owner = d;
    }

    public void mousePressed(MouseEvent evt) {

        owner.discTable_mousePressed(evt);
    }
}
