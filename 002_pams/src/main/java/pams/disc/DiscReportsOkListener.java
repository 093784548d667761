/*
 * Handles the OK button of the setup dialog. It clears the screens, resets the loaded flags and
 * saves the current option flags as preferences. It then checks that a year, district and school
 * are chosen. If any is missing, one message lists them all. Otherwise a callback stores the
 * choices on the window, loads the school's start and end dates, closes the front setup dialog,
 * may run the weekly audit, and calls Proceed to show the main screen.
 */
package pams.disc;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

@SuppressWarnings("serial")
class DiscReportsOkListener implements ActionListener {
	/**
	 * The school-year combo box; the callback copies its trimmed item into schoolYearS.
	 */
	final JComboBox schoolFROM;
	final discReports reports;
	DiscReportsOkListener(discReports reports, JComboBox schoolFROM) { 
		this.reports = reports;
		this.schoolFROM = schoolFROM;
	}
	@Override
	public void actionPerformed(ActionEvent ae) {
		reports.clearScreens();
		// Both loaded flags are reset so the data is loaded again for the new selection.
		reports.allLoaded = false;
		reports.teaLoaded = false;
		// Any earlier setup dialog is disposed and its reference cleared so a repeat click does
		// not find a stale one.
		try { if (reports.setupDial2 != null) { reports.setupDial2.dispose(); reports.setupDial2 = null; }
		} catch (Exception e) { e.printStackTrace(); }
		// Preferences are written before the selection is validated, so they are saved even when
		// the setup is then rejected.
		try {
			// The override flag or the HR system turns off the master schedule; each flag is
			// stored as the string "true" or "false".
			if ((reports.overrideFlag) || reports.hrSystem) {
				reports.mp.setPreference("discReports", "useMasterSched", "false");
			} else {
				reports.mp.setPreference("discReports", "useMasterSched", "true");
			}
			
			if (reports.hrSystem) {
				reports.mp.setPreference("discReports", "useHR", "true");
			} else {
				reports.mp.setPreference("discReports", "useHR", "false");
			}
			if (reports.useJSPED) {
				reports.mp.setPreference("discReports", "useJSPED", "true");
			} else {
				reports.mp.setPreference("discReports", "useJSPED", "false");
			}
			if (reports.messFlag) {
				reports.mp.setPreference("discReports", "editCallMessage", "true");
			} else {
				reports.mp.setPreference("discReports", "editCallMessage", "false");
			}
			if (reports.useJHealth) {
				reports.mp.setPreference("discReports", "useJHealth", "true");
			} else {
				reports.mp.setPreference("discReports", "useJHealth", "false");
			}
		} catch (Exception ie) { System.out.println("[ discReports.showSetupDistrictSchool().Exception ] " + ie); }
		/**
		 * Applies the selected year, district and school and proceeds into the
		 * main screen once the selection has been validated below.
		 */
		discReports.BooleanCallback bcb = new discReports.BooleanCallback() {
			@Override
			public void execute(Boolean value) {
				// The body runs only for true; false does nothing.
				if (value == true) {
			    	reports.schoolYearS = schoolFROM.getSelectedItem().toString().trim();
			    	reports.schoolDistrictS = StringUtil.scrub((String) reports.schoolDistrictC.getSelectedItem());
			    	reports.schoolNumberS = reports.schoolNumC.getSelectedItem().toString().trim();
					// Only the last three characters are kept as the school number, so
					// "Central102" becomes "102".
					if (reports.schoolNumberS.length() > 3)
			            reports.schoolNumberS = reports.schoolNumberS.substring(
			            		reports.schoolNumberS.length()-3,reports.schoolNumberS.length());
			    	// The start and end dates must be loaded for the trimmed number before they
			    	// are copied into the date fields.
			    	reports.getStart(reports.schoolNumberS);
			    	reports.sDateT.setText(reports.startD);
			    	reports.toDateT.setText(reports.endD);
					String fileText = reports.schoolYearS;
					try {
						// Reads the combo boxes again, untrimmed, so the name prefix is still
						// there to be split off further down.
						Object school = reports.schoolNumC.getSelectedItem();
						reports.schoolNumberS = school.toString().trim();
						Object district = reports.schoolDistrictC.getSelectedItem(); 
						reports.schoolDistrictS = district.toString().trim();
						// The district name is looked up from the trimmed combo text, before
						// setFileOptions runs.
						reports.districtName = reports.getDistrictName(reports.schoolDistrictS.trim());
			            // At this point schoolNumberS still holds the full combo text, because it
			            // is split into name and number only below.
			            reports.setFileOptions();
			            if (reports.schoolNumberS.length() > 3) {
			            	// Everything before the last three characters becomes the school name.
			            	reports.schoolNameS = reports.schoolNumberS.substring(0,reports.schoolNumberS.length()-3);
			            	reports.schoolNumberS = reports.schoolNumberS.substring(reports.schoolNumberS.length()-3,
			            			reports.schoolNumberS.length());
			            }
					} catch (NullPointerException npe) { }
				    try {
				    	// The front setup dialog is closed before the audit runs and before the
				    	// main window is shown.
				    	reports.frontSetupDial.dispose();
				    	// Teacher access and teacher mode skip the weekly audit.
				    	if (!reports.AccessType.equals("TE") && !reports.TeacherMode)
				    		new discWeeklyAudit(reports.master,reports.schoolNumberS,reports.schoolDistrictS);
				    	reports.LNameL.requestFocus();
				    	reports.Proceed();
				    	reports.LNameL.requestFocus();
				    	reports.toFront();
				    	reports.setVisible(true);
				    } catch (Exception exc) {}
				}
			}
		};
		/**
		 * Checks that a school year, district and school have been selected.
		 */
		String tmpYear = StringUtil.scrub((String) schoolFROM.getSelectedItem());
		String tmpDist = StringUtil.scrub((String) reports.schoolDistrictC.getSelectedItem());
		String tmpSch = StringUtil.scrub((String) reports.schoolNumC.getSelectedItem());
		// Trimmed the same way as in the callback, so this check tests the same three-character
		// value the callback uses.
		if (tmpSch.length() > 3)
			tmpSch = tmpSch.substring(tmpSch.length()-3, tmpSch.length());
		String message = "";
		// Every missing choice is collected so that one dialog can list them all together.
		if (tmpYear.equals("")) message += "\n- A school year must be selected.";
		if (tmpDist.equals("")) message += "\n- A district must be selected.";
		if (tmpSch.equals("")) message += "\n- A school must be selected.";
		if (! message.equals("")) {
			// Example: with only the district chosen, the message is this heading followed by the
			// year line and the school line.
			message = "Please correct the following before continuing: " + message;
			reports.displayMessage("Invalid Setup", message, null);
		} else {
			// The callback runs at once, with true, and only after all three choices are present.
			bcb.execute(true);
		}
	}
}
