/*
 * Disposes the window that sent the close event, then disposes the scPrintNewYears owner, in that
 * order and with no other cleanup.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the "Permission Denied" window ends the screen, which was never built.
 */
class ScPrintNewYearsMessWindowListener extends WindowAdapter {
	final scPrintNewYears years;

	ScPrintNewYearsMessWindowListener(scPrintNewYears owner) {
		years = owner;
	}

	public void windowClosing(WindowEvent e) {
		e.getWindow().dispose();
		years.dispose();
	}
}
