/*
 * Action listener that clears trACTLoad's scoreFlag. TrACTLoadScoreListener sets the same flag, so
 * whichever fired last decides it.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrACTLoadAllStudentsListener implements ActionListener {
	final trACTLoad load;

	TrACTLoadAllStudentsListener(trACTLoad load) {
		this.load = load;
	}

	public void actionPerformed(ActionEvent e) {
		// Sets scoreFlag off.
		load.scoreFlag = false;
	}
}
