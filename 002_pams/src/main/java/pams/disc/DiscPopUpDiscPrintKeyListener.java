/*
 * Only keyTyped is overridden, so key presses and releases reach KeyAdapter's empty methods and
 * never the discPopUp print handler.
 */
package pams.disc;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key-typed events from the print control to the owning discPopUp.
 */
class DiscPopUpDiscPrintKeyListener extends KeyAdapter {

    final discPopUp owner;

    DiscPopUpDiscPrintKeyListener(discPopUp d) {

        super();
        owner = d;
    }

    public void keyTyped(KeyEvent evt) {

        owner.discPrint_keyTyped(evt);
    }
}
