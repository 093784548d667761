/*
 * Handles the year combo of an scSetupBox for scSelfCont. The trimmed year goes into the owner's
 * year field, then districts and schools are reloaded in that order.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * Update the lists of school districts and schools for the selected year
 */
class ScSelfContYearListener implements ActionListener {
	private scSetupBox setupBox = null;
	final private scSelfCont outer;
	ScSelfContYearListener(scSelfCont mouter,scSetupBox sb) {
		outer = mouter;
		setupBox = sb;
	}
	/**
	 * A year change reloads both the district and school lists for the new year.
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			// Prints a trace line to standard output on every year change.
			System.out.println("IN YEAR COMBO ACTION");
			// year is stored before the empty check, so a blank choice still replaces the previous
			// year.
			outer.year = setupBox.yearComboBox.getSelectedItem().toString();
			if(outer.year == null) {
				outer.year = "";
			}
			outer.year = outer.year.trim();
			// An empty year shows a modal warning and leaves the lists unchanged.
			if(outer.year.equals("")) {
				@SuppressWarnings("unused")
				showDialog dia = new showDialog(setupBox.getContentPane(),"You MUST select a valid year",true);
				return;
			}
			// The flag is set while the district list reloads so the district listener skips its
			// own school refresh; schools are refreshed once below.
			outer.settingYrBool = true;
			outer.refreshdistcombos(setupBox);
			outer.refreshschcombos(setupBox);
			// If a refresh throws, this reset is skipped and district changes stay ignored until
			// the flag is cleared.
			outer.settingYrBool = false;
		} catch(Exception getnewyrex) {
			// Exceptions are only printed, so the lists may be left partly refreshed.
			getnewyrex.printStackTrace();
		}
	}
}
