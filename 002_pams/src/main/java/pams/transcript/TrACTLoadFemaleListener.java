/*
 * Action listener that narrows trACTLoad to female students by setting femaleFlag and clearing
 * maleFlag.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrACTLoadFemaleListener implements ActionListener {
	final trACTLoad load;

	TrACTLoadFemaleListener(trACTLoad load) {
		this.load = load;
	}

	public void actionPerformed(ActionEvent e) {
		// The two flags are always set as a pair. This pair selects female only.
		load.maleFlag = false;
		load.femaleFlag = true;
	}
}
