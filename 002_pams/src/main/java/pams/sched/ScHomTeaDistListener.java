/*
 * Handles a change in scHomTea's district combo box. It stores the trimmed district in userDistS
 * and reloads the resources table, following the same steps as the year and school handlers. It
 * does nothing while firstSetBool is set.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Listener for the district box that stores the district and rebuilds the resources table.
 */
class ScHomTeaDistListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaDistListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		// This box is protected from the possibility of a NULL string
		if (!tea.firstSetBool) {
			String mydistS = (String) tea.distCombo.getSelectedItem();
			if (mydistS == null) {
				mydistS = "";
			}
			mydistS = mydistS.trim();
			// Unlike the school value, the whole district text is kept, spaces included.
			tea.userDistS = mydistS;
			// The old rows are cleared first so an empty result leaves no stale rows.
			tea.clearResoTable(); // clears the resources table
			tea.resourceRS = tea.createResourceRS();
			Vector resoV = new Vector(1, 1);
			resoV = tea.createResoVector(tea.resourceRS);
			if (resoV.size() > 0) {
				tea.createResoTable(resoV);
			}
			tea.clearTeaProcTable();
		}
	} // end actionPerformed
} // end ScHomTeaDistListener.java
