/*
 * Holds its scDelDupSchedRecs owner and passes the cancel event through unchanged.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the cancel button to the owner's cancelB_actionPerformed.
 */
class ScDelDupSchedRecsCancelListener implements ActionListener {
	final scDelDupSchedRecs recs;

	ScDelDupSchedRecsCancelListener(scDelDupSchedRecs owner) {
		recs = owner;
	}

	public void actionPerformed(ActionEvent e) {
		recs.cancelB_actionPerformed(e);
	}
}
