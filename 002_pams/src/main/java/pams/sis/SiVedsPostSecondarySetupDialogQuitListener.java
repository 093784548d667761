/*
 * Hides the setup dialog on cancel and, only while the owner's opening flag is set, also clears
 * its newThread reference, runs its closeAction and disposes its frame.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel handler. It hides the dialog. During the first opening it also closes the owner and
 * disposes its frame, because no report exists yet.
 */
class SiVedsPostSecondarySetupDialogQuitListener implements ActionListener
{
	final siVedsPostSecondary secondary;

	final siVedsPostSecondary.SetupDialog dialog;

	SiVedsPostSecondarySetupDialogQuitListener(
	  siVedsPostSecondary.SetupDialog paramsetupDialog,
	  siVedsPostSecondary paramSuper)
	{
		dialog = paramsetupDialog;
		secondary = paramSuper;
	}

	public void actionPerformed(ActionEvent anEvent)
	{
		dialog.setVisible(false);

		// When opening is false the dialog is only hidden, and the owner and its frame stay open.
		if(dialog.secondary.opening)
		{
			if(dialog.secondary.newThread != null)
			{
				// This only drops the reference. A running thread is not stopped.
				dialog.secondary.newThread = null;
			}

			dialog.secondary.closeAction();
			dialog.secondary.jframe.dispose();
		}
	}
}
