/*
 * Validates the attendance setup dialog and starts the report. It clears the form's report fields,
 * reads each control into them and collects every input problem into one message, so the user sees
 * all of them at once. With any problem it shows that message and returns with the dialog still
 * open; otherwise it saves preferences, disposes the dialog and runs a SetupRunner made from this
 * listener on a new thread.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import pams.misc.showDialog;

/**
 *
 * Helper class
 * Used to perform the Ok button actions
 *
 **/
class StActivityAttendanceOkListener implements ActionListener {

    final stActivityAttendance attendance;

    /**
     *
     * Default constructor
     *
     */
    StActivityAttendanceOkListener(final stActivityAttendance attendance) {
	this.attendance = attendance;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {

	// errmsgS gains a two-line entry per problem; it stays empty only when every check passes,
	// which is the condition for starting the run.
	String tyrS = "";
	String errmsgS = "";
	String tdisA = "";
	String tdisB = "";

	// Initialization
	attendance.MyYear = "";
	attendance.FromDist = "";
	attendance.StartSch = 0;
	attendance.EndSch = 0;
	// A fresh Vector each run keeps school codes from an earlier run out of this one.
	attendance.SchS = new Vector(1,1);
	attendance.FromGrd = "";
	attendance.ToGrd = "";
	attendance.Month = 0;
	attendance.Year = 0;

	attendance.AsOfDate = "";
	attendance.shimmy = 0;
	attendance.Days = 0;

	attendance.SelectMonth = "";
	attendance.ReportTitle = "";
	attendance.isClub = false;
	attendance.isSport = false;
	attendance.SelectedC = "";
	attendance.SelectedS = "";
	attendance.FromSchName = "";
	attendance.ToSchName = "";

	// get values from setup panel
	try {

	    // With nothing selected getSelectedItem returns null and toString throws, so an empty
	    // combo ends the action in the outer catch.
	    tyrS = attendance.yearCombo.getSelectedItem().toString();

	    if (tyrS == null) {
		tyrS = "";
	    }

	    tyrS = tyrS.trim();
	    if (tyrS.equals("")) {
		errmsgS = errmsgS + "\n- Year not selected.";
		errmsgS = errmsgS + "\n  Please select a year.";
	    }

	    // Values are stored even when invalid, so after a run stopped by validation the fields
	    // hold the rejected input.
	    attendance.MyYear    = tyrS;

	    tdisA = attendance.fromDistCom.getSelectedItem().toString();

	    if (tdisA == null) {
		tdisA = "";
	    }

	    tdisA = tdisA.trim();
	    if (tdisA.equals("")) {
		errmsgS = errmsgS + "\n- District not selected.";
		errmsgS = errmsgS + "\n  Please select a district.";
	    }

	    attendance.FromDist  = tdisA;

	    int indexA = 0;
	    int indexB = 0;
	    boolean schselectedBool = false;

	    // Each school item is expected to begin with a three character code; a shorter item throws
	    // here and lands in the outer catch.
	    String tschA = attendance.fromSchCom.getSelectedItem().toString().trim();
	    // StartSch and EndSch keep the combo indices, which the range loop below also uses as
	    // positions in schoolsV.
	    indexA = attendance.fromSchCom.getSelectedIndex();
	    attendance.StartSch  = indexA;
	    attendance.FromSchName = tschA;
	    // Index 0 fires before the range check, so an item of fewer than three characters ends the
	    // whole action in the outer catch.
	    attendance.FromSch = tschA.substring(0,3);

	    if (tschA != null) {
		schselectedBool = true;
	    } // end if

	    String tschB = attendance.toSchCom.getSelectedItem().toString().trim();
	    indexB = attendance.toSchCom.getSelectedIndex();
	    attendance.EndSch    = indexB;
	    attendance.ToSchName = tschB;
	    // The to-school item must also be at least three characters long.
	    attendance.ToSch = tschB.substring(0,3);

	    if (tschB != null) {
		schselectedBool = true;
	    } // end if

	    if (!schselectedBool) {
		errmsgS = errmsgS + "\n- No school to process selected.";
		errmsgS = errmsgS + "\n  Please select the school/schools.";
	    } // end if

	    // collect the codes of the selected range of schools
	    if (indexA <= indexB) {

		// A single school adds FromSch straight away, without reading schoolsV.
		if (indexA == indexB) {
		    // only one school was selected
		    attendance.SchS.add(attendance.FromSch);
		}
		else {
		    // more then one school selected - must do a broad loop.
		    for (int a=indexA; a<=indexB; a++) {
			// The combo index is used as a schoolsV position, so schoolsV must hold the same
			// schools in the same order as the combos; indices 2 to 4 add the codes of entries 2,
			// 3 and 4.
			tschA = attendance.schoolsV.get(a).toString();
			if (tschA == null) {
			    tschA = "";
			    if (tschA.equals("")) {
				errmsgS = errmsgS + "\n- School combo box data error.";
				errmsgS = errmsgS + "\n  Problem collecting the selected schools.";
			    }
			}
			// Every entry in schoolsV must be at least three characters long, or this call throws.
			tschA = tschA.substring(0,3);
			attendance.SchS.add(tschA);
		    }
		}
	    }
	    else  {
		// error - the starting school is greater then the ending school
		errmsgS = errmsgS + "\n- School data error.";
		errmsgS = errmsgS + "\n  The Schools are out of order.";
		errmsgS = errmsgS + "\n  Please switch their order.";
	    } // end else

	    String tgrdA = "";
	    String tgrdB = "";

	    tgrdA = attendance.fromGradeCom.getSelectedItem().toString();
	    tgrdB = attendance.toGradeCom.getSelectedItem().toString();

	    if (tgrdA == null) {
		tgrdA = "";
	    }
	    if (tgrdB == null) {
		tgrdB = "";
	    }

	    tgrdA = tgrdA.trim();
	    tgrdB = tgrdB.trim();
	    // Both grades must be chosen; their order is not compared here.
	    if (tgrdA.equals("") ||
		tgrdB.equals("")) {
		errmsgS = errmsgS + "\n- Grade not selected error.";
		errmsgS = errmsgS + "\n  Please select a grade in both combo boxes.";
	    }

	    attendance.FromGrd = tgrdA;
	    attendance.ToGrd =  tgrdB;

	    String temp = "";
	    String tempA = "";
	    String tempB = "";
	    String asOfA = "";
	    String asOfB = "";
	    String asOfC = "";

	    // The as-of text must be two-digit month, separator, two-digit day, separator, four-digit
	    // year: 03/15/2024 gives month 3, day 15 and year 2024.
	    String asOfDate = attendance.asofDateText.getText().trim();

	    // split out month and year
	    asOfA = asOfDate;
	    asOfB = asOfDate;
	    asOfC = asOfDate;

	    // get the month and year - thats string
	    tempA = asOfA.substring(0,2);
	    // Text under ten characters throws here, and non-digit parts throw in parseInt below; both
	    // end in the outer catch with the setup dialog still open.
	    tempB = asOfB.substring(6,10);


	    attendance.Month  = Integer.parseInt(tempA);
	    attendance.Year   = Integer.parseInt(tempB);

	    attendance.AsOfDate = asOfDate;
	    // The day of the month is stored in shimmy; the hide action uses it to work out which day
	    // columns are hidden.
	    attendance.shimmy =  Integer.parseInt(attendance.asofDateText.getText().trim().substring(3,5));

	    //compute # of days
	    int forDays = attendance.Month;
	    // Month 0 is handled as 12 when counting days, and 12 is turned back to 0 below, so MonthV
	    // is indexed from 0 to 11.
	    if (forDays == 0) {
		forDays = 12;
	    }

	    // Days decides how many day columns columnsVisible gets below and how far the hide
	    // action's loops reach.
	    attendance.Days = attendance.getMonthDays(forDays, attendance.Year);

	    if (forDays == 12) {
		forDays = 0;
	    }

	    attendance.SelectMonth = (String)attendance.MonthV.get(forDays);

	    if (attendance.SelectMonth == null) {
		attendance.SelectMonth = "";
	    }

	    attendance.SelectMonth = attendance.SelectMonth.trim();

	    // The report combo text becomes the title; only an empty or blank choice is rejected.
	    temp = attendance.ReportCombo.getSelectedItem().toString();
	    if (temp == null) {
		temp = "";
	    }
	    temp = temp.trim();

	    if (temp.equals("")) {
		errmsgS = errmsgS + "\n- Report entry error.";
		errmsgS = errmsgS + "\n  The report title is invalid OR";
		errmsgS = errmsgS + "\n  there is no report title.";
		errmsgS = errmsgS + "\n  Please enter a valid report title.";
	    }

	    // The title is stored, and the window title below is changed to show the as-of date,
	    // before validation ends, so both change even when the run stops.
	    attendance.ReportTitle = temp;


	    // update the title of the form
	    attendance.setTitle("Activity Attendance      stActivityAttendance.java   " + attendance.getVersion() + "     "  + attendance.currentDate  + "     Selected date:" + attendance.AsOfDate);

	    attendance.showRed = false;

	    String tclub = "";
	    String tsport = "";

	    // MyClub and MySport keep the full combo text for the preferences; SelectedC and SelectedS
	    // get only the code part.
	    tclub = attendance.clubCom.getSelectedItem().toString().trim();
	    attendance.MyClub  = tclub;
	    tsport = attendance.sportCom.getSelectedItem().toString().trim();
	    attendance.MySport = tsport;
	    tclub = tclub.trim();
	    tsport = tsport.trim();
	    // An empty entry and Not Selected both count as no choice.
	    boolean hasClub = !tclub.equals("") && !tclub.equals("Not Selected");
	    boolean hasSport = !tsport.equals("") && !tsport.equals("Not Selected");
	    // When both a club and a sport are chosen, neither flag is set, so the report is filtered
	    // by neither of them.
	    if (hasClub &&
		hasSport) {

		attendance.isClub = false;
		attendance.isSport = false;
	    }
	    else if (hasClub) {
		attendance.isClub = true;
		attendance.isSport = false;
		// Only the text before the first space is kept as the club code.
		int spci = tclub.indexOf(" ", 0);
		// For "A12 Chess" SelectedC becomes "A12"; an item without a space is kept whole.
		if (spci > -1) {
		    tclub = tclub.substring(0,spci);
		} // end if

		attendance.SelectedC = tclub;
	    }
	    else if (hasSport) {
		attendance.isClub = false;
		attendance.isSport = true;
		// The sport code is cut at the first space the same way.
		int spci = tsport.indexOf(" ", 0);
		if (spci > -1) {
		    tsport = tsport.substring(0,spci);
		} // end if

		attendance.SelectedS = tsport;
	    } // end if

	    // The table has four fixed leading columns and then one column for each day of the month,
	    // for example 31 days gives 35 columns.
	    attendance.columnsVisible = new boolean[attendance.Days + 4];

	    attendance.columnsVisible[0] = true;
	    attendance.columnsVisible[1] = true;
	    attendance.columnsVisible[2] = true;
	    attendance.columnsVisible[3] = true;

	    // Resetting the label makes the next press of the hide button take its hiding branch for
	    // the new month.
	    attendance.HIDEButton.setText("Display Post Day");
	    for (int a=4; a<(attendance.Days + 4); a++) {
		attendance.columnsVisible[a] = true;
	    } // end for

	    System.out.println();
	    System.out.println("3 - columnsVisible.length is:  " + attendance.columnsVisible.length);
	    System.out.println();

	    attendance.firstRound = true;

	    // test for initial values
	    if (tclub.equals("Not Selected") &&
		tsport.equals("Not Selected")) {
		// Only both combos reading Not Selected is an error; the code cutting above ran only for a
		// real choice, so it never changes this test.
		errmsgS = errmsgS + "\n- Club / Sport not selected.";
		errmsgS = errmsgS + "\n  Please select a valid club / sport.";
	    } // end if

	    // at this point make sure no fatal errors occured
	    if (!errmsgS.equals("")) {
		// All problems go out in one message over the setup dialog, which stays open; nothing is
		// saved and no thread starts.
		errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS  + "\n\n";
		new showDialog ( attendance.SetUpDial.getContentPane(), errmsgS, true);
		return;
	    }

	    // save the preference data
	    try {
		// Preferences are written only after validation passes; a failure here is logged and the
		// report still starts.
		attendance.Preference.setPreference("MyYear",       attendance.MyYear);
		attendance.Preference.setPreference("FromDist",     attendance.FromDist);
		attendance.Preference.setPreference("ToSchName",    attendance.ToSchName);
		attendance.Preference.setPreference("FromSchName",  attendance.FromSchName);
		attendance.Preference.setPreference("FromGrd",      attendance.FromGrd);
		attendance.Preference.setPreference("ToGrd",        attendance.ToGrd);
		attendance.Preference.setPreference("AsOfDate",     attendance.AsOfDate);
		attendance.Preference.setPreference("MyClub",       attendance.MyClub);
		attendance.Preference.setPreference("MySport",      attendance.MySport);
		attendance.Preference.setPreference("ReportTitle",  attendance.ReportTitle);
	    }
	    catch (Exception exception) {
		System.out.println("Error seting the preferences.");
		exception.printStackTrace();
		System.out.println("End of preference setting error.");
	    }

	    // make the setup screen go away
	    try {
		// A failure while hiding or disposing is logged and the worker still starts.
		attendance.SetUpDial.setVisible(false);
		attendance.SetUpDial.dispose();
	    }
	    catch (Exception removesetup) {
		removesetup.printStackTrace();
		System.out.println("exception removesetup is:  " + removesetup.toString());
	    }

	    // build the report on a separate thread
	    final Runnable r = new SetupRunner( this );
	    // SetupRunner runs on a new thread, not on the event thread that called this action, and
	    // receives this listener as its argument.
	    new Thread(r).start();
	}
	catch(Exception setupokactionerr) {
	    // Besides parse and substring failures this also catches an empty combo; the message goes
	    // to the setup dialog's content pane.
	    setupokactionerr.printStackTrace();
	    System.out.println("exception setupokactionerr is:  " + setupokactionerr.toString());
	    new showDialog ( attendance.SetUpDial.getContentPane(), "Problem starting the process.\n\nERROR:\n\n" + setupokactionerr.toString(), true);
	}

    } // end Ok button action method

} // end class StActivityAttendanceOkListener
