/*
 * Only keyTyped is overridden, so pressed and released keys fall to KeyAdapter's empty defaults
 * and the discPopUp handler sees typed characters alone.
 */
package pams.disc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key-typed events from the close control to the owning discPopUp's close handler.
 */
class DiscPopUpDiscCloseKeyListener extends KeyAdapter {

    final discPopUp owner;

    DiscPopUpDiscCloseKeyListener(discPopUp d) {

        super();
        owner = d;
    }

    public void keyTyped(KeyEvent evt) {

        owner.discClose_keyTyped(evt);
    }
}
