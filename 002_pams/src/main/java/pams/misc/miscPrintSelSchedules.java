package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.sched.scShowHRoomTeaList;
import pams.sched.scStuSchedule;

import resource.ResourceManager;

/*
 * Screen that prints student schedules chosen by the user from a table.
 */
public class miscPrintSelSchedules extends JFrame {

	ResourceManager rm = new ResourceManager();
	miscPreferences mp = null;

	PCLDataLink dlink = null;

	boolean settingYrBool = false;
	String locknumS = "";
	String lockcomboS = "";
	String prtsidnoS = "";
	String counselorS = "";
	String advisorS = "";
	String hteainlistS = "";
	String selschoolnameS = "";
	String userselgdS = "";

	String schoolDistrictS = "";
	String origDistrictS = "";
	String origSchoolS = "";

	boolean usenotassignedBool = false;

	ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	scShowHRoomTeaList showlist;

	Font efont = new java.awt.Font("Times", 1, 12);

	JTable selhrteasTbl = new JTable();
	boolean showallhteasBool = true;
	Vector extraRowsV = new Vector(1,1);

	// Start info for rotation
	Vector unschV = new Vector(1,1);
	int rotatingRow = 0;
	int repeatCount = 0;
	int FinalRepeatCount = 0;
	int ComparedSpot = 0;
	int smallHeight = 0;
	boolean InsertingRotation = false;
	// End info for rotation

	JRadioButton lockerinfoCB = new JRadioButton("LOCKER INFO", false);

	Vector spedCodesV = new Vector(1,1);
	java.sql.ResultSet resoRS = null;
	java.sql.ResultSet crsRS = null;
	String studistS = "";
	String stuschoolS = "";
	boolean stcodemsgshowBool = false;

	String topinfoS = "Print Schedules By Selection";
	JLabel topinfoL = new JLabel(topinfoS);

	JDialog setupDial;

	JTable myTable = new JTable();
	JScrollPane myTblScroll = new JScrollPane();

	miscprintselSchedulesModel prtselTM;

	//now setup the table sorting
	TableSorter seltableSorter;

	private JCheckBox checkChangeTo = new JCheckBox();

	Vector myTblHeadersV;

	JPanel mainP = new JPanel(new BorderLayout());
	JPanel topP = new JPanel();
	JPanel midP = new JPanel(new GridLayout(1, 1));
	JPanel botP = new JPanel(new GridLayout(1, 1));

	JPanel buttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));

	ResultSet coursesRS = null;

	int lastpdI = 0;
	int lastprtLocI = 0;
	String lastdistS = "";
	String lastschS = "";

	String myuseYearS = "";
	// Setup info for if blank GD boxes should be used
	boolean useBlankGdB = false;
	public static boolean Transferred = false;
	public String myYearS = "";
	showDialog myDialog;

	boolean printSpecEdB = true;
	boolean printLeaveB = false;
	boolean printBlankB = false;
	boolean hroomorderB = false;

	JRadioButton SpecialEdCB = new JRadioButton("Special Ed Students");

	JRadioButton BlanksCB = new JRadioButton("Blank Student Schedules");

	JRadioButton LeaveCodesCB = new JRadioButton("Inactive Students");
	boolean stuRecBlank1B = false;
	boolean stuRecBlank2B = false;
	boolean stuRecBlank3B = false;
	boolean stuRecBlank4B = false;

	boolean willsBoolean = false;

	JRadioButton HomeroomCB = new JRadioButton("Homeroom Order", false);

	boolean printingRangeB = false;
	boolean showSingBool = true;

	private static boolean isContinued;

	private String backupPrint1;
	private String backupPrint2;
	private String backupPrint3;
	private String backupPrint4;

	int pageCount;

	private static final int INCH = 72;

	private Font Font16 = new Font("helvetica", Font.BOLD, 16);
	private Font Font10 = new Font("helvetica", Font.ITALIC, 10);
	private Font Font10B = new Font("helvetica", Font.BOLD, 10);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font8B = new Font("helvetica", Font.BOLD, 8);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	private Font Courier10 = new Font("Courier",Font.PLAIN, 10);
	private Font Courier10B = new Font("Courier", Font.BOLD, 10);

	private Master master;

	private Color panelbg= new Color(102, 153, 153);
	private Color lightBlueColor = new Color(204, 255, 255);
	public Color lightGreenColor = new Color(204, 255, 204);
	private Color yellowColor = new Color(250, 251, 206);

	private ResultSet StudentQuery = null;
	private ResultSet studentQuery = null;
	private ResultSet CentralQuery = null;
	private ResultSet myRSLoad = null;
	private ResultSet rs = null;

	private Thread t;
	private boolean printerBusy = false;
	private JDialog PrintingDialog = null;
	private JPanel PrintingPanel = new JPanel();
	private JLabel PrintingLabel = new JLabel();
	private PAMSButton cancelB;

	private JTextArea messageArea = new JTextArea("");
	private JTextField SSNT2 = new JTextField();
	private JTextField SSNT = new JTextField();
	private JComboBox districtCBox;
	private JComboBox schoolCBox;
	private JComboBox gradeCBox;
	private JComboBox yearCBox;
	private JComboBox semeCBox;
	private JComboBox clubCombo = new JComboBox();
	private JComboBox sportCombo = new JComboBox();

	public static JTable schedTable1, schedTable2, schedTable3, schedTable4;

	private JPanel TablePanel = new JPanel();

	private Vector schedRowDataV;
	private Vector schedRowV;

	private JDialog currentDialog = new JDialog();
	private JDialog indiPrintOptions = new JDialog();
	private JDialog rangePrintDialog = new JDialog();

	public static String schoolNumberS = "";

	private String print1;
	private String print2;
	private String print3;
	private String print4;
	private String StudentMessage = "";

	private String studentGrade = "";
	private String mainName = "";
	private String scheduleClassPeriod = "";
	private String studentHomeRoom = "";
	private String scheduleCourse = "";
	private String scheduleRoomNumber = "";
	private String scheduleTeacher = "";

	private String schedfieldValS = "";

	private String mainRoom = "";
	private String studentLimit = "";
	public static String mainSID = "";
	public static String mainGrade = "";
	public static String currentTitle = "";
	public static String mainSchool = "";
	private String SectionNumber = "";
	String useSemeS = "02";
	String mainSeme = "02";

	private int schedrowCnt;
	private int lastPeriod = 0;
	private int schedMaxRow = 0;
	private int schedMaxCol = 0;
	private int schedcolCnt;
	private int newSpot;

	private boolean isFromLoaded = false;
	private boolean clearingStus = false;
	private boolean Cancelled = false;
	private boolean Choice34 = true;

	private String printGrade = "";
	private String schoolYear = "";
	private manualReader createCombo = new manualReader();

	private boolean printMultiples = false;
	public static String layout = "p";

	private boolean FourByFour = true;

	private boolean hasKP = false;
	private String Permit = "RW";

	private String lognameS = "";
	private String thisSchool = "";

	// Constructor
	public miscPrintSelSchedules() {
		try {
			// If the connection cannot be opened the error is only printed and dlink stays null,
			// so later database calls depend on this succeeding.
			dlink = new PCLDataLink(PAMSFrame.getConnection());
		} catch (Exception setdl) {
			setdl.printStackTrace();
		}
	}

	// main Constructor
	public miscPrintSelSchedules(Master m) {
		master = m;
		try {
			dlink = new PCLDataLink(PAMSFrame.getConnection());
		} catch (Exception setdl) {
			setdl.printStackTrace();
		}
		doStartWithDialog(m);
	}

	private void doStartWithDialog(Master m) {

		// Closing the window runs the same cleanup as QUIT, including clearing
		// scStuSchedule.printsched, so another instance can be opened later.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				try {
					closeall();
					scStuSchedule.printsched = null;
					setVisible(false);
					dispose();
				} catch (Exception closescrnex) {
					System.out.println("exception closescrnex is:  " + closescrnex);
				}
			}
		});

		master = m;

		schoolNumberS = master.getSchool();
		schoolDistrictS = master.getDistrict();

		// When the pk flag is "Y", the permission check decides access and may replace the school,
		// district and login read from the master just above.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m, "Schedule", "Print Student Schedules By Selection");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			lognameS = thisAdd.login;
			// An "NA" permission shows the denial window and returns before any screen, preference
			// or year setup is done, so this frame is never filled or shown.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(new Color(102, 153, 153));
				JLabel WarningMessage = new JLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						// This dispose() belongs to the outer frame, not to messWindow, so closing
						// the warning disposes the never-shown frame and leaves the warning window
						// itself open.
						dispose();
					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				return;
			}
		} else {
			// Without the pk flag the user gets full read/write permission and the login name
			// stays empty.
			Permit = "RW";
		}

		// Null is turned into "" before trim() so it cannot throw; an empty district then falls
		// back to the master's value, which is cleaned the same way.
		if (schoolDistrictS == null) schoolDistrictS = "";
		schoolDistrictS = schoolDistrictS.trim();

		if (schoolDistrictS.equals("")) {

			schoolDistrictS = m.getDistrict();
			if (schoolDistrictS == null) schoolDistrictS = "";
			schoolDistrictS = schoolDistrictS.trim();

		}

		// The district as first resolved is kept so later changes to schoolDistrictS can be
		// compared with or reset to it.
		origDistrictS = schoolDistrictS;

		if (schoolNumberS == null) schoolNumberS = "";
		schoolNumberS = schoolNumberS.trim();

		if (schoolNumberS.equals("")) {

			schoolNumberS = m.getSchool();
			if (schoolNumberS == null) schoolNumberS = "";
			schoolNumberS = schoolNumberS.trim();

		}

		// Same as origDistrictS, for the school number.
		origSchoolS = schoolNumberS;

		if (lognameS == null) lognameS = "";
		lognameS = lognameS.trim();

		// Preferences are set up with the cleaned login, district and school, so this call must
		// stay after the null and trim handling above.
		initMiscPreferences(lognameS, schoolDistrictS, schoolNumberS, m);

		GetCurrYear gcy = null;
		// If the current year cannot be read the error is only logged; schoolYear stays "" and
		// setup goes on.
		try {
			gcy = new GetCurrYear();
			schoolYear = gcy.getDate();
		} catch (Exception getcurryrex) {
			System.out.println("exception getcurryrex is:  " + getcurryrex);
		}
		if (schoolYear == null) schoolYear = "";
		schoolYear = schoolYear.trim();

		// This screen always runs in range mode.
		printingRangeB = true;

		// The screen has to exist before getSetup() runs, since the setup dialog is shown over
		// this frame and fills its table.
		createScreen();

		getSetup();
	}

	void createScreen() {
		try {
			  // These are settings on the shared ToolTipManager, so the 2 s show, 15 s dismiss and
			  // 3 s reshow delays apply to every tooltip in the application, not just this frame.
			  toolTipManager.setInitialDelay(2000);
			  toolTipManager.setDismissDelay(15000);
			  toolTipManager.setReshowDelay(3000);

			miscButton myprintButton   = new miscButton("PRINT");
			myprintButton.setToolTipText("Click to print the schedules");

			miscButton cancelButton    = new miscButton("QUIT");
			cancelButton.setToolTipText("Quit this program");

			miscButton termsB =  new miscButton("TERMS");
			termsB.setToolTipText("Show the terms of use screen");

			miscButton helpB =  new miscButton("HELP");
			helpB.setToolTipText("Show help for this program");

			miscButton setupB = new miscButton("SETUP");
			setupB.setToolTipText("Show the setup screen");

			miscButton allButton = new miscButton("SEL ALL");
			allButton.setToolTipText("Automatically select all students to print");

			miscButton unselButton = new miscButton("UNSEL");
			unselButton.setToolTipText("Click to remove ALL selections (check marks) from the table");

			getContentPane().add(mainP);

			getContentPane().setBackground(panelbg);
			mainP.add(topP, BorderLayout.NORTH);
			mainP.add(midP, BorderLayout.CENTER);
			mainP.add(botP, BorderLayout.SOUTH);

			mainP.setBackground(panelbg);
			topP.setBackground(panelbg);
			midP.setBackground(panelbg);
			botP.setBackground(panelbg);
			buttonP.setBackground(panelbg);

			topinfoL.setForeground(Color.black);
			topP.add(topinfoL);

			// The header order sets the column indexes: SEL must stay at 0 because the select,
			// unselect and print handlers read and write column 0.
			myTblHeadersV = new Vector(5, 1);
			myTblHeadersV.add("SEL");
			myTblHeadersV.add("STUDENT NAME");
			myTblHeadersV.add("SIDNO");
			myTblHeadersV.add("GD");
			myTblHeadersV.add("HOMEROOM");
			myTblHeadersV.add("DIST");
			myTblHeadersV.add("SCH");
			myTblHeadersV.add("LOCKER NO");
			myTblHeadersV.add("LOCKER COMBINATION");

			myTblHeadersV.add("COUNSELOR");
			myTblHeadersV.add("ADVISOR");

			myTblScroll.getViewport().add(myTable, null);
			midP.add(myTblScroll, null);

			buttonP.add(new JLabel(""), null);
			buttonP.add(allButton, null);
			buttonP.add(unselButton, null);
			buttonP.add(myprintButton, null);
			buttonP.add(setupB, null);
			buttonP.add(cancelButton, null);
			buttonP.add(termsB, null);
			buttonP.add(helpB, null);
			buttonP.add(new JLabel(""), null);

			botP.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botP.add(buttonP);

			// The blank table is built after the scroll pane is placed in midP, so it appears in
			// the view that was just added.
			createBlankTable();

			mainP.repaint();
			mainP.revalidate();
			repaint();

			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			// Full screen width, with 35 pixels taken off the height; for example a
			// 1080-pixel-high screen gives a 1045-pixel window.
			setSize(new Dimension(screenSize.width, screenSize.height - 35));

			setTitle("Student Range Print Setup  miscPrintSelSchedules.java " + getVersion());

			// The frame is shown before the listeners are attached, so a button pressed before
			// this method ends can do nothing.
			setVisible(true);

			allButton.addActionListener(

				new ActionListener() {
					public void actionPerformed(ActionEvent e) {

						try {

							if (myTable.getRowCount() > 0) {

								for (int ndxI=0; ndxI<myTable.getRowCount(); ndxI++) {

									// Writes through the model rather than the table, so row
									// indexes are model rows; with a sorter in front of the model
									// the visible order can differ, but every row is set, so the
									// result is the same.
									myTable.getModel().setValueAt(new Boolean(true), ndxI, 0);

								}

								myTable.repaint();
								myTable.revalidate();

							}

						} catch(Exception allEx) {

							myDialog = new showDialog(getContentPane(), "Unable to select the records.\n\nERROR:\n\n" + allEx, true);
							System.out.println("in 'allButton actionPerformed', Exception allEx is:  " + allEx);
							System.out.println("Unable to select all rows in the table");

						}

					}
				}

			);

			unselButton.addActionListener(

				new ActionListener() {
					public void actionPerformed(ActionEvent e) {

						try {

							if (myTable.getRowCount() > 0) {

								for (int ndxI=0; ndxI<myTable.getRowCount(); ndxI++) {

									// Same as SEL ALL but clears every flag; rows not shown by a
									// sorter are cleared too, because every model row is visited.
									myTable.getModel().setValueAt(new Boolean(false), ndxI, 0);

								}

								myTable.repaint();
								myTable.revalidate();

							}

						} catch(Exception deallEx) {

							myDialog = new showDialog(getContentPane(), "Unable to de-select the records.\n\nERROR:\n\n" + deallEx, true);
							System.out.println("in 'unselButton actionPerformed', Exception deallEx is:  " + deallEx);
							System.out.println("Unable to un-select all rows in the table");

						}

					}
				}

			);

			helpB.addActionListener(

				new ActionListener() {
					public void actionPerformed(ActionEvent e) {

						try {

							// If the help screen throws, the wait cursor is never reset because
							// the reset is inside the try.
							setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
							new ApplicationHelpScreen("help" + "miscPrintSelSchedules");
							setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));

						} catch(Exception helpEx) {

							myDialog = new showDialog(getContentPane(), "Unable to process the help system", true);
							System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
							System.out.println("Unable to show the help program");

						}

					}
				}

			);

			termsB.addActionListener(

				new ActionListener() {
					public void actionPerformed(ActionEvent e) {

						try {

							setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
							new miscDoTerms();
							setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));

						} catch(Exception termsEx) {

							myDialog = new showDialog(getContentPane(), "Unable to process the terms", true);
							System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
							System.out.println("Unable to run program 'miscDoTerms'");

						}

					}
				}

			);

			//Action listener calling printB_actionPerformed method
			myprintButton.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {

						if (myTable.getRowCount() > 0) {
							boolean stuselectedBool = false;
							for (int ndxI=0; ndxI<myTable.getRowCount(); ndxI++) {
								// Column 0 holds the selection flag; it is compared through
								// toString() so both a Boolean and a "true" string count as
								// selected, and the loop stops at the first checked row.
								String selS = (myTable.getModel().getValueAt(ndxI, 0)).toString();
								if (selS == null) selS = "";
								selS = selS.trim();
								if (selS.equals("true")) {
									stuselectedBool = true;
									break;
								}
							}
							// Printing starts only when at least one row is checked; an empty
							// table and a table with nothing checked both end with the same
							// message and nothing is printed.
							if (!stuselectedBool) {
								myDialog = new showDialog(getContentPane(), "No students were selected to print", true);
								return;
							}

							// The message text is read here, just before printing, so any edit
							// made after the screen opened is the one that goes on the schedules.
							StudentMessage = messageArea.getText();

							// Reached only when the table has rows and at least one of them is
							// checked.
							printB_actionPerformed();
						} else {
							myDialog = new showDialog(getContentPane(), "No students were selected to print", true);
						}
					}
				}
			);

			//Action listener for QUIT button
			cancelButton.addActionListener(
				new ActionListener() {
					//Close the program if this button is pressed
					public void actionPerformed(ActionEvent ae) {
						closeall();
						// scStuSchedule.printsched is cleared after closeall() and before dispose,
						// on both the QUIT and the window-close paths.
						scStuSchedule.printsched = null;
						try {
							setVisible(false);
							dispose();
						} catch (Exception canb) {
							return;
						}
					}
				}
			);

			setupB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						// SETUP runs the same setup as the end of start-up, so the selection can
						// be rebuilt without reopening the screen.
						getSetup();
					}
				}
			);

		} catch (Exception createscrnex) {
			System.out.println("in 'createScreen()', exception createscrnex is:  " + createscrnex);
			new showDialog(getContentPane(), "Unable to show the screen" + "\n\nERROR:\n\n" + createscrnex, true);
		}

	}

}
