package pams.sched;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

//  checks course file for available grade levels, display them
public class scUpdateMschedGdFromCourses extends JFrame {

	DataLink dlink = null;
	miscPreferences mp = null;

	JRadioButton usecrsschNumRB = new JRadioButton("Use Course School Number", true);
	JRadioButton useobscoursesRB = new JRadioButton("Include Obsolete Courses", false);
	JRadioButton upschedulesRB = new JRadioButton("Update Schedules", true);

	scUpdateMschedGdToCoursesTblModel scupdategdTblM = null;

	JDialog setupDial = null;

	boolean debugBool = false;

	boolean usecrsnumBool = true;
	boolean useobscoursesBool = false;
	boolean upschedulesBool = true;
	
	Master master = null;
	String schoolDistrictS = "";
	String schoolNumberS = "";
	String schoolNameS = "";
	String Permit = "NA";
	String uYearS = "";
	String uDistrictS = "";
	String uSchoolNumberS = "";

	Vector myteatableheadersV = new Vector(1, 1);
	JPanel teaTablePanel = new JPanel();
	JScrollPane teaTableSP = new JScrollPane();
	JTable teasTbl = new JTable();
	TableSorter resoauditTblSorter = null;
	JCheckBox checkTeaBlockChangeTo = new JCheckBox();

	JComboBox yearC = null;
	JComboBox schoolC = null;
	JComboBox districtC = null;

	String toplabelS = "UPDATE HIGH SCHOOL MSCHED GRADE LEVELS TO COURSE FILE";
	JLabel topinfoL = new JLabel(toplabelS);

	boolean hasKP = false;

	
	Color panelbg = new Color(102,153,153) ;
	Color yellowColor = new Color(250, 251, 206);
	Color greenColor = new Color(204, 255, 204);
	
	int screenWidth = 0;
	int screenHeight = 0;

	JFrame thisFrame = null;
	Container thisPane = null;

	public scUpdateMschedGdFromCourses(Master m) {

	   
		try {

			this.master = m;
			thisFrame = this;

			thisPane = this.getContentPane();

			this.schoolNumberS = this.master.getSchool();
			this.schoolDistrictS = this.master.getDistrict();

			String lognameS = "";
			// When the pk flag is Y, access depends on the RW permit from secadd, which also
			// provides the site and the login.
			if (this.master.pk.equalsIgnoreCase("Y")) {
				hasKP = true;
				secadd thisAdd = new secadd(this.master, "Schedule", "UPDATE MSCHED Grade Level To Courses");

				this.Permit = thisAdd.passType;
				this.schoolNumberS = thisAdd.schoolNumberS;
				this.schoolDistrictS = thisAdd.schoolDistrictS;

				lognameS = thisAdd.login;

				
				if (this.Permit.equals("RW") == false) {

					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground(panelbg);
					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);

					messWindow.setBounds(150, 250, 500, 50);
					messWindow.setVisible(true);

					// If permission is denied, the constructor returns before the window is built
					// and only the denial message is shown.
					this.schoolNumberS = null;
					this.schoolDistrictS = null;

					return;

				} // end of permission denied

			} // mypk is NOT Y
			else {
				// Without a key, full RW access is assumed.
				this.Permit = "RW";

			}

			dlink = new DataLink(this.master);

			if (this.schoolDistrictS == null) {
				this.schoolDistrictS = "";
			}
			this.schoolDistrictS = this.schoolDistrictS.trim();

			if (this.schoolNumberS == null) {
				this.schoolNumberS = "";
			}
			this.schoolNumberS = this.schoolNumberS.trim();

			this.schoolNameS = this.master.getSchoolName();
			if (this.schoolNameS == null) {
				this.schoolNameS = "";
			}
			this.schoolNameS = this.schoolNameS.trim();

			uDistrictS = schoolDistrictS;
			uSchoolNumberS = schoolNumberS;

			if (lognameS == null) {
				lognameS = "";
			}
			lognameS = lognameS.trim();
			if (lognameS.equals("")) {
				// A blank login is shown as CENTRAL OFFICE for school 700 and as LOCAL SCHOOL
				// LOGIN for any other school.
				if (schoolNumberS.equals("700")) {
					lognameS = "CENTRAL OFFICE";
				} // end of 700
				else {
					lognameS = "LOCAL SCHOOL LOGIN";
				} // end of NOT 700
			} // end of logname blank

			miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
			// The login is cut to 25 characters before it is used as the preference owner.
			lognameS = mu.trimData(lognameS, 25);
			mu = null;

			mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, master.getConnection());
			mp.checkTable();

			try {
				getCurrYear gy = new getCurrYear(master.getConnection());
				uYearS = gy.getDate();
				gy = null;
			} // end of try
			catch (Exception gyr) {
				gyr.printStackTrace();
			}

			if (uYearS == null) {
				uYearS = "";
			}
			uYearS = uYearS.trim();

			addWindowListener(new ScUpdateMschedGdFromCoursesWindowListener(this));

			createscreen();

			getSetup();

		} // end of try
		catch (Exception constrstunoschederr) {
			System.out.println("in constructor of 'scUpdateMschedGdFromCourses.java', exception 'constrstunoschederr' is:  " + constrstunoschederr.toString());
			JOptionPane.showMessageDialog(this, "Problem constructing the program.\n\nERROR:\n\n" + constrstunoschederr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
		}

	}

	/**
	 * This constructor takes the year, district and school from the caller instead of looking them
	 * up. With a key, only the permit and the login come from secadd, and the site values passed
	 * in are kept.
	 */
	public scUpdateMschedGdFromCourses(Master m, String inyearS, String indistS, String inschnumS, boolean inuseCourseSchnumBool) {
      
		try {

			this.master = m;
			thisFrame = this;

			thisPane = this.getContentPane();

			uYearS = inyearS;
			schoolNumberS = inschnumS;
			schoolDistrictS = indistS;

			usecrsnumBool = inuseCourseSchnumBool;

			if (schoolDistrictS == null) {
				schoolDistrictS = "";
			}
			schoolDistrictS = schoolDistrictS.trim();

			if (schoolNumberS == null) {
				schoolNumberS = "";
			}
			schoolNumberS = schoolNumberS.trim();

			schoolNameS = this.master.getSchoolName();
			if (schoolNameS == null) {
				schoolNameS = "";
			}
			schoolNameS = schoolNameS.trim();

			uDistrictS = schoolDistrictS;
			uSchoolNumberS = schoolNumberS;

			if (uYearS == null) {
				uYearS = "";
			}
			uYearS = uYearS.trim();

			String lognameS = "";
			if (this.master.pk.equalsIgnoreCase("Y")) {

				hasKP = true;

				secadd thisAdd = new secadd(this.master, "Schedule", "UPDATE MSCHED Grade Level To Courses");

				this.Permit = thisAdd.passType;
 				lognameS = thisAdd.login;

				if (this.Permit.equals("RW") == false) {

					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground(panelbg);
					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);

					messWindow.setBounds(150, 250, 500, 50);
					messWindow.setVisible(true);

					schoolNumberS = null;
					schoolDistrictS = null;

					return;

				} // end of permission denied

			} // mypk is NOT Y
			else {
				this.Permit = "RW";

			}

			dlink = new DataLink(this.master);

			if (lognameS == null) {
				lognameS = "";
			}
			lognameS = lognameS.trim();
			if (lognameS.equals("")) {
				if (schoolNumberS.equals("700")) {
					lognameS = "CENTRAL OFFICE";
				} // end of 700
				else {
					lognameS = "LOCAL SCHOOL LOGIN";
				} // end of NOT 700
			} // end of logname blank

			miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
			lognameS = mu.trimData(lognameS, 25);
			mu = null;

			mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, master.getConnection());
			mp.checkTable();

			addWindowListener(new ScUpdateMschedGdFromCoursesGivenSiteWindowListener(this));

			createscreen();
			getSetup();

		} // end of try
		catch (Exception constrstunoschederr) {
			System.out.println("in constructor of 'scUpdateMschedGdFromCourses.java', exception 'constrstunoschederr' is:  " + constrstunoschederr.toString());
			JOptionPane.showMessageDialog(this, "Problem constructing the program.\n\nERROR:\n\n" + constrstunoschederr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
		}

	}

	void createscreen() {
		try {

			// create table headers
			myteatableheadersV.addElement("SEL");	// 0
			myteatableheadersV.addElement("DST");	// 1
			myteatableheadersV.addElement("SCH");	// 2
			myteatableheadersV.addElement("SECTION");	// 3
			myteatableheadersV.addElement("TEACHER");	// 4
			myteatableheadersV.addElement("COURSE");	// 5
			myteatableheadersV.addElement("GD");	// 6
			myteatableheadersV.addElement("CP");	// 7
			myteatableheadersV.addElement("C1");	// 8
			myteatableheadersV.addElement("C2");	// 9
			myteatableheadersV.addElement("C3");	// 10
			myteatableheadersV.addElement("C4");	// 11
			myteatableheadersV.addElement("CrsGdLvls");	// 12

			miscButton selallB = new miscButton("SEL ALL", "Select all master schedule records", 90,22);
			miscButton unselallB = new miscButton("UNSEL ALL", "Un-select all master schedule records", 100,22);
			miscButton updateGdB = new miscButton("UPDATE",
					"Update selected master schedule records to first grade in list");
			miscButton setupB = new miscButton("SETUP", "Change your setup options",80,22);
			miscButton helpB = new miscButton("HELP", "Get help for this program",80,22);
			miscButton termsB = new miscButton("TERMS", "Show the terms of use screen",80,22);
			miscButton quitB = new miscButton("QUIT", "Quit this program",80,22);

			// create the panels
			JPanel mainPanel = new JPanel();
			JPanel topPanel = new JPanel();
			JPanel botPanel = new JPanel();
			JPanel mainbuttonPanel = new JPanel();

			// create border layout for main panel
			mainPanel.setLayout(new BorderLayout());

			// add the name label at the top
			JPanel mainsetupPanel = new JPanel() ;
			mainsetupPanel.setBackground(panelbg) ;
			topPanel.add(mainsetupPanel, null);
			topinfoL.setForeground(Color.black) ;
			mainsetupPanel.add(topinfoL);

			// add the main info buttons
			mainbuttonPanel.add(selallB, null);
			mainbuttonPanel.add(unselallB, null);
			mainbuttonPanel.add(updateGdB, null);
			mainbuttonPanel.add(setupB, null);
			mainbuttonPanel.add(helpB, null);
			mainbuttonPanel.add(termsB, null);
			mainbuttonPanel.add(quitB, null);

			mainbuttonPanel.setBackground(panelbg) ;
			botPanel.add(mainbuttonPanel, null);

			// add the three panels
			mainPanel.add(topPanel, "North");

			mainPanel.add(teaTablePanel, "Center");
			mainPanel.add(botPanel, "South");

			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);
			teaTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);

			// add the decorative lines
			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			teaTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			getContentPane().add(mainPanel);
			getContentPane().setBackground(panelbg);

			screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			setSize(screenWidth, screenHeight - 30);
			setVisible(true);

			// create the table, populate it from the Resource table
			teaTablePanel.add(teaTableSP, null);
			teaTableSP.getViewport().add(teasTbl, null);

			createblankstutable(thisPane);

			setTitle("Update Master Schedule Grade Level To Courses  Site:  " + schoolNumberS + " " + schoolNameS
					+ "  scUpdateMschedGdFromCourses.java   " + this.getVersion());

			// SEL ALL button action, select all in model
			selallB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {

						for (int nI = 0; nI < teasTbl.getRowCount(); nI++) {
							teasTbl.getModel().setValueAt(new Boolean(true), nI, getColNumByHeadName("SEL"));
						}

						teasTbl.repaint();
						teasTbl.revalidate();

					} // end of try
					catch (Exception selallerr) {
						System.out.println("exception selallerr is:  " + selallerr.toString());
					} // end of catch
				} // end of actionPerformed
			}); // end of addActionListener

			// UNSEL ALL button action, unselect all in model
			unselallB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {

						for (int nI = 0; nI < teasTbl.getRowCount(); nI++) {
							teasTbl.getModel().setValueAt(new Boolean(false), nI, getColNumByHeadName("SEL"));
						}

						teasTbl.repaint();
						teasTbl.revalidate();

					} // end of try
					catch (Exception unselallerr) {
						System.out.println("exception unselallerr is:  " + unselallerr.toString());
					} // end of catch
				} // end of actionPerformed
			}); // end of addActionListener

			// UPDATE button action
			updateGdB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {

						String selS = "";
						String tdistS = "";
						String tschS = "";
						String tsectionS = "";
						String tteaS = "";
						String tcourseS = "";
						String tOldGdS = "";
						String tperiodS = "";
						String tAvailGdS = "";
						String upgdS = "";

						boolean selectedFoundBool = false;
						// The first pass only checks whether any row is selected, so that no
						// statements are prepared and no progress message is shown when the
						// selection is empty.
						for (int nI = 0; nI < teasTbl.getRowCount(); nI++) {

							// A null cell makes toString throw here, before the null check below
							// can run. The outer catch then reports that the update could not
							// start.
							selS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("SEL")).toString();
							if (selS == null) {
								selS = "";
							}
							selS = selS.trim();
							if (selS.equals("true")) {
								selectedFoundBool = true;
							} // end of selected found

						} // end of for each selection

						if (selectedFoundBool == false) {
							new showDialog(thisPane, "No sections selected for update", true);
							return;
						} // end of nothing selected

						int sectsUpdatedI = 0;

						// prepare the update for resource
						PreparedStatement upPS = null;
						// Every key column, including the old regrade, is part of the WHERE
						// clause. If the grade changed after the table was loaded, no row matches
						// and nothing is updated, yet the counter still increases.
						String upS = "update resource set regrade=? where reyear=? and redistrict=? and reschool=? and btrim(resection)=? and btrim(reteacher)=? and btrim(recourse)=? and reperiod=? and regrade=?";

						// prepare second update for corresponding schedules
						PreparedStatement upschedPS = null;
						// Student schedule rows are matched on the same keys and the same old
						// grade as the resource update. This keeps both tables in step for the
						// sections that are changed.
						String upschedS = "update schedprd set scgrade=? where scyear=? and scdistrict=? and scschool=? and btrim(scsec)=? and btrim(sctea)=? and btrim(sccor)=? and scclsprd=? and scgrade=?";

						// create and show the display message

						DisplayMessage dm = new DisplayMessage("Updating sections grade levels from course file...");

						try {

							// create the prepared statement outside the for
							// locations
							upPS = dlink.prepareStatement(upS, false);

							// create the schedule prepared statement outside the for
							// locations, used only if user wants student schedules updated
							upschedPS = dlink.prepareStatement(upschedS, false);

							for (int nI = 0; nI < teasTbl.getRowCount(); nI++) {

								selS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("SEL")).toString();
								if (selS == null) {
									selS = "";
								}
								selS = selS.trim();
								if (selS.equals("true")) {

									tdistS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("DST")).toString();
									if (tdistS == null) {
										tdistS = "";
									}
									tdistS = tdistS.trim();

									tschS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("SCH")).toString();
									if (tschS == null) {
										tschS = "";
									}
									tschS = tschS.trim();

									tsectionS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("SECTION"))
											.toString();
									if (tsectionS == null) {
										tsectionS = "";
									}
									tsectionS = tsectionS.trim();

									tteaS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("TEACHER"))
											.toString();
									if (tteaS == null) {
										tteaS = "";
									}
									tteaS = tteaS.trim();

									tcourseS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("COURSE"))
											.toString();
									if (tcourseS == null) {
										tcourseS = "";
									}
									tcourseS = tcourseS.trim();

									tOldGdS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("GD")).toString();
									if (tOldGdS == null) {
										tOldGdS = "";
									}
									tOldGdS = tOldGdS.trim();
									// The old grade must be padded the same way createresovector
									// padded it, or the WHERE clause would look for 9 instead of
									// 09.
									if (tOldGdS.equals("") == false && tOldGdS.length() < 2) {
										tOldGdS = "0" + tOldGdS;
									} // end of pad grade

									tperiodS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("CP")).toString();
									if (tperiodS == null) {
										tperiodS = "";
									}
									tperiodS = tperiodS.trim();

									tAvailGdS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("CrsGdLvls"))
											.toString();
									if (tAvailGdS == null) {
										tAvailGdS = "";
									} // end of tAvailGdS null
									tAvailGdS = tAvailGdS.trim();

									// take the first grade in the list
									upgdS = "";
									// NONE and blank mean there is no target grade. upgdS then
									// stays blank, and the blank-key check below skips the row.
									if (tAvailGdS.equals("") == false && tAvailGdS.equals("NONE") == false) {
										if (tAvailGdS.indexOf(",") < 0) {
											upgdS = tAvailGdS;
										} // end of no comma
										else {
											
											try {
												upgdS = tAvailGdS.substring(0, tAvailGdS.indexOf(","));
											} // end of try
											catch (Exception fetchgderr) {
												System.out.println("exception 'fetchgderr' is:  " + fetchgderr.toString());
											} // end of catch
											
											
										} // end of comma present

									} // end of grade available
									if (upgdS == null) {
										upgdS = "";
									} // end of upgdS null
									upgdS = upgdS.trim();

									// check if key fields blank

									if (tdistS.equals("") == false && tschS.equals("") == false
											&& tsectionS.equals("") == false && tteaS.equals("") == false
											&& tcourseS.equals("") == false && upgdS.equals("") == false) {

										// pad the new grade level
										if (upgdS.length() < 2) {
											upgdS = "0" + upgdS;

										} // end of padding new grade

										// update the resource record
										try {

											upPS.setString(1, upgdS);
											upPS.setString(2, uYearS);
											upPS.setString(3, tdistS);
											upPS.setString(4, tschS);
											upPS.setString(5, tsectionS);
											upPS.setString(6, tteaS);
											upPS.setString(7, tcourseS);
											upPS.setString(8, tperiodS);
											upPS.setString(9, tOldGdS);

											upPS.executeUpdate();
											// sectsUpdatedI counts executed statements, not
											// affected rows. A section whose WHERE clause matched
											// nothing is still counted.
											sectsUpdatedI++;

											// now update corresponding student
											// schedule
											if (upschedulesBool == true) {
												try {

													upschedPS.setString(1, upgdS);
													upschedPS.setString(2, uYearS);
													upschedPS.setString(3, tdistS);
													upschedPS.setString(4, tschS);
													upschedPS.setString(5, tsectionS);
													upschedPS.setString(6, tteaS);
													upschedPS.setString(7, tcourseS);
													upschedPS.setString(8, tperiodS);
													upschedPS.setString(9, tOldGdS);
													upschedPS.executeUpdate();

												} // end of try
												catch (Exception upschedserr) {
													System.out.println("exception 'upschedserr' is:  "
															+ upschedserr.toString());
													new showDialog(thisPane, "Problem updating student schedules for section " + tsectionS
															+ ".\n\nERROR:\n\n" + upschedserr.toString(), true);
													// put the section back to its old grade so both tables stay in step
													upPS.setString(1, tOldGdS);
													upPS.setString(9, upgdS);
													upPS.executeUpdate();
													sectsUpdatedI--;
												} // end of catch

											} // end of user wants schedules updated

										} // end of try
										catch (Exception performuperr) {
											System.out.println("exception 'performuperr' is:  " + performuperr.toString());
										} // end of catch

									} // end of values not blank

								} // end of currently selected

							} // end of for each row

						} // end of try
						catch (Exception upselectederr) {
							System.out.println("exception upselectederr is:  " + upselectederr.toString());
							new showDialog(thisPane, "Problem updating the master schedule.\n\nERROR:\n\n"
									+ upselectederr.toString(), true);
						} // end of catch

						try {
							dm.setVisible(false);
							dm = null;
						} // end of try
						catch (Exception closedm) {
						} // end of catch

						new showDialog(thisPane, "NUMBER OF ROWS UPDATED:  " + sectsUpdatedI, true);

					} // end of try
					catch (Exception startupdate) {
						System.out.println("exception startupdate is:  " + startupdate.toString());
						new showDialog(thisPane, "Problem starting the update process.\n\nERROR:\n\n"
								+ startupdate.toString(), true);
					} // end of catch
				} // end of actionPerformed
			}); // end of addActionListener

			// SETUP button action, shows setup screen, procedures to grab and
			// parse data from it
			setupB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					createblankstutable(thisPane);
					getSetup();
				}
			});

			// HELP button action, shows help screen for this program
			helpB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// start - setup for hourglass
						setCursor(new Cursor(Cursor.WAIT_CURSOR)); // waiting
																	// cursor

						// run the help program
						new ApplicationHelpScreen("helpscUpdateMschedGdFromCourses");

						// end - setup for hourglass
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); // normal
																		// cursor
					} // end of try
					catch (Exception helpEx) {
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "
								+ helpEx.toString());
						System.out.println("Unable to show the help program");
						new showDialog(thisPane, "Unable to process the help system", true);
					} // end of catch
				} // end of actionPerformed
			}); // end of addActionListener

			// TERMS button action
			termsB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// display the program terms
					try {
						// start - setup for hourglass
						setCursor(new Cursor(Cursor.WAIT_CURSOR)); // waiting
																	// cursor

						miscDoTerms terms = new miscDoTerms();

						// end - setup for hourglass
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); // normal
																		// cursor
					} // end of try
					catch (Exception termsEx) {
						new showDialog(thisPane, "Unable to process the terms", true);
						System.out.println("in 'termsB_actionPerformed', exception termsEx is:  "
								+ termsEx.toString());
						System.out.println("Unable to run program 'miscDoTerms'");
					} // end catch
				} // end of actionPerformed
			}); // end of addActionListener

			// QUIT button action
			quitB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					closeall();
					thisFrame.setVisible(false); // hide Frame
					thisFrame.dispose(); // free up resource
					thisFrame = null;
				} // end actionPerformed
			}); // end of addActionListener

			thisFrame.repaint();

			// show red box help screen
			new scUtility();
			try
			{
				String msg = scUtility.readFile("[" + "helpscUpdateMschedGdFromCourses" + "]");
				scUtility.showRedBox(this, msg, "Audit Master Schedule To Courses  05/19/2006", 550, 400, true, true);
			} // end of try
			catch (Exception showseplaceredboxex) {
				System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
				new showDialog(thisPane, "Unable to show the 'red box' help screen.", true);
			} // end of catch
		} // end of try
		catch (Exception createmainscr) {
			System.out.println("in method 'createscreen()' of 'scUpdateMschedGdFromCourses', exception createmainscr is:  "
					+ createmainscr.toString());
			new showDialog(thisPane, "Problem found while building the main screen.\n\nERROR:\n\n"
					+ createmainscr.toString(), true);
		} // end of catch

	}

	/**
	 * Rebuilds and shows the modal setup dialog. Any earlier dialog is disposed of first, so only
	 * one is open at a time.
	 */
	void getSetup() {
		try {

			// remove any old setup screen
			try {
				if (setupDial != null) {
					setupDial.setVisible(false);
					setupDial.dispose();
					setupDial = null;
				} // end of setup dial not null
			} // end of try
			catch (Exception removeoldsetup) {
			} // end of catch

			// get any saved parameter values
			readsavedsetup();

			topinfoL.setText(toplabelS);

			// The dialog is modal, so setVisible(true) at the end blocks until OK or Cancel
			// disposes of it.
			setupDial = new JDialog(this, "Setup  " + this.getVersion(), true);
			setupDial.setSize(new Dimension(220, 250));
			setupDial.setLocation(500, 275);

			// year
			JLabel yearLabel = new JLabel("Year:");
			yearC = new JComboBox(getYears(thisPane));
			yearC.setToolTipText("Select year to process");
			yearC.setEditable(true);
			yearC.setPreferredSize(new Dimension(100, 25));
			try {
				if (uYearS.equals("") == false) {
					yearC.setSelectedItem(uYearS);
				} // end of user year stored OK
			} // end of try
			catch (Exception setyrerr) {
				System.out.println("exception setyrerr is:  " + setyrerr);
			} // end of catch

			// district selection
			Vector districtsV = getDists();

			JLabel distLabel = new JLabel("District:");
			districtC = new JComboBox(districtsV);
			districtC.setToolTipText("Select district to process");
			districtC.setEditable(false);
			districtC.setEnabled(true);

			// nullify the vector
			districtsV = null;
			try {
				districtC.setSelectedItem(schoolDistrictS);
				if (uDistrictS.equals("") == false) {
					districtC.setSelectedItem(uDistrictS);
				}

				// test again for linked district
				if ((schoolNumberS.equals("700") == false) // if NOT central
															// office user
						&& (districtC.getItemCount() > 0) // if combobox list not
															// blank
						&& (districtC.getSelectedIndex() > -1) // if combobox
																// selection
																// made
				)
				{
					districtC.setEnabled(false);
				} // end of lock district
			} // end of try
			catch (Exception setdist) {
				System.out.println("exception setdist is:  " + setdist.toString());
			} // end of catch

			// schools are dynamic, used in sql statement
			JLabel schoolLabel = new JLabel("School:");
			Vector schoolsV = getmyResoschools();

			schoolC = new JComboBox(schoolsV);
			schoolC.setPreferredSize(new Dimension(300, 25)); // width,height
			schoolC.setToolTipText("Select school to process (ALL for all schools)");
			schoolC.setEditable(false);
			schoolC.setEnabled(true);

			// nullify the vector
			schoolsV = null;
			try {
				// On first use, central office defaults to ALL and any other site defaults to its
				// own school. Later setups reuse the stored school.
				if (uSchoolNumberS.equals("") == true) {
					if (schoolNumberS.equals("700") == true) {
						schoolC.setSelectedItem("ALL");
						uSchoolNumberS = "ALL";
					} // end of all for 700
					else {
						schoolC.setSelectedItem(schoolNumberS);
						uSchoolNumberS = schoolNumberS;
					} // end of not 700
				} // end of user not selected value yet
				else {
					schoolC.setSelectedItem(uSchoolNumberS);
				} // end of use stored value

				// test again for linked school
				if ((schoolNumberS.equals("700") == false) // if NOT central
															// office user
						&& (schoolC.getItemCount() > 0) // if combobox list not
														// blank
						&& (schoolC.getSelectedIndex() > -1) // if combobox
																// selection
																// made
				)
				{
					schoolC.setEnabled(false);
				} // end of lock school

			} // end of try
			catch (Exception setsch) {
				System.out.println("exception setsch is:  " + setsch.toString());
			} // end of catch

			// adds listeners to refresh other combo lists on event choose
			// year combo
			yearC.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {

						uYearS = yearC.getSelectedItem().toString();
						if (uYearS == null) {
							uYearS = "";
						}
						uYearS = uYearS.trim();

						// Changing the year refills the districts and then the schools, because
						// both lists are looked up by year.
						refreshdistcombo(uYearS);
						refreshschcombo();

					} // end of try
					catch (Exception getnewyrex) {
						System.out.println("exception getnewyrex is:  " + getnewyrex);
					} // end of catch
				} // end of actionPerformed
			}); // end of addActionListener

			// district combo
			districtC.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {

						uDistrictS = districtC.getSelectedItem().toString();
						if (uDistrictS == null) {
							uDistrictS = "";
						}
						uDistrictS = uDistrictS.trim();

						refreshschcombo();

					} // end of try
					catch (Exception getnewdistex) {
						System.out.println("exception getnewdistex is:  " + getnewdistex.toString());
					} // end of catch
				} // end of actionPerformed
			}); // end of addActionListener

			// school combo
			schoolC.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {

						uSchoolNumberS = schoolC.getSelectedItem().toString();
						if (uSchoolNumberS == null) {
							uSchoolNumberS = "";
						}
						uSchoolNumberS = uSchoolNumberS.trim();

						// check for trailing space location
						int spclocI = -1;
						// The school number is cut at the first space, so only the leading school
						// code is kept.
						spclocI = uSchoolNumberS.indexOf(" ", 0);
						if (spclocI > -1) {
							uSchoolNumberS = uSchoolNumberS.substring(0, spclocI);
						} // end of space found in schoool number

					} // end of try
					catch (Exception getnewschex) {
						System.out.println("exception getnewschex is:  " + getnewschex.toString());
					} // end of catch
				} // end of actionPerformed
			}); // end of addActionListener

			// build the modal setup screen

			// create the main layout
			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDial.getContentPane().add(setupPanel);

			// create the top, middle, and lower panels
			JPanel panel1 = new JPanel(new GridLayout(1, 1));
			JPanel setupmidP = new JPanel(new GridLayout(1, 1));
			JPanel usecrsPanel = new JPanel(new BorderLayout());
			JPanel setuptop1P = new JPanel(new GridLayout(3, 2));
			JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

			// place each of the three sub-panels on the setup panel
			setupPanel.add(panel1, BorderLayout.NORTH);
			setupPanel.add(setupmidP, BorderLayout.CENTER);
			setupPanel.add(setbuttonPanel, BorderLayout.SOUTH);

			// add the decorative borders
			setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			// change the background colors
			panel1.setBackground(panelbg);
			setupmidP.setBackground(panelbg);
			usecrsPanel.setBackground(panelbg);
			setuptop1P.setBackground(panelbg);

			useobscoursesRB.setSelected(useobscoursesBool) ;
			useobscoursesRB.setBackground(panelbg) ;
			upschedulesRB.setSelected(upschedulesBool) ;
			upschedulesRB.setBackground(panelbg) ;
			
			useobscoursesRB.setToolTipText("select if you want to include obsolete courses in the test");
			upschedulesRB.setToolTipText("select if you want to update student schedules to the new grade levels");
			usecrsPanel.add(useobscoursesRB, BorderLayout.NORTH) ;
			usecrsPanel.add(upschedulesRB, BorderLayout.CENTER) ;
			setupmidP.add(usecrsPanel);
			

			// panel field buttons with decorative lines
			setuptop1P.setBorder(new BevelBorder(BevelBorder.LOWERED));
			setuptop1P.add(yearLabel);
			setuptop1P.add(yearC);
			setuptop1P.add(distLabel);
			setuptop1P.add(districtC);
			setuptop1P.add(schoolLabel);
			setuptop1P.add(schoolC);

			panel1.add(setuptop1P);

			miscButton okButton = new miscButton("Ok", "Save settings and close");
			miscButton cancelButton = new miscButton("Cancel", "Cancel settings");

			setbuttonPanel.add(okButton);
			setbuttonPanel.add(cancelButton);

			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// save setup parameters

					try {

						// year
						uYearS = yearC.getSelectedItem().toString();
						// The selected values are cut at the first space, so only the leading code
						// is kept. For example, a selection of 101 NORTH becomes 101.
						int spaceLocI = -1;
						spaceLocI = uYearS.indexOf(" ", 0);
						if (spaceLocI > -1) {
							uYearS = uYearS.substring(0, spaceLocI);
						} // end of space found

						// district
						uDistrictS = districtC.getSelectedItem().toString();
						spaceLocI = -1;
						spaceLocI = uDistrictS.indexOf(" ", 0);
						if (spaceLocI > -1) {
							uDistrictS = uDistrictS.substring(0, spaceLocI);
						} // end of space found

						// school
						uSchoolNumberS = schoolC.getSelectedItem().toString();
						spaceLocI = -1;
						spaceLocI = uSchoolNumberS.indexOf(" ", 0);
						if (spaceLocI > -1) {
							uSchoolNumberS = uSchoolNumberS.substring(0, spaceLocI);
						} // end of space found

					} // end of try
					catch (Exception storeSetupEx) {
						System.out.println("exception storeSetupEx is:  " + storeSetupEx.toString());
					} // end of catch

					// defaults if values are blank
					if (uYearS == null) {
						uYearS = "";
					} // end of nulls to blanks
					uYearS = uYearS.trim();

					if (uDistrictS == null) {
						uDistrictS = "";
					} // end of nulls to blanks
					uDistrictS = uDistrictS.trim();

					if (uSchoolNumberS == null) {
						uSchoolNumberS = "";
					} // end of nulls to blanks
					uSchoolNumberS = uSchoolNumberS.trim();

					// check if values are valid, if OK, save and
					// close, otherwise no
					if ((uYearS.equals("") == false) && (uDistrictS.equals("") == false)
							&& (uSchoolNumberS.equals("") == false)

					) {

						// Only the two option buttons are saved as preferences. Year, district and
						// school stay in fields for this session only.
						writeSetupToFile();

						// add label to top of program screen
						topinfoL.setText(toplabelS + " FOR YEAR:  " + uYearS + "  SCH:  " + uSchoolNumberS);

						// create and show the display message
						DisplayMessage dm = new DisplayMessage("Selecting master schedule records, please wait...");

						ResultSet resoRS = null;
						Vector resoV = new Vector(1, 1);
						try {

							// get resource records by school
							if (uSchoolNumberS.equals("ALL") == false) {

								resoRS = getResoRecs(setupDial.getContentPane(), uSchoolNumberS);
								try {
									resoV = createresovector(resoRS, setupDial.getContentPane());
								} // end of try
								catch (Exception firstEx) {
									System.out.println("in ok button action, exception firstEx is:  "
											+ firstEx.toString());
								} // end of catch

								// clean up as needed
								resoRS = null;

							} // end of NOT all schools
							else // all schools for this district
							{

								if (schoolC.getItemCount() > 0) {

									for (int nschI = 0; nschI < schoolC.getItemCount(); nschI++) {
										String tschS = schoolC.getItemAt(nschI).toString();
										if (tschS == null) {
											tschS = "";
										}
										tschS = tschS.trim();
										// The ALL entry and blank entries in the combo box are
										// skipped, so only real school numbers are queried.
										if ((tschS.equals("") == false) && (tschS.equals("ALL") == false)) {

											try {
												dm.setVisible(false);
												dm = null;
												dm = new DisplayMessage("Selecting records for school " + tschS
														+ ", please wait...");
											} // end of try
											catch (Exception shownewscherr) {
											} // end of catch

											// get the records by school
											resoRS = null;
											resoRS = getResoRecs(setupDial.getContentPane(), tschS);
											try {
												Vector tstusV = createresovector(resoRS, setupDial.getContentPane());
												if ((tstusV != null) && (tstusV.size() > 0)) {

													// loop through each of the selected resource records
													// and add it to the cummulative list
													Vector rV = new Vector(1, 1);
													for (int nI = 0; nI < tstusV.size(); nI++) {
														rV = (Vector) tstusV.elementAt(nI);
														resoV.add(rV);
													} // end of for each record

													rV = null;

												} // end of tstusV not null

												tstusV = null;

											} // end of try
											catch (Exception firstEx2) {
												System.out.println("in ok button action, exception firstEx2 is:  "
														+ firstEx2.toString());
											} // end of catch

											// clean up as needed
											resoRS = null;

										} // end of sch not blank
									} // end of for each sch in box
								} // end of sch box size > 0

							} // end of schools ALL

							try {
								dm.setVisible(false);
								dm = null;
							} // end of try
							catch (Exception closedm) {
							} // end of catch

							try {

								if (resoV.size() > 0) {
									showresotable(resoV, setupDial.getContentPane());
								} // end of resoV size > 0

								else // resoV size < 1
								{
									createblankstutable(setupDial.getContentPane());
									new showDialog(setupDial.getContentPane(),
											"No master schedule records found for display", true);
									// setup screen stays open
									return;
								} // end of resoV size < 1

							} // end of try
							catch (Exception tblprocerr) {
								System.out.println("in ok button action, exception tblprocerr is:  "
										+ tblprocerr.toString());
								createblankstutable(setupDial.getContentPane());
								new showDialog(setupDial.getContentPane(), "Problem generating the table.\n\nERROR:\n\n"
										+ tblprocerr.toString(), true);
							} // end of catch

						} // end of try
						catch (Exception getinfo) {
							System.out.println("exception getinfo is:  " + getinfo.toString());
							System.out.println("unable to populate the tables");
							new showDialog(setupDial.getContentPane(), "Problem processing your input.\n\nERROR:\n\n"
									+ getinfo.toString(), true);
						} // end of catch

						// The dialog is closed after a successful load. It is also closed after
						// any caught exception while building the table.
						setupDial.setVisible(false);
						setupDial.dispose();

					} // end of regular values OK
					else {
						new showDialog(setupDial.getContentPane(),
								"You must select non-blank values for all setup", true);
					} // end of one or more values blank

				} // end actionPerformed
			}); // end of addActionListener

			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setupDial.setVisible(false);
					setupDial.dispose();

				} // end actionPerformed
			}); // end of addActionListener

			// final background changes
			setupPanel.setBackground(panelbg);
			panel1.setBackground(panelbg);
			setbuttonPanel.setBackground(panelbg);
			setupDial.setBackground(panelbg);

			setupDial.setVisible(true);

		} // end of try
		catch (Exception createscrnerr) {
			System.out.println("in method getSetup of scUpdateMschedGdFromCourses.java, exception 'createscrnerr' is:  "
					+ createscrnerr.toString());
			JOptionPane.showMessageDialog(this, "Problem creating the screen.\n\nERROR:\n\n"
					+ createscrnerr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
		} // end of catch

	}

	// store the user's current choices as preferences if Ok is pressed
	void writeSetupToFile() {

		try {

			
			if (this.useobscoursesRB.isSelected())
			{
				mp.setPreference( "scUpdateMschedGdFromCourses", "useobscrs", "true");
				this.useobscoursesBool = true ;
			} // end of use obsolete courses selected
			else
			{
				mp.setPreference( "scUpdateMschedGdFromCourses", "useobscrs", "false");
				this.useobscoursesBool = false ;				
			} // end of not selected
			
			if (this.upschedulesRB.isSelected())
			{
				mp.setPreference( "scUpdateMschedGdFromCourses", "upscheds", "true");
				this.upschedulesBool = true ;
			} // end of update schedules selected
			else
			{
				mp.setPreference( "scUpdateMschedGdFromCourses", "upscheds", "false");
				this.upschedulesBool = false ;				
			} // end of not selected
			
		} // end of try
		catch (Exception storesetup) {
			System.out.println("exception storesetup is:  " + storesetup.toString());
			storesetup.printStackTrace();
		} // end of catch

	}

	// attempt to turn stored parameter Strings into variable values
	void readsavedsetup() {

		try {
			
			String tmpvalS = "" ;
			
			
			// reset
			usecrsnumBool = true ;
			
			
			try
			{
				tmpvalS = mp.getPreference( "scUpdateMschedGdFromCourses", "useobscrs") ;
			} // end of try
			catch (Exception getpref)
			{
				// A lookup failure is printed only when mp is null. Otherwise the earlier value of
				// tmpvalS is kept and used.
				if ( mp == null )
				{
						getpref.printStackTrace() ;
				} // end of mp null
			} // end of catch
			if ( tmpvalS == null )
			{
				tmpvalS = "" ;
			} // end of tmpval null
			tmpvalS = tmpvalS.trim() ;
			if ( tmpvalS.equals("true") )
			{
				this.useobscoursesBool = true ;
			} // end of set true
			else
			{
				this.useobscoursesBool = false ;
			} // end of set false			
			
			try
			{
				tmpvalS = mp.getPreference( "scUpdateMschedGdFromCourses", "upscheds") ;
			} // end of try
			catch (Exception getpref)
			{
				if ( mp == null )
				{
						getpref.printStackTrace() ;
				} // end of mp null
			} // end of catch
			if ( tmpvalS == null )
			{
				tmpvalS = "" ;
			} // end of tmpval null
			tmpvalS = tmpvalS.trim() ;
			if ( tmpvalS.equals("true") )
			{
				this.upschedulesBool = true ;
			} // end of set true
			else
			{
				this.upschedulesBool = false ;
			} // end of set false			
			
		} // end of try
		catch (Exception getsetuperr) {
			System.out.println("in method 'readsavedsetup', exception getsetuperr is:  " + getsetuperr.toString());
			getsetuperr.printStackTrace();
		} // end of catch

	}

	/**
	 * Builds one table row for each resource record whose grade is not among the course file's
	 * grades. Each row ends with the available grades, or NONE.
	 */
	Vector createresovector(ResultSet inresoRS, Container inpane) {
		Vector returnV = new Vector(1, 1);

		try {

			// A null result set means the query failed, and an empty vector is returned. The OK
			// handler then treats that the same as finding no records.
			if (inresoRS == null) {
				return returnV;
			} // end of inresoRS null

			if (inresoRS.first() == false) {
				return returnV;
			} // end of no rows in resoRS ResultSet

			// will hold single record before adding it to the vectors
			Vector colsV = null;

			String distS = "";
			String schS = "";
			String sectionS = "";
			String tnameS = "";
			String courseS = "";
			String gdS = "";
			String classpdS = "";
			String load1S = "";
			String load2S = "";
			String load3S = "";
			String load4S = "";

			do {

				// read in the values
				distS = inresoRS.getString("redistrict");
				schS = inresoRS.getString("reschool");
				sectionS = inresoRS.getString("resection");
				tnameS = inresoRS.getString("reteacher");
				courseS = inresoRS.getString("recourse");
				gdS = inresoRS.getString("regrade");
				classpdS = inresoRS.getString("reperiod");

				load1S = inresoRS.getString("regp1");
				load2S = inresoRS.getString("regp2");
				load3S = inresoRS.getString("regp3");
				load4S = inresoRS.getString("regp4");

				// trim and pad the values
				if (distS == null) {
					distS = "";
				} // end of distS null
				distS = distS.trim();

				if (schS == null) {
					schS = "";
				} // end of schS null
				schS = schS.trim();

				if (sectionS == null) {
					sectionS = "";
				} // end of sectionS null
				sectionS = sectionS.trim();

				if (tnameS == null) {
					tnameS = "";
				} // end of tnameS null
				tnameS = tnameS.trim();

				if (courseS == null) {
					courseS = "";
				} // end of courseS null
				courseS = courseS.trim();

				if (gdS == null) {
					gdS = "";
				} // end of gdS blank
				gdS = gdS.trim();
				// Single-digit grades are padded to two digits, for example 9 becomes 09. The
				// comparison below and the later UPDATE's old-grade parameter both depend on this
				// width.
				if (gdS.equals("") == false && gdS.length() < 2) {
					gdS = "0" + gdS;
				} // end of pad grade

				if (classpdS == null) {
					classpdS = "";
				} // end of classpdS blank
				classpdS = classpdS.trim();

				if (load1S == null) {
					load1S = "";
				} // end of load1S blank
				load1S = load1S.trim();

				if (load2S == null) {
					load2S = "";
				} // end of load2S blank
				load2S = load2S.trim();

				if (load3S == null) {
					load3S = "";
				} // end of load3S blank
				load3S = load3S.trim();

				if (load4S == null) {
					load4S = "";
				} // end of load4S blank
				load4S = load4S.trim();

				// get course grades
				PreparedStatement cPS = null;
				ResultSet cRS = null;

				try {

					// Only course rows whose grade is above 8 are considered, matching the
					// resource query, which keeps only sections whose grade parses above 8. The
					// district may match, be null or be blank, so district-wide course rows also
					// count. The parameter order is fixed: district is 1 and course is 2; the
					// school parameter is 3 and is bound only when the school clause is appended.
					String cS = "select distinct cogdfrom from courses where (codistrict=? or codistrict is null or codistrict='') and cocorlocal=? and cogdfrom>8 ";
					
					// This reads the radio button itself, not usecrsnumBool. The button is created
					// selected and is never placed on the setup screen, so the school clause is
					// always appended unless the field is changed elsewhere. A course row then
					// matches on its own school, on central office 700, or on a blank or null
					// school.
					if ( usecrsschNumRB.isSelected() )
					{
						cS += "and (coschool=? or coschool = '700' or coschool is null or coschool='') ";
					} // end of use crss school
					
					// The obsolete filter is appended only when the saved option is off. When it
					// is on, courses whose comment contains an O are also compared.
					if ( useobscoursesBool == false )
					{
						cS += "and (cocomm not like '%O%' or cocomm is null or cocomm = '') " ;
					} // end of obsolete courses must be NOT used
					
					cS += "order by cogdfrom" ;

					cPS = dlink.prepareStatement(cS, false);
					cPS.setString(1, uDistrictS);
					cPS.setString(2, courseS);

					// The third parameter must be bound exactly when the school clause was
					// appended to cS. If only one of the two changes, the statement has an unbound
					// or extra placeholder.
					if ( usecrsschNumRB.isSelected() )
					{
						cPS.setString(3, schS);
					} // end of use crss school
					
					cRS = cPS.executeQuery();

				} // end of try
				catch (Exception readcrsdbaseerr) {
					System.out.println("in method 'createresovector' of 'scUpdateMschedGdFromCourses.java', exception readcrsdbaseerr is:  "
							+ readcrsdbaseerr.toString());
				} // end of catch

				// if current grade found in course list, do not add to list
				boolean foundrecBool = false;
				String gradesS = "";

				try {

					// When the query failed, cRS is null and the section is listed with NONE. When
					// the course has no qualifying grades, the same NONE result follows.
					if (cRS == null || cRS.first() == false) {
						// record not found in courses, add to vector
						gradesS = "NONE";
					} // end of record not found
					else // course grades found
					{

						cRS.first();
						String tgdS = "";

						do {

							// get course's grade
							tgdS = cRS.getString("cogdfrom");
							if (tgdS == null) {
								tgdS = "";
							} // end of tgdS blank
							tgdS = tgdS.trim();
							if (tgdS.equals("") == false) {

								// Course grades are padded to two digits before comparing, so a
								// course grade of 9 compares equal to a section grade stored as
								// 09.
								if (tgdS.equals("") == false && tgdS.length() < 2) {
									tgdS = "0" + tgdS;
								} // end of pad grade

								// check if match
								if (tgdS.equals(gdS) == true) {
									foundrecBool = true;
									break;
								} // end of exact single match found

								// The list is built in ascending cogdfrom order, for example
								// 09,10,11,12. UPDATE later takes the first entry, which is the
								// lowest grade.
								if (gradesS.equals("") == false) {
									gradesS = gradesS + "," + tgdS;
								} // end of something already in gradesS
								else // nothing yet in gradesS
								{
									gradesS = tgdS;
								} // end of nothing in gradesS yet

							} // end of tgdS not blank

						} while (cRS.next());

					} // end of record found

				} // end of try
				catch (Exception parsecrsrset) {
					System.out.println("in method 'createresovector' of 'scUpdateMschedGdFromCourses.java', exception parsecrsrset is:  "
							+ parsecrsrset.toString());
				} // end of catch
				// This runs even when cRS is null, and the resulting exception is ignored. The
				// statement cPS is prepared again for every section and is never closed here.
				try {
					cRS.close();
					cRS = null;
				} // end of try
				catch (Exception closecRS) {
				} // end of catch

				// add record to vector if NOT match found
				if (foundrecBool == false) {

					// check if any grades found
					if (gradesS == null) {
						gradesS = "";
					} // end of gradesS null
					gradesS = gradesS.trim();
					if (gradesS.equals("") == true) {
						gradesS = "NONE";
					} // end of gradesS still blank

					// track selection of each record with boolean in vector
					colsV = new Vector(1, 1);
					colsV.addElement(new Boolean(false));

					colsV.addElement(distS);
					colsV.addElement(schS);
					colsV.addElement(sectionS);

					colsV.addElement(tnameS);
					colsV.addElement(courseS);

					colsV.addElement(gdS);
					colsV.addElement(classpdS);

					colsV.addElement(load1S);
					colsV.addElement(load2S);
					colsV.addElement(load3S);
					colsV.addElement(load4S);

					// add grades available, e.g. '09,10,11,12'
					colsV.addElement(gradesS);

					returnV.addElement(colsV);
					colsV = null;

				} // end of no recordmatch in course file

			} while (inresoRS.next());

		} // end of try
		catch (Exception crresoverr) {
			System.out.println("in method 'createresovector', exception crresoverr is:  " + crresoverr.toString());
			new showDialog(inpane, "Problem processing the master schedule records to create an array\nto store them.\n\nERROR:\n\n"
					+ crresoverr.toString(), true);
		} // end of catch

		return returnV;

	} // end of createresovector method

	// just generates a blank table for display
	void createblankstutable(Container inpane) {

		try {

			Vector colsV = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1);

			colsV = new Vector(1, 1);
			// The blank row has the same column count as the headers. Column 0 holds a Boolean for
			// the SEL check box.
			for (int y = 0; y < myteatableheadersV.size(); y++) {
				if (y > 0) {
					colsV.addElement("");
				} // end of not first element
				else {
					colsV.addElement(new Boolean(false));
				} // end of first element

			} // end of for each column header

			blankTableV.addElement(colsV);
			showresotable(blankTableV, inpane);

		} // end of try
		catch (Exception clearScnEx) {
			System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());
		} // end of catch

	}

	// creates table with data and headers, sets table to teaTablePanel
	void showresotable(Vector tablesInfoV, Container inpane) {

		try {

			// if old scroll pane, remove all from the panel, then table, etc.
			try {
				teaTablePanel.remove(teaTableSP);
			} // end of try
			catch (Exception scrollRmEx) {
			} // end of catch

			// A new JTable replaces the old one on every call. Listeners attached to the old table
			// are not carried over.
			teasTbl.removeAll();

			teaTablePanel.revalidate();
			teaTablePanel.repaint();

			// create the new scupdategdTblM from the record vector
			scupdategdTblM = new scUpdateMschedGdToCoursesTblModel(tablesInfoV, myteatableheadersV, tablesInfoV.size(),
					myteatableheadersV.size());

			// create sorter to wrap the table model
			resoauditTblSorter = new TableSorter(scupdategdTblM);

			teasTbl = new JTable(resoauditTblSorter);

			// add a changelistener to the table header sorter
			checkTeaBlockChangeTo.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (checkTeaBlockChangeTo.isSelected()) {
						resoauditTblSorter.editing = true;
					} // end of check selected
				} // end of statechange;
			}); // end of addChangeListener

			// add mouse listener functionality to the columns in the table
			// header for sort
			resoauditTblSorter.addMouseListenerToHeaderInTable(teasTbl, checkTeaBlockChangeTo);

			teasTbl.getTableHeader().setReorderingAllowed(false);

			teasTbl.setSelectionBackground(new java.awt.Color(204, 255, 255));

			teasTbl.setCellSelectionEnabled(false);
			teasTbl.setRowSelectionAllowed(true);
			teasTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			// attach the excel adapter to the table
			try {
				ExcelAdapter myAd = new ExcelAdapter(teasTbl);
			} catch (Exception setexceladapter) {
				System.out.println("exception setexceladapter is:  " + setexceladapter);
				new showDialog(this.getContentPane(),"Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n"+ setexceladapter.toString(), true);
			}

			// add table to scroller
			teaTableSP = new JScrollPane(teasTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			int stupanelwidthI = teaTablePanel.getWidth();
			int stupanelheightI = teaTablePanel.getHeight();
			teasTbl.setPreferredScrollableViewportSize(new Dimension(stupanelwidthI - 20, stupanelheightI - 50));

			// add mouse listener to the table
			// mouseListener processes clicks and edits in table
			teasTbl.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {

						int selectedRowI = teasTbl.getSelectedRow();
						int colClickedI = teasTbl.getSelectedColumn();

						// A click on the SEL cell flips the stored value. Clicks on other columns
						// only select the row.
						if (selectedRowI > -1) {
							if (colClickedI == getColNumByHeadName("SEL")) {

								Object tmpObj = null;
								tmpObj = teasTbl.getModel().getValueAt(selectedRowI, getColNumByHeadName("SEL"));

								String tmpS = "";

								if (tmpObj != null) {
									tmpS = tmpObj.toString();
									if (tmpS.trim().equals("false")) {
										teasTbl.getModel().setValueAt(new Boolean(true), selectedRowI, getColNumByHeadName("SEL"));
									} // end of false to true
									else {
										teasTbl.getModel().setValueAt(new Boolean(false), selectedRowI, getColNumByHeadName("SEL"));
									} // end of true to false
								} // end of tmpObj not null
								else {
									System.out.println("tmpObj was null when selected in teasTbl mouse listener");
								} // end of null
							} // end of select cell clicked
						} // end of row selected
					} // end of try
					catch (Exception valChEx) {
						System.out.println("in 'mouseListener' for teasTbl, Exception valChEx is:  " + valChEx);
					} // end of catch
				} // end of mousePressed
			}); // end of mouseListener

			JTableHeader aHeader = teasTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);
			aHeader.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					resoauditTblSorter.editing = false;
				} // end of mousePressed
			}); // end of mouseListener

			// keeps columns a fixed size
			setstutblColumnSizesAndTipsAndTips();

			setteatablewidthheight();

			teaTablePanel.add(teaTableSP);
			teaTablePanel.revalidate();
			teaTablePanel.repaint();
			teaTablePanel.requestFocus();

		} // end of try
		catch (Exception allEx) {
			System.out.println("in 'createblankstutable', exception allEx is: " + allEx.toString());
			new showDialog(inpane, "Unable to show the student table on the screen.\n\nERROR:\n\n" + allEx.toString(), true);
		} // end of catch

	}

	// set table column sizes and tool tips
	void setstutblColumnSizesAndTipsAndTips() {

		try {
			TableColumn column = null;
			for (int ii = 0; ii < teasTbl.getModel().getColumnCount(); ii++) {
				column = teasTbl.getColumnModel().getColumn(ii);

				// only do it if not null
				if (column != null) {

					// create for each column
					DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

					if (column.getModelIndex() == getColNumByHeadName("SEL")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
					} // end of select column
					else if (column.getModelIndex() == getColNumByHeadName("DST")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
						renderer.setToolTipText("section's district number");
						column.setCellRenderer(renderer);
					} // end of dst column
					else if (column.getModelIndex() == getColNumByHeadName("SCH")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
						renderer.setToolTipText("section's school number");
						column.setCellRenderer(renderer);
					} // end of sch column
					else if (column.getModelIndex() == getColNumByHeadName("SECTION")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(90);
						column.setWidth(90);
						renderer.setToolTipText("master schedule section number");
						column.setCellRenderer(renderer);
					} // end of section column

					else if (column.getModelIndex() == getColNumByHeadName("TEACHER")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(120);
						column.setWidth(120);
						renderer.setToolTipText("section's teacher name");
						column.setCellRenderer(renderer);
					} // end of teacher column

					else if (column.getModelIndex() == getColNumByHeadName("COURSE")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(180);
						column.setWidth(180);
						renderer.setToolTipText("section's course name");
						column.setCellRenderer(renderer);
					} // end of course column
					else if (column.getModelIndex() == getColNumByHeadName("GD")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
						renderer.setToolTipText("section's course grade level");
						column.setCellRenderer(renderer);
					} // end of gd column
					else if (column.getModelIndex() == getColNumByHeadName("CP")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
						renderer.setToolTipText("section's class period");
						column.setCellRenderer(renderer);
					} // end of clsprd column
					else if (column.getModelIndex() == getColNumByHeadName("C1")
							|| column.getModelIndex() == getColNumByHeadName("C2")
							|| column.getModelIndex() == getColNumByHeadName("C3")
							|| column.getModelIndex() == getColNumByHeadName("C4")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
						renderer.setToolTipText("Load Count");
						renderer.setBackground(greenColor);
						column.setCellRenderer(renderer);
					} // end of load count columns
					else if (column.getModelIndex() == getColNumByHeadName("CrsGdLvls")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(100);
						column.setWidth(100);
						renderer.setToolTipText("available course grade levels from resource");
						renderer.setBackground(greenColor);
						column.setCellRenderer(renderer);
					} // end of course grade levels column

					else {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(20);
						column.setWidth(20);
					} // end of other column
				} // end of column not null

			} // end of for each column in table

		} // end of try
		catch (Exception e) {
			System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'" + e.toString());
			System.out.println("Table's columns will NOT be sized");
		} // end of catch

	}

	void setteatablewidthheight() {
		// set the table width/height
		// with exception catches, the screen size can be pulled again
		try {
			int ttlWI = 0;
			try {

				for (int wI = 0; wI < teasTbl.getModel().getColumnCount(); wI++) {
					javax.swing.table.TableColumn tcol = teasTbl.getColumnModel().getColumn(wI);
					int colwidthI = tcol.getPreferredWidth();
					ttlWI += colwidthI;
				} // end of for each column
			} // end of try
			catch (Exception compttltblwidth) {
				System.out.println("in method 'setteatablewidthheight', exception compttltblwidth is:  "
						+ compttltblwidth.toString());
				compttltblwidth.printStackTrace();
			} // end of catch

			// get the screen size
			int tscreenHeightI = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			int tscreenWidthI = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			// check the reported results
			if (ttlWI < 1) {
				ttlWI = 595;
			} // end of default

			if (ttlWI < 100) {
				ttlWI = 100;
			} // end of default

			// do not let table be larger than screen
			if (ttlWI >= (tscreenWidthI - 10)) {
				ttlWI = tscreenWidthI - 20;
			} // end of default

			if (ttlWI < 100) {
				ttlWI = 100;
			} // end of default

			// get the panel height
			int ttlHI = 452;

			try {
				ttlHI = teaTablePanel.getHeight();
			} // end of try
			catch (Exception compttltblheight) {
				System.out.println("in method 'setteatablewidthheight', exception compttltblheight is:  "
						+ compttltblheight.toString());
				compttltblheight.printStackTrace();
			} // end of catch

			// The height is at least 452, minus 50 for the margins, and never less than 402.
			if (ttlHI < 452) {
				ttlHI = 452;

			} // end of default

			ttlHI = ttlHI - 50;
			if (ttlHI >= tscreenHeightI) {
				ttlHI = tscreenHeightI - 100;
			} // end of default

			if (ttlHI < 402) {
				ttlHI = 402;
			} // end of default

			// Set new size
			teasTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI, ttlHI));

			teaTablePanel.revalidate();
			teaTablePanel.repaint();

		} // end of try
		catch (Exception tblwidthheight) {
			System.out.println("in method 'setteatablewidthheight', exception tblwidthheight is:  "
					+ tblwidthheight.toString());
			tblwidthheight.printStackTrace();

			// fall back to a default size
			try {
				teasTbl.setPreferredScrollableViewportSize(new Dimension(515, 402));
				teaTablePanel.revalidate();
				teaTablePanel.repaint();
			} // end of try
			catch (Exception testtblexcseterr) {
				System.out.println("exception testtblexcseterr is:  " + testtblexcseterr.toString());
				testtblexcseterr.printStackTrace();
			} // end of catch

		} // end of catch
	} // end of setteatablewidthheight

	// returns the model column index for a header name, -1 if not found
	int getColNumByHeadName(String headerS) {

		try {
			if (headerS == null) {
				headerS = "";
			} // end of match name null
			headerS = headerS.trim();

			if (headerS.equals("") == false) {

				try {

					if (teasTbl.getModel().getColumnCount() > 0) {

						String nextHeaderS = "";

						for (int nextCol = 0; nextCol < teasTbl.getModel().getColumnCount(); nextCol++) {

							nextHeaderS = teasTbl.getModel().getColumnName(nextCol);
							if (nextHeaderS == null) {
								nextHeaderS = "";
							} // end of match name null
							nextHeaderS = nextHeaderS.trim();
							if (nextHeaderS.equals(headerS) == true) {
								return nextCol;
							} // end of exact match found

						} // end of for each result

						System.out.println("No matching column was found in method 'getColNumByHeadName' of 'scUpdateMschedGdFromCourses', returning -1:");
						return -1;

					} // end of number of columns > 0
					else {
						return -1;
					} // no columns to check

				} // end of try

				catch (Exception ee1) {
					System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'scUpdateMschedGdFromCourses', returning -1:\nexception is:\n\n"
									+ ee1.toString());
					return -1;
				} // end of catch

			} // end of headerS not blank
			else {
				return -1;
			} // end of headerS blank

		} // end of try
		catch (Exception ee) {
			System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'scUpdateMschedGdFromCourses', returning -1:\n exception is:\n\n" + ee.toString());
			return -1;
		} // end of catch

	} // end getColNumByHeadName

	Vector getDists() {

		Vector distV = new Vector(1, 1);

		// A keyed login outside district 900 is limited to its own district and skips the query.
		if (hasKP == true && schoolDistrictS.equals("900") == false) {
			distV.addElement(schoolDistrictS);
			return distV;
		}

		try {

			String tyearS = "";

			try
			{
				// On the first setup, yearC still holds the combo box from any earlier setup, or
				// is null. With null, the exception is printed and the current year is used.
				tyearS = yearC.getSelectedItem().toString();
				if ( tyearS == null )
				{
					tyearS = "" ;
				} // end of year value null
				tyearS = tyearS.trim() ;
			} // end of try
			catch ( Exception gyr )
			{
				gyr.printStackTrace() ;				
			} // end of catch
			
			String tschoolYearS = tyearS;

			if (tschoolYearS.equals("")) {
				GetCurrYear gc = new GetCurrYear();
				tschoolYearS = gc.getDate();
				gc = null;
			} // end of year blank

			if (tschoolYearS == null) {
				tschoolYearS = "";
			} // end of year null
			tschoolYearS = tschoolYearS.trim();

			String queryS = "select distinct spdistrict from sponsor where spyear=? order by spdistrict";

			ResultSet resSysfileRS = null;
			try {
				PreparedStatement distPS = dlink.prepareStatement(queryS, false);
				distPS.setString(1, tschoolYearS);
				resSysfileRS = distPS.executeQuery();
			} // end of try
			catch (Exception rsEx) {
				System.out.println("rsEx is: " + rsEx.toString() + " - in 'getDists'");
				System.out.println("queryS is: " + queryS);
				new showDialog(
				thisPane,
					"Unable to get districts from the sysfile.\nPossible problem with the query.\nContact your system administrator.",
						true);
			} // end of catch

			try {

				if (resSysfileRS != null && resSysfileRS.first()) {

					String mDistS = "";

					do {

						mDistS = resSysfileRS.getString("spdistrict");
						if (mDistS == null) {
							mDistS = "";
						} // end of mDistS null
						mDistS = mDistS.trim();

						distV.addElement(mDistS);

					} while (resSysfileRS.next());

				} // end of first is true
				else {

					String msgS = "No district(s) found in the sysfile file for:\n\n" + "Year:  " + tschoolYearS;

					new showDialog(getContentPane(), msgS, true);

					msgS = null;

				} // end of record not found

			} // end of try
			catch (Exception processRSEx) {
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
				new showDialog(
				thisPane,
					"Unable to get districts for selection.\nContact your system administrator.\n\nERROR:\n\n"
							+ processRSEx.toString(), true);
			} // end of catch

		} // end of try
		catch (Exception e) {
			System.out.println("Exception e is: " + e.toString() + " in - getDists");
			new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator.\n\nERROR:\n\n"
					+ e.toString());
		} // end of catch

		// If no districts are found, the user's own district is used, so the combo box is never
		// empty.
		if (distV == null || distV.size() < 1) {
			distV.addElement(schoolDistrictS);
		} // end of null or blank

		return distV;

	}

	Vector getmyResoschools() {

		Vector schoolsV = new Vector(1, 1);

		// Non-central-office users get only their own school, with no lookup.
		if (schoolNumberS.equals("700") == false) {
			schoolsV.addElement(schoolNumberS);
			return schoolsV;
		} // end of user is not central office

		// must have year and district if central office
		try {

			String tyearS = "";
			
			try
			{
				tyearS = yearC.getSelectedItem().toString();
				if ( tyearS == null )
				{
					tyearS = "" ;
				} // end of year value null
				tyearS = tyearS.trim() ;
			} // end of try
			catch ( Exception gyr )
			{
				gyr.printStackTrace() ;				
			} // end of catch
			
			String tschoolYearS = tyearS;

			if (tschoolYearS.equals("")) {
				GetCurrYear gc = new GetCurrYear();
				tschoolYearS = gc.getDate();
				gc = null;
			} // end of year blank

			if (tschoolYearS == null) {
				tschoolYearS = "";
			} // end of year null
			tschoolYearS = tschoolYearS.trim();

			String tdistS = "";
			
			try
			{
				tdistS = districtC.getSelectedItem().toString();
				if ( tdistS == null )
				{
					tdistS = "" ;
				} // end of district value null
				tdistS = tdistS.trim() ;
			} // end of try
			catch ( Exception gdist )
			{
				gdist.printStackTrace() ;				
			} // end of catch
			
			// Central office always gets ALL as the first entry.
			if (schoolNumberS.equals("700")) {
				schoolsV.addElement("ALL");
			} // end of all schools allowed

			PreparedStatement rPS = null ;
			ResultSet sponsorRS = null ;

			try
			{

				String queryS = "select distinct spschool from sponsor where spyear=? and spdistrict=? order by spschool";
				rPS = this.dlink.prepareStatement(queryS, false);
				rPS.setString(1, tschoolYearS);
				rPS.setString(2, tdistS);

				System.out.println("query to select schools from sponsor:  " + rPS.toString());
				
				sponsorRS = rPS.executeQuery();
			} // end of try
			catch (Exception rsEx) {
				System.out.println("exception rsEx in 'getmyResoschools' is:  " + rsEx.toString());
				JOptionPane.showMessageDialog(this, "Problem reading in the schools from the sponsor file.\n\nERROR:\n\n"+ rsEx.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
			} // end of catch


			// let's check if anything found
			if ( sponsorRS != null && sponsorRS.first() )
			{

				try
				{

					String nextSchNumS = "";
					Vector nextschrecV = new Vector(1, 1);

					do
					{

						// get the school
						nextSchNumS = sponsorRS.getString("spschool");
						if (nextSchNumS == null) {
							nextSchNumS = "";
						} // end of nextSchNumS null
						nextSchNumS = nextSchNumS.trim();

						if (nextSchNumS.equals("") == false) {

							schoolsV.addElement(nextSchNumS);

						} // end of schools not blank

					} while (sponsorRS.next());

				} // end of try
				catch (Exception processRSEx) {
					System.out.println("processRSEx is: " + processRSEx.toString() + "\n"
							+ " - in 'getmyResoschools'");
					new showDialog(this.getContentPane(),
							"Unable to get schools for selection.\nContact your system administrator.\n\nERROR:\n\n"
									+ processRSEx.toString(), true);
				} // end of catch

			} else {
				String msgS = "No school(s) found in the sponsor file for:\n\n" + "Year:  " + tschoolYearS
						+ "\n" + "District:  " + tdistS ;
				if ( schoolNumberS.equals("700") == false )
				{
					msgS += "\nSchool:  "+schoolNumberS ;
				} // end of not 700
				new showDialog(this.getContentPane(), msgS, true);
				msgS = null;

			} // end of record not found

			try
			{
				// If the query failed, sponsorRS is null, and the exception from close is ignored.
				sponsorRS.close();
				sponsorRS = null ;
			} // end of try
			catch (Exception closesponsorRS)
			{
			} // end of catch
			
		} // end of try
		catch (Exception e) {
			System.out.println("Exception e is: " + e.toString() + "\n - in getmyResoschools");
			new showDialog(this
					.getContentPane(),
					"Unable to get school numbers.\nContact your system administrator.\n\nERROR:\n\n" + e.toString(),
					true);
			schoolsV = new Vector(1, 1);
		} // end of catch

		if (schoolsV == null) {
			schoolsV = new Vector(1, 1);
		} // end of null

		// The list is never returned empty. It falls back to ALL for 700 or to the user's own
		// school.
		if (schoolsV.size() < 1) {

			if (schoolNumberS.equals("700")) {
				schoolsV.addElement("ALL");
			} // end of all schools allowed
			else {
				schoolsV.addElement(schoolNumberS);
			} // end of add current school only

		} // end of schools is blank
		
		return schoolsV;

	}

	Vector getYears(Container inPane) {
		Vector yrsV = new Vector(1, 1);

		try {
			GetCurrYear gc = new GetCurrYear();
			String tschoolYearS = gc.getDate();
			gc = null;

			if (tschoolYearS == null) {
				tschoolYearS = "";
			} // end of tschoolYearS null
			tschoolYearS = tschoolYearS.trim();

			// When no year was chosen yet, the current school year becomes the default selection.
			if (uYearS.equals("")) {
				uYearS = tschoolYearS;
			} // end of uYearS blank

			// not used
			boolean useNextYrBool = false;

			// add four school years
			int lastyr = Integer.parseInt(tschoolYearS.substring(0, 2));

			// Values below 12 get 100 added, so that subtracting two cannot go negative. For
			// example, 01 becomes 101, then 99, which gives 9900.
			if (lastyr < 12) {
				lastyr += 100;
			}

			// start two years back
			lastyr -= 2;

			for (int yearIdx = 0; yearIdx < 4; yearIdx++) {

				// previous year
				if (lastyr >= 100) {
					lastyr -= 100;
				}

				String stuyear = Integer.toString(lastyr);

				int yearLen = stuyear.length();
				for (int padI = yearLen; padI < 2; padI++) {
					stuyear = "0" + stuyear;
				} // end of loop

				// next year
				int nextyr = lastyr + 1;
				if (nextyr >= 100) {
					nextyr -= 100;
				}
				String stunyear = Integer.toString(nextyr);

				yearLen = stunyear.length();
				for (int padI = yearLen; padI < 2; padI++) {
					stunyear = "0" + stunyear;
				} // end of loop

				// add 1 to last year, add current year to vector
				lastyr = lastyr + 1;

				stuyear = stuyear + stunyear;
				if (stuyear == null) {
					stuyear = "";
				}
				stuyear = stuyear.trim();
				yrsV.addElement(stuyear);

			} // end of four years

		} // end of try
		catch (Exception getyearserr) {
			System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr.toString());
			new showDialog(inPane, "Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr.toString(),
					true);
		} // end of catch

		return yrsV;
	}

	/**
	 * Returns the resource rows for the chosen year and district and for the given school, or null
	 * if the query fails. The statement is never closed here.
	 */
	ResultSet getResoRecs(Container inpane, String inschS) {

		ResultSet returnRS = null;

		if (inschS == null) {
			inschS = "";
		} // end of inschS null
		inschS = inschS.trim();

		// select resource records
		String selectS = "select redistrict,reschool,resection,reteacher,recourse, regrade,reperiod,regp1,regp2,regp3,regp4"
				+ " from resource"
				+ " where reyear=? and redistrict=? and reschool=? and to_number(regrade,'00')>8 order by reteacher,reperiod,recourse";

		PreparedStatement resoPS = null;

		try {

			resoPS = dlink.prepareStatement(selectS, false);

			resoPS.setString(1, uYearS);
			resoPS.setString(2, uDistrictS);
			resoPS.setString(3, inschS);

			if (debugBool == true) {
				System.out.println("in method 'getResoRecs()', query to get resource recs is:  " + resoPS.toString());
			} // end of debugging
			returnRS = resoPS.executeQuery();

		} // end of try
		catch (Exception getresourceex) {
			System.out.println("in 'getResoRecs()', exception getresourceex is:  " + getresourceex.toString());
			System.out.println("query in 'getResoRecs()' was:  " + selectS);
			new showDialog(inpane, "Unable to access the master schedule records", true);
			returnRS = null;
		} // end of catch

		return returnRS;

	} // end of getResoRecs method

	void refreshdistcombo(String myyrS) {
		try {

			if (myyrS == null) {
				myyrS = "";
			}
			myyrS = myyrS.trim();

			Vector distsV = getDists();
			if (distsV == null) {
				distsV = new Vector(1, 1);
			} // end of distsV null

			// remove old items
			try {
				districtC.removeAllItems();
			} // end of try
			catch (Exception clearoldboxlist) {
				System.out.println("in method 'refreshdistcombo()', exception clearoldboxlist is:  " + clearoldboxlist);
				System.out.println("was trying to remove all combobox list items");
			} // end of catch

			// loop through the vector, add back to the combobox
			for (int tI = 0; tI < distsV.size(); tI++) {
				String gS = "";
				gS = distsV.elementAt(tI).toString();
				if (gS == null) {
					gS = "";
				} // end of gS null
				gS = gS.trim();
				if (gS.equals("") == false) {
					districtC.addItem(gS);
				} // end of gS not blank

			} // end of for each item in vector

			try {
				districtC.setSelectedIndex(0);
			} // end of try
			catch (Exception seldefnew) {
				System.out.println("in method 'refreshdistcombo(), exception seldefnew is:  " + seldefnew.toString());
			} // end of catch

			districtC.repaint();
			districtC.revalidate();

		} // end of try
		catch (Exception refbox) {
			System.out.println("in method 'refreshdistcombo', exception refbox is:  " + refbox.toString());
			System.out.println("was trying to fresh the district boxes since the user");
			System.out.println("changed the year");
		} // end of catch
	}

	void refreshschcombo() {
		try {

			Vector schsV = getmyResoschools();
			if (schsV == null) {
				schsV = new Vector(1, 1);
			} // end of schsV null

			// remove old items
			try {
				schoolC.removeAllItems();
			} // end of try
			catch (Exception clearoldboxlist) {
				System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  " + clearoldboxlist);
				System.out.println("was trying to remove all combobox list items");
			} // end of catch

			// loop through the vector, add back to the combobox
			for (int tI = 0; tI < schsV.size(); tI++) {
				String gS = "";
				gS = schsV.elementAt(tI).toString();
				if (gS == null) {
					gS = "";
				} // end of gS null
				gS = gS.trim();
				if (gS.equals("") == false) {
					schoolC.addItem(gS);
				} // end of gS not blank

			} // end of for each item in vector

			try {
				schoolC.setSelectedIndex(0);
			} // end of try
			catch (Exception seldefnew) {
				System.out.println("in method 'refreshschcombo(), exception seldefnew is:  " + seldefnew.toString());
			} // end of catch

			schoolC.repaint();
			schoolC.revalidate();

		} // end of try
		catch (Exception refreshb) {
			System.out.println("in method 'refreshschcombo', exception refreshb is:  " + refreshb.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year, or district");
		} // end of catch
	}

	/**
	 * Clears the fields after QUIT. Later events that use these fields would then throw and be
	 * caught.
	 */
	void closeall() {
		try {

			scupdategdTblM = null;

			debugBool = false;

			master = null;
			schoolDistrictS = null;
			
			usecrsnumBool = true;
			
			schoolNumberS = null;
			schoolNameS = null;
			Permit = null;
			uYearS = null;
			uDistrictS = null;
			uSchoolNumberS = null;

			setupDial = null;

			myteatableheadersV = null;
			teaTablePanel = null;
			teaTableSP = null;
			teasTbl = null;
			resoauditTblSorter = null;
			checkTeaBlockChangeTo = null;
			yearC = null;
			schoolC = null;
			districtC = null;
			toplabelS = null;
			topinfoL = null;
			hasKP = false;
			panelbg = null;
			
			useobscoursesBool = false;
			upschedulesBool = false ;

			yellowColor = null;
			greenColor = null;
			screenWidth = 0;
			screenHeight = 0;

			thisPane = null;

			usecrsschNumRB = null ;
			useobscoursesRB = null ;
			upschedulesRB = null;
			
		} // end of try
		catch (Exception closeallerr) {
			System.out.println("in method 'closeall', exception closeallerr is:  " + closeallerr.toString());
		} // end of catch
	}

	// returns the program version
	String getVersion() {
		return "v08.15.11.1 MLM";
	}

	// The DataTableModel that extends the AbstractTableModel
	// will be used for displaying data in a JTable.
	class scUpdateMschedGdToCoursesTblModel extends AbstractTableModel {
		// Data to be displayed in the JTable
		Vector dataRows = new Vector(1, 1);

		// Column names of the JTable
		Vector headerNames = new Vector(1, 1);

		// num rows
		int numRowsI;
		int numColsI;

		public scUpdateMschedGdToCoursesTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
			dataRows = dataSource;
			headerNames = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		} // end of (Vector dataSource, Vector headers, int numTableRows, int
			// numTableCols)

		public boolean isCellEditable(int row, int col) {

			boolean returnBool = false;

			// Every column except SEL is editable. SEL changes only through the mouse handler and
			// the select-all buttons.
			if (col > 0) {
				returnBool = true;
			} // end of col ok

			return returnBool;
		} // end of isCellEditable

		public int getRowCount() {
			return numRowsI;
		} // end of getRowCount method

		public int getColumnCount() {
			return numColsI;
		} // end of getColumnCount method

		public Object getValueAt(int row, int col) {
			return ((Vector) dataRows.elementAt(row)).elementAt(col);
		} // end of getValueAt method

		// stores the new cell value, Boolean for the SEL column, trimmed String otherwise
		public void setValueAt(Object tblObj, int myRowI, int myColI) {
			try {

				Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";

				if (tmpObj != null) {
					tmpS = tmpObj.toString();
				} // end of tmpObj not null
				else {
					tmpS = "";
				} // end of tmpObj null
				if (tmpS == null) {
					tmpS = "";
				} // end of tmpS null
				tmpS = tmpS.trim();

				// set the correct type for boolean columns
				if (myColI == getColNumByHeadName("SEL")) {

					if (tmpS.equals("true") == false) {
						tmpS = "false";
					} // end of not true

					if (tmpS.equals("false")) {
						tmpObj = new Boolean(false);
					} // end of false
					else {
						tmpObj = new Boolean(true);
					} // end of not false

				} // end of sel col
				else // other column type
				{
					// Every other column is stored as trimmed text, which is what the UPDATE
					// handler reads.
					tmpObj = tmpS;
				} // end of other column type

				Vector tmpV = new Vector(1, 1);
				tmpV = (Vector) dataRows.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				dataRows.setElementAt(tmpV, myRowI);

				try {
					fireTableCellUpdated(myRowI, myColI);
				} // end of try
				catch (Exception e) {
					System.out.println(e);
					System.out
							.println("TO TABLE:  Exception in 'setValueAt' of 'scRequestFastLoader'. Unable to change table");
				} // end of catch

			} // end of try
			catch (Exception setValueEx) {
				System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "
						+ setValueEx);
			} // end of catch

		} // end of setValueAt method (Object tblObj, int myRowI, int myColI)

		public Class getColumnClass(int col) {

			Class returnClass = String.class;
			if (col == getColNumByHeadName("SEL")) {
				returnClass = Boolean.class;
			}

			return returnClass;
		} // end of getColumnClass method

		public String getColumnName(int col) {
			String s = (String) headerNames.get(col);
			if (s == null) {
				s = "";
			} // end of string is null
			s = s.trim();

			return s;
		} // end of getColumnName

	} // end of table model

	

} // end of class
