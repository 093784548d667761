/*
 * Keeps scHomTea's alternating and sequential check boxes, and their altB and seqB flags, opposite
 * each other whenever the alternating box is used. The teacher-based update later reads seqB to
 * choose its scheme. Ignored while firstSetBool is set.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the alternating check box.
 */
class ScHomTeaTeaAltListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaTeaAltListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		// keep the sequential and alternating boxes mutually exclusive
		if (!tea.firstSetBool) {
			try {
				// Clearing this box checks the sequential box, so exactly one of the two is always
				// set.
				tea.altB = tea.teaAltChk.isSelected();
				if (tea.altB) {
					tea.teaSeqChk.setSelected(false);
					// seqB is kept equal to the sequential box.
					tea.seqB = false;
				} else {
					tea.teaSeqChk.setSelected(true);
					tea.seqB = true;
				}
			} catch (Exception e1) {
				System.out.println("Unable to process 'teaSeqChk.actionPerformed' in 'scHomTea.java'");
			}
		}
	} // end actionPerformed

} // end ScHomTeaTeaAltListener.java
