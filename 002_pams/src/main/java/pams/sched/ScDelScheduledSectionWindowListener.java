/*
 * Full close handler for scDelScheduledSection; any failure in the sequence is printed and stops
 * the steps after it.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScDelScheduledSectionWindowListener extends WindowAdapter {
	final scDelScheduledSection section;

	ScDelScheduledSectionWindowListener(scDelScheduledSection owner) {
		section = owner;
	}

	/**
	 * Closes owned resources, then disposes thisFrame before the section itself.
	 */
	public void windowClosing(WindowEvent we) {
		try {
			section.closeall();
			section.thisFrame.setVisible(false);
			section.thisFrame.dispose();
			// Reached only when hiding and disposing thisFrame succeeded; an earlier exception
			// skips the rest, including disposal of the section.
			section.thisFrame = null;
			section.setVisible(false);
			section.dispose();
		} catch (Exception closewindowerr) {
			closewindowerr.printStackTrace();
			System.out.println("in windowClosing, exception closewindowerr is:  " + closewindowerr.toString());
		}
	}
}
