/*
 * Stores the district chosen in scCorReq's district combo box in saveDistS, trimmed and never
 * null, and then has the parent refresh its school combo boxes. Nothing happens while firstSetBool
 * is set.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//--------------------------------------------------------
// district combo box
//--------------------------------------------------------
class ScCorReqDistListener implements ActionListener {
	final scCorReq parent;

	ScCorReqDistListener(scCorReq req) {
		parent = req;
	}

	/**
	 * Saves the trimmed district and refreshes the schools; skipped while firstSetBool is set.
	 */
	public void actionPerformed(ActionEvent e) {

		// Don't enter while we are reading the setup file!
		if (!parent.firstSetBool)
		{
			String mydistS = (String)parent.distC.getSelectedItem();
			// A missing selection becomes an empty string, so saveDistS is never left null by this
			// handler.
			if (mydistS == null) {
				mydistS = "";
			}
			mydistS = mydistS.trim();
			parent.saveDistS = mydistS;

// refresh the select school combo box
			parent.refreshschcombos();
		}

	}
}
