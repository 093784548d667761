/*
 * Stores the code of scHomTea's selected grading period in saveGpS; the period-based update shows
 * it through Functions.atoi in its prompt. Ignored while firstSetBool is set.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener for the grading-period box that stores the period code.
 */
class ScHomTeaPdGpListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaPdGpListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		// This box is protected from the possibility of a NULL string
		if (!tea.firstSetBool) {
			String mygpS = (String) tea.pdGpCombo.getSelectedItem();
			if (mygpS == null) {
				mygpS = "";
			}
			mygpS = mygpS.trim();
			// An empty choice resets the box to its first entry, but the empty value is still the
			// one stored below.
			if (mygpS.equals("")) {
				try {
					tea.pdGpCombo.setSelectedIndex(0);
				} catch (Exception setgpEx) {
					// A failed reset, such as on an empty box, is logged and the handler carries
					// on.
					System.out.println("in pdGpCombo actionlistener, exception setgpEx is:  " + setgpEx);
				}
			}
			// For example, "2 Second" is stored as "2", and an empty choice as the empty string.
			tea.saveGpS = mygpS;
			int spaceLocI = -1;
			spaceLocI = (tea.saveGpS.indexOf(" ", 0));
			// Only the code before the first space is stored.
			if (spaceLocI > -1) {
				tea.saveGpS = tea.saveGpS.substring(0, spaceLocI);
			}
		}
	} // end actionPerformed
} // end ScHomTeaPdGpListener.java
