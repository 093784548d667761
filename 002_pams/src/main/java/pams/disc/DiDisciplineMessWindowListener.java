/*
 * The listener keeps the discipline object passed in and, on a close request, calls its dispose
 * with no other cleanup.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the discipline window when the user closes it.
 */
class DiDisciplineMessWindowListener extends WindowAdapter {
	private final diDiscipline discipline;

	DiDisciplineMessWindowListener(diDiscipline discipline) {
		this.discipline = discipline;
	}

	public void windowClosing(WindowEvent we) {
		discipline.dispose();
	}
}
