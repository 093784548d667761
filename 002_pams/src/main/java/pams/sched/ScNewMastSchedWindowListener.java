/*
 * When the user closes scNewMastSched, it is hidden and then disposed; no cleanup method runs
 * before disposal.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Close handler: hides and disposes the window.
 */
class ScNewMastSchedWindowListener extends WindowAdapter {
	final scNewMastSched sched;

	ScNewMastSchedWindowListener(scNewMastSched owner) {
		sched = owner;
	}

	public void windowClosing(WindowEvent e) {
		sched.setVisible(false);
		sched.dispose();
	}
}
