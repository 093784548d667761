package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AtEarlyLateDoActThreadClosure9
	implements ActionListener {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadClosure9(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	/**
	 * Forwards button actions to elSumSetup_actionPerformed on the owning doActThread's earlyLate.
	 */
	public void actionPerformed(ActionEvent actionevent) {
		doActThread.earlyLate.elSumSetup_actionPerformed(actionevent);
	}
}
