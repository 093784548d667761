/*
 * Passes keys typed on the summary setup control to elSumSetup_keyTyped of the atEarlyLate reached
 * through the DoActThread.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AtEarlyLateDoActThreadSumSetupKeyListener
	extends KeyAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadSumSetupKeyListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void keyTyped(KeyEvent keyevent) {
		doActThread.earlyLate.elSumSetup_keyTyped(keyevent);
	}
}
