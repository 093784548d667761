/*
 * Lets a user set the next-school number (stnextschool) for chosen students of one school in
 * stu0001. The constructors check permission, open the DataLink and call createScreen.
 * createScreen checks for the stnextschool column (adding it if absent), builds a split screen
 * with a student table and a school table, wires the buttons and opens the modal setup dialog from
 * getSetup. selectdisplaystudents and selectdisplayschools rebuild the two tables. The ASSIGN
 * action checks the picks, stores the target in newschS and starts updateSchNumThread, which runs
 * one UPDATE per checked student and refreshes the NSCH cells.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscJPAMSUtils;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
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
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFreeReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scGetSponsorGrades;
import pams.sched.scUtility;

public class stNextSchoolFastLoader extends JFrame {
	/**
	 * Database link shared by every query and update in this class; built in the constructors
	 * before createScreen, so it must exist before any table is loaded.
	 */
	DataLink dl = null;
	miscJPAMSUtils mutil = null;
	scUtility scu = new scUtility();
	
	/**
	 * Free-text school box shown under the school table; ASSIGN reads it only when no school row
	 * is checked.
	 */
	JTextField schnumT = new JTextField();

	/**
	 * Worker started by ASSIGN; stopselection drops this reference once the update loop ends.
	 */
	updateSchNumThread upschnumThread = null;
	
	/**
	 * Progress objects built by showProcessingMsg and hidden and nulled by closeprogobjects.
	 */
	JDialog processDialog = null;
	JPanel processPanel = null, processPanel2 = null;
	JLabel processLabel = null;
	JProgressBar pbar = null;
	
	/**
	 * origSchoolS keeps the padded school number fixed in createScreen; getSetup and getSchools
	 * compare it with "700" and use it to filter the school list.
	 */
	String schoolYearS = "", schoolDistrictS = "", schoolNumberS = "", schoolNameS = "", origSchoolS = "";
	/**
	 * userAsOfDateS, when not empty, adds a leave-date condition to each UPDATE the worker runs.
	 * An empty stugdFromS or stugdToS lets getSetup fill in the sponsor grade range.
	 */
	String PermitS = "", saveYrS = "", stugdFromS = "", stugdToS = "", userAsOfDateS = "";
	/**
	 * newschS is written by the ASSIGN action and read by the worker thread; the text "REMOVE NEXT
	 * SCHOOL" means store an empty next school.
	 */
	String titleinfoS = "STUDENT NEXT SCHOOL FAST LOADER", newschS="";
	
	/**
	 * Both tables are rebuilt as new JTable objects by createscreensStuTable and
	 * createscreensCourseTable; these fields always point at the latest ones.
	 */
	JTable stusTbl = null, schselTbl = null;
	/**
	 * debugBool makes the query methods print their SQL. activeOnlyB sets the starting state of
	 * the Active Only button and whether the as-of field is enabled.
	 */
	boolean stu0001readBool = false, debugBool = true, activeOnlyB = true;
	/**
	 * Starts true and is cleared by createScreen only after the stnextschool column is found or
	 * created. The constructors dispose the frame while it is still true.
	 */
	boolean criterrBool = true;
	
	int screenWidth = 0, screenHeight = 0;
	
	JComboBox stugdFromCB = new JComboBox();
	JComboBox stugdToCB = new JComboBox();

	JRadioButton activeCB = new JRadioButton("Active Only", true);
	JTextField asOfDateT = new JTextField();

	ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	/**
	 * Column names for the two tables. Every column lookup matches these exact strings, and the
	 * row builders put the Boolean SEL value at index 0, so SEL must stay first in both lists.
	 */
	Vector stuheadersV = new Vector(1, 1), schheadersV = new Vector(1, 1);
	
	/**
	 * Models wrapped by the TableSorter fields; the JTables are built over the sorters, so
	 * table.getModel() returns the sorter, not these models.
	 */
	schstunextschfastloadStuTblModel fastnextschloadStutblM = null;
	schstunextschfastloadCourseTblModel fastnextschloadCoursetblM = null;
	
	TableSorter stuTblFastSorter=null, schSelTblSorter = null;
	
	/**
	 * The scroll panes are replaced on every table rebuild; the panels hold whichever pane was
	 * added last.
	 */
	JScrollPane leftTableSP = new JScrollPane(), rightTableSP = new JScrollPane();
	JPanel leftTablePanel = new JPanel(new GridLayout(1, 1));
	JPanel rightTablePanel = new JPanel(new BorderLayout());
	JPanel crsTblPanel = new JPanel(new GridLayout(1, 1));
	JPanel crsTxtFPanel = new JPanel(new GridLayout(1, 1));
	JSplitPane splitPane = null;
	
	/**
	 * Passed to each TableSorter's header listener. Selecting one sets that sorter's editing flag
	 * to true, and a press on the table header sets it back to false.
	 */
	JCheckBox checkStuTableSorterCB = new JCheckBox(), checkSchTableSorterCB = new JCheckBox();

	Master master = null;
	Container thisPane = null;
	JFrame thisFrame = null;
	
	//COLORS
	Color panelbg = new Color(102, 153, 153);
	Color yellowColor =new Color(250, 251, 206);
	Color greenColor =new Color(204, 255, 204);
	Color ltBlueC = new Color(200, 250, 250);

	//MAIN SCREEN OBJECTS
	JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);
	
	miscButton selallB = new miscButton("SEL STUS", "Selects all students", 90, 22);
	miscButton unselallB = new miscButton("UNSEL STUS", "Un-Select all students", 100, 22);
	
	miscButton setupB = new miscButton("SETUP", "Change your setup options", 65, 22);
	miscButton helpB = new miscButton("HELP", "Get help for this program", 58, 22);
	miscButton termsB = new miscButton("TERMS", "Show the terms of use screen", 67, 22);
	miscButton quitB = new miscButton("QUIT", "Quit this program", 55, 22);
	
	miscButton assignB = new miscButton("ASSIGN", "Assign the selected school to the selected students", 70, 22);
	miscButton printB = new miscButton("PRINT STU LIST", "Print the table", 140, 22);
	
	/**
	 * topPanel, mainPanel and botPanel are laid out in createScreen; mainscrnsetupPanel is
	 * replaced there with a new panel.
	 */
	JPanel mainPanel = new JPanel(), topPanel = new JPanel(), botPanel = new JPanel(), mainscrnsetupPanel = new JPanel(), mainButtonPanel = new JPanel();

	
	//CONSTRUCTOR FOR CALLING FROM OTHER PROGRAM
	public stNextSchoolFastLoader(Master m, String cinyrS, String cindistS, String inschnoS) {
		// Used when the caller supplies year, district and school. If the Master's check against
		// "Y" matches, secadd supplies the pass type and overrides the given school and district.
		// Any pass type other than "RW" shows a small "Permission Denied." window and returns
		// before the connection, the listeners or the screen are built.
		try {
			master = m;
			schoolYearS = cinyrS;
			schoolNumberS = inschnoS;
			schoolDistrictS = cindistS;
						
			//CHECK FOR PROGRAM SECADD
			if (master.pk.equalsIgnoreCase("Y")) {
				secadd thisAdd = new secadd(master,"Stu Overview","Student Next School Fast Loader");
				PermitS = thisAdd.passType;
				schoolNumberS = thisAdd.schoolNumberS;
				schoolDistrictS = thisAdd.schoolDistrictS;
				if (!PermitS.equals("RW")) {
					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground(panelbg);
					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.setVisible(true);
					return;
				}
			} else {
				PermitS = "RW";
			}

			//SET CONNECTION
			try {
				// Connection failures are only printed. Later queries then throw inside
				// createScreen, whose catch shows the error dialog.
				dl = new DataLink(master);
			} catch (Exception setdl) {
				setdl.printStackTrace();
			}
			try {
				mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
			} catch (Exception setmu) {
				setmu.printStackTrace();
			}

			// thisFrame is the frame disposed by every close path; each path sets it to null after
			// dispose.
			thisFrame = this;
			thisPane = this.getContentPane();
			
			//LISTEN FOR CLOSING AND QUIT
			
			this.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
			});
			
			//START DOING STUFF
			createScreen();
			
			//CLOSE THE PROGRAM WHEN THE SCREEN COULD NOT BE SET UP
			if (criterrBool) {
				// Reached when createScreen could not confirm or create the stnextschool column,
				// so the half-built frame is torn down.
				try {
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				} catch (Exception criterrstop) {
					System.out.println("exception criterrstop is:  " + criterrstop.toString());
				}
			}
		} catch (Exception procrequestconstructor) {
			// Any uncaught failure during construction is printed and shown in an information
			// dialog; the frame is left as built so far.
			System.out.println("in 1st constructor of stNextSchoolFastLoader.java, exception 'procrequestconstructor' is:  " + procrequestconstructor.toString());
			JOptionPane.showMessageDialog(null, "Problem found while constructing the program.\n\nERROR:\n\n" + procrequestconstructor.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	//CONSTRUCTOR FOR RUNNING INDEPENDENT
	
	public stNextSchoolFastLoader(Master m) {
		// Stand-alone entry: school and district come from Master before the same secadd
		// permission check as the other constructor, and the year comes from GetCurrYear.
		try {
			master = m;
			schoolNumberS = master.getSchool();
			schoolDistrictS = master.getDistrict();
						
			//CHECK FOR PROGRAM SECADD
			if (master.pk.equalsIgnoreCase("Y")) {
				secadd thisAdd = new secadd(master,"Stu Overview","Student Next School Fast Loader");
				PermitS = thisAdd.passType;
				schoolNumberS = thisAdd.schoolNumberS;
				schoolDistrictS = thisAdd.schoolDistrictS;
				if (!PermitS.equals("RW")) {
					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground(panelbg);
					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.setVisible(true);
					return;
				}
			} else {
				PermitS = "RW";
			}

			//SET CONNECTION
			try {
				dl = new DataLink(master);
			} catch (Exception setdl) {
				setdl.printStackTrace();
			}
			try {
				mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
			} catch (Exception setmu) {
				setmu.printStackTrace();
			}

			thisFrame = this;
			thisPane = this.getContentPane();

			try {
				// A failure or a null result from GetCurrYear leaves the year empty after
				// trimming; createScreen tries GetCurrYear again when the year is blank.
				GetCurrYear gcy = new GetCurrYear();
				schoolYearS = gcy.getDate();
				gcy = null;
			} catch (Exception getcurryrerr) {
				System.out.println("in 2nd constructor of stNextSchoolFastLoader.java, exception 'getcurryrerr' is:  " + getcurryrerr.toString());
				System.out.println("was trying to get current year from pams.misc.GetCurrYear");
			}
			if (schoolYearS== null) {
				schoolYearS="";
			}
			schoolYearS=schoolYearS.trim();

			//LISTEN FOR CLOSING AND QUIT
			
			this.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
			});

			//START DOING STUFF
			createScreen();
			
			//CLOSE THE PROGRAM WHEN THE SCREEN COULD NOT BE SET UP
			if (criterrBool) {
				try {
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				} catch (Exception criterrstop) {
					System.out.println("exception criterrstop is:  " + criterrstop.toString());
				}
			}
		} catch (Exception procrequestconstructor) {
			System.out.println("in 1st constructor of stNextSchoolFastLoader.java, exception 'procrequestconstructor' is:  " + procrequestconstructor.toString());
			JOptionPane.showMessageDialog(null, "Problem found while constructing the program.\n\nERROR:\n\n" + procrequestconstructor.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	//SET UP THE SCREEN

	void createScreen() {
		// Checks for the stnextschool column, normalizes year, school and district, builds the
		// layout and listeners, and finally opens the modal setup dialog. The DataLink must
		// already be set because the first step queries stu0001.
		try {
			PreparedStatement ps2 = null;
			ResultSet testnewfieldsRS = null;
			String tmpnewfieldS = "";
			
			// Reset so that only a successful probe or column creation below clears the flag.
			criterrBool = true;
			
			//TO FIND NEW STU0001 ELEMENT STNEXTSCHOOL
			
			try {
				// The probe reads at most one row; success alone shows that the column exists, and
				// the result set is not read.
				tmpnewfieldS = "select stnextschool from stu0001 limit 1";
				ps2 = dl.prepareStatement(tmpnewfieldS, false);
				testnewfieldsRS = ps2.executeQuery();
				criterrBool = false;
			} catch (Exception checknxtscherr) {
				// A missing column is recognized only by this exact text in the error message. Any
				// other failure is shown to the user and leaves criterrBool true.
				if (checknxtscherr.toString().indexOf("Attribute 'stnextschool' not found", 0) > -1) {
					try {
						// Adds the column as char(6). Six characters is also the limit the ASSIGN
						// action and the worker apply to a new school number.
						tmpnewfieldS = "alter table stu0001 add column stnextschool char(6)";
						ps2 = dl.prepareStatement(tmpnewfieldS, false);
						System.out.println("query to create new field 'stnextschool' is:  " + ps2.toString());
						ps2.executeUpdate();
						criterrBool = false;
					} catch (Exception createnxtscherr) {
						System.out.println("exception createnxtscherr is:  " + createnxtscherr.toString());
						new showDialog(thisPane, "Problem creating the new element 'stnextschool'.\n\nContact JPAMS - this field is required for this program.\n\nERROR:\n\n" + createnxtscherr.toString(), true);
					}
				} else {
					System.out.println("error testing for new stu0001 element named 'stnextschool', exception 'checknxtscherr' is:  " + checknxtscherr.toString());
					String msgS = "Problem checking for new field named 'stnextschool' in the student master.\n\nThis information is required for this program\nto run.\n\n\nERROR:\n\n" + checknxtscherr.toString();
					new showDialog(thisPane, msgS, true);
				}
			}
			
			// Returning here skips all screen building, and the constructor then disposes the
			// frame.
			if (criterrBool) { return; }
			
			//CALC CURRENT YEAR
			if (schoolYearS== null) {
				schoolYearS="";
			}
			schoolYearS=schoolYearS.trim();
			
			// A blank year from the caller falls back to GetCurrYear.
			if (schoolYearS.equals("")) {
				try {
					GetCurrYear gcy = new GetCurrYear();
					schoolYearS = gcy.getDate();
					gcy = null;
				} catch (Exception getcurryrerr) {
					System.out.println("in createScreen() of stNextSchoolFastLoader.java, exception 'getcurryrerr' is:  " + getcurryrerr.toString());
					System.out.println("was trying to get current year from pams.misc.GetCurrYear");
				}
			}
			
			if (schoolYearS== null) {
				schoolYearS="";
			}
			schoolYearS=schoolYearS.trim();
			
			// saveYrS keeps the year used here; getYears builds its list around the first two
			// characters of this value.
			saveYrS = schoolYearS;
			
			if (schoolNumberS== null) {
				schoolNumberS="";
			}
			schoolNumberS=schoolNumberS.trim();

			if (schoolDistrictS== null) {
				schoolDistrictS="";
			}
			schoolDistrictS=schoolDistrictS.trim();
			
			// Left-pads the school number to three characters: "7" becomes "007" and "45" becomes
			// "045". A blank value stays blank and longer values are unchanged. The ASSIGN action,
			// getSchools and the print header pad the same way, so their comparisons line up.
			if (!schoolNumberS.equals("") && schoolNumberS.length()<3) {
				do {
					schoolNumberS="0"+schoolNumberS;
				} while (schoolNumberS.length()<3);
			}

			// Fixed once here; later changes to schoolNumberS in the setup dialog do not change
			// origSchoolS.
			origSchoolS = schoolNumberS;
			
			//GET THE SCHOOL NAME

			try {
				// Name used only in the frame title; a failed lookup leaves it empty.
				GetSchoolName gsn = new GetSchoolName(schoolNumberS, schoolYearS, schoolDistrictS);
				schoolNameS = gsn.schoolName;
				gsn = null;
			} catch (Exception readschnameerr) {
				System.out.println("exception readschnameerr is:  " + readschnameerr.toString());
				readschnameerr.printStackTrace();
			}
			if (schoolNameS == null) {
				schoolNameS = "";
			}
			schoolNameS = schoolNameS.trim();

			//MAKE THE TOOLTIP SHOW

			toolTipManager.setInitialDelay(2000);
			toolTipManager.setDismissDelay(15000);
			toolTipManager.setReshowDelay(3000);

			mainPanel.setLayout(new BorderLayout());
			
			//CHUNK MAIN SCRN OJECTS
			mainscrnsetupPanel = new JPanel();
			mainscrnsetupPanel.setBackground(panelbg);
			topPanel.add(mainscrnsetupPanel, null);
			mainscrnPanelInfoLabel.setForeground(Color.white);
			mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
			mainscrnsetupPanel.add(new JLabel("     "));
			
			//PLACE THE TABLE SCROLL PANES
			leftTablePanel.add(leftTableSP, null);
			leftTableSP.getViewport().add(stusTbl, null);
			
			crsTxtFPanel.setBackground(panelbg);
			crsTxtFPanel.add(schnumT);

			crsTblPanel.add(rightTableSP, null);
			rightTableSP.getViewport().add(schselTbl,null);
			
			rightTablePanel.add(crsTblPanel, BorderLayout.CENTER);
			rightTablePanel.add(crsTxtFPanel, BorderLayout.SOUTH);

			// Orientation 1 is JSplitPane.HORIZONTAL_SPLIT, so the student table sits on the left
			// and the school table plus the typed-school box on the right. The divider starts 550
			// px from the left.
			splitPane = new JSplitPane(1,leftTablePanel,rightTablePanel);
			splitPane.setDividerLocation(550);
			splitPane.setOneTouchExpandable(true);
			
			// Order here gives the column indexes. For example, GD is index 6 and HOMEROOM is
			// index 9.
			stuheadersV = new Vector(1, 1);
			stuheadersV.addElement("SEL");
			stuheadersV.addElement("NSCH");
			stuheadersV.addElement("SIDNO");
			stuheadersV.addElement("LASTNAME");
			stuheadersV.addElement("FIRSTNAME");
			stuheadersV.addElement("MIDNAME");
			stuheadersV.addElement("GD");
			stuheadersV.addElement("E");
			stuheadersV.addElement("G");
			stuheadersV.addElement("HOMEROOM");
			
			schheadersV = new Vector(1, 1);
			schheadersV.addElement("SEL");
			schheadersV.addElement("SCH");

			// Both tables start with one blank row. The column lookups read stusTbl and schselTbl,
			// so those tables must exist before any listener or row builder runs.
			createblankstutable();
			createblankcoursetable();

			mainButtonPanel.add( selallB, null);
			mainButtonPanel.add( unselallB, null);
			mainButtonPanel.add( assignB, null);
			mainButtonPanel.add( printB, null);
			mainButtonPanel.add(setupB, null);

			mainButtonPanel.add(helpB, null);
			mainButtonPanel.add(termsB, null);
			mainButtonPanel.add(quitB, null);

			mainButtonPanel.setBackground(panelbg);
			botPanel.add(mainButtonPanel, null);

			mainPanel.add(topPanel, BorderLayout.NORTH);
			mainPanel.add(splitPane, java.awt.BorderLayout.CENTER);
			mainPanel.add(botPanel, java.awt.BorderLayout.SOUTH);

			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);
			botPanel.setBackground(yellowColor);

			topPanel.setBorder(new BevelBorder(1));
			botPanel.setBorder(new BevelBorder(1));

			thisPane.add(mainPanel);
			thisPane.setBackground(panelbg);

			// The frame fills the screen width and the height less 30 px. The same two values
			// place the setup dialog later.
			screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			this.setSize(screenWidth, screenHeight - 30);
			this.setTitle("STUDENT NEXT SCHOOL FAST LOADER:  " + schoolNumberS + " " + schoolNameS + "  stNextSchoolFastLoader.java    " + this.getVersion());
			this.setVisible(true);

			// SETUP first empties both tables, so rows from the earlier choice are not shown while
			// a new year, district or school is picked.
			setupB.addActionListener(new java.awt.event.ActionListener() {

				public void actionPerformed(ActionEvent e) {
					try {
						createblankstutable();
						createblankcoursetable();
						getSetup();
					} catch (Exception setupBex) {
						System.out.println("in 'setupB_actionPerformed', Exception setupBex is:  " + setupBex.toString());
						System.out.println("Problem showing the setup screen.");
						new showDialog(thisPane, "Problem showing the setup screen.\n\nERROR:\n\n" + setupBex.toString(), true);
					}
				}
			});

			helpB.addActionListener(new java.awt.event.ActionListener() {

				public void actionPerformed(ActionEvent e) {
					try {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpstNextSchoolFastLoader");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						appHelp = null;
					} catch (Exception helpEx) {
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
						System.out.println("Unable to show the help program");
						new showDialog(thisPane, "Unable to process the help system", true);
					}
				}
			});

			termsB.addActionListener(new java.awt.event.ActionListener() {

				public void actionPerformed(ActionEvent e) {
					try {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					} catch (Exception termsEx) {
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
						new showDialog(thisPane, "Unable to process the terms", true);
					}
				}
			});

			quitB.addActionListener(new java.awt.event.ActionListener() {

				public void actionPerformed(ActionEvent e) {
					try {
						closeall();
						thisFrame.setVisible(false);
						thisFrame.dispose();
						thisFrame = null;
					} catch (Exception quiterr) {
						System.out.println("in 'quitB_actionPerformed', exception quiterr is:  " + quiterr.toString());
						System.out.println("problem quitting the program");
						new showDialog(thisPane, "Problem processing the quit action.\n\nERROR:\n\n" + quiterr.toString(), true);
					}
				}
			});
			
			selallB.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// Sets SEL on every row through the sorter, including the blank
						// placeholder row. That row has an empty SIDNO, so ASSIGN and the worker
						// skip it.
						for (int nI=0;nI<stusTbl.getRowCount();nI++) {
							stusTbl.getModel().setValueAt(new Boolean(true), nI, getStuTblColNumByHeadName("SEL"));
						}
						stusTbl.repaint();
						stusTbl.revalidate();
					} catch (Exception selallerr) {
						System.out.println("exception selallerr is:  "+selallerr.toString());
					}
				}
			});

			unselallB.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						for (int nI=0;nI<stusTbl.getRowCount();nI++) {
							stusTbl.getModel().setValueAt(new Boolean(false), nI, getStuTblColNumByHeadName("SEL"));
						}
						stusTbl.repaint();
						stusTbl.revalidate();
					} catch (Exception unselallerr) {
						System.out.println("exception unselallerr is:  "+unselallerr.toString());
					}
				}
			});

			// Checks only that at least one checked student has a SIDNO and that one target school
			// is known. The worker decides which rows are updated.
			assignB.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Cleared on every press, so a target left over from an earlier ASSIGN is
					// never reused.
					newschS = "";
					boolean stusokBool = false;
					boolean schokBool = false;
					int nI=0;
					try {
						for (nI=0;nI<stusTbl.getRowCount();nI++) {
							String selS = stusTbl.getModel().getValueAt(nI, getStuTblColNumByHeadName("SEL")).toString();
							if (selS == null) {
								selS = "";
							}
							selS = selS.trim();
							// SEL holds a Boolean, so its text is "true" or "false"; the first
							// checked row with a non-blank SIDNO is enough to stop the scan.
							if (selS.equals("true")) {
								String sidnoS = stusTbl.getModel().getValueAt(nI, getStuTblColNumByHeadName("SIDNO")).toString();
								if (sidnoS== null) {
									sidnoS = "";
								}
								sidnoS = sidnoS.trim();
								if (!sidnoS.equals("")) {
									stusokBool = true;
									break;
								}
							}
						}

						// Takes the first checked school row. A row such as "45 name" is cut at
						// the first space to "45" and padded to "045". The "REMOVE NEXT SCHOOL"
						// row is kept as that text.
						for (nI=0;nI<schselTbl.getRowCount();nI++) {
							String selS = schselTbl.getModel().getValueAt(nI, getSchoolTblColNumByHeadName("SEL")).toString();
							if (selS == null) {
								selS = "";
							}
							selS = selS.trim();
							if (selS.equals("true")) {
								String tschS = schselTbl.getModel().getValueAt(nI, getSchoolTblColNumByHeadName("SCH")).toString();
								if (tschS== null) {
									tschS = "";
								}
								tschS = tschS.trim();
								if (!tschS.equals("")) {
									if (tschS.equals("REMOVE NEXT SCHOOL")) {
										newschS = "REMOVE NEXT SCHOOL";
									} else {
										if (tschS.indexOf(" ",0)>-1) {
											tschS = tschS.substring(0,tschS.indexOf(" ",0));
										}
										newschS = tschS;
										if (newschS.length()<3) {
											do {
												newschS = "0"+newschS;
											} while (newschS.length()<3);
										} 
									}
									schokBool = true;
									break;
								}
							}
						}
						
						String selmsgS = "";
						if (!stusokBool) {
							selmsgS = "\nYou must select at least one valid student.\n";
						}

						// The typed box is read only when no table row gave a school. Example: "7
						// x" becomes "007", and "1234567" is cut to "123456". The cleaned value is
						// written back into the box.
						if (!schokBool) {
							String tschS = schnumT.getText();
							if (tschS== null) {
								tschS = "";
							}
							tschS = tschS.trim();
							if (!tschS.equals("")) {
								if (tschS.indexOf(" ",0)>-1) {
									tschS = tschS.substring(0,tschS.indexOf(" ",0));
								}
								newschS = tschS;
								if (newschS.length()<3) {
									do {
										newschS = "0"+newschS;
									} while (newschS.length()<3);
								} else if (newschS.length()>6) {
									newschS = newschS.substring(0,6);
								}
								schnumT.setText(newschS);
								schokBool = true;
							}
						}

						// Messages for a missing student and a missing school add up, so the user
						// sees every problem at once.
						if (!schokBool) {
							selmsgS = selmsgS+ "\nYou must select at least one valid school:\n\nSelect a school from the table OR type the\n3 digit school number in the box labeled\n'Enter School If Not Listed'.\n\n";
						}

						//TEST FOR VALID SCHOOL NUMBERS
						
						if (schoolNumberS== null) {
							schoolNumberS = "";
						}
						schoolNumberS = schoolNumberS.trim();
						
						// The current school is padded again here because it is compared with
						// newschS: with current school "45", choosing "045" is refused as the same
						// school.
						if (!schoolNumberS.equals("") && schoolNumberS.length()<3) {
							do {
								schoolNumberS = "0"+schoolNumberS;
							} while (schoolNumberS.length()<3);
						}
						
						if (newschS.equals(schoolNumberS)) {
							selmsgS = selmsgS+ "\nYou must select/enter a school different from the\nschool you selected to update which is:  "+schoolNumberS+"\n";
						}
						
						// On any problem newschS is cleared before returning, so the worker never
						// starts with a rejected target.
						if (!selmsgS.equals("")) {
							newschS = "";
							new showDialog(thisPane, selmsgS, true);
							return;
						}
						// The target is shown in red inside HTML so the user sees what will be
						// written; the REMOVE case below uses its own wording.
						String contmsgS = "<html><body>Are you sure you want to UPDATE the selected students'"+
								"<br>next school number to  <font color=red>"+newschS+"</font> ?<br>"+
								"<br><br>Select 'YES' to continue 'NO' to abort:<br>"+
								"</body></html>";
						if (newschS.equals("REMOVE NEXT SCHOOL")) {
							contmsgS = "<html><body>Are you sure you want to <font color=red>REMOVE</font> the selected students'"+
									"<br> next school number ?"+
									"<br><br><br>Select 'YES' to continue 'NO' to abort:<br>"+
									"</body></html>";
						}
						int n = JOptionPane.showConfirmDialog(stNextSchoolFastLoader.this, contmsgS, "Continue Unscheduled Request Removal", JOptionPane.YES_NO_OPTION);
						// Any answer other than YES, including closing the box, updates nothing
						// and says so.
						if (n != JOptionPane.YES_OPTION) {
							new showDialog(thisPane, "No records were updated\n\n", true);
							return;
						}

						// The update runs off the event thread so the screen can show progress;
						// the worker reads newschS and the student table while it runs.
						upschnumThread = new updateSchNumThread();
						try {
							upschnumThread.start();
						} catch (Exception startthread) {
							System.out.println("in 'assignB action', exception startthread is:  "+startthread.toString());
							System.out.println("Problem starting the thread upschnumThread()");
							new showDialog(thisPane, "Problem starting the next school number update process.\n\nERROR:\n\n" + startthread.toString(), true);
						}
					} catch (Exception testschederr) {
						System.out.println("exception testschederr is:  "+testschederr.toString());
					}
				}
			});

			// Prints the student table through printCurrentReport; failures are reported in a
			// dialog.
			printB.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						printCurrentReport();
					} catch (Exception printerr) {
						System.out.println("exception printerr is:  "+printerr.toString());
						new showDialog(thisPane, "Problem printing the student table.\n\nERROR:\n\n" + printerr.toString(), true);
					}
				}
			});
			
			// Pressing in the typed box unchecks every school row and clears the table selection.
			// ASSIGN looks at the table first, so this lets the typed number take effect.
			schnumT.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					try {
						for (int nrowI=0;nrowI<schselTbl.getModel().getRowCount();nrowI++) {
							schselTbl.getModel().setValueAt(new Boolean(false),nrowI, getSchoolTblColNumByHeadName("SEL"));
						}
						schselTbl.getSelectionModel().clearSelection();
					} catch (Exception schnumTaction) {
						System.out.println("exception schnumT action is:  "+schnumTaction.toString());
						schnumTaction.printStackTrace();
					}
				}
			});

			// The setup dialog is modal, so this call does not return until the dialog closes; the
			// constructor checks criterrBool only afterward.
			getSetup();
			
		} catch (Exception createscreenerr) {
			// Errors anywhere in screen building end up here; criterrBool keeps whatever value it
			// had, so the constructor may still dispose the frame.
			System.out.println("in 1st constructor of stNextSchoolFastLoader.java, exception 'createscreenerr' is:  " + createscreenerr.toString());
			JOptionPane.showMessageDialog(null, "Problem found while constructing the program.\n\nERROR:\n\n" + createscreenerr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	//SHOW SETUP
	
	void getSetup() {
		// Rebuilds the modal setup dialog on every call: year, district and school combos, a grade
		// range, Active Only and an as-of date. The "red box" help panel is shown beside it. The
		// combos and dialog are handed to separate listener objects that react to changes.
		try {
			try {
				scu = new scUtility();
			} catch (Exception initscu) {
				initscu.printStackTrace();
				System.out.println("in initDialog of getSetup, exception 'initscu' is:  "+initscu.toString());
			}
			try {
				// Closes any help box left open by an earlier setup call before a new one is
				// shown; errors from this are ignored.
				scUtility.closeAll();
			} catch (Exception closeredbox) {}
			
			// Puts the fixed title text back in the main banner each time setup opens.
			this.mainscrnPanelInfoLabel.setText(titleinfoS);

			final JDialog setupDial = new JDialog(this, "Student Next School Fast Loader Setup  " + this.getVersion(), true);
			setupDial.getContentPane().setLayout(new BorderLayout());
			setupDial.setSize(new Dimension(450, 200));
			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);
			JPanel setuptopPanel = new JPanel(new BorderLayout());
			JPanel setupmidPanel = new JPanel(new BorderLayout());
			JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel stucritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

			setupDial.setBackground(panelbg);
			setuptopPanel.setBackground(panelbg);
			setupmidPanel.setBackground(panelbg);
			setupbotPanel.setBackground(panelbg);
			yrdistPanel.setBackground(panelbg);
			stucritPanel.setBackground(panelbg);
			selbuttonPanel.setBackground(panelbg);
			
			yrdistPanel.setBorder(new BevelBorder(1));
			stucritPanel.setBorder(new TitledBorder(null, "Student Criteria", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), ltBlueC));
			// The border for the typed-school panel on the main screen is set here, so it first
			// appears once setup has run.
			crsTxtFPanel.setBorder(new TitledBorder(null, "Enter School If Not Listed", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Times", Font.BOLD, 12), ltBlueC));
			setupbotPanel.setBorder(new BevelBorder(1));

			JLabel yearLabel = new JLabel("Year:");
			yearLabel.setForeground(ltBlueC);

			JComboBox distCombo = new JComboBox();
			// Final because the listener objects built later receive it along with the dialog.
			final JComboBox yrCombo = new JComboBox();
			
			try{
				// first() followed by beforeFirst() checks for at least one row and then rewinds,
				// so the while loop starts at the first row. Each year is read from column index
				// 0. Errors leave the combo empty.
				PamsData pd=SetupValue.getYears(new PCLDataLink(Master.getConnection()));
				if(pd.first()){
					pd.beforeFirst();
					while(pd.next()){
						yrCombo.addItem(pd.getString(0));
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			
			yrCombo.setToolTipText("Select year to process");
			// Editable, so a year not in the list can still be typed or preselected by
			// setSelectedItem.
			yrCombo.setEditable(true);
			yrCombo.setPreferredSize(new Dimension(60, 25));

			try {
				yrCombo.setSelectedItem(schoolYearS);
			} catch (Exception setyrcombo) {
				System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
			}
			
			//BUILD DIST LIST
			
			loadDistrict(distCombo,getDistrict((String)yrCombo.getSelectedItem()));
			
			// Numbers only and not every school (both flags false). Unless origSchoolS is "700",
			// this list holds just the starting school.
			Vector schoolsV = new Vector(1, 1);
			schoolsV = getSchools(schoolYearS, schoolDistrictS, setupDial.getContentPane(), false, false);
			
			JComboBox schoolCombo = new JComboBox();
			loadSchool(schoolCombo,schoolsV);
			schoolsV =null;
			
			JLabel distLabel = new JLabel("Dist:");
			distLabel.setForeground(ltBlueC);
			distCombo.setToolTipText("Select district to process");
			distCombo.setEditable(false);
			distCombo.setPreferredSize(new Dimension(50, 25));
			
			try {
				distCombo.setSelectedItem(schoolDistrictS);
			} catch (Exception setdistcombo) {
				System.out.println("exception setdistcombo is:  " + setdistcombo.toString());
			}

			//enter school

			JLabel schoolLabel = new JLabel("School To Update:");
			schoolLabel.setForeground(ltBlueC);
			schoolCombo.setToolTipText("Select school to update");
			schoolCombo.setEditable(false);
			schoolCombo.setPreferredSize(new Dimension(60, 25));
			schoolCombo.setEnabled(true);
			int numschoolsI = schoolCombo.getItemCount();
			// With at least one school listed and a starting school other than "700", the combo is
			// disabled so the update stays on the starting school. For "700" the user may pick any
			// listed school.
			if (numschoolsI>0 && !origSchoolS.equals("700")) {
				schoolCombo.setEnabled(false);
			}

			try {
				schoolCombo.setSelectedItem(schoolNumberS);
			} catch (Exception setyrcombo) {	
				System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
			}
			
			//GETTING GRADES
			Vector gradesV = new Vector(1, 1);
			// Grade choices "-1", "00" through "12" and "99" as two-character text, matching the
			// padded sponsor grades set below. selectdisplaystudents parses them as numbers, so
			// "-1" becomes -1.
			gradesV.addElement("-1");
			gradesV.addElement("00");
			gradesV.addElement("01");
			gradesV.addElement("02");
			gradesV.addElement("03");
			gradesV.addElement("04");
			gradesV.addElement("05");
			gradesV.addElement("06");
			gradesV.addElement("07");
			gradesV.addElement("08");
			gradesV.addElement("09");
			gradesV.addElement("10");
			gradesV.addElement("11");
			gradesV.addElement("12");
			gradesV.addElement("99");

			Vector tmpgdsV = new Vector(1, 1);

			// Sponsor grades are looked up only for a real school other than "700"; otherwise the
			// defaults below apply.
			if (!schoolNumberS.equals("") && !schoolNumberS.equals("700")) {
				//GET SPONSOR GRADE LOW & HIGH

				try {
					scGetSponsorGrades sg = new scGetSponsorGrades(master);
					tmpgdsV = sg.getsponsorgrades(schoolYearS, schoolDistrictS, schoolNumberS);
					sg = null;
				} catch (Exception getschlowhigds) {
					System.out.println("in stNextSchoolFastLoader.java, method 'getSetup', exception getschlowhigds is:  " + getschlowhigds.toString());
					getschlowhigds.printStackTrace();
				}
			}

			String schlowgdS = "", schhighgdS = "";
			// The first and last entries of the returned vector are used as the low and high
			// grade. Example: ["6","7","8"] gives "6" and "8" before padding.
			if (tmpgdsV != null && tmpgdsV.size() > 0) {
				try {
					schlowgdS = tmpgdsV.elementAt(0).toString();
					schhighgdS = tmpgdsV.elementAt(tmpgdsV.size() - 1).toString();
				} catch (Exception getgdvecgds) {
					System.out.println("exception getgdvecgds is:  " + getgdvecgds.toString());
				}
			}
			if (schlowgdS == null) {
				schlowgdS = "";
			}
			schlowgdS = schlowgdS.trim();
			if (schhighgdS == null) {
				schhighgdS = "";
			}
			schhighgdS = schhighgdS.trim();
			// An empty or missing range falls back to -1 through 99, the whole list. Single
			// characters are padded, so "6" becomes "06". "-1" already has two characters and
			// stays as it is.
			if (schlowgdS.equals("")) {
				schlowgdS = "-1";
			}
			if (schhighgdS.equals("")) {
				schhighgdS = "99";
			}
			if (schlowgdS.length() < 2) {
				schlowgdS = "0" + schlowgdS;
			}
			if (schhighgdS.length() < 2) {
				schhighgdS = "0" + schhighgdS;
			}
			tmpgdsV = null;

			// The sponsor range fills a grade bound only while it is still empty, so a bound
			// chosen earlier survives reopening setup.
			if (stugdFromS.equals("")) {
				stugdFromS = schlowgdS;
			}
			if (stugdToS.equals("")) {
				stugdToS = schhighgdS;
			}

			// Fresh combos for each dialog; the fields are replaced so other code sees the combos
			// now on screen.
			stugdFromCB = null;
			stugdToCB = null;
			
			stugdFromCB = new JComboBox(gradesV);
			stugdToCB = new JComboBox(gradesV);
			stugdFromCB.setMaximumRowCount(gradesV.size());
			stugdToCB.setMaximumRowCount(gradesV.size());
			
			gradesV = null;
		
			stugdFromCB.setPreferredSize(new Dimension(50, 22));
			stugdToCB.setPreferredSize(new Dimension(50, 22));

			// Editable, so a grade outside the list can be typed; selectdisplaystudents then calls
			// Integer.parseInt on it.
			stugdFromCB.setEditable(true);
			stugdFromCB.setToolTipText("Select starting student grade");
			stugdToCB.setEditable(true);
			stugdToCB.setToolTipText("Select ending student grade");
		
			JLabel stugdfL = new JLabel(" Gd From:");
			stugdfL.setForeground(ltBlueC);
			JLabel stugdtL = new JLabel(" Gd To:");
			stugdtL.setForeground(ltBlueC);
		
			try {
				if (!stugdFromS.equals("")) {
					stugdFromCB.setSelectedItem(stugdFromS);
				} else {
					stugdFromCB.setSelectedIndex(0);
				}
			} catch (Exception setgdfrom) {
				System.out.println("exception setgdfrom is:  " + setgdfrom.toString());
			}
		
			try {
				if (!stugdToS.equals("")) {
					stugdToCB.setSelectedItem(stugdToS);
				} else {
					stugdToCB.setSelectedIndex(0);
				}
			} catch (Exception setgdto) {
				System.out.println("exception setgdto is:  " + setgdto.toString());
			}

			//ACTIVE ONLY RADIO BUTTON
			
			try {
				activeCB = null;
			} catch (Exception removoldact) {}

			// Rebuilt from activeOnlyB so the button keeps its last state between setup openings.
			activeCB = new JRadioButton("Active Only", activeOnlyB);
			activeCB.setForeground(ltBlueC);
			activeCB.setBackground(panelbg);
			activeCB.setToolTipText("Click to place checkmark in box to process active students only");

			//AS OF DATE

			JLabel asOfLabelL = new JLabel(" As Of:");
			asOfLabelL.setForeground(ltBlueC);
			asOfDateT = null;
			asOfDateT = new JTextField();
			asOfDateT.setPreferredSize(new Dimension(70, 22));
			asOfDateT.setToolTipText("Select an active 'as of' date for active students");
			asOfDateT.setBackground(Color.red);

			// When active-only is on, the as-of field is enabled and red; otherwise it is disabled
			// and white.
			if (!activeOnlyB) {
				asOfDateT.setEnabled(false);
				asOfDateT.setBackground(Color.white);
			} else {
				asOfDateT.setEnabled(true);
				asOfDateT.setBackground(Color.red);
			}

			// Today's date as ten-character MM/dd/yyyy text in the default time zone.
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			sdf.setTimeZone(TimeZone.getDefault());
			String currDateS = sdf.format(cal.getTime());
			currDateS = currDateS.trim();

			try {
				// A date chosen in an earlier setup is shown again; only an empty userAsOfDateS
				// falls back to today.
				if (userAsOfDateS.equals("")) {
					asOfDateT.setText(currDateS);
				} else {
					asOfDateT.setText(userAsOfDateS);
				}
			} catch (Exception setAsOfDateEx) {
				System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
				System.out.println("unable to set as of date text field with today's date");
			}
			asOfDateT.addMouseListener(new StNextSchoolFastLoaderAsOfDateMouseListener(this, setupDial));
			String mcurrdateS = currDateS;
			if (mcurrdateS == null) {
				mcurrdateS = "";
			}
			mcurrdateS = mcurrdateS.trim();
			// For a ten-character MM/dd/yyyy text, characters 6 to 9 are the four-digit year; any
			// other length leaves it empty.
			String myrS = "";
			try {
				if (mcurrdateS.length() == 10) {
					myrS = mcurrdateS.substring(6, mcurrdateS.length());
				}
			} catch (Exception getcuryrerr) {
				System.out.println("exception getcuryrerr is:  " + getcuryrerr);
			}
			if (myrS == null) {
				myrS = "";
			}
			myrS = myrS.trim();

			// The dialog has the year/district/school row and the student criteria at the top,
			// nothing in the centre, and Ok/Cancel at the bottom.
			setupPanel.add(setuptopPanel, BorderLayout.NORTH);
			setupPanel.add(setupmidPanel, BorderLayout.CENTER);
			setupPanel.add(setupbotPanel, BorderLayout.SOUTH);

			setuptopPanel.add(yrdistPanel, BorderLayout.NORTH);
			setuptopPanel.add(stucritPanel, BorderLayout.SOUTH);

			yrdistPanel.add(yearLabel);
			yrdistPanel.add(yrCombo);
			yrdistPanel.add(distLabel);
			yrdistPanel.add(distCombo);
			yrdistPanel.add(schoolLabel);
			yrdistPanel.add(schoolCombo);

			stucritPanel.add(stugdfL);
			stucritPanel.add(stugdFromCB);
			stucritPanel.add(stugdtL);
			stucritPanel.add(stugdToCB);
			stucritPanel.add(activeCB);
			stucritPanel.add(new JLabel(""));

			stucritPanel.add(asOfLabelL);
			stucritPanel.add(asOfDateT);

			miscButton okButton = new miscButton("Ok", "Save settings and close");
			miscButton cancelButton = new miscButton("Cancel", "Cancel settings");

			setupbotPanel.add(okButton);
			setupbotPanel.add(cancelButton);
			
			//ACTION LISTENERS FOR YEAR DISTRICT SCHOOL
			
			yrCombo.addActionListener(new StNextSchoolFastLoaderYearListener(this, yrCombo, setupDial, distCombo, schoolCombo));
			// Each combo's listener gets this frame, the dialog and the other combos. The grade,
			// Active Only, Ok, Cancel and window listeners also get this frame, and where shown
			// the dialog as well.
			distCombo.addActionListener(new StNextSchoolFastLoaderDistrictListener(this, distCombo, setupDial, schoolCombo, yrCombo));
			schoolCombo.addActionListener(new StNextSchoolFastLoaderSchoolListener(this, schoolCombo, setupDial, yrCombo, distCombo));
			stugdFromCB.addActionListener(new StNextSchoolFastLoaderGradeFromListener(this));
			stugdToCB.addActionListener(new StNextSchoolFastLoaderGradeToListener(this));
			activeCB.addActionListener(new StNextSchoolFastLoaderActiveListener(this));
			okButton.addActionListener(new StNextSchoolFastLoaderOkListener(this, yrCombo, distCombo, schoolCombo, setupDial));
			cancelButton.addActionListener(new StNextSchoolFastLoaderCancelListener(this, setupDial));
			setupDial.addWindowListener(new StNextSchoolFastLoaderSetupDialWindowListener(this, setupDial));

			// Puts the dialog at the bottom right. On a 1280 x 1024 screen, x = 1280 - 450 = 830
			// and y = 1024 - 200 - 30 = 794. Either value below 2 is raised to 2.
			int xposI = screenWidth - setupDial.getWidth();
			int yposI = screenHeight - setupDial.getHeight() - 30;
			if (xposI < 2) {
				xposI = 2;
			}
			if (yposI < 2) {
				yposI = 2;
			}
			setupDial.setLocation(xposI, yposI);
			
			try {
				// Static state on scUtility: the position set below is used for the help box
				// instead of any other.
				scUtility.manualsetredBoxBool = true;

				// The help box gets 75% of the space left of the dialog, with the decimals dropped
				// by string cutting. For x = 830: 622.5 becomes "622.5" and then "622".
				double sizeDbl = (screenWidth - setupDial.getWidth()) * 0.75;
				String sizeS = Double.toString(sizeDbl);
				if (sizeS == null) {
					sizeS = "";
				}
				sizeS = sizeS.trim();
				if (sizeS.equals("")) {
					sizeS = "0";
				}

				if (sizeS.indexOf(".", 0) > -1) {
					sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
				}
				String msg = scUtility.readFile("[helpstNextSchoolFastLoader]");

				int redwidthI = Integer.parseInt(sizeS);
				// The box's right edge meets the dialog's left edge: 830 - 622 = 208, and its top
				// matches the dialog's top.
				scUtility.xposI = setupDial.getX() - redwidthI;
				scUtility.yposI = setupDial.getY();
				scUtility.showRedBox(setupDial, msg, "Student Next School Fast Loader     04/03/2006", redwidthI, setupDial.getHeight(), false, true);
			} catch (Exception showsetupDial) {
				System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
				new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);

			}

			// Showing a modal dialog blocks the caller until it closes; createScreen and the SETUP
			// button both wait here.
			setupDial.setModal(true);
			setupDial.setVisible(true);

		} catch (Exception getsetuperr) {
			getsetuperr.printStackTrace();
			System.out.println("in getsetup of stNextSchoolFastLoader.java, exception 'getsetuperr' is:  " + getsetuperr.toString());
			JOptionPane.showMessageDialog(null, "Problem found while displaying the setup screen.\n\nERROR:\n\n" + getsetuperr.toString(), "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
		}
	}//end of get setup
	
	/**
	 * Returns the distinct sponsor districts for a year. When master.getSA().getDistrict() is not
	 * "900", the query is limited to that one district, so the list holds at most that district.
	 * Errors are printed and give an empty vector.
	 */
	public Vector getDistrict(String year){
		Vector v=new Vector();
		String queryS="select distinct spdistrict from sponsor where spyear = ?";
		
		boolean distfilterBool = !master.getSA().getDistrict().equals("900");
		if(distfilterBool){
			queryS+=" and spdistrict=?";
		}
		
		try{
			// Parameter 1 is the year; parameter 2 exists only when the district filter was added
			// above.
			PreparedStatement distPS=dl.prepareStatement(queryS,false);
			distPS.setString(1, year);
			if(distfilterBool){
				distPS.setString(2, master.getSA().getDistrict());
			}
			ResultSet tmpRS=distPS.executeQuery();
			// first() then beforeFirst() checks for a row and rewinds, so the loop reads every row
			// exactly once.
			if (tmpRS.first()) {
				tmpRS.beforeFirst();
				while (tmpRS.next()) {
					v.add(tmpRS.getString("spdistrict"));
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return v;
	}
	
	/**
	 * Fills the combo with the vector's entries, removing bracket wrapping: "[12]" splits on "["
	 * into "12]" and then on "]" into "12". Plain "12" stays "12". An entry with "[" in the middle
	 * keeps the part before it.
	 */
	final void loadDistrict(JComboBox jc,Vector v){
		if(jc.getItemCount()>0){
			jc.removeAllItems();
		}
		
		// For one entry the upper bound is 0; otherwise it is size - 1, so the inclusive loop
		// covers every entry. For an empty vector it is -1 and nothing is added.
		int lenght;	
		if(v.size()==1)
			lenght=0;
		else
			lenght=v.size()-1;
		for(int i=0;i<=lenght;i++){
			String d=v.elementAt(i).toString();
			StringTokenizer di=new StringTokenizer(d,"[");
			int len=di.countTokens();
			if(len==1 || len==2)
				d=di.nextToken();
			StringTokenizer dii=new StringTokenizer(d,"]");
			if(len==1)
				d=dii.nextToken();
			jc.addItem(d);
		}
	}
	
	/**
	 * Same cleanup as loadDistrict, for school entries. Only values that give one token when split
	 * on "[" are unwrapped: "[045]" becomes "045". Values with "[" inside are added unchanged.
	 */
	final void loadSchool(JComboBox jc,Vector v) {
		
		if(jc.getItemCount()>0){
			jc.removeAllItems();
		}
		
		
		for(int j=0;j<v.size();j++){
			String p=v.elementAt(j).toString();
			StringTokenizer schi=new StringTokenizer(p,"[");
			int len=schi.countTokens();
			
			if(len==1){
				p=schi.nextToken();
				StringTokenizer schii=new StringTokenizer(p,"]");
				if(len==1)
					p=schii.nextToken();
			}
			// Entries are added in vector order, which getSchools sorts by school number or by
			// name.
			jc.addItem(p);
		}
	}
	
	//SELECTION CODE FOR STUDENT TABLE
	
	void selectdisplaystudents(String inyrS, String indistS, String inschnumS, String instugdFS, String instugdTS, String inasofdateS, Container inPane) {
		// Trims every argument to non-null text, then loads stu0001 rows for one year, district
		// and school within a numeric grade range. When the as-of date is set, only active
		// students are loaded. Rows come ordered by last then first name and replace the student
		// table; no rows leaves a blank table and a message.
		if (inyrS == null) {
			inyrS = "";
		}
		inyrS = inyrS.trim();

		if (indistS == null) {
			indistS = "";
		}
		indistS = indistS.trim();

		if (inschnumS == null) {
			inschnumS = "";
		}
		inschnumS = inschnumS.trim();

		if (instugdFS == null) {
			instugdFS = "";
		}
		instugdFS = instugdFS.trim();

		if (instugdTS == null) {
			instugdTS = "";
		}
		instugdTS = instugdTS.trim();

		if (inasofdateS == null) {
			inasofdateS = "";
		}
		inasofdateS = inasofdateS.trim();

		//START PROCESSING
		ResultSet rRS = null;
		PreparedStatement rPS = null;
		
		try {
			// stnextschool is read so the NSCH column shows each student's current next school.
			String selS = "select stschool,stsidno,stlname,stfname,stmidname,stgrade,sthomeroom,stethnic,stgender,stnextschool from stu0001 where styear=? and stdistrict=? and stschool=? ";
			if (!inasofdateS.equals("")) {
				// Active on the as-of date means the entry date is null or on or before it, and
				// the leave date is null or after it.
				selS = selS + "and ((stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) and (stldate is null or stldate>to_date(?,'MM/DD/YYYY'))) ";
			}
			// Grades are compared as numbers: stgrade "05" matches a range of 0 to 6. Grade text
			// that Integer.parseInt cannot read throws here and is reported by the catch below.
			selS = selS + "and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) order by stlname,stfname";
			rPS = dl.prepareStatement(selS, false);

			selS = null;
			
			rPS.setString(1, inyrS);
			rPS.setString(2, indistS);
			rPS.setString(3, inschnumS);
			// Placeholder positions shift: without a date the grade bounds are 4 and 5; with a
			// date the two dates are 4 and 5 and the grades are 6 and 7.
			int ndxI = 4;
			if (!inasofdateS.equals("")) {
				rPS.setString(ndxI, inasofdateS);
				ndxI++;
				rPS.setString(ndxI, inasofdateS);
				ndxI++;
			}
			rPS.setInt(ndxI, Integer.parseInt(instugdFS));
			ndxI++;
			rPS.setInt(ndxI, Integer.parseInt(instugdTS));
			ndxI++;
			if (debugBool) {
				System.out.println("query to get student master (stu0001) records:  " + rPS.toString());
			}

			rRS = rPS.executeQuery();
		} catch (Exception selectstuserr) {
			System.out.println("in method 'selectdisplaystudents', exception selectstuserr is:  " + selectstuserr.toString());
			selectstuserr.printStackTrace();
			new showDialog(inPane, "Problem found while selecting the student records.\n\nERROR:\n\n" + selectstuserr.toString(), true);
		}

		try {
			// A null result set, from a failed query, is treated the same as no rows. first()
			// requires a scrollable result set from the DataLink.
			if (rRS != null && rRS.first()) {
				Vector stuethV = new Vector(1, 1);

				try {
					manualReader mr = new manualReader();
					stuethV = mr.getVector("ethnic");
					mr = null;
				} catch (Exception getethvector) {
					System.out.println("exception getethvector is:  " + getethvector.toString());
				}

				// Ethnic descriptions come from manualReader. Fewer than four entries are replaced
				// by the built-in list, whose first entry is blank.
				if (stuethV == null || stuethV.size() < 4) {
					stuethV = new Vector(1, 1);
					stuethV.addElement("");
					stuethV.addElement("0 White");
					stuethV.addElement("1 Black");
					stuethV.addElement("2 Hispanic");
					stuethV.addElement("3 Asian or Pacific Islander");
					stuethV.addElement("4 Native American/Alaskan Native");
				}
				int lnameI = -1;
				int fnameI = -1;
				int mnameI = -1;
				int gdI = -1;
				int hroomI = -1;
				int sidnoI = -1, genderI = -1, ethnicI = -1;
				int nextschI = -1;
				
				// Column indexes come from the student table currently on screen, so it must
				// already exist. A lookup returning -1 makes setElementAt below throw, and the
				// catch at the end reports it.
				lnameI = getStuTblColNumByHeadName("LASTNAME");
				fnameI = getStuTblColNumByHeadName("FIRSTNAME");
				mnameI = getStuTblColNumByHeadName("MIDNAME");
				sidnoI = getStuTblColNumByHeadName("SIDNO");
				gdI = getStuTblColNumByHeadName("GD");
				genderI = getStuTblColNumByHeadName("G");
				ethnicI = getStuTblColNumByHeadName("E");
				hroomI = getStuTblColNumByHeadName("HOMEROOM");
				nextschI = getStuTblColNumByHeadName("NSCH");
				
				Vector stuV = new Vector(1, 1);
				
				// do/while because first() already placed the cursor on the first row.
				do {
					String lnameS = "", fnameS = "", mnameS = "", gdS = "", hroomS = "", sidnoS = "";
					String genderS = "", ethnicS = "", nextschS = "";

					nextschS = rRS.getString("stnextschool");
					sidnoS = rRS.getString("stsidno");
					lnameS = rRS.getString("stlname");
					fnameS = rRS.getString("stfname");
					mnameS = rRS.getString("stmidname");
					gdS = rRS.getString("stgrade");
					hroomS = rRS.getString("sthomeroom");
					genderS = rRS.getString("stgender");
					ethnicS = rRS.getString("stethnic");
					
					if (lnameS == null) {
						lnameS = "";
					}
					lnameS = lnameS.trim();
					if (fnameS == null) {
						fnameS = "";
					}
					fnameS = fnameS.trim();
					if (mnameS == null) {
						mnameS = "";
					}
					mnameS = mnameS.trim();
					if (gdS == null) {
						gdS = "";
					}
					gdS = gdS.trim();
					if (hroomS == null) {
						hroomS = "";
					}
					hroomS = hroomS.trim();
					if (sidnoS == null) {
						sidnoS = "";
					}
					sidnoS = sidnoS.trim();
					if (genderS == null) {
						genderS = "";
					}
					genderS = genderS.trim();
					if (ethnicS == null) {
						ethnicS = "";
					}
					ethnicS = ethnicS.trim();
					if (nextschS == null) {
						nextschS = "";
					}
					nextschS = nextschS.trim();
					
					// A code is replaced by the first description that starts with it: "2" becomes
					// "2 Hispanic". With no match the raw code stays. A blank code stays blank.
					if (!ethnicS.equals("")) {
						if (stuethV != null && stuethV.size() > 0) {
							for (int eI=0;eI<stuethV.size();eI++) {
								String eS = stuethV.elementAt(eI).toString();
								if (eS == null) {
									eS = "";
								}
								eS = eS.trim();
								
								if (eS.startsWith(ethnicS)) {
									ethnicS = eS;
									if (ethnicS== null) {
										ethnicS = "";
									}
									ethnicS = ethnicS.trim();
									break;
								}
							}
						}
					} else {
						ethnicS="";
					}
					
					Vector colsV = new Vector(1, 1);
					// Each row is sized to the table's column count, with Boolean false at index 0
					// for SEL and empty text elsewhere before the named cells are filled.
					for (int nhI=0;nhI<stusTbl.getModel().getColumnCount();nhI++) {
						if (nhI!=0) {
							colsV.addElement("");	
						} else {
							colsV.addElement(new Boolean(false));
						}
					}
					colsV.setElementAt(nextschS, nextschI);
					colsV.setElementAt(sidnoS, sidnoI);
					colsV.setElementAt(lnameS, lnameI);
					colsV.setElementAt(fnameS, fnameI);
					colsV.setElementAt(mnameS, mnameI);
					colsV.setElementAt(gdS, gdI);
					colsV.setElementAt(ethnicS, ethnicI);
					colsV.setElementAt(genderS, genderI);
					colsV.setElementAt(hroomS, hroomI);
					stuV.addElement(colsV);
					colsV = null;
				}
				while (rRS.next());
				
				if (stuV != null && stuV.size() > 0) {
					createscreensStuTable(stuV);
				} else {
					createblankstutable();
					
					// The message repeats every criterion used, including the as-of date when one
					// was given.
					String msgS = "No student master records processed to\n" + "create the student selection table for\n\n" + "Year:  " + inyrS + "\nDistrict:  "+ indistS + "\nSchool:  " + inschnumS;
					if (!inasofdateS.equals("")) {
						msgS = msgS + "\nActive as of:  " + inasofdateS;
					}
					msgS = msgS + "\nStudent grade range:  " +instugdFS + "  TO  " + instugdTS + "\n";
					new showDialog(inPane, msgS, true);
				}
			} else {
				createblankstutable();
				
				String msgS = "No student master records were found for:\n\n" + "Year:  " + inyrS + "\nDistrict:  " + indistS + "\nSchool:  " + inschnumS;
				if (!inasofdateS.equals("")) {
					msgS = msgS + "\nActive as of:  " + inasofdateS;
				}
				msgS = msgS + "\nStudent grade range:  " +instugdFS + "  TO  " + instugdTS + "\n";
				new showDialog(inPane, msgS, true);
			}
		} catch (Exception testforsturecserr) {
			System.out.println("in method 'selectdisplaystudents', exception testforsturecserr is:  " + testforsturecserr.toString());
			testforsturecserr.printStackTrace();
			new showDialog(inPane, "Problem testing for selected student records.\n\nERROR:\n\n" + testforsturecserr.toString(), true);
		}
	}

	
	//GET SELECTION CODE FOR COURSE TABLE
	
	void selectdisplayschools(String inyrS, String indistS, Container inPane) {
		// Clears the typed box and rebuilds the school table from every school in the district for
		// the year, each as "number name", with a "REMOVE NEXT SCHOOL" row at the top.
		if (inyrS == null) {
			inyrS = "";
		}
		inyrS = inyrS.trim();
		if (indistS == null) {
			indistS = "";
		}
		indistS = indistS.trim();
		//START PROCESSING SCHOOLS
		try {
			try {
				schnumT.setText("");
			} catch (Exception resetschbox) {}
			// Both flags true: every school, not just the starting one, with names and ordered by
			// name. On a query failure getSchools returns one empty string, which still produces a
			// single blank row here.
			Vector schoolsV = getSchools(inyrS, indistS, inPane, true, true);
		
			if (schoolsV != null && schoolsV.size() >= 1) {
				Vector tschV = new Vector(1, 1);
				for (int nschI=0;nschI<schoolsV.size();nschI++) {
					String nschS = schoolsV.elementAt(nschI).toString();
					if (nschS == null) {
						nschS = "";
					}
					nschS = nschS.trim();
					
					// Row layout matches schheadersV: Boolean SEL first, then the school text.
					Vector colsV = new Vector(1, 1);
					colsV.addElement(new Boolean(false));
					colsV.addElement(nschS);
					tschV.addElement(colsV);
					colsV = null;
				}
				
				if (tschV == null) {
					tschV = new Vector(1, 1);
				}
				
				Vector colsV = new Vector(1, 1);
				colsV.addElement(new Boolean(false));
				colsV.addElement("REMOVE NEXT SCHOOL");
				// Inserted at index 0 so the remove choice is the first row.
				tschV.insertElementAt(colsV, 0);
				colsV = null;
				
				if (tschV != null && tschV.size() > 0) {
					createscreensCourseTable(tschV);
				} else {
					createblankcoursetable();
					
					String msgS = "No school records processed to create\n" + "the school selection table for\n\n" + "Year:  " + inyrS + "\nDistrict:  " + indistS 
							+ "\n\nMake sure you have sponsor records\n" + "for your selected year, and district, OR\n" + "enter the school in the box provided.\n";
					new showDialog(inPane, msgS, true);
				}
			} else {
				createblankcoursetable();
				
				String msgS = "No schools were selected to create the\n" + "school selection table for:\n\n" + "Year:  " + inyrS + "\nDistrict:  " + indistS
						+ "\n\nMake sure you have sponsor records\n" + "for your selected year, and district, OR\n" + "enter the school in the box provided.\n";
				new showDialog(inPane, msgS, true);
			}

		} catch (Exception selectcschserr) {
			System.out.println("in method 'selectdisplayschools', exception selectcschserr is:  " + selectcschserr.toString());
			selectcschserr.printStackTrace();
			new showDialog(inPane, "Problem found while creating the school selection table.\n\nERROR:\n\n" + selectcschserr.toString(), true);
		}
	}// end of selectdisplayschools

	
	//SHOW THE TITLE
	
	void updatetitle(String tyrS, String tdistS, String tschnumS) {
		// The name is looked up for tschnumS, but the title shows the field schoolNumberS. Callers
		// set schoolNumberS to the same school first so the two match.
		try {
			GetSchoolName gsn = new GetSchoolName(tschnumS, tyrS, tdistS);
			schoolNameS = gsn.schoolName;
			gsn = null;
			if (schoolNameS == null) {
				schoolNameS = "";
			}
			schoolNameS = schoolNameS.trim();
			thisFrame.setTitle("STUDENT NEXT SCHOOL FAST LOADER:  " + schoolNumberS + " " + schoolNameS + "  stNextSchoolFastLoader.java    " + this.getVersion());
	
		} catch (Exception setnewtitle) {
			System.out.println("in method updatetitle exception setnewtitle is:  " + setnewtitle.toString());
			setnewtitle.printStackTrace();
		}
	}

	
	//SHOW THE DATE FIELD
	
	void showDate(JTextField datetxt, Container inPane) {
		// Turns digit-only input into slashed text before reformatting. Six digits "123456" become
		// "12/34/56", and eight digits with no slash "12345678" become "12/34/5678". The result
		// goes through GetADate, FormatDate and MiscFunctions.makeDate and is written back to the
		// field.
		try {
			String curDateStr = datetxt.getText();
			if (curDateStr.length() == 6) {
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String year = curDateStr.substring(4, 6);
				curDateStr = month + "/" + day + "/" + year;
			}
			else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String year = curDateStr.substring(4, 8);
				curDateStr = month + "/" + day + "/" + year;
			}
			if (curDateStr != null) {
				curDateStr = curDateStr.trim();
			}
			GetADate newDate = new GetADate(curDateStr);
			String newDateStr = newDate.UsersInputDate;
			if (newDateStr == null) {
				newDateStr = "";
			}
				FormatDate fd = new FormatDate(newDateStr);
				String formDateStr = fd.returnFormattedDate;
				String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
				boolean dateCheck = false;
				if (dateCheck) {
				int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
				int setDay = Integer.parseInt(finDateStr.substring(3, 5));
				int setYear = Integer.parseInt(finDateStr.substring(6, 10));
				Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
				int day = today.get(Calendar.DAY_OF_WEEK);
				if (day == 7 || day == 1) {
					JOptionPane.showMessageDialog(inPane, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
					return;
				} 
				datetxt.setText(finDateStr);
			} else {
				datetxt.setText(finDateStr);
			}
		} catch (Exception showdateselscrnerr) {
			System.out.println("in method 'showDate', exception showdateselscrnerr is:  " + showdateselscrnerr.toString());
			showdateselscrnerr.printStackTrace();
			new showDialog(inPane, "Problem showing the date selection screen.\n\nERROR:\n\n" + showdateselscrnerr.toString(), true);
		}
	}

	//GET YEARS
	
	Vector getYears(Container inPane) {
		// Builds five four-character year codes, starting two years before the first two
		// characters of saveYrS. Example: "2324" gives "2122", "2223", "2324", "2425" and "2526".
		Vector yrsV = new Vector(1, 1);
		try {
			boolean useNextYrBool = false;

			int lastyr = Integer.parseInt(saveYrS.substring(0, 2));
			// Values under 12 get 100 added so that subtracting 2 wraps around the century. "0102"
			// gives 101, then 99, so the list is "9900", "0001", "0102", "0203", "0304".
			if (lastyr < 12) {
				lastyr = lastyr + 100;
			}
			//START TWO YEARS BACK
			lastyr = lastyr - 2;
			//build the list of years
			for (int cycleI = 0; cycleI < 5; cycleI++) {
				// Keeps the running value within 0 to 99 so each half has two digits.
				if (lastyr >= 100) {
					lastyr = lastyr - 100;
				}
				String stuyear = Integer.toString(lastyr);
				int yearLen = stuyear.length();
				for (int padI = yearLen; padI < 2; padI++) {
					stuyear = "0" + stuyear;
				}
				int nextyr = lastyr + 1;
				if (nextyr >= 100) {
					nextyr = nextyr - 100;
				}
				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();
				for (int padI = yearLen; padI < 2; padI++) {
					stunyear = "0" + stunyear;
				}
				// The code is this year's two digits followed by the next year's: 99 and 0 give
				// "9900".
				stuyear = stuyear + stunyear;
				if (stuyear == null) {
					stuyear = "";
				}
				stuyear = stuyear.trim();
				yrsV.addElement(stuyear);
				lastyr++;
			}
		} catch (Exception buildyrslist) {
			System.out.println("in method 'getYears()', exception buildyrslist is:  " + buildyrslist.toString());
			buildyrslist.printStackTrace();
			new showDialog(inPane, "Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n" + buildyrslist.toString(), true);
			yrsV.addElement("");
		}
		return yrsV;
	}

	
	//GET DISTRICTS
	
	Vector getDists(Container inPane) {
		// Distinct sponsor districts for schoolYearS, ordered by district, with no district
		// filter. A failed query or no rows returns a vector holding one empty string and shows a
		// message.
		Vector distV = new Vector(1, 1);
		try {
			String queryS = "select distinct spdistrict from sponsor where spyear = ? order by spdistrict";
			ResultSet sponsordistRS = null;
			try {
				if (debugBool) {
					System.out.println("query to get districts for district combo is:  " + queryS);
				}
				PreparedStatement distPS = dl.prepareStatement(queryS, false);
				distPS.setString(1, schoolYearS);
				sponsordistRS = distPS.executeQuery();
			} catch (Exception rsEx) {
				// The result set is still null when the query failed, so this close throws and the
				// error is ignored.
				try {
					sponsordistRS.close();
					sponsordistRS = null;
				} catch (Exception closesponsordistRS) {}
				System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
				System.out.println("queryS is: " + queryS);
				rsEx.printStackTrace();
				distV = new Vector(1, 1);
				distV.addElement("");
				new showDialog(inPane, "Unable to get districts from the sponsor file.\n\nProblem with the query.\n\nContact your system administrator !!!\n\nERROR:\n\n" + rsEx.toString(), true);
				return distV;
			}
			try {
				// first() positions on the first row, so the do/while reads every row.
				if (sponsordistRS != null && sponsordistRS.first()) {
					do {
						String mDistS = sponsordistRS.getString("spdistrict");
						if (mDistS == null) {
							mDistS = "";
						}
						mDistS = mDistS.trim();
						distV.addElement(mDistS);
					}
					while (sponsordistRS.next());
				} else {
					new showDialog(inPane, "No sponsor records were found to get the districts for:\n\n" + "Year:  " + schoolYearS + "\n", true);
					distV = new Vector(1, 1);
					distV.addElement("");
				}
			} catch (Exception processRSEx) {
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
				new showDialog(inPane, "Unable to get districts for selection.\nContact your system administrator !!!", true);
			}
			try {
				sponsordistRS.close();
				sponsordistRS = null;
			} catch (Exception closesponsordistRS) {}
		} catch (Exception e) {
			System.out.println("Exception e is: " + e + " in - getDists");

			new showDialog(inPane, "Unable to get district numbers.\nContact your system administrator !!!", true);
		}
		return distV;
	}

	
	//GET SCHOOLS
	
	Vector getSchools(String inyrS, String indistS, Container inPane, boolean addallschoolsBool, boolean addnameBool) {
		// Distinct school number and name pairs from sponsor for a year and district, each padded
		// to three characters. Entries are plain numbers or "number name" when addnameBool is set.
		// A school listed under two names appears twice.
		Vector myschoolsV = new Vector(1, 1);
		try {
			if (inyrS == null) {
				inyrS = "";
			}
			inyrS = inyrS.trim();
			if (indistS == null) {
				indistS = "";
			}
			indistS = indistS.trim();

			String queryS = "select distinct spschool,spname from sponsor where spyear = ? ";
			
			String querydistS;
			// The district bound to the query is master.getSA().getDistrict() unless that is
			// "900", in which case the caller's district is used.
			if(!master.getSA().getDistrict().equals("900")){
				querydistS = master.getSA().getDistrict();
			}else{
				querydistS = indistS;
			}
			queryS += " and spdistrict = ? ";
			
			// Plain numbers are ordered by number; entries with names are ordered by name and then
			// number.
			if (!addnameBool) {
				queryS = queryS + "order by spschool";
			} else {
				queryS = queryS + "order by spname,spschool";
			}

			if (debugBool) {
				System.out.println("query to select schools from sponsor:  " + queryS);
			}
			
			ResultSet resSponsorRdbRS = null;
			
			try {
				PreparedStatement schPS = dl.prepareStatement(queryS, false);
				schPS.setString(1, inyrS);
				schPS.setString(2, querydistS);
				resSponsorRdbRS = schPS.executeQuery();
			} catch (Exception rsEx) {
				rsEx.printStackTrace();
				new showDialog(inPane, "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
				System.out.println("queryS is: " + queryS);

				// On a query failure the caller gets one empty string, not an empty vector.
				myschoolsV.addElement("");
				return myschoolsV;
			}
			
			if (resSponsorRdbRS !=null  && resSponsorRdbRS.first()) {
				do {
					String nextSchNumS = resSponsorRdbRS.getString("spschool");
					if (nextSchNumS == null) {
						nextSchNumS = "";
					}
					nextSchNumS = nextSchNumS.trim();
					
					// Same three-character padding as origSchoolS, so the equality test below
					// compares like with like.
					if (!nextSchNumS.equals("") && nextSchNumS.length() < 3) {
						do {
							nextSchNumS = "0" + nextSchNumS;
						} while (nextSchNumS.length() < 3);
					}

					// A school is kept when origSchoolS is "700", or every school was asked for,
					// or it equals origSchoolS. Example: origSchoolS "045" with addallschoolsBool
					// false keeps only "045".
					if (!nextSchNumS.equals("")  
						&& (origSchoolS.equals("700") 
							|| addallschoolsBool 
							|| (!addallschoolsBool && (!origSchoolS.equals("700") && nextSchNumS.equals(origSchoolS))))) {
						String valS = nextSchNumS;
						
						if (addnameBool) {							
							String schnameS = resSponsorRdbRS.getString("spname");
							if (schnameS == null) {
								schnameS = "";
							}
							schnameS = schnameS.trim();
							valS = valS + " " + schnameS;
						}
						
						myschoolsV.addElement(valS);
					} 	
				} while (resSponsorRdbRS.next());
			}
		} catch (Exception getschools) {
			System.out.println("exception getschools is:  " + getschools.toString());
			getschools.printStackTrace();
		}
		return myschoolsV;
	}// end of getSchools
	
	
	//CLEAR THE STUDENT SELECTION TABLE
	
    void createblankstutable (){
		// Resets the student table to a single row with Boolean false under SEL and empty text
		// elsewhere. The empty SIDNO makes ASSIGN and the worker skip that row.
		try{
			Vector colsV=new Vector(1,1);
			Vector blankTableV=new Vector(1,1);
			colsV = new Vector(1, 1);
			
			// The SEL position is taken from the header list, so the blank row matches any header
			// order.
			int selcolI = stuheadersV.indexOf("SEL");
			for (int y = 0; y < stuheadersV.size(); y++) {
				if (y != selcolI) {
					colsV.addElement("");
				} else {
					colsV.addElement(new Boolean(false));
				}
			}
			blankTableV.addElement(colsV);
			createscreensStuTable(blankTableV);
		}catch(Exception clearScnEx){
				System.out.println("in 'createblankstutable', Exception clearScnEx is:  "+clearScnEx.toString());
		}
    }//end of createblanktable
	
	//CREATE STUDENT SELECTION TABLE
	
	void createscreensStuTable(Vector tablesInfoV) {
		// Replaces the whole student table: a new model over the given rows, wrapped in a new
		// TableSorter, shown by a new JTable in a new scroll pane. The row count is fixed when the
		// model is built, so new rows arrive only through this method.
		try {
			try {
				// Takes the old scroll pane out before the new one is added, so the panel holds
				// only one table.
				leftTablePanel.remove(leftTableSP);
			} catch (Exception scrollRmEx) {}
			
			if (stusTbl != null) {
				stusTbl.removeAll();
			}
			
			leftTablePanel.revalidate();
			leftTablePanel.repaint();
			
			fastnextschloadStutblM = new schstunextschfastloadStuTblModel(tablesInfoV, stuheadersV, tablesInfoV.size(), stuheadersV.size());

			stuTblFastSorter = new TableSorter(fastnextschloadStutblM);
			
			stusTbl = new JTable(stuTblFastSorter);

			try {
				// ExcelAdapter is attached to the new table.
				new ExcelAdapter(stusTbl); 
			} catch (Exception setstutblexceladapter) {
				System.out.println("exception setstutblexceladapter is:  "+setstutblexceladapter.toString());
			}

			stusTbl.getTableHeader().setReorderingAllowed(false);
			
			// Marks the sorter as editing while the checkbox is selected; a press on the header
			// below turns it off.
			checkStuTableSorterCB.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (checkStuTableSorterCB.isSelected()) {
						stuTblFastSorter.editing = true;
					}
				}
			});

			// The sorter attaches its own header listener to this table, passing the checkbox.
			stuTblFastSorter.addMouseListenerToHeaderInTable(stusTbl, checkStuTableSorterCB);
			// Auto-resize is off so the widths set in setstutblColumnSizesAndTips hold and a
			// horizontal scrollbar appears when needed.
			stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			leftTableSP = new JScrollPane(stusTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			stusTbl.setPreferredScrollableViewportSize(new Dimension(490, 375));

			JTableHeader aHeader = stusTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);
			
			aHeader.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					stuTblFastSorter.editing = false;
				}
			});
			
			// The model reports no editable cells, so a click on any cell toggles that row's SEL
			// here. The row index from getSelectedRow is passed to getModel(), which is the
			// sorter. The selection is then cleared so the row shows only its checkbox state.
			stusTbl.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {
						String tmpS="";
						int selectedRowI = stusTbl.getSelectedRow();
						stusTbl.getSelectedColumn();
						if (selectedRowI > -1) {
							tmpS = stusTbl.getModel().getValueAt(selectedRowI,getStuTblColNumByHeadName("SEL")).toString();
							if (tmpS == null) {
								tmpS = "";
							}
							tmpS = tmpS.trim();
							// Only the text "false" turns the row on; any other value, such as
							// "true", turns it off.
							if (tmpS.trim().equals("false")) {
								stusTbl.getModel().setValueAt(new Boolean(true), selectedRowI, getStuTblColNumByHeadName("SEL"));
							} else {
								stusTbl.getModel().setValueAt(new Boolean(false), selectedRowI, getStuTblColNumByHeadName("SEL"));
							}
							stusTbl.getSelectionModel().clearSelection();
						}
					} catch (Exception valChEx) {
						System.out.println("in 'mouseListener' for stusTbl, Exception valChEx is:  "+valChEx);
					}
				}
			});

			// Columns are sized before the scroll pane is put back, so the table appears with its
			// final widths.
			setstutblColumnSizesAndTips();
			leftTablePanel.add(leftTableSP);
			leftTablePanel.revalidate();
			leftTablePanel.repaint();
		} catch (Exception allEx) {
			System.out.println("in 'createblankstutable', exception allEx is: " + allEx);
			new showDialog(thisPane, "Unable to show the student selection table.", true);
		}
	}//end of creat table
	
	//TABLE MODEL - SCHSTUNEXTSCHFASTLOADSTUTBLMODEL
	
	class schstunextschfastloadStuTblModel extends AbstractTableModel {
		/**
		 * Rows are Vectors of cell values kept in the vector passed in, and setValueAt edits those
		 * row vectors in place. The row and column counts are fixed at construction.
		 */
		Vector obj = new Vector(1, 1), h = new Vector(1, 1);

		int numRowsI, numColsI;

		public schstunextschfastloadStuTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}
		
		/**
		 * No cell is editable, so every change comes from the mouse listeners, the select-all
		 * buttons or the worker, all through setValueAt.
		 */
		public boolean isCellEditable(int row, int col) {
			return false;
		}
		
		public int getRowCount() {
			return numRowsI;
		}
		
		public int getColumnCount() {
			return numColsI;
		}

		public Object getValueAt(int row, int col) {
			return((Vector) obj.elementAt(row)).elementAt(col);
		}

		public void setValueAt(Object tblObj, int myRowI, int myColI) {

			// In the SEL column only the text "true" stores Boolean true; null, "TRUE" or any
			// other text stores false. Other columns store the trimmed text, so null becomes "".
			try {
				Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null) {
					tmpS = tmpObj.toString();
				} else {
					tmpS = "";
				}
				
				if (tmpS == null) {
					tmpS = "";
				}
				
				tmpS = tmpS.trim();
				if (myColI == getStuTblColNumByHeadName("SEL")) {
					if (!tmpS.equals("true")) {
						tmpS = "false";
					}
					if (tmpS.equals("false")) {
						tmpObj = new Boolean(false);
					} else {
						tmpObj = new Boolean(true);
					}
				} else {
					tmpObj = tmpS;
				}
				
				// The row vector is changed in place and set back; fireTableCellUpdated then lets
				// the sorter and table redraw the cell.
				Vector tmpV = new Vector(1, 1);
				tmpV = (Vector) obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);
				
				try {
					fireTableCellUpdated(myRowI, myColI);
				} catch (Exception e) {
					System.out.println(e);
					System.out.println("TO TABLE:  Exception in 'setValueAt' of 'stNextSchoolFastLoader'. Unable to change table");
					return;
				}

			} catch (Exception setValueEx) {

				System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
			}
		}

		/**
		 * Reporting Boolean for SEL makes JTable draw that column as a checkbox.
		 */
		public Class getColumnClass(int col) {
			Class returnClass = String.class;

			if (col == getStuTblColNumByHeadName("SEL")) {
				returnClass = Boolean.class;
			}
			
			return returnClass;
		}

		/**
		 * Names come from the header vector given at construction, trimmed; the column lookups
		 * compare against these.
		 */
		public String getColumnName(int col) {
			String s = (String) h.get(col);
			if (s == null) {
				s = "";
			}
			s = s.trim();
			return s;
		}

	}

	//STU TABLE COLUMN SIZING AND TOOLTIPS
	
	void setstutblColumnSizesAndTips() {
		// Sets widths and tooltips per column by model index. Each column gets its own renderer,
		// so the NSCH column's green background and tooltip do not spread to other columns. Any
		// failure leaves the default widths.
		try {
			
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0, cellWidth = 0;
			int numCols = stusTbl.getModel().getColumnCount();
			stusTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			
			// The loop runs over the model's column count and reads the same index from the column
			// model; headers cannot be reordered, so the two counts match.
			for (int ii = 0; ii < numCols; ii++) {
				column = stusTbl.getColumnModel().getColumn(ii);
				renderer = new DefaultTableCellRenderer();
				if (column != null) {
					if (column.getModelIndex() == getStuTblColNumByHeadName("SEL")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
					} else if (column.getModelIndex() == getStuTblColNumByHeadName("NSCH")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(40);
						column.setWidth(40);
						renderer.setToolTipText("Student's NEXT school number");
						renderer.setBackground(greenColor);
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == getStuTblColNumByHeadName("SIDNO")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(60);
						column.setWidth(60);
						renderer.setToolTipText("Student's sidno");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == getStuTblColNumByHeadName("LASTNAME")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(100);
						column.setWidth(100);
						renderer.setToolTipText("Student's last name");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == getStuTblColNumByHeadName("FIRSTNAME")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(80);
						column.setWidth(80);
						renderer.setToolTipText("Student's first name");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == getStuTblColNumByHeadName("MIDNAME")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(80);
						column.setWidth(80);
						renderer.setToolTipText("Student's middle name");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == getStuTblColNumByHeadName("GD")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(20);
						column.setWidth(20);
						renderer.setToolTipText("Student's grade");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == getStuTblColNumByHeadName("E")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(45);
						column.setWidth(45);
						renderer.setToolTipText("Student's ethnicity");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == getStuTblColNumByHeadName("G")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(20);
						column.setWidth(20);
						renderer.setToolTipText("Student's gender");
						column.setCellRenderer(renderer);
					} else if (column.getModelIndex() == getStuTblColNumByHeadName("HOMEROOM")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(100);
						column.setWidth(100);
						renderer.setToolTipText("Student's current homeroom teacher");
						column.setCellRenderer(renderer);
					} else {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
					}
				}
			}
		} catch (Exception e) {
			System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'" + e);
			System.out.println("Table's columns will NOT be sized");
			return;
		}
	}
	
	//GET STU TABLE COLUMN NUMBER BY HEADER NAME
	
	int getStuTblColNumByHeadName(String headerS) {
		// Returns the index of the first column whose trimmed name equals headerS exactly, for
		// example "GD" gives 6. It returns -1 for a blank name, no match, a table with no columns,
		// or any exception such as stusTbl being null.
		try {
			if (headerS == null) {
				headerS = "";
			}
			headerS = headerS.trim();
			if (!headerS.equals("")) {
				try {
					if (stusTbl.getModel().getColumnCount() > 0) {
						for (int nextCol=0;nextCol<stusTbl.getModel().getColumnCount();nextCol++) {
							String nextHeaderS = stusTbl.getModel().getColumnName(nextCol);
							if (nextHeaderS == null) {
								nextHeaderS = "";
							}
							nextHeaderS = nextHeaderS.trim();
							if (nextHeaderS.equals(headerS)) {
								return nextCol;
							}
						}
						// A name with no match is printed before returning -1, which helps trace a
						// header renamed in one place only.
						System.out.println("No matching column was found in method 'getStuTblColNumByHeadName' of 'stNextSchoolFastLoader', returning -1:");
						return -1;
					} else {
						return -1;
					}
				} catch (Exception ee1) {
					System.out.println("Unable to process the HeaderTable in method 'getStuTblColNumByHeadName' of 'stNextSchoolFastLoader', returning -1:\n exception is: \n" + ee1);
					return -1;
				}
			} else {
				return -1;
			}
		} catch (Exception ee) {
			System.out.println("Unable to get the column number in method 'getStuTblColNumByHeadName' of 'stNextSchoolFastLoader', returning -1:\n exception is: \n" + ee);
			return -1;
		}
	}
	
	//CLEAR THE SCHOOL SELECTION TABLE
	
	void createblankcoursetable () {
		// Resets the school table to a single row: Boolean false under SEL and an empty SCH.
		// ASSIGN ignores that row because the school text is empty.
		try {
			Vector colsV=new Vector(1,1);
			Vector blankTableV=new Vector(1,1);
			colsV = new Vector(1, 1);
			
			int selcolI = schheadersV.indexOf("SEL");
			for (int y = 0; y < schheadersV.size(); y++) {
				if (y != selcolI) {
					colsV.addElement("");
				} else {
					colsV.addElement(new Boolean(false));
				}
			}
			blankTableV.addElement(colsV);
			createscreensCourseTable(blankTableV);
	    } catch (Exception clearScnEx) {
	    	System.out.println("in 'createblankcoursetable', Exception clearScnEx is:  " + clearScnEx.toString());
	    }
	}
	
	//CREATE THE SCHOOL SELECTION TABLE
	
	void createscreensCourseTable(Vector tablesInfoV) {
		// Replaces the whole school table in the same way as the student table: new model, new
		// sorter, new JTable and new scroll pane inside crsTblPanel.
		try {
			try {
				crsTblPanel.remove(rightTableSP);
			} catch (Exception scrollRmEx) {}
			if (schselTbl != null) {
				schselTbl.removeAll();
			}
			crsTblPanel.revalidate();
			crsTblPanel.repaint();
			
			fastnextschloadCoursetblM = new schstunextschfastloadCourseTblModel(tablesInfoV, schheadersV, tablesInfoV.size(), schheadersV.size());

			schSelTblSorter = new TableSorter(fastnextschloadCoursetblM);
			// The flag is set on the school sorter before any table uses it.
			schSelTblSorter.sortFirstRowBool=false;
			
			schselTbl = new JTable(schSelTblSorter);

			schselTbl.getTableHeader().setReorderingAllowed(false);

			checkSchTableSorterCB.addChangeListener(new ChangeListener() {
													public void stateChanged(ChangeEvent e) {
													if (checkSchTableSorterCB.isSelected()) {
														schSelTblSorter.editing = true;
													}
												}
			});

			schSelTblSorter.addMouseListenerToHeaderInTable(schselTbl, checkSchTableSorterCB);
			schselTbl.getTableHeader().setReorderingAllowed(false);
			// Single selection is allowed so one school row can be highlighted at a time.
			schselTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			schselTbl.setCellSelectionEnabled(true);

			schselTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			rightTableSP = new JScrollPane(schselTbl, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			schselTbl.setPreferredScrollableViewportSize(new Dimension(350, 375));
			
			JTableHeader aHeader = schselTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);
			
			aHeader.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					schSelTblSorter.editing = false;
				}
			});
			
			// A click makes the clicked row the only checked school and clears the typed box, so
			// the table and the box never both supply a target. The row is then selected again so
			// it stays highlighted.
			schselTbl.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					try {
						int selectedRowI = schselTbl.getSelectedRow();
						if (selectedRowI > -1) {
							schnumT.setText("");
							for (int nrowI=0;nrowI<schselTbl.getModel().getRowCount();nrowI++) {
								if (nrowI!=selectedRowI) {
									schselTbl.getModel().setValueAt(new Boolean(false), nrowI, getSchoolTblColNumByHeadName("SEL"));
								} else {
									schselTbl.getModel().setValueAt(new Boolean(true), nrowI, getSchoolTblColNumByHeadName("SEL"));
								}
							}
							schselTbl.getSelectionModel().clearSelection();
							schselTbl.getSelectionModel().setSelectionInterval(selectedRowI, selectedRowI);
							schselTbl.repaint();
						}
					} catch (Exception valChEx) {
						System.out.println("in 'mouseListener' for schselTbl, Exception valChEx is:  " + valChEx.toString());
					}
				}
			});

			setcoursetblColumnSizesAndTips();
			crsTblPanel.add(rightTableSP);
			crsTblPanel.revalidate();
			crsTblPanel.repaint();
		} catch (Exception allEx) {
			System.out.println("in 'createscreensCourseTable', exception allEx is: " + allEx.toString());
			new showDialog(thisPane, "Unable to show the course selection table.", true);
		}
	}
	
	
	//COURSE TABLE MODEL - SCHSTUNEXTSCHFASTLOADCOURSETBLMODEL

	class schstunextschfastloadCourseTblModel extends AbstractTableModel {
		/**
		 * Same layout and rules as the student model, with SEL found through the school table's
		 * lookup.
		 */
		Vector obj = new Vector(1, 1), h = new Vector(1, 1);
		int numRowsI, numColsI;
		
		public schstunextschfastloadCourseTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}
		
		public boolean isCellEditable(int row, int col) {
			return false;
		}
		
		public int getRowCount() {
			return numRowsI;
		}
		
		public int getColumnCount() {
			return numColsI;
		}
		
		public Object getValueAt(int row, int col) {
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}
		
		public void setValueAt(Object tblObj, int myRowI, int myColI) {
			try {
				Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null) {
					tmpS = tmpObj.toString();
				} else {
					tmpS = "";
				}
				if (tmpS == null) {
					tmpS = "";
				}
				tmpS = tmpS.trim();
				// The same coercion as the student model: only the text "true" stores Boolean true
				// in SEL.
				if (myColI == getSchoolTblColNumByHeadName("SEL")) {
					if (!tmpS.equals("true")) {
						tmpS = "false";
					}
					if (tmpS.equals("false")) {
						tmpObj = new Boolean(false);
					} else {
						tmpObj = new Boolean(true);
					}
				} else {
					tmpObj = tmpS;
				}
				Vector tmpV = new Vector(1, 1);
				tmpV = (Vector) obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);
				try {
					fireTableCellUpdated(myRowI, myColI);
				} catch (Exception e) {
					System.out.println(e);
					System.out.println("TO TABLE:  Exception in 'setValueAt' of 'stNextSchoolFastLoader'. Unable to change table");
					return;
				}
			} catch (Exception setValueEx) {
				System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
			}
		}
		
		public Class getColumnClass(int col) {
			Class returnClass = String.class;
			if (col == getSchoolTblColNumByHeadName("SEL")) {
				returnClass = Boolean.class;
			}
			return returnClass;
		}
		
		public String getColumnName(int col) {
			String s = (String) h.get(col);
			if (s == null) {
				s = "";
			}
			s = s.trim();
			return s;
		}
	}

	//COURSE TABLE COLUMN SIZING ETC
	
	public void setcoursetblColumnSizesAndTips() {
		// SCH is given 180 px because its cells hold the number and the school name; any other
		// column gets 30 px.
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0, cellWidth = 0;
			int numCols = schselTbl.getModel().getColumnCount();
			schselTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			for (int ii = 0; ii < numCols; ii++) {
				column = schselTbl.getColumnModel().getColumn(ii);
				renderer = new DefaultTableCellRenderer();
				if (column != null) {
					if (column.getModelIndex() == getSchoolTblColNumByHeadName("SEL")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
					} else if (column.getModelIndex() == getSchoolTblColNumByHeadName("SCH")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(180);
						column.setWidth(180);
						renderer.setToolTipText("select school number to assign as 'next school'");
						column.setCellRenderer(renderer);
					} else {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
					}
				}
			}
		} catch (Exception e) {
			System.out.println("In 'setcoursetblColumnSizesAndTips' Exception e is:'" + e.toString());
			System.out.println("Table's columns will NOT be sized");
			return;
		}
	}

	//GET COLUMN NUMBER BY HEADER NAME
	
	int getSchoolTblColNumByHeadName(String headerS) {
		// Same search as getStuTblColNumByHeadName but over the school table; with the current
		// headers "SEL" is 0 and "SCH" is 1.
		try {
			if (headerS == null) {
				headerS = "";
			}
			headerS = headerS.trim();
			if (!headerS.equals("")) {
				try {
					if (schselTbl.getModel().getColumnCount() > 0) {
						for (int nextCol=0;nextCol<schselTbl.getModel().getColumnCount();nextCol++) {
							String nextHeaderS = schselTbl.getModel().getColumnName(nextCol);
							if (nextHeaderS == null) {
								nextHeaderS = "";
							}
							nextHeaderS = nextHeaderS.trim();
							if (nextHeaderS.equals(headerS)) {
								return nextCol;
							}
						}
						System.out.println("No matching column was found in method 'getSchoolTblColNumByHeadName' of 'stNextSchoolFastLoader', returning -1:");
						return -1;
					} else {
						return -1;
					}
				} catch (Exception ee1) {
					System.out.println("Unable to process the HeaderTable in method 'getSchoolTblColNumByHeadName' of 'stNextSchoolFastLoader', returning -1:\n exception is: \n" + ee1);
					return -1;
				}
			} else {
				return -1;
			}
		} catch (Exception ee) {
			System.out.println("Unable to get the column number in method 'getSchoolTblColNumByHeadName' of 'stNextSchoolFastLoader', returning -1:\n" + "exception is: \n" + ee.toString());
			return -1;
		}
	}

	//SHOW PROCESSING MSG WHILE THE STUDENTS ARE UPDATED
	
	void showProcessingMsg() {
	  	// Removes any earlier progress window, then shows a non-modal "Processing" dialog with a
	  	// label and a 0 to 500 progress bar near the bottom right. Closing that dialog calls
	  	// stopselection, which removes the progress objects and the thread field.
	  	try{	
	  		closeprogobjects();
			processDialog = null;
			processDialog = new JDialog(this, "Processing...please wait", false);
			processDialog.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent e) {System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");stopselection();}});
			Container tempCon = processDialog.getContentPane();
			tempCon.setLayout(new BorderLayout());
			JPanel mainPanel = new JPanel(new BorderLayout());
			tempCon.add(mainPanel, BorderLayout.CENTER);
			processPanel = new JPanel(new GridLayout(2, 1));
			processPanel2 = new JPanel(new GridLayout(1, 4));
			
		    pbar = new JProgressBar();
			pbar.setMinimum(0);
			pbar.setMaximum(500);
	
			processLabel = new JLabel();
			processLabel.setHorizontalTextPosition(JLabel.LEFT);
			processLabel.setHorizontalAlignment(JLabel.LEFT);
			processPanel2.add(processLabel);
			
			processPanel.add(processPanel2);
			processPanel.add(pbar);
			mainPanel.add(processPanel, BorderLayout.CENTER);
			processDialog.setResizable(false);
	
			// These local sizes shadow the fields; the dialog goes 600 px from the right edge and
			// 400 px from the bottom.
			int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			processDialog.setBounds(screenWidth - 600, screenHeight - 400, 400, 75);
			// The main frame's default close action is set to do nothing from here on; its
			// windowClosing listener from the constructor is still registered.
			this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			processDialog.setVisible(true);
	    
		}catch (Exception showprogress){
	    	System.out.println("in method showProcessingMsg, exception showprogressex is:  "+showprogress.toString());
	    }
	  }
	
	
	//TO KILL THREAD
	
	void stopselection() {
		// Removes the progress objects and clears the field holding the worker.
		try {
			closeprogobjects();
			upschnumThread = null;
		} catch (Exception threadStopEx) {
			System.out.println("in 'stopselection()', exception threadStopEx is:  "+threadStopEx.toString());
			System.out.println("possible that the thread is still active");
		}
	}//end of stopselection()
	
	
	//CLOSE PROGRESS OBJECTS
	
	void closeprogobjects() {
		// Hides and nulls each progress object only if it exists, so a second call finds nothing
		// left to do.
		try {
			if (processDialog != null) {
				processDialog.setVisible(false);
				processDialog.dispose();
				processDialog = null;
			} 
			
			if (processPanel != null) {
				processPanel.setVisible(false);
				processPanel = null;
			}
			
			if (processPanel2 != null) {
				processPanel2.setVisible(false);
				processPanel2 = null;
			}
			
			if (pbar != null) {
				pbar.setVisible(false); 
				pbar = null;
			}
			
			if (processLabel != null) {
				processLabel.setVisible(false); 
				processLabel = null;
			} 
		} catch (Exception closeprog) {
			System.out.println("exception closeprog is:  "+closeprog.toString());
		}
	}//end of closeprogobjects()
	
	
	
	//THREAD TO UPDATE THE SELECTED STUDENTS' NEXT SCHOOL
	
	private class updateSchNumThread extends Thread {
		/**
		 * Shows the progress label, then for each checked row with a SIDNO runs an UPDATE keyed by
		 * year, district, current school and SIDNO. It then writes the new value into NSCH and
		 * unchecks the row. The first failure shows a message and ends the loop; rows already
		 * updated stay updated. The final dialog reports how many UPDATEs ran.
		 */
		public void run(){
			try {
				showProcessingMsg();
				// Only the label is shown; the bar is hidden because the loop does not report
				// progress.
				pbar.setVisible(false);
				try {
					processLabel.setText("Updating the students, please wait...");
					processPanel2.repaint();
					// Painting through getGraphics draws the label right away from this worker
					// thread instead of waiting for a repaint.
					processPanel.paint(processPanel.getGraphics());
				} catch (Exception startcreateprogress) {
					System.out.println("exception startcreateprogress is:  "+startcreateprogress.toString());
					System.out.println("was trying to update the progress bar");
				}
				
				String upS = "update stu0001 set stnextschool=? where styear=? and stdistrict=? and stschool=? and stsidno=? ";
				// With an as-of date, students whose leave date is on or before it are not updated
				// even if they are checked.
				if (!userAsOfDateS.equals("")) {
					upS = upS + "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
				}
				int numstusupdatedI = 0;
				if (stusTbl.getModel().getRowCount() > 0) {
					int selcolI = -1, sidnocolI = -1, newschcolI= -1;
					selcolI = getStuTblColNumByHeadName("SEL");
					sidnocolI = getStuTblColNumByHeadName("SIDNO");
					newschcolI = getStuTblColNumByHeadName("NSCH");

					// Without SEL and SIDNO columns no row can be identified, so the loop is
					// skipped and a message shown; a missing NSCH only skips the cell refresh.
					if (selcolI > -1 && sidnocolI > -1) {
						for (int nstuI=0;nstuI<stusTbl.getModel().getRowCount();nstuI++) {
							try {
								String updateS = stusTbl.getModel().getValueAt(nstuI, selcolI).toString();
								if (updateS == null) {
									updateS = "";
								}
								updateS = updateS.trim();
									if (updateS.equals("true")) {
										String tsidnoS = stusTbl.getModel().getValueAt(nstuI, sidnocolI).toString();
										if (tsidnoS == null) {
											tsidnoS = "";
										}
										tsidnoS = tsidnoS.trim();
										if (!tsidnoS.equals("")) {
											PreparedStatement tPS = null;
											try {
												// newschS is passed through mutil.trimData with 6,
												// the width of the column created in createScreen;
												// the REMOVE text is left alone.
												if (!newschS.equals("REMOVE NEXT SCHOOL")) {
													newschS = mutil.trimData(newschS, 6);
												}
												tPS = tPS = dl.prepareStatement(upS, false);
												// Removal stores an empty string, not SQL null.
												if (newschS.equals("REMOVE NEXT SCHOOL")) {
													tPS.setString(1, "");
												} else {
													tPS.setString(1, newschS);	
												}
												// Parameters 2 to 4 use the current setup fields, so
												// a student checked under one school is updated only
												// while that school is still selected.
												tPS.setString(2, schoolYearS);
												tPS.setString(3, schoolDistrictS);
												tPS.setString(4, schoolNumberS);
												tPS.setString(5, tsidnoS);
												
												if (!userAsOfDateS.equals("")) {
													tPS.setString(6, userAsOfDateS);
												}
												tPS.executeUpdate();
												// Counts each UPDATE that ran without error, whether
												// or not it changed a row.
												numstusupdatedI++;
												try {
													if (newschcolI > -1) {
														if (!newschS.equals("REMOVE NEXT SCHOOL")) {
															stusTbl.getModel().setValueAt(newschS, nstuI, newschcolI);
														} else {
															stusTbl.getModel().setValueAt("", nstuI, newschcolI);
														}
													}
												} catch (Exception uptblWnewscherr) {
													System.out.println("exception 'uptblWnewscherr' is:  "+uptblWnewscherr.toString());
												}
												try {
													// Unchecking each updated row keeps a second ASSIGN
													// from touching it again unless it is checked again.
													stusTbl.getModel().setValueAt(new Boolean(false), nstuI, selcolI);
												} catch (Exception remtblselval) {
													System.out.println("exception 'remtblselval' is:  "+remtblselval.toString());
												}
											} catch (Exception upstuerr) {
												// Stops at the first failed student; the count so
												// far is still reported below.
												System.out.println("in thread to update the student records, exception 'upstuerr' is:  " + upstuerr.toString());
												new showDialog(thisPane, "Problem updating the selected students.\n\nStopping the update.\n\nERROR:\n\n" + upstuerr.toString(), true);
												break;
											}
										} 
									} 
							} catch (Exception procselstus) {
								System.out.println("in thread to update the student records, exception 'procselstus' is:  " + procselstus.toString());
								new showDialog(thisPane, "Problem building student list to update.\n\nStopping the update.\n\nERROR:\n\n" + procselstus.toString(), true);
								break;
							}
						}
					} else {
						new showDialog(thisPane, "Problem determining the table's 'element' order.\n\nStopping the update.\n", true);
					}
				} 

				// Progress is removed before the final message; the second call after the catch
				// then finds nothing to close.
				stopselection();
				repaint();

				new showDialog(thisPane, "Finished assigning the school number:\n\n" + numstusupdatedI + " students updated.\n", true);
			} catch (Exception createthefiles) {
				System.out.println("in updateSchNumThread, exception 'createthefiles' is:  " + createthefiles.toString());
				new showDialog(thisPane, "Problem found while running the request creation process.\n\nERROR:\n\n" + createthefiles.toString(), true);
			}
			
			stopselection();
			try {
				repaint();
			} catch (Exception repaintscrn) {}
		}
	}
	
	//ACTION FOR PRINTING DATA
	
	void printCurrentReport() {
		// Prints the student table through miscPrintFreeReport with a header of year, district,
		// padded school and grade range. Selected rows are passed when there are any. The
		// "Preparing" message is hidden on every path, including errors.
		DisplayMessage dm = new DisplayMessage("Preparing the document for printing, please wait...");
		try {
			
			String headerS = "Student Next School Report", subheaderS = "";
	
			int[] rowPrint = stusTbl.getSelectedRows();
			boolean row = true;
	    
			int lastCount = stusTbl.getSelectedRowCount();
			// With no selected rows, getSelectedRowCount is also 0, so the array stays empty and
			// the flag false is passed.
			if (rowPrint.length == 0) {
				for (int i = 0;i < lastCount;i++) {
					rowPrint[i]=i;
				}
				row = false;
			}
	
			String programS = "stNextSchoolFastLoader", prtschS = schoolNumberS;
			if (prtschS== null) {
				prtschS = "";
			}
			prtschS = prtschS.trim();
			int spclocI = -1;
			// The school is cut at the first space and padded like elsewhere: "45 x" becomes
			// "045".
			spclocI = prtschS.indexOf(" ", 0);
			if (spclocI > -1) {
				prtschS = prtschS.substring(0, spclocI);
			}
			if (!prtschS.equals("") && prtschS.length() < 3) {
				do {
					prtschS = "0" + prtschS;
				} while (prtschS.length() < 3);
			}
	
			String left1S = "Year: " + schoolYearS + "  Dist: " + schoolDistrictS + "  Sch: " + prtschS;
			String left2S = "Stu grades  " + stugdFromS + "  TO  " + stugdToS;
		
			String left3S = "";
	
			String right1S="";
			String right2S = "";
			
			String right3S = "";
	
			try {
				new miscPrintFreeReport(stusTbl, rowPrint, row, headerS, subheaderS, left2S, left3S, programS, left1S, right1S, right2S, right3S);
			} catch (Exception prtmainrpterr) {
				try {
					dm.setVisible(false);
					dm = null;
				} catch (Exception closedm) {}
				System.out.println("in method 'printCurrentReport()', exception prtmainrpterr is:  "+prtmainrpterr.toString());
				prtmainrpterr.printStackTrace();
				new showDialog(getContentPane(), "Problem with the printer driver in JPAMS.\n\nERROR:\n\n" + prtmainrpterr.toString(), true);
			}
		} catch (Exception printactionerr) {
			try {
				dm.setVisible(false);
				dm = null;
			} catch (Exception closedm) {}
			System.out.println("in method 'printCurrentReport()', exception printactionerr is:  "+printactionerr.toString());
			printactionerr.printStackTrace();
			new showDialog(getContentPane(), "Problem printing the results.\n\nERROR:\n\n" + printactionerr.toString(), true);
		}
		try {
			dm.setVisible(false);
			dm = null;
		} catch (Exception closedm) {}
	}

	//CLOSE ALL OBJECTS
	
	void closeall() {
		// Sets the screen, state and colour fields to null and the flags back to their starting
		// values, including criterrBool true. Every close path calls it just before disposing the
		// frame, since later use of these fields would fail.
		try {
			//OBJECTS
			schnumT = null;
			upschnumThread = null;
			processDialog = null;
			processPanel = null;
			processPanel2 = null;
			processLabel = null;
			pbar = null;
			schoolYearS = null;
			schoolDistrictS = null;
			schoolNumberS = null;
			schoolNameS = null;
			origSchoolS = null;
			PermitS = null;
			saveYrS = null;
			stugdFromS = null;
			stugdToS = null;
			userAsOfDateS = null;
			titleinfoS = null;
			newschS = null;
			stusTbl = null;
			schselTbl = null;
			stu0001readBool = false;
			debugBool = true;
			activeOnlyB = true;
			screenWidth = 0;
			screenHeight = 0;
			stugdFromCB = null;
			stugdToCB = null;
			activeCB = null;
			asOfDateT = null;
			toolTipManager = null;
			stuheadersV = null;
			schheadersV = null;
			fastnextschloadStutblM = null;
			fastnextschloadCoursetblM = null;
			stuTblFastSorter = null;
			schSelTblSorter = null;
			leftTableSP = null;
			rightTableSP = null;
			leftTablePanel = null;
			rightTablePanel = null;
			crsTblPanel  = null;
			crsTxtFPanel = null;
			splitPane = null;
			checkStuTableSorterCB = null;
			checkSchTableSorterCB = null;
			master = null;
			thisPane = null;
			//COLORS
			panelbg = null;
			yellowColor = null;
			greenColor = null;
			ltBlueC = null;
			mainscrnPanelInfoLabel = null;
			selallB = null;
			unselallB = null;
			setupB = null;
			helpB = null;
			termsB = null;
			quitB = null;
			assignB = null;
			printB = null;
			mainPanel = null;
			topPanel = null;
			botPanel = null;
			mainscrnsetupPanel = null;
			mainButtonPanel = null;
			criterrBool = true;
		} catch (Exception closeallerr) {
			System.out.println("in method 'closeall()', exception 'closeallerr' is:  "+closeallerr.toString());
		}
	}//end of closeall()

	//DEFINE VERSION
	String getVersion() {
		// Text added to the frame and setup dialog titles.
		return "v02.15.12.1 MLM";
	}
}// end of program
