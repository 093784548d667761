/*
 * Gives a grConductUpdate window a close box that disposes the owner at once; nothing is saved or
 * confirmed first.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the owning update window when its close box is used.
 */
class GrConductUpdateMessWindowListener extends WindowAdapter
{
	final grConductUpdate owner;

	GrConductUpdateMessWindowListener(grConductUpdate update)
	{
		super();
		owner = update;
	}

	@Override
	public void windowClosing(WindowEvent we)
	{
		owner.dispose();
	}
}
