package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrACTLoadClosure15 implements ActionListener {
	final trACTLoad load;

	TrACTLoadClosure15(trACTLoad load) {
		this.load = load;
	}

	public void actionPerformed(ActionEvent e) {
		// Selects male only.
		load.maleFlag = true;
		load.femaleFlag = false;
	}
}
