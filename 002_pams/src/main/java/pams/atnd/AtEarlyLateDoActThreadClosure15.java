package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AtEarlyLateDoActThreadClosure15
	implements ActionListener {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadClosure15(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	/**
	 * Forwards button actions to elDetClose_actionPerformed on the owning doActThread's earlyLate.
	 */
	public void actionPerformed(ActionEvent actionevent) {
		doActThread.earlyLate.elDetClose_actionPerformed(actionevent);
	}
}
