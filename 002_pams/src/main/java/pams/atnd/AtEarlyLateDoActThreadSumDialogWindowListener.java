/*
 * On a window-closing event it calls the static elSumDialog_windowClosing of atEarlyLate with the
 * event, which goes to the class itself rather than to the thread's earlyLate instance.
 */
package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AtEarlyLateDoActThreadSumDialogWindowListener
	extends WindowAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadSumDialogWindowListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void windowClosing(WindowEvent windowevent) {
		atEarlyLate.elSumDialog_windowClosing(windowevent);
	}
}
