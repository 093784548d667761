/*
 * Collects trACTLoad's setup choices when OK fires: the test date, the code from enthn, the grade
 * range, the school year and the from and to districts and schools. The grade combos and four
 * choice boxes come in through the constructor, while date, enthn and year are read from load
 * itself. Everything is copied onto load before codeList runs, and the dialogs close only after
 * codeList returns.
 */
package pams.transcript;

import java.awt.Choice;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * OK handler for the setup dialogs. It copies every selection into load, saves the selections as
 * preferences, runs codeList, and then closes both dialogs.
 */
class TrACTLoadOkayListener implements ActionListener {
	final JComboBox gradeTo;

	final JComboBox gradeFrom;

	final Choice distFromC;

	final Choice distToC;

	final Choice scToC;

	final Choice scFromC;

	final trACTLoad load;

	TrACTLoadOkayListener(trACTLoad load, JComboBox gradeTo, JComboBox gradeFrom, Choice distFromC, Choice distToC, Choice scToC, Choice scFromC) {
		this.load = load;
		this.gradeTo = gradeTo;
		this.gradeFrom = gradeFrom;
		this.distFromC = distFromC;
		this.distToC = distToC;
		this.scToC = scToC;
		this.scFromC = scFromC;
	}

	public void actionPerformed(ActionEvent e) {
		// Pick up data entered
		load.testDate = load.dateText.getSelectedItem().toString();
		// The date is trimmed before the "null" test, so " null " is also treated as empty.
		load.testDate = load.testDate.trim();
		// An empty selection can come through as the text "null", which is turned into an empty
		// date here.
		if (load.testDate.equals("null")) {
			load.testDate = "";
		}
		// Example: a selection "3 X" is cut to "3 " and trimmed to "3".
		load.enthnicCode = load.enthn.getSelectedItem().toString().trim();
		if (!load.enthnicCode.equals("")) {
			// Keeps only the first two characters of the selection as the code. A non-empty value
			// of one character throws here.
			load.enthnicCode = load.enthnicCode.substring(0,2).trim();
		}

		// The grade values are stored as shown, without trimming, unlike the date and code above.
		load.gradeTO = gradeTo.getSelectedItem().toString();
		load.gradeFROM = gradeFrom.getSelectedItem().toString();
		load.schoolYear = load.year.getSelectedItem().toString();
		// These reads overwrite any values the item listeners stored, so the choice boxes' state
		// at OK time decides.
		load.DistFROM = distFromC.getSelectedItem();
		load.DistTO = distToC.getSelectedItem();
		load.scTO = scToC.getSelectedItem();
		load.scFROM = scFromC.getSelectedItem();

		try {
			// A failure while saving preferences is ignored, so the load still goes ahead with the
			// values picked up above.
			load.myPreferences.setPreference("DistrictTo", load.DistTO);
			load.myPreferences.setPreference("DistrictFrom", load.DistFROM);
			load.myPreferences.setPreference("SchoolTo", load.scTO);
			load.myPreferences.setPreference("SchoolFrom", load.scFROM);
			load.myPreferences.setPreference("Year", load.schoolYear);
			// The Date preference takes the raw selection text rather than the cleaned testDate.
			load.myPreferences.setPreference("Date", load.dateText.getSelectedItem().toString());
		} catch (Exception ex) {
		}

		// Runs only after every field above has been copied, because it works from those values.
		load.codeList();

		load.setupDial2.dispose();
		load.setupDial.dispose();
	}
}
