/*
 * Sends typed keys on the summary close control to elSumClose_keyTyped of the atEarlyLate reached
 * through the DoActThread.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AtEarlyLateDoActThreadSumCloseKeyListener
	extends KeyAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadSumCloseKeyListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void keyTyped(KeyEvent keyevent) {
		doActThread.earlyLate.elSumClose_keyTyped(keyevent);
	}
}
