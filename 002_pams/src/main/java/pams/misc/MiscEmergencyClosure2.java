package pams.misc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MiscEmergencyClosure2 extends WindowAdapter {

    final miscEmergency owner;

    MiscEmergencyClosure2(miscEmergency miscEmergency) {
        owner = miscEmergency;
    }

    @Override
    public void windowClosing(WindowEvent we) {
        // Clears the static running flag before disposing of the owner window.
        miscEmergency.isRunning = false;
        owner.dispose();
    }
}
