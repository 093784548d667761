package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrACTLoadClosure18 implements ActionListener {
	final trACTLoad load;

	TrACTLoadClosure18(trACTLoad load) {
		this.load = load;
	}

	public void actionPerformed(ActionEvent e) {
		// Sets scoreFlag off.
		load.scoreFlag = false;
	}
}
