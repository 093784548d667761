/*
 * Passes asofsetupT to scHomTea.showDate on every mouse press, whatever the button or the
 * firstSetBool state.
 */
package pams.sched;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener that opens a date chooser for the as-of date field.
 */
class ScHomTeaAsOfSetupMouseListener extends MouseAdapter {
	final scHomTea tea;

	ScHomTeaAsOfSetupMouseListener(scHomTea tea) {
		super();
		this.tea = tea;
	}

	public void mousePressed(MouseEvent e) {
		tea.showDate(tea.asofsetupT);
	} // end mousePressed
}
