/*
 * Exports school-district data for the current school year into eight pipe-delimited text files:
 * special education students, district, courses, schools, instructors, students, instructor
 * sections and student schedules. main builds one instance, whose constructor opens the database
 * connection. It then calls createSchoolYear to set the shared year field and, only if the static
 * criticalErrBool is still false, runs each make...File method in turn. Each of those methods
 * points the shared PrintStream ps at its own file under defaultdirectoryS, runs a query into the
 * shared rs field, writes pipe-terminated lines for the rows it keeps, and closes the stream.
 * Helpers clean field text, strip dashes from dates, add years to dates and fetch single values
 * from the courses, resource and calendar tables; makeStudentFile also relies on getSpedExc
 * leaving its result in spedGrade for the grade rules that follow.
 */
package pams.sped;

import PamsCoreLib.misc.isInCodeStore;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import pams.misc.DataLink;

/**
 * Holds one connection and one output stream for the whole run, so the file methods share state
 * and must run one after another. Each make...File call replaces ps and rs, while the helper
 * lookups use their own local result sets so they do not move the cursor of the file method that
 * calls them.
 */
public class seA3Interface {

	/**
	 * Output paths are built by plain string concatenation of this directory and a file name, so
	 * this value must end with a separator for the files to land inside the directory.
	 */
	public String defaultdirectoryS = "/A3InterfaceFiles/";
	public String distfilenameS = "DistrictData.txt";
	public String coursefilenameS = "CourseData.txt";
	public String schoolfilenameS = "SchoolData.txt";
	public String instructorfilenameS = "InstructorData.txt";
	public String studentfilenameS = "StudentData.txt";
	public String instructorcoursesfilenameS = "InstructorCourseData.txt";
	public String studentcoursesfilenameS = "StudentCourseData.txt";
	public String iepstudentsfilenameS = "IEPStudents.txt";
	/**
	 * Static and shared by every instance. createSchoolYear sets it when no valid year can be
	 * built. Most file methods set it on a lost connection or on a non-SQL exception, and
	 * makeIEPStuFile on any exception; SQLExceptions elsewhere are only printed. main reads it
	 * before and after the file methods run.
	 */
	static boolean criticalErrBool = false;
	/**
	 * Cursor for whichever file method is running; each one reuses it for its main query and moves
	 * it with last(), first() and next(), which needs a scrollable result.
	 */
	private ResultSet rs;
	private Connection con;	
	private DBConnection dbCon;
	/**
	 * Created in the constructor and replaced by a new DataLink over the same connection each time
	 * getsysdistrict runs.
	 */
	DataLink dlink = null;
	/**
	 * Shared writer; each file method assigns a new stream for its own file and flushes and closes
	 * it at the end.
	 */
	PrintStream ps;
	
	/**
	 * Four-character school year such as "2324", filled by createSchoolYear before any export
	 * runs. Queries compare it with the year columns as it is, some columns print it as "20" +
	 * year, and others use "20" plus its first two characters.
	 */
	public String year = "";
	public String schoolDistrictS = "";
	/**
	 * Fixed at construction, so every age computed in getPreviousYearRecord is measured against
	 * the same reference date for the whole run.
	 */
	private Date today;
	/**
	 * Side channel from getSpedExc: holds the trimmed securgrade of the last specialed row found
	 * for the most recent student, or "" when none was found. makeStudentFile and
	 * getPreviousYearRecord read it for students whose grade is "-1".
	 */
	private String spedGrade = "";
	
	   // returns the state defined system district code, maintained in the sysfile table
		String getsysdistrict() {
		   	// Returns "" when there is no connection, when there is no sysfile row for the year,
		   	// or on any exception. Otherwise it returns the first row's sydistrict, trimmed.
		   	// makeCoursesFile and makeIEPStuFile pad the result to three digits.
		   	String distS = "";
		   	
		      try {
		      	String distqueryS = "SELECT distinct sydistrict FROM sysfile WHERE syyear = '" + year + "'";
			    
		   		if (con == null) {
						String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
						System.out.println(message);
		   		} else {
		   			ResultSet dRS = null;
		   			// Replaces the shared dlink field with a new wrapper over the same connection;
		   			// later users of dlink go through this one.
		   			dlink = new DataLink(con);
		   			dRS = dlink.executeQuery (distqueryS, false);
				      if (dRS != null) {
				         if ( dRS.first() ) {
								distS = dRS.getString("sydistrict");
								if (distS == null) distS = "";
								distS = distS.trim();
				         }
			         }
		   		}
			   } catch (Exception readdistnum) {
			   	System.out.println("in method 'getsysdistrict', exception 'readdistnum' is:  " + readdistnum.toString());
			   }
		   	
		   	return distS;
		   }

	public seA3Interface() {
		today = new Date();
		
		// Each file method checks con for null before querying and prints a message instead of
		// running its query.
		dbCon = new DBConnection();
		con = dbCon.openDB();
		dlink = new DataLink(con);
	}
	
	/**
	 * Maps stethnic values 0 to 4 onto the fixed race codes the export uses; for example, 3
	 * becomes "2" and 4 becomes "1". Any other value, including the -1 left by a blank or
	 * non-numeric stethnic, gives an empty field.
	 */
	private String getRace(int ethnic) {
		switch (ethnic) {
			case 0:
				return "5";
			case 1:
				return "3";
			case 2:
				return "4";
			case 3:
				return "2";
			case 4:
				return "1";
		}
		return "";
	}

	/**
	 * Writes one line per active student for the year and pulls three values from helper lookups:
	 * the exceptionality flag, the prior-year grade with its repeat flag, and the lunch code. Rows
	 * arrive sorted by stsidno, and a row whose trimmed id equals the previous row's id is
	 * skipped, so only the first record of each student is exported.
	 */
	public void makeStudentFile() {
		try {
			System.out.println();
			System.out.println("INSIDE OF makeStudentFile ()");
			System.out.println();

			// Creates or truncates the student file under the output directory.
			FileOutputStream fos = new FileOutputStream(defaultdirectoryS + studentfilenameS);
		    ps = new PrintStream(fos);
		}catch(Exception e){
			System.out.println("seA3Interface.makeStudentFile() students.txt file creation Exception: "+e);
		}
		
		// need to make sure the district is present for lunchprg
		schoolDistrictS = StringUtil.scrub(schoolDistrictS);
		// A district of "900" or blank is replaced by the first non-blank spdistrict, in sorted
		// order, from the sponsor rows for the year, so the lunch lookup below is built for a real
		// district. If nothing is found, the value is left as it was.
		if (schoolDistrictS.equals("900") || schoolDistrictS.equals("")) {
			try {
				String districtQuery = "Select distinct spdistrict from sponsor where spyear = '" + year
						+ "' and (spdistrict is not null and spdistrict != '') order by spdistrict";
				ResultSet set1 = dlink.executeQuery(districtQuery, false);
				if (set1.first()) {
					schoolDistrictS = StringUtil.scrub(set1.getString("spdistrict"));
				}
			} catch (Exception e) {
				System.out.println("seA3Interface.makeStudentFile(): Error trying to get the district: "
						+ e.getLocalizedMessage());
				e.printStackTrace();
			}
		}
		// Built once for the run with today's date and the district resolved above; its getCode is
		// called with each student's scrubbed id to fill the FRERED column.
		isInCodeStore inLunch = new isInCodeStore(new Date(), con, schoolDistrictS, "LUNCH", "");

		// Only rows without a leave date are taken. Ordering by stsidno keeps every record of one
		// student together, which the duplicate check in the loop relies on.
		String sidquery = "select stdistrict,styear,stschool,stsidno,stssn,stlname,stfname,stmidname,stsuffix,stbirthdate,"
				+ "stethnic,stgender,sthomelangcode,stgrade,staddress1,staddress2,stcity,ststate,"
				+ "stzip,stzip4,sthphone,sthphone1,stgfname,stglname,stlunch, stlanguagecode, "
				+ "stnativelangcode from stu0001 WHERE styear = '" + year + "' " 
				+ "and stldate is null "
				+ "order by stsidno";
		
		if (con == null) {
			String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
			System.out.println(message);
			criticalErrBool = true;
			return;
		}
		System.out.println(sidquery);
		try {
			rs = dlink.executeQuery (sidquery, false);

			// get number of records
	       	rs.last();
	       	int count = rs.getRow();
	       	System.out.println("Students Table: need to process " + count + " records...");
	       	
	       	// Starts empty, so a first row with a blank id counts as a duplicate and is skipped.
	       	String prevSidno = "";
	       	count = 0;         
	       	rs.first();
	       	// create file with proper records
	       	while (true) {
	       		
	       		// count grows for every row read, including skipped duplicates, so a dot marks 50
	       		// rows read rather than 50 lines written.
	       		if (count % 50 == 0) System.out.print(".");   // show progress
	       		
	       		// a student can have more than one stu0001 record (e.g. two withdrawal codes),
	       		//  so duplicated student id's are skipped
				String currsidnoS = rs.getString("stsidno");
				if (currsidnoS == null) currsidnoS = "";
				currsidnoS = currsidnoS.trim();
				if (!currsidnoS.equals(prevSidno)) {		
	       		    StringBuffer lineBuffer = new StringBuffer("");		// reset line buffer
					// Each value passes through removepipefromstring, which turns null into "" and
					// any embedded pipe into a space. Each field is followed by a pipe, so every
					// line ends with a trailing pipe and keeps a fixed column count.
					lineBuffer.append(removepipefromstring(rs.getString("stdistrict")));       // A3 DISTRIC
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring("20" + rs.getString("styear")));   // A3 SYREAR  
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(rs.getString("stschool")));   // A3 SCHNUM    
					lineBuffer.append("|");
					// Scrubbed once here and reused later as the key for the lunch code lookup.
					String tempSidnoS = StringUtil.scrub(rs.getString("stsidno"));
					lineBuffer.append(removepipefromstring(tempSidnoS)); // A3 SIDNO
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(rs.getString("stssn")));	// A3 STNUM
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(rs.getString("stlname")));	// A3 LASTNM
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(rs.getString("stfname")));	// A3 FRSTNM
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(rs.getString("stmidname")));	// A3 MIDNME
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(rs.getString("stsuffix")));	// A3 SUFFIX
					lineBuffer.append("|");
					
					// always exported with active status
					String status = "A";			
					lineBuffer.append(status);	// A3 STATUS
					lineBuffer.append("|");
					
					// format the birthday in CCYYMMDD
					String bdateS = rs.getString("stbirthdate");
					if (bdateS == null) {
						bdateS = "";
					}
					bdateS = bdateS.trim();
					if (!bdateS.equals("")) {
						try {
							// Removing the dashes turns, for example, 2010-05-14 into 20100514; if
							// the call throws, the trimmed value is written as it came.
							bdateS = removereplaceCharacters(bdateS,"-","");
						} catch (Exception formatbdate) { }
					}
					lineBuffer.append(removepipefromstring(bdateS));	// A3 GENEDT
					lineBuffer.append("|");
					
					String raceS = rs.getString("stethnic");
					if (raceS == null) raceS = "";
					raceS = raceS.trim();
					// A blank or non-numeric stethnic leaves raceI at -1, which exports an empty race
					// code.
					int raceI = -1;
					try { raceI = Integer.parseInt(raceS); } catch (NumberFormatException e) { }
					// Example: stethnic "3" parses to 3, and getRace returns "2".
					lineBuffer.append(removepipefromstring(getRace(raceI)));	// A3 RACE
					lineBuffer.append("|");
					
					lineBuffer.append(removepipefromstring(rs.getString("stgender")));	// A3 SEX
					lineBuffer.append("|");
					
						// use sthomelangcode first
					String codeS = "";
					try {
						codeS = rs.getString("sthomelangcode");
						if (codeS == null) {
							codeS = "";
						}
						codeS = codeS.trim();
						
						if (codeS.equals("")) {
							// fall back to stlanguagecode, then stnativelangcode
							codeS = rs.getString("stlanguagecode");
							if (codeS == null) {
								codeS = "";
							}
							codeS = codeS.trim();
						}
						if (codeS.equals("")) {
							codeS = rs.getString("stnativelangcode");
							if (codeS == null) {
								codeS = "";
							}
							codeS = codeS.trim();
						}
					} catch (Exception getstulangcode) {
						// An error while reading any of the three language columns is only
						// printed; whatever codeS held at that moment still goes through the null
						// check and default below.
						System.out.println("in method 'makeStudentFile', exception 'getstulangcode' is:  " +
								getstulangcode.toString());
					}
					// Sits after the try so that the state default also covers a value left blank
					// by an exception.
					if (codeS == null) {
						codeS = "";
					}
					codeS = codeS.trim();
					if (codeS.equals("")) {
						codeS = "034";	// english - state default
					}
					lineBuffer.append(removepipefromstring(codeS)); // A3 HOMLAN
					lineBuffer.append("|");
					
					// Must run before the grade rules below because it resets spedGrade, which
					// both the "-1" branch here and getPreviousYearRecord read. It returns "A" or
					// a single space, and the trim turns the space into an empty field.
					String exc = getSpedExc(rs.getString("stsidno"));
					if (exc == null) {
						exc = "";
					}
					exc = exc.trim();					
					
					String grade = rs.getString("stgrade");
					if (grade == null) {
						grade = "";
					} else {
						grade = grade.trim();
					}
					// Grade rules: "-1" becomes spedGrade when the specialed record supplied one
					// and "24" otherwise; "00" becomes "25"; anything else is written trimmed. For
					// example, grade "-1" with securgrade "05" is exported as "05".
					if (grade.equals("-1")) {
						if (!spedGrade.equals("")) {
							// ungraded students take their grade from the specialed record
							grade = spedGrade;							
						} else {
							grade = "24";
						}
					} else if (grade.equals("00")) {
						grade = "25";
					}
					
					// Receives the grade after the mapping above, so the repeat test inside
					// compares mapped values. Element 0 is the prior-year grade and element 1 is
					// "P" or "R".
					Vector prevVector = getPreviousYearRecord(currsidnoS, grade);

					lineBuffer.append(removepipefromstring(grade));	// A3 CURLEV
					lineBuffer.append("|");
					String prevGrade = prevVector.get(0).toString();
					lineBuffer.append(removepipefromstring(prevGrade));
			        lineBuffer.append("|");
			        lineBuffer.append(removepipefromstring(prevVector.get(1).toString()));
			        lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(rs.getString("staddress1")));	// A3 ADDRES
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(rs.getString("staddress2")));	// A3 ADDRS2
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(rs.getString("stcity")));	// A3 CITY
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(rs.getString("ststate")));	// A3 ST
					lineBuffer.append("|");
					// Joins zip and plus-four with a dash, as in "12345-6789". The dash is still
					// written when the plus-four is blank, giving "12345-".
					lineBuffer.append(removepipefromstring(rs.getString("stzip") + ("-"))); // A3 ZIPCOD
					lineBuffer.append(removepipefromstring(rs.getString("stzip4")));
					lineBuffer.append("|");
					// removepipefromstring trims the "(area) " piece before the number is
					// appended, so area 555 and number 1234567 come out as "(555)1234567", with no
					// space.
					lineBuffer.append(removepipefromstring("(" + rs.getString("sthphone") + ")" + " ")); // A3 HMPHON
					lineBuffer.append(removepipefromstring(rs.getString("sthphone1")));
					lineBuffer.append("|");
					String guardianf = rs.getString("stgfname");
					if (guardianf == null) {
						guardianf = "";
					} else {
						guardianf = guardianf.trim();
					}
					String guardianl = rs.getString("stglname");
					if (guardianl == null) {
						guardianl = "";
					} else {
						guardianl = guardianl.trim();
					}
					// Both parts are trimmed, and the joined name is trimmed again, so a missing
					// first or last name leaves no stray space.
					lineBuffer.append(removepipefromstring(guardianf + " " + guardianl));	// A3 GRDNAM
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(exc));	// A3 SPCEXC
					lineBuffer.append("|");
					// Uses the scrubbed id taken earlier, not the raw stsidno.
					lineBuffer.append(removepipefromstring(inLunch.getCode(tempSidnoS)));	// A3 FRERED
					lineBuffer.append("|");
					  // loop to blank out unused fields
					for (int nI = 0; nI < 6; nI++) {	// LASTFIELD VISION, HEARING, ESLCAT, DHOH, SCHHLT, EXTPKLD
						lineBuffer.append(removepipefromstring(""));	
						lineBuffer.append("|");
					}
			
			        ps.println(lineBuffer.toString()); 
			        
	       		}
	       		// Runs for duplicate rows too, so prevSidno always holds the id of the row just
	       		// read, and a run of duplicates is skipped in full.
	       		++count;
	       		prevSidno = currsidnoS;
	       		if (prevSidno == null) prevSidno = "";
	       		prevSidno = prevSidno.trim();
	       		
		        if (!rs.next()) {
		       		break;
		        }		   
			    
	       	}
	       	
		} catch(SQLException e) {
			// A JDBC SQLException can chain further exceptions, and each message in the chain is
			// printed. SQL errors do not set criticalErrBool, while any other exception sets it
			// without printing anything.
			SQLException ex;
			for (ex = e;ex != null;ex = ex.getNextException()) {
				String message = "SQL Exception: " + ex.getMessage();
				System.out.println(message);
			}
		} catch (Exception procerr) {
			criticalErrBool = true;
		}
   		// Flushing and closing sit in their own try, so any failure there is ignored and the
   		// method still returns normally.
   		try {
		    ps.flush();
		    ps.close();
   		} catch (Exception closeprintwriter) {
   		}
	
	}
	
	/**
	 * Reads the student's CURRENT specialed rows ordered by serefernum and uses only the last one,
	 * the highest reference number. It returns "A" when that row has a non-blank primary
	 * exceptionality code, and a single space otherwise, including when no row exists. As a side
	 * effect, it sets spedGrade to that row's trimmed securgrade, or to "" when no row is found.
	 */
	private String getSpedExc(String sidno) {
		String exc = " ";
		
		String sidquery = "SELECT seprimexceptcode, securgrade FROM specialed WHERE sedatabase = 'CURRENT' and sesidno = ? order by serefernum";
		if (con == null) {
			String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
			System.out.println(message);
		}
		
		try {
	    	// Scroll-insensitive so that last() can jump to the final row.
	    	PreparedStatement sePS = con.prepareStatement(sidquery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	    	sePS.setString(1, sidno);
			ResultSet rs2 = sePS.executeQuery();
			
			rs2.last();
	       	int count = rs2.getRow();

	       	count = 0;         
	       	// Cleared before the row check so that a student without specialed rows does not
	       	// inherit the previous student's grade.
	       	spedGrade = "";
	       	if (rs2.last()) {
				spedGrade = "";
				String code = rs2.getString("seprimexceptcode");
				if (code == null) {
					code = "";
				} else {
					code = code.trim();
				}
				if (code.equals("")) {
					exc = " ";
				} else {
					exc = "A";
				}
				spedGrade = rs2.getString("securgrade");
				if (spedGrade == null) {
					spedGrade = "";
				} else {
					spedGrade = spedGrade.trim();
				}
	       	}
		} catch(SQLException e) {
			SQLException ex;
			for (ex = e;ex != null;ex = ex.getNextException()) {
				String message = "SQL Exception: " + ex.getMessage();
				System.out.println(message);
			}
		}
	   	return exc;
	}
	
	/**
	 * Finds the student's record for the previous school year and returns a two-element Vector:
	 * the prior grade padded or cut to two characters, and "R" when that grade equals currGrade or
	 * "P" otherwise. Prior records use the same "00" and blank "-1" rules as makeStudentFile, but
	 * when a specialed grade exists, a "-1" is decided by age instead.
	 */
	private Vector getPreviousYearRecord(String sidno, String currGrade) {
		Vector dataV = new Vector(1,1);
		
		if (sidno == null) {
			sidno = "";
		} else {
			sidno = sidno.trim();
		}
	
		// Builds the previous school year from the first two characters of year. For "2324", the
		// start "23" becomes 22 and the result is "2223". A leading zero is kept by parsing with a
		// "1" in front: for "0910", "109" minus one is 108, its last two digits give "08", and the
		// result is "0809".
		String prevYr = year.substring(0,2);
		String prevYear = prevYr;
		if (year.substring(0,1).equals("0")) {
			prevYear = "1" + prevYear; 
		}
	
		// now we must decrement the year and replace the old to get the student query
		int yr = Integer.parseInt(prevYear);
		yr--;
		String temp = String.valueOf(yr);
		if (temp.length() > 2) {
			temp = temp.substring((temp.length()-2), temp.length());
		}
		prevYr = temp + prevYr;	

		// In PostgreSQL, an ascending sort puts null stldate values last, so last() picks a record
		// that is still open if there is one, and otherwise the record with the latest leave date.
		String sidquery = "SELECT * FROM stu0001 WHERE styear = ? " + 
			"and stsidno = ? order by stldate";
		if (con == null) {
			String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
			System.out.println(message);
		}
		
		try {
	    	PreparedStatement prevPS = con.prepareStatement(sidquery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	    	prevPS.setString(1, prevYr);
	    	prevPS.setString(2, sidno);
			ResultSet rs2 = prevPS.executeQuery();
		
			// get number of records
	       	rs2.last();
	       	int count = rs2.getRow();
	       	count = 0;         
	       	// "P" is the default, and "R" is set only in the graded branch, so an ungraded prior
	       	// record or a missing one always gives "P". With no prior record, grade stays "",
	       	// makeString pads it to two spaces, and removepipefromstring in the caller trims that
	       	// back to an empty field.
	       	String sblc = "P";
	       	String grade = "";
	       	if (rs2.last()) {
				grade = rs2.getString("stgrade");
				if (grade == null) {
					grade = "";
				} else {
					grade = grade.trim();
				}
				if (grade.equals("-1")) {
					// Uses the spedGrade that getSpedExc set for the current year just before this
					// call. An age of 0 to 2, as calcAge counts it, maps to "15" and any other age
					// to "20"; a null birth date counts as age 0.
					if (!spedGrade.equals("")) {
						Calendar todayC = new GregorianCalendar();
						todayC.setTime(today);
						int age = calcAge(rs2.getDate("stbirthdate"), todayC);
						if (age >= 0 && age <= 2) {
							grade = "15";
						} else {
							grade = "20";
						}
					} else {
						grade = "24";
					}
				} else {
					if (grade.equals("00")) {
						grade = "25";
					}
					if (currGrade.equals(grade)) {
						sblc = "R";
					}
				}
	       	}
	       	// Pads or cuts to exactly two characters with makeString type 0.
	       	dataV.addElement(makeString(grade, 2, 0));
	       	dataV.addElement(sblc);
		} catch(SQLException e) {
			SQLException ex;
			for (ex = e;ex != null;ex = ex.getNextException()) {
				String message = "SQL Exception: " + ex.getMessage();
				System.out.println(message);
			}
		}
		return dataV;
	}
	
	/**
	 * Counts whole years from bdate to the same day one year before dateC. The year difference
	 * uses dateC's year minus one, then drops a year when the birthday's month, or month and day,
	 * falls later in the year. Example: born 2020-03-10 with dateC 2023-05-01 gives 2022 - 2020 =
	 * 2, which is kept because March comes before May. Returns 0 for a null date or on any
	 * exception.
	 */
	private int calcAge(Date bdate, Calendar dateC) {
		Calendar birthC = new GregorianCalendar();
		int age;
		try {
			if (bdate == null) return 0;
			birthC.setTime(bdate);
			int bYear = birthC.get(Calendar.YEAR);
			int cYear = dateC.get(Calendar.YEAR)-1;
			age = (cYear - bYear);
			int bMon = birthC.get(Calendar.MONTH);
			int cMon = dateC.get(Calendar.MONTH);
			if (bMon > cMon) age--;
			else if (bMon == cMon) {
				int bDay = birthC.get(Calendar.DAY_OF_MONTH);
				int cDay = dateC.get(Calendar.DAY_OF_MONTH);
				if (bDay > cDay) age--;
			} 
		} catch (Exception e) {
			String message = "Exception calculating Age: " + e.getMessage();
			System.out.println(message);
			return 0;
		}
		return age;			
	}
	
	/**
	 * Returns the stschool of the latest record for sidno that is at a school other than school
	 * and has a leave date on or before entry. It returns "" when no record matches or the query
	 * fails. entry is bound as a string, so it must be in a form the database can compare with
	 * stldate.
	 */
	private String getPreviousSchool(String sidno, String entry, String school) {
		String sch = "";
		
		if (sidno == null) {
			sidno = "";
		} else {
			sidno = sidno.trim();
		}
		String sidquery = "SELECT stschool FROM stu0001 WHERE stschool != ? " + 
		 "AND stsidno = ? AND stldate is not null " +
		 "AND stldate <= ? ORDER BY stldate";
		if (con == null) {
			String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
			System.out.println(message);
		}
		try {
	    	PreparedStatement schPS = con.prepareStatement(sidquery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	    	schPS.setString(1, school);
	    	schPS.setString(2, sidno);
	    	schPS.setString(3, entry);
			ResultSet rs2 = schPS.executeQuery();
		
			// get number of records
			rs2.last();
	       	int count = rs2.getRow();
	       	count = 0;         
	       	if (rs2.last()) {
				sch = rs2.getString("stschool");
	       	}
		} catch(SQLException e) {
			SQLException ex;
			for (ex = e;ex != null;ex = ex.getNextException()) {
				String message = "SQL Exception: " + ex.getMessage();
				System.out.println(message);
			}
		}
		return sch;
	}

	/**
	 * Writes a single line holding the district number, the school year and the district name from
	 * the sysfile data for the year.
	 */
	public void makeDistrictFile() {
		try {
			System.out.println();
			System.out.println("INSIDE OF makeDistrictfile ()");
			System.out.println();
			FileOutputStream fos = new FileOutputStream(defaultdirectoryS + distfilenameS);
		    ps = new PrintStream(fos);
		}catch(Exception e){
			System.out.println("seA3Interface.makeDistrictFile() district.txt file creation Exception: "+e);
		}
		
		String sidquery = "SELECT distinct sydistrict, sydistrictname, syyear FROM sysfile WHERE syyear = '" + year + "'";
		
		if (con == null) {
			String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
			System.out.println(message);
			criticalErrBool = true;
			return;
		}

		System.out.println(sidquery);
		try {
			rs = dlink.executeQuery (sidquery, false);

			// only the last district record is written
	       	rs.last();
	       	    StringBuffer lineBuffer = new StringBuffer("");
				lineBuffer.append(removepipefromstring(rs.getString("sydistrict")));       // A3 DISTRIC
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring("20" + rs.getString("syyear")));   // A3 SYREAR  
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("sydistrictname")));	// A3 DISTNM
				lineBuffer.append("|");
		        ps.println(lineBuffer.toString()); 
	       	
		} catch(SQLException e) {
			SQLException ex;
			for (ex = e;ex != null;ex = ex.getNextException()) {
				String message = "SQL Exception: " + ex.getMessage();
				System.out.println(message);
			}
		} catch (Exception procerr) {
			criticalErrBool = true;
		}
   		try {
		    ps.flush();
		    ps.close();
   		} catch (Exception closeprintwriter) {
   		}
	}
	
	/**
	 * Writes one line per sponsor row for the year. Unlike the student file, zip and phone parts
	 * are padded with makeString first. So sppzip "12345" with a blank plus-four gives "12345-"
	 * after the final trim, and area 555 with number 1234567 gives "(555) 1234567", keeping the
	 * inner space.
	 */
	public void makeSchoolsFile() {
		try {
			System.out.println();
			System.out.println("INSIDE OF makeSchoolsFile ()");
			System.out.println();
			FileOutputStream fos = new FileOutputStream(defaultdirectoryS + schoolfilenameS);
		    ps = new PrintStream(fos);
		}catch(Exception e){
			System.out.println("seA3Interface.makeSchoolsFile() schools.txt file creation Exception: "+e);
		}
		
		String sidquery = "SELECT spdistrict,spyear,spschool,spname,sppaddress1,sppaddress2,sppcity,sppzip,sppzip4," + 
			"spphone1,spphone2 FROM sponsor WHERE spyear = '" +	year + "'";
		
		if (con == null) {
			String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
			System.out.println(message);
			criticalErrBool = true;
			return;
		}

		System.out.println(sidquery);
		try {
			rs = dlink.executeQuery (sidquery, false);

			// get number of records
	       	rs.last();
	       	int count = rs.getRow();
	       	System.out.println("Schools Table: need to process " + count + " records...");
	       	
	       	count = 0;         
	       	rs.first();
	       	// create file with proper records
	       	while (true) {
	       	
	       	    StringBuffer lineBuffer = new StringBuffer("");
				lineBuffer.append(removepipefromstring(rs.getString("spdistrict")));       // A3 DISTRIC
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring("20" + rs.getString("spyear")));   // A3 SYREAR  
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("spschool")));   		// A3 SCHNUM  
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("spname")));	// A3 SCHNM
				lineBuffer.append("|");
				// Two fixed columns, the abbreviation here and PNDZIP below, are always empty.
				lineBuffer.append("");	// A3 ABBREV CAN BE BLANK
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("sppaddress1")));	// A3 ADDRESS
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("sppaddress2")));	// A3 ADDRES2
				lineBuffer.append("|");
				lineBuffer.append(""); // A3 PNDZIP
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("sppcity")));	// A3 CITY
				lineBuffer.append("|");
				String zip1 = makeString(rs.getString("sppzip"), 5, 0) + "-";
				String zip2 = makeString(rs.getString("sppzip4"), 4, 0);
				lineBuffer.append(removepipefromstring(zip1 + zip2));	// A3 ZIP
				lineBuffer.append("|");
				String area = "(" + makeString(rs.getString("spphone1"), 3, 0) + ") ";
				String phone = makeString(rs.getString("spphone2"), 7, 0);
				lineBuffer.append(removepipefromstring(area + phone));	// A3 PHONE
				lineBuffer.append("|");
		        ps.println(lineBuffer.toString()); 
		        
		        if (!rs.next()) {
		        	break;
		        }
	       	}
	       	
		} catch(SQLException e) {
			SQLException ex;
			for (ex = e;ex != null;ex = ex.getNextException()) {
				String message = "SQL Exception: " + ex.getMessage();
				System.out.println(message);
			}
		} catch (Exception procerr) {
			criticalErrBool = true;
		}
   		try {
		    ps.flush();
		    ps.close();
   		} catch (Exception closeprintwriter) {
   		}
	}
	
	/**
	 * Writes one line per distinct teacher assignment row for the school year. ccyy turns year
	 * "2324" into "2023", which is the form compared with the schoolyr column.
	 */
	public void makeInstructorsFile() {
		try {
			System.out.println();
			System.out.println("INSIDE OF makeInstructorsFile ()");
			System.out.println();
			FileOutputStream fos = new FileOutputStream(defaultdirectoryS + instructorfilenameS);
		    ps = new PrintStream(fos);
		}catch(Exception e){
			System.out.println("seA3Interface.makeInstructorsFile() instructors.txt file creation Exception: "+e);
		}
		
		String ccyy = "20" + year.substring(0,2);
		 
		 // only teachers (obj 112 / 113) without a leave date, not administrators
		 String sidquery = "SELECT distinct pedistrict, site, pesid, pelastname, pefirstname, pemiddlename, " +
		 "pegensuffix, peleavedate, peemployeestatuscode"
			+ " FROM personalinfo, pesitpos WHERE schoolyr = '" + 
		 ccyy + "' AND " +
		 "personalinfo.recnum = ref and peleavedate is null and (obj = '112' OR obj = '113')";
		

		if (con == null) {
			String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
			System.out.println(message);
			criticalErrBool = true;
			return;
		}

		System.out.println(sidquery);
		try {
			rs = dlink.executeQuery (sidquery, false);

			// get number of records
	       	rs.last();
	       	int count = rs.getRow();
	       	System.out.println("Instructors Table: need to process " + count + " records...");
	       	
	       	count = 0;         
	       	rs.first();
	       	// create file with proper records
	       	while (true) {
	       	
	       	    StringBuffer lineBuffer = new StringBuffer("");
				lineBuffer.append(removepipefromstring(rs.getString("pedistrict")));       // A3 DISTRIC
				lineBuffer.append("|");
				lineBuffer.append("20" + year);   // A3 SYREAR  
				lineBuffer.append("|");
				String school = rs.getString("site");
				if (school == null) {
					school = "";
				} else {
					school = school.trim();
				}
				// Six-character site codes are cut to their last three characters, keeping a
				// leading "2" when the code starts with "2": "101045" becomes "045" and "201045"
				// becomes "2045". Codes of any other length pass through unchanged.
				if (school.length() == 6) {
					String vocCheck = school.substring(0,1);
					if (vocCheck.equals("2")) {
						school = "2" + school.substring(3,6);
					} else {
						school = school.substring(3,6);
					}
				}
				lineBuffer.append(removepipefromstring(school));	// A3 SCHNUM
				lineBuffer.append("|");
				// The same pesid fills both the SIDNO and TnumIn columns.
				lineBuffer.append(removepipefromstring(rs.getString("pesid")));	// A3 SIDNO
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("pesid")));	// A3 TnumIn
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("pelastname")));	// A3 LASTNM
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("pefirstname")));	// A3 FRSTNM
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("pemiddlename")));	// A3 MIDNM
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("pegensuffix")));	// A3 SUFFIX
				lineBuffer.append("|");
				
				String status = "A";			
				lineBuffer.append(status);	// A3 STATUS
				lineBuffer.append("|");
				
				// status is reused for the CERTFD column: "Y" only when the trimmed
				// peemployeestatuscode is "01", and "N" otherwise, including when it is null.
				String empCode = rs.getString("peemployeestatuscode");
				if (empCode == null) {
					empCode = "";
				} else {
					empCode = empCode.trim();
				}
				if (empCode.equals("01")) {
					status = "Y";
				} else {
					status = "N";
				}
				lineBuffer.append(removepipefromstring(status));		// A3 CERTFD
				lineBuffer.append("|");
		        ps.println(lineBuffer.toString()); 
		        
		        if (!rs.next()) {
		        	break;
		        }
	       	}
	       	
		} catch(SQLException e) {
			SQLException ex;
			for (ex = e;ex != null;ex = ex.getNextException()) {
				String message = "SQL Exception: " + ex.getMessage();
				System.out.println(message);
			}
		} catch (Exception procerr) {
			criticalErrBool = true;
		}
   		try {
		    ps.flush();
		    ps.close();
   		} catch (Exception closeprintwriter) {
   		}
	}
	
	/**
	 * Writes one line per distinct resource row for the year. The local course code is replaced by
	 * its state course code from the courses table, and the starting and ending class periods are
	 * added.
	 */
	public void makeInstructorCoursesFile() {
		try {
			System.out.println();
			System.out.println("INSIDE OF makeInstructorCoursesFile ()");
			System.out.println();
			FileOutputStream fos = new FileOutputStream(defaultdirectoryS + instructorcoursesfilenameS);
		    ps = new PrintStream(fos);
		}catch(Exception e){
			System.out.println("seA3Interface.makeInstructorCoursesFile() instructorCourses.txt file creation Exception: "+e);
		}
		
		String sidquery = "SELECT distinct redistrict, reyear, reschool,recourse,resection, restaffnum, reperiod, renumperiods, regrade FROM resource WHERE reyear = '" + year + "'";
		
		if (con == null) {
			String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
			System.out.println(message);
			criticalErrBool = true;
			return;
		}

		System.out.println(sidquery);
		
		try {
		    
			rs = dlink.executeQuery (sidquery, false);

			// get number of records
	       	rs.last();
	       	int count = rs.getRow();
	       	System.out.println("Instructor Courses Table: need to process " + count + " records...");

	       	count = 0;         
	       	rs.first();
	       	// create file with proper records
	       	while (true) {
	       		
	       	    StringBuffer lineBuffer = new StringBuffer("");
				lineBuffer.append(removepipefromstring(rs.getString("redistrict")));       // A3 DISTRIC
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring("20" + rs.getString("reyear")));   // A3 SYREAR  
				lineBuffer.append("|");
				String school = rs.getString("reschool");
				if (school == null) {
					school = "";
				} else {
					school = school.trim();
				}
				if (school.length() == 6) {
					String vocCheck = school.substring(0,1);
					if (vocCheck.equals("2")) {
						school = "2" + school.substring(3,6);
					} else {
						school = school.substring(3,6);
					}
				}
				lineBuffer.append(removepipefromstring(school));	// A3 SCHNUM
				lineBuffer.append("|");
				
				lineBuffer.append(removepipefromstring(rs.getString("restaffnum")));	// A3 SIDNO
				lineBuffer.append("|");
								
				String resocrsS = rs.getString("recourse");
				String resogdS = rs.getString("regrade");
				if (resocrsS == null) resocrsS = "";
				resocrsS = resocrsS.trim();
				if (resogdS == null) resogdS = "";
				resogdS = resogdS.trim();
				
				// The lookup needs regrade to parse as an integer. A blank or non-numeric grade,
				// or no matching course, gives an empty state code, but the line is still written.
				String statecodeS = fetchcoursevalue(resocrsS,resogdS,"cocorcode");
				if (statecodeS == null) statecodeS = "";
				statecodeS = statecodeS.trim();
				
				// NOTE: WE ONLY WANT THE STATE DEFINED COURSES FOUND IN A3 TABLE
				lineBuffer.append(removepipefromstring(statecodeS));
				
				
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("resection")));  // A3 SECTNO  
				lineBuffer.append("|");
				// Empty column between the section and the starting period.
				lineBuffer.append("");
				lineBuffer.append("|");
				String perFS = rs.getString("reperiod");
				if (perFS == null) perFS = "";
				else perFS = perFS.trim();
				// Single-digit periods are zero-padded, so "3" becomes "03"; a blank period stays
				// blank.
				if (!perFS.equals("") && (perFS.length() < 2)) perFS = "0" + perFS;
				
				lineBuffer.append(removepipefromstring(perFS));	// A3 CLSPD from
				lineBuffer.append("|");								
				
				//control num of periods using course file
				String perTS = fetchcoursevalue(resocrsS,resogdS,"coperiods");
					if (perTS == null) perTS = "";
					perTS = perTS.trim();
				
				String renumpdS = rs.getString("renumperiods");
				if (renumpdS == null) renumpdS = "";
				else renumpdS = renumpdS.trim();

				// Example: starting period "03" with renumperiods "2" gives 3 + 2 - 1 = 4, which
				// the padding below turns into "04".
				String periodTo = computeendingperiod(perFS,renumpdS, perTS);
				if (periodTo == null) {
					periodTo = "";
				}
				periodTo = periodTo.trim();
				if (!periodTo.equals("") && (periodTo.length() < 2)) periodTo = "0" + periodTo; 
				
				lineBuffer.append(removepipefromstring(periodTo)); // ending class period
				lineBuffer.append("|");
		        ps.println(lineBuffer.toString()); 
		        
		        if (!rs.next()) {
		        	break;
		        }
	       	}
	       	
		} catch(SQLException e) {
			SQLException ex;
			for (ex = e;ex != null;ex = ex.getNextException()) {
				String message = "SQL Exception: " + ex.getMessage();
				System.out.println(message);
			}
		} catch (Exception procerr) {
			criticalErrBool = true;
		}
   		try {
		    ps.flush();
		    ps.close();
   		} catch (Exception closeprintwriter) {
   		}
	}
	
	// computes the ending class period from the starting period and the number of periods
	String computeendingperiod(String resoclspdS,String resonumpdS,String coursenumpdS) {
		
		// Returns start + count - 1, where count is the resource period count when it is at least
		// 1. Otherwise count is the course period count, with blank, "0", negative or unparsable
		// course counts treated as 1. The sum is used only when the count is above 1 and the start
		// parses to a positive number; otherwise the trimmed starting period comes back as given.
		// So a one-period class ends where it starts, and a blank start stays blank. An unexpected
		// exception gives "".
		try {
		
		if (resoclspdS == null) resoclspdS = "";
			resoclspdS = resoclspdS.trim();
		if (resonumpdS == null) resonumpdS = "";
			resonumpdS = resonumpdS.trim();
		if (coursenumpdS == null) coursenumpdS = "";
			coursenumpdS = coursenumpdS.trim();
		
		String numperiodsS = "";
		String endingClsPdS = "";
		int renumpdI = 0;
		
		// A non-numeric resource count is printed and left at 0, which sends the code to the
		// course count below.
		if (!resonumpdS.equals("")) {
			try {
				renumpdI = Integer.parseInt(resonumpdS);
			} catch (Exception testrenumpds) {
				System.out.println("in method 'computeendingperiod' of seA3Interface.java, exception 'testrenumpds' is:  " +
							testrenumpds.toString());
			}
		}
		int ttlnumpdsI = renumpdI;
		
		if (ttlnumpdsI < 1) {
			int coursepdsI = 0;
			if (coursenumpdS.equals("") || coursenumpdS.equals("0")) coursenumpdS = "1";
			
			// reset the number of periods to the number entered in the course table
			try {
				coursepdsI = Integer.parseInt(coursenumpdS);
			} catch (Exception testcrsesnumpds) {
				System.out.println("in method 'computeendingperiod' of seA3Interface.java, exception 'testcrsesnumpds' is:  " +
							testcrsesnumpds.toString());
			}
			
			if (coursepdsI < 1) coursepdsI = 1;
			ttlnumpdsI = coursepdsI;
		}
		
		int reclspdI = -1;
		if (!resoclspdS.equals("")) {
			try {
				reclspdI = Integer.parseInt(resoclspdS);
			} catch (Exception convresoclspd) {
				System.out.println("in method 'computeendingperiod' of seA3Interface.java, exception 'convresoclspd' is:  " +
							convresoclspd.toString());
			}
		}
		
		if (ttlnumpdsI < 1) ttlnumpdsI = 1;
		if (reclspdI < 0) reclspdI = 0;
		
		// Example: start "5" with course count "3" and no resource count gives 5 + 3 - 1 = 7.
		if (ttlnumpdsI > 1 && reclspdI > 0) {
			int value = reclspdI + (ttlnumpdsI -1);
			endingClsPdS = String.valueOf(value);
		} else {
			endingClsPdS = resoclspdS;
		}
		
		return endingClsPdS;
		} catch (Exception compendpderr) {
			System.out.println("in method 'computeendingperiod', exception 'compendpderr' is:  " + compendpderr.toString());
			return "";
		}

		
	}
	
	/**
	 * Writes one line per distinct schedule row with a non-blank student id. For each row it looks
	 * up the state course code, the ending class period and the course group in the courses and
	 * resource tables.
	 */
	public void makeStudentCoursesFile() {
		try {
			System.out.println();
			System.out.println("INSIDE OF makeStudentCoursesFile ()");
			System.out.println();
			FileOutputStream fos = new FileOutputStream(defaultdirectoryS + studentcoursesfilenameS);
		    ps = new PrintStream(fos);
		}catch(Exception e){
			System.out.println("seA3Interface.makeStudentCoursesFile() studentCourses.txt file creation Exception: "+e);
		}
		
		String sidquery = "SELECT distinct scdistrict, scyear, scsidno, scschool,scsec, scgrdprd, scstaffnum, scclsprd,sccor,scgrade FROM schedprd WHERE scyear = '" + year + "' " +
		 "and (scsidno is not null and scsidno != '')";
				
		if (con == null) {
			String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
			System.out.println(message);
			criticalErrBool = true;
			return;
		}

		System.out.println(sidquery);
		try {
			rs = dlink.executeQuery (sidquery, false);

			// get number of records
	       	rs.last();
	       	int count = rs.getRow();
	       	int ttlcountI = count;
	       	System.out.println("Student Courses Table: need to process " + count + " records...");
	       	
	       	count = 0;         
	       	rs.first();
	       	// create file with proper records
			int wrapI = 0;
	       	while (true) {
	       		// Prints a dot every 50 rows. wrapI counts the dots and, once it passes 100,
	       		// prints the running count and a line break and starts over, so the first break
	       		// comes at row 5000.
	       		if (count % 50 == 0) {
					if (++wrapI > 100) {
						System.out.print("(" + count + ")");
						System.out.println();
						wrapI = 0;
					}
	       			System.out.print(".");   // show progress
				}
				
	       	    StringBuffer lineBuffer = new StringBuffer("");
				lineBuffer.append(removepipefromstring(rs.getString("scdistrict")));       // A3 DISTRIC
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring("20" + rs.getString("scyear")));   // A3 SYREAR  
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("scsidno")));	// A3 SIDNO
				lineBuffer.append("|");
				
				String school = rs.getString("scschool");
				if (school == null) {
					school = "";
				} else {
					school = school.trim();
				}
				// Keeps the school code before it is shortened, for the resource lookup below.
				String tschS = school;
				
				if (school.length() == 6) {
					String vocCheck = school.substring(0,1);
					if (vocCheck.equals("2")) {
						school = "2" + school.substring(3,6);
					} else {
						school = school.substring(3,6);
					}
				}
				lineBuffer.append(removepipefromstring(school));       // A3 SCHNUM    
				lineBuffer.append("|");
				
				lineBuffer.append(removepipefromstring(rs.getString("scstaffnum")));	// A3 TEACHR
				lineBuffer.append("|");
								
				String resocrsS = rs.getString("sccor");
				String resogdS = rs.getString("scgrade");
				if (resocrsS == null) resocrsS = "";
				resocrsS = resocrsS.trim();
				if (resogdS == null) resogdS = "";
				resogdS = resogdS.trim();
				
				String statecodeS = fetchcoursevalue(resocrsS,resogdS,"cocorcode");
				if (statecodeS == null) statecodeS = "";
				statecodeS = statecodeS.trim();
				
				// NOTE: WE ONLY WANT THE STATE DEFINED COURSES FOUND IN A3 TABLE
				lineBuffer.append(removepipefromstring(statecodeS));
				
				String scsectionS = rs.getString("scsec");
				if (scsectionS == null) scsectionS = "";
				scsectionS = scsectionS.trim();
				lineBuffer.append(removepipefromstring(scsectionS));
				lineBuffer.append("|");
				
				
				lineBuffer.append(removepipefromstring(rs.getString("scgrdprd")));
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring("A"));     // want all to be active status
				lineBuffer.append("|");
				String schedcpS = rs.getString("scclsprd");
				if (schedcpS == null) schedcpS = "";
				else schedcpS = schedcpS.trim();
				if (!schedcpS.equals("") && (schedcpS.length() < 2)) schedcpS = "0" + schedcpS;
				lineBuffer.append(removepipefromstring(schedcpS));	// A3 CLSPD from
				lineBuffer.append("|");
				
				//use numperiods and resource file to determine
				String renumpdS = fetchresourcevalue(scsectionS,tschS,"renumperiods");
				if (renumpdS == null) renumpdS = "";
				else renumpdS = renumpdS.trim();
				
				//control num of periods using course file
				String perTS = fetchcoursevalue(resocrsS,resogdS,"coperiods");
					if (perTS == null) perTS = "";
					perTS = perTS.trim();
					
				// Same rule as in makeInstructorCoursesFile, starting from the student's scheduled
				// period.
				String periodTo = computeendingperiod(schedcpS,renumpdS , perTS);
				if (periodTo == null) {
					periodTo = "";
				}
				periodTo = periodTo.trim();
				if (!periodTo.equals("") && (periodTo.length() < 2)) periodTo = "0" + periodTo; 
				
				lineBuffer.append(removepipefromstring(periodTo)); // ending class period
				lineBuffer.append("|");
				
				
				// cogroup from the same course row becomes the last column.
				String groupS = fetchcoursevalue(resocrsS,resogdS,"cogroup");
				if (groupS == null)  groupS = "";
				groupS = groupS.trim();
				
				lineBuffer.append(removepipefromstring(groupS));
				lineBuffer.append("|");
								
		        ps.println(lineBuffer.toString()); 
		        // Only feeds the progress output above.
		        count++;
		        
		        if (!rs.next()) {
		        	break;
		        }
	       	}
	       	
		} catch(SQLException e) {
			SQLException ex;
			for (ex = e;ex != null;ex = ex.getNextException()) {
				String message = "SQL Exception: " + ex.getMessage();
				System.out.println(message);
			}
		} catch (Exception procerr) {
			criticalErrBool = true;
		}
   		try {
		    ps.flush();
		    ps.close();
   		} catch (Exception closeprintwriter) {
   		}
	}
	
	/**
	 * Writes one line per distinct course, skipping any whose cocomm contains the letter O, while
	 * null or empty cocomm values are kept. Every line carries the sysfile district number and the
	 * school year.
	 */
	public void makeCoursesFile() {
		try {
			System.out.println();
			System.out.println("INSIDE OF makeCoursesFile ()");
			System.out.println();
			FileOutputStream fos = new FileOutputStream(defaultdirectoryS + coursefilenameS);
		    ps = new PrintStream(fos);
		}catch(Exception e){
			System.out.println("seA3Interface.makeCoursesFile() courses.txt file creation Exception: "+e);
		}
		
		// get the state district number as defined in the sysfile table, zero padded to 3 digits
		String defdistnumS = getsysdistrict();
		if (defdistnumS == null) defdistnumS = "";
		defdistnumS = defdistnumS.trim();
		// Example: "45" becomes "045". A blank value stays blank, and a value of three or more
		// characters is left whole.
		if (!defdistnumS.equals("") && (defdistnumS.length() < 3)) {
        	do {
        		defdistnumS = "0" + defdistnumS;
        	} while (defdistnumS.length() < 3);
        }
		String sidquery = "SELECT distinct cocorcode, cocorstate, cogroup, cocredit FROM courses where (cocomm not like '%O%' or cocomm is null or cocomm = '')";
		
		if (con == null) {
			String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
			System.out.println(message);
			criticalErrBool = true;
			return;
		}

		System.out.println(sidquery);
		try {
			rs = dlink.executeQuery (sidquery, false);

			// get number of records
	       	rs.last();
	       	int count = rs.getRow();
	       	System.out.println("Courses Table: need to process " + count + " records...");
	       	
	       	count = 0;         
	       	rs.first();
	       	// create file with proper records
	       	while (true) {
	       	
	       	    StringBuffer lineBuffer = new StringBuffer("");
				// Already padded and taken from sysfile, so it is written without pipe cleaning.
				lineBuffer.append(defdistnumS);       // A3 DISTRIC
				lineBuffer.append("|");
				lineBuffer.append("20" + year);   // A3 SYREAR  
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("cocorcode")));	// A3 SADCODE
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("cocorstate")));	// A3 STACOD
				lineBuffer.append("|");
				// Empty column between the state code and the subject group.
				lineBuffer.append("");
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("cogroup")));	// A3 SUBJCD
				lineBuffer.append("|");
				lineBuffer.append(removepipefromstring(rs.getString("cocredit")));
				lineBuffer.append("|");

		        ps.println(lineBuffer.toString()); 
		        
		        if (!rs.next()) {
		        	break;
		        }
	       	}
	       	
		} catch(SQLException e) {
			SQLException ex;
			for (ex = e;ex != null;ex = ex.getNextException()) {
				String message = "SQL Exception: " + ex.getMessage();
				System.out.println(message);
			}
		} catch (Exception procerr) {
			criticalErrBool = true;
		}
   		try {
		    ps.flush();
		    ps.close();
   		} catch (Exception closeprintwriter) {
   		}
	}

	/**
	 * Writes one line per special education student with current records. Each line reports the
	 * plan, review, re-evaluation, initial service, referral and placement dates, the placement
	 * and diploma codes, the weekly school minutes and the combined exceptionality codes. The
	 * query can return several rows per state id number, and only the first row of each run of
	 * equal ids is written.
	 */
	public void makeIEPStuFile() {
		try {
			System.out.println();
			System.out.println("INSIDE OF makeIEPStuFile ()");
			System.out.println();
			FileOutputStream fos = new FileOutputStream(defaultdirectoryS + iepstudentsfilenameS);
		    ps = new PrintStream(fos);
		}catch(Exception e){
			System.out.println("seA3Interface.makeIEPStuFile() IEPStudents.txt file creation Exception: "+e.toString());
		}
		
		// get the state district number as defined in the sysfile table, zero padded to 3 digits
		String defdistnumS = getsysdistrict();
		if (defdistnumS == null) defdistnumS = "";
		defdistnumS = defdistnumS.trim();
		// Besides filling the district column, the padded value is the district key for the school
		// lookup in stu0001 and for the calendar minutes lookup below.
		if (!defdistnumS.equals("") && (defdistnumS.length() < 3)) {
        	do {
        		defdistnumS = "0" + defdistnumS;
        	} while (defdistnumS.length() < 3);
        }
		
		String ccyy = "20" + year.substring(0,2);
		// current special education records whose report date is blank or not older than 3 years
		String sidquery="select DISTINCT ON (specialed.sestateidnum, serefernum,specialed.sesidno, specialed.seiepplccommeetdate, specialediep.seservplandate, serecordtype," + 
				"specialed.secomprptdisspvdate, specialed.senoticesentredate," + 
				"specialedservices.seservicecode,specialed.seservstartdate,specialed.sesupservstartdate1," + 
				"specialed.sesupservstartdate2,specialed.sesupservstartdate3,specialed.sesupservstartdate4," + 
				"specialed.sesupservstartdate5,specialed.sesupservstartdate6, specialed.serecreqpaservdate," + 
				"specialed.separsignplcdate, specialed.seextendedprimeexcept," + 
				"specialed.seplacesrvdetermcode,specialed.sespprogexitcode,specialed.seextendedsecexcept, "+ 
				"specialed.seprimexceptcode,specialed.sesecexceptcode1,specialed.sesecexceptcode2," + 
				"specialed.sesecexceptcode3,specialed.sesecexceptcode4,specialed.sesecexceptcode5,specialed.sesecexceptcode6,"+
				"specialed.seschool) "+
				"specialed.sestateidnum, btrim(serefernum) as ref,"+
				"specialed.sesidno, specialed.seiepplccommeetdate, specialediep.seservplandate, serecordtype," + 
				"specialed.secomprptdisspvdate, specialed.senoticesentredate," + 
				"specialedservices.seservicecode,specialed.seservstartdate,specialed.sesupservstartdate1," + 
				"specialed.sesupservstartdate2,specialed.sesupservstartdate3,specialed.sesupservstartdate4," + 
				"specialed.sesupservstartdate5,specialed.sesupservstartdate6, specialed.serecreqpaservdate," + 
				"specialed.separsignplcdate, specialed.seextendedprimeexcept," + 
				"specialed.seplacesrvdetermcode,specialed.sespprogexitcode,specialed.seextendedsecexcept, "+ 
				"specialed.seprimexceptcode,specialed.sesecexceptcode1,specialed.sesecexceptcode2," + 
				"specialed.sesecexceptcode3,specialed.sesecexceptcode4,specialed.sesecexceptcode5,specialed.sesecexceptcode6,"+
				"specialed.seschool"+
				" from specialed,specialediep,specialedservices "+
				"where sedatabase='CURRENT' and specialed.sestateidnum = specialediep.sestateidnum and specialed.sestateidnum = specialedservices.sestateidnum"+ 
				" and (specialed.secomprptdisspvdate is null OR (date_part('year', CURRENT_DATE)-date_part('year', specialed.secomprptdisspvdate)<=3)) order by specialed.sestateidnum, specialed.serefernum desc";
  
		if (con == null) {
			String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
			System.out.println(message);
			criticalErrBool = true;
			return;
		}

		System.out.println(sidquery);
		try {
			
	    	// Prints the JVM's total memory before and after the query and catches
	    	// OutOfMemoryError as well as exceptions. Both are printed and not rethrown, so the
	    	// method goes on to the cursor calls below.
	    	try {
	    		System.out.println();
	    		System.out.println();
	    		System.out.println("MEMORY BEFORE QUERY IS:  ");
	    		System.out.println(Runtime.getRuntime().totalMemory());
	    		System.out.println();
	    		
	    		rs = dlink.executeQuery (sidquery, false);
	    		
	    	} catch (OutOfMemoryError mem) {
	    		mem.printStackTrace();
				System.out.println();
				System.out.println("ERROR (MEMORY) --> MEMORY AFTER QUERY IS:  ");
				System.out.println(Runtime.getRuntime().totalMemory());
				System.out.println();
	    	} catch (Exception readiepqueryerr) {
				readiepqueryerr.printStackTrace();
				System.out.println();
				System.out.println("ERROR (EXCEPTION) --> MEMORY AFTER QUERY IS:  ");
				System.out.println(Runtime.getRuntime().totalMemory());
				System.out.println();			
				System.out.println();
				System.out.println("in seA3Interface.java, method 'makeIEPStuFile', was trying to read special education records.");
				System.out.println("exception 'readiepqueryerr' is:  " + readiepqueryerr.toString());
				System.out.println("sidquery is:  " + sidquery);
				System.out.println();
			}
	    	System.out.println();
			System.out.println("MEMORY AFTER QUERY IS:  ");
			System.out.println(Runtime.getRuntime().totalMemory());
			System.out.println();
			
			// get number of records
	       	rs.last();
	       	int count = rs.getRow();
	       	System.out.println("IEP Table: need to process " + count + " records...");
	       	
	       	count = 0;         
	       	rs.first();
	       	// create file with proper records
	       	
	       	String lastssnS = "ZZ";	       	
	       	String lastschoolS = "ZZ";	  
	       	String stuschnumS = "";
	       	String lastminsS = "";
	       	while (true) {
	       	
	       	
	       		String rectypeS = "IEP";
	       	
	       	    StringBuffer lineBuffer = new StringBuffer("");
	       	    // sestateidnum is the key for the duplicate check, and rows with a blank id are
	       	    // never written.
	       	    String idnumS = rs.getString("sestateidnum");	// idnum
				if (idnumS == null) {
					idnumS = "";
				}
				idnumS = idnumS.trim();
				
				if (!idnumS.equals("") && !idnumS.equals(lastssnS)) {   // make sure id number not blank or duplicated from last record
					String stusidnoS = rs.getString("sesidno");
					if (stusidnoS == null)
					{
						stusidnoS = "";
					}
					stusidnoS = stusidnoS.trim();		// sidno
					// get current school for the student
					stuschnumS = rs.getString("seschool");
					if (stuschnumS == null) {
						stuschnumS = "";
					}		
					stuschnumS = stuschnumS.trim();
					
					// must retrieve the current school from the stu0001 file
					if (stuschnumS.equals("")) 	{	
						PreparedStatement sPS = null;
						java.sql.ResultSet sRS = null;
						try {
							String stuselS = "select stschool from stu0001 where styear=? and stdistrict=? and stssn=?";
							sPS=dlink.prepareStatement(stuselS,false);
							sPS=con.prepareStatement(stuselS);
							sPS.setString(1,year);
							sPS.setString(2,defdistnumS);
							sPS.setString(3,idnumS);
							sRS = sPS.executeQuery();
							if (sRS != null) {
								if (sRS.first()) {
									stuschnumS = sRS.getString("stschool");
								}
							}
						} catch (Exception getstusch) {
							System.out.println("in seA3Interface.java, method 'makeIEPStuFile', exception getstusch is:  " + getstusch.toString());
						}
						// Closed in its own try, so a null result set from a failed query is
						// ignored.
						try {
							sRS.close();
							sRS = null;
						} catch (Exception closesRS) {	}
					}
					
					// Forces the school number to exactly three characters: "7" becomes "007", a
					// blank becomes "000", and "101045" keeps its last three, "045".
					if (stuschnumS.length() < 3) {
						do {
							stuschnumS = "0" + stuschnumS;
						} while (stuschnumS.length() < 3);
					}
					
					if (stuschnumS.length() > 3) {
						try {
							stuschnumS = stuschnumS.substring(stuschnumS.length()-3,stuschnumS.length());
						} catch (Exception parseschnumerr) {
							System.out.println("in seA3Interface.java, method 'makeIEPStuFile', exception parseschnumerr is:  " + parseschnumerr.toString());
						}
					}
				
					String referralS = rs.getString("ref");
					if (referralS == null) {
						referralS = "";
					}
					referralS = referralS.trim();
					String edmeetdateS = rs.getString("seiepplccommeetdate");	// EDMEET
					if (edmeetdateS == null) {
						edmeetdateS = "";
					}
					edmeetdateS = edmeetdateS.trim();
					String edreviewdateS = "";
					if (!edmeetdateS.equals("")) {
						// The review date is one year after the committee meeting; for example,
						// 2023-09-15 gives 2024-09-15. The dashes are removed later.
						edreviewdateS = incrementdate(edmeetdateS, "year", 1);
					}					
					if (edreviewdateS == null) {
						edreviewdateS = "";
					}
					edreviewdateS = edreviewdateS.trim();
					
					String iepservplandateS = rs.getString("seservplandate");	// IEPSEF
					if (iepservplandateS == null) {
						iepservplandateS = "";
					}
					iepservplandateS = iepservplandateS.trim();
					String iepreviewdateS = "";
					
					if (!iepservplandateS.equals("")) {
							 iepreviewdateS = incrementdate(iepservplandateS, "year", 1);
					}
					if (iepreviewdateS == null) {
						iepreviewdateS = "";
					}
					iepreviewdateS = iepreviewdateS.trim();
					
					// A service plan date switches the record type to "SP", which decides below
					// which pair of dates fills the plan, review and duration columns.
					if (!iepservplandateS.equals("")) {
						rectypeS = "SP";
					}
					String reevaldateS = rs.getString("secomprptdisspvdate");	// RPTSUP  
					if (reevaldateS == null) {
						reevaldateS = "";
					}
					reevaldateS = reevaldateS.trim();
					// reevaldateS keeps its dashes because incrementdate needs the yyyy-MM-dd form
					// when the re-evaluation date is computed further down. Only this copy is
					// reduced to digits for RPTSUP.
					String rpttosuperS = reevaldateS;
					if (rpttosuperS == null) {
						rpttosuperS = "";
					}
					rpttosuperS = rpttosuperS.trim();
					if (!rpttosuperS.equals("")) {
						try {
							rpttosuperS = removereplaceCharacters(rpttosuperS,"-","");
						} catch (Exception formatrpttosupervisordate) { }
					}
					
					String servicecodeS = rs.getString("seservicecode");	// SNRSER
					if (servicecodeS == null) {
						servicecodeS = "";
					}
					servicecodeS = servicecodeS.trim();
					String servdateS = rs.getString("seservstartdate");	// SNRDATE
					if (servdateS == null) {
						servdateS = "";
					}
					servdateS = servdateS.trim();
					
					
					String servdate1S = rs.getString("sesupservstartdate1");
					if (servdate1S == null) {
						servdate1S = "";
					}
					servdate1S = servdate1S.trim();
					
					
					String servdate2S = rs.getString("sesupservstartdate2");
					if (servdate2S == null) {
						servdate2S = "";
					}
					servdate2S = servdate2S.trim();
					
					
					String servdate3S = rs.getString("sesupservstartdate3");
					if (servdate3S == null) {
						servdate3S = "";
					}
					servdate3S = servdate3S.trim();
					
					
					String servdate4S = rs.getString("sesupservstartdate4");
					if (servdate4S == null) {
						servdate4S = "";
					}
					servdate4S = servdate4S.trim();
					
					
					String servdate5S = rs.getString("sesupservstartdate5");
					if (servdate5S == null) {
						servdate5S = "";
					}
					servdate5S = servdate5S.trim();
					
					
					String servdate6S = rs.getString("sesupservstartdate6");
					if (servdate6S == null) {
						servdate6S = "";
					}
					servdate6S = servdate6S.trim();
					
					// The initial date is seservstartdate by default. When the service code is
					// anything but "21", the first non-blank supplementary start date, checked in
					// order 1 to 6, replaces it; if all six are blank, the default stays.
					String initdateS = servdateS;
					if (!servicecodeS.equals("21")) {
						if (!servdate1S.equals("") ) {
							initdateS = servdate1S;
						} else if (!servdate2S.equals("") ) {
							initdateS = servdate2S;
						} else if (!servdate3S.equals("") ) {
							initdateS = servdate3S;
						} else if (!servdate4S.equals("") ) {
							initdateS = servdate4S;
						} else if (!servdate5S.equals("") ) {
							initdateS = servdate5S;
						} else if (!servdate6S.equals("") ) {
							initdateS = servdate6S;
						}
					}
					
					String referraldateS = rs.getString("serecreqpaservdate");	// REFDAT
					if (referraldateS == null) {
						referraldateS = "";
					}
					referraldateS = referraldateS.trim();
					
					String initplcdateS = rs.getString("separsignplcdate");	// PLCDAT
					if (initplcdateS == null) {
						initplcdateS = "";
					}
					initplcdateS = initplcdateS.trim();
					
					String primeexceptS = rs.getString("seextendedprimeexcept");	// PEXEXC
					if (primeexceptS == null) {
						primeexceptS = "";
					}
					primeexceptS = primeexceptS.trim();
					// Longer values keep only their first two characters, so "ABC" becomes "AB"; a
					// single character stays as it is.
					if (!primeexceptS.equals("")) {
						if (primeexceptS.length() > 1) {
							primeexceptS = primeexceptS.substring(0,2);
						}
					}
					
					
					String plcdetcodeS = rs.getString("seplacesrvdetermcode");	// PLCDET
					if (plcdetcodeS == null) {
						plcdetcodeS = "";
					}
					plcdetcodeS = plcdetcodeS.trim();
					
					
					String diplomaoptS = rs.getString("sespprogexitcode");	// DIPCOD
					if (diplomaoptS == null) {
						diplomaoptS = "";
					}
					diplomaoptS = diplomaoptS.trim();
					
					
					String extexceptS = rs.getString("seextendedsecexcept");	// REGEXC
					if (extexceptS == null) {
						extexceptS = "";
					}
					extexceptS = extexceptS.trim();
					
					
					// Same column as primeexceptS but not shortened, because the exceptionality
					// list at the end parses the full text.
					String primexceptS = rs.getString("seextendedprimeexcept");	// PEXEXC
					if (primexceptS == null) {
						primexceptS = "";
					}
					primexceptS = primexceptS.trim();
								
					// put in A3 values
					
		            lineBuffer.append(defdistnumS);	//  A3 DISTRIC
					lineBuffer.append("|");
					lineBuffer.append("20" + year);	//  A3 SYREAR  
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(stusidnoS));	// A3 SIDNO
					lineBuffer.append("|");
					
					// must initialize dates which are reported on in several formats here
					String plandateS = "";
					String reviewdateS = "";
					String durationdateS = "";
					
					// IEP records report the meeting date and the date one year later, and SP
					// records report the service plan date and the date one year later. In both
					// cases, the later date fills both the review and the duration columns.
					if (rectypeS.equals("IEP")) {
						if (!edmeetdateS.equals("")) {
							try {
								edmeetdateS = removereplaceCharacters(edmeetdateS,"-","");
							} catch(Exception formatpdate) {	}
						}
						if (!edreviewdateS.equals("")) {
							try {
								edreviewdateS = removereplaceCharacters(edreviewdateS,"-","");
							} catch (Exception formatpdate) { }
						}
						plandateS = edmeetdateS;
						reviewdateS = edreviewdateS;
						durationdateS = edreviewdateS;
					} else {
						if (!iepservplandateS.equals("")) {
							try {
								iepservplandateS = removereplaceCharacters(iepservplandateS,"-","");
							} catch(Exception formatpdate2) {	}
						}
						if (!iepreviewdateS.equals("")) {
							try {
								iepreviewdateS = removereplaceCharacters(iepreviewdateS,"-","");
							} catch (Exception formatpdate) { }
						}
						plandateS = iepservplandateS;
						reviewdateS = iepreviewdateS;
						durationdateS = iepreviewdateS;
					}
					
				lineBuffer.append(removepipefromstring(plandateS));	//  A3 PLANDT
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(reviewdateS));	//  A3 REVDT
					lineBuffer.append("|");							
					lineBuffer.append(removepipefromstring(rpttosuperS));	// A3 RPTSUP  
					lineBuffer.append("|");
					
					String revaldateS = "";
					if (!reevaldateS.equals("")) {
						// Three years after the report-to-supervisor date: 2022-05-01 gives
						// 2025-05-01, written as 20250501.
						revaldateS = incrementdate(reevaldateS, "year", 3);
					}
					if (!revaldateS.equals("")) {
						try {
							revaldateS = removereplaceCharacters(revaldateS,"-","");
						} catch (Exception formatrvaldate) { }
					}
					
					lineBuffer.append(removepipefromstring(revaldateS));	// A3 REVALD
					lineBuffer.append("|");

					if (!initdateS.equals("")) {
						try {
							initdateS = removereplaceCharacters(initdateS,"-","");
						} catch (Exception formatinitdate) { }
					}
					
					lineBuffer.append(removepipefromstring(initdateS));	// A3 INITDT
					lineBuffer.append("|");				
					lineBuffer.append(removepipefromstring(durationdateS));	// A3 DURATN 
					lineBuffer.append("|");
				
					if (!referraldateS.equals("")) {
						try {
							referraldateS = removereplaceCharacters(referraldateS,"-","");
						} catch (Exception formatreferraldate) { }
					}
					
					lineBuffer.append(removepipefromstring(referraldateS));	// A3 REFDAT
					lineBuffer.append("|");
					if (!initplcdateS.equals("")) {
						try {
							initplcdateS = removereplaceCharacters(initplcdateS,"-","");
						} catch (Exception formatinitplcdate) { }
					}
					
					lineBuffer.append(removepipefromstring(initplcdateS));	// A3 PLCDAT
					lineBuffer.append("|");
					
					lineBuffer.append(removepipefromstring(""));	// A3 PRDTXT CAN BE BLANK
					
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(primeexceptS));	// A3 PEXEXC
					lineBuffer.append("|");
									
					// These two columns are always written empty.
					lineBuffer.append(removepipefromstring(""));	// A3 SNRSER CAN BE BLANK
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(""));	// A3 SNRDATE CAN BE BLANK
				lineBuffer.append("|");

					lineBuffer.append(removepipefromstring(plcdetcodeS));	// A3 PLCDET
					lineBuffer.append("|");
					lineBuffer.append(removepipefromstring(diplomaoptS));	// A3 DIPCOD
					lineBuffer.append("|");
					lineBuffer.append("");	// A3 PLCNUM CAN BE BLANK
					lineBuffer.append("|");
					
					String schminsS = "";
						if (!lastschoolS.equals(stuschnumS)) {	// only re-read the minutes when the school changes
					   // get daily minutes for this school from the calendar table
					   schminsS = getschminutesfromCalendar(stuschnumS,year,defdistnumS);
					   if (schminsS == null) {
					   	schminsS = "";
					   }
					   schminsS = schminsS.trim();
					   
					   // calculate the number of minutes a week for the student at this school
					   int weekminsI = 360;
					   // Calendar minutes are per day, so the week is five times that: "330" gives
					   // 1650. A value that does not parse leaves the weekly figure at 360, while
					   // a calendar miss has already arrived here as a daily "360" and gives 1800.
					   try {
					   	weekminsI = Integer.parseInt(schminsS) * 5;
					   } catch (Exception calcweekminserr) {
					   	System.out.println("in seA3Interface.java, method 'makeIEPStuFile', exception calcweekminserr is:  " + calcweekminserr.toString());
					   }
					   schminsS = "";
					   schminsS += weekminsI;
					   if (schminsS == null) schminsS = "";
					   schminsS = schminsS.trim();
					} else {
						// Reused from the previous written row when the school has not changed.
						schminsS = lastminsS;
					}
					// Always a string of digits, so it is appended without pipe cleaning.
					lineBuffer.append(schminsS);	// A3 SCHMIN
					lineBuffer.append("|");
					lineBuffer.append("");	// blank field
					lineBuffer.append("|");
					
					lastminsS = schminsS;
					
					// combine secondary and primary exceptionalities, comma separated
					String exceptionalsS = "";
					// The secondary list is parsed first against an empty string, then the primary
					// list is checked against that result. With secondary "AB" and primary "CD",
					// the first call gives "AB", the second gives ",CD", and the result is
					// "AB,CD".
					exceptionalsS += parseexception(extexceptS, exceptionalsS);
					exceptionalsS += parseexception(primexceptS, exceptionalsS);
					
					if (exceptionalsS == null) {
						exceptionalsS = "";
					}
					exceptionalsS = exceptionalsS.trim();
					
					// Strips a leading comma and a trailing comma left over from the joins.
					try {
						if (exceptionalsS.startsWith(",")) {
							exceptionalsS = exceptionalsS.substring(1,exceptionalsS.length());
						}
					} catch (Exception parselastcomm) { }
					try {
						if (exceptionalsS.endsWith(",")) {
							exceptionalsS = exceptionalsS.substring(0,(exceptionalsS.length()-1));
						}	
					} catch (Exception parselastcomm2) { }
					
					lineBuffer.append((exceptionalsS));
					lineBuffer.append("|");
							
			        ps.println(lineBuffer.toString()); 
			        
		        } // done with first id number not blank or duplicated test
		        
		        // Updated for every row, written or skipped, so the duplicate test always compares
		        // with the row just read; a blank id does not reset it.
		        if (!idnumS.equals("")) lastssnS = idnumS;
		        if (!stuschnumS.equals("")) lastschoolS = stuschnumS;
		        
		        if (!rs.next()) {
		        	break;
		        }
	       	}
	       	
		} catch (Exception iepallerr) {
			System.out.println("in seA3Interface.java, method 'makeIEPStuFile', exception iepallerr is:  " + iepallerr.toString());
			criticalErrBool = true;
		}
   		try {
		    ps.flush();
		    ps.close();
   		} catch (Exception closeprintwriter) {
   		}
	}

	/**
	 * Splits primexceptS on ';' after removing newlines, takes the text before the '(' in each
	 * entry as its code, and returns the codes to add to exceptionalsS. When exceptionalsS is
	 * non-empty, each code not already present after a comma is returned with a leading comma; for
	 * example, "CD" checked against "AB" gives ",CD". When exceptionalsS is empty, a code is
	 * returned on its own with no comma. Blank input or an exception gives "".
	 */
	String parseexception(String primexceptS, String exceptionalsS) {
		//parse primexceptS (';' separated, optional '(' descriptions) for codes not in exceptionalsS
		//if non-duplicate code found, add to return string
		String retcodeS = "";
		
		try {
			if (exceptionalsS == null) exceptionalsS = "";
			exceptionalsS = exceptionalsS.trim();
			
			if (primexceptS == null) primexceptS = "";
			primexceptS = primexceptS.trim();
			
			if (primexceptS.equals("")) return retcodeS;
			
			boolean notdoneBool = true;
			
			String newlineS = primexceptS;
			// Newlines are removed first, so an entry split over several lines becomes one token.
			if (newlineS.indexOf("\n",0) > -1) {
				try {
					newlineS = removereplaceCharacters(newlineS,"\n","");
				} catch (Exception formatexceptions) { }
			}
		
			if (newlineS.equals("")) return retcodeS;
		
			// A trailing ';' is added when missing. StringTokenizer skips empty tokens, so extra
			// separators do no harm.
			if (newlineS.indexOf(";") < 0) {
				newlineS += ";";
			} else if (!newlineS.endsWith(";")) {
				newlineS += ";";
			}
			
			StringTokenizer exTok = new StringTokenizer(newlineS,";");
			int numtoksI = exTok.countTokens();
			for (int tI = 0; tI < numtoksI; tI++) {
				String codeS = exTok.nextToken();
				if (codeS == null) codeS = "";
				codeS = codeS.trim();
				if (!codeS.equals("")) {
					// Appending "(" when there is none lets plain codes go through the same
					// tokenizer path: "AB(some text)" and "AB" both yield "AB".
					if (codeS.indexOf("(") < 0) {
						codeS += "(";
					}
					StringTokenizer parenTok = new StringTokenizer(codeS,"(");
					for (int pI = 0; pI < parenTok.countTokens(); pI++) {
						String acodeS = parenTok.nextToken();
						if (acodeS == null) acodeS = "";
						acodeS = acodeS.trim();
						if (!acodeS.equals("")) {
							if (!exceptionalsS.equals("")) {
								if (exceptionalsS.indexOf("," + acodeS) < 0) {
									retcodeS += "," + acodeS;
								}
							} else if (!exceptionalsS.equals(acodeS)) {
								retcodeS = acodeS;
							}
						}
					}
				}
			} // end forloop
		} catch (Exception parseexcept) {
			System.out.println("in method 'parseexception', exception parseexcept is:  " + parseexcept.toString());
			parseexcept.printStackTrace();
		}
		if (retcodeS == null) retcodeS = "";
		
		return retcodeS;
	}
	
	// increments the date according to the type ("year", otherwise week days)
	String incrementdate(String indateS,String incrementtypeS, int inctimesI) {
		// Parses a yyyy-MM-dd string and returns it moved forward in the same format, or "" when
		// the input is blank or cannot be parsed. With "year", the calendar's year is rolled once
		// per step, so 2023-09-15 with 1 gives 2024-09-15. Any other type advances one day at a
		// time and counts only Monday to Friday, stopping after inctimesI weekdays. Only "year" is
		// passed by the callers here.
		String rdateS = "";
		
		try {

			if (indateS == null) {
				indateS = "";
			} 
			indateS = indateS.trim();
			if (indateS.equals("")) return "";
			
			if (incrementtypeS == null) {
				incrementtypeS = "";
			}
			incrementtypeS = incrementtypeS.trim();
			
			  Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
			  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		      sdf.setTimeZone(TimeZone.getDefault());
		      
		      // input is yyyy-MM-dd
		      int tyearI = Integer.parseInt(indateS.trim().substring(0,4));
		      int tmonthI = Integer.parseInt(indateS.trim().substring(5,7));
		      tmonthI--;
		      int tdayI = Integer.parseInt(indateS.trim().substring(8));
		      
		      calendar.set(tyearI,tmonthI,tdayI);
		      String tDateS =  sdf.format(calendar.getTime());
		      
		      tDateS = tDateS.trim();
		      
		      // increment the date the proper # of times based on type passed in
		      if (incrementtypeS.equals("year")) {
		      	for (int yearsI = 0; yearsI < inctimesI; yearsI ++) {
		      		calendar.roll(Calendar.YEAR,true);
		      	}
		      } else {	// is a week day type
			     	int daycntI = 0;
			     	do {			      
				      	// roll(DATE) wraps within the month, so the 31st goes back to the 1st of
				      	// the same month. Landing on day 1 therefore means the month ended, and
				      	// the month, plus the year in December, is rolled forward by hand.
				      	// Example: Jan 31 rolls to Jan 1, and the month roll then makes it Feb 1.
				      	// The do-while advances at least one day even when inctimesI is 0.
				      	calendar.roll(Calendar.DATE,true); //always roll forward - needs to include weekends, b4 wkday type logic
				      	if (calendar.get(Calendar.DATE) == 1 && calendar.get(Calendar.MONTH) == 11) { // detected end of year
				      		calendar.roll(Calendar.YEAR,true);
				      		calendar.roll(Calendar.MONTH,true);   // forward to Jan. 1st next yr
				      	} else if (calendar.get(Calendar.DATE) == 1) { // detected end of current month
				      		calendar.roll(Calendar.MONTH,true);   // forward to l-st next month
				      	}
				      	
				      	// only increments the day if it's not a weekend
				      	if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
				      		daycntI ++;
				      	} 
				      	
			     	} while (daycntI < inctimesI); 
		      }
			      
			     // The result is formatted, parsed back into the calendar and formatted again, so
			     // the returned string is in yyyy-MM-dd form.
			     String newdateS = sdf.format(calendar.getTime());
			     
			     if (newdateS == null) newdateS = "";
			     newdateS = newdateS.trim();
			     
			     int tyear2I = Integer.parseInt(newdateS.trim().substring(0,4));
		      int tmonth2I = Integer.parseInt(newdateS.trim().substring(5,7));
		      tmonth2I--;
		      int tday2I = Integer.parseInt(newdateS.trim().substring(8));
		      
		      calendar.set(tyear2I,tmonth2I,tday2I);
		     
		     rdateS = sdf.format(calendar.getTime());
		     rdateS = rdateS.trim();
			} catch (Exception incyrerr) {
				System.out.println("in seA3Interface.java, method 'incrementdate', exception incyrerr is:  " + incyrerr.toString());
			}
			if (rdateS == null) rdateS = "";
				rdateS = rdateS.trim();
			return rdateS;
		
		
	}
	
	// reads the daily minutes for the school from the calendar table
	public String getschminutesfromCalendar(String inschnumS,String inyearS, String indistS) {
		// Returns the daily minutes for the school from calendar rows of cltype '10' for the year
		// and district. With no row for the school, it falls back to a district-wide row whose
		// school is '700', null or empty. With nothing found at all, or on an error, it returns
		// "360".
		String minsS = "";
		PreparedStatement cPS = null;
		java.sql.ResultSet cRS = null;
		try {

			String calS = "select clminutes from calendar " +
			     "where clyear=? and cldistrict=? and clschool=? and cltype='10'";
			cPS=dlink.prepareStatement(calS,false);
			cPS.setString(1,inyearS);
			cPS.setString(2,indistS);
			cPS.setString(3,inschnumS);
			cRS = cPS.executeQuery();
			if (cRS != null) {
			   if (cRS.first()) {
			   	minsS = cRS.getString("clminutes");
			   } else {	// must try to read global lvl attendance norm
			      // In PostgreSQL, a descending sort puts a null clschool first, then '700', then
			      // an empty code, and first() takes the earliest of these.
			      calS = "select clminutes from calendar " +
				      "where clyear=? and cldistrict=? and (clschool='700' or clschool is null or clschool = '') and cltype='10' " +
				      "order by clschool desc";
			      cPS=dlink.prepareStatement(calS,false);
			      cPS.setString(1,inyearS);
			      cPS.setString(2,indistS);
			      cRS = cPS.executeQuery();
			      if (cRS != null) {
				      if (cRS.first()) {
				      	minsS = cRS.getString("clminutes");
				      }
			      }
			   } // end trying to read global lvl avg daily num mins
			}
		} catch (Exception readminsfromcal) {
			System.out.println("in method 'getschminutesfromCalendar', exception 'readminsfromcal' is:  " + readminsfromcal.toString());
		}
		if (minsS == null) minsS = "";
		minsS = minsS.trim();
		if (minsS.equals("")) {	// default missing values to 6 period days
			minsS = "360";
		}
		// Closed in its own try, so a result set left null by a failed query is ignored.
		try {
			cRS.close();
			cRS = null;
		} catch (Exception closecRS) { }
		
		return minsS;
	}

	/**
	 * Formats temp after trimming it, with null treated as "". Type 0 cuts or right-pads with
	 * spaces to size, so ("7", 2, 0) gives "7 ". Type 1 turns a yyyy-MM-dd date into MM/dd/yyyy,
	 * so "2024-03-09" gives "03/09/2024", and pads a blank to size. Type 3 cuts to size or pads to
	 * size with zeros, on the right when there is a decimal point and on the left otherwise:
	 * ("2.5", 5, 3) gives "2.500" and ("45", 4, 3) gives "0045". Any other type returns the
	 * trimmed text.
	 */
	private String makeString(String temp, int size, int type) {
		if (temp == null) {
			temp = "";
		} else {
	   		temp = temp.trim();
	   	}
	   		
	   	if (type == 0) {
			if (temp.length() >= size) {
				temp = temp.substring(0,size);
			} else if (temp.length() < size) {
				for (; temp.length() < size; temp += " ")
					;
			}
		} else if (type == 1) {
			if(temp.equals(""))
				for (; temp.length() < size; temp += " ")
					;
			else{
				String date = temp.substring(5,7) + "/" + temp.substring(8,10) + "/" + temp.substring(0,4);
				temp = date;
			}
		} else if (type == 3) {
			if (temp.length() >= size) {
				temp = temp.substring(0,size);
			} else if (temp.length() < size) {
				while (temp.length() < size) {
					int index = temp.indexOf(".");
					if (index >= 0) {	// decimal place found, pad with zeros after
						temp += "0";
					} else {
						temp = "0" + temp;
					}
				}	
			}
		}
		
		return temp;
	}
	
	   // fetches course specific data from courses table original fields for A3 interface
	   String fetchcoursevalue (String crsnameS,String gradeS,String fetchvalS) {
	   	// Returns the named column, trimmed, from the first course row whose cocorlocal equals
	   	// crsnameS, whose cogdfrom equals the grade as an integer and whose cocomm does not
	   	// contain O. It returns "" when the grade does not parse, there is no connection, no row
	   	// matches or a read fails. fetchvalS is spliced into the SQL as a column name; the callers
	   	// here pass literal column names.
	   	try {
		   	if (fetchvalS == null) {
		   		fetchvalS = "";
		   	}
		   	fetchvalS = fetchvalS.trim();
		   	
		   	if (crsnameS == null) {
		   		crsnameS = "";
		   	}
		   	crsnameS = crsnameS.trim();
		   			   		
		   	if (gradeS == null) {
		   		gradeS = "";
		   	}
		   	gradeS = gradeS.trim();
		   	// "09" and "9" both become 9 here. A blank grade throws and ends in the outer catch,
		   	// which returns "".
		   	int ingdI = Integer.parseInt(gradeS);
		   	
		   	if (con == null) {
			   		System.out.println();
			   		System.out.println("in seA3Interface.java, method 'fetchcoursevalue', the connection was null can not read the courses dbase to fetch field value:  " + fetchvalS);
			   		System.out.println();
						String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
						System.out.println(message);
			        System.out.println();
			      return "";  
			      } else {
			      	PreparedStatement tPS = null;
						java.sql.ResultSet coursesRS = null;
						
						try {
					      	String crsS = "select " + fetchvalS + " from courses where " +
					      	 "cocorlocal=? and cogdfrom=? " + 
					      	 "and (cocomm not like '%O%' or cocomm is null or cocomm = '')";
					      	tPS=dlink.prepareStatement(crsS,false);
					      	tPS.setString(1,crsnameS);
					      	tPS.setInt(2,ingdI);
					      	coursesRS = tPS.executeQuery();
					      } catch (Exception readcoursedbase) {
					      	System.out.println("in method fetchcoursevalue, exception 'readcoursedbase' is:  " + readcoursedbase.toString());
					    }
					    
					    if (coursesRS != null) {
					    	if (coursesRS.first()) {
						    	String retvalS = "";
						    	try {
						    		retvalS = coursesRS.getString(fetchvalS);
						    	} catch (Exception readfetchvalerr1) {
						    		System.out.println("in method fetchcoursevalue, exception 'readfetchvalerr1' is:  " + readfetchvalerr1.toString());
						    		return "";
						    	}
						    	if (retvalS == null) {
						    		retvalS = "";
						    	}
						    	retvalS = retvalS.trim();
			
							try {
								coursesRS.close();
								coursesRS = null;
							} catch (Exception closecoursesRS) { }
							
	    						return retvalS;
					    	}
					    }
	      } // end if conn not null
	    
	    return "";
	      } catch (Exception fetchcrsvalerr) {
	  
	      	System.out.println("in method fetchcoursevalue, exception 'fetchcrsvalerr' is:  " + fetchcrsvalerr.toString());
	      }
	      return "";
	   }
	   
	 // fetches section specific data from resource table original fields for A3 interface
	   String fetchresourcevalue (String sectionS,String schoolS,String fetchvalS) {
	   	// Same pattern as fetchcoursevalue but against resource, matching this object's year, the
	   	// school code as given and the section. It returns the named column, trimmed, from the
	   	// first matching row, or "" on any miss or failure. No numeric conversion is done, so the
	   	// school code must match reschool exactly as stored.
	   	try {
		   	if (fetchvalS == null) {
		   		fetchvalS = "";
		   	}
		   	fetchvalS = fetchvalS.trim();
		   	
		   	if (sectionS == null) {
		   		sectionS = "";
		   	}
		   	sectionS = sectionS.trim();
		   			   		
		   	if (schoolS == null) {
		   		schoolS = "";
		   	}
		   	schoolS = schoolS.trim();
		   	
		   	
		   	if (con == null) {
			   		System.out.println();
			   		System.out.println("in seA3Interface.java, method 'fetchresourcevalue', the connection was null can not read the resource dbase to fetch field value:  " + fetchvalS);
			   		System.out.println();
						 String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
						 System.out.println(message);
			        System.out.println();
			      return "";  
			    } else {
			      	PreparedStatement tPS = null;
						 java.sql.ResultSet tRS = null;
						 try {
						    String resoS = "select " + fetchvalS + " from resource where " +
							    "reyear=? and reschool=? and resection=?";
						      	
						      tPS=dlink.prepareStatement(resoS,false);
						      	
						      tPS.setString(1,year);
						      tPS.setString(2,schoolS);
						      tPS.setString(3,sectionS);
						      tRS = tPS.executeQuery();
						  } catch (Exception readcoursedbase) {
						      	System.out.println("in method fetchresourcevalue, exception 'readcoursedbase' is:  " + 
						      			readcoursedbase.toString());
						  }
						    
						  if (tRS != null) {
						    if (tRS.first()) {
							    String retvalS = "";
							    try {
							    	retvalS = tRS.getString(fetchvalS);
							    } catch (Exception readfetchvalerr1) {
							    	System.out.println("in method fetchresourcevalue, exception 'readfetchvalerr1' is:  " 
							    		+ readfetchvalerr1.toString());
							    	return "";
							    }
							    if (retvalS == null) {
							    	retvalS = "";
							    }
							    retvalS = retvalS.trim();
			
							   try {
							    	tRS.close();
							    	tRS = null;
							   } catch (Exception closetRS) { }
							
	    					  return retvalS;
					        } // end if got row from tRS
						 }	  // end if tRS not null
					} // end else, not null conn
	    
	    return "";
	      } catch (Exception fetchcrsvalerr) {
	    	
	      	System.out.println("in method fetchresourcevalue, exception 'fetchcrsvalerr' is:  " + fetchcrsvalerr.toString());
	      }
	      return "";
	   }
	   
	   // builds the 4 digit school year (e.g. "2324") from the database date; school year starts in August
	   void createSchoolYear() {
	   	// Uses "select current_date", so the database server's date decides the year. Before
	   	// August, the two-digit previous and current years are joined; from August on, the current
	   	// and next years are joined. Example: 2024-03-15 gives "2324" and 2009-09-01 gives "0910",
	   	// with the loops restoring the leading zero that Integer.toString drops. Any failure sets
	   	// criticalErrBool and returns with year still empty.
	   	Date currDate = null;
	   	
	   	try {
	   		String dateSql = "";
	   		ResultSet dateRs = null;
	   		
	   		// read current date from postgres 
	   		try {
	   			dateSql = "select current_date";
	   			dateRs = dlink.executeQuery(dateSql,false);
	   			// A null or empty result is treated as a critical error, and the method returns
	   			// before year is set.
	   			if (dateRs == null) {
	   				criticalErrBool = true;
		   			System.out.println();
		   			System.out.println("A CRITICAL ERROR WAS FOUND - YEAR CREATION ERROR");
		   			System.out.println("Problem reading current date from postgres");
		   			System.out.println();
		   			return;
	   			}
	   			
	   			if (!dateRs.first()) {
	   				try {
	   					dateRs.close();
	   					dateRs = null;
	   				} catch (Exception closedateRs) { }
	   				
	   				criticalErrBool = true;
		   			System.out.println();
		   			System.out.println("A CRITICAL ERROR WAS FOUND - YEAR CREATION ERROR");
		   			System.out.println("Problem reading current date from postgres");
		   			System.out.println();
		   			return;
	   			}
	   			 
	   			currDate = dateRs.getDate(1);
	   			
	   			try {
	   				dateRs.close();
	   				dateRs = null;
	   			} catch (Exception closedateRs) { }
	   		} catch (Exception readpgsqldate) {
	   			criticalErrBool = true;
	   			System.out.println();
	   			readpgsqldate.printStackTrace();
	   			System.out.println("in method 'createSchoolYear', exception 'readpgsqldate' is:  " + readpgsqldate.toString());
	   			System.out.println("A CRITICAL ERROR WAS FOUND - YEAR CREATION ERROR");
	   			System.out.println();
	   			return;
	   		}
	   		
	   		// "yy" gives the two-digit year and "M" the unpadded month number, which alone picks
	   		// the branch below.
	   		SimpleDateFormat yearformat = new SimpleDateFormat("yy");
	   		SimpleDateFormat monthformat = new SimpleDateFormat("M");
	   		SimpleDateFormat dayformat = new SimpleDateFormat("d");
	   		 		
			String yearstr = yearformat.format(currDate);
			String monthstr = monthformat.format(currDate);
			String daystr = dayformat.format(currDate);
			
			int yearint = Integer.parseInt(yearstr);
			int monthint = Integer.parseInt(monthstr);
			int dayint = Integer.parseInt(daystr);
			
			if (monthint < 8)
			{
				String curryr = Integer.toString(yearint);
				String lastyr =Integer.toString( yearint - 1);
				
				int curlen = curryr.length();
				int laslen = lastyr.length();
			
				for(int a = 1; a <= 2 - curlen; a++)
					curryr = "0" + curryr;
				
				for(int a = 1; a <= 2 - laslen; a++)
				lastyr = "0" + lastyr;
				
				year = lastyr + curryr;	
			}
			else
			{
				String curryr = Integer.toString(yearint);
				String nextyr = Integer.toString( yearint + 1);
                
                int curlen = curryr.length();
				int nexlen = nextyr.length();
								
				for(int a = 1; a <= 2 - curlen; a++)
					 curryr = "0" + curryr; 
				
				for(int a = 1; a <= 2 - nexlen; a++)
					 nextyr = "0" + nextyr;
						
				year = curryr + nextyr;	
			}	
	   	} catch (Exception createcurrdateerr) {
	   		System.out.println("in method 'createSchoolYear', of 'seA3Interface.java' exception 'createcurrdateerr' is:  " + createcurrdateerr.toString());
	   		System.out.println("stopping the program b/c of invalid date");
	   		criticalErrBool = true;
	   		return;
	   	}
	   	// An empty year at this point also stops the run, because main checks criticalErrBool
	   	// before writing any file.
	   	if (year== null) year = "";
			year = year.trim();
						
			if (year.equals("")) {
			System.out.println("STOPPING the A3 Interface program, b/c of invalid date");
				criticalErrBool = true;
			}
	   }
	   
	   // replaces all pipes '|' chars in a string with the spaces
	   String removepipefromstring(String instrS) {
	   	// Null becomes "", and the text is trimmed before pipes are replaced, so "a|b " gives "a
	   	// b" while "a|" gives "a " with its trailing space kept. Values that pass through here
	   	// therefore have no surrounding spaces, except where a pipe stood at an edge.
	   	if (instrS == null) instrS = "";
			instrS = instrS.trim();
				   	
		String newstrS = instrS;
			
	   	try {
	   		if (instrS == null) instrS = "";
				instrS = instrS.trim();
				
				if (instrS.indexOf("|",0) > -1) {
					do {
						String fpartS = "";
						String lpartS = "";
						fpartS = instrS.substring(0,instrS.indexOf("|",0));
						lpartS = instrS.substring(instrS.indexOf("|",0)+1,instrS.length());
						
						instrS = fpartS + " " + lpartS;
					} while (instrS.indexOf("|",0) > -1);
					newstrS = instrS;
				}
			} catch (Exception removepipe) {
				System.out.println("in method 'removepipefromstring', exception 'removepipe' is:  " + removepipe.toString());
			}
			return newstrS;
	   }
	   
	   // replaces every removecharS within the trimmed changevalS with replacecharS (possibly blank)
	    String removereplaceCharacters(String changevalS,String removecharS,String replacecharS) {
	    	
	    	// Null or blank input gives "". Otherwise the input is trimmed, and the first
	    	// remaining occurrence is replaced again and again until none is left. For example,
	    	// ("2024-03-09", "-", "") gives "20240309".
	    	if (changevalS == null) changevalS = "";
				changevalS = changevalS.trim();
				
			if (changevalS.equals("")) return "";
				
			if (removecharS == null) removecharS = "";
			if (replacecharS == null) replacecharS = "";
				
			String newstrS = changevalS;
			int remcharlenI = removecharS.length();
			
	    	try {
	    		if (changevalS == null) changevalS = "";
					changevalS = changevalS.trim();
					
					if (changevalS.indexOf(removecharS,0) > -1) {
						do {
							String fpartS = "";
							String lpartS = "";
							fpartS = changevalS.substring(0,changevalS.indexOf(removecharS,0));
							
							lpartS = changevalS.substring(changevalS.indexOf(removecharS,0)+remcharlenI,changevalS.length());
							
							changevalS = fpartS + replacecharS + lpartS;
						} while (changevalS.indexOf(removecharS,0) > -1);
						newstrS = changevalS;
					}
			} catch (Exception replacechar) {
				System.out.println("in method 'removereplaceCharacters', exception 'replacechar' is:  " + replacechar.toString());
			}
			return newstrS;
	    }
	   
	/**
	 * Runs createSchoolYear and then the eight exports in a fixed order, starting with the IEP
	 * file. Each file method catches its own errors, so a failure in one export does not stop the
	 * later ones. criticalErrBool is checked again at the end only to print a warning.
	 */
	public static void main(String[] args) {
		try {
			System.out.println("Usage: seA3Interface ");
			seA3Interface face = new seA3Interface();
			face.createSchoolYear();
			if (criticalErrBool == false) {
			
				face.makeIEPStuFile();
				face.makeDistrictFile();
				face.makeCoursesFile();
				face.makeSchoolsFile();
				face.makeInstructorsFile();
				face.makeStudentFile();
				face.makeInstructorCoursesFile();
				face.makeStudentCoursesFile();
				System.out.println();
				System.out.println("FINISHED CREATING THE A3 FILES");
				if (criticalErrBool == true) {
					System.out.println("A CRITICAL ERROR WAS FOUND, ALL FILES");
					System.out.println("WERE NOT CREATED !");
				}
				System.out.println();
			} else {
				System.out.println();
				System.out.println("NO A3 INTERFACE FILES CREATED");
				System.out.println();
			}
		} catch (Exception startA3interfaceerr) {
			System.out.println("");
			System.out.println("in 'main' of seA3Interface.java, exception 'startA3interfaceerr' is:  " + startA3interfaceerr.toString());
		}
	}
	

}
