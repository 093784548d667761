/*
 * Cancel handler for trACTLoad's setup that disposes setupDial2 and then setupDial, the same two
 * closes the OK handler ends with.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrACTLoadCancelListener implements ActionListener {
	final trACTLoad load;

	TrACTLoadCancelListener(trACTLoad load) {
		this.load = load;
	}

	public void actionPerformed(ActionEvent e) {
		// Cancel: closes both dialogs without copying any selections.
		load.setupDial2.dispose();
		load.setupDial.dispose();
	}
}
