/*
 * Forwards the help action event to elHelp_actionPerformed of the DoActThread's earlyLate report,
 * which does all of the handling.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AtEarlyLateDoActThreadHelpListener
	implements ActionListener {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadHelpListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void actionPerformed(ActionEvent actionevent) {
		doActThread.earlyLate.elHelp_actionPerformed(actionevent);
	}
}
