/*
 * Closes the scHomTea window from its quit button by hiding and disposing it, with no other
 * shutdown step.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the close button.
 */
class ScHomTeaQuitListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaQuitListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		// Close scHomTea
		tea.setVisible(false);
		tea.dispose();
	} // end actionPerformed

} // end ScHomTeaQuitListener.java
