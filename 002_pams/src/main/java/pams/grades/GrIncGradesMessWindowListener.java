/*
 * Hands the close box of a grIncGrades straight to its closeAll(), which decides what is closed.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listens to close button on the inc grades screen.
 */

class GrIncGradesMessWindowListener extends WindowAdapter {

	final grIncGrades grades;
	GrIncGradesMessWindowListener(grIncGrades grades) {
		super();
		this.grades = grades;
	}
	public void windowClosing(WindowEvent we) {
			// Leaves closing the window to closeAll.
			grades.closeAll();
	}
}
