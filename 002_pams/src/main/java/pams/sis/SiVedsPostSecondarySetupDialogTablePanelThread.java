/*
 * Runs setTablePanel on the owner, then a blocking information message over the owner's frame,
 * then hides the setup dialog; it reaches both owner and dialog through the begin listener it is
 * given.
 */
package pams.sis;

import javax.swing.JOptionPane;

/**
 * Builds the result table off the event thread, tells the user the file was written, then hides
 * the setup dialog.
 */
class SiVedsPostSecondarySetupDialogTablePanelThread extends Thread
{
	final SiVedsPostSecondarySetupDialogBeginListener handler;

	SiVedsPostSecondarySetupDialogTablePanelThread(
	  SiVedsPostSecondarySetupDialogBeginListener paramSetupDialog5)
	{
		handler = paramSetupDialog5;
	}

	public void run()
	{
		handler.dialog.secondary.setTablePanel();
		JOptionPane.showMessageDialog(handler.dialog.secondary.jframe,
		  "File was created with the data shown here.", 
		  "File Created", JOptionPane.INFORMATION_MESSAGE);

		// The trace line prints only when the owner's debug flag is set.
		if(handler.dialog.secondary.debug)
		{
			System.out.println("setupOkB actionPerformed");
		}

		// The dialog is hidden only after the message box is dismissed, because showMessageDialog
		// blocks until then.
		handler.dialog.setVisible(false);
	}
}
