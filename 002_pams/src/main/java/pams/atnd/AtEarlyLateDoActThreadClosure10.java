package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AtEarlyLateDoActThreadClosure10
	extends WindowAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadClosure10(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	/**
	 * Goes to the static atEarlyLate.elSumDialog_windowClosing rather than through doActThread.
	 */
	public void windowClosing(WindowEvent windowevent) {
		atEarlyLate.elSumDialog_windowClosing(windowevent);
	}
}
