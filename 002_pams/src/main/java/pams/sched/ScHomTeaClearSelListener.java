/*
 * Handles an action on scHomTea's school setup field. It stores the school code and reloads the
 * resources table for it, then clears the teacher processing table. Nothing happens while
 * firstSetBool is set.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Listener for the school text field that keeps only the school code and rebuilds the resources
 * table for the new school.
 */
class ScHomTeaClearSelListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaClearSelListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		// This box is protected from the possibility of a NULL string
		if (!tea.firstSetBool) {
			String myschoolS = tea.setupschT.getText();
			if (myschoolS == null) {
				myschoolS = "";
			}
			myschoolS = myschoolS.trim();
			// saveSchoolS first gets the whole trimmed text and is cut down to its code below.
			tea.saveSchoolS = myschoolS;
			int spaceLocI = -1;
			// Only the text before the first space is kept, so "12 North High" becomes "12".
			spaceLocI = (tea.saveSchoolS.indexOf(" ", 0));
			if (spaceLocI > -1) {
				tea.saveSchoolS = tea.saveSchoolS.substring(0, spaceLocI);
			}

			// The resources table is cleared first so an empty result leaves no rows from the old
			// school.
			tea.clearResoTable(); // clears the resources table
			tea.resourceRS = tea.createResourceRS();
			Vector resoV = new Vector(1, 1);
			resoV = tea.createResoVector(tea.resourceRS);
			if (resoV.size() > 0) {
				tea.createResoTable(resoV);
			}
			// The teacher processing table is cleared every time, since its rows were built for
			// the previous school.
			tea.clearTeaProcTable();
		}
	} // end actionPerformed
} // end ScHomTeaClearSelListener.java
