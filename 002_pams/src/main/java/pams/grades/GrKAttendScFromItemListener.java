/*
 * Keeps attend.scFROM in step with the school choice as the user changes it, with no other effect.
 */
package pams.grades;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class GrKAttendScFromItemListener implements ItemListener {
	final private grKAttend attend;

	GrKAttendScFromItemListener(final grKAttend attend) {
		this.attend = attend;		
	}

	public void itemStateChanged(ItemEvent e) {
		// Records the chosen school; the field is only read when the setup is confirmed.
		attend.scFROM = (e.getItem().toString());
	}

}
