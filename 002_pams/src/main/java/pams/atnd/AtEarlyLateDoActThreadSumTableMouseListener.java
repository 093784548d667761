/*
 * Calls elSumTable_mousePressed of the thread's earlyLate report on each mouse press in the
 * summary table; other mouse events fall through MouseAdapter's empty methods.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AtEarlyLateDoActThreadSumTableMouseListener
	extends MouseAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadSumTableMouseListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void mousePressed(MouseEvent mouseevent) {
		doActThread.earlyLate.elSumTable_mousePressed(mouseevent);
	}
}
