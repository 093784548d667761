/*
 * Forwards each click on the terms button to the owner's TermsB_actionPerformed and passes on none
 * of the event's own data.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that hands the terms button to the owner window.
 */
class ScHomTeaTermsListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaTermsListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		tea.TermsB_actionPerformed();
	} // end actionPerformed

} // end ScHomTeaTermsListener.java
