/*
 * Key-driven start of the Concourse export in stConcourseLibImpExp: on any typed key it fills the
 * homeroom list, asks for a file through a new JFileChooser stored in the static jfa, and on
 * approval starts a selectTheStudents thread.
 */
package pams.stumaster;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JFileChooser;

class StConcourseLibImpExpCreateForConcourseKeyListener extends KeyAdapter
{
	private final stConcourseLibImpExp outer;

	StConcourseLibImpExpCreateForConcourseKeyListener(final stConcourseLibImpExp outer)
	{
		super();
		this.outer = outer;
	}

	public void keyTyped(final KeyEvent ke)
	{
		// The homeroom list is filled before the file dialog, so it is ready whether or not a file
		// is chosen.
		outer.fillHomeroomVector();

		stConcourseLibImpExp.jfa = new JFileChooser();
		final int choice = stConcourseLibImpExp.jfa.showOpenDialog(stConcourseLibImpExp.jfr);
		// Cancel or error from the chooser ends the handler; no student selection thread is
		// started.
		if (choice != JFileChooser.APPROVE_OPTION)
		{
			return;
		}
		// A fresh result vector is set before the thread starts, so it never sees entries from an
		// earlier run.
		stConcourseLibImpExp.bVec = new Vector<>();
		stConcourseLibImpExp.sts = outer.new selectTheStudents();
		// start runs the thread apart from the event thread, so the handler returns at once.
		stConcourseLibImpExp.sts.start();
	}
}
