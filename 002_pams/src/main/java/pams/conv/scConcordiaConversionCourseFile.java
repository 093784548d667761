/*
 * Converts a fixed-width subject file of local courses into rows of the courses table, replacing
 * everything already in that table. The constructor runs each step in order: it opens the
 * connection, records the local host address, makes sure the course columns exist, loads state
 * course names into a map, and then calls pull_courses. pull_courses parses each line and expands
 * it into one row per grade, and each row goes through insert_course. insert_course uses two
 * pieces of shared state to skip exact duplicates and to add number suffixes to repeated names
 * within a grade.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scCourseUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

public class scConcordiaConversionCourseFile {
	
	private Connection databaseConnection = null;
	String parishFile = "";
	private PCLDataLink dlink;
	/**
	 * Map from trimmed state course code to state course name, filled by createStatefileHMap;
	 * pull_courses looks up six-digit codes made by format_course, so only keys stored in that
	 * form will match.
	 */
	HashMap statecrsHM = new HashMap();
	/**
	 * Key is course name plus grade; value is the last number suffix used for that pair, with ""
	 * meaning the name has been used once and has no suffix yet.
	 */
	HashMap existcoursesHM = new HashMap();
	/**
	 * Holds one concatenated key per inserted row (name, grade, credit, honor, state code, local
	 * number); insert_course returns without inserting when the key is already here.
	 */
	Vector existcrsCrHonV = new Vector(1,1);
		
	/**
	 * Written to every inserted row through the row vector and ends up in the codistrict column.
	 */
	String districtNumberS = "015";
	
	String parishFileName = "SUBJFILE.TXT";
	
	String filepathAndNameS = "/docs/Conversion/concordia/" + parishFileName;
		
	/**
	 * Bound as coyear on every insert; this is separate from the file year that pull_courses
	 * filters on.
	 */
	String yearS = "1011";
	
	/**
	 * Host address text bound as cocreateip; left as "" if the lookup fails.
	 */
	String logipS = "";
		
	public scConcordiaConversionCourseFile () {
		
		try {
		
		
		System.out.println("INSIDE OF scConcordiaConversionCourseFile version: 07.21.10.1");
		
		
		// Must run first, because dlink and databaseConnection are used by every later step.
		get_Connection();
		
		//
		// get local IP address
		//
		try { 
			InetAddress inetAddress = InetAddress.getLocalHost();  
			logipS = inetAddress.toString(); 
		} 
		catch ( Exception getlocip ) {
			getlocip.printStackTrace();
		}
		if ( logipS == null ) logipS = "";
		logipS = logipS.trim();
		
		//
		// make sure the new course fields exist
		//
		scCourseUtility cutil = new scCourseUtility();
		try {
			// Runs before any insert so the columns named in insert_course's SQL are present; a
			// failure is only printed and the conversion still goes on.
			cutil.addNewElements ( false, new PCLDataLink(databaseConnection), databaseConnection );
		}
		catch ( Exception altercourses ) {
			altercourses.printStackTrace();
		}
		cutil=null;
		
		//
		// get the state file into a hashmap
		//
		createStatefileHMap();
		
		//
		// make sure state file courses exist
		//
		if ( statecrsHM == null || statecrsHM.isEmpty() ) {
			// Only a warning: the conversion still runs, but state names come out blank, and so do
			// local names that were blank in the file.
			System.out.println("No state course records found, please create the state course file");
		}
		
		//
		// begin the conversion
		//
		pull_courses ();
		
	} catch (Exception e) {
		e.printStackTrace();
	}
		
	}
	
	public static void main (String[] args) {
		// The instance is not used after construction, since the constructor itself runs the whole
		// conversion.
		scConcordiaConversionCourseFile commaA = new scConcordiaConversionCourseFile();
	}

	
	/**
	 * Reads the subject file one fixed-width line at a time. Only lines whose first four
	 * characters are "2009" are used. For each such line it builds field values and passes one row
	 * vector per grade to insert_course. Before and after the work it prints the row count of
	 * courses.
	 */
	public void pull_courses () {
		
		String stateyearS = "";
		String statenum = "";
		String coursename = "";
		String credit = "";
		String localName = "";
		String stateName = "";
		String group = "";
		String honor = "";
		String school = "700";
		String semesters = "2";
		String ptyS = "";
		String fulllocnumS = "";
		String grade = "88";
		
		try {
			
			// Prints the count before the delete as a before/after check for the operator.
			ResultSet existRS = dlink.executeQuery("select count(1) as cnt from courses",false);
			String cntS = "0";
			if (existRS != null) {
				if (existRS.first()) {
					cntS = existRS.getString("cnt");
				}
			}
			try {
				existRS.close();
				existRS=null;
			}
			catch (Exception closers) {
			}

			if (cntS == null) cntS = "";
			cntS = cntS.trim();
			if (cntS.equals("")) cntS = "0";
			System.out.println("*********************");
			System.out.println("PREVIOUS COURSE CATALOG (courses) COUNT IS:  " + cntS);
			System.out.println("*********************");
			try {
				System.out.println("DELETING COURSES...");
				// Empties the table before the file check, so when the file is missing, courses is
				// left empty.
				dlink.executeUpdate("delete from courses",false);
			}
			catch (Exception trunc) {
				trunc.printStackTrace();
			}				
			
			int reccntrI = 0;
						
			File defaultParishFile = new File(filepathAndNameS);
			
			HashMap exiHM = new HashMap();
			
			if ( defaultParishFile.exists() ) {
			
				FileReader pinput = new FileReader(defaultParishFile);
				BufferedReader parish = new BufferedReader(pinput);
				
				try {
					// parishFile holds the current line; it is read once here and again at the end
					// of each loop pass, so the loop ends when readLine returns null.
					parishFile = parish.readLine();
				}
				catch (Exception gfile) {
					gfile.printStackTrace();
				}
				
				String useCode = "";
				
				String crsext = "";
				
				String honorelem = "";
				String topsS = "";
				float creF = 0.00F;
				
				String educlvl = "";
				
				Vector gdsV = null;
				
				Vector rowV = new Vector();
				String crsgdS = "";
			
				while (parishFile != null) {
				
					reccntrI++;
					
					// Every per-line value is reset so nothing carries over from the previous
					// line, even when this line is skipped or is too short for a field.
					useCode = "N";
										
					stateyearS = "";
					statenum = "";
					coursename = "";
					credit = "";
					localName = "";
					stateName = "";
					group = "";
					honor = "";
					school = "700";
					semesters = "2";
					ptyS = "";
					fulllocnumS = "";
					grade = "88";
					honorelem = "";
					topsS = "";
					creF = 0.00F;
					educlvl = "";
					crsext = "";
					
					//
					// year 
					//
					stateyearS = "";
					try {
						// Fields are fixed columns. If a line is shorter than a column, substring
						// throws, the catch leaves the field at "", and the line is still
						// processed.
						stateyearS = parishFile.substring(0,4);
					}
					catch (Exception exc) {
					}
					stateyearS = stateyearS.trim();
					if (stateyearS.equals("2009")) useCode = "Y";
					if (useCode.equals("Y")) {
					
						//
						//get state code
						//
						statenum = "";
						try {
							// Columns 4–10 hold the state code; format_course pads or cuts it to
							// six characters, e.g. "1234" becomes "001234", to match the map keys.
							statenum = parishFile.substring(4,10);
						}
						catch (Exception st) {
						}
						statenum = statenum.trim();
						// correct the structure
						if (!statenum.equals("")) {
							statenum = format_course(statenum);
						}
						
						
						crsext = "";
						try {
							// The two-character extension in columns 10–12 becomes the local
							// course number (row slot 0).
							crsext = parishFile.substring(10,12);
						}
						catch (Exception ext) {
						}
						crsext = crsext.trim();
						// correct the structure
						if (!statenum.equals("")) {
							statenum = format_course(statenum);
						}
						
						//find state code name in the state code hashmap
						stateName = "";
						try {
							// A code missing from the map gives null, which the next line turns
							// into "".
							stateName = (String) statecrsHM.get(statenum);
						}
						catch (Exception sname) {
						}
						
						if ( stateName == null ) stateName = "";
						stateName = stateName.trim();
						try {
							stateName = stateName.toUpperCase();
						}
						catch (Exception up) {
						}
						
						
						String tgrp = "";
						try {
							// The four-letter subject group in columns 12–16 is turned into a
							// digit "1"–"9" by format_group.
							tgrp = parishFile.substring(12,16);
						}
						catch (Exception grp) {
							grp.printStackTrace();
						}
						group = format_group(tgrp);
						
						educlvl = "";
						try {
							// The education level in columns 16–20 decides which grades the course
							// is expanded to further down.
							educlvl = parishFile.substring(16,20);
						}
						catch (Exception grp) {
							grp.printStackTrace();
						}
						
						//get local course name
						localName = "";
						try {
							// Local name from columns 80–95, at most 15 characters.
							localName = parishFile.substring(80,95);
						}
						catch (Exception lname) {
						}
						localName = localName.trim();
						try {
							localName = localName.toUpperCase();
						}
						catch (Exception up) {
						}
						
						//grab elementary honors
						honorelem = "";
						try {
							// A "Y" in column 388 adds H to the honor string later.
							honorelem = parishFile.substring(388,389);
						}
						catch (Exception geth) {
							geth.printStackTrace();
						}
						
						//grab credit
						credit = "";
						try {
							credit = parishFile.substring(425,427);
						}
						catch (Exception cr) {
						}
						credit = credit.trim();
						// The two credit digits take an implied decimal point after the first
						// digit: "05" becomes "0.5", "15" becomes "1.5", and a single "3" becomes
						// "3." and is then padded to "3.0".
						if (credit.equals("")) credit = "0.00";
						else if ( credit.startsWith("0") ) credit = "0." + credit.substring(1);
						else {
							credit = credit.substring(0,1) + "." + credit.substring(1);
							if ( credit.length() < 3 ) {
								while ( credit.length() < 3 ) {
									credit = credit + "0";
								}
							}
						}
						
						//grab honors codes
						String hon1S = "";
						String hon2S = "";
						String hon3S = "";
						String hon4S = "";
						String hon5S = "";
						try {
							// Up to five two-letter honor codes, four columns apart, starting at
							// column 432.
							hon1S = parishFile.substring(432,434);
						}
						catch (Exception hon) {
						}
						hon1S = hon1S.trim();
						try {
							hon2S = parishFile.substring(436,438);
						}
						catch (Exception hon) {
						}
						hon2S = hon2S.trim();
						try {
							hon3S = parishFile.substring(440,442);
						}
						catch (Exception hon) {
						}
						hon3S = hon3S.trim();
						try {
							hon4S = parishFile.substring(444,446);
						}
						catch (Exception hon) {
						}
						hon4S = hon4S.trim();
						try {
							hon5S = parishFile.substring(448,450);
						}
						catch (Exception hon) {
						}
						hon5S = hon5S.trim();
						
						//format honor codes to fit state honor codes
						String fhon1S = "";
						String fhon2S = "";
						String fhon3S = "";
						String fhon4S = "";
						String fhon5S = "";
						fhon1S = format_honor(hon1S);
						fhon2S = format_honor(hon2S);
						fhon3S = format_honor(hon3S);
						fhon4S = format_honor(hon4S);
						fhon5S = format_honor(hon5S);
						
						//build honor code
						honor = fhon1S;
						// Each honor code is added only if it is not already in the string. A code
						// mapped to "" is never added, because contains("") is true. Example: AP,
						// HR, RG, HR map to "4", "H", "", "H" and give "4H".
						if ( !honor.contains(fhon2S)) honor = honor + fhon2S;
						if ( !honor.contains(fhon3S)) honor = honor + fhon3S;
						if ( !honor.contains(fhon4S)) honor = honor + fhon4S;
						if ( !honor.contains(fhon5S)) honor = honor + fhon5S;
						
						//add honor code for elem honors
						if (honorelem.equals("Y")) {
							// H is added only when it is not already there, so an HR code plus the
							// elementary flag still gives a single H.
							if ( honor.indexOf("H",0) < 0) {
								honor = honor + "H";
							}
						}
						
						//add tops
						topsS = "";
						try {
							// A "Y" in column 427 adds T, again only once.
							topsS = parishFile.substring(427,428);
						}
						catch (Exception hon) {
						}
						topsS = topsS.trim();
						if (topsS.equals("Y")) {
							if ( honor.indexOf("T",0) < 0) {
								honor = honor + "T";
							}
						}
						
						// A credit strictly between 0 and 1 (e.g. "0.5") means one semester;
						// anything else, including zero or a value that cannot be parsed, keeps
						// two.
						semesters = "2";
						if (!credit.equals("")) {
							try {
								creF = Float.parseFloat(credit);
								if ( (creF > 0) && (creF < 1.0F) ) semesters = "1";
							}
							catch (Exception sem) {
							}
						}
						
						//use the state name if the local name is blank
						if (localName.equals("")) localName = stateName;
						
						// Names are cut to 16 and 70 characters. Sixteen is also the limit that
						// insert_course keeps when it adds a number suffix.
						if (localName.length() > 16) localName = localName.substring(0,16);
						if (stateName.length() > 70) stateName = stateName.substring(0,70);
						
						int createCntI = 1;
						
						gdsV = new Vector(1,1);
						
						// These whole-name checks come before the level checks and give a single
						// grade each: "00" for kindergarten and "-1" for pre-kindergarten.
						if (localName.equals("KINDERGARTEN")) {
							gdsV.addElement("00");
						}
						else if (localName.equals("PRE-KINDERGARTEN")) {
							gdsV.addElement("-1");
						}
						else {
							
							educlvl = educlvl.trim();
							// High-school courses get only the single grade "09" rather than a
							// range.
							if (educlvl.equals("HSCH")) {
								gdsV.addElement("09");
								
							} else {
								
								int lowI = 0;
								int highI = 9;
								// ELEM covers grades 0–5 and ELJR/JRHI cover 6–8. Any other level,
								// including blank, covers 0–9. Grades are zero-padded to two
								// digits, so ELEM gives six rows, "00" to "05".
								if (educlvl.equals("ELEM")) {
									lowI = 0;
									highI = 5;
								} else if ((educlvl.equals("ELJR")) || (educlvl.equals("JRHI"))) {
									lowI = 6;
									highI = 8;
								}
								
								for(int gI=lowI; gI<(highI + 1); gI++) {
									String tgdS = String.valueOf(gI);
									tgdS = tgdS.trim();
									if ( tgdS.length() < 2 ) {
										tgdS = "0" + tgdS;
									}
									gdsV.addElement( tgdS );
								}
								
							}
						}
						
						// One insert per grade, so one file line can become up to ten rows.
						for (int cI=0; cI<gdsV.size(); cI++) {
							
							crsgdS = gdsV.elementAt(cI).toString();
							
							if (crsgdS == null) crsgdS = "";
							crsgdS = crsgdS.trim();
							
							// insert_course reads these slots by position (0 local number, 1 name,
							// 2 state name, … 14 full local number), so the order here must match
							// its elementAt indexes. Slots 11 and 12 repeat the name and grade
							// because insert_course keeps them unchanged while it may rename slot
							// 1.
							rowV = new Vector(1,1);
							rowV.addElement(crsext);
							rowV.addElement(localName);
							rowV.addElement(stateName);
							rowV.addElement(credit);
							rowV.addElement(group);
							rowV.addElement(honor);
							rowV.addElement(crsgdS);
							rowV.addElement(school);
							rowV.addElement(semesters);
							rowV.addElement(ptyS);
							rowV.addElement(statenum);
							rowV.addElement(localName);
							rowV.addElement(crsgdS);
							rowV.addElement(districtNumberS);
							rowV.addElement(fulllocnumS);
							
							insert_course(rowV);
							
							rowV = null;
						}
		
					}	
					
					parishFile = parish.readLine();	
				
				}
				
				// The count query and printout run only when the file was found.
				System.out.println("CONCORDIA COURSE CONVERSION FOR GD 88 IS COMPLETE.");
				
				try {
					existRS = null;
					existRS = dlink.executeQuery("select count(1) as cnt from courses",false);
				}
				catch (Exception gcnt) {
					gcnt.printStackTrace();
				}
				cntS = "0";
				if (existRS != null) {
					if (existRS.first()) {
						cntS = existRS.getString("cnt");
					}
				}
				try {
					existRS.close();
					existRS=null;
				}
				catch (Exception closers) {
				}
	
				if (cntS == null) cntS = "";
				cntS = cntS.trim();
				if (cntS.equals("")) cntS = "0";
				System.out.println("*********************");
				System.out.println("NEW COURSE CATALOG (courses) COUNT AFTER CONVERSION IS:  " + cntS);
				System.out.println("*********************");
				
			}
			else {
				System.out.println();
				System.out.println("CONVERSION DID NOT FIND FILE: " + filepathAndNameS);
				System.out.println();	
			}	
		}
		catch (FileNotFoundException fnfe) {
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
	 * Maps a four-letter subject code to a group digit; any unlisted or blank code gives "9", so
	 * the result is always one of "1" to "9".
	 */
	public String format_group(String group) {
		
		if (group.equals("ENGL")) return "1";
		else if (group.equals("ESLN")) return "1";
		else if (group.equals("READ")) return "1";
		else if (group.equals("SPCH")) return "1";
		else if (group.equals("CSCI")) return "2";
		else if (group.equals("MATH")) return "3";
		else if (group.equals("SCHE")) return "4";
		else if (group.equals("SOCS")) return "4";
		else if (group.equals("AERO")) return "5";
		else if (group.equals("BIOL")) return "5";
		else if (group.equals("CHEM")) return "5";
		else if (group.equals("EASC")) return "5";
		else if (group.equals("GSCI")) return "5";
		else if (group.equals("HOCC")) return "5";
		else if (group.equals("PHYS")) return "5";
		else if (group.equals("SCIE")) return "5";
		else if (group.equals("HLPE")) return "6";
		else if (group.equals("FLAN")) return "7";
		else if (group.equals("INAR")) return "8";
		else if (group.equals("TECH")) return "8";
		else if (group.equals("TRIN")) return "8";
		else if (group.equals("AGRI")) return "8";
		else return "9";
	}
	
	/**
	 * Maps a two-letter honor code to its single-character form; RG, blank and unlisted codes give
	 * "", which is then left out of the honor string.
	 */
	private String format_honor(String honor) {
		if (honor.equals("RG")) return "";
		else if (honor.equals("TA")) return "5";
		else if (honor.equals("SE")) return "1";
		else if (honor.equals("GT")) return "3";
		else if (honor.equals("AP")) return "4";
		else if (honor.equals("HR")) return "H";
		else if (honor.equals("IB")) return "6";
		else if (honor.equals("DE")) return "D";
		else return "";
	}
	
	/**
	 * Left-pads with zeros, or cuts, to exactly six characters; null or blank input gives
	 * "000000".
	 */
	public String format_course(String coursenum) {
		
		if (coursenum == null) coursenum = "";
		coursenum = coursenum.trim();
		
		if (coursenum.length() > 6) {
			coursenum = coursenum.substring(0,6);
		} else if (coursenum.length() < 6) {
			for(int i=coursenum.length(); i<6; i++) {
				coursenum = "0" + coursenum;
			}
		}
		return coursenum;
	}
	
	/**
	 * Inserts one course row from a 15-slot vector built by pull_courses. It cleans the text
	 * fields and skips exact repeats. Then it makes the name unique within its grade and builds an
	 * INSERT whose placeholders depend on group and priority.
	 */
	public void insert_course(Vector courseV) {
		
		String localnum = courseV.elementAt(0).toString();
		if (localnum == null) localnum = "";
		localnum = localnum.trim();
		
		// The untruncated number is kept for cochar8, while cocorlocalnum gets at most six
		// characters.
		String savelocnumS = localnum;
		try {
			if (localnum.length() > 6) {
				localnum = localnum.substring(0,6);
			}
		}
		catch (Exception trunlocnumerr) {
		}
		
		String corname = courseV.elementAt(1).toString();
		String statenameS = courseV.elementAt(2).toString();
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
		
		// The original name is split after ten characters into cochar1 and cochar2, e.g. "INTRO TO
		// ALGEBRA" becomes "INTRO TO A" and "LGEBRA"; names of ten characters or fewer leave
		// cochar2 "".
		try {
			if (orignameS.length() > 10) {
				fS = orignameS.substring(0,10);
				sS = orignameS.substring(10,orignameS.length());
			}
			else {
				fS = orignameS;
			}
			fS = fS.trim();
			sS = sS.trim();
		}
		catch (Exception parseorignameerr) {
			parseorignameerr.printStackTrace();
			System.out.println("exception parseorignameerr is:  " + parseorignameerr.toString());
		}
		
		// A group that cannot be parsed falls back to 9; a value of 0 or less binds SQL null for
		// cogroup instead.
		int grpI = 9;
		try {
			grpI = Integer.parseInt(group);
		}
		catch (Exception pgrp) {
			grpI = 9;
		}
		
		if (statenameS == null) statenameS = "";
		statenameS = statenameS.trim();
		
		if (distnumS == null) distnumS = "";
		distnumS = distnumS.trim();
		
		if (fulllocnumS == null) fulllocnumS = "";
		fulllocnumS = fulllocnumS.trim();
		
		// Runs before the duplicate keys are built, so rows that differ only in quotes or commas
		// count as the same.
		corname = removeInvalid(corname);
		statenameS = removeInvalid(statenameS);
		honor = removeInvalid(honor);
		fS = removeInvalid(fS);
		sS = removeInvalid(sS);
		
		String newnumS = "";
		int nextnumI = 0;
		String newnameS = "";
		
		//
		// make sure the record is not a duplicate, if so just exit before insertion
		//
		try {
			// Checked and recorded before renaming, so the key uses the unsuffixed name, and an
			// identical later row is dropped even though the earlier one may have been stored
			// under a suffixed name.
			if ((existcrsCrHonV.size() > 0) && (existcrsCrHonV.contains( corname + grade + credit + honor + insstatenum + localnum ) )) return;
			existcrsCrHonV.addElement( corname + grade + credit + honor + insstatenum + localnum );
		}
		catch (Exception ch) {
			ch.printStackTrace();
		}
		
		
		//
		// if the course name already exists for this grade, append 1,2,3...etc. to make it unique
		//
		try {
				
			// First use of a name+grade stores "". The second gets suffix 1 ("ALGEBRA" becomes
			// "ALGEBRA1") and the third gets 2. A suffixed name of 17 characters or more is not
			// stored, and the row is inserted under the plain name after a printed warning.
			if (existcoursesHM.size() > 0) {
				if (existcoursesHM.containsKey(corname + grade)) {
					String lastnumS = (String)existcoursesHM.get(corname + grade);
					if ( lastnumS == null ) lastnumS = "";
					lastnumS = lastnumS.trim();
					if ( lastnumS.equals("") ) lastnumS = "0";
					nextnumI = Integer.parseInt(lastnumS) + 1;
					newnumS = String.valueOf(nextnumI);
					newnumS = newnumS.trim();
					newnameS = corname;
					newnameS = corname + newnumS;
					newnameS = newnameS.trim();
					if (newnameS.length() < 17) {
						existcoursesHM.put(corname + grade,newnumS);
						corname = newnameS;
					}
					else {
						System.out.println( "********* FOUND DUPLICATE COURSE WHERE UNABLE TO MAKE UNIQUE B/C OF SIZE:  name = " + corname + ", grade = " + grade );
					}
				}
				else {
					existcoursesHM.put(corname + grade,"");
				}
			}
			else {
				existcoursesHM.put(corname + grade,"");
			}
		}
		catch (Exception texist) {
			texist.printStackTrace();
		}
			
		try {
		
			// Builds the SQL around optional parts: cogroup and coprereq1 become a placeholder or
			// a literal null, and coperiods, cocreatedate, cocreatewho and cocreateprog are fixed
			// values. The bind calls below must follow the same order.
			String insert = "insert into courses (coyear,cocorlocalnum,cocorcode,cocorlocal,cocredit,cocomm,cogdfrom,coschool,cosemesters,cogroup,coprereq1, cocorstate, coperiods, cochar1, cochar2, cochar3, cochar8,codistrict, cochar9, cocreatedate,cocreatewho,cocreateip,cocreateprog) values (?,?,?,?,?,?,?,?,?";
			if (grpI > 0) insert = insert + ",?";
			else insert = insert + ",null";
			if ( insptyS.equals("") ) insert = insert + ",null";
			else insert = insert + ",?";
			insert = insert + ",?,'1'";
			insert = insert + ",?,?,?,?,?,?";
			insert = insert + ",current_date,'CONVERSION',?,'scConcordiaConversionCourseFile'";
			insert = insert + ")";
			
			try { 
				PreparedStatement insPS = databaseConnection.prepareStatement(insert);
				try {
					// p advances only on bound placeholders, so skipping the group or priority
					// bind keeps later values in line with the SQL.
					int p = 1;
					insPS.setString(p++, yearS);
					insPS.setString(p++, localnum);
					insPS.setString(p++, insstatenum);
					insPS.setString(p++, corname);
					insPS.setString(p++, credit);
					insPS.setString(p++, honor);
					insPS.setString(p++, grade);
					insPS.setString(p++, school);
					insPS.setString(p++, semester);
					if (grpI > 0) insPS.setInt(p++, grpI);
					if ( !insptyS.equals("") ) insPS.setString(p++, insptyS);
					insPS.setString(p++, statenameS);
					insPS.setString(p++, fS);
					insPS.setString(p++, sS);
					insPS.setString(p++, origgradeS);
					insPS.setString(p++, savelocnumS);
					insPS.setString(p++, distnumS);
					insPS.setString(p++, fulllocnumS);
					insPS.setString(p++, logipS);
					insPS.executeUpdate();
				}
				finally {
					// Closed in finally so a failed executeUpdate does not leave the statement
					// open; SQL errors are printed, and the conversion continues with the next
					// row.
					insPS.close();
				}
			}
			catch (SQLException sqle) {
				sqle.printStackTrace();
				System.out.println("error at insert_course " + sqle);
			}
		}
		catch (Exception instesterr) {
			instesterr.printStackTrace();
			System.out.println("exception instesterr is:  " + instesterr.toString());
		}
		
	}
	
	void get_Connection() {
		
		try {
			
			Class.forName("org.postgresql.Driver");
			
			String sourceURL = "jdbc:postgresql://192.168.1.126:5432/pams";
			String strUser = "postgres";
			String strPassword = "CHANGE_ME";
			
			// get a connection
			
			databaseConnection = pams.Master.getDRIVERCOConnection();
			// dlink wraps the same connection used for prepared inserts, so queries and inserts
			// share one session.
			dlink = new PCLDataLink ( databaseConnection );
			
String checkS = "select recnum from courses where coschool=? and cocorlocal=? and cogdfrom=? and cocredit = ? and cocomm=?";
			
		} catch (ClassNotFoundException cnfe) {
			cnfe.printStackTrace();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	}
	
	/**
	 * Loads every coursestate row that has both a non-blank code and a non-blank name into
	 * statecrsHM. A later row with the same code replaces the earlier name. A null result or no
	 * rows leaves the map empty.
	 */
	void createStatefileHMap () {
		
		try {
			
			String codeS = "";
			String nameS = "";
			ResultSet cRS = dlink.executeQuery( "select cocode,cocorstate from coursestate", false );

			if ( cRS != null ) {	
			
				if ( cRS.first() ) {
					
					while(true) {
						
						codeS = cRS.getString("cocode");
						nameS = cRS.getString("cocorstate");
						if ( codeS == null ) codeS = "";
						codeS = codeS.trim();
						if ( nameS == null ) nameS = "";
						nameS = nameS.trim();
						if (!codeS.equals("") && !nameS.equals("")) statecrsHM.put(codeS,nameS);
						// The loop starts from first() and stops when next() returns false, so
						// each row is read once.
						if (cRS.next() == false) break;
						
					}
					
				}
					
			}
			cRS = null;
			
		} catch (Exception getstfile) {
				getstfile.printStackTrace();
				getstfile.printStackTrace();
		}
		
	}
	
	/**
	 * Drops one leading quote and then one leading comma, turns each remaining quote into a
	 * backtick and each comma into a space. For example, "O'NEIL, J" becomes "O`NEIL  J". If
	 * stripping leaves nothing, the result is "".
	 */
	String removeInvalid ( String instrS ) {
		
		String rStr = instrS;
		
		if (rStr.startsWith("'")) {
			if (rStr.length() > 1) rStr = rStr.substring(1);
			else return "";
		}
		
		if (rStr.startsWith(",")) {
			if (rStr.length() > 1) rStr = rStr.substring(1);
			else return "";
		}
		
		if ( rStr.contains("'") ) {
			while (true) {
				// Each pass replaces the first quote left, and the loop ends once none remain; a
				// backtick is never turned back into a quote, so the loop always ends.
				rStr = rStr.substring(0,rStr.indexOf("'")) + "`" + rStr.substring(rStr.indexOf("'")+1);
				if (rStr.contains("'") == false) break;
			}
		}
		
		if ( rStr.contains(",") ) {
			while (true) {
				// The same one-at-a-time replacement for commas. It keeps the string length, so
				// two spaces can appear where a comma followed a space.
				rStr = rStr.substring(0,rStr.indexOf(",")) + " " + rStr.substring(rStr.indexOf(",")+1);
				if (rStr.contains(",") == false) break;
			}
		}
		
		return rStr;
		
	}

}
