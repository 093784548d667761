/*
 * When the answer is true, copies the year, district and school picked in the set-up dialog into
 * the shared discReports fields and loads that school year's date range into the date fields. It
 * then splits the school entry into a name and a number, closes the set-up dialog, and builds and
 * shows the posting screen. Every value is read from and written to owner.reports, so the steps
 * depend on running in this order.
 */
package pams.disc;

import com.belbetec.PamsDataTypes.Util.StringUtil;

@SuppressWarnings("serial")
class DiscReportsProceedCallback implements discReports.BooleanCallback {
	/**
	 * Gives access to the discReports frame and to the year box schoolFROM.
	 */
	final DiscReportsCloseListener owner;
	DiscReportsProceedCallback(final DiscReportsCloseListener listener) {
		this.owner = listener;
	}
	@Override
	public void execute(Boolean value) {
		// displayMessage always passes Boolean.TRUE; a false answer changes nothing.
		if (value == true) {
	    	owner.reports.schoolYearS = owner.schoolFROM.getSelectedItem().toString().trim();
	    	owner.reports.schoolDistrictS = StringUtil.scrub((String) owner.reports.schoolDistrictC.getSelectedItem());
	    	owner.reports.schoolNumberS = owner.reports.schoolNumC.getSelectedItem().toString().trim();
			// Keeps only the last three characters as the school number, so "Central102" becomes
			// "102"; shorter values stay as they are.
			if (owner.reports.schoolNumberS.length() > 3)
	            owner.reports.schoolNumberS = owner.reports.schoolNumberS.substring(
	            		owner.reports.schoolNumberS.length()-3,owner.reports.schoolNumberS.length());
	    	// The start and end dates must be loaded for the trimmed number before they are copied
	    	// into the date fields.
	    	owner.reports.getStart(owner.reports.schoolNumberS);
	    	owner.reports.sDateT.setText(owner.reports.startD);
	    	owner.reports.toDateT.setText(owner.reports.endD);
			String fileText = owner.reports.schoolYearS;
			// A NullPointerException in this block, such as one from an empty district box, is
			// dropped. The name and number then keep what they held, and the steps below still
			// run.
			try {
				// Reads the combo boxes again, untrimmed, so the name prefix is still there to be
				// split off further down.
				Object school = owner.reports.schoolNumC.getSelectedItem();
				owner.reports.schoolNumberS = school.toString().trim();
				Object district = owner.reports.schoolDistrictC.getSelectedItem(); 
				owner.reports.schoolDistrictS = district.toString().trim();
				// The name is looked up for the school year copied above.
				owner.reports.districtName = owner.reports.getDistrictName(owner.reports.schoolDistrictS.trim());
	            // Reloads hrSystem, useJSPED, messFlag and useJHealth from the saved preferences,
	            // so checkbox changes made in the set-up dialog are replaced here.
	            owner.reports.setFileOptions();
	            if (owner.reports.schoolNumberS.length() > 3) {
	            	// The name prefix is everything before the last three characters; for
	            	// "Central102" the name is "Central" and the number is "102".
	            	owner.reports.schoolNameS = owner.reports.schoolNumberS.substring(0,owner.reports.schoolNumberS.length()-3);
	            	owner.reports.schoolNumberS = owner.reports.schoolNumberS.substring(owner.reports.schoolNumberS.length()-3,
	            			owner.reports.schoolNumberS.length());
	            }
			} catch (NullPointerException npe) { }
		    // Any exception from here on is dropped, so a failure can leave the posting screen
		    // hidden.
		    try {
		    	owner.reports.frontSetupDial.dispose();
		    	// Teacher access and teacher mode skip the weekly audit.
		    	if (!owner.reports.AccessType.equals("TE") && !owner.reports.TeacherMode)
		    		new discWeeklyAudit(owner.reports.master,owner.reports.schoolNumberS,owner.reports.schoolDistrictS);
		    	// Focus is requested both before and after proceeding, since proceeding may move
		    	// it elsewhere.
		    	owner.reports.LNameL.requestFocus();
		    	// Proceed copies schoolNumberS, schoolNameS, startD and endD into the title and
		    	// the fields, so it must follow the steps above.
		    	owner.reports.Proceed();
		    	owner.reports.LNameL.requestFocus();
		    	owner.reports.toFront();
		    	owner.reports.setVisible(true);
		    } catch (Exception exc) {}
		}
	}
}
