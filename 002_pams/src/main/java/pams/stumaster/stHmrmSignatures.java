/*
 * Builds homeroom signature affidavits from the stu0001 student table. The constructor checks
 * access through secadd when the master's pk flag is "Y", loads the last-used options through
 * miscPreferences, and opens an options dialog for year, district, school, as-of date, grade span,
 * double spacing and JSped use. "Print All" gathers every distinct homeroom for those options and
 * sends them to one Jasper report, while "Select" shows them in a check-box table whose "Print
 * Selections" button reports only the ticked rows. create_jasper_data runs one student query per
 * homeroom and shapes each student into a 32-column row whose column names the compiled report
 * reads, reworking grade -1 through modify_grade_placement for "LA" districts. Nearly all state
 * sits in static fields shared by every instance, and each handler runs grabVars before any query
 * reads them.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsBucket;
import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.atnd.AlphaLook;
import pams.atnd.SchoolInfo;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.sped.miscIsJsped;

import resource.ResourceManager;

/**
 * Every widget, every user option and most working data are static, so a second instance reuses
 * and overwrites the first one's fields, and the inner listeners and the Printable read those same
 * values. Only the preference store, the two data links, the fonts, the JSped check box, its
 * button group and mySped belong to each instance.
 */
public class stHmrmSignatures {

	/**
	 * DataLink over the master, used by getRoster, getHomeroomTeachers, determine_stu_sped and
	 * determine_state; getRoster and getHomeroomTeachers treat a null result from it as an access
	 * failure.
	 */
	DataLink dlink = null;
	/**
	 * PCLDataLink on the master's connection, passed to SetupValue.getSchools to fill the school
	 * list; create_jasper_data builds its own local one of the same name for each homeroom query.
	 */
	PCLDataLink dLink = null;
	/**
	 * Preference store keyed by district, school and login; it is built in the constructor before
	 * readTextFile, and writeTextFile needs it already in place.
	 */
	miscPreferences mp = null;
	/**
	 * Static, so each new instance replaces the master that the listeners, queries and report code
	 * of every instance use.
	 */
	private static Master master;

	/**
	 * Runs in a fixed order: resolve access and the acting school and district, settle the login
	 * name, build and check the preference store, load saved options, then open the options
	 * dialog. When access is denied it returns before any of the later steps, so no dialog
	 * appears.
	 */
	public stHmrmSignatures(Master m) {

		// ASSIGN THE STATIC MASTER TO THE MASTER SENT
		master = m;

		// Both links wrap the master's connection and must exist before getPopup runs its first
		// lookup.
		dLink = new PCLDataLink(master.getConnection());
		dlink = new DataLink(master);

		// GET THEM IN A SAFE POSITION
		String lognameS = "";
		// Defaults from the master; the pk branch below replaces them with what secadd reports.
		schoolNumberS = master.getSchool();
		schoolDistrictS = master.getDistrict();

		// WHETHER THIS PIECE IS LOCKED OUT	
			if (m.pk.equalsIgnoreCase("Y")) {
				// hasKP is static and nothing in this class sets it back to false, so once set it
				// holds for the rest of the run.
				hasKP = true;
				// secadd gets the module and screen names; its passType, school, district and
				// login are read back right after construction.
				secadd thisAdd = new secadd(m, "Stu Master",
						"Homeroom List w signatures");
				Permit = thisAdd.passType;
				schoolNumberS = thisAdd.schoolNumberS;
				schoolDistrictS = thisAdd.schoolDistrictS;
				lognameS = thisAdd.login;
				// CHECK TO MAKE SURE IS IS HANDLED WELL IN SECADD
			if (Permit.equals("NA")){
					// A passType of "NA" blocks the screen: the message shows and the constructor
					// ends before preferences load or the dialog opens.
					JOptionPane
							.showMessageDialog(
									master,
									"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.",
									"PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
					return;
				} // END IF ADD
			} else {
				// Without the pk flag access is "RW" and the master's school and district stay in
				// force.
				Permit = "RW";

			} // END ifcheck
		
			// HANDLE WRONG LOGNAME
			if (lognameS == null) {
				// A null login becomes empty first so the trim below cannot fail.
				lognameS = "";
			}
			lognameS = lognameS.trim();
			if (lognameS.equals("")) {
				// A blank login gets a fixed label so the preference rows still have a name:
				// "CENTRAL OFFICE" for school "700", "LOCAL SCHOOL LOGIN" for any other school.
				if (schoolNumberS.equals("700")) {
					lognameS = "CENTRAL OFFICE";
				} else {
					lognameS = "LOCAL SCHOOL LOGIN";
				}
			}
			// FIX THE LENGTH OF THE LOGNAME
			miscJPAMSUtils mu = new miscJPAMSUtils(
					PAMSFrame.getConnection());
			// The login is passed through trimData with 25 before it becomes part of the
			// preference key.
			lognameS = mu.trimData(lognameS, 25);
			mu = null;
			// FILL THE PREFERENCE OBJECT
			mp = new miscPreferences(schoolDistrictS, schoolNumberS,
					lognameS, master.getConnection());
			// checkTable is called before any getPreference call made by readTextFile below.
			mp.checkTable();
			// READ THEM PREFS
			readTextFile();
			
		if (hasKP == true) {
			// For pk users the saved school and district are overridden by the ones secadd
			// returned; grabVars then leaves them alone unless that school is "700", so such users
			// stay on their own school.
			userSchool = schoolNumberS;
			userDistrict = schoolDistrictS;
		} // END IF

		// GET THE POPUP
		getPopup();
		
	} // END CONSTRUCTOR

	/**
	 * Looks up the principal and school name for the chosen year and fills staticPrince and
	 * staticSchoolName, which Document.print draws; the action handlers call it right after
	 * grabVars.
	 */
	private void getOtherInfoForSchool(String school, String year,
			String district) {
		SchoolInfo si = new SchoolInfo(year, district, school);
		staticPrince = si.getPrincipalName();
		staticSchoolName = si.getSchoolName();
	} // END METHOD GETOTHERFORINFOSCHOOL

	/**
	 * Builds the first school list: "000", then element 1 of each SchoolInfo row, with "CHECK
	 * SPONSOR FILE" for a blank entry. A null result gives just the placeholder and an empty one
	 * gives "000" plus the placeholder. getPopup clears the combo built from this list and refills
	 * it from SetupValue.getSchools.
	 */
	private Vector getSchoolVector() {
		String year = "";
		// The school year follows the month in the first two characters of am.getDate(): months 8
		// and up use getCurrentYear, earlier months getPreviousYear, so a date starting "09" takes
		// the current year and one starting "03" the previous one.
		if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {
			year = am.getCurrentYear(am.getDate());
		} else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {
			year = am.getPreviousYear(am.getDate());
		} // END IF

		SchoolInfo si = new SchoolInfo(year);

		Vector workingVector = new Vector();
		workingVector = si.getVectorOfSchoolAndDistrictNumbers();

		staticSchoolVector = new Vector();

		if (workingVector != null) {
			staticSchoolVector.add("000");
			if (workingVector.size() > 0) {
				for (int i = 0; i < workingVector.size(); i++) {
					Vector tempVec = new Vector();
					tempVec = (Vector) workingVector.elementAt(i);
					String tempDis = tempVec.elementAt(1).toString();
					if (tempDis != null && !tempDis.equals("")) {
						staticSchoolVector.addElement(tempDis);
					} else {
						staticSchoolVector
								.add("CHECK SPONSOR FILE");
					} // END IF
				} // END FOR LOOP
			} else {
				staticSchoolVector.add("CHECK SPONSOR FILE");
			} // END IF
		} else {
			staticSchoolVector.add("CHECK SPONSOR FILE");
		} // END OUTER IF

		return staticSchoolVector;

	} // END METHOD GETSCHOOLVECTOR

	// Displays selected date
	public void showDate(JTextField datetxt) {
		// get the users selected date
		String curDateStr = datetxt.getText();

		// check to insert slashes in 6 and 8 digit dates
		if (curDateStr.length() == 6) {
			// Six digits are read as MMDDYY and become MM/DD/YY; that eight-character result then
			// passes the ten-character step below untouched.
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = month + "/" + day + "/" + year;
		}

		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			// Eight digits with no slash are read as MMDDYYYY and become MM/DD/YYYY, which the
			// ten-character step below rebuilds unchanged.
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = month + "/" + day + "/" + year;
		}

		// Any ten-character text is rebuilt from positions 0-2, 3-5 and 6-10, so whatever
		// separators it had become slashes, as MM-DD-YYYY turns into MM/DD/YYYY.
		if (curDateStr.length() == 10) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(3, 5);
			String year = curDateStr.substring(6);
			curDateStr = month + "/" + day + "/" + year;
		}

		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}

		SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		// Open frame for selecting date
		GetADate newDate = new GetADate(curDateStr);

		// Get users date and store it
		String newDateStr = newDate.UsersInputDate;

		// A null result from the date picker becomes empty before FormatDate sees it.
		if (newDateStr == null)
			newDateStr = "";

		// Format user date to mm/dd/yyyy
		FormatDate fd = new FormatDate(newDateStr);

		// Get formatted date
		String formDateStr = fd.returnFormattedDate;
		// Make date have slashes for display
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8,
				9);

		// Display the date
		datetxt.setText(finDateStr);

	} // end showdate

	/**
	 * Builds the district list the same way as getSchoolVector but from element 2 of each row,
	 * then trims it; getPopup appends the district from master.getSA() to the combo built from it.
	 */
	private Vector getDistrictVector() {
		String year = "";
		if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {
			year = am.getCurrentYear(am.getDate());
		} else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {
			year = am.getPreviousYear(am.getDate());
		} // END IF

		SchoolInfo si = new SchoolInfo(year);

		Vector workingVector = new Vector();
		workingVector = si.getVectorOfSchoolAndDistrictNumbers();

		staticDistrictVector = new Vector();

		if (workingVector != null) {
			staticDistrictVector.add("000");
			if (workingVector.size() > 0) {
				for (int i = 0; i < workingVector.size(); i++) {
					Vector tempVec = new Vector();
					tempVec = (Vector) workingVector.elementAt(i);
					String tempDis = tempVec.elementAt(2).toString();
					if (tempDis != null && !tempDis.equals("")) {
						staticDistrictVector.add(tempDis);
					} else {
						staticDistrictVector
								.add("CHECK SPONSOR FILE");
					} // END IF
				} // END FOR LOOP
			} else {
				staticDistrictVector.add("CHECK SPONSOR FILE");
			} // END IF
		} else {
			staticDistrictVector.add("CHECK SPONSOR FILE");
		} // END OUTER IF

		if (staticDistrictVector.size() > 0) {
			// Removes every entry between the first and the last, walking down from size-2 to 1 so
			// the indexes still to be removed stay valid. For ["000", A, B, C] it removes B, then
			// A, and leaves ["000", C]; lists of one or two entries are left as they are.
			for (int q = staticDistrictVector.size() - 2; q > 0; q--) {
				staticDistrictVector.removeElementAt(q);
			} // END FOR LOOP
		} // END IF
		return staticDistrictVector;

	} // END METHOD GETDISTRICTVECTOR

	// Gets the students of one homeroom for the chosen year, as-of date
	// and grade span.
	private Vector getRoster(String teacher, String prince,
			String schoolName) {

		// staticTeach holds the homeroom name that Document.print centres under the title.
		staticTeach = "";
		staticTeach = teacher;

		// Create a new vector to eventually hold the values
		Vector classVec = new Vector();

		String rosterQuery = "";

		// If we are on school 700 and are not limited by PK
		if ((hasKP & userSchool.equals("700")) == true) {
			// Three query shapes: both school-"700" branches, with or without pk, build the same
			// text with no district or school filter, so every school's students for the year
			// match; any other school filters on userDistrict and userSchool.
			rosterQuery = "SELECT stfname, stmidname, stlname, stgrade, stsidno, stethnic, stgender ";
			// An empty homeroom also matches rows where sthomeroom is null; getHomeroomTeachers
			// turns a null homeroom into "", so that entry collects the students with no homeroom.
			if (!teacher.equals("")) {
				rosterQuery += "FROM stu0001 WHERE styear = '"
						+ sqlText(userYear.trim()) + "' AND "
						+ "stu0001.sthomeroom = '"
						+ sqlText(teacher.trim()) + "' ";
			} else {
				rosterQuery += "FROM stu0001 WHERE styear = '"
						+ sqlText(userYear.trim()) + "' AND "
						+ "(stu0001.sthomeroom = '"
						+ sqlText(teacher.trim())
						+ "' or sthomeroom is null) ";
			} // END IF TEACHER NOT SPACES
			// Shared filter: stold must not be 'Y', the entry date must be on or before the as-of
			// date or absent, the leave date after it or absent, and the grade, read through
			// to_number with format '00', must fall within the span. With a span of -1 to 12,
			// grades -1 and 12 pass and 13 does not. Rows sort by last, first and middle name.
			rosterQuery += "AND stold != 'Y' AND " + "(stu0001.stedate <= '"
					+ sqlText(userDate)
					+ "' or stu0001.stedate is null) AND "
					+ "(stu0001.stldate is null or stu0001.stldate > '"
					+ sqlText(userDate) + "') AND "
					+ "to_number(stu0001.stgrade,'00') >= '"
					+ sqlText(userGradeFrom)
					+ "' and to_number(stu0001.stgrade,'00') <= '"
					+ sqlText(userGradeTo)
					+ "' "
					+ "ORDER BY stlname, stfname, stmidname";

		} // END IF
		/*
		 * If we are on school 700 and are limited by PK. YOU MUST LOOK AT
		 * THIS AND THE NEXT ELSE
		 */
		else if ((hasKP & userSchool.equals("700")) == false
				& userSchool.equals("700") == true) {
			rosterQuery = "SELECT stfname, stmidname, stlname, stgrade, stsidno, stethnic, stgender ";
			if (!teacher.equals("")) {
				rosterQuery += "FROM stu0001 WHERE styear = '"
						+ sqlText(userYear.trim()) + "' AND "
						+ "stu0001.sthomeroom = '"
						+ sqlText(teacher.trim()) + "' ";
			} else {
				rosterQuery += "FROM stu0001 WHERE styear = '"
						+ sqlText(userYear.trim()) + "' AND "
						+ "(stu0001.sthomeroom = '"
						+ sqlText(teacher.trim())
						+ "' or sthomeroom is null) ";
			} // END IF TEACHER NOT SPACES
			rosterQuery += "AND stold != 'Y' AND " + "(stu0001.stedate <= '"
					+ sqlText(userDate)
					+ "' or stu0001.stedate is null) AND "
					+ "(stu0001.stldate is null or stu0001.stldate > '"
					+ sqlText(userDate) + "') AND "
					+ "to_number(stu0001.stgrade,'00') >= '"
					+ sqlText(userGradeFrom)
					+ "' and to_number(stu0001.stgrade,'00') <= '"
					+ sqlText(userGradeTo)
					+ "' "
					+ "ORDER BY stlname, stfname, stmidname";

		} // END IF
		else {
			// Every user value goes into a quoted literal after sqlText doubles any single quote
			// in it.
			rosterQuery = "SELECT stfname, stmidname, stlname, stgrade, stsidno, stethnic, stgender "
					+ "FROM stu0001 WHERE stu0001.stdistrict = '"
					+ sqlText(userDistrict.trim())
					+ "' "
					+ "AND stu0001.stschool = '"
					+ sqlText(userSchool.trim()) + "' AND ";

			if (!teacher.equals("")) {
				rosterQuery += "styear = '" + sqlText(userYear.trim())
						+ "' AND " + "stu0001.sthomeroom = '"
						+ sqlText(teacher.trim()) + "' ";
			} else {
				rosterQuery += "styear = '" + sqlText(userYear.trim())
						+ "' AND " + "(stu0001.sthomeroom = '"
						+ sqlText(teacher.trim())
						+ "' or sthomeroom is null) ";
			} // END IF TEACHER NOT SPACES
			rosterQuery += "AND stold != 'Y' AND " + "(stu0001.stedate <= '"
					+ sqlText(userDate)
					+ "' or stu0001.stedate is null) AND "
					+ "(stu0001.stldate is null or stu0001.stldate > '"
					+ sqlText(userDate) + "') AND "
					+ "to_number(stu0001.stgrade,'00') >= '"
					+ sqlText(userGradeFrom)
					+ "' and to_number(stu0001.stgrade,'00') <= '"
					+ sqlText(userGradeTo)
					+ "' "
					+ "ORDER BY stlname, stfname, stmidname";

		} // END IF

		// Echoes the finished query to the console.
		System.out.println(rosterQuery);

		// Execute the query
		try {
			// SQL Query
			rs = dlink.executeQuery(rosterQuery,false);

			// A null result counts as no access: the user is told, the dialog cursor returns to
			// default and the method returns null.
			if (rs == null) {
				String message1 = "Could not access \"Student Master\".";
				JOptionPane.showMessageDialog(null, message1, "Error",
						JOptionPane.ERROR_MESSAGE);
				mainDialog.setCursor(defCur);
				classVec = null;
			} // end not resource set

			else {

				// No matching student is reported only on the console and also yields null.
				if (!rs.first()) {
					String message1 = "Could not find students for this homeroom teacher.";
					System.out.println(message1);

					classVec = null;
				} // end if no records
				else {
					// Moves back to the first row so the do-while reads it before rs.next()
					// advances.
					rs.first();
					do {

						Vector aVec = new Vector();

						String studentLName = "";
						// Each text column follows the same rule: null becomes "", anything else
						// is trimmed.
						if ((rs.getString("stlname") == null)
								| rs.getString("stlname") == "") {
							studentLName = "";
						} else {

							studentLName = "";
							studentLName = rs.getString("stlname")
									.trim();
						}

						///////////////////////////////////////

						String studentFName = "";
						if ((rs.getString("stfname") == null)
								| rs.getString("stfname") == "") {
							studentFName = "";
						} else {

							studentFName = "";
							studentFName = rs.getString("stfname")
									.trim();
						}

						///////////////////////////////////////

						String studentMidName = "";
						if ((rs.getString("stmidname") == null)
								| rs.getString("stmidname") == "") {
							studentMidName = "";
						} else {

							studentMidName = "";
							studentMidName = rs.getString("stmidname")
									.trim();
						}

						////////////////////////////////////////

						String studentFullName = "";
						// Names are joined as "LAST, FIRST MIDDLE" and then passed through
						// trimStringToTwentyFive.
						studentFullName = studentLName + ", "
								+ studentFName + " "
								+ studentMidName;

						studentFullName = am
								.trimStringToTwentyFive(studentFullName);

						////////////////////////////////////////

						String studentSID = "";
						if ((rs.getString("stsidno") == null)
								| rs.getString("stsidno") == "") {
							studentSID = "";
						} else {

							studentSID = "";
							studentSID = rs.getString("stsidno")
									.trim();
						}

						///////////////////////////////////////

						String studentGrade = "";
						if ((rs.getString("stgrade") == null)
								| rs.getString("stgrade") == "") {
							studentGrade = "";
						} else {
							studentGrade = "";
							studentGrade = rs.getString("stgrade")
									.trim();
						}

						///////////////////////////////////////

						String stethnic = "";
						if (((rs.getString("stethnic") == null) | (rs
								.getString("stethnic") == "")) == true) {
							stethnic = "";
						} else {
							stethnic = "";
							stethnic = rs.getString("stethnic")
									.trim();
						}

						String stgender = "";
						if (((rs.getString("stgender") == null) | (rs
								.getString("stgender") == "")) == true) {
							stgender = "";
						} else {
							stgender = "";
							stgender = rs.getString("stgender")
									.trim();
						}

						///////////////////////////////////////

						aVec.add(studentFullName);
						// Row layout is name, SID, grade, ethnic code, gender; Document.print
						// reads elements 0 to 4 and create_breakdownH reads 1 to 4 in this order,
						// so the positions must stay fixed.
						aVec.add(studentSID);
						aVec.add(studentGrade);
						aVec.add(stethnic);
						aVec.add(stgender);

						classVec.add(aVec);

					} while (rs.next());

				} // end else
			} // end else
		} // end try

		catch (SQLException e) {
			// Walks the chained SQLExceptions, printing each message, and leaves the cursor at
			// default and the result null.
			SQLException ex = e;
			while (ex != null) {
				String message3 = "SQL Exception: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);

				mainDialog.setCursor(defCur);
				classVec = null;
			} // end while
		} // end catch

		// totalCountOfStudents is static, so a null result leaves the previous call's count in
		// place; Document.print draws it in the total line.
		if (classVec != null) {
			if (classVec.size() > 0) {
				totalCountOfStudents = classVec.size();
			} else {
				totalCountOfStudents = 0;
			} // END IF
		} // END IF
		return classVec;

	} // end getRoster

	/**
	 * Lists the distinct homerooms for the chosen year, as-of date and grade span as rows of
	 * [false, homeroom], ready for the selection table. It returns null on no access or no rows,
	 * and the Select path checks for that null before building a table.
	 */
	private Vector getHomeroomTeachers() {
		// Set the cursor to waiting
		mainDialog.setCursor(waitCur);

		// Instantiate a new vector to eventually hold the values
		Vector hrVec = new Vector();

		// Instantiate a new vector to hold the values for each row
		// in preparation for adding it to hrVec
		Vector tempVec = new Vector();

		String homeRoomQuery = "";

		// If we are on school 700 and not limited by a Principals Key
		if ((hasKP & userSchool.equals("700")) == true) {
			// Same three-way choice as getRoster: both school-"700" forms skip the district and
			// school filter and the last form adds them. This query keeps the date and grade tests
			// but not the stold test used in the student queries.
			homeRoomQuery = "SELECT DISTINCT sthomeroom FROM stu0001 WHERE stu0001.styear = '"
					+ sqlText(userYear)
					+ "' AND "
					+ "(stu0001.stedate <= '"
					+ sqlText(userDate)
					+ "' or stu0001.stedate is null) AND "
					+ "(stu0001.stldate is null or stu0001.stldate > '"
					+ sqlText(userDate)
					+ "') AND "
					+ "to_number(stu0001.stgrade,'00') >= '"
					+ sqlText(userGradeFrom)
					+ "' and to_number(stu0001.stgrade,'00') <= '"
					+ sqlText(userGradeTo)
					+ "' "
					+ "ORDER BY sthomeroom";
		} // END IF
		/*
		 * If we are on school 700 and are limited by PK. You must look at
		 * this homeroom query as well as the final else statement
		 */
		else if ((hasKP & userSchool.equals("700")) == false
				& userSchool.equals("700") == true) {
			homeRoomQuery = "SELECT DISTINCT sthomeroom FROM stu0001 WHERE stu0001.styear = '"
					+ sqlText(userYear)
					+ "' AND "
					+ "(stu0001.stedate <= '"
					+ sqlText(userDate)
					+ "' or stu0001.stedate is null) AND "
					+ "(stu0001.stldate is null or stu0001.stldate > '"
					+ sqlText(userDate)
					+ "') AND "
					+ "to_number(stu0001.stgrade,'00') >= '"
					+ sqlText(userGradeFrom)
					+ "' and to_number(stu0001.stgrade,'00') <= '"
					+ sqlText(userGradeTo)
					+ "' "
					+ "ORDER BY sthomeroom";
		} // END IF
		else {
			homeRoomQuery = "SELECT DISTINCT sthomeroom FROM stu0001 WHERE stu0001.styear = '"
					+ sqlText(userYear)
					+ "' AND "
					+ "stschool = '"
					+ sqlText(userSchool.trim())
					+ "' AND "
					+ "stu0001.stdistrict = '"
					+ sqlText(userDistrict.trim())
					+ "' AND "
					+ "(stu0001.stedate <= '"
					+ sqlText(userDate)
					+ "' or stu0001.stedate is null) AND "
					+ "(stu0001.stldate is null or stu0001.stldate > '"
					+ sqlText(userDate)
					+ "') AND "
					+ "to_number(stu0001.stgrade,'00') >= '"
					+ sqlText(userGradeFrom)
					+ "' and to_number(stu0001.stgrade,'00') <= '"
					+ sqlText(userGradeTo)
					+ "' "
					+ "ORDER BY sthomeroom";
		} // END IF

		// Printed so the generated SQL can be checked from the console.
		System.out.println(homeRoomQuery);

		// Execute the query

		try {
			// SQL Query
			rs = dlink.executeQuery(homeRoomQuery,false);

			// No result set means no access: message, default cursor, null result.
			if (rs == null) {
				String message1 = "Could not access \"Student Master\".";
				JOptionPane.showMessageDialog(null, message1, "Error",
						JOptionPane.ERROR_MESSAGE);

				mainDialog.setCursor(defCur);
				hrVec = null;
			} // end not resource set
			else if (!rs.first()) {
				// No homeroom matched: the user is told, the result is null and the options dialog
				// stays as it was.
				String message1 = "Could not find teachers' rosters with the specified criteria.";
				hrVec = null;
				JOptionPane.showMessageDialog(null, message1, "Error",
						JOptionPane.ERROR_MESSAGE);

				mainDialog.setCursor(defCur);
			} // end if no records
			else {
				do {

					tempVec = new Vector();
					String teacher = "";

					if ((rs.getString("sthomeroom") == null)
							| rs.getString("sthomeroom") == "") {
						teacher = "";
					} else {
						teacher = "";
						teacher = rs.getString("sthomeroom").trim();
					}

					// Column 0 starts unticked as a Boolean, the class
					// reportsTableModel.getColumnClass reports for the check-box column; column 1
					// is the homeroom name that create_jasper_data reads back.
					tempVec.add(new Boolean(false));
					tempVec.add(teacher);

					hrVec.add(tempVec);

				} while (rs.next()); // END DO LOOP

			} // END ELSE

		} // END TRY

		catch (SQLException e) {

			SQLException ex = e;
			while (ex != null) {
				String message3 = "SQL Exception: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
				mainDialog.setCursor(defCur);
				hrVec = null;
			} // end while
		} // end catch
		return hrVec;
	} // END METHOD GETHOMEROOMTEACHERS

	// Reads and fills program vars from the stored user preferences
	private void readTextFile() {

		try {
			try {
				// Each key sits in its own try, so a key that fails to load leaves its field at
				// the previous or static default value while the rest still load. The keys are
				// year, district, school, date, gdfrom and gdto under "stHmrmSignatures".
				userYear = mp.getPreference("stHmrmSignatures", "year");
			} catch (Exception getsetup) {
			}
			try {
				userDistrict = mp.getPreference("stHmrmSignatures",
						"district");
			} catch (Exception getsetup) {
			}
			try {
				userSchool = mp.getPreference("stHmrmSignatures", "school");
			} catch (Exception getsetup) {
			}
			try {
				userDate = mp.getPreference("stHmrmSignatures", "date");
			} catch (Exception getsetup) {
			}
			try {
				userGradeFrom = mp.getPreference("stHmrmSignatures", "gdfrom");
			} catch (Exception getsetup) {
			}
			try {
				userGradeTo = mp.getPreference("stHmrmSignatures", "gdto");
			} catch (Exception getsetup) {
			}
		} catch (Exception readfile) {
			readfile.printStackTrace();
		}

	} // End Of readTextFile

	/**
	 * Stores the same six keys readTextFile reads; the handlers call it after grabVars so the
	 * saved values are the ones just chosen. One try covers all six, so a failure skips every key
	 * after it.
	 */
	private void writeTextFile() {
		// Put user preferences in the preference store
		try {
			mp.setPreference("stHmrmSignatures", "year", userYear);
			mp.setPreference("stHmrmSignatures", "district", userDistrict);
			mp.setPreference("stHmrmSignatures", "school", userSchool);
			mp.setPreference("stHmrmSignatures", "date", userDate);
			mp.setPreference("stHmrmSignatures", "gdfrom", userGradeFrom);
			mp.setPreference("stHmrmSignatures", "gdto", userGradeTo);
		} // END TRY
		catch (Exception setpref) {
			setpref.printStackTrace();
		}
	} // End Of writing preferences

	/**
	 * Sets every option field to a starting value and writes the same six values to
	 * txt/stHmrmSignatures.dat, comma-separated with a trailing comma: the school year from the
	 * month rule, district and school "000", today's date from am, and grades -1 to 99.
	 */
	private void writeNonExistentTextFile() {
		try {
			FileWriter fw = new FileWriter("txt/stHmrmSignatures.dat");
			PrintWriter pw = new PrintWriter(fw);
			if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {
				userYear = am.getCurrentYear(am.getDate());
			} else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {
				userYear = am.getPreviousYear(am.getDate());
			} // END IF
			pw.print(userYear + ",");
			userDistrict = "000";
			pw.print(userDistrict + ",");
			userSchool = "000";
			pw.print(userSchool + ",");
			userDate = am.getDate();
			pw.print(userDate + ",");
			userGradeFrom = "-1";
			pw.print(userGradeFrom + ",");
			userGradeTo = "99";
			pw.print(userGradeTo + ",");

			// CLOSE THE FILE OUT
			fw.flush();
			// The FileWriter is flushed and closed after all six values have gone through the
			// PrintWriter wrapped around it.
			fw.close();
			pw.close();
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe);
			JOptionPane
					.showMessageDialog(null,
							"The file, \"stHmrmSignatures.dat,\" cannot be found!");
		} // END CATCH
		catch (IOException ioe) {
			System.out.println(ioe);
		}
	} // END METHOD WRITE NONEXISTENTTEXTFILE

	/**
	 * Handles single clicks only; when column 5 is selected its text, if not blank, is parsed as
	 * an integer into a local value.
	 */
	private void mainTable_mousePressed(MouseEvent me) {
		// MAKE SURE THE PERSON CLICKED ONCE
		if (me.getClickCount() == 1) {
			int myCol = mainTable.getSelectedColumn();
			int myRow = mainTable.getSelectedRow();

			if (myCol == 5) {
				String temp = mainTable.getValueAt(myRow, myCol).toString();
				int tempInt = 0;
				if (!((temp.equals("")) | (temp == null))) {
					tempInt = Integer.parseInt(mainTable.getValueAt(
							myRow, myCol).toString().trim());
				} // END IF NOT BLANK
			} // END IF COLUMN 5
		} // END IF THEY CLICKED ONCE
	} // END METHOD MOUSEPRESSED

	/**
	 * Builds and shows the homeroom selection frame around vec and returns it; the caller keeps
	 * the frame in jfr so closeAll can dispose of it.
	 */
	private JFrame getTable(JFrame jf, String whichOne, Vector vec) {
		// SET CURSOR TO WAITING
		mainDialog.setCursor(waitCur);
		// CREATE A NEW VECTOR TO HOLD THE DATA
		Vector dataVec = new Vector();
		// dataVec is the caller's vector itself, not a copy, so the table model reads and writes
		// teacherVec's rows directly.
		dataVec = vec;
		// USE THE DUMMY MATRIX
		if (whichOne.trim().equalsIgnoreCase("dummy")) {
			// CREATE NEW VECTOR
			Vector tempVec = new Vector();
			// CHECKBOX VALUE
			tempVec.addElement(new Boolean(false));
			// SELECT
			tempVec.addElement("");

			// In "dummy" mode seven references to one row are appended, so editing any of them
			// changes all seven.
			dataVec.add(tempVec);
			dataVec.add(tempVec);
			dataVec.add(tempVec);
			dataVec.add(tempVec);
			dataVec.add(tempVec);
			dataVec.add(tempVec);
			dataVec.add(tempVec);

		} // END THE DUMMY criterion
		else if (whichOne.trim().equalsIgnoreCase("main")) {
		}
		// CREATE HEADERS TO ADD
		Vector headerVector = new Vector();
		// Two headers, one for each value in the rows built by getHomeroomTeachers.
		headerVector.addElement("SELECT");
		headerVector.addElement("HOMEROOM TEACHER");

		// Create a new table model to fill the table with vector values
		reportsTableModel tableModel = new reportsTableModel(dataVec,
				headerVector, dataVec.size(), headerVector.size());

		// Wrap the table model in a TableSorter so the headers can sort it
		TableSorter ts = new TableSorter(tableModel);

		// The table shows the TableSorter, so header clicks reorder the view and
		// create_jasper_data reads rows in the order shown.
		mainTable = new JTable(ts);
		ts.addMouseListenerToHeaderInTable(mainTable);
		// Only "main" mode gets the click handler.
		if (whichOne.trim().equalsIgnoreCase("main")) {
			mainTable.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					mainTable_mousePressed(me);
				}
			});
		}
		// Selection is by whole row; ticking is done by editing the Boolean cell.
		mainTable.setCellSelectionEnabled(false);
		mainTable.setRowSelectionAllowed(true);
		mainTable.setColumnSelectionAllowed(false);
		TableColumn column2 = null;

		for (int j = 0; j < headerVector.size(); j++) {
			column2 = mainTable.getColumnModel().getColumn(j);

			// The SELECT column is fixed at 80 pixels and the homeroom column takes the remaining
			// width.
			if (j == 0) {
				column2.setMinWidth(80);
				column2.setMaxWidth(80);
			}
		} // END FOR LOOP
		// Create a new panel to hold table
		JPanel jlabPanel = new JPanel(new GridLayout(1, 1));
		jlabPanel.setBackground(greenColor);
		jlabPanel.setForeground(yellowColor);
		JLabel jLab = new JLabel("Homeroom Teacher's Affidavit",
				JLabel.CENTER);
		jLab.setBackground(greenColor);
		jLab.setForeground(yellowColor);
		jlabPanel.add(jLab);

		JPanel tablePanel = new JPanel(new GridLayout(1, 1));
		tablePanel.setBackground(greenColor);
		tablePanel.setForeground(yellowColor);

		tablePanel
				.add(new JScrollPane(mainTable,
						ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
						ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED));

		// Four equal cells: two empty spacer labels push Close and Print Selections to the right
		// half.
		JPanel buttonPanel = new JPanel(new GridLayout(1, 4));
		buttonPanel.setBackground(greenColor);
		buttonPanel.setForeground(yellowColor);

		mainCloseButton = new JButton("Close");
		mainCloseButton.setToolTipText("Close");
		mainCloseButton.setMnemonic('C');

		// A typed key on the focused button acts like a click, for Close here and for Print
		// Selections below.
		mainCloseButton.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				// CALL THE CLOSE ALL METHOD
				closeAll();
			} // END KEY TYPED
		});

		mainCloseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// CALL THE CLOSE ALL METHOD
				closeAll();
			} // END ACTION PERFORMED
		});

		mainPrintButton = new JButton("Print Selections");
		mainPrintButton
				.setToolTipText("Print selected homeroom teacher(s) affidavit(s)");
		mainPrintButton.setMnemonic('P');

		// Prints only when the table has rows; create_jasper_report(false) then takes just the
		// ticked rows, and the table frame stays open afterwards.
		mainPrintButton.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				if (mainTable.getRowCount() != 0) {

					try {
						create_jasper_report(false);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} // END IF ROW COUNT NOT 0
			} // END KEY TYPED METHOD

		});

		mainPrintButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (mainTable.getRowCount() != 0) {

					try {
						create_jasper_report(false);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				} // END IF ROW COUNT NOT 0
			} // END ACTION PERFORMED METHOD
		});

		// SPACER LABELS
		JLabel aLabel = new JLabel("");
		aLabel.setBackground(greenColor);
		aLabel.setForeground(yellowColor);
		JLabel bLabel = new JLabel("");
		bLabel.setBackground(greenColor);
		bLabel.setForeground(yellowColor);

		buttonPanel.add(aLabel);
		buttonPanel.add(bLabel);
		buttonPanel.add(mainCloseButton);
		buttonPanel.add(mainPrintButton);
		// DISPOSE OF THE FRAME
		if (jf != null) {
			// A frame passed in is disposed before the new one is built, so it does not stay on
			// screen beside it.
			jf.dispose();
		} // END IF
		// The frame is half the screen width and the screen height less 235; on a 1280 by 1024
		// screen that is 640 by 789, placed at 200, 200.
		jf = new JFrame();

		// Add components to the frame content pane
		jf.getContentPane().add(jlabPanel, BorderLayout.NORTH);
		jf.getContentPane().add(tablePanel, BorderLayout.CENTER);
		jf.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		// SIZE THE FRAME
		jf.setSize((int) Toolkit.getDefaultToolkit().getScreenSize()
				.getWidth() / 2, (int) Toolkit.getDefaultToolkit()
				.getScreenSize().getHeight() - 235);
		jf.setTitle("Homeroom Teacher's Affidavit     stHmrmSignatures   "
				+ getVersion());
		jf.setLocation(200, 200);
		jf.setVisible(true);

		// Set the cursor back to its original state
		mainDialog.setCursor(defCur);
		// The cursor is reset before the new frame is returned.
		return jf;
	} // END METHOD GETTABLE FRAME

	/**
	 * Copies the dialog into the static option fields. School and district come from their combos
	 * unless the user is a pk user outside school "700", whose values stay as set in the
	 * constructor. The year comes from the editable year combo, so typed text counts, and the
	 * grade bounds are the combo strings such as "-1".
	 */
	private void grabVars() {
		if (! (hasKP & !userSchool.trim().equals("700"))){
			userSchool = schoolCombo.getSelectedItem().toString().trim();
			userDistrict = districtCombo.getSelectedItem().toString()
					.trim();
		} // END IF
		userYear = yrCombo.getSelectedItem().toString().trim();
		userDate = datejtf.getText().trim();
		userGradeFrom = gradeCombo.getSelectedItem().toString();
		userGradeTo = gradeCombo2.getSelectedItem().toString();
	} // END METHOD GRABVARS

	/**
	 * Only the year is checked: returns 1 when it is non-empty and 0 after showing a message, and
	 * every print or select handler stops on 0.
	 */
	private int checkIntegrity() {
		int tempInt = 0;
		if (yrCombo.getSelectedItem().toString().equals("")) {
			String message1 = "Please enter a number for the year field.";
			JOptionPane.showMessageDialog(null, message1, "Error",
					JOptionPane.ERROR_MESSAGE);
			jfr.setCursor(defCur);
			tempInt = 0;
		} // END IF
		else {
			tempInt = 1;
		} // END ELSE
		return tempInt;
	} // END METHOD CHECK INTEGRITY

	// Opens options popup
	private void getPopup() {
		// GetCurrYear supplies the value preselected in the year combo.
		GetCurrYear gy = new GetCurrYear();
		// District panel
		JPanel districtPanel = new JPanel(new GridLayout(1, 2));
		districtPanel.setBackground(greenColor);
		districtPanel.setForeground(yellowColor);

		JLabel districtLabel = new JLabel(" DISTRICT:");
		districtLabel.setBackground(greenColor);
		districtLabel.setForeground(yellowColor);
		Vector districtVector = new Vector();
		districtVector = getDistrictVector();
		districtCombo = new PAMSComboBox(districtVector);
		// pk users outside school "700" cannot change district or school here; the same test in
		// grabVars keeps their constructor values.
		if (hasKP & !userSchool.trim().equals("700")) {
			districtCombo.setEnabled(false);
		} // END IF
		districtCombo.setToolTipText("Select district number");
		// The saved district is selected before the SA district is added to the list.
		districtCombo.setSelectedItem(userDistrict);
		districtPanel.add(districtLabel);
		districtPanel.add(districtCombo);
		districtCombo.removeAll();
		districtCombo.addItem(master.getSA().getDistrict());
				
		// School panel
		JPanel schoolPanel = new JPanel(new GridLayout(1, 2));
		schoolPanel.setBackground(greenColor);
		schoolPanel.setForeground(yellowColor);

		JLabel schoolLabel = new JLabel(" SCHOOL:");
		schoolLabel.setBackground(greenColor);
		schoolLabel.setForeground(yellowColor);
		schooljtf = new JTextField(userSchool);

		// This vector holds the school numbers
		Vector schoolVector = new Vector();
		// Call this method to fill the vector

		schoolVector = getSchoolVector();

		// Update the school jlist combo
		schoolCombo = new PAMSComboBox(schoolVector);
		if (hasKP & !userSchool.trim().equals("700")) {
			schoolCombo.setEnabled(false);
		} // END IF
		schoolCombo.setToolTipText("Select school number");
		// The saved school is selected here, but the list is cleared right after and refilled from
		// SetupValue.
		schoolCombo.setSelectedItem(userSchool);

		schoolPanel.add(schoolLabel);
		schoolPanel.add(schoolCombo);
		// School numbers come from SetupValue.getSchools for the SA's current year and the
		// master's district, using column 0 of each row. The catch is empty, so a failure leaves
		// the list with whatever was added before it.
		schoolCombo.removeAllItems();

		try{
			// Console trace of the master and SA districts used for the lookup.
			System.out.println("MDist : "+master.getDistrict()+" saDist: "+master.getSA().getDistrict());
			
			PamsData SchoolPD = SetupValue.getSchools(dLink, master.getSA(),
					master.getSA().getCurrentYear(),master.getDistrict());
			for (int i = 0; i < SchoolPD.getRowCount(); i++) {
				schoolCombo.addItem(SchoolPD.getRow(i).elementAt(0));
			}
		}catch(Exception e){}
		// Year panel
		JPanel yearPanel = new JPanel(new GridLayout(1, 2));
		yearPanel.setBackground(greenColor);
		yearPanel.setForeground(yellowColor);
		JLabel yearLabel = new JLabel(" YEAR:");
		yearLabel.setBackground(greenColor);
		yearLabel.setForeground(yellowColor);
		Vector vocyearsV = new Vector(1, 1);
		vocyearsV = getvocYears();
		// Six school-year choices from getvocYears; the combo is editable, so grabVars may also
		// receive typed text.
		yrCombo = new JComboBox(vocyearsV);
		yrCombo.setSelectedItem(gy.getDate());
		yrCombo.setEditable(true);
		yrCombo.setToolTipText("Select year");
		yearPanel.add(yearLabel);
		yearPanel.add(yrCombo);

		JPanel datePanel = new JPanel(new GridLayout(1, 2));
		datePanel.setBackground(greenColor);
		datePanel.setForeground(yellowColor);
		JLabel dateLabel = new JLabel(" AS OF DATE:");
		dateLabel.setBackground(greenColor);
		dateLabel.setForeground(yellowColor);
		// Starts from the saved or default as-of date; pressing the mouse in the field opens the
		// picker through showDate, which writes the chosen date back.
		datejtf = new JTextField(userDate);
		datejtf.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				showDate(datejtf);
			}
		});
		datejtf.setToolTipText("Select as of date");
		datePanel.add(dateLabel);
		datePanel.add(datejtf);

		JPanel gradePanel = new JPanel(new GridLayout(1, 4));
		gradePanel.setBackground(greenColor);
		gradePanel.setForeground(yellowColor);
		JLabel gradeFromLabel = new JLabel(" GRADE SPAN:");
		gradeFromLabel.setToolTipText("Enter the beginning grade span.");
		gradeFromLabel.setBackground(greenColor);
		gradeFromLabel.setForeground(yellowColor);
		SchoolInfo si = new SchoolInfo(userYear, userDistrict, userSchool);

		// GETTING GRADES
		Vector gradesVector = new Vector();
		// Grade choices run from "-1" to "99", 101 strings that feed the to_number range test in
		// the queries; the same list is built again for the upper bound.
		for (int i = -1; i < 100; i++) {
			gradesVector.addElement((new Integer(i)).toString());
		}
		gradeCombo = new PAMSComboBox(gradesVector);
		gradeCombo.setSelectedItem(userGradeFrom);
		JLabel gradeToLabel = new JLabel("      TO");
		gradeToLabel.setToolTipText("Enter grade span.");
		gradeToLabel.setBackground(greenColor);
		gradeToLabel.setForeground(yellowColor);
		SchoolInfo si2 = new SchoolInfo(userYear, userDistrict, userSchool);

		// GETTING GRADES
		Vector gradesVector2 = new Vector();
		for (int x = -1; x < 100; x++) {
			gradesVector2.addElement((new Integer(x)).toString());
		}
		gradeCombo2 = new PAMSComboBox(gradesVector2);
		gradeCombo2.setSelectedItem(userGradeTo);
		gradePanel.add(gradeFromLabel);
		gradePanel.add(gradeCombo);
		gradePanel.add(gradeToLabel);
		gradePanel.add(gradeCombo2);

		JPanel doubleSpacePanel = new JPanel(new GridLayout(1, 2));
		doubleSpacePanel.setBorder(new LineBorder(greenColor));
		doubleSpacePanel.setBackground(greenColor);
		JLabel doubleSpaceLabel = new JLabel(" DOUBLE SPACE:");
		doubleSpaceLabel.setBackground(greenColor);
		doubleSpaceLabel.setForeground(yellowColor);
		doubleSpaceCB = new JCheckBox();
		// Double spacing starts on; when ticked, create_jasper_data adds a second row per student
		// and Document.print steps rows by 30 points instead of 10.
		doubleSpaceCB.setSelected(true);
		doubleSpaceCB
				.setToolTipText(" If checked, will double space signature lines.");
		doubleSpaceCB.setBackground(greenColor);
		doubleSpaceCB.setForeground(yellowColor);
		doubleSpacePanel.add(doubleSpaceLabel);
		doubleSpacePanel.add(doubleSpaceCB);

		JPanel spedPanel = new JPanel(new GridLayout(1, 4));
		spedPanel.setBackground(greenColor);
		JLabel spedLabel = new JLabel("Is JSped Installed?");
		spedLabel.setForeground(yellowColor);

		// Yes and No share buttonGroup1, so ticking one clears the other; No starts ticked.
		jSpedYes = new JCheckBox("Yes");
		jSpedYes.setBackground(greenColor);
		jSpedYes.setForeground(yellowColor);
		JCheckBox jSpedNo = new JCheckBox("No");
		jSpedNo.setBackground(greenColor);
		jSpedNo.setForeground(yellowColor);
		jSpedNo.setSelected(true);
		buttonGroup1 = new ButtonGroup();
		buttonGroup1.add(jSpedYes);
		buttonGroup1.add(jSpedNo);

		spedPanel.add(spedLabel);
		spedPanel.add(jSpedYes);
		spedPanel.add(jSpedNo);

		// BUTTON PANEL
		JPanel buttonPanel = new JPanel(new GridLayout(1, 3));
		buttonPanel.setBackground(greenColor);
		buttonPanel.setForeground(yellowColor);

		JLabel bogusButtonLabel = new JLabel("");
		bogusButtonLabel.setBackground(greenColor);
		bogusButtonLabel.setForeground(yellowColor);

		JLabel bogusButtonLabel2 = new JLabel("");
		bogusButtonLabel2.setBackground(greenColor);
		bogusButtonLabel2.setForeground(yellowColor);

		closeButton = new JButton("Close");
		closeButton.setToolTipText("Close");
		closeButton.setMnemonic('C');

		closeButton.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				// CALL THE CLOSE ALL METHOD
				closeAll();
			} // END KEY TYPED
		});

		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// CALL THE CLOSE ALL METHOD
				closeAll();
			} // END ACTION PERFORMED
		});

		printAllButton = new JButton("Print All");
		printAllButton
				.setToolTipText("Print affidavits for all homeroom teachers");
		printAllButton.setMnemonic('P');

		// Execute when a key is typed on the button
		printAllButton.addKeyListener(new KeyAdapter() {
			// The key and action listeners of Print All run the same steps: check, optional JSped,
			// grabVars, save preferences, fetch school info and homerooms, report every homeroom,
			// then close both windows. Change both listeners together.
			public void keyTyped(KeyEvent ke) {

				// CHECK FOR INTEGRITY
				int temp = checkIntegrity();

				// IF 1 CHECK PASSED
				if (temp == 1) {
					// SET CURSOR TO WAITING
					mainDialog.setCursor(waitCur);
					// With JSped marked Yes, miscIsJsped is opened for the as-of date on
					// master.getCOConnection(); the text must parse as MM/dd/yyyy, and any failure
					// leaves mySped null, which sends grade handling down the determine_stu_sped
					// path.
					if (jSpedYes.isSelected()) {
						try {
							SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
							Date asofDate = sdf.parse(datejtf.getText());
							mySped = new miscIsJsped(asofDate,master.getCOConnection());
							System.out.println("Central office connection established");
						} catch (Exception sqle) {
							System.out.println("unable to open jsped " + sqle);
							mySped = null;
						}
					}
					// GRAB THE VARIABLES
					grabVars();

					// SAVE THE PREFERENCES
					writeTextFile();

					// GET SOME EXTRA SCHOOL INFORMATION
					getOtherInfoForSchool(userSchool, userYear, userDistrict);

					// initialize the teacher vector
					teacherVec = new Vector();

					// GET THE HOMEROOM TEACHERS
					teacherVec = getHomeroomTeachers();

					// CALL THE PRINTING METHOD
					try {
						// Exceptions from the report, an as-of date that fails to parse among
						// them, are printed and the windows still close.
						create_jasper_report(true);
					} catch (Exception ex) {
						ex.printStackTrace();
					}

					// CALL THE CLOSEALL METHOD
					closeAll();

					// SET CURSOR BACK TO DEFAULT
					mainDialog.setCursor(defCur);
				} // END IF CHECK PASSED
			} // END METHOD KEY TYPED
		}); // END KEY LISTENER METHOD

		// Execute when button is pressed
		printAllButton.addActionListener(new ActionListener() {
			// Same steps as the key listener above.
			public void actionPerformed(ActionEvent ae) {

				// CHECK FOR INTEGRITY
				int temp = checkIntegrity();

				// IF 1 CHECK PASSED
				if (temp == 1) {
					// SET CURSOR TO WAITING
					mainDialog.setCursor(waitCur);
					if (jSpedYes.isSelected()) {
						try {
							SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
							Date asofDate = sdf.parse(datejtf.getText());
							mySped = new miscIsJsped(asofDate,master.getCOConnection());
							System.out.println("Central office connection established");
						} catch (Exception sqle) {
							System.out.println("unable to open jsped " + sqle);
							mySped = null;
						}
					}
					// GRAB THE VARIABLES
					grabVars();

					// SAVE THE PREFERENCES
					writeTextFile();

					// GET SOME EXTRA SCHOOL INFORMATION
					getOtherInfoForSchool(userSchool, userYear, userDistrict);

					// initialize the teacher vector
					teacherVec = new Vector();

					// GET THE HOMEROOM TEACHERS
					teacherVec = getHomeroomTeachers();

					// CALL THE PRINTING METHOD
					try {
						create_jasper_report(true);
					} catch (Exception ex) {
						ex.printStackTrace();
					}

					// CALL THE CLOSEALL METHOD
					closeAll();

					// SET CURSOR BACK TO DEFAULT
					mainDialog.setCursor(defCur);
				} // END IF CHECK PASSED
			} // END METHOD ACTION PERFORMED
		}); // END ACTION LISTENER METHOD

		selectButton = new JButton("Select");
		selectButton.setToolTipText("Select homeroom teachers");
		selectButton.setMnemonic('S');

		// Execute when a key is typed on the button
		selectButton.addKeyListener(new KeyAdapter() {
			// Select runs the same preparation as Print All but shows the selection table instead
			// of printing; its key and action listeners match.
			public void keyTyped(KeyEvent ke) {

				// CHECK FOR INTEGRITY
				int temp = checkIntegrity();

				// IF 1 CHECK PASSED
				if (temp == 1) {
					if (jSpedYes.isSelected()) {
						try {
							SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
							Date asofDate = sdf.parse(datejtf.getText());
							mySped = new miscIsJsped(asofDate,master.getCOConnection());
							System.out.println("Central office connection established");
						} catch (Exception sqle) {
							System.out.println("unable to open jsped " + sqle);
							mySped = null;
						}
					}
					// GRAB THE VARIABLES
					grabVars();

					// SAVE THE PREFERENCES
					writeTextFile();

					// GET SOME EXTRA SCHOOL INFORMATION
					getOtherInfoForSchool(userSchool, userYear, userDistrict);

					// initialize the teacher vector
					teacherVec = new Vector();

					// GET THE HOMEROOM TEACHERS
					teacherVec = getHomeroomTeachers();

					// INITIALIZE THE FRAME
					jfr = new JFrame();

					// The options dialog is disposed only when homerooms were found; on null it
					// stays open so the options can be changed and tried again.
					if (teacherVec != null) {
						// DISPLAY THE TABLE MATRIX
						jfr = getTable(jfr, "main", teacherVec);

						// DISPOSE OF PARENT
						mainDialog.dispose();
					} // END IF TEACHERS FOUND

				} // END IF CHECK PASSED
			} // END METHOD KEY TYPED
		}); // END KEY LISTENER METHOD

		// Execute when button is pressed
		selectButton.addActionListener(new ActionListener() {
			// Same steps as the key listener above.
			public void actionPerformed(ActionEvent ae) {

				// CHECK FOR INTEGRITY
				int temp = checkIntegrity();

				// IF 1 CHECK PASSED
				if (temp == 1) {
					if (jSpedYes.isSelected()) {
						try {
							SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
							Date asofDate = sdf.parse(datejtf.getText());
							mySped = new miscIsJsped(asofDate,master.getCOConnection());
							System.out.println("Central office connection established");
						} catch (Exception sqle) {
							System.out.println("unable to open jsped " + sqle);
							mySped = null;
						}
					}
					// GRAB THE VARIABLES
					grabVars();

					// SAVE THE PREFERENCES
					writeTextFile();

					// GET SOME EXTRA SCHOOL INFORMATION
					getOtherInfoForSchool(userSchool, userYear, userDistrict);

					// initialize the teacher vector
					teacherVec = new Vector();

					// GET THE HOMEROOM TEACHERS
					teacherVec = getHomeroomTeachers();

					// INITIALIZE THE FRAME
					jfr = new JFrame();

					if (teacherVec != null) {
						// DISPLAY THE TABLE MATRIX
						jfr = getTable(jfr, "main", teacherVec);

						// DISPOSE OF PARENT
						mainDialog.dispose();
					} // END IF TEACHERS FOUND

				} // END IF CHECK PASSED
			} // END METHOD ACTION PERFORMED
		}); // END ACTION LISTENER METHOD

		buttonPanel.add(closeButton);
		buttonPanel.add(printAllButton);
		buttonPanel.add(selectButton);
		//
		// Main panel.
		JPanel mainPanel = new JPanel(new GridLayout(8, 1));
		mainPanel.setBackground(greenColor);
		mainPanel.setForeground(yellowColor);
		mainPanel.add(yearPanel);
		mainPanel.add(districtPanel);
		mainPanel.add(schoolPanel);
		mainPanel.add(datePanel);
		mainPanel.add(gradePanel);
		mainPanel.add(doubleSpacePanel);
		mainPanel.add(spedPanel);
		mainPanel.add(buttonPanel);
		//
		// Dialog window for options panel.
		mainDialog = new JDialog();
		mainDialog
				.setTitle("Setup Homeroom Signature Affidavit  stHmrmSignatures "
						+ getVersion());
		// The 400 by 205 dialog sits at the lower right: x is the screen width less 400 and y the
		// screen height less 265, so on a 1280 by 1024 screen it opens at 880, 759.
		int width = 400;
		int height = 205;

		mainDialog.setSize(width, height);
		mainDialog.getContentPane().add(mainPanel);
		mainDialog.setLocation((int) Toolkit.getDefaultToolkit()
				.getScreenSize().getWidth()
				- width, (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getHeight()
				- (height + 60));
		mainDialog.setVisible(true);
	}

	// Closes All frames.
	private void closeAll() {
		// Either window may not exist yet, so each is checked before it is disposed.
		if (jfr != null) {
			jfr.dispose();
		}
		if (mainDialog != null) {
			mainDialog.dispose();
		}
	} // END CLOSE ALL

	/**
	 * Fills the compiled report from the rows create_jasper_data returns. The rows go into a
	 * throwaway JTable only to get a TableModel, and JRTableModelDataSource matches report fields
	 * to its column names, so the header names in create_jasper_data must match the report's field
	 * names. A date text that fails MM/dd/yyyy parsing throws ParseException to the caller.
	 */
	private void create_jasper_report(boolean printAll) throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		PamsData pd = new PamsData();

		// RETURN DATA FOR JASPER REPORT
		pd = create_jasper_data(printAll);

		// FILL JTABLE WITH DATA FROM PAMSDATA OBJECT pd
		JTable jasperTable = new JTable(pd.get_ROWS(), pd.get_HEADER());

		// JASPER REPORT
		try {
			// The report is read from the class path with ResourceManager's class as the anchor,
			// and JasperViewer opens with exit-on-close off, so closing the viewer does not end
			// the application.
			ResourceManager rm = new ResourceManager();
			InputStream reportFile = null;
			reportFile = rm.getClass().getResourceAsStream(
					"/jasper/stHmrmSignatures.jasper");

			// LOAD JASPER REPORT
			JasperReport jasperReport = (JasperReport) JRLoader
					.loadObject(reportFile);

			// PASS PARAMETERS TO JASPER REPORT
			Map parameters = new HashMap();
			// Header and AsOfDate are the only parameters; AsOfDate goes in as a Date parsed from
			// the field.
			parameters.put("Header", "HOMEROOM TEACHER AFFIDAVIT");
			parameters.put("AsOfDate", sdf.parse(datejtf.getText())); 

			// GENERATE A JASPER PRINT
			JasperPrint jasperPrint = JasperFillManager.fillReport(
					jasperReport, parameters, new JRTableModelDataSource(
							jasperTable.getModel()));

			// VIEW THE REPORT
			JasperViewer.viewReport(jasperPrint, false);

		} // end try
		catch (JRException aeiou) {
			aeiou.printStackTrace();
		} // end catch

	} // end JASPER METHOD

	/**
	 * Builds the report rows for each homeroom to print: every homeroom in teacherVec when
	 * printAll is true, otherwise the mainTable rows whose column 0 is not "false". Each homeroom
	 * gets its own student query, and each student gives one row of 32 values, two when double
	 * spacing is on. A homeroom that fails is printed and skipped while the others continue.
	 */
	private PamsData create_jasper_data(boolean printAll) {
		PamsData pd = new PamsData();
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

		String testBoo = "";
		// printAll needs teacherVec from getHomeroomTeachers; the other mode needs mainTable from
		// getTable.
		int count = printAll ? teacherVec.size() : mainTable.getRowCount();
		String sql;

		for (int i = 0; i < count; i++) {
			String hmTeacher = "";

			if (!printAll) {
				testBoo = mainTable.getValueAt(i, 0).toString().trim();

				// Column 0 holds the check-box value; its text "false" marks an unticked row.
				if (testBoo.equals("false")) {
					continue; // SKIP THIS RECORD
				}

				hmTeacher = mainTable.getValueAt(i, 1).toString();
			} else {
				Vector temp = new Vector();
				temp = (Vector) teacherVec.elementAt(i);
				hmTeacher = temp.elementAt(1).toString();
			}

			// The map and bucket are new for each homeroom, so grade counts restart at zero per
			// homeroom.
			HashMap bucketMap = new HashMap();
			PamsBucket bigBucket = new PamsBucket();
			miscJPAMSUtils jpamsUtils = new miscJPAMSUtils(master.getConnection());

			sql = "";
			// Same three query shapes as getRoster, plus homeroom, district, school and birth date
			// columns; here the middle branch tests !hasKP directly, which covers the same case.
			if (hasKP & userSchool.equals("700")) {

				sql = "SELECT sthomeroom, stdistrict, stschool, stfname, stmidname, stlname, stbirthdate, stgrade, stsidno, stethnic, stgender ";
				// An empty homeroom name also picks up students whose sthomeroom is null.
				if (!hmTeacher.equals("")) {
					sql += "FROM stu0001 WHERE styear = '"
							+ sqlText(userYear.trim()) + "' AND "
							+ "stu0001.sthomeroom = '"
							+ sqlText(hmTeacher.trim()) + "' ";
				} else {
					sql += "FROM stu0001 WHERE styear = '"
							+ sqlText(userYear.trim()) + "' AND "
							+ "(stu0001.sthomeroom = '"
							+ sqlText(hmTeacher.trim())
							+ "' or sthomeroom is null) ";

				} // END IF TEACHER NOT SPACES

				sql += "AND stold != 'Y' AND "
						+ "(stu0001.stedate <= '"
						+ sqlText(userDate)
						+ "' or stu0001.stedate is null) AND "
						+ "(stu0001.stldate is null or stu0001.stldate > '"
						+ sqlText(userDate)
						+ "') AND "
						+ "to_number(stu0001.stgrade,'00') >= '"
						+ sqlText(userGradeFrom)
						+ "' and to_number(stu0001.stgrade,'00') <= '"
						+ sqlText(userGradeTo)
						+ "' "
						+ "ORDER BY stlname, stfname, stmidname";

			} else if (!hasKP & userSchool.equals("700")) { // must also look @ 
															// condition above
				sql = "SELECT sthomeroom, stdistrict, stschool, stfname, stmidname, stlname, stbirthdate, stgrade, stsidno, stethnic, stgender ";
				if (!hmTeacher.equals("")) {
					sql += "FROM stu0001 WHERE styear = '"
							+ sqlText(userYear.trim()) + "' AND "
							+ "stu0001.sthomeroom = '"
							+ sqlText(hmTeacher.trim()) + "' ";
				} else {
					sql += "FROM stu0001 WHERE styear = '"
							+ sqlText(userYear.trim()) + "' AND "
							+ "(stu0001.sthomeroom = '"
							+ sqlText(hmTeacher.trim())
							+ "' or sthomeroom is null) ";

				} // END IF TEACHER NOT SPACES

				sql += "AND stold != 'Y' AND "
						+ "(stu0001.stedate <= '"
						+ sqlText(userDate)
						+ "' or stu0001.stedate is null) AND "
						+ "(stu0001.stldate is null or stu0001.stldate > '"
						+ sqlText(userDate)
						+ "') AND "
						+ "to_number(stu0001.stgrade,'00') >= '"
						+ sqlText(userGradeFrom)
						+ "' and to_number(stu0001.stgrade,'00') <= '"
						+ sqlText(userGradeTo)
						+ "' "
						+ "ORDER BY stlname, stfname, stmidname";
			} else {
				sql = "SELECT sthomeroom, stdistrict, stschool, stfname, stmidname, stlname, stbirthdate, stgrade, stsidno, stethnic, stgender "
						+ "FROM stu0001 WHERE stu0001.stdistrict = '"
						+ sqlText(userDistrict.trim())
						+ "' "
						+ "AND stu0001.stschool = '"
						+ sqlText(userSchool.trim()) + "' AND ";

				if (!hmTeacher.equals("")) {
					sql += "styear = '" + sqlText(userYear.trim())
							+ "' AND " + "stu0001.sthomeroom = '"
							+ sqlText(hmTeacher.trim()) + "' ";
				} else {
					sql += "styear = '" + sqlText(userYear.trim())
							+ "' AND " + "(stu0001.sthomeroom = '"
							+ sqlText(hmTeacher.trim())
							+ "' or sthomeroom is null) ";

				} // END IF TEACHER NOT SPACES
				sql += "AND stold != 'Y' AND "
						+ "(stu0001.stedate <= '"
						+ sqlText(userDate)
						+ "' or stu0001.stedate is null) AND "
						+ "(stu0001.stldate is null or stu0001.stldate > '"
						+ sqlText(userDate)
						+ "') AND "
						+ "to_number(stu0001.stgrade,'00') >= '"
						+ sqlText(userGradeFrom)
						+ "' and to_number(stu0001.stgrade,'00') <= '"
						+ sqlText(userGradeTo)
						+ "' "
						+ "ORDER BY stlname, stfname, stmidname";

			} // END LARGE IF/ELSE
			try {

				ResultSet rs = null;
				try {
					// A new PCLDataLink on the master's connection runs each homeroom's query.
					PCLDataLink dLink = new PCLDataLink(master.getConnection());
					System.out.println("<SQL stHmrmSignatures PrintList> "
							+ sql);
					rs = dLink.executeQuery(sql, false);
					// rs.last() tells whether any row came back; beforeFirst then rewinds so the
					// while loop starts at the first row.
					if (rs.last()) {
						// The 32 column names the report reads through JRTableModelDataSource;
						// each row below must supply values in exactly this order. The header is
						// set again, with the same names, for each homeroom that returns rows.
						Vector headerV = new Vector(1, 1);
						headerV.addElement("SubHeader");
						headerV.addElement("HeaderTopLeft");
						headerV.addElement("HeaderMiddleLeft");
						headerV.addElement("HeaderBottomLeft");
						headerV.addElement("HeaderMiddleRight");
						headerV.addElement("HeaderBottomRight");
						headerV.addElement("doubleS");
						headerV.addElement("sidno");
						headerV.addElement("name");
						headerV.addElement("grade");
						headerV.addElement("ethnic");
						headerV.addElement("gender");
						headerV.addElement("grade15");
						headerV.addElement("grade20");
						headerV.addElement("grade00");
						headerV.addElement("grade01");
						headerV.addElement("grade02");
						headerV.addElement("grade03");
						headerV.addElement("grade04");
						headerV.addElement("grade05");
						headerV.addElement("grade06");
						headerV.addElement("grade07");
						headerV.addElement("grade08");
						headerV.addElement("grade09");
						headerV.addElement("grade10");
						headerV.addElement("grade11");
						headerV.addElement("grade12");
						headerV.addElement("gradeMFP");
						headerV.addElement("grade24");
						headerV.addElement("grade?");
						headerV.addElement("adjust");
						headerV.addElement("birthdate");

						pd.set_HEADER(headerV);
						rs.beforeFirst();

						while (rs.next()) {
							String sidno = rs.getString("stsidno");
							sidno = ((sidno == null) ? "" : sidno.trim());

							String fname = rs.getString("stfname");
							fname = ((fname == null) ? "" : fname.trim());

							String lname = rs.getString("stlname");
							lname = ((lname == null) ? "" : lname.trim());

							String mname = rs.getString("stmidname");
							mname = ((mname == null) ? "" : mname.trim());

							// The name here is "LAST FIRST MIDDLE" with spaces and no length
							// limit, unlike the roster name.
							String fullname = lname + " " + fname + " "
									+ mname;

							String grade = rs.getString("stgrade");
							grade = ((grade == null) ? "" : grade.trim());

							String teacher = rs.getString("sthomeroom");
							teacher = ((teacher == null) ? "" : teacher
									.trim());

							String school = rs.getString("stschool");
							school = ((school == null) ? "" : school.trim());

							String district = rs.getString("stdistrict");
							district = ((district == null) ? "" : district
									.trim());

							String gender = rs.getString("stgender");
							gender = ((gender == null) ? "" : gender.trim());

							String ethnic = rs.getString("stethnic");
							ethnic = ((ethnic == null) ? "" : ethnic.trim());

							String bday = rs.getString("stbirthdate");
							bday = ((bday == null) ? "" : bday.trim());

							// Check state code of the student's
							// district.  IF LA then proceed.
							String state = jpamsUtils.getState(district);

							// Grade -1 in a district whose state from getState is "LA" is replaced
							// by modify_grade_placement, so both the shown grade and the bucket
							// key may become "15", "20", "20*", "24", "?" or the JSped grade.
							if (grade.equals("-1") && state.equals("LA")) {
								grade = modify_grade_placement(sidno);
							}

							// Putting bigBucket under the homeroom key on each row keeps bucketG
							// the same bucket for the whole homeroom.
							bucketMap.put(teacher + " grades", bigBucket);
							PamsBucket bucketG = (PamsBucket) bucketMap
									.get(teacher + " grades");
							// Each student adds "homeroom grade", and the counts below are read
							// right after, so they cover the students added so far and the last
							// student of a homeroom carries its full totals. For homeroom RM1 with
							// grades 03, 03, 05, the third row shows 2 under grade03 and 1 under
							// grade05.
							bucketG.add(teacher + " " + grade);

							Vector rowV = new Vector();
							rowV.addElement(teacher);
							rowV.addElement("Year: "
									+ yrCombo.getSelectedItem().toString());
							rowV.addElement("District: " + district);
							rowV.addElement("School: " + school);
							rowV.addElement("stHmrmSignatures");
							rowV.addElement("");
							// doubleS is "false" on the main row and "true" on its double-spacing
							// copy.
							rowV.addElement("false");
							rowV.addElement(sidno);
							rowV.addElement(fullname);
							rowV.addElement(grade);
							rowV.addElement(ethnic);
							rowV.addElement(gender);
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 15")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 20")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 00")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 01")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 02")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 03")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 04")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 05")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 06")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 07")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 08")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 09")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 10")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 11")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 12")));
							// gradeMFP is the sum of the 15, 20 and 00 to 12 counts plus the "?"
							// count.
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 15")
									+ bucketG.getCount(teacher + " 20")
									+ bucketG.getCount(teacher + " 00")
									+ bucketG.getCount(teacher + " 01")
									+ bucketG.getCount(teacher + " 02")
									+ bucketG.getCount(teacher + " 03")
									+ bucketG.getCount(teacher + " 04")
									+ bucketG.getCount(teacher + " 05")
									+ bucketG.getCount(teacher + " 06")
									+ bucketG.getCount(teacher + " 07")
									+ bucketG.getCount(teacher + " 08")
									+ bucketG.getCount(teacher + " 09")
									+ bucketG.getCount(teacher + " 10")
									+ bucketG.getCount(teacher + " 11")
									+ bucketG.getCount(teacher + " 12") + bucketG
									.getCount(teacher + " ?")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 24")));
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " ?")));
							// The "20*" count fills the column named "adjust".
							rowV.addElement(String.valueOf(bucketG
									.getCount(teacher + " 20*")));
							// DATE FORMATTING
							rowV.add(StringUtil.formatDate(bday));
							pd.addRow(rowV);

							// With double spacing ticked the same row is added again with doubleS
							// "true", so each student appears twice in the data.
							if (doubleSpaceCB.isSelected()) {
								Vector rowV2 = new Vector();
								rowV2.addElement(teacher);
								rowV2.addElement("Year: "
										+ yrCombo
												.getSelectedItem()
												.toString());
								rowV2.addElement("District: " + district);
								rowV2.addElement("School: " + school);
								rowV2.addElement("stHmrmSignatures");
								rowV2.addElement("");
								rowV2.addElement("true");
								rowV2.addElement(sidno);
								rowV2.addElement(fullname);
								rowV2.addElement(grade);
								rowV2.addElement(ethnic);
								rowV2.addElement(gender);
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 15")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 20")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 00")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 01")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 02")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 03")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 04")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 05")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 06")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 07")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 08")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 09")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 10")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 11")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 12")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 15")
										+ bucketG.getCount(teacher
												+ " 20")
										+ bucketG.getCount(teacher
												+ " 00")
										+ bucketG.getCount(teacher
												+ " 01")
										+ bucketG.getCount(teacher
												+ " 02")
										+ bucketG.getCount(teacher
												+ " 03")
										+ bucketG.getCount(teacher
												+ " 04")
										+ bucketG.getCount(teacher
												+ " 05")
										+ bucketG.getCount(teacher
												+ " 06")
										+ bucketG.getCount(teacher
												+ " 07")
										+ bucketG.getCount(teacher
												+ " 08")
										+ bucketG.getCount(teacher
												+ " 09")
										+ bucketG.getCount(teacher
												+ " 10")
										+ bucketG.getCount(teacher
												+ " 11")
										+ bucketG.getCount(teacher
												+ " 12") + bucketG
											.getCount(teacher + " ?")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 24")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " ?")));
								rowV2.addElement(String.valueOf(bucketG
										.getCount(teacher + " 20*")));
								// DATE FORMATTING
								rowV2.add(StringUtil.formatDate(bday));
								pd.addRow(rowV2);
							}
						}

					}
				} catch (Exception ex) {
					// Any failure for this homeroom is printed and the loop moves on to the next
					// one.
					ex.printStackTrace();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		} // end for each homeroom teacher

		// Empty when nothing was selected or nothing matched; the header is set only once some
		// homeroom returns rows.
		return pd;
	}

	/**
	 * Sends one Document page for vec to the job's printer through a Book with no print dialog;
	 * printing starts from the constructor.
	 */
	class PrintSheets {
		public PrintSheets(Vector vec, int pageNo) {

			// CREATE A PRINT JOB OBJECT
			PrinterJob printJob = PrinterJob.getPrinterJob();

			// USE THE PAGE FORMAT TO HOLD THE SPEC OF EACHPAGE
			PageFormat pgFormat = printJob.defaultPage();
			// The margin is 0.3 inch in printer units of 1/72 inch, 0.3 × 72 = 21.6; the imageable
			// area starts at that margin in both directions and keeps the full paper width and
			// height.
			Paper paper = pgFormat.getPaper();

			// FOR REFERENCE, DEFAULT MARGIN IS .3 INCHES
			double DEFAULT_MARGIN = 21.599999999999998;

			// MARGIN IN A PAGE FORMAT
			paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN, paper
					.getWidth(), paper.getHeight());

			// SET THE NEW MARGINS
			pgFormat.setPaper(paper);

			// CREATE A BOOK OBJECT TO TAKE CREATED PAGES
			Book book = new Book();

			// START PAGE COUNTER AT 0
			int location = 0;

			// ADD THE SINGLE PAGE TO THE BOOK
			book.append(new Document(vec, pageNo), pgFormat);

			// SET THE BOOK TO HOLD PAGEABLE OBJECTS
			printJob.setPageable(book);

			// ATTEMPT TO PRINT
			try {

				// Print failures go to the console, not to the user.
				printJob.print();
			} // END TRY
			catch (Exception PrintException) {
				PrintException.printStackTrace();
			} // END CATCH
		} // END PRINTSHEETS CONSTRUCTOR METHOD
	} // END PRINTSHEETS CLASS

	/**
	 * Draws one page: a header with date, title, page label, school, homeroom and year, one line
	 * per student from printVec, and after the last student the total, the breakdown from
	 * create_breakdownH and the principal and teacher signature lines.
	 */
	private class Document implements Printable {
		Vector printVec = new Vector();
		int pg = 0;

		/**
		 * vec holds rows laid out as getRoster builds them; pageNo is the number drawn as "Page
		 * n".
		 */
		Document(Vector vec, int pageNo) {
			printVec = vec;
			pg = pageNo;

		} // END CONSTRUCTOR

		public int print(Graphics g, PageFormat pageFormat, int page) {

			int lineNo = 9;
			int pix = 3;
			// Only page 0 exists; any later index ends the job.
			if (page > 0) { /* We have only one page, and 'page' is zero-based */
				return Printable.NO_SUCH_PAGE;
			}

			Graphics2D g2d = (Graphics2D) g;
			// create a black paint
			g2d.setPaint(Color.black);

			int whereAt = 0;

			// Font8 is set before the metrics are taken, so the centring below measures text in
			// the font it is drawn with.
			g2d.setFont(Font8);
			FontMetrics fontMetrics = g2d.getFontMetrics();

			int counter = 0;

			// MAKE SURE THE VARIABLES ARE SET FOR PRINCIPAL/ SCHOOL
			// AND TEACHER WORKING
			if (staticSchoolName == null) {
				// Fallback texts keep the header lines from drawing null.
				staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
			} // END IF STATIC SCHOOL NAME NOT SET

			if (staticTeach == null || staticTeach.equals("")) {
				staticTeach = "NO HOMEROOM TEACHER ASSIGNED";
			} // END IF STATIC TEACH NOT SET

			// CALCULATE CENTER
			String title = "HOMEROOM TEACHER AFFIDAVIT AS OF " + userDate;
			// Centred text starts at half the imageable width less half its own width: with an
			// imageable width of 540 and a text 200 wide, x is 170.
			double titleX = (pageFormat.getImageableWidth() / 2)
					- (fontMetrics.stringWidth(title) / 2);
			double teachX = (pageFormat.getImageableWidth() / 2)
					- (fontMetrics.stringWidth(staticTeach) / 2);

			// The total line is centred the same way, using the count from the last getRoster
			// call.
			double total = (pageFormat.getImageableWidth() / 2)
					- (fontMetrics
							.stringWidth("TOTAL STUDENT COUNT = "
									+ totalCountOfStudents) / 2);

			// DRAW THE CURRENT DATE
			g2d.drawString(am.getDate(), 81,
					(int) pageFormat.getImageableWidth() - 565);

			// DRAW THE TITLE
			g2d.drawString(title, (int) titleX,
					(int) pageFormat.getImageableWidth() - 565);

			// DRAW THE PAGE NUMBER
			g2d.drawString("Page " + pg, 500,
					(int) pageFormat.getImageableWidth() - 565);

			// DRAW THE SCHOOL NAME
			g2d.drawString(staticSchoolName, 81,
					(int) pageFormat.getImageableWidth() - 555);

			// DRAW THE TEACHER NAME
			g2d.drawString(staticTeach, (int) teachX,
					(int) pageFormat.getImageableWidth() - 555);

			// DRAW THE YEAR
			g2d.drawString(userYear, 500,
					(int) pageFormat.getImageableWidth() - 555);

			// LINE AND GROUP OF SPACES
			String headerLine = "_______________________________________________________________________________________________________";
			// Header rows are placed by subtracting 565, 555 and 545 from the imageable width, so
			// they sit 10 points apart; with a width of 612 they land at 47, 57 and 67.
			g2d.drawString(headerLine, 81, (int) pageFormat.getImageableWidth() - 545);

			for (int i = 0; i < printVec.size(); i++) {
				// Elements 0 to 4 are name, SID, grade, ethnic code and gender, in getRoster's
				// order.
				Vector insideVec = (Vector) printVec.elementAt(i);

				// VALUES
				String line = am.trimStringToThirty(insideVec.elementAt(0)
						.toString());
				String lineb = insideVec.elementAt(1).toString();
				String linec = insideVec.elementAt(2).toString();
				String linec1 = insideVec.elementAt(3).toString();
				String linec2 = insideVec.elementAt(4).toString();
				String lined = "________________________________________________";
				// Grade -1 in an "LA" district is reworked from the SID; determine_state runs a
				// query for every row here.
				if (linec.equals("-1") 
					&& determine_state(districtCombo.getSelectedItem()
					.toString().trim()).equals("LA")) {
					linec = modify_grade_placement(lineb);
				}

				if (i == 0) {

					// The first row sits at the imageable width less 515; each later row adds i ×
					// 30 with double spacing or i × 10 without, so row 2 lands 60 or 20 points
					// lower. Columns start at x 81, 240, 280, 294, 303 and 322.
					g2d.drawString(line, 81,(int) pageFormat.getImageableWidth()
							- (555 - 40));
					g2d.drawString(lineb, 240, (int) pageFormat.getImageableWidth()
							- (555 - 40));
					g2d.drawString(linec, 280, (int) pageFormat.getImageableWidth()
							- (555 - 40));
					g2d.drawString(linec1, 294, (int) pageFormat.getImageableWidth()
							- (555 - 40));
					g2d.drawString(linec2, 303, (int) pageFormat.getImageableWidth()
							- (555 - 40));
					g2d.drawString(lined, 322, (int) pageFormat.getImageableWidth()
							- (555 - 40));

				} else {

					if (doubleSpaceCB.isSelected()) {
						g2d.drawString(line, 81,(int) pageFormat
								.getImageableWidth()
								- (555 - (40 + (i * 30))));
						g2d.drawString(lineb, 240, (int) pageFormat
								.getImageableWidth()
								- (555 - (40 + (i * 30))));
						g2d.drawString(linec, 280, (int) pageFormat
								.getImageableWidth()
								- (555 - (40 + (i * 30))));
						g2d.drawString(linec1, 294, (int) pageFormat
								.getImageableWidth()
								- (555 - (40 + (i * 30))));
						g2d.drawString(linec2, 303, (int) pageFormat
								.getImageableWidth()
								- (555 - (40 + (i * 30))));
						g2d.drawString(lined, 322, (int) pageFormat
								.getImageableWidth()
								- (555 - (40 + (i * 30))));
					} else {
						g2d.drawString(line, 81, (int) pageFormat
								.getImageableWidth()
								- (555 - (40 + (i * 10))));
						g2d.drawString(lineb, 240, (int) pageFormat
								.getImageableWidth()
								- (555 - (40 + (i * 10))));
						g2d.drawString(linec, 280, (int) pageFormat
								.getImageableWidth()
								- (555 - (40 + (i * 10))));
						g2d.drawString(linec1, 294, (int) pageFormat
								.getImageableWidth()
								- (555 - (40 + (i * 10))));
						g2d.drawString(linec2, 303, (int) pageFormat
								.getImageableWidth()
								- (555 - (40 + (i * 10))));
						g2d.drawString(lined, 322, (int) pageFormat
								.getImageableWidth()
								- (555 - (40 + (i * 10))));
					} // END INNER IF
				} // END IF FIRST ROW

				// ON THE LAST ROW DRAW THE SIGNATURE LINES AND TOTALS
				if (i == printVec.size() - 1)
					if (placeCounter == howManyTimes) {
						// After the last row the footer is drawn when placeCounter equals
						// howManyTimes and whatsLeft is 0, or when placeCounter equals
						// howManyTimes + 1; both paths draw the same items.
						if (whatsLeft == 0) {
							// Signature lines at x 81 and 300 sit at W − 515 + (i + 1) × 30 + 60
							// with double spacing, or (i + 1) × 10 + 70 without; with W 612 and i
							// 4 the double-spaced lines fall at 307.
							String linef = "_________________________________________________";
							if (doubleSpaceCB.isSelected()) {
								g2d.drawString(linef, 81,
										(int) pageFormat
												.getImageableWidth()
												- (515 - ((i + 1) * 30 + 60)));
								g2d.drawString(linef, 300,
										(int) pageFormat
												.getImageableWidth()
												- (515 - ((i + 1) * 30 + 60)));
							} else {
								g2d.drawString(linef, 81,
										(int) pageFormat
												.getImageableWidth()
												- (515 - ((i + 1) * 10 + 70)));
								g2d.drawString(linef, 300,
										(int) pageFormat
												.getImageableWidth()
												- (515 - ((i + 1) * 10 + 70)));
							} // END IF DOUBLE SPACE IN LA
							// draw in the breakdown and the total count label
							if (staticPrince == null)
								staticPrince = "PRINCIPAL";
							if (staticTeach == null)
								staticTeach = "TEACHER";

							// DRAW THE LABEL
							if (doubleSpaceCB.isSelected()) {

								// The total line sits at W − 525 + (i + 1) × 30, above the
								// signature lines; with W 612 and i 4 that is 237, and the
								// breakdown starts from the same y. The PRINCIPAL and TEACHER
								// labels go 10 points under the signature lines.
								g2d.drawString("TOTAL STUDENT COUNT = "
										+ totalCountOfStudents, (int) total,
										(int) pageFormat
												.getImageableWidth()
												- (570 - 45 - ((i + 1) * 30)));

								// CALL THE BREAKDOWN VECTOR
								int newI = (int) pageFormat
										.getImageableWidth()
										- (570 - 45 - ((i + 1) * 30));

								// create_breakdownH draws its own rows below this y, starting 10
								// points down.
								create_breakdownH(zVec, g2d, newI);
								// DRAW THE LABEL
								g2d.drawString("PRINCIPAL", 81,
										(int) pageFormat
												.getImageableWidth()
												- (515 - ((i + 1) * 30 + 70)));

								// DRAW THE LABEL
								g2d.drawString("TEACHER", 300, (int) pageFormat
										.getImageableWidth()
										- (515 - ((i + 1) * 30 + 70)));

							} else {

								g2d.drawString("TOTAL STUDENT COUNT = "
										+ totalCountOfStudents, (int) total,
										(int) pageFormat
												.getImageableWidth()
												- (570 - 45 - ((i + 1) * 10 + 10)));

								// CALL THE BREAKDOWN VECTOR
								int newI = (int) pageFormat
										.getImageableWidth()
										- (570 - 45 - ((i + 1) * 30 + 10));

								create_breakdownH(zVec, g2d, newI);
								// DRAW THE LABEL
								g2d.drawString("PRINCIPAL", 81,
										(int) pageFormat
												.getImageableWidth()
												- (515 - ((i + 1) * 10 + 80)));

								// DRAW THE LABEL
								g2d.drawString("TEACHER", 300, (int) pageFormat
										.getImageableWidth()
										- (515 - ((i + 1) * 10 + 80)));

							} // END IF DOUBLE SPACE
						} // END IF NOTHING LEFT

					} else if (placeCounter == howManyTimes + 1) {

						// Same footer as the branch above, without the whatsLeft test.
						String linef = "_________________________________________________";
						if (doubleSpaceCB.isSelected()) {
							g2d.drawString(linef, 81, (int) pageFormat
									.getImageableWidth()
									- (515 - ((i + 1) * 30 + 60)));
							g2d.drawString(linef, 300, (int) pageFormat
									.getImageableWidth()
									- (515 - ((i + 1) * 30 + 60)));
						} else {
							g2d.drawString(linef, 81, (int) pageFormat
									.getImageableWidth()
									- (515 - ((i + 1) * 10 + 70)));
							g2d.drawString(linef, 300, (int) pageFormat
									.getImageableWidth()
									- (515 - ((i + 1) * 10 + 70)));
						} // END IF DOUBLE SPACE IN LA

						// draw in the breakdown and the total count label
						if (staticPrince == null)
							staticPrince = "PRINCIPAL";
						if (staticTeach == null)
							staticTeach = "TEACHER";

						// DRAW THE LABEL
						if (doubleSpaceCB.isSelected()) {

							g2d.drawString("TOTAL STUDENT COUNT = "
									+ totalCountOfStudents, (int) total,
									(int) pageFormat
											.getImageableWidth()
											- (570 - 45 - ((i + 1) * 30)));

							// CALL THE BREAKDOWN VECTOR
							int newI = (int) pageFormat
									.getImageableWidth()
									- (570 - 45 - ((i + 1) * 30));

							create_breakdownH(zVec, g2d, newI);
							// DRAW THE LABEL
							g2d.drawString("PRINCIPAL", 81, (int) pageFormat
									.getImageableWidth()
									- (515 - ((i + 1) * 30 + 70)));

							// DRAW THE LABEL
							g2d.drawString("TEACHER", 300, (int) pageFormat
									.getImageableWidth()
									- (515 - ((i + 1) * 30 + 70)));

						} else {

							g2d.drawString("TOTAL STUDENT COUNT = "
									+ totalCountOfStudents, (int) total,
									(int) pageFormat
											.getImageableWidth()
											- (570 - 45 - ((i + 1) * 10 + 10)));

							// CALL THE BREAKDOWN VECTOR
							int newI = (int) pageFormat
									.getImageableWidth()
									- (570 - 45 - ((i + 1) * 10 + 10));

							create_breakdownH(zVec, g2d, newI);
							// DRAW THE LABEL
							g2d.drawString("PRINCIPAL", 81, (int) pageFormat
									.getImageableWidth()
									- (515 - ((i + 1) * 10 + 80)));

							// DRAW THE LABEL
							g2d.drawString("TEACHER", 300, (int) pageFormat
									.getImageableWidth()
									- (515 - ((i + 1) * 10 + 80)));
						} // END IF DOUBLE SPACE
					}

				counter++;
			} // END FOR LOOP

			// tell the caller that this page is part of the printed document
			return Printable.PAGE_EXISTS;
		} // END PRINT METHOD
	} // END DOCUMENT CLASS

	/**
	 * Table model over the caller's row vectors; the row and column counts are fixed when it is
	 * built, so rows added to the vector later are not reported.
	 */
	class reportsTableModel extends AbstractTableModel {

		// Number of rows
		int rowCount;

		// Number of columns
		int colCount;

		// Vector to hold vectors of dataEntries
		Vector dataEntries;

		// Vector to hold column names
		Vector columnTitles;

		Object data;

		// Constructor
		public reportsTableModel(Vector rowData1, Vector colHeaders1,
				int numRows1, int numTableCols1) {

			dataEntries = rowData1;
			columnTitles = colHeaders1;
			colCount = numTableCols1;
			rowCount = numRows1;
		} // end constructor

		public String getColumnName(int column) {
			// returns column name at column index/position specified
			return columnTitles.elementAt(column).toString();

		} // end getColumnName

		// This method returns the number of columns
		public int getColumnCount() {
			return (colCount);

		} // end getColumnCount

		// This method changes the value of a cell
		public void setValueAt(Object value, int row, int col) {
			// Edits go straight into the caller's row vector, so ticking a box in the selection
			// table also changes the matching row of teacherVec.
			Vector arow = (Vector) dataEntries.elementAt(row);
			arow.setElementAt(value, col);
			fireTableCellUpdated(row, col);
		}

		// This method returns the number of rows
		public int getRowCount() {
			return (rowCount);
		}

		// This method returns the value at the cell
		public Object getValueAt(int row, int col) {
			return ((Vector) dataEntries.elementAt(row)).elementAt(col);
		} // end getValueAt

		// This method returns the class of the values
		public Class getColumnClass(int c) {
			// The class comes from row 0, so the model needs at least one row; getHomeroomTeachers
			// returns null rather than an empty list, so the selection table is not built empty.
			return getValueAt(0, c).getClass();
		} // end getColumnClass

		// This method allows for edits to be made on the cells of the table
		public boolean isCellEditable(int row, int col) {
			// Every cell is editable, the homeroom name included.
			return true; // edit all columns

		} // end iscellEditable

	} // end reportsModel Class

	/**
	 * Tallies the roster rows in v by gender and ethnic code and, for "LA" districts, by grade,
	 * then draws the counts as small tables starting 10 points below y. Rows use getRoster's
	 * layout, and zero counts are drawn as blanks.
	 */
	public void create_breakdownH(Vector v, Graphics g, int y) {

		boolean specEd = false;
		// A JSped link from the dialog switches grade -1 handling to the JSped grade; without it
		// the student's spec codes from determine_stu_sped decide.
		if (mySped != null) {
			specEd = true;
		} // END IF
		String specGrade = "";
		String specCode = "";

		// DEFINE THE OBJECTS I WILL USE
		Vector myVector = new Vector();
		Vector rowV = new Vector();
		myVector = v; // THIS IS THE BREAKDOWN OF GENDER BY ETHNIC CODE
		Graphics2D g2d = (Graphics2D) g;
		int newY = y;
		String value = "";
		int listSize = myVector.size();
		int whiteMale = 0;
		int whiteFemale = 0;
		int blackMale = 0;
		int blackFemale = 0;
		int hispMale = 0;
		int hispFemale = 0;
		int asianMale = 0;
		int asianFemale = 0;
		int natMale = 0;
		int natFemale = 0;
		int otherMale = 0;
		int otherFemale = 0;
		int other = 0;
		int negOne = 0;
		int kinder = 0;
		int one = 0;
		int two = 0;
		int three = 0;
		int four = 0;
		int five = 0;
		int six = 0;
		int seven = 0;
		int eight = 0;
		int nine = 0;
		int ten = 0;
		int eleven = 0;
		int twelve = 0;
		int question = 0;
		int fifteen = 0;
		int twentyfour = 0;
		int twenty = 0;
		int both = 0;
		int mfpTotal = 0;

		for (int i = 0; i < myVector.size(); i++) {
			rowV = (Vector) myVector.elementAt(i);
			String gender = "";
			String ethnic = "";
			String code = "";
			String grade = "";
			String sidno = "";

			// GET THE CODES AND GENDERS AND PROCESS
			gender = String.valueOf(rowV.elementAt(4)).trim();
			ethnic = String.valueOf(rowV.elementAt(3)).trim();
			// The key is gender then ethnic code, so "F2" is a female with ethnic code 2 and
			// counts under the "His" column; codes outside the listed ones are not counted.
			code = gender + ethnic;
			// get grade value
			grade = String.valueOf(rowV.elementAt(2)).trim();
			// get sidno
			sidno = String.valueOf(rowV.elementAt(1)).trim();

			// PROCESS THE RECORD
			if (code.equals("M0")) {
				whiteMale++;
			} else if (code.equals("F0")) {
				whiteFemale++;
			} else if (code.equals("M1")) {
				blackMale++;
			} else if (code.equals("F1")) {
				blackFemale++;
			} else if (code.equals("M2")) {
				hispMale++;
			} else if (code.equals("F2")) {
				hispFemale++;
			} else if (code.equals("M3")) {
				asianMale++;
			} else if (code.equals("F3")) {
				asianFemale++;
			} else if (code.equals("M4")) {
				natMale++;
			} else if (code.equals("F4")) {
				natFemale++;
			} else if (code.equals("M9")) {
				otherMale++;
			} else if (code.equals("F9")) {
				otherFemale++;
			} else if (code.equals("09")) {
				// Code "09" fills the N/A column.
				other++;
			}
			// GRADE PROCESSING
			// get grade and process (LOUISIANA ONLY)
			if (determine_state(districtCombo.getSelectedItem()
					.toString().trim()).equals("LA")) {
				// The state is looked up for the district combo's value on every row; only "LA"
				// districts count grades, and both one- and two-digit forms such as "1" and "01"
				// are accepted.
				if (grade.equals("0") || grade.equals("00")) {
					kinder++;
				}
				if (grade.equals("1") || grade.equals("01")) {
					one++;
				}
				if (grade.equals("2") || grade.equals("02")) {
					two++;
				}
				if (grade.equals("3") || grade.equals("03")) {
					three++;
				}
				if (grade.equals("4") || grade.equals("04")) {
					four++;
				}
				if (grade.equals("5") || grade.equals("05")) {
					five++;
				}
				if (grade.equals("6") || grade.equals("06")) {
					six++;
				}
				if (grade.equals("7") || grade.equals("07")) {
					seven++;
				}
				if (grade.equals("8") || grade.equals("08")) {
					eight++;
				}
				if (grade.equals("9") || grade.equals("09")) {
					nine++;
				}
				if (grade.equals("10")) {
					ten++;
				}
				if (grade.equals("11")) {
					eleven++;
				}
				if (grade.equals("12")) {
					twelve++;
				}
				// Grade -1 is split among the 15, 20, 24, both and "?" counts using the JSped
				// grade or the spec codes from determine_stu_sped.
				if (grade.equals("-1")) {
					if (specEd) {
						specGrade = mySped.getSpedStudentGrade(sidno);

						// With JSped, a grade containing "15" counts once under 15; an empty JSped
						// grade falls back to the spec codes, counting under 24 when a listed P
						// code matches and under "?" otherwise.
						if (specGrade.indexOf("15") > -1) {
							fifteen++;
						} else {
							if (specGrade.equals("")) {
								specCode = determine_stu_sped(sidno, yrCombo
										.getSelectedItem().toString());
								// The P-code test matches any of P01 to P11, the letter-O
								// spellings PO1 to PO9, or P98, anywhere in the joined spec codes.
								if ((specCode.indexOf("P01") > -1)
										|| (specCode.indexOf("PO1") > -1)
										|| (specCode.indexOf("P02") > -1)
										|| (specCode.indexOf("PO2") > -1)
										|| (specCode.indexOf("P03") > -1)
										|| (specCode.indexOf("PO3") > -1)
										|| (specCode.indexOf("P04") > -1)
										|| (specCode.indexOf("PO4") > -1)
										|| (specCode.indexOf("P05") > -1)
										|| (specCode.indexOf("PO5") > -1)
										|| (specCode.indexOf("P06") > -1)
										|| (specCode.indexOf("PO6") > -1)
										|| (specCode.indexOf("P07") > -1)
										|| (specCode.indexOf("PO7") > -1)
										|| (specCode.indexOf("P08") > -1)
										|| (specCode.indexOf("PO8") > -1)
										|| (specCode.indexOf("P09") > -1)
										|| (specCode.indexOf("PO9") > -1)
										|| (specCode.indexOf("P10") > -1)
										|| (specCode.indexOf("P11") > -1)
										|| (specCode.indexOf("P98") > -1)) {
									twentyfour++;
								} else {
									question++;
								}
							} // END IF

							// SEE IF GRADE IS 24
							if (specGrade.indexOf("24") > -1) {
								twentyfour++;
							}
							// SEE IF GRADE IS 20
							if (specGrade.indexOf("20") > -1) {
								// A JSped grade containing "20" counts under 20, and when a P code
								// also matches it adds to 24 and to the bracketed count held in
								// both.
								twenty++;
								specCode = determine_stu_sped(sidno, yrCombo
										.getSelectedItem().toString());
								if ((specCode.indexOf("P01") > -1)
										|| (specCode.indexOf("PO1") > -1)
										|| (specCode.indexOf("P02") > -1)
										|| (specCode.indexOf("PO2") > -1)
										|| (specCode.indexOf("P03") > -1)
										|| (specCode.indexOf("PO3") > -1)
										|| (specCode.indexOf("P04") > -1)
										|| (specCode.indexOf("PO4") > -1)
										|| (specCode.indexOf("P05") > -1)
										|| (specCode.indexOf("PO5") > -1)
										|| (specCode.indexOf("P06") > -1)
										|| (specCode.indexOf("PO6") > -1)
										|| (specCode.indexOf("P07") > -1)
										|| (specCode.indexOf("PO7") > -1)
										|| (specCode.indexOf("P08") > -1)
										|| (specCode.indexOf("PO8") > -1)
										|| (specCode.indexOf("P09") > -1)
										|| (specCode.indexOf("PO9") > -1)
										|| (specCode.indexOf("P10") > -1)
										|| (specCode.indexOf("P11") > -1)
										|| (specCode.indexOf("P98") > -1)) {
									twentyfour++;
									both++;
								} // END IF PXX
							} // END IF 20
						} // END IF SPEC GRADE 15
					} else {
						// Without JSped: SE2 counts under 15 alone; otherwise SE1 counts under 20,
						// a P code under 24, and SE1 with a P code also under both. A student with
						// none of these adds to no grade count here.
						specCode = determine_stu_sped(sidno, yrCombo
								.getSelectedItem().toString());
						if ((specCode.indexOf("SE2") > -1)) {
							fifteen++;
						} else {
							if ((specCode.indexOf("SE1") > -1)) {
								twenty++;
							}
							if ((specCode.indexOf("P01") > -1)
									|| (specCode.indexOf("PO1") > -1)
									|| (specCode.indexOf("P02") > -1)
									|| (specCode.indexOf("PO2") > -1)
									|| (specCode.indexOf("P03") > -1)
									|| (specCode.indexOf("PO3") > -1)
									|| (specCode.indexOf("P04") > -1)
									|| (specCode.indexOf("PO4") > -1)
									|| (specCode.indexOf("P05") > -1)
									|| (specCode.indexOf("PO5") > -1)
									|| (specCode.indexOf("P06") > -1)
									|| (specCode.indexOf("PO6") > -1)
									|| (specCode.indexOf("P07") > -1)
									|| (specCode.indexOf("PO7") > -1)
									|| (specCode.indexOf("P08") > -1)
									|| (specCode.indexOf("PO8") > -1)
									|| (specCode.indexOf("P09") > -1)
									|| (specCode.indexOf("PO9") > -1)
									|| (specCode.indexOf("P10") > -1)
									|| (specCode.indexOf("P11") > -1)
									|| (specCode.indexOf("P98") > -1)) {
								twentyfour++;
							}
							if ((specCode.indexOf("SE1") > -1)) {
								if ((specCode.indexOf("P01") > -1)
										|| (specCode.indexOf("PO1") > -1)
										|| (specCode.indexOf("P02") > -1)
										|| (specCode.indexOf("PO2") > -1)
										|| (specCode.indexOf("P03") > -1)
										|| (specCode.indexOf("PO3") > -1)
										|| (specCode.indexOf("P04") > -1)
										|| (specCode.indexOf("PO4") > -1)
										|| (specCode.indexOf("P05") > -1)
										|| (specCode.indexOf("PO5") > -1)
										|| (specCode.indexOf("P06") > -1)
										|| (specCode.indexOf("PO6") > -1)
										|| (specCode.indexOf("P07") > -1)
										|| (specCode.indexOf("PO7") > -1)
										|| (specCode.indexOf("P08") > -1)
										|| (specCode.indexOf("PO8") > -1)
										|| (specCode.indexOf("P09") > -1)
										|| (specCode.indexOf("PO9") > -1)
										|| (specCode.indexOf("P10") > -1)
										|| (specCode.indexOf("P11") > -1)
										|| (specCode.indexOf("P98") > -1)) {
									both++;
								}
							}
						}
					} // END IF SPEC ED
				} // END IF GRADE EQUALS -1

			} // END IF LA
		} // END FOREACH
		// The MFP total adds the 15 and 20 counts to grades 00 through 12; the 24 and "?" counts
		// stay out.
		mfpTotal = fifteen + twenty + kinder + one + two + three + four
				+ five + six + seven + eight + nine + ten + eleven + twelve;
		// DRAW IT OUT
		newY += 10;
		// LABEL
		g2d.drawString("Ethnic code:", 80, newY);
		// Ethnic headings sit 30 points apart from x 140 to 320; the male and female rows follow
		// at 10-point steps.
		g2d.drawString("Wht", 140, newY);
		g2d.drawString("Blk", 170, newY);
		g2d.drawString("His", 200, newY);
		g2d.drawString("Asn", 230, newY);
		g2d.drawString("Nat", 260, newY);
		g2d.drawString("Oth", 290, newY);
		g2d.drawString("N/A", 320, newY);

		// MALES
		newY += 10;
		g2d.drawString("Male:", 80, newY);

		value = String.valueOf(whiteMale).trim();
		if (value.equals("0"))
			value = "";
		g2d.drawString(value, 140, newY);
		//
		value = String.valueOf(blackMale).trim();
		if (value.equals("0"))
			value = "";
		g2d.drawString(value, 170, newY);
		//
		value = String.valueOf(hispMale).trim();
		if (value.equals("0"))
			value = "";
		g2d.drawString(value, 200, newY);
		//
		value = String.valueOf(asianMale).trim();
		if (value.equals("0"))
			value = "";
		g2d.drawString(value, 230, newY);
		//
		value = String.valueOf(natMale).trim();
		if (value.equals("0"))
			value = "";
		g2d.drawString(value, 260, newY);
		//
		value = String.valueOf(otherMale).trim();
		if (value.equals("0"))
			value = "";
		g2d.drawString(value, 290, newY);
		// FEMALES
		newY += 10;
		g2d.drawString("Female:", 80, newY);
		//
		value = String.valueOf(whiteFemale).trim();
		if (value.equals("0"))
			value = "";
		g2d.drawString(value, 140, newY);
		//
		value = String.valueOf(blackFemale).trim();
		if (value.equals("0"))
			value = "";
		g2d.drawString(value, 170, newY);
		//
		value = String.valueOf(hispFemale).trim();
		if (value.equals("0"))
			value = "";
		g2d.drawString(value, 200, newY);
		//
		value = String.valueOf(asianFemale).trim();
		if (value.equals("0"))
			value = "";
		g2d.drawString(value, 230, newY);
		//
		value = String.valueOf(natFemale).trim();
		if (value.equals("0"))
			value = "";
		g2d.drawString(value, 260, newY);
		//
		value = String.valueOf(otherFemale).trim();
		if (value.equals("0"))
			value = "";
		g2d.drawString(value, 290, newY);
		// ONE FINAL VALUE FOR NA
		value = String.valueOf(other).trim();
		if (value.equals("0"))
			value = "";
		// Code "09" is drawn in the N/A column on the female row only.
		g2d.drawString(value, 320, newY);
		//
		// GRADE BREAKDOWN (LOUISIANA ONLY)
		if (determine_state(districtCombo.getSelectedItem()
				.toString().trim()).equals("LA")) {
			// PRINT AN EXTRA SPACE
			newY += 13;
			// Grade table for "LA" only: 13 points below the female row, headings 25 points apart
			// from x 110 to 535, with totals 10 points lower. With y 237 the rows fall at 247,
			// 257, 267, 280 and 290.
			g2d.drawString("Grade:", 80, newY);
			g2d.drawString("15", 110, newY);
			g2d.drawString("20", 135, newY);
			g2d.drawString("00", 160, newY);
			g2d.drawString("01", 185, newY);
			g2d.drawString("02", 210, newY);
			g2d.drawString("03", 235, newY);
			g2d.drawString("04", 260, newY);
			g2d.drawString("05", 285, newY);
			g2d.drawString("06", 310, newY);
			g2d.drawString("07", 335, newY);
			g2d.drawString("08", 360, newY);
			g2d.drawString("09", 385, newY);
			g2d.drawString("10", 410, newY);
			g2d.drawString("11", 435, newY);
			g2d.drawString("12", 460, newY);
			g2d.drawString("MFP", 485, newY);
			g2d.drawString("24", 510, newY);
			g2d.drawString("?", 535, newY);
			// NOW DRAW THE NUMBERS
			newY += 10;
			g2d.drawString("Total:", 80, newY);
			//
			value = String.valueOf(fifteen).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 110, newY);
			//
			value = String.valueOf(twenty).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 135, newY);
			//
			value = String.valueOf(kinder).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 160, newY);
			//
			value = String.valueOf(one).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 185, newY);
			//
			value = String.valueOf(two).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 210, newY);
			//
			value = String.valueOf(three).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 235, newY);
			//
			value = String.valueOf(four).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 260, newY);
			//
			value = String.valueOf(five).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 285, newY);
			//
			value = String.valueOf(six).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 310, newY);
			//
			value = String.valueOf(seven).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 335, newY);
			//
			value = String.valueOf(eight).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 360, newY);
			//
			value = String.valueOf(nine).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 385, newY);
			//
			value = String.valueOf(ten).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 410, newY);
			//
			value = String.valueOf(eleven).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 435, newY);
			//
			value = String.valueOf(twelve).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 460, newY);
			//
			value = String.valueOf(mfpTotal).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 485, newY);
			//
			value = String.valueOf(twentyfour).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 510, newY);
			//
			g2d.setFont(Font6);
			// The both count is drawn in Font6 inside brackets beside the 24 total, so a zero
			// shows as "()"; Font8 is restored for the last value.
			value = String.valueOf(both).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString("(" + value + ")", 522, newY);
			//
			g2d.setFont(Font8);
			value = String.valueOf(question).trim();
			if (value.equals("0"))
				value = "";
			g2d.drawString(value, 535, newY);

		} // END IF STATE

	} // END METHOD CREATE BREAKDOWN HORIZONTAL

	// determine_stu_sped

	public String determine_stu_sped(String sidno, String year) {
		// Joins the ten spec columns stspec0 to stspec9 for one student, year and the chosen
		// district into one string that callers search with indexOf. A null column turns into
		// "null" through String.valueOf and is then blanked, and any column containing "TAN" is
		// replaced whole by "PO9". With stspec0 "SE1", stspec3 "P04" and the rest null, the result
		// is "SE1P04".
		String value = "";
		String spec0 = "";
		String spec1 = "";
		String spec2 = "";
		String spec3 = "";
		String spec4 = "";
		String spec5 = "";
		String spec6 = "";
		String spec7 = "";
		String spec8 = "";
		String spec9 = "";

		// SQL BASE
		String sql = "select stspec0, stspec1, stspec2, stspec3, stspec4, stspec5,";
		sql += " stspec6, stspec7, stspec8, stspec9 from stu0001 where styear ='";
		sql += sqlText(year) + "' and stsidno ='" + sqlText(sidno);
		// The district filter uses userDistrict, not the student's own district.
		sql += "' and stold <>'Y' "
				+ "and stdistrict = '"
				+ sqlText(userDistrict.trim()) + "'";
		try {
			ResultSet rs = dlink.executeQuery(sql,false);
			// Only the first matching row is read; no row or an SQL error gives an empty string.
			if (rs.first()) {
				spec0 = String.valueOf(rs.getString("stspec0")).trim();
				if (spec0.equals("null"))
					spec0 = "";
				if (spec0.indexOf("TAN") > -1)
					spec0 = "PO9";
				spec1 = String.valueOf(rs.getString("stspec1")).trim();
				if (spec1.equals("null"))
					spec1 = "";
				if (spec1.indexOf("TAN") > -1)
					spec1 = "PO9";
				spec2 = String.valueOf(rs.getString("stspec2")).trim();
				if (spec2.equals("null"))
					spec2 = "";
				if (spec2.indexOf("TAN") > -1)
					spec2 = "PO9";
				spec3 = String.valueOf(rs.getString("stspec3")).trim();
				if (spec3.equals("null"))
					spec3 = "";
				if (spec3.indexOf("TAN") > -1)
					spec3 = "PO9";
				spec4 = String.valueOf(rs.getString("stspec4")).trim();
				if (spec4.equals("null"))
					spec4 = "";
				if (spec4.indexOf("TAN") > -1)
					spec4 = "PO9";
				spec5 = String.valueOf(rs.getString("stspec5")).trim();
				if (spec5.equals("null"))
					spec5 = "";
				if (spec5.indexOf("TAN") > -1)
					spec5 = "PO9";
				spec6 = String.valueOf(rs.getString("stspec6")).trim();
				if (spec6.equals("null"))
					spec6 = "";
				if (spec6.indexOf("TAN") > -1)
					spec6 = "PO9";
				spec7 = String.valueOf(rs.getString("stspec7")).trim();
				if (spec7.equals("null"))
					spec7 = "";
				if (spec7.indexOf("TAN") > -1)
					spec7 = "PO9";
				spec8 = String.valueOf(rs.getString("stspec8")).trim();
				if (spec8.equals("null"))
					spec8 = "";
				if (spec8.indexOf("TAN") > -1)
					spec8 = "PO9";
				spec9 = String.valueOf(rs.getString("stspec9")).trim();
				if (spec9.equals("null"))
					spec9 = "";
				if (spec9.indexOf("TAN") > -1)
					spec9 = "PO9";

			} // END IF
		} // END TRY
		catch (SQLException sqle) {
			System.out.println("error at determine_stu_sped " + sqle);
		} // END CATCH
		// PUT THEM ALL TOGETHER
		value = spec0 + spec1 + spec2 + spec3 + spec4 + spec5 + spec6
				+ spec7 + spec8 + spec9;
		return value;
	} // END DETERMINE_STU_SPED

	/**
	 * Works out the grade to show for a student whose grade is -1, starting from "?". With JSped
	 * it follows the JSped grade, without it the spec codes from determine_stu_sped. The order of
	 * the tests settles overlaps: SE2 wins over SE1, and SE1 over a bare P code.
	 */
	public String modify_grade_placement(String sidno) {

		String value = "?";

		boolean specEd = false;
		if (mySped != null) {
			specEd = true;
		} // END IF
		String specGrade = "";
		String specCode = "";

		if (specEd) {
			specGrade = mySped.getSpedStudentGrade(sidno);

			if (specGrade.indexOf("15") > -1) {
				// A JSped grade containing "15" is returned as it is, not shortened to "15".
				value = specGrade;

				return value;
			} else {
				// An empty JSped grade falls back to the spec codes: a listed P code gives "24",
				// anything else "?".
				if (specGrade.equals("")) {
					specCode = determine_stu_sped(sidno, yrCombo
							.getSelectedItem().toString());
					if ((specCode.indexOf("P01") > -1)
							|| (specCode.indexOf("PO1") > -1)
							|| (specCode.indexOf("P02") > -1)
							|| (specCode.indexOf("PO2") > -1)
							|| (specCode.indexOf("P03") > -1)
							|| (specCode.indexOf("PO3") > -1)
							|| (specCode.indexOf("P04") > -1)
							|| (specCode.indexOf("PO4") > -1)
							|| (specCode.indexOf("P05") > -1)
							|| (specCode.indexOf("PO5") > -1)
							|| (specCode.indexOf("P06") > -1)
							|| (specCode.indexOf("PO6") > -1)
							|| (specCode.indexOf("P07") > -1)
							|| (specCode.indexOf("PO7") > -1)
							|| (specCode.indexOf("P08") > -1)
							|| (specCode.indexOf("PO8") > -1)
							|| (specCode.indexOf("P09") > -1)
							|| (specCode.indexOf("PO9") > -1)
							|| (specCode.indexOf("P10") > -1)
							|| (specCode.indexOf("P11") > -1)
							|| (specCode.indexOf("P98") > -1)) {
						value = "24";
						return value;
					} else {
						value = "?";
						return value;
					} // END INNER IF
				} // END IF

				// SEE IF GRADE IS 24
				if (specGrade.indexOf("24") > -1) {
					// A JSped grade containing "24" gives "24" before the "20" test is reached.
					value = "24";
					return value;
				}
				// SEE IF GRADE IS 20
				if (specGrade.indexOf("20") > -1) {
					// A JSped grade containing "20" gives "20*" when a P code also matches and
					// "20" otherwise; any other JSped grade reaches the final return of "?".
					specCode = determine_stu_sped(sidno, yrCombo
							.getSelectedItem().toString());
					if ((specCode.indexOf("P01") > -1)
							|| (specCode.indexOf("PO1") > -1)
							|| (specCode.indexOf("P02") > -1)
							|| (specCode.indexOf("PO2") > -1)
							|| (specCode.indexOf("P03") > -1)
							|| (specCode.indexOf("PO3") > -1)
							|| (specCode.indexOf("P04") > -1)
							|| (specCode.indexOf("PO4") > -1)
							|| (specCode.indexOf("P05") > -1)
							|| (specCode.indexOf("PO5") > -1)
							|| (specCode.indexOf("P06") > -1)
							|| (specCode.indexOf("PO6") > -1)
							|| (specCode.indexOf("P07") > -1)
							|| (specCode.indexOf("PO7") > -1)
							|| (specCode.indexOf("P08") > -1)
							|| (specCode.indexOf("PO8") > -1)
							|| (specCode.indexOf("P09") > -1)
							|| (specCode.indexOf("PO9") > -1)
							|| (specCode.indexOf("P10") > -1)
							|| (specCode.indexOf("P11") > -1)
							|| (specCode.indexOf("P98") > -1)) {
						value = "20*";
						return value;
					} // END IF PXX
					else {
						value = "20";
						return value;
					} // END IF
				} // END IF 20
			} // END IF SPEC GRADE 15
		} else {
			// Without JSped, codes "SE1P04" give "20*", "SE1" alone gives "20", "P04" alone gives
			// "24", any codes with SE2 give "15", and no match leaves "?".
			specCode = determine_stu_sped(sidno, yrCombo
					.getSelectedItem().toString());
			if ((specCode.indexOf("SE2") > -1)) {
				value = "15";
				return value;
			}
			if ( (specCode.indexOf("SE1") > -1)) {
				if ((specCode.indexOf("P01") > -1)
						|| (specCode.indexOf("PO1") > -1)
						|| (specCode.indexOf("P02") > -1)
						|| (specCode.indexOf("PO2") > -1)
						|| (specCode.indexOf("P03") > -1)
						|| (specCode.indexOf("PO3") > -1)
						|| (specCode.indexOf("P04") > -1)
						|| (specCode.indexOf("PO4") > -1)
						|| (specCode.indexOf("P05") > -1)
						|| (specCode.indexOf("PO5") > -1)
						|| (specCode.indexOf("P06") > -1)
						|| (specCode.indexOf("PO6") > -1)
						|| (specCode.indexOf("P07") > -1)
						|| (specCode.indexOf("PO7") > -1)
						|| (specCode.indexOf("P08") > -1)
						|| (specCode.indexOf("PO8") > -1)
						|| (specCode.indexOf("P09") > -1)
						|| (specCode.indexOf("PO9") > -1)
						|| (specCode.indexOf("P10") > -1)
						|| (specCode.indexOf("P11") > -1)
						|| (specCode.indexOf("P98") > -1)) {
					value = "20*";
					return value;
				} else {
					value = "20";
					return value;
				}
			}
			if ((specCode.indexOf("P01") > -1)
					|| (specCode.indexOf("PO1") > -1)
					|| (specCode.indexOf("P02") > -1)
					|| (specCode.indexOf("PO2") > -1)
					|| (specCode.indexOf("P03") > -1)
					|| (specCode.indexOf("PO3") > -1)
					|| (specCode.indexOf("P04") > -1)
					|| (specCode.indexOf("PO4") > -1)
					|| (specCode.indexOf("P05") > -1)
					|| (specCode.indexOf("PO5") > -1)
					|| (specCode.indexOf("P06") > -1)
					|| (specCode.indexOf("PO6") > -1)
					|| (specCode.indexOf("P07") > -1)
					|| (specCode.indexOf("PO7") > -1)
					|| (specCode.indexOf("P08") > -1)
					|| (specCode.indexOf("PO8") > -1)
					|| (specCode.indexOf("P09") > -1)
					|| (specCode.indexOf("PO9") > -1)
					|| (specCode.indexOf("P10") > -1)
					|| (specCode.indexOf("P11") > -1)
					|| (specCode.indexOf("P98") > -1)) {
				value = "24";
				return value;
			}
	} // END IF SPED
		return value;
	} // END METHOD MODIFY GRADE

	public String determine_state(String district) {
		// Defaults to "LA", which also stands when there is no row, a null state or an SQL error;
		// only the first row's state is used.
		String value = "LA";
		String sql = "select distinct systate from sysfile where sydistrict ='";
		sql += sqlText(district) + "'";
		try {
			ResultSet rs = dlink.executeQuery(sql,false);
			if (rs.first()) {
				value = String.valueOf(rs.getString("systate")).trim();
				if (value.equals("null"))
					value = "LA";
			}
		} catch (SQLException sqle) {
			System.out.println("error at determine_state " + sqle);
		}
		return value;
	} // END DETERMINE STATE

	/**
	 * Builds six four-digit school-year labels, starting one year before the two-digit year at the
	 * front of GetCurrYear.getDate() and wrapping past 99. From "10": 10 is under 12 so it becomes
	 * 110, then 109, wrapped to 09, giving "0910", "1011", "1112", "1213", "1314", "1415". From
	 * "99" the list runs "9899", "9900", "0001" and on.
	 */
	Vector getvocYears() {
		GetCurrYear gy = new GetCurrYear();
		String saveYrS = gy.getDate();
		// DEFINE A NEW YEARS VECTOR
		Vector yrsV = new Vector(1, 1);
		boolean useNextYrBool = false;

		int lastyr = 0;
		int nextyr = 0;
		lastyr = Integer.parseInt(saveYrS.substring(0, 2));

		if (lastyr < 12) {
			lastyr = lastyr + 100;
		} // END IF LESS THAN 12
		lastyr--;

		// BUILD SIX YEAR PAIRS SUCH AS 0910 STARTING FROM THE PREVIOUS YEAR
		for (int yearIndex = 0; yearIndex < 6; yearIndex++) {
			// Values of 100 or more wrap back to two digits before formatting.
			if (lastyr >= 100) {
				lastyr = lastyr - 100;
			}
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			// Single digits get a leading zero, so 9 becomes "09".
			for (int pad = yearLen; pad < 2; pad++) {
				stuyear = "0" + stuyear;
			}
			nextyr = lastyr + 1;
			if (nextyr >= 100) {
				nextyr = nextyr - 100;
			}
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for (int pad = yearLen; pad < 2; pad++) {
				stunyear = "0" + stunyear;
			}
			stuyear = stuyear + stunyear;
			if (stuyear == null) {
				stuyear = "";
			}
			stuyear = stuyear.trim();
			yrsV.addElement(stuyear);
			lastyr++;
		}
		return yrsV;
	} // end getvocYears

	/**
	 * The text shown after the class name in both window titles.
	 */
	String getVersion() {
		return "08.09.10.11 XYZ";
	}

	// Doubles single quotes so a value can be placed inside a quoted SQL literal
	private static String sqlText(String value) {
		// A null value stays null and would print as "null" inside the SQL text; "AB'C" becomes
		// "AB''C".
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Acting school and district from the master or secadd; static so they outlive the
	 * constructor.
	 */
	private static String schoolNumberS = "";
	private static String schoolDistrictS = "";
	/**
	 * Access type from secadd, or "RW" without pk.
	 */
	private static String Permit = "";
	private static boolean hasKP = false;
	/**
	 * Background and text colours for every panel and label on both windows.
	 */
	private static Color greenColor = new Color(102, 153, 153);
	private static Color yellowColor = new Color(250, 251, 206);
	private static File file;
	// USER VARS
	private static String userYear = "";
	/**
	 * Option fields read by every query and saved by the preference store; the grade span defaults
	 * to -1 to 12 until preferences or grabVars replace it.
	 */
	private static String userDistrict = "";
	private static String userSchool = "";
	private static String userGradeFrom = "-1";
	private static String userGradeTo = "12";

	// CREATE THE UTILITIES CLASS OBJECTS
	private static atMisc am = new atMisc();

	// THIS FRAME HOLDS THE MAIN TABLE
	private static JFrame jfr;

	/**
	 * Options dialog; getRoster, getHomeroomTeachers and getTable set its cursor, so getPopup must
	 * have built it first.
	 */
	private static JDialog mainDialog;
	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	private static Statement stmt;
	/**
	 * Result set shared by getRoster and getHomeroomTeachers.
	 */
	private static ResultSet rs;
	private static JComboBox yrCombo;
	private static JTextField districtjtf;
	private static JTextField schooljtf;
	private static AlphaLook alpha;
	/**
	 * Selection table rebuilt by each getTable call; create_jasper_data reads it when printAll is
	 * false.
	 */
	private static JTable mainTable;
	private static PAMSComboBox gradeCombo;
	private static PAMSComboBox gradeCombo2;
	private static PAMSComboBox schoolCombo;
	private static PAMSComboBox districtCombo;
	private static JButton processButton;
	private static JButton closeButton;
	private static JButton mainProcessButton;
	private static JButton mainCloseButton;
	private static JButton mainPrintButton;
	private static JButton printAllButton;
	private static JButton selectButton;
	private static DefaultTableCellRenderer tcr;
	/**
	 * Rows of [Boolean, homeroom] from getHomeroomTeachers, shared with the selection table's
	 * model.
	 */
	private static Vector teacherVec;
	/**
	 * Roster rows that Document.print hands to create_breakdownH.
	 */
	private static Vector zVec;
	/**
	 * Font8 is the page text and Font6 the small bracketed count in the breakdown.
	 */
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	private Font Font8 = new Font("helvetica", Font.BOLD, 8);
	private Font Font10 = new Font("helvetica", Font.BOLD, 10);
	/**
	 * Header texts for Document.print: staticTeach from getRoster, the principal and school name
	 * from getOtherInfoForSchool.
	 */
	private static String staticTeach;
	private static String staticPrince;
	private static String staticSchoolName;
	/**
	 * Compared in Document.print to decide whether the footer is drawn after the last row.
	 */
	private static int howManyTimes = 0;
	private static int whatsLeft = 0;
	private static int placeCounter = 0;
	private static Vector staticDistrictVector;
	private static Vector staticSchoolVector;
	/**
	 * Initialised from am when the class loads; static fields initialise in the order written and
	 * am is declared above, so that order must stay.
	 */
	private static String userDate = am.getDate();
	private static JTextField datejtf;
	/**
	 * Set from the size of the last non-null roster.
	 */
	private static int totalCountOfStudents;
	/**
	 * Read both when building report rows and when drawing rows, so getPopup must create it before
	 * either runs.
	 */
	private static JCheckBox doubleSpaceCB;
	private ButtonGroup buttonGroup1;
	/**
	 * JSped Yes box; the handlers test it to decide whether to open mySped.
	 */
	private JCheckBox jSpedYes;
	/**
	 * Per instance; null means create_breakdownH and modify_grade_placement use the spec-code
	 * path.
	 */
	private miscIsJsped mySped = null;
} // END CLASS
