/*
 * Forwards the detail close action to elDetClose_actionPerformed of the atEarlyLate found through
 * the DoActThread's earlyLate field, which is read anew on every event.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AtEarlyLateDoActThreadDetCloseListener
	implements ActionListener {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadDetCloseListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void actionPerformed(ActionEvent actionevent) {
		doActThread.earlyLate.elDetClose_actionPerformed(actionevent);
	}
}
