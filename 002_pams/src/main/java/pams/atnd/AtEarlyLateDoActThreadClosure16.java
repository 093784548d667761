package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AtEarlyLateDoActThreadClosure16
	extends KeyAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadClosure16(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	/**
	 * Forwards typed keys to elHelp_keyTyped on doActThread's earlyLate.
	 */
	public void keyTyped(KeyEvent keyevent) {
		doActThread.earlyLate.elHelp_keyTyped(keyevent);
	}
}
