/*
 * Turns the setup dialog's current state into stSpecCodeList's public fields, which serve as the
 * shared state between this listener, the parent's flag listeners and codeList. The grade,
 * district and school controls come through the constructor, while the remaining controls are read
 * straight off the parent. The preference block and codeList both read those fields, so every
 * assignment has to finish before either runs.
 */
package pams.stumaster;

import java.awt.Choice;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Handles the run button: reads every dialog control into the parent, saves the district, school,
 * skip and year choices as preferences, closes both dialogs, then runs the code list.
 */
class StSpecCodeListOkayListener implements ActionListener {

	/**
	 * Grade range boxes handed in at construction; only their current selections are read, and
	 * only when the button fires.
	 */
	final JComboBox gradeFrom;

	final JComboBox gradeTo;

	/**
	 * District and school Choice controls; their selections overwrite DistFROM, DistTO, scFROM and
	 * scTO, whatever item listeners stored there earlier.
	 */
	final Choice distFromC;

	final Choice distToC;

	final Choice scToC;

	final Choice scFromC;

	/**
	 * Dialog owner that receives every value read here and whose codeList is called last.
	 */
	final stSpecCodeList parent;

	StSpecCodeListOkayListener(stSpecCodeList list, JComboBox gradeFrom, JComboBox gradeTo, Choice distFromC, Choice distToC, Choice scToC, Choice scFromC) {
		super();
		parent = list;
		this.gradeFrom = gradeFrom;
		this.gradeTo = gradeTo;
		this.distFromC = distFromC;
		this.distToC = distToC;
		this.scToC = scToC;
		this.scFromC = scFromC;
	}

	/**
	 * Every combo box must have a selection, or getSelectedItem() returns null and toString()
	 * throws before anything is saved.
	 */
	public void actionPerformed(ActionEvent evt) {
		// The ethnic code, gender, date and year controls are read off the parent rather than
		// passed into the constructor.
		parent.ethnicCode = parent.enthn.getSelectedItem().toString();
		// An empty entry stays empty; otherwise only the first character is kept, so "Male"
		// becomes "M".
		if (!parent.ethnicCode.equals("")) {
			parent.ethnicCode = parent.ethnicCode.substring(0, 1);
		}
		// Gender follows the same rule as the ethnic code: blank stays blank, and anything else is
		// cut to its first character.
		parent.genderCode = parent.genderB.getSelectedItem().toString();
		if (!parent.genderCode.equals("")) {
			parent.genderCode = parent.genderCode.substring(0, 1);
		}
		parent.gradeFROM = gradeFrom.getSelectedItem().toString();
		parent.gradeTO = gradeTo.getSelectedItem().toString();
		// The as-of date is copied as typed, with no trimming or format check.
		parent.asOfDate = parent.dateToC.getText();
		parent.schoolYear = parent.year.getSelectedItem().toString();
		// Choice.getSelectedItem() already returns a String, so no toString() is needed here.
		parent.DistFROM = distFromC.getSelectedItem();
		parent.DistTO = distToC.getSelectedItem();
		parent.scTO = scToC.getSelectedItem();
		parent.scFROM = scFromC.getSelectedItem();
		// each skip code keeps only its first three characters
		parent.Skip1 = parent.one1.getText().trim();
		if (!parent.Skip1.equals("") && parent.Skip1.length() >= 3) {
			parent.Skip1 = parent.Skip1.substring(0, 3);
			// The second trim drops spaces exposed by the cut: "AB  C" is cut to "AB " and ends as
			// "AB".
			parent.Skip1 = parent.Skip1.trim();
		}
		parent.Skip2 = parent.two.getText().trim();
		if (!parent.Skip2.equals("") && parent.Skip2.length() >= 3) {
			parent.Skip2 = parent.Skip2.substring(0, 3);
			parent.Skip2 = parent.Skip2.trim();
		}
		parent.Skip3 = parent.three.getText().trim();
		if (!parent.Skip3.equals("") && parent.Skip3.length() >= 3) {
			parent.Skip3 = parent.Skip3.substring(0, 3);
			parent.Skip3 = parent.Skip3.trim();
		}
		parent.Skip4 = parent.four.getText().trim();
		if (!parent.Skip4.equals("") && parent.Skip4.length() >= 3) {
			parent.Skip4 = parent.Skip4.substring(0, 3);
			parent.Skip4 = parent.Skip4.trim();
		}
		parent.Skip5 = parent.five.getText().trim();
		if (!parent.Skip5.equals("") && parent.Skip5.length() >= 3) {
			parent.Skip5 = parent.Skip5.substring(0, 3);
			parent.Skip5 = parent.Skip5.trim();
		}
		parent.Skip6 = parent.six.getText().trim();
		if (!parent.Skip6.equals("") && parent.Skip6.length() >= 3) {
			parent.Skip6 = parent.Skip6.substring(0, 3);
			parent.Skip6 = parent.Skip6.trim();
		}
		parent.Skip7 = parent.seven.getText().trim();
		if (!parent.Skip7.equals("") && parent.Skip7.length() >= 3) {
			parent.Skip7 = parent.Skip7.substring(0, 3);
			parent.Skip7 = parent.Skip7.trim();
		}
		parent.Skip8 = parent.eight.getText().trim();
		if (!parent.Skip8.equals("") && parent.Skip8.length() >= 3) {
			parent.Skip8 = parent.Skip8.substring(0, 3);
			parent.Skip8 = parent.Skip8.trim();
		}
		parent.Skip9 = parent.nine.getText().trim();
		if (!parent.Skip9.equals("") && parent.Skip9.length() >= 3) {
			parent.Skip9 = parent.Skip9.substring(0, 3);
			parent.Skip9 = parent.Skip9.trim();
		}
		parent.Skip10 = parent.ten.getText().trim();
		if (!parent.Skip10.equals("") && parent.Skip10.length() >= 3) {
			parent.Skip10 = parent.Skip10.substring(0, 3);
			parent.Skip10 = parent.Skip10.trim();
		}
		// Failures while saving preferences are swallowed, so the report still runs.
		try {
			// A throw from any setPreference call skips the remaining keys, so Year and Test are
			// written only if all earlier keys succeed.
			parent.myPreferences.setPreference("DistrictTo", parent.DistTO);
			parent.myPreferences.setPreference("DistrictFrom", parent.DistFROM);
			parent.myPreferences.setPreference("SchoolTo", parent.scTO);
			parent.myPreferences.setPreference("SchoolFrom", parent.scFROM);
			parent.myPreferences.setPreference("Skip1", parent.Skip1);
			parent.myPreferences.setPreference("Skip2", parent.Skip2);
			parent.myPreferences.setPreference("Skip3", parent.Skip3);
			parent.myPreferences.setPreference("Skip4", parent.Skip4);
			parent.myPreferences.setPreference("Skip5", parent.Skip5);
			parent.myPreferences.setPreference("Skip6", parent.Skip6);
			parent.myPreferences.setPreference("Skip7", parent.Skip7);
			parent.myPreferences.setPreference("Skip8", parent.Skip8);
			parent.myPreferences.setPreference("Skip9", parent.Skip9);
			parent.myPreferences.setPreference("Skip10", parent.Skip10);
			// Year is read from the combo box again rather than from schoolYear, which holds the
			// same selection taken earlier.
			parent.myPreferences.setPreference("Year", parent.year.getSelectedItem().toString());
			// Social takes precedence over phone: social gives "TT", phone only gives "TF", and
			// neither gives "FF".
			if (parent.socialFlag) {
				parent.myPreferences.setPreference("Test", "TT");
			} else if (parent.phoneFlag) {
				parent.myPreferences.setPreference("Test", "TF");
			} else {
				parent.myPreferences.setPreference("Test", "FF");
			}
		} catch (Exception e) {
		}
		// Both dialogs close before the list is built, so codeList runs with no setup window
		// showing.
		parent.setupDial2.dispose();
		parent.setupDial.dispose();
		// Blank skip fields go through as empty strings, so codeList always receives ten arguments
		// in field order.
		parent.codeList(parent.Skip1, parent.Skip2, parent.Skip3, parent.Skip4, parent.Skip5, parent.Skip6, parent.Skip7, parent.Skip8, parent.Skip9, parent.Skip10);
	}
}
