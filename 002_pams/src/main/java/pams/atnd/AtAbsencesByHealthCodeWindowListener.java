/*
 * Handles the window closing for atAbsencesByHealthCode: it calls its closeall, then hides and
 * disposes of the window, in that order.
 */
package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AtAbsencesByHealthCodeWindowListener extends WindowAdapter {

    final atAbsencesByHealthCode outer;

    AtAbsencesByHealthCodeWindowListener(atAbsencesByHealthCode code) {
        super();
        outer = code;
    }

    @Override
    public void windowClosing (WindowEvent e) {
        outer.closeall ();
        outer.setVisible (false);
        outer.dispose ();
    }
}
