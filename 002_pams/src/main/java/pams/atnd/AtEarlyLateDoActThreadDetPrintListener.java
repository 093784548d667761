/*
 * Relays the detail print button's action to detPrintBtn_actionPerformed of the atEarlyLate
 * reached through the DoActThread it was built with.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AtEarlyLateDoActThreadDetPrintListener
	implements ActionListener {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadDetPrintListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void actionPerformed(ActionEvent actionevent) {
		doActThread.earlyLate.detPrintBtn_actionPerformed(actionevent);
	}
}
