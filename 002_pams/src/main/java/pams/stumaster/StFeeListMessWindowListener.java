/*
 * Window adapter that disposes its stFeeList owner when a close is requested on the window it
 * listens to.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the permission message closes the program's window.
 */
class StFeeListMessWindowListener extends WindowAdapter {
    final stFeeList owner;

    StFeeListMessWindowListener(stFeeList owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent we) {
        owner.dispose();
    }
}
