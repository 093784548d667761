/*
 * Loads help text into a caller-supplied text area: the siVedsPostSecondary help key when the
 * pointer enters and a student survey export key when it leaves. Each change goes through
 * scUtility.readFile and moves the caret to 0, so the text shows from its start.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;

import pams.sched.scUtility;

/**
 * Hover help for this control. On exit it shows the export-to-file help rather than the general
 * help.
 */
class SiVedsPostSecondarySetupDialogFileHelpMouseListener extends MouseAdapter
{
	final siVedsPostSecondary secondary;

	/**
	 * Shared display target passed in by the caller; each hover replaces its whole text.
	 */
	final JTextArea redboxTXT;

	final siVedsPostSecondary.SetupDialog dialog;

	SiVedsPostSecondarySetupDialogFileHelpMouseListener(
	  siVedsPostSecondary.SetupDialog paramsetupDialog,
	  siVedsPostSecondary paramSuper, JTextArea paramJTextArea)
	{
		dialog = paramsetupDialog;
		secondary = paramSuper;
		redboxTXT = paramJTextArea;
	}

	public void mouseEntered(MouseEvent e)
	{
		redboxTXT.setText(scUtility.readFile("[helpsiVedsPostSecondary]"));
		redboxTXT.setCaretPosition(0);
	}

	public void mouseExited(MouseEvent e)
	{
		redboxTXT.setText(scUtility.readFile(
		  "[helpsiVEDExportToFile_student survey]"));
		redboxTXT.setCaretPosition(0);
	}
}
