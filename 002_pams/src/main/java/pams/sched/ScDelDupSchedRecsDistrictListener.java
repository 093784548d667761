/*
 * Handles a change of the district combo on the scDelDupSchedRecs screen. It saves the trimmed
 * district and refuses a blank one with a dialog. It then reads the year and current school and
 * reloads the school combo through refreshschcombo with a default school. Any exception is only
 * printed.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * District combo handler: stores the district on the owner, then reloads the school list.
 */
class ScDelDupSchedRecsDistrictListener implements ActionListener {
	final scDelDupSchedRecs recs;

	ScDelDupSchedRecsDistrictListener(scDelDupSchedRecs owner) {
		recs = owner;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			// Written to the owner before validation, so a blank district is still kept as "".
			recs.schoolDistrictS = recs.districtjComboBox1.getSelectedItem().toString();
			if (recs.schoolDistrictS == null)
				recs.schoolDistrictS = "";
			recs.schoolDistrictS = recs.schoolDistrictS.trim();
			if (recs.schoolDistrictS.equals("")) {
				showDialog newdial = new showDialog(recs.thisFrame.getContentPane(),
						"You MUST select a valid district number", true);
				// Returning leaves the school combo as it was.
				return;
			}
			// Unlike the school, the year is read without an inner try, so an empty year combo
			// ends the handler in the outer catch.
			String tyrS = recs.yearjComboBox1.getSelectedItem().toString();
			if (tyrS == null)
				tyrS = "";
			tyrS = tyrS.trim();
			String tschnumS = "";
			// A missing school selection is only printed; a default is chosen below.
			try {
				tschnumS = recs.schooljComboBox1.getSelectedItem().toString();
			} catch (Exception gsch) {
				gsch.printStackTrace();
			}
			if (tschnumS == null)
				tschnumS = "";
			tschnumS = tschnumS.trim();
			String defschS = tschnumS;
			if (defschS == null)
				defschS = "";
			defschS = defschS.trim();
			// Same fallback as the year handler: selection, schoolNumberS, then origschS.
			if (defschS.equals(""))
				defschS = recs.schoolNumberS;
			if (defschS.equals(""))
				defschS = recs.origschS;
			// For example, an empty selection and a schoolNumberS of "12" give "12" as the default
			// school.
			recs.refreshschcombo(tyrS, recs.schoolDistrictS, defschS);
		} catch (Exception getnewdistex) {
			getnewdistex.printStackTrace();
			System.out.println("exception getnewdistex is:  " + getnewdistex);
		}
	}
}
