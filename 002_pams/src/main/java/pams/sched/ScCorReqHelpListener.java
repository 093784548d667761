/*
 * Opens the help screen for scCorReq when the help menu item is chosen. It shows a wait cursor
 * while the screen loads and reports any failure in a message dialog on the parent pane.
 */
package pams.sched;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.showDialog;

//--------------------------------------------------------
// Menu Item Button - help
//--------------------------------------------------------
class ScCorReqHelpListener implements ActionListener {
	final scCorReq parent;

	ScCorReqHelpListener(scCorReq req) {
		parent = req;
	}

	/**
	 * Opens the help screen by the key "helpscCorReq".
	 */
	public void actionPerformed(ActionEvent e) {

		// delPressed is cleared whether or not the help screen opens, as the other button handlers
		// of scCorReq also do.
		parent.delPressed = false;

		try
			{
				// The wait cursor is only reset on success; if the help screen throws, the wait
				// cursor stays.
				parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				new ApplicationHelpScreen("helpscCorReq");
				parent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		catch(Exception helpEx)
			{
				// The error dialog is kept in the parent's myDialog field and shows the exception
				// text after a fixed message.
				parent.myDialog = new showDialog(parent.thisPane, "Unable to process the help system.\n\nERROR:\n\n" + helpEx.toString(), true);
				System.out.println("Exception helpEx is:  " + helpEx);
				System.out.println("Unable to show the help program");
			}

	}

}
