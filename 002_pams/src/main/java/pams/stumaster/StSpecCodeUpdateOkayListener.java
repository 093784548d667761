/*
 * Reads the state of stSpecCodeUpdate's setup dialog into the owner's fields when okay is pressed,
 * cuts up to five skip codes, saves three preferences, runs codeList and then closes both setup
 * dialogs. Every value read is null-checked and trimmed first. The whole sequence sits in one try,
 * so any failure ends in an error dialog on the setup window instead of escaping the listener.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import pams.misc.showDialog;

class StSpecCodeUpdateOkayListener implements ActionListener {
	/**
	 * As-of field and grade boxes supplied when the dialog is built; they are read only when okay
	 * is pressed.
	 */
	final JTextField asOF;
	final JComboBox gradeTo;
	final JComboBox gradeFrom;
	/**
	 * Owner whose public fields receive the settings and whose codeList is called with the skip
	 * codes.
	 */
	final stSpecCodeUpdate update;

	StSpecCodeUpdateOkayListener(stSpecCodeUpdate update, JTextField asOF, JComboBox gradeTo, JComboBox gradeFrom) {
		this.update = update;
	this.asOF = asOF;
	this.gradeTo = gradeTo;
	this.gradeFrom = gradeFrom;
	}
	public void actionPerformed(ActionEvent e) {
		try {
			// Drops any earlier result table. On the first run there is none, so the failure here
			// is ignored and processing goes on.
			try {    
			
		        update.tempT.removeAll();
			update.tempT = null;

			}
			catch (Exception cleartempT) {
			;
			}
			//get dates as entered
			update.dateFROM = asOF.getText();
			// Surrounding spaces in the typed date are removed before it is stored.
			if(update.dateFROM == null)
				update.dateFROM = "";
			update.dateFROM = update.dateFROM.trim();

			// getSelectedItem is dereferenced directly, so a box with no selection throws here and
			// the outer catch shows the error dialog.
			update.gradeTO = gradeTo.getSelectedItem().toString();
			if(update.gradeTO == null)
				update.gradeTO = "";
			update.gradeTO = update.gradeTO.trim();
			update.gradeFROM = gradeFrom.getSelectedItem().toString();
			if(update.gradeFROM == null)
				update.gradeFROM = "";
			update.gradeFROM = update.gradeFROM.trim();

			update.schoolYear = (update.year.getSelectedItem()).toString();
			if(update.schoolYear == null)
				update.schoolYear = "";
			update.schoolYear = update.schoolYear.trim();

			// District and school come from the owner's own controls rather than from ones passed
			// to the constructor.
			update.DistFROM = (String)update.distFromC.getSelectedItem();
			if(update.DistFROM == null)
				update.DistFROM = "";
			update.DistFROM = update.DistFROM.trim();
			update.scFROM = (String)update.scFromC.getSelectedItem();
			if(update.scFROM == null)
				update.scFROM = "";
			update.scFROM = update.scFROM.trim();

			//get skip codes as entered
			String Skip1 = update.one1.getText();
			if(Skip1 == null)
				Skip1 = "";
			Skip1 = Skip1.trim();
			// Writing an empty string back clears a box that held only spaces, such as "   ".
			if(Skip1.equals(""))
				update.one1.setText("");
			if(!Skip1.equals("")) {
				// A code is cut to its first three characters, so "ABCD" becomes "ABC". Codes
				// shorter than three characters pass through unchanged.
				if(Skip1.length() >= 3) {
					Skip1 = Skip1.substring(0, 3);
					Skip1.trim();
				}
			}
			String Skip2 = update.two.getText();
			if(Skip2 == null)
				Skip2 = "";
			Skip2 = Skip2.trim();
			if(Skip2.equals(""))
				update.two.setText("");
			if(!Skip2.equals("")) {
				if(Skip2.length() >= 3) {
					Skip2 = Skip2.substring(0, 3);
					Skip2.trim();
				}
			}
			String Skip3 = update.three.getText();
			if(Skip3 == null)
				Skip3 = "";
			Skip3 = Skip3.trim();
			if(Skip3.equals(""))
				update.three.setText("");
			if(!Skip3.equals("")) {
				if(Skip3.length() >= 3) {
					Skip3 = Skip3.substring(0, 3);
					Skip3.trim();
				}
			}
			String Skip4 = update.four.getText();
			if(Skip4 == null)
				Skip4 = "";
			Skip4 = Skip4.trim();
			if(Skip4.equals(""))
				update.four.setText("");
			if(!Skip4.equals("")) {
				if(Skip4.length() >= 3) {
					Skip4 = Skip4.substring(0, 3);
					Skip4.trim();
				}
			}
			// Box five is trimmed as it is read, unlike boxes one to four. The later checks work
			// the same way either way.
			String Skip5 = (update.five.getText()).trim();
			if(Skip5 == null)
				Skip5 = "";
			Skip5 = Skip5.trim();
			if(Skip5.equals(""))
				update.five.setText("");
			if(!Skip5.equals("")) {
				if(Skip5.length() >= 3) {
					Skip5 = Skip5.substring(0, 3);
					Skip5.trim();
				}
			}
			// A failure while saving preferences is logged but does not stop the report from
			// running.
			try {
				update.myPreferences.setPreference("DistrictFrom", update.DistFROM);
				update.myPreferences.setPreference("SchoolFrom", update.scFROM);
				update.myPreferences.setPreference("Year", update.schoolYear);
			}catch (Exception pref) {
				pref.printStackTrace();
			}
			// codeList runs before the dialogs are disposed because it is given the setup dialog's
			// content pane.
			update.codeList(Skip1, Skip2, Skip3, Skip4, Skip5,
						update.setupDial.getContentPane());
			update.setupDial2.dispose();
			update.setupDial.dispose();
		}
		catch (Exception okbuttonerr) {
			okbuttonerr.printStackTrace();
			System.out.println("inside of okay button action, exception 'okbuttonerr' is:  " + 
						okbuttonerr.toString());
			// The message shows a fixed header followed by the exception's toString, on the setup
			// dialog's content pane.
			update.myDialog = new showDialog(update.setupDial.getContentPane(), 
				"Problem found while processing your setup.\n\nERROR:\n\n" + 
				okbuttonerr.toString(), 
				true);
		}

	}
}
