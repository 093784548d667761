/*
 * Confirms the grKAttend setup: the chosen year, district, school, as-of date and grade range are
 * copied into attend, stored as preferences, and codeList runs before both setup dialogs close.
 */
package pams.grades;

import java.awt.Choice;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import pams.misc.miscDateTextField;

class GrKAttendOkayListener implements ActionListener {

	final private Choice distFromChoice;
	final private Choice scFromChoice;
	final private miscDateTextField asOfField;
	final private JComboBox gradeFromBox;
	final private JComboBox gradeToBox;
	final private grKAttend attend;

	GrKAttendOkayListener(final grKAttend attend, final Choice distFromChoice, final Choice scFromChoice, 
		final miscDateTextField asOfField, final JComboBox gradeFromBox, final JComboBox gradeToBox) {

		this.attend = attend;
		this.distFromChoice = distFromChoice;
		this.scFromChoice = scFromChoice;
		this.asOfField = asOfField;
		this.gradeFromBox = gradeFromBox;
		this.gradeToBox = gradeToBox;
	}

	public void actionPerformed(ActionEvent e) {
		// All selections are copied into attend before the preferences are saved and codeList
		// runs, because codeList reads these fields.
		attend.schoolYear = attend.year.getSelectedItem().toString();
		attend.DistFROM = distFromChoice.getSelectedItem();
		attend.scFROM = scFromChoice.getSelectedItem();
		attend.asOfDATE = asOfField.getText();
		attend.gradeFROM = gradeFromBox.getSelectedItem().toString();
		attend.gradeTO = gradeToBox.getSelectedItem().toString();
		try {
			attend.myPreferences.setPreference("DistrictFrom",attend.DistFROM);
			attend.myPreferences.setPreference("SchoolFrom",attend.scFROM);
			attend.myPreferences.setPreference("Year",attend.schoolYear);
			attend.myPreferences.setPreference("GradeFrom",attend.gradeFROM);
			attend.myPreferences.setPreference("GradeTo",attend.gradeTO);
		} catch (Exception pref){ }
		// Runs before the dialogs are disposed, so it works while the setup windows still exist.
		attend.codeList();
		// The inner dialog is closed before its parent.
		attend.setupDial2.dispose();
		attend.setupDial.dispose();
	}
}
