package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Quit of the course selection options ends the screen.
 */
class ScPrintNewYearsClosure3 implements ActionListener {
	final scPrintNewYears years;

	ScPrintNewYearsClosure3(scPrintNewYears owner) {
		years = owner;
	}

	public void actionPerformed(ActionEvent ae) {
		// stop comes first, before the screen is hidden and disposed.
		years.stop();
		years.setVisible(false);
		years.dispose();
	}
}
