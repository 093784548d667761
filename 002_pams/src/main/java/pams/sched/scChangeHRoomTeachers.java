/*
 * Lets a user reassign homeroom teachers for a whole set of student records at one site and year.
 * The constructor works out the login site, the access level and the scheduling year, builds the
 * frame, and then opens a modal setup dialog whose year, district and school lists come from the
 * sponsor table. Confirming the setup loads each distinct current homeroom from stu0001 into a
 * five-column table. Clicking a NEW cell opens a staff picker that fills in the new name and staff
 * ID. The UPDATE button runs one SQL update per filled row on a background thread, with a progress
 * dialog, using the year, district and school fields that setup left behind.
 */
package pams.sched;

import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;
import javax.swing.SwingConstants;

/**
 * <p>Title: Change Homeroom Teachers</p>
 * <p>Description: Allows the user to change a group of students home room teachers from some old
 * home room teacher to some new home room teacher.  Student recs are matched based on
 * the student's year ot attendance, current district, current school and current home
 * room teacher</p>
 */

public class scChangeHRoomTeachers extends JFrame implements Runnable
{
	/**
	 * Database helper used for every query and update in this class. If building it throws, it
	 * stays null, and later queries then fail inside their own catch blocks.
	 */
	DataLink dl = null;
	/**
	 * Built on the shared frame connection; run() passes each new teacher name through its
	 * trimData with a width of 18 before the update.
	 */
	miscJPAMSUtils mutil = null;
	/**
	 * Progress dialog created fresh for each update run. It is disposed at the end of run(), or by
	 * stop() when the user closes it.
	 */
	progress pBar;
	/**
	 * Worker thread for run(), which also serves as a cancel flag: stop() sets it to null, and
	 * run() returns at its next row check when it sees null.
	 */
	Thread myThread;
	Master master;
	/**
	 * Replaced by a new JTable each time createScreensTable runs, so code that needs the current
	 * table reads this field when it acts rather than keeping a reference.
	 */
	JTable myTable = new JTable();
	int screenWidth = 0;
	int screenHeight = 0;
	/**
	 * Headers in a fixed order. run() reads cells by index (0 old name, 1 new name, 2 ID, 3
	 * school, 4 district), and the picker writes the ID at the NEW column plus one, so changing
	 * this order breaks both.
	 */
	Vector myTblHeadersV;
	UIButton updateB = new UIButton ("  UPDATE  ", "Perform the update for changes on screen");
	UIButton setupB = new UIButton ("  SETUP  ", "Change your setup options");
	UIButton helpB = new UIButton ("  HELP  ", "Get help for this program");
	UIButton termsB = new UIButton ("  TERMS  ", "Show the terms of use screen");
	UIButton quitB = new UIButton ("  QUIT  ", "Quit this program");
	JScrollPane myTblScroll = new JScrollPane();
	JPanel mainPanel = new JPanel();
	JPanel topPanel = new JPanel();
	JPanel botPanel = new JPanel();
	JPanel myTablePanel = new JPanel(new GridLayout(1,1));
	JPanel printButtonPanel = new JPanel();
	/**
	 * Set once the "no teachers" message has been shown, so later empty loads stay silent; the
	 * SETUP button clears it.
	 */
	boolean displayedErrorBool = false;
	JFrame thisFrame;
	Container thisPane;
	/**
	 * Site selected in setup. getTeas and the picker build their SQL from these values, and they
	 * are replaced each time OK is pressed with valid choices.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	/**
	 * Login site, fixed once the constructor has normalised it. The setup lists are narrowed to
	 * this district and school unless origSchoolS is "700".
	 */
	String origSchoolS = "";
	String origDistrictS = "";
	/**
	 * Access level: "RW" when master.pk is not "Y", otherwise whatever secadd reports; any other
	 * value stops the constructor before the screen is built.
	 */
	String Permit = "";
	String schoolYearS = "";
	/**
	 * Scheduling year found at startup. getYears always builds the year list from this value,
	 * whatever year is later chosen in setup.
	 */
	String saveYrS = "";
	String schoolNameS = "";
	UIButton okButton = new UIButton("    Ok     ", "Save settings and close");
	UIButton cancelButton = new UIButton("  Cancel  ", " Cancel settings");
	/**
	 * True when master.pk is "Y"; getSetup uses it to decide whether to lock the district and
	 * school lists.
	 */
	boolean hasKP = false;
	Color panelbg = new Color(102,153,153);
	Color yellowColor = new Color(250, 251, 206);
	Color greenColor = new Color(204, 255, 204);
	showDialog myDialog;
	JLabel rosterLabel = new JLabel("CHANGE HOMEROOM TEACHERS");
	JDialog setupDial;
	JPanel setupPanel;
	PAMSLabel yearLabel;
	PAMSComboBox yrCombo;
	PAMSLabel distLabel;
	PAMSComboBox distCombo;
	PAMSLabel schoolLabel;
	PAMSComboBox schoolCombo;

	/**
	 * Runs in this order: access check, data helpers, site and year normalisation, site-name
	 * lookup, then screen and setup. Because the setup dialog is modal, the constructor does not
	 * return until that dialog closes.
	 */
	public scChangeHRoomTeachers(Master m)
	{
		super();
		this.master = m;
		schoolDistrictS = master.getDistrict();
		schoolNumberS = master.getSchool();
		// When master.pk is "Y", secadd supplies both the access level and the site, overriding
		// the district and school just read from master.
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m,"Schedule","Change Homeroom Teachers");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			// Any level other than RW opens a standalone warning window and returns, so the frame
			// is never built or shown.
			if (!Permit.equals("RW")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.setVisible(true);
				return;
			}
		} else {
			Permit = "RW";
		}
		try {
			dl = new DataLink(master);
		} catch (Exception setupdl) {setupdl.printStackTrace();}
		try {

			mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
		} catch (Exception setmutil) {setmutil.printStackTrace();}
		// A null district or school becomes an empty string and is trimmed before being copied
		// into the orig fields, so later equals checks on them never meet null.
		if (schoolDistrictS == null) {
			schoolDistrictS = "";
		}
		schoolDistrictS = schoolDistrictS.trim();
		if (schoolNumberS == null) {
			schoolNumberS = "";
		}
		schoolNumberS = schoolNumberS.trim();
		origDistrictS = schoolDistrictS;
		origSchoolS = schoolNumberS;
		// The GetCurrYear value is only a fallback. scGetSchedulingYear replaces it, and the saved
		// copy is restored if that lookup throws.
		GetCurrYear gc = new GetCurrYear();
		schoolYearS = gc.getDate();
		if (schoolYearS == null)
			schoolYearS = "";
		schoolYearS = schoolYearS.trim();
		String saveyrS = schoolYearS;
		try {
			scGetSchedulingYear sy = new scGetSchedulingYear(master.getConnection());
			schoolYearS = sy.getSchoolYear();
			sy = null;
		} catch (Exception getyr) {
			schoolYearS = saveyrS;
			getyr.printStackTrace();
		}
		if (schoolYearS == null) {
			schoolYearS = "";
		}
		schoolYearS = schoolYearS.trim();
		saveYrS = schoolYearS;
		// The site name appears only in the title bar; getschoolname returns an empty string when
		// no sponsor row matches.
		schoolNameS = getschoolname(schoolYearS,origDistrictS,origSchoolS);
		if (schoolNameS == null) {
			schoolNameS = "";
		}
		schoolNameS = schoolNameS.trim();
		try {
			thisFrame = this;
			thisPane = getContentPane();
			// createScreen makes the frame visible before getSetup opens the modal setup dialog on
			// top of it.
			createScreen();
			getSetup();
		} catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * Builds the frame once: the header list, a blank one-row table, the button bar and the
	 * listeners for the five main buttons.
	 */
	void createScreen()
	{
		try {
			myTblHeadersV = new Vector(1,1);
			myTblHeadersV.addElement("OLD Teacher Name");
			myTblHeadersV.addElement("NEW Teacher Name");
			myTblHeadersV.addElement("ID");
			myTblHeadersV.addElement("SCH");
			myTblHeadersV.addElement("DIST");
			mainPanel.setLayout (new BorderLayout());
			setupPanel = new JPanel();
			setupPanel.setBackground(panelbg);
			rosterLabel.setForeground(Color.black);
			setupPanel.add(rosterLabel);
			topPanel.add (setupPanel, null);
			myTablePanel.add (myTblScroll);
			myTblScroll.getViewport().add (myTable);
			createBlankTable();
			printButtonPanel.add (updateB, null);
			printButtonPanel.add (setupB, null);
			printButtonPanel.add (helpB, null);
			printButtonPanel.add (termsB, null);
			printButtonPanel.add (quitB, null);
			printButtonPanel.setBackground(panelbg);
			botPanel.add (printButtonPanel,null);
			//define the rows based on BORDER LAYOUT (NORTH, SOUTH, CENTER, EAST AND WEST)
			mainPanel.add(topPanel, "North");
			mainPanel.add(myTablePanel, "Center");
			mainPanel.add(botPanel, "South");
			mainPanel.setBackground(panelbg);
        topPanel.setBackground(panelbg);
			myTablePanel.setBackground(greenColor);
        botPanel.setBackground(yellowColor);
			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			getContentPane().add (mainPanel);
			getContentPane().setBackground(panelbg);
        //set the screen size based on the system's maximum allowable size
			screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			setSize (screenWidth, screenHeight-30);
			this.setTitle("CHANGE HOMEROOM TEACHERS"+"   Site:  "+schoolNumberS+" "+schoolNameS+"  scChangeHRoomTeachers.java    " + getVersion());
			this.setVisible(true);

//			 ACTION LISTENER FOR UPDATING recS
			updateB.addActionListener (new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Each UPDATE click starts a new thread that runs run() against whatever rows
					// the table holds at that moment.
					start();
				}});

//			 ACTION LISTENER FOR SETUP
			setupB.addActionListener (new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// SETUP clears the table and the one-time message flag before reopening the
					// dialog, so rows loaded for the previous site are gone before a new site is
					// picked.
					displayedErrorBool = false;
					createBlankTable();
					getSetup();
				}});

//		 ACTION LISTENER FOR HELP
			helpB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						ApplicationHelpScreen myHelp = new ApplicationHelpScreen("helpscChangeHRoomTeachers");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					} catch (Exception helpEx) {
						myDialog = new showDialog(thisPane, "Unable to process the help system",true);
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
						System.out.println("Unable to show the help program");
					}
				}});

//			 ACTION LISTENER FOR TERMS
			termsB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						miscDoTerms termsClass = new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					} catch (Exception termsEx) {
						myDialog = new showDialog(thisPane, "Unable to process the terms",true);
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}});

//		 ACTION LISTENER FOR QUIT
			quitB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// QUIT hides and disposes the frame and drops the thisFrame reference.
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}});

			okButton.setBackground(panelbg);
			cancelButton.setBackground(panelbg);
			updateB.setBackground(panelbg);
			setupB.setBackground(panelbg);
			helpB.setBackground(panelbg);
			termsB.setBackground(panelbg);
			quitB.setBackground(panelbg);

		} catch (Exception createScrnEx) {
			System.out.println("in 'createScreen()', exception createScrnEx is:  "+createScrnEx);
			System.out.println("unable to create the main screen");
			myDialog = new showDialog (getContentPane(),"Unable to create the main screen - contact PAMS",true);
		}
	}

	/**
	 * Creates a new thread on this Runnable and stores it in myThread, the field run() checks as
	 * its go-ahead flag.
	 */
	public void start ()
	{
		try {
			myThread = null;
			myThread = new Thread (this);
			myThread.start ();
		} catch (Exception threadStartEx) {
			System.out.println("in 'start()', exception threadStartEx is:  "+threadStartEx);
		}
	}

	/**
	 * Called when the progress window is closed. It disposes the bar and nulls myThread, so run()
	 * returns before its next row; an update already sent for the current row stays applied.
	 */
	public void stop()
	{
		try {
			if (pBar != null) {
				try {
					pBar.setVisible(false);
					pBar.dispose();
				} catch (Exception pbardisposeEx) {
					System.out.println("inside of 'stop()', exception pbardisposeEx is:  "+pbardisposeEx);
					System.out.println("unable to dispose of the progress bar");
				}
			}
			if (myThread != null) {
				myThread = null;
			}
		} catch (Exception threadStopEx) {
			System.out.println("in 'stop()', exception threadStopEx is:  "+threadStopEx);
			System.out.println("possible that the thread is still active");
		}
	}

	/**
	 * For each row that has a new teacher and a non-blank school and district, sends one UPDATE.
	 * That update moves every matching student from the old homeroom to the new name and staff ID,
	 * and the method then reports the total number of records changed.
	 */
	public void run()
	{
		try {
			// A null flag here means stop() ran before the worker began.
			if (myThread == null)
				return;
			// The bar's maximum is the row count and its value is the row index, so with 40 rows
			// the bar reaches 39 on the last row.
			pBar = new progress (thisFrame,"Checking table for changes "+String.valueOf(myTable.getRowCount())+"  student records for year:  "+schoolYearS,myTable.getRowCount(),"0");
			pBar.setVisible(true);
			pBar.repaint();
			pBar.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent e) {stop();}});

			String newTeaS = "";
			String oldTeaS = "";
			String updateS = "";
			String schS = "";
			String distS = "";
			String newIdS = "";
			int numUpdatedI = 0;
			for (int rowNdexI = 0;rowNdexI < myTable.getRowCount();rowNdexI++) {
				if (myThread == null)
					return;
				try {
					pBar.bar.setValue(rowNdexI);
					pBar.label.setText("Current Row:  "+String.valueOf(rowNdexI));
					pBar.repaint();
				} catch (Exception pbarEx) {
					System.out.println("Exception pbarEx is:  "+pbarEx);
					System.out.println("Unable to continually update the progress bar");
				}
				newTeaS = myTable.getValueAt(rowNdexI,1).toString(); // new teacher
				if (newTeaS == null)
					newTeaS = "";
				newTeaS = newTeaS.trim();
				// Rows with no new teacher chosen are skipped, including the empty placeholder row
				// from createBlankTable.
				if (newTeaS.equals(""))
					continue;
				newIdS = myTable.getValueAt(rowNdexI,2).toString(); // new id
				if (newIdS == null)
					newIdS = "";
				newIdS = newIdS.trim();
				oldTeaS = myTable.getValueAt(rowNdexI,0).toString(); // old teacher
				if (oldTeaS == null)
					oldTeaS = "";
				oldTeaS = oldTeaS.trim();
				schS = myTable.getValueAt(rowNdexI,3).toString(); // sch
				if (schS == null)
					schS = "";
				schS = schS.trim();
				distS = myTable.getValueAt(rowNdexI,4).toString(); // dist
				if (distS == null)
					distS = "";
				distS = distS.trim();
				// Rows with a blank school or district, or a blank setup year, are skipped rather
				// than sent with empty filters.
				if (schS.equals("") || schoolYearS.equals("") || distS.equals("")) {
					continue;
				}
				try {
					// The new name goes through mutil.trimData with a width of 18, the same length
					// getHRTeacher cuts picked names to.
					newTeaS = mutil.trimData(newTeaS, 18);
					updateS = "update stu0001 set sthomeroom = '" + sqlQuote(newTeaS) + "', "
					+ "sthomeroomsid = '" + sqlQuote(newIdS) + "' ";
					// A blank old name matches students whose sthomeroom is empty or null, so a
					// row for students with no homeroom can give them one.
					if (oldTeaS.equals("")) {
						updateS += "where (sthomeroom = '' or sthomeroom is null) ";
					} else {
						updateS += "where sthomeroom = '" + sqlQuote(oldTeaS) + "' ";
					}
					// Only records with a blank or null stlcode are changed, the same filter
					// getTeas used when it listed these homerooms.
					updateS += "and (stlcode = '' or stlcode is null) ";
					updateS += "and styear = '" + sqlQuote(schoolYearS) + "' ";
					updateS += "and stdistrict = '" + sqlQuote(distS) + "' ";
					updateS += "and stschool = '" + sqlQuote(schS) + "' ";
					System.out.println("SQL to update homeroom teacher name is:  "+updateS);
					// The return value is the number of records changed. A value below 1 is only
					// logged, while a larger one is added to the total; for example, rows changing
					// 25 and 18 students give 43 in the final message.
					int updateOkI = dl.executeUpdate(updateS, false);
					if (updateOkI < 1) {
						System.out.println("unable to update homeroom teachers (OLD):  "+oldTeaS);
						System.out.println("unable to update homeroom teachers (NEW):  "+newTeaS);
						System.out.println("schoolYearS was:  "+schoolYearS);
						System.out.println("schS was:  "+schS);
						System.out.println("distS was:  "+distS);
						System.out.println("table row number was:  "+rowNdexI);
					} else
						numUpdatedI += updateOkI;
				} catch (Exception updateSQLEx) {
					System.out.println("in method 'run()', exception updateSQLEx is:  "+updateSQLEx);
					System.out.println("was on table row number:  "+rowNdexI);
					System.out.println("newTeaS was:  "+newTeaS);
					System.out.println("oldTeaS was:  "+oldTeaS);
					System.out.println("schoolYearS was:  "+schoolYearS);
					System.out.println("schS was:  "+schS);
					System.out.println("distS was:  "+distS);
				}
			}
			String updateMsgS = "Number of student master records updated:  "+numUpdatedI;
			// The summary dialog is built before the progress bar is closed.
			myDialog = new showDialog (getContentPane(),updateMsgS,true);
			try {
				pBar.setVisible(false);
				pBar.dispose();
			} catch (Exception closeBarEx) {
				System.out.println("Exception closeBarEx is:  "+closeBarEx);
				System.out.println("Unable to programatically close the progress bar");
			}
		} catch (Exception performUpdateEx) {
			System.out.println("in method 'run()', exception performUpdateEx is:  "+performUpdateEx.toString());
			myDialog = new showDialog(getContentPane(),"Unable to perform the update",true);
		}
		// Cleared at the end so a finished or failed run leaves no stale flag behind.
		myThread = null;
	}

	/**
	 * Builds a new modal setup dialog on each call, with year, district and school lists. OK
	 * stores the chosen site and loads the table; Cancel just closes the dialog.
	 */
	void getSetup()
	{
		try {
			rosterLabel.setText("CHANGE HOMEROOM TEACHERS");
			setupDial = new JDialog(this,"Change Student Homeroom Teachers",true);
			setupPanel = new JPanel();
			setupDial.getContentPane().add(setupPanel);
			setupDial.setSize(new Dimension(450, 270));
			setupDial.setResizable(false);
			yearLabel = new PAMSLabel("   Year");
			// Creation order matters: getDists reads yrCombo, and getSchools reads both yrCombo
			// and distCombo, so year comes first, then district, then school.
			yrCombo = new PAMSComboBox(getYears());
			yrCombo.setEditable(true);
			yrCombo.setPreferredSize(new Dimension(100,25));
			setComboValue(yrCombo,schoolYearS);
			distLabel = new PAMSLabel("District");
			distCombo = new PAMSComboBox(getDists());
			distCombo.setEditable(true);
			distCombo.setPreferredSize(new Dimension(100,25));
			setComboValue(distCombo,schoolDistrictS);
			schoolLabel = new PAMSLabel("School From:");
			schoolCombo = new PAMSComboBox(getSchools());
			schoolCombo.setSelectedItem(schoolNumberS);
			schoolCombo.setEditable(true);
			schoolCombo.setPreferredSize(new Dimension(300, 25));
			setComboValue(schoolCombo,schoolNumberS);
			// Once their values are set, the district and school lists are made non-editable, so
			// only listed entries can be chosen.
			distCombo.setEditable(false);
			schoolCombo.setEditable(false);
			// With hasKP, a login school other than "700" locks both lists, and a login district
			// other than "900" locks the district list.
			if (hasKP && !(origSchoolS.equals("700"))) { // keypower, non repset
				distCombo.setEnabled(false);
				schoolCombo.setEnabled(false);
			}
			if (hasKP && !(origDistrictS.equals("900"))) { // keypower, other districts
				distCombo.setEnabled(false);
			}
			setupPanel.setLayout(new GridLayout(4, 1));
			JPanel panel1 = new JPanel();
			JPanel panel2 = new JPanel();
			JPanel panel3 = new JPanel();
			JPanel panel4 = new JPanel();
			setupPanel.add(panel1);
			setupPanel.add(panel2);
			setupPanel.add(panel3);
			setupPanel.add(panel4);
			panel1.add(yearLabel);
			panel1.add(yrCombo);
			panel2.add(distLabel);
			panel2.add(distCombo);
			panel3.add(schoolLabel);
			panel3.add(schoolCombo);
			panel4.add(okButton);
			panel4.add(cancelButton);

//	code for year combo
			yrCombo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					try {
						// A year change refreshes districts before schools, because getSchools
						// reads the district list's current selection.
						refreshdistcombos();
						refreshschcombos();
					} catch (Exception reselcombos) {reselcombos.printStackTrace();}
				}
			});

//	 code for district combo
			distCombo.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					try {
						refreshschcombos();
					} catch (Exception reselcombos) {reselcombos.printStackTrace();}
				}
			});

//		code for ok button
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// Each choice is cut at its first space, so "205 - Central" is stored as
						// "205"; a value with no space is kept whole.
						schoolYearS = yrCombo.getSelectedItem().toString();
						int spaceLocI = -1;
						spaceLocI = schoolYearS.indexOf(" ",0);
						if (spaceLocI > -1) {
							schoolYearS = schoolYearS.substring(0,spaceLocI);
						}
						schoolDistrictS = distCombo.getSelectedItem().toString();
						spaceLocI = -1;
						spaceLocI = schoolDistrictS.indexOf(" ",0);
						if (spaceLocI > -1) {
							schoolDistrictS = schoolDistrictS.substring(0,spaceLocI);
						}
						schoolNumberS = schoolCombo.getSelectedItem().toString();
						spaceLocI = -1;
						spaceLocI = schoolNumberS.indexOf(" ",0);
						if (spaceLocI > -1) {
							schoolNumberS = schoolNumberS.substring(0,spaceLocI);
						}
					} catch (Exception storeSetupEx) {
						System.out.println("exception storeSetupEx is:  "+storeSetupEx);
					}
					if (schoolYearS == null) {
						schoolYearS = "";
					}
					schoolYearS = schoolYearS.trim();
					if (schoolDistrictS == null) {
						schoolDistrictS = "";
					}
					schoolDistrictS = schoolDistrictS.trim();
					if (schoolNumberS == null) {
						schoolNumberS = "";
					}
					schoolNumberS = schoolNumberS.trim();

					// All three values must be non-blank. Otherwise a message is shown and the
					// dialog still closes with the table unchanged.
					if (!schoolYearS.equals("") && !schoolDistrictS.equals("") && !schoolNumberS.equals("")) {
					   rosterLabel.setText("CHANGE HOMEROOM TEACHERS FOR YEAR:  "+schoolYearS);
						ResultSet teasRS = null;
						Vector tmpV = new Vector(1,1);
						try {
							teasRS = getTeas();
							if (teasRS == null) {
								myDialog = new showDialog(setupDial.getContentPane(),"No teachers were selected",true);
							} else {
								try {
									// first() returning false means the query found no rows. The
									// message appears only once until SETUP clears
									// displayedErrorBool.
									if (!teasRS.first()) {
										if (!displayedErrorBool) {
											myDialog = new showDialog(setupDial.getContentPane(),"No teachers were selected for your setup",true);
										}
										displayedErrorBool = true;
									} else {
										// createTeasVector returns null after a read error; both
										// null and an empty result fall back to the blank table.
										tmpV = createTeasVector(teasRS, setupDial.getContentPane(), false);
										if (tmpV != null) {
											if (tmpV.size() > 0) {
												createScreensTable(tmpV);
											} else {
												createBlankTable();
											}
										} else {
											createBlankTable();
										}
									}
								} catch (Exception firstEx) {
									System.out.println("in ok button action, exception firstEx is:  "+firstEx);
									myDialog = new showDialog(setupDial.getContentPane(),"Unable to go to first teacher",true);
								}
							}
						} catch (Exception getTeaRs) {
							System.out.println("exception getTeaRs is:  "+getTeaRs);
							System.out.println("unable to populate the table");
						}
						try {
							teasRS.close();
						} catch (Exception closeteasRS) {
							System.out.println("unable to close resultset 'teasRS'");
						}
						tmpV = null;
					} else {
						myDialog = new showDialog(setupDial.getContentPane(),"You must select non-blank values for all setup",true);
					}
					// The dialog closes after OK whatever the outcome, handing control back to the
					// main frame.
					setupDial.setVisible(false);
					setupDial.dispose();
				}
			});

//		code for cancel button
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setupDial.setVisible(false);
					setupDial.dispose();
				}
			});

			setupPanel.setBackground(panelbg);
			panel1.setBackground(panelbg);
			panel2.setBackground(panelbg);
			panel3.setBackground(panelbg);
			panel4.setBackground(panelbg);
			setupDial.setBackground(panelbg);
			setupDial.setLocation(320,200);
			setupDial.setVisible(true);
		} catch (Exception getSetupAllEx) {
			System.out.println("in 'getSetup()', exception getSetupAllEx is:  "+getSetupAllEx);
			System.out.println("unable to show the setup screen");
			myDialog = new showDialog(getContentPane(),"Unable to show the setup dialog",true);
		}
	}

	/**
	 * Builds the year list from saveYrS through miscCreateYearVector with the arguments 1 and 3.
	 * If that throws or returns nothing, the list holds only saveYrS, so the year list is never
	 * empty.
	 */
	Vector getYears() {
		Vector yrsV = new Vector(1,1);
		try {
			miscCreateYearVector yv = new miscCreateYearVector();
			yrsV = yv.getYears(saveYrS,1,3);
		} catch (Exception getyrs) {getyrs.printStackTrace();}
		if (yrsV == null) {yrsV = new Vector(1,1);}
		if (yrsV.size() < 1) {yrsV.addElement(saveYrS);}
		return yrsV;
	}

	/**
	 * Lists distinct districts from sponsor for the selected year, or for all years when that is
	 * blank. Unless the login school is "700", only the login district is kept, so a user logged
	 * in at district "12" sees at most "12".
	 */
	Vector getDists() {
		Vector distV = new Vector(1,1);
	 	try {
			String myyrS = "";
			// If the year cannot be read, it stays blank and the query drops its spyear filter.
			try {myyrS = yrCombo.getSelectedItem().toString();} catch (Exception getselyr) {getselyr.printStackTrace();}
 		 	if (myyrS == null) {myyrS = "";}
 		 	myyrS = myyrS.trim();
			String nextSchNumS = "";
			String nextSchNameS = "";
			String mDistS = "";
			ResultSet resSysfileRS = null;
			String queryS = "select distinct spdistrict from sponsor";
			if (!myyrS.equals("")) {queryS += " where spyear='"+sqlQuote(myyrS)+"' ";}
			try {
				resSysfileRS = dl.executeQuery(queryS,false);
			} catch (Exception rsEx) {
				myDialog = new showDialog(thisPane, "Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx+" - in 'getDists'");
				System.out.println("queryS is: "+queryS);
				return distV;
			}
			try {
				if ((resSysfileRS != null)&&(resSysfileRS.first())) {
					do {
						mDistS = resSysfileRS.getString("spdistrict");
						if (mDistS == null) {mDistS = "";}
						mDistS = mDistS.trim();
						if (!origSchoolS.equals("700")) {   //  keypower non-repset
						   if (mDistS.equals(origDistrictS)) {
								distV.addElement(mDistS);
							}
						} else {
							distV.addElement(mDistS);
						}
					} while (resSysfileRS.next());
				}
			} catch (Exception processRSEx) {
				myDialog = new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx+" - in 'getDists'");
			}
		} catch (Exception e) {
			myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e +" in - getDists");
		}
		return distV;
	}

	/**
	 * Lists schools from sponsor for the selected year and district, ordered by school number,
	 * each entry as "number - name", for example "205 - Central".
	 */
	Vector getSchools() {
		Vector schoolsV = new Vector(1,1);
		try {
			String yrS = "";
			String distfS = "";
			try {yrS = yrCombo.getSelectedItem().toString();} catch (Exception getselyr) {getselyr.printStackTrace();}
			try {distfS = distCombo.getSelectedItem().toString();} catch (Exception getselfdist) {getselfdist.printStackTrace();}
		 	if (yrS == null) {yrS = "";}
		 	yrS = yrS.trim();
 		 	if (distfS == null) {distfS = "";}
 		 	distfS = distfS.trim();
			String nextSchNumS = "";
			String nextSchNameS = "";
			String ndistS = "";
			ResultSet resSponsorRdbRS = null;
			String queryS = "select distinct spdistrict,spschool,spname from sponsor ";
			if (!yrS.equals("")) {queryS += "where spyear = '"+sqlQuote(yrS)+"' ";}
			if (!distfS.equals("")) {
			 	// The district filter is joined with "and" when a year filter came before it, and
			 	// otherwise starts the where clause.
			 	if (queryS.contains("where")) {queryS += "and ";} else {queryS += "where ";}
			 		queryS += "spdistrict = '"+sqlQuote(distfS)+"' ";
			}
			queryS += " order by spschool";
			try {
				resSponsorRdbRS = dl.executeQuery(queryS,false);
			} catch (Exception rsEx) {
				myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx+" - in 'getSchools'");
				System.out.println("queryS is: "+queryS);
				return schoolsV;
			}
			try {
				if ((resSponsorRdbRS != null)&&(resSponsorRdbRS.first())) {
					do {
						ndistS = resSponsorRdbRS.getString("spdistrict");
						if (ndistS == null) {ndistS = "";}
						ndistS = ndistS.trim();
						nextSchNumS = resSponsorRdbRS.getString("spschool");
						if (nextSchNumS == null) {nextSchNumS = "";}
						nextSchNumS = nextSchNumS.trim();
						nextSchNameS = resSponsorRdbRS.getString("spname");
						if (nextSchNameS == null) {nextSchNameS = "";}
						nextSchNameS = nextSchNameS.trim();
						// Rows missing a number or a name are skipped. Inside a do-while, continue
						// jumps to the next() condition, so the loop still moves to the next row.
						if (nextSchNumS.equals("") || nextSchNameS.equals("")) {continue;}
						// Same rule as getDists: unless the login school is "700", only the login
						// school within the login district is listed.
						if (!origSchoolS.equals("700")) {       // keypower school not rep set
							if (nextSchNumS.equals(origSchoolS) && ndistS.equals(origDistrictS)) {
								schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
							}
						} else {
							schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
						}
					} while (resSponsorRdbRS.next());
				}
			} catch (Exception processRSEx) {
				myDialog = new showDialog(setupDial.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx+" - in 'getSchools'");
			}
		} catch (Exception e) {
			myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e +" in - getSchools");
		}
		return schoolsV;
	}

	/**
	 * Refills the district list from getDists and then selects the login district, or the first
	 * entry when the login district is blank.
	 */
	void refreshdistcombos() {
		try {
			Vector distsV = getDists();
			if (distsV == null) distsV = new Vector(1,1);
	    if (distCombo != null) {
				try {
					distCombo.removeAllItems();
				} catch (Exception clearoldboxlist) {
					System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  "+clearoldboxlist.toString());
				}
			}
			for (int tI = 0;tI < distsV.size();tI++) {
				String distnoS = distsV.elementAt(tI).toString();
				if (distnoS == null) distnoS = "";
				distnoS = distnoS.trim();
				if (distnoS.equals("")) continue;
				// Applies the same login-site rule a second time as entries are added.
				if (origSchoolS.equals("700") || distnoS.equals(origDistrictS)) {
					distCombo.addItem(distnoS);
				}
			}
			try {
				if (!origDistrictS.equals("")) {
					distCombo.setSelectedItem(origDistrictS);
				}	else {
					distCombo.setSelectedIndex(0);
				}
			} catch (Exception seldefnew) {
				System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  "+seldefnew.toString());
			}
			distCombo.repaint();
		} catch (Exception refredstbox) {
			System.out.println("in method 'refreshdistcombos', exception refredstbox is:  "+refredstbox.toString());
		}
	}

	/**
	 * Refills the school list after a year or district change and picks a default entry.
	 */
	void refreshschcombos() {
		try {
			Vector tschsV = new Vector(1,1);
			tschsV = getSchools();
			if (tschsV == null) tschsV = new Vector(1,1);
			if (tschsV.size() < 1) tschsV.addElement("");
	    if (schoolCombo != null) {
				try {
					schoolCombo.removeAllItems();
				} catch (Exception clearoldboxlist) {
					System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  "+clearoldboxlist.toString());
				}
			}
			String selschnonameS = "";
			for (int tI=0; tI<tschsV.size(); tI++) {
  			String schnonameS = tschsV.elementAt(tI).toString();
  			if (schnonameS == null) {schnonameS = "";}
  			schnonameS = schnonameS.trim();
  			String schnoS = schnonameS;
  			// The school number is the text before the first space, so "205 - Central" is compared
  			// as "205".
  			int spaceLocI = schnonameS.indexOf(" ",0);
  			if (spaceLocI > -1)	schnoS = schnoS.substring(0,spaceLocI);
				if (schnoS.equals("")) continue;
				if (origSchoolS.equals("700") || schnoS.equals(origSchoolS)) {
  				schoolCombo.addItem(schnonameS);
  				// With login school "700", the entry for school "700" is preselected. Otherwise
  				// only the login school passes the filter above, so the entry added is the one
  				// selected.
  				if (origSchoolS.equals("700") && schnoS.equals("700")) {selschnonameS = schnonameS;}
  				else if (!origSchoolS.equals("700")) {selschnonameS = schnonameS;}
  			}
			}
			try {
				// When no entry was marked for selection, the first entry is selected.
				if (!selschnonameS.equals("")) {
				  setComboValue(schoolCombo,selschnonameS);
				}	else {
					schoolCombo.setSelectedIndex(0);
				}
			} catch (Exception seldefnew) {
				System.out.println("in method 'refreshschcombos, exception seldefnew is:  "+seldefnew.toString());
			}
			schoolCombo.repaint();
		} catch (Exception refreschbox) {
			System.out.println("in method 'refreshschcombos', exception refreschbox is:  "+refreschbox.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");
		}
	}

	/**
	 * Selects the first entry whose text before its first space equals setValueS. For example,
	 * with entries "101 - North" and "205 - Central", the value "205" selects index 1; with no
	 * match, index 0 is selected.
	 */
	void setComboValue(PAMSComboBox myCombo, String setValueS) {
		try {
			int nxtNdexI = -1;
			String tmpValS = "";
			boolean matchFoundBool = false;
			// The index starts at -1 and steps up before each check; reaching getItemCount() ends
			// the loop with no match.
			do {
				nxtNdexI = nxtNdexI + 1;
				if (nxtNdexI < myCombo.getItemCount()) {
	  			tmpValS = (String) myCombo.getItemAt(nxtNdexI);
	  			if (tmpValS == null) {tmpValS = "";}
		  		tmpValS = tmpValS.trim();
		  		int spaceLocI = -1;
		  		spaceLocI = tmpValS.indexOf(" ", 0);
		  		if (spaceLocI > -1)	{tmpValS = tmpValS.substring(0,spaceLocI);}
	 				if (tmpValS.equals(setValueS)) {
	  				matchFoundBool = true;
	  			}
				} else {
					matchFoundBool = true;
				}
			} while (matchFoundBool == false);
			if (nxtNdexI < 0) {
				nxtNdexI = 0;
			}
			// After a failed search the index equals the item count, so it is reset to 0 here.
			if (nxtNdexI > (myCombo.getItemCount() - 1)) {
				nxtNdexI = 0;
			}
			try {
				myCombo.setSelectedIndex(nxtNdexI);
			} catch (Exception setComboEx) {
				setComboEx.printStackTrace();
				myCombo.setSelectedIndex(0);
			}
		} catch (Exception setComboEx) {
			setComboEx.printStackTrace();
			try {
				myCombo.setSelectedIndex(0);
			} catch (Exception vendsetEx) {
				vendsetEx.printStackTrace();
				System.out.println("unable to correctly set the combo in the setup's combo box");
			}
		}
	}

	/**
	 * Returns one row per distinct homeroom, school and district for the setup year and site,
	 * leaving out records with stold 'Y' or a non-blank stlcode, ordered by homeroom name. It
	 * returns null after showing a message if the query throws.
	 */
	ResultSet getTeas()
	{
		ResultSet returnRS = null;
		String selectS = "select distinct sthomeroom, stschool,stdistrict ";
		selectS += "from stu0001 where (stlcode = '' or stlcode is null) ";
		selectS += "and stold <> 'Y' ";
		selectS += "and styear = '"+sqlQuote(schoolYearS)+"' ";
		selectS += "and stdistrict = '"+sqlQuote(schoolDistrictS)+"' ";
		selectS += "and stschool = '"+sqlQuote(schoolNumberS)+"' ";
		selectS += "order by sthomeroom";
		System.out.println("selectS for selecting teachers is:  "+selectS);
		try {
			returnRS = dl.executeQuery(selectS, false);
		} catch (Exception getTeasEx) {
			System.out.println("in 'getTeas()', exception getTeasEx is:  "+getTeasEx);
			System.out.println("query in 'getTeas()' was:  "+selectS);
			myDialog = new showDialog(getContentPane(),"Unable to fetch homeroom teachers",true);
			returnRS = null;
		}
		return returnRS;
	}

	/**
	 * Turns each result row into a five-cell table row: old name, blank new name, blank ID, school
	 * and district. The do-while reads the first row without checking it, so callers must make
	 * sure at least one row exists.
	 */
	Vector createTeasVector(ResultSet teasRS, Container cont, boolean setSelBool)
	{
		Vector returnV = new Vector(1,1);
		try {
			teasRS.first();
			String teaS = "";
			String schS = "";
			String distS = "";
			do {
				teaS = teasRS.getString("sthomeroom");
				if (teaS == null) {teaS = "";}
				teaS = teaS.trim();
				schS = teasRS.getString("stschool");
				if (schS == null) {schS = "";}
				schS = schS.trim();
				distS = teasRS.getString("stdistrict");
				if (distS == null) {distS = "";}
				distS = distS.trim();
				Vector colsV = new Vector(1,1);
				colsV.addElement(teaS);//teacher name
				colsV.addElement("");
				colsV.addElement("");
				colsV.addElement(schS);//school
				colsV.addElement(distS);//district
				returnV.addElement(colsV);
			} while (teasRS.next());
		} catch (Exception createVectEx) {
			System.out.println("in 'createTeasVector', exception createVectEx is:  "+createVectEx);
			System.out.println("unable to create a vector from teasRS");
			myDialog = new showDialog(cont,"Unable to store teachers to place on the screen",true);
			returnV = null;
		}
		return returnV;
	}

	/**
	 * Shows a single row with one empty cell per header (five in all); run() skips that row
	 * because its new name is blank.
	 */
	void createBlankTable()
	{
		try {
			Vector myCols = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			for (int loop = 0; loop < 1; loop++) {
				myCols = new Vector(1,1);
				for (int y=0; y<myTblHeadersV.size(); y++) {
	  			myCols.addElement("");
	  		}
	  		blankTableV.addElement(myCols);
			}
			createScreensTable(blankTableV);
		} catch (Exception clearScnEx) {
			System.out.println("in 'createBlankTable', Exception clearScnEx is:  "+clearScnEx);
		}
	}

	/**
	 * Replaces the table and its scroll pane with new ones built from tablesInfoV. It attaches the
	 * NEW-column picker listener and the column editors, then sets the column widths.
	 */
	void createScreensTable(Vector tablesInfoV)
	{
		try {
		 	try {
		 		myTablePanel.remove(myTblScroll);
	  	}	catch (Exception scrollRmEx) {}
	  	myTable.removeAll();
	  	myTablePanel.revalidate();
			myTablePanel.repaint();
			myTable = new JTable(tablesInfoV,myTblHeadersV);
			myTable.getTableHeader().setReorderingAllowed(false);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			myTblScroll = new JScrollPane(myTable,
			    																					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			      																				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			myTable.setPreferredScrollableViewportSize(new Dimension(400, 430));
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			ListSelectionModel rowSM = myTable.getSelectionModel();
			// The OLD column's index is found by its header name and held in a final local so the
			// listener below can use it.
			int oldcol = 0;
			for (int column = 0; column < myTable.getColumnCount(); column++) {
				if (myTable.getColumnName(column).equals("OLD Teacher Name")) {
					oldcol = column;
				}
			}
			final int oldhrcol = oldcol;
			// selecting a cell in the new teacher column opens the staff picker
			rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
	            if (e.getValueIsAdjusting())
	            	return;
	            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	            if (lsm.isSelectionEmpty()) {
                System.out.println("no rows are selected");
	            } else {
								// Only a selection in the NEW column opens the picker. The chosen
								// name is written to that cell and the staff ID to the cell on its
								// right, which is the ID column given the header order.
								int col = myTable.getSelectedColumn();
								int row = myTable.getSelectedRow();
								String colname = myTable.getColumnName(col);
								if (colname.equals("NEW Teacher Name")) {
									String oldhrteacher = (String)myTable.getValueAt(row,oldhrcol);
									String newhrteacher = "";
									String newhrteacherid = "";
									Vector tinfoV = getHRTeacher(oldhrteacher);
									if (tinfoV == null) {tinfoV = new Vector(1,1);}
									if (tinfoV.size() > 0) {
										try {
                      newhrteacher = tinfoV.elementAt(0).toString();
                      newhrteacherid = tinfoV.elementAt(1).toString();
										} catch (Exception gettinfo) {gettinfo.printStackTrace();}
									}
									if (newhrteacher == null) {newhrteacher = "";}
			  					newhrteacher = newhrteacher.trim();
									if (newhrteacherid == null) {newhrteacherid = "";}
			  					newhrteacherid = newhrteacherid.trim();
									myTable.setValueAt(newhrteacher,row,col);
									myTable.setValueAt(newhrteacherid,row,col+1);
								}
            }
					}
				});
			// Columns are fetched by position 0, 1, 3 and 4; the ID column at 2 keeps JTable's
			// default renderer and editor.
			TableColumn fromNameCol = myTable.getColumnModel().getColumn(0);
			TableColumn toNameCol = myTable.getColumnModel().getColumn(1);
			TableColumn schCol = myTable.getColumnModel().getColumn(3);
			TableColumn distCol = myTable.getColumnModel().getColumn(4);
			// One text field serves as editor for three columns and a read-only field for the old
			// name column; the ID column keeps the default editor.
			JTextField UneditableTextField = new JTextField();
			JTextField oldNameTextField = new JTextField();
			oldNameTextField.setEditable(false);
			DefaultTableCellRenderer rend1 = new DefaultTableCellRenderer();
			rend1.setToolTipText("Old homeroom teacher's name - sthomeroom");
			fromNameCol.setCellRenderer(rend1);
			// The OLD column's editor is a non-editable text field, so those names cannot be typed
			// over.
			fromNameCol.setCellEditor(new DefaultCellEditor(oldNameTextField));
			DefaultTableCellRenderer rend2 = new DefaultTableCellRenderer();
			rend2.setToolTipText("New Teacher - double click to enter edit mode to enter new name");
			toNameCol.setCellRenderer(rend2);
			toNameCol.setCellEditor(new DefaultCellEditor(UneditableTextField));
			DefaultTableCellRenderer rend3 = new DefaultTableCellRenderer();
			rend3.setToolTipText("School number - stschool");
			schCol.setCellRenderer(rend3);
			schCol.setCellEditor(new DefaultCellEditor(UneditableTextField));
			DefaultTableCellRenderer rend4 = new DefaultTableCellRenderer();
			rend4.setToolTipText("District number - stdistrict");
			distCol.setCellRenderer(rend4);
			distCol.setCellEditor(new DefaultCellEditor(UneditableTextField));
			setColumnSizes();
		  myTablePanel.add (myTblScroll);
		  myTablePanel.revalidate();
			myTablePanel.repaint();
		} catch (Exception allEx) {
			System.out.println("in 'createScreensTable', exception allEx is: "+allEx);
			myDialog = new showDialog(getContentPane(),"Unable to show the class roster table",true);
			allEx.printStackTrace();
		}
	}

	// shows a modal list of staff for the selected site and returns the chosen name and staff id
	private Vector getHRTeacher(String teacher) {
		// Returns a two-element vector holding the chosen name and staff ID; both are empty when
		// nothing is picked.
		Vector hroominfoV = new Vector(1,1);
  	// The old name is split at its first space, and the part before it is matched against staff
  	// last names further down.
  	int blank = teacher.indexOf(" ");
  	String tlname = "";
  	String tfname = "";
		if (blank >= 0) {
  		tlname = teacher.substring(0,blank);
  		tfname = teacher.substring(blank+1,teacher.length());
  	} else {
  	  tlname = teacher;
  	  tfname = "";
  	}
  	// Final StringBuffers let the anonymous selection listener pass the picked values back out to
  	// this method.
  	final StringBuffer hrteacher = new StringBuffer("");
  	final StringBuffer hrteacherid = new StringBuffer("");
		// Modal, so setVisible(true) below blocks until the listener disposes the dialog after a
		// pick or the user closes it.
		final JDialog jd = new JDialog(this, true);
		jd.setTitle("SELECT NEW HOMEROOM TEACHER"+"  "+getVersion());
		Container jdcon = jd.getContentPane();
		jd.setSize(600,300);
		jd.setLocation(300, 300);
		JScrollPane hrPane = new JScrollPane();
		Vector hrHeaders = new Vector(1,1);
		hrHeaders.addElement("Last Name");
		hrHeaders.addElement("First Name");
		hrHeaders.addElement("Middle Name");
		hrHeaders.addElement("Staff ID");
		hrHeaders.addElement("School");
		hrHeaders.addElement("Obj/Func");
		// The site key is the district followed by the school number; for example, district "12"
		// and "205 - Central" give "12205".
		String schoolfrom = schoolCombo.getSelectedItem().toString();
		String disfrom = distCombo.getSelectedItem().toString();
		try {
			if (schoolfrom == null) {schoolfrom = "";}
			schoolfrom = schoolfrom.trim();
			if (schoolfrom.indexOf(" ",0) > -1) {
				schoolfrom = schoolfrom.substring(0,schoolfrom.indexOf(" ",0));
			}
		} catch (Exception getschf) {getschf.printStackTrace();}
		schoolfrom = schoolfrom.trim();
		disfrom = disfrom.trim();
		String sitefrom = disfrom+schoolfrom;
		// The staff year is "20" plus the first two characters of schoolYearS, so "1112" gives
		// "2011"; schoolYearS must have at least two characters.
		String year = "20"+schoolYearS.substring(0,2);
  	// Only staff whose pesitpos obj is '112', at this site and in this year, are listed.
  	String pesql = "select * from personalinfo,pesitpos where pesitpos.ref=personalinfo.recnum and pesitpos.obj='112' and schoolyr = '"+sqlQuote(year)+"' ";
		pesql += "and site='"+sqlQuote(sitefrom)+"' ";
		pesql = pesql + "order by pelastname,pefirstname,pemiddlename,pesid,site,obj,func";
		Vector dataV = null;
		try {
			System.out.println(pesql);
			ResultSet pers = dl.executeQuery(pesql,true);
			// last() and getRow() size the vector, then beforeFirst() rewinds for the read loop.
			// With no rows, dataV stays null and the JTable built from it shows no rows.
			if (pers.last()) {
				int rows = pers.getRow();
				dataV = new Vector(rows,1);
				pers.beforeFirst();
				while (pers.next()) {
					Vector rowV = new Vector(5,1);
					String pelname = fixData(pers.getString("pelastname"));
					String pefname = fixData(pers.getString("pefirstname"));
					String pemidname = fixData(pers.getString("pemiddlename"));
					String pestaffid = fixData(pers.getString("pesid"));
					String peschool = fixData(pers.getString("site"));
					String peobj = fixData(pers.getString("obj"));
					String pefunc = fixData(pers.getString("func"));
					rowV.addElement(pelname);
					rowV.addElement(pefname);
					rowV.addElement(pemidname);
					rowV.addElement(pestaffid);
					rowV.addElement(peschool);
					rowV.addElement(peobj+pefunc);
					dataV.addElement(rowV);
				}
			}
		} catch (Exception e) {e.printStackTrace();}
		final JTable hrTable = new JTable(dataV,hrHeaders);
		// Each row whose last name equals the old teacher's last name is set as the table's
		// editing row; break only ends the inner column loop.
		for (int row= 0;row<hrTable.getRowCount();row++) {
			for (int column = 0;column<hrTable.getColumnCount();column++) {
				if (hrTable.getColumnName(column).equals("Last Name")) {
					String lname = (String)hrTable.getValueAt(row,column);
					lname = lname.trim();
					if (lname.equals(tlname)) {
						hrTable.setEditingRow(row);
						break;
					}
				}
			}
		}
		hrTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ListSelectionModel rowSM = hrTable.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
	            if (e.getValueIsAdjusting())
	            	return;
	            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
	            if (lsm.isSelectionEmpty()) {
                System.out.println("no rows are selected");
	            } else {
			        // Column positions are looked up by header name before the picked row's cells
			        // are read.
			        int selectedRow = lsm.getMinSelectionIndex();
	    				int lnamepos = 0;
	    				int fnamepos = 0;
	    				int midnamepos = 0;
	    				int idpos = 0;
	    				int colcount = hrTable.getColumnCount();
			        for (int column=0;column<colcount;column++) {
			        	if (hrTable.getColumnName(column).equals("Last Name")) {
			        		lnamepos = column;
			        	}
			        	if (hrTable.getColumnName(column).equals("First Name")) {
			        		fnamepos = column;
			        	}
			        	if (hrTable.getColumnName(column).equals("Middle Name")) {
			        		midnamepos = column;
			        	}
			        	if (hrTable.getColumnName(column).equals("Staff ID")) {
			        		idpos = column;
			        	}
			        }
			        System.out.println(selectedRow);
			        String lname = (String)hrTable.getValueAt(selectedRow,lnamepos);
			        String fname = (String)hrTable.getValueAt(selectedRow,fnamepos);
			        String midname = (String)hrTable.getValueAt(selectedRow,midnamepos);
			        String staffidS = (String)hrTable.getValueAt(selectedRow,idpos);
			        if (staffidS == null) {staffidS = "";}
			        staffidS = staffidS.trim();
			        hrteacher.delete(0,hrteacher.length());
			        // The name is stored as "last first middle", for example "SMITH JOHN A"; an
			        // empty middle name leaves a trailing space that is trimmed later.
			        hrteacher.append(lname+" "+fname+" "+midname);
			        hrteacherid.delete(0,hrteacherid.length());
			        hrteacherid.append(staffidS);
			        jd.dispose();
	        	}
					}
			});
		hrPane.getViewport().add(hrTable);
		jdcon.setLayout(new BorderLayout());
		jdcon.add(hrPane,"Center");
		// Blocks here. Closing the dialog without a pick leaves both buffers empty, so the caller
		// writes a blank name and ID and run() skips that row.
		jd.setVisible(true);
		System.out.println(hrteacher.toString());
		System.out.println(hrteacherid.toString());
		String hrteacherS = hrteacher.toString();
		if (hrteacherS == null) {hrteacherS = "";}
		hrteacherS = hrteacherS.trim();
		try {
			// Names are cut to 18 characters, so "WASHINGTON ELIZABETH A" becomes "WASHINGTON
			// ELIZABE"; staff IDs are cut to 9 characters below.
			if (hrteacherS.length() > 18) {
      	hrteacherS = hrteacherS.substring(0,18);
      }
    } catch (Exception trunchtea) {trunchtea.printStackTrace();}
		String hrteacheridS = hrteacherid.toString();
		if (hrteacheridS == null) {hrteacheridS = "";}
		hrteacheridS = hrteacheridS.trim();
		try {
			if (hrteacheridS.length() > 9) {
      	hrteacheridS = hrteacheridS.substring(0,9);
      }
    } catch (Exception trunchteaid) {trunchteaid.printStackTrace();}
		hroominfoV.addElement(hrteacherS);
		hroominfoV.addElement(hrteacheridS);
		return hroominfoV;
	}

	/**
	 * Turns null into an empty string and trims everything else, so the picker rows never hold
	 * null.
	 */
	private String fixData(String data) {
		if (data == null) {data = "";}
		data = data.trim();
		return data;
	}

	// doubles single quotes so a value can be placed inside a quoted SQL literal
	private String sqlQuote(String value) {
		if (value == null) {return value;}
		// Doubles each single quote so the value can sit inside a quoted SQL literal; O'BRIEN
		// becomes O''BRIEN, which SQL reads back as O'BRIEN.
		return value.replace("'", "''");
	}

	/**
	 * Sets fixed widths by model column: 225 for both name columns, 90 for the ID and 30 each for
	 * school and district.
	 */
	public void setColumnSizes() {
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = myTable.getModel().getColumnCount();
			// Auto-resize is off, so the widths below are kept and a wide table scrolls
			// horizontally instead of shrinking.
			myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii = 0; ii < numCols; ii++) {
				column = myTable.getColumnModel().getColumn(ii);
				if (column == null) {return;}
				if (column.getModelIndex() == 0) {
					column.setMinWidth(0);
					column.setMaxWidth(400);
					column.setPreferredWidth(225);
					column.setWidth(225);
				} else if (column.getModelIndex() == 1) {
					column.setMinWidth(0);
					column.setMaxWidth(400);
					column.setPreferredWidth(225);
					column.setWidth(225);
				} else if (column.getModelIndex() == 2) {
					column.setMinWidth(0);
					column.setMaxWidth(400);
					column.setPreferredWidth(90);
					column.setWidth(90);
				} else if (column.getModelIndex() == 3) {
					column.setMinWidth(0);
					column.setMaxWidth(400);
					column.setPreferredWidth(30);
					column.setWidth(30);
				} else if (column.getModelIndex() == 4) {
					column.setMinWidth(0);
					column.setMaxWidth(400);
					column.setPreferredWidth(30);
					column.setWidth(30);
				}	else {
					// Any column past the five known ones gets a 5-pixel width.
					column.setMinWidth(0);
					column.setMaxWidth(400);
					column.setPreferredWidth(5);
					column.setWidth(5);
				}
			}
			return;
		} catch (Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: "+e);
			return;
		}
	}

	/**
	 * Version text added to the main frame and picker titles.
	 */
	String getVersion() {
		return "v07.28.11.1 MLM";
	}

	/**
	 * Non-modal dialog with a status label above a progress bar; run() updates both fields
	 * directly as it moves through the rows.
	 */
	class progress extends JDialog {
		public JProgressBar bar;
		public Label label;
		Frame parentFr;

		/**
		 * size becomes the bar's maximum and begining the label's first text; the constructor
		 * makes the dialog visible itself.
		 */
		public progress (Frame parent,String head, int size, String begining ) {
			super(parent,head, false);

		 	parentFr = parent;
     setBackground(Color.lightGray);
     GridBagLayout  gb_lay = new GridBagLayout();
     GridBagConstraints gb_con = new GridBagConstraints();
     gb_con.weightx = 1.0;
     gb_con.weighty = 1.0;
     gb_con.gridx = 0;
     gb_con.fill = GridBagConstraints.HORIZONTAL;
     gb_con.anchor = GridBagConstraints.CENTER;
     getContentPane().setLayout(gb_lay);
     label = new Label(begining);
     label.setFont(new Font("Helvetica",Font.BOLD,18));
     bar = new JProgressBar();
     bar.setMinimum(0);
     bar.setMaximum(size);
     bar.setValue(0);
     bar.setOrientation(SwingConstants.HORIZONTAL);
     gb_lay.setConstraints(label, gb_con);
     getContentPane().add(label);
           gb_con.gridy = 1;
     gb_lay.setConstraints(bar,gb_con);
     getContentPane().add(bar);
     pack();
     // The dialog is made 100 pixels wider and 20 taller than its packed size.
     setSize(getPreferredSize().width + 100, getPreferredSize().height + 20);
     // Centres the dialog on its parent: a parent at x 0 and 1280 wide with a 400-wide dialog
     // gives x = 0 + 640 - 200 = 440.
     int x = parent.getLocation().x + parent.getSize().width/2 - getSize().width/2;
     int y = parent.getLocation().y + parent.getSize().height/2 - getSize().height/2;
     setLocation(x,y);
     setVisible(true);

		}
	}


	/**
	 * Looks up the sponsor name for a year, district and school, returning an empty string when
	 * there is no match or the query fails.
	 */
	String getschoolname(String inyrS, String indistS, String inschS) {
		String rnameS = "";
		try {
			if (inyrS == null) {inyrS = "";}
			inyrS = inyrS.trim();
			if (indistS == null) {indistS = "";}
			indistS = indistS.trim();
			if (inschS == null) {inschS = "";}
			inschS = inschS.trim();
      // The values are bound as parameters, so they need no quoting here.
      String sS = "select spname from sponsor where spyear=? and spdistrict=? and spschool=?";
      PreparedStatement mPS = dl.prepareStatement(sS,false);
      mPS.setString(1, inyrS);
      mPS.setString(2, indistS);
      mPS.setString(3, inschS);
      ResultSet mRS = mPS.executeQuery();
      // Only the first matching row's spname is used; no row leaves the result empty.
      if ((mRS != null)&&(mRS.first())) {
     		rnameS = mRS.getString("spname");
     	}
		} catch (Exception readname) {readname.printStackTrace();}
    if (rnameS == null) {rnameS = "";}
    rnameS = rnameS.trim();
		return rnameS;
	}

}
