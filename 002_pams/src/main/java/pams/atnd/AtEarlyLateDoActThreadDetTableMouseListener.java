/*
 * On each mouse press in the detail table, calls elDetTable_mousePressed of the thread's earlyLate
 * object with the event; clicks and releases are not forwarded.
 */
package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AtEarlyLateDoActThreadDetTableMouseListener
	extends MouseAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadDetTableMouseListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void mousePressed(MouseEvent mouseevent) {
		doActThread.earlyLate.elDetTable_mousePressed(mouseevent);
	}
}
