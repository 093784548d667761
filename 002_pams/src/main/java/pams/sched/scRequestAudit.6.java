package pams.sched;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sched.scRequestAuditLogic;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.showDialog;

/**
 * Swing frame that audits student course requests against course records and the master schedule,
 * filling the per-category error vectors and the three total fields; run on a worker thread, a
 * null myThread means the audit was stopped.
 */
public class scRequestAudit extends JFrame implements Runnable {
	JTextField ttlstusTF;
	JTextField stusschedTF;
	JTextField stusunschedTF;
	DataLink dlink;
	PreparedStatement schedPS;
	public boolean inclopt3Bool;
	public boolean opt3onlyBool;
	showDialog myDialog;
	JFrame thisFrame;
	Vector coreGroupsV;
	String userYrS;
	String userSpedS;
	boolean firstRecBool;
	int stuRecCntI;
	int totalStuRecsI;
	int psI;
	int noHalfCrRequestsI;
	int obCntI;
	int duCntI;
	int singledupCntI;
	int trCntI;
	int unCntI;
	int ncCntI;
	int msCntI;
	int rtCntI;
	int ttlSchedRecsI;
	int gdlCntI;
	float grp1cntF;
	float grp2cntF;
	float grp3cntF;
	float grp4cntF;
	float grp5cntF;
	float grp6cntF;
	float grp7cntF;
	float grp8cntF;
	float grp9cntF;
	String stuSidnoS;
	String stuYrS;
	String stuDistS;
	String stuSchS;
	String stuLnameS;
	String stuFnameS;
	String stuGradeS;
	String schedSidnoS;
	String schedLnameS;
	String schedFnameS;
	String schedYrS;
	String schedDistS;
	String schedSchS;
	String manSchedS;
	String schedCourseNameS;
	String schedGdS;
	String schedGdPdS;
	String schedClsPrdS;
	String lastFnameS;
	String lastLnameS;
	String lastCourseNameS;
	String lastStuGradeS;
	String lastGradeS;
	String lastSidnoS;
	String lastRecnumS;
	String lastYearS;
	String lastDistS;
	String lastSchS;
	float ttlCrCoreCoursesF;
	float ttlCrAllCoursesF;
	float ttlCrElecCoursesF;
	float ttlCrTopsF;
	Vector obsCoursesV;
	Vector invalidCoursesV;
	Vector dupReqV;
	Vector msCoursesV;
	Vector rtCoursesV;
	Vector gdlCoursesV;
	boolean manSchedBool;
	Thread myThread;
	progress pBar;
	String optcodelistS;
	isInCodeStore inSpec;
	isInCodeStore inSpecO;

	/**
	 * Walks every student row, skips those excluded by the special ed / option 3 settings, checks
	 * each schedule request and accumulates credit totals; returns the vector built by
	 * storeStudent, or null when stopped or when the student set cannot be positioned.
	 */
	private Vector processStuRecords(ResultSet stuRS) {
		Vector auditV = null;
		Vector colsV = null;
		// stop() clears myThread, so a null thread here and inside the loop ends the audit without
		// producing results.
		if (myThread == null) {
			return null;
		}

		try {

			stuRecCntI = 0;
			ttlCrCoreCoursesF = 0;
			ttlCrAllCoursesF = 0;
			ttlCrElecCoursesF = 0;
			ttlCrTopsF = 0;

			firstRecBool = true;
			try {
				// The result set must be scrollable: first(), last() and getRow() are used to
				// count rows before the do-while walks them, and an empty set aborts here.
				if (stuRS == null || !stuRS.first()) {
					myDialog = new showDialog(getContentPane(),
							"Unable to process the student records found\nThe student records are no longer in memory.\n\n\nAudit aborted",
							true);
					stop();
					return null;
				}
			} catch (Exception gofirst) {
				gofirst.printStackTrace();
				myDialog = new showDialog(getContentPane(),
						"Unable to process the student records found\nAudit aborted", true);
				System.out.println("in 'processStuRecords', Exception gofirst is:  " + gofirst.toString());
				System.out.println("Unable to process the student records found, aborting the audit");
				stop();
				return null;
			}
			boolean mastschedfoundB = false;
			boolean mastschedErrBool = false;
			boolean reqteacherErrBool = false;
			boolean obsErrBool = false;
			boolean invalidCrsBool = false;
			boolean addRowBool = false;
			boolean gdlErrBool = false;
			PreparedStatement resoPS = null;
			String mastschedS = "select recourse, reteacher from resource where reyear=? and redistrict=? and reschool=? and recourse=? ";
			resoPS = dlink.prepareStatement(mastschedS, false);

			boolean newStudentBool = true;
			boolean stuMastErrBool = false;
			boolean stuFoundBool = false;
			boolean coursesErrBool = false;
			boolean noSchedRecsBool = false;
			boolean halfyrBool = false;

			float coCreditF = 0;
			float origCreditF = 0;
			String coCommS = "";
			String coGroupS = "";
			String coGradeS = "";
			String cosemestersS = "";
			String ttlCrCoreCoursesS = "";
			String ttlCrAllCoursesS = "";
			String ttlCrElecCoursesS = "";
			String ttlCrTopsS = "";
			String courseNameS = "";
			String lastNameS = "";
			String lastManSchedS = "";
			String halfYrS = "";
			String schedRecnumS = "";
			String schedTeaS = "";
			String schedScchar3S = "";
			String schedSecS = "";

			String schedSQL = "Select sclname, scfsname, scgrdprd, scclsprd,sccor, scgrade, scyear, scschtype, scschool, scsidno,"
					+ "scdistrict, schalfyear, scchar8, recnum, sctea, scstaffnum,scchar3, scsec, scchar5, scschtype from schedprd "
					+ "where scdistrict=? and scschool=? and scyear=? and scsidno=? ";
			// Because of the leading "scschtype <> 'A'", the other alternatives in this group only
			// add rows where that comparison is not true; a null scschtype never matches "= null",
			// so null-type rows are dropped.
			schedSQL += "and (scschtype <> 'A' or scschtype = 'R' or scschtype='P' or scschtype = 'Q' or scschtype = 'L' "
					+ "or scschtype = 'V' or scschtype = null or scschtype = '') ";
			schedSQL += "and (scchar8 <> 'AUTOS' or scchar8 is null or scchar8 = '') ";
			// Ordering by scchar5 keeps alternate requests with the same leading letter adjacent,
			// which the skip test inside the loop relies on.
			schedSQL += "order by scchar5,sccor";
			schedPS = dlink.prepareStatement(schedSQL, false);
			String coursesSQL = "";

			String currLnameS = "";
			String currFnameS = "";
			String currPercentS = "";
			int currPercentI = 0;

			int dupCntI = 0;
			totalStuRecsI = 0;
			boolean dupReqBool = false;

			try {
				// The row count taken here is decremented for every excluded student, so after the
				// loop the figure shown is the number of students actually audited.
				if (stuRS.last()) {
					totalStuRecsI = stuRS.getRow();
				}
			} catch (Exception ttlCntEx) {
				System.out.println("Exception ttlCntEx is:  " + ttlCntEx);
				System.out.println("Unable to get the total number of student records selected");
				totalStuRecsI = 0;
			}

			pBar = new progress(thisFrame, "Auditing  " + String.valueOf(totalStuRecsI) + "  student records for year:  "
					+ userYrS, totalStuRecsI, "0");
			pBar.setVisible(true);
			pBar.repaint();
			// Closing the progress window nulls the shared statement and stops the thread; the
			// loop sees the null thread on the next student.
			pBar.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					scRequestAudit.this.schedPS = null;
					scRequestAudit.this.stop();
				}
			});

			// The error vectors are instance fields shared across runs, so they are cleared before
			// each audit.
			invalidCoursesV.removeAllElements();
			obsCoursesV.removeAllElements();
			dupReqV.removeAllElements();
			msCoursesV.removeAllElements();
			rtCoursesV.removeAllElements();
			gdlCoursesV.removeAllElements();

			try {
				// Moves back to the first row after last() was used to count the set.
				stuRS.first();
			} catch (Exception ttlCntEx) {
				try {
					pBar.setVisible(false);
					pBar.dispose();
				} catch (Exception closeBarEx) {
					System.out.println("Exception closeBarEx is:  " + closeBarEx);
					System.out.println("Unable to programatically close the progress bar");
				}
				stop();
				return null;
			}
			Vector<String> stusidsV = new Vector<String>(1, 1);
			scRequestAuditLogic alogic = new scRequestAuditLogic();
			int withschedI = 0;
			int woutschedI = 0;
			// begin main do-while loop
			do {
				boolean use1 = true;
				boolean use2 = true;
				stuSidnoS = stuRS.getString("stsidno");
				if (stuSidnoS == null) {
					stuSidnoS = "";
				}
				stuSidnoS = stuSidnoS.trim();

				// skip the students excluded by the special ed / option 3 settings
				if (userSpedS.equals("True")) {
					if (!opt3onlyBool) {
						if (inclopt3Bool) {
							if (inSpec.isInCodeStore(stuSidnoS) || inSpecO.isInCodeStore(stuSidnoS)) {
								// Each continue still runs stuRS.next() in the do-while condition,
								// so skipping moves on to the next student.
								totalStuRecsI--;
								continue;
							}
						} else if (inSpec.isInCodeStore(stuSidnoS)) {
							totalStuRecsI--;
							continue;
						}
					} else if (inSpecO != null && !inSpecO.isInCodeStore(stuSidnoS)) {
						totalStuRecsI--;
						continue;
					}
				} else if (!optcodelistS.equals("")) {
					if (opt3onlyBool) {
						if (inSpecO != null && !inSpecO.isInCodeStore(stuSidnoS)) {
							totalStuRecsI--;
							continue;
						}
					} else if (!inclopt3Bool && inSpecO != null && inSpecO.isInCodeStore(stuSidnoS)) {
						totalStuRecsI--;
						continue;
					}
				}

				if (myThread == null) {
					return null;
				}
				stuRecCntI++;

				try {
					pBar.bar.setValue(stuRecCntI);
					pBar.label.setText("Current Record:  " + String.valueOf(stuRecCntI));
					pBar.repaint();
				} catch (Exception pbarEx) {
					System.out.println("Exception pbarEx is:  " + pbarEx);
					System.out.println("Unable to continually update the progress bar");
				}
				// withschedI counts each distinct student id once; it is decremented again below
				// when the student has no schedule rows, so woutschedI plus withschedI matches the
				// distinct students audited.
				if (!stusidsV.contains(stuSidnoS)) {
					withschedI++;
					stusidsV.addElement(stuSidnoS);
				}

				stuYrS = stuRS.getString("styear");
				if (stuYrS == null) {
					stuYrS = "";
				}
				stuYrS = stuYrS.trim();
				stuDistS = stuRS.getString("stdistrict");
				if (stuDistS == null) {
					stuDistS = "";
				}
				stuDistS = stuDistS.trim();
				stuSchS = stuRS.getString("stschool");
				if (stuSchS == null) {
					stuSchS = "";
				}
				stuSchS = stuSchS.trim();
				stuLnameS = stuRS.getString("stlname");
				if (stuLnameS == null) {
					stuLnameS = "";
				}
				stuLnameS = stuLnameS.trim();
				stuFnameS = stuRS.getString("stfname");
				if (stuFnameS == null) {
					stuFnameS = "";
				}
				stuFnameS = stuFnameS.trim();
				stuGradeS = stuRS.getString("stgrade");
				if (stuGradeS == null) {
					stuGradeS = "";
				}
				stuGradeS = stuGradeS.trim();

				// storeStudent is called with the current auditV for each student and once more
				// after the loop.
				auditV = storeStudent(auditV);

				// All per-student counters and credit totals are reset so nothing carries over
				// from the previous student.
				psI = 0;
				noHalfCrRequestsI = 0;
				obCntI = 0;
				duCntI = 0;
				singledupCntI = 0;
				trCntI = 0;
				unCntI = 0;
				ncCntI = 0;
				msCntI = 0;
				rtCntI = 0;
				gdlCntI = 0;
				grp1cntF = 0.0F;
				grp2cntF = 0.0F;
				grp3cntF = 0.0F;
				grp4cntF = 0.0F;
				grp5cntF = 0.0F;
				grp6cntF = 0.0F;
				grp7cntF = 0.0F;
				grp8cntF = 0.0F;
				grp9cntF = 0.0F;
				ttlCrCoreCoursesF = 0.0F;
				ttlCrAllCoursesF = 0.0F;
				ttlCrElecCoursesF = 0.0F;
				ttlCrTopsF = 0.0F;

				ResultSet schedRS = null;
				noSchedRecsBool = false;
				try {
					try {
						schedPS.setString(1, stuDistS);
						schedPS.setString(2, stuSchS);
						schedPS.setString(3, stuYrS);
						schedPS.setString(4, stuSidnoS);
						schedRS = schedPS.executeQuery();
					} catch (Exception schedQueryEx) {
						System.out.println("in 'processStuRecords', exception schedQueryEx is:  " + schedQueryEx);
						System.out.println("unable to get the student schedules");
						System.out.println("schedSQL is:  " + schedSQL);
						noSchedRecsBool = true;
					}
					try {
						// If the query failed, schedRS is null and first() throws; the catch marks
						// the student as having no schedule rows.
						if (!schedRS.first()) {
							noSchedRecsBool = true;
						}
					} catch (Exception sched1stEx) {
						noSchedRecsBool = true;
					}
				} catch (Exception buildRSEx) {
					noSchedRecsBool = true;
				}

				if (noSchedRecsBool) {
					woutschedI++;
					withschedI--;

				} else {

					trCntI = 0;
					ttlSchedRecsI = 0;
					boolean skipaltBool = false;
					String parentAlphaValS = "";
					Vector stucoursesV = new Vector(1, 1);
					Vector dupcrsesV = new Vector(1, 1);

					do {
						skipaltBool = false;
						obsErrBool = false;
						// alternate requests sharing the same leading letter are counted once
						String schedCourseNameAlternateS = schedRS.getString("scchar5");
						if (schedCourseNameAlternateS == null) {
							schedCourseNameAlternateS = "";
						}
						schedCourseNameAlternateS = schedCourseNameAlternateS.trim();
						// Example: scchar5 values "A1","A2","B1" give parent "A", skip "A2", then
						// switch to "B"; only the first request of each letter run is audited.
						if (!schedCourseNameAlternateS.equals("")) {
							if (parentAlphaValS.equals("")) {
								parentAlphaValS = schedCourseNameAlternateS.substring(0, 1);
							} else {
								String testaltS = schedCourseNameAlternateS.substring(0, 1);
								if (testaltS.equals(parentAlphaValS)) {
									skipaltBool = true;
								} else {
									parentAlphaValS = schedCourseNameAlternateS.substring(0, 1);
								}
							}
						}
						if (skipaltBool) {
							// continue still calls schedRS.next(), so skipped alternates are not
							// counted in ttlSchedRecsI.
							continue;
						}

						ttlSchedRecsI++;
						schedSidnoS = schedRS.getString("scsidno");
						if (schedSidnoS == null) {
							schedSidnoS = "";
						}
						schedSidnoS = schedSidnoS.trim();
						schedYrS = schedRS.getString("scyear");
						if (schedYrS == null) {
							schedYrS = "";
						}
						schedYrS = schedYrS.trim();
						schedDistS = schedRS.getString("scdistrict");
						if (schedDistS == null) {
							schedDistS = "";
						}
						schedDistS = schedDistS.trim();
						schedSchS = schedRS.getString("scschool");
						if (schedSchS == null) {
							schedSchS = "";
						}
						schedSchS = schedSchS.trim();
						schedLnameS = schedRS.getString("sclname");
						if (schedLnameS == null) {
							schedLnameS = "";
						}
						schedLnameS = schedLnameS.trim();
						schedFnameS = schedRS.getString("scfsname");
						if (schedFnameS == null) {
							schedFnameS = "";
						}
						schedFnameS = schedFnameS.trim();
						schedCourseNameS = schedRS.getString("sccor");
						if (schedCourseNameS == null) {
							schedCourseNameS = "";
						}
						schedCourseNameS = schedCourseNameS.trim();
						schedGdS = schedRS.getString("scgrade");
						if (schedGdS == null) {
							schedGdS = "";
						}
						schedGdS = schedGdS.trim();
						// This tests and flags if the
						// grade for the course is out of grade
						// level bounds
						try {
							// Below grade 9 the course grade must match the student grade exactly;
							// from grade 9 up any course grade 9 or higher is accepted.
							// Non-numeric grades throw and are only logged.
							if (!stuGradeS.equals("") && !schedGdS.equals("")) {

								int stugdI = Integer.parseInt(stuGradeS);
								int schedgdI = Integer.parseInt(schedGdS);
								if (stugdI < 9) {
									if (schedgdI != stugdI) {
										// gdlErrBool is not reset per course; it stays set until a
										// row is written to gdlCoursesV below.
										gdlErrBool = true;
										gdlCntI++;
									}
								} else {
									if (schedgdI < 9) {
										gdlErrBool = true;
										gdlCntI++;
									}
								}
							}
						} catch (Exception testgdlvl) {
							System.out.println("in method 'processStuRecords', exception testgdlvl is:  "
									+ testgdlvl.toString());
						}

						schedGdPdS = schedRS.getString("scgrdprd");
						if (schedGdPdS == null) {
							schedGdPdS = "";
						}
						schedGdPdS = schedGdPdS.trim();
						schedClsPrdS = schedRS.getString("scclsprd");
						if (schedClsPrdS == null) {
							schedClsPrdS = "";
						}
						schedClsPrdS = schedClsPrdS.trim();
						if (!schedGdPdS.equals("")) {
							manSchedS = "Yes";
						} else {
							manSchedS = "No";
						}
						halfYrS = schedRS.getString("schalfyear");
						if (halfYrS == null) {
							halfYrS = "";
						}
						halfYrS = halfYrS.trim();
						schedRecnumS = schedRS.getString("recnum");
						if (schedRecnumS == null) {
							schedRecnumS = "";
						}
						schedRecnumS = schedRecnumS.trim();

						schedTeaS = schedRS.getString("sctea");
						if (schedTeaS == null) {
							schedTeaS = "";
						}
						schedTeaS = schedTeaS.trim();
						schedScchar3S = schedRS.getString("scchar3");
						if (schedScchar3S == null) {
							schedScchar3S = "";
						}
						schedScchar3S = schedScchar3S.trim();
						schedSecS = schedRS.getString("scsec");
						if (schedSecS == null) {
							schedSecS = "";
						}
						schedSecS = schedSecS.trim();

						boolean reqestedTeaBool = false;
						// A teacher request is a scchar3 of "T" with a teacher named and no
						// section assigned; only those are checked against the master schedule
						// teachers.
						if (schedScchar3S.equals("T")) {
							if (!schedTeaS.equals("")) {
								if (schedSecS.equals("")) {
									reqestedTeaBool = true;
								}
							}
						}

						// Test for schedule records with no
						// grade periods tied to them
						int testgpI = 0;
						try {
							if (schedGdPdS == null) {
								schedGdPdS = "";
							}
							schedGdPdS = schedGdPdS.trim();
							if (!schedGdPdS.equals("")) {
								testgpI = Functions.atoi(schedGdPdS);
							}
						} catch (Exception convgp) {
							System.out.println("exception convgp is:  " + convgp);
						}
						boolean gpschedBool = true;
						// Only grade periods 1 to 4 count as scheduled; a missing period or class
						// period adds to the unscheduled count.
						if (testgpI < 1 || testgpI > 4) {
							gpschedBool = false;
						}
						if (schedClsPrdS.equals("") || !gpschedBool) {
							unCntI++;
						}

						// Current course is
						// a half year course
						halfyrBool = false;
						// By operator precedence this is (period set, not "0", and class period
						// empty or "UN") OR a non-empty schalfyear; either marks the course as a
						// half-year course.
						if (!schedGdPdS.equals("0") && !schedGdPdS.equals("")
								&& (schedClsPrdS.equals("") || schedClsPrdS.equals("UN")) || !halfYrS.equals("")) {
							halfyrBool = true;
						}

						addRowBool = false;
						boolean duplicatedCourseBool = false;
						// The first occurrence of a course is recorded; later occurrences are
						// flagged as duplicates, and singledupCntI counts each duplicated course
						// once per student.
						if (stucoursesV.contains(schedCourseNameS)) {
							duplicatedCourseBool = true;
							addRowBool = false;
							dupCntI++;
							if (!dupcrsesV.contains(schedCourseNameS)) {
								dupcrsesV.addElement(schedCourseNameS);
								singledupCntI++;
							}
						} else {
							stucoursesV.addElement(schedCourseNameS);
						}

						mastschedErrBool = false;
						// With manual scheduling on, courses are checked only while no duplicate
						// has been seen; dupCntI is not reset per student, so one duplicate stops
						// checks for later students too.
						if (!manSchedBool || manSchedBool && !addRowBool && dupCntI == 0) {
							trCntI++;
							// Assumed invalid until a matching course record is found; a failed
							// lookup leaves it set and adds to ncCntI.
							coursesErrBool = true;
							try {
								ResultSet coursesRS = getCourseRecords(schedCourseNameS, schedGdS, schedSchS,
										schedDistS);
								if (coursesRS != null) {
									if (coursesRS.first()) {
										coCreditF = coursesRS.getFloat("cocredit");
										origCreditF = coCreditF;
										coGroupS = coursesRS.getString("cogroup");
										if (coGroupS == null) {
											coGroupS = "";
										}
										coGroupS = coGroupS.trim();
										cosemestersS = coursesRS.getString("cosemesters");
										if (cosemestersS == null) {
											cosemestersS = "";
										}
										cosemestersS = cosemestersS.trim();

										coursesErrBool = false;
										coCommS = coursesRS.getString("cocomm");
										if (coCommS == null) {
											coCommS = "";
										}
										coCommS = coCommS.trim();

										// An obsolete ('O') course is not an error when
										// another matching course record is not obsolete;
										// that record's credit and group are used instead.
										if (coCommS.indexOf("O", 0) > -1) {
											obsErrBool = true;
											obCntI++;
											try {
												// Looks through the remaining course records for one
												// without 'O'; the first such record supplies
												// credit, group and semesters and cancels the
												// obsolete count for this course.
												if (coursesRS.next()) {
													do {
														String tcoCommS = coursesRS.getString("cocomm");
														if (tcoCommS == null) {
															tcoCommS = "";
														}
														tcoCommS = tcoCommS.trim();
														if (tcoCommS.indexOf("O", 0) < 0) {
															coCreditF = coursesRS.getFloat("cocredit");
															origCreditF = coCreditF;
															coGroupS = coursesRS.getString("cogroup");
															if (coGroupS == null) {
																coGroupS = "";
															}
															coGroupS = coGroupS.trim();
															cosemestersS = coursesRS.getString("cosemesters");
															if (cosemestersS == null) {
																cosemestersS = "";
															}
															cosemestersS = cosemestersS.trim();

															obsErrBool = false;
															obCntI--;
															if (obCntI < 0) {
																obCntI = 0;
															}
															break;
														}

													} while (coursesRS.next());
												}
											} catch (Exception testhonor) {
												testhonor.printStackTrace();
											}
										}
									}
								}
							} catch (Exception courEx) {
							}
							if (!coursesErrBool) {

								// Half-year courses take half the course credit, e.g. 1.0 becomes
								// 0.5.
								if (halfyrBool) {
									coCreditF = coCreditF * 0.5f;
								} else {
									try {
										// With a section, credit is prorated by the student's rows
										// in that section. Example: credit 1.0 over 2 semesters
										// with 1 matching row gives 0.5. A cosemesters value of 0
										// would divide by zero into an infinite or NaN credit.
										if (!schedSecS.equals("")) {
											// count the student's schedule records in this section
											String schedS = "select count(recnum) as cnt from schedprd where "
													+ "scyear=? and scdistrict=? and scschool=? and scsidno=? and scsec=?";
											PreparedStatement schedPS = dlink.prepareStatement(schedS, false);
											schedPS.setString(1, stuYrS);
											schedPS.setString(2, stuDistS);
											schedPS.setString(3, stuSchS);
											schedPS.setString(4, stuSidnoS);
											schedPS.setString(5, schedSecS);
											ResultSet schedsemRS = schedPS.executeQuery();
											int numsemI = 0; // #semesters per
																// course
											int schedsemeI = 0;
											if (schedsemRS != null) {
												if (schedsemRS.first()) {
													String numsemS = schedsemRS.getString("cnt");
													if (numsemS == null) {
														numsemS = "";
													}
													numsemS = numsemS.trim();
													if (numsemS.equals("")) {
														numsemS = "0";
													}
													schedsemeI = Integer.parseInt(numsemS);
												}
											}
											schedsemRS = null;

											if (!cosemestersS.equals("")) {
												numsemI = Functions.atoi(cosemestersS);
											} else {
												// Without a semesters value it is derived from
												// credit: under 1 is one semester, 1 is two, 1.5 is
												// three, 2 is four, anything else two.
												if (coCreditF < 1) {
													numsemI = 1;
												} else if (coCreditF == 1) {
													numsemI = 2;
												} else if (coCreditF == 1.5f) {
													numsemI = 3;
												} else if (coCreditF == 2) {
													numsemI = 4;
												} else {
													numsemI = 2;
												}
											}
											coCreditF = (origCreditF / numsemI) * schedsemeI;
										} else {
											if (!halfYrS.equals("")) {
												coCreditF = coCreditF * 0.5f;
											}
										}
									} catch (Exception computesemehalfyrcr) {
										System.out.println(
												"in method 'computecrscreditfloatval', exception computesemehalfyrcr is:  "
														+ computesemehalfyrcr.toString());
										computesemehalfyrcr.printStackTrace();
									}
								}

								// Credit is formatted before being added to any total, so every
								// group and aggregate sum uses the same rounded value.
								coCreditF = alogic.formatCreditFloat(coCreditF);
								if (coGroupS.equals("1")) {
									grp1cntF += coCreditF;
								} else if (coGroupS.equals("2")) {
									grp2cntF += coCreditF;
								} else if (coGroupS.equals("3")) {
									grp3cntF += coCreditF;
								} else if (coGroupS.equals("4")) {
									grp4cntF += coCreditF;
								} else if (coGroupS.equals("5")) {
									grp5cntF += coCreditF;
								} else if (coGroupS.equals("6")) {
									grp6cntF += coCreditF;
								} else if (coGroupS.equals("7")) {
									grp7cntF += coCreditF;
								} else if (coGroupS.equals("8")) {
									grp8cntF += coCreditF;
								} else if (coGroupS.equals("9")) {
									grp9cntF += coCreditF;
								}

								// add the credit to the core total when the group is a core group
								if (coreGroupsV.size() > 0 && !coGroupS.equals("")) {
									int nextNdexI = -1;
									boolean notFound = true;
									String tmpGrpS = "";
									do {
										nextNdexI++;
										if (nextNdexI > coreGroupsV.size() - 1) {
											notFound = false;
										} else {
											tmpGrpS = coreGroupsV.elementAt(nextNdexI).toString();
											if (tmpGrpS == null) {
												tmpGrpS = "";
											}
											tmpGrpS = tmpGrpS.trim();
											if (coGroupS.equals(tmpGrpS)) {
												// stop checking---they are equal
												notFound = false;
												ttlCrCoreCoursesF += coCreditF;
											}
										}
									} while (notFound);
								}

								// Groups 8 and 9 are the elective groups here.
								if (coGroupS.equals("8") | coGroupS.equals("9")) {
									ttlCrElecCoursesF = ttlCrElecCoursesF + coCreditF;
								}
								// Does the Comment column contain a
								// 'T' (for tops)
								if (coCommS.indexOf("T", 0) > -1) {
									ttlCrTopsF = ttlCrTopsF + coCreditF;
								}
								// Counts requests whose catalog credit is one half, taken before
								// halving or prorating.
								if (origCreditF == .5f) {
									noHalfCrRequestsI++;
								}
								ttlCrAllCoursesF = ttlCrAllCoursesF + coCreditF;

							} else {
								ncCntI++;
							}

							// Check for master schedule records
							// matching the course by year, district and school
							mastschedErrBool = false;
							reqteacherErrBool = false;
							boolean reqteaFoundB = true;
							try {
								ResultSet resoRS = null;
								try {
									// The master schedule is matched by the user-selected year,
									// not the schedule row's year.
									resoPS.setString(1, userYrS);
									resoPS.setString(2, schedDistS);
									resoPS.setString(3, schedSchS);
									resoPS.setString(4, schedCourseNameS);
									resoRS = resoPS.executeQuery();
									if (resoRS != null) {
										if (resoRS.first()) {
											if (reqestedTeaBool) {
												reqteaFoundB = false;
												// Scans the master schedule rows until one teacher
												// matches the requested teacher; no match, no master
												// row, or a query error counts as a
												// requested-teacher error.
												do {
													String teanameS = resoRS.getString("reteacher");
													if (teanameS == null) {
														teanameS = "";
													}
													teanameS = teanameS.trim();
													if (teanameS.equals(schedTeaS)) {
														reqteaFoundB = true;
													}
												} while (resoRS.next() && !reqteaFoundB);
											}
										} else {
											mastschedErrBool = true;
											msCntI++;
											if (reqestedTeaBool) {
												reqteaFoundB = false;
											}
										}
									} else {
										mastschedErrBool = true;
										msCntI++;
										if (reqestedTeaBool) {
											reqteaFoundB = false;
										}
									}
								} catch (Exception getmastschedEx) {
									getmastschedEx.printStackTrace();
									System.out.println(
											"in method 'loadAll()', exception getmastschedEx is: " + getmastschedEx);
									resoRS = null;
									mastschedErrBool = true;
									msCntI++;
									if (reqestedTeaBool) {
										reqteaFoundB = false;
									}
								}
								if (reqestedTeaBool) {
									if (!reqteaFoundB) {
										reqteacherErrBool = true;
										rtCntI++;
									}
								}
							} catch (Exception checkmastschedALLex) {
								System.out.println("exception checkmastschedALLex is:  " + checkmastschedALLex);
								System.out.println(
										"unable to verify that a master schedule records exists for course:  "
												+ schedCourseNameS + ", and grade:  " + schedGdS);
							}

						}

						// Add a row to each error list whose check failed for this course
						if (coursesErrBool | obsErrBool | duplicatedCourseBool | mastschedErrBool | reqteacherErrBool
								| gdlErrBool) {

							Vector errColsV = new Vector(1, 1);
							errColsV.removeAllElements();
							errColsV.addElement(stuLnameS + ", " + stuFnameS);
							errColsV.addElement(schedSidnoS);
							errColsV.addElement(schedCourseNameS);
							errColsV.addElement(manSchedS);
							errColsV.addElement(schedGdS);
							errColsV.addElement(schedYrS);
							errColsV.addElement(schedDistS);
							errColsV.addElement(schedSchS);
							errColsV.addElement("No");
							errColsV.addElement(schedRecnumS);

							if (coursesErrBool) {
								coursesErrBool = false;
								invalidCoursesV.addElement(errColsV);
							}

							if (obsErrBool) {
								obsErrBool = false;
								obsCoursesV.addElement(errColsV);
							}

							if (mastschedErrBool) {
								mastschedErrBool = false;
								msCoursesV.addElement(errColsV);
							}

							if (gdlErrBool) {
								gdlErrBool = false;
								gdlCoursesV.addElement(errColsV);
							}

							if (reqteacherErrBool) {
								errColsV = new Vector(1, 1);
								errColsV.removeAllElements();
								errColsV.addElement(stuLnameS + ", " + stuFnameS);
								errColsV.addElement(schedSidnoS);
								errColsV.addElement(schedCourseNameS);
								errColsV.addElement(schedTeaS);
								errColsV.addElement(schedGdS);
								errColsV.addElement(schedYrS);
								errColsV.addElement(schedDistS);
								errColsV.addElement(schedSchS);
								errColsV.addElement("No");
								errColsV.addElement(schedRecnumS);
								reqteacherErrBool = false;
								rtCoursesV.addElement(errColsV);
							}

							if (duplicatedCourseBool) {

								duplicatedCourseBool = false;
								dupReqBool = false;

								// Duplicate rows are listed only when manual scheduling is off.
								if (!manSchedBool) {
									errColsV = new Vector(1, 1);
									errColsV.removeAllElements();
									errColsV.addElement(stuLnameS + ", " + stuFnameS);// 0
									errColsV.addElement(schedSidnoS);// 1
									errColsV.addElement(schedCourseNameS);// 2
									errColsV.addElement(manSchedS);// 3
									errColsV.addElement(schedGdS);// 4
									errColsV.addElement(schedYrS);// 5
									errColsV.addElement(schedDistS);// 6
									errColsV.addElement(schedSchS);// 7
									errColsV.addElement("No");
									errColsV.addElement(schedRecnumS);

									dupReqV.addElement(errColsV);
									// On the last schedule row, a repeat of the previous row's
									// course resets dupCntI and blanks schedSidnoS, so the
									// last-sid field copied below is empty.
									if (schedRS.isLast()) {
										if (schedSidnoS.equals(lastSidnoS)) {
											if (schedCourseNameS.equals(lastCourseNameS)) {
												dupCntI = 0;
												addRowBool = false;
												schedSidnoS = "";
											}
										}
									}
								}
							}
						}

						// Remembers this request so the next row can compare against it.
						lastNameS = stuLnameS + ", " + stuFnameS;
						lastCourseNameS = schedCourseNameS;
						lastGradeS = schedGdS;
						lastYearS = schedYrS;
						lastDistS = schedDistS;
						lastSchS = schedSchS;
						lastSidnoS = schedSidnoS;
						lastRecnumS = schedRecnumS;
						lastManSchedS = manSchedS;

					} while (schedRS.next());

					try {
						schedRS.close();
					} catch (Exception schedEx) {
					}

				}

				lastStuGradeS = stuGradeS;
				lastLnameS = stuLnameS;
				lastFnameS = stuFnameS;
				// lastSidnoS is overwritten with the student id after the schedule loop.
				lastSidnoS = stuSidnoS;

				noSchedRecsBool = false;

			} while (stuRS.next()); // end main do-while loop

			alogic = null;

			auditV = storeStudent(auditV);

			try {
				// Total, with-schedule and without-schedule counts are shown once the loop
				// finishes.
				ttlstusTF.setText(String.valueOf(totalStuRecsI));
			} catch (Exception setttltf) {
				setttltf.printStackTrace();
			}
			try {
				stusschedTF.setText(String.valueOf(withschedI));
			} catch (Exception setttltf) {
				setttltf.printStackTrace();
			}
			try {
				stusunschedTF.setText(String.valueOf(woutschedI));
			} catch (Exception setttltf) {
				setttltf.printStackTrace();
			}

			try {
				stuRS.close();
			} catch (Exception stuEx) {
			}

			try {
				pBar.setVisible(false);
				pBar.dispose();
			} catch (Exception closeBarEx) {
				System.out.println("Exception closeBarEx is:  " + closeBarEx);
				System.out.println("Unable to programatically close the progress bar");
			}

		} catch (Exception procSchedEx) {
			System.out.println("in 'processStuRecords', Exception procSchedEx is:  " + procSchedEx);
			System.out.println("Unable to process the schedule records found, aborting the audit");
			myDialog = new showDialog(getContentPane(), "Unable to process the schedule records found\nAudit aborted",
					true);
		}

		return auditV;
	}

}
