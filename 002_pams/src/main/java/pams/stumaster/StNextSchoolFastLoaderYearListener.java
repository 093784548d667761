/*
 * Action listener on the year combo of the fast loader's setup dialog. It stores the chosen year
 * in loader.schoolYearS, refills the district combo with the loader's districts for that year,
 * then refills the school combo for the stored year and the newly selected district. The title is
 * then rebuilt from the three current selections. Every exception is printed and swallowed, so a
 * failure partway through can leave one combo reloaded and the other not.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.misc.showDialog;

/**
 * Year combo action: validates the year, then reloads the district and school lists for it and
 * refreshes the title.
 */
class StNextSchoolFastLoaderYearListener implements ActionListener {
	final JComboBox yrCombo;
	final JDialog setupDial;
	final JComboBox distCombo;
	final JComboBox schoolCombo;
	final stNextSchoolFastLoader loader;

	StNextSchoolFastLoaderYearListener(stNextSchoolFastLoader loader, JComboBox yrCombo, JDialog setupDial, JComboBox distCombo, JComboBox schoolCombo) {
		this.loader = loader;
		this.yrCombo = yrCombo;
		this.setupDial = setupDial;
		this.distCombo = distCombo;
		this.schoolCombo = schoolCombo;
	}


	public void actionPerformed(ActionEvent e) {
		try {
			// toString() runs before the null check, so an empty selection throws and lands in the
			// catch rather than reaching the dialog.
			String tyrS = this.yrCombo.getSelectedItem().toString();
			if (tyrS == null) {
				tyrS = "";
			}
			tyrS = tyrS.trim();
			if (tyrS.equals("")) {
				new showDialog(this.setupDial.getContentPane(), "You MUST select a valid year", true);
				return;
			}
			// The year is stored before the reloads because getSchools below is given
			// loader.schoolYearS, not the combo value.
			this.loader.schoolYearS = tyrS;
			// Districts reload first because the school list below reads the district combo's
			// selection after this reload.
			this.loader.loadDistrict(this.distCombo, this.loader.getDistrict((String) this.yrCombo.getSelectedItem()));

			this.loader.loadSchool(this.schoolCombo, this.loader.getSchools(this.loader.schoolYearS, (String) this.distCombo.getSelectedItem(), this.setupDial.getContentPane(), false, false));

			// If either reload leaves its combo empty, toString throws here or on the school read,
			// and updatetitle is skipped.
			String tdistS = this.distCombo.getSelectedItem().toString();
			if (tdistS == null) {
				tdistS = "";
			}
			tdistS = tdistS.trim();
			String tschnumS = this.schoolCombo.getSelectedItem().toString();
			if (tschnumS == null) {
				tschnumS = "";
			}
			tschnumS = tschnumS.trim();
			// The title is built from the combos after both reloads, so it shows the new defaults.
			this.loader.updatetitle(tyrS, tdistS, tschnumS);
		} catch (Exception getnewyrex) {
			System.out.println("exception getnewyrex is:  " + getnewyrex);
		}
	}
}
