/*
 * Alternative close handler for grHonorRoll that only disposes the frame; unlike
 * GrHonorRollWindowListener it skips writeSetupToFile and closeAll.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Disposes the honor roll when its window is closed.
 */
class GrHonorRollDisposeWindowListener extends WindowAdapter {

	final grHonorRoll roll;
		
	GrHonorRollDisposeWindowListener(grHonorRoll roll) {
		super();
		this.roll = roll;
	}
	public void windowClosing(WindowEvent we) {
		// Only disposes the roll; the setup is not saved.
		roll.dispose();
	}
}
