package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AtEarlyLateDoActThreadClosure4
	extends KeyAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadClosure4(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	/**
	 * Forwards typed keys to elSumClose_keyTyped on the owning doActThread's earlyLate.
	 */
	public void keyTyped(KeyEvent keyevent) {
		doActThread.earlyLate.elSumClose_keyTyped(keyevent);
	}
}
