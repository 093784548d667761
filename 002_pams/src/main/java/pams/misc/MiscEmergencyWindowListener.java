/*
 * Routes the window-closing event to the owner's Close method instead of disposing here, so
 * shutdown is whatever Close does.
 */
package pams.misc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MiscEmergencyWindowListener extends WindowAdapter {

    final miscEmergency owner;

    MiscEmergencyWindowListener(miscEmergency miscEmergency) {
        owner = miscEmergency;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        owner.Close();
    }
}
