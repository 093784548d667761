/*
 * Runs the terms routine for the duplicate-schedule deletion window between a wait cursor and the
 * default cursor, and turns any exception into a modal error dialog plus console messages.
 */
package pams.sched;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.miscDoTerms;
import pams.misc.showDialog;

/**
 * Terms button handler: runs miscDoTerms under a wait cursor.
 */
class ScDelDupSchedRecsTermsListener implements ActionListener {
	final scDelDupSchedRecs recs;

	ScDelDupSchedRecsTermsListener(scDelDupSchedRecs owner) {
		recs = owner;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			recs.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// All the work happens in the miscDoTerms constructor; the object is not kept.
			miscDoTerms term = new miscDoTerms();
			// Not reached on failure, so the cursor stays as the wait cursor after an error.
			recs.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		} catch (Exception termsEx) {
			recs.myDialog = new showDialog(recs.thisFrame.getContentPane(), "Unable to process the terms", true);
			System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
			System.out.println("Unable to run program 'miscDoTerms'");
		}
	}
}
