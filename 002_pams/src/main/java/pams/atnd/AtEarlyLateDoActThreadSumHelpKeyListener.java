/*
 * Passes keys typed on the summary help control to elSumHelp_keyTyped of the atEarlyLate reached
 * through the DoActThread.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AtEarlyLateDoActThreadSumHelpKeyListener
	extends KeyAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadSumHelpKeyListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void keyTyped(KeyEvent keyevent) {
		doActThread.earlyLate.elSumHelp_keyTyped(keyevent);
	}
}
