/*
 * Lists master-schedule sections whose stored teacher name differs from the name built from HR
 * personal info for the same staff number, and lets the user write the HR names back. The
 * constructor builds the main frame and then opens a modal setup dialog for year, district and
 * school. The dialog's OK handler reads resource rows per school (getResoRecs), keeps only the
 * rows whose names differ (createresovector), and displays them (showresotable) through the inner
 * table model. The UPDATE button rewrites the teacher name in resource for each selected row and,
 * when upschedulesBool is set, in schedprd too. The fields uYearS, uDistrictS and uSchoolNumberS
 * carry the current selection between setup, queries and updates, and every table column is found
 * by header name through getColNumByHeadName.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

public class scUpdateMasterScheduleTeacherFromHR extends JFrame
{
	
	/**
	 * Wraps master's connection; every query and update statement in the class is prepared through
	 * it.
	 */
	PCLDataLink dlink = null;
	/**
	 * Shown in the setup dialog, where getSetup sets its state from upschedulesBool each time the
	 * dialog is built.
	 */
	JRadioButton upschedulesRB = new JRadioButton("Update Schedules", true);
	/**
	 * Model behind the current table; showresotable replaces it on every redisplay.
	 */
	scUpdateMschedGdToCoursesTblModel scupdategdTblM = null;
	/**
	 * Modal setup dialog; getSetup disposes any earlier one before it builds a new one.
	 */
	JDialog setupDial;
	/**
	 * When true, getResoRecs prints its bound query before running it.
	 */
	boolean debugBool = false;
	/**
	 * Set only by the second constructor's last argument and cleared by closeall.
	 */
	boolean usecrsnumBool = false;
	boolean useobscoursesBool = false;
	/**
	 * When true, the UPDATE handler also sets sctea in schedprd for each section whose resource
	 * row it updated.
	 */
	boolean upschedulesBool = true;
	Master master;
	String schoolDistrictS;
	String schoolNumberS;
	String schoolNameS;
	/**
	 * Starts as "NA"; the first constructor builds the screen only when this ends up "RW".
	 */
	String Permit;
	/**
	 * Year, district and school chosen in setup; they bind the resource query and the update
	 * statements, and the school can be "ALL".
	 */
	String uYearS;
	String uDistrictS;
	String uSchoolNumberS;
	String PATH;
	/**
	 * Column headers in display order; createresovector and createblanktable build each row vector
	 * in this same order, so a column index is a header's position here.
	 */
	Vector myteatableheadersV;
	JPanel teaTablePanel;
	JScrollPane teaTableSP;
	JTable teasTbl;
	/**
	 * Sorter that wraps the model; the JTable's model is this sorter, so code calling
	 * teasTbl.getModel() reads and writes through it.
	 */
	TableSorter resoauditTblSorter;
	/**
	 * Its selection sets the sorter's editing flag to true, and a press on the table header sets
	 * it back to false.
	 */
	JCheckBox checkTeaBlockChangeTo;
	JComboBox yearC;
	JComboBox schoolC;
	JComboBox districtC;
	String toplabelS;
	JLabel topinfoL;
	/**
	 * Set when master.pk is "Y"; getDists then returns only the user's own district unless that
	 * district is "900".
	 */
	boolean hasKP;
	Color panelbg;
	Color yellowColor;
	Color greenColor;
	int screenWidth;
	int screenHeight;
	JFrame thisFrame;
	Container thisPane;
	
	
	/**
	 * Builds the frame for the signed-in user's site, taking school and district from master, or
	 * from secadd together with the permission when master.pk is "Y". Because getSetup shows a
	 * modal dialog, the constructor does not return until the user closes that dialog.
	 */
	public scUpdateMasterScheduleTeacherFromHR(Master m)
	{
		PATH = "txt/scUpdateMasterScheduleTeacherFromHR.txt";
		myteatableheadersV = new Vector(1, 1);
		teaTablePanel = new JPanel(new GridLayout(1, 1));
		teaTableSP = new JScrollPane();
		teasTbl = new JTable();
		resoauditTblSorter = null;
		checkTeaBlockChangeTo = new JCheckBox();
		yearC = null;
		schoolC = null;
		districtC = null;
		toplabelS = "UPDATE MASTER SCHEDULE TEACHERS FROM HR";
		topinfoL = new JLabel(toplabelS);
		hasKP = false;
		panelbg = new Color(102, 153, 153);
		yellowColor = new Color(250, 251, 206);
		greenColor = new Color(204, 255, 204);
		screenWidth = 0;
		screenHeight = 0;
		thisFrame = null;
		thisPane = null;
		try
		{
			
			master = null;
			schoolDistrictS = "";
			schoolNumberS = "";
			schoolNameS = "";
			Permit = "NA";
			uYearS = "";
			uDistrictS = "";
			uSchoolNumberS = "";
			setupDial = null;

			master = m;
			dlink = new PCLDataLink(master.getConnection());
			thisFrame = this;
			thisPane = this.getContentPane();
			schoolNumberS = master.getSchool();
			schoolDistrictS = master.getDistrict();
			// Permission path: secadd supplies the access type and may replace the school and
			// district read from master.
			if (master.pk.equalsIgnoreCase("Y"))
			{
				hasKP = true;
				secadd thisAdd = new secadd(master, "Schedule", "Update Master Schedule Teachers To HR");
				Permit = thisAdd.passType;
				schoolNumberS = thisAdd.schoolNumberS;
				schoolDistrictS = thisAdd.schoolDistrictS;
				// On any access type other than "RW", a small message dialog appears and the
				// constructor returns before createscreen, so the frame is never sized, filled or
				// shown.
				if (!Permit.equals("RW"))
				{
					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground(panelbg);
					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.setVisible(true);
					// Nulling these makes the denied state plain in the fields that all later
					// setup logic reads.
					schoolNumberS = null;
					schoolDistrictS = null;
					return;
				}
			}
			else
				Permit = "RW";
			// Null values become empty strings and all values are trimmed, so later equals checks
			// against "", "700" or "900" cannot throw.
			if (schoolDistrictS == null)
				schoolDistrictS = "";
			schoolDistrictS = schoolDistrictS.trim();
			if (schoolNumberS == null)
				schoolNumberS = "";
			schoolNumberS = schoolNumberS.trim();
			schoolNameS = master.getSchoolName();
			if (schoolNameS == null)
				schoolNameS = "";
			schoolNameS = schoolNameS.trim();
			// The setup selection starts at the user's own district and school; getSetup may
			// change the school to "ALL".
			uDistrictS = schoolDistrictS;
			uSchoolNumberS = schoolNumberS;
			addWindowListener(new ScUpdateMasterScheduleTeacherFromHRWindowListener(this));
			// Default year comes from GetCurrYear; getYears later reads its first two characters
			// as a number, so the value must begin with two digits.
			GetCurrYear gc = new GetCurrYear();
			uYearS = gc.getDate();
			gc = null;
			if (uYearS == null)
				uYearS = "";
			uYearS = uYearS.trim();
			//add the components
			createscreen();
			getSetup();
		}
		catch (Exception constrstunoschederr)
		{
			// Any failure while constructing is logged and shown in a dialog; the frame may then
			// be partly built.
			System.out.println("in constructor of 'scUpdateMasterScheduleTeacherFromHR.java', exception 'constrstunoschederr' is:  " + constrstunoschederr.toString());
			JOptionPane.showMessageDialog(this, "Problem constructing the program.\n\nERROR:\n\n" + constrstunoschederr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
		}
	} //end of constructor

	/**
	 * This constructor takes the year, district and school from the caller instead of from master
	 * and secadd, and performs no permission check. The database link is created from master's connection.
	 */
	public scUpdateMasterScheduleTeacherFromHR(Master m, String inyearS, String indistS, String inschnumS, boolean inuseCourseSchnumBool)
	{
		PATH = "txt/scUpdateMasterScheduleTeacherFromHR.txt";
		myteatableheadersV = new Vector(1, 1);
		teaTablePanel = new JPanel(new GridLayout(1, 1));
		teaTableSP = new JScrollPane();
		teasTbl = new JTable();
		resoauditTblSorter = null;
		checkTeaBlockChangeTo = new JCheckBox();
		yearC = null;
		schoolC = null;
		districtC = null;
		toplabelS = "UPDATE MASTER SCHEDULE TEACHERS FROM HR";
		topinfoL = new JLabel(toplabelS);
		hasKP = false;
		panelbg = new Color(102, 153, 153);
		yellowColor = new Color(250, 251, 206);
		greenColor = new Color(204, 255, 204);
		screenWidth = 0;
		screenHeight = 0;
		thisFrame = null;
		thisPane = null;
		try
		{
			master = null;
			schoolDistrictS = "";
			schoolNumberS = "";
			schoolNameS = "";
			Permit = "NA";
			uYearS = "";
			uDistrictS = "";
			uSchoolNumberS = "";
			setupDial = null;

			master = m;
			dlink = new PCLDataLink(master.getConnection());
			thisFrame = this;
			thisPane = this.getContentPane();
			// Year, district and school come straight from the caller; nulls become empty strings
			// and all values are trimmed below, as in the first constructor.
			uYearS = inyearS;
			schoolNumberS = inschnumS;
			schoolDistrictS = indistS;
			usecrsnumBool = inuseCourseSchnumBool;
			if (schoolDistrictS == null)
				schoolDistrictS = "";
			schoolDistrictS = schoolDistrictS.trim();
			if (schoolNumberS == null)
				schoolNumberS = "";
			schoolNumberS = schoolNumberS.trim();
			schoolNameS = master.getSchoolName();
			if (schoolNameS == null)
				schoolNameS = "";
			schoolNameS = schoolNameS.trim();
			uDistrictS = schoolDistrictS;
			uSchoolNumberS = schoolNumberS;
			if (uYearS == null)
				uYearS = "";
			uYearS = uYearS.trim();
			// On close, fields are released through closeall and the frame is hidden and disposed.
			addWindowListener(new WindowAdapter()
			{
				public void windowClosing (WindowEvent e)
				{
					closeall();  //close the resources used by the program
					thisFrame.setVisible(false);
					thisFrame.dispose();
				}
			});
			//add the components
			createscreen();
			getSetup();
		}
		catch (Exception constrstunoschederr)
		{
			System.out.println("in constructor of 'scUpdateMasterScheduleTeacherFromHR.java', exception 'constrstunoschederr' is:  " + constrstunoschederr.toString());
			JOptionPane.showMessageDialog(this, "Problem constructing the program.\n\nERROR:\n\n" + constrstunoschederr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
		}
	} //end of constructor
	
	/**
	 * Builds the main frame once: the column headers, the button row, the panels in a
	 * BorderLayout, a full-screen size, an empty table, the button listeners, and then a help box
	 * read through scUtility.
	 */
	void createscreen()
	{
		try
		{
			// Headers are appended, not reset, so this method must run only once per frame; each
			// constructor calls it at most once.
			myteatableheadersV.addElement("SEL");
			myteatableheadersV.addElement("DST");
			myteatableheadersV.addElement("SCH");
			myteatableheadersV .addElement("SECTION");
			myteatableheadersV.addElement("STAFFNUM");
			myteatableheadersV.addElement("MSCHEDNAME");
			myteatableheadersV.addElement("HRNAME");
			// The numbers after the tooltip text are passed on to miscButton, whose code is not
			// shown here.
			miscButton selallB = new miscButton("SEL ALL", "Select all master schedule records", 90, 22);
			miscButton unselallB = new miscButton("UNSEL ALL", "Un-select all master schedule records", 100, 22);
			miscButton updateB = new miscButton("UPDATE", "Update selected master schedule records' teacher names to HR names");
			miscButton setupB  = new miscButton("SETUP", "Change your setup options", 80, 22);
			miscButton helpB = new miscButton("HELP", "Get help for this program", 80, 22);
			miscButton termsB = new miscButton("TERMS", "Show the terms of use screen", 80, 22);
			miscButton quitB   = new miscButton("QUIT", "Quit this program", 80, 22);
			JPanel mainPanel = new JPanel();
			JPanel topPanel = new JPanel();
			JPanel botPanel = new JPanel();
			JPanel mainbuttonPanel = new JPanel();
			mainPanel.setLayout(new BorderLayout());

			JPanel mainsetupPanel = new JPanel();
			mainsetupPanel.setBackground(panelbg);
			topPanel.add(mainsetupPanel, null);
			topinfoL.setForeground(Color.black);
			mainsetupPanel.add(topinfoL);
			mainbuttonPanel.add(selallB, null);
			mainbuttonPanel.add(unselallB, null);
			mainbuttonPanel.add(updateB, null);
			mainbuttonPanel.add(setupB, null);
			mainbuttonPanel.add(helpB, null);
			mainbuttonPanel.add(termsB, null);
			mainbuttonPanel.add(quitB,    null);
			mainbuttonPanel.setBackground(panelbg);
			botPanel.add(mainbuttonPanel,   null);

			// Title strip at the top, table panel in the center, buttons at the bottom.
			mainPanel.add(topPanel, "North");
			mainPanel.add(teaTablePanel, "Center");
			mainPanel.add(botPanel, "South");
			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);
			teaTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);
			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			teaTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			this.getContentPane().add(mainPanel);
			this.getContentPane().setBackground(panelbg);
			// The frame takes the full screen width and the height minus 30 pixels; on a 1920x1080
			// screen that is 1920x1050.
			screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			this.setSize(screenWidth, (screenHeight - 30));
			// The frame is shown before the first table is built, which gives teaTablePanel a
			// laid-out size for showresotable and setteatablewidthheight to read.
			this.setVisible(true);
			teaTablePanel.add(teaTableSP, null);
			teaTableSP.getViewport().add(teasTbl, null);
			// Starts with a one-row blank table until setup supplies real rows.
			createblanktable(thisPane);
			this.setTitle("Update Master Schedule Grade Level To Courses  Site:  " + schoolNumberS + " " + schoolNameS + "  scUpdateMasterScheduleTeacherFromHR.java   " + this.getVersion());
			selallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Writes Boolean true into the SEL column of every row through the sorter
						// model; the column index is looked up by header name on each pass.
						for (int nI = 0; nI < teasTbl.getRowCount(); nI++)
							teasTbl.getModel().setValueAt(new Boolean(true), nI, getColNumByHeadName("SEL"));
						teasTbl.repaint();
						teasTbl.revalidate();
					}
					catch (Exception selallerr)
					{
						System.out.println("exception selallerr is:  " + selallerr.toString());
					}
				}
			});
			unselallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Same loop as SEL ALL, writing false into every row.
						for (int nI = 0; nI < teasTbl.getRowCount(); nI++)
							teasTbl.getModel().setValueAt(new Boolean(false), nI, getColNumByHeadName("SEL"));
						teasTbl.repaint();
						teasTbl.revalidate();
					}
					catch (Exception unselallerr)
					{
						System.out.println("exception unselallerr is:  " + unselallerr.toString());
					}
				}
			});
			updateB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// First pass only checks that at least one row has SEL set; with none, a
						// message is shown and nothing is written.
						boolean selectedFoundBool = false;
						for (int nI = 0; nI < teasTbl.getRowCount(); nI++)
						{
							// Compared as text, because the model stores SEL as a Boolean whose
							// toString is "true" or "false".
							String selS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("SEL")).toString();
							if (selS == null)
								selS = "";
							selS = selS.trim();
							if (selS.equals("true"))
								selectedFoundBool = true;
						}
						if (selectedFoundBool == false)
						{
							new showDialog(thisPane, "No sections selected for update", true);
							return;
						}
						// Counts executions that did not throw, not the number of rows the
						// database reports as changed.
						int sectsUpdatedI = 0;
						PreparedStatement upPS = null;
						// Besides the keys, the row must still carry the old teacher name
						// (trimmed) and the same staff number, so only the exact pairing that was
						// displayed is rewritten.
						String upS = "update resource set reteacher=? where reyear=? and redistrict=? and reschool=? and restaffnum=? and btrim(resection)=? and btrim(reteacher)=?";
						PreparedStatement upschedPS = null;
						// The schedule rows for a section are keyed only by year, district, school
						// and trimmed section; every period row of that section receives the new
						// name.
						String upschedS = "update schedprd set sctea=? where scyear=? and scdistrict=? and scschool=? and btrim(scsec)=?";
						String tdistS = "";
						String tschS = "";
						String tsectionS = "";
						String tteaS = "";
						String hteaS = "";
						String staffnumS = "";
						// Progress message stays up for the whole update loop and is closed after
						// it.
						DisplayMessage dm = new DisplayMessage("Updating sections teacher names from HR...");
						try
						{
							// Both statements are prepared once and rebound for each selected row.
							upPS = dlink.prepareStatement(upS, false);
							upschedPS = dlink.prepareStatement(upschedS, false);
							// Second pass walks every row again, this time collecting values from
							// the selected ones.
							for (int nI = 0; nI < teasTbl.getRowCount(); nI++)
							{
								String selS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("SEL")).toString();
								if (selS == null)
									selS = "";
								selS = selS.trim();
								
								if (selS.equals("true"))
								{
									// District and school come from the row itself, so rows from
									// several schools loaded under "ALL" are each updated against
									// their own school.
									tdistS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("DST")).toString();
									if (tdistS == null)
										tdistS = "";
									tdistS = tdistS.trim();
									tschS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("SCH")).toString();
									if (tschS == null)
										tschS = "";
									tschS = tschS.trim();
									tsectionS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("SECTION")).toString();
									if (tsectionS == null)
										tsectionS = "";
									staffnumS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("STAFFNUM")).toString();
									if (staffnumS == null)
										staffnumS = "";
									staffnumS = staffnumS.trim();
									tsectionS = tsectionS.trim();
									tteaS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("MSCHEDNAME")).toString();
									if (tteaS == null)
										tteaS = "";
									tteaS = tteaS.trim();
									hteaS = teasTbl.getModel().getValueAt(nI, getColNumByHeadName("HRNAME")).toString();
									if (hteaS == null)
										hteaS = "";
									hteaS = hteaS.trim();
									String upgdS = "";
									// A selected row with any blank value is skipped without a
									// message; the blank placeholder row from createblanktable
									// always falls here.
									if ( (tdistS.equals("")) || (tschS.equals("")) || (tsectionS.equals("")) || (tteaS.equals("")) ||
										 (staffnumS.equals("")) || (hteaS.equals("")) )
									{}
									else
									{
										// Each update is logged with the old and new names before
										// it runs.
										System.out.println("UPDATING FOR:  yr: " + uYearS + " dist: " + tdistS + " sch: " + tschS + " staffnum: " + staffnumS + " section:  " + tsectionS + " OLDTEA: " + tteaS + "  NEWTEA:  " + hteaS);
										try
										{
											upPS.setString(1, hteaS);  // new teacher
											// Year comes from the setup selection, not from the
											// row.
											upPS.setString(2, uYearS);
											upPS.setString(3, tdistS);
											upPS.setString(4, tschS);
											upPS.setString(5, staffnumS);
											upPS.setString(6, tsectionS);
											// The displayed schedule name is the old value that
											// the WHERE clause must match.
											upPS.setString(7, tteaS);
											upPS.executeUpdate();
											// Counted right after the resource update succeeds,
											// before the optional schedprd update runs.
											sectsUpdatedI++;
											if (upschedulesBool)
											{
												try
												{
													upschedPS.setString(1, hteaS);
													upschedPS.setString(2, uYearS);
													upschedPS.setString(3, tdistS);
													upschedPS.setString(4, tschS);
													upschedPS.setString(5, tsectionS);
													upschedPS.executeUpdate();
												}
												catch (Exception upschedserr)
												{
													System.out.println("exception 'upschedserr' is:  " + upschedserr.toString());
												}
											}
										}
										catch (Exception performuperr)
										{
											System.out.println("exception 'performuperr' is:  " + performuperr.toString());
										}
									}
								}
							}
						}
						catch (Exception upselectederr)
						{
							System.out.println("exception upselectederr is:  " + upselectederr.toString());
							new showDialog(thisPane, "Problem updating the master schedule.\n\nERROR:\n\n" + upselectederr.toString(), true);
						}
						try
						{
							dm.setVisible(false);
							dm = null;
						}
						catch (Exception closedm)
						{}
						// Reports the count even after an error, so the user sees how far the loop
						// got.
						new showDialog(thisPane, "NUMBER OF ROWS UPDATED:  " + sectsUpdatedI, true);
						
					}
					catch (Exception startupdate)
					{
						System.out.println("exception startupdate is:  " + startupdate.toString());
						new showDialog(thisPane, "Problem starting the update process.\n\nERROR:\n\n" + startupdate.toString(), true);
					}
				}
			});
			setupB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The table is cleared before setup opens, so a Cancel in the dialog leaves an
					// empty table on screen.
					createblanktable(thisPane);
					getSetup();
				}
			});
			helpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try 
					{
						// Wait cursor while the help screen is built, then the default cursor
						// again.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpscUpdateMschedGdFromCourses");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch (Exception helpEx)
					{
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
						System.out.println("Unable to show the help program");
						new showDialog(thisPane, "Unable to process the help system", true);
					}
				}
			});
			termsB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						// The terms screen is built under a wait cursor; a failure is logged and
						// shown in a dialog.
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch (Exception termsEx)
					{
						new showDialog(thisPane, "Unable to process the terms", true);
						System.out.println("in 'termsB_actionPerformed', exception termsEx is:  " + termsEx.toString());
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}
			});
			quitB.addActionListener(new ActionListener()
			{ //Major actionListener
				public void actionPerformed(ActionEvent e)
				{
					// Releases the fields, then hides and disposes the frame; thisFrame is nulled
					// last because the two calls before it still use it.
					closeall();  //close the resources used by the program
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
			});
			//show the red box
			thisFrame.repaint();
			new scUtility();
			try
			{
				// Help text is read through scUtility by the bracketed key and shown in its own
				// box; if this fails, only a message is shown and the screen stays usable.
				String msg = scUtility.readFile("[helpscUpdateMasterscheduleTeacherFromHR]");
				scUtility.showRedBox(this, msg, "Audit Master Schedule To Courses  05/19/2006", 550, 400, true, true);
			}
			catch (Exception showseplaceredboxex)
			{
				System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
				new showDialog(thisPane, "Unable to show the 'red box' help screen.", true);
			}
		}
		catch (Exception createmainscr)
		{
			// Any failure while building the screen is logged and reported; buttons whose
			// listeners were already wired keep working.
			System.out.println("in method 'createscreen()' of 'scUpdateMasterScheduleTeacherFromHR', exception createmainscr is:  " + createmainscr.toString());
			new showDialog(thisPane, "Problem found while building the main screen.\n\nERROR:\n\n" + createmainscr.toString(), true);
		}
	}
	

	//end of createscreen	
	//////////////////////////////////////////////////////////////////////////////////////////////////

	void getSetup()
	{
		try
		{
			try
			{
				// Any earlier dialog is closed first, so at most one setup dialog exists at a
				// time.
				if(setupDial != null)
				{
					setupDial.setVisible(false);
					setupDial.dispose();
					setupDial = null;
				}
			}
			catch (Exception removeoldsetup)
			{}
			// Header text goes back to the plain title; OK appends the year and school again.
			topinfoL.setText(toplabelS);
			setupDial = new JDialog(this, "Setup  " + this.getVersion(), true);
			setupDial.setSize(new Dimension(220, 250));
			setupDial.setLocation(500, 275);
			JLabel yearLabel = new JLabel("Year:");
			// getYears may also fill uYearS with the current year when it is blank.
			Vector yearsV = getYears(thisPane);
			yearC = new JComboBox(yearsV);
			yearC.setToolTipText("Select year to process");
			// Editable, so the user can type a year that is not among the four offered.
			yearC.setEditable(true);
			yearC.setPreferredSize(new Dimension(100, 25));
			try
			{
				// Preselects the working year; a typed or unknown value simply stays as the
				// combo's text.
				yearC.setSelectedItem(uYearS);
			}
			catch (Exception setyrerr)
			{
				System.out.println("exception setyrerr is:  " + setyrerr);
			}
			yearsV = null;
			// Built after yearC exists, because getDists reads the year from that combo.
			Vector districtsV = getDists();
			JLabel distLabel = new JLabel("District:");
			districtC = new JComboBox(districtsV);
			districtC.setToolTipText("Select district to process");
			districtC.setEditable(false);
			districtC.setEnabled(true);
			districtsV = null;
			try
			{
				// The site district is chosen first, and a non-blank working district then
				// overrides it.
				districtC.setSelectedItem(schoolDistrictS);
				if (!uDistrictS.equals(""))
					districtC.setSelectedItem(uDistrictS);
				// Users whose school is not "700" get the district locked once a valid item is
				// selected; school "700" keeps it open.
				if ((!schoolNumberS.equals("700")) && (districtC.getItemCount() > 0) && (districtC.getSelectedIndex() > -1))
					districtC.setEnabled(false);
			}
			catch (Exception setdist)
			{
				System.out.println("exception setdist is:  " + setdist.toString());
			}
			JLabel schoolLabel = new JLabel("School:");
			// Built after the district combo is set, because getmyResoschools reads the selected
			// district.
			Vector schoolsV = getmyResoschools();
			schoolC = new JComboBox(schoolsV);
			schoolC.setPreferredSize(new Dimension(300, 25));
			schoolC.setToolTipText("Select school to process (ALL for all schools)");
			schoolC.setEditable(false);
			schoolC.setEnabled(true);
			schoolsV = null;
			try
			{
				// With no school chosen yet, school "700" defaults to "ALL" and any other user
				// defaults to their own school number.
				if (uSchoolNumberS.equals(""))
				{
					if (schoolNumberS.equals("700"))
					{
						schoolC.setSelectedItem("ALL");
						uSchoolNumberS = "ALL";
					}
					else
					{
						schoolC.setSelectedItem(schoolNumberS);
						uSchoolNumberS = schoolNumberS;
					}
						
				}
				else
					schoolC.setSelectedItem(uSchoolNumberS);
				// Same lock rule as for district: only school "700" may change the school.
				if ((!schoolNumberS.equals("700")) && (schoolC.getItemCount() > 0) && (schoolC.getSelectedIndex() > -1))
					schoolC.setEnabled(false);
			}
			catch (Exception setsch)
			{
				System.out.println("exception setsch is:  " + setsch.toString());
			}
			// A year change rebuilds the district list and then the school list; this order
			// matters because the school query reads the district combo.
			yearC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						uYearS = yearC.getSelectedItem().toString();
						if (uYearS == null)
							uYearS = "";
						uYearS = uYearS.trim();
						refreshdistcombo(uYearS);
						refreshschcombo();
					}
					catch (Exception getnewyrex)
					{
						System.out.println("exception getnewyrex is:  " + getnewyrex);
					}
				}
			});
			districtC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// A district change saves the new district and rebuilds the school list
						// for it.
						uDistrictS = districtC.getSelectedItem().toString();
						if (uDistrictS == null)
							uDistrictS = "";
						uDistrictS = uDistrictS.trim();
						refreshschcombo();
					}
					catch (Exception getnewdistex)
					{
						System.out.println("exception getnewdistex is:  " + getnewdistex.toString());
					}
				}
			});
			
			
			
			schoolC.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Keeps only the text before the first space, so an item such as "0123
						// NAME" becomes "0123".
						uSchoolNumberS = schoolC.getSelectedItem().toString();
						if (uSchoolNumberS == null)
							uSchoolNumberS = "";
						uSchoolNumberS = uSchoolNumberS.trim();
						
						
						int spclocI = -1;
						spclocI = uSchoolNumberS.indexOf(" ", 0);
						if (spclocI > -1)
							uSchoolNumberS = uSchoolNumberS.substring(0, spclocI);
					}
					catch (Exception getnewschex)
					{
						System.out.println("exception getnewschex is:  " + getnewschex.toString());
					}
				}
			});
			
			
			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDial.getContentPane().add(setupPanel);
			JPanel panel1 = new JPanel(new GridLayout(1, 1));
			JPanel setupmidP = new JPanel(new GridLayout(1, 1));
			JPanel usecrsPanel = new JPanel(new BorderLayout());
			// Three rows of label and combo pairs: year, district, school.
			JPanel setuptop1P = new JPanel(new GridLayout(3, 2));
			JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			setupPanel.add(panel1, "North");
			setupPanel.add(setupmidP, "Center");
			setupPanel.add(setbuttonPanel, "South");
			setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			panel1.setBackground(panelbg);
			setupmidP.setBackground(panelbg);
			usecrsPanel.setBackground(panelbg);
			setuptop1P.setBackground(panelbg);
			// The radio button reflects upschedulesBool each time the dialog is built.
			upschedulesRB.setSelected(upschedulesBool);
			upschedulesRB.setBackground(panelbg);
			upschedulesRB.setToolTipText("select if you want to update student schedules to the new grade levels");
			usecrsPanel.add(upschedulesRB, "Center");
			setupmidP.add(usecrsPanel);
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
			// OK reads all three combos, cuts each value at its first space, checks that none is
			// blank, then loads the resource rows for one school or for every listed school.
			okButton.addActionListener(new ActionListener()
			{ // to dialog
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// A typed year such as "2425 current" is cut to "2425" by the space rule.
						uYearS = yearC.getSelectedItem().toString();
						int spaceLocI = -1;
						spaceLocI = uYearS.indexOf(" ", 0);
						if (spaceLocI > -1)
							uYearS = uYearS.substring(0, spaceLocI);
						uDistrictS = districtC.getSelectedItem().toString();
						spaceLocI = -1;
						spaceLocI = uDistrictS.indexOf(" ", 0);
						if (spaceLocI > -1)
							uDistrictS = uDistrictS.substring(0, spaceLocI);
						uSchoolNumberS = schoolC.getSelectedItem().toString();
						spaceLocI = -1;
						spaceLocI = uSchoolNumberS.indexOf(" ", 0);
						if (spaceLocI > -1)
							uSchoolNumberS = uSchoolNumberS.substring(0, spaceLocI);
					}
					catch (Exception storeSetupEx)
					{
						System.out.println("exception storeSetupEx is:  " + storeSetupEx.toString());
					}
					if (uYearS == null)
						uYearS = "";
					uYearS = uYearS.trim();
					if (uDistrictS == null)
						uDistrictS = "";
					uDistrictS = uDistrictS.trim();
					if (uSchoolNumberS == null)
						uSchoolNumberS = "";
					uSchoolNumberS = uSchoolNumberS.trim();
					
					
					// With any blank value the dialog stays open and nothing is loaded.
					if ((uYearS.equals("")) || (uDistrictS.equals("")) || (uSchoolNumberS.equals("")))
					{
						new showDialog(setupDial.getContentPane(), "You must select non-blank values for all setup", true);
						return;
					}
					// The header shows the loaded year and school so the user can see what the
					// table holds.
					topinfoL.setText(toplabelS + " FOR YEAR:  " + uYearS + "  SCH:  " + uSchoolNumberS);
					DisplayMessage dm = new DisplayMessage("Selecting master schedule records, please wait...");
					ResultSet resoRS = null;
					Vector resoV = new Vector(1, 1);
					try
					{
						// A single school runs one query; "ALL" loops over every school in the
						// combo.
						if (!uSchoolNumberS.equals("ALL"))
						{
							// getResoRecs binds uYearS and uDistrictS from the fields just stored.
							resoRS = getResoRecs(setupDial.getContentPane(), uSchoolNumberS);
							try
							{
								resoV = createresovector(resoRS, setupDial.getContentPane());
							}
							catch (Exception firstEx)
							{
								System.out.println("in ok button action, exception firstEx is:  " + firstEx.toString());
							}
							resoRS = null;
						}
						else if (schoolC.getItemCount() > 0)
						{
							// Every combo entry except blanks and "ALL" is queried, and its
							// differing rows are added to one shared vector.
							for (int nschI = 0; nschI < schoolC.getItemCount(); nschI++)
							{
								String tschS = schoolC.getItemAt(nschI).toString();
								if (tschS == null)
									tschS = "";
								tschS = tschS.trim();
								if ( (!tschS.equals("")) && (!tschS.equals("ALL")) )
								{
									try
									{
										// The progress message is replaced for each school so it
										// names the one being read.
										dm.setVisible(false);
										dm = null;
										dm = new DisplayMessage("Selecting records for school " + tschS + ", please wait...");
									}
									catch (Exception shownewscherr)
									{}
									resoRS = null;
									resoRS = getResoRecs(setupDial.getContentPane(), tschS);
									Vector tstusV = null;
									try
									{
										tstusV = createresovector(resoRS, setupDial.getContentPane());
										if ( (tstusV != null) && (tstusV.size() > 0) )
										{
											Vector rV = new Vector(1, 1);
											for (int nI = 0; nI < tstusV.size(); nI++)
											{
												rV = (Vector)tstusV .elementAt(nI);
												resoV .add(rV);
											}
											rV = null;
										}
										tstusV = null;
									}
									catch (Exception firstEx2)
									{
										System.out.println("in ok button action, exception firstEx2 is:  " + firstEx2.toString());
									}
									resoRS = null;
								}
							}
						}
						try
						{
							dm.setVisible(false);
							dm = null;
						}
						catch (Exception closedm)
						{}
						try
						{
							// With no differing rows, the table is cleared and the method returns
							// before the dispose below, so the setup dialog stays open for another
							// choice.
							if (resoV.size() <= 0)
							{
								createblanktable(setupDial.getContentPane());
								new showDialog(setupDial.getContentPane(), "No master schedule records found for display", true);
								return;
							}
							// The rows are shown only after every school has been read.
							showresotable(resoV, setupDial.getContentPane());
						}
						catch (Exception tblprocerr)
						{
							System.out.println("in ok button action, exception tblprocerr is:  " + tblprocerr.toString());
							createblanktable(setupDial.getContentPane());
							new showDialog(setupDial.getContentPane(), "Problem generating the table.\n\nERROR:\n\n" + tblprocerr.toString(), true);
						}
					}
					catch (Exception getinfo)
					{
						System.out.println("exception getinfo is:  " + getinfo.toString());
						System.out.println("unable to populate the tables");
						new showDialog(setupDial.getContentPane(), "Problem processing your input.\n\nERROR:\n\n" + getinfo.toString(), true);
					}
					// Closing the modal dialog lets the blocked getSetup caller go on.
					setupDial.setVisible(false);
					setupDial.dispose();
				}
			});
			cancelButton.addActionListener(new ActionListener()
			{ // cancel
				public void actionPerformed(ActionEvent e)
				{
					// Cancel closes the dialog without changing the table or the stored selection.
					setupDial.setVisible(false);
					setupDial.dispose();
				}
			});
			setupPanel.setBackground(panelbg);
			panel1.setBackground(panelbg);
			setbuttonPanel.setBackground(panelbg);
			setupDial.setBackground(panelbg);
			setupDial.setVisible(true);
		}
		catch (Exception createscrnerr)
		{
			System.out.println("in method getSetup of scUpdateMasterScheduleTeacherFromHR.java, exception 'createscrnerr' is:  " + createscrnerr.toString());
			JOptionPane.showMessageDialog(this, "Problem creating the screen.\n\nERROR:\n\n" + createscrnerr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	///////////////////////////////////////////////////////////
	Vector createresovector(ResultSet inresoRS, Container inpane)
	{
		Vector returnV = new Vector(1, 1);
		try
		{
			// A null or empty result set gives an empty vector, which the OK handler treats as "no
			// records".
			if (inresoRS == null)
				return returnV;
			if (inresoRS.first() == false)
				return returnV;
			// Builds "last first middle" from trimmed parts, trims the whole again and keeps at
			// most 25 characters; last "Smith", first "Ann", middle "" gives "Smith Ann".
			String cS = "select distinct pesid, substr(btrim(btrim(pelastname) || ' ' || btrim(pefirstname) || ' ' || btrim(pemiddlename)),1,25) as name from personalinfo where pedistrict=? and pesid=?";
			do
			{
				String distS = inresoRS.getString("redistrict");
				String schS = inresoRS.getString("reschool");
				String sectionS = inresoRS.getString("resection");
				String tnameS = inresoRS.getString("reteacher");
				String staffnumS = inresoRS.getString("restaffnum");
				if (staffnumS == null)
					staffnumS = "";
				staffnumS = staffnumS.trim();
				if (distS == null)
					distS = "";
				distS = distS.trim();
				if (schS == null)
					schS = "";
				schS = schS.trim();
				if (sectionS == null)
					sectionS = "";
				sectionS = sectionS.trim();
				if (tnameS == null)
					tnameS = "";
				tnameS = tnameS.trim();
				PreparedStatement cPS = null;
				ResultSet cRS = null;
				try
				{
					// A new statement is prepared for each resource row and bound to that row's
					// district and staff number.
					cPS = dlink.prepareStatement(cS, true);
					cPS.setString(1, distS);
					cPS.setString(2, staffnumS);
					cRS = cPS.executeQuery();
				}
				catch (Exception readcrsdbaseerr)
				{
					System.out.println("in method 'createresovector' of 'scUpdateMasterScheduleTeacherFromHR.java', exception readcrsdbaseerr is:  " + readcrsdbaseerr.toString());
				}
				boolean foundrecBool = false;
				try
				{
					// Only the first HR match is used when several rows share the staff number.
					if ( (cRS != null) && (cRS.first()) )
					{
						String hnameS = cRS.getString("name");
						if (hnameS == null)
							hnameS = "";
						hnameS = hnameS.trim();
						// Exact, case-sensitive comparison after trimming: "SMITH ANN" against
						// "Smith Ann" counts as different and is listed.
						if ( (!hnameS.equals("")) && (!hnameS.equals(tnameS)) )
						{
							Vector colsV = new Vector(1, 1);
							// New rows start unselected, so the user must choose which ones to
							// update.
							colsV.addElement(new Boolean(false));
							colsV.addElement(distS);
							colsV.addElement(schS);
							colsV.addElement(sectionS);
							colsV.addElement(staffnumS);
							colsV.addElement(tnameS);
							colsV.addElement(hnameS);
							returnV.addElement(colsV);
							colsV = null;
						}
					}
				}
				catch (Exception parsecrsrset)
				{
					System.out.println("in method 'createresovector' of 'scUpdateMasterScheduleTeacherFromHR.java', exception parsecrsrset is:  " + parsecrsrset.toString());
				}
				//close the HR name result set
				try
				{
					cRS.close();
					cRS = null;
				}
				catch (Exception closecRS)
				{}
			}
			while (inresoRS.next());
		}
		catch (Exception crresoverr)
		{
			System.out.println("in method 'createresovector', exception crresoverr is:  " + crresoverr.toString());
			new showDialog(inpane, "Problem processing the master schedule records to create an array\nto store them.\n\nERROR:\n\n" + crresoverr.toString(), true);
		}
		return returnV;
	}
	
	///////////////////////////////////////////////////////////
	void createblanktable(Container inpane)
	{
		try
		{
			Vector colsV = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1);
			colsV = new Vector(1, 1);

			for (int y = 0; y < myteatableheadersV.size(); y++)
			{
				if(y > 0)
					colsV.addElement("");
				else
					colsV.addElement(new Boolean(false));
			}
			blankTableV.addElement(colsV);
			showresotable(blankTableV, inpane);
		}
		catch (Exception clearScnEx)
		{
			System.out.println("in 'createblanktable', Exception clearScnEx is:  " + clearScnEx.toString());
		}
	}  //end of createblanktable
	///////////////////////////////////////////////////////////
	void showresotable(Vector tablesInfoV, Container inpane)
	{
		try
		{
			try
			{
				// The old scroll pane must come out first because teaTablePanel uses a 1x1 grid
				// for a single child.
				teaTablePanel.remove(teaTableSP);
			}
			catch (Exception scrollRmEx)
			{}
			teasTbl.removeAll();
			teaTablePanel.revalidate();
			teaTablePanel.repaint();
			// The model's row count is fixed here at the vector's size, so rows are never added to
			// or removed from a table after it is built.
			scupdategdTblM = new scUpdateMschedGdToCoursesTblModel(tablesInfoV, myteatableheadersV, tablesInfoV.size(), myteatableheadersV.size());
			resoauditTblSorter = new TableSorter (scupdategdTblM);
			// The sorter becomes the JTable's model, and every lookup through teasTbl.getModel()
			// goes through it.
			teasTbl = new JTable(resoauditTblSorter);
			checkTeaBlockChangeTo.addChangeListener(new ChangeListener()
			{
				public void stateChanged(ChangeEvent e) 
				{
					if (checkTeaBlockChangeTo.isSelected() == true)
					{
						resoauditTblSorter.editing = true;
					}
				}
			});  // end checkBox adding listener
			resoauditTblSorter.addMouseListenerToHeaderInTable(teasTbl, checkTeaBlockChangeTo);
			teasTbl.getTableHeader().setReorderingAllowed(false);
			teasTbl.setSelectionBackground(new Color(204, 255, 255));
			teasTbl.setCellSelectionEnabled(false);
			teasTbl.setRowSelectionAllowed(true);
			// Auto-resize is off so the widths set later hold and wide tables scroll sideways.
			teasTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			try
			{
				new ExcelAdapter(teasTbl);
			}
			catch (Exception setexceladapter)
			{
				System.out.println("exception setexceladapter is:  " + setexceladapter);
				new showDialog(this.getContentPane(), "Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
			}
			teaTableSP = new JScrollPane(teasTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			int stupanelwidthI = teaTablePanel.getWidth();
			int stupanelheightI = teaTablePanel.getHeight();
			// First sizing from the panel's current size; setteatablewidthheight replaces this
			// below.
			teasTbl.setPreferredScrollableViewportSize(new Dimension(stupanelwidthI - 20, stupanelheightI - 50));
			// SEL is toggled here on mouse press, because the model reports column 0 as not
			// editable, so JTable's own checkbox editor never changes it.
			teasTbl.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent me)
				{
					try
					{
						// Row and column are view indices, read through the same sorter model the
						// table displays, so the toggle reaches the clicked row.
						int selectedRowI = teasTbl.getSelectedRow();
						int colClickedI = teasTbl.getSelectedColumn();
						if ( (selectedRowI > -1) && (colClickedI == getColNumByHeadName("SEL")) )
						{
							Object tmpObj = null;
							tmpObj = teasTbl.getModel().getValueAt(selectedRowI, getColNumByHeadName("SEL"));
							String tmpS = "";
							if (tmpObj != null)
							{
								tmpS = tmpObj.toString();
								// A value of "false" becomes true and anything else becomes false,
								// which yields a toggle since setValueAt stores only Booleans in
								// SEL.
								if (tmpS.trim().equals("false"))
									teasTbl.getModel().setValueAt(new Boolean(true), selectedRowI, getColNumByHeadName("SEL"));
								else
									teasTbl.getModel().setValueAt(new Boolean(false), selectedRowI, getColNumByHeadName("SEL"));
							}
							else
								System.out.println("tmpObj was null when selected in teasTbl mouse listener");
						}
					}
					catch (Exception valChEx)
					{
						System.out.println("in 'mouseListener' for teasTbl, Exception valChEx is:  " + valChEx);
					}
				}
			});
			JTableHeader aHeader = teasTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);
			aHeader.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent me)
				{
					// Any press on the header clears the sorter's editing flag.
					resoauditTblSorter.editing = false;
				}
			});
			// Column widths must be set before setteatablewidthheight, which adds up the preferred
			// widths.
			setstutblColumnSizesAndTipsAndTips();
			setteatablewidthheight();
			teaTablePanel.add(teaTableSP);
			teaTablePanel.revalidate();
			teaTablePanel.repaint();
			teaTablePanel.requestFocus();
		}
		catch (Exception allEx)
		{
			System.out.println("in 'createblanktable', exception allEx is: " + allEx.toString());
			new showDialog(inpane, "Unable to show the student table on the screen.\n\nERROR:\n\n" + allEx.toString(), true);
		}
	}  //end of showresotable
	///////////////////////////////////////////////////////////
	
	void setstutblColumnSizesAndTipsAndTips()
	{
		try
		{
			TableColumn column = null;
			for (int ii = 0; ii < teasTbl.getModel().getColumnCount(); ii++)
			{
				column = teasTbl.getColumnModel().getColumn(ii);
				if(column != null)
				{
					DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
					if(column.getModelIndex() == getColNumByHeadName("SEL"))
					{
						// Every column allows up to 300 pixels; only the preferred width differs:
						// 30 for SEL, DST and SCH, 90 for SECTION and STAFFNUM, 120 for the two
						// names.
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
					}
					else if(column.getModelIndex() == getColNumByHeadName("DST"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
						renderer.setToolTipText("section's district number");
						column.setCellRenderer(renderer);
					}
					else if(column.getModelIndex() == getColNumByHeadName("SCH"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
						renderer.setToolTipText("section's school number");
						column.setCellRenderer(renderer);
					}
					else if(column.getModelIndex() == getColNumByHeadName("SECTION"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(90);
						column.setWidth(90);
						renderer.setToolTipText("master schedule section number");
						column.setCellRenderer(renderer);
					}
					else if(column.getModelIndex() == getColNumByHeadName("STAFFNUM"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(90);
						column.setWidth(90);
						renderer.setToolTipText("master schedule section number");
						column.setCellRenderer(renderer);
					}
					else if(column.getModelIndex() == getColNumByHeadName("MSCHEDNAME"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(120);
						column.setWidth(120);
						renderer.setToolTipText("section's teacher name");
						column.setCellRenderer(renderer);
					}
					else if(column.getModelIndex() == getColNumByHeadName("HRNAME"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(120);
						column.setWidth(120);
						renderer.setToolTipText("name from HR");
						column.setCellRenderer(renderer);
					}
					else
					{
						// Any column not matched above gets a 20-pixel preferred width.
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(20);
						column.setWidth(20);
					}
				}
			}
		}
		catch (Exception e)
		{
			System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'" + e.toString());
			System.out.println("Table's columns will NOT be sized");
		}
	}  //end of setting stutbl column sizes
	///////////////////////////////////////////////////////////

	void setteatablewidthheight()
	{
		try
		{
			int ttlWI = 0;
			try
			{
				for(int wI = 0; wI < teasTbl.getModel().getColumnCount(); wI++)
				{
					TableColumn tcol = teasTbl.getColumnModel().getColumn(wI);
					int colwidthI = tcol.getPreferredWidth();
					ttlWI += colwidthI;
				}
			}
			catch (Exception compttltblwidth)
			{
				System.out.println("in method 'setteatablewidthheight', exception compttltblwidth is:  " + compttltblwidth.toString());
				compttltblwidth.printStackTrace();
			}
			int tscreenHeightI = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			int tscreenWidthI = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			// A zero total falls back to 595, and any total is raised to at least 100 and kept at
			// least 10 pixels inside the screen width.
			if (ttlWI < 1)
				ttlWI = 595;
			if (ttlWI < 100)
				ttlWI = 100;
			if (ttlWI >= tscreenWidthI - 10)
				ttlWI = tscreenWidthI - 20;
			if (ttlWI < 100)
				ttlWI = 100;
			// 452 is the height used if the panel height cannot be read.
			int ttlHI = 452;
			try
			{
				ttlHI = teaTablePanel.getHeight();
			}
			catch (Exception compttltblheight)
			{
				System.out.println("in method 'setteatablewidthheight', exception compttltblheight is:  " + compttltblheight.toString());
				compttltblheight.printStackTrace();
			}
			// The height is raised to at least 452, less 50 for the header and border, and capped
			// below the screen height: a 900-pixel panel gives 850, a 300-pixel panel gives 402.
			if (ttlHI < 452)
				ttlHI = 452;
			ttlHI = ttlHI - 50;
			if (ttlHI >= tscreenHeightI)
				ttlHI = tscreenHeightI - 100;
			if (ttlHI < 402)
				ttlHI = 402;
			teasTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI, ttlHI));
			teaTablePanel.revalidate();
			teaTablePanel.repaint();
		}
		catch (Exception tblwidthheight)
		{
			System.out.println("in method 'setteatablewidthheight', exception tblwidthheight is:  " + tblwidthheight.toString());
			tblwidthheight.printStackTrace();
			try
			{
				// If sizing fails, a fixed 515x402 viewport is used.
				teasTbl.setPreferredScrollableViewportSize(new Dimension(515, 402));
				teaTablePanel.revalidate();
				teaTablePanel.repaint();
			}
			catch (Exception testtblexcseterr)
			{
				System.out.println("exception testtblexcseterr is:  " + testtblexcseterr.toString());
				testtblexcseterr.printStackTrace();
			}
		}
	} //end of setteatablewidthheight
	//END OF TABLE METHODS
	
	int getColNumByHeadName(String headerS)
	{
		try
		{
			if (headerS == null)
				headerS = "";
			headerS = headerS.trim();
			if (headerS.equals(""))
				return -1;
			else
			{
				try
				{
					if (teasTbl.getModel().getColumnCount() > 0)
					{
						for (int nextCol = 0; nextCol < teasTbl.getModel().getColumnCount(); nextCol++)
						{
							String nextHeaderS = teasTbl.getModel().getColumnName(nextCol);
							if (nextHeaderS == null)
								nextHeaderS = "";
							nextHeaderS = nextHeaderS.trim();
							if (nextHeaderS.equals(headerS))
								return nextCol;
						}
						System.out.println("No matching column was found in method 'getColNumByHeadName' of 'scUpdateMasterScheduleTeacherFromHR', returning -1:");
						return -1;
					}
					else
						return -1;
				}
				catch (Exception ee1)
				{
					System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'scUpdateMasterScheduleTeacherFromHR', returning -1:\nexception is:\n\n" + ee1.toString());
					return -1;
				}
			}
		}
		catch (Exception ee)
		{
			System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'scUpdateMasterScheduleTeacherFromHR', returning -1:\n exception is:\n\n" + ee.toString());
			return -1;
		}
	} //end of 'getColNumByHeadName'
	//END TABLE METHODS

	Vector getDists()
	{
		Vector distV=new Vector(1, 1);
		if((hasKP) && (!schoolDistrictS.equals("900")))
		{
			distV.addElement(schoolDistrictS);
			return distV;
		}
		try
		{
			String tyearS = "";
			try
			{
				// The year is taken from the combo when it exists and holds a value, otherwise
				// from uYearS.
				tyearS = yearC.getSelectedItem().toString();
				if (tyearS == null)
					tyearS = "";
				tyearS = tyearS.trim();
			}
			catch (Exception gyr)
			{
				gyr.printStackTrace();
			}
			if (tyearS.equals(""))
				tyearS = uYearS;
			String mDistS = "";
			String queryS = "select distinct spdistrict from sponsor where spyear=? order by spdistrict";
			ResultSet resSysfileRS = null;
			try
			{
				PreparedStatement distPS = dlink.prepareStatement(queryS, false);
				distPS.setString(1, tyearS);
				resSysfileRS = distPS.executeQuery();
			}
			catch(Exception rsEx)
			{
				new showDialog(thisPane, "Unable to get districts from file sponsor.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
				System.out.println("queryS is: " + queryS);
				// When the query fails an empty vector is returned, leaving the district combo
				// empty.
				return distV;
			}
			try
			{
				resSysfileRS.first();
				if(resSysfileRS.first())
				{
					do
					{
						mDistS = resSysfileRS.getString("spdistrict");
						if(mDistS == null)
							mDistS = "";
						mDistS = mDistS.trim();
						distV.addElement(mDistS);
					}
					while (resSysfileRS.next());
				}
			}
			catch(Exception  processRSEx)
			{
				new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
			}
		}
		catch(Exception e)
		{
			new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e +" in - getDists");
		}
		return distV;
	} //end of get districts file to create a vector of districts
	///////////////////////////////////////////////////////////////////////
	//  getmyResoschools method gets schools from sponsor
	//
	Vector getmyResoschools()
	{
		Vector schoolsV=new Vector(1, 1);
		try
		{
			String tyearS = "";
			try
			{
				tyearS = yearC.getSelectedItem().toString();
				if (tyearS == null)
					tyearS = "";
				tyearS = tyearS.trim();
			}
			catch (Exception gyr)
			{}
			if (tyearS.equals(""))
				tyearS = uYearS;
			String tdistS = "";
			try
			{
				// The district comes from the combo's current selection, so the district combo
				// must be filled and set before this runs.
				tdistS = districtC.getSelectedItem().toString();
				if (tdistS == null)
					tdistS = "";
				tdistS = tdistS.trim();
			}
			catch (Exception gdist)
			{}
			if (schoolNumberS.equals("700"))
				schoolsV.addElement("ALL");
			PreparedStatement rPS = null;
			ResultSet sponsorRS = null;
			try
			{
				String queryS = "select distinct spschool from sponsor where spyear=? and spdistrict=? ";
				// The extra condition and its third parameter are added together under the same
				// test, keeping the placeholders and the bindings in step.
				if (!schoolNumberS.equals("700"))
					queryS += "and spschool=? ";
				queryS += "order by spschool";
				rPS = dlink.prepareStatement(queryS, false);
				rPS.setString(1, tyearS);
				rPS.setString(2, tdistS);
				if (!schoolNumberS.equals("700"))
					rPS.setString(3, schoolNumberS);
				
				System.out.println("query to select schools from sponsor:  " + rPS.toString());
				sponsorRS = rPS.executeQuery();
			}
			catch(Exception rsEx)
			{
				System.out.println("exception rsEx in 'getmyResoschools' is:  " + rsEx.toString());
				JOptionPane.showMessageDialog(this, "Problem reading in the schools from the sponsor file.\n\nERROR:\n\n" + rsEx.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
			}
			
			if((sponsorRS != null) && (sponsorRS.first()))
			{
				try
				{
					Vector tgroupsV = new Vector(1, 1);
					do
					{
						String nextSchNumS = sponsorRS.getString("spschool");
						if (nextSchNumS == null)
							nextSchNumS = "";
						nextSchNumS = nextSchNumS.trim();
						// Blank school numbers are dropped from the list.
						if (!nextSchNumS.equals(""))
							schoolsV.addElement(nextSchNumS);
					}
					while (sponsorRS.next());
				}
				catch(Exception processRSEx)
				{
					System.out.println("processRSEx is: " + processRSEx.toString() + "\n" + " - in 'getmyResoschools'");
					new showDialog(this.getContentPane(), "Unable to get schools for selection.\nContact your system administrator.\n\nERROR:\n\n" + processRSEx.toString(), true);
				}
			}
			else
			{
				// An empty result is reported, naming the year, district and, for non-"700" users,
				// the school.
				String msgS = "No school(s) found in the sponsor file for:\n\nYear:  " + tyearS + "\nDistrict:  " + tdistS;
				if (!schoolNumberS.equals("700"))
					msgS = msgS + "\nSchool:  " + schoolNumberS;
				new showDialog(this.getContentPane(), msgS, true);
				msgS = null;
			}
			try
			{
				sponsorRS.close();
				sponsorRS = null;
			}
			catch (Exception closesponsorRS)
			{}
		}
		catch(Exception e)
		{
			System.out.println("Exception e is: " + e.toString() + "\n - in getmyResoschools");
			new showDialog(this.getContentPane(), "Unable to get school numbers.\nContact your system administrator.\n\nERROR:\n\n" + e.toString(), true);
			schoolsV = new Vector(1, 1);
		}
		if (schoolsV == null)
			schoolsV = new Vector(1, 1);
		// An empty list is never returned: it falls back to "ALL" for school "700" or to the
		// user's own school number.
		if (schoolsV.size() < 1)
		{
			if (schoolNumberS.equals("700"))
				schoolsV.addElement("ALL");
			else
				schoolsV.addElement(schoolNumberS);
		}
		return schoolsV;
	} //end of get schools file to create a vector of schools
	
	///////////////////////////////////////////////////////////////
	Vector getYears(Container inPane)
	{
		Vector yrsV = new Vector(1, 1);
		try
		{
			GetCurrYear gc = new GetCurrYear();
			String tschoolYearS = gc.getDate();
			gc = null;
			if (tschoolYearS == null)
				tschoolYearS = "";
			tschoolYearS = tschoolYearS.trim();
			if (uYearS.equals(""))
				uYearS = tschoolYearS;
			
			boolean useNextYrBool = false;
			//allows for 4 years getting last year
			int lastyr = Integer.parseInt(tschoolYearS.substring(0, 2));
			// Values below 12 are lifted by 100 so that subtracting 2 cannot go negative; for "01"
			// this gives 101, then 99, and the list runs "9900", "0001", "0102", "0203".
			if (lastyr < 12)
			{
				lastyr+=100;
			}
			lastyr -= 2;
			//first two year
			for (int a = 0; a < 4; a++)
			{
				// Wraps 100 back to 0, keeping each half within two digits.
				if(lastyr >= 100)
					lastyr -= 100;
				String stuyear = Integer.toString(lastyr);
				int yearLen = stuyear.length();
				// Left-pads to two digits, so 5 becomes "05".
				for (int b = yearLen; b < 2; b++)
				{
					stuyear = "0" + stuyear;
				}
				//second two year
				int nextyr = lastyr + 1;
				if(nextyr >= 100)
					nextyr -= 100;
				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();
				for (int b = yearLen; b < 2; b++)
				{
					stunyear = "0" + stunyear;
				}
				stuyear = stuyear + stunyear;
				if (stuyear == null)
					stuyear = "";
				stuyear = stuyear.trim();
				yrsV.addElement(stuyear);
				lastyr++;
			}
		}
		catch(Exception getyearserr)
		{
			System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr.toString());
			new showDialog(inPane, "Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr.toString(), true);
		}
		return yrsV;
	}
	///////////////////////////////////////////////////////////////
	ResultSet getResoRecs(Container inpane, String inschS)
	{
		ResultSet returnRS = null;
		if (inschS == null)
			inschS = "";
		inschS = inschS.trim();
		String selectS = "select distinct redistrict,reschool,reteacher,restaffnum,resection from resource where reyear=? and redistrict=? and reschool=? order by reschool,reteacher";
		PreparedStatement resoPS = null;
		try
		{
			resoPS = dlink.prepareStatement(selectS, false);
			resoPS.setString(1, uYearS);
			resoPS.setString(2, uDistrictS);
			resoPS.setString(3, inschS);
			if (debugBool)
					System.out.println("in method 'getResoRecs()', query to get resource recs is:  " + resoPS.toString());
			returnRS = resoPS.executeQuery();
		}
		catch (Exception getresourceex)
		{
			System.out.println("in 'getResoRecs()', exception getresourceex is:  " + getresourceex.toString());
			System.out.println("query in 'getResoRecs()' was:  " + selectS);
			new showDialog(inpane, "Unable to access the master schedule records", true);
			returnRS = null;
		}
		return returnRS;
	} //END OF GET RESOURCE RECORDS  'getResoRecs()'
	///////////////////////////////////////////////////////////////
	void closeall()
	{
			try
			{
				scupdategdTblM = null;
				debugBool = false;
				master = null;
				schoolDistrictS = null;
				usecrsnumBool = false;
				schoolNumberS = null;
				schoolNameS = null;
				Permit = null;
				uYearS = null;
				uDistrictS = null;
				uSchoolNumberS = null;
				PATH = null;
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
				upschedulesBool = false;
				yellowColor = null;
				greenColor = null;
				screenWidth = 0;
				screenHeight = 0;
				thisPane = null;
				upschedulesRB  = null;
			}
			catch (Exception closeallerr)
			{
				System.out.println("in method 'closeall', exception closeallerr is:  " + closeallerr.toString());
			}
	}
	///////////////////////////////////////////////////////////////
	String getVersion()
	{
		// Appended to the frame and setup dialog titles.
		String versionS = "v11.10.14.1 MLM";
		return versionS;
	}
	///////////////////////////////////////////////////////////////
	class scUpdateMschedGdToCoursesTblModel extends AbstractTableModel
	{
		public scUpdateMschedGdToCoursesTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
		{
			dataV = dataSource;
			headerV = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}
		/**
		 * Column 0 (SEL) is not editable by the JTable editor; it changes only through setValueAt
		 * calls from the mouse listener and the select buttons.
		 */
		public boolean isCellEditable(int row, int col)
		{
			if (col > 0)
				return true;
			else
				return false;
		}
		public int getRowCount()
		{
			return numRowsI;
		}
		public int getColumnCount()
		{
			return numColsI;
		}
		/**
		 * Each row vector must hold at least as many elements as there are columns, or the cast
		 * lookup throws.
		 */
		public Object getValueAt(int row, int col)
		{
			return  ((Vector)dataV.elementAt(row)).elementAt(col);
		} //end of getValueAt
		/**
		 * Stores a normalized value: in SEL only text equal to "true" becomes Boolean true and
		 * anything else, null included, becomes false; in other columns the value is stored as
		 * trimmed text, so " 12 " becomes "12".
		 */
		public void setValueAt (Object tblObj, int myRowI, int myColI)
		{
			try
			{
				Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null)
					tmpS = tmpObj.toString();
				else
					tmpS = "";
				if (tmpS == null)
					tmpS = "";
				tmpS = tmpS.trim();
				if (myColI == getColNumByHeadName("SEL"))
				{
					if (!tmpS.equals("true"))
						tmpS = "false";
					if (tmpS.equals("false"))
						tmpObj = new Boolean(false);
					else
						tmpObj = new Boolean(true);
				}
				else
					tmpObj = tmpS;
				Vector tmpV = new Vector(1, 1);
				tmpV = (Vector)dataV.elementAt(myRowI);
				// The row vector is changed in place and the cell is then reported as updated, so
				// the view repaints it.
				tmpV.setElementAt(tmpObj, myColI);
				dataV.setElementAt(tmpV, myRowI);
				try
				{
					fireTableCellUpdated(myRowI, myColI);
				}
				catch (Exception e)
				{
					System.out.println(e);
					System.out.println("TO TABLE:  Exception in 'setValueAt' of 'scRequestFastLoader'. Unable to change table");
					return;
				}
			}
			catch (Exception setValueEx)
			{
				System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
				return;
			}
		} //end of setValueAt
		/**
		 * Reporting Boolean for SEL makes JTable draw that column as a checkbox.
		 */
		public Class getColumnClass(int col)
		{
			Class returnClass = String.class;
			if (col == getColNumByHeadName("SEL"))
				returnClass = Boolean.class;
			return returnClass;
		}
		public String getColumnName(int col)
		{
			String s = (String)headerV.get(col);
			if (s == null)
				s = "";
			s = s.trim();
			return s;
		} //end of getColumnName
		Vector dataV=new Vector(1, 1);
		Vector headerV=new Vector(1, 1);
		int numRowsI;
		int numColsI;
	}  //end of class scUpdateMschedGdToCoursesTblModel
	///////////////////////////////////////////////////////////////
	void refreshdistcombo(String myyrS)
	{
		try
		{
			if (myyrS == null)
				myyrS = "";
			myyrS = myyrS.trim();
			Vector distsV = getDists();
			if (distsV == null)
				distsV = new Vector(1, 1);
			try
			{
				districtC.removeAllItems();;
			}
			catch (Exception clearoldboxlist)
			{
				System.out.println("in method 'refreshdistcombo()', exception clearoldboxlist is:  " + clearoldboxlist);
				System.out.println("was trying to remove all combobox list items");
			}
			for (int tI = 0; tI < distsV.size(); tI++)
			{
				String gS = "";
				gS = distsV.elementAt(tI).toString();
				if (gS == null)
					gS = "";
				gS = gS.trim();
				if (!gS.equals(""))
					districtC.addItem(gS);
			}
			try
			{
				// Selecting index 0 throws when the list is empty; that is caught and logged, and
				// the combo stays empty.
				districtC.setSelectedIndex(0);
			}
			catch (Exception seldefnew)
			{
				System.out.println("in method 'refreshdistcombo(), exception seldefnew is:  " + seldefnew.toString());
			}
			districtC.repaint();
			districtC.revalidate();
		}
		catch (Exception refbox)
		{
			System.out.println("in method 'refreshdistcombo', exception refbox is:  " + refbox.toString());
			System.out.println("was trying to fresh the district boxes since the user");
			System.out.println("changed the year");
		}
	}
	///////////////////////////////////////////////////////////////
	void refreshschcombo()
	{
		try
		{
			Vector schsV = getmyResoschools();
			if (schsV == null)
				schsV = new Vector(1, 1);
			try
			{
				schoolC.removeAllItems();;
			}
			catch (Exception clearoldboxlist)
			{
				System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  " + clearoldboxlist);
				System.out.println("was trying to remove all combobox list items");
			}
			for (int tI = 0; tI < schsV.size(); tI++)
			{
				String gS = "";
				gS = schsV.elementAt(tI).toString();
				if (gS == null)
					gS = "";
				gS = gS.trim();
				if (!gS.equals(""))
					schoolC.addItem(gS);
			}
			try
			{
				schoolC.setSelectedIndex(0);
			}
			catch (Exception seldefnew)
			{
				System.out.println("in method 'refreshschcombo(), exception seldefnew is:  " + seldefnew.toString());
			}
			schoolC.repaint();
			schoolC.revalidate();
		}
		catch (Exception refreshb)
		{
			System.out.println("in method 'refreshschcombo', exception refreshb is:  " + refreshb.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year, or district");
		}
	}
	
} //end of scUpdateMasterScheduleTeacherFromHR
