/*
 * Window adapter that reacts only to the closing event by disposing the stLaSig2 it was built
 * with; all other events use WindowAdapter's empty defaults.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the permission message closes the report card window.
 */
class StLaSig2MessWindowListener extends WindowAdapter {
    final stLaSig2 owner;

    StLaSig2MessWindowListener(stLaSig2 owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent we) {
        owner.dispose();
    }
}
