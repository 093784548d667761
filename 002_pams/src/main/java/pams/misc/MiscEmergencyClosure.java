package pams.misc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Routes the window close button to the owner's own Close() routine.
 */
class MiscEmergencyClosure extends WindowAdapter {

    final miscEmergency owner;

    MiscEmergencyClosure(miscEmergency miscEmergency) {
        owner = miscEmergency;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        owner.Close();
    }
}
