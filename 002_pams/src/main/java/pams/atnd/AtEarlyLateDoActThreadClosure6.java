package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AtEarlyLateDoActThreadClosure6
	extends KeyAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadClosure6(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	/**
	 * Forwards typed keys to elSumHelp_keyTyped on doActThread's earlyLate.
	 */
	public void keyTyped(KeyEvent keyevent) {
		doActThread.earlyLate.elSumHelp_keyTyped(keyevent);
	}
}
