/*
 * Converts pipe-delimited grade export files into rows of the PostgreSQL grades and transcpt
 * tables, one run per construction. The constructor fixes the order: open the error report,
 * connect, fill in-memory lookup maps from the student, course and resource tables and from the
 * crv and crm files, delete rows earlier runs wrote under SOURCE, then stream every grade file
 * through processRecord. processRecord builds a 38-slot row vector, enriches it from the maps and
 * sends each non-empty score column to validateRecord, which inserts a grade row and, for semester
 * and final types, a transcript row. cleanup then fills course codes, removes duplicates and
 * resets sequences.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PCLPamsTokenizer;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

/**
 * All work happens inside the constructor, so creating an instance runs the complete conversion
 * and leaves nothing to call afterwards.
 */
public class AvoyellesTranGradeConv
{
    private final boolean DEBUG = false;
    private static final String PROGRAM = "STI Grade/Transcript Conversion";
    /**
     * Every inserted row carries this value in grwho or trwho, and purgeTables and cleanup select
     * rows to delete by it together with DISTRICT; rows written under a different value are never
     * touched by this program.
     */
    private static final String SOURCE = "STICONV";
    private static final String VERSION = "04.16.14JM";
    /**
     * Used as grdistrict and trdistrict, as the default enroll district for dual enrollment, and
     * in every delete filter; processRecord also tests the literal "005" prefix on site codes, so
     * the two must agree.
     */
    private static final String DISTRICT = "005";
    /**
     * Grade files are processed in array order, one school year each; they are not paired by index
     * with CRVFILE or CRMFILE, which are loaded in full beforehand.
     */
    private static final String[] FILENAME = {
	"/home/Conversion/avoyelles/0607/grd.txt",
	"/home/Conversion/avoyelles/0708/grd.txt",
	"/home/Conversion/avoyelles/0809/grd.txt",
	"/home/Conversion/avoyelles/0910/grd.txt",
    };
    /**
     * Every file here feeds the same collegeHourMap and dualEnrollMap, whose keys carry no year,
     * so a later file overwrites an earlier file's entry for the same school and course number.
     */
    private static final String[] CRVFILE = {
	"/home/Conversion/avoyelles/0607/crv.csv",
	"/home/Conversion/avoyelles/0708/crv.txt",
	"/home/Conversion/avoyelles/0809/crv.txt",
	"/home/Conversion/avoyelles/0910/crv.txt",
    };
    /**
     * These files feed distantLearningMap and postSecondaryMap, whose keys include the formatted
     * school year, so entries from different years stay separate.
     */
    private static final String[] CRMFILE = {
	"/home/Conversion/avoyelles/0607/crm.csv",
	"/home/Conversion/avoyelles/0708/crm.txt",
	"/home/Conversion/avoyelles/0809/crm.txt",
	"/home/Conversion/avoyelles/0910/crm.txt",
    };
    /**
     * Opened without append and with auto-flush, so each run replaces the previous report and
     * lines appear even if the program stops early.
     */
    private static final String ERRORFILENAME = "/home/Conversion/avoyelles/grd_errors";
    private static final String DBURL = "jdbc:postgresql://192.168.1.252/rmavoyelles";
    private static final String DRIVER = "org.postgresql.Driver";
    /**
     * Machine and Address are joined as "Machine-Address" into grcreateip; they keep "N/A" only if
     * getConnection never reaches its assignments.
     */
    private String Machine = "N/A";
    private String Address = "N/A";
    /**
     * Set by getConnection in yyyy-MM-dd form and written into grrecdate and trrecdate, so inserts
     * must not run before getConnection.
     */
    private String CurDate;
    /**
     * Holds the raw input line being processed, so the catch blocks in startConversion can log the
     * record that failed.
     */
    private String line = "";
    private String EMPTY_STRING = "";
    private Connection con = null;
    private PCLDataLink dlink = null;
    private PrintWriter errReport;
    // transcpt table value
    private boolean isSummer = false;
    private boolean isRecovery = false;
    /**
     * Formats the progress percentage printed every 1000 records with two decimals.
     */
    private DecimalFormat dFormat = new DecimalFormat("0.00");
    // maps
    private HashMap studentMap = new HashMap();
    /**
     * Keys are "year|school|code|subcode" and "year|code|subcode"; values are 7-slot vectors of
     * teacher, teacher id, section, period, room, course name and school, filled by
     * loadResourceTable.
     */
    private HashMap resourceMap = new HashMap();
    /**
     * This map and the three after it share keys "school|grade|localnum", "700|grade|localnum" and
     * "700|XX|localnum", written together by loadCourses, so processRecord can fall back from the
     * most specific key to the least.
     */
    private HashMap localCourseMap = new HashMap();
    private HashMap localCorcodeMap = new HashMap();
    private HashMap localHonorsMap = new HashMap();
    private HashMap localGroupMap = new HashMap();
    /**
     * Keyed "school|cnum" with cnum zero-padded to nine characters; the value is the USER_2 column
     * of a crv file.
     */
    private HashMap collegeHourMap = new HashMap();
    /**
     * Same keys as collegeHourMap; the value is the FUND_METHOD column, and processRecord treats
     * "DE" as dual enrollment.
     */
    private HashMap dualEnrollMap = new HashMap();
    /**
     * Keyed "year|school|cnum" from the crm files; the value is the METHOD column, copied into
     * slot 37 and from there into trchar3.
     */
    private HashMap distantLearningMap = new HashMap();
    /**
     * Same keys as distantLearningMap; the value is USER_1, used as a site code for dual
     * enrollment rows that have no school remark.
     */
    private HashMap postSecondaryMap = new HashMap();

    /**
     * Runs every phase in a fixed order; each load must finish before startConversion because
     * processRecord reads only the in-memory maps, and the purge must precede the conversion so
     * this run's inserts are not deleted.
     */
    public AvoyellesTranGradeConv()
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
	// Every later phase writes to errReport, so it has to exist before anything else runs.
	try { errReport = new PrintWriter(new FileWriter(ERRORFILENAME),true); }
	catch (Exception e) { e.printStackTrace(); }

	System.out.println(SOURCE+" - Starting: "+sdf.format(new Date()));
	errReport.println(SOURCE+" - Starting: "+sdf.format(new Date()));

	// Also sets CurDate, Machine and Address, which every insert statement uses, so it must come
	// before any loading or inserting.
	getConnection();

	System.out.print("Loading student demographics...");
	// Fills studentMap; a grade record whose student number has no entry here is logged and
	// dropped.
	loadDemographics();
	System.out.println("[ DONE ]");

	System.out.print("Loading courses table... ");
	loadCourses();
	System.out.println("[ DONE ]");

	System.out.print("Loading resource table...");
	loadResourceTable();
	System.out.println("[ DONE ]");

	System.out.print("Loading crv table...");
	loadCRVTable();
	System.out.println("[ DONE ]");

	System.out.print("Loading crm table...");
	loadCRMTable();
	System.out.println("[ DONE ]");

	System.out.print("Purging grade and transcripts...");
	// Deletes only rows in DISTRICT written under SOURCE, so rerunning the program replaces its
	// own output rather than adding to it.
	purgeTables();
	System.out.println("[ DONE ]");

        // Runs right after the purge so the deleted rows are reclaimed before the bulk inserts
        // start.
        vacuumTables();

	System.out.println("Starting conversion process.");
	startConversion();
	System.out.println("Completed conversion process.");

	System.out.print("Cleaning up data... ");
	// Works on the committed rows in the tables, so it relies on startConversion having committed
	// everything it inserted.
	cleanup();
	System.out.println("[ DONE ]");

	errReport.println(SOURCE+" - Completed: "+sdf.format(new Date()));
	System.out.println(SOURCE+" - Completed: "+sdf.format(new Date()));
	try { errReport.close(); }
	catch (Exception ignore) { }
    }

    /**
     * Each file is read twice: once to count lines for the progress total and once to process
     * them. The connection is in manual-commit mode, so work is committed every 1000 records and
     * again at the end of each file. A failing record is logged and skipped, but a failure outside
     * processRecord, such as a missing file, ends the loop and the remaining files are not
     * processed.
     */
    public void startConversion()
    {
	int total,counter;
	String per;
	BufferedReader br=null;

	try
	{
	    // loop for each file
	    for(int fileIndex=0; fileIndex < FILENAME.length; fileIndex++)
	    {
		// get total size of the file
		br = new BufferedReader(new FileReader(FILENAME[fileIndex]));
		System.out.println("Processing "+FILENAME[fileIndex]);
		counter=0;
                // Counting pass; the count includes the header row, which processRecord later
                // skips, so total is one more than the records actually converted.
                while((line=br.readLine())!=null) { counter++; }
		errReport.println(FILENAME[fileIndex]+" has "+counter+" records.");
		total = counter;

		// process the file
		counter=0;
		// Reopens the file for the processing pass, since the counting pass consumed the first
		// reader.
		br = new BufferedReader(new FileReader(FILENAME[fileIndex]));
		while((line=br.readLine())!=null)
		{
		    // processRecord's own error handling covers missing lookups; this catch covers
		    // anything thrown while parsing, such as a line with too few fields, logging the line
		    // and moving on.
		    try { processRecord(line); } catch(Exception e) { errReport.println(line); e.printStackTrace(); }
		    // Every 1000th record prints progress and commits; for example counter 3000 of total
		    // 12000 prints "3000 of 12000 ( 25.00% )".
		    if(++counter%1000==0)
		    {
			// The counter goes through a float so the division is not integer division, which
			// would print 0 until the last record.
			per = dFormat.format(Float.parseFloat(String.valueOf(counter))/total*100);
			System.out.println(counter+" of "+total+" ( "+per+"% )");
			con.commit();
		    }
		    // Prints a dot every 100 records so the console shows activity between the 1000-record
		    // progress lines.
		    if(counter%100==0) { System.out.print("."); }
                }
		// Commits the tail of the file that did not reach a multiple of 1000.
		con.commit();
		errReport.println("Processed "+counter+" records.");
	    }
	    // Leaves the connection in auto-commit mode for the statements that follow.
	    con.setAutoCommit(true);
	} catch(Exception e) { errReport.println(line); e.printStackTrace(); }
	finally { try { br.close(); } catch(Exception e) { e.printStackTrace(); } }
    }//end of startConversion method

    /**
     * Fields are read strictly by position, so the order of nextToken calls, including the
     * discarded ones, must match the export's column layout exactly. The record is dropped early
     * when it is the header, has no course description, no scores, a school containing "*" or an
     * unknown student; otherwise each of the eight score columns is classified by its heading and
     * description and passed to validateRecord.
     */
    private void processRecord(String line)
    {
	PCLPamsTokenizer pt = new PCLPamsTokenizer(line,"|");
	String snum     = StringUtil.scrub(pt.nextToken()).toUpperCase();

	// The header row starts with the literal SNUM column name and carries no data.
	if(snum.equalsIgnoreCase("SNUM")) { return; }
	String year	= StringUtil.scrub(pt.nextToken()).toUpperCase();
	// The export gives a four-digit ending year; format_year turns, for example, "2008" into
	// "0708", the form used in every map key and in grschyear.
	year = format_year(year);

	// A term of "0" is replaced by the grading period value just below, so term always carries a
	// marking period number when one is present.
	String term	= StringUtil.scrub(pt.nextToken()).toUpperCase();
	// unused field
                   StringUtil.scrub(pt.nextToken()).toUpperCase();
	String gper	= StringUtil.scrub(pt.nextToken()).toUpperCase();

	// formating term value - marking period number
	if(term.equals("0")) { term = gper; }

	// Reset for every record because these fields are instance state read later by insert_tranRec;
	// without the reset a summer flag would carry over to following records.
	isSummer = false;
	isRecovery = false;

	String gpdesc   = StringUtil.scrub(pt.nextToken()).toUpperCase();
	if(gpdesc.contains("SUM")) { isSummer = true; }

	String grade	= StringUtil.scrub(pt.nextToken()).toUpperCase();
	// Left-pads to two digits, so "9" becomes "09"; the grade column is two characters wide.
	while(grade.length()<2) { grade = "0"+grade; }
	String code	= StringUtil.scrub(pt.nextToken()).toUpperCase();
	String desc	= StringUtil.scrub(pt.nextToken()).toUpperCase();

	// Records with no course description are skipped before any lookups are done.
	if(desc.isEmpty()) { return; }

	String grp	= StringUtil.scrub(pt.nextToken()).toUpperCase();
	// unused fields
                   StringUtil.scrub(pt.nextToken()).toUpperCase();
                   StringUtil.scrub(pt.nextToken()).toUpperCase();
                   StringUtil.scrub(pt.nextToken()).toUpperCase();
                   StringUtil.scrub(pt.nextToken()).toUpperCase();
	String staffid  = StringUtil.scrub(pt.nextToken()).toUpperCase();
	String staffname= StringUtil.scrub(pt.nextToken()).toUpperCase();
	// Removes commas from the staff name.
	while(staffname.indexOf(",")>0) { staffname = staffname.replaceAll(",",""); }

	// check score is it empty?
	boolean noGrades=true;
	// A record with all eight score columns empty is dropped before the heading and description
	// columns are even read.
	String[] score1_8 = new String[8];
	for (int i=0; i<8; i++)
	{
	    score1_8[i] = StringUtil.scrub(pt.nextToken()).toUpperCase();
	    if (!score1_8[i].isEmpty()) { noGrades=false; }
	}
	if (noGrades) { return; }

	// loop 8 times - gets heading such as marking period descriptions, ex/final exam etc
	String[] hdg1_8 = new String[8];
	// hdg1_8 and sdecs1_8 are parallel to score1_8: index i of each describes the same score
	// column.
	for (int i=0; i<8; i++) { hdg1_8[i] = StringUtil.scrub(pt.nextToken()).toUpperCase(); }

	// loop 8 times - gets descriptions - values to determine what the grades are
	String[] sdecs1_8 = new String[8];
	for (int i=0; i<8; i++) { sdecs1_8[i] = StringUtil.scrub(pt.nextToken()).toUpperCase(); }

	// unused fields
                   StringUtil.scrub(pt.nextToken()).toUpperCase();
                   StringUtil.scrub(pt.nextToken()).toUpperCase();

	String school	= StringUtil.scrub(pt.nextToken()).toUpperCase();
	// Any school value containing "*" causes the whole record to be skipped.
	if(school.contains("*")) { return; }
	String scname   = StringUtil.scrub(pt.nextToken()).toUpperCase();
	// unused field
                   StringUtil.scrub(pt.nextToken()).toUpperCase();
	String scale	= StringUtil.scrub(pt.nextToken()).toUpperCase();
	// unused field
                   StringUtil.scrub(pt.nextToken()).toUpperCase();
	String ce	= StringUtil.scrub(pt.nextToken()).toUpperCase();
	String cp	= StringUtil.scrub(pt.nextToken()).toUpperCase();
	// The subcode must be taken before code is reformatted, because formatCourseCode keeps only
	// the part before the dot; for example "1234.5" yields subcode "05" and code "001234".
	String subcode	= formatSubCourseCode(code);
	code		= formatCourseCode(code);
	// formating group value
	grp = format_group(grade, desc, grp);

	// validation and correction on cp and ce values
	if (cp.equals("0") && !ce.equals("0")) { cp=ce; }
	if (cp.equals("0.25") || cp.equals("0.375")) { cp="0.5"; }
	if (ce.equals("0.25") || ce.equals("0.375")) { ce="0.5"; }
	if (cp.equals("0.75")) { cp="1.0"; }
	if (ce.equals("0.75")) { ce="1.0"; }

	// starter row
	Vector rowV = new Vector();
	// The slot numbers below are read directly by insert_gradeRec and insert_tranRec, so adding a
	// column means growing this size and updating those methods' indexes.
	rowV.setSize(38);
	rowV.setElementAt(school, 0);               // school
	rowV.setElementAt(year, 1);                 // year
	rowV.setElementAt(snum, 2);                 // snum
	rowV.setElementAt(grade, 3);                // grade
	rowV.setElementAt(EMPTY_STRING, 4);         // lname
	rowV.setElementAt(EMPTY_STRING, 5);         // fname
	rowV.setElementAt(EMPTY_STRING, 6);         // mname
	rowV.setElementAt(EMPTY_STRING, 7);         // suffix
	rowV.setElementAt(EMPTY_STRING, 8);         // sidno
	rowV.setElementAt(EMPTY_STRING, 9);         // gender
	rowV.setElementAt(EMPTY_STRING, 10);        // ethnic
	rowV.setElementAt(EMPTY_STRING, 11);        // birthdate
	rowV.setElementAt(EMPTY_STRING, 12);        // spec0
	rowV.setElementAt(EMPTY_STRING, 13);        // spec1
	rowV.setElementAt(EMPTY_STRING, 14);        // spec2
	rowV.setElementAt(staffname, 15);           // teacher
	rowV.setElementAt(staffid, 16);             // teacherid
	rowV.setElementAt(EMPTY_STRING, 17);        // section number
	rowV.setElementAt(EMPTY_STRING, 18);        // period
	rowV.setElementAt(EMPTY_STRING, 19);        // room number
	rowV.setElementAt(desc, 20);                // corlocal
	rowV.setElementAt(EMPTY_STRING, 21);        // corcode
	rowV.setElementAt(grp, 22);                 // group
	rowV.setElementAt(EMPTY_STRING, 23);        // honors
	rowV.setElementAt(cp, 24);                  // cup - Course Unit Points
	rowV.setElementAt(ce, 25);                  // ce - Course Credits Earned
	rowV.setElementAt(EMPTY_STRING, 26);        // site code
	rowV.setElementAt(EMPTY_STRING, 27);        // school name (remark)
	rowV.setElementAt("false", 28);             // recovery
	rowV.setElementAt("false", 29);             // summer school
	rowV.setElementAt(EMPTY_STRING, 30);        // dual enroll district
	rowV.setElementAt(EMPTY_STRING, 31);        // dual enroll school
	rowV.setElementAt(EMPTY_STRING, 32);        // dual collegehours
	rowV.setElementAt(term, 33);                // term - marking period number
	rowV.setElementAt(gper, 34);            // gper - 1st, 2nd, 3rd, 4th, 5th, 6th, semester or full year
	rowV.setElementAt(code, 35);                // 6 character course code.
	rowV.setElementAt(subcode, 36);             // 2 character subcode
	rowV.setElementAt(EMPTY_STRING, 37);        // distance education

	/////////////////////////////////
	// getting student info
	/////////////////////////////////

	Vector stuV = (Vector)studentMap.get(snum);
	// Student lookup is by the raw student number against the stchar4 key loaded by
	// loadDemographics.
	if(stuV==null) { errReport.println("NO STU0001: "+line); return; }
	else
	{
            // Slots 0 to 10 of the student vector map one-to-one onto row slots 4 to 14 in the
            // order loadDemographics stored them.
            rowV.setElementAt((String)stuV.elementAt(0),4);
            rowV.setElementAt((String)stuV.elementAt(1),5);
	    rowV.setElementAt((String)stuV.elementAt(2),6);
            rowV.setElementAt((String)stuV.elementAt(3),7);
            rowV.setElementAt((String)stuV.elementAt(4),8);
            rowV.setElementAt((String)stuV.elementAt(5),9);
            rowV.setElementAt((String)stuV.elementAt(6),10);
            rowV.setElementAt((String)stuV.elementAt(7),11);
            rowV.setElementAt((String)stuV.elementAt(8),12);
            rowV.setElementAt((String)stuV.elementAt(9),13);
            rowV.setElementAt((String)stuV.elementAt(10),14);

	    // An empty school or "HS" falls back to the student's school from the demographics table.
	    if(school.isEmpty() || school.equals("HS"))
	    {
		school = (String)stuV.elementAt(11);
		rowV.setElementAt(school,0);
	    }

	    String sitecode = "";
	    // A six-character school is a full site code and becomes slot 26 with the school name as
	    // remark in slot 27; with the "005" prefix the last three characters become the school,
	    // for example "005123" gives school "123", otherwise the student's own school is used. A
	    // three-character school gets "005" prepended to form the site code.
	    if(school.length()==6)
	    {
		sitecode = school;
            	rowV.setElementAt(sitecode,26);
            	rowV.setElementAt(scname,27);
		if(school.startsWith("005"))
		{
		    school = school.substring(3,6);
		    rowV.setElementAt(school,0);
		} else
		{
		    school = (String)stuV.elementAt(11);
		    rowV.setElementAt(school,0);
		}
	    } else if(school.length()==3) { sitecode = "005"+school; rowV.setElementAt(sitecode,26); }
        }

	/////////////////////////////////
	// grade level checking
	/////////////////////////////////

	int iGrade = 9;
        // An unparsable grade counts as 9 and anything above 9 is capped at 9, matching
        // loadCourses, which caps cogdfrom the same way so the course keys line up; for example
        // grade "11" looks up keys with 9.
        try { iGrade = Integer.parseInt(grade); }
        catch (NumberFormatException nfe) { iGrade = 9; }
	if(iGrade>9) { iGrade = 9; }

	/////////////////////////////////
	// getting staff info
	/////////////////////////////////

	String course_name = desc;
	// Tries the school-specific resource key first, then the key without school.
	Vector resourceV = (Vector)resourceMap.get(year+"|"+school+"|"+code+"|"+subcode);
	if(resourceV==null) { resourceV = (Vector)resourceMap.get(year+"|"+code+"|"+subcode); }
	if(resourceV==null)
	{
	    // A missing resource is reported only for a non-"00" subcode and a year found in the
	    // listed year string; otherwise the row keeps the export's teacher and description.
	    if(!subcode.equals("00"))
	    {
		if("0910,0809,0708,0607".indexOf(year)>-1)
		{
		    System.out.println("RESOURCE NOT FOUND: "+line);
		    System.out.println("RESOURCE NOT FOUND: "+year+"|"+code+"|"+subcode);
		    errReport.println("RESOURCE NOT FOUND: "+line);
		}
	    }
	} else
	{
	    // A found resource replaces teacher, teacher id, section, period, room and course name;
	    // the resource's own school in slot 6 is not copied.
	    rowV.setElementAt((String)resourceV.elementAt(0),15);
	    rowV.setElementAt((String)resourceV.elementAt(1),16);
	    rowV.setElementAt((String)resourceV.elementAt(2),17);
	    rowV.setElementAt((String)resourceV.elementAt(3),18);
	    rowV.setElementAt((String)resourceV.elementAt(4),19);
	    rowV.setElementAt((String)resourceV.elementAt(5),20);
	}

	//get the local course name from the courses table
	course_name = rowV.elementAt(20).toString();
	// Names longer than 16 characters are first replaced by the courses table name, falling back
	// through the school key, the "700" key for the grade and the "700|XX" key before returning to
	// the export description.
	if(course_name.length() > 16)
	{
	    course_name = (String)localCourseMap.get(school+"|"+iGrade+"|"+code);
	    if(course_name==null) { course_name = (String)localCourseMap.get("700|"+iGrade+"|"+code); }
	    if(course_name==null) { course_name = (String)localCourseMap.get("700|XX|"+code); }
	    if(course_name==null) { course_name = desc; }
	}

	//format course name if the length of course name is still greater than 16
	if(course_name.length() > 16)
	{
	    //formating common course names
	    course_name = course_name.replace("PHY ED I","PE I");
	    // Fixed abbreviations for common long names, tried before the larger exact-match table in
	    // formatCourseName.
	    course_name = course_name.replace("ADVANCED NUTRITION &","ADV NUTRITION");
	    course_name = course_name.replace("DYN OF EFF STDY-ACT","DYN EFF STDY-ACT");
	    course_name = course_name.replace("JOBS AMERICA`S GRADS","JOBS AMER GRADS");
	    course_name = course_name.replace("OCCUP PREPARATION 11","OCCUP PREP 11");
            course_name = course_name.replace("TRANSITIONAL MATH","TRANSITION MATH");

	    // Collapses runs of spaces one pair at a time until none are left, so the length check
	    // below sees the compact name.
	    while(course_name.indexOf("  ")>-1) { course_name = course_name.replace("  "," "); }

	    //if the course name is still greater than 16
	    if(course_name.length() > 16)
	    {
		// formatCourseName shortens known names and then cuts anything still too long to 16
		// characters, the width used for grcorlocal and trcorlocal.
		String corlocal = formatCourseName(course_name);
		course_name = corlocal;
	    }
	}
	rowV.setElementAt(course_name,20);

	/////////////////////////////////
	// getting course info
	/////////////////////////////////

	String state_code = (String)localCorcodeMap.get(school+"|"+iGrade+"|"+code);
	if(state_code==null) { state_code = (String)localCorcodeMap.get("700|"+iGrade+"|"+code); }
	if(state_code==null) { state_code = (String)localCorcodeMap.get("700|XX|"+code); }
	if(state_code==null) { state_code = ""; }
	rowV.setElementAt(state_code,21);

	// Honors flags go into slot 23 only when found; the local honor string is still used below for
	// the dual enrollment test.
	String honor = (String)localHonorsMap.get(school+"|"+iGrade+"|"+code);
	if(honor==null) { honor = (String)localHonorsMap.get("700|"+iGrade+"|"+code); }
	if(honor==null) { honor = (String)localHonorsMap.get("700|XX|"+code); }
	if(honor!=null) { rowV.setElementAt(honor,23); }
	else { honor = ""; }

	// grade 8 courses with unit points get a P flag
	if(iGrade==8)
	{
	    // An unparsable unit value counts as zero, so it never adds the P flag.
	    float fCUP = 0.0f;
	    try { fCUP = Float.parseFloat(cp); }
	    catch(NumberFormatException nfe) { fCUP = 0.0f; }

	    if((fCUP>0.0f) && (!honor.contains("P"))) { honor = honor+"P"; }
	}

	/////////////////////////////////
	// checking if the course is dual enrolled course
	// dual enrollment fills the enroll district, enroll school and college hours
	/////////////////////////////////

	String _DE = StringUtil.scrub((String)dualEnrollMap.get(school+"|"+code+"."+subcode));
	// A course is treated as dual enrolled when its honors already carry D or its crv fund method
	// is "DE"; either way D ends up in the local honor string.
	if(honor.contains("D") || _DE.equals("DE"))
	{
	    if(!honor.contains("D")) { honor = honor+"D"; }
	    String hours = StringUtil.scrub((String)collegeHourMap.get(school+"|"+code+"."+subcode));

	    String postschool = "";
	    String remark = (String)rowV.elementAt(27);
	    // The post-secondary site code is looked up only when no school remark was set, that is
	    // when the school was not a six-character site code.
	    if(remark.isEmpty())
	    {
		postschool = StringUtil.scrub((String)postSecondaryMap.get(year+"|"+school+"|"+code+"."+subcode));
		if(!postschool.isEmpty()) { rowV.setElementAt(postschool,26); }
	    }

	    String eDistrict = DISTRICT;
	    String eSchool   = school;
	    // A six-character school is split into enroll district and school; otherwise the enroll
	    // district is DISTRICT and the enroll school is the current school.
	    if(school.length()==6)
	    {
		eDistrict = school.substring(0,3);
		eSchool   = school.substring(3,6);
	    }

	    rowV.setElementAt(eDistrict,30);
	    rowV.setElementAt(eSchool,31);
	    rowV.setElementAt(hours,32);
	}

	/////////////////////////////////
	// checking if the course is distant learning course
	// distant learning is stored in the trchar3 field
	/////////////////////////////////

	String _DL = StringUtil.scrub((String)distantLearningMap.get(year+"|"+school+"|"+code+"."+subcode));
	rowV.setElementAt(_DL,37);

	/////////////////
	// loop for score
	/////////////////

	for(int i=0; i<8; i++)
	{
	    if(!score1_8[i].equals(EMPTY_STRING))
	    {
		// initialize each values
		String rectype = "";
		String recperiod = "";
		String gpny = "";
		String points = "";
		String mark = "";
		String conduct = "";
		String comm1 = "";
		String comm2 = "";

		// Headings select the record family: marking periods give "P", exams "E", averages "S",
		// finals "F"; any other heading except CON, COM and empty is logged and skipped.
		String hdg = hdg1_8[i];
		/////////////////////////////////////////////////
		// looping for description to figure out the type
		/////////////////////////////////////////////////
		if(hdg.equals("GRD") || hdg.equals("1ST") || hdg.equals("2ND") || hdg.equals("3RD") || hdg.equals("4TH") || hdg.equals("5TH") || hdg.equals("6TH") || hdg.equals("GP1") || hdg.equals("GP2") || hdg.equals("GP3") || hdg.equals("GP4") || hdg.equals("GP5") || hdg.equals("GP6") || hdg.equals("3R") )
		{
		    // Conduct and comment scores come from CON and COM columns in the same record; the
		    // first COM goes to comm1 and any later COM overwrites comm2.
		    for(int c=0; c<8; c++)
		    {
			if(hdg1_8[c].equals("CON")) { conduct = score1_8[c]; }
			else if(hdg1_8[c].equals("COM"))
			{
			    if(comm1.isEmpty()) { comm1 = score1_8[c]; }
			    else { comm2 = score1_8[c]; }
			}//end of else if
		    }//end of for loop

		    rectype = "P";
		    // A plain "GRADE" description uses the grading period itself; gper "12" is turned into
		    // a semester-2 average, type "S", period "2", gpny "6".
		    if(sdecs1_8[i].equals("GRADE"))
		    {
			if(gper.equals("12")) { rectype = "S"; recperiod = "2"; gpny = "6"; }
			else { recperiod = gper; gpny = gper; }
		    } else if(sdecs1_8[i].equals("1ST SIX WEEKS GRADE") || hdg.equals("1ST") || hdg.equals("GP1"))
		    {
			recperiod = "1";
			gpny = "1";
		    } else if(sdecs1_8[i].equals("2ND SIX WEEKS GRADE") || hdg.equals("2ND") || hdg.equals("GP2"))
		    {
			recperiod = "2";
			gpny = "2";
		    } else if(sdecs1_8[i].equals("3RD SIX WEEKS GRADE") || hdg.equals("3RD") || hdg.equals("GP3") || hdg.equals("3R"))
		    {
			recperiod = "3";
			gpny = "3";
		    } else if(sdecs1_8[i].equals("4TH SIX WEEKS GRADE") || hdg.equals("4TH") || hdg.equals("GP4"))
		    {
			recperiod = "4";
			gpny = "4";
		    } else if(sdecs1_8[i].equals("5TH SIX WEEKS GRADE") || hdg.equals("5TH") || hdg.equals("GP5"))
		    {
			recperiod = "5";
			gpny = "5";
		    } else if(sdecs1_8[i].equals("6TH SIX WEEKS GRADE") || sdecs1_8[i].equals("SIX WEEKS GRADE") || hdg.equals("6TH") || hdg.equals("GP6"))
		    {
			recperiod = "6";
			gpny = "6";
		    } else { errReport.println("MARKING PERIOD: "+hdg+">"+line); System.out.println("MARKING PERIOD: "+hdg+"> gper:"+gper+"sdecs1_8["+i+"]:"+sdecs1_8[i]); continue; }
		} else if(hdg.equals("EXM") || hdg.equals("EXA"))
		{
		    rectype = "E";
		    // Semester 1 exams map to period 1 with gpny 3 and semester 2 or final exams to period
		    // 2 with gpny 6; when the description is unrecognised, gper 3 or 6 decides.
		    if(sdecs1_8[i].equals("SEMESTER 1 EXAM") || sdecs1_8[i].equals("SEM 1 EXAM"))
		    {
		       	recperiod = "1";
			gpny = "3";
		    } else if(sdecs1_8[i].equals("SEMESTER 2 EXAM") || sdecs1_8[i].equals("FINAL EXAM") || sdecs1_8[i].equals("SEM 2 EXAM"))
		    {
			recperiod = "2";
			gpny = "6";
		    } else if(gper.equals("3")) {

			recperiod = "1";
			gpny = "3";
		    } else if(gper.equals("6"))
		    {
			recperiod = "2";
			gpny = "6";
		    }
		    else { errReport.println("MARKING PERIOD: "+hdg+"> gper:"+gper+"sdecs1_8["+i+"]:"+sdecs1_8[i]); System.out.println("MARKING PERIOD: "+hdg+"> gper:"+gper+"sdecs1_8["+i+"]:"+sdecs1_8[i]); continue; }
		} else if(hdg.equals("AVG") || hdg.equals("SEM") || hdg.equals("AVE"))
		{
		    rectype = "S";
		    // Semester averages use the same mapping as exams: semester 1 gives period 1 and gpny
		    // 3, semester 2 gives period 2 and gpny 6, and a generic "SEMESTER AVERAGE" is
		    // resolved by gper.
		    if(sdecs1_8[i].equals("SEMESTER 1 AVERAGE") || sdecs1_8[i].equals("SEM 1 AVERAGE") || sdecs1_8[i].equals("SEM 1 AVG") || sdecs1_8[i].equals("SEM 1 AVE") )
		    {
			recperiod = "1";
			gpny = "3";
		    } else if(sdecs1_8[i].equals("SEMESTER 2 AVERAGE") || sdecs1_8[i].equals("SEMESTER 2") || sdecs1_8[i].equals("SEM 2 AVERAGE") || sdecs1_8[i].equals("SEM 2 AVG") || sdecs1_8[i].equals("SEM 2 AVE") )
		    {
			recperiod = "2";
  			gpny = "6";
		    } else if(sdecs1_8[i].equals("SEMESTER AVERAGE") && gper.equals("3"))
		    {
			recperiod = "1";
			gpny = "3";
		    } else if(sdecs1_8[i].equals("SEMESTER AVERAGE") && gper.equals("6"))
		    {
			recperiod = "2";
			gpny = "6";
		    }
		    else { errReport.println("MARKING PERIOD: "+hdg+">"+line); System.out.println("MARKING PERIOD: "+hdg+"> gper:"+gper+"sdecs1_8["+i+"]:"+sdecs1_8[i]); continue; }
		} else if(hdg.equals("FNL") || hdg.equals("FIN") || hdg.equals("SUM") || sdecs1_8[i].equals("FINAL GRADE"))
		{
		    // Finals always have period 1; gpny is the grading period, except gper 7 becomes 3 and
		    // gper 8 becomes 6.
		    rectype = "F";
		    recperiod = "1";
		    gpny = gper;
		    if(gper.equals("7")) { gpny = "3"; }
		    else if(gper.equals("8")) { gpny = "6"; }
		} else if(!(hdg.equals("CON") | hdg.equals("COM") | hdg.isEmpty()))
		{ errReport.println("MARKING PERIOD: "+hdg+">"+line); System.out.println("MARKING PERIOD: "+hdg+">"+line); continue; }

		// Mark and points are both derived from the same raw score; validateRecord reconciles them
		// when one of them is not usable.
		mark = convert_to_lettergrade(scale,score1_8[i]);
		points = convert_to_numericgrade(score1_8[i]);
                validateRecord(rowV,points,mark,scale,rectype,recperiod,gpny,conduct,comm1,comm2,iGrade);
	    }//end of if score[i] is not empty
	}//end of for loop for number of 8
    }//end of processRecord method

    /**
     * Ensures points is an integer string, swapping mark and points when points is not numeric but
     * mark is, and gives up on the score when neither is. Scores of type S and F go to both grades
     * and transcpt; all other types go to grades only. For example score "92" arrives as mark "A"
     * and points "92", and score "B+" as mark "B+" and points "3".
     */
    private void validateRecord(Vector rVec, String points, String mark, String scale, String rectype, String recperiod, String gpny, String conduct, String comm1, String comm2, int iGrade)
    {
	// A points value of "P" means a pass with no numeric value, so points become zero and the mark
	// becomes P.
	if(points.equals("P")) { points = "0"; mark = "P"; }

	// When points is not an integer, the two values trade places; if the former mark is not an
	// integer either, nothing is inserted.
	try { Integer.parseInt(points); }
	catch(Exception e)
	{
	    String tStr = mark;
	    mark = points;
	    try
	    {
    		Integer.parseInt(tStr);
		points = tStr;
	    } catch(Exception e2) { return; }
	}

	// After a swap the mark may hold a number, which is turned back into a letter using the same
	// scale rules.
	try { Integer.parseInt(mark); mark = convert_to_lettergrade(scale,mark); }
	catch(Exception e) { }

	// "null" is the text sentinel the convert methods return for missing values; a score is
	// inserted only when both parts are present.
	if(!points.equals("null") && !mark.equals("null"))
	{
	    // check record type
	    if(rectype.equals("S") || rectype.equals("F"))
	    {
		insert_gradeRec(rVec,mark,points,rectype,recperiod,gpny,conduct,comm1,comm2);
		insert_tranRec(rVec,mark,points,rectype,recperiod,gpny);
	    }
	    else { insert_gradeRec(rVec,mark,points,rectype,recperiod,gpny,conduct,comm1,comm2); }
	}
    }//end of validateRecord method

    /**
     * Filters the score, then returns "null" for empty or "--", the score itself if it appears in
     * getOtherScores, a letter band for numbers, and for other text its single character or its
     * last character, so "XB" gives "B". The scale argument is not consulted.
     */
    private String convert_to_lettergrade(String scale, String score)
    {
	String letterGrade = EMPTY_STRING;

	score = filterCharacters(score);
	if(score.isEmpty()) { return "null"; }
	if(score.equals("--")) { return "null"; }
	// The check is a substring search of the comma-joined list, so any fragment that appears in
	// it, such as "I" inside "IC", counts as a known score.
	if(getOtherScores().indexOf(score)>-1) { return score; }

	float numberScore = -1.0f;
	try { numberScore = Float.parseFloat(score); }
	catch (NumberFormatException nfe)
	{ if(score.length() == 1) { return(score); } else if(score.length()>1) { return score.substring(score.length()-1,score.length()); } }
	// Bands are 90 and up A, 80 B, 70 C, 60 D, and 59 or below F; for example 85 gives B.
	if(numberScore >= 90) { return("A"); }
	if(numberScore >= 80) { return("B"); }
	if(numberScore >= 70) { return("C"); }
	if(numberScore >= 60) { return("D"); }
	if(numberScore <= 59) { return("F"); }

	letterGrade = (score.length()>1 ? score.substring(0,1) : score.trim());
	return letterGrade;
    }//end of convert_to_lettergrade method

    /**
     * Normalises hand-entered scores. Surrounding spaces, asterisks, commas, periods, backticks,
     * slashes and inner spaces are removed, underscore becomes dash and "=" becomes "+", then
     * common typing variants are mapped to canonical marks. Because periods are removed, a decimal
     * score such as 89.5 becomes 895. replaceAll takes regular expressions, which is why "*", "."
     * and "+" are escaped.
     */
    private String filterCharacters(String value)
    {
	value = (value!=null ? value.trim() : "");
	value = value.replaceAll("\\*","");
	value = value.replaceAll(",","");
	value = value.replaceAll("\\.","");
	value = value.replaceAll("_","-");
	value = value.replaceAll("=","+");
	value = value.replaceAll("`","");
	value = value.replaceAll("/","");
	value = value.replaceAll(" ","");

	// These replacements run after spaces are stripped, so only the patterns without spaces can
	// still match here.
	value = value.replaceAll("A\\+\\+","A+");
	value = value.replaceAll("A -","A-");
	value = value.replaceAll("-A-","A-");
	value = value.replaceAll("BA-","A-");

	value = value.replaceAll("BH","B");
	value = value.replaceAll("B--","B-");
	value = value.replaceAll("B \\+","B+");
	value = value.replaceAll("B -","B-");
	value = value.replaceAll("-B","B-");

	value = value.replaceAll("C-C","C-");

	value = value.replaceAll("S\\+\\+","S+");
	value = value.replaceAll("S\\+\\-","S-");
	value = value.replaceAll("SS","S");
	value = value.replaceAll("SIP","SP");
	value = value.replaceAll("-S","S-");

	value = value.replaceAll("I M","IM");
	value = value.replaceAll("IM-","IM");
	value = value.replaceAll("IMI","IM");
	value = value.replaceAll("INI","IM");
	value = value.replaceAll("IMP","IM");
	value = value.replaceAll("SIM","IM");
	value = value.replaceAll("ICI","IC");
	value = value.replaceAll("1C","C");
	value = value.replaceAll("II","I");
	value = value.replaceAll("N I","NI");
	value = value.replaceAll("INC","I");
	value = value.replaceAll("NPP","NP");
	value = value.trim();
	return value;
    }//end of filterCharacters method

    /**
     * The returned list is searched with indexOf by both convert methods, so its comma-joined form
     * is part of the matching rule, not only a display string.
     */
    private String getOtherScores()
    {
	return "A+,A,A-,B+,B,B-,C+,C,C-,D+,D,D-,F+,F,F-,E,EA,S+,S,S-,N+,N,N-,NA,U+,U,U-,US,AP,BV,CC,G,HB,IC,IF,IM,IN,IP,M,MI,NC,NI-,NG,NP,NU,SP,UJ,UM,P,W";
    }//end of getOtherScores method


    /**
     * Letter marks map to a four-point value (A 4, B 3, C 2, D 1, E 3, S 2, N 1) and any other
     * listed mark to 0; integers pass through unchanged. Anything else is logged; a single
     * character gives "null", and a longer value loses its last character, so "85B" gives "85".
     */
    private String convert_to_numericgrade(String score)
    {
	int numberScore = 0;
	score = filterCharacters(score);
	if(score.isEmpty()) { return "null"; }
	if(score.equals("--")) { return "null"; }
	if(score.equals("A+")) { return "4"; }
	if(score.equals("A")) { return "4"; }
	if(score.equals("A-")) { return "4"; }
	if(score.equals("B+")) { return "3"; }
	if(score.equals("B")) { return "3"; }
	if(score.equals("B-")) { return "3"; }
	if(score.equals("C+")) { return "2"; }
	if(score.equals("C")) { return "2"; }
	if(score.equals("C-")) { return "2"; }
	if(score.equals("D+")) { return "1"; }
	if(score.equals("D")) { return "1"; }
	if(score.equals("D-")) { return "1"; }
	if(score.equals("E")) { return "3"; }
	if(score.equals("S+")) { return "2"; }
	if(score.equals("S")) { return "2"; }
	if(score.equals("S-")) { return "2"; }
	if(score.equals("N+")) { return "1"; }
	if(score.equals("N")) { return "1"; }
	if(score.equals("N-")) { return "1"; }
	if(getOtherScores().indexOf(score)>-1) { return "0"; }
	try { numberScore = Integer.parseInt(score); }
	catch (NumberFormatException nfe)
	{
	    errReport.println("INVALID SCORE: >"+score+"<");
	    if(score.length()==1) { return "null"; }
	    else if(score.length()>1) { return score.substring(0,score.length()-1); }
	}
	return String.valueOf(numberScore);
    }//end of convert_to_numericgrade method

    /**
     * Group codes from the export map to the single-digit group by their leading digit, for
     * example "650" to 6 and "945" to 9. Other values fall back to keyword tests on the course
     * description in a fixed order where the first matching block wins, so "COMPUTER SCIENCE"
     * gives 2 because the COMP test comes before the SCIENCE test. Anything unmatched is group 9.
     * The grade argument does not affect the result.
     */
    private String format_group(String grade, String course, String group)
    {
	int grd = 0;
	try { grd = Integer.parseInt(grade); }
	catch (NumberFormatException nfe) { }

	if(group.equals("100")) { return "1"; }
	if(group.equals("200")) { return "2"; }
	if(group.equals("300")) { return "3"; }
	if(group.equals("400")) { return "4"; }
	if(group.equals("500")) { return "5"; }
	if(group.equals("600")) { return "6"; }
	if(group.equals("650")) { return "6"; }
	if(group.equals("700")) { return "7"; }
	if(group.equals("800")) { return "8"; }
	if(group.equals("810")) { return "8"; }
	if(group.equals("820")) { return "8"; }
	if(group.equals("830")) { return "8"; }
	if(group.equals("840")) { return "8"; }
	if(group.equals("850")) { return "8"; }
	if(group.equals("900")) { return "9"; }
	if(group.equals("910")) { return "9"; }
	if(group.equals("915")) { return "9"; }
	if(group.equals("920")) { return "9"; }
	if(group.equals("930")) { return "9"; }
	if(group.equals("940")) { return "9"; }
	if(group.equals("945")) { return "9"; }
	if(group.equals("950")) { return "9"; }
	if(group.equals("990")) { return "9"; }

	if((course.indexOf("READ")>-1) | (course.indexOf("SPELL")>-1) | (course.indexOf("HANDWRT")>-1)
	 | (course.indexOf("ENGLISH")>-1) | (course.indexOf("ADV COMP ")>-1) | (course.indexOf("ENG ")>-1)
	 | (course.startsWith("ENG")) | (course.startsWith("ESL")) | (course.startsWith("FINE"))
	 | (course.indexOf("LANGUAGE ")>-1) | (course.startsWith("CREATIVE W")) | (course.indexOf("LANG ")>-1)) { return "1"; }

	if((course.indexOf("COMP LIT")>-1) | (course.indexOf("IBCA")>-1) | (course.indexOf("INT B")>-1)
 	 | (course.indexOf("INT C")>-1) | (course.startsWith("COMP"))) { return "2"; }

	if((course.indexOf("MATH")>-1) | (course.indexOf("INT ALG")>-1) | (course.indexOf("INT AGL")>-1)
	 | (course.indexOf("INTRO ALG")>-1) | (course.indexOf("ALG I")>-1) | (course.indexOf("ALGEBRA")>-1)
	 | (course.startsWith("ALG")) | (course.startsWith("ALIG")) | (course.indexOf("GEOM")>-1)) { return "3"; }

	if((course.indexOf("SOC STU")>-1) | (course.indexOf("SOCIAL STU")>-1) | (course.indexOf("SOCIAL STD")>-1)
	 | (course.indexOf("FREE INT")>-1) | (course.indexOf("FREE ENT")>-1) | (course.indexOf("CIVIC")>-1)
	 | (course.indexOf("CIVIS")>-1) | (course.indexOf("GEOG")>-1) | (course.startsWith("SOCIOL"))
	 | (course.indexOf("HISTORY")>-1) | (course.indexOf("AM HIST")>-1) | (course.startsWith("WLD G"))
	 | (course.indexOf("AFRICAN AM")>-1) | (course.indexOf("MISSISSIPPI STU")>-1) | (course.indexOf("AMERICAN STU")>-1)) { return "4"; }

	if((course.indexOf("SCIENCE")>-1) | (course.indexOf("BIOL")>-1) | (course.indexOf("CHEMSTRY")>-1)
	 | (course.indexOf("PHY SCI")>-1) | (course.startsWith("BIO")) | (course.startsWith("CHEM"))
	 | (course.startsWith("GEN. PSYCH")) | (course.startsWith("ENV")) | (course.startsWith("HUMAN"))
	 | (course.startsWith("SCI "))) { return "5"; }

	if((course.indexOf("H&PE")>-1) | (course.indexOf("PHY ED")>-1) | (course.indexOf("PHYSICAL ED")>-1)
	 | (course.indexOf("HEALTH ED")>-1) | (course.startsWith("HEAL")) | (course.equals("PE")) | (course.indexOf("ADAP PE")>-1)) { return "6"; }

	if((course.indexOf("FRENCH")>-1) | (course.indexOf("LATIN")>-1) | (course.startsWith("SPAN"))
	 | (course.indexOf("SPANISH")>-1)) { return "7"; }

	if((course.indexOf("FIRST RESPOND")>-1) | (course.indexOf("AUTO TECH")>-1) | (course.indexOf("AGRI SCI")>-1)
	 | (course.indexOf("CONS")>-1) | (course.startsWith("IND.TECH")) | (course.startsWith("INDUST")) | (course.startsWith("INT/IN"))
	 | (course.startsWith("CHILD")) | (course.indexOf("FAMILY")>-1) | (course.indexOf("ADV CHILD")>-1) | (course.indexOf("TV PROD")>-1)
	 | (course.indexOf("AG SCI ")>-1) | (course.indexOf("AGSC ")>-1) | (course.indexOf("KEEPING")>-1) | (course.indexOf("PARENT")>-1)
	 | (course.startsWith("BUS C")) | (course.startsWith("INTRO BUS")) | (course.startsWith("CAREE"))
	 | (course.startsWith("KEY")) | (course.startsWith("NUTR")) | (course.startsWith("REPAIR"))
	 | (course.startsWith("EDUCATION FOR")) | (course.indexOf("FIELD EXPERIENCE")>-1) | (course.indexOf("CON HOME")>-1)) { return "8"; }

	if((course.indexOf("HOMEROOM")>-1) | (course.indexOf("MUSIC")>-1) | (course.startsWith("INTRO. TECH"))
	 | (course.equals("RESOURCE")) | (course.startsWith("TUTORIAL SP")) | (course.startsWith("SOC/ENV")) | (course.startsWith("JAZZ"))
         | (course.startsWith("LAW")) | (course.startsWith("LEARNING STRAT")) | (course.startsWith("LIB")) | (course.startsWith("MASS MED"))
	 | (course.indexOf("COMMUNICATION")>-1) | (course.indexOf("BEG CH ")>-1) | (course.indexOf("BEG HOR ")>-1) | (course.indexOf("THEATRE")>-1)
	 | (course.indexOf("PERCUSSION")>-1) | (course.indexOf("STDY SKIL")>-1) | (course.indexOf("ROTC")>-1) | (course.indexOf("STUD SKIL")>-1)
	 | (course.indexOf("ART")>-1) | (course.indexOf("RELIGION")>-1) | (course.indexOf("BIBLE")>-1) | (course.indexOf("CHORUS")>-1)
	 | (course.startsWith("EFFCT STD")) |  (course.startsWith("FRESHMAN")) | (course.startsWith("GEN TEC"))
         | (course.startsWith("INTERMEDIATE COMP")) | (course.indexOf("CHOIR")>-1) | (course.indexOf("DANCE")>-1) | (course.indexOf("HOMEMAK")>-1) | (course.indexOf("STU AIDE")>-1)
	 | (course.indexOf("SPEECH")>-1) | (course.indexOf("PIANO")>-1) | (course.indexOf("GUITAR")>-1) | (course.indexOf("DRIVER")>-1)
	 | (course.indexOf("ELECT")>-1) | (course.indexOf("LEAP")>-1) | (course.indexOf("STUDY SKIL")>-1) | (course.indexOf("SKILLS")>-1)
	 | (course.indexOf("SOC SKL")>-1) | (course.startsWith("SOS ")) | (course.startsWith("EXPL ")) | (course.startsWith("NOC"))
	 | (course.indexOf("SUCCESS")>-1) | (course.indexOf("STD SKL")>-1) | (course.indexOf("LIFE SKIL")>-1) | (course.indexOf("JRHI CHOR")>-1)
	 | (course.indexOf("STDY SKL")>-1) | (course.indexOf("BAND")>-1) | (course.startsWith("THEMES")) | (course.startsWith("PHYSCI TRA")) | (course.startsWith("ZOOL"))
	 | (course.startsWith("S1")) | (course.startsWith("S2")) | (course.startsWith("S3")) | (course.startsWith("S4")) | (course.startsWith("S5"))
	 | (course.startsWith("S6")) | (course.startsWith("S7")) | (course.startsWith("S8"))) { return "9"; }

	return "9";
    }//end of format group method

    /**
     * Turns a four-digit ending year into a two-part school year: "2008" gives "0708", "2010"
     * gives "0910" and "1999" gives "9899". "2000" is handled on its own because the generic path
     * would compute a first half of -1. An unparsable year prints a message and continues with 0,
     * which yields "-2001-2000".
     */
    private static String format_year(String yearS)
    {
	int year = 0;
	try { year = Integer.parseInt(yearS); }
	catch (NumberFormatException nfe) { System.out.println("<Year Format Exception>"+yearS); }

	if(year>=1900 && year<2000)
	{
	    year = year-1900;
	} else if(year==2000)
	{
	    return("9900");
	} else { year = year-2000; }

	int firstHalf = year-1;
	String s1 = (firstHalf<10) ? "0"+firstHalf : ""+firstHalf;
	String s2 = (year<10)      ? "0"+year      : ""+year;
	return s1+s2;
    }//end of format_year method

    /**
     * Keeps the part before the first dot and left-pads it with zeros to six characters; "1234.5"
     * gives "001234" and "1234" gives "001234". Longer codes are not shortened, and a dot at
     * position 0 is treated as no dot.
     */
    private String formatCourseCode(String course)
    {
	int dec = (course.indexOf(".")>-1) ? (course.indexOf(".")) : 0 ;
	if(dec!=0)  { course = course.substring(0,dec); }
	if(course.length()<6) { for(int i=course.length(); i<6; i++) { course = "0"+course; } }
	return course;
    }//end of formatCourseCode method

    /**
     * Keeps the part after the first dot and left-pads it to two characters; "1234.5" gives "05",
     * and a code without a dot gives "00", the value processRecord treats as having no subcode.
     */
    private String formatSubCourseCode(String course)
    {
	int dec = (course.indexOf(".")>-1) ? (course.indexOf(".")+1) : 0 ; // add one because we want to start from the character after the decimal point.
	course = (dec!=0) ? course.substring(dec,course.length()) : "";
	if(course.length()<2) { for(int i=course.length(); i<2; i++) { course = "0"+course; } }
	return course;
    }//end of formatSubCourseCode method

    /**
     * Maps known long names to fixed abbreviations by exact match after scrubbing and uppercasing,
     * then cuts any name still over 16 characters to its first 16 and logs the change. Names not
     * in the table are only truncated.
     */
    private String formatCourseName(String course)
    {
	course = StringUtil.scrub(course).toUpperCase();
	//formating course name
	if(course.equals("ACADEMIC ENRICHMENT")) { course = "ACAD ENRICH"; }
	else if(course.equals("AM PRECALC(DE)(H)A")) { course = "PRECALC(DE)(H) A"; }
	else if(course.equals("ADVANCED TECHNOLOGY")) { course = "ADV TECHNOLOGY"; }
	else if(course.equals("ADVANCED TECHNICAL")) { course = "ADV TECHNOLOGY"; }
	else if(course.equals("ADV T DRAFT(DE) A")) { course = "ADV T DRFT(DE) A"; }
	else if(course.equals("ADVANCED COMPOSITION")) { course = "ADV COMPOSITION"; }
	else if(course.equals("AFRICAN AMER. STUDIE")) { course = "AFRICAN AM STUDY"; }
	else if(course.equals("ALGEBRA I PART II")) { course = "ALG I PART II"; }
	else if(course.equals("ALG II (H) (NCC) B")) { course = "ALG II(H)(NCC) B"; }
	else if(course.equals("AMBASSODORIAL STUDIE")) { course = "AMBASSODOR STUDY"; }
	else if(course.equals("AMERICAN SIGN LANG")) { course = "AMER SIGN LANG"; }
	else if(course.equals("ANAT&PHYS(DE)(H) A")) { course = "ANAT&PHY(DE)(H)A"; }
	else if(course.equals("ANATOMY & PHYS(H) A")) { course = "ANAT&PHYS (H) A"; }
	else if(course.equals("AUTO TECH 1 (DE) A")) { course = "AUTO TECH 1(DE)A"; }
	else if(course.equals("AUTO TECH 2 (DE) A")) { course = "AUTO TECH 2(DE)A"; }
	else if(course.equals("AUTO TECH I (DE) A")) { course = "AUTO TECH I(DE)A"; }
	else if(course.equals("AUTO TECH II (DE) A")) { course = "AUTO TECH 2(DE)A"; }
	else if(course.equals("AUTO TECH II (DE) B")) { course = "AUTO TECH 2(DE)B"; }
	else if(course.equals("ATH CONDITIONING II")) { course = "ATH CONDITION II"; }
	else if(course.equals("BAS T DRAFT(DE) A")) { course = "BAS T DRAFT(DE)A"; }
	else if(course.equals("BASIC COMPOSITION I")) { course = "BASIC COMP I"; }
	else if(course.equals("BRIDGE TO ALGEBRA")) { course = "BRIDGE TO ALGEBR"; }
	else if(course.equals("CAREER MANAGEMENT")) { course = "CAREER MANAGE"; }
	else if(course.equals("CMP MLT MD (DE) A")) { course = "CMP MLT MD(DE) A"; }
	else if(course.equals("COMMUNICATIONS APP")) { course = "COMM APP"; }
	else if(course.equals("COMPUTER LITERACY")) { course = "COMPUTER LIT"; }
	else if(course.equals("COMP SCI(AP) AB S")) { course = "COMP SCI(AP)AB S"; }
	else if(course.equals("CONDITIONING II A")) { course = "CONDITION II A"; }
	else if(course.equals("CONDITIONING II B")) { course = "CONDITION II B"; }
	else if(course.equals("CONDITIONING III A")) { course = "CONDITION III A"; }
	else if(course.equals("CONDITIONING III B")) { course = "CONDITION III B"; }
	else if(course.equals("COORDINATION/SUPERV")) { course = "COORD/SUPERV"; }
	else if(course.equals("DIGITAL MEDIA I A")) { course = "DIGITAL MEDIA IA"; }
	else if(course.equals("DISTANCE LEARNING S")) { course = "DISTANCE LEARN S"; }
	else if(course.equals("EARLY CHILD ED I A")) { course = "EARLY CHLD ED IA"; }
	else if(course.equals("EARLY CHILD ED I B")) { course = "EARLY CHLD ED IB"; }
	else if(course.equals("ED FOR CAREERS I S")) { course = "ED CAREERS I S"; }
	else if(course.equals("EDUC FOR CAREERS I S")) { course = "ED CAREERS I S"; }
	else if(course.equals("EDUCAT FOR CAREERS A")) { course = "ED CAREERS A"; }
	else if(course.equals("EDUCAT FOR CAREERS B")) { course = "ED CAREERS B"; }
	else if(course.equals("EDUC FOR CAREERS S")) { course = "ED CAREERS S"; }
	else if(course.equals("ENGR DESIGN I (DE) S")) { course = "ENG DESGN I(DE)S"; }
	else if(course.equals("ENVIRONMENTAL SCI")) { course = "ENVIR SCI"; }
	else if(course.equals("ENVIRONMENTAL SCI.")) { course = "ENVIR SCI"; }
	else if(course.equals("FAM & CONS SCI II A")) { course = "FAM&CON SCI II A"; }
	else if(course.equals("FAM & CONS SCI II B")) { course = "FAM&CON SCI II B"; }
	else if(course.equals("FAMILY & CONS SCI")) { course = "FAM & CONS SCI"; }
	else if(course.equals("FAMILY & CONSUMER")) { course = "FAM & CONS SCI"; }
	else if(course.equals("FDS&INTERNATIONAL  C")) { course = "FDS&INTRNATION C"; }
	else if(course.equals("FDS&INTERNATIONAL C")) { course = "FDS&INTRNATION C"; }
	else if(course.equals("FOREIGN LANG ELEC A")) { course = "FRGN LANG ELEC A"; }
	else if(course.equals("FOREIGN LANG ELECT")) { course = "FRGN LANG ELECT"; }
	else if(course.equals("FRESHMAN ACHIEVEMENT")) { course = "FR ACHIEVEMENT"; }
	else if(course.equals("GUITAR CL 1ST SEM.")) { course = "GUITAR 1ST SEM"; }
	else if(course.equals("H S II MED TR (DE) B")) { course = "MED TR II (DE) B"; }
	else if(course.equals("HS II MED TERM (A)")) { course = "MED TERM II (A)"; }
	else if(course.equals("HS II MED TERM (B)")) { course = "MED TERM II (B)"; }
	else if(course.equals("MULTI- CULT AMERICA")) { course = "MULT-CUL AMERICA"; }
	else if(course.equals("HEALTH & PHYSICAL ED")) { course = "HEALTH & PHYS ED"; }
	else if(course.equals("H S I OCCUP(DE) A")) { course = "H S I OCCUP(DE)A"; }
	else if(course.equals("H S II MED TR (DE) A")) { course = "HS 2 MED TR(DE)A"; }
	else if(course.equals("HONORS SR RESEARCH")) { course = "HON SR RESEARCH"; }
	else if(course.equals("INTEGRATED PHYS/CHEM")) { course = "INT. PHYS/CHEM"; }
	else if(course.equals("INTERGRATED SCI I")) { course = "INT. SCI I"; }
	else if(course.equals("INTEGRATED SCIENCE A")) { course = "INT. SCIENCE A"; }
	else if(course.equals("INTEGRATED SCIENCE B")) { course = "INT. SCIENCE B"; }
	else if(course.equals("INTERMEDIATE BAND")) { course = "INTERM BAND"; }
	else if(course.equals("INTERMEDIATE CHOIR")) { course = "INTERM CHOIR"; }
	else if(course.equals("INTERMEDIATE MATH II")) { course = "INTERM MATH II"; }
	else if(course.equals("INTRO BUSINESS COMP")) { course = "INTRO TO BCA"; }
	else if(course.equals("INTRO TO BUS COMP")) { course = "INTRO TO BCA"; }
	else if(course.equals("INTRO. TECHNOLOGY")) { course = "INTRO TECHNOLOGY"; }
	else if(course.equals("JOBS AMERICAN GRADS")) { course = "JOBS AMN GRAD 2"; }
	else if(course.equals("JOURNEY CAREERS A")) { course = "JOURN CAREERS A"; }
	else if(course.equals("JOURNEY CAREERS S")) { course = "JOURN CAREERS S"; }
	else if(course.equals("JOURNEY CAREERS A/B")) { course = "JOUR CAREERS A/B"; }
	else if(course.equals("LEAP 21 MATH REMED")) { course = "LEAP 21 MATH REM"; }
	else if(course.equals("MATH INTERACTIONS I")) { course = "MATH INTERACT I"; }
	else if(course.equals("MEDICAL SKILLS SERV.")) { course = "MED SKILLS SERV."; }
	else if(course.equals("MEDICAL SKLS SERS")) { course = "MED SKILLS SERV."; }
	else if(course.equals("MULTI- CULT  AMERICA")) { course = "MULT-CUL AMERICA"; }
	else if(course.equals("N HEAKTG & SCIENCE")) { course = "N HEALTH & SCI"; }
	else if(course.equals("NCCER WELD/AG(DE) A")) { course = "NCCR WLD AG(DE)A"; }
	else if(course.equals("NCCER WLD TC II(DE)A")) { course = "NCCR WLDTC2(DE)A"; }
	else if(course.equals("NCCER WLD TCH I A")) { course = "NCCR WLD TCH I A"; }
	else if(course.equals("NOCCA MED ART II  A")) { course = "NOCCA MED ART2 A"; }
	else if(course.equals("NR MED ARTS I H B")) { course = "NR MED ARTS I HB"; }
	else if(course.equals("NR MEDIA ARTS I A")) { course = "NR MED ARTS I A"; }
	else if(course.equals("NOCCA MED ART II A")) { course = "NOCCA MED ART2 A"; }
	else if(course.equals("NOCCA MED ART II B")) { course = "NOCCA MED ART2 B"; }
	else if(course.equals("NOCCA CREAT WR I B")) { course = "NOCCA CRT WR I B"; }
	else if(course.equals("NOCCA CREAT WR II B")) { course = "NOCCA CRT WR IIB"; }
	else if(course.equals("NOCCA VIS ART I A")) { course = "NOCCA VIS ART IA"; }
	else if(course.equals("NOCCA VIS ART I B")) { course = "NOCCA VIS ART IB"; }
	else if(course.equals("NOCCA VIS ART II  A")) { course = "NOCCA VIS ART 2A"; }
	else if(course.equals("NOCCA VIS ART II A")) { course = "NOCCA VIS ART 2A"; }
	else if(course.equals("NOCCA VIS ART II B")) { course = "NOCCA VIS ART 2B"; }
	else if(course.equals("NOCCA VIS ART III A")) { course = "NOCCA VIS ART 3A"; }
	else if(course.equals("NOCCA VIS ART IV A")) { course = "NOCCA VIS ART 4A"; }
	else if(course.equals("NOCCA VIS ART III B")) { course = "NOCCA VIS ART 3B"; }
	else if(course.equals("NOCCA VOCAL MUS II A")) { course = "NOCCA VOC MUS 2A"; }
	else if(course.equals("NR VOCAL MUSIC III B")) { course = "NR VOCAL MUS 3 B"; }
	else if(course.equals("NOCCA VOCAL MUSIC B")) { course = "NOCCA VOC MUS B"; }
	else if(course.equals("NR JAZZ INS I (H) B")) { course = "NR JAZZ INS I HB"; }
	else if(course.equals("NR JAZZ INS III H A")) { course = "NR JAZZ INS 3 HA"; }
	else if(course.equals("NR JAZZ INS III H B")) { course = "NR JAZZ INS 3 HB"; }
	else if(course.equals("NR MEDIA ART I   A")) { course = "NR MEDIA ART I A"; }
	else if(course.equals("NR MUS THE II (H) A")) { course = "NR MUS THE 2(H)A"; }
	else if(course.equals("NR MUS THEATRE II A")) { course = "NR MUS THEA II A"; }
	else if(course.equals("NR MUS THE I (H) B")) { course = "NR MUS THEA I HB"; }
	else if(course.equals("NR MUS THE II (H) B")) { course = "NR MUS THEA 2 HB"; }
	else if(course.equals("NR MUSIC THEATRE B")) { course = "NR MUS THEATRE B"; }
	else if(course.equals("NR VOCAL MUSIC II A")) { course = "NR VOCL MUS II A"; }
	else if(course.equals("NURSE ASST (DE) A")) { course = "NURSE ASST (DE)A"; }
	else if(course.equals("PHYSICAL EDUCATION I")) { course = "PHYS. ED. I"; }
	else if(course.equals("PHYSICAL EDUCATION 1")) { course = "PHYS. ED. I"; }
	else if(course.equals("PHYSICAL EDUCATION")) { course = "PHYS. ED."; }
	else if(course.equals("PHYSICAL SCIEINCE")) { course = "PHYSICAL SCIENCE"; }
	else if(course.equals("PRECALC (DE)(H) A")) { course = "PRECALC (DE)(H)A"; }
	else if(course.equals("PRECALC(SLU/NCC)(H)A")) { course = "PRECALC (DE)(H)A"; }
	else if(course.equals("PRECALC(SLU/NCC)(H)B")) { course = "PRECALC (DE)(H)B"; }
	else if(course.equals("PSYCH(SLU/NCC) (H) A")) { course = "PSYCH (H) A"; }
	else if(course.equals("PRINCIPLES OF HUMAN")) { course = "PRINCIP OF HUMAN"; }
	else if(course.equals("PROSTART I (DE) A")) { course = "PROSTART I (DE)A"; }
	else if(course.equals("PROSTART II (DE) A")) { course = "PROSTART II(DE)A"; }
	else if(course.equals("READING BLK 2(6) A")) { course = "READ BLK 2(6) A"; }
	else if(course.equals("READING BLK 2(6) B")) { course = "READ BLK 2(6) B"; }
	else if(course.equals("READING BLK 2(7) A")) { course = "READ BLK 2(7) A"; }
	else if(course.equals("READING BLK 2(7) B")) { course = "READ BLK 2(7) B"; }
	else if(course.equals("READING BLK 2(7,8) A")) { course = "READ BLK 2(7,8)A"; }
	else if(course.equals("READING BLK 2(7,8) B")) { course = "READ BLK 2(7,8)B"; }
	else if(course.equals("READING DECOD B1 A")) { course = "READ DECOD B1 A"; }
	else if(course.equals("READING DECOD B1 B")) { course = "READ DECOD B1 B"; }
	else if(course.equals("SMALL ANIMAL CARE II")) { course = "SM AN II"; }
	else if(course.equals("SMALL ENGINE TECH")) { course = "SM ENGINE TECH"; }
	else if(course.equals("THAI STUDIES II A")) { course = "THAI STUDIES IIA"; }
	else if(course.equals("VOCATIONAL AGRICULTU")) { course = "VOC AGRI"; }
	else if(course.equals("WORLD GEOGRAPHY H")) { course = "WORLD GEO (H)"; }
	else if(course.equals("ANCIENT HISTRY (H)")) { course = "ANCIENT HIST (H)"; }
	else if(course.equals("DIGIT MEDIA I (DE) A")) { course = "DIGIT MED I(DE)A"; }
	else if(course.equals("ENG IV     A CORRESP")) { course = "ENG IV A CORRESP"; }
	else if(course.equals("FAM & CONS SCI I A")) { course = "FAM&CONS SCI I A"; }
	else if(course.equals("FAM & CONS SCI I A/B")) { course = "FAM&CON SCI IA/B"; }
	else if(course.equals("FAM & CONS SCI I B")) { course = "FAM&CONS SCI I B"; }
	else if(course.equals("FINDING YOUR PATH II")) { course = "FIND YOUR PATHII"; }
	else if(course.equals("FOUNDATNS ENGNRNG")) { course = "FOUNDATN ENGNRNG"; }
	else if(course.equals("FUNCT/STAT(DE)(H) A")) { course = "FUN/STAT(DE)(H)A"; }
	else if(course.equals("FUND SOCIAL STUDIES")) { course = "FUND SOC STUDIES"; }
	else if(course.equals("INTENSIVE LANG ARTS")) { course = "INTENS LANG ARTS"; }
	else if(course.equals("INTRO TO GEOGRAPHY")) { course = "INTRO GEOGRAPHY"; }
	else if(course.equals("JOURNEY CAREERS B")) { course = "JOURN CAREERS B"; }
	else if(course.equals("LEARNING STRAT I-9")) { course = "LEARNG STRAT I-9"; }
	else if(course.equals("LEARNING STRAT II-9")) { course = "LEARN STRAT II-9"; }
	else if(course.equals("LEARNING STRATEGIES")) { course = "LEARN STRATEGIES"; }
	else if(course.equals("MARINE ENGINEERING")) { course = "MARINE ENGINEER"; }
	else if(course.equals("MISSISSIPPI STUDIES")) { course = "MISSISSIPPI STUD"; }
	else if(course.equals("NOCA CREAT WR III A")) { course = "NOCA CRE WR IIIA"; }
	else if(course.equals("NOCCA CREAT WR I A")) { course = "NOCCA CREA WR IA"; }
	else if(course.equals("NOCCA CREAT WR III A")) { course = "NOCCA CRE WR 3 A"; }
	else if(course.equals("NOCCA CREATWR I A (H")) { course = "NOCCA CREWR1(H)A"; }
	else if(course.equals("NOCCA VIS ART I   A")) { course = "NOCCA VIS ART IA"; }
	else if(course.equals("NOCCA VIS ART III  A")) { course = "NOCCA VIS ART 3A"; }
	else if(course.equals("NOCCA VIS ART IV  A")) { course = "NOCCA VIS ART 4A"; }
	else if(course.equals("NR JAZZ INS I (H) A")) { course = "NR JAZZ IN I(H)A"; }
	else if(course.equals("NR MED ART I H   A")) { course = "NR MED ART I H A"; }
	else if(course.equals("NR MEDIA ARTS I   A")) { course = "NR MEDIA ART I A"; }
	else if(course.equals("NR MUS THE I (H) A")) { course = "NR MUS THE I(H)A"; }
	else if(course.equals("NR MUS THEATRE I A")) { course = "NR MUS THEATR IA"; }
	else if(course.equals("NR MUSIC THEATRE A")) { course = "NR MUS THEATRE A"; }
	else if(course.equals("NR VOCAL MUS III A")) { course = "NR VOC MUS III A"; }
	else if(course.equals("RELIGIOUS EDUCATION")) { course = "RELIGIOUS EDUCAT"; }
	else if(course.equals("SCIENCE AK/REASON")) { course = "SCIENCE AK/REASO"; }
	else if(course.equals("SCIENCE SK/REASON")) { course = "SCIENCE SK/REASO"; }
	else if(course.equals("SERVICE VOLUNTEER")) { course = "SERVICE VOLUNTEE"; }
	else if(course.equals("SKILLS FOR LIVING")) { course = "SKILL FOR LIVING"; }
	else if(course.equals("SPECIAL ED ELECTIVE")) { course = "SPECIAL ED ELECT"; }
	else if(course.equals("STATISTICS(AP)  A")) { course = "STATISTICS(AP) A"; }
	else if(course.equals("THAI STUDIES II  A")) { course = "THAI STUDIES IIA"; }
	else if(course.equals("THEMES IN LITERATURE")) { course = "THEME LITERATURE"; }
	else if(course.equals("TRANSFER ELECTIVE")) { course = "TRANSFER ELECT"; }
	else if(course.equals("TRN-COMPUTER MICSYST")) { course = "TRN-COMP MICSYST"; }
	else if(course.equals("TRN-ELECTIVE LAW/SAF")) { course = "TRN-ELEC LAW/SAF"; }
	else if(course.equals("TRN-ELECTIVE RELIG I")) { course = "TRN-ELEC RELIG I"; }
	else if(course.equals("TRN-ELECTIVE RELIGII")) { course = "TRN-ELEC RELIGII"; }
	else if(course.equals("TRN-ELECTIVERELIGII")) { course = "TRN-ELEC RELIGII"; }
	else if(course.equals("TRN-SCIENCE NAVAL")) { course = "TRN-SCIENC NAVAL"; }
	else if(course.equals("VIS ARTS TALENTED")) { course = "VIS ART TALENTED"; }
	else if(course.equals("VIS ARTS-TALENTED")) { course = "VIS ART TALENTED"; }

	// 16 is the width that insert_gradeRec and insert_tranRec allow for the local course name.
	if(course.length()>16)
	{
	    System.out.print("FORMATING: "+course);
	    errReport.print("FORMATING: "+course);
	    course = course.substring(0,16);
	    System.out.println(" to "+course);
	    errReport.println(" to "+course);
	}
	return course;
    }//end of formatCourseName method

    /**
     * Builds one grades INSERT by string concatenation from the row vector, passing each text
     * value through formatData to cut it to its column width and replace single quotes. The grade
     * value is left with its closing quote open so the mark branch can close it either before a
     * NULL or around a value. Each insert runs under its own savepoint.
     */
    private void insert_gradeRec(Vector grdV, String mark, String totgp, String rectype, String recperiod, String gpny, String conduct, String comm1, String comm2)
    {
	String insert = "insert into grades(grsidno,grlname,grfname,grmidname,grsuffix, grgender,grethnic,grspec0,grspec1,grspec2, grbirthdate,grrectype,grrecperiod,grschool,grcorcode, grgrade,grmark,grtotgp,grgpny,grschyear,grcorlocal,grempid, grteacher,grsection,grperiod, grchar8,grchar9,grcomm1,grcomm2,grcomm3, grwho,grrecdate,grdistrict,grcreateip) "+
                        "values('"+formatData(grdV.elementAt(8).toString(),9)+"','"+formatData(grdV.elementAt(4).toString(),25)+"','"+formatData(grdV.elementAt(5).toString(),25)+"','"+formatData(grdV.elementAt(6).toString(),25)+"','"+formatData(grdV.elementAt(7).toString(),05)+"',"+
			"'"+formatData(grdV.elementAt(9).toString(),2)+"','"+formatData(grdV.elementAt(10).toString(),2)+"','"+formatData(grdV.elementAt(12).toString(),3)+"','"+formatData(grdV.elementAt(13).toString(),3)+"','"+formatData(grdV.elementAt(14).toString(),3)+"',"+
			"'"+formatData(grdV.elementAt(11).toString(),10)+"','"+formatData(rectype,1)+"','"+formatData(recperiod,1)+"','"+formatData(grdV.elementAt(0).toString(),6)+"','"+formatData(grdV.elementAt(21).toString(),12)+"',"+
			"'"+formatData(grdV.elementAt(3).toString(),2);

	// A "null" mark is written as SQL NULL; the leading quote closes the grade value opened above.
	if(mark.equals("null")) { insert += "',null"; }
	else { insert += "','"+formatData(mark,2)+"'"; }

	// Points are not truncated, only quoted.
	if(totgp.equals("null")) { insert += ",null"; }
	else { insert += ",'"+quoteLiteral(totgp)+"'"; }

	// the 6-character course code and the 2-character subcode go into grchar8 and grchar9
	insert += ",'"+formatData(gpny,2)+"','"+formatData(grdV.elementAt(1).toString(),4)+"','"+formatData(grdV.elementAt(20).toString(),16)+"','"+formatData(grdV.elementAt(16).toString(),9)+"','"+formatData(grdV.elementAt(15).toString(),25)+"','"+formatData(grdV.elementAt(17).toString(),12)+"','"+formatData(grdV.elementAt(18).toString(),2)+"','"+
	       formatData(grdV.elementAt(35).toString(),10)+"','"+formatData(grdV.elementAt(36).toString(),10)+"','"+formatData(conduct,4)+"','"+formatData(comm1,4)+"','"+formatData(comm2,4)+"','"+
	       SOURCE+"','"+CurDate+"','"+formatData(DISTRICT,6)+"','"+Machine+"-"+Address+"')";
	// The connection is not in auto-commit mode, and in PostgreSQL a failed statement aborts the
	// whole transaction; rolling back to the savepoint discards only this insert so the following
	// records can still be written and committed.
	Savepoint sp = null;
	try { sp = con.setSavepoint(); dlink.execute(insert,false); con.releaseSavepoint(sp); }
        catch(SQLException sqle) { System.out.println("error at "+insert); System.out.println("error at insert_gradeRec "+sqle); sqle.printStackTrace(); try { if(sp!=null) { con.rollback(sp); } } catch(SQLException e) { e.printStackTrace(); } }
    }//end of insert_gradeRec method

    /**
     * Builds one transcpt INSERT the same way as insert_gradeRec, but takes honors from slot 23
     * into trcomm, group from slot 22 into trcomm1, distance learning from slot 37 into trchar3,
     * remark and site code from slots 27 and 26, unit values as SQL NULL when empty, the summer
     * and recovery flags from the instance fields, and the dual enrollment district, school and
     * hours from slots 30 to 32.
     */
    private void insert_tranRec(Vector grdV, String mark, String totgp, String rectype, String recperiod, String gpny)
    {
        String insert = "insert into transcpt(trsidno,trlname,trfname,trmidname,trsuffix, trgender,trethnic,trspec0,trspec1,trspec2,trbirthdate,trrectype,trrecperiod,trschool,trcorcode, "+
                        "trgrade,trmark,trtotgp,trgpny,trschyear,trcorlocal,trempid,trteacher,trcomm,trcomm1,trchar3,trchar8,trchar9, trwho,trrecdate,trdistrict,trremark,trchar0,trsitecode,trtotgpmis,trtotxtrpts,trrecovery,trsummer, trenrolldistrict, trenrollschool, trcollegehour) "+
                        "values('"+formatData(grdV.elementAt(8).toString(),9)+"','"+formatData(grdV.elementAt(4).toString(),25)+"','"+formatData(grdV.elementAt(5).toString(),25)+"','"+formatData(grdV.elementAt(6).toString(),25)+"','"+formatData(grdV.elementAt(7).toString(),05)+"',"+
			"'"+formatData(grdV.elementAt(9).toString(),2)+"','"+formatData(grdV.elementAt(10).toString(),2)+"','"+formatData(grdV.elementAt(12).toString(),3)+"','"+formatData(grdV.elementAt(13).toString(),3)+"','"+formatData(grdV.elementAt(14).toString(),3)+"',"+
			"'"+formatData(grdV.elementAt(11).toString(),10)+"','"+formatData(rectype,1)+"','"+formatData(recperiod,1)+"','"+formatData(grdV.elementAt(0).toString(),6)+"','"+formatData(grdV.elementAt(21).toString(),12)+"',"+
			"'"+formatData(grdV.elementAt(3).toString(),2);

        if(mark.equals("null")) { insert += "',null"; }
	else { insert += "','"+formatData(mark,2)+"'"; }

        if(totgp.equals("null")) { insert += ",null"; }
	else { insert += ",'"+quoteLiteral(totgp)+"'"; }

        insert += ",'"+formatData(gpny,2)+"','"+formatData(grdV.elementAt(1).toString(),4)+"','"+formatData(grdV.elementAt(20).toString(),16)+"','"+formatData(grdV.elementAt(16).toString(),9)+"','"+formatData(grdV.elementAt(15).toString(),25)+"','"+formatData(grdV.elementAt(23).toString(),2)+"','"+formatData(grdV.elementAt(22).toString(),2)+"','"+
	       formatData(grdV.elementAt(37).toString(),10)+"','"+formatData(grdV.elementAt(35).toString(),10)+"','"+formatData(grdV.elementAt(36).toString(),10)+"','"+
	       SOURCE+"','"+CurDate+"','"+formatData(DISTRICT,6)+"','"+formatData(grdV.elementAt(27).toString(),25)+"','"+formatData(EMPTY_STRING,10)+"','"+formatData(grdV.elementAt(26).toString(),7)+"'";

        // Empty unit points and credits become SQL NULL rather than an empty string, so numeric
        // comparisons in cleanup such as trtotgpmis > 0 work.
        if(!grdV.elementAt(24).toString().equals(EMPTY_STRING)) { insert += ",'"+quoteLiteral(grdV.elementAt(24).toString())+"'"; }
	else { insert += ",null"; }

	if(!grdV.elementAt(25).toString().equals(EMPTY_STRING)) { insert += ",'"+quoteLiteral(grdV.elementAt(25).toString())+"'"; }
        else { insert += ",null"; }

	// Java booleans concatenate as true or false, which PostgreSQL accepts as boolean literals.
	insert += ","+isRecovery+","+isSummer; // set recovery and summer values

	// dual enroll district, school and college hours
	insert += ",'"+quoteLiteral(StringUtil.truncate(grdV.elementAt(30).toString(),6))+"','"+quoteLiteral(StringUtil.truncate(grdV.elementAt(31).toString(),6))+"'";
	// College hours stay NULL unless dual enrollment filled slot 32.
	if(!grdV.elementAt(32).toString().isEmpty()) { insert += ",'"+quoteLiteral(grdV.elementAt(32).toString())+"'"; } else { insert += ",null"; }

        insert += ")";

	// Same per-insert savepoint as insert_gradeRec, so one failed transcript insert does not abort
	// the open transaction.
	Savepoint sp = null;
	try { sp = con.setSavepoint(); dlink.execute(insert,false); con.releaseSavepoint(sp); }
        catch(SQLException sqle) { System.out.println("error at "+insert); System.out.println("error at insert_tranRec "+sqle); sqle.printStackTrace(); try { if(sp!=null) { con.rollback(sp); } } catch(SQLException e) { e.printStackTrace(); } }
    }//end of insert_tranRec method

    /**
     * A null target becomes empty; otherwise the value is trimmed, single quotes become backticks
     * and the result is cut to maxSize, so ("O'NEIL", 4) gives "O`NE". A size of zero or less
     * always gives an empty string.
     */
    private String formatData(String target, int maxSize)
    {
	if(maxSize<=0) { return EMPTY_STRING; }
	target = (target!=null ? target.trim() : "");
	target = target.replace('\'','`');
	return (target.length()>maxSize ? target.substring(0,maxSize) : target);
    }//end of formatData method

    private String quoteLiteral(String target)
    {
	// Replaces single quotes with backticks and removes backslashes without truncating; null
	// becomes an empty string.
	return (target!=null ? target.replace('\'','`').replace("\\","") : "");
    }//end of quoteLiteral method

    /**
     * Loads one demographic vector per stchar4 value, the key processRecord looks students up by.
     * With DISTINCT ON and ordering by stchar4 then styear, PostgreSQL keeps the first row of each
     * group, so the name and school come from the earliest year. On an SQL error the message is
     * printed and whatever was loaded so far is kept.
     */
    private void loadDemographics()
    {
	String sql = "select distinct on (stchar4) stlname, stfname, stsuffix, stsidno, stmidname, stgender, stethnic,";
	sql += " stbirthdate, stspec0, stspec1, stspec2, stchar4, stschool, styear from stu0001 order by stchar4, styear";

	try
	{
	    ResultSet rs = dlink.executeQuery(sql,false);
	    while (rs.next())
	    {
		String vKey = StringUtil.scrub(rs.getString("stchar4"));
		Vector stuV = new Vector();
                // Slots 0 to 11 are last, first, middle name, suffix, id, gender, ethnic code,
                // birthdate, three spec codes and school, each already cut to its column width;
                // processRecord copies them by these positions.
                stuV.setSize(12);

		stuV.setElementAt(formatData(rs.getString("stlname"),25),0);
		stuV.setElementAt(formatData(rs.getString("stfname"),25),1);
		stuV.setElementAt(formatData(rs.getString("stmidname"),25),2);
		stuV.setElementAt(formatData(rs.getString("stsuffix"),5),3);
		stuV.setElementAt(formatData(rs.getString("stsidno"),9),4);
		stuV.setElementAt(formatData(rs.getString("stgender"),2),5);
		stuV.setElementAt(formatData(rs.getString("stethnic"),2),6);
		stuV.setElementAt(formatData(rs.getString("stbirthdate"),10),7);
		stuV.setElementAt(formatData(rs.getString("stspec0"),3),8);
		stuV.setElementAt(formatData(rs.getString("stspec1"),3),9);
		stuV.setElementAt(formatData(rs.getString("stspec2"),3),10);
		stuV.setElementAt(formatData(rs.getString("stschool"),3),11);

		studentMap.put(vKey,stuV);
	    }
	    rs.close();
	} catch (SQLException sqle) { System.out.println("error encountered at loadDemographics "+sqle); }
    }//end of loadDemographics

    /**
     * Each resource row may list subcodes, comma-separated, in rechar8, rechar9 and rechar0, with
     * the course code in rechar7. Every subcode gets its own vector stored under a key with school
     * and a key without it; for the school-less key a later row overwrites an earlier one with the
     * same year, code and subcode.
     */
    private void loadResourceTable()
    {
	String year;
	String reschool;
	String teacher;
	String teacherID;
	String course;
	String section;
	String period;
	String room;
	String code;
	String rechar8;
	String rechar9;
	String rechar0;
	String subcode;
	String sql;
	ResultSet rs = null;
	try
	{
            sql = "select reyear, reschool,reteacher, restaffnum, recourse, resection, reperiod, reroom, rechar7, rechar8, rechar9, rechar0 from resource";
	    rs = dlink.executeQuery(sql);

	    while(rs.next())
	    {
		year = StringUtil.scrub(rs.getString("reyear"));
		reschool = StringUtil.scrub(rs.getString("reschool"));
		teacher = StringUtil.scrub(rs.getString("reteacher"));
		teacherID = StringUtil.scrub(rs.getString("restaffnum"));
		course = StringUtil.scrub(rs.getString("recourse"));
		section = StringUtil.scrub(rs.getString("resection"));
		period = StringUtil.scrub(rs.getString("reperiod"));
		room = StringUtil.scrub(rs.getString("reroom"));
		code = StringUtil.scrub(rs.getString("rechar7"));

		rechar8 = StringUtil.scrub(rs.getString("rechar8"));
		if(!rechar8.isEmpty())
		{
		    PCLPamsTokenizer headerNames = new PCLPamsTokenizer(rechar8,",");
		    while(headerNames.hasMoreTokens())
		    {
			subcode = StringUtil.scrub(headerNames.nextToken());
			Vector resV = new Vector();
			resV.setSize(7);
			resV.setElementAt(teacher,0);
			resV.setElementAt(teacherID,1);
			resV.setElementAt(section,2);
			resV.setElementAt(period,3);
			resV.setElementAt(room,4);
			resV.setElementAt(course,5);
			resV.setElementAt(reschool,6);
			resourceMap.put(year+"|"+reschool+"|"+code+"|"+subcode,resV);
			resourceMap.put(year+"|"+code+"|"+subcode,resV);
		    }
		}

		rechar9 = StringUtil.scrub(rs.getString("rechar9"));
		if(!rechar9.isEmpty())
		{
		    PCLPamsTokenizer headerNames = new PCLPamsTokenizer(rechar9,",");
		    while(headerNames.hasMoreTokens())
		    {
			subcode = StringUtil.scrub(headerNames.nextToken());
			Vector resV = new Vector();
			resV.setSize(7);
			resV.setElementAt(teacher,0);
			resV.setElementAt(teacherID,1);
			resV.setElementAt(section,2);
			resV.setElementAt(period,3);
			resV.setElementAt(room,4);
			resV.setElementAt(course,5);
			resV.setElementAt(reschool,6);
			resourceMap.put(year+"|"+reschool+"|"+code+"|"+subcode,resV);
			resourceMap.put(year+"|"+code+"|"+subcode,resV);
		    }
		}

		rechar0 = StringUtil.scrub(rs.getString("rechar0"));
		if(!rechar0.isEmpty())
		{
		    PCLPamsTokenizer headerNames = new PCLPamsTokenizer(rechar0,",");
		    while(headerNames.hasMoreTokens())
		    {
			subcode = StringUtil.scrub(headerNames.nextToken());
			Vector resV = new Vector();
			resV.setSize(7);
			resV.setElementAt(teacher,0);
			resV.setElementAt(teacherID,1);
			resV.setElementAt(section,2);
			resV.setElementAt(period,3);
			resV.setElementAt(room,4);
			resV.setElementAt(course,5);
			resV.setElementAt(reschool,6);
			resourceMap.put(year+"|"+reschool+"|"+code+"|"+subcode,resV);
			resourceMap.put(year+"|"+code+"|"+subcode,resV);
		    }
		}
	    }//end of while loop
        } catch(SQLException sqle) { System.out.println("error at get_resource "+line); System.out.println("error at get_resource "+sqle); }
	finally { if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) { } } }
    }//end of loadResourceTable method

    /**
     * Every course row is written to all four maps under three keys: its own school, the "700"
     * prefix with its grade, and the "700|XX" prefix without a grade. Grades above 9 are capped at
     * 9 to match processRecord. When rows share a key, whichever row the query returns last wins.
     */
    private void loadCourses()
    {
	ResultSet rs = null;
	int grade;
	String school;
	String localnum;
	String corname;
	String corcode;
	String honors;
	String group;

	String sql = "select distinct coschool, cogdfrom, cocorlocalnum,cocorlocal,cocorcode,cocomm,cogroup from courses";
	try
	{
	    rs = dlink.executeQuery(sql,false);
	    while(rs.next())
	    {
		corname = StringUtil.scrub(rs.getString("cocorlocal"));
		corcode = StringUtil.scrub(rs.getString("cocorcode"));
		honors = StringUtil.scrub(rs.getString("cocomm"));
		group = StringUtil.scrub(rs.getString("cogroup"));
		school = StringUtil.scrub(rs.getString("coschool"));
		localnum = StringUtil.scrub(rs.getString("cocorlocalnum"));
		grade = rs.getInt("cogdfrom");
		if(grade>9) { grade = 9; }

		localCourseMap.put(school+"|"+grade+"|"+localnum,corname);
		localCorcodeMap.put(school+"|"+grade+"|"+localnum,corcode);
		localHonorsMap.put(school+"|"+grade+"|"+localnum,honors);
		localGroupMap.put(school+"|"+grade+"|"+localnum,group);

		localCourseMap.put("700|"+grade+"|"+localnum,corname);
		localCorcodeMap.put("700|"+grade+"|"+localnum,corcode);
		localHonorsMap.put("700|"+grade+"|"+localnum,honors);
		localGroupMap.put("700|"+grade+"|"+localnum,group);

		localCourseMap.put("700|XX|"+localnum,corname);
		localCorcodeMap.put("700|XX|"+localnum,corcode);
		localHonorsMap.put("700|XX|"+localnum,honors);
		localGroupMap.put("700|XX|"+localnum,group);
	    }//end of while loop
	} catch(SQLException sqle) { sqle.printStackTrace(); }
	finally { if (rs != null) { try { rs.close(); rs = null; } catch (Exception ignore) { } } }
    }//end of loadCourses method

    /**
     * Reads each crv file in order. The first line is a header whose column names fix the
     * positions of CNUM, FUND_METHOD, USER_2, SN and YACADYEAR; later lines take values by those
     * positions. A header without one of these names leaves its index at -1, so that value stays
     * empty. Any exception stops loading the remaining files.
     */
    private void loadCRVTable()
    {
	try
	{
	    for(int fileIndex=0; fileIndex < CRVFILE.length; fileIndex++)
	    {
		BufferedReader br = new BufferedReader(new FileReader(CRVFILE[fileIndex]));
                System.out.print(" "+fileIndex);

		String line = "";
		String cnum = "";
		String user_2 = "";
		String fundmethod = "";
		String school = "";
		String year = "";
		String value = "";
		String val = "";
		int indexCnum = -1;
                int indexFundMethod = -1;
                int indexUser_2 = -1;
                int indexSchool = -1;
		int indexYear = -1;
		boolean first = true;

                while((line=br.readLine())!=null)
                {
		    cnum = "";
        	    fundmethod = "";
	            user_2 = "";
	            school = "";
        	    year = "";

		    PCLPamsTokenizer pt = new PCLPamsTokenizer(line,"|");

		    // get header
		    if(first)
		    {
			int count = pt.countTokens();
			for(int x=0; x<count; x++)
			{
			    val = StringUtil.scrub(pt.nextToken()).toUpperCase();
			    if(val.equals("CNUM")) { indexCnum = x; cnum=val; }
			    else if(val.equals("FUND_METHOD")) { indexFundMethod = x; fundmethod=val; }
			    else if(val.equals("USER_2")) { indexUser_2 = x; user_2=val; }
			    else if(val.equals("SN")) { indexSchool = x; school=val; }
			    else if(val.equals("YACADYEAR")) { indexYear = x; year=val; }
			}
			first = false;
			continue;
		    }

		    // get value
		    int max = pt.countTokens();
		    for(int index=0; index < max; index++)
		    {
			value = StringUtil.scrub(pt.nextToken()).toUpperCase();

			if(index == indexCnum)
			{
			    cnum = value;
			    // Left-pads the course number to nine characters so it matches processRecord's
			    // "code.subcode" key, for example "1234.05" becomes "001234.05".
			    while(cnum.length()<9) { cnum="0"+cnum; }
			} else if(index == indexFundMethod)
			{
			    fundmethod = value;
			} else if(index == indexUser_2)
			{
			    user_2 = value;
			} else if(index == indexSchool)
			{
			    school = value;
			} else if(index == indexYear)
			{
			    year = format_year(value);
			}
		    }

		    //////////////////////////////////////////////////////////////////////////
		    // user_2 holds the post secondary (college) hours
		    // fund_method holds DE for dual enrollment
		    //////////////////////////////////////////////////////////////////////////

		    collegeHourMap.put(school+"|"+cnum,user_2);
		    dualEnrollMap.put(school+"|"+cnum,fundmethod);
		}//end of while loop
	    }//end of fileIndex loop
        } catch(Exception e) { e.printStackTrace(); }
    }//end of loadCRVTable

    /**
     * Same header-driven parsing as loadCRVTable, reading CNUM, METHOD, USER_1, SN and YACADYEAR,
     * but the keys here include the formatted year, which must match processRecord's year from
     * format_year.
     */
    private void loadCRMTable()
    {
	try
	{
	    for(int fileIndex=0; fileIndex < CRMFILE.length; fileIndex++)
	    {
		BufferedReader br = new BufferedReader(new FileReader(CRMFILE[fileIndex]));
                System.out.print(" "+fileIndex);
		String line = "";
		String cnum = "";
		String user_1 = "";
		String method = "";
		String school = "";
		String year = "";
		String value = "";
		String val = "";
		int indexCnum = -1;
		int indexMethod = -1;
                int indexUser_1 = -1;
                int indexSchool = -1;
		int indexYear = -1;
		boolean first = true;

		while((line=br.readLine())!=null)
                {
		   cnum = "";
          	   method = "";
                   user_1 = "";
                   school = "";
          	   year = "";

		    PCLPamsTokenizer pt = new PCLPamsTokenizer(line,"|");

		    // get header
		    if(first)
		    {
			int count = pt.countTokens();
			for(int x=0; x<count; x++)
			{
			    val = StringUtil.scrub(pt.nextToken()).toUpperCase();
			    if(val.equals("CNUM")) { indexCnum = x; cnum=val; }
			    else if(val.equals("METHOD")) { indexMethod = x; method=val; }
			    else if(val.equals("USER_1")) { indexUser_1 = x; user_1=val; }
			    else if(val.equals("SN")) { indexSchool = x; school=val; }
			    else if(val.equals("YACADYEAR")) { indexYear = x; year=val; }
			}
			first = false;
			continue;
		    }

		    // get value
		    int max = pt.countTokens();
		    for(int index=0; index < max; index++)
		    {
			value = StringUtil.scrub(pt.nextToken()).toUpperCase();

			if(index == indexCnum)
			{
			    cnum = value;
			    while(cnum.length()<9) { cnum="0"+cnum; }
			} else if(index == indexMethod)
			{
			    method = value;
			} else if(index == indexUser_1)
			{
			    user_1 = value;
			} else if(index == indexSchool)
			{
			    school = value;
			} else if(index == indexYear)
			{
			    year = format_year(value);
			}
		    }

		    //////////////////////////////////////////////////////////////////////////
		    // method holds the distance learning value
		    // user_1 holds the post secondary school
		    //////////////////////////////////////////////////////////////////////////

		    distantLearningMap.put(year+"|"+school+"|"+cnum,method);
		    postSecondaryMap.put(year+"|"+school+"|"+cnum,user_1);
		}//end of while loop
	    }//end of fileIndex loop
        } catch(Exception e) { e.printStackTrace(); }
    }//end of loadCRMTable

    /**
     * Runs with auto-commit on so each statement commits on its own. It first fills empty
     * transcript course codes by local course name, then from the courses table, adds the P flag
     * to grade 8 rows with unit points, and resets school and enroll fields for dual enrollment
     * rows whose enroll district is not 005. It then removes duplicate rows from each table
     * through a temp table and restarts each recnum sequence. Every step has its own try block, so
     * a failure in one does not stop the next.
     */
    private void cleanup()
    {
	// fill in missing state course codes and flags
	try
	{
	    con.setAutoCommit(true);

	    dlink.execute("update transcpt set trcorcode = '120331' where ( trcorlocal = 'ENGLISH I' or trcorlocal = 'ENG I') and trcorcode = ''",true);
	    dlink.execute("update transcpt set trcorcode = '150802' where trcorlocal = 'PHY SCI A' and trcorcode = ''",true);
	    dlink.execute("update transcpt set trcorcode = '222005' where (trcorlocal ~ 'BIBLE' or trcorlocal ~ 'THEOLOGY' or trcorlocal = 'RELIGION' or trcorlocal = 'RELIGION I') and trcorcode = ''",true);
	    dlink.execute("update transcpt set trcorcode = '222006' where trcorlocal = 'RELIGION II' and trcorcode = ''",true);
	    dlink.execute("update transcpt set trcorcode = '222007' where trcorlocal = 'RELIGION III' and trcorcode = ''",true);
	    dlink.execute("update transcpt set trcorcode = '220501' where trcorlocal = 'CIVICS' and trcorcode = ''",true);
	    dlink.execute("update transcpt set trcorcode = '160321' where trcorlocal = 'ALG I' and trcorcode = ''",true);
	    dlink.execute("update transcpt set trcorcode = '220300' where (trcorlocal = 'WORLD GEOGRAPHY' or trcorlocal = 'WLD GEO') and trcorcode = ''",true);
	    dlink.execute("update transcpt set trcorcode = '122501' where trcorlocal = 'SPAN I' and trcorcode = ''",true);
	    dlink.execute("update transcpt set trcorcode = '121099' where trcorlocal = 'FRENCH I H' and trcorcode = ''",true);
	    // Covers any remaining empty codes by matching the local course name against the courses
	    // table, ignoring courses whose own code is empty.
	    dlink.execute("update transcpt set trcorcode = cocorcode from courses where trcorcode = '' and trcorlocal = cocorlocal and cocorcode != ''",true);
	    // Database counterpart of the grade 8 P flag: any grade 8 transcript row with unit points
	    // gets P appended to trcomm.
	    dlink.execute("update transcpt set trcomm = btrim(trcomm)||'P' where to_number(trgrade,'99') = 8 and trtotgpmis > 0",true);
	    dlink.execute("update transcpt set trschool = stschool, trenrolldistrict = '005', trenrollschool = stschool from stu0001 where trcomm ~ 'D' and trenrolldistrict != '005' and stsidno = trsidno and styear = trschyear",true);
	}
        catch(Exception e) { e.printStackTrace(); }

        System.out.println("checking for transcript duplicates");
        try
        {
            System.out.print("drop table temp...");
            // The temp table may not exist on a first run; the error is caught and printed, and
            // the following steps continue.
            dlink.execute("drop table temp",true);
            System.out.println("[ DONE ]");
        } catch(Exception e) { e.printStackTrace(); }

	try
        {
            System.out.print("select distinct...");
            // DISTINCT ON with recnum last in the ORDER BY keeps, for each set of identical key
            // columns, the row with the lowest recnum.
            String sql = "select distinct on (trdistrict,trschool,trschyear,trrectype,trrecperiod,trgpny,trsidno,trcorlocal,trmark,trsummer, trrecovery) * "+
                         "into temp from transcpt where trdistrict = '"+DISTRICT+"' and trwho = '"+SOURCE+"' "+
                         "order by trdistrict,trschool,trschyear,trrectype,trrecperiod,trgpny,trsidno,trcorlocal,trmark,trsummer, trrecovery, recnum";
            dlink.execute(sql,true);
            System.out.println("[ DONE ]");
        } catch(Exception e) { e.printStackTrace(); }

	try
        {
            System.out.print("purge transcpt...");
            // Deletes all of this program's transcript rows so the deduplicated copy in temp can
            // replace them.
            String sql = "delete from transcpt where trdistrict = '"+DISTRICT+"' and trwho = '"+SOURCE+"'";
            dlink.execute(sql,true);
            System.out.println("[ DONE ]");
        } catch(Exception e) { e.printStackTrace(); }

	try
        {
            System.out.print("insert into transcpt select * from temp...");
            // Rows come back with their original recnum values, which is why the sequence is
            // restarted below.
            dlink.execute("insert into transcpt select * from temp",true);
            System.out.println("[ DONE ]");
        } catch(Exception e) { e.printStackTrace(); }

        try
        {
            System.out.print("create sequence transcpt_recnum_seq...");
	    ResultSet rs = null;
	    int max = 0;

	    rs = dlink.executeQuery("select max(recnum) as max from transcpt",true);
	    // With no rows max stays 0 and the sequence is left alone.
	    if(rs.first()) { max = rs.getInt("max"); }
	    if(max>0)
	    {
                dlink.execute("drop sequence transcpt_recnum_seq",true);
                // Restarts the sequence just past the largest remaining recnum so rows inserted
                // later get numbers that do not collide with the reinserted ones.
                dlink.execute("create sequence transcpt_recnum_seq start "+(max+1),true);
                dlink.execute("alter table transcpt_recnum_seq owner to belbetec",true);
	    }
            System.out.println("[ DONE ]");
        } catch(Exception e) { e.printStackTrace(); }

	try
        {
            System.out.print("Vacuum analyze transcpt... ");
	    dlink.execute("vacuum analyze transcpt",true);
            System.out.println("[ DONE ]");
        } catch(Exception e) { e.printStackTrace(); }

	System.out.println("checking for grade duplicates");
	try
        {
            System.out.print("drop table temp...");
            dlink.execute("drop table temp",true);
            System.out.println("[ DONE ]");
        } catch(Exception e) { e.printStackTrace(); }

	try
        {
            System.out.print("select distinct...");
            // Same deduplication as for transcripts, but the key has no summer or recovery columns
            // and only the four converted school years are considered.
            String sql = "select distinct on (grdistrict,grschool,grschyear,grrectype,grrecperiod,grgpny,grsidno,grcorlocal,grmark) * "+
                         "into temp from grades where grdistrict = '"+DISTRICT+"' and grschyear in ('0607','0708','0809','0910') and grwho = '"+
			 SOURCE+"' order by grdistrict,grschool,grschyear,grrectype,grrecperiod,grgpny,grsidno,grcorlocal,grmark, recnum";
            dlink.execute(sql,true);
            System.out.println("[ DONE ]");
        } catch(Exception e) { e.printStackTrace(); }

	try
        {
            System.out.print("truncate grades...");
            // Restricted to the same four years as the select above, so only rows that were copied
            // into temp are deleted.
            dlink.execute("delete from grades where grdistrict = '"+DISTRICT+"' and grschyear in ('0607','0708','0809','0910') and grwho = '"+SOURCE+"'",true);
            System.out.println("[ DONE ]");
        } catch(Exception e) { e.printStackTrace(); }

	try
        {
            System.out.print("insert into grades select * from temp...");
            dlink.execute("insert into grades select * from temp",true);
            System.out.println("[ DONE ]");
        } catch(Exception e) { e.printStackTrace(); }

        try
        {
            System.out.print("create sequence grades_recnum_seq...");
	    ResultSet rs = null;
	    int max = 0;

	    rs = dlink.executeQuery("select max(recnum) as max from grades",true);
	    if(rs.first()) { max = rs.getInt("max"); }
	    if(max>0)
	    {
                dlink.execute("drop sequence grades_recnum_seq",true);
                dlink.execute("create sequence grades_recnum_seq start "+(max+1),true);
                dlink.execute("alter table grades_recnum_seq owner to belbetec",true);
	    }
            System.out.println("[ DONE ]");
        } catch(Exception e) { e.printStackTrace(); }

	try
        {
            System.out.print("Vacuum analyze grades... ");
	    dlink.execute("vacuum analyze grades",true);
            System.out.println("[ DONE ]");
        } catch(Exception e) { e.printStackTrace(); }
    }//end of cleanup method

    /**
     * PostgreSQL refuses VACUUM inside a transaction block, so auto-commit is switched on around
     * each vacuum and switched back off so the conversion inserts stay in manually committed
     * transactions.
     */
    private void vacuumTables()
    {
	try
	{
	    con.setAutoCommit(true);

	    try
	    {
		System.out.print("Vacuum analyze grades... ");
		dlink.execute("vacuum analyze grades",true);
		System.out.println("[ DONE ]");
	    } catch(Exception e) { e.printStackTrace(); }

	    con.setAutoCommit(false);
	} catch(Exception e) { e.printStackTrace(); }

	try
	{
	    con.setAutoCommit(true);

	    try
	    {
		System.out.print("Vacuum analyze transcpt... ");
		dlink.execute("vacuum analyze transcpt",true);
		System.out.println("[ DONE ]");
	    } catch(Exception e) { e.printStackTrace(); }

	    con.setAutoCommit(false);
	} catch(Exception e) { e.printStackTrace(); }
    }//end of vacuumTables method

    /**
     * Deletes this program's earlier rows from both tables with auto-commit on so the deletes take
     * effect at once, then turns auto-commit off again for the conversion that follows.
     */
    private void purgeTables()
    {
	try
	{
	    con.setAutoCommit(true);

	    try
	    {
                String sql = "delete from grades where grdistrict = '"+DISTRICT+"' and grwho = '"+SOURCE+"'";
                dlink.execute(sql,true);
	    } catch(Exception e) { e.printStackTrace(); }

	    try
	    {
                String sql = "delete from transcpt where trdistrict = '"+DISTRICT+"' and trwho = '"+SOURCE+"'";
                dlink.execute(sql,true);
	    } catch(Exception e) { e.printStackTrace(); }

	    con.setAutoCommit(false);
	} catch(Exception e) { e.printStackTrace(); }
    }//end of purgeTables method

    /**
     * Obtains the connection from pams.Master and wraps it in the PCLDataLink used for all
     * statements. Auto-commit is turned off because startConversion commits in batches and the
     * insert methods rely on savepoints. If this fails, the error is printed and con and dlink
     * stay null. It also sets CurDate, the user name and the local host description that go into
     * every inserted row.
     */
    private void getConnection()
    {
        try
	{
    	    Class.forName(DRIVER);
    	    con = pams.Master.getDRIVERCOConnection();
	    dlink = new PCLDataLink(con);
    	    con.setAutoCommit(false);
	} catch (Exception e) { e.printStackTrace(); }

	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        CurDate = sdf.format(new Date());
        Machine = System.getProperty("user.name");
        // InetAddress.toString gives the host name and address joined by a slash; on failure
        // Address keeps "N/A".
        try { Address = InetAddress.getLocalHost().toString(); } catch(Exception e) {}
    }//end of getConnection

    /**
     * Command-line arguments are ignored; all file paths and settings come from the class
     * constants.
     */
    public static void main (String[] args) { new AvoyellesTranGradeConv(); }
}//end of AvoyellesTranGradeConv class
