/*
 * Button-driven import for stConcourseLibImpExp, following the same steps as its key listener:
 * choose a file, import it into the static aVec, and start an updateJPAMS thread, held in uj, only
 * for a non-empty result.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class StConcourseLibImpExpReadFileListener implements ActionListener
{
	private final stConcourseLibImpExp outer;

	StConcourseLibImpExpReadFileListener(final stConcourseLibImpExp outer)
	{
		this.outer = outer;
	}

	public void actionPerformed(final ActionEvent ae)
	{
		stConcourseLibImpExp.jfa = new JFileChooser();
		// showOpenDialog blocks until the user picks or cancels, so everything after it runs with
		// the choice known.
		final int choice = stConcourseLibImpExp.jfa.showOpenDialog(stConcourseLibImpExp.jfr);
		if (choice != JFileChooser.APPROVE_OPTION)
		{
			return;
		}
		// This placeholder is overwritten straight away by the result of the import.
		stConcourseLibImpExp.aVec = new Vector<>();
		stConcourseLibImpExp.aVec = stConcourseLibImpExp.importFile(stConcourseLibImpExp.jfa.getSelectedFile()
				.getAbsolutePath());
		// Null from the import ends the action silently, unlike the empty case below.
		if (stConcourseLibImpExp.aVec == null)
		{
			return;
		}
		if (stConcourseLibImpExp.aVec.size() == 0)
		{
			JOptionPane.showMessageDialog(null, "Import file empty!");
			return;
		}
		// Reached only with a non-empty import vector, which the update thread then works from.
		stConcourseLibImpExp.uj = outer.new updateJPAMS();
		// start returns at once; the update runs on its own thread.
		stConcourseLibImpExp.uj.start();
	}
}
