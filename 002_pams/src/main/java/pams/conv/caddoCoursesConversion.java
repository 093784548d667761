/*
 * Converts two fixed-width course files into the courses table, keyed throughout by a
 * four-character local course code. The constructor opens the link in get_Connection, loads the
 * state course names into statecrsHM, and then runs pull_courses; every later step uses dlink, so
 * get_Connection must run first. pull_courses reads the parish file into parishHM and the captured
 * conversion records into stateHM, then truncates courses. It then builds one 15-element row per
 * parish course and hands it to insert_course. insert_course looks up the state name, makes the
 * name/grade pair unique through existcoursesHM, and writes the INSERT.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import pams.misc.Functions;

public class caddoCoursesConversion {
/**
 * Set only by get_Connection; stays null if that method fails.
 */
private Connection databaseConnection = null;
private Statement stmt;
  /**
   * Holds the current line read from the parish file, not a file name; it is null once the file is
   * exhausted.
   */
  String parishFile = "";
  /**
   * Holds the current line read from the conversion file; the read loop ends when it is null.
   */
  String captureFile = "";
  /**
   * Every query and insert in this class goes through this link, so it must be set before
   * createStatefileHMap or pull_courses run.
   */
  private PCLDataLink dlink;

  /**
   * Maps a trimmed state course code to its trimmed state name; createStatefileHMap fills it only
   * with pairs where both values are non-empty.
   */
  HashMap statecrsHM = new HashMap();
  /**
   * Keyed by course name plus grade; the value is the last numeric suffix handed out as a string,
   * or "" after the first use, so repeated names get suffixes 1, 2 and so on.
   */
  HashMap existcoursesHM = new HashMap();

  /**
   * districtNumberS goes into codistrict on every row, and yearS goes into coyear.
   */
  String districtNumberS = "009";
	String parishFileName = "pmcdfil";
	String convFileNameS = "pcrsfil";
	String yearS = "0910";

/**
 * Exceptions from any step are only printed, so a failed connection still lets the remaining steps
 * run and fail inside their own catches.
 */
public caddoCoursesConversion() {
	try {
		System.out.println("INSIDE OF caddoCoursesConversion-non-GUI version:  11.19.09.1");
	get_Connection();

  createStatefileHMap();
  // An empty state map only prints a warning; the conversion still runs, and captured rows then
  // get blank state names.
  if (statecrsHM == null || statecrsHM.isEmpty() == true) {
  	System.out.println("No state course records found, please create the state course file");
  }
  pull_courses();
	}
	catch (Exception e) { e.printStackTrace(); }
}

public static void main(String[] args) {
	new caddoCoursesConversion();
}

  /**
   * The existing catalog is deleted only after both input files have been found and the conversion
   * file has a first line, so an early return leaves the old rows in place.
   */
  public void pull_courses() {

try {

  // 1ST WE NEED TO CLEAR OUT PREVIOUS RECORDS, BUT FIRST, SHOW HOW MANY EXIST
  ResultSet existRS = dlink.executeQuery("select count(1) as cnt from courses", false);
  // If the query returns no ResultSet, the count stays "0" and the close below throws a
  // NullPointerException that the empty catch swallows.
  String cntS = "0";
  if (existRS != null) {
  	if (existRS.first() == true) {
  		cntS = existRS.getString("cnt");
  	}
  }
  try {
  	existRS.close();
  	existRS = null;
  }
  catch (Exception closers) { }
  if (cntS == null) cntS = "";
  cntS = cntS.trim();
  if (cntS.equals("")) cntS = "0";
  System.out.println("*********************");
  System.out.println("PREVIOUS COURSE CATALOG (courses) COUNT IS:  " + cntS);
  System.out.println("*********************");




              // CREATE HASHMAP OF PARISH FILE
	System.out.println("Looking for parishFileName conversion file " + parishFileName);
              // If this file is absent, parishHM stays empty, and after the truncate no rows are
              // inserted at all, because only parish courses are written.
              File newPfile = new File("/docs/Conversion/caddo/" + parishFileName);
              HashMap parishHM = new HashMap();

              if (newPfile.exists()) {

                  FileReader pinput = new FileReader(newPfile);
                  BufferedReader parish = new BufferedReader(pinput);
                  try { parishFile = parish.readLine(); }
                  catch (Exception gfile) { gfile.printStackTrace(); }

                  // Each parish line is fixed-width: code in columns 0–4, phase at 4, school code
                  // at 5, name in 6–21, credit in 21–24 and semester code at 24. A short line
                  // leaves the later fields blank, and a repeated code overwrites the earlier
                  // entry.
                  while(parishFile != null) {
                       String coursecode = "";
                       try { coursecode = parishFile.substring(0,4); }
                       catch (Exception err) { }
                       coursecode = coursecode.trim();

                       String phaseS = "";
                       try { phaseS = parishFile.substring(4,5); }
                       catch (Exception err) { }
                       phaseS = phaseS.trim();

                       String schcdeS = "";
                       try { schcdeS = parishFile.substring(5,6); }
                       catch (Exception err) { }
                       schcdeS = schcdeS.trim();

                       String coursenameS = "";
                       try { coursenameS = parishFile.substring(6, 21); }
                       catch (Exception err) { }
                       coursenameS = coursenameS.trim();

                       String creditS = "";
											 try { creditS = parishFile.substring(21,24); }
											 catch (Exception cr) { }
                       creditS = creditS.trim();
                       // Credit normalisation writes three digits with a point after the first
                       // one. For "1.0", the point is removed to give "10", which is padded right
                       // to "100" and becomes "1.00". A value without a point is padded on the
                       // left, so "1" becomes "001" and then "0.01".
                       if (creditS.equals("")) creditS = "0.00";
                       else {
                       	if (creditS.indexOf(".", 0) > -1) {
                       		if (creditS.startsWith(".")) {
														// For ".5", this gives "05", which is padded right
														// to "050" and becomes "0.50"; a lone "." becomes
														// "000" and then "0.00".
														if (creditS.length() > 1) creditS = "0" + creditS.substring(1);
														else creditS = "000";
                       		}
                       		else {
                       			try { creditS = creditS.substring(0, creditS.indexOf(".", 0)) + creditS.substring(creditS.indexOf(".", 0)+1); }
                       			catch (Exception pcre) { pcre.printStackTrace(); }
                       		}
                       		if (creditS.equals("")) creditS = "000";
                       		int cI = 0;
                       		// This parse is outside any inner try, so a credit that still has
                       		// non-digits throws up to the outer catch and ends the whole
                       		// conversion.
                       		cI = Integer.parseInt(creditS);
                       		if (cI > 0) {
                       			if (creditS.length() < 3) {
                       				do { creditS = creditS + "0";
                       				} while (creditS.length() < 3); 
                       			}
                       		}
                       	}
                       	if (creditS.length() < 3) {
             				do { creditS = "0" + creditS;
             				} while (creditS.length() < 3);
             			}
             			try { creditS = creditS.substring(0,1) + "." + creditS.substring(1); }
             			catch (Exception cred) { creditS = "0.00"; }
                       }

											 // A line too short to reach column 24 keeps the
											 // default "Y".
											 String semcodeS = "Y";
											 try { semcodeS = parishFile.substring(24,25); }
											 catch (Exception err) { }
                       semcodeS = semcodeS.trim();

                       // Semesters default to "2"; they become "1" only when the semester code is
                       // not "Y" and the credit is strictly between 0 and 1, such as "0.50".
                       String semS = "2";
                       if (semcodeS.equals("Y") == false) {
                       	try { float creF = Float.parseFloat(creditS);
                       		if (creF > 0F && creF < 1F) semS = "1";
                       	}
                       	catch (Exception sem) { }
                       }

                       // Element positions are fixed; the merge loop later reads them back by
                       // index 0 to 4.
                       Vector infoV = new Vector(1,1);
                       infoV.addElement(phaseS);   // [0]
                       infoV.addElement(schcdeS);  // [1]
                       infoV.addElement(coursenameS);  //[2]
                       infoV.addElement(creditS);   // [3]
                       infoV.addElement(semS);  // [4]
                       parishHM.put(coursecode, infoV);

                       parishFile = parish.readLine();

                  }
              }
   // Keyed by course code, each entry is a 15-element row vector laid out exactly as insert_course
   // reads it.
   HashMap stateHM = new HashMap();
              // READ THE CONVERSION FILE INTO A HASHMAP
	System.out.println("Looking for conversion file " + convFileNameS);
              File file = new File("/docs/Conversion/caddo/" + convFileNameS);

    // Returning here happens before the truncate, so the existing courses stay untouched.
    if (file.exists() == false) {  // NO CONVERSION FILE, NOTHING TO DO
    	return;
    }
  FileReader input = new FileReader(file);
  BufferedReader input2 = new BufferedReader(input);

  int count = 0;
  int nomatch = 0;

  try { captureFile = input2.readLine(); }
  catch (Exception gfile) { gfile.printStackTrace(); }

	// Only the first line is checked; a blank first line also stops the method before the
	// truncate.
	if (captureFile == null || captureFile.equals("")) {
System.out.println("********************");
System.out.println("NO COURSE RECORDS FOUND IN THE CADDO FILE TO CONVERT...");
System.out.println("********************");
	  	return;
	}

try {
	System.out.println("TRUNCATING COURSES...");
	// A failed truncate is only printed, and the inserts still run against whatever rows remain.
	dlink.executeUpdate("truncate courses", false);
}
catch (Exception trunc) { trunc.printStackTrace(); }

  while(captureFile!= null) {
    // LOOK TO SEE IF RECORD IN CONVERSION IS TO GET PROCESSED
    	String stateyearS = "";
			try { stateyearS = captureFile.substring(4,8); }
			catch (Exception exc) {	}
			stateyearS = stateyearS.trim();
			// Only records with "9999" in columns 4–8 are captured; all other lines are skipped
			// and not counted.
			if (stateyearS.equals("9999")) {
  	// start capture
  	String coursecode = "";
		try { coursecode = captureFile.substring(0,4); }
		catch (Exception grp) { }
		coursecode = coursecode.trim();

	       String localnum = coursecode;
    localnum = localnum.trim();

    	      String fulllocnumS = localnum;

	      String statenum = "";
				// A non-blank state number from columns 44–50 is padded to six digits by
				// format_course, so "1234" becomes "001234".
				try { statenum = captureFile.substring(44, 50); }
			  catch (Exception st) { }
			  statenum = statenum.trim();

			if (statenum.equals("") == false) statenum = format_course(statenum);


				String localName = "";
				try { localName = captureFile.substring(10, 25); }
	      catch (Exception lname) { }
	      localName = localName.trim();
	      try { localName = localName.toUpperCase(); }
	      catch (Exception up) { }

			  String stateName = "";
	      // A state number missing from statecrsHM yields a blank state name.
	      try { stateName = (String)statecrsHM.get(statenum); }
	      catch (Exception sname) { }
	      if (stateName == null) stateName = "";
	      stateName = stateName.trim();
	      try { stateName = stateName.toUpperCase(); }
	      catch (Exception up) { }

	      String credit = "";
	      try { credit = captureFile.substring(25,28); }
		  	catch (Exception cr) { }
	      credit = credit.trim();
	      // Uses the same credit normalisation as the parish reader, but reads columns 25–28.
	      if (credit.equals("")) credit = "0.00";
		        else {
		                 	if (credit.indexOf(".", 0) > -1) {
		                 		if (credit.startsWith(".")) {
															if (credit.length() > 1) credit = "0" + credit.substring(1);
																else credit = "000";
		                 		}
		                 		else {
		                 			try { credit = credit.substring(0, credit.indexOf(".", 0)) + credit.substring(credit.indexOf(".", 0)+1); }
		                 			catch (Exception pcre) { pcre.printStackTrace(); }
		                 		}
		                 		if (credit.equals("")) credit = "000";
		                 		int cI = 0;
		                 		cI = Integer.parseInt(credit);
		                 		if (cI > 0) {
		                 			if (credit.length() < 3) {
		                 				do { credit = credit + "0";
		                 				} while (credit.length() < 3);
		                 			}
		                 		}
		                 	}
		                 	if (credit.length() < 3) {
		       				do { credit = "0" + credit;
		       				} while (credit.length() < 3);
		       			}
		       			try { credit = credit.substring(0,1) + "." + credit.substring(1); }
		       			catch (Exception cred) { credit = "0.00"; }
		        }

	      String semcodeS = "Y";
				try { semcodeS = captureFile.substring(24,25); }
			  catch (Exception err) { }
	      semcodeS = semcodeS.trim();


	      // The group comes from the course code's letters via format_group, not from a field of
	      // the record.
	      String group = format_group(coursecode);

	      String honor = "";
	      try { honor = captureFile.substring(37,39); }
		 	  catch (Exception hon)	{ }
	      honor = honor.trim();
	      // Maps the two-letter code in columns 37–39; unknown codes become "".
	      honor = format_honor(honor);

			  String schtypeS = "";
				try { schtypeS = captureFile.substring(9,10); }
	      catch (Exception stype) { }

			  // Grade is "88" for every code except ZHK4 ("-1") and ZHK5 ("00"); the parish-only
			  // branch below applies the same rule.
			  String grade = "88";
			  if (coursecode.equals("ZHK4")) grade = "-1";
			  else if (coursecode.equals("ZHK5")) grade = "00";
			  String school = "700";

			  String semesters = "2";
       	      if (semcodeS.equals("Y") == false) {
              	try { float creF = Float.parseFloat(credit);
              		if (creF > 0f && creF < 1f) semesters = "1";
              	}
              	catch (Exception sem) { }
      		    }

		String ptyS = "";
		// A blank local name falls back to the state name and is then cut to 16 characters, for
		// example a 20-character state name keeps its first 16.
		if (localName.equals("")) localName = stateName;
  	if (localName.length() > 16) localName = localName.substring(0,16);

  	if (stateName.length() > 70) stateName = stateName.substring(0,70);

	    // Index 11 repeats the name and index 12 the grade; insert_course reads them as the
	    // original values for cochar1, cochar2 and cochar3.
	    Vector rowV = new Vector();
	    rowV.addElement(localnum);   // 0
	    rowV.addElement(localName);  // 1
	    rowV.addElement(stateName);  // 2
		rowV.addElement(credit);  // 3
		rowV.addElement(group);   // 4
		rowV.addElement(honor);   // 5
		rowV.addElement(grade);   // 6
		rowV.addElement(school);  // 7
		rowV.addElement(semesters); // 8
		rowV.addElement(ptyS); // 9
		rowV.addElement(statenum);  // 10
		rowV.addElement(localName);  // 11
		rowV.addElement(grade);  // 12
		rowV.addElement(districtNumberS);  // 13
		rowV.addElement(fulllocnumS);  // 14

		count++;

		// CREATE STATE HASHMAP
		stateHM.put(coursecode, rowV);

	} //end capture
	// An IOException on a read ends the whole method through the outer catch.
	captureFile = input2.readLine();
  } // END RECORD PROCESSING

 // INSERT COURSES FROM PARISHHM INTO THE DATABASE

  if (parishHM != null && parishHM.size() > 0) {
  	    int reccntrI = 0;

  	    Set pSet = parishHM.keySet();
  	    Iterator pIT = pSet.iterator();
  	    while(pIT.hasNext()) {
  	    	reccntrI++;

  	    	  String localnum = "";
  	    	  String localName = "";
  	    	  String stateName = "";
  	    	  String credit = "";
  	    	  String group = "";
  	    	  String honor = "";
			  String grade = "";
  	    	  String school = "700";
  	    	  String semesters = "";
  	    	  String ptyS = "";
  	    	  String statenum = "";
  	    	  String fulllocnumS = "";

  	    	// HashMap iteration order is unspecified, so which of two same-named courses gets a
  	    	// numeric suffix in insert_course depends on this order.
  	    	String crscodeS = (String)pIT.next();
  	    	if (crscodeS == null) crscodeS = "";
  	    	crscodeS = crscodeS.trim();

  			Vector pinfoV = (Vector)parishHM.get(crscodeS);

			String phaseS = pinfoV.elementAt(0).toString();
			String schcdeS = pinfoV.elementAt(1).toString();
			String coursenameS = pinfoV.elementAt(2).toString();
			String creditS = pinfoV.elementAt(3).toString();
			String semS = pinfoV.elementAt(4).toString();

			phaseS = phaseS.trim();
			schcdeS = schcdeS.trim();
			coursenameS = coursenameS.trim();
			creditS = creditS.trim();
			semS = semS.trim();

  	    	Vector rowV = new Vector();

  	    	// For a matched course, the name and credit come from the parish file and every other
  	    	// field comes from the conversion row.
  	    	if (stateHM.containsKey(crscodeS)) {
  	    		Vector sinfoV = (Vector)stateHM.get(crscodeS);
				localnum = (String)sinfoV.elementAt(0);
  	    		localName = (String)sinfoV.elementAt(1);
  	    		stateName = (String)sinfoV.elementAt(2);
  	    		credit = (String)sinfoV.elementAt(3);
  	    		group = (String)sinfoV.elementAt(4);
  	    		honor = (String)sinfoV.elementAt(5);
  	    		grade = (String)sinfoV.elementAt(6);
  	    		school = (String)sinfoV.elementAt(7);
  	    		semesters = (String)sinfoV.elementAt(8);
  	    		ptyS = (String)sinfoV.elementAt(9);
  	    		statenum = (String)sinfoV.elementAt(10);

				fulllocnumS = (String)sinfoV.elementAt(14);

  	    		// A state number containing "?" is blanked together with its name, so
  	    		// insert_course falls back to looking up the padded local number.
  	    		if (statenum.contains("?")) {
  	    			statenum = "";
  	    			stateName = "";
  	    		}

  	    		rowV.addElement(localnum);  // 0
  	    		rowV.addElement(coursenameS);  // 1
  	    		rowV.addElement(stateName);  // 2
  	    		rowV.addElement(creditS);  // 3
  	    		rowV.addElement(group);  // 4
  	    		rowV.addElement(honor);  // 5
  	    		rowV.addElement(grade);  // 6
  	    		rowV.addElement(school);  // 7
  	    		rowV.addElement(semesters);  // 8
		rowV.addElement(ptyS);  // 9
  	    		rowV.addElement(statenum);  // 10
  	    		rowV.addElement(coursenameS); // 11
		rowV.addElement(grade);  // 12
		rowV.addElement(districtNumberS);  // 13
  	    		rowV.addElement(fulllocnumS);  // 14
  	    	}
  	    	else {  // COURSE NOT IN THE CONVERSION FILE

  	    		String tgrade = "88";
			  if (crscodeS.equals("ZHK4")) tgrade = "-1";
			  else if (crscodeS.equals("ZHK5")) tgrade = "00";
  	    		rowV.addElement(crscodeS);  // 0
  	    		rowV.addElement(coursenameS);  // 1
  	    		rowV.addElement("");  // 2
  	    		rowV.addElement(creditS);  // 3
  	    		rowV.addElement("9");  // 4
  	    		rowV.addElement("");  // 5
  	    		rowV.addElement(tgrade);  // 6
  	    		rowV.addElement(school);  // 7
  	    		rowV.addElement(semS);  // 8
  	    		rowV.addElement("");  // 9
  	    		rowV.addElement("000000");  // 10
  	    		rowV.addElement(coursenameS); // 11
		rowV.addElement(tgrade);  // 12
		rowV.addElement(districtNumberS);  // 13
  	    		rowV.addElement(fulllocnumS);  // 14
  	    	}

  	    	// Each row is inserted on its own; a failure is printed inside insert_course and the
  	    	// loop continues.
  	    	insert_course(rowV);

  	    	// kill off vectors after using them
  	    	rowV = null;

  	    }
  }


  System.out.println("course convert complete.");
  // count is the number of captured conversion records, not the number of rows inserted; the
  // recount below shows the real total.
  System.out.println(count + " records processed.");

  try {
		existRS = null;
		existRS = dlink.executeQuery("select count(1) as cnt from courses", false);
	} 
	catch (Exception gcnt) { 
		gcnt.printStackTrace(); 
	}
  cntS = "0";
  if (existRS != null) {
  	if (existRS.first() == true) {
  		cntS = existRS.getString("cnt");
  	}
  }
  try {
  	existRS.close();
  	existRS = null;
  }
  catch (Exception closers) { }
  if (cntS == null) cntS = "";
  cntS = cntS.trim();
  if (cntS.equals("")) cntS = "0";
  System.out.println("*********************");
  System.out.println("NEW COURSE CATALOG (courses) COUNT AFTER CONVERSION IS:  " + cntS);
  System.out.println("*********************");
  } catch (FileNotFoundException fnfe) {
  		fnfe.printStackTrace();
    	System.err.println(fnfe);
    } catch (IOException ex) {
    	ex.printStackTrace();
		   	System.err.println(ex);
	   } catch (Exception exc) { 
	   	exc.printStackTrace();
	   }

}

  /**
   * The first matching branch wins, so exact codes must come before the startsWith test for the
   * same letter. For example, "HLTH" gives "6" but "HABC" falls through to "9", and "SZZZ" gives
   * "5" while other S codes give "4". Anything unmatched, including an empty string, returns "9",
   * and a null argument throws.
   */
  public String format_group(String group) {
  			if (group.startsWith("A")) group = "9";
  			else if (group.startsWith("B")) group = "9";
 			else if (group.equals("CBEF")) group = "9";
 			else if (group.equals("CBEF")) group = "1";
 			else if (group.equals("CIBC")) group = "2";
 			else if (group.equals("CKBF")) group = "9";
 			else if (group.equals("CKBG")) group = "9";
 			else if (group.equals("CTYH")) group = "9";
  			else if (group.startsWith("C")) group = "9";
  			else if (group.startsWith("D")) group = "9";
 			else if (group.startsWith("E")) group = "1";
 			else if (group.startsWith("F")) group = "7";
  			else if (group.startsWith("G")) group = "9";
 			else if (group.equals("HAND")) group = "1";
 			else if (group.equals("HLTH")) group = "6";
  			else if (group.equals("HLZZ")) group = "6";
 			else if (group.equals("HZZZ")) group = "1";
  			else if (group.startsWith("H")) group = "9";
 			else if (group.startsWith("I")) group = "9";
 			else if (group.startsWith("J")) group = "9";
 			else if (group.startsWith("K")) group = "9";
 			else if (group.equals("LANG")) group = "1";
 			else if (group.equals("LASA")) group = "1";
 			else if (group.equals("LZZZ")) group = "1";
 			else if (group.startsWith("L")) group = "2";
  			else if (group.equals("MUS")) group = "9";
  			else if (group.startsWith("M")) group = "3";
  			else if (group.startsWith("N")) group = "9";
  			else if (group.startsWith("O")) group = "9";
 			else if (group.startsWith("P")) group = "6";
  			else if (group.startsWith("Q")) group = "9";
 			else if (group.equals("RASB")) group = "1";
 			else if (group.equals("READ")) group = "1";
 			else if (group.equals("RZZZ")) group = "1";
			else if (group.startsWith("R")) group = "5";
 			else if (group.equals("SASB")) group = "5";
 			else if (group.equals("SCAS")) group = "5";
 			else if (group.equals("SCI")) group = "5";
 			else if (group.equals("SPCH")) group = "9";
 			else if (group.equals("SPEL")) group = "1";
 			else if (group.equals("SZZZ")) group = "5"; 
			else if (group.startsWith("S")) group = "4";
  			else if (group.startsWith("T")) group = "9";
  			else if (group.startsWith("U")) group = "9";
  			else if (group.startsWith("V")) group = "9";
  			else if (group.startsWith("W")) group = "9";
  			else if (group.startsWith("X")) group = "9";
  			else if (group.startsWith("Y")) group = "9";
 			else if (group.equals("ZAPE")) group = "6";
 			else if (group.equals("ZCLA")) group = "2";
 			else if (group.equals("ZDMA")) group = "3";
 			else if (group.equals("ZDSA")) group = "5";
 			else if (group.equals("ZDSS")) group = "4";
 			else if (group.equals("ZELL")) group = "1";
 			else if (group.equals("ZFRA")) group = "7";
 			else if (group.equals("ZGMA")) group = "3";
 			else if (group.equals("ZGSA")) group = "5";
 			else if (group.equals("ZGSS")) group = "4";
 			else if (group.equals("ZMLA")) group = "3";
 			else if (group.equals("ZRDA")) group = "1";
 			else if (group.equals("ZRIA")) group = "1";
 			else if (group.equals("ZSLA")) group = "5";
 			else if (group.equals("ZSPA")) group = "7";
 			else if (group.equals("ZTIM")) group = "3";
 			else if (group.equals("ZTIR")) group = "1";
  			else if (group.startsWith("Z")) group = "9";
  			else group = "9";

  			return group;

  }

  /**
   * Unknown codes and "RG" both return "", which insert_course then writes as an empty cocomm.
   */
  private String format_honor(String honor) {
  String h;
  if (honor.equals("RG")) h = "";
  else if (honor.equals("TA")) h = "5";
  else if (honor.equals("SE")) h = "1";
  else if (honor.equals("GT")) h = "3";
  else if (honor.equals("AP")) h = "4";
  else if (honor.equals("HR")) h = "H";
  else if (honor.equals("IB")) h = "6";
  else if (honor.equals("DE")) h = "D";
  else h = "";
  return h;
  }

/**
 * Null becomes empty, which pads to "000000". Longer values are cut to six characters, so
 * "1234567" becomes "123456", and shorter ones are left-padded, so "12" becomes "000012".
 */
public String format_course(String coursenum) {
    if (coursenum == null) coursenum = "";
    coursenum = coursenum.trim();

    if (coursenum.length() > 6) coursenum = coursenum.substring(0,6);
    else if (coursenum.length() < 6) {
        for(int i = coursenum.length();i<6;i++)
            coursenum = "0" + coursenum;
    }
    return coursenum;
}

/**
 * Reads the 15-element row built in pull_courses; index 2 is not read, and the stored state name
 * comes from the coursestate query below.
 */
public void insert_course(Vector courseV) {

	  String localnum = courseV.elementAt(0).toString();
  	  if (localnum == null) localnum = "";
  	  localnum = localnum.trim();

  	  // The untrimmed-length local number is kept for cochar8, while cocorlocalnum gets at most
  	  // six characters.
  	  String savelocnumS = localnum;
	  try { if (localnum.length() > 6) localnum = localnum.substring(0,6);
      }
      catch (Exception trunlocnumerr) { }

      String corname = courseV.elementAt(1).toString();

      String credit = courseV.elementAt(3).toString();
      String group = courseV.elementAt(4).toString();
      String honor = courseV.elementAt(5).toString();
      String grade = courseV.elementAt(6).toString();
      String school = courseV.elementAt(7).toString();
      String semester = courseV.elementAt(8).toString();
      String insptyS = courseV.elementAt(9).toString();

      String insstatenum = courseV.elementAt(10).toString();

      String orignameS = courseV.elementAt(11).toString();
      String origgradeS = courseV.elementAt(12).toString();

      String distnumS = courseV.elementAt(13).toString();
      String fulllocnumS = courseV.elementAt(14).toString();

	  String fS = "";
      String sS = "";
      try {
      	// The original name is split after ten characters for cochar1 and cochar2; a 14-character
      	// name gives a 10-character first part and a 4-character second part.
      	if (orignameS.length() > 10) {
      		fS = orignameS.substring(0, 10);
      		sS = orignameS.substring(10, orignameS.length());
      	}
      	else fS = orignameS;
      	fS = fS.trim();
		sS = sS.trim();
      }
      catch (Exception parseorignameerr) { parseorignameerr.printStackTrace();
      	System.out.println("exception parseorignameerr is:  " + parseorignameerr.toString()); }

	  // grpI decides below whether cogroup gets the group value or null.
	  int grpI = Functions.atoi(group);

	  String statenameS = "";
	  // Without a state number, the local number padded to six digits is used as the state code,
	  // so "AB1" is looked up as "000AB1".
	  if (insstatenum.equals("") == true && localnum.equals("") == false) {
		  // if there is no state number, use the local number to look up the state name
	      insstatenum = format_course(localnum);
	      if (insstatenum.length() > 12) insstatenum = insstatenum.substring(0,12);
	  }

		if (insstatenum.equals("") == false) {
        	ResultSet stateRS = null;
  		  	PreparedStatement statePS = null;


  		  	try {
  		  		String stS = "select cocorstate from coursestate where cocode=?";
  		  		// The name is looked up per insert, and only the first matching row is used; no
  		  		// match leaves statenameS as "".
  		  		statePS = dlink.prepareStatement(stS, false);
  		  		statePS.setString(1, insstatenum);
  		  		stateRS = statePS.executeQuery();
  		  		if (stateRS != null) {
  		  	 	   	if (stateRS.first() == true) {
  		  				statenameS = stateRS.getString("cocorstate");
  		  	 	   	}
  		  		}
  		  	}
  		  	catch (Exception readstatecrsfile) {
  		  			readstatecrsfile.printStackTrace();
  		  			System.out.println("exception 'readstatecrsfile' is:  " + readstatecrsfile.toString());
  		  	}

	 	  	// If prepareStatement failed, statePS is null, and the NullPointerException from close
	 	  	// is swallowed like any close error.
	 	  	try {
	  		  	statePS.close();
	  	  	  	statePS = null;
	  	  	}
	  	   	catch (Exception closestatePS) { }
	  	   	try {
	 	   		stateRS.close();
	   	   	  	stateRS = null;
	   	 	}
	   	   	catch (Exception closestateRS) { }
		}


		if (statenameS == null) statenameS = "";
	  	statenameS = statenameS.trim();
	  	try { if (statenameS.length() > 70) statenameS = statenameS.substring(0,70);
	    }
	    catch (Exception parsestn) { }


		if (distnumS == null) distnumS = "";
		distnumS = distnumS.trim();
		if (fulllocnumS == null) fulllocnumS = "";
		fulllocnumS = fulllocnumS.trim();

  	  	// These values go into the SQL unescaped, so removeInvalid turns their quotes into
  	  	// backticks and their commas into spaces first.
  	  	corname = removeInvalid(corname);
	 	statenameS = removeInvalid(statenameS);
	 	honor = removeInvalid(honor);
	 	fS = removeInvalid(fS);
	 	sS = removeInvalid(sS);

	  	// NOW SEE IF NAME/GRADE IS UNIQUE, IF NOT, MAKE IT UNIQUE
	  	try {
	  	// For example, the first "ALGEBRA" with grade "88" stores "". The second finds "", treats
	  	// it as 0 and becomes "ALGEBRA1" with "1" stored. The third becomes "ALGEBRA2".
	  	if (existcoursesHM.size() > 0) {
	  		if (existcoursesHM.containsKey(corname + grade) == true) {

	  			String lastnumS = (String)existcoursesHM.get(corname + grade);
	  			if (lastnumS == null) lastnumS = "";
	  			lastnumS = lastnumS.trim();
	  			if (lastnumS.equals("")) lastnumS = "0";
	  			int nextnumI = Integer.parseInt(lastnumS);
	  			nextnumI = nextnumI + 1;
	  			String newnumS = String.valueOf(nextnumI);
	  			newnumS = newnumS.trim();
	  			String newnameS = corname + newnumS;
	  			newnameS = newnameS.trim();

	  			// NOW JUST BE SURE THE NEW NAME STAYS WITHIN 16 CHARACTERS
	  			if (newnameS.length() < 17) {
	  				existcoursesHM.put(corname + grade, newnumS);
	  				corname = newnameS;
	  			}
	  			else {
	  				System.out.println("********* FOUND DUPLICATE COURSE WHERE UNABLE TO MAKE UNIQUE B/C OF SIZE:  name = " + corname + ", grade = " + grade);
	  			}
	  		}
	  		else existcoursesHM.put(corname + grade, "");
	  	}
	  	else existcoursesHM.put(corname + grade, "");
	  	}
	  	catch (Exception texist) { texist.printStackTrace(); }


  try {
      // The values are concatenated into the SQL text. Local numbers, the state code and the
      // credit have their quotes doubled by escapeQuotes, while names and honor were cleaned by
      // removeInvalid.
      String insert = "insert into courses (coyear,cocorlocalnum,cocorcode,cocorlocal,cocredit,cocomm,cogdfrom,coschool,cosemesters,cogroup," + 
          "coprereq1, cocorstate, coperiods, cochar1, cochar2, cochar3, cochar8," +
		  "codistrict, cochar9) values ('" +
		  yearS + "','" + escapeQuotes(localnum) + "','" + escapeQuotes(insstatenum) + "','" + corname + "','" + escapeQuotes(credit) + "','" + honor + "','" + grade + "','" +
          school + "','" + semester + "'";

      // cogroup is written unquoted when the group parses above zero and as null otherwise.
      if (grpI > 0) {
	  	insert = insert + "," + group;
	  }
	  else insert = insert + ",null";

      // This value fills coprereq1; pull_courses always passes "", so it is null for every
      // converted row.
      if (insptyS.equals("")) insert = insert + ",null";
	  else insert = insert + ",'" + insptyS + "'";

      // After the state name, coperiods is always '1'. It is followed by the two name halves, the
      // original grade, the full local number, the district and fulllocnumS, in column order.
      insert = insert + ",'" + statenameS + "'" + ",'1'" + ",'" + fS + "','" + sS + "','" +
	  origgradeS + "','" + escapeQuotes(savelocnumS) + "'," + "'" + distnumS + "','" + escapeQuotes(fulllocnumS) + "'";

		insert = insert + ")";

      try {
            // A failed insert is printed and skipped; the uniqueness counter has already been
            // advanced for that name.
            dlink.execute(insert, false);
      }
	  catch (SQLException sqle) { sqle.printStackTrace();
      	System.out.println("error at insert_course " + sqle);
      }
	}
	catch (Exception instesterr) {
		instesterr.printStackTrace();
        System.out.println("exception instesterr is:  " + instesterr.toString()); }

  }

  // doubles single quotes so a value can sit inside a SQL string literal
  String escapeQuotes(String valueS) {
	  // For example, O'NEIL becomes O''NEIL; a null argument throws.
	  return valueS.replace("'", "''");
  }

/**
 * Loads the PostgreSQL driver class, then takes the connection from pams.Master and wraps it in
 * dlink; any failure is only printed and leaves dlink null.
 */
void get_Connection() {
  try {
   Class.forName("org.postgresql.Driver");

  String sourceURL = "jdbc:postgresql://192.168.1.252:5432/caddo";
  String strUser = "postgres";
  String strPassword = "CHANGE_ME";

  databaseConnection = pams.Master.getDRIVERCOConnection();
  dlink = new PCLDataLink(databaseConnection);

  String checkS = "select recnum from courses where coschool=? and cocorlocal=? and cogdfrom=? and cocredit = ? and cocomm=?";
 }
 catch(ClassNotFoundException cnfe) { cnfe.printStackTrace(); }
 catch(Exception exc) { exc.printStackTrace(); }
}

  /**
   * Walks every coursestate row from first() onward and skips rows with a blank code or name; a
   * repeated code keeps the last name read.
   */
  void createStatefileHMap() {
    try {
		ResultSet cRS = dlink.executeQuery("select cocode,cocorstate from coursestate", false);
		if (cRS != null) {
			if (cRS.first() == true) {
				do {
					String codeS = cRS.getString("cocode");
					String nameS = cRS.getString("cocorstate");

					if (codeS == null) codeS = "";
					codeS = codeS.trim();
			  	 	if (nameS == null) nameS = "";
			  	 	nameS = nameS.trim();

			  	 	if (codeS.equals("") == false && nameS.equals("") == false) {
			  	 		statecrsHM.put(codeS, nameS);
			  	 	}

				} while (cRS.next() == true);
			}
		}
		cRS = null;

  	}
  	catch (Exception getstfile) {
  		getstfile.printStackTrace();
      	getstfile.printStackTrace();
  	}
  }

  /**
   * Strips one leading quote, then one leading comma, then replaces the remaining quotes with
   * backticks and commas with spaces. For example, "'A,B'C" becomes "A,B'C" and then "A B`C". A
   * lone quote or a lone comma returns "", and a null argument throws.
   */
  String removeInvalid(String instrS) {
	  String rStr = instrS;
	  if (rStr.startsWith("'")) {
	  	if (rStr.length() <= 1) return "";
	  	else rStr = rStr.substring(1);
	  }
	  if (rStr.startsWith(",")) {
	  	if (rStr.length() <= 1) return "";
	  	else rStr = rStr.substring(1);
	  }
	  if (rStr.contains("'")) {
	  	do { rStr = rStr.substring(0, rStr.indexOf("'")) + "`" + rStr.substring(rStr.indexOf("'")+1);
	  	} while (rStr.contains("'"));
	  }
	  if (rStr.contains(",")) {
	  	do { rStr = rStr.substring(0, rStr.indexOf(",")) + " " + rStr.substring(rStr.indexOf(",")+1);
	  	} while (rStr.contains(","));
	  }
	  return rStr;
  }
}
