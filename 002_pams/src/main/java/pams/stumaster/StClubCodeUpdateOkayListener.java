/*
 * OK handler of stClubCodeUpdate that copies the grade, year, district and school selections into
 * the update object, cuts each of the five skip-code fields to at most three characters, and
 * passes them to codeList before closing both dialogs.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class StClubCodeUpdateOkayListener implements ActionListener {

	final stClubCodeUpdate update;

	/**
	 * Argument order matters: the first combo becomes gradeTo and the second gradeFrom.
	 */
	StClubCodeUpdateOkayListener(stClubCodeUpdate update, JComboBox jcombobox, JComboBox jcombobox1) {
		this.update = update;
		gradeTo = jcombobox;
		gradeFrom = jcombobox1;
	}

	/**
	 * Reads every selection again at OK time, so earlier item listener values are overwritten with
	 * the current combo contents.
	 */
	public void actionPerformed(ActionEvent ae) {
		// toString on a null grade selection throws before any field is copied; the other
		// selections are cast instead, so a null there is stored as null.
		update.gradeTO = gradeTo.getSelectedItem().toString();
		update.gradeFROM = gradeFrom.getSelectedItem().toString();
		update.schoolYear = (String) update.year.getSelectedItem();
		update.DistFROM = (String) update.distFromC.getSelectedItem();
		update.scTO = (String) update.scToC.getSelectedItem();
		update.scFROM = (String) update.scFromC.getSelectedItem();
		String Skip1 = update.one1.getText().trim();
		// Keeps only the first three characters, e.g. "A12 Chess" becomes "A12"; shorter or empty
		// text passes through unchanged.
		if (!Skip1.equals("") && Skip1.length() >= 3) {
			Skip1 = Skip1.substring(0, 3);
			// String.trim returns a new string, so this result is discarded and Skip1 keeps any
			// trailing space from the cut.
			Skip1.trim();
		}
		// Fields two to five follow the same rule as field one: text of three or more characters
		// is cut to its first three.
		String Skip2 = update.two.getText().trim();
		if (!Skip2.equals("") && Skip2.length() >= 3) {
			Skip2 = Skip2.substring(0, 3);
			Skip2.trim();
		}
		String Skip3 = update.three.getText().trim();
		if (!Skip3.equals("") && Skip3.length() >= 3) {
			Skip3 = Skip3.substring(0, 3);
			Skip3.trim();
		}
		String Skip4 = update.four.getText().trim();
		if (!Skip4.equals("") && Skip4.length() >= 3) {
			Skip4 = Skip4.substring(0, 3);
			Skip4.trim();
		}
		String Skip5 = update.five.getText().trim();
		if (!Skip5.equals("") && Skip5.length() >= 3) {
			Skip5 = Skip5.substring(0, 3);
			Skip5.trim();
		}

		// Both dialogs close only after codeList returns; an exception in it leaves them open.
		update.codeList(Skip1, Skip2, Skip3, Skip4, Skip5);
		update.setupDial2.dispose();
		update.setupDial.dispose();
	}

	final JComboBox gradeTo;

	final JComboBox gradeFrom;
}
