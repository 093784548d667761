/*
 * Handles a change in scHomTea's year combo box. It stores the trimmed year in saveYrS, reloads
 * the resources table and then clears the teacher processing table. The same year appears in both
 * update confirmation prompts. Ignored while firstSetBool is set.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * Listener for the year box that stores the year and rebuilds the resources table.
 */
class ScHomTeaPdYrListener implements ActionListener {
	final scHomTea tea;

	ScHomTeaPdYrListener(scHomTea tea) {
		this.tea = tea;
	}

	public void actionPerformed(ActionEvent e) {
		// This box is protected from the possibility of a NULL string
		if (!tea.firstSetBool) {
			String yrS = (String) tea.pdYrCombo.getSelectedItem();
			if (yrS == null) {
				yrS = "";
			}
			yrS = yrS.trim();
			tea.saveYrS = yrS;
			// The old rows are cleared first so an empty result leaves no stale rows.
			tea.clearResoTable(); // clears the resources table
			tea.resourceRS = tea.createResourceRS();
			Vector resoV = new Vector(1, 1);
			resoV = tea.createResoVector(tea.resourceRS);
			// An empty vector leaves the cleared table empty.
			if (resoV.size() > 0) {
				tea.createResoTable(resoV);
			}
			tea.clearTeaProcTable();
		}
	} // end actionPerformed
} // end ScHomTeaPdYrListener.java
