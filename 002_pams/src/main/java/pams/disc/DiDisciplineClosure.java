package pams.disc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the discipline window when the user closes it.
 */
class DiDisciplineClosure extends WindowAdapter {
	private final diDiscipline discipline;

	DiDisciplineClosure(diDiscipline discipline) {
		this.discipline = discipline;
	}

	public void windowClosing(WindowEvent we) {
		discipline.dispose();
	}
}
