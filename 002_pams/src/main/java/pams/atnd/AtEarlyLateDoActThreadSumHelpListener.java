/*
 * Forwards the summary help action to elSumHelp_actionPerformed of the DoActThread's earlyLate
 * report, passing the event as received.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AtEarlyLateDoActThreadSumHelpListener
	implements ActionListener {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadSumHelpListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void actionPerformed(ActionEvent actionevent) {
		doActThread.earlyLate.elSumHelp_actionPerformed(actionevent);
	}
}
