package pams.atnd;

import PamsCoreLib.misc.miscPreferences;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.secadd;

/**
 * The setup dialog, its state and the preferences for the Daily Time Absentee List report. Most
 * fields are static, so every instance shares one dialog state.
 */
public class atDailyTimeAbsRpt implements FocusListener {
	private static Master master = null;

	private static JDialog absSetupDialog;

	private static JTextField jtfDatea;   //user input start date
	private static JTextField jtfDateb;  //user input end date

	private static String userDateStart;
	private static String userDateEnd;
	private static String userGradeStart;
	private static String userGradeEnd;
	private static String userTimeStart;

	private static boolean summaryProcessBoo = false;
	private static boolean detailReportBoo;

	private static JFrame reportDialog;

	private boolean enteredGetADate = false;
	private GetADate newDate;
	private boolean enteredGetADate2 = false;
	private GetADate newDate2;
	private static String dateString;
	private static JCheckBox detailReport;
	private static JCheckBox summaryProcess;

	private static JCheckBox jckPrintOver;
	private static JCheckBox jckPrintEqual;
	private static JLabel jlPrintOver;

	private static JTextField jtfSkipCodes;

	private static JTextField jtfPrintOverDaysFrom;
	private static JTextField jtfPrintOverDaysTo;
	private static JTextField jtfPrintEqualDays1;
	private static JTextField jtfPrintEqualDays2;
	private static JTextField jtfPrintEqualDays3;
	private static JTextField jtfPrintEqualDays4;
	private static JTextField jtfPrintEqualDays5;
	private static JDialog selectACodeDialog;
	private static String comboTotalValue;
	private static String userPrintOverFrom;
	private static String userPrintOverTo;

	private static BufferedReader br = null;
	private static String line;
	private static String skipCodeSelect;
  private static String equalVar1;
  private static String equalVar2;
  private static String equalVar3;
  private static String equalVar4;
  private static String equalVar5;

  private static atMisc am = new atMisc();

	private static JDialog dumDial;

	private static String userYear = "";
	private static String userStartTime = "";

	private String schoolNumberS = "";
	private String schoolDistrictS = "";

	private static ProgressMonitor pm;

	private static String userSchool;
	private static String userDistrict;

	/**
	 * The platform line separator, used when files are read and written so the text matches the
	 * local convention.
	 */
	private static String returnValue = System.getProperties()
			.getProperty("line.separator");

	private miscPreferences myPreferences;
	private miscPreferences myPref;

	/**
	 * Gaining focus clears the day-count fields, so the user types over them instead of adding to
	 * the old value.
	 */
	public void focusGained(FocusEvent fe)   {
		Object ob = fe.getSource ();
		if (ob == jtfPrintEqualDays1) jtfPrintEqualDays1.setText("");
		if (ob == jtfPrintEqualDays2) jtfPrintEqualDays2.setText("");
		if (ob == jtfPrintEqualDays3) jtfPrintEqualDays3.setText("");
		if (ob == jtfPrintEqualDays4) jtfPrintEqualDays4.setText("");
		if (ob == jtfPrintEqualDays5) jtfPrintEqualDays5.setText("");
		if (ob == jtfPrintOverDaysFrom) jtfPrintOverDaysFrom.setText("");
		if (ob == jtfPrintOverDaysTo) jtfPrintOverDaysTo.setText("");
		// Focus on the skip-codes field is passed to jlPrintOver first, so the field can fire
		// focusGained again later. Any open code picker is disposed before a new one is built, so
		// only one is shown at a time.
		if(ob == jtfSkipCodes) {
	      jtfSkipCodes.setText("");
	      jlPrintOver.requestFocus();
	      if (selectACodeDialog != null){
		        selectACodeDialog.dispose();
		      }
			  getSelectACode();
		}
		if(ob == jckPrintOver);
		if(ob == jckPrintEqual);
		if (ob == jtfDatea) jtfDatea_focusGained();
		if (ob == jtfDateb) jtfDateb_focusGained();
	}

  public void focusLost(FocusEvent fe){
  }

	/**
	 * The first focus on the start-date field opens the date picker; the next focus, which comes
	 * when the picker closes and focus returns, reads the chosen date back. The flag flips on each
	 * call, so the two calls must alternate.
	 */
	void jtfDatea_focusGained() {
		if (!enteredGetADate) { //one time only
			enteredGetADate = true;
			newDate = new GetADate(jtfDatea.getText().trim(), "Select Date");
		}
		else { //after getADate has been called once
			// Resetting the flag here makes the next focus open a fresh picker rather than reading
			// the old one again.
			enteredGetADate = false;
			String tempDateS = newDate.UsersInputDate;
			// A picker closed without a choice leaves the input null; an empty string is formatted
			// instead, so the field is cleared rather than failing.
			if (tempDateS == null) tempDateS = ""; //date = "12345678"
			FormatDate formatDate = new FormatDate(tempDateS); //make the month, day and year
			String formattedDateS = formatDate.returnFormattedDate;
			tempDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9); //transform "12345678" to "12/34/5678"
			jtfDatea.setText(tempDateS);
			// Focus is moved off the field so that a later click on it fires focusGained again and
			// reopens the picker.
			absSetupDialog.requestFocus();
		}
	}

	/**
	 * This is the end-date twin of jtfDatea_focusGained, with its own flag and picker so the two
	 * fields do not share state.
	 */
	void jtfDateb_focusGained() {
		if (!enteredGetADate2) { //one time only
			enteredGetADate2 = true;
			newDate2 = new GetADate(jtfDateb.getText().trim(), "Select Date");
		}
		else { //after getADate has been called once
			enteredGetADate2 = false;
			String tempDateS = newDate2.UsersInputDate;
			if (tempDateS == null) tempDateS = ""; //date = "12345678"
			FormatDate formatDate = new FormatDate(tempDateS); //make the month, day and year
			String formattedDateS = formatDate.returnFormattedDate;
			tempDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9); //transform "12345678" to "12/34/5678"
			jtfDateb.setText(tempDateS);
			absSetupDialog.requestFocus();
		}
	}

	void jtfDatea_focusLost() {

	}

	void jtfDateb_focusLost() {

	}

	/**
	 * Closes every window this report may have opened. Each one is checked for null first, because
	 * closing can happen before the others exist.
	 */
	static void absSetupDialog_windowClosing(WindowEvent me) {
	  if (absSetupDialog != null) absSetupDialog.dispose();
	  if (dumDial != null) dumDial.dispose();
	  if (pm != null) pm.close();
	  if (reportDialog != null) reportDialog.setVisible(false);
	}

	/**
	 * Every line of courtAddress.dat is joined with the platform line separator. A missing file
	 * shows a message and returns an empty string.
	 */
	private String readAddress() { //reads courtAddress.dat
		Vector returnVec = new Vector();
		String theText = "";
		try
		{
			String line = null;
			BufferedReader br = new BufferedReader(new FileReader("txt/courtAddress.dat"));
			line = br.readLine();
			Vector codesVec = new Vector();
			while (line != null) {
				returnVec.addElement(line);
				line = br.readLine();
			}
			br.close();
			if (returnVec.size() < 0) {
				theText = "";
			}
			else {
				for(int i = 0; i < returnVec.size(); i++) {
					theText = theText + returnVec.elementAt(i).toString() + returnValue;
				}
			}
			br.close();
		}
		catch (FileNotFoundException fnfe)
		{
			System.out.println(fnfe);
			JOptionPane.showMessageDialog(null, "The file, \"courtAddress.dat,\" cannot be found");
		}
		catch (IOException ioe)
		{
			System.out.println(ioe);
		}
		return theText;
	}

	/**
	 * The announcement stored in the preferences comes first. The text file is read only when that
	 * lookup throws. If the file is missing or cannot be read, a default is written, and the empty
	 * text is returned for this run.
	 */
	private String readAnnouncement() {
		Vector returnVec = new Vector();
		String theText = "";
		secadd thisAdd = new secadd(master, "Attendance", "Daily Time Absentee List");
		// String.valueOf turns a null field into "null", which is mapped back to an empty key
		// part.
		String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
		if (securityDistrict.equals("null")) securityDistrict = "";
		String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
		if (securitySchool.equals("null")) securitySchool = "";
		String securityLogin = String.valueOf(thisAdd.login).trim();
		if (securityLogin.equals("null")) securityLogin = "";
		// The preferences are kept per district, school and login, under their own
		// "atDailyTimeAbsRptAnnouncement" node, apart from the report options.
		myPref = new miscPreferences(securityDistrict, securitySchool,
		    securityLogin, "atDailyTimeAbsRptAnnouncement", master.getConnection());
		try { //to get  the object from the database
			theText = myPref.getPreference("Announcement");
		}
		catch (Exception prefError) { //does not exist -- read the announcement text file
		try
			{
				String line = null;
				BufferedReader br = new BufferedReader(new FileReader("txt/dailyAnnouncement.txt"));
				line = br.readLine();
				Vector codesVec = new Vector();
				while (line != null) {
					// The line separator is added to each line as it is read, so the join below
					// does not add it again.
					returnVec.addElement(line + returnValue);
					line = br.readLine();
				}
				br.close();
				if (returnVec.size() < 0) {
					theText = "";
				}
				else {
					for(int i = 0; i < returnVec.size(); i++) {
						theText = theText + returnVec.elementAt(i).toString();
					}
				}
				br.close();
			}
			catch (FileNotFoundException fnfe)
			{
				writeNonExistentAnnouncement();
			}
			catch (IOException ioe)
			{
				writeNonExistentAnnouncement();
			}
		}
		return theText;
	}

	/**
	 * Reads the report options the user saved last time from the preferences,
	 * so the user does not have to set all of the parameters each time they
	 * run the report. If none are stored yet, defaults are written.
	 */
	public void readAbsReportOptions() {
		secadd thisAdd = new secadd(master, "Attendance", "Daily Time Absentee List");
		String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
		if (securityDistrict.equals("null")) securityDistrict = "";
		String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
		if (securitySchool.equals("null")) securitySchool = "";
		String securityLogin = String.valueOf(thisAdd.login).trim();
		if (securityLogin.equals("null")) securityLogin = "";
		myPreferences = new miscPreferences(securityDistrict, securitySchool,
		    securityLogin, "atDailyTimeAbsRpt", master.getConnection());
		try { //to get  the object from the database
			userPrintOverFrom = myPreferences.getPreference("PrintOverFrom");
			userPrintOverTo = myPreferences.getPreference("PrintOverTo");
			equalVar1 = myPreferences.getPreference("EqualVar1");
			equalVar2 = myPreferences.getPreference("EqualVar2");
			equalVar3 = myPreferences.getPreference("EqualVar3");
			equalVar4 = myPreferences.getPreference("EqualVar4");
			equalVar5 = myPreferences.getPreference("EqualVar5");
			userDateStart = myPreferences.getPreference("DateStart");
			userDateEnd = myPreferences.getPreference("DateEnd");
			userGradeStart = myPreferences.getPreference("GradeStart");
			userGradeEnd = myPreferences.getPreference("GradeEnd");
			userTimeStart = myPreferences.getPreference("TimeStart");
			userDistrict = myPreferences.getPreference("District");
			userSchool = myPreferences.getPreference("School");
			userYear = myPreferences.getPreference("Year");
			skipCodeSelect = myPreferences.getPreference("SkipCodeSelect");
			// comboTotalValue reads the same SkipCodeSelect key. An empty value is stored as one
			// space so later code never gets an empty string.
			comboTotalValue = myPreferences.getPreference("SkipCodeSelect");
			if(comboTotalValue.equals(""))
				comboTotalValue = " ";
		}
		catch (Exception noPreferences) { //does not exist -- create default
			try {
				// writeNonExistentThis is expected to fill the fields with defaults, which are
				// then saved one key at a time. A failure on one key is printed and does not stop
				// the rest.
				writeNonExistentThis();
				try {myPreferences.setPreference("PrintOverFrom", userPrintOverFrom);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("PrintOverTo", userPrintOverTo);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("EqualVar1", equalVar1);}
		    catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("EqualVar2", equalVar2);}
        catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("EqualVar3", equalVar3);}
        catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("EqualVar4", equalVar4);}
        catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("EqualVar5", equalVar5);}
        catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("DateStart", userDateStart);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("DateEnd", userDateEnd);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("GradeStart", userGradeStart);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("GradeEnd", userGradeEnd);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("TimeStart", userTimeStart);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("District", userDistrict);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("School", userSchool);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("Year", userYear);}
				catch (Exception e) {e.printStackTrace();}
				try {myPreferences.setPreference("SkipCodeSelect", skipCodeSelect);}
				catch (Exception e) {e.printStackTrace();}
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	} //end of readAbsReportOptions method

	/**
	 * Choosing the detail report clears both print filters and the summary box, then fills the
	 * start date with the date from getTheDate().
	 */
	void detailReport_itemStateChanged(ItemEvent ie) {
		if (ie.getSource() == detailReport && detailReport.isSelected()) {
			getTheDate();
			jckPrintEqual.setSelected(false);
			jckPrintOver.setSelected(false);
			summaryProcess.setSelected(false);
			detailReportBoo = true;
			summaryProcessBoo = false;
			jtfDatea.setText(dateString);
		}
	}

	void summaryProcess_itemStateChanged(ItemEvent ie) {
		// Only a deselect event on summaryProcess clears the summary flag. Any other event
		// reaching this handler turns summary mode on and detail mode off.
		if (ie.getSource() == summaryProcess && !summaryProcess.isSelected()) {
			summaryProcessBoo = false;
		}
		else {
			summaryProcessBoo = true;
			detailReportBoo = false;
			// The start date is set to August 1 of the current year from August on, and of the
			// year before until July. For example, a current date of 03/15/2024 gives 08/01/2023,
			// and 09/02/2024 gives 08/01/2024. This relies on am.getDate() returning the date as
			// MM/dd/yyyy, with the month in the first two characters and the year from index 6.
			if (Integer.parseInt(am.getDate().trim().substring(0, 2)) >= 8) {
				String yearForQuery = am.getDate().trim().substring(6);
				userDateStart = "";
				userDateStart = "08/01/" + yearForQuery;
			}
			else if (Integer.parseInt(am.getDate().trim().substring(0, 2)) < 8) {
				String yearForQuery = am.getDate().trim().substring(6);
				int yearMinusOne = Integer.parseInt(yearForQuery.trim()) - 1;
				String yearMinus = String.valueOf(yearMinusOne);
				userDateStart = "";
				userDateStart = "08/01/" + yearMinus;
			}
			jtfDatea.setText(userDateStart);
		}
	}

	/**
	 * Empty option values are replaced with defaults before saving. The print-over range falls
	 * back to 1 to 999, the equal-day fields to "-", the grades to "00", and the start time to
	 * userStartTime.
	 */
	void writeThis() { //writes user's preferences to database
		if (userPrintOverFrom.equals(null) | userPrintOverFrom.equals("")) userPrintOverFrom = "1";
		if (userPrintOverTo.equals(null) | userPrintOverTo.equals("")) userPrintOverTo = "999";
		if (equalVar1.equals(null) | equalVar1.equals("")) equalVar1 = "-";
    if (equalVar2.equals(null) | equalVar2.equals("")) equalVar2 = "-";
    if (equalVar3.equals(null) | equalVar3.equals("")) equalVar3 = "-";
    if (equalVar4.equals(null) | equalVar4.equals("")) equalVar4 = "-";
    if (equalVar5.equals(null) | equalVar5.equals("")) equalVar5 = "-";
    if (userDateStart.equals(null) | userDateStart.equals("")) ;
		if (!userDateEnd.equals(null) && userDateEnd.equals("")) ;
		if (userGradeStart.equals(null) | userGradeStart.equals("")) userGradeStart = "00";
		if (userGradeEnd.equals(null) | userGradeEnd.equals("")) userGradeEnd = "00";
		if (userTimeStart.equals(null) | userTimeStart.equals("")) userTimeStart = userStartTime;
		// The skip codes are taken from the text field, trimmed, at save time rather than from the
		// stored value.
		if (jtfSkipCodes.getText().equals(null) | jtfSkipCodes.getText().equals("")) {
			skipCodeSelect = "";
		}
		else skipCodeSelect = jtfSkipCodes.getText().trim();
		secadd thisAdd = new secadd(master, "Attendance", "Daily Time Absentee List");
		String securityDistrict = String.valueOf(thisAdd.schoolDistrictS).trim();
		if (securityDistrict.equals("null")) securityDistrict = "";
		String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
		if (securitySchool.equals("null")) securitySchool = "";
		String securityLogin = String.valueOf(thisAdd.login).trim();
		if (securityLogin.equals("null")) securityLogin = "";
		myPreferences = new miscPreferences(securityDistrict, securitySchool,
  	    securityLogin, "atDailyTimeAbsRpt", master.getConnection());
		// Each key is saved in its own try, so one failed write does not block the others.
		try {myPreferences.setPreference("PrintOverFrom", userPrintOverFrom);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("PrintOverTo", userPrintOverTo);}
    catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("EqualVar1", equalVar1);}
    catch (Exception e) {e.printStackTrace();}
    try {myPreferences.setPreference("EqualVar2", equalVar2);}
    catch (Exception e) {e.printStackTrace();}
    try {myPreferences.setPreference("EqualVar3", equalVar3);}
    catch (Exception e) {e.printStackTrace();}
    try {myPreferences.setPreference("EqualVar4", equalVar4);}
    catch (Exception e) {e.printStackTrace();}
    try {myPreferences.setPreference("EqualVar5", equalVar5);}
    catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("DateStart", userDateStart);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("DateEnd", userDateEnd);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("GradeStart", userGradeStart);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("GradeEnd", userGradeEnd);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("TimeStart", userTimeStart);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("District", userDistrict);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("School", userSchool);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("Year", userYear);}
		catch (Exception e) {e.printStackTrace();}
		try {myPreferences.setPreference("SkipCodeSelect", skipCodeSelect);}
		catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * Creating the FileWriter truncates or creates AtSkipCodes.txt, so the result is an empty
	 * file.
	 */
	void writeNonExistentSkipCodes() { //creates AtSkipCodes.txt
		try { //to write nonexistant file
			FileWriter fw = new FileWriter("txt/AtSkipCodes.txt");
			PrintWriter pw = new PrintWriter(fw);
			fw.flush();
			fw.close();
			pw.close();
		}
		catch (FileNotFoundException fnfe) {
			System.out.println(fnfe);
			JOptionPane.showMessageDialog(null, "The file, \"AtSkipCodes.txt,\" cannot be found!");
			return;
		}
		catch (IOException ioe) {
			System.out.println(ioe);
			JOptionPane.showMessageDialog(null, "IO Exception: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Writes a placeholder court address of four lines, each ending with the platform line
	 * separator, for the user to edit later.
	 */
	void writeNonExistentAddress() { //creates courtAddress.dat text file
		Vector addyVec = new Vector();
		addyVec.addElement("First Judicial District Court");
		addyVec.addElement("State of ");
		addyVec.addElement("123 Main Street");
		addyVec.addElement("Anywhere, XX 12345");
		try { //to write nonexistant file
			FileWriter fw = new FileWriter("txt/courtAddress.dat");
			PrintWriter pw = new PrintWriter(fw);
			for (int i=0; i < addyVec.size(); i++) {
				pw.print(addyVec.elementAt(i).toString() + returnValue);
			}
			fw.flush();
			fw.close();
			pw.close();
		}
		catch (FileNotFoundException fnfe) {
			System.out.println(fnfe);
			JOptionPane.showMessageDialog(null, "The file, \"courtAddress.dat,\" cannot be found!");
			return;
		}
		catch (IOException ioe) {
			System.out.println(ioe);
			JOptionPane.showMessageDialog(null, "IO Exception: " + ioe, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

}
