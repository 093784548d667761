/*
 * Responds to the district combo on the setup dialog. It rejects a blank district with a message.
 * Otherwise it stores the district, fills the school combo from getSchools, and only then reads
 * the year and school to build the title, so the title never uses a school from the old list.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.misc.showDialog;

/**
 * District combo action: validates the district, reloads the school list for the current year and
 * district, and refreshes the title.
 */
class StNextSchoolFastLoaderDistrictListener implements ActionListener {
	final JComboBox distCombo;
	final JDialog setupDial;
	final JComboBox schoolCombo;
	final JComboBox yrCombo;
	final stNextSchoolFastLoader loader;

	StNextSchoolFastLoaderDistrictListener(stNextSchoolFastLoader loader,
			JComboBox distCombo, JDialog setupDial,
			JComboBox schoolCombo, JComboBox yrCombo) {
		this.loader = loader;
		this.distCombo = distCombo;
		this.setupDial = setupDial;
		this.schoolCombo = schoolCombo;
		this.yrCombo = yrCombo;
	}


	public void actionPerformed(ActionEvent e) {
		try {
			// A null selection throws at toString and ends in the catch below without any message
			// dialog.
			String tdistS = this.distCombo.getSelectedItem().toString();
			if (tdistS == null) {
				tdistS = "";
			}
			tdistS = tdistS.trim();
			if (tdistS.equals("")) {
				new showDialog(
						this.setupDial.getContentPane(),
						"You MUST select a valid district number", true);
				// Returning here leaves schoolDistrictS and the school combo unchanged.
				return;
			}
			// The trimmed text is stored, while the getSchools call below is given the untrimmed
			// selected item.
			this.loader.schoolDistrictS = tdistS;
			// This uses the stored schoolYearS, not the year combo, so the year must already have
			// been applied by the year action.
			this.loader.loadSchool(this.schoolCombo, this.loader.getSchools(
					this.loader.schoolYearS,
					(String) this.distCombo.getSelectedItem(),
					this.setupDial.getContentPane(), false, false));
			// The school is read after the reload so the title matches the refreshed list.
			String tyrS = this.yrCombo.getSelectedItem().toString();
			if (tyrS == null) {
				tyrS = "";
			}
			tyrS = tyrS.trim();
			// If the reloaded school combo is empty, getSelectedItem is null, toString throws, and
			// the title is left unchanged.
			String tschnumS = this.schoolCombo.getSelectedItem().toString();
			if (tschnumS == null) {
				tschnumS = "";
			}
			tschnumS = tschnumS.trim();
			this.loader.updatetitle(tyrS, tdistS, tschnumS);
		} catch (Exception getnewyrex) {
			// Failures are only printed; no dialog is shown and no stack trace is printed.
			System.out.println("exception getnewyrex is:  " + getnewyrex);
		}
	}
}
