/*
 * Same close sequence for scDualEnrollmentStudents as for the distance-learning window: closeall,
 * hide, dispose, with no catch, so a closeall exception skips hiding and disposal.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Close handler: closes owned resources, then hides and disposes the window.
 */
class ScDualEnrollmentStudentsWindowListener extends WindowAdapter {
	final scDualEnrollmentStudents students;

	ScDualEnrollmentStudentsWindowListener(scDualEnrollmentStudents owner) {
		students = owner;
	}

	public void windowClosing(WindowEvent e) {
		students.closeall();
		students.setVisible(false);
		students.dispose();
	}
}
