/*
 * Acts on selection changes of the StudentsC combo and only ever adjusts StudentsC2.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Choosing the first student keeps the range in order: the last student moves up to it when it
 * would come before it.
 */
class ScPrintRequestsStudentsListener implements ActionListener {
	final scPrintRequests requests;

	ScPrintRequestsStudentsListener(scPrintRequests owner) {
		requests = owner;
	}

	public void actionPerformed(ActionEvent ae) {
		int from = requests.StudentsC.getSelectedIndex();
		// No selection (-1) is skipped. For example, with StudentsC2 at 2, choosing 5 in StudentsC
		// sets StudentsC2 to 5, while choosing 1 leaves it alone.
		if (from > -1 && requests.StudentsC2.getSelectedIndex() < from) {
			requests.StudentsC2.setSelectedIndex(from);
		}
	}
}
