package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AtEarlyLateDoActThreadClosure13
	implements ActionListener {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadClosure13(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	/**
	 * Forwards button actions to detPrintBtn_actionPerformed on the owning doActThread's
	 * earlyLate.
	 */
	public void actionPerformed(ActionEvent actionevent) {
		doActThread.earlyLate.detPrintBtn_actionPerformed(actionevent);
	}
}
