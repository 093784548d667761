/*
 * Reacts to a new year choice by reading the year, district and school combos, choosing a school
 * to keep, and asking the owner to reload its school combo through refreshschcombo. Any unexpected
 * exception ends the refresh and is only printed.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * Year combo handler: rebuilds the school list for the new year, keeping a school choice.
 */
class ScDelDupSchedRecsYearListener implements ActionListener {
	final scDelDupSchedRecs recs;

	ScDelDupSchedRecsYearListener(scDelDupSchedRecs owner) {
		recs = owner;
	}

	public void actionPerformed(ActionEvent e) {
		try {
			// A null selection makes toString throw here, before the null test, so that case ends
			// in the outer catch rather than the warning dialog.
			String userYearS = recs.yearjComboBox1.getSelectedItem().toString();
			if (userYearS == null)
				userYearS = "";
			userYearS = userYearS.trim();
			// A blank year stops the refresh after showing a modal warning.
			if (userYearS.equals("")) {
				showDialog newdial = new showDialog(recs.thisFrame.getContentPane(),
						"You MUST select a valid year", true);
				return;
			}
			String tdistS = recs.districtjComboBox1.getSelectedItem().toString();
			if (tdistS == null)
				tdistS = "";
			tdistS = tdistS.trim();
			String tschnumS = "";
			// An empty school combo may have no selection; that is treated as no school.
			try {
				tschnumS = recs.schooljComboBox1.getSelectedItem().toString();
			} catch (Exception getschforyr) {
			}
			if (tschnumS == null)
				tschnumS = "";
			tschnumS = tschnumS.trim();
			String defschS = tschnumS;
			if (defschS == null)
				defschS = "";
			defschS = defschS.trim();
			// Fallback order for the default school: current selection, then schoolNumberS, then
			// origschS.
			if (defschS.equals(""))
				defschS = recs.schoolNumberS;
			if (defschS.equals(""))
				defschS = recs.origschS;
			// Example: school combo empty, schoolNumberS blank and origschS "0041" give
			// refreshschcombo the year, the district and "0041".
			recs.refreshschcombo(userYearS, tdistS, defschS);
		} catch (Exception getnewyrex) {
			getnewyrex.printStackTrace();
			System.out.println("exception getnewyrex is:  " + getnewyrex);
		}
	}
}
