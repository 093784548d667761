/*
 * Shows the scHomTea help topic when its help button fires, switching to the wait cursor while
 * ApplicationHelpScreen is built.
 */
package pams.sched;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.showDialog;

/**
 * Listener that opens the help screen for this window.
 */
class ScHomTeaHelpListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaHelpListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		// On failure the cursor is not reset here; the user only gets an error dialog.
		try {
			tea.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// The help screen is created, but no reference to it is kept.
			new ApplicationHelpScreen("helpscHomTea");

			tea.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

		} catch (Exception helpEx) {
			// The dialog is built before the console messages are printed, the reverse of the fast
			// loader's help handler.
			tea.myDialog = new showDialog(tea.thisPane, "Unable to process the help system", true);
			System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
			System.out.println("Unable to show the help program");
		}
	} // end actionPerformed

} // end ScHomTeaHelpListener.java
