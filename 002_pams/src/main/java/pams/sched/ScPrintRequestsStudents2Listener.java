/*
 * Acts on selection changes of the StudentsC2 combo and only ever adjusts StudentsC.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Choosing the last student keeps the range in order: the first student moves back to it when
 * it would come after it.
 */
class ScPrintRequestsStudents2Listener implements ActionListener {
	final scPrintRequests requests;

	ScPrintRequestsStudents2Listener(scPrintRequests owner) {
		requests = owner;
	}

	public void actionPerformed(ActionEvent ae) {
		int to = requests.StudentsC2.getSelectedIndex();
		// An index of -1 means no selection and is ignored. For example, with StudentsC at 7,
		// choosing 3 in StudentsC2 sets StudentsC to 3.
		if (to > -1 && requests.StudentsC.getSelectedIndex() > to) {
			requests.StudentsC.setSelectedIndex(to);
		}
	}
}
