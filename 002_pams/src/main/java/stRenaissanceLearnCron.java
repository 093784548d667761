/*
 * Exports school, calendar, student, staff, course, class and lunch-code data from the database
 * connection as pipe-delimited text files, one per report, in a single unattended run. The
 * constructor first calls setupProgram, which opens the connection and fills fields with the
 * school year, district, quoted school list, century, column definitions and export directory. It
 * then calls exportInfo, which walks the report names in filesselV in order and, for each one,
 * sets fileselectedS and calls readdatabases to query or reuse the table that report needs,
 * keeping the ResultSet in a field. The matching display method then rewinds that set, builds rows
 * whose column order follows the header vectors from buildtablevectors, and passes them to
 * exportVector, which writes the file. Reports that share a table reuse the cached result set, so
 * the field state built by setupProgram has to exist before any export starts.
 */
import java.awt.Container;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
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

/**
 * All state lives in instance fields because the constructor performs the whole run; one new
 * instance is one complete export, and the methods communicate through these fields rather than
 * through arguments.
 */
public class stRenaissanceLearnCron {
  
  /**
   * Creating the instance runs the whole export from the constructor; nothing is returned, and any
   * Exception raised during setup or export is only printed by the constructor's catch, so the
   * process does not report failure through an exception.
   */
  public static void main(String[] args) {
    new stRenaissanceLearnCron();
  }

  /**
   * Shared connection set by getConnection and used by every query method; if it could not be
   * built it stays null, and each later query then fails inside its own try block and is printed
   * there.
   */
  Connection con = null;
  boolean usehrBool = true;
  boolean stafflocationCOBool = true;
  boolean debugBool = true;
  /**
   * Rows of two-element Vectors [school number padded to three characters, school name] from
   * getSchools; setupProgram builds the school list from element 0, and displayschoolresults looks
   * up names in element 1 by matching the padded number.
   */
  Vector schoolsV = new Vector(1,1);
  /**
   * School year code from GetCurrYear; it binds the year parameter of every query, and its first
   * two characters feed centuryS and the year description in the school-year report.
   */
  String schoolYearS = "";
  String schoolDistrictS = "";
  /**
   * Copy of the trimmed school year kept for getYears, which parses its first two characters as a
   * number.
   */
  String saveYrS = "";
  /**
   * Student grade range as text, together with stugdToS below; setupProgram replaces both with -1
   * and 12, and the student and lunch-code exports keep only rows whose parsed grade falls inside
   * the range.
   */
  String stugdFromS = "-1";
  String stugdToS = "99";
  /**
   * Name of the report currently being exported; exportInfo sets it before each readdatabases
   * call, and readdatabases decides from it alone which table to query.
   */
  String fileselectedS = "";
  /**
   * Single-quoted, comma-separated school numbers, wrapped in parentheses once validation has
   * passed, for example ('001','002'); readdatabases appends it as text directly after 'in' in
   * every school-filtered query.
   */
  String schinlistS = "";
  /**
   * After setup, the two century digits of the current year followed by the first two characters
   * of the school year, at most four characters; exported as SCH YR in the school-year file and
   * YEAR ID in the period file.
   */
  String centuryS = "";
  /**
   * The bare two century digits of the run date, saved before centuryS is extended, used to prefix
   * both halves of the year description.
   */
  String datecenturyS = "";
  /**
   * Run date in MM/dd/yyyy form; exportInfo passes it to readdatabases as the cutoff that keeps
   * only students with no leave date or a later one.
   */
  String currDateS = "";
  /**
   * File whose first line names the export directory; setupProgram reads only that line into
   * exportpathS.
   */
  String exporttopathS = "/usr/local/java/renexport.txt";
  /**
   * Directory prefix joined directly to every output file name, so it must end with a separator;
   * it falls back to /tmp/ when the path file is missing, empty or has a blank first line.
   */
  String exportpathS = "";
  boolean activeOnlyB = true;
  /**
   * Each read flag marks that the matching ResultSet below was queried successfully during this
   * run, so readdatabases reuses that set for a later report instead of querying again.
   */
  boolean stu0001readBool = false;
  boolean coursesreadBool = false;
  boolean resourcereadBool = false;
  boolean schedprdreadBool = false;
  boolean empsubreadBool = false;
  boolean sponsorreadBool = false;
  boolean calendarreadBool = false;
  boolean switchesreadBool = false;
  /**
   * Cached result sets shared between readdatabases and the display methods; each display method
   * rewinds its set with first(), which is what lets one set serve two or three reports in turn.
   */
  ResultSet stu0001RS = null;
  ResultSet coursesRS = null;
  ResultSet resourceRS = null;
  ResultSet schedprdRS = null;
  ResultSet sponsorRS = null;
  ResultSet calendarRS = null;
  ResultSet switchesRS = null;
  boolean gdfromerrshownBool = false;
  boolean gdtoerrshownBool = false;
  /**
   * Report names in export order; exportInfo and readdatabases compare them against fixed strings,
   * so each name here has to match exactly one branch in both methods to be exported.
   */
  Vector filesselV = new Vector(1,1);
  /**
   * Column definitions per report from buildtablevectors; the display methods read element 0 of
   * each column vector as the header they match on, and exportVector uses the number of column
   * vectors as the number of fields per line.
   */
  Vector schoolRptinfoV = new Vector(1,1);
  Vector schoolyearRptinfoV = new Vector(1,1);
  Vector schperiodRptinfoV = new Vector(1,1);
  Vector stuRptinfoV = new Vector(1,1);
  Vector personRptinfoV = new Vector(1,1);
  Vector courseRptinfoV = new Vector(1,1);
  Vector classRptinfoV = new Vector(1,1);
  Vector rosterRptinfoV = new Vector(1,1);
  Vector staffclassRptinfoV = new Vector(1,1);
  Vector lunchcodesRptV = new Vector(1, 1);
  boolean hasKP = false;
  
    /**
     * Runs the full job: setupProgram has to finish before exportInfo because exportInfo and every
     * display method read the fields it fills; any Exception escaping either call is printed with
     * its stack trace and the run ends.
     */
    public stRenaissanceLearnCron() {
      try {
        System.out.println("");
        System.out.println("***************************************");
        System.out.println("  RUNNING RENAISSANCE AUTO INTERFACE");
        System.out.println("  VERS.  " + getVersion()); 
        System.out.println("***************************************");
        System.out.println("");
            
        // setupProgram returns early on several errors without throwing, so exportInfo still runs
        // afterwards; only the early return when no school could be read happens before filesselV
        // is filled, which leaves exportInfo with an empty list and no files written.
        setupProgram();
      
        exportInfo();
      
        System.out.println("");
        System.out.println("***************************************");
        System.out.println("FINISHED EXPORTING THE RENAISSANCE DATA");
        System.out.println("***************************************");
        System.out.println("");
      }
      catch(Exception e) {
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
  

    /**
     * Version text shown only in the start banner printed by the constructor.
     */
    String getVersion() {
      return "v02.02.10.1 MLM";
    }
    

    /**
     * Fills the fields every export depends on, in this order: connection, school year, district,
     * schools, column definitions, run date and century, school list, input checks, century suffix
     * and export directory. Each problem is printed and ends the method without throwing, leaving
     * the fields set so far in place.
     */
    void setupProgram() {
      try {
        getConnection();        

        // get current year from database
        schoolYearS = getDate();
        // The year is normalised to a trimmed, non-null string, so a missing year shows up later
        // as the 'Year not set' message instead of a null failure.
        if (schoolYearS == null) {
          schoolYearS = "";
        }
        schoolYearS = schoolYearS.trim();
        System.out.println();
        System.out.println("schoolYearS is:  "+schoolYearS);
        System.out.println();
        
        // Only the first row of the distinct district list is used, so when the year has several
        // districts, whichever row the database returns first becomes schoolDistrictS.
        String distS = "select distinct sydistrict from sysfile where syyear = ?";
        ResultSet distRS = null;
        
        try {
          System.out.println("query to fetch district is:  " + distS);
          PreparedStatement distPS = con.prepareStatement(distS);
          distPS.setString(1, schoolYearS);
          distRS = distPS.executeQuery();
          // first() both tests for a row and positions the cursor on it; with no row the district
          // keeps its earlier value, which at this point is the empty default.
          if (distRS != null && distRS.first()) {
            schoolDistrictS = distRS.getString("sydistrict");
          }
        }
        catch(Exception readdist) {
          System.out.println("exception readdist is:  " + readdist.toString());
        }
        // The close sits outside the query's try block; when the query failed distRS is still
        // null, and the exception from close is swallowed by the empty catch.
        try {
          distRS.close();
          distRS = null;
        }
        catch(Exception e) {
        }
        if (schoolDistrictS == null) {
          schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();
        
        // get list of schools
        schoolsV = getSchools();
        
        // getSchools returns one row of empty strings rather than an empty Vector when nothing was
        // read, so this test fires only on a null or truly empty result; the blank-row case is
        // caught later, because blank numbers are skipped and the 'No school to process set' check
        // then fails.
        if (schoolsV == null || schoolsV.size() < 1) {
          System.out.println("");
          System.out.println("**********************************************");
          System.out.println("PROGRAM WAS UNABLE TO READ ANY SCHOOL FROM THE");
          System.out.println("SPONSOR FILE, UNABLE TO RUN THIS PROGRAM");
          System.out.println("**********************************************");
          System.out.println("");
          // Returning here leaves filesselV as the empty Vector from its declaration, so the
          // constructor's following exportInfo call loops over nothing and writes no file.
          return;
        }
        
        // build vector to hold columns for each report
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
        // saveYrS keeps the trimmed year so getYears can still read it even though schoolYearS is
        // overwritten from tyrS below.
        saveYrS = schoolYearS;
      
        if (schoolDistrictS == null) {
          schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();
        
        // get current date
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        // Both the calendar and the formatter use the default time zone, so currDateS is the
        // host's local date at the moment of the run.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        sdf.setTimeZone(TimeZone.getDefault());
        currDateS = sdf.format(cal.getTime());
        currDateS = currDateS.trim();
        
        try {
          // In MM/dd/yyyy, index 6 starts the year, so characters 6 and 7 are its first two
          // digits: for a year written CCYY this yields CC. A failure only leaves centuryS empty,
          // which later skips the century suffix and empties the year description.
          centuryS = currDateS.substring(6, 8);
        }
        catch(Exception getcenturyerr) {
          System.out.println("");
          System.out.println("in method 'setupProgram()', exception 'getcenturyerr' is:  "+getcenturyerr.toString());
          getcenturyerr.printStackTrace();
          System.out.println("");
        }
        if (centuryS == null) {
          centuryS = "";
        }
        centuryS = centuryS.trim();
        // datecenturyS keeps the two bare century digits before centuryS is extended with the
        // school-year prefix further down.
        datecenturyS = centuryS;
        
        // The list order is the export order: Student comes before Lunch Codes and Personnel
        // before Class and Class Staff, and each later report reuses the result set already read
        // for the earlier one.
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
      
        String tyrS = "";
        String tdistS = "";
        String gdfS = "";
        String gdtS = "";
        
        // The tyrS, tdistS, gdfS and gdtS locals are checked first and copied back into the fields
        // only after every check has passed.
        tyrS = schoolYearS;
        tdistS = schoolDistrictS;
        // The grade range is fixed at -1 through 12 here; -1 lets students at the level that
        // getsponsorgrades reports as -1 pass the grade filter in the student and lunch-code
        // exports.
        gdfS = "-1";
        gdtS = "12";
        
        // first, make sure that all required fields have been set
        if (tyrS == null) {
          tyrS = "";
        }
        tyrS=tyrS.trim();
      
        if (tdistS == null) {
          tdistS = "";
        }
        tdistS=tdistS.trim();
      
        if (gdfS == null) {
          gdfS = "";
        }
        gdfS=gdfS.trim();
        
        if (gdtS == null) {
          gdtS = "";
        }
        gdtS=gdtS.trim();
        
        String oldschlistS = schinlistS;
        int spclocI = -10;
        fileselectedS = "";
        schinlistS = "";
      
        // build the list of schools to process
        try {
          // Each schoolsV row is a Vector whose element 0 is the school number; anything from its
          // first space onward is cut off, so a value such as '001 NAME' still yields '001'.
          for (int tI = 0;tI < schoolsV.size();tI++) {
            Vector stV = new Vector(1,1);
            stV = (Vector)schoolsV.elementAt(tI);
            String selschS = stV.elementAt(0).toString();
            if (selschS == null) {
              selschS = "";
            }
            selschS = selschS.trim();
          
            if (!selschS.equals("")) {
              try {
                spclocI = selschS.indexOf(" ", 0);
                if (spclocI > -1) {
                  selschS = selschS.substring(0, spclocI);
                }
              }
              catch(Exception extschnum) {
                System.out.println("");
                System.out.println("exception extschnum is:  "+extschnum.toString());
                System.out.println("was trying to extract school num from description");
                System.out.println("");
              }
            
              if (selschS == null) {
                selschS = "";
              }
              selschS = selschS.trim();
            
              // Each number is wrapped in single quotes and joined with commas: numbers 001 and
              // 002 give '001','002', and the parentheses are added only after validation
              // succeeds.
              if (!selschS.equals("")) {
                if (!schinlistS.equals("")) {
                  schinlistS += ",'" + selschS + "'";
                }
                else {
                  schinlistS = "'" + selschS + "'";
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
          // A failure while walking schoolsV stops setup before validation; filesselV is already
          // filled at this point, so exportInfo still runs with the fields set so far.
          return;
        }
        
        if (schinlistS == null) {
          schinlistS = "";
        }
        schinlistS = schinlistS.trim();

        // Each missing input appends its own line, so a single message lists every problem at
        // once, and any non-empty message ends setup before the fields are copied back.
        String errmsgS = "";
        
        if (tyrS.equals("")) {
          errmsgS += "\n- Year not set";
        }
        
        if (tdistS.equals("")) {
          errmsgS += "\n- District not set";
        }
        
        if (gdfS.equals("")) {
          errmsgS += "\n- Grade from not set";
        }
        
        if (gdtS.equals("")) {
          errmsgS += "\n- Grade to not set";
        }
        if (schinlistS.equals("")) {
          errmsgS += "\n- No school to process set";
        }
        
        if (!errmsgS.equals("")) {
          System.out.println("");
          errmsgS = "INVALID INPUT FOUND SCREEN:\n" + errmsgS + "\n\n" + "NO FILES CAN BE GENERATED\n";
          System.out.println(errmsgS);
          System.out.println("");
          return;
        }
        
        // The fields change only here, after validation: stugdFromS and stugdToS replace their
        // declared defaults -1 and 99 with -1 and 12.
        schoolYearS = tyrS;
        schoolDistrictS = tdistS;
        stugdFromS = gdfS;
        stugdToS = gdtS;
        
        // Adding the parentheses makes schinlistS usable directly after 'in'; with the two schools
        // above it becomes ('001','002').
        if (!schinlistS.equals("")) {
          schinlistS = "(" + schinlistS + ")";
        }
      
        // centuryS becomes the two century digits plus the first two school-year characters, so
        // century CC with school year AABB gives CCAA, the four-digit first year of that school
        // year.
        if (!centuryS.equals("") && !schoolYearS.equals("")) {
          String selyrS = schoolYearS.substring(0, 2);
          if (selyrS == null) {
            selyrS = "";
          }
          selyrS = selyrS.trim();
          
          if (!selyrS.equals("")) {
            centuryS = centuryS + selyrS;
          }
        }

        // the export directory is read from the first line of this file
        try {
          // Only the first line of the path file is read; a missing or unreadable file just prints
          // the exception and leaves exportpathS empty, so the default below applies.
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
        if (exportpathS == null) {
          exportpathS = "";
        }
        exportpathS = exportpathS.trim();
        // The default ends with a slash because exportVector concatenates the directory and file
        // name without inserting a separator.
        if (exportpathS.equals("")) {
          // default export directory
          exportpathS = "/tmp/";
        }
        
      } catch (Exception initEx) {
        // An unexpected exception ends setup with only this message; the constructor still goes on
        // to call exportInfo with whatever fields were already set.
        System.out.println("in setupProgram(), exception 'initEx' is:  " + initEx);
      }
    } 
    
    /**
     * Wraps GetCurrYear so callers always get a trimmed, non-null year; an empty string means no
     * year was found.
     */
    String getDate() {
      String year = "";
      GetCurrYear gy = new GetCurrYear();
      year = gy.getDate();
      if (year == null) {
        year = "";
      }
      year=year.trim();
      return year;
    }

    /**
     * Drives the export: for each name in filesselV it sets fileselectedS, lets readdatabases
     * fetch or reuse the rows that report needs, and on success calls the matching display method
     * with a fixed output file name. A failure on one report is printed and the loop continues
     * with the next.
     */
    void exportInfo() {
      try {
        // The loop below replaces each '/' of the run date with '_', so MM/dd/yyyy becomes
        // MM_dd_yyyy; a date without any slash leaves the placeholder text in place.
        String newdateS = "mm_dd_YYYY";
      
        // replace the '/' in the date with '_'
        try {
          int slashlocI = currDateS.indexOf("/", 0);
        
          if (slashlocI > -1) {
            String tdateS = currDateS;
            boolean stillhasslashesBool = true;
          
            do {
              String fS = "";
              String sS = "";
              // Splits around the current slash, rejoins the halves with '_', then searches again
              // from the start; with two slashes the loop runs twice and stops once no slash is
              // left.
              fS = tdateS.substring(0, slashlocI);
              sS = tdateS.substring(slashlocI + 1, tdateS.length());
            
              tdateS = fS + "_" + sS;

              slashlocI = tdateS.indexOf("/", 0);
            
              if (slashlocI < 0) {
                stillhasslashesBool = false;
              }
              fS = null;
              sS = null;
            }
            while (stillhasslashesBool);
            newdateS = tdateS;
          }
        }
        catch(Exception convertdatedelim) {
          System.out.println("exception convertdatedelim is:  "+convertdatedelim.toString());
        }
      
        // for each file selected - 
        for (int nrowI = 0; nrowI < filesselV.size(); nrowI++) {
          // fileselectedS is a field that readdatabases reads, so it must hold the current name
          // before that call.
          fileselectedS = "";
          try {
            fileselectedS = filesselV.elementAt(nrowI).toString();
            if (fileselectedS == null) {
              fileselectedS = "";
            }
            fileselectedS = fileselectedS.trim();
          
            // read databases
            boolean readokBool = readdatabases(currDateS);
      
            // A false result from readdatabases means a query failed or a required table had no
            // rows for the selection; the report is then skipped entirely and no file, not even an
            // empty one, is written for it.
            if (readokBool) {
              String outfileS = "";
          
              // display various output
              if (fileselectedS.equals("School")) {
                // Output names carry no directory or extension; exportVector adds the export
                // directory. A name in filesselV that matches no branch leaves outfileS empty, and
                // only the banner below is printed.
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
              System.out.println("JUST EXPORTED TABLE 'outfileS':  "+outfileS);
              System.out.println("*********************************************");
              System.out.println("");
        
              outfileS = null;
            }
          }
          catch(Exception exportactionerr) {
            // This catch covers one report only, so an exception while exporting one file does not
            // stop the remaining names from being processed.
            System.out.println("");
            System.out.println("in program 'stRenaissanceLearnCron, exception exportactionerr is:  "+exportactionerr.toString());
            System.out.println("WAS ATTEMPTING TO EXPORT A FILE");
            System.out.println("");
            exportactionerr.printStackTrace();
            System.out.println("");
          }
        }
      }
      catch(Exception exportactionerr) {
        System.out.println("");
        System.out.println("in program 'stRenaissanceLearnCron, exception exportactionerr is:  "+exportactionerr.toString());
        exportactionerr.printStackTrace();
      }
    }
    
    /**
     * Returns four school-year codes starting two years before saveYrS, each built from two
     * two-digit years that wrap past 99. For saveYrS 1011 the first two digits 10 are below 12, so
     * 100 is added and 2 subtracted, giving 108, which wraps to 8, producing 0809, 0910, 1011 and
     * 1112.
     */
    Vector getYears(Container inPane) {
      Vector yrsV = new Vector(1,1);
      
      try {
        int lastyr, nextyr;
        boolean useNextYrBool = false;

        // 2 years back, 4 years listed
        lastyr = Integer.parseInt(saveYrS.substring(0,2));

        // Adding 100 to small values keeps lastyr from going negative when 2 is subtracted; the
        // check at the top of the loop then brings it back under 100. For 12 or more nothing is
        // added: 12 gives 1011, 1112, 1213, 1314.
        if (lastyr < 12) {
          lastyr += 100;
        }
        lastyr-=2;

        for (int a = 0; a < 4 ; a++ ) {
          if (lastyr >= 100) {
            lastyr -= 100;
          }
              
          String stuyear = Integer.toString(lastyr);
          int yearLen = stuyear.length();
          for (int b=yearLen;b<2;b++) {
            stuyear = "0" + stuyear;
          }

          // nextyr wraps on its own, so the year after 99 prints as 00: starting from saveYrS 0001
          // the first code is 9899 and the second 9900.
          nextyr = lastyr + 1;
          if (nextyr >= 100) {
            nextyr -= 100;
          }
          String stunyear = Integer.toString(nextyr);
          yearLen = stunyear.length();
          for (int b=yearLen;b<2;b++) {
            stunyear = "0" + stunyear;
          }
          
          stuyear = stuyear + stunyear;
  
          if (stuyear == null) {
            stuyear = "";
          }
          stuyear=stuyear.trim();

          yrsV.addElement(stuyear);
          lastyr++;
        }
      } catch(Exception buildyrslist) {
        System.out.println("");
        System.out.println("in method 'getYears()', exception buildyrslist is:  "+buildyrslist.toString());
        buildyrslist.printStackTrace();
        System.out.println("");
        // On failure, for example when saveYrS is shorter than two characters or not numeric, one
        // empty entry is appended after whatever codes were already added.
        yrsV.addElement("");
      }
      return yrsV;
    }
    

    /**
     * Lists the distinct sponsor district codes for schoolYearS, sorted by the query. With no
     * rows, or when the query cannot run, the result is a single empty string; a failure while
     * reading rows keeps what was read up to that point.
     */
    Vector getDists(Container inPane) {
      Vector distV = new Vector(1,1);
      
      try {
        String queryS = "select distinct spdistrict from sponsor where spyear = ? order by spdistrict";
        
        ResultSet sponsordistRS = null;
      
        try {
          if (debugBool) {
            System.out.println("query to get districts for district combo is:  " + queryS);
          }

          PreparedStatement distPS = con.prepareStatement(queryS);
          distPS.setString(1, schoolYearS);
          sponsordistRS = distPS.executeQuery();
        }
        catch (Exception rsEx) {
          try {
            sponsordistRS.close();
            sponsordistRS = null;
          }
          catch(Exception e) {
          }
          
          System.out.println("");
          System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
          System.out.println("queryS is: " + queryS);
          rsEx.printStackTrace();
          System.out.println("");
          distV = new Vector(1,1);
          distV.addElement("");
          return distV;
        }

        try {
          // first() positions on the first row and the do-while reads it before calling next(), so
          // the first district is included and the loop ends when next() runs past the last row.
          if (sponsordistRS != null && sponsordistRS.first()) {
            do {
              String mDistS = sponsordistRS.getString("spdistrict");
              if (mDistS == null) {
                mDistS = "";
              }
              mDistS = mDistS.trim();
              distV.addElement(mDistS);
            } while (sponsordistRS.next());
          }
          else {
            distV = new Vector(1,1);
            distV.addElement("");
          }
        } catch (Exception processRSEx) {
          System.out.println("");
          System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
          System.out.println("");
        }

        try {
          sponsordistRS.close();
          sponsordistRS = null;
        }
        catch(Exception e) {
        }
      } catch (Exception e) {
        System.out.println("");
        System.out.println("Exception e is: " + e + " in - getDists");
        System.out.println("");
      }
      return distV;
    }
    

    /**
     * Returns the schools for the current year and district as two-element Vectors [number, name],
     * sorted by school number, with numbers left-padded with zeros to three characters so 7
     * becomes 007. Rows with a blank number are skipped, and every failure path, like an empty
     * result, returns one row of two empty strings.
     */
    Vector getSchools() {
      Vector schV = new Vector(1,1);

      try {
        String queryS = "select distinct spschool, spname from sponsor where spyear = ?" + 
                        " and spdistrict = ?" +
                        " order by spschool";
        
        ResultSet sponsorschRS = null;
        String nextSchNumS = "";
        String nextSchNameS = "";
      
        try {
          if (debugBool) {
            System.out.println("query to get schools for schoolcombo is:  " + queryS);
          }

          PreparedStatement schPS = con.prepareStatement(queryS);
          schPS.setString(1, schoolYearS);
          schPS.setString(2, schoolDistrictS);
          sponsorschRS = schPS.executeQuery();
        }
        catch (Exception rsEx) {
          System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
          System.out.println("queryS is: " + queryS);
      
          try {
            sponsorschRS.close();
            sponsorschRS = null;
          }
          catch(Exception e) {
          }
      
          // create one empty vector to display 
          schV = new Vector(1,1);
          Vector colsV = new Vector(1,1);
          colsV.addElement("");
          colsV.addElement("");
          schV.addElement(colsV);
          colsV = null;
          return schV;
        }

        try {
          // The cursor is rewound with first() and each row read before next(), the same do-while
          // shape used by every loop over a result set in this class.
          if (sponsorschRS != null && sponsorschRS.first()) {
            do {
              // get schoolnum
              nextSchNumS = sponsorschRS.getString("spschool");
              if (nextSchNumS == null) {
                nextSchNumS = "";
              }
              nextSchNumS = nextSchNumS.trim();

              // now, set num size
              if (!nextSchNumS.equals("")) {
                // Padding to three characters matches the padding the display methods apply to
                // school numbers from other tables, which is what lets displayschoolresults find a
                // name by plain string equality; numbers of three or more characters are left as
                // they are.
                if (nextSchNumS.length() < 3) {
                  do {
                    nextSchNumS = "0" + nextSchNumS;
                  }
                  while (nextSchNumS.length() < 3);
                }
              }
            
              nextSchNameS = sponsorschRS.getString("spname");
              if (nextSchNameS == null) {
                nextSchNameS = "";
              }
              nextSchNameS = nextSchNameS.trim();

              if (!nextSchNumS.equals("")) {
                Vector colsV = new Vector(1,1);
                colsV.addElement(nextSchNumS);
                colsV.addElement(nextSchNameS);
                schV.addElement(colsV);
                colsV = null;
              }
            
            } while (sponsorschRS.next());
          }
          else {
            // create one empty vector to display 
            schV = new Vector(1,1);
            Vector colsV = new Vector(1,1);
            colsV.addElement("");
            colsV.addElement("");
            schV.addElement(colsV);
            colsV = null;
          }
        } catch (Exception processRSEx) {
          System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
      
          // create one empty vector to display 
          schV = new Vector(1,1);
          Vector colsV = new Vector(1,1);
          colsV.addElement("");
          colsV.addElement("");
          schV.addElement(colsV);
          colsV = null;
        }
    
        try {
          sponsorschRS.close();
          sponsorschRS = null;
        }
        catch(Exception e) {
        }
      } catch (Exception e) {
        System.out.println("Exception e is: " + e + " in - getSchools");
      
        // create one empty vector to display 
        schV = new Vector(1,1);
        Vector colsV = new Vector(1,1);
        colsV.addElement("");
        colsV.addElement("");
        schV.addElement(colsV);
        colsV = null;
      }
      return schV;
    }
    

    // builds the column definitions (header, tip, size, class, title) for each report
    Vector buildtablevectors(int vecnumI) {
      // An unmatched vecnumI leaves returnV empty, which makes exportVector refuse that report for
      // having no headers. Only the header in position 0 is read back by the display methods, so
      // reordering the ncolI cases of a report reorders the columns of its export file.
      Vector returnV = new Vector(1,1);
      try {
        Vector colsV = new Vector(1,1);
        String titleS = "";
        
        switch(vecnumI) {
          case 1:   // school
                    // Headers are the keys the display methods compare with equals; renaming one
                    // here without the matching branch leaves each row with fewer values than
                    // headers, and exportVector then fails on the first row.
                    titleS = "SCHOOL REPORT";
                    
                    for (int ncolI = 0;ncolI < 4;ncolI++) {
                      String headS = "";
                      String tipS = "";
                      String sizeS = "";
                      
                      switch(ncolI) {
                        case 0:   headS = "SCH";
                                  tipS = "Description provided unique identifier";
                                  sizeS = "50";
                                  break;
                        case 1:   headS = "SCH NAME";
                                  tipS = "Full name of the school";
                                  sizeS = "200";
                                  break;
                        case 2:   headS = "LOW GD";
                                  tipS = "Lowest enrolled grade";
                                  sizeS = "60";
                                  break;
                        case 3:   headS = "UP GD";
                                  tipS = "Highest enrolled grade";
                                  sizeS = "50";
                                  break;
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
          case 2:   // school year                                              
                    titleS = "SCHOOL YEAR REPORT";
                    
                    // Five columns; displayschoolyearresults fills SCH YR with centuryS and YR
                    // DESC with the century-prefixed year range, both the same for every row.
                    for (int ncolI = 0;ncolI < 5;ncolI++) {
                      String headS = "";
                      String tipS = "";
                      String sizeS = "";
                      
                      switch(ncolI) {
                        case 0:   headS = "SCH";
                                  tipS = "Description provided unique identifier - school`s number";
                                  sizeS = "50";
                                  break;
                        case 1:   headS = "SCH YR";
                                  tipS = "School year session";
                                  sizeS = "60";
                                  break;
                        case 2:   headS = "YR DESC";
                                  tipS = "Description of school year";
                                  sizeS = "80";
                                  break;
                        case 3:   headS = "S DATE";
                                  tipS = "Starting date of school for the school year";
                                  sizeS = "80";
                                  break;
                        case 4:   headS = "E DATE";
                                  tipS = "Ending date of school for the school year";
                                  sizeS = "80";
                                  break;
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
          case 3:   // school period                                              
                    titleS = "SCHOOL PERIOD REPORT";
                    
                    // SCH PD ID receives the whole period label, while PD TYPE and PD DESC are cut
                    // from that same label in displayschoolperiodresults.
                    for (int ncolI = 0;ncolI < 7;ncolI++) {
                      String headS = "";
                      String tipS = "";
                      String sizeS = "";
                      
                      switch(ncolI) {
                        case 0:   headS = "SCH PD ID";
                                  tipS = "Provided unique identifier for the given school period.";
                                  sizeS = "200";
                                  break;
                        case 1:   headS = "SCH";
                                  // Tooltips may be HTML strings; they are only stored in the
                                  // column definition and are never written to any export file.
                                  String schtipS = "<html><body><br>Foreign key from School representing the<br>school associated with this school period.<br></body></html>";
                                  tipS = schtipS;
                                  sizeS = "30";
                                  break;
                        case 2:   headS = "YEAR ID";
                                  String yridtipS = "<html><body><br>Foreign key from cust_SchoolYear representing the<br>school year associated with this school period.<br></body></html>";
                                  tipS = yridtipS;
                                  sizeS = "60";
                                  break;
                        case 3:   headS = "PD TYPE";
                                  tipS = "Code representing the period type";
                                  sizeS = "70";
                                  break;
                        case 4:   headS = "PD DESC";
                                  tipS = "School period description";
                                  sizeS = "200";
                                  break;
                        case 5:   headS = "S DATE";
                                  tipS = "Start date of school period";
                                  sizeS = "80";
                                  break;
                        case 6:   headS = "E DATE";
                                  tipS = "End date of school period";
                                  sizeS = "80";
                                  break;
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
          case 4:   // student                                              
                    titleS = "STUDENT REPORT";
                    
                    // Eight columns in the order written to the student file; GRADE receives the
                    // stored stgrade text after truncation, not the parsed number.
                    for (int ncolI = 0;ncolI < 8;ncolI++) {
                      String headS = "";
                      String tipS = "";
                      String sizeS = "";
                      
                      switch(ncolI) {
                        case 0:   headS = "SCH";
                                  String schidtipS = "<html><body><br>Foreign key from School representing the<br>school associated with the student.<br></body></html>";
                                  tipS = schidtipS;
                                  sizeS = "30";
                                  break;
                        case 1:   headS = "SSN";
                                  tipS = "Student`s social security number";
                                  sizeS = "90";
                                  break;
                        case 2:   headS = "PREV ID";
                                  tipS = "Unique identifier for each student (sidno)";
                                  sizeS = "70";
                                  break;
                        case 3:   headS = "FNAME";
                                  tipS = "Student`s first name";
                                  sizeS = "100";
                                  break;
                        case 4:   headS = "MNAME";
                                  tipS = "Student`s middle name";
                                  sizeS = "100";
                                  break;
                        case 5:   headS = "LNAME";
                                  tipS = "Student`s last name";
                                  sizeS = "100";
                                  break;
                        case 6:   headS = "GENDER";
                                  tipS = "Student`s gender (M, F, U - undefined)";
                                  sizeS = "60";
                                  break;
                        case 7:   headS = "GRADE";
                                  tipS = "Student`s current grade level";
                                  sizeS = "60";
                                  break;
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
                    
          case 5:   // personnel                                              
                    titleS = "PERSONNEL REPORT";
                    
                    // POS ID has no source column; displaypersonnelresults writes the constant T
                    // for every personnel row.
                    for (int ncolI = 0;ncolI < 6;ncolI++) {
                      String headS = "";
                      String tipS = "";
                      String sizeS = "";
                      
                      switch(ncolI) {
                        case 0:   headS = "SCH";
                                  String schidtipS = "<html><body><br>Foreign key from School representing the<br>school associated with the personnel.<br></body></html>";
                                  tipS = schidtipS;
                                  sizeS = "30";
                                  break;
                        case 1:   headS = "PREV ID";
                                  tipS = "Provided unique identifier for each personnel (staff id)";
                                  sizeS = "70";
                                  break;
                        case 2:   headS = "FNAME";
                                  tipS = "Personnel`s first name";
                                  sizeS = "100";
                                  break;
                        case 3:   headS = "MNAME";
                                  tipS = "Personnel`s middle name";
                                  sizeS = "100";
                                  break;
                        case 4:   headS = "LNAME";
                                  tipS = "Personnel's last name";
                                  sizeS = "100";
                                  break;
                        case 5:   headS = "POS ID";
                                  String posidtipS = "<html><body><br>Representing the personnel roll:<br><br>T-teacher, J-Janitor, etc.<br></body></html>";
                                  tipS = posidtipS;
                                  sizeS = "60";
                                  break;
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
          case 6:   // course                                              
                    titleS = "COURSE REPORT";
                    
                    // COURSE ID is the course name and the two-character grade joined by a space,
                    // built the same way in the class report so both files carry identical ids.
                    for (int ncolI = 0;ncolI < 4;ncolI++) {
                      String headS = "";
                      String tipS = "";
                      String sizeS = "";
                      
                      switch(ncolI) {
                        case 0:   headS = "COURSE ID";
                                  tipS = "Provided unique identifier for each course - name and grade";
                                  sizeS = "150";
                                  break;
                        case 1:   headS = "SCH";
                                  String schidtipS = "<html><body><br>Foreign key from School representing the<br>school associated with the course.<br></body></html>";
                                  tipS = schidtipS;
                                  sizeS = "30";
                                  break;
                        case 2:   headS = "COURSE NAME";
                                  tipS = "Name of the course";
                                  sizeS = "150";
                                  break;
                        case 3:   headS = "GD LEVEL";
                                  tipS = "Code used to represent the grade level of the course";
                                  sizeS = "60";
                                  break;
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
          case 7:   // class                                              
                    titleS = "CLASS REPORT";
                    
                    // SCH PD ID receives S1 to S4, one class row for each semester flagged Y on
                    // the resource row.
                    for (int ncolI = 0;ncolI < 4;ncolI++) {
                      String headS = "";
                      String tipS = "";
                      String sizeS = "";
                      
                      switch(ncolI) {
                        case 0:   headS = "CLASS ID";
                                  tipS = "Provided unique identifier for the given class (section number)";
                                  sizeS = "60";
                                  break;
                        case 1:   headS = "SCH";
                                  String schidtipS = "<html><body><br>Foreign key from School representing the<br>school associated with the class.<br></body></html>";
                                  tipS = schidtipS;
                                  sizeS = "30";
                                  break;
                        case 2:   headS = "SCH PD ID";
                                  String schpdidtipS = "<html><body><br>Foreign key from School Period representing the<br>period type associated with this class (semester).<br></body></html>";
                                  tipS = schpdidtipS;
                                  sizeS = "70";
                                  break;
                        case 3:   headS = "COURSE ID";
                                  String crsidtipS = "<html><body><br>Foreign key from Course representing the<br>course associated with this class - name and grade.<br></body></html>";
                                  tipS = crsidtipS;
                                  sizeS = "150";
                                  break;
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
          case 8:   // class roster                                              
                    titleS = "CLASS ROSTER REPORT";
                    
                    // Three columns from the distinct schedprd rows: section, student id and
                    // school number.
                    for (int ncolI = 0;ncolI < 3;ncolI++) {
                      String headS = "";
                      String tipS = "";
                      String sizeS = "";
                      
                      switch(ncolI) {
                        case 0:   headS = "CLASS ID";
                                  String classidtipS = "<html><body><br>Foreign key from Class representing the<br>class student is enrolled in (section number).<br></body></html>";
                                  tipS = classidtipS;
                                  sizeS = "60";
                                  break;
                        case 1:   headS = "PREV ID";
                                  String previdtipS = "<html><body><br>Foreign key from Student representing the<br>student id associated to the class (sidno).<br></body></html>";
                                  tipS = previdtipS;
                                  sizeS = "60";
                                  break;
                        case 2:   headS = "SCH";
                                  String schidtipS = "<html><body><br>Combines with classid to make the record unique<br>per school (school number).<br></body></html>";
                                  tipS = schidtipS;
                                  sizeS = "60";
                                  break;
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
          case 9:   // class staff                                              
                    titleS = "CLASS STAFF REPORT";
                    
                    // STAFF POS ID is looked up in the manual section emp_classcode_conv using the
                    // first three characters of reobjfunct.
                    for (int ncolI = 0;ncolI < 4;ncolI++) {
                      String headS = "";
                      String tipS = "";
                      String sizeS = "";
                      
                      switch(ncolI) {
                        case 0:   headS = "CLASS ID";
                                  String classidtipS = "<html><body><br>Foreign key from Class representing the class<br>this staff teaches. (section number)<br></body></html>";
                                  tipS = classidtipS;
                                  sizeS = "60";
                                  break;
                        case 1:   headS = "SCH";
                                  String schidtipS = "<html><body><br>Combines with classid to make the record unique<br>per school (school number).<br></body></html>";
                                  tipS = schidtipS;
                                  sizeS = "30";
                                  break;
                        case 2:   headS = "PREV ID NUM";
                                  String previdtipS = "<html><body><br>Foreign key from Personnel representing the<br>identifier of the personnel member (staff id).<br></body></html>";
                                  tipS = previdtipS;
                                  sizeS = "80";
                                  break;
                        case 3:   headS = "STAFF POS ID";
                                  String posidtipS = "<html><body><br>Representing the personnel roll:<br><br>T-teacher, J-Janitor, etc.<br></body></html>";
                                  tipS = posidtipS;
                                  sizeS = "80";
                                  break;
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
          case 10: // lunch codes                                              
                    titleS = "LUNCH CODES REPORT";
                    // PROG DESC has no source column; displaylunchcodesresults derives it from the
                    // lunch code itself.
                    for (int ncolI = 0;ncolI < 4;ncolI++) {
                      String headS = "";
                      String tipS = "";
                      String sizeS = "";
                      
                      switch(ncolI) {
                        case 0:   headS = "PROG ID";
                                  String classidtipS = "<html><body><br>JPAMS Lunch Code Value (stlunch)<br></body></html>";
                                  tipS = classidtipS;
                                  sizeS = "60";
                                  break;
                        case 1:   headS = "PREV ID";
                                  String previdtipS = "<html><body><br>Unique identifier for each student (stsidno)<br></body></html>";
                                  tipS = previdtipS;
                                  sizeS = "80";
                                  break;
                        case 2:   headS = "PROG DESC";
                                  String posidtipS = "<html><body><br>Description of the lunch code<br></body></html>";
                                  tipS = posidtipS;
                                  sizeS = "125";
                                  break;
                        case 3:   headS = "SCH";
                                  String schidtipS = "<html><body><br>Foreign key from School representing the<br>school associated with the student (stschool)<br></body></html>";
                                  tipS = schidtipS;
                                  sizeS = "30";
                                  break;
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
        }
        
        colsV = null;
        titleS = null;
      }
      catch(Exception buildtblvector) {
        System.out.println("in method 'buildtablevectors', exception buildtblvector is:  "+buildtblvector.toString());
        buildtblvector.printStackTrace();
        // On an exception the partly built list is discarded, so the report gets no headers and
        // exportVector declines to write it.
        returnV = new Vector(1,1);
      }
      
      return returnV;
    }


    // writes the rows of indataV as '|' delimited lines into the export directory
    void exportVector(String fileName, Vector indataV, Vector inheadV) {
      
      // Each row of indataV must hold at least as many values as inheadV has entries, and values
      // past that count are ignored. Values are trimmed, stripped of '|' and joined with '|', so a
      // row [001, NAME] is written as 001|NAME followed by the line terminator.
      try {
        if (fileName == null) {
          fileName = "";
        }
        fileName = fileName.trim();
        
        // A blank name stops before any file is opened; every early exit in this method only
        // prints a banner and returns.
        if (fileName.equals("")) {
          System.out.println("**************************************************");
          System.out.println("UNABLE TO EXPORT THE DATA, INVALID EXPORT FILE 'NAME'");
          System.out.println("**************************************************");
          return;
        }

        System.out.println("**************************************************");
        System.out.println("GOING TO EXPORT FILENAME:  " + fileName);
        System.out.println("**************************************************");

        // Missing headers mean buildtablevectors produced nothing for this report, so no file is
        // created and any existing file of that name is left untouched.
        if (inheadV == null || inheadV.size() < 1) {
          System.out.println("**************************************************");
          System.out.println("UNABLE TO EXPORT THE DATA, INVALID HEADERS FOUND");
          System.out.println("FILENAME WAS:  " + fileName);
          System.out.println("**************************************************");
          return;
        }
        
        // The directory and name are joined as plain text, so exportpathS must end with a
        // separator: /tmp/ with rl-school-rep gives /tmp/rl-school-rep.
        fileName = exportpathS + fileName;
        
        if (fileName == null) {
          fileName = "";
        }
        fileName=fileName.trim();
        
        // Opening the FileWriter already creates or truncates the file, so an older export with
        // the same name is replaced; createNewFile then finds the file present, and the isFile
        // test is what confirms it exists.
        FileWriter myFile = new FileWriter(fileName);
      
        File outPut = new File(fileName);
        outPut.createNewFile();
        if (!outPut.isFile()) {
          System.out.println("**************************************************");
          System.out.println("UNABLE TO EXPORT THE DATA, UNABLE TO CREATE OUTPUTFILE");
          System.out.println("FILENAME WAS:  " + fileName);
          System.out.println("**************************************************");
          return;
        }
      
        PrintWriter pw;
  
        try {
          pw = new PrintWriter(myFile);
        }
        catch (Exception printWREx) {
          System.out.println("**************************************************");
          System.out.println("UNABLE TO EXPORT THE DATA, UNABLE TO WRITE TO OUTPUTFILE");
          System.out.println("FILENAME WAS:  " + fileName);
          System.out.println("**************************************************");
          return;
        }
      
        Vector tV;
        // The row count is taken before writing; the display methods always pass at least one row,
        // an all-empty one when they found no data, so a file written this way always has at least
        // one line.
        int rowcntI = indataV.size();
        tV = new Vector(1,1);
        
        // The first row is read only to size the line buffer; with an empty indataV the catch
        // leaves tV empty and the sizing loop below throws, which the outer catch reports after
        // the file has already been created.
        try {
          tV = (Vector)indataV.elementAt(0);
        }
        catch(Exception getfirstvecrecerr) {
          System.out.println("exception getfirstvecrecerr is:  "+getfirstvecrecerr.toString());
        }
        
        // The capacity is the sum of each trimmed first-row value plus two characters; it is only
        // a starting size, so longer later rows still fit.
        int ttllenI = 0;
        String valS = "";
        
        for(int col = 0; col < inheadV.size(); col++) {
          valS = tV.elementAt(col).toString();
        
          if (valS == null) {
            valS = "";
          }
          valS = valS.trim();
      
          ttllenI +=  valS.length() + 2; 
        }
      
        // emptyBool marks the first value of a line, so '|' goes before every value except the
        // first and no trailing delimiter is written; four empty values give the line |||.
        boolean emptyBool = true;
      
        // build and export the data
        for (int i = 0; i < rowcntI; i++) {
          StringBuffer outS = new StringBuffer(ttllenI);
          emptyBool = true;
          tV = new Vector(1,1);
        
          try {
            tV = (Vector)indataV.elementAt(i);
          }
          catch(Exception getfirstvecrecerr2) {
            System.out.println("exception getfirstvecrecerr2 is:  "+getfirstvecrecerr2.toString());
          }

          for(int col = 0; col < inheadV.size(); col++) {
            
            // elementAt throws when a row has fewer values than there are headers; the outer catch
            // then ends the export and prints the file name.
            valS = tV.elementAt(col).toString();
            
            if (valS == null) {
              valS = "";
            }
            valS = valS.trim();
            
            // remove any "|" within the data
            if (valS.indexOf("|", 0) > -1) {
              // Each pass removes the first remaining '|', so A|B|C becomes ABC after two passes;
              // this keeps the number of fields on each line equal to the number of headers.
              do {
                String e1S = "";
                String e2S = "";
                e1S = valS.substring(0, valS.indexOf("|", 0));
                e2S = valS.substring(valS.indexOf("|", 0) + 1, valS.length());
                valS = e1S + e2S;

                e1S = null;
                e2S = null;
              }
              while (valS.indexOf("|", 0) > -1);
            }

            if (!emptyBool) {
              outS.append("|" + valS);
            }
            else {
              emptyBool = false;
              outS.append(valS);
            }
          }
          
          // Each line ends with a carriage return alone, and print is used rather than println, so
          // the terminator does not depend on the platform.
          outS.append("\r");
          pw.print(outS);
          outS = null;
        }

        // The PrintWriter is flushed and closed first so buffered text reaches the file; closing
        // it also closes the FileWriter it wraps.
        try {
          pw.flush();
          pw.close();
          pw = null;
        }
        catch (Exception closeoldpw) {
          System.out.println("in method 'exportTable()', exception closeoldpw is:  "+closeoldpw.toString());
          closeoldpw.printStackTrace();
        }

        try {
          myFile.close();
          myFile = null;
        }
        catch (Exception closeoldmyFile) {
          System.out.println("in method 'exportTable()', exception closeoldmyFile is:  "+closeoldmyFile.toString());
          closeoldmyFile.printStackTrace();
        }

        try {
          outPut = null;
        }
        catch (Exception closeoldoutPut) {
          System.out.println("in method 'exportTable()', exception closeoldoutPut is:  "+closeoldoutPut.toString());
          closeoldoutPut.printStackTrace();
        }
  		
        System.out.println("**************************************************");
        System.out.println("SUCCESSFULY CREATED OUTPUT FILE WITH FOLLOWING NAME:");
        System.out.println("FILENAME WAS:  " + fileName);
        System.out.println("**************************************************");

        fileName = null;
      
      }
      catch(Exception allEx) {
        // Any failure after the file was opened lands here, after some lines may already have been
        // written, and only the message and the file name are printed.
        System.out.println("in 'exportTable()', exception allEx is:  "+allEx.toString());
        System.out.println("unable to create the export file");
        System.out.println("**************************************************");
        System.out.println("PROBLEM CREATING ONE OF THE EXPORT FILES...");
        try {
          System.out.println("FILENAME WAS:  " + fileName);
        }
        catch(Exception dispexpfnameerr) {
          System.out.println("in 'exportTable()', exception dispexpfnameerr is:  "+dispexpfnameerr.toString());
        }
        System.out.println("**************************************************");
      }
    }


    // reads the records needed for the currently selected file; the result sets are kept for later files
    boolean readdatabases(String asofdateS) {
      // Returns true only when every table the current report needs has at least one row; false
      // makes exportInfo skip the report. A table is queried at most once per run while its read
      // flag is set and its ResultSet is non-null, and the check with first() also rewinds that
      // set for the display method.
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

        if (asofdateS == null) {
          asofdateS = "";
        }
        asofdateS = asofdateS.trim();

        // decide which tables must be read for the selected file
        if (fileselectedS.equals("School") || fileselectedS.equals("School Year")) {
          // School and School Year share the calendar rows; Class, Class Staff and Personnel share
          // the resource rows; Student and Lunch Codes share the student rows. A report name not
          // listed leaves every flag false, and the method returns true without any query.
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

        // students
        if (stu0001Bool) {
          // A cached set is reused only after a successful read; a failed read returns before the
          // flag is set, so the next report that needs students queries again.
          if (!stu0001readBool || stu0001RS == null) {
            try {
              stu0001RS = null;
              // The school list is spliced in as text after 'in', so it must already carry its
              // parentheses; year and district are bound as parameters. The optional clause keeps
              // students whose stldate is null or later than the cutoff.
              selS = "select stschool,stssn,stsidno,stfname,stmidname,stlname,stgender,stgrade, stlunch from stu0001 where styear = ? and stdistrict = ? and stschool in "
                   + schinlistS;
              if (!asofdateS.equals("")) {
                // The third parameter exists only when a cutoff is given, so the setString call
                // for index 3 below must stay under the same condition.
                selS = selS + " and (stldate is null or stldate > ?) ";
              }
              // Ordering by school and SSN fixes the row order of both the student file and the
              // lunch-code file, since both are written from this set.
              selS = selS + " order by stschool,stssn";

              genPS = con.prepareStatement(selS);
              genPS.setString(1, schoolYearS);
              genPS.setString(2, schoolDistrictS);
              if (!asofdateS.equals("")) {
                genPS.setString(3, asofdateS);
              }

              if (debugBool) {
                System.out.println("query to get stu0001 records:  " + genPS.toString());
              }

              stu0001RS = genPS.executeQuery();
              stu0001readBool = true;
            }
            catch(Exception readstu0001err) {
              try {
                genPS.close();
                genPS = null;
              }
              catch(Exception e) {
              }
              System.out.println("in method 'readdatabases', exception 'readstu0001err' is:  "+readstu0001err.toString());
              readstu0001err.printStackTrace();
              return false;
            }
          }


          // An empty student set prints the year, district, schools and cutoff used, then skips
          // the report; the same check runs again when Lunch Codes reuses the cached set.
          if (stu0001RS == null || !stu0001RS.first()) {
            String msgS = "No student records were found for:\n\nYear:  " + schoolYearS + "\nDistrict:  "
                        + schoolDistrictS + "\nSchool(s):  " + schinlistS;
            if (!asofdateS.equals("")) {
              msgS = msgS + "\nActive only date:  " + asofdateS;
            }
            System.out.println("**************************************************");
            System.out.println(msgS);
            System.out.println("**************************************************");
            return false;
          }
        }

        selS = "";

        // active courses
        if (coursesBool) {
          if (!coursesreadBool || coursesRS == null) {
            try {
              coursesRS = null;
              // Unlike the other reads, this query binds no year, district or school: it returns
              // every course whose cocomm is null, empty, or does not contain the letter O,
              // ordered by course name and starting grade.
              selS = "select cogdfrom,cocorlocal,coschool,cocorcode from courses where (cocomm not like '%O%' or cocomm is null or cocomm = '') ";
              selS = selS + " order by cocorlocal,cogdfrom";

              genPS = con.prepareStatement(selS);

              if (debugBool) {
                System.out.println("query to get course master records:  " + genPS.toString());
              }

              coursesRS = genPS.executeQuery();
              coursesreadBool = true;
            }
            catch(Exception readcrserr) {
              try {
                genPS = null;
              }
              catch(Exception e) {
              }
              System.out.println("in method 'readdatabases', exception 'readcrserr' is:  "+readcrserr.toString());
              readcrserr.printStackTrace();
              return false;
            }
          }

          try {
            genPS = null;
          }
          catch(Exception e) {
          }

          if (coursesRS == null || !coursesRS.first()) {
            String msgS = "No ACTIVE course records were found.\n\n";
            System.out.println("**************************************************");
            System.out.println(msgS);
            System.out.println("**************************************************");
            return false;
          }
        }

        selS = "";

        // master schedule
        if (resourceBool) {
          if (!resourcereadBool || resourceRS == null) {
            try {
              resourceRS = null;
              // One resource row holds school, staff number, course, section, teacher, four
              // semester flags, grade and object function, and the three reports sharing it each
              // read different columns. Ordering by school, teacher and staff number places
              // repeated staff rows next to each other, which displaypersonnelresults relies on.
              selS = "select reschool,restaffnum,recourse,resection,reteacher,resemester,resemester2,resemester3,resemester4,regrade, reobjfunct from resource where reyear = ? and redistrict = ? and reschool in "
                   + schinlistS + " order by reschool,reteacher,restaffnum";

              genPS = con.prepareStatement(selS);
              genPS.setString(1, schoolYearS);
              genPS.setString(2, schoolDistrictS);

              if (debugBool) {
                System.out.println("query to get resource records:  " + genPS.toString());
              }

              resourceRS = genPS.executeQuery();
              resourcereadBool = true;
            }
            catch(Exception readresourceerr) {
              try {
                genPS.close();
                genPS = null;
              }
              catch(Exception e) {
              }
              System.out.println("in method 'readdatabases', exception 'readresourceerr' is:  "+readresourceerr.toString());
              readresourceerr.printStackTrace();
              return false;
            }
          }


          if (resourceRS == null || !resourceRS.first()) {
            String msgS = "No master schedule records were found for:\n\nYear:  " + schoolYearS
                        + "\nDistrict:  " + schoolDistrictS + "\nSchool(s):  " + schinlistS + "\n";
            System.out.println("**************************************************");
            System.out.println(msgS);
            System.out.println("**************************************************");
            return false;
          }
        }

        selS = "";

        // student schedules
        if (schedprdBool) {
          if (!schedprdreadBool || schedprdRS == null) {
            try {
              schedprdRS = null;
              // distinct removes repeated school, section and student combinations, so several
              // schedprd rows with the same three values become one roster line.
              selS = "select distinct scschool,scsec,scsidno from schedprd where scyear = ? and scdistrict = ? and scschool in "
                   + schinlistS + " order by scschool,scsidno,scsec";

              genPS = con.prepareStatement(selS);
              genPS.setString(1, schoolYearS);
              genPS.setString(2, schoolDistrictS);

              if (debugBool) {
                System.out.println("query to get schedprd records:  " + genPS.toString());
              }

              schedprdRS = genPS.executeQuery();
              schedprdreadBool = true;
            }
            catch(Exception readschedprdeerr) {
              try {
                genPS.close();
                genPS = null;
              }
              catch(Exception e) {
              }
              System.out.println("in method 'readdatabases', exception 'readschedprdeerr' is:  "+readschedprdeerr.toString());
              readschedprdeerr.printStackTrace();
              return false;
            }
          }


          if (schedprdRS == null || !schedprdRS.first()) {
            String msgS = "No student schedule records were found for:\n\nYear:  " + schoolYearS
                        + "\nDistrict:  " + schoolDistrictS + "\nSchool(s):  " + schinlistS + "\n";
            System.out.println("**************************************************");
            System.out.println(msgS);
            System.out.println("**************************************************");
            return false;
          }
        }

        selS = "";

        // school calendar
        if (calendarBool) {
          if (!calendarreadBool || calendarRS == null) {
            try {
              calendarRS = null;
              // Only cltype '10' rows are read, and distinct removes exact repeats of school,
              // start and end; a school with two such date ranges therefore yields two rows in
              // both the school and the school-year files.
              selS = "select distinct clschool,clstart,clend from calendar where clyear = ? and cldistrict = ? and clschool in "
                   + schinlistS + " and cltype = '10' "
                   + "order by clschool,clstart,clend";

              genPS = con.prepareStatement(selS);
              genPS.setString(1, schoolYearS);
              genPS.setString(2, schoolDistrictS);

              if (debugBool) {
                System.out.println("query to get calendar records:  " + genPS.toString());
              }

              calendarRS = genPS.executeQuery();
              calendarreadBool = true;
            }
            catch(Exception readcalendareerr) {
              try {
                genPS.close();
                genPS = null;
              }
              catch(Exception e) {
              }
              System.out.println("in method 'readdatabases', exception 'readcalendareerr' is:  "+readcalendareerr.toString());
              readcalendareerr.printStackTrace();
              return false;
            }
          }


          if (calendarRS == null || !calendarRS.first()) {
            String msgS = "No calendar file records were found for:\n\nYear:  " + schoolYearS + "\nDistrict:  "
                        + schoolDistrictS + "\nSchool(s):  " + schinlistS + "\n";
            System.out.println("**************************************************");
            System.out.println(msgS);
            System.out.println("**************************************************");
            return false;
          }
        }

        selS = "";

        // grading period dates
        if (switchesBool) {
          if (!switchesreadBool || switchesRS == null) {
            try {
              switchesRS = null;
              // Only swrectype '03' rows are read; each holds the schedule type and up to eight
              // grading-period start and end dates, which displayschoolperiodresults groups into
              // periods.
              selS = "select distinct swschool, swgpschedtype, swrectype,swgp1fromdate, swgp1thrudate,swgp2fromdate,swgp2thrudate,swgp3fromdate,swgp3thrudate,swgp4fromdate,swgp4thrudate,swgp5fromdate,swgp5thrudate,swgp6fromdate,swgp6thrudate, swgp7fromdate,swgp7thrudate,swgp8fromdate,swgp8thrudate from switches where swyear = ? and swdistrict = ? and swschool in "
                   + schinlistS + " and swrectype = '03' "
                   + "order by swschool, swgpschedtype,swgp1fromdate,"
                   + "swgp2fromdate,swgp3fromdate,swgp4fromdate,swgp5fromdate,"
                   + "swgp6fromdate,swgp7fromdate,swgp8fromdate";

              genPS = con.prepareStatement(selS);
              genPS.setString(1, schoolYearS);
              genPS.setString(2, schoolDistrictS);

              if (debugBool) {
                System.out.println("query to get switches records:  " + genPS.toString());
              }

              switchesRS = genPS.executeQuery();
              switchesreadBool = true;
            }
            catch(Exception readswitcheserr) {
              try {
                genPS.close();
                genPS = null;
              }
              catch(Exception e) {
              }
              System.out.println("in method 'readdatabases', exception 'readswitcheserr' is:  "+readswitcheserr.toString());
              readswitcheserr.printStackTrace();
              return false;
            }
          }


          if (switchesRS == null || !switchesRS.first()) {
            String msgS = "No switches records were found for:\n\nYear:  " + schoolYearS + "\nDistrict:  "
                        + schoolDistrictS + "\nSchool(s):  " + schinlistS + "\n";
            System.out.println("**************************************************");
            System.out.println(msgS);
            System.out.println("**************************************************");
            return false;
          }
        }

        try {
          genPS = null;
        }
        catch(Exception e) {
        }

        // Reached only after every table the current report needs was found to have at least one
        // row.
        return true;
      }
      catch(Exception readdbases) {
        System.out.println("in method 'readdatabases', exception 'readdbases' is:  "+readdbases.toString());
        readdbases.printStackTrace();
        System.out.println("**************************************************");
        System.out.println("PROBLEM FOUND WHILE READING DATA FROM THE DATABASES");
        System.out.println("EXCEPTION 'readdbases' is:  " + readdbases.toString());
        System.out.println("**************************************************");
        return false;
      }
    }

    
    /**
     * Sets the cached fields to null; the result sets and the connection are only dereferenced
     * here, not closed, and the setup and export methods would fail on the nulled fields if called
     * afterwards.
     */
    void closeall() {

      // first, clear current caches...
      try {
        schoolYearS = null;
        schoolDistrictS = null;
        saveYrS = null;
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
      catch(Exception closeallerr) {
        System.out.println("in method 'closeall', exception closeallerr is:  "+closeallerr.toString()); 
        closeallerr.printStackTrace(); 
      }
    }


    /**
     * Loads the PostgreSQL driver class and takes the connection from
     * pams.Master.getDRIVERCOConnection(); the local connection strings are not passed to that
     * call, and url is only printed. On failure the exception is printed and con stays null.
     */
    private void getConnection() {

      String url="jdbc:postgresql://localhost/pams";
      String user="postgres";
      String passwd="DB_PASSWORD";

      try {
        Class.forName("org.postgresql.Driver");

        System.out.print("Building Connection...");
        con = pams.Master.getDRIVERCOConnection();
        System.out.println("Connection has been build for url:  " + url);
      }
      catch (Exception e) {
        System.out.println("Error: " + e + " while building connection.");
        e.printStackTrace();
      }
    }


    /**
     * Writes one school row per calendar row: the padded school number, the name found in
     * schoolsV, and the lowest and highest grades from the sponsor table. Because the calendar set
     * holds distinct school, start and end combinations, a school with several calendar ranges
     * appears once per range.
     */
    void displayschoolresults(String inoutfileS) {
      try {
        Vector colsV;
        
        Vector tschoolV = new Vector(1,1);
        
        if (inoutfileS == null) {
          inoutfileS = "";
        }
        inoutfileS=inoutfileS.trim();
        
        try {
          // readdatabases already returned false for an empty calendar, so this check mainly
          // rewinds the cursor, which the school-year report may have left at the end.
          if (calendarRS != null && calendarRS.first()) {
            do {
              String schS = calendarRS.getString("clschool");
              if (schS == null) {
                schS = "";
              }
              schS=schS.trim();
						
              // now, set school size
              if (!schS.equals("")) {
                // Padding to three characters makes clschool comparable with the padded numbers in
                // schoolsV: 7 becomes 007, while longer values are left as they are.
                if (schS.length() < 3) {
                  do {
                    schS = "0" + schS;
                  }
                  while (schS.length() < 3);
                }
              }
           
              String schnameS = "";
						
              // Linear search of schoolsV by number; with no match the name stays empty and the
              // row is still written.
              try {	
                if (schoolsV != null && schoolsV.size() > 0) {
                  for (int sI = 0; sI < schoolsV.size(); sI++) {
                    Vector sV = new Vector(1,1);
                    sV = (Vector) schoolsV.elementAt(sI);
           
                    String schnumS = sV.elementAt(0).toString();
                    if (schnumS == null) {
                      schnumS = "";
                    }
                    schnumS=schnumS.trim();
				     
                    // get the school name from this vector
                    if (schnumS.equals(schS)) {
                      schnameS = sV.elementAt(1).toString();
                      break;
                    }
                  }
                }
              }
              catch(Exception readschname) {
                System.out.println("in method 'displayschoolresults', exception readschname is:  "+readschname.toString());
                readschname.printStackTrace();
              }
					        
              if (schnameS == null) {
                schnameS = "";
              }
              schnameS=schnameS.trim();
					        
              Vector gradesV = new Vector(1,1);
					        
              try {
                // One sponsor query runs per calendar row, bound with the padded school number as
                // spschool; the grades come back in ascending order.
                gradesV = getsponsorgrades(schoolYearS, schoolDistrictS, schS);
              }
              catch(Exception getschlowhigds) {
                System.out.println("in method 'displayschoolresults', exception getschlowhigds is:  "+getschlowhigds.toString());
                getschlowhigds.printStackTrace();
              }
					        
              String lowS = "";
              String highS = "";
					        
              // Because getsponsorgrades adds grades from lowest to highest, the first element is
              // the low grade and the last the high one; a school offering only grade 05 gets 05
              // in both columns, and no sponsor row leaves both empty.
              if (gradesV != null && gradesV.size() > 0) {
                lowS = gradesV.elementAt(0).toString();
                highS = gradesV.elementAt(gradesV.size() - 1).toString();
              }
					        
              if (lowS == null) {
                lowS = "";
              }
              lowS=lowS.trim();
					        
              if (highS == null) {
                highS = "";
              }
              highS=highS.trim();
					        
              // add leading zero to grade level
              if (!lowS.equals("")) {
                // Values from getsponsorgrades are already two characters, including -1, so this
                // padding only changes single-character values.
                if (lowS.length() < 2) {
                  lowS = "0" + lowS;
                }
              }
					        
              if (!highS.equals("")) {
                if (highS.length() < 2) {
                  highS = "0" + highS;
                }
              }
           
              // create a new vector and add one column to it
              colsV = new Vector(1,1);
           
              // limit the field values to the columns data size
              schS = truncvals(schS, 20);
              schnameS = truncvals(schnameS, 50);
              lowS = truncvals(lowS, 5);
              highS = truncvals(highS, 5);
						
              // Values are placed by matching header text, so each row follows the column order of
              // schoolRptinfoV; a header without a branch here leaves the row one value short.
              for (int nI = 0; nI < schoolRptinfoV.size(); nI++) {
                Vector rptV = (Vector)schoolRptinfoV.elementAt(nI);
                String hS = rptV.elementAt(0).toString();
                if (hS == null) {
                  hS = "";
                }
                hS=hS.trim();
                rptV = null;
		            
                // if the order or size of the columns changes, it must be corrected here correspondingly
                if (hS.equals("SCH")) {
                  colsV.addElement(schS);
                }
                else if (hS.equals("SCH NAME")) {
                  colsV.addElement(schnameS);
                }
                else if (hS.equals("LOW GD")) {
                  colsV.addElement(lowS);
                }
                else if (hS.equals("UP GD")) {
                  colsV.addElement(highS);
                }
              }
           
              tschoolV.addElement(colsV);
              colsV = null;
					        
            } while (calendarRS.next());
          }  
	
          // if there are no records to display, do just 1 empty row
          if (tschoolV == null || tschoolV.size() < 1) {
            // create one empty vector to display 
            colsV = new Vector(1,1);
            // The all-empty row gives exportVector one line of empty fields, so the file is still
            // written when there was no data; with four columns that line is three '|' characters.
            for (int nI = 0; nI < schoolRptinfoV.size(); nI++) {
              colsV.addElement("");
            }
            tschoolV.addElement(colsV);
            colsV = null;
          }
				
          try {
            exportVector(inoutfileS, tschoolV, schoolRptinfoV);
          }
          catch(Exception disptblerr) {
            System.out.println("in method 'displayschoolresults', exception 'disptblerr' is:  "+disptblerr.toString());
            disptblerr.printStackTrace();
          }
   
        } catch(Exception testschrserr) {
          System.out.println("in method 'displayschoolresults', exception 'testschrserr' is:  "+testschrserr.toString());
          testschrserr.printStackTrace();
        }
		
      } catch(Exception displayschoolresultserr) {
        System.out.println("in method 'displayschoolresults', exception 'displayschoolresultserr' is:  "+displayschoolresultserr.toString());
        displayschoolresultserr.printStackTrace();
      }
    }

    /**
     * Reads the sponsor row for one year, district and school and returns the grades flagged 'Y'
     * as text in ascending order: '-1' once if any of the four pre-kindergarten flags is Y, then
     * '00' to '12'. For flags Y on spgrpk, spgr0 and spgr5 the result is -1, 00, 05. No row, a
     * failed query or a read error returns an empty Vector.
     */
    Vector getsponsorgrades(String inyrS, String indistS, String inschnumS) {
        PreparedStatement ps = null;
        ResultSet sprs = null;
        Vector spgradesV = new Vector(1,1);
        
        try {
          
          if (inyrS == null) {
            inyrS = "";
          }
          inyrS=inyrS.trim();
          
          if (indistS == null) {
            indistS = "";
          }
          indistS=indistS.trim();
          
          if (inschnumS == null) {
            inschnumS = "";
          }
          inschnumS=inschnumS.trim();

          String queryS = "select spgrse,  spgrpkinf, spgrpkse, spgrpk, spgr0, spgr1, spgr2, spgr3, spgr4, "
                        + "spgr5, spgr6, spgr7, spgr8, spgr9, "
                        + "spgr10, spgr11, spgr12 "
                        + "from sponsor where " 
                        + "spyear=? and spdistrict=? and spschool=?";
          
          ps = con.prepareStatement(queryS);
  
          ps.setString(1, inyrS);
          ps.setString(2, indistS);
          ps.setString(3, inschnumS);
  
          System.out.println("query to get sponsor grades:  " + ps.toString());
  
          sprs = ps.executeQuery();
          
        }
        catch (Exception rsEx) {
          System.out.println("in method 'getsponsorgrades'");
          System.out.println( "exception found while getting school's grades:");
          System.out.println("exception rsEx is:  "+rsEx.toString());
          sprs = null;
        }
         
        try {
          // Only the first sponsor row is read if several match the year, district and school.
          if (sprs != null && sprs.first() ) {
            String pk1S = "";
            String pk2S = "";
            String pk3S = "";
            String pk4S = "";
              
            pk1S = sprs.getString("spgrse");
            if (pk1S == null) {
              pk1S = "";
            }
            pk1S=pk1S.trim();

            pk2S = sprs.getString("spgrpkinf");
            if (pk2S == null) {
              pk2S = "";
            }
            pk2S=pk2S.trim();

            pk3S = sprs.getString("spgrpkse");
            if (pk3S == null) {
              pk3S = "";
            }
            pk3S=pk3S.trim();

            pk4S = sprs.getString("spgrpk");
            if (pk4S == null) {
              pk4S = "";
            }
            pk4S=pk4S.trim();
              
            // any pre-kindergarten grade counts as grade -1
            if (pk1S.equals("Y") || pk2S.equals("Y") || pk3S.equals("Y") || pk4S.equals("Y")) {
              spgradesV.addElement("-1");
            }
              
            String tmpS = sprs.getString("spgr0");
            if (tmpS == null) {
              tmpS = "";
            }
            tmpS=tmpS.trim();
            if (tmpS.equals("Y")) {
              spgradesV.addElement("00");
            }

            tmpS = sprs.getString("spgr1");
            if (tmpS == null) {
              tmpS = "";
            }
            tmpS=tmpS.trim();
            if (tmpS.equals("Y")) {
              spgradesV.addElement("01");
            }

            tmpS = sprs.getString("spgr2");
            if (tmpS == null) {
              tmpS = "";
            }
            tmpS=tmpS.trim();
            if (tmpS.equals("Y")) {
              spgradesV.addElement("02");
            }

            tmpS = sprs.getString("spgr3");
            if (tmpS == null) {
              tmpS = "";
            }
            tmpS=tmpS.trim();
            if (tmpS.equals("Y")) {
              spgradesV.addElement("03");
            }

            tmpS = sprs.getString("spgr4");
            if (tmpS == null) {
              tmpS = "";
            }
            tmpS=tmpS.trim();
            if (tmpS.equals("Y")) {
              spgradesV.addElement("04");
            }

            tmpS = sprs.getString("spgr5");
            if (tmpS == null) {
              tmpS = "";
            }
            tmpS=tmpS.trim();
            if (tmpS.equals("Y")) {
              spgradesV.addElement("05");
            }

            tmpS = sprs.getString("spgr6");
            if (tmpS == null) {
              tmpS = "";
            }
            tmpS=tmpS.trim();
            if (tmpS.equals("Y")) {
              spgradesV.addElement("06");
            }

            tmpS = sprs.getString("spgr7");
            if (tmpS == null) {
              tmpS = "";
            }
            tmpS=tmpS.trim();
            if (tmpS.equals("Y")) {
              spgradesV.addElement("07");
            }

            tmpS = sprs.getString("spgr8");
            if (tmpS == null) {
              tmpS = "";
            }
            tmpS=tmpS.trim();
            if (tmpS.equals("Y")) {
              spgradesV.addElement("08");
            }

            tmpS = sprs.getString("spgr9");
            if (tmpS == null) {
              tmpS = "";
            }
            tmpS=tmpS.trim();
            if (tmpS.equals("Y")) {
              spgradesV.addElement("09");
            }

            tmpS = sprs.getString("spgr10");
            if (tmpS == null) {
              tmpS = "";
            }
            tmpS=tmpS.trim();
            if (tmpS.equals("Y")) {
              spgradesV.addElement("10");
            }

            tmpS = sprs.getString("spgr11");
            if (tmpS == null) {
              tmpS = "";
            }
            tmpS=tmpS.trim();
            if (tmpS.equals("Y")) {
              spgradesV.addElement("11");
            }

            tmpS = sprs.getString("spgr12");
            if (tmpS == null) {
              tmpS = "";
            }
            tmpS=tmpS.trim();
            if (tmpS.equals("Y")) {
              spgradesV.addElement("12");
            }

          }
          else {
            System.out.println("in method 'getsponsorgrades'");
            System.out.println("Unable to access the sponsor records");
            
            spgradesV = new Vector(1,1);
          }
        }
        catch(Exception getgrades) {
          System.out.println("in method 'getsponsorgrades'"); 
          System.out.println("exception getgrades is:  "+getgrades.toString());
          System.out.println("tried to read in all sponsor database grades"); 
            
          spgradesV = new Vector(1,1);
        }
        
        // The statement and result set are closed in separate try blocks, so a null left by a
        // failed query does not stop the other close.
        try {
          ps.close();
          ps = null;
        }
        catch(Exception e) {
        }

        try {
          sprs.close();
          sprs = null;
        }
        catch(Exception e) {
        }

        return spgradesV;
    }

    /**
     * Writes one school-year row per calendar row with the school number, centuryS as the year id,
     * a year description, and the calendar start and end converted to mm/dd/yyyy. The description
     * and year id are computed once before the loop because they do not depend on the row.
     */
    void displayschoolyearresults(String inoutfileS) {
      try {
        Vector colsV;
        Vector tschoolV = new Vector(1,1);
        if (inoutfileS == null) {
          inoutfileS = "";
        }
        inoutfileS=inoutfileS.trim();
        
        try {
          // readdatabases already rejected an empty calendar, so this test mainly rewinds the
          // cursor after the school report has walked it to the end.
          if (calendarRS != null && calendarRS.first()) {
            String yrdescS = "";
                  
            // now, create year description
            if (!datecenturyS.equals("") && !schoolYearS.equals("")) {
              try {
                String fyrS = "";
                String tyrS = "";
		            		    
                // With century CC and school year AABB the description is CCAA-CCBB; a school year
                // shorter than two characters throws, and the description is left empty.
                fyrS = schoolYearS.substring(0, 2);
                tyrS = schoolYearS.substring(2, schoolYearS.length());
					             
                yrdescS = datecenturyS + fyrS + "-" + datecenturyS + tyrS;
              }
              catch(Exception createyrdesc) {
                yrdescS = "";
                System.out.println("in method 'displayschoolyearresults', exception 'createyrdesc' is:  "+createyrdesc.toString());
                createyrdesc.printStackTrace();
              }
            }
				    
            if (yrdescS == null) {
              yrdescS = "";
            }
            yrdescS=yrdescS.trim();
				    
            yrdescS = truncvals(yrdescS, 50);
				        
            // centuryS holds at most four characters, so the 20-character limit never shortens it.
            String centS = truncvals(centuryS, 20);
		            
            if (centS == null) {
              centS = "";
            }
            centS=centS.trim();
				    
            do {
              // clschool is exported as stored here, without the three-digit padding that the
              // other reports apply to school numbers.
              String schnumS = calendarRS.getString("clschool");
              if (schnumS == null) {
                schnumS = "";
              }
              schnumS=schnumS.trim();
            
              String sdateS = calendarRS.getString("clstart");
              if (sdateS == null) {
                sdateS = "";
              }
              sdateS=sdateS.trim();
    
              String edateS = calendarRS.getString("clend");
              if (edateS == null) {
                edateS = "";
              }
              edateS=edateS.trim();
                
              try {
                // Each date becomes mm/dd/yyyy, for example yyyy-mm-dd turns into mm/dd/yyyy; an
                // empty date stays empty.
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
              sdateS=sdateS.trim();
    
              if (edateS == null) {
                edateS = "";
              }
              edateS=edateS.trim();
                
              // create a new vector and add one column to it
              colsV = new Vector(1,1);
                
              // limit the field values to the columns data size
              schnumS = truncvals(schnumS, 20);
              sdateS = truncvals(sdateS, 10);
              edateS = truncvals(edateS, 10);
				
              for (int nI = 0; nI < schoolyearRptinfoV.size(); nI++) {
                Vector rptV = (Vector)schoolyearRptinfoV.elementAt(nI);
                    
                String hS = rptV.elementAt(0).toString();
                if (hS == null) {
                  hS = "";
                }
                hS=hS.trim();
                rptV = null;
                    
                // if the order or size of the columns changes, it must be corrected here correspondingly
                if (hS.equals("SCH")) {
                  colsV.addElement(schnumS);
                }
                else if (hS.equals("SCH YR")) {
                  colsV.addElement(centS);
                }
                else if (hS.equals("YR DESC")) {
                  colsV.addElement(yrdescS);
                }
                else if (hS.equals("S DATE")) {
                  colsV.addElement(sdateS);
                }
                else if (hS.equals("E DATE")) {
                  colsV.addElement(edateS);
                }
              }
  				
              tschoolV.addElement(colsV);
              colsV = null;
                
            } while (calendarRS.next());
          }  

          // if there are no records to display, do just 1 empty row
          if (tschoolV == null || tschoolV.size() < 1) {
            // create one empty vector to display 
            colsV = new Vector(1,1);
            for (int nI = 0; nI < schoolyearRptinfoV.size(); nI++) {
              colsV.addElement("");
            }
            tschoolV.addElement(colsV);
            colsV = null;
          }

          try {
            exportVector(inoutfileS, tschoolV, schoolyearRptinfoV);
          }
          catch(Exception disptblerr) {
            System.out.println("in method 'displayschoolyearresults', exception 'disptblerr' is:  "+disptblerr.toString());
            disptblerr.printStackTrace();
          }
    
        }       
        catch(Exception testschyearcalerr) {
          System.out.println("in method 'displayschoolyearresults', exception 'testschyearcalerr' is:  "+testschyearcalerr.toString());
          testschyearcalerr.printStackTrace();
        }
    
      } catch(Exception displayschoolyearresultserr) {
        System.out.println("in method 'displayschoolyearresults', exception 'displayschoolyearresultserr' is:  "+displayschoolyearresultserr.toString());
        displayschoolyearresultserr.printStackTrace();
      }
    }

    
    /**
     * Turns each switches row into two or four period rows labelled S1 to S4, depending on the
     * grading-period schedule type, with dates converted to mm/dd/yyyy. Rows with a blank schedule
     * type produce nothing.
     */
    void displayschoolperiodresults(String inoutfileS) {
      try {
        Vector colsV;
        Vector tschoolV = new Vector(1,1);
        if (inoutfileS == null) {
          inoutfileS = "";
        }
        inoutfileS=inoutfileS.trim();
        
        try {
          if (switchesRS != null && switchesRS.first()) {
            // Each label is a type code, '=', and a description: PD TYPE takes characters 0-1,
            // such as S1, and PD DESC everything from index 3, such as FIRST SEMESTER. The labels
            // are 17 or 18 characters, so the 20-character limit leaves them whole.
            String s1S = "S1=FIRST SEMESTER";
            String s2S = "S2=SECOND SEMESTER";
            String s3S = "S3=THIRD SEMESTER";
            String s4S = "S4=FOURTH SEMESTER";
                  
            String schperiodidS = "";
            String pdsdateS = "";
            String pdedateS = "";
                  
            do {
              String sdate1S = "";
              String edate1S = "";
              String sdate2S = "";
              String edate2S = "";
              String sdate3S = "";
              String edate3S = "";
              String sdate4S = "";
              String edate4S = "";
              String sdate5S = "";
              String edate5S = "";
              String sdate6S = "";
              String edate6S = "";
              String sdate7S = "";
              String edate7S = "";
              String sdate8S = "";
              String edate8S = "";
              String s1sdateS = "";
              String s1edateS = "";
              String s2sdateS = "";
              String s2edateS = "";
              String s3sdateS = "";
              String s3edateS = "";
              String s4sdateS = "";
              String s4edateS = "";
           
              // get school period type
              String schedtypeS = switchesRS.getString("swgpschedtype");
              // The schedule type decides both which grading periods are grouped together and how
              // many rows the switches row produces.
              if (schedtypeS == null) {
                schedtypeS = "";
              }
              schedtypeS=schedtypeS.trim();
					
              if (!schedtypeS.equals("")) {
                String schS = switchesRS.getString("swschool");
                if (schS == null) {
                  schS = "";
                }
                schS=schS.trim();
            
                // now, set school size
                if (!schS.equals("")) {
                  if (schS.length() < 3) {
                    do {
                      schS = "0" + schS;
                    }
                    while (schS.length() < 3);
                  }
                }
            
                // get period dates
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
					                        
                // Missing grading-period dates become empty strings; an empty date passes through
                // formatDateForOutput unchanged and is exported as an empty field.
                if (sdate1S == null) {
                  sdate1S = "";
                }
                sdate1S=sdate1S.trim();
					    
                if (edate1S == null) {
                  edate1S = "";
                }
                edate1S=edate1S.trim();
					    
                if (sdate2S == null) {
                  sdate2S = "";
                }
                sdate2S=sdate2S.trim();
					    
                if (edate2S == null) {
                  edate2S = "";
                }
                edate2S=edate2S.trim();
					    
                if (sdate3S == null) {
                  sdate3S = "";
                }
                sdate3S=sdate3S.trim();
					    
                if (edate3S == null) {
                  edate3S = "";
                }
                edate3S=edate3S.trim();
					    
                if (sdate4S == null) {
                  sdate4S = "";
                }
                sdate4S=sdate4S.trim();
					    
                if (edate4S == null) {
                  edate4S = "";
                }
                edate4S=edate4S.trim();
            
                if (sdate5S == null) {
                  sdate5S = "";
                }
                sdate5S=sdate5S.trim();
					   
                if (edate5S == null) {
                  edate5S = "";
                }
                edate5S=edate5S.trim();
					 
                if (sdate6S == null) {
                  sdate6S = "";
                }
                sdate6S=sdate6S.trim();
					    
                if (edate6S == null) {
                  edate6S = "";
                }
                edate6S=edate6S.trim();
					    
                if (sdate7S == null) {
                  sdate7S = "";
                }
                sdate7S=sdate7S.trim();
					   
                if (edate7S == null) {
                  edate7S = "";
                }
                edate7S=edate7S.trim();
					   
                if (sdate8S == null) {
                  sdate8S = "";
                }
                sdate8S=sdate8S.trim();
					    
                if (edate8S == null) {
                  edate8S = "";
                }
                edate8S=edate8S.trim();
					                        
                // based on the school period type, build the period start and end dates
                int numrecsI = 2;
                // Type 8 takes each period's start from an odd grading period and its end from the
                // next even one, so S2 runs from the start of grading period 3 to the end of
                // grading period 4.
                if (schedtypeS.equals("8")) {
                  // quarter format school - grading periods are paired into four periods
                  s1sdateS = sdate1S;
                  s1edateS = edate2S;
							
                  s2sdateS = sdate3S;
                  s2edateS = edate4S;
	
                  s3sdateS = sdate5S;
                  s3edateS = edate6S;
									
                  s4sdateS = sdate7S;
                  s4edateS = edate8S;
							
                  numrecsI = 4;
                }
                else if (schedtypeS.equals("6")) {
                  // tri-semester format school - grading periods 1-3 and 4-6 make two periods
                  s1sdateS = sdate1S;
                  s1edateS = edate3S;
							
                  s2sdateS = sdate4S;
                  s2edateS = edate6S;
							
                  // Only S1 and S2 are produced for type 6; grading periods 7 and 8 are not read
                  // for these schools.
                  numrecsI = 2;
                }
                else {
                  // semester format school - each of the first four grading periods is one period
                  s1sdateS = sdate1S;
                  s1edateS = edate1S;
							
                  s2sdateS = sdate2S;
                  s2edateS = edate2S;
	
                  s3sdateS = sdate3S;
                  s3edateS = edate3S;
									
                  s4sdateS = sdate4S;
                  s4edateS = edate4S;
							
                  // Any type other than 8 or 6, including unknown values, uses this one-to-one
                  // layout for four rows; grading periods 5 to 8 are ignored.
                  numrecsI = 4;
                }
					                        
                colsV = new Vector(1,1);
					    
                // limit sch num value
                schS = truncvals(schS, 20);
		               
                // nxtrecI selects the label and dates of each period in turn; with numrecsI 2 only
                // cases 0 and 1 run.
                for (int nxtrecI = 0; nxtrecI < numrecsI; nxtrecI++) {
                  switch (nxtrecI) {
                    // semester 1
                    case 0: 
                            schperiodidS = s1S;
                            pdsdateS = s1sdateS;
                            pdedateS = s1edateS;
                            break;
                    // semester 2
                    case 1: 
                            schperiodidS = s2S;
                            pdsdateS = s2sdateS;
                            pdedateS = s2edateS;
                            break;
                    // semester 3
                    case 2: 
                            schperiodidS = s3S;
                            pdsdateS = s3sdateS;
                            pdedateS = s3edateS;
                            break;
                    // semester 4
                    case 3: 
                            schperiodidS = s4S;
                            pdsdateS = s4sdateS;
                            pdedateS = s4edateS;
                            break;
                  }
              
                  // limit school period type value
                  schperiodidS = truncvals(schperiodidS, 20);
   		                   
                  // centuryS is the YEAR ID of every period row, the same value for all schools.
                  String centS = truncvals(centuryS, 20);
                  if (centS == null) {
                    centS = "";
                  }
                  centS=centS.trim();
				    
                  try {
                    // Dates are converted for each emitted row; an empty grading-period date
                    // yields an empty field.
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
                  pdsdateS=pdsdateS.trim();
				        
                  if (pdedateS == null) {
                    pdedateS = "";
                  }
                  pdedateS=pdedateS.trim();
				        
                  // limit start and end date values
                  pdsdateS = truncvals(pdsdateS, 10);
                  pdedateS = truncvals(pdedateS, 10);
              
                  // create a new vector and add one column to it
                  colsV = new Vector(1,1);
              
                  for (int nI = 0; nI < schperiodRptinfoV.size(); nI++) {
                    Vector rptV = (Vector)schperiodRptinfoV.elementAt(nI);
                    String hS = rptV.elementAt(0).toString();
                    if (hS == null) {
                      hS = "";
                    }
                    hS=hS.trim();
                    rptV = null;
                    
                    // if the order or size of the columns changes, it must be corrected here correspondingly
                    if (hS.equals("SCH PD ID")) {
                      colsV.addElement(schperiodidS);
                    }
                    else if (hS.equals("SCH")) {
                      colsV.addElement(schS);
                    }
                    else if (hS.equals("YEAR ID")) {
                      colsV.addElement(centS);
                    }
                    else if (hS.equals("PD TYPE")) {
                      String pdtypeS = "";
                    			
                      try {
                        // Characters 0 and 1 of the label are the period type, for example S3 from
                        // S3=THIRD SEMESTER.
                        pdtypeS = schperiodidS.substring(0, 2);
                      }
                      catch(Exception parsesemfortype) {
                        System.out.println("exception parsesemfortype is:  "+parsesemfortype.toString());
                      }
                                
                      // limit period type value
                      pdtypeS = truncvals(pdtypeS, 20);

                      colsV.addElement(pdtypeS);
                    }
                    else if (hS.equals("PD DESC")) {
                      String pddescS = "";
                      try {
                        // Index 3 skips the two-character type and the '=' sign, leaving only the
                        // description.
                        pddescS = schperiodidS.substring(3, schperiodidS.length());
                      }
                      catch(Exception parsesemfordesc) {
                        System.out.println("exception parsesemfordesc is:  "+parsesemfordesc.toString());
                      }

                      // limit period desc value
                      pddescS = truncvals(pddescS, 50);
                    			
                      colsV.addElement(pddescS);
                    }
                    else if (hS.equals("S DATE")) {
                      colsV.addElement(pdsdateS);
                    }
                    else if (hS.equals("E DATE")) {
                      colsV.addElement(pdedateS);
                    }
                  }
              
                  tschoolV.addElement(colsV);
                  colsV = null;
                }
              }
              
            } while (switchesRS.next());
          }
        
          // if there are no records to display, do just 1 empty row
          if (tschoolV == null || tschoolV.size() < 1) {
            // create one empty vector to display 
            colsV = new Vector(1,1);
            for (int nI = 0; nI < schperiodRptinfoV.size(); nI++) {
              colsV.addElement("");
            }
            tschoolV.addElement(colsV);
            colsV = null;
          }
      	
          try {
            exportVector(inoutfileS, tschoolV, schperiodRptinfoV);
          }
          catch(Exception disptblerr) {
            System.out.println("in method 'displayschoolperiodresults', exception 'disptblerr' is:  "+disptblerr.toString());
            disptblerr.printStackTrace();
          }
    
        }
        catch(Exception testschpdrserr) {
          System.out.println("in method 'displayschoolperiodresults', exception 'testschpdrserr' is:  "+testschpdrserr.toString());
          testschpdrserr.printStackTrace();
        }
          
      }
      catch(Exception displayschoolperiodresultserr) {
        System.out.println("in method 'displayschoolperiodresults', exception 'displayschoolperiodresultserr' is:  "+displayschoolperiodresultserr.toString());
        displayschoolperiodresultserr.printStackTrace();
      }
    }

    
    /**
     * Writes one row per student whose parsed grade lies in the configured range, with the padded
     * school number, the SSN dashed when it has nine characters, the student id, names, gender and
     * the grade text.
     */
    void displaystudentresults(String inoutfileS) {
      try {
        Vector colsV;
        Vector stusV = new Vector(1,1);
        if (inoutfileS == null) {
          inoutfileS = "";
        }
        inoutfileS=inoutfileS.trim();
        
        try {
          // readdatabases already returned false for an empty student set, so this test mainly
          // rewinds the cursor; the lunch-code report later rewinds the same set again.
          if (stu0001RS != null && stu0001RS.first()) {
            int stugdfI = -10;
            int stugdtI = -10;
                    
            try {
              // atoi returns 0 instead of throwing, so this catch is not reached by bad text;
              // stugdFromS -1 gives -1, and any bound below -1 is raised to -1.
              stugdfI = atoi(stugdFromS);
            }
            catch(Exception convuserfgd) {
              System.out.println("in method 'displaystudentresults', exception 'convuserfgd' is:  "+convuserfgd.toString());
              convuserfgd.printStackTrace();
              stugdfI = -1;
            }
                    
            if (stugdfI < -1) {
              stugdfI = -1;
            }
                    
            try {
              stugdtI = atoi(stugdToS);
            }
            catch(Exception convusertgd) {
              System.out.println("in method 'displaystudentresults', exception 'convusertgd' is:  "+convusertgd.toString());
              convusertgd.printStackTrace();
              stugdtI = -1;
            }
                    
            // An upper bound below -1 is replaced by 99, leaving the range open upward; with the
            // values from setupProgram the range is -1 to 12.
            if (stugdtI < -1) {
              stugdtI = 99;
            }
                    
            do {
              String stugdS = stu0001RS.getString("stgrade");
              if (stugdS == null) {
                stugdS = "";
              }
              stugdS=stugdS.trim();
              				
              int stugdI = -10;
              				
              try {
                // A grade that is not a plain integer, such as K or a blank, becomes 0 through
                // atoi and is kept whenever 0 lies in the range; 05 gives 5 and is kept, while 13
                // is dropped.
                stugdI = atoi(stugdS);
              }
              catch(Exception convstugd) {
                System.out.println("in method 'displaystudentresults', exception 'convstugd' is:  "+convstugd.toString());
                convstugd.printStackTrace();
              }
                
              // Rows outside the range are skipped entirely, so the file may end up with only the
              // single all-empty row added below.
              if (stugdI >= stugdfI && stugdI <= stugdtI) {
                String schS = stu0001RS.getString("stschool");
                String ssnS = stu0001RS.getString("stssn");
                String sidnoS = stu0001RS.getString("stsidno");
                String fnameS = stu0001RS.getString("stfname");
                String mnameS = stu0001RS.getString("stmidname");
                String lnameS = stu0001RS.getString("stlname");
                String gendS = stu0001RS.getString("stgender");
                
                if (schS == null) {
                  schS = "";
                }
                schS=schS.trim();
                
                // now, set school size
                if (!schS.equals("")) {
                  if (schS.length() < 3) {
                    do {
                      schS = "0" + schS;
                    }
                    while (schS.length() < 3);
                  }
                }
                                
                if (ssnS == null) {
                  ssnS = "";
                }
                ssnS=ssnS.trim();
                
                if (!ssnS.equals("")) {
                  // if the ssn length is 9, convert it to ###-##-####
                  if (ssnS.length() == 9) {
                    // Any other SSN length is exported as stored; the dashed form is exactly 11
                    // characters, the limit applied further down.
                    try {
                      String newssnS = "";
                      newssnS = ssnS.substring(0, 3) 
                              + "-" 
                              + ssnS.substring(3, 5) 
                              + "-" 
                              + ssnS.substring(5, ssnS.length());
               			            
                      ssnS = newssnS;
                    }
                    catch(Exception parsessns) {
                      System.out.println("in method 'displaystudentresults', exception 'parsessns' is:  "+parsessns.toString());
                      parsessns.printStackTrace();
                    }
                  } 
                }
				                        
                if (ssnS == null) {
                  ssnS = "";
                }
                ssnS=ssnS.trim();	
				                        
                if (sidnoS == null) {
                  sidnoS = "";
                }
                sidnoS=sidnoS.trim();
				                        
                if (fnameS == null) {
                  fnameS = "";
                }
                fnameS=fnameS.trim();
				                        
                if (mnameS == null) {
                  mnameS = "";
                }
                mnameS=mnameS.trim();
				                
                if (lnameS == null) {
                  lnameS = "";
                }
                lnameS=lnameS.trim();
				                
                if (gendS == null) {
                  gendS = "";
                }
                gendS=gendS.trim();
                
                // limit the field values to the columns data size
                schS = truncvals(schS, 20);
                ssnS = truncvals(ssnS, 11);
                sidnoS = truncvals(sidnoS, 20);
                fnameS = truncvals(fnameS, 35);
                mnameS = truncvals(mnameS, 35);
                lnameS = truncvals(lnameS, 35);
                gendS = truncvals(gendS, 10);
                // The grade keeps the stored text rather than the parsed number, so 5 and 05 are
                // exported as they appear.
                stugdS = truncvals(stugdS, 50);
                				
                /* now, add on this column to the final vector */
                colsV = new Vector(1,1);

                for (int nI = 0; nI < stuRptinfoV.size(); nI++) {
                  Vector rptV = (Vector)stuRptinfoV.elementAt(nI);
                  String hS = rptV.elementAt(0).toString();
                  if (hS == null) {
                    hS = "";
                  }
                  hS=hS.trim();
                  rptV = null;
                				    
                  // if the order or size of the columns changes, it must be corrected here correspondingly
                  if (hS.equals("SCH")) {
                    colsV.addElement(schS);
                  }
                  else if (hS.equals("SSN")) {
                    colsV.addElement(ssnS);
                  }
                  else if (hS.equals("PREV ID")) {
                    colsV.addElement(sidnoS);
                  }
                  else if (hS.equals("FNAME")) {
                    colsV.addElement(fnameS);
                  }
                  else if (hS.equals("MNAME")) {
                    colsV.addElement(mnameS);
                  }
                  else if (hS.equals("LNAME")) {
                    colsV.addElement(lnameS);
                  }
                  else if (hS.equals("GENDER")) {
                    colsV.addElement(gendS);
                  }
                  else if (hS.equals("GRADE")) {
                    colsV.addElement(stugdS);
                  }
                }
  				
                stusV.addElement(colsV);
                colsV = null;
              }
                       
            } while (stu0001RS.next());
          }
              
          // if there are no records to display, do just 1 empty row
          if (stusV == null || stusV.size() < 1) {
            // create one empty vector to display 
            colsV = new Vector(1,1);
            for (int nI = 0; nI < stuRptinfoV.size(); nI++) {
              colsV.addElement("");
            }
            stusV.addElement(colsV);
            colsV = null;
          }
                
          try {
            exportVector(inoutfileS, stusV, stuRptinfoV);
          }
          catch(Exception disptblerr) {
            System.out.println("in method 'displaystudentresults', exception 'disptblerr' is:  "+disptblerr.toString());
            disptblerr.printStackTrace();
          }
      
        }
        catch(Exception teststurserr) {
          System.out.println("in method 'displaystudentresults', exception 'teststurserr' is:  "+teststurserr.toString());
          teststurserr.printStackTrace();
        }
      
      } catch(Exception displaystudentresultserr) {
        System.out.println("in method 'displaystudentresults', exception 'displaystudentresultserr' is:  "+displaystudentresultserr.toString());
        displaystudentresultserr.printStackTrace();
      }
    }

    
    /**
     * Writes one personnel row per school, staff number and teacher name from the resource rows,
     * splitting the teacher name into last, first and middle parts and giving every row position
     * T.
     */
    void displaypersonnelresults(String inoutfileS) {
      try {

        try {
          Vector colsV;
          Vector tschoolV = new Vector(1,1);
          if (inoutfileS == null) {
            inoutfileS = "";
          }
          inoutfileS=inoutfileS.trim();

          // readdatabases already rejected an empty resource set; this test rewinds the cursor,
          // which the class or class-staff report may have left at the end.
          if (resourceRS != null && resourceRS.first()) {
          
            String lastteaS = "";
            String lastidS = "";
            String lastschS = "";
            
            do {
              String schS = resourceRS.getString("reschool");
              if (schS == null) {
                schS = "";
              }
              schS=schS.trim();
            
              // now, set school size
              if (!schS.equals("")) {
                if (schS.length() < 3) {
                  do {
                    schS = "0" + schS;
                  }
                  while (schS.length() < 3);
                }
              }
                
              String idS = resourceRS.getString("restaffnum");
              if (idS == null) {
                idS = "";
              }
              idS=idS.trim();

              String teaS = resourceRS.getString("reteacher");
              if (teaS == null) {
                teaS = "";
              }
              teaS=teaS.trim();
               
              // only one record per staff id, teacher and school
              if (!idS.equals(lastidS) || !teaS.equals(lastteaS) || !schS.equals(lastschS)) {
                  
                // Only consecutive repeats are skipped, which works because the resource query
                // orders by school, teacher and staff number; a change in any of the three values
                // starts a new row.
                lastidS = idS;
                lastteaS = teaS;    
                lastschS = schS;

                String fnameS = "";
                String mnameS = "";
                String lnameS = "";
                  
                // teacher name is in the format: LNAME FNAME MI, separated by spaces
                if (!teaS.equals("")) {
                  // For LAST FIRST M, the first space ends the last name and the second ends the
                  // first name; everything after the second space, including further spaces,
                  // becomes the middle name. With one space the rest is the first name, and with
                  // no space the whole value is the last name.
                  if (teaS.indexOf(" ", 0) > -1) {
                    int spclocI = teaS.indexOf(" ", 0);
                    int spcloc2I = teaS.indexOf(" ", spclocI + 1);
	                    
                    if (spclocI > -1) {
                      lnameS = teaS.substring(0, spclocI);
	                      
                      if (spcloc2I > -1) {
                        fnameS = teaS.substring(spclocI + 1, spcloc2I);
                      }
                      else {
                        fnameS = teaS.substring(spclocI + 1, teaS.length());
                      }
                    }
                    if (spcloc2I > -1) {
                      mnameS = teaS.substring(spcloc2I + 1, teaS.length());
                    }
                  }
                  else {
                    lnameS = teaS;
                  }
                }
   					  
                // limit the field values to the columns data size
                schS = truncvals(schS, 20);
                idS = truncvals(idS, 20);
                fnameS = truncvals(fnameS, 35);
                mnameS = truncvals(mnameS, 35);
                lnameS = truncvals(lnameS, 35);
   					  
                // create a new vector and add one column to it
                colsV = new Vector(1,1);
               
                for (int nI = 0; nI < personRptinfoV.size(); nI++) {
                  Vector rptV = (Vector)personRptinfoV.elementAt(nI);
                                    
                  String hS = rptV.elementAt(0).toString();
                  if (hS == null) {
                    hS = "";
                  }
                  hS=hS.trim();
                  rptV = null;
                                    
                  // if the order or size of the columns changes, it must be corrected here correspondingly
                  if (hS.equals("SCH")) {
                    colsV.addElement(schS);
                  }
                  else if (hS.equals("PREV ID")) {
                    colsV.addElement(idS);
                  }
                  else if (hS.equals("FNAME")) {
                    colsV.addElement(fnameS);
                  }
                  else if (hS.equals("MNAME")) {
                    colsV.addElement(mnameS);
                  }
                  else if (hS.equals("LNAME")) {
                    colsV.addElement(lnameS);
                  }
                  else if (hS.equals("POS ID")) {
                    // Every personnel row gets position T regardless of the staff record.
                    colsV.addElement("T");
                  }
                }
  				  
                tschoolV.addElement(colsV);
                colsV = null;
              }
                   
            } while (resourceRS.next());
          }
  
          // if there are no records to display, do just 1 empty row
          if (tschoolV == null || tschoolV.size() < 1) {
            // create one empty vector to display 
            colsV = new Vector(1,1);
            for (int nI = 0; nI < personRptinfoV.size(); nI++) {
              colsV.addElement("");
            }
            tschoolV.addElement(colsV);
            colsV = null;
          }
  
          try {
            exportVector(inoutfileS, tschoolV, personRptinfoV);
          }
          catch(Exception disptblerr) {
            System.out.println("in method 'displaypersonnelresults', exception 'disptblerr' is:  "+disptblerr.toString());
            disptblerr.printStackTrace();
          }
  
        }
        catch(Exception testresorserr) {
          System.out.println("in method 'displaypersonnelresults', exception 'testresorserr' is:  "+testresorserr.toString());
          testresorserr.printStackTrace();
        }
      } catch(Exception displayclassresultserr) {
        System.out.println("in method 'displaypersonnelresults', exception 'displayclassresultserr' is:  "+displayclassresultserr.toString());
        displayclassresultserr.printStackTrace();
      }
    }

    
    /**
     * Writes one course row per course in coursesRS, using the name plus the two-character grade
     * as the course id.
     */
    void displaycourseresults(String inoutfileS) {
      try {
        
        try {
          Vector colsV;
          Vector tschoolV = new Vector(1,1);
          if (inoutfileS == null) {
            inoutfileS = "";
          }
          inoutfileS=inoutfileS.trim();

          // readdatabases already rejected an empty course set; this test rewinds the cursor
          // before the walk.
          if (coursesRS != null && coursesRS.first()) {
            
            do {
              String crsidS = "";
              
              // The course query has no school filter, so coschool is exported for every course
              // row, padded to three characters like the other school numbers.
              String schS = coursesRS.getString("coschool");
              if (schS == null) {
                schS = "";
              }
              schS=schS.trim();
                    
              // now, set school size
              if (!schS.equals("")) {
                if (schS.length() < 3) {
                  do {
                    schS = "0" + schS;
                  }
                  while (schS.length() < 3);
                }
              }
              
              String crsnameS = coursesRS.getString("cocorlocal");
              if (crsnameS == null) {
                crsnameS = "";
              }
              crsnameS=crsnameS.trim();
              
              String gdS = coursesRS.getString("cogdfrom");
              if (gdS == null) {
                gdS = "";
              }
              gdS=gdS.trim();
           
              // add leading zero to grade level
              if (!gdS.equals("")) {
                // A one-character grade gets a leading zero, so 5 becomes 05 and the id reads NAME
                // 05. The id is then limited to 20 characters including the space and grade, so a
                // course name longer than 17 characters loses its end in the id.
                if (gdS.length() < 2) {
                  gdS = "0" + gdS;
                }
              }
              
              // create a new vector and add one column to it
              colsV = new Vector(1,1);
              
              // course id is the course name and grade
              crsidS = crsnameS + " " + gdS;
              
              // limit the field values to the columns data size
              crsidS = truncvals(crsidS, 20);
              schS = truncvals(schS, 20);
              crsnameS = truncvals(crsnameS, 100);
              gdS = truncvals(gdS, 5);
                      
              for (int nI = 0; nI < courseRptinfoV.size(); nI++) {
                Vector rptV = (Vector)courseRptinfoV.elementAt(nI);
                    
                String hS = rptV.elementAt(0).toString();
                if (hS == null) {
                  hS = "";
                }
                hS=hS.trim();
                rptV = null;

                // if the order or size of the columns changes, it must be corrected here correspondingly
                if (hS.equals("COURSE ID")) {
                  colsV.addElement(crsidS);
                }
                else if (hS.equals("SCH")) {
                  colsV.addElement(schS);
                }
                else if (hS.equals("COURSE NAME")) {
                  colsV.addElement(crsnameS);
                }
                else if (hS.equals("GD LEVEL")) {
                  colsV.addElement(gdS);
                }
              }

              tschoolV.addElement(colsV);
              colsV = null;
            
            } while (coursesRS.next());
          }
          
          // if there are no records to display, do just 1 empty row
          if (tschoolV == null || tschoolV.size() < 1) {
            // create one empty vector to display 
            colsV = new Vector(1,1);
            for (int nI = 0; nI < courseRptinfoV.size(); nI++) {
              colsV.addElement("");
            }
            tschoolV.addElement(colsV);
            colsV = null;
          }
  
          try {
            exportVector(inoutfileS, tschoolV, courseRptinfoV);
          }
          catch(Exception disptblerr) {
            System.out.println("in method 'displaycourseresults', exception 'disptblerr' is:  "+disptblerr.toString());
            disptblerr.printStackTrace();
          }
  
        }
        catch(Exception testcrsrserr) {
          System.out.println("in method 'displaycourseresults', exception 'testcrsrserr' is:  "+testcrsrserr.toString());
          testcrsrserr.printStackTrace();
        }
  
      }
      catch(Exception displaycourseresultserr) {
        System.out.println("in method 'displaycourseresults', exception 'displaycourseresultserr' is:  "+displaycourseresultserr.toString());
        displaycourseresultserr.printStackTrace();
      }
    }

    
    /**
     * Writes one class row per semester flagged Y on each resource row, so a section offered in S1
     * and S3 gives two rows that differ only in SCH PD ID.
     */
    void displayclassresults(String inoutfileS) {
      try {
        
        try {
          Vector colsV;
          Vector tschoolV = new Vector(1,1);
          if (inoutfileS == null) {
            inoutfileS = "";
          }
          inoutfileS=inoutfileS.trim();

          // readdatabases already rejected an empty resource set; this test rewinds the cursor
          // after the personnel report walked it.
          if (resourceRS != null && resourceRS.first()) {
            
            do {
              String sectionS = resourceRS.getString("resection");
              if (sectionS == null) {
                sectionS = "";
              }
              sectionS=sectionS.trim();
              
              String schS = resourceRS.getString("reschool");
              if (schS == null) {
                schS = "";
              }
              schS=schS.trim();
                  
              // now, set school size
              if (!schS.equals("")) {
                if (schS.length() < 3) {
                  do {
                    schS = "0" + schS;
                  }
                  while (schS.length() < 3);
                }
              }
      
              String crsnameS = resourceRS.getString("recourse");
              if (crsnameS == null) {
                crsnameS = "";
              }
              crsnameS=crsnameS.trim();
              
              String gdS = resourceRS.getString("regrade");
              if (gdS == null) {
                gdS = "";
              }
              gdS=gdS.trim();

              // add leading zero to grade level
              if (!gdS.equals("")) {
                if (gdS.length() < 2) {
                  gdS = "0" + gdS;
                }
              }
                    
              // Semester flags count only when they are exactly Y after trimming; any other value,
              // including a lowercase y, leaves that semester out.
              String seme1S = resourceRS.getString("resemester");
              if (seme1S == null) {
                seme1S = "";
              }
              seme1S=seme1S.trim();
              
              String seme2S = resourceRS.getString("resemester2");
              if (seme2S == null) {
                seme2S = "";
              }
              seme2S=seme2S.trim();
              
              String seme3S = resourceRS.getString("resemester3");
              if (seme3S == null) {
                seme3S = "";
              }
              seme3S=seme3S.trim();
              
              String seme4S = resourceRS.getString("resemester4");
              if (seme4S == null) {
                seme4S = "";
              }
              seme4S=seme4S.trim();
              
              // determine the number of semesters to generate
              int numsemeI = 0;
              if (seme1S.equals("Y")) {
                numsemeI++;
              }
              if (seme2S.equals("Y")) {
                numsemeI++;
              }
              if (seme3S.equals("Y")) {
                numsemeI++;
              }
              if (seme4S.equals("Y")) {
                numsemeI++;
              }
							
              // limit the field values to the columns data size
              sectionS = truncvals(sectionS, 20);
              schS = truncvals(schS, 20);

              // create one record for each semester
              for (int nxtsemI = 0; nxtsemI < 4; nxtsemI++) {
                String semeS = "";

                // A fresh row vector is made for each of the four semester slots, but only a
                // flagged slot fills it and adds it to the output.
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
                }
      
                // An unflagged slot leaves semeS empty and adds nothing, so a resource row with no
                // Y flags produces no class row.
                if (!semeS.equals("")) {
                  
                  // course id is the course name and grade
                  String crsidS = crsnameS + " " + gdS;

                  // limit crs id value
                  crsidS = truncvals(crsidS, 20);

                  // The course id above is built and limited exactly as COURSE ID is in
                  // displaycourseresults, so class rows carry the same ids as course rows.
                  for (int nI = 0; nI < classRptinfoV.size(); nI++) {
                    Vector rptV = (Vector)classRptinfoV.elementAt(nI);
                      
                    String hS = rptV.elementAt(0).toString();
                    if (hS == null) {
                      hS = "";
                    }
                    hS=hS.trim();
                    rptV = null;
                        
                    // if the order or size of the columns changes, it must be corrected here correspondingly
                    if (hS.equals("CLASS ID")) {
                      colsV.addElement(sectionS);
                    }
                    else if (hS.equals("SCH")) {
                      colsV.addElement(schS);
                    }
                    else if (hS.equals("SCH PD ID")) {
                      colsV.addElement(semeS);
                    }
                    else if (hS.equals("COURSE ID")) {
                      colsV.addElement(crsidS);
                    }
                  }

                  tschoolV.addElement(colsV);
                  colsV = null;
                }
              }

            } while (resourceRS.next());
          }

          // if there are no records to display, do just 1 empty row
          if (tschoolV == null || tschoolV.size() < 1) {
            // create one empty vector to display 
            colsV = new Vector(1,1);
            for (int nI = 0; nI < classRptinfoV.size(); nI++) {
              colsV.addElement("");
            }
            tschoolV.addElement(colsV);
            colsV = null;
          }
  
          try {
            exportVector(inoutfileS, tschoolV, classRptinfoV);
          }
          catch(Exception disptblerr) {
            System.out.println("in method 'displayclassresults', exception 'disptblerr' is:  "+disptblerr.toString());
            disptblerr.printStackTrace();
          }
  
        }
        catch(Exception testresorserr) {
          System.out.println("in method 'displayclassresults', exception 'testresorserr' is:  "+testresorserr.toString());
          testresorserr.printStackTrace();
        }
  
      }
      catch(Exception displayclassresultserr) {
        System.out.println("in method 'displayclassresults', exception 'displayclassresultserr' is:  "+displayclassresultserr.toString());
        displayclassresultserr.printStackTrace();
      }
    }


    /**
     * Writes one roster row per distinct school, section and student from schedprdRS, in the
     * query's order of school, student and section.
     */
    void displayclassrosterresults(String inoutfileS) {
      try {
        
        try {
          Vector colsV;
          Vector tschoolV = new Vector(1,1);
          if (inoutfileS == null) {
            inoutfileS = "";
          }
          inoutfileS=inoutfileS.trim();

          // readdatabases already rejected an empty schedule set; this test rewinds the cursor
          // before the walk.
          if (schedprdRS != null && schedprdRS.first()) {
            
            do {
              String sectionS = schedprdRS.getString("scsec");
              if (sectionS == null) {
                sectionS = "";
              }
              sectionS=sectionS.trim();
              
              String schS = schedprdRS.getString("scschool");
              if (schS == null) {
                schS = "";
              }
              schS=schS.trim();
              
              // now, set school size
              if (!schS.equals("")) {
                if (schS.length() < 3) {
                  do {
                    schS = "0" + schS;
                  }
                  while (schS.length() < 3);
                }
              }
              
              // The student id is exported as stored, only trimmed and limited to 20 characters.
              String sidnoS = schedprdRS.getString("scsidno");
              if (sidnoS == null) {
                sidnoS = "";
              }
              sidnoS=sidnoS.trim();
              
              // limit the field values to the columns data size
              sectionS = truncvals(sectionS, 20);
              schS = truncvals(schS, 20);
              sidnoS = truncvals(sidnoS, 20);

              // create a new vector and add one column to it
              colsV = new Vector(1,1);
              for (int nI = 0; nI < rosterRptinfoV.size(); nI++) {
                Vector rptV = (Vector)rosterRptinfoV.elementAt(nI);
                    
                String hS = rptV.elementAt(0).toString();
                if (hS == null) {
                  hS = "";
                }
                hS=hS.trim();
                rptV = null;
                        
                // if the order or size of the columns changes, it must be corrected here correspondingly
                if (hS.equals("CLASS ID")) {
                  colsV.addElement(sectionS);
                }
                else if (hS.equals("PREV ID")) {
                  colsV.addElement(sidnoS);
                }
                else if (hS.equals("SCH")) {
                  colsV.addElement(schS);
                }
              }
        		  
              tschoolV.addElement(colsV);
              colsV = null;
			     
            } while (schedprdRS.next());
          }

          // if there are no records to display, do just 1 empty row
          if (tschoolV == null || tschoolV.size() < 1) {
            // create one empty vector to display 
            colsV = new Vector(1,1);
            for (int nI = 0; nI < rosterRptinfoV.size(); nI++) {
              colsV.addElement("");
            }
            tschoolV.addElement(colsV);
            colsV = null;
          }
  
          try {
            exportVector(inoutfileS, tschoolV, rosterRptinfoV);
          }
          catch(Exception disptblerr) {
            System.out.println("in method 'displayclassrosterresults', exception 'disptblerr' is:  "+disptblerr.toString());
            disptblerr.printStackTrace();
          }
  
        }
        catch(Exception testresorostrserr) {
          System.out.println("in method 'displayclassrosterresults', exception 'testresorostrserr' is:  "+testresorostrserr.toString());
          testresorostrserr.printStackTrace();
        }
  
      }
      catch(Exception displayclassrosterresultserr) {
        System.out.println("in method 'displayclassrosterresults', exception 'displayschoolresultserr' is:  "+displayclassrosterresultserr.toString());
        displayclassrosterresultserr.printStackTrace();
      }
    }


    /**
     * Writes one staff row per resource row, with section, padded school number, staff number and
     * a position id looked up in the manual section emp_classcode_conv by the first three
     * characters of reobjfunct. Rows without a match get an empty position id, and unlike the
     * personnel report, rows are not de-duplicated.
     */
    void displayclassstaffresults(String inoutfileS) {
      try {
        
        try {
          Vector colsV;
          Vector tschoolV = new Vector(1,1);
          if (inoutfileS == null) {
            inoutfileS = "";
          }
          inoutfileS=inoutfileS.trim();
          
          // readdatabases already rejected an empty resource set; this test rewinds the cursor
          // after the class report walked it.
          if (resourceRS != null && resourceRS.first()) {
          
            // holds the contents of the emp_classcode_conv section of the manual file
            Vector tmpV = new Vector(1,1);
            // The manual section is read once before the loop; an empty result only prints a
            // notice, and every row then gets a blank position id.
            tmpV = getVector("emp_classcode_conv");
            if (tmpV == null || tmpV.size() < 1) {
              System.out.println("");
              System.out.println("vector storing values from the manual for index 'emp_classcode_conv' is empty");
              System.out.println("");
            }
          
            do {
              String sectionS = resourceRS.getString("resection");
              if (sectionS == null) {
                sectionS = "";
              }
              sectionS=sectionS.trim();
              
              String schS = resourceRS.getString("reschool");
              if (schS == null) {
                schS = "";
              }
              schS=schS.trim();
                  
              // now, set school size
              if (!schS.equals("")) {
                if (schS.length() < 3) {
                  do {
                    schS = "0" + schS;
                  }
                  while (schS.length() < 3);
                }
              }
      
              String staffidS = resourceRS.getString("restaffnum");
              if (staffidS == null) {
                staffidS = "";
              }
              staffidS=staffidS.trim();

              String objfunctS = resourceRS.getString("reobjfunct");
              if (objfunctS == null) {
                objfunctS = "";
              }
              objfunctS=objfunctS.trim();
  
              String objS = "";
              String posidS = "";
              if (!objfunctS.equals("")) {
                try {
                  // A code shorter than three characters makes substring throw, the empty catch
                  // leaves objS blank, and that row gets no position id.
                  objS = objfunctS.substring(0, 3);
                }
                catch(Exception e) {
                }
              }
              
              if (objS == null) {
                objS = "";
              }
              objS=objS.trim();
                             
              // map the object code to the staff position id using the manual lines "<objcode> <posid> ..."
              if (!objS.equals("") && tmpV != null && tmpV.size() > 0) {
                try {
                  // The first manual line whose first token equals the code decides: for the line
                  // ABC T more and code ABC the position id is T. For a line of only two tokens,
                  // ABC T, no second space exists and the id stays blank.
                  for (int oI = 0; oI < tmpV.size(); oI++) {
                    String lineS = tmpV.elementAt(oI).toString();
                    if (lineS == null) {
                      lineS = "";
                    }
                    lineS=lineS.trim();
                   
                    int spcloc1I = lineS.indexOf(" ", 0);
                    if (spcloc1I > -1) {
                      String objcdS = lineS.substring(0, spcloc1I);
                      if (objcdS == null) {
                        objcdS = "";
                      }
                      objcdS=objcdS.trim();
                     
                      if (objS.equals(objcdS)) {
                        int spcloc2I = lineS.indexOf(" ", spcloc1I + 1);
                       
                        if (spcloc2I > -1) {
                          posidS = lineS.substring(spcloc1I + 1, spcloc2I);
                        }
                        break;
                      }
                    } 
                  }
                } catch(Exception convobjtoposid) {
                  System.out.println("in method 'displayclassstaffresults', exception 'convobjtoposid' is:  "+convobjtoposid.toString());
                  convobjtoposid.printStackTrace();
                }
              }

              // limit the field values to the columns data size
              sectionS = truncvals(sectionS, 20);
              schS = truncvals(schS, 20);
              staffidS = truncvals(staffidS, 20);
              posidS = truncvals(posidS, 10);

              // create a new vector and add one column to it
              colsV = new Vector(1,1);

              for (int nI = 0; nI < staffclassRptinfoV.size(); nI++) {
                Vector rptV = (Vector)staffclassRptinfoV.elementAt(nI);
                      
                String hS = rptV.elementAt(0).toString();
                if (hS == null) {
                  hS = "";
                }
                hS=hS.trim();
                rptV = null;
                      
                // if the order or size of the columns changes, it must be corrected here correspondingly
                if (hS.equals("CLASS ID")) {
                  colsV.addElement(sectionS);
                }
                else if (hS.equals("SCH")) {
                  colsV.addElement(schS);
                }
                else if (hS.equals("PREV ID NUM")) {
                  colsV.addElement(staffidS);
                }
                else if (hS.equals("STAFF POS ID")) {
                  colsV.addElement(posidS);
                }
              }

              tschoolV.addElement(colsV);
              colsV = null;

            } while (resourceRS.next());
          }

          // if there are no records to display, do just 1 empty row
          if (tschoolV == null || tschoolV.size() < 1) {
            // create one empty vector to display 
            colsV = new Vector(1,1);
            for (int nI = 0; nI < staffclassRptinfoV.size(); nI++) {
              colsV.addElement("");
            }
            tschoolV.addElement(colsV);
            colsV = null;
          }
  
          try {
            exportVector(inoutfileS, tschoolV, staffclassRptinfoV);
          }
          catch(Exception disptblerr) {
            System.out.println("in method 'displayclassstaffresults', exception 'disptblerr' is:  "+disptblerr.toString());
            disptblerr.printStackTrace();
          }
  
        }
        catch(Exception testresorserr) {
          System.out.println("in method 'displayclassstaffresults', exception 'testresorserr' is:  "+testresorserr.toString());
          testresorserr.printStackTrace();
        }
  
      }
      catch(Exception displayclassstaffresultserr) {
        System.out.println("in method 'displayclassstaffresults', exception 'displayclassstaffresultserr' is:  "+displayclassstaffresultserr.toString());
        displayclassstaffresultserr.printStackTrace();
      }
    }


  // reads the lines of the [code] section of the state manual file, falling back to Manual.txt
  Vector getVector(String  code) {
      // The state comes from the last row of sysfile: LA selects laManual.txt and MS selects
      // missManual.txt, while any other value or a failed query keeps Manual.txt. Files are opened
      // by relative name, so they are looked up in the process's working directory.
      String query = "select systate from sysfile";
      String filename = "Manual.txt";
      String currState = null;
      FileReader   fr = null;
      BufferedReader br = null;
      
      Vector tempVector = new Vector(1,1);
      boolean in_list = false;
      
      try {
          ResultSet rs = con.createStatement().executeQuery(query);
          // last() moves to the final row; on an empty table getString then fails, the
          // SQLException is printed and the default file name is kept.
          rs.last();
          currState = rs.getString("systate");
            
          currState = currState != null ? currState.trim() : "";
          if (currState != null && !currState.equals("")) {
              if (currState.equalsIgnoreCase("LA"))
                  filename = "laManual.txt";
              if (currState.equalsIgnoreCase("MS"))
                  filename = "missManual.txt";
          }

          if ( currState == null || currState.equals("") ) {
              filename = "Manual.txt";
          }
          
      } catch(SQLException e) {
          String message = "Error running Query \nMessage: " +e.toString();
          System.out.println("");
          System.out.println(message);
          System.out.println("");
      }
      
      String line;
      String ocode = code;
    
      try {
          fr = new FileReader(filename);
          br = new BufferedReader(fr);
        
          // The searched header is the code in brackets, for example [emp_classcode_conv].
          code = "[" + ocode + "]";
        
          while( (line = br.readLine()) != null){
              line = line.trim();
              // section headers may carry extra values after a ','
              if (line.startsWith("[")) {
                  // A header such as [name,extra] is cut at the comma and closed again, becoming
                  // [name], before it is compared.
                  int trimspot = line.indexOf(",");
                  if ( trimspot != -1) {
                      String tempstr = line.substring(0,trimspot);
                      tempstr = tempstr + "]";
                      line = tempstr;
                  }
              }
              
              // Lines are cut to the header's length, so a header followed by other text, such as
              // [name] note, still matches, while a shorter line cannot match.
              if (line.length() >= code.length())
                  line = line.substring(0,code.length());
              line = line.trim();
					
              if ( line.equals( code ) ) {
                  in_list = true;
                  // Collects every non-blank line after the header until the next line starting
                  // with '['; reaching end of file also ends the section, and since in_list is now
                  // true the Manual.txt fallback is skipped.
                  while( (line = br.readLine()) != null){
                      line = line.trim();
                      if ( line.startsWith("[") ) {
                          return tempVector;
                      }
                      if ( line.length() > 0)
                          tempVector.addElement(line);
                  }
              }
          }
      }
      catch( IOException e){
      }
      // The fallback runs only when the section was never found in the first file, including when
      // that file could not be opened; a section that was found but had no lines does not trigger
      // it.
      if (!in_list) {
          try {
              fr = new FileReader("Manual.txt");
              br = new BufferedReader(fr);
        
              code = "[" + ocode + "]";
              long code_l = code.length();
        
              while( (line = br.readLine()) != null){
                  line = line.trim();
                  if (line.startsWith("[")) {
                      int trimspot = line.indexOf(",");
                      if ( trimspot != -1) {
                          String tempstr = line.substring(0,trimspot);
                          tempstr = tempstr + "]";
                          line = tempstr;
                      }
                  }
                  long line_l = line.length();
                  if (line_l > code_l)
                      line = line.substring(0,(int)code_l);
                  line = line.trim();
					
                  if ( line.equals(code) ) {
                      in_list = true;
                      while( (line = br.readLine()) != null){
                          line = line.trim();
                          if ( line.startsWith("[") ) {
                              return tempVector;
                          }
                          if ( line.length() > 0)
                              tempVector.addElement(line);
                      }
                  }
              }
              return tempVector;
          }
          catch(Exception e) {
              String message = "Error Reading File: " + e.toString();
              System.out.println("");
              System.out.println(message);
              System.out.println("");
              return tempVector;
          }
      }
      return tempVector;
  }


    /**
     * Writes one row per student with a non-blank lunch code and a grade in range, giving the
     * code, student id, a description and the padded school number. The grade filter is the same
     * as in displaystudentresults, since both read the cached stu0001RS.
     */
    void displaylunchcodesresults(String inoutfileS) {
      try {
        Vector colsV;
        Vector stusV = new Vector(1,1);
        if (inoutfileS == null) {
          inoutfileS = "";
        }
        inoutfileS=inoutfileS.trim();
        
        try {
          // readdatabases already rejected an empty student set; this test rewinds the cursor,
          // which the student report left at the end.
          if (stu0001RS != null && stu0001RS.first()) {
            int stugdfI = -10;
            int stugdtI = -10;
                    
            try {
              stugdfI = atoi(stugdFromS);
            }
            catch(Exception convuserfgd) {
              System.out.println("in method 'displaylunchcodesresults', exception 'convuserfgd' is:  "+convuserfgd.toString());
              convuserfgd.printStackTrace();
              stugdfI = -1;
            }
                    
            if (stugdfI < -1) {
              stugdfI = -1;
            }
                    
            try {
              stugdtI = atoi(stugdToS);
            }
            catch(Exception convusertgd) {
              System.out.println("in method 'displaylunchcodesresults', exception 'convusertgd' is:  "+convusertgd.toString());
              convusertgd.printStackTrace();
              stugdtI = -1;
            }
                    
            if (stugdtI < -1) {
              stugdtI = 99;
            }
                    
            do {
              String lunchcdS = stu0001RS.getString("stlunch");
              if (lunchcdS == null) {
                lunchcdS = "";
              }
              lunchcdS=lunchcdS.trim();
              				
              // only students with a lunch code are exported
              if (!lunchcdS.equals("")) {
              				    
                // The grade is parsed only for students with a lunch code; as in the student
                // report, a non-numeric grade counts as 0.
                String stugdS = stu0001RS.getString("stgrade");
                if (stugdS == null) {
                  stugdS = "";
                }
                stugdS=stugdS.trim();
                				
                int stugdI = -10;
                				
                try {
                  stugdI = atoi(stugdS);
                }
                catch(Exception convstugd) {
                  System.out.println("in method 'displaylunchcodesresults', exception 'convstugd' is:  "+convstugd.toString());
                  convstugd.printStackTrace();
                }
                	
                // With setupProgram's values the kept grades are -1 to 12; a student outside that
                // range is skipped even when a lunch code is present.
                if (stugdI >= stugdfI && stugdI <= stugdtI) {
                  String sidnoS = stu0001RS.getString("stsidno");
                  String schS = stu0001RS.getString("stschool");
                				    
                  if (schS == null) {
                    schS = "";
                  }
                  schS=schS.trim();
                    
                  // now, set school size
                  if (!schS.equals("")) {
                    if (schS.length() < 3) {
                      do {
                        schS = "0" + schS;
                      }
                      while (schS.length() < 3);
                    }
                  }
                
                  if (sidnoS == null) {
                    sidnoS = "";
                  }
                  sidnoS=sidnoS.trim();
                				    
                  // limit the field values to the columns data size
                  lunchcdS = truncvals(lunchcdS, 6);
                  // The lunch code was limited to six characters just above, and that shortened
                  // value is the one compared when the description is chosen.
                  schS = truncvals(schS, 20);
                  sidnoS = truncvals(sidnoS, 20);
                
                  /* now, add on this column to the final vector */
                  colsV = new Vector(1,1);

                  for (int nI = 0; nI < lunchcodesRptV.size(); nI++) {
                    Vector rptV = (Vector)lunchcodesRptV.elementAt(nI);
                    String hS = rptV.elementAt(0).toString();
                    if (hS == null) {
                      hS = "";
                    }
                    hS=hS.trim();
                    rptV = null;
                        
                    // if the order or size of the columns changes, it must be corrected here correspondingly
                    if (hS.equals("PROG ID")) {
                      colsV.addElement(lunchcdS);
                    }
                    else if (hS.equals("PREV ID")) {
                      colsV.addElement(sidnoS);
                    }
                    else if (hS.equals("PROG DESC")) {
                      // LU1 to LU4 map to FREE, REDUCED, PAID and REJECTED; any other code is
                      // described as UNKNOWN.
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
                    else if (hS.equals("SCH")) {
                      colsV.addElement(schS);
                    }
                  }
  				  
                  stusV.addElement(colsV);
                  colsV = null;
                }
              }
                       
            } while (stu0001RS.next());
          }
              
          // if there are no records to display, do just 1 empty row
          if (stusV == null || stusV.size() < 1) {
            // create one empty vector to display 
            colsV = new Vector(1,1);
            for (int nI = 0; nI < lunchcodesRptV.size(); nI++) {
              colsV.addElement("");
            }
            stusV.addElement(colsV);
            colsV = null;
          }
                
          try {
            exportVector(inoutfileS, stusV, lunchcodesRptV);
          }
          catch(Exception disptblerr) {
            System.out.println("in method 'displaylunchcodesresults', exception 'disptblerr' is:  "+disptblerr.toString());
            disptblerr.printStackTrace();
          }
      
        }
        catch(Exception teststurserr) {
          System.out.println("in method 'displaylunchcodesresults', exception 'teststurserr' is:  "+teststurserr.toString());
          teststurserr.printStackTrace();
        }
      
      } catch(Exception displaystudentresultserr) {
        System.out.println("in method 'displaylunchcodesresults', exception 'displaystudentresultserr' is:  "+displaystudentresultserr.toString());
        displaystudentresultserr.printStackTrace();
      }
    }


    // converts a database date to mm/dd/yyyy
    String formatDateForOutput(String dateInS) {
      // Two steps: FormatDate brings the input to yyyy/mm/dd, then makeDate with formatIn 8 and
      // formatOut 9 rewrites it as mm/dd/yyyy. A null input throws at the trim, is printed, and
      // yields an empty string.
      String returnDateS = "";
      String formattedDateS = "";
      String tempDateS = "";
      
      try {
        tempDateS = dateInS.trim();
        if (tempDateS == null) {
          tempDateS = "";
        }
        
        formattedDateS = FormatDate(tempDateS);
    
        if (formattedDateS == null) {
          formattedDateS = "";
        }
        formattedDateS=formattedDateS.trim();
        
        // makeDate splits on '/'; a value without any '/', such as a short date FormatDate
        // returned unchanged, comes back as it is.
        returnDateS = makeDate(formattedDateS, "/", 11, 8, 9);
      }
      catch(Exception e) {
        System.out.println("unable to format the date for output..." + e);
      }

      return returnDateS;
    }


    /**
     * Converts a date to the yyyy/mm/dd format.  Any '-' is replaced with '/',
     * mm/dd/yyyy is reversed, and two digit years up to 50 get the prefix 20,
     * later ones 19.  Dates shorter than 6 characters are returned unchanged.
     * @param	date date being converted
     * @return	date expressed in yyyy/mm/dd
     */
    String FormatDate(String date) {
     
      // The null check runs before trim, so the trim cannot fail; the later null test inside the
      // try is never true.
      if (date == null) {
        date = "";
      }
      date=date.trim();
        
      try {
        if (date == null || "".equals(date.trim())) {
          return "";
        }
    		
        // A value shorter than six characters cannot hold month, day and year, so it is returned
        // as given.
        if (date.length() < 6)
          return date;
    			
        // now, replace any "-" with "/"
        if (date.indexOf("-") != -1) {
          // replace changes every '-' in one call, so the loop body runs only once.
          while (date.indexOf("-") != -1) {
            date = date.replace('-', '/');
          }
        }

        // is it already formatted?
        if (date.indexOf("/") != -1) {
          // A slashed date of 8 or 9 characters is read as mm/dd/yy: characters 6-7 are the
          // two-digit year, 49 gets 20 and 51 gets 19, and a ninth character is dropped. Slashed
          // dates shorter than 8 are returned unchanged.
          if (date.length() < 10) {
            // if year size is not 4, add the century to it
            if (date.length() < 8) {
              return date;
            }
					
            int tint = atoi(date.substring(6,8));
					
            if (tint <= 50) {
              date = date.substring(0, 6) + "20" + date.substring(6,8);
            }
            else {
              date = date.substring(0, 6) + "19" + date.substring(6,8);
            }
          }
          // Only a date whose third character is '/' (mm/dd/yyyy) is reordered to yyyy/mm/dd, by
          // moving characters 6-9 in front of characters 0-4; yyyy/mm/dd already has a digit there
          // and passes through.
          if ("/".equals(date.substring(2,3))) {
            date = date.substring(6,10)+"/"+date.substring(0,5);
          }
        } 
        else {
          // assume mmddyy or mmddyyyy
          String tstr = "";
    			
          // Without separators the first four characters are month and day and the rest is the
          // year: mmddyyyy keeps its four-digit year, while in mmddyy the year 49 becomes 2049 and
          // 51 becomes 1951.
          if (date.length() == 8) {
            tstr = date.substring(4,8);
          }
          else {
            tstr = date.substring(4,6);
          }

          int tint = atoi(tstr);
    			
          if (tstr.length() != 4) {
            if (tint <= 50) {
              tstr = "20" + tstr;
            }
            else {
              tstr = "19" + tstr;
            }
          }
					
          // Builds yyyy/mm/dd from the year found above and characters 0-1 and 2-3 as month and
          // day.
          date = tstr + "/" + date.substring(0,2) + "/" + date.substring(2,4);
        }			
      }
      catch(Exception formatdateerr) {
        System.out.println("in method FormatDate, exception formatdateerr is:  "+formatdateerr.toString());
      }
      return date;
    }
    
    
    /**
     * Converts a yyyy/mm/dd date (formatIn 8) to mm/dd/yyyy (formatOut 9).
     * Dates without the separator or with unsupported formats are returned unchanged.
     * @param	date date being converted
     * @param	separator date separator character '-', '/', etc.
     * @param dateType type of date, 10 or 11
     * @param	formatIn format of incoming date
     * @param	formatOut format of outgoing date
     * @return	date in the requested format
     */
    String makeDate(String date, String separator, int dateType, int formatIn, int formatOut) {
    
      // Inputs go through three checks, each returning the input unchanged: a missing separator, a
      // formatIn other than 8 or 9, and a dateType other than 10 or 11.
      if (date == null) {
        date = "";
      }
      date=date.trim();
        
      // - check to see if it's already in this format - 
      if (date.indexOf(separator, 0) < 0)
        return date;
      // - make format checks - 
      if (formatIn != 9 && formatIn != 8)
        return date;
      if (dateType != 10 && dateType != 11)
        return date;
    		
      String monthPart = "";
      String dayPart = "";
      String yearPart = "";
      String formattedDate = "";
      String tmp = "";
      int tint = 0;

      date=date.trim();

      // StringTokenizer skips empty tokens, so a doubled separator creates no empty part; fewer
      // than three parts return the input unchanged.
      StringTokenizer st = new StringTokenizer(date, separator);
    	
      // parse it
      switch(formatIn) {
        case 8: 
          if (!st.hasMoreTokens())
            return date;
          tmp = st.nextToken();
                
          // A year token shorter than four characters gets a century from centuryReturn with type
          // 2: 19 becomes 2019 and 21 becomes 1921.
          if (tmp.length() < 4) {
            // assume 2-digit --> 4-digit conversion
            tmp = centuryReturn(tmp, 2);
          }

          if (tmp == null) {
            tmp = "";
          }
          tmp=tmp.trim();
                
          yearPart += tmp;
                
          if (!st.hasMoreTokens())
            return date;
          tmp = st.nextToken();

          if (tmp == null) {
            tmp = "";
          }
          tmp=tmp.trim();
                
          monthPart = tmp;
                
          if (!st.hasMoreTokens())
            return date;
          tmp = st.nextToken();
                
          if (tmp == null) {
            tmp = "";
          }
          tmp=tmp.trim();

          dayPart = tmp;
    			
          break;
      }
    	
      // Only formatOut 9 produces text, always joined with '/'; any other value returns null.
      switch (formatOut) {
        case 9: separator = "/";
          return monthPart+separator+dayPart+separator+yearPart;
        default:	
          return null;
      }	
    }
    
    
    /**
    * Adds the century prefix 19 or 20 to a two digit year part.
    * @param	yearPart year part of a date being converted
    * @param	dateType 2 uses 20 as the split year, 3 uses 50
    * @return	the four digit year, or an empty string if it can not be built
    */
    String centuryReturn(String yearPart, int dateType) {
    
      // Parses the year part with Integer, so non-numeric text or null ends in the catch and
      // returns an empty string. For type 2, 19 becomes 2019 and 21 becomes 1921, while exactly 20
      // falls through to the shared block below and becomes 2020.
      try {
        StringBuffer bfr = new StringBuffer(yearPart);
        Integer myInteger = new Integer(yearPart);
        int yr = myInteger.intValue();
        	
        switch(dateType) {
          case 2:	
            if (yr > 20) {
              bfr.insert(0,"19");
              return bfr.toString();
            }
            if (yr < 20) {
              bfr.insert(0,"20");
              return bfr.toString();
            }
            break;
          case 3: 
            break;
          default:
            return "";
        }
        // year = 20 or dateType 3
        if (yr > 50) {
          bfr.insert(0,"19");
          return bfr.toString();
        }
        // Exactly 50 has no century and yields an empty string; below 50 gets 20, so 07 becomes
        // 2007, keeping the original two characters after the prefix.
        if (yr >= 50) {
          return "";
        }
        else {
          bfr.insert(0,"20");
          return bfr.toString();
        }
      }
      catch(Exception centreterr) {
        System.out.println("in method 'centuryReturn', exception 'centreterr' is:  "+centreterr.toString());
      }
      return "";
    }
    
    
    // if the string length is greater than the indicated length, truncate the string
    String truncvals(String instrS, int inlenI) {
      // Always trims first, so the result never carries outer spaces; a blank input or a limit
      // below 1 gives an empty string. For '  ABCDEF ' with limit 4 the result is ABCD.
      try {
        if (instrS == null) {
          instrS = "";
        }
        instrS=instrS.trim();
        
        if (instrS.equals("")) {
          return "";
        }
        
        if (inlenI < 1) {
          return "";
        }
        
        if (instrS.length() <= inlenI) {
          return instrS;
        }
        
        instrS = instrS.substring(0, inlenI);
      }
      catch(Exception truncstrerr) {
        System.out.println("in method 'truncvlas' exception truncstrerr is:  "+truncstrerr.toString());
        truncstrerr.printStackTrace();
      }
        
      return instrS;
    }

    
    /**
     * Parses with Integer, which accepts a leading minus sign but not spaces, so -1 gives -1 while
     * ' 5', K, blank or null give 0; callers trim first, and 0 stands for both grade zero and
     * unparsable text.
     */
    int atoi(String s) {
      try {
        Integer i=new Integer(s);
        return i.intValue();
      } catch (Exception e) {
        return 0;
      }
    }
  
}
