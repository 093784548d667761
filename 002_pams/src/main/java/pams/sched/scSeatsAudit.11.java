package pams.sched;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscReadResourceRecord;
import PamsCoreLib.misc.miscReadStuRecord;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.showDialog;

/**
 * Swing window for auditing seats; its main job is moving the students checked in stuTable from
 * delCourseS/delGradeS into the schedule record the user clicks in schedTable.
 */
public class scSeatsAudit extends JFrame {

	DataLink dl;
	miscJPAMSUtils mutil;
	boolean useTeamsBool;
	boolean showCommsBool;
	JFrame processDialog;
	JPanel processPanel;
	JPanel processPanel2;
	JLabel processLabel;
	boolean busy;
	JProgressBar pbar;
	String delCourseS;
	String delGradeS;
	JRadioButton loadreqJR;
	Master master;
	String schoolYearS;
	String schoolDistrictS;
	String Course;
	String selteamnameS;
	String CourseGd;
	JTable requestTable;
	JTable stuTable;
	JTable schedTable;
	String strNewCourse;
	String strNewTch;
	String strNewYr;
	String strNewPeriod;
	String strNewRm;
	String strNewSection;
	String newGradeS;
	String strSchedTeamS;
	String strSchedCommentsS;
	JComboBox distFromC;
	JDialog infoDial;
	JDialog schedDial;

	/**
	 * Adds a mouse listener so that a press on a row of schedTable moves the checked students into
	 * that row's course, either as unscheduled requests or into the row's section.
	 */
	private void schedTableListens(JTable tempTable) {

		// move class
		tempTable.addMouseListener(new MouseAdapter(){

			public void mousePressed(MouseEvent me) {

				// row of the selected schedule record
				int schoolRow = 0;

				// The move targets are reset on every press so that values from an earlier click
				// never carry into this move.
				strNewCourse = "";
				strNewTch = "";
				strNewYr = schoolYearS;
				strNewPeriod = "";
				strNewSection = "";
				strNewRm = "";
				newGradeS = "";
				strSchedTeamS  = "";
				strSchedCommentsS = "";

				// The student's school comes from column 1 of the selected request row; if no
				// request row is selected, getSelectedRow returns -1 and this throws.
				String stusschoolS = requestTable.getModel().getValueAt(requestTable.getSelectedRow(),1).toString();
				if (stusschoolS == null) stusschoolS = "";
				stusschoolS = stusschoolS.trim();

				schoolRow = schedTable.getSelectedRow();

				String courseschS = "000000";
				String tschS = "999999";

				String fdistS = "000000";
				String tdistS = "999999";

				try {
					// A failed read falls back to "000000"; the result is passed to
					// getstdstatecodes as the course school.
					courseschS = (String)schedTable.getModel().getValueAt(schoolRow, 0);
					if (courseschS == null) courseschS = "";
					courseschS = courseschS.trim();
				} catch (Exception fscherr) {
					courseschS = "000000";
				}

				try {
					// The district chosen in distFromC is used for every resource and student
					// lookup below; a failed read falls back to "000000".
					fdistS = distFromC.getSelectedItem().toString();
				} catch (Exception fscherr) {
					fdistS = "000000";
				}
				
				if (courseschS == null) courseschS = "";
				courseschS = courseschS.trim();
				
				if (tschS == null) tschS = "";
				tschS = tschS.trim();
				
				if (fdistS == null) fdistS = "";
				fdistS = fdistS.trim();
				
				if (tdistS == null) tdistS = "";
				tdistS = tdistS.trim();
				
				strNewCourse = (String)schedTable.getModel().getValueAt(schoolRow, 1);
				if (strNewCourse == null) strNewCourse = "";
				strNewCourse = strNewCourse.trim();
				
				strNewTch = (String)schedTable.getModel().getValueAt(schoolRow, 2);
				if (strNewTch == null) strNewTch = "";
				strNewTch = strNewTch.trim();

				newGradeS = (String)schedTable.getModel().getValueAt(schoolRow, 3);
				if (newGradeS == null) newGradeS = "";
				newGradeS = newGradeS.trim();
				
				// Left-pads the grade with zeros to two characters, e.g. "9" becomes "09" and ""
				// becomes "00".
				if (newGradeS.length() < 2) {
					do {
						newGradeS = "0" + newGradeS;
					} while (newGradeS.length() < 2);
				} 

				// The state course code is looked up once, before the students are processed, and
				// is reused for every inserted row.
				String stcodeS = getstdstatecodes(strNewCourse,
						newGradeS,
						schoolDistrictS,
						courseschS);
				if (stcodeS == null) stcodeS = "";
				stcodeS = stcodeS.trim();

				strNewPeriod = (String)schedTable.getModel().getValueAt(schoolRow, 6);
				if (strNewPeriod == null) strNewPeriod = "";
				strNewPeriod = strNewPeriod.trim();

				strNewSection = (String)schedTable.getModel().getValueAt(schoolRow, 7);
				if (strNewSection == null) strNewSection = "";
				strNewSection = strNewSection.trim();

				strNewRm = (String)schedTable.getModel().getValueAt(schoolRow, 8);
				if (strNewRm == null) strNewRm = "";
				strNewRm = strNewRm.trim();

				strSchedTeamS = (String)schedTable.getModel().getValueAt(schoolRow, 13);
				if (strSchedTeamS == null) strSchedTeamS = "";
				strSchedTeamS = strSchedTeamS.trim();

				// With teams in use, a section whose team differs from selteamnameS needs an
				// explicit YES. Closing the dialog or choosing NO aborts before anything is
				// written.
				if ((useTeamsBool) && (strSchedTeamS.equals(selteamnameS) == false)) {
					String[] options = {"YES", "NO"};
					String mmsgS = "WARNING:  You selected a section with a different team\nname than the one the student(s) are scheduled to.  Do\nyou wish to continue with the move ?\n\n" +
							"STUDENT`S ASSIGNED TEAM:   " + selteamnameS + "\n" +
							"SELECTED RECORDS`S TEAM:   " + strSchedTeamS + "\n\n" +
							"Select `YES` to continue with the move, or\n" +
							"select `NO` to abort.\n";
					
					int n = JOptionPane.showOptionDialog(scSeatsAudit.this,
							mmsgS,
							"WARNING:  DIFFERENT TEAMS SELECTED",
							JOptionPane.YES_NO_OPTION,
							JOptionPane.WARNING_MESSAGE,
							null,
							options,
							options[1]);

					if (n != JOptionPane.YES_OPTION) return;
					
				} //if

				// Comments are taken from column 14 only when that column is shown; otherwise
				// strSchedCommentsS stays "" from the reset above.
				if (showCommsBool) {
					strSchedCommentsS = (String)schedTable.getModel().getValueAt(schoolRow, 14);
					if (strSchedCommentsS == null) strSchedCommentsS = "";
					strSchedCommentsS = strSchedCommentsS.trim();
					strSchedCommentsS = StringUtil.scrub(strSchedCommentsS);
				} //if

				String msgS = "Move Students to " + strNewCourse + " (" + newGradeS + ") from " + delCourseS + " (" + delGradeS + ") ";
				if (loadreqJR.isSelected()) {
					msgS += " as UNSCHEDULED REQUEST(s) ?";
				} else {
					// A scheduled move needs a target section, because the section's semesters and
					// days are looked up by that number.
					if (strNewSection.equals("")) {
						new showDialog(schedDial.getContentPane(),
								"You must select a record with a\nsection number, since you are\nscheduling the request(s).\n\n",
								true);
						return;
					}

					msgS += " as SCHEDULED REQUEST(s) ?\n\nTO SECTION:  " + strNewSection + "\n";
				}
				// Only YES goes on to the move. NO, CANCEL and closing the dialog all skip it,
				// though the team and resource lookups below still run.
				int Selection = JOptionPane.showConfirmDialog(scSeatsAudit.this,
						msgS,
						"Move Students",
						JOptionPane.YES_NO_CANCEL_OPTION,
						JOptionPane.QUESTION_MESSAGE);

				ResultSet teamsRS = null;
				// The student team rows are read only when useTeamsBool is false; they are later
				// used to warn when the student's own team differs from the new section's team.
				if (useTeamsBool == false) {
					try {
						
						String tcurrDateS = "";
						try {
							// Today's date as MM/dd/yyyy, e.g. 03/07/2024, is passed to the
							// student lookup. If formatting fails, "" is passed instead.
							Calendar cal = Calendar.getInstance(java.util.TimeZone.getDefault());
							java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");                
							sdf.setTimeZone(java.util.TimeZone.getDefault()); 
							tcurrDateS = sdf.format(cal.getTime());
						} catch (Exception getcurdateerr) {
							
							getcurdateerr.printStackTrace();

						}
						if (tcurrDateS == null) tcurrDateS = "";
						tcurrDateS = tcurrDateS.trim();
						
						miscReadStuRecord sr = new miscReadStuRecord();
						teamsRS = sr.fetchStudentRecord(schoolYearS,
								fdistS,
								stusschoolS,
								"",
								"",
								Master.getConnection(),
								"stsidno,stteam",
								tcurrDateS,
								"",
								true);
						sr = null;
					} catch (Exception getstuteam) {
						getstuteam.printStackTrace();
					}

				}

				// The resource section/team rows feed testShowTeamWarning and are also read only
				// when useTeamsBool is false.
				ResultSet tmschedRS = null;
				if (useTeamsBool == false) {
					miscReadResourceRecord mr = new miscReadResourceRecord();
					tmschedRS = mr.fetchResourceRecord(schoolYearS,
							fdistS,
							stusschoolS,
							Master.getConnection(),
							"resection,reteam",
							"",
							"",
							true, 
							new HashMap());
					mr = null;
				}

				if (Selection == JOptionPane.YES_OPTION) {

					//get the master schedule set for the new request's school
					PreparedStatement mschedPS = null;
					ResultSet nmschedRS = null;
					
					//get the new section's seme
					try {
						// Every resource row of the school is read once. Each student's loop scans
						// them for strNewSection, so no query runs per student.
						String mschedselS = "select resemester,resemester2,resemester3,resemester4, remon, retue, rewed, rethu, refri, resat, resection, redistrict, reschool, reteam " +
								"from resource " +
								"where reyear = ? " +
								"and redistrict = ? " +
								"and reschool = ?";
						mschedPS = dl.prepareStatement(mschedselS, false);
						mschedPS.setString(1, schoolYearS);
						mschedPS.setString(2, fdistS);
						mschedPS.setString(3, stusschoolS);
						nmschedRS = mschedPS.executeQuery();
					} catch (Exception getnewseme) {
						System.out.println("exception getnewseme is:  " + getnewseme);
						new showDialog(schedDial.getContentPane(),
								"Problem found while selecting master schedule\n" +
								"information forcreating a new scheduled request record.\n\n" +
								"ERROR:\n\n" + getnewseme.getMessage(),
								true);
					}

					String updateCourses = "";
					Vector oldrecnumsV = null;

					// Opens the progress window. The bar is hidden because only the label text
					// advances.
					showRemoveProcessingMsg(5);
					pbar.setVisible(false);

					for (int nstuI = 0; nstuI < stuTable.getRowCount(); nstuI++) {
						// busy doubles as a cancel flag: once it is false, from a failed insert or
						// elsewhere, the next check closes the progress window and returns, and
						// the remaining students are skipped.
						if (busy == true) {

							String mselS = stuTable.getModel().getValueAt(nstuI, 0).toString();
							if (mselS == null) mselS = "";
							mselS = mselS.trim();
							
							String fullnameS = stuTable.getModel().getValueAt(nstuI, 3).toString();
							if (fullnameS == null) fullnameS = "";
							fullnameS = fullnameS.trim();
							
							// The "TOTAL:" summary row gets no progress text, and the row count
							// shown is reduced by one to leave it out.
							if (!fullnameS.equals("TOTAL:")) {
								processLabel.setText("Processing student:  " + (nstuI + 1) + " of " + (stuTable.getRowCount() - 1) + "  " + fullnameS);
								processPanel2.repaint();
								// Paints the panel straight away so the label updates while this
								// loop blocks the event thread.
								processPanel.paint(processPanel.getGraphics());
								pbar.setStringPainted(true);
							}
							
							// Only rows whose select column (0) reads "true" are moved.
							if (mselS.equals("true")) {
								
								String mstudistS = stuTable.getModel().getValueAt(nstuI, 1).toString();
								if (mstudistS == null) mstudistS = "";
								mstudistS = mstudistS.trim();

								String mstuschS = stuTable.getModel().getValueAt(nstuI, 2).toString();
								if (mstuschS == null) mstuschS = "";
								mstuschS = mstuschS.trim();

								String msidnoS = stuTable.getModel().getValueAt(nstuI, 4).toString();
								if (msidnoS == null) msidnoS = "";
								msidnoS = msidnoS.trim();

								String oldsectS = stuTable.getModel().getValueAt(nstuI, 15).toString();
								if (oldsectS == null) oldsectS = "";
								oldsectS = oldsectS.trim();

								String mlnameS = "";
								String mfnameS = "";
								// Names are stored as "Last, First". Text without a comma leaves
								// both parts empty, and only the first comma splits, e.g. "Doe,
								// Jane" gives "Doe" and "Jane".
								int commlocI = fullnameS.indexOf(",", 0);
								if (commlocI > -1) {
									try {
										mlnameS = fullnameS.substring(0, commlocI);
										mfnameS = fullnameS.substring(commlocI + 1, fullnameS.length());
									} catch (Exception parsenameerr) {
										System.out.println("exception parsenameerr is:  " + parsenameerr);
									}
								} //if

								if (mlnameS == null) mlnameS = "";
								mlnameS = mlnameS.trim();
								 
								if (mfnameS == null) mfnameS = "";
								mfnameS = mfnameS.trim();
								
								oldrecnumsV = new Vector(1, 1);

								// The student's existing records for the old course and section
								// are saved before anything is inserted, so the deletes below can
								// tell them apart from the new rows.
								oldrecnumsV = storeoldschedulerecords(schoolYearS,
										mstudistS,
										mstuschS,
										msidnoS,
										delCourseS,
										oldsectS,
										delGradeS);

								// Unscheduled path: one request row with schedule type 'Q' and no
								// period, teacher, room, section or semester.
								if (loadreqJR.isSelected()) {
									
									// Existing rows for the new course are cleared first so the
									// student does not end up with two requests for it.
									if (strNewCourse.equals("") == false) {
										deleteoldschedulerecords(schoolYearS,
												mstudistS,
												mstuschS,
												msidnoS,
												strNewCourse,
												oldrecnumsV,
												"",
												false,
												newGradeS);
									}
									
									updateCourses = "";
									
									try {

										updateCourses = "insert into schedprd " +
												"(sccor,scgrade,scyear,scdistrict,scschool,sclname,scfsname,scsidno,sccorcode,scschtype,sccomments,scscheddate) " +
												"values " +
												"(?,?,?,?,?,?,?,?,?,'Q',?,current_date)";

										{
											// Each value is cut to its column width before
											// binding, e.g. the course to 16 characters and the
											// sidno to 9.
											strNewCourse = mutil.trimData(strNewCourse, 16);
											
											newGradeS = mutil.trimData(newGradeS, 2);
											
											strNewYr = mutil.trimData(strNewYr, 4);
											
											mstudistS = mutil.trimData(mstudistS, 6);
											mstuschS = mutil.trimData(mstuschS, 9);

											mlnameS = mutil.trimData(mlnameS, 25);
											mfnameS = mutil.trimData(mfnameS, 25);
											
											msidnoS = mutil.trimData(msidnoS, 9);
											stcodeS = mutil.trimData(stcodeS, 12);
										}

										//declare the statement
										PreparedStatement newschedPS =  null;

										newschedPS = 	dl.prepareStatement(updateCourses, false);

										newschedPS.setString(1, strNewCourse);
										newschedPS.setString(2, newGradeS);
										newschedPS.setString(3, strNewYr);
										newschedPS.setString(4, mstudistS);
										newschedPS.setString(5, mstuschS);
										newschedPS.setString(6, mlnameS);
										newschedPS.setString(7, mfnameS);
										newschedPS.setString(8, msidnoS);
										newschedPS.setString(9, stcodeS);
										newschedPS.setString(10, strSchedCommentsS);

										newschedPS.executeUpdate();

										// The old course is removed only after the insert
										// succeeds, and only when course or grade actually
										// changed, so moving to the same course and grade never
										// deletes the row just written.
										if ((delCourseS.equals("") == false) && ((delCourseS.equals(strNewCourse) == false) || (delGradeS.equals(newGradeS) == false))) {

											deleteoldschedulerecords(schoolYearS,
													mstudistS,
													mstuschS,
													msidnoS,
													delCourseS,
													oldrecnumsV,
													"",
													true,
													delGradeS);

										}

									} catch (Exception insunschedreq) {

										System.out.println("exception insunschedreq is:  " + insunschedreq);
										new showDialog(schedDial.getContentPane(),
												"Problem found while creating a new\n" +
												"unscheduled request record\n" +
												"for sidno:  " + msidnoS + ".\n\n" +
												"ERROR:\n\n" + insunschedreq.getMessage(),
												true);

										busy = false;
										
									} //try catch
									
								} else {

									if (strNewCourse.equals("") == false) {
										deleteoldschedulerecords(schoolYearS,
												mstudistS,
												mstuschS,
												msidnoS,
												strNewCourse,
												oldrecnumsV,
												"",
												false,
												newGradeS);
									}

									String sem1S = "";
									String sem2S = "";
									String sem3S = "";
									String sem4S = "";

									String monS = "";
									String tueS = "";
									String wedS = "";
									String thuS = "";
									String friS = "";
									String satS = "";

									String dowS = "";

									String rteamS = "";
									
									try {
										// Finds the resource row of strNewSection. The loop stops
										// at the first match, or at the end of the rows if there
										// is none; with no match, no semester is flagged and no
										// row is inserted.
										if (nmschedRS != null) {
											if (nmschedRS.first()) {
												
												boolean notfoundBool = true;
												String csectS, cdistS, cschS;

												do {

													if (busy == true) {

														csectS = nmschedRS.getString("resection");
														cdistS = nmschedRS.getString("redistrict");
														cschS = nmschedRS.getString("reschool");

														if (csectS == null) csectS = "";
														csectS = csectS.trim();

														if (cdistS == null) cdistS = "";
														cdistS = cdistS.trim();

														if (cschS == null) cschS = "";
														cschS = cschS.trim();

														if (csectS.equals(strNewSection) == true) {
															
															sem1S = nmschedRS.getString("resemester");
															sem2S = nmschedRS.getString("resemester2");
															sem3S = nmschedRS.getString("resemester3");
															sem4S = nmschedRS.getString("resemester4");
															
															monS = nmschedRS.getString("remon");
															tueS = nmschedRS.getString("retue");
															wedS = nmschedRS.getString("rewed");
															thuS = nmschedRS.getString("rethu");
															friS = nmschedRS.getString("refri");
															satS = nmschedRS.getString("resat");
															
															rteamS = nmschedRS.getString("reteam");
															
															if (sem1S == null) sem1S = "";
															sem1S = sem1S.trim();
															
															if (sem2S == null) sem2S = "";
															sem2S = sem2S.trim();
															
															if (sem3S == null) sem3S = "";
															sem3S = sem3S.trim();

															if (sem4S == null) sem4S = "";
															sem4S = sem4S.trim();

															if (monS == null) monS = "";
															monS = monS.trim();

															if (tueS == null) tueS = "";
															tueS = tueS.trim();

															if (wedS == null) wedS = "";
															wedS = wedS.trim();

															if (thuS == null) thuS = "";
															thuS = thuS.trim();

															if (friS == null) friS = "";
															friS = friS.trim();

															if (satS == null) satS = "";
															satS = satS.trim();

															// Builds the meeting-day string from the Y flags,
															// with Thursday written as R, e.g. Mon/Wed/Fri gives
															// "MWF". dowS starts empty, so "M" can safely be
															// assigned rather than appended.
															if (monS.equals("Y")) dowS = "M";
															if (tueS.equals("Y")) dowS += "T";
															if (wedS.equals("Y")) dowS += "W";
															if (thuS.equals("Y")) dowS += "R";
															if (friS.equals("Y")) dowS += "F";
															if (satS.equals("Y")) dowS += "S";

															if (rteamS == null) rteamS = "";
															rteamS = rteamS.trim();
															
															notfoundBool = false;
															
														} //if
														
													} else {

														try {
															processDialog.setVisible(false);
															processDialog.dispose();
															processDialog = null;
														} catch (Exception dnexc) {
														}

														return;
														
													} //if/else
													
												} while (notfoundBool && nmschedRS.next());
												
											} //if
										} //if
									} catch (Exception getnewsectsem) {
										
										System.out.println("exception getnewsectsem is:  " + getnewsectsem);
										new showDialog(schedDial.getContentPane(),
												"Problem found while reading master schedule\n" +
												"information forcreating a new scheduled request record.\n\n" +
												"ERROR:\n\n" + getnewsectsem.getMessage(),
												true);
										
										busy = false;
										
									} //try catch

									if (dowS == null) dowS = "";
									dowS = dowS.trim();
									// A section with no day flags defaults to meeting Monday to
									// Friday.
									if (dowS.equals("")) dowS = "MTWRF";
									
									updateCourses = "";
									boolean reqAddedBool = false;
									boolean teamprocessedBool = false;
									
									String stuteamS = "";
									// Looks up this student's own team in the rows read earlier. A
									// student not found keeps stuteamS empty, which suppresses the
									// warning.
									if (useTeamsBool == false) {
										try {
											if (teamsRS != null) {
												if (teamsRS.first()) {
													do {
														String tsidnoS = teamsRS.getString("stsidno");
														if (tsidnoS == null) tsidnoS = "";
														tsidnoS = tsidnoS.trim();
														if (tsidnoS.equals(msidnoS)) {
															stuteamS = teamsRS.getString("stteam");
															if (stuteamS == null) stuteamS = "";
															stuteamS = stuteamS.trim();
															break;
														} //if
													} while (teamsRS.next());
												} //if
											} //if
										} catch (Exception getstuteam) {
											getstuteam.printStackTrace();
										} //try/catch
									} //if
									
									// One row is inserted for each semester the section meets in,
									// e.g. flags Y,Y,N,N give rows for semesters 1 and 2.
									for (int semI = 1; semI <= 4; semI++) {

										if (busy == true) {

											String inssemeS = "";
											
											try {

												String insschedtypeS = "''";
												// The first inserted row gets an empty schedule type
												// and later ones get 'A'. The type is put into the
												// SQL text because it is not a bound parameter.
												if (reqAddedBool == true) insschedtypeS = "'A'";
												
												updateCourses = "insert into schedprd " +
														"(sccor,scclsprd,sctea,scgrade,scclsrm,scsec,scyear,scdistrict,scschool,sclname,scfsname,scsidno,sccorcode,scdow,scschtype,scgrdprd,sccomments,scfloat6,scscheddate) " +
														"values " +
														"(?,?,?,?,?,?,?,?,?,?,?,?,?,?," + insschedtypeS + ",?,?";

												if ((semI == 1) && sem1S.equals("Y")) {
													inssemeS = "1";
												} else {
													if ((semI == 2) && sem2S.equals("Y")) {
														inssemeS = "2";
													} else {
														if ((semI == 3) && sem3S.equals("Y")) {
															inssemeS = "3";
														} else {
															if ((semI == 4) && sem4S.equals("Y")) {
																inssemeS = "4";
															}
														}
													}
												}

												// Grading period and sccomments are parameters 15
												// and 16, followed by a fixed scfloat6 of 12.22 and
												// today's date.
												updateCourses += ",12.22,current_date";
												updateCourses += ")";

												{
													if (inssemeS.equals("") == false) {
														
														if ((useTeamsBool == false) && (stuteamS.equals("") == false)) {
															// The team warning is shown at most once per
															// student, however many semesters are inserted.
															if (teamprocessedBool == false) {
																testShowTeamWarning(tmschedRS,
																		strNewSection,
																		stuteamS,
																		schedDial.getContentPane(),
																		strNewYr,
																		mstudistS,
																		mstuschS,
																		mlnameS,
																		mfnameS,
																		msidnoS);
															} //if
															teamprocessedBool = true;
														} //if
														
														strNewCourse = mutil.trimData(strNewCourse, 16);
														
														strNewPeriod = mutil.trimData(strNewPeriod, 2);
														
														strNewTch = mutil.trimData(strNewTch, 25);
														
														newGradeS = mutil.trimData(newGradeS, 2);
														
														strNewRm = mutil.trimData(strNewRm, 6);
														
														strNewSection = mutil.trimData(strNewSection, 12);
														
														strNewYr = mutil.trimData(strNewYr, 4);
														
														mstudistS = mutil.trimData(mstudistS, 6);
														mstuschS = mutil.trimData(mstuschS, 9);

														mlnameS = mutil.trimData(mlnameS, 25);
														mfnameS = mutil.trimData(mfnameS, 25);
														
														msidnoS = mutil.trimData(msidnoS, 9);
														stcodeS = mutil.trimData(stcodeS, 12);
														
														dowS = mutil.trimData(dowS, 7);
														
														inssemeS = mutil.trimData(inssemeS, 2);

														//declare the statement
														PreparedStatement newschedPS =  null;

														newschedPS = 	dl.prepareStatement(updateCourses, false);

														newschedPS.setString(1, strNewCourse);
														newschedPS.setString(2, strNewPeriod);
														newschedPS.setString(3, strNewTch);
														newschedPS.setString(4, newGradeS);
														newschedPS.setString(5, strNewRm);
														newschedPS.setString(6, strNewSection);
														newschedPS.setString(7, strNewYr);
														newschedPS.setString(8, mstudistS);
														newschedPS.setString(9, mstuschS);
														newschedPS.setString(10, mlnameS);
														newschedPS.setString(11, mfnameS);
														newschedPS.setString(12, msidnoS);
														newschedPS.setString(13, stcodeS);
														newschedPS.setString(14, dowS);
														newschedPS.setString(15, inssemeS);
														newschedPS.setString(16, strSchedCommentsS);

														newschedPS.executeUpdate();
														
														reqAddedBool = true;

														// The old course is deleted semester by semester,
														// passing inssemeS, so each old semester goes only
														// after its replacement has been written.
														if ((delCourseS.equals("") == false) && ((delCourseS.equals(strNewCourse) == false) || (delGradeS.equals(newGradeS) == false))) {

															deleteoldschedulerecords(schoolYearS,
																	mstudistS,
																	mstuschS,
																	msidnoS,
																	delCourseS,
																	oldrecnumsV,
																	inssemeS,
																	true,
																	delGradeS);
														}

														String tsemS = "";
														tsemS += semI;

														// Adds one to the section's count for this semester.
														updateresocnts(strNewSection,
																tsemS,
																1,
																mstudistS,
																mstuschS,
																schoolYearS);
														
													} //if

												}
												
											} catch (Exception insschedreq) {

												System.out.println("exception insschedreq is:  " + insschedreq);
												new showDialog(schedDial.getContentPane(),
														"Problem found while creating a new\n" +
														"scheduled request\n" +
														"record for sidno:  " + msidnoS + "\n\n" +
														"ERROR:\n\n" + insschedreq.getMessage(),
														true);
												
												busy = false;
												
											} //try catch

										} else {
											
											try {
												processDialog.setVisible(false);
												processDialog.dispose();
												processDialog = null;
											} catch (Exception dnexc) {
											}

											return;
										} //if/else

									}

								}	//if/else

							} //if

						} else {

							try {
								processDialog.setVisible(false);
								processDialog.dispose();
								processDialog = null;
							} catch (Exception dnexc) {
							}

							return;

						} //if

					} //for

					// Normal finish: clears busy and closes the progress window before the member
					// table is refreshed.
					try {
						busy = false;
						processDialog.setVisible(false);
						processDialog.dispose();
						processDialog = null;
					} catch (Exception dnexc) {
					}
					
					UpdateMemberTable();

					JOptionPane.showConfirmDialog(scSeatsAudit.this,
							"Students Moved From: " + Course + " (Gd " + CourseGd + ") To " + strNewCourse + " (Gd " + newGradeS + ")",
							"Successfull Transfer",
							JOptionPane.OK_CANCEL_OPTION,
							JOptionPane.INFORMATION_MESSAGE);

					// After a completed move, both the schedule and info dialogs are closed; they
					// are left open if the move stopped early.
					try {
						schedDial.setVisible(false);
						schedDial.dispose();
						schedDial = null;
					} catch (Exception pdnexc) {
					}
					
					try {
						infoDial.setVisible(false);
						infoDial.dispose();
						infoDial = null;
					} catch (Exception pdnexc) {
					}
					
				}

			}

		});
		
	}

	
}
