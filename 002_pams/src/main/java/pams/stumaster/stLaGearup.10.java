package pams.stumaster;
import PamsCoreLib.sched.scCourseUtility;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class stLaGearup extends JFrame implements TableColumnModelListener,
    TableModelListener, MouseListener, Runnable {
	
	private DataLink dlink = null;
	boolean debugBool;
	ResultSet swRS = null;
	boolean switchesreadBool = false;
	String dateTo = null, dateFrom = null;
	String userYearS = null;
	showDialog myDialog = null;
	
	/**
	 * Returns a map with "fsemStartdate" and "fsemEnddate" taken from the first record of type
	 * "03" whose district and school match and whose grade range holds the grade. The map stays
	 * empty when no record matches or the switches cannot be read.
	 */
	HashMap getSemOneDates(String districtS, String schoolS, String gradeS,
			String scheduletypeS) {
		/*
		 * finds the first semester start and end dates for the school and
		 * grade from the switches records
		 */
		HashMap rdatesHM = new HashMap();
		
		try {
			// Switches are read once and then reused, so later calls walk the same cached result
			// set from its first row.
			if (switchesreadBool == false)
				readswitches(getContentPane());
			if ((swRS != null) && (swRS.first())) {
				int stugdI = Functions.atoi(gradeS);
				
				do {
					String rectypeS = swRS.getString("swrectype");
					if (rectypeS == null)
						rectypeS = "";
					rectypeS = rectypeS.trim();
					
					if (rectypeS.equals("03")) {
						String swdistS = swRS.getString("swdistrict");
						
						if (swdistS == null)
							swdistS = "";
						swdistS = swdistS.trim();
						
						if (swdistS.equals(districtS)) {
							String swschS = swRS.getString("swschool");
							
							if (swschS == null)
								swschS = "";
							swschS = swschS.trim();
							
							if (swschS.equals(schoolS)) {
								String swgdfS = swRS.getString("swgpgdfrom");
								
								if (swgdfS == null)
									swgdfS = "";
								swgdfS = swgdfS.trim();
								
								// Inside a do-while, continue jumps to the while (swRS.next())
								// test, so a record with no grade bounds is skipped rather than
								// looped on.
								if (swgdfS.equals(""))
									continue;
								
								String swgdtS = swRS.getString("swgpgdthru");
								if (swgdtS == null)
									swgdtS = "";
								swgdtS = swgdtS.trim();
								
								if (swgdtS.equals(""))
									continue;
								
								try {
									int swgdfI = Functions.atoi(swgdfS);
									int swgdtI = Functions.atoi(swgdtS);
									
									// Both bounds are inclusive. With bounds 06 and 08, grades 6,
									// 7 and 8 match.
									if ((stugdI >= swgdfI)
											&& (stugdI <= swgdtI)) {
										String sdate1S = swRS
												.getString("swgp1fromdate");
										String edate1S = swRS
												.getString("swgp1thrudate");
										String sdate2S = swRS
												.getString("swgp2fromdate");
										String edate2S = swRS
												.getString("swgp2thrudate");
										String sdate3S = swRS
												.getString("swgp3fromdate");
										String edate3S = swRS
												.getString("swgp3thrudate");
										String sdate4S = swRS
												.getString("swgp4fromdate");
										String edate4S = swRS
												.getString("swgp4thrudate");
										
										if (sdate1S == null)
											sdate1S = "";
										sdate1S = sdate1S.trim();
										
										if (edate1S == null)
											edate1S = "";
										edate1S = edate1S.trim();
										
										if (sdate2S == null)
											sdate2S = "";
										sdate2S = sdate2S.trim();
										
										if (edate2S == null)
											edate2S = "";
										edate2S = edate2S.trim();
										
										if (sdate3S == null)
											sdate3S = "";
										sdate3S = sdate3S.trim();
										
										if (edate3S == null)
											edate3S = "";
										edate3S = edate3S.trim();
										
										if (sdate4S == null)
											sdate4S = "";
										sdate4S = sdate4S.trim();
										
										if (edate4S == null)
											edate4S = "";
										edate4S = edate4S.trim();
										
										// Semester one always starts at the period 1 start date.
										String s1sdateS = sdate1S; // start
																	// of
																	// period 1
										// end date depends on the schedule type
										String s1edateS = edate3S;
										
										// Type "8" ends semester one at the period 4 end date, and
										// type "6" at period 3. Every other type ends it at period
										// 2.
										if (scheduletypeS.equals("8"))
											s1edateS = edate4S;
										else if (!scheduletypeS.equals("6"))
											s1edateS = edate2S;
										
										if (!s1sdateS.equals(""))
											try {
												// Reorders yyyy-mm-dd into mm/dd/yyyy. A shorter
												// string throws, and the value is kept in its stored
												// form.
												s1sdateS = s1sdateS.substring(5,
														7)
														+ "/"
														+ s1sdateS.substring(8)
														+ "/"
														+ s1sdateS.substring(0,
																4);
											} catch (Exception fdate) {
												/*
												 * is a Date in 2001-12-19
												 * format!!
												 */
												fdate.printStackTrace();
											}
										else
											// fall back to the report dates
											s1sdateS = dateFrom;
										
										if (!s1edateS.equals(""))
											try {
												s1edateS = s1edateS.substring(5,
														7)
														+ "/"
														+ s1edateS.substring(8)
														+ "/"
														+ s1edateS.substring(0,
																4);
											} catch (Exception fdate) {
												/*
												 * is a Date in 2001-12-19
												 * format!!
												 */
												fdate.printStackTrace();
											}
										else
											// fall back to the report dates
											s1edateS = dateTo;
										
										rdatesHM.put("fsemStartdate", s1sdateS);
										rdatesHM.put("fsemEnddate", s1edateS);
										
										return rdatesHM;
									}
								} catch (Exception convswgds) {
									System.out
											.println("in method 'getschedtype', exception 'convswgds' is:  "
													+ convswgds.toString());
								}
								
							} // end school matched
						} // end district matched
					} // end record type is right
				} while (swRS.next());
			}
		} catch (Exception fsdates) {
			fsdates.printStackTrace();
		}
		
		return rdatesHM;
	}

	/**
	 * Builds a map from student id to a map of code to grade. The codes are state course codes,
	 * plus "advplace" and "interbacc" when the course's honor codes hit those lists. When the same
	 * code occurs in more than one grade, the last row read wins.
	 */
	HashMap getTScriptsForStu(String distS, HashMap activeCrsHM,
			HashMap inactiveCrsHM, Vector advplaceV, Vector interbaccV,
			String stusidnoS) {
		HashMap transHM = new HashMap();
		
		try {
			/*
			 * final transcript records without a failing mark for grades 6
			 * through 9
			 */
			String sqlS = "select distinct trsidno,trgrade,trcorcode,trcorlocal from transcpt where trdistrict=? and trsidno=? and trrectype = 'F' and trmark not like '%F%' and (trgrade is not null and trgrade <> '') and (to_number(trgrade,'00')>5 and to_number(trgrade,'00')<10) ";
			PreparedStatement tPS = dlink.prepareStatement(sqlS, false);
			tPS.setString(1, distS);
			tPS.setString(2, stusidnoS);
			System.out.println();
			
			ResultSet tRS = tPS.executeQuery();
			
			if ((tRS != null) && (tRS.first())) {
				do {
					String tsidnoS = tRS.getString("trsidno");
					String trgradeS = tRS.getString("trgrade");
					String trstcodeS = tRS.getString("trcorcode");
					String trcourseS = tRS.getString("trcorlocal");
					
					if (tsidnoS == null)
						tsidnoS = "";
					tsidnoS = tsidnoS.trim();
					
					if (!tsidnoS.equals("")) {
						if (trgradeS == null)
							trgradeS = "";
						trgradeS = trgradeS.trim();
						
						// Pads one-digit grades, so "7" becomes "07", to match the two-digit
						// grades used elsewhere.
						if ((!trgradeS.equals(""))
								&& (trgradeS.length() < 2))
							trgradeS = "0" + trgradeS;
						
						if (trstcodeS == null)
							trstcodeS = "";
						trstcodeS = trstcodeS.trim();
						
						if (trcourseS == null)
							trcourseS = "";
						trcourseS = trcourseS.trim();
						
						String crsstatecodeS = "";
						String honorS = "";
						
						try {
							Vector cinfoV = new Vector(1, 1);
							// The lookup key is the course local alone. It only matches course
							// maps built without the grade appended to the key.
							if (activeCrsHM.containsKey(trcourseS))
								cinfoV = (Vector) activeCrsHM.get(trcourseS);
							else if (inactiveCrsHM.containsKey(trcourseS))
								cinfoV = (Vector) inactiveCrsHM.get(trcourseS);
							
							if (cinfoV == null)
								cinfoV = new Vector(1, 1);
							
							// Course info vectors hold the state code at index 0 and the honor
							// codes at index 1, as built by getCourseInfoHM.
							if (cinfoV.size() > 0) {
								crsstatecodeS = cinfoV.elementAt(0).toString();
								honorS = cinfoV.elementAt(1).toString();
							}
							
							cinfoV = null;
						} catch (Exception getstcd) {
							getstcd.printStackTrace();
						}
						
						// A transcript row without its own state code falls back to the course
						// table's code.
						if (trstcodeS.equals(""))
							trstcodeS = crsstatecodeS;
						
						// A course may count as advanced placement and international baccalaureate
						// at once, and it also adds its state code.
						if (testVectorForCourseHonorCode(advplaceV, honorS))
							if (transHM.containsKey(tsidnoS)) {
								HashMap existCodesHM = (HashMap) transHM
										.get(tsidnoS);
								existCodesHM.put("advplace", trgradeS);
								transHM.put(tsidnoS, existCodesHM);
								
								existCodesHM = null;
							} else {
								HashMap codesHM = new HashMap();
								codesHM.put("advplace", trgradeS);
								transHM.put(tsidnoS, codesHM);
								
								codesHM = null;
							}
						
						if (testVectorForCourseHonorCode(interbaccV, honorS))
							if (transHM.containsKey(tsidnoS)) {
								HashMap existCodesHM = (HashMap) transHM
										.get(tsidnoS);
								existCodesHM.put("interbacc", trgradeS);
								transHM.put(tsidnoS, existCodesHM);
								
								existCodesHM = null;
							} else {
								HashMap codesHM = new HashMap();
								codesHM.put("interbacc", trgradeS);
								transHM.put(tsidnoS, codesHM);
								
								codesHM = null;
							}
						
						if ((!trstcodeS.equals("")) && (!trgradeS.equals(""))) {
							if (transHM.containsKey(tsidnoS)) {
								HashMap existCodesHM = (HashMap) transHM
										.get(tsidnoS);
								existCodesHM.put(trstcodeS, trgradeS);
								transHM.put(tsidnoS, existCodesHM);
								
								existCodesHM = null;
							} else {
								HashMap codesHM = new HashMap();
								codesHM.put(trstcodeS, trgradeS);
								transHM.put(tsidnoS, codesHM);
								
								codesHM = null;
							}
						}
					}
				} while (tRS.next());
			}
			
			tRS = null;
			tPS = null;
		} catch (Exception gett) {
			gett.printStackTrace();
		}
		
		return transHM;
	}

	/**
	 * Honor codes are one character each and are tested one at a time. With "AH", "A" is tried
	 * first, then "H". An empty code list or empty string gives false.
	 */
	boolean testVectorForCourseHonorCode(Vector testV, String honorcodesS) {
		boolean invecB = false;
		try {
			if (testV.size() > 0) {
				if (honorcodesS == null)
					honorcodesS = "";
				honorcodesS = honorcodesS.trim();
				
				while (!honorcodesS.equals("")) {
					String codeS = honorcodesS.substring(0, 1);
					
					if (testV.contains(codeS)) {
						invecB = true;
						break;
					}
					
					if (honorcodesS.length() > 1)
						honorcodesS = honorcodesS.substring(1);
					else
						honorcodesS = "";
				}
			}
		} catch (Exception thon) {
			thon.printStackTrace();
		}
		
		return invecB;
	}

	/**
	 * Maps each student id to the two-digit test types taken in the year. The type list is
	 * inserted into the SQL text as given, so it must already be a valid IN list.
	 */
	HashMap getStudentTestScores(String yearS, String allAppliedTypeListS,
			String districtS) {
		HashMap scoresHM = new HashMap();
		String qString = "SELECT distinct tstesttype, tssidno FROM TEST where tsyear=? and tsdistrict=? and tstesttype in ("
				+ allAppliedTypeListS + ") ";
		
		try {
			PreparedStatement pstmt = dlink.prepareStatement(qString, false);
			pstmt.setString(1, yearS);
			pstmt.setString(2, districtS);
			System.out.println(pstmt.toString());
			
			ResultSet rs = pstmt.executeQuery();
			
			if ((rs != null) && (rs.first())) {
				do {
					String tsidnoS = rs.getString("tssidno");
					String ttypeS = rs.getString("tstesttype");
					
					if (tsidnoS == null)
						tsidnoS = "";
					tsidnoS = tsidnoS.trim();
					
					if (ttypeS == null)
						ttypeS = "";
					ttypeS = ttypeS.trim();
					
					if ((!tsidnoS.equals(""))
							&& (!ttypeS.equals(""))) {
						// Pads a one-digit test type, so "5" becomes "05".
						if (ttypeS.length() < 2)
							ttypeS = "0" + ttypeS;
						
						// A student with several test types collects them all in one vector.
						if (scoresHM.containsKey(tsidnoS)) {
							Vector tV = (Vector) scoresHM.get(tsidnoS);
							tV.addElement(ttypeS);
							scoresHM.put(tsidnoS,
									(Vector) tV.clone());
							
							tV = null;
						} else {
							Vector tV = new Vector(1, 1);
							tV.addElement(ttypeS);
							scoresHM.put(tsidnoS,
									(Vector) tV.clone());
							
							tV = null;
						}
					}
				} while (rs.next());
			}
			
			try {
				rs.close();
				rs = null;
			} catch (Exception crs) {
			}
			try {
				pstmt.close();
				pstmt = null;
			} catch (Exception cst) {
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}
		
		return scoresHM;
	}

	/**
	 * True when any test code appears in the mandatory codes vector. An empty test vector gives
	 * false.
	 */
	boolean testCodeInVector(Vector mancodesV, Vector testcodesV) {
		boolean foundB = false;
		
		try {
			for (int sI = 0; sI < testcodesV.size(); sI++) {
				if (mancodesV.contains(testcodesV.elementAt(sI).toString())) {
					foundB = true;
					break;
				}
			}
		} catch (Exception tvec) {
			tvec.printStackTrace();
		}
		
		return foundB;
	}

	/**
	 * Maps each course local, or course local plus two-digit grade when addGdToKeyBool is true, to
	 * a vector of state code and honor codes. When keys repeat, the last row read wins.
	 */
	HashMap getCourseInfoHM(boolean activeB, String distS, String schS, boolean addGdToKeyBool) {
		HashMap retHM = new HashMap();
		
		try {
			scCourseUtility cutil = new scCourseUtility();
			String selS = cutil
					.buildUserDefinedQuery(schS, String.valueOf(activeB),
							"", distS, " distinct cocorlocal,cogdfrom,cocorcode,cocomm ", "");
			cutil = null;
			ResultSet cRS = dlink.executeQuery(selS, false);
			// blank course locals and grades are dropped below
			if ((cRS != null) && (cRS.first())) {
				do {
					String corS = cRS.getString("cocorlocal");
					String gdS = cRS.getString("cogdfrom");
					String stcodeS = cRS.getString("cocorcode");
					String honorS = cRS.getString("cocomm");
					
					if (corS == null)
						corS = "";
					corS = corS.trim();
					
					if (gdS == null)
						gdS = "";
					gdS = gdS.trim();
					
					if (stcodeS == null)
						stcodeS = "";
					stcodeS = stcodeS.trim(); // IS STATE CODE!!
					
					if (honorS == null)
						honorS = "";
					honorS = honorS.trim(); // one or more honor codes
					
					// Rows without a course local or a starting grade are left out of the map.
					if ((!corS.equals(""))
							&& (!gdS.equals(""))) {
						if (gdS.length() < 2)
							gdS = "0" + gdS;
						
						Vector cV = new Vector(1, 1);
						String keyS;
						
						cV.addElement(stcodeS);
						cV.addElement(honorS);
						
						// Appending the grade lets one course local hold separate info per grade.
						// For example, course "ENG1" in grade "9" becomes key "ENG109".
						if (addGdToKeyBool == true)
							keyS = corS + gdS;
						else
							keyS = corS;
						
						retHM.put(keyS, (Vector) cV.clone());
						cV = null;
					}
				} while (cRS.next());
			}
			
			cRS = null;
		} catch (Exception getcinfo) {
			getcinfo.printStackTrace();
		}
		
		return retHM;
	}

	/**
	 * Each non-blank manual line "KEY c1 c2" becomes key KEY with codes [c1, c2]. A line with only
	 * a key maps to an empty vector, and a repeated key keeps the last line.
	 */
	HashMap getCodesHMap(String indexS) {
		HashMap retHM = new HashMap();
		
		try {
			manualReader mr = new manualReader();
			Vector codesV = mr.getVector(indexS);
			if (codesV == null)
				codesV = new Vector(1, 1);
			
			if (codesV.size() > 0) {
				for (int cI = 0; cI < codesV.size(); cI++) {
					String lineS = codesV.elementAt(cI).toString();
					if (lineS == null)
						lineS = "";
					lineS = lineS.trim();
					if (!lineS.equals("")) {
						// split on spaces: first token is the key, rest are
						// codes
						StringTokenizer stok = new StringTokenizer(lineS, " ");
						int cntrI = 0;
						String keyS = "";
						Vector cdsV = new Vector(1, 1);
						
						while (stok.hasMoreTokens()) {
							if (++cntrI == 1)
								keyS = stok.nextToken();
							else
								cdsV.addElement(stok.nextToken());
						}
						
						retHM.put(keyS, (Vector) cdsV.clone());
						cdsV = null;
					}
				}
			}
		} catch (Exception getcds) {
			getcds.printStackTrace();
		}
		
		return retHM;
	}

	/**
	 * Returns the schedule rows ordered by student id, course and grade, or null when the query
	 * fails. userYearS must be set before the call.
	 */
	ResultSet getSchedules(String districtS, String schoolS) {
		ResultSet retRS = null;
		DisplayMessage dm = new DisplayMessage(
				"Selecting the student schedule records for district "
						+ districtS + ", school " + schoolS + ", please wait...");
		
		try {
			// table 'schedprd'
			String query = "select distinct scsidno,sccor,scgrade,scgrdprd,sccorcode,scstaffnum from schedprd where scyear=? and scdistrict=? and scschool=? and (scsec is not null and scsec <> '') order by scsidno,sccor,scgrade";
			PreparedStatement tmpPS = null;
			
			tmpPS = dlink.prepareStatement(query, false);
			tmpPS.setString(1, userYearS);
			tmpPS.setString(2, districtS);
			tmpPS.setString(3, schoolS);
			
			if (debugBool)
				System.out.println("query to get student schedules is:  "
						+ tmpPS.toString());
			
			retRS = tmpPS.executeQuery();
		} catch (Exception readscheds) {
			// On failure the wait message is closed before the error dialog opens, so the two do
			// not overlap.
			try {
				dm.setVisible(false);
				dm.dispose();
				dm = null;
			} catch (Exception closedm) {
			}
			
			readscheds.printStackTrace();
			myDialog = new showDialog(
					getContentPane(),
					"Problem reading the schedules for the annual report.\n\nERROR:\n\n"
							+ readscheds.toString(), true);
		}
		
		// Closes the wait message on the success path as well. A second close after the failure
		// path is absorbed by the catch.
		try {
			dm.setVisible(false);
			dm.dispose();
			dm = null;
		} catch (Exception closedm) {
		}
		
		return retRS;
	}

}
