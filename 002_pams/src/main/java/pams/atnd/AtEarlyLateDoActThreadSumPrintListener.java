/*
 * Relays the summary print action event to elSumPrint_actionPerformed of the atEarlyLate held in
 * the given DoActThread's earlyLate field.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AtEarlyLateDoActThreadSumPrintListener
	implements ActionListener {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadSumPrintListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void actionPerformed(ActionEvent actionevent) {
		doActThread.earlyLate.elSumPrint_actionPerformed(actionevent);
	}
}
