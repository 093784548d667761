/*
 * Disposes of an scTeamUpdate window when its close box is used.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScTeamUpdateWindowListener extends WindowAdapter {

    final scTeamUpdate teamUpdate;

    /**
     * The window to dispose is fixed when the listener is built.
     */
    ScTeamUpdateWindowListener(scTeamUpdate scteamupdate) {
        this.teamUpdate = scteamupdate;
    }

    public void windowClosing(WindowEvent e) {
        // Closing only disposes the window and keeps no other state.
        this.teamUpdate.dispose();
    }
}
