/*
 * Handles the year combo box of the scCorReq screen. The chosen year is saved in savestuYrS, and
 * yrList is refilled with getSelYears and its selectable state reset. myYrsList is then rebuilt
 * from it, and the district and school combos are refreshed for the new year.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//--------------------------------------------------------
// year combo box
//--------------------------------------------------------
class ScCorReqYrListener implements ActionListener {
	final scCorReq parent;

	ScCorReqYrListener(scCorReq req) {
		parent = req;
	}

	/**
	 * Changing the year rebuilds the year list and both dependent combos; nothing happens while
	 * firstSetBool is set during setup.
	 */
	public void actionPerformed(ActionEvent e) {

		// Don't enter while we are reading the setup file!
		if (!parent.firstSetBool)
		{
			String yrS = (String)parent.yrC.getSelectedItem();
			if (yrS == null) {
				yrS = "";
			}
			yrS = yrS.trim();
			// This is savestuYrS, not saveYrS, which the school name lookups use.
			parent.savestuYrS = yrS;

// rebuild the year list
			parent.yrList.removeAll();
			// The selection is cleared after the new data so no old index stays selected.
			parent.yrList.setListData(parent.getSelYears());
			parent.yrList.clearSelection();
			parent.setYrListSelectable();

			parent.myYrsList.clearSelection();
			parent.myYrsList.setListData(parent.setmyYrListValues(parent.yrList));

// refresh the select district and school combo boxes
			parent.refreshdistcombos();
			// Districts are refreshed before schools, since the school list follows the district.
			parent.refreshschcombos();

		}
	}
}
