/*
 * Rebuilds the school panel on each year action from the owner's district, year, colors and button
 * size, and stores the result in multSchoolJPanel.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.PamsColors;

/**
 * Same rebuild as the first closure: regenerates the school panel from the dialog's district and
 * year.
 */
class SiVedsPostSecondarySetupDialogYearListener implements ActionListener
{
	final siVedsPostSecondary secondary;

	final siVedsPostSecondary.SetupDialog dialog;

	SiVedsPostSecondarySetupDialogYearListener(
	  siVedsPostSecondary.SetupDialog paramsetupDialog,
	  siVedsPostSecondary paramSuper)
	{
		dialog = paramsetupDialog;
		secondary = paramSuper;
	}

	public void actionPerformed(ActionEvent ae)
	{
		// Only the dialog's field is replaced here; nothing in this listener adds the new panel to
		// a container.
		dialog.multSchoolJPanel = dialog.multSchoolPanel.schoolPanel(dialog.
		  secondary.district, dialog.secondary.year, PamsColors.panelbg,
		  dialog.secondary.green, dialog.secondary.pink, dialog.secondary.
		  buttonDim);
	}
}
