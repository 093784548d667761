/*
 * Records the class period chosen in scHomTea's class-period combo box as saveClassS, which the
 * period-based update later shows in its confirmation text. Ignored while firstSetBool is set.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the class-period box that stores the period code.
 */
class ScHomTeaPdClassListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaPdClassListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		// This box is protected from the possibility of a NULL string
		if (!tea.firstSetBool) {
			String myclassS = (String) tea.pdClassCombo.getSelectedItem();
			if (myclassS == null) {
				myclassS = "";
			}
			myclassS = myclassS.trim();
			// An empty choice resets the box to its first entry, but the empty value is still the
			// one stored below.
			if (myclassS.equals("")) {
				try {
					tea.pdClassCombo.setSelectedIndex(0);
				} catch (Exception setclassEx) {
					// A failed reset, for example on an empty box, is only logged.
					System.out.println("in pdClassCombo actionlistener, exception setclassEx is:  " + setclassEx);
				}
			}
			// Example: an entry of "3 Third" is stored as "3", and an empty choice is stored as
			// the empty string.
			tea.saveClassS = myclassS;
			int spaceLocI = -1;
			spaceLocI = (tea.saveClassS.indexOf(" ", 0));
			// Only the code before the first space is stored.
			if (spaceLocI > -1) {
				tea.saveClassS = tea.saveClassS.substring(0, spaceLocI);
			}
		}
	} // end actionPerformed
} // end ScHomTeaPdClassListener.java
