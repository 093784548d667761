/*
 * Keeps one diSISIncident window in a final field and disposes it on every closing event, without
 * reading the event's source or state.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiSISIncidentMessWindowListener extends WindowAdapter {
	DiSISIncidentMessWindowListener(final diSISIncident incident) {
		this.incident = incident;
	}
	
	/**
	 * Disposes the incident window when the user closes it.
	 */
	public void windowClosing(WindowEvent e) {
		incident.dispose();
	}
	
	private final diSISIncident incident;
}
