/*
 * Passes typed keys on the detail print button to detPrintBtn_keyTyped of the thread's earlyLate
 * report, looked up each time a key arrives.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AtEarlyLateDoActThreadDetPrintKeyListener
	extends KeyAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadDetPrintKeyListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void keyTyped(KeyEvent keyevent) {
		doActThread.earlyLate.detPrintBtn_keyTyped(keyevent);
	}
}
