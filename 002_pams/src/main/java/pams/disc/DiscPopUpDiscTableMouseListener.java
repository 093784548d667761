/*
 * Only presses are forwarded; clicks, releases and motion fall through to MouseAdapter's empty
 * methods, so the table handler reacts on button-down.
 */
package pams.disc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse presses on the disc table to the owning discPopUp.
 */
class DiscPopUpDiscTableMouseListener extends MouseAdapter {

    final discPopUp owner;

    DiscPopUpDiscTableMouseListener(discPopUp d) {

        super();
        owner = d;
    }

    public void mousePressed(MouseEvent evt) {

        owner.discTable_mousePressed(evt);
    }
}
