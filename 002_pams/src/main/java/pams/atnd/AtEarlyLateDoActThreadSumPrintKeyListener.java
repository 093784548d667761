/*
 * Sends keys typed on the summary print control to elSumPrint_keyTyped of the thread's earlyLate
 * report, unchanged.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AtEarlyLateDoActThreadSumPrintKeyListener
	extends KeyAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadSumPrintKeyListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void keyTyped(KeyEvent keyevent) {
		doActThread.earlyLate.elSumPrint_keyTyped(keyevent);
	}
}
