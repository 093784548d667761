/*
 * Forwards the summary setup action to elSumSetup_actionPerformed of the DoActThread's earlyLate
 * report, which does all the work.
 */
package pams.atnd;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AtEarlyLateDoActThreadSumSetupListener
	implements ActionListener {
	final atEarlyLate.DoActThread doActThread;

	AtEarlyLateDoActThreadSumSetupListener(atEarlyLate.DoActThread thread) {
		doActThread = thread;
	}

	public void actionPerformed(ActionEvent actionevent) {
		doActThread.earlyLate.elSumSetup_actionPerformed(actionevent);
	}
}
