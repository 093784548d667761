/*
 * Builds rows for two fixed-width record tables, CUR and PEP, from personnel contracts read from
 * the database. It also passes existing table rows to an auditor for checking. createAllFiles
 * selects contracts for the dialog's district, year, as-of date and optional site. For each
 * counselor (obj 113, func 2122) or librarian (obj 112, func 2252) contract, it adds one CUR row
 * and one PEP row per class period, keyed by a shared class code. Class periods and first and last
 * class days come from a static calendar shared by every instance and rebuilt only when the
 * dialog's year or district changes. Two static prepared statements are also shared: one counts a
 * staff member's Master Schedule sections and one reads a school's high-school grade flags.
 * getCounselorVector builds one row of available periods per counselor contract, in the same
 * column layout that createAllFiles reads from the counselor dialog's vector.
 */
package pams.sis.leadsAdmin;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.personnel.pePersonnelFunctions;
import pams.sis.utilities.JPamsCalendar;

public class siLeadsAdminLogic
{	
	public boolean continueRunning = true;//for progressbar actionPerformed()
	public JProgressBar myPBar;//the progressbar that is displayed to the user
	
	/**
	 * CUR and PEP are the only filetype values checkFieldWidth accepts; any other value returns
	 * the text unpadded.
	 */
	public static final int CUR  = 0; // represents a Course Directory Record File
	public static final int PEP  = 1; // represents a Personnel Element Position Assignment File
	
	/**
	 * These are positions in a table row, which starts with three leading cells (checkbox, running
	 * number, blank) before field 0. For example, the class code is field 5 and sits in column 8,
	 * the column createCURRecord passes to inModel.
	 */
	public static final int CUR_YEAR_COLUMN = 5;
	public static final int CUR_SPONSOR_CODE_COLUMN = 6;
	public static final int CUR_SITE_CODE_COLUMN = 7;
	public static final int CUR_CLASS_CODE_COLUMN = 8;
	public static final int CUR_COURSE_CODE_COLUMN = 9;
	public static final int CUR_CLASS_BEGIN_DATE_COLUMN = 10;
	public static final int CUR_CLASS_END_DATE_COLUMN = 11;
	public static final int CUR_TOTAL_CLASS_TIME_COUNT_COLUMN = 12;
	public static final int CUR_SPED_PLACEMENT_SETTING_CODE_COLUMN = 13;
	public static final int CUR_COURSE_TYPE_CODE_COLUMN = 14;
	public static final int CUR_DISTANCE_LEARNING_FLAG_COLUMN = 15;

	/**
	 * Same offset as the CUR columns: the class code is PEP field 9 and sits in column 12, the
	 * column createPEPRecord checks for duplicates.
	 */
	public static final int PEP_YEAR_COLUMN = 5;
	public static final int PEP_SPONSOR_CODE_COLUMN = 6;
	public static final int PEP_SITE_CODE_COLUMN = 7;
	public static final int PEP_TEACHER_SSN_COLUMN = 8;
	public static final int PEP_EMPLOYMENT_BEGIN_DATE_COLUMN = 9;
	public static final int PEP_OBJECT_CODE_COLUMN = 10;
	public static final int PEP_FUNCTION_CODE_COLUMN = 11;
	public static final int PEP_CLASS_CODE_COLUMN = 12;
	public static final int PEP_12_HOUR_FLAG_COLUMN = 13;

	/**
	 * Sixteen CUR widths and twelve PEP widths, indexed by field number, one per field that
	 * createCURRecord and createPEPRecord write. The audit methods check cell lengths against
	 * these arrays, while checkFieldWidth pads with the frames' myFileWidths instead.
	 */
	public static final int[] curFileWidths = {3,2,4,3,6,20,6,8,8,6,2,2,2,60,6,62};
	public static final int[] pepFileWidths = {3,3,4,3,6,9,8,3,4,20,1,96};
	
	private Hashtable teaHash;
	
	
	/**
	 * Incremented only when a row is actually added and never reset here, so running numbers
	 * continue across repeated createAllFiles calls on one instance.
	 */
	private int curCounter;
	private int pepCounter;
	
	/**
	 * Static, so one calendar serves all instances. calendarYear and calendarDistrict record which
	 * dialog year and district it was built for.
	 */
	private static JPamsCalendar myCalendar;
	private static String calendarYear;
	private static String calendarDistrict;
	
	/**
	 * Built lazily by createPreparedStatements on first use and then reused; parameters are
	 * rebound on every call.
	 */
	private static PreparedStatement countMastSchedPS;
	private static PreparedStatement isHighSchoolSitePS;

	private Master master;
	static Master M;
	/**
	 * Static, and the constructor replaces it with a new DataLink each time, so the prepared
	 * statements are prepared through whichever link exists when they are first needed.
	 */
	static DataLink dlink=null;
	private siLeadsAdminFrame owner;
	protected siLeadsAdminAuditor myAuditor;

	
	/**
	 * Falls back to a new, undisplayed progress bar when none is given. It builds the shared
	 * calendar only if none exists or it was made for another year or district.
	 */
	public siLeadsAdminLogic(Master m, siLeadsAdminFrame myOwner, JProgressBar pbar) 
	{		
		master = m;
		M = m;
		owner = myOwner;
		myPBar = pbar;
		dlink=new DataLink(master);
		teaHash = new Hashtable();
		
		if (myPBar == null)
		{
			myPBar = new JProgressBar();
		} //end if
		
		myAuditor = new siLeadsAdminAuditor(owner);
		
		if (myCalendar == null || !calendarMatches(owner))
		{
			createCalendar(owner);
		} //end if
	}

	/**
	 * Executes the SQL Query and fills the CUR and PEP tables with Class Schedule 
	 * Records for Counselor and Librarian contracts.  If site is empty or "ALL", 
	 * all sites are processed, otherwise only the given site.
	 * @param auto
	 * @param site
	 */
	public boolean createAllFiles(boolean auto, String site)
	{
		// The query is built by concatenation; quoteLiteral doubles single quotes in each dialog
		// value so it stays inside its SQL string literal.
		String sql = "select distinct personalinfo.recnum, pessn, pesid, schoolyr, site, begindate, obj, func, annualminutes from personalinfo, pesitpos where pedistrict = '" + quoteLiteral(owner.dlg.district) + "' and (pejobclass is null or btrim(pejobclass) != 'S') ";
		
			// With "B", a contract must also still be active on the as-of date: no leave on or
			// before it, and an end date after it. Any other value drops those two tests and only
			// requires hire and begin dates on or before the as-of date.
			if (owner.dlg.beginOrEnd.equals("B")) {
				sql = sql + "and (peleavedate is null or to_date(peleavedate :: date, 'YYYY-MM-DD') > '" + quoteLiteral(owner.dlg.asOf) + "') " +
					"and (peleavedate is null or to_date(peleavedate :: date, 'YYYY-MM-DD') > begindate) " +
					"and (pehiredate is null or to_date(pehiredate :: date, 'YYYY-MM-DD') <= '" + quoteLiteral(owner.dlg.asOf) + "') " +
					"and to_date(begindate :: date, 'YYYY-MM-DD') <= '" + quoteLiteral(owner.dlg.asOf) + "' " +
					"and to_date(enddate :: date, 'YYYY-MM-DD') > '" + quoteLiteral(owner.dlg.asOf) + "' ";
			} else {
				sql = sql + "and (peleavedate is null or to_date(peleavedate :: date, 'YYYY-MM-DD') > begindate) " +
					   "and (pehiredate is null or to_date(pehiredate :: date, 'YYYY-MM-DD') <= '" + quoteLiteral(owner.dlg.asOf) + "') " +
					   "and to_date(begindate :: date, 'YYYY-MM-DD') <= '" + quoteLiteral(owner.dlg.asOf) + "' ";
			}	
		
		// The parenthesis opened before schoolyr closes only after the fifth salary code test.
		// Everything in between, including objFuncSelected inserted verbatim, sits inside that
		// group.
		sql = sql + "and personalinfo.recnum = pesitpos.ref and (schoolyr = '" + quoteLiteral(owner.dlg.year) + "' ";
	   
		// A null site becomes empty; empty or any casing of "all" leaves out the site filter.
		site = site == null ? "" : site.trim();
		if (!site.equals("") && !site.toUpperCase().equals("ALL")) {
			sql = sql + "and site = '" + site.replace("'", "''") + "' ";
		}
		sql = sql + owner.dlg.objFuncSelected + "and (salarycode1 is null or salarycode1 != '5') " +
					"and (salarycode2 is null or salarycode2 != '5') " +
					"and (salarycode3 is null or salarycode3 != '5') " +
					"and (salarycode4 is null or salarycode4 != '5') " +
					"and (salarycode5 is null or salarycode5 != '5')) order by site";

		System.out.println("In createAllFiles() in siLeadsAdminLogic, SQL Query: " + sql);
		ResultSet rs = pePersonnelFunctions.getResultSet(owner.coStmt, sql,
				"An error occurred while executing SQL Query!", "ERROR", 0);
		
		try {
			
			// Rewinds to before the first row so the while loop sees every row.
			rs.beforeFirst();
			boolean elemFlag = false;
			int classPeriodCntr = 0;
			int classPeriodsForSchool = 0;
			int elemClassPeriods = 0;
			int hsClassPeriods = 0;
			// An empty default makes the counselor loop do nothing when no counselor dialog
			// exists.
			Vector counselorV = new Vector(1,1);
			
			if (owner.dlg.counselorDlg != null) {
				counselorV = owner.dlg.counselorDlg.counselorVector;
			}
			
			while (rs.next()) {
				
				//resets the counter for each staff/school contract
				classPeriodCntr = 0;
				classPeriodsForSchool = 0;
				
				String annualMinutes = pePersonnelFunctions.getValue(rs, "annualminutes");
				String begindate = pePersonnelFunctions.getValue(rs, "begindate");
				String contractSite = pePersonnelFunctions.getValue(rs, "site");
				// The site must hold at least six characters: district in the first three, school
				// in the next three. A shorter site throws, and the catch sits outside the loop,
				// so the remaining contracts are skipped.
				String district = contractSite.substring(0, 3);
				String func = pePersonnelFunctions.getValue(rs, "func");
				String obj = pePersonnelFunctions.getValue(rs, "obj");
				String pessn = pePersonnelFunctions.getValue(rs, "pessn");
				String recnum = pePersonnelFunctions.getValue(rs, "recnum");
				String schoolYr = pePersonnelFunctions.getValue(rs, "schoolyr");
				String school = contractSite.substring(3, 6);
				// Element 0 is the first grade with a positive period count, or "12" if none. The
				// same grade is used to look up class begin and end dates.
				Vector tempV1 = getSchoolClassPeriods(district, school);
				String grade = tempV1.elementAt(0).toString();
				classPeriodsForSchool = parseClassPeriodsFromVector(tempV1);
				Vector tempV2 = getFirstAndLastDay(school, grade);
				String classBegin = tempV2.elementAt(0).toString();
				String classEnd = tempV2.elementAt(1).toString();
				
				//Checking if Counselor uses his Recnum and Site to only process those Records.
				if ((obj.equals("113")) && (func.equals("2122"))) {
					System.out.println("In createAllFiles() in siLeadsAdminLogic, counselorV.size = " + counselorV.size());
					for (int row = 0; row < counselorV.size(); row++) {
						if ((((Vector) counselorV.elementAt(row)).elementAt(0).equals(recnum)) && (((Vector) counselorV.elementAt(row)).elementAt(1).equals(pePersonnelFunctions.getValue(rs, "site")))) {
							
							String elemNumS = ((Vector) counselorV.elementAt(row)).elementAt(3).toString();
							elemNumS = elemNumS == null ? "0" : elemNumS.trim();
							
							String highNumS = ((Vector) counselorV.elementAt(row)).elementAt(4).toString();
							highNumS = highNumS == null ? "0" : highNumS.trim();
							
							//Elementary Class Schedule Records
							if (!elemNumS.equals("0") && !elemNumS.equals("")) {
								System.out.println("In createAllFiles() in siLeadsAdminLogic, Elem: " + elemNumS + " " + pessn + " row = '" + row + "'");
								elemClassPeriods = Integer.parseInt(elemNumS);
								elemFlag = true;
									
								for (int clPeriod = 1; clPeriod <= elemClassPeriods; clPeriod++) {
									
									// The counter continues from the elementary loop into the
									// high-school loop, so codes stay distinct. For example, 2
									// elementary and 3 high-school periods give periods 1, 2 and
									// then 3, 4, 5.
									classPeriodCntr++;
									createCURRecord(annualMinutes, pessn, obj, func, classPeriodCntr, elemFlag, schoolYr, district, school, contractSite, classBegin, classEnd);
									createPEPRecord(pessn, begindate, obj, func, counselorV, classPeriodCntr, schoolYr, district, school, contractSite);
									
								} //end for
							} //end if
							
							//High School Class Schedule Records
							if (!highNumS.equals("0") && !highNumS.equals("")) {
								System.out.println("In createAllFiles() in siLeadsAdminLogic, High: " + highNumS + " " + pessn + " row = '" + row + "'");
								hsClassPeriods = Integer.parseInt(highNumS);
								elemFlag = false;
								
								for (int clPeriod = 1; clPeriod <= hsClassPeriods; clPeriod++) {
									
									classPeriodCntr++;
									createCURRecord(annualMinutes, pessn, obj, func, classPeriodCntr, elemFlag, schoolYr, district, school, contractSite, classBegin, classEnd);
									createPEPRecord(pessn, begindate, obj, func, counselorV, classPeriodCntr, schoolYr, district, school, contractSite);
									
								} //end for
							} //end if
						} //end if
					} //end for
					
				//Checking if Librarian uses his Recnum and Site to only process those Records.
				} else if ((obj.equals("112")) && (func.equals("2252"))) {
					
					// With no period count for any grade, the librarian contract is reported and
					// skipped; later contracts still run.
					if (classPeriodsForSchool == 0) {
						System.out.println("Could not find number of class periods in the calendar for District: " +
								district + ", School: " + school + " and Grade: " + grade + 
								", in createAllFiles() in siLeadsAdminLogic!");
						JOptionPane.showMessageDialog(owner, "Could not find the number of class periods in the calendar for District: " +
								district + ", School: " + school + " and Grade: " + grade + 
								"!", "Error", JOptionPane.ERROR_MESSAGE);
						continue;
					} //end if
					
					//First, we must look if Librarian has any Class Schedule Records in the Master Schedule
					int schedClassPeriods = getMasterScheduleRecordCount(pePersonnelFunctions.getValue(rs, "pesid"), owner);
					
					//If so, we then subtract that number from the total # of Class Periods for School
					System.out.println("Librarian SSN: '" + pessn + "' has " + schedClassPeriods + " Class Schedule Records already in the Master Schedule and " +
							"needs a total of " + classPeriodsForSchool + " records, in createAllFiles() in siLeadsAdminLogic!");
					// Only periods not already scheduled are created, numbered from 1. For
					// example, 7 school periods with 3 scheduled give periods 1 to 4; 3 or more
					// scheduled against 3 periods gives none.
					for (int i = 1; i <= (classPeriodsForSchool - schedClassPeriods); i++) {
						createCURRecord(annualMinutes, pessn, obj, func, i, elemFlag, schoolYr, district, school, contractSite, classBegin, classEnd);
						createPEPRecord(pessn, begindate, obj, func, counselorV, i, schoolYr, district, school, contractSite);
					} //end for
				} //end if
			} //end while
			
		} catch (Exception ex) {
			System.out.println("An error occurred while executing SQL Query, in createAllFiles() in siLeadsAdminLogic!");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(owner, "An error occurred while executing SQL Query!", "Error", JOptionPane.ERROR_MESSAGE);
		} //end try
		
		// Runs after success or failure; the method returns true either way.
		pePersonnelFunctions.closeResultSet(rs);
		
		owner.statusBar.setStringPainted(false);
		owner.statusBar.setValue(0);
		owner.statusBar.setText("Process Complete.");
		
		return true;
	}

	/**
	 * Retrieves the number of Class Periods for the selected Contract's School.
	 * @param district
	 * @param school
	 * @return
	 */
	private static Vector getSchoolClassPeriods(String district, String school)
	{
		// Tries grades "00" to "12" in order and stops at the first with a positive count. It
		// returns [grade, count] as strings. For example, if "00" to "05" give 0 and "06" gives 7,
		// the result is ["06","7"]. If none is positive, the grade is "12" with grade 12's count.
		int classPeriods = 0;
		String grade = "12";
		Vector tempV = new Vector(1,1);
		
		for (int i = 0; i < 13; i++) {
			String myGrade = Integer.toString(i);
			if (i <= 9) {
				// This is string concatenation, giving "05" for i = 5, so grades are always two
				// characters.
				myGrade = 0 + Integer.toString(i);
			} //end if
			
			try {
				// Depends on myCalendar having been created by the constructor or
				// getCounselorVector. A missing or non-numeric value counts as 0 periods.
				classPeriods = Integer.parseInt(myCalendar.getClassPeriods(district, school, myGrade));
			} catch (Exception ex) {
				classPeriods = 0;
				System.out.println("An error occurred while parsing the number of Class Periods for District: " +
						district + ", School: " + school + ", Grade: " + myGrade + ", in getSchoolClassPeriods() in siLeadsAdminLogic!");
				ex.printStackTrace();
			}
			
			if (classPeriods > 0) {
				grade = myGrade;
				break;
			} //end if
		} //end for
		
		tempV.add(grade);
		tempV.add(classPeriods + "");
		return tempV;
	}
	
	/**
	 * Pulls the number of Class Periods from the Vector and parses the string
	 * @param tempV
	 * @return
	 */
	private static int parseClassPeriodsFromVector(Vector tempV) {
		int classPeriods;
		
		try {
			// Element 1 holds the count as text; anything unparsable gives 0, which callers treat
			// as no periods.
			classPeriods = Integer.parseInt(tempV.elementAt(1).toString());
		} catch (Exception ex) {
			classPeriods = 0;
			System.out.println("An error occurred while parsing the number of Class Periods from Vector, " +
					"in parseClassPeriodsFromVector() in siLeadsAdminLogic!");
			ex.printStackTrace();
		} //end try
		
		return classPeriods;
	}

	/**
	 * Retrieves the Beginning Date and Ending Date for the Class from the Calendar
	 * @param mySchool
	 * @param myGrade
	 * @return
	 */
	private Vector getFirstAndLastDay(String mySchool, String myGrade) {
		Vector tempV = new Vector(1,1);

		// The calendar lookup uses the dialog's district, not the district part of the contract's
		// site.
		tempV.add(myCalendar.getStartDate(owner.dlg.district, mySchool, myGrade, true));
		tempV.add(myCalendar.getEndDate(owner.dlg.district, mySchool, myGrade, true));
		
		System.out.println("Grade: " + myGrade + " Begins On: " + tempV.elementAt(0).toString() + 
				" and Ends On: " + tempV.elementAt(1).toString() + ", in getFirstAndLastDay() in siLeadsAdminLogic!");
		
		return tempV;
	}
	
	/**
	 * Return the amount of Class Schedule Records for the staff ID in the Master Schedule
	 * @param staffID
	 * @param myOwner
	 * @return
	 */
	private static int getMasterScheduleRecordCount(String staffID, siLeadsAdminFrame myOwner) {
		// Returns 0 when no row comes back or the query fails; the failure case also shows an
		// error dialog.
		int schedClassPeriods = 0;
		
		// The statement is built once and shared by all instances; the school year is bound on
		// each use.
		if (countMastSchedPS== null) {
			createPreparedStatements(myOwner);
		} //end if
		
		try {
			
			// The formatted year is bound twice, to parameters 1 and 3, for the resource year and
			// the schedule year.
			String yearS = pePersonnelFunctions.formatSchoolYear(myOwner.dlg.year);
			countMastSchedPS.setString(1, yearS);
			countMastSchedPS.setString(2, staffID);
			countMastSchedPS.setString(3, yearS);
			ResultSet rsCount = countMastSchedPS.executeQuery();
			
			if (rsCount.first()) {
				schedClassPeriods = Integer.parseInt(pePersonnelFunctions.getValue(rsCount, "count"));
			} //end if
			
			pePersonnelFunctions.closeResultSet(rsCount);
		} catch (Exception ex) {
			System.out.println("An error occurred while executing SQL Query, in getMasterScheduleRecordCount() in siLeadsAdminLogic!");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(myOwner, "An error occurred while executing SQL Query to retrieve Master Schedule Record Count!", "Error", 
					JOptionPane.ERROR_MESSAGE);
		} //end try
		
		return schedClassPeriods;
	}
	
	/**
	 * Creates the row entries for the CUR JTable.
	 */
	private void createCURRecord(String annualMinutes, String pessn, String obj, String func, int classPeriod, boolean elemFlag, 
								 String schoolyr, String district, String school, String site, String classBegin, String classEnd) {
			
		// The code is the three-character school, the SSN fitted to six characters by
		// truncateString, and the period number unpadded. Periods 1 and 10 therefore give codes of
		// different lengths.
		String code = school + pePersonnelFunctions.truncateString(pessn,6,"0",true,true) + classPeriod;
		
		// A code already in column 8 is skipped without using a running number, so rerunning adds
		// no duplicate rows.
		if (!inModel(code, owner.curFrame.myTableModel, 8)) {
			Vector row = new Vector(1,1);
			
			curCounter++;
			
			// Row layout: checkbox, running number, blank, then CUR fields 0 to 15, each fitted to
			// its width.
			row.add(Boolean.TRUE);
			row.add(new Integer(curCounter));
			row.add("");
			row.add(checkFieldWidth(CUR,"CUR",0, " ", false, false));
			row.add(checkFieldWidth(CUR,"10",1, " ", false, false));
			row.add(checkFieldWidth(CUR,schoolyr,2, " ", false, false));
			row.add(checkFieldWidth(CUR,district,3, " ", false, false));
			row.add(checkFieldWidth(CUR,site,4, " ", false, false));
			row.add(checkFieldWidth(CUR,code,5, " ", false, false));
			
			//For Librarian Contracts, Section Type will be 800015
			if ((obj.equals("112")) && (func.equals("2252"))) {
				row.add(checkFieldWidth(CUR,"800015",6, " ", false, false));
			} //end if
			
			//For Counselor Contracts, Section Type will be 800000 for Elementary School 
			//Planning Periods and 800010 for High School
			if ((obj.equals("113")) && (func.equals("2122"))) {
				if (elemFlag) {
					row.add(checkFieldWidth(CUR,"800000",6, " ", false, false));
				} else {
					row.add(checkFieldWidth(CUR,"800010",6, " ", false, false));
				}
			} //end if
			
			// Slashes are stripped from the calendar dates before fitting them to width.
			row.add(checkFieldWidth(CUR,pePersonnelFunctions.removeAllUnwantedCharacters(classBegin, "/"),7, " ", false, false));
			row.add(checkFieldWidth(CUR,pePersonnelFunctions.removeAllUnwantedCharacters(classEnd, "/"),8, " ", false, false));
			// Annual minutes are padded with leading zeros, unlike the space-padded text fields.
			row.add(checkFieldWidth(CUR,annualMinutes,9, "0", true, false));
			row.add(checkFieldWidth(CUR,"  ",10, " ", false, false));
			row.add(checkFieldWidth(CUR,"RG",11, " ", false, false));
			row.add(checkFieldWidth(CUR,"  ",12, " ", false, false));
			row.add(checkFieldWidth(CUR," ",13, " ", false, false));
			row.add(checkFieldWidth(CUR," ",14, " ", false, false));
			row.add(checkFieldWidth(CUR," ",15, " ", false, false));
			
			owner.curFrame.myTableModel.add(row);
		} //end if
	}

	/**
	 * Creates the row entries for the PEP JTable.
	 */
	private void createPEPRecord(String pessn, String empStart, String obj, String func, Vector counselorV, 
								 int classPeriod, String schoolYr, String district, String school, String site) {
			
		// Built exactly like the CUR code, so each PEP row pairs with its CUR row by class code;
		// auditAllPEP's class code check compares the PEP table against the CUR table.
		String code = school + pePersonnelFunctions.truncateString(pessn,6,"0",true,true) + classPeriod;
		
		// Column 12 holds the PEP class code.
		if (!inModel(code, owner.pepFrame.myTableModel, 12)) {
			Vector row = new Vector(1,1);

			pepCounter++;
			
			// The checkbox is set only for counselor and librarian contracts.
			if (((obj.equals("112")) && (func.equals("2252"))) || ((obj.equals("113")) && (func.equals("2122")))) {
				row.add(Boolean.TRUE);
			} else {
				row.add(Boolean.FALSE);
			}
			
			row.add(new Integer(pepCounter));
			row.add("");
			row.add(checkFieldWidth(PEP,"PEP",0, " ", false, false));
			row.add(checkFieldWidth(PEP,"210",1, " ", false, false));
			row.add(checkFieldWidth(PEP,schoolYr,2, " ", false, false));
			row.add(checkFieldWidth(PEP,district,3, " ", false, false));
			row.add(checkFieldWidth(PEP,site,4, " ", false, false));
			row.add(checkFieldWidth(PEP,pessn,5, " ", false, false));
			// The employment begin date is converted from the database format before being fitted
			// to width.
			row.add(checkFieldWidth(PEP,pePersonnelFunctions.convertDatabaseDateFormat(empStart),6, " ", false, false));
			row.add(checkFieldWidth(PEP,obj,7, " ", false, false));
			row.add(checkFieldWidth(PEP,func,8, " ", false, false));
			row.add(checkFieldWidth(PEP,code,9, " ", false, false));
			row.add(checkFieldWidth(PEP,"N",10, " ", false, false));
			row.add(checkFieldWidth(PEP,"",11, " ", false, false));
				
			owner.pepFrame.myTableModel.add(row);
		} //end if
	}

	/**
	 * Return the text adjusted to full field size. If the field size is exceeded then it is truncated.
	 */
	private String checkFieldWidth(int filetype, String text, int column, String appendCharacter, boolean appendToFront,
			boolean truncateFromFront)
	{
		// Looks up the width by field number in the chosen frame's width array, then pads or cuts
		// the text to it through truncateString.
		int[] widths;
		switch(filetype) {
			case CUR:
				widths = owner.curFrame.myFileWidths;
				break;
			case PEP:
				widths = owner.pepFrame.myFileWidths;
				break;
			default:
				System.out.print("An error occurred, '" + filetype + "' is not a defined filetype, in checkFieldWidth() in siLeadsAdminLogic!");
				return text;
		}
	
		// A null pad character falls back to a space.
		if(appendCharacter==null) 
			appendCharacter = " ";

		return (pePersonnelFunctions.truncateString(text, widths[column], appendCharacter, appendToFront, truncateFromFront));
	}
	
	/**
	 * Builds one row per Counselor contract: recnum, site, name, elementary, high school 
	 * and total available Class Periods.
	 */
	public static Vector getCounselorVector(String site, siLeadsAdminFrame myOwner) {
		// Each row holds recnum, site, display name, elementary periods, high-school periods and
		// total available periods, in that order.
		int classPeriodsForSchool = 0;
		Vector vec = new Vector(1,1);
		
		// The calendar is static and shared by all instances. It is rebuilt when the dialog's
		// year or district changes.
		if (myCalendar == null || !calendarMatches(myOwner)) { 
			createCalendar(myOwner); 
		}
		
		// Uses the same contract filters as createAllFiles but fixes obj 113 and func 2122 instead
		// of the dialog's selection.
		String sql = "select distinct personalinfo.recnum, pelastname, pefirstname, pemiddlename, pesid, site from personalinfo, pesitpos where pedistrict = '" + 
			quoteLiteral(myOwner.dlg.district) + "' and (pejobclass is null or btrim(pejobclass) != 'S') ";
		
			if (myOwner.dlg.beginOrEnd.equals("B")) {
				sql = sql + "and (peleavedate is null or to_date(peleavedate :: date, 'YYYY-MM-DD') > '" + quoteLiteral(myOwner.dlg.asOf) + "') " +
					"and (peleavedate is null or to_date(peleavedate :: date, 'YYYY-MM-DD') > begindate) " +
					"and (pehiredate is null or to_date(pehiredate :: date, 'YYYY-MM-DD') <= '" + quoteLiteral(myOwner.dlg.asOf) + "') " +
					"and to_date(begindate :: date, 'YYYY-MM-DD') <= '" + quoteLiteral(myOwner.dlg.asOf) + "' " +
					"and to_date(enddate :: date, 'YYYY-MM-DD') > '" + quoteLiteral(myOwner.dlg.asOf) + "' ";
			} else {
				sql = sql + "and (peleavedate is null or to_date(peleavedate :: date, 'YYYY-MM-DD') > begindate) " +
					   "and (pehiredate is null or to_date(pehiredate :: date, 'YYYY-MM-DD') <= '" + quoteLiteral(myOwner.dlg.asOf) + "') " +
					   "and to_date(begindate :: date, 'YYYY-MM-DD') <= '" + quoteLiteral(myOwner.dlg.asOf) + "' ";
			}
		
		sql = sql + "and personalinfo.recnum = pesitpos.ref and (schoolyr = '" + quoteLiteral(myOwner.dlg.year) + "' ";
		
		site = site == null ? "" : site.trim();
		if (!site.equals("") && !site.toUpperCase().equals("ALL")) {
			sql = sql + "and site = '" + site.replace("'", "''") + "' ";
		}
		sql = sql + "and obj = '113' and func = '2122' and (salarycode1 is null or salarycode1 != '5') " +
					"and (salarycode2 is null or salarycode2 != '5') " +
					"and (salarycode3 is null or salarycode3 != '5') " +
					"and (salarycode4 is null or salarycode4 != '5') " +
					"and (salarycode5 is null or salarycode5 != '5')) order by site";
		
		if (myOwner.dlg.beginOrEnd.equals("B")) {
			System.out.println("In getCounselorVector() in siLeadsAdminLogic, Beginning of Year SQL Query: " + sql);
		} else {
			System.out.println("In getCounselorVector() in siLeadsAdminLogic, End of Year SQL Query: " + sql);
		} 
		ResultSet rs = pePersonnelFunctions.getResultSet(myOwner.coStmt, sql,
				"An error occurred while executing SQL Query!", "ERROR", 0);
		
		try { 
			rs.beforeFirst();
			
			while (rs.next()) {
				Vector colsV = new Vector(1,1);

				colsV.add(pePersonnelFunctions.getValue(rs, "recnum"));
				colsV.add(pePersonnelFunctions.getValue(rs, "site"));
				
				// The name is "Last, First", with " Middle" appended only when a middle name is
				// present.
				if (pePersonnelFunctions.getValue(rs, "pemiddlename").equals("")) {
					colsV.add(pePersonnelFunctions.getValue(rs, "pelastname") + ", " + pePersonnelFunctions.getValue(rs, "pefirstname"));
				} else {
					colsV.add(pePersonnelFunctions.getValue(rs, "pelastname") + ", " + pePersonnelFunctions.getValue(rs, "pefirstname") + 
							  " " + pePersonnelFunctions.getValue(rs, "pemiddlename"));
				} //end if
				
				String schoolDist = pePersonnelFunctions.getValue(rs, "site").substring(0, 3);
				String schoolNum = pePersonnelFunctions.getValue(rs, "site").substring(3, 6);
				classPeriodsForSchool = parseClassPeriodsFromVector(getSchoolClassPeriods(schoolDist, schoolNum));
				
				// Available periods go to the high-school slot if the school has any grade 9 to 12
				// flag, otherwise to the elementary slot. For example, 8 periods with 3 scheduled
				// at a high school gives "0", "5", "5".
				if (classPeriodsForSchool > 0) {
					//First, we must look if Counselor has any Class Schedule Records in the Master Schedule
					int schedClassPeriods = getMasterScheduleRecordCount(pePersonnelFunctions.getValue(rs, "pesid"), myOwner);
					
					//If so, we then count the available Class Periods for the Counselor
					//If No Class Periods Available, then zeros are entered for the Vector
					if (classPeriodsForSchool > schedClassPeriods) {
						
						if (isHighSchoolSite(schoolNum, myOwner)) {
							//Add zero to Vector entry for Elementary Class Periods
							colsV.add("0");
							//Add remaining Class Periods to Vector entry for High School
							colsV.add(Integer.toString(classPeriodsForSchool - schedClassPeriods));
						} else {
							//Add remaining Class Periods to Vector entry for Elementary Class Periods
							colsV.add(Integer.toString(classPeriodsForSchool - schedClassPeriods));
							//Add zero to Vector entry for High School
							colsV.add("0");
						} //end if
						
						colsV.add(Integer.toString(classPeriodsForSchool - schedClassPeriods));
					} else {
						colsV.add("0");
						colsV.add("0");
						colsV.add("0");
						System.out.println(pePersonnelFunctions.getValue(rs, "pefirstname") + " " + 
								pePersonnelFunctions.getValue(rs, "pelastname") + " --> # of Class Periods at School: '" + 
								schoolNum + "' is '" + classPeriodsForSchool + "',  # of Class Schedule Records already in " +
								"Master Schedule: '" + schedClassPeriods + "' =  No Available Class Schedule Records, in " +
								"getCounselorVector() in siLeadsAdminLogic!");
					} //endif
				} else {
					colsV.add("0");
					colsV.add("0");
					colsV.add("0");
				} //end if
				
				vec.add(colsV);
			} //end while
		} catch (Exception e) {
			System.out.println("An error occurred while executing SQL Query, in getCounselorVector() in siLeadsAdminLogic!");
			e.printStackTrace();
		} //end try
		
		pePersonnelFunctions.closeResultSet(rs);
		
		return vec;
	}
	
	/**
	 * Determine if the school is a High School or an Elementary School.
	 * @param school
	 * @param myOwner
	 * @return
	 */
	private static boolean isHighSchoolSite(String school, siLeadsAdminFrame myOwner) {
		// Returns true only if the first sponsor row has "Y" in any of spgr9 to spgr12. No row, no
		// flag or an error gives false.
		if (isHighSchoolSitePS == null) {
			createPreparedStatements(myOwner);
		} //end if
		
		try {
			isHighSchoolSitePS.setString(1, myOwner.dlg.district);
			isHighSchoolSitePS.setString(2, school);
			isHighSchoolSitePS.setString(3, pePersonnelFunctions.formatSchoolYear(myOwner.dlg.year));
	
			ResultSet rs = isHighSchoolSitePS.executeQuery();
			
			if (rs.first()) { 
				if (pePersonnelFunctions.getValue(rs, "spgr9").equals("Y") || 
						pePersonnelFunctions.getValue(rs, "spgr10").equals("Y") || 
						pePersonnelFunctions.getValue(rs, "spgr11").equals("Y") || 
						pePersonnelFunctions.getValue(rs, "spgr12").equals("Y")) {
					return true;
				} //end if
			} //end if
		} catch (Exception ex) {
			System.out.println("An error occurred while determining if School: " + school + 
				", contains High School Studends, in isHighSchoolSite() in siLeadsAdminLogic!");
			ex.printStackTrace();
		} //end try
		
		return false;
	}
	
	/**
	 * Records the year and district the calendar was built for, so calendarMatches can detect a
	 * change in the dialog.
	 */
	private static void createCalendar(siLeadsAdminFrame myOwner)
	{
		System.out.println("Sending calendar data, formatted myOwner.dlg.year: '" + pePersonnelFunctions.formatSchoolYear(myOwner.dlg.year) + "' and " +
				"myOwner.dlg.district: '" + myOwner.dlg.district + "', in createCalendar() in siLeadsAdminLogic!");

		myCalendar = new JPamsCalendar(myOwner.master, pePersonnelFunctions.formatSchoolYear(myOwner.dlg.year), myOwner.dlg.district);
		calendarYear = String.valueOf(myOwner.dlg.year);
		calendarDistrict = String.valueOf(myOwner.dlg.district);
		
		System.out.println("Calendar has been created, in createCalendar() in siLeadsAdminLogic!");
	}
	
	private static boolean calendarMatches(siLeadsAdminFrame myOwner)
	{
		// String.valueOf makes a null year or district compare as "null" instead of throwing.
		return String.valueOf(myOwner.dlg.year).equals(calendarYear) &&
			String.valueOf(myOwner.dlg.district).equals(calendarDistrict);
	}
	
	private static void createPreparedStatements(siLeadsAdminFrame myOwner)
	{
		// Opens the connection first if the frame has none.
		if(myOwner.coConnection==null)
			myOwner.checkCOConnection(); //make sure we have a db connection
		
		System.out.println("check this myOwner.dlg.year:  " + myOwner.dlg.year);
		System.out.println("check this pePersonnelFunctions.formatSchoolYear(myOwner.dlg.year):  " + 
							pePersonnelFunctions.formatSchoolYear(myOwner.dlg.year));
		
		// Each statement is prepared only while still null. A failed preparation leaves it null,
		// so the next caller tries again.
		if (countMastSchedPS == null)
		{	
			// Counts distinct sections joined on matching section and school, for the school year
			// and staff number bound as parameters.
			String sql =
			"select count(distinct scsec) from resource, schedprd where reyear = ? and restaffnum = ? and scyear = ? and resection = scsec and sccorcode != '999999' and scschool = reschool";

			try
			{
				if (dlink==null){
					System.out.println("dlink is null");
					dlink=new DataLink(myOwner.master);
				}
				countMastSchedPS = dlink.prepareStatement(sql,false);
			}
			catch (Exception ex)
			{
				System.out.println("An error occurred while creating Prepared " +
					"Statement to retrieve a distinct list of Section Numbers, in " +
					"createPreparedStatements() in siLeadsAdminLogic!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(myOwner, "An error occurred while creating " +
					"Prepared Statement to retrieve a distinct list of Section Numbers!",
					"Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end if
		
		if (isHighSchoolSitePS == null) {
			String sql = "select spgr9, spgr10, spgr11, spgr12 from sponsor where spdistrict = ? and spschool = ? and spyear = ?";
			
			try
			{
				if (dlink==null){
					System.out.println("dlink is null");
					dlink=new DataLink(myOwner.master);
				}				
				isHighSchoolSitePS = dlink.prepareStatement(sql,false);
			}
			catch (Exception ex)
			{
				System.out.println("An error occurred while creating Prepared " +
					"Statement to retrieve High School Grade Flags, in " +
					"createPreparedStatements() in siLeadsAdminLogic!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(myOwner, "An error occurred while creating " +
					"Prepared Statement to retrieve High School Grade Flags!",
					"Error", JOptionPane.ERROR_MESSAGE);
			}//end try
		} //end if
	}//end createPreparedStatements()
	
	/**
	 * Doubles every single quote; a null value becomes the text "null".
	 */
	private static String quoteLiteral(Object value)
	{
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Scans every row, comparing trimmed text case-insensitively, so each added row costs a pass
	 * over the whole table.
	 */
	private boolean inModel(String code, TableModel model, int column)
	{
		code = (code == null ? "" : code.trim());
		
		for (int i = 0; i < model.getRowCount(); i++)
		{
			String txt = (model.getValueAt(i, column).toString() == null ? "" : model.getValueAt(i, column).toString().trim());
			if (txt.equalsIgnoreCase(code))
				return true;
		}
		return false;
	}

	/**
	 * CUR is audited before PEP; the PEP class code check reads the CUR table.
	 */
	public void auditAll() {
		auditAllCUR();
		auditAllPEP();
		owner.statusBar.setText("Audit Complete");
	}
	
	public void auditAllCUR()
	{
		// The status bar's maximum is the row count, and each row's index becomes its progress
		// value.
		int rowCount = owner.curFrame.myTable.getRowCount();
		owner.statusBar.setMaximum(rowCount);
		owner.statusBar.setText("Auditing CUR 10...");
					
		for (int i = 0; i < rowCount; i++)
		{
			owner.statusBar.setValue(i);
			// Each row's previous audit result is cleared before the length and site checks run.
			myAuditor.clearCode(owner.curFrame.myTable, i);
			myAuditor.auditCellLengthInRow(owner.curFrame.myTable, curFileWidths, i, false);
			myAuditor.auditSiteCode(owner.curFrame.myTable, i, CUR, false);
		}
		
		owner.statusBar.setValue(0);
		owner.statusBar.setText("CUR Audit Complete");
	}
	
	public void auditAllPEP()
	{
		int rowCount = owner.pepFrame.myTable.getRowCount();
		owner.statusBar.setMaximum(rowCount);
		owner.statusBar.setText("Auditing PEP 210...");
		
		for (int i = 0; i < rowCount; i++)
		{
			owner.statusBar.setValue(i);
			myAuditor.clearCode(owner.pepFrame.myTable,i);
			myAuditor.auditCellLengthInRow(owner.pepFrame.myTable, pepFileWidths, i, false);
			myAuditor.auditSiteCode(owner.pepFrame.myTable,i,PEP, false);
			// Class codes in each PEP row are checked against the CUR table, so each PEP row needs
			// a CUR row with the same code.
			myAuditor.auditClassCode(owner.pepFrame.myTable,owner.curFrame.myTable,i,PEP,false);	
			myAuditor.pep_auditSSN(owner.pepFrame.myTable,i,false);
		}
		owner.statusBar.setValue(0);
		owner.statusBar.setText("PEP Audit Complete");
	}
	
}//end siLeadsAdminLogic
