/*
 * Keeps the owner's sequential and alternating check boxes and their seqB and altB flags in step
 * on each click of the sequential box. The click does nothing while firstSetBool is true.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the sequential check box.
 */
class ScHomTeaTeaSeqListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaTeaSeqListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		// keep the sequential and alternating boxes mutually exclusive
		if (!tea.firstSetBool) {
			try {
				// Clearing this box checks the alternating box, so exactly one of the two is
				// always set.
				tea.seqB = tea.teaSeqChk.isSelected();
				if (tea.seqB) {
					tea.teaAltChk.setSelected(false);
					tea.altB = false;
				} else {
					tea.teaAltChk.setSelected(true);
					tea.altB = true;
				}
			} catch (Exception e1) {
				// Any exception only prints this message, so the boxes and flags may be left
				// partly updated.
				System.out.println("Unable to process 'teaSeqChk.actionPerformed' in 'scHomTea.java'");
			}
		}
	} // end actionPerformed

} // end ScHomTeaTeaSeqListener.java
