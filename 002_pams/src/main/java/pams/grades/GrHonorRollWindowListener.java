/*
 * Handles the close box of grHonorRoll, whose frame uses DO_NOTHING_ON_CLOSE, so this listener is
 * what actually closes it.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener to close honor roll object.
 */
class GrHonorRollWindowListener extends WindowAdapter {
	
	final grHonorRoll roll;
	
	GrHonorRollWindowListener(grHonorRoll roll) {
		super();
		this.roll = roll;
	}

	/**
	 * Saves the setup before closing so that settings persist.
	 */
	public void windowClosing(WindowEvent we) {
		roll.writeSetupToFile();
		// Owned print windows are disposed before the frame itself is hidden and disposed.
		roll.closeAll();
		// Close the current window.
			roll.thisFrame.setVisible(false);
			roll.thisFrame.dispose();
	}
}
