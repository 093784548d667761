/*
 * Sends each typed key on the detail close control to elDetClose_keyTyped of the atEarlyLate
 * reached through the given DoActThread's earlyLate field.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AtEarlyLateDoActThreadDetCloseKeyListener
	extends KeyAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadDetCloseKeyListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void keyTyped(KeyEvent keyevent) {
		doActThread.earlyLate.elDetClose_keyTyped(keyevent);
	}
}
