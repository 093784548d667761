/*
 * Cancel button of the grKAttend setup: both setup dialogs are disposed, inner one first, and no
 * field of grKAttend is touched.
 */
package pams.grades;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GrKAttendCancelListener implements ActionListener {

	final private grKAttend attend;

	GrKAttendCancelListener(final grKAttend attend) {
		this.attend = attend;
	}

	public void actionPerformed(ActionEvent e) {
		// Cancelling closes both setup dialogs without changing any selection.
		attend.setupDial2.dispose();
		attend.setupDial.dispose();
	}

}
