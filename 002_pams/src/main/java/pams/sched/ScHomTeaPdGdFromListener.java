/*
 * Keeps scHomTea's from-grade in step with its combo box. After verifyGrades checks the range, the
 * trimmed code of the selected grade goes into saveGdFromS, which the period-based update passes
 * to createStuRS as the lower grade. Ignored while firstSetBool is set.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the from-grade box that checks the range and stores the grade code.
 */
class ScHomTeaPdGdFromListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaPdGdFromListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		// This box is protected from the possibility of a NULL string
		if (!tea.firstSetBool) {

			// The range is checked before the value is read, since the check may change the
			// selection.
			tea.verifyGrades(tea.pdGdFromCombo, tea.pdGdFromCombo, tea.pdGdToCombo);

			String mygdS = (String) tea.pdGdFromCombo.getSelectedItem();
			if (mygdS == null) {
				// An empty box gives an empty stored grade.
				mygdS = "";
			}
			mygdS = mygdS.trim();
			tea.saveGdFromS = mygdS;
			int spaceLocI = -1;
			spaceLocI = (tea.saveGdFromS.indexOf(" ", 0));
			// Only the code before the first space is stored, so "05 Fifth" becomes "05".
			if (spaceLocI > -1) {
				tea.saveGdFromS = tea.saveGdFromS.substring(0, spaceLocI);
			}

		}
	} // end actionPerformed
} // end ScHomTeaPdGdFromListener.java
