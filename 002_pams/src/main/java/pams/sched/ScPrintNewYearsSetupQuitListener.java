/*
 * Calls stop on the scPrintNewYears owner before hiding and disposing it, so the stop runs while
 * the window still exists.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Quit of the course selection options ends the screen.
 */
class ScPrintNewYearsSetupQuitListener implements ActionListener {
	final scPrintNewYears years;

	ScPrintNewYearsSetupQuitListener(scPrintNewYears owner) {
		years = owner;
	}

	public void actionPerformed(ActionEvent ae) {
		years.stop();
		years.setVisible(false);
		years.dispose();
	}
}
