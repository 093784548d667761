/*
 * Calls dispose on the scSeatsAudit owner for a close request; it neither hides the owner first
 * nor runs closeall, and it ignores the event's window.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Dispose of the seats audit window when it is closed
 */
class ScSeatsAuditMessWindowListener extends WindowAdapter {
	final private scSeatsAudit outer;
	ScSeatsAuditMessWindowListener(scSeatsAudit mouter) {
		outer = mouter;
	}

	/**
	 * Closing the window through its frame control releases the audit window's resources rather
	 * than just hiding it.
	 */
	public void windowClosing(WindowEvent we) {
		outer.dispose();
	}

}
