/*
 * Cancel handler for stConcourseLibImpExp; the button and the key listener both end in the same
 * static closeAll, so closing behaves the same either way.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener that calls the static close routine of the import and export dialog.
 */
class StConcourseLibImpExpCancelListener implements ActionListener
{
	private final stConcourseLibImpExp outer;

	StConcourseLibImpExpCancelListener(final stConcourseLibImpExp outer)
	{
		this.outer = outer;
	}

	public void actionPerformed(final ActionEvent ae)
	{
		stConcourseLibImpExp.closeAll();
	}
}
