/*
 * The close request goes to discPopUp's static handler with the event as its only argument, so
 * that handler has no instance reference from this listener to work from.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On window closing, calls the static jd_windowClosing on discPopUp; the stored owner is not used
 * here.
 */
class DiscPopUpJdWindowListener extends WindowAdapter {

    final discPopUp owner;

    DiscPopUpJdWindowListener(discPopUp d) {

        super();
        owner = d;
    }

    public void windowClosing(WindowEvent evt) {

        discPopUp.jd_windowClosing(evt);
    }
}
