package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scSchedprdRecordUtility;

import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Container;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import pams.Master;
import pams.misc.PAMSCheckBox;
import pams.misc.showDialog;

public class scBlockQuickLoad extends JFrame implements Runnable {

	private String lognameS;
	private Date startdateSQL;
	private PCLDataLink dlink;
	private miscJPAMSUtils mutil;

	private PAMSCheckBox manSchedCB;
	private String singleSectS;
	private String selstdS;

	private JFrame resoF;

	// schedules the selected students into the single course chosen from the master schedule records in memory
	private class singlecourseThread extends Thread	{
		public void run() {
			try {
				showProcessingMsg();
				pbar.setVisible(false);

				try {
					processLabel.setText("Locating the master schedule record, please wait...");
					processPanel2.repaint();
					// The panel is painted directly so the new text shows while this thread keeps
					// working.
					processPanel.paint(processPanel.getGraphics());
				} catch (Exception upproginfoex1) {
					System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
					System.out.println("was trying to update the progress bar");
				}

				// get the master schedule information for the selected course
				try {
					boolean recfoundBool = false;
					String teaS = "";
					String selS = "";
					String idS = "";

					String crsS = "";
					String gdS = "";
					String s1S = "";
					String s2S = "";
					String s3S = "";
					String s4S = "";
					String sectS = "";
					String pdS = "";
					String npS = "";
					String rmS = "";

					String monS = "";
					String tueS = "";
					String wedS = "";
					String thuS = "";
					String friS = "";
					String satS = "";
					String dowS = "";
					String rschoolS = "";
					String rdistrictS = "";
					// first() also rewinds the shared result set, so the search always starts at
					// the first record.
					if (resoRS == null || !resoRS.first()) {
						// no master schedule records to search
						new showDialog(thisPane, "No master schedule records are available in memory.\n", true);
						// stopsingle is called before each early return. The normal path calls it
						// once after the loop, together with the finish dialog.
						stopsingle();
						return;
					}

					scSchedprdRecordUtility sutil = new scSchedprdRecordUtility();
					PamsData tmpPD;
					String stcodeS = "";
					String ststdS = "";

					do {
						sectS = resoRS.getString("resection");
						if (sectS == null)
							sectS = "";
						sectS = sectS.trim();
						// Only the first record whose trimmed section equals singleSectS is used.
						// The loop breaks there, so any later record with the same section is
						// never read.
						if (sectS.equals(singleSectS)) {
							teaS = resoRS.getString("reteacher");
							if (teaS == null)
								teaS = "";
							teaS = teaS.trim();
							idS = resoRS.getString("restaffnum");
							if (idS == null)
								idS = "";
							idS = idS.trim();
							crsS = resoRS.getString("recourse");
							if (crsS == null)
								crsS = "";
							crsS = crsS.trim();

							s1S = resoRS.getString("resemester");
							if (s1S == null)
								s1S = "";
							s1S = s1S.trim();
							// Any semester flag other than exactly "Y", including null or blank,
							// is treated as "N". The count and the semester checks below rely on
							// only "Y" and "N" existing.
							if (!s1S.equals("Y"))
								s1S = "N";
							s2S = resoRS.getString("resemester2");
							if (s2S == null)
								s2S = "";
							s2S = s2S.trim();
							if (!s2S.equals("Y"))
								s2S = "N";
							s3S = resoRS.getString("resemester3");
							if (s3S == null)
								s3S = "";
							s3S = s3S.trim();
							if (!s3S.equals("Y"))
								s3S = "N";
							s4S = resoRS.getString("resemester4");
							if (s4S == null)
								s4S = "";
							s4S = s4S.trim();
							if (!s4S.equals("Y"))
								s4S = "N";

							pdS = resoRS.getString("reperiod");
							if (pdS == null)
								pdS = "";
							pdS = pdS.trim();
							rmS = resoRS.getString("reroom");
							if (rmS == null)
								rmS = "";
							rmS = rmS.trim();
							npS = resoRS.getString("renumperiods");
							if (npS == null)
								npS = "";
							npS = npS.trim();
							rschoolS = resoRS.getString("reschool");
							if (rschoolS == null)
								rschoolS = "";
							rschoolS = rschoolS.trim();
							rdistrictS = resoRS.getString("redistrict");
							if (rdistrictS == null)
								rdistrictS = "";
							rdistrictS = rdistrictS.trim();

							gdS = resoRS.getString("regrade");
							if (gdS == null)
								gdS = "";
							gdS = gdS.trim();
							monS = resoRS.getString("remon");
							if (monS == null)
								monS = "";
							monS = monS.trim();
							tueS = resoRS.getString("retue");
							if (tueS == null)
								tueS = "";
							tueS = tueS.trim();
							wedS = resoRS.getString("rewed");
							if (wedS == null)
								wedS = "";
							wedS = wedS.trim();
							thuS = resoRS.getString("rethu");
							if (thuS == null)
								thuS = "";
							thuS = thuS.trim();
							friS = resoRS.getString("refri");
							if (friS == null)
								friS = "";
							friS = friS.trim();
							satS = resoRS.getString("resat");
							if (satS == null)
								satS = "";
							satS = satS.trim();
							// The meeting days are built in a fixed M T W R F S order, one letter
							// per non-blank day column. For example, remon and rewed set with the
							// rest blank gives "MW".
							if (!monS.equals(""))
								dowS = "M";
							if (!tueS.equals(""))
								dowS = dowS + "T";
							if (!wedS.equals(""))
								dowS = dowS + "W";
							if (!thuS.equals(""))
								dowS = dowS + "R";
							if (!friS.equals(""))
								dowS = dowS + "F";
							if (!satS.equals(""))
								dowS = dowS + "S";

							recfoundBool = true;
							break;
						}
					} while (resoRS.next());

					if (!recfoundBool) {
						new showDialog(thisPane, "The selected master schedule record is no\nlonger stored in memory.  No students can be scheduled.\n", true);
						stopsingle();
						return;
					}

					// This counts how many of the four semesters the section meets, from 0 to 4.
					// With 0, no student gets an insert, although the deletions below still run.
					int numsemeI = 0;
					if (s1S.equals("Y"))
						numsemeI++;
					if (s2S.equals("Y"))
						numsemeI++;
					if (s3S.equals("Y"))
						numsemeI++;
					if (s4S.equals("Y"))
						numsemeI++;

					try {
						processLabel.setText("Scheduling the students for the single course");
						processPanel2.repaint();
						processPanel.paint(processPanel.getGraphics());
					} catch (Exception upproginfoex1) {
						System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
						System.out.println("was trying to update the progress bar");
					}

					String mlastsidnoS = "";
					String ssidnoS = "";
					String slnameS = "";
					String sfnameS = "";
					String smidnameS = "";
					String sgenderS = "";
					String snameS = "";
					boolean genderOkBool;
					int comlocI, spclocI, spcloc2I;
					// The SEL, SIDNO, NAME, G and BLK columns are found by their header names, so
					// the table's column order can change.
					for (int tI = 0; tI < stusTbl.getModel().getRowCount(); tI++) {
						selS = stusTbl.getModel().getValueAt(tI, gettablecolnumbyheadname("SEL", stusTbl)).toString();
						if (selS == null)
							selS = "";
						selS = selS.trim();
						ssidnoS = stusTbl.getModel().getValueAt(tI, gettablecolnumbyheadname("SIDNO", stusTbl)).toString();
						if (ssidnoS == null)
							ssidnoS = "";
						ssidnoS = ssidnoS.trim();
						// Rows are skipped when unselected or when their SIDNO equals the previous
						// row's. Only back-to-back repeats are caught, because mlastsidnoS is
						// updated after every row, selected or not.
						if (selS.equals("true") && (!ssidnoS.equals(mlastsidnoS))) {
							// schedule this student for this section for all sem
							// who is this student ?
							snameS = stusTbl.getModel().getValueAt(tI, gettablecolnumbyheadname("NAME", stusTbl)).toString();
							if (snameS == null)
								snameS = "";
							snameS = snameS.trim();
							sgenderS = stusTbl.getModel().getValueAt(tI, gettablecolnumbyheadname("G", stusTbl)).toString();
							if (sgenderS == null)
								sgenderS = "";
							sgenderS = sgenderS.trim();
							// make sure we can put that gender into this section
							genderOkBool = true;
							// Gender is checked only when selstdS is M or F, ignoring case. Any
							// other value lets every student in.
							if ((selstdS.toUpperCase().equals("M") || selstdS.toUpperCase().equals("F")) && (!sgenderS.toUpperCase().equals(selstdS.toUpperCase()))) {
								genderOkBool = false;
							}

							slnameS = "";
							sfnameS = "";
							smidnameS = "";
							// The name is read as "last,first middle". The last name is everything
							// before the comma. The first name runs from after the comma to the
							// second space, and the rest is the middle name. When there is no
							// comma, the whole text is the last name. When the first space comes
							// before the comma, the first and middle names stay empty.
							if (snameS.length() > 0) {
								comlocI = snameS.indexOf(",", 0);
								if (comlocI > -1) {
									try {
										slnameS = snameS.substring(0, comlocI);
										spclocI = snameS.indexOf(" ", 0);
										if ((spclocI > -1) && (spclocI > comlocI)) {
											spcloc2I = snameS.indexOf(" ", (spclocI + 1));
											if (spcloc2I > -1) {
												sfnameS = snameS.substring((comlocI + 1), spcloc2I);
												smidnameS = snameS.substring((spcloc2I + 1), snameS.length());
											} else {
												sfnameS = snameS.substring((comlocI + 1), snameS.length());
												smidnameS = "";
											}
										}

									} catch (Exception getnameerr2) {
										System.out.println("exception getnameerr2 is:  " + getnameerr2);
									}
								} else {
									slnameS = snameS;
									sfnameS = "";
									smidnameS = "";
								}
							}
							// get this student's block no.
							String stublknoS = stusTbl.getModel().getValueAt(tI, gettablecolnumbyheadname("BLK", stusTbl)).toString();
							if (stublknoS == null)
								stublknoS = "";
							stublknoS = stublknoS.trim();

							try {
								processLabel.setText("Processing student:  " + slnameS + ", " + sfnameS + " " + smidnameS);
								processPanel2.repaint();
								processPanel.paint(processPanel.getGraphics());
							} catch (Exception upproginfoex1) {
								System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
								System.out.println("was trying to update the progress bar");
							}

							if (!sectS.equals("")) {
								// clean up if scheduling over existing schedule records
								for (int gpI = 1; gpI < 5; gpI++) {
									try {
										HashMap paramHM = new HashMap();
										paramHM.put("delreasonS", "Block fast loader - single course action");
										paramHM.put("yearS", userYearS);
										paramHM.put("districtS", rdistrictS);
										paramHM.put("schoolS", rschoolS);
										paramHM.put("sidnoS", ssidnoS);
										paramHM.put("sectionS", sectS);
										paramHM.put("semestersS", "'" + String.valueOf(gpI) + "'");
										paramHM.put("lognameS", lognameS);
										paramHM.put("startdateS", "");
										paramHM.put("dbaseS", "schedprd");
										paramHM.put("writeToSchedChgB", new Boolean(true));
										paramHM.put("enddateS", "");
										paramHM.put("callingprognameS", "Block Fast Loader");

										tmpPD = sutil.deleteStudentSchedulesBySectSem(new PCLDataLink(master.getConnection()), null,
												paramHM);
										paramHM = null;
										// reduce the section counts in reso by the number of deleted records
										if (tmpPD != null) {
											try {
												Vector tV = tmpPD.get_ROWS();
												if (tV == null)
													tV = new Vector(1, 1);
												String delcntS;
												if (tV.size() > 0) {
													delcntS = tV.elementAt(0).toString();
													if (delcntS == null)
														delcntS = "";
													delcntS = delcntS.trim();
													// A nonzero deleted count is passed negated. For
													// example, 3 deleted rows lower the section count
													// for that semester by 3.
													if ((!delcntS.equals("")) && (!delcntS.equals("0"))) {
														if (!sectS.equals(""))
															updateresocnts(sectS, String.valueOf(gpI), (0 - (Integer.parseInt(delcntS))), rdistrictS, rschoolS, resoF.getContentPane());
													}
												}
												delcntS = null;
												tV = null;
											} catch (Exception upcnt) {
												upcnt.printStackTrace();
											}
										}

										tmpPD = null;
									} catch (Exception e) {
									}
								}
							}

							// make sure this student can fit into this section
							if ((numsemeI > 0) && (numsemeI < 5) && (genderOkBool)) {
								PreparedStatement inschedPS = null;
								for (int nsemeI = 1; nsemeI < 5; nsemeI++) {
									// make sure this section meets in this semester
									if (((nsemeI == 1) && (s1S.equals("Y"))) || ((nsemeI == 2) && (s2S.equals("Y"))) || ((nsemeI == 3) && (s3S.equals("Y"))) || ((nsemeI == 4) && (s4S.equals("Y")))) {
										try {
											// before inserting the record, check for an existing record
											boolean inschedBool = false;
											try {
												System.out.println("***** about to check for existing schedule record (2)");
												// The lookup is by year, district, school, student,
												// course and grade. If it finds a row, the new row
												// is written with scschtype 'A', otherwise with an
												// empty value.
												scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master, userYearS, rdistrictS, rschoolS, ssidnoS, crsS, gdS, true, true);
												if (cr != null) {
													inschedBool = cr.checkexisting();
												}
											} catch (Exception checkexist3) {
												System.out.println("exception checkexist3 in 'scBlockQuickLoad.java' is:  " + checkexist3);
											}

											String insschedS = "insert into schedprd (scgrdprd, scclsprd, scclsrm, scsec,sccor, sctea, scgrade, scdow,  scyear, scschool, scdistrict, scsidno, sclname, scfsname, scmidname, scchar8, scfloat9, scstaffnum, sccorcode, scschtype,scfloat6,scchangestartdate,scuserchange,scscheddate) ";
											if (inschedBool) {
												insschedS = insschedS + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'A'";
											} else {
												insschedS = insschedS + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,''";
											}
											// scfloat6 is placed into the SQL text as a literal,
											// not a parameter: 12.22 when the manual schedule box
											// is checked, else null. That is why the placeholders
											// end at 19 before it and continue with 20 and 21
											// after it.
											String flt6 = "null";
											if (manSchedCB.isSelected())
												flt6 = "'12.22'";
											insschedS = insschedS + "," + flt6;
											// Parameters 20 and 21 are the change start date and
											// the login name, and scscheddate takes the database's
											// current_date.
											insschedS = insschedS + ",?,?,current_date) ";
											inschedPS = dlink.prepareStatement(insschedS, false);

											String csemeS = "";
											csemeS = csemeS + nsemeI;
											// Every value passes through trimData with a width for
											// its column: semester and period 2, room 6, section
											// 12, course 16, and so on. The shared variables are
											// overwritten with the trimmed values, so later
											// students and semesters reuse them.
											csemeS = mutil.trimData(csemeS, 2);
											pdS = mutil.trimData(pdS, 2);
											rmS = mutil.trimData(rmS, 6);
											sectS = mutil.trimData(sectS, 12);
											crsS = mutil.trimData(crsS, 16);
											teaS = mutil.trimData(teaS, 25);
											gdS = mutil.trimData(gdS, 2);
											dowS = mutil.trimData(dowS, 7);
											userYearS = mutil.trimData(userYearS, 4);
											rschoolS = mutil.trimData(rschoolS, 9);
											rdistrictS = mutil.trimData(rdistrictS, 6);
											ssidnoS = mutil.trimData(ssidnoS, 9);
											slnameS = mutil.trimData(slnameS, 25);
											sfnameS = mutil.trimData(sfnameS, 25);
											smidnameS = mutil.trimData(smidnameS, 25);
											idS = mutil.trimData(idS, 9);
											stcodeS = mutil.trimData(stcodeS, 12);
											// scfloat9 is 7 followed by the block number as
											// decimals. For example, sblknoS "3" gives 7.3 and
											// "12" gives 7.12. A non-numeric value makes
											// parseDouble throw, and that semester's insert is
											// skipped.
											double float9Dbl = Double.parseDouble("7." + sblknoS);

											inschedPS.setString(1, csemeS);
											inschedPS.setString(2, pdS);
											inschedPS.setString(3, rmS);
											inschedPS.setString(4, sectS);
											inschedPS.setString(5, crsS);
											inschedPS.setString(6, teaS);
											inschedPS.setString(7, gdS);
											inschedPS.setString(8, dowS);
											inschedPS.setString(9, userYearS);
											inschedPS.setString(10, rschoolS);
											inschedPS.setString(11, rdistrictS);
											inschedPS.setString(12, ssidnoS);
											inschedPS.setString(13, slnameS);
											inschedPS.setString(14, sfnameS);
											inschedPS.setString(15, smidnameS);
											inschedPS.setString(16, "TEMPBS");
											inschedPS.setDouble(17, float9Dbl);
											inschedPS.setString(18, idS);
											inschedPS.setString(19, stcodeS);
											inschedPS.setDate(20, startdateSQL);
											inschedPS.setString(21, lognameS);
											inschedPS.executeUpdate();

											// update the section count in reso
											if (!sectS.equals("") && (!csemeS.equals("")))
												updateresocnts(sectS, csemeS, 1, rdistrictS, rschoolS, thisPane);
										} catch (Exception inssinglecrserr) {
											System.out.println("exception inssinglecrserr is:  " + inssinglecrserr);
											new showDialog(thisPane, "Problem inserting a new schedule record.\n\nERROR:\n\n" + inssinglecrserr.toString(), true);
										}
									}
								}
							}
						}
						mlastsidnoS = ssidnoS;
					}

					// uncheck the rows that may have been marked for the single course scheduling
					try {
						// Every row is unchecked, including ones that were skipped or failed.
						for (int uI = 0; uI < stusTbl.getModel().getRowCount(); uI++) {
							stusTbl.getModel().setValueAt(new Boolean(false), uI, gettablecolnumbyheadname("SEL", stusTbl));
						}
					} catch (Exception resetcheckmark) {
						System.out.println("exception resetcheckmark is:  " + resetcheckmark);
					}
				} catch (Exception getsingleresoerr) {
					System.out.println("in single thread, exception getsingleresoerr is: " + getsingleresoerr);
				}
			} catch (Exception runallerr) {
				System.out.println("exception runallerr is:  " + runallerr);
			}

			stopsingle();
			thisFrame.repaint();
			new showDialog(thisPane, "Finished scheduling the students\n\n", true);
		}
	}

	private JPanel processPanel, processPanel2;

	private JLabel processLabel;
	private JProgressBar pbar;

	private JTable stusTbl;

	private Master master;
	public static String userYearS = "";

	JFrame thisFrame;
	Container thisPane;

	public static java.sql.ResultSet resoRS = null;
	String sblknoS;


}
