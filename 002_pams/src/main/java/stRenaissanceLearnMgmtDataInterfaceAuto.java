/*
 * Runs as a batch export that needs no user input. It opens a database connection and works out
 * the current school year, district and school list. It then writes up to ten pipe-separated text
 * files (school, school year, school period, student, personnel, course, class, class roster,
 * class staff and lunch codes) into a directory named in a settings file. The constructor drives
 * the run: setupProgram fills shared fields such as schoolYearS, schoolDistrictS, schinlistS,
 * centuryS, exportpathS and the column-layout vectors, and exportInfo then walks filesselV in
 * order. For each entry, readdatabases loads or reuses the cached ResultSet it needs, a display
 * method turns each row into a Vector ordered by the layout's headings, and exportVector writes
 * the rows, with truncvals capping every field and the date helpers turning stored dates into
 * mm/dd/yyyy.
 */
import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import pams.misc.GetCurrYear;

//non-interactive version of class stRenaissanceLearnMgmtDataInterface
public class stRenaissanceLearnMgmtDataInterfaceAuto {

    /**
     * Constructing the object performs the entire export; the instance is not kept afterwards.
     */
    public static void main(String[] args) {
		new stRenaissanceLearnMgmtDataInterfaceAuto( ); 
    }

    
    /**
     * Shared JDBC connection filled by getConnection and used by every query in the class; if that
     * call fails it stays null and each later query throws into its own handler.
     */
    Connection con = null;
	
    
    boolean usehrBool = true; //flag to display training/benefits tab - set to TRUE for dist using HR Manager
    boolean stafflocationCOBool = true; //set to true to include staff in selected school (not just assigned school)

    boolean debugBool = true; //debug output - set to false for production runs
    /**
     * Each element is itself a two-element Vector holding a school number zero padded to three
     * characters and the school name, as built by getSchools; setupProgram builds schinlistS from
     * it and displayschoolresults looks names up in it.
     */
    Vector schoolsV = new Vector(1,1);

    /**
     * Trimmed result of GetCurrYear; its first two characters feed the century expansion and
     * getYears, and displayschoolyearresults splits it after the second character.
     */
    String schoolYearS = ""; //current school year (2007) etc.
    String schoolDistrictS = ""; //current school district
    String saveYrS = ""; // saves school year insance (2000 - 2099)
    /**
     * Kept as text and parsed with atoi by the student and lunch-code exports; setupProgram
     * overwrites them with -1 and 12 once its checks pass.
     */
    String  stugdFromS = "-1", stugdToS = "99"; //holds student grades for export
    String fileselectedS = ""; //holds file selected from file list to display
    /**
     * After setupProgram this holds a parenthesized, quoted SQL list such as ('001','005') that
     * the readdatabases queries paste directly after the word in.
     */
    String schinlistS = ""; //holds selected schools to process
    /**
     * Starts as the first two year digits of the run date and is extended by setupProgram with the
     * school year's first two characters, for example 20 plus 07 gives 2007.
     */
    String centuryS = ""; //holds 2-digit century value from client
    /**
     * Keeps the unextended two digits, e.g. 20, because displayschoolyearresults puts it in front
     * of each half of the school year.
     */
    String datecenturyS = ""; //holds 2-digit century value from client for produced date descriptions
    String currDateS = ""; //holds users system date
    	
	/**
	 * The file named here is read once in setupProgram and only its first line is used, as the
	 * export directory.
	 */
	String exporttopathS = "/usr/local/java/renexport.txt"; //holds path and file to use to DIRECT DATA
	/**
	 * Put directly in front of each output file name in exportVector, so it needs its trailing
	 * slash; setupProgram falls back to /tmp/ when the path file is missing or blank.
	 */
	String exportpathS = ""; //path to export files
	   
    boolean activeOnlyB = true; //export active only
    
	//variables for script table reading
	boolean stu0001readBool = false;
	/**
	 * Each read flag turns true once its query has run, so readdatabases reuses the cached
	 * ResultSet when a later file needs the same table; Personnel, Class and Class Staff all share
	 * resourceRS.
	 */
	boolean coursesreadBool = false;
	boolean resourcereadBool = false;
	boolean schedprdreadBool = false;
	boolean empsubreadBool = false;
	boolean sponsorreadBool = false;
	boolean calendarreadBool = false;
	boolean switchesreadBool = false;
	
	/**
	 * Cursors shared between readdatabases and the display methods; each display method rewinds
	 * its cursor with first() before iterating, which is what lets a second file reuse the same
	 * rows.
	 */
	ResultSet stu0001RS = null;
	ResultSet coursesRS = null;
	ResultSet resourceRS = null;
	ResultSet schedprdRS = null;
	ResultSet sponsorRS = null;
	ResultSet calendarRS = null;
	ResultSet switchesRS = null;
				    
    boolean gdfromerrshownBool = false; //flag to only show user invalid frm grade msg once
    boolean gdtoerrshownBool = false; //flag to only show user invalid to grade msg once
	    
    /**
     * exportInfo processes the entries in insertion order and matches them by exact text, as
     * readdatabases also does, so a renamed entry would load nothing and match no export branch.
     */
    Vector filesselV = new Vector(1,1); //holds user selected files from list
        
	//vectors to hold field mapping info
	Vector schoolRptinfoV = new Vector(1,1);
	/**
	 * Each layout vector is a list of column entries built by buildtablevectors; the display
	 * methods read only element 0, the heading, to decide which value goes into each column and in
	 * what order.
	 */
	Vector schoolyearRptinfoV = new Vector(1,1);
	Vector schperiodRptinfoV = new Vector(1,1);
	Vector stuRptinfoV = new Vector(1,1);
	Vector personRptinfoV = new Vector(1,1);
	Vector courseRptinfoV = new Vector(1,1);
	Vector classRptinfoV = new Vector(1,1);
	Vector rosterRptinfoV = new Vector(1,1);
	Vector staffclassRptinfoV = new Vector(1,1);
	Vector lunchcodesRptV = new Vector(1,1);
    
    boolean hasKP = false;
     
    //Constructor
    public stRenaissanceLearnMgmtDataInterfaceAuto() {
			
		// setupProgram reports problems only by printing, so exportInfo runs even after an early
		// return; if filesselV was never filled its loop does nothing. Anything that escapes
		// either call lands in the catch below and ends the run.
		try {
		    System.out.println("");
		    System.out.println("***************************************");
		    System.out.println("  RUNNING RENAISSANCE AUTO INTERFACE");
		    System.out.println("  VERS.  "+getVersion());
		    System.out.println("***************************************");
		    System.out.println("");
		    setupProgram();
		    
		    exportInfo();
    	
			System.out.println("");
			System.out.println("***************************************");
			System.out.println("FINISHED EXPORTING THE RENAISSANCE DATA");
			System.out.println("***************************************");
			System.out.println("");
		} 
		catch (Exception e) {
		    System.out.println("");
		    System.out.println("***************************************************");
		    System.out.println("A PROBLEM FOUND WHILE RUNNING THE RENAISSANCE DATA");
		    System.out.println("INTERFACE AUTO PROGRAM...");
		    System.out.println("Exception 'e' in constructor () is:  ");
		    System.out.println("");
		    System.out.println(e.toString());
		    System.out.println("");
		    System.out.println("***************************************************");
		    System.out.println("");
		    e.printStackTrace();
		    System.out.println("");
		}	
    }
    
    //reads settings and builds the export lists
    void setupProgram() {
	
		// Order matters here: the connection must exist before the year and district queries, the
		// year and district must be known before getSchools, and the school list must exist before
		// schinlistS is built.
		try {
		    //get db connection
			getConnection();
			
		    //get current school year
		    schoolYearS = getDate();
		    if (schoolYearS == null) {
				schoolYearS = "";
			}
		    schoolYearS = schoolYearS.trim();
		    
		    System.out.println();
		    System.out.println("schoolYearS is:  "+schoolYearS);
		    System.out.println();
		    
			//get current database district -- so if sponsor is empty client will still see their district
			String distS = "select distinct sydistrict from sysfile where syyear = '"+schoolYearS+"'";
			// The district comes from sysfile for the current year; when the query fails or
			// returns nothing, schoolDistrictS stays empty and getSchools then finds no sponsor
			// rows.
			ResultSet distRS = null;
			try {
				System.out.println("query to fetch district is:  "+distS);
				distRS = con.createStatement().executeQuery(distS);
				// Only the first row is read, so if sysfile holds several districts for the year,
				// the first one returned decides which schools are exported.
				if ( (distRS != null) && (distRS.first()) ) {
					schoolDistrictS = distRS.getString("sydistrict");
				}
			}
			catch(Exception readdist) {
			    System.out.println("exception readdist is:  "+readdist.toString());
			}
			// Wrapped because distRS is still null when the query threw; the empty catch absorbs
			// that NullPointerException.
			try { distRS.close(); distRS = null; }
			catch(Exception e){ }
		    
			if (schoolDistrictS == null) {
				schoolDistrictS = "";
			}
			schoolDistrictS = schoolDistrictS.trim();
			
			// getSchools returns a placeholder row of two empty strings for an empty or failed
			// lookup rather than an empty Vector, so this size check passes in that case and the
			// empty school list is caught later by the schinlistS validation.
			schoolsV = getSchools();
		    
		    //if no school for year selected then error msg to client
			if ( (schoolsV == null) || (schoolsV.size() < 1) )  {
				System.out.println("");
				System.out.println("**********************************************");
				System.out.println("PROGRAM WAS UNABLE TO READ ANY SCHOOL FROM THE");
				System.out.println("SPONSOR FILE, UNABLE TO RUN THIS PROGRAM");
				System.out.println("**********************************************");
				System.out.println("");
				return;
			}
		    
		    //build table column vectors - formal, help tooltip, length, data type, table name
			schoolRptinfoV = buildtablevectors(1);
			schoolyearRptinfoV = buildtablevectors(2);
			schperiodRptinfoV = buildtablevectors(3);
			stuRptinfoV = buildtablevectors(4);
			personRptinfoV = buildtablevectors(5);
			courseRptinfoV = buildtablevectors(6);
			classRptinfoV = buildtablevectors(7);
			rosterRptinfoV = buildtablevectors(8);
			staffclassRptinfoV = buildtablevectors(9);
			lunchcodesRptV = buildtablevectors(10);
			
			if (schoolYearS == null) {
				schoolYearS = "";
			}
			schoolYearS = schoolYearS.trim();
			// saveYrS keeps a copy of the year for getYears, which reads its first two characters.
			saveYrS = schoolYearS;
			
			if (schoolDistrictS == null) {
				schoolDistrictS = "";
			}
			schoolDistrictS = schoolDistrictS.trim();
		    
		    //initialize system date
		    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
			
		    // Two-digit month and day with a four-digit year put the year at index 6, e.g.
		    // 03/15/2008.
		    SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy");
		    sdf.setTimeZone(TimeZone.getDefault());
		    
		    // currDateS is used twice later: as the stldate cut-off for the student query and,
		    // through exportInfo, as the source of the date string there.
		    currDateS = sdf.format(cal.getTime());
		    
			currDateS = currDateS.trim();
		    
		    //get 2-digit century from current date
			try {
				// Characters 6 and 7 of MM/dd/yyyy are the century digits, so 03/15/2008 gives 20.
				centuryS = currDateS.substring(6,8);
			}
			catch (Exception getcenturyerr) {
				System.out.println("");
				System.out.println("in method 'setupProgram()', exception 'getcenturyerr' is:  "+getcenturyerr.toString());
				getcenturyerr.printStackTrace();
				System.out.println("");
			}
			if (centuryS == null) {
				centuryS = "";
			}
			centuryS = centuryS.trim();
			datecenturyS = centuryS; //save for output file
			
		    //add available files for export 
		    //(add in order to run in case needed data for calcs not yet generated)
		    filesselV = new Vector(1,1);
		    filesselV.addElement("School");
		    filesselV.addElement("School Year");
		    filesselV.addElement("School Period");
		    filesselV.addElement("Student");
		    filesselV.addElement("Personnel");
		    filesselV.addElement("Course");
		    filesselV.addElement("Class");
		    filesselV.addElement("Class Roster");
		    filesselV.addElement("Class Staff");
		    filesselV.addElement("Lunch Codes");
		    
		    
		    //set defaults for the automated run
		    String tyrS = "", tdistS = "", gdfS = "", gdtS = "";
		    // The local copies are checked first and only copied back into the fields at the end,
		    // so a failed check leaves stugdFromS and stugdToS at their initial -1 and 99.
		    tyrS = schoolYearS; //current year
		    tdistS = schoolDistrictS; //current district
			// -1 is the lowest level getsponsorgrades can report and 12 the highest, so these
			// bounds let every reported grade through.
			gdfS = "-1"; //set for "ALL" for Automation Processor
			gdtS = "12"; //set for "ALL" for Automation Processor

		    
		    // Since gdfS and gdtS are fixed just above, only the year, district and school list
		    // can actually be empty when the checks below run.
		    if (tyrS == null) {
		        tyrS = "";
			}
		    tyrS = tyrS.trim();
		    
		    if (tdistS == null) {
		        tdistS = "";
			}
		    tdistS = tdistS.trim();
			
		    if (gdfS == null) {
		        gdfS = "";
			}
		    gdfS = gdfS.trim();
			
			if (gdtS == null) {
		        gdtS = "";
			}	
		    gdtS = gdtS.trim();
		    
		    //using vector
		    String oldschlistS = schinlistS;
		    
			fileselectedS = ""; //reset currently selected file to none  
			schinlistS = ""; //reset selected schools
			try {
				// Builds schinlistS from schoolsV: element 0 of each row is cut at its first space
				// and quoted, so rows 001 and 005 give '001','005'; empty numbers are skipped,
				// which is how the placeholder row from getSchools leaves the list empty.
				for (int tI=0; tI < schoolsV.size(); tI++) {
					Vector stV = new Vector(1,1);
					stV = (Vector) schoolsV.elementAt(tI);
					String selschS = stV.elementAt(0).toString(); //get number string
					
					if (selschS == null) {
						selschS = "";
					}
					selschS = selschS.trim();
					
					if (!selschS.equals("")) { //found school num description
						

						try {
							// A value with no space is kept whole; only text after the first space
							// is dropped.
							int spclocI = selschS.indexOf(" ", 0);
							if (spclocI > -1) {
								selschS = selschS.substring(0, spclocI); //get parsed number string
							}
						}
						catch (Exception extschnum) {
							System.out.println("");
							System.out.println("exception extschnum is:  "+extschnum.toString());
							System.out.println("was trying to extract school num from description");
							System.out.println("");
						}
						
						if (selschS == null) {
							selschS = "";
						}
						selschS = selschS.trim();
						if (!selschS.equals("")) { //found parsed school number
							// The first number starts the list and each later one is joined with a
							// comma.
							if (!schinlistS.equals("")) { //build school list
								schinlistS = schinlistS+",'"+selschS+"'";
							}
							else {//build school list
								schinlistS = "'"+selschS+"'"; 
							}
						}
					}
				}
			 }
			 catch(Exception testschools) {
				System.out.println("");
				System.out.println("PROBLEM TESTING FOR SELECTED SCHOOLS, exception testschools is:  "+testschools.toString());
				testschools.printStackTrace();
				System.out.println("");
				return;
			 }	
			
			if (schinlistS == null) {
			    schinlistS = "";
			}
			schinlistS = schinlistS.trim();
			
			//build message string to validate the selected data
			String errmsgS = "";
			// Each missing value adds one line, so several problems are reported together in a
			// single message.
			if (tyrS.equals("")) {
			    errmsgS = errmsgS+"\n- Year not set";
			}
			if (tdistS.equals("")) {
			    errmsgS = errmsgS+"\n- District not set";
			}
			
			if (gdfS.equals("")) {
			    errmsgS = errmsgS+"\n- Grade from not set";
			}
			if (gdtS.equals("")) {
			    errmsgS = errmsgS+"\n- Grade to not set";
			}
			
			if (schinlistS.equals("")) {
			    errmsgS = errmsgS+"\n- No school to process set";
			}
			
			// Returning here skips the year expansion and the export path read below.
			if (!errmsgS.equals("")) {
						
				System.out.println("");
				errmsgS = "INVALID INPUT FOUND SCREEN:\n"+errmsgS+"\n\n"+"NO FILES CAN BE GENERATED\n";
				System.out.println(errmsgS);
				System.out.println("");
				
				return;

			}
			
			//if we reached this point, the selections can be used
			schoolYearS = tyrS;
			schoolDistrictS = tdistS;
			stugdFromS = gdfS;
			stugdToS = gdtS;	
			if (!schinlistS.equals("")) {
				// Wrapping in parentheses makes the list usable as stschool in ('001','005') in
				// readdatabases; an empty list is left unwrapped.
				schinlistS = "("+schinlistS+")";
			}
			
			//expand century to a 4 digit year ("20") to ("2001")
		    if ( (!centuryS.equals("")) && (!schoolYearS.equals("")) ) {
			    String selyrS = schoolYearS.substring(0,2);
			    if (selyrS == null) {
			        selyrS = "";
				}
			    selyrS = selyrS.trim();
			    if (!selyrS.equals("")) {
			        centuryS = centuryS+selyrS;
				}
			}
			
			//read in the path to write files to from the txt file
			try {
				// A missing or unreadable path file is only reported; the /tmp/ default below then
				// applies.
				FileReader tfr = new FileReader(exporttopathS);
				BufferedReader tbr = new BufferedReader(tfr);
				exportpathS = tbr.readLine();
				tbr = null;
				tfr = null;
			}
			catch(Exception readexportpatherr) {
			    System.out.println("in method 'setupProgram', exception 'readexportpatherr' is:  "+readexportpatherr.toString());
			    System.out.println("path to read in output path (exporttopathS) is:  "+exporttopathS);
			}
			// readLine returns null for an empty file, which the null check turns into the
			// default.
			if (exportpathS == null) {
	            exportpathS = "";
			}
			exportpathS = exportpathS.trim();
			if (exportpathS.equals("")) {
			    exportpathS = "/tmp/"; //default
			}
				

		 
		} 
		catch(Exception initEx) {
			// A failure caught here leaves the fields set so far and the rest at their initial
			// values; no status goes back to the constructor.
			System.out.println("in setupProgram(), exception 'initEx' is:  "+initEx);
		}
   	
    }
    
    //get current school year as SS variable
    String getDate() {
		// Delegates to GetCurrYear and turns null into an empty string, so callers can trim and
		// compare without checks.
		String year = "";
		GetCurrYear gy = new GetCurrYear();
		year = gy.getDate();
		
		if (year == null) { //keep years combo valid if needed
			year = "";
		}
		year = year.trim();
			
		return year;
    }
    
    //export info to export file
    void exportInfo() {
	
		// Produces one output file per entry in filesselV; a failure for one file is caught inside
		// the loop so the remaining files are still attempted.
		try {
		    //build date string in mm_dd_YYYY form
		    String newdateS = "mm_dd_YYYY";
		    try {
			    int slashlocI = currDateS.indexOf("/",0);
			    if (slashlocI > -1) {
			        String tdateS = currDateS;
			        boolean stillhasslashesBool = true;
			        // Each pass splits at the first slash and rejoins with an underscore, then
			        // searches again, ending when no slash is left.
			        do {
			            String fS = "";
				        String sS = "";
				        fS = tdateS.substring(0, slashlocI);
				        sS = tdateS.substring(slashlocI +1, tdateS.length());
				        tdateS = fS+"_"+sS;
				        slashlocI = tdateS.indexOf("/",0);
				        if (slashlocI < 0) { //no more slashes to format
				            stillhasslashesBool = false;
				        }
				        fS = null;
				        sS = null;
				    } while (stillhasslashesBool);
				    newdateS = tdateS;
				}
			}
			catch(Exception convertdatedelim) {
			    System.out.println("exception convertdatedelim is:  "+convertdatedelim.toString());
			}
		    
	
		    //for all exports selected
		    for (int nrowI=0; nrowI < filesselV.size(); nrowI++) {
				// Cleared first so that a failure reading the entry leaves no earlier name behind
				// for readdatabases.
				fileselectedS = ""; //clear file
					
				try {
				
				    //get file selected
				    fileselectedS = filesselV.elementAt(nrowI).toString();
	
					if (fileselectedS == null) {
				    	fileselectedS = "";
					}
					fileselectedS = fileselectedS.trim();
		
				    //read the data needed for this file
				    boolean readokBool = true;
					// currDateS becomes the parameter of the stldate filter in the student query.
					// A false result skips this file entirely, including the banner below.
					readokBool = readdatabases(currDateS);
	
					if (readokBool) {
						//decide how to export data for each file type selected
						String outfileS = "";
						// The base name chosen here is appended to exportpathS in exportVector; no
						// extension or date is added.
						if (fileselectedS.equals("School")) {
					    	outfileS = "rl-school-rep";
							displayschoolresults(outfileS);
						}
						else if (fileselectedS.equals("School Year")) {
					    	outfileS = "rl-school-yr-rep";
							displayschoolyearresults(outfileS);
						}
						else if (fileselectedS.equals("School Period")) {
					    	outfileS = "rl-school-period";
							displayschoolperiodresults(outfileS);
						}
						else if (fileselectedS.equals("Student")) {
					    	outfileS = "rl-student-rep";
							displaystudentresults(outfileS);
						}
						else if (fileselectedS.equals("Personnel")) {
					    	outfileS = "rl-personnel-rep";
							displaypersonnelresults(outfileS);
						}
						else if (fileselectedS.equals("Course")) {
					    	outfileS = "rl-course-rep";
							displaycourseresults(outfileS);
						}
						else if (fileselectedS.equals("Class")) {
					    	outfileS = "rl-class-rep";
							displayclassresults(outfileS);
						}
						else if (fileselectedS.equals("Class Roster")) {
					    	outfileS = "rl-class-roster-rep";
							displayclassrosterresults(outfileS);
						}
						else if (fileselectedS.equals("Class Staff")) {
					    	outfileS = "rl-class-staff-rep";
							displayclassstaffresults(outfileS);
						}
						else if (fileselectedS.equals("Lunch Codes")) {
					    	outfileS = "rl-lunch-codes";
							displaylunchcodesresults(outfileS);
						}
	
						System.out.println("");
						System.out.println("*********************************************");
						// outfileS stays empty when the name matched no branch, so the banner then
						// shows a blank name.
						System.out.println("JUST EXPORTED TABLE 'outfileS':  "+outfileS);
						System.out.println("*********************************************");
						System.out.println("");
			
						outfileS = null;
					}
				}
				catch(Exception exportactionerr) {
					System.out.println("");
					System.out.println("in program 'stRenaissanceLearnMgmtDataInterfaceAuto, exception exportactionerr is:  "+exportactionerr.toString());
					System.out.println("WAS ATTEMPTING TO EXPORT A FILE");
					System.out.println("");
					exportactionerr.printStackTrace();
					System.out.println("");
				}
		    }
		    
			
		} 
		catch (Exception exportactionerr) {
			System.out.println("");
			System.out.println("in program 'stRenaissanceLearnMgmtDataInterfaceAuto, exception exportactionerr is:  "+exportactionerr.toString());
			exportactionerr.printStackTrace();
				
		}
    
		
    }

    //get selectable school years
    Vector getYears(Container inPane) {
	
		// Builds four school-year strings of the form yynn starting two years before saveYrS.
		// Example: saveYrS 0708 gives 7, which is under 12 so becomes 107, minus 2 is 105; the
		// loop drops the 100 and yields 0506, 0607, 0708 and 0809.
		Vector yrsV = new Vector(1,1);
		
		try {
			        
		    boolean useNextYrBool = false;
		    
		    //set up last year before for loop
			int lastyr = Integer.parseInt(saveYrS.substring(0,2));
			// Two-digit years below 12 are lifted by 100 so that subtracting 2 cannot go negative;
			// the loop removes the 100 again.
			if (lastyr < 12) //200x years
			    lastyr = lastyr+100;
		    lastyr = lastyr-2; //start 2 years ago for 4 years
		    
		    
		    
		    // lastyr is brought below 100 when needed on each pass and then incremented, so 99
		    // gives nextyr 0 and 9900, and the next pass gives 0001.
		    for (int yearI=0; yearI < 4; yearI++) {
			    
			    //CURR STU YEAR
			    if (lastyr >= 100)
					lastyr = lastyr-100;
					
				//convert year to 'string' "01" style
				String stuyear = Integer.toString(lastyr);
			    int yearLen = stuyear.length();
			    // Left-pads with zeros to two characters, so 5 becomes 05.
			    for (int padI=yearLen; padI < 2; padI++) {
					stuyear = "0"+stuyear;
				}
			    //NEXT STU YR
			    int nextyr = lastyr +1;
			    if (nextyr >= 100)
					nextyr = nextyr-100;
				
				//convert year to 'string' "01" style
				String stunyear = Integer.toString(nextyr);
			    yearLen = stunyear.length();
			    for (int padI=yearLen; padI < 2; padI++) {
					stunyear = "0"+stunyear;
				}
			    //full year -- cy ny "0102"
			    stuyear = stuyear +stunyear;
			    
			    
			    if (stuyear == null) {
					stuyear = "";
				}
			    stuyear = stuyear.trim();
			    
			    yrsV.addElement(stuyear);
			    lastyr++;
					
		    }
		} 
		catch (Exception buildyrslist) {
			System.out.println("");
			System.out.println("in method 'getYears()', exception buildyrslist is:  "+buildyrslist.toString());
			buildyrslist.printStackTrace();
			System.out.println("");
			// On failure the list holds one empty string, for instance when saveYrS is shorter
			// than two characters or not numeric.
			yrsV.addElement("");
		}

		return yrsV;
		
    }
    
    
    //get list of districts
    Vector getDists(Container inPane) {
		
		// Returns the distinct districts in sponsor for schoolYearS, sorted; an empty table or a
		// failed query gives a one-element Vector holding an empty string.
		Vector distV = new Vector(1,1); //used for navigation (not displayed)

		try {

			//SELECT ALL DISTINCT DISTRICTS FOR THIS YEAR
			String queryS = "select distinct spdistrict from sponsor where spyear = '"+schoolYearS+"' order by spdistrict";
			
			ResultSet sponsordistRS = null;

		    try {
				if (debugBool) {
				    System.out.println("query to get districts for district combo is:  "+queryS);
				}
				sponsordistRS = con.createStatement().executeQuery(queryS);
		    }
		    catch (Exception rsEx) {
				// sponsordistRS is still null here, so this close only throws into the empty
				// catch.
				try { sponsordistRS.close(); sponsordistRS = null; }
				catch(Exception e){ }
				
				System.out.println("");
				System.out.println("rsEx is: "+rsEx+" - in 'getDists'");
				System.out.println("queryS is: "+queryS);
				rsEx.printStackTrace();
				System.out.println("");
		
				distV = new Vector(1,1);
				// The empty-string entry marks an empty or failed lookup; a caller has to test for
				// it because the Vector is not empty in that case.
				distV.addElement(""); //use value for empty table check
				return distV;
		    }
	   
	    	try {

					// first() both tests for rows and positions the cursor, so the do-while
					// handles the first row before calling next().
					if ( (sponsordistRS != null) && (sponsordistRS.first()) ) {
		
			    		do {
				    
							String mDistS = sponsordistRS.getString("spdistrict");
							if (mDistS == null) {
								mDistS = "";
							}
							mDistS = mDistS.trim();
							
							//put items in display vector for district combo
							distV.addElement(mDistS);
						
			    		}
			    		while (sponsordistRS.next());
			    
				}
				else { //empty table
			
					distV = new Vector(1,1);
					distV.addElement(""); //use value for empty table check
				}
	    
	   		 }
	   		 catch(Exception processRSEx) {				
				System.out.println("");
				System.out.println("processRSEx is: "+processRSEx+" - in 'getDists'");
				System.out.println("");
	    	}
	    
		
		 	//close result set
			try{ sponsordistRS.close(); sponsordistRS = null; }
			catch(Exception e){ }
		
		}
		catch (Exception e) {
			System.out.println("");
			System.out.println("Exception e is: "+e+" in - getDists");
			System.out.println("");
		}
			
		return distV;
	
    }
    
    //get list of schools
    Vector getSchools() {
	
		// Reads distinct school numbers and names from sponsor for the current year and district.
		// An empty result and every failure path return a single row of two empty strings instead
		// of an empty Vector.
		Vector schV = new Vector(1,1);
	
		try {
		
			//get list of schools from sponsor based on current year and district
			String queryS = "select distinct spschool, spname from sponsor where spyear = '"+schoolYearS+"' and spdistrict = "+"'"+schoolDistrictS+"'"+" order by spschool";
			
	    	ResultSet sponsorschRS = null;
	    	String nextSchNumS = "";
	    	String nextSchNameS = "";
	
		    try {
				if (debugBool) {
				    System.out.println("query to get schools for schoolcombo is:  "+queryS);
				}
				
				sponsorschRS = con.createStatement().executeQuery(queryS);
		    }
		    catch (Exception rsEx) {
				
				System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
				System.out.println("queryS is: "+queryS);
				try { sponsorschRS.close(); sponsorschRS = null; }
				catch(Exception e){ }
				
				// A failed query returns at once with the placeholder row.
				schV = new Vector(1,1);
				Vector colsV = new Vector(1,1);
				colsV.addElement("");
				colsV.addElement("");
				schV.addElement(colsV); //use value for empty schoolcombo table check
				colsV = null;
				return schV;
		  
		    }
		    
				
		    try {
						
				if ((sponsorschRS != null) && (sponsorschRS.first()) ) {
				
				    do {
					
						nextSchNumS = sponsorschRS.getString("spschool");
						if (nextSchNumS == null) {
							nextSchNumS = "";
						}
						nextSchNumS = nextSchNumS.trim();	
						//check for 3 char school
						if ( (!nextSchNumS.equals("")) && (nextSchNumS.length() < 3) ) {
							do {
								nextSchNumS = "0"+nextSchNumS;
							}
							while(nextSchNumS.length() < 3);
						}
						
						nextSchNameS = sponsorschRS.getString("spname");
						if (nextSchNameS == null) {
							nextSchNameS = "";
						}
						nextSchNameS = nextSchNameS.trim();
						
						// Rows without a school number are dropped; if every row is dropped the
						// Vector stays empty, which setupProgram treats as no schools.
						if (!nextSchNumS.equals("")) {
				   			Vector colsV = new Vector(1,1);
				   			colsV.addElement(nextSchNumS);
				   			colsV.addElement(nextSchNameS);
							//put items in school vector
				    		schV.addElement(colsV);
				   			colsV = null;
						}
				    }
				    while (sponsorschRS.next());
		    
				}
				else { //empty table
						
					schV = new Vector(1,1);
					Vector colsV = new Vector(1,1);
					colsV.addElement("");
					colsV.addElement("");
					schV.addElement(colsV); //use value for empty table check
					colsV = null;
				}
	    
		    }
	   		catch(Exception processRSEx) {
					
				System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
				
				schV = new Vector(1,1);
				Vector colsV = new Vector(1,1);
				colsV.addElement("");
				colsV.addElement("");
				schV.addElement(colsV); //use value for empty table check
				colsV = null;
	    	}
		    
				
		 	//close result set
			try{ sponsorschRS.close(); sponsorschRS = null; }
			catch(Exception e){ }
		
		}
		catch (Exception e) {
		
			System.out.println("Exception e is: "+e+" in - getSchools");
			
			schV = new Vector(1,1);
			Vector colsV = new Vector(1,1);
			colsV.addElement("");
			colsV.addElement("");
			schV.addElement(colsV); //use value for empty table check
			colsV = null;
		}
			
		return schV;
	
    }
    
    //table read column formal description, tool tip, column length, column type, base table
    //builds info arrays on tables
	Vector buildtablevectors(int vecnumI) {
		
		// Returns the column layout for one output file: one entry per column holding heading,
		// tooltip text, a width string, String.class and the report title, in output order. The
		// display methods read only the heading and add values by matching it, so changing a
		// heading here without the matching test in the display method leaves that column out of
		// each row, and exportVector then fails on the short row.
		Vector returnV = new Vector(1,1);
		
		try {
		    Vector colsV = new Vector(1,1);
		    String titleS = "";
		    // Cases 1 to 10 map onto the layout fields assigned in setupProgram; any other number
		    // returns an empty layout, and exportVector refuses to write with no headers.
		    switch (vecnumI) {
				case 1: //SCHOOL REPORT
		    	  	titleS = "SCHOOL REPORT";
		    		// Each pass of the column loop builds one entry; the loop bound must equal the
		    		// number of cases, or extra passes add entries with empty headings that no
		    		// display method fills.
		    		for (int ncolI=0; ncolI < 4; ncolI++) {
		    	    	String headS = "", tipS = "", sizeS = "";
		    	    	switch (ncolI) {
		    	    		case 0:
		    	        		headS = "SCH"; tipS = "Description provided unique identifier"; sizeS = "50";
					    		break;
					    	case 1:
					        	headS = "SCH NAME"; tipS = "Full name of the school"; sizeS = "200";
					    		break;
					    	case 2:
					        	headS = "LOW GD"; tipS = "Lowest enrolled grade"; sizeS = "60";
					    		break;
					    	case 3:
					        	headS = "UP GD"; tipS = "Highest enrolled grade"; sizeS = "50";
					    		break;
					    	default:
					        
		    	    	}
		    	    	colsV = new Vector(1,1);
		    	    	colsV.addElement(headS);
		    	    	colsV.addElement(tipS);
		    	    	colsV.addElement(sizeS);
		    	    	colsV.addElement(String.class);
		    	    	colsV.addElement(titleS);
		    	    	returnV.addElement(colsV);
		    		}
		    		break;
		    	case 2: //SCHOOL YEAR REPORT
		    	    titleS = "SCHOOL YEAR REPORT";
		    	    
		    		//fill 5 column columns
		    		for (int ncolI=0; ncolI < 5; ncolI++) {
		            
		    	    	String headS = "", tipS = "", sizeS = "";
		    	    	switch (ncolI) {
		    	    		case 0:
							    headS = "SCH"; tipS = "Description provided unique identifier - school`s number"; sizeS = "50";
							    break;
						    case 1:
					        	headS = "SCH YR"; tipS = "School year session"; sizeS = "60";
					    		break;
					    	case 2:
					        	headS = "YR DESC"; tipS = "Description of school year"; sizeS = "80";
					    		break;
					    	case 3:
					        	headS = "S DATE"; tipS = "Starting date of school for the school year"; sizeS = "80";
					    		break;
					    	case 4:
					        	headS = "E DATE"; tipS = "Ending date of school for the school year"; sizeS = "80";
					    		break;
					    	default:
					        
		    	    	}
		    	    	colsV = new Vector(1,1);
		    	    	colsV.addElement(headS);
		    	    	colsV.addElement(tipS);
		    	    	colsV.addElement(sizeS);
		    	    	colsV.addElement(String.class);
		    	    	colsV.addElement(titleS);
		    	    	returnV.addElement(colsV);
		    		}
		    		break;
				case 3: //SCHOOL PERIOD REPORT
		    	   	titleS = "SCHOOL PERIOD REPORT";
		    	    
		    		//fill 7 column columns
				    for (int ncolI=0; ncolI < 7; ncolI++) {
				        String headS = "", tipS = "", sizeS = "";
						switch (ncolI) {
					    	case 0:
					        	headS = "SCH PD ID"; tipS = "Provided unique identifier for the given school period."; sizeS = "200";
					    		break;     	
							case 1:
					        	headS = "SCH"; 
					        	String schtipS = "<html><body><br>Foreign key from School representing the<br>school associated with this school period.<br></body></html>";
					        	tipS = schtipS;
					    		sizeS = "30";
					    		break;     	
							case 2:
						    	headS = "YEAR ID"; 
						    	String yridtipS = "<html><body><br>Foreign key from cust_SchoolYear representing the<br>school year associated with this school period.<br></body></html>";
						    	tipS = yridtipS;
						    	sizeS = "60";
						    	break;          	
					    	case 3:
					        	headS = "PD TYPE"; tipS = "Code representing the period type"; sizeS = "70";
					    		break;
					    	case 4:
					        	headS = "PD DESC"; tipS = "School period description"; sizeS = "200";
					    		break;
					    	case 5:
					        	headS = "S DATE"; tipS = "Start date of school period"; sizeS = "80";
					    		break;	        	
					    	case 6:
					        	headS = "E DATE"; tipS = "End date of school period"; sizeS = "80";
					    		break;
					    	default:
					        
				    	}

				    	colsV = new Vector(1,1);
				    	colsV.addElement(headS);
				    	colsV.addElement(tipS);
				    	colsV.addElement(sizeS);
				    	colsV.addElement(String.class);
				    	colsV.addElement(titleS);
				    	returnV.addElement(colsV);
				    }
		    		break;
		    	case 4: //STUDENT REPORT
		    		titleS = "STUDENT REPORT";
			    	
					//fill 8 column columns
					for (int ncolI=0; ncolI < 8; ncolI++) {
				    	String headS = "", tipS = "", sizeS = "";

						switch (ncolI) {
					    	case 0:
						    	headS = "SCH"; 
					        	String schidtipS = "<html><body><br>Foreign key from School representing the<br>school associated with the student.<br></body></html>";
					        	tipS = schidtipS;
						    	sizeS = "30";
						    	break;
					    	case 1:
					        	headS = "SSN"; tipS = "Student`s social security number"; sizeS = "90";
					    		break;
					    	case 2:
					        	headS = "PREV ID"; tipS = "Unique identifier for each student (sidno)"; sizeS = "70";
					    		break;
					    	case 3:
					        	headS = "FNAME"; tipS = "Student`s first name"; sizeS = "100";
					    		break;
					    	case 4:
					        	headS = "MNAME"; tipS = "Student`s middle name"; sizeS = "100";
					    		break;
					    	case 5:
					        	headS = "LNAME"; tipS = "Student`s last name"; sizeS = "100";
					    		break;	        	
					    	case 6:
					        	headS = "GENDER"; tipS = "Student`s gender (M, F, U - undefined)"; sizeS = "60";
					    		break;
					    	case 7:
					        	headS = "GRADE"; tipS = "Student`s current grade level"; sizeS = "60";
					    		break;
					    	default:
					        
				    	}
				    	colsV = new Vector(1,1);
				    	colsV.addElement(headS);
				    	colsV.addElement(tipS);
				    	colsV.addElement(sizeS);
				    	colsV.addElement(String.class);
				    	colsV.addElement(titleS);
				    	returnV.addElement(colsV);
					}
		    		break;
		    	case 5: //PERSONNEL REPORT
		    		titleS = "PERSONNEL REPORT";
					
		    		//fill 6 column columns
					for (int ncolI=0; ncolI < 6; ncolI++) {
				    	String headS = "", tipS = "", sizeS = "";

						switch (ncolI) {
					    	case 0:
						    	headS = "SCH"; 
					        	String schidtipS = "<html><body><br>Foreign key from School representing the<br>school associated with the personnel.<br></body></html>";
					        	tipS = schidtipS;
						    	sizeS = "30";
						    	break;
					    	case 1:
					        	headS = "PREV ID"; tipS = "Provided unique identifier for each personnel (staff id)"; sizeS = "70";
					    		break;
					    	case 2:
					        	headS = "FNAME"; tipS = "Personnel`s first name"; sizeS = "100";
					    		break;
					    	case 3:
					        	headS = "MNAME"; tipS = "Personnel`s middle name"; sizeS = "100";
					    		break;
					    	case 4:
					        	headS = "LNAME"; tipS = "Personnel's last name"; sizeS = "100";
					    		break;
					    	case 5:
						    	headS = "POS ID"; 
					        	String posidtipS = "<html><body><br>Representing the personnel roll:<br><br>T-teacher, J-Janitor, etc.<br></body></html>";
					        	tipS = posidtipS;
						    	sizeS = "60";
						    	break;
					    	default:
					        
				    	}
				    	colsV = new Vector(1,1);
				    	colsV.addElement(headS);
				    	colsV.addElement(tipS);
				    	colsV.addElement(sizeS);
				    	colsV.addElement(String.class);
				    	colsV.addElement(titleS);
				    	returnV.addElement(colsV);
					}
		    		break;
		    	case 6: //COURSE REPORT
		    	  	titleS = "COURSE REPORT";
		    		
					//fill 4 column columns
		    		for (int ncolI=0; ncolI < 4; ncolI++) {
		    	    	String headS = "", tipS = "", sizeS = "";
		    	    	switch (ncolI) {
		    	    		case 0:
		    	        		headS = "COURSE ID"; tipS = "Provided unique identifier for each course - name and grade"; sizeS = "150";
					    		break;
					    	case 1:
						    	headS = "SCH"; 
					        	String schidtipS = "<html><body><br>Foreign key from School representing the<br>school associated with the course.<br></body></html>";
					        	tipS = schidtipS;
						    	sizeS = "30";
						    	break;
					    	case 2:
					        	headS = "COURSE NAME"; tipS = "Name of the course"; sizeS = "150";
					    		break;
					    	case 3:
					        	headS = "GD LEVEL"; tipS = "Code used to represent the grade level of the course"; sizeS = "60";
					    		break;
					    	default:
					        
		    	    	}
		    	    	colsV = new Vector(1,1);
		    	    	colsV.addElement(headS);
		    	    	colsV.addElement(tipS);
		    	    	colsV.addElement(sizeS);
		    	    	colsV.addElement(String.class);
		    	    	colsV.addElement(titleS);
		    	    	returnV.addElement(colsV);
		    		}
		    		break;
		    	case 7: //CLASS REPORT
					titleS = "CLASS REPORT";
					
					//fill 4 column columns
		    		for (int ncolI=0; ncolI < 4; ncolI++) {
		    	    	String headS = "", tipS = "", sizeS = "";
		    	    	switch (ncolI) {
		    	    		case 0:
		    	        		headS = "CLASS ID"; tipS = "Provided unique identifier for the given class (section number)"; sizeS = "60";
					    		break;
		    	    	    case 1:
						    	headS = "SCH"; 
					        	String schidtipS = "<html><body><br>Foreign key from School representing the<br>school associated with the class.<br></body></html>";
					        	tipS = schidtipS;
						    	sizeS = "30";
						    	break;
					    	case 2:
						    	headS = "SCH PD ID"; 
						    	String schpdidtipS = "<html><body><br>Foreign key from School Period representing the<br>period type associated with this class (semester).<br></body></html>";
						    	tipS = schpdidtipS;
						    	sizeS = "70";
						    	break;
						    case 3:
						    	headS = "COURSE ID"; 
						    	String crsidtipS = "<html><body><br>Foreign key from Course representing the<br>course associated with this class - name and grade.<br></body></html>";
						    	tipS = crsidtipS;
						    	sizeS = "150";
						    	break;
					    	default:
					        
		    	    	}
		    	    	colsV = new Vector(1,1);
		    	    	colsV.addElement(headS);
		    	    	colsV.addElement(tipS);
		    	    	colsV.addElement(sizeS);
		    	    	colsV.addElement(String.class);
		    	    	colsV.addElement(titleS);
		    	    	returnV.addElement(colsV);
		    		}
		    		break;
		    	case 8: //CLASS ROSTER REPORT
					titleS = "CLASS ROSTER REPORT";
		    	
		    		//fill 3 column columns
					for (int ncolI=0; ncolI < 3; ncolI++) {
				    	String headS = "", tipS = "", sizeS = "";
				    	switch (ncolI) {
					    	case 0:
						    	headS = "CLASS ID"; 
					        	String classidtipS = "<html><body><br>Foreign key from Class representing the<br>class student is enrolled in (section number).<br></body></html>";
					        	tipS = classidtipS;
						    	sizeS = "60";
						    	break;
					    	case 1:
						    	headS = "PREV ID"; 
					        	String previdtipS = "<html><body><br>Foreign key from Student representing the<br>student id associated to the class (sidno).<br></body></html>";
					        	tipS = previdtipS;
						    	sizeS = "60";
						    	break;
					    	case 2:
					    	    headS = "SCH";
					    	    String schidtipS = "<html><body><br>Combines with classid to make the record unique<br>per school (school number).<br></body></html>";
					        	tipS = schidtipS;
						    	sizeS = "60";
						    	break;
					    	default:
					        	
				    	}
				    	colsV = new Vector(1,1);
				    	colsV.addElement(headS);
				    	colsV.addElement(tipS);
				    	colsV.addElement(sizeS);
				    	colsV.addElement(String.class);
				    	colsV.addElement(titleS);
				    	returnV.addElement(colsV);
					}
		    		break;
		    	case 9: //CLASS STAFF REPORT
					titleS = "CLASS STAFF REPORT";
	    	
					//fill 4 column columns
					for (int ncolI=0; ncolI < 4; ncolI++) {
				    	String headS = "", tipS = "", sizeS = "";
				    	switch (ncolI) {
					    	case 0:
						    	headS = "CLASS ID"; 
					        	String classidtipS = "<html><body><br>Foreign key from Class representing the class<br>this staff teaches. (section number)<br></body></html>";
					        	tipS = classidtipS;
						    	sizeS = "60";
						    	break;
					    	case 1:
					    	    headS = "SCH"; 
					        	String schidtipS = "<html><body><br>Combines with classid to make the record unique<br>per school (school number).<br></body></html>";
					        	tipS = schidtipS;
						    	sizeS = "30";
						    	break;
					    	case 2:
						    	headS = "PREV ID NUM"; 
					        	String previdtipS = "<html><body><br>Foreign key from Personnel representing the<br>identifier of the personnel member (staff id).<br></body></html>";
					        	tipS = previdtipS;
						    	sizeS = "80";
						    	break;
					    	case 3:
						    	headS = "STAFF POS ID"; 
					        	String posidtipS = "<html><body><br>Representing the personnel roll:<br><br>T-teacher, J-Janitor, etc.<br></body></html>";
					        	tipS = posidtipS;
						    	sizeS = "80";
						    	break;
					    	default:
				    	}
				    	colsV = new Vector(1,1);
				    	colsV.addElement(headS);
				    	colsV.addElement(tipS);
				    	colsV.addElement(sizeS);
				    	colsV.addElement(String.class);
				    	colsV.addElement(titleS);
				    	// Entries in this case and the lunch-code case get the title twice, six
				    	// elements in all; readers use only element 0.
				    	colsV.addElement(titleS);
				    	returnV.addElement(colsV);
					}
		    		break;
		    	case 10: //LUNCH CODES REPORT
					titleS = "LUNCH CODES REPORT";
		    	
		    		//fill 4 column columns
					for (int ncolI=0; ncolI < 4; ncolI++) {
				    	String headS = "", tipS = "", sizeS = "";
				    
				    	switch (ncolI) {
					    	case 0:
					    	    headS = "PROG ID"; 
					        	String classidtipS = "<html><body><br>JPAMS Lunch Code Value (stlunch)<br></body></html>";
					        	tipS = classidtipS;
						    	sizeS = "60";
						    	break;
					    	case 1:
						    	headS = "PREV ID"; 
					        	String previdtipS = "<html><body><br>Unique identifier for each student (stsidno)<br></body></html>";
					        	tipS = previdtipS;
						    	sizeS = "80";
						    	break;
					    	case 2:
					    	    headS = "PROG DESC";
					    	    String posidtipS = "<html><body><br>Description of the lunch code<br></body></html>";
					        	tipS = posidtipS;
						    	sizeS = "125";
						    	break;
					    	case 3:
					    	    headS = "SCH";
					    	    String schidtipS = "<html><body><br>Foreign key from School representing the<br>school associated with the student (stschool)<br></body></html>";
					        	tipS = schidtipS;
						    	sizeS = "30";
						    	break;
					    	default:
					        	
				    	}
				    	colsV = new Vector(1,1);
				    	colsV.addElement(headS);
				    	colsV.addElement(tipS);
				    	colsV.addElement(sizeS);
				    	colsV.addElement(String.class);
				    	colsV.addElement(titleS);
				    	colsV.addElement(titleS);
				    	returnV.addElement(colsV);
					}
		    		break;
		    	default:
		    	    
		    }
		}
		catch (Exception buildtblvector) {
		    System.out.println("in method 'buildtablevectors', exception buildtblvector is:  "+buildtblvector.toString());
		    buildtblvector.printStackTrace();
		    returnV = new Vector(1,1);
		}
		
		return returnV;
    }
    
    //exports vector results to file
	void exportVector(String fileName, Vector indataV, Vector inheadV) {
	
		// Writes indataV to exportpathS plus fileName, one line per row, with values joined by |
		// and each line ended by a carriage return. Only the first inheadV.size() values of each
		// row are written, so every row needs at least that many; a shorter row throws into the
		// outer catch and stops the file where it was. Failures are reported only by printing.
		try {
		    if (fileName == null) { fileName = ""; }
		    fileName = fileName.trim();
		    // A blank name ends the method before anything is opened.
		    if (fileName.equals("")) {
				System.out.println("**************************************************");
				System.out.println("UNABLE TO EXPORT THE DATA, INVALID EXPORT FILE 'NAME'");
				System.out.println("**************************************************");
				return;
		    }
		    
		    System.out.println("**************************************************");
	    	System.out.println("GOING TO EXPORT FILENAME:  "+fileName);
	    	System.out.println("**************************************************");
		    
		    // The headers serve only as a column count here; an empty layout means there is
		    // nothing to write.
		    if ( (inheadV == null) || (inheadV.size() < 1) ) {
				System.out.println("**************************************************");
				System.out.println("UNABLE TO EXPORT THE DATA, INVALID HEADERS FOUND");
	    		System.out.println("FILENAME WAS:  "+fileName);
				System.out.println("**************************************************");
				return;
		    }
		    
			// No separator is inserted, so exportpathS must end with one: /tmp/ plus rl-school-rep
			// gives /tmp/rl-school-rep.
			fileName = exportpathS+fileName;
		    
			if (fileName == null) { fileName = ""; }
		    fileName = fileName.trim();
		    
		    //export file
		    FileWriter myFile = new FileWriter(fileName);
		    File outPut = new File(fileName);
		
		    outPut.createNewFile();

		    if (!outPut.isFile()) {
		        
		        
		        System.out.println("**************************************************");
	    		System.out.println("UNABLE TO EXPORT THE DATA, UNABLE TO CREATE OUTPUTFILE");
	    		System.out.println("FILENAME WAS:  "+fileName);
				System.out.println("**************************************************");
				return;
		    }

		    PrintWriter pw;
		    // Writes go through the PrintWriter into the FileWriter until the flush and close at
		    // the end.
		    try { pw = new PrintWriter(myFile); }
		    catch(Exception printWREx) {
				
				System.out.println("**************************************************");
	    		System.out.println("UNABLE TO EXPORT THE DATA, UNABLE TO WRITE TO OUTPUTFILE");
	    		System.out.println("FILENAME WAS:  "+fileName);
				System.out.println("**************************************************");
				return;
			
		    }
		    
		    //SIZE OF INPUT DATA VECTOR
		    int rowcntI = indataV.size();
		    
		    //get input data row and its column length
		    Vector tV = new Vector(1,1);
		    // The first row is read only to size the line buffer; every display method passes at
		    // least one row, a blank one when no data matched.
		    try {tV = (Vector) indataV.elementAt(0);}
		    catch (Exception getfirstvecrecerr) {
				System.out.println("exception getfirstvecrecerr is:  "+getfirstvecrecerr.toString());
		    }
		  
		    //get total column length (num cols and length of value read in)
		    int ttllenI=0;
		    String valS = "";
		    for (int col=0; col < inheadV.size(); col++) {
				valS = tV.elementAt(col).toString(); //get col value
				if (valS == null) {
				    valS = "";
				}
			    valS = valS.trim();
				// Each value adds its trimmed length plus two, e.g. ABC and 12 give 5 plus 4, 9,
				// used as the starting buffer capacity for every line.
				ttllenI = ttllenI+valS.length()+2; //value length plus room for separators
		    }
			boolean emptyBool = true; //does this row/col need a | or not
			  
		    for (int i = 0; i < rowcntI; i++) {
		        
		        // Capacity only; the buffer grows when a line is longer than ttllenI.
		        StringBuffer outS = new StringBuffer(ttllenI);
		        
		        emptyBool = true; //starts new line -- no | separator
		        //go through row and build | separated line
			    tV = new Vector(1,1);
			    // If the row cannot be read, tV stays the empty Vector made just above and
			    // elementAt then throws into the outer catch.
			    try {tV = (Vector) indataV.elementAt(i);}
			    catch (Exception getfirstvecrecerr2) {
					System.out.println("exception getfirstvecrecerr2 is:  "+getfirstvecrecerr2.toString());
			    }
			    
			    for (int col=0; col < inheadV.size(); col++) {
					valS = tV.elementAt(col).toString(); //get col value
					if (valS == null) {
					    valS = "";
					}
					valS = valS.trim();
					
					//strip separator chars from the value
					if (valS.indexOf("|",0) > -1) {
					    do {
					        String e1S = "";
							String e2S = "";
							e1S = valS.substring(0, valS.indexOf("|",0) );
							e2S = valS.substring(valS.indexOf("|",0) +1, valS.length());
							valS = e1S+e2S;
						    e1S = null;
						    e2S = null;
					    } while(valS.indexOf("|",0) > -1);
					}
				    // emptyBool marks the first column of the line, so separators go only between
				    // values: three values give a|b|c, and a blank row of four columns gives |||.
				    if (!emptyBool) {
					    
						outS.append("|"+valS); //append value with separator
					}
					else { //just append to line -- no seperator
					    emptyBool = false; //following values get a | separator
						outS.append(valS); //append value
					}
				}
				// Lines end with a bare carriage return and no line feed.
				outS.append("\r"); //endline
				pw.print(outS); //print line to file
				outS = null;
		    }
			//close files
			try{ pw.flush(); pw.close(); pw = null; }
			catch(Exception closeoldpw) {
				System.out.println("in method 'exportTable()', exception closeoldpw is:  "+closeoldpw.toString());
				closeoldpw.printStackTrace();
			}
			
			try{ myFile.close(); myFile = null; }
			catch(Exception closeoldmyFile) {
				System.out.println("in method 'exportTable()', exception closeoldmyFile is:  "+closeoldmyFile.toString());
				closeoldmyFile.printStackTrace();
			}
			
			try{ outPut = null; }
			catch(Exception closeoldoutPut) {
				System.out.println("in method 'exportTable()', exception closeoldoutPut is:  "+closeoldoutPut.toString());
				closeoldoutPut.printStackTrace();
			}
				 
	    	System.out.println("**************************************************");
	    	System.out.println("SUCCESSFULY CREATED OUTPUT FILE WITH FOLLOWING NAME:");
	    	System.out.println("FILENAME WAS:  "+fileName);
	    	System.out.println("**************************************************");
	    	
			fileName = null;
			
		} 
		catch(Exception allEx) { //catch for entire method
		    System.out.println("in 'exportTable()', exception allEx is:  "+allEx.toString());
			System.out.println("unable to create the export file");
			System.out.println("**************************************************");
			System.out.println("PROBLEM CREATING ONE OF THE EXPORT FILES...");
			
			try {
				System.out.println("FILENAME WAS:  "+fileName);
			}
			catch (Exception dispexpfnameerr) {
			    System.out.println("in 'exportTable()', exception dispexpfnameerr is:  "+dispexpfnameerr.toString());
			}
			
			System.out.println("**************************************************");
		}
	    
    }
    
    //read databases that need to be accessed by the interface
    boolean readdatabases(String asofdateS) {

		// Makes sure the ResultSet needed by fileselectedS is loaded and has at least one row,
		// returning false otherwise so exportInfo skips that file. Each file name selects one
		// table; a name matching no branch loads nothing and returns true. Loaded sets are cached
		// in fields with their read flags, so a table is queried once per run while its field
		// stays set, and later files reuse the cursor.
		try {
		    
		    boolean stu0001Bool = false;
		    boolean coursesBool = false;
		    boolean resourceBool = false;
		    boolean schedprdBool = false;
		    boolean personalinfoBool = false;
		    boolean pesitposBool = false;
		    boolean empsubBool = false;
		    boolean sponsorBool = false;
		    boolean calendarBool = false;
		    boolean switchesBool = false;
		    
		    if (asofdateS == null) asofdateS = "";
		    asofdateS = asofdateS.trim();

		    // School and School Year share calendar rows, Personnel, Class and Class Staff share
		    // resource rows, and Student and Lunch Codes share stu0001 rows; the order of
		    // filesselV makes the later file of each group reuse the earlier query.
		    if (fileselectedS.equals("School") || fileselectedS.equals("School Year")) {
				calendarBool = true;
		    }
		    else if (fileselectedS.equals("School Period")) {
				switchesBool = true;
		    }
		    else if (fileselectedS.equals("Student")) {
				stu0001Bool = true;
		    }
		    else if (fileselectedS.equals("Personnel")) {
				resourceBool = true;
		    }
		    else if (fileselectedS.equals("Course")) {
				coursesBool = true;
		    }
		    else if (fileselectedS.equals("Class") || fileselectedS.equals("Class Staff")) {
				resourceBool = true;
		    }
		    else if (fileselectedS.equals("Class Roster")) {
				schedprdBool = true;
		    }
		    else if (fileselectedS.equals("Lunch Codes")) {
		    	stu0001Bool = true;
		    }
		    
			PreparedStatement genPS = null;
			String selS = "";
			
			//GET STUDENT MASTER VALUES
			if (stu0001Bool) {
		    	// The query runs only when not yet cached; year and district go in as parameters
		    	// while schinlistS is pasted into the text, so it must already be the
		    	// parenthesized list from setupProgram.
		    	if ( (!stu0001readBool) || (stu0001RS == null) ) {
					try {
					    stu0001RS = null;
						// stlunch is selected here for the Lunch Codes file, which reuses this
						// result set.
						selS = "select stschool,stssn,stsidno,stfname,stmidname,stlname,stgender,stgrade, stlunch from stu0001 where styear = ? and stdistrict = ? and stschool in "+schinlistS;
						// With a date set, a student with a left date is kept only when stldate
						// compares greater than it, and one with no left date is always kept;
						// parameter 3 exists only in this case.
						if (!asofdateS.equals("")) {
						    selS = selS+" and (stldate is null or stldate > ?) "; //add 'left date' filter if date is set
						}
						selS = selS+" order by stschool,stssn";

						// Year, district and date are bound as parameters; only the school list is
						// part of the SQL text.
						genPS = con.prepareStatement(selS);
						genPS.setString(1,schoolYearS);
						genPS.setString(2,schoolDistrictS);
						if (!asofdateS.equals("")) {
						    genPS.setString(3,asofdateS);
						}
						
						if (debugBool) {
						    System.out.println("query to get stu0001 records:  "+genPS.toString() );
						}
						stu0001RS = genPS.executeQuery();
						stu0001readBool = true;
					}
					catch(Exception readstu0001err) {
						
						try { genPS.close(); genPS = null; }
						catch(Exception e){ }
		    
						System.out.println("in method 'readdatabases', exception 'readstu0001err' is:  "+readstu0001err.toString());
						readstu0001err.printStackTrace();
						return false;
			    	}
		    	}

		    
		    	// first() doubles as the empty check and leaves the cursor on row one. An empty
		    	// result skips this file, and because the read flag is already set, a later file
		    	// using the same table sees the same empty set instead of a new query.
		    	if ( (stu0001RS == null)  || (!stu0001RS.first()) )  { //no student records exist
		    	    String msgS = "No student records were found for:\n\nYear:  "+schoolYearS+"\nDistrict:  "+schoolDistrictS+"\nSchool(s):  "+schinlistS;
					
					if (!asofdateS.equals("")) {
					    msgS = msgS+"\nActive only date:  "+asofdateS;
					}
					
					System.out.println("**************************************************");
					System.out.println(msgS);
					System.out.println("**************************************************");
					return false;
		    	}
			}
			
		    
			selS = "";

	    	//GET STUDENT COURSE MASTER VALUES
	    	if (coursesBool) {
				if ( (!coursesreadBool) || (coursesRS == null) ) {
				    try {
						coursesRS = null;
						// Courses are not limited by year, district or school; the filter keeps
						// rows whose cocomm is null, empty or holds no letter O, and the
						// name-then-grade order goes straight into the Course file.
						selS = "select cogdfrom,cocorlocal,coschool,cocorcode from courses where (cocomm not like '%O%' or cocomm is null or cocomm = '') ";
						selS = selS+" order by cocorlocal,cogdfrom";

						genPS = con.prepareStatement(selS);
						if (debugBool) {
						    System.out.println("query to get course master records:  "+genPS.toString() );
						}
						coursesRS = genPS.executeQuery();
						coursesreadBool = true;
					}
					catch(Exception readcrserr) {
						
						try { genPS = null; }
						catch(Exception e){ }
		    
						System.out.println("in method 'readdatabases', exception 'readcrserr' is:  "+readcrserr.toString());
						readcrserr.printStackTrace();
						return false;
			    	}
		    	}
		    	    
				try { genPS = null; }
			    catch(Exception e){ }
		    	    
		    	// As with the other tables, an empty result stops only this file; the remaining
		    	// file types still run.
		    	if ( (coursesRS == null)  || (!coursesRS.first()) ) { //no STUDENT COURSE MASTER records exist
					String msgS = "No ACTIVE course records were found.\n\n";
					
					System.out.println("**************************************************");
					System.out.println(msgS);
					System.out.println("**************************************************");
					return false;
		    	}
			}
			
		    
			selS = "";

	   	 	//GET MASTER SCHEDULE VALUES
	    	if (resourceBool) {
				if ( (!resourcereadBool) || (resourceRS == null) ) {
				    try {
						resourceRS = null;
						// Ordered by school, teacher and staff number so displaypersonnelresults
						// can drop repeated staff by comparing each row with the one before it.
						selS = "select reschool,restaffnum,recourse,resection,reteacher,resemester,resemester2,resemester3,resemester4,regrade, reobjfunct from resource where reyear = ? and redistrict = ? and reschool in "+schinlistS+" order by reschool,reteacher,restaffnum";

						genPS = con.prepareStatement(selS);
						genPS.setString(1,schoolYearS);
						genPS.setString(2,schoolDistrictS);
						
						if (debugBool) {
						    System.out.println("query to get resource records:  "+genPS.toString() );
						}
						resourceRS = genPS.executeQuery();
						resourcereadBool = true;
					}
					catch(Exception readresourceerr) {
						
						try { genPS.close(); genPS = null; }
						catch(Exception e){ }
		    
						System.out.println("in method 'readdatabases', exception 'readresourceerr' is:  "+readresourceerr.toString());
						readresourceerr.printStackTrace();
						return false;
			    	}
		    	}
		    	    
		    	    
		    	if ( (resourceRS == null)  || (!resourceRS.first()) ) { //no Master Schedule records exist
					String msgS = "No master schedule records were found for:\n\nYear:  "+schoolYearS+"\nDistrict:  "+schoolDistrictS+"\nSchool(s):  "+schinlistS+"\n";
					
					System.out.println("**************************************************");
					System.out.println(msgS);
					System.out.println("**************************************************");
					return false;
		    	}
			}
			
		    
			selS = "";
			
			//GET STUDENT MASTER SCHEDULE VALUES
	    	if (schedprdBool) {
				if ( (!schedprdreadBool) || (schedprdRS == null) ) {
				    try {
						schedprdRS = null;
						// distinct removes repeated school, section and student combinations, so
						// each student appears once per section in the roster file.
						selS = "select distinct scschool,scsec,scsidno from schedprd where scyear = ? and scdistrict = ? and scschool in "+schinlistS+" order by scschool,scsidno,scsec";
					
						genPS = con.prepareStatement(selS);
						genPS.setString(1,schoolYearS);
						genPS.setString(2,schoolDistrictS);
						
						if (debugBool) {
						    System.out.println("query to get schedprd records:  "+genPS.toString() );
						}
						schedprdRS = genPS.executeQuery();
						schedprdreadBool = true;
					}
					catch(Exception readschedprdeerr) {
						
						try { genPS.close(); genPS = null; }
						catch(Exception e){ }
		    
						System.out.println("in method 'readdatabases', exception 'readschedprdeerr' is:  "+readschedprdeerr.toString());
						readschedprdeerr.printStackTrace();
						return false;
			    	}
		    	}
		    	    
		    	    
		    	if ( (schedprdRS == null)  || (!schedprdRS.first()) ) { //no Student Schedule records exist
			    	String msgS = "No student schedule records were found for:\n\nYear:  "+schoolYearS+"\nDistrict:  "+schoolDistrictS+"\nSchool(s):  "+schinlistS+"\n";
					
					System.out.println("**************************************************");
					System.out.println(msgS);
					System.out.println("**************************************************");
					return false;
		    	}
			}
			
		    
			selS = "";

		    //GET CALENDAR VALUES
	    	if (calendarBool) {
				if ( (!calendarreadBool) || (calendarRS == null) ) {
				    try {
						calendarRS = null;
	    	    	    // Only calendar rows of type 10 are read; each distinct school, start and
	    	    	    // end triple becomes one line in the School and School Year files.
	    	    	    selS = "select distinct clschool,clstart,clend from calendar where clyear = ? and cldistrict = ? and clschool in "+schinlistS;
						selS = selS+" and cltype = '10' ";
						selS = selS+"order by clschool,clstart,clend";
						
						genPS = con.prepareStatement(selS);
						genPS.setString(1,schoolYearS);
						genPS.setString(2,schoolDistrictS);
						
						if (debugBool) {
						    System.out.println("query to get calendar records:  "+genPS.toString() );
						}
						calendarRS = genPS.executeQuery();
						calendarreadBool = true;
					}
					catch(Exception readcalendareerr) {
						
						try { genPS.close(); genPS = null; }
						catch(Exception e){ }
		    
						System.out.println("in method 'readdatabases', exception 'readcalendareerr' is:  "+readcalendareerr.toString());
						readcalendareerr.printStackTrace();
						return false;
			    	}
		    	}
		    	    
		    	    
		    	if ( (calendarRS == null)  || (!calendarRS.first()) ) { //no calendar records exist
		    		String msgS = "No calendar file records were found for:\n\nYear:  "+schoolYearS+"\nDistrict:  "+schoolDistrictS+"\nSchool(s):  "+schinlistS+"\n";
					
					System.out.println("**************************************************");
					System.out.println(msgS);
					System.out.println("**************************************************");
					return false;
		    	}
			}
			
		    
			selS = "";

			//GET switches VALUES
	    	if (switchesBool) {
				if ( (!switchesreadBool) || (switchesRS == null) ) {
				    try {
						switchesRS = null;
	    	    	    selS = "select distinct swschool, swgpschedtype, swrectype,swgp1fromdate, swgp1thrudate,swgp2fromdate,swgp2thrudate,swgp3fromdate,swgp3thrudate,swgp4fromdate,swgp4thrudate,swgp5fromdate,swgp5thrudate,swgp6fromdate,swgp6thrudate, swgp7fromdate,swgp7thrudate,swgp8fromdate,swgp8thrudate from switches where swyear = ? and swdistrict = ? and swschool in "+schinlistS;
	    	    	    // Only record type 03 rows are read; their eight pairs of from and thru
	    	    	    // dates are grouped into semesters by displayschoolperiodresults.
	    	    	    selS = selS+" and swrectype = '03' ";
						selS = selS+"order by swschool, swgpschedtype,swgp1fromdate,";
						selS = selS+"swgp2fromdate,swgp3fromdate,swgp4fromdate,swgp5fromdate,";
						selS = selS+"swgp6fromdate,swgp7fromdate,swgp8fromdate";
						
						genPS = con.prepareStatement(selS);
						genPS.setString(1,schoolYearS);
						genPS.setString(2,schoolDistrictS);
						
						if (debugBool) {
						    System.out.println("query to get switches records:  "+genPS.toString() );
						}
						switchesRS = genPS.executeQuery();
						switchesreadBool = true;
					}
					catch(Exception readswitcheserr) {
						
						try { genPS.close(); genPS = null; }
						catch(Exception e){ }
		    
						System.out.println("in method 'readdatabases', exception 'readswitcheserr' is:  "+readswitcheserr.toString());
						readswitcheserr.printStackTrace();
						return false;
			    	}
		    	}
		    	    
		    	    
		    	if ( (switchesRS == null)  || (!switchesRS.first()) ) { //no switches records exist
		    		String msgS = "No switches records were found for:\n\nYear:  "+schoolYearS+"\nDistrict:  "+schoolDistrictS+"\nSchool(s):  "+schinlistS+"\n";
					
					System.out.println("**************************************************");
					System.out.println(msgS);
					System.out.println("**************************************************");
					return false;
		    	}
		    	
			}
		    
		    try { genPS = null; }
		    catch(Exception e){ }

			// Reached only when the chosen table has rows, or when the file name selected no
			// table.
			return true;
		} 
		catch (Exception readdbases) {
	    	// Any other failure, such as first() throwing on a cached cursor, is reported and
	    	// treated as not ready.
	    	System.out.println("in method 'readdatabases', exception 'readdbases' is:  "+readdbases.toString());
		    readdbases.printStackTrace();
		    System.out.println("**************************************************");
		    System.out.println("PROBLEM FOUND WHILE READING DATA FROM THE DATABASES");
		    System.out.println("EXCEPTION 'readdbases' is:  "+readdbases.toString());
		    System.out.println("**************************************************");
		    return false;
		}

    }
    
    //export school results
    void displayschoolresults(String inoutfileS) {
	
		// Writes one School line per calendar row: the padded school number, its name looked up in
		// schoolsV, and the lowest and highest grade reported by getsponsorgrades. A school with
		// several distinct type 10 calendar rows gets one line per row, all with the same values.
		try {

		    Vector tschoolV = new Vector(1,1);
		    if (inoutfileS == null) inoutfileS = "";
		    inoutfileS = inoutfileS.trim();
		    
		    try { 
				// calendarRS was loaded by readdatabases just before this call; first() moves to
				// its first row.
				if ( (calendarRS != null) && (calendarRS.first()) ) {

					do {
					    
					   	String schS = calendarRS.getString("clschool");
					    if (schS == null) schS = "";
					    schS = schS.trim();

						//pad school number to 3 chars
						if ( (!schS.equals("")) && (schS.length() < 3) ) {
							do {
								schS = "0"+schS;
							}
							while(schS.length() < 3);
						}		
								
						String schnameS = "";
						try {
							
							if ( (schoolsV != null) && (schoolsV.size() > 0) ) {
								
								for (int sI=0; sI < schoolsV.size(); sI++) {
									
									Vector sV = new Vector(1,1);
									sV = (Vector) schoolsV.elementAt(sI);
									
									String schnumS = sV.elementAt(0).toString();
									if (schnumS == null) {
										schnumS = "";
									}
									schnumS = schnumS.trim();
									
									// The first matching number wins; when none matches schnameS
									// stays empty.
									if (schnumS.equals(schS)) {
										
										schnameS = sV.elementAt(1).toString();
										break;
									}
									
								}
							}
						}
						catch (Exception readschname) {
							
							System.out.println("in method 'displayschoolresults', exception readschname is:  "+readschname.toString());
							readschname.printStackTrace();
						}
						
						if (schnameS == null) {
							schnameS = "";
						}
						schnameS = schnameS.trim();
					    
						Vector gradesV = new Vector(1,1);
						try {
						    // sponsor is queried once per calendar row, so a school with several
						    // calendar rows is looked up each time.
						    gradesV = getsponsorgrades(schoolYearS, schoolDistrictS, schS);
						}
						catch (Exception getschlowhigds) {
						    System.out.println("in method 'displayschoolresults', exception getschlowhigds is:  "+getschlowhigds.toString());
						    getschlowhigds.printStackTrace();
						}
						
						String lowS = "";
						String highS = "";
						// getsponsorgrades lists grades in ascending order, so the first and last
						// elements are the range: -1, 00 up to 05 gives LOW GD -1 and UP GD 05; an
						// empty list leaves both blank.
						if ( (gradesV != null) && (gradesV.size() > 0) ) {
						    lowS = gradesV.elementAt(0).toString();
						    highS = gradesV.elementAt(gradesV.size()-1).toString();
						}
						
						if (lowS == null) {
						    lowS = "";
						}
						lowS = lowS.trim();
						
						if (highS == null) {
						    highS = "";
						}
						highS = highS.trim();
						
						// Single digits get a leading zero; -1 already has two characters and is
						// left as is.
						if ( (!lowS.equals("")) && (lowS.length() < 2) ) {
						    lowS = "0"+lowS;
						}
						if ( (!highS.equals("")) && (highS.length() < 2) ) {
						    highS = "0"+highS;
						}
						
						
					    Vector colsV = new Vector(1,1);
		
						//truncate for fixed length interface
						schS = truncvals(schS, 20);
						schnameS = truncvals(schnameS, 50);
						lowS = truncvals(lowS, 5);
						highS = truncvals(highS, 5);
						
						//get value desired per rptinfo
						for (int nI=0; nI < schoolRptinfoV.size(); nI++) { //loop tbl info fields
						    String hS = "";
						    Vector rptV = (Vector) schoolRptinfoV.elementAt(nI); //get rptinfo
						    
						    hS = rptV.elementAt(0).toString(); //get formal
						    if (hS == null) {
								hS = "";
						    }
						    hS = hS.trim();
						    rptV = null;
							
						    if (hS.equals("SCH")) { //school
								colsV.addElement(schS);
						    }
						    else if (hS.equals("SCH NAME")) { //school name
								colsV.addElement(schnameS);
						    }
						    else if (hS.equals("LOW GD")) { //low grade
								colsV.addElement(lowS);
						    }
						    else if (hS.equals("UP GD")) { //high grade
								colsV.addElement(highS);
						    }
						}
						
						tschoolV.addElement(colsV);
					    colsV = null;
					}
					while(calendarRS.next());
		    
				} //end rs read and set
		    
				// tschoolV is set at the top of the method and never set to null, so this test
				// catches an empty result and writes one blank row of the right width so
				// exportVector still has a row.
				if ( (tschoolV == null) || (tschoolV.size() < 1) ) {
				    Vector colsV = new Vector(1,1);
				    for (int nI=0; nI < schoolRptinfoV.size(); nI++) {
				    	colsV.addElement("");
					}
				    tschoolV.addElement(colsV);
				    colsV = null;
				}
		    	    
				try {
				    
				    // exportVector catches its own errors, so this catch sees only unexpected
				    // ones.
				    exportVector(inoutfileS, tschoolV, schoolRptinfoV);
				    
				}
				catch (Exception disptblerr) {
				
				    System.out.println("in method 'displayschoolresults', exception 'disptblerr' is:  "+disptblerr.toString());
				    disptblerr.printStackTrace();
				}
		    	    
		    }
		    catch (Exception testschrserr) {
		    	System.out.println("in method 'displayschoolresults', exception 'testschrserr' is:  "+testschrserr.toString());
				testschrserr.printStackTrace();
				
		      }

		}
		catch (Exception displayschoolresultserr) {
		
			System.out.println("in method 'displayschoolresults', exception 'displayschoolresultserr' is:  "+displayschoolresultserr.toString());
			displayschoolresultserr.printStackTrace();
	
			    
		}
 
    }
    
    /**
     * Returns the grades a school serves according to its sponsor row for the given year, district
     * and school, as two-character strings in ascending order: -1 when any of spgrse, spgrpkinf,
     * spgrpkse or spgrpk is Y, then 00 to 12 for each spgrN equal to Y. Only the first matching
     * row is read; no row, a failed query or a read error give an empty Vector. Example: spgrpk
     * and spgr0 to spgr5 set to Y give -1, 00, 01, 02, 03, 04, 05.
     */
    Vector getsponsorgrades(String inyrS, String indistS, String inschnumS) {

		PreparedStatement ps = null;
        ResultSet sprs = null;
        Vector spgradesV = new Vector(1,1);
	        
	    try {
		    
		    if (inyrS == null) {
		    	inyrS = "";
	    	}
		    inyrS = inyrS.trim();
	    	if (indistS == null) {
			    indistS = "";
	    	}
	    
		    indistS = indistS.trim();
		    
		    if (inschnumS == null) {
			    inschnumS = "";
	    	}
		    inschnumS = inschnumS.trim();
		        
	        String queryS = "select spgrse,  spgrpkinf, spgrpkse, spgrpk, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 from sponsor where spyear=? and spdistrict=? and spschool=?";
	        ps = con.prepareStatement(queryS);
	        ps.setString(1, inyrS);
	        ps.setString(2, indistS);
	        ps.setString(3, inschnumS);
	
	        System.out.println("query to get sponsor grades:  "+ps.toString() );
	        sprs = ps.executeQuery();
	    } 
	    catch (Exception rsEx) {
	    	
	    	System.out.println("in method 'getsponsorgrades'");
	        System.out.println("exception found while getting school's grades:"  );
	        System.out.println("exception rsEx is:  " + rsEx.toString());
	        
	        sprs = null;
		}
	    
	    
	    try {
		
			// sprs is null when the query failed, which routes to the else branch.
			if ( (sprs != null) && (sprs.first()) ) {
	  	    
				String pk1S = "", pk2S = "", pk3S = "", pk4S = "";
				pk1S = sprs.getString("spgrse"); 
				if (pk1S == null) {
	    		    pk1S = "";
				}
				pk1S = pk1S.trim();
				
				pk2S = sprs.getString("spgrpkinf"); 
				if (pk2S == null) {
	    		    pk2S = "";
				}
				pk2S = pk2S.trim();
				
				pk3S = sprs.getString("spgrpkse"); 
				if (pk3S == null) {
	    		    pk3S = "";
				}
				pk3S = pk3S.trim();
				
				pk4S = sprs.getString("spgrpk"); 
				if (pk4S == null) {
	    		    pk4S = "";
				}
				pk4S = pk4S.trim();
	    
				// The four flags collapse into one -1 entry, so several of them set still add it
				// only once.
				if (pk1S.equals("Y") || pk2S.equals("Y") || pk3S.equals("Y") || pk4S.equals("Y")) {
	    		    spgradesV.addElement("-1");
				}
				
				String tmpS = sprs.getString("spgr0"); 
				if (tmpS == null) {
	    		    tmpS = "";
				}
				tmpS = tmpS.trim();
				if (tmpS.equals("Y")) {
	    		    spgradesV.addElement("00");
				}
				
				tmpS = sprs.getString("spgr1"); 
				if (tmpS == null) {
	    	 	    tmpS = "";
				}
				tmpS = tmpS.trim();
				if (tmpS.equals("Y")) {
	    		    spgradesV.addElement("01");
				}
				
				tmpS = sprs.getString("spgr2"); 
				if (tmpS == null) {
	    		    tmpS = "";
				}
				tmpS = tmpS.trim();
				if (tmpS.equals("Y")) {
	    		    spgradesV.addElement("02");
				}
				
				tmpS = sprs.getString("spgr3"); 
				if (tmpS == null) {
	    		    tmpS = "";
				}
				tmpS = tmpS.trim();
				if (tmpS.equals("Y")) {
	    		    spgradesV.addElement("03");
				}
				
				tmpS = sprs.getString("spgr4"); 
				if (tmpS == null) {
	    		    tmpS = "";
				}
				tmpS = tmpS.trim();
				if (tmpS.equals("Y")) {
	    		    spgradesV.addElement("04");
				}
				
				tmpS = sprs.getString("spgr5"); 
				if (tmpS == null) {
	    		    tmpS = "";
				}
				tmpS = tmpS.trim();
				if (tmpS.equals("Y")) {
	    		    spgradesV.addElement("05");
				}
				
				tmpS = sprs.getString("spgr6"); 
				if (tmpS == null) {
	    		    tmpS = "";
				}
				tmpS = tmpS.trim();
				if (tmpS.equals("Y")) {
	    		    spgradesV.addElement("06");
				}
				
				tmpS = sprs.getString("spgr7"); 
				if (tmpS == null) {
	    		    tmpS = "";
				}
				tmpS = tmpS.trim();
				if (tmpS.equals("Y")) {
	    		    spgradesV.addElement("07");
				}
				
				tmpS = sprs.getString("spgr8"); 
				if (tmpS == null) {
	    		    tmpS = "";
				}
				tmpS = tmpS.trim();
				if (tmpS.equals("Y")) {
	    		    spgradesV.addElement("08");
				}
				
				tmpS = sprs.getString("spgr9"); 
				if (tmpS == null) {
	    		    tmpS = "";
				}
				tmpS = tmpS.trim();
				if (tmpS.equals("Y")) {
	    		    spgradesV.addElement("09");
				}
				
				tmpS = sprs.getString("spgr10"); 
				if (tmpS == null) {
	    		    tmpS = "";
				}
				tmpS = tmpS.trim();
				if (tmpS.equals("Y")) {
	    		    spgradesV.addElement("10");
				}
				
				tmpS = sprs.getString("spgr11"); 
				if (tmpS == null) {
	    		    tmpS = "";
				}
				tmpS = tmpS.trim();
				if (tmpS.equals("Y")) {
	    		    spgradesV.addElement("11");
				}
				
				tmpS = sprs.getString("spgr12"); 
				if (tmpS == null) {
	    		    tmpS = "";
				}
				tmpS = tmpS.trim();
				if (tmpS.equals("Y")) {
	    		    spgradesV.addElement("12");
				}
				//end set grades			    
			}
			else {
	   		
	    		System.out.println("in method 'getsponsorgrades'");
	    		System.out.println("Unable to access the sponsor records");
	    		
	    		spgradesV = new Vector(1,1); //unable to read sponsor table
			}   
				    
	    } 
	    catch(Exception getgrades) {
	    	
	    	System.out.println("in method 'getsponsorgrades'");
	        System.out.println("exception getgrades is:  " + getgrades.toString());
	        System.out.println("tried to read in all sponsor database grades");
	        spgradesV = new Vector(1,1);
		}
		
	    // ps is null if prepareStatement failed; the empty catch absorbs that.
	    try { ps.close(); ps = null; }
		catch(Exception e){ }
	
	 	//close result set
		try{ sprs.close(); sprs = null; }
		catch(Exception e){ }
    	
	    return spgradesV;

    }
    
    //export school year results
    void displayschoolyearresults(String inoutfileS) {
	
		// Writes one School Year line per calendar row: school number, the four-digit year from
		// centuryS, a year description, and the start and end dates turned into mm/dd/yyyy.
		try {

		    Vector tschoolV = new Vector(1,1);
		    if (inoutfileS == null) inoutfileS = "";
		    inoutfileS = inoutfileS.trim();

		    try { 
				// The School file already walked calendarRS to its end, so first() rewinds it for
				// this second pass.
				if ( (calendarRS != null) && (calendarRS.first()) ) {

		    		//build year description
		
					String yrdescS = "";
					
					// Example: datecenturyS 20 and schoolYearS 0708 split into 07 and 08 and give
					// 2007-2008. The description and centS are the same for every school, so they
					// are built once before the loop.
					if ( (!datecenturyS.equals("")) && (!schoolYearS.equals("")) ) {
					    
					    try {
							String fyrS = "", tyrS = "";
							fyrS = schoolYearS.substring(0,2);
							tyrS = schoolYearS.substring(2, schoolYearS.length());
						
							yrdescS = datecenturyS+fyrS+"-"+datecenturyS+tyrS;
					    }
					    catch (Exception createyrdesc) {
							
							yrdescS = "";
						
							System.out.println("in method 'displayschoolyearresults', exception 'createyrdesc' is:  "+createyrdesc.toString());
							createyrdesc.printStackTrace();
						}
					
					}
					
					//validate description
					if (yrdescS == null) {
					    yrdescS = "";
					}
					yrdescS = yrdescS.trim();
					yrdescS = truncvals(yrdescS, 50);
					
					String centS = truncvals(centuryS,20);
					if (centS == null) {
					    centS = "";
					}
					centS = centS.trim();
					
					do {
					    
					    //school number
					    String schnumS = calendarRS.getString("clschool");
					    if (schnumS == null) {
							schnumS = "";
					    }
					    schnumS = schnumS.trim();
					    
					    String sdateS = calendarRS.getString("clstart");					
					    if (sdateS == null) {
							sdateS = "";
					    }
					    sdateS = sdateS.trim();
					    
					    String edateS = calendarRS.getString("clend");					
					    if (edateS == null) {
							edateS = "";
					    }
					    edateS = edateS.trim();
		    
						//format dates for output
						try {
						    // clstart and clend go through formatDateForOutput; a value it cannot
						    // read comes back unchanged or empty, and truncvals then caps it at
						    // ten characters.
						    sdateS = formatDateForOutput(sdateS);
						    edateS = formatDateForOutput(edateS);
						}
						catch(Exception formatperiodates) {
							System.out.println("in method 'displayschoolyearresults', exception 'formatperiodates' is:  "+formatperiodates.toString());
							formatperiodates.printStackTrace();
						}
						
						if (sdateS == null) {
						    sdateS = "";
						}
						sdateS = sdateS.trim();
						if (edateS == null) {
						    edateS = "";
						}
						edateS = edateS.trim();
					    
					    
					   //build output line
					   Vector colsV = new Vector(1,1);
					    
					   //truncate entries per column size max
					   schnumS = truncvals(schnumS, 20);
					   sdateS = truncvals(sdateS, 10);
					   edateS = truncvals(edateS, 10);
		    
					   //get value desired per rptinfo
					   for (int nI=0; nI < schoolyearRptinfoV.size(); nI++) { //loop tbl info fields
							String hS = "";
						    Vector rptV = (Vector) schoolyearRptinfoV.elementAt(nI); //get rptinfo
						    
						    hS = rptV.elementAt(0).toString(); //get formal
						    if (hS == null) {
								hS = "";
						    }
						    hS = hS.trim();
						    rptV = null;
		
						    if (hS.equals("SCH")) { //school number
								colsV.addElement(schnumS);
						    }
						    else if (hS.equals("SCH YR")) { //school year
								colsV.addElement(centS);
						    }
						    else if (hS.equals("YR DESC")) { //year description
								colsV.addElement(yrdescS);
							}
							else if (hS.equals("S DATE")) { //start date
								colsV.addElement(sdateS);
							}
							else if (hS.equals("E DATE")) { //end date
								colsV.addElement(edateS);
							}
						}//end check rptinfo
						
						tschoolV.addElement(colsV);
					    colsV = null;
					}
					while(calendarRS.next());
		    
				} //end rs read and set
		    
				if ( (tschoolV == null) || (tschoolV.size() < 1) ) {
				    Vector colsV = new Vector(1,1);
				    for (int nI=0; nI < schoolyearRptinfoV.size(); nI++) {
				    	colsV.addElement("");
					}
				    tschoolV.addElement(colsV);
				    colsV = null;
				}
		    	    
				try {
				    
				    exportVector(inoutfileS, tschoolV, schoolyearRptinfoV);
				}
				catch (Exception disptblerr) {
				
				    System.out.println("in method 'displayschoolyearresults', exception 'disptblerr' is:  "+disptblerr.toString());
				    disptblerr.printStackTrace();
				}
		    	    
		    }
		    catch (Exception testschyearcalerr) {
		    	System.out.println("in method 'displayschoolyearresults', exception 'testschyearcalerr' is:  "+testschyearcalerr.toString());
				testschyearcalerr.printStackTrace();
				
		      }

		}
		catch (Exception displayschoolyearresultserr) {
		
			System.out.println("in method 'displayschoolyearresults', exception 'displayschoolyearresultserr' is:  "+displayschoolyearresultserr.toString());
			displayschoolyearresultserr.printStackTrace();

		}

    }
    
    //export school period results
    void displayschoolperiodresults(String inoutfileS) {
	
		// Writes School Period lines from switches rows: each row with a schedule type yields two
		// or four semester lines giving semester code and name, school, four-digit year and the
		// semester's start and end dates.
		try {

		    Vector tschoolV = new Vector(1,1);
		    if (inoutfileS == null) inoutfileS = "";
		    inoutfileS = inoutfileS.trim();
		    
		    try { 
				// switchesRS is ordered by school and schedule type, so the lines come out grouped
				// by school.
				if ( (switchesRS != null) && (switchesRS.first()) ) {

			   		//semester constants
					String s1S = "S1=FIRST SEMESTER", s2S = "S2=SECOND SEMESTER", s3S = "S3=THIRD SEMESTER", s4S = "S4=FOURTH SEMESTER";
					// These hold the current semester's values and are overwritten for each line.
					String schperiodidS = "", pdsdateS = "", pdedateS = "";
		    		
					do {
			    		//grading period date variables
			    		String sdate1S = "", edate1S = "";
			    		String sdate2S = "", edate2S = "";
			    		String sdate3S = "", edate3S = "";
			    		String sdate4S = "", edate4S = "";
			    		String sdate5S = "", edate5S = "";
			    		String sdate6S = "", edate6S = "";
			    		String sdate7S = "", edate7S = "";
			    		String sdate8S = "", edate8S = "";
			    		//semester date variables
			    		String s1sdateS = "", s1edateS = "";
			    		String s2sdateS = "", s2edateS = "";
			    		String s3sdateS = "", s3edateS = "";
			    		String s4sdateS = "", s4edateS = "";
					    
					    //check for entry
					    String schedtypeS = switchesRS.getString("swgpschedtype");
					    if (schedtypeS == null) {
							schedtypeS = "";
					    }
					    schedtypeS = schedtypeS.trim();
					    
					    // Rows with a blank swgpschedtype produce no line.
					    if (!schedtypeS.equals("")) {
							
					    	String schS = switchesRS.getString("swschool");
						    if (schS == null) {
								schS = "";
						    }
							schS = schS.trim();
							//pad school number to 3 chars
							if ( (!schS.equals("")) && (schS.length() < 3) ) {
								do {
									schS = "0"+schS;
								}
								while(schS.length() < 3);
							}
							
					    	//by school, find 8 start/end pair values
							sdate1S = switchesRS.getString("swgp1fromdate");
							edate1S = switchesRS.getString("swgp1thrudate");
							sdate2S = switchesRS.getString("swgp2fromdate");
							edate2S = switchesRS.getString("swgp2thrudate");
							sdate3S = switchesRS.getString("swgp3fromdate");
							edate3S = switchesRS.getString("swgp3thrudate");
							sdate4S = switchesRS.getString("swgp4fromdate");
							edate4S = switchesRS.getString("swgp4thrudate");
							sdate5S = switchesRS.getString("swgp5fromdate");
							edate5S = switchesRS.getString("swgp5thrudate");
							sdate6S = switchesRS.getString("swgp6fromdate");
							edate6S = switchesRS.getString("swgp6thrudate");
					    	sdate7S = switchesRS.getString("swgp7fromdate");
							edate7S = switchesRS.getString("swgp7thrudate");
							sdate8S = switchesRS.getString("swgp8fromdate");
							edate8S = switchesRS.getString("swgp8thrudate");
							
							//validate date vals
							if (sdate1S == null) {
							    // Missing dates become empty strings; FormatDate and makeDate
							    // return an empty string for them.
							    sdate1S = "";
							}
							sdate1S = sdate1S.trim();
							if (edate1S == null) {
							    edate1S = "";
							}
							edate1S = edate1S.trim();
							
							if (sdate2S == null) {
							    sdate2S = "";
							}
							sdate2S = sdate2S.trim();
							if (edate2S == null) {
							    edate2S = "";
							}
							edate2S = edate2S.trim();
							
							if (sdate3S == null) {
							    sdate3S = "";
							}
							sdate3S = sdate3S.trim();
							if (edate3S == null) {
							    edate3S = "";
							}
							edate3S = edate3S.trim();
							
							if (sdate4S == null) {
							    sdate4S = "";
							}
							sdate4S = sdate4S.trim();
							if (edate4S == null) {
							    edate4S = "";
							}
							edate4S = edate4S.trim();
							
							if (sdate5S == null) {
							    sdate5S = "";
							}
							sdate5S = sdate5S.trim();
							if (edate5S == null) {
							    edate5S = "";
							}
							edate5S = edate5S.trim();
					
							if (sdate6S == null) {
							    sdate6S = "";
							}
							sdate6S = sdate6S.trim();
							if (edate6S == null) {
							    edate6S = "";
							}
							edate6S = edate6S.trim();
							
							if (sdate7S == null) {
							    sdate7S = "";
							}
							sdate7S = sdate7S.trim();
							if (edate7S == null) {
							    edate7S = "";
							}
							edate7S = edate7S.trim();
							
							if (sdate8S == null) {
							    sdate8S = "";
							}
							sdate8S = sdate8S.trim();
							if (edate8S == null) {
							    edate8S = "";
							}
							edate8S = edate8S.trim();
							
					
							//set schedule date S1-S4
							int numrecsI = 2;
							
							// Type 8 pairs eight grading periods into four semesters: S1 runs from
							// period 1's start to period 2's end, S2 from period 3 to period 4, S3
							// from 5 to 6 and S4 from 7 to 8.
							if (schedtypeS.equals("8")) {
							    //S1 = S1/S2
							    s1sdateS = sdate1S;
							    s1edateS = edate2S;
							    //S2 = S3/S4
							    s2sdateS = sdate3S;
							    s2edateS = edate4S;
							    //S3= S5/S6
							    s3sdateS = sdate5S;
							    s3edateS = edate6S;
							    //S4 = S7/S8
							    s4sdateS = sdate7S;
							    s4edateS = edate8S;
							    
							    numrecsI = 4;
							}
							else if (schedtypeS.equals("6")) {
							    //S1 = S1/S2/S3
							    s1sdateS = sdate1S;
							    // Type 6 groups three periods per semester, so only S1 (periods 1
							    // to 3) and S2 (periods 4 to 6) get dates, and numrecsI stays 2.
							    s1edateS = edate3S;
							    
							    //S2 = S4/S5/S6
							    s2sdateS = sdate4S;
							    s2edateS = edate6S;
							}
							else {
							    //S1-4 = S1-S4
							    s1sdateS = sdate1S;
							    // Any other type maps periods 1 to 4 one to one onto S1 to S4;
							    // periods 5 to 8 are not used.
							    s1edateS = edate1S;
							    
							    s2sdateS = sdate2S;
							    s2edateS = edate2S;
							    
							    s3sdateS = sdate3S;
							    s3edateS = edate3S;
							    
							    s4sdateS = sdate4S;
							    s4edateS = edate4S;
							    
							    numrecsI = 4;
							}
					
							//BUILD LINES FROM SEMESTER CONSTANT
						    Vector colsV = new Vector(1,1);
						    
						    //truncate school short name
						    schS = truncvals(schS, 20);
					    				    
							//create/display semester(s)
							for (int nxtrecI=0; nxtrecI < numrecsI; nxtrecI++) {
							    //SET NEXT REC VALUES
							    switch (nxtrecI) {
									case 0: //s1
										schperiodidS = s1S;
										pdsdateS = s1sdateS;
										pdedateS = s1edateS;
							    		break;
							    	case 1: //s2
										schperiodidS = s2S;
										pdsdateS = s2sdateS;
							    		pdedateS = s2edateS;
							    		break;
							    	case 2: //s3
										schperiodidS = s3S;
										pdsdateS = s3sdateS;
							    		pdedateS = s3edateS;
							    		break;
							    	case 3: //s4
										schperiodidS = s4S;
										pdsdateS = s4sdateS;
							    		pdedateS = s4edateS;
										break;
							    	default:
							    	    
							    }
							    
							    
							    //validate current calc vals
							    schperiodidS = truncvals(schperiodidS, 20);
	
							    // YEAR ID carries the four-digit year built in setupProgram, e.g.
							    // 2007.
							    String centS = truncvals(centuryS,20);
							    if (centS == null) {
									centS = "";
							    }
							    centS = centS.trim();
							    
								
								//format the date for output
								try {
								    // An empty date stays empty through both helpers; a filled one
								    // becomes mm/dd/yyyy.
								    pdsdateS = formatDateForOutput(pdsdateS);
								    pdedateS = formatDateForOutput(pdedateS);
								}
								catch(Exception formatperiodates) {
									System.out.println("in method 'displayschoolperiodresults', exception 'formatperiodates' is:  "+formatperiodates.toString());
									formatperiodates.printStackTrace();
								}
								
							    
							    if (pdsdateS == null) {
									pdsdateS = "";
							    }
							    pdsdateS = pdsdateS.trim();
							    if (pdedateS == null) {
									pdedateS = "";
							    }
							    pdedateS = pdedateS.trim();
							    
							    //truncate at max length
								pdsdateS = truncvals(pdsdateS, 10);
								pdedateS = truncvals(pdedateS, 10);
							    
							    //restart cols for this recs semester
							    colsV = new Vector(1,1);
							    
								for (int nI=0; nI < schperiodRptinfoV.size(); nI++) { //loop tbl info fields
								  	String hS = "";
								    Vector rptV = (Vector) schperiodRptinfoV.elementAt(nI); //get rptinfo
						    
								    hS = rptV.elementAt(0).toString(); //get formal
								    if (hS == null) {
										hS = "";
								    }
								    hS = hS.trim();
								    rptV = null;
		
								    if (hS.equals("SCH PD ID")) { //period id, period sec
								    	colsV.addElement(schperiodidS);
							    	}
							    	else if (hS.equals("SCH")) { //school num
										colsV.addElement(schS);
							    	}
							    	else if (hS.equals("YEAR ID")) { //for new year ids cent value
										colsV.addElement(centS);
							    	}
							    	else if (hS.equals("PD TYPE")) { //period type (S1-S4)
										String pdtypeS = "";
										try {
								    		// Taking characters 0 and 1 of S3=THIRD SEMESTER gives
								    		// S3.
								    		pdtypeS = schperiodidS.substring(0, 2);
								    	}
								    	catch(Exception parsesemfortype) {
								    		System.out.println("exception parsesemfortype is:  "+parsesemfortype.toString());
								    	}
										
								    	//truncate for fixed length interface
										pdtypeS = truncvals(pdtypeS, 20);
										
										colsV.addElement(pdtypeS);
							    	}
							    	else if (hS.equals("PD DESC")) { //first semester, second sem etc
							    		String pddescS = "";
								    	try {
								    		// Starting at index 3 skips the code and the equals
								    		// sign.
								    		pddescS = schperiodidS.substring(3, schperiodidS.length());
								    	}
								    	catch(Exception parsesemfordesc) {
								    		System.out.println("exception parsesemfordesc is:  "+parsesemfordesc.toString());
								    	}
								    	
								    	//truncate for fixed length interface
										pddescS = truncvals(pddescS, 50);
										
										colsV.addElement(pddescS);
							    	}
							    	else if (hS.equals("S DATE")) { //period start date, s1-s4 sdate
							        	colsV.addElement(pdsdateS);
							    	}
							    	else if (hS.equals("E DATE")) { //period end date, s1-s4 edate
							    		colsV.addElement(pdedateS);
							    	}
								} //end loop tbl info fields
							 	
							 	//semester added to schoolV
								tschoolV.addElement(colsV);
							    colsV = null;
							}//end create for each semester
					    }//end check for record for school
					}
					while(switchesRS.next());
		    
				} //end rs read and set
				
				if ( (tschoolV == null) || (tschoolV.size() < 1) ) {
				    Vector colsV = new Vector(1,1);
					for (int nI=0; nI < schperiodRptinfoV.size(); nI++) {
						colsV.addElement("");
					}
				    tschoolV.addElement(colsV);
				    colsV = null;
				}
		    	    
				try {
				    
				    exportVector(inoutfileS, tschoolV, schperiodRptinfoV);
				}
				catch (Exception disptblerr) {
				
				    System.out.println("in method 'displayschoolperiodresults', exception 'disptblerr' is:  "+disptblerr.toString());
				    disptblerr.printStackTrace();
				}
		    	    
		    }
		    catch (Exception testschpdrserr) {
		    	System.out.println("in method 'displayschoolperiodresults', exception 'testschpdrserr' is:  "+testschpdrserr.toString());
				testschpdrserr.printStackTrace();
				
		      }

		}
		catch (Exception displayschoolperiodresultserr) {
		
			System.out.println("in method 'displayschoolperiodresults', exception 'displayschoolperiodresultserr' is:  "+displayschoolperiodresultserr.toString());
			displayschoolperiodresultserr.printStackTrace();

		}

    }

    //export student results
    void displaystudentresults(String inoutfileS) {
	
		// Writes one Student line per stu0001 row whose numeric grade lies within stugdFromS to
		// stugdToS, which setupProgram sets to -1 and 12. Grades are converted with atoi, so a
		// grade that is not a number counts as 0 and falls inside that range.
		try {
		    
		    Vector stusV = new Vector(1,1);
		    if (inoutfileS == null) inoutfileS = "";
		    inoutfileS = inoutfileS.trim();
		    
		    try { 
				// stu0001RS is positioned on its first row by first() before the grade bounds are
				// set up.
				if ( (stu0001RS != null) && (stu0001RS.first()) ) {
		
					//set up grade filter criteria ONCE
				    int stugdfI = -10, stugdtI = -10;
				    
					try {
		    		    stugdfI = atoi(stugdFromS);	    		    
					}
					catch (Exception convuserfgd) {
					    System.out.println("in method 'displaystudentresults', exception 'convuserfgd' is:  "+convuserfgd.toString());
					    convuserfgd.printStackTrace();
					    stugdfI = -1;
					}
					//do not allow < "-1" student
					if (stugdfI < -1) {
			    	    stugdfI = -1;
			    	}
	    			    
	    		    try {
					    stugdtI = atoi(stugdToS);
		    		    
					}
					catch (Exception convusertgd) {
		    
		    		    System.out.println("in method 'displaystudentresults', exception 'convusertgd' is:  "+convusertgd.toString());
		    		    convusertgd.printStackTrace();
		    		    stugdtI = -1;
					}
					//invalid upper grade -- use all grades
					if (stugdtI < -1) {
			    		stugdtI = 99;
	    			}		
	    			
					do {
					    //CHECK GRADE TO DETERMINE IF WE SHOULD INCLUDE HIM/HER
				    	String stugdS = stu0001RS.getString("stgrade"); 
					    if (stugdS == null) {
							stugdS = "";
					    }
					    stugdS = stugdS.trim();
					    
					    int stugdI = -10;
					    try {
					    	stugdI = atoi(stugdS);	    		    
					    }
					    catch (Exception convstugd) {
							System.out.println("in method 'displaystudentresults', exception 'convstugd' is:  "+convstugd.toString());
							convstugd.printStackTrace();
					    }
		
					    if ( (stugdI >= stugdfI) && (stugdI <= stugdtI) ) {
					            
							//construct student record fields
							String schS = stu0001RS.getString("stschool"); 
							
							String ssnS = stu0001RS.getString("stssn"); 
							
							String sidnoS = stu0001RS.getString("stsidno"); 
							
							String fnameS = stu0001RS.getString("stfname"); 
				
							String mnameS = stu0001RS.getString("stmidname"); 
				
							String lnameS = stu0001RS.getString("stlname");
							
							String gendS = stu0001RS.getString("stgender");
							
							//validate values
					    	if (schS == null) {
								schS = "";
					    	}
					    	schS = schS.trim();
					    	//pad school number to 3 chars
							if ( (!schS.equals("")) && (schS.length() < 3) ) {
								do {
									schS = "0"+schS;
								}
								while(schS.length() < 3);
							}
							 
					    	if (ssnS == null) {
								ssnS = "";
					    	}
					    	ssnS = ssnS.trim();
							//add delimiters to ssn (3,2,rest -> xxx-xx-zzzz)
							if ( (!ssnS.equals("")) && (ssnS.length() == 9) ) {
								String newssnS = "";
								try {
									newssnS = ssnS.substring(0,3)+"-"+ssnS.substring(3,5)+"-"+ssnS.substring(5,ssnS.length());
									ssnS = newssnS;
								}
								catch(Exception parsessns) {
									System.out.println("in method 'displaystudentresults', exception 'parsessns' is:  "+parsessns.toString());
									parsessns.printStackTrace();
								}
							}
							if (ssnS == null) {
								ssnS = "";
					    	}
					    	ssnS = ssnS.trim();
							
					    	if (sidnoS == null) {
								sidnoS = "";
					    	}
					    	sidnoS = sidnoS.trim();

					    	if (fnameS == null) {
								fnameS = "";
					    	}
					    	fnameS = fnameS.trim();

					    	if (mnameS == null) {
								mnameS = "";
					    	}
					    	mnameS = mnameS.trim();

					    	if (lnameS == null) {
								lnameS = "";
					    	}	
					    	lnameS = lnameS.trim();

					    	if (gendS == null) {
								gendS = "";
					    	}	
					    	gendS = gendS.trim();
						
							Vector colsV = new Vector(1,1); //holds total ordered record
							
							//truncate for fixed length interface
							schS = truncvals(schS, 20);
							// The limit of 11 fits nine digits plus two dashes exactly.
							ssnS = truncvals(ssnS, 11);
							sidnoS = truncvals(sidnoS, 20);
							fnameS = truncvals(fnameS, 35);
							mnameS = truncvals(mnameS, 35);
							lnameS = truncvals(lnameS, 35);
							gendS = truncvals(gendS, 10);
							// GRADE is the stored stgrade text, not the number parsed for the
							// filter.
							stugdS = truncvals(stugdS, 50);
		
							//get value desired per rptinfo
							for (int nI=0; nI < stuRptinfoV.size(); nI++) { //loop tbl info fields
							    String hS = "";
							    Vector rptV = (Vector) stuRptinfoV.elementAt(nI); //get rptinfo
							    
							    hS = rptV.elementAt(0).toString(); //get formal
							    if (hS == null) {
									hS = "";
							    }
							    hS = hS.trim();
							    rptV = null;
		
							    if (hS.equals("SCH")) { //school num
									colsV.addElement(schS);
							    }
							    else if (hS.equals("SSN")) { //ssnS
									colsV.addElement(ssnS);
							    }
							    else if (hS.equals("PREV ID")) { //sidno
									colsV.addElement(sidnoS);
								}
								else if (hS.equals("FNAME")) { //first name
									colsV.addElement(fnameS);
								}
								else if (hS.equals("MNAME")) { //middle name
									colsV.addElement(mnameS);
								}
								else if (hS.equals("LNAME")) { //last name
									colsV.addElement(lnameS);
								}
								else if (hS.equals("GENDER")) { //gender
									colsV.addElement(gendS);
								}
								else if (hS.equals("GRADE")) { //gd level
									colsV.addElement(stugdS);
								}
							}//end check rptinfo
						
							stusV.addElement(colsV);
						    colsV = null;
					
					    } //end include in file check
					}
					while(stu0001RS.next());
		    
				} //end rs read and set
		    
				// When no student passed the filter, one blank row of stuRptinfoV.size() columns
				// is written so the file still exists.
				if ( (stusV == null) || (stusV.size() < 1) ) {
				    Vector colsV = new Vector(1,1);
				    for (int nI=0; nI < stuRptinfoV.size(); nI++) {
				    	colsV.addElement("");
					}
				    stusV.addElement(colsV);
				    colsV = null;
				}
		    	    
				try {
				    
				    exportVector(inoutfileS, stusV, stuRptinfoV);
				}
				catch (Exception disptblerr) {
				
				    System.out.println("in method 'displaystudentresults', exception 'disptblerr' is:  "+disptblerr.toString());
				    disptblerr.printStackTrace();
				}
		    	    
		    }
		    catch (Exception teststurserr) {
		    	System.out.println("in method 'displaystudentresults', exception 'teststurserr' is:  "+teststurserr.toString());
				teststurserr.printStackTrace();
				
		      }

		}
		catch (Exception displaystudentresultserr) {
		
			System.out.println("in method 'displaystudentresults', exception 'displaystudentresultserr' is:  "+displaystudentresultserr.toString());
			displaystudentresultserr.printStackTrace();
	
		}

    }
    
    //export personnel results
    void displaypersonnelresults(String inoutfileS) {
	
		// Writes one Personnel line per staff entry in resource, dropping consecutive rows with
		// the same staff number, teacher text and school; this depends on the resource query's
		// ordering by school, teacher and staff number. Names are split out of reteacher and every
		// position id is T.
		try {

		    try { 
		    	Vector tschoolV = new Vector(1,1);
		    	if (inoutfileS == null) inoutfileS = "";
		    	inoutfileS = inoutfileS.trim();
		    
				// resourceRS may already have been walked by no one yet; first() positions it on
				// row one either way.
				if ( (resourceRS != null) && (resourceRS.first()) ) {
		
					//TEST FOR LAST STAFF STORES TO AVOID DUP STAFF RECS
				    String lastteaS = "", lastidS = "", lastschS = "";
		    	    
		    		do {
		    		    
		    		    String schS = resourceRS.getString("reschool");
					    if (schS == null) {
							schS = "";
					    }
					    schS = schS.trim();
					    //pad school number to 3 chars
						if ( (!schS.equals("")) && (schS.length() < 3) ) {
							do {
								schS = "0"+schS;
							}
							while(schS.length() < 3);
						}		
							 
					    String idS = resourceRS.getString("restaffnum");
					    if (idS == null) {
							idS = "";
					    }
					    idS = idS.trim();
					    
					    String teaS = resourceRS.getString("reteacher");
					    if (teaS == null) {
							teaS = "";
					    }
					    teaS = teaS.trim();
				    
				    	// Only the row before is compared, so the same staff member under another
				    	// school or name spelling still yields a separate line.
				    	if ( (!idS.equals(lastidS)) || (!teaS.equals(lastteaS)) || (!schS.equals(lastschS)) ) {
				        	lastidS = idS; //idS
				        	lastteaS = teaS; //teaS
				        	lastschS = schS;
				        	
				        	//build fname, mname, lname from reteacher
						    String fnameS = "";
						    String mnameS = "";
						    String lnameS = "";
						    
						    // reteacher is read as last name, first name, then the rest as middle:
						    // LAST FIRST MID gives last LAST, first FIRST, middle MID; two words
						    // give no middle; a single word becomes the last name.
						    if (!teaS.equals("")) {
								if (teaS.indexOf(" ", 0) > -1) {
								    int spclocI = teaS.indexOf(" ", 0);
								    int spcloc2I = teaS.indexOf(" ", spclocI+1);
								    
								    if (spclocI > -1) {
								        lnameS = teaS.substring(0, spclocI);
										
										if (spcloc2I > -1) {
											fnameS = teaS.substring(spclocI+1, spcloc2I);
										}
										else { //only 1 space
											fnameS = teaS.substring(spclocI+1, teaS.length());
										}
								    }
								    if (spcloc2I > -1) {
								        // Everything after the second space stays in the middle
								        // name, so any extra words are kept there.
								        mnameS = teaS.substring(spcloc2I+1, teaS.length());
								    }
								}
								else { //only one value
								    lnameS = teaS;
								}
						    }
						    
					 		//truncate for fixed length interface
							schS = truncvals(schS, 20);
							idS = truncvals(idS, 20);							
							fnameS = truncvals(fnameS, 35);
							mnameS = truncvals(mnameS, 35);
							lnameS = truncvals(lnameS, 35);
							
						    Vector colsV = new Vector(1,1);
															
							//get value desired per rptinfo
							for (int nI=0; nI < personRptinfoV.size(); nI++) { //loop tbl info fields					
							    String hS = "";
							    Vector rptV = (Vector) personRptinfoV.elementAt(nI); //get rptinfo
							    
							    hS = rptV.elementAt(0).toString(); //get formal
							    if (hS == null) {
									hS = "";
							    }
							    hS = hS.trim();
							    rptV = null;
		
							    if (hS.equals("SCH")) { //school
									colsV.addElement(schS);
							    }
							    else if (hS.equals("PREV ID")) { //id (staffnum)
									colsV.addElement(idS);
							    }
							    else if (hS.equals("FNAME")) { //first name
									colsV.addElement(fnameS);
								}
								else if (hS.equals("MNAME")) { //middle name
									colsV.addElement(mnameS);
								}
								else if (hS.equals("LNAME")) { //last name
									colsV.addElement(lnameS);
								}
								else if (hS.equals("POS ID")) { //position id
									colsV.addElement("T"); //use default for all being teachers
								}
							}//end check rptinfo
							
							tschoolV.addElement(colsV);
						    colsV = null;
				    	}
					}
					while(resourceRS.next());
		    
				} //end rs read and set
		    
				if ( (tschoolV == null) || (tschoolV.size() < 1) ) {
				    Vector colsV = new Vector(1,1);
				    for (int nI=0; nI < personRptinfoV.size(); nI++) {
				    	colsV.addElement("");
					}
				    tschoolV.addElement(colsV);
				    colsV = null;
				}
		    	    
				try {
				    
				    exportVector(inoutfileS, tschoolV, personRptinfoV);
				}
				catch (Exception disptblerr) {
				
				    System.out.println("in method 'displaypersonnelresults', exception 'disptblerr' is:  "+disptblerr.toString());
				    disptblerr.printStackTrace();
				}
				
		    }
		    catch (Exception testresorserr) {
		    	System.out.println("in method 'displaypersonnelresults', exception 'testresorserr' is:  "+testresorserr.toString());
				testresorserr.printStackTrace();
				
		      }

		}
		catch (Exception displayclassresultserr) {
		
			System.out.println("in method 'displaypersonnelresults', exception 'displayclassresultserr' is:  "+displayclassresultserr.toString());
			displayclassresultserr.printStackTrace();
	
		}

    }
    
    //export course results
    void displaycourseresults(String inoutfileS) {
	
		// Writes one Course line per courses row; the course id is the course name, a space and
		// the two-digit starting grade, cut to 20 characters. displayclassresults builds its
		// COURSE ID the same way from recourse and regrade, so both must stay in step for class
		// lines to name a course in this file.
		try {
			
			try { 
		    	Vector tschoolV = new Vector(1,1);
		    	if (inoutfileS == null) inoutfileS = "";
		    	inoutfileS = inoutfileS.trim();
		    
				if ( (coursesRS != null) && (coursesRS.first()) ) {
		
				    do {
				        
				        String crsidS = "";
				       
				       	String schS = coursesRS.getString("coschool");
				       	if (schS == null) {
							schS = "";
				       	}
				       	schS = schS.trim();
				       	//pad school number to 3 chars
						if ( (!schS.equals("")) && (schS.length() < 3) ) {
							do {
								schS = "0"+schS;
							}
							while(schS.length() < 3);
						}
								
				       	
				       	String crsnameS = coursesRS.getString("cocorlocal");
		    	    	if (crsnameS == null) {
							crsnameS = "";
		    	    	}
		    	    	crsnameS = crsnameS.trim();
					    
					    String gdS = coursesRS.getString("cogdfrom");
					    if (gdS == null) {
							gdS = "";
					   	}
					   	gdS = gdS.trim();
					   	
						// cogdfrom is padded to two characters, e.g. 9 becomes 09, the same
						// padding regrade gets in displayclassresults.
						if ( (!gdS.equals("")) && (gdS.length() < 2) ) {
						    gdS = "0"+gdS;
						}
						
		    	    	Vector colsV = new Vector(1,1);
		    
						// Example: ALGEBRA and 09 give ALGEBRA 09.
						crsidS = crsnameS+" "+gdS; //build id
						
						//truncate for fixed length interface
						crsidS = truncvals(crsidS, 20);
						schS = truncvals(schS, 20);
						crsnameS = truncvals(crsnameS, 100);
						gdS = truncvals(gdS, 5);
						
						//get value desired per rptinfo
						for (int nI=0; nI < courseRptinfoV.size(); nI++) { //loop tbl info fields
						    String hS = "";
						    Vector rptV = (Vector) courseRptinfoV.elementAt(nI); //get rptinfo
						    
						    hS = rptV.elementAt(0).toString(); //get formal
						    if (hS == null) {
								hS = "";
						    }
						    hS = hS.trim();
						    rptV = null;
		
						     if (hS.equals("COURSE ID")) { //id
								colsV.addElement(crsidS);
							}
							else if (hS.equals("SCH")) { //school
								colsV.addElement(schS);
							}
							
						    else if (hS.equals("COURSE NAME")) { //name
								colsV.addElement(crsnameS);
						    }
						    else if (hS.equals("GD LEVEL")) { //grade level
								colsV.addElement(gdS);
						    }
						    
						}//end check rptinfo
					    
						tschoolV.addElement(colsV);
					    colsV = null;
					    
				    }
				    while(coursesRS.next());
		    
				} //end rs read and set
		    
				if ( (tschoolV == null) || (tschoolV.size() < 1) ) {
				    Vector colsV = new Vector(1,1);
				    for (int nI=0; nI < courseRptinfoV.size(); nI++) {
				    	colsV.addElement("");
					}
				    tschoolV.addElement(colsV);
				    colsV = null;
				}
		    	    
				try {
				    
				    exportVector(inoutfileS, tschoolV, courseRptinfoV);
					
				}
				catch (Exception disptblerr) {
				
				    System.out.println("in method 'displaycourseresults', exception 'disptblerr' is:  "+disptblerr.toString());
				    disptblerr.printStackTrace();
				}
				
		    }
		    catch (Exception testcrsrserr) {
		    	System.out.println("in method 'displaycourseresults', exception 'testcrsrserr' is:  "+testcrsrserr.toString());
				testcrsrserr.printStackTrace();
				
		      }

		}
		catch (Exception displaycourseresultserr) {
		
			System.out.println("in method 'displaycourseresults', exception 'displaycourseresultserr' is:  "+displaycourseresultserr.toString());
			displaycourseresultserr.printStackTrace();
	
			    
		}

    }
  
   	//export class results
	void displayclassresults(String inoutfileS) {
	
		// Writes Class lines from resource rows: one line for each of resemester to resemester4
		// that holds Y, tagged S1 to S4, with the section as class id, the padded school and the
		// course id built as in the Course file. A row with Y in the first and third flags gives
		// an S1 line and an S3 line; a row with no Y gives none.
		try {
		    
		    try { 
		    	Vector tschoolV = new Vector(1,1);
		    	if (inoutfileS == null) inoutfileS = "";
		    	inoutfileS = inoutfileS.trim();
		    
				// The Personnel file already walked resourceRS, so first() rewinds it here.
				if ( (resourceRS != null) && (resourceRS.first()) ) {
		
				    do {
				    
				    
				    	String sectionS = resourceRS.getString("resection");   	    
						if (sectionS == null) {
							sectionS = "";
				    	}
				    	sectionS = sectionS.trim();
				    	
				    	String schS = resourceRS.getString("reschool"); 
				    	if (schS == null) {
							schS = "";
				    	}
				    	schS = schS.trim();
				    	//pad school number to 3 chars
						if ( (!schS.equals("")) && (schS.length() < 3) ) {
							do {
								schS = "0"+schS;
							}
							while(schS.length() < 3);
						}   	
				    	
				    	String crsnameS = resourceRS.getString("recourse");
		    	    	if (crsnameS == null) {
							crsnameS = "";
		    	    	}
		    	    	crsnameS = crsnameS.trim();
					    
					    String gdS = resourceRS.getString("regrade");
					    if (gdS == null) {
							gdS = "";
					   	}
					   	gdS = gdS.trim();
					   	
						// Padding regrade like cogdfrom keeps the course ids of the two files in
						// the same form.
						if ( (!gdS.equals("")) && (gdS.length() < 2) ) {
						    gdS = "0"+gdS;
						}
						
						String seme1S = resourceRS.getString("resemester"); 
				    	if (seme1S == null) {
							seme1S = "";
				    	}
				    	seme1S = seme1S.trim();
				    	
				    	String seme2S = resourceRS.getString("resemester2"); 
				    	if (seme2S == null) {
							seme2S = "";
				    	}
				    	seme2S = seme2S.trim();
				    	
				    	String seme3S = resourceRS.getString("resemester3"); 
				    	if (seme3S == null) {
							seme3S = "";
				    	}
				    	seme3S = seme3S.trim();
				    	
				    	String seme4S = resourceRS.getString("resemester4"); 
				    	if (seme4S == null) {
							seme4S = "";
				    	}
				    	seme4S = seme4S.trim();
		    	    
		    	    	int numsemeI = 0;
		    	    	if (seme1S.equals("Y")) {
		    	        	numsemeI = numsemeI+1;
		    	    	}
		    	    	if (seme2S.equals("Y")) {
		    	        	numsemeI = numsemeI+1;
		    	    	}
		    	    	if (seme3S.equals("Y")) {
		    	        	numsemeI = numsemeI+1;
		    	    	}
		    	    	if (seme4S.equals("Y")) {
		    	        	numsemeI = numsemeI+1;
		    	    	}
		    	    	
		    	    	Vector colsV = new Vector(1,1);
		    	    	sectionS = truncvals(sectionS, 20);
		    	    	schS = truncvals(schS, 20);

		    			//init course id value -- static per record
		    			String crsidS = crsnameS+" "+gdS; //build id			
						//truncate for fixed length interface
						crsidS = truncvals(crsidS, 20);
						
		    			//go through up to four semesters, build rec per
		    			for (int nxtsemI=0; nxtsemI < 4; nxtsemI++) {
		    			   	//get next semester code
		    			   	String semeS = "";
		    			   	// colsV is made fresh for each semester slot so each line starts
		    			   	// empty.
		    			   	colsV = new Vector(1,1);
		    			   
		    			   	switch (nxtsemI) {
				    			case 0:
						    		if (seme1S.equals("Y")) {
						        		semeS = "S1";
						    		}
						    		break;
						    	case 1:
						        	if (seme2S.equals("Y")) {
						        	    semeS = "S2";
						    		}
						    		break;
						    	case 2:
						        	if (seme3S.equals("Y")) {
						        		semeS = "S3";
						    		}
						    		break;
						    	case 3:
						        	if (seme4S.equals("Y")) {
						        	    semeS = "S4";
						    		}
						    		break;
						    	default:
				        
		    			   	}
		    			    
		    			   	// An empty semeS means this slot's flag is not Y, so no line is
		    			   	// written for it.
		    			   	if (!semeS.equals("")) {
		    			    
								//get value desired per rptinfo
								for (int nI=0; nI < classRptinfoV.size(); nI++) { //loop tbl info fields
								  	String hS = "";
								    Vector rptV = (Vector) classRptinfoV.elementAt(nI); //get rptinfo
						    
								    hS = rptV.elementAt(0).toString(); //get formal
								    if (hS == null) {
										hS = "";
								    }
								    hS = hS.trim();
								    rptV = null;
		
								    if (hS.equals("CLASS ID")) { //section
								    	colsV.addElement(sectionS);
							    	}
							    	else if (hS.equals("SCH")) { //school
										colsV.addElement(schS);
							    	}
							    	else if (hS.equals("SCH PD ID")) { //semester
										colsV.addElement(semeS);
							    	}
							    	else if (hS.equals("COURSE ID")) { //course id
							    		colsV.addElement(crsidS);
							    	}
								} //end loop tbl info fields
							
						    	//one record per semester the class is taught
						    	tschoolV.addElement(colsV);
						    	colsV = null;
						    	
		    			    }//end semester check
		    			} //end each semester in resource entry
		    	    	
				    }
				    while(resourceRS.next());
		    
				} //end rs read and set
			    
				if ( (tschoolV == null) || (tschoolV.size() < 1) ) {
				    Vector colsV = new Vector(1,1);
				    for (int nI=0; nI < classRptinfoV.size(); nI++) {
				    	colsV.addElement("");
					}
				    tschoolV.addElement(colsV);
				    colsV = null;
				}
		    	    
				try {
				    
				    exportVector(inoutfileS, tschoolV, classRptinfoV);
				}
				catch (Exception disptblerr) {
				
				    System.out.println("in method 'displayclassresults', exception 'disptblerr' is:  "+disptblerr.toString());
				    disptblerr.printStackTrace();
				}
				
		    }
		    catch (Exception testresorserr) {
		    	System.out.println("in method 'displayclassresults', exception 'testresorserr' is:  "+testresorserr.toString());
				testresorserr.printStackTrace();
				
		      }

		}
		catch (Exception displayclassresultserr) {
		
			System.out.println("in method 'displayclassresults', exception 'displayclassresultserr' is:  "+displayclassresultserr.toString());
			displayclassresultserr.printStackTrace();
	
		}

    }
    
    //export class roster results
    void displayclassrosterresults(String inoutfileS) {
	
		// Writes one Class Roster line per distinct school, section and student from schedprd,
		// linking the section used as class id in the Class file to the student id used in the
		// Student file.
		try {
			
			try { 
		    	Vector tschoolV = new Vector(1,1);
		    	if (inoutfileS == null) inoutfileS = "";
		    	inoutfileS = inoutfileS.trim();
		    
				if ( (schedprdRS != null) && (schedprdRS.first()) ) {
		
				    do {
				    	
				    	String sectionS = schedprdRS.getString("scsec");   	    
						if (sectionS == null) {
							sectionS = "";
				    	}
				    	sectionS = sectionS.trim();
				    
				    	String schS = schedprdRS.getString("scschool"); 
				    	if (schS == null) {
							schS = "";
				    	}
				    	schS = schS.trim();
				    	//pad school number to 3 chars
						if ( (!schS.equals("")) && (schS.length() < 3) ) {
							do {
								schS = "0"+schS;
							}
							while(schS.length() < 3);
						}
						
				    	String sidnoS = schedprdRS.getString("scsidno"); 
				    	if (sidnoS == null) {
							sidnoS = "";
				    	}
				    	sidnoS = sidnoS.trim();
						
						//truncate for fixed length interface
						sectionS = truncvals(sectionS, 20);
						schS = truncvals(schS, 20);
						sidnoS = truncvals(sidnoS, 20);
									
		    	    	Vector colsV = new Vector(1,1);    
														
						//get value desired per rptinfo
						for (int nI=0; nI < rosterRptinfoV.size(); nI++) { //loop tbl info fields
						    String hS = "";
						    Vector rptV = (Vector) rosterRptinfoV.elementAt(nI); //get rptinfo
						    
						    hS = rptV.elementAt(0).toString(); //get formal
						    if (hS == null) {
								hS = "";
						    }
						    hS = hS.trim();
						    rptV = null;
		
						    if (hS.equals("CLASS ID")) { //class
						    	
						    	colsV.addElement(sectionS); //section number
						    }
						    else if (hS.equals("PREV ID")) { //sidnoS
						    	
						    	colsV.addElement(sidnoS);
						    }
						    else if (hS.equals("SCH")) { //school
						    	
						    	colsV.addElement(schS);
						    }
						}//end check rptinfo
						
						tschoolV.addElement(colsV);
					    colsV = null;
			
				    }
				    while(schedprdRS.next());
		    
				} //end rs read and set
				
		    
				if ( (tschoolV == null) || (tschoolV.size() < 1) ) {
				    Vector colsV = new Vector(1,1);
				    for (int nI=0; nI < rosterRptinfoV.size(); nI++) {
				    	colsV.addElement("");
					}
				    tschoolV.addElement(colsV);
				    colsV = null;
				}
		    	    
				try {
				    
				    exportVector(inoutfileS, tschoolV, rosterRptinfoV);
				}
				catch (Exception disptblerr) {
				
				    System.out.println("in method 'displayclassrosterresults', exception 'disptblerr' is:  "+disptblerr.toString());
				    disptblerr.printStackTrace();
				}
				
		    }
		    catch (Exception testresorostrserr) {
		    	System.out.println("in method 'displayclassrosterresults', exception 'testresorostrserr' is:  "+testresorostrserr.toString());
				testresorostrserr.printStackTrace();
				
			}

		}
		catch (Exception displayclassrosterresultserr) {
		
			System.out.println("in method 'displayclassrosterresults', exception 'displayschoolresultserr' is:  "+displayclassrosterresultserr.toString());
			displayclassrosterresultserr.printStackTrace();
	
			    
		}

    }
    
    //export class staff results
    void displayclassstaffresults(String inoutfileS) {
	
		// Writes one Class Staff line per resource row, without dropping repeats, giving section,
		// padded school, staff number and a position id. The position id comes from the
		// emp_classcode_conv list read by getVector: the first three characters of reobjfunct are
		// matched against the first word of each list line and the second word becomes the id.
		try {
			
			try { 
		    	Vector tschoolV = new Vector(1,1);
		    	if (inoutfileS == null) inoutfileS = "";
		    	inoutfileS = inoutfileS.trim();
		    
				if ( (resourceRS != null) && (resourceRS.first()) ) {
				    
				    //read in object code to position id conversions
				    Vector tmpV = new Vector(1,1);
				    // The conversion list is read once per file, before the row loop; when it is
				    // empty every position id stays blank.
				    tmpV = getVector("emp_classcode_conv");
				    if ((tmpV==null) || (tmpV.size()<1)) {
						System.out.println("");
						System.out.println("vector storing values from the manual for index 'emp_classcode_conv' is empty");
						System.out.println("");
				    }
		
				    do {
				    
				    
				    	String sectionS = resourceRS.getString("resection");   	    
						if (sectionS == null) {
							sectionS = "";
				    	}
				    	sectionS = sectionS.trim();
				    	
				    	String schS = resourceRS.getString("reschool"); 
				    	if (schS == null) {
							schS = "";
				    	}
				    	schS = schS.trim();
				    	//pad school number to 3 chars
						if ( (!schS.equals("")) && (schS.length() < 3) ) {
							do {
								schS = "0"+schS;
							}
							while(schS.length() < 3);
						}
				    	
				    	String staffidS = resourceRS.getString("restaffnum");
				    	if (staffidS == null) {
							staffidS = "";
				    	}
		    	    	staffidS = staffidS.trim();
					    
					    String objfunctS = resourceRS.getString("reobjfunct");
					    if (objfunctS == null) {
							objfunctS = "";
					   	}
					   	objfunctS = objfunctS.trim();
					   					    
					    //FIND FIRST 3 CHARS FOR OBJECTIVE TO POSID
					    String objS = "", posidS = "";
					    if (!objfunctS.equals("")) {
		    				try {
		    					// Values shorter than three characters throw here and leave objS
		    					// empty, so no position id is looked up.
		    					objS = objfunctS.substring(0,3);
					    	}
					    	catch(Exception e) {
					        	
					    	}
					    }
					    if (objS == null) {
							objS = "";
				    	}
				    	objS = objS.trim();
				    	
				    	// The lookup is skipped when there is no code or no list, leaving posidS
				    	// empty.
				    	if ( (!objS.equals("")) && (tmpV != null) && (tmpV.size() > 0) ) {
		    	    		try {
					    		for (int oI=0; oI < tmpV.size(); oI++) {
					
					    			String lineS = tmpV.elementAt(oI).toString();
							
									if (lineS == null) {
							    		lineS = "";
									}
									lineS = lineS.trim(); //string array line
									
									// A list line such as ABC T REST yields code ABC and position
									// id T; the id needs a space after it, so a line ABC T alone
									// gives an empty id.
									int spcloc1I = lineS.indexOf(" ",0);
									//look for first space in line to delimit properly
					
									if (spcloc1I > -1) {
					
										String objcdS = lineS.substring(0, spcloc1I);
										
										//we have parsed code
										if (objcdS == null) {
									    	objcdS = "";
										}
										objcdS = objcdS.trim();
										
										if (objS.equals(objcdS)) { //found code
									    	//find following parse value
									    	int spcloc2I = lineS.indexOf(" ", spcloc1I+1);
									    	if (spcloc2I > -1) {
									        	posidS = lineS.substring(spcloc1I+1, spcloc2I);
								    	    }
								    	    // The search stops at the first line whose code
								    	    // matches, even when no position id could be read from
								    	    // it.
								    	    break;
										}//end selected code found in array
									}//end array line parsed correctly
					    		}//end array read
							}
						    catch (Exception convobjtoposid) {
								System.out.println("in method 'displayclassstaffresults', exception 'convobjtoposid' is:  "+convobjtoposid.toString());
								convobjtoposid.printStackTrace();
					    	}
					    }//end tmpV is not empty and selected obj code is not empty
					    
					    
						//truncate for fixed length interface
						sectionS = truncvals(sectionS, 20);
						schS = truncvals(schS, 20);
						staffidS = truncvals(staffidS, 20);
						posidS = truncvals(posidS, 10);
											
		    			Vector colsV = new Vector(1,1);    
														
						//get value desired per rptinfo
						for (int nI=0; nI < staffclassRptinfoV.size(); nI++) { //loop tbl info fields
						    String hS = "";
						    Vector rptV = (Vector) staffclassRptinfoV.elementAt(nI); //get rptinfo
						    
						    hS = rptV.elementAt(0).toString(); //get formal
						    if (hS == null) {
								hS = "";
						    }
						    hS = hS.trim();
						    rptV = null;
		
						    if (hS.equals("CLASS ID")) { //class
						    	colsV.addElement(sectionS); //section number
						    }
						    else if (hS.equals("SCH")) { //school
						    	colsV.addElement(schS);
						    }
						    else if (hS.equals("PREV ID NUM")) { //staff id
						    	colsV.addElement(staffidS);
						    }
						    else if (hS.equals("STAFF POS ID")) { //position id
						    	colsV.addElement(posidS);
						    }
						}//end check rptinfo
						
						tschoolV.addElement(colsV);
					    colsV = null;
					    
				    }
				    while(resourceRS.next());
		    
				} //end rs read and set
				
		    
				if ( (tschoolV == null) || (tschoolV.size() < 1) ) {
				    Vector colsV = new Vector(1,1);
				    for (int nI=0; nI < staffclassRptinfoV.size(); nI++) {
				    	colsV.addElement("");
					}
				    tschoolV.addElement(colsV);
				    colsV = null;
				}
		    	    
				try {
				    
				    exportVector(inoutfileS, tschoolV, staffclassRptinfoV);
				}
				catch (Exception disptblerr) {
				
				    System.out.println("in method 'displayclassstaffresults', exception 'disptblerr' is:  "+disptblerr.toString());
				    disptblerr.printStackTrace();
				}
	    			    		    
		    }
		    catch (Exception testresorserr) {
		    	System.out.println("in method 'displayclassstaffresults', exception 'testresorserr' is:  "+testresorserr.toString());
				testresorserr.printStackTrace();
				
		      }

		}
		catch (Exception displayclassstaffresultserr) {
		
			System.out.println("in method 'displayclassstaffresults', exception 'displayclassstaffresultserr' is:  "+displayclassstaffresultserr.toString());
			displayclassstaffresultserr.printStackTrace();
	
		}

    }
    
    //read in vector from manual or state manual
    Vector getVector(String code) {
	
		// Detect State and Read Unique Manual if applicable
		String query = "select systate from sysfile";
		// Returns the text lines listed under the header [code] in a manual file, up to the next
		// line starting with [. The file is chosen from systate in the last sysfile row: LA and MS
		// select their own files, a blank state selects Manual.txt, and another state leaves
		// filename null so the open fails in the empty catch. When the header was never seen,
		// Manual.txt is searched as a fallback; a missing file or header gives an empty Vector.
		String filename = null;
		String currState = null;
		FileReader fr = null;
		BufferedReader br = null;
		Vector tempVector = new Vector(1,1);
		boolean in_list = false;
			
		try {
		    ResultSet rs = con.createStatement().executeQuery(query);
		    // last() moves to the final row, so when sysfile holds several rows the state comes
		    // from the last one.
		    rs.last();
		    currState = rs.getString("systate");
		
		    currState = (currState != null ? currState.trim() : "");
		    
		    if (currState != null && !currState.equals("")) {
				if (currState.equalsIgnoreCase("LA"))
				    filename = "laManual.txt";
					
				if (currState.equalsIgnoreCase("MS"))
				    filename = "missManual.txt";
		    }
		    	
		    // If no state is set, we get the regular Manual File.
			if (currState == null || currState.equals("")) {
			    filename = "Manual.txt";
			}
		}
		catch (SQLException e) {
		    String message = "Error running Query \nMessage: "+e.toString();
		    System.out.println("");
		    System.out.println(message);
		    System.out.println("");
		}
		
		    // ocode keeps the bare name because code is replaced by its bracketed form below.
		    String ocode = code;
	    
		try {
		    fr = new FileReader(filename);
		    br = new BufferedReader(fr);
		
		    // For the class staff export code becomes [emp_classcode_conv], the exact header text
		    // searched for.
		    code = "["+ocode+"]";
			int codelength = code.length();
			String line;
			
                while ((line = br.readLine())!=null) {
                	// If it is not a group line, it is ignored.
					line = line.trim();
	                
					// Header lines can carry extra text after a comma; [name,extra] is cut to
					// [name] before comparing.
					if (line.startsWith("[")) {
					        int trimspot = line.indexOf(",");
					
					        if (trimspot != -1) {
					                String tempstr = line.substring(0,trimspot) + "]";
					                line = tempstr;
					        }
					}
	                
	                // The line is then cut to the length of [code], so text after the header is
	                // ignored; a longer header such as [code2] still fails to match because its
	                // last compared character is 2 rather than ].
	                if (line.length() >= code.length()) {
	                	line = line.substring(0,code.length());
	                }
	                
	                line = line.trim();
		
		            // Code Identified
					if (line.equals(code)) {
					    in_list = true;
					    	
					    // Keep reading til we find next group:
	                    while ((line = br.readLine())!=null) {
	                    	line = line.trim();
	                    	
	                        if (line.startsWith("[")) { // End of this list
	                            // Reaching the next header returns the lines gathered so far;
	                            // reaching the end of the file instead leaves both loops with
	                            // in_list set, which skips the fallback.
	                            return tempVector;
	                        }
		
	                        if (line.length() > 0) { // Text Found!
	                        	tempVector.addElement(line);
	                        }
	                        
						}
					}
			}
		}
		catch (Exception e) {
	            
		}
			
		// No Match Found!
		// Not found, lets even try the default manual.
		if (!in_list) {
	            // Runs only when the header was never seen; it repeats the same header parsing
	            // against Manual.txt.
	            try {
	                filename="Manual.txt";
	                fr = new FileReader(filename);
	        		br = new BufferedReader(fr);
	
	            	code = "["+ocode+"]";
	        		int codelength =code.length();
	        		String line;
	        		
                    while ((line = br.readLine())!=null) {
						// If it is group line.
						line=line.trim();
								
						if(line.startsWith("[")) {
							int trimspot = line.indexOf(",");
		                        
		                    if (trimspot!=-1) {
		                    	String tempstr=line.substring(0,trimspot);
		                        tempstr=tempstr+"]";
		                        line=tempstr;
							}
						}
		
						if (line.length() > code.length())
							line = line.substring(0,code.length());
		                 
						line = line.trim();
		
						// Code Identified
						if (line.equals(code)) {
							in_list = true;
		
							// Keep reading til we find next group:
						
		                    while ((line = br.readLine())!=null) {
		                    	line = line.trim();
		                                
		                        if (line.startsWith("[")) { // End of this list
		                        
		                        	return tempVector;
								}
		
								if(line.length()>0) // Text Found!
									tempVector.addElement(line);
							}
						}
		          	}
													
					// After the fallback scan reaches the end of the file, whatever was gathered
					// is returned, empty if the header was absent.
					return tempVector;
					
				}
	            catch (Exception e) {
	                String message = "Error Reading File: "+e.toString();
	            	System.out.println("");
	        		System.out.println(message);
	        		System.out.println("");
	                
	                return tempVector;
	            }
			}

			return tempVector;
		
    }

    //export lunch code results
    void displaylunchcodesresults(String inoutfileS) {
	
		// Writes one Lunch Codes line per stu0001 row that has a non-blank stlunch and a grade
		// within the same bounds the Student file uses, giving the code, student id, a description
		// and the padded school.
		try {
		    
		    Vector stusV = new Vector(1,1);
		    if (inoutfileS == null) inoutfileS = "";
		    inoutfileS = inoutfileS.trim();
		    
		    try { 
				// The Student file walked stu0001RS earlier in the run, so first() rewinds it.
				if ( (stu0001RS != null) && (stu0001RS.first()) ) {
		
					//set up grade filter criteria ONCE
				    int stugdfI = -10, stugdtI = -10;
				    
					try {
		    		    stugdfI = atoi(stugdFromS);	    		    
					}
					catch (Exception convuserfgd) {
					    System.out.println("in method 'displaylunchcodesresults', exception 'convuserfgd' is:  "+convuserfgd.toString());
					    convuserfgd.printStackTrace();
					    stugdfI = -1;
					}
					//do not allow < "-1" student
					if (stugdfI < -1) {
			    	    stugdfI = -1;
			    	}
	    			    
	    		    try {
					    stugdtI = atoi(stugdToS);
		    		    
					}
					catch (Exception convusertgd) {
		    
		    		    System.out.println("in method 'displaylunchcodesresults', exception 'convusertgd' is:  "+convusertgd.toString());
		    		    convusertgd.printStackTrace();
		    		    stugdtI = -1;
					}
					//invalid upper grade -- use all grades
					if (stugdtI < -1) {
			    		stugdtI = 99;
	    			}		
	    			
					do {
					    //ONLY INCLUDE STUDENTS WITH PROGRAM RECORDS (lunch)
					    String lunchcdS = stu0001RS.getString("stlunch");
					    if (lunchcdS == null) {
							lunchcdS = "";
					    }
					    lunchcdS = lunchcdS.trim();
						
				    
					    
					    //CHECK GRADE TO DETERMINE IF WE SHOULD INCLUDE HIM/HER
				    	String stugdS = stu0001RS.getString("stgrade"); 
					    if (stugdS == null) {
							stugdS = "";
					    }
					    stugdS = stugdS.trim();
					    
					    int stugdI = -10;
					    try {
					    	stugdI = atoi(stugdS);	    		    
					    }
					    catch (Exception convstugd) {
							System.out.println("in method 'displaylunchcodesresults', exception 'convstugd' is:  "+convstugd.toString());
							convstugd.printStackTrace();
					    }
		
					    // Both conditions must hold: a blank lunch code drops the student even
					    // when the grade is in range.
					    if ( (!lunchcdS.equals("")) && (stugdI >= stugdfI) && (stugdI <= stugdtI) ) {
					            
							//construct student record fields
							
							String sidnoS = stu0001RS.getString("stsidno"); 
							
							String schS = stu0001RS.getString("stschool");
							if (schS == null) {
								schS = "";
					    	}
					    	schS = schS.trim();
					    	//pad school number to 3 chars
							if ( (!schS.equals("")) && (schS.length() < 3) ) {
								do {
									schS = "0"+schS;
								}
								while(schS.length() < 3);
							}
		
				
					    	if (sidnoS == null) {
								sidnoS = "";
					    	}
					    	sidnoS = sidnoS.trim();
						
							Vector colsV = new Vector(1,1); //holds total ordered record
							
							//truncate for fixed length interface
							lunchcdS = truncvals(lunchcdS, 6);
							schS = truncvals(schS, 20);
							sidnoS = truncvals(sidnoS, 20);
							
							//get value desired per rptinfo
							for (int nI=0; nI < lunchcodesRptV.size(); nI++) { //loop tbl info fields
							    String hS = "";
							    Vector rptV = (Vector) lunchcodesRptV.elementAt(nI); //get rptinfo
							    
							    hS = rptV.elementAt(0).toString(); //get formal
							    if (hS == null) {
									hS = "";
							    }
							    hS = hS.trim();
							    rptV = null;
		
							    if (hS.equals("PROG ID")) { //program code
									colsV.addElement(lunchcdS);
							    }
							    else if (hS.equals("PREV ID")) { //sidno
									colsV.addElement(sidnoS);
							    }
							    else if (hS.equals("PROG DESC")) { //description
							    	// The code is compared after truncvals cut it to six
							    	// characters; LU1 to LU4 give FREE, REDUCED, PAID and
							    	// REJECTED, and anything else is described as UNKNOWN.
							    	String ldescS = "UNKNOWN";
							    	if (lunchcdS.equals("LU1")) {
							    	    ldescS = "FREE";
							    	}							    	
							    	else if (lunchcdS.equals("LU2")) {
							    		ldescS = "REDUCED";
							    	}							    	
							    	else if (lunchcdS.equals("LU3")) {
							    		ldescS = "PAID";
							    	}							    	
							    	else if (lunchcdS.equals("LU4")) {
							    		ldescS = "REJECTED";
							    	}							    	
							    
									colsV.addElement(ldescS);
							    }
							    else if (hS.equals("SCH")) { //school
									colsV.addElement(schS);
							    }
							    
							}//end check rptinfo
						
							stusV.addElement(colsV);
						    colsV = null;
					
					    } //end include in file check
					}
					while(stu0001RS.next());
		    
				} //end rs read and set
		    
				if ( (stusV == null) || (stusV.size() < 1) ) {
				    Vector colsV = new Vector(1,1);
				    for (int nI=0; nI < lunchcodesRptV.size(); nI++) {
				    	colsV.addElement("");
					}
				    stusV.addElement(colsV);
				    colsV = null;
				}
		    	    
				try {
				    
				    exportVector(inoutfileS, stusV, lunchcodesRptV);
				}
				catch (Exception disptblerr) {
				
				    System.out.println("in method 'displaylunchcodesresults', exception 'disptblerr' is:  "+disptblerr.toString());
				    disptblerr.printStackTrace();
				}
		    	    
		    }
		    catch (Exception teststurserr) {
		    	System.out.println("in method 'displaylunchcodesresults', exception 'teststurserr' is:  "+teststurserr.toString());
				teststurserr.printStackTrace();
				
		      }

		}
		catch (Exception displaystudentresultserr) {
		
			System.out.println("in method 'displaylunchcodesresults', exception 'displaystudentresultserr' is:  "+displaystudentresultserr.toString());
			displaystudentresultserr.printStackTrace();
	
		}

    }
    
    //format a database date as mm/dd/yyyy for output
    String formatDateForOutput(String dateInS) {
   
		// Turns a stored date into mm/dd/yyyy in two steps: FormatDate brings it to yyyy/mm/dd and
		// makeDate reorders the parts. Example: 2008-03-15 becomes 2008/03/15 and then 03/15/2008.
		// A null input throws on trim and the method returns an empty string.
		String returnDateS = "";
		
		try {
		    
		   	String tempDateS = dateInS.trim();
		   	if (tempDateS == null) {
		    	tempDateS = "";
		   	}
		   
		    //convert to yyyy/mm/dd
		    String formattedDateS = FormatDate(tempDateS);
		   	if (formattedDateS == null) {
		    	formattedDateS = "";
		   	}
		    formattedDateS = formattedDateS.trim();
		  		    
		    // The arguments 11, 8 and 9 select an accepted date type, the yyyy/mm/dd reading and
		    // the mm/dd/yyyy output; makeDate returns its input unchanged for an unknown reading
		    // and null for an unknown output.
		    returnDateS = makeDate(formattedDateS, "/", 11, 8, 9);
		}
		catch(Exception e) {
		    System.out.println("unable to format the date for output..."+e);
		}
		
		return returnDateS;

    }
    
    //converts a date to yyyy/mm/dd
    String FormatDate(String date) {
	
		// Brings common date shapes to yyyy/mm/dd. Dashes become slashes, an eight-character slash
		// form gets a century, and a month-first slash form is reordered; forms without
		// separators, mmddyy or mmddyyyy, are rebuilt the same way. Inputs shorter than six
		// characters, and slash forms shorter than eight, come back unchanged.
		if (date == null) date = "";
		date = date.trim();
		
		try {  
			if (date == null || "".equals(date.trim()))
		    	return "";
		    
			if (date.length() < 6)
		    	return date;
		    
			//convert dashes to slashes
			if (date.indexOf("-") != -1) {
				// replace swaps every dash in one call, so the loop ends after one pass.
				while (date.indexOf("-") != -1) { date = date.replace('-','/'); }
			}
	     		    
			// Example: 03/15/08 has length 8 and year 08 is at most 50, so it becomes 03/15/2008;
			// index 2 holds a slash, so it is reordered to 2008/03/15. A value already in
			// yyyy/mm/dd form has no slash at index 2 and is left alone.
			if (date.indexOf("/") != -1) {  //is m/d/y
		    	if (date.length() < 10) {  //not formatted correctly
					if (date.length() < 8) {
					    return date;
					}
					int tint = atoi(date.substring(6,8));
					// Two-digit years up to 50 are read as 20xx and those above as 19xx: 08 gives
					// 2008, 97 gives 1997.
					if (tint <= 50) {
					    date = date.substring(0,6)+"20"+date.substring(6,8);
					}
					else {
					    date = date.substring(0,6)+"19"+date.substring(6,8);
					}
		    	}
		    	if ("/".equals(date.substring(2,3))) {
		        	// Characters 0 to 4 keep mm/dd, so the year moves to the front: 03/15/2008
		        	// becomes 2008/03/15.
		        	date = date.substring(6,10)+"/"+date.substring(0,5);
				}  
			}
			else {    //no separators (mmddyy or mmddyyyy)
		    	String tstr = "";
		    	// Example: 031508 has length 6, takes 08 as the year and becomes 2008/03/15;
		    	// 03152008 takes 2008 and gives the same. A seven-character value takes the year
		    	// from index 4 and 5 and drops its last digit.
		    	if (date.length() == 8) {
			    	tstr = date.substring(4,8);
		    	}
		    	else {
		        	tstr = date.substring(4,6);
				}
		    	int tint = atoi(tstr);
		    	// When the eight-character form already supplied four digits, no century is added.
		    	if (tstr.length() != 4) {
			    	if (tint <= 50 ) {
			        	tstr = "20"+tstr;
			    	}
			    	else {
			        	tstr = "19"+tstr;
					}
		    	}
		    	date = tstr+"/"+date.substring(0,2)+"/"+date.substring(2,4);
			}
		}
		catch(Exception formatdateerr) {
		    System.out.println("in method FormatDate, exception formatdateerr is:  "+formatdateerr.toString());
		}
		
		return date;
	
    }
  
	/**
	 * Reassembles a separated date: with formatIn 8 it reads year, month and day tokens in that
	 * order, and with formatOut 9 it returns month/day/year joined by slashes. A date without the
	 * separator, an unsupported formatIn or dateType, or fewer than three tokens return the input
	 * unchanged; a formatOut other than 9 returns null.
	 */
	String makeDate(String date, String separator, int dateType, int formatIn, int formatOut) {
	
		if (date == null) date = "";
		date = date.trim();
		
		if (date.indexOf(separator,0) < 0)
		    return date;
		
		if (!(formatIn == 9 || formatIn == 8))
		    return date;
		    
		if (!(dateType == 10 || dateType == 11))
		    return date;
		
		String monthPart="", dayPart="", yearPart="", formattedDate="";
		String tmp="";
		int tint=0;
		
		date = date.trim();
		// StringTokenizer skips empty tokens, so 2008//15 yields only two tokens and the input
		// comes back unchanged.
		StringTokenizer st = new StringTokenizer(date, separator);
		
		switch( formatIn )
		{
		    case 8: // International Format = CCYYMMDD
		    
		    	if (st.hasMoreTokens()) {
					tmp = st.nextToken();
					// A year token under four characters gets a century from centuryReturn type 2:
					// 08 becomes 2008, 95 becomes 1995 and 20 becomes 2020.
					if (tmp.length() < 4) { // no century
					    tmp = centuryReturn(tmp, 2);
					}
					if (tmp == null) tmp = "";
					tmp = tmp.trim();
					yearPart = yearPart+tmp;
		    	}
		    	else
					return date;
			
			    if (st.hasMoreTokens()) {
			        tmp = st.nextToken();
			        if (tmp == null) tmp = "";
			        tmp = tmp.trim();
					monthPart = tmp;
				}
		    	else
					return date;
			
			    if (st.hasMoreTokens()) {
			        tmp = st.nextToken();
			        if (tmp == null) tmp = "";
			        tmp = tmp.trim();
					dayPart = tmp;
				}
		    	else
					return date;
			    break;
			default:
			    //do nothing
		}
		
		switch( formatOut ) {
		    case 9: // United States Date Format = MMDDCCYY
			    separator = "/";
			    // Example: tokens 2008, 03 and 15 give 03/15/2008.
			    return monthPart + separator + dayPart + separator + yearPart;
			default:
		    	return null;
		}
		
    }
    
    //prepends the century to a 2 digit year
    String centuryReturn(String yearPart, int dateType) {
	
		// Puts 19 or 20 in front of a two-digit year. Type 2 splits at 20: above gives 19, below
		// gives 20, and exactly 20 falls through to the type 3 rule. Type 3 splits at 50 the same
		// way; exactly 50, any other type or a non-numeric year return an empty string.
		try {
			StringBuffer bfr = new StringBuffer(yearPart);
    	    Integer integer = new Integer(yearPart);
    	    int yr = integer.intValue();
			
    	    switch (dateType) {
		    	case 2:
					if (yr > 20) {
					    bfr.insert(0, "19");
					    return bfr.toString();
					}
					if (yr < 20) {
					    bfr.insert(0, "20");
					    return bfr.toString();
					}
			
			    case 3: //year 20 from case 2 also continues here
					if (yr > 50) {
					    bfr.insert(0, "19");
					    return bfr.toString();
					}
					
					if (yr < 50) {
					    bfr.insert(0, "20");
					    return bfr.toString();
					}
			
			    default:
					return "";
			}
		}
		catch (Exception centreterr) {
		    System.out.println("in method 'centuryReturn', exception 'centreterr' is:  "+centreterr.toString());
		    return "";
		}
	
    }
    
    //checks for and truncates string that's too long
    String truncvals(String instrS, int inlenI) {
	
		// Returns the trimmed value cut to at most inlenI characters, e.g. ABCDEF with 4 gives
		// ABCD; null, blank or a limit under 1 give an empty string. Every exported field passes
		// through it, which keeps each column within its limit.
		try {
		    
		    if (instrS == null) {
				instrS = "";
		    }
		    instrS = instrS.trim();
		    
		    if (instrS.equals("")) {
				return "";
		    }
		    
		    if (inlenI < 1) {
				return "";
		    }
		    
		    if (instrS.length() <= inlenI) {
				return instrS;
		    }
		    
		    //trunc
		    instrS = instrS.substring(0, inlenI);
		    
		   
		}
		catch(Exception truncstrerr) {
		    System.out.println("in method 'truncvlas' exception truncstrerr is:  "+truncstrerr.toString());
		    truncstrerr.printStackTrace();
		}
		
		return instrS;
  		
    }

    //close all program resources
    void closeall() {
	
	// Sets the shared fields to null so they hold no data; it may only run after the last export,
	// because every export method reads these fields.
	try {
	    
	    schoolYearS = null;
	    schoolDistrictS = null;
	    saveYrS = null;
	    
	    //grade ranges for export filtering
	    stugdFromS = null;
	    stugdToS = null;
	    
	    filesselV = null;
	    schoolsV = null;
	    currDateS = null;
	    fileselectedS = null;
	    schinlistS = null;
	    centuryS = null;
	    datecenturyS = null;
	    

	    stu0001RS = null;
	    coursesRS = null;
	    resourceRS = null;
	    schedprdRS = null;
	    sponsorRS = null;
	    calendarRS = null;
	    switchesRS = null;
	    
	    schoolRptinfoV = null;
	    schoolyearRptinfoV = null;
	    schperiodRptinfoV = null;
	    stuRptinfoV = null;
	    personRptinfoV = null;
	    courseRptinfoV = null;
	    classRptinfoV = null;
	    rosterRptinfoV = null;
	    staffclassRptinfoV = null;
	    
		exporttopathS = null;
		exportpathS = null;
	    
	}
	catch (Exception closeallerr) {
	    System.out.println("in method 'closeall', exception closeallerr is:  "+closeallerr.toString());
	    closeallerr.printStackTrace();
	}
	
    }

    /**
     * Parses a decimal integer, so -1 gives -1; null, blank or non-numeric text give 0, which
     * callers cannot tell from a real 0, so a non-numeric grade is treated as grade 0.
     */
    int atoi(String s) {
	
		try {
		    Integer i = new Integer(s);
		    return i.intValue();
		}
		catch (Exception e) {
		    return 0;
		}
		
    }
    
    /**
     * Returns the fixed version label printed in the startup banner.
     */
    String getVersion() {
		return "v02.02.10.1 MLM";
    }
    
    /**
     * Loads the PostgreSQL JDBC driver class and takes the connection from pams.Master; the url
     * local is used only in the log line. A failure is printed and leaves con null, so every later
     * query fails in its own handler.
     */
    private void getConnection() {
		String url, user,  passwd;
		
		url="jdbc:postgresql://localhost/pams";
		user="postgres";
		passwd="<db-password>";
	
		try {
		    // Class.forName loads the driver class, which registers it with DriverManager, before
		    // the connection is requested.
		    Class.forName("org.postgresql.Driver");
		    System.out.print("Building Connection...");
		    con = pams.Master.getDRIVERCOConnection();
		    System.out.println("Connection has been build for url:  "+url);
		}
		catch (Exception e) {
		    System.out.println("Error: "+e+" while building connection.");
		    e.printStackTrace();
		}
		
    }
    
}
