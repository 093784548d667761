package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that calls the static close routine of the import and export dialog.
 */
class StConcourseLibImpExpClosure7 implements ActionListener
{
	private final stConcourseLibImpExp outer;

	StConcourseLibImpExpClosure7(final stConcourseLibImpExp outer)
	{
		this.outer = outer;
	}

	public void actionPerformed(final ActionEvent ae)
	{
		stConcourseLibImpExp.closeAll();
	}
}
