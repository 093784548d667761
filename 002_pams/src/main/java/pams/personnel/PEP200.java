package pams.personnel;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscRS2PD;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDateTextField;
import pams.misc.miscSetUpObject;
import pams.misc.secadd;
import pams.ui.UIButton;

public class PEP200 extends JFrame implements MouseListener {

	/**
	 * Gates the tracing output of adjustSISSchool, delDuplicateContract, fixTimeMoney, getSISSites
	 * and the per-line echo in writePEP200; it starts true, so those messages print on every run
	 * unless this default is changed.
	 */
	private boolean debug = true;

	/**
	 * Set by displayTable when the audit over all rows reports errorDuringCreate; writePEP200
	 * reads it to ask whether failing rows go into the file, clears it, and sets it again for each
	 * row it skips.
	 */
	private boolean errorFound = false;

	/**
	 * True only while the first setup dialog is pending: the setup Cancel button closes the whole
	 * editor while this is true and merely hides the dialog afterwards. The OK handler and the
	 * second constructor clear it.
	 */
	private boolean opening = true;

	/**
	 * Writer for the export. writePEP200 opens it in append mode on the given path when called for
	 * pepFileMaker, otherwise setupChooser opens it in overwrite mode on the chosen file;
	 * writePEP200 closes it after the last row.
	 */
	private BufferedWriter outPutFile;

	// start : colors
	private Color blueColor = new Color(149, 181, 234);

	/**
	 * Palette of the editor grid: LabelC fills label cells, DataC fills value cells, DataFieldC
	 * backs editable fields and combos, and GoldC backs fields holding fixed or loaded values as
	 * well as the even-numbered table columns.
	 */
	private Color DataC = new Color(232, 240, 235);

	private Color DataFieldC = new Color(255, 255, 240);

	private Color GoldC = new Color(250, 251, 206);

	private Color LabelC = new Color(208, 225, 215);

	/**
	 * Resting background of the table dialog's buttons; the mouse adapters in displayTable swap it
	 * for blueColor on hover and back on exit.
	 */
	private Color lightGreenColor = new Color(204, 255, 204);

	/**
	 * Background of the menu bar, each menu and the whole editor grid.
	 */
	private Color SectionC = new Color(133, 177, 152);

	// End : colors
	private Connection coConnection = null;

	// database
	private DataLink dlink = null;

	/** Previous Record Button. */
	private JButton PrevB;

	/** Next Record Button. */
	private JButton NextB;

	/**
	 * Rebuilt by every displayTable call; holds the generated table with the Audit, Start and
	 * Close buttons, and closeAction strips its children.
	 */
	private JDialog PEP200Dialog;

	/**
	 * Non-modal progress dialog that createTableVector opens before the query and disposes when
	 * the loop ends, with QLabel and QBar as its two rows.
	 */
	private JDialog QueryProcessD;

	/**
	 * Reused across exports; setupChooser points it at the directory remembered in its own set-up
	 * file before each save dialog.
	 */
	private JFileChooser chooser = new JFileChooser();

	private JMenuBar MenuBar;

	/**
	 * Holds PREV and NEXT; repaintPEP200 shows it only when the selected SSN has more than one row
	 * for the year, and clearSitPosPanel hides it again.
	 */
	private JPanel BottomPanel;

	private JProgressBar QBar;

	/** Textbox. */
	private JTextField AnnualMinuteT;

	/** Textbox. */
	private JTextField BeginDateT;

	/** Textbox. */
	private JTextField DeleteYrT;

	/** Textbox. */
	private JTextField EndDateT;

	/** Textbox. */
	private JTextField RecnumT;

	/** Textbox. */
	private JTextField SchoolYrT;

	/** Textbox. */
	private JTextField SiteT;

	/** Textbox. */
	private JTextField SponsorT;

	/** Textbox. */
	private JTextField SSNT;

	/** Textbox. */
	private JTextField SysIndicatorT;

	/** Textbox. */
	private JTextField TransCodeT;

	/** Array of Salary Text Boxes */
	private JTextField[] SalaryT = new JTextField[5];

	// start : objects
	private Master master;

	private PAMSLabel QLabel;

	/**
	 * Set only by the second constructor. writePEP200 with pepFileMakerCall true updates this
	 * object's processLabel, panels and pbar and reads owner.pep100.PEP100Table, so that path
	 * needs a non-null owner whose PEP 100 table exists.
	 */
	private pepFileMaker owner;

	/**
	 * Replaced on every audit: the Audit button, displayTable's audit of all rows and
	 * writePEP200's per-row checks each construct a fresh PEP200Auditor with the current
	 * selection.
	 */
	private PEP200Auditor auditor;

	/**
	 * Created in displayTable for the table just shown; the Start button and the non-pepFileMaker
	 * branch of writePEP200 use its task, so those run only after displayTable.
	 */
	private ProgressBar ProgBar;

	// end : objects
	/**
	 * Associated Employee demographic records
	 */
	private ResultSet multipleContractsRS;

	/**
	 * Created only by the interactive constructor; in the pepFileMaker path it stays null and the
	 * Setup menu item does nothing.
	 */
	private setupDialog setup;

	/**
	 * Statement shared by every central office query here. checkCOConnection recreates it together
	 * with the connection whenever either is null, and sets both to null on failure, so callers
	 * test coStmt before use.
	 */
	private Statement coStmt = null;

	// start : comboboxes
	/** Object Code Combo box. */
	private SteppedComboBox ObjC;

	/** Function Code Combo box. */
	private SteppedComboBox FuncC;

	/** Site Flag Combo box. */
	private SteppedComboBox SiteFlagC;

	private SteppedComboBox SSNC;

	/** Array of Salary Combo boxes. */
	private SteppedComboBox[] SalaryC = new SteppedComboBox[5];

	/** Array of Fund Account Code ComboBoxes. */
	private SteppedComboBox[] FundC = new SteppedComboBox[5];

	// end : comboboxes
	private String asOfDate = "";

	/**
	 * "B" when the setup dialog's Beginning of Year button was chosen, otherwise "E". "B" adds the
	 * leave-date and end-date filters in createTableVector and makes setupChooser suggest a name
	 * ending in "0CT" rather than "EOY".
	 */
	private String beginOrEnd = "";

	/**
	 * When false, createTableVector drops job class S and every vacant row, both in SQL and again
	 * in its loop; when true, vacant rows stay if vacant_in_msched finds master-schedule rows for
	 * the staff id.
	 */
	private boolean buildVacants = false;

	/**
	 * Routes the query result through adjustSISSchool, which adds rows for extra sites and then
	 * deduplicates and spreads minutes and salary per employee.
	 */
	private boolean buildSIS = false;

	/**
	 * Adds the master-schedule UNION branch in getSISSites; the setup dialog enables its checkbox
	 * only while the SIS option is selected.
	 */
	private boolean buildGEN = false;

	/**
	 * Makes getSISSites, get_vacantFunction and vacant_in_msched read resourceoct instead of
	 * resource.
	 */
	private boolean useOCT1 = false;

	/** Selected District */
	private String currentDistrict = "";

	/** Selected Staff First + Last Name */
	private String name = "";

	/** Selected School */
	private String currentSchool = "";

	/** Selected School Year */
	private String schoolYr = "";

	/** Social Security Number */
	private String ssn = "";

	/** PEP 200 File Headers */
	private String[] headers = { "Sys Ind", "Trans Cd", "Begin Sch Session", "Sponsor", "Site Cd", "SSN", "Employ Begin", "Obj", "Func",
			"Employ End", "Annl Mins", "Sal Amt 1", "Fund Cd 1", "Sal Typ 1", "Sal Amt 2", "Fund Cd 2", "Sal Typ 2", "Sal Amt 3", "Fund Cd 3", "Sal Typ 3",
			"Sal Amt 4", "Fund Cd 4", "Sal Typ 4", "Sal Amt 5", "Fund Cd 5", "Sal Typ 5", "Site Fg" };

	/**
	 * Index-aligned with headers: setColumnWidths reads tooltips[i] for column i, so both arrays
	 * must keep the same 27 entries in the same order.
	 */
	private String[] tooltips = { "System Indicator (PEP)", "Transaction Code (200)", "Beginning of School Session", "Sponsor Code", "Site Code", "Social Security Nunber", "Employment Begin Date",
			"Object Code",

			"Function Code", "Employment End Date", "Annual Minutes", "Salary Amount 1", "Fund Code 1", "Salary Type 1", "Salary Amount 2", "Fund Code 2", "Salary Type 2", "Salary Amount 3", "Fund Code 3",
			"Salary Type 3", "Salary Amount 4", "Fund Code 4", "Salary Type 4", "Salary Amount 5", "Fund Code 5", "Salary Type 5", "Homebase Site Flag" };

	/**
	 * Column names for the table model; createTableVector builds each row vector in exactly this
	 * order, and writePEP200 addresses cells by these positions (5 for SSN, 6 and 9 for the
	 * dates).
	 */
	private Vector headerV = new Vector(new ArrayList(Arrays.asList(headers)));

	/** Data Vector passed to the Table */
	private Vector dataV;

	/** Set Up File Path */
	private final String SET_UP_PATH = "jpams/PEP200.txt";

	/**
	 * Persists the setup dialog choices under SET_UP_PATH as ^key*value pairs and supplies them as
	 * defaults the next time the dialog opens.
	 */
	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

	/**
	 * Column positions kept as strings because writePEP200 tests membership with
	 * Integer.toString(j). Matched against headers they are the annual minutes and the five salary
	 * amounts, which are padded with "0"; every other column is padded with spaces.
	 */
	private String[] numericcolsArray = { "10", "11", "14", "17", "20", "23" };

	/** Vector with Numeric Columns */
	private Vector numericCols = new Vector(new ArrayList(Arrays.asList(numericcolsArray)));

	/**
	 * Output width of each of the 27 columns, in header order. The widths add up to 103, and
	 * writePEP200 appends a 57-wide blank field after them, so each line carries 160 positions
	 * before the newline.
	 */
	public int[] sizes = { 3, 3, 4, 3, 6, 9, 8, 3, 4, 8, 6, 6, 2, 1, 6, 2, 1, 6, 2, 1, 6, 2, 1, 6, 2, 1, 1 };

	/** Table Organized as PEP 200 file format */
	public JTable PEP200Table = null;

	/** Print Out Table Headers */
	public String[] printheaders = { "Site", "SSN", "Begin Dt", "Obj", "Func", "End Dt", "Mins", "Sal1", "Fd1", "T1", "Sal2", "Fd2", "T2",
			"Sal3", "Fd3", "T3", "Sal4", "Fd4", "T4", "Sal5", "Fd5", "T5", "Hm" };

	// Used by security
	private boolean hasKP = false;

	/**
	 * Filled from secadd only in security mode; otherwise it stays empty and is passed as such to
	 * the salary access check.
	 */
	private String login = "";

	/**
	 * School from the security record. A value other than empty or "700" pins currentSchool in the
	 * second constructor, the site filter in createTableVector and the setup dialog's school
	 * choice.
	 */
	private String secSchoolS = "";

	/**
	 * District from the security record. Empty or "900" lets the setup dialog offer every
	 * district; any other value is the only district offered and wins over the caller's district
	 * in the second constructor.
	 */
	private String secDistrictS = "";

	/**
	 * Anything other than "RW" from secadd blocks the program in checkSecurityAndSalaryAccess.
	 */
	private String Permit = "RW";

	/**
	 * Interactive entry. The security check runs first because it decides whether coConnection
	 * exists, and nothing after checkElement is built without it. The menu, the record grid and
	 * the hidden navigation panel are created before the setup dialog so that its OK handler can
	 * write into SchoolYrT and SponsorT.
	 */
	public PEP200(Master m) {
		master = m;
		dlink = new DataLink(m);
		checkSecurityAndSalaryAccess();

		// Failures of master.getDistrict are swallowed in checkSecurityAndSalaryAccess, and a null
		// district from it would reach here; this keeps the trim below from throwing.
		if (currentDistrict == null) {
			currentDistrict = "";
		}
		currentDistrict = currentDistrict.trim();
		// Ensures personalinfo has the pevacantid column that createTableVector selects before any
		// query runs; it does nothing when the connection was refused.
		checkElement("pevacantid", "personalinfo", "char (3)");
		if (coConnection != null) {
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			setSize(screenSize.width, screenSize.height - 30);
			setTitle(getTitleHeading());
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			createMenuBar();
			setJMenuBar(MenuBar);
			getContentPane().add(createSitPosPanel(), BorderLayout.CENTER);
			createButtonPanel();
			getContentPane().add(BottomPanel, BorderLayout.SOUTH);
			BottomPanel.setVisible(false);
			// setupDialog is modal and calls setVisible(true) in its own constructor, so the
			// assignment below blocks until OK or Cancel; on the first Cancel, closeAction and
			// dispose run before this constructor returns.
			setVisible(true);

			// Open the Setup Dialog Box
			setup = new setupDialog(this, coStmt);

		}
	}

	/**
	 * Non-interactive entry used with a pepFileMaker owner: no menu, grid or setup dialog is
	 * built, and the selection values come from the arguments. createRec200 then builds the data
	 * and opens the table dialog straight away.
	 */
	public PEP200(Master m, pepFileMaker owner, String districtS, String schoolS, String year, String beginOrEndS, String asOfDateS) {

		master = m;
		this.owner = owner;
		checkSecurityAndSalaryAccess();

		// The caller's district replaces whatever checkSecurityAndSalaryAccess stored, and is
		// replaced again below by the security district when one exists.
		currentDistrict = districtS;
		if (currentDistrict == null) {
			currentDistrict = "";
		}
		currentDistrict = currentDistrict.trim();
		checkElement("pevacantid", "personalinfo", "char (3)");
		if (coConnection != null) {
			// makes sure some values are set so regardless from where it's
			// called
			// we can use it.
			if (!secDistrictS.equals("")) {
				currentDistrict = secDistrictS;
			} else {
				currentDistrict = districtS;
			}

			if (!secSchoolS.equals("") && !secSchoolS.equals("700")) {
				currentSchool = secSchoolS;
			} else {
				currentSchool = schoolS;
			}

			// These must be set before createRec200, since every query string it builds reads
			// them.
			schoolYr = year;
			beginOrEnd = beginOrEndS;
			asOfDate = asOfDateS;

			// setup values are already known, no setup dialog is pending
			opening = false;

			System.out.println("Creating PEP 200 (Site Position) File, in PEP200() in PEP200!");
			createRec200();
		}

	}

	/**
	 * Checks the Security Permissions and Salary Access
	 */
	private void checkSecurityAndSalaryAccess() {
		System.out.println("I'm running in PEP200.java!");
		try {
			// Failure to read the master district is ignored, leaving the earlier value.
			currentDistrict = master.getDistrict();
		} catch (Exception setdefdist) {
		}
		// Security mode is on only when master.pk is "Y" in any case; secadd then supplies the
		// permission, the login and the school and district that limit everything else.
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(master, "Staff", "PEP Station");
			Permit = thisAdd.passType;
			login = thisAdd.login;
			secSchoolS = thisAdd.schoolNumberS;

			secDistrictS = thisAdd.schoolDistrictS;
			currentDistrict = secDistrictS;
			System.out.println("Security Mode Activated, Login Type: " + login + ", " + "Permissions: " + Permit + ", District: " + secDistrictS + " and " + "Security School: " + secSchoolS
					+ ", " + "in checkSecurityAndSalaryAccess() in PEP200!");
			// Returning here skips checkCOConnection, so coConnection remains null and both
			// constructors build nothing; the explicit null also covers a connection left from
			// earlier.
			if (!Permit.equals("RW")) {
				// the user has read-only so open window and return
				coConnection = null;
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.getContentPane().setLayout(new GridLayout(1, 1));
				messWindow.setBackground(new Color(102, 153, 153));
				messWindow.setBounds(150, 250, 500, 50);
				PAMSLabel WarningMessage = new PAMSLabel(
						"Permission Denied! Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				messWindow.getContentPane().add(WarningMessage);

				messWindow.setVisible(true);
				return;
			}
		}
		// The connection is opened only after the permission check passes; the salary check then
		// needs a live coStmt, and a failed check nulls the connection again so the constructors
		// stop.
		checkCOConnection();

		// Check User Salary Access
		if (coConnection != null && !peCheckSalaryAccess.hasSalaryAccess(login, secDistrictS, coStmt)) {
			// the user has no salary access so open window and return
			coConnection = null;
			JDialog messWindow = new JDialog();
			messWindow.setTitle("PERMISSIONS BLOCK");
			messWindow.getContentPane().setLayout(new GridLayout(1, 1));
			messWindow.setBackground(new Color(102, 153, 153));
			messWindow.setBounds(150, 250, 500, 50);
			PAMSLabel WarningMessage = new PAMSLabel(
					"Permission Denied! You do not have access to salary data. Please See Your Administrator If You Feel this is Incorrect.");
			WarningMessage.setForeground(new Color(250, 251, 206));
			messWindow.getContentPane().add(WarningMessage);

			messWindow.show();
			return;
		}

	}

	/**
	 * Creates Central Office Connection and Statement
	 */
	public void checkCOConnection() {
		// Opens a connection for pePersonnelFunctions.getCurrentYear() only when either handle is
		// missing, then a fresh statement from it. Both failure paths report to the user and leave
		// both fields null, which is the state every caller tests.
		if (coConnection == null || coStmt == null) {
			coConnection = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
			if (coConnection == null) {
				System.out.println("An error occurred while establishing Central Office Connection, in checkCOConnection() in PEP200!");
				JOptionPane.showMessageDialog(null, "An error occurred while establishing Central Office Connection, in checkCOConnection() in PEP200!", "Central Office Connection Error",
						JOptionPane.ERROR_MESSAGE);

				coConnection = null;
				coStmt = null;

				return;
			}
			// Create Central Office Statement
			try {
				coStmt = coConnection.createStatement();
			} catch (Exception ex) {
				System.out.println("An error occurred while creating Central Office Statement, in checkCOConnection() in PEP200!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "An error occurred while creating Central Office Statement, in checkCOConnection() in PEP200!", "Central Office Connection Error",
						JOptionPane.ERROR_MESSAGE);

				coConnection = null;
				coStmt = null;

				return;
			}
		}
	}

	/**
	 * Probes for a column by selecting it with limit 1. If the query fails and the error message
	 * names the column, the column is taken to be missing and is added with the given type: for
	 * pevacantid in personalinfo with "char (3)" the statement run is "alter table personalinfo
	 * add pevacantid char (3)". Any other error is only printed.
	 */
	private void checkElement(String element, String table, String type) {
		ResultSet rs = null;
		if (coConnection != null) {
			try {
				String testSQL = "select " + element + " from " + table + " limit 1";
				rs = coConnection.createStatement().executeQuery(testSQL);

				rs.close();
				rs = null;
			} catch (Exception e) {
				if (e.getMessage().indexOf(element) >= 0) {
					try {
						coConnection.createStatement().execute("alter table " + table + " add " + element + " " + type);
					} catch (SQLException sqle) {
						sqle.printStackTrace();
						JOptionPane.showMessageDialog(null, "Error " + sqle + " while trying to add " + element + " into " + table + "", "Error", JOptionPane.ERROR_MESSAGE);
					}
				} else {
					System.out.println(e.getMessage());
				}
			}
		}
	}

	/**
	 * Gets the Window Title
	 * 
	 * @return String representation of the Window Title
	 */
	private String getTitleHeading() {
		return "PEP 200 (Site Position) Record Editor" + "      " + getVersion();
	}

	/**
	 * Gets the Comment / Version
	 * 
	 * @return String of the Comment / Version
	 */
	private String getVersion() {
		return "     v10.22.16 ABC     PEP200.java";
	}

	/**
	 * Builds six menus whose items all call methods of this frame; the Setup item only reopens the
	 * dialog created by the interactive constructor.
	 */
	public void createMenuBar() {
		MenuBar = new JMenuBar();
		MenuBar.setBackground(SectionC);

		// File Menu
		JMenu jMnuFileMenu = new JMenu("File");
		jMnuFileMenu.setBackground(SectionC);

		JMenuItem jMnuFileMenuItem1 = new JMenuItem("1. Setup");
		jMnuFileMenuItem1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (setup != null) {
					setup.setVisible(true);
				}
			}
		});
		jMnuFileMenu.add(jMnuFileMenuItem1);

		JMenuItem jMnuFileMenuItem2 = new JMenuItem("2. Exit");
		jMnuFileMenuItem2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("Exiting PEP 200 Program, in createMenuBar() in PEP200!");
				// closeAction drops the form fields and dialogs before the frame is hidden and
				// disposed, so no handler may touch them afterwards.
				closeAction();
				setVisible(false);
				dispose();
			}
		});
		jMnuFileMenu.add(jMnuFileMenuItem2);
		MenuBar.add(jMnuFileMenu);

		// Find Menu
		JMenu jMnuFindMenu = new JMenu("Find");
		jMnuFindMenu.setBackground(SectionC);

		JMenuItem jMnuFindMenuItem1 = new JMenuItem("1. Find PEP 200 (Site Position) Record by Name");
		jMnuFindMenuItem1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The year is read back from the field because the user may have typed another one
				// since setup.
				schoolYr = SchoolYrT.getText().trim();
				peFindBox myFindBox = new peFindBox(master, "Staff List", currentSchool, currentDistrict, schoolYr, false);
				myFindBox.getList();
				// ssn and name come from the search box; repaintPEP200 treats a null or blank ssn
				// as no selection and returns without touching the form.
				ssn = myFindBox.ssn; // gets the ssn of the chosen staff
				name = myFindBox.lastName + ", " + myFindBox.firstName;
				System.out.println("Retrieving Data for: '" + name + "', in createMenuBar() in PEP200!");
				repaintPEP200();
			}
		});
		jMnuFindMenu.add(jMnuFindMenuItem1);
		MenuBar.add(jMnuFindMenu);

		// Save Menu
		JMenu jMnuSaveMenu = new JMenu("Save");
		jMnuSaveMenu.setBackground(SectionC);

		JMenuItem jMnuSaveMenuItem1 = new JMenuItem("1. Save Current PEP 200 (Site Position) Record");
		jMnuSaveMenuItem1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("Saving PEP 200 (Site Position) Record, in createMenuBar() in PEP200!");
				savePEP200Record();
			}
		});
		jMnuSaveMenu.add(jMnuSaveMenuItem1);
		MenuBar.add(jMnuSaveMenu);

		// Clear Menu
		JMenu jMnuClearMenu = new JMenu("Clear");
		jMnuClearMenu.setBackground(SectionC);

		JMenuItem jMnuClearMenuItem1 = new JMenuItem("1. Clear");
		jMnuClearMenuItem1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("Clearing PEP 200 (Site Position) Record Data Fields, in createMenuBar() in PEP200!");
				clearSitPosPanel();
			}
		});
		jMnuClearMenu.add(jMnuClearMenuItem1);
		MenuBar.add(jMnuClearMenu);

		// Delete Menu
		JMenu jMnuDeleteMenu = new JMenu("Delete");
		jMnuDeleteMenu.setBackground(SectionC);

		JMenuItem jMnuDeleteMenuItem1 = new JMenuItem("1. Delete Current PEP 200 (Site Position) Record");
		jMnuDeleteMenuItem1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("Deleting PEP 200 (Site Position) Record, in createMenuBar() in PEP200!");
				// Reloading after the delete shows the SSN's remaining rows, or the New Record
				// state when none remain.
				deletePEP200Record();
				repaintPEP200();
			}
		});
		jMnuDeleteMenu.add(jMnuDeleteMenuItem1);
		MenuBar.add(jMnuDeleteMenu);

		// Create Menu
		JMenu jMnuCreateMenu = new JMenu("Create");
		jMnuCreateMenu.setBackground(SectionC);

		JMenuItem jMnuCreateMenuItem1 = new JMenuItem("1. Create PEP 200 (Site Position) File");
		jMnuCreateMenuItem1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("Creating PEP 200 (Site Position) File, in createMenuBar() in PEP200!");
				createRec200();

			}
		});
		jMnuCreateMenu.add(jMnuCreateMenuItem1);

		JMenuItem jMnuCreateMenuItem2 = new JMenuItem("2. Create NEW PEP 200 (Site Position) Record");
		jMnuCreateMenuItem2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// School and year "ALL" widen the staff search so that people with no
				// site-position row yet can be chosen; repaintPEP200 then shows New Record for
				// them.
				peFindBox myFindBox = new peFindBox(master, "Staff List", "ALL", currentDistrict, "ALL", false);
				myFindBox.getList();
				ssn = myFindBox.ssn; // gets the ssn of the chosen staff
				name = myFindBox.lastName + ", " + myFindBox.firstName;
				System.out.println("Retrieving Data for: '" + name + "', in createMenuBar() in PEP200!");
				repaintPEP200();
			}
		});
		jMnuCreateMenu.add(jMnuCreateMenuItem2);
		MenuBar.add(jMnuCreateMenu);
	}

	/**
	 * Lays out the record form on a 30-column graph-paper grid: each row puts a label panel 10
	 * cells wide at x 0 and a value panel 20 cells wide at x 10, then advances row.
	 */
	public JScrollPane createSitPosPanel() {
		Dimension size = new Dimension(155, 21);
		int row = 0;
		int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		// Must equal the number of rows laid out below (11 single fields, 15 salary rows, the site
		// flag and the record number make 28), since it sizes jpl and jpr and the grid height; a
		// new row needs this raised.
		int totalRow = 28;

		// load manual files
		manualReader boxLoader = new manualReader();

		// The panel gets a fixed height of 1000 and sits inside the scroll pane returned at the
		// end.
		JPanel SitPosPanel = pePersonnelFunctions.createJPanel(new GraphPaperLayout(new Dimension(30, totalRow)),
				SectionC, new Dimension(screenWidth - 50, 1000));

		JPanel jpl[] = new JPanel[totalRow];
		JPanel jpr[] = new JPanel[totalRow];

		int i;
		// Start : Create salary text boxes
		for (i = 0; i < 5; i++) {
			// The salary widgets are created up front because the rows below pick them by the
			// running index i.
			SalaryT[i] = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true);
		}
		// End : Salary Text Boxes

		// Start : Create and load fund and salary type comboboxes
		Vector v = boxLoader.getVector("pep_fund");
		// All five fund combos are built from the same pep_fund list, and all five salary-type
		// combos from pep_salaryCode.
		for (i = 0; i < 5; i++) {
			FundC[i] = pePersonnelFunctions.createSteppedComboBox(v, size, DataFieldC);
		}
		v = boxLoader.getVector("pep_salaryCode");
		for (i = 0; i < 5; i++) {
			SalaryC[i] = pePersonnelFunctions.createSteppedComboBox(v, size, DataFieldC, screenWidth / 3);
		}
		// end : load comboboxes

		// start : create comp panells and add to the main panel for each
		// compentent
		i = 0;
		// From here i counts the salary occurrence: each trio adds SalaryT[i] and FundC[i], then
		// SalaryC[i++] moves on, so i runs from 0 to 5 across the five trios.
		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("System Indicator"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		// The system indicator and transaction code fields carry the constants "PEP" and "200";
		// the table rows get the same constants directly in createTableVector.
		SysIndicatorT = pePersonnelFunctions.createJTextField(size, GoldC, "PEP", false);
		jpr[row].add(SysIndicatorT);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Transaction Code"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		TransCodeT = pePersonnelFunctions.createJTextField(size, GoldC, "200", false);
		jpr[row].add(TransCodeT);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Beginning School Session Year (YYYY)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		SchoolYrT = pePersonnelFunctions.createJTextField(size, DataFieldC, schoolYr, true);
		jpr[row].add(SchoolYrT);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("LEA/Sponsor Code"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		// Starts with the district known at build time; the setup OK handler overwrites it, and
		// savePEP200Record and repaintPEP200 read the district back from this field.
		SponsorT = pePersonnelFunctions.createJTextField(size, GoldC, currentDistrict, false);
		jpr[row].add(SponsorT);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Site Code"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		SiteT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true);
		jpr[row].add(SiteT);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Employee Social Security Number"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		// This frame is passed as mouse listener, so a double click here opens the staff search in
		// mouseClicked.
		SSNT = pePersonnelFunctions.createJTextField(size, GoldC, "", false, this);
		jpr[row].add(SSNT);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Employment Begin Date"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		// A single click on either date field opens the calendar through mouseClicked. Saved dates
		// must be 10 characters, the yyyy-MM-dd form that writePEP200 rearranges.
		BeginDateT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true, this);
		jpr[row].add(BeginDateT);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Object Code"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		// savePEP200Record extracts the code from the selected entry with getCode and rejects
		// anything not 3 characters long; the function combo below requires 4.
		ObjC = pePersonnelFunctions.createSteppedComboBox(boxLoader.getVector("pep_object_desc"), size, DataFieldC);
		jpr[row].add(ObjC);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Function Code"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		FuncC = pePersonnelFunctions.createSteppedComboBox(boxLoader.getVector("pep_function_desc"), size, DataFieldC);
		jpr[row].add(FuncC);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Employment End Date"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		EndDateT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true, this);
		jpr[row].add(EndDateT);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Annual Minutes Worked Count"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		AnnualMinuteT = pePersonnelFunctions.createJTextField(size, DataFieldC, "", true);
		jpr[row].add(AnnualMinuteT);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Salary Amount (1st Occurrence)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(SalaryT[i]);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Fund Account Code (1st Occurrence)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(FundC[i]);

		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Salary Type Code (1st Occurrence)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(SalaryC[i++]);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Salary Amount (2nd Occurrence)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(SalaryT[i]);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Fund Account Code (2nd Occurrence)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(FundC[i]);

		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Salary Type Code (2nd Occurrence)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(SalaryC[i++]);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Salary Amount (3rd Occurrence)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(SalaryT[i]);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Fund Account Code (3rd Occurrence)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(FundC[i]);

		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Salary Type Code (3rd Occurrence)"));
		
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(SalaryC[i++]);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Salary Amount (4th Occurrence)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(SalaryT[i]);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Fund Account Code (4th Occurrence)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(FundC[i]);

		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Salary Type Code (4th Occurrence)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(SalaryC[i++]);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Salary Amount (5th Occurrence)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(SalaryT[i]);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Fund Account Code (5th Occurrence)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(FundC[i]);

		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));
		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Salary Type Code (5th Occurrence)"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		jpr[row].add(SalaryC[i++]);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Home-based Site Flag"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		// Index 0 is what clearSitPosPanel selects; savePEP200Record refuses a blank flag and
		// checks uniqueness when it is "Y".
		SiteFlagC = pePersonnelFunctions.createSteppedComboBox(boxLoader.getVector("per_YN"), size, DataFieldC);
		jpr[row].add(SiteFlagC);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		jpl[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), LabelC, new LineBorder(
				Color.black));
		jpl[row].add(new PAMSLabel("Record Number"));
		SitPosPanel.add(jpl[row], new Rectangle(0, row, 10, 1));
		jpr[row] = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.LEFT), DataC, new LineBorder(
				Color.black));
		// Empty means the form holds an unsaved record: save then inserts and delete refuses.
		// populateScreen fills it with the loaded recnum, which makes save update that row.
		RecnumT = pePersonnelFunctions.createJTextField(size, GoldC, "", false);
		jpr[row].add(RecnumT);
		SitPosPanel.add(jpr[row], new Rectangle(10, row++, 20, 1));

		return new JScrollPane(SitPosPanel);
	}

	/**
	 * PrevB and NextB get this frame as listener; mouseClicked tells them apart by source.
	 */
	public void createButtonPanel() {
		BottomPanel = pePersonnelFunctions.createJPanel(new FlowLayout(FlowLayout.CENTER, 10, 5), GoldC);
		PrevB = pePersonnelFunctions.createJButton("PREV", "Previous Record", lightGreenColor, this);
		BottomPanel.add(PrevB);
		NextB = pePersonnelFunctions.createJButton("NEXT", "Next Record", lightGreenColor, this);
		BottomPanel.add(NextB);
	}

	/**
	 * Rebuilds dataV for the current selection. The SQL selects matching pesitpos rows joined to
	 * personalinfo, then each row becomes a 27-entry vector in header order, with fixed values for
	 * vacant positions and zeroed pay for employee status codes other than 01, 05 and 06. Without
	 * a statement the method does nothing and dataV keeps its previous value.
	 */
	private void createTableVector() {
		checkCOConnection();
		if (coStmt != null) {
			dataV = new Vector(1, 1);
			QueryProcessD = new JDialog(this, "Proccessing PEP 200 (Site Position) Records", false);
			QueryProcessD.getContentPane().setLayout(new GridLayout(2, 1));
			QueryProcessD.setBackground(GoldC);
			QueryProcessD.setResizable(false);
			QueryProcessD.setBounds(200, 300, 450, 100);
			// Closing is disabled so the dialog stays up until dispose at the end of the method.
			QueryProcessD.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			QLabel = new PAMSLabel("Starting to process records, please wait!");
			QLabel.setHorizontalAlignment(SwingConstants.CENTER);
			QLabel.setHorizontalTextPosition(SwingConstants.CENTER);
			QueryProcessD.getContentPane().add(QLabel);
			QBar = new JProgressBar();
			QueryProcessD.getContentPane().add(QBar);
			QueryProcessD.setVisible(true);


			// Reports altsite as site whenever altsite is filled. Rows are ordered by staff id
			// first, which adjustSISSchool and the helpers it calls rely on to find each
			// employee's rows together.
			String SQL = "select schoolyr, pedistrict, case when (altsite is null or btrim(altsite)='') then site else altsite end as site, pessn, begindate, obj, func, enddate, " + 
							"annualminutes, salary1, fund1, salarycode1, salary2, fund2, salarycode2, salary3, fund3, salarycode3, salary4, fund4, salarycode4, salary5, fund5, " + 
							"salarycode5, siteflag, pejobclass, peemployeestatuscode,pevacantid,pesid,pesitpos.recnum from personalinfo, pesitpos where ";
			// Rows are kept only when obj is not 999 and func is not 9999; a match on either drops
			// the row.
			SQL += "pedistrict = '" + currentDistrict + "' " + "and (obj != '999' and func != '9999') ";

			if (!buildVacants) {
				SQL += "and (pejobclass is null or btrim(pejobclass) != 'S') ";
			}

			// Beginning mode keeps rows active on the as-of date: not left by it, hired by it,
			// with begindate on or before it and enddate after it. End mode checks only hire and
			// begin dates against the as-of date, so ended contracts stay.
			if (beginOrEnd.equals("B")) {
				SQL += "and (peleavedate is null or peleavedate > '" + asOfDate + "') " + "and (peleavedate is null or peleavedate > begindate) "
						+ "and (pehiredate is null or pehiredate <= '" + asOfDate + "') " + "and begindate <= '" + asOfDate + "' " + "and enddate > '" + asOfDate + "' ";
			} else {
				SQL += "and (peleavedate is null or peleavedate > begindate) " + "and (pehiredate is null or pehiredate <= '" + asOfDate + "') " + "and begindate <= '" + asOfDate + "' ";
			}
			// The parenthesis opened after the year test is closed when the order clause is
			// appended.
			SQL += "and personalinfo.recnum = pesitpos.ref and (schoolyr = '" + schoolYr + "' ";

			// A restricted security school fixes the site to security district plus school, so
			// district 123 and school 045 give '123045'; otherwise a school other than ALL uses
			// the chosen district and school the same way.
			if (!secSchoolS.equals("700") && !secSchoolS.equals("")) {
				SQL += "and site = '" + secDistrictS + secSchoolS + "' ";
			} else if ((secSchoolS.equals("700") || secSchoolS.equals("")) && !currentSchool.toUpperCase().equals("ALL")) {
				SQL += "and site = '" + currentDistrict + currentSchool + "' ";
			}


			// Without vacants, rows with obj 123 or 124 and rows with salary code 5 in any of the
			// five slots are dropped in SQL, before the loop's own vacant check.
			if (!buildVacants) {
				// remove the vacant information
				SQL += "and obj != '123' and obj != '124' and (salarycode1 is null or salarycode1 != '5') and (obj != '999' and func != '9999') "
						+ "and (salarycode2 is null or salarycode2 != '5') and (salarycode3 is null or salarycode3 != '5') "
						+ "and (salarycode4 is null or salarycode4 != '5') and (salarycode5 is null or salarycode5 != '5') ";
			}

			SQL += ") order by pesid,site,obj,func";

			System.out.println("In createTableVector() in PEP200, SQL Query: " + SQL);
			ResultSet rs = pePersonnelFunctions.getResultSet(coStmt, SQL, "An error occurred while executing SQL Query for PEP 200 (Site Position) Record", "ERROR",
					JOptionPane.ERROR_MESSAGE);

			// adjustSISSchool returns null on any error; the null pd skips the loop, leaving dataV
			// empty so createRec200 reports an empty table.
			PamsData pd = null;

			if (buildSIS) {
				pd = adjustSISSchool(rs);
			} else {
				pd = miscRS2PD.miscRS2PD(rs);
			}
			// pd is read after this close; only the converted data is used below.
			pePersonnelFunctions.closeResultSet(rs);
			String obj;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			int procCounter = 0;
			try {
				// first() serves as the emptiness test; beforeFirst then lets the while loop start
				// on row one.
				if (pd != null && pd.first()) {
					QBar.setMaximum(pd.getRowCount());
					procCounter = 0;
					pd.beforeFirst();
					while (pd.next()) {
						procCounter++;
						QLabel.setText("Processing record " + procCounter + " of " + pd.getRowCount());
						QBar.setValue(procCounter);
						QBar.setStringPainted(true);
						
						QueryProcessD.getContentPane().repaint();
						// The loop holds the calling thread, so the content pane is painted
						// directly on every row; a queued repaint alone would not show progress
						// until the loop ends.
						QueryProcessD.getContentPane().paint(QueryProcessD.getContentPane().getGraphics());

						// String.valueOf turns a null column into the text "null", which is mapped
						// back to empty.
						obj = String.valueOf(pd.getString("obj")).trim();
						if (obj.equals("null")) {
							obj = "";
						}
						// check for vacants
						boolean isVacant = false;
						// Object codes 123 and 124 mark a row as vacant for everything that
						// follows.
						if (obj.equals("123") || obj.equals("124"))
							isVacant = true;
						
						// skip vacants unless requested and found in the master schedule
						if ((!buildVacants && isVacant) || (isVacant && !vacant_in_msched(schoolYr, String.valueOf(pd.getString("pesid")).trim()))) {
							// vacant_in_msched is consulted only for vacant rows when buildVacants
							// is true; non-vacant rows never reach it.
							continue;
						}

						// ********************** start : GetScrubData ******************
						String empstatuscode = StringUtil.scrub(pd
								.getString("peemployeestatuscode"));

						// Vector that will hold info for table
						Vector rowV = new Vector(1, 1);

						// Each add must follow the headers order exactly, since the table model
						// and writePEP200 address cells by position; 27 values are added per row.
						rowV.add(new String("PEP"));

						rowV.add(new String("200"));

						rowV.add(StringUtil.scrub(pd
								.getString("schoolyr")));

						rowV.add(StringUtil.scrub(pd
								.getString("pedistrict")));

						rowV.add(StringUtil.scrub(pd
								.getString("site")));

						String mySSN = StringUtil.scrub(pd
								.getString("pessn"));

						// A vacant row keeps an SSN that already starts with 999; otherwise one is
						// built as 999 followed by district and vacant id, so district 123 with id
						// 007 gives 999123007.
						if (isVacant) { // CHANGES SSN NUMBER IF
							// VACANT
							if (mySSN.startsWith("999")) {
								rowV.add(mySSN);
							} else {
								rowV.add("999" + StringUtil.scrub(pd.getString("pedistrict"))
												+StringUtil.scrub(pd.getString("pevacantid")));
							}
						} else {
							rowV.add(mySSN);
						}

						// The date may arrive as java.sql.Date, java.util.Date or text. Dates are
						// formatted yyyy-MM-dd so that writePEP200 can move them to MMddyyyy; text
						// is passed on unformatted.
						if (pd.getObject("begindate") instanceof Date) {
							rowV.add(sdf
									.format(new java.util.Date(
											((Date) pd
													.getObject("begindate"))
													.getTime())));
						} else if (pd.getObject("begindate") instanceof java.util.Date) {
							rowV.add(sdf.format((java.util.Date) pd
									.getObject("begindate")));
						} else {
							rowV.add(pd
									.getString("begindate"));
						}

						// Vacant rows report object 112 and a function derived from the staff id's
						// grade by get_vacantFunction, whatever the stored obj and func are.
						if (isVacant) {
							rowV.add("112");
						} else {
							rowV
									.add(StringUtil.scrub(pd
											.getString("obj")));
						}

						if (isVacant) {
							String function = get_vacantFunction(
									StringUtil.scrub(pd.getString("schoolyr")),
									StringUtil.scrub(pd.getString("pesid")));
							rowV.add(function);
						} else {
							rowV
									.add(StringUtil.scrub(pd
											.getString("func")));
						}

						if (pd.getObject("enddate") instanceof Date) {
							rowV.add(sdf
									.format(new java.util.Date(
											((Date) pd.getObject("enddate"))
													.getTime())));
						} else if (pd.getObject("enddate") instanceof java.util.Date) {
							rowV.add(sdf.format((java.util.Date) pd
									.getObject("enddate")));
						} else {
							rowV.add(pd
									.getString("enddate"));
						}

						// annual minutes
						if (isVacant) {
							// Vacant rows get the constant 81900 minutes. Other rows carry their
							// minutes only for status 01, 05 or 06; any other status yields
							// "000000".
							rowV.add("81900");
						} else {
							if (empstatuscode.equals("01")
									|| empstatuscode.equals("05")
									|| empstatuscode.equals("06")) {
								rowV
										.add(StringUtil.scrub(pd
												.getString("annualminutes")));
							} else {
								rowV.add("000000");
							}
						}

						// salary1
						if (isVacant) {
							// Salary slot 1 follows the same rule: 35000 for vacant rows, the
							// stored amount for status 01, 05 or 06, and "000000" otherwise; fund
							// and type slot 1 become "01" and "1" for vacants, or empty for other
							// statuses.
							rowV.add("35000");
						} else {
							if (empstatuscode.equals("01")
									|| empstatuscode.equals("05")
									|| empstatuscode.equals("06")) {
								rowV
										.add(StringUtil.scrub(pd
												.getString("salary1")));
							} else {
								rowV.add("000000");
							}
						}

						// fund account code
						if (isVacant) {
							rowV.add("01");
						} else {
							if (empstatuscode.equals("01")
									|| empstatuscode.equals("05")
									|| empstatuscode.equals("06")) {
								rowV.add(StringUtil.scrub(pd
										.getString("fund1")));
							} else {
								rowV.add("");
							}
						}

						// salarycod
						if (isVacant) {
							rowV.add("1");
						} else {
							if (empstatuscode.equals("01")
									|| empstatuscode.equals("05")
									|| empstatuscode.equals("06")) {
								rowV
										.add(StringUtil.scrub(pd
												.getString("salarycode1")));
							} else {
								rowV.add("");
							}
						}



						// salary2
                        if (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06")) {
                              // Slots 2 to 5 have no vacant branch, so vacant rows pass through
                              // the same status test. A blank or "0" amount becomes "000000", and
                              // with status 01, 05 or 06 the fund and type keep their stored
                              // values, blanks staying blank.
                              rowV.add("000000");
                        } else  if (!StringUtil.scrub(pd.getString("salary2")).equals("") && !StringUtil.scrub(pd.getString("salary2")).equals("0")) {
                              rowV.add(StringUtil.scrub(pd.getString("salary2")));
                        } else {
                              rowV.add("000000");
                        }

						// fund2
                        if (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06")) {
                              rowV.add("");
                        } else if (StringUtil.scrub(pd.getString("fund2")).equals("")) {
                              rowV.add("");
                        } else {
                              rowV.add(StringUtil.scrub(pd.getString("fund2")));
                        }


						// salary code2
                        if (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06")) {
                              rowV.add("");
                        } else if (StringUtil.scrub(pd.getString("salarycode2")).equals("")){
                              rowV.add("");
                        } else {
                              rowV.add(StringUtil.scrub(pd.getString("salarycode2")));
                        }


						// salary3
                        if (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06")) {
                             rowV.add("000000");
                        } else if (!StringUtil.scrub(pd.getString("salary3")).equals("") && !StringUtil.scrub(pd.getString("salary3")).equals("0")) {
                             rowV.add(StringUtil.scrub(pd.getString("salary3")));
                        } else {
                             rowV.add("000000");
                        }

						// fund3
                        if (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06")) {
                             rowV.add("");
                        } else if (StringUtil.scrub(pd.getString("fund3")).equals("")) {
                             rowV.add("");
                        } else {
                             rowV.add(StringUtil.scrub(pd.getString("fund3")));
                        }


						// salary code3
                        if (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06")) {
                             rowV.add("");
                        } else if (StringUtil.scrub(pd
                                 .getString("salarycode3")).equals("")){
                             rowV.add("");
                        } else {
                             rowV.add(StringUtil.scrub(pd
                                          .getString("salarycode3")));
                        }


						// salary4
                        if (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06")) {
                             rowV.add("000000");
                        } else if (!StringUtil.scrub(pd
                                  .getString("salary4")).equals("") && !StringUtil.scrub(pd
                                                .getString("salary4")).equals("0")) {
                             rowV.add(StringUtil.scrub(pd
                                          .getString("salary4")));
                        } else {
                             rowV.add("000000");
                        }

						// fund4
                        if (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06")) {
                             rowV.add("");
                        } else if (StringUtil.scrub(pd
                                 .getString("fund4")).equals("")) {
                             rowV.add("");
                        } else {
                             rowV.add(StringUtil.scrub(pd
                                          .getString("fund4")));
                        }


						// salary code 4
                        if (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06")) {
                             rowV.add("");
                        } else if (StringUtil.scrub(pd
                                 .getString("salarycode4")).equals("")){
                             rowV.add("");
                        } else {
                             rowV.add(StringUtil.scrub(pd
                                          .getString("salarycode4")));
                        }


						// salary5
                        if (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06")) {
                             rowV.add("000000");
                        } else if (!StringUtil.scrub(pd
                                  .getString("salary5")).equals("") && !StringUtil.scrub(pd
                                                .getString("salary5")).equals("0")) {
                             rowV.add(StringUtil.scrub(pd
                                          .getString("salary5")));
                        } else {
                             rowV.add("000000");
                        }

						// fund5
                        if (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06")) {
                             rowV.add("");
                        } else if (StringUtil.scrub(pd
                                 .getString("fund5")).equals("")) {
                             rowV.add("");
                        } else {
                             rowV.add(StringUtil.scrub(pd
                                          .getString("fund5")));
                        }


						// salary code 5
                        if (!empstatuscode.equals("01") && !empstatuscode.equals("05") && !empstatuscode.equals("06")) {
                             rowV.add("");
                        } else if (StringUtil.scrub(pd
                                 .getString("salarycode5")).equals("")){
                             rowV.add("");
                        } else {
                             rowV.add(StringUtil.scrub(pd
                                          .getString("salarycode5")));
                        }


						// The site flag is copied for every row, regardless of status or vacancy.
						rowV
								.add(StringUtil.scrub(pd
										.getString("siteflag")));

						// ********************** end : GetScrubData *******************

						dataV.add(rowV);

					}
				}
			} catch (Exception ex) {
				// Any exception ends the loop; rows already added stay in dataV, which is why the
				// user is told the file will be incomplete.
				System.out.println("An error occurred while creating the PEP 200 (Site Position) Table Vector, in createTableVector() in PEP200!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "An error occurred while creating the PEP 200 (Site Position) Table Vector, in createTableVector() in PEP200!");
				JOptionPane.showMessageDialog(this, "The PEP 200 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
			}
			// Disposed in every case once the loop ends or fails.
			QueryProcessD.dispose();
		}
	}

	/**
	 * Walks rows grouped by staff id, removing each row's site from that employee's list from
	 * getSISSites. At an employee's last row every site still listed gets a new row copied from
	 * the current one, inserted after it with site flag N; delDuplicateContract and fixTimeMoney
	 * then run on that employee's block. Returns the same PamsData, or null after any error.
	 */
	private PamsData adjustSISSchool(ResultSet rsIN) {
		// wrap up the resultset
		PamsData pd = miscRS2PD.miscRS2PD(rsIN);
		// get the list of all sites
		HashMap empSites = getSISSites();
		HashMap processed = new HashMap();
		String currentEmp = "";
		if (pd.getRowCount() > 0) {
			try {

				pd.beforeFirst();
				while (pd.next()) {
					currentEmp = StringUtil.scrub(pd.getString("pesid"));
					String currSite = StringUtil.scrub(pd.getString("site"));
					if (debug)
						System.out.println("-----" + currentEmp + "----- " + currSite + "-----" + pd.getCurrentRow());
					String userSites = StringUtil.scrub((String) processed.get(currentEmp));
					// remove any sites already accounted for
					if (userSites != null && userSites.equals("") && userSites.equals("null")) {
						if (userSites.contains(currSite)) {
							// already somewhere in the string
						} else {
							// remove from the list
							empSites.put(currentEmp, removeString(currSite, (String) empSites.get(currentEmp)));
						}
					} else {
						// add to list
						processed.put(currentEmp, currSite);
						// Taking this site out of the pending list leaves only sites without a
						// row. With the list "123045,123050" and row site 123045, removeString
						// leaves "123050".
						empSites.put(currentEmp, removeString(currSite, (String) empSites.get(currentEmp)));
					}

					// check if last row
					boolean newEmployee = false;
					// Looks one row ahead to see whether the staff id changes and steps back so
					// the cursor stays on the current row; at the end of data last() puts it back
					// on the final row.
					if (pd.next()) {
						// check if it is the same employee
						if (!currentEmp.equals(StringUtil.scrub(pd.getString("pesid")))) {
							// new employee
							newEmployee = true;
							pd.previous();
						} else {
							pd.previous();
							// same employee not done
						}
					} else {
						// last employee
						// process
						pd.last();
						newEmployee = true;
					}
					if (newEmployee) {
						if (debug)
							System.out.println("New Staff");

						String remaining = StringUtil.scrub((String) empSites.get(currentEmp));
						// Each site still pending becomes a new row for this employee.
						if (remaining != null && !remaining.equals("") && !remaining.equals("null")) {
							StringTokenizer stz = new StringTokenizer(remaining, ",");
							while (stz.hasMoreTokens()) {
								String aSite = stz.nextToken();
								// create another record for this info using
								// the same ssn
								Vector headersV = pd.get_HEADER();
								// The new row is filled column by column by header name so it
								// lines up with the existing rows.
								Vector aRow = new Vector();
								for (int i = 0; i < headersV.size(); i++) {
									if (((String) headersV.get(i)).equals("site")) {
										aRow.add(aSite);
									} else if (((String) headersV.get(i)).equals("pesid")) {
										aRow.add(pd.getString("pesid"));
									} else if (((String) headersV.get(i)).equals("pessn")) {
										aRow.add(pd.getString("pessn"));
									} else if (((String) headersV.get(i)).equals("pedistrict")) {
										aRow.add(pd.getString("pedistrict"));
									} else if (((String) headersV.get(i)).equals("begindate")) {
										aRow.add(pd.getObject("begindate"));
									} else if (((String) headersV.get(i)).equals("enddate")) {
										aRow.add(pd.getObject("enddate"));
									} else if (((String) headersV.get(i)).equals("obj")) {
										aRow.add(pd.getString("obj"));
									} else if (((String) headersV.get(i)).equals("func")) {
										aRow.add(pd.getString("func"));
									} else if (StringUtil.scrub((String) headersV.get(i)).equals("annualminutes")) {
										aRow.add(pd.getString("annualminutes"));
									} else if (((String) headersV.get(i)).equals("siteflag")) {
										// Added rows never carry the home base flag.
										aRow.add("N");
									} else if (((String) headersV.get(i)).equals("schoolyr")) {
										aRow.add(pd.getString("schoolyr"));
									} else if (StringUtil.scrub((String) headersV.get(i)).equals("salarycode1")) {
										aRow.add(pd.getString("salarycode1"));
									} else if (StringUtil.scrub((String) headersV.get(i)).equals("salarycode2")) {
										aRow.add(pd.getString("salarycode2"));
									} else if (StringUtil.scrub((String) headersV.get(i)).equals("salarycode3")) {
										aRow.add(pd.getString("salarycode3"));
									} else if (StringUtil.scrub((String) headersV.get(i)).equals("salarycode4")) {
										aRow.add(pd.getString("salarycode4"));
									} else if (StringUtil.scrub((String) headersV.get(i)).equals("salarycode5")) {
										aRow.add(pd.getString("salarycode5"));
									} else if (StringUtil.scrub((String) headersV.get(i)).equals("fund1")) {
										aRow.add(pd.getString("fund1"));
									} else if (StringUtil.scrub((String) headersV.get(i)).equals("fund2")) {
										aRow.add(pd.getString("fund2"));
									} else if (StringUtil.scrub((String) headersV.get(i)).equals("fund3")) {
										aRow.add(pd.getString("fund3"));
									} else if (StringUtil.scrub((String) headersV.get(i)).equals("fund4")) {
										aRow.add(pd.getString("fund4"));
									} else if (StringUtil.scrub((String) headersV.get(i)).equals("fund5")) {
										aRow.add(pd.getString("fund5"));
									} else if (aSite.equals(pd.getString("site")) && StringUtil.scrub((String) headersV.get(i)).equals("salary1")) {
										aRow.add(pd.getString("salary1"));
									} else if (aSite.equals(pd.getString("site")) && StringUtil.scrub((String) headersV.get(i)).equals("salary2")) {
										aRow.add(pd.getString("salary2"));
									} else if (aSite.equals(pd.getString("site")) && StringUtil.scrub((String) headersV.get(i)).equals("salary3")) {
										aRow.add(pd.getString("salary3"));
									} else if (aSite.equals(pd.getString("site")) && StringUtil.scrub((String) headersV.get(i)).equals("salary4")) {
										aRow.add(pd.getString("salary4"));
									} else if (aSite.equals(pd.getString("site")) && StringUtil.scrub((String) headersV.get(i)).equals("salary5")) {
										aRow.add(pd.getString("salary5"));
									} else if (((String) headersV.get(i)).equals("peemployeestatuscode")) {
										aRow.add(pd.getString("peemployeestatuscode"));
									} else if (((String) headersV.get(i)).equals("pejobclass")) {
										aRow.add(pd.getString("pejobclass"));
									} else if (((String) headersV.get(i)).equals("pevacantid")) {
										aRow.add(pd.getString("pevacantid"));
									} else {
										// Any column not named above, recnum included, is left
										// empty in the added row.
										aRow.add("");
									}
								}
								if (debug)
									System.out.println("<ADD> " + aRow);
								// Inserting after the current row and stepping onto it keeps the
								// next added row in order and lets the outer loop continue past
								// them.
								pd.addRow(pd.getCurrentRow() + 1, aRow);
								pd.next();

							}
						}

						System.out.println("Checking:" + pd.getString("pessn"));
						// Both helpers leave the cursor on the employee's last row, so the outer
						// next() moves on to the next employee.
						delDuplicateContract(pd, currentEmp);
						fixTimeMoney(pd, currentEmp, pd.getString("pessn"));

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				JOptionPane.showMessageDialog(this, "An error occurred while adjusting the SIS sites, the PEP 200 (Site Position) Records were not created!", "Error",
						JOptionPane.ERROR_MESSAGE);
				// Any failure abandons the whole adjustment; createTableVector treats the null as
				// no rows.
				return null;
			}
		}

		return pd;

	}

	/**
	 * Keeps one row per staff id, year, site, obj and func within one employee's block. The block
	 * is walked backwards from its last row; for a repeated key a row whose salary1 is blank or 0
	 * is removed first, and when neither has a zero salary1 the lower-positioned row goes. The
	 * cursor ends on the block's last row; exceptions are printed and leave the data as it stands.
	 */
	private void delDuplicateContract(PamsData pd, String staffnum) {
		try {
			if (debug)
				System.out.println("********************");
			// start at the record
			// find the last one
			// then go backwards to find dups
			boolean last1 = false;
			// Moves forward to the first row of the next employee; if no row follows, last1
			// records that the cursor did not step past the block.
			while (pd.getString("pesid").equals(staffnum)) {
				if (!pd.next()) {
					// no next
					last1 = true;
					break;
				}
			}
			if (!last1)
				pd.previous();
			HashMap contracts = new HashMap();
			int beginIdx = pd.getCurrentRow();
			if (beginIdx != 0) {
				while (staffnum.equals(pd.getString("pesid"))) {
					String pesid = StringUtil.scrub(pd.getString("pesid"));
					String year = StringUtil.scrub(pd.getString("schoolyr"));
					String site = StringUtil.scrub(pd.getString("site"));
					String obj = StringUtil.scrub(pd.getString("obj"));
					String func = StringUtil.scrub(pd.getString("func"));
					// A key looks like "<pesid>-<schoolyr>-<site>-<obj>-<func>"; the map first
					// stores the row index of the occurrence met first going backwards, that is,
					// the highest-positioned row.
					String key = pesid + "-" + year + "-" + site + "-" + obj + "-" + func;
					if (debug)
						System.out.println("<KEY> " + key);
					if (contracts.get(key) != null) {
						// a duplicate
						if (debug)
							System.out.println("Duplicate");
						// check to see if it matches any other record -
						// need this incase there is 1st 2nd and 3rd record
						int lastRecord = ((Integer) contracts.get(key)).intValue();
						int stopPoint = pd.getCurrentRow();
						boolean deleted = false;
						int myRecnum = ((Integer) pd.getObject("recnum")).intValue();
						String salary1 = StringUtil.scrub(pd.getString("salary1"));
						// A duplicate whose own salary1 is blank or 0 is dropped outright.
						if (salary1.equals("") || salary1.equals("0")) {
							if (debug)
								System.out.println("<REMOVE1>" + staffnum + ":" + pd.getCurrentRow());
							pd.get_ROWS().remove(pd.getCurrentRow());
							deleted = true;
						} else {

							// first check previous record if the new
							// getting deleted != last
							pd.setRow(lastRecord);
							if (debug)
								System.out.println("Check previous record:" + (Integer) pd.getObject("recnum") + ":" + myRecnum);
							// Otherwise the row stored for the key is inspected: if it is a
							// different record and its salary1 is blank or 0, that row is removed
							// instead and the map is pointed at the row before it.
							if (((Integer) pd.getObject("recnum")).intValue() != myRecnum) {
								// check if salary == 0
								String salary2 = StringUtil.scrub(pd.getString("salary1"));
								if (salary2.equals("") || salary2.equals("0")) {
									if (debug)
										System.out.println("<REMOVE2>" + staffnum + ":" + pd.getCurrentRow());
									pd.get_ROWS().remove(pd.getCurrentRow());
									pd.previous();
									if (debug)
										System.out.println("<Adding2>" + pd.getString("pesid") + ":" + pd.getCurrentRow() + ":"
												+ ((Integer) pd.getObject("recnum")).intValue());
									contracts.put(key, new Integer(pd.getCurrentRow()));
									deleted = true;
								} else {
									if (debug)
										System.out.println("Salary2 not 0");
									pd.setRow(stopPoint);
								}
							} else {
								if (debug)
									System.out.println("Same Recnum");
								// go back
								pd.setRow(stopPoint);
							}
						}

						// When neither row has a zero salary1, the current, lower-positioned row
						// is removed.
						if (!deleted) {
							if (debug)
								System.out.println("<REMOVE3>" + staffnum + ":" + pd.getCurrentRow());
							pd.get_ROWS().remove(pd.getCurrentRow());
							pd.previous();
						}
					} else {
						if (debug)
							System.out.println("<Adding>" + staffnum + ":" + pd.getCurrentRow());
						contracts.put(key, new Integer(pd.getCurrentRow()));
					}
					// previous() failing means the start of data was reached.
					if (!pd.previous()) {
						// at start
						break;
					} else {
						if (debug)
							System.out.println("+++" + pd.getCurrentRow());
					}
				}
				// Row positions changed with the removals, so the block's last row is found again
				// by walking forward from where the backward walk stopped.
				if (pd.next()) {
					if (staffnum.equals(pd.getString("pesid"))) {
						// still the same one
						beginIdx = pd.getCurrentRow();
						while (true) {
							if (staffnum.equals(pd.getString("pesid"))) {
								beginIdx = pd.getCurrentRow();
								// success
							} else {
								// done here
								break;
							}
							if (!pd.next()) {
								break;
							}
						}
					}
				} else {
					// can't go next so this is the first
					beginIdx = pd.getCurrentRow();
				}
			}
			// Leaves the cursor on the employee's last row for adjustSISSchool's loop.
			pd.setRow(beginIdx);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (debug)
			System.out.println("********************");
	}

	/**
	 * Reads the employee's pestaff row for the year, computes total minutes as contract days times
	 * minutes, sums each row's salaries into up to five fund/type buckets, and then, when the
	 * employee has more than one row, rewrites every row with an even share of minutes and bucket
	 * salaries. Leftover minutes go to the last row, and the salary remainder to the first
	 * object-112 row or else the last row. The cursor ends on the block's last row.
	 */
	private void fixTimeMoney(PamsData pd, String staffnum, String ssn) {
		try {
			// spread the contract minutes and salaries evenly over the
			// records of this employee
			if (debug)
				System.out.println("Fixing " + ssn + "-" + staffnum + " rec: " + pd.getCurrentRow());
			// go to the end
			boolean last1 = false;
			while (pd.getString("pesid").equals(staffnum)) {
				if (!pd.next()) {
					// no next
					last1 = true;
					break;
				}
			}
			if (!last1)
				pd.previous();

			boolean isPartTime = false;
			// The subquery compares with =, so at most one personalinfo row may match the SSN and
			// district.
			String sql = "select * from pestaff " + "where schoolyr='" + schoolYr + "' "
					+ "and personalrec = (select personalinfo.recnum from personalinfo where pessn ='" + ssn + "' " + "and pedistrict='" + currentDistrict + "')";
			if (debug)
				System.out.println("<SQL> " + sql);
			ResultSet rs = dlink.executeQuery(sql, false);
			// Only the first pestaff row is used; with none, the rows stay untouched.
			if (rs.first()) {
				String days = StringUtil.scrub(rs.getString("contractday"));
				String minutes = StringUtil.scrub(rs.getString("minute"));
				if (debug)
					System.out.println("1-days=*" + days + "* minutes=*" + minutes + "* " + sql);
				// A five-character day count gets a decimal point after three digits, so "18000"
				// becomes "180.00", that is 180 days.
				if (days != null) {
					if (days.length() == 5)
						days = days.substring(0, 3) + "." + days.substring(3);
				}
				if (debug)
					System.out.println("2-days=*" + days + "* minutes=*" + minutes + "*");
				// Blank contract days leave the rows unchanged.
				if (days.equals("")) {
					return;
				} else {
					double realDay = Double.parseDouble(days);
					double realMin = Double.parseDouble(minutes);
					// For example 180 days at 360 minutes gives 64800 total minutes.
					Double totalMin = new Double(realDay * realMin);

					isPartTime = StringUtil.scrub(rs.getString("emptype")).equals("P");

					// totalsalary must parse as a number; a blank or text value throws and ends
					// the method through the catch below.
					Double totalSalary = new Double(Double.parseDouble(rs.getString("totalsalary")));
					
					if (debug)
                        System.out.println("<PEP100 Sal> " + totalSalary);

					int currentLoc = pd.getCurrentRow();
					// A current row index of 0 is counted as one record and the summing loop is
					// skipped.
					int numRecs = currentLoc == 0 ? 1 : 0;
					Double sal1 = new Double(0);
					String sal1FundCode = "";
					String sal1TypeCode = "";
					Double sal2 = new Double(0);
					String sal2FundCode = "";
					String sal2TypeCode = "";
					Double sal3 = new Double(0);
					String sal3FundCode = "";
					String sal3TypeCode = "";
					Double sal4 = new Double(0);
					String sal4FundCode = "";
					String sal4TypeCode = "";
					Double sal5 = new Double(0);
					String sal5FundCode = "";
					String sal5TypeCode = "";
					// Walks backwards from the block's last row, counting rows and adding their
					// salaries until the staff id changes or data begins.
					if (currentLoc != 0) {
						// if there is more than one record
						// get the money
						while (true) {
							if (staffnum.equals(pd.getString("pesid"))) {
								numRecs++;
								// Bucket k takes its fund and type from the first row met whose
								// fund slot k is filled; once set, a bucket keeps them.
								String currentFund1 = StringUtil.scrub(pd.getString("fund1"));
								String currentFund2 = StringUtil.scrub(pd.getString("fund2"));
								String currentFund3 = StringUtil.scrub(pd.getString("fund3"));
								String currentFund4 = StringUtil.scrub(pd.getString("fund4"));
								String currentFund5 = StringUtil.scrub(pd.getString("fund5"));

								String currentType1 = StringUtil.scrub(pd.getString("salarycode1"));
								String currentType2 = StringUtil.scrub(pd.getString("salarycode2"));
								String currentType3 = StringUtil.scrub(pd.getString("salarycode3"));
								String currentType4 = StringUtil.scrub(pd.getString("salarycode4"));
								String currentType5 = StringUtil.scrub(pd.getString("salarycode5"));

								System.out.println("<CUR ROW> " + pd.getRow());

								// fix zero codes
								if (sal1FundCode.equals("") && !currentFund1.equals("")) {
									sal1FundCode = currentFund1;
									sal1TypeCode = currentType1;
								}
								if (sal2FundCode.equals("") && !currentFund2.equals("")) {
									sal2FundCode = currentFund2;
									sal2TypeCode = currentType2;
								}
								if (sal3FundCode.equals("") && !currentFund3.equals("")) {
									sal3FundCode = currentFund3;
									sal3TypeCode = currentType3;
								}
								if (sal4FundCode.equals("") && !currentFund4.equals("")) {
									sal4FundCode = currentFund4;
									sal4TypeCode = currentType4;
								}
								if (sal5FundCode.equals("") && !currentFund5.equals("")) {
									sal5FundCode = currentFund5;
									sal5TypeCode = currentType5;
								}

								if (debug)
									System.out.println("<Current> [" + pd.getCurrentRow() + "][" + sal1FundCode + "," + sal1TypeCode + "] [" + sal2FundCode + "," + sal2TypeCode + "] ["
											+ sal3FundCode + "," + sal3TypeCode + "] [" + sal4FundCode + "," + sal4TypeCode + "] [" + sal5FundCode + "," + sal5TypeCode + "]");

								// Each salary slot of the row is added to the first bucket whose
								// fund and type equal that slot's; a blank amount counts as 0, and
								// a slot matching no bucket is not counted.
								if (sal1FundCode.equals(currentFund1) && sal1TypeCode.equals(currentType1)) {
									sal1 = sal1 + Double.parseDouble(StringUtil.scrub(pd.getString("salary1")).equals("") ? "0" : pd.getString("salary1"));
								} else if (sal2FundCode.equals(currentFund1) && sal2TypeCode.equals(currentType1)) {
									sal2 = sal2 + Double.parseDouble(StringUtil.scrub(pd.getString("salary1")).equals("") ? "0" : pd.getString("salary1"));
								} else if (sal3FundCode.equals(currentFund1) && sal3TypeCode.equals(currentType1)) {
									sal3 = sal3 + Double.parseDouble(StringUtil.scrub(pd.getString("salary1")).equals("") ? "0" : pd.getString("salary1"));
								} else if (sal4FundCode.equals(currentFund1) && sal4TypeCode.equals(currentType1)) {
									sal4 = sal4 + Double.parseDouble(StringUtil.scrub(pd.getString("salary1")).equals("") ? "0" : pd.getString("salary1"));
								} else if (sal5FundCode.equals(currentFund1) && sal5TypeCode.equals(currentType1)) {
									sal5 = sal5 + Double.parseDouble(StringUtil.scrub(pd.getString("salary1")).equals("") ? "0" : pd.getString("salary1"));
								}

								if (sal1FundCode.equals(currentFund2) && sal1TypeCode.equals(currentType2)) {
									sal1 = sal1 + Double.parseDouble(StringUtil.scrub(pd.getString("salary2")).equals("") ? "0" : pd.getString("salary2"));
								} else if (sal2FundCode.equals(currentFund2) && sal2TypeCode.equals(currentType2)) {
									sal2 = sal2 + Double.parseDouble(StringUtil.scrub(pd.getString("salary2")).equals("") ? "0" : pd.getString("salary2"));
								} else if (sal3FundCode.equals(currentFund2) && sal3TypeCode.equals(currentType2)) {
									sal3 = sal3 + Double.parseDouble(StringUtil.scrub(pd.getString("salary2")).equals("") ? "0" : pd.getString("salary2"));
								} else if (sal4FundCode.equals(currentFund2) && sal4TypeCode.equals(currentType2)) {
									sal4 = sal4 + Double.parseDouble(StringUtil.scrub(pd.getString("salary2")).equals("") ? "0" : pd.getString("salary2"));
								} else if (sal5FundCode.equals(currentFund2) && sal5TypeCode.equals(currentType2)) {
									sal5 = sal5 + Double.parseDouble(StringUtil.scrub(pd.getString("salary2")).equals("") ? "0" : pd.getString("salary2"));
								}

								if (sal1FundCode.equals(currentFund3) && sal1TypeCode.equals(currentType3)) {
									sal1 = sal1 + Double.parseDouble(StringUtil.scrub(pd.getString("salary3")).equals("") ? "0" : pd.getString("salary3"));
								} else if (sal2FundCode.equals(currentFund3) && sal2TypeCode.equals(currentType3)) {
									sal2 = sal2 + Double.parseDouble(StringUtil.scrub(pd.getString("salary3")).equals("") ? "0" : pd.getString("salary3"));
								} else if (sal3FundCode.equals(currentFund3) && sal3TypeCode.equals(currentType3)) {
									sal3 = sal3 + Double.parseDouble(StringUtil.scrub(pd.getString("salary3")).equals("") ? "0" : pd.getString("salary3"));
								} else if (sal4FundCode.equals(currentFund3) && sal4TypeCode.equals(currentType3)) {
									sal4 = sal4 + Double.parseDouble(StringUtil.scrub(pd.getString("salary3")).equals("") ? "0" : pd.getString("salary3"));
								} else if (sal5FundCode.equals(currentFund3) && sal5TypeCode.equals(currentType3)) {
									sal5 = sal5 + Double.parseDouble(StringUtil.scrub(pd.getString("salary3")).equals("") ? "0" : pd.getString("salary3"));
								}

								if (sal1FundCode.equals(currentFund4) && sal1TypeCode.equals(currentType4)) {
									sal1 = sal1 + Double.parseDouble(StringUtil.scrub(pd.getString("salary4")).equals("") ? "0" : pd.getString("salary4"));
								} else if (sal2FundCode.equals(currentFund4) && sal2TypeCode.equals(currentType4)) {
									sal2 = sal2 + Double.parseDouble(StringUtil.scrub(pd.getString("salary4")).equals("") ? "0" : pd.getString("salary4"));
								} else if (sal3FundCode.equals(currentFund4) && sal3TypeCode.equals(currentType4)) {
									sal3 = sal3 + Double.parseDouble(StringUtil.scrub(pd.getString("salary4")).equals("") ? "0" : pd.getString("salary4"));
								} else if (sal4FundCode.equals(currentFund4) && sal4TypeCode.equals(currentType4)) {
									sal4 = sal4 + Double.parseDouble(StringUtil.scrub(pd.getString("salary4")).equals("") ? "0" : pd.getString("salary4"));
								} else if (sal5FundCode.equals(currentFund4) && sal5TypeCode.equals(currentType4)) {
									sal5 = sal5 + Double.parseDouble(StringUtil.scrub(pd.getString("salary4")).equals("") ? "0" : pd.getString("salary4"));
								}

								if (sal1FundCode.equals(currentFund5) && sal1TypeCode.equals(currentType5)) {
									sal1 = sal1 + Double.parseDouble(StringUtil.scrub(pd.getString("salary5")).equals("") ? "0" : pd.getString("salary5"));
								} else if (sal2FundCode.equals(currentFund5) && sal2TypeCode.equals(currentType5)) {
									sal2 = sal2 + Double.parseDouble(StringUtil.scrub(pd.getString("salary5")).equals("") ? "0" : pd.getString("salary5"));
								} else if (sal3FundCode.equals(currentFund5) && sal3TypeCode.equals(currentType5)) {
									sal3 = sal3 + Double.parseDouble(StringUtil.scrub(pd.getString("salary5")).equals("") ? "0" : pd.getString("salary5"));
								} else if (sal4FundCode.equals(currentFund5) && sal4TypeCode.equals(currentType5)) {
									sal4 = sal4 + Double.parseDouble(StringUtil.scrub(pd.getString("salary5")).equals("") ? "0" : pd.getString("salary5"));
								} else if (sal5FundCode.equals(currentFund5) && sal5TypeCode.equals(currentType5)) {
									sal5 = sal5 + Double.parseDouble(StringUtil.scrub(pd.getString("salary5")).equals("") ? "0" : pd.getString("salary5"));
								}

								if (debug) {
									System.out.println("<Fund type> row=" + pd.getCurrentRow() + " Fund=" + sal1FundCode + "," + sal2FundCode + "," + sal3FundCode + "," + sal4FundCode + ","
											+ sal5FundCode);
									System.out.println("<ADDING UP> row=" + pd.getCurrentRow() + " salary=" + sal1 + "," + sal2 + "," + sal3 + "," + sal4 + "," + sal5);
								}
							} else {
								// another employee reached
								break;
							}
							if (!pd.previous()) {
								break;
							}

						}
					}
					// come back here to fix
					if (!staffnum.equals(pd.getString("pesid"))) {
						// The backward walk stops on the row before the block, so stepping forward
						// puts the cursor on the block's first row for the rewrite.
						pd.next();
					}
					// A single row is left exactly as read.
					if (numRecs == 1) {
						if (debug)
							System.out.println("Only one record!");
					} else {

						// Integer division spreads the minutes: 64801 minutes over 4 rows gives
						// 16200 each and remainder 1, which the last row receives as 16201.
						int tempVal = totalMin.intValue() / numRecs;
						int remainder = totalMin.intValue() - (tempVal * numRecs);

						// Bucket totals are truncated to int and split evenly; bucket 1 at 45001
						// over 3 rows gives 15000 each.
						int tempSal1 = sal1.intValue() / numRecs;
						int tempSal2 = sal2.intValue() / numRecs;
						int tempSal3 = sal3.intValue() / numRecs;
						int tempSal4 = sal4.intValue() / numRecs;
						int tempSal5 = sal5.intValue() / numRecs;
						// The salary remainder is measured against the pestaff total, not the
						// bucket sums: with totalsalary 45001 and shares of 15000 across 3 rows,
						// salRem is 1.
						int salRem = totalSalary.intValue() - (((tempSal1 + tempSal2 + tempSal3 + tempSal4 + tempSal5) * numRecs));

						if (debug && !(numRecs == 1 && isPartTime)) {
							System.out.println("<TotalMin> " + StringUtil.scrub(pd.getString("pessn")) + "-" + staffnum + " " + totalMin + " numRecs=" + numRecs + " tempVal=" + tempVal
									+ " remainder=" + remainder + " totSal=" + totalSalary + " tempSal1=" + tempSal1 + " tempSal=" + (tempSal1 + tempSal2 + tempSal3 + tempSal4 + tempSal5)
									* numRecs + " salRem=" + salRem);
						}
						// write the spread minutes, salaries and fund codes back
						if (!(numRecs == 1 && isPartTime)) {
							boolean addedR = false;
							// Rewrites numRecs rows forward from the block's first row, so the
							// block must still be contiguous.
							for (int i = 0; i < numRecs; i++) {
								if (debug)
									System.out.println("<ADJUST> i=" + i + " row=" + pd.getCurrentRow());
								String obj = pd.getString("obj");
								int minCol = pd.getColumnIndex("annualminutes");

								int sal1_idx = pd.getColumnIndex("salary1");
								int sal1FundCode_idx = pd.getColumnIndex("fund1");
								int sal1TypeCode_idx = pd.getColumnIndex("salarycode1");

								int sal2_idx = pd.getColumnIndex("salary2");
								int sal2FundCode_idx = pd.getColumnIndex("fund2");
								int sal2TypeCode_idx = pd.getColumnIndex("salarycode2");

								int sal3_idx = pd.getColumnIndex("salary3");
								int sal3FundCode_idx = pd.getColumnIndex("fund3");
								int sal3TypeCode_idx = pd.getColumnIndex("salarycode3");

								int sal4_idx = pd.getColumnIndex("salary4");
								int sal4FundCode_idx = pd.getColumnIndex("fund4");
								int sal4TypeCode_idx = pd.getColumnIndex("salarycode4");

								int sal5_idx = pd.getColumnIndex("salary5");
								int sal5FundCode_idx = pd.getColumnIndex("fund5");
								int sal5TypeCode_idx = pd.getColumnIndex("salarycode5");

								// The last row takes the minute remainder, and the salary
								// remainder too unless an object-112 row already took it.
								if (i == numRecs - 1) {
									pd.getRow(pd.getCurrentRow()).set(minCol, (tempVal + remainder) + "");
									if (!addedR) {
										pd.getRow(pd.getCurrentRow()).set(sal1_idx, (tempSal1 + salRem) + "");
									} else {
										pd.getRow(pd.getCurrentRow()).set(sal1_idx, tempSal1 + "");
									}
								} else {

									pd.getRow(pd.getCurrentRow()).set(minCol, tempVal + "");
									// The first object-112 row before the last takes the salary
									// remainder in its salary1.
									if (obj.equals("112") && !addedR) {
										pd.getRow(pd.getCurrentRow()).set(sal1_idx, (tempSal1 + salRem) + "");
										addedR = true;
									} else {
										pd.getRow(pd.getCurrentRow()).set(sal1_idx, tempSal1 + "");
									}
								}
								// A row's fund code in slot 1 is replaced by the bucket's whenever
								// the two differ, including when the bucket code is empty; the
								// salary type is filled only when the row's is blank. Slots 2 to 5
								// repeat this below.
								if ((StringUtil.scrub(pd.getString("fund1")).equals("") && !sal1FundCode.equals("")) || (!StringUtil.scrub(pd.getString("fund1")).equals(sal1FundCode)))
									pd.getRow(pd.getCurrentRow()).set(sal1FundCode_idx, sal1FundCode);
								if (StringUtil.scrub(pd.getString("salarycode1")).equals("") && !sal1TypeCode.equals(""))
									pd.getRow(pd.getCurrentRow()).set(sal1TypeCode_idx, sal1TypeCode);
								
								// Slots 2 to 5 get only their even share; the remainder goes to
								// slot 1 alone.
								pd.getRow(pd.getCurrentRow()).set(sal2_idx, tempSal2 + "");
								if ((StringUtil.scrub(pd.getString("fund2")).equals("") && !sal2FundCode.equals(""))|| (!StringUtil.scrub(pd.getString("fund2")).equals(sal2FundCode)))
									pd.getRow(pd.getCurrentRow()).set(sal2FundCode_idx, sal2FundCode);
								if (StringUtil.scrub(pd.getString("salarycode2")).equals("") && !sal2TypeCode.equals(""))
									pd.getRow(pd.getCurrentRow()).set(sal2TypeCode_idx, sal2TypeCode);
								
								pd.getRow(pd.getCurrentRow()).set(sal3_idx, tempSal3 + "");
								if ((StringUtil.scrub(pd.getString("fund3")).equals("") && !sal3FundCode.equals("")) || (!StringUtil.scrub(pd.getString("fund3")).equals(sal3FundCode)))
									pd.getRow(pd.getCurrentRow()).set(sal3FundCode_idx, sal3FundCode);
								if (StringUtil.scrub(pd.getString("salarycode3")).equals("") && !sal3TypeCode.equals(""))
									pd.getRow(pd.getCurrentRow()).set(sal3TypeCode_idx, sal3TypeCode);
								
								pd.getRow(pd.getCurrentRow()).set(sal4_idx, tempSal4 + "");
								if ((StringUtil.scrub(pd.getString("fund4")).equals("") && !sal4FundCode.equals("")) || (!StringUtil.scrub(pd.getString("fund4")).equals(sal4FundCode)))
									pd.getRow(pd.getCurrentRow()).set(sal4FundCode_idx, sal4FundCode);
								if (StringUtil.scrub(pd.getString("salarycode4")).equals("") && !sal4TypeCode.equals(""))
									pd.getRow(pd.getCurrentRow()).set(sal4TypeCode_idx, sal4TypeCode);
								
								pd.getRow(pd.getCurrentRow()).set(sal5_idx, tempSal5 + "");
								if ((StringUtil.scrub(pd.getString("fund5")).equals("") && !sal5FundCode.equals(""))|| (!StringUtil.scrub(pd.getString("fund5")).equals(sal5FundCode)))
									pd.getRow(pd.getCurrentRow()).set(sal5FundCode_idx, sal5FundCode);
								if (StringUtil.scrub(pd.getString("salarycode5")).equals("") && !sal5TypeCode.equals(""))
									pd.getRow(pd.getCurrentRow()).set(sal5TypeCode_idx, sal5TypeCode);
								
								// Advances to the next row of the block.
								pd.next();
							}
						}
						// Returns to the row the method started on and walks forward to the
						// block's last row, matching delDuplicateContract's final position.
						pd.setRow(currentLoc);
						boolean last = false;
						while (pd.getString("pesid").equals(staffnum)) {
							if (!pd.next()) {
								// no next
								last = true;
								break;
							}
						}
						if (!last)
							pd.previous();
					}
				}
			}
		} catch (Exception e) {
			// Errors are printed with their stack and otherwise ignored; rows rewritten before the
			// failure keep their new values.
			System.out.println("<ERROR> " + staffnum + " " + e.getMessage());
			StackTraceElement[] ste = e.getStackTrace();
			for (int i = 0; i < ste.length; i++) {
				System.out.println(ste[i]);
			}
		}
		if (debug) {
			try {
				System.out.println("Done " + staffnum + " " + pd.getCurrentRow());
			} catch (Exception e) {
			}
			System.out.println("------------");
		}
	}

	/**
	 * Removes a site from a comma list: first every ",site", then any remaining occurrence, then a
	 * leading comma. "123045,123050" minus 123050 gives "123045"; minus 123045 it gives ",123050"
	 * after the two replaces and "123050" after the trim.
	 */
	private String removeString(String toRemove, String removeFrom) {
		String temp = removeFrom;
		// replaceAll takes a regular expression; site codes made of digits match literally.
		temp = temp.replaceAll("," + toRemove, "");
		temp = temp.replaceAll(toRemove, "");
		if (temp.startsWith(",")) {
			if (temp.length() > 1) {
				temp = temp.substring(1);
			} else {
				temp = "";
			}

		}
		if (debug)
			System.out.println("<REMOVE SITE> " + toRemove + " from " + removeFrom + " new: " + temp);
		return temp;
	}

	/**
	 * Builds a map from staff number to a comma list of sites for the as-of date. The first branch
	 * takes master-schedule sections whose vocational school and district differ from the
	 * section's, joined to students enrolled on the as-of date, using the student's SIS site when
	 * set and the vocational site otherwise. The optional branch adds master-schedule sites
	 * without a site-position row, and the last branch every pesitpos site active on the as-of
	 * date; UNION drops repeated pairs.
	 */
	private HashMap getSISSites() {
		HashMap hm = new HashMap();
		String sql = "select restaffnum,case when (stsisschool is null or btrim(stsisschool)='') then btrim(revocdistrict)||btrim(revocschool) else stdistrict||stsisschool end as site from "
				+ (useOCT1 ? "resourceoct," : "resource,")
				+ " stu0001,schedprd "
				+ " where reyear='"
				+ pePersonnelFunctions.formatSchoolYear(schoolYr)
				+ "' and styear=reyear and scyear=reyear and stsidno=scsidno and stschool=scschool and scschool=reschool and revocschool != reschool and revocdistrict != redistrict "
				+ " and scsec=resection and  "
				+ "((stedate is null or stedate <= '"
				+ asOfDate
				+ "') and (stldate is null or (stldate > '"
				+ asOfDate
				+ "'))) and redistrict='"
				+ currentDistrict
				+ "' and scdistrict=redistrict and stdistrict=scdistrict "
				+ " group by restaffnum,site ";
		if (buildGEN) {
			sql += " UNION  select restaffnum,btrim(revocdistrict)||btrim(revocschool) as site from  "
					+ (useOCT1 ? "resourceoct " : "resource ")
					+ " where reyear='"
					+ pePersonnelFunctions.formatSchoolYear(schoolYr)
					+ "' and redistrict='"
					+ currentDistrict
					+ "'"
					+ " and redistrict||reschool not in (select site from pesitpos where (obj !='123' or obj !='124' ) "
					+ "and func !='0000' and schoolyr='"
					+ schoolYr
					+ "' and ref in (select personalinfo.recnum from personalinfo where pedistrict=redistrict and pesid=restaffnum)) "
					+ " and (recourse in (select cocorlocal from courses where cocorcode !='999999' and (btrim(cogdfrom::text)=regrade or cogdfrom=700)))";
		}

		// catch all those who may be over-riding with alt site
		// enrolement needs to be included.
		sql += " UNION  select pesid as restaffnum,case when(altsite is null or btrim(altsite)='')then site else altsite end as site from personalinfo,pesitpos where ref = personalinfo.recnum and schoolyr='"
				+ schoolYr + "'" + " and pedistrict = '" + currentDistrict + "' and (begindate <= '" + asOfDate + "' and enddate > '" + asOfDate + "' )" + "order by restaffnum,site;";

		// Each row extends its staff member's list, so rows (S1, 123045) then (S1, 123050) give
		// "123045,123050". A row that fails is printed and skipped; a failing query leaves the map
		// empty.
		try {
			System.out.println("<SISSites> " + sql);
			ResultSet rs = dlink.executeQuery(sql, false);
			if (rs.first()) {
				rs.beforeFirst();
				while (rs.next()) {
					try {
						String site = (String) hm.get(StringUtil.scrub(rs.getString("restaffnum")));
						if (site == null || site.equals("null") || site.equals("")) {
							hm.put(StringUtil.scrub(rs.getString("restaffnum")), StringUtil.scrub(rs.getString("site")));
						} else {
							hm.put(StringUtil.scrub(rs.getString("restaffnum")), site + "," + StringUtil.scrub(rs.getString("site")));
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (debug) {
			System.out.println("Finished getSISSites");
		}
		return hm;
	}

	/**
	 * Same map shape as getSISSites but for the whole year without an as-of filter:
	 * master-schedule sites of district staff found in personalinfo, plus every pesitpos site for
	 * the year.
	 */
	private HashMap getAllMSSites() {
		HashMap hm = new HashMap();
		String sql = "select restaffnum, case when((altsite is null or btrim(altsite)='') and site = btrim(revocdistrict)||btrim(revocschool)) then altsite else (btrim(revocdistrict)||btrim(revocschool)) end as site  from resource,personalinfo "
				+ "  where reyear='"
				+ pePersonnelFunctions.formatSchoolYear(schoolYr)
				+ "' "
				+ " and redistrict='"
				+ currentDistrict
				+ "' "
				+ " and pedistrict=redistrict and restaffnum=pesid  "
				+ " group by restaffnum,site "
				+ " UNION "
				+ " select pesid as restaffnum,case when(altsite is null or btrim(altsite)='')then site else altsite end as site from personalinfo,pesitpos where ref = personalinfo.recnum and schoolyr='"
				+ schoolYr + "'" + " and pedistrict = '" + currentDistrict + "' order by restaffnum,site;";

		try {
			System.out.println("<SISSites> " + sql);
			ResultSet rs = dlink.executeQuery(sql, false);

			if (rs.first()) {
				rs.beforeFirst();
				while (rs.next()) {
					try {
						String site = (String) hm.get(StringUtil.scrub(rs.getString("restaffnum")));
						if (site == null || site.equals("null") || site.equals("")) {
							hm.put(StringUtil.scrub(rs.getString("restaffnum")), StringUtil.scrub(rs.getString("site")));
						} else {
							hm.put(StringUtil.scrub(rs.getString("restaffnum")), site + "," + StringUtil.scrub(rs.getString("site")));
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (debug) {
			System.out.println("Finished getSISSites");
		}
		return hm;
	}

	/**
	 * This will return the correct function for a vacant position
	 * 
	 * @param year
	 * @param id
	 * @return function for vacant
	 */

	private String get_vacantFunction(String year, String id) {
		// Takes the first regrade for the staff id and year; an empty or missing grade defaults to
		// "09". Grade -1 gives 1530, 0 gives 1105, up to 8 gives 1110 (so -2 does too) and
		// anything higher 1130. A grade that is not an integer throws NumberFormatException, which
		// createTableVector's catch turns into a partial table.
		String function = "";
		String sql = "select regrade from ";
		sql += useOCT1 ? "resourceoct" : "resource";
		sql += " where reyear ='" + pePersonnelFunctions.formatSchoolYear(year) + "' and redistrict = '" + currentDistrict + "' " + "and restaffnum ='" + id + "' limit 1";
		try {

			// A SQL error only prints, so the default grade applies.
			ResultSet rs = dlink.executeQuery(sql, true);
			if (rs.first()) {
				String value = String.valueOf(rs.getString("regrade")).trim();
				if (value.equals("null")) {
					value = "";
				}
				function = value;
			}
			rs.close();

		} catch (SQLException sqle) {
			System.out.println("error at get_vacantFunction" + sqle);
		}

		if (function.equals("")) { // RETURNS DEFAULT: 1130
			// in case function is blank
			function = "09";
		}

		if (Integer.parseInt(function) == -1) { // RETURNS 1530 FOR PRE-K
			return "1530";
		} else if (Integer.parseInt(function) == 0) { // RETURNS 1105 FOR
			// KINDERGARTEN
			return "1105";
		} else if (Integer.parseInt(function) <= 8) { // RETURNS 1110 FOR
			// ELEMENTARY
			return "1110";
		} else if (Integer.parseInt(function) <= 12) { // RETURNS 1130 FOR
			// MIDDLE SCHOOL
			return "1130";
		} else { // RETURNS 1130 AS DEFAULT FOR HIGHER THAN 12
			return "1130";
		}
	}

	/**
	 * Creates Table of Data
	 */
	private void createTable() {
		// The model is built directly on dataV and headerV; the sorter wraps it and listens on the
		// table header.
		TableSorter sorter = new TableSorter(new DefaultTableModel(dataV, headerV));
		PEP200Table = new JTable(sorter);
		PEP200Table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		sorter.addMouseListenerToHeaderInTable(PEP200Table);
		new ExcelAdapter(PEP200Table);
		setColumnWidths();
	}

	/**
	 * Sets individual column widths of main table
	 */
	private void setColumnWidths() {
		// One renderer per column carries that column's tooltip and alternates GoldC and white
		// backgrounds, starting with GoldC at column 0.
		DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[PEP200Table.getColumnCount()];

		TableColumn column = null;
		for (int i = 0; i < PEP200Table.getColumnCount(); i++) {
			renderer[i] = new DefaultTableCellRenderer();
			renderer[i].setToolTipText(tooltips[i]);
			if ((i % 2) == 0) {
				renderer[i].setBackground(GoldC);
			} else {
				renderer[i].setBackground(Color.white);
			}

			// Widths are chosen by header text, so renaming an entry in headers must be mirrored
			// here or the column keeps the default width.
			column = PEP200Table.getColumnModel().getColumn(i);
			column.setCellRenderer(renderer[i]);
			// set the preferred column widths by header

			if (column.getHeaderValue().equals("Obj") || column.getHeaderValue().equals("Func")) {
				column.setPreferredWidth(40);
			} else if (column.getHeaderValue().equals("Sys Ind") || column.getHeaderValue().equals("Site Cd") || column.getHeaderValue().equals("Site Fg")) {
				column.setPreferredWidth(50);
			} else if (column.getHeaderValue().equals("Sponsor")) {
				column.setPreferredWidth(55);
			} else if (column.getHeaderValue().equals("Trans Cd") || column.getHeaderValue().equals("Sal Amt 1") || column.getHeaderValue().equals("Sal Amt 2")
					|| column.getHeaderValue().equals("Sal Amt 3") || column.getHeaderValue().equals("Sal Amt 4") || column.getHeaderValue().equals("Sal Amt 5")
					|| column.getHeaderValue().equals("Sal Typ 1") || column.getHeaderValue().equals("Sal Typ 2") || column.getHeaderValue().equals("Sal Typ 3")
					|| column.getHeaderValue().equals("Sal Typ 4") || column.getHeaderValue().equals("Sal Typ 5")) {
				column.setPreferredWidth(60);
			} else if (column.getHeaderValue().equals("Annl Mins") || column.getHeaderValue().equals("Fund Cd 1") || column.getHeaderValue().equals("Fund Cd 2")
					|| column.getHeaderValue().equals("Fund Cd 3") || column.getHeaderValue().equals("Fund Cd 4") || column.getHeaderValue().equals("Fund Cd 5")) {
				column.setPreferredWidth(70);
			} else if (column.getHeaderValue().equals("SSN") || column.getHeaderValue().equals("Employ Begin") || column.getHeaderValue().equals("Employ End")) {
				column.setPreferredWidth(80);
			} else if (column.getHeaderValue().equals("Begin Sch Session")) {
				column.setPreferredWidth(110);
			}
		}
	}

	/**
	 * Controller method for creating PEP 200 (Site Position) File and Table
	 */
	private void createRec200() {
		// dataV is rebuilt first; an empty result only shows a message and no table dialog opens.
		createTableVector();
		if (dataV.size() == 0) {
			JOptionPane.showMessageDialog(null, "The PEP 200 (Site Position) Table is empty! Please run the Audit PEP 200 program, correct any errors and try again.", "Empty Table",
					JOptionPane.INFORMATION_MESSAGE);
		} else {
			displayTable();
			JOptionPane.showMessageDialog(null,
					"Please click the \"OK\" button and review the table, then press \"Start\" to create the PEP 200 (Site Position) file!", "Instructions", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Displays Main Table of Data
	 */
	private void displayTable() {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		// A new dialog is made on every call.
		PEP200Dialog = new JDialog(this, "PEP 200 Records", false);
		PEP200Dialog.setBounds(0, 0, screenSize.width, screenSize.height - 30);
		PEP200Dialog.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		createTable();

		JPanel pnl = new JPanel(new BorderLayout());
		pnl.add(new JScrollPane(PEP200Table), BorderLayout.CENTER);

		JPanel buttonPnl = new JPanel();
		buttonPnl.setBackground(GoldC);
		JButton auditBtn = new JButton("Audit PEP 200");
		auditBtn.setFocusPainted(false);
		auditBtn.setBackground(lightGreenColor);
		auditBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Opens a separate auditor on the current selection; it does not change
				// errorFound.
				auditor = new PEP200Auditor(master, currentDistrict, currentSchool, schoolYr, asOfDate, beginOrEnd);
			}
		});
		auditBtn.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				auditBtn.setBackground(blueColor);
			}

			public void mouseExited(MouseEvent e) {
				auditBtn.setBackground(lightGreenColor);
			}
		});
		buttonPnl.add(auditBtn);

		JButton startButton = new JButton("  Start  ");
		startButton.setFocusPainted(false);
		startButton.setBackground(lightGreenColor);
		startButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The button stays disabled for the rest of this dialog's life; LongTask runs the
				// write on a SwingWorker while the timer copies its progress into the bar each
				// second.
				startButton.setEnabled(false);
				startButton.setText("Working");
				ProgBar.task.go();
				ProgBar.timer.start();
			}
		});
		startButton.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				startButton.setBackground(blueColor);
			}

			public void mouseExited(MouseEvent e) {
				startButton.setBackground(lightGreenColor);
			}
		});
		buttonPnl.add(startButton);

		// Created with the table just built, so its task length is that table's row count.
		ProgBar = new ProgressBar(PEP200Table);
		buttonPnl.add(ProgBar.Bar);

		JButton closeButton = new JButton("Close");
		closeButton.setFocusPainted(false);
		closeButton.setBackground(lightGreenColor);
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				PEP200Dialog.dispose();
			}
		});
		closeButton.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				closeButton.setBackground(blueColor);
			}

			public void mouseExited(MouseEvent e) {
				closeButton.setBackground(lightGreenColor);
			}
		});
		buttonPnl.add(closeButton);

		pnl.add(buttonPnl, BorderLayout.SOUTH);

		PEP200Dialog.getContentPane().add(pnl);
		PEP200Dialog.setVisible(true);

		// This will create the vectors
		errorFound = false;
		// Audits every row once the dialog is visible; its errorDuringCreate result is what
		// writePEP200 later asks about.
		auditor = new PEP200Auditor(master, currentDistrict, currentSchool, schoolYr, asOfDate, "ALL", beginOrEnd);

		if (auditor.errorDuringCreate) {
			JOptionPane
					.showMessageDialog(
							this,
							"Errors were found in your PEP data.\n The PEP 200 File will be incomplete due to the \nerror(s) encountered.  Please run the audit and \n correct the errors before proceeding.",
							"Error", JOptionPane.ERROR_MESSAGE);
			errorFound = true;
		}

	}

	/**
	 * Deletes current PEP 200 record and updates all fields
	 */
	private void deletePEP200Record() {
		// Only a loaded record, identified by RecnumT, can be deleted, and only after
		// confirmation.
		if (!RecnumT.getText().toString().trim().equals("")) {
			int response = JOptionPane.showConfirmDialog(this, "Are you sure that you want to delete the current PEP 200 (Site Position) Record?", "Deletion Confirmation", JOptionPane.YES_NO_OPTION);
			if (response == JOptionPane.YES_OPTION) { // if yes to Deletion
				checkCOConnection();
				if (coStmt != null) {
					String SQL = "delete from pesitpos where recnum = '" + RecnumT.getText().trim() + "'";
					System.out.println("Deleting current PEP 200 (Site Position) Record, in deletePEP200Record() in PEP200, SQL Query: " + SQL);
					try {
						coStmt.execute(SQL);
						JOptionPane.showMessageDialog(this, "The current PEP 200 (Site Position) Record has been deleted!", "Successful Record Deletion", JOptionPane.INFORMATION_MESSAGE);
					} catch (Exception ex) {
						System.out.println("An error occurred while deleting current PEP 200 (Site Position) Record, record WAS NOT deleted, in deletePEP200Record() in PEP200!");
						ex.printStackTrace();
						JOptionPane
								.showMessageDialog(
										this,
										"An error occurred while deleting current PEP 200 (Site Position) Record, record WAS NOT deleted!",
										"PEP 200 (Site Position) Record was NOT Deleted", JOptionPane.ERROR_MESSAGE);
					}
				} else {
					System.out
							.println("Can not delete the current PEP 200 (Site Position) Record, due to the fact that a Central Office Connection could not be established, in deletePEP200Record() in PEP200!");
					JOptionPane
							.showMessageDialog(
									this,
									"Can not delete the current PEP 200 (Site Position) Record, due to the fact that a Central Office Connection could not be established!",
									"Central Office Connection Error", JOptionPane.ERROR_MESSAGE);
				}
			}
		} else {
			System.out
					.println("Can not delete the current PEP 200 (Site Position) Record, due to the fact that the record has not been saved! In deletePEP200Record() in PEP200!");
			JOptionPane
					.showMessageDialog(
							this,
							"Can not delete the current PEP 200 (Site Position) Record, due to the fact that the record has not been saved!",
							"No Demographic Record Found", JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 * Clears all text boxes on site position panel
	 */
	public void clearSitPosPanel() {
		// SSNT, SchoolYrT and SponsorT are left alone so a following search or save keeps the SSN,
		// year and district.
		BeginDateT.setText("");
		EndDateT.setText("");
		SiteT.setText("");
		ObjC.setSelectedIndex(0);
		FuncC.setSelectedIndex(0);
		AnnualMinuteT.setText("");
		for (int i = 0; i < 5; i++) {
			SalaryT[i].setText("");
			FundC[i].setSelectedIndex(0);
			SalaryC[i].setSelectedIndex(0);
		}
		SiteFlagC.setSelectedIndex(0);
		RecnumT.setText("");
		// Hiding the navigation panel ends PREV/NEXT browsing of the previous result.
		BottomPanel.setVisible(false);
		BottomPanel.revalidate();
		BottomPanel.repaint();
		setTitle(getTitleHeading());
		getContentPane().repaint();
	}

	/**
	 * Saves PEP 200 record to database
	 */
	public void savePEP200Record() {
		// Validates the form in order and stops at the first failure with a message. SSN and
		// sponsor only locate the personalinfo row; fieldValues follows fieldNames: 0 year, 1
		// site, 2 begin date, 3 obj, 4 func, 5 end date, 6 minutes, 7 to 21 the five salary, fund
		// and type triples, 22 site flag. An empty RecnumT inserts a new row linked through ref;
		// otherwise the row is updated after confirmation.
		checkCOConnection();
		if (coStmt != null) {
			int i = 0;
			String[] fieldNames = { "schoolyr", "site", "begindate", "obj", "func", "enddate", "annualminutes", "salary1", "fund1", "salarycode1",
					"salary2", "fund2", "salarycode2", "salary3", "fund3", "salarycode3", "salary4", "fund4", "salarycode4", "salary5", "fund5",
					"salarycode5", "siteflag" };
			String[] fieldValues = new String[fieldNames.length];
			// Check Validity of all Textboxes

			// Social Security Number
			ssn = (SSNT.getText() == null) ? "" : SSNT.getText().trim();
			// Only the length is checked; nine characters of any kind pass.
			if (ssn.length() != 9) {
				JOptionPane.showMessageDialog(null, "Social Security Number must be 9 digits", "Invalid Social Security Number", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// School Year
			schoolYr = (SchoolYrT.getText() == null) ? "" : SchoolYrT.getText().trim();
			if (schoolYr.length() != 4) {
				JOptionPane.showMessageDialog(null, "School Year must be 4 digits in YYYY format!", "Invalid School Year", JOptionPane.ERROR_MESSAGE);
				return;
			}
			fieldValues[i++] = schoolYr;

			// Sponsor Code
			currentDistrict = (SponsorT.getText() == null) ? "" : SponsorT.getText().trim();
			// Reading the sponsor also replaces currentDistrict, which later queries use.
			if (currentDistrict.length() != 3) {
				JOptionPane.showMessageDialog(null, "Sponsor Code must be a 3-digit-code", "Sponsor Code Error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// Site Code
			String site = (SiteT.getText() == null) ? "" : SiteT.getText().trim();
			// Six characters, the length of the district-plus-school codes used in the site
			// filters.
			if (site.length() != 6) {
				JOptionPane.showMessageDialog(null, "Site Code must be 6 digits!", "Length Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			fieldValues[i++] = site;

			// Begin Date
			String beginDate = (BeginDateT.getText() == null) ? "" : BeginDateT.getText().trim();
			if (beginDate.equals("")) {
				JOptionPane.showMessageDialog(null, "Begin Date can not be blank", "Blank Begin Date Error", JOptionPane.ERROR_MESSAGE);
				return;
			} else if (beginDate.length() != 10) {
				JOptionPane.showMessageDialog(null, "Invalid Begin Date Format", "Invalid Begin Date Format Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			fieldValues[i++] = beginDate;

			// Object Code
			fieldValues[i] = pePersonnelFunctions.getCode(ObjC.getSelectedItem().toString());
			// getCode yields the code part of the selected entry; a length other than 3 is treated
			// as blank.
			if (fieldValues[i].length() != 3) {
				JOptionPane.showMessageDialog(this, "Object code can not be blank!", "Blank Object Code Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			i++;

			// Function Code
			fieldValues[i] = pePersonnelFunctions.getCode(FuncC.getSelectedItem().toString());
			if (fieldValues[i].length() != 4) {
				JOptionPane.showMessageDialog(this, "Function code can not be blank!", "Blank Function Code Error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// End Date
			String endDate = (EndDateT.getText() == null) ? "" : EndDateT.getText().trim();
			if (endDate.equals("")) {
				JOptionPane.showMessageDialog(null, "End Date can not be blank", "Blank End Date Error", JOptionPane.ERROR_MESSAGE);
				return;
			} else if (endDate.length() != 10) {
				JOptionPane.showMessageDialog(null, "Invalid End Date Format", "Invalid End Date Format Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			i++;
			fieldValues[i] = endDate;

			// Annual Minutes Worked Count
			i++;
			fieldValues[i] = (AnnualMinuteT.getText() == null) ? "" : AnnualMinuteT.getText().trim();
			// Blank minutes are stored as 0, and more than 6 characters is refused, matching the
			// 6-wide export column.
			if (fieldValues[i].equals("")) {
				fieldValues[i] = "0";
			}
			if (fieldValues[i].length() > 6) {
				JOptionPane.showMessageDialog(null, "Annual Minutes Count can not be longer than 6 digits!", "Length Error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// For each of the 5 Sets of: Salary, FundAccountCode, Salary Code
			// Salary* Fund* and SalaryCode*
			for (int j = 0; j < 5; j++) {
				// Blank salaries are stored as 0; fund and type are taken from the combos without
				// checks.
				i++;
				fieldValues[i] = (SalaryT[j].getText() == null) ? "0" : SalaryT[j].getText().trim();
				if (fieldValues[i].equals("")) {
					fieldValues[i] = "0";
				}
				i++;
				fieldValues[i] = pePersonnelFunctions.getCode(FundC[j].getSelectedItem().toString());
				i++;
				fieldValues[i] = pePersonnelFunctions.getCode(SalaryC[j].getSelectedItem().toString());
			}

			// Site Flag Field / ComboBox
			i++;
			fieldValues[i] = (SiteFlagC.getSelectedItem().toString() == null) ? "" : SiteFlagC.getSelectedItem().toString().trim();
			// The flag is the combo text, trimmed; blank means no choice was made.
			if (fieldValues[i].equals("")) {
				JOptionPane.showMessageDialog(this, "You must choose Y or N for Home Base Site Flag!", "Home Base Site Flag Error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// Finds the demographic row the site position belongs to; the first match supplies
			// ref.
			String SQL = "select recnum from personalinfo " + "where pessn = '" + ssn + "' " + "and pedistrict='" + currentDistrict + "' ";

			ResultSet rs = pePersonnelFunctions.getResultSet(coStmt, SQL, "An error occurred while executing SQL Query for PEP 200 (Site Position) Record", "ERROR",
					JOptionPane.ERROR_MESSAGE);
			try {
				if (!rs.first()) {
					System.out.println("No Demographic record was found matching SSN: '" + ssn
							+ "', RECORD WAS NOT SAVED! Please save demographic record first, in savePEP200Record() in PEP200!");
					JOptionPane.showMessageDialog(this, "No Demographic record was found matching SSN: '" + ssn + "', RECORD WAS NOT SAVED! Please save demographic record first!", "Error",
							JOptionPane.ERROR_MESSAGE);
				} else {
					String peSitPosRecnum = (RecnumT.getText() == null) ? "" : RecnumT.getText().trim();
					if (!peSitPosRecnum.equals("")) {
						System.out.println("PEP 200 (Site Position) Record already exists, need to update existing record!");
						int response = JOptionPane.showConfirmDialog(null, "Do you really want to overwrite the existing PEP 200 (Site Position) Record?", "Overwrite Existing Record",
								JOptionPane.YES_NO_OPTION);
						if (response == JOptionPane.YES_OPTION) {
							try {
								// A "Y" flag is saved only if uniqueHomeBaseSiteFlag finds no Y
								// row for this person and year at another site under another
								// record number.
								if (fieldValues[22].equals("Y")) {
									if (!uniqueHomeBaseSiteFlag(pePersonnelFunctions.getValue(rs, "recnum"), peSitPosRecnum, fieldValues[0], fieldValues[1])) {
										return;
									}
								}
								// Builds "update pesitpos set schoolyr = ?, site = ?, ... siteflag
								// = ? where recnum = ?": 23 field parameters in fieldNames order,
								// then the record number as parameter 24.
								SQL = "update pesitpos set ";
								for (i = 0; i < fieldNames.length; i++) {
									SQL += fieldNames[i] + " = ?";
									if (i != fieldNames.length - 1) {
										SQL += ", ";
									}
								}
								SQL += " where recnum = ?";
								System.out.println("In savePEP200Record() in PEP200, SQL Query: " + SQL);
								PreparedStatement updateStmt = coConnection.prepareStatement(SQL);
								try {
									for (i = 0; i < fieldNames.length; i++) {
										updateStmt.setString(i + 1, fieldValues[i]);
									}
									updateStmt.setString(fieldNames.length + 1, peSitPosRecnum);
									updateStmt.executeUpdate();
								} finally {
									updateStmt.close();
								}
								JOptionPane.showMessageDialog(null, "The PEP 200 (Site Position) Record has been updated!", "Update Complete", JOptionPane.INFORMATION_MESSAGE);
								repaintPEP200();
							} catch (Exception ex) {
								System.out.println("An error occurred while updating PEP 200 (Site Position) Record, in savePEP200Record() in PEP200, SQL Query: "
										+ SQL);
								ex.printStackTrace();
								JOptionPane.showMessageDialog(this, "An error occurred while updating PEP 200 (Site Position) Record, PEP 200 (Site Position) Record was not updated!",
										"Error", JOptionPane.ERROR_MESSAGE);
							}
						}
					} else {
						try {
							if (fieldValues[22].equals("Y")) {
								if (!uniqueHomeBaseSiteFlag(pePersonnelFunctions.getValue(rs, "recnum"), "", fieldValues[0], fieldValues[1])) {
									return;
								}
							}
							// Builds "insert into pesitpos (schoolyr, ..., siteflag, ref) values
							// (?, ..., ?)" with 24 placeholders, the last one for the personalinfo
							// recnum.
							SQL = "insert into pesitpos (";
							for (i = 0; i < fieldNames.length; i++) {
								SQL += fieldNames[i];
								if (i != fieldNames.length - 1) {
									SQL += ", ";
								} else {
									SQL += ", ref) values (";
								}
							}
							for (i = 0; i < fieldNames.length; i++) {
								SQL += "?";
								if (i != fieldNames.length - 1) {
									SQL += ", ";
								} else {
									SQL += ", ?)";
								}
							}
							System.out.println("In savePEP200Record() in PEP200, SQL Query: " + SQL);
							PreparedStatement insertStmt = coConnection.prepareStatement(SQL);
							try {
								for (i = 0; i < fieldNames.length; i++) {
									insertStmt.setString(i + 1, fieldValues[i]);
								}
								insertStmt.setString(fieldNames.length + 1, pePersonnelFunctions.getValue(rs, "recnum"));
								insertStmt.executeUpdate();
							} finally {
								insertStmt.close();
							}
							JOptionPane.showMessageDialog(null, "New PEP 200 (Site Position) Record has been saved!", "Insert Complete", JOptionPane.INFORMATION_MESSAGE);
							// Reloads the SSN's rows from the database, so the form shows stored
							// record numbers again.
							repaintPEP200();
						} catch (Exception ex) {
							System.out
									.println("An error occurred while saving new PEP 200 (Site Position) Record, PEP 200 (Site Position) Record WAS NOT saved, in savePEP200Record() in PEP200!");
							ex.printStackTrace();
							JOptionPane.showMessageDialog(this, "An error occurred, while saving new PEP 200 (Site Position), PEP 200 (Site Position) Record WAS NOT saved!", "Error",
									JOptionPane.ERROR_MESSAGE);
						}
					}
				}
			} catch (Exception ex) {
				System.out.println("An error occurred while saving Site Position record, in savePEP200Record() in PEP200, SQL Query: " + SQL);
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "An error occurred while saving PEP 200 (Site Position) Record, in savePEP200Record() in PEP200!");
			}
			pePersonnelFunctions.closeResultSet(rs);
		} else {
			System.out.println("Can not save the current PEP 200 (Site Position) Record, due to the fact that a Central Office Connection could not be established, in savePEP200Record() in PEP200!");
			JOptionPane.showMessageDialog(this,
					"Can not save the current PEP 200 (Site Position) Record, due to the fact that a Central Office Connection could not be established!",
					"Central Office Connection Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Checks uniqueness of Site Home Base Flag for staff
	 * 
	 * @param ref
	 *            The demographic record number of the staff
	 * @param siteRecnum
	 *            The record number of the PEP 200 (Site Position) Record being saved
	 * @param year
	 *            The year associated to the PEP 200 (Site Position) Record
	 * @param site
	 *            The site associated to the PEP 200 (Site Position) Record
	 */
	public boolean uniqueHomeBaseSiteFlag(String ref, String siteRecnum, String year, String site) {
		// check for site_home_base_flag
		checkCOConnection();
		// Fetches every Y-flagged row of this person and year. A row at a different site with a
		// different record number is a conflict; rows at the same site, and the record being
		// saved, are allowed. With Y at site 123045 in record 10, saving record 11 at 123050
		// returns false and at 123045 true. An empty siteRecnum, as passed for inserts, matches no
		// record. A missing connection or failing query also return false.
		if (coStmt != null) {
			String SQL = "select site, recnum from pesitpos where ref = '" + ref + "' and schoolyr = '" + year + "' and siteflag = 'Y'";
			ResultSet siteHomeBaseFlagRS = pePersonnelFunctions.getResultSet(coStmt, SQL, "An error occurred while executing SQL Query for Validating Home Base Flag", "ERROR",
					JOptionPane.ERROR_MESSAGE);
			try {
				if (siteHomeBaseFlagRS.first()) {
					siteHomeBaseFlagRS.beforeFirst();
					while (siteHomeBaseFlagRS.next()) {
						String homeBaseSite = pePersonnelFunctions.getValue(siteHomeBaseFlagRS, "site");
						if (!homeBaseSite.equals(site)) {
							String homeBaseSiteRecnum = pePersonnelFunctions.getValue(siteHomeBaseFlagRS, "recnum");
							if (!siteRecnum.equals(homeBaseSiteRecnum)) {
								JOptionPane.showMessageDialog(this, "Error: 281 Home Base Site Flag Reported for Multiple Sites!", "Multiple Home Base Site Flags Found",
										JOptionPane.ERROR_MESSAGE);
								return false;
							}
						}
					}
				}
			} catch (Exception ex) {
				System.out.println("An error occurred while validating the uniqueness of the Home Base Site Flag, in uniqueHomeBaseSiteFlag() in PEP200, SQL Query: " + SQL);
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "An error occurred while validating the uniqueness of the Home Base Site Flag, in uniqueHomeBaseSiteFlag() in PEP200!");
				pePersonnelFunctions.closeResultSet(siteHomeBaseFlagRS);
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Loads the PEP 200 (Site Position) Records of the selected SSN and populates the screen
	 */
	public void repaintPEP200() {
		// A null or blank ssn, as left by a cancelled search, makes this a no-op.
		ssn = (ssn == null) ? "" : ssn.trim();
		checkCOConnection();
		if (!ssn.equals("") && coStmt != null) {
		
			// Year and district are read from the form fields, which are also what the query uses.
			schoolYr = SchoolYrT.getText().trim();
			currentDistrict = SponsorT.getText().trim();
			String SQL = "select * from pesitpos " + "where schoolyr = '" + schoolYr + "' " + "and ref = (select recnum from personalinfo " + "where pessn = '" + ssn + "' "
					+ "and pedistrict='" + currentDistrict + "') ";

			System.out.println("Retrieving Contract Information, in repaintPEP200() in PEP200, SQL Query: " + SQL);
			ResultSet rs = pePersonnelFunctions.getResultSet(coStmt, SQL, "An error occurred while executing SQL Query for PEP 200 (Site Position) Record", "ERROR",
					JOptionPane.ERROR_MESSAGE);
			BottomPanel.setVisible(false);
			try {
				// No rows: the form is cleared to a new record but keeps the SSN so it can be
				// saved.
				if (!rs.first()) {
					JOptionPane.showMessageDialog(null, "New Record", "New Record", JOptionPane.INFORMATION_MESSAGE);
					clearSitPosPanel();
					SSNT.setText(ssn);
					SSNT.revalidate();
					SSNT.repaint();
				} else if (!rs.isLast()) {
					// Several rows: last() and getRow() give the count, first() returns to the
					// start, and the result set is kept open in multipleContractsRS for PREV and
					// NEXT.
					rs.last();
					JOptionPane.showMessageDialog(null, "There are " + rs.getRow() + " records for SSN: " + ssn + " at LEA / Sponsor Code '" + currentDistrict + "' for '" + schoolYr
							+ "', please press \"NEXT\" or \"PREV\" to view other records!");
					rs.first();
					multipleContractsRS = rs;
					SSNT.setText(ssn);
					SSNT.revalidate();
					SSNT.repaint();
					BottomPanel.setVisible(true);
					populateScreen(multipleContractsRS);
				} else {
					SSNT.setText(ssn);
					SSNT.revalidate();
					SSNT.repaint();
					populateScreen(rs);
				}
			} catch (Exception ex) {
				System.out.println("An error occurred while repainting the PEP 200 (Site Position) Screen, in repaintPEP200() in PEP200!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "An error occurred while repainting the PEP 200 (Site Position) Screen!", "Error", JOptionPane.ERROR_MESSAGE);
				clearSitPosPanel();
			}
			// The kept result set stays open for navigation; closeAction closes the one held at
			// exit.
			if (rs != multipleContractsRS) {
				pePersonnelFunctions.closeResultSet(rs);
			}
		}
	}

	/**
	 * Populates PEP 200 Screen from Database
	 * 
	 * @param rs
	 *            ResultSet from PEP 200 (Site Position) table
	 */
	private void populateScreen(ResultSet rs) {
		// Fills every field from the current row of rs without moving it; the three-argument
		// getValue calls are given the combo whose item is then selected.
		SiteT.setText(pePersonnelFunctions.getValue(rs, "site"));
		BeginDateT.setText(pePersonnelFunctions.getValue(rs, "begindate"));
		ObjC.setSelectedItem(pePersonnelFunctions.getValue(rs, "obj", ObjC));
		FuncC.setSelectedItem(pePersonnelFunctions.getValue(rs, "func", FuncC));
		EndDateT.setText(pePersonnelFunctions.getValue(rs, "enddate"));
		AnnualMinuteT.setText(pePersonnelFunctions.getValue(rs, "annualminutes"));
		for (int i = 0; i < 5; i++) {
			SalaryT[i].setText(pePersonnelFunctions.getValue(rs, "salary" + (i + 1)));
			// Blank fund or type columns select index 0 of their combo.
			if (!pePersonnelFunctions.getValue(rs, "fund" + (i + 1)).equals("")) {
				FundC[i].setSelectedItem(pePersonnelFunctions.getValue(rs, "fund" + (i + 1), FundC[i]));
			} else {
				FundC[i].setSelectedIndex(0);
			}
			if (!pePersonnelFunctions.getValue(rs, "salarycode" + (i + 1)).equals("")) {
				SalaryC[i].setSelectedItem(pePersonnelFunctions.getValue(rs, "salarycode" + (i + 1), SalaryC[i]));
			} else {
				SalaryC[i].setSelectedIndex(0);
			}
		}
		SiteFlagC.setSelectedItem(pePersonnelFunctions.getValue(rs, "siteflag", SiteFlagC));
		// Setting RecnumT marks the form as holding a stored row, so save updates and delete is
		// allowed.
		RecnumT.setText(pePersonnelFunctions.getValue(rs, "recnum"));
		setTitle("PEP 200 (Site Position) Record for : " + name + getVersion());
		getContentPane().repaint();
		this.repaint();
	}

	/**
	 * Hande Data with Mouse Click
	 * 
	 * @param e
	 *            MouseEvent
	 */
	public void mouseClicked(MouseEvent e) {
		// PREV, NEXT and the date fields react to any click; the SSN field needs a double click to
		// open the staff search.
		if (e.getSource() == PrevB) {
			showPrevious();
		} else if (e.getSource() == NextB) {
			showNext();
		} else if (e.getSource() == BeginDateT) {
			pePersonnelFunctions.showCalendar(BeginDateT, "Begin Date", 0, 0, null);
		} else if (e.getSource() == EndDateT) {
			pePersonnelFunctions.showCalendar(EndDateT, "End Date", 0, 0, null);
		} else if (e.getClickCount() == 2 && e.getSource() == SSNT) {
			schoolYr = SchoolYrT.getText().trim();
			peFindBox myFindBox = new peFindBox(master, "Staff List", currentSchool, currentDistrict, schoolYr, false);
			myFindBox.getList();
			ssn = myFindBox.ssn; // gets the ssn of the chosen staff
			name = myFindBox.lastName + ", " + myFindBox.firstName;
			System.out.println("Retrieving Data for: " + name + ", in mouseClicked() in PEP200!");
			repaintPEP200();
		}
	}

	// ******************* mouseListener functions
	public void mouseEntered(MouseEvent event) {
	}

	public void mouseExited(MouseEvent event) {
	}

	public void mouseReleased(MouseEvent event) {
	}

	public void mousePressed(MouseEvent event) {
	}

	public void mouseDragged(MouseEvent event) {
	}

	// ******************* end
	// mouseListener functions
	/**
	 * Deals with Previous button for PEP 200 (Site Position)
	 */
	private void showPrevious() {
		try {
			// multipleContractsRS is set only when repaintPEP200 found several rows; if it is null
			// the exception lands in the catch below and only the error dialog appears.
			if (multipleContractsRS.isFirst()) {
				JOptionPane.showMessageDialog(null, "Current Record is the first record for SSN: " + SSNT.getText().trim(), "Already on First Record", JOptionPane.WARNING_MESSAGE);
			} else {
				multipleContractsRS.previous();
				populateScreen(multipleContractsRS);
			}
		} catch (Exception ex) {
			System.out.println("An error occurred, unable to retrieve previous record, in showPrevious() in PEP200!");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "An error occurred, unable to retrieve previous record!", "Previous Record Not Found", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Deals with the Next button for PEP 200 format
	 */
	private void showNext() {
		try {
			// Moves one row forward unless already on the last row; the null case behaves as in
			// showPrevious.
			if (multipleContractsRS.isLast()) {
				JOptionPane.showMessageDialog(null, "Current Record is the last record for SSN: " + SSNT.getText().trim(), "Already on Last Record", JOptionPane.WARNING_MESSAGE);
			} else {
				multipleContractsRS.next();
				populateScreen(multipleContractsRS);
			}
		} catch (Exception ex) {
			System.out.println("An error occurred, unable to retrieve next record, in showNext() in PEP200!");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "An error occurred, unable to retrieve next record!", "Last Record Not Found", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Writes PEP 200 (Site Position) record to file
	 * 
	 * @param table
	 */
	public boolean writePEP200(JTable table, String pepfile, boolean pepFileMakerCall) {

		// Writes one line per table row and returns false only when the table is null or a write
		// fails. For pepFileMaker the file is opened in append mode, so lines already written
		// stay; otherwise, or if that open fails, setupChooser asks for a file. When the earlier
		// audit found errors and the user declines them, each row is re-audited by its SSN and
		// failing rows are left out.
		if (table == null) {
			JOptionPane
					.showMessageDialog(
							this,
							"An error occurred, there is no PEP 200 (Site Position) Records! Please go to the PEP 200 Editor, create, edit and save PEP 200 (Site Position) Records first!",
							"Error", JOptionPane.ERROR_MESSAGE);
			JOptionPane.showMessageDialog(this, "The PEP 200 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
			return false;
		}

		if (pepFileMakerCall) {
			try {
				outPutFile = new BufferedWriter(new FileWriter(pepfile, true));
			} catch (Exception ex) {
				System.out.println("An error occurred while opening the PEP file for the PEP 200 (Site Position) Records, in writePEP200() in PEP200!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this, "An error occurred while opening the PEP file for the PEP 200 (Site Position) Records!", "Unable to open File", JOptionPane.ERROR_MESSAGE);
				setupChooser();
			}

		} else {
			setupChooser();
		}

		// writeErrors stays true, keeping every row, unless errors were found and the user answers
		// No.
		boolean writeErrors = true;
		if (errorFound) {
			int response = JOptionPane.showConfirmDialog(null, "Errors were found while creating the PEP 200 file.  Do you wish to include these records in the file?", "Errors found",
					JOptionPane.YES_NO_OPTION);
			if (response == JOptionPane.YES_OPTION) { // if yes to re-enter
				writeErrors = true;
			} else {
				writeErrors = false;
			}
		}
		// From here errorFound tracks whether this run skipped any row.
		errorFound = false;
		System.out.println("Total Number of PEP 200 Columns: '" + table.getColumnCount() + "' And Rows: '" + table.getRowCount() + "', in writePEP200() in PEP200!");
		// This auditor is reused for the per-row checks below.
		auditor = new PEP200Auditor(master, currentDistrict, currentSchool, schoolYr, asOfDate, "None", beginOrEnd);

		StringBuffer lineBuffer;
		for (int i = 0; i < table.getRowCount(); i++) {
			if (!writeErrors) { // skips records that fail the audit

				// Column 5 holds the SSN; the auditor re-runs its own query for that SSN and
				// reports errorDuringCreate.
				auditor.ssnToCheck = (table.getValueAt(i, 5)).toString();
				auditor.createTableVector();
				if (auditor.errorDuringCreate) {
					errorFound = true;
					continue;
				}
			}
			lineBuffer = new StringBuffer("");

			for (int j = 0; j < table.getColumnCount(); j++) {
				String val = (table.getValueAt(i, j)).toString();
				val = (val == null) ? "" : val.trim();
				// Columns 6 and 9 are the employment dates; a 10-character "YYYY-MM-DD" becomes
				// "MMDDYYYY" by taking substrings 5 to 7, 8 onward and 0 to 4.
				if ((j == 6 || j == 9) && val.length() == 10) {
					val = val.substring(5, 7) + val.substring(8) + val.substring(0, 4);
				}

				// Numeric columns are padded with "0", all others with spaces, each to its width
				// in sizes.
				if (numericCols.contains(Integer.toString(j))) {
					lineBuffer.append(pePersonnelFunctions.truncateString(val, sizes[j], "0", true, true));
				} else {
					lineBuffer.append(pePersonnelFunctions.truncateString(val, sizes[j], " ", false, false));
				}
			}
			// After the 103 column positions a 57-wide blank field and a newline end the line.
			lineBuffer.append((pePersonnelFunctions.truncateString("", 57, " ", false, false)) + "\n"); // appends
			// spaces
			// on the right
			// for the
			// reserve
			// space

			if (debug) {
				System.out.print(lineBuffer.toString());
			}

			try {
				outPutFile.write(lineBuffer.toString());
			} catch (Exception ex) {
				System.out.println("An error occurred while writing the following line: '" + lineBuffer.toString() + "', in writePEP200() in PEP200!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this, "An error occurred while writing to the output file!", "Error", JOptionPane.ERROR_MESSAGE);
				JOptionPane.showMessageDialog(this, "The PEP 200 File will be incomplete due to error(s) were encountered while creating the file!", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}

			if (pepFileMakerCall) { // sets processLabel w/number of record and
				// Progress bar

				owner.processLabel.setText(" Processing PEP 200 record " + Integer.toString(i + 1) + " of " + table.getRowCount() + " Records!");
				owner.processPanel2.repaint();
				// pepFileMaker's bar continues after the PEP 100 rows: row i is shown as i + 2
				// plus that table's row count.
				owner.pbar.setValue(i + 2 + owner.pep100.PEP100Table.getRowCount());
				owner.processPanel.paint(owner.processPanel.getGraphics());
				owner.pbar.setStringPainted(true);
			} else {
				// Feeds LongTask's counter, which the ProgressBar timer reads each second.
				ProgBar.task.setCurrent(i + 1);
			}

		}

		// The writer is closed after the loop on the success path.
		pePersonnelFunctions.closeBufferedWriter(outPutFile);
		return true;

	}

	/**
	 * True when the master schedule (resource or resourceoct) holds any row for this staff id in
	 * the year and district; a SQL error counts as false, so the vacant row is skipped.
	 */
	private boolean vacant_in_msched(String year, String id) {
		String sql = "select recourse from ";
		sql += useOCT1 ? "resourceoct" : "resource";
		sql += " where reyear ='" + pePersonnelFunctions.formatSchoolYear(year) + "' and redistrict = '" + currentDistrict + "' " + " and restaffnum ='" + id + "'";
		try {

			ResultSet rs = dlink.executeQuery(sql, true);
			if (rs.first()) {
				return true;
			}

		} catch (SQLException sqle) {
			System.out.println("error at vacant_msched " + sqle);
		}
		return false;
	}

	/**
	 * Handles the Choosing of the File for writing Output
	 */
	private boolean setupChooser() {

		// Default Saving directory: C:\\PEP
		// Ask the User where they want to save the file
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setDialogTitle("Choose where to save the PEP 200 (Site Position) file...");
		String SET_UP_FILE_PATH = "jpams/PEP200File - 2.txt";
		miscSetUpObject setupfile_obj = new miscSetUpObject(SET_UP_FILE_PATH);
		// The last save location is read from its own set-up file, stored as ^path*dir^file*name;
		// without one the dialog starts in C:/PEP.
		String setUp_string = setupfile_obj.getSetUpData(SET_UP_FILE_PATH);
		setUp_string = (setUp_string == null) ? "" : setUp_string.trim();
		if (setUp_string.equals("")) {
			chooser.setCurrentDirectory(new File("C:/PEP"));
		} else {
			// Each ^-separated token is split at *; a token whose key is path sets the start
			// directory, others are ignored.
			StringTokenizer tk1 = new StringTokenizer(setUp_string, "^");
			StringTokenizer tk2 = null;
			while (tk1.hasMoreTokens()) {
				tk2 = new StringTokenizer(tk1.nextToken().toString(), "*");

				if ((tk2.nextToken()).toString().equals("path")) {
					chooser.setCurrentDirectory(new File((tk2.nextToken()).toString()));
				}
			}
		}

		schoolYr = SchoolYrT.getText().trim();

		// The suggested name is "PEP200 <year> 0CT" in beginning mode and "PEP200 <year> EOY"
		// otherwise.
		if (beginOrEnd.equals("B")) {
			chooser.setSelectedFile(new File("PEP200 " + schoolYr + " 0CT"));
		} else {
			chooser.setSelectedFile(new File("PEP200 " + schoolYr + " EOY"));
		}

		// Cancelling returns false without opening a writer.
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			try {
				String fileName = chooser.getSelectedFile().getPath();

				File outPut = new File(fileName);
				// createNewFile leaves an existing file in place; the FileWriter below then
				// overwrites its content.
				outPut.createNewFile();
				if (!outPut.isFile()) {
					System.out.println("An error occurred while creating the Output File, FILE EXPORT FAILED, in setupChooser() in PEP200!");
					return false;
				}
				// The chosen folder and name are remembered for the next export.
				setupfile_obj.saveSetUpData(SET_UP_FILE_PATH, "^path*" + chooser.getSelectedFile().getParent() + "^file*" + chooser.getSelectedFile().getName());
				outPutFile = new BufferedWriter(new FileWriter(fileName));

				return true;
			} catch (Exception ex) {
				System.out.println("An error occurred while creating the Output File, FILE EXPORT FAILED, in setupChooser() in PEP200!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this,
						"An error occurred while creating the Output File, FILE EXPORT FAILED! The PEP 200 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		return false;

	}

	// Close all windows and dispose windows
	private void closeAction() {

		// Empties the dialogs and table, drops references to form fields and selection state, then
		// closes the result set kept for PREV/NEXT. Any handler reading these fields would fail
		// afterwards, so this runs only right before the frame is disposed.
		if (QueryProcessD != null) {
			QueryProcessD.removeAll();
		}
		if (PEP200Dialog != null) {
			PEP200Dialog.removeAll();
		}
		if (PEP200Table != null) {
			PEP200Table.removeAll();
		}

		AnnualMinuteT = null;

		asOfDate = null;
		auditor = null;
		beginOrEnd = null;
		BeginDateT = null;

		chooser = null;
		currentDistrict = null;
		currentSchool = null;
		DeleteYrT = null;
		EndDateT = null;
		FuncC = null;
		FundC = null;
		name = null;
		numericcolsArray = null;
		numericCols = null;
		ObjC = null;

		QueryProcessD = null;

		PEP200Dialog = null;
		PEP200Table = null;

		ProgBar = null;

		QLabel = null;
		QBar = null;
		RecnumT = null;
		SalaryC = null;
		SalaryT = null;
		schoolYr = null;
		SchoolYrT = null;

		setup = null;
		setup_obj = null;

		SiteFlagC = null;
		SiteT = null;
		sizes = null;
		SponsorT = null;
		ssn = null;
		SSNC = null;
		SSNT = null;
		SysIndicatorT = null;
		TransCodeT = null;

		pePersonnelFunctions.closeResultSet(multipleContractsRS);

	}

	/**
	 * Inner Class for PEP File Progress Bar Updates
	 */
	public class ProgressBar extends JFrame {

		/**
		 * Timer period in milliseconds.
		 */
		public static final int ONE_SECOND = 1000;

		private Timer timer;

		private JProgressBar Bar;

		private LongTask task;

		public ProgressBar(JTable Table) {

			// The task is built from the table at construction; its row count becomes the bar's
			// maximum.
			task = new LongTask(Table);
			Bar = new JProgressBar(0, task.getLengthOfTask());

			Bar.setStringPainted(true);

			// Each tick copies the task's counter to the bar; once done() holds it beeps, stops
			// the timer and disposes this ProgressBar frame, since dispose resolves to ProgressBar
			// rather than PEP200; only Bar itself is ever placed on screen.
			timer = new Timer(ONE_SECOND, new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					ProgressBar.this.Bar.setValue(task.getCurrent());
					if (task.done()) {
						Toolkit.getDefaultToolkit().beep();
						timer.stop();
						dispose();

					}
				}
			});

		}

	}

	/**
	 * Task Inner Class Handles the output file creation based on the number of records which is displayed in ProgressBar
	 */
	public class LongTask {

		private boolean debug = true;

		/**
		 * Written by the worker thread through setCurrent and by ActualTask, read by the timer on
		 * the event thread.
		 */
		private int current = 0;

		private int lengthOfTask;

		private JTable table;

		/**
		 * Fixes the task length to the row count at creation; rows skipped by writePEP200 still
		 * count toward it.
		 */
		public LongTask(JTable Table) {
			table = Table;
			lengthOfTask = Table.getRowCount();
		}

		/**
		 * Goes to construct method
		 */
		public void go() {
			// Resets progress, then builds an ActualTask on a SwingWorker; the whole export
			// happens inside that constructor.
			current = 0;

			final SwingWorker worker = new SwingWorker() {
				public Object construct() {
					return new ActualTask(table);
				}
			};

			worker.start();
		}

		/*
		 * Called from ProgressBar to track task's progress.
		 */
		public int getLengthOfTask() {
			return lengthOfTask;
		}

		public int getCurrent() {
			return current;
		}

		public int setCurrent(int val) {
			return current = val;
		}

		public void stop() {
			current = lengthOfTask;
		}

		/**
		 * True once the counter reaches the row count; with an empty table it is true from the
		 * start.
		 */
		public boolean done() {
			return current >= lengthOfTask;
		}

		/**
		 * Inner class ActualTask
		 */
		public class ActualTask {

			/**
			 * Runs the interactive export with pepFileMakerCall false, reports the outcome, then
			 * forces the counter to the end so the timer stops even when rows were skipped or the
			 * write failed.
			 */
			public ActualTask(JTable table) {

				if (writePEP200(table, "", false)) {
					JOptionPane.showMessageDialog(null, "<html>PEP 200 (Site Position) File has been created successfully!</html>", "FILE CREATED SUCCESSFULLY",
							JOptionPane.INFORMATION_MESSAGE);
				} else {
					JOptionPane.showMessageDialog(null, "<html>PEP 200 (Site Position) File WAS NOT been created successfully!</html>", "FAILED TO CREATE PEP 200 (Site Position) FILE",
							JOptionPane.INFORMATION_MESSAGE);
				}

				current = lengthOfTask;

				return;
			}

		}
	}

	/**
	 * Displays dialog for gathering data: school year, district and school
	 */
	private class setupDialog extends JDialog {

		private ButtonGroup beginOrEndGrp;

		private JComboBox districtCBX;

		private JComboBox yearCBX;

		private JRadioButton beginRBtn;

		private JRadioButton endRBtn;

		private JRadioButton btnVacant;

		private JRadioButton btnSISSchool;

		private JRadioButton btnOCT;

		private JCheckBox btnGenerateFromResource;

		private miscDateTextField asOfDateTXT;

		private UIButton cancelBTN;

		private UIButton okButton;

		private SteppedComboBox stpdCbxSchool;

		/**
		 * Modal setup dialog built and shown from its constructor. Year choices come from existing
		 * contracts with ALL removed; the district list is open only to unrestricted users; the
		 * school combo is built once from the security district and school and the year selected
		 * at that moment. Stored defaults are loaded before the dialog is shown.
		 */
		public setupDialog(JFrame owner, Statement coStmt) {
			super(owner, "PEP 200 (Site Position) Record Setup");

			setLocation(300, 300);
			setSize(new Dimension(360, 250));
			setModal(true);
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			setResizable(false);

			JPanel dialog_pnl = new JPanel(new BorderLayout());
			dialog_pnl.setBackground(PamsColors.panelbg);

			JPanel panel = new JPanel(new GridLayout(0, 2, 15, 5));
			panel.setBackground(PamsColors.panelbg);
			panel.setBorder(new EmptyBorder(10, 15, 10, 15));

			// year label
			JLabel yrLBL = new JLabel("Session Year");
			yrLBL.setBackground(PamsColors.panelbg);
			panel.add(yrLBL);

			// year combo box
			yearCBX = pePersonnelFunctions.initializeJComboYearFromContracts(coStmt);
			yearCBX.setBackground(PamsColors.butter);
			yearCBX.removeItem("ALL");
			panel.add(yearCBX);

			// district
			JLabel dstrctLBL = new JLabel("District");
			dstrctLBL.setBackground(PamsColors.panelbg);
			panel.add(dstrctLBL);

			// Empty or "900" means no district restriction, so all districts are offered;
			// otherwise only the security district.
			if (secDistrictS.equals("") || secDistrictS.equals("900")) {
				districtCBX = pePersonnelFunctions.initializeJComboDistrict(coStmt);
			} else {
				Vector districtV = new Vector(1, 1);
				districtV.add(secDistrictS);
				districtCBX = new JComboBox(districtV);
			}
			districtCBX.setBackground(PamsColors.butter);
			panel.add(districtCBX);

			// school label
			JLabel schoolLBL = new JLabel("School");
			schoolLBL.setBackground(PamsColors.panelbg);
			panel.add(schoolLBL);

			// school combo box

			stpdCbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(secDistrictS, secSchoolS, pePersonnelFunctions.formatSchoolYear(yearCBX.getSelectedItem().toString()),
					coStmt);
			stpdCbxSchool.setBackground(PamsColors.butter);
			stpdCbxSchool.setPopupWidth(255);
			panel.add(stpdCbxSchool);

			// as of date
			JLabel asofLBL = new JLabel("As Of Date");
			asofLBL.setBackground(PamsColors.panelbg);
			panel.add(asofLBL);

			asOfDateTXT = new miscDateTextField(10);
			asOfDateTXT.setBackground(PamsColors.butter);

			asOfDateTXT.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					pePersonnelFunctions.showCalendar(asOfDateTXT, "As Of Date", 0, 0, null);
				}
			});

			panel.add(asOfDateTXT);

			// radio button group
			beginOrEndGrp = new ButtonGroup();

			// begining of year
			beginRBtn = new JRadioButton("Beginning of Year");
			beginRBtn.setBackground(PamsColors.panelbg);
			beginOrEndGrp.add(beginRBtn);
			panel.add(beginRBtn);

			// end of year
			endRBtn = new JRadioButton("End of Year");
			endRBtn.setBackground(PamsColors.panelbg);
			beginOrEndGrp.add(endRBtn);
			panel.add(endRBtn);
			// include vacants
			btnVacant = new JRadioButton("Include Vacant pos.");
			// The vacant, OCT1 and SIS buttons are not in a ButtonGroup, so each toggles on its
			// own.
			btnVacant.setBackground(PamsColors.panelbg);
			panel.add(btnVacant);

			// alternate master schedule
			btnOCT = new JRadioButton("OCT1 MS");
			btnOCT.setBackground(PamsColors.panelbg);
			btnOCT.setToolTipText("Use the Oct 1 master schedule");
			btnOCT.setEnabled(true);
			panel.add(btnOCT);

			btnSISSchool = new JRadioButton("Use SIS School");
			btnSISSchool.setBackground(PamsColors.panelbg);
			// The master-schedule checkbox is usable only while Use SIS School is selected, and
			// deselecting SIS clears it, so buildGEN is never set without buildSIS.
			btnSISSchool.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent event) {
					if (btnSISSchool.isSelected()) {
						btnGenerateFromResource.setEnabled(true);
					} else {
						btnGenerateFromResource.setEnabled(false);
						btnGenerateFromResource.setSelected(false);
					}
				}
			});

			panel.add(btnSISSchool);
			btnGenerateFromResource = new JCheckBox("Add 200 from MS");
			btnGenerateFromResource.setBackground(PamsColors.panelbg);
			btnGenerateFromResource.setToolTipText("Add 200 records based on the Master Schedule records (used with SIS School)");
			btnGenerateFromResource.setEnabled(false);
			panel.add(btnGenerateFromResource);

			dialog_pnl.add(panel, BorderLayout.CENTER);

			// Button panel
			JPanel buttonPnl = new JPanel(new FlowLayout());
			buttonPnl.setBackground(PamsColors.butter);

			// ok button
			okButton = new UIButton("OK");
			okButton.setBackground(PamsColors.butter);
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// done loading. begin query
					clearSitPosPanel();
					// OK copies the choices into the frame's shared fields and form but does not
					// build the table; that is left to the Create menu.
					setupDialog.this.setVisible(false);
					opening = false;

					schoolYr = yearCBX.getSelectedItem().toString();
					SchoolYrT.setText(schoolYr);

					// sec program district
					if (secDistrictS.equals("") || secDistrictS.equals("900")) {
						// Unrestricted users take the combo's district; others always get the
						// security district.
						currentDistrict = districtCBX.getSelectedItem().toString();
					} else {
						currentDistrict = secDistrictS;
					}
					SponsorT.setText(currentDistrict);

					if (secSchoolS.equals("") || secSchoolS.equals("700")) {
						currentSchool = pePersonnelFunctions.getComboBoxSelection(stpdCbxSchool);
						if (!(currentSchool.toUpperCase().equals("ALL"))) {
							// School labels longer than two characters are cut to the code: at the
							// first space, or to three characters. "045 Some School" gives "045"
							// and "0450" gives "045"; ALL is kept as is.
							if (currentSchool.length() > 2) {
								if (currentSchool.indexOf(" ") != -1) {
									currentSchool = currentSchool.substring(0, currentSchool.indexOf(" "));
								} else {
									currentSchool = currentSchool.substring(0, 3);
								}
							}
						}
					} else {
						currentSchool = secSchoolS;
					}

					asOfDate = asOfDateTXT.getText();
					// Anything other than the beginning button, including neither being selected,
					// means end-of-year mode.
					if (beginRBtn.isSelected()) {
						beginOrEnd = "B";
					} else {
						beginOrEnd = "E";
					}

					// Saved as, for example,
					// "^district*123^school*045^year*<year>^beginorend*B^asof*<date>"; the build
					// flags are not saved.
					setup_obj.saveSetUpData(SET_UP_PATH, "^district*" + currentDistrict + "^school*" + currentSchool + "^year*" + schoolYr + "^beginorend*" + beginOrEnd + "^asof*" + asOfDate);

					// build options
					buildVacants = btnVacant.isSelected();
					buildSIS = btnSISSchool.isSelected();
					buildGEN = btnGenerateFromResource.isSelected();
					useOCT1 = btnOCT.isSelected();

				}
			});
			buttonPnl.add(okButton);

			// cancelButton
			cancelBTN = new UIButton("Cancel");
			cancelBTN.setBackground(PamsColors.butter);
			cancelBTN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setupDialog.this.setVisible(false);
					// cancelling the first setup closes the editor
					if (opening) {
						// Only the first pending setup closes the editor; later cancels just hide
						// the dialog.
						closeAction();
						PEP200.this.dispose();
					}
				}
			});
			buttonPnl.add(cancelBTN);

			dialog_pnl.add(buttonPnl, BorderLayout.SOUTH);

			// load defaults from txt file
			String setup_data = setup_obj.getSetUpData();
			// Each ^-separated token has the form key*value; an empty year value selects the
			// current year from GetCurrYear instead. Only year, district, school, as-of date and
			// mode are restored.
			StringTokenizer tk = new StringTokenizer(setup_data, "^");
			while (tk.hasMoreTokens()) {
				String token = tk.nextToken();
				if (token.startsWith("year")) {
					if (!token.substring((token.indexOf("*") + 1), token.length()).equals("")) {
						yearCBX.setSelectedItem(token.substring((token.indexOf("*") + 1), token.length()));
					} else {
						schoolYr = (new GetCurrYear()).getDate();
						yearCBX.setSelectedItem(schoolYr);
					}
				} else if (token.startsWith("district")) {
					if (!token.substring((token.indexOf("*") + 1), token.length()).equals("")) {
						districtCBX.setSelectedItem(token.substring((token.indexOf("*") + 1), token.length()));
					}
				} else if (token.startsWith("school")) {
					if (!token.substring((token.indexOf("*") + 1), token.length()).equals("")) {
						stpdCbxSchool.setSelectedItem(token.substring((token.indexOf("*") + 1), token.length()));
					}
				} else if (token.startsWith("asof")) {
					if (!token.substring((token.indexOf("*") + 1), token.length()).equals("")) {
						asOfDateTXT.setText(token.substring((token.indexOf("*") + 1), token.length()));
					}
				} else if (token.startsWith("beginorend")) {
					String temp = token.substring((token.indexOf("*") + 1), token.length());

					if (!temp.equals("")) {
						if (temp.equals("B")) {
							beginRBtn.setSelected(true);
							endRBtn.setSelected(false);
						} else {
							beginRBtn.setSelected(false);
							endRBtn.setSelected(true);
						}
					}
				}
			}

			// Being modal, this blocks until OK or Cancel hides the dialog.
			setContentPane(dialog_pnl);
			setVisible(true);

		}
	}

}
