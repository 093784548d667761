/*
 * While the pointer is over the unselect-all control, the text area shows that control's help
 * entry loaded by scUtility.readFile; leaving loads the general entry again, each time with the
 * view starting at the top.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;

import pams.sched.scUtility;

/**
 * Swaps the help text while the pointer is over the unselect-all control, then restores the
 * general help text on exit.
 */
class SiVedsPostSecondarySetupDialogUnselectAllHelpMouseListener extends MouseAdapter
{
	final siVedsPostSecondary secondary;
	final JTextArea redboxTXT;
	final siVedsPostSecondary.SetupDialog dialog;

	SiVedsPostSecondarySetupDialogUnselectAllHelpMouseListener(
	  siVedsPostSecondary.SetupDialog paramsetupDialog,
	  siVedsPostSecondary paramSuper, JTextArea paramJTextArea)
	{
		dialog = paramsetupDialog;
		secondary = paramSuper;
		redboxTXT = paramJTextArea;
	}

	public void mouseEntered(MouseEvent e)
	{
		redboxTXT.setText(scUtility.readFile("[helpschoolPanel_unselectAll]"));
		// Scrolls the help text back to its top, so a long entry does not open at the end.
		redboxTXT.setCaretPosition(0);
	}

	public void mouseExited(MouseEvent e)
	{
		// The same general key is used by the other hover listeners, so every exit lands on one
		// shared text.
		redboxTXT.setText(scUtility.readFile("[helpsiVedsPostSecondary]"));
		redboxTXT.setCaretPosition(0);
	}
}
