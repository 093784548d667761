/*
 * Swaps the help text in the given text area: on enter it loads the select-all entry through
 * scUtility.readFile by its bracketed key, and on exit it reloads the general entry.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;

import pams.sched.scUtility;

/**
 * Hover help for the select-all control. On exit it restores the general help text.
 */
class SiVedsPostSecondarySetupDialogSelectAllHelpMouseListener extends MouseAdapter
{
	final siVedsPostSecondary secondary;

	final JTextArea redboxTXT;

	final siVedsPostSecondary.SetupDialog dialog;

	SiVedsPostSecondarySetupDialogSelectAllHelpMouseListener(
	  siVedsPostSecondary.SetupDialog paramsetupDialog,
	  siVedsPostSecondary paramSuper, JTextArea paramJTextArea)
	{
		dialog = paramsetupDialog;
		secondary = paramSuper;
		redboxTXT = paramJTextArea;
	}

	public void mouseEntered(MouseEvent e)
	{
		redboxTXT.setText(scUtility.readFile("[helpschoolPanel_selectAll]"));
		// Resetting the caret shows the new entry from its first line rather than from wherever
		// the caret was.
		redboxTXT.setCaretPosition(0);
	}

	public void mouseExited(MouseEvent e)
	{
		redboxTXT.setText(scUtility.readFile("[helpsiVedsPostSecondary]"));
		redboxTXT.setCaretPosition(0);
	}
}
