/*
 * Handles the OK button of the duplicate-schedule deletion window by checking the static Permit
 * shared by all instances: with permission it calls the owner's start, otherwise it refuses and
 * shuts the window down the same way the close handler does.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

class ScDelDupSchedRecsOkListener implements ActionListener {
	final scDelDupSchedRecs recs;

	ScDelDupSchedRecsOkListener(scDelDupSchedRecs owner) {
		recs = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// Only the exact permit "RW" may start the delete; any other value shows a refusal and
		// closes the window.
		if (scDelDupSchedRecs.Permit.equals("RW"))
			recs.start();
		else {
			// The dialog needs thisFrame, so it must be shown before thisFrame is cleared below.
			recs.myDialog = new showDialog(recs.thisFrame.getContentPane(),
					"You are NOT authorized to delete schedules\n" + "Contact your system administrator", true);
			recs.closeAll();
			recs.thisFrame = null;
			recs.setVisible(false);
			recs.dispose();
		}
	}
}
