/*
 * Mirror of the female listener: it sets maleFlag and clears femaleFlag, so only one flag is on.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrACTLoadMaleListener implements ActionListener {
	final trACTLoad load;

	TrACTLoadMaleListener(trACTLoad load) {
		this.load = load;
	}

	public void actionPerformed(ActionEvent e) {
		// Selects male only.
		load.maleFlag = true;
		load.femaleFlag = false;
	}
}
