/*
 * Relays the summary close action to elSumClose_actionPerformed of the atEarlyLate that the stored
 * DoActThread's earlyLate field points to.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AtEarlyLateDoActThreadSumCloseListener
	implements ActionListener {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadSumCloseListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void actionPerformed(ActionEvent actionevent) {
		doActThread.earlyLate.elSumClose_actionPerformed(actionevent);
	}
}
