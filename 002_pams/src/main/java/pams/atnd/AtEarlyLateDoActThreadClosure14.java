package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AtEarlyLateDoActThreadClosure14
	extends KeyAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadClosure14(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	/**
	 * Forwards typed keys to elDetClose_keyTyped on the owning doActThread's earlyLate.
	 */
	public void keyTyped(KeyEvent keyevent) {
		doActThread.earlyLate.elDetClose_keyTyped(keyevent);
	}
}
