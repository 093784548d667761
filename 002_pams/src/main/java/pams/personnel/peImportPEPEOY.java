/*
 * Imports an end-of-year PEP fixed-width text file into the personnel tables. PEP001 lines update
 * or insert the pepheader row, PEP100 lines update or create personalinfo and pestaff rows, PEP200
 * lines are staged in the pepToPamEOY work table, and PEP300 lines are rewritten to a side file
 * under C:/PEP. The constructor checks permissions, builds the PreparedStatements and opens a
 * setup dialog whose OK button starts processImportRequest. That method parses the file; unless
 * parsing stopped, it then turns staged rows into pesitpos contracts, sets home-base site flags
 * and reports HR staff missing from the file, and finally audits the PEP300 dates and empties the
 * work table. Results gather in dataV and errors in errorV, which feed the main table, the error
 * window and the audit file.
 */
package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.personnel.PCLPersonnelFunctions;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.io.BufferedWriter;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DisplayMessage;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.util.StringTokenizer;
import javax.swing.JFileChooser;
import pams.misc.ExcelAdapter;
import pams.misc.GraphPaperLayout;
import pams.misc.TableSorter;
import pams.ui.UIButton;
import pams.misc.miscPrintJasperReport;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.ResultSet;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.table.AbstractTableModel;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Set;
import java.util.GregorianCalendar;
import javax.swing.SwingConstants;

/**
 * Full-screen frame that runs one import at a time. It holds a single PCLDataLink and the
 * PreparedStatements built from it, which closeAction releases; the Quit button calls closeAction
 * before dispose. Most helper methods report by appending rows to dataV or errorV rather than by
 * returning detail, so callers only get a boolean or a count back.
 */
public class peImportPEPEOY extends JFrame
{
	/**
	 * Parent application object; it supplies the district, the pk security switch and the table
	 * header colour.
	 */
	private Master master;
	/**
	 * District code that scopes HR lookups, the missing-record query and the sync delete. It
	 * starts as Master's district and is replaced by the security district when key security is
	 * on.
	 */
	String logdistrictS = "";
	/**
	 * Set to true only on the key-security path in checkSecurityAndSalaryAccess.
	 */
	private boolean hasKP = false;
	/**
	 * Values copied from secadd under key security. Permit defaults to RW and login to empty, so
	 * without key security the only gate left is the salary-access check, which then runs with an
	 * empty login.
	 */
	private String login = "", secSchoolS = "", secDistrictS = "", Permit = "RW";
	/**
	 * Database wrapper made from Master's connection; every PreparedStatement and ad-hoc query in
	 * the class goes through it.
	 */
	private PCLDataLink dlink = null;
	/**
	 * Model of the results table; updateColumnVisibility pushes the column-visibility array into
	 * it.
	 */
	private miscTableHide dataTableModel;
	/**
	 * Helper whose trimData call clips each value to its column width before binding, for example
	 * trimData(ssn, 9). It is built from PAMSFrame's connection, not from dlink.
	 */
	miscJPAMSUtils mu = null;	
	private JScrollPane tableScroll = new JScrollPane();
	private JTable dataTable = new JTable();
	private JMenu columnsMenu;
	/**
	 * Four-character school year chosen in the setup box. It names the audit and PEP300 files,
	 * sets the contract date window in insertIntoPeptopameoy and scopes the home-base and
	 * missing-record queries.
	 */
	private String schoolYr = "";
	/**
	 * PEPFile is the chosen input path. PEP300File is derived on OK as C:/PEP/PEP300 plus the year
	 * plus EOY; processPEPFile overwrites it and checkPEP300Dates reads it back.
	 */
	private String PEPFile = "", PEP300File = "";
	/**
	 * Frame built inside MessagesDialog's constructor; the Errors button shows it right after
	 * building a new MessagesDialog, so the error window always shows the current errorV.
	 */
	private JFrame jframeMsgs;	
	/**
	 * Progress window created anew for each import. Each stage sets its title and text, and error
	 * popups call toFront on it so it stays visible afterwards.
	 */
	private DisplayMessage dm;	
		
	/**
	 * Year choices; OK copies the selected item into schoolYr.
	 */
	private JComboBox jcmbbxYear;
		
	// option to update the HR records
	private JComboBox jcmbxUpdateHR;
		
	/**
	 * YES makes the salary pass group staged money by SSN plus object/function; NO pools each
	 * employee's money across all of that year's contracts.
	 */
	private JComboBox jcmbxPayrollHasMultipleContracts;	
	
	/**
	 * Guard for the print buttons: printing runs only while qt is null or not alive.
	 */
	private Thread qt;
	
	// setup file stuff
	private final String SET_UP_PATH = "jpams/peImportPEPEOY.txt";
	/**
	 * Stores the last year, PEP file and multiple-contracts choice between sessions; OK saves them
	 * and loadSetupFile restores them.
	 */
	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
	/**
	 * Help area of the setup box. Hovering over a label swaps in that label's help text, and
	 * leaving restores the general text.
	 */
	private JPanel redBoxPanel;
	
	/**
	 * Overwrite switches. chkDemo lets file demographics replace stored ones, chkSalary gates
	 * pestaff overwrites and every pesitpos write, and chkHQ forces the personalinfo update so HQ
	 * areas get merged.
	 */
	private JCheckBox chkDemo;
	private JCheckBox chkSalary;
	private JCheckBox chkHQ;
	/**
	 * When selected, zero-salary contracts at the employee's district sites are deleted once per
	 * SSN before that SSN's PEP200 rows are applied.
	 */
	private JCheckBox syncContCB;
	
	private JPanel buttonPanel;
	private JPanel recInfoPanel;
	private JPanel tablePanel;
	/**
	 * Path field; a mouse press opens the file chooser instead of accepting typed input.
	 */
	private JTextField PEPFileTxt;
	
	/**
	 * Rows of the results table, each a Vector lined up with colNames. processImportRequest resets
	 * it before each run.
	 */
	private Vector dataV = new Vector ( 1, 1 );
	/**
	 * Name of the employee from the last getRecnumAndIdFromHR call. That call resets them to empty
	 * first, so report rows written after a failed lookup carry blank names.
	 */
	private String firstname, lastname, middlename, gensuffix;
	/**
	 * Lookup lists from manualReader. Each entry is expected to start with a code that ends at the
	 * first space; convertEduLvl and convertEthnic also read the text before a hyphen. The
	 * constructor drops blank entries from the race and education lists.
	 */
	private Vector eduLvlV = new manualReader().getVector("per_highestedu");
	private Vector ethnicV = new manualReader().getVector("per_race2010");
	private Vector hispanicV = new manualReader().getVector("per_ethnicity");
	/**
	 * Maps the state race positions "1" to "5" to this system's race codes. It is filled once by
	 * createJPamsStateEthHMap, after access has been granted.
	 */
	HashMap ethnicHM = new HashMap();
	
	/**
	 * Setup box; the Setup button shows it again for another run in the same window.
	 */
	private JDialog setupBoxDialog;
	
	/**
	 * pejobclass from the last HR lookup; checkPEP300Dates passes it to eliminateSubs.
	 */
	private String jobClass;
	
	/**
	 * Problems found during a run, shaped like errorColNames; a non-empty vector triggers the
	 * summary popup and fills the error window.
	 */
	private Vector errorV = new Vector ( 1, 1 );
	/**
	 * SSNs whose personalinfo row was inserted by this window. updateContracts adds every staged
	 * contract for them without a duplicate check, and the salary pass skips them because
	 * addPesitposRec already stored their amounts. It is emptied only in closeAction.
	 */
	private Vector ssnAddedToHRV = new Vector ( 1, 1 );
	
	// set Table Colums and visible colums
	private String[] colsArray = { "Last Name", "First Name", "Middle Name", "SSN", "Site", "Obj/Func", "Action Taken" };
	/**
	 * Column names as a Vector, which the table models and menus need.
	 */
	private Vector colNames = new Vector( new ArrayList(Arrays.asList( colsArray ) ) );
	/**
	 * Visibility flag per results column, indexed like colNames; the constructor sets all to true.
	 */
	private boolean[] columnsVisible = new boolean[ colNames.size() ];

	// columns of the error list
	private String[] errorColsArray = { "Last Name", "First Name", "Middle Name" ,"SSN", "Site", "Obj/Func", "Error" };
	/**
	 * Error-table headers; the last column reads Error instead of Action Taken.
	 */
	private Vector errorColNames = new Vector( new ArrayList(Arrays.asList( errorColsArray ) ) );
	
	/**
	 * Used by MessagesDialog to turn errorV into a two-dimensional array.
	 */
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * Menu-bar button that hosts the Hide Columns menu of the results table.
	 */
	private ComboMenuBar hideColBTN;
	
	// Error and Message Dialog 
	private MessagesDialog myErrorDialog = null;
	/**
	 * Audit writer for C:/PEP/peImportPEPEOY plus the year, opened in append mode on each OK.
	 * writeRec assumes it is open.
	 */
	private BufferedWriter bw; 
	/**
	 * Comma list of object codes spliced into SQL not in (...) clauses; the constructor leaves it
	 * trimmed and not null.
	 */
	String subcodesListS = "";
	/**
	 * Current school year from getCurrYear, scrubbed; only its first two characters are used, for
	 * the fallback year list.
	 */
	String currschyearS = "";
	/**
	 * debug turns on console tracing; override keeps the Update HR choice;
	 * payrollHasMultipleContracts selects the salary grouping; syncBool mirrors the sync checkbox;
	 * yrerrBool tells processImportRequest that parsing stopped, so the contract, home-base and
	 * missing-record steps are skipped.
	 */
	private boolean debug = true, override = false, payrollHasMultipleContracts = false, syncBool = false, yrerrBool = false;
	/**
	 * Set by checkSecurityAndSalaryAccess; when true the constructor returns before building
	 * anything.
	 */
	private boolean accessDenied = false;

	// Prepared Statements for the querys in most of the methods of this class
	private PreparedStatement updatePesitposHmBaseN = null;
	/**
	 * Together with updatePesitposHmBaseN, moves the home-base flag: first every contract of the
	 * employee and year gets N, then the contracts at the home site get Y.
	 */
	private PreparedStatement updatePesitposHmBaseY = null;	
	/**
	 * Insert and lookup statements for the three HR tables; createPreparedStatements assigns each
	 * one its SQL text.
	 */
	private PreparedStatement insertIntoPesitpos = null;
	private PreparedStatement insertIntoPestaff = null;	
	/**
	 * Counts contracts whose function lies strictly between 1300 and 1400; it is the divisor for
	 * salary type 3 money.
	 */
	private PreparedStatement countPesitpos1300 = null;
	private PreparedStatement getPestaff = null;
	private PreparedStatement updatePestaff = null;	
	private PreparedStatement getPesitposForSsn = null;
	private PreparedStatement getPesitposForSsnObjFunc = null;
	private PreparedStatement getPesitposForSsnSiteObjFuncBeginEnd = null;
	private PreparedStatement getPesitposBeginEndForSsn = null;
	private PreparedStatement countPesitposAll = null;
	private PreparedStatement countPesitposForObjfunc = null;
	/**
	 * Salary writers: the two update-all statements spread the equal share across many contracts,
	 * and updateOnePesitposSalary then writes the share plus remainder to one contract chosen by
	 * recnum.
	 */
	private PreparedStatement updateAllPesitposSalary = null;
	private PreparedStatement updateAllPesitposSalaryObjFunc = null;	
	private PreparedStatement updateOnePesitposSalary = null;	
	/**
	 * Four variants of the personalinfo update: with or without the certificate type and number,
	 * and with or without the education level. Each has a different parameter layout.
	 */
	private PreparedStatement updateDemographicsWithoutEduLvl = null;
	private PreparedStatement updateDemographics = null;	
	private PreparedStatement updateDemographics2WithoutEduLvl = null;
	private PreparedStatement updateDemographics2 = null;	
	
	/**
	 * Deletes existing contracts by recnum, year, site, object and function before the staged
	 * version is inserted again.
	 */
	private PreparedStatement removeContractsForSsnSiteObjFuncBeginEnd = null;
	/**
	 * Header statements; updatePEPHeaderRec tries the update first and falls back to the insert.
	 */
	private PreparedStatement insertIntoPepheader = null;
	private PreparedStatement insertIntoPeptopameoy = null;
	private PreparedStatement updatePEPHeader = null;
	private PreparedStatement clearContractSalaryInformation = null;
	
	/**
	 * Counts contracts already flagged Y for an employee and year; used by hasSiteFlag.
	 */
	private PreparedStatement getSiteFlagPS = null;
	
	/**
	 * Lookups on the pepToPamEOY staging table with different key sets: SSN only, SSN plus
	 * object/function, all seven contract keys, or year plus SSN plus dates.
	 */
	private PreparedStatement getPeptopameoyForSsnSiteObjFuncBeginEnd = null;
	private PreparedStatement getPeptopameoyForSsn = null;
	private PreparedStatement getPeptopameoyForSsnObjFunc = null;
	private PreparedStatement getPeptopameoyForSsnBeginEnd = null;
	
	// Sync Staff prepared statement
	private PreparedStatement syncPesitposDelPS = null;
	
	/**
	 * Reads one personalinfo row by SSN and district. The same statement serves the recnum lookup,
	 * the demographic merge and the HQ read, so each caller rebinds both parameters.
	 */
	private PreparedStatement getPersonalinfo = null;
	private PreparedStatement insertIntoPersonalinfo = null;
	
	/**
	 * Builds the import window for the given Master. If access is denied, the user declines the
	 * confirmation or a statement cannot be prepared, the frame is never shown.
	 */
	public peImportPEPEOY(Master m)
	{
		this.master = m;
		// All prepared statements hang off this one connection wrapper, so closeAction must run
		// before the frame goes away.
		dlink = new PCLDataLink(Master.getConnection());
		try
		{
			// Current school year from the database; if this fails, currschyearS stays empty and
			// the fallback year list in createSetupBox cannot be built.
			getCurrYear gy = new getCurrYear(dlink.getConnection());
			currschyearS = StringUtil.scrub(gy.getDate());
			gy = null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			// Object codes that are left out of contract counts and updates. They go into SQL text
			// rather than bind parameters, so the list must be ready before
			// createPreparedStatements runs.
			PCLPersonnelFunctions plogic = new PCLPersonnelFunctions(dlink.getConnection());
			subcodesListS = plogic.getsubobjectCodesList(dlink);
			plogic = null;
		}
		catch (Exception bsubs)
		{
			bsubs.printStackTrace();
		}
		// A failed lookup leaves null here; it becomes an empty string so trim and later string
		// building do not throw.
		if (subcodesListS == null)
		{
			subcodesListS = "";
		}
		subcodesListS = subcodesListS.trim();
		try
		{
			// Starts from Master's district; checkSecurityAndSalaryAccess may replace it with the
			// security district.
			logdistrictS = StringUtil.scrub(this.master.getDistrict());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Must run before anything else is built: a denied user returns here and no statements or
		// dialogs are created.
		checkSecurityAndSalaryAccess();
		if (accessDenied)
		{
			return;
		}
		// Built after the access check because it only depends on the race list loaded in the
		// field initialisers.
		ethnicHM = createJPamsStateEthHMap();
		try
		{
			// If this fails, mu stays null and every later trimData call throws inside its
			// caller's catch.
			mu = new miscJPAMSUtils(PAMSFrame.getConnection());
		}
		catch (Exception setmu)
		{
			setmu.printStackTrace();
		}
		// A NO answer leaves the constructor with nothing shown and no statements prepared.
		int response = JOptionPane.showConfirmDialog(null,
				"You should use this program only if \nyou are importing the PEP file.\n\nDo you wish to continue?",
				"Import PEP File", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		if (response == JOptionPane.YES_OPTION)
		{
			// Also empties or creates the pepToPamEOY work table; on failure, closeAction and
			// dispose end the window.
			if (createPreparedStatements())
			{
				Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
				setTitle("Import PEP File          " + getVersion());
				// The height is reduced by 30 pixels, presumably to leave room for the taskbar.
				setSize(screenSize.width, screenSize.height - 30);
				getContentPane().setBackground(PamsColors.panelbg);
				setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
				// The window listener class is defined elsewhere in the package; it receives this
				// frame.
				addWindowListener(new PeImportPEPEOYWindowListener(this));
				// drop blank entries from the lookup lists
				for (int i = 0; i < ethnicV.size(); i++)
				{
					// Removing an element shifts the rest left, so i is stepped back to check the
					// element that moved into the same slot. For ["A", "", "B"], index 1 is
					// removed, i drops to 0, the loop increments to 1 and then checks "B".
					if (ethnicV.get(i).toString().trim().equals(""))
					{
						ethnicV.remove(i);
						i--;
					}
				}
				// The same removal pattern for the education list, so convertEduLvl does not meet
				// blank entries.
				for (int i = 0; i < eduLvlV.size(); i++)
				{
					if (eduLvlV.get(i).toString().trim().equals(""))
					{
						eduLvlV.remove(i);
						i--;
					}
				}
				// All columns start visible; the Hide Columns menu later turns them off.
				for (int i = 0; i < colNames.size(); i++)
				{
					columnsVisible[i] = true;
				}
				// Top strip holding only a spacer label.
				recInfoPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
				recInfoPanel.setBackground(PamsColors.panelbg);
				recInfoPanel.add(new JLabel("   ", JLabel.RIGHT));
				getContentPane().add(recInfoPanel, "North");
				tablePanel = new JPanel(new FlowLayout());
				tablePanel.setBackground(PamsColors.panelbg);
				// Builds the table before the setup box opens, so that buttonPanel exists when
				// processImportRequest later removes and rebuilds it.
				createTable();
				getContentPane().add(tablePanel, "Center");
				// The frame is shown first so the non-modal setup box, owned by the frame, appears
				// on top of it.
				setVisible(true);
				createSetupBox();
				// Must follow createSetupBox because it selects items in the combos and fills the
				// text field created there.
				loadSetupFile();
			}
			else
			{
				closeAction();
				dispose();
			}
		}
	}

	/**
	 * Sets accessDenied and shows a non-modal warning window when the user may not run the import.
	 * Under key security (master.pk is Y) a non-RW permit denies access; in every mode the
	 * salary-access check must then pass.
	 */
	private void checkSecurityAndSalaryAccess()
	{
		// Console trace marking entry into the security check.
		System.out.println("I'm running in peImportPEPEOY.java!");
		if (master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			// secadd evaluates the user's rights for the Staff area and this station; its results
			// are copied into the permission fields below.
			secadd thisAdd = new secadd(master, "Staff", "PEP Station");
			Permit = thisAdd.passType;
			login = thisAdd.login;
			secSchoolS = thisAdd.schoolNumberS;
			secDistrictS = thisAdd.schoolDistrictS;
			// Under key security, the district from the security login replaces Master's district
			// for all later queries.
			logdistrictS = secDistrictS;
			System.out.println("Security Mode Activated, Login Type: " + login + ", Permissions: " + Permit
					+ ", District: " + secDistrictS + " and Security School: " + secSchoolS
					+ ", in checkSecurityAndSalaryAccess() in peImportPEPEOY!");
			// Anything other than read-write is refused; the early return skips the salary check.
			if (!Permit.equals("RW"))
			{
				accessDenied = true;
				// Small non-modal window placed at fixed screen bounds; the constructor returns
				// right after, so the window is the only trace of the refusal.
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.getContentPane().setLayout(new GridLayout(1, 1));
				messWindow.getContentPane().setBackground(new Color(102, 153, 153));
				messWindow.setBounds(150, 250, 500, 50);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				messWindow.getContentPane().add(WarningMessage);
				messWindow.setVisible(true);
				return;
			}
		}
		try
		{
			// Salary access is checked with the login (empty when key security is off) and the
			// district; true is the only path that leaves accessDenied false.
			if (peCheckSalaryAccess.hasSalaryAccess(login, logdistrictS, dlink.createStatement()))
			{
				return;
			}
			// Salary access missing: the same style of warning window, with a salary-specific
			// message.
			accessDenied = true;
			JDialog messWindow = new JDialog();
			messWindow.setTitle("PERMISSIONS BLOCK");
			messWindow.getContentPane().setLayout(new GridLayout(1, 1));
			messWindow.getContentPane().setBackground(new Color(102, 153, 153));
			messWindow.setBounds(150, 250, 500, 50);
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! You do not have access to salary data. Please See Your Administrator If You Feel this is Incorrect.");
			WarningMessage.setForeground(new Color(250, 251, 206));
			messWindow.getContentPane().add(WarningMessage);
			messWindow.setVisible(true);
			return;
		}
		catch (Exception checkacc)
		{
			checkacc.printStackTrace();
			accessDenied = true;
			return;
		}
	}

	/**
	 * Creates the set up box prior to loading the PEP file.
	 */
	private void createSetupBox() {
		
		// Non-modal, so the main frame stays usable while it is open; closing the window disposes
		// it, while Cancel only hides it.
		setupBoxDialog = new JDialog(this,"Import PEP File Setup Box",false);
		setupBoxDialog.setBounds(50,100,560,260);
		// A grid three cells wide and one high: the help panel takes the left cell and the options
		// the right two.
		setupBoxDialog.getContentPane().setLayout(new GraphPaperLayout(new Dimension(3,1)));
		setupBoxDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				setupBoxDialog.dispose();
			}
		});
		// Help texts come from manualReader by key and are wrapped in HTML so JLabel wraps them
		// across lines.
		manualReader myReader = new manualReader();
		final String multipleContractsText = "<HTML>"+pePersonnelFunctions.
				getText("helppeImportPEPEOYSalaryOnly_payrollHasMultipleContractscbx", myReader)
				+"</HTML>";
		final String redBoxText = "<HTML>"+pePersonnelFunctions.
				getText("helppeImportPEPEOY", myReader)
				+"</HTML>";
		final String updateHRText = "<HTML>"+pePersonnelFunctions.
				getText("helppepToPamEOY_hrEqualPEPcbx", myReader)
				+"</HTML>";
		final String pepFileText = "<HTML>"+pePersonnelFunctions.
				getText("helppeImportPEPEOYSalaryOnly_PEPFile", myReader)
				+"</HTML>";
		final String syncText = "<HTML>"+pePersonnelFunctions.
			getText("helppeImportPEP_synchHelp", myReader)
			+"</HTML>";
		
		//Start LEFT placement
		JPanel leftPNL = new JPanel(new BorderLayout());
		// Left side of the setup box, holding only the help panel.
		leftPNL.setBackground(PamsColors.panelbg);
		
		redBoxPanel = new JPanel(new BorderLayout());
		// Fixed size for the help panel, which the text labels fill.
		redBoxPanel.setSize(new Dimension(350,400));
		redBoxPanel.setBackground(PamsColors.red);
		redBoxPanel.add(new JLabel(redBoxText),BorderLayout.NORTH);
		
		leftPNL.add(redBoxPanel);		
		
		setupBoxDialog.getContentPane().add(leftPNL,new Rectangle(0,0,1,1));
		
		//Start RIGHT placement
		JPanel rightPNL = new JPanel(new BorderLayout());
		rightPNL.setBackground(PamsColors.panelbg);
		
		// Option grid nine cells wide and ten rows high; each Rectangle below gives column, row,
		// width and height in cells.
		JPanel northPNL = new JPanel(new GraphPaperLayout(new Dimension(9,10)));
		northPNL.setBackground(PamsColors.panelbg);
		northPNL.add(new JLabel(" School Year: "),new Rectangle(0,0,5,1));
		try {
			// Years come from existing contracts plus one more year; if this throws, the combo
			// stays unset.
			jcmbbxYear = pePersonnelFunctions.initializeJComboYearFromContractsWithAdditionalYear(dlink.createStatement());
		} catch (Exception inityrbox) {
			inityrbox.printStackTrace();
			
		}
		jcmbbxYear.setPreferredSize(new Dimension(65,27));
		jcmbbxYear.setBackground(PamsColors.butter);
		// The helper can add an ALL entry, which makes no sense for a single-year import.
		jcmbbxYear.removeItem("ALL");
		try {
			// Fallback when no contract years exist. If the first two characters of the current
			// year parse to n, the loop adds 20(n+1), 20n and 20(n-1), newest first.
			if (jcmbbxYear.getItemCount()<1){
				int startyrI = Integer.parseInt(currschyearS.substring(0,2))-2;
				int endrI = Integer.parseInt(currschyearS.substring(0,2))+1;
				for (int y=endrI;y>startyrI;--y){
					jcmbbxYear.addItem(String.valueOf("20"+y));
				}
			}
		} catch (Exception e){
			e.printStackTrace();
		}
		northPNL.add(jcmbbxYear,new Rectangle(6,0,2,1));
		JLabel multipleContractsLbl = new JLabel(" File Contains Multiple Contracts? ");
		// Hover help: entering swaps the help panel's label and leaving restores the general text;
		// the panel is revalidated so the new label is laid out.
		multipleContractsLbl.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(multipleContractsText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
			public void mouseExited(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(redBoxText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
		});
		northPNL.add(multipleContractsLbl,new Rectangle(0,1,6,1));
		// Yes/No combo from the shared helper with its ALL entry removed; OK compares the
		// selection, upper-cased, against YES.
		jcmbxPayrollHasMultipleContracts = pePersonnelFunctions.initializeJComboBox("call");
		jcmbxPayrollHasMultipleContracts.setBackground(PamsColors.butter);
		jcmbxPayrollHasMultipleContracts.removeItem("ALL");
		northPNL.add(jcmbxPayrollHasMultipleContracts,new Rectangle(6,1,2,1));
		JLabel updateHRLbl = new JLabel(" Update HR: ");
		updateHRLbl.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(updateHRText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
			public void mouseExited(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(redBoxText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
		});
		// Built like the multiple-contracts combo; OK turns its selection into the override flag.
		jcmbxUpdateHR = pePersonnelFunctions.initializeJComboBox("call");
		jcmbxUpdateHR.setBackground(PamsColors.butter);
		jcmbxUpdateHR.removeItem("ALL");
		JLabel lblPEPFile = new JLabel(" PEP File: ");
		lblPEPFile.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(pepFileText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
			public void mouseExited(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(redBoxText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
		});
		northPNL.add(new JLabel(" Data to Import:"),new Rectangle(0,3,5,1));
		// All three overwrite switches start selected, and the sync switch starts from syncBool,
		// which is false until an OK has run.
		chkDemo = new JCheckBox("Update Demographic Data");
		chkDemo.setBackground(PamsColors.panelbg);
		chkDemo.setSelected(true);
		chkSalary = new JCheckBox("Update Salary Data");
		chkSalary.setBackground(PamsColors.panelbg);
		chkSalary.setSelected(true);
		chkHQ = new JCheckBox("Update HQ Data");
		chkHQ.setBackground(PamsColors.panelbg);
		chkHQ.setSelected(true);
		syncContCB = new JCheckBox("Synchronize Contracts");
		syncContCB.setBackground(PamsColors.panelbg);
		syncContCB.setSelected(syncBool);
		// The tooltip describes the delete done by syncPesitposDelPS in updateContracts.
		syncContCB.setToolTipText("<html><body>Select to remove contracts with no salary amount<br>"+
				"for the selected year, and your district, if the<br>"+
				"employee has a contract in the PEP file.</body></html>");
		northPNL.add(chkDemo,new Rectangle(1,4,5,1));
		northPNL.add(chkSalary,new Rectangle(1,5,5,1));
		northPNL.add(chkHQ,new Rectangle(1,6,5,1));
		northPNL.add(syncContCB,new Rectangle(1,7,5,1));
		northPNL.add(lblPEPFile,new Rectangle(0,9,2,1));
		PEPFileTxt = new JTextField("");
		PEPFileTxt.setPreferredSize(new Dimension(190,27));
		PEPFileTxt.setBackground(PamsColors.butter);
		// A mouse press opens the chooser, which is the intended way to fill the path.
		PEPFileTxt.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent ae) {
				setupChooser();
			}
			public void mouseEntered(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(pepFileText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
			public void mouseExited(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(redBoxText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
		});
		syncContCB.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(syncText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
			public void mouseExited(MouseEvent e) {
				redBoxPanel.removeAll();
				redBoxPanel.add(new JLabel(redBoxText),BorderLayout.NORTH);
				redBoxPanel.repaint();
				redBoxPanel.revalidate();
			}
		});
		northPNL.add(PEPFileTxt,new Rectangle(2,9,6,1));
		
		rightPNL.add(northPNL,BorderLayout.CENTER);
		
		JPanel southPNL = new JPanel();
		southPNL.setBackground(PamsColors.butter);
		UIButton okBTN = new UIButton("OK");
		okBTN.setBackground(PamsColors.butter);
		// OK runs the whole import in the event thread: it reads the options, saves them, opens
		// the audit file and calls processImportRequest. If the C:/PEP folder is missing, it
		// returns before any data is touched.
		okBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				schoolYr = jcmbbxYear.getSelectedItem().toString().trim();
				PEPFile = PEPFileTxt.getText();
				// The side file name uses the selected year; checkPEP300Dates reads back this same
				// path.
				PEP300File = "C:/PEP/PEP300"+schoolYr+"EOY";
				String payrollMultiple;
				// Only a selection reading YES in any case counts as Y.
				payrollMultiple = jcmbxPayrollHasMultipleContracts.getSelectedItem().toString().
						toUpperCase().equals("YES")?"Y":"N";
				payrollHasMultipleContracts = payrollMultiple.equals("Y");
				String updateHRFromPEPFile;
				updateHRFromPEPFile = jcmbxUpdateHR.getSelectedItem().toString().
						toUpperCase().equals("YES")?"Y":"N";
				override = updateHRFromPEPFile.equals("Y");
				// Saved as ^key*value pairs, the format loadSetupFile splits apart.
				setup_obj.saveSetUpData("jpams/peImportPEPEOY.txt","^year*"+schoolYr+
						"^PEPFile*"+PEPFile+"^payrollMultiple*"+payrollMultiple);
				setupBoxDialog.setVisible(false);
				try {
					// Read here so updateContracts sees the choice made for this run.
					syncBool = syncContCB.isSelected();
				}
				catch (Exception gsync){
					gsync.printStackTrace();
				}
				// A second run in the same window closes the previous audit writer before opening
				// a new one.
				pePersonnelFunctions.closeBufferedWriter(bw);
				bw = null;
				try {
					 // Append mode keeps the audits of earlier runs in the same file; FileWriter
					 // throws if C:/PEP does not exist, which leads to the message below.
					 bw = new BufferedWriter(
				             new FileWriter("C:/PEP/peImportPEPEOY"+schoolYr, true));
					 writeRec("Audit started at: "+
						      pePersonnelFunctions.getCurrentDateAndTime()+", in createSetupBox() in peImportPEPEOY!");
				}
				catch (Exception ex) {
					System.out.println("An error occurred while creating changes file, in createSetupBox() in peImportPEPEOY!");
					ex.printStackTrace();
					JOptionPane.showMessageDialog(null, "An error occurred while creating changes file!\n\n"+
							"Please create the following required folder\n" +
							"(note this is case sensitive):\n\nC:/PEP/","ERROR",JOptionPane.ERROR_MESSAGE);
					return;
				}
				processImportRequest();
			}
		});
		southPNL.add(okBTN);
		UIButton cancelBTN = new UIButton("CANCEL");
		cancelBTN.setBackground(PamsColors.butter);
		cancelBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent anEvent) {
				// Cancel only hides the box; the Setup button can show it again.
				setupBoxDialog.setVisible(false);
			}
		});
		
		
		southPNL.add(cancelBTN);
		
		rightPNL.add(southPNL,BorderLayout.SOUTH);
			
		// Options fill the right two-thirds of the dialog.
		setupBoxDialog.getContentPane().add(rightPNL,new Rectangle(1,0,2,1));
		
		setupBoxDialog.setVisible(true);

	} //createSetupBox

	/**
	 * Loads last used set up data
	 */
	private void loadSetupFile() {
				
		// Restores the last saved year, file and multiple-contracts choice. Each ^-separated token
		// is split on *, so "^year*Y^PEPFile*P^payrollMultiple*N" yields {year=Y, PEPFile=P,
		// payrollMultiple=N}; a token with no * part maps its key to an empty string.
		HashMap setUp_hmp = new HashMap();		
		StringTokenizer tk1 = new StringTokenizer(setup_obj.getSetUpData("jpams/peImportPEPEOY.txt"),"^"); 
		
		while (tk1.hasMoreTokens()) {
			StringTokenizer tk2 = new StringTokenizer(tk1.nextToken().toString(),"*");
			if (tk2.hasMoreTokens()) {
				String key = tk2.nextToken().toString().trim(); 
				if (tk2.hasMoreTokens()) {
					// Values are trimmed, so a path saved with spaces around it comes back without
					// them.
					setUp_hmp.put(key,tk2.nextToken().toString().trim());
				}
				else{
					setUp_hmp.put(key,"");
				}
			}
		}
		
		if (setUp_hmp.containsKey("year")) {
			try{
				// On a non-editable JComboBox, an item not in the list is not selected, so a saved
				// year missing from the list leaves the previous selection in place.
				jcmbbxYear.setSelectedItem(setUp_hmp.get("year").toString());
				schoolYr = jcmbbxYear.getSelectedItem().toString().trim();
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
		if (setUp_hmp.containsKey("PEPFile")) {
			// Also sets PEPFile, so the chooser can open in the saved folder.
			PEPFileTxt.setText(setUp_hmp.get("PEPFile").toString());
			PEPFile = PEPFileTxt.getText();
		}
		if (setUp_hmp.containsKey("payrollMultiple")) {
			// The saved Y selects "Yes" and anything else "NO"; these strings must match the combo
			// items exactly, case included.
			if (setUp_hmp.get("payrollMultiple").toString().equals("Y"))
				jcmbxPayrollHasMultipleContracts.setSelectedItem("Yes");
			else 
				jcmbxPayrollHasMultipleContracts.setSelectedItem("NO");
		}
		else{
			// No saved choice falls back to NO.
			jcmbxPayrollHasMultipleContracts.setSelectedItem("NO");
		}
	}//loadSetupFile

	/**
	 * The PEP File chooser.
	 */
	private void setupChooser(){

		// Lets the user pick the input file, starting near the last chosen path, and copies the
		// choice into both the field and PEPFile.
		JFileChooser chooser = new JFileChooser();
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setDialogTitle("Choose the PEP File to Import...");
        // The saved path is split at its last backslash into folder and file name, so only paths
        // with backslashes are reopened in their folder; otherwise the chooser starts in
        // C:/PayrollPEP.
        if (!PEPFileTxt.getText().trim().equals("") && PEPFile.lastIndexOf("\\")!=-1){
			chooser.setSelectedFile(new File(PEPFile.substring(PEPFile.lastIndexOf("\\"))));
			chooser.setCurrentDirectory(new File(PEPFile.substring(0,PEPFile.lastIndexOf("\\"))));
        }
        else {
			chooser.setCurrentDirectory(new File("C:/PayrollPEP"));
        }

		// A cancelled chooser leaves the field and PEPFile unchanged.
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) { 
			PEPFileTxt.setText(chooser.getSelectedFile().getPath());
			PEPFile = PEPFileTxt.getText();
		}
	}//setupChooser

	/**
	 * Controls the processing of the PEP file.
	 */
	private void processImportRequest(){
		
		// Runs one import end to end and rebuilds the results table. The order matters: contracts
		// are built from staged rows before the home-base and missing-record steps read them, the
		// PEP300 audit compares against the contracts just written, and the work table is emptied
		// only after every reader is done.
		Toolkit.getDefaultToolkit().getScreenSize();
		// Progress window owned by this frame; each stage changes its title and text.
		dm = new DisplayMessage(this,"Processing PEP file: '"+PEPFile+"', please wait...");
		dm.setBounds(100,100,600,100);
		dm.setVisible(true);
		// Fresh result and error lists for this run; the shared ssnAddedToHRV is not reset here.
		dataV = new Vector(1,1);
		errorV = new Vector(1,1);
		
		// Fills pepToPamEOY, updates or inserts HR rows and writes the PEP300 side file; it sets
		// yrerrBool when the user declines the year or the file cannot be read.
		processPEPFile();
		// Contract, home base and missing-record steps are skipped when the year check failed or the
		// file could not be read, but the PEP300 date check and the table clear still run.
		if (!yrerrBool){
			// Contract creation and salary spreading run only when salary data was requested.
			if (chkSalary.isSelected())
				updateContracts();
			updateHomeBaseSiteFlags();
			checkForMissingRecords();
		}
		// Runs even after a stopped parse, reading whatever side file exists at PEP300File.
		checkPEP300Dates();
		// Empties the staging table so the next run starts clean.
		clearPEPToPamEOYTable();

		// Rebuilding the table means removing the old button panel too, because createTable adds a
		// new one at the south edge.
		dm.setVisible(false);
		tablePanel.removeAll();
		tableScroll.removeAll();
		getContentPane().remove(buttonPanel);
		buttonPanel.removeAll();
		createTable();
		// Summary popup; the details wait behind the Errors button.
		if (errorV.size()>0) {
			JOptionPane.showMessageDialog(null,"Errors were found while importing the PEP File!\n"+
					"Please click the 'Errors' button to view these errors!","Errors were found",JOptionPane.INFORMATION_MESSAGE);
		}
	}//processImportRequest

	/**
	 * Creates the table.
	 */
	private void createTable() {

		// An empty result still gets one blank row so the table shows its columns. Non-empty
		// results are also copied to the audit file.
		if (dataV.size()==0){
			Vector colsV = new Vector(1,1);
			for (int i=0;i<colNames.size();++i){
				colsV.add("");
			}
			dataV.add(colsV);
		}
		else
			writeVectorToFile(dataV,colNames);
		// Errors go to the audit file after the results.
		if (errorV.size()>0)
			writeVectorToFile(errorV,errorColNames);
		// The writer is null on the first call from the constructor, so the end marker is written
		// only after a run.
		if (bw!=null) {
			try {
				writeRec("Audit ended at: "+
						 pePersonnelFunctions.getCurrentDateAndTime()+", in createTable() in peImportPEPEOY!\n");
			}
			catch (Exception ex) {
				System.out.println("An error occurred, unable to write ending message to peImportPEPEOY file, in createTable() in peImportPEPEOY!");
				ex.printStackTrace();
			}
		}
	    // fixVector turns the row vectors into an array of rows by colNames.size(), the form
	    // miscTableHide takes.
	    dataTableModel = new miscTableHide(VOV2MDObjectArray.fixVector(dataV,dataV.size(),colNames.size()),colNames);
		// The sorter wraps the model; clicking a header sorts the table by that column.
		TableSorter dataTableSorter = new TableSorter(dataTableModel);
    	Dimension sz = Toolkit.getDefaultToolkit().getScreenSize();
		dataTable = new JTable(dataTableSorter);
		// With auto-resize off, the widths from setColumnWidths hold and the table scrolls
		// sideways.
		dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// The viewport fills the screen minus margins for the strip above and the button panel
		// below.
		dataTable.setPreferredScrollableViewportSize(new Dimension(sz.width-40, sz.height-175));
		dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
		new ExcelAdapter(dataTable);
		dataTable.getTableHeader().setBackground(master.getDefaultColor(3));
		// Must run after the JTable exists, since it works on the column model.
		setColumnWidths();
		

        tableScroll = new JScrollPane(dataTable);
        tableScroll.setBackground(PamsColors.panelbg);
        tableScroll.repaint();
		tablePanel.add(tableScroll,BorderLayout.WEST);
		tablePanel.revalidate();
		tablePanel.repaint(); 		
		// Recreated on every table build because the Hide Columns menu is bound to this table
		// instance.
		createButtonPanel();
		System.out.println("Adding Button Panel, in createTable() in peImportPEPEOY!");
		// Adds the new button panel at the frame's south edge.
		getContentPane().add(buttonPanel,BorderLayout.SOUTH);
	}//createTable

    /**
     *	creates a "button panel" using the all of the buttons and their listeners for each
     */
    private void createButtonPanel() {
        // Builds the Setup, Hide Columns, Errors, Print and Quit controls of the main window; the
        // menu is built for the current dataTable.
        buttonPanel = new JPanel(new FlowLayout());
        buttonPanel.setBackground(PamsColors.panelbg);

        //******************************************** SETUP BUTTON ********************************************

        // shows the setup dialog
        UIButton setupBTN = new UIButton("Setup");
        setupBTN.setBackground(PamsColors.panelbg);
        setupBTN.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent anEvent) {

                // Reopens the setup box for another import in the same window.
                setupBoxDialog.setVisible(true);
            }
        });
        buttonPanel.add(setupBTN);

        //******************************************** HIDE / UNHIDE COLUMN MENU ********************************************

        // lets people 'hide' the columns
        createMenus(dataTable);
        // Hosts columnsMenu, whose checkboxes call updateColumnVisibility.
        hideColBTN = new ComboMenuBar(columnsMenu);
        buttonPanel.add(hideColBTN);

        //******************************************** ERROR BUTTON (pop msgs dialog) AND LISTENER ********************************************

        // shows the error messages if there are any
        UIButton errorBTN = new UIButton("Errors");
        errorBTN.setBackground(PamsColors.panelbg);
        errorBTN.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent anEvent) {
                // A new MessagesDialog is built on every click; its constructor rebuilds and shows
                // jframeMsgs from the current errorV, so the next line only repeats the show.
                if(errorV.size() > 0){		// only if errors exist
                    myErrorDialog = new MessagesDialog();
                    jframeMsgs.setVisible(true);
                }
                else	// no errors to display
                    JOptionPane.showMessageDialog(null, "No Errors were found to display!", "No messages", JOptionPane.INFORMATION_MESSAGE);
            }
        });
        buttonPanel.add(errorBTN);

        //******************************************** PRINT TABLE BUTTON & LISTENER ********************************************

        // prints out the table
        UIButton printBTN = new UIButton("Print");
        printBTN.setBackground(PamsColors.panelbg);
        printBTN.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent anEvent) {
                // Printing is skipped while qt is alive.
                if(qt==null || qt.isAlive() == false){
                    if (dataTable.getRowCount() <= 0){
                        JOptionPane.showMessageDialog(null, "No Records were found to print!", "No Records To Print", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    boolean success = true;         // false when no rows are selected
                    int selectedRows[] = dataTable.getSelectedRows();
                    if (selectedRows.length == 0){
                        success = false;
                    }
                    String title = "Import PEP File Results";
                    // Header and footer strings for the printed report: year and file on the left,
                    // program version in the footer.
                    String headerL1 = "Year: " + schoolYr;
                    String headerR1 = "";
                    String headerL2 = "";
                    String headerR2 = "";
                    String headerL3 = "PEP File: " + PEPFile;
                    String headerR3 = "";
                    String footerL = getVersion();
                    String footerR = "" ;
                    // Prints the results table through the shared report helper with the header
                    // and footer strings above.
                    new miscPrintJasperReport(dataTable, 1, title, " ", headerL2, headerL3, footerL, headerL1, headerR1, headerR2, headerR3, footerR, 8,8);
                }
            }
        });
        buttonPanel.add(printBTN);

        //******************************************** QUIT PANEL ********************************************

        UIButton closeBTN = new UIButton("Quit");
        closeBTN.setBackground(PamsColors.panelbg);
        closeBTN.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent anEvent) {
                // Closes the audit writer, the statements and the panels before the frame is
                // disposed.
                closeAction();
                dispose();
            }
        });
        buttonPanel.add(closeBTN);
    }

    /***************
     * Returns the version string for the program
     * @return String Version
     */
    private String getVersion(){
        // Version string shown in the window titles and in printed footers.
        return (new String("v11.19.16.1 QRS   peImportPEPEOY.java"));
    }

    /** Class Method to read PEP records **/
    private void processPEPFile()
    {
        // Reads the PEP file line by line and acts on each record type; it stops at end of file,
        // on a declined year mismatch or on any exception thrown by the parsing. yrerrBool is
        // cleared first so only this run's outcome counts.
        yrerrBool = false;

        /***********************************************/
        //...set title for the dialog and add 'Processing Records'
        //...to the label in order to give the user feed-
        //...back
        /***********************************************/
        dm.setTitle("Processing PEP File");
        dm.setText("Processing PEP Records....please wait!");

        boolean stopProcessingFile = false;
        String ishispanicS = "";
        String nonhispanicS = "";
        try
        {
            //...get ethnicity codes for 'Hispanic' and 'Non-Hispanic'
            int startelemI = 0;
            // The Hispanic and non-Hispanic codes are the first two non-blank entries of
            // hispanicV, each cut at its first space, so an entry shaped "X description" gives
            // "X". If an entry has no space, substring throws and the values stay as set before
            // the failure.
            if (hispanicV.elementAt(0).toString().trim().equals(""))
                startelemI = 1;
            ishispanicS = hispanicV.elementAt(startelemI).toString();
            ishispanicS = ishispanicS.trim();
            nonhispanicS = hispanicV.elementAt(startelemI + 1).toString();
            nonhispanicS = nonhispanicS.trim();
            ishispanicS = ishispanicS.substring(0, ishispanicS.indexOf(" ", 0));
            nonhispanicS = nonhispanicS.substring(0, nonhispanicS.indexOf(" ", 0));
        }
        catch (Exception phispcodes)
        {
            phispcodes.printStackTrace();
        }
        BufferedReader br = null;
        BufferedWriter PEP300bw = null;
        try
        {
            // A missing or unreadable file throws here into the outer catch, which sets yrerrBool
            // and shows an error.
            br = new BufferedReader(new FileReader(PEPFile));
            // The PEP300 side file is truncated (append false) and rewritten on each run.
            PEP300bw = new BufferedWriter(new FileWriter(PEP300File, false));

            /*****************************************/
            //...Read the first line; an empty file
            //...stops the processing loop below.
            /*****************************************/
            String line = br.readLine();
            // An empty file stops the loop before it starts; the year check below then fails on
            // the empty buffer and is skipped through its catch.
            if (line == null)
            {
                line = "";
                stopProcessingFile = true;
            }

            StringBuffer lineBuffer = new StringBuffer(line);

            //...here we make sure that the user wants to process this for the
            //...correct school year.
            try
            {
                // The year sits in columns 6 to 9 of the first line. A mismatch asks the user; any
                // answer but YES sets yrerrBool and returns at once.
                String tyr = lineBuffer.substring(6, 10).trim();
                tyr = tyr.trim();
                /*****************************************/
                // if school year is not correct, we confirm with user
                /*****************************************/
                if (!tyr.equals(schoolYr))
                {
                    int response = JOptionPane.showConfirmDialog(null, "You selected to process year " + schoolYr + "\n" +
                                                                 "but the file contains records for\n" +
                                                                 "year " + tyr + ".\n\n" +
                                                                 "Do you wish to continue?", "Import PEP File", JOptionPane.YES_NO_OPTION,
                                                                 JOptionPane.QUESTION_MESSAGE);
                    // JOptionPane.YES_OPTION is 0, so any other answer, including closing the
                    // dialog, cancels the run.
                    if (response != 0)
                    {
                        stopProcessingFile = true;
                        yrerrBool = true;
                        return;
                    }
                }
            }
            catch (Exception tyr)
            {
                // A first line shorter than ten characters makes substring throw; the catch lets
                // processing go on without the year check.
                tyr.printStackTrace();
            }

            //...setup proper ethnicity values from jpams directory
            //...once, before reviewing the file.
            //...The value can be gathered here by 'position'
            //...as follows:
            //...position 1. ethnic "Hispanic"
            //...position 2. ethnic "Native American"
            //...position 3. ethnic "Asian Pacific"
            //...position 4. ethnic "Black"
            //...position 5. ethnic "White"
            String hispanicS = getJPamsEthnic(1);
            // The race codes are looked up once by state position (1 Hispanic, 2 American Indian,
            // 3 Asian/Pacific, 4 Black, 5 White) and reused for every line.
            String indianS = getJPamsEthnic(2);
            String asianpacificS = getJPamsEthnic(3);
            String blackS = getJPamsEthnic(4);
            String whiteS = getJPamsEthnic(5);

            //...while the variable name stopProcessingFile equals 'false'
            //...keep processing the lines in the 'file'
            String linelastname = "";
            // Declared outside the loop so the names of the last PEP100 line stay available to the
            // PEP200 lines after it, which use them in their error rows.
            String linegensuffix = "";
            String linefirstname = "";
            String linemiddlename = "";
            // One pass per line; each branch acts on the buffer and then the next line is read at
            // the bottom, so a skipped branch still advances.
            while (!stopProcessingFile)
            {
                // Checked before the record type, so any line with 999 in columns 19 to 21 is
                // skipped whatever it starts with.
                if ((lineBuffer.length() > 22) && (lineBuffer.substring(19, 22).equals("999")))
                {
                    // trailer record (code 999), skipped
                }
                else if ((lineBuffer.length() > 6) && (lineBuffer.substring(0, 6).equals("PEP001")))
                {
                    // Header line: updates or inserts the pepheader row.
                    updatePEPHeaderRec(lineBuffer);
                }
                else if ((lineBuffer.length() > 6) && (lineBuffer.substring(0, 6).equals("PEP100")))
                {
                    /*****************************************/
                    // get school year
                    /*****************************************/
                    String lineschoolyr = lineBuffer.substring(6, 10).trim();

                    /*****************************************/
                    // get district
                    /*****************************************/
                    String linedistrict = lineBuffer.substring(10, 13);
                    // The district from the line, not logdistrictS, is used for this employee's HR
                    // lookup and insert.
                    linedistrict = linedistrict.trim();

                    /*****************************************/
                    // get SSN
                    /*****************************************/
                    String lineSSN = lineBuffer.substring(19, 28);

                    /*****************************************/
                    // get last name (characters must be in caps)
                    // Note: a value of (') is turned into (`)
                    /*****************************************/
                    linelastname = lineBuffer.substring(28, 48).toUpperCase().replace('\'','`');
                    // Names are upper-cased, apostrophes become backticks, and double quotes,
                    // asterisks and ampersands are removed. The fixed-width padding is kept here
                    // and clipped later by trimData.
                    linelastname = pePersonnelFunctions.removeAllUnwantedCharacters(linelastname, "\"");
                    linelastname = pePersonnelFunctions.removeAllUnwantedCharacters(linelastname, "*");
                    linelastname = pePersonnelFunctions.removeAllUnwantedCharacters(linelastname, "&");

                    /*****************************************/
                    // get generational suffix (characters must be in caps)
                    // Note: a value of (') is turned into (`)
                    /*****************************************/
                    linegensuffix = lineBuffer.substring(48, 51).toUpperCase().replace('\'','`');
                    // The suffix also loses periods, so a suffix written with a trailing period
                    // loses it.
                    linegensuffix = pePersonnelFunctions.removeAllUnwantedCharacters(linegensuffix, "\"");
                    linegensuffix = pePersonnelFunctions.removeAllUnwantedCharacters(linegensuffix, "*");
                    linegensuffix = pePersonnelFunctions.removeAllUnwantedCharacters(linegensuffix, "&");
                    linegensuffix = pePersonnelFunctions.removeAllUnwantedCharacters(linegensuffix, ".");

                    /*****************************************/
                    // get first name (characters must be in caps)
                    // Note: a value of (') is turned into (`)
                    /*****************************************/
                    linefirstname = lineBuffer.substring(51, 66).toUpperCase().replace('\'','`');
                    // First name gets the same cleanup as the last name.
                    linefirstname = pePersonnelFunctions.removeAllUnwantedCharacters(linefirstname, "\"");
                    linefirstname = pePersonnelFunctions.removeAllUnwantedCharacters(linefirstname, "*");
                    linefirstname = pePersonnelFunctions.removeAllUnwantedCharacters(linefirstname, "&");

                    /*****************************************/
                    // get middle name (characters must be in caps)
                    // Note: a value of (') is turned into (`)
                    /*****************************************/
                    linemiddlename = lineBuffer.substring(66, 81).toUpperCase().replace('\'','`');
                    // Middle name gets the same cleanup as the last name.
                    linemiddlename = pePersonnelFunctions.removeAllUnwantedCharacters(linemiddlename, "\"");
                    linemiddlename = pePersonnelFunctions.removeAllUnwantedCharacters(linemiddlename, "*");
                    linemiddlename = pePersonnelFunctions.removeAllUnwantedCharacters(linemiddlename, "&");

                    /*****************************************/
                    // get sex
                    /*****************************************/
                    String linesex = lineBuffer.substring(81, 82).trim();

                    /*****************************************/
                    // get primary race (old single digit format)
                    /*****************************************/
                    String linerace1 = lineBuffer.substring(82, 83).trim();

                    // Single-digit race used only when no race flag is set; a blank or non-numeric
                    // digit leaves 0, which matches no case below and leaves the primary race
                    // empty.
                    int oldRace = 0;
                    try
                    {
                        oldRace = Integer.parseInt(linerace1);
                    }
                    catch (Exception ex) { }

                    // The six race flags default to N. A line that ends before a flag leaves that
                    // default, because the out-of-range substring is caught quietly.
                    String race1S = "N";
                    String race2S = "N";
                    String race3S = "N";
                    String race4S = "N";
                    String race5S = "N";
                    String race6S = "N";
                    try { race1S = (lineBuffer.substring(142, 143)).trim(); } catch (StringIndexOutOfBoundsException sob) { } catch (Exception ex) { ex.printStackTrace(); }
                    try { race2S = (lineBuffer.substring(143, 144)).trim(); } catch (StringIndexOutOfBoundsException sob) { } catch (Exception ex) { ex.printStackTrace(); }
                    try { race3S = (lineBuffer.substring(144, 145)).trim(); } catch (StringIndexOutOfBoundsException sob) { } catch (Exception ex) { ex.printStackTrace(); }
                    try { race4S = (lineBuffer.substring(145, 146)).trim(); } catch (StringIndexOutOfBoundsException sob) { } catch (Exception ex) { ex.printStackTrace(); }
                    try { race5S = (lineBuffer.substring(146, 147)).trim(); } catch (StringIndexOutOfBoundsException sob) { } catch (Exception ex) { ex.printStackTrace(); }
                    try { race6S = (lineBuffer.substring(147, 148)).trim(); } catch (StringIndexOutOfBoundsException sob) { } catch (Exception ex) { ex.printStackTrace(); }

                    // Assign Staff Race and Ethnicity; when none of the race columns are used,
                    // the old single digit format is used instead.
                    String linerace2 = "";
                    // Additional race codes, filled in flag order and then packed without gaps.
                    String linerace3 = "";
                    String linerace4 = "";
                    String linerace5 = "";

                    // get hire date (MMDDYYYY -> YYYY-MM-DD)
                    String hiredateS = "";
                    // Hire date arrives as MMDDYYYY and is reordered to YYYY-MM-DD, the form
                    // parseSqlDate reads later; anything not exactly eight characters after
                    // cleanup becomes empty.
                    try
                    {
                        hiredateS = lineBuffer.substring(148, 156).replace('\'','`');
                        hiredateS = pePersonnelFunctions.removeAllUnwantedCharacters(hiredateS, "\"");
                        hiredateS = pePersonnelFunctions.removeAllUnwantedCharacters(hiredateS, "*");
                        hiredateS = pePersonnelFunctions.removeAllUnwantedCharacters(hiredateS, "&");
                        hiredateS = hiredateS.trim();
                        if (hiredateS.length() == 8)
                            hiredateS = hiredateS.substring(4) + "-" + hiredateS.substring(0, 2) + "-" + hiredateS.substring(2, 4);
                        else
                            hiredateS = "";
                    }
                    catch (Exception hdate)
                    {
                        hiredateS = "";
                    }

                    // Ethnicity stays empty on the old single-digit path; only the flag path sets
                    // it.
                    String ethnicityS = "";
                    String primaryraceS = "";
                    // Every flag still N means the line carries no race columns, so the
                    // single-digit code is used instead.
                    if ((race1S.equals("N")) && (race2S.equals("N")) && (race3S.equals("N")) && (race4S.equals("N")) && (race5S.equals("N")) && (race6S.equals("N")))
                    {
                        // no race or ethnic columns were used, use old race method
                        switch (oldRace)
                        {
                            // 1 - 5
                            case(1) :
                                // The old digits do not follow the position order: 1 maps to
                                // position 2, 2 to 3, 3 to 4, 4 to 1 and 5 to 5.
                                primaryraceS = getJPamsEthnic(2);
                                break;
                            case(2) :
                                primaryraceS = getJPamsEthnic(3);
                                break;
                            case(3) :
                                primaryraceS = getJPamsEthnic(4);
                                break;
                            case(4) :
                                primaryraceS = getJPamsEthnic(1);
                                break;
                            case(5) :
                                primaryraceS = getJPamsEthnic(5);
                                break;
                        }

                    }
                    else
                    {
                        // the race and ethnicity columns were used on the input file:
                        // the first flagged race becomes the primary race, the
                        // following flagged races fill the additional race fields

                        // race3 falls back to race5 when unset; race5 takes race6
                        if ((race3S.equals("")) || (race3S.equals("N")))
                            race3S = race5S;
                        // Six flags collapse into five categories: an unset flag 3 takes flag 5,
                        // and slot 5 then takes flag 6. For flags N,N,N,Y,Y,N this gives race3=Y
                        // and race5=N.
                        race5S = race6S;

                        // Flag 1 decides the Hispanic/non-Hispanic ethnicity, using the codes read
                        // before the loop.
                        if (race1S.equals("Y"))
                            ethnicityS = ishispanicS;
                        else
                            ethnicityS = nonhispanicS;

                        // determine primary race
                        try
                        {
                            // The first flag set to Y becomes the primary race, and each later Y
                            // fills the additional races in order. For flags N,N,Y,Y,Y after the
                            // shift, the primary is Asian/Pacific, then Black and White follow.
                            if (race1S.equals("Y"))
                            {
                                primaryraceS = hispanicS;
                                linerace2 = (race2S.equals("Y")) ? indianS : "";
                                linerace3 = (race3S.equals("Y")) ? asianpacificS : "";
                                linerace4 = (race4S.equals("Y")) ? blackS : "";
                                linerace5 = (race5S.equals("Y")) ? whiteS : "";
                            }
                            else if (race2S.equals("Y"))
                            {
                                primaryraceS = indianS;
                                linerace2 = (race3S.equals("Y")) ? asianpacificS : "";
                                linerace3 = (race4S.equals("Y")) ? blackS : "";
                                linerace4 = (race5S.equals("Y")) ? whiteS : "";
                            }
                            else if (race3S.equals("Y"))
                            {
                                primaryraceS = asianpacificS;
                                linerace2 = (race4S.equals("Y")) ? blackS : "";
                                linerace3 = (race5S.equals("Y")) ? whiteS : "";
                            }
                            else if (race4S.equals("Y"))
                            {
                                primaryraceS = blackS;
                                linerace2 = (race5S.equals("Y")) ? whiteS : "";
                            }
                            else if (race5S.equals("Y"))
                            {
                                primaryraceS = whiteS;
                            }
                        }
                        catch (Exception prace)
                        {
                            prace.printStackTrace();
                        }

                        // pack the additional races without gaps (max 4)
                        Vector racesV = new Vector(1, 1);
                        // Packing closes gaps: with race1 Y, race3 Y and race5 Y, linerace2 and
                        // linerace4 are empty, so the vector holds Asian/Pacific and White, which
                        // land in linerace2 and linerace3.
                        if (!linerace2.equals(""))
                            racesV.addElement(linerace2);
                        if (!linerace3.equals(""))
                            racesV.addElement(linerace3);
                        if (!linerace4.equals(""))
                            racesV.addElement(linerace4);
                        if (!linerace5.equals(""))
                            racesV.addElement(linerace5);

                        // Cleared so that slots with no packed entry end up empty instead of
                        // keeping their pre-packing values.
                        linerace2 = "";
                        linerace3 = "";
                        linerace4 = "";
                        linerace5 = "";

                        // At most four additional races fit, in slots 2 to 5.
                        if (racesV.size() > 0)
                        {
                            linerace2 = racesV.elementAt(0).toString();
                            if (racesV.size() > 1)
                            {
                                linerace3 = racesV.elementAt(1).toString();
                                if (racesV.size() > 2)
                                {
                                    linerace4 = racesV.elementAt(2).toString();
                                    if (racesV.size() > 3)
                                        linerace5 = racesV.elementAt(3).toString();
                                }
                            }
                        }
                    }

                    /*****************************************/
                    // get certificate type (characters must be in caps)
                    /*****************************************/
                    String linecerttype = lineBuffer.substring(83, 87).toUpperCase().trim();

                    /*****************************************/
                    // get certificate number
                    /*****************************************/
                    String linecertno = lineBuffer.substring(87, 93).trim();

                    /*****************************************/
                    // get cert sufix
                    /*****************************************/
                    String linecertsuffix = lineBuffer.substring(93, 94).trim();

                    /*****************************************/
                    // get cert exception
                    /*****************************************/
                    String linecertexcept = lineBuffer.substring(94, 95).trim();

                    /*****************************************/
                    // get highest education code
                    /*****************************************/
                    String linehighestedu = lineBuffer.substring(95, 97).trim();

                    /*****************************************/
                    // get expire year
                    /*****************************************/
                    String lineexpyr = lineBuffer.substring(97, 99);
                    // Blank numeric fields become 0 because pestaff stores them as integers and
                    // the insert and update parse them with Integer.parseInt.
                    lineexpyr = lineexpyr.trim();
                    if (lineexpyr.equals(""))
                    lineexpyr = "0";

                    /*****************************************/
                    // get retirable
                    /*****************************************/
                    String lineretire = lineBuffer.substring(99, 101).trim();

                    /*****************************************/
                    // get retiree
                    /*****************************************/
                    String lineretiree = lineBuffer.substring(101, 102).trim();

                    /*****************************************/
                    // get sabbatical
                    /*****************************************/
                    String linesabbatical = lineBuffer.substring(102, 103).trim();

                    /*****************************************/
                    // get PIP
                    /*****************************************/
                    String linepip = lineBuffer.substring(103, 109);
                    // Blank PIP becomes 0 for the same integer parse.
                    linepip = linepip.trim();
                    if (linepip.equals(""))
                        linepip = "0";

                    /*****************************************/
                    // get totalsalary
                    /*****************************************/
                    String linetotalsalary = lineBuffer.substring(109, 115);
                    // Blank total salary becomes 0 for the same integer parse.
                    linetotalsalary = linetotalsalary.trim();
                    if (linetotalsalary.equals(""))
                        linetotalsalary = "0";

                    /*****************************************/
                    // get salary reduction code
                    /*****************************************/
                    String linesalaryreductcode = lineBuffer.substring(115, 117).trim();

                    /*****************************************/
                    // get employee type
                    /*****************************************/
                    String lineemptype = lineBuffer.substring(117, 118).trim();

                    /*****************************************/
                    // get contract days
                    /*****************************************/
                    String linecontractday = lineBuffer.substring(118, 123).trim();

                    /*****************************************/
                    // get minutes required
                    /*****************************************/
                    String lineminute = lineBuffer.substring(123, 126);
                    // Blank minutes become 0; updatePestaffRec also falls back to 0 if the value
                    // still fails to parse.
                    lineminute = lineminute.trim();
                    if (lineminute.equals(""))
                        lineminute = "0";

                    /*****************************************/
                    // get jpams employee status code
                    /*****************************************/
                    String lineemployeestatuscode;
                    // Lines that end at column 126 get status 01.
                    if (lineBuffer.length() > 126)
                        lineemployeestatuscode = lineBuffer.substring(126, 128).trim();
                    else
                        lineemployeestatuscode = "01";

                    //..get high quallification if available in file
                    Vector pephqV = new Vector(1, 1);
                    // Columns 128 to 141 hold one Y/N flag per HQ code in the fixed order below;
                    // each Y appends its code, so the vector lists only the codes set, in column
                    // order.
                    if (lineBuffer.length() > 128)
                    {
                        // Code list by flag position; index i matches column 128+i.
                        Vector hqCodeV = new Vector(1, 1);
                        hqCodeV.add(0, "EL");
                        hqCodeV.add(1, "EFL");
                        hqCodeV.add(2, "ME");
                        hqCodeV.add(3, "MM");
                        hqCodeV.add(4, "MSC");
                        hqCodeV.add(5, "MSS");
                        hqCodeV.add(6, "MFL");
                        hqCodeV.add(7, "HE");
                        hqCodeV.add(8, "HM");
                        hqCodeV.add(9, "HSC");
                        hqCodeV.add(10, "HSS");
                        hqCodeV.add(11, "HFL");
                        hqCodeV.add(12, "HA");
                        hqCodeV.add(13, "PAR");

                        // Only an exact uppercase Y counts as set.
                        if (lineBuffer.substring(128, 129).equals("Y"))
                            pephqV.add(hqCodeV.get(0).toString().trim());
                        if (lineBuffer.substring(129, 130).equals("Y"))
                            pephqV.add(hqCodeV.get(1).toString().trim());
                        if (lineBuffer.substring(130, 131).equals("Y"))
                            pephqV.add(hqCodeV.get(2).toString().trim());
                        if (lineBuffer.substring(131, 132).equals("Y"))
                            pephqV.add(hqCodeV.get(3).toString().trim());
                        if (lineBuffer.substring(132, 133).equals("Y"))
                            pephqV.add(hqCodeV.get(4).toString().trim());
                        if (lineBuffer.substring(133, 134).equals("Y"))
                            pephqV.add(hqCodeV.get(5).toString().trim());
                        if (lineBuffer.substring(134, 135).equals("Y"))
                            pephqV.add(hqCodeV.get(6).toString().trim());
                        if (lineBuffer.substring(135, 136).equals("Y"))
                            pephqV.add(hqCodeV.get(7).toString().trim());
                        if (lineBuffer.substring(136, 137).equals("Y"))
                            pephqV.add(hqCodeV.get(8).toString().trim());
                        if (lineBuffer.substring(137, 138).equals("Y"))
                            pephqV.add(hqCodeV.get(9).toString().trim());
                        if (lineBuffer.substring(138, 139).equals("Y"))
                            pephqV.add(hqCodeV.get(10).toString().trim());
                        if (lineBuffer.substring(139, 140).equals("Y"))
                            pephqV.add(hqCodeV.get(11).toString().trim());
                        if (lineBuffer.substring(140, 141).equals("Y"))
                            pephqV.add(hqCodeV.get(12).toString().trim());
                        if (lineBuffer.substring(141, 142).equals("Y"))
                            pephqV.add(hqCodeV.get(13).toString().trim());
                    }
                    // fill out HQ vector up to 14 fields
                    int needed = 14 - pephqV.size();
                    // Padded to 14 entries so callers can read indexes 0 to 13; element 0 stays
                    // empty exactly when no flag was set, which the report messages below rely on.
                    for (int i = 0; i < needed; i++)
                        pephqV.add("");

                    // set the displayMessage to reflect current record
                    dm.setText("Processing PEP 100 (Staff Demographic), ssn: '" + lineSSN + "', '" + linelastname + "', '" + linefirstname + "'");

                    /*****************************************/
                    //..look up the employee's HR record number
                    //..(0 when the employee is not in HR)
                    /*****************************************/
                    int hrRecnum = 0;
                    // Looks up the employee in the line's district. A 0 result means not found and
                    // sends the line down the insert path; the lookup also overwrites the shared
                    // name fields used in the report rows.
                    try
                    {
                        PamsData tPD = getRecnumAndIdFromHR(lineSSN, linedistrict);
                        if ((tPD != null) && (tPD.getRowCount() > 0))
                            hrRecnum = Integer.parseInt((tPD.get_ROWS()).elementAt(0).toString());
                    }
                    catch (Exception gvals)
                    {
                        gvals.printStackTrace();
                    }

                    /*****************************************/
                    // employee exists in HR, update the records
                    /*****************************************/
                    if (hrRecnum != 0)
                    {
                        // attempt to update the 'confidental' information
                        if (updatePestaffRec(hrRecnum, lineSSN, lineschoolyr, lineexpyr, linesabbatical, linepip, linetotalsalary, linesalaryreductcode, lineemptype, linecontractday, lineminute))
                        {
                            // The confidential-record update is reported only when salary data was
                            // requested.
                            if (chkSalary.isSelected())
                            {
                                Vector colsV = new Vector(1,1);
                                // Report rows built from the file use the PEP name; the rows in
                                // the branches below use the name read from HR.
                                colsV.add((linelastname + " " + linegensuffix).trim());
                                colsV.add(linefirstname);
                                colsV.add(linemiddlename);
                                colsV.add(lineSSN);
                                colsV.add("");
                                colsV.add("");
                                colsV.add("Confidental Staff Record was updated!");
                                dataV.add(colsV);
                            }
                        }

                        // A line without a certificate type takes updatePersonalinfoRec2, which
                        // never touches certificate type or number; with one, the certificate is
                        // checked and written too.
                        if (linecerttype.equals(""))
                        {
                            // Re-reads the district from the line for the demographic update.
                            linedistrict = lineBuffer.substring(10, 13).trim();

                            // attempt to update the entire HR record with out certificate
                            if (updatePersonalinfoRec2(hrRecnum, lineSSN, linelastname, linegensuffix, linefirstname, linemiddlename, linesex, primaryraceS, convertEduLvl(linehighestedu), lineretire, lineretiree, lineemployeestatuscode, pephqV, linecertexcept, linedistrict, linerace2, linerace3, linerace4, linerace5, ethnicityS, hiredateS))
                            {
                                // A row is added only when demographics or HQ were requested; the
                                // message depends on chkDemo and on whether the line set any HQ
                                // flag.
                                if (chkDemo.isSelected() || chkHQ.isSelected())
                                {
                                    // Names come from the HR lookup made before this update, so
                                    // the row shows the stored name rather than the imported one.
                                    Vector colsV = new Vector(1,1);
                                    colsV.add((lastname + " " + gensuffix).trim());
                                    colsV.add(firstname);
                                    colsV.add(middlename);
                                    colsV.add(lineSSN);
                                    colsV.add("");
                                    colsV.add("");
                                    // Element 0 is non-empty only when at least one HQ flag was Y.
                                    if ((chkDemo.isSelected()) && (!pephqV.elementAt(0).toString().equals("")))
                                    {
                                        colsV.add("Demographic Information and HQ data updated w/o Certificate!");
                                        dataV.add(colsV);
                                    }
                                    else if ((chkDemo.isSelected()) && (pephqV.elementAt(0).toString().equals("")))
                                    {
                                        colsV.add("Demographic Information updated w/o Certificate!");
                                        dataV.add(colsV);
                                    }
                                    else if (!pephqV.elementAt(0).toString().equals(""))
                                    {
                                        colsV.add("HQ data updated w/o Certificate!");
                                        dataV.add(colsV);
                                    }
                                }
                            }
                        }
                        else
                        {
                            // Same district re-read on the certificate path.
                            linedistrict = lineBuffer.substring(10, 13).trim();

                            // attempt to update the entire HR record with certificate
                            if (updatePersonalinfoRec(hrRecnum, lineSSN, linelastname, linegensuffix, linefirstname, linemiddlename, linesex, primaryraceS, linecerttype, linecertno, linecertsuffix, linecertexcept,convertEduLvl(linehighestedu), lineretire, lineretiree, lineemployeestatuscode, pephqV, linedistrict, linerace2, linerace3, linerace4, linerace5, ethnicityS, hiredateS))
                            {
                                // Same reporting choice as the certificate-free path, with w/
                                // Certificate in the message.
                                if (chkDemo.isSelected() || chkHQ.isSelected())
                                {
                                    Vector colsV = new Vector(1,1);
                                    colsV.add((lastname + " " + gensuffix).trim());
                                    colsV.add(firstname);
                                    colsV.add(middlename);
                                    colsV.add(lineSSN);
                                    colsV.add("");
                                    colsV.add("");
                                    if ((chkDemo.isSelected()) && (!pephqV.elementAt(0).toString().equals("")))
                                    {
                                        colsV.add("Demographic Information and HQ data updated w/ Certificate!");
                                        dataV.add(colsV);
                                    }
                                    else if ((chkDemo.isSelected()) && (pephqV.elementAt(0).toString().equals("")))
                                    {
                                        colsV.add("Demographic Information updated w/ Certificate!");
                                        dataV.add(colsV);
                                    }
                                    else if (!pephqV.elementAt(0).toString().equals(""))
                                    {
                                        colsV.add("HQ data updated w/ Certificate!");
                                        dataV.add(colsV);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        // employee does not exist in district, add them
                        linedistrict = lineBuffer.substring(10, 13).trim();

                        // New employee: a personalinfo row is inserted in the line's district, and
                        // the SSN is remembered so later contract steps treat it as new.
                        if (insertPersonalinfoRec(lineSSN, linedistrict, linelastname, linegensuffix, linefirstname, linemiddlename, linesex, primaryraceS, linecerttype, linecertno, linecertsuffix, linecertexcept, convertEduLvl(linehighestedu), lineretire, lineretiree, lineemployeestatuscode, pephqV, linerace2, linerace3, linerace4, linerace5, ethnicityS, hiredateS))
                        {
                            // HR record was added, now attempt to add Staff records
                            ssnAddedToHRV.add(lineSSN);

                            // make sure we have the recnum to insert after adding to HR
                            int hrRecnum2 = 0;
                            // The new row's recnum is read back because the pestaff insert needs
                            // it; if the read fails, insertPestaffRec gets 0 and inserts nothing.
                            try
                            {
                                PamsData tPD = getRecnumAndIdFromHR(lineSSN, linedistrict);
                                if ((tPD != null) && (tPD.getRowCount() > 0))
                                    hrRecnum2 = Integer.parseInt((tPD.get_ROWS()).elementAt(0).toString());
                            }
                            catch (Exception gvals)
                            {
                                gvals.printStackTrace();
                            }
                            // A successful pestaff insert gives the added-to-HR row; a failure
                            // still reports the HR insert with a warning.
                            if (insertPestaffRec(hrRecnum2, lineSSN, lineschoolyr, lineexpyr, linesabbatical, linepip, linetotalsalary, linesalaryreductcode, lineemptype, linecontractday, lineminute))
                            {
                                Vector colsV = new Vector(1, 1);
                                colsV.add((linelastname + " " + linegensuffix).trim());
                                colsV.add(linefirstname);
                                colsV.add(linemiddlename);
                                colsV.add(lineSSN);
                                colsV.add("");
                                colsV.add("");
                                colsV.add("Employee was added to HR!");
                                dataV.add(colsV);
                            }
                            else
                            {
                                Vector colsV = new Vector(1, 1);
                                colsV.add((linelastname + " " + linegensuffix).trim());
                                colsV.add(linefirstname);
                                colsV.add(linemiddlename);
                                colsV.add(lineSSN);
                                colsV.add("");
                                colsV.add("");
                                colsV.add("Employee was added to HR, but Confidental Staff Record was not inserted!");
                                dataV.add(colsV);
                            }
                        }
                    }
                }
                else if ((lineBuffer.length() > 6) && (lineBuffer.substring(0, 6).equals("PEP200")))
                {
                    // PEP200 lines are staged, not written to contracts yet; the last PEP100 names
                    // travel along for error rows.
                    insertIntoPeptopameoy(lineBuffer, linelastname, linegensuffix, linefirstname, linemiddlename);
                }
                else if ((lineBuffer.length() > 6) && (lineBuffer.substring(0, 6).equals("PEP300")))
                {
                    // PEP300 records are not imported into the PEP table, they are written to a separate file
                    if (lineBuffer.length() >= 50)
                    {
                        // PEP300 columns 46 to 48 hold attendance days and column 49 the half-day
                        // digit; only lines of at least 50 characters are adjusted.
                        String lineAttendanceDays = lineBuffer.substring(46, 49);
                        String lineAttendanceHalfDay = lineBuffer.substring(49, 50);
                        try
                        {
                            // adjust attendance half days to either 0 or 5
                            if ((Integer.parseInt(lineAttendanceHalfDay) == 0) || (Integer.parseInt(lineAttendanceHalfDay) == 5))
                            // value is 0 or 5 (no transform needed)
                            {
                                // Digits 0 or 5 pass unchanged; the line is still cut to its first
                                // 50 characters.
                                lineBuffer = new StringBuffer(lineBuffer.substring(0, 50));
                            }
                            else if ((Integer.parseInt(lineAttendanceHalfDay) > 0) && (Integer.parseInt(lineAttendanceHalfDay) < 5))
                            // set value to 5
                            {
                                // A half-day digit from 1 to 4 is rounded to 5.
                                lineBuffer = new StringBuffer(lineBuffer.substring(0, 49) + "5");
                            }
                            else if ((Integer.parseInt(lineAttendanceHalfDay) > 5) && (Integer.parseInt(lineAttendanceHalfDay) <= 9))
                            // add one day to attendance days and set half days to 0 for a full day
                            {
                                // A digit from 6 to 9 becomes a full day: with days 012 and digit
                                // 7 the count becomes 13, rebuilt to three characters by
                                // truncateString with a 0 fill, and the digit becomes 0.
                                lineBuffer = new StringBuffer(lineBuffer.substring(0, 46) + pePersonnelFunctions.truncateString(""+(Integer.parseInt(lineAttendanceDays)+1), 3, "0", true, true) + "0");
                            }
                        }
                        catch (Exception ex)
                        {
                            System.out.println("An error occurred while printing line to PEP 300 (Non-Attendance) File, in processPEPFile() in peImportPEPEOY!");
                            ex.printStackTrace();
                        }
                    }
                    // The PEP300 line is written even when the adjustment failed, or when the line
                    // was under 50 characters and left as read.
                    try
                    {
                        // Each written line is the trimmed record followed by the padding
                        // truncateString builds from a single space at width 110.
                        PEP300bw.write(lineBuffer.toString().trim() + pePersonnelFunctions.truncateString(" ", 110, " ", true, true) + "\n");
                    }
                    catch (Exception ex)
                    {
                        System.out.println("An error occurred while trying to write the following line: '" + lineBuffer.toString().trim() + "' to the PEP 300 File, in processPEPFile() in peImportPEPEOY!");
                        ex.printStackTrace();
                        JOptionPane.showMessageDialog(null, "An error occurred while trying to write the following line: '" + lineBuffer.toString().trim() + "' to the PEP 300 File!", "ERROR", JOptionPane.ERROR_MESSAGE);
                    }
                }

                // End of file is turned into an empty buffer plus the stop flag, so the loop body
                // is not run again.
                String myNewLine = br.readLine();
                if (myNewLine == null)
                {
                    stopProcessingFile = true;
                    myNewLine = "";
                }
                lineBuffer = new StringBuffer(myNewLine);
            }
        }
        catch (Exception ex)
        {
            // Any exception from parsing or I/O lands here: the run is marked stopped so
            // processImportRequest skips the contract steps.
            System.out.println("An error occurred, could not read file: '" + PEPFile + "', in processPEPFile() in peImportPEPEOY!");
            ex.printStackTrace();
            yrerrBool = true;
            JOptionPane.showMessageDialog(null, "An error occurred, could not read file: '" + PEPFile + "'!", "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
        }

        // Closing the side file here flushes it before checkPEP300Dates reads it back.
        pePersonnelFunctions.closeBufferedReader(br);
        // Flushes explicitly before the close helper runs.
        try { PEP300bw.flush(); } catch (Exception ex) { System.out.println("An error occurred, could not flush the PEP 300 Buffer to PEP 300 file: '" + PEP300File + "', in processPEPFile() in peImportPEPEOY!"); ex.printStackTrace(); }
        pePersonnelFunctions.closeBufferedWriter(PEP300bw);
    }

  /**
   * Stores the header flags for a PEP001 line: the update runs first, and when it touches no row a
   * new header is inserted. Lines shorter than 32 characters are rejected with a message.
   */
  private void updatePEPHeaderRec(StringBuffer lineBuffer) {    
    // Column 31 is the last one read, so 32 is the minimum length.
    if (lineBuffer.length() >= 32) {
      int n = 0;
      // The local schoolYr is the file's year from columns 6 to 9 and hides the field of the same
      // name; sponsor code is columns 10 to 12.
      String schoolYr           = lineBuffer.substring(10 - 4,    14 - 4);    //length 4  through positions 6 - 9
      String sponsorCode        = lineBuffer.substring(14 - 4,    17 - 4);    //length 3
      // The four raise and revenue flags are single characters in columns 28 to 31.
      String supportRaiseIncluded = lineBuffer.substring(31, 32);  //pos 31
      String instructionalRaiseIncluded = lineBuffer.substring(30, 31); //pos 30
      String adminRaiseIncluded   = lineBuffer.substring(29, 30);     //pos 29
      String salesTaxRevenueIncluded = lineBuffer.substring(28, 29); //pos 28

      try {
        //executes update statement to update PEP Header record that already exists in the database  
        updatePEPHeader.setString(1,mu.trimData(salesTaxRevenueIncluded, 1));
        updatePEPHeader.setString(2,mu.trimData(adminRaiseIncluded, 1));
        updatePEPHeader.setString(3,mu.trimData(instructionalRaiseIncluded, 1));
        updatePEPHeader.setString(4,mu.trimData(supportRaiseIncluded, 1));
        updatePEPHeader.setString(5,mu.trimData(sponsorCode, 3));          //length 3
        updatePEPHeader.setString(6,mu.trimData(schoolYr, 4));  //length 4
        // executeUpdate returns the number of rows changed; 0 means no header for this sponsor and
        // year yet.
        n = updatePEPHeader.executeUpdate();
      }
      catch (Exception ex) {
        // An error sets n to -1 so the insert below is not attempted.
        n = -1;
        System.out.println("An error occurred while updating the PEP 001 (Header) Record, in updatePEPHeaderRec() in peImportPEPEOY!");
        ex.printStackTrace();
      }
      // Only a clean miss inserts; a failed update does not.
      if (n == 0) {  
        //PEP Header rec could not be updated, therefore, insert a new PEP header rec into database
        insertPEPHeaderRec(salesTaxRevenueIncluded,adminRaiseIncluded,instructionalRaiseIncluded,supportRaiseIncluded,sponsorCode,schoolYr);
      }   
    }
    else {
      JOptionPane.showMessageDialog(null, "An Invalid PEP 001 (Header) Record was found!", "Invalid PEP 001 (Header) Record", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Inserts a pepheader row. The parameters arrive in update order, but the insert binds year and
   * sponsor first, matching its column list.
   */
  private void insertPEPHeaderRec(String salesTaxRevenueIncluded, String adminRaiseIncluded, String instructionalRaiseIncluded, String supportRaiseIncluded,  String sponsorCode, String schoolYr) {
    try {
      schoolYr = mu.trimData(schoolYr, 4);  //length 4
      sponsorCode = mu.trimData(sponsorCode, 3);    //length 3
      salesTaxRevenueIncluded = mu.trimData(salesTaxRevenueIncluded, 1);
      adminRaiseIncluded = mu.trimData(adminRaiseIncluded, 1);
      instructionalRaiseIncluded = mu.trimData(instructionalRaiseIncluded, 1);
      supportRaiseIncluded = mu.trimData(supportRaiseIncluded, 1);
      // Bind order follows the insert's column list: year, sponsor, then the four flags.
      insertIntoPepheader.setString(1, schoolYr);
      insertIntoPepheader.setString(2, sponsorCode);
      insertIntoPepheader.setString(3, salesTaxRevenueIncluded);
      insertIntoPepheader.setString(4, adminRaiseIncluded);
      insertIntoPepheader.setString(5, instructionalRaiseIncluded);
      insertIntoPepheader.setString(6, supportRaiseIncluded);
      insertIntoPepheader.executeUpdate();
    }
    catch (Exception ex) {
      System.out.println("An error occurred while inserting the PEP 001 (Header) Record, in insertPEPHeaderRec() in peImportPEPEOY!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while inserting the PEP 001 (Header) Record!", "PEP 001 (Header) Record Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Turns each distinct staged contract into pesitpos rows. It walks staged contracts ordered by
   * SSN, looks up each new SSN once, optionally deletes that employee's zero-salary contracts,
   * then adds or replaces each contract, and at the end spreads minutes and salaries.
   */
  private void updateContracts() {
    ResultSet rs = null;
    
    dm.setTitle("Processing PEP 200 (Site Position) Records");
    dm.setText("Processing PEP 200 (Site Position) Records....please wait!");
    
    try {     
      // DISTINCT ON keeps one row per SSN, site, object, function and date pair; ordering by SSN
      // keeps an employee's rows adjacent, which the lastssnS change test depends on.
      rs = dlink.executeQuery("select distinct on (pepssn, pepsite, pepobj, pepfunc, pepbegin, pepend) pepssn, pepsite, pepobj, pepfunc, pepbegin, pepend, pepschoolyr, pepsiteflag from peptopameoy order by pepssn", true);
                              
      // first() tests for rows and beforeFirst() rewinds, so the while loop starts at row one.
      if (rs.first()) { 
        rs.beforeFirst();
        String pesidS = "";
        String lastssnS = "";
        int hrRecnum = 0;
        
        // Each row is one staged contract key; the amounts are read later by addPesitposRec.
        while (rs.next()) {
          System.out.println("--------------------");
          //SSN, School Year, Site, Object, Function, Beginning Date, Ending Date
          String ssn = pePersonnelFunctions.getValue(rs,"pepssn");
          String pepSchoolYear = pePersonnelFunctions.getValue(rs,"pepschoolyr");
          String pepSite = pePersonnelFunctions.getValue(rs,"pepsite");
          String pepObject = pePersonnelFunctions.getValue(rs,"pepobj");
          String pepFunction = pePersonnelFunctions.getValue(rs,"pepfunc");
          String pepBeginDate = pePersonnelFunctions.getValue(rs,"pepbegin");
          String pepEndDate = pePersonnelFunctions.getValue(rs,"pepend");
          
          if (ssn == null) {
            ssn = "";
          }
          ssn = ssn.trim();
          // On each new SSN, recnum and staff ID are looked up in logdistrictS, and the sync
          // delete runs once before any contract for that SSN is added.
          if (!(ssn.equals(lastssnS))) {
            pesidS = "";
            hrRecnum = 0;
            try {
              // Element 0 of the returned row is recnum and element 1 the staff ID, in the order
              // getRecnumAndIdFromHR builds them.
              PamsData tPD = getRecnumAndIdFromHR(ssn, logdistrictS);
              if (tPD != null && tPD.getRowCount() > 0) {
                hrRecnum = Integer.parseInt(tPD.get_ROWS().elementAt(0).toString());
                pesidS = ((tPD.get_ROWS().elementAt(1).toString()));
                if (pesidS == null) {pesidS = "";}
                pesidS = pesidS.trim();
              }
              tPD = null;
            } 
            catch(Exception gvals) {
              gvals.printStackTrace();
            }
            lastssnS = ssn;
            // Deletes this year's contracts at sites whose first three characters equal the
            // district, outside the excluded objects and with all five salaries summing to 0; the
            // contracts added next replace them.
            if (syncBool) {
              try {
                syncPesitposDelPS.setString(1,pepSchoolYear);
                syncPesitposDelPS.setInt(2,hrRecnum);
                syncPesitposDelPS.setString(3,logdistrictS);
                if (debug) {
                  System.out.println("QUERY TO DELETE CONTRACTS FOR SYNC:  "+syncPesitposDelPS.toString());
                }
                syncPesitposDelPS.executeUpdate();
              }
              catch (Exception delcont) {
                delcont.printStackTrace();
              }
            }
          }          
          // The progress line uses the name fields set by the last HR lookup.
          dm.setText("Processing PEP 200 (Site Position) Record for SSN: '"+ ssn + "' '" + pePersonnelFunctions.getFullName(firstname, middlename, lastname, gensuffix) + "'");
          // Existing contracts with the same recnum, year, site, object and function; -1 on a
          // query error.
          int countPesitposSsnSiteObjFuncBeginEnd = countPesitposForSsnSiteObjFuncBeginEnd(hrRecnum, ssn, pepSchoolYear, pepSite, pepObject, pepFunction, pepBeginDate, pepEndDate);
          
          // New employees and contracts not yet in HR are inserted directly.
          if (ssnAddedToHRV.contains(ssn) || countPesitposSsnSiteObjFuncBeginEnd == 0) {
            addPesitposRec(hrRecnum, pepSchoolYear, ssn, pepSite, pepObject, pepFunction, pepBeginDate, pepEndDate,pesidS);
          }
          else {
            //existing contracts are replaced; a negative count adds nothing
            if (countPesitposSsnSiteObjFuncBeginEnd > 0) {           
              // Existing matches are deleted and re-added from the file; a -1 error count falls
              // through both branches and adds nothing.
              removeContractsForSsnSiteObjFuncBeginEnd(hrRecnum, pepSchoolYear, ssn, pepSite, pepObject, pepFunction, pepBeginDate, pepEndDate);
              addPesitposRec(hrRecnum, pepSchoolYear, ssn, pepSite, pepObject, pepFunction, pepBeginDate, pepEndDate,pesidS);
            }
          }
        }
      }
      //Updates the Minutes, PEP Salary, PEP Salary Type, PEP Fund information on existing pesitpos recs
      updateMinutesAndSalaryInformation();
    }
    catch (Exception ex) {
      System.out.println("An error occurred while updating the PEP 200 (Site Position) Records, in updateContracts() in peImportPEPEOY");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while updating the PEP 200 (Site Position) Records!", "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront();
    }
    pePersonnelFunctions.closeResultSet(rs);
  }

  /**
   * Spreads staged minutes and salary money over each employee's contracts. With multiple
   * contracts, one row per SSN and object/function is handled; otherwise one row per SSN, and each
   * row's SSN and year are passed on to the per-employee updater.
   */
  private void updateMinutesAndSalaryInformation() {
    System.out.println("+++++");
    ResultSet rs = null;
    
    dm.setTitle("Updating Annual Minutes and Salary Information");
    dm.setText("Updating Annual Minutes and Salary Information....please wait!");
    
    try {
      String sql = "";
      // DISTINCT ON picks one staged row per group; only its SSN, year and object/function are
      // read, since the updaters query the staging table again for the amounts.
      if (payrollHasMultipleContracts) {
        sql = "select distinct on (pepssn, pepobj, pepfunc) pepssn, pepobj, pepfunc, pepschoolyr from peptopameoy order by pepssn";
      }
      else {
        sql = "select distinct on (pepssn) pepssn, pepschoolyr, pepminutes, pepsal1, pepfund1, pepsaltype1, pepsal2, pepfund2, pepsaltype2, pepsal3, pepfund3, pepsaltype3, pepsal4, pepfund4, pepsaltype4, pepsal5, pepfund5, pepsaltype5 from peptopameoy order by pepssn";
      }
      System.out.println("<min&sal> "+sql);
      // Scrollable result, so first() and beforeFirst() can be used.
      rs = dlink.executeQuery(sql, true);
      if (rs.first()) {
        rs.beforeFirst();
        while (rs.next()) {
          String ssn = pePersonnelFunctions.getValue(rs,"pepssn");
          // Employees inserted in this run already got their amounts from the staged rows in
          // addPesitposRec, so they are skipped.
          if (!(ssnAddedToHRV.contains(ssn))) {
            int hrRecnum = 0;
            try {
              PamsData tPD = getRecnumAndIdFromHR(ssn, logdistrictS);
              if (tPD != null && tPD.getRowCount() > 0) {
                hrRecnum = Integer.parseInt(tPD.get_ROWS().elementAt(0).toString());
              }
            } 
            catch(Exception gvals) {
              gvals.printStackTrace();
            }
            // The contract count for the divisor comes from HR: per object/function, or across all
            // contracts of the year.
            if (hrRecnum != 0) {
              dm.setText("Updating Annual Minues and Salary Information for SSN: '"+ ssn + "' '" + pePersonnelFunctions.getFullName(firstname, middlename, lastname, gensuffix) + "'");
              // Grouping follows the multiple-contracts choice made in the setup box.
              if (payrollHasMultipleContracts) {
                updatePesitposRecSalaryByObjFunc(hrRecnum, countPesitposRecObjFunc(hrRecnum, rs), rs);
              }
              else {
                updatePesitposRecSalaryAll(hrRecnum, countPesitposRecAll(hrRecnum, rs), rs);
              }
            }
            else {
              //SSN from the PEP file was not found in HR, log it as an error
              Vector colsV = new Vector(1,1);
              // The name fields are blank here because the failed lookup reset them, so only the
              // SSN identifies the row.
              colsV.add((lastname + " " + gensuffix).trim());
              colsV.add(firstname);
              colsV.add(middlename);
              colsV.add(ssn);
              colsV.add("");
              colsV.add("");
              colsV.add("Employee was not found in the HR System!");
              errorV.add(colsV);
            }
          }    
        }    
      } 
    }
    catch (Exception ex) {
      System.out.println("An error occurred while updating Annual Minutes and Salary Information, in updateMinutesAndSalaryInformation() in peImportPEPEOY");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while updating Annual Minutes and Salary Information!", "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront();
    }
  }

  /**
   * Lists HR staff with contracts this year who do not appear in the staged PEP data and, when
   * multiple contracts is on, each of their object/function contracts missing from the stage. It
   * only reports to errorV and changes no data.
   */
  private void checkForMissingRecords() {
    dm.setTitle("Checking for records in HR that are not in the PEP File");
    dm.setText("Checking for records in HR that are not in the PEP File....please wait!"); 
    ResultSet getPesitposRS = null,
    peptopameoyForSsnObjFuncRS = null,
    rs = null;
    PreparedStatement hrRecordsPS = null;
    // The school year ends on June 30 of the following year; for schoolYr Y this gives Y+1.
    String endOfSchoolYearS = ""+(pePersonnelFunctions.parseInteger(schoolYr) + 1);
    
    try { 
      // HR staff in the district with a non-excluded contract in the year, a job class other than
      // S, a hire date and contract start no later than June 30 of Y+1, and no leave date on or
      // before the contract start. Prepared on the staging statement's connection as a scrollable
      // result.
      hrRecordsPS = getPeptopameoyForSsn.getConnection().prepareStatement("select distinct pessn, pelastname, pegensuffix, pefirstname, pemiddlename, personalinfo.recnum from personalinfo, pesitpos where (pejobclass is null or btrim(pejobclass) != 'S') and (pehiredate is null or pehiredate <= '06/30/" + endOfSchoolYearS + "') and (peleavedate is null or peleavedate > begindate) and pesitpos.ref = personalinfo.recnum and schoolyr = ? and obj not in ("+subcodesListS+") and begindate <= '06/30/"+endOfSchoolYearS+"' and personalinfo.pedistrict = ? order by pelastname, pefirstname desc", ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
      hrRecordsPS.setString(1, schoolYr);
      hrRecordsPS.setString(2, logdistrictS);
      rs = hrRecordsPS.executeQuery();
      // Positions before the first row so the while loop reads every row.
      rs.beforeFirst();
      while (rs.next()) {
        try {
          String firstName = pePersonnelFunctions.getValue(rs,"pefirstname");
          String suffix = pePersonnelFunctions.getValue(rs,"pegensuffix");
          String lastName = pePersonnelFunctions.getValue(rs,"pelastname");
          String middleName = pePersonnelFunctions.getValue(rs,"pemiddlename");
          String ssn = pePersonnelFunctions.getValue(rs,"pessn");
          dm.setText("Checking PEP File for SSN: '" + ssn + "', '" + pePersonnelFunctions.getFullName(firstName, middleName, lastName, suffix) + "'");
          // Any staged row for the SSN counts as present in the file.
          getPeptopameoyForSsn.setString(1, ssn);//GETS ALL THE RECORDS FROM PEPTOPAMEOY FILE FOR AN SSN    
          peptopameoyForSsnObjFuncRS = getPeptopameoyForSsn.executeQuery();
          // No staged rows means the employee was left out of the file.
          if (!(peptopameoyForSsnObjFuncRS.first())) {           
            Vector colsV =  new Vector(1,1);
            colsV.add(lastName + " " + suffix);
            colsV.add(firstName);
            colsV.add(middleName);
            colsV.add(ssn);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee found in HR but was not found in the PEP file!");
            errorV.add(colsV);
          }
          // Each distinct object/function contract in HR is looked for in the stage;
          // getPesitposForSsn returns one row per object and function.
          if (payrollHasMultipleContracts) {
            getPesitposForSsn.setInt(1, Integer.parseInt(pePersonnelFunctions.getValue(rs,"recnum")));
            getPesitposForSsn.setString(2, schoolYr);
            getPesitposRS = getPesitposForSsn.executeQuery();
            if (getPesitposRS.first()) {
              getPesitposRS.beforeFirst();
              while (getPesitposRS.next()) {
                // SSN from the HR row plus object and function from the contract row.
                getPeptopameoyForSsnObjFunc.setString(1, pePersonnelFunctions.getValue(rs, "pessn"));
                getPeptopameoyForSsnObjFunc.setString(2, pePersonnelFunctions.getValue(getPesitposRS, "obj"));
                getPeptopameoyForSsnObjFunc.setString(3, pePersonnelFunctions.getValue(getPesitposRS, "func"));
                peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnObjFunc.executeQuery();
                if (!(peptopameoyForSsnObjFuncRS.first())) {
                  Vector colsV =  new Vector(1,1);
                  colsV.add(pePersonnelFunctions.getValue(rs, "pelastname") + " " + pePersonnelFunctions.getValue(rs, "pegensuffix"));
                  colsV.add(pePersonnelFunctions.getValue(rs, "pefirstname"));
                  colsV.add(pePersonnelFunctions.getValue(rs, "pemiddlename"));
                  colsV.add(pePersonnelFunctions.getValue(rs, "pessn"));
                  colsV.add("");
                  colsV.add(pePersonnelFunctions.getValue(getPesitposRS, "obj") + pePersonnelFunctions.getValue(getPesitposRS, "func"));
                  colsV.add("Contract found in HR but was not found in the PEP file");
                  errorV.add(colsV);
                }
              }
            }
          }
        }
        catch (Exception ex) {
          System.out.println("An error occcurred while processing HR records, in checkForMissingRecords() in peImportPEPEOY!");
          ex.printStackTrace();
        }
      }
    }
    catch (Exception ex) {
      System.out.println("An error occurred while executing SQL Query, in checkForMissingRecords() in peImportPEPEOY!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while executing SQL Query, unable to set up statement to retrieve records from pepToPamEOY table for each SSN. No contracts will be added or updated!", "ERROR", JOptionPane.ERROR_MESSAGE);
    }    
    // Closes the three result sets and the ad-hoc statement whether or not the loop finished.
    pePersonnelFunctions.closeResultSet(getPesitposRS);
    pePersonnelFunctions.closeResultSet(peptopameoyForSsnObjFuncRS);
    pePersonnelFunctions.closeResultSet(rs);
    if (hrRecordsPS != null) {
      try {
        hrRecordsPS.close();
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * Zeros minutes and salaries and nulls funds and salary codes on the matching contracts for one
   * recnum, year, object and function. Nulls become empty strings, and a blank recnum skips the
   * update.
   */
  private void clearSalaryInformationOnContract(String hrRecnum, String schoolYear, String object, String function) {
    hrRecnum = (hrRecnum == null ? "" : hrRecnum.trim());
    schoolYear = (schoolYear == null ? "" : schoolYear.trim());
    object = (object == null ? "" : object.trim());
    function = (function == null ? "" : function.trim());
    // The recnum is bound as a string here, unlike most other statements, which bind it as an int.
    if (!(hrRecnum.equals(""))) {
      try {        
        clearContractSalaryInformation.setString(1, hrRecnum);
        clearContractSalaryInformation.setString(2, schoolYear);
        clearContractSalaryInformation.setString(3, object);
        clearContractSalaryInformation.setString(4, function);
        clearContractSalaryInformation.executeUpdate();
      }
      catch (Exception ex) {
        System.out.println("An error occurred while executing SQL Query to clear Salary Information on a Contract / Site Position Record that was found in HR but was not found in the PEP File, in clearSalaryInformationOnContract() in peImportPEPEOY!");
        ex.printStackTrace();
        JOptionPane.showMessageDialog(null, "An error occurred while executing SQL Query to clear Salary Information on a Contract / Site Position Record that was found in HR but was not found in the PEP File!", "ERROR", JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  /**
   * Empties pepToPamEOY after an import. The count runs first so that a missing table fails before
   * the truncate; errors are only logged.
   */
  private void clearPEPToPamEOYTable() {
    try {
      // The count's result is not read; it only probes that the table exists.
      dlink.execute("select count(*) from pepToPamEOY",true);
      dlink.execute("truncate table pepToPamEOY",true);
    }
    catch (Exception ex) {
      System.out.println("An error occurred while truncating pepToPamEOY table, in clearPEPToPamEOYTable() in peImportPEPEOY!");
      ex.printStackTrace();
    }
  }

  /**
   * Writes each row to the audit file as its columns joined by asterisks, using as many columns as
   * the header has; ["A","B","C"] under three headers becomes A*B*C.
   */
  private void writeVectorToFile(Vector myVector, Vector headerV) {
    for (int i = 0; i < myVector.size(); i++)  {
      String temp = "";
      Vector rowV = (Vector)myVector.get(i);
      // The first column starts the string and each later one is appended after an asterisk.
      for (int col = 0; col < headerV.size(); col++) {
        if (col == 0) {
          temp = rowV.get(col).toString();
        }
        else {
          temp = (temp + "*" + rowV.get(col));
        }
      }
      // One audit line per row.
      writeRec(temp);
    }
  }

  /**
   * Appends one line to the audit file; failures, including a writer that is still null, are only
   * printed.
   */
  private void writeRec(String writeString) {
    try {
      // The buffered writer holds text until flushed; closeAction flushes it.
      bw.write(writeString + "\n");   
    }   
    catch (Exception ex) {
      System.out.println("An error occurred while writing change record, in writeRec() in peImportPEPEOY: " + writeString);
      ex.printStackTrace();
    }    
  }

  /**
   * Sets fixed widths by header text: Site and Obj/Func 60, SSN 80, the three name columns 150,
   * Action Taken 300. Columns are looked up by index in the current column model.
   */
  private void setColumnWidths() {
    for (int i = 0; i < colNames.size(); i++) {
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      TableColumn column = dataTable.getColumnModel().getColumn(i);
      column.setCellRenderer(renderer);
      // A fresh default renderer per column, set before the width.
      if (column.getHeaderValue().equals("Site") || column.getHeaderValue().equals("Obj/Func")) {
        column.setPreferredWidth(60);
      }
      else {
        if (column.getHeaderValue().equals("SSN")) {
          column.setPreferredWidth(80);
        }
        else {
          if (column.getHeaderValue().equals("Last Name") || column.getHeaderValue().equals("First Name") || column.getHeaderValue().equals("Middle Name")) {
            column.setPreferredWidth(150);
          }
          else {
            if (column.getHeaderValue().equals("Action Taken")) {
              column.setPreferredWidth(300);
            }
          }
        }
      }     
    }      
  }

  /**
   * Builds the Hide Columns menu for the results table: a plain first item, then one checkbox per
   * column in colNames order.
   */
  private void createMenus(final JTable myTable) { 
    columnsMenu = new JMenu("     Hide Columns     ");
    // The plain first item offsets every checkbox by one, so the checkbox for column c is menu
    // component c+1.
    columnsMenu.add("Hide Columns");
    // One checkbox per column, sharing the columnsVisible array with the table model.
    for( int i=0; i < colNames.size(); i++ )    {
      columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(),i,myTable,columnsMenu,columnsVisible));
    }     
  }

  /**
   * Makes one column checkbox, marks the column visible and attaches a listener that finds the
   * column by the checkbox label.
   */
  private JCheckBox createCheckboxMenuItem(String name, int col, final JTable myTable, final JMenu columnsMenu, boolean[] columnsVisible )  {
    
    // Starts visible, matching the checkbox's selected state.
    columnsVisible[col] = true;    
    JCheckBox checkboxMenuItem = new JCheckBox(name);
    checkboxMenuItem.setSelected(true);
    checkboxMenuItem.addActionListener( new ActionListener()    {
      public void actionPerformed( ActionEvent e )  {
        try {
          System.out.println("Hiding/Unhiding Column: '" + e.getActionCommand() + "',  in createCheckboxMenuItem() in peImportPEPEOY!");
          // Matches the action command, which is the checkbox label, against the column names to
          // find the index.
          for (int c = 0; c < colNames.size(); c++) {
            if (e.getActionCommand().equals(colNames.get(c).toString())) {
              //menu component 0 is the "Hide Columns" label item
              JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c + 1);
              // The state is read back from the menu component at c+1 and applied to the table.
              updateColumnVisibility(myTable,c,check.isSelected());
            }
          }
        }
        catch (Exception eio) {
          System.out.println("An error occurred while retrieving the Action Performed on Checkbox Menu Item, in createCheckboxMenuItem() in peImportPEPEOY!");
          eio.printStackTrace();
        }
      }
    });
    return( checkboxMenuItem );
  }

    // Update Column Visibility
    public void updateColumnVisibility(JTable temp, int index, boolean visible) {

        // Stores the flag, hands the whole array to the model, then fires a structure change so
        // the JTable rebuilds its columns.
        columnsVisible[index] = visible;

        // The model decides which columns to expose from the array.
        dataTableModel.updateColumnsVisible(columnsVisible);

        ((AbstractTableModel) temp.getModel()).fireTableStructureChanged();
        // A structure change rebuilds the columns with default widths, so the widths are set
        // again.
        this.setColumnWidths();
    }

    // Date Comparison Method
    private int dateCompare(String date1, String date2) {
          // Compares two MMddyyyy strings and returns 1, -1 or 0. Either empty string counts as
          // equal.
          SimpleDateFormat df = new SimpleDateFormat("MMddyyyy");
          // Empty input is not parsed and is treated as equal.
          if (date1.equals("") || date2.equals(""))
        	  return 0;
          Date one = new Date();
          Date two = new Date();

          // If parsing fails, the date not yet parsed keeps the current time from new Date(), so
          // the result then compares against now.
          try {
				one = df.parse(date1);
				two = df.parse(date2);
          } catch (ParseException pe) {
  				pe.printStackTrace();
  				System.out.println("date1: " + date1 + ", date2: " + date2);
  				JOptionPane.showMessageDialog(null,"Failed to Parse date in dateCompare() method.\n" + pe, "Date Parse Error", JOptionPane.OK_OPTION);
  			}
          // Debug trace of the comparison.
          if (debug) {
          	if (one.after(two))
        	    System.out.println("date1: " + date1 + ", date2: " + date2 + ", 1 after 2");
        	else if (one.before(two))
        	    System.out.println("date1: " + date1 + ", date2: " + date2 + ", 1 before 2");
        	else
        	    System.out.println("date1: " + date1 + ", date2: " + date2 + ", equal");
          }

		  // Before, after or equal maps to -1, 1 or 0.
		  if (one.after(two))
		      return 1;
		  else if (one.before(two))
		      return -1;
		  else
		      return 0;
       }

    // Insert Data to peptopameoy Table in Database
   	private void insertIntoPeptopameoy(StringBuffer lineBuffer, String olastnameS, String osuffixS,String ofirstnameS, String omiddlenameS) {

   		// Stages one PEP200 line in pepToPamEOY. It needs at least 103 characters. Layout: year
   		// 6-9, site 13-18, SSN 19-27, begin 28-35, object 36-38, function 39-42, end 43-50,
   		// minutes 51-56, then five groups of six-digit salary, two-character fund and
   		// one-character type starting at 57, 66, 75, 84 and 93, and the site flag at 102.
   		if (lineBuffer.length() >= 103) {
   			// Function and object codes sit next to each other in columns 36 to 42.
   			String functionCode = lineBuffer.substring(39,43).trim();
   			String objectCode = lineBuffer.substring(36,39).trim();
   			String schoolyr = lineBuffer.substring(6,10).trim();
   			String site = lineBuffer.substring(13,19).trim();
   			String ssn = lineBuffer.substring(19,28).trim();
   			int salI1;
   			int salI2;
   			int salI3;
   			int salI4;
   			int salI5;
   			int minute;
   			// Everything after this is inside one try; any failure shows a message and skips the
   			// insert.
   			try {

   				// Remove properly any left or right padding (spaces)
   				ssn = mu.trimData(ssn,9);
   				// Year and site are clipped to their column widths.
   				schoolyr = mu.trimData(schoolyr,4);
   				site = mu.trimData(site,6);

   				// These flags record that a date arrived year-first, so the raw copy used for the
   				// window check is rebuilt the same way.
   				boolean fixbegDateB = false;
   				boolean fixendDateB = false;
   				String begdateS = lineBuffer.substring(28,36).trim();
   				begdateS = mu.trimData(begdateS,10);

        		try {
        		    // An eight-digit date whose first two digits exceed 12 cannot start with a
        		    // month, so it is read as YYYYMMDD; both forms become MM/DD/YYYY for the
        		    // insert's to_date('MM/dd/yyyy').
        		    if (!begdateS.equals("") && begdateS.length() == 8) {

        		        try {
                            // A non-numeric start leaves the date as read.
                            int yrtestI = Integer.parseInt(begdateS.substring(0,2));

                            if (yrtestI > 12) { // Probably yyyymmdd, not mmddyyyy
                                fixbegDateB = true;
                                begdateS = begdateS.substring(4,6) + "/" + begdateS.substring(6) + "/" + begdateS.substring(0,4);
                            } else
                                begdateS = begdateS.substring(0,2) +"/"+ begdateS.substring(2,4) +"/"+ begdateS.substring(4);
                        } catch (Exception e) {
                            // It's not an int. Keep as before
                            e.printStackTrace();
                        }
                    }
                } catch(Exception e) {
        		    e.printStackTrace();
                }

   				// The end date gets the same format detection as the begin date.
   				String enddateS = lineBuffer.substring(43,51).trim();
   				enddateS = mu.trimData(enddateS,10);

                try {
                    if (!enddateS.equals("") && enddateS.length() == 8) {
                        try {

                            int yrtestI = Integer.parseInt(enddateS.substring(0,2));
                            if (yrtestI > 12) { // Probably yyyymmdd, not mmddyyyy
                                fixendDateB = true;
                                enddateS = enddateS.substring(4,6) + "/" + enddateS.substring(6) + "/" + enddateS.substring(0,4);
                            } else
                                enddateS = enddateS.substring(0,2) +"/"+ enddateS.substring(2,4) +"/"+ enddateS.substring(4);
                        } catch (Exception e) {
                            // It's not an int. Keep as before
                            e.printStackTrace();
                        }
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
   				// Object and function are clipped to three and four characters.
   				objectCode = mu.trimData(objectCode,3);
   				functionCode = mu.trimData(functionCode,4);

   				// Blank or non-numeric minutes and salaries become 0.
   				try { minute = Integer.parseInt(lineBuffer.substring(51,57).trim()); } catch (Exception e) { minute = 0; }
   				try { salI1 = Integer.parseInt(lineBuffer.substring(57,63).trim().equals("") ? "0" : lineBuffer.substring(57,63).trim()); } catch (Exception e) { salI1 = 0; }
   				try { salI2 = Integer.parseInt(lineBuffer.substring(66,72).trim().equals("") ? "0" : lineBuffer.substring(66,72).trim()); } catch (Exception e) { salI2 = 0; }
   				try { salI3 = Integer.parseInt(lineBuffer.substring(75,81).trim().equals("") ? "0" : lineBuffer.substring(75,81).trim()); } catch (Exception e) { salI3 = 0; }
   				try { salI4 = Integer.parseInt(lineBuffer.substring(84,90).trim().equals("") ? "0" : lineBuffer.substring(84,90).trim()); } catch (Exception e) { salI4 = 0; }
   				try { salI5 = Integer.parseInt(lineBuffer.substring(93,99).trim().equals("") ? "0" : lineBuffer.substring(93,99).trim()); } catch (Exception e) { salI5 = 0; }
   				// Debug trace of the first salary.
   				System.out.println(salI1);
   				// Fill the Prepared Statement
   				insertIntoPeptopameoy.setString(1,ssn);
   				// Parameters follow the staging insert's column list: key fields, minutes, then
   				// five salary, fund and type triples, then the site flag.
   				insertIntoPeptopameoy.setString(2,schoolyr);
   				insertIntoPeptopameoy.setString(3,site);
   				// The begin date is bound as MM/DD/YYYY text; the insert's to_date turns it into a
   				// date.
   				insertIntoPeptopameoy.setString(4,begdateS); // mmddyyyy format, 10 mm/dd/yyyy
   				insertIntoPeptopameoy.setString(5,enddateS);
   				insertIntoPeptopameoy.setString(6,objectCode);
   				insertIntoPeptopameoy.setString(7,functionCode);
   				insertIntoPeptopameoy.setInt(8,minute);
   				insertIntoPeptopameoy.setInt(9,salI1);
   				// Fund 1 is clipped to two characters and type 1 to one.
   				insertIntoPeptopameoy.setString(10,mu.trimData(lineBuffer.substring(63,65),2));
   				insertIntoPeptopameoy.setString(11,mu.trimData(lineBuffer.substring(65,66).trim(),1));
   				insertIntoPeptopameoy.setInt(12,salI2);
   				insertIntoPeptopameoy.setString(13,mu.trimData(lineBuffer.substring(72,74).trim(),2));
   				insertIntoPeptopameoy.setString(14,mu.trimData(lineBuffer.substring(74,75).trim(),1));
   				insertIntoPeptopameoy.setInt(15,salI3);
   				insertIntoPeptopameoy.setString(16,mu.trimData(lineBuffer.substring(81,83).trim(),2));
   				insertIntoPeptopameoy.setString(17,mu.trimData(lineBuffer.substring(83,84).trim(),1));
   				insertIntoPeptopameoy.setInt(18,salI4);
   				insertIntoPeptopameoy.setString(19,mu.trimData(lineBuffer.substring(90,92).trim(),2));
   				insertIntoPeptopameoy.setString(20,mu.trimData(lineBuffer.substring(92,93).trim(),1));
   				insertIntoPeptopameoy.setInt(21,salI5);
   				insertIntoPeptopameoy.setString(22,mu.trimData(lineBuffer.substring(99,101).trim(),2));
   				insertIntoPeptopameoy.setString(23,mu.trimData(lineBuffer.substring(101,102).trim(),1));
   				// The site flag is bound without clipping.
   				insertIntoPeptopameoy.setString(24,lineBuffer.substring(102,103).trim());

   				// The contract must fall in the chosen year's window: for schoolYr Y it runs from
   				// 0701Y to 0630(Y+1). The field schoolYr is used, not the year on the line.
   				try {
					int nextYr = Integer.parseInt(schoolYr) +1;
	    			String compBeg = "0701" + schoolYr;
	    			String compEnd = "0630" + Integer.toString(nextYr);


                	// The raw dates are read again for the comparison, in MMDDYYYY form.
                	String begDate = lineBuffer.substring(28,36).trim();
					String endDate = lineBuffer.substring(43,51).trim();

				    // Year-first dates are rebuilt to MMDDYYYY so dateCompare reads them
				    // correctly.
				    if (fixbegDateB) {
   				        try {
                            begDate = begDate.substring(4,6) + begDate.substring(6) + begDate.substring(0,4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
				    if (fixendDateB) {
                        try {
                            endDate = endDate.substring(4,6) + endDate.substring(6) + endDate.substring(0,4);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
					// Now test for blank spaces in dates field
					if (begDate.trim().length() != 8 || endDate.trim().length() != 8) {
						// Both raw dates must be eight characters; otherwise the row is not staged
						// and the user is told.
						JOptionPane.showMessageDialog(null, "A Contract Record Date for '" + ssn + "' contains blank spaces!\n"
							+ "This contract record will not be imported, Please investigate!", "ERROR",JOptionPane.OK_OPTION);
						System.out.println("This Contract Record Date contains blank spaces");
						return;
					}
					// comp1 tests begin against the window start, comp2 end against the window
					// end, and comp3 end against the window start.
					int comp1 = dateCompare(begDate, compBeg);
					int comp2 = dateCompare(endDate, compEnd);
					int comp3 = dateCompare(endDate, compBeg);
					// A begin date before the window rejects the contract.
					if (comp1 < 0) {
						String outbdateS = begDate;
						try {
					        if (!outbdateS.equals("") && outbdateS.length() == 8)
								outbdateS = outbdateS.substring(0,2) +"/"+ outbdateS.substring(2,4) +"/"+ outbdateS.substring(4);
					    } catch (Exception formatbdate) {
                            formatbdate.printStackTrace();
					    }
						System.out.println("This Begin Date is less than the 07-01-yyyy");
					    JOptionPane.showMessageDialog(null, "This file contains a contract for '" + ssn + "' with an invalid begin date '" + outbdateS + "'!\n"
					            + "This date is before 07/01/" + schoolYr + " This contract record will not be imported, Please investigate!", "ERROR",JOptionPane.OK_OPTION);
						return;
					} else if (comp2 > 0) { // Date is after 06/30/Current School Yr + 1
						String newEndDateS = "06/30/" + Integer.toString(nextYr);
						newEndDateS = newEndDateS.trim();
						insertIntoPeptopameoy.setString(5, newEndDateS);
						Vector colsV = new Vector(1,1);
						colsV.add(olastnameS + " " + osuffixS);
						colsV.add(ofirstnameS);
						colsV.add(omiddlenameS);
						colsV.add(ssn);
						colsV.add(site);
						colsV.add(objectCode + functionCode);
						colsV.add("Contract end date after 06/30 changed to " + newEndDateS);
						errorV.add((Vector) colsV.clone());
						colsV = null;
					}

					// An end date before July 1 of Y is also replaced by June 30 of Y+1 and logged
					// the same way.
					if (comp3 < 0) { // Date is before 07-01-Current School Yr
						String newEndDateS = "06/30/" + Integer.toString(nextYr);
						newEndDateS = newEndDateS.trim();
						insertIntoPeptopameoy.setString(5, newEndDateS);
						Vector colsV = new Vector(1,1);
						colsV.add(olastnameS + " " + osuffixS);
						colsV.add(ofirstnameS);
						colsV.add(omiddlenameS);
						colsV.add(ssn);
						colsV.add(site);
						colsV.add(objectCode + functionCode);
						colsV.add("Contract end date before 07/01 changed to " + newEndDateS);
						errorV.add((Vector) colsV.clone());
						colsV = null;
					}
				} catch (Exception exe) {
					// A failure here, such as a non-numeric year, stages nothing.
					exe.printStackTrace();  //  catch some dates that may have blank spaces in the fields
					return; // do not add to db
				}
				// For each salary slot whose raw text is not an integer, blank included, the
				// amount becomes 0 and the fund and type are blanked; a blank salary with a fund
				// therefore loses its fund.
				try { Integer.parseInt(lineBuffer.substring(57,63).trim()); } catch (Exception ex) { insertIntoPeptopameoy.setInt(9,0); insertIntoPeptopameoy.setString(10,""); insertIntoPeptopameoy.setString(11,""); }
				try { Integer.parseInt(lineBuffer.substring(66,72).trim()); } catch (Exception ex) { insertIntoPeptopameoy.setInt(12,0); insertIntoPeptopameoy.setString(13,""); insertIntoPeptopameoy.setString(14,""); }
				try { Integer.parseInt(lineBuffer.substring(75,81).trim()); } catch (Exception ex) { insertIntoPeptopameoy.setInt(15,0); insertIntoPeptopameoy.setString(16,""); insertIntoPeptopameoy.setString(17,""); }
				try { Integer.parseInt(lineBuffer.substring(84,90).trim()); } catch (Exception ex) { insertIntoPeptopameoy.setInt(18,0); insertIntoPeptopameoy.setString(19,""); insertIntoPeptopameoy.setString(20,""); }
				try { Integer.parseInt(lineBuffer.substring(93,99).trim()); } catch (Exception ex) { insertIntoPeptopameoy.setInt(21,0); insertIntoPeptopameoy.setString(22,""); insertIntoPeptopameoy.setString(23,""); }
				// Debug trace of the bound insert.
				System.out.println(insertIntoPeptopameoy);
   				// Execute Entry
   				insertIntoPeptopameoy.executeUpdate();

   			} catch (Exception ex) {
   				// An Error Occurred -- Show Friendly Error Message
   				System.out.println("An error occurred while inserting record into peptopameoy table for SSN: '" + ssn
   						+ "' School Year: '"+schoolyr+"' at Site: '"+site+"', Object-Function Code: '"+objectCode+"-"+functionCode
   						+"' in insertIntoPeptopameoy() in "
   						+ "peImportPEPEOY, SQL Query: " + insertIntoPeptopameoy.toString());
   				// Insert or parse failure: the message names the SSN, year, site and
   				// object/function, and the row is skipped.
   				ex.printStackTrace();
   				JOptionPane.showMessageDialog(null, "An error occurred while inserting record into peptopameoy table for SSN: '" + ssn
    					+ "' School Year: '"+schoolyr+"' at Site: '"+site+"', Object-Function Code: '"+objectCode+"-"+functionCode+"'!",
     					"ERROR", JOptionPane.OK_OPTION);
   				dm.toFront();
   				return;
   			} // Catch
   		} else { // If Line is too short -- Show Friendly Error Message
   			// A line under 103 characters cannot hold the site flag and is reported, not staged.
   			System.out.println("An error occurred, the following line is invalid in length: '" + lineBuffer.toString() + "', in insertIntoPeptopameoy() in "
   					+ "peImportPEPEOY!");
   			JOptionPane.showMessageDialog(null, "An error occurred, the following line is invalid in length: '" + lineBuffer.toString() + "'",
    					"ERROR", JOptionPane.OK_OPTION);
   			dm.toFront();
   		} // If
   	} // End insertIntoPeptopameoy() Method

    // Convert Education Level Code.
    private String convertEduLvl(String eduLvl) {

        // Finds the education entry whose text before the first hyphen equals the file's
        // two-character code, and returns that entry's text before its first space; no match
        // returns an empty string.
        for(int i=0; i < eduLvlV.size(); i++) { // Go through Education Vector
            // A match needs the code to equal the full prefix before the hyphen, so both must have
            // the same width.
            if (eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf("-")).equals(eduLvl)) // If found in Education Vector
            {
            	// Return the text up to the first space
                return eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf(" "));
            }
        }

        // Just Return Blank
        return "";
    }

    // Convert Ethnic Code.
    private String convertEthnic(String ethnic) {
        // Maps an old single-digit race code 1 to 5 through the race list in the same way as
        // convertEduLvl; other codes return an empty string without a search.
        if (ethnic.equals("1") || ethnic.equals("2") || ethnic.equals("3") || ethnic.equals("4") || ethnic.equals("5"))
        {
            // Entry matched by the text before its first hyphen, returned up to its first space.
            for(int i=0; i < ethnicV.size(); i++) { // Go through Ethnic Vector
                if (ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf("-")).equals(ethnic)) // If found in Ethnic Vector
                {
                	// Return the text up to the first space
                    return ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf(" "));
                }
            }
        }
        // Just Return Blank
        return "";
    }

	/**
	 * Merges one PEP100 line into an existing personalinfo row, certificate included, and returns
	 * true when the row was written. It runs only if the certificate check passes, reads the
	 * current row, applies the merge rule per field and writes through one of two update
	 * statements chosen by whether an education level came in.
	 */
	private boolean updatePersonalinfoRec(int hrRecnum, String ssn, String pepLastName, String pepSuffix, String pepFirstName, String pepMiddleName, String pepSex, String pepRace, String pepCertType, String pepCertNo, String pepCertSuffix, String pepCertExcept, String pepEduLvl, String pepRetire, String pepRetireeRtn, String pepEmployeeStatusCode, Vector pepHQV, String distS, String pepRace2, String pepRace3, String pepRace4, String pepRace5, String pepEthnicity, String pepHiredate) {
		// Debug trace of the converted education level.
		if ( debug ) System.out.println("Education Level = '" + pepEduLvl + "', in updatePersonalinfoRec() in peImportPEPEOY!");
		boolean recChanged = false;
		Statement tmpcostmt = null;
		// A failed createStatement leaves tmpcostmt null, which is passed on to the certificate
		// check.
		try { tmpcostmt = dlink.createStatement(); } catch (Exception crcostmt) { crcostmt.printStackTrace(); }
		// pePersonnelFunctions.checkCurrentCertificate decides whether the certificate type and
		// number are acceptable for this SSN and district; if not, nothing is updated and an error
		// row is added.
		if ( pePersonnelFunctions.checkCurrentCertificate(tmpcostmt, pepCertType,pepCertNo,ssn,distS) ) {
			ResultSet rs = null;
			try {
				java.sql.Date dbHiredateD = null;
				// Reads the stored row in the line's district.
				getPersonalinfo.setString(1, ssn); getPersonalinfo.setString(2, distS);
				rs = getPersonalinfo.executeQuery();
				if ( rs.first() ) {
					String dbLastName = pePersonnelFunctions.getValue(rs, "pelastname");
					String dbSuffix = pePersonnelFunctions.getValue(rs, "pegensuffix");
					String dbFirstName = pePersonnelFunctions.getValue(rs, "pefirstname");
					String dbMiddleName = pePersonnelFunctions.getValue(rs, "pemiddlename");
					String dbSex = pePersonnelFunctions.getValue(rs, "pesex");
					String dbRace = pePersonnelFunctions.getValue(rs, "perace1");
					String dbCertType = pePersonnelFunctions.getValue(rs, "pecerttype");
					String dbCertNo = pePersonnelFunctions.getValue(rs, "pecertno");
					String dbCertSuffix = pePersonnelFunctions.getValue(rs, "pecertsuffix");
					String dbCertExcept = pePersonnelFunctions.getValue(rs, "pecertexcept");
					String dbEduLvl = pePersonnelFunctions.getValue(rs, "pehighestedu");

					String dbRetire = pePersonnelFunctions.getValue(rs, "peretire");
					String dbRetireeRtn = pePersonnelFunctions.getValue(rs, "peretiree");
					String dbEmployeeStatusCode = pePersonnelFunctions.getValue(rs, "peemployeestatuscode");
					String dbRace2 = pePersonnelFunctions.getValue(rs, "perace2");
					String dbRace3 = pePersonnelFunctions.getValue(rs, "perace3");
					String dbRace4 = pePersonnelFunctions.getValue(rs, "perace4");
					String dbRace5 = pePersonnelFunctions.getValue(rs, "perace5");
					String dbEthnicity = pePersonnelFunctions.getValue(rs, "peethnicity");

					String dbHiredate = pePersonnelFunctions.getValue(rs, "pehiredate");

					// take the imported value when the stored one is empty, or always when chkDemo is selected
					if ( (dbLastName.equals("") || chkDemo.isSelected()) && (!pepLastName.equals("") || chkDemo.isSelected()) ) { dbLastName = pepLastName; recChanged = true; }
					// Merge rule: with chkDemo off, a field is filled only when the stored value
					// is empty and the file has one; stored sex empty and file F gives F, stored M
					// and file F keeps M. With chkDemo on, the file value wins even when blank.
					if ( (dbSuffix.equals("") || chkDemo.isSelected()) && (!pepSuffix.equals("") || chkDemo.isSelected()) ) { dbSuffix = pepSuffix; recChanged = true; }
					if ( (dbFirstName.equals("") || chkDemo.isSelected()) && (!pepFirstName.equals("") || chkDemo.isSelected()) ) { dbFirstName = pepFirstName; recChanged = true; }
					if ( (dbMiddleName.equals("") || chkDemo.isSelected()) && (!pepMiddleName.equals("") || chkDemo.isSelected()) ) { dbMiddleName = pepMiddleName; recChanged = true; }
					if ( (dbSex.equals("") || chkDemo.isSelected()) && (!pepSex.equals("") || chkDemo.isSelected()) ) { dbSex = pepSex; recChanged = true; }
					if ( (dbRace.equals("") || chkDemo.isSelected()) && (!pepRace.equals("") || chkDemo.isSelected()) ) { dbRace = pepRace; recChanged = true; }
					if ( (dbRace2.equals("") || chkDemo.isSelected()) && (!pepRace2.equals("") || chkDemo.isSelected()) ) { dbRace2 = pepRace2; recChanged = true; }
					if ( (dbRace3.equals("") || chkDemo.isSelected()) && (!pepRace3.equals("") || chkDemo.isSelected()) ) { dbRace3 = pepRace3; recChanged = true; }
					if ( (dbRace4.equals("") || chkDemo.isSelected()) && (!pepRace4.equals("") || chkDemo.isSelected()) ) { dbRace4 = pepRace4; recChanged = true; }
					if ( (dbRace5.equals("") || chkDemo.isSelected()) && (!pepRace5.equals("") || chkDemo.isSelected()) ) { dbRace5 = pepRace5; recChanged = true; }
					if ( (dbEthnicity.equals("") || chkDemo.isSelected()) && (!pepEthnicity.equals("") || chkDemo.isSelected()) ) { dbEthnicity = pepEthnicity; recChanged = true; }
					// Certificate type, number, suffix and exception move as a group when the
					// stored type or number is empty or chkDemo is on, and the file has a type or
					// number.
					if ( (dbCertType.equals("") || dbCertNo.equals("") || chkDemo.isSelected()) && (!pepCertType.equals("") || !pepCertNo.equals("") || chkDemo.isSelected()) ) { dbCertType = pepCertType; dbCertNo = pepCertNo; dbCertSuffix = pepCertSuffix; dbCertExcept = pepCertExcept; recChanged = true; }
					if ( (dbEduLvl.equals("") || chkDemo.isSelected()) && (!pepEduLvl.equals("") || chkDemo.isSelected()) ) { dbEduLvl = pepEduLvl; recChanged = true; }
					if ( (dbRetire.equals("") || chkDemo.isSelected()) && (!pepRetire.equals("") || chkDemo.isSelected()) ) { dbRetire = pepRetire; recChanged = true; }
					if ( (dbRetireeRtn.equals("") || chkDemo.isSelected()) && (!pepRetireeRtn.equals("") || chkDemo.isSelected()) ) { dbRetireeRtn = pepRetireeRtn; recChanged = true; }
					if ( (dbEmployeeStatusCode.equals("") || chkDemo.isSelected()) && (!pepEmployeeStatusCode.equals("") || chkDemo.isSelected()) ) { dbEmployeeStatusCode = pepEmployeeStatusCode; recChanged = true; }


					// The hire date is replaced only when the file has one and chkDemo is on;
					// otherwise the stored date is parsed back so the update writes the same date
					// again.
					dbHiredateD = null;
					// A failed parse leaves null, which the update writes as a null date.
					if ( !pepHiredate.equals("") && chkDemo.isSelected() ) {
						try { dbHiredateD = StringUtil.parseSqlDate(pepHiredate, "yyyy-MM-dd"); } catch (Exception getad) { getad.printStackTrace(); }
						recChanged = true;
					} else if (!dbHiredate.equals("")) { try { dbHiredateD = StringUtil.parseSqlDate(dbHiredate, "yyyy-MM-dd"); } catch (Exception getad) { getad.printStackTrace(); } }


					// chkHQ forces a write so the HQ merge is applied even when no demographic
					// field changed.
					if ( chkHQ.isSelected() ) recChanged = true;

					if ( recChanged ) {
						// A converted education level chooses the statement that also sets
						// pehighestedu; an empty one keeps the stored level by using the other
						// statement.
						if ( !pepEduLvl.equals("") ) {
							// updateDemographics layout: fifteen scalar fields at 1 to 15,
							// fourteen HQ area/method pairs at 16 to 43, races 2 to 5 and
							// ethnicity at 44 to 48, then SSN and district.
							try {
								updateDemographics.setString(1, mu.trimData(dbLastName, 20));
								updateDemographics.setString(2, mu.trimData(dbSuffix, 3));
								updateDemographics.setString(3, mu.trimData(dbFirstName, 15));
								updateDemographics.setString(4, mu.trimData(dbMiddleName, 15));
								updateDemographics.setString(5, mu.trimData(dbSex, 10));
								updateDemographics.setString(6, mu.trimData(dbRace, 10));
								updateDemographics.setString(7, mu.trimData(dbCertType, 4));
								updateDemographics.setString(8, mu.trimData(dbCertNo, 6));
								updateDemographics.setString(9, mu.trimData(dbCertSuffix, 1));
								updateDemographics.setString(10, mu.trimData(dbCertExcept, 1));
								updateDemographics.setString(11, mu.trimData(dbEduLvl, 10));
								updateDemographics.setString(12, mu.trimData(dbRetire, 2));
								updateDemographics.setString(13, mu.trimData(dbRetireeRtn, 1));
								updateDemographics.setString(14, mu.trimData(dbEmployeeStatusCode, 2));
								// A null date writes SQL NULL to pehiredate.
								updateDemographics.setDate(15, dbHiredateD);

								// The HQ helper fills positions 16 to 43 and returns true on a
								// problem; only a clean result lets the rest be bound and
								// executed.
								if ( !addHQDataToPreparedStatement(16, updateDemographics, ssn, pepHQV) ) {
									updateDemographics.setString(44, mu.trimData(dbRace2, 10));
									updateDemographics.setString(45, mu.trimData(dbRace3, 10));
									updateDemographics.setString(46, mu.trimData(dbRace4, 10));
									updateDemographics.setString(47, mu.trimData(dbRace5, 10));
									updateDemographics.setString(48, mu.trimData(dbEthnicity, 10));
									updateDemographics.setString(49, ssn);
									// The WHERE clause uses logdistrictS, not the line's district
									// that the row was read with.
									updateDemographics.setString(50, logdistrictS);
									updateDemographics.executeUpdate();
								} else if ( chkHQ.isSelected() ) {
									// With chkHQ on, an HQ failure cancels the update and is
									// reported.
									recChanged = false;
									System.out.println("Not updating Demographic Information for SSN: '" + ssn + "' due to an error occurred with the HQ Information, With Education Level in updatePersonalinfoRec() in peImportPEPEOY!");
									Vector colsV = new Vector(1, 1);
									colsV.add((lastname + " " + gensuffix).trim());
									colsV.add(firstname);
									colsV.add(middlename);
									colsV.add(ssn);
									colsV.add("");
									colsV.add("");
									colsV.add("HQ Error Occurred, Employee was not updated in the HR System!");
									errorV.add(colsV);
								}
							} catch (Exception ex) {
								System.out.println("UPDATE QUERY WAS (updateDemographics): " + updateDemographics.toString());
								recChanged = false;
								System.out.println("An error occurred while updating Demographic Information for SSN: '" + ssn + "' in updatePersonalinfoRec() in peImportPEPEOY!");
								ex.printStackTrace();
								JOptionPane.showMessageDialog(null, "An error occurred while updating Demographic Information for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
							}
						} else {
							try {
								// updateDemographicsWithoutEduLvl has no education field, so every
								// later position is one lower: HQ at 15 to 42, races and ethnicity
								// at 43 to 47, SSN 48, district 49.
								updateDemographicsWithoutEduLvl.setString(1, mu.trimData(dbLastName, 20));
								updateDemographicsWithoutEduLvl.setString(2, mu.trimData(dbSuffix, 3));
								updateDemographicsWithoutEduLvl.setString(3, mu.trimData(dbFirstName, 15));
								updateDemographicsWithoutEduLvl.setString(4, mu.trimData(dbMiddleName, 15));
								updateDemographicsWithoutEduLvl.setString(5, mu.trimData(dbSex, 10));
								updateDemographicsWithoutEduLvl.setString(6, mu.trimData(dbRace, 10));
								updateDemographicsWithoutEduLvl.setString(7, mu.trimData(dbCertType, 4));
								updateDemographicsWithoutEduLvl.setString(8, mu.trimData(dbCertNo, 6));
								updateDemographicsWithoutEduLvl.setString(9, mu.trimData(dbCertSuffix, 1));
								updateDemographicsWithoutEduLvl.setString(10, mu.trimData(dbCertExcept, 1));
								updateDemographicsWithoutEduLvl.setString(11, mu.trimData(dbRetire, 2));
								updateDemographicsWithoutEduLvl.setString(12, mu.trimData(dbRetireeRtn, 1));
								updateDemographicsWithoutEduLvl.setString(13, mu.trimData(dbEmployeeStatusCode, 2));
								updateDemographicsWithoutEduLvl.setDate(14, dbHiredateD);
								// HQ pairs start at 15 in this layout.
								if ( !addHQDataToPreparedStatement(15, updateDemographicsWithoutEduLvl, ssn, pepHQV) ) {
									updateDemographicsWithoutEduLvl.setString(43, mu.trimData(dbRace2, 10));
									updateDemographicsWithoutEduLvl.setString(44, mu.trimData(dbRace3, 10));
									updateDemographicsWithoutEduLvl.setString(45, mu.trimData(dbRace4, 10));
									updateDemographicsWithoutEduLvl.setString(46, mu.trimData(dbRace5, 10));
									updateDemographicsWithoutEduLvl.setString(47, mu.trimData(dbEthnicity, 10));
									updateDemographicsWithoutEduLvl.setString(48, ssn);
									// District bound last, again from logdistrictS.
									updateDemographicsWithoutEduLvl.setString(49, logdistrictS);
									updateDemographicsWithoutEduLvl.executeUpdate();
								} else {
									recChanged = false;
									System.out.println("Not updating Demographic Information for SSN: '" + ssn + "' due to an error occurred with the HQ Information, Without Education Level in updatePersonalinfoRec() in peImportPEPEOY!");
									Vector colsV = new Vector(1, 1);
									colsV.add((lastname + " " + gensuffix).trim());
									colsV.add(firstname);
									colsV.add(middlename);
									colsV.add(ssn);
									colsV.add("");
									colsV.add("");
									colsV.add("HQ Error Occurred, Employee was not updated in the HR System!");
									errorV.add(colsV);
								}
							} catch (Exception ex) {
								System.out.println("UPDATE QUERY WAS (updateDemographicsWithoutEduLvl): " + updateDemographicsWithoutEduLvl.toString());
								recChanged = false;
								System.out.println("An error occurred while updating Demographic Information for SSN: '" + ssn + "' in updatePersonalinfoRec() in peImportPEPEOY!");
								ex.printStackTrace();
								JOptionPane.showMessageDialog(null, "An error occurred while updating Demographic Information for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
							}
						}
					}
				}
			} catch (Exception ex) {
				// A failed read of the stored row reports false and tells the user.
				recChanged = false;
				System.out.println("An error occurred while retrieving Demographic Information for SSN: '" + ssn + "', in updatePersonalinfoRec() in peImportPEPEOY!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "An error occurred while retrieving Demographic Information for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
			}
			pePersonnelFunctions.closeResultSet(rs);
		} else {
			// Certificate rejected: the HR row is left as it was and the error row uses the name
			// from the last lookup.
			System.out.println("Not updating Demographic Information for SSN: '" + ssn + "' due to an error occurred with the Certificate Information, in updatePersonalinfoRec() in peImportPEPEOY!");
			Vector colsV = new Vector(1, 1);
			colsV.add((lastname + " " + gensuffix).trim());
			colsV.add(firstname);
			colsV.add(middlename);
			colsV.add(ssn);
			colsV.add("");
			colsV.add("");
			colsV.add("Certificate Error Occurred, Employee was not updated in the HR System!");
			errorV.add(colsV);
		}
		return recChanged;
	}

	/**
	 * Merges a PEP100 line that has no certificate type into personalinfo. It follows the same
	 * rules as updatePersonalinfoRec but never touches certificate type, number or suffix; only
	 * the certificate exception is written, and always from the file.
	 */
	private boolean updatePersonalinfoRec2(int hrRecnum, String ssn, String pepLastName, String pepSuffix, String pepFirstName, String pepMiddleName, String pepSex, String pepRace, String pepEduLvl, String pepRetire, String pepRetireeRtn, String pepEmployeeStatusCode, Vector pepHQV, String pepCertExceptS, String distS, String pepRace2, String pepRace3, String pepRace4, String pepRace5, String pepEthnicity, String pepHiredate) {
    	boolean recChanged = false;
    	
    	
    	// This formatter is not used; dates go through StringUtil.parseSqlDate.
    	SimpleDateFormat mdf = new SimpleDateFormat("yyyy-MM-dd");
    	java.sql.Date dbHiredateD = null;
        String dbLastName, dbSuffix, dbFirstName, dbMiddleName, dbSex, dbRace, dbEduLvl, dbRetire, dbRetireeRtn, dbEmployeeStatusCode, dbHiredate, dbRace2, dbRace3, dbRace4, dbRace5, dbEthnicity;
    	

    	// Get the existing record
            ResultSet rs=null;

            // Nulls in the district and certificate exception become empty strings so trim and
            // binding work.
            try{
                // If distS is null, set it to an empty string, then trim it.
                if (distS == null) {
                  distS = "";
                }
		distS = distS.trim();
		if (pepCertExceptS == null) {
		  pepCertExceptS = "";
		}
		pepCertExceptS = pepCertExceptS.trim();
		
		// Reads the stored row in the line's district.
		getPersonalinfo.setString(1, ssn);
		getPersonalinfo.setString(2, distS);
            rs = getPersonalinfo.executeQuery();

            // With no stored row nothing is written and false is returned.
            if (rs.first()) {
                // Get the value of each field from the result set
                dbLastName = pePersonnelFunctions.getValue(rs, "pelastname");
                dbSuffix = pePersonnelFunctions.getValue(rs, "pegensuffix");
                dbFirstName = pePersonnelFunctions.getValue(rs, "pefirstname");
                dbMiddleName = pePersonnelFunctions.getValue(rs, "pemiddlename");
                dbSex = pePersonnelFunctions.getValue(rs, "pesex");
                dbRace = pePersonnelFunctions.getValue(rs, "perace1");
                dbEduLvl = pePersonnelFunctions.getValue(rs, "pehighestedu");
                dbRetire = pePersonnelFunctions.getValue(rs, "peretire");
                dbRetireeRtn = pePersonnelFunctions.getValue(rs, "peretiree");
                dbEmployeeStatusCode = pePersonnelFunctions.getValue(rs, "peemployeestatuscode");
                dbRace2 = pePersonnelFunctions.getValue(rs, "perace2");
                dbRace3 = pePersonnelFunctions.getValue(rs, "perace3");
                dbRace4 = pePersonnelFunctions.getValue(rs, "perace4");
                dbRace5 = pePersonnelFunctions.getValue(rs, "perace5");
                dbEthnicity = pePersonnelFunctions.getValue(rs, "peethnicity");
        		// The stored hire date is kept as text and parsed below when the file does not
        		// override it.
        		dbHiredate = pePersonnelFunctions.getValue(rs, "pehiredate");

                /*
                 * Replace a value only if the field in the db is empty or the demographics
                 * checkbox is selected, and only if the import value is not empty or the
                 * checkbox is selected.
                 */
                if ((dbLastName.equals("") || chkDemo.isSelected()) && (!pepLastName.equals("") || chkDemo.isSelected())) {
                	// Same merge rule as updatePersonalinfoRec: chkDemo forces the file value,
                	// otherwise only empty stored fields are filled from non-empty file fields.
                	dbLastName = pepLastName;
                	recChanged = true;
                }

                if ((dbSuffix.equals("") || chkDemo.isSelected()) && (!pepSuffix.equals("") || chkDemo.isSelected())) {
                	dbSuffix = pepSuffix;
                	recChanged = true;
                }
                
                if ((dbFirstName.equals("") || chkDemo.isSelected()) && (!pepFirstName.equals("") || chkDemo.isSelected())) {
                	dbFirstName = pepFirstName;
                	recChanged = true;
                }
                
                if ((dbMiddleName.equals("") || chkDemo.isSelected()) && (!pepMiddleName.equals("") || chkDemo.isSelected())) {
                	dbMiddleName = pepMiddleName;
                	recChanged = true;
                }
                
                if ((dbSex.equals("") || chkDemo.isSelected()) && (!pepSex.equals("") || chkDemo.isSelected())) {
                	dbSex = pepSex;
                	recChanged = true;
                }
                
                if ((dbRace.equals("") || chkDemo.isSelected()) && (!pepRace.equals("") || chkDemo.isSelected())) {
                	dbRace = pepRace;
                	recChanged = true;
                }

                if ((dbRace2.equals("") || chkDemo.isSelected()) && (!pepRace2.equals("") || chkDemo.isSelected())) {
                	dbRace2 = pepRace2;
                	recChanged = true;
                }
                
                if ((dbRace3.equals("") || chkDemo.isSelected()) && (!pepRace3.equals("") || chkDemo.isSelected())) {
                	dbRace3 = pepRace3;
                	recChanged = true;
                }

                if ((dbRace4.equals("") || chkDemo.isSelected()) && (!pepRace4.equals("") || chkDemo.isSelected())) {
                	dbRace4 = pepRace4;
                	recChanged = true;
                }
                
                if ((dbRace5.equals("") || chkDemo.isSelected()) && (!pepRace5.equals("") || chkDemo.isSelected())) {
                	dbRace5 = pepRace5;
                	recChanged = true;
                }

                if ((dbEthnicity.equals("") || chkDemo.isSelected()) && (!pepEthnicity.equals("") || chkDemo.isSelected())) {
                	dbEthnicity = pepEthnicity;
                	recChanged = true;
                }

                if ((dbEduLvl.equals("") || chkDemo.isSelected()) && (!pepEduLvl.equals("") || chkDemo.isSelected())) {
                	dbEduLvl = pepEduLvl;
                	recChanged = true;
                }
                
                if ((dbRetire.equals("") || chkDemo.isSelected()) && (!pepRetire.equals("") || chkDemo.isSelected())) {
                	dbRetire = pepRetire;
                	recChanged = true;
                }

                if ((dbRetireeRtn.equals("") || chkDemo.isSelected()) && (!pepRetireeRtn.equals("") || chkDemo.isSelected())) {
                	dbRetireeRtn = pepRetireeRtn;
                	recChanged = true;
                }

                if ((dbEmployeeStatusCode.equals("") || chkDemo.isSelected()) && (!pepEmployeeStatusCode.equals("") || chkDemo.isSelected())) {
                	dbEmployeeStatusCode = pepEmployeeStatusCode;
                	recChanged = true;
                }
                
                // The hire date follows the same rule as the certificate path: file value with
                // chkDemo, else the stored date kept.
                dbHiredateD = null;
                // Only a non-empty file date with chkDemo selected replaces the stored one.
                if (!pepHiredate.equals("") && chkDemo.isSelected()) {
                    try {
                        dbHiredateD = StringUtil.parseSqlDate(pepHiredate, "yyyy-MM-dd");
	                } catch (Exception getad) {
	                    getad.printStackTrace();
	                }                	
                	recChanged = true;
        		} else if (!dbHiredate.equals("")) {
                    try {
                        dbHiredateD = StringUtil.parseSqlDate(dbHiredate, "yyyy-MM-dd");
	                } catch (Exception getad) {
	                    getad.printStackTrace();
	                }                	
        		}
                
                // Debug trace of the HQ codes.
                System.out.println(pepHQV);
                // chkHQ forces the write so HQ areas get merged.
                if (chkHQ.isSelected()) {
                	recChanged = true;
                }
                
                if (recChanged) {
                    // Update the record in the database
                	if (!pepEduLvl.equals("")) {
	                    // updateDemographics2 layout: eleven scalar fields at 1 to 11, HQ pairs at
	                    // 12 to 39, races and ethnicity at 40 to 44, certificate exception 45, SSN
	                    // 46, district 47.
	                    try {
	                        updateDemographics2.setString(1, mu.trimData(dbLastName,20));
	                        updateDemographics2.setString(2, mu.trimData(dbSuffix,3));
	                        updateDemographics2.setString(3, mu.trimData(dbFirstName,15));
	                        updateDemographics2.setString(4, mu.trimData(dbMiddleName,15));
	                        updateDemographics2.setString(5, mu.trimData(dbSex,10));
	                        updateDemographics2.setString(6, mu.trimData(dbRace,10));
	                        updateDemographics2.setString(7, mu.trimData(dbEduLvl,10));
	                        updateDemographics2.setString(8, mu.trimData(dbRetire,2));
	                        updateDemographics2.setString(9, mu.trimData(dbRetireeRtn,1));
	                        updateDemographics2.setString(10, mu.trimData(dbEmployeeStatusCode,2));
	                        updateDemographics2.setDate(11, dbHiredateD);
	                        
	                        // The HQ pairs go first; the rest is bound only if they were set
	                        // without a problem.
	                        if (!addHQDataToPreparedStatement(12, updateDemographics2, ssn, pepHQV)) {
	                            updateDemographics2.setString(40, mu.trimData(dbRace2,10));
	                            updateDemographics2.setString(41, mu.trimData(dbRace3,10));
	                            updateDemographics2.setString(42, mu.trimData(dbRace4,10));
	                            updateDemographics2.setString(43, mu.trimData(dbRace5,10));
	                            updateDemographics2.setString(44, mu.trimData(dbEthnicity,10));
		                        // The certificate exception is clipped to one character and
		                        // written from the file even when chkDemo is off.
		                        updateDemographics2.setString(45, mu.trimData(pepCertExceptS,1));
		                        updateDemographics2.setString(46, ssn);
		                        // District from logdistrictS.
		                        updateDemographics2.setString(47, logdistrictS);
	
	                            // Execute if there were no problems with the HQ Data
	                            updateDemographics2.executeUpdate();
	                        } else {
	                          // If there were problems with the HQ Data, the Demographic Information is not updated
	                            if (chkHQ.isSelected()) {
	                            	recChanged = false;
		                            System.out.println("Not updating Demographic Information for SSN: '" + ssn + "' due to an error occurred with the HQ Information, With Education Level in updatePersonalinfoRec2() in peImportPEPEOY!");
	                                Vector colsV = new Vector(1,1);
	                                colsV.add((lastname + " " + gensuffix).trim());
	                                colsV.add(firstname);
	                                colsV.add(middlename);
	                                colsV.add(ssn);
	                                colsV.add("");
	                                colsV.add("");
	                                colsV.add("HQ Error Occurred, Employee was not updated in the HR System!");
	                                errorV.add(colsV);
		                        }
	                        }
	                    } catch (Exception ex) {
	            			recChanged = false;
	                        System.out.println("An error occurred while updating Demographic Information for SSN: '" + ssn + "' in updatePersonalinfoRec2() in peImportPEPEOY!");

	                        ex.printStackTrace();
	                        JOptionPane.showMessageDialog(null, "An error occurred while updating Demographic Information for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
	                    }
                	} else {
	                    try {
	                        // updateDemographics2WithoutEduLvl layout: ten scalar fields, HQ pairs
	                        // at 11 to 38, races and ethnicity at 39 to 43, exception 44, SSN 45,
	                        // district 46.
	                        updateDemographics2WithoutEduLvl.setString(1, mu.trimData(dbLastName,20));
	                        updateDemographics2WithoutEduLvl.setString(2, mu.trimData(dbSuffix,3));
	                        updateDemographics2WithoutEduLvl.setString(3, mu.trimData(dbFirstName,15));
	                        updateDemographics2WithoutEduLvl.setString(4, mu.trimData(dbMiddleName,15));
	                        updateDemographics2WithoutEduLvl.setString(5, mu.trimData(dbSex,10));
	                        updateDemographics2WithoutEduLvl.setString(6, mu.trimData(dbRace,10));
	                        updateDemographics2WithoutEduLvl.setString(7, mu.trimData(dbRetire,2));
	                        updateDemographics2WithoutEduLvl.setString(8, mu.trimData(dbRetireeRtn,1));
	                        updateDemographics2WithoutEduLvl.setString(9, mu.trimData(dbEmployeeStatusCode,2));
	                        updateDemographics2WithoutEduLvl.setDate(10, dbHiredateD);
	                        
	                        // HQ pairs start at 11 in this layout.
	                        if (!addHQDataToPreparedStatement(11, updateDemographics2WithoutEduLvl, ssn, pepHQV)) {
	                            updateDemographics2WithoutEduLvl.setString(39, mu.trimData(dbRace2,10));
	                            updateDemographics2WithoutEduLvl.setString(40, mu.trimData(dbRace3,10));
	                            updateDemographics2WithoutEduLvl.setString(41, mu.trimData(dbRace4,10));
	                            updateDemographics2WithoutEduLvl.setString(42, mu.trimData(dbRace5,10));
	                            updateDemographics2WithoutEduLvl.setString(43, mu.trimData(dbEthnicity,10));
		                        // Certificate exception written from the file here as well.
		                        updateDemographics2WithoutEduLvl.setString(44, mu.trimData(pepCertExceptS,1));
		                        updateDemographics2WithoutEduLvl.setString(45, ssn);
		                        updateDemographics2WithoutEduLvl.setString(46, logdistrictS);
	
	                            // Execute if there were no problems with the HQ Data
		                        updateDemographics2WithoutEduLvl.executeUpdate();
	                        } else {
	                          // If there were problems with the HQ Data, the Demographic Information is not updated
	                            recChanged = false;
	                            // On this path an HQ problem cancels the write whether or not
	                            // chkHQ is on.
	                            System.out.println("Not updating Demographic Information for SSN: '" + ssn + "' due to an error occurred with the HQ Information, Without Education Level in updatePersonalinfoRec2() in peImportPEPEOY!");
                                Vector colsV = new Vector(1,1);
                                colsV.add((lastname + " " + gensuffix).trim());
                                colsV.add(firstname);
                                colsV.add(middlename);
                                colsV.add(ssn);
                                colsV.add("");
                                colsV.add("");
                                colsV.add("Demo not updated : Education Level Error");
                                errorV.add(colsV);
	                        }
	                    } catch (Exception ex) {
	            			recChanged = false;
	                        System.out.println("An error occurred while updating Demographic Information for SSN: '" + ssn + "' in updatePersonalinfoRec2() in peImportPEPEOY!");

	                        ex.printStackTrace();
	                        JOptionPane.showMessageDialog(null, "An error occurred while updating Demographic Information for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
	                    }
                	}
                }
            }
        } catch (Exception ex) {
			recChanged = false;
            System.out.println("An error occurred while retrieving Demographic Information for SSN: '" + ssn  + "', in updatePersonalinfoRec2() in peImportPEPEOY!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null, "An error occurred while retrieving Demographic Information for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
        }

        pePersonnelFunctions.closeResultSet(rs);
        return recChanged;
    }

    /**
     * Adds the HQ Data to the PreparedStatement that is passed in. The HR HQ Areas and
     * Methods are read for the SSN, any HQ Area from the import that is not already among
     * them is put into the first empty slot, and the 14 Area/Method pairs are set on the
     * statement starting at the given position.
     *
     * @param x - the position of the first HQ Area in the "Insert" or "Update" statement
     * @param myPS - the Prepared Statement that is to be inserted or updated
     * @param ssn - the SSN of the employee whose HR HQ Data is read
     * @param pephqV - the Vector of HQ Areas found in the import for 1 particular SSN
     * @return true if a problem was found, otherwise false
     */
    private boolean addHQDataToPreparedStatement(int x, PreparedStatement myPS, String ssn, Vector pephqV) {
        // Collects the stored HQ areas and methods before merging.
        Vector hrhqareaV = new Vector(1,1);
        Vector hrhqmethodV = new Vector(1,1);

        // getHRHQData() returns false if there were no problems getting the HQ Info
        // from the HR Database
        boolean problemFound = getHRHQData(ssn, hrhqareaV, hrhqmethodV);

        // Pad with 14 blank entries so there are always slots to move the HQ Areas into
        // and the methods are blank
        for (int i=0; i<14; i++) {
            // Fourteen blanks are appended after whatever getHRHQData added, so the slot loops
            // below always find entries; when the stored row was read, the vector holds 28 entries
            // and only the first 14 are used.
            hrhqareaV.addElement("");
            hrhqmethodV.addElement("");
        }

        // If a problem was found with the HQ Areas then no HQ Data is set
        if (!problemFound) {
            // Loops through all the HQ Areas in the Personnel Import File and checks to see if
            // they are already a part of the HR HQ Areas - if they are not, it adds them there.
            for (int pep=0; pep<pephqV.size(); pep++) {
                // Blank file entries are skipped because the vector already contains blanks; an
                // area already stored is not added twice.
                if (!hrhqareaV.contains(pephqV.get(pep).toString())) {
                    // If not found in the hr records, then find the first empty one and add it
                    for (int hr=0; hr<14; hr++) {
                        // A new area takes the first empty slot among the 14. Stored [MM, blank,
                        // ...] plus file [EL, ...] gives [MM, EL, ...]; when all 14 slots are
                        // taken, further file areas are dropped.
                        if (hrhqareaV.get(hr).toString().equals("")) {
                            // New areas are clipped to 80 characters and get a blank method.
                            hrhqareaV.set(hr, mu.trimData(pephqV.get(pep).toString().trim(),80));
                            hrhqmethodV.set(hr, "");
                            break;
                        }
                    }
                }
            }

            // Binds 14 area/method pairs, 28 parameters, starting at x; empty strings are bound as
            // SQL NULL.
            for (int i=0; i<14; i++) {
                try {
                    if (i < hrhqareaV.size()) {
                        // x advances by one per bind, so areas and methods alternate: area 1 at x,
                        // method 1 at x+1, area 2 at x+2.
                        myPS.setString(x++, hrhqareaV.get(i).toString().equals("") ? null : hrhqareaV.get(i).toString());
                        myPS.setString(x++, hrhqmethodV.get(i).toString().equals("") ? null : hrhqmethodV.get(i).toString());
                    } else {
                        myPS.setString(x++, null);
                        myPS.setString(x++, null);
                    }
                } catch (Exception ex) {
                    System.out.println("An error occurred while setting HQ Areas and Methods in the PreparedStatement, in addHQDataToPreparedStatement() in peImportPEPEOY!");

                    ex.printStackTrace();
                    return true;
                }
            }
        }

        // False means every pair was bound and the caller can finish and run the statement.
        return problemFound;
    }

    /**
     * Retrieves the HR HQ Areas and Methods for a particular SSN and returns them in
     * two Vectors. If an error occurs then the return will be "true" - otherwise it is
     * "false".
     * 
     * @param ssn - the SSN of the employee for these records that are to be retrieved
     * @param areaV - the Vector that the HQ Areas for this employee are added to
     * @param methodV - the Vector that the HQ Methods for this employee are added to
     * @return - the boolean whether there was a problem or not.
     */
    private boolean getHRHQData(String ssn, Vector areaV, Vector methodV) {
        // Adds the stored HQ area and method for slots 1 to 14 to the two vectors. It reads the
        // same personalinfo statement with logdistrictS, so it sees the row in the login district.
        boolean problemFound = false;
        ResultSet rs = null;
        String hqarea;

        try {
            getPersonalinfo.setString(1, ssn);
            // logdistrictS is used here even when the caller read the row with the line's
            // district.
            getPersonalinfo.setString(2, logdistrictS);
            rs = getPersonalinfo.executeQuery();

            // No stored row adds nothing and reports no problem.
            if (rs.first()) {
                // Columns pehqarea1 to pehqarea14 and pehqhow1 to pehqhow14 are read by building
                // the names.
                for (int i=1; i<15; i++) {
                    hqarea = pePersonnelFunctions.getValue(rs, "pehqarea" + i);
                    areaV.add(hqarea);
                    // A method is kept only beside a non-empty area, so slots freed by an empty
                    // area carry no stale method.
                    if (hqarea.equals(""))
                        methodV.add("");
                    else
                        methodV.add(pePersonnelFunctions.getValue(rs, "pehqhow" + i));
                }
            }
        } catch (Exception ex) {
            problemFound = true;
            System.out.println("An error occurred while retrieving HQ Information for SSN: '" + ssn + "' in getHRHQData() in peImportPEPEOY!");

            ex.printStackTrace();
        }

        pePersonnelFunctions.closeResultSet(rs);

        return problemFound;
    }

    /**
     * Updates the pestaff row for the employee and year, or inserts one when none exists. It
     * returns true when a row was written; recnum 0 shows an error and returns false.
     */
    private boolean updatePestaffRec(int hrRecnum, String ssn, String schoolYr, String expyr, String sabbatical, String pip, String totalSalary, String salaryReductionCode, String empType, String contractDayCount, String workDayMinuteCount) {
    	boolean recChanged = false;

    	// Don't make any updates if we do not have a valid recnum
		if (hrRecnum == 0) {
        	// No HR row means there is no personalrec to attach the staff row to.
        	System.out.println("An error occurred, the following Employee SSN: '" + ssn + "', is not saved in the Human Resource Database, in updatePestaffRec() in peImportPEPEOY!");
            JOptionPane.showMessageDialog(null, "An error occurred, the following Employee SSN: '" + ssn + "', is not saved in the Human Resource Database!", "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
		} else {
	   		ResultSet rs=null;
	   		
	   		try {
	    		// Finds the staff row by recnum and the line's year.
	    		getPestaff.setInt(1, hrRecnum);
	    		getPestaff.setString(2, schoolYr);
	    		rs = getPestaff.executeQuery();
	    		
	    		// If we get a record, then update it
	    		if (rs.first()) {
	                // Stored values are read as text so the empty test of the merge rule works.
	                String dbExpyr, dbSabbatical, dbPip, dbTotalSalary, dbSalaryReductionCode, dbEmpType, dbContractDayCount, dbWorkDayMinuteCount;
	                
	                // Get the values from the record
	                dbExpyr = pePersonnelFunctions.getValue(rs, "expyr");
	                dbSabbatical = pePersonnelFunctions.getValue(rs, "sabbatical");
	                dbPip = pePersonnelFunctions.getValue(rs, "pip");
	                dbTotalSalary = pePersonnelFunctions.getValue(rs, "totalsalary");
	                dbSalaryReductionCode = pePersonnelFunctions.getValue(rs, "salaryreductcode");
	                dbEmpType = pePersonnelFunctions.getValue(rs, "emptype");
	                dbContractDayCount = pePersonnelFunctions.getValue(rs, "contractday");
	                dbWorkDayMinuteCount = pePersonnelFunctions.getValue(rs, "minute");

	                /*
	                 * Replace a value only if the field in the db is empty or the salary
	                 * checkbox is selected, and only if the import value is not empty or the
	                 * checkbox is selected.
	                 */
	                if ((dbExpyr.equals("") || chkSalary.isSelected()) && (!expyr.equals("") || chkSalary.isSelected())) {
	                	// Merge rule driven by chkSalary: selected means the file value replaces
	                	// the stored one even when blank; otherwise only empty stored fields are
	                	// filled from non-empty file values.
	                	dbExpyr = expyr;
	                	recChanged = true;
	                }

	                if ((dbSabbatical.equals("") || chkSalary.isSelected()) && (!sabbatical.equals("") || chkSalary.isSelected())) {
	                	dbSabbatical = sabbatical;
	                	recChanged = true;
	                }
	                
	                if ((dbPip.equals("") || chkSalary.isSelected()) && (!pip.equals("") || chkSalary.isSelected())) {
	                	dbPip = pip;
	                	recChanged = true;
	                }
	                
	                if ((dbTotalSalary.equals("") || chkSalary.isSelected()) && (!totalSalary.equals("") || chkSalary.isSelected())) {
	                	dbTotalSalary = totalSalary;
	                	recChanged = true;
	                }
	                
	                if ((dbSalaryReductionCode.equals("") || chkSalary.isSelected()) && (!salaryReductionCode.equals("") || chkSalary.isSelected())) {
	                	dbSalaryReductionCode = salaryReductionCode;
	                	recChanged = true;
	                }
	                
	                if ((dbEmpType.equals("") || chkSalary.isSelected()) && (!empType.equals("") || chkSalary.isSelected())) {
	                	dbEmpType = empType;
	                	recChanged = true;
	                }

	                if ((dbContractDayCount.equals("") || chkSalary.isSelected()) && (!contractDayCount.equals("") || chkSalary.isSelected())) {
	                	dbContractDayCount = contractDayCount;
	                	recChanged = true;
	                }

	                if ((dbWorkDayMinuteCount.equals("") || chkSalary.isSelected()) && (!workDayMinuteCount.equals("") || chkSalary.isSelected())) {
	                	dbWorkDayMinuteCount = workDayMinuteCount;
	                	recChanged = true;
	                }

	                // Only a changed field leads to an update.
	                if (recChanged) {
		                // Update the record; minutes that cannot be converted are saved as 0
                        try {
                        	int yrs, ts, pipI, minute;
    	                	// Experience, total salary and PIP must parse as integers or the whole
    	                	// update fails with a message; processPEPFile already turned blanks
    	                	// into 0.
    	                	yrs = Integer.parseInt(dbExpyr);
    	                	ts = Integer.parseInt(dbTotalSalary);
    	                	pipI = Integer.parseInt(dbPip);
                            try {
                            	// Minutes that do not parse are stored as 0 and noted in errorV
                            	// under the last looked-up name.
                            	minute = Integer.parseInt(dbWorkDayMinuteCount);
                            } catch (Exception e) {
                            	System.out.println("Error converting to int: " + e.getMessage());
                            	e.printStackTrace();
                            	minute = 0;
                                Vector colsV = new Vector(1,1);
                                colsV.add((lastname + " " + gensuffix).trim());
                                colsV.add(firstname);
                                colsV.add(middlename);
                                colsV.add(ssn);
                                colsV.add("");
                                colsV.add("");
                                colsV.add("minutes converted to 0");
                                errorV.add(colsV);
                            }

    	                	// Bind order follows the update: the eight values, then recnum and
    	                	// year in the WHERE clause.
    	                	updatePestaff.setInt(1, yrs);
	                        updatePestaff.setString(2, mu.trimData(dbSabbatical, 1));
	                        updatePestaff.setInt(3, pipI);
	                        updatePestaff.setInt(4, ts);
	                        updatePestaff.setString(5, mu.trimData(dbSalaryReductionCode,2));
	                        updatePestaff.setString(6, mu.trimData(dbEmpType,1));
	                        updatePestaff.setString(7,mu.trimData( dbContractDayCount,5));
	                        updatePestaff.setInt(8, minute);
	                        // The WHERE clause matches the row read above.
	                        updatePestaff.setInt(9, hrRecnum);
	                        updatePestaff.setString(10, schoolYr);
	
	                        updatePestaff.executeUpdate();
                        } catch (Exception ex) {
                			recChanged = false;
	                        System.out.println("An error occurred while updating pestaff record for SSN: '" + ssn + "', record was not updated, in updatePestaffRec() in peImportPEPEOY!");

	                        ex.printStackTrace();
	        	            JOptionPane.showMessageDialog(null, "An error occurred while updating pestaff record for SSN: '" + ssn + "', record was not updated!\n" + ex.getMessage(), "ERROR", JOptionPane.ERROR_MESSAGE);
	        	            dm.toFront();
                        }
	                }
	            // But if we don't then insert it
	    		} else {
	            	// No staff row yet: the file values are inserted unchanged.
	            	recChanged = insertPestaffRec(hrRecnum, ssn, schoolYr, expyr, sabbatical, pip, totalSalary, salaryReductionCode, empType, contractDayCount, workDayMinuteCount);
	    		}
	   		} catch (Exception ex) {
    			recChanged = false;

	   			System.out.println("An error occurred while retreiving pestaff record for SSN: '" + ssn + "', record was not inserted/updated, in updatePestaffRec() in peImportPEPEOY!");

	            ex.printStackTrace();
	            JOptionPane.showMessageDialog(null, "An error occurred while retreiving pestaff record for SSN: '" + ssn + "', record was not inserted/updated!", "ERROR", JOptionPane.ERROR_MESSAGE);
	            dm.toFront();
	   		}
	
	
	    	pePersonnelFunctions.closeResultSet(rs);
		}
		
    	return recChanged;
    }

    /**
     * Looks up an employee's HR recnum and staff ID by SSN and district and returns them as a
     * PamsData row of [recnum, id]. As a side effect it sets the shared name fields and jobClass,
     * which many report rows and checkPEP300Dates read.
     */
    PamsData getRecnumAndIdFromHR(String ssn, String distS){
        int recnum = 0;
        String idS = "";
        ResultSet rs = null;
        // Reset first so a failed lookup leaves blank names instead of the previous employee's.
        firstname = "";
        middlename = "";
        lastname = "";
        gensuffix = "";
        jobClass = "";
        try {
            if(distS == null){
                distS = "";
            }
            distS = distS.trim();
            // Binds the SSN and the trimmed district.
            getPersonalinfo.setString(1, ssn);
            getPersonalinfo.setString(2, distS);
            System.out.println("recnum: " + getPersonalinfo.toString());
            rs = getPersonalinfo.executeQuery();
            if(rs.first()){
                // Only the first matching row is used.
                recnum = rs.getInt("recnum");
                // A null staff ID becomes an empty string.
                idS = rs.getString("pesid");
                if(idS == null){idS = "";}
                idS = idS.trim();
                
                firstname = pePersonnelFunctions.getValue(rs,"pefirstname");
                middlename = pePersonnelFunctions.getValue(rs,"pemiddlename");
                lastname = pePersonnelFunctions.getValue(rs,"pelastname");
                gensuffix = pePersonnelFunctions.getValue(rs,"pegensuffix");
                
                // Kept for the substitute check in checkPEP300Dates.
                jobClass = pePersonnelFunctions.getValue(rs,"pejobclass");
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while retreiving HR Record Number for SSN: '"+ssn+"', in getRecnumAndIdFromHR() in peImportPEPEOY!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null,"An error occurred while retreiving HR Record Number for SSN: '"+ssn+"'!","ERROR",JOptionPane.ERROR_MESSAGE);
            dm.toFront();

        }

        pePersonnelFunctions.closeResultSet(rs);
        // Headers recnum and id; recnum stays 0 when no row was found, which every caller reads as
        // not in HR.
        Vector theadV = new Vector(1,1);
        Vector tdataV = new Vector(1,1);
        
        theadV.addElement("recnum");
        theadV.addElement("id");
        // Order matters: callers read element 0 as recnum and element 1 as the staff ID.
        tdataV.addElement(recnum);
        tdataV.addElement(idS);
        System.out.println(tdataV);
        // Clones are handed to PamsData so the local vectors are not shared.
        return new PamsData((Vector) theadV.clone(),(Vector) tdataV.clone() );
                
    }

    /**
     * Inserts a personalinfo row for an employee missing from HR and returns true on success. A
     * new staff ID is generated first; an empty ID skips the insert.
     */
    private boolean insertPersonalinfoRec(String ssn, String district, String lastName, String suffix, String firstName, String middleName, String sex, String race, String certType, String certNo, String certSuffix, String certExcept, String eduLvl, String retire, String retiree, String employeeStatusCode, Vector hqAreaV, String race2S, String race3S, String race4S, String race5S, String ethnicityS, String hiredateS){
        boolean hrRecordInserted = false;
        java.sql.Date hiredateD;
        String staffID = "";
        try{
            // generateNewStaffID receives the SSN, the failure messages, a new statement and the
            // district; an exception leaves the ID empty.
            staffID = pePersonnelFunctions.generateNewStaffID(ssn,"Record not added for SSN: '"+ssn+"'","Record not added.", dlink.createStatement(), district);
        }catch(Exception getid){
            getid.printStackTrace();
        }
        // Without a staff ID nothing is inserted and false is returned.
        if(!staffID.equals("")){
            try {
                // Every value is clipped to its column width, the same widths the update
                // statements use.
                district = mu.trimData(district, 3);
                ssn = mu.trimData(ssn, 9);
                staffID = mu.trimData(staffID, 6);
                lastName = mu.trimData(lastName, 20);
                suffix = mu.trimData(suffix, 3);
                firstName = mu.trimData(firstName, 15);
                middleName = mu.trimData(middleName, 15);
                sex = mu.trimData(sex, 10);
                race = mu.trimData(race, 10);
                certType = mu.trimData(certType, 4);
                certNo = mu.trimData(certNo, 6);
                certSuffix = mu.trimData(certSuffix, 1);
                certExcept = mu.trimData(certExcept, 1);
                eduLvl = mu.trimData(eduLvl, 10);
                retire = mu.trimData(retire, 2);
                retiree = mu.trimData(retiree, 1);
                employeeStatusCode = mu.trimData(employeeStatusCode, 2);
                race2S = mu.trimData(race2S, 10);
                race3S = mu.trimData(race3S, 10);
                race4S = mu.trimData(race4S, 10);                    
                race5S = mu.trimData(race5S, 10);                    
                ethnicityS = mu.trimData(ethnicityS, 10);
                hiredateS = mu.trimData(hiredateS, 10);
                hiredateD = null;

                // An empty or unparseable hire date stays null.
                if(!hiredateS.equals("")){
                    try{
                        hiredateD = StringUtil.parseSqlDate(hiredateS,"yyyy-MM-dd");
                    }catch(Exception getad){
                        getad.printStackTrace();
                    }
                }

                // Bind order follows the insert's 38-column list.
                insertIntoPersonalinfo.setString(1,district);
                insertIntoPersonalinfo.setString(2,ssn);
                insertIntoPersonalinfo.setString(3,staffID);
                insertIntoPersonalinfo.setString(4,lastName);
                insertIntoPersonalinfo.setString(5,suffix);
                insertIntoPersonalinfo.setString(6,firstName);
                insertIntoPersonalinfo.setString(7,middleName);
                insertIntoPersonalinfo.setString(8,sex);
                insertIntoPersonalinfo.setString(9,race);
                insertIntoPersonalinfo.setString(10,certType);
                insertIntoPersonalinfo.setString(11,certNo);
                insertIntoPersonalinfo.setString(12,certSuffix);
                insertIntoPersonalinfo.setString(13,certExcept);
                insertIntoPersonalinfo.setString(14,eduLvl);
                insertIntoPersonalinfo.setString(15,retire);
                insertIntoPersonalinfo.setString(16,retiree);
                insertIntoPersonalinfo.setString(17,employeeStatusCode);
                // HQ areas 1 to 14 come from the padded 14-entry vector, so indexes 0 to 13 always
                // exist; methods are not part of this insert.
                insertIntoPersonalinfo.setString(18,mu.trimData(hqAreaV.get(0).toString(),80));
                insertIntoPersonalinfo.setString(19,mu.trimData(hqAreaV.get(1).toString(),80));
                insertIntoPersonalinfo.setString(20,mu.trimData(hqAreaV.get(2).toString(),80));
                insertIntoPersonalinfo.setString(21,mu.trimData(hqAreaV.get(3).toString(),80));
                insertIntoPersonalinfo.setString(22,mu.trimData(hqAreaV.get(4).toString(),80));
                insertIntoPersonalinfo.setString(23,mu.trimData(hqAreaV.get(5).toString(),80));
                insertIntoPersonalinfo.setString(24,mu.trimData(hqAreaV.get(6).toString(),80));
                insertIntoPersonalinfo.setString(25,mu.trimData(hqAreaV.get(7).toString(),80));
                insertIntoPersonalinfo.setString(26,mu.trimData(hqAreaV.get(8).toString(),80));
                insertIntoPersonalinfo.setString(27,mu.trimData(hqAreaV.get(9).toString(),80));
                insertIntoPersonalinfo.setString(28,mu.trimData(hqAreaV.get(10).toString(),80));
                insertIntoPersonalinfo.setString(29,mu.trimData(hqAreaV.get(11).toString(),80));
                insertIntoPersonalinfo.setString(30,mu.trimData(hqAreaV.get(12).toString(),80));
                insertIntoPersonalinfo.setString(31,mu.trimData(hqAreaV.get(13).toString(),80));
                // peleave is set to N for every inserted row.
                insertIntoPersonalinfo.setString(32,"N");
                insertIntoPersonalinfo.setString(33,race2S);
                insertIntoPersonalinfo.setString(34,race3S);
                insertIntoPersonalinfo.setString(35,race4S);
                insertIntoPersonalinfo.setString(36,race5S);
                insertIntoPersonalinfo.setString(37,ethnicityS);
                // A null date writes SQL NULL.
                insertIntoPersonalinfo.setDate(38,hiredateD);        

                insertIntoPersonalinfo.executeUpdate();
                hrRecordInserted = true;
            } catch (Exception ex) {
                System.out.println("An error occurred while inserting Demographic Record for SSN: '"+ssn+"', record not added, in insertPersonalinfoRec() in peImportPEPEOY!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null,"An error occurred while inserting Demographic Record for SSN: '"+ssn+"', record not added!","ERROR",JOptionPane.ERROR_MESSAGE);
                dm.toFront();

            }
        }
        return hrRecordInserted;
        
    }

    /**
     * Inserts a pestaff row for recnum and year and returns true on success; recnum 0 returns
     * false with no message.
     */
    private boolean insertPestaffRec(int hrRecnum,String ssn,String schoolYr,String expyr,String sabbatical,String pip,String totalSalary,String salaryReductionCode,String empType,String contractDayCount,String workDayMinuteCount){
        boolean recordInserted = false;
        // 0 means the HR row could not be found, so nothing can be linked.
        if(hrRecnum == 0){
            //do nothing
        } else {
            try{
                // All four numbers must parse or the insert is skipped with a message; blanks were
                // already turned into 0 by processPEPFile.
                int yrs = Integer.parseInt(expyr);
                int ts = Integer.parseInt(totalSalary);
                int pipI = Integer.parseInt(pip);
                int minI = Integer.parseInt(workDayMinuteCount);

                // Bind order follows the insert: year, the eight values, then personalrec.
                insertIntoPestaff.setString(1, mu.trimData(schoolYr,4));
                insertIntoPestaff.setInt(2, yrs);
                insertIntoPestaff.setString(3, mu.trimData(sabbatical, 1));
                insertIntoPestaff.setInt(4, pipI);
                insertIntoPestaff.setInt(5, ts);
                insertIntoPestaff.setString(6, mu.trimData(salaryReductionCode,2));
                insertIntoPestaff.setString(7, mu.trimData(empType, 1));
                insertIntoPestaff.setString(8, mu.trimData(contractDayCount, 5));
                insertIntoPestaff.setInt(9, minI);
                insertIntoPestaff.setInt(10, hrRecnum);

                insertIntoPestaff.executeUpdate();
                recordInserted = true;
            } catch (Exception ex) {
                System.out.println("An error occurred while inserting pestaff record for ssn: '"+ssn+"', record not added, in insertPestaffRec() in peImportPEPEOY!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null,"Unable to add record to pestaff table for staff SSN: '"+ssn+"', record not added!","ERROR",JOptionPane.ERROR_MESSAGE);
                dm.toFront();

            }
        }
        return recordInserted;
        
    }

    /**
     * Inserts a pesitpos row for each staged row that matches the seven contract keys, copying
     * minutes, five salary slots, funds, types and the site flag, and reports each insert. recnum
     * 0 only logs an error.
     */
    private void addPesitposRec(int hrRecnum,String pepSchoolYear, String pepSSN, String pepSite, String pepObj, String pepFunc, String pepBeginDate, String pepEndDate, String pesidS){
        // An unknown employee cannot get contracts; the name fields are blank from the failed
        // lookup.
        if(hrRecnum == 0){
            Vector colsV = new Vector(1,1);
            colsV.add((lastname+" "+gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(pepSSN);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee was not found in the HR System!");
            errorV.add(colsV);
        } else {
            ResultSet rs = null;
            try {
                
                // The staged rows are matched on year, SSN, site, object, function and both dates.
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(1,pepSchoolYear);
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(2,pepSSN);
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(3,pepSite);
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(4,pepObj);
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setString(5,pepFunc);
                // The dates come from the staging table's date columns as text and are parsed as
                // yyyy-MM-dd.
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setDate(6,StringUtil.parseSqlDate(pepBeginDate,"yyyy-MM-dd"));
                getPeptopameoyForSsnSiteObjFuncBeginEnd.setDate(7,StringUtil.parseSqlDate(pepEndDate,"yyyy-MM-dd"));
                System.out.println(getPeptopameoyForSsnSiteObjFuncBeginEnd.toString());
                rs = getPeptopameoyForSsnSiteObjFuncBeginEnd.executeQuery();
                // first() tests for rows, then beforeFirst() rewinds for the loop.
                if(rs.first()){
                    int minI;
                    int sal1;
                    int sal2;
                    int sal3;
                    int sal4;
                    int sal5;
                    Vector colsV;
                    boolean recordInserted = false;
                    // Each staged row becomes its own contract; a failure on one row does not stop
                    // the others.
                    rs.beforeFirst();
                    while(rs.next()){
                        try {
                            // Minutes and all five salaries must parse as integers, or this row is
                            // skipped with a message.
                            minI = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepminutes"));
                            sal1 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal1"));
                            sal2 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal2"));
                            sal3 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal3"));
                            sal4 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal4"));
                            sal5 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal5"));
                            
                            
                            // Bind order follows the pesitpos insert: recnum, year, site, begin,
                            // object, function, end, minutes, five salary/fund/type triples, site
                            // flag.
                            insertIntoPesitpos.setInt(1, hrRecnum);
                            insertIntoPesitpos.setString(2, mu.trimData(pePersonnelFunctions.getValue(rs, "pepschoolyr"), 4));
                            insertIntoPesitpos.setString(3, mu.trimData(pePersonnelFunctions.getValue(rs, "pepsite"), 6));
                            // The dates are passed as text for the insert's to_date('yyyy-MM-dd').
                            insertIntoPesitpos.setString(4, mu.trimData(pePersonnelFunctions.getValue(rs, "pepbegin"), 10));
                            insertIntoPesitpos.setString(5, mu.trimData(pePersonnelFunctions.getValue(rs, "pepobj"), 3));
                            insertIntoPesitpos.setString(6, mu.trimData(pePersonnelFunctions.getValue(rs, "pepfunc"), 4));
                            insertIntoPesitpos.setString(7, mu.trimData(pePersonnelFunctions.getValue(rs, "pepend"), 10));
                            insertIntoPesitpos.setInt(8, minI);
                            insertIntoPesitpos.setInt(9, sal1);
                            insertIntoPesitpos.setString(10, mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund1"), 2));
                            insertIntoPesitpos.setString(11, mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype1"), 1));
                            insertIntoPesitpos.setInt(12, sal2);
                            insertIntoPesitpos.setString(13, mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund2"), 2));
                            insertIntoPesitpos.setString(14, mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype2"), 1));
                            insertIntoPesitpos.setInt(15, sal3);
                            insertIntoPesitpos.setString(16, mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund3"), 2));
                            insertIntoPesitpos.setString(17, mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype3"), 1));
                            insertIntoPesitpos.setInt(18, sal4);
                            insertIntoPesitpos.setString(19, mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund4"), 2));
                            insertIntoPesitpos.setString(20, mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype4"), 1));
                            insertIntoPesitpos.setInt(21, sal5);
                            insertIntoPesitpos.setString(22, mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund5"), 2));
                            insertIntoPesitpos.setString(23, mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype5"), 1));
                            // The site flag is copied from the file; updateHomeBaseSiteFlags may
                            // change it later.
                            insertIntoPesitpos.setString(24, mu.trimData(pePersonnelFunctions.getValue(rs, "pepsiteflag"), 1));
                            
                            insertIntoPesitpos.executeUpdate();
                            recordInserted = true;
                        } catch (Exception ex) {
                            System.out.println("An error occurred while inserting Site Position Record for SSN: '"+pepSSN+"', record was not inserted, in addPesitposRec() in peImportPEPEOY!");
                            ex.printStackTrace();
                            JOptionPane.showMessageDialog(null,"An error occurred while inserting Site Position Record for SSN: '"+pepSSN+"', record was not inserted!","ERROR",JOptionPane.ERROR_MESSAGE);
                            dm.toFront();

                        }
                        
                        // Site and object/function in the report row come from the staged row.
                        if(recordInserted){
                            colsV = new Vector(1,1);
                            colsV.add((lastname+" "+gensuffix).trim());
                            colsV.add(firstname);
                            colsV.add(middlename);
                            colsV.add(pepSSN);
                            colsV.add(pePersonnelFunctions.getValue(rs, "pepsite"));
                            colsV.add(pePersonnelFunctions.getValue(rs, "pepobj") + pePersonnelFunctions.getValue(rs, "pepfunc"));
                            colsV.add("Employee contract added to HR!");
                            dataV.add(colsV);
                        }
                        // Reset so a failed next row is not reported as inserted.
                        recordInserted = false;
                        
                        
                    }
                }
            } catch (Exception ex) {
                System.out.println("An error occurred while adding Site Position records for SSN: '"+pepSSN+"', Site: '"+pepSite+"', Object-Function Code: '"+pepObj+pepFunc+"', in addPesitposRec() in peImportPEPEOY!");
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null,"An error occurred while adding Site Position records for SSN: '"+pepSSN+"', Site: '"+pepSite+"', Object-Function Code: '"+pepObj+pepFunc+"'","ERROR",JOptionPane.ERROR_MESSAGE);
                dm.toFront();

            }   
            pePersonnelFunctions.closeResultSet(rs);
        
        } 
        
        
    }

    /**
     * Counts existing contracts with the same recnum, year, site, object and function, excluding
     * the object codes in subcodesListS; the SSN and the dates only appear in messages. Returns 0
     * when none exist and -1 on a query error.
     */
    private int countPesitposForSsnSiteObjFuncBeginEnd(int hrRecnum,String pepSSN, String pepSchoolYr, String pepSite, String pepObj, String pepFunc, String pepBeginDate, String pepEndDate){
        // Stays -1 when the query fails, which updateContracts reads as neither add nor replace.
        int count = -1;
        ResultSet rs = null;
        
        try {
            // Bind order: recnum, year, site, object, function.
            getPesitposForSsnSiteObjFuncBeginEnd.setInt(1, hrRecnum);
            getPesitposForSsnSiteObjFuncBeginEnd.setString(2, pepSchoolYr);
            // The SSN argument is not bound; the recnum identifies the employee.
            getPesitposForSsnSiteObjFuncBeginEnd.setString(3, pepSite);
            getPesitposForSsnSiteObjFuncBeginEnd.setString(4, pepObj);
            getPesitposForSsnSiteObjFuncBeginEnd.setString(5, pepFunc);
            System.out.println("get: " + getPesitposForSsnSiteObjFuncBeginEnd.toString());
            rs = getPesitposForSsnSiteObjFuncBeginEnd.executeQuery();
            // The count is the row number of the last row, which needs a scrollable result.
            if(rs.last()){
                count = rs.getRow();
            } else {
                count = 0;
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while retrieving the Site Position Records for SSN: '"+pepSSN+"', in countPesitposForSsnSiteObjFuncBeginEnd() in peImportPEPEOY!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null,"An error occurred while retrieving the Site Position Records for SSN: '"+pepSSN+"'.","ERROR",JOptionPane.ERROR_MESSAGE);
            dm.toFront();

        }
        pePersonnelFunctions.closeResultSet(rs);
        return count;
        
    }

    /**
     * Counts HR contracts for recnum, year, object and function, outside the excluded objects,
     * taking the year and codes from the current row of myResults. Errors and unparseable counts
     * give 0.
     */
    private int countPesitposRecObjFunc(int hrRecnum, ResultSet myResults){
        int count = 0;
        ResultSet rs = null;
        
        String func = pePersonnelFunctions.getValue(myResults, "pepfunc");
        String obj = pePersonnelFunctions.getValue(myResults, "pepobj");
        String pepSSN = pePersonnelFunctions.getValue(myResults, "pepssn");
        try {
            // recnum plus the year, object and function of the current staged row.
            countPesitposForObjfunc.setInt(1, hrRecnum);
            countPesitposForObjfunc.setString(2, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
            countPesitposForObjfunc.setString(3, obj);
            countPesitposForObjfunc.setString(4, func);

            rs = countPesitposForObjfunc.executeQuery();
            if(rs.first()){
                count = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "count"));
            }
        } catch (Exception ex) {
            System.out.println("An error occurred while counting Site Position Records in HR for Employee SSN: '"+pepSSN+"', Object-Function Code: '"+obj+func+"', in countPesitposRecObjFunc() in peImportPEPEOY!");
            ex.printStackTrace();
            JOptionPane.showMessageDialog(null,"An error occurred while counting Site Position Records in HR for Employee SSN: '"+pepSSN+"', Object-Function Code: '"+obj+func+"'.","ERROR",JOptionPane.ERROR_MESSAGE);
            dm.toFront();

        }
        pePersonnelFunctions.closeResultSet(rs);
        // A -1 from parseInteger is treated as 0, so callers skip the division.
        return (count==-1)?0:count;
        
    }

  /**
   * Spreads the money staged for one SSN and object/function over that employee's matching
   * contracts. Salaries are summed per fund plus salary type, at most five such sums are allowed,
   * each sum is split evenly across countPesitpos contracts, and one contract then takes the
   * remainder.
   */
  private void updatePesitposRecSalaryByObjFunc(int hrRecnum, int countPesitpos, ResultSet myResults) {
    // Key is fund code plus salary type; the value is a one-element int array holding the running
    // total.
    java.util.HashMap pepSalFundTypeHMP = new java.util.HashMap();
    int mins = 0;
    ResultSet rs = null;
    String hmpKey = "";
    String func = pePersonnelFunctions.getValue(myResults, "pepfunc");
    String obj = pePersonnelFunctions.getValue(myResults, "pepobj");
    String pepSSN = pePersonnelFunctions.getValue(myResults, "pepssn");
    // Sum salaries per fund account code / salary type code combination, and total minutes
    try {
      // All staged rows for this SSN and object/function, across sites and dates.
      getPeptopameoyForSsnObjFunc.setString(1, pepSSN);
      getPeptopameoyForSsnObjFunc.setString(2, obj);
      getPeptopameoyForSsnObjFunc.setString(3, func);
      rs = getPeptopameoyForSsnObjFunc.executeQuery();
      if (rs.first()) {
        rs.beforeFirst();
        while (rs.next()) {
          // Salary slots 1 to 5 of each row; a slot counts only when its fund is not blank.
          for (int i = 1; i < 6; i++) {
            if (!pePersonnelFunctions.getValue(rs, "pepfund" + i).equals("")) {
              // Slots with the same fund and type add up under one key: fund 10 type 1 in two rows
              // with 300 and 200 gives 500 for key "101".
              hmpKey = pePersonnelFunctions.getValue(rs, "pepfund" + i) + pePersonnelFunctions.getValue(rs, "pepsaltype" + i);
              int hmpSal = 0;
              if (pepSalFundTypeHMP.containsKey(hmpKey)) {
                hmpSal = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
              }
              int salary = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "pepsal" + i));
              // An unparseable salary, -1 from parseInteger, adds 0.
              pepSalFundTypeHMP.put(hmpKey, new int[] {hmpSal + (salary == -1 ? 0 : salary)});
            }
          }
          // Minutes are summed across the rows the same way.
          int minutes = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "pepminutes"));
          mins += (minutes == -1 ? 0 : minutes);
        }
      }
    }
    catch (Exception ex) {
      System.out.println("An error occurred while reading summary of PEP info for SSN: '" + pepSSN +
                         "', Object-Function Code: '" + obj + func + "' for update, in updatePesitposRecSalaryByObjFunc() in peImportPEPEOY!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while reading summary of PEP info for SSN: '" + pepSSN +
                                    "', Object-Function Code: '" + obj + func + "' for update!", "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront();
      return;
    }
    // HashMap iteration order decides which sum lands in slot 1, 2 and so on, so slot order can
    // differ between employees.
    java.util.Set keys = pepSalFundTypeHMP.keySet();
    java.util.Iterator it = keys.iterator();
    hmpKey = "";
    // Contracts have five salary slots, so more than five fund/type sums cannot be stored and the
    // employee is skipped with a message.
    if (keys.size() > 5) {
      System.out.println("An error occurred, there are too many Fund Account Code / Salary Type Code Combinations" +
                         " for automatic update of contracts for Employee SSN: '" + pepSSN +
                         "', Object-Function Code: '" + obj + func + "', in updatePesitposRecSalaryByObjFunc() in peImportPEPEOY!");
      JOptionPane.showMessageDialog(null, "An error occurred, there are too many Fund Account Code / Salary Type Code Combinations" +
                                    " for automatic update of contracts for Employee SSN: '" + pepSSN +
                                    "', Object-Function Code: '" + obj + func + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront();
      return;
    }
    int minsPlusRem = 0;
    int sal1 = 0;
    int sal2 = 0;
    int sal3 = 0;
    int sal4 = 0;
    int sal5 = 0;
    int sal1PlusRem = 0;
    int sal2PlusRem = 0;
    int sal3PlusRem = 0;
    int sal4PlusRem = 0;
    int sal5PlusRem = 0;
    String fund1 = "";
    String fund2 = "";
    String fund3 = "";
    String fund4 = "";
    String fund5 = "";
    String saltype1 = "";
    String saltype2 = "";
    String saltype3 = "";
    String saltype4 = "";
    String saltype5 = "";
    // Each key fills the next slot: fund is the first two characters of the key and type the rest.
    if (it.hasNext()) {
      hmpKey = it.next().toString();
      // The total for this key before division.
      sal1 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
      // Fund codes are two characters in the staging table, so the first two characters of the key
      // are the fund.
      fund1 = hmpKey.substring(0, 2);
      saltype1 = hmpKey.substring(2);
      // With a count of 0 the totals stay whole, and the update matches no contract.
      if (countPesitpos > 0) {
        // Each contract gets the quotient and one gets the quotient plus remainder: 1000 over 3
        // contracts gives 333, 333 and 334.
        sal1PlusRem = (sal1 / countPesitpos) + (sal1 % countPesitpos);
        sal1 = (sal1 / countPesitpos);
      }
    }
    if (it.hasNext()) {
      hmpKey = it.next().toString();
      sal2 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
      fund2 = hmpKey.substring(0, 2);
      saltype2 = hmpKey.substring(2);
      if (countPesitpos > 0) {
        sal2PlusRem = (sal2 / countPesitpos) + (sal2 % countPesitpos);
        sal2 = (sal2 / countPesitpos);
      }
    }
    if (it.hasNext()) {
      hmpKey = it.next().toString();
      sal3 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
      fund3 = hmpKey.substring(0, 2);
      saltype3 = hmpKey.substring(2);
      if (countPesitpos > 0) {
        sal3PlusRem = (sal3 / countPesitpos) + (sal3 % countPesitpos);
        sal3 = (sal3 / countPesitpos);
      }
    }
    if (it.hasNext()) {
      hmpKey = it.next().toString();
      sal4 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
      fund4 = hmpKey.substring(0, 2);
      saltype4 = hmpKey.substring(2);
      if (countPesitpos > 0) {
        sal4PlusRem = (sal4 / countPesitpos) + (sal4 % countPesitpos);
        sal4 = (sal4 / countPesitpos);
      }
    }
    if (it.hasNext()) {
      hmpKey = it.next().toString();
      sal5 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
      fund5 = hmpKey.substring(0, 2);
      saltype5 = hmpKey.substring(2);
      if (countPesitpos > 0) {
        sal5PlusRem = (sal5 / countPesitpos) + (sal5 % countPesitpos);
        sal5 = (sal5 / countPesitpos);
      }
    }
    // Minutes are split the same way.
    if (countPesitpos > 0) {
      minsPlusRem = (mins / countPesitpos) + (mins % countPesitpos);
      mins = (mins / countPesitpos);
    }
    try {
      // Equal shares go to every matching contract first; the remainder contract is corrected
      // afterwards.
      updateAllPesitposSalaryObjFunc.setInt(1, mins);
      updateAllPesitposSalaryObjFunc.setInt(2, sal1);
      updateAllPesitposSalaryObjFunc.setString(3, mu.trimData(fund1, 2));
      updateAllPesitposSalaryObjFunc.setString(4, mu.trimData(saltype1, 1));
      updateAllPesitposSalaryObjFunc.setInt(5, sal2);
      updateAllPesitposSalaryObjFunc.setString(6, mu.trimData(fund2, 2));
      updateAllPesitposSalaryObjFunc.setString(7, mu.trimData(saltype2, 1));
      updateAllPesitposSalaryObjFunc.setInt(8, sal3);
      updateAllPesitposSalaryObjFunc.setString(9, mu.trimData(fund3, 2));
      updateAllPesitposSalaryObjFunc.setString(10, mu.trimData(saltype3, 1));
      updateAllPesitposSalaryObjFunc.setInt(11, sal4);
      updateAllPesitposSalaryObjFunc.setString(12, mu.trimData(fund4, 2));
      updateAllPesitposSalaryObjFunc.setString(13, mu.trimData(saltype4, 1));
      updateAllPesitposSalaryObjFunc.setInt(14, sal5);
      updateAllPesitposSalaryObjFunc.setString(15, mu.trimData(fund5, 2));
      updateAllPesitposSalaryObjFunc.setString(16, mu.trimData(saltype5, 1));
      // WHERE clause: recnum, year, object, function, outside the excluded objects.
      updateAllPesitposSalaryObjFunc.setInt(17, hrRecnum);
      updateAllPesitposSalaryObjFunc.setString(18, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
      updateAllPesitposSalaryObjFunc.setString(19, obj);
      updateAllPesitposSalaryObjFunc.setString(20, func);
      // Writes happen only with chkSalary selected.
      if (chkSalary.isSelected()) {
        updateAllPesitposSalaryObjFunc.executeUpdate();
      }
      // Updating the Lessers salary for all Pesitpos records is done but
      // also need get the sitepos records for the SSN/object-function and
      // update one record with the remainder salary
      if (sal1 != sal1PlusRem || sal2 != sal2PlusRem || sal3 != sal3PlusRem || sal4 != sal4PlusRem || sal5 != sal5PlusRem) {
        // One matching contract, the first returned, gets the quotient-plus-remainder amounts.
        // Only salary remainders trigger this step; minutes share the same update when it runs.
        getPesitposForSsnObjFunc.setInt(1, hrRecnum);
        getPesitposForSsnObjFunc.setString(2, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
        getPesitposForSsnObjFunc.setString(3, obj);
        getPesitposForSsnObjFunc.setString(4, func);
        rs = getPesitposForSsnObjFunc.executeQuery();
        // Only the first row is used, by its recnum.
        if (rs.first()) {
          // Same slot layout as the update-all statement, with the recnum at 17.
          updateOnePesitposSalary.setInt(1, minsPlusRem);
          updateOnePesitposSalary.setInt(2, sal1PlusRem);
          updateOnePesitposSalary.setString(3, mu.trimData(fund1, 2));
          updateOnePesitposSalary.setString(4, mu.trimData(saltype1, 1));
          updateOnePesitposSalary.setInt(5, sal2PlusRem);
          updateOnePesitposSalary.setString(6, mu.trimData(fund2, 2));
          updateOnePesitposSalary.setString(7, mu.trimData(saltype2, 1));
          updateOnePesitposSalary.setInt(8, sal3PlusRem);
          updateOnePesitposSalary.setString(9, mu.trimData(fund3, 2));
          updateOnePesitposSalary.setString(10, mu.trimData(saltype3, 1));
          updateOnePesitposSalary.setInt(11, sal4PlusRem);
          updateOnePesitposSalary.setString(12, mu.trimData(fund4, 2));
          updateOnePesitposSalary.setString(13, mu.trimData(saltype4, 1));
          updateOnePesitposSalary.setInt(14, sal5PlusRem);
          updateOnePesitposSalary.setString(15, mu.trimData(fund5, 2));
          updateOnePesitposSalary.setString(16, mu.trimData(saltype5, 1));
          // The chosen contract's recnum.
          updateOnePesitposSalary.setInt(17, Integer.parseInt(pePersonnelFunctions.getValue(rs, "recnum")));
          if (chkSalary.isSelected()) {
            try {
              updateOnePesitposSalary.executeUpdate();
            }
            catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }
      // Reported once per SSN and object/function.
      Vector colsV = new Vector(1, 1);
      colsV.add((lastname + " " + gensuffix).trim());
      colsV.add(firstname);
      colsV.add(middlename);
      colsV.add(pepSSN);
      colsV.add("");
      colsV.add(obj + func);
      colsV.add("Employee contract salary information updated in HR!");
      dataV.add(colsV);
    }
    catch (Exception ex) {
      System.out.println("An error occurred while updating all Site Position Records for SSN: '" + pepSSN +
                         "', Object-Function Code: '" + obj + func + "', in updatePesitposRecSalaryByObjFunc() in peImportPEPEOY!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while updating all Site Position Records for SSN: '" + pepSSN +
                                    "', Object-Function Code: '" + obj + func + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront();
    }
    pePersonnelFunctions.closeResultSet(rs);
  }

  /**
   * Counts all of the employee's contracts in the year outside the excluded objects; errors and
   * unparseable counts give 0.
   */
  private int countPesitposRecAll(int hrRecnum, ResultSet myResults) {
    int count = 0;
    ResultSet rs = null;
    String pepSSN = pePersonnelFunctions.getValue(myResults, "pepssn");
    try {
      // Binds recnum and the year of the current staged row.
      countPesitposAll.setInt(1, hrRecnum);
      countPesitposAll.setString(2, pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
      rs = countPesitposAll.executeQuery();
      if (rs.first()) {
        count = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "count"));
      }
    }
    catch (Exception ex) {
      System.out.println("An error occurred while counting Site Position Records in HR for Employee SSN: '" + pepSSN +
                         "', in countPesitposRecAll() in peImportPEPEOY!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while counting Site Position Records in HR for Employee SSN: '" + pepSSN +
                                    "'.", "ERROR", JOptionPane.ERROR_MESSAGE);
      dm.toFront();
    }
    pePersonnelFunctions.closeResultSet(rs);
    // -1 from parseInteger means unparseable and becomes 0.
    return count == -1 ? 0 : count;
  }

 /**
  * Spreads all money staged for one SSN over that employee's contracts in the year. Salary type 3
  * money is kept apart: without it every contract gets an equal share; with it, type 3 totals go
  * only to contracts whose function lies between 1300 and 1400, and the other contracts get 0 in
  * those slots.
  */
 private void updatePesitposRecSalaryAll(int hrRecnum,int countPesitpos,ResultSet myResults)
  {
  	System.out.println("*****");
  	System.out.println("<UpdateSalary> countPesitpos = "+countPesitpos);
     
    // Totals by fund plus type for every type except 3.
    HashMap pepSalFundTypeHMP = new HashMap();
    // Totals by fund plus type for type 3 only.
    HashMap pepSalFundTypeType3HMP = new HashMap();
    int hmpSal;
    int mins=0;
    ResultSet rs = null;
    String hmpKey="";
    String pepSSN = pePersonnelFunctions.getValue(myResults, "pepssn");   

    try {
    	// All staged rows for this SSN, across every object and function.
    	getPeptopameoyForSsn.setString(1,pepSSN);
    	System.out.println("<UpdateSalary> "+getPeptopameoyForSsn);
			rs = getPeptopameoyForSsn.executeQuery();
			if (rs.first())
			{
				rs.beforeFirst();
				while (rs.next())  {
					for (int i=1;i<6;i++)
					{
						if (!pePersonnelFunctions.getValue(rs,"pepfund"+i).equals(""))
						{
							// The key is fund plus type, as in the object/function version.
							hmpKey = pePersonnelFunctions.getValue(rs,"pepfund"+i)+pePersonnelFunctions.getValue(rs,"pepsaltype"+i);
							int sal = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs,"pepsal"+i));
							// Type 3 totals are collected separately so they can be split only
							// over the 1300-range contracts.
							if (pePersonnelFunctions.getValue(rs,"pepsaltype"+i).equals("3")) {
								hmpSal = 0;
								if (pepSalFundTypeType3HMP.containsKey(hmpKey)) {
									int[] hmpValues = (int[])pepSalFundTypeType3HMP.get(hmpKey);
									hmpSal = hmpValues[0]; 
								} 									  
								pepSalFundTypeType3HMP.put(hmpKey,new int[] {hmpSal + (sal == -1 ? 0: sal)} );
							} else {
								hmpSal = 0;
								if (pepSalFundTypeHMP.containsKey(hmpKey)) {
									int[] hmpValues = (int[])pepSalFundTypeHMP.get(hmpKey);
									hmpSal = hmpValues[0]; 
								} 	  
								pepSalFundTypeHMP.put(hmpKey,new int[] {hmpSal + (sal == -1 ? 0: sal)} );
							}
						}
					}
					
					// Minutes from every staged row are summed.
					int minutes = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs,"pepminutes"));
					mins += (minutes == -1 ? 0: minutes);
				} //endwhile
			} //endif
				
    } catch(Exception ex) {
    	System.out.println("An error occurred while reading summary of PEP info for SSN: '"+pepSSN+"' for update, in updatePesitposRecSalaryAll() in peImportPEPEOYSalary!");
    	ex.printStackTrace();
    	JOptionPane.showMessageDialog(null,"An error occurred while reading summary of PEP info for SSN: '"+pepSSN+"' for update","ERROR",JOptionPane.ERROR_MESSAGE);
    	dm.toFront();
    	return;
    }
 			
    //check that there are no more than 5 fund / salary type combinations in total
    //for results of accum salary + minutes, save data to pesit if "chkSalary" is checked
    
    Set keys0 = pepSalFundTypeHMP.keySet();
		// Both maps together must fit in five salary slots.
		Iterator it0 = keys0.iterator();
    Set keys3 = pepSalFundTypeType3HMP.keySet();
		Iterator it3 = keys3.iterator();

		hmpKey = "";
    if ((keys0.size() + keys3.size()) > 5) 
    {
    	// Too many combinations: the employee is skipped with a message.
    	System.out.println("An error occurred, there are too many Fund Account Code / Salary Type Code Combinations for automatic update of contracts for Employee SSN: '"+pepSSN+"', in updatePesitposRecSalaryAll() in peImportPEPEOY!");
    	JOptionPane.showMessageDialog(null,"An error occurred, there are too many Fund Account Code / Salary Type Code Combinations for automatic update of contracts for Employee SSN: '"+pepSSN+"'","ERROR",JOptionPane.ERROR_MESSAGE);
    	dm.toFront();
    	return;
    }
		
		// Remainder amounts, used when the split leaves a remainder.
		int minsPlusRem = 0;
    int sal1 = 0;
    int sal2 = 0;
    int sal3 = 0;
    int sal4 = 0;
    int sal5 = 0;
    int sal1PlusRem = 0;
    int sal2PlusRem = 0;
    int sal3PlusRem = 0;
    int sal4PlusRem = 0;
    int sal5PlusRem = 0;
    String fund1 = "";
    String fund2 = "";
    String fund3 = "";
    String fund4 = "";
    String fund5 = "";
    String saltype1 = "";
    String saltype2 = "";
    String saltype3 = "";
    String saltype4 = "";
    String saltype5 = "";
    
    // Non-type-3 totals fill the first slots in HashMap order, each divided by the count of all
    // contracts.
    if (it0.hasNext()) {
    	hmpKey = it0.next().toString();
    	sal1 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund1 = hmpKey.substring(0,2);
			saltype1 = hmpKey.substring(2);
			// Same split as elsewhere: 1000 over 3 gives 333 per contract and 334 for the one
			// taking the remainder.
			if (countPesitpos > 0) {
				sal1PlusRem = (sal1/countPesitpos) + (sal1%countPesitpos);
				sal1 = sal1/countPesitpos;
			}
    }
    if (it0.hasNext()) {
    	hmpKey = it0.next().toString();
    	sal2 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund2 = hmpKey.substring(0,2);
			saltype2 = hmpKey.substring(2);
			if (countPesitpos > 0) {
				sal2PlusRem = (sal2/countPesitpos) + (sal2%countPesitpos);
				sal2 = sal2/countPesitpos;
			}
    }
    if (it0.hasNext()) {
    	hmpKey = it0.next().toString();
    	sal3 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund3 = hmpKey.substring(0,2);
			saltype3 = hmpKey.substring(2);
			if (countPesitpos > 0) {
				sal3PlusRem = (sal3/countPesitpos) + (sal3%countPesitpos);
				sal3 = sal3/countPesitpos;
			}
    }
    if (it0.hasNext()) {
    	hmpKey = it0.next().toString();
    	sal4 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund4 = hmpKey.substring(0,2);
			saltype4 = hmpKey.substring(2);
			if (countPesitpos > 0) {
				sal4PlusRem = (sal4/countPesitpos) + (sal4%countPesitpos);
				sal4 = sal4/countPesitpos;
			}
    }
    if (it0.hasNext()) {
    	hmpKey = it0.next().toString();
    	sal5 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund5 = hmpKey.substring(0,2);
			saltype5 = hmpKey.substring(2);
			if (countPesitpos > 0) {
				sal5PlusRem = (sal5/countPesitpos) + (sal5%countPesitpos);
				sal5 = sal5/countPesitpos;
			}
    }
    
    // Minutes are split over all contracts as well.
    if (countPesitpos > 0) {
    	minsPlusRem = (mins/countPesitpos) + (mins%countPesitpos);
    	mins = mins/countPesitpos;
    }
    
    try 
    {
    	// Debug trace of the number of type 3 keys.
    	System.out.println("<UpdateSalary> key3size = "+keys3.size());
    	// No type 3 money: one update gives every contract of the year the same share.
    	if (keys3.size() == 0) {
		  	// The update-all statement takes minutes, five slots, recnum and year.
		  	updateAllPesitposSalary.setInt(1,mins);
		  	updateAllPesitposSalary.setInt(2,sal1); 
		  	updateAllPesitposSalary.setString(3,mu.trimData(fund1, 2));
		  	updateAllPesitposSalary.setString(4,mu.trimData(saltype1, 1));
		  	updateAllPesitposSalary.setInt(5,sal2); 
		  	updateAllPesitposSalary.setString(6,mu.trimData(fund2, 2));
		  	updateAllPesitposSalary.setString(7,mu.trimData(saltype2, 1));
		  	updateAllPesitposSalary.setInt(8,sal3); 
		  	updateAllPesitposSalary.setString(9,mu.trimData(fund3, 2));
		  	updateAllPesitposSalary.setString(10,mu.trimData(saltype3, 1));
		  	updateAllPesitposSalary.setInt(11,sal4); 
		  	updateAllPesitposSalary.setString(12,mu.trimData(fund4, 2));
		  	updateAllPesitposSalary.setString(13,mu.trimData(saltype4, 1));
		  	updateAllPesitposSalary.setInt(14,sal5); 
		  	updateAllPesitposSalary.setString(15,mu.trimData(fund5, 2));
		  	updateAllPesitposSalary.setString(16,mu.trimData(saltype5, 1));
		  	updateAllPesitposSalary.setInt(17,hrRecnum);
		  	updateAllPesitposSalary.setString(18,pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
		  	
		  	// Writes only with chkSalary selected.
		  	if (chkSalary.isSelected()) {
		  		System.out.println("<UpdateSalary> update salary ="+updateAllPesitposSalary);
		  		updateAllPesitposSalary.executeUpdate();
		  	}
		  	
		  	// Any remainder, minutes included, is applied to one contract.
		  	if (sal1 != sal1PlusRem || sal2 != sal2PlusRem || sal3 != sal3PlusRem || sal4 != sal4PlusRem || sal5 != sal5PlusRem ||
		  			mins != minsPlusRem) 
		  	{
		  		// The first row of the distinct object/function listing supplies the recnum that
		  		// gets the remainder.
		  		getPesitposForSsn.setInt(1,hrRecnum);
		  		getPesitposForSsn.setString(2,pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
		  		System.out.println("<UpdateSalary> getpesit for 1 "+getPesitposForSsn);

					rs = getPesitposForSsn.executeQuery();
					if (rs.first())
					{
						// Quotient plus remainder for every slot and for minutes.
						updateOnePesitposSalary.setInt(1,minsPlusRem);
				  	updateOnePesitposSalary.setInt(2,sal1PlusRem); 
				  	updateOnePesitposSalary.setString(3,mu.trimData(fund1, 2));
				  	updateOnePesitposSalary.setString(4,mu.trimData(saltype1, 1));
				  	updateOnePesitposSalary.setInt(5,sal2PlusRem); 
				  	updateOnePesitposSalary.setString(6,mu.trimData(fund2, 2));
				  	updateOnePesitposSalary.setString(7,mu.trimData(saltype2, 1));
				  	updateOnePesitposSalary.setInt(8,sal3PlusRem); 
				  	updateOnePesitposSalary.setString(9,mu.trimData(fund3, 2));
				  	updateOnePesitposSalary.setString(10,mu.trimData(saltype3, 1));
				  	updateOnePesitposSalary.setInt(11,sal4PlusRem); 
				  	updateOnePesitposSalary.setString(12,mu.trimData(fund4, 2));
				  	updateOnePesitposSalary.setString(13,mu.trimData(saltype4, 1));
				  	updateOnePesitposSalary.setInt(14,sal5PlusRem); 
				  	updateOnePesitposSalary.setString(15,mu.trimData(fund5, 2));
				  	updateOnePesitposSalary.setString(16,mu.trimData(saltype5, 1));
				  	// The chosen contract's recnum.
				  	updateOnePesitposSalary.setInt(17,Integer.parseInt(pePersonnelFunctions.getValue(rs, "recnum")));
				  	
			  	// Written only with chkSalary selected.
			  	if (chkSalary.isSelected()) {
			  		try {
			  		System.out.println("<UpdateSalary> update  1 salary ="+updateOnePesitposSalary);
			      	updateOnePesitposSalary.executeUpdate();
			      } catch (Exception e) {
			      	e.printStackTrace();
			      }
			    }
	      }		  		
		  	}    		
		  	//without chk sal checked, just show that the record was found but not updated
				Vector colsV = new Vector(1,1);  
				// One report row per SSN.
				colsV.add((lastname+" "+gensuffix).trim());
				colsV.add(firstname);
				colsV.add(middlename);
				colsV.add(pepSSN);
				colsV.add("");
				colsV.add("");
				colsV.add("All employee contracts updated in HR");
				dataV.add(colsV);	  	
    	}
    	else 
    	{
    		//count the site position records in the 1300 function range
    		countPesitpos1300.setInt(1,hrRecnum);
    		// With type 3 money present, only contracts with a function strictly between 1300 and
    		// 1400 are counted, and that count divides the type 3 totals.
    		countPesitpos1300.setString(2,pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
    		System.out.println("<UpdateSalary1300> "+countPesitpos1300);
				// Counts the 1300-range contracts for recnum and year.
				rs = countPesitpos1300.executeQuery();
				if (rs.first())
				{
					// The count replaces countPesitpos for the type 3 slots below; the non-type-3
					// slots were already divided by the total count.
					countPesitpos = pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "count"));
					System.out.println("<UpdateSalary1300> count = "+countPesitpos);
				}

				//fill the empty salary slots with the salary type 3 totals
				if (sal1 == 0 && it3.hasNext()) {
		    	// Type 3 totals fill slots that are still 0: with slot 1 taken, the first type 3
		    	// key goes to slot 2. A slot whose total happened to be 0 is also reused.
		    	hmpKey = it3.next().toString();
		    	sal1 = ((int[])pepSalFundTypeType3HMP.get(hmpKey))[0];
					fund1 = hmpKey.substring(0,2);
					saltype1 = hmpKey.substring(2);
					if (countPesitpos > 0) {
						sal1PlusRem = (sal1/countPesitpos) + (sal1%countPesitpos);
						sal1 = sal1/countPesitpos;
					}
		    }
		    if (sal2 == 0 && it3.hasNext()) {
		    	hmpKey = it3.next().toString();
		    	sal2 = ((int[])pepSalFundTypeType3HMP.get(hmpKey))[0];
					fund2 = hmpKey.substring(0,2);
					saltype2 = hmpKey.substring(2);
		    	if (countPesitpos > 0) {
						sal2PlusRem = (sal2/countPesitpos) + (sal2%countPesitpos);
						sal2 = sal2/countPesitpos;
					}
		    }
		    if (sal3 == 0 && it3.hasNext()) {
		    	hmpKey = it3.next().toString();
		    	sal3 = ((int[])pepSalFundTypeType3HMP.get(hmpKey))[0];
					fund3 = hmpKey.substring(0,2);
					saltype3 = hmpKey.substring(2);
		    	if (countPesitpos > 0) {
						sal3PlusRem = (sal3/countPesitpos) + (sal3%countPesitpos);
						sal3 = sal3/countPesitpos;
					}
		    }
		    if (sal4 == 0 && it3.hasNext()) {
		    	hmpKey = it3.next().toString();
		    	sal4 = ((int[])pepSalFundTypeType3HMP.get(hmpKey))[0];
					fund4 = hmpKey.substring(0,2);
					saltype4 = hmpKey.substring(2);
		    	if (countPesitpos > 0) {
						sal4PlusRem = (sal4/countPesitpos) + (sal4%countPesitpos);
						sal4 = sal4/countPesitpos;
					}
		    }
		    if (sal5 == 0 && it3.hasNext()) {
		    	hmpKey = it3.next().toString();
		    	sal5 = ((int[])pepSalFundTypeType3HMP.get(hmpKey))[0];
					fund5 = hmpKey.substring(0,2);
					saltype5 = hmpKey.substring(2);
		    	if (countPesitpos > 0) {
						sal5PlusRem = (sal5/countPesitpos) + (sal5%countPesitpos);
						sal5 = sal5/countPesitpos;
					}
		    }
		    		    
		    // Walks one row per object and function and writes each contract by recnum.
		    getPesitposForSsn.setInt(1,hrRecnum);
		    getPesitposForSsn.setString(2,pePersonnelFunctions.getValue(myResults, "pepschoolyr"));
				rs = getPesitposForSsn.executeQuery();
				if (rs.first()) 
				{
					rs.beforeFirst();
					// Marks whether the remainder has been handed out yet within the 1300 range.
					boolean first1300 = true;
					// Each listed contract is written individually.
					while (rs.next()) 
					{
						// The function code is compared as an integer: 1301 to 1399 count as the
						// 1300 range.
						if (pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "func")) > 1300 && pePersonnelFunctions.parseInteger(pePersonnelFunctions.getValue(rs, "func")) < 1400)
						{
							// The first 1300-range contract gets quotient plus remainder; later
							// ones get the plain quotients.
							if (first1300)
							{
								//the first 1300 record also gets the remainder of the division
								updateOnePesitposSalary.setInt(1,minsPlusRem);
						  	// Remainder amounts in the salary positions 2, 5, 8, 11 and 14.
						  	updateOnePesitposSalary.setInt(2,sal1PlusRem); 
						  	updateOnePesitposSalary.setInt(5,sal2PlusRem); 
						  	updateOnePesitposSalary.setInt(8,sal3PlusRem); 
						  	updateOnePesitposSalary.setInt(11,sal4PlusRem); 
						  	updateOnePesitposSalary.setInt(14,sal5PlusRem); 
								first1300 = false;
							} 
							else 
							{
						  	// Plain quotients for the other 1300-range contracts.
						  	updateOnePesitposSalary.setInt(1,mins);
						  	updateOnePesitposSalary.setInt(2,sal1); 
						  	updateOnePesitposSalary.setInt(5,sal2);
						  	updateOnePesitposSalary.setInt(8,sal3);
						  	updateOnePesitposSalary.setInt(11,sal4);
						  	updateOnePesitposSalary.setInt(14,sal5);
							}
						  	// Fund and type bindings are the same for every 1300-range contract.
						  	updateOnePesitposSalary.setString(3,mu.trimData(fund1, 2));
						  	updateOnePesitposSalary.setString(4,mu.trimData(saltype1, 1));
						  	updateOnePesitposSalary.setString(6,mu.trimData(fund2, 2));
						  	updateOnePesitposSalary.setString(7,mu.trimData(saltype2, 1));
						  	updateOnePesitposSalary.setString(9,mu.trimData(fund3, 2));
						  	updateOnePesitposSalary.setString(10,mu.trimData(saltype3, 1));
						  	updateOnePesitposSalary.setString(12,mu.trimData(fund4, 2));
						  	updateOnePesitposSalary.setString(13,mu.trimData(saltype4, 1));
						  	updateOnePesitposSalary.setString(15,mu.trimData(fund5, 2));
						  	updateOnePesitposSalary.setString(16,mu.trimData(saltype5, 1));
						  	updateOnePesitposSalary.setInt(17,Integer.parseInt(pePersonnelFunctions.getValue(rs, "recnum")));
						}
						else 
						{
							// other records get no salary type 3 amounts
					  	updateOnePesitposSalary.setInt(1,mins);
					  	// Outside the 1300 range a type 3 slot gets 0 and blank fund and type;
					  	// other slots get their plain share. With type 3 total 900 over two
					  	// 1300-range contracts, those get 450 each and all others 0.
					  	if (saltype1.equals("3")) {
								updateOnePesitposSalary.setInt(2,0); 
								updateOnePesitposSalary.setString(3,""); 
								updateOnePesitposSalary.setString(4,""); 
							} else {
								updateOnePesitposSalary.setInt(2,sal1); 
								updateOnePesitposSalary.setString(3,mu.trimData(fund1, 2));
								updateOnePesitposSalary.setString(4,mu.trimData(saltype1, 1));
							} 
							if (saltype2.equals("3")) {
								updateOnePesitposSalary.setInt(5,0); 
								updateOnePesitposSalary.setString(6,""); 
								updateOnePesitposSalary.setString(7,""); 
							} else {
								updateOnePesitposSalary.setInt(5,sal2); 
								updateOnePesitposSalary.setString(6,mu.trimData(fund2, 2));
								updateOnePesitposSalary.setString(7,mu.trimData(saltype2, 1));
							} 
							if (saltype3.equals("3")) {
								updateOnePesitposSalary.setInt(8,0); 
								updateOnePesitposSalary.setString(9,""); 
								updateOnePesitposSalary.setString(10,""); 
							} else {
								updateOnePesitposSalary.setInt(8,sal3); 
								updateOnePesitposSalary.setString(9,mu.trimData(fund3, 2));
								updateOnePesitposSalary.setString(10,mu.trimData(saltype3, 1));
							} 
							if (saltype4.equals("3")) {
								updateOnePesitposSalary.setInt(11,0); 
								updateOnePesitposSalary.setString(12,""); 
								updateOnePesitposSalary.setString(13,""); 
							} else {
								updateOnePesitposSalary.setInt(11,sal4); 
								updateOnePesitposSalary.setString(12,mu.trimData(fund4, 2));
								updateOnePesitposSalary.setString(13,mu.trimData(saltype4, 1));
							} 
							if (saltype5.equals("3")) {
								updateOnePesitposSalary.setInt(14,0); 
								updateOnePesitposSalary.setString(15,""); 
								updateOnePesitposSalary.setString(16,""); 
							} else {
								updateOnePesitposSalary.setInt(14,sal5); 
								updateOnePesitposSalary.setString(15,mu.trimData(fund5, 2));
								updateOnePesitposSalary.setString(16,mu.trimData(saltype5, 1));
							} 
					  	// Targets this contract's recnum.
					  	updateOnePesitposSalary.setInt(17,Integer.parseInt(pePersonnelFunctions.getValue(rs, "recnum")));
					  }
						
						// Each contract is written only with chkSalary selected; a failure on one
						// is printed and the loop continues.
						if (chkSalary.isSelected()) 
						{
							try 
							{
					  		updateOnePesitposSalary.executeUpdate();
					    } catch (Exception e) {
					    	e.printStackTrace();
					    }
					  }
			  	}
					//without chk sal checked, just show that the record was found but not updated
					Vector colsV = new Vector(1,1);  
					// One report row per SSN after all contracts are written.
					colsV.add((lastname+" "+gensuffix).trim());
					colsV.add(firstname);
					colsV.add(middlename);
					colsV.add(pepSSN);
					colsV.add("");
					colsV.add("");
					colsV.add("All employee contracts updated in HR");
					dataV.add(colsV);	  	  		    				  	
				}
		  }
				    	
      } 
    catch (Exception ex) 
    {
      System.out.println("An error occurred while updating ALL Site Position Records for SSN: '"+pepSSN+"', in updatePesitposRecSalaryAll() in peImportPEPEOY!");
      ex.printStackTrace();
    	JOptionPane.showMessageDialog(null,"An error occurred while updating ALL Site Position Records for SSN: '"+pepSSN+"'.","ERROR",JOptionPane.ERROR_MESSAGE);
    	dm.toFront();
    }
  
 		pePersonnelFunctions.closeResultSet(rs);
  }

	/**
	 * Prepares the work table and every statement the import uses; returns false on the first
	 * failure, after a message. The SQL text for a statement is often assigned inside the try
	 * block of the statement before it, so moving a block changes which text the following
	 * statement receives.
	 */
	private boolean createPreparedStatements() {
		// Empty the work table if it exists, otherwise create it
		try {
			// If the table exists, the count succeeds and the truncate empties it; if it does not,
			// the exception leads to its creation.
			dlink.execute("select count(*) from pepToPamEOY", true);
			dlink.execute("truncate table pepToPamEOY", true);
		} catch (Exception ex) {
			System.out.println("Creating Temporary Table: peToPamEOY, in createPreparedStatements() in peImportPEPEOY!");
			// Staging table: SSN, year, site, begin and end dates, object, function, minutes, five
			// salary/fund/type triples and the site flag, indexed on SSN, object and function for
			// the staging lookups.
			String SQL = "CREATE table pepToPamEOY (" + "pepssn char(9), " + "pepschoolyr char(4), " + "pepsite char(6), " + "pepbegin date, " + "pepend date, "
					+ "pepobj char(3), " + "pepfunc char(4), " + "pepminutes numeric(6, 0), " + "pepsal1 numeric(6, 0), " + "pepfund1 char(2), "
					+ "pepsaltype1 char(1), " + "pepsal2 numeric(6, 0), " + "pepfund2 char(2), " + "pepsaltype2 char(1), " + "pepsal3 numeric(6, 0), "
					+ "pepfund3 char(2), " + "pepsaltype3 char(1), " + "pepsal4 numeric(6, 0), " + "pepfund4 char(2), " + "pepsaltype4 char(1), "
					+ "pepsal5 numeric(6, 0), " + "pepfund5 char(2), " + "pepsaltype5 char(1), " + "pepsiteflag char(1)" + "); "
					+ "create index pepToPamEOY_index on pepToPamEOY (pepssn, pepobj, pepfunc)";

			try {
				// The create statement includes the index creation in the same call.
				dlink.execute(SQL, true);
			} catch (Exception ex2) {
				System.out.println("An error occurred while creating Temporary Table: peToPamEOY, in createPreparedStatements() in peImportPEPEOY!");
				ex2.printStackTrace();
				javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating Temporary Table: peToPamEOY!", "ERROR",
						javax.swing.JOptionPane.ERROR_MESSAGE);
				return false;
			}
		}

		// Zeroes minutes and salaries and nulls funds and codes for one recnum, year, object and
		// function.
		String SQL = "update pesitpos "
				+ "set annualminutes = '0', salary1 = '0', fund1 = null, salaryCode1 = null, salary2 = '0', fund2 = null, salaryCode2 = null, "
				+ "salary3 = '0', fund3 = null, salaryCode3 = null, salary4 = '0', fund4 = null, salaryCode4 = null, salary5 = '0', fund5 = null, salaryCode5 = null "
				+ "where ref = ? and schoolyr = ? and obj = ? and func = ?";
		try {
			// Failure here stops the import setup.
			clearContractSalaryInformation = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: clearContractSalaryInformation, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: clearContractSalaryInformation!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Count of all of an employee's contracts in the year, outside the excluded objects.
		SQL = "select count(*) from pesitpos where ref = ? and schoolyr = ? and obj not in (" + subcodesListS + ") ";
		try {
			countPesitposAll = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: countPesitposAll, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: countPesitposAll!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Count for one object and function.
		SQL = "select count(*) from pesitpos where ref = ? and schoolyr = ? and obj = ? and obj not in (" + subcodesListS + ") and func = ?";
		try {
			countPesitposForObjfunc = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: countPesitposForObjfunc, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: countPesitposForObjfunc!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Count of 1300-range functions; the function code is compared as text.
		SQL = "select count(*) from pesitpos where ref = ? and schoolyr = ? and obj not in (" + subcodesListS + ") and func > '1300' and func < '1400'";
		try {
			countPesitpos1300 = dlink.prepareStatement(SQL, true);
			// This text is for getPeptopameoyForSsn, prepared in the next block.
			SQL = "select * from peptopameoy where pepssn = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: countPesitpos1300, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: countPesitpos1300!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			// Staged rows for one SSN; the next text is the SSN plus object/function lookup.
			getPeptopameoyForSsn = dlink.prepareStatement(SQL, true);
			SQL = "select * from peptopameoy where pepssn = ? and pepobj = ? and pepfunc = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPeptopameoyForSsn, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPeptopameoyForSsn!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			getPeptopameoyForSsnObjFunc = dlink.prepareStatement(SQL, true);
			// Seven-key staging lookup, prepared in the next block.
			SQL = "select * from peptopameoy where pepschoolyr = ? and pepssn = ? and pepsite = ? and pepobj = ? and pepfunc = ? and pepbegin = ? and pepend = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPeptopameoyForSsnObjFunc, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPeptopameoyForSsnObjFunc!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			getPeptopameoyForSsnSiteObjFuncBeginEnd = dlink.prepareStatement(SQL, true);
			// This text becomes getPersonalinfo: one HR row by SSN and district with names, codes,
			// certificate, the 14 HQ pairs, job class, races, ethnicity and hire date.
			SQL = "select recnum, pefirstname, pemiddlename, pelastname, pegensuffix, pesid, " + "peemployeestatuscode, peretiree, peretire, pehighestedu, "
					+ "perace1, pesex, pecerttype, pecertno, pecertsuffix, pecertexcept, " + "pecertarea, pecertissue, pecertvalid, pehqarea1, pehqhow1, "
					+ "pehqarea2, pehqhow2, pehqarea3, pehqhow3, pehqarea4, pehqhow4, "
					+ "pehqarea5, pehqhow5, pehqarea6, pehqhow6, pehqarea7, pehqhow7, " + "pehqarea8, pehqhow8, pehqarea9, pehqhow9, pehqarea10, pehqhow10, "
					+ "pehqarea11, pehqhow11, pehqarea12, pehqhow12, pehqarea13, pehqhow13, " + "pehqarea14, pehqhow14, pejobclass, perace2, perace3, perace4, "
					+ "perace5, peethnicity,pehiredate " + "from personalinfo where pessn = ? and pedistrict=? ";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPeptopameoyForSsnSiteObjFuncBeginEnd, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPeptopameoyForSsnSiteObjFuncBeginEnd!",
					"ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			// The shared HR reader.
			getPersonalinfo = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPersonalinfo, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPersonalinfo!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Earliest begin and latest end over the employee's contracts in the year, for the PEP300
		// check.
		SQL = "select min(begindate) as begindate, max(enddate) as enddate from pesitpos where ref = ? and schoolyr = ? and obj not in (" + subcodesListS
				+ ") ";
		try {
			getPesitposBeginEndForSsn = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPesitposBeginEndForSsn, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPesitposBeginEndForSsn!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// DISTINCT ON (obj, func) returns one row per object and function with the recnum of one
		// contract.
		SQL = "select distinct on (obj, func) obj, func, recnum from pesitpos where ref = ? and schoolyr = ? and obj not in (" + subcodesListS + ") ";
		try {
			getPesitposForSsn = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPesitposForSsn, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPesitposForSsn!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// All contracts for one object and function.
		SQL = "select * from pesitpos where ref = ? and schoolyr = ? and obj = ? and obj not in (" + subcodesListS + ") and func = ?";
		try {
			getPesitposForSsnObjFunc = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPesitposForSsnObjFunc, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPesitposForSsnObjFunc!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Contracts matched by site, object and function; the dates are not part of the match.
		SQL = "select * from pesitpos where ref = ? and schoolyr = ? and site = ? and obj = ? and obj not in (" + subcodesListS + ") and func = ?";
		try {
			getPesitposForSsnSiteObjFuncBeginEnd = dlink.prepareStatement(SQL, true);
			// The staff row by personalrec and year, prepared next as getPestaff.
			SQL = "select expyr, sabbatical, pip, totalsalary, salaryreductcode, emptype, contractday, minute from pestaff where personalrec = ? and schoolyr = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPesitposForSsnSiteObjFuncBeginEnd, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPesitposForSsnSiteObjFuncBeginEnd!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			getPestaff = dlink.prepareStatement(SQL, true);
			// Header insert text, prepared next.
			SQL = "insert into pepheader (schoolYr, sponsor, salesTax, admin, instruct, support) values (?, ?, ?, ?, ?, ?)";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: getPestaff, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: getPestaff!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			insertIntoPepheader = dlink.prepareStatement(SQL, true);
			// Staging insert with to_date('MM/dd/yyyy'), matching the MM/DD/YYYY strings built in
			// insertIntoPeptopameoy.
			SQL = "insert into peptopameoy "
					+ "(pepssn, pepschoolyr, pepsite, pepbegin, pepend, pepobj, pepfunc, pepminutes, "
					+ "pepsal1, pepfund1, pepsaltype1, pepsal2, pepfund2, pepsaltype2, "
					+ "pepsal3, pepfund3, pepsaltype3, pepsal4, pepfund4, pepsaltype4, "
					+ "pepsal5, pepfund5, pepsaltype5, pepsiteflag) values " + "(?, ?, ?, to_date(?,'MM/dd/yyyy'), to_date(?,'MM/dd/yyyy'), ?, ?, ?, " + "?, ?, ?, ?, ?, ?, "
					+ "?, ?, ?, ?, ?, ?, " + "?, ?, ?, ?)";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: insertIntoPepheader, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: insertIntoPepheader!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			insertIntoPeptopameoy = dlink.prepareStatement(SQL, true);
			// personalinfo insert with 38 parameters, prepared next.
			SQL = "insert into personalinfo "
					+ "(pedistrict, pessn, pesid, pelastname, pegensuffix, pefirstname, pemiddlename, pesex, perace1, "
					+ "pecerttype, pecertno, pecertsuffix, pecertexcept, pehighestedu, peretire, peretiree, "
					+ "peemployeestatuscode, pehqarea1, pehqarea2, pehqarea3, pehqarea4, pehqarea5, pehqarea6, pehqarea7, "
					+ "pehqarea8, pehqarea9, pehqarea10, pehqarea11, pehqarea12, pehqarea13, pehqarea14, peleave,perace2,perace3,perace4,perace5,peethnicity, pehiredate) values "
					+ "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?)";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: insertIntoPeptopameoy, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: insertIntoPeptopameoy!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			insertIntoPersonalinfo = dlink.prepareStatement(SQL, true);
			// Contract insert with to_date('yyyy-MM-dd'), matching the dates read back from the
			// staging table.
			SQL = "INSERT into pesitpos "
					+ "(ref, schoolyr, site, begindate, obj, func, enddate, annualminutes, salary1, fund1, salarycode1, salary2, fund2, "
					+ "salarycode2, salary3, fund3, salarycode3, salary4, fund4, salarycode4, salary5, fund5, salarycode5, siteflag) VALUES "
					+ "(?, ?, ?, to_date(?,'yyyy-MM-dd'), ?, ?, to_date(?,'yyyy-MM-dd'), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: insertIntoPersonalinfo, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: insertIntoPersonalinfo!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			insertIntoPesitpos = dlink.prepareStatement(SQL, true);
			// pestaff insert text, prepared next.
			SQL = "insert into pestaff " + "(schoolyr, expyr, sabbatical, pip, totalsalary, salaryreductcode, emptype, contractday, minute, personalrec) values "
					+ "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: insertIntoPesitpos, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: insertIntoPesitpos!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			insertIntoPestaff = dlink.prepareStatement(SQL, true);
			// Delete by recnum, year, site, object and function, prepared next.
			SQL = "delete from pesitpos where ref = ? and schoolyr = ? and site = ? and obj = ? and func = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: insertIntoPestaff, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: insertIntoPestaff!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			removeContractsForSsnSiteObjFuncBeginEnd = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: removeContractsForSsnSiteObjFuncBeginEnd, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null,
					"An error occurred while creating PreparedStatement: removeContractsForSsnSiteObjFuncBeginEnd!", "ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Update-all by recnum and year outside the excluded objects.
		SQL = "update pesitpos set " + "annualminutes = ?, " + "salary1 = ?, fund1 = ?, salarycode1 = ?, " + "salary2 = ?, fund2 = ?, salarycode2 = ?, "
				+ "salary3 = ?, fund3 = ?, salarycode3 = ?, " + "salary4 = ?, fund4 = ?, salarycode4 = ?, " + "salary5 = ?, fund5 = ?, salarycode5 = ? "
				+ "where ref = ? and schoolyr = ? and obj not in (" + subcodesListS + ") ";
		try {
			updateAllPesitposSalary = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updateAllPesitposSalary, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateAllPesitposSalary!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// The same update limited to one object and function.
		SQL = "update pesitpos set " + "annualminutes = ?, " + "salary1 = ?, fund1 = ?, salarycode1 = ?, " + "salary2 = ?, fund2 = ?, salarycode2 = ?, "
				+ "salary3 = ?, fund3 = ?, salarycode3 = ?, " + "salary4 = ?, fund4 = ?, salarycode4 = ?, " + "salary5 = ?, fund5 = ?,  salarycode5 = ? "
				+ "where ref = ? and schoolyr = ? and obj = ? and func = ? and obj not in (" + subcodesListS + ") ";
		try {
			updateAllPesitposSalaryObjFunc = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updateAllPesitposSalaryObjFunc, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateAllPesitposSalaryObjFunc!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// updateDemographics text: 15 scalar fields, 14 HQ pairs, races, ethnicity, then SSN and
		// district, 50 parameters in all.
		SQL = "update personalinfo set " + "pelastname = ?, pegensuffix = ?, pefirstname = ?, pemiddlename = ?, pesex = ?"
				+ ",perace1 = ?, pecerttype = ?, pecertno = ?, pecertsuffix = ?, " + "pecertexcept = ?, pehighestedu = ?, peretire = ?, peretiree = ?, "
				+ "peemployeestatuscode = ?, " + "pehiredate=?, " + "pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, "
				+ "pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, " + "pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, "
				+ "pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, " + "pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, "
				+ "pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, "
				+ "pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ?, perace2 = ?,"
				+ "perace3 = ?,perace4 = ?,perace5 = ?, peethnicity=? " + "where pessn = ?";
		// The district condition is added after the SSN condition.
		SQL = SQL + " and pedistrict=? ";
		try {
			updateDemographics = dlink.prepareStatement(SQL, true);
			// The same update without pehighestedu, prepared next as
			// updateDemographicsWithoutEduLvl.
			SQL = "update personalinfo set " + "pelastname = ?, pegensuffix = ?, pefirstname = ?, pemiddlename = ?, pesex = ?"
					+ ",perace1 = ?, pecerttype = ?, pecertno = ?, pecertsuffix = ?, " + "pecertexcept = ?, peretire = ?, peretiree = ?, "
					+ "peemployeestatuscode = ?, " + "pehiredate=?, " + "pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, "
					+ "pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, " + "pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, "
					+ "pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, " + "pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, "
					+ "pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, "
					+ "pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ?, perace2 = ?,perace3 = ?,perace4 = ?,perace5 = ?,peethnicity=? " + "where pessn = ?"
					+ " and pedistrict=? ";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updateDemographics, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateDemographics!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			updateDemographicsWithoutEduLvl = dlink.prepareStatement(SQL, true);
			// Certificate-free update with education, which sets only pecertexcept; prepared next
			// as updateDemographics2.
			SQL = "update personalinfo set " + "pelastname = ?, pegensuffix = ?, pefirstname = ?, pemiddlename = ?, pesex = ?" + ",perace1 = ?, "
					+ "pehighestedu = ?, peretire = ?, peretiree = ?, " + "peemployeestatuscode = ?, " + "pehiredate=?, "
					+ "pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, " + "pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, "
					+ "pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, " + "pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, "
					+ "pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, " + "pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, "
					+ "pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ?, perace2 = ?, " + "perace3 = ?, perace4 = ?, perace5 = ?, peethnicity=?, pecertexcept=? "
					+ "where pessn = ? and pedistrict=? ";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updateDemographicsWithoutEduLvl, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateDemographicsWithoutEduLvl!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			updateDemographics2 = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updateDemographics2, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateDemographics2!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Certificate-free update without education.
		SQL = "update personalinfo set " + "pelastname = ?, pegensuffix = ?, pefirstname = ?, pemiddlename = ?, pesex = ?" + ",perace1 = ?, "
				+ "peretire = ?, peretiree = ?, peemployeestatuscode = ?, " + "pehiredate=?, " + "pehqarea1 = ?, pehqhow1 = ?, pehqarea2 = ?, pehqhow2 = ?, "
				+ "pehqarea3 = ?, pehqhow3 = ?, pehqarea4 = ?, pehqhow4 = ?, " + "pehqarea5 = ?, pehqhow5 = ?, pehqarea6 = ?, pehqhow6 = ?, "
				+ "pehqarea7 = ?, pehqhow7 = ?, pehqarea8 = ?, pehqhow8 = ?, " + "pehqarea9 = ?, pehqhow9 = ?, pehqarea10 = ?, pehqhow10 = ?, "
				+ "pehqarea11 = ?, pehqhow11 = ?, pehqarea12 = ?, pehqhow12 = ?, " + "pehqarea13 = ?, pehqhow13 = ?, pehqarea14 = ?, pehqhow14 = ?, perace2 = ?, "
				+ "perace3 = ?, perace4 = ?, perace5 = ?, peethnicity=?, pecertexcept=? " + "where pessn = ?";
		SQL = SQL + " and pedistrict=? ";
		try {
			updateDemographics2WithoutEduLvl = dlink.prepareStatement(SQL, true);
			// Per-contract salary update by recnum, prepared next as updateOnePesitposSalary.
			SQL = "update pesitpos set " + "annualminutes = ?, " + "salary1 = ?, fund1 = ?, salarycode1 = ?, " + "salary2 = ?, fund2 = ?, salarycode2 = ?, "
					+ "salary3 = ?, fund3 = ?, salarycode3 = ?, " + "salary4 = ?, fund4 = ?, salarycode4 = ?, " + "salary5 = ?, fund5 = ?, salarycode5 = ? "
					+ "where recnum = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updateDemographics2WithoutEduLvl, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateDemographics2WithoutEduLvl!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			updateOnePesitposSalary = dlink.prepareStatement(SQL, true);
			// Header update by sponsor and year, prepared next.
			SQL = "update pepheader set salesTax = ?, admin = ?, instruct = ?, support = ? where sponsor = ? and schoolyr = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updateOnePesitposSalary, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updateOnePesitposSalary!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			updatePEPHeader = dlink.prepareStatement(SQL, true);
			// Clears the site flag on all of an employee's contracts in the year.
			SQL = "update pesitpos set siteflag = 'N' where ref = ? and schoolyr = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updatePEPHeader, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updatePEPHeader!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			updatePesitposHmBaseN = dlink.prepareStatement(SQL, true);
			// Sets the site flag on the contracts at one site.
			SQL = "update pesitpos set siteflag = 'Y' where ref = ? and schoolyr = ? and site = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updatePesitposHmBaseN, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updatePesitposHmBaseN!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			updatePesitposHmBaseY = dlink.prepareStatement(SQL, true);
			// pestaff update by personalrec and year.
			SQL = "update pestaff set " + "expyr = ?, sabbatical = ?, pip = ?, totalsalary = ?, salaryreductcode = ?, emptype = ?, "
					+ "contractday = ?, minute = ? where personalrec = ? and schoolyr = ?";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updatePesitposHmBaseY, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updatePesitposHmBaseY!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			updatePestaff = dlink.prepareStatement(SQL, true);
			// Counts flagged contracts, for hasSiteFlag.
			SQL = "select count(1) as cnt from pesitpos where ref=? and schoolyr=? and siteflag='Y'";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: updatePestaff, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: updatePestaff!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			getSiteFlagPS = dlink.prepareStatement(SQL, true);
			// Staged row by year, SSN and both dates, for getPeptopamInfo.
			SQL = "select * from peptopameoy where pepschoolyr=? and pepssn=? and pepbegin=? and pepend=? ";
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: site flag fetch, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: site flag fetch!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		try {
			getPeptopameoyForSsnBeginEnd = dlink.prepareStatement(SQL, true);
		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: site flag fetch, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: site flag fetch!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Sync delete: contracts in the year for the recnum at sites whose first three characters
		// equal the district, outside the excluded objects, with a zero salary total.
		SQL = "delete from pesitpos where schoolyr=? and ref=? and substr(site,1,3)=? and obj not in (" + subcodesListS
				+ ") and (salary1+salary2+salary3+salary4+salary5=0) ";
		try {
			syncPesitposDelPS = dlink.prepareStatement(SQL, true);

		} catch (Exception ex) {
			System.out.println("An error occurred while creating PreparedStatement: contract fetch, in createPreparedStatements() in peImportPEPEOY!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(null, "An error occurred while creating PreparedStatement: site flag fetch!", "ERROR",
					javax.swing.JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Every statement was prepared.
		return true;
	}

  /**
   * Releases what the window holds: flushes and closes the audit writer, closes the prepared
   * statements listed below, empties panels and vectors and drops references. After it, the window
   * cannot run another import.
   */
  final void closeAction() {
    // Flush before close so the last audit lines reach the file.
    if (bw != null) {
      try {
        bw.flush();
        bw.close();
      } catch (Exception ex) {
        System.out.println("An error occurred while closing buffered writer in closeAction() in peImportPEPEOY!");
        ex.printStackTrace();
      }
    }
    
    // Each statement is closed through the shared helper, one call per statement.
    pePersonnelFunctions.closePreparedStatement(clearContractSalaryInformation);
    pePersonnelFunctions.closePreparedStatement(countPesitposAll);
    pePersonnelFunctions.closePreparedStatement(countPesitposForObjfunc);
    pePersonnelFunctions.closePreparedStatement(countPesitpos1300);
    pePersonnelFunctions.closePreparedStatement(getPeptopameoyForSsn);
    pePersonnelFunctions.closePreparedStatement(getPeptopameoyForSsnObjFunc);
    pePersonnelFunctions.closePreparedStatement(getPeptopameoyForSsnSiteObjFuncBeginEnd);
    pePersonnelFunctions.closePreparedStatement(getPersonalinfo);
    pePersonnelFunctions.closePreparedStatement(getPesitposBeginEndForSsn);
    pePersonnelFunctions.closePreparedStatement(getPesitposForSsn);
    pePersonnelFunctions.closePreparedStatement(getPesitposForSsnObjFunc);
    pePersonnelFunctions.closePreparedStatement(getPesitposForSsnSiteObjFuncBeginEnd);
    pePersonnelFunctions.closePreparedStatement(getPestaff);
    pePersonnelFunctions.closePreparedStatement(insertIntoPeptopameoy);
    pePersonnelFunctions.closePreparedStatement(insertIntoPersonalinfo);
    pePersonnelFunctions.closePreparedStatement(insertIntoPesitpos);
    pePersonnelFunctions.closePreparedStatement(insertIntoPestaff);
    pePersonnelFunctions.closePreparedStatement(removeContractsForSsnSiteObjFuncBeginEnd);
    pePersonnelFunctions.closePreparedStatement(updateAllPesitposSalary);
    pePersonnelFunctions.closePreparedStatement(updateAllPesitposSalaryObjFunc);
    pePersonnelFunctions.closePreparedStatement(updateOnePesitposSalary);
    pePersonnelFunctions.closePreparedStatement(updatePesitposHmBaseN);
    pePersonnelFunctions.closePreparedStatement(updatePesitposHmBaseY);
    pePersonnelFunctions.closePreparedStatement(updatePestaff);
    pePersonnelFunctions.closePreparedStatement(getSiteFlagPS);
    pePersonnelFunctions.closePreparedStatement(getPeptopameoyForSsnBeginEnd);
    pePersonnelFunctions.closePreparedStatement(syncPesitposDelPS);

    // Components are emptied before the references are dropped.
    if (tablePanel != null) {
      tablePanel.removeAll();
    }

    if (recInfoPanel != null) {
      recInfoPanel.removeAll();
    }

    if (buttonPanel != null) {
      buttonPanel.removeAll();
    }

    if (dataTable != null) {
      dataTable.removeAll();
    }

    if (myErrorDialog != null) {
      myErrorDialog = null;
    }

    if (tableScroll != null) {
      tableScroll.removeAll();
    }

    if (qt != null) {
      qt = null;
    }

    // Clears the run lists, including the SSNs added to HR.
    if (ssnAddedToHRV != null) {
      ssnAddedToHRV.removeAllElements();
    }

    if (dataV != null) {
      dataV.removeAllElements();
    }

    if (errorV != null) {
      errorV.removeAllElements();
    }

    // Dropping these references leaves fields such as schoolYr and colNames null.
    tablePanel = null;
    recInfoPanel = null;
    buttonPanel = null;
    tableScroll = null;
    hideColBTN = null;
    dataTableModel = null;
    setup_obj = null;
    PEPFile = null;
    PEP300File = null;
    schoolYr = null;
    firstname = null;
    middlename = null;
    lastname = null;
    gensuffix = null;
    colNames = null;
    colsArray = null;
  }

  /**
   * Deletes contracts by recnum, year, site, object and function and reports the removal. The SSN
   * and dates are only used in messages.
   */
  private void removeContractsForSsnSiteObjFuncBeginEnd(int hrRecnum, String pepSchoolYear, String pepSSN, String pepSite,
      String pepObj, String pepFunc, String pepBeginDate, String pepEndDate) {
    boolean recordsDeleted = false;

    try {
      // Bind order follows the delete: recnum, year, site, object, function.
      removeContractsForSsnSiteObjFuncBeginEnd.setInt(1, hrRecnum);
      removeContractsForSsnSiteObjFuncBeginEnd.setString(2, pepSchoolYear);
      removeContractsForSsnSiteObjFuncBeginEnd.setString(3, pepSite);
      removeContractsForSsnSiteObjFuncBeginEnd.setString(4, pepObj);
      removeContractsForSsnSiteObjFuncBeginEnd.setString(5, pepFunc);
      // The delete counts as done even when it matched no row.
      removeContractsForSsnSiteObjFuncBeginEnd.executeUpdate();
      recordsDeleted = true;
    } catch (Exception ex) {
      System.out.println("An error occurred while deleting PEP 200 (Site Position) Records for SSN: '" + pepSSN + "', " +
          "Site: '" + pepSite + "', " +
          "Object-Function Code: '" + pepObj + pepFunc + "', " +
          "in removeContractsForSsnSiteObjFuncBeginEnd() in peImportPEPEOY!");
      ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "An error occurred while deleting PEP 200 (Site Position) Records for SSN: '" +
          pepSSN + "', " +
          "Site: '" + pepSite + "', " +
          "Object-Function Code: '" + pepObj + pepFunc + "'", "ERROR",
          JOptionPane.ERROR_MESSAGE);
      dm.toFront();
    }
    // The report row carries site and object/function for the replaced contract.
    if (recordsDeleted) {
      Vector colsV = new Vector(1, 1);

      colsV.add( (lastname + " " + gensuffix).trim());
      colsV.add(firstname);
      colsV.add(middlename);
      colsV.add(pepSSN);
      colsV.add(pepSite);
      colsV.add(pepObj + pepFunc);
      colsV.add("Employee contracts removed from HR!");
      dataV.add(colsV);
    }
  }

  /**
   * Moves the home-base flag to the site the file marks. For each SSN with a staged Y flag in the
   * chosen year, the employee's contracts get N and then the contracts at that site get Y; the
   * order matters, since reversing it would clear the flag just set.
   */
  private void updateHomeBaseSiteFlags() {
    // DISTINCT ON (pepssn) keeps one flagged staged row per SSN; the year is concatenated into the
    // SQL text from schoolYr.
    String SQL = "select distinct on (pepssn) pepssn, pepsite from peptopameoy where pepschoolyr = '" + this.schoolYr + "' and pepsiteflag = 'Y'";
    Statement tcostmt = null;
    try {
      // A failed createStatement leaves null, which goes to getResultSet.
      tcostmt = dlink.createStatement();
    } catch (Exception setcost) {
      setcost.printStackTrace();
    }
    // getResultSet runs the query with the given error message.
    ResultSet rs = pePersonnelFunctions.getResultSet(tcostmt, SQL, "An error occurred while retrieving Home Base Site Flags!", "ERROR", JOptionPane.ERROR_MESSAGE);
    try {
      // first() tests for rows and beforeFirst() rewinds for the loop.
      boolean fequal = rs.first();
      if (fequal) {
        rs.beforeFirst();
        while (rs.next()) {
          String ssn = pePersonnelFunctions.getValue(rs, "pepssn");
          if (!ssn.equals("")) {
            String pepHomeBaseSite = pePersonnelFunctions.getValue(rs, "pepsite");
            if (!pepHomeBaseSite.equals("")) {
              int hrRecnum = 0;
              try {
                PamsData tPD = this.getRecnumAndIdFromHR(ssn, this.logdistrictS);
                if (tPD != null && tPD.getRowCount() > 0) {
                  hrRecnum = Integer.parseInt(tPD.get_ROWS().elementAt(0).toString());
                }
              } catch (Exception gvals) {
                gvals.printStackTrace();
              }
              if (hrRecnum != 0) {
                try {
                  // Step one: every contract of the employee in the year gets N.
                  updatePesitposHmBaseN.setInt(1, hrRecnum);
                  updatePesitposHmBaseN.setString(2, this.schoolYr);
                  updatePesitposHmBaseN.executeUpdate();
                } catch (Exception ex) {
                  System.out.println("An error occurred while setting the Home Base Site Flags to N on the PEP 200 (Site Position) Records for SSN: '" + ssn + "', " +
                      "in updateHomeBaseSiteFlags() in peImportPEPEOY");
                  ex.printStackTrace();
                  JOptionPane.showMessageDialog(null, "An error occurred while setting the Home Base Site Flags to N on the PEP 200 (Site Position) Records for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
                  dm.toFront();
                }
                // Step two: the contracts at the home site get Y.
                try {
                  updatePesitposHmBaseY.setInt(1, hrRecnum);
                  updatePesitposHmBaseY.setString(2, this.schoolYr);
                  updatePesitposHmBaseY.setString(3, pepHomeBaseSite);
                  updatePesitposHmBaseY.executeUpdate();
                } catch (Exception ex) {
                  System.out.println("An error occurred while setting the Home Base Site Flags to Y on the PEP 200 (Site Position) Records for SSN: '" + ssn + "', " +
                      "in updateHomeBaseSiteFlags() in peImportPEPEOY");
                  ex.printStackTrace();
                  JOptionPane.showMessageDialog(null, "An error occurred while setting the Home Base Site Flags to Y on the PEP 200 (Site Position) Records for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
                  dm.toFront();
                }
              }
            }
          }
        }
      }
    } catch (Exception ex) {
      System.out.println("An error occurred while retrieving Home Base Site Flags, in updateHomeBaseSiteFlags() in peImportPEPEOY!");
      ex.printStackTrace();
    }
    pePersonnelFunctions.closeResultSet(rs);
  }

  /**
   * Audits the PEP300 side file written in this run. Each non-attendance line is checked against
   * the HR record and the contract dates, and every problem is reported in errorV; no data is
   * changed.
   */
  private void checkPEP300Dates() {
    dm.setTitle("Auditing PEP 300 (Non-Attendance) Records");
    boolean stopProcessingFile = false;
    BufferedReader br = null;
    // Each unknown SSN is reported once even if it has several lines.
    Vector invalidNonAttendanceSSN = new Vector(1, 1);

    try {
      // Reads the side file processPEPFile wrote, at the path derived from the chosen year.
      br = new BufferedReader(new FileReader(this.PEP300File));
      String line = br.readLine();
      if (line == null) {
        line = "";
        stopProcessingFile = true;
      }
      StringBuffer lineBuffer = new StringBuffer(line);

      // Same loop shape as processPEPFile: the next line is read at the bottom and end of file
      // sets the stop flag.
      while (!stopProcessingFile) {
        // Only PEP300 lines of at least 50 characters are checked; columns 19 to 27 hold the SSN.
        if (lineBuffer.length() > 6 && lineBuffer.substring(0, 6).equals("PEP300") &&
            lineBuffer.length() >= 50) {
        // SSN from the line; the lookup also sets the name fields and jobClass.
        String ssn = lineBuffer.substring(19, 28);
        int hrRecnum = 0;
        try {
          PamsData tPD = this.getRecnumAndIdFromHR(ssn, this.logdistrictS);
          if (tPD != null && tPD.getRowCount() > 0) {
            hrRecnum = Integer.parseInt(tPD.get_ROWS().elementAt(0).toString());
          }
        } catch (Exception gvals) {
          gvals.printStackTrace();
        }
        // Not in HR: reported once per SSN.
        if (hrRecnum == 0 && !invalidNonAttendanceSSN.contains(ssn)) {

          Vector colsV = new Vector(1, 1);

          colsV.add((this.lastname + " " + this.gensuffix).trim());
          colsV.add(this.firstname);
          colsV.add(this.middlename);
          colsV.add(ssn);
          colsV.add("");
          colsV.add("");
          colsV.add("No HR Record was found for Non-Attendance SSN: '" + ssn + "'");
          this.errorV.add(colsV);
          invalidNonAttendanceSSN.add(ssn);
        } else if (hrRecnum != 0) {
          // Progress shows the name from the lookup.
          dm.setText("Auditing PEP 300 (Non-Attendance) Records for SSN: '" + ssn + "', '" +
              this.lastname + " " + this.firstname + "'");
          // Start date MMDDYYYY at columns 28 to 35, end date at 38 to 45, school year at 6 to 9.
          if (lineBuffer.length() >= 50) {
            String lineSchoolYear = lineBuffer.substring(6, 10);
            String lineAttendanceStartMonth = lineBuffer.substring(28, 30);
            String lineAttendanceStartDay = lineBuffer.substring(30, 32);
            String lineAttendanceStartYear = lineBuffer.substring(32, 36);
            String lineAttendanceEndMonth = lineBuffer.substring(38, 40);
            String lineAttendanceEndDay = lineBuffer.substring(40, 42);
            String lineAttendanceEndYear = lineBuffer.substring(42, 46);

            // GregorianCalendar months start at 0, so month 6 is July and this is July 1 of the
            // line's year.
            GregorianCalendar fiscalYearStartDate =
                new GregorianCalendar(Integer.parseInt(lineSchoolYear), 6, 1);
            GregorianCalendar lineAttendanceStartDate = null;

            // Month minus one for the same zero-based reason.
            lineAttendanceStartDate = new GregorianCalendar(Integer.parseInt(lineAttendanceStartYear),
                Integer.parseInt(lineAttendanceStartMonth) - 1,
                Integer.parseInt(lineAttendanceStartDay));
            // Start dates before July 1 of the year are reported without looking at contracts.
            if (!lineAttendanceStartDate.before(fiscalYearStartDate)) {
              ResultSet rs = null;
              try {
                // Earliest begin and latest end over the employee's contracts in the year. An
                // aggregate without GROUP BY returns one row even when no contract matches, with
                // null dates.
                this.getPesitposBeginEndForSsn.setInt(1, hrRecnum);
                this.getPesitposBeginEndForSsn.setString(2, lineSchoolYear);
                rs = this.getPesitposBeginEndForSsn.executeQuery();
                // A row here means the aggregate ran; blank dates are handled below.
                boolean fequal = rs.first();
                if (fequal) {
                  String dbBeginDate = pePersonnelFunctions.getValue(rs, "begindate");
                  String dbEndDate = pePersonnelFunctions.getValue(rs, "enddate");
                  ResultSet subCheckResultSet = null;
                  // substitutes are reported instead of having their dates checked
                  if (!pePersonnelFunctions.eliminateSubs(this.jobClass)) {
                    // Both contract dates must be present for the comparison.
                    if (!dbBeginDate.equals("")) {
                    if (!dbEndDate.equals("")) {
                      // The stored date is read as yyyy-mm-dd by position: year 0-3, month 5-6,
                      // day from 8.
                      GregorianCalendar contractstartdateG =
                          new GregorianCalendar(Integer.parseInt(dbBeginDate.substring(0, 4)),
                          Integer.parseInt(dbBeginDate.substring(5, 7)) - 1,
                          Integer.parseInt(dbBeginDate.substring(8))); //yyyy-mm-dd (2002-10-21)
                      // The start must not precede the earliest contract begin.
                      if (!lineAttendanceStartDate.before(contractstartdateG)) {
                        GregorianCalendar lineAttendanceEndDate =
                            new GregorianCalendar(Integer.parseInt(lineAttendanceEndYear),
                            Integer.parseInt(lineAttendanceEndMonth) - 1,
                            Integer.parseInt(lineAttendanceEndDay));

                         // Latest contract end, parsed the same way.
                         GregorianCalendar contractEndDate =
                            new GregorianCalendar(Integer.parseInt(dbEndDate.substring(0, 4)),
                            Integer.parseInt(dbEndDate.substring(5, 7)) - 1,
                            Integer.parseInt(dbEndDate.substring(8))); //yyyy-mm-dd (2002-10-21)
                        // An end after the latest contract end is reported.
                        if (lineAttendanceEndDate.after(contractEndDate)) {
                          Vector colsV = new Vector(1, 1);

                          colsV.add( (this.lastname + " " + this.gensuffix).trim());
                          colsV.add(this.firstname);
                          colsV.add(this.middlename);
                          colsV.add(ssn);
                          colsV.add("");
                          colsV.add("");
                          colsV.add("Non-Attendance End Date: '" + lineAttendanceEndMonth + "/" +
                                    lineAttendanceEndDay + "/" + lineAttendanceEndYear + "' " +
                                    "is after the Contract End Date: '" +
                                    dbEndDate.substring(5, 7) + "/" + dbEndDate.substring(8) +
                                    "/" + dbEndDate.substring(0, 4) + "'");
                          this.errorV.add(colsV);
                        }
                      } else {
                        Vector colsV = new Vector(1, 1);

                        colsV.add( (this.lastname + " " + this.gensuffix).trim());
                        colsV.add(this.firstname);
                        colsV.add(this.middlename);
                        colsV.add(ssn);
                        colsV.add("");
                        colsV.add("");
                        colsV.add("Non-Attendance Start Date: '" + lineAttendanceStartMonth + "/" +
                                  lineAttendanceStartDay + "/" + lineAttendanceStartYear + "' " +
                                  "is before the Contract Start Date: '" +
                                  dbBeginDate.substring(5, 7) + "/" + dbBeginDate.substring(8) +
                                  "/" + dbBeginDate.substring(0, 4) + "'");
                        this.errorV.add(colsV);
                      }
                    } else {
                      Vector colsV = new Vector(1, 1);

                      colsV.add( (this.lastname + " " + this.gensuffix).trim());
                      colsV.add(this.firstname);
                      colsV.add(this.middlename);
                      colsV.add(ssn);
                      colsV.add("");
                      colsV.add("");
                      colsV.add("Contract End Date is empty, " +
                                "Unable to verify PEP 300 (Non-Attendance) End Date: '" +
                                lineAttendanceEndMonth + "/" + lineAttendanceEndDay + "/" +
                                lineAttendanceEndYear + "'");
                      this.errorV.add(colsV);
                    }
                    } else {
                      Vector colsV = new Vector(1, 1);

                      colsV.add( (this.lastname + " " + this.gensuffix).trim());
                      colsV.add(this.firstname);
                      colsV.add(this.middlename);
                      colsV.add(ssn);
                      colsV.add("");
                      colsV.add("");
                      colsV.add("Contract Begin Date is empty, " +
                                "Unable to verify PEP 300 (Non-Attendance) Start Date: '" +
                                lineAttendanceStartMonth + "/" + lineAttendanceStartDay + "/" +
                                lineAttendanceStartYear + "'");
                      this.errorV.add(colsV);
                    }
                  } else {
                    Vector colsV = new Vector(1, 1);

                    colsV.add( (this.lastname + " " + this.gensuffix).trim());
                    colsV.add(this.firstname);
                    colsV.add(this.middlename);
                    colsV.add(ssn);
                    colsV.add("");
                    colsV.add("");
                    colsV.add("Found Non-Attendance Record for a Substitute!");
                    this.errorV.add(colsV);
                  }
                } else {
                  Vector colsV = new Vector(1, 1);

                  colsV.add( (this.lastname + " " + this.gensuffix).trim());
                  colsV.add(this.firstname);
                  colsV.add(this.middlename);
                  colsV.add(ssn);
                  colsV.add("");
                  colsV.add("");
                  colsV.add("Unable to find a Contract for PEP 300 (Non-Attendance) Date Verification");
                  this.errorV.add(colsV);
                }
              } catch (Exception ex) {
                System.out.println("An error occurred while getting Contract Begin/End Dates for SSN: '" +
                    ssn + "', " +
                    "Unable to verify PEP 300 (Non-Attendance) Start Date: '" +
                    lineAttendanceStartMonth + "/" + lineAttendanceStartDay + "/" +
                    lineAttendanceStartYear + "'");
                ex.printStackTrace();
                Vector colsV = new Vector(1, 1);

                colsV.add( (this.lastname + " " + this.gensuffix).trim());
                colsV.add(this.firstname);
                colsV.add(this.middlename);
                colsV.add(ssn);
                colsV.add("");
                colsV.add("");
                colsV.add("An error occurred while getting Contract Begin/End Dates, " +
                          "Unable to verify PEP 300 (Non-Attendance) Start Date: '" +
                          lineAttendanceStartMonth + "/" + lineAttendanceStartDay + "/" +
                          lineAttendanceStartYear + "'");
                this.errorV.add(colsV);

              }

              pePersonnelFunctions.closeResultSet(rs);

            } else {
              // Start before July 1: reported with the line's date and the session start.
              Vector colsV = new Vector(1, 1);

              colsV.add( (this.lastname + " " + this.gensuffix).trim());
              colsV.add(this.firstname);
              colsV.add(this.middlename);
              colsV.add(ssn);
              colsV.add("");
              colsV.add("");
              colsV.add("Non-Attendance Start Date: '" + lineAttendanceStartMonth + "/" +
                        lineAttendanceStartDay + "/" + lineAttendanceStartYear + "' " +
                        "is before the School Session Start Date: '7/1/" +
                        lineSchoolYear + "'");
              this.errorV.add(colsV);
            }
          } else {
            System.out.println("Invalid Line Length for: '" +
                               lineBuffer + "', " +
                               "in checkPEP300Dates() in peImportPEPEOY!");
          }
          }
        }
        // End of file gives an empty buffer and stops the loop.
        String myNewLine = br.readLine();
        if (myNewLine == null) {
          stopProcessingFile = true;
          myNewLine = "";
        }
        lineBuffer = new StringBuffer(myNewLine);
      }  // while !stopProcessing
    } catch (Exception ex) {
      System.out.println("An error occurred, could not read file: '" + PEP300File + "', " +
                         "in checkPEP300Dates() in peImportPEPEOY!");
      ex.printStackTrace();
    }
    pePersonnelFunctions.closeBufferedReader(br);

  }

/**
 * Maps the PEP state ethnic group numbers to the JPAMS ethnic codes.
 * @return HashMap - keys "1" to "5", values the matching JPAMS ethnic codes
 */
HashMap createJPamsStateEthHMap() {
	
	// Builds the map from state race position to this system's race code. Each race entry is split
	// at its first space into code and description, and the description is matched by keyword:
	// Indian gives 2, Asian 3, Black 4, Hispanic without Not Hispanic gives 1, and White 5.
	HashMap retHM = new HashMap();
	
	//Based on the ethnic code list, convert all the PEP codes to the correct
	//JPam's codes.

	try {
		
		String descS = "";
		String hispanicS = "";
		String indianS = "";
		String asianpacificS = "";
		String blackS = "";
		String whiteS = "";

		//Map format is --> 1 - Hispanic, 2 - American Indian, 3 - Asian/Pacific Islander, 4 - Black, 5 - White
		for (int rI = 0; rI < ethnicV.size(); rI++) {
			
			// Entries are read in list order; a later entry of the same group overwrites an
			// earlier one.
			String jcodeS = ethnicV.elementAt(rI).toString();
			
			if (jcodeS == null) {
				jcodeS = "";
			}
			jcodeS = jcodeS.trim();
			
			if (!jcodeS.equals("")) {
				// Only entries with a space carry both a code and a description.
				if (jcodeS.indexOf(" ", 0) > -1) {
					// the code is the text before the first space, the description follows
					descS = jcodeS;
					jcodeS = jcodeS.substring(0, jcodeS.indexOf(" ", 0));
					jcodeS = jcodeS.trim();
					// The keyword tests run in this order, so an entry naming two groups goes to
					// the first one that matches.
					if (descS.contains("Indian")) {
						indianS = jcodeS;
					} else if (descS.contains("Asian")) {
						asianpacificS = jcodeS;
					} else if (descS.contains("Black")) {
						blackS = jcodeS;
					} else if (descS.contains("Hispanic") && !descS.contains("Not Hispanic")) {
						// The Not Hispanic test keeps a non-Hispanic entry from claiming position
						// 1.
						hispanicS = jcodeS;
					} else if (descS.contains("White")) {
						whiteS = jcodeS;
					}
				}
			}
		} // End for each element
		
		// Groups with no matching entry map to an empty string.
		retHM.put("1", hispanicS);
		retHM.put("2", indianS);
		retHM.put("3", asianpacificS);
		retHM.put("4", blackS);
		retHM.put("5", whiteS);
		
	} catch (Exception chmap) {
		chmap.printStackTrace();
	}
	return retHM;
}

/**
 * Returns the trimmed race code for state position 1 to 5, or an empty string when the position is
 * not mapped.
 */
String getJPamsEthnic(int statelocationI){
	String newethS = "";
	
	try{
		
		// Positions are stored as string keys "1" to "5".
		if (ethnicHM.containsKey(String.valueOf(statelocationI))){
			newethS = ethnicHM.get(String.valueOf(statelocationI)).toString();
			if (newethS == null){
				newethS = "";
			}
			newethS = newethS.trim();
		}
			
	}catch(Exception geteth){
		geteth.printStackTrace();
	}

	return newethS;
}

/**
 * Checks whether the contracts already hold a site flag for the employee and year.
 * Returns true unless the count read is below 1.
 */
boolean hasSiteFlag(int hrrecnumI, String yearS){
	// Returns false only when the count of contracts already flagged Y for the employee and year
	// reads below 1; a missing row or an error leaves true.
	boolean hasSiteFlag = true;
	
	try{
		getSiteFlagPS.setInt(1, hrrecnumI);
		getSiteFlagPS.setString(2, yearS);
		ResultSet gRS = getSiteFlagPS.executeQuery();
		// A null or blank count is read as 0.
		if (gRS != null && gRS.first()){
			String cntS = gRS.getString("cnt");
			if (cntS == null){
				cntS = "";
			}
			cntS = cntS.trim();
			if (cntS.equals("")){
				cntS = "0";
			}
			// Zero flagged contracts means no site flag yet.
			if (Integer.parseInt(cntS) < 1){
				hasSiteFlag = false;
			}
		}
		gRS = null;
	}catch(Exception tflag){
		tflag.printStackTrace();
		JOptionPane.showMessageDialog(null, "Problem testing for an existing site flag in the contracts.\n\nERROR:\n\n" + tflag.toString(), "Errors were found", JOptionPane.INFORMATION_MESSAGE);
		try{
			dm.toFront();
		}catch(Exception rdm){}
	}
	
	return hasSiteFlag;
}

/**
 * Reads the PEP200 record for the year, SSN and date range.
 * @return PamsData - one row: minutes, salaries 1-5, fund/salary type pairs 1-5, site flag
 */
PamsData getPeptopamInfo(String pepSchoolYear, String ssn, String pepBeginDate, String pepEndDate){
	// Reads the first staged row for the year, SSN and date range and returns it as one PamsData
	// row. Defaults are 0 for numbers, empty for funds and types, and Y for the site flag.
	int minI = 0;
	int sal1 = 0;
	int sal2 = 0;
	int sal3 = 0;
	int sal4 = 0;
	int sal5 = 0;
	String fund1S = "";
	String saltype1S = "";
	String fund2S = "";
	String saltype2S = "";
	String fund3S = "";
	String saltype3S = "";
	String fund4S = "";
	String saltype4S = "";
	String fund5S = "";
	String saltype5S = "";
	// Stays Y when no staged row matches.
	String siteflagS = "Y";
	
	try{
		// Dates are parsed as yyyy-MM-dd before binding.
		getPeptopameoyForSsnBeginEnd.setString(1, pepSchoolYear);
		getPeptopameoyForSsnBeginEnd.setString(2, ssn);
		getPeptopameoyForSsnBeginEnd.setDate(3, StringUtil.parseSqlDate(pepBeginDate, "yyyy-MM-dd"));
		getPeptopameoyForSsnBeginEnd.setDate(4, StringUtil.parseSqlDate(pepEndDate, "yyyy-MM-dd"));
		ResultSet rs = getPeptopameoyForSsnBeginEnd.executeQuery();
		// Only the first matching row is read.
		if (rs != null && rs.first()){
			try{
				// Minutes and salaries parse in order; a failure stops the reading there, leaving
				// the later values at their defaults.
				minI = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepminutes"));
				sal1 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal1"));
				sal2 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal2"));
				sal3 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal3"));
				sal4 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal4"));
				sal5 = Integer.parseInt(pePersonnelFunctions.getValue(rs, "pepsal5"));
				fund1S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund1"), 2);
				saltype1S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype1"), 1);
				fund2S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund2"), 2);
				saltype2S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype2"), 1);
				fund3S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund3"), 2);
				saltype3S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype3"), 1);
				fund4S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund4"), 2);
				saltype4S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype4"), 1);
				fund5S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepfund5"), 2);
				saltype5S = mu.trimData(pePersonnelFunctions.getValue(rs, "pepsaltype5"), 1);
				siteflagS = mu.trimData(pePersonnelFunctions.getValue(rs, "pepsiteflag"), 1);
			}catch(Exception ex){
				System.out.println("An error occurred while reading the PEP200 record for SSN: '" + ssn + "', in getPeptopamInfo() in peImportPEPEOY!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "An error occurred while while reading the PEP200 record for SSN: '" + ssn + "'", "ERROR", JOptionPane.ERROR_MESSAGE);
				try{
					dm.toFront();
				}catch(Exception rdm){}
			}
		}
		rs = null;
	}catch(Exception gpep){
		gpep.printStackTrace();
		JOptionPane.showMessageDialog(null, "Problem fetching the PEP200 records information for contract creation.\n\nERROR:\n\n" + gpep.toString(), "Errors were found", JOptionPane.INFORMATION_MESSAGE);
		try{
			dm.toFront();
		}catch(Exception rdm){}
	}
	
	// Element order: minutes, salaries 1 to 5, then fund and type for slots 1 to 5, then the site
	// flag, 17 values under one header.
	Vector theadV = new Vector(1,1);
	Vector tdataV = new Vector(1,1);
	theadV.addElement("info");
	tdataV.addElement(minI);
	tdataV.addElement(sal1);
	tdataV.addElement(sal2);
	tdataV.addElement(sal3);
	tdataV.addElement(sal4);
	tdataV.addElement(sal5);
	tdataV.addElement(fund1S);
	tdataV.addElement(saltype1S);
	tdataV.addElement(fund2S);
	tdataV.addElement(saltype2S);
	tdataV.addElement(fund3S);
	tdataV.addElement(saltype3S);
	tdataV.addElement(fund4S);
	tdataV.addElement(saltype4S);
	tdataV.addElement(fund5S);
	tdataV.addElement(saltype5S);
	tdataV.addElement(siteflagS);
	return new PamsData((Vector) theadV.clone(), (Vector) tdataV.clone());
}

/**
 * Error window. It is declared as a JDialog, but its constructor builds and shows the separate
 * frame jframeMsgs, filled with the errorV rows that exist at that moment.
 */
private class MessagesDialog extends JDialog {
	private miscTableHide errorTableModel;
	private JTable errorTable;
	private JScrollPane errorTableSP;
	
	/**
	 * Visibility per error column, all set true as the menu is built.
	 */
	private boolean[] msgcolumnsVisible = new boolean[errorColNames.size()];
	
	private JMenu errorcolumnsMenu;
	
	/**
	 * Builds the error frame: year and file at the top, the sortable error table in the middle,
	 * and Print, Hide Columns and Quit at the bottom.
	 */
	public MessagesDialog (){
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
		// A new frame replaces jframeMsgs on each build, sized like the main window.
		jframeMsgs = new JFrame("Import PEP File Errors          " + getVersion());
		jframeMsgs.setBounds(0, 0, screenSize.width, screenSize.height - 30);
		
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.setBackground(PamsColors.panelbg);
		
		JPanel recInfoPanel = new JPanel(new FlowLayout());
		
		recInfoPanel.setBackground(PamsColors.panelbg);
		
		recInfoPanel.add(new JLabel("Year: ", SwingConstants.RIGHT));
		recInfoPanel.add(new JLabel(schoolYr));
		
		recInfoPanel.add(new JLabel("PEP File: ", SwingConstants.RIGHT));
		recInfoPanel.add(new JLabel(PEPFile));
		tablePanel.add(recInfoPanel, BorderLayout.NORTH);
		
		// Turns errorV into a rows-by-columns array sized by errorColNames.
		Object[][] obj = objArray.fixVector(errorV, errorV.size(), errorColNames.size());
		
		errorTableModel = new miscTableHide(obj, errorColNames);
		TableSorter errorTableSorter = new TableSorter(errorTableModel);
		
		errorTable = new JTable(errorTableSorter);
		errorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		errorTable.getTableHeader().setBackground(master.getDefaultColor(3));
		errorTableSorter.addMouseListenerToHeaderInTable(errorTable);
		errorTableSP = new JScrollPane(errorTable);
		
		tablePanel.add(errorTableSP, BorderLayout.CENTER);
		
		new ExcelAdapter(errorTable);

		// Uses the inner class's own method, which knows the Error column.
		setColumnWidths();
	
		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.setBackground(PamsColors.panelbg);
		
	   // Prints the error table when no qt thread is running and the table has rows.
	   ActionListener actionListener = new ActionListener() {
	      public void actionPerformed(ActionEvent anEvent) {
	            // The same print guard as the main window.
	            if ((qt == null) || !qt.isAlive()) {
					if (errorTable.getRowCount() > 0) {
						boolean printSelectedRows = true;
						int[] rowPrint = errorTable.getSelectedRows();
						if (rowPrint.length == 0) {
							printSelectedRows = false;
						}
						String title = "Import PEP File Errors";
						String leftS1 = "Year: " + schoolYr;
						String leftS2 = "";
						String leftS3 = "PEP File: " + PEPFile;
						String rightS1 = "";
						String rightS2 = "";
						String rightS3 = "";
						String programS = getVersion();
						new miscPrintJasperReport(errorTable,1,title, " ", leftS2, leftS3, programS, leftS1, rightS1, rightS2, rightS3, "", 8, 8);
					} else {
						JOptionPane.showMessageDialog(null, "No Records were found to print!", "No Records To Print", JOptionPane.ERROR_MESSAGE);
					}
				}
	      }
	   };

		UIButton printBTN = new UIButton("Print");
		printBTN.setBackground(PamsColors.panelbg);
		printBTN.addActionListener(actionListener);
		buttonPanel.add(printBTN);
		
       // Builds errorcolumnsMenu for this table before it is placed in the button panel.
       createErrorMenus(errorTable);
		buttonPanel.add(new ComboMenuBar(errorcolumnsMenu));

		UIButton quitBTN = new UIButton("Quit");
		quitBTN.setBackground(PamsColors.panelbg);
		quitBTN.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent anEvent){
				// Quit only hides the frame; the next Errors click builds a new one.
				jframeMsgs.setVisible(false);
			}
		});
	
		buttonPanel.add(quitBTN);
		
		tablePanel.add(buttonPanel, BorderLayout.SOUTH);
		
		jframeMsgs.getContentPane().add(tablePanel);	
		
		jframeMsgs.setVisible(true);
		
	}

	/**
	 * Error-table widths by header: Site and Obj/Func 60, SSN 80, names 150, Error 330.
	 */
	public void setColumnWidths(){
		for (int i = 0; i < errorColNames.size(); i++) {
			DefaultTableCellRenderer renderer =
			            new DefaultTableCellRenderer();
			TableColumn column = errorTable.getColumnModel().getColumn(i); 
			column.setCellRenderer(renderer);
			if (column.getHeaderValue().equals("Site") || column.getHeaderValue().equals("Obj/Func")){
				column.setPreferredWidth(60);
			}else if (column.getHeaderValue().equals("SSN")){
				column.setPreferredWidth(80);
			}else if (column.getHeaderValue().equals("Last Name") || column.getHeaderValue().equals("First Name") || column.getHeaderValue().equals("Middle Name")){
				column.setPreferredWidth(150);
			}else if (column.getHeaderValue().equals("Error")){
				column.setPreferredWidth(330);
			}
		}
		
	}

	/**
	 * Hide Columns menu for the error table, with the same plain first item as the main menu.
	 */
	public void createErrorMenus(JTable myTable) {
		errorcolumnsMenu = new JMenu("     Hide Columns     ");
		
		//override the title and add menu item that says 'Hide Columns' but is not an active menu item.
		errorcolumnsMenu.add("Hide Columns");
		
		for (int i = 0; i < errorColNames.size(); i++) {
			errorcolumnsMenu.add(createErrorCheckboxMenuItem(errorColNames.get(i).toString(), i, myTable));
		}
	}

	/**
	 * One checkbox per error column; the listener keeps its column index and reads its own
	 * checkbox, so no menu lookup is needed.
	 */
	private JCheckBox createErrorCheckboxMenuItem(String name, int col, JTable myTable) {
		// Starts visible, matching the selected checkbox.
		msgcolumnsVisible[col] = true;
		JCheckBox checkboxMenuItem = new JCheckBox(name);
		checkboxMenuItem.setSelected(true);
		checkboxMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// Stores the state, pushes the array to the model, rebuilds the columns and
					// sets the widths again.
					msgcolumnsVisible[col] = checkboxMenuItem.isSelected();
					errorTableModel.updateColumnsVisible(msgcolumnsVisible);
					((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
					setColumnWidths();
				} catch (Exception eio) {
					System.out.println("An error occurred while hiding/unhiding an error column, in createErrorCheckboxMenuItem() in peImportPEPEOY!");
					eio.printStackTrace();
				}
			}
		});
		return checkboxMenuItem;
	}

	
}
}
