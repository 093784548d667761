/*
 * Key-driven import for stConcourseLibImpExp: any typed key opens a file chooser over jfr,
 * importFile reads the chosen file's absolute path into the static aVec, and an updateJPAMS thread
 * is started only when that vector is non-null and non-empty.
 */
package pams.stumaster;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class StConcourseLibImpExpReadFileKeyListener extends KeyAdapter
{
	private final stConcourseLibImpExp outer;

	StConcourseLibImpExpReadFileKeyListener(final stConcourseLibImpExp outer)
	{
		super();
		this.outer = outer;
	}

	public void keyTyped(final KeyEvent ke)
	{
		// A new chooser on every key, so no selection is carried over from an earlier run.
		stConcourseLibImpExp.jfa = new JFileChooser();
		final int choice = stConcourseLibImpExp.jfa.showOpenDialog(stConcourseLibImpExp.jfr);
		if (choice != JFileChooser.APPROVE_OPTION)
		{
			return;
		}
		// This empty vector is replaced at once by the import result on the next line.
		stConcourseLibImpExp.aVec = new Vector<>();
		stConcourseLibImpExp.aVec = stConcourseLibImpExp.importFile(stConcourseLibImpExp.jfa.getSelectedFile()
				.getAbsolutePath());
		// A null result ends the handler with no message of its own.
		if (stConcourseLibImpExp.aVec == null)
		{
			return;
		}
		// An import that yields no rows is reported to the user, and no update thread is started.
		if (stConcourseLibImpExp.aVec.size() == 0)
		{
			JOptionPane.showMessageDialog(null, "Import file empty!");
			return;
		}
		// The update thread runs only when the import returned at least one row.
		stConcourseLibImpExp.uj = outer.new updateJPAMS();
		stConcourseLibImpExp.uj.start();
	}
}
