/*
 * Runs the full teardown of a reImportItenerateTeachers window when its close box is used,
 * touching both the owner and its separate thisFrame window.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On window close, runs the owner's closeall first, then disposes its thisFrame and clears that
 * reference, and finally disposes the owner itself.
 */
class ReImportItenerateTeachersWindowListener extends WindowAdapter {
	final reImportItenerateTeachers owner;
	ReImportItenerateTeachersWindowListener(reImportItenerateTeachers owner){
		this.owner = owner;
	}
	public void windowClosing(WindowEvent e){
	    owner.closeall();
		owner.thisFrame.setVisible(false);
		owner.thisFrame.dispose();
		// From here on, owner.thisFrame is null, so any later code on the owner that uses it must
		// check for null first.
		owner.thisFrame=null;
		owner.setVisible(false);
		owner.dispose();
	}
}
