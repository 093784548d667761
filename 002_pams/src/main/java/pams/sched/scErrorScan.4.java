package pams.sched;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.showDialog;

public class scErrorScan extends JFrame implements ActionListener,
		MouseListener, AdjustmentListener {

	JFrame thisFrame;
	JRadioButton singleRB = new JRadioButton("Singletons", false);
	JRadioButton doubleRB = new JRadioButton("Doubletons", false);

	// reference to DataLink
	DataLink dl = null;
	boolean debugBool = true;

	Vector courseSidnosV = new Vector(1, 1);
	String teamlistS = "";
	String inTgrpListsS = "";

	JTable coreCatTable = null;

	String userstugdFromS = "-1";
	String userstugdToS = "12";
	String userasofdateS = "";
	JCheckBox activeCB = new JCheckBox("Active Only", true);
	Vector corHead = new Vector();

	boolean selectRecordsBool = false;
	private String district;
	private String school;
	private String year;
	private int critVal = 0;
	JPanel crsPanel = new JPanel(new GridLayout(1, 1));
	JPanel topcrsPanel = new JPanel(new GridLayout(1, 1));
	Vector corData = new Vector(1, 1);

	Vector topCorHead = new Vector(1, 1);
	Vector topCorData = new Vector(1, 1);

	private JTabbedPane reportTabbedPane = new JTabbedPane();
	private JPanel conflictMatrixPanel = new JPanel();

	private JTable courseTable = new JTable();
	private JScrollPane courseScroll = new JScrollPane(courseTable,
			ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

	private JTable topCorTable = null;
	private JScrollPane topCorScroll = new JScrollPane(topCorTable,
			ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
			ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

	private JScrollBar scrollBar = topCorScroll.getVerticalScrollBar();
	private JScrollBar scrollBar2 = courseScroll.getVerticalScrollBar();

	private int[] topCorWidths = new int[5];
	private int[] courseWidths = { 150, 50 };
	private Color[] courseColors = { Color.white, scUtility.ltBlue };
	private String[] courseToolTips = { "Course name", "State Course Code" };

	// initial size of the tool tip array
	public static int MAX_COURSES = 1500;

	private void buildTables() {

		DisplayMessage dm = new DisplayMessage(thisFrame,
				"Building the tables, please wait...");

		try {
			courseSidnosV = new Vector(1, 1);
			corData = new Vector();

			topCorHead = new Vector();
			String[] toolTips = new String[MAX_COURSES];

			String sql = "";
			PreparedStatement ps = null;

			String gdfromS = "-1";
			String gdtoS = "12";

			try {
				if (selectRecordsBool) {
					if (userstugdFromS == null) {
						userstugdFromS = "";
					}
					userstugdFromS = userstugdFromS.trim();
					if (userstugdFromS.equals("")) {
						userstugdFromS = "-1";
					}

					if (userstugdToS == null) {
						userstugdToS = "";
					}
					userstugdToS = userstugdToS.trim();
					if (userstugdToS.equals("")) {
						userstugdToS = "12";
					}

					try {
						int gdfromI = Functions.atoi(userstugdFromS);
						gdfromI = gdfromI - 1;
						gdfromS = "";
						gdfromS = gdfromS + gdfromI;
					} catch (Exception parsegdfrom) {
					}

					try {
						int gdtoI = Functions.atoi(userstugdToS);
						gdtoI = gdtoI + 1;
						gdtoS = "";
						gdtoS = gdtoS + gdtoI;
					} catch (Exception parsegdto) {
					}

					// section counts from the master schedule
					sql = ("select count(recourse) as cnt, recourse "
							+ "from resource where reyear=? "
							+ "and redistrict=? and reschool=? ");
					if (!teamlistS.equals("")) {
						sql = sql
								+ ("and (reteam is null or reteam = '' or reteam in ("
										+ teamlistS + ")) ");
					}
					sql = sql + ("group by recourse ");

					ps = dl.prepareStatement(sql, false);
					ps.setString(1, year);
					ps.setString(2, district);
					ps.setString(3, school);

					System.out.println();
					System.out
							.println("in method 'initConflictPane', reso query is:  "
									+ ps.toString());
					System.out.println();

					String currtimeS = "";
					atMisc am = new atMisc();
					try {
						currtimeS = am.getTimeAndSecond();
					} catch (Exception getctime) {
						System.out
								.println("exception getctime is:  " + getctime);
					}
					if (currtimeS == null) {
						currtimeS = "";
					}
					currtimeS = currtimeS.trim();

					System.out.println("");
					System.out.println("START OF SELECTION PROCESS...");
					System.out
							.println("TIME BEFORE master schedule READ ('currtimeS') is:  "
									+ currtimeS);

					ResultSet resoRS = ps.executeQuery();
					boolean recsFoundBool = true;
					if (resoRS == null || !resoRS.first()) {
						showDialog sd = new showDialog(
								getContentPane(),
								"No master schedule records were found\nusing your setup.\n\nThe program can not determine the\nsingleton, or doubleton courses.\n\n",
								true);
						sd = null;
					}

					sql = "select distinct sccor from schedprd, stu0001 where scyear=? and scdistrict=? "
							+ "and scschool=? and styear=? and stdistrict=? and stschool=? and stsidno = scsidno and (to_number(stgrade,'00')>? "
							+ "and to_number(stgrade,'00')<?) ";
					if (!teamlistS.equals("")) {
						sql = sql + "and stteam in (" + teamlistS + ") ";
					}

					boolean asofaddedBool = false;
					if (activeCB.isSelected() && !userasofdateS.equals("")) {
						sql = sql
								+ "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY') ) ";
						asofaddedBool = true;
					}

					sql = sql + " order by sccor";

					ps = dl.prepareStatement(sql, false);

					ResultSet schedRS = null;

					try {
						ps.setString(1, year);
						ps.setString(2, district);
						ps.setString(3, school);
						ps.setString(4, year);
						ps.setString(5, district);
						ps.setString(6, school);
						ps.setInt(7, Integer.parseInt(gdfromS));
						ps.setInt(8, Integer.parseInt(gdtoS));
						if (asofaddedBool) {
							ps.setString(9, userasofdateS);
						}

						schedRS = ps
								.executeQuery();
						if (schedRS == null || !schedRS.first()) {
							recsFoundBool = false;

							showDialog sd = new showDialog(getContentPane(),
									"No requests records were found\nusing your setup.\n\nPlease verify your setup options\nand student requests.",
									true);
							sd = null;
						}
					} catch (Exception getreq) {
						getreq.printStackTrace();
					}

					if (recsFoundBool) { // if good to go, else
											// will bypass
						schedRS.last();
						int count = schedRS.getRow();
						if (count > 0) {
							courseSidnosV = new Vector(count, 1);
						}
						schedRS.first();

						String corlocal = "";
						String corcode = "";

						int i = 0;
						// build tgrp list for query limitation

						inTgrpListsS = "";
						try {
							if (coreCatTable != null) {
								for (int cI = 0; cI < coreCatTable.getModel().getRowCount(); cI++) {
									String selS = coreCatTable.getModel()
											.getValueAt(cI, 0).toString();
									if (selS == null) {
										selS = "";
									}
									selS = selS.trim();
									if (selS.equals("true")) {
										String grpS = coreCatTable.getModel()
												.getValueAt(cI, 1).toString();
										if (grpS == null) {
											grpS = "";
										}
										grpS = grpS.trim();
										grpS = grpS.substring(0, 1);
										if (!inTgrpListsS.equals("")) {
											inTgrpListsS = inTgrpListsS + ","
													+ grpS;
										} else {
											inTgrpListsS = grpS;
										}
									}

								}
							}
						} catch (Exception buildtgrplist) {
							System.out
									.println("in method 'initConflictPane', exception 'buildtgrplist' is:  "
											+ buildtgrplist.toString());
						}

						// course list, leaving out courses flagged 'O' in cocomm
						String crsfetchS = "select distinct cocorlocal,cocorcode "
								+ "from courses where (cocomm not like '%O%' or cocomm is null or cocomm = '') "
								+ "and (coschool=? or coschool='700' or coschool is null or coschool='') "
								+ "and (codistrict=? or codistrict is null or codistrict='') ";

						if (!inTgrpListsS.equals("")) {
							crsfetchS = crsfetchS + "and cogroup in ("
									+ inTgrpListsS + ") ";
						}
						crsfetchS = crsfetchS
								+ "order by cocorlocal,cocorcode";
						PreparedStatement crsPS = dl.prepareStatement(
								crsfetchS, false);

						crsPS.setString(1, school);
						crsPS.setString(2, district);
						ResultSet crsRS = null;

						System.out.println();
						System.out
								.println("in method 'initConflictPane', query to test course is:  "
										+ crsPS.toString());
						System.out.println();

						try {
							crsRS = crsPS.executeQuery();

						} catch (Exception getcrsinfo) {
							System.out
									.println("in method 'initConflictPane', exception 'getcrsinfo' is:  "
											+ getcrsinfo.toString());
							System.out
									.println("was trying to read in course information for course:  "
											+ corlocal);
						}

						Vector tmpV = null;
						Vector usedcodesV = new Vector(1, 1);
						// counter for fallback codes when a code is
						// already in use
						int codeIncrementerI = 1;
						int recsProcessedI = 0;
						boolean validCourseBool = false;

						PreparedStatement myPS = null;
						ResultSet myRS = null;
						String sidselS = "select distinct scsidno "
								+ "from schedprd , stu0001 where scyear=? and scdistrict=? "
								+ "and scschool=? and sccor=? and styear=? and stdistrict=? and stschool=? and stsidno = scsidno and (to_number(stgrade,'00')>? and to_number(stgrade,'00')<?) ";

						if (!teamlistS.equals("")) {
							sidselS = sidselS + "and stteam in ("
									+ teamlistS + ") ";
						}
						asofaddedBool = false;
						if (activeCB.isSelected()
								&& !userasofdateS.equals("")) {
							sidselS = sidselS
									+ "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY') ) ";
							asofaddedBool = true;
						}
						myPS = dl.prepareStatement(sidselS, false);
						do {
							corlocal = schedRS.getString("sccor");
							if (corlocal == null) {
								corlocal = "";
							}
							corlocal = corlocal.trim();

							recsProcessedI++;

							corcode = "";

							// the course must be in the course list
							validCourseBool = false;

							if (!corlocal.equals("")) {

								// find the state code for this course
								if (crsRS != null && crsRS.first()) {
									do {
										String tcrsS = crsRS
												.getString("cocorlocal");
										if (tcrsS == null) {
											tcrsS = "";
										}
										tcrsS = tcrsS.trim();

										if (tcrsS.equals(corlocal)) {
											corcode = crsRS
													.getString("cocorcode");
											validCourseBool = true;
											break;
										}
									} while (crsRS.next()
											&& !validCourseBool);

								}

								if (validCourseBool) {

									if (singleRB.isSelected()
											|| doubleRB.isSelected()) {

										validCourseBool = false;

										String cntS = "";
										String rcourseS = "";
										if (resoRS != null
												&& resoRS.first()) {
											do {
												cntS = resoRS
														.getString("cnt");
												rcourseS = resoRS
														.getString("recourse");

												if (cntS == null) {
													cntS = "";
												}
												cntS = cntS.trim();

												if (rcourseS == null) {
													rcourseS = "";
												}
												rcourseS = rcourseS.trim();

												if (rcourseS
														.equals(corlocal)) {
													if ((singleRB
															.isSelected() && cntS
															.equals("1"))
															|| (doubleRB
																	.isSelected() && cntS
																	.equals("2"))) {
														validCourseBool = true;
													}
													break;
												}

											} while (resoRS.next());
										} else {
											// no master schedule records,
											// so no singletons or doubletons
											validCourseBool = false;
										}
									}

									if (validCourseBool) {

										if (corcode == null) {
											corcode = "";
										}
										corcode = corcode.trim();

										boolean validCodeBool = true;
										if (corcode.equals("")
												|| usedcodesV
														.contains(corcode)) {
											validCodeBool = false;
										}

										if (!validCodeBool) {
											// build a code from the current time
											currtimeS = "";
											boolean codeFoundBool = true;

											do {
												am = new atMisc();
												try {
													currtimeS = am
															.getTimeAndSecond();
												} catch (Exception getctime) {
													System.out
															.println("exception getctime is:  "
																	+ getctime
																			.toString());
												}
												if (currtimeS == null) {
													currtimeS = "";
												}
												currtimeS = currtimeS.trim();

												int colLocI = -1;
												int spcLocI = -1;

												String fS = "";
												String sS = "";
												colLocI = currtimeS.indexOf(
														":", 0);
												spcLocI = currtimeS.indexOf(
														" ", 0);

												if (colLocI > -1
														|| spcLocI > -1) {
													if (colLocI > -1) {
														fS = currtimeS
																.substring(0,
																		colLocI);
														sS = currtimeS
																.substring(
																		colLocI + 1,
																		currtimeS
																				.length());
														currtimeS = fS + sS;
													}

													// 2nd test,
													// for spaces
													spcLocI = currtimeS
															.indexOf(" ", 0);
													if (spcLocI > -1) {
														fS = currtimeS
																.substring(0,
																		spcLocI);
														sS = currtimeS
																.substring(
																		spcLocI + 1,
																		currtimeS
																				.length());
														currtimeS = fS + sS;
													}

												}

												if (!usedcodesV
														.contains(currtimeS)) {
													codeFoundBool = false;
												}

											} while (codeFoundBool);

											corcode = currtimeS.trim();
										}

										if (!usedcodesV.contains(corcode)) {
											usedcodesV.addElement(corcode);
										} else {
											codeIncrementerI++;
											try {
												corcode = String
														.valueOf(codeIncrementerI);
											} catch (Exception setnewcodeincre) {
											}

											// pad a short code with the
											// school, then with zeros

											if (corcode.length() < 4) {
												corcode = school
														+ corcode;
											}
											if (corcode.length() < 6) {
												do {
													corcode = corcode + "0";
												} while (corcode.length() < 6);
											}

											usedcodesV.addElement(corcode);
										}

										// then continue on
										// with
										// adding
										// to the vector...

										tmpV = new Vector(2, 1);

										if (corcode == null) {
											corcode = "";
										}
										corcode = corcode.trim();


										 if(!corlocal.equals("") && !corcode.equals("")){
											tmpV.addElement(corlocal);
											tmpV.addElement(corcode);
											corData.addElement(tmpV);

											// read in the vector for this
											// course: code, name, then sidnos
											Vector nV = new Vector(1, 1);
											nV.addElement(corcode);
											nV.addElement(corlocal);
											try {
												myRS = null;
												myPS.setString(1, year);
												myPS.setString(2, district);
												myPS.setString(3, school);
												myPS.setString(4, corlocal);
												myPS.setString(5, year);
												myPS.setString(6, district);
												myPS.setString(7, school);
												myPS.setInt(8, Integer
														.parseInt(gdfromS));
												myPS.setInt(9, Integer
														.parseInt(gdtoS));
												if (asofaddedBool) {
													myPS.setString(10,
															userasofdateS);
												}

												if (debugBool) {
													System.out
															.println("in buildTablesThread, query to select sidnos for a course is:  "
																	+ myPS.toString());
												}

												myRS = myPS.executeQuery();
												if (myRS != null
														&& myRS.first()) {
													String sidS = "";
													do {
														sidS = myRS
																.getString("scsidno");
														if (sidS == null) {
															sidS = "";
														}
														sidS = sidS.trim();
														if (!sidS.equals("")) {
															nV.addElement(sidS);
														}
													} while (myRS.next());
												}
											} catch (Exception readsidsforcourse) {
												System.out
														.println("in method 'initConflictPane', exception 'readsidsforcourse' is:  "
																+ readsidsforcourse
																		.toString());
												System.out
														.println("was trying to read in sidnosfor course:  "
																+ corlocal
																+ " with code:  "
																+ corcode);
											}


											courseSidnosV.addElement(nV);
											nV = null;
										}else {
											System.out.println();
											if(corlocal.equals("")) {System.out.println("FOUND EMPTY COURSE NAME");}
											if(!corcode.equals("")) {System.out.println("COULD NOT GENERATE A 'STATE CODE' FOR COURSE: ==>  " + corlocal + " <==");}
											System.out.println();
										}

									}
								}
							}

						} while (schedRS.next());


					}
				}

				try {
					if (corData != null && corData.size() > 0) {


						topCorData = new Vector(corData.size(), 1);
						topCorHead = new Vector(corData.size(), 1);
						toolTips = new String[corData.size()];

						// SETUP DATA FOR SCROLLABLE TABLE THAT DISPLAYS THE
						// # OF "MATCHES" FOR EACH ROW
						try {
							for (int rI = 0; rI < corData.size(); rI++) {
								Vector rV = (Vector) corData
										.elementAt(rI);
								String lcrsS = rV.elementAt(0)
										.toString();
								if (lcrsS == null) {
									lcrsS = "";
								}
								lcrsS = lcrsS.trim();

								String lcodeS = rV.elementAt(1)
										.toString();
								if (lcodeS == null) {
									lcodeS = "";
								}
								lcodeS = lcodeS.trim();

								topCorHead.addElement(lcodeS);
								toolTips[rI] = "Course: " + lcrsS;
							}

							for (int rI = 0; rI < corData.size(); rI++) {

								Vector rV = (Vector) corData.elementAt(rI);
								String lcrsS = rV.elementAt(0).toString();
								if (lcrsS == null) {
									lcrsS = "";
								}
								lcrsS = lcrsS.trim();

								String lcodeS = rV.elementAt(1).toString();
								if (lcodeS == null) {
									lcodeS = "";
								}
								lcodeS = lcodeS.trim();


								Vector leftcrssidnosV = new Vector(1, 1);
								leftcrssidnosV = findcrsstus(lcodeS);

								Vector tmprowV = new Vector(corData
										.size(), 1);
								for (int cI = 0; cI < topCorHead.size(); cI++) {
									String tcodeS = topCorHead
											.elementAt(cI).toString();
									if (tcodeS == null) {
										tcodeS = "";
									}
									tcodeS = tcodeS.trim();

									String countS = "";
									int countI = 0;

									if (lcodeS.equals(tcodeS)) {
										if(leftcrssidnosV!=null){
											countI = leftcrssidnosV.size();
										}
									} else {
										Vector topcrssidnosV = new Vector(1, 1);
										topcrssidnosV = findcrsstus(tcodeS);

										if(topcrssidnosV!=null && topcrssidnosV.size() > 0){

											for (int nI = 0; nI < topcrssidnosV.size(); nI++) {

												String topsidnoS = topcrssidnosV.elementAt(nI).toString();
												if (topsidnoS == null) {
													topsidnoS = "";
												}
												topsidnoS = topsidnoS.trim();

												if (!topsidnoS.equals("") 
														&&
														leftcrssidnosV.contains(topsidnoS)) {
													countI++;
												}

											}
										}

									}

									countS = countS + countI;
									if (countS.equals("0")) {
										countS = "";
									}

									tmprowV.addElement(countS);

								}

								topCorData.addElement(tmprowV);
								tmprowV = null;

							}


						} catch (Exception buildcountsvector) {
							System.out
									.println("in thread 'buildTablesThread', exception 'buildcountsvector' is:  "
											+ buildcountsvector
													.toString());
						}

					} else {

						if (selectRecordsBool) {
							showDialog sd2 = new showDialog(
									getContentPane(),
									"No records were generated to populate\nthe table.\n",
									true);
							sd2 = null;
						}

						// placeholder row so the tables are not empty
						Vector trow = new Vector(1, 1);
						for (int xI = 0; xI < corHead.size(); xI++) {
							if (xI != 1) {
								trow.addElement("");
							} else {	
								trow.addElement("000000");
							}
						}
						corData.addElement(trow);
						trow = null;


						topCorHead = new Vector(1, 1);
						topCorHead.addElement("000000");

						Vector tV = new Vector();
						tV.addElement("");
						topCorData = new Vector(1, 1);
						topCorData.addElement(tV);
						tV = null;

						toolTips = new String[1];
						toolTips[0] = "Course: ";

					}
				} catch (Exception buildyaxis) {
					System.out
							.println("in method 'initConflictPane', exception 'buildyaxis' is:  "
									+ buildyaxis.toString());
				}


				String currtimeS = "";
				atMisc am = new atMisc();
				try {
					currtimeS = am.getTimeAndSecond();
				} catch (Exception getctime) {
					System.out.println("exception getctime is:  "
							+ getctime.toString());
				}
				if (currtimeS == null) {
					currtimeS = "";
				}
				currtimeS = currtimeS.trim();

				System.out.println("");
				System.out
						.println("TIME AFTER building screen DATA ('currtimeS') is:  "
								+ currtimeS);

			} catch (Exception initconferr) {
				System.out
						.println("in method 'initConflictPane', exception 'initconferr' is:  "
								+ initconferr.toString());
			}

			// Bring in the jtable here
			TableModel tm = new DefaultTableModel(corData, corHead);

			Vector tmpV = (Vector) topCorData.elementAt(0);

			DefaultTableModel tm2 = new DefaultTableModel(topCorData, topCorHead);

			// initialize to 6, length of state course code
			int maxcodelenI = 6;

			try {
				for (int t = 0; t < topCorHead.size(); t++) {
					String hvalS = topCorHead.elementAt(t).toString();
					int lenI = hvalS.length();
					if (lenI > maxcodelenI) {
						maxcodelenI = lenI;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (!selectRecordsBool) {
				try {
					crsPanel.remove(courseScroll);
				} catch (Exception scrollRmEx) {
				}

				try {
					topcrsPanel.remove(topCorScroll);
				} catch (Exception scrollRmEx) {
				}

				crsPanel.revalidate();
				crsPanel.repaint();
				topcrsPanel.revalidate();
				topcrsPanel.repaint();

				// end remove

				courseTable = new JTable(tm);
				courseTable.getTableHeader().setReorderingAllowed(false);
				courseScroll = new JScrollPane(courseTable,
						ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
						ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

				courseTable.setPreferredScrollableViewportSize(new Dimension(200,  600));

				scUtility.applyFormat(courseWidths, courseColors, courseToolTips, courseTable);

				scrollBar2 = courseScroll.getVerticalScrollBar();
				scrollBar2.addAdjustmentListener(this);

				courseTable.getTableHeader().setDefaultRenderer(new scUtility.Rend1());

				int resSize = corData.size();
				Color[] colors2 = new Color[resSize];
				int[] widths2 = new int[resSize];
				topCorWidths = new int[resSize];

				for (int i = 0; i < resSize; i++) {
					colors2[i] = Color.white;
					widths2[i] = 30;
					topCorWidths[i] = 30;
				}

				if (topCorTable == null) {
					topCorTable = new JTable(tm2);
					topCorTable.getTableHeader().setReorderingAllowed(false);
				} else {
					topCorTable.setModel(tm2);
				}

				topCorTable.setRowSelectionAllowed(false);
				topCorTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				topCorScroll = new JScrollPane(topCorTable,
						ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
						ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
				scrollBar = topCorScroll.getVerticalScrollBar();
				scrollBar.addAdjustmentListener(this);

				// add renderer here
				scUtility.applyFormat(widths2, colors2, toolTips, topCorTable, new scUtility.Renderer1(courseTable, critVal));

				topCorTable.getTableHeader().setDefaultRenderer(
						new scUtility.Rend(maxcodelenI));

				// match the height of the course table header to
				// the stacked header of the matrix table
				Dimension crsDim = topCorTable.getTableHeader()
						.getPreferredSize();
				int courseTblHeadWidthI = crsDim.width;

				Dimension topcrsDim = topCorTable.getTableHeader()
						.getPreferredSize();
				int topcrstblHeadHeightI = topcrsDim.height;

				courseTable.getTableHeader().setPreferredSize(
						new Dimension(courseTblHeadWidthI, topcrstblHeadHeightI));

				int rowHeight = topCorTable.getRowHeight();
				topCorTable.setPreferredScrollableViewportSize(new Dimension(
						topCorHead.size() * 30, topCorData.size()* rowHeight));

				topCorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

				courseTable.addMouseListener(this);

				topCorTable.addMouseListener(this);

				crsPanel.add(courseScroll);
				crsPanel.revalidate();
				crsPanel.repaint();

				topcrsPanel.add(topCorScroll);
				topcrsPanel.revalidate();
				topcrsPanel.repaint();

			} else {

				topCorTable.setModel(tm2);
				courseTable.setModel(tm);


				scUtility.applyFormat(courseWidths, courseColors, courseToolTips, courseTable);
				topCorTable.getTableHeader().setDefaultRenderer(new scUtility.Rend(maxcodelenI));

				int resSize = corData.size();
				Color[] colors2 = new Color[resSize];
				int[] widths2 = new int[resSize];
				topCorWidths = new int[resSize];

				for (int i = 0; i < resSize; i++) {
					colors2[i] = Color.white;
					widths2[i] = 30;
					topCorWidths[i] = 30;
				}
				// add renderer here
				scUtility.applyFormat(widths2, colors2, toolTips, topCorTable, new scUtility.Renderer1(courseTable, critVal));

				//table heights here again
				Dimension crsDim = topCorTable.getTableHeader()
				.getPreferredSize();
				int courseTblHeadWidthI = crsDim.width;

				Dimension topcrsDim = topCorTable.getTableHeader()
						.getPreferredSize();
				int topcrstblHeadHeightI = topcrsDim.height;

				courseTable.getTableHeader().setPreferredSize(
						new Dimension(courseTblHeadWidthI, topcrstblHeadHeightI));

				courseTable.getTableHeader().repaint();
				courseTable.getTableHeader().revalidate();

				int rowHeight = topCorTable.getRowHeight();
				topCorTable.setPreferredScrollableViewportSize(new Dimension(
						topCorHead.size() * 30, topCorData.size() * rowHeight));

			}
			// repaint the tables

			try {
				courseTable.repaint();
				courseTable.revalidate();
			} catch (Exception resetcrstbl) {
			}

			try {
				topCorTable.repaint();
				topCorTable.revalidate();
			} catch (Exception resettoptbl) {
			}

			try {
				conflictMatrixPanel.repaint();
				conflictMatrixPanel.revalidate();
			} catch (Exception buldconflictMatrixPanel) {
			}

			try {
				reportTabbedPane.repaint();
				reportTabbedPane.revalidate();
			} catch (Exception reptabb) {
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out
					.println("in method 'initConflictPane' of scErrorScan.java, exception 'e' is:  "
							+ e.toString());
		}

		try {
			dm.setVisible(false);
			dm.dispose();
			dm = null;
		} catch (Exception cdm) {
		}

	}

}
