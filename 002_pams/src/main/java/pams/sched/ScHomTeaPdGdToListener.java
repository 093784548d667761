/*
 * Counterpart of the from-grade handler for the to-grade combo box. It stores the trimmed code of
 * the selected grade in saveGdToS after verifyGrades runs, and the period-based update uses it as
 * the upper end of the grade range. Ignored while firstSetBool is set.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the to-grade box that checks the range and stores the grade code.
 */
class ScHomTeaPdGdToListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaPdGdToListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		// This box is protected from the possibility of a NULL string
		if (!tea.firstSetBool) {

			// The to box is passed as the changed box so the check knows which end moved.
			tea.verifyGrades(tea.pdGdToCombo, tea.pdGdFromCombo, tea.pdGdToCombo);

			String mygdS = (String) tea.pdGdToCombo.getSelectedItem();
			if (mygdS == null) {
				mygdS = "";
			}
			mygdS = mygdS.trim();
			tea.saveGdToS = mygdS;
			int spaceLocI = -1;
			spaceLocI = (tea.saveGdToS.indexOf(" ", 0));
			// Only the code before the first space is stored.
			if (spaceLocI > -1) {
				// For example, "12 Twelfth" is stored as "12".
				tea.saveGdToS = tea.saveGdToS.substring(0, spaceLocI);
			}
		}
	} // end actionPerformed
} // end ScHomTeaPdGdToListener.java
