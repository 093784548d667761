/*
 * The listener holds the events window it was built for and, on a close request, calls its dispose
 * with no further cleanup.
 */
package pams.communications;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the cmEvents window when it is closed.
 */
class CmEventsMessWindowListener extends WindowAdapter {
	/**
	 * Window listener that disposes the events window when the user closes it.
	 */
	final cmEvents events;

	CmEventsMessWindowListener(cmEvents events) {
		this.events = events;
	}

	public void windowClosing(WindowEvent we) {
		events.dispose();
	}
}
