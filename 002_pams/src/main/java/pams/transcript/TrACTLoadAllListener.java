/*
 * Action listener that clears trACTLoad's maleFlag and femaleFlag together, undoing a male-only or
 * female-only choice.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrACTLoadAllListener implements ActionListener {
	final trACTLoad load;

	TrACTLoadAllListener(trACTLoad load) {
		this.load = load;
	}

	public void actionPerformed(ActionEvent e) {
		// With both flags false, neither sex is selected.
		load.maleFlag = false;
		load.femaleFlag = false;
	}
}
