/*
 * Builds a Swing screen for choosing students and printing their class schedules through a
 * compiled Jasper report. The Master constructor checks permissions and defaults, builds the main
 * frame, then opens the setup dialog, whose OK button stores the options and loads matching
 * students into a checkbox table. PRINT sends the checked rows, with locker, state id and team
 * data added, to the report viewer. A second path, getSched, orgSaves and the inner Document
 * printable, turns one student's four terms into fixed-width text in print1 to print4 and draws it
 * on a page. The setup combos, cached result sets and several static fields are state shared
 * across these methods.
 */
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
import javax.swing.DefaultComboBoxModel;
import javax.swing.border.TitledBorder;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import PamsCoreLib.sched.scPrintStuSelSchedulesRecords;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TimeZone;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.sched.scUtility;
import javax.swing.table.DefaultTableModel;
import java.awt.print.Printable;
import javax.swing.table.AbstractTableModel;
import java.awt.BasicStroke;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.text.BreakIterator;
import java.util.GregorianCalendar;
import java.util.Locale;
import PamsCoreLib.misc.manReader;
import PamsCoreLib.misc.miscReadStuRecord;
import java.awt.Rectangle;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;

/*
 * Screen that prints student schedules chosen by the user from a table.
 */
public class miscPrintSelSchedules extends JFrame {

	ResourceManager rm = new ResourceManager();
	miscPreferences mp = null;

	/**
	 * Opened by both constructors from the frame's shared connection. The student, sponsor,
	 * schedule, resource and course queries below go through it, while the Jasper report and the
	 * preference store are handed connections of their own.
	 */
	PCLDataLink dlink = null;

	/**
	 * Raised by the year combo's listener while it rebuilds both the district and the school
	 * lists. The district combo's listener, which those rebuilds can fire, checks it and skips its
	 * own school refresh, because the year listener refreshes the schools right afterwards anyway.
	 */
	boolean settingYrBool = false;
	/**
	 * Locker number and combination drawn by Document.print when the locker option is on;
	 * Document.print cuts them to 5 and 10 characters before drawing.
	 */
	String locknumS = "";
	String lockcomboS = "";
	/**
	 * Set in the print loop to each checked student's SIDNO in turn, so after the loop it holds
	 * the last one printed; Document.print shows it on the grade line of the header.
	 */
	String prtsidnoS = "";
	/**
	 * Counselor and advisor names for the Document.print header line. That method cuts each to 15
	 * characters and leaves a blank name off the line altogether.
	 */
	String counselorS = "";
	String advisorS = "";
	/**
	 * Comma-separated, single-quoted list of the homeroom teacher names ticked in the teacher
	 * list, for example 'A','B'. Built by the list's OK listener in showteaseltable and handed to
	 * the student query as homeroomList; blank means no teacher choice was made.
	 */
	String hteainlistS = "";
	/**
	 * School text and grade chosen at the last setup OK; getSetup puts them back into the new
	 * combos when the dialog is reopened, so the user sees the previous choice.
	 */
	String selschoolnameS = "";
	String userselgdS = "";

	/**
	 * District and school the screen started with. An origSchoolS of 700 lets getDists, getSchools
	 * and the two refresh methods offer every district and school; any other value narrows the
	 * lists to origDistrictS and origSchoolS alone.
	 */
	String schoolDistrictS = "";
	String origDistrictS = "";
	String origSchoolS = "";

	/**
	 * Set when the NOT ASSIGNED row is ticked in the homeroom teacher list; passed to the student
	 * query next to the teacher list, and cleared whenever the list is reopened by
	 * showteaseltable.
	 */
	boolean usenotassignedBool = false;

	ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	/**
	 * Homeroom teacher selection window opened by SEL HTEAS. Setup OK refuses to continue while it
	 * is showing, and closing or cancelling the setup dialog disposes it.
	 */
	scShowHRoomTeaList showlist;

	Font efont = new java.awt.Font("Times", java.awt.Font.BOLD, 12);

	JTable selhrteasTbl = new JTable();
	/**
	 * Set back to true when the teacher list fails to open, after the error message telling the
	 * user every teacher stays available.
	 */
	boolean showallhteasBool = true;
	/**
	 * Field copy of the extra-row list; getSched resets it for each term but fills a local list of
	 * the same name, declared inside that method.
	 */
	Vector extraRowsV = new Vector(1,1);

	// Start info for rotation
	Vector unschV = new Vector(1,1);
	/**
	 * Rotation counters reset by getSched for each term: rotatingRow to 7, FinalRepeatCount to 8
	 * and then raised once per extra same-period section, ComparedSpot to 0. smallHeight is set to
	 * 50 when term 3 or 4 returns no rows.
	 */
	int rotatingRow = 0;
	int repeatCount = 0;
	int FinalRepeatCount = 0;
	int ComparedSpot = 0;
	int smallHeight = 0;
	boolean InsertingRotation = false;
	// End info for rotation

	JRadioButton lockerinfoCB = new JRadioButton("LOCKER INFO", false);

	/**
	 * Special education codes read by getSpecCodes from the manual, each cut to its first word;
	 * handed to the student query together with skipSpedBool.
	 */
	Vector spedCodesV = new Vector(1,1);
	/**
	 * Result sets cached across calls: getresoinfo keeps the resource rows in resoRS and
	 * getstatecode keeps the course rows in crsRS, re-querying only when the cache is null or has
	 * no rows. getSetup clears both so a new setup reads fresh rows.
	 */
	java.sql.ResultSet resoRS = null;
	java.sql.ResultSet crsRS = null;
	/**
	 * District and school codes, the first word of the combo text, captured when PRINT is clicked;
	 * getSched and printdups use them for their schedule and resource lookups.
	 */
	String studistS = "";
	String stuschoolS = "";
	/**
	 * Lets getstatecode show its query-failure dialog once per setup rather than once per course
	 * looked up; getSetup resets it to false.
	 */
	boolean stcodemsgshowBool = false;

	/**
	 * Base title over the student table; setup OK appends the chosen year and grade to it before
	 * loading students.
	 */
	String topinfoS = "Print Schedules By Selection";
	JLabel topinfoL = new JLabel(topinfoS);

	/**
	 * Setup dialog, discarded and rebuilt from scratch on every getSetup call; getSchools also
	 * uses it as the parent of its error dialogs.
	 */
	JDialog setupDial;

	/**
	 * Replaced with a new JTable over a new model and sorter by every createScreensTable call, so
	 * listeners, selection mode and column sizes are attached to the new instance there.
	 */
	JTable myTable = new JTable();
	JScrollPane myTblScroll = new JScrollPane();

	/**
	 * Model under the sorter. The table itself is built on the TableSorter, so myTable.getModel()
	 * returns the sorter, not this model, and every row index used through the table is a sorter
	 * row.
	 */
	miscprintselSchedulesModel prtselTM;

	//now setup the table sorting
	TableSorter seltableSorter;

	/**
	 * Checkbox handed to the sorter's header listener; a ChangeListener added in
	 * createScreensTable sets the current sorter's editing flag whenever it becomes selected.
	 */
	private JCheckBox checkChangeTo = new JCheckBox();

	/**
	 * Column headers of the student table. Columns are found by these names through
	 * getColNumByHeadName, and each row returned by the student query must hold its cells in this
	 * order, with a Boolean in column 0 for the checkbox.
	 */
	Vector myTblHeadersV;

	/**
	 * Main frame layout: title band at the top, the student table in the centre cell, and the
	 * bevelled button band at the bottom.
	 */
	JPanel mainP = new JPanel(new BorderLayout());
	JPanel topP = new JPanel();
	JPanel midP = new JPanel(new GridLayout(1, 1));
	JPanel botP = new JPanel(new GridLayout(1, 1));

	JPanel buttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));

	/**
	 * Course rows cached by numperiods for the district and school held in lastdistS and lastschS;
	 * a call with a different pair triggers a new query.
	 */
	ResultSet coursesRS = null;

	/**
	 * Highest period label drawn by printdups in the current term; Document.print resets it per
	 * term and uses it to drop blank lines that repeat periods already printed. lastprtLocI is the
	 * y position printdups reached.
	 */
	int lastpdI = 0;
	int lastprtLocI = 0;
	String lastdistS = "";
	String lastschS = "";

	/**
	 * Year override set by LoadStudentDataSchool; getSched copies it into schoolYear when it is
	 * not blank, so the resource lookups use that year.
	 */
	String myuseYearS = "";
	// Setup info for if blank GD boxes should be used
	boolean useBlankGdB = false;
	public static boolean Transferred = false;
	public String myYearS = "";
	showDialog myDialog;

	/**
	 * Inclusion and ordering flags loaded from preferences by getOptions and applied to the setup
	 * buttons when the dialog is built; the buttons themselves, not these flags, are read when
	 * students are loaded and printed.
	 */
	boolean printSpecEdB = true;
	boolean printLeaveB = false;
	boolean printBlankB = false;
	boolean hroomorderB = false;

	/**
	 * These radio buttons are not placed in a ButtonGroup here, so each is set, read and saved on
	 * its own.
	 */
	JRadioButton SpecialEdCB = new JRadioButton("Special Ed Students");

	JRadioButton BlanksCB = new JRadioButton("Blank Student Schedules");

	JRadioButton LeaveCodesCB = new JRadioButton("Inactive Students");
	/**
	 * Per-term flags set by getSched: true when the schedule query for that term failed or
	 * returned no rows, false when rows were found.
	 */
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

	/**
	 * Seventy-two units make one inch in Java 2D printing coordinates.
	 */
	private static final int INCH = 72;

	/**
	 * Fonts for the Document page: the Courier fonts keep the fixed-width schedule columns
	 * aligned, the Helvetica sizes serve the name, header lines, term titles and footer.
	 */
	private Font Font16 = new Font("helvetica", Font.BOLD, 16);
	private Font Font10 = new Font("helvetica", Font.ITALIC, 10);
	private Font Font10B = new Font("helvetica", Font.BOLD, 10);
	private Font Font8 = new Font("helvetica", Font.PLAIN, 8);
	private Font Font8B = new Font("helvetica", Font.BOLD, 8);
	private Font Font6 = new Font("helvetica", Font.BOLD, 6);
	private Font Courier10 = new Font("Courier",Font.PLAIN, 10);
	private Font Courier10B = new Font("Courier", Font.BOLD, 10);

	/**
	 * Supplies the school, district, system year, state and login-key flag; getSched creates a new
	 * Master when this is null.
	 */
	private Master master;

	private Color panelbg= new Color(102, 153, 153);
	private Color lightBlueColor = new Color(204, 255, 255);
	public Color lightGreenColor = new Color(204, 255, 204);
	private Color yellowColor = new Color(250, 251, 206);

	/**
	 * Result sets closed by closeall. studentQuery and myRSLoad are filled by Query and QueryLoad,
	 * and rs is the cursor that getSched fills and getValue reads.
	 */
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

	/**
	 * Free-text message printed under every schedule; stored as the message preference by
	 * saveMessage and read again at print time for the report parameter.
	 */
	private JTextArea messageArea = new JTextArea("");
	private JTextField SSNT2 = new JTextField();
	private JTextField SSNT = new JTextField();
	/**
	 * Setup combos, recreated on every getSetup call; the load and print methods read whichever
	 * instances are current, so a reopened and cancelled setup still changes what PRINT reads.
	 */
	private JComboBox districtCBox;
	private JComboBox schoolCBox;
	private JComboBox gradeCBox;
	private JComboBox yearCBox;
	private JComboBox semeCBox;
	private JComboBox clubCombo = new JComboBox();
	private JComboBox sportCombo = new JComboBox();

	/**
	 * Static term tables filled by LoadStudentData and LoadStudentDataSchool, one per term, and
	 * read back cell by cell by orgSaves; being static, they are shared with other instances.
	 */
	public static JTable schedTable1, schedTable2, schedTable3, schedTable4;

	private JPanel TablePanel = new JPanel();

	/**
	 * Rows of the term table being built by getSched, each a Vector of cell strings in period
	 * order.
	 */
	private Vector schedRowDataV;
	private Vector schedRowV;

	private JDialog currentDialog = new JDialog();
	private JDialog indiPrintOptions = new JDialog();
	private JDialog rangePrintDialog = new JDialog();

	/**
	 * Static school number taken from Master, or from secadd on the login-key path; static, so
	 * every instance sees the last value written.
	 */
	public static String schoolNumberS = "";

	/**
	 * Fixed-width text of terms 1 to 4, copied from orgSaves' output by the loaders.
	 * Document.print consumes it line by line through extractSchedRecord, which shortens these
	 * fields as it reads them.
	 */
	private String print1;
	private String print2;
	private String print3;
	private String print4;
	/**
	 * Copy of the message area taken when PRINT is clicked, used by Document.print for the wrapped
	 * footer message.
	 */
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
	/**
	 * Static student fields: mainSID drives the getSched query, mainGrade seeds printGrade in
	 * getSetup, and Document.print pads or cuts mainSchool, mainName and mainGrade in place.
	 */
	public static String mainSID = "";
	public static String mainGrade = "";
	public static String currentTitle = "";
	public static String mainSchool = "";
	private String SectionNumber = "";
	/**
	 * Semester count as two-digit text, 02 or 04. mainSeme comes from the stored preference;
	 * useSemeS follows the semester combo and picks the grading periods for the blank-schedule
	 * test and the page layout.
	 */
	String useSemeS = "02";
	String mainSeme = "02";

	/**
	 * Row count of the term just built; getSched and orgSaves both overwrite it, and
	 * LoadStudentData reads it right after getSched to choose between the default table and the
	 * built rows.
	 */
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

	/**
	 * hasKP is true when Master's pk flag is Y; Permit then comes from secadd, and NA stops the
	 * screen from opening. Without the login key Permit stays RW.
	 */
	private boolean hasKP = false;
	private String Permit = "RW";

	private String lognameS = "";
	/**
	 * School name looked up from the sponsor table at print time; fills the SCHOOLNAME report
	 * column and the top-left corner of Document's header.
	 */
	private String thisSchool = "";

	// Constructor
	public miscPrintSelSchedules() {
		// Opens only the data link; no screen, preference store or setup dialog is built on this
		// path.
		try {
			dlink = new PCLDataLink(PAMSFrame.getConnection());
		} catch (Exception setdl) {
			setdl.printStackTrace();
		}
	}

	// main Constructor
	public miscPrintSelSchedules(Master m) {
		// Master is stored before anything else, then the data link is opened; doStartWithDialog
		// depends on both.
		master = m;
		try {
			dlink = new PCLDataLink(PAMSFrame.getConnection());
		} catch (Exception setdl) {
			setdl.printStackTrace();
		}
		doStartWithDialog(m);
	}

	/**
	 * Runs the permission check and settles the default district, school, login and year, then
	 * builds the screen and opens the setup dialog. It returns early, before the frame is built,
	 * when the login-key permission is NA.
	 */
	private void doStartWithDialog(Master m) {

		// Closing the frame clears fields and result sets through closeall and resets
		// scStuSchedule.printsched before hiding and disposing; errors are printed and otherwise
		// ignored.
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

		// Defaults from Master; the login-key branch below may replace them with the values secadd
		// returns.
		schoolNumberS = master.getSchool();
		schoolDistrictS = master.getDistrict();

		// Login-key path: secadd supplies the permission, school, district and login name for this
		// screen.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m, "Schedule", "Print Student Schedules By Selection");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			lognameS = thisAdd.login;
			// NA shows a standalone notice and returns, so createScreen and getSetup never run and
			// the frame itself is never shown.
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
						// WindowAdapter has no dispose method, so this call resolves to the
						// enclosing frame's dispose, not the notice window's.
						dispose();
					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				return;
			}
		} else {
			Permit = "RW";
		}

		// A blank district or school from secadd falls back to Master's value; the resulting pair
		// is remembered as the original district and school that limit the setup combo lists.
		if (schoolDistrictS == null) schoolDistrictS = "";
		schoolDistrictS = schoolDistrictS.trim();

		if (schoolDistrictS.equals("")) {

			schoolDistrictS = m.getDistrict();
			if (schoolDistrictS == null) schoolDistrictS = "";
			schoolDistrictS = schoolDistrictS.trim();

		}

		origDistrictS = schoolDistrictS;

		if (schoolNumberS == null) schoolNumberS = "";
		schoolNumberS = schoolNumberS.trim();

		if (schoolNumberS.equals("")) {

			schoolNumberS = m.getSchool();
			if (schoolNumberS == null) schoolNumberS = "";
			schoolNumberS = schoolNumberS.trim();

		}

		origSchoolS = schoolNumberS;

		if (lognameS == null) lognameS = "";
		lognameS = lognameS.trim();

		// Built here so getOptions and getMessage in getSetup find the preference store ready; the
		// login name is blank unless secadd supplied one.
		initMiscPreferences(lognameS, schoolDistrictS, schoolNumberS, m);

		// Current school year from GetCurrYear; getSetup falls back further when this comes back
		// blank.
		GetCurrYear gcy = null;
		try {
			gcy = new GetCurrYear();
			schoolYear = gcy.getDate();
		} catch (Exception getcurryrex) {
			System.out.println("exception getcurryrex is:  " + getcurryrex);
		}
		if (schoolYear == null) schoolYear = "";
		schoolYear = schoolYear.trim();

		printingRangeB = true;

		// createScreen shows the frame with a blank table, and getSetup then opens the setup
		// dialog on top of it.
		createScreen();

		getSetup();
	}

	/**
	 * Builds the main frame: title band, scrolling student table, and the button row with a
	 * listener for each button.
	 */
	void createScreen() {
		try {
			  // Tooltip timing in milliseconds: 2 seconds before showing, 15 seconds visible, 3
			  // seconds between reshows. ToolTipManager is a shared instance, so these delays
			  // apply to the whole application.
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

			// Eleven columns; SEL holds the checkbox state, while LOCKER NO and LOCKER COMBINATION
			// are later given zero width by setColumnSizesTips.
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

			// Places the initial empty table; createBlankTable below replaces both the table and
			// its scroll pane.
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

			// Gives the frame a single unchecked placeholder row until setup loads students.
			createBlankTable();

			mainP.repaint();
			mainP.revalidate();
			repaint();

			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			// Fills the screen width and the screen height less 35 pixels.
			setSize(new Dimension(screenSize.width, screenSize.height - 35));

			setTitle("Student Range Print Setup  miscPrintSelSchedules.java " + getVersion());

			setVisible(true);

			// SEL ALL writes true into column 0 of every row through the sorter; the model
			// converts the value to a Boolean before storing it.
			allButton.addActionListener(

				new ActionListener() {
					public void actionPerformed(ActionEvent e) {

						try {

							if (myTable.getRowCount() > 0) {

								for (int ndxI=0; ndxI<myTable.getRowCount(); ndxI++) {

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

			// UNSEL writes false into column 0 of every row, the same way.
			unselButton.addActionListener(

				new ActionListener() {
					public void actionPerformed(ActionEvent e) {

						try {

							if (myTable.getRowCount() > 0) {

								for (int ndxI=0; ndxI<myTable.getRowCount(); ndxI++) {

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

			// Opens the help screen for this program, with a busy cursor while it loads.
			helpB.addActionListener(

				new ActionListener() {
					public void actionPerformed(ActionEvent e) {

						try {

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

			// Opens the terms of use screen, with a busy cursor while it loads.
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

						// Refuses to print unless at least one row's SEL cell reads true. The
						// blank placeholder row is unchecked, so a table that was never loaded is
						// refused as well.
						if (myTable.getRowCount() > 0) {
							boolean stuselectedBool = false;
							for (int ndxI=0; ndxI<myTable.getRowCount(); ndxI++) {
								String selS = (myTable.getModel().getValueAt(ndxI, 0)).toString();
								if (selS == null) selS = "";
								selS = selS.trim();
								if (selS.equals("true")) {
									stuselectedBool = true;
									break;
								}
							}
							if (!stuselectedBool) {
								myDialog = new showDialog(getContentPane(), "No students were selected to print", true);
								return;
							}

							// The message is captured before printing so Document.print uses what
							// is currently typed in the setup box.
							StudentMessage = messageArea.getText();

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
						// QUIT clears state before disposing, the same as closing the window.
						closeall();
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

			// SETUP rebuilds and reopens the setup dialog from the current preferences.
			setupB.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent ae) {
						getSetup();
					}
				}
			);

		} catch (Exception createscrnex) {
			System.out.println("in 'createScreen()', exception createscrnex is:  " + createscrnex);
			new showDialog(getContentPane(), "Unable to show the screen" + "\n\nERROR:\n\n" + createscrnex, true);
		}

	}

    /**
     * Builds and shows the non-modal setup dialog. Options and special ed codes are read first
     * because the widgets are initialized from them; OK validates, stores the options and the
     * message, then loads students.
     */
    void getSetup() {
        // Dropping the cached lookups makes getresoinfo and getstatecode query again for the new
        // criteria.
        resoRS = null;
        crsRS = null;
        stcodemsgshowBool = false;

        getOptions();
        getSpecCodes();
        if (mainGrade == null) {
            mainGrade = "";
        }

        // On the first call setupDial is still null, and the resulting exception is swallowed.
        try {
            if (setupDial.isVisible()) {
                setupDial.setVisible(false);
            }
            setupDial = null;
        } catch (Exception closeoldsetup) {
        }

        // Created modal, then switched to non-modal so the teacher list and the main frame stay
        // usable while it is open.
        setupDial = new JDialog(this, "Print Selected Schedules Setup  " + getVersion(), true);
        // close any open hroom tea list window when the setup dialog is closed
        setupDial.addWindowListener(new WindowAdapter() {

            // Closing the setup window by its frame also closes an open teacher list; nothing is
            // saved on that path.
            public void windowClosing(WindowEvent we) {
                try {
                    if (showlist != null) {
                        if (showlist.isShowing()) {
                            showlist.setVisible(false);
                            showlist.dispose();
                            showlist = null;
                        }
                    }
                } catch (Exception closeopenhroomtealistwindow) {
                    System.out.println("in setupDial 'windowClosing event' in 'miscPrintSelSchedules.java'");
                    System.out.println("EXCEPTION closeopenhroomtealistwindow is:  " + closeopenhroomtealistwindow.toString());
                    closeopenhroomtealistwindow.printStackTrace();
                    showDialog diaginst = new showDialog(setupDial.getContentPane(),
                            "Problem closing an open homeroom teacher selection list.\n\n" + "ERROR:\n\n" + closeopenhroomtealistwindow.toString(), true);
                }
            }
        });

        setupDial.setModal(false);

        JLabel gradeLabel = new JLabel("   GRADE TO PRINT:");
        gradeLabel.setForeground(yellowColor);

        // printGrade takes the static student grade; getSched filters on it, not on the grade
        // combo.
        printGrade = mainGrade;

        int nxtIndexI = 0;
        String tdS = new String("");
        Vector tmpGdV = new Vector(1, 1);

        // Grade choices: ALL, -1, 00 and 01 to 12, fifteen entries, which the maximum row count
        // below shows without scrolling.
        tmpGdV.addElement(new String("ALL"));
        tmpGdV.addElement(new String("-1"));
        tmpGdV.addElement(new String("00"));
        tmpGdV.addElement(new String("01"));
        tmpGdV.addElement(new String("02"));
        tmpGdV.addElement(new String("03"));
        tmpGdV.addElement(new String("04"));
        tmpGdV.addElement(new String("05"));
        tmpGdV.addElement(new String("06"));
        tmpGdV.addElement(new String("07"));
        tmpGdV.addElement(new String("08"));
        tmpGdV.addElement(new String("09"));
        tmpGdV.addElement(new String("10"));
        tmpGdV.addElement(new String("11"));
        tmpGdV.addElement(new String("12"));

        gradeCBox = new JComboBox(tmpGdV);

        gradeCBox.setMaximumRowCount(15);

        tmpGdV = null;

        gradeCBox.setBackground(lightGreenColor);
        gradeCBox.setToolTipText("Select grade to print or ALL");
        gradeCBox.setPreferredSize(new Dimension(60, 25));

        // Restores the grade chosen at the last OK, or ALL on first use.
        try {
            if (!userselgdS.equals("")) {
                gradeCBox.setSelectedItem(userselgdS);
            } else {
                gradeCBox.setSelectedItem("ALL");
            }
        } catch (Exception setgdallex) {
            System.out.println("exception setgdallex is:  " + setgdallex);
        }

        JLabel yearLabel = new JLabel("YEAR:");
        yearLabel.setForeground(yellowColor);

        yearCBox = new JComboBox();
        yearCBox.setMaximumRowCount(9);
        yearCBox.setEditable(true);
        yearCBox.setToolTipText("Select year to print");
        yearCBox.setPreferredSize(new Dimension(60, 28));

        // Year fallback chain: the stored value, then GetCurrYear, then Master's system year, and
        // finally 0000.
        if (schoolYear == null) {
            schoolYear = "";
        }
        schoolYear = schoolYear.trim();
        if (schoolYear.equals("")) {
            GetCurrYear gcy = null;
            try {
                gcy = new GetCurrYear();
                schoolYear = gcy.getDate();
            } catch (Exception getcurryrex) {
                System.out.println("exception getcurryrex is:  " + getcurryrex);
            }
            if (schoolYear == null) {
                schoolYear = "";
            }
            schoolYear = schoolYear.trim();
            gcy = null;

            if (schoolYear.equals("")) {
                schoolYear = master.getSysYear();
            }
            if (schoolYear == null) {
                schoolYear = "";
            }
            schoolYear = schoolYear.trim();

        }

        if (schoolYear.equals("")) {
            schoolYear = "0000";
        }

        // schoolYear must be numeric here; new Integer throws NumberFormatException otherwise, and
        // no try in getSetup surrounds it.
        Integer YearInt = new Integer(schoolYear);
        // setup the school year based on the current school year(s)
        String initialYear = "20" + (schoolYear.substring(2, schoolYear.length()));
        Integer integer = YearInt;
        // The year list holds eight two-year codes around the current one. For schoolYear 2324:
        // initialYear 2024, range 2019 to 2026, first 2018, giving 1819, 1920 up to 2526, which
        // includes 2324. For 0000 the list runs 9495 to 0102.
        int getRange = (Integer.parseInt(initialYear));
        int earlyYear = getRange - 5;
        int lateYear = getRange + 2;
        int nextYear = getRange + 1;
        Integer LastYearInt = new Integer(earlyYear - 1);
        String firstYear = LastYearInt.toString();
        for (int i = earlyYear; i < lateYear + 1; i++) {
            YearInt = new Integer(i);
            String secondYear = YearInt.toString();
            yearCBox.addItem(firstYear.substring(firstYear.length() - 2, firstYear.length())
                    + secondYear.substring(secondYear.length() - 2, secondYear.length()));
            firstYear = secondYear;
        }

        yearCBox.setBackground(lightGreenColor);
        try {
            // The combo is editable, so setSelectedItem accepts schoolYear even when it is not
            // among the generated items.
            yearCBox.setSelectedItem(schoolYear);
        } catch (Exception setYrEx) {
        }

        JLabel fromDistrictL = new JLabel("  DISTRICT: ");
        fromDistrictL.setForeground(yellowColor);
        // getDists reads the year combo, so the year list must be filled first; likewise
        // getSchools below reads the district combo built here.
        districtCBox = new JComboBox(getDists());
        districtCBox.setEditable(true);
        districtCBox.setToolTipText("Select district to print");
        districtCBox.setBackground(lightGreenColor);
        districtCBox.setPreferredSize(new Dimension(60, 28));
        try {
            // Editable combo, so origDistrictS becomes the selection even when the query returned
            // no such district.
            districtCBox.setSelectedItem(origDistrictS);
        } catch (Exception seldefdist) {
            seldefdist.printStackTrace();
        }

        JLabel fromSchoolL = new JLabel("     SCHOOL: ");
        fromSchoolL.setForeground(yellowColor);
        schoolCBox = new JComboBox(getSchools());
        schoolCBox.setEditable(true);
        schoolCBox.setToolTipText("Select school to print");
        schoolCBox.setBackground(lightGreenColor);
        schoolCBox.setPreferredSize(new Dimension(200, 28));
        try {
            // Restores the school text chosen at the last OK; otherwise the first school returned
            // is selected.
            if (!selschoolnameS.equals("")) {
                schoolCBox.setSelectedItem(selschoolnameS);
            } else {
                schoolCBox.setSelectedIndex(0);
            }
        } catch (Exception selschnameerr) {
        }

        // Login-key users outside school 700 cannot change district or school.
        if (hasKP & (!schoolNumberS.equals("700"))) {
            districtCBox.setEnabled(false);
            schoolCBox.setEnabled(false);
        }

        // Listeners are added after the initial selections, so building the dialog does not
        // trigger a refresh.
        yearCBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                try {
                    // The flag keeps the district listener from refreshing schools while the
                    // district list is rebuilt; the school list is rebuilt right after anyway.
                    settingYrBool = true;
                    refreshdistcombos();
                    refreshschcombos();
                    settingYrBool = false;
                } catch (Exception reselcombos) {
                    reselcombos.printStackTrace();
                }
            }
        });

        districtCBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                try {
                    if (settingYrBool) {
                        return;
                    }
                    refreshschcombos();
                } catch (Exception reselcombos) {
                    reselcombos.printStackTrace();
                }
            }
        });

        JLabel semeLabel = new JLabel("       SEMESTERS:");
        semeLabel.setForeground(yellowColor);

        // Two or four semesters; the count decides which grading periods count in the
        // blank-schedule test and how many terms Document.print lays out.
        Vector semeV = new Vector(1, 1);
        semeV.addElement(new String("02"));
        semeV.addElement(new String("04"));

        semeCBox = new JComboBox(semeV);
        semeCBox.setToolTipText("Select number of semesters you have at your school");
        semeCBox.setBackground(lightGreenColor);
        semeCBox.setPreferredSize(new Dimension(60, 25));
        // Starts from the stored preference; the listener below keeps useSemeS in step with the
        // combo, falling back to 02 on a blank selection.
        useSemeS = mainSeme;
        try {
            semeCBox.setSelectedItem(useSemeS);
        } catch (Exception setSemeEx) {
        }

        semeCBox.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                String semeS = "02";
                useSemeS = "02";
                try {
                    semeS = (String) semeCBox.getSelectedItem();
                } catch (Exception selYrEx) {
                }
                if (semeS == null) {
                    semeS = "";
                }
                semeS = semeS.trim();
                if (!semeS.equals("")) {
                    useSemeS = semeS;
                }
            }
        });

        String hroomordertipS = "<html><body>Homeroom Order - <br><br>"
                + " Select this option if you want to change the<br>"
                + "default student listing from student name<br>"
                + "order, to homeroom teacher order.<br><br>"
                + "If you do not select this option, the students<br>"
                + "will be listed in student name order (default).<br>"
                + "</body></html>";
        HomeroomCB.setToolTipText(hroomordertipS);
        HomeroomCB.setForeground(yellowColor);
        HomeroomCB.setBackground(panelbg);
        // Initial state from the homeroomorder preference read by getOptions.
        HomeroomCB.setSelected(hroomorderB);

        String hroomseltipS = "<html><body>Select HRoom Teas - <br><br>"
                + " Click this button if you want to choose the<br>"
                + "homeroom teachers to print.<br><br>"
                + "If you do not click this button, all homeroom<br>"
                + "teachers will be defaulted to print (based on<br>"
                + "the students selected), and will be displayed<br>"
                + "in the student selection list.<br>"
                + "</body></html>";

        // Opens the homeroom teacher list for the current criteria; if that fails an error is
        // shown and every teacher stays available.
        miscButton hroomteaselB = new miscButton("SEL HTEAS");
        hroomteaselB.setToolTipText(hroomseltipS);
        hroomteaselB.setPreferredSize(new Dimension(100, 25));
        hroomteaselB.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                try {
                    showteaseltable(setupDial.getContentPane());
                } catch (Exception teaselactionerr) {
                    System.out.println("exception teaselactionerr is:  " + teaselactionerr.toString());
                    teaselactionerr.printStackTrace();
                    // ** display message on setup screen indicating an error **
                    showDialog diaginst = new showDialog(setupDial.getContentPane(), "Problem showing the homeroom teacher\n"
                            + "selection list.\n\nAll teachers will be available in the list.\n\n"
                            + "ERROR:\n\n" + teaselactionerr.toString(), true);
                    showallhteasBool = true;
                }
            }
        });

        JLabel includeL = new JLabel("INCLUDE: ");
        JLabel inclstudentsL = new JLabel("SPECIAL EDUCATION STUDENTS");
        JLabel leavecdstulabL = new JLabel("STUDENTS WITH LEAVE CODES");
        JLabel blankstulabL = new JLabel("BLANK STUDENT SCHEDULES");

        SpecialEdCB.setBackground(panelbg);
        SpecialEdCB.setForeground(yellowColor);
        try {
            // Radio states come from the preferences read by getOptions; the stored values are
            // written back only on OK.
            SpecialEdCB.setSelected(printSpecEdB);
        } catch (Exception specEx) {
        }
        SpecialEdCB.setToolTipText("Check to include special ed students");

        BlanksCB.setBackground(panelbg);
        BlanksCB.setForeground(yellowColor);
        try {
            BlanksCB.setSelected(printBlankB);
        } catch (Exception blankEx) {
        }
        BlanksCB.setToolTipText("Check to include students with no schedule");

        LeaveCodesCB.setBackground(panelbg);
        LeaveCodesCB.setForeground(yellowColor);
        try {
            LeaveCodesCB.setSelected(printLeaveB);
        } catch (Exception lcodeEx) {
        }
        LeaveCodesCB.setToolTipText("Check to include students with leave codes");

        miscButton okButton = new miscButton("OK");
        okButton.setToolTipText("Click to continue to the student selection screen");
        miscButton cancelButton = new miscButton("Cancel");
        cancelButton.setToolTipText("Cancel this setup screen");

        willsBoolean = true;
        // Cancel disposes the dialog and any open teacher list without saving; the student table
        // stays as it was.
        cancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                try {
                    if (showlist != null) {
                        if (showlist.isShowing()) {
                            showlist.setVisible(false);
                            showlist.dispose();
                            showlist = null;
                        }
                    }
                } catch (Exception closeopenhroomtealist) {
                    System.out.println("in cancelButton action in 'miscPrintSelSchedules.java'");
                    System.out.println("EXCEPTION closeopenhroomtealist is:  " + closeopenhroomtealist.toString());
                    closeopenhroomtealist.printStackTrace();
                    // ** display message on setup screen indicating an error **
                    showDialog diaginst = new showDialog(setupDial.getContentPane(),
                            "Problem closing an open homeroom teacher selection list.\n\n" + "ERROR:\n\n" + closeopenhroomtealist.toString(), true);
                }
                setupDial.dispose();
            }
        });

        okButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                try {
                    // The teacher list must be closed first, because its OK listener writes the
                    // teacher list that the student query reads.
                    if (showlist != null) {
                        if (showlist.isShowing()) {
                            showDialog diaginst = new showDialog(setupDial.getContentPane(),
                                    "The teacher selection list is still active.\n\n"
                                    + "Please make your selection(s), or close this\nscreen.\n", true);
                            showlist.toFront();
                            return;
                        }
                    }
                } catch (Exception checkopenhroomtealist) {
                    System.out.println("in okButton action in 'miscPrintSelSchedules.java'");
                    System.out.println("EXCEPTION checkopenhroomtealist is:  " + checkopenhroomtealist.toString());
                    checkopenhroomtealist.printStackTrace();
                    // ** display message on setup screen indicating an error **
                    showDialog diaginst = new showDialog(setupDial.getContentPane(),
                            "Problem testing for an open homeroom teacher selection list.\n\n" + "ERROR:\n\n" + checkopenhroomtealist.toString(), true);
                }

                String fdistS = "";
                String fschS = "";
                String useryrS = "";
                String usersemeS = "";
                String usergdS = "";

                try {
                    // A null selection throws here and leaves the later values blank; the blank
                    // check below then rejects the input.
                    fdistS = districtCBox.getSelectedItem().toString();
                    fschS = schoolCBox.getSelectedItem().toString();
                    useryrS = yearCBox.getSelectedItem().toString();
                    usersemeS = semeCBox.getSelectedItem().toString();
                    usergdS = gradeCBox.getSelectedItem().toString();
                } catch (Exception validinputex) {
                    System.out.println("exception validinputex is:  " + validinputex);
                }
                if (fdistS == null) {
                    fdistS = "";
                }
                fdistS = fdistS.trim();
                if (fschS == null) {
                    fschS = "";
                }
                fschS = fschS.trim();

                // Remembered before validation, so even a rejected attempt changes what the next
                // setup shows.
                selschoolnameS = fschS;

                if (useryrS == null) {
                    useryrS = "";
                }
                useryrS = useryrS.trim();
                if (usersemeS == null) {
                    usersemeS = "";
                }
                usersemeS = usersemeS.trim();
                if (usergdS == null) {
                    usergdS = "";
                }
                usergdS = usergdS.trim();
                userselgdS = usergdS;

                // All five values are required; a blank one leaves the dialog open with a message.
                if (fdistS.equals("") || fschS.equals("") || useryrS.equals("")
                        || usersemeS.equals("") || usergdS.equals("")) {
                    showDialog diaginst = new showDialog(setupDial.getContentPane(),
                            "You must enter a value for the district range, school range,\nyear, number of semesters, and the grade\n\n", true);
                } else {
                    // Options and message are saved before loading, so a failed load still keeps
                    // them for next time.
                    setOptions();

                    saveMessage();

                    String tmsgS = topinfoS + " For Year: " + useryrS + " And Grade: " + usergdS;
                    topinfoL.setText(tmsgS);

                    // The dialog is disposed first; getStudentsFillTable still reads its combos,
                    // which keep their selections after disposal.
                    setupDial.dispose();
                    getStudentsFillTable();

                    repaint();
                    getContentPane().repaint();
                    mainP.repaint();
                    mainP.revalidate();
                    topP.repaint();
                    topP.revalidate();
                    midP.repaint();
                    midP.revalidate();
                    botP.repaint();
                    botP.revalidate();

                    buttonP.repaint();
                    buttonP.revalidate();
                }
            }
        });

        // Fills the message area from the stored message each time setup opens, replacing any
        // unsaved text.
        getMessage();
        messageArea.setWrapStyleWord(true);
        messageArea.setLineWrap(true);
        messageArea.setBackground(yellowColor);
        messageArea.setRows(6);
        // The preferred size fixes the visible box at 500 by 100 pixels alongside the six-row
        // setting.
        messageArea.setPreferredSize(new Dimension(500, 100));

        // setup  the window display  panels
        JPanel setupmainP = new JPanel(new FlowLayout());
        // Five bordered bands stacked in a flow layout: criteria, semesters and grade, homeroom
        // and locker options, inclusions, message; then OK and Cancel.
        setupDial.getContentPane().add(setupmainP);

        JPanel top1P = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel top2P = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel top3P = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel top4P = new JPanel(new BorderLayout());  // inclusions
        JPanel inclradiosP = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel inclclubsportP = new JPanel(new GridLayout(2, 1));
        JPanel inclclubP = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JPanel inclsportP = new JPanel(new FlowLayout(FlowLayout.LEFT));

        JPanel top5P = new JPanel(new FlowLayout(FlowLayout.LEFT));

        top1P.setPreferredSize(new Dimension(550, 60));
        top2P.setPreferredSize(new Dimension(550, 40));
        top3P.setPreferredSize(new Dimension(550, 60));
        top4P.setPreferredSize(new Dimension(550, 150));
        top5P.setPreferredSize(new Dimension(550, 140));

        top1P.setBackground(panelbg);
        top2P.setBackground(panelbg);
        top3P.setBackground(panelbg);
        top4P.setBackground(panelbg);
        top5P.setBackground(panelbg);

        inclradiosP.setBackground(panelbg);
        inclclubsportP.setBackground(panelbg);
        inclclubP.setBackground(panelbg);
        inclsportP.setBackground(panelbg);

        setupmainP.add(top1P);
        setupmainP.add(top2P);
        setupmainP.add(top3P);
        setupmainP.add(top4P);
        setupmainP.add(top5P);

        top1P.setBorder(new TitledBorder(null, "SELECT SCHEDULE PRINTING CRITERIA", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, lightBlueColor));
        top1P.add(yearLabel);
        top1P.add(yearCBox);
        top1P.add(fromDistrictL);
        top1P.add(districtCBox);
        top1P.add(fromSchoolL);
        top1P.add(schoolCBox);

        top2P.setBorder(new TitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, lightBlueColor));
        top2P.add(semeLabel);
        top2P.add(semeCBox);
        top2P.add(gradeLabel);
        top2P.add(gradeCBox);

        top3P.setBorder(new TitledBorder(null, "Select Homeroom For Homeroom Order (default order is teacher order) / Print Locker Option", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, lightBlueColor));
        top3P.add(HomeroomCB);
        top3P.add(hroomteaselB);
        lockerinfoCB.setToolTipText("Select to print locker number and combination");
        lockerinfoCB.setBackground(panelbg);
        lockerinfoCB.setForeground(yellowColor);
        top3P.add(lockerinfoCB);

        top4P.setBorder(new TitledBorder(null, "Select Students To Include", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, lightBlueColor));

        clubCombo.setToolTipText("Select 'ALL' or a specific club to report");
        sportCombo.setToolTipText("Select 'ALL' or a specific sport to report");

        // Clubs and sports come from the manual text with ALL first and a blank second; the custom
        // UI opens a popup wider than the combo.
        clubCombo.setModel(new DefaultComboBoxModel(getstuInfoVector("clubs")));
        clubCombo.setUI(new miscPrtSelSchedsSteppedComboBoxUI(250));

        sportCombo.setModel(new DefaultComboBoxModel(getstuInfoVector("sports")));
        sportCombo.setUI(new miscPrtSelSchedsSteppedComboBoxUI(150));
        inclradiosP.add(SpecialEdCB);
        inclradiosP.add(LeaveCodesCB);
        inclradiosP.add(BlanksCB);

        JLabel clubLabel = new JLabel("Clubs:  ");
        JLabel sportLabel = new JLabel("Sports: ");
        clubLabel.setForeground(yellowColor);
        sportLabel.setForeground(yellowColor);
        inclclubP.add(clubLabel);
        inclclubP.add(clubCombo);
        inclsportP.add(sportLabel);
        inclsportP.add(sportCombo);
        inclclubsportP.add(inclclubP);
        inclclubsportP.add(inclsportP);

        top4P.add(inclradiosP, BorderLayout.NORTH);
        top4P.add(inclclubsportP, BorderLayout.CENTER);

        top5P.setBorder(new TitledBorder(null, "Enter A Message For All Schedules or Leave Blank - Enter up to 6 lines.", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, efont, lightBlueColor));
        top5P.add(messageArea);

        JPanel selbuttonP = new JPanel(new GridLayout(1, 2));
        selbuttonP.setBackground(panelbg);
        selbuttonP.add(okButton);
        selbuttonP.add(cancelButton);
        setupmainP.add(selbuttonP);

        setupmainP.setBackground(panelbg);
        setupDial.getContentPane().setBackground(panelbg);

        // Sized 560 by 550 and placed against the right edge, 30 pixels above the bottom; on a
        // 1920 by 1080 screen that is x 1360, y 500. Positions below 2 are raised to 2.
        setupDial.setSize(new Dimension(560, 550));
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int xposI = screenSize.width - setupDial.getWidth();
        int yposI = screenSize.height - setupDial.getHeight() - 30;
        // keep the dialog on screen
        if (xposI < 2) {
            xposI = 2;
        }
        if (yposI < 2) {
            yposI = 2;
        }

        setupDial.setLocation(xposI, yposI);
        setupDial.setVisible(true);

    }

    /**
     * Shows a one-row placeholder table: false in SEL and blanks elsewhere, one cell per header.
     */
    void createBlankTable() {
        try {
            Vector colsV = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);
            colsV = new Vector(1, 1);

            // ONE EMPTY ROW: UNCHECKED SELECTION BOX FOLLOWED BY BLANK CELLS
            for (int y = 0; y < myTblHeadersV.size(); y++) {
                if (y != 0) {
                    colsV.addElement("");
                } else {
                    colsV.addElement(new Boolean(false));
                }
            }
            blankTableV.addElement(colsV);
            createScreensTable(blankTableV);
        } catch (Exception clearScnEx) {
            System.out.println("in 'createBlankTable', Exception clearScnEx is:  " 
		+ clearScnEx);
        }
    }

    /**
     * Replaces the student table with a new model, sorter and JTable over tablesInfoV, whose
     * elements are row Vectors in header order.
     */
    void createScreensTable(Vector tablesInfoV) {
        try {
            try {
                // The old scroll pane is removed before the new one is added to the single-cell
                // grid.
                midP.remove(myTblScroll);
            } catch (Exception scrollRmEx) {
            }
            myTable.removeAll();
            midP.revalidate();
            midP.repaint();

            //create a new table model and populate the table
            prtselTM = new miscprintselSchedulesModel(tablesInfoV,
                    myTblHeadersV, tablesInfoV.size(), myTblHeadersV.size());

            // The sorter wraps the model and becomes the table's model.
            seltableSorter = new TableSorter(prtselTM);

            myTable = new JTable(seltableSorter);

            
            // Each call adds another listener to the same checkbox; selecting it sets the editing
            // flag of whichever sorter is current.
            checkChangeTo.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (checkChangeTo.isSelected()) {
                        seltableSorter.editing = true;
                    }
                }
            });
            

            //establish the listener for the table
            seltableSorter.addMouseListenerToHeaderInTable(myTable, checkChangeTo);

            // NO REORDERING ALLOWED
            myTable.getTableHeader().setReorderingAllowed(false);

            // Single interval selection; the mouse listener below treats a press as a toggle of
            // the SEL cell rather than a selection.
            myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

            myTable.getColumnModel();

            myTable.getSelectionModel();
            myTable.getSelectionModel();
            // TURN OFF AUTO-RESIZING
            myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            // Scrollbars appear as needed, since auto-resize is off and columns keep their set
            // widths.
            myTblScroll = new JScrollPane(myTable,
		javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
		javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED  );

            myTable.setPreferredScrollableViewportSize(new Dimension(363, 300));

            JTableHeader aHeader = myTable.getTableHeader();
            aHeader.setReorderingAllowed(false);
            
            // Pressing the header clears the sorter's editing flag; it is set again at the end of
            // this method.
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    seltableSorter.editing = false;
                }
            });

            // Each press on a row flips its SEL value: false becomes true and anything else
            // becomes false. The row index comes from the selection and is written through the
            // sorter.
            myTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try 
                    {
                        int selectedRowI = myTable.getSelectedRow();
                        myTable.getSelectedColumn();

                        // if something was selected
                        if (selectedRowI > -1) 
                        {
                            try 
                            {
                                myTable.setRowSelectionInterval(selectedRowI,selectedRowI);
                            }
                            catch (Exception selrowEx) {
                            }

                            Object tmpObj = null;
                            tmpObj = myTable.getModel().getValueAt(selectedRowI,0);
                            String tmpS = "";

                            if (tmpObj != null)
                            {
                                tmpS = tmpObj.toString();
                                // toggle the selection column
                                if (tmpS.trim().equals("false"))
                                {
                                    myTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);
                                }
                                else 
                                {
                                    myTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);
                                }
                                // Clearing the selection leaves no highlighted row after the
                                // toggle.
                                myTable.getSelectionModel().clearSelection();
                            }
                            else 
                            {
                                System.out.println("tmpObj was null when selected in myTable mouse listener");
                            }
                        }
                    }
                    catch (Exception valChEx)
                    {
                        System.out.println("in 'valueChanged' for myTable, Exception valChEx is:  " 
			    + valChEx);
                        System.out.println("unable to toggle the tea sel column");
                    }

                } // end myTable mousePressed
            }); // end  myTable Mouse Listener

            // SET COLUMN SIZES AND TOOL TIPS
            setColumnSizesTips();


            // PUT THE TABLE IN THE CENTER OF THE FRAME
            midP.add(myTblScroll, "Center");
            // The editing flag is set on once the table is built.
            seltableSorter.editing = true;
            midP.revalidate();
            midP.repaint();
            midP.setVisible(true);
            myTblScroll.setVisible(true);
            myTable.setVisible(true);
        } catch (Exception allEx) {
            System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
            myDialog = new showDialog(getContentPane(), "Unable to show the class roster table", true);
        }
    }

    /**
     * Sets width limits and tooltips per column by header name. LOCKER NO and LOCKER COMBINATION
     * get zero width, hiding them while keeping their data; unknown headers get 30 pixels.
     */
    public void setColumnSizesTips() {
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = myTable.getModel().getColumnCount();

            // Auto-resize is off, so the preferred widths below are the widths shown.
            myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);

                DefaultTableCellRenderer renderer =
                        new DefaultTableCellRenderer();

                // A null column stops the sizing of the remaining columns.
                if (column == null) {
                    return;
                }

                // getColNumByHeadName returns a view index while this compares a model index;
                // header reordering is disabled, so the two agree.
                if (column.getModelIndex() == getColNumByHeadName("SEL")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                } else if (column.getModelIndex() == getColNumByHeadName("STUDENT NAME")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(500);
                    column.setPreferredWidth(300);
                    column.setWidth(300);
                    renderer.setToolTipText("Student Name");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("SIDNO")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(100);
                    column.setWidth(100);
                    renderer.setToolTipText("Student's Sidno");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("GD")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                    renderer.setToolTipText("Student's Grade");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() ==
                        getColNumByHeadName("HOMEROOM")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(500);
                    column.setPreferredWidth(225);
                    column.setWidth(225);
                    renderer.setToolTipText("Student's Homeroom Teacher");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("DIST")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(50);
                    column.setWidth(50);
                    renderer.setToolTipText("District number of student");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("SCH")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(50);
                    column.setWidth(50);
                    renderer.setToolTipText("School number of student");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("LOCKER NO")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(0);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                    renderer.setToolTipText("Locker number");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("LOCKER COMBINATION")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(0);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                    renderer.setToolTipText("Locker combination");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("COUNSELOR")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(200);
                    column.setPreferredWidth(80);
                    column.setWidth(80);
                    renderer.setToolTipText("student's assigned counselor");
                    column.setCellRenderer(renderer);
                } else if (column.getModelIndex() == getColNumByHeadName("ADVISOR")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(200);
                    column.setPreferredWidth(80);
                    column.setWidth(80);
                    renderer.setToolTipText("student's assigned advisor");
                    column.setCellRenderer(renderer);
                } else {
                    // UNEXPECTED COLUMNS
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                } 

            }
        } catch (Exception e) {
            System.out.println("In 'setColumnSizes' Exception e is:'" + e);
            System.out.println("Table's columns will NOT be sized");
        }
    }

    /**
     * Returns the view index of the first column whose trimmed header equals the trimmed name, or
     * -1 for a blank name, no match or an error.
     */
    int getColNumByHeadName(String headerS) {
        try {
            if (headerS == null) {
                headerS = "";
            }
            headerS = headerS.trim();
            if (headerS.equals("") == false) {
                try {
                    if (myTable.getColumnCount() <= 0) {
                        return -1;
                    } else {
                        for (int nextCol = 0; nextCol < myTable.getColumnCount();
                                nextCol++) {
                            String nextHeaderS = myTable.getColumnName(nextCol);
                            if (nextHeaderS == null) {
                                nextHeaderS = "";
                            }
                            nextHeaderS = nextHeaderS.trim();
                            if (nextHeaderS.equals(headerS)) {
                                return nextCol;
                            }
                        }     // end for (nextCol = 0; nextCol <
                        // myTable.getColumnCount(); nextCol++)
                        System.out.println("No matching column was found in " +
                                "method 'getColNumByHeadName' of " +
                                "'stMilitaryInfoReport', returning -1:");
                        return -1;
                    }    // end else
                }
                catch (Exception ee1) {
                    System.out.println("Unable to process the HeaderTable" +
                            " in method 'getColNumByHeadName' of " +
                            "'stMilitaryInfoReport', returning -1:\n "
                            + "exception is: \n" + ee1);
                    return -1;
                }
            } else {
                return -1;
            }
        } catch (Exception ee) {
            System.out.println("Unable to get the column number" +
                    " in method 'getColNumByHeadName' of " +
                    "'stMilitaryInfoReport', returning -1:\n "
                    + "exception is: \n" + ee);
            return -1;
        }
    }       // end getColNumByHeadName()

    /**
     * Loads six stored options. Missing values default to 02 semesters with special ed included,
     * and leave codes, blank schedules, homeroom order and locker info off. Each read is wrapped
     * on its own, so one failure leaves the others intact.
     */
    void getOptions() {
        String specEd = "";
        String lcode = "";
        String blank = "";

        try {
       
            // INITIALIZE THE PREFERENCES FILE
            initMiscPreferences(lognameS, schoolDistrictS, schoolNumberS, master); 
            // GET SEMESTER
            try {
                // A failed read keeps the earlier value, and the stack trace is printed only when
                // the store was never created.
                mainSeme = mp.getPreference("miscPrintSelSchedules", "semes");
            } 
            catch (Exception getpref) {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (mainSeme == null)
                mainSeme = "";
            mainSeme = mainSeme.trim();
            if (mainSeme.equals(""))
                mainSeme = "02";

            /////////////////////////////////////////////////////////
            // GET SPEC_ED preference from Options file into a String
            //////////////////////////////////////////////////////////////
            try {
                specEd = mp.getPreference("miscPrintSelSchedules", "speced");
            } 
            catch (Exception getpref) {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (specEd == null)
                specEd = "";
            specEd = specEd.trim();
            // A missing speced value counts as true, so special ed students are included by
            // default.
            if (specEd.equals(""))
                specEd = "true";
            if (specEd.equals("true")) {
                printSpecEdB = true;
            } 
            else {
                printSpecEdB = false;
            }

            ////////////////////////////
            // GET LEAVE CODES BOOLEAN
            ///////////////////////////////////
            try {
                lcode = mp.getPreference("miscPrintSelSchedules", "lcode");
            } 
            catch (Exception getpref) {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (lcode == null)
                lcode = "";
            lcode = lcode.trim();
            // Only the exact text true turns these options on; missing or other values mean off.
            if (lcode.equals("true")) {
                printLeaveB = true;
            } else {
                printLeaveB = false;
            }

            ////////////////////////////
            // GET PRINT BLANK BOOLEAN
            ///////////////////////////////////
            try {
                blank = mp.getPreference("miscPrintSelSchedules", "blankscheds");
            } 
            catch (Exception getpref) {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (blank == null)
                blank = "";
            blank = blank.trim();
            if (blank.equals("true")) {
                printBlankB = true;
            } else {
                printBlankB = false;
            }
            ////////////////////////////
            // GET HOMEROOM ORDER BOOLEAN
            ///////////////////////////////////
            String hroomorder = "";
            try {
                hroomorder = mp.getPreference("miscPrintSelSchedules", "homeroomorder");
            } 
            catch (Exception getpref) {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (hroomorder == null)
                hroomorder = "";
            hroomorder = hroomorder.trim();
            if (hroomorder.equals("true")) {
                hroomorderB = true;
            } 
            else {
                hroomorderB = false;
            }
            ////////////////////////////
            // GET LOCKER INFORMATION BOOLEAN
            ///////////////////////////////////
            String lockerinfo = "";
            try {
                lockerinfo = mp.getPreference("miscPrintSelSchedules", "lockerinfo");
            } 
            catch (Exception getpref) {
                if (mp == null)
                    getpref.printStackTrace();
            }
            if (lockerinfo == null)
                lockerinfo = "";
            lockerinfo = lockerinfo.trim();
            if (lockerinfo.equals("true")) {
                lockerinfoCB.setSelected(true);
            } 
            else {
                lockerinfoCB.setSelected(false);
            }
        } catch (Exception myEx1) {
            // Any other failure reports a possible problem with the options file and restores the
            // defaults, leaving the locker option as it was.
            myEx1.printStackTrace();
            myDialog = new showDialog(getContentPane(),  "Unable to read in options" +
                    " in 'getOptions' of program 'miscPrintSelSchedules.java'"
                    + "\nPossible problem with the options file.");
            mainSeme = "02";
            printSpecEdB = true;
            printLeaveB = false;
            printBlankB = false;
            hroomorderB = false;
        }
    }

    /**
     * Writes the six options from the setup widgets under this screen's key, as true or false text
     * for the buttons and 02 or 04 for semesters.
     */
    void setOptions() {
        try {
            // INITIALIZE THE PREFERENCES FILE
            initMiscPreferences(lognameS, schoolDistrictS, schoolNumberS, master); 


            // SAVES CURRENTLY CHOSEN SEMESTER IN MEMORY INTO THE PREFERENCES FILE
            String mySemesS = (new String((String) semeCBox.getSelectedItem()));
            if (mySemesS == null) {
                mySemesS = "02";
            }
            mySemesS = mySemesS.trim();
            // STORE THE SEMESTER INTO THE PREFERENCES
            try {
                mp.setPreference("miscPrintSelSchedules", "semes", mySemesS);
            } catch (Exception setpref) {
                if (mp == null) {
                    setpref.printStackTrace();
                }
            }
            /////////////////////////////////////////////
            // STORE THE SPEC ED DATA INTO THE PREFERENCES
            //////////////////////////////////////////////////
            try {
                mp.setPreference("miscPrintSelSchedules", "speced", String.valueOf(SpecialEdCB.isSelected()));
            } catch (Exception setpref) {
                if (mp == null) {
                    setpref.printStackTrace();
                }
            }
            // STORE the leave codes  INTO THE PREFERENCES
            try {
                mp.setPreference("miscPrintSelSchedules", "lcode", String.valueOf(LeaveCodesCB.isSelected()));
            } catch (Exception setpref) {
                if (mp == null) {
                    setpref.printStackTrace();
                }
            }
            // STORE the print blanks  INTO THE PREFERENCES
            try {
                mp.setPreference("miscPrintSelSchedules", "blankscheds", String.valueOf(BlanksCB.isSelected()));
            } catch (Exception setpref) {
                if (mp == null) {
                    setpref.printStackTrace();
                }
            }
            // STORE THE homeroom order into the preferences
            try {
                mp.setPreference("miscPrintSelSchedules", "homeroomorder", String.valueOf(HomeroomCB.isSelected()));
            } catch (Exception setpref) {
                if (mp == null) {
                    setpref.printStackTrace();
                }
            }
            // STORE THE locker information into the preferences
            try {
                mp.setPreference("miscPrintSelSchedules", "lockerinfo", String.valueOf(lockerinfoCB.isSelected()));
            } catch (Exception setpref) {
                if (mp == null) {
                    setpref.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("IO Exception");
        }
    }

    /**
     * Loads the stored message, trimmed, into the message area; a missing value clears it.
     */
    void getMessage() {
        try {        
            // INITIALIZE THE PREFERENCES FILE
            initMiscPreferences(lognameS, schoolDistrictS, schoolNumberS, master); 
        
            // GET the message preference from Options file into a String
            String msgS = "";
            try {
                msgS = mp.getPreference("miscPrintSelSchedules", "message");
            } catch (Exception getmsg) {
                if (mp == null) {
                    getmsg.printStackTrace();
                }
            }
            if (msgS == null) {
                msgS = "";
            }
            msgS = msgS.trim();
            messageArea.setText(msgS);
        } catch (Exception e
		) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the message text untrimmed; a failure outside the write itself shows an error dialog.
     */
    void saveMessage() {
        try {
         
            // INITIALIZE THE PREFERENCES FILE
            initMiscPreferences(lognameS, schoolDistrictS, schoolNumberS, master); 

            // Get the message to store in the preferences
            String msgS = messageArea.getText();
            if (msgS == null) {
                msgS = "";
            }
            try {
                mp.setPreference("miscPrintSelSchedules", "message", msgS);
            } catch (Exception getmsg) {
                if (mp == null) {
                    getmsg.printStackTrace();
                }
            }
        } catch (Exception ioe) {
            ioe.printStackTrace();
            JOptionPane pane = new JOptionPane("Unable to save changes...Contact PAMS " + ioe);
            JDialog d = pane.createDialog(this, "IOError");
            d.setVisible(true);
        }
    }

    /**
     * Rebuilds spedCodesV from the manual's sped1 list, keeping each entry's first word; an empty
     * or unreadable list shows a warning and leaves spedCodesV empty.
     */
    void getSpecCodes() {
        try {
            // READ IN THE SPED CODES
            manualReader spedCodes = null;
            Vector newV = new Vector(1, 1);

            spedCodesV = new Vector(1, 1);

            // READ IN THE SPECIAL ED CODES FROM THE MANUAL
            try {
                spedCodes = new manualReader();
                newV = spedCodes.getVector("sped1");
            } // end try
            catch (Exception getSpedEx) {
                System.out.println("in 'getSpecCodes', exception getSpedEx is: " +
                        " " + getSpedEx);
                System.out.println("unable to read in in the sped" +
                        " codes from the manual");
                myDialog = new showDialog(getContentPane(),  "Unable to get sped" +
                        " codes from the manual,\nsped will be always be included"
                        + "\nuntil the manual is updated", true);
            }
            // A read failure both shows its own dialog and leaves newV empty, so this second
            // warning follows it.
            if (newV.size() < 1) {
                System.out.println("unable to read in in the sped" +
                        " codes from the manual, or they are not there");
                myDialog = new showDialog(getContentPane(),  "Unable to get sped" +
                        " codes from the manual,\nsped will be included", true);
            } else {
                String codeS = "";

                for (int nxt = 0; nxt < newV.size(); nxt++) {
                    codeS = (String) newV.elementAt(nxt);

                    if (codeS == null) {
                        codeS = "";
                    }
                    codeS = codeS.trim();

                    // KEEP ONLY THE CODE BEFORE THE FIRST SPACE
                    int spaceLocI = -1;
                    // An entry such as XX SOME TEXT yields XX; an entry without spaces is kept
                    // whole, and blank entries are dropped.
                    spaceLocI = codeS.indexOf(" ", 0);
                    if (spaceLocI > -1) {
                        codeS = codeS.substring(0, spaceLocI);
                    }

                    // IF THERE IS A CODE THEN ADD IT TO THE VECTOR
                    if (!codeS.equals("")) {
                        spedCodesV.addElement(codeS);
                    }
                } // end for (int nxt = 0; nxt < newV.size(); nxt++)
            }
        } catch (Exception getSpecAllCodesEx) {
            System.out.println("in getSpecCodes, exception getSpecAllCodesEx is: " +
                    " " + getSpecAllCodesEx);
            myDialog = new showDialog(getContentPane(),  "Unable to get spec codes" +
                    " from the manual" + "\n\nProblem:\n\n"
                    + getSpecAllCodesEx.getMessage());
        }
    }

	 //name of this school


    /*****************************************************************

    *  getStudentsFillTable - selects the students matching the chosen

    *  district, school, year, grades, club and sport and fills them

    *  into the screen's table

    *****************************************************************/

    void getStudentsFillTable() {

				// Loads students matching the setup criteria into the table; an empty result shows
				// a message and puts back the blank placeholder row.
				try {

														// The combo text starts with the code, so only the
														// part before the first space is sent: 123 SOME
														// SCHOOL becomes 123.
														String schoolFrom = schoolCBox.getSelectedItem().toString();
																int spclocI=-1;
																spclocI=schoolFrom.indexOf(" ",0);
																if (spclocI > -1 ){
																schoolFrom=schoolFrom.substring(0,spclocI); //has id's in front
																	schoolFrom=schoolFrom.trim();}

									String districtFrom = districtCBox.getSelectedItem().toString();
																	spclocI=-1;
																	spclocI=districtFrom.indexOf(" ",0);
																	if (spclocI > -1 ){
																	districtFrom=districtFrom.substring(0,spclocI); //has id's in front
																	districtFrom=districtFrom.trim();}


										String useryearS="";
										useryearS=yearCBox.getSelectedItem().toString();
										if  (useryearS == null){useryearS="";}
										useryearS=useryearS.trim();




    		// The wait message stays up until the query returns or fails.
    		DisplayMessage dm = new DisplayMessage("Selecting students, please wait...");
            dm.setVisible(true);

					Vector newV = new Vector(1,1);

					try {

							scPrintStuSelSchedulesRecords sr = new scPrintStuSelSchedulesRecords();

					  	// Today's date as MM/dd/yyyy in the default time zone is passed as
					  	// currdate.
					  	Calendar cal=Calendar.getInstance(TimeZone.getDefault());
      					SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
					  	sdf.setTimeZone(TimeZone.getDefault());
						String currDateS=sdf.format(cal.getTime());
						currDateS=currDateS.trim();


					  	// The grade combo value goes through unchanged, including ALL.
					  	String tmpGdS = (String)gradeCBox.getSelectedItem();


					  	String userclubS=clubCombo.getSelectedItem().toString();
					  	String usersportS=sportCombo.getSelectedItem().toString();

					  if (userclubS==null){userclubS="";}
					  	userclubS=userclubS.trim();
					  	if (usersportS==null){usersportS="";}
					  	usersportS=usersportS.trim();



							// The club and sport selections are passed through scUtility.getToken
							// with a space separator and index 0 before they are sent.
							userclubS=scUtility.getToken(userclubS," ",0);

							usersportS=scUtility.getToken(usersportS," ",0);

							boolean skipSpedBool=false;

								// Special ed students are left out unless their button is
								// selected; the loaded spedCodesV is passed.
								if (!(SpecialEdCB.isSelected())) {skipSpedBool=true;}





						// Criteria map for the student query. skipLCodes is true when inactive
						// students are not wanted; procByHomeroom follows the homeroom order
						// option.
						HashMap gstusHM = new HashMap();
						gstusHM.put("currdate",currDateS);
						gstusHM.put("year",useryearS);
						gstusHM.put("district",districtFrom);
						gstusHM.put("school",schoolFrom);
						gstusHM.put("grades",tmpGdS);
							gstusHM.put("skipLCodes",(!(LeaveCodesCB.isSelected())));

							gstusHM.put("procByHomeroom",HomeroomCB.isSelected());
					gstusHM.put("homeroomList",hteainlistS);
						gstusHM.put("usenotassignedBool",new Boolean(usenotassignedBool));
						gstusHM.put("skipSpedBool",new Boolean(skipSpedBool));
							gstusHM.put("spedCodesV",spedCodesV);
							gstusHM.put("userclub",userclubS);
							gstusHM.put("usersport",usersportS);
							//leave out the recnum column
							gstusHM.put("includeRecnumBool",new Boolean(false));


						// Returned rows become the table data directly, so each must be a Vector
						// in header order.
						newV = sr.getStudents(gstusHM,dlink);

						}
						catch (Exception getstuv) {
							getstuv.printStackTrace();
							}

							// A failed query leaves an empty Vector, which takes the no-records
							// path below.
							if (newV==null){newV = new Vector(1,1);}


							try
							{dm.setVisible(false);dm=null;}
							catch (Exception closedm){}

					  // No matches: a message, then the blank placeholder row replaces any earlier
					  // results.
					  if (newV.size()<1) {
						myDialog=new showDialog(getContentPane(),"No student records were found\nmatching your criteria.",true);
							createBlankTable();
							return;
						}

						createScreensTable(newV);

						}
						catch (Exception getstus) {
						getstus.printStackTrace();
					myDialog=new showDialog(getContentPane(),"Problem getting student records.\n\nERROR:\n\n"+ getstus.toString(),true);
						}

    }

    /*****************************************************************

    *    showErrorDialog (Method) - showes an error message to the user

    *****************************************************************/



   private void showErrorDialog(String title, String message) {

           // Modal error box over this frame.
           JOptionPane.showMessageDialog(this,message,title,JOptionPane.ERROR_MESSAGE);

        }

    /*****************************************************************

    *  Query (Method) - takes the passed String (a SQL String) as an

    *  argument and executes it, any returned data is stored in a ResultSet

    *****************************************************************/

    void Query(String Query){

        // Stores the result in studentQuery; on SQL errors each chained message is printed and
        // studentQuery keeps its earlier value.
        try {
            studentQuery = dlink.executeQuery(Query, false);

        }
        catch(SQLException e) {

            SQLException ex=e;

            while (ex != null) {

                String message3 = "SQL Exception Actual Query Time(line 2277): "+ex.getMessage();

                ex = ex.getNextException();

                System.out.println(message3);

            }

        }

    }

	     /*****************************************************************

    *  printB_actionPerformed

    *  Activated when the print button is pushed

    *

    *  uses Jasper to print the schedules of the selected students

    *****************************************************************/

    public  void printB_actionPerformed() {



				// Builds one report row per checked student and opens the filled schedule report
				// in a viewer. It reads the current setup combos, so a reopened and cancelled
				// setup changes the year, district and school used here.
				String tuseryrS=yearCBox.getSelectedItem().toString();
				if (tuseryrS == null) {tuseryrS="";}
				tuseryrS=tuseryrS.trim();
				// Codes before the first space of the district and school text, kept in fields for
				// getSched and printdups.
				studistS=scUtility.getToken(districtCBox.getSelectedItem().toString().trim()," ",0);
				stuschoolS=scUtility.getToken(schoolCBox.getSelectedItem().toString().trim()," ",0);


											// School name for the chosen district, school and
											// year; with several rows the last one wins, and any
											// error leaves it blank.
											String selectName="SELECT spname FROM sponsor WHERE spdistrict = ? "
											      +  "and spschool = ? "
											      +  "and spyear = ?";
												try {
													PreparedStatement namePS=dlink.prepareStatement(selectName,false);
													namePS.setString(1,studistS);
													namePS.setString(2,stuschoolS);
													namePS.setString(3,tuseryrS);
													ResultSet sName = namePS.executeQuery();

													if ( sName.last() ) {
													thisSchool = sName.getString("spname");
															}

													try {
													sName.close();
													sName=null;
													}
													catch (Exception closesnamers) {}
												}
												catch (Exception exc){

													System.out.println("ERR:" + selectName + "\n" + exc.getMessage());
													thisSchool ="";
												}

												if (thisSchool == null) {thisSchool="";}
												thisSchool=thisSchool.trim();

	     		String fdistS="";
	     		String fschS="";
	        String yrS="";
					String numsemeS="";
					String teamnameorderS="";
					String incllockerinfoS="";
				  String stumessageS="";
						String prtUnschedReqS="";

					String userstateS="";

					// Team order is fixed to all teams.
					teamnameorderS="ALL TEAMS";

					incllockerinfoS=""; //for now

						stumessageS=messageArea.getText();

						// The UNSCHEDULED report parameter is fixed at true.
						prtUnschedReqS="true";




			fdistS=districtCBox.getSelectedItem().toString();
			if (fdistS == null) {fdistS="";}
	     fdistS=fdistS.trim();

			fschS=schoolCBox.getSelectedItem().toString();
				if (fschS == null) {fschS="";}
	     fschS=fschS.trim();
			fschS=scUtility.getToken(fschS," ",0);

			yrS=yearCBox.getSelectedItem().toString();
			if (yrS == null) {yrS="";}
	      yrS=yrS.trim();

			numsemeS=semeCBox.getSelectedItem().toString();
			if (numsemeS == null) {numsemeS="";}
	      numsemeS=numsemeS.trim();

// Pads a one-digit semester count: 4 becomes 04.
if (!(numsemeS.equals(""))) {
					if (numsemeS.length() < 2){numsemeS="0"+numsemeS;}
			}

			// true or false text from the locker option.
			incllockerinfoS=String.valueOf(lockerinfoCB.isSelected());

					if (fdistS == null) {fdistS="";}
			     fdistS=fdistS.trim();

					if (fschS == null) {fschS="";}
					fschS=fschS.trim();

					if (yrS == null) {yrS="";}
					yrS=yrS.trim();

					if (numsemeS == null) {numsemeS="";}
					numsemeS=numsemeS.trim();

					if (incllockerinfoS == null) {incllockerinfoS="";}
					incllockerinfoS=incllockerinfoS.trim();

					if (stumessageS == null) {stumessageS="";}




								    // The state code is upper-cased; it decides below whether the
								    // state id column holds the stored id or the SIDNO.
								    try {userstateS = master.getCurState();
				    } catch (Exception getusersstate) {
						getusersstate.printStackTrace();
					}

					if (userstateS == null) {userstateS="";}
					userstateS=userstateS.trim();
					if (!(userstateS.equals(""))) {userstateS=userstateS.toUpperCase();}




// report parameters

					HashMap hm = new HashMap();


				// Report subqueries run on the connection passed here; subreports are looked up
				// under jasper/.
				hm.put("REPORT_CONNECTION",PAMSFrame.getConnection());
						hm.put("YEAR",yrS);
						hm.put("NUMSEMESTERS",numsemeS);
						hm.put("TEAMNAME",teamnameorderS);
						hm.put("INCLUDELOCKER",incllockerinfoS);
						hm.put("MESSAGETOSTU",stumessageS);


						hm.put("SUBREPORT_DIR","jasper/");
							hm.put("UNSCHEDULED",prtUnschedReqS);

JTable prtTable = new JTable();

  		    Vector tblDataV = new Vector(1,1); //data table
			  Vector tblHeadersV = new Vector(1,1); //headers table




				// Column names are the report's field names, since the table-model data source
				// matches fields to columns by name; their order must match the cells added to
				// each row below.
				tblHeadersV.addElement("SCHOOLNAME"); //0
				tblHeadersV.addElement("DISTRICT"); //1
				tblHeadersV.addElement("SCHOOLNUMBER"); //2
				tblHeadersV.addElement("SIDNO"); //3
				tblHeadersV.addElement("LNAME"); //4
				tblHeadersV.addElement("FNAME"); //5
				tblHeadersV.addElement("MIDNAME"); //6
				tblHeadersV.addElement("HOMEROOM"); //7
				tblHeadersV.addElement("ADVISOR"); //8
				tblHeadersV.addElement("COUNSELOR"); //9
				tblHeadersV.addElement("TEAM"); //10
				tblHeadersV.addElement("GRADE"); //11
				tblHeadersV.addElement("LOCKERNUM"); //12
				tblHeadersV.addElement("LOCKERCOMBO"); //13
				tblHeadersV.addElement("MSSTATEID"); //14

	// Wait message; it is hidden on the early return and after the report call.
	DisplayMessage dm = new DisplayMessage("Printing the schedules, please wait...");
            dm.setVisible(true);


						try {

						scPrintStuSelSchedulesRecords ssr = new scPrintStuSelSchedulesRecords();

											// Today's date as MM/dd/yyyy, passed to the locker, id
											// and team lookup.
											Calendar cal=Calendar.getInstance(TimeZone.getDefault());
						      SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
										sdf.setTimeZone(TimeZone.getDefault());
									String currDateS=sdf.format(cal.getTime());
										currDateS=currDateS.trim();

						// Per-student extra data keyed by SIDNO; each value is read as locker
						// number, combination, state id and team. The boolean is true when
						// inactive students are not wanted.
						HashMap stuinfoHM=ssr.getStudentsLockIdTeam(currDateS,yrS,fdistS,fschS,!(LeaveCodesCB.isSelected()),dlink);

						  // Walks the rows through the sorter in displayed order; only rows whose
						  // SEL cell reads true are printed.
						  for (int count=0;count < myTable.getRowCount();count++) {

						      String seleS=myTable.getModel().getValueAt(count,getColNumByHeadName("SEL")).toString();
						if (seleS == null) {seleS="";}
									seleS=seleS.trim();
										if (seleS.equals("true")) {

											String mysidnoS=myTable.getModel().getValueAt(count,getColNumByHeadName("SIDNO")).toString();
												if (mysidnoS == null) {mysidnoS="";}
												mysidnoS=mysidnoS.trim();
												// This field ends up holding the last checked SIDNO.
												prtsidnoS=mysidnoS;

											String mydistS=myTable.getModel().getValueAt(count,getColNumByHeadName("DIST")).toString();
											String myschS=myTable.getModel().getValueAt(count,getColNumByHeadName("SCH")).toString();
											String mylnameS="";
											String myfnameS="";
											String mymidnameS="";
												try {
											String nameS=myTable.getModel().getValueAt(count,getColNumByHeadName("STUDENT NAME")).toString();
												if (nameS == null) {nameS="";}
												nameS=nameS.trim();
													// The name is split on spaces as last, first and
													// middle: DOE JANE Q gives DOE, JANE, Q; words after
													// the third are dropped, and a two-word name leaves
													// the middle blank.
													StringTokenizer tok=new StringTokenizer(nameS," ");
													int numtI=tok.countTokens();
														if (numtI > 0 ) {
														for (int toI=0;toI < numtI;toI++) {
												 if (toI==0) {mylnameS=tok.nextToken();}
													 else if (toI==1) {myfnameS=tok.nextToken();}
													 	else if (toI==2) {mymidnameS=tok.nextToken();}
													}
												}
										}
									catch (Exception parsename) {parsename.printStackTrace();}


											String myhomeroomS=myTable.getModel().getValueAt(count,getColNumByHeadName("HOMEROOM")).toString();
											String myadvisorS=myTable.getModel().getValueAt(count,getColNumByHeadName("ADVISOR")).toString();
											String mycounselorS=myTable.getModel().getValueAt(count,getColNumByHeadName("COUNSELOR")).toString();
											String mygdS=myTable.getModel().getValueAt(count,getColNumByHeadName("GD")).toString();


												String myteamS="";
											String mylockernumS="";
											String mylockercomboS="";
											String myMSstateidS="";


												try {
													// A SIDNO missing from the map throws here; the
													// trace is printed and the four fields stay blank.
													Vector sinfoV=(Vector)stuinfoHM.get(mysidnoS);

													mylockernumS=sinfoV.elementAt(0).toString();
													mylockercomboS=sinfoV.elementAt(1).toString();
													myMSstateidS=sinfoV.elementAt(2).toString();
													myteamS=sinfoV.elementAt(3).toString();


												}
												catch (Exception getsinfo) {getsinfo.printStackTrace();}


												if (mylockernumS == null) {mylockernumS="";}
												mylockernumS=mylockernumS.trim();
												if (mylockercomboS == null) {mylockercomboS="";}
												mylockercomboS=mylockercomboS.trim();
												if (myMSstateidS == null) {myMSstateidS="";}
												myMSstateidS=myMSstateidS.trim();
												if (myteamS == null) {myteamS="";}
												myteamS=myteamS.trim();




										// Outside MS the state id column carries the SIDNO
										// instead.
										if (!(userstateS.equals("MS"))) {myMSstateidS=mysidnoS;}


if (mydistS==null){mydistS="";}
								mydistS=mydistS.trim();
								if (myschS==null){myschS="";}
								myschS=myschS.trim();
								if (mysidnoS==null){mysidnoS="";}
								mysidnoS=mysidnoS.trim();
								if (mylnameS==null){mylnameS="";}
								mylnameS=mylnameS.trim();
								if (myfnameS==null){myfnameS="";}
								myfnameS=myfnameS.trim();
								if (mymidnameS==null){mymidnameS="";}
								mymidnameS=mymidnameS.trim();
								if (myhomeroomS==null){myhomeroomS="";}
								myhomeroomS=myhomeroomS.trim();
								if (myadvisorS==null){myadvisorS="";}
								myadvisorS=myadvisorS.trim();
								if (mycounselorS==null){mycounselorS="";}
								mycounselorS=mycounselorS.trim();
								if (myteamS==null){myteamS="";}
								myteamS=myteamS.trim();
								if (mygdS==null){mygdS="";}
								mygdS=mygdS.trim();
								if (mylockernumS==null){mylockernumS="";}
								mylockernumS=mylockernumS.trim();
								if (mylockercomboS==null){mylockercomboS="";}
								mylockercomboS=mylockercomboS.trim();
								if (myMSstateidS==null){myMSstateidS="";}
								myMSstateidS=myMSstateidS.trim();


								// skip students without scheduled periods
							boolean addStuBool=true;
								// Unless blank schedules are wanted, a student is printed only
								// when schedprd has a row for the year, district, school and SIDNO
								// in the grading periods for the semester setting, or a row with a
								// null or blank section.
								try {
								if (!(BlanksCB.isSelected() )){
									//don't want to test if we want to blank print the screens

							String bselS="select count(*) as cnt from schedprd where scyear=? and scdistrict=? and scschool=? and scsidno=? ";
								// Semester 02 counts grading periods 1 and 2; any other setting
								// counts 1 to 4.
								if (useSemeS.equals("02")){
									bselS+="and ( scgrdprd in ('1','2') or (scsec is null or scsec = '') ) ";
								} else {
									bselS+="and ( scgrdprd in ('1','2','3','4') or (scsec is null or scsec = '') ) ";
								}

							PreparedStatement bPS=dlink.prepareStatement(bselS,false);
							bPS.setString(1,yrS);
							bPS.setString(2,mydistS);
							bPS.setString(3,myschS);
							bPS.setString(4,mysidnoS);

							ResultSet bRS=bPS.executeQuery();
									// A failing count query lands in the catch below and keeps the
									// student.
									if (bRS!=null && bRS.first()){
										String cntS=bRS.getString("cnt");
										if (cntS==null) {cntS="";}
										cntS=cntS.trim();
										if (cntS.equals("")){cntS="0";}
										int cntI=0;
										try {
									cntI=Integer.parseInt(cntS);
										}
										catch (Exception convscnt) {convscnt.printStackTrace();System.out.println("exception 'convscnt' is:  "+convscnt.toString());}

										// A count of 0, an unreadable count or no result row drops
										// the student.
										if (cntI < 1) {bRS=null;addStuBool=false;}


									} else {
										bRS=null;
										addStuBool=false;
									}
									bRS=null;
								}
								}
								catch (Exception testblankprint) {testblankprint.printStackTrace();System.out.println("in print button action, exception 'testblankprint' is:  "+testblankprint.toString());}


								// Cells follow the header order: school name, district, school,
								// SIDNO, last, first, middle, homeroom, advisor, counselor, team,
								// grade, locker number, combination, state id.
								if (addStuBool) {


									Vector cV = new Vector(1,1);

									cV.addElement(thisSchool);

									cV.addElement(mydistS);
									cV.addElement(myschS);

									cV.addElement(mysidnoS);
									cV.addElement(mylnameS);
									cV.addElement(myfnameS);
									cV.addElement(mymidnameS);
										cV.addElement(myhomeroomS);
										cV.addElement(myadvisorS);
										cV.addElement(mycounselorS);


												cV.addElement(myteamS);



									cV.addElement(mygdS);
										cV.addElement(mylockernumS);
										cV.addElement(mylockercomboS);
										cV.addElement(myMSstateidS);

									tblDataV.addElement(cV);

									cV=null;
								}
}
}
											// Nothing left after the blank check: the wait message
											// closes and no report is built.
											if ((tblDataV == null)||(tblDataV.size() < 1)) {
											try
											{dm.setVisible(false);dm=null;}
											catch (Exception closedm){}
											new showDialog(getContentPane(),"No students were selected for printing.",true);
										return;
							}



								//debug output of the rows passed to Jasper
System.out.println("DATA IN tblDataV USED TO CREATE TABLE TO PASS TO JASPER:");
							// Prints the SIDNO and name of each row to standard output.
							for (int tI=0;tI < tblDataV.size();tI++) {
								Vector tV=(Vector)tblDataV.elementAt(tI);
								String mtsidnoS=tV.elementAt(3).toString();
								String mtlnameS=tV.elementAt(4).toString();
								String mtfnameS=tV.elementAt(5).toString();
								System.out.println();
								System.out.println("Sidno:  "+mtsidnoS+" NAME:  "+mtlnameS+", "+mtfnameS);
							}

				// The JTable serves only as a holder of the table model for the report data
				// source.
				prtTable=new JTable(tblDataV,tblHeadersV);

}

				catch (Exception buildprttbldata) {buildprttbldata.printStackTrace();System.out.println("exception buildprttbldata is:  "+buildprttbldata.toString());}


		try
	{
	 		System.out.println("CALLING JASPER PRINTING 1");
	 		System.out.println("CALLING SCHEDULE_PRINT_SINGLE_STU.jasper");
			   		// Loads the compiled report from the classpath, fills it with the parameters
			   		// and rows, and opens the viewer; false keeps the viewer's close from exiting
			   		// the application. If building rows failed above, prtTable is still the empty
			   		// table.
			   		JasperPrint jp = JasperFillManager.fillReport(rm.getClass().getResourceAsStream("/jasper/SCHEDULE_PRINT_SINGLE_STU.jasper"),hm,new JRTableModelDataSource( prtTable.getModel()));
			   		JasperViewer.viewReport(jp,false);

					}
					catch (Exception jrex) {try
					{dm.setVisible(false);dm=null;}
					catch (Exception closedm){}
				jrex.printStackTrace();
				new showDialog(getContentPane(),"Problem printing the student schedules.\n\nERROR:\n\n"+ jrex.toString(),true);
					}
						// Hides the wait message after the report call, whether or not it
						// succeeded.
						try
						{dm.setVisible(false);dm=null;}
						catch (Exception closedm){}



				}

  /**
   * Like Query, but stores the result in myRSLoad.
   */
  private void QueryLoad(String Query){
    try{
      myRSLoad = dlink.executeQuery(Query, false);
    } catch (SQLException e) {
      for (; e != null; e = e.getNextException()){
        String message3 = "SQL Exception Actual Query Time 6 (line 2178): " + e.getMessage();
        System.out.println(message3);
      }
    }
  }

  /**
   *gets value from string and removes extra space - returns "" instead of null
   */
  private String getValue(String field){
    // Reads a column of rs as trimmed text; a null column, a literal null string, a null rs or an
    // SQL error all give an empty string.
    String value = "";
    try {
      value = rs.getString(field).trim();
      if (value == null || value.equals("null"))
        return "";
      else
        return value ;
    } catch (NullPointerException npe) {
      return "";
    } catch (SQLException sqle) {
      return "";
    }
  }

  /**
   *gets schedule periods from a single record of student data
   */
  public void getSched(int TCount){
    //do this to get some school and district information
    String schoolFrom = "";
    // Builds schedRowDataV for term TCount of student mainSID: one row per period 01 to 08 with
    // gaps filled, then extra same-period sections, padded to 25 rows. Each row carries period,
    // room, course, teacher, term tally, section, days and state code.
    String districtFrom = "";
    
    String tmpSchS = "";
    String tmpDistS = "";
    
    SysFile sysData2 = null;
    
    try{
      // A missing Master is created only to read fallback school and district numbers from
      // SysFile.
      if(master == null){
        try{
          master = new Master();
        }catch(Exception mastercreateEx){
          System.out.println("exception mastercreateEx is:  " + mastercreateEx);
          myDialog = new showDialog(getContentPane(), "Unable to create master to get school information", true);
        }
      }
      if(master != null){
        try{
          sysData2 = new SysFile(master);

          tmpSchS = sysData2.getSchoolNumber();
          if (tmpSchS == null){
            tmpSchS = "";
          }
          tmpSchS = tmpSchS.trim();
          
          tmpDistS = sysData2.getDistrictNumber();
          if (tmpDistS == null){
            tmpDistS = "";
          }
          tmpDistS = tmpDistS.trim();
          sysData2 = null;
        }catch(Exception getsysEx){
          System.out.println("exception getsysEx is:  " + getsysEx);
          myDialog = new showDialog(getContentPane(), "Unable to to get school information from sysfile in getSched", true);
        }
      }else{
        System.out.println("master is null inside of getSched, unable to get temporary school information from sysfile");
      }
    }catch (Exception createSysEx){
      System.out.println("exception createSysEx is:  " + createSysEx);
      System.out.println("unable to create sysfile instance");
      myDialog = new showDialog(getContentPane(), "Unable to create sysfile to get school information", true);
    }
    
    // Combo values win; the SysFile numbers are used only when reading a combo throws, and a blank
    // fallback stops with a message.
    try{
      schoolFrom = schoolCBox.getSelectedItem().toString();
    }catch(Exception getfrSchEx){
      if(tmpSchS.equals("")){
        myDialog = new showDialog(getContentPane(), "Unable to get school from number", true);
        return;
      }else{
        schoolFrom = tmpSchS;
      }
    }
    try{
      districtFrom = districtCBox.getSelectedItem().toString();
    }catch(Exception getfDistEx){
      if(tmpDistS.equals("")){
        myDialog = new showDialog(getContentPane(), "Unable to get district from number", true);
        return;
      }else{
        districtFrom = tmpDistS;
      }
    }
    // Only the code before the first space is kept.
    int spclocI = schoolFrom.indexOf(" ",0); //look for first space
    if(spclocI > -1){ //space found
      schoolFrom = schoolFrom.substring(0,spclocI); //get just the number as the code
      schoolFrom = schoolFrom.trim();
    }

    spclocI = districtFrom.indexOf(" ",0); //look for first space
    if(spclocI > -1){ //space found
      districtFrom = districtFrom.substring(0,spclocI); //get just the number as the code
      districtFrom = districtFrom.trim();
    }
    
    // A blank school or district stops before any query.
    if (schoolFrom.equals("")){
      myDialog = new showDialog(getContentPane(), "Your school FROM number can not be blank", true);
      return;
    }

    if (districtFrom.equals("")){
      myDialog = new showDialog(getContentPane(), "Your district FROM number can not be blank", true);
      return;
    }
    
    
    extraRowsV = new Vector(1,1);
        
    //initiate rotatingRow and repeatCount variables
    rotatingRow = 7;
    // Rotation state reset for this term; FinalRepeatCount grows once per extra same-period
    // section found.
    repeatCount = 0;
    FinalRepeatCount = 8;
    InsertingRotation = false;
    
    //sql query for schedule
    String Group = "";
    String SectionNumber = "";
    String lastSectionNumber = "";
    // Resets this term's blank flag; values outside 1 to 4 set only the regp1 group name.
    switch (TCount){
      case 1:
        Group = "regp1";
        stuRecBlank1B = false;
        break;
      case 2:
        Group = "regp2";
        stuRecBlank2B = false;
        break;
      case 3:
        Group = "regp3";
        stuRecBlank3B = false;
        break;
      case 4:
        Group = "regp4";        
        stuRecBlank4B = false;
        break;
      default:
        Group = "regp1";
        break;
    }
    unschV = new Vector(1,1);
    
    // A year override from LoadStudentDataSchool replaces schoolYear, which getresoinfo receives
    // below.
    if(myuseYearS == null){
      myuseYearS = "";
    }
    myuseYearS = myuseYearS.trim();
    if(!myuseYearS.equals("")){
      schoolYear = myuseYearS;
    }
    
    // Grades longer than two characters are cut to two, except ALL: 10A becomes 10.
    if(printGrade.length() > 2 && !printGrade.equals("ALL")){
      printGrade = printGrade.substring(0,2);
    }
    
    String useryearS = "";
    
    useryearS = yearCBox.getSelectedItem().toString();
    if(useryearS == null){
      useryearS = "";
    }
    useryearS = useryearS.trim();

    //parameters include exact school
    String schedQuery = "SELECT stu0001.sthomeroom, stu0001.stschool, schedprd.scsec, schedprd.scgrade, schedprd.scclsrm, schedprd.scdow, schedprd.sccor, schedprd.sctea, schedprd.scclsprd,schedprd.scdistrict, schedprd.scschool FROM schedprd, stu0001 WHERE schedprd.sccor IS NOT NULL and scdistrict = ? and scschool = ?  AND schedprd.scyear = ? AND stu0001.styear = ? and schedprd.scsidno = ? AND schedprd.scsidno = stu0001.stsidno AND schedprd.scgrdprd = ? ";
    
    // The grade filter is added only when blank grades are not allowed and a specific grade is
    // set; gradeBool then shifts the later parameters by one.
    boolean gradeBool = false;
    if (!useBlankGdB && !printGrade.equals("ALL") && !printGrade.equals("")) {
      schedQuery += "AND stu0001.stgrade = ? ";
      gradeBool = true;
    }
    schedQuery += "and stdistrict = ? and stschool = ? and stsidno = ? ";
    // Rows come ordered by class period, then record number, which the gap filling below relies
    // on.
    schedQuery += " ORDER BY schedprd.scclsprd, schedprd.recnum";
    schedQuery = schedQuery.trim();
    String univSchool = schoolNumberS;
    
    ComparedSpot = 0;
    schedrowCnt = 0;
    lastPeriod = 0;
    int schedmyCol = 0;
    int schedmyRow = 0;
    try {
      PreparedStatement ps2 = null;
      rs = null;
      try{
        // Parameters: 1 district, 2 school, 3 and 4 year, 5 SIDNO, 6 term number as text, then the
        // optional grade at 7, then district, school and SIDNO again. With a grade those last
        // three are 8 to 10, without it 7 to 9.
        ps2 = dlink.prepareStatement(schedQuery, false);
        ps2.setString(1, studistS);
        ps2.setString(2, stuschoolS);
        ps2.setString(3,useryearS);
        ps2.setString(4,useryearS);
        ps2.setString(5, mainSID);
        ps2.setString(6, new Integer(TCount).toString());
        int ntI = 7;
        if(gradeBool){
          ps2.setString(ntI, printGrade);
          ntI++;
        }
        
        //add district and school based on column names in schedprd which can be
        // different than stu0001
        ps2.setString(ntI, studistS);
        ntI++;
        ps2.setString(ntI, stuschoolS);
        ntI++;
        ps2.setString(ntI, mainSID);
        System.out.println("query to get student/schedule records is:  " + ps2.toString());
        rs = ps2.executeQuery();
      }catch(Exception getstuschedinfoex){
        System.out.println("exception getstuschedinfoex is:  " + getstuschedinfoex);
        rs = null;
      }
      try{
        schedQuery = null;
      }catch(Exception closequeryex){
        //pass
      }
      // No result: the term is flagged blank and schedRowDataV keeps what an earlier call built,
      // but schedrowCnt was zeroed above, so LoadStudentData builds its default table.
      if (rs == null){
        if (TCount == 1)
          stuRecBlank1B = true;
        else if (TCount == 2)
          stuRecBlank2B = true;
        else if (TCount == 3)
          stuRecBlank3B = true;
        else if (TCount == 4)
          stuRecBlank4B = true;
        return;
      }
      // Empty result: handled the same way; terms 3 and 4 also set smallHeight to 50.
      if (!rs.first()){
        if (TCount == 1)
          stuRecBlank1B = true;
        else if (TCount == 2)
          stuRecBlank2B = true;
        else if (TCount == 3)
          stuRecBlank3B = true;
        else if (TCount == 4)
          stuRecBlank4B = true;
        if (TCount > 2){
          smallHeight = 50;
        }
        return;
      }
      if (TCount == 1)
        stuRecBlank1B = false;
      else if (TCount == 2)
        stuRecBlank2B = false;
      else if (TCount == 3)
        stuRecBlank3B = false;
      else if (TCount == 4)
        stuRecBlank4B = false;
      
      try{
        univSchool = getValue("stschool");
      }catch(NullPointerException npe){
      }
    } catch (SQLException sqle){
      System.out.println("Exception sqle in getSched() is:  " + sqle);
    }    
    
        
    // Row assembly. A record is used only when its section differs from the previous record's, so
    // consecutive repeats of one section are skipped.
    schedrowCnt = 0;
    Vector extraRowsV = new Vector(1,1); //extra rows for POST
    String lastSection = "---";
    int periodi = 0;
    int lastPeriodi = 0;
    int southExtras = 8;
    try{
      schedRowDataV = new Vector(1,1);
      Vector tempV = new Vector(1,1);
      do{
        boolean unsCheck = false;
  

        SectionNumber = getValue("scsec");
        
        //first determine if there was a previous period that's empty
        if(!SectionNumber.equals(lastSection)){
          // lastSection starts as ---, so the first record always begins a row.
          lastSection = SectionNumber;
          tempV = new Vector(1,1);
          boolean pass = true;
          
          String period = getValue("scclsprd");
          try{
            periodi = Integer.parseInt(period);
          }catch(NumberFormatException nfe){
            //pass
          }
          
          // Fills skipped periods with placeholder rows. For a first record in period 3, rows 01
          // and 02 are added with blank cells, lastPeriodi becomes 2, then the period 3 row
          // follows.
          while(lastPeriodi+1 < periodi){
            lastPeriodi++;
            tempV.addElement("0" + lastPeriodi);
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            tempV.addElement("");
            
  
            schedRowDataV.addElement(tempV);
            schedrowCnt++;
            tempV = new Vector(1,1);
          }
          // The period label is 0 plus the number, so 3 gives 03.
          tempV.addElement("0" + periodi);
          tempV.addElement(getValue("scclsrm")); //classroom
          tempV.addElement(getValue("sccor"));
          tempV.addElement(getValue("sctea"));

                              
          //find section in master schedule and get the term tally for this term
          String cdistS = getValue("scdistrict");
          if(cdistS == null){
            cdistS = "";
          }
          cdistS = cdistS.trim();
          
          String cschoolS = getValue("scschool");
          if(cschoolS == null){
            cschoolS = "";
          }
          cschoolS = cschoolS.trim();
          
          String LODS = "";
          Vector lineinfoV = new Vector(1,1);
          // Term tally from the resource row: elements 3 to 6 hold regp1 to regp4, picked by the
          // term; no match or a read error gives 1.
          lineinfoV = getresoinfo(SectionNumber, schoolYear, cschoolS, cdistS);
          if(lineinfoV != null && lineinfoV.size() > 0){
            try {
              switch (TCount){ //use term to get terms and tallies
                case 1:
                  LODS = lineinfoV.elementAt(3).toString();
                  break;
                case 2:
                  LODS = lineinfoV.elementAt(4).toString();
                  break;
                case 3:
                  LODS = lineinfoV.elementAt(5).toString();
                  break;
                case 4:
                  LODS = lineinfoV.elementAt(6).toString();
                  break;
                                
              }
            }catch(Exception getregpcount){
              System.out.println("exception getregpcount is:  " + getregpcount);
              LODS = "1";
            }
          }else{
            LODS = "1";
          }
          if(LODS == null){
            LODS = "1";
          }
          LODS = LODS.trim();
              
          // Tally, section and days follow the teacher, making this row's fifth to seventh cells.
          tempV.addElement(LODS); //term tally
          tempV.addElement(SectionNumber); //section
          tempV.addElement(getValue("scdow")); //days of week
          
          //actually check for state code here
          String mycrsS = "";
          String mygdS = "";
          String stcodeS = "";
          String myschdistS = "";
          try{
            mycrsS = getValue("sccor");
            if(mycrsS == null){
              mycrsS = "";
            }
            mycrsS = mycrsS.trim();
            
            mygdS = getValue("scgrade");
            if(mygdS == null){
              mygdS = "";
            }
            mygdS = mygdS.trim();
            
            myschdistS = getValue("scdistrict");
            if(myschdistS == null){
              myschdistS = "";
            }
            myschdistS = myschdistS.trim();
            
            if(!mycrsS.equals("")){
              // State code looked up by course, grade, district and school; a blank course gives
              // an empty code.
              stcodeS = getstatecode(mycrsS, mygdS, myschdistS, cschoolS);
            }else{
              System.out.println("can't get state code, course name is blank");
            }
            if(stcodeS == null){
              stcodeS = "";
            }
            stcodeS = stcodeS.trim();
          }catch(Exception getstcodeex){
              System.out.println("exception getstcodeex is:  " + getstcodeex);
          }
          
          if(stcodeS == null){
            stcodeS = "";
          }
          stcodeS = stcodeS.trim();
          tempV.addElement(stcodeS); //STATE CODE 
          
          
          //add to appropriate object holder vector object
          if(lastPeriodi == periodi){ //not first period schedule item
            // A second section in an already seen period goes to the extra list placed after
            // period 8; a new period goes into the main rows and becomes lastPeriodi.
            FinalRepeatCount++;
            extraRowsV.addElement(tempV);
          }else{ //is a new schedule entry for first period or first group put into vector
            lastPeriodi = periodi;
            schedRowDataV.addElement(tempV);
          }
          schedrowCnt++;
        }
      } while(rs.next());
    }catch(SQLException ex){
    }catch(NullPointerException npe){
      System.out.println("Received null pointer exception at 1763 end of getSched");
    }

    //fill out last few rows in vectors for shaded periods where student is not scheduled
    Vector emptyVP = new Vector(1,1);
    
    // Pads the periods after the last one read up to 08: with a last period of 5, rows 06, 07 and
    // 08 are added.
    lastPeriodi++;
    while(lastPeriodi < 9){ //add extra rows when length doesn't fill 8


      
      emptyVP = new Vector(1,1);
      for(int i = 0; i < 8; i++){
        if(i == 0){
          emptyVP.addElement("0" + lastPeriodi);
        }else{
          emptyVP.addElement("");
        }
      }
      lastPeriodi++;
      schedRowDataV.addElement(emptyVP);
      schedrowCnt++;
    }

    // Extra same-period sections come after period 8, in query order.
    for(int j = 0; j < extraRowsV.size(); j++){ //slide additional periods down along with section
      schedRowDataV.addElement((Vector)extraRowsV.elementAt(j));
      schedrowCnt++;
    }
    
    // Pads to 25 rows; the same empty Vector instance is added for every padding row.
    Vector emptyV = new Vector(1,1);
    for (int i = 0; i < 8; i++){
      emptyV.addElement("");
    }

    if(schedrowCnt > 0){
      while(schedrowCnt < 25){ //add extra rows when length doesn't fill 25
        schedRowDataV.addElement(emptyV);
        schedrowCnt++;
      }
    }
    
  }//end getSched

  /**
   * UTILITY METHODS
   */
  
  Vector getresoinfo(String insectS, String schyrS, String schnumS, String indistS){ //get periods, course, grade and term tallies for a section from the master schedule
    // Returns the number of periods, course, grade and regp1 to regp4 tallies of the resource row
    // whose section, school and district match. A blank section returns three blanks; fetched rows
    // that do not match give an empty Vector, because each loop pass replaces the result.
    Vector returnV = new Vector(1,1);
    returnV.addElement("");
    returnV.addElement("");
    returnV.addElement("");
    try{
      if(insectS == null){
        insectS = "";
      }
      insectS = insectS.trim();

      if(indistS == null){
        indistS = "";
      }
      indistS = indistS.trim();

      if(schyrS == null){
        schyrS = "";
      }
      schyrS = schyrS.trim();

      if(schnumS == null){
        schnumS = "";
      }
      schnumS = schnumS.trim();

      // A blank section returns the three-blank default without touching the database.
      if(insectS.equals("")){
        System.out.println("in method 'getresoinfo' - section was empty, returned empty vector");
        return returnV;
      }
      
      // Resource rows are fetched once for the district, school and year in the setup combos and
      // reused while the cached set has rows, whatever school and district later calls pass;
      // getSetup clears the cache.
      if(resoRS == null || !resoRS.first()){
        String fdistS = "";
        String fschS = "";
        String useryrS = "";
        try{
          fdistS = districtCBox.getSelectedItem().toString();
          fschS = schoolCBox.getSelectedItem().toString();
          useryrS = yearCBox.getSelectedItem().toString();
        }catch(Exception validinputex){
          System.out.println("exception validinputex is:  " + validinputex);
        }
        if(fdistS == null){
          fdistS = "";
        }
        fdistS = fdistS.trim();
        if(fschS == null){
          fschS = "";
        }
        fschS = fschS.trim();
        if(useryrS == null){
          useryrS = "";
        }
        useryrS = useryrS.trim();
        int spclocI = fdistS.indexOf(" ",0); //look for first space
        if(spclocI > -1){ //space found
          fdistS = fdistS.substring(0,spclocI); //get just the number as the code
          fdistS = fdistS.trim();
        }

        spclocI = fschS.indexOf(" ",0); //look for first space
        if(spclocI > -1){ //space found
          fschS = fschS.substring(0,spclocI); //get just the number as the code
          fschS = fschS.trim();
        }


        PreparedStatement mps = null;
            String crsselS = "select resection,renumperiods,recourse,regrade, reschool, redistrict, regp1, regp2, regp3, regp4 from resource where reyear = ? and redistrict = ? and reschool = ? ";
            try{
              mps = dlink.prepareStatement(crsselS, false);
              mps.setString(1, useryrS);
              mps.setString(2, fdistS);
              mps.setString(3, fschS);
              System.out.println("query to fetch master schedule record for class periods check is:  " + mps.toString());
              resoRS = mps.executeQuery();
            }catch(Exception readcourses){
              System.out.println("in method 'getresoinfo', exception readcourses is:  " + readcourses);
              myDialog = new showDialog(getContentPane(), "Problem getting master schedule records.\n\nERROR:\n\n" + readcourses, true);
              resoRS = null;             
            }
        crsselS = null;
      }
      // No fetched rows also returns the three-blank default.
      if (resoRS != null && resoRS.first()){
        try{
          String sectS = "";
          String redistS = "";
          String reschS = "";
          int regp1I = 0;
          int regp2I = 0;
          int regp3I = 0;
          int regp4I = 0;
          do {
            // Each row starts a fresh result, so only a matching row's values survive the loop.
            returnV = new Vector(1,1);


            sectS = resoRS.getString("resection");
            if (sectS == null){
              sectS = "";
            }
            sectS = sectS.trim();
            redistS = resoRS.getString("redistrict");
            if (redistS == null){
              redistS = "";
            }
            redistS = redistS.trim();
            reschS = resoRS.getString("reschool");
            if (reschS == null){
              reschS = "";
            }
            reschS = reschS.trim();
            String npdS = resoRS.getString("renumperiods");
            if (npdS == null){
              npdS = "";
            }
            npdS = npdS.trim();
            String crsnameS = resoRS.getString("recourse");
            if (crsnameS == null){
              crsnameS = "";
            }
            crsnameS = crsnameS.trim();
            String crsgradeS = resoRS.getString("regrade");
            if (crsgradeS == null){
              crsgradeS = "";
            }
            crsgradeS = crsgradeS.trim();
            
            regp1I = resoRS.getInt("regp1");
            regp2I = resoRS.getInt("regp2");
            regp3I = resoRS.getInt("regp3");
            regp4I = resoRS.getInt("regp4");
            
            if(regp1I < 0){ //negative term tallies count as zero
              regp1I = 0;
            }
            if(regp2I < 0){ //negative term tallies count as zero
              regp2I = 0;
            }
            if(regp3I < 0){ //negative term tallies count as zero
              regp3I = 0;
            }
            if(regp4I < 0){ //negative term tallies count as zero
              regp4I = 0;
            }
            
            
            if(sectS.equals(insectS) && schnumS.equals(reschS) && indistS.equals(redistS)){ //section, school and district match
              returnV = new Vector(1,1);
              returnV.addElement(npdS);
              returnV.addElement(crsnameS);
              returnV.addElement(crsgradeS);

              returnV.addElement(String.valueOf(regp1I));
              returnV.addElement(String.valueOf(regp2I));
              returnV.addElement(String.valueOf(regp3I));
              returnV.addElement(String.valueOf(regp4I));

              return returnV;
            }
          } while(resoRS.next());
        }catch(Exception checkfirstcrfileex){ 
          System.out.println("exception checkfirstcrfileex is:  " + checkfirstcrfileex);
          return returnV;
        }
      }
      return returnV;      
    }catch(Exception getresosectex){
      System.out.println("in method 'getresoinfo', exception getresosectex is:  " + getresosectex);
    }

    return returnV;
  }

    /**
     * Number of periods for a course: the first row with this local name where, for grades below
     * 9, cogdfrom equals the grade, and for 9 and up, cogdfrom exceeds 8. Blank, zero or
     * unreadable periods, no match or an error give 1; grade 10 with a cogdfrom 9 row of 2 periods
     * gives 2.
     */
    public int numperiods(String cocorlocalS, String gdS, String mdistS, String mschS)
    {
        if (cocorlocalS==null) cocorlocalS = "";
        cocorlocalS = cocorlocalS.trim();
        if (mdistS==null) mdistS = "";
        mdistS = mdistS.trim();
        if (mschS==null) mschS = "";
        mschS = mschS.trim();
        
        if (gdS==null) gdS = "";
        gdS = gdS.trim();
        int ingdI = -10;
        try {
            // If atoi throws, the grade stays -10, which only a cogdfrom of -10 would match.
            ingdI = Functions.atoi(gdS);
        } catch (Exception getgdex) { System.out.println("in method 'numSemesters', exception getgdex is:  "+getgdex); }

        // Re-queries when nothing is cached or the district or school changed; lastdistS and
        // lastschS record the pair behind the cached rows.
        if (coursesRS==null || (((!mdistS.equals(lastdistS)) || (!mschS.equals(lastschS))))) {
            if (coursesRS != null) coursesRS = null;
            PreparedStatement mps = null;
            String crsselS = "select coperiods,cocorlocal,cogdfrom from courses ";
            
            boolean usedistBool = false;
            boolean useschBool = false;
            
            // The district filter also admits null or blank districts, the school filter school
            // 700 and blank schools. Each is added when its value is non-blank or differs from the
            // last pair, and the parameter counter follows the filters added.
            if ((!mdistS.equals("")) || !mdistS.equals(lastdistS)) {
                crsselS = crsselS + " where (codistrict = ? or codistrict is null or codistrict='') ";
                usedistBool = true;
            }
            if ((!mschS.equals("")) || !mschS.equals(lastschS)) {
                if (!(crsselS.indexOf("where",0) > -1)) {
                    crsselS = crsselS + " where (coschool = ? or coschool = '700' or coschool is null or coschool='') ";
                } else {
                    crsselS = crsselS + " and (coschool = ? or coschool = '700' or coschool is null or coschool='') ";
                }
                useschBool = true;
            }
            
            try {
                mps = dlink.prepareStatement(crsselS, false);
                int currparaminscount = 1;
                if (usedistBool) {
                    mps.setString(currparaminscount, mdistS);
                    currparaminscount++;
                }
                if (useschBool) {
                    mps.setString(currparaminscount, mschS);
                    currparaminscount++;
                }
                
                System.out.println("query to fetch course records for class periods check is:  "+mps.toString());
                coursesRS = mps.executeQuery();
            } catch (Exception readcourses) {
                System.out.println("in numperiods, exception readcourses is:  "+readcourses);
                coursesRS = null;
            }
            // No rows, or a failed query, gives the default of 1 periods.
            if (coursesRS==null) return 1;
            try {
                if (!coursesRS.first()) return 1;
            } catch (Exception checkfirstcrfileex) {
                System.out.println("exception checkfirstcrfileex is:  "+checkfirstcrfileex);
                return 1;
            }
            crsselS = null;
        }
        
        try {
            if ((coursesRS==null) || ((!coursesRS.first()))) return 1;
        } catch (Exception checkfirstcrs2) {
            System.out.println("exception checkfirstcrs2 is:  "+checkfirstcrs2);
            return 1;
        }
        // Recorded only after rows were found, so a failed query is retried on the next call.
        lastdistS = mdistS;
        lastschS = mschS;
        
        String coperiodS = "";
        try {
            do {
				String currnameS = "";
				String currgdS = "";
                String currperiodsS = "";
                int currgdI = -25;
                
				currnameS = coursesRS.getString("cocorlocal");
                if (currnameS==null) currnameS = "";
				currnameS = currnameS.trim();
               
                // Rows with a blank local name are passed over.
                if (!currnameS.equals("")) {
                    if (currnameS.equals(cocorlocalS)) {
                        currgdI = coursesRS.getInt("cogdfrom");
                        currperiodsS = coursesRS.getString("coperiods");
                        if (currperiodsS==null) return 1;
                        currperiodsS = currperiodsS.trim();
                        if ((currperiodsS.equals("")) || (currperiodsS.equals("0"))) return 1;
                        
                        // Grades 9 and up share courses across grades; lower grades need the exact
                        // grade.
                        if (ingdI < 9) {
                           if (currgdI == ingdI) return Integer.parseInt(currperiodsS);
                        } else if (currgdI > 8) return Integer.parseInt(currperiodsS);
                    }
                }

            } while (coursesRS.next());
        } catch (Exception getnumpds) {
            System.out.println("in method numperiods, exception getnumpds is:  "+getnumpds);
        }
        return 1;
    }

    /**
     * Returns the course code for a local course name, grade and district, or an empty string.
     * Grades below 9 need an exact cogdfrom match, grades 9 and up accept any cogdfrom above 8,
     * and the row's district must equal indistS exactly.
     */
    String getstatecode(String myresocrsS, String myresogdS, String indistS, String inschS) {
        if (myresocrsS==null) myresocrsS = "";
        myresocrsS = myresocrsS.trim();
        if (myresogdS==null) myresogdS = "";
        myresogdS = myresogdS.trim();

        if (indistS==null) indistS = "";
        indistS = indistS.trim();
        if (inschS==null) inschS = "";
        inschS = inschS.trim();
        
        // Course, grade and district must all be non-blank.
        if (!myresocrsS.equals("") && !myresogdS.equals("") && !indistS.equals("")) {
            try {
                int convgdI = -10;
                convgdI = Functions.atoi(myresogdS);
                // -10 is taken as the failed-conversion marker and gives an empty code.
                if (convgdI != -10) {
                    String mycdS = "";

                    // Course rows are cached in crsRS for the combo's district and this call's
                    // school, and reused while non-empty for later calls whatever school they
                    // pass.
                    if (crsRS==null || (!crsRS.first())) {
                        String fdistS = "";
                        try {
                            fdistS = districtCBox.getSelectedItem().toString();
                        } catch (Exception validinputex) {
                            System.out.println("exception validinputex is:  "+validinputex);
                        }
                        if (fdistS == null) fdistS = "";
                        fdistS = fdistS.trim();
                        // keep only the district code in front of the first space
                        int spclocI = fdistS.indexOf(" ",0);
                        if (spclocI > -1) {
                            fdistS = fdistS.substring(0, spclocI);
                            fdistS = fdistS.trim();
                        }
                        PreparedStatement ps = null;
                        String selcrsS = "select cocorlocal,cogdfrom,cocorcode,codistrict from courses where (codistrict=? or codistrict is null or codistrict='') and (coschool=? or coschool='700' or coschool is null or coschool='') ";
                        try {
                            ps = dlink.prepareStatement(selcrsS,false);
                            ps.setString(1, fdistS);
                            ps.setString(2, inschS);
                            System.out.println("query to select courses for state code fetch is:  "+ps.toString());
                            crsRS = ps.executeQuery();
                        } catch (Exception getstcodeex1) {
                            System.out.println("exception getstcodeex1 is:  "+getstcodeex1);
                            // The failure dialog appears once per setup.
                            if (!stcodemsgshowBool) myDialog = new showDialog(getContentPane(),  "Problem getting courses for state code fetch.\n\n"
                                        +"ERROR:\n\n"+getstcodeex1, true);
                            stcodemsgshowBool = true;
                            crsRS = null;
                        }
                        try {
                            selcrsS = null;
                        } catch (Exception closestrex) {}
                    }

                    if (crsRS!= null && crsRS.first()) {
                        do {
                            mycdS = crsRS.getString("cocorcode");
                            if (mycdS==null) mycdS = "";
                            mycdS = mycdS.trim();

                            String coursenameS = crsRS.getString("cocorlocal");
                            if (coursenameS==null) coursenameS = "";
                            coursenameS = coursenameS.trim();

                            String crsdistS = crsRS.getString("codistrict");
                            if (crsdistS==null) crsdistS = "";
                            crsdistS = crsdistS.trim();

                            // Course name and district must both match before the grade rule is
                            // applied.
                            if (coursenameS.equals(myresocrsS) && (crsdistS.equals(indistS))) {
                                int crsgdI = crsRS.getInt("cogdfrom");
                                if (convgdI < 9) {
                                    if (convgdI == crsgdI) {
                                        return mycdS;
                                    }
                                } else if (convgdI > 8) {
                                    if (crsgdI > 8) return mycdS;
                                }
                            }

                        } while (crsRS.next());
                        // Rows exist but none matched: an empty code.
                        return "";
                    }
                }
                return "";
            } catch (Exception getstatecodeex) {
                System.out.println("in method 'getstatecode', exception getstatecodeex is:  "+getstatecodeex);
                return "";
            }
        }
        return "";
    }

    /**
     * Builds the four term tables for SIDNO Sidno with eight columns including ST CODE, turns each
     * into fixed-width text in print1 to print4, and adds the tables to the frame. Returns false
     * for an empty SIDNO.
     */
    public boolean LoadStudentData(String Sidno) {
        mainSID = Sidno;

        if (mainSID.length() < 1) return false;

        for (int TableCount = 1; TableCount < 5; TableCount++) {
            Vector schedColHeadersV = new Vector(1,1);
            schedColHeadersV.addElement("CP");
            schedColHeadersV.addElement("RM");
            schedColHeadersV.addElement("GP"+ TableCount);
            schedColHeadersV.addElement("TEACH");
            schedColHeadersV.addElement("DEL");
            schedColHeadersV.addElement("SEC");
            schedColHeadersV.addElement("DOW");
            schedColHeadersV.addElement("ST CODE");
            // getSched builds rows of up to eight cells regardless of this count; the count only
            // limits what the table reports.
            schedMaxCol = schedColHeadersV.size();
            getSched(TableCount);
            // A term without rows gets a nine-row default table with 01 to 08 in the period
            // column; otherwise the rows from getSched.
            switch (TableCount) {
                case 1:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable1 = new JTable(currentModel);
                        schedTable1.getModel().setValueAt("01", 0, 0);
                        schedTable1.getModel().setValueAt("02", 1, 0);
                        schedTable1.getModel().setValueAt("03", 2, 0);
                        schedTable1.getModel().setValueAt("04", 3, 0);
                        schedTable1.getModel().setValueAt("05", 4, 0);
                        schedTable1.getModel().setValueAt("06", 5, 0);
                        schedTable1.getModel().setValueAt("07", 6, 0);
                        schedTable1.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable1 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    // orgSaves must follow the table build, since it reads the static term table
                    // just set.
                    orgSaves(1);
                    print1 = PrintingString1;
                    break;
                case 2:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable2 = new JTable(currentModel);
                        schedTable2.getModel().setValueAt("01", 0, 0);
                        schedTable2.getModel().setValueAt("02", 1, 0);
                        schedTable2.getModel().setValueAt("03", 2, 0);
                        schedTable2.getModel().setValueAt("04", 3, 0);
                        schedTable2.getModel().setValueAt("05", 4, 0);
                        schedTable2.getModel().setValueAt("06", 5, 0);
                        schedTable2.getModel().setValueAt("07", 6, 0);
                        schedTable2.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable2 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    orgSaves(2);
                    print2 = PrintingString2;
                    break;

                case 3:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable3 = new JTable(currentModel);
                        schedTable3.getModel().setValueAt("01", 0, 0);
                        schedTable3.getModel().setValueAt("02", 1, 0);
                        schedTable3.getModel().setValueAt("03", 2, 0);
                        schedTable3.getModel().setValueAt("04", 3, 0);
                        schedTable3.getModel().setValueAt("05", 4, 0);
                        schedTable3.getModel().setValueAt("06", 5, 0);
                        schedTable3.getModel().setValueAt("07", 6, 0);
                        schedTable3.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable3 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    orgSaves(3);
                    print3 = PrintingString3;
                    break;
                case 4:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable4 = new JTable(currentModel);
                        schedTable4.getModel().setValueAt("01", 0, 0);
                        schedTable4.getModel().setValueAt("02", 1, 0);
                        schedTable4.getModel().setValueAt("03", 2, 0);
                        schedTable4.getModel().setValueAt("04", 3, 0);
                        schedTable4.getModel().setValueAt("05", 4, 0);
                        schedTable4.getModel().setValueAt("06", 5, 0);
                        schedTable4.getModel().setValueAt("07", 6, 0);
                        schedTable4.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable4 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    orgSaves(4);
                    print4 = PrintingString4;
                    break;
            }
            lastPeriod = -1;
        }
        // The four tables are added in a fixed 450 by 270 panel, one scroll pane each.
        TablePanel.setBounds(0,0,450,270);
        TablePanel.add(new JScrollPane(schedTable1));
        TablePanel.add(new JScrollPane(schedTable2));
        TablePanel.add(new JScrollPane(schedTable3));
        TablePanel.add(new JScrollPane(schedTable4));
        
        getContentPane().add(TablePanel);
        
        return true;
    }

    /**
     * Same as LoadStudentData, but first sets the year override and the blank-grade flag that
     * getSched reads, and builds seven columns without ST CODE.
     */
    public boolean LoadStudentDataSchool(String Sidno, String yearS, boolean useBlankGradeBool) {
        mainSID = Sidno;
        myuseYearS = yearS;
        useBlankGdB = useBlankGradeBool;
        
        if (mainSID.length() < 1) return false;

        for (int TableCount = 1; TableCount < 5; TableCount++) {
            Vector schedColHeadersV = new Vector(1,1);
            schedColHeadersV.addElement("CP");
            schedColHeadersV.addElement("RM");
            schedColHeadersV.addElement("GP"+ TableCount);
            schedColHeadersV.addElement("TEACH");
            schedColHeadersV.addElement("DEL");
            schedColHeadersV.addElement("SEC");
            schedColHeadersV.addElement("DOW");
            // Seven columns here; orgSaves still reads eight cells per row.
            schedMaxCol = schedColHeadersV.size();
            getSched(TableCount);
            switch (TableCount) {
                case 1:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable1 = new JTable(currentModel);
                        schedTable1.getModel().setValueAt("01", 0, 0);
                        schedTable1.getModel().setValueAt("02", 1, 0);
                        schedTable1.getModel().setValueAt("03", 2, 0);
                        schedTable1.getModel().setValueAt("04", 3, 0);
                        schedTable1.getModel().setValueAt("05", 4, 0);
                        schedTable1.getModel().setValueAt("06", 5, 0);
                        schedTable1.getModel().setValueAt("07", 6, 0);
                        schedTable1.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable1 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    orgSaves(1);
                    print1 = PrintingString1;
                    break;
                case 2:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable2 = new JTable(currentModel);
                        schedTable2.getModel().setValueAt("01", 0, 0);
                        schedTable2.getModel().setValueAt("02", 1, 0);
                        schedTable2.getModel().setValueAt("03", 2, 0);
                        schedTable2.getModel().setValueAt("04", 3, 0);
                        schedTable2.getModel().setValueAt("05", 4, 0);
                        schedTable2.getModel().setValueAt("06", 5, 0);
                        schedTable2.getModel().setValueAt("07", 6, 0);
                        schedTable2.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable2 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    orgSaves(2);
                    print2 = PrintingString2;
                    break;

                case 3:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable3 = new JTable(currentModel);
                        schedTable3.getModel().setValueAt("01", 0, 0);
                        schedTable3.getModel().setValueAt("02", 1, 0);
                        schedTable3.getModel().setValueAt("03", 2, 0);
                        schedTable3.getModel().setValueAt("04", 3, 0);
                        schedTable3.getModel().setValueAt("05", 4, 0);
                        schedTable3.getModel().setValueAt("06", 5, 0);
                        schedTable3.getModel().setValueAt("07", 6, 0);
                        schedTable3.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable3 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    orgSaves(3);
                    print3 = PrintingString3;
                    break;
                case 4:
                    if (schedrowCnt < 1) {
                        DefaultTableModel currentModel = new DefaultTableModel(schedColHeadersV, 9);
                        schedTable4 = new JTable(currentModel);
                        schedTable4.getModel().setValueAt("01", 0, 0);
                        schedTable4.getModel().setValueAt("02", 1, 0);
                        schedTable4.getModel().setValueAt("03", 2, 0);
                        schedTable4.getModel().setValueAt("04", 3, 0);
                        schedTable4.getModel().setValueAt("05", 4, 0);
                        schedTable4.getModel().setValueAt("06", 5, 0);
                        schedTable4.getModel().setValueAt("07", 6, 0);
                        schedTable4.getModel().setValueAt("08", 7, 0);
                    } else {
                        schedTable4 = new JTable(new miscPrintSelSchedules.schedTableModel(schedRowDataV, schedColHeadersV, schedrowCnt, schedMaxCol));
                    }
                    orgSaves(4);
                    print4 = PrintingString4;
                    break;
            }
            lastPeriod = -1;
        }
        TablePanel.setBounds(0,0,450,270);
        TablePanel.add(new JScrollPane(schedTable1));
        TablePanel.add(new JScrollPane(schedTable2));
        TablePanel.add(new JScrollPane(schedTable3));
        TablePanel.add(new JScrollPane(schedTable4));
        
        getContentPane().add(TablePanel);
        
        return true;
    }

    /**
     * Output of orgSaves for each term, copied into print1 to print4 by the loaders.
     */
    private String PrintingString1 = "";

    private String PrintingString2 = "";

    private String PrintingString3 = "";

    private String PrintingString4 = "";

    // Copies the rows of the chosen schedule table into a fixed-width text block,
    // stopping at the first row that holds no data.
    private void orgSaves(int Table) {
        // Widths per column: period 3, room 6, course 18, teacher 20, section 12, days 6, state
        // code 12; column 4 is skipped. Each cell is a leading space plus its text, padded or cut
        // to width and followed by |, so room 101 becomes " 101  |".
        Object temp = null;

        String LoadOne = "";
        String LoadTwo = "";
        String LoadThree = "";
        String LoadFour = "";

        int SavingCol = 0;
        int SavingRow = 0;
        // Starting width only; each column sets its own before use.
        int MaxSpace = 25;
        int printRepeatCount = 0;
        boolean hasData = false;

        switch (Table) {
            case 1: {
                // Overwrites schedrowCnt with the table's row count.
                schedrowCnt = schedTable1.getRowCount();
                PrintingString1 = "";
                for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++) {
                    try {
                        hasData = false;

                        // Each row starts with a newline, so the text begins with one and has none
                        // at the end.
                        PrintingString1 += "\n";
                        for (SavingCol = 0; SavingCol < 8; SavingCol++) {
                            temp = schedTable1.getModel().getValueAt(SavingRow, SavingCol);


                            switch (SavingCol) {
                                case 0: {
                                    MaxSpace = 3;
                                    break;
                                }
                                case 1: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 2: {
                                    MaxSpace = 18;
                                    break;
                                }
                                case 3: {
                                    MaxSpace = 20;
                                    break;
                                }
                                case 4: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 5: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 6: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 7: {
                                    MaxSpace = 12;
                                    break;
                                }
                            }

                            if (temp != null) {
                                String input = temp.toString().trim();
                                // A row counts as data when any cell trims to more than one
                                // character, so a placeholder with only a two-digit period still
                                // counts; a fully blank row is appended and then ends the copy.
                                if (input.length() > 1) {
                                    hasData = true;
                                }
                                // Column 4, the term tally, is left out of the text.
                                if (SavingCol != 4) {

                                    String finalInput = " " + temp.toString();


                                    int inputlen = finalInput.length();
                                    if (finalInput.length() < MaxSpace) {
                                        do {

                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);

                                    }
                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString1 += finalInput + "|";

                                }
                            } else {

                                // A null cell becomes spaces of the column width followed by |.
                                if (SavingCol != 4) {
                                    String finalInput = "";

                                    if (finalInput.length() < MaxSpace) {
                                        do {
                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);
                                    }
                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString1 += finalInput + "|";

                                }
                            }

                        }
                        if (!hasData) {
                            // Jumping past the row count ends the loop.
                            SavingRow = schedrowCnt + 5;
                        }

                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (Exception exc) {
                    }
                }
                break;
            }
            case 2: {
                // Terms 2 to 4 repeat the same steps for their own table and text.
                schedrowCnt = schedTable2.getRowCount();
                PrintingString2 = "";
                for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++) {
                    try {
                        hasData = false;
                        PrintingString2 += "\n";
                        for (SavingCol = 0; SavingCol < 8; SavingCol++) {
                            temp = schedTable2.getModel().getValueAt(SavingRow, SavingCol);
                            switch (SavingCol) {
                                case 0: {
                                    MaxSpace = 3;
                                    break;
                                }
                                case 1: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 2: {
                                    MaxSpace = 18;
                                    break;
                                }
                                case 3: {
                                    MaxSpace = 20;
                                    break;
                                }
                                case 4: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 5: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 6: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 7: {
                                    MaxSpace = 12;
                                    break;
                                }
                            }

                            if (temp != null) {
                                String input = temp.toString().trim();
                                if (input.length() > 1) {
                                    hasData = true;
                                }
                                if (SavingCol != 4) {

                                    String finalInput = " " + temp.toString();


                                    int inputlen = finalInput.length();
                                    if (finalInput.length() < MaxSpace) {
                                        do {

                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);

                                    }
                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString2 += finalInput + "|";


                                }
                            } else {

                                if (SavingCol != 4) {
                                    String finalInput = "";

                                    if (finalInput.length() < MaxSpace) {
                                        do {
                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);
                                    }

                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString2 += finalInput + "|";


                                }
                            }

                        }
                        if (!hasData) {
                            SavingRow = schedrowCnt + 5;
                        }

                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (Exception exc) {
                    }

                }

                break;
            }
            case 3: {
                schedrowCnt = schedTable3.getRowCount();
                PrintingString3 = "";
                for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++) {
                    try {
                        hasData = false;
                        PrintingString3 += "\n";
                        for (SavingCol = 0; SavingCol < 8; SavingCol++) {
                            temp = schedTable3.getModel().getValueAt(SavingRow, SavingCol);
                            switch (SavingCol) {
                                case 0: {
                                    MaxSpace = 3;
                                    break;
                                }
                                case 1: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 2: {
                                    MaxSpace = 18;
                                    break;
                                }
                                case 3: {
                                    MaxSpace = 20;
                                    break;
                                }
                                case 4: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 5: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 6: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 7: {
                                    MaxSpace = 12;
                                    break;
                                }
                            }

                            if (temp != null) {
                                String input = temp.toString().trim();
                                if (input.length() > 1) {
                                    hasData = true;
                                }
                                if (SavingCol != 4) {

                                    String finalInput = " " + temp.toString();


                                    int inputlen = finalInput.length();
                                    if (finalInput.length() < MaxSpace) {
                                        do {

                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);

                                    }
                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString3 += finalInput + "|";

                                }
                            } else {

                                if (SavingCol != 4) {
                                    String finalInput = "";

                                    if (finalInput.length() < MaxSpace) {
                                        do {
                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);
                                    }

                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString3 += finalInput + "|";


                                }

                            }
                        }
                        if (!hasData) {
                            SavingRow = schedrowCnt + 5;
                        }
                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (Exception exc) {
                    }

                }
                break;
            }
            case 4: {
                schedrowCnt = schedTable4.getRowCount();
                PrintingString4 = "";
                for (SavingRow = 0; SavingRow < schedrowCnt; SavingRow++) {
                    try {
                        hasData = false;
                        PrintingString4 += "\n";
                        for (SavingCol = 0; SavingCol < 8; SavingCol++) {
                            temp = schedTable4.getModel().getValueAt(SavingRow, SavingCol);
                            switch (SavingCol) {
                                case 0: {
                                    MaxSpace = 3;
                                    break;
                                }
                                case 1: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 2: {
                                    MaxSpace = 18;
                                    break;
                                }
                                case 3: {
                                    MaxSpace = 20;
                                    break;
                                }
                                case 4: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 5: {
                                    MaxSpace = 12;
                                    break;
                                }
                                case 6: {
                                    MaxSpace = 6;
                                    break;
                                }
                                case 7: {
                                    MaxSpace = 12;
                                    break;
                                }
                            }

                            if (temp != null) {
                                String input = temp.toString().trim();
                                if (input.length() > 1) {
                                    hasData = true;
                                }
                                if (SavingCol != 4) {

                                    String finalInput = " " + temp.toString();


                                    int inputlen = finalInput.length();
                                    if (finalInput.length() < MaxSpace) {
                                        do {

                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);

                                    }
                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString4 += finalInput + "|";

                                }
                            } else {

                                if (SavingCol != 4) {
                                    String finalInput = "";

                                    if (finalInput.length() < MaxSpace) {
                                        do {
                                            finalInput += " ";
                                        } while (finalInput.length() < MaxSpace);
                                    }

                                    if (finalInput.length() > MaxSpace) {
                                        finalInput = finalInput.substring(0, MaxSpace);
                                    }

                                    PrintingString4 += finalInput + "|";


                                }

                            }
                        }
                        if (!hasData) {
                            SavingRow = schedrowCnt + 5;
                        }

                    } catch (ArrayIndexOutOfBoundsException aioobe) {
                    } catch (Exception exc) {
                    }

                }
                break;
            }
        }
    }

    /**
     * Styles a term table: 9-point font, 11-pixel rows, no selection, preferred widths for the
     * first five columns and light green cells; the table must have at least five columns.
     */
    private void setTable(JTable schedTable) {
        schedTable.setFont(new java.awt.Font("Times", java.awt.Font.PLAIN, 9));
        schedTable.setRowHeight(11);

        schedTable.setCellSelectionEnabled(false);
        schedTable.setRowSelectionAllowed(false);
        schedTable.setColumnSelectionAllowed(false);
        schedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        TableColumn columnB = null;
        for (int k = 0; k < 5; k++) {
            columnB = schedTable.getColumnModel().getColumn(k);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            switch (k) {
                case 0: {
                    columnB.setPreferredWidth(20);
                    break;
                }
                case 1: {
                    columnB.setPreferredWidth(25);
                    break;
                }
                case 2: {
                    columnB.setPreferredWidth(90);
                    break;
                }
                case 3: {
                    columnB.setPreferredWidth(50);
                    break;
                }
                case 4: {
                    columnB.setPreferredWidth(25);
                    break;
                }
            }

            renderer.setBackground(lightGreenColor);
            columnB.setCellRenderer(renderer);

        }
        schedTable.setVisible(true);
    }

    /**
     * Read-only model over a Vector of row Vectors with fixed row and column counts.
     * isCellEditable is false, but setValueAt still writes when called directly.
     */
    public class schedTableModel extends AbstractTableModel {
        int rowCount;
        int colCount;

        Vector dataEntries;
        Vector columnTitles;

        public schedTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1) {

            dataEntries = rowData1;
            columnTitles = colHeaders1;
            colCount = numTableCols1;
            rowCount = numRows1;
        }

        public String getColumnName(int column) {
            return columnTitles.elementAt(column).toString();
        }

        public int getColumnCount() {
            return colCount;
        }


        public int getRowCount() {
            return rowCount;
        }

        public Object getValueAt(int row, int col) {
            try {
                // Returns null rather than throwing for missing rows or cells, so short rows read
                // as blank in orgSaves.
                return ((Vector) dataEntries.elementAt(row)).elementAt(col);
            } catch (Exception getentryvector) {
                return null;
            }
        }

        public void setValueAt(Object value, int row, int col) {
            try {
                ((Vector) dataEntries.elementAt(row)).setElementAt(value, col);
                fireTableCellUpdated(row, col);
            } catch (Exception setentryvector) {
            }
        }


        public boolean isCellEditable(int row, int col) {

            return false;

        }

    }

    /**
     * Version text shown in the frame and setup titles.
     */
    public String getVersion() {
        String version = "v01.21.13.1 MLM";
        return version;
    }

    /**
     * Draws one student's schedule page from print1 to print4 and the header fields. print may be
     * called more than once for the same page, so the first call saves the term texts and later
     * calls restore them before extractSchedRecord consumes them again.
     */
    class Document implements Printable {
        int thisPage = -1;
        int lastPage = -1;
        String tmpPrint1 = "";
        String tmpPrint2 = "";
        String tmpPrint3 = "";
        String tmpPrint4 = "";


        String message;

     /**
      * Page 0 is drawn and reported as existing; the first call for page 1 raises thisPage to 1
      * and returns NO_SUCH_PAGE, so the output is one page.
      */
     public int print(Graphics g, PageFormat pageFormat, int page) {
      // If a page has not already been printed then print it.
      if (lastPage < page) {
       thisPage++;
       tmpPrint1 = print1;
       tmpPrint2 = print2;
       tmpPrint3 = print3;
       tmpPrint4 = print4;
      }
      else {
       // Same page requested again: restore the schedule text saved on the first pass.
       print1 = tmpPrint1;
       print2 = tmpPrint2;
       print3 = tmpPrint3;
       print4 = tmpPrint4;
      }
      // Remembered so a repeat call for this page takes the restore branch.
      lastPage = page;

	  Graphics2D g2d = (Graphics2D)g;
	  // Drawing coordinates start at the printable area's corner.
	  g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
	  g2d.setFont(Courier10);
	  g2d.setPaint(Color.black);
	  FontMetrics fontMetrics = g2d.getFontMetrics();
	
	  String Header = "";
	  String Message = "";
	  String colName = null;
	  String longname = null;
	  String repdate = null;
	  String reptime = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
	  SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm ";
	  String currtime = null;
	  String currdate = null;
 	  GregorianCalendar realDate = new GregorianCalendar();
	  realDate.add(Calendar.SECOND, 3); // forward 3 seconds
	  dateform.applyPattern(dateformat);
	  currdate = dateform.format(realDate.getTime());
	  timeform.applyPattern(timeformat);
	  currtime = timeform.format(realDate.getTime());
	  repdate = currdate + " " + currtime;
	  Header += currentTitle + "\n";
	
	  // if the schoolName is < maxCol, add whitespace up to maxCol
  int maxCol = 22;
  // Static header fields are padded or cut in place: school to 22, name to 36, homeroom to 15,
  // grade to 2; counselor and advisor are only cut to 15. Later calls find them already sized.
  try{
   if (mainSchool.length() < maxCol) do mainSchool += " "; while (mainSchool.length() < maxCol);
  }
  catch(Exception scEx) {/*do nothing*/}
  // if the schoolName is > maxCol, cut length to maxCol
  try{
   if (mainSchool.length() > maxCol) mainSchool = mainSchool.substring(0, maxCol);
  }
  catch(Exception sc2Ex) {/*do nothing*/}

  // if the students name is < maxCol, add whitespace up to maxCol
  maxCol = 36;
  try{
   if (mainName.length() < maxCol) do mainName += " "; while (mainName.length() < maxCol);
  }
  catch(Exception nameEx) {/*do nothing*/}
  // if the students name is > maxCol, cut length to maxCol
  try{
   if (mainName.length() > maxCol) mainName = mainName.substring(0, maxCol);
  }
  catch(Exception name2Ex) {/*do nothing*/}
	  
  String AddTitle = mainSchool + "    " + mainName + " " + "SESSION: " + schoolYear;

  // make homeroom the right length
  maxCol = 15;
  try{
   if (mainRoom.length() < maxCol) do mainRoom += " "; while (mainRoom.length() < maxCol);
  }
  catch(Exception hroomsizeEx) {/*do nothing*/}
  // if the homeroom is > maxCol, cut length to maxCol
  try{
   if (mainRoom.length() > maxCol) mainRoom = mainRoom.substring(0, maxCol);
  }
  catch(Exception hroomsize2Ex) {/*do nothing*/}

  // make grade the right length
  maxCol = 2;
  try{
   if (mainGrade.length() < maxCol) do mainGrade += " "; while (mainGrade.length() < maxCol);
  }
  catch(Exception gdsizeEx) {/*do nothing*/}
  // if the grade is > maxCol, cut length to maxCol
  try{
   if (mainGrade.length() > maxCol) mainGrade = mainGrade.substring(0, maxCol);
  }
  catch(Exception gdsize2Ex) {/*do nothing*/}

  // make the counselor name the right length
  maxCol = 15;
  try{
   if (counselorS.length() > maxCol) counselorS = counselorS.substring(0, maxCol);
  }
  catch(Exception cnsize2Ex) {/*do nothing*/}

  // make the advisor name the right length
  maxCol = 15;
  try{
   if (advisorS.length() > maxCol) advisorS = advisorS.substring(0, maxCol);
  }
  catch(Exception advsize2Ex) {/*do nothing*/}

  // Header box across the page, 45 points high, or 50 with the locker line.
  g2d.setStroke(new BasicStroke(1));
  // border around the page header
  double positionY = 45;
  if (lockerinfoCB.isSelected()) positionY = 50;
  Rectangle2D.Double 
		 border = new Rectangle2D.Double(
		  0,
		  0,
		  pageFormat.getImageableWidth(),
		  positionY);
  g2d.draw(border);

  g2d.setFont(Font16);
  fontMetrics = g2d.getFontMetrics();
  // Student name, upper-cased, centred at y 20.
  double mainNameX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(mainName.toUpperCase().trim()) /2);
  g2d.drawString(mainName.toUpperCase().trim(), (int)mainNameX, 20);
  g2d.setFont(Font6);

  g2d.setPaint(Color.black);
  // School name at the top left in 6-point type; the session is drawn at the top right, its right
  // end 9 points in.
  g2d.drawString(thisSchool, 5, 10);

  fontMetrics = g2d.getFontMetrics();
  double yearX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth("SESSION: " + schoolYear.trim()) + 9);
  g2d.drawString("SESSION: " + schoolYear, (int)yearX, 9);

  g2d.setFont(Font8B);

  g2d.setPaint(Color.blue);
fontMetrics = g2d.getFontMetrics();
  // Homeroom is always shown; counselor and advisor are appended only when not blank.
  String teainfolineS = "HOMEROOM:  " + mainRoom;
  if (counselorS == null) counselorS = "";
  counselorS = counselorS.trim();
  if (!counselorS.equals("")) teainfolineS = teainfolineS + "      " + "COUNSELOR:  " + counselorS;
  if (!advisorS.equals("")) teainfolineS = teainfolineS + "      " + "ADVISOR:  " + advisorS;
 	g2d.drawString(teainfolineS, 5, 40);

	  // Grade and SIDNO line at y 30; the homeroom line sits at y 40.
	  AddTitle = "GRADE:  " + mainGrade + "  SIDNO:  " + prtsidnoS;
	  g2d.drawString(AddTitle, 5, 30);

  // Timestamp right-aligned on the grade line at y 30.
  double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(repdate.trim()) + 3);
  g2d.drawString(repdate.trim(), (int)dateX, 30);

  // Locker line at y 47 inside the taller box; the number is cut to 5 and the combination to 10
  // characters.
  if (lockerinfoCB.isSelected()){ // print locker info

  // if the locker number is > maxCol, cut length to maxCol
  maxCol = 5;
  try{
   if (locknumS.length() > maxCol) locknumS = locknumS.substring(0, maxCol);
  }
  catch(Exception gdsize2Ex) {/*do nothing*/}
  // if the lockcomboS is > maxCol, cut length to maxCol
  maxCol = 10;
  try{
   if (lockcomboS.length() > maxCol) lockcomboS = lockcomboS.substring(0, maxCol);
  }
  catch(Exception gdsize2Ex) {/*do nothing*/}
	  g2d.setFont(Font6);
	  g2d.drawString("Locker:  " + locknumS + "  Combination:  " + lockcomboS, 5, 47);
	  g2d.setFont(Font10B);
  } // END of locker lines (lockerinfoCB.isSelected() condition)

  g2d.setPaint(Color.black);
  
  String TermString = "";
  String FallLine = "";
  // Column titles for the lines built by orgSaves, which leave out the term tally column.
  String TitleLine1 = " PD| ROOM | COURSE NAME      | CLASS INSTRUCTOR   | SECTION    | DOW  | ST CD     |";
  String EqualLine = "===========================================================================";
  
  if (useSemeS.equals("04")) FallLine = "===============================FALL SEMESTER 2==============================";
  else FallLine = "==============================SPRING SEMESTER===============================";

  // Running y position for schedule lines, carried from term to term.
  int printLocI = 0;

   // Semester count is re-read from the combo; 02 lays out terms 1 and 2 as fall and spring, 04
   // lays out all four terms.
   useSemeS = semeCBox.getSelectedItem().toString();
	lastpdI = 0;
for (int y = 1; y < 5; y++) { // 4 terms
lastpdI = 0;
boolean schedRecsToGetBool = true;
int schRecCntI = 0;
String tmpSchLineS = "";
	switch (y) {
		case 1: {
				  if (useSemeS.equals("02")) TermString = "FALL SEMESTER SCHEDULE";
				  else TermString = "FALL SEMESTER 1 SCHEDULE";
				  Message = TermString;
				  g2d.setFont(Font10);
				  fontMetrics = g2d.getFontMetrics();
				  double termX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) /2);
				  g2d.drawString(TermString, (int)termX, 60);
	  			g2d.setFont(Courier10B);
				g2d.drawString(TitleLine1, 0, 70);
	  			g2d.setFont(Courier10);
				schRecCntI = 0;
				printLocI = 80;
				// Reads lines until an empty one. A line with no section is skipped when its
				// period is not after lastpdI: a three-period section in period 2 prints copies
				// for 03 and 04, then blank 03 and 04 lines are skipped.
				while (true) {
					schRecCntI++;
					Message = extractSchedRecord(print1, schRecCntI, 1);
					if (Message == null) Message = "";
					Message = Message.trim();
					if (!Message.equals("")) { // draw it if not blank
						int currpdI = 0;
						currpdI = getcurrperiod(Message);
						String currsectS = getsectfromschedline(Message);
						if (currsectS == null) currsectS = "";
						currsectS = currsectS.trim();
						boolean printitBool = true;
						 if ((currpdI <= lastpdI) && (lastpdI > 0) && (currsectS.equals(""))) {
						 	printitBool = false;
						 }
						 if (printitBool) {
						  g2d.drawString(Message, 6, printLocI);
							printLocI += 10; // space lines to next line
						 }
						int numperiodsI = 1;
						if ((!currsectS.equals("")) && (printitBool)) {
						   // Copies for the later periods of a multi-period section are drawn
						   // right below the line, and printLocI resumes under them.
						   printdups(Message, currsectS, currpdI, printLocI, g2d);
						   printLocI = lastprtLocI;
						}
					}
					else { // no more schedule lines
						schedRecsToGetBool = false;
					}
					if (!schedRecsToGetBool) break;
				}
				break;
            }
        case 2: {
				  if (useSemeS.equals("02")) TermString = "SPRING SEMESTER SCHEDULE";
				  else TermString = "FALL SEMESTER 2 SCHEDULE";
				  Message = TermString;
				  g2d.setFont(Font10);
				  fontMetrics = g2d.getFontMetrics();
				  double term2X = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) /2);
				  // Term 2 title sits 20 points below the last term-1 line.
				  printLocI += 20;
				  g2d.drawString(TermString, (int)term2X, printLocI);
	  			  g2d.setFont(Courier10B);
				  printLocI += 10;
				  g2d.drawString(TitleLine1, 0, printLocI);
	  			  g2d.setFont(Courier10);
				  printLocI += 10;
				schedRecsToGetBool = true;
				schRecCntI = 0;
				while (true) {
					schRecCntI++;
					Message = extractSchedRecord(print2, schRecCntI, 2);
					if (Message == null) Message = "";
					Message = Message.trim();
					if (!Message.equals("")) {
						int currpdI = 0;
						currpdI = getcurrperiod(Message);
						String currsectS = getsectfromschedline(Message);
						if (currsectS == null) currsectS = "";
						currsectS = currsectS.trim();
						boolean printitBool = true;
						 if ((currpdI <= lastpdI) && (lastpdI > 0) && (currsectS.equals(""))) {
						 	printitBool = false;
						 }
						 if (printitBool) {
						  g2d.drawString(Message, 6, printLocI);
						   printLocI += 10; // space lines to next line
						 }
						int numperiodsI = 1;
						if ((!currsectS.equals("")) && (printitBool)) {
						   printdups(Message, currsectS, currpdI, printLocI, g2d);
						   printLocI = lastprtLocI;
						}
					}
					else { // no more schedule lines
						schedRecsToGetBool = false;
					}
					if (!schedRecsToGetBool) break;
				}
			break;
            }
        case 3: {
				  // With two semesters, terms 3 and 4 print nothing.
				  if (useSemeS.equals("02")) break;
				  else TermString = "SPRING SEMESTER 1 SCHEDULE";
				  Message = TermString;
					  g2d.setFont(Font10);
					  fontMetrics = g2d.getFontMetrics();
					  double term3X = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) /2);
					  printLocI += 20;
					  g2d.drawString(TermString, (int)term3X, printLocI);
					  g2d.setFont(Courier10B);
					  printLocI += 10;
					  g2d.drawString(TitleLine1, 0, printLocI);
					  g2d.setFont(Courier10);
					  printLocI += 10;
				schedRecsToGetBool = true;
				schRecCntI = 0;
				while (true) {
					schRecCntI++;
					Message = extractSchedRecord(print3, schRecCntI, 3);
					if (Message == null) Message = "";
					Message = Message.trim();
					if (!Message.equals("")) {
						int currpdI = 0;
						currpdI = getcurrperiod(Message);
						String currsectS = getsectfromschedline(Message);
						if (currsectS == null) currsectS = "";
						currsectS = currsectS.trim();
						boolean printitBool = true;
						 if ((currpdI <= lastpdI) && (lastpdI > 0) && (currsectS.equals(""))) {
						 	printitBool = false;
						 }
						 if (printitBool) {
						  g2d.drawString(Message, 6, printLocI);
						   printLocI += 10; // space lines to next line
						 }
						int numperiodsI = 1;
						if ((!currsectS.equals("")) && (printitBool)) {
						   printdups(Message, currsectS, currpdI, printLocI, g2d);
						   printLocI = lastprtLocI;
						}
					}
					else { // no more schedule lines
						schedRecsToGetBool = false;
					}
					if (!schedRecsToGetBool) break;
				}
				break;
            }
        case 4: {
				  if (useSemeS.equals("02")) break;
				  else TermString = "SPRING SEMESTER 2 SCHEDULE";
					  Message = TermString;
					  g2d.setFont(Font10);
					  fontMetrics = g2d.getFontMetrics();
					  double term4X = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(TermString) /2);
					  printLocI += 20;
					  g2d.drawString(TermString, (int)term4X, printLocI);
					  g2d.setFont(Courier10B);
					  printLocI += 10;
					  g2d.drawString(TitleLine1, 0, printLocI);
					  g2d.setFont(Courier10);
					  printLocI += 10;
				schedRecsToGetBool = true;
				schRecCntI = 0;
				while (true) {
					schRecCntI++;
					Message = extractSchedRecord(print4, schRecCntI, 4);
					if (Message == null) Message = "";
					Message = Message.trim();
					if (!Message.equals("")) {
						int currpdI = 0;
						currpdI = getcurrperiod(Message);
						String currsectS = getsectfromschedline(Message);
						if (currsectS == null) currsectS = "";
						currsectS = currsectS.trim();
						boolean printitBool = true;
						 if ((currpdI <= lastpdI) && (lastpdI > 0) && (currsectS.equals(""))) {
						 	printitBool = false;
						 }
						 if (printitBool) {
						  g2d.drawString(Message, 6, printLocI);
						   printLocI += 10; // space lines to next line
						 }
						int numperiodsI = 1;
						if ((!currsectS.equals("")) && (printitBool)) {
						   printdups(Message, currsectS, currpdI, printLocI, g2d);
						   printLocI = lastprtLocI;
						}
					}
					else { // no more schedule lines
						schedRecsToGetBool = false;
					}
					if (!schedRecsToGetBool) break;
				}
                break;
            }
        default: System.out.println("term 'y' is not 1-4, it is:  " + y);
				 break;
    }
}

 		// Footer text drawn 5 points above the bottom of the printable area in 6-point type.
 		g2d.setPaint(Color.blue);
	    g2d.setFont(Font6);
       	fontMetrics = g2d.getFontMetrics();
         String ADD_LINE = "Schedules by ExampleSoft.";
         g2d.drawString(ADD_LINE, 0, (int)pageFormat.getImageableHeight() - 5);

	   // The message is word-wrapped with a line break iterator: words accumulate until the line
	   // reaches 435 points or a newline appears; at most 7 lines are drawn, and drawing stops
	   // near the page bottom.
	   if (StudentMessage.length() > 0) {
	    g2d.setFont(Courier10);
	   Locale currentLocale = new Locale("en", "US");
  String newLines = "";
  int maxLength = 435;
  int lineLength = 0;
  int LIMIT = 0;
  BreakIterator boundary = BreakIterator.getLineInstance(currentLocale);
   fontMetrics = g2d.getFontMetrics();
    boundary.setText( StudentMessage );
     int start = boundary.first();
      for (int end = boundary.next();
            end != BreakIterator.DONE;
            start = end, end = boundary.next()) {
          String word = StudentMessage.substring(start,end);
          lineLength += fontMetrics.stringWidth(word);
          // A word holding a newline flushes the current line, with the newline turned into a
          // space.
          if (word.indexOf("\n") != -1) {
           word = word.replace('\n', ' ');
           newLines += word; // need to print it before going on
             printLocI += 10; // space lines to next line
           g2d.drawString(newLines, 0, printLocI);
           word = "";
           newLines = "";
           lineLength = 0;
		   if (++LIMIT == 7 || printLocI >= (int)pageFormat.getImageableHeight() - 15) break;
          }
          // Width reached: the collected words are drawn and the current word starts the next
          // line.
          if(lineLength >= maxLength) {
             printLocI += 10; // space lines to next line
           g2d.drawString(newLines, 0, printLocI);
           newLines = "";
           lineLength = 0;
		   if (++LIMIT == 7 || printLocI >= (int)pageFormat.getImageableHeight() - 20) break;
          }
          newLines += word;
          lineLength = fontMetrics.stringWidth(newLines);
        }
		// Remaining words go on a last line when the limits allow.
		if (LIMIT < 7 & printLocI < (int)pageFormat.getImageableHeight() - 20) {
             printLocI += 10; // space lines to next line
         	 g2d.drawString(newLines, 0, printLocI);
		}

	   } // END if (StudentMessage.length() > 0) {

	g2d.setFont(Font6);
    // Closes any printing dialogs once the page is drawn.
    if (PrintingDialog != null) PrintingDialog.dispose();
    if (indiPrintOptions != null) indiPrintOptions.dispose();
	 if (thisPage >= 1) return Printable.NO_SUCH_PAGE;
      return Printable.PAGE_EXISTS;
   }

        /**
         * Period number from the text before the first |: 03 gives 3; blank, non-numeric text or
         * no | gives 0.
         */
        int getcurrperiod(String Message) {
            int currpdI = 0;
            try {
               int lnloc1I = Message.indexOf("|",0);
               if (lnloc1I > -1) {
                  String currpdS = Message.substring(0,lnloc1I);
                  if (currpdS == null) {currpdS = "";}
                  currpdS = currpdS.trim();
                  if (currpdS.equals("")) {currpdS = "0";}
                  currpdI = Integer.parseInt(currpdS);
               }
            }catch (Exception extcurrpdex) {
                System.out.println("exception extcurrpdex is:  " + extcurrpdex);
                currpdI = 0;
            }
            return currpdI;
        }

        /**
         * For a section spanning several periods, draws one copy of the line per extra period with
         * the next period label and advances lastprtLocI and lastpdI. The count comes from
         * getresoinfo, then numperiods, floored at 1; a period-7 section of 3 periods prints two
         * copies, both labelled 08.
         */
        void printdups(String Message,
                     String currsectS,
                     int currpdI,
                     int printLocI,
                     Graphics2D g2d) {
            try{ lastprtLocI = printLocI;
                Vector lineinfoV = new Vector(1,1);
                //get number of periods, course name and grade
                lineinfoV = getresoinfo(currsectS,schoolYear,stuschoolS,studistS);
                // An empty result from getresoinfo throws at elementAt(0); the catch leaves the
                // count at 0, so numperiods is asked with a blank course name, which returns 1.
                String crsnameS = "";
                String crsgdS = "";
                String numperiodS = "";
                int numperiodsI = 0;
                try{numperiodS = lineinfoV.elementAt(0).toString();
                    if (numperiodS == null) {numperiodS = "";}
                    numperiodS = numperiodS.trim();
                    if (numperiodS.equals("")) {numperiodS = "0";}
                    numperiodsI = Integer.parseInt(numperiodS);
                    if (numperiodsI < 0) {numperiodsI = 0;}
                    crsnameS = lineinfoV.elementAt(1).toString();
                    if (crsnameS == null) {crsnameS = "";}
                    crsnameS = crsnameS.trim();
                    crsgdS = lineinfoV.elementAt(2).toString();
                    if (crsgdS == null) {crsgdS = "";}
                    crsgdS = crsgdS.trim();
                }catch (Exception getresoinfoex) {
                    System.out.println("exception getresoinfoex is:  " + getresoinfoex);
                }
                // Only a count below 1 falls back to the course table.
                if (numperiodsI < 1) {
                    numperiodsI = numperiods(crsnameS,crsgdS,studistS,stuschoolS);
                    if (numperiodsI < 1) {numperiodsI = 1;}
                }
                if (numperiodsI > 1) //multi-period course for same student
                {
                    int nxtpdI = currpdI;
                    for (int nxtI=1;nxtI<numperiodsI;nxtI++) {   //start out printing duplicate line following current line
                        // Period 0, an unreadable label, draws no copies.
                        if (currpdI > 0) {
                          nxtpdI++;
                          String prtpdS = "";
                          prtpdS = prtpdS + nxtpdI;
                          if (prtpdS.length() < 2) {
                              prtpdS = "0" + prtpdS;
                          }
                          String newmsgS = "";
                          int lnlocI = Message.indexOf("|",0);
                          if (lnlocI > -1) {
                              if (nxtpdI > 8) {
                                 // period label is capped at 08
                                 prtpdS = "08";
                              }
                              newmsgS = prtpdS + Message.substring(lnlocI,Message.length());
                              g2d.drawString(newmsgS, 6,printLocI);
                              printLocI = printLocI + 10;
                              lastprtLocI = printLocI;
                              // lastpdI takes the last label drawn, which the caller's skip rule
                              // compares against.
                              if (!(prtpdS.equals(""))) {
                                   lastpdI = Integer.parseInt(prtpdS);
                               }else {
                                   lastpdI = 0;
                               }
                          }
                        }
                     }
                }
            }catch (Exception printmultidupex) {
                System.out.println("exception printmultidupex is:  " + printmultidupex);
                System.out.println("tried to print a multi class period course for single student");
            }
        }

        /**
         * Returns the trimmed text between the fourth and fifth |, or blank if there are fewer.
         * With orgSaves output, which leaves out column 4, that field is the section.
         */
        String getsectfromschedline(String lineinS) {
            try{String sectS = "";
                if (lineinS == null) {lineinS = "";}
                lineinS = lineinS.trim();
                if (lineinS.equals("")) {return "";}
                int loc1I = -1;
                int loc2I = -1;
                int loc3I = -1;
                int loc4I = -1;
                int loc5I = -1;
                // Each delimiter is searched after the previous one; a missing one ends with a
                // blank result.
                loc1I = lineinS.indexOf("|",0);
                if (loc1I > -1) {
                    loc2I = lineinS.indexOf("|",loc1I + 1);
                }else {
                    return "";
                }
                if (loc2I > -1) {
                    loc3I = lineinS.indexOf("|",loc2I + 1);
                }
                if (loc3I > -1) {
                    loc4I = lineinS.indexOf("|",loc3I + 1);
                }else {
                    return "";
                }
                if (loc4I > -1) {
                    loc5I = lineinS.indexOf("|",loc4I + 1);
                }else {
                    return "";
                }
                if (loc5I > -1) {
                    //get the section: the field between the fourth and fifth '|'
                    sectS = lineinS.substring(loc4I + 1 , loc5I);
                    if (sectS == null) {sectS = "";}
                    sectS = sectS.trim();
                }else {
                    return "";
                }
                return sectS;
            }catch (Exception getsectex) {
                System.out.println("exception getsectex is:  " + getsectex);
                return "";
            }
        }

        /**
         * Returns the first line of the trimmed text and stores the rest, from its newline on,
         * back into the matching print field, so repeated calls walk the lines. With no newline
         * left it returns an empty string and leaves the field unchanged, which ends the caller's
         * loop.
         */
        String extractSchedRecord(String schedLineS, int schRecCntI, int termI) {
            String schedS = "";
            if (schedLineS == null) {schedLineS = "";}
            schedLineS = schedLineS.trim();
            int crLocI = 0;
            // The final segment after the last newline is not returned.
            try{crLocI = schedLineS.indexOf("\n",0);
                if (crLocI > -1) {
                    schedS = schedLineS.substring(0,crLocI);  //grab first record
                    schedS = schedS.trim();
                    switch (termI) {
                      case 1:
                         {
                          print1 = schedLineS.substring(crLocI,schedLineS.length()); //grab all remaining records
                          break;
                         }
                      case 2:
                         {
                             print2 = schedLineS.substring(crLocI,schedLineS.length());
                             break;
                         }
                      case 3:
                         {
                             print3 = schedLineS.substring(crLocI,schedLineS.length());
                             break;
                         }
                      case 4:
                         {
                             print4 = schedLineS.substring(crLocI,schedLineS.length());
                             break;
                         }
                      default:
                         {
                             System.out.println("passed in invalid term to extractSchedRecord, termI is:  " + termI);
                             break;
                         }
                    }
                }
            }catch (Exception extractSchedEx) {
                System.out.println("in 'extractSchedRecord', exception extractSchedEx is:  " + extractSchedEx);
                schedS = "";
            }
            return schedS;
        }
    } //******************** END class Document

    /**
     * Opens the homeroom teacher list for the setup's year, district, school and grade after
     * clearing the previous teacher choice. Each blank selection or blank code stops with a
     * message; the list's OK builds hteainlistS and usenotassignedBool.
     */
    void showteaseltable(Container inPane) {
        try {
            // The previous choice is cleared first, so cancelling the new list leaves no teacher
            // filter.
            hteainlistS = "";
            usenotassignedBool = false;
            try {
                if (showlist != null) {
                    showlist.setVisible(false);
                    showlist.dispose();
                    showlist = null;
                }
            } catch (Exception closeopenhroomtealistbutton) {
                System.out.println("in method 'showteaseltable' in 'miscPrintSelSchedules.java'");
                System.out.println("EXCEPTION closeopenhroomtealistbutton is:  " + closeopenhroomtealistbutton.toString());
                closeopenhroomtealistbutton.printStackTrace();
                new showDialog(inPane, "Problem closing an open homeroom teacher selection list.\n\n"
                                                + "ERROR:\n\n"
                                                + closeopenhroomtealistbutton.toString(), true);
            }
            String tyearS = "";
            String tdistS = "";
            String tschS = "";
            String tgradeS = "";

            LeaveCodesCB.isSelected();

            // A null combo selection throws here and reaches the outer catch.
            tyearS = yearCBox.getSelectedItem().toString();
            tdistS = districtCBox.getSelectedItem().toString();
            tschS = schoolCBox.getSelectedItem().toString();
            tgradeS = gradeCBox.getSelectedItem().toString();

            if (tyearS == null) {tyearS = "";}
            tyearS = tyearS.trim();
            if (tyearS.equals("")) {
                new showDialog(inPane, "Please select a year before attempting to select teachers",true);
                return;
            }
            if (tdistS == null) {tdistS = "";}
            tdistS = tdistS.trim();
            if (tdistS.equals("")) {
                new showDialog(inPane, "Please select a district before attempting to select teachers",true);
                return;
            }
            if (tschS == null) {tschS = "";}
            tschS = tschS.trim();
            if (tschS.equals("")) {
                new showDialog(inPane, "Please select a school before attempting to select teachers",true);
                return;
            }
            if (tgradeS == null) {tgradeS = "";}
            tgradeS = tgradeS.trim();
            if (tgradeS.equals("")) {
                new showDialog(inPane, "Please select a grade before attempting to select teachers",true);
                return;
            }

            // Only the code before the first space is used for school and district.
            try{int spclocI = tschS.indexOf(" ",0);
                if (spclocI > -1) {
                    tschS = tschS.substring(0,spclocI);
                    tschS = tschS.trim();
                }
            }catch (Exception validschex) {
                System.out.println("exception validschex is:  " + validschex);
                System.out.println("was validating school input on setup screen prior to teacher name selection");
            }
            if (tschS.equals("")) {
                new showDialog(inPane, "Please select a valid school before attempting to select teachers",true);
                return;
            }
            try{int spclocI = tdistS.indexOf(" ",0);
                if (spclocI > -1) {
                    tdistS = tdistS.substring(0,spclocI);
                    tdistS = tdistS.trim();
                }
            }catch (Exception validdistex) {
                System.out.println("exception validdistex is:  " + validdistex);
                System.out.println("was validating district input on setup screen prior to teacher name selection");
            }
            if (tdistS.equals("")) {
                new showDialog(inPane, "Please select a valid district before attempting to select teachers",true);
                return;
            }

            try{

                // ALL or a blank grade asks for grades -1 to 99; a specific grade sets both ends
                // to it.
                int stugdfromI = -1;
                int stgdtoI = 99;     //default grade range
                if ((!tgradeS.equals("")) &&
                    (!tgradeS.equals("ALL"))) {
                     try {
                          stugdfromI = Functions.atoi(tgradeS);
                          stgdtoI = stugdfromI;
                     }catch (Exception setstugradeerr) {
                         System.out.println("in method 'showteaseltable' of miscPrintSelSchedules.java'," +
                             " exception setstugradeerr is:  " + setstugradeerr.toString());
                             System.out.println("defaulting student grade range of -1 to 99");
                             setstugradeerr.printStackTrace();
                         }
                   }

                // A fresh list replaces any earlier one.
                showlist = new scShowHRoomTeaList(master,tyearS,tdistS,tschS,
                                                 true,true,"",stugdfromI,stgdtoI,null,false,null,true);
                // Added next to the list's own OK handling; walks every row, taking the tick from
                // column 0 and the name from column 1.
                showlist.okB.addActionListener(new ActionListener(){
                    public void actionPerformed(ActionEvent ae) {
                        try{hteainlistS = "";
                            System.out.println();
                            System.out.println("in showlist 'okB' action *****");
                            System.out.println();
                            // Without a table or rows the teacher choice stays empty.
                            if ((showlist.hroomteaTbl != null) &&
                                (showlist.hroomteaTbl.getModel().getRowCount() > 0)) {

                                 for (int hI=0;hI<showlist.hroomteaTbl.getModel().getRowCount();hI++){
                                      String selS = showlist.hroomteaTbl.getModel().getValueAt(hI,0).toString();
                                      if (selS == null) {selS = "";}
                                      selS = selS.trim();
                                      String teaS = showlist.hroomteaTbl.getModel().getValueAt(hI,1).toString();
                                      if (teaS == null) {teaS = "";}
                                      teaS = teaS.trim();
                                      // Ticked rows: NOT ASSIGNED sets the flag; other names are
                                      // single-quoted with inner quotes doubled and comma-joined,
                                      // so A'B and C give 'A''B','C'.
                                      if (selS.equals("true")) {
                                          if (teaS.equals("NOT ASSIGNED")) {
                                             usenotassignedBool = true;
                                          } else {
                                              // quoted list of selected teachers, quotes in names doubled
                                              String quotedteaS = teaS.replace("'", "''");
                                              if (!hteainlistS.equals("")) {
                                                  hteainlistS = hteainlistS + ",'" + quotedteaS + "'";
                                              } else {
                                                  hteainlistS = "'" + quotedteaS + "'";
                                              }
                                          }
                                      }
                                 }
                            }
                        }catch (Exception getselteaserr) {
                            System.out.println("in 'showlist' okB action, exception getselteaserr' is:  " + getselteaserr.toString());
                        }
                    }
                  });
            }catch (Exception callshowhroomtealist){
                System.out.println("exception callshowhroomtealist is:  " + callshowhroomtealist.toString());
                callshowhroomtealist.printStackTrace();
                new showDialog(inPane, "Problem displaying the homeroom teacher selection list.\n\n"
                                                + "ERROR:\n\n"
                                                + callshowhroomtealist.toString(), true);
            }

        }catch (Exception reschederrall) {
            System.out.println("in thread 'reschedThread', exception reschederrall is:  " + reschederrall);
            new showDialog(inPane, "Problem found while rescheduling the students:\n\n" + "ERROR:\n\n"
                            + reschederrall, true);
        }
    }

    /**
     * Student table model over row Vectors. Cells cannot be edited in place; changes arrive
     * through setValueAt. getColumnClass makes column 0 render as a checkbox.
     */
    class miscprintselSchedulesModel extends AbstractTableModel
    {
        public miscprintselSchedulesModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
        {
            // obj and h are declared below with empty Vectors; field initializers run before this
            // body, so these assignments take effect.
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }
        /**
         * Edits come only through setValueAt, called by the buttons and the mouse listener.
         */
        public boolean isCellEditable(int row, int col){
                return false;
        }
        public int getRowCount(){return numRowsI;}
        public int getColumnCount(){return numColsI;}
          public Object getValueAt(int row, int col)
          {
            // Throws for rows or cells outside the data, so each row must hold at least as many
            // cells as there are headers.
            return ((Vector) obj.elementAt(row)).elementAt(col);
          }
          /**
           * Column 0 is stored as a Boolean, anything but true becoming false; other columns are
           * stored as trimmed text, null as empty.
           */
          public void setValueAt(Object tblObj, int myRowI, int myColI) {
          try {
            Object tmpObj = null;
            tmpObj = tblObj;
            String tmpS = "";
            if (tmpObj != null) {
                tmpS = tmpObj.toString();
            }else {tmpS = "";}
            if (tmpS == null) {tmpS = "";}
            tmpS = tmpS.trim();
            if (myColI == 0) {
                if (!tmpS.equals("true")) {
                    tmpS = "false";
                }
                if (tmpS.equals("false")) {
                    tmpObj = new Boolean(false);
                }else {
                    tmpObj = new Boolean(true);
                }
            }else {
                tmpObj = (Object)tmpS;
            }
            Vector tmpV = new Vector(1,1);
            tmpV = (Vector)obj.elementAt(myRowI);
            tmpV.setElementAt(tmpObj,myColI);
            // The row Vector is modified in place; writing it back leaves the same object.
            obj.setElementAt(tmpV,myRowI);
            try {fireTableCellUpdated(myRowI,myColI);    //update the received data into table
            }catch (Exception e ) {
               System.out.println(e);
               System.out.println("TO TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
            }
          }catch (Exception setValueEx) {
            System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
          }
          }
        /**
         * Column 0 reports Boolean so the table draws a checkbox; every other column is text.
         */
        public Class getColumnClass(int col) {
                Class returnClass = String.class;
                if (col == 0) {returnClass = Boolean.class;}
                return returnClass;
            }

        public String getColumnName(int col) {
            return h.elementAt(col).toString();
        }
        Vector obj = new Vector(1,1);
        Vector h = new Vector(1,1);
        int numRowsI;
        int numColsI;
    }

    /**
     * Distinct sponsor districts for the selected year, or for all years when it is blank, sorted.
     * Users whose original school is not 700 get only their original district; a query failure
     * returns an empty list.
     */
    Vector getDists() {
        Vector distV = new Vector(1,1);
        try {
             String myyrS = "";
             try{myyrS = yearCBox.getSelectedItem().toString();
             }catch (Exception getselyr) {
                getselyr.printStackTrace();
             }
             if (myyrS == null) {myyrS = "";}
             myyrS = myyrS.trim();

             String nextSchNumS = "";
             String nextSchNameS = "";
             String mDistS = "";
             String queryS = "select distinct spdistrict from sponsor ";
             // The year is embedded as a literal with single quotes doubled.
             if (!myyrS.equals(""))
                queryS = queryS + "where spyear='" + myyrS.replace("'", "''") + "' ";
             queryS = queryS + "order by spdistrict";

             ResultSet resSysfileRS = null;
             try {resSysfileRS = dlink.executeQuery(queryS,false);
             }catch (Exception rsEx) {
              System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
              System.out.println("queryS is: " + queryS);
              return distV;
             }
             try{ if ((resSysfileRS != null) && (resSysfileRS.first())) {
                 do {
                    mDistS = resSysfileRS.getString("spdistrict");
                       if (mDistS == null) {mDistS = "";}
                       mDistS = mDistS.trim();
                   // Narrowing to the original district happens here, after the query.
                   if (!origSchoolS.equals("700")) {
                        if (mDistS.equals(origDistrictS)) {
                            distV.addElement(mDistS);
                        }
                   }else {
                       distV.addElement(mDistS);
                   }
                 } while (resSysfileRS.next());
             }
            }catch (Exception processRSEx) {
                processRSEx.printStackTrace();
                System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
             }
        }catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception e is: " + e + " in - getDists");
        }
        return distV;
     }

    /**
     * Sponsor schools as code plus name, such as 123 NAME, filtered by the selected year and
     * district when set and sorted by code. Users outside school 700 get only their own school,
     * and blank codes are skipped.
     */
    Vector getSchools()
    {
        Vector schoolsV = new Vector(1,1);

        try {

            String yrS = "";
            String distfS = "";

            try {   yrS = yearCBox.getSelectedItem().toString();    }

            catch (Exception getselyr) {  getselyr.printStackTrace(); }

            try {   distfS = districtCBox.getSelectedItem().toString();  }

            catch (Exception getselfdist) { getselfdist.printStackTrace(); }

            if (yrS == null) { yrS = ""; }
            yrS = yrS.trim();

            if (distfS == null) { distfS = ""; }
            distfS = distfS.trim();

            String queryS = "select distinct spdistrict,spschool,spname from sponsor ";

            // Year and district are embedded as literals with single quotes doubled.
            if (!yrS.equals("")) { queryS += "where spyear = '"+yrS.replace("'", "''")+"' "; }

            if (!distfS.equals(""))
            {
                // The second filter joins with and when a where clause is already present.
                if (queryS.contains("where")) { queryS += "and "; }
                else {  queryS += "where ";  }

                queryS += "spdistrict = '"+distfS.replace("'", "''")+"' ";
            }

            queryS += " order by spschool";

            ResultSet resSponsorRdbRS = null;

            try {   resSponsorRdbRS = dlink.executeQuery(queryS, false);  }

            catch (Exception rsEx)
            {
                // Error dialogs attach to setupDial, which getSetup has already replaced by the
                // time this runs.
                myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school from sponsor file."
                                    + "\nProblem with the query.\nContact your system administrator !!!");

                System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
                System.out.println("queryS is: " + queryS);
                return schoolsV;

            }

            String nextSchNumS = "";
            String nextSchNameS = "";
            String ndistS = "";

            try {
                if ((resSponsorRdbRS != null) && resSponsorRdbRS.first()) {
                    do  {

                        ndistS = resSponsorRdbRS.getString("spdistrict");
                        if (ndistS == null) { ndistS = ""; }
                        ndistS = ndistS.trim();

                        nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if (nextSchNumS == null) { nextSchNumS = ""; }
                        nextSchNumS = nextSchNumS.trim();

                        nextSchNameS = resSponsorRdbRS.getString("spname");
                        if (nextSchNameS == null) { nextSchNameS = ""; }
                        nextSchNameS = nextSchNameS.trim();

                        if (!nextSchNumS.equals(""))
                        {
                            // Central users, original school 700, get every school.
                            if (origSchoolS.equals("700") ||
                                (!origSchoolS.equals("700") && nextSchNumS.equals(origSchoolS)))
                            {
                                schoolsV.addElement(nextSchNumS + " " + nextSchNameS);
                            }
                        }

                    } while (resSponsorRdbRS.next());
                }
            }
            catch (Exception processRSEx)
            {
                myDialog = new showDialog(setupDial.getContentPane(), "Unable to get schools for selection."
                                    + "\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
            }
        }
        catch (Exception e)
        {
            myDialog = new showDialog(setupDial.getContentPane(), "Unable to get school numbers."
                                + "\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getSchools");
        }

        return schoolsV;
    }

    /**
     * Refills the district combo for the current year and selects the original district, or the
     * first entry when there is none.
     */
    void refreshdistcombos() {

        try {

            Vector distsV = getDists();

            if (distsV == null) { distsV = new Vector(1,1); }

            // Clearing and adding items changes the selection, which fires the district listener;
            // the caller's settingYrBool makes it skip.
            if (districtCBox != null) {

                try { districtCBox.removeAllItems(); }
                catch (Exception clearoldboxlist)
                {
                    System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                }
            }

            for (int tI = 0; tI < distsV.size(); tI++) {

                String distnoS = distsV.elementAt(tI).toString();

                if (distnoS == null) { distnoS = ""; }
                distnoS = distnoS.trim();

                if (!distnoS.equals("")) {

                    // The same narrowing as getDists, applied again to the returned list.
                    if (origSchoolS.equals("700") || distnoS.equals(origDistrictS)) {
                        districtCBox.addItem(distnoS); }
                }
            }

            // Editable combo, so the original district is selected even when it is absent from the
            // list.
            try {
                if (!origDistrictS.equals("")) {
                    districtCBox.setSelectedItem(origDistrictS); }
                else { districtCBox.setSelectedIndex(0); }
            }
            catch (Exception seldefnew)
            {
                System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
            }

            districtCBox.repaint();

        }
        catch (Exception refredstbox)
        {
            System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
        }
    }

    /**
     * Refills the school combo for the current year and district. Central users get every school
     * with the 700 entry preselected; others get their own school.
     */
    void refreshschcombos() {

        try {

            Vector tschsV = new Vector(1,1);
            tschsV = getSchools();
            if (tschsV == null) {  tschsV = new Vector(1,1); }

            // A blank placeholder is added when nothing came back, but the code check below skips
            // it.
            if (tschsV.size() < 1)
            { tschsV.addElement(""); }

            if (schoolCBox != null) {

                try {  schoolCBox.removeAllItems();  }
                catch (Exception clearoldboxlist)
                {
                    System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                }
            }

            String schnoS = "";
            String schnonameS = "";
            String selschnonameS = "";
            int spaceLocI = -1;

            for (int tI = 0; tI < tschsV.size(); tI++) {

                schnonameS = tschsV.elementAt(tI).toString();

                if (schnonameS == null) { schnonameS = ""; }
                schnonameS = schnonameS.trim();

                schnoS = schnonameS;
                spaceLocI = schnonameS.indexOf(" ",0);

                if (spaceLocI > -1) { schnoS = schnoS.substring(0,spaceLocI); }

                if (!schnoS.equals("")) {

                    // The same narrowing as getSchools, applied again to the returned list.
                    if (origSchoolS.equals("700") || schnoS.equals(origSchoolS)) {
                        schoolCBox.addItem(schnonameS);

                        // For central users the 700 entry is preselected; for others the entry
                        // added, their own school.
                        if ((origSchoolS.equals("700")) && schnoS.equals("700")) {
                            selschnonameS = schnonameS; }
                        else if (!origSchoolS.equals("700")) {
                            selschnonameS = schnonameS; }
                    }
                }
            }
            try {

                if (!selschnonameS.equals("")) {

                    // Matches by the code before the first space; see setComboValue.
                    setComboValue(schoolCBox, selschnonameS);

                }
                else {  schoolCBox.setSelectedIndex(0); }
            }
            catch (Exception seldefnew)
            {
                System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
            }

            schoolCBox.repaint();

        }
        catch (Exception refreschbox)
        {
            System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
            System.out.println("was trying to fresh the school box since the user");
            System.out.println("changed the year or district");
        }
    }

    /**
     * Selects the first item whose text before the first space equals setValueS; with no match the
     * scan runs past the last item and index 0 is chosen. Items 100 A and 200 B with 200 select
     * index 1.
     */
    void setComboValue(JComboBox myCombo, String setValueS) {
        try {
            int nxtNdexI = -1;

            String tmpValS = "";
            int spaceLocI = -1;

            boolean matchFoundBool = false;
            // The loop ends either on a match or when the index passes the last item.
            do  {
                nxtNdexI = nxtNdexI + 1;
                if (nxtNdexI < myCombo.getItemCount()) {
                    tmpValS = (String) myCombo.getItemAt(nxtNdexI);
                    if (tmpValS == null) { tmpValS = ""; }
                    tmpValS = tmpValS.trim();
                    spaceLocI = -1;
                    spaceLocI = tmpValS.indexOf(" ",0);
                    if (spaceLocI > -1) { tmpValS = tmpValS.substring(0,spaceLocI); }
                    if (tmpValS.equals(setValueS)) {
                        matchFoundBool = true; }
                }
                else {  matchFoundBool = true; }

            } while (!matchFoundBool);

            // An index past the end, meaning no match, falls back to 0.
            if (nxtNdexI < 0) { nxtNdexI = 0; }
            if (nxtNdexI > (myCombo.getItemCount() - 1)) { nxtNdexI = 0; }

            try {   myCombo.setSelectedIndex(nxtNdexI);  }
            catch (Exception setComboEx)  {
                System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
                myCombo.setSelectedIndex(0);
            }
        }
        catch (Exception setComboEx)
        {
            try {  myCombo.setSelectedIndex(0); }
            catch (Exception vendsetEx)
            {
                System.out.println("unable to correctly set the combo in the setup's combo box");
            }
        }
    }

    /**
     * Creates the preference store on the first call only; later calls with other arguments change
     * nothing. A blank login becomes CENTRAL OFFICE for school 700, otherwise LOCAL SCHOOL LOGIN,
     * and names are cut to 25 characters.
     */
    void initMiscPreferences(String inlognameS, String indistS, String inschS, Master inmaster) {
        try {
            if (mp == null) {

                if (inlognameS == null) { inlognameS = ""; }
                inlognameS = inlognameS.trim();

                if (indistS == null) { indistS = ""; }
                indistS = indistS.trim();

                if (inschS == null) { inschS = ""; }
                inschS = inschS.trim();

                if (inlognameS.equals("")) {
                    if (inschS.equals("700")) {
                        inlognameS = "CENTRAL OFFICE"; }
                    else {  inlognameS = "LOCAL SCHOOL LOGIN"; }
                }

                if (inlognameS.length() > 25) {
                    try {   inlognameS = inlognameS.substring(0, 25);  }
                    catch (Exception trunclog) { }
                }

                // The store uses Master's connection; checkTable runs once, right after creation.
                mp = new miscPreferences(indistS, inschS, inlognameS, Master.getConnection());

                mp.checkTable();
            }
        }
        catch (Exception initmp)
        {
            initmp.printStackTrace();
        }
    }

    /**
     * Combo UI whose popup is wider than the combo by widthI pixels, capped at 800: a 120-pixel
     * combo with 250 opens a 370-pixel list.
     */
    public class miscPrtSelSchedsSteppedComboBoxUI extends MetalComboBoxUI
    {
        int widthI = 100;

        public miscPrtSelSchedsSteppedComboBoxUI(int inwidthI)
        {
            widthI = inwidthI;
        }

        protected ComboPopup createPopup()
        {
            BasicComboPopup popup = new BasicComboPopup( comboBox )
            {
                // Mirrors the standard popup show with the width changed; the height fits the
                // combo's maximum row count, and the list scrolls to the selected item.
                public void show()
                {
                    Dimension popupSize = comboBox.getSize();
                    int width = popupSize.width + widthI;
                    // The 800-pixel cap keeps long club or sport names from widening the popup
                    // further.
                    if (width > 800) { width = 800; }
                    popupSize.setSize( width, getPopupHeightForRowCount( comboBox.getMaximumRowCount() ) );
                    Rectangle popupBounds = computePopupBounds( 0, comboBox.getBounds().height, popupSize.width, popupSize.height );
                    scroller.setMaximumSize( popupBounds.getSize() );
                    scroller.setPreferredSize( popupBounds.getSize() );
                    scroller.setMinimumSize( popupBounds.getSize() );

                    list.invalidate();
                    int selectedIndex = comboBox.getSelectedIndex();
                    if ( selectedIndex == -1 )
                    {
                        list.clearSelection();
                    }
                    else
                    {
                        list.setSelectedIndex( selectedIndex );
                    }
                    list.ensureIndexIsVisible( list.getSelectedIndex() );
                    // Keeps the combo's lightweight-popup setting.
                    setLightWeightPopupEnabled( comboBox.isLightWeightPopupEnabled() );

                    show( comboBox, popupBounds.x, popupBounds.y );
                }
            };

            popup.getAccessibleContext().setAccessibleParent( comboBox );
            return popup;
        }
    }

    // Reads the "clubs" or "sports" list from the manual text resource,
    // with "ALL" and a blank entry at the top.
    Vector getstuInfoVector(String readtypeS)
    {
        // For clubs or sports returns the manual's non-blank entries, trimmed, after ALL and a
        // blank entry. Any other type gives an empty list, and a read failure gives an empty list
        // without ALL.
        Vector retV = new Vector(1,1);

        try {
            new miscReadStuRecord();

            if (readtypeS == null) { readtypeS = ""; }
            readtypeS = readtypeS.trim();

            if (readtypeS.equals("")) { return retV; }

            ResultSet sRS = null;

            // Only these two types are read; others return the empty list.
            if (readtypeS.equals("clubs") || readtypeS.equals("sports"))
            {
                manReader mr = new manReader();
                Vector tmpV = mr.getVector(readtypeS, rm.getClass().getResourceAsStream("/text/Manual.txt"));
                mr = null;

                if (tmpV == null) { tmpV = new Vector(1,1); }

                for (int tI = 0; tI < tmpV.size(); tI++) {

                    String valS = tmpV.elementAt(tI).toString();
                    if (valS == null) { valS = ""; }
                    valS = valS.trim();

                    if (!valS.equals("")) {
                        retV.addElement(valS); }
                }

                // Inserted after the loop, so ALL ends at index 0 and the blank at index 1.
                retV.insertElementAt("", 0);
                retV.insertElementAt("ALL", 0);
            }
        }
        catch (Exception getstuinfov)
        {
            getstuinfov.printStackTrace();
        }

        if (retV == null) { retV = new Vector(1,1); }

        return retV;
    }

    /**
     * Closes the cached result sets and nulls most fields, including static ones shared with other
     * instances; panels and combos are null afterwards, so the screen methods cannot run again.
     * Both shown callers dispose the frame right after.
     */
    void closeall()
    {
        try {
            // Each close is wrapped on its own, so a null or already closed set does not stop the
            // rest.
            try {coursesRS.close(); coursesRS = null;  }
            catch (Exception closers1) {}

            try {coursesRS.close(); coursesRS = null;  }
            catch (Exception closers1) {}

            try {StudentQuery.close(); StudentQuery = null;  }
            catch (Exception closers2) {}

            try {studentQuery.close(); studentQuery = null;  }
            catch (Exception closers5) {}

            try {CentralQuery.close(); CentralQuery = null;  }
            catch (Exception closers6) {}

            try {myRSLoad.close(); myRSLoad = null;  }
            catch (Exception closers7) {}

            try {rs.close(); rs = null;  }
            catch (Exception closers8) {}

            try {   resoRS.close(); resoRS = null; }
            catch (Exception closeresors) {}

            try {   crsRS.close(); crsRS = null; }
            catch (Exception closeresors) {}

            try { t = null;  }
            catch (Exception closethread1) {}

            // From here fields are dropped without closing anything.
            topinfoL = null;
            setupDial = null;
            myTable = null;
            myTblScroll = null;
            prtselTM = null;
            seltableSorter = null;
            checkChangeTo = null;
            myTblHeadersV = null;
            mainP = null;
            topP = null;
            midP = null;
            botP = null;
            buttonP = null;
            lastdistS = null;
            lastschS = null;
            myuseYearS = null;
            myYearS = null;
            myDialog = null;
            SpecialEdCB = null;
            BlanksCB = null;
            LeaveCodesCB = null;
            HomeroomCB = null;
            schoolDistrictS = null;
            backupPrint1 = null;
            backupPrint2 = null;
            backupPrint3 = null;
            backupPrint4 = null;
            Font16 = null;
            Font10 = null;
            Font10B = null;
            Font8 = null;
            Font6 = null;
            Courier10 = null;
            Courier10B = null;
            master = null;
            panelbg = null;
            lightBlueColor = null;
            lightGreenColor = null;
            yellowColor = null;
            PrintingDialog = null;
            PrintingPanel = null;
            PrintingLabel = null;
            cancelB = null;
            messageArea = null;
            SSNT2 = null;
            SSNT = null;
            districtCBox = null;
            schoolCBox = null;
            schedTable1 = null;
            schedTable2 = null;
            schedTable3 = null;
            schedTable4 = null;
            TablePanel = null;
            schedRowDataV = null;
            schedRowV = null;
            currentDialog = null;
            indiPrintOptions = null;
            rangePrintDialog = null;
            // Static fields are cleared too, so other instances see the nulls.
            schoolNumberS = null;
            print1 = null;
            print2 = null;
            print3 = null;
            print4 = null;
            StudentMessage = null;
            studentGrade = null;
            mainName = null;
            scheduleClassPeriod = null;
            studentHomeRoom = null;
            scheduleCourse = null;
            scheduleRoomNumber = null;
            scheduleTeacher = null;
            schedfieldValS = null;
            mainRoom = null;
            studentLimit = null;
            mainSID = null;
            mainGrade = null;
            currentTitle = null;
            mainSchool = null;
            SectionNumber = null;
            useSemeS = null;
            mainSeme = null;
            printGrade = null;
            schoolYear = null;
            createCombo = null;
            gradeCBox = null;
            yearCBox = null;
            semeCBox = null;
            layout = null;
            Permit = null;
            thisSchool = null;
            counselorS = null;
            advisorS = null;
            prtsidnoS = null;
            selschoolnameS = null;
            userselgdS = null;
            usenotassignedBool = false;
        }
        catch (Exception closeall)
        {
            System.out.println("in method 'closeall()', exception closeall is:  " + closeall);

        }
    }
}
