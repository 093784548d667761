/*
 * Turns on trACTLoad's scoreFlag. TrACTLoadAllStudentsListener turns it off, so the flag follows
 * whichever fired last.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrACTLoadScoreListener implements ActionListener {
	final trACTLoad load;

	TrACTLoadScoreListener(trACTLoad load) {
		this.load = load;
	}

	public void actionPerformed(ActionEvent e) {
		// Sets scoreFlag on.
		load.scoreFlag = true;
	}
}
