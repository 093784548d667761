package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AtEarlyLateDoActThreadClosure17
	implements ActionListener {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadClosure17(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	/**
	 * Forwards button actions to elHelp_actionPerformed on doActThread's earlyLate.
	 */
	public void actionPerformed(ActionEvent actionevent) {
		doActThread.earlyLate.elHelp_actionPerformed(actionevent);
	}
}
