/*
 * Window adapter for stTestingList. On closing, closeall runs first, then setupFrame and
 * errorFrame are disposed, and the owner window is disposed last.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the list window closes its setup and error windows with it, as Quit does.
 */
class StTestingListWindowListener extends WindowAdapter {
    final stTestingList owner;

    StTestingListWindowListener(stTestingList owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent we) {
        owner.closeall();
        owner.setupFrame.dispose();
        owner.errorFrame.dispose();
        owner.dispose();
    }
}
