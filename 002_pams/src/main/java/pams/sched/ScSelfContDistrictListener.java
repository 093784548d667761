/*
 * Reacts to the district combo of an scSetupBox for scSelfCont. The trimmed choice is stored in
 * the owner's district field, and refreshschcombos reloads the school list, unless the owner's
 * settingYrBool flag shows a year change in progress.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * Lookup schools for the year and school district selected
 */
class ScSelfContDistrictListener implements ActionListener {
	private scSetupBox setupBox;
	final private scSelfCont outer;
	ScSelfContDistrictListener(scSelfCont mouter, scSetupBox sb) {
		outer = mouter;
		setupBox = sb;
	}
	public void actionPerformed(ActionEvent e) {
		try {
			// Set by the year listener while it reloads districts, so programmatic district
			// changes do not trigger a refresh here.
			if (outer.settingYrBool == true) {
				return;
			}
			// district is written before the empty check, so a blank choice still clears the
			// stored district.
			outer.district = setupBox.districtComboBox.getSelectedItem().toString();
			if(outer.district == null) {
				outer.district = "";
			}
			outer.district = outer.district.trim();
			// An empty district shows a modal warning and keeps the current school list.
			if(outer.district.equals("")) {
				@SuppressWarnings("unused")
				showDialog dia = new showDialog(setupBox.getContentPane(),"You MUST select a valid district number",true);
				return;
			}
			outer.refreshschcombos(setupBox);
		} catch(Exception getnewyrex) {
			getnewyrex.printStackTrace();
		}
	}
}
