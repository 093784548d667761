/*
 * Passes the dialog's as-of date field to showDate on each mouse click. Only clicks react, and the
 * siVedsPostSecondary reference is stored but not read.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the as-of date field opens the dialog's date picker for that field.
 */
class SiVedsPostSecondarySetupDialogAsOfDateMouseListener extends MouseAdapter
{
	final siVedsPostSecondary secondary;

	final siVedsPostSecondary.SetupDialog dialog;

	SiVedsPostSecondarySetupDialogAsOfDateMouseListener(
	  siVedsPostSecondary.SetupDialog paramsetupDialog,
	  siVedsPostSecondary paramSuper)
	{
		dialog = paramsetupDialog;
		secondary = paramSuper;
	}

	public void mouseClicked(MouseEvent e)
	{
		dialog.showDate(dialog.asOfDateTXT);
	}
}
