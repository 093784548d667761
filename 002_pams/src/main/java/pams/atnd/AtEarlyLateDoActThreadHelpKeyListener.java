/*
 * Hands keys typed on the help control to elHelp_keyTyped of the atEarlyLate held by the given
 * DoActThread, with the event unchanged.
 */
package pams.atnd;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AtEarlyLateDoActThreadHelpKeyListener
	extends KeyAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadHelpKeyListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void keyTyped(KeyEvent keyevent) {
		doActThread.earlyLate.elHelp_keyTyped(keyevent);
	}
}
