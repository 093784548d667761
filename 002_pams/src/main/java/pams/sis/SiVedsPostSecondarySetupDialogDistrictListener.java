/*
 * Each action event rebuilds the multi-school panel from the district and year stored on the
 * dialog's secondary reference, with PamsColors.panelbg and that object's green, pink and
 * buttonDim values. It reads dialog.secondary rather than its own secondary field.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.PamsColors;

/**
 * Rebuilds the multi-school panel for the dialog's current district and year, storing the result
 * back in the dialog's multSchoolJPanel field.
 */
class SiVedsPostSecondarySetupDialogDistrictListener implements ActionListener
{
	final siVedsPostSecondary secondary;
	final siVedsPostSecondary.SetupDialog dialog;

	SiVedsPostSecondarySetupDialogDistrictListener(
	  siVedsPostSecondary.SetupDialog paramsetupDialog,
	  siVedsPostSecondary paramSuper)
	{
		dialog = paramsetupDialog;
		secondary = paramSuper;
	}

	public void actionPerformed(ActionEvent ae)
	{
		dialog.multSchoolJPanel = dialog.multSchoolPanel.schoolPanel(dialog.
		  secondary.district, dialog.secondary.year, PamsColors.panelbg,
		  dialog.secondary.green, dialog.secondary.pink, dialog.secondary.
		  buttonDim);
	}
}
