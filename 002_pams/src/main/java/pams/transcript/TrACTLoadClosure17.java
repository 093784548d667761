package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrACTLoadClosure17 implements ActionListener {
	final trACTLoad load;

	TrACTLoadClosure17(trACTLoad load) {
		this.load = load;
	}

	public void actionPerformed(ActionEvent e) {
		// Sets scoreFlag on.
		load.scoreFlag = true;
	}
}
