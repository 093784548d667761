/*
 * Handles the help button of the duplicate-schedule deletion window: it shows a wait cursor on the
 * owning window, builds the help screen for the key "helpscDelDupSchedRecs", then puts back the
 * default cursor.
 */
package pams.sched;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.showDialog;

/**
 * Help button handler; the wait cursor is set while the help screen is built.
 */
class ScDelDupSchedRecsHelpListener implements ActionListener {
	final scDelDupSchedRecs recs;

	ScDelDupSchedRecsHelpListener(scDelDupSchedRecs owner) {
		recs = owner;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			recs.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// Building the screen is the whole action; the instance is not kept, so each click
			// constructs a fresh one.
			ApplicationHelpScreen help = new ApplicationHelpScreen("helpscDelDupSchedRecs");
			// Skipped on exception, so a failed help load leaves the wait cursor showing.
			recs.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} catch (Exception helpEx) {
			// Uses thisFrame; if it is null this line throws out of the handler.
			recs.myDialog = new showDialog(recs.thisFrame.getContentPane(), "Unable to process the help system", true);
			// A failure is reported twice, in a modal dialog on thisFrame and on standard output.
			System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
			System.out.println("Unable to show the help program");
		}
	}
}
