/*
 * Handles the school combo on the setup dialog for stNextSchoolFastLoader. It rejects a blank
 * school with a message. Otherwise it stores the trimmed number on the loader, pads it, and passes
 * it with the current year and district texts to updatetitle. Unlike the district action, nothing
 * is reloaded here.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.misc.showDialog;

/**
 * School combo action: validates the school number, stores it zero-padded and refreshes the title.
 */
class StNextSchoolFastLoaderSchoolListener implements ActionListener {
	final JComboBox schoolCombo;
	final JDialog setupDial;
	final JComboBox yrCombo;
	final JComboBox distCombo;
	final stNextSchoolFastLoader loader;

	StNextSchoolFastLoaderSchoolListener(stNextSchoolFastLoader loader, JComboBox schoolCombo, JDialog setupDial, JComboBox yrCombo, JComboBox distCombo) {
		this.loader = loader;
		this.schoolCombo = schoolCombo;
		this.setupDial = setupDial;
		this.yrCombo = yrCombo;
		this.distCombo = distCombo;
	}


	public void actionPerformed(ActionEvent e) {
		try {
			// A null selection throws at toString and ends in the catch, which prints the stack
			// trace without a dialog.
			String tschnumS = this.schoolCombo.getSelectedItem().toString();
			if (tschnumS == null) {
				tschnumS = "";
			}
			tschnumS = tschnumS.trim();
			if (tschnumS.equals("")) {
				new showDialog(this.setupDial.getContentPane(), "You MUST select a valid school number", true);
				return;
			}
			// The OK action later overwrites schoolNumberS with the unpadded combo text, so the
			// padding here affects only the title and anything that reads the field before OK.
			this.loader.schoolNumberS = tschnumS;
			// left-pad the school number with zeros to three digits
			if (!this.loader.schoolNumberS.equals("")) {
				// Example: "7" becomes "007" and "42" becomes "042"; "1234" is left as is, since
				// only shorter values are padded.
				if (this.loader.schoolNumberS.length() < 3) {
					do {
						this.loader.schoolNumberS = ("0" + this.loader.schoolNumberS);
					}
					while (this.loader.schoolNumberS.length() < 3);
				}
			}
  
			// The year and district are read here only for the title; they are not stored on the
			// loader.
			String tyrS = this.yrCombo.getSelectedItem().toString();
			if (tyrS == null) {
				tyrS = "";
			}
			tyrS = tyrS.trim();
			String tdistS = this.distCombo.getSelectedItem().toString();
			if (tdistS == null) {
				tdistS = "";
			}
			tdistS = tdistS.trim();
			// The title gets the padded number, while the year and district come straight from
			// their combos.
			this.loader.updatetitle(tyrS, tdistS, this.loader.schoolNumberS);
		} catch (Exception getnewschex) {
			System.out.println("in schoolCombo 'action', exception getnewschex is:  " + getnewschex.toString());
			getnewschex.printStackTrace();
		}
	}
}
