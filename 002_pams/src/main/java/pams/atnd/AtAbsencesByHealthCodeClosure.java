package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On window close, runs the owner's closeall before hiding and disposing the window.
 */
class AtAbsencesByHealthCodeClosure extends WindowAdapter {

    final atAbsencesByHealthCode outer;

    AtAbsencesByHealthCodeClosure(atAbsencesByHealthCode code) {
        super();
        outer = code;
    }

    @Override
    public void windowClosing (WindowEvent e) {
        // closeall runs first, while the window is still live and not yet disposed.
        outer.closeall ();
        outer.setVisible (false);
        outer.dispose ();
    }
}
