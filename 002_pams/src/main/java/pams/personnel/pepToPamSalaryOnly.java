/*
 * Audits a payroll PEP export against the HR tables and copies its salary data into HR, showing
 * the outcome in Swing tables. A setup dialog chooses the school year, the file path and whether
 * payroll keeps several contracts per person. Its Begin button prepares the SQL statements once,
 * opens an append-mode log and calls setTablePanel, which runs getData. getData reads PEP100 lines
 * into personalinfo and pestaff, loads PEP200 lines into the peptopameoy work table, adds missing
 * pesitpos contracts, spreads each person's PEP salaries over their HR contracts and lists HR
 * staff absent from the file. Changes collect in dataV and problems in errorV; both feed the two
 * windows, the log and the print threads, and nearly all state lives in shared fields, so the
 * methods depend on the order getData calls them in.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Iterator;
import java.util.Set;
import javax.swing.JCheckBox;
import javax.swing.table.AbstractTableModel;
import java.util.GregorianCalendar;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.util.StringTokenizer;
import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.SysFile;
import pams.sched.scUtility;

/**
 * One instance serves one window: the constructor builds the frame and the setup dialog, and every
 * later run reuses the same fields, prepared statements and site list.
 */
public class pepToPamSalaryOnly {

	/**
	 * District bound into every personalinfo lookup and into the HR staff check. It starts as the
	 * master's district and is replaced by the district secadd supplies when master.pk is Y. After
	 * the constructor it is never null: null becomes an empty string, which is then trimmed.
	 */
	String logdistrictS = "";

	/**
	 * When true, the column toggle handlers print trace lines to stdout.
	 */
	private boolean debug = false;
	/**
	 * True until the first Begin. While it is true, setTablePanel skips getData, Begin prepares
	 * the statements and loads the sites, and Quit in the setup dialog closes the whole program.
	 */
	private boolean opening = true;

	// setup file variables
    private final String SET_UP_PATH = "jpams/pepToPamSalaryOnly.txt";
	/**
	 * Persists the chosen year, PEP file path and multiple-contract flag between sessions as
	 * ^key*value text; SetupDialog parses it when built and Begin overwrites it.
	 */
	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

	// Program and version information
	private static final String PROGRAM = "JPAMS Audit HR System to Payroll File - Salary Only";
	private static final String JAVAPROGRAM = "pepToPamSalaryOnly.java";
	private static final String VERSION = "v 07.30.11 AMAC";

	// essential objects
	private Master master;
	private SetupDialog setupDlg = null;
	private MessagesDialog messagesDlg = null;

	// school year
	private String sessionYr = "";
	/**
	 * schoolYr is sessionYr passed through pePersonnelFunctions.formatYear. It binds every
	 * schoolyr column and is parsed as an integer for the HR date window, while sessionYr labels
	 * the windows and names the log file.
	 */
	private String schoolYr = "";
	/**
	 * Full path of the fixed-width PEP file read by getData; it is also shown in both windows'
	 * info panels and in print titles.
	 */
	private String PEPFile = ""; // PEPFile

	/**
	 * Set from the setup check box on Begin. When true, salaries are grouped and spread per SSN,
	 * obj and func, and HR contracts are checked one obj/func at a time. When false, a person's
	 * PEP amounts are pooled and spread over all their contracts for the year.
	 */
	private boolean payrollHasMultipleContracts = false;

	// GUI objects
	private JPanel resultPanel = new JPanel(new BorderLayout());
	/**
	 * Panels are emptied by Begin and refilled by setTablePanel on each run; closeAction nulls
	 * them.
	 */
	private JPanel infoPanel = new JPanel();
	private JPanel buttonPanel = new JPanel();

	// instantiate buttons
	private JMenu columnsMenu;
	/**
	 * Drop-down built from columnsMenu in setTablePanel; it holds one check box per column for
	 * showing or hiding that column.
	 */
	private ComboMenuBar hideColBTN;
	private stButton printBTN = new stButton("Print");
	private stButton messagesBTN = new stButton("Messages");
	private stButton setupBTN = new stButton("Setup");
	private stButton closeBTN = new stButton("Quit");

	// instantiate the dataTable; import tablemodel table object
	private miscTableHide dataTableModel;

	// the table sorter
	private TableSorter dataTableSorter = new TableSorter();

	// the jtable displayed
	private JTable dataTable = new JTable();

	private JScrollPane dataTableSP = new JScrollPane();

	// JLabels for the frames
	private JLabel yearLBL = new JLabel("Year: ", SwingConstants.RIGHT);
	/**
	 * The S-suffixed labels sit in the setup dialog; the unsuffixed ones sit in the main frame's
	 * info panel.
	 */
	private JLabel yearLBLS = new JLabel("Year: ", SwingConstants.RIGHT);
	/**
	 * Replaced by a new label with the current value on every setTablePanel call, because
	 * sessionYr and PEPFile are only known after Begin.
	 */
	private JLabel yearJLbl = new JLabel();
	private JLabel PEPFileLbl = new JLabel("PEP File: ",SwingConstants.RIGHT);
	private JLabel PEPFileLblS = new JLabel("PEP File: ",SwingConstants.RIGHT);
	private JLabel PEPFileJLbl = new JLabel();

	// print thread
	private Thread qt;

	// the objects necessary to set up a table
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	// the array of column names
	private String[] colsArray = {"Last Name", "First Name", "Middle Name", "SSN", "Site", "Obj/Func", "Action Taken"};
	/**
	 * Same as colsArray except for the last heading, so rows built for errorV and dataV share one
	 * seven-field layout: last name with suffix, first, middle, SSN, site, obj joined to func, and
	 * a text.
	 */
	private String[] msgcolsArray = {"Last Name", "First Name", "Middle Name", "SSN", "Site", "Obj/Func", "Message"};

	// the vector of column names
	private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
	private Vector msgcolNames = new Vector(new ArrayList(Arrays.asList(msgcolsArray)));

	// for utilities
	private boolean columnsVisible[] = new boolean[colNames.size()];

	// the two frames used by the program
	private JFrame jframe = new JFrame(getVersion());
	/**
	 * Second frame, filled with the errorV table by MessagesDialog; the main jframe holds the
	 * dataV table.
	 */
	private JFrame jframeMsgs = new JFrame(getVersion());

	// the table column
	private TableColumn column;

	// the renderer used for general purposes most of the time
	private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

	/**
	 * SSNs whose personalinfo and pestaff rows were both inserted during a run. The contract phase
	 * adds every PEP contract for these people, and the salary phase skips them because their new
	 * contracts already carry PEP amounts. getData does not clear it, so it keeps growing across
	 * runs in one window.
	 */
	private Vector ssnAddedToHRV = new Vector();
	/**
	 * Cleared at the start of each getData run and emptied by closeAction.
	 */
	private Vector contractFoundInPEPV = new Vector();

	/**
	 * Rows describing each change made to HR. setTablePanel shows them in the main table and
	 * writes them to the log; after a run with no changes it holds one placeholder row of empty
	 * strings.
	 */
	private Vector dataV = new Vector();
	/**
	 * Rows in the same layout for problems found: invalid site codes, SSNs missing from HR, and HR
	 * staff or contracts missing from the file. They are shown through the Messages button and
	 * written to the log after the changes.
	 */
	private Vector errorV = new Vector();
	/**
	 * Scratch row. Each method that records a result assigns a new Vector here before filling it,
	 * so rows already stored in dataV or errorV are never changed afterwards.
	 */
	private Vector colsV = new Vector(1, 1);

	/**
	 * SSN being processed. It is set from the PEP line or from the work table before any lookup,
	 * because getPersonalinfoForSSN, the SSN-keyed queries and all error texts read it from this
	 * field.
	 */
	private String ssnS = "";
	/**
	 * Staff ID generated for a new personalinfo row; an empty value means generation failed and
	 * the person is not added.
	 */
	private String staffIDS = "";
	private String ssnChecked = "";

	/**
	 * recnum through jobclass mirror the HR personalinfo row loaded by getPersonalinfoForSSN,
	 * trimmed and never null after a load. recnum binds ref and personalrec in every pesitpos and
	 * pestaff statement, so it must come from the current person's lookup before those statements
	 * run.
	 */
	private String recnum;
	private String pesid;
	private String firstname;
	private String middlename;
	private String lastname;
	private String gensuffix;
	private String employeestatuscode;
	private String retiree;
	private String retire;
	private String highestedu;
	private String race1;
	private String sex;
	private String certtype;
	private String certno;
	private String certsuffix;
	private String certexcept;
	private String hqarea;
	private String expyr;
	private String sabbatical;
	/**
	 * pip, totalsalary and salaryreductcode hold the stored pestaff values while updatePestaffRec
	 * compares them, and then hold the merged values it writes back.
	 */
	private String pip;
	private String totalsalary;
	private String salaryreductcode;
	private String emptype;
	private String contractday;
	private String minute;
	private String jobclass;

	/**
	 * The line-prefixed fields hold one PEP100 record as cut and normalised by
	 * get100LineVariables. They supply the inserts for new staff and the values compared against
	 * pestaff.
	 */
	private String linedistrict = "";
	private String linelastname = "";
	private String linegensuffix = "";
	private String linefirstname = "";
	private String linemiddlename = "";
	private String linesex = "";
	private String linerace1 = "";
	private String linecerttype = "";
	private String linecertno = "";
	private String linecertsuffix = "";
	private String linecertexcept = "";
	private String linehighestedu = "";
	private String lineexpyr = "";
	private String lineretire = "";
	private String lineretiree = "";
	private String linesabbatical = "";
	private String linepip = "";
	private String linetotalsalary = "";
	private String linesalaryreductcode = "";
	private String lineemptype = "";
	private String linecontractday = "";
	private String lineminute = "";
	private String lineemployeestatuscode = "";
	/**
	 * Key of the current work-table contract. getData sets these from peptopameoyRS before the
	 * site check and the pesitpos lookup; addPesitposRec and updatePesitposRecSalaryByObjFunc set
	 * them again from the same row.
	 */
	private String site = "";
	private String obj = "";
	private String func = "";
	private String homebaseflag = "";
	/**
	 * Always exactly 14 entries after get100LineVariables, with codes first and empty strings
	 * after, so the personalinfo insert can bind pehqarea1 to pehqarea14 from indexes 0 to 13.
	 */
	private Vector linehqareaV = new Vector();

	/**
	 * One code per Y/N flag at line positions 128 to 141, in that order: the flag at position 128
	 * plus k selects entry k.
	 */
	private String[] hqArray = {"EL", "EFL", "ME", "MM", "MSC", "MSS", "MFL", "HE", "HM", "HSC", "HSS", "HFL", "HA", "PAR"};
	private Vector hqCodeV = new Vector(new ArrayList(Arrays.asList(hqArray)));

	/**
	 * The 14 pehqarea values of the loaded HR row, with nulls as empty strings, refilled by every
	 * successful getPersonalinfoForSSN.
	 */
	private Vector pehqareaV = new Vector();

	// fund info

	private HashMap pepSalFundTypeHMP = new HashMap();
	/**
	 * Both maps key on the two-character fund followed by the one-character salary type and hold a
	 * one-element int array with the running total. Type 3 totals go to this second map so
	 * updatePesitposRecSalaryAll can divide them over the func 1300 to 1400 contracts only.
	 */
	private HashMap pepSalFundTypeSalType3HMP = new HashMap();
	/**
	 * Scratch key and previous total used while filling and reading the two maps.
	 */
	private String hmpKey = "";
	private int hmpSal = 0;

	/**
	 * Prepared once by setupStatements on the first Begin and reused for every person and every
	 * later run. Each use rebinds all parameters, and closeAction closes them all.
	 */
	private PreparedStatement getPersonalinfo = null;
	private PreparedStatement getPestaff = null;
	private PreparedStatement getPesitposForSsn = null;
	private PreparedStatement get1300PesitposForSsn = null;
	private PreparedStatement getPesitposBeginEndForSsn = null;
	private PreparedStatement getPesitposForSsnObjFunc = null;
	private PreparedStatement getPesitposForSsnSiteObjFunc = null;
	private PreparedStatement countPesitposForObjfunc = null;
	private PreparedStatement countPesitposAll = null;
	private PreparedStatement countPesitpos1300 = null;
	private PreparedStatement insertIntoPersonalinfo = null;
	private PreparedStatement insertIntoPestaff = null;
	private PreparedStatement updatePestaff = null;
	private PreparedStatement insertIntoPesitpos = null;
	private PreparedStatement updateOnePesitposSalary = null;
	private PreparedStatement updateAllPesitposSalary = null;
	private PreparedStatement updateAll1300PesitposSalary = null;
	private PreparedStatement updateAllPesitposSalaryObjFunc = null;
	private PreparedStatement insertIntoPeptopameoy = null;
	private PreparedStatement getPeptopameoyForSsn = null;
	private PreparedStatement getPeptopameoyForSsnObjFunc = null;
	private PreparedStatement getPeptopameoyForSsnSiteObjFunc = null;

	/**
	 * Result sets are held in fields and replaced by each new query. peptopameoyRS is the outer
	 * cursor of getData's loops; addPesitposRec, countPesitposRecObjFunc and
	 * updatePesitposRecSalaryByObjFunc read its current row without moving it.
	 */
	private ResultSet getPersonalinfoRS = null;
	private ResultSet getPestaffRS = null;
	private ResultSet getPesitposRS = null;
	private ResultSet countRS = null;
	private ResultSet peptopameoyRS = null;
	private ResultSet peptopameoyForSsnObjFuncRS = null;
	private ResultSet pesitposForSsnSiteObjFuncRS = null;
	private ResultSet peptopameoyForSsnSiteObjFuncRS = null;

	/**
	 * Plain statement on the PAMSFrame connection, used for the work-table selects and cleanup in
	 * getData and for the table probe in setupStatements. Under JDBC a new executeQuery on a
	 * Statement closes its previous result set, so only one of those cursors is open at a time.
	 */
	private Statement stmt;

	/**
	 * Outcome of the latest getPersonalinfoForSSN call.
	 */
	private boolean ssnFound = true;
	/**
	 * Set by updatePestaffRec when the pestaff row is inserted or any of its three values changes;
	 * it decides both the update and the result row.
	 */
	private boolean recChanged = false;

	/**
	 * Slot values for the five salary, fund and salary-type columns of a contract. The update
	 * methods fill them from the aggregated maps and then replace each salary with its
	 * per-contract share; insertIntoPeptopameoy also overwrites them with parsed amounts.
	 */
	private int sal1 = 0;
	private int sal2 = 0;
	private int sal3 = 0;
	private int sal4 = 0;
	private int sal5 = 0;

	/**
	 * Share plus the division remainder. Worked example: 1000 over 3 contracts gives a share of
	 * 333 and 333 + 1 = 334, so two rows of 333 and one of 334 add back to 1000.
	 */
	private int sal1PlusRem = 0;
	private int sal2PlusRem = 0;
	private int sal3PlusRem = 0;
	private int sal4PlusRem = 0;
	private int sal5PlusRem = 0;

	/**
	 * Annual minutes summed over the person's PEP rows and then split the same way: 700 over 3
	 * gives 233, with 234 in minsPlusRem.
	 */
	private int mins = 0;
	private int minsPlusRem = 0;

	/**
	 * Fund code per slot; unused slots hold two spaces.
	 */
	private String fund1 = "";
	private String fund2 = "";
	private String fund3 = "";
	private String fund4 = "";
	private String fund5 = "";

	/**
	 * Salary type per slot; unused slots hold one space, and type 3 selects the separate spreading
	 * rules.
	 */
	private String saltype1 = "";
	private String saltype2 = "";
	private String saltype3 = "";
	private String saltype4 = "";
	private String saltype5 = "";

	// the file used to write to
	private FileWriter fw;
	/**
	 * Log writer opened in append mode by Begin. writeRec and writeVectorToFile write through it,
	 * and closeAction flushes and closes it before closing fw.
	 */
	private BufferedWriter bw;

	// the file used to write 300 record to
	private FileWriter PEP300fw;
	private BufferedWriter PEP300bw;

	// another usable db object
	private manualReader boxLoader = new manualReader();
	/**
	 * Lookup lists whose entries start with a code followed by '-'. The constructor drops blank
	 * entries, and get100LineVariables maps PEP codes through them.
	 */
	private Vector ethnicV = boxLoader.getVector("per_race");
	private Vector eduLvlV = boxLoader.getVector("per_highestedu");

	/**
	 * Site codes, each a district joined to a school, loaded from sponsor on the first Begin. A
	 * PEP200 site missing from this list produces an error row, but the contract is still
	 * processed.
	 */
	private Vector siteV = new Vector(1, 1);

	/**
	 * Progress window shown while getData runs; error handlers call toFront on it after their
	 * dialog so it comes back above the main frame.
	 */
	private DisplayMessage dm;

	/**
	 * Current text of the PEP file read loop in getData.
	 */
	private String line = "";

	/**
	 * Builds the window without processing anything. It checks permissions when master.pk is Y,
	 * normalises the district, removes blank lookup entries, creates stmt and shows the empty main
	 * frame; the SetupDialog created last drives every run. Each early return leaves no main frame
	 * and no setup dialog.
	 */
	public pepToPamSalaryOnly(Master m) {
		//Constructor
		//Makes the frame called jframe and calls - setTablePanel()
		this.master = m;

		this.logdistrictS = this.master.getDistrict();

		// Only with pk Y does secadd supply the district and access level; otherwise the master's
		// district is used with no access check.
		if (this.master.pk.equalsIgnoreCase("Y")) {

			secadd thisAdd = new secadd(master, "Staff", "PEP Station");
			this.logdistrictS = thisAdd.schoolDistrictS;
			// Access level NA stops everything: the dialog stays open and the constructor returns
			// before any frame exists.
			if (thisAdd.passType.equals("NA")) {
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				messWindow.getContentPane().setLayout(new GridLayout(1, 1));
				tempCon.setBackground(new Color(102, 153, 153));
				PAMSLabel WarningMessage = new PAMSLabel(
						"Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				tempCon.add(WarningMessage);
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
			}

			// check that the login has access to salary data

			try {

				// A second check, for salary data. A false result and an SQLException both end
				// construction with a denial dialog.
				if (peCheckSalaryAccess.hasSalaryAccess(thisAdd.login,
						logdistrictS,
						Master.getConnection().createStatement()) == false) {

					JDialog messWindow = new JDialog();
					messWindow.setTitle("PERMISSIONS BLOCK");
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground(new Color(102, 153, 153));
					PAMSLabel WarningMessage = new PAMSLabel(
							"Permission Denied.  You do not have access to salary data.   Please See Your Administrator If You Feel this is Incorrect.");
					WarningMessage.setForeground(new Color(250, 251, 206));
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.show();
					return;

				}

			} catch (SQLException se) {

				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(new Color(102, 153, 153));
				PAMSLabel WarningMessage = new PAMSLabel(
						"Error while checking permissions.  Permission Denied.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				tempCon.add(WarningMessage);
				messWindow.setBounds(150, 250, 500, 50);

				messWindow.show();

				return;

			}

		}

		// Null becomes empty so that trim and the later setString bindings always get a string.
		if (this.logdistrictS == null) {
			this.logdistrictS = "";
		}

		this.logdistrictS = this.logdistrictS.trim();

		// month is fixed, so the end of year warning is never shown
		int currMo = 2;
		if (currMo < 2 || currMo > 10) {
			int response = JOptionPane.showConfirmDialog(null,
					"This program is designed for use at the end of the \n"
							+ "school year.  You should use this program only if \n"
							+ "you are auditing the end of year PEP file to HR.  \n"
							+ "Do you wish to continue?",
					"Audit HR to Payroll - END OF YEAR", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

			if (response == JOptionPane.CANCEL_OPTION) {
				return; // will return to menu
			}
		}

		// Blank entries are removed, stepping i back after each removal so the element that moves
		// into slot i is checked too. get100LineVariables cuts each entry at its '-', and
		// substring with the -1 that indexOf returns for a blank entry throws.
		for (int i = 0; i < ethnicV.size(); i++) {
			if (ethnicV.get(i).toString().trim().equals("")) {
				ethnicV.remove(i);
				i--;
			}
		}

		for (int i = 0; i < eduLvlV.size(); i++) {
			if (eduLvlV.get(i).toString().trim().equals("")) {
				eduLvlV.remove(i);
				i--;
			}
		}

		// all columns first visible
		for (int i = 0; i < colNames.size(); i++) {
			columnsVisible[i] = true;
		}

		// The size is set before setTablePanel, which reads it back with getSize to centre the
		// frame.
		jframe.setSize(916, 565);

		// create statements for needed db access

		try {
			// stmt is needed by setupStatements and getData; if it cannot be created, the
			// constructor stops after the error dialog and no frame is built.
			stmt = PAMSFrame.getConnection().createStatement();
		} catch (SQLException sqle) {
			System.out
					.println("in 'pepToPamSalaryOnly()', unable to create statement. Exception is:  "
							+ sqle);

			JOptionPane.showMessageDialog(jframe,
					"Unable to set up statement for data retrieval.  Error: "
							+ sqle, "ERROR", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// set up screen
		setTablePanel();

		// add action listeners
		addActionListeners();

		// layout the frame
		jframe.doLayout();

		// instantiate the setup dialog
		setupDlg = new SetupDialog();

	}

	/**
	 * Builds the main frame contents. On the startup call (opening true) only an empty table
	 * appears. After each Begin it runs getData, logs dataV and errorV with an end line, and
	 * rebuilds the model, sorter, table and column menu from scratch; Begin removes the old panels
	 * first, so each call adds exactly one set of components.
	 */
	private void setTablePanel()

	{
		//Sets out the panels used in GUI
		// Method called by the constructor
		// Set relevant details for the frame, subpanels, and labels. Layout components and add components
		// to their respective panels.

		jframe.setIconImage(Toolkit.getDefaultToolkit().getImage(
				"gears_f09.gif"));

		jframe.setBackground(PamsColors.panelbg);
		infoPanel.setBackground(PamsColors.panelbg);
		buttonPanel.setBackground(PamsColors.panelbg);
		resultPanel.setBackground(PamsColors.panelbg);

		// A new label is made on every call because sessionYr and PEPFile change between runs.
		yearJLbl = new JLabel(sessionYr);

		infoPanel.add(yearLBL);
		infoPanel.add(yearJLbl);

		PEPFileJLbl = new JLabel(PEPFile);

		infoPanel.add(PEPFileLbl);
		infoPanel.add(PEPFileJLbl);

		// getData needs the prepared statements and the open log that Begin sets up before it
		// clears opening.
		if (opening == false) {

			// step through each record in the selected table and enter data into jtable

			getData();

		}

		// With no changes, a single row of empty strings is added so the table keeps its columns.
		// That placeholder is not logged, since the else branch is skipped.
		if (dataV.size() == 0) {

			// blank row for the appearance of nothingness
			colsV = new Vector(1, 1);
			for (int i = 0; i < colNames.size(); i++) {
				colsV.add("");
			}
			dataV.add(colsV);

		} else {

			// Changes are logged before errors, each row as its columns joined by '*'.
			writeVectorToFile(dataV, colNames);

		}


		if (errorV.size() > 0) {
			writeVectorToFile(errorV, msgcolNames);

		}

		// bw is null until the first Begin, so the startup call writes no end line.
		if (bw != null) {
			try {
				writeRec("Audit ended " + getTodaysDate() + ".");
				bw.newLine();
			} catch (IOException ioe) {
				System.out
						.println("Unable to write ending message to pepToPamSalaryOnly file. Error:"
								+ ioe);

			}
		}

		// create tablemodel, sorter, table, setup some things on the table, scrollpane

		Object objO[][] = objArray.fixVector(dataV, dataV.size(), colNames.size());

		// objArray turns the row vectors into the two-dimensional array the hiding model takes.
		// The sorter wraps the model and the JTable shows the sorter, so view row numbers can
		// differ from model row numbers after a header click.
		dataTableModel = new miscTableHide(objO, colNames);
		dataTableSorter = new TableSorter(dataTableModel);
		dataTable = new JTable(dataTableSorter);
		dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
		dataTableSP = new JScrollPane(dataTable);

		new ExcelAdapter(dataTable);

		// set up the scroll panel and table design

		dataTable.getTableHeader().setBackground(master.getDefaultColor(3));

		// Widths are applied once the table exists; the column toggles apply them again after each
		// change.
		setColumnWidthColor();

		// set up the hide/show column combo menu and add components

		createMenus(dataTable);

		hideColBTN = new ComboMenuBar(columnsMenu);

		// add the buttons to buttonPanel

		buttonPanel.add(printBTN);
		buttonPanel.add(hideColBTN);
		buttonPanel.add(messagesBTN);
		buttonPanel.add(setupBTN);
		buttonPanel.add(closeBTN);

		// add the three panels to the frame

		resultPanel.add(infoPanel, BorderLayout.NORTH);
		resultPanel.add(dataTableSP, BorderLayout.CENTER);
		resultPanel.add(buttonPanel, BorderLayout.SOUTH);

		jframe.getContentPane().add(resultPanel);
		jframe.validate();

		//create and set dimensions to fit in the center of the screen
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The frame size is clamped to the screen only for the centring arithmetic; the frame
		// keeps its own size. Example: a 1280 by 800 screen and the 916 by 565 frame give the
		// location 182, 102.
		Dimension frameSize = jframe.getSize();
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		// - 15 for the height to be just a little higher in the window
		jframe.setLocation((screenSize.width - frameSize.width) / 2,
				(screenSize.height - frameSize.height) / 2 - 15);

		// made visible
		jframe.setVisible(true);

		if (opening == false && dataV.size() == 0) {

			JOptionPane.showMessageDialog(jframe, "No changes to be displayed",
					"No changes", JOptionPane.INFORMATION_MESSAGE);
			return;
		}

	}

	/**
	 * Writes each row of vtr as one log line, taking as many columns as headerV has. The first
	 * cell uses toString and the rest use string concatenation, so a null in a later cell is
	 * written as the text null. Example: the row A, B, empty, C gives A*B**C. bw must already be
	 * open.
	 */
	private void writeVectorToFile(Vector vtr, Vector headerV) {

		Vector rowV = new Vector(1, 1);

		String line = "";

		for (int i = 0; i < vtr.size(); i++) {

			rowV = (Vector) vtr.get(i);

			line = "";

			// columns are joined with '*'
			for (int col = 0; col < headerV.size(); col++) {

				if (col == 0) {

					line = rowV.get(col).toString();

				} else {

					line = line + "*" + rowV.get(col);

				}

			}

			writeRec(line);

		}

	}

	/**
	 * Wires the main-frame buttons. It runs once from the constructor; later runs re-add the same
	 * button objects to the panel, so the listeners stay attached without being added twice.
	 */
	private void addActionListeners() {

		// add listeners to the buttons in the button panel

		// print a report of the table rows

		printBTN.addActionListener(new ActionListener() {
			//When the 'print' button is pressed.
			//Prints the selected rows, or all rows if none are selected

			public void actionPerformed(ActionEvent anEvent)

			{

				// Print reproduces the table as shown: either the selected rows in view order or
				// every row, with the view's column names and cell values. These are copied into a
				// DefaultTableModel that miscPrintFromTable receives on a new thread.
				SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
				Date date = new Date();
				String asOfDateTXT = displayf.format(date); // as of date today
				String type = "PEP File " + PEPFile;
				String opt1 = "";
				String opt2 = "";

				// A click while the previous print thread is still alive does nothing, so at most
				// one print from this window runs at a time.
				if (qt == null || qt.isAlive() == false) {

					Vector colsV = new Vector(1, 1);
					Vector dataV = new Vector(1, 1);

					if (dataTable.getSelectedRows().length > 0) {

						int[] selectedRows = dataTable.getSelectedRows();
						colsV = new Vector();

						for (int i = 0; i < selectedRows.length; i++) {

							for (int j = 0; j < dataTable.getColumnCount(); j++) {

								colsV.add(dataTable.getValueAt(selectedRows[i],
										j));

							}

							// The row buffer is cloned before it is cleared, so each stored row
							// keeps its own values.
							dataV.add(colsV.clone());
							colsV.removeAllElements();

						}

					} else {

						colsV = new Vector();

						for (int i = 0; i < dataTable.getRowCount(); i++) {

							for (int j = 0; j < dataTable.getColumnCount(); j++) {

								colsV.add(dataTable.getValueAt(i, j));

							}

							dataV.add(colsV.clone());
							colsV.removeAllElements();

						}

					}

					colsV = new Vector(1, 1);

					for (int col = 0; col < dataTable.getColumnCount(); col++) {

						colsV.add(dataTable.getColumnName(col));

					}

					Vector headingsV = new Vector(colsV);

					DefaultTableModel dft = new DefaultTableModel(dataV,
							headingsV);

					qt = new Thread(new miscPrintFromTable(dft, asOfDateTXT,
							schoolYr, type,
							"Payroll File to JPAMS HR System Audit", opt1,
							opt2, 0, "LANDSCAPE"));
					qt.start();

				}

			}

		});

		// the messages button

		messagesBTN.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent anEvent) {

				// The messages frame is refilled from errorV on each click, so it reflects the
				// latest run.
				if (errorV.size() == 0) {
					JOptionPane.showMessageDialog(jframe,
							"No messages to be displayed", "No messages",
							JOptionPane.INFORMATION_MESSAGE);
				} else {
					messagesDlg = new MessagesDialog();
					jframeMsgs.setVisible(true);
				}

			}

		});

		// the setup button

		setupBTN.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent anEvent) {

				// The same dialog instance is shown again, with its fields as they were last left.
				setupDlg.setVisible(true);

			}

		});

		// the close button

		closeBTN.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent anEvent) {

				// closeAction releases statements, files and references first, leaving most fields
				// null, and only then is the frame disposed.
				closeAction();
				jframe.dispose();

			}

		});


	}

  /**
   * Gives every column the shared renderer and a preferred width chosen by header text, so a width
   * follows its column by name rather than by position. Headers not in the list keep the default
   * width.
   */
  private void setColumnWidthColor() {
    for (int i = 0; i < colNames.size(); i++) {
      column = dataTable.getColumnModel().getColumn(i);
      column.setCellRenderer(renderer);
      if (column.getHeaderValue().equals("Last Name"))
        column.setPreferredWidth(150);
      if (column.getHeaderValue().equals("First Name"))
        column.setPreferredWidth(150);
      if (column.getHeaderValue().equals("Middle Name"))
        column.setPreferredWidth(150);
      if (column.getHeaderValue().equals("SSN"))
        column.setPreferredWidth(80);
      if (column.getHeaderValue().equals("Site"))
        column.setPreferredWidth(60);
      if (column.getHeaderValue().equals("Obj/Func"))
        column.setPreferredWidth(60);
      if (column.getHeaderValue().equals("Action Taken"))
        column.setPreferredWidth(400);
    }
  }

  /**
   * Runs one audit in five phases that share the field state. It reads the file (PEP100 to HR,
   * PEP200 to the work table), adds missing contracts, spreads salaries, finds HR staff absent
   * from the file, and then empties the work table. dataV and errorV are cleared first and collect
   * every result. An unreadable file is only reported on stderr, and processing moves on to the HR
   * check.
   */
  private void getData() {
    dataV.removeAllElements();
    errorV.removeAllElements();
    contractFoundInPEPV.removeAllElements();

    FileReader fr;
    BufferedReader br;

    // The progress window is shown before the file is opened; the per-person titles below keep it
    // current.
    dm = new DisplayMessage("Processing PEP file "+PEPFile+", please wait...");
    dm.setSize(600, 75);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = dm.getSize();
    if (frameSize.height > screenSize.height)
      frameSize.height = screenSize.height;
    if (frameSize.width > screenSize.width)
      frameSize.width = screenSize.width;
    dm.setLocation((screenSize.width-frameSize.width)/2, (screenSize.height-frameSize.height)/2-15);
    dm.setVisible(true);


    try {
      fr = new FileReader(PEPFile);
      br = new BufferedReader(fr);

      // get records from the PEP100 file first
      dm.setText("Processing PEP100 records....");
      // One pass over the file: PEP200 lines go to the work table and PEP100 lines update or add
      // HR staff at once, while other record types are ignored. Because PEP100 staff are added
      // during this pass, the contract phase later finds them in HR.
      while ((line=br.readLine()) != null) {
        // skip records whose SSN field starts with 999
        if (line.length() > 28 && line.substring(19,22).equals("999"))
          continue;

        // The length test guards the six-character prefix. A PEP200 line is stored whole by
        // insertIntoPeptopameoy, which cuts it by position.
        if (line.length() > 6 && line.substring(0,6).equals("PEP200")) {
	  insertIntoPeptopameoy(line);
          continue;
        }

        if (line.length()>=6 && line.substring(0,6).equals("PEP100")) {
          // The SSN is at characters 19 to 27 of both record types. It is set before the lookup
          // because getPersonalinfoForSSN reads ssnS.
          ssnS = line.substring(19,28);
          ssnFound = getPersonalinfoForSSN();
   	  get100LineVariables(line);
	  // The lookup blanks and reloads the person fields, and the file's names then overwrite them,
	  // so the progress title and any row from updatePestaffRec use the file's spelling.
	  lastname = linelastname; gensuffix = linegensuffix; firstname = linefirstname; middlename = linemiddlename;
 	  // Only the first five SSN characters are shown, followed by four asterisks.
 	  dm.setTitle("Processing PEP100, ssn : "+ssnS.substring(0,5)+"****, "+lastname+", "+firstname);

	  // A person already in HR for the district only has their pestaff salary fields merged;
	  // anyone else gets new personalinfo and pestaff rows built from the line.
	  if (ssnFound)
            updatePestaffRec();
	  else
	    addPersonalinfoPestaffRec();
	}
      }
      String prevSSN = "";
      br.close();
      fr.close();


      // now get records from PEP200 file
      try {
        // distinct on keeps one row per SSN, obj, func and site, and its pepsiteflag comes from
        // whichever duplicate PostgreSQL keeps. A failure here returns from getData, which also
        // skips the HR check and the cleanup.
        peptopameoyRS = stmt.executeQuery("select distinct on (pepssn, pepobj, pepfunc, pepsite) "+
	                                  "       pepssn, pepobj, pepfunc, pepsite, pepsiteflag from peptopameoy "+
					  "order by pepssn ");
      }
      catch (SQLException sqle) {
        System.out.println("in 'pepToPamSalaryOnly.getData()', exception is:  "+sqle);
        JOptionPane.showMessageDialog(jframe, "Unable to set up statement to get pepToPamEOY records for each staff "+
                                      "SSN. No contracts will be added or updated. Error: "+sqle, "ERROR", JOptionPane.ERROR_MESSAGE);

        return;
      }


      dm.setText("Processing PEP200 records....");
      try {
        while (peptopameoyRS.next()) {
	  // The contract key is read into the fields before getPersonalinfoForSSN, which does not
	  // touch them; the site check and the pesitpos lookup below use them.
	  ssnS = peptopameoyRS.getString("pepssn");
	  site = peptopameoyRS.getString("pepsite");
	  obj = peptopameoyRS.getString("pepobj");
	  func = peptopameoyRS.getString("pepfunc");
	  homebaseflag = peptopameoyRS.getString("pepsiteflag");

	  ssnFound = getPersonalinfoForSSN();
 	  dm.setTitle("Processing PEP200, ssn : "+ssnS.substring(0,5)+"****, "+lastname+", "+firstname);

	  // The site check only records an error; the contract is still added or compared below. Names
	  // here come from HR and are blank if the SSN was not found.
	  if (!siteV.contains(site)) {
	    colsV = new Vector(1,1);
	    colsV.add((lastname+" "+gensuffix).trim()); colsV.add(firstname); colsV.add(middlename);
	    colsV.add(ssnS); colsV.add(site); colsV.add(obj+func); colsV.add("Employee contract has an invalid site code");
	    errorV.add(colsV);
	  }

	  // People added this run get every PEP row of this contract, since they have no contracts in
	  // HR yet. Known people get them only when no pesitpos row matches the year, site, obj and
	  // func. For example, with obj/func X at sites S1 and S2 in the file but only S1 in HR, the
	  // S2 rows are added and S1 is left as it is.
	  if (ssnAddedToHRV.contains(ssnS))
	    addPesitposRec();
	  else {
	    if (ssnFound) {
	      if (getPesitposForSsnSiteObjFunc() == 0)
	        addPesitposRec();
	    }
	    else {
	      // An unknown SSN gets one error row for each distinct contract it has in the file, with
	      // names blank because the failed lookup cleared them.
	      colsV = new Vector(1,1);
	      colsV.add((lastname+" "+gensuffix).trim()); colsV.add(firstname); colsV.add(middlename);
  	      colsV.add(ssnS); colsV.add(""); colsV.add(""); colsV.add("Employee was not found in HR system");
	      errorV.add(colsV);
	    }
	  }
	}
      }
      catch (SQLException sqle) {
        System.out.println("in 'pepToPamSalaryOnly.getData()', exception is:  "+sqle);
        JOptionPane.showMessageDialog(jframe, "Error processing PEP200 records. Error: "+sqle, "ERROR", JOptionPane.ERROR_MESSAGE);
	dm.toFront();
      }

      // This pass yields one row per SSN, obj and func in multiple-contract mode, or one row per
      // SSN otherwise. The salary columns of the per-SSN select are not read, because the update
      // methods query all of a person's work-table rows again.
      try {
        if (payrollHasMultipleContracts)
          peptopameoyRS = stmt.executeQuery("select distinct on (pepssn, pepobj, pepfunc) "+
	                                    "       pepssn, pepobj, pepfunc from peptopameoy "+
					    "order by pepssn ");
        else
          peptopameoyRS = stmt.executeQuery("select distinct on (pepssn) pepssn, pepminutes, pepsal1, "+
                                            "       pepfund1, pepsaltype1, pepsal2, pepfund2, pepsaltype2, "+
					    "       pepsal3, pepfund3, pepsaltype3, pepsal4, pepfund4, "+
					    "       pepsaltype4, pepsal5, pepfund5, pepsaltype5 from peptopameoy "+
					    "order by pepssn ");
      }
      catch (SQLException sqle) {
        System.out.println("in 'pepToPamSalaryOnly.getData()', exception is:  "+sqle);
        JOptionPane.showMessageDialog(jframe, "Unable to set up statement to get pepToPamEOY records for each staff "+
                                      "SSN. No contracts will be added or updated. Error: "+sqle, "ERROR", JOptionPane.ERROR_MESSAGE);

        return;
      }


      dm.setText("Updating salary information....");
      try {
        while (peptopameoyRS.next()) {
	  ssnS = peptopameoyRS.getString("pepssn");
	  ssnFound = getPersonalinfoForSSN();
 	  dm.setTitle("Updating salary, ssn : "+ssnS.substring(0,5)+"****, "+lastname+", "+firstname);

          // People added this run got their contracts with PEP amounts in the previous phase, so
          // their salaries are not spread again.
          if (ssnAddedToHRV.contains(ssnS))
	    continue;

	  // The count of matching HR contracts is the divisor. Zero makes updatePesitposRecSalaryAll
	  // return at once; in multiple-contract mode it makes the division in
	  // updatePesitposRecSalaryByObjFunc throw, which that method reports.
	  if (ssnFound) {
	    if (payrollHasMultipleContracts)
              updatePesitposRecSalaryByObjFunc(countPesitposRecObjFunc());
	    else
	      updatePesitposRecSalaryAll(countPesitposRecAll());
	  }
	  else {
	    colsV = new Vector(1,1);
	    colsV.add((lastname+" "+gensuffix).trim()); colsV.add(firstname); colsV.add(middlename);
  	    colsV.add(ssnS); colsV.add(""); colsV.add(""); colsV.add("Employee was not found in HR system");
	    errorV.add(colsV);
	  }
	}
      }
      catch (SQLException sqle) {
        System.out.println("in 'pepToPamSalaryOnly.getData()', exception is:  "+sqle);
        JOptionPane.showMessageDialog(jframe, "Error processing PEP200 records. Error: "+sqle, "ERROR", JOptionPane.ERROR_MESSAGE);
      }
    }
    catch (IOException e) {
      System.err.println("Could not read file: "+PEPFile+".  Error: "+e);
    }


    // Compare HR records to PEP records and list staff that are in HR but not in PEP
    dm.setText("Checking for records in HR that are not in PEP....");
    try {
      // Worked window: for school year Y, the check covers staff hired on or before 06/30 of Y+1
      // and not gone by 06/30 of Y who hold a year-Y contract beginning on or before 06/30 of Y+1.
      String          endOfSchoolYearS = Integer.toString(Integer.parseInt(schoolYr)+1);
      // district is bound as a parameter; the result set must be scrollable for beforeFirst()
      PreparedStatement hrStmt = stmt.getConnection().prepareStatement(
	                                     "select distinct pessn, pelastname, pegensuffix, pefirstname, pemiddlename, "+
	                                     "       personalinfo.recnum from personalinfo, pesitpos where "+
					     " personalinfo.pedistrict=? and (pejobclass is null or btrim(pejobclass) != 'S') "+
					     "  and (pehiredate is null or "+
					     "       to_date(pehiredate :: date, 'YYYY-MM-DD') <= '06/30/"+endOfSchoolYearS+"') "+
					     "  and (peleavedate is null or "+
					     "       to_date(peleavedate :: date, 'YYYY-MM-DD') > '06/30/"+schoolYr+"') "+
					     "  and pesitpos.ref = personalinfo.recnum "+
					     "  and schoolyr = '"+schoolYr+"' and obj != '123' "+
					     "  and to_date(begindate :: date, 'YYYY-MM-DD') <= '06/30/"+endOfSchoolYearS+"' "+
					     "order by pelastname, pefirstname desc",
					     ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      // The query also leaves out staff with jobclass S and contracts with obj 123, matching the
      // filters used on pesitpos elsewhere.
      hrStmt.setString(1, logdistrictS);
      ResultSet       rs = hrStmt.executeQuery();

      rs.beforeFirst();
      while (rs.next()) {
        // The thrown exception reuses the catch below. A failed query and an SSN with no
        // work-table rows both produce the 'found in HR, not found in PEP file' row and move on to
        // the next person.
        try {
	  if (rs.getString("pegensuffix") == null)
            dm.setTitle("Checking HR ssn : "+rs.getString("pessn").substring(0,5)+"****, "+rs.getString("pelastname").trim()+", "+
	                rs.getString("pefirstname").trim());
	  else
            dm.setTitle("Checking HR ssn : "+rs.getString("pessn").substring(0,5)+"****, "+rs.getString("pelastname").trim()+" "+
	                rs.getString("pegensuffix").trim()+", "+rs.getString("pefirstname").trim());
	  // One work-table row for the SSN is enough to count the person as present in the file.
	  getPeptopameoyForSsn.setString(1, rs.getString("pessn"));
	  peptopameoyForSsnObjFuncRS = getPeptopameoyForSsn.executeQuery();
	  peptopameoyForSsnObjFuncRS.beforeFirst();
	  if (!peptopameoyForSsnObjFuncRS.next())
	    throw new SQLException("No PEP record for SSN");
	}
	catch (SQLException sqlExc) {
	  colsV = new Vector(1,1);
	  colsV.add((rs.getString("pelastname")+" "+rs.getString("pegensuffix")).trim());
	  colsV.add(rs.getString("pefirstname"));
	  // middlename is reused as scratch here; the next getPersonalinfoForSSN resets it.
	  middlename = rs.getString("pemiddlename");
	  if (middlename == null)
	    middlename = "";
	  middlename = middlename.trim();
	  colsV.add(middlename);
  	  colsV.add(rs.getString("pessn"));
	  colsV.add("");
	  colsV.add("");
	  colsV.add("Employee found in HR, not found in PEP file");
	  errorV.add(colsV);
          continue;
	}
	try {
	  // The HR row's recnum binds ref. getPesitposForSsn returns one row per obj/func, so each HR
	  // obj/func is checked once even when several sites share it.
	  getPesitposForSsn.setString(1, rs.getString("recnum"));
	  getPesitposForSsn.setString(2, schoolYr);
  	  getPesitposRS = getPesitposForSsn.executeQuery();
	  getPesitposRS.beforeFirst();
	}
	catch (SQLException sqlExc) {
          // A failed contract query is reported and that person is skipped.
          JOptionPane.showMessageDialog(jframe, "Unable to get contract records on pesitpos table for staff "+
	                                "SSN "+rs.getString("pessn")+". Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
	  System.out.println("sql error reading contracts for ssn:"+ssnS+".  Error: "+sqlExc);
	  dm.toFront();
	  continue;
	}
	// Only in multiple-contract mode is each HR obj/func matched against the file; otherwise one
	// work-table row for the SSN is enough. Example: if HR holds obj/func A and B and the file
	// only A, B gets a 'contract found in HR, not found in PEP file' row.
	if (payrollHasMultipleContracts) {
          while (getPesitposRS.next()) {
	    getPeptopameoyForSsnObjFunc.setString(1, rs.getString("pessn"));
	    getPeptopameoyForSsnObjFunc.setString(2, getPesitposRS.getString("obj"));
	    getPeptopameoyForSsnObjFunc.setString(3, getPesitposRS.getString("func"));
	    peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnObjFunc.executeQuery();
	    if (!peptopameoyForSsnObjFuncRS.next()) {
	      colsV = new Vector(1,1);
	      colsV.add((rs.getString("pelastname")+" "+rs.getString("pegensuffix")).trim());
	      colsV.add(rs.getString("pefirstname"));
	      middlename = rs.getString("pemiddlename");
	      if (middlename == null)
	        middlename = "";
	      middlename = middlename.trim();
	      colsV.add(middlename);
  	      colsV.add(rs.getString("pessn"));
	      colsV.add("");
	      colsV.add(getPesitposRS.getString("obj")+getPesitposRS.getString("func"));
	      colsV.add("Employee contract found in HR, not found in PEP file");
	      errorV.add(colsV);
	    }
	  }
	}
      }
    }
    catch (SQLException sqle) {
      System.out.println("Error encountered while processing HR records - error: "+sqle);
    }

    // Any failure here, on the probe or on the truncate, is only logged. Emptying the work table
    // means the next Begin starts without rows from this run.
    try {
      stmt.execute("select count(*) from pepToPamEOY");
      stmt.execute("truncate table pepToPamEOY");
    }
    catch (SQLException e) {
      System.out.println("Error encountered while truncating temporary table - error: "+e);
    }


    // The progress window is hidden here after every path that reaches the end, including phases
    // that reported errors.
    dm.setVisible(false);
  }

  /**
   * Cuts a PEP100 record into the line fields by fixed character positions, trimming each field
   * and normalising names, codes and numbers. The line must reach character 126; the status code
   * and the area flags are read only from longer lines.
   */
  private void get100LineVariables(String line) {
    linedistrict = line.substring(10,13).trim();
    linelastname = line.substring(28,48).trim().replace('\'','`');  // replace single tick in name w/ "`"
    // Last names have '*' and '&' turned into spaces and '/' turned into '-'. A '*' left in a name
    // would add a column when writeVectorToFile joins cells with '*'.
    linelastname = linelastname.replace('*', ' ');

    linelastname = linelastname.replace('&', ' ');
    linelastname = linelastname.replace('/', '-');
    linelastname = linelastname.trim();
    linegensuffix = line.substring(48,51).trim();
    linefirstname = line.substring(51,66).trim().replace('\'','`');  // replace single tick in name w/ "`"
    linemiddlename = line.substring(66,81).trim().replace('\'','`');  // replace single tick in name w/ "`"
    linesex = line.substring(81,82).trim();
    linerace1 = line.substring(82,83).trim();
    // fix ethnicity code
    for (int i=0; i<ethnicV.size(); i++) {
      // An entry whose text before its first '-' equals the one-character code replaces the code
      // with the entry's text up to its first space; for example, an entry K-XY label turns K into
      // K-XY. With no match, the code stays as read.
      if (ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf("-")).equals(linerace1)) {
        linerace1 = ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf(" "));
	break;
      }
    }
    linecerttype = line.substring(83,87).trim().toUpperCase();
    // The normaliser reads and rewrites linecerttype, so it must run after the uppercase
    // assignment above.
    fixCertType();
    linecertno = line.substring(87,93).trim();
    linecertsuffix = line.substring(93,94).trim();
    linecertexcept = line.substring(94,95).trim();
    linehighestedu = line.substring(95,97).trim();
    // fix highest education code
    for (int i=0; i<eduLvlV.size(); i++) {
      // Same mapping for the two-character education code, with the first match winning.
      if (eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf("-")).equals(linehighestedu)) {
        linehighestedu = eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf(" "));
	break;
      }
    }
    lineexpyr = line.substring(97,99).trim();
    // A blank value becomes 00 and one leading zero is dropped: 07 gives 7, 00 gives 0 and 12
    // stays 12.
    if (lineexpyr.equals(""))
      lineexpyr = "00";
    if (lineexpyr.substring(0,1).equals("0"))
      lineexpyr = lineexpyr.substring(1);
    lineretire = line.substring(99,101).trim();
    lineretiree = line.substring(101,102).trim();
    linesabbatical = line.substring(102,103).trim();
    linepip = line.substring(103,109).trim();
    // Leading zeros are dropped up to the first non-zero digit among all but the last character,
    // so 001250 gives 1250; all zeros gives 0.
    if (!linepip.equals("000000")) {
      for (int i=0; i<linepip.length()-1; i++) {
        if (!linepip.substring(i,i+1).equals("0")) {
          linepip = linepip.substring(i);
          break;
        }
      }
    }
    else
      linepip = "0";
    linetotalsalary = line.substring(109,115).trim();
    // 000000 gives 0. Five zeros and a digit keep only that digit, so 000007 gives 7; otherwise
    // leading zeros are dropped, so 012000 gives 12000.
    if (linetotalsalary.equals("000000"))
      linetotalsalary = "0";
    else if (!linetotalsalary.startsWith("00000")) {
      for (int i=0; i<linetotalsalary.length()-1; i++) {
        if (!linetotalsalary.substring(i,i+1).equals("0")) {
          linetotalsalary = linetotalsalary.substring(i);
          break;
        }
      }
    }
    else
      linetotalsalary = linetotalsalary.substring(5);
    linesalaryreductcode = line.substring(115,117).trim();
    lineemptype = line.substring(117,118).trim();
    linecontractday = line.substring(118,123).trim();
    lineminute = line.substring(123,126).trim();
    // The loop covers every character, so 045 gives 45, while 000 takes the else branch and gives
    // 0.
    if (!lineminute.equals("000")) {
      for (int i=0; i<lineminute.length(); i++) {
        if (!lineminute.substring(i,i+1).equals("0")) {
          lineminute = lineminute.substring(i);
          break;
        }
      }
    }
    else
      lineminute = "0";
    // Lines of 126 characters or fewer get status 01.
    if (line.length() > 126)
      lineemployeestatuscode = line.substring(126,128).trim();
    else
      lineemployeestatuscode = "01";
    
    linehqareaV.removeAllElements();
    // Each of the fourteen flag characters that holds Y appends its code, so codes are packed to
    // the front. Y only at positions 130 and 135 gives ME then HE, followed by twelve empty
    // strings.
    if (line.length() > 142) {
      if (line.substring(128,129).equals("Y"))
        linehqareaV.add(hqCodeV.get(0).toString().trim());
      if (line.substring(129,130).equals("Y"))
        linehqareaV.add(hqCodeV.get(1).toString().trim());
      if (line.substring(130,131).equals("Y"))
        linehqareaV.add(hqCodeV.get(2).toString().trim());
      if (line.substring(131,132).equals("Y"))
        linehqareaV.add(hqCodeV.get(3).toString().trim());
      if (line.substring(132,133).equals("Y"))
        linehqareaV.add(hqCodeV.get(4).toString().trim());
      if (line.substring(133,134).equals("Y"))
        linehqareaV.add(hqCodeV.get(5).toString().trim());
      if (line.substring(134,135).equals("Y"))
        linehqareaV.add(hqCodeV.get(6).toString().trim());
      if (line.substring(135,136).equals("Y"))
        linehqareaV.add(hqCodeV.get(7).toString().trim());
      if (line.substring(136,137).equals("Y"))
        linehqareaV.add(hqCodeV.get(8).toString().trim());
      if (line.substring(137,138).equals("Y"))
        linehqareaV.add(hqCodeV.get(9).toString().trim());
      if (line.substring(138,139).equals("Y"))
        linehqareaV.add(hqCodeV.get(10).toString().trim());
      if (line.substring(139,140).equals("Y"))
        linehqareaV.add(hqCodeV.get(11).toString().trim());
      if (line.substring(140,141).equals("Y"))
        linehqareaV.add(hqCodeV.get(12).toString().trim());
      if (line.substring(141,142).equals("Y"))
        linehqareaV.add(hqCodeV.get(13).toString().trim());
    }
    // fill remainder of vector with "" to make sure it has 14 elements
    int needed = 14-linehqareaV.size();
    for (int i=0; i<needed; i++)
      linehqareaV.add("");
  }

	// ================================================================
	// normalize the certification type code read from the PEP line
	private void fixCertType() {
		// Each test sees the value left by the tests before it. Since no output equals any listed
		// input, at most one rewrite applies, and unlisted codes pass through unchanged.
		if ( linecerttype.equals("PL1") ) {
			linecerttype = "PL";
		}
		if ( linecerttype.equals("LVL1") ) {
			linecerttype = "L1";
		}
		if ( linecerttype.equals("LVL2") ) {
			linecerttype = "L2";
		}
		if ( linecerttype.equals("LVL3") ) {
			linecerttype = "L3";
		}
		if ( linecerttype.equals("TAT") ) {
			linecerttype = "TA";
		}
		if ( linecerttype.equals("TAT2") || linecerttype.equals("TA2") ) {
			linecerttype = "T2";
		}
		if ( linecerttype.equals("TAT3") || linecerttype.equals("TA3") ) {
			linecerttype = "T3";
		}
	}

	// ================================================================
	// prepare the sql statements
	private boolean setupStatements() {

		// Prepares every statement on the master connection and makes sure the work table exists
		// and is empty. It returns false at the first failure after an error dialog, and Begin
		// then closes the program; statements prepared before the failure are closed by that
		// closeAction.
		try {
			// The lookup is by SSN within the logged district, so a person held under another
			// district counts as not found.
			getPersonalinfo = master.getConnection().
				prepareStatement("select recnum, pesid, pefirstname, pemiddlename, pelastname, pegensuffix, " +
				"       peemployeestatuscode, peretiree, peretire, pehighestedu, perace1, pesex, " +
				"       pecerttype, pecertno, pecertsuffix, pecertexcept, pehqarea1, " +
				"       pehqarea2, pehqarea3, pehqarea4, pehqarea5, pehqarea6, pehqarea7, " +
				"       pehqarea8, pehqarea9, pehqarea10, pehqarea11, pehqarea12, pehqarea13, " +
				"       pehqarea14, pejobclass  from personalinfo where pessn = ? and pedistrict=? "
				);
		} catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPersonalinfo)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for access to personalinfo table by staff SSN. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
		}
		
		try {
			// Reads the year's pestaff row by personalinfo recnum; updatePestaffRec uses only pip,
			// totalsalary and salaryreductcode from it.
			getPestaff = master.getConnection().
				prepareStatement("select expyr, sabbatical, pip, totalsalary, salaryreductcode, emptype, " +
				"       contractday, minute from pestaff where personalrec = ? and schoolyr = ?"
				);
		} catch (SQLException sqle) {
			System.out.println("in 'pepToPamEOY.setupStatements(getPestaff)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for access to pestaff table by staff SSN. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
		}

	    try {
			// distinct on (obj, func) yields one row per obj/func, with its recnum taken from one
			// of the duplicates. The salary spread treats the first row as the one that takes
			// remainders, and the HR check walks this result once per obj/func.
			getPesitposForSsn = master.getConnection().
				prepareStatement("select distinct on (obj, func) obj, func, recnum " +
				"from pesitpos where ref = ? and schoolyr = ? and obj != '123' "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPesitposForSsn)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for access to pesitpos table by staff SSN. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// The func bounds compare text, which matches numeric order for four-digit codes: 1301
			// to 1399 qualify, while 1300 and 1400 do not.
			get1300PesitposForSsn = master.getConnection().
				prepareStatement("select recnum from pesitpos where ref = ? and schoolyr = ? and obj != '123' " +
  				"  and func > '1300' and func < '1400' "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(get1300PesitposForSsn)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for access to 1300 pesitpos table by staff SSN. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// Earliest begin date and latest end date over the person's contracts for the year,
			// returned as MM-DD-YYYY text.
			getPesitposBeginEndForSsn = master.getConnection().
				prepareStatement("select min(to_char(begindate,'MM-DD-YYYY')) as begindate, " +
				"       max(to_char(enddate,'MM-DD-YYYY')) as enddate from pesitpos " +
				"where ref = ? and schoolyr = ? and obj != '123' "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPesitposBeginEndForSsn)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for access to begin and end dates " +
				"on pesitpos table by staff SSN. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// All columns of the person's contracts for one obj/func;
			// updatePesitposRecSalaryByObjFunc writes remainders to its first row.
			getPesitposForSsnObjFunc = master.getConnection().
				prepareStatement("select * from pesitpos where ref = ? and schoolyr = ? and obj = ? and func = ? " +
				"and obj != '123'"
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPesitposForSsnObjFunc)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for access to pesitpos table by " +
				"staff SSN, obj, func. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// The same rows narrowed to one site; getPesitposForSsnSiteObjFunc counts them to
			// decide whether a PEP contract is new.
			getPesitposForSsnSiteObjFunc = master.getConnection().
				prepareStatement("select * from pesitpos where ref = ? and schoolyr = ? and site = ? " +
				"and obj = ? and func = ? " +
				"  and obj != '123'"
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPesitposForSsnSiteObjFunc)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for access to pesitpos table by " +
				"staff SSN, site, obj, func. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// The three count statements supply the divisors for the salary spread: all of a
			// person's contracts, only the func 1300 to 1400 ones, or only those of one obj/func.
			countPesitposAll = master.getConnection().
				prepareStatement("select count(*) from pesitpos where ref = ? and schoolyr = ? and obj != '123'"
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(countPesitposAll)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for counting pesitpos records by " +
				"staff, yr, obj, func. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			countPesitpos1300 = master.getConnection().
				prepareStatement("select count(*) from pesitpos where ref = ? and schoolyr = ? " +
				"and obj != '123' and func > '1300' and func < '1400' "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(countPesitpos1300)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for counting 1300 pesitpos records by " +
				"staff, yr. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			countPesitposForObjfunc = master.getConnection().
				prepareStatement("select count(*) from pesitpos where ref = ? and schoolyr = ? " +
				 "               and obj = ? and func = ? and obj != '123'"
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(countPesitposForObjfunc)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement for counting pesitpos records by " +
				"staff, yr, obj, func. " +
				"Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// 31 placeholders, bound in this order by addPersonalinfoPestaffRec; pehqarea1 to
			// pehqarea14 receive the packed linehqareaV.
			insertIntoPersonalinfo =  master.getConnection().
				prepareStatement("insert into personalinfo ( " +
				"    pedistrict, pessn, pesid, pelastname, pegensuffix, pefirstname, pemiddlename, " +
				"    perace1, pesex, pecerttype, pecertno, pecertsuffix, pecertexcept, peretire, " +
				"    peretiree, pehqarea1, pehqarea2, pehqarea3, pehqarea4, pehqarea5, pehqarea6, " +
				"    pehqarea7, pehqarea8, pehqarea9, pehqarea10, pehqarea11, pehqarea12, " +
				"    pehqarea13, pehqarea14, peemployeestatuscode, pehighestedu " +
				") values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + 
				"         ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )"
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(insertIntoPersonalinfo)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to add record to personalinfo table. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// Only these three pestaff columns are ever updated; the other pestaff columns are
			// written only when a row is inserted.
			updatePestaff = master.getConnection().
				prepareStatement("update pestaff set pip = ?, totalsalary = ?, salaryreductcode = ? " +
				"where personalrec = ? and schoolyr = ?"
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamEOY.setupStatements(updatePestaff)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to update record in pestaff table by staff SSN. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// Shared by addPersonalinfoPestaffRec and updatePestaffRec, which both bind eight
			// values from the line fields plus recnum and schoolYr.
			insertIntoPestaff =  master.getConnection().
				prepareStatement("insert into pestaff ( expyr, sabbatical, pip, totalsalary, " + 
				"                      salaryreductcode, emptype, contractday, minute, " +
				"                      personalrec, schoolyr ) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )"
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(insertIntoPestaff)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to add record to pestaff table. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// begindate and enddate are converted with to_date and the pattern yyyy-MM-dd from the
			// strings read back out of the work table. The placeholder order puts siteflag between
			// salarycode2 and salary3, and addPesitposRec binds in that order.
			insertIntoPesitpos = master.getConnection().
				prepareStatement("insert into pesitpos ( ref, schoolyr, site, begindate, obj, func, enddate, " +
				"                       annualminutes, salary1, fund1, salarycode1, " +
				"                       salary2, fund2, salarycode2, siteflag, salary3, " +
				"                       salary4, salary5, fund3, fund4, fund5, salarycode3, " +
				"                       salarycode4, salarycode5  " +
				") values ( ?, ?, ?, to_date(?,'yyyy-MM-dd'), ?, ?, to_date(?,'yyyy-MM-dd'), " +
				"         ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(insertIntoPesitpos)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to add record to pesitpos table. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// Rewrites all salary, fund, type and minutes columns of one contract by recnum, with
			// no salary-code filter. It is used for remainder rows and for the per-contract writes
			// of the type 3 spread.
			updateOnePesitposSalary =  master.getConnection().
				prepareStatement("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
				"                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
				"                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
				"                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where recnum = ? "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(updateOnePesitposSalary)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to update single record in pesitpos table. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// The update-all statements leave untouched any row where one of salarycode1 to
			// salarycode5 is 4 or 5, with nulls allowed; this one also narrows to one obj/func.
			updateAllPesitposSalaryObjFunc =  master.getConnection().
				prepareStatement("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
				"                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
				"                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
				"                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where ref = ? and schoolyr = ? " +
				"and obj = ? and func = ? and obj != '123' " +
				"  and ( salarycode1 is null or not salarycode1 in ('4','5') ) " +
				"  and ( salarycode2 is null or not salarycode2 in ('4','5') ) " +
				"  and ( salarycode3 is null or not salarycode3 in ('4','5') ) " +
				"  and ( salarycode4 is null or not salarycode4 in ('4','5') ) " +
				"  and ( salarycode5 is null or not salarycode5 in ('4','5') ) "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(updateAllPesitposSalaryObjFunc)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to update all records in pesitpos table by " +
				"staff SSN, obj, func. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// Same filters, over all of the person's contracts for the year.
			updateAllPesitposSalary =  master.getConnection().
				prepareStatement("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
				"                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
				"                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
				"                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where ref = ? and schoolyr = ? " +
				"and obj != '123' " +
				"  and ( salarycode1 is null or not salarycode1 in ('4','5') ) " +
				"  and ( salarycode2 is null or not salarycode2 in ('4','5') ) " +
				"  and ( salarycode3 is null or not salarycode3 in ('4','5') ) " +
				"  and ( salarycode4 is null or not salarycode4 in ('4','5') ) " +
				"  and ( salarycode5 is null or not salarycode5 in ('4','5') ) "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(updateAllPesitposSalary)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to update all records in pesitpos table by " +
				"staff SSN, obj, func. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// Same filters, narrowed to func 1300 to 1400.
			updateAll1300PesitposSalary =  master.getConnection().
				prepareStatement("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
				"                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
				"                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
				"                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where ref = ? and schoolyr = ? " +
				"and obj != '123' " +
				"  and ( salarycode1 is null or not salarycode1 in ('4','5') ) " +
				"  and ( salarycode2 is null or not salarycode2 in ('4','5') ) " +
				"  and ( salarycode3 is null or not salarycode3 in ('4','5') ) " +
				"  and ( salarycode4 is null or not salarycode4 in ('4','5') ) " +
				"  and ( salarycode5 is null or not salarycode5 in ('4','5') ) " +
				"  and func > '1300' and func < '1400' "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(updateAll1300PesitposSalary)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to update all 1300 records in pesitpos table by " +
				"staff SSN. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

		// This will be a temporary copy of the PEP file as read
		try {
			// The count select fails when the table is missing, which lands in the catch that
			// creates it with its index; when the table exists, truncate clears rows left from an
			// earlier run. Unquoted names fold to lower case in PostgreSQL, so pepToPamEOY and
			// peptopameoy are the same table.
			stmt.execute("select count(*) from pepToPamEOY");
			stmt.execute("truncate table pepToPamEOY");
		} catch (SQLException e) {
			// something was wrong -- presumably the table doesn't exist
			try {
				// Column sizes follow the PEP200 layout cut by insertIntoPeptopameoy: a
				// nine-character SSN, six-character site, three-character obj, four-character
				// func, six-digit amounts, two-character funds and one-character types. Both
				// statements run in a single execute call.
				stmt.execute("create table pepToPamEOY ( " +
					"pepssn char(9), pepsite char(6), pepbegin date, pepend date, " +
					"pepobj char(3), pepfunc char(4), pepminutes numeric(6,0), " +
					"pepsal1 numeric(6,0), pepfund1 char(2), pepsaltype1 char(1), " +
					"pepsal2 numeric(6,0), pepfund2 char(2), pepsaltype2 char(1), " +
					"pepsal3 numeric(6,0), pepfund3 char(2), pepsaltype3 char(1), " +
					"pepsal4 numeric(6,0), pepfund4 char(2), pepsaltype4 char(1), " +
					"pepsal5 numeric(6,0), pepfund5 char(2), pepsaltype5 char(1), " +
					"pepsiteflag char(1) " +
					"); " +
					"create index pepToPamEOY_index on pepToPamEOY ( " +
					"pepssn, pepobj, pepfunc )"
					);
			} catch (SQLException ex) {
				System.out.println("Error creating pepToPamEOY and/or pepToPamEOY_index: " + ex);
				JOptionPane.showMessageDialog(jframe,
					"Unable to create temporary table for processing the PEP file - file not processed.  "
					+ "Error: " + ex,
					"ERROR",
					JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		try {
			// to_date with MMddyyyy reads the eight-character dates of the line. Unlike the other
			// statements, a failure here shows the error but does not return false.
			insertIntoPeptopameoy = master.getConnection().
				prepareStatement("insert into peptopameoy ( pepssn, pepsite, pepbegin, pepend, pepobj, pepfunc, " +
				"                          pepminutes, pepsal1, pepfund1, pepsaltype1, pepsal2, " +
				"                          pepfund2, pepsaltype2, pepsal3, pepfund3, pepsaltype3, " +
				"                          pepsal4, pepfund4, pepsaltype4, pepsal5, pepfund5, " +
				"                          pepsaltype5, pepsiteflag  " +
				") values ( ?, ?, to_date(?,'MMddyyyy'), to_date(?,'MMddyyyy'), ?, ?, " +
				"         ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) "
				);
		} catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(insertIntoPeptopameoy)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to add record to peptopameoy table. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
		}

		try {
			// Every work-table row for one SSN, used to confirm that a person is in the file and
			// to pool all their amounts.
			getPeptopameoyForSsn = master.getConnection().
				prepareStatement("select * from peptopameoy where pepssn = ? "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPeptopameoyForSsn)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to get peptopameoy records by staff SSN. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// Rows for one SSN and obj/func, pooled by updatePesitposRecSalaryByObjFunc and probed
			// by the HR contract check.
			getPeptopameoyForSsnObjFunc = master.getConnection().
				prepareStatement("select * from peptopameoy where pepssn = ? and pepobj = ? and pepfunc = ? "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPeptopameoyForSsnObjFunc)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to get peptopameoy records by staff SSN, obj, func. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

	    try {
			// Rows for one SSN, site, obj and func; addPesitposRec copies each of them into
			// pesitpos.
			getPeptopameoyForSsnSiteObjFunc = master.getConnection().
				prepareStatement("select * from peptopameoy where pepssn = ? and pepsite = ? " +
				"and pepobj = ? and pepfunc = ? "
				);
	    } catch (SQLException sqle) {
			System.out.println("in 'pepToPamSalaryOnly.setupStatements(getPeptopameoyForSsnSiteObjFunc)', exception is:  " + sqle);
			JOptionPane.showMessageDialog(jframe,
				"Unable to set up statement to get peptopameoy records by staff SSN, obj, func. " +
				" Error: " + sqle,
				"ERROR",
				JOptionPane.ERROR_MESSAGE);
			return false;
	    }

		return true;
	}

    /**
     * Loads the HR person for ssnS in the logged district into the shared person fields and
     * pehqareaV, turning nulls into trimmed empty strings. Every field is blanked first, so after
     * a miss or an SQL error callers see empty names and an empty recnum. The result says whether
     * a row was found.
     */
    private boolean getPersonalinfoForSSN() {
        jobclass = "";
        hqarea = "";
        certexcept = "";
        certsuffix = "";
        certno = "";
        certtype = "";
        sex = "";
        race1 = "";
        highestedu = "";
        retire = "";
        retiree = "";
        employeestatuscode = "";
        gensuffix = "";
        lastname = "";
        middlename = "";
        firstname = "";
        pesid = "";
        recnum = "";

        try {
            getPersonalinfo.setString(1, ssnS.trim());
            getPersonalinfo.setString(2, logdistrictS);
            getPersonalinfoRS = getPersonalinfo.executeQuery();
            // Only the first matching row is used.
            if (!getPersonalinfoRS.first()) {
                return false;
            }

            recnum = getPersonalinfoRS.getString("recnum");
            pesid = getPersonalinfoRS.getString("pesid");

            firstname = getPersonalinfoRS.getString("pefirstname");
            if (firstname == null) {
                firstname = "";
            }

            firstname = firstname.trim();

            middlename = getPersonalinfoRS.getString("pemiddlename");
            if (middlename == null) {
                middlename = "";
            }

            middlename = middlename.trim();

            lastname = getPersonalinfoRS.getString("pelastname");
            if (lastname == null) {
                lastname = "";
            }

            lastname = lastname.trim();

            gensuffix = getPersonalinfoRS.getString("pegensuffix");
            if (gensuffix == null) {
                gensuffix = "";
            }

            gensuffix = gensuffix.trim();

            employeestatuscode = getPersonalinfoRS.getString("peemployeestatuscode");
            if (employeestatuscode == null) {
                employeestatuscode = "";
            }

            employeestatuscode = employeestatuscode.trim();

            retiree = getPersonalinfoRS.getString("peretiree");
            if (retiree == null) {
                retiree = "";
            }

            retiree = retiree.trim();

            retire = getPersonalinfoRS.getString("peretire");
            if (retire == null) {
                retire = "";
            }

            retire = retire.trim();

            highestedu = getPersonalinfoRS.getString("pehighestedu");
            if (highestedu == null) {
                highestedu = "";
            }

            highestedu = highestedu.trim();

            race1 = getPersonalinfoRS.getString("perace1");
            if (race1 == null) {
                race1 = "";
            }

            race1 = race1.trim();

            sex = getPersonalinfoRS.getString("pesex");
            if (sex == null) {
                sex = "";
            }

            sex = sex.trim();

            certtype = getPersonalinfoRS.getString("pecerttype");
            if (certtype == null) {
                certtype = "";
            }

            certtype = certtype.trim();

            certno = getPersonalinfoRS.getString("pecertno");
            if (certno == null) {
                certno = "";
            }

            certno = certno.trim();

            certsuffix = getPersonalinfoRS.getString("pecertsuffix");
            if (certsuffix == null) {
                certsuffix = "";
            }

            certsuffix = certsuffix.trim();

            certexcept = getPersonalinfoRS.getString("pecertexcept");
            if (certexcept == null) {
                certexcept = "";
            }

            certexcept = certexcept.trim();

            jobclass = getPersonalinfoRS.getString("pejobclass");
            if (jobclass == null) {
                jobclass = "";
            }

            jobclass = jobclass.trim();

            // create a vector to contain the current pehqarea records on the PE table
            pehqareaV.removeAllElements();
            // The fourteen columns are read by built names, pehqarea1 to pehqarea14; unlike the
            // other fields, these values are not trimmed.
            for (int i = 1; i < 15; i++) {

                hqarea = getPersonalinfoRS.getString("pehqarea" + i);
                if (hqarea == null) {
                    hqarea = "";
                }
                pehqareaV.add(hqarea);
            }

        } catch (SQLException sqlExc) {
            System.out.println("sql error getting personalinfo for ssn:" + ssnS + ". Error:" + sqlExc);
            JOptionPane.showMessageDialog(jframe, "Unable to access personalinfo table for staff SSN " + ssnS + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            return false;
        }



        return true;
    }

    /**
     * Counts the year's HR contracts for recnum, site, obj and func by moving to the last row and
     * reading its row number: three matches end on row 3 and return 3, and none return 0. An SQL
     * error also returns 0, which makes getData add the contract rows.
     */
    private int getPesitposForSsnSiteObjFunc() {


        try {
            getPesitposForSsnSiteObjFunc.setString(1, recnum);
            getPesitposForSsnSiteObjFunc.setString(2, schoolYr);
            getPesitposForSsnSiteObjFunc.setString(3, site);
            getPesitposForSsnSiteObjFunc.setString(4, obj);
            getPesitposForSsnSiteObjFunc.setString(5, func);

            pesitposForSsnSiteObjFuncRS = getPesitposForSsnSiteObjFunc.executeQuery();

            if (!pesitposForSsnSiteObjFuncRS.last()) { // apparently no record (site/obj/func) exists for this ssn
                return 0;
            }

            return pesitposForSsnSiteObjFuncRS.getRow();

        } catch (SQLException sqlExc) {
            System.out.println("sql error getting pesitpos for ssn:" + ssnS + ". Error:" + sqlExc);
            JOptionPane.showMessageDialog(jframe, "Unable to access pesitpos table for staff SSN" + ssnS + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            return 0;
        }
    }

    /**
     * Same counting on the work table, keyed by ssnS, site, obj and func; an error also returns 0.
     */
    private int getPeptopameoyForSsnSiteObjFunc() {



        try {
            getPeptopameoyForSsnSiteObjFunc.setString(1, ssnS);
            getPeptopameoyForSsnSiteObjFunc.setString(2, site);
            getPeptopameoyForSsnSiteObjFunc.setString(3, obj);
            getPeptopameoyForSsnSiteObjFunc.setString(4, func);

            peptopameoyForSsnSiteObjFuncRS = getPeptopameoyForSsnSiteObjFunc.executeQuery();

            if (!peptopameoyForSsnSiteObjFuncRS.last()) { // apparently no record (site/obj/func) exists for this ssn
                return 0;
            }

            return peptopameoyForSsnSiteObjFuncRS.getRow();

        } catch (SQLException sqlExc) {
            System.out.println("sql error getting paptopameoy for ssn:" + ssnS + ". Error:" + sqlExc);
            JOptionPane.showMessageDialog(jframe, "Unable to access paptopameoy table for staff SSN" + ssnS + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            return 0;
        }



    }

    /**
     * Adds a new HR person from the line fields, reads the row back to learn its recnum, then adds
     * the year's pestaff row. Only when both inserts succeed is the SSN remembered and an 'added'
     * row recorded, with the names as read back from HR.
     */
    private void addPersonalinfoPestaffRec() {
        // The district for the new ID comes from the file line; an empty result stops here with
        // nothing inserted.
        staffIDS = pePersonnelFunctions.generateNewStaffID(ssnS, "Record not added for SSN " + ssnS, "Record not added.", null, linedistrict);
        if (staffIDS.equals("")) {
            return;
        }

        try {
            // The district bound here is the one carried on the file line, not logdistrictS.
            insertIntoPersonalinfo.setString(1, linedistrict);
            insertIntoPersonalinfo.setString(2, ssnS);
            insertIntoPersonalinfo.setString(3, staffIDS);
            insertIntoPersonalinfo.setString(4, linelastname);
            insertIntoPersonalinfo.setString(5, linegensuffix);
            insertIntoPersonalinfo.setString(6, linefirstname);
            insertIntoPersonalinfo.setString(7, linemiddlename);
            insertIntoPersonalinfo.setString(8, linerace1);
            insertIntoPersonalinfo.setString(9, linesex);
            insertIntoPersonalinfo.setString(10, linecerttype);
            insertIntoPersonalinfo.setString(11, linecertno);
            insertIntoPersonalinfo.setString(12, linecertsuffix);
            insertIntoPersonalinfo.setString(13, linecertexcept);
            insertIntoPersonalinfo.setString(14, lineretire);
            insertIntoPersonalinfo.setString(15, lineretiree);
            insertIntoPersonalinfo.setString(16, linehqareaV.get(0).toString()); // insert hqarea1 from the import file to hqarea1 on the PE table
            insertIntoPersonalinfo.setString(17, linehqareaV.get(1).toString());
            insertIntoPersonalinfo.setString(18, linehqareaV.get(2).toString());
            insertIntoPersonalinfo.setString(19, linehqareaV.get(3).toString());
            insertIntoPersonalinfo.setString(20, linehqareaV.get(4).toString());
            insertIntoPersonalinfo.setString(21, linehqareaV.get(5).toString());
            insertIntoPersonalinfo.setString(22, linehqareaV.get(6).toString());
            insertIntoPersonalinfo.setString(23, linehqareaV.get(7).toString());
            insertIntoPersonalinfo.setString(24, linehqareaV.get(8).toString());
            insertIntoPersonalinfo.setString(25, linehqareaV.get(9).toString());
            insertIntoPersonalinfo.setString(26, linehqareaV.get(10).toString());
            insertIntoPersonalinfo.setString(27, linehqareaV.get(11).toString());
            insertIntoPersonalinfo.setString(28, linehqareaV.get(12).toString());
            insertIntoPersonalinfo.setString(29, linehqareaV.get(13).toString());
            insertIntoPersonalinfo.setString(30, lineemployeestatuscode);
            insertIntoPersonalinfo.setString(31, linehighestedu);

            insertIntoPersonalinfo.executeUpdate();

        } catch (SQLException sqlExc) {
            JOptionPane.showMessageDialog(jframe, "Unable to add record to personalinfo table for staff SSN " + ssnS + ". Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error inserting personalinfo for ssn:" + ssnS + ". Error:" + sqlExc);
        }

        // Reading the row back fills recnum for the pestaff insert; if no row is found, for
        // instance after a failed insert, nothing more is done.
        if (!getPersonalinfoForSSN()) {
            return;
        }

        try {
            insertIntoPestaff.setString(1, lineexpyr);
            insertIntoPestaff.setString(2, linesabbatical);
            insertIntoPestaff.setString(3, linepip);
            insertIntoPestaff.setString(4, linetotalsalary);
            insertIntoPestaff.setString(5, linesalaryreductcode);
            insertIntoPestaff.setString(6, lineemptype);
            insertIntoPestaff.setString(7, linecontractday);
            insertIntoPestaff.setString(8, lineminute);
            insertIntoPestaff.setString(9, recnum);
            insertIntoPestaff.setString(10, schoolYr);

            insertIntoPestaff.executeUpdate();

        } catch (SQLException sqlExc) {
            JOptionPane.showMessageDialog(jframe, "Unable to add record to pestaff table for staff SSN " + ssnS + ". Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error inserting pestaff for ssn:" + ssnS + ". Error:" + sqlExc);
            return;
        }


        // The contract and salary phases check this vector to add every PEP contract for the
        // person and to skip the salary spread.
        ssnAddedToHRV.add(ssnS); // remember the ssn as added to HR


        colsV = new Vector(1, 1);
        colsV.add((lastname + " " + gensuffix).trim());
        colsV.add(firstname);
        colsV.add(middlename);
        colsV.add(ssnS);
        colsV.add("");
        colsV.add("");
        colsV.add("Employee added to HR");
        dataV.add(colsV);
    }

    /**
     * Merges pip, total salary and salary reduction code from the line into the year's pestaff
     * row. A non-empty line value replaces the stored one and an empty one keeps it, and the row
     * is written only if a value differs. A missing row is first inserted from the line.
     */
    private void updatePestaffRec() {
        recChanged = false;
        try {
            // recnum comes from the lookup getData makes just before this call.
            getPestaff.setString(1, recnum);
            getPestaff.setString(2, schoolYr);
            getPestaffRS = getPestaff.executeQuery();
            pip = "";
            totalsalary = "";
            salaryreductcode = "";

            if (getPestaffRS.first()) {

                if (getPestaffRS.getString("pip") != null) {
                    pip = getPestaffRS.getString("pip").trim();
                }

                if (getPestaffRS.getString("totalsalary") != null) {
                    totalsalary = getPestaffRS.getString("totalsalary").trim();
                }

                if (getPestaffRS.getString("salaryreductcode") != null) {
                    salaryreductcode = getPestaffRS.getString("salaryreductcode").trim();
                }

            } else {
                try {
                    insertIntoPestaff.setString(1, lineexpyr);
                    insertIntoPestaff.setString(2, linesabbatical);
                    insertIntoPestaff.setString(3, linepip);
                    insertIntoPestaff.setString(4, linetotalsalary);
                    insertIntoPestaff.setString(5, linesalaryreductcode);
                    insertIntoPestaff.setString(6, lineemptype);
                    insertIntoPestaff.setString(7, linecontractday);
                    insertIntoPestaff.setString(8, lineminute);
                    insertIntoPestaff.setString(9, recnum);
                    insertIntoPestaff.setString(10, schoolYr);

                    insertIntoPestaff.executeUpdate();
                    // After the insert, the stored values read above are still empty, so the
                    // checks below also find changes and the update rewrites the same three
                    // values.
                    recChanged = true;
                } catch (SQLException sqlExc) {
                    JOptionPane.showMessageDialog(jframe, "Unable to add record to pestaff table for staff SSN " + ssnS + ". Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                    dm.toFront();
                    System.out.println("sql error inserting pestaff for ssn:" + ssnS + ". Error:" + sqlExc);
                    return;
                }
            }

            // Example: a stored pip of 1200 and a line pip of 1250 mark a change and 1250 is
            // written; a blank line pip keeps 1200 and marks nothing.
            if (!linepip.equals("")) {
                if (!pip.equals(linepip)) {
                    recChanged = true;
                }
                pip = linepip;
            }

            if (!linesalaryreductcode.equals("")) {
                if (!salaryreductcode.equals(linesalaryreductcode)) {
                    recChanged = true;
                }
                salaryreductcode = linesalaryreductcode;
            }

            if (!linetotalsalary.equals("")) {

                if (!totalsalary.equals(linetotalsalary)) {
                    recChanged = true;
                }
                totalsalary = linetotalsalary;
            }

            if (recChanged) {

                try {
                    updatePestaff.setString(1, pip);
                    updatePestaff.setString(2, totalsalary);
                    updatePestaff.setString(3, salaryreductcode);
                    updatePestaff.setString(4, recnum);
                    updatePestaff.setString(5, schoolYr);

                    updatePestaff.executeUpdate();

                } catch (SQLException sqlExc) {
                    JOptionPane.showMessageDialog(jframe, "Unable to update record on pestaff table for staff SSN " + ssnS + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                    dm.toFront();
                    System.out.println("sql error updating pestaff for ssn:" + ssnS + ". Error:" + sqlExc);

                }
            }
        } catch (SQLException sqlExc) {
            JOptionPane.showMessageDialog(jframe, "Unable to access record on pestaff table for staff SSN " + ssnS + " for update.  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error retreiving pestaff for ssn:" + ssnS + ". Error:" + sqlExc);
        }

        // One 'updated' row per person whose row was inserted or whose values changed.
        if (recChanged) {
            colsV = new Vector(1, 1);
            colsV.add((lastname + " " + gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee staff salary information updated in HR");
            dataV.add(colsV);
        }

    }

	/**
	 * Copies every work-table row for the SSN, site, obj and func of peptopameoyRS's current row
	 * into pesitpos under recnum and schoolYr, recording one 'added' row each. The key comes from
	 * that cursor, and obj, func and site are reset from it.
	 */
	private void addPesitposRec()  {
		obj = "";
		func = "";
		site = "";
		try  {
			obj = peptopameoyRS.getString("pepobj");
			func = peptopameoyRS.getString("pepfunc");
			site = peptopameoyRS.getString("pepsite");
			// The SSN is bound from the cursor; in getData's contract loop it equals ssnS, which
			// was set from the same row.
			getPeptopameoyForSsnSiteObjFunc.setString(1, peptopameoyRS.getString("pepssn"));
			getPeptopameoyForSsnSiteObjFunc.setString(2, site);
			getPeptopameoyForSsnSiteObjFunc.setString(3, obj);
			getPeptopameoyForSsnSiteObjFunc.setString(4, func);
			peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnSiteObjFunc.executeQuery();
		}
		catch (SQLException sqlExc)  {
			JOptionPane.showMessageDialog(jframe,  "Unable to get records from the peptopameoy table for staff SSN "+ssnS+", site "+site+", obj/func "+obj+func+".  Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error reading PEP records for ssn: "+ssnS+", site "+site+", obj/func "+obj+func+".  Error:"+sqlExc);
		}
		try  {
			// An insert error is reported and the loop goes on with the next row.
			while (peptopameoyForSsnObjFuncRS.next())  {
				try  {
					insertIntoPesitpos.setString(1, recnum);
					insertIntoPesitpos.setString(2, schoolYr);
					// Binding follows the placeholder order of insertIntoPesitpos, with siteflag
					// at position 15, before the third to fifth salaries.
					insertIntoPesitpos.setString(3, peptopameoyForSsnObjFuncRS.getString("pepsite"));
					insertIntoPesitpos.setString(4, peptopameoyForSsnObjFuncRS.getString("pepbegin"));
					insertIntoPesitpos.setString(5, peptopameoyForSsnObjFuncRS.getString("pepobj"));
					insertIntoPesitpos.setString(6, peptopameoyForSsnObjFuncRS.getString("pepfunc"));
					insertIntoPesitpos.setString(7, peptopameoyForSsnObjFuncRS.getString("pepend"));
					insertIntoPesitpos.setString(8, peptopameoyForSsnObjFuncRS.getString("pepminutes"));
					insertIntoPesitpos.setString(9, peptopameoyForSsnObjFuncRS.getString("pepsal1"));
					insertIntoPesitpos.setString(10, peptopameoyForSsnObjFuncRS.getString("pepfund1"));
					insertIntoPesitpos.setString(11, peptopameoyForSsnObjFuncRS.getString("pepsaltype1"));
					insertIntoPesitpos.setString(12, peptopameoyForSsnObjFuncRS.getString("pepsal2"));
					insertIntoPesitpos.setString(13, peptopameoyForSsnObjFuncRS.getString("pepfund2"));
					insertIntoPesitpos.setString(14, peptopameoyForSsnObjFuncRS.getString("pepsaltype2"));
					insertIntoPesitpos.setString(15, peptopameoyForSsnObjFuncRS.getString("pepsiteflag"));
					insertIntoPesitpos.setString(16, peptopameoyForSsnObjFuncRS.getString("pepsal3"));
					insertIntoPesitpos.setString(17, peptopameoyForSsnObjFuncRS.getString("pepsal4"));
					insertIntoPesitpos.setString(18, peptopameoyForSsnObjFuncRS.getString("pepsal5"));
					insertIntoPesitpos.setString(19, peptopameoyForSsnObjFuncRS.getString("pepfund3"));
					insertIntoPesitpos.setString(20, peptopameoyForSsnObjFuncRS.getString("pepfund4"));
					insertIntoPesitpos.setString(21, peptopameoyForSsnObjFuncRS.getString("pepfund5"));
					insertIntoPesitpos.setString(22, peptopameoyForSsnObjFuncRS.getString("pepsaltype3"));
					insertIntoPesitpos.setString(23, peptopameoyForSsnObjFuncRS.getString("pepsaltype4"));
					insertIntoPesitpos.setString(24, peptopameoyForSsnObjFuncRS.getString("pepsaltype5"));
					insertIntoPesitpos.executeUpdate();
				}
				catch (SQLException sqlExc)  {
					JOptionPane.showMessageDialog(jframe,  "Unable to add record to pesitpos table for staff SSN "+ssnS+".  Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
					dm.toFront();
					System.out.println("sql error inserting pesitpos record for ssn:"+ssnS+". "+"Error:"+sqlExc);
				}
				colsV = new Vector<>(1,1);
				colsV.add((lastname+" "+gensuffix).trim());
				colsV.add(firstname);
				colsV.add(middlename);
				colsV.add(ssnS);
				colsV.add(peptopameoyForSsnObjFuncRS.getString("pepsite"));
				colsV.add(peptopameoyForSsnObjFuncRS.getString("pepobj")+peptopameoyForSsnObjFuncRS.getString("pepfunc"));
				colsV.add("Employee contract added to HR");
				dataV.add(colsV);
			} //end while recs
		}  //end try looping through peptopameoy recs for ssn/obj/func
		catch (SQLException sqlExc)  {
			JOptionPane.showMessageDialog(jframe,  "Error while adding records from the peptopameoy table for staff SSN "+ssnS+", site "+site+", obj/func "+obj+func+".  Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error adding PEP pesitpos records for ssn: "+ssnS+". "+"Error:"+sqlExc);
		}
	} //end method addPesitposRec

	/**
	 * Counts the year's HR contracts for recnum with the obj and func of peptopameoyRS's current
	 * row. The local obj and func shadow the fields, which stay as they were; an SQL error returns
	 * 0.
	 */
	private int countPesitposRecObjFunc()  {
		int count = 0;
		String obj = "";
		String func = "";
		try   {
			obj = peptopameoyRS.getString("pepobj");
			func = peptopameoyRS.getString("pepfunc");
			countPesitposForObjfunc.setString(1, recnum);
			countPesitposForObjfunc.setString(2, schoolYr);
			countPesitposForObjfunc.setString(3, obj);
			countPesitposForObjfunc.setString(4, func);
			countRS = countPesitposForObjfunc.executeQuery();
			// An aggregate count always returns exactly one row, so next() lands on it; the count
			// column is read as text and parsed.
			countRS.next();
			count = Integer.parseInt(countRS.getString("count"));
		}
		catch (SQLException sqlExc)  {
			JOptionPane.showMessageDialog(jframe,  "Unable to count contract records in HR for staff SSN "+ssnS+", obj/func "+obj+func+".  Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error counting pesitpos records for ssn: "+ssnS+", obj/func "+obj+func+". "+"Error: "+sqlExc);
		}
		return count;
	} //end of countPesitposRecObjFunc

	/**
	 * Counts all of the person's contracts for the year except those with obj 123. An SQL error
	 * returns 0, which makes the spread return without changes.
	 */
	private int countPesitposRecAll()  {
		int count = 0;
		try   {
			countPesitposAll.setString(1, recnum);
			countPesitposAll.setString(2, schoolYr);
			countRS = countPesitposAll.executeQuery();
			countRS.next();
			count = Integer.parseInt(countRS.getString("count"));
		}
		catch (SQLException sqlExc)   {
			JOptionPane.showMessageDialog(jframe,  "Unable to count contract records in HR for staff SSN "+ssnS+".  Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error counting pesitpos records for ssn: "+ssnS+". "+"Error: "+sqlExc);
		}
		return count;
	} //end of countPesitposRecAll

  //Update multiple pesitpos recs (contracts) for an employee
  private void updatePesitposRecSalaryAll(int countPesitpos) {
    // Pools the person's PEP amounts by fund and type, fills up to five slots, divides each by the
    // contract count and writes them to the HR contracts. Type 3 amounts are divided by the count
    // of func 1300 to 1400 contracts instead and placed only on those. A count of zero leaves
    // everything unchanged.
    if (countPesitpos == 0)
      return;

    pepSalFundTypeHMP.clear();
    pepSalFundTypeSalType3HMP.clear();
    try {
      //cycle through peptopameoy recs and create a unique entry list of salary by unique combos of fundacct/saltypes
      getPeptopameoyForSsn.setString(1, ssnS);
      peptopameoyForSsnObjFuncRS = getPeptopameoyForSsn.executeQuery();
      peptopameoyForSsnObjFuncRS.beforeFirst();
      // mins sums pepminutes over every work-table row of the person.
      mins = 0;

      while (peptopameoyForSsnObjFuncRS.next()) {
        // Slots with a blank fund are skipped; insertIntoPeptopameoy blanks the fund when an
        // amount does not parse. Example: two rows with fund 01, type 1 and amounts 600 and 400
        // give the key 011 with a total of 1000.
        for (int i = 1; i < 6; i++) { //get 5 individual salaries/accts/saltypes for contract
          if (!peptopameoyForSsnObjFuncRS.getString("pepfund" + i).trim().
              equals("")) {
            hmpKey = peptopameoyForSsnObjFuncRS.getString("pepfund" + i) +
                peptopameoyForSsnObjFuncRS.getString("pepsaltype" + i);
            if (peptopameoyForSsnObjFuncRS.getString("pepsaltype" + i).equals(
                "3")) { //salary type 3 is kept separately, spread out over the contracts later
              // The map entry is replaced with a new array holding the new total, not changed in
              // place.
              if (pepSalFundTypeSalType3HMP.containsKey(hmpKey)) {
                hmpSal = ( (int[]) pepSalFundTypeSalType3HMP.get(
                    hmpKey))[0];
              }
              else { //not yet present, start at zero
                hmpSal = 0;
              }
              pepSalFundTypeSalType3HMP.put(hmpKey,
                                            new int[] {hmpSal +
                                            Integer.parseInt(
                  peptopameoyForSsnObjFuncRS.getString("pepsal" + i))});
            }
            else {
              if (pepSalFundTypeHMP.containsKey(hmpKey)) {
                hmpSal = ( (int[]) pepSalFundTypeHMP.get(hmpKey))[0];
              }
              else { //not yet present, start at zero
                hmpSal = 0;
              }
              pepSalFundTypeHMP.put(hmpKey,
                                    new int[] {hmpSal +
                                    Integer.parseInt(peptopameoyForSsnObjFuncRS.
                  getString("pepsal" + i))});
            }
          }
        }
        mins += Integer.parseInt(peptopameoyForSsnObjFuncRS.getString(
            "pepminutes"));
      }
    }
    catch (SQLException sqlExc) {
      JOptionPane.showMessageDialog(jframe,
                                    "Unable to count records in the peptopameoy table for staff SSN " +
                                    ssnS + ", obj/func " + obj + func + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront();
      System.out.println("sql error reading summary of PEP info for ssn " + ssnS + ", obj/func " + obj + func + " for update. Error: " + sqlExc);
    }

    //update multiple contracts for staff member
    //get unique combo keys for the user
    Set keys0 = pepSalFundTypeHMP.keySet();
    // Keys come out in HashMap iteration order, so which fund fills slot 1 does not follow the
    // order of the file.
    Iterator it0 = keys0.iterator();
    Set keys3 = pepSalFundTypeSalType3HMP.keySet();
    Iterator it3 = keys3.iterator();
    hmpKey = "";

    // More than five combinations is only reported; five slots are still filled below, and the
    // other combinations are not written.
    if (keys0.size() + keys3.size() > 5) {
      JOptionPane.showMessageDialog(jframe,
                                    "There are too many fund account/salary type combinations for automatic update of contracts for staff SSN " +
                                    ssnS + ", obj/func " + obj + func, "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront();
      System.out.println("too many fund acct/sal types for ssn " + ssnS +
                         ", obj/func " + obj + func + " for pgm to update. ");
    }


    //for updating all contracts
    if (it0.hasNext()) {
      // The key splits into the two-character fund and the salary type. The slot takes the whole
      // total, then its share and its share plus remainder; an unused slot gets 0, two spaces and
      // one space.
      hmpKey = it0.next().toString();
      sal1 = ( (int[]) pepSalFundTypeHMP.get(hmpKey)) [0];
      fund1 = hmpKey.substring(0, 2);
      saltype1 = hmpKey.substring(2);
      // Worked example: a total of 1000 over 3 contracts leaves sal1 at 333 and sal1PlusRem at
      // 334.
      sal1PlusRem = (sal1 / countPesitpos) + sal1 % countPesitpos;
      sal1 = sal1 / countPesitpos;
    }
    else {
      sal1PlusRem = 0;
      sal1 = 0;
      fund1 = "  ";
      saltype1 = " ";
    }
    if (it0.hasNext()) {
      hmpKey = it0.next().toString();
      sal2 = ( (int[]) pepSalFundTypeHMP.get(hmpKey)) [0];
      fund2 = hmpKey.substring(0, 2);
      saltype2 = hmpKey.substring(2);
      sal2PlusRem = (sal2 / countPesitpos) + sal2 % countPesitpos;
      sal2 = sal2 / countPesitpos;
    }
    else {
      sal2PlusRem = 0;
      sal2 = 0;
      fund2 = "  ";
      saltype2 = " ";
    }
    if (it0.hasNext()) {
      hmpKey = it0.next().toString();
      sal3 = ( (int[]) pepSalFundTypeHMP.get(hmpKey)) [0];
      fund3 = hmpKey.substring(0, 2);
      saltype3 = hmpKey.substring(2);
      sal3PlusRem = (sal3 / countPesitpos) + sal3 % countPesitpos;
      sal3 = sal3 / countPesitpos;
    }
    else {
      sal3PlusRem = 0;
      sal3 = 0;
      fund3 = "  ";
      saltype3 = " ";
    }
    if (it0.hasNext()) {
      hmpKey = it0.next().toString();
      sal4 = ( (int[]) pepSalFundTypeHMP.get(hmpKey)) [0];
      fund4 = hmpKey.substring(0, 2);
      saltype4 = hmpKey.substring(2);
      sal4PlusRem = (sal4 / countPesitpos) + sal4 % countPesitpos;
      sal4 = sal4 / countPesitpos;
    }
    else {
      sal4PlusRem = 0;
      sal4 = 0;
      fund4 = "  ";
      saltype4 = " ";
    }
    if (it0.hasNext()) {
      hmpKey = it0.next().toString();
      sal5 = ( (int[]) pepSalFundTypeHMP.get(hmpKey)) [0];
      fund5 = hmpKey.substring(0, 2);
      saltype5 = hmpKey.substring(2);
      sal5PlusRem = (sal5 / countPesitpos) + sal5 % countPesitpos;
      sal5 = sal5 / countPesitpos;
    }
    else {
      sal5PlusRem = 0;
      sal5 = 0;
      fund5 = "  ";
      saltype5 = " ";
    }
    // Minutes are always divided by the all-contract count, even when type 3 salaries switch the
    // divisor below.
    minsPlusRem = (mins / countPesitpos) + mins % countPesitpos;
    mins = mins / countPesitpos;

    //get number of contracts this staff member has with pesserv function 1300
    if (keys3.size() != 0) { //separate salaries need to be added to a few contracts
      //Get and save number of function 1300 contracts
      try {
        // countPesitpos now becomes the func 1300 to 1400 count and divides only the type 3 totals
        // placed below; the ordinary shares above keep the all-contract divisor.
        countPesitpos1300.setString(1, recnum);
        countPesitpos1300.setString(2, schoolYr);
        countRS = countPesitpos1300.executeQuery();
        // The query is expected to return one row with a "count" column. If that value is zero,
        // no contract is updated.
        countRS.next();
        countPesitpos = Integer.parseInt(countRS.getString("count"));
        if (countPesitpos == 0)
          return;
      }
      catch (SQLException sqlExc) {
        JOptionPane.showMessageDialog(jframe,
                                      "Unable to count 1300 records on contract table for staff SSN " +
                                      ssnS + ".  Error: " + sqlExc,
                                      "ERROR", JOptionPane.ERROR_MESSAGE);
        dm.toFront();
        System.out.println("sql error counting 1300 pesitpos for ssn " + ssnS +
                           ". Error: " + sqlExc);
        return;
      }
      //for updating category 3 salary type contracts by spreading the salary of these contracts over the 1300 contracts
      if (sal1 == 0 && it3.hasNext()) { //use this slot only if it is still empty
        // Type 3 totals fill slots whose share is still zero, in slot order. Example: ordinary
        // keys fill slots 1 and 2, so the first type 3 key takes slot 3, and 900 over three 1300
        // contracts gives 300 each.
        hmpKey = it3.next().toString();
        sal1 = ( (int[]) pepSalFundTypeSalType3HMP.get(hmpKey)) [
            0];
        fund1 = hmpKey.substring(0, 2);
        saltype1 = hmpKey.substring(2);
        sal1PlusRem = (sal1 / countPesitpos) + sal1 % countPesitpos;
        sal1 = sal1 / countPesitpos;
      }
      if (sal2 == 0 && it3.hasNext()) { //use this slot only if it is still empty
        hmpKey = it3.next().toString();
        sal2 = ( (int[]) pepSalFundTypeSalType3HMP.get(hmpKey)) [
            0];
        fund2 = hmpKey.substring(0, 2);
        saltype2 = hmpKey.substring(2);
        sal2PlusRem = (sal2 / countPesitpos) + sal2 % countPesitpos;
        sal2 = sal2 / countPesitpos;
      }
      if (sal3 == 0 && it3.hasNext()) { //use this slot only if it is still empty
        hmpKey = it3.next().toString();
        sal3 = ( (int[]) pepSalFundTypeSalType3HMP.get(hmpKey)) [
            0];
        fund3 = hmpKey.substring(0, 2);
        saltype3 = hmpKey.substring(2);
        sal3PlusRem = (sal3 / countPesitpos) + sal3 % countPesitpos;
        sal3 = sal3 / countPesitpos;
      }
      if (sal4 == 0 && it3.hasNext()) { //use this slot only if it is still empty
        hmpKey = it3.next().toString();
        sal4 = ( (int[]) pepSalFundTypeSalType3HMP.get(hmpKey)) [
            0];
        fund4 = hmpKey.substring(0, 2);
        saltype4 = hmpKey.substring(2);
        sal4PlusRem = (sal4 / countPesitpos) + sal4 % countPesitpos;
        sal4 = sal4 / countPesitpos;
      }
      if (sal5 == 0 && it3.hasNext()) { //use this slot only if it is still empty
        hmpKey = it3.next().toString();
        sal5 = ( (int[]) pepSalFundTypeSalType3HMP.get(hmpKey)) [
            0];
        fund5 = hmpKey.substring(0, 2);
        saltype5 = hmpKey.substring(2);
        sal5PlusRem = (sal5 / countPesitpos) + sal5 % countPesitpos;
        sal5 = sal5 / countPesitpos;
      }
    } //if there were separate fun account salaries that need to be added into the multiple contracts

    // With no type 3 amounts, every contract that passes the salary-code filter gets the same
    // shares, and then the first row returned by getPesitposForSsn is rewritten with the
    // remainders.
    if (keys3.size() == 0) { //update all pesitpos records with the same amount
      // when there's no category 3 salary to spread out into the contracts
      try {
        try {
          updateAllPesitposSalary.setString(1, Integer.toString(sal1)); //all recs same salary
          updateAllPesitposSalary.setString(2, Integer.toString(sal2)); //all recs same salary
          updateAllPesitposSalary.setString(3, Integer.toString(sal3)); //all recs same salary
          updateAllPesitposSalary.setString(4, Integer.toString(sal4)); //all recs same salary
          updateAllPesitposSalary.setString(5, Integer.toString(sal5)); //all recs same salary
          updateAllPesitposSalary.setString(6, fund1);
          updateAllPesitposSalary.setString(7, fund2);
          updateAllPesitposSalary.setString(8, fund3);
          updateAllPesitposSalary.setString(9, fund4);
          updateAllPesitposSalary.setString(10, fund5);
          updateAllPesitposSalary.setString(11, saltype1);
          updateAllPesitposSalary.setString(12, saltype2);
          updateAllPesitposSalary.setString(13, saltype3);
          updateAllPesitposSalary.setString(14, saltype4);
          updateAllPesitposSalary.setString(15, saltype5);
          updateAllPesitposSalary.setString(16, Integer.toString(mins));
          updateAllPesitposSalary.setString(17, recnum);
          updateAllPesitposSalary.setString(18, schoolYr);

          updateAllPesitposSalary.executeUpdate();
        }
        catch (SQLException sqlExc) {
          JOptionPane.showMessageDialog(jframe,
                                        "Unable to update all records on personalinfo table for staff SSN " +
                                        ssnS + ".  Error: " + sqlExc,
                                        "ERROR", JOptionPane.ERROR_MESSAGE);
          dm.toFront();
          System.out.println(
              "sql error updating all pesitpos for ssn " + ssnS + ". Error: " +
              sqlExc);
        }

        //Update a plus salary in one of the multiple pesitpos if there remainder salary/count
        if (sal1 != sal1PlusRem || sal2 != sal2PlusRem || sal3 != sal3PlusRem
            || sal4 != sal4PlusRem || sal5 != sal5PlusRem
            || mins != minsPlusRem) {
          //first record (plus remainder)
          try {
            // Any remainder, in a salary or in minutes, causes that first row to be rewritten by
            // its recnum.
            getPesitposForSsn.setString(1, recnum);
            getPesitposForSsn.setString(2, schoolYr); //filter for year
            getPesitposRS = getPesitposForSsn.executeQuery();
            getPesitposRS.first(); //first contract
          }
          catch (SQLException sqlExc) {
            JOptionPane.showMessageDialog(jframe,
                                          "Unable to get first record on pesitpos table for staff SSN " +
                                          ssnS + ".  Error: " + sqlExc,
                                          "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println(
                "sql error reading first pesitpos for ssn " + ssnS +
                ", obj/func " + obj + func + ". Error: " + sqlExc);
          }

          try {
            updateOnePesitposSalary.setString(1, Integer.toString(sal1PlusRem)); //adds remainder to salary in 1st contract
            updateOnePesitposSalary.setString(2, Integer.toString(sal2PlusRem)); //adds remainder to salary in 1st contract
            updateOnePesitposSalary.setString(3, Integer.toString(sal3PlusRem)); //adds remainder to salary in 1st contract
            updateOnePesitposSalary.setString(4, Integer.toString(sal4PlusRem)); //adds remainder to salary in 1st contract
            updateOnePesitposSalary.setString(5, Integer.toString(sal5PlusRem)); //adds remainder to salary in 1st contract
            updateOnePesitposSalary.setString(6, fund1);
            updateOnePesitposSalary.setString(7, fund2);
            updateOnePesitposSalary.setString(8, fund3);
            updateOnePesitposSalary.setString(9, fund4);
            updateOnePesitposSalary.setString(10, fund5);
            updateOnePesitposSalary.setString(11, saltype1);
            updateOnePesitposSalary.setString(12, saltype2);
            updateOnePesitposSalary.setString(13, saltype3);
            updateOnePesitposSalary.setString(14, saltype4);
            updateOnePesitposSalary.setString(15, saltype5);
            updateOnePesitposSalary.setString(16, Integer.toString(minsPlusRem)); //adds remainder
            updateOnePesitposSalary.setString(17, getPesitposRS.getString("recnum")); //first record in result set

            updateOnePesitposSalary.executeUpdate();
          }
          catch (SQLException sqlExc) {
            JOptionPane.showMessageDialog(jframe,
                                          "Unable to update record on pesitpos table for staff SSN " +
                                          ssnS + ".  Error: " + sqlExc,
                                          "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println(
                "sql error updating one pesitpos for ssn " + ssnS + ". " +
                "Error: " + sqlExc);
          }
        }

        colsV = new Vector(1, 1);
        colsV.add( (lastname + " " + gensuffix).trim());
        colsV.add(firstname);
        colsV.add(middlename);
        colsV.add(ssnS);
        colsV.add("");
        colsV.add("");
        colsV.add("All employee contracts updated in HR");
        dataV.add(colsV);
      }
      catch (Exception exc) {
        JOptionPane.showMessageDialog(jframe,
                                      "Unable to update salary information for staff SSN "
                                      + ssnS + ".  Error: " + exc,
                                      "ERROR", JOptionPane.ERROR_MESSAGE);
        dm.toFront();
        System.out.println(
            "sql error while updating salary for all pesitpos records for ssn " +
            ssnS + ".  Error: " + exc);
      }
    } //if there are no salary type 3

    else { //there are salary type 3 fund accounts to add to the contracts

      //when there are multiple contract records, some are non-1300, find 1st that is and add remainder to that one
      try {

        // With type 3 amounts, each contract is written separately. Func 1300 to 1400 contracts
        // carry every slot and other contracts get zero and blanks in type 3 slots. Type 3
        // remainders go to the first 1300 contract, other remainders go to the last contract when
        // it lies outside 1300 to 1400, and the minutes remainder always goes to the last
        // contract.
        try {
          getPesitposForSsn.setString(1, recnum);
          getPesitposForSsn.setString(2, schoolYr);
          getPesitposRS = getPesitposForSsn.executeQuery();
          getPesitposRS.beforeFirst();
        }
        catch (SQLException sqlExc) {
          JOptionPane.showMessageDialog(jframe,
                                        "Unable to get first record on pesitpos table for staff SSN " +
                                        ssnS + ".  Error: " + sqlExc,
                                        "ERROR", JOptionPane.ERROR_MESSAGE);
          dm.toFront();
          System.out.println(
              "sql error reading first pesitpos for ssn " + ssnS +
              ", obj/func " + obj + func + ". Error: " + sqlExc);
        }

        // first1300 turns false after the first 1300 contract is written: a type 3 total of 501
        // over two such contracts gives 251 to the first and 250 to the second.
        boolean first1300 = true; //allow 1st 1300 func to have remainder if needed

        // The loop stops when next() reaches the last row, leaving the cursor there for the
        // separate last-contract write; with one contract the body never runs. With three rows,
        // rows 1 and 2 go through the loop and row 3 is written after it.
        while (getPesitposRS.next() && !getPesitposRS.isLast()) { //the last record is handled separately below

          // func is parsed as an integer; a non-numeric func throws NumberFormatException, which
          // the outer catch reports for the whole person.
          if (Integer.parseInt(getPesitposRS.getString("func")) > 1300 &&
              Integer.parseInt(getPesitposRS.getString("func")) < 1400) { //function 1300 contract

            try {
              // Only the first 1300 contract takes the type 3 remainders; slots of other types
              // always get the plain share here.
              if (first1300) {
                if (saltype1.equals("3")) {
                  updateOnePesitposSalary.setString(1,
                      Integer.toString(sal1PlusRem));
                }
                else {
                  updateOnePesitposSalary.setString(1, Integer.toString(sal1)); //same salary each contract
                }
                if (saltype2.equals("3")) {
                  updateOnePesitposSalary.setString(2,
                      Integer.toString(sal2PlusRem));
                }
                else {
                  updateOnePesitposSalary.setString(2, Integer.toString(sal2)); //same salary each contract
                }
                if (saltype3.equals("3")) {
                  updateOnePesitposSalary.setString(3,
                      Integer.toString(sal3PlusRem));
                }
                else {
                  updateOnePesitposSalary.setString(3, Integer.toString(sal3)); //same salary each contract
                }
                if (saltype4.equals("3")) {
                  updateOnePesitposSalary.setString(4,
                      Integer.toString(sal4PlusRem));
                }
                else {
                  updateOnePesitposSalary.setString(4, Integer.toString(sal4)); //same salary each contract
                }
                if (saltype5.equals("3")) {
                  updateOnePesitposSalary.setString(5,
                      Integer.toString(sal5PlusRem));
                }
                else {
                  updateOnePesitposSalary.setString(5, Integer.toString(sal5)); //same salary each contract
                }
                first1300 = false;
              }
              else { //non-first 1300 records
                updateOnePesitposSalary.setString(1, Integer.toString(sal1)); //same salary each contract
                updateOnePesitposSalary.setString(2, Integer.toString(sal2)); //same salary each contract
                updateOnePesitposSalary.setString(3, Integer.toString(sal3)); //same salary each contract
                updateOnePesitposSalary.setString(4, Integer.toString(sal4)); //same salary each contract
                updateOnePesitposSalary.setString(5, Integer.toString(sal5)); //same salary each contract
              }

              // Fund and type columns are written for all five slots on 1300 contracts, including
              // the type 3 ones.
              updateOnePesitposSalary.setString(6, fund1);
              updateOnePesitposSalary.setString(7, fund2);
              updateOnePesitposSalary.setString(8, fund3);
              updateOnePesitposSalary.setString(9, fund4);
              updateOnePesitposSalary.setString(10, fund5);
              updateOnePesitposSalary.setString(11, saltype1);
              updateOnePesitposSalary.setString(12, saltype2);
              updateOnePesitposSalary.setString(13, saltype3);
              updateOnePesitposSalary.setString(14, saltype4);
              updateOnePesitposSalary.setString(15, saltype5);
              updateOnePesitposSalary.setString(16, Integer.toString(mins));
              updateOnePesitposSalary.setString(17, getPesitposRS.getString("recnum")); //update each record in result set

              updateOnePesitposSalary.executeUpdate();
            }
            catch (SQLException sqlExc) {
              JOptionPane.showMessageDialog(jframe,
                                            "Unable to update record on pesitpos table for staff SSN " +
                                            ssnS + ".  Error: " + sqlExc,
                                            "ERROR", JOptionPane.ERROR_MESSAGE);
              dm.toFront();
              System.out.println(
                  "sql error updating one pesitpos for ssn " + ssnS + ". " +
                  "Error: " + sqlExc);
            }
          }
          else { //not a 1300 function, do not add remainder to the salary
            try {
              // Outside 1300 to 1400, type 3 slots are written as salary 0 with an empty fund and
              // type, so type 3 money sits only on the 1300 contracts.
              if (saltype1.equals("3")) { //clear fields, do not add in any information for this contract, will be added from other records
                updateOnePesitposSalary.setString(1, "0");
                updateOnePesitposSalary.setString(6, "");
                updateOnePesitposSalary.setString(11, "");
              }
              else {
                updateOnePesitposSalary.setString(1, Integer.toString(sal1)); //same salary each contract
                updateOnePesitposSalary.setString(6, fund1);
                updateOnePesitposSalary.setString(11, saltype1);
              }
              if (saltype2.equals("3")) { //clear fields, do not add in any information for this contract, will be added from other records
                updateOnePesitposSalary.setString(2, "0");
                updateOnePesitposSalary.setString(7, "");
                updateOnePesitposSalary.setString(12, "");
              }
              else {
                updateOnePesitposSalary.setString(2, Integer.toString(sal2)); //same salary each contract
                updateOnePesitposSalary.setString(7, fund2);
                updateOnePesitposSalary.setString(12, saltype2);
              }
              if (saltype3.equals("3")) { //clear fields, do not add in any information for this contract, will be added from other records
                updateOnePesitposSalary.setString(3, "0");
                updateOnePesitposSalary.setString(8, "");
                updateOnePesitposSalary.setString(13, "");
              }
              else {
                updateOnePesitposSalary.setString(3, Integer.toString(sal3)); //same salary each contract
                updateOnePesitposSalary.setString(8, fund3);
                updateOnePesitposSalary.setString(13, saltype3);
              }
              if (saltype4.equals("3")) { //clear fields, do not add in any information for this contract, will be added from other records
                updateOnePesitposSalary.setString(4, "0");
                updateOnePesitposSalary.setString(9, "");
                updateOnePesitposSalary.setString(14, "");
              }
              else {
                updateOnePesitposSalary.setString(4, Integer.toString(sal4)); //same salary each contract
                updateOnePesitposSalary.setString(9, fund4);
                updateOnePesitposSalary.setString(14, saltype4);
              }
              if (saltype5.equals("3")) { //clear fields, do not add in any information for this contract, will be added from other records
                updateOnePesitposSalary.setString(5, "0");
                updateOnePesitposSalary.setString(10, "");
                updateOnePesitposSalary.setString(15, "");
              }
              else {
                updateOnePesitposSalary.setString(5, Integer.toString(sal5)); //same salary each contract
                updateOnePesitposSalary.setString(10, fund5);
                updateOnePesitposSalary.setString(15, saltype5);
              }
              // Minutes get the plain share on every contract before the last.
              updateOnePesitposSalary.setString(16, Integer.toString(mins));
              updateOnePesitposSalary.setString(17, getPesitposRS.getString("recnum")); //update each record in result set

              updateOnePesitposSalary.executeUpdate();
            }
            catch (SQLException sqlExc) {
              JOptionPane.showMessageDialog(jframe,
                                            "Unable to update record on pesitpos table for staff SSN " +
                                            ssnS + ".  Error: " + sqlExc,
                                            "ERROR", JOptionPane.ERROR_MESSAGE);
              dm.toFront();
              System.out.println(
                  "sql error updating one pesitpos for ssn " + ssnS + ". " +
                  "Error: " + sqlExc);
            }
          }
        }

        //special cases for last contract
        try {
          // A last 1300 contract takes the type 3 remainders only if no earlier 1300 contract did,
          // that is, while first1300 is still true; other slots get the plain share.
          if (Integer.parseInt(getPesitposRS.getString("func")) > 1300 &&
              Integer.parseInt(getPesitposRS.getString("func")) < 1400) { //function 1300 contract
            if (saltype1.equals("3") && first1300) {
              updateOnePesitposSalary.setString(1, Integer.toString(sal1PlusRem));
            }
            else {
              updateOnePesitposSalary.setString(1, Integer.toString(sal1)); //same salary each contract
            }
            if (saltype2.equals("3") && first1300) {
              updateOnePesitposSalary.setString(2, Integer.toString(sal2PlusRem));
            }
            else {
              updateOnePesitposSalary.setString(2, Integer.toString(sal2)); //same salary each contract
            }
            if (saltype3.equals("3") && first1300) {
              updateOnePesitposSalary.setString(3, Integer.toString(sal3PlusRem));
            }
            else {
              updateOnePesitposSalary.setString(3, Integer.toString(sal3)); //same salary each contract
            }
            if (saltype4.equals("3") && first1300) {
              updateOnePesitposSalary.setString(4, Integer.toString(sal4PlusRem));
            }
            else {
              updateOnePesitposSalary.setString(4, Integer.toString(sal4)); //same salary each contract
            }
            if (saltype5.equals("3") && first1300) {
              updateOnePesitposSalary.setString(5, Integer.toString(sal5PlusRem));
            }
            else {
              updateOnePesitposSalary.setString(5, Integer.toString(sal5)); //same salary each contract
            }

            updateOnePesitposSalary.setString(6, fund1);
            updateOnePesitposSalary.setString(7, fund2);
            updateOnePesitposSalary.setString(8, fund3);
            updateOnePesitposSalary.setString(9, fund4);
            updateOnePesitposSalary.setString(10, fund5);
            updateOnePesitposSalary.setString(11, saltype1);
            updateOnePesitposSalary.setString(12, saltype2);
            updateOnePesitposSalary.setString(13, saltype3);
            updateOnePesitposSalary.setString(14, saltype4);
            updateOnePesitposSalary.setString(15, saltype5);
          }
          else{
            // On a last contract outside 1300, non-type-3 slots take their remainder and type 3
            // slots are blanked.
            if (saltype1.equals("3")) {
              updateOnePesitposSalary.setString(1, "0");
              updateOnePesitposSalary.setString(6, "");
              updateOnePesitposSalary.setString(11, "");
            }
            else {
              updateOnePesitposSalary.setString(1, Integer.toString(sal1PlusRem)); //add remainder to this final contract if not a 1300 function
              updateOnePesitposSalary.setString(6, fund1);
              updateOnePesitposSalary.setString(11, saltype1);
            }
            if (saltype2.equals("3")) {
              updateOnePesitposSalary.setString(2, "0");
              updateOnePesitposSalary.setString(7, "");
              updateOnePesitposSalary.setString(12, "");
            }
            else {
              updateOnePesitposSalary.setString(2, Integer.toString(sal2PlusRem)); //add remainder to this final contract if not a 1300 function
              updateOnePesitposSalary.setString(7, fund2);
              updateOnePesitposSalary.setString(12, saltype2);
            }
            if (saltype3.equals("3")) {
              updateOnePesitposSalary.setString(3, "0");
              updateOnePesitposSalary.setString(8, "");
              updateOnePesitposSalary.setString(13, "");
            }
            else {
              updateOnePesitposSalary.setString(3, Integer.toString(sal3PlusRem)); //add remainder to this final contract if not a 1300 function
              updateOnePesitposSalary.setString(8, fund3);
              updateOnePesitposSalary.setString(13, saltype3);
            }
            if (saltype4.equals("3")) {
              updateOnePesitposSalary.setString(4, "0");
              updateOnePesitposSalary.setString(9, "");
              updateOnePesitposSalary.setString(14, "");
            }
            else {
              updateOnePesitposSalary.setString(4, Integer.toString(sal4PlusRem)); //add remainder to this final contract if not a 1300 function
              updateOnePesitposSalary.setString(9, fund4);
              updateOnePesitposSalary.setString(14, saltype4);
            }
            if (saltype5.equals("3")) {
              updateOnePesitposSalary.setString(5, "0");
              updateOnePesitposSalary.setString(10, "");
              updateOnePesitposSalary.setString(15, "");
            }
            else {
              updateOnePesitposSalary.setString(5, Integer.toString(sal5PlusRem)); //add remainder to this final contract if not a 1300 function
              updateOnePesitposSalary.setString(10, fund5);
              updateOnePesitposSalary.setString(15, saltype5);
            }

          }

          updateOnePesitposSalary.setString(16, Integer.toString(minsPlusRem)); //remainder minutes go on the last contract
          updateOnePesitposSalary.setString(17,
                                            getPesitposRS.getString("recnum")); //update each record in result set
          updateOnePesitposSalary.executeUpdate();
        }
        catch (SQLException sqlExc) {
          JOptionPane.showMessageDialog(jframe,
                                        "Unable to update record on pesitpos table for staff SSN " +
                                        ssnS + ".  Error: " + sqlExc,
                                        "ERROR", JOptionPane.ERROR_MESSAGE);
          dm.toFront();
          System.out.println(
              "sql error updating one pesitpos for ssn " + ssnS + ". " +
              "Error: " + sqlExc);
        }

        colsV = new Vector(1, 1);
        colsV.add( (lastname + " " + gensuffix).trim());
        colsV.add(firstname);
        colsV.add(middlename);
        colsV.add(ssnS);
        colsV.add("");
        colsV.add("");
        colsV.add("All employee contracts updated in HR");
        dataV.add(colsV);
      }
      catch (Exception exc) {
        JOptionPane.showMessageDialog(jframe,
                                      "Unable to update salary information for staff SSN "
                                      + ssnS + ".  Error: " + exc,
                                      "ERROR", JOptionPane.ERROR_MESSAGE);
        dm.toFront();
        System.out.println(
            "sql error while updating salary for all pesitpos records for ssn " +
            ssnS + ".  Error: " + exc);
      }
    } //update of array/multiple contracts with separate fund accounts added in
  } //updatePesitposRecSalaryAll

    /**
     * Spreads one obj/func. It sums the work-table amounts for ssnS and the obj and func of
     * peptopameoyRS's row by fund and type, and fills up to five slots in HashMap order. It then
     * divides by the HR contract count for that obj/func, writes the shares to all of those
     * contracts and writes the remainders to the first. Salary type 3 gets no separate treatment
     * here.
     */
    private void updatePesitposRecSalaryByObjFunc(int countPesitpos)
    {
        pepSalFundTypeHMP.clear();
        try
        {
// get all rows from peptopameoy for the ssn/obj/func to count up amounts for each fund type and fund number
            obj = peptopameoyRS.getString("pepobj");
            func = peptopameoyRS.getString("pepfunc");
            getPeptopameoyForSsnObjFunc.setString(1,ssnS);
            getPeptopameoyForSsnObjFunc.setString(2,obj);
            getPeptopameoyForSsnObjFunc.setString(3,func);
            peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnObjFunc.executeQuery();
            peptopameoyForSsnObjFuncRS.beforeFirst();
            mins = 0;
            
// put combination of sal type and fund in hashmap and sum up salaries and minutes worked
            while (peptopameoyForSsnObjFuncRS.next())
            {
                for (int i=1;i<6;i++)
                {
                    // Blank funds are skipped, so amounts that failed to parse add nothing.
                    if (!peptopameoyForSsnObjFuncRS.getString("pepfund"+i).trim().equals(""))
                    {
                        hmpKey = peptopameoyForSsnObjFuncRS.getString("pepfund"+i) + peptopameoyForSsnObjFuncRS.getString("pepsaltype"+i);
                        if (pepSalFundTypeHMP.containsKey(hmpKey))
                            hmpSal = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
                        else
                            hmpSal = 0;
                        pepSalFundTypeHMP.put(hmpKey,new int[]{hmpSal + Integer.parseInt(peptopameoyForSsnObjFuncRS.getString("pepsal"+i))});
                    }
                } // end for
            
// now add up this person's minutes for this obj/func
                mins += Integer.parseInt(peptopameoyForSsnObjFuncRS.getString("pepminutes"));
            } // end while
        } // end try
        catch (SQLException sqlExc)
        {
            JOptionPane.showMessageDialog(jframe, "Unable to count records in the peptopameoy table for staff SSN " + ssnS +
                ", obj/func " + obj + func + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error reading summary of PEP info for ssn " + ssnS + 
                ", obj/func " + obj + func + " for update. " +
                "Error: " + sqlExc);
        } // end catch
        
        Set keySet = pepSalFundTypeHMP.keySet();
        Iterator keyIterator = keySet.iterator();
        hmpKey = "";

// take up to 5 salaries and fund numbers and salary types for each employee
        if (keySet.size() > 5)
        {
            // Only reported; at most five slots are filled below and the other combinations are
            // left out.
            JOptionPane.showMessageDialog(jframe, "There are too many fund account/salary type combinations for automatic update " +
                "of contracts for staff SSN " + ssnS + ", obj/func " + obj + func, "ERROR", JOptionPane.ERROR_MESSAGE);
                dm.toFront();
            System.out.println("too many fund acct/sal types for ssn " + ssnS + ", obj/func " + obj + func + " for pgm to update. ");
        }

        if (keyIterator.hasNext())
        {
            hmpKey = keyIterator.next().toString();
            sal1 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
            fund1 = hmpKey.substring(0,2);
            saltype1 = hmpKey.substring(2);
        }
        else
        {
            sal1 = 0;
            fund1 = "  ";
            saltype1 = " ";
        }

        if (keyIterator.hasNext())
        {
            hmpKey = keyIterator.next().toString();
            sal2 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
            fund2 = hmpKey.substring(0,2);
            saltype2 = hmpKey.substring(2);
        }
        else
        {
            sal2 = 0;
            fund2 = "  ";
            saltype2 = " ";
        }

        if (keyIterator.hasNext())
        {
            hmpKey = keyIterator.next().toString();
            sal3 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
            fund3 = hmpKey.substring(0,2);
            saltype3 = hmpKey.substring(2);
        }
        else
        {
            sal3 = 0;
            fund3 = "  ";
            saltype3 = " ";
        }

        if (keyIterator.hasNext())
        {
            hmpKey = keyIterator.next().toString();
            sal4 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
            fund4 = hmpKey.substring(0,2);
            saltype4 = hmpKey.substring(2);
        }
        else
        {
            sal4 = 0;
            fund4 = "  ";
            saltype4 = " ";
        }

        if (keyIterator.hasNext())
        {
            hmpKey = keyIterator.next().toString();
            sal5 = ((int[]) pepSalFundTypeHMP.get(hmpKey))[0];
            fund5 = hmpKey.substring(0,2);
            saltype5 = hmpKey.substring(2);
        }
        else
        {
            sal5 = 0;
            fund5 = "  ";
            saltype5 = " ";
        }

        try
        {
// will set row pesitpos row to split in case a split occurs, and the first row gets any remainder left over (could then be all of the salary
// for a PEP employee)
            sal1PlusRem = (sal1/countPesitpos) + (sal1%countPesitpos);
            // A countPesitpos of zero makes these divisions throw ArithmeticException, which the
            // outer catch reports for this obj/func. Example: 901 over 2 contracts gives 450 to
            // each, then 451 on the first row.
            sal1 = (sal1/countPesitpos);
            sal2PlusRem = (sal2/countPesitpos) + (sal2%countPesitpos);
            sal2 = (sal2/countPesitpos);
            sal3PlusRem = (sal3/countPesitpos) + (sal3%countPesitpos);
            sal3 = (sal3/countPesitpos);
            sal4PlusRem = (sal4/countPesitpos) + (sal4%countPesitpos);
            sal4 = (sal4/countPesitpos);
            sal5PlusRem = (sal5/countPesitpos) + (sal5%countPesitpos);
            sal5 = (sal5/countPesitpos);
            
            minsPlusRem = (mins/countPesitpos) + (mins%countPesitpos);
            mins = (mins/countPesitpos);

// set all to the appropriate numbers (may be 0 for unused columns); the first pesitpos record is then set to the
// values including any remainders that didn't go into the others
            try
            {
                updateAllPesitposSalaryObjFunc.setString(1,Integer.toString(sal1));
                updateAllPesitposSalaryObjFunc.setString(2,Integer.toString(sal2));
                updateAllPesitposSalaryObjFunc.setString(3,Integer.toString(sal3));
                updateAllPesitposSalaryObjFunc.setString(4,Integer.toString(sal4));
                updateAllPesitposSalaryObjFunc.setString(5,Integer.toString(sal5));
                updateAllPesitposSalaryObjFunc.setString(6,fund1);
                updateAllPesitposSalaryObjFunc.setString(7,fund2);
                updateAllPesitposSalaryObjFunc.setString(8,fund3);
                updateAllPesitposSalaryObjFunc.setString(9,fund4);
                updateAllPesitposSalaryObjFunc.setString(10,fund5);
                updateAllPesitposSalaryObjFunc.setString(11,saltype1);
                updateAllPesitposSalaryObjFunc.setString(12,saltype2);
                updateAllPesitposSalaryObjFunc.setString(13,saltype3);
                updateAllPesitposSalaryObjFunc.setString(14,saltype4);
                updateAllPesitposSalaryObjFunc.setString(15,saltype5);
                updateAllPesitposSalaryObjFunc.setString(16,Integer.toString(mins));
                updateAllPesitposSalaryObjFunc.setString(17,recnum);
                updateAllPesitposSalaryObjFunc.setString(18,schoolYr);
                updateAllPesitposSalaryObjFunc.setString(19,obj);
                updateAllPesitposSalaryObjFunc.setString(20,func);
                updateAllPesitposSalaryObjFunc.executeUpdate();
            }

            catch (SQLException sqlExc)
            {
                JOptionPane.showMessageDialog(jframe, "Unable to update all records on personalinfo table for staff SSN " + ssnS + ", obj/func " + obj + func + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                dm.toFront();
                System.out.println("sql error updating all pesitpos for ssn " + ssnS + ", obj/func " + obj + func +
                ". " + "Error: " + sqlExc);
            }

// set first pesitpos row to remainders if any salary has a remainder
            if (sal1 != sal1PlusRem ||
                sal2 != sal2PlusRem ||
                sal3 != sal3PlusRem ||
                sal4 != sal4PlusRem ||
                sal5 != sal5PlusRem)
            {
                try
                {
                    getPesitposForSsnObjFunc.setString(1,recnum);
                    getPesitposForSsnObjFunc.setString(2,schoolYr);
                    getPesitposForSsnObjFunc.setString(3,obj);
                    getPesitposForSsnObjFunc.setString(4,func);
                    getPesitposRS = getPesitposForSsnObjFunc.executeQuery();
                    // The first of the person's rows for this obj/func takes the remainders.
                    getPesitposRS.first();
                } // end try

                catch (SQLException sqlExc)
                {
                    JOptionPane.showMessageDialog(jframe, "Unable to get first record on pesitpos table for staff SSN " + ssnS + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                    dm.toFront();
                    System.out.println("sql error reading first pesitpos for ssn " + ssnS + ", obj/func " + obj + func +
                    ". " + "Error: " + sqlExc);
                } // end catch

                try
                {
                    updateOnePesitposSalary.setString(1,Integer.toString(sal1PlusRem));
                    updateOnePesitposSalary.setString(2,Integer.toString(sal2PlusRem));
                    updateOnePesitposSalary.setString(3,Integer.toString(sal3PlusRem));
                    updateOnePesitposSalary.setString(4,Integer.toString(sal4PlusRem));
                    updateOnePesitposSalary.setString(5,Integer.toString(sal5PlusRem));
                    updateOnePesitposSalary.setString(6,fund1);
                    updateOnePesitposSalary.setString(7,fund2);
                    updateOnePesitposSalary.setString(8,fund3);
                    updateOnePesitposSalary.setString(9,fund4);
                    updateOnePesitposSalary.setString(10,fund5);
                    updateOnePesitposSalary.setString(11,saltype1);
                    updateOnePesitposSalary.setString(12,saltype2);
                    updateOnePesitposSalary.setString(13,saltype3);
                    updateOnePesitposSalary.setString(14,saltype4);
                    updateOnePesitposSalary.setString(15,saltype5);
                    updateOnePesitposSalary.setString(16,Integer.toString(minsPlusRem));
                    updateOnePesitposSalary.setString(17,getPesitposRS.getString("recnum"));
                    updateOnePesitposSalary.executeUpdate();
                }
                catch (SQLException sqlExc)
                {
                    JOptionPane.showMessageDialog(jframe, "Unable to update record on pesitpos table for staff SSN " + ssnS + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                    dm.toFront();
                    System.out.println("sql error updating one pesitpos for ssn " + ssnS + ", obj/func " + obj + func +
                        ". " + "Error: " + sqlExc);
                }
            }

            colsV = new Vector(1,1);
            colsV.add((lastname + " " + gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add("");
            colsV.add(obj + func); // pepobj and pepfunc fields
            colsV.add("Employee contract salary information updated in HR");
            dataV.add(colsV);
            
        } // end try
        catch (Exception exc)
        {
            JOptionPane.showMessageDialog(jframe, "Unable to update salary info for staff SSN " + ssnS + ", obj/func " + obj + func + ".  Error: " + exc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error updating salary info on pesitpos records for ssn " + ssnS + ", obj/func " + obj + func + 
                " for update. " +
                "Error: " + exc);
        } // end catch
    }

    /**
     * Copies one PEP200 line into the work table by fixed positions: SSN at 19 to 27, site at 13
     * to 18, begin at 28 to 35 and end at 43 to 50 as MMddyyyy, obj at 36 to 38, func at 39 to 42
     * and minutes at 51 to 56. Five nine-character salary groups start at 57, and a flag sits at
     * 102, so the line must be at least 103 characters long.
     */
    private void insertIntoPeptopameoy(String line)
    {
        String zeroes = "000000";

        try
        {
            insertIntoPeptopameoy.setString(1,line.substring(19,28)); // ssn
            insertIntoPeptopameoy.setString(2,line.substring(13,19)); // tc
            insertIntoPeptopameoy.setString(3,line.substring(28,36)); // begdate
            insertIntoPeptopameoy.setString(4,line.substring(43,51)); // enddate
            insertIntoPeptopameoy.setString(5,line.substring(36,39)); // obj
            insertIntoPeptopameoy.setString(6,line.substring(39,43)); // func
            insertIntoPeptopameoy.setString(7,line.substring(51,57)); // minutes

            try
            {
                // An amount that does not parse as an integer, including an all-blank one, is
                // stored as 0 with an empty fund and type, which the salary pooling later skips. A
                // parsed amount is stored as written, untrimmed.
                sal1 = Integer.parseInt(line.substring(57,63).trim());
                insertIntoPeptopameoy.setString(8,line.substring(57,63)); // sal1
                insertIntoPeptopameoy.setString(9,line.substring(63,65)); // fund1
                insertIntoPeptopameoy.setString(10,line.substring(65,66)); // saltype1
            }
            catch (NumberFormatException numE)
            {
                sal1 = 0;
                insertIntoPeptopameoy.setString(8,"0"); // sal1
                insertIntoPeptopameoy.setString(9,""); // fund1
                insertIntoPeptopameoy.setString(10,""); // saltype1
            }

            try
            {
                // Each further group starts nine characters after the previous one: six for the
                // amount, two for the fund and one for the type.
                sal2 = Integer.parseInt(line.substring(66,72).trim());
                insertIntoPeptopameoy.setString(11,line.substring(66,72)); // sal2
                insertIntoPeptopameoy.setString(12,line.substring(72,74)); // fund2
                insertIntoPeptopameoy.setString(13,line.substring(74,75)); // saltype2
            }
            catch (NumberFormatException numE)
            {
                sal2 = 0;
                insertIntoPeptopameoy.setString(11,"0"); // sal2
                insertIntoPeptopameoy.setString(12,""); // fund2
                insertIntoPeptopameoy.setString(13,""); // saltype2
            }

            try
            {
                sal3 = Integer.parseInt(line.substring(75,81).trim());
                insertIntoPeptopameoy.setString(14,line.substring(75,81)); // sal3
                insertIntoPeptopameoy.setString(15,line.substring(81,83)); // fund3
                insertIntoPeptopameoy.setString(16,line.substring(83,84)); // saltype3
            }
            catch (NumberFormatException numE)
            {
                sal3 = 0;
                insertIntoPeptopameoy.setString(14,"0"); // sal3
                insertIntoPeptopameoy.setString(15,""); // fund3
                insertIntoPeptopameoy.setString(16,""); // saltype3
            }

            try
            {
                sal4 = Integer.parseInt(line.substring(84,90).trim());
                insertIntoPeptopameoy.setString(17,line.substring(84,90)); // sal4
                insertIntoPeptopameoy.setString(18,line.substring(90,92)); // fund4
                insertIntoPeptopameoy.setString(19,line.substring(92,93)); // saltype4
            }
            catch (NumberFormatException numE)
            {
                sal4 = 0;
                insertIntoPeptopameoy.setString(17,"0"); // sal4
                insertIntoPeptopameoy.setString(18,""); // fund4
                insertIntoPeptopameoy.setString(19,""); // saltype4
            }

            try
            {
                sal5 = Integer.parseInt(line.substring(93,99).trim());
                insertIntoPeptopameoy.setString(20,line.substring(93,99)); // sal5
                insertIntoPeptopameoy.setString(21,line.substring(99,101)); // fund5
                insertIntoPeptopameoy.setString(22,line.substring(101,102)); // saltype5
            }
            catch (NumberFormatException numE)
            {
                sal5 = 0;
                insertIntoPeptopameoy.setString(20,"0"); // sal5
                insertIntoPeptopameoy.setString(21,""); // fund5
                insertIntoPeptopameoy.setString(22,""); // saltype5
            }

            insertIntoPeptopameoy.setString(23,line.substring(102,103)); // summer

            insertIntoPeptopameoy.executeUpdate();
        } // end try

        catch (SQLException sqlExc)
        {
            System.out.println("sql error inserting peptopameoy for ssn:" + ssnS + ". Error:" + sqlExc);
            System.out.println("sql:" + insertIntoPeptopameoy.toString());
            JOptionPane.showMessageDialog(jframe, "Unable to insert records into the peptopameoy table for staff SSN " +
                line.substring(19,28) + ", obj/func " + line.substring(36,43) + ".  Error: " + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            
        } // end catch
    } // end insertIntoPeptopameoy

    /**
     * Builds the hide-columns menu: a plain title item at index 0, then one check box per column
     * in colNames order, which is why the handler looks up check box c + 1.
     */
    private void createMenus(JTable myTable)
    {
        columnsMenu = new JMenu("     Hide Columns     ");
        columnsMenu.add("Hide Columns");
        for (int i=0;i<colNames.size();i++)
            columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(),i,myTable,columnsMenu,columnsVisible));
    }

    private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, 
        JMenu columnsMenu, boolean[] columnsVisible)
    {
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        // Every box starts checked, with its column visible.
        columnsVisible[col] = true;
        checkboxMenuItem.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    // The action command is the box's label, which is matched against colNames to
                    // find the column index.
                    String event = e.getActionCommand();
                    if (debug) System.out.println("Hide/Unhide " + event + " column.");
                    for (int c=0;c<colNames.size();c++)
                    {
                        String colName = colNames.get(c).toString();
                        if (event.equals(colName))
                        {
                            JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
                            columnsVisible[c] = check.isSelected();
                            // The model receives the whole visibility array, the structure change
                            // makes the JTable rebuild its columns, and widths are applied again
                            // because rebuilt columns start with default widths.
                            dataTableModel.updateColumnsVisible(columnsVisible);
                            ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
                            setColumnWidthColor();
                        } // end if
                    } // end for
                } // end try
                catch (Exception eio)
                {
                    if (debug) System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                    eio.printStackTrace();
                }
            } // end actionPerformed
        }); // end ActionListener
        return checkboxMenuItem;
    } // end createCheckboxMenuItem

    /**
     * Tears the window down: it empties panels, drops references, stops a running print thread,
     * closes every prepared statement and held result set, and then flushes and closes the log.
     * The closes share one try block, so the first close error skips the rest.
     */
    private void closeAction()
    {        
        if (resultPanel != null)
            resultPanel.removeAll();
        if (infoPanel != null)
            infoPanel.removeAll();
        if (buttonPanel != null)
            buttonPanel.removeAll();
        if (dataTable != null)
            dataTable.removeAll();
        if (dataTableSP != null)
            dataTableSP.removeAll();

        setup_obj = null;
        setupDlg = null;
        if (messagesDlg != null)
            messagesDlg = null;

        PEPFile = null;
        resultPanel = null;
        infoPanel = null;
        dataTableSP = null;
        buttonPanel = null;
        printBTN = null;
        hideColBTN = null;
        messagesBTN = null;
        setupBTN = null;
        closeBTN = null;
        dataTableSorter = null;
        dataTableModel = null;
        yearLBL = null;
        yearLBLS = null;
        yearJLbl = null;
        PEPFileLbl = null;
        PEPFileLblS = null;
        PEPFileJLbl = null;
        
        sessionYr = null;
        schoolYr = null;
        PEPFile = null;
        ssnS = null;
        recnum = null;
        pesid = null;
        firstname = null;
        middlename = null;
        lastname = null;
        gensuffix = null;
        employeestatuscode = null;
        retiree = null;
        retire = null;
        highestedu = null;
        race1 = null;
        sex = null;
        certtype = null;
        certno = null;
        certsuffix = null;
        certexcept = null;
        hqarea = null;
        expyr = null;
        sabbatical = null;
        pip = null;
        totalsalary = null;
        salaryreductcode = null;
        emptype = null;
        contractday = null;
        minute = null;
        linedistrict = null;
        linelastname = null;
        linegensuffix = null;
        linefirstname = null;
        linemiddlename = null;
        linesex = null;
        linerace1 = null;
        linecerttype = null;
        linecertno = null;
        linecertsuffix = null;
        linecertexcept = null;
        linehighestedu = null;
        lineexpyr = null;
        lineretire = null;
        lineretiree = null;
        linesabbatical = null;
        linepip = null;
        linetotalsalary = null;
        linesalaryreductcode = null;
        lineemptype = null;
        linecontractday = null;
        lineminute = null;
        lineemployeestatuscode = null;
        hqArray = null;
        if (qt != null)
            qt.stop();
        colNames = null;
        colsArray = null;
        column = null;
        renderer = null;
        if (ssnAddedToHRV != null)
            ssnAddedToHRV.removeAllElements();
        if (contractFoundInPEPV != null)
            contractFoundInPEPV.removeAllElements();
        if (dataV != null)
            dataV.removeAllElements();
        if (errorV != null)
            errorV.removeAllElements();
        if (colsV != null)
            colsV.removeAllElements();
        if (linehqareaV != null)
            linehqareaV.removeAllElements();
        if (hqCodeV != null)
            hqCodeV.removeAllElements();
        if (pehqareaV != null)
            pehqareaV.removeAllElements();
        stmt = null;
        try
        {
            if (getPersonalinfo != null)
                getPersonalinfo.close();
            getPersonalinfo = null;
            if (getPesitposForSsn != null)
                getPesitposForSsn.close();
            getPesitposForSsn = null;
            if (get1300PesitposForSsn != null)
                get1300PesitposForSsn.close();
            get1300PesitposForSsn = null;
            if (getPesitposBeginEndForSsn != null)
                getPesitposBeginEndForSsn.close();
            getPesitposBeginEndForSsn = null;
            if (getPesitposForSsnObjFunc != null)
                getPesitposForSsnObjFunc.close();
            getPesitposForSsnObjFunc = null;
            if (getPesitposForSsnSiteObjFunc != null)
                getPesitposForSsnSiteObjFunc.close();
            getPesitposForSsnSiteObjFunc = null;
            if (countPesitposForObjfunc != null)
                countPesitposForObjfunc.close();
            countPesitposForObjfunc = null;
            if (countPesitposAll != null)
                countPesitposAll.close();
            countPesitposAll = null;
            if (countPesitpos1300 != null)
                countPesitpos1300.close();
            countPesitpos1300 = null;
            if (insertIntoPersonalinfo != null)
                insertIntoPersonalinfo.close();
            insertIntoPersonalinfo = null;
            if (insertIntoPestaff != null)
                insertIntoPestaff.close();
            insertIntoPestaff = null;
            if (insertIntoPesitpos != null)
                insertIntoPesitpos.close();
            insertIntoPesitpos = null;
            if (updateOnePesitposSalary != null)
                updateOnePesitposSalary.close();
            updateOnePesitposSalary = null;
            if (updateAllPesitposSalary != null)
                updateAllPesitposSalary.close();
            updateAllPesitposSalary = null;
            if (updateAll1300PesitposSalary != null)
                updateAll1300PesitposSalary.close();
            updateAll1300PesitposSalary = null;
            if (updateAllPesitposSalaryObjFunc != null)
                updateAllPesitposSalaryObjFunc.close();
            updateAllPesitposSalaryObjFunc = null;
            if (insertIntoPeptopameoy != null)
                insertIntoPeptopameoy.close();
            insertIntoPeptopameoy = null;
            if (getPeptopameoyForSsn != null)
                getPeptopameoyForSsn.close();
            getPeptopameoyForSsn = null;
            if (getPeptopameoyForSsnObjFunc != null)
                getPeptopameoyForSsnObjFunc.close();
            getPeptopameoyForSsnObjFunc = null;
            if (getPeptopameoyForSsnSiteObjFunc != null)
                getPeptopameoyForSsnSiteObjFunc.close();
            getPeptopameoyForSsnSiteObjFunc = null;
            if (getPersonalinfoRS != null)
                getPersonalinfoRS.close();
            getPersonalinfoRS = null;
            if (getPesitposRS != null)
                getPesitposRS.close();
            getPesitposRS = null;
            if (countRS != null)
                countRS.close();
            countRS = null;
            if (peptopameoyRS != null)
                peptopameoyRS.close();
            peptopameoyRS = null;
            if (peptopameoyForSsnObjFuncRS != null)
                peptopameoyForSsnObjFuncRS.close();
            peptopameoyForSsnObjFuncRS = null;
            if (pesitposForSsnSiteObjFuncRS != null)
                pesitposForSsnSiteObjFuncRS.close();
            pesitposForSsnSiteObjFuncRS = null;
            if (peptopameoyForSsnSiteObjFuncRS != null)
                peptopameoyForSsnSiteObjFuncRS.close();
            peptopameoyForSsnSiteObjFuncRS = null;
        }
        catch (SQLException sqle)
        {
            System.out.println("Error while closing prepared statements and result sets - " + sqle);
        }
        // Flushing before closing writes out any buffered log lines; fw is closed separately
        // afterwards.
        if (bw != null)
        {
            try
            {
                bw.flush();
                bw.close();
            }
            catch (IOException ioe)
            {
                System.out.println("Unable to close buffered pepToPamSalaryOnly file. Error:" + ioe);
            }
        }
        if (fw != null)
        {
            try
            {
                fw.close();
            }
            catch(IOException ioe)
            {
                System.out.println("Unable to close pepToPamSalaryOnly file. Error:" + ioe);
            }
        }
    }

    /**
     * Title text for the main frame, the messages frame and the setup dialog.
     */
    private String getVersion(){ return new String("JPAMS Audit HR System to Payroll File - Salary Only -- pepToPamSalaryOnly.java     v 07.30.11 QRS");}

    /**
     * Writes a line break before the text, so consecutive calls give one entry per line; an IO
     * error only prints the text to stdout.
     */
    private void writeRec(String writeString) {
        try {
            bw.newLine();
            bw.write(writeString);
        } catch (IOException ioe) {
            System.out.println("Error writing change record: " + writeString);
        }
    }

    /**
     * Returns today's date as MM/dd/yyyy in the default time zone.
     */
    private String getTodaysDate()
    {
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;
        
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        
        return currdate;
    }

  /**
   * Setup window created once in the outer constructor and shown at once. It restores saved
   * choices, lets the user pick the year, file and contract mode, and on Begin saves them and
   * starts a run. Begin and Quit act differently before and after the first run, through the outer
   * opening flag.
   */
  private class SetupDialog extends JDialog {

     private  PAMSComboBox yearCBX;
     private  JTextField PEPFileTxt;
    private JCheckBox payrollHasMultipleContractscbx = new JCheckBox("Payroll has multiple contracts");
     private  stButton beginBTN = new stButton("Begin");
     private  stButton quitBTN = new stButton("Quit");
     private SysFile sysData = null;
     private String myYearS = "";
      private GetCurrYear getCurrYear = new GetCurrYear();

     public SetupDialog() {
       setTitle(pepToPamSalaryOnly.this.getVersion());

           // getYears also sets sessionYr and schoolYr from the system file; the GetCurrYear value
           // then replaces sessionYr for the preselection, and a saved year below overrides both.
           yearCBX = new PAMSComboBox(getYears());
           sessionYr = getCurrYear.getDate();
        yearCBX.setSelectedItem(sessionYr);

        String setUp_string = setup_obj.getSetUpData("jpams/pepToPamSalaryOnly.txt");
            HashMap setUp_hmp = new HashMap();
            // Saved text looks like ^year*v^PEPFile*v^payrollMultiple*Y. Each ^ piece splits at
            // '*' into a key and a value, and a key without a value maps to an empty string.
            StringTokenizer tk1 = new StringTokenizer(setUp_string, "^");
            while(tk1.hasMoreTokens()) {
                    String values = tk1.nextToken().toString();
                    StringTokenizer tk2 = new StringTokenizer(values, "*");
                    if(tk2.hasMoreTokens()) {
                            String key = tk2.nextToken().toString().trim();     // year or PEPFile or multiple contracts
                            String data = null;
                            if(tk2.hasMoreTokens()) {
                                    data = tk2.nextToken().toString().trim();
                            } else {
                                    data = "";
                            }
                        setUp_hmp.put(key, data);
                    }
            }
            //process the results
            String tmp = "";
            if(setUp_hmp.containsKey("year")) {
                    tmp = setUp_hmp.get("year").toString();
                    yearCBX.setSelectedItem(tmp);
                    sessionYr = tmp;
            } else {
                    PEPFile = "";
                }

           PEPFileTxt = new JTextField("");
          if(setUp_hmp.containsKey("PEPFile")) {
                    tmp = setUp_hmp.get("PEPFile").toString();
                    PEPFileTxt = new JTextField(tmp);
                    PEPFile = tmp;
            } else {
                   PEPFile = "";
              }
          // A missing entry, or any value other than Y, leaves the box unchecked.
          if (setUp_hmp.containsKey("payrollMultiple")) {
            tmp = setUp_hmp.get("payrollMultiple").toString();
            if (tmp.equals("Y"))
              payrollHasMultipleContractscbx.setSelected(true);
            else
              payrollHasMultipleContractscbx.setSelected(false);
          }
          else
            payrollHasMultipleContractscbx.setSelected(false);

           yearLBLS.setBackground(pams.misc.PamsColors.panelbg);
           yearCBX.setPreferredSize(new Dimension(65,27));
           yearCBX.setBackground(pams.misc.PamsColors.butter);
           PEPFileLblS.setBackground(pams.misc.PamsColors.panelbg);
           PEPFileTxt.setPreferredSize(new Dimension(190,27));
           PEPFileTxt.setBackground(pams.misc.PamsColors.butter);
          payrollHasMultipleContractscbx.setBackground(pams.misc.PamsColors.panelbg);

           JPanel northPNL = new JPanel(new BorderLayout());
           JPanel north1PNL = new JPanel();
          JPanel north2PNL = new JPanel();
           JPanel southPNL = new JPanel();
           JPanel rightPNL = new JPanel(new BorderLayout());
           JPanel leftPNL = new JPanel();
           // Help panel; the mouse handlers below swap in field-specific text on entry and restore
           // the general text on exit, moving the caret to the top each time.
           JTextArea redboxTXT = new JTextArea(scUtility.readFile("[helppepToPamSalaryOnly]"));
           JScrollPane redboxSP = new JScrollPane(redboxTXT);
           redboxSP.getViewport().setPreferredSize(new Dimension(375,100));

           northPNL.setBorder(BorderFactory.createBevelBorder (1, Color.blue,Color.green));
           northPNL.setBackground(PamsColors.panelbg);
           north1PNL.setBackground(PamsColors.panelbg);
          north2PNL.setBackground(PamsColors.panelbg);
           southPNL.setBackground(PamsColors.butter);
           rightPNL.setBackground(PamsColors.panelbg);

           leftPNL.setBackground(PamsColors.panelbg);

           redboxTXT.setBackground(Color.red);

           redboxSP.setBackground(Color.red);

           // Any mouse press in the path field opens the file chooser; typing a path still works.
           PEPFileTxt.addMouseListener(new MouseAdapter() {
                 public void mousePressed(MouseEvent ae) {
                       setupChooser();                      }
           });
           north1PNL.add(yearLBLS);
           north1PNL.add(yearCBX);
          north1PNL.add(PEPFileLblS);
           north1PNL.add(PEPFileTxt);
            north2PNL.add(payrollHasMultipleContractscbx);
           northPNL.add(north1PNL,BorderLayout.NORTH);
           northPNL.add(north2PNL,BorderLayout.SOUTH);

           southPNL.add(beginBTN);
           southPNL.add(quitBTN);

           rightPNL.add(northPNL, BorderLayout.CENTER);
           rightPNL.add(southPNL, BorderLayout.SOUTH);

           leftPNL.add(redboxSP);


           beginBTN.addActionListener(new ActionListener()  {
             public void actionPerformed (ActionEvent e) {

                   // The choices go into the outer fields first, since the saved setup, the log
                   // name and getData all read them.
                   sessionYr = yearCBX.getSelectedItem().toString().trim();
                   schoolYr = pePersonnelFunctions.formatYear(sessionYr);
                   PEPFile = PEPFileTxt.getText();
             payrollHasMultipleContracts = payrollHasMultipleContractscbx.isSelected();
              String payrollMultiple = "";
              if (payrollHasMultipleContractscbx.isSelected())
                payrollMultiple = "Y";
              else
                payrollMultiple = "N";

              // Saved in the same ^key*value form that the constructor parses.
              setup_obj.saveSetUpData("jpams/pepToPamSalaryOnly.txt", "^year*"+sessionYr+"^PEPFile*"+ PEPFile +"^payrollMultiple*" + payrollMultiple);

              // The old panels are removed so setTablePanel can add fresh ones; on the first Begin
              // they hold the empty startup table.
              if (resultPanel != null) {
                  resultPanel.remove(infoPanel);
                  resultPanel.remove(dataTableSP);
                  resultPanel.remove(buttonPanel);
                  infoPanel.removeAll();
                  buttonPanel.removeAll();
              }

              // Sites and statements are loaded only on the first Begin; later runs reuse them.
              if (opening) {
                getSiteV();
                if (!setupStatements()) {
                  closeAction();
                  jframe.dispose();
                }
              }
                  setVisible(false);
                  opening = false;

            try {
              // Any earlier log is closed before a new one opens, so a changed year writes to that
              // year's file.
              if (bw != null)
                bw.close();
              // The log path is fixed, with the session year appended; the true argument appends
              // to an existing file. If the file cannot be opened, the run does not start.
              fw = new FileWriter("C:/PEP/pepToPamSalaryOnly "+sessionYr,true);
                bw = new BufferedWriter(fw);
              writeRec("Audit started "+getTodaysDate() + ".");
            } catch (IOException ioe) {
              System.out.println("Unable to open changes file. Error:"+ioe);
              JOptionPane.showMessageDialog(jframe,"Unable to open changes file.  Error: "+ioe,"ERROR",JOptionPane.ERROR_MESSAGE);
              return;

            }
            // opening is already false here, so this call runs getData.
            setTablePanel();
                   if (debug)
                         System.out.println("setupOkB actionPerformed");}
             });
          quitBTN.addActionListener(new ActionListener() {
                   public void actionPerformed (ActionEvent anEvent) {
                         setVisible(false);
                         // Before any run, Quit closes the whole program; after one, it only hides
                         // the dialog.
                         if (opening) {
                              closeAction();
                              jframe.dispose();
                        }
                   }
             });

                 PEPFileTxt.addMouseListener(new MouseAdapter()
               {
                 public void mouseEntered(MouseEvent e){
                                redboxTXT.setText(scUtility.readFile("[helppepToPamSalaryOnly_PEPFile]"));
                       redboxTXT.setCaretPosition(0);
                 } // mouseEntered()
                 public void mouseExited(MouseEvent e){
                       redboxTXT.setText(scUtility.readFile("[helppepToPamSalaryOnly]"));
                       redboxTXT.setCaretPosition(0);
                 } // mouseExited()
           });
           payrollHasMultipleContractscbx.addMouseListener(new MouseAdapter()
               {
                 public void mouseEntered(MouseEvent e){
                             redboxTXT.setText(scUtility.readFile("[helppepToPamSalaryOnly_payrollHasMultipleContractscbx]"));
                       redboxTXT.setCaretPosition(0);
                 } // mouseEntered()
                 public void mouseExited(MouseEvent e){
                       redboxTXT.setText(scUtility.readFile("[helppepToPamSalaryOnly]"));
                       redboxTXT.setCaretPosition(0);
                 } // mouseExited()
           });

                getContentPane().setLayout(new BorderLayout());
                getContentPane().add(rightPNL, BorderLayout.EAST);
                getContentPane().add(leftPNL, BorderLayout.WEST);
                setSize(700, 185);
                doLayout();
            pack();
                Dimension s1 = Toolkit.getDefaultToolkit().getScreenSize();
                Dimension f = getSize();
                setLocation((s1.width - f.width)/2, (s1.height - f.height)/2);
                setVisible(true);

     } // Constructor

     // builds the year list: a blank entry, then school years from five back to two ahead (e.g. "2324")
     private Vector getYears() {
          // Worked example: if formatYear gives 50, earlyYear is 45 and lateYear is 52. firstYear
          // starts at 44, so the entries are 4445, 4546 and so on up to 5152, eight of them after
          // the blank.
          Vector yearV = new Vector(1,1);
          sysData = new SysFile(master);
          // sessionYr and schoolYr are set here as a side effect, before the constructor replaces
          // sessionYr.
          sessionYr = sysData.getSchoolYear();
          schoolYr = pePersonnelFunctions.formatYear(sessionYr);
          Integer YearInt = new Integer(schoolYr);
          String initialYear = pePersonnelFunctions.formatYear(sessionYr);

          Integer integer = YearInt;

          int getRange = Integer.parseInt(initialYear);
          int earlyYear = getRange-5;
          int lateYear = getRange+2;

          int nextYear = getRange+1;

           Integer nextYearInt = new Integer(nextYear);
           int nextYearPlus1 = nextYear+1;
           Integer nextYearInt2 = new Integer(nextYearPlus1);

          Object Space = " ";
          yearV.add(Space);

          Integer LastYearInt = new Integer(earlyYear-1);
          String firstYear = LastYearInt.toString();

          for(int i=earlyYear; i<lateYear+1; i++) {
              YearInt = new Integer(i);
              String secondYear = YearInt.toString();
                 yearV.add(firstYear.substring(firstYear.length() -2,
                        firstYear.length())+secondYear.substring(secondYear.length()
                        -2,secondYear.length()));
              firstYear = secondYear;
          }
        return yearV;
     } // getYears

     /**
      * Starts in C:/PayrollPEP when the field is empty or has no backslash. Otherwise the text
      * before the last backslash is the start folder and the text from that backslash on is
      * preselected. Only an approved choice replaces the field.
      */
     private void setupChooser() {

                JFileChooser chooser = new JFileChooser();
                chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

                String PEPFileSetUp = PEPFileTxt.getText();
                int sepIdx = PEPFileSetUp.lastIndexOf("\\");
            if(PEPFileSetUp.equals("") || sepIdx < 0) {

                chooser.setCurrentDirectory(new File("C:/PayrollPEP"));
            } else {
                chooser.setSelectedFile(new File(PEPFileSetUp.substring(sepIdx)));
                        chooser.setCurrentDirectory(new File(PEPFileSetUp.substring(0,sepIdx)));
            }
                chooser.setDialogTitle("Choose the PEP file...");

                int result = chooser.showOpenDialog(this);
                if (result == JFileChooser.APPROVE_OPTION) {
                        PEPFileTxt.setText(chooser.getSelectedFile().getPath());
                }


     } // setupChooser

     /**
      * Appends one code per district and school pair from sponsor, made of the trimmed district
      * joined to the trimmed school. Any error prints the SQL, shows a dialog and leaves the list
      * as far as it got.
      */
     private void getSiteV() {
      String SQL = "select distinct on (spdistrict, spschool)"+
          "        btrim(spdistrict) || btrim(spschool) as site"+
          " from sponsor"+
          " where (spdistrict not like ' %' or spdistrict is not null)"+
          "   and (spschool not like ' %' or spschool is not null)"+
          " order by spdistrict, spschool";
      try {
        Connection conn = PAMSFrame.getConnection();
        Statement stmtObj = conn.createStatement();
        ResultSet rs = stmtObj.executeQuery(SQL);
        rs.beforeFirst();
        while (rs.next()) {
          siteV.addElement(rs.getString("site"));
        }
      } catch (Exception ex) {
            System.out.println("SQL in getting Site Vector: " +SQL);
        ex.printStackTrace();
        JOptionPane.showMessageDialog(null, "Exception: "+ex.getMessage(),
          "Error", JOptionPane.ERROR_MESSAGE);
      }

    } // getSiteV


  } // dialog

	/**
	 * Fills the outer jframeMsgs with a table of errorV and shows that frame; the JDialog itself
	 * is never made visible. Its print, hide-column and quit actions mirror the main window but
	 * work on errorTable.
	 */
	private class MessagesDialog extends JDialog
	{
		private miscTableHide			errorTableModel;
		private TableSorter			errorTableSorter = new TableSorter();
		private JTable				errorTable = new JTable();
		private JScrollPane			errorTableSP = new JScrollPane();
		private boolean[]			msgcolumnsVisible = new boolean[msgcolNames.size()];

		private JLabel				erroryearLbl = new JLabel("Year: ",JLabel.RIGHT);
		private JLabel				erroryearJLbl = new JLabel();
		private JLabel				errorPEPFileLbl = new JLabel("PEP File: ",JLabel.RIGHT);
		private JLabel				errorPEPFileJLbl = new JLabel();

		private VOV2MDObjectArray       	errorobjArray = new VOV2MDObjectArray();

		private JPanel  resultPanel = new JPanel(new BorderLayout());
		private JPanel	infoPanel = new JPanel();
		private JPanel  buttonPanel = new JPanel();
		private stButton printBTN = new stButton("Print");
		private stButton quitBTN = new stButton("Quit");

		private JMenu			errorcolumnsMenu;
		private ComboMenuBar   	errorhideColBTN ;

		public MessagesDialog()
		{
			jframeMsgs.setTitle(getVersion());

			infoPanel.setBackground(PamsColors.panelbg);
			buttonPanel.setBackground(PamsColors.panelbg);
			resultPanel.setBackground(PamsColors.panelbg);

			erroryearJLbl = new JLabel(sessionYr);
			infoPanel.add(erroryearLbl);
			infoPanel.add(erroryearJLbl);
			errorPEPFileJLbl = new JLabel(PEPFile);
			infoPanel.add(errorPEPFileLbl);
			infoPanel.add(errorPEPFileJLbl);

			// The outer objArray converts the errorV rows into the table array.
			Object[][] obj = objArray.fixVector(errorV, errorV.size(), msgcolNames.size());
			errorTableModel = new miscTableHide(obj, msgcolNames);
			errorTableSorter = new TableSorter(errorTableModel);
			errorTable = new JTable(errorTableSorter);
			errorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			errorTableSorter.addMouseListenerToHeaderInTable(errorTable);
			errorTableSP = new JScrollPane(errorTable);
			new ExcelAdapter(errorTable);
			errorTable.getTableHeader().setBackground(master.getDefaultColor(3));
			setErrorColumnWidthColor();
			createErrorMenus(errorTable);
			errorhideColBTN = new ComboMenuBar(errorcolumnsMenu);

			buttonPanel.add(printBTN);
			buttonPanel.add(errorhideColBTN);
			buttonPanel.add(quitBTN);

			printBTN.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent anEvent)
				{
					SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
					Date date = new Date();
					String asOfDateTXT = displayf.format(date);
		
					String type = "PEP File " + PEPFile;
					String opt1 = "", opt2 = "";
		
					// Shares the outer qt, so a print running from either window blocks a new
					// print from both until it ends.
					if(qt == null || !qt.isAlive())
					{
						Vector colsV = new Vector(1,1);
						Vector dataV = new Vector(1,1);
		
						// Print the selected rows, or every row when nothing is selected
						if(errorTable.getSelectedRows().length > 0)
						{
							int[] selectedRows = errorTable.getSelectedRows();
							colsV = new Vector();
							for(int i = 0; i < selectedRows.length; i++)
							{
								for(int j = 0; j < errorTable.getColumnCount(); j++)
								{
									colsV.add(errorTable.getValueAt(selectedRows[i],j));
								}
								dataV.add(colsV.clone());
								colsV.removeAllElements();
							}
						}
						else 
						{
							colsV = new Vector();
							for(int i = 0; i < errorTable.getRowCount(); i++)
							{
								for(int j = 0; j < errorTable.getColumnCount(); j++)
								{
									colsV.add(errorTable.getValueAt(i,j));
								}
								dataV.add(colsV.clone());
								colsV.removeAllElements();
							}
						}
		
						colsV = new Vector(1,1);
						for(int col = 0; col < errorTable.getColumnCount(); col++)
						{
							colsV.add(errorTable.getColumnName(col));
						}
						Vector headingsV = new Vector(colsV);
						DefaultTableModel dft = new DefaultTableModel(dataV, headingsV);
		
						qt = new Thread(new miscPrintFromTable(dft, asOfDateTXT, schoolYr, type, "JPAMS PEP File to HR System Audit - Messages", opt1, opt2, 0,"LANDSCAPE"));
						qt.start();
					}
				}
			});

			quitBTN.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent anEvent)
				{
					// Quit only hides the frame; the next Messages click builds a new dialog and
					// adds its panel to the same frame.
					jframeMsgs.setVisible(false);
				}
			});

			resultPanel.add(infoPanel, BorderLayout.NORTH);
			resultPanel.add(errorTableSP, BorderLayout.CENTER);
			resultPanel.add(buttonPanel, BorderLayout.SOUTH);

			jframeMsgs.getContentPane().add(resultPanel);
			jframeMsgs.setSize(916,565);
			jframeMsgs.doLayout();

			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = jframeMsgs.getSize();
			jframeMsgs.setLocation((s.width - f.width)/2, (s.height - f.height)/2);
			jframeMsgs.setVisible(true);

		}

		/**
		 * Same width rules as the main table, with Message in place of Action Taken; it uses the
		 * outer column field and the shared renderer.
		 */
		public void setErrorColumnWidthColor()
		{
			for(int i = 0; i < msgcolNames.size(); i++)
			{
				column = errorTable.getColumnModel().getColumn(i);
				column.setCellRenderer(renderer);

				if(column.getHeaderValue().equals("Last Name"))
					column.setPreferredWidth(150);
				if(column.getHeaderValue().equals("First Name"))
					column.setPreferredWidth(150);
				if(column.getHeaderValue().equals("Middle Name"))
					column.setPreferredWidth(150);
				if(column.getHeaderValue().equals("SSN"))
					column.setPreferredWidth(80);
				if(column.getHeaderValue().equals("Site"))
					column.setPreferredWidth(60);
				if(column.getHeaderValue().equals("Obj/Func"))
					column.setPreferredWidth(60);
				if(column.getHeaderValue().equals("Message"))
					column.setPreferredWidth(400);
			}
		}

		/**
		 * Index 0 is the title item, as in createMenus.
		 */
		public void createErrorMenus(JTable myTable)
		{
			errorcolumnsMenu = new JMenu("     Hide Columns     ");
			errorcolumnsMenu.add("Hide Columns");

			for(int i = 0; i < msgcolNames.size(); i++)
				errorcolumnsMenu.add(createErrorCheckboxMenuItem(msgcolNames.get(i).toString(), i, myTable));
		}

		/**
		 * Unlike the main-frame version, the handler keeps its column index and box in final
		 * variables instead of matching the action command.
		 */
		private JCheckBox createErrorCheckboxMenuItem(String name, final int col, final JTable myTable)
		{
			final JCheckBox checkboxMenuItem = new JCheckBox(name);
			checkboxMenuItem.setSelected(true);
			msgcolumnsVisible[col] = true;
			checkboxMenuItem.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						msgcolumnsVisible[col] = checkboxMenuItem.isSelected();
						errorTableModel.updateColumnsVisible(msgcolumnsVisible);
						((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
						setErrorColumnWidthColor();
					}
					catch (Exception eio)
					{
						if (debug) System.out.println("createErrorCheckboxMenuItem:actionPerformed " + eio.getMessage());
						eio.printStackTrace();
					}
				}
			});
			return checkboxMenuItem;
		}
	}
}
