package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AtEarlyLateDoActThreadClosure2
	extends KeyAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadClosure2(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	/**
	 * Forwards typed keys to elSumPrint_keyTyped on the owning doActThread's earlyLate.
	 */
	public void keyTyped(KeyEvent keyevent) {
		doActThread.earlyLate.elSumPrint_keyTyped(keyevent);
	}
}
