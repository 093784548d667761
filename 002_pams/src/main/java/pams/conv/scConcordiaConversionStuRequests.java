/*
 * Converts a comma-separated file of student course requests into rows of the schedprd table, then
 * rebuilds master schedule counts. The constructor opens the connection, builds the data link and
 * utility helper, and runs performInserts, which reads the file at path line by line. Before that
 * loop it loads two lookup maps: students by SSN from getStuInfo, and courses by code plus
 * extension from getCourseRecordsHMap. After that, each line costs only its delete and insert
 * statements. Fields curryrS and districtS supply the year and district for every lookup, delete
 * and insert, and most errors are printed and passed over so the run continues.
 */
package pams.conv;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.reMastEditorLogic;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

public class scConcordiaConversionStuRequests {

	/**
	 * Set by get_Connection; the data link, the utility helper and the master schedule logic all
	 * run over this one connection.
	 */
	Connection databaseConnection = null;
    PCLDataLink dlink = null;
    miscJPAMSUtils mutil = null;
    
	Vector lastsectsusedV = new Vector(1,1);

    /**
     * Holds the current input line; performInserts fills it with the first line and then replaces
     * it with each later line it reads.
     */
    StringBuffer scheduleimportFile = new StringBuffer();
    
    /**
     * School year and district written into every schedprd row and used to filter students,
     * deletes and the resource cleanup.
     */
    String curryrS = "1011";
    String districtS = "015";
    
    String startedtimeS = "";
    String outtimeS = "";
    String endtimeS = "";
    /**
     * Input file read by performInserts; if it does not exist the run prints a message and returns
     * without touching the database.
     */
    String path = "/docs/Conversion/lakeview/REQFILE";
    
	/**
	 * Order matters: get_Connection must run first because the data link and utility helper are
	 * built on databaseConnection, and performInserts needs both. A failure building either helper
	 * is printed and the run still goes on.
	 */
	public scConcordiaConversionStuRequests() {
		
		try {
		get_Connection();
		
		try {
			dlink = new PCLDataLink(databaseConnection);
		}
		catch(Exception setdl) {
			setdl.printStackTrace();
		}
		
		try {
			mutil = new miscJPAMSUtils(databaseConnection);
		}
		catch(Exception setmu) {
			setmu.printStackTrace();
		}
		
		performInserts();
		
		}
		catch(Exception schedconvertconsterr) {
			schedconvertconsterr.printStackTrace();
		}
		
	} //end of contructor
	
	/**
	 * Formats the current clock time with the time-only pattern, trims it, prints it in a banner
	 * and saves it as the start time when savestarttimeBool is true, else as the end time; at
	 * 2:05:09 PM, for example, outtimeS becomes "02:05 09 PM".
	 */
	void showcurrtime(boolean savestarttimeBool) {
		
		try {
			try {
				String dateformat = " EEE, MMM d, yyyy";
				String timeformat = " hh:mm ss aa ";
				outtimeS = "";
				SimpleDateFormat dateform = new SimpleDateFormat();
				GregorianCalendar realDate = null;
				realDate = new GregorianCalendar();
				dateform.applyPattern(timeformat);
				outtimeS = dateform.format(realDate.getTime());
				}
			catch(Exception settimeerr) {
				settimeerr.printStackTrace();
				} //end of catch settimeerr
			
			if( outtimeS == null ) {
				outtimeS = "";
				}
			
			outtimeS = outtimeS.trim();
			
			System.out.println("");
			System.out.println("====================================================");
			System.out.println("===== CURRENT TIME: 'outtimeS' IS:  " + outtimeS + "  =======");
			System.out.println("====================================================");
			System.out.println("");
			
			if( savestarttimeBool ) {
				startedtimeS = outtimeS;
				}
			else {
				endtimeS = outtimeS;
				} //end of type of if
		}
		catch(Exception showcurrtimeerr) {
			showcurrtimeerr.printStackTrace();
			} //end of catch showcurrtimeerr
		} //end of method showcurrtime
	
    /**
     * Drops the references held in the fields; after this call the year, district and buffers are
     * null, so performInserts or getStuInfo must not run again on this instance.
     */
    void closeAll() {

    	try {
    		System.out.println("in method closeAll of scConcordiaConversionStuRequests");
    		lastsectsusedV = null;
    		scheduleimportFile = null;
    		curryrS = null;
    		districtS = null;
    		startedtimeS = null;
    		outtimeS = null;
    		endtimeS = null;
    		}
    	catch(Exception closeallerr) {
    		closeallerr.printStackTrace();
    		} //end of close err
    	
    	} //end of method closeAll
	
	
	/**
	 * For each line, finds the student by SSN and checks up to fifteen course codes against the
	 * course map. It then replaces that student's rows for the year, district and school with new
	 * request rows. After the last line it reinitializes master schedule counts for all schools
	 * and removes resource rows whose four regp counts are all zero. Start and end times are
	 * printed around the run.
	 */
	void performInserts() {

		try {
			
			FileReader schedFR = null;
			BufferedReader schedBR = null;
			
			File defaultFile = null;
			
			try {
				
				showcurrtime(true);

				defaultFile = new File(path);
				
				if ( !defaultFile.exists() ) {
					System.out.println("Unable to find the LAKEVIEW request conversion file");
					System.out.println("  was looking for conversion file:  " + path);
					System.out.println("Unable to continue");
					return;
					} //end of if ! defaultFile.exists()
				
				schedFR = new FileReader(defaultFile);
				schedBR = new BufferedReader(schedFR);
				
				// Only the first line is read here; later lines are read at the bottom of the do
				// loop.
				scheduleimportFile = new StringBuffer();
				scheduleimportFile.append(schedBR.readLine());
				
				boolean norecsBool = false;
				
				String nulltest1S = "";
				
				// An empty first line makes substring throw, which is how the file is flagged as
				// having no records.
				try {
					nulltest1S = scheduleimportFile.substring(0,1);
					}
				catch(Exception testendoffile) {
					testendoffile.printStackTrace();
					System.out.println("exception testendoffile is:  " + testendoffile.toString());
					norecsBool = true;
					} //end of try/catch testendoffile
				
				if( !norecsBool ) {

					if( nulltest1S == null ) {
						nulltest1S = "";
						}
				
					nulltest1S = nulltest1S.trim();

					if( nulltest1S.equals("null") ) {
						norecsBool = true;
						} //end of if null
					
				}//end of if ! norecsBool
				
				// With no records, both readers are closed, close failures are ignored, and the
				// method returns before either lookup map is built.
				if( scheduleimportFile == null || scheduleimportFile.length() < 1 || norecsBool ) {

					defaultFile = null;
					
					try {
						schedFR.close();
						schedFR = null;
						}
					catch(Exception closeinput) {
						//ignore
						}
					
					try {
						schedBR.close();
						schedBR = null;
						}
					catch(Exception closeinput2) {
						//ignore
						}
					
					try {
						scheduleimportFile = null;
						}
					catch(Exception closescheduleimportFile) {
						//ignore
						}
					
					System.out.println("No records were found in conversion file:  " + path);
					return;
					
					} //end of if no records
				
				} //end of try/catch createdbasethreaderr
			catch(Exception createdbasethreaderr) {
				createdbasethreaderr.printStackTrace();
				System.out.println("in scConcordiaConversionStuRequests.java, exception 'createdbasethreaderr' is:  " + createdbasethreaderr.toString());
				} //end of try/catch
			
			int recNumI = 0;

			// Built once before the loop, mapping SSN to last, first and middle name, grade,
			// student ID and school, in that order.
			HashMap stuinfoHM = getStuInfo();
			
			boolean infoFoundBool = true;
			boolean insertmadeBool = false;
			
			String stussnS = "";
			String stusidnoS = "";
			String lnameS = "";
			String fnameS = "";
			String midnameS = "";
			String stugdS = "";
			String schedschnumS = "";
			String fileyrS = "";
			String scheddistS = districtS;
			String courseextS = "";
			String filegdS = "";
			String coursenameS = "";
			String coursegdS = "";
			
			// Eleven bound parameters; scchar9 is always the literal CONVERSION and scscheddate is
			// the database's current_date, so every converted row carries both markers.
			String insschedS = "insert into schedprd " +
			"(sccor,scgrade,scyear,scschool,scdistrict,scsidno,sclname,scfsname,scmidname,sccorcode,scschtype,scchar9,scscheddate) " +
			"values (?,?,?,?,?,?,?,?,?,?,?,'CONVERSION',current_date)";
			
			PreparedStatement inPS = null;
			
			try {
				// One prepared insert is reused for every request; if it cannot be prepared the
				// run returns before reading any line.
				inPS = dlink.prepareStatement(insschedS, false);
				}
			catch(Exception setprepstmterr) {
				setprepstmterr.printStackTrace();
				System.out.println("in thread to process the file and create the requests");
				return;
				} //end of prepstmt err
			
			StringUtil su = new StringUtil();
			
			Vector ssnsinsertedV = new Vector(1,1);
			
			// Course lookup keyed by scrubbed cocorcode followed by scrubbed cocorlocalnum; each
			// course code from the file is matched against this key.
			HashMap crsHM = getCourseRecordsHMap(su);
			
			// Runs once per input line until infoFoundBool turns false, either at end of file or
			// on a read error.
			do {

				recNumI++;

				System.out.println("Converting record:  " + recNumI);
								
				if( scheduleimportFile != null && !scheduleimportFile.equals("") ) {
				
					// All per-line values are reset so a field missing from this line never
					// carries the previous student's data.
					stussnS = "";
					stusidnoS = "";
					lnameS = "";
					fnameS = "";
					midnameS = "";
					stugdS = "";
					schedschnumS = "";
					fileyrS = "";
					scheddistS = districtS;
					courseextS = "";
					filegdS = "";
					coursenameS = "";
					coursegdS = "";
					
					// Expected layout: district, school number, SSN, one skipped field, grade,
					// then fifteen pairs of course code and skipped field. StringTokenizer drops
					// empty fields between commas, so an empty column shifts every later value one
					// place left.
					StringTokenizer stok = new StringTokenizer(scheduleimportFile.toString(),",");
					
					while( stok.hasMoreTokens() ) {

						// The district column is read and discarded; scheddistS always comes from
						// districtS.
						try { stok.nextToken(); } catch(Exception skipdist) { }  //School District
						
						try { schedschnumS = stok.nextToken(); } catch(Exception getschedssn) { getschedssn.printStackTrace(); }

						schedschnumS = schedschnumS.trim();
						schedschnumS = StringUtil.scrub(schedschnumS);
						if( schedschnumS.equals("") == false ) {  
							// School numbers are left-padded with zeros to three characters, so
							// "5" becomes "005".
							if( schedschnumS.length() < 3 ) {
								do {
									schedschnumS = "0" + schedschnumS;
									} while( schedschnumS.length() < 3 );
								}
							} //end of if sched num not blank
						

						try { stussnS = stok.nextToken(); } catch(Exception getschedssn) { getschedssn.printStackTrace(); }

						stussnS = stussnS.trim();
						stussnS = StringUtil.scrub(stussnS);

						// SSNs shorter than nine characters are left-padded with zeros, so
						// "12345678" becomes "012345678" and can match a nine-character key in
						// stuinfoHM.
						if( stussnS.length() < 9 ) {
							System.out.println("RECNUM:  " + recNumI + ", stussnS < 9:  " + stussnS + ", length:  " + stussnS.length());
							do {
								stussnS = "0" + stussnS;
								} while(stussnS.length() < 9);
							}
						
						try {
						
						Vector stuinfoV = new Vector(1,1);

						// Student data is read by position from the vector built in getStuInfo;
						// the sixth element, school, is not used here.
						if( stuinfoHM.containsKey(stussnS) ) {
							stuinfoV = (Vector)stuinfoHM.get(stussnS);
							if( stuinfoV == null ) {
								stuinfoV = new Vector(1,1);
								} //end of if stuinfoV null
							
							if( stuinfoV.size() > 0 ) {
								lnameS = stuinfoV.elementAt(0).toString();
								fnameS = stuinfoV.elementAt(1).toString();
								midnameS = stuinfoV.elementAt(2).toString();
								stugdS = stuinfoV.elementAt(3).toString();
								stusidnoS = stuinfoV.elementAt(4).toString();

								lnameS = StringUtil.scrub(lnameS);
								fnameS = StringUtil.scrub(fnameS);
								midnameS = StringUtil.scrub(midnameS);
								stugdS = StringUtil.scrub(stugdS);
								stusidnoS = StringUtil.scrub(stusidnoS);
								}//end of if stuinfoV size > 0
							
						}
						
						}
						catch(Exception getstud) {
							getstud.printStackTrace();
							} //end of try/catch getstud
		
						// One-digit grades get a leading zero, so "9" becomes "09".
						if( stugdS.equals("") == false ) {
							if( stugdS.length() < 2 ) {
								stugdS = "0" + stugdS;
								}
							}//end of if stugdS not blank
						
						// Without a school number, or without a student ID found for the SSN, the
						// rest of the line is abandoned and nothing is deleted or inserted for it.
						if( schedschnumS.equals("") || stusidnoS.equals("") ) {
							break;
							}
						
						// Skips the column between SSN and grade.
						try { stok.nextToken(); } catch(Exception skipdist) { }
						
						try { filegdS = stok.nextToken(); } catch(Exception skipdist) { }  //grade
					
						//use the grade from the file when the student record has none
						if( stugdS.equals("") ) {
							
							filegdS = StringUtil.scrub(filegdS);
							
							if( filegdS.equals("") == false ) {
								if( filegdS.length() < 2 ) {
									filegdS = "0" + filegdS;
									} //end of if length < 2
								} //end of if not blank
							
							stugdS = filegdS;
							
						} //end of if stugdS blank
						
						//see if there are any existing records to delete first
						try {
							// Clears every existing schedprd row for this student, year, district
							// and school before the new requests go in, so rerunning the file
							// replaces rows instead of adding duplicates; failures are ignored.
							PreparedStatement delPS = dlink.prepareStatement("delete from schedprd " +
									"where scyear=? and scdistrict=? and scschool=? and scsidno=?", false);
							delPS.setString(1,curryrS);
							delPS.setString(2,scheddistS);
							delPS.setString(3,schedschnumS);
							delPS.setString(4,stusidnoS);
							delPS.executeUpdate();
							delPS.close();
							}
						catch(Exception delold) {
							//ignore
						}
						
						// Fifteen course slots per line, with sI running from 1 through 15; when
						// no token is left for a slot, the exception from nextToken is printed and
						// the code stays empty.
						for( int sI=1;sI<16;sI++ ) {
						
							String statecodeS = "";
							
							try { statecodeS = stok.nextToken(); } catch(Exception getcode) { getcode.printStackTrace(); }
							
							statecodeS = StringUtil.scrub(statecodeS);
							
							// Codes are forced to exactly eight characters so they can match crsHM
							// keys. Short codes are left-padded with zeros, so "1234" becomes
							// "00001234" and an empty code becomes "00000000". Long codes keep
							// only their first eight characters.
							if( statecodeS.length() < 8 ) {
								do {
									statecodeS = "0" + statecodeS;
									} while( statecodeS.length() < 8 );
								} 
							else if( statecodeS.length() > 8 ) {
								try {
									statecodeS = statecodeS.substring(0,8);
									}
								catch(Exception truncstcd) {
									truncstcd.printStackTrace();
									} //end of try/catch truncstcd
								} //end of if length > 8
							
							// Skips the field that follows each course code.
							try { stok.nextToken(); } catch(Exception skipdist) { }
							
							// Student ID and school number go through mutil.trimData with limits
							// of 9 and 7 before being bound to the statements.
							stusidnoS = mutil.trimData(stusidnoS,9);
							schedschnumS = mutil.trimData(schedschnumS,7);
							
							// Grades above 12 become "-1"; a grade that is not a number has its
							// exception printed and is left as it is.
							try {
								if( stugdS.equals("") == false ) {
									if( Integer.parseInt(stugdS) > 12 ) {
										stugdS = "-1";
										}//end of if grade is greater than 12
									}//end of if stugd not blank
								}
							catch(Exception convgd) {
								convgd.printStackTrace();
								} //end of try/catch convgd
								
							// A code with no course master entry is reported and produces no row.
							if( crsHM.containsKey(statecodeS) ) {

								String truestcdS = statecodeS;
								
								if( truestcdS.length() > 12 ) {
									try {
										truestcdS = truestcdS.substring(0,12);
										}
									catch(Exception parsecd) {
										parsecd.printStackTrace();
										}
								}
								
								Vector crsinfoV = (Vector)crsHM.get(statecodeS);
								if( crsinfoV == null ) {
									crsinfoV = new Vector(1,1);
									} //end of if crsinfoV null
								
								
								// Element 0 is the local course name written to sccor, and element
								// 1 is the two-digit course grade written to scgrade, so the row
								// takes the course's grade rather than the student's.
								coursenameS = crsinfoV.elementAt(0).toString();
								coursenameS = StringUtil.scrub(coursenameS);
							
								coursegdS = crsinfoV.elementAt(1).toString();
								coursegdS = StringUtil.scrub(coursegdS);
							
								if( coursegdS.equals("") == false ) {
									if( coursegdS.length() < 2 ) {
										coursegdS = "0" + coursegdS;
										} //end of if coursegdS length < 2
									}//end of if coursegd not blank
								try {
									// Deletes any row for the same student and course so the
									// insert below leaves one row per course; a course listed
									// twice on one line also ends up stored once.
									PreparedStatement delPS = dlink.prepareStatement("delete from schedprd " +
											"where scyear=? and scdistrict=? and scschool=? and scsidno=? and sccor = ?", false);
									delPS.setString(1,curryrS);
									delPS.setString(2,scheddistS);
									delPS.setString(3,schedschnumS);
									delPS.setString(4,stusidnoS);
									delPS.setString(5,coursenameS);
									delPS.executeUpdate();
									delPS.close();
									}
								catch(Exception delold) {
									//ignore
									}
								
								try {

									inPS.setString(1,coursenameS);
									inPS.setString(2,coursegdS);
									inPS.setString(3,curryrS);
									inPS.setString(4,schedschnumS);
									inPS.setString(5,scheddistS);
									inPS.setString(6,stusidnoS);
									inPS.setString(7,lnameS);
									inPS.setString(8,fnameS);
									inPS.setString(9,midnameS);
									inPS.setString(10,truestcdS);
									// Every converted row gets scschtype "R".
									inPS.setString(11,"R");
									
									inPS.executeUpdate();
									
									// ssnsinsertedV keeps each SSN once, so its size is the number
									// of distinct students with at least one inserted request.
									insertmadeBool = true;
		
									if( ssnsinsertedV.contains(stussnS) == false ) {
										ssnsinsertedV.addElement(stussnS);
										} //end of if ! ssnsinsertedV.contains
									
									
								}
								catch(Exception insertnewrec) {
									
									System.out.println();
									System.out.println("FOUND ERROR IN FILE RECORD:  " + recNumI + ";  SEE BELOW FOR ERROR");
									System.out.println();
									insertnewrec.printStackTrace();
									System.out.println("exception insertnewrec is:  " + insertnewrec.toString());
									
									}
								} //end of if statecodeS exists
							else {
								System.out.println();
								System.out.println("NO COURSE MASTER FOUND for statecodeS:  " + statecodeS + ", stugdS:  " + stugdS);
								}
						
							} //end of schedule requests for loop

						} //end of while token
					
					infoFoundBool = true;
					
					scheduleimportFile = new StringBuffer();
					String nextlineS = null;

					try {
						// Blank lines are passed over. At end of file readLine returns null, which
						// ends the loop below.
						do {
							nextlineS = schedBR.readLine();
							} while( nextlineS != null && nextlineS.trim().length() < 1 );
						scheduleimportFile.append(nextlineS);
						}
					catch(Exception readnextline) {
						readnextline.printStackTrace();
						System.out.println("exception readnextline is:  " + readnextline);
						infoFoundBool = false;
						} //end of try/catch nextline
					
					// readLine returning null marks end of file, which ends the master loop once
					// the last line has been processed.
					if( nextlineS == null ) {
						infoFoundBool = false;
						} //end of file
					
					} //end of if record not null
				
				} while( infoFoundBool );
			//end of master while

			System.out.println("*******************");
			System.out.println("UPDATING THE MASTER SCHEDULE SEMESTER COUNTS FOR ALL SCHOOLS FOR LAKEVIEW");
			System.out.println("*******************");
			
            try {
            	
            	try {
            		
            		// After all inserts, counts are rebuilt through reMastEditorLogic for every
            		// school in the district for curryrS, using a new data link on the same
            		// connection.
            		reMastEditorLogic rlogic = new reMastEditorLogic(databaseConnection);
                    HashMap initHM = new HashMap();
                    initHM.put("year", curryrS);
                    initHM.put("district", districtS);
                    initHM.put("resourceDatabase", "resource");
                    initHM.put("section", "");
                    initHM.put("activeDate", "");
                    initHM.put("initAllSchoolsBool", true);
                    initHM.put("activeOnlyBool", false);
                    initHM.put("testRemoteBool", false);
                    initHM.put("school", "");
                    
                    rlogic.initializeCounts(initHM, new PCLDataLink(this.databaseConnection));
                    rlogic = null;
                    
                    // Resource rows for the year and district whose regp1 through regp4 are all
                    // zero are then deleted; this runs only if initializeCounts did not throw.
                    String delS = "delete from resource where reyear='" + curryrS + "' " +
                    "and redistrict='" + districtS + "' " +
                    "and regp1=0 and regp2=0 and regp3=0 and regp4=0";
            		dlink.executeUpdate(delS);

            	} //end of try/catch init
            	catch(Exception init) {
	            	init.printStackTrace();
	            	} //end of init catch
            	} //end of try catch initcnts
            catch(Exception initcnts) {
            	System.out.println("Problem initializing master schedule counts.\n\nException initcnts is:  " + initcnts.toString());
            	initcnts.printStackTrace();
            	} //end of try/catch init err
            
			// The number printed counts distinct SSNs, not inserted rows.
			if( insertmadeBool ) {
				System.out.println("NUMBER OF SSNs INSERTED:  " + ssnsinsertedV.size());
				}
			else {
				showcurrtime(false);
				System.out.println("Program did NOT insert any new student schedule records for year:  " + curryrS);
				} //end of type of no info found
				
			showcurrtime(false);
			
			return;
			
		} //end of try
		catch(Exception pins) {
			pins.printStackTrace();
			System.out.println("in method 'performInserts' of scConcordiaConversionStuRequests");
			System.out.println("PROBLEM FOUND WHILE PROCESSING THE LAKEVIEW FILE");
			return;
			} //end of catch pins
		} //end of method performInserts
	
	/**
	 * Loads every course and keeps only rows with a non-blank cogdfrom. Each key maps to a new
	 * two-element vector holding the scrubbed cocorlocal and the grade padded to two digits. When
	 * two rows share the same code plus extension, the later row wins. If the query fails,
	 * whatever was gathered so far is returned, possibly an empty map.
	 */
	HashMap getCourseRecordsHMap(StringUtil su) {
		
		HashMap crsesHM = new HashMap();
		
		try {

			String selS = "select cogdfrom,cocorlocal,cocorcode, cocorlocalnum,cocredit from courses";
			ResultSet cRS = dlink.executeQuery(selS, false);
			
			// When the query gives no rows the map stays empty.
			if( cRS != null && cRS.first() ) {
				
				String cgdS = "";
				String cornameS = "";
				String stcodeS = "";
				String extS = "";
				String credS = "";
				
				Vector tmpV = new Vector(1,1);
				
				do {

					cgdS = cRS.getString("cogdfrom");
					cornameS = cRS.getString("cocorlocal");
					stcodeS = cRS.getString("cocorcode");
					extS = cRS.getString("cocorlocalnum");
					credS = cRS.getString("cocredit");
					
					cgdS = StringUtil.scrub(cgdS);
					credS = StringUtil.scrub(credS);
					
					if( cgdS.equals("") == false ) {
												
						if( cgdS.length() < 2 ) {
							cgdS = "0" + cgdS;
							} //end of if cgdS length < 2
						
						cornameS = StringUtil.scrub(cornameS);
						stcodeS = StringUtil.scrub(stcodeS);
						extS = StringUtil.scrub(extS);
						
						tmpV = new Vector(1,1);
						tmpV.addElement(cornameS);
						tmpV.addElement(cgdS);
						
						// The key joins code and extension with no separator, so "1234" and "5678"
						// give "12345678", the form an eight-character course code from the file
						// must have to match.
						crsesHM.put(stcodeS + extS,(Vector)tmpV.clone());
						
						tmpV = null;
						
						} //end of if cgdS not blank
					
					} while( cRS.next() );
								
				}
			}
		catch(Exception getcrs) {
			getcrs.printStackTrace();
			} //end of catch getgcrs
		
		return crsesHM;
		
	} //end of method getCourseRecordsHMap
	
	/**
	 * Maps each trimmed SSN for curryrS and districtS to a vector holding last, first and middle
	 * name, grade padded to two digits, student ID and school, all trimmed with nulls turned into
	 * empty strings. Rows with a blank SSN or a blank student ID are left out. A later row with
	 * the same SSN replaces an earlier one. On a query error the map built so far is returned.
	 */
	HashMap getStuInfo() {
		
		HashMap retHM = new HashMap();
		
		try {
		
			String selS = "select distinct stssn,stlname,stfname,stmidname,stgrade,stsidno,stschool from stu0001 where styear=? and stdistrict=?";
			
			PreparedStatement sPS = dlink.prepareStatement(selS,false);
			
			sPS.setString(1,curryrS);
			sPS.setString(2,districtS);
			
			ResultSet sRS = sPS.executeQuery();
			
			if( sRS != null && sRS.first() ) {

				String stssnS = "";
				String lnameS = "";
				String fnameS = "";
				String midnameS = "";
				String gdS = "";
				String sidnoS = "";
				String schoolS = "";
				
				Vector stuinfoV = new Vector(1,1);
				
				do {
					stssnS = sRS.getString("stssn");
					lnameS = sRS.getString("stlname");
					fnameS = sRS.getString("stfname");
					midnameS = sRS.getString("stmidname");
					gdS = sRS.getString("stgrade");
					sidnoS = sRS.getString("stsidno");
					schoolS = sRS.getString("stschool");
					
					if( stssnS == null ) {
						stssnS = "";
					}
					stssnS = stssnS.trim();
					
					if( stssnS.equals("") == false ) {
						
						if( lnameS == null ) lnameS = "";
						lnameS = lnameS.trim();

						if( fnameS == null ) fnameS = "";
						fnameS = fnameS.trim();

						if( midnameS == null ) midnameS = "";
						midnameS = midnameS.trim();

						if( gdS == null ) gdS = "";
						gdS = gdS.trim();

						if( gdS.equals("") == false ) {
							if( gdS.length() < 2 ) {
								gdS = "0" + gdS;
								} //end of if gdS < 2 
							} //end of if not blank

						if( sidnoS == null ) sidnoS = "";
						sidnoS = sidnoS.trim();

						if( schoolS == null ) schoolS = "";
						schoolS = schoolS.trim();
						
						if( sidnoS.equals("") == false ) {
						
							stuinfoV = new Vector(1,1);
	
							stuinfoV.addElement(lnameS);
							stuinfoV.addElement(fnameS);
							stuinfoV.addElement(midnameS);
							stuinfoV.addElement(gdS);
							stuinfoV.addElement(sidnoS);
							stuinfoV.addElement(schoolS);
	
							retHM.put(stssnS,stuinfoV);
							
							} //end of if sidno not blank
						
						} //end of if stssn not blank
					
					} while( sRS.next() );
				
				stuinfoV = null;
				sRS = null;
						
				} //end of if sRS not null
			}
		catch(Exception stuinfo) {
			stuinfo.printStackTrace();
			} //end of try/catch stuinfo
		
		if( retHM == null ) {
			retHM = new HashMap();
			}
		
		return retHM;
		
	} //end of method getStuInfo
	
    /**
     * Strips one leading apostrophe, so "'abc" gives "abc" and a lone "'" gives an empty string;
     * other strings come back unchanged, and a null argument throws from startsWith.
     */
    String removeInvalid(String instrS) { 
        String rStr = "";
        rStr = instrS;
        if (rStr.startsWith("'")) {
            if (rStr.length() > 1) {
                rStr = rStr.substring(1);
                } //emd of rStr len
            else {
                rStr = "";
                return rStr;
                } //end of rStr 
            } //end of rStr startswith
        return rStr;
        } //end of method removeInvalid(

    /**
     * Loads the PostgreSQL JDBC driver class, then takes the connection from
     * pams.Master.getDRIVERCOConnection and wraps it in a data link. If anything throws, the error
     * is printed and databaseConnection may stay null, so later database steps fail inside their
     * own catches.
     */
    void get_Connection() {
        try {
            Class.forName("org.postgresql.Driver");
            String sourceURL = "jdbc:postgresql://192.168.1.252:5432/mlmlakeview";
            String strUser = "postgres";
            String strPassword = "DB_PASSWORD";
            
            databaseConnection = pams.Master.getDRIVERCOConnection();
            dlink = new PCLDataLink(databaseConnection);

            String checkS = "select recnum from courses where coschool=? and cocorlocal=? and cogdfrom=? and cocredit = ? and cocomm=?";
            } ////end of err
        catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
            } ////end of catch
        catch (Exception exc) {
            exc.printStackTrace();
            } ////end of catch
        } //end of method get_Connection

	/**
	 * Creating the object runs the whole conversion, because the constructor calls performInserts.
	 */
	public static void main(String[] args) {

		new scConcordiaConversionStuRequests();

	} //end of main


	/**
	 * Returns a fixed version label.
	 */
	String getVersion() {
		
		return "v01.01.14.1 MLM";
		
	} //end of method getVersion
	
	
} //end of class scConcordiaConversionStuRequests
