/*
 * Button handler that starts the Concourse export in stConcourseLibImpExp: homeroom list, screen
 * values, then a file choice shown over jfr; approval starts a selectTheStudents thread kept in
 * the static sts.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFileChooser;

class StConcourseLibImpExpCreateForConcourseListener implements ActionListener
{
	private final stConcourseLibImpExp outer;

	StConcourseLibImpExpCreateForConcourseListener(final stConcourseLibImpExp outer)
	{
		this.outer = outer;
	}

	public void actionPerformed(final ActionEvent ae)
	{
		outer.fillHomeroomVector();
		// Screen values are captured before the chooser opens, so the selection thread reads what
		// was on screen when the button fired.
		outer.grabVars();
		stConcourseLibImpExp.jfa = new JFileChooser();
		final int choice = stConcourseLibImpExp.jfa.showOpenDialog(stConcourseLibImpExp.jfr);
		// Any result other than approve stops here, leaving the previous vector and thread
		// untouched.
		if (choice != JFileChooser.APPROVE_OPTION)
		{
			return;
		}
		stConcourseLibImpExp.bVec = new Vector<>();
		stConcourseLibImpExp.sts = outer.new selectTheStudents();
		// The thread runs off the event thread, so the button returns at once while students are
		// selected.
		stConcourseLibImpExp.sts.start();
	}
}
