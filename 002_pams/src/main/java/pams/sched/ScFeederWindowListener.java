/*
 * Registered on scFeeder so that a close request from the title bar ends in dispose, with no
 * resource cleanup before it.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Close handler that only disposes the window.
 */
class ScFeederWindowListener extends WindowAdapter {
	final scFeeder feeder;

	ScFeederWindowListener(scFeeder owner) {
		feeder = owner;
	}

	public void windowClosing(WindowEvent we) {
		feeder.dispose();
	}
}
