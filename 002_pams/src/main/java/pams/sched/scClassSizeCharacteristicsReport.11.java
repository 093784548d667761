package pams.sched;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import pams.misc.DataLink;

/**
 * Report frame that counts classes by size range, either as summary counts per school type or as a
 * per-class detail list, depending on detailRptBool. The work runs on its own thread through
 * run().
 */
public class scClassSizeCharacteristicsReport extends JFrame implements Runnable {

	DataLink dl;
	Vector activityCoursesV;
	boolean detailRptBool;

	Thread myThread;

	String schoolYearS;
	String schoolDistrictS;
	String stugdFromS;
	String stugdToS;
	String asofdateS;
	String currSemeS;
	String selSchnumListS;

	JPanel processPanel;
	JPanel processPanel2;
	JLabel processLabel;
	JProgressBar pbar;

	//======================================================================

	@Override
	public void run() {

		String sselS;
		PreparedStatement sPS;
		ResultSet sRS;

		try {

			System.out.println();
			System.out.println("STARTING THE PROCESS");
			System.out.println();

			//--------------------------------------------------
			//make list(s) of school(s) -- by type
			HashMap schTypesHM = buildSchoolTypes();

			Vector tschoolsV = new Vector(1, 1);

			Set keysSet = schTypesHM.keySet();
			Iterator kIt = keysSet.iterator();

			String typeS = "";
			String tschnoS = "";

			System.out.println();
			System.out.println("HERE ARE THE SCHOOL TYPES:");

			for (int tI = 0; tI < keysSet.size(); tI++) {
				typeS = kIt.next().toString();
				if (typeS == null) {
					typeS = "";
				}
				typeS = typeS.trim();
				System.out.println("");
				System.out.println("SCHOOLS FOR TYPE [" + typeS + "]");
				Vector schoolsV = (Vector) schTypesHM.get(typeS);
				for (int tsI = 0; tsI < schoolsV.size(); tsI++) {
					tschnoS = schoolsV.elementAt(tsI).toString();
					if (tschnoS == null) {
						tschnoS = "";
					}
					tschnoS = tschnoS.trim();
					System.out.println(tschnoS);
				}
			}

			//--------------------------------------------------
			System.out.println();

			//========================================
			//make 'range' place holders
			//make summary count holders, used for totals
			//make detail record group holders

			//======================================
			//elementary range place holder(s)
			String e120S = "0";
			String e2126S = "0";
			String e2733S = "0";
			String e34plusS = "0";

			//======================================
			//elementary activity range place holder(s)
			String ea120S = "0";
			String ea2126S = "0";
			String ea2733S = "0";
			String ea34plusS = "0";

			//======================================
			//middle range place holder(s)
			String m120S = "0";
			String m2126S = "0";
			String m2733S = "0";
			String m34plusS = "0";

			//======================================
			//middle activity range place holder(s)
			String ma120S = "0";
			String ma2126S = "0";
			String ma2733S = "0";
			String ma34plusS = "0";

			//======================================
			//high range place holder(s)
			String h120S = "0";
			String h2126S = "0";
			String h2733S = "0";
			String h34plusS = "0";

			//======================================
			//high activity range place holder(s)
			String ha120S = "0";
			String ha2126S = "0";
			String ha2733S = "0";
			String ha34plusS = "0";

			//======================================
			//career range placeholder(s)
			String c120S = "0";
			String c2126S = "0";
			String c2733S = "0";
			String c34plusS = "0";

			//======================================
			//career activity range placeholder(s)
			String ca120S = "0";
			String ca2126S = "0";
			String ca2733S = "0";
			String ca34plusS = "0";

			//======================================
			//place hold the rangetypeS counts in a hashmap, based on type
			//elementary is type like [e], [ea]
			//middle is type like [m], [ma]
			//high is type like [h], [ha]
			//career is type like [c], [ca]
			HashMap schTypeRangeCountsHM = new HashMap();
			schTypeRangeCountsHM.put("e120", e120S);
			schTypeRangeCountsHM.put("e2126", e2126S);
			schTypeRangeCountsHM.put("e2733", e2733S);
			schTypeRangeCountsHM.put("e34plus", e34plusS);

			schTypeRangeCountsHM.put("ea120", ea120S);
			schTypeRangeCountsHM.put("ea2126", ea2126S);
			schTypeRangeCountsHM.put("ea2733", ea2733S);
			schTypeRangeCountsHM.put("ea34plus", ea34plusS);

			schTypeRangeCountsHM.put("m120", m120S);
			schTypeRangeCountsHM.put("m2126", m2126S);
			schTypeRangeCountsHM.put("m2733", m2733S);
			schTypeRangeCountsHM.put("m34plus", m34plusS);

			schTypeRangeCountsHM.put("ma120", ma120S);
			schTypeRangeCountsHM.put("ma2126", ma2126S);
			schTypeRangeCountsHM.put("ma2733", ma2733S);
			schTypeRangeCountsHM.put("ma34plus", ma34plusS);

			schTypeRangeCountsHM.put("h120", h120S);
			schTypeRangeCountsHM.put("h2126", h2126S);
			schTypeRangeCountsHM.put("h2733", h2733S);
			schTypeRangeCountsHM.put("h34plus", h34plusS);

			schTypeRangeCountsHM.put("ha120", ha120S);
			schTypeRangeCountsHM.put("ha2126", ha2126S);
			schTypeRangeCountsHM.put("ha2733", ha2733S);
			schTypeRangeCountsHM.put("ha34plus", ha34plusS);

			schTypeRangeCountsHM.put("c120", c120S);
			schTypeRangeCountsHM.put("c2126", c2126S);
			schTypeRangeCountsHM.put("c2733", c2733S);
			schTypeRangeCountsHM.put("c34plus", c34plusS);

			schTypeRangeCountsHM.put("ca120", ca120S);
			schTypeRangeCountsHM.put("ca2126", ca2126S);
			schTypeRangeCountsHM.put("ca2733", ca2733S);
			schTypeRangeCountsHM.put("ca34plus", ca34plusS);

			//======================================
			//total range placeholders
			//e = elementary
			//m = middle
			//h = high
			//a = activity course
			HashMap schTypeTotalCountsHM = new HashMap();
			String eTotalS = "0";
			String eaTotalS = "0";
			String mTotalS = "0";
			String maTotalS = "0";
			String hTotalS = "0";
			String haTotalS = "0";
			String cTotalS = "0";
			String caTotalS = "0";

			schTypeTotalCountsHM.put("e", eTotalS);
			schTypeTotalCountsHM.put("ea", eaTotalS);
			schTypeTotalCountsHM.put("m", mTotalS);
			schTypeTotalCountsHM.put("ma", maTotalS);
			schTypeTotalCountsHM.put("h", hTotalS);
			schTypeTotalCountsHM.put("ha", haTotalS);
			schTypeTotalCountsHM.put("c", cTotalS);
			schTypeTotalCountsHM.put("ca", caTotalS);

			//======================================
			//run the process
			showProcessingMsg();
			// The bar stays hidden until the row count is known and the processing loop starts.
			pbar.setVisible(false);

			try {
				processLabel.setText("Selecting master schedule records, please wait...");
				processPanel2.repaint();
				// Paints the panel directly so the new text shows while this thread keeps the
				// panel busy.
				processPanel.paint(processPanel.getGraphics());
			} catch (Exception upproginfoex1) {
				System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
				System.out.println("was trying to update the progress bar");
			}

			//--------------------------------------------------
			//build select string
			String rselS =
				"select distinct resection,recourse,regrade,reschool "
					+ "from resource "
					+ "where reyear=? "
					+ "and redistrict=? ";
			Vector selSchnumsV = new Vector(1, 1);
			if (detailRptBool == true) {
				selSchnumsV = splitSchoolList(selSchnumListS);
				String placeholdersS = "";
				for (int pI = 0; pI < selSchnumsV.size(); pI++) {
					if (pI > 0) {
						placeholdersS += ",";
					}
					placeholdersS += "?";
				}
				// Adds one placeholder per selected school, so a list of three schools gives
				// "in(?,?,?)". They are bound from index 3 on, after year and district.
				rselS += "and reschool in(" + placeholdersS + ")";
			}

			// In detail mode this follows the closing parenthesis directly; otherwise it follows
			// the trailing space of "redistrict=? ".
			rselS += "order by reschool,regrade,recourse";
			PreparedStatement rPS = dl.prepareStatement(rselS, false);
			rPS.setString(1, schoolYearS);
			rPS.setString(2, schoolDistrictS);
			for (int pI = 0; pI < selSchnumsV.size(); pI++) {
				// The index starts at 3 because placeholders 1 and 2 are the year and district.
				rPS.setString(3 + pI, selSchnumsV.elementAt(pI).toString());
			}

			//--------------------------------------------------
			//make the query
			ResultSet rRS = rPS.executeQuery();

			//--------------------------------------------------
			//get how many there is
			int ttlResoRecsI = 0;
			try {
				if (rRS != null) {
					// Moves to the last row to read the row count for the progress bar, then
					// first() rewinds. This needs a result set that can scroll backwards. If no
					// rows come back, the count stays 0.
					if (rRS.last()) {
						ttlResoRecsI = rRS.getRow();
					}
				}
				rRS.first();
			} catch (Exception getresocnt) {
				getresocnt.printStackTrace();
				System.out.println("exception getresocnt is:  " + getresocnt.toString());
			}

			//######################################
			//======================================
			//vectors to hold 'size range' group(s)
			//======================================
			//vectors to hold normal range(s): 1-20, 21-26, 27-33, 34 and up
			// n=normal
			Vector n120V = new Vector(1, 1);
			Vector n2126V = new Vector(1, 1);
			Vector n2733V = new Vector(1, 1);
			Vector n34plusV = new Vector(1, 1);

			//======================================
			//vectors to hold activity course range(s): 1-20, 21-26, 27-33, 34 and up
			// a=activity
			Vector a120V = new Vector(1, 1);
			Vector a2126V = new Vector(1, 1);
			Vector a2733V = new Vector(1, 1);
			Vector a34plusV = new Vector(1, 1);

			//======================================
			if (rRS != null && rRS.first()) {
				//---------------------------------
				try {
					processLabel.setText("Processing the master schedule records, please wait...");
					processPanel2.repaint();
					processPanel.paint(processPanel.getGraphics());
				} catch (Exception upproginfoex2) {
					System.out.println("exception upproginfoex2 is:  " + upproginfoex2);
					System.out.println("was trying to update the progress bar");
				}

				pbar.setVisible(true);
				pbar.setMaximum(ttlResoRecsI);

				int reccntrI = 0;

				System.out.println();
				System.out.println();
				System.out.println();
				System.out.println();
				System.out.println();
				System.out.println();

				//--------------------------------------------------
				do {

					//if the running thread is no longer available
					//(users choice) just leave the method
					if (myThread == null) {
						System.out.println("variable 'myThread' is null, 'returning out of loop' in run()...");
						return;
					}
					//------------------------------------------------------------

					//--------------------------------------------------
					//get basic information from resource
					reccntrI++;

					try {
						processLabel.setText(" On record " + reccntrI + " of " + ttlResoRecsI);
						processPanel2.repaint();
						pbar.setValue(reccntrI);
						processPanel.paint(processPanel.getGraphics());
						pbar.setStringPainted(true);
					} catch (Exception upproginfoex) {
						System.out.println("exception upproginfoex is:  " + upproginfoex);
						System.out.println("was trying to update the progress bar");
					}

					String sectS = rRS.getString("resection");
					// Each row is one distinct section, course, grade and school from resource.
					// The class size is worked out per row by the two count queries below.
					String courseS = rRS.getString("recourse");
					String gdS = rRS.getString("regrade");
					String schS = rRS.getString("reschool");

					if (sectS == null) {
						sectS = "";
					}
					sectS = sectS.trim();

					if (courseS == null) {
						courseS = "";
					}
					courseS = courseS.trim();

					if (gdS == null) {
						gdS = "";
					}
					gdS = gdS.trim();

					if (schS == null) {
						schS = "";
					}
					schS = schS.trim();

					//----------------------------------------------
					//get the class(s) size
					sselS =
						"select count(distinct scsidno) as cnt "
							+ "from schedprd,stu0001 "
							+ "where scyear=? "
							+ "and scdistrict=? "
							+ "and scschool=? "
							+ "and scgrdprd=? "
							+ "and scsec=? "
							+ "and styear=? "
							+ "and stdistrict=? "
							+ "and stschool=? "
							+ "and (to_number(stgrade,'00')>=? "
							+ "and to_number(stgrade,'00')<=?) "

							//only students enrolled as of the given date
							+ "and stsidno=scsidno "
							+ "and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) "
							+ "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) "
							+ "and (scchangestartdate is null or scchangestartdate <= to_date(?,'MM/DD/YYYY')) ";

					sPS = dl.prepareStatement(sselS, false);
					sPS.setString(1, schoolYearS);
					sPS.setString(2, schoolDistrictS);
					sPS.setString(3, schS);
					// The grade/period column is matched against currSemeS.
					sPS.setString(4, currSemeS);
					sPS.setString(5, sectS);
					sPS.setString(6, schoolYearS);
					sPS.setString(7, schoolDistrictS);
					sPS.setString(8, schS);
					// The grade bounds must be numeric strings. A NumberFormatException falls to
					// the outer catch, which shows the error dialog and ends the run.
					sPS.setInt(9, Integer.parseInt(stugdFromS));
					sPS.setInt(10, Integer.parseInt(stugdToS));
					// All as-of dates must be in MM/DD/YYYY form to match the to_date masks.
					sPS.setString(11, asofdateS);
					sPS.setString(12, asofdateS);
					sPS.setString(13, asofdateS);

					sRS = sPS.executeQuery();

					String schedcntS = "0";
					try {
						if (sRS != null && sRS.first()) {
							schedcntS = sRS.getString("cnt");
						}
					} catch (Exception getschedcnt) {
						getschedcnt.printStackTrace();
						System.out.println("exception getschedcnt is:  " + getschedcnt.toString());
					}

					if (schedcntS == null) {
						schedcntS = "";
					}
					schedcntS = schedcntS.trim();
					if (schedcntS.equals("")) {
						schedcntS = "0";
					}

					//----------------------------------------------
					//check the class changes
					sselS =
						"select count(distinct scsidno) as cnt "
							+ "from schedulechange,stu0001 "
							+ "where scyear=? "
							+ "and scdistrict=? "
							+ "and scschool=? "
							+ "and scgrdprd=? "
							+ "and scsec=? "
							+ "and styear=? "
							+ "and stdistrict=? "
							+ "and stschool=? "
							+ "and (to_number(stgrade,'00')>=? "
							+ "and to_number(stgrade,'00')<=?) "

							//only students enrolled as of the given date
							+ "and stsidno=scsidno "
							+ "and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) "
							+ "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) "
							+ "and (scchangestartdate is null or scchangestartdate <= to_date(?,'MM/DD/YYYY')) "
							+ "and (scchangedropdate is null or scchangedropdate>to_date(?,'MM/DD/YYYY')) ";

					sPS = dl.prepareStatement(sselS, false);

					sPS.setString(1, schoolYearS);
					sPS.setString(2, schoolDistrictS);
					sPS.setString(3, schS);
					sPS.setString(4, currSemeS);
					sPS.setString(5, sectS);
					sPS.setString(6, schoolYearS);
					sPS.setString(7, schoolDistrictS);
					sPS.setString(8, schS);
					sPS.setInt(9, Integer.parseInt(stugdFromS));
					sPS.setInt(10, Integer.parseInt(stugdToS));
					sPS.setString(11, asofdateS);
					sPS.setString(12, asofdateS);
					sPS.setString(13, asofdateS);
					sPS.setString(14, asofdateS);

					sRS = sPS.executeQuery();

					sPS = null;

					String changecntS = "0";
					try {
						if (sRS != null && sRS.first()) {
							changecntS = sRS.getString("cnt");
						}
					} catch (Exception getchangecnt) {
						getchangecnt.printStackTrace();
						System.out.println("exception getchangecnt is:  " + getchangecnt.toString());
					}

					if (changecntS == null) {
						changecntS = "";
					}
					changecntS = changecntS.trim();
					if (changecntS.equals("")) {
						changecntS = "0";
					}

					//if have students in the class, then keep doing it
					int classsizeI = Integer.parseInt(schedcntS) + Integer.parseInt(changecntS);
					// Sections with no students are left out of both reports.
					if (classsizeI >= 1) {
						//======================================
						//get the type - activity or normal
						//e,m,h,c or ea,ma,ha,ca
						//a school not found in any type is treated as "c"
						String schtypeS = getSchType(schS, schTypesHM);
						// getSchType already returns "c" when no type matches, so this fallback
						// repeats that rule.
						if (schtypeS == null) {
							schtypeS = "";
						}
						schtypeS = schtypeS.trim();
						if (schtypeS.equals("")) {
							schtypeS = "c";
						}

						//----------------------------------------
						//check the course for specifics
						String acrstestS = courseS + gdS;
						// Activity courses are keyed by course and grade joined with no separator.
						// When the key matches, the type gets an "a" suffix, as in "h" becoming
						// "ha".
						if (activityCoursesV.contains(acrstestS)) {
							schtypeS += "a";
						}

						//======================================
						//get the range for the class size
						String rangetypeS = "";
						try {
							// The ranges are 1-20, 21-26, 27-33 and 34 and up. For example, 20
							// gives "120", 26 gives "2126", 27 gives "2733" and 34 gives "34plus".
							if (classsizeI < 21) {
								rangetypeS = "120";
							} else {
								if (classsizeI < 27) {
									rangetypeS = "2126";
								} else {
									if (classsizeI < 34) {
										rangetypeS = "2733";
									} else {
										rangetypeS = "34plus";
									}
								}
							}
						} catch (Exception buildrangetype) {
							buildrangetype.printStackTrace();
							System.out.println("exception buildrangetype is:  " + buildrangetype.toString());
						}

						if (detailRptBool == false) {
							//----------------------------------
							//increment the count for this school type & range
							String schrangetypeS = schtypeS + rangetypeS;
							String currcntS = "0";

							if (schTypeRangeCountsHM.containsKey(schrangetypeS)) {
								currcntS = schTypeRangeCountsHM.get(schrangetypeS).toString();
								if (currcntS == null) {
									currcntS = "";
								}
								currcntS = currcntS.trim();
								if (currcntS.equals("")) {
									currcntS = "0";
								}

								// Counts are kept as strings in the map, so each step parses,
								// increments and stores the value back.
								int currcntI = Integer.parseInt(currcntS);
								currcntI++;
								currcntS = String.valueOf(currcntI);
								schTypeRangeCountsHM.put(schrangetypeS, currcntS);

								//----------------------------------
								//increment the count for this school type
								//we only do this when wanting the summary report
								if (schTypeTotalCountsHM.containsKey(schtypeS)) {
									String totalcntS = schTypeTotalCountsHM.get(schtypeS).toString();
									if (totalcntS == null) {
										totalcntS = "";
									}
									totalcntS = totalcntS.trim();
									int ttlcntI = Integer.parseInt(totalcntS);
									ttlcntI++;
									totalcntS = String.valueOf(ttlcntI);
									schTypeTotalCountsHM.put(schtypeS, totalcntS);
								}
							}
						} else {
							// we get the class size from the query and just
							// put it in the right vector

							//----------------------------------
							//make a vector to hold this record
							String csizeS = String.valueOf(classsizeI);
							if (csizeS == null) {
								csizeS = "";
							}
							csizeS = csizeS.trim();
							// classsizeI is at least 1 here, so this branch never empties the
							// size.
							if (csizeS.equals("0")) {
								csizeS = "";
							}
							Vector cV = new Vector(1, 1);
							cV.addElement(schS);
							cV.addElement(sectS);
							cV.addElement(csizeS);

							//----------------------------------
							//add the class record to
							//the appropriate vector
							if (classsizeI < 21) {
								// In detail mode, activity and normal classes go into separate
								// range vectors, and the school type itself is not kept.
								if (schtypeS.endsWith("a") == false) {
									n120V.addElement(cV);
								} else {
									a120V.addElement(cV);
								}
							} else {
								if (classsizeI < 27) {
									if (schtypeS.endsWith("a") == false) {
										n2126V.addElement(cV);
									} else {
										a2126V.addElement(cV);
									}
								} else {
									if (classsizeI < 34) {
										if (schtypeS.endsWith("a") == false) {
											n2733V.addElement(cV);
										} else {
											a2733V.addElement(cV);
										}
									} else {
										if (schtypeS.endsWith("a") == false) {
											n34plusV.addElement(cV);
										} else {
											a34plusV.addElement(cV);
										}
									}
								}
							}
							cV = null;
						}
					}
					//--------------------------------------------------
				} while (rRS.next());

				//--------------------------------------------------

				System.out.println();
				System.out.println();
				System.out.println();
				System.out.println();
				System.out.println();
				System.out.println();

			} else {
				// After this message the method still goes on and prints a report with all counts
				// at zero or all lists empty.
				JOptionPane.showMessageDialog(
					this,
					"No master schedule records were found for:\n\nYear:  " + schoolYearS + "\n" + "District:  " + schoolDistrictS,
					"NO MASTER SCHEDULE RECORDS FOUND",
					JOptionPane.INFORMATION_MESSAGE);
			}

			System.out.println();
			System.out.println();

			//######################################
			//======================================
			//list the schools of each group
			int vI = 0;
			// The order 0-7 is the four normal ranges, then the four activity ranges. This loop
			// only writes to the console.
			for (vI = 0; vI < 8; vI++) {
				Vector tmpV = new Vector(1, 1);
				switch (vI) {
					case (0) :
						{
							tmpV = n120V;
							System.out.println("n120V --> vI is:  " + vI);
							break;
						}
					case (1) :
						{
							tmpV = n2126V;
							System.out.println("n2126V --> vI is:  " + vI);
							break;
						}
					case (2) :
						{
							tmpV = n2733V;
							System.out.println("n2733V --> vI is:  " + vI);
							break;
						}
					case (3) :
						{
							tmpV = n34plusV;
							System.out.println("n34plusV --> vI is:  " + vI);
							break;
						}
					case (4) :
						{
							tmpV = a120V;
							System.out.println("a120V --> vI is:  " + vI);
							break;
						}
					case (5) :
						{
							tmpV = a2126V;
							System.out.println("a2126V --> vI is:  " + vI);
							break;
						}
					case (6) :
						{
							tmpV = a2733V;
							System.out.println("a2733V --> vI is:  " + vI);
							break;
						}
					case (7) :
						{
							tmpV = a34plusV;
							System.out.println("a34plusV --> vI is:  " + vI);
							break;
						}
				}

				for (int rI = 0; rI < tmpV.size(); rI++) {
					Vector rowV = (Vector) tmpV.elementAt(rI);

					String schS = rowV.elementAt(0).toString();
					if (schS == null) {
						schS = "";
					}
					schS = schS.trim();

					System.out.println("vI is:  " + vI + " ---> schS is:  " + schS);

				}
			}

			System.out.println();
			System.out.println();

			//##################################################################
			//======================================
			//print the report
			if (detailRptBool == false) {
				// The summary needs the type map to list which schools belong to each type.
				printSummaryReport(schTypeRangeCountsHM, schTypeTotalCountsHM, schTypesHM);
			} else {
				printDetailReport(n120V, n2126V, n2733V, n34plusV, a120V, a2126V, a2733V, a34plusV);
			}

			//##################################################################
			stopselection();

		} catch (Exception buildreport) {
			buildreport.printStackTrace();
			System.out.println("exception buildreport is:  " + buildreport.toString());
			JOptionPane.showMessageDialog(
				this,
				"Problem generating the report\n\nERROR:\n\n" + buildreport.toString(),
				"PROGRAM ERROR",
				JOptionPane.INFORMATION_MESSAGE);
		}
	}

	//======================================================================

	private Vector splitSchoolList(String inlistS) {
		// Turns a comma-separated school list into values for binding. Quotes around a value are
		// removed and doubled quotes are reduced to one, so "'01','0''2'" gives 01 and 0'2. A
		// school number that contains a comma would be split in two. A null list gives an empty
		// vector.
		Vector retV = new Vector(1, 1);
		if (inlistS == null) {
			return retV;
		}
		String[] partsA = inlistS.split(",");
		for (int pI = 0; pI < partsA.length; pI++) {
			String partS = partsA[pI].trim();
			if (partS.length() >= 2 && partS.startsWith("'") && partS.endsWith("'")) {
				partS = partS.substring(1, partS.length() - 1).replace("''", "'");
			}
			retV.addElement(partS);
		}
		return retV;
	}

	//======================================================================

	String getSchType(String inschnumS, HashMap inschTypesHM) {

		String returntypeS = "";

		try {

			Set keysSet = inschTypesHM.keySet();
			Iterator kIt = keysSet.iterator();

			String typeS = "";

			// The loop runs as many times as there are keys, so next() never runs past the end of
			// the iterator.
			for (int tI = 0; tI < keysSet.size(); tI++) {
				typeS = kIt.next().toString();
				if (typeS == null) {
					typeS = "";
				}
				typeS = typeS.trim();
				Vector schoolsV = (Vector) inschTypesHM.get(typeS);
				if (schoolsV.contains(inschnumS)) {
					returntypeS = typeS;
					break;
				}
			}
		} catch (Exception getschtype) {
			getschtype.printStackTrace();
			System.out.println("method: 'getSchType' - exception getschtype is:  " + getschtype.toString());
		}

		if (returntypeS == null) {
			returntypeS = "";
		}
		returntypeS = returntypeS.trim();
		if (returntypeS.equals("")) {
			returntypeS = "c";
		}

		return returntypeS;
	}
	//======================================================================

	String getSchoolsForType(HashMap inschTypesHM, String fetchTypeS) {

		//------------------------------------
		String retS = "";

		try {

			Vector tschoolsV = (Vector) inschTypesHM.get(fetchTypeS);

			if (tschoolsV != null && tschoolsV.size() > 0) {
				for (int tsI = 0; tsI < tschoolsV.size(); tsI++) {
					String mschS = tschoolsV.elementAt(tsI).toString();
					if (mschS == null) {
						mschS = "";
					}
					mschS = mschS.trim();
					if (mschS.equals("") == false) {
						if (retS.equals("")) {
							retS = mschS;
						} else {
							retS += "," + mschS;
						}
					}
				}
			}

		} catch (Exception getschools) {
			getschools.printStackTrace();
			System.out.println("in method 'getSchoolsForType', exception getschools is:  " + getschools.toString());
		}

		if (retS == null) {
			retS = "";
		}
		retS = retS.trim();

		return retS;
	}
	//======================================================================
}
