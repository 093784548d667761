/*
 * Forwards each mouse press on its component to the dialog's setupChooser. The siVedsPostSecondary
 * reference is stored at construction but never read.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Reacts on mouse press rather than click, so the chooser opens as soon as the button goes down.
 */
class SiVedsPostSecondarySetupDialogFileChooserMouseListener extends MouseAdapter
{
	final siVedsPostSecondary secondary;

	final siVedsPostSecondary.SetupDialog dialog;

	SiVedsPostSecondarySetupDialogFileChooserMouseListener(
	  siVedsPostSecondary.SetupDialog paramsetupDialog,
	  siVedsPostSecondary paramSuper)
	{
		dialog = paramsetupDialog;
		secondary = paramSuper;
	}

	public void mousePressed(MouseEvent ae)
	{
		dialog.setupChooser();
	}
}
