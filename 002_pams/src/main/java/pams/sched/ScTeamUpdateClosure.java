package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScTeamUpdateClosure extends WindowAdapter {

    final scTeamUpdate teamUpdate;

    ScTeamUpdateClosure(scTeamUpdate scteamupdate) {
        this.teamUpdate = scteamupdate;
    }

    public void windowClosing(WindowEvent e) {
        // Closing only disposes the window and keeps no other state.
        this.teamUpdate.dispose();
    }
}
