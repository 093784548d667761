/*
 * On closing, clears miscEmergency's static isRunning flag, which all instances share, before
 * disposing the owning window.
 */
package pams.misc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MiscEmergencyMessWindowListener extends WindowAdapter {

    final miscEmergency owner;

    MiscEmergencyMessWindowListener(miscEmergency miscEmergency) {
        owner = miscEmergency;
    }

    @Override
    public void windowClosing(WindowEvent we) {
        miscEmergency.isRunning = false;
        owner.dispose();
    }
}
