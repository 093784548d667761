package pams.atnd;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AtEarlyLateDoActThreadClosure11
	extends MouseAdapter {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadClosure11(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	/**
	 * Forwards mouse presses to elDetTable_mousePressed on the owning doActThread's earlyLate.
	 */
	public void mousePressed(MouseEvent mouseevent) {
		doActThread.earlyLate.elDetTable_mousePressed(mouseevent);
	}
}
