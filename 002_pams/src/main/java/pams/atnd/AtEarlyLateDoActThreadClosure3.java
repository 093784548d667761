package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AtEarlyLateDoActThreadClosure3
	implements ActionListener {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadClosure3(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	/**
	 * Forwards button actions to elSumPrint_actionPerformed on the owning doActThread's earlyLate.
	 */
	public void actionPerformed(ActionEvent actionevent) {
		doActThread.earlyLate.elSumPrint_actionPerformed(actionevent);
	}
}
