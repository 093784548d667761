import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;

import pams.misc.Functions;

/**
 * One instance serves one run. The methods read and overwrite these package-private fields in the
 * order the constructor drives, so calling a display method by itself finds whatever the last
 * query left in the shared fields.
 */
public class stScantronExportCron {
  //
  String objIncludeListS = "('111','112')";
  //
  Vector usedSidnosV = new Vector(1,1);
  /**
   * Staff ids produced by makeUniqueSidno during the class export; each new id is added here, so a
   * later teacher whose built id collides gets a numbered variant instead.
   */
  Vector usedStaffidsV = new Vector(1,1);
  /**
   * Keys made of padded district, padded school and section for every class row written. The
   * roster export keeps only enrollments whose key appears here, so the Class file has to be
   * produced before the Class Roster file.
   */
  Vector validSectionsV = new Vector(1,1);
  /**
   * Three-element Vectors of district, school and site id, loaded from the map file on the first
   * getSiteId call and searched in order on every later call.
   */
  Vector  siteidmapV = new Vector(1,1);
  /**
   * Two-element Vectors of zero-padded school number and name from getSchools; setupProgram builds
   * the SQL school list from element 0.
   */
  Vector schoolsV = new Vector(1,1);
  /**
   * Course group codes to exclude; readdatabases turns them into the NOT IN list of the course
   * query.
   */
  Vector invalidTGrpsV = new Vector(1,1);
  //
  HashMap stussnHM = new HashMap();
  /**
   * Staff SSN mapped to the exported staff id. The personnel export fills it and the class export
   * reads it, so both files print the same id for one person.
   */
  HashMap empssnHM = new HashMap();
  /**
   * Padded district plus padded school (e.g. "050014") mapped to the school name; the
   * student-group export uses the name as the group name.
   */
  HashMap schnamesHM = new HashMap();
  /**
   * Course name plus two-digit starting grade (e.g. "ENG109") mapped to the course's state code.
   * readdatabases fills it from the course query and hasValidTGrp reads it for class and roster
   * rows.
   */
  HashMap crsstcodeHM = new HashMap();
  //
  boolean siteidfileReadBool = false;
  //
  Connection con = null;
  //
  boolean debugBool = true;
  //
  String schoolYearS = "";
  /**
   * District read from sysfile for the year; it binds the personnel query, is passed to
   * getCurrentSemester, and the value "050" adds a grade filter to the student queries.
   */
  String schoolDistrictS = "";
  String saveYrS = "";
  /**
   * Name of the file being exported. readdatabases reads this field to choose its queries, so
   * exportInfo sets it before each call.
   */
  String fileselectedS = "";
  /**
   * Quoted, comma-separated school numbers in parentheses, e.g. ('001','014'), spliced as text
   * after IN in the student, schedule and master-schedule queries.
   */
  String schinlistS = "";

  /**
   * Today's date as MM/dd/yyyy; it is the as-of date for the active-record filters and the date
   * getCurrentSemester tests against grading-period bounds.
   */
  String currDateS = "";
  //
  String exporttopathS = "/usr/local/java/scantron_config.txt";
  /**
   * Output directory taken from the first line of the config file named above; it is joined
   * directly to each file name and to the site-id map name, so it needs a trailing separator.
   */
  String exportpathS = "";
  //
  boolean stu0001readBool = false;
  boolean coursesreadBool = false;
  boolean resourcereadBool = false;
  boolean schedprdreadBool = false;
  boolean personalinforeadBool = false;
  //
  ResultSet stu0001RS = null;
  /**
   * Query results kept open across exports. Every consumer rewinds with first(), which needs a
   * ResultSet whose cursor can move backwards.
   */
  ResultSet coursesRS = null;
  ResultSet resourceRS = null;
  ResultSet schedprdRS = null;
  ResultSet personalinfoRS = null;
  //
  Vector filesselV = new Vector(1,1);
  /**
   * Header Vectors from buildtablevectors, one per file; each sets the column order and count for
   * its file.
   */
  Vector stuRptinfoV = new Vector(1,1);
  Vector staffRptinfoV = new Vector(1,1);
  Vector courseRptinfoV = new Vector(1,1);
  Vector classRptinfoV = new Vector(1,1);
  Vector stuClassRptinfoV = new Vector(1,1);
  Vector stuGrpRptinfoV = new Vector(1,1);
  //
  Vector schedTypesV = new Vector(1,1);
  //
  //
  public stScantronExportCron() {
    // Setup has to finish before export because exportInfo relies on the file list, headers,
    // school list and output path it fills. If setupProgram returns before filling filesselV, as
    // when no school is read, exportInfo loops over an empty list and writes nothing. Both methods
    // catch their own exceptions, so this handler only sees what escapes them, and the job logs it
    // and ends without rethrowing.
    try {
      System.out.println();
      System.out.println("***************************************");
      System.out.println("  RUNNING SCANTRON CRON");
      System.out.println("  VERS.  "+getVersion());
      System.out.println("***************************************");
      System.out.println();
      //
      setupProgram();
      //
      exportInfo();
      //
      System.out.println();
      System.out.println("***************************************");
      System.out.println("FINISHED EXPORTING THE SCANTRON DATA");
      System.out.println("***************************************");
      System.out.println();
    } catch(Exception e) {
      System.out.println();
      System.out.println("***************************************************");
      System.out.println("A PROBLEM FOUND WHILE RUNNING THE SCANTRON DATA");
      System.out.println("EXPORT CRON...");
      System.out.println("Exception 'e' in constructor () is:  ");
      System.out.println();
      System.out.println(e.toString());
      System.out.println();
      System.out.println("***************************************************");
      System.out.println();
      e.printStackTrace();
      System.out.println();
      //
    }
  }
  //
  //
  void setupProgram() {
    //
    // build vector of grade groups to be excluded
    //
    try {
      //
      invalidTGrpsV = new Vector(1,1);
      // Group codes "6" and "8" go into the course query's NOT IN list as '6','8'. Their courses
      // never enter the course map, so class and roster rows that use them fail hasValidTGrp and
      // are dropped.
      invalidTGrpsV.addElement("6");
      invalidTGrpsV.addElement("8");
      //
      //
      getConnection();
      //
      schoolYearS = getDate();
      if(schoolYearS == null) { schoolYearS = ""; }
      schoolYearS = schoolYearS.trim();
      System.out.println();
      System.out.println("schoolYearS is:  "+schoolYearS);
      System.out.println();
      //
      String distS = "select distinct sydistrict from sysfile where syyear = '"+schoolYearS+"'";
      ResultSet distRS = null;
      try {
        //
        System.out.println("query to fetch district is:  "+distS);
        // Only the first district row is taken when the year has several. If the query fails the
        // district stays empty, which later trips the "District not set" check and stops setup.
        distRS = con.createStatement().executeQuery(distS);
        //
        if(distRS != null && distRS.first() == true) {
          schoolDistrictS = distRS.getString("sydistrict");
        }
      } catch(Exception readdist) {
        System.out.println("exception readdist is:  "+readdist.toString());
      }
      try {
        distRS.close();
        distRS = null;
      } catch(Exception e) { }
      //
      if(schoolDistrictS == null) { schoolDistrictS = ""; }
      schoolDistrictS = schoolDistrictS.trim();
      //
      //
      // get the schools
      //
      schoolsV = getSchools();
      //
      if(schoolsV == null || schoolsV.size() < 1) {
        // getSchools returns a single row of two empty strings when its query fails or finds
        // nothing, so this size check passes then; the empty number is skipped when the school
        // list is built, and the "No school to process set" check ends setup instead.
        System.out.println();
        System.out.println("**********************************************");
        System.out.println("PROGRAM WAS UNABLE TO READ ANY SCHOOL FROM THE");
        System.out.println("SPONSOR FILE, UNABLE TO RUN THIS PROGRAM");
        System.out.println("**********************************************");
        System.out.println();
        return;
      }
      //
      //
      schnamesHM = getDistSchoolNames();
      //
      //
      stuRptinfoV = buildtablevectors(1);
      staffRptinfoV = buildtablevectors(2);
      courseRptinfoV = buildtablevectors(3);
      classRptinfoV = buildtablevectors(4);
      stuGrpRptinfoV = buildtablevectors(5);
      stuClassRptinfoV = buildtablevectors(6);
      //
      //
      //
      if(schoolYearS == null) { schoolYearS = ""; }
      schoolYearS = schoolYearS.trim();
      saveYrS = schoolYearS;
      //
      if(schoolDistrictS == null) { schoolDistrictS = ""; }
      schoolDistrictS = schoolDistrictS.trim();
      //
      //
      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      // Formats today in the JVM's default zone, e.g. 03/15/2025; readdatabases parses it back
      // with the same pattern.
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      currDateS = sdf.format(cal.getTime());
      //
      currDateS = currDateS.trim();
      // The order here is the order files are produced, and it matters: Personnel must precede
      // Class because class rows look up teachers in the personnel ResultSet and staff-id map, and
      // Class must precede Class Roster because roster rows are kept only for sections the class
      // export recorded.
      filesselV = new Vector(1,1);
      //
      filesselV.addElement("Student");
      filesselV.addElement("Personnel");
      filesselV.addElement("Course");
      filesselV.addElement("Class");
      filesselV.addElement("Class Roster");
      filesselV.addElement("Student Group");
      //
      // get the export params
      String tyrS = "";
      String tdistS = "";
      String gdfS = "";
      String gdtS = "";
      //
      tyrS = schoolYearS;
      tdistS = schoolDistrictS;
      // Grade bounds are fixed at -1 and 12 and are only checked for being non-empty in the
      // validation below.
      gdfS = "-1";
      gdtS = "12";
      //
      if(tyrS == null) { tyrS = ""; }
      tyrS = tyrS.trim();
      if(tdistS == null) { tdistS = ""; }
      tdistS = tdistS.trim();
      if(gdfS == null) { gdfS = ""; }
      gdfS = gdfS.trim();
      if(gdtS == null) { gdtS = ""; }
      gdtS = gdtS.trim();
      //
      //
      // determine the school list
      //
      String oldschlistS = schinlistS;
      //
      fileselectedS = "";
      schinlistS = "";
      //
      //
      try {
        //
        for(int tI = 0;  tI < schoolsV.size();  tI++) {
          //
          Vector stV = new Vector(1,1);
          // Each entry is the [number, name] pair from getSchools, so element 0 is the padded
          // number, e.g. "014".
          stV = (Vector)schoolsV.elementAt(tI);
          //
          String selschS = stV.elementAt(0).toString();
          //
          if(selschS == null) { selschS = ""; }
          selschS = selschS.trim();
          //
          if(selschS.equals("") != true) {
            //
            try {
              //
              int spclocI = selschS.indexOf(" ",0);
              // Keeps only the text before the first space, so "014 Central" would become "014"; a
              // value without a space passes through unchanged.
              if(spclocI > -1) {
                selschS = selschS.substring(0,spclocI);
              }
            } catch (Exception extschnum) {
              System.out.println();
              System.out.println("exception extschnum is:  "+extschnum.toString());
              System.out.println("was trying to extract school num from description");
              System.out.println();
            }
            if(selschS == null) { selschS = ""; }
            selschS = selschS.trim();
            //
            if(!selschS.equals("")) {
              // Accumulates quoted numbers separated by commas: after "001" and "014" the list
              // reads '001','014'. Empty numbers, such as the placeholder row from getSchools, add
              // nothing.
              if(schinlistS.equals("") != true) {
                schinlistS = schinlistS + ","+"'"+selschS+"'";
              } else {
                schinlistS = "'"+selschS+"'";
              }
            }
          }
        }
      } catch(Exception testschools) {
        System.out.println();
        System.out.println("PROBLEM TESTING FOR SELECTED SCHOOLS, exception testschools is:  "+testschools.toString());
        testschools.printStackTrace();
        System.out.println();
        return;
      }
      if(schinlistS == null) { schinlistS = ""; }
      schinlistS = schinlistS.trim();
      //
      //
      String errmsgS = "";
      // Each missing setting adds one line to the message, and any non-empty message stops setup
      // before the list gets its parentheses and before the export path is read.
      if(tyrS.equals("")) {
        errmsgS = errmsgS + "\n- Year not set";
      }
      if(tdistS.equals("")) {
        errmsgS = errmsgS + "\n- District not set";
      }
      //
      if(gdfS.equals("")) {
        errmsgS = errmsgS + "\n- Grade from not set";
      }
      if(gdtS.equals("")) {
        errmsgS = errmsgS + "\n- Grade to not set";
      }
      if(schinlistS.equals("")) {
        errmsgS = errmsgS + "\n- No school to process set";
      }
      //
      if(errmsgS.equals("") != true) {
        System.out.println();
        errmsgS = "INVALID INPUT FOUND SCREEN:\n"+errmsgS+"\n\n"+"NO FILES CAN BE GENERATED\n";
        System.out.println(errmsgS);
        System.out.println();
        return;
      }


      schoolYearS = tyrS;
      schoolDistrictS = tdistS;
      //
      //
      if(schinlistS.equals("") != true) {
        // Wraps the list for use after IN in the SQL text, e.g. '001','014' becomes ('001','014').
        schinlistS = "("+schinlistS+")";
      }
      // Only the first line of the config file is read, as the output directory.
      try {
        FileReader tfr = new FileReader(exporttopathS);
        BufferedReader tbr = new BufferedReader(tfr);
        //
        exportpathS = tbr.readLine();
        //
        tbr = null;
        tfr = null;
      } catch (Exception readexportpatherr) {
        System.out.println("in method 'setupProgram', exception 'readexportpatherr' is:  "+readexportpatherr.toString());
        System.out.println("path to read in output path (exporttopathS) is:  "+exporttopathS);
      }
      if(exportpathS == null) { exportpathS = ""; }
      exportpathS = exportpathS.trim();
      // A missing, unreadable or blank config leaves the path empty, and output then goes to
      // /tmp/.
      if(exportpathS.equals("")) { exportpathS = "/tmp/"; }
      //
    } catch(Exception initEx) {
      initEx.printStackTrace();
      System.out.println("in setupProgram(), exception 'initEx' is:  "+initEx);
    }
  }
  //
  //
  void exportInfo() {
    //
    try {
      // fix the date to ensure no date delimiters
      String newdateS = "mm_dd_YYYY";
      // Rewrites today's date with underscores for slashes by splitting at each slash in turn:
      // 03/15/2025 becomes 03_15/2025, then 03_15_2025. The output names below are fixed and carry
      // no date.
      try {
        //
        int slashlocI = currDateS.indexOf("/",0);
        //
        if(slashlocI > -1) {
          //
          String tdateS = currDateS;
          //
          boolean stillhasslashesBool = true;
          String fS = "";
          String sS = "";
          //
          do {
            //
            fS = "";
            sS = "";
            //
            fS = tdateS.substring(0,slashlocI);
            sS = tdateS.substring(slashlocI+1,tdateS.length());
            //
            tdateS = fS+"_"+sS;
            //
            slashlocI = tdateS.indexOf("/",0);
            if(slashlocI < 0) {
              stillhasslashesBool = false;
            }
            //
            fS = null;
            sS = null;
            //
          } while(stillhasslashesBool == true);
          //
          newdateS = tdateS;
          //
        }
        //
      } catch(Exception convertdatedelim) {
        System.out.println("exception convertdatedelim is:  "+convertdatedelim.toString());
      }
      // Each pass sets fileselectedS before calling readdatabases, which reads that field to
      // choose its queries, so these two steps must stay in this order.
      for(int nrowI=0; nrowI < filesselV.size(); nrowI++) {
        //
        fileselectedS = "";
        try {
          fileselectedS = filesselV.elementAt(nrowI).toString();
          //
          if(fileselectedS == null) { fileselectedS = ""; }
          fileselectedS = fileselectedS.trim();
          // Passing the same date each time costs little because readdatabases skips queries whose
          // ResultSet is already cached. A false return skips this file and the loop moves on to
          // the next name.
          boolean readokBool = readdatabases(currDateS);
          //
          if(readokBool == true) {
            //
            String outfileS = "";
            //
            if(fileselectedS.equals("Student") == true) {
              // File names are fixed and exportVector prefixes the output directory, so each run
              // overwrites the previous run's files of the same name.
              outfileS = "scan_stu_info"+".csv";
              displaystudentresults(outfileS);
            } else if(fileselectedS.equals("Personnel") == true) {
              outfileS = "scan_staff_info"+".csv";
              displaypersonnelresults(outfileS);
            } else if(fileselectedS.equals("Course") == true) {
              outfileS = "scan_course_info"+".csv";
              displaycourseresults(outfileS);
            } else if(fileselectedS.equals("Class") == true) {
              outfileS = "scan_class_info"+".csv";
              displayclassresults(outfileS);
            } else if(fileselectedS.equals("Class Roster") == true) {
              outfileS = "scan_stu_class_info"+".csv";
              displayclassrosterresults(outfileS, currDateS);
            } else if(fileselectedS.equals("Student Group") == true) {
              outfileS = "scan_stu_grp_info"+".csv";
              displaystudentgroupresults(outfileS);
            }
            //
            System.out.println("");
            System.out.println("*********************************************");
            System.out.println("JUST EXPORTED TABLE 'outfileS':  "+outfileS);
            System.out.println("*********************************************");
            System.out.println("");
            //
            outfileS = null;
            //
          }
        } catch(Exception exportactionerr) {
          // A failure in one export is logged here and the loop continues, so the remaining files
          // are still attempted.
          System.out.println("");
          System.out.println("in program 'stScantronExportCron, exception exportactionerr is:  "+exportactionerr.toString());
          System.out.println("WAS ATTEMPTING TO EXPORT A FILE");
          System.out.println("");
          exportactionerr.printStackTrace();
          System.out.println("");
        }
      }
    } catch(Exception exportactionerr) {
      System.out.println("");
      System.out.println("in program 'stScantronExportCron, exception exportactionerr is:  "+exportactionerr.toString());
      exportactionerr.printStackTrace();
    }
  }
  //
  // get the schools
  //
  Vector getSchools() {
    //
    Vector schV = new Vector(1,1);
    try {
      // Distinct number/name pairs for the year, ordered by number; a school listed under two
      // names in the year yields two rows and two entries.
      String queryS = "select distinct spschool, spname from sponsor where spyear = '"+schoolYearS+"' "+
      "order by spschool";
      //
      ResultSet sponsorschRS = null;
      //
      String nextSchNumS;
      String nextSchNameS;
      //
      try {
        if(debugBool == true) { System.out.println("query to get schools for schoolcombo is:  "+queryS); }
        //
        sponsorschRS = con.createStatement().executeQuery(queryS);
        nextSchNumS = "";
        nextSchNameS = "";
      } catch(Exception rsEx) {
        System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
        System.out.println("queryS is: "+queryS);
        //
        try {
          sponsorschRS.close();
          sponsorschRS = null;
        } catch(Exception e) { }
        // When the query itself fails the result is one row of two empty strings rather than an
        // empty Vector; callers see size 1 and have to test the number for emptiness.
        schV = new Vector(1,1);
        Vector colsV = new Vector(1,1);
        //
        colsV.addElement("");
        colsV.addElement("");
        //
        schV.addElement(colsV);
        colsV = null;
        //
        return schV;
      }
      //
      try {
        //
        if(sponsorschRS != null && sponsorschRS.first() != false) {
          do {
            //
            //
            nextSchNumS = sponsorschRS.getString("spschool");
            if(nextSchNumS == null) { nextSchNumS = ""; }
            nextSchNumS = nextSchNumS.trim();
            // Left-pads short numbers with zeros to three characters, e.g. "5" becomes "005" and
            // "14" becomes "014", the padded form used for site-id and name lookups; longer values
            // are kept as they are.
            if(nextSchNumS.equals("") != true && nextSchNumS.length() < 3) {
              while(nextSchNumS.length() < 3) {
                nextSchNumS = "0" + nextSchNumS;
              }
            }
            //
            //
            nextSchNameS = sponsorschRS.getString("spname");
            if(nextSchNameS == null) { nextSchNameS = ""; }
            nextSchNameS = nextSchNameS.trim();
            //
            if(nextSchNumS.equals("") != true) {
              // Rows whose number is empty after trimming are dropped, so a result made only of
              // such rows yields an empty Vector, not the placeholder row.
              Vector colsV = new Vector(1,1);
              colsV.addElement(nextSchNumS);
              colsV.addElement(nextSchNameS);
              //
              schV.addElement(colsV);
              colsV = null;
            }
            //
          } while(sponsorschRS.next() != false);
        } else {
          schV = new Vector(1,1);
          Vector colsV = new Vector(1,1);
          //
          colsV.addElement("");
          colsV.addElement("");
          //
          schV.addElement(colsV);
          colsV = null;
        }
      } catch (Exception processRSEx) {
        System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
        schV = new Vector(1,1);
        Vector colsV = new Vector(1,1);
        //
        colsV.addElement("");
        colsV.addElement("");
        //
        schV.addElement(colsV);
        colsV = null;
      }
      //
      try {
        sponsorschRS.close();
        sponsorschRS = null;
      } catch(Exception e) { }
    } catch(Exception e) {
      System.out.println("Exception e is: "+e+" in - getSchools");
      schV = new Vector(1,1);
      Vector colsV = new Vector(1,1);
      //
      colsV.addElement("");
      colsV.addElement("");
      //
      schV.addElement(colsV);
      colsV = null;
    }
    return schV;
  }
  //
  // build the hashmap of school names
  //
  HashMap getDistSchoolNames() {
    // Replaces the field on each call and also returns it, so the assignment in setupProgram
    // stores the same map.
    schnamesHM = new HashMap();
    try {
      //
      String queryS = "select distinct spdistrict,spschool,spname from sponsor where spyear = '"+schoolYearS+"' "+
      "order by spdistrict,spschool";
      //
      ResultSet sponsorschRS = null;
      //
      String sdistS;
      String sschnumS;
      String sschnameS;
      //
      try {
        if(debugBool == true) { System.out.println("query to get school names is:  "+queryS); }
        //
        sponsorschRS = con.createStatement().executeQuery(queryS);
        sdistS = "";
        sschnumS = "";
        sschnameS = "";
      } catch(Exception rsEx) {
        System.out.println("rsEx is: "+rsEx+" - in 'getDistSchoolNames'");
        System.out.println("queryS is: "+queryS);
        // A failed query returns the map empty, and the student-group export then writes empty
        // group names.
        return schnamesHM;
      }
      //
      //
      try {
        //
        if(sponsorschRS != null && sponsorschRS.first() != false) {
          do {
            //
            //
            sdistS = sponsorschRS.getString("spdistrict");
            if(sdistS == null) { sdistS = ""; }
            sdistS = sdistS.trim();
            if(sdistS.equals("") != true && sdistS.length() < 3) {
              while(sdistS.length() < 3) {
                sdistS = "0" + sdistS;
              }
            }
            //
            //
            sschnumS = sponsorschRS.getString("spschool");
            if(sschnumS == null) { sschnumS = ""; }
            sschnumS = sschnumS.trim();
            if(sschnumS.equals("") != true && sschnumS.length() < 3) {
              while(sschnumS.length() < 3) {
                sschnumS = "0" + sschnumS;
              }
            }
            //
            //
            sschnameS = sponsorschRS.getString("spname");
            if(sschnameS == null) { sschnameS = ""; }
            // The key is padded district plus padded school, e.g. "050" and "014" give "050014",
            // built the same way as the group export's lookup key. A later row with the same key
            // overwrites the earlier name.
            sschnameS = sschnameS.trim();
            //
            //
            schnamesHM.put((sdistS+sschnumS),sschnameS);
            //
          } while(sponsorschRS.next() != false);
        }
      } catch (Exception processRSEx) {
        System.out.println("processRSEx is: "+processRSEx+" - in 'getDistSchoolNames'");
      }
      //
      try {
        sponsorschRS.close();
        sponsorschRS = null;
      } catch(Exception e) { }
    } catch(Exception bldschnamehm) {
      bldschnamehm.printStackTrace();
      System.out.println("in method getDistSchoolNames, exception 'bldschnamehm' is:  "+bldschnamehm.toString());
    }
    return schnamesHM;
  }
  //
  //
  Vector buildtablevectors(int vecnumI) {
    //
    Vector returnV = new Vector(1,1);
    try {
      String titleS = "";
      //
      switch(vecnumI) {
        // Each case appends header names in a fixed order. Display methods walk this Vector and
        // add one value per matching name, so a header added here needs a matching branch there,
        // or the values after it shift one column left.
        case 1: {
          //
          // build the student vector
          //
          titleS = "STUDENT REPORT";
          //
          String headS = "";
          //
          for(int ncolI = 0; ncolI < 25; ncolI++) {
            // The student layout has 25 columns, so an all-empty placeholder row written for it
            // holds 24 commas.
            headS = "";
            switch(ncolI) {
              case 0: { headS = "SITEID";  break; }
              case 1: { headS = "STUDENTID"; break; }
              case 2: { headS = "FIRSTNAME"; break; }
              case 3: { headS = "LASTNAME"; break; }
              case 4: { headS = "MIDDLEINITIAL";  break; }
              case 5: { headS = "DATEOFBIRTH"; break; }
              case 6: { headS = "GENDER"; break; }
              case 7: { headS = "GRADE";  break; }
              case 8: { headS = "ETHNICITY";  break; }
              case 9: { headS = "CITIZENSHIP"; break; }
              case 10: { headS = "LEP";  break; }
              case 11: { headS = "MIGRATORYCHILD";  break; }
              case 12: { headS = "MEP"; break; }
              case 13: { headS = "SMEP"; break; }
              case 14: { headS = "STUDENTWITHDISABILITY"; break; }
              case 15: { headS = "TITLE1"; break; }
              case 16: { headS = "MEALASSISTANCE";  break; }
              case 17: { headS = "IEP"; break; }
              case 18: { headS = "TESTPASSWORD"; break; }
              case 19: { headS = "READINGSTART";  break; }
              case 20: { headS = "MATHSTART";  break; }
              case 21: { headS = "SCIENCESTART";  break; }
              case 22: { headS = "LANGUAGESTART"; break; }
              case 23: { headS = "ENROLLMENTDATE"; break; }
              case 24: { headS = "ALGEBRASTART";  break; }
              default: { headS = ""; }
            }
            returnV.addElement(headS);
          }
          //
          break;
        }
        // Eight personnel columns; the display method fills every one of them.
        case 2: {
          //
          // build the personnel vector
          //
          titleS = "PERSONNEL REPORT";
          //
          String headS = "";
          //
          for(int ncolI = 0; ncolI < 8; ncolI++) {
            headS = "";
            switch(ncolI) {
              case 0: { headS = "SITEID";  break; }
              case 1: { headS = "STAFFID";  break; }
              case 2: { headS = "FNAME"; break; }
              case 3: { headS = "MNAME"; break; }
              case 4: { headS = "LNAME";  break; }
              case 5: { headS = "EMAIL";  break; }
              case 6: { headS = "PASSWORD"; break; }
              case 7: { headS = "SECURITYPOSITION"; break; }
              default: { headS = ""; }
            }
            //
            returnV.addElement(headS);
          }
          //
          break;
        }
        // The course layout has no SITEID column, so course rows are not tied to a school.
        case 3: {
          //
          // build the course vector
          //
          titleS = "COURSE REPORT";
          //
          String headS = "";
          //
          for(int ncolI = 0; ncolI < 5; ncolI++) {
            headS = "";
            switch(ncolI) {
              case 0: { headS = "COURSENUMBER";  break; }
              case 1: { headS = "COURSENAME";  break; }
              case 2: { headS = "COURSECATEGORY";  break; }
              case 3: { headS = "LOWERGRADE";  break; }
              case 4: { headS = "UPPERGRADE";  break; }
              default: { headS = ""; }
            }
            //
            returnV.addElement(headS);
          }
          //
          break;
        }
        // Class rows carry six staff columns, but displayclassresults fills only PRIMARYSTAFFID
        // and writes STAFFID2 to STAFFID6 empty.
        case 4: {
          //
          // build the class vector
          //
          titleS = "CLASS REPORT";
          //
          String headS = "";
          //
          for(int ncolI = 0; ncolI < 12; ncolI++) {
            headS = "";
            switch(ncolI) {
              case 0: { headS = "SITEID";  break; }
              case 1: { headS = "COURSENUMBER";  break; }
              case 2: { headS = "SECTIONNUMBER";  break; }
              case 3: { headS = "LOWERGRADE";  break; }
              case 4: { headS = "UPPERGRADE";  break; }
              case 5: { headS = "PERIOD/BLOCK";  break; }
              case 6: { headS = "PRIMARYSTAFFID";  break; }
              case 7: { headS = "STAFFID2";  break; }
              case 8: { headS = "STAFFID3";  break; }
              case 9: { headS = "STAFFID4";  break; }
              case 10: { headS = "STAFFID5";  break; }
              case 11: { headS = "STAFFID6";  break; }
              default: { headS = ""; }
            }
            //
            returnV.addElement(headS);
          }
          //
          break;
        }
        // Three columns; the group name is the student's school name.
        case 5: {
          //
          // build the student group vector
          //
          titleS = "STUDENT GROUP REPORT";
          //
          String headS = "";
          //
          for(int ncolI = 0; ncolI < 3; ncolI++) {
            headS = "";
            switch(ncolI) {
              case 0: { headS = "SITEID";  break; }
              case 1: { headS = "STUDENTID";  break; }
              case 2: { headS = "GROUPNAME";  break; }
              default: { headS = ""; }
            }
            //
            returnV.addElement(headS);
          }
          //
          break;
        }
        // Four columns linking a student id to a course number and section that also appear in the
        // Class file.
        case 6: {
          //
          // build the student class assignments file vector
          //
          titleS = "STUDENT CLASS ASSIGNMENTS";
          //
          String headS = "";
          //
          for(int ncolI = 0; ncolI < 4; ncolI++) {
            headS = "";
            switch(ncolI) {
              case 0: { headS = "SITEID";  break; }
              case 1: { headS = "STUDENTID";  break; }
              case 2: { headS = "COURSENUMBER";  break; }
              case 3: { headS = "SECTIONNUMBER";  break; }
              default: { headS = ""; }
            }
            //
            returnV.addElement(headS);
          }
          //
          break;
        }
      }
      //
      titleS = null;
      //
    } catch(Exception buildtblvector) {
      System.out.println("in method 'buildtablevectors', exception buildtblvector is:  "+buildtblvector.toString());
      buildtblvector.printStackTrace();
      // On failure an empty Vector is returned, which exportVector rejects as having no headers,
      // so that file is not written.
      returnV = new Vector(1,1);
    }
    return returnV;
  }
  //
  //
  void exportVector(String fileName, Vector indataV, Vector inheadV) {
    //
    try {
      if(fileName == null) { fileName = ""; }
      fileName = fileName.trim();
      // A blank name or an empty header Vector stops the export before any file is opened. The
      // header Vector only sets how many fields each row gets; its names are never written, so the
      // files carry data rows only.
      if(fileName.equals("")) {
        System.out.println("**************************************************");
        System.out.println("UNABLE TO EXPORT THE DATA, INVALID EXPORT FILE 'NAME'");
        System.out.println("**************************************************");
        return;
      }
      System.out.println("**************************************************");
      System.out.println("GOING TO EXPORT FILENAME:  "+fileName);
      System.out.println("**************************************************");
      //
      if(inheadV == null || inheadV.size() < 1) {
        System.out.println("**************************************************");
        System.out.println("UNABLE TO EXPORT THE DATA, INVALID HEADERS FOUND");
        System.out.println("FILENAME WAS:  "+fileName);
        System.out.println("**************************************************");
        return;
      }
      //
      //
      //
      fileName = exportpathS+fileName;
      if(fileName == null) { fileName = ""; }
      fileName = fileName.trim();
      //
      FileWriter myFile = new FileWriter(fileName);
      //
      File outPut = new File(fileName);
      //
      outPut.createNewFile();
      // Constructing the FileWriter already creates or truncates the file, so createNewFile
      // normally returns false; the isFile test is what decides whether writing goes on.
      if(outPut.isFile() != true) {
        System.out.println("**************************************************");
        System.out.println("UNABLE TO EXPORT THE DATA, UNABLE TO CREATE OUTPUTFILE");
        System.out.println("FILENAME WAS:  "+fileName);
        System.out.println("**************************************************");
        return;
      }
      //
      PrintWriter pw;
      try {
        pw = new PrintWriter (myFile);
      } catch (Exception printWREx) {
        System.out.println("**************************************************");
        System.out.println("UNABLE TO EXPORT THE DATA, UNABLE TO WRITE TO OUTPUTFILE");
        System.out.println("FILENAME WAS:  "+fileName);
        System.out.println("**************************************************");
        return;
      }
      //
      // export the rows
      //
      int rowcntI = indataV.size();
      // Each data row should be a Vector aligned with the headers; an element that is not a Vector
      // fails the cast, is logged, and the row is written as empty fields.
      Vector tV = new Vector(1,1);
      //
      boolean emptyBool = true;
      StringBuffer outS = null;
      //
      for(int i=0; i < rowcntI; i++) {
        //
        // create the new string buffer for writing
        outS = new StringBuffer();
        // emptyBool marks the first field so that commas go only between values, e.g. A, B and C
        // are written as A,B,C.
        emptyBool = true;
        //
        tV = new Vector(1,1);
        try {
          tV = (Vector)indataV.elementAt(i);
        } catch(Exception getfirstvecrecerr2) {
          System.out.println("exception getfirstvecrecerr2 is:  "+getfirstvecrecerr2.toString());
        }
        //
        for(int col=0; col < inheadV.size(); col++) {
          String valS = "";
          try {
            // A row shorter than the headers throws here for its missing cells; they are logged
            // and written empty, so every row has one field per header.
            valS = tV.elementAt(col).toString();
          } catch(Exception getvecval) {
            System.out.println("in method 'exportTable()', exception getvecval is:  "+getvecval.toString());
            System.out.println("was trying to get a value for col:  "+col+", for filename:  "+fileName);
            getvecval.printStackTrace();
          }
          if(valS == null) { valS = ""; }
          valS = valS.trim();
          //
          // remove any commas from the value
          //
          valS = removereplaceCharacters(valS, ",", "");
          // Commas inside a value are deleted rather than quoted, e.g. "Smith, Jr" becomes "Smith
          // Jr", so no value can split into two fields.
          if(valS == null) { valS = ""; }
          valS = valS.trim();
          //
          if(emptyBool != true) {
            outS.append(","+valS);
          } else {
            emptyBool = false;
            outS.append(valS);
          }
          valS = null;
        }
        //
        outS.append("\r");
        //
        // print this one out to the file
        pw.print(outS);
        // Each row ends with a carriage return alone, with no line feed after it.
        outS = null;
        //
      }
      //
      //
      try {
        // Closing the PrintWriter also closes the FileWriter beneath it, so the myFile.close below
        // acts on an already closed stream.
        pw.flush();
        pw.close();
        pw = null;
      } catch(Exception closeoldpw) {
        System.out.println("in method 'exportTable()', exception closeoldpw is:  "+closeoldpw.toString());
        closeoldpw.printStackTrace();
      }
      //
      try {
        myFile.close();
        myFile = null;
      } catch(Exception closeoldmyFile) {
        System.out.println("in method 'exportTable()', exception closeoldmyFile is:  "+closeoldmyFile.toString());
        closeoldmyFile.printStackTrace();
      }
      //
      try {
        outPut = null;
        //
      } catch(Exception closeoldoutPut) {
        System.out.println("in method 'exportTable()', exception closeoldoutPut is:  "+closeoldoutPut.toString());
        closeoldoutPut.printStackTrace();
      }
      System.out.println("**************************************************");
      System.out.println("SUCCESSFULY CREATED OUTPUT FILE WITH FOLLOWING NAME:");
      System.out.println("FILENAME WAS:  "+fileName);
      System.out.println("**************************************************");
      //
      fileName = null;
    } catch(Exception allEx) {
      System.out.println("in 'exportTable()', exception allEx is:  "+allEx.toString());
      System.out.println("unable to create the export file");
      System.out.println("**************************************************");
      System.out.println("PROBLEM CREATING ONE OF THE EXPORT FILES...");
      try {
        System.out.println("FILENAME WAS:  "+fileName);
      } catch(Exception dispexpfnameerr) {
        System.out.println("in 'exportTable()', exception dispexpfnameerr is:  "+dispexpfnameerr.toString());
      }
      System.out.println("**************************************************");
      //
    }
  }
  //
  //
  boolean readdatabases(String asofdateS) {
    //
    try {
      //
      String skiptgrpsS = "";
      // Builds the quoted list for the course query's NOT IN clause, e.g. "6" and "8" give
      // '6','8'.
      if(invalidTGrpsV != null && invalidTGrpsV.size() > 0) {
        //
        for(int i=0;  i < invalidTGrpsV.size();  i++) {
          //
          String grpS = invalidTGrpsV.elementAt(i).toString();
          if(grpS == null) { grpS = ""; }
          grpS = grpS.trim();
          //
          if(skiptgrpsS.equals("") != true) {
            //
            skiptgrpsS = skiptgrpsS+",'"+grpS+"'";
            //
          } else { // if it hasn't
            //
            skiptgrpsS = "'"+grpS+"'";
            //
          }
        }
      }
      //
      boolean stu0001Bool = false;
      boolean coursesBool = false;
      boolean resourceBool = false;
      boolean schedprdBool = false;
      boolean personalinfoBool = false;
      //
      //
      if(asofdateS == null) { asofdateS = ""; }
      asofdateS = asofdateS.trim();
      //
      if(fileselectedS.equals("Student") == true || fileselectedS.equals("Student Group") == true) {
        // Student and Student Group share the stu0001 query, so the second export reuses the
        // ResultSet the first opened.
        stu0001Bool = true;
        //
      } else if(fileselectedS.equals("Personnel") == true) {
        personalinfoBool = true;
        //
      } else if(fileselectedS.equals("Course") == true) {
        coursesBool = true;
        //
      } else if(fileselectedS.equals("Class") == true) {
        // Class also needs courses because hasValidTGrp reads the course map filled from that
        // query; Class Roster needs it for the same reason.
        resourceBool = true;
        coursesBool = true;
        //
      } else if(fileselectedS.equals("Class Roster") == true) {
        schedprdBool = true;
        coursesBool = true;
      }
      //
      PreparedStatement genPS = null;
      //
      String selS = "";
      //
      Date asofdateSQD = null;
      // Parses the as-of date from MM/dd/yyyy, e.g. 03/15/2025, into a java.sql.Date. If parsing
      // fails it stays null and the active-only clauses below are left out of the queries.
      if(asofdateS.equals("") != true) {
        try {
          String dateStringFormat = "MM/dd/yyyy";
          try {
            SimpleDateFormat dateform = new SimpleDateFormat();
            dateform.applyPattern(dateStringFormat);
            asofdateSQD = new Date(dateform.parse(asofdateS).getTime());
            dateform = null;
          } catch (ParseException pe) {
            pe.printStackTrace();
          }
          //
        } catch(Exception pdate) {
          pdate.printStackTrace();
        }
      }
      //
      //
      if(stu0001Bool == true) {
        // The query runs only when no earlier export loaded it; otherwise the cached ResultSet is
        // reused and rewound by the checks that follow.
        if(stu0001readBool != true || stu0001RS == null) {
          //
          try {
            stu0001RS = null;
            // Selects the student fields both student-based files need for the year and listed
            // schools; schinlistS is spliced in as text, so it must already carry its parentheses.
            selS="select stdistrict,stschool,stssn,stsidno,stfname,stmidname,stlname,stgender,stgrade,stlunch,stbirthdate,stethnic,stcitzncountry,stenglishprof,stmigstatus,stedate,stteam from stu0001 where styear = ? and stschool in "+schinlistS;
            //
            if(asofdateSQD != null) {
              // Keeps students with no leave date or one after the as-of date. The year takes
              // placeholder 1, so the counter starts at 2 and the date is bound only when this
              // clause was added.
              selS = selS+" and (stldate is null or stldate>?) ";
            }
            // For district "050" only, students whose grade converts to zero or less are excluded.
            if(schoolDistrictS.equals("050") == true) {
              selS = selS+"and to_number(stgrade,'00')>0 ";
            }
            selS = selS+" order by stschool,stssn";
            //
            genPS = con.prepareStatement(selS);
            genPS.setString(1,schoolYearS);
            //
            int ndxI = 2;
            //
            if(asofdateSQD != null) {
              genPS.setDate(ndxI,asofdateSQD);
              ndxI++;
            }
            //
            if(debugBool == true) { System.out.println("query to get stu0001 records:  "+genPS.toString()); }
            stu0001RS = genPS.executeQuery();
            stu0001readBool = true;
          } catch(Exception readstu0001err) {
            try {
              genPS.close();
              genPS = null;
            } catch(Exception e) { }
            System.out.println("in method 'readdatabases', exception 'readstu0001err' is:  "+readstu0001err.toString());
            readstu0001err.printStackTrace();
            return false;
          }
        }
        // With no matching student the method returns false, and exportInfo then writes neither
        // the Student nor the Student Group file.
        if(stu0001RS == null || stu0001RS.first() != true) {
          String msgS = "No student records were found for:\n\n"+
          "Year:  "+schoolYearS+"\n"+
          "School(s):  "+schinlistS+"\n"+
          "Active only date:  "+asofdateS;
          System.out.println("**************************************************");
          System.out.println(msgS);
          System.out.println("**************************************************");
          //
          return false;
        }
      }
      //
      //
      //
      selS = "";
      //
      if(coursesBool == true) {
        // A fresh map is created only when the course query runs; on later calls the loop below
        // puts the same keys again from the cached ResultSet, leaving the contents unchanged.
        if(coursesreadBool != true || coursesRS == null) {
          //
          crsstcodeHM = new HashMap();
          //
          try {
            //
            coursesRS = null;
            // Leaves out courses whose cocomm contains an O and those in the excluded groups,
            // ordered by local course name and starting grade. Unlike the other queries it is not
            // limited to the year or the school list.
            selS = "select cogdfrom,cocorlocal,cocorlocalnum,cocorcode, cogroup from courses where (cocomm not like '%O%' or cocomm is null) and cogroup not in ("+skiptgrpsS+") order by cocorlocal,cogdfrom";
            genPS = con.prepareStatement(selS);
            if(debugBool == true) { System.out.println("query to get course master records:  "+genPS.toString()); }
            coursesRS = genPS.executeQuery();
            coursesreadBool = true;
            //
          } catch(Exception readcrserr) {
            try {
              genPS = null;
            } catch(Exception e) { }
            System.out.println("in method 'readdatabases', exception 'readcrserr' is:  "+readcrserr.toString());
            readcrserr.printStackTrace();
            return false;
          }
        }
        //
        try {
         genPS = null;
        } catch(Exception e) { }
        if(coursesRS == null || coursesRS.first() != true) {
          String msgS = "No ACTIVE course records were found.\n\n";
          System.out.println("**************************************************");
          System.out.println(msgS);
          System.out.println("**************************************************");
          return false;
        } else {
          //
          // fill the course/grade -> state code hash
          //
          do {
            //
            String cnameS = coursesRS.getString("cocorlocal");
            // Each row is keyed by name without commas plus a two-digit grade, e.g. "ENG1" with
            // grade "9" gives "ENG109"; a later row with the same key replaces the earlier state
            // code.
            String cgdS = coursesRS.getString("cogdfrom");
            String stcodeS = coursesRS.getString("cocorcode");
            //
            if(cnameS == null) { cnameS = ""; }
            cnameS = cnameS.trim();
            cnameS = cnameS.replaceAll(",", "");
            //
            if(cgdS == null) { cgdS = ""; }
            cgdS = cgdS.trim();
            //
            if(stcodeS == null) { stcodeS = ""; }
            stcodeS = stcodeS.trim();
            //
            //
            if(cgdS.equals("") != true && cgdS.length() < 2) {
              cgdS = "0" + cgdS;
            }
            //
            crsstcodeHM.put((cnameS+cgdS), stcodeS);
            //
          } while(coursesRS.next() != false);
          //
        }
      }
      //
      selS = "";
      //
      if(resourceBool == true) {
        if(resourcereadBool != true || resourceRS == null) {
          //
          try {
            //
            resourceRS = null;
            // Keeps master-schedule rows for the year and listed schools with a positive value in
            // any of regp1 to regp4, ordered by school, teacher and staff number.
            selS = "select redistrict,reschool,restaffnum,recourse,resection,reteacher,regrade,reperiod,revocschool,revocdistrict from resource where reyear = ? and reschool in "+schinlistS+
            " and (regp1>0 or regp2>0 or regp3>0 or regp4>0) "+
            " order by reschool,reteacher,restaffnum";
            genPS = con.prepareStatement(selS);
            genPS.setString(1,schoolYearS);
            if(debugBool == true) { System.out.println("query to get resource records:  "+genPS.toString()); }
            resourceRS = genPS.executeQuery();
            resourcereadBool = true;
          } catch(Exception readresourceerr) {
            try {
              genPS.close();
              genPS = null;
            } catch(Exception e) { }
            System.out.println("in method 'readdatabases', exception 'readresourceerr' is:  "+readresourceerr.toString());
            readresourceerr.printStackTrace();
            return false;
          }
        }
        //
        if(resourceRS == null || resourceRS.first() != true) {
          String msgS = "No master schedule records were found for:\n\n"+
          "Year:  "+schoolYearS+"\n"+
          "School(s):  "+schinlistS+"\n";
          System.out.println("**************************************************");
          System.out.println(msgS);
          System.out.println("**************************************************");
          return false;
        }
      }
      //
      //
      //
      selS = "";
      //
      if(schedprdBool == true) {
        if(schedprdreadBool != true || schedprdRS == null) {
          //
          try {
            //
            schedprdRS = null;
            // Joins schedule rows to the student table on district, school and student id within
            // the year, so each roster row also carries the student's name, SSN and grade; rows
            // with an empty section are left out. Both year placeholders take the same year.
            selS = "select distinct scdistrict,scschool,scsec,scsidno,sccor,scgrade,stssn,stsidno,stlname,stfname,scgrdprd from schedprd,stu0001 where "+
            "scyear = ? and scschool in "+schinlistS+" and (scsec is not null and scsec <> '') and "+
            "styear=? and stdistrict=scdistrict and stschool=scschool and stsidno=scsidno ";
            if(asofdateSQD != null) {
              selS = selS+"and (stldate is null or stldate>?) ";
            }
            if(schoolDistrictS.equals("050") == true) {
              selS = selS+"and to_number(stgrade,'00')>0 ";
            }
            selS = selS+"order by scschool,scsidno,scsec";
            //
            genPS = con.prepareStatement(selS);
            genPS.setString(1,schoolYearS);
            genPS.setString(2,schoolYearS);
            //
            int ndxI = 3;
            //
            if(asofdateSQD != null) {
              // The date takes placeholder 3 because the two year values come first.
              genPS.setDate(ndxI,asofdateSQD);
              ndxI++;
            }
            //
            if(debugBool == true) { System.out.println("query to get schedprd records:  "+genPS.toString()); }
            schedprdRS = genPS.executeQuery();
            schedprdreadBool = true;
          } catch(Exception readschedprdeerr) {
            try {
              genPS.close();
              genPS = null;
            } catch(Exception e) { }
            System.out.println("in method 'readdatabases', exception 'readschedprdeerr' is:  "+readschedprdeerr.toString());
            readschedprdeerr.printStackTrace();
            return false;
          }
        }
        //
        if(schedprdRS == null || schedprdRS.first() != true) {
          String msgS = "No student schedule records were found for:\n\n"+
          "Year:  "+schoolYearS+"\n"+
          "School(s):  "+schinlistS+"\n";
          System.out.println("**************************************************");
          System.out.println(msgS);
          System.out.println("**************************************************");
          return false;
        }
      }
      //
      //
      if(personalinfoBool == true) {
        if(personalinforeadBool != true || personalinfoRS == null) {
          //
          try {
            //
            personalinfoRS = null;
            // Joins person records to site/position rows through recnum = ref, filtered by
            // district, an optional end date and the position codes in objIncludeListS,
            // ('111','112').
            selS = "select distinct site,pesid,pefirstname,pemiddlename,pelastname,peemailtype1,peemail1, peemailtype2,peemail2, peemailtype3,peemail3,pessn,obj from personalinfo,pesitpos where "+
            "pedistrict=? and "+
            "personalinfo.recnum = ref ";
            if(asofdateSQD != null) {
              selS = selS+"and (enddate is null or enddate > ?) ";
            }
            selS = selS+"and obj in "+objIncludeListS;
            //
            genPS = con.prepareStatement(selS);
            genPS.setString(1,schoolDistrictS);
            //
            if(asofdateSQD != null) {
              // Placeholder 2 exists only when the end-date clause was added, so it is bound only
              // then.
              genPS.setDate(2,asofdateSQD);
            }
            //
            if(debugBool == true) { System.out.println("query to get employee records:  "+genPS.toString()); }
            personalinfoRS = genPS.executeQuery();
            personalinfoBool = true;
          } catch(Exception readpersonalinfoerr) {
            try {
              genPS.close();
              genPS = null;
            } catch(Exception e) { }
            System.out.println("in method 'readdatabases', exception 'readpersonalinfoerr' is:  "+readpersonalinfoerr.toString());
            readpersonalinfoerr.printStackTrace();
            return false;
          }
        }
        //
        if(personalinfoRS == null || personalinfoRS.first() != true) {
          String msgS = "No active personalinfo records were found.\n";
          //
          System.out.println("**************************************************");
          System.out.println(msgS);
          System.out.println("**************************************************");
          return false;
        }
      }
      //
      //
      try {
       genPS = null;
      } catch(Exception e) { }
      //
    } catch(Exception readdbases) {
      System.out.println("in method 'readdatabases', exception 'readdbases' is:  "+readdbases.toString());
      readdbases.printStackTrace();
      System.out.println("**************************************************");
      System.out.println("PROBLEM FOUND WHILE READING DATA FROM THE DATABASES");
      System.out.println("EXCEPTION 'readdbases' is:  "+readdbases.toString());
      System.out.println("**************************************************");
      return false;
    }
    // Reaching this point means every query this file needs returned at least one row.
    return true;
  }
  //
  //
  void displaystudentresults(String inoutfileS) {
    //
    try {
      //
      //
      Vector stusV = new Vector(1,1);
      //
      if(inoutfileS == null) { inoutfileS = ""; }
      inoutfileS = inoutfileS.trim();
      //
      try {
        // Rewinds the shared ResultSet so the export starts at the first row even when an earlier
        // export left the cursor at the end.
        if(stu0001RS != null && stu0001RS.first() != false) {
          do {
            //
            // get all the values
            String distS = stu0001RS.getString("stdistrict");
            String schS = stu0001RS.getString("stschool");
            String ssnS = stu0001RS.getString("stssn");
            String stusidnoS = stu0001RS.getString("stsidno");
            String fnameS = stu0001RS.getString("stfname");
            String lnameS = stu0001RS.getString("stlname");
            String mnameS = stu0001RS.getString("stmidname");
            String dobS = stu0001RS.getString("stbirthdate");
            String gendS = stu0001RS.getString("stgender");
            String stugdS = stu0001RS.getString("stgrade");
            String ethnicS = stu0001RS.getString("stethnic");
            String citizenshipS = stu0001RS.getString("stcitzncountry");
            String lepS = stu0001RS.getString("stenglishprof");
            String migratoryS = stu0001RS.getString("stmigstatus");
            String lunchS = stu0001RS.getString("stlunch");
            String edateS = stu0001RS.getString("stedate");
            //
            if(distS == null) { distS = ""; }
            distS = distS.trim();
            // District and school are padded to three digits before the site-id lookup, e.g. "50"
            // becomes "050", because getSiteId compares exact strings.
            if(distS.equals("") != true && distS.length() < 3) {
              while(distS.length() < 3) {
                distS = "0" + distS;
              }
            }
            //
            if(schS == null) { schS = ""; }
            schS = schS.trim();
            if(schS.equals("") != true && schS.length() < 3) {
              while(schS.length() < 3) {
                schS = "0" + schS;
              }
            }
            //
            String siteidS = getSiteId(distS, schS);
            if(siteidS == null) { siteidS = ""; }
            siteidS = siteidS.trim();
            //
            //
            if(siteidS.equals("") != true) {
              //
              if(fnameS == null) { fnameS = ""; }
              fnameS = fnameS.trim();
              // Names are cut to 20 and 32 characters; a 25-character first name keeps its first
              // 20.
              fnameS = truncvals(fnameS, 20);
              if(lnameS == null) { lnameS = ""; }
              lnameS = lnameS.trim();
              lnameS = truncvals(lnameS, 32);
              //
              if(mnameS == null) { mnameS = ""; }
              mnameS = mnameS.trim();
              try {
                if(mnameS.equals("") != true) {
                  // Only the first character of the middle name is kept as the initial.
                  mnameS = mnameS.substring(0,1);
                }
              } catch(Exception e) { }
              //
              if(stusidnoS == null) { stusidnoS = ""; }
              stusidnoS = stusidnoS.trim();
              //
              String sidnoS = "";
              //
              sidnoS = stusidnoS;
              //
              sidnoS = truncvals(sidnoS, 16);
              //
              if(sidnoS == null) { sidnoS = ""; }
              // The exported id is stsidno cut to 16 characters; it is also recorded against the
              // SSN in stussnHM.
              sidnoS = sidnoS.trim();
              //
              stussnHM.put(ssnS,sidnoS);
              //
              if(dobS == null) { dobS = ""; }
              dobS = dobS.trim();
              //
              if(gendS == null) { gendS = ""; }
              gendS = gendS.trim();
              //
              if(stugdS == null) { stugdS = ""; }
              stugdS = stugdS.trim();
              if(stusidnoS == null) { stusidnoS = ""; }
              stusidnoS = stusidnoS.trim();
              if(ethnicS == null) { ethnicS = ""; }
              ethnicS = ethnicS.trim();
              // Ethnicity codes are remapped: "0" becomes "5", "2" becomes "6", "4" becomes "7",
              // an empty value becomes "10", and any other code is written unchanged.
              try {
                if(ethnicS.equals("") != true) {
                  if(ethnicS.equals("0")) {
                    ethnicS = "5";
                  } else if(ethnicS.equals("2")) {
                    ethnicS = "6";
                  } else if(ethnicS.equals("4")) {
                    ethnicS = "7";
                  }
                } else {
                  ethnicS = "10";
                }
              } catch(Exception e) { }
              //
              if(citizenshipS == null) { citizenshipS = ""; }
              citizenshipS = citizenshipS.trim();
              // "US" or an empty country gives "1"; any other country value gives "3".
              try {
                if(citizenshipS.equals("US") != true && citizenshipS.equals("") != true) {
                  citizenshipS = "3";
                } else {
                  citizenshipS = "1";
                }
              } catch(Exception e) { }
              //
              if(lepS == null) { lepS = ""; }
              lepS = lepS.trim();
              //
              if(lepS.equals("") != true) {
                // Any non-empty English-proficiency value counts as Y and only an empty one gives
                // N; migratory status below follows the same rule.
                lepS = "Y";
              } else {
                lepS = "N";
              }
              //
              if(migratoryS == null) { migratoryS = ""; }
              migratoryS = migratoryS.trim();
              //
              if(migratoryS.equals("") != true) {
                migratoryS = "Y";
              } else {
                migratoryS = "N";
              }
              //
              if(lunchS == null) { lunchS = ""; }
              lunchS = lunchS.trim();
              //
              if(lunchS.equals("LU1") != true && lunchS.equals("LU2") != true) {
                // Only lunch codes LU1 and LU2 give Y; any other or empty code gives N.
                lunchS = "N";
              } else {
                lunchS = "Y";
              }
              //
              if(edateS == null) { edateS = ""; }
              edateS = edateS.trim();
              //
              //
              try {
                // Dates arrive as yyyy-MM-dd text and are reordered, e.g. 2010-04-09 becomes
                // 04/09/2010; an empty date stays empty.
                dobS = formatDateForOutput(dobS);
              } catch(Exception formatdob) {
                System.out.println("in method 'displaystudentresults', exception 'formatdob' is:  "+formatdob.toString());
                formatdob.printStackTrace();
              }
              //
              try {
                edateS = formatDateForOutput(edateS);
              } catch(Exception formatedate) {
                System.out.println("in method 'displaystudentresults', exception 'formatedate' is:  "+formatedate.toString());
                formatedate.printStackTrace();
              }
              //
              //
              String iepS = "N";
              // Runs one special-education query per student, passing the raw student id and the
              // padded school number.
              if(studentIsIEPstudent(stusidnoS, schS)==true) {
                iepS = "Y";
              }
              //
              // get rid of any leading zeros in grade field
              try {
                // Strips leading zeros for grades 0 to 9, e.g. "05" becomes "5"; "10" is
                // unchanged, and a non-numeric grade is left as read because the parse throws.
                if(stugdS.equals("") != true) {
                  int gdI = Integer.valueOf(stugdS).intValue();
                  if(gdI > -1 && gdI < 10) {
                    stugdS = String.valueOf(gdI);
                  }
                }
              } catch(Exception e) { }
              //
              //
              String title1readingS = "N";
              // Y when any program column of the student's programs row holds "94"; see
              // studentIsTITLE1Readingstudent.
              if(studentIsTITLE1Readingstudent(distS, schS, stusidnoS) == true) {
                title1readingS = "Y";
              }
              //
              // make the student password
              if(ssnS == null) { ssnS = ""; }
              ssnS = ssnS.trim();
              String stupasswdS = "";
              try {
                // The test password is the last five characters of the SSN, e.g. "123456789" gives
                // "56789"; an SSN of four or fewer characters leaves it empty.
                if(ssnS.length() > 4) {
                  stupasswdS = (ssnS.substring((ssnS.length()-5),ssnS.length()));
                }
              } catch(Exception getstupasswd) {
                System.out.println("in student export of stScantronExportCron, exception getstupasswd is:  "+getstupasswd.toString());
              }
              //
              //
              //
              Vector colsV = new Vector(1,1);
              //
              String hS;
              // Values are placed by header name in the header Vector's order; a header with no
              // branch here adds nothing and shifts the later values.
              for(int nI=0;  nI < stuRptinfoV.size();  nI++) {
                //
                hS = stuRptinfoV.elementAt(nI).toString();
                if(hS == null) { hS = ""; }
                hS = hS.trim();
                //
                if(hS.equals("SITEID")) {
                  colsV.addElement(siteidS);
                  //
                } else if(hS.equals("STUDENTID")) {
                  colsV.addElement(sidnoS);
                  //
                } else if(hS.equals("FIRSTNAME")) {
                  colsV.addElement(fnameS);
                  //
                } else if(hS.equals("LASTNAME")) {
                  colsV.addElement(lnameS);
                  //
                } else if(hS.equals("MIDDLEINITIAL")) {
                  colsV.addElement(mnameS);
                  //
                } else if(hS.equals("DATEOFBIRTH")) {
                  colsV.addElement(dobS);
                  //
                } else if(hS.equals("GENDER")) {
                  colsV.addElement(gendS);
                  //
                } else if(hS.equals("GRADE")) {
                  colsV.addElement(stugdS);
                  //
                } else if(hS.equals("ETHNICITY")) {
                  colsV.addElement(ethnicS);
                  //
                } else if(hS.equals("CITIZENSHIP")) {
                  colsV.addElement(citizenshipS);
                  //
                } else if(hS.equals("LEP")) {
                  colsV.addElement(lepS);
                  //
                } else if(hS.equals("MIGRATORYCHILD")) {
                  colsV.addElement(migratoryS);
                  //
                } else if(hS.equals("MEP")) {
                  // MEP, SMEP, disability and the four subject-start columns plus ALGEBRASTART are
                  // written empty for every student.
                  colsV.addElement("");
                  //
                } else if(hS.equals("SMEP")) {
                  colsV.addElement("");
                  //
                } else if(hS.equals("STUDENTWITHDISABILITY")) {
                  colsV.addElement("");
                  //
                } else if(hS.equals("TITLE1")) {
                  colsV.addElement(title1readingS);
                  //
                } else if(hS.equals("MEALASSISTANCE")) {
                  colsV.addElement(lunchS);
                  //
                } else if(hS.equals("IEP")) {
                  colsV.addElement(iepS);
                  //
                } else if(hS.equals("TESTPASSWORD")) {
                  colsV.addElement(stupasswdS);
                  //
                } else if(hS.equals("READINGSTART")) {
                  colsV.addElement("");
                  //
                } else if(hS.equals("MATHSTART")) {
                  colsV.addElement("");
                  //
                } else if(hS.equals("SCIENCESTART")) {
                  colsV.addElement("");
                  //
                } else if(hS.equals("LANGUAGESTART")) {
                  colsV.addElement("");
                  //
                } else if(hS.equals("ENROLLMENTDATE")) {
                  colsV.addElement(edateS);
                  //
                } else if(hS.equals("ALGEBRASTART")) {
                  colsV.addElement("");
                }
              }
              //
              //
              stusV.addElement(colsV);
              colsV = null;
            }
            //
          } while(stu0001RS.next() != false);
        }
        //
        if(stusV == null || stusV.size() < 1) {
          // With no exportable student a single row of empty fields is written, so the file is
          // still produced.
          Vector colsV = new Vector(1,1);
          for(int nI=0;  nI < stuRptinfoV.size();  nI++) {
            colsV.addElement("");
          }
          //
          stusV.addElement(colsV);
          colsV = null;
        }
        //
        //
        try {
          exportVector(inoutfileS, stusV, stuRptinfoV);
        } catch(Exception disptblerr) {
          System.out.println("in method 'displaystudentresults', exception 'disptblerr' is:  "+disptblerr.toString());
          disptblerr.printStackTrace();
        }
        //
      } catch(Exception teststurserr) {
        System.out.println("in method 'displaystudentresults', exception 'teststurserr' is:  "+teststurserr.toString());
        teststurserr.printStackTrace();
      }
      //
    } catch(Exception displaystudentresultserr) {
      System.out.println("in method 'displaystudentresults', exception 'displaystudentresultserr' is:  "+displaystudentresultserr.toString());
      displaystudentresultserr.printStackTrace();
    }
  }
  //
  //
  String makeUniqueSidno(Vector usedSidnosV, String inssnS, String infnameS, String inlnameS, int maxlenI) {
    // Builds an id from the first initial and last name with spaces removed, cut to maxlenI-4 and
    // followed by the last four SSN characters, then cut to maxlenI. For "John", "Smith", SSN
    // "123456789" and 16 the result is "JSmith6789".
    String newsidnoS = "";
    try {
      if(infnameS.equals("") != true) {
        newsidnoS = infnameS.substring(0,1);
      }
      newsidnoS = newsidnoS.trim();
      newsidnoS = newsidnoS+inlnameS;
      newsidnoS = newsidnoS.trim();
      newsidnoS = newsidnoS.replaceAll(" ", "");
      //
      // append the last four ssn digits to make each one unique
      if(inssnS.length() > 3) {
        // Room for the four SSN characters is kept first, so with 16 a long name keeps 12
        // characters: "JMacgillicuddy" becomes "JMacgillicud", then "JMacgillicud6789". An SSN of
        // three characters or fewer adds nothing.
        newsidnoS = truncvals(newsidnoS, (maxlenI-4));
        newsidnoS += inssnS.substring((inssnS.length()-4), inssnS.length());
      }
      newsidnoS = newsidnoS.trim();
      newsidnoS = newsidnoS.replaceAll(" ", "");
      //
      newsidnoS = truncvals(newsidnoS, maxlenI);
      //
      //
      if(usedSidnosV == null || usedSidnosV.contains(newsidnoS) != true) {
        // wasn't used
        //
      } else {
        // was used
        //
        // try to see if we can make it unique
        int incnumI = 0;
        //
        boolean sidfoundBool = true;
        //
        do  {
          //
          incnumI++;
          //
          System.out.println("in 'sidno unique' loop for ssn:  "+inssnS+"  loop (incnumI):  "+String.valueOf(incnumI));
          //
          newsidnoS = newsidnoS.substring(0,(newsidnoS.length()-1));
          // On a clash the last character is replaced by a counter and the result tested again:
          // "JSmith6789" becomes "JSmith6781", then "JSmith6782", and so on. The loop ends only
          // when the candidate is absent from usedSidnosV, the parameter that shadows the field of
          // that name.
          newsidnoS = newsidnoS + String.valueOf(incnumI);
          newsidnoS = newsidnoS.replaceAll(" ", "");
          newsidnoS = truncvals(newsidnoS, maxlenI);
          //
          if(usedSidnosV.contains(newsidnoS) != true) {
            sidfoundBool = false;
          }
          //
        } while(sidfoundBool == true);
        //
      }
    } catch(Exception testsiduniq) {
      testsiduniq.printStackTrace();
      System.out.println("in method 'makeUniqueSidno', exception testsiduniq is:  "+testsiduniq.toString());
    }
    return newsidnoS;
  }
  //
  //
  void displaypersonnelresults(String inoutfileS) {
    //
    try {
      //
      //
      try {
        Vector tschoolV = new Vector(1,1);
        //
        if(inoutfileS == null) { inoutfileS = ""; }
        inoutfileS = inoutfileS.trim();
        //
        if(personalinfoRS != null && personalinfoRS.first() != false) {
          do {
            //
            String siteS = personalinfoRS.getString("site");
            if(siteS == null) { siteS = ""; }
            siteS = siteS.trim();
            //
            String objS = personalinfoRS.getString("obj");
            if(objS == null) { objS = ""; }
            objS = objS.trim();
            //
            String distS = "";
            String schS = "";
            //
            try {
              // Site is split into a three-character district and the rest as school, e.g.
              // "050014" gives "050" and "014". A site of five characters or fewer leaves both
              // empty, and that person is then skipped for lack of a site id.
              if(siteS.length() > 5) {
                distS = siteS.substring(0,3);
                schS = siteS.substring(3,siteS.length());
                //
                if(distS == null) { distS = ""; }
                distS = distS.trim();
                if(schS == null) { schS = ""; }
                schS = schS.trim();
                //
              }
            } catch(Exception getid) {
              System.out.println("in staff export of stScantronExportCron, exception getid is:  "+getid.toString());
            }
            //
            String siteidS = getSiteId(distS, schS);
            if(siteidS == null) { siteidS = ""; }
            siteidS = siteidS.trim();
            //
            //
            if(siteidS.equals("") != true) {
              //
              String fnameS = personalinfoRS.getString("pefirstname");
              if(fnameS == null) { fnameS = ""; }
              fnameS = fnameS.trim();
              fnameS = truncvals(fnameS, 20);
              //
              String lnameS = personalinfoRS.getString("pelastname");
              if(lnameS == null) { lnameS = ""; }
              lnameS = lnameS.trim();
              lnameS = truncvals(lnameS, 32);
              //
              String mnameS = personalinfoRS.getString("pemiddlename");
              if(mnameS == null) { mnameS = ""; }
              mnameS = mnameS.trim();
              // The middle name is cut to its first character.
              mnameS = truncvals(mnameS, 1);
              //
              //
              String essnS = personalinfoRS.getString("pessn");
              if(essnS == null) { essnS = ""; }
              essnS = essnS.trim();
              //
              String idS = "";
              // District "065" writes pesid as the staff id, cut to 16. Other districts build
              // initial plus last name, cut to 12, then the last four SSN characters, e.g. "John
              // Smith" with SSN ending 6789 gives "JSmith6789". Either id is stored in empssnHM by
              // SSN so the class export prints the same id.
              if(distS.equals("065") != true) {
                try {
                  if(fnameS.equals("") != true) {
                    idS = fnameS.substring(0,1);
                  }
                  idS = idS.trim();
                  idS = idS+lnameS;
                  idS = idS.trim();
                  idS = idS.replaceAll(" ", "");
                  //
                  if(idS.length() > 12) {
                    System.out.println("GOING TO TRUNCATE...idS:  "+idS);
                  }
                  idS = truncvals(idS, 12);
                  //
                  //
                  // append the last four ssn digits to make each one unique
                  if(essnS.length() > 3) {
                    idS += essnS.substring(essnS.length()-4);
                  }
                  idS = idS.trim();
                  idS = idS.replaceAll(" ", "");
                  //
                  if(idS.length() > 16) {
                    System.out.println("ID LENGTH > 16 idS:  "+idS);
                  }
                  System.out.println("ADDING idS:  "+idS);
                } catch(Exception bid) {
                  bid.printStackTrace();
                }
              } else {
                // district 065 uses the staff id as is
                try {
                  //
                  idS = personalinfoRS.getString("pesid");
                  if(idS == null) { idS = ""; }
                  idS = idS.trim();
                  idS = truncvals(idS, 16);
                  //
                } catch(Exception bid) {
                  bid.printStackTrace();
                }
              }
              //
              empssnHM.put(essnS,idS);
              //
              //
              // get the emails one at a time
              String etype1S, etype2S, etype3S, email1S, email2S, email3S;
              String emailS = "";
              //
              try {
                // The email is the last of the three slots whose type is "01", since each match
                // overwrites the previous; types "01", "", "01" pick email3. With no "01" slot the
                // first non-empty address is used.
                etype1S = personalinfoRS.getString("peemailtype1");
                etype2S = personalinfoRS.getString("peemailtype2");
                etype3S = personalinfoRS.getString("peemailtype3");
                //
                email1S = personalinfoRS.getString("peemail1");
                email2S = personalinfoRS.getString("peemail2");
                email3S = personalinfoRS.getString("peemail3");
                //
                if(etype1S == null) { etype1S = ""; }
                etype1S = etype1S.trim();
                if(etype2S == null) { etype2S = ""; }
                etype2S = etype2S.trim();
                if(etype3S == null) { etype3S = ""; }
                etype3S = etype3S.trim();
                //
                if(email1S == null) { email1S = ""; }
                email1S = email1S.trim();
                if(email2S == null) { email2S = ""; }
                email2S = email2S.trim();
                if(email3S == null) { email3S = ""; }
                email3S = email3S.trim();
                //
                if(etype1S.equals("01")) {
                  emailS = email1S;
                }
                if(etype2S.equals("01")) {
                  emailS = email2S;
                }
                if(etype3S.equals("01")) {
                  emailS = email3S;
                }
                // look for any if not found
                //
                if(emailS.equals("")) {
                  if(email1S.equals("") != true) {
                    emailS = email1S;
                  } else if(email2S.equals("") != true) {
                    emailS = email2S;
                  } else if(email3S.equals("") != true) {
                    emailS = email3S;
                  }
                }
                //
              } catch(Exception e) { }
              //
              //
              // make the staff password
              String pwordS = "";
              try {
                // The password is the last name's first letter plus the last five SSN characters,
                // e.g. "Smith" and "123456789" give "S56789"; it stays empty unless the SSN has at
                // least five and the last name at least two characters.
                if(essnS.length() > 4 && lnameS.length() > 1) {
                  pwordS = (essnS.substring((essnS.length()-5),essnS.length()));
                  pwordS = ((lnameS.substring(0,1))+pwordS);
                }
              } catch(Exception createemppwd) {
                System.out.println("in staff export of stScantronExportCron, exception createemppwd is:  "+createemppwd.toString());
              }
              //
              //
              //
              Vector colsV = new Vector(1,1);
              //
              String hS;
              for(int nI=0;  nI < staffRptinfoV.size();  nI++) {
                //
                hS = staffRptinfoV.elementAt(nI).toString();
                if(hS == null) { hS = ""; }
                hS = hS.trim();
                //
                if(hS.equals("SITEID")) {
                  colsV.addElement(siteidS);
                  //
                } else if(hS.equals("STAFFID")) {
                  colsV.addElement(idS);
                  //
                } else if(hS.equals("FNAME")) {
                  colsV.addElement(fnameS);
                  //
                } else if(hS.equals("MNAME")) {
                  colsV.addElement(mnameS);
                  //
                } else if(hS.equals("LNAME")) {
                  colsV.addElement(lnameS);
                  //
                } else if(hS.equals("EMAIL")) {
                  colsV.addElement(emailS);
                  //
                } else if(hS.equals("PASSWORD")) {
                  colsV.addElement(pwordS);
                  //
                } else if(hS.equals("SECURITYPOSITION")) {
                  // Position code "111" gives "AD" and every other included code gives "TX".
                  if(objS.equals("111") != true) {
                    colsV.addElement("TX");
                  } else {
                    colsV.addElement("AD");
                  }
                }
              }
              //
              //
              tschoolV.addElement(colsV);
              colsV = null;
            }
            //
          } while(personalinfoRS.next() != false);
        }
        //
        if(tschoolV == null || tschoolV.size() < 1) {
          Vector colsV = new Vector(1,1);
          for(int nI=0;  nI < staffRptinfoV.size();  nI++) {
            colsV.addElement("");
          }
          //
          tschoolV.addElement(colsV);
          colsV = null;
        }
        //
        //
        try {
          exportVector(inoutfileS, tschoolV, staffRptinfoV);
        } catch(Exception disptblerr) {
          System.out.println("in method 'displaypersonnelresults', exception 'disptblerr' is:  "+disptblerr.toString());
          disptblerr.printStackTrace();
        }
        //
      } catch(Exception testresorserr) {
        System.out.println("in method 'displaypersonnelresults', exception 'testresorserr' is:  "+testresorserr.toString());
        testresorserr.printStackTrace();
      }
    } catch(Exception displayclassresultserr) {
      System.out.println("in method 'displaypersonnelresults', exception 'displayclassresultserr' is:  "+displayclassresultserr.toString());
      displayclassresultserr.printStackTrace();
    }
  }
  //
  //
  void displaycourseresults(String inoutfileS) {
    //
    try {
      //
      //
      try {
        // Loads the groupcode section of the manual text file as a list of lines; each course's
        // category is looked up in it below.
        Vector descV = getVector("groupcode");
        //
        Vector tschoolV = new Vector(1,1);
        //
        if(inoutfileS == null) { inoutfileS = ""; }
        inoutfileS = inoutfileS.trim();
        //
        if(coursesRS != null && coursesRS.first() != false) {
          //
          // keep the used courses vector
          Vector usedV = new Vector(1,1);
          //
          do {
            //
            // get all the values
            String crsnameS = coursesRS.getString("cocorlocal");
            if(crsnameS == null) { crsnameS = ""; }
            crsnameS = crsnameS.trim();
            // get rid of commas
            crsnameS = crsnameS.replaceAll(",", "");
            crsnameS = truncvals(crsnameS, 64);
            //
            //
            String gdS = coursesRS.getString("cogdfrom");
            if(gdS == null) { gdS = ""; }
            gdS = gdS.trim();
            //
            String statecodeS = coursesRS.getString("cocorcode");
            if(statecodeS == null) { statecodeS = ""; }
            // Courses whose state code is "999999" are left out; the class and roster exports
            // apply the same exclusion.
            statecodeS = statecodeS.trim();
            //
            if(statecodeS.equals("999999") != true) {
              //
              statecodeS = truncvals(statecodeS, 64);
              //
              String grpcodeS = coursesRS.getString("cogroup");
              if(grpcodeS == null) { grpcodeS = ""; }
              grpcodeS = grpcodeS.trim();
              //
              //
              String coursecatS = "";
              try {
                if(grpcodeS.equals("") != true && (descV != null && descV.size() > 0)) {
                  //
                  for(int dI=0;  dI < descV.size();  dI++) {
                    //
                    String lineS = descV.elementAt(dI).toString();
                    if(lineS == null) { lineS = ""; }
                    lineS = lineS.trim();
                    if(lineS.equals("") != true) {
                      // The first line starting with the group code supplies the category, taken
                      // as everything after the line's first character, e.g. group "E" and line
                      // "EEnglish" give "English"; with no matching line the category is empty.
                      if(lineS.startsWith(grpcodeS)) {
                        coursecatS = lineS.substring(1,lineS.length());
                        break;
                      }
                    }
                  } // end for loop
                  //
                } // end if
                //
              } catch(Exception getgrpdesc) {
                System.out.println("in course file export, exception getgprdesc is:  "+getgrpdesc.toString());
                System.out.println("was trying to get the transcript group code description for group code:  "+grpcodeS);
              }
              if(coursecatS == null) { coursecatS = ""; }
              coursecatS = coursecatS.trim();
              coursecatS = truncvals(coursecatS, 64);
              //
              // adjust the grade just to get the course number
              if(gdS.equals("") != true && gdS.length() < 2) {
                gdS = "0" + gdS;
              }
              //
              String coursenumberS = crsnameS;
              // The course number is the name, a space and the grade without leading zeros, e.g.
              // "ENG1" and "09" give "ENG1 9", cut to 20 characters; the class and roster exports
              // build their numbers the same way so the files line up.
              if(gdS.equals("") != true) {
                try {
                  int gdI = Integer.parseInt(gdS);
                  coursenumberS = coursenumberS+" "+String.valueOf(gdI);
                } catch(Exception e) { }
              }
              if(coursenumberS == null) { coursenumberS = ""; }
              coursenumberS = coursenumberS.trim();
              coursenumberS = truncvals(coursenumberS, 20);
              //
              //
              String lowergdS = "";
              String uppergdS = "";
              //
              try {
                //
                if(gdS.equals("") != true) {
                  // A non-numeric grade throws here and leaves both grade bounds empty.
                  int gdI = Integer.parseInt(gdS);
                  //
                  // put all courses taken above grade 7 in the 8-12 upper/lower grade
                  //
                  if(gdI > 7) {
                    // Grades above 7 all report the span 8 to 12, while lower grades report the
                    // single grade; grade 10 gives 8/12 and grade 3 gives 3/3.
                    lowergdS = "8";
                    uppergdS = "12";
                  } else {
                    lowergdS = String.valueOf(gdI);
                    uppergdS = String.valueOf(gdI);
                  }
                  //
                }
              } catch(Exception e) { }
              //
              // make sure we didn't send the same course twice
              if(usedV.contains((coursenumberS+crsnameS+coursecatS+lowergdS+uppergdS)) != true) {
                //
                Vector colsV = new Vector(1,1);
                //
                String hS;
                // Reaching this loop means this exact combination of number, name, category and
                // grade span has not been written yet. Rows of one course at other grades still
                // appear, since their course numbers differ, e.g. "ENG1 9" and "ENG1 10".
                for(int nI=0;  nI < courseRptinfoV.size();  nI++) {
                  //
                  hS = courseRptinfoV.elementAt(nI).toString();
                  if(hS == null) { hS = ""; }
                  hS = hS.trim();
                  //
                  if(hS.equals("COURSENUMBER")) {
                    colsV.addElement(coursenumberS);
                    //
                  } else if(hS.equals("COURSENAME")) {
                    colsV.addElement(crsnameS);
                    //
                  } else if(hS.equals("COURSECATEGORY")) {
                    colsV.addElement(coursecatS);
                    //
                  } else if(hS.equals("LOWERGRADE")) {
                    colsV.addElement(lowergdS);
                    //
                  } else if(hS.equals("UPPERGRADE")) {
                    colsV.addElement(uppergdS);
                  }
                }
                //
                tschoolV.addElement(colsV);
                colsV = null;
              }
              //
              usedV.addElement(coursenumberS+crsnameS+coursecatS+lowergdS+uppergdS);
              //
            }
            //
          } while(coursesRS.next() != false);
        }
        //
        if(tschoolV == null || tschoolV.size() < 1) {
          Vector colsV = new Vector(1,1);
          for(int nI=0;  nI < courseRptinfoV.size();  nI++) {
            colsV.addElement("");
          }
          //
          tschoolV.addElement(colsV);
          colsV = null;
        }
        //
        //
        try {
          exportVector(inoutfileS, tschoolV, courseRptinfoV);
        } catch(Exception disptblerr) {
          System.out.println("in method 'displaycourseresults', exception 'disptblerr' is:  "+disptblerr.toString());
          disptblerr.printStackTrace();
        }
        //
      } catch(Exception testcrsrserr) {
        System.out.println("in method 'displaycourseresults', exception 'testcrsrserr' is:  "+testcrsrserr.toString());
        testcrsrserr.printStackTrace();
      }
    } catch(Exception displaycourseresultserr) {
      System.out.println("in method 'displaycourseresults', exception 'displaycourseresultserr' is:  "+displaycourseresultserr.toString());
      displaycourseresultserr.printStackTrace();
    }
  }
  //
  //
  void displayclassresults(String inoutfileS) {
    //
    try {
      //
      //
      try {
        Vector tschoolV = new Vector(1,1);
        //
        if(inoutfileS == null) { inoutfileS = ""; }
        inoutfileS = inoutfileS.trim();
        //
        if(resourceRS != null && resourceRS.first() != false) {
          do {
            //
            // get all the values
            String distS = resourceRS.getString("redistrict");
            if(distS == null) { distS = ""; }
            distS = distS.trim();
            if(distS.equals("") != true && distS.length() < 3) {
              while(distS.length() < 3) {
                distS = "0" + distS;
              }
            }
            //
            String schS = resourceRS.getString("reschool");
            if(schS == null) { schS = ""; }
            schS = schS.trim();
            if(schS.equals("") != true && schS.length() < 3) {
              while(schS.length() < 3) {
                schS = "0" + schS;
              }
            }
            //
            String vocdistS = resourceRS.getString("revocdistrict");
            if(vocdistS == null) { vocdistS = ""; }
            vocdistS = vocdistS.trim();
            // An empty vocational district or school falls back to the row's own, so only rows
            // naming a different site count as taught elsewhere.
            if(vocdistS.equals("")) { vocdistS = distS; }
            if(vocdistS.equals("") != true && vocdistS.length() < 3) {
              while(vocdistS.length() < 3) {
                vocdistS = "0" + vocdistS;
              }
            }
            //
            String vocschS = resourceRS.getString("revocschool");
            if(vocschS == null) { vocschS = ""; }
            vocschS = vocschS.trim();
            if(vocschS.equals("")) { vocschS = schS; }
            if(vocschS.equals("") != true && vocschS.length() < 3) {
              while(vocschS.length() < 3) {
                vocschS = "0" + vocschS;
              }
            }
            //
            //
            // make sure one will print to one school
            if(vocschS.equals(schS) != true || vocdistS.equals(distS) != true) {
              // Rows for another site are skipped; continue inside a do-while jumps to the while
              // test, so next() still advances the cursor.
              continue;
            }
            //
            String siteidS = getSiteId(distS, schS);
            if(siteidS == null) { siteidS = ""; }
            siteidS = siteidS.trim();
            //
            //
            if(siteidS.equals("") != true) {
              //
              // get the other values
              String crsnameS = resourceRS.getString("recourse");
              if(crsnameS == null) { crsnameS = ""; }
              crsnameS = crsnameS.trim();
              //
              //
              String gdS = resourceRS.getString("regrade");
              if(gdS == null) { gdS = ""; }
              gdS = gdS.trim();
              if(gdS.equals("") != true && gdS.length() < 2) {
                gdS = "0" + gdS;
              }
              //
              Vector validV = new Vector(1,1);
              // hasValidTGrp returns [valid flag, grade, state code]; the grade may come back as
              // another high-school grade that has a course row, and the course number below is
              // built from that grade.
              validV = hasValidTGrp(crsnameS, gdS);
              //
              if(validV == null) { validV = new Vector(1,1); }
              boolean validBool = true;
              String stcodeS = "";
              //
              try {
                validBool = Boolean.parseBoolean(String.valueOf(validV.elementAt(0)));
                gdS = (String)validV.elementAt(1);
                stcodeS = (String)validV.elementAt(2);
              } catch(Exception valgrp) {
                valgrp.printStackTrace();
              }
              //
              //
              if(validBool == true) {
                //
                if(stcodeS == null) { stcodeS = ""; }
                // A row is written only when its course was found in the course map and its state
                // code is not "999999".
                stcodeS = stcodeS.trim();
                //
                if(stcodeS.equals("999999") != true) {
                  //
                  //
                  String coursenumberS = crsnameS;
                  if(coursenumberS == null) { coursenumberS = ""; }
                  coursenumberS = coursenumberS.trim();
                  coursenumberS = truncvals(coursenumberS, 20);
                  //
                  //
                  // get the section and truncate it to 50 char
                  String sectionS = resourceRS.getString("resection");
                  if(sectionS == null) { sectionS = ""; }
                  sectionS = sectionS.trim();
                  // Sections are cut to 50 characters here, and this cut value goes into the key
                  // stored in validSectionsV.
                  sectionS = truncvals(sectionS, 50);
                  //
                  //
                  String lowergdS = "";
                  String uppergdS = "";
                  //
                  //
                  // adjust the grade just to get the course number
                  try {
                    //
                    if(gdS.equals("") != true) {
                      // Builds the course number and grade span as in the course export, e.g.
                      // "ALG1" at "09" gives "ALG1 9" with span 9/9, and at "11" gives "ALG1 11"
                      // with span 8/12.
                      int gdI = Integer.parseInt(gdS);
                      coursenumberS = coursenumberS+" "+String.valueOf(gdI);
                      //
                      // put all courses taken above grade 7 in the 8-12 upper/lower grade
                      //
                      if(gdI > 7) {
                        lowergdS = "8";
                        uppergdS = "12";
                      } else {
                        lowergdS = String.valueOf(gdI);
                        uppergdS = String.valueOf(gdI);
                      }
                    }
                  } catch(Exception e) { }
                  //
                  //
                  String pdS = resourceRS.getString("reperiod");
                  if(pdS == null) { pdS = ""; }
                  pdS = pdS.trim();
                  //
                  try {
                    if(pdS.equals("") != true) {
                      // "03" becomes "3", numeric periods above 10 become empty, and a non-numeric
                      // period is written as read.
                      int pdI = Integer.parseInt(pdS);
                      //
                      pdS = String.valueOf(pdI);
                      //
                      if(pdI > 10) {
                        pdS = "";
                      }
                      //
                    }
                  } catch(Exception e) { }
                  //
                  //
                  String ridS = resourceRS.getString("restaffnum");
                  if(ridS == null) { ridS = ""; }
                  ridS = ridS.trim();
                  String idS = "";
                  //
                  //
                  // get the ridS -> idS for this section table
                  try {
                    //
                    if(personalinfoRS != null && personalinfoRS.first() != false) {
                      //
                      String tidS;
                      // Finds the teacher by scanning the personnel ResultSet from its first row
                      // for a pesid equal to restaffnum. That ResultSet is loaded only by the
                      // Personnel export, so without it the staff id stays empty.
                      do {
                        tidS = personalinfoRS.getString("pesid");
                        if(tidS == null) { tidS = ""; }
                        tidS = tidS.trim();
                        //
                        if(tidS.equals(ridS)) {
                          if(distS.equals("065") != true) {
                            //
                            String lnameS = personalinfoRS.getString("pelastname");
                            String fnameS = personalinfoRS.getString("pefirstname");
                            //
                            String essnS = personalinfoRS.getString("pessn");
                            if(lnameS == null) { lnameS = ""; }
                            lnameS = lnameS.trim();
                            if(fnameS == null) { fnameS = ""; }
                            fnameS = fnameS.trim();
                            if(essnS == null) { essnS = ""; }
                            // Outside district "065" the id already recorded for this SSN is
                            // reused; an unseen SSN gets a new id from makeUniqueSidno, recorded
                            // in both usedStaffidsV and empssnHM so later rows for that person
                            // print the same id.
                            essnS = essnS.trim();
                            //
                            if(empssnHM.containsKey(essnS)) {
                              //
                              idS = empssnHM.get(essnS).toString();
                              //
                            } else {
                              //
                              idS = makeUniqueSidno(usedStaffidsV, essnS, fnameS, lnameS, 16);
                              //
                              if(idS == null) { idS = ""; }
                              idS = idS.trim();
                              //
                              usedStaffidsV.add(idS);
                              //
                              empssnHM.put(essnS,idS);
                            }
                          } else { // district 065 uses the staff id as is
                            //
                            idS = personalinfoRS.getString("pesid");
                            if(idS == null) { idS = ""; }
                            idS = idS.trim();
                            idS = truncvals(idS, 16);
                            //
                          }
                          // The scan stops at the first matching person; the next class row
                          // rewinds with first() before searching again.
                          break;
                        }
                        //
                      } while(personalinfoRS.next() != false);
                    }
                  } catch(Exception buildstaffid) {
                    System.out.println("exception buildstaffid in staff export is:  "+buildstaffid.toString());
                  }
                  //
                  //
                  Vector colsV = new Vector(1,1);
                  //
                  String hS;
                  //
                  //
                  for(int nI=0;  nI < classRptinfoV.size();  nI++) {
                    //
                    hS = classRptinfoV.elementAt(nI).toString();
                    if(hS == null) { hS = ""; }
                    hS = hS.trim();
                    //
                    if(hS.equals("SITEID")) {
                      colsV.addElement(siteidS);
                      //
                    } else if(hS.equals("COURSENUMBER")) {
                      colsV.addElement(coursenumberS);
                      //
                    } else if(hS.equals("SECTIONNUMBER")) {
                      colsV.addElement(sectionS);
                      //
                    } else if(hS.equals("LOWERGRADE")) {
                      colsV.addElement(lowergdS);
                      //
                    } else if(hS.equals("UPPERGRADE")) {
                      colsV.addElement(uppergdS);
                      //
                    } else if(hS.equals("PERIOD/BLOCK")) {
                      colsV.addElement(pdS);
                      //
                    } else if(hS.equals("PRIMARYSTAFFID")) {
                      colsV.addElement(idS);
                      //
                    } else if(hS.equals("STAFFID2")) {
                      colsV.addElement("");
                      //
                    } else if(hS.equals("STAFFID3")) {
                      colsV.addElement("");
                      //
                    } else if(hS.equals("STAFFID4")) {
                      colsV.addElement("");
                      //
                    } else if(hS.equals("STAFFID5")) {
                      colsV.addElement("");
                      //
                    } else if(hS.equals("STAFFID6")) {
                      colsV.addElement("");
                    }
                  }
                  //
                  //
                  tschoolV.addElement(colsV);
                  colsV = null;
                  //
                  if(validSectionsV.contains((distS+schS+sectionS)) != true) {
                    // Records padded district, school and section, e.g. "050" + "014" + "3A" as
                    // "0500143A"; the roster export keeps only enrollments whose key is here.
                    validSectionsV.addElement((distS+schS+sectionS));
                  }
                  //
                }
                //
              }
              //
            }
            //
          } while(resourceRS.next() != false);
        }
        //
        if(tschoolV == null || tschoolV.size() < 1) {
          Vector colsV = new Vector(1,1);
          for(int nI=0;  nI < classRptinfoV.size();  nI++) {
            colsV.addElement("");
          }
          //
          tschoolV.addElement(colsV);
          colsV = null;
        }
        //
        //
        try {
          exportVector(inoutfileS, tschoolV, classRptinfoV);
        } catch(Exception disptblerr) {
          System.out.println("in method 'displayclassresults', exception 'disptblerr' is:  "+disptblerr.toString());
          disptblerr.printStackTrace();
        }
        //
      } catch(Exception testresorserr) {
        System.out.println("in method 'displayclassresults', exception 'testresorserr' is:  "+testresorserr.toString());
        testresorserr.printStackTrace();
      }
    } catch(Exception displayclassresultserr) {
      System.out.println("in method 'displayclassresults', exception 'displayclassresultserr' is:  "+displayclassresultserr.toString());
      displayclassresultserr.printStackTrace();
    }
  }
  //
  //
  void displayclassrosterresults(String inoutfileS, String inasofdateS) {
    //
    try {
      //
      //
      try {
        Vector tschoolV = new Vector(1,1);
        //
        if(inoutfileS == null) { inoutfileS = ""; }
        inoutfileS = inoutfileS.trim();
        //
        if(inasofdateS == null) { inasofdateS = ""; }
        inasofdateS = inasofdateS.trim();
        //
        schedTypesV = new Vector(1,1);
        // Switch records for the year are reloaded on each roster export and kept in schedTypesV,
        // where getCurrentSemester looks them up.
        schedTypesV = getSchedTypes(schoolYearS);
        //
        if(schedprdRS != null && schedprdRS.first() != false) {
          //
          HashMap gradegrHM = new HashMap();
          HashMap schgrHM = new HashMap();
          //
          do {
            //
            //
            String crsS = schedprdRS.getString("sccor");
            if(crsS == null) { crsS = ""; }
            crsS = crsS.trim();
            //
            String gdS = schedprdRS.getString("scgrade");
            if(gdS == null) { gdS = ""; }
            gdS = gdS.trim();
            if(gdS.equals("") != true && gdS.length() < 2) {
              gdS = "0" + gdS;
            }
            //
            Vector validV = new Vector(1,1);
            // Courses missing from the course map, or coded "999999" below, are skipped as in the
            // class export.
            validV = hasValidTGrp(crsS, gdS);
            //
            if(validV == null) { validV = new Vector(1,1); }
            boolean validBool = true;
            String stcodeS = "";
            //
            try {
              validBool = Boolean.parseBoolean(String.valueOf(validV.elementAt(0)));
              gdS = (String)validV.elementAt(1);
              stcodeS = (String)validV.elementAt(2);
            } catch(Exception valgrp) {
              valgrp.printStackTrace();
            }
            //
            //
            if(validBool == true) {
              //
              if(stcodeS == null) { stcodeS = ""; }
              stcodeS = stcodeS.trim();
              //
              if(stcodeS.equals("999999") != true) {
                //
                //
                String distS = schedprdRS.getString("scdistrict");
                if(distS == null) { distS = ""; }
                distS = distS.trim();
                if(distS.equals("") != true && distS.length() < 3) {
                  while(distS.length() < 3) {
                    distS = "0" + distS;
                  }
                }
                //
                String schS = schedprdRS.getString("scschool");
                if(schS == null) { schS = ""; }
                schS = schS.trim();
                if(schS.equals("") != true && schS.length() < 3) {
                  while(schS.length() < 3) {
                    schS = "0" + schS;
                  }
                }
                //
                String sectionS = schedprdRS.getString("scsec");
                if(sectionS == null) { sectionS = ""; }
                sectionS = sectionS.trim();
                // The section is cut to 20 characters before building the key that has to match
                // one the class export stored.
                sectionS = truncvals(sectionS, 20);
                //
                //
                // only if section was included
                if(validSectionsV.contains((distS+schS+sectionS)) == true) {
                  //
                  String term = schedprdRS.getString("scgrdprd");
                  if(term == null) { term = ""; }
                  term = term.trim();
                  //
                  //
                  String currsemeS = getCurrentSemester(schoolYearS, schS, gdS, schoolDistrictS);
                  // getCurrentSemester runs its date queries once per enrollment row, using the
                  // padded school and the district read in setup.
                  if(currsemeS == null) { currsemeS = ""; }
                  currsemeS = currsemeS.trim();
                  // An empty result falls back to period "1". Only enrollments whose scgrdprd
                  // equals the current period as text are written, so "2" matches "2" but not
                  // "02".
                  if(currsemeS.equals("")) {
                    currsemeS = "1";
                  }
                  //
                  if(term.equals(currsemeS) == true) {
                    //
                    //
                    String siteidS = getSiteId(distS, schS);
                    if(siteidS == null) { siteidS = ""; }
                    siteidS = siteidS.trim();
                    //
                    //
                    // get all the values
                    if(siteidS.equals("") != true) {
                      //
                      String schedsidnoS = schedprdRS.getString("scsidno");
                      if(schedsidnoS == null) { schedsidnoS = ""; }
                      schedsidnoS = schedsidnoS.trim();
                      //
                      String sidnoS = "";
                      String ssnS = schedprdRS.getString("stssn");
                      if(ssnS == null) { ssnS = ""; }
                      ssnS = ssnS.trim();
                      String fnameS = schedprdRS.getString("stfname");
                      if(fnameS == null) { fnameS = ""; }
                      fnameS = fnameS.trim();
                      String lnameS = schedprdRS.getString("stlname");
                      if(lnameS == null) { lnameS = ""; }
                      lnameS = lnameS.trim();
                      //
                      sidnoS = schedsidnoS;
                      //
                      if(sidnoS == null) { sidnoS = ""; }
                      sidnoS = sidnoS.trim();
                      // The roster id is scsidno cut to 16 characters, the same rule the Student
                      // file applies to stsidno, which the join makes equal.
                      sidnoS = truncvals(sidnoS, 16);
                      //
                      //
                      String coursenumberS = crsS;
                      //
                      // adjust the grade just to get the course number
                      if(gdS.equals("") != true) {
                        try {
                          int gdI = Integer.parseInt(gdS);
                          coursenumberS = coursenumberS+" "+String.valueOf(gdI);
                        } catch(Exception e) { }
                      }
                      if(coursenumberS == null) { coursenumberS = ""; }
                      coursenumberS = coursenumberS.trim();
                      coursenumberS = truncvals(coursenumberS, 20);
                      //
                      //
                      //
                      Vector colsV = new Vector(1,1);
                      //
                      String hS;
                      for(int nI=0;  nI < stuClassRptinfoV.size();  nI++) {
                        //
                        hS = stuClassRptinfoV.elementAt(nI).toString();
                        if(hS == null) { hS = ""; }
                        hS = hS.trim();
                        //
                        if(hS.equals("SITEID")) {
                          colsV.addElement(siteidS);
                          //
                          //
                        } else if(hS.equals("STUDENTID")) {
                          colsV.addElement(sidnoS);
                          //
                        } else if(hS.equals("COURSENUMBER")) {
                          colsV.addElement(coursenumberS);
                          //
                        } else if(hS.equals("SECTIONNUMBER")) {
                          colsV.addElement(sectionS);
                        }
                      }
                      //
                      //
                      tschoolV.addElement(colsV);
                      colsV = null;
                    }
                  }
                }
              }
            }
            //
          } while(schedprdRS.next() != false);
        }
        //
        if(tschoolV == null || tschoolV.size() < 1) {
          Vector colsV = new Vector(1,1);
          for(int nI=0;  nI < stuClassRptinfoV.size();  nI++) {
            colsV.addElement("");
          }
          //
          tschoolV.addElement(colsV);
          colsV = null;
        }
        //
        //
        try {
          exportVector(inoutfileS, tschoolV, stuClassRptinfoV);
        } catch(Exception disptblerr) {
          System.out.println("in method 'displayclassrosterresults', exception 'disptblerr' is:  "+disptblerr.toString());
          disptblerr.printStackTrace();
        }
        //
      } catch(Exception testresorostrserr) {
        System.out.println("in method 'displayclassrosterresults', exception 'testresorostrserr' is:  "+testresorostrserr.toString());
        testresorostrserr.printStackTrace();
      }
      //
    } catch(Exception displayclassrosterresultserr) {
      System.out.println("in method 'displayclassrosterresults', exception 'displayschoolresultserr' is:  "+displayclassrosterresultserr.toString());
      displayclassrosterresultserr.printStackTrace();
    }
  }
  //
  //
  void displaystudentgroupresults(String inoutfileS) {
    //
    try {
      //
      Vector stusV = new Vector(1,1);
      //
      if(inoutfileS == null) { inoutfileS = ""; }
      inoutfileS = inoutfileS.trim();
      //
      try {
        if(stu0001RS != null && stu0001RS.first() != false) {
          do {
            //
            // get all the values
            String distS = stu0001RS.getString("stdistrict");
            if(distS == null) { distS = ""; }
            distS = distS.trim();
            if(distS.equals("") != true && distS.length() < 3) {
              while(distS.length() < 3) {
                distS = "0" + distS;
              }
            }
            //
            String schS = stu0001RS.getString("stschool");
            if(schS == null) { schS = ""; }
            schS = schS.trim();
            if(schS.equals("") != true && schS.length() < 3) {
              while(schS.length() < 3) {
                schS = "0" + schS;
              }
            }
            //
            String siteidS = getSiteId(distS, schS);
            if(siteidS == null) { siteidS = ""; }
            siteidS = siteidS.trim();
            //
            //
            if(siteidS.equals("") != true) {
              //
              String stusidnoS = stu0001RS.getString("stsidno");
              if(stusidnoS == null) { stusidnoS = ""; }
              stusidnoS = stusidnoS.trim();
              // The id is stsidno cut to 16 characters, the same as in the Student file, so group
              // rows point at exported students.
              stusidnoS = truncvals(stusidnoS, 16);
              //
              String fnameS = stu0001RS.getString("stfname");
              if(fnameS == null) { fnameS = ""; }
              fnameS = fnameS.trim();
              String lnameS = stu0001RS.getString("stlname");
              if(lnameS == null) { lnameS = ""; }
              lnameS = lnameS.trim();
              //
              // student ssn
              String ssnS = stu0001RS.getString("stssn");
              if(ssnS == null) { ssnS = ""; }
              ssnS = ssnS.trim();
              //
              String sidnoS = stusidnoS;
              //
              if(sidnoS == null) { sidnoS = ""; }
              sidnoS = sidnoS.trim();
              sidnoS = truncvals(sidnoS, 16);
              //
              stussnHM.put(ssnS,sidnoS);
              //
              //
              // get the school name as group name
              String schnameS = "";
              if(schnamesHM != null && schnamesHM.get((distS+schS)) != null) {
                // A student whose district and school have no name entry gets an empty group name.
                schnameS = schnamesHM.get((distS+schS)).toString();
              }
              if(schnameS == null) { schnameS = ""; }
              schnameS = schnameS.trim();
              // The group name is the school's name cut to 50 characters, looked up by padded
              // district plus school, e.g. "050014".
              schnameS = truncvals(schnameS, 50);
              //
              //
              Vector colsV = new Vector(1,1);
              //
              String hS;
              //
              for(int nI=0;  nI < stuGrpRptinfoV.size();  nI++) {
                //
                hS = stuGrpRptinfoV.elementAt(nI).toString();
                if(hS == null) { hS = ""; }
                hS = hS.trim();
                //
                if(hS.equals("SITEID")) {
                  colsV.addElement(siteidS);
                  //
                } else if(hS.equals("STUDENTID")) {
                  colsV.addElement(sidnoS);
                  //
                } else if(hS.equals("GROUPNAME")) {
                  colsV.addElement(schnameS);
                }
              }
              //
              stusV.addElement(colsV);
              colsV = null;
            }
            //
          } while(stu0001RS.next() != false);
        }
        //
        if(stusV == null || stusV.size() < 1) {
          Vector colsV = new Vector(1,1);
          for(int nI=0;  nI < stuGrpRptinfoV.size();  nI++) {
            colsV.addElement("");
          }
          //
          stusV.addElement(colsV);
          colsV = null;
        }
        //
        //
        try {
          exportVector(inoutfileS, stusV, stuGrpRptinfoV);
        } catch(Exception disptblerr) {
          System.out.println("in method 'displaystudentgroupresults', exception 'disptblerr' is:  "+disptblerr.toString());
          disptblerr.printStackTrace();
        }
        //
      } catch(Exception teststurserr) {
        System.out.println("in method 'displaystudentgroupresults', exception 'teststurserr' is:  "+teststurserr.toString());
        teststurserr.printStackTrace();
      }
      //
    } catch(Exception displaystudentresultserr) {
      System.out.println("in method 'displaystudentgroupresults', exception 'displaystudentresultserr' is:  "+displaystudentresultserr.toString());
      displaystudentresultserr.printStackTrace();
    }
  }
  //
  //
  //**************************************************************************
  //**************************************************************************
  //**************************************************************************
  //
  // getVector(String code)
  //
  //**************************************************************************
  //**************************************************************************
  //**************************************************************************
  //
  Vector getVector(String code) {
    //
    String filename = null;
    String currState = null;
    //
    FileReader fr = null;
    BufferedReader br = null;
    Vector tempVector = new Vector(1,1);
    //
    boolean in_list = false;
    //
    //
    try {
      // Reads the state from the last sysfile row; the query has no ORDER BY, so with several rows
      // which one is last depends on the database.
      ResultSet rs = con.createStatement().executeQuery("select systate from sysfile");
      rs.last();
      //
      currState = rs.getString("systate");
      currState = (currState != null)?currState.trim():"";
      //
      if(currState != null && currState.equals("") != true) {
        // "LA" and "MS", in any letter case, select their own manual files and an empty state
        // selects Manual.txt. Any other state leaves filename null; the FileReader below then
        // throws, that is swallowed, and the Manual.txt search runs instead.
        if (currState.equalsIgnoreCase("LA")) {
         filename = "laManual.txt" ;
        }
        if (currState.equalsIgnoreCase("MS")) {
         filename = "missManual.txt" ;
        }
      }
      if (currState == null || currState.equals("") == true) {
       filename = "Manual.txt" ;
      }
    } catch (SQLException e) {
     String message = "Error running Query \n" + "Message: "+ e.toString();
     System.out.println("");
     System.out.println(message);
     System.out.println("");
    }
    //
    String ocode = code;
    //
    try {
      //
      fr = new FileReader(filename);
      br = new BufferedReader(fr);
      //
      code = ('['+ocode+']');
      //
      for (int i = 0; i < code.length(); i++);
      //
      String line;
      while ((line = br.readLine()) != null) {
        //
        line = line.trim();
        // Section headers may carry extra fields after a comma, which are cut off with the bracket
        // restored, e.g. "[groupcode,extra]" becomes "[groupcode]".
        if(line.startsWith("[") == true) {
          int trimspot = line.indexOf(",");
          if(trimspot !=  -1) {
            String tempstr = line.substring(0,trimspot) + ']';
            line = tempstr;
          }
        }
        //
        if(line.length() >= code.length()) {
          // Each line is cut to the length of the bracketed code, so "[groupcode] notes" also
          // matches; the comparison is case-sensitive.
          line = line.substring(0,code.length());
        }
        //
        line = line.trim();
        if(line.equals(code)) {
          //
          in_list = true;
          // After the header, non-blank lines are collected until the next line starting with "[",
          // which returns them; if the file ends first, the lines gathered so far are returned at
          // the end.
          while(((line = br.readLine()) != null)) {
            line = line.trim();
            if(line.startsWith("[") == true) {
              return tempVector;
            }
            if(line.length() > 0) {
              tempVector.addElement(line);
            }
          }
        }
      }
      //
    } catch (Exception e) { }
    //
    if(in_list != true) {
      //
      try {
        // When the state file lacks the section, the same search runs on Manual.txt in the working
        // directory; a section absent there too yields an empty Vector.
        fr = new FileReader("Manual.txt");
        br = new BufferedReader(fr);
        //
        code = '['+ocode+']';
        //
        for (int i = 0; i < (code).length(); i++) {
        }
        //
        String line;
        while ((line = br.readLine())!= null) {
          //
          line = line.trim();
          if(line.startsWith("[") == true) {
            int trimspot = line.indexOf(",");
            if(trimspot != -1) {
              String tempstr = line.substring(0,trimspot);
              tempstr = tempstr + ']';
              line = tempstr;
            }
          }
          if(line.length() > code.length()) {
            line = line.substring(0,code.length());
          }
          //
          line = line.trim();
          //
          if(line.equals(code)) {
            //
            in_list = true;
            while(((line = br.readLine()) != null)) {
              line = line.trim();
              if(line.startsWith("[") == true) {
                return tempVector;
              }
              if(line.length() > 0) {
                tempVector.addElement(line);
              }
            }
          }
        }
      } catch (Exception e) {
        String message = "Error Reading File: "+ e.toString();
        System.out.println("");
        System.out.println(message);
        System.out.println("");
      }
    }
    return tempVector;
  }
  //
  //
  //
  //
  String getSiteId(String indistS, String inschnumS) {
    //
    // only read in the codes to this vector once
    //
    try {
      //
      if(indistS == null) { indistS = ""; }
      indistS = indistS.trim();
      if(inschnumS == null) { inschnumS = ""; }
      inschnumS = inschnumS.trim();
      //
      if(indistS.equals("") == true || inschnumS.equals("") == true) {
        // An empty district or school gives an empty id at once, and callers treat that as having
        // no site.
        return "";
      }
      //
      //
      // only do this read once
      if(siteidfileReadBool != true) {
        // read in the site id map file
        //
        String line = "";
        //
        FileReader siteidfr = new FileReader(exportpathS+"scantron_siteid_map");
        // The map file lives in the export directory and is read on the first call. Each line
        // holds district, school and site id separated by spaces, e.g. "050 014 A1" maps to A1;
        // everything after the second space, inner spaces included, forms the id. Lines with fewer
        // than two spaces or an empty part are ignored.
        BufferedReader siteidbr = new BufferedReader(siteidfr);
        //
        while((line = siteidbr.readLine()) != null) {
          //
          if(line == null) { line = ""; }
          line = line.trim();
          //
          if(line.equals("") != true) {
            try {
              int spcloc1I = line.indexOf(" ", 0);
              if(spcloc1I > -1) {
                //
                int spcloc2I = line.indexOf(" ", (spcloc1I+1));
                if(spcloc2I > -1) {
                  //
                  String dstS = line.substring(0,spcloc1I);
                  String schS = line.substring((spcloc1I+1),spcloc2I);
                  String eidS = line.substring((spcloc2I+1),line.length());
                  //
                  if(dstS == null) { dstS = ""; }
                  dstS = dstS.trim();
                  if(schS == null) { schS = ""; }
                  schS = schS.trim();
                  if(eidS == null) { eidS = ""; }
                  eidS = eidS.trim();
                  //
                  if(dstS.equals("") != true && schS.equals("") != true && eidS.equals("") != true) {
                    //
                    Vector tmpV = new Vector(1,1);
                    //
                    tmpV.addElement(dstS);
                    tmpV.addElement(schS);
                    tmpV.addElement(eidS);
                    //
                    siteidmapV.addElement(tmpV);
                    //
                    tmpV = null;
                  }
                  //
                }
              }
              //
            } catch(Exception parseidline) {
              System.out.println("in method 'getSiteId', of stScantronExportCron, exception parseidline is:  "+parseidline.toString());
              System.out.println("was trying to extrapolate the site id lines for storage");
            }
          }
        }
        //
        siteidfileReadBool = true;
        //
      }
    } catch(Exception readsite) {
      // If opening or reading the file throws, the flag stays false and the next call reads the
      // file again, appending whatever lines it gets to siteidmapV.
      System.out.println("in method 'getSiteId', of stScantronExportCron, exception readsite is:  "+readsite.toString());
    }
    //
    try {
      //
      if(siteidmapV != null && siteidmapV.size() > 0) {
        // A linear scan returns the first entry whose district and school equal the arguments
        // exactly, so "14" in the file would not match a caller's "014"; no match gives an empty
        // id.
        for(int sI=0; sI < siteidmapV.size(); sI++) {
          //
          Vector tV = (Vector)siteidmapV.elementAt(sI);
          if(tV != null && tV.size() == 3) {
            //
            String mdstS = tV.elementAt(0).toString();
            if(mdstS == null) { mdstS = ""; }
            mdstS = mdstS.trim();
            if(mdstS.equals("") != true && mdstS.equals(indistS) == true) {
              //
              String mschS = tV.elementAt(1).toString();
              if(mschS== null) { mschS = ""; }
              mschS = mschS.trim();
              if(mschS.equals("") != true && mschS.equals(inschnumS) == true) {
                //
                String midS = tV.elementAt(2).toString();
                if(midS == null) { midS = ""; }
                midS = midS.trim();
                //
                return midS;
              }
            }
          }
        }
      }
      //
      return "";
      //
    } catch(Exception findid) {
      System.out.println("in method 'getSiteId', of stScantronExportCron, exception findid is:  "+findid.toString());
      System.out.println("was trying to find the id in the vector");
      return "";
    }
  }
  //
  //
  String formatDateForOutput(String tempDateS) {
    String returnDateS = "";
    try {
      if(tempDateS == null) { tempDateS = ""; }
      if(tempDateS.equals("") == true) {
        return "";
      } else {
        //
        try {
          // change the order
          String yrS = tempDateS.substring(0,4);
          // Takes characters 0-3 as year, 5-6 as month and 8 onward as day, so "2010-04-09" gives
          // "04/09/2010"; a string shorter than eight characters throws, is logged, and yields an
          // empty result.
          String monthS = tempDateS.substring(5,7);
          String dayS = tempDateS.substring(8,tempDateS.length());
          //
          returnDateS = (monthS + "/" + dayS + "/" + yrS);
        } catch(Exception formdob) {
          System.out.println("in method getStusResults, exception 'formdob' is:  "+formdob.toString());
        }
      }
    } catch(Exception e) {
      System.out.println("unable to format the date for output..."+e);
    }
    if(returnDateS == null) { returnDateS = ""; }
    returnDateS = returnDateS.trim();
    return returnDateS;
  }
  //
  //
  String truncvals(String instrS, int inlenI) {
    //
    try {
      if(instrS == null) { instrS = ""; }
      instrS = instrS.trim();
      //
      if(instrS.equals("")) {
        return "";
      }
      //
      if(inlenI < 1) {
        return "";
      }
      //
      // if the len is not larger than the len
      if(instrS.length() <= inlenI) {
        //
        return instrS;
        //
      } else {
        // Keeps the first inlenI characters of the trimmed text, e.g. "Alexandria" with 4 gives
        // "Alex"; null or blank text, or a limit below 1, gives "".
        if(instrS.length() > inlenI) {
          //
          instrS = instrS.substring(0,inlenI);
          //
        }
      }
      //
    } catch(Exception truncstrerr) {
      System.out.println("in method 'truncvlas' exception truncstrerr is:  "+truncstrerr.toString());
      truncstrerr.printStackTrace();
    }
    return instrS;
  }
  //
  //
  boolean studentIsIEPstudent(String mysidnoS, String stuschnumS) {
    //
    boolean isIEPBool = false;
    //
    try {
      if(mysidnoS == null) { mysidnoS = ""; }
      mysidnoS = mysidnoS.trim();
      if(stuschnumS == null) { stuschnumS = ""; }
      stuschnumS = stuschnumS.trim();
      //
      if(mysidnoS.equals("") == true || stuschnumS.equals("") == true) {
        return false;
      }
      //
      //
      String ccyy = "20"+schoolYearS.substring(0,2);
      //
      String sidquery = "select specialed.sesidno, specialediep.seservplandate from specialed,specialediep,specialedservices where "+
                        "sedatabase='CURRENT' and "+
                        "specialed.sesidno=? and "+
                        "substr(btrim(specialed.seschool),4,6)=? and "+
                        "specialed.sestateidnum = specialediep.sestateidnum and "+
                        "specialed.sestateidnum = specialedservices.sestateidnum and "+
                        "(specialed.secomprptdisspvdate is null OR (date_part('year', CURRENT_DATE)-date_part('year', specialed.secomprptdisspvdate)<=3)) ";
      // A student counts only when the special-ed record is marked CURRENT, has IEP and services
      // rows with the same state id, and either has no completion date or one whose calendar year
      // is at most three years before the current year.
      ResultSet rs = null;
      PreparedStatement ps = null;
      try {
        //
        ps = con.prepareStatement(sidquery);
        // The school argument is compared with six characters of the trimmed seschool starting at
        // its fourth, so "050014" yields "014"; callers pass the three-digit padded school.
        ps.setString(1, mysidnoS);
        ps.setString(2, stuschnumS);
        //
        rs = ps.executeQuery();
        //
      } catch(Exception readiepqueryerr) {
        System.out.println();
        System.out.println("in stScantronExportCron.java, method 'studentIsIEPstudent', was trying to read special education records.");
        System.out.println("exception 'readiepqueryerr' is:  "+readiepqueryerr.toString());
        System.out.println("sidquery is:  "+sidquery);
        System.out.println();
      }
      // A failed query leaves rs null, and the method then returns false.
      ps = null;
      //
      //
      if(rs != null && rs.first() != false) {
        //
        // servplandate is null <- this is our IEP student
        String iepservplandateS = rs.getString("seservplandate");
        // Only the first returned row is examined and the query has no ORDER BY, so with several
        // joined rows the outcome depends on which row the database returns first.
        if(iepservplandateS == null) { iepservplandateS = ""; }
        iepservplandateS = iepservplandateS.trim();
        //
        if(iepservplandateS.equals("") == true) {
          isIEPBool = true;
        }
        //
      }
      //
    } catch(Exception iepallerr) {
      System.out.println("in stScantronExportCron.java, method 'studentIsIEPstudent', exception iepallerr is:  "+iepallerr.toString());
    }
    return isIEPBool;
  }
  //
  //
  boolean studentIsTITLE1Readingstudent(String indistS, String inschoolS, String insidnoS) {
    //
    //
    try {
      if(inschoolS == null) { inschoolS = ""; }
      inschoolS = inschoolS.trim();
      if(indistS == null) { indistS = ""; }
      indistS = indistS.trim();
      if(insidnoS == null) { insidnoS = ""; }
      insidnoS = insidnoS.trim();
      //
      if(insidnoS.equals("") == true || schoolYearS.equals("") == true || indistS.equals("") == true || inschoolS.equals("") == true) {
        return false;
      }
      //
      //
      String sidquery = "select prprograms0,prprograms1,prprograms2,prprograms3,prprograms4, prprograms5,prprograms6,prprograms7,prprograms8,prprograms9,prprograms10,prprograms11,prprograms12, prprograms13 from programs where pryear=? and prdistrict=? and prschool=? and prsidno=?";
      //
      ResultSet rs = null;
      PreparedStatement ps = null;
      try {
        //
        ps = con.prepareStatement(sidquery);
        // Placeholders are bound in order: year, district, school and student id; callers pass the
        // padded district and school.
        ps.setString(1, schoolYearS);
        ps.setString(2, indistS);
        ps.setString(3, inschoolS);
        ps.setString(4, insidnoS);
        //
        rs = ps.executeQuery();
        //
      } catch(Exception readtitleerr) {
        System.out.println();
        System.out.println("in stScantronExportCron.java, method 'studentIsTITLE1Readingstudent', was trying to read programs record for sidno:  "+insidnoS+" to get Title1 Reading (code 94) record for this student");
        System.out.println("exception 'readtitleerr' is:  "+readtitleerr.toString());
        System.out.println("sidquery is:  "+sidquery);
        System.out.println();
      }
      ps = null;
      //
      //
      if(rs == null || rs.first() != true) {
        return false;
      } else {
        //
        String titleS = rs.getString("prprograms0");
        // Checks prprograms0 through prprograms13 in order and returns true at the first column
        // equal to "94"; only the first programs row is read, and a missing row or failed query
        // gives false.
        if(titleS == null) { titleS = ""; }
        titleS = titleS.trim();
        if(titleS.equals("94") == true) {
          return true;
        }
        //
        titleS = rs.getString("prprograms1");
        if(titleS == null) { titleS = ""; }
        titleS = titleS.trim();
        if(titleS.equals("94") == true) {
          return true;
        }
        //
        titleS = rs.getString("prprograms2");
        if(titleS == null) { titleS = ""; }
        titleS = titleS.trim();
        if(titleS.equals("94") == true) {
          return true;
        }
        //
        titleS = rs.getString("prprograms3");
        if(titleS == null) { titleS = ""; }
        titleS = titleS.trim();
        if(titleS.equals("94") == true) {
          return true;
        }
        //
        titleS = rs.getString("prprograms4");
        if(titleS == null) { titleS = ""; }
        titleS = titleS.trim();
        if(titleS.equals("94") == true) {
          return true;
        }
        //
        titleS = rs.getString("prprograms5");
        if(titleS == null) { titleS = ""; }
        titleS = titleS.trim();
        if(titleS.equals("94") == true) {
          return true;
        }
        //
        titleS = rs.getString("prprograms6");
        if(titleS == null) { titleS = ""; }
        titleS = titleS.trim();
        if(titleS.equals("94") == true) {
          return true;
        }
        //
        titleS = rs.getString("prprograms7");
        if(titleS == null) { titleS = ""; }
        titleS = titleS.trim();
        if(titleS.equals("94") == true) {
          return true;
        }
        //
        titleS = rs.getString("prprograms8");
        if(titleS == null) { titleS = ""; }
        titleS = titleS.trim();
        if(titleS.equals("94") == true) {
          return true;
        }
        //
        titleS = rs.getString("prprograms9");
        if(titleS == null) { titleS = ""; }
        titleS = titleS.trim();
        if(titleS.equals("94") == true) {
          return true;
        }
        //
        titleS = rs.getString("prprograms10");
        if(titleS == null) { titleS = ""; }
        titleS = titleS.trim();
        if(titleS.equals("94") == true) {
          return true;
        }
        //
        titleS = rs.getString("prprograms11");
        if(titleS == null) { titleS = ""; }
        titleS = titleS.trim();
        if(titleS.equals("94") == true) {
          return true;
        }
        //
        titleS = rs.getString("prprograms12");
        if(titleS == null) { titleS = ""; }
        titleS = titleS.trim();
        if(titleS.equals("94") == true) {
          return true;
        }
        //
        titleS = rs.getString("prprograms13");
        if(titleS == null) { titleS = ""; }
        titleS = titleS.trim();
        if(titleS.equals("94") != true) {
          return false;
        } else {
          return true;
        }
        //
      }
      //
    } catch(Exception iepallerr) {
      System.out.println("in stScantronExportCron.java, method 'studentIsTITLE1Readingstudent', exception iepallerr is:  "+iepallerr.toString());
    }
    //
    //
    // default return false
    return false;
  }
  //
  //
  void closeall() {
    //
    //
    try {
      //
      schoolYearS = null;
      // Drops references to the run's strings, Vectors and cached results; the export methods
      // would meet nulls after this, so it fits only after the last export.
      schoolDistrictS = null;
      saveYrS = null;
      filesselV = null;
      schoolsV = null;
      currDateS = null;
      fileselectedS =  null;
      schinlistS = null;
      //
      stu0001RS = null;
      coursesRS = null;
      resourceRS = null;
      schedprdRS = null;

      stuRptinfoV = null;
      staffRptinfoV = null;
      courseRptinfoV = null;
      classRptinfoV = null;
      stuClassRptinfoV = null;
      //
      exporttopathS = null;
      exportpathS = null;
      stuGrpRptinfoV = null;
      //
    } catch(Exception closeallerr) {
      System.out.println("in method 'closeall', exception closeallerr is:  "+closeallerr.toString());
      closeallerr.printStackTrace();
    }
  }
  //
  //
  int atoi(String s) {
    try {
      // Returns the integer value, e.g. "12" gives 12; null, blank or non-numeric text such as
      // "1a" gives 0 because the Integer constructor throws.
      Integer i = new Integer(s);
      return(i.intValue());
    } catch(Exception e) {
      return(0);
    }
  }
  //
  //
  String removereplaceCharacters(String changevalS, String removecharS, String replacecharS) {
    //
    //
    if(changevalS == null) { changevalS = ""; }
    changevalS = changevalS.trim();
    if(changevalS.equals("")) {
      // Blank input returns "" at once; the value is trimmed first, so surrounding spaces never
      // survive.
      return "";
    }
    //
    if(removecharS == null) { removecharS = ""; }
    if(replacecharS == null) { replacecharS = ""; }
    //
    String newstrS = changevalS;
    //
    int remcharlenI = removecharS.length();
    //
    try {
      if(changevalS == null) { changevalS = ""; }
      changevalS = changevalS.trim();
      //
      if(changevalS.indexOf(removecharS,0) > -1) {
        // Each pass replaces the first occurrence and searches again from the start; removing ","
        // from "a,b,c" gives "ab,c", then "abc".
        do {
          //
          String fpartS = "";
          String lpartS = "";
          //
          fpartS = changevalS.substring(0,changevalS.indexOf(removecharS,0));
          lpartS = changevalS.substring((changevalS.indexOf(removecharS,0)+remcharlenI),changevalS.length());
          //
          changevalS = fpartS + replacecharS + lpartS;
          //
        } while(changevalS.indexOf(removecharS,0) > -1);
        newstrS = changevalS;
      }
    } catch(Exception replacechar) {
      System.out.println("in method 'removereplaceCharacters', exception 'replacechar' is:  "+replacechar.toString());
    }
    //
    return newstrS;
  }
  //
  //
  String getDate() {
    //
    String year="";
    java.util.Date currDate = null;
    try {
       String dateSql = "select current_date";
       // The date comes from the database's current_date, so the school year follows the database
       // server's clock.
       ResultSet dateRs = con.createStatement().executeQuery(dateSql);
       if(dateRs.first()){
        currDate = dateRs.getDate(1);
       }
    } catch (Exception e) {
       e.printStackTrace();
    }
    SimpleDateFormat yearformat = new SimpleDateFormat("yy");
    SimpleDateFormat monthformat = new SimpleDateFormat("M");
    SimpleDateFormat dayformat = new SimpleDateFormat("d");
    // The pattern "yy" formats the last two digits of the year, so the school year is four
    // characters, such as "2425".
    String yearstr = yearformat.format(currDate);
    String monthstr = monthformat.format(currDate);
    String daystr = dayformat.format(currDate);
    //
    int yearint = Integer.parseInt(yearstr);
    int monthint = Integer.parseInt(monthstr);
    int dayint = Integer.parseInt(daystr);
    //
    if((monthint == 7 && dayint < 15) || monthint < 8) {
      String curryr = Integer.toString(yearint);
      String lastyr = Integer.toString(yearint - 1);
      int curlen = curryr.length();
      int laslen = lastyr.length();
      // Years are zero-padded to two digits, e.g. in 2005 the current year 5 becomes "05" and last
      // year "04", giving "0405".
      for(int a=1;a<=(2 - curlen);a++) {
            curryr = "0" + curryr;
      }
      for(int a=1;a<=(2 - laslen);a++) {
            lastyr = "0" + lastyr;
      }
      year = lastyr + curryr;
    }//if date < july 15
    // Dates from July 15 on give current plus next year; 2024-09-01 gives "2425", while 2025-03-03
    // gives "2425" through the first block. From July 15 to 31 both blocks match and this later
    // one decides, so 2024-07-20 gives "2425".
    if((monthint == 7 && dayint >= 15) || monthint >= 8) {
      String curryr = Integer.toString(yearint);
      String nextyr = Integer.toString(yearint + 1);
      int curlen = curryr.length();
      int nexlen = nextyr.length();
      for(int a=1; a<=(2-curlen) ; a++) {
           curryr = "0" + curryr;
      }
      for(int a=1; a<=(2-nexlen) ; a++) {
           nextyr = "0" + nextyr;
      }
      year = curryr + nextyr;
    }//if date >= july 15
    return year;
  }
  //
  Vector hasValidTGrp(String crsS, String gdS) {
    //
    Vector retV = new Vector(1,1);
    //
    String stcdS = "";
    //
    if(crsS == null) { crsS = ""; }
    crsS = crsS.trim();
    //
    if(gdS == null) { gdS = ""; }
    gdS = gdS.trim();
    //
    if(gdS.equals("") != true && gdS.length() < 2) {
      gdS = "0" + gdS;
    }
    //
    //
    // try to resolve the grade
    String usegradeS = gdS;
    boolean validBool = false;
    //
    try {
      //
      if(crsS.equals("") == true || gdS.equals("") == true) {
        // An empty course or grade returns invalid with an empty state code. A non-numeric grade
        // throws at the parse below, is caught, and also returns invalid with an empty code.
        retV.addElement(false);
        retV.addElement(gdS);
        retV.addElement("");
        //
        return retV;
      }
      //
      int gdI = Integer.parseInt(gdS);
      //
      if(crsstcodeHM.containsKey((crsS+gdS))) {
        //
        validBool = true;
        // An exact name plus grade key wins, e.g. "ALG1" and "09" look up "ALG109".
        stcdS = (String)crsstcodeHM.get((crsS+gdS));
        //
      } else {
        //
        // high school grades may use the course of another high school grade
        if(gdI > 8) {
          // For grades above 8 with no exact key, grades 9 to 12 are tried in ascending order,
          // skipping the student's own. "ALG1" at grade 11 with only "ALG109" in the map returns
          // valid with grade "09" and that state code.
          for(int gI=9;  gI < 13;  gI++) {
            //
            if(gI != gdI) {
              String tgdS = String.valueOf(gI);
              if(tgdS.length() < 2) {
                tgdS = "0" + tgdS;
              }
              //
              if(crsstcodeHM.containsKey((crsS+tgdS))) {
                //
                usegradeS = tgdS;
                validBool = true;
                stcdS = (String)crsstcodeHM.get((crsS+tgdS));
                // found it
                break;
              }
            }
          }
        }
      }
      //
      if(stcdS == null) { stcdS = ""; }
      stcdS = stcdS.trim();
      //
    } catch(Exception testvalidcrs) {
      testvalidcrs.printStackTrace();
      System.out.println("exception 'testvalidcrs' is:  "+testvalidcrs.toString());
    }
    //
    if(usegradeS.equals("") != true && usegradeS.length() < 2) {
      usegradeS = "0" + usegradeS;
    }
    //
    retV.addElement(validBool);
    retV.addElement(usegradeS);
    retV.addElement(stcdS);
    //
    return retV;
  }
  //
  //
  Vector getSchedTypes(String inyrS) {
    //
    Vector stypesV = new Vector(1,1);
    //
    try {
      if(inyrS == null) { inyrS = ""; }
      inyrS = inyrS.trim();
      //
      String schedtypesqlS = "SELECT distinct swdistrict, swschool, swgpschedtype, swgpgdfrom, swgpgdthru FROM SWITCHES WHERE swyear=? AND "+
                             "(to_number(swgpgdfrom,'00') <=? AND to_number(swgpgdthru,'00') >=?) AND swrectype='03' "+
                             "order by swdistrict, swschool,swgpgdfrom, swgpgdthru";
      //
      //
      PreparedStatement sPS = null;
      sPS = con.prepareStatement(schedtypesqlS);
      //
      //
      sPS.setString(1, inyrS);
      //
      ResultSet sRS = null;
      //
      for(int gdI=-1; gdI < 13; gdI++) {
        //
        sPS.setInt(2, gdI);
        // The query runs for each grade from -1 through 12, binding it to both bounds, so a record
        // spanning grades 9 to 12 is added four times. getCurrentSemester reaches the same answer
        // from any copy, so repeats do not change the period it returns.
        sPS.setInt(3, gdI);
        //
        sRS = sPS.executeQuery();
        //
        if(sRS != null && sRS.first() != false) {
          do {
            //
            String sdistS = sRS.getString("swdistrict");
            if(sdistS == null) { sdistS = ""; }
            sdistS = sdistS.trim();
            //
            String swschS = sRS.getString("swschool");
            if(swschS == null) { swschS = ""; }
            swschS = swschS.trim();
            //
            String gfromS = sRS.getString("swgpgdfrom");
            if(gfromS == null) { gfromS = ""; }
            gfromS = gfromS.trim();
            //
            String gtoS = sRS.getString("swgpgdthru");
            if(gtoS == null) { gtoS = ""; }
            gtoS = gtoS.trim();
            //
            String typeS = sRS.getString("swgpschedtype");
            if(typeS == null) { typeS = ""; }
            typeS = typeS.trim();
            //
            Vector colsV = new Vector(1,1);
            // Each entry is [school, grade from, grade through, schedule type, district], the
            // order getCurrentSemester reads by index.
            colsV.addElement(swschS);
            colsV.addElement(gfromS);
            colsV.addElement(gtoS);
            colsV.addElement(typeS);
            colsV.addElement(sdistS);
            //
            stypesV.addElement(colsV);
            colsV = null;
            //
          } while(sRS.next() != false);
        }
      }
      //
      try {
        sRS.close();
        sRS = null;
      } catch(Exception e) { }
      //
      try {
        sPS.close();
        sPS = null;
      } catch(Exception e) { }
    } catch(Exception getschedtypes) {
      System.out.println("in method 'getSchedTypes', exception getschedtypes is:  "+getschedtypes.toString());
    }
    //
    if(stypesV == null) { stypesV = new Vector(1,1); }
    //
    System.out.println("");
    System.out.println("sched types vector in 'getSchedTypes' is:  "+stypesV);
    System.out.println("");
    //
    return stypesV;
  }
  //
  //
  String getCurrentSemester(String inyrS, String inschnumS, String ingdS, String distS) {
    //
    try {
      if(inyrS == null) { inyrS = ""; }
      inyrS = inyrS.trim();
      if(distS == null) { distS = ""; }
      distS = distS.trim();
      if(inschnumS == null) { inschnumS = ""; }
      inschnumS = inschnumS.trim();
      if(ingdS == null) { ingdS = ""; }
      ingdS = ingdS.trim();
      //
      if(inyrS.equals("") == true || inschnumS.equals("") == true || ingdS.equals("") == true) {
        // if an error send first back
        return "1";
      }
      //
      int stugdI = -22;
      //
      try {
        // If the conversion throws, the grade keeps the starting value -22.
        stugdI = Functions.atoi(ingdS);
      } catch(Exception convstugdseme) {
        System.out.println("in method 'getCurrentSemester', exception convstugdseme is:  "+convstugdseme.toString());
      }
      //
      // if schedtypes is empty return 1
      if(schedTypesV == null || schedTypesV.size() < 1) {
        return "1";
      }
      //
      Vector tcolsV;
      int tgdfI;
      int tgdtI;
      String ttypeS;
      String tschS;
      String tdistS;
      //
      for(int tI=0; tI < schedTypesV.size(); tI++) {
        //
        tcolsV = (Vector)schedTypesV.elementAt(tI);
        //
        tdistS = tcolsV.elementAt(4).toString();
        // Entries are matched by exact string equality on district and school, with no padding
        // applied here, and then by whether the grade span covers the student's grade.
        if(tdistS == null) { tdistS = ""; }
        tdistS = tdistS.trim();
        //
        if(tdistS.equals(distS) == true) {
          //
          tschS = tcolsV.elementAt(0).toString();
          if(tschS == null) { tschS = ""; }
          tschS = tschS.trim();
          //
          if(tschS.equals(inschnumS) == true) {
            //
            String tgdfromS = tcolsV.elementAt(1).toString();
            String tgdtoS = tcolsV.elementAt(2).toString();
            //
            if(tgdfromS == null) { tgdfromS = ""; }
            tgdfromS = tgdfromS.trim();
            if(tgdtoS == null) { tgdtoS = ""; }
            tgdtoS = tgdtoS.trim();
            //
            try {
              tgdfI = Functions.atoi(tgdfromS);
              tgdtI = Functions.atoi(tgdtoS);
              //
              if(stugdI >= tgdfI && stugdI <= tgdtI) {
                //
                ttypeS = tcolsV.elementAt(3).toString();
                if(ttypeS == null) { ttypeS = ""; }
                ttypeS = ttypeS.trim();
                //
                if(ttypeS.equals("") != true) {
                  //
                  String fromDateS = "";
                  String toDateS = "";
                  //
                  // types 6 and 9 are tested in two halves
                  if(ttypeS.equals("6") == true || ttypeS.equals("9") == true) {
                    //
                    try {
                      // 6,9
                      if(ttypeS.equals("6") == true) {
                        // Type 6 splits the year into terms of grading periods 1-3 and 4-6, type 9
                        // into periods 1-2 and 3-4. Term 1 is tested first, and today must fall
                        // between the first period's start and the last period's end.
                        fromDateS = "swgp1fromdate";
                        toDateS = "swgp3thrudate";
                      } else { // semesters
                        fromDateS = "swgp1fromdate";
                        toDateS = "swgp2thrudate";
                      }
                      //
                      PreparedStatement sPS = null;
                      ResultSet sRS = null;
                      //
                      String semtestS = "select recnum from switches where swdistrict=? and swschool=? and ("+fromDateS+" <= to_date(?,'MM/dd/yyyy') and "+toDateS+" >= to_date(?,'MM/dd/yyyy')) "+
                                        "and (to_number(swgpgdfrom, '00') <= ? and to_number(swgpgdthru, '00') >= ?) and "+
                                        "swrectype = '03' ";
                      sPS = con.prepareStatement(semtestS);
                      //
                      sPS.setString(1,distS);
                      sPS.setString(2,inschnumS);
                      // Today's date fills both date placeholders, so the test asks whether today
                      // lies between the from and through dates; both grade placeholders take the
                      // student's grade in the same way.
                      sPS.setString(3, currDateS);
                      sPS.setString(4, currDateS);
                      sPS.setInt(5, stugdI);
                      sPS.setInt(6, stugdI);
                      sRS = sPS.executeQuery();
                      //
                      // see if sem1 is our semester
                      if(sRS != null && sRS.first() != false) {
                        // return 1 SEMESTER 1
                        return "1";
                      } else {
                        // see if sem2
                        if(ttypeS.equals("6") == true) {
                          fromDateS = "swgp4fromdate";
                          toDateS = "swgp6thrudate";
                        } else { // semester
                          fromDateS = "swgp3fromdate";
                          toDateS = "swgp4thrudate";
                        }
                        sPS = null;
                        sRS = null;
                        semtestS = "select recnum from switches where swdistrict=? and swschool=? and ("+fromDateS+" <= to_date(?,'MM/dd/yyyy') and "+toDateS+" >= to_date(?,'MM/dd/yyyy')) "+
                                   "and (to_number(swgpgdfrom, '00') <= ? and to_number(swgpgdthru, '00') >= ?) and "+
                                   "swrectype = '03' ";
                        sPS = con.prepareStatement(semtestS);
                        sPS.setString(1,distS);
                        sPS.setString(2,inschnumS);
                        sPS.setString(3, currDateS);
                        sPS.setString(4, currDateS);
                        sPS.setInt(5, stugdI);
                        sPS.setInt(6, stugdI);
                        sRS = sPS.executeQuery();
                        // If today falls in neither term, "1" is returned rather than moving to
                        // another entry.
                        if(sRS == null || sRS.first() == false) {
                          // is neither one
                          try {
                            sRS.close();
                            sRS = null;
                          } catch(Exception e) { }
                          try {
                            sPS.close();
                            sPS = null;
                          } catch(Exception e) { }
                          // return 1 SEMESTER 1 (just to be safe)
                          return "1";
                        } else { // it is sem2
                          //
                          try {
                            sRS.close();
                            sRS = null;
                          } catch(Exception e) { }
                          try {
                            sPS.close();
                            sPS = null;
                          } catch(Exception e) { }
                          // return 2 SEMESTER 2
                          return "2";
                        }
                      }
                    } catch(Exception testsem1) {
                      // send message
                      System.out.println("exception testsem1 is:  "+testsem1.toString());
                    }
                  } else {
                    // Other types test single grading periods in order, periods 1 to 4, or 1 to 8
                    // for type 8, returning the first period whose dates contain today.
                    int maxloopI = 5;
                    if(ttypeS.equals("8") == true) {
                      maxloopI = 9;
                    }
                    //
                    //
                    for(int nI=1; nI < maxloopI; nI++) {
                      //
                      if(nI == 1) {
                        fromDateS = "swgp1fromdate";
                        toDateS = "swgp1thrudate";
                      } else if(nI == 2) {
                        fromDateS = "swgp2fromdate";
                        toDateS = "swgp2thrudate";
                      } else if(nI == 3) {
                        fromDateS = "swgp3fromdate";
                        toDateS = "swgp3thrudate";
                      } else if(nI == 4) {
                        fromDateS = "swgp4fromdate";
                        toDateS = "swgp4thrudate";
                      } else if(nI == 5) {
                        fromDateS = "swgp5fromdate";
                        toDateS = "swgp5thrudate";
                      } else if(nI == 6) {
                        fromDateS = "swgp6fromdate";
                        toDateS = "swgp6thrudate";
                      } else if(nI == 7) {
                        fromDateS = "swgp7fromdate";
                        toDateS = "swgp7thrudate";
                      } else if(nI == 8) {
                        fromDateS = "swgp8fromdate";
                        toDateS = "swgp8thrudate";
                      }
                      //
                      PreparedStatement sPS = null;
                      ResultSet sRS = null;
                      //
                      //
                      String semtestS = "select recnum from switches where swdistrict=? and swschool=? and ("+fromDateS+" <= to_date(?,'MM/dd/yyyy') and "+toDateS+" >= to_date(?,'MM/dd/yyyy')) "+
                                        "and (to_number(swgpgdfrom, '00') <= ? and to_number(swgpgdthru, '00') >= ?) and "+
                                        "swrectype = '03' ";
                      sPS = con.prepareStatement(semtestS);
                      //
                      sPS.setString(1,distS);
                      sPS.setString(2,inschnumS);
                      sPS.setString(3, currDateS);
                      sPS.setString(4, currDateS);
                      sPS.setInt(5, stugdI);
                      sPS.setInt(6, stugdI);
                      sRS = sPS.executeQuery();
                      //
                      String currsemS;
                      currsemS = "";
                      currsemS += nI;
                      //
                      if(sRS != null && sRS.first() != false) {
                        // found it
                        try {
                          sRS.close();
                          sRS = null;
                        } catch(Exception e) { }
                        try {
                          sPS.close();
                          sPS = null;
                        } catch(Exception e) { }
                        //
                        // type 8 maps grading periods two at a time onto terms
                        if(ttypeS.equals("8") == true) {
                          //
                          if(nI == 1 || nI == 2) {
                            // For type 8 the period is folded in pairs, so period 5 or 6 returns
                            // "3"; other types return the period number itself, e.g. "4".
                            currsemS = "1";
                          } else if(nI == 3 || nI == 4) {
                            currsemS = "2";
                          } else if(nI == 5 || nI == 6) {
                            currsemS = "3";
                          } else if(nI == 7 || nI == 8) {
                            currsemS = "4";
                          }
                          //
                        }
                        //
                        // return the currsemS just found
                        return currsemS;
                        //
                      }
                    }
                    //
                    // no period matched, go on with the next schedule type
                  }
                  //
                }
              }
              //
            } catch(Exception gettypegds) {
              System.out.println("in method 'getCurrentSemester', exception gettypegds is:  "+gettypegds.toString());
            }
            //
          }
        }
      }
      //
      return "1";
      //
    } catch(Exception getcurrsem) {
      // Any unexpected failure also ends in the default of "1".
      System.out.println("in method 'getCurrentSemester', exception getcurrsem is:  "+getcurrsem.toString());
    }
    return "1";
  }
  //
  //
  String getVersion() {
    // Printed in the start-up banner.
    return "v11.14.11.1 KDW";
  }
  //
  //
  private void getConnection() {

    String url = "jdbc:postgresql://127.0.0.1:20509/pams";
    String user = "postgres";
    String passwd = "CHANGE_ME";

    try
    {
     // The driver class is loaded here, but the Connection itself comes from
     // pams.Master.getDRIVERCOConnection(); if anything here throws, con stays null.
     Class.forName("org.postgresql.Driver");
     System.out.print("Building Connection...");
     con = pams.Master.getDRIVERCOConnection();

     System.out.println("Connection has been build for url:  "+url);

    }catch(Exception e)
    {
      System.out.println("Error: " + e +" while building connection.");
      e.printStackTrace();

    }

  }
  //
  //
  public static void main(String args[]) {
    // All work runs inside the constructor; the created object is not kept.
    new stScantronExportCron();
  }
}
