/*
 * Reconciles an end-of-year PEP payroll file with the HR tables personalinfo, pestaff and
 * pesitpos: it adds or updates employees, contracts and salaries, records each change in dataV and
 * each problem in errorV. SetupDialog's Begin stores the year, file and options, prepares the SQL
 * once, opens the audit file and calls setTablePanel, which runs getData and shows the results.
 * getData reads the file and stages its contract lines in a work table, then makes passes over
 * contracts, salaries, PEP300 lines and HR employees absent from the file. Helpers share the
 * current employee through fields such as ssnS, recnum and peptopameoyRS, which callers must load
 * first.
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
import java.util.GregorianCalendar;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Connection;
import java.util.StringTokenizer;
import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.SysFile;
import pams.sched.scUtility;

/**
* Audits the end of year PEP payroll file against the HR staff system.
*/

public class pepToPamEOY
	{
	   /**
	    * When true, console trace lines are printed by the column-menu listeners and the Begin
	    * handler; no other code reads it.
	    */
	   private boolean debug = false;
	   /**
	    * True until the first Begin. While it is true, setTablePanel skips getData, Begin loads
	    * the site list and prepares every statement, and Quit in the setup dialog closes the whole
	    * program window; Begin sets it false once that one-time setup is done.
	    */
	   private boolean opening = true;
	   /**
	    * Path of the saved-setup file holding the year, the PEP file path and the
	    * multiple-contracts choice; SetupDialog passes the same literal again when it reads and
	    * saves.
	    */
	   private final String SET_UP_PATH = "jpams/pepToPamEOY.txt";  //setup file for this program
	   private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

	   private static final String PROGRAM = "Audit HR System to Payroll File - EOY";
	   private static final String VERSION = "v 07.30.11 AMAC";
	   /**
	    * Host application object; it supplies the connection for every prepared statement, the
	    * permission flag pk, the default district and the table header colour.
	    */
	   private Master master;
	   /**
	    * Created at the end of the constructor, which shows it; the Setup button shows this same
	    * instance again so the user can change options and rerun.
	    */
	   private SetupDialog setupDlg = null;
	   /**
	    * Rebuilt from errorV each time the Messages button is pressed, so it always shows the
	    * latest run.
	    */
	   private MessagesDialog messagesDlg = null;
	   /**
	    * Set by SetupDialog from the year box; it also names the audit output file and the PEP300
	    * output file.
	    */
	   private String sessionYr = "";  //session year shown on the results panel
	   /**
	    * Year key for every pestaff and pesitpos statement, produced from sessionYr by
	    * pePersonnelFunctions.formatYear on Begin; getData parses it as an integer and adds one to
	    * bound the HR-only check, so it must hold digits only.
	    */
	   private String schoolYr = "";
	   /**
	    * Path read twice by getData, once for header, employee and contract lines and once more
	    * for PEP300 lines; Begin sets it from the text field.
	    */
	   private String PEPFile = "";  //display which PEP file is being used
	   /**
	    * Chosen on Begin. When true, every non-blank PEP value replaces the HR value; when false,
	    * PEP values only fill HR fields that are blank. Contract days, minutes and total salary
	    * take non-blank PEP values in both modes.
	    */
	   private boolean hrEqualPEP = false;
	   /**
	    * Chosen on Begin and saved in the setup file. It selects the salary pass keyed by SSN,
	    * object and function instead of SSN alone, and turns on the per-contract check for HR
	    * contracts that have no matching line in the file.
	    */
	   private boolean payrollHasMultipleContracts = false;	//TRUE WHEN PAYROLL HAS MORE THAN ONE RECORD FOR A CONTRACT

	   /**
	    * Holds infoPanel, the table scroll pane and buttonPanel; Begin removes those three before
	    * each rerun and setTablePanel adds the new ones.
	    */
	   private JPanel resultPanel = new JPanel(new BorderLayout());
	   	private JPanel infoPanel = new JPanel();
	   	private JPanel buttonPanel = new JPanel();
	   	   /**
	   	    * Built anew by createMenus on every setTablePanel call; item 0 is a plain caption, so
	   	    * the check box for column c sits at index c+1.
	   	    */
	   	   private JMenu columnsMenu;
	   	   /**
	   	    * Wraps columnsMenu so it shows as one button in buttonPanel; it is rebuilt together
	   	    * with the menu.
	   	    */
	   	   private ComboMenuBar hideColBTN;
	   	   private stButton printBTN = new stButton("Print");
	   	   private stButton messagesBTN = new stButton("Messages");
	   	   private stButton setupBTN = new stButton("Setup");
	   	   private stButton closeBTN = new stButton("Quit");
	   	   /**
	   	    * Replaced on each run together with the sorter and table; the column listeners read
	   	    * whichever instance is current.
	   	    */
	   	   private miscTableHide dataTableModel;  //table model that allows hiding columns
	   	   private TableSorter dataTableSorter = new TableSorter();  //sorts the table by header click
	   	/**
	   	 * Replaced by setTablePanel on each run; print and column hiding read the current instance
	   	 * through this field.
	   	 */
	   	private JTable dataTable = new JTable();
	   	private JScrollPane dataTableSP = new JScrollPane();
	   	private JLabel yearLBL = new JLabel("Year: ", JLabel.RIGHT);  //year caption on the results panel
	   	/**
	   	 * The labels ending in S are placed in the setup dialog, so each caption component belongs
	   	 * to only one container while the results panel holds the other copy.
	   	 */
	   	private JLabel yearLBLS = new JLabel("Year: ", JLabel.RIGHT);
	   	private JLabel yearJLbl = new JLabel();  //year value on the results panel
		private JLabel PEPFileLbl = new JLabel("PEP File: ", JLabel.RIGHT);  //PEP file caption on the results panel
	   	private JLabel PEPFileLblS = new JLabel("PEP File: ", JLabel.RIGHT);
	   	private JLabel PEPFileJLbl = new JLabel();  //PEP file value on the results panel
	   	/**
	   	 * Print thread shared by the Print buttons of both windows; a new print starts only when
	   	 * this is null or has finished, so clicks during printing are ignored.
	   	 */
	   	private Thread qt;

	   	/**
	   	 * Turns a Vector of row Vectors into the Object[][] that miscTableHide takes; both the
	   	 * results table and the message table use this one instance.
	   	 */
	   	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	   //columns of the results table and of the messages table, also used as print headings
	   private String[] colsArray = {"Last Name", "First Name", "Middle Name", "SSN",
			   "Site", "Obj/Func", "Action Taken"};
	   /**
	    * Message rows share the first six columns of result rows and end with Message, so every
	    * row added to errorV must hold seven values in this order.
	    */
	   private String[] msgcolsArray = {"Last Name", "First Name", "Middle Name", "SSN",
			   "Site", "Obj/Func", "Message"};
	   /**
	    * writeVectorToFile and fixVector take one value per heading from each row, so every row in
	    * dataV must hold exactly this many values in heading order.
	    */
	   private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray))); //used for table and for headings in print
	   /**
	    * Message headings, used for errorV rows in the same way.
	    */
	   private Vector msgcolNames = new Vector(new ArrayList(Arrays.asList(msgcolsArray))); //used for table and for headings in print
	    /**
	     * One visibility flag per results column, shared by the column check boxes and the
	     * miscTableHide model; every flag starts true.
	     */
	    private boolean[] columnsVisible = new boolean[colNames.size()];  //which columns are visible in the table

	   /**
	    * Results window; its title comes from getVersion, which only returns a literal and so can
	    * run during field initialisation.
	    */
	   private JFrame jframe = new JFrame(getVersion());
	   /**
	    * Window that MessagesDialog fills with the message table; the Messages button makes it
	    * visible.
	    */
	   private JFrame jframeMsgs = new JFrame(getVersion());
	   /**
	    * Scratch reference reused by both column-width methods while they walk the column models.
	    */
	   private TableColumn column;
	   /**
	    * One default renderer shared by every column of both tables.
	    */
	   private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	   /**
	    * SSNs for which addPersonalinfoPestaffRec created new personalinfo and pestaff rows; the
	    * contract pass inserts their PEP contracts without comparing, and the salary pass skips
	    * them because inserted contracts already carry the PEP amounts.
	    */
	   private Vector ssnAddedToHRV = new Vector();
	   private Vector contractFoundInPEPV = new Vector();
	   /**
	    * Changes made to HR, one seven-value row each, in the order they were made; setTablePanel
	    * writes them to the audit file and shows them in the table.
	    */
	   private Vector dataV = new Vector();  //data for table
	   /**
	    * Problems found, with the same row shape as dataV; setTablePanel writes them to the audit
	    * file after the changes and MessagesDialog shows them.
	    */
	   private Vector errorV = new Vector();  //errors for messagesDlg
	   /**
	    * Every report site assigns a new Vector here before filling it, so rows already added to
	    * dataV or errorV are not altered by later rows.
	    */
	   private Vector colsV = new Vector(1, 1);  //columns data - written into vector
	   /**
	    * SSN of the employee being processed. Each pass sets it before calling
	    * getPersonalinfoForSSN and the report helpers, which read it instead of taking a
	    * parameter.
	    */
	   private String ssnS = "";
	   /**
	    * Staff ID returned by pePersonnelFunctions.generateNewStaffID for a new employee; an empty
	    * value means no record is added.
	    */
	   private String staffIDS = "";
	   /**
	    * SSN whose contract date range checkPEP300Dates last loaded; consecutive PEP300 lines for
	    * that SSN reuse the stored range instead of querying again.
	    */
	   private String ssnChecked = "";

	   /**
	    * personalinfo key of the current employee, set by getPersonalinfoForSSN and bound as ref
	    * or personalrec in every pestaff and pesitpos statement. This field and the HR fields
	    * after it are trimmed and never null after a successful lookup.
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
	   private String pip;
	   private String totalsalary;
	   private String salaryreductcode;
	   private String emptype;
	   private String contractday;
	   private String minute;
	   private String jobclass;
	   /**
	    * Values parsed from the current PEP100 line by get100LineVariables, trimmed and remapped;
	    * the update methods compare them with the HR fields above and copy them across.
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
	    * Key of the staged contract being handled, taken from the current peptopameoyRS row;
	    * several helpers overwrite these from that same row.
	    */
	   private String site = "";
	   private String obj = "";
	   private String func = "";
	   /**
	    * Site flag of the current staged contract; a Y makes getData set this site as the
	    * employee's only Y site in pesitpos for the year.
	    */
	   private String homebaseflag = "";
       	   /**
       	    * HQ area codes from the PEP100 flag columns, in flag order and padded with blanks to
       	    * exactly 14 entries.
       	    */
       	   private Vector linehqareaV = new Vector();

		/**
		 * The code at index i belongs to the flag in column 128+i of a PEP100 line, so the order
		 * of this list must match the file layout.
		 */
		private String[] hqArray = { "EL", "EFL", "ME", "MM", "MSC", "MSS", "MFL", "HE", "HM", "HSC", "HSS", "HFL", "HA", "PAR" };
		/**
		 * Vector copy of hqArray, read by index in get100LineVariables; closeAction empties it.
		 */
		private Vector hqCodeV = new Vector( new ArrayList(Arrays.asList(hqArray)) );

		/**
		 * The 14 pehqarea values of the current HR record, null read as blank; updateCertHQInfo
		 * writes PEP codes into its blank slots.
		 */
		private Vector pehqareaV = new Vector();

		/**
		 * Salary totals keyed by fund followed by salary type, each value a one-element int array
		 * used as a running sum.
		 */
		private HashMap pepSalFundTypeHMP = new HashMap();
		/**
		 * Totals for salary type 3 kept apart by updatePesitposRecSalaryAll;
		 * updatePesitposRecSalaryByObjFunc does not use this map and keeps type 3 with the others.
		 */
		private HashMap pepSalFundTypeSalType3HMP = new HashMap();
		/**
		 * Scratch key and running total used while the maps are filled and read.
		 */
		private String hmpKey = "";
		private int hmpSal = 0;

		/**
		 * Prepared statements created once by setupStatements on the first Begin; every method
		 * that binds them relies on that setup having run, and closeAction closes them.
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
		private PreparedStatement updatePersonalinfo = null;
		private PreparedStatement updatePersonalinfoCert = null;
		private PreparedStatement updatePersonalinfoHQ = null;
		private PreparedStatement insertIntoPestaff = null;
		private PreparedStatement updatePestaff = null;
		private PreparedStatement insertIntoPesitpos = null;
		private PreparedStatement updatePesitpos = null;
		private PreparedStatement updatePesitposHmBaseN = null;
		private PreparedStatement updatePesitposHmBaseY = null;
		private PreparedStatement updateOnePesitposSalary = null;
		private PreparedStatement updateAllPesitposSalary = null;
		private PreparedStatement updateAll1300PesitposSalary = null;
		private PreparedStatement updateAllPesitposSalaryObjFunc = null;
		private PreparedStatement insertIntoPeptopameoy = null;
		private PreparedStatement getPeptopameoyForSsn = null;
		private PreparedStatement getPeptopameoyForSsnObjFunc = null;
		private PreparedStatement getPeptopameoyForSsnSiteObjFunc = null;
		private PreparedStatement removeContractsForSsnSiteObjFunc = null;
      		/**
      		 * Result sets shared between methods: getData keeps peptopameoyRS on a staged contract
      		 * and helpers read that same row, while the two count methods leave their result sets
      		 * for updatePesitposRec to rewind.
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
      		 * Plain statement created in the constructor; the work-table queries and the HR-only
      		 * query run on it, and each new execution on a Statement closes the result set it
      		 * returned before.
      		 */
      		private Statement stmt;
		/**
		 * Outcome of the latest getPersonalinfoForSSN call; it is false after a database error as
		 * well as when no row matches.
		 */
		private boolean ssnFound = true;
		/**
		 * Set when demographic, certificate or HQ values differ; it decides whether an update
		 * statement and a report row follow.
		 */
		private boolean recChanged = false;
		/**
		 * Set only by a changed total salary, so pestaff is rewritten without adding a demographic
		 * report row.
		 */
		private boolean salChanged = false;

	   /**
	    * Salary, fund and type for the five pesitpos salary slots. After the salary methods
	    * divide, salN holds the per-contract share and salNPlusRem the share plus the remainder,
	    * e.g. 1000 over 3 contracts gives 333 and 334.
	    */
	   private int sal1 = 0, sal2 = 0, sal3 = 0, sal4 = 0, sal5 = 0;
	   private int sal1PlusRem = 0, sal2PlusRem = 0, sal3PlusRem = 0, sal4PlusRem = 0, sal5PlusRem = 0;
	   /**
	    * Minutes summed from the staged rows, then split over contracts the same way as salary.
	    */
	   private int mins = 0, minsPlusRem = 0;
	   /**
	    * A slot's fund is the first two characters of its map key and its type the rest; unused
	    * slots hold two blanks and one blank.
	    */
	   private String fund1 = "", fund2 = "", fund3 = "", fund4 = "", fund5 = "";
	   private String saltype1 = "", saltype2 = "", saltype3 = "", saltype4 = "", saltype5 = "";

		/**
		 * Audit output opened in append mode by Begin and closed by closeAction; writeRec writes
		 * through bw.
		 */
		private FileWriter fw;  //file writer for the audit output
		private BufferedWriter bw;  //buffered writer for the audit output
		/**
		 * Writer for the PEP300 lines that pass checkPEP300Dates; its file is rewritten on each
		 * run.
		 */
		private FileWriter PEP300fw;
		private BufferedWriter PEP300bw;

		private manualReader boxLoader = new manualReader();  //loads drop-down lists
		/**
		 * Race codes for get100LineVariables; each entry must contain a '-' after the code and a
		 * space after the stored value, as the parser cuts at the first '-' and at the first
		 * space.
		 */
		private Vector ethnicV = boxLoader.getVector("per_race");  //race codes
		/**
		 * Education levels, matched against the file the same way as race codes.
		 */
		private Vector eduLvlV = boxLoader.getVector("per_highestedu");  //highest education levels
		/**
		 * Valid sites, each a district code joined to a school code, loaded once by getSiteV;
		 * getData reports staged contracts whose site is not in this list.
		 */
		private Vector siteV = new Vector(1, 1);

		/**
		 * Reused calendars: set() replaces only year, month and day, leaving the time of day they
		 * were created with.
		 */
		private GregorianCalendar startdateG = new GregorianCalendar();
		private GregorianCalendar enddateG = new GregorianCalendar();
		private GregorianCalendar sessionstartdateG = new GregorianCalendar();
		private GregorianCalendar contractstartdateG = new GregorianCalendar();
		private GregorianCalendar contractenddateG = new GregorianCalendar();
		/**
		 * Progress window shown while getData runs; its title shows the employee being processed,
		 * and the error handlers bring it to the front again after each error dialog.
		 */
		private DisplayMessage dm;
		/**
		 * Current line of the PEP file in getData's read loops; checkPEP300Dates has a parameter
		 * of the same name that hides this field.
		 */
		private String line = "";
	   //********************************************************************************
	   //*                                                                              *
	   //*                               CONSTRUCTOR                                     *
	   //*                                                                              *
	   //********************************************************************************

	   public pepToPamEOY (Master m)    {
	      // The constructor returns early, showing only a message, when permission is refused, a
	      // permission query fails, the user cancels the season prompt or no statement can be
	      // made; only when all pass are the frame and the setup dialog built.
	      master = m;

		// Permission checks run only when master.pk is Y in any letter case; otherwise setup
		// continues at once.
		if (master.pk.equalsIgnoreCase("Y"))
			{
	   		// Looks up the user's access for Staff / PEP Station; a passType of NA blocks the
	   		// program.
	   		secadd thisAdd = new secadd(master, "Staff", "PEP Station");
				if (thisAdd.passType.equals("NA"))
					{
					// Returning here leaves the results frame hidden and the setup dialog unbuilt,
					// so this small window is all the user sees.
					JDialog messWindow = new JDialog();
					messWindow.setTitle("PERMISSIONS BLOCK");
					Container tempCon = messWindow.getContentPane();
					messWindow.getContentPane().setLayout(new GridLayout(1,1));
						tempCon.setBackground( new Color(102,153,153) );
					PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
						WarningMessage.setForeground( new Color(250,251,206) );
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.show();
					return;
					}
				try
				{
				String login = thisAdd.login;
				String schoolDistrictS = thisAdd.schoolDistrictS;

				// Second gate: salary access is checked for this login and district, using a new
				// Statement on the host connection.
				if (!peCheckSalaryAccess.hasSalaryAccess(login, schoolDistrictS, master.getConnection().createStatement() ) )
					{
					// Same block window as above, with the salary-access text.
					JDialog messWindow = new JDialog();
					messWindow.setTitle("PERMISSIONS BLOCK");
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
						tempCon.setBackground( new Color(102,153,153) );
					PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.  You do not have access to salary data.   Please See Your Administrator If You Feel this is Incorrect.");
						WarningMessage.setForeground( new Color(250,251,206) );
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.show();
					return;
					}
				}
				catch (SQLException se)
				{
					// A database error while checking access is treated as a denial, with the same
					// block window.
					JDialog messWindow = new JDialog();
					messWindow.setTitle("PERMISSIONS BLOCK");
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));
						tempCon.setBackground( new Color(102,153,153) );
					PAMSLabel WarningMessage = new PAMSLabel("Error while checking permissions.  Permission Denied.");
						WarningMessage.setForeground( new Color(250,251,206) );
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.show();
					return;
				}
			}//END OF IF MASTER / PK

		// currMo holds a fixed value here; the prompt below appears only when it is below 2 or
		// above 10.
		int currMo = 2;

		//outside the end of the school year, ask before continuing
		if ((currMo < 2) || (currMo > 10))
			{
			int response = JOptionPane.showConfirmDialog(null, "This program is designed for use at the end of the \n" +
					"school year.  You should use this program only if \n" +
					"you are auditing the end of year PEP file to HR.  \nDo you wish to continue?", "Audit HR to Payroll - END OF YEAR",
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			// Only Cancel stops the program; closing the prompt window returns CLOSED_OPTION,
			// which is not CANCEL_OPTION, so setup continues.
			if (response == JOptionPane.CANCEL_OPTION)
				{
				return;
				}
			}

		//drop blank entries from the drop-down lists
		for (int i=0; i<ethnicV.size(); i++)
			{
			// A blank entry is removed and i is stepped back so the entry that shifts into slot i
			// is checked too, e.g. blanks at slots 0 and 1 are both removed. get100LineVariables
			// cuts each entry at its '-', which a blank entry lacks.
			if (ethnicV.get(i).toString().trim().equals(""))
				{
				ethnicV.remove(i);
				i--;
				}
			}
		// Same removal for education levels, which get100LineVariables cuts the same way.
		for (int i=0; i<eduLvlV.size(); i++)
			{
			if (eduLvlV.get(i).toString().trim().equals(""))
				{
				eduLvlV.remove(i);
				i--;
				}
			}

		// Every column starts visible; createCheckboxMenuItem sets the same flags again when the
		// menu is built.
		for (int i=0; i<colNames.size(); i++)
			{
			columnsVisible[i] = true;
			}

		// Starting size; setTablePanel later clamps it to the screen when it centres the frame.
		jframe.setSize(916, 565);

	      try
	      {
	         // The work-table and HR-only queries use this statement from PAMSFrame's connection,
	         // while prepared statements come from master.getConnection(). On failure the
	         // constructor returns before any window is built.
	         stmt = PAMSFrame.getConnection().createStatement();
	      }
			catch(SQLException sqle)
			{
				System.out.println("in 'pepToPamEOY()', unable to create statement. Exception is:  " + sqle);
				JOptionPane.showMessageDialog(jframe, "Unable to set up statement for data retrieval.  Error: " + sqle, "ERROR", JOptionPane.ERROR_MESSAGE);
				return;
			}

 		// With opening still true, setTablePanel builds the frame with one blank row and skips
 		// getData.
 		setTablePanel();
		// Listeners are added once here; on reruns setTablePanel adds the same button objects
		// again, so they keep these listeners.
		addActionListeners();
		jframe.doLayout();

		// SetupDialog shows itself from its own constructor, over the empty results frame.
		setupDlg = new SetupDialog();

		} //constructor


	   //********************************************************************************
	   //*                                                                              *
	   //*                             SETTABLEPANEL                                    *
	   //*                                                                              *
	   //********************************************************************************

	   private void setTablePanel()
	   	{
		//  On Frame
		jframe.setIconImage (Toolkit.getDefaultToolkit ().getImage ("gears_f09.gif"));
		// Same background on the frame and on its three panels.
		jframe.setBackground (PamsColors.panelbg);

		infoPanel.setBackground (PamsColors.panelbg);
		buttonPanel.setBackground (PamsColors.panelbg);
		resultPanel.setBackground (PamsColors.panelbg);


		   //LABEL FOR TOP OF PAGE
		   yearJLbl = new JLabel(sessionYr);
			// The value labels are made anew on each call so they show the year and file from the
			// latest Begin, which cleared infoPanel.
			infoPanel.add(yearLBL);
			infoPanel.add(yearJLbl);

		   PEPFileJLbl = new JLabel(PEPFile);
			infoPanel.add(PEPFileLbl);
			infoPanel.add(PEPFileJLbl);


		   // The audit runs only after the first Begin; on the opening call the table is built
		   // empty.
		   if (!opening)
			getData();

		   // Measured before the blank placeholder row is added, so the notice at the end reflects
		   // real results only.
		   boolean noChanges = (dataV.size() == 0);

		   //No data: show one empty row
			if (dataV.size() == 0)
			{
			// Placeholder row of one blank per heading so the table shows its headers; it is not
			// written to the audit file.
			colsV = new Vector(1, 1);
			for (int i=0; i<colNames.size(); i++)
				{
				colsV.add("");
				}
			// The placeholder goes into dataV itself and stays there until getData clears the list
			// on the next run.
			dataV.add(colsV);
			}
		   	else
			{
			// Changes go to the audit file first and messages after them, each row as one
			// '*'-separated line.
			writeVectorToFile(dataV, colNames);
			}

			// Messages are written only when there are any, in the same format as the changes.
			if (errorV.size() > 0)
			{
			writeVectorToFile(errorV, msgcolNames);
			}

		//IF AN OUTPUT FILE IS OPEN, WRITE THE ENDING MESSAGE
		if (bw != null)
			{
			// bw stays null until the first Begin opens the audit file, so the opening call writes
			// nothing.
			try
		   	{
			// writeRec starts with a line break, so this closing line plus the extra newline
			// separate this run from the next run appended to the same file.
			writeRec("Audit ended " + getTodaysDate() + ".");
			bw.newLine();
			}
			catch (IOException ioe)
			{
			System.out.println("Unable to write ending message to pepToPamEOY file. Error:" + ioe);
			}
			}


		// Rows become a fixed-size array, one row per dataV entry and one column per heading.
		Object[][] objO = objArray.fixVector(dataV, dataV.size(), colNames.size());

		// Layers: miscTableHide hides columns, TableSorter sorts on header clicks, and the JTable
		// views the sorter, so table row indexes are display positions.
		dataTableModel = new miscTableHide(objO, colNames);
		dataTableSorter = new TableSorter(dataTableModel);
		dataTable = new JTable(dataTableSorter);
		// With auto-resize off, the preferred widths set below are kept and the table scrolls
		// sideways.
		dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Header clicks sort through the sorter; the row order inside dataV does not change.
		dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
		dataTableSP = new JScrollPane(dataTable);

		// Add the Excel cut/paste/undo/redo listeners
		new ExcelAdapter(dataTable);
		// Color the column headings
		dataTable.getTableHeader().setBackground( master.getDefaultColor(3) );

		// Must follow the table's creation because the widths are set on its column model.
		setColumnWidthColor();   //specify column widths
		// A new menu is built for each new table; its check boxes set every column visible again.
		createMenus(dataTable);
		// The button is rebuilt around the new menu, so the previous run's menu is no longer
		// shown.
		hideColBTN = new ComboMenuBar(columnsMenu);

		//BUILD BUTTONPANEL
		buttonPanel.add(printBTN);
		// Begin emptied buttonPanel, so all buttons are added again on every run.
		buttonPanel.add(hideColBTN);
		buttonPanel.add(messagesBTN);
		buttonPanel.add(setupBTN);
		buttonPanel.add(closeBTN);

		resultPanel.add(infoPanel, BorderLayout.NORTH);
		resultPanel.add(dataTableSP, BorderLayout.CENTER);
		resultPanel.add(buttonPanel, BorderLayout.SOUTH);
		jframe.getContentPane().add(resultPanel);


		jframe.validate();
		Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
		Dimension frameSize = jframe.getSize ();
		// The frame size is clamped to the screen, then the frame is centred and raised 15 pixels.
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		jframe.setLocation ((screenSize.width - frameSize.width) / 2,
				 ((screenSize.height - frameSize.height) / 2)-15);

		// On reruns the frame is already visible; this call then only keeps it shown with the new
		// content.
		jframe.setVisible(true);

		// The no-changes notice is shown only after a real run, not on the opening build.
		if (!opening)
			{
			if (noChanges)
				{
				JOptionPane.showMessageDialog(jframe, "No changes to be displayed", "No changes", JOptionPane.INFORMATION_MESSAGE);
				}
			}

		;}

	//********************************************************************************
	//*                                                                              *
	//*                           WRITEVECTORTOFILE                                  *
	//*                                                                              *
	//********************************************************************************
	private void writeVectorToFile(Vector vtr, Vector headerV)
		{
		// Joins the first headerV.size() values of each row with '*' and writes one line per row,
		// e.g. a row A, B, blank, C gives A*B**C. The first value uses toString and later ones
		// string concatenation, which writes a null value as "null".
		Vector rowV = new Vector(1, 1);
		String line = "";

		//one '*'-separated line per row
		for (int i=0; i<vtr.size(); i++)
			{
			rowV = (Vector)vtr.get(i);
			line = "";
			// The heading count, not the row length, limits the columns, so each row needs at
			// least that many values.
			for (int col=0; col < headerV.size(); col++)
				{
				if (col == 0)
					{
					line = rowV.get(col).toString();
					}
				else
					{
					line = line + "*" + rowV.get(col);
					}
				}
				// writeRec needs bw open; Begin opens it before setTablePanel calls this method.
				writeRec(line);
			}
		;
		}

	   //********************************************************************************
	   //*                                                                              *
	   //*                              ADDACTIONLISTENERS                              *
	   //*                                                                              *
	   //********************************************************************************
	   private void addActionListeners()
	   	{
		// Print uses the table as shown: visible columns, current sort and, when rows are
		// selected, only those rows.
		printBTN.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent anEvent)
				{
				// The as-of date is taken when the button is pressed and passed to the print
				// header.
				SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
				Date date = new Date();
				String asOfDateTXT = displayf.format(date);

				String type = "PEP File " + PEPFile;
				String opt1 = "";
				String opt2 = "";

				// A click while an earlier print thread is still alive is ignored without a
				// message.
				if ((qt == null) || (!qt.isAlive()))
						{
					   // set up a table model to hold info for print
					   Vector colsV = new Vector(1, 1);
					   // These locals hide the fields of the same names, so building the printout
					   // never changes the stored results.
					   Vector dataV = new Vector(1, 1);

					   //IF SOMETHING IS HIGHLIGHTED ON TABLE, PRINT ONLY THAT
					   if (dataTable.getSelectedRows().length > 0)
							{
							// Selected rows are view indexes and JTable.getValueAt reads by view
							// index, so each printed row matches what is shown after sorting.
							int selectedRows[] = dataTable.getSelectedRows();  //VIEW INDEX
					   		colsV = new Vector();

							for(int i=0; i< selectedRows.length; i++)
								{
								for (int j=0; j< dataTable.getColumnCount(); j++)
									{
									colsV.add(dataTable.getValueAt(selectedRows[i], j));
									}
								// The row is cloned before the scratch vector is emptied; adding
								// the vector itself would leave every printed row pointing at one
								// emptied list.
								dataV.add(colsV.clone());
								colsV.removeAllElements();
								} //end of for i loop
						  } //end of if size >0

						//NOTHING IS HIGHLIGHTED, PRINT EVERYTHING
						else
						{
						// With nothing selected every displayed row is printed, in the current
						// sort order.
						colsV = new Vector();
						for (int i=0; i< dataTable.getRowCount(); i++)
							{
							for (int j=0; j< dataTable.getColumnCount(); j++)
								{
								colsV.add(dataTable.getValueAt(i, j));
								}
							dataV.add(colsV.clone());
							colsV.removeAllElements();
							} //end of for i loop

					   } //end of if else

					   //now we have the data, lets build the header
					   colsV = new Vector(1, 1);
					   // Headings come from the table's current columns, so the printout matches
					   // the columns shown.
					   for (int col=0; col < dataTable.getColumnCount(); col++)
					   	{
						colsV.add(dataTable.getColumnName(col));
						}

					   Vector headingsV = new Vector(colsV);

						// The model is built from vectors local to this click, so later runs
						// cannot change what the print thread reads.
						DefaultTableModel dft = new DefaultTableModel(dataV, headingsV);

						//PRINT IN A SEPARATE THREAD SO THE WINDOW STAYS RESPONSIVE
						qt= new Thread(new miscPrintFromTable(dft, asOfDateTXT, schoolYr, type,
								"Payroll File to JPAMS HR System Audit", opt1, opt2, 0, "LANDSCAPE"));

						// Printing runs on its own thread kept in qt; the last two arguments, 0
						// and LANDSCAPE, are passed through to miscPrintFromTable.
						qt.start();
						}; //end of if thread not running
				;}}); //end of printbtn listener

		messagesBTN.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent anEvent)
				{
				// With an empty errorV only a notice is shown and no dialog is built.
				if (errorV.size() == 0)
					{
					JOptionPane.showMessageDialog(jframe, "No messages to be displayed", "No messages", JOptionPane.INFORMATION_MESSAGE);
					}
				else
					{
					// A new dialog is built from errorV as it stands and placed in jframeMsgs.
					messagesDlg = new MessagesDialog();
					jframeMsgs.setVisible(true);
					}
				;}}); //end messages button listener

		setupBTN.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent anEvent)
				{
				// Reopening the setup lets the user change options and press Begin to run the
				// audit again in this window.
				setupDlg.setVisible(true);
				;}});

		closeBTN.addActionListener(new ActionListener()
			{
			public void actionPerformed(ActionEvent anEvent)
				{
				// Releases statements, result sets and the audit file before the frame is
				// disposed.
				closeAction();
				jframe.dispose();
				;}});

	 ;}

  /**
   * Gives every column the shared renderer and sets widths by matching header text, so renaming a
   * heading in colsArray needs the same change here. It walks colNames.size() columns of the
   * table's column model.
   */
  private void setColumnWidthColor() {
    for (int i = 0; i < colNames.size(); i++) {
      column = dataTable.getColumnModel().getColumn(i);
      column.setCellRenderer(renderer);
      // Headers are compared as strings, and more than one test can run per column but only one
      // can match.
      if (column.getHeaderValue().equals("Last Name")) {
        column.setPreferredWidth(150);
      }
      if (column.getHeaderValue().equals("First Name")) {
        column.setPreferredWidth(150);
      }
      if (column.getHeaderValue().equals("Middle Name")) {
        column.setPreferredWidth(150);
      }
      if (column.getHeaderValue().equals("SSN")) {
        column.setPreferredWidth(80);
      }
      if (column.getHeaderValue().equals("Site")) {
        column.setPreferredWidth(60);
      }
      if (column.getHeaderValue().equals("Obj/Func")) {
        column.setPreferredWidth(60);
      }
      if (column.getHeaderValue().equals("Action Taken")) {
        column.setPreferredWidth(400);
      }
    }
  }

  /**
   * Runs the audit passes in order. The file is read first so every PEP200 line is staged before
   * any contract is compared; contracts are settled before salaries are spread over them; PEP300
   * lines are then checked against those contracts; HR employees absent from the file are reported
   * last, before the work table is emptied.
   */
  private void getData() {

    // The result lists are cleared so a rerun shows only its own results.
    dataV.removeAllElements();
    errorV.removeAllElements();
    contractFoundInPEPV.removeAllElements();

    // checkPEP300Dates sets this again from the year of each PEP300 line it checks.
    sessionstartdateG.set(2004, 6, 1);

    // Progress window centred on the screen and raised 15 pixels, like the main frame.
    dm = new DisplayMessage("Processing PEP file " + PEPFile + ", please wait...");
    dm.setSize(600, 75);
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = dm.getSize();
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    dm.setLocation( (screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 - 15);
    dm.setVisible(true);

    try {
      // First pass over the file: PEP001 header lines, PEP100 employee lines and PEP200 contract
      // lines; other record types are passed over here.
      FileReader fr = new FileReader(PEPFile);
      BufferedReader br = new BufferedReader(fr);

      // The status text names the pass; the window title names the employee.
      dm.setText("Processing PEP100 records....");

      // Each line is routed by its first six characters; PEP200 lines are only staged here and are
      // compared with HR after the whole file has been read.
      while ( (line = br.readLine()) != null) {
      	
      	// Lines longer than 28 characters whose columns 19 to 22 read 999 are skipped here and
      	// again in the PEP300 pass.
      	if (line.length() > 28 && line.substring(19, 22).equals("999"))
      			continue;

      	// update pepHeader table with values in PEP001 record
        if (line.length() > 6 && line.substring(0, 6).equals("PEP001")) {
          // update001 returns false unless exactly one header row changed, and then the header is
          // inserted instead.
          if(!update001(line))
            insert001(line);
        }

      	// insert values in PEP200 record into peptopameoy table
        else if (line.length() > 6 && line.substring(0, 6).equals("PEP200"))
          insertIntoPeptopameoy(line);

        // check if personal info record already exists for ssn, if not, create HR rec,
        // and update contracts in PESITPOS table
        else if (line.length() >= 6 && line.substring(0, 6).equals("PEP100")) {

          // SSN is columns 19 to 28, nine characters, in PEP100 lines as in PEP200 and PEP300
          // lines.
          ssnS = line.substring(19,28);
        
        	// school district code is taken from the PEP100 line
            String tdistS = line.substring(10,13);
            // District for the lookup is columns 10 to 13 of the same line; the lookup fills the
            // HR fields that the update methods compare against.
            ssnFound = getPersonalinfoForSSN(tdistS);

          // Parsing fills the line fields; it must run before either update method, which read
          // them.
          get100LineVariables(line);

          // display ssn, name and other fields on status bar
          lastname = linelastname;
          // The name fields briefly hold the PEP values only so the title shows them;
          // updatePersonalinfoPestaffRec reloads the HR names before comparing, and
          // addPersonalinfoPestaffRec reloads them after inserting.
          gensuffix = linegensuffix;
          firstname = linefirstname;
          middlename = linemiddlename;
          // The title shows the first five SSN digits and stars for the rest.
          dm.setTitle("Processing PEP100, ssn : " + ssnS.substring(0,5) + "****, " +
                      lastname + ", " + firstname);

          // A found employee gets demographic, pestaff, certificate and HQ updates; otherwise a
          // new personalinfo and pestaff record is added.
          if (ssnFound) {
            updatePersonalinfoPestaffRec();
            // Relies on the certificate fields and pehqareaV loaded by the lookup for this same
            // SSN.
            updateCertHQInfo();
          } else {
            addPersonalinfoPestaffRec();
          }
        }
      } //end while

      String prevSSN = "";

      // The reader is closed before the staged rows are queried; the PEP300 pass opens the file
      // again.
      br.close();
      fr.close();

      // create the result set from pepToPamEOY table, used to read the first time to add needed
      // records to pesitpos table.
      try {
        // One row per SSN, object, function and site, ordered by SSN; each row is one contract key
        // to reconcile with pesitpos.
        peptopameoyRS = stmt.executeQuery("select distinct on (pepssn, pepobj, " +
                                        "pepfunc, pepsite) " +
                                        "       pepssn, pepobj, pepfunc, pepsite, " +
                                        "pepsiteflag from peptopameoy order by pepssn ");
      } catch (SQLException sqle){
        System.out.println("in 'pepToPamEOY.getData()', exception is:  " + sqle);
        JOptionPane.showMessageDialog(jframe, "Unable to set up statement to get " +
                                      "pepToPamEOY records for each staff SSN. No " +
                                      "contracts will be added or updated. Error: " + sqle, "ERROR",
                                      JOptionPane.ERROR_MESSAGE);
        // Returning here also skips the salary, PEP300 and HR-only passes and the emptying of the
        // work table.
        return;
      }

      int countPesitpos = 0;
      int countPeptopameoy = 0;

      // Second pass: for each staged contract key, make pesitpos match the file.
      dm.setText("Processing PEP200 records....");
      try {
        // peptopameoyRS stays on the current row while helper methods read obj, func and site from
        // it, so no helper may move this cursor.
        while (peptopameoyRS.next()) {
          ssnS = peptopameoyRS.getString("pepssn");
          site = peptopameoyRS.getString("pepsite");
          obj = peptopameoyRS.getString("pepobj");
          func = peptopameoyRS.getString("pepfunc");
          // pepsiteflag is Y for the employee's home-base site in the file.
          homebaseflag = peptopameoyRS.getString("pepsiteflag");
          
          /**
           *  school district code is taken from the site code; if there is no district
           *  field, or an exception is thrown, the code from master.getDistrict() is used.
           */
          String tdistS = "";
           // District is the first three characters of a site longer than three characters, e.g.
           // site ABC001 gives ABC; otherwise, or if that fails, master.getDistrict() is used.
           try {
        	   if (!site.equals("") && site.length() > 3)
        		   tdistS = site.substring(0,3);
        	   else
        		   tdistS = master.getDistrict();
           } catch (Exception getdist) {
        	   // If getting the default district also fails, tdistS stays blank and the lookup
        	   // uses a blank district.
        	   getdist.printStackTrace();
        	   try {
        		   tdistS = master.getDistrict();
        	   } catch (Exception gettdist) {}
           }

          // The lookup fills recnum for the contract statements and the name fields for report
          // rows; when it fails those fields are blank.
          ssnFound = getPersonalinfoForSSN(tdistS); // returns values in lastname, gensuffix etc.

          // The title uses the HR name just loaded, which is blank when the SSN is not in HR.
          dm.setTitle("Processing PEP200, ssn : " + ssnS.substring(0, 5) +
                      "****, " + lastname + ", " + firstname);

          // test for invalid site number in pep record
          if (!siteV.contains(site)) {
            // A site absent from siteV is reported, but the contract is still processed below.
            colsV = new Vector(1,1);
            colsV.add((lastname + " " + gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add(site);
            colsV.add(obj + func);
            colsV.add("Employee contract has an invalid site code");
            errorV.add(colsV);
          }

          // check if site contract record for ssn is already added or updated
          if (ssnAddedToHRV.contains(ssnS)) {
            // For an employee added in the first pass every staged row for this key is inserted,
            // without comparing, since that employee had no contracts before.
            addPesitposRec();
          } 
          else if (ssnFound) {
            // Counts HR rows for recnum, year, site, object and function, and staged rows for SSN,
            // site, object and function; both calls also leave their result sets for
            // updatePesitposRec.
            countPesitpos = getPesitposForSsnSiteObjFunc();
            countPeptopameoy = getPeptopameoyForSsnSiteObjFunc();

            // A Y flag first sets every pesitpos row of this employee and year to N; after the
            // contracts are settled the rows for this site are set to Y, so one site ends flagged.
            if (homebaseflag.equals("Y")){
              try {
                updatePesitposHmBaseN.setString(1, recnum);
                updatePesitposHmBaseN.setString(2, schoolYr);
                updatePesitposHmBaseN.executeUpdate();
              } catch (Exception exc) {
                System.out.println("error setting home base site flags to N for ssn: " +
                                   ssnS + ". Error: " + exc);
              }
            }

            // Case choice, e.g. HR 0 rows: staged rows are inserted; HR 2 and file 3: both HR rows
            // are deleted and 3 inserted; HR 3 and file 2: two rows are updated pairwise and the
            // third is reported.
            if (countPesitpos == 0) { // no pesitpos records for this site, need to add
              addPesitposRec();
            } 
            else { // pesitpos records already exist for this site & obj & func
              // When HR has no more rows than the file, deleting and reinserting leaves exactly
              // the file's contracts for this key.
              if (countPesitpos <= countPeptopameoy) { // remove all contracts for site, add peptopameoy records
                removeContractsSsnSiteObjFunc();
                addPesitposRec();
              } else { // countPesitpos > countPeptopameoy, need to update contracts by site and ind.
                // When HR has more rows, existing rows are kept and updated pairwise, and the
                // extras are reported instead of deleted.
                updatePesitposRec();
              }
            }

            // Runs after inserts too, so newly inserted rows for this site also get the Y flag.
            if (homebaseflag.equals("Y")){
              try {
                updatePesitposHmBaseY.setString(1, recnum);
                updatePesitposHmBaseY.setString(2, schoolYr);
                updatePesitposHmBaseY.setString(3, site);
                updatePesitposHmBaseY.executeUpdate();
              } catch (Exception exc) {
                System.out.println("error setting home base site flags to Y for ssn: " +
                                   ssnS + ". Error: " + exc);
              }
            }

          } else { //  ssn is not found in PESITPOS table and PERSONALINFO table
            // Neither added in this run nor found in personalinfo: reported without site or object
            // and function, with blank names from the failed lookup.
            colsV = new Vector(1,1);
            colsV.add((lastname + " " + gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee was not found in HR system");
            errorV.add(colsV);
          }
        }
      } catch (SQLException sqle) {
        // A database error ends the rest of this pass; the salary and later passes still run.
        System.out.println("in 'pepToPamEOY.getData()', exception is:  " + sqle);
        JOptionPane.showMessageDialog(jframe, "Error processing PEP200 records. " +
                                      "Error: " + sqle, "ERROR", JOptionPane.ERROR_MESSAGE);
        // The progress window is brought back in front of the frame after the error dialog.
        dm.toFront();
      }

      // now put values (amounts) into the pesitpos records.
      try {
        // Salary pass rows: in multiple-contract mode one row per SSN, object and function;
        // otherwise one row per SSN. The salary columns selected in the second query are not read
        // here, since updatePesitposRecSalaryAll queries every staged row of the SSN again.
        if (payrollHasMultipleContracts) {
          peptopameoyRS = stmt.executeQuery("select distinct on (pepssn, pepobj, " +
                                        "pepfunc) " +
                                        "       pepssn, pepobj, pepfunc, pepsite " +
                                        "from peptopameoy order by pepssn ");
        } 
        else {
          peptopameoyRS = stmt.executeQuery("select distinct on (pepssn) " +
                                        "pepssn, pepminutes, pepsal1, " +
                                        "       pepfund1, pepsaltype1, pepsal2, pepfund2, " +
                                        "       pepsaltype2, " +
                                        "       pepsal3, pepfund3, pepsaltype3, pepsal4, pepfund4, " +
                                        "       pepsaltype4, pepsal5, pepfund5, pepsaltype5, pepsite " +
                                        "from peptopameoy order by pepssn ");
        }
      } catch (SQLException sqle) {
        System.out.println("in 'pepToPamEOY.getData()', exception is:  " + sqle);
        JOptionPane.showMessageDialog(jframe, "Unable to set up statement to get " +
                                      "pepToPamEOY records for each staff SSN. No " +
                                      "contracts will be added or updated. Error: " + sqle, "ERROR",
                                      JOptionPane.ERROR_MESSAGE);
        // Returning here skips the salary, PEP300 and HR-only passes and the emptying of the work
        // table.
        return;
      }
      
      dm.setText("Updating salary information....");
      try {
        // Third pass: spread staged salary, fund, type and minutes over the employee's HR
        // contracts.
        while (peptopameoyRS.next()) {
          ssnS = peptopameoyRS.getString("pepssn");
          site = peptopameoyRS.getString("pepsite");
          
          /**
           *  school district code is taken from the site code; if there is no district
           *  field, or an exception is thrown, the code from master.getDistrict() is used.
           */
          String tdistS = "";
           try {
        	   if (!site.equals("") && site.length() > 3)
        		   tdistS = site.substring(0,3);
        	   else
        		   tdistS = master.getDistrict();
           } catch (Exception getdist) {
        	   getdist.printStackTrace();
        	   try {
        		   tdistS = master.getDistrict();
        	   } catch (Exception gettdist) {}
           }
           // The lookup refreshes recnum for the salary statements and the names for report rows.
           ssnFound = getPersonalinfoForSSN(tdistS);

          dm.setTitle("Updating salary, ssn : " + ssnS.substring(0, 5) +
                      "****, " + lastname + ", " + firstname);

          // Employees added in this run are skipped; their contracts were inserted with the file's
          // amounts.
          if (ssnAddedToHRV.contains(ssnS))
            continue;
          else if (ssnFound) {
            // The divisor is the number of HR rows for this object and function, so each row gets
            // an equal share of the staged totals for that pair.
            if (payrollHasMultipleContracts) {
              updatePesitposRecSalaryByObjFunc(countPesitposRecObjFunc());
			}
			else {
              // The divisor is the number of HR rows for the employee and year, excluding object
              // 123.
              updatePesitposRecSalaryAll(countPesitposRecAll());
            }
          }
          else { //  ssn is not found in PESITPOS table and PERSONALINFO table
            // Reported again in this pass, so an SSN absent from HR can appear more than once in
            // the messages.
            colsV = new Vector(1,1);
            colsV.add((lastname + " " + gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee was not found in HR system");
            errorV.add(colsV);
          }
        }

      } catch (SQLException sqle) {
        // A database error ends the rest of the salary pass; the PEP300 and HR-only passes still
        // run.
        System.out.println("in 'pepToPamEOY.getData()', exception is:  " + sqle);
        JOptionPane.showMessageDialog(jframe, "Error processing PEP200 records. " +
                                      "Error: " + sqle, "ERROR", JOptionPane.ERROR_MESSAGE);
      }

      // reload PEP file and write the PEP300 records that pass the date check out to a file.
      fr = new FileReader(PEPFile);
      // Fourth pass: the file is read again for PEP300 lines, which are only checked against the
      // contracts settled above.
      br = new BufferedReader(fr);

      // The output name is built from the session year and the file is overwritten, unlike the
      // audit file, which is appended to.
      PEP300fw = new FileWriter("C:/PEP/PEP300 " + sessionYr + " EOY", false);
      PEP300bw = new BufferedWriter(PEP300fw);

      dm.setText("Processing PEP300 records....");

      // Uses the line field again; checkPEP300Dates gets the same text as its parameter.
      while ( (line = br.readLine()) != null) {
      	
      	if (line.length() > 28 && line.substring(19, 22).equals("999"))
        	continue;

        // Only lines that pass every date check are copied; each failing line adds a message row
        // instead.
        if (line.length() > 6 && line.substring(0, 6).equals("PEP300") &&
            checkPEP300Dates(line)) {
          PEP300bw.write(line);
          PEP300bw.newLine();
        } 
      }

      br.close();
      fr.close();
      // Flushed and closed here, so the PEP300 file is complete when getData returns.
      PEP300bw.flush();
      PEP300bw.close();
 
    } catch (IOException e) {
      // Any read or write error ends the file passes; the HR-only check and the table emptying
      // still run.
      System.err.println("Could not read file: " + PEPFile + ".  Error: " + e);
    }
		
		// Fifth pass: HR employees with contracts in this year that the file does not account for.
		dm.setText("Checking for records in HR that are not in PEP....");

    // now get all records in DB that are not in the PEP file and put them in the error list

		try { 
	    // The year after schoolYr; together they bound the hire, leave and contract begin dates in
	    // the query.
	    String endOfSchoolYearS = Integer.toString((Integer.parseInt(schoolYr) + 1));
	    
	    // Selects employees whose job class is not S, hired by the end bound and not gone before
	    // the start bound, with a contract in schoolYr other than object 123 beginning by the end
	    // bound. Sorted by last name ascending and first name descending, since desc applies only
	    // to pefirstname.
	    ResultSet rs = stmt.executeQuery("select distinct pessn, pelastname, pegensuffix, pefirstname, pemiddlename, " +
				"       personalinfo.recnum from personalinfo, pesitpos where (pejobclass is null or btrim(pejobclass) != 'S') " +
				"  and (pehiredate is null or " +
				"       to_date(pehiredate :: date, 'YYYY-MM-DD') <= '06/30/" + endOfSchoolYearS + 
				"') " +
		    "  and (peleavedate is null or " +
		    "       to_date(peleavedate :: date, 'YYYY-MM-DD') > '06/30/" + schoolYr + 
	      "') " +
		    "  and pesitpos.ref = personalinfo.recnum " +
		    "  and schoolyr = '" + schoolYr + 
	      "' and obj != '123' " +
		    "  and to_date(begindate :: date, 'YYYY-MM-DD') <= '06/30/" + endOfSchoolYearS + "' " +
	      "order by pelastname, pefirstname desc");
      
      rs.beforeFirst();
            
      // For each HR employee the staged rows for the SSN are queried; when that query fails the
      // employee is reported as absent from the file.
      while (rs.next()) {

      	try {
          // A null suffix is left out of the title; otherwise calling trim on it would throw.
          if (rs.getString("pegensuffix") == null)
          	dm.setTitle("Checking HR ssn : " + rs.getString("pessn").substring(0,5) + "****, " + 
          			rs.getString("pelastname").trim() + ", " + rs.getString("pefirstname").trim());
      		else
      			dm.setTitle("Checking HR ssn : " + rs.getString("pessn").substring(0,5) + "****, " + 
              	  		  rs.getString("pelastname").trim() + " " + 
              	  		  rs.getString("pegensuffix").trim() + ", " + rs.getString("pefirstname").trim());
      		
          // get employee record in PEP file 
          getPeptopameoyForSsn.setString(1, rs.getString("pessn"));
          // Staged rows for this SSN from the work table, which still holds the whole file at this
          // point.
          peptopameoyForSsnObjFuncRS = getPeptopameoyForSsn.executeQuery();
          peptopameoyForSsnObjFuncRS.beforeFirst();

          // there should only be one record in pepToPamEOY for this ssn
          peptopameoyForSsnObjFuncRS.next();

        } catch (SQLException sqlExc) {
          // The lookup failed with a database error, so the employee is reported as found in HR
          // but not in the file and the loop moves on.
          colsV = new Vector(1,1);
          // String concatenation writes a null suffix as the text null before trim.
          colsV.add((rs.getString("pelastname") + " " + rs.getString("pegensuffix")).trim());
          colsV.add(rs.getString("pefirstname"));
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
          // HR contracts for the employee and year, one row per object and function pair,
          // excluding object 123.
          getPesitposForSsn.setString(1, rs.getString("recnum"));
          getPesitposForSsn.setString(2, schoolYr);
          getPesitposRS = getPesitposForSsn.executeQuery();
          getPesitposRS.beforeFirst();
          
        } catch (SQLException sqlExc) {
          // The employee is skipped after the error dialog; the loop goes on with the next one.
          JOptionPane.showMessageDialog(jframe, "Unable to get contract records on " +
                                        "pesitpos table for staff SSN " + rs.getString("pessn") +
                                        ". Error: " + sqlExc, "ERROR",
                                        JOptionPane.ERROR_MESSAGE);
          System.out.println("sql error reading contracts for ssn:" + ssnS +
                             ".  Error: " + sqlExc);
          dm.toFront();
          continue;
        }
        
      	// Only in multiple-contract mode is each HR object and function pair checked against the
      	// staged rows.
      	if (payrollHasMultipleContracts) {
      		// need to check each contract obj/func in HR for match in contracts from PEP file, keyed by ssn
            while (getPesitposRS.next()) {
              // No staged row with this SSN, object and function means the HR contract has no
              // counterpart in the file.
              getPeptopameoyForSsnObjFunc.setString(1, rs.getString("pessn"));
              getPeptopameoyForSsnObjFunc.setString(2, getPesitposRS.getString("obj"));
              getPeptopameoyForSsnObjFunc.setString(3, getPesitposRS.getString("func"));

              peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnObjFunc.executeQuery();
              if (!peptopameoyForSsnObjFuncRS.next()) {
                colsV = new Vector(1,1);
                colsV.add((rs.getString("pelastname") + " " + rs.getString("pegensuffix")).trim());
                colsV.add(rs.getString("pefirstname"));
                middlename = rs.getString("pemiddlename");
                if (middlename == null)
                  middlename = "";
                middlename = middlename.trim();
                colsV.add(middlename);
                colsV.add(rs.getString("pessn"));
                colsV.add("");
                // The report row carries the HR object and function joined, with a blank site.
                colsV.add(getPesitposRS.getString("obj") + getPesitposRS.getString("func"));
                colsV.add("Employee contract found in HR, not found in PEP file");
                errorV.add(colsV);
              }
            }
      	}
      }
        
		} catch (SQLException sqle){
			// A database error on the HR query or its loop ends this pass with a console line
			// only.
			System.out.println("Error encountered while processing HR records - error: " + sqle);
		}

    try {
      // The count only tests that the work table exists; truncate then empties it so the next run
      // starts with no staged rows.
      stmt.execute("select count(*) from pepToPamEOY");

      stmt.execute("truncate table pepToPamEOY");
    } catch (SQLException e) {
      System.out.println("Error encountered while truncating temporary table - error: " + e);
    }

    // Hidden only when the passes finish; the early returns above leave it showing.
    dm.setVisible(false);

  }

  /**
   * Updates the header row for the sponsor and year in a PEP001 line and reports whether exactly
   * one row changed. Year is columns 6 to 10, sponsor 10 to 13, and four one-character flags sit
   * at columns 28 to 31.
   */
  private boolean update001(String line) {

    PreparedStatement update001PS = null;
    int n = 0;

    try {

      // A new statement is prepared on each call, since header lines are few.
      String sql = "update pepheader set " +
      "       salesTax = ?, " +
      "       admin = ?, " +
      "       instruct = ?, " +
      "       support = ? where sponsor = ? and schoolyr = ?";

      update001PS = master.getConnection().prepareStatement(sql);

      // Echoes the parsed fields to the console before binding them.
      System.out.println("salesTax = " + line.substring(28, 29));
      System.out.println("admin = " + line.substring(29, 30));
      System.out.println("instruct = " + line.substring(30, 31));
      System.out.println("support = " + line.substring(31, 32));
      System.out.println("sponsor = " + line.substring(10, 13));
      System.out.println("schoolyr = " + line.substring(6, 10));


      update001PS.setString(1, line.substring(28, 29)); //salesTax
      update001PS.setString(2, line.substring(29, 30)); //admin
      update001PS.setString(3, line.substring(30, 31)); //instruct
      update001PS.setString(4, line.substring(31, 32)); //support services
      update001PS.setString(5, line.substring(10, 13)); //sponsor
      update001PS.setString(6, line.substring(6, 10)); //schoolyr

      // A database error leaves n at 0, so the caller then tries an insert.
      n = update001PS.executeUpdate();

    } catch (SQLException e) {
      e.printStackTrace();
    }

    // 0 rows or more than one row both count as not updated.
    if (n == 1)
      return true;
    else
      return false;

  }

  /**
   * Inserts the header row from a PEP001 line, using the same column positions as update001;
   * errors are printed only.
   */
  private void insert001(String line) {

    PreparedStatement insert001PS = null;

    try {

      String sql =
          "insert into pepheader " +
      "      (sponsor, schoolYr, salesTax, admin, instruct, support) values(" +
      "?," +
      "       ?," +
      "        ?," +
      "        ?," +
      "     ?," +
      "        ? ) ";

      insert001PS = master.getConnection().prepareStatement(sql);

      insert001PS.setString(1, line.substring(10, 13)); //sponsor

      insert001PS.setString(2, line.substring(6, 10)); //schoolyr

      insert001PS.setString(3, line.substring(28, 29)); //salesTax

      insert001PS.setString(4, line.substring(29, 30)); //admin

      insert001PS.setString(5, line.substring(30, 31)); //instruct

      insert001PS.setString(6, line.substring(31, 32)); //support services

      // Failures are printed and the run continues without a header row.
      insert001PS.executeUpdate();

    } catch (SQLException e) {
      e.printStackTrace();
    }

  }

  // Splits a fixed-width "100" record into the line fields.
  private void get100LineVariables(String line) {
          // Fills the line fields from a fixed-width PEP100 line by character position, trimming
          // each value and remapping codes to HR forms. Shorter lines take defaults for the status
          // code and the HQ flags.
          linedistrict = line.substring(10, 13);
          linedistrict = linedistrict.trim();
          // Last name is columns 28 to 48. Apostrophes become backquotes, * and & become spaces
          // and / becomes -, e.g. AB'C/D gives AB`C-D.
          linelastname = line.substring(28,48);
          linelastname = linelastname.trim();
          linelastname = linelastname.replace('\'','`');
          linelastname = linelastname.replace('*',' ');
          linelastname = linelastname.replace('&',' ');
          linelastname = linelastname.replace('/','-');
          // Trimmed again because the replaced characters can leave spaces at either end.
          linelastname = linelastname.trim();
          // Generation suffix is columns 48 to 51.
          linegensuffix = line.substring(48, 51);
          linegensuffix = linegensuffix.trim();
          // First name is columns 51 to 66 and middle name 66 to 81; only apostrophes are replaced
          // in these.
          linefirstname = line.substring(51, 66);
          linefirstname = linefirstname.trim();
          linefirstname = linefirstname.replace('\'','`');
          linemiddlename = line.substring(66, 81);
          linemiddlename = linemiddlename.trim();
          linemiddlename = linemiddlename.replace('\'','`');
          // Sex is column 81 and race column 82, one character each.
          linesex = line.substring(81,82);
          linesex = linesex.trim();
          linerace1 = line.substring(82,83);
          linerace1 = linerace1.trim();
          // Finds the ethnicV entry whose text before its first '-' equals the file code; an entry
          // A-B C matches code A and stores A-B. With no match the file code is kept.
          for(int i = 0; i < ethnicV.size(); i++) {
            if(ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf("-")).equals(linerace1)) {
              linerace1 = ethnicV.get(i).toString().substring(0,ethnicV.get(i).toString().indexOf(" "));
              break;
            }
          }
          // Certificate type is columns 83 to 87, uppercased so the variants in fixCertType match.
          linecerttype = line.substring(83,87);
          linecerttype = linecerttype.trim();
          linecerttype = linecerttype.toUpperCase();
          // Normalises type variants before the HR comparison.
          fixCertType();
          // Certificate number is columns 87 to 93.
          linecertno = line.substring(87,93);
          linecertno = linecertno.trim();
          // Suffix is column 93 and exception column 94.
          linecertsuffix = line.substring(93,94);
          linecertsuffix = linecertsuffix.trim();
          linecertexcept = line.substring(94,95);
          linecertexcept = linecertexcept.trim();
          // Highest education is columns 95 to 97, remapped through eduLvlV the same way as race.
          linehighestedu = line.substring(95,97);
          linehighestedu = linehighestedu.trim();
          for(int i = 0; i < eduLvlV.size(); i++) {
            if(eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf("-")).equals(linehighestedu)) {
              linehighestedu = eduLvlV.get(i).toString().substring(0,eduLvlV.get(i).toString().indexOf(" "));
              break;
            }
          }
          // Experience years are columns 97 to 99.
          lineexpyr = line.substring(97,99);
          lineexpyr = lineexpyr.trim();
          // A blank value becomes 00 so the next test has a first character to read.
          if(lineexpyr.equals(""))lineexpyr = "00";
          // One leading zero is dropped: 05 gives 5, 00 gives 0 and 12 stays 12.
          if(lineexpyr.substring(0,1).equals("0")) {
            lineexpyr = lineexpyr.substring(1);
          }
          // Retirement code is columns 99 to 101.
          lineretire = line.substring(99,101);
          lineretire = lineretire.trim();
          // Retiree is column 101 and sabbatical column 102.
          lineretiree = line.substring(101,102);
          lineretiree = lineretiree.trim();
          linesabbatical = line.substring(102,103);
          linesabbatical = linesabbatical.trim();
          // PIP amount is columns 103 to 109.
          linepip = line.substring(103,109);
          linepip = linepip.trim();
          // All zeros become 0; otherwise leading zeros are removed, stopping before the last
          // character, e.g. 001234 gives 1234.
          if(!linepip.equals("000000")) {
            for(int i = 0; i < (linepip.length() - 1); i++) {
              if(!(linepip.substring(i, i + 1).equals("0"))) {
                linepip = linepip.substring(i);
                break;
              }
            }
          }
          else linepip = "0";
          // Total salary is columns 109 to 115.
          linetotalsalary = line.substring(109,115);
          linetotalsalary = linetotalsalary.trim();
          // 000000 becomes 0.
          if(linetotalsalary.equals("000000"))
            linetotalsalary = "0";
          else if(!(linetotalsalary.substring(0, 5).equals("00000"))) {
            // When the first five characters are not all zeros, leading zeros are removed, e.g.
            // 012345 gives 12345.
            for(int i = 0; i < (linetotalsalary.length() - 1); i++) {
              if(!(linetotalsalary.substring(i, i + 1).equals("0"))) {
                linetotalsalary = linetotalsalary.substring(i);
                break;
              }
            }
          }
          else {
            // When the first five are zeros only the last character is kept, e.g. 000007 gives 7.
            linetotalsalary = linetotalsalary.substring(5);
          }

          // Salary reduction code is columns 115 to 117.
          linesalaryreductcode = line.substring(115,117);
          linesalaryreductcode = linesalaryreductcode.trim();
          // Employee type is column 117 and contract days columns 118 to 123.
          lineemptype = line.substring(117,118);
          lineemptype = lineemptype.trim();
          linecontractday = line.substring(118,123);
          linecontractday = linecontractday.trim();
          // Minutes are columns 123 to 126.
          lineminute = line.substring(123,126);
          lineminute = lineminute.trim();
          // 000 becomes 0; otherwise leading zeros are removed, e.g. 045 gives 45.
          if(!lineminute.equals("000")) {
            for(int i = 0; i < lineminute.length(); i++) {
              if(!(lineminute.substring(i, i + 1).equals("0"))) {
                lineminute = lineminute.substring(i);
                break;
              }
            }
          }
          else lineminute = "0";

          // Status code is columns 126 to 128 when present; a line that ends at column 126 gets
          // 01.
          if(line.length() > 126) {
            lineemployeestatuscode = line.substring(126,128);
            lineemployeestatuscode = lineemployeestatuscode.trim();
          }
          else {
            // Default status code for lines too short to carry one.
            lineemployeestatuscode = "01";
          }

          // Each "Y" flag in columns 128-141 selects the matching HQ area code.
          linehqareaV.removeAllElements();
          // HQ flags are read only from lines longer than 142 characters; shorter lines yield 14
          // blanks.
          if(line.length() > 142) {
            // A Y at column 128+i adds hqCodeV entry i, so Y at 128 and 131 gives EL then MM,
            // packed from the front rather than kept at their flag positions.
            if(line.substring(128,129).equals("Y"))
              linehqareaV.add(hqCodeV.get(0).toString().trim());
            if(line.substring(129,130).equals("Y"))
              linehqareaV.add(hqCodeV.get(1).toString().trim());
            if(line.substring(130,131).equals("Y"))
              linehqareaV.add(hqCodeV.get(2).toString().trim());
            if(line.substring(131,132).equals("Y"))
              linehqareaV.add(hqCodeV.get(3).toString().trim());
            if(line.substring(132,133).equals("Y"))
              linehqareaV.add(hqCodeV.get(4).toString().trim());
            if(line.substring(133,134).equals("Y"))
              linehqareaV.add(hqCodeV.get(5).toString().trim());
            if(line.substring(134,135).equals("Y"))
              linehqareaV.add(hqCodeV.get(6).toString().trim());
            if(line.substring(135,136).equals("Y"))
              linehqareaV.add(hqCodeV.get(7).toString().trim());
            if(line.substring(136,137).equals("Y"))
              linehqareaV.add(hqCodeV.get(8).toString().trim());
            if(line.substring(137,138).equals("Y"))
              linehqareaV.add(hqCodeV.get(9).toString().trim());
            if(line.substring(138,139).equals("Y"))
              linehqareaV.add(hqCodeV.get(10).toString().trim());
            if(line.substring(139,140).equals("Y"))
              linehqareaV.add(hqCodeV.get(11).toString().trim());
            if(line.substring(140,141).equals("Y"))
              linehqareaV.add(hqCodeV.get(12).toString().trim());
            if(line.substring(141,142).equals("Y"))
              linehqareaV.add(hqCodeV.get(13).toString().trim());
          }
          // Padded to exactly 14 so addPersonalinfoPestaffRec can bind entries 0 to 13.
          int i = 14 - linehqareaV.size();
          for(int j = 0; j < i; j++)
            linehqareaV.add("");
    }

    /**
     * Maps file certificate types to the HR two-character forms; any type not listed passes
     * through unchanged.
     */
    private void fixCertType() {
          if(linecerttype.equals("PL1")) linecerttype = "PL";
          if(linecerttype.equals("LVL1")) linecerttype = "L1";
          if(linecerttype.equals("LVL2")) linecerttype = "L2";
          if(linecerttype.equals("LVL3")) linecerttype = "L3";
          if(linecerttype.equals("TAT")) linecerttype = "TA";
          if(linecerttype.equals("TAT2") || linecerttype.equals("TA2")) linecerttype = "T2";
          if(linecerttype.equals("TAT3") || linecerttype.equals("TA3")) linecerttype = "T3";
    }

    // set up Statement and PreparedStatement objects

    private boolean setupStatements()
    {

        // *********************************************************************
        // ************* Grab info from personalinfo for staff member *****
        // *********************************************************************

        try {
            // Run once on the first Begin; any failure shows a dialog and returns false, and Begin
            // then closes the window. This lookup is by SSN and district.
            getPersonalinfo = master.getConnection().prepareStatement
                ("select recnum, pesid, pefirstname, pemiddlename, pelastname, pegensuffix, " +
                 "       peemployeestatuscode, peretiree, peretire, pehighestedu, perace1, pesex, " +
                 "       pecerttype, pecertno, pecertsuffix, pecertexcept, pehqarea1, " +
                 "       pehqarea2, pehqarea3, pehqarea4, pehqarea5, pehqarea6, pehqarea7, " +
                 "       pehqarea8, pehqarea9, pehqarea10, pehqarea11, pehqarea12, pehqarea13, " +
                 "       pehqarea14, pejobclass" +
                 "  from personalinfo " +
                 "where pessn = ? and pedistrict=? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPersonalinfo)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe, 
                "Unable to set up statement for access to personalinfo table by staff"+
                " SSN. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            // Each statement below follows the same pattern: prepare, and on failure report and
            // return false so no later statement is prepared.
            return false;
        }

        // *********************************************************************
        // **************** Grab info from pestaff for staff member
        // *********************************************************************

        try {
            // pestaff holds one row per personalinfo record and school year.
            getPestaff = master.getConnection().prepareStatement
                ("select expyr, sabbatical, pip, totalsalary, salaryreductcode, emptype, " +
                 "       contractday, minute from pestaff where personalrec = ? and schoolyr = ?");

        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPestaff)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for access to pestaff table by staff " +
                "SSN. Error: " +
                sqle,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }


        // *********************************************************************
        // ************* Grab info from pesitpos for staff member (q 1)
        // *****************
        // *********************************************************************

        try {
            // One row per object and function pair for the employee and year, object 123 excluded;
            // used by the HR-only check and to pick the row that receives remainders.
            getPesitposForSsn = master.getConnection().prepareStatement
                ("select distinct on (obj, func) obj, func, recnum from pesitpos " +
                 "where ref = ? and schoolyr = ? and obj != '123' ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPesitposForSsn)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for access to pesitpos table by staff " +
                "SSN. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ************* Grab info from 1300 pesitpos for staff member (q 1)
        // *****************
        // *********************************************************************

        try {
            // Rows whose function lies strictly between 1300 and 1400 as strings, e.g. 1350
            // matches while 1300 and 1400 do not.
            get1300PesitposForSsn = master.getConnection().prepareStatement
                ("select recnum from pesitpos where ref = ? and schoolyr = ? " +
                 "and obj != '123'   and func > '1300' and func < '1400' ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(get1300PesitposForSsn)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for access to 1300 pesitpos table by staff " +
                "SSN. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ************* Grab begin and end dates from pesitpos for staff member
        // *****************
        // *********************************************************************

        try {
            // Earliest begin date and latest end date formatted MM-DD-YYYY, which checkPEP300Dates
            // cuts by position. As an aggregate it returns one row even when no contract matches,
            // with both values null.
            getPesitposBeginEndForSsn = master.getConnection().prepareStatement
                ("select to_char(min(begindate),'MM-DD-YYYY') as begindate, " +
                 "       to_char(max(enddate),'MM-DD-YYYY') as enddate from pesitpos " +
                 "where ref = ? and schoolyr = ? and obj != '123' ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPesitposBeginEndForSsn)', exception " + 
                               "is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for access to begin and end dates on pesitpos table by staff " +
                "SSN. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ************* Grab info from pesitpos for staff member (q 2)
        // *****************
        // *********************************************************************

        try {
            // All columns of the HR rows for one object and function, used to pick the row that
            // receives the remainder.
            getPesitposForSsnObjFunc = master.getConnection().prepareStatement
                ("select * from pesitpos where ref = ? and schoolyr = ? and " +
                 "obj = ? and func = ? and obj != '123'");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPesitposForSsnObjFunc)', exception is:  " +
                               sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for access to pesitpos table by staff " +
                "SSN, obj, func. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ************* Grab info from pesitpos for staff member by site (q 2)
        // *****************
        // *********************************************************************

        try {
            // HR rows for one site, object and function; getPesitposForSsnSiteObjFunc counts them
            // and updatePesitposRec walks them.
            getPesitposForSsnSiteObjFunc = master.getConnection().prepareStatement
                ("select * from pesitpos where ref = ? and schoolyr = ? and site = ? and " +
                 "obj = ? and func = ?   and obj != '123'");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPesitposForSsnSiteObjFunc)', " +
                               "exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for access to pesitpos table by staff " +
                "SSN, site, obj, func. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ************* count records in pesitpos for this ssn/yr
        // *****************
        // *********************************************************************

        try {
            // Row count for the employee and year, the divisor for updatePesitposRecSalaryAll.
            countPesitposAll = master.getConnection().prepareStatement
                ("select count(*) from pesitpos where ref = ? and schoolyr = ? and obj != '123'");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(countPesitposAll)', exception is:  " + 
                               sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for counting pesitpos records " +
                "by staff, yr, obj, func. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ************* count 1300 records in pesitpos for this ssn/yr
        // *****************
        // *********************************************************************

        try {
            // Row count of contracts with a function between 1300 and 1400, the divisor for salary
            // type 3.
            countPesitpos1300 = master.getConnection().prepareStatement
                ("select count(*) from pesitpos where ref = ? and schoolyr = ? " +
                 "and obj != '123' and func > '1300' and func < '1400' ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(countPesitpos1300)', exception is:" +
                               "  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for counting 1300 pesitpos " +
                "records by staff, yr. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ************* count records in pesitpos for this ssn/yr
        // for obj/func combo
        // *****************
        // *********************************************************************

        try {
            // Row count for one object and function, the divisor for
            // updatePesitposRecSalaryByObjFunc.
            countPesitposForObjfunc = master.getConnection().prepareStatement
                ("select count(*) from pesitpos where ref = ? and schoolyr = ? "+
                 "                               and obj = ? and func = ? and obj != '123'");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(countPesitposForObjfunc)', " +
                               "exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement for counting pesitpos records " +
                "by staff, yr, obj, func. Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ******************** Insert a new personalinfo record *****
        // *********************************************************************

        try {
            // 31 placeholders; addPersonalinfoPestaffRec binds them by index, so the column order
            // here and the bind order there must change together.
            insertIntoPersonalinfo = master.getConnection().prepareStatement
                ("insert into personalinfo (" +
                 "    pedistrict, pessn, pesid, pelastname, pegensuffix, pefirstname, pemiddlename, " +
                 "    perace1, pesex, pecerttype, pecertno, pecertsuffix, pecertexcept, peretire, " +
                 "    peretiree, pehqarea1, pehqarea2, pehqarea3, pehqarea4, pehqarea5, pehqarea6, " +
                 "    pehqarea7, pehqarea8, pehqarea9, pehqarea10, pehqarea11, pehqarea12, " +
                 "    pehqarea13, pehqarea14, peemployeestatuscode, pehighestedu " +
                 ") values ( " +
                 "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
                 "         ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(insertIntoPersonalinfo)', " +
                               "exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to add record to personalinfo table. " +
                " Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ********************* UPDATE personalinfo table record **********
        // *********************************************************************

        try {
            // The update is matched by SSN and district, so an employee is updated only in the
            // district of the file line.
            updatePersonalinfo = master.getConnection().prepareStatement
                ("update personalinfo set peemployeestatuscode = ?, peretiree = ?, " +
                 "       peretire = ?, pehighestedu = ?, perace1 = ?, pesex = ?, " +
                 "       pelastname = ?, pefirstname = ?, pemiddlename = ?, pegensuffix = ? where pessn = ? and pedistrict=? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updatePersonalinfo)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update record in personalinfo table by staff " +
                "SSN.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ********************* UPDATE personalinfo table certificate record **********
        // *********************************************************************

        try {
            // Certificate fields are written as a group, so the type, number, suffix and exception
            // stay consistent.
            updatePersonalinfoCert = master.getConnection().prepareStatement
                ("update personalinfo set pecerttype = ?, pecertno = ?, " +
                 "       pecertsuffix = ?, pecertexcept = ? where pessn = ? and pedistrict=? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updatePersonalinfoCert)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update certificate info on record in personalinfo table by staff " +
                "SSN.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ********************* UPDATE personalinfo table HQ flags **********
        // *********************************************************************

        try {
            // All 14 HQ slots are rewritten together from pehqareaV.
            updatePersonalinfoHQ = master.getConnection().prepareStatement
                ("update personalinfo set pehqarea1 = ?, pehqarea2 = ?, pehqarea3 = ?, " +
                 "       pehqarea4 = ?, pehqarea5 = ?, pehqarea6 = ?, pehqarea7 = ?, " +
                 "       pehqarea8 = ?, pehqarea9 = ?, pehqarea10 = ?, pehqarea11 = ?, " +
                 "       pehqarea12 = ?, pehqarea13 = ?, pehqarea14 = ? where pessn = ? and pedistrict=? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updatePersonalinfoHQ)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update HQ flags on record in personalinfo table by staff " +
                "SSN.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ******************** Insert a new pestaff record *****
        // *********************************************************************

        try {
            // Ten placeholders: the eight staff values, then the personalinfo key and the school
            // year.
            insertIntoPestaff = master.getConnection().prepareStatement
                ("insert into pestaff ( expyr, sabbatical, pip, totalsalary, " +
                 "                      salaryreductcode, emptype, contractday, minute, " +
                 "                      personalrec, schoolyr ) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(insertIntoPestaff)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to add record to pestaff table. " +
                " Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ********************* UPDATE pestaff table record **********
        // *********************************************************************

        try {
            // Same column order as the insert, matched on the personalinfo key and year.
            updatePestaff = master.getConnection().prepareStatement
                ("update pestaff set expyr = ?, sabbatical = ?, pip = ?, totalsalary = ?, " +
                 "       salaryreductcode = ?, emptype = ?, contractday = ?, minute = ? where personalrec = ? and schoolyr = ?");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updatePestaff)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update record in pestaff table by staff " +
                "SSN.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************remove records from PESITPOS for a given
        // staff/site/obj/func *********
        // *********************************************************************

        try {
            // Deletes every HR row for the key, whatever its object code.
            removeContractsForSsnSiteObjFunc = master.getConnection().prepareStatement
                ("delete from pesitpos where ref = ? and schoolyr = ? and site = ? and obj = ? "+
                 "and func = ?");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(removeContractsForSsnSiteObjFunc)', " +
                               "exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to remove records from pesitpos table. " +
                " Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ********************* Insert a new pesitpos record *****
        // *********************************************************************

        try {
            // 24 placeholders; the dates are parsed with to_date in yyyy-MM-dd form, the form in
            // which a date column read as a string arrives from the work table. The salary groups
            // are not in slot order, so binds must follow this list.
            insertIntoPesitpos = master.getConnection().prepareStatement
                ("insert into pesitpos ( ref, schoolyr, site, begindate, obj, func, enddate, " +
                 "                       annualminutes, salary1, fund1, salarycode1, " +
                 "                       salary2, fund2, salarycode2, siteflag, salary3, " +
                 "                       salary4, salary5, fund3, fund4, fund5, salarycode3, " +
                 "                       salarycode4, salarycode5 " +
                 " ) values ( ?, ?, ?, to_date(?,'yyyy-MM-dd'), ?, ?, to_date(?,'yyyy-MM-dd'), " +
                 "         ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(insertIntoPesitpos)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to add record to pesitpos table. " +
                " Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************UPDATE PESITPOS table single record with new dates ********
        // *********************************************************************

        try {
            // Begin date, end date and site flag of one row chosen by recnum.
            updatePesitpos = master.getConnection().prepareStatement
                ("update pesitpos set begindate = ?, enddate = ?, siteflag = ? where recnum = ? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updatePesitpos)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update dates/site flag on single record in pesitpos table. " +
                " Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************UPDATE PESITPOS table records to update site flag to N (from old
        // home base) ********
        // *********************************************************************

        try {
            // Clears the home-base flag on every row of the employee and year.
            updatePesitposHmBaseN = master.getConnection().prepareStatement
                ("update pesitpos set siteflag = 'N' where ref = ? and schoolyr = ? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updatePesitposHmBaseN)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update home base site flag on all records in " + 
                "pesitpos table.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************UPDATE PESITPOS table records to update site flag to Y (new home
        // base) ********
        // *********************************************************************

        try {
            // Sets the home-base flag on the employee's rows for one site.
            updatePesitposHmBaseY = master.getConnection().prepareStatement
                ("update pesitpos set siteflag = 'Y' where ref = ? and schoolyr = ? and site = ?");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updatePesitposHmBaseY)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update home base site flag to Y on all records for site in " + 
                "pesitpos table.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************UPDATE PESITPOS table single record with new salary info********
        // *********************************************************************

        try {
            // Rewrites all five salary slots and minutes of one row; used for remainder rows and
            // for the row-by-row type 3 spread.
            updateOnePesitposSalary = master.getConnection().prepareStatement
                ("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
                 "                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
                 "                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
                 "                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where recnum = ? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updateOnePesitposSalary)', exception is:  " + 
                               sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update single record in pesitpos table. " +
                " Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************UPDATE PESITPOS table records with new salary info - limited to
        // obj,func ********
        // *********************************************************************

        try {
            // Rows with salary code 4 or 5 in any slot are left untouched by this update.
            updateAllPesitposSalaryObjFunc = master.getConnection().prepareStatement
                ("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
                 "                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
                 "                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
                 "                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where ref = ? and schoolyr = ? " +
                 "and obj = ? and func = ? and obj != '123'   and "+
                 "( salarycode1 is null or not salarycode1 in ('4','5') )   and "+
                 "( salarycode2 is null or not salarycode2 in ('4','5') )   and "+
                 "( salarycode3 is null or not salarycode3 in ('4','5') )   and "+
                 "( salarycode4 is null or not salarycode4 in ('4','5') )   and "+
                 "( salarycode5 is null or not salarycode5 in ('4','5') ) ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updateAllPesitposSalaryObjFunc)', " +
                               "exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update all records in pesitpos table by staff " +
                "SSN, obj, func.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************UPDATE PESITPOS table records with new salary info********
        // *********************************************************************

        try {
            // Same as above for all rows of the employee and year, object 123 excluded.
            updateAllPesitposSalary = master.getConnection().prepareStatement
                ("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
                 "                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
                 "                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
                 "                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where ref = ? and schoolyr = ? and obj != '123'   and "+
                 "( salarycode1 is null or not salarycode1 in ('4','5') )   and "+
                 "( salarycode2 is null or not salarycode2 in ('4','5') )   and "+
                 "( salarycode3 is null or not salarycode3 in ('4','5') )   and "+
                 "( salarycode4 is null or not salarycode4 in ('4','5') )   and "+
                 "( salarycode5 is null or not salarycode5 in ('4','5') ) ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updateAllPesitposSalary)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update all records in pesitpos table by staff " +
                "SSN, obj, func.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // *******************UPDATE PESITPOS table 1300 records with new salary info********
        // *********************************************************************

        try {
            // Same update limited to functions between 1300 and 1400.
            updateAll1300PesitposSalary = master.getConnection().prepareStatement
                ("update pesitpos set salary1 = ?, salary2 = ?, salary3 = ?, salary4 = ?, " +
                 "                salary5 = ?, fund1 = ?, fund2 = ?, fund3 = ?, fund4 = ?, " +
                 "                fund5 = ?, salarycode1 = ?, salarycode2 = ?, salarycode3 = ?, " +
                 "                salarycode4 = ?, salarycode5 = ?, annualminutes = ? where ref = ? and schoolyr = ? and obj != '123'   and "+
                 "( salarycode1 is null or not salarycode1 in ('4','5') )   and "+
                 "( salarycode2 is null or not salarycode2 in ('4','5') )   and "+
                 "( salarycode3 is null or not salarycode3 in ('4','5') )   and "+
                 "( salarycode4 is null or not salarycode4 in ('4','5') )   and "+
                 "( salarycode5 is null or not salarycode5 in ('4','5') )   "+
                 "and func > '1300' and func < '1400' ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(updateAll1300PesitposSalary)', " +
                               "exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to update all 1300 records in pesitpos table by staff " +
                "SSN.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }


        // empty the temporary table, or create it if it does not exist yet

        try {
            // If the count succeeds the work table exists and is emptied; if it fails the table is
            // assumed absent and created.
            String teststr = "select count(*) from pepToPamEOY";
            stmt.execute(teststr);
            // Emptying here means staged rows from an interrupted earlier run cannot mix with this
            // run's rows.
            stmt.execute("truncate table pepToPamEOY");
        }
        catch (SQLException e) {
            try {    
                // Work table for staged PEP200 lines: SSN char(9), site char(6), object char(3),
                // function char(4), five salary groups of amount, two-character fund and
                // one-character type, plus minutes and the site flag, with an index on SSN, object
                // and function.
                String sql = "create table pepToPamEOY ( "+
                "pepssn char(9), "+
                "pepsite char(6), "+
                "pepbegin date, "+
                "pepend date, "+
                "pepobj char(3), "+
                "pepfunc char(4), "+
                "pepminutes numeric(6,0), "+
                "pepsal1 numeric(6,0), "+
                "pepfund1 char(2), "+
                "pepsaltype1 char(1), "+
                "pepsal2 numeric(6,0), "+
                "pepfund2 char(2), "+
                "pepsaltype2 char(1), "+
                "pepsal3 numeric(6,0), "+
                "pepfund3 char(2), "+
                "pepsaltype3 char(1), "+
                "pepsal4 numeric(6,0), "+
                "pepfund4 char(2), "+
                "pepsaltype4 char(1), "+
                "pepsal5 numeric(6,0), "+
                "pepfund5 char(2), "+
                "pepsaltype5 char(1), "+
                "pepsiteflag char(1) "+
                "); "+
                "create index pepToPamEOY_index on "+
                "pepToPamEOY ( pepssn, pepobj, pepfunc )";
                // The table and its index are created by one execute holding both commands.
                stmt.execute(sql);
            }
            catch (SQLException ex) {
                System.out.println("Error creating pepToPamEOY and/or pepToPamEOY_index: " + ex);
                JOptionPane.showMessageDialog(jframe,
                    "Unable to create temporary table for processing the PEP file - file not processed.  " +
                    "Error: " +
                ex ,"ERROR", JOptionPane.ERROR_MESSAGE);
                // Without the work table no contract can be staged, so setup stops.
                return false;
            }
        }


        // *********************************************************************
        // ********* Insert a new PEP record to peptopameoy table
        // *********
        // *********************************************************************

        try {
            // Begin and end dates arrive as MMddyyyy text from the PEP200 line.
            insertIntoPeptopameoy = master.getConnection().prepareStatement
                ("insert into peptopameoy ( pepssn, pepsite, pepbegin, pepend, pepobj, pepfunc, " +
                 "                          pepminutes, pepsal1, pepfund1, pepsaltype1, pepsal2, " +
                 "                          pepfund2, pepsaltype2, pepsal3, pepfund3, pepsaltype3, " +
                 "                          pepsal4, pepfund4, pepsaltype4, pepsal5, pepfund5, " +
                 "                          pepsaltype5, pepsiteflag " +
                 " ) values ( ?, ?, to_date(?,'MMddyyyy'), to_date(?,'MMddyyyy'), ?, ?, " +
                 "         ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ) ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(insertIntoPeptopameoy)', exception is:  " + sqle);
            // Unlike the other statements, this failure is reported without returning false, so
            // setup continues.
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to add record to peptopameoy table. " +
                " Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);
        }

        // *********************************************************************
        // ********* get records from peptopameoy for this ssn
        // *********
        // *********************************************************************

        try {
            // All staged rows for an SSN; used by the HR-only check and by
            // updatePesitposRecSalaryAll.
            getPeptopameoyForSsn = master.getConnection().prepareStatement
                ("select * from peptopameoy where pepssn = ? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPeptopameoyForSsn)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to get peptopameoy records by staff " +
                "SSN.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ********* get records from peptopameoy for this ssn, obj, func
        // *********
        // *********************************************************************

        try {
            // Staged rows for an SSN, object and function across all sites.
            getPeptopameoyForSsnObjFunc = master.getConnection().prepareStatement
                ("select * from peptopameoy where pepssn = ? and pepobj = ? and pepfunc = ? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPeptopameoyForSsnObjFunc)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to get peptopameoy records by staff " +
                "SSN, obj, func.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // *********************************************************************
        // ********* get records from peptopameoy for this ssn, site, obj, func
        // *********
        // *********************************************************************

        try {
            // Staged rows for one SSN, site, object and function; used for counting and for
            // inserting contracts.
            getPeptopameoyForSsnSiteObjFunc = master.getConnection().prepareStatement
                ("select * from peptopameoy where pepssn = ? and pepsite = ? and pepobj = ? and pepfunc = ? ");
        } catch (SQLException sqle) {
            System.out.println("in 'pepToPamEOY.setupStatements(getPeptopameoyForSsnSiteObjFunc)', exception is:  " + sqle);
            JOptionPane.showMessageDialog(jframe,
                "Unable to set up statement to get peptopameoy records by staff " +
                "SSN, obj, func.  Error: " +
                sqle ,"ERROR", JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // Reached only when every required statement was prepared and the work table is ready.
        return true;
    } // end of setupStatements

    /**
     * Make a SQL Call to check if the staff already exists in personnel database.
     * Populate global variables with the results found in the personalinfo table.
     * The staff is looked up by the SSN held in ssnS.
     @param: distS -Staff District.
     @return: Boolean
     */
    private boolean getPersonalinfoForSSN(String distS) {
        // Every HR field is cleared first, so after a failed or empty lookup the report rows show
        // blank names rather than the previous employee's.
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
            // A null district becomes blank so trim cannot fail.
            if (distS == null) {
                distS = "";
            }
            distS = distS.trim();
            // The lookup key is the trimmed ssnS field, which the caller sets before calling.
            getPersonalinfo.setString(1, ssnS.trim());
            getPersonalinfo.setString(2, distS);
            getPersonalinfoRS = getPersonalinfo.executeQuery();
            // first() moves to the first matching row and is false when none match; any later
            // matching row is ignored.
            if (!getPersonalinfoRS.first()) {
                return false;
            }
            // recnum is kept as a string because every statement binds it with setString.
            recnum = getPersonalinfoRS.getString("recnum");
            pesid = getPersonalinfoRS.getString("pesid");
            // Each text column follows the same steps: null becomes blank, then the value is
            // trimmed.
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
            employeestatuscode = getPersonalinfoRS.getString(
                    "peemployeestatuscode");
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
            // Job class S marks an employee that checkPEP300Dates excludes and the HR-only query
            // skips.
            jobclass = getPersonalinfoRS.getString("pejobclass");
            if (jobclass == null) {
                jobclass = "";
            }
            jobclass = jobclass.trim();
            // Refilled with exactly 14 values; unlike the other fields they are not trimmed.
            pehqareaV.removeAllElements();
            for (int i = 1; i < 15; i++) {
                // Columns pehqarea1 to pehqarea14 are read by building their names in the loop.
                hqarea = getPersonalinfoRS.getString("pehqarea" + i);
                if (hqarea == null) {
                    hqarea = "";
                }
                pehqareaV.add(hqarea);
            }
        } catch (SQLException sqlExc) {
            // A database error also returns false, which callers treat the same as no match.
            System.out.println("sql error getting personalinfo for ssn:" + ssnS +
            ". Error:" + sqlExc);
            JOptionPane.showMessageDialog(jframe,
                                          "Unable to access personalinfo table for staff SSN " +
                                          ssnS + ".  Error: " + sqlExc,
                                          "ERROR", JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            return false;
        } // end catch

        return true;
    }

    /**
     * Verify if a row exists with these conditions: ssn-recnum, school year, site, obj, and func
     * @return: Integer (number of rows found)
     */
    private int getPesitposForSsnSiteObjFunc() {
        // Returns the number of HR rows for recnum, schoolYr, site, obj and func, and leaves the
        // result set for updatePesitposRec.
        try {
            getPesitposForSsnSiteObjFunc.setString(1, recnum);
            getPesitposForSsnSiteObjFunc.setString(2, schoolYr);
            getPesitposForSsnSiteObjFunc.setString(3, site);
            getPesitposForSsnSiteObjFunc.setString(4, obj);
            getPesitposForSsnSiteObjFunc.setString(5, func);
            pesitposForSsnSiteObjFuncRS = getPesitposForSsnSiteObjFunc.
                                          executeQuery();
            // last() is false when there are no rows; otherwise getRow gives the count, e.g. three
            // rows put the cursor on row 3.
            if (!pesitposForSsnSiteObjFuncRS.last()) {
                return 0;
            }
            return pesitposForSsnSiteObjFuncRS.getRow();
        } catch (SQLException sqlExc) {
            System.out.println("sql error getting pesitpos for ssn:" + ssnS +
            ". Error:" + sqlExc);
            JOptionPane.showMessageDialog(jframe,
                                          "Unable to access pesitpos table for staff SSN" +
                                          ssnS + ".  Error: " + sqlExc, "ERROR",
                                          JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            // An error counts as zero rows, which makes the caller insert the staged contracts.
            return 0;
        } // end catch
    }

    /**
     * Verify if a row exists in the paptopameoy records for the SSN, site, obj, and func.
     * @return: number of rows found.
     */
    private int getPeptopameoyForSsnSiteObjFunc() {
        // Returns the number of staged rows for ssnS, site, obj and func, and leaves the result
        // set for updatePesitposRec.
        try {
            getPeptopameoyForSsnSiteObjFunc.setString(1, ssnS);
            getPeptopameoyForSsnSiteObjFunc.setString(2, site);
            getPeptopameoyForSsnSiteObjFunc.setString(3, obj);
            getPeptopameoyForSsnSiteObjFunc.setString(4, func);

            peptopameoyForSsnSiteObjFuncRS = getPeptopameoyForSsnSiteObjFunc.
                    executeQuery();
            // Counted by moving to the last row, as above.
            if (!peptopameoyForSsnSiteObjFuncRS.last()) {
                return 0;
            }
            return peptopameoyForSsnSiteObjFuncRS.getRow();
        } catch (SQLException sqlExc) {
            System.out.println("sql error getting paptopameoy for ssn:" + ssnS +
            ". Error:" + sqlExc);
            JOptionPane.showMessageDialog(jframe,
                                          "Unable to access paptopameoy table for staff SSN" +
                                          ssnS + ".  Error: " + sqlExc, "ERROR",
                                          JOptionPane.ERROR_MESSAGE);
            dm.toFront();

            // An error counts as zero rows.
            return 0;
        } // end catch
    }

    /**
     * Add a new row of data into the personalinfo table and a matching row into the pestaff table.
     */
    private void addPersonalinfoPestaffRec() {
        // get a new staff ID for the SSN
        staffIDS = pePersonnelFunctions.generateNewStaffID(ssnS,
                "Record not added for SSN: '" + ssnS + "'",
                "Record not added.", null,
                linedistrict);
        // An empty staff ID means no personalinfo row was added, and no pestaff row either; this
        // SSN is then handled like any other in the later passes.
        if (staffIDS.equals("")) {
            // record not added
            return;
        }
        // insert the personalinfo row
        try {
            // All values bound are the PEP line fields, since there is no HR record to merge with.
            insertIntoPersonalinfo.setString(1, linedistrict);
            insertIntoPersonalinfo.setString(2, ssnS);
            // The newly generated staff ID is stored as the employee's ID.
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
            // The 14 HQ entries fill pehqarea1 to pehqarea14 in order.
            insertIntoPersonalinfo.setString(16, linehqareaV.get(0).toString());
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
            // Status code and education go last to match the insert's column list.
            insertIntoPersonalinfo.setString(30, lineemployeestatuscode);
            insertIntoPersonalinfo.setString(31, linehighestedu);

            // A failed insert only shows a dialog; the lookup below still runs and may find a
            // record already present.
            insertIntoPersonalinfo.executeUpdate();

        } catch (SQLException sqlExc) {
            // The progress window is raised again after the dialog, as in the other handlers.
            JOptionPane.showMessageDialog(jframe,
                                          "Unable to add record to personalinfo table for staff SSN " +
                                          ssnS + ". Error: " + sqlExc, "ERROR",
                                          JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error inserting personalinfo for ssn:" + ssnS +
            ". Error:" + sqlExc);
        } // end catch
        // new (or old) recnum
        if (!getPersonalinfoForSSN(linedistrict)) {
            // Without a personalinfo row there is no recnum to attach pestaff to.
            return;
        }
        try {
            // pestaff values are the PEP line fields as parsed.
            insertIntoPestaff.setString(1, lineexpyr);
            insertIntoPestaff.setString(2, linesabbatical);
            insertIntoPestaff.setString(3, linepip);
            insertIntoPestaff.setString(4, linetotalsalary);
            insertIntoPestaff.setString(5, linesalaryreductcode);
            insertIntoPestaff.setString(6, lineemptype);
            insertIntoPestaff.setString(7, linecontractday);
            insertIntoPestaff.setString(8, lineminute);
            // recnum comes from the lookup just made, so it is the stored row's key.
            insertIntoPestaff.setString(9, recnum);
            insertIntoPestaff.setString(10, schoolYr);

            insertIntoPestaff.executeUpdate();
        } catch (SQLException sqlExc) {
            JOptionPane.showMessageDialog(jframe,
                                          "Unable to add record to pestaff table for staff SSN " +
                                          ssnS + ". Error: " + sqlExc, "ERROR",
                                          JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error inserting pestaff for ssn:" + ssnS +
            ". Error:" + sqlExc);
            // Returning before the SSN is recorded means the contract pass treats this employee
            // like one found in HR.
            return;
        } // end catch
        // Recording the SSN makes the contract pass insert its contracts directly and the salary
        // pass skip it.
        ssnAddedToHRV.add(ssnS);
        // populate dataV
        colsV = new Vector(1, 1);
        // Names here were reloaded from the stored row by the lookup.
        colsV.add( (lastname + " " + gensuffix).trim());
        colsV.add(firstname);
        colsV.add(middlename);
        colsV.add(ssnS);
        colsV.add("");
        colsV.add("");
        colsV.add("Employee added to HR");
        dataV.add(colsV);
    } // end addPersonalinfoPestaffRec

/**
*  UPDATE PesonalinfoRec and pestaff records
*/
    private void updatePersonalinfoPestaffRec() {
        // Merges the PEP100 line into the employee's personalinfo and pestaff rows, following the
        // hrEqualPEP mode, and reports when anything other than salary changed. Both flags are
        // reset because they belong to the current employee only.
        recChanged=false;
        salChanged = false;
        try { // remove leading/trailing blanks and null for compares & updates
            // The HR names are reloaded from the lookup's result set because getData put the PEP
            // names into these fields for the status title.
            firstname = getPersonalinfoRS.getString("pefirstname");
            if(firstname==null) firstname="";
            firstname = firstname.trim();
            lastname = getPersonalinfoRS.getString("pelastname");
            if(lastname==null) lastname="";
            lastname=lastname.trim();
            middlename = getPersonalinfoRS.getString("pemiddlename");
            if(middlename==null) middlename="";
            middlename=middlename.trim();
        } catch(Exception name) {
            // If reading fails, the comparison uses whatever the fields hold.
            System.out.println("name may not be updated for ssn "+ssnS);
        }
        // Replace mode: each non-blank PEP value overwrites HR and marks a change when different,
        // e.g. HR retire blank and PEP Y marks a change, while a blank PEP value leaves HR alone.
        if(hrEqualPEP) { 
            // must process blanks according to HREqualPEP status
            if(!lineemployeestatuscode.equals("")) {
                // The comparison comes before the assignment so the flag reflects the old HR
                // value.
                if(!employeestatuscode.equals(lineemployeestatuscode)) 
                    recChanged=true;
                employeestatuscode=lineemployeestatuscode;
            }
            if(!lineretiree.equals("")) {
                if(!retiree.equals(lineretiree)) recChanged=true;
                retiree=lineretiree;
            }
            if(!lineretire.equals("")) {
                if(!retire.equals(lineretire)) recChanged=true;
                retire=lineretire;
            }
            if(!linehighestedu.equals("")) {
                if(!highestedu.equals(linehighestedu)) recChanged=true;
                highestedu=linehighestedu;
            }
            if(!linerace1.equals("")) {
                if(!race1.equals(linerace1)) recChanged=true;
                race1=linerace1;
            }
            if(!linesex.equals("")) {
                if(!sex.equals(linesex)) recChanged=true;
                sex=linesex;
            }
            if(!linelastname.equals("")) {
                if(!lastname.equals(linelastname)) recChanged=true;
                lastname=linelastname;
            }
            if(!linefirstname.equals("")) {
                if(!firstname.equals(linefirstname)) recChanged=true;
                firstname=linefirstname;
            }
            if(!linemiddlename.equals("")) {
                if(!middlename.equals(linemiddlename)) recChanged=true;
                middlename=linemiddlename;
            }
            if(!linegensuffix.equals("")) {
                if(!gensuffix.equals(linegensuffix)) recChanged=true;
                gensuffix=linegensuffix;
            }
        }
        else { // HR must be filling in blanks in pam
            // Fill mode: a PEP value is copied only when HR is blank and PEP is not, so the inner
            // test always marks a change.
            if(employeestatuscode.equals("") && !lineemployeestatuscode.equals("")) {
                if(!employeestatuscode.trim().equals(lineemployeestatuscode)) 
                    recChanged=true;
                employeestatuscode=lineemployeestatuscode;
            }
            if(retiree.equals("") && !lineretiree.equals("")) {
                if(!retiree.equals(lineretiree)) recChanged=true;
                retiree=lineretiree;
            }
            if(retire.equals("") && !lineretire.equals("")) {
                if(!retire.equals(lineretire)) recChanged=true;
                retire=lineretire;
            }
            if(highestedu.equals("") && !linehighestedu.equals("")) {
                if(!highestedu.equals(linehighestedu)) recChanged=true;
                highestedu=linehighestedu;
            }
            if(race1.equals("") && !linerace1.equals("")) {
                if(!race1.equals(linerace1)) recChanged=true;
                race1=linerace1;
            }
            if(sex.equals("") && !linesex.equals("")) {
                if(!sex.equals(linesex)) recChanged=true;
                sex=linesex;
            }
            if(lastname.equals("") && !linelastname.equals("")) {
                if(!lastname.equals(linelastname)) recChanged=true;
                lastname=linelastname;
            }
            if(firstname.equals("") && !linefirstname.equals("")) {
                if(!firstname.equals(linefirstname)) recChanged=true;
                firstname=linefirstname;
            }
            if(middlename.equals("") && !linemiddlename.equals("")) {
                if(!middlename.equals(linemiddlename)) recChanged=true;
                middlename=linemiddlename;
            }
            if(gensuffix.equals("") && !linegensuffix.equals("")) {
                if(!gensuffix.equals(linegensuffix)) recChanged=true;
                gensuffix=linegensuffix;
            }
        } 
        // One statement writes all ten fields, so unchanged fields are rewritten with their
        // current values.
        if(recChanged) {
            try { 
                updatePersonalinfo.setString(1, employeestatuscode);
                updatePersonalinfo.setString(2, retiree);
                updatePersonalinfo.setString(3, retire);
                updatePersonalinfo.setString(4, highestedu);
                updatePersonalinfo.setString(5, race1);
                updatePersonalinfo.setString(6, sex);
                updatePersonalinfo.setString(7, lastname);
                updatePersonalinfo.setString(8, firstname);
                updatePersonalinfo.setString(9, middlename);
                updatePersonalinfo.setString(10, gensuffix);
                updatePersonalinfo.setString(11, ssnS);
                // Matched on the district from the PEP line, the same district used for the
                // lookup.
                updatePersonalinfo.setString(12, linedistrict);
                updatePersonalinfo.executeUpdate();
            } catch(SQLException sqlExc) {
                // A failed update is reported, and processing goes on to pestaff.
                JOptionPane.showMessageDialog(jframe,
            "Unable to update record on personalinfo table for staff SSN "
            +ssnS+". Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                System.out.println("sql error updating personalinfo for ssn:"
                    +ssnS+". Error:"+sqlExc);
            }
        }
        // Get Pestaff record for EOY Year
        try {
            // pestaff for this employee and school year.
            getPestaff.setString(1, recnum);
            getPestaff.setString(2, schoolYr);
            getPestaffRS=getPestaff.executeQuery();
            // Cleared first so a missing pestaff row compares as all blanks.
            expyr="";
            sabbatical="";
            pip="";
            totalsalary="";
            salaryreductcode="";
            emptype="";
            contractday="";
            minute="";
            // first() is false when the employee has no pestaff row for the year.
            if(getPestaffRS.first()) { // there is a pestaff record for EOY Year
                if(getPestaffRS.getString("expyr")!=null)
                    expyr=getPestaffRS.getString("expyr").trim();
                if(getPestaffRS.getString("sabbatical")!=null)
                    sabbatical=getPestaffRS.getString("sabbatical").trim();
                if(getPestaffRS.getString("pip")!=null)
                    pip=getPestaffRS.getString("pip").trim();
                if(getPestaffRS.getString("totalsalary")!=null)
                    totalsalary=getPestaffRS.getString("totalsalary").trim();
                if(getPestaffRS.getString("salaryreductcode")!=null)
                    salaryreductcode=getPestaffRS.getString("salaryreductcode").trim();
                if(getPestaffRS.getString("emptype")!=null)
                    emptype=getPestaffRS.getString("emptype").trim();
                if(getPestaffRS.getString("contractday")!=null)
                    contractday=getPestaffRS.getString("contractday").trim();
                if(getPestaffRS.getString("minute")!=null)
                    minute=getPestaffRS.getString("minute").trim();
            }
            else{ // create 
                try{
                    // A new row is built from the PEP values, then the comparison below runs
                    // against the blank fields and writes the same values again.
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
                    // Marking the change adds the demographic report row for the new pestaff
                    // record.
                    recChanged=true;
                } catch(SQLException sqlExc) {
                    JOptionPane.showMessageDialog(jframe,
                "Unable to add record to pestaff table for staff SSN "
                +ssnS+". Error: " +sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                    dm.toFront();
                    System.out.println("sql error inserting pestaff for ssn:"+ssnS+
                        ". Error:"+sqlExc);
                    // After a failed insert nothing more is done for this employee here, and no
                    // report row is added.
                    return;
                }
            }
            // Replace mode for the five staff fields, with the same rule as the personal fields.
            if(hrEqualPEP) {// overwrite PEP with non-blank HR values
                if(!lineexpyr.equals("")) {
                    if(!expyr.equals(lineexpyr)) recChanged=true;
                    expyr=lineexpyr;
                }
                if(!linesabbatical.equals("")) {
                    if(!sabbatical.equals(linesabbatical)) recChanged=true;
                    sabbatical=linesabbatical;
                }
                if(!linepip.equals("")) {
                    if(!pip.equals(linepip)) recChanged=true;
                    pip=linepip;
                }
                if(!linesalaryreductcode.equals("")) {
                    if(!salaryreductcode.equals(linesalaryreductcode)) recChanged=true;
                    salaryreductcode=linesalaryreductcode;
                }
                if(!lineemptype.equals("")) {
                    if(!emptype.equals(lineemptype)) recChanged=true;
                    emptype=lineemptype;
                }
            }
            else {// if HR has data and PEP dosen't then update PEP
                // Fill mode for the five staff fields, with the same rule as the personal fields.
                if(expyr.equals("") && !lineexpyr.equals("")) {
                    if(!expyr.equals(lineexpyr)) recChanged=true;
                    expyr=lineexpyr;
                }
                if(sabbatical.equals("") && !linesabbatical.equals("")) {
                    if(!sabbatical.equals(linesabbatical)) recChanged=true;
                    sabbatical=linesabbatical;
                }
                if(pip.equals("") && !linepip.equals("")) {
                    if(!pip.equals(linepip)) recChanged=true;
                    pip=linepip;
                }
                if(salaryreductcode.equals("") && !linesalaryreductcode.equals("")) {
                    if(!salaryreductcode.equals(linesalaryreductcode)) recChanged=true;
                    salaryreductcode=linesalaryreductcode;
                }
                if(emptype.equals("") && !lineemptype.equals("")) {
                    if(!emptype.equals(lineemptype)) recChanged=true;
                    emptype=lineemptype;
                }
            }
            // contract days, minutes and salary always take non-blank HR values
            if(!linecontractday.equals("")) {
                // In both modes a non-blank PEP value replaces HR for contract days, minutes and
                // total salary.
                if(!contractday.equals(linecontractday)) recChanged=true;
                contractday=linecontractday;
            }
            if(!lineminute.equals("")) {
                if(!minute.equals(lineminute)) recChanged=true;
                minute=lineminute;
            }
            if(!linetotalsalary.equals("")) {
                // A salary change sets salChanged only, so pestaff is rewritten but no demographic
                // report row is added for salary alone.
                if(!totalsalary.equals(linetotalsalary)) salChanged=true;
                totalsalary=linetotalsalary;
            }
            // One update writes all eight staff values.
            if(recChanged || salChanged) {
                try {
                    updatePestaff.setString(1,expyr);
                    updatePestaff.setString(2,sabbatical);
                    updatePestaff.setString(3,pip);
                    updatePestaff.setString(4,totalsalary);
                    updatePestaff.setString(5, salaryreductcode);
                    updatePestaff.setString(6,emptype);
                    updatePestaff.setString(7,contractday);
                    updatePestaff.setString(8,minute);
                    updatePestaff.setString(9,recnum);
                    updatePestaff.setString(10,schoolYr);
                    updatePestaff.executeUpdate();
                } catch(SQLException sqlExc) {
                    JOptionPane.showMessageDialog(jframe,
                "Unable to update record on pestaff table for staff SSN "
                +ssnS+".  Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                    dm.toFront();
                    System.out.println("sql error updating pestaff for ssn:"+ssnS+
                    ". Error:"+sqlExc);
                }
            }
        } catch(SQLException sqlExc) {
            JOptionPane.showMessageDialog(jframe,
        "Unable to access record on pestaff table for staff SSN "+ssnS+
        " for update.  Error: "+sqlExc, "ERROR",JOptionPane.ERROR_MESSAGE);
            dm.toFront();
            System.out.println("sql error retreiving pestaff for ssn:"+ssnS+
             ". Error:"+sqlExc);
        }
        // The report row shows the merged names after the update.
        if(recChanged) {
            colsV=new Vector(1,1);
            colsV.add((lastname+" "+gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee demographic information updated in HR");
            dataV.add(colsV);
        }
    }

/**
* UPDATE THE CERTIFICATE & HQ DATA IN THE PERSONALINFO RECORD
*/
    private void updateCertHQInfo() {
        // Merges certificate fields, then HQ areas, each with its own change flag, update and
        // report row. recChanged is reset here because the previous method's value does not apply.
        recChanged=false;
  // *NOTE: all cert info from PAM must be cleared if HR adds a cert_exception
        if(hrEqualPEP) {
            // Replace mode: a non-blank type and number copy all four certificate fields, the
            // exception included; a change is marked only when type, number or suffix differ.
            if(!linecerttype.equals("") && !linecertno.equals("")) {
                // A changed exception alone does not mark a change in this block; the next block
                // handles it.
                if(!certtype.equals(linecerttype) || !certno.equals(linecertno) ||
                        !certsuffix.equals(linecertsuffix)) {
                    recChanged=true;
                }
                certtype=linecerttype;
                certno=linecertno;
                certsuffix=linecertsuffix;
                certexcept=linecertexcept;
            }
            // A non-blank exception copies all four certificate fields again and marks a change if
            // the exception differs.
            if(!linecertexcept.equals("")) {
                if(!certexcept.equals(linecertexcept)) recChanged=true;
                certtype=linecerttype;
                certno=linecertno;
                certsuffix=linecertsuffix;
                certexcept=linecertexcept;
            }
        }
        else {// update PEP from HR if HR has data and PEP dosent
            // Fill mode acts only when all four HR certificate fields are blank.
            if(certtype.equals("") && certno.equals("") && certsuffix.equals("") &&
                    certexcept.equals("")){
                // PEP must supply a full type, number and suffix, or an exception; then all four
                // are copied.
                if((!linecerttype.equals("") && !linecertno.equals("") && !linecertsuffix.equals(""))
                        || !linecertexcept.equals("")){
                    recChanged=true;
                    certtype=linecerttype;
                    certno=linecertno;
                    certsuffix=linecertsuffix;
                    certexcept=linecertexcept;
                }
            }
        }
        // The update writes the merged values for all four fields.
        if(recChanged) {
            try { // update Personalinfo with current cert info
                updatePersonalinfoCert.setString(1, certtype);
                updatePersonalinfoCert.setString(2, certno);
                updatePersonalinfoCert.setString(3, certsuffix);
                updatePersonalinfoCert.setString(4, certexcept);
                updatePersonalinfoCert.setString(5, ssnS);
                // Matched on SSN and the PEP line's district, like the other personalinfo updates.
                updatePersonalinfoCert.setString(6, linedistrict);
                updatePersonalinfoCert.executeUpdate();
            } catch(SQLException sqlExc) {
                JOptionPane.showMessageDialog(jframe,
            "Unable to update certificate info on personalinfo record for staff SSN "
            +ssnS+".  Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                dm.toFront();
                System.out.println("sql error updating cert info on personalinfo for ssn:"+
                    ssnS+". "+"Error:"+sqlExc);
            }
        }
        // Reported only when certificate data changed.
        if(recChanged) {
            colsV=new Vector(1,1);
            colsV.add((lastname+" "+gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee certificate information updated in HR");
            dataV.add(colsV);
        }
 //**** update the HQ data
        recChanged=false;
            // add HR HQ areas missing from PAM, keeping the existing PAM entries
        for(int pep=0; pep < linehqareaV.size(); pep++) {
            // Each PEP code not already among the HR codes goes into the first blank HR slot, e.g.
            // HR EL, blank and PEP EL, MM puts MM in slot 1. Codes are never removed, and when no
            // slot is blank extra codes are dropped.
            if(!pehqareaV.contains(linehqareaV.get(pep).toString())) {
                // Only the 14 HR slots are searched for a free place.
                for(int hr=0; hr<14; hr++) { //place in 1st open PAM spot
                    if(pehqareaV.get(hr).toString().equals("")) {
                        // Trimmed before storing, though the HR values compared against are
                        // untrimmed.
                        pehqareaV.set(hr, linehqareaV.get(pep).toString().trim());
                        recChanged=true;
                        break;
                    }
                }
            }
        } //update PAM record's HQarea data
        // All 14 slots are written back in one update.
        if(recChanged) {
            try { 
                updatePersonalinfoHQ.setString(1,pehqareaV.get(0).toString());
                updatePersonalinfoHQ.setString(2,pehqareaV.get(1).toString());
                updatePersonalinfoHQ.setString(3,pehqareaV.get(2).toString());
                updatePersonalinfoHQ.setString(4,pehqareaV.get(3).toString());
                updatePersonalinfoHQ.setString(5,pehqareaV.get(4).toString());
                updatePersonalinfoHQ.setString(6,pehqareaV.get(5).toString());
                updatePersonalinfoHQ.setString(7,pehqareaV.get(6).toString());
                updatePersonalinfoHQ.setString(8,pehqareaV.get(7).toString());
                updatePersonalinfoHQ.setString(9,pehqareaV.get(8).toString());
                updatePersonalinfoHQ.setString(10,pehqareaV.get(9).toString());
                updatePersonalinfoHQ.setString(11,pehqareaV.get(10).toString());
                updatePersonalinfoHQ.setString(12,pehqareaV.get(11).toString());
                updatePersonalinfoHQ.setString(13,pehqareaV.get(12).toString());
                updatePersonalinfoHQ.setString(14,pehqareaV.get(13).toString());
                updatePersonalinfoHQ.setString(15, ssnS);
                updatePersonalinfoHQ.setString(16, linedistrict);
                updatePersonalinfoHQ.executeUpdate();
            } catch(SQLException sqlExc) {
                JOptionPane.showMessageDialog(jframe,
            "Unable to update HQ flags on personalinfo record for staff SSN "
            +ssnS+".  Error: "+sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
                dm.toFront();
                System.out.println("sql error updating HQ flags on personalinfo for ssn:"+ssnS+
                        ". "+"Error:"+sqlExc);
            }
        }
        // Reported only when at least one code was added.
        if(recChanged) {
            colsV=new Vector(1,1);
            colsV.add((lastname+" "+gensuffix).trim());
            colsV.add(firstname);
            colsV.add(middlename);
            colsV.add(ssnS);
            colsV.add("");
            colsV.add("");
            colsV.add("Employee HQ information updated in HR");
            dataV.add(colsV);
        }
    }

	/*
	 * remove old HR contracts matching on recnum, school year, site, objfunc   	 					
	 */
	private void removeContractsSsnSiteObjFunc()
	{
		// clear obj/func variables
		obj = "";
		// Deletes the HR rows for the current staged key and reports it; the key fields are
		// cleared first so an error message shows blanks if reading them fails.
		func = "";
		site = "";
		
		
	  	try{
			// Key from the current peptopameoyRS row, which getData has already copied into these
			// same fields.
			obj = peptopameoyRS.getString("pepobj");
	   		func = peptopameoyRS.getString("pepfunc");
	   		site = peptopameoyRS.getString("pepsite");
	   		
	   		// fill in parameters and remove old contracts
	   		removeContractsForSsnSiteObjFunc.setString(1,recnum);	// recnum
	   		// recnum and schoolYr come from the latest lookup and the setup.
	   		removeContractsForSsnSiteObjFunc.setString(2,schoolYr);	// program year
	   		removeContractsForSsnSiteObjFunc.setString(3,site);		// site		   		
	   		removeContractsForSsnSiteObjFunc.setString(4,obj);		// obj code
	   		removeContractsForSsnSiteObjFunc.setString(5,func);		// func code
	   		
	   		// Every HR row for the key is deleted, so addPesitposRec can insert the file's rows in
	   		// their place.
	   		removeContractsForSsnSiteObjFunc.executeUpdate();
	   						
	   		// add message to report data
	   		colsV = new Vector(1,1);
			colsV.add((lastname + " " + gensuffix).trim());
			colsV.add(firstname);							// first name
			colsV.add(middlename);							// middle name
			colsV.add(ssnS);								// ssn
			// The report row reads site, object and function from the cursor again.
			colsV.add(peptopameoyRS.getString("pepsite")); 	// site 
			colsV.add(peptopameoyRS.getString("pepobj") +	// obj/func
				      peptopameoyRS.getString("pepfunc"));
			colsV.add("Employee contracts removed from HR");
			dataV.add(colsV);
   	}
   	catch (SQLException sqlExc) {
   		// A failed delete is reported and the caller still calls addPesitposRec, which inserts
   		// beside the rows kept.
   		JOptionPane.showMessageDialog(jframe,"Unable to remove old contracts from the pesitpos " +
			"table for staff SSN " + ssnS + ", site " + site + 
			", obj/func " + obj + func + ".  Error: " + sqlExc,
			"ERROR", JOptionPane.ERROR_MESSAGE);
		dm.toFront();
		System.out.println("sql error deleting pesitpos records for ssn: " + ssnS +
			", site " + site +
		    ", obj/func " + obj + func + ".  Error:" + sqlExc);
   	} // end catch
		
	}

	/*
	 * add PEP pesitpos records to HR   	 					
	 */
	private void addPesitposRec()
	{
		// clear obj/func variables
		obj = "";
		// Inserts one HR contract for each staged row with the current SSN, site, object and
		// function, and adds a report row for each.
		func = "";
		site = "";
		
		
	  	try{
	  		// Key from the current peptopameoyRS row; the SSN bound below is read from the same
	  		// row.
	  		obj = peptopameoyRS.getString("pepobj");
	   		func = peptopameoyRS.getString("pepfunc");
	   		site = peptopameoyRS.getString("pepsite");
	   		
	   		// fill in parameters and get peptopameoy records matching by social security, site, obj/func
	   		getPeptopameoyForSsnSiteObjFunc.setString(1,peptopameoyRS.getString("pepssn"));	// ssn
	   		getPeptopameoyForSsnSiteObjFunc.setString(2,site);								// site
	   		getPeptopameoyForSsnSiteObjFunc.setString(3,obj);								// obj code
	   		getPeptopameoyForSsnSiteObjFunc.setString(4,func);								// func code
	   		
	   		// Several staged rows can share the key, and each becomes its own HR row.
	   		peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnSiteObjFunc.executeQuery();
	   						   		
	  	}
	  	catch (SQLException sqlExc) {
	   		// On failure the loop below still reads peptopameoyForSsnObjFuncRS, whatever it last
	   		// held.
	   		JOptionPane.showMessageDialog(jframe,"Unable to get records from the peptopameoy " +
		   		"table for staff SSN " + ssnS + ", site " + site + 
				", obj/func " + obj + func + ".  Error: " + sqlExc,
				"ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error reading PEP records for ssn: " + ssnS +
				", site " + site +
				", obj/func " + obj + func + ".  Error:" + sqlExc);
	  	} // end catch
  		
	   	
	   	try 	
	   	{	
	   		// Each row's own site is bound rather than the key fields, although they are equal
	   		// here.
	   		while (peptopameoyForSsnObjFuncRS.next()) {
	   			
	   			try 
				{		
		   			// fill in parameters and insert the new contracts
	   				insertIntoPesitpos.setString(1,recnum);								// recnum
	   				// recnum ties the new rows to the employee found or added earlier.
	   				insertIntoPesitpos.setString(2,schoolYr);							// program year
	   				insertIntoPesitpos.setString(3,peptopameoyForSsnObjFuncRS.getString("pepsite"));	// site
					// Dates are read as strings from date columns and parsed by the insert's
					// to_date in yyyy-MM-dd form.
					insertIntoPesitpos.setString(4,peptopameoyForSsnObjFuncRS.getString("pepbegin"));	// begin date
			   		insertIntoPesitpos.setString(5,peptopameoyForSsnObjFuncRS.getString("pepobj"));	// obj code
			   		insertIntoPesitpos.setString(6,peptopameoyForSsnObjFuncRS.getString("pepfunc"));	// func code
			   		insertIntoPesitpos.setString(7,peptopameoyForSsnObjFuncRS.getString("pepend"));	// end date
			   		insertIntoPesitpos.setString(8,peptopameoyForSsnObjFuncRS.getString("pepminutes"));	// minutes
			   		insertIntoPesitpos.setString(9,peptopameoyForSsnObjFuncRS.getString("pepsal1"));	// salary 1
			   		insertIntoPesitpos.setString(10,peptopameoyForSsnObjFuncRS.getString("pepfund1"));// fund 1		   		
			   		insertIntoPesitpos.setString(11,peptopameoyForSsnObjFuncRS.getString("pepsaltype1"));// salary type 1
					// The bind order follows the insert's column list, where the second group
					// precedes the site flag and the later groups.
					insertIntoPesitpos.setString(12,peptopameoyForSsnObjFuncRS.getString("pepsal2"));	// salary 2
			   		insertIntoPesitpos.setString(13,peptopameoyForSsnObjFuncRS.getString("pepfund2"));// fund 2
			   		insertIntoPesitpos.setString(14,peptopameoyForSsnObjFuncRS.getString("pepsaltype2"));// salary type 2
			   		// The staged site flag is stored; getData then sets the flags for the whole
			   		// employee when the staged flag is Y.
			   		insertIntoPesitpos.setString(15,peptopameoyForSsnObjFuncRS.getString("pepsiteflag"));// site flag
			   		insertIntoPesitpos.setString(16,peptopameoyForSsnObjFuncRS.getString("pepsal3"));	// salary 3
			   		insertIntoPesitpos.setString(17,peptopameoyForSsnObjFuncRS.getString("pepsal4"));	// salary 4
			   		insertIntoPesitpos.setString(18,peptopameoyForSsnObjFuncRS.getString("pepsal5"));	// salary 5

			   		insertIntoPesitpos.setString(19,peptopameoyForSsnObjFuncRS.getString("pepfund3"));// fund 3		   		
			   		insertIntoPesitpos.setString(20,peptopameoyForSsnObjFuncRS.getString("pepfund4"));// fund 4
			   		insertIntoPesitpos.setString(21,peptopameoyForSsnObjFuncRS.getString("pepfund5"));// fund 5

			   		insertIntoPesitpos.setString(22,peptopameoyForSsnObjFuncRS.getString("pepsaltype3"));// salary type 3		   		
			   		insertIntoPesitpos.setString(23,peptopameoyForSsnObjFuncRS.getString("pepsaltype4"));// salary type 4
			   		insertIntoPesitpos.setString(24,peptopameoyForSsnObjFuncRS.getString("pepsaltype5"));// salary type 5

			   		// Salary amounts come directly from the staged row, so the salary pass has
			   		// nothing to add for newly added employees.
			   		insertIntoPesitpos.executeUpdate();
	   							
				}
				catch (SQLException sqlExc) {
	   				// A failed insert is reported, and the report row below is still added.
	   				JOptionPane.showMessageDialog(jframe,"Unable to add record to pesitpos " +
						"table for staff SSN " + ssnS + ".  Error: " + sqlExc,
						"ERROR", JOptionPane.ERROR_MESSAGE);
					dm.toFront();
					System.out.println("sql error inserting pesitpos record for ssn:" + ssnS + ". " +
						"Error:" + sqlExc);
				} // end catch				
   				
   	
   				// save report data for this record
   				colsV = new Vector(1,1);
				// Names are those loaded for this SSN by the latest lookup.
				colsV.add((lastname + " " + gensuffix).trim());
				colsV.add(firstname);							// first name
				colsV.add(middlename);							// middle name
				colsV.add(ssnS);								// ssn
				colsV.add(peptopameoyForSsnObjFuncRS.getString("pepsite")); 	// site 
				colsV.add(peptopameoyForSsnObjFuncRS.getString("pepobj") +	// obj/func
					     peptopameoyForSsnObjFuncRS.getString("pepfunc"));
				colsV.add("Employee contract added to HR");
				dataV.add(colsV);
	   		} //end while		   		
	  	}
	  	catch (SQLException sqlExc) {
	   		// A cursor error ends the inserts for this key only.
	   		JOptionPane.showMessageDialog(jframe,"Error while adding records from the peptopameoy " +
		   		"table for staff SSN " + ssnS + ", site " + site + 
				", obj/func " + obj + func + ".  Error: " + sqlExc,
				"ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error adding PEP pesitpos records for ssn: " + ssnS + ". " +
				"Error:" + sqlExc);
  		} // end catch		
	}

	/*
	 * update begin/end dates and site flags in HR based on PEP info 	 					
	 */
	private void updatePesitposRec()
	{
	  	// Copies dates and site flag from staged rows onto HR rows one for one, and reports HR
	  	// rows left over. Called only when HR has more rows than the file.
	  	try {
		   	
	   		// reset recordsets at beginning so they can be read again 
  			peptopameoyForSsnSiteObjFuncRS.beforeFirst();	
  			// Both cursors were left by the count methods, positioned on their last rows, so they
  			// are rewound to read from the start.
  			pesitposForSsnSiteObjFuncRS.beforeFirst();
  			
		   	// Rows are paired in the order each query returns them. When the staged rows run out
		   	// the && stops before advancing the HR cursor, so the test below moves to the first
		   	// unpaired HR row, e.g. 3 HR and 2 staged rows pair two and find the third.
		   	while (peptopameoyForSsnSiteObjFuncRS.next() && pesitposForSsnSiteObjFuncRS.next()) {
		   		// Dates are passed as strings read from the work table's date columns.
		   		updatePesitpos.setString(1,peptopameoyForSsnSiteObjFuncRS.getString("pepbegin"));		// begin date
		   		updatePesitpos.setString(2,peptopameoyForSsnSiteObjFuncRS.getString("pepend"));		// end date
		   		updatePesitpos.setString(3,peptopameoyForSsnSiteObjFuncRS.getString("pepsiteflag"));	// site flag
		   		// The HR row is chosen by its own recnum, not by the employee key.
		   		updatePesitpos.setString(4,pesitposForSsnSiteObjFuncRS.getString("recnum"));			// recnum		   		
	   			updatePesitpos.executeUpdate();
		   	} // end while 	
		   	
		   	
		   	// if there are more records in the pesitpos contracts table then mark
		   	// for review
  		   	if (pesitposForSsnSiteObjFuncRS.next()) {
			   	// Extra HR rows are reported, not deleted; salaries are still spread over them in
			   	// the salary pass.
			   	colsV = new Vector(1,1);
				colsV.add((lastname + " " + gensuffix).trim());
				colsV.add(firstname);							// first name
				colsV.add(middlename);							// middle name
				colsV.add(ssnS);								// ssn
				colsV.add(site); 								// site 
				colsV.add(obj + func);							// obj/func
				colsV.add("Extra employee contract(s) found in HR system with no matching " +
					"record in the PEP file");
				// Goes to the message list rather than to the changes.
				errorV.add(colsV);
		   	}
		   	

			

	  	}// end try 
	  	catch (Exception exc) {
	   		// Any exception, not only SQL errors, is reported here and the run continues.
	   		JOptionPane.showMessageDialog(jframe,"Error while updating begin/end dates, site " +
	   			"flags on contracts for staff SSN " + ssnS + ", site " + site + 
				", obj/func " + obj + func + ".  Error: " + exc,
				"ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("error updating pesitpos records for ssn: " + ssnS +
				", site " + site +
				", obj/func " + obj + func + ". " +
				"Error: " + exc);
	  	}// end catch
	   	
		
	}

	/*
	 * get total records for recnum, program year, obj, and function in HR
	 * contracts (pesitpos) table   	 					
	 */
	private int countPesitposRecObjFunc()
	{
		// Counts the employee's HR rows for the object and function of the current peptopameoyRS
		// row; an error returns 0.
		int count = 0;
		// Locals named like the fields, so this method leaves the fields unchanged.
		String obj = "";
		String func = "";
		
		try {
			// Read from the salary pass row, which in multiple-contract mode is one row per SSN,
			// object and function.
			obj = peptopameoyRS.getString("pepobj");
	   		func = peptopameoyRS.getString("pepfunc");
	   				   		
	   		// fill in parameters and count the records
	   		countPesitposForObjfunc.setString(1,recnum);	// recnum
	   		countPesitposForObjfunc.setString(2,schoolYr);	// program year
	   		countPesitposForObjfunc.setString(3,obj);		// obj code
	   		countPesitposForObjfunc.setString(4,func);		// func code
	   		// count(*) returns one row with a column named count.
	   		countRS = countPesitposForObjfunc.executeQuery();
	   		// The count is read as text and parsed.
	   		countRS.next();
	   		
	   		// get the count
	   		count = Integer.parseInt(countRS.getString("count"));
   		}
	  	catch (SQLException sqlExc) {
	   		JOptionPane.showMessageDialog(jframe,"Unable to count contract records in HR " +
		   		"for staff SSN " + ssnS + ", obj/func " + obj + func + 
				".  Error: " + sqlExc,
				"ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error counting pesitpos records for ssn: " + ssnS +
				", obj/func " + obj + func + ". " +
				"Error: " + sqlExc);
	  	}
  		
   		// return count
		return count;
	}

	/*
	 * get total records for recnum and program year in the 
	 * pesitpos table   	 					
	 */
	private int countPesitposRecAll()
	{
		// Counts all the employee's HR rows for the year except object 123; an error returns 0.
		int count = 0;
		
		try {
			
	   		// fill in parameters and count the records
	   		countPesitposAll.setString(1,recnum);	// recnum
	   		countPesitposAll.setString(2,schoolYr);	// program year
	   		// The count is the divisor for updatePesitposRecSalaryAll.
	   		countRS = countPesitposAll.executeQuery();
	   		countRS.next();
	   		
	   		// get the count
	   		count = Integer.parseInt(countRS.getString("count"));
   		}
	  	catch (SQLException sqlExc) {
	   		JOptionPane.showMessageDialog(jframe,"Unable to count contract records in HR " +
		   		"for staff SSN " + ssnS + ".  Error: " + sqlExc,
				"ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error counting pesitpos records for ssn: " + ssnS +
				". " +
				"Error: " + sqlExc);
	  	}
  		
   		// return count
		return count;
	}

    /**
     * Sums every staged salary group of the SSN by fund and type, assigns up to five combinations
     * to salary slots, and writes equal shares to HR with the remainder on one row. Salary type 3
     * goes only to contracts with function between 1300 and 1400, divided by their count, while
     * other types are divided by countPesitpos.
     */
    private void updatePesitposRecSalaryAll(int countPesitpos) {
    	//totals the employee's salary and mins by fund and salary type.
    	//Distributes salary evenly among the contracts. 
    	int i = 0;
    	
    	// Both maps are cleared so totals from the previous SSN cannot carry over.
    	pepSalFundTypeHMP.clear();
    	pepSalFundTypeSalType3HMP.clear();
		try {
			// All staged rows of the SSN, across sites, objects and functions.
			getPeptopameoyForSsn.setString(1, ssnS);
			peptopameoyForSsnObjFuncRS = getPeptopameoyForSsn.executeQuery();
			peptopameoyForSsnObjFuncRS.beforeFirst();
			// Minutes restart at zero for each SSN.
			mins = 0;
			while(peptopameoyForSsnObjFuncRS.next()) {
				//add pep info to HashMaps by pepfund and pep saltype. Track salary
				for(i = 1; i < 6; i++) {
					// A blank fund marks an unused group, including groups whose amount did not
					// parse when staged.
					if(!peptopameoyForSsnObjFuncRS.getString("pepfund" + i).trim().equals("")) {
						// Key is fund then type, e.g. fund 10 and type 1 give 101; two rows with
						// 500 and 300 under that key total 800.
						hmpKey = peptopameoyForSsnObjFuncRS.getString("pepfund" + i) +
								peptopameoyForSsnObjFuncRS.getString("pepsaltype" + i);
						// Type 3 totals are kept apart so they can go to the 1300 contracts only.
						if(peptopameoyForSsnObjFuncRS.getString("pepsaltype" + i).equals("3")) {
							if(pepSalFundTypeSalType3HMP.containsKey(hmpKey)) {
								hmpSal = ((int[])pepSalFundTypeSalType3HMP.get(hmpKey))[0];
							}
							else {
								hmpSal = 0;
							}
							// A new one-element array holds the sum so far plus this group's
							// amount.
							pepSalFundTypeSalType3HMP.put(hmpKey, new int[] {hmpSal + Integer.parseInt(peptopameoyForSsnObjFuncRS.getString("pepsal" + i))});
						}
						else {
							if(pepSalFundTypeHMP.containsKey(hmpKey)) {
								hmpSal = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
							}
							else {
								hmpSal = 0;
							}
							// Other types are summed the same way in the general map.
							pepSalFundTypeHMP.put(hmpKey, new int[] {hmpSal + Integer.parseInt(peptopameoyForSsnObjFuncRS.getString("pepsal" + i))});
						}
					}
				}	
				// Minutes of every staged row are added together.
				mins += Integer.parseInt(peptopameoyForSsnObjFuncRS.getString("pepminutes"));
			}
		}
		catch(SQLException sqlExc) {
			// The message names the obj and func fields, which hold whatever the last contract
			// handled set.
			JOptionPane.showMessageDialog(jframe, "Unable to count records in the " +
					"peptopameoy table for staff SSN " + ssnS + ", obj/func " +
					obj + func + ".  Error: "  + sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
		   	dm.toFront();
		   	System.out.println("sql error reading summary of PEP info for ssn " +
		   		ssnS + ", obj/func " + obj + func + " for update. " +
		   		"Error: "+ sqlExc);		
		}
    	//get salary components. Non type 3 totals first
    	
		Set keys0 = pepSalFundTypeHMP.keySet();
		// HashMap key order is arbitrary, so which combination lands in which slot is arbitrary,
		// while totals are unaffected.
		Iterator it0 = keys0.iterator();
		Set keys3 = pepSalFundTypeSalType3HMP.keySet();
		Iterator it3 = keys3.iterator();
		hmpKey = "";
		// More than five combinations are reported, and the first five read are still used.
		if(keys0.size() + keys3.size() > 5) {
			JOptionPane.showMessageDialog(jframe, "There are too many fund account/salary type"
					+ " combinations for automatic update of contracts for staff SSN " +	ssnS +
					", obj/func " + obj + func, "ERROR", JOptionPane.ERROR_MESSAGE);
			dm.toFront();
		   	System.out.println("too many fund acct/sal types for ssn " +
			   		ssnS + ", obj/func " + obj + func + " for pgm to update. "); 	
		}
		// Each slot takes the next key: total divided by the contract count, plus the same with
		// the remainder. E.g. 1000 over 3 gives 333 and 334; 900 over 3 gives 300 for both.
		if(it0.hasNext()) {
			hmpKey = it0.next().toString();
			sal1 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			// Key characters 0 and 1 are the fund and the rest is the type.
			fund1 = hmpKey.substring(0,2);
			saltype1 = hmpKey.substring(2);
			// The remainder is computed before salN is replaced by the quotient.
			sal1PlusRem = sal1/countPesitpos + sal1%countPesitpos;
			sal1 = sal1/countPesitpos;
		}
		else {
			// An unused slot gets zero salary, a two-blank fund and a one-blank type.
			sal1PlusRem = 0;
			sal1 = 0;
			fund1 = "  ";
			saltype1 = " ";
		}
		if(it0.hasNext()) {
			hmpKey = it0.next().toString();
			sal2 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund2 = hmpKey.substring(0,2);
			saltype2 = hmpKey.substring(2);
			sal2PlusRem = sal2/countPesitpos + sal2%countPesitpos;
			sal2 = sal2/countPesitpos;
		}
		else {
			sal2PlusRem = 0;
			sal2 = 0;
			fund2 = "  ";
			saltype2 = " ";
		}
		if(it0.hasNext()) {
			hmpKey = it0.next().toString();
			sal3 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund3 = hmpKey.substring(0,2);
			saltype3 = hmpKey.substring(2);
			sal3PlusRem = sal3/countPesitpos + sal3%countPesitpos;
			sal3 = sal3/countPesitpos;
		}
		else {
			sal3PlusRem = 0;
			sal3 = 0;
			fund3 = "  ";
			saltype3 = " ";
		}
		if(it0.hasNext()) {
			hmpKey = it0.next().toString();
			sal4 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund4 = hmpKey.substring(0,2);
			saltype4 = hmpKey.substring(2);
			sal4PlusRem = sal4/countPesitpos + sal4%countPesitpos;
			sal4 = sal4/countPesitpos;
		}
		else {
			sal4PlusRem = 0;
			sal4 = 0;
			fund4 = "  ";
			saltype4 = " ";
		}
		if(it0.hasNext()) {
			hmpKey = it0.next().toString();
			sal5 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];
			fund5 = hmpKey.substring(0,2);
			saltype5 = hmpKey.substring(2);
			sal5PlusRem = sal5/countPesitpos + sal5%countPesitpos;
			sal5 = sal5/countPesitpos;
		}
		else {
			sal5PlusRem = 0;
			sal5 = 0;
			fund5 = "  ";
			saltype5 = " ";
		}
		// Minutes are split the same way, with the remainder going to the same row as the salary
		// remainders.
		minsPlusRem = mins/countPesitpos + mins%countPesitpos;
		mins = mins/countPesitpos;
		//check for salary type 3 (1300 contracts), update accordingly.
		if(keys3.size() != 0) {
			//1300 contracts.
			//distribute salary evenly among the 1300 contracts
			try {
				// With type 3 present the divisor changes to the number of 1300 contracts, used
				// for type 3 slots only.
				countPesitpos1300.setString(1, recnum);
				countPesitpos1300.setString(2, schoolYr);
				countRS = countPesitpos1300.executeQuery();
				countRS.next();
				// Slots already filled keep the shares computed with the full contract count.
				countPesitpos = Integer.parseInt(countRS.getString("count"));
			} 
			catch (SQLException sqlExc) {
			   	JOptionPane.showMessageDialog(jframe, "Unable to count 1300 " +
		   			"records on contract table for staff SSN " + ssnS + ".  Error: "  + 
		   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
		   		dm.toFront();			
			   	System.out.println("sql error counting 1300 pesitpos for ssn " +
				   		ssnS + ". Error: " + sqlExc); 	
			   	// Without the 1300 count nothing is written for this employee.
			   	return;
			}
			// A slot whose share is 0 is treated as free and takes the next type 3 combination,
			// divided by the 1300 count.
			if(sal1 == 0) {
				//slot not used yet. Fill it with a type 3 fund
				if(it3.hasNext()) {
					hmpKey = it3.next().toString();
					sal1 = ((int[])pepSalFundTypeSalType3HMP.get(hmpKey))[0];
					fund1 = hmpKey.substring(0,2);
					saltype1 = hmpKey.substring(2);
					sal1PlusRem = sal1/countPesitpos + sal1%countPesitpos;
					sal1 = sal1/countPesitpos;
				}	
			}
			if(sal2 == 0) {
				//slot not used yet. Fill it with a type 3 fund
				if(it3.hasNext()) {
					hmpKey = it3.next().toString();
					sal2 = ((int[])pepSalFundTypeSalType3HMP.get(hmpKey))[0];
					fund2 = hmpKey.substring(0,2);
					saltype2 = hmpKey.substring(2);
					sal2PlusRem = sal2/countPesitpos + sal2%countPesitpos;
					sal2 = sal2/countPesitpos;
				}	
			}
			if(sal3 == 0) {
				//slot not used yet. Fill it with a type 3 fund
				if(it3.hasNext()) {
					hmpKey = it3.next().toString();
					sal3 = ((int[])pepSalFundTypeSalType3HMP.get(hmpKey))[0];
					fund3 = hmpKey.substring(0,2);
					saltype3 = hmpKey.substring(2);
					sal3PlusRem = sal3/countPesitpos + sal3%countPesitpos;
					sal3 = sal3/countPesitpos;
				}	
			}
			if(sal4 == 0) {
				//slot not used yet. Fill it with a type 3 fund
				if(it3.hasNext()) {
					hmpKey = it3.next().toString();
					sal4 = ((int[])pepSalFundTypeSalType3HMP.get(hmpKey))[0];
					fund4 = hmpKey.substring(0,2);
					saltype4 = hmpKey.substring(2);
					sal4PlusRem = sal4/countPesitpos + sal4%countPesitpos;
					sal4 = sal4/countPesitpos;
				}	
			}
			if(sal5 == 0) {
				//slot not used yet. Fill it with a type 3 fund
				if(it3.hasNext()) {
					hmpKey = it3.next().toString();
					sal5 = ((int[])pepSalFundTypeSalType3HMP.get(hmpKey))[0];
					fund5 = hmpKey.substring(0,2);
					saltype5 = hmpKey.substring(2);
					sal5PlusRem = sal5/countPesitpos + sal5%countPesitpos;
					sal5 = sal5/countPesitpos;
				}	
			}
		}
	    //if remainder took from salary (funds), must update first contract 
		//with the extra money. Since integer division, can be 
		//up to # contracts-1 dollars given to first contract
    	if(keys3.size() == 0) {
    		// No type 3 salary: every row gets the same shares through one statement.
    		try {
				try {
					// Binding order follows updateAllPesitposSalary: five salaries, five funds,
					// five types, minutes, recnum and year.
					updateAllPesitposSalary.setString(1, Integer.toString(sal1));
					updateAllPesitposSalary.setString(2, Integer.toString(sal2));
					updateAllPesitposSalary.setString(3, Integer.toString(sal3));
					updateAllPesitposSalary.setString(4, Integer.toString(sal4));
					updateAllPesitposSalary.setString(5, Integer.toString(sal5));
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
					// Minutes here are the quotient; the remainder row receives minsPlusRem below.
					updateAllPesitposSalary.setString(16, Integer.toString(mins));
					updateAllPesitposSalary.setString(17, recnum);
					updateAllPesitposSalary.setString(18, schoolYr);
					updateAllPesitposSalary.executeUpdate();
				}
				catch (SQLException sqlExc) {
				   	JOptionPane.showMessageDialog(jframe, "Unable to update " +
			   			"all records on personalinfo table for staff SSN " + ssnS + ".  Error: "  + 
			   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
			   		dm.toFront();			
				   	System.out.println("sql error updating all pesitpos for ssn " +
					   		ssnS + ". " + "Error: " + sqlExc); 	
				}
				// When any slot or the minutes did not divide evenly, one row receives the
				// quotient plus remainder, e.g. 1000 over 3 leaves 333 on two rows and 334 on one.
				if(sal1 != sal1PlusRem || sal2 != sal2PlusRem || sal3 != sal3PlusRem || 
						sal4 != sal4PlusRem || sal5 != sal5PlusRem || mins != minsPlusRem) { 
					//need to update one pesitpos rec with the remainder of the salary and minutes
				   	try {
						// The first row of the one-per-object-and-function query is the row that
						// takes the remainders.
						getPesitposForSsn.setString(1, recnum);
						getPesitposForSsn.setString(2, schoolYr);
						getPesitposRS = getPesitposForSsn.executeQuery();
					    // The cursor is placed on that row for the recnum read below.
					    getPesitposRS.first();  //gets first record
					}
					catch (SQLException sqlExc) {
					   	JOptionPane.showMessageDialog(jframe, "Unable to get " +
				   			"first record on pesitpos table for staff SSN " + ssnS + ".  Error: "  + 
				   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
				   		dm.toFront();			
					   	System.out.println("sql error reading first pesitpos for ssn " +
						   		ssnS + ", obj/func " + obj + func + ". " +
						   		"Error: " + sqlExc); 	
					}
					try {
						// Funds and types are the same on every row; only salaries and minutes
						// differ on this row.
						updateOnePesitposSalary.setString(1, Integer.toString(sal1PlusRem));
						updateOnePesitposSalary.setString(2, Integer.toString(sal2PlusRem));
						updateOnePesitposSalary.setString(3, Integer.toString(sal3PlusRem));
						updateOnePesitposSalary.setString(4, Integer.toString(sal4PlusRem));
						updateOnePesitposSalary.setString(5, Integer.toString(sal5PlusRem));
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
						updateOnePesitposSalary.setString(16, Integer.toString(minsPlusRem));
						// The row's own recnum limits this update to one record.
						updateOnePesitposSalary.setString(17, getPesitposRS.getString("recnum"));
						updateOnePesitposSalary.executeUpdate();
					}
					catch (SQLException sqlExc) {
					   	JOptionPane.showMessageDialog(jframe, "Unable to update " +
				   			"record on pesitpos table for staff SSN " + ssnS + ".  Error: "  + 
				   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
				   		dm.toFront();			
					   	System.out.println("sql error updating one pesitpos for ssn " +
						   		ssnS + ". " + "Error: " + sqlExc); 	
					}
				}
				// One report row per employee, after the update.
				colsV = new Vector(1,1);
			    colsV.add((lastname + " " + gensuffix).trim());
			    colsV.add(firstname);
			    colsV.add(middlename);
			    colsV.add(ssnS);
			    colsV.add("");
			    colsV.add("");
			    colsV.add("All employee contracts updated in HR");
			    dataV.add(colsV);
    		}
    		catch (Exception exc) {
    			JOptionPane.showMessageDialog(jframe, "Unable to update salary " +
    				"information for staff SSN " + ssnS + ".  Error: " + exc,
    				"ERROR", JOptionPane.ERROR_MESSAGE);
    			dm.toFront();
    			System.out.println("sql error while updating salary for all pesitpos records for ssn " +
    				ssnS + ".  Error: " + exc);
    		}
    	}
    	else {
    		//salary type 3 funds go to the 1300 contracts only,
    		//other salary is distributed evenly among all contracts.
    		try {
				// Type 3 present: rows are updated one at a time so each row can get different
				// salaries.
				try {
					//get all pesitpos recs for the staff member
					getPesitposForSsn.setString(1, recnum);
					getPesitposForSsn.setString(2, schoolYr);
					getPesitposRS = getPesitposForSsn.executeQuery();
			    	// Rows are one per object and function pair, read in the order returned.
			    	getPesitposRS.beforeFirst();
				}
				catch (SQLException sqlExc) {
				   	JOptionPane.showMessageDialog(jframe, "Unable to get " +
			   			"first record on pesitpos table for staff SSN " + ssnS + ".  Error: "  + 
			   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
			   		dm.toFront();			
				   	System.out.println("sql error reading first pesitpos for ssn " +
					   		ssnS + ", obj/func " + obj + func + ". " +
					   		"Error: " + sqlExc); 	
				}
	    		
				// Tracks whether the type 3 remainders have been given to a 1300 row yet.
				boolean first1300 = true;
				// Every row but the last is handled in this loop; the last row is handled after
				// it, with remainders. E.g. rows A, B, C: A and B run here, and C stops the loop
				// because isLast is true. With one row the loop body never runs.
				while(getPesitposRS.next() && !getPesitposRS.isLast()) {
					// Function is parsed as a number here, while the SQL counts compare it as
					// text.
					if(Integer.parseInt(getPesitposRS.getString("func")) > 1300 &&
							Integer.parseInt(getPesitposRS.getString("func")) < 1400) {
		    			try {
		    				// On the first 1300 contract the type 3 slots get their remainder
		    				// amount and the other slots get the even share.
		    				if(first1300) {
		    					// The first 1300 row gets the type 3 remainders; other slots get
		    					// plain shares.
		    					if(saltype1.equals("3")) {
		    						updateOnePesitposSalary.setString(1, Integer.toString(sal1PlusRem));
		    					}
		    					else {
		    						updateOnePesitposSalary.setString(1, Integer.toString(sal1));
		    					}
		    					if(saltype2.equals("3")) {
		    						updateOnePesitposSalary.setString(2, Integer.toString(sal2PlusRem));
		    					}
		    					else {
		    						updateOnePesitposSalary.setString(2, Integer.toString(sal2));
		    					}
		    					if(saltype3.equals("3")) {
		    						updateOnePesitposSalary.setString(3, Integer.toString(sal3PlusRem));
		    					}
		    					else {
		    						updateOnePesitposSalary.setString(3, Integer.toString(sal3));
		    					}
								if(saltype4.equals("3")) {
									updateOnePesitposSalary.setString(4, Integer.toString(sal4PlusRem));
								}
								else {
									updateOnePesitposSalary.setString(4, Integer.toString(sal4));
								}
								if(saltype5.equals("3")) {
									updateOnePesitposSalary.setString(5, Integer.toString(sal5PlusRem));
								}
								else {
									updateOnePesitposSalary.setString(5, Integer.toString(sal5));
								}
								// Later 1300 rows get plain shares in every slot.
								first1300 = false;
		    				}
		    				else {
		    					// Non-remainder 1300 rows get the quotient in all five slots.
		    					updateOnePesitposSalary.setString(1, Integer.toString(sal1));
								updateOnePesitposSalary.setString(2, Integer.toString(sal2));
								updateOnePesitposSalary.setString(3, Integer.toString(sal3));
								updateOnePesitposSalary.setString(4, Integer.toString(sal4));
								updateOnePesitposSalary.setString(5, Integer.toString(sal5));
		    				}
							// Funds and types are the same on every 1300 row.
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
							// Minutes are the plain share on every row but the last.
							updateOnePesitposSalary.setString(16, Integer.toString(mins));
							updateOnePesitposSalary.setString(17, getPesitposRS.getString("recnum"));
							updateOnePesitposSalary.executeUpdate();
						}
						catch (SQLException sqlExc) {
						   	JOptionPane.showMessageDialog(jframe, "Unable to update " +
					   			"record on pesitpos table for staff SSN " + ssnS + ".  Error: "  + 
					   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
					   		dm.toFront();			
						   	System.out.println("sql error updating one pesitpos for ssn " +
							   		ssnS + ". " + "Error: " + sqlExc); 	
						}
					}
					else {
		    			try {
		    				//no type 3 salary added to non 1300 contracts
		    				if(saltype1.equals("3")) {
		    					// On rows outside 1300 to 1400 a type 3 slot is written as zero
		    					// with blank fund and type.
		    					updateOnePesitposSalary.setString(1, "0");
		    					updateOnePesitposSalary.setString(6, "");
		    					updateOnePesitposSalary.setString(11, "");
		    				}
		    				else {
		    					// Other slots get the plain share computed with the full contract
		    					// count.
		    					updateOnePesitposSalary.setString(1, Integer.toString(sal1));
								updateOnePesitposSalary.setString(6, fund1);
								updateOnePesitposSalary.setString(11, saltype1);
		    				}
							if(saltype2.equals("3")) {
								updateOnePesitposSalary.setString(2, "0");
								updateOnePesitposSalary.setString(7, "");
								updateOnePesitposSalary.setString(12, "");
							}
							else {
								updateOnePesitposSalary.setString(2, Integer.toString(sal2));
								updateOnePesitposSalary.setString(7, fund2);
								updateOnePesitposSalary.setString(12, saltype2);
							}
							if(saltype3.equals("3")) {
								updateOnePesitposSalary.setString(3, "0");
								updateOnePesitposSalary.setString(8, "");
								updateOnePesitposSalary.setString(13, "");
							}
							else {
								updateOnePesitposSalary.setString(3, Integer.toString(sal3));
								updateOnePesitposSalary.setString(8, fund3);
								updateOnePesitposSalary.setString(13, saltype3);

							}
							if(saltype4.equals("3")) {
								updateOnePesitposSalary.setString(4, "0");
								updateOnePesitposSalary.setString(9, "");
								updateOnePesitposSalary.setString(14, "");
							}
							else {
								updateOnePesitposSalary.setString(4, Integer.toString(sal4));
								updateOnePesitposSalary.setString(9, fund4);
								updateOnePesitposSalary.setString(14, saltype4);
							}
							if(saltype5.equals("3")) {
								updateOnePesitposSalary.setString(5, "0");
								updateOnePesitposSalary.setString(10, "");
								updateOnePesitposSalary.setString(15, "");
							}
							else {
								updateOnePesitposSalary.setString(5, Integer.toString(sal5));
								updateOnePesitposSalary.setString(10, fund5);
								updateOnePesitposSalary.setString(15, saltype5);
							}
							// Plain minutes on every row handled in the loop.
							updateOnePesitposSalary.setString(16, Integer.toString(mins));
							updateOnePesitposSalary.setString(17, getPesitposRS.getString("recnum"));
							updateOnePesitposSalary.executeUpdate();
						}
						catch (SQLException sqlExc) {
						   	JOptionPane.showMessageDialog(jframe, "Unable to update " +
					   			"record on pesitpos table for staff SSN " + ssnS + ".  Error: "  + 
					   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
					   		dm.toFront();			
						   	System.out.println("sql error updating one pesitpos for ssn " +
							   		ssnS + ". " + "Error: " + sqlExc); 	
						}
					}			
				}
				//last rec gets residual amounts
				try {
					// The last row gets the remainders of the slots that are not type 3. E.g. 1000
					// of type 1 over rows A(1300), B, C(1300) gives 333, 333, 334; 101 of type 3
					// over two 1300 rows gives 51 on A, 0 on B and 50 on C.
					if(Integer.parseInt(getPesitposRS.getString("func")) > 1300 &&
							Integer.parseInt(getPesitposRS.getString("func")) < 1400) {
						// A type 3 slot gets its remainder here only when no earlier 1300 row took
						// it.
						if(!saltype1.equals("3") || first1300) {
							updateOnePesitposSalary.setString(1, Integer.toString(sal1PlusRem));
						}
						else {
							updateOnePesitposSalary.setString(1, Integer.toString(sal1));
						}
						if(!saltype2.equals("3") || first1300) {
							updateOnePesitposSalary.setString(2, Integer.toString(sal2PlusRem));
						}
						else {
							updateOnePesitposSalary.setString(2, Integer.toString(sal2));
						}
						if(!saltype3.equals("3") || first1300) {
							updateOnePesitposSalary.setString(3, Integer.toString(sal3PlusRem));
						}
						else {
							updateOnePesitposSalary.setString(3, Integer.toString(sal3));
						}
						if(!saltype4.equals("3") || first1300) {
							updateOnePesitposSalary.setString(4, Integer.toString(sal4PlusRem));
						}
						else {
							updateOnePesitposSalary.setString(4, Integer.toString(sal4));
						}
						if(!saltype5.equals("3") || first1300) {
							updateOnePesitposSalary.setString(5, Integer.toString(sal5PlusRem));
						}
						else {
							updateOnePesitposSalary.setString(5, Integer.toString(sal5));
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
					else {
						// A last row outside 1300 to 1400 zeroes type 3 slots and takes the other
						// remainders.
						if(saltype1.equals("3")) {
							updateOnePesitposSalary.setString(1, "0");						
							updateOnePesitposSalary.setString(6, "");
							updateOnePesitposSalary.setString(11, "");
						}
						else {
							updateOnePesitposSalary.setString(1, Integer.toString(sal1PlusRem));
							updateOnePesitposSalary.setString(6, fund1);
							updateOnePesitposSalary.setString(11, saltype1);
						}
						if(saltype2.equals("3")) {
							updateOnePesitposSalary.setString(2, "0");						
							updateOnePesitposSalary.setString(7, "");
							updateOnePesitposSalary.setString(12, "");
						}
						else {
							updateOnePesitposSalary.setString(2, Integer.toString(sal2PlusRem));
							updateOnePesitposSalary.setString(7, fund2);
							updateOnePesitposSalary.setString(12, saltype2);
						}
						if(saltype3.equals("3")) {
							updateOnePesitposSalary.setString(3, "0");						
							updateOnePesitposSalary.setString(8, "");
							updateOnePesitposSalary.setString(13, "");
						}
						else {
							updateOnePesitposSalary.setString(3, Integer.toString(sal3PlusRem));
							updateOnePesitposSalary.setString(8, fund3);
							updateOnePesitposSalary.setString(13, saltype3);
						}
						if(saltype4.equals("3")) {
							updateOnePesitposSalary.setString(4, "0");						
							updateOnePesitposSalary.setString(9, "");
							updateOnePesitposSalary.setString(14, "");
						}
						else {
							updateOnePesitposSalary.setString(4, Integer.toString(sal4PlusRem));
							updateOnePesitposSalary.setString(9, fund4);
							updateOnePesitposSalary.setString(14, saltype4);
						}
						if(saltype5.equals("3")) {
							updateOnePesitposSalary.setString(5, "0");						
							updateOnePesitposSalary.setString(10, "");
							updateOnePesitposSalary.setString(15, "");
						}
						else {
							updateOnePesitposSalary.setString(5, Integer.toString(sal5PlusRem));
							updateOnePesitposSalary.setString(10, fund5);
							updateOnePesitposSalary.setString(15, saltype5);
						}
					}
					// The minutes remainder always goes to the last row in this branch.
					updateOnePesitposSalary.setString(16, Integer.toString(minsPlusRem));
					updateOnePesitposSalary.setString(17, getPesitposRS.getString("recnum"));
					updateOnePesitposSalary.executeUpdate();
				}
				catch (SQLException sqlExc) {
				   	JOptionPane.showMessageDialog(jframe, "Unable to update " +
			   			"record on pesitpos table for staff SSN " + ssnS + ".  Error: "  + 
			   			sqlExc, "ERROR", JOptionPane.ERROR_MESSAGE);
			   		dm.toFront();			
				   	System.out.println("sql error updating one pesitpos for ssn " +
					   		ssnS + ". " + "Error: " + sqlExc); 	
				}
				// One report row per employee for the whole spread.
				colsV = new Vector(1,1);
			    colsV.add((lastname + " " + gensuffix).trim());
			    colsV.add(firstname);
			    colsV.add(middlename);
			    colsV.add(ssnS);
			    colsV.add("");
			    colsV.add("");
			    colsV.add("All employee contracts updated in HR");
			    dataV.add(colsV);
    		}
    		catch (Exception exc) {
    			// Any exception, including a failed number parse or cursor read, ends this
    			// employee's update with a message.
    			JOptionPane.showMessageDialog(jframe, "Unable to update salary " +
    				"information for staff SSN " + ssnS + ".  Error: " + exc,
    				"ERROR", JOptionPane.ERROR_MESSAGE);
    			dm.toFront();
    			System.out.println("sql error while updating salary for all pesitpos records for ssn " +
    				ssnS + ".  Error: " + exc);
    		}
    	}
		
	}//updatePesitposRecSalaryAll(int)

	// This method updates records on the HR pesitpos table for an employee obj/func
	// with current PEP salary and fund/account info
	// countPesitpos is the number of records on the pesitpos table within the same obj/func
	// This method must be called after all records on the peptopameoy table specific
	// to the obj/func for this staff member are inserted                         
	private void updatePesitposRecSalaryByObjFunc(int countPesitpos){

        // Unlike updatePesitposRecSalaryAll, type 3 is not separated here; all combinations share
        // one map.
        pepSalFundTypeHMP.clear();  // clear the hashmap for this instance
		try{
			// Object and function come from the salary pass row and are stored in the fields for
			// the messages and report row.
			obj = peptopameoyRS.getString("pepobj");
			func = peptopameoyRS.getString("pepfunc");
			// read the peptopameoy records for this staffer's obj/func
			getPeptopameoyForSsnObjFunc.setString(1,ssnS);
			getPeptopameoyForSsnObjFunc.setString(2,obj);
			getPeptopameoyForSsnObjFunc.setString(3,func);
			// Staged rows for the SSN, object and function, summed across sites.
			peptopameoyForSsnObjFuncRS = getPeptopameoyForSsnObjFunc.executeQuery();
			peptopameoyForSsnObjFuncRS.beforeFirst(); 
			mins = 0;
			// Minutes restart at zero for each object and function.
			while(peptopameoyForSsnObjFuncRS.next()){
				// for each salary record (could be up to 5), get the sal,fund, etc. and put in HashMap
				for(int i = 1; i < 6; i++){  // the sal/fund/type group fields are numbered 1 to 5
					// A blank fund marks an unused group, including groups whose amount did not
					// parse when staged.
					if(!peptopameoyForSsnObjFuncRS.getString("pepfund" + i).trim().equals("")){ // if fund not blank
						hmpKey = peptopameoyForSsnObjFuncRS.getString("pepfund" + i) // this is the hashmap key
							+ peptopameoyForSsnObjFuncRS.getString("pepsaltype" + i);		 
						if(pepSalFundTypeHMP.containsKey(hmpKey)){ // already added in the HashMap
							hmpSal = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];  // this is the sum of sal for multiple records
						}else{
							hmpSal = 0;
						}
						
						// A new one-element array holds the sum so far plus this group's amount.
						pepSalFundTypeHMP.put(hmpKey,new int[] {hmpSal + Integer.parseInt(
							peptopameoyForSsnObjFuncRS.getString("pepsal" + i))});
					}
				}
				// sum the minutes of all records for this obj/func
				mins += Integer.parseInt(peptopameoyForSsnObjFuncRS.getString("pepminutes"));
			}
		} catch (SQLException sqlExc) {
			JOptionPane.showMessageDialog(jframe,"Unable to count records in the peptopameoy "
				+ "table for staff SSN " + ssnS + ", obj/func " + obj + func 
				+ ".  Error: " + sqlExc,"ERROR",JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error reading summary of PEP info for ssn " + ssnS + ", obj/func " + obj + func
				+ " for update. " + "Error: " + sqlExc);				
						
		}
		// now that we have unique fund/salarytype combos in the HashMap for this ssn obj/func, 
		// get the sum of salary for each unique sal type/fund
		// and put into separate variables for later insertion into all pesitpos records
		// for this staffer's specific objfunc
		// only up to 5 combinations in the HashMap are used

		Set keys0 = pepSalFundTypeHMP.keySet();
		// Keys are read in arbitrary order; more than five are reported and only five are used.
		Iterator it0 = keys0.iterator();
		hmpKey = "";

		// The warning does not stop the update.
		if(keys0.size() > 5){
			JOptionPane.showMessageDialog(jframe,
				"There are too many fund account/salary type combinations for automatic update of "
				+ "contracts for staff SSN " + ssnS + ", obj/func " + obj + func,"ERROR",JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("too many fund acct/sal types for ssn " + ssnS 
				+ ", obj/func " + obj + func + " for pgm to update. ");	
		}		
		//
		// The HashMap iteration order is arbitrary, which doesn't matter because
		// all info is summarized in the HashMap.
		if(it0.hasNext()){
			// get the hashmap key as type String so it can be added to the updateAllPesitposSalaryObjFunc commands
			hmpKey = it0.next().toString();
			// Each slot is filled the same way as in updatePesitposRecSalaryAll.
			sal1 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];  // this is the sum of sal for multiple records
			fund1 = hmpKey.substring(0,2);             // the first two chars of the key are the fund
			saltype1 = hmpKey.substring(2);            // the rest of the key is the salary type
		}else{
			// An unused slot gets zero salary, a two-blank fund and a one-blank type.
			sal1 = 0;
			fund1 = "  ";
			saltype1 = " ";
		}
		if(it0.hasNext()){
			hmpKey = it0.next().toString();
			sal2 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];  // this is the sum of sal for multiple records
			fund2 = hmpKey.substring(0,2);             // the first two chars of the key are the fund
			saltype2 = hmpKey.substring(2);            // the rest of the key is the salary type
		}else{
			sal2 = 0;
			fund2 = "  ";
			saltype2 = " ";
		}
		if(it0.hasNext()){
			hmpKey = it0.next().toString();
			sal3 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];  // this is the sum of sal for multiple records
			fund3 = hmpKey.substring(0,2);             // the first two chars of the key are the fund
			saltype3 = hmpKey.substring(2);            // the rest of the key is the salary type
		}else{
			sal3 = 0;
			fund3 = "  ";
			saltype3 = " ";
		}
		if(it0.hasNext()){
			hmpKey = it0.next().toString();
			sal4 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];  // this is the sum of sal for multiple records
			fund4 = hmpKey.substring(0,2);             // the first two chars of the key are the fund
			saltype4 = hmpKey.substring(2);            // the rest of the key is the salary type
		}else{
			sal4 = 0;
			fund4 = "  ";
			saltype4 = " ";
		}
		if(it0.hasNext()){
			hmpKey = it0.next().toString();
			sal5 = ((int[])pepSalFundTypeHMP.get(hmpKey))[0];  // this is the sum of sal for multiple records
			fund5 = hmpKey.substring(0,2);             // the first two chars of the key are the fund
			saltype5 = hmpKey.substring(2);            // the rest of the key is the salary type
		}else{
			sal5 = 0;
			fund5 = "  ";
			saltype5 = " ";
		}
		// The division runs inside this try, so a count of 0 raises an ArithmeticException that
		// the final catch reports, and nothing is written.
		try{
			// to account for rounding, one record gets the quotient + the remainder;
			// all other records get the quotient.
			sal1PlusRem = (sal1/countPesitpos + sal1%countPesitpos);
			// E.g. 1001 over 2 rows gives 500 for each row and 501 for the remainder row.
			sal1 = sal1/countPesitpos;
			sal2PlusRem = (sal2/countPesitpos + sal2%countPesitpos);
			sal2 = sal2/countPesitpos;
			sal3PlusRem = (sal3/countPesitpos + sal3%countPesitpos);
			sal3 = sal3/countPesitpos;
			sal4PlusRem = (sal4 /countPesitpos+ sal4 % countPesitpos);
			sal4 = sal4/countPesitpos;
			sal5PlusRem = (sal5 /countPesitpos + sal5 % countPesitpos);
			sal5 = sal5/countPesitpos;
			minsPlusRem = (mins /countPesitpos + mins % countPesitpos);
			mins = mins/countPesitpos;
			try{
				// set all records for this obj/func to the same salary info at once
				updateAllPesitposSalaryObjFunc.setString(1,Integer.toString(sal1));  // update all records for objfunc 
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
				// Bound as recnum, year, object and function, matching the statement's where
				// clause.
				updateAllPesitposSalaryObjFunc.setString(17,recnum);
                updateAllPesitposSalaryObjFunc.setString(18,schoolYr);  
                updateAllPesitposSalaryObjFunc.setString(19,obj);  
                updateAllPesitposSalaryObjFunc.setString(20,func);
                // Rows with salary code 4 or 5 in any slot are left as they were.
                updateAllPesitposSalaryObjFunc.executeUpdate();  // update all pesitpos records for objfunc
			} catch (SQLException sqlExc) {
				// A failed update is reported, and the remainder step is still tried.
				JOptionPane.showMessageDialog(jframe,
					"Unable to update all records on personalinfo "
					+ "table for staff SSN " + ssnS + ", obj/func " + obj + func + ".  Error: " + sqlExc,"ERROR",JOptionPane.ERROR_MESSAGE);
				dm.toFront();
				System.out.println("sql error updating all pesitpos for ssn " + ssnS 
					+ ", obj/func " + obj + func 
					+ ". " + "Error: " + sqlExc);				
			}
			// now update one record with the remainder
			if(sal1 !=  sal1PlusRem || sal2 !=  sal2PlusRem || sal3 !=  sal3PlusRem || 
				sal4 !=  sal4PlusRem || sal5 !=  sal5PlusRem){  // for salary not divided evenly among pes records
				
				// get the very FIRST record on pesitpos to update with the remainder of salary 
				// because all else are identical for same ssn (recnum) and obj/func
				try{
					// The remainder row is the first row returned for the employee, object and
					// function.
					getPesitposForSsnObjFunc.setString(1,recnum); 
					getPesitposForSsnObjFunc.setString(2,schoolYr); 
					getPesitposForSsnObjFunc.setString(3,obj); 
					getPesitposForSsnObjFunc.setString(4,func);
					getPesitposRS = getPesitposForSsnObjFunc.executeQuery();
					// first() places the cursor for the recnum read below.
					getPesitposRS.first();
				} catch (SQLException sqlExc) {
					JOptionPane.showMessageDialog(jframe,
						"Unable to get first record on pesitpos table for staff SSN " + ssnS + ".  Error: " + sqlExc,"ERROR",JOptionPane.ERROR_MESSAGE);
					dm.toFront();
					System.out.println("sql error reading first pesitpos for ssn " + ssnS 
						+ ", obj/func " + obj + func 
						+ ". " + "Error: " + sqlExc);				
				}
				try{
					// This row gets the quotient plus remainder in each slot and the minutes
					// remainder.
					updateOnePesitposSalary.setString(1,Integer.toString(sal1PlusRem)); //update one rec for obj/func ssn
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
					// Only the one chosen row is changed.
					updateOnePesitposSalary.setString(17,getPesitposRS.getString("recnum")); // for the specific rec
					updateOnePesitposSalary.executeUpdate();
				} catch (SQLException sqlExc) {
					JOptionPane.showMessageDialog(jframe,
						"Unable to update record on pesitpos table for staff SSN " + ssnS + ".  Error: " + sqlExc,"ERROR",JOptionPane.ERROR_MESSAGE);
					dm.toFront();
					System.out.println("sql error updating one pesitpos for ssn " + ssnS 
						+ ", obj/func " + obj +  func 
						+ ". " + "Error: " + sqlExc);				
				}
			}
            // One report row per object and function, with a blank site.
            colsV = new Vector(1,1);  // one row of the display data
			colsV.add((lastname + " " + gensuffix).trim());
            colsV.add(firstname);
			colsV.add(middlename);
            colsV.add(ssnS);
			colsV.add("");
            colsV.add(obj + func);  
            colsV.add("Employee contracts updated in HR");
            dataV.add(colsV);		
      
		}catch(Exception exc){
			// Any exception, including division by zero or a parse failure, ends this update with
			// a message.
			JOptionPane.showMessageDialog(jframe,
				"Unable to update salary info for staff SSN " + ssnS 
				+ ", obj/func " + obj + func + ".  Error: " + exc,"ERROR",JOptionPane.ERROR_MESSAGE);
			dm.toFront();
			System.out.println("sql error updating salary info on pesitpos records for ssn " + ssnS
				+ ", obj/func " + obj + func + " for update. " + "Error: " + exc);				
		}
		
	}

    // method to insert one record into the peptopameoy table from a fixed-width input line
	private void insertIntoPeptopameoy(String line){
		// Stages one PEP200 line by character position: SSN 19-28, site 13-19, begin 28-36, object
		// 36-39, function 39-43, end 43-51, minutes 51-57, then five salary groups of 9 characters
		// from 57, each a 6-character amount, 2-character fund and 1-character type, and the site
		// flag at 102.
		String zeroes = "000000";
		try{
			// The SSN is taken from the line, not from ssnS.
			insertIntoPeptopameoy.setString(1,line.substring(19,28)); // ssn
			// Site is the six characters after the district and before the SSN.
			insertIntoPeptopameoy.setString(2,line.substring(13,19));
			// Begin date as MMddyyyy text, parsed by the insert's to_date.
			insertIntoPeptopameoy.setString(3,line.substring(28,36));
			// End date as MMddyyyy text, parsed the same way.
			insertIntoPeptopameoy.setString(4,line.substring(43,51));
			// Object and function are kept untrimmed, matching the char columns.
			insertIntoPeptopameoy.setString(5,line.substring(36,39));  // obj
			insertIntoPeptopameoy.setString(6,line.substring(39,43));  // func
			// Minutes are bound as text into a numeric column.
			insertIntoPeptopameoy.setString(7,line.substring(51,57)); //pepmins
			// Each amount is parsed only to test it; the raw text is what gets stored.
			try{
				// sal1 to sal5 serve only as scratch here; the salary methods recompute them.
				sal1 = Integer.parseInt(line.substring(57,63).trim());
				insertIntoPeptopameoy.setString(8,line.substring(57,63));
				insertIntoPeptopameoy.setString(9,line.substring(63,65));  
				insertIntoPeptopameoy.setString(10,line.substring(65,66));
			}	catch(NumberFormatException numE){
				// An amount that does not parse, such as blanks, stores 0 with blank fund and
				// type, so the salary methods skip this group.
				sal1 = 0;
				insertIntoPeptopameoy.setString(8,"0");
				insertIntoPeptopameoy.setString(9,"");  // fund therefore is not used.
				insertIntoPeptopameoy.setString(10,"");
			}
			try{ 
				// Second group: amount 66-72, fund 72-74, type 74.
				sal2 = Integer.parseInt(line.substring(66,72).trim());
				insertIntoPeptopameoy.setString(11,line.substring(66,72));
				insertIntoPeptopameoy.setString(12,line.substring(72,74)); 
				insertIntoPeptopameoy.setString(13,line.substring(74,75));
			}	catch(NumberFormatException numE){
				sal2 = 0;
				insertIntoPeptopameoy.setString(11,"0");
				insertIntoPeptopameoy.setString(12,"");
				insertIntoPeptopameoy.setString(13,"");
			}
			try{
				// Third group: amount 75-81, fund 81-83, type 83.
				sal3 = Integer.parseInt(line.substring(75,81).trim());
				insertIntoPeptopameoy.setString(14,line.substring(75,81)); 
				insertIntoPeptopameoy.setString(15,line.substring(81,83)); 
				insertIntoPeptopameoy.setString(16,line.substring(83,84)); 
			}	catch(NumberFormatException numE){
				sal3 = 0;
				insertIntoPeptopameoy.setString(14,"0");
				insertIntoPeptopameoy.setString(15,"");
				insertIntoPeptopameoy.setString(16,"");
			}
			try{
				// Fourth group: amount 84-90, fund 90-92, type 92.
				sal4 = Integer.parseInt(line.substring(84,90).trim());
				insertIntoPeptopameoy.setString(17,line.substring(84,90));
				insertIntoPeptopameoy.setString(18,line.substring(90,92));
				insertIntoPeptopameoy.setString(19,line.substring(92,93)); 
			}	catch(NumberFormatException numE){
				sal4 = 0;
				insertIntoPeptopameoy.setString(17,"0");
				insertIntoPeptopameoy.setString(18,"");
				insertIntoPeptopameoy.setString(19,""); 
			}
			try{
				// Fifth group: amount 93-99, fund 99-101, type 101.
				sal5 = Integer.parseInt(line.substring(93,99).trim());
				insertIntoPeptopameoy.setString(20,line.substring(93,99));
				insertIntoPeptopameoy.setString(21,line.substring(99,101)); 
				insertIntoPeptopameoy.setString(22,line.substring(101,102)); 
			}	catch(NumberFormatException numE){
				sal5 = 0;
				insertIntoPeptopameoy.setString(20,"0");
				insertIntoPeptopameoy.setString(21,"");
				insertIntoPeptopameoy.setString(22,"");
			}
			// Site flag at column 102; Y marks the home-base site.
			insertIntoPeptopameoy.setString(23,line.substring(102,103));
			insertIntoPeptopameoy.executeUpdate();
		} catch (SQLException sqlExc) {
			// ssnS here may still hold the SSN of the last PEP100 line, so the dialog below reads
			// the SSN from this line.
			System.out.println("sql error inserting peptopameoy for ssn:" + ssnS + ". Error:" + sqlExc);
			System.out.println("sql:" + insertIntoPeptopameoy.toString());
			// The message shows object and function as one seven-character span.
			JOptionPane.showMessageDialog(jframe,
				"Unable to insert records into the peptopameoy table for staff SSN " 
				+ line.substring(19,28) + ", obj/func " + line.substring(36,43) + ".  Error: " + sqlExc,"ERROR",JOptionPane.ERROR_MESSAGE);
			dm.toFront();
		}

	}

  /**
   * Returns true when a PEP300 line may be copied: the employee is not a substitute, the start is
   * not before the session start or the contract start, and the end is not after the contract end.
   * Each failure adds one message row and returns false.
   */
  private boolean checkPEP300Dates(String line){
	  boolean errorfound = false;
	  String begindate = "";
	  String enddate = "";
	  	  
	  // ssnS is replaced by this line's SSN, so the fields now follow the PEP300 line.
	  ssnS = line.substring(19, 28);
	  // A new SSN is looked up once; lines for the same SSN reuse recnum, names and job class from
	  // that lookup.
	  if (!ssnS.equals(ssnChecked)){
		  String tdistS = line.substring(10, 13);
		  // District is columns 10 to 13 of the PEP300 line.
		  ssnFound = getPersonalinfoForSSN(tdistS);
		  dm.setTitle("Processing PEP300, ssn : " + ssnS.substring(0,5)+"****" +", "+ lastname +", "+firstname);
	  }	 
	  // Job class S lines are reported and never copied.
	  if (jobclass.trim().equals("S")){
		  colsV = new Vector(1,1);
		  colsV.add((lastname+ " " + gensuffix).trim());
		  colsV.add(firstname);
		  colsV.add(middlename);
		  colsV.add(line.substring(19, 28));
		  colsV.add("");
		  colsV.add("");
		  colsV.add("Non-attend start (" + 
				  (line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36)) + ") "
		  + "for substitute not included");
		  errorV.add(colsV);
		  // Returns before any date checks are made.
		  return false;
	  }
	  
	  // Session start is month index 6, day 1, of the year in columns 6 to 10; Calendar months
	  // count from 0.
	  sessionstartdateG.set(Integer.parseInt(line.substring(6,10)),6,1);
	 // check PEP300 start after/equal session start
	  startdateG.set(Integer.parseInt(line.substring(32,36)),Integer.parseInt(line.substring(28,30))-1,Integer.parseInt(line.substring(30,32)));
	  // Start date is month 28-30, day 30-32 and year 32-36, with the month reduced by 1 for
	  // Calendar; a start before the session start is reported.
	  if (startdateG.before(sessionstartdateG)){	
		    colsV = new Vector(1,1);
		    colsV.add((lastname+ " " + gensuffix).trim());
		    colsV.add(firstname);
		    colsV.add(middlename);
		    colsV.add(line.substring(19, 28));
		    colsV.add("");
		    colsV.add("");
		    colsV.add("Non-attend start ("+ line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36) + ") "
		    		+ "before session start (7/1/"+line.substring(6,10) + ")");
			errorV.add(colsV);
			return false;		   
	  }

	  // check pep300 date in contract range
	  try{
		  // Contract range is queried only for a new SSN, with the year from columns 6 to 10 of
		  // the line rather than schoolYr.
		  if (!ssnChecked.equals(line.substring(19, 28))){ //NEW SSN
			  // recnum comes from the lookup above for this SSN.
			  getPesitposBeginEndForSsn.setString(1,recnum);
			  getPesitposBeginEndForSsn.setString(2,line.substring(6,10));
			  getPesitposRS = getPesitposBeginEndForSsn.executeQuery();
			  // next() is false only when the query returns no row; with the aggregate query an
			  // employee without contracts yields a row of nulls, which the checks below report.
			  if (!getPesitposRS.next()){
				  //contract not found
				  colsV = new Vector(1,1);
				  colsV.add((lastname+ " " + gensuffix).trim());
				  colsV.add(firstname);
				  colsV.add(middlename);
				  colsV.add(line.substring(19, 28));
				  colsV.add("");
				  colsV.add("");
				  colsV.add("Unable to find contracts for PEP300 date verification");
				  errorV.add(colsV);
				  return false;
			  }else{
				  // contract(s) found
				  if (getPesitposRS.getString("begindate")==null){
					  // null begin date(s)
					  colsV = new Vector(1,1);
					  colsV.add((lastname+ " " + gensuffix).trim());
					  colsV.add(firstname);
					  colsV.add(middlename);
					  colsV.add(line.substring(19, 28));
					  colsV.add("");
					  colsV.add("");
					  colsV.add("Contract begin date(s) are null - unable to verify PEP300 start date "+ line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36) );
						errorV.add(colsV);
						return false;	
				  }else if (getPesitposRS.getString("enddate")==null){
					  // null end date(s)
					  colsV = new Vector(1,1);
					  colsV.add((lastname+ " " + gensuffix).trim());
					  colsV.add(firstname);
					  colsV.add(middlename);
					  colsV.add(line.substring(19, 28));
					  colsV.add("");
					  colsV.add("");
					  colsV.add("Contract end date(s) are null - unable to verify PEP300 start date "+ line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36));
					  
						errorV.add(colsV);
						return false;	
				  }
				  
				// ssnChecked is set only after both dates are present, so an SSN with null dates
				// is queried again on its next line.
				ssnChecked = ssnS;
				begindate = getPesitposRS.getString("begindate");
				enddate = getPesitposRS.getString("enddate");
				// Dates arrive as MM-DD-YYYY: month at 0-2, day at 3-5, year at 6-10, with the
				// month reduced by 1 for Calendar.
				contractstartdateG.set(Integer.parseInt(begindate.substring(6,10)), Integer.parseInt(begindate.substring(0,2))-1, Integer.parseInt(begindate.substring(3,5)));
				contractenddateG.set(Integer.parseInt(enddate.substring(6,10)), Integer.parseInt(enddate.substring(0,2))-1, Integer.parseInt(enddate.substring(3,5)));
			  }
		  }else{
			  // same SSN as before - reuse the contract dates already read
			  begindate = getPesitposRS.getString("begindate");
			  // Reuses the strings for messages; the calendars still hold this SSN's range from
			  // the earlier line.
			  enddate = getPesitposRS.getString("enddate");
		  }
	  }catch (SQLException sqle){
		  // contract dates could not be read
		  colsV = new Vector(1,1);
		  // The date-query error is reported without site or object and function.
		  colsV.add((lastname+ " " + gensuffix).trim());
		  colsV.add(firstname);
		  colsV.add(middlename);
		  colsV.add(line.substring(19, 28));
		  colsV.add("");
		  colsV.add("");
		  colsV.add("Error getting contract start, end date - unable to verify PEP300 start date "+ line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36));
		  errorV.add(colsV);
		  return false;
	  }
	  
	  // A start before the earliest contract begin is reported.
	  if (startdateG.before(contractstartdateG)){
		// pep300 start before contract start
		   colsV = new Vector(1,1);
		    colsV.add((lastname+ " " + gensuffix).trim());
		    colsV.add(firstname);
		    colsV.add(middlename);
		    colsV.add(line.substring(19, 28));
			colsV.add("");
			colsV.add("");
			// The message shows the contract begin in MM/DD/YYYY order taken from its MM-DD-YYYY
			// form.
			colsV.add("Non-attend start ("+ line.substring(28,30)+"/"+line.substring(30,32)+"/"+line.substring(32,36) + ") " 
					+ "before contract start ( " + begindate.substring(0,2)+ "/"+ begindate.substring(3,5)+ "/"+ begindate.substring(6,10)+")");
			errorV.add(colsV);
			return false;		   
	  }

	  // check pep300 end date
	  	  enddateG.set(Integer.parseInt(line.substring(42,46)),Integer.parseInt(line.substring(38,40))-1,Integer.parseInt(line.substring(40,42)));
		  // End date is month 38-40, day 40-42 and year 42-46; an end after the latest contract
		  // end is reported.
		  if (enddateG.after(contractenddateG)){
			    colsV = new Vector(1,1);
			    colsV.add((lastname+ " " + gensuffix).trim());
			    colsV.add(firstname);
			    colsV.add(middlename);
			    colsV.add(line.substring(19, 28));
				colsV.add("");
				colsV.add("");
				colsV.add("Non-attend end ("+ line.substring(38,40)+"/"+line.substring(40,42)+"/"+line.substring(42,46) + ") " 
						+ "after contract end ( " + enddate.substring(0,2)+ "/"+ enddate.substring(3,5)+ "/"+ enddate.substring(6,10)+")");
				errorV.add(colsV);
			   return false;		   
		  }	  
		
	  // Adjusts the two digits at columns 48 and 49 of the parameter when the second is not 0: 1
	  // to 4 becomes 5, e.g. 23 gives 25; 5 to 9 raises the first digit and zeroes the second,
	  // e.g. 27 gives 30.
	  if (Integer.parseInt(line.substring(49,50))!=0){
		  // digit at 49 of 1-4 becomes 5; otherwise digit at 48 is incremented and 49 set to 0
		  if (Integer.parseInt(line.substring(49,50))>0 && Integer.parseInt(line.substring(49,50))<5){
			  // Rebuilds the text around the new digit; the parameter is a String, so a new value
			  // is assigned.
			  line = line.substring(0,49) + "5" + line.substring(50);
		  }else{
			  // The first digit is raised by one and the second set to 0.
			  line = line.substring(0,48) + Integer.toString(Integer.parseInt(line.substring(48,49))+1) + "0" + line.substring(50);
		  }
	  }
	  	  
	  // Passing lines are written unchanged to the PEP300 file by getData.
	  return true;
  }

	/**
	 * Builds the Hide Columns menu: a caption item, then one check box per heading in heading
	 * order.
	 */
	private void createMenus(JTable myTable) {
		columnsMenu = new JMenu("     Hide Columns     ");
		// The caption item sits at index 0, so column c's check box is at index c+1.
		columnsMenu.add("Hide Columns");
		for (int i =0; i < colNames.size() ; i++){
			// Each check box shares this window's columnsVisible array.
			columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(), i, myTable, columnsMenu, columnsVisible));
		}
	}

	/**
	 * Makes a checked box for one column whose listener updates that column's flag and rebuilds
	 * the table columns.
	 */
	private JCheckBox createCheckboxMenuItem(String name, int col,
			final JTable myTable, final JMenu columnsMenu, final boolean[] columnsVisible) {
		JCheckBox checkboxMenuItem = new JCheckBox(name);
		// Every box starts checked, matching columnsVisible.
		checkboxMenuItem.setSelected(true);
		columnsVisible[col] = true;
		// The action command is the box text, which is matched against the headings to find the
		// column.
		checkboxMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					String event = e.getActionCommand();
					if (debug) System.out.println("Hide/Unhide " + event + " column.");
					// The heading search means two headings with the same text would both respond
					// to one box.
					for (int c=0; c <colNames.size(); c++)		  
					{
						String colName = colNames.get(c).toString();
						if (event.equals(colName)){
							// The box is read back from the menu at c+1 because item 0 is the
							// caption.
							JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c+1);
							columnsVisible[c] = check.isSelected();
							// The model is given the new flags, then the table is told the
							// structure changed so it rebuilds its columns.
							dataTableModel.updateColumnsVisible(columnsVisible);    
							((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
							// Rebuilding columns drops the widths and renderer, so they are set
							// again.
							setColumnWidthColor();

						}
					}
				} catch (Exception eio) {
					if (debug) System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
					eio.printStackTrace();
				}
			}
		});
		return checkboxMenuItem;
	}

	/**
	 * Clears the panels, drops references, stops a running print thread, empties the lists, then
	 * closes every statement and result set and finally the audit writer. All statement and result
	 * set closes share one try, so an exception in one skips those after it; the writer closes are
	 * separate.
	 */
	private void closeAction(){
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

	    // Setup data can no longer be read or saved through this object.
	    setup_obj = null;

	    setupDlg = null;
	    // Only the reference is dropped; jframeMsgs keeps its content.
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

	    // A running print thread is stopped abruptly with Thread.stop.
	    if (qt != null)
	    	qt.stop();

	    colNames = null;
		colsArray = null;
		column = null;
		renderer = null;

	    // Each shared list is emptied, so any view still holding one sees it empty.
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

	    // The plain statement is only dropped here.
	    stmt = null;

	    // Statements may be null when setup never ran, hence the null checks.
	    try{
	    	if (getPersonalinfo != null)
	    		getPersonalinfo.close();
	    	getPersonalinfo = null;
	    	if (getPestaff != null)
	    		getPestaff.close();
	    	getPestaff = null;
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
	    	if (updatePersonalinfo != null)
	    		updatePersonalinfo.close();
	    	updatePersonalinfo = null;
	    	if (updatePersonalinfoCert != null)
	    		updatePersonalinfoCert.close();
	    	updatePersonalinfoCert = null;
	    	if (updatePersonalinfoHQ != null)
	    		updatePersonalinfoHQ.close();
	    	updatePersonalinfoHQ = null;
	    	if (insertIntoPestaff != null)
	    		insertIntoPestaff.close();
	    	insertIntoPestaff = null;
	    	if (updatePestaff != null)
	    		updatePestaff.close();
	    	updatePestaff = null;
	    	if (insertIntoPesitpos != null)
	    		insertIntoPesitpos.close();
	    	insertIntoPesitpos = null;
	    	if (updatePesitpos != null)
	    		updatePesitpos.close();
	    	updatePesitpos = null;
	    	if (updatePesitposHmBaseN != null)
	    		updatePesitposHmBaseN.close();
	    	updatePesitposHmBaseN = null;
	    	if (updatePesitposHmBaseY != null)
	    		updatePesitposHmBaseY.close();
	    	updatePesitposHmBaseY = null;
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
	        if (removeContractsForSsnSiteObjFunc != null)
	            removeContractsForSsnSiteObjFunc.close();
	        removeContractsForSsnSiteObjFunc = null;

	    	if (getPersonalinfoRS != null)
	    		getPersonalinfoRS.close();
	    	getPersonalinfoRS = null;
	    	if (getPestaffRS != null)
	    		getPestaffRS.close();
	    	getPestaffRS = null;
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
	    catch(SQLException sqle)
	    {
	    	System.out.println("Error while closing prepared statements and result sets - "+sqle);
	    }

	    // The audit writer is flushed so the last lines reach the file before closing.
	    if (bw != null){
	    	try{
	    		bw.flush();
	    		bw.close();
	    	}
	    	catch(IOException ioe){
	    		System.out.println("Unable to close buffered pepToPamEOY file. Error:"+ioe);
	    	}
	    }
	    // Closing the FileWriter after the BufferedWriter has closed it too has no further effect.
	    if (fw != null){
	    	try{
	    		fw.close();
	    	}
	    	catch(IOException ioe){
	    		System.out.println("Unable to close pepToPamEOY file. Error:"+ioe);
	    	}
	    }
	}

    /**
     * Fixed title shared by both frames and the setup dialog.
     */
    private String getVersion(){
    	return(new String("JPAMS PEP File to HR System EOY Audit -- pepToPamEOY.java     v 07.30.11 DEVCO"));
	  }

	/**
	 * Writes a line break before the text, so each record begins on a new line; bw must have been
	 * opened by Begin.
	 */
	private void writeRec(String writeString){
		  try{
				// A write error is printed and the record is lost; the audit continues.
				bw.newLine();
				bw.write(writeString);

		  }catch(IOException ioe){System.out.println("Error writing change record: "+writeString);}
	  }

	  /**
	   * Returns the current date as MM/dd/yyyy for the audit file's start and end lines.
	   */
	  private String getTodaysDate(){
      String repdate = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String currdate = null;
      GregorianCalendar realDate =
     new GregorianCalendar();
      // The pattern is applied before formatting; the default pattern would give another layout.
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());

     return currdate;
	 }

/*****************************************************************************************************************
 ****************************************************************************************************************
   Setup Class - get the user input.
 ***************************************************************************************************************
 ****************************************************************************************************************/
  private class SetupDialog extends JDialog {
    //Setup Panel items
    private PAMSComboBox yearCBX;
    /**
     * Replaced by a field holding the saved path when one exists, before the listeners are added,
     * so the listeners attach to the field that is shown.
     */
    private JTextField PEPFileTxt;
    /**
     * Neither restored from nor saved to the setup file, so it starts unchecked each time the
     * window opens.
     */
    private JCheckBox hrEqualPEPcbx = new JCheckBox("Make HR demographics equal to Payroll");
    /**
     * Restored from the saved payrollMultiple value and saved again on Begin.
     */
    private JCheckBox payrollHasMultipleContractscbx = new JCheckBox("Payroll has multiple contracts");
    private stButton beginBTN = new stButton("Begin");
    private stButton quitBTN = new stButton("Quit");

    /**
     * Created by getYears to read the system school year.
     */
    private SysFile sysData = null;
    private String myYearS = "";
    /**
     * Supplies the year selected by default when no year is saved.
     */
    private GetCurrYear getCurrYear = new GetCurrYear();

  	/**
  	 * Builds the setup form from saved settings, wires its buttons and hover help, then shows
  	 * itself; the outer constructor creates it once.
  	 */
  	public SetupDialog(){
	
      // Same title as the results window.
      setTitle(getVersion());
      // getYears also sets sessionYr and schoolYr from SysFile; the lines below then replace
      // sessionYr with GetCurrYear's value and, when saved, the saved year, so the saved year
      // wins.
      yearCBX = new PAMSComboBox(getYears());
      sessionYr = getCurrYear.getDate();
      yearCBX.setSelectedItem(sessionYr);

      //get the setup info
      String setUp_string = setup_obj.getSetUpData("jpams/pepToPamEOY.txt");
      // Setup text has the form ^key*value^key*value; each part split at '^' is split again at
      // '*', and a key without a value maps to blank. E.g. ^year*X^PEPFile*Y gives year X and
      // PEPFile Y.
      HashMap setUp_hmp = new HashMap();
      // Empty parts between '^' marks are passed over by StringTokenizer.
      StringTokenizer tk1 = new StringTokenizer(setUp_string, "^");
      while (tk1.hasMoreTokens()) {
        String values = tk1.nextToken().toString();
        StringTokenizer tk2 = new StringTokenizer(values, "*");
        if (tk2.hasMoreTokens()) {
          String key = tk2.nextToken().toString().trim();
          String data;
          if (tk2.hasMoreTokens()) {
            data = tk2.nextToken().toString().trim();
          }
          else {
            data = "";
          }
          // A repeated key keeps its last value.
          setUp_hmp.put(key, data);
        }
      }

      //set up the year
      String tmp = "";
      // A saved year sets both the box and sessionYr.
      if (setUp_hmp.containsKey("year")) {
        tmp = setUp_hmp.get("year").toString();
        yearCBX.setSelectedItem(tmp);
        sessionYr = tmp;
      }

      //PEP file
      PEPFileTxt = new JTextField("");
      // The saved path is shown in the field and copied into PEPFile at once.
      if (setUp_hmp.containsKey("PEPFile")) {
        tmp = setUp_hmp.get("PEPFile").toString();
        // The field is replaced rather than set, which is why listeners are added only later.
        PEPFileTxt = new JTextField(tmp);
        PEPFile = tmp;
      } else
        PEPFile = "";

      //payrollHasMultipleContracts
      if (setUp_hmp.containsKey("payrollMultiple")) {
        tmp = setUp_hmp.get("payrollMultiple").toString();
        // Only the exact text Y checks the box.
        if (tmp.equals("Y"))
          payrollHasMultipleContractscbx.setSelected(true);
        else
          payrollHasMultipleContractscbx.setSelected(false);
      } else
        payrollHasMultipleContractscbx.setSelected(false);

      //set dimensions and colors
      yearLBLS.setBackground(PamsColors.panelbg);
      // Sizes and colours for the form controls.
      yearCBX.setPreferredSize(new Dimension(65, 27));
      yearCBX.setBackground(PamsColors.butter);
      
      PEPFileLblS.setBackground(PamsColors.panelbg);
      PEPFileTxt.setPreferredSize(new Dimension(190, 27));
      PEPFileTxt.setBackground(PamsColors.butter);
      
      hrEqualPEPcbx.setBackground(PamsColors.panelbg);
      payrollHasMultipleContractscbx.setBackground(PamsColors.panelbg);

      JPanel northPNL = new JPanel(new BorderLayout());
      JPanel north1PNL = new JPanel();
      JPanel north2PNL = new JPanel();

      JPanel southPNL = new JPanel();

      JPanel rightPNL = new JPanel(new BorderLayout());
      JPanel leftPNL = new JPanel();

      // Help text is read through scUtility.readFile with a bracketed key; the hover listeners
      // below swap the key.
      JTextArea redboxTXT = new JTextArea(scUtility.readFile("[helppepToPamEOY]"));
      JScrollPane redboxSP = new JScrollPane(redboxTXT);
      // Fixed viewport size for the help box.
      redboxSP.getViewport().setPreferredSize(new Dimension(375, 100));

      // Form area gets a lowered bevel border.
      northPNL.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.blue, Color.green));
      northPNL.setBackground(PamsColors.panelbg);
      north1PNL.setBackground(PamsColors.panelbg);
      north2PNL.setBackground(PamsColors.panelbg);
      southPNL.setBackground(PamsColors.butter);
      rightPNL.setBackground(PamsColors.panelbg);
      leftPNL.setBackground(PamsColors.panelbg);
      redboxTXT.setBackground(Color.red);
      redboxSP.setBackground(Color.red);

      // Any mouse press on the path field opens the file chooser.
      PEPFileTxt.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent ae) {
          setupChooser();
        }
      });

      //construct the layout
      north1PNL.add(yearLBLS);
      // The form is two rows: year and file first, the two options below.
      north1PNL.add(yearCBX);
      north1PNL.add(PEPFileLblS);
      north1PNL.add(PEPFileTxt);
      north2PNL.add(hrEqualPEPcbx);
      north2PNL.add(payrollHasMultipleContractscbx);
      northPNL.add(north1PNL, BorderLayout.NORTH);
      northPNL.add(north2PNL, BorderLayout.SOUTH);
      southPNL.add(beginBTN);
      southPNL.add(quitBTN);
      rightPNL.add(northPNL, BorderLayout.CENTER);
      rightPNL.add(southPNL, BorderLayout.SOUTH);
      leftPNL.add(redboxSP);

      // Begin stores the choices in the outer fields, saves the year, file and multiple-contracts
      // choice, clears the previous results from the frame, does the one-time setup on the first
      // run, opens the audit file and runs the audit through setTablePanel.
      beginBTN.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {

          //set fields from the dialog
          sessionYr = yearCBX.getSelectedItem().toString().trim();
          // schoolYr is derived from the chosen year; it keys all year-specific queries.
          schoolYr = pePersonnelFunctions.formatYear(sessionYr);
          PEPFile = PEPFileTxt.getText();
          // The HR-equals-payroll choice takes effect for this run only.
          hrEqualPEP = hrEqualPEPcbx.isSelected();
          // Read here and saved below as Y or N.
          payrollHasMultipleContracts = payrollHasMultipleContractscbx.isSelected();
        
          //save the setup info
          String payrollMultiple = "";
          // Saved as Y or N, the form the constructor reads back.
          if (payrollHasMultipleContractscbx.isSelected())
            payrollMultiple = "Y";
          else
            payrollMultiple = "N";
          // Saved in the ^key*value form that the constructor parses.
          setup_obj.saveSetUpData("jpams/pepToPamEOY.txt",
                                  "^year*" + sessionYr + "^PEPFile*" + PEPFile +
                                  "^payrollMultiple*" + payrollMultiple);

          //clear the screen
          if(resultPanel != null) {
            // Old result components are removed so setTablePanel can add new ones; after
            // closeAction resultPanel is null and this step is skipped.
            resultPanel.remove(infoPanel);
            resultPanel.remove(dataTableSP);
            resultPanel.remove(buttonPanel);
            infoPanel.removeAll();
            buttonPanel.removeAll();
          }

          // Sites and prepared statements are set up only once per window; when statement setup
          // fails, the window is closed and disposed.
          if(opening) {
            getSiteV();
            // setupStatements also empties or creates the work table.
            if(!setupStatements()) {
              closeAction();
              jframe.dispose();
            }
          }

          // The dialog hides before the audit starts, so only the progress window shows during the
          // run.
          setVisible(false);
          // From here on setTablePanel runs the audit and Quit only hides this dialog.
          opening = false;
          
          //get the file open
          try {
            // Appends to a file named after the session year, so runs for the same year accumulate
            // in one file.
            fw = new FileWriter("C:/PEP/pepToPamEOY " + sessionYr, true);
            bw = new BufferedWriter(fw);
            // Start line for this run; setTablePanel adds the end line after the results.
            writeRec("Audit started " + getTodaysDate() + ".");
          } catch (IOException ioe) {
            System.out.println("Unable to open changes file. Error:" + ioe);
            JOptionPane.showMessageDialog(jframe, "Unable to open changes file.  Error: " + ioe, "ERROR", JOptionPane.ERROR_MESSAGE);
            // Without the audit file Begin stops before the audit runs.
            return;
          }

          // The whole audit runs inside this handler, on the event thread.
          setTablePanel();

          if(debug) System.out.println("setupOkB actionPerformed");
        }
      });

      // Before the first run Quit closes the program window; afterwards it only hides this dialog.
      quitBTN.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent anEvent) {
          setVisible(false);
          // opening is still true only if Begin has never completed its setup.
          if(opening) {
            closeAction();
            jframe.dispose();
          }
        }
      });
  
      //get the help
      PEPFileTxt.addMouseListener(new MouseAdapter() {
        // Hover help: entering a control shows its own text and leaving restores the general text,
        // with the caret at 0 so the top is visible.
        public void mouseEntered(MouseEvent e) {
          redboxTXT.setText(scUtility.readFile("[helppepToPamEOY_PEPFile]"));
          redboxTXT.setCaretPosition(0);
        }
        public void mouseExited(MouseEvent e) {
          redboxTXT.setText(scUtility.readFile("[helppepToPamEOY]"));
          redboxTXT.setCaretPosition(0);
        }
      });

      hrEqualPEPcbx.addMouseListener(new MouseAdapter() {
        // Same hover pattern for the HR-equals-payroll box.
        public void mouseEntered(MouseEvent e) {
          redboxTXT.setText(scUtility.readFile("[helppepToPamEOY_hrEqualPEPcbx]"));
          redboxTXT.setCaretPosition(0);
        }
        public void mouseExited(MouseEvent e) {
          redboxTXT.setText(scUtility.readFile("[helppepToPamEOY]"));
          redboxTXT.setCaretPosition(0);
        }
      });

      payrollHasMultipleContractscbx.addMouseListener(new MouseAdapter() {
        // Same hover pattern for the multiple-contracts box.
        public void mouseEntered(MouseEvent e) {
          redboxTXT.setText(scUtility.readFile("[helppepToPamEOY_payrollHasMultipleContractscbx]"));
          redboxTXT.setCaretPosition(0);
        }
        public void mouseExited(MouseEvent e) {
          redboxTXT.setText(scUtility.readFile("[helppepToPamEOY]"));
          redboxTXT.setCaretPosition(0);
        }
      });
  
      //add to frame and adjust
      getContentPane().setLayout(new BorderLayout());
      // Help on the left, form and buttons on the right.
      getContentPane().add(rightPNL, BorderLayout.EAST);
      getContentPane().add(leftPNL, BorderLayout.WEST);
      setSize(700, 185);
      doLayout();
      // pack() replaces the size set above with the preferred size of the contents.
      pack();

      //center the screen
      Dimension s1 = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension f = this.getSize();
      // Centred on the screen, then shown; being modeless, the results frame stays usable.
      this.setLocation((s1.width-f.width)/2,(s1.height-f.height)/2);
      //show frame
      this.setVisible(true);
	  }

    
    //get the school years
    private Vector getYears() {
      // Builds the year list: a blank entry, then labels made of the last two digits of two
      // consecutive years. With formatted year Y the labels run from the pair (Y-6, Y-5) to the
      // pair (Y+1, Y+2), eight labels in all.
      Vector yearV = new Vector(1,1);
      // Reading the system year here also sets sessionYr and schoolYr as a side effect.
      sysData = new SysFile(master);
      sessionYr = sysData.getSchoolYear();
      schoolYr = pePersonnelFunctions.formatYear(sessionYr);
      // Parsing schoolYr as an Integer requires it to hold digits only.
      Integer YearInt = new Integer(schoolYr);
      String initialYear = pePersonnelFunctions.formatYear(sessionYr);
      Integer integer = YearInt;
      int getRange = Integer.parseInt(initialYear);
      // The list starts five years back and ends two years ahead.
      int earlyYear = getRange - 5;
      int lateYear = getRange + 2;
      int nextYear = getRange + 1;
      new Integer(nextYear);
      new Integer(nextYear + 1);
      Object Space = " ";
      // A blank first entry lets the box show no year.
      yearV.add(Space);
      Integer LastYearInt = new Integer(earlyYear - 1);
      String firstYear = LastYearInt.toString();
      // Each pass joins the previous year's last two digits with this year's, then moves on.
      for(int i = earlyYear; i < lateYear + 1; i++) {
        YearInt = new Integer(i);
        String secondYear = YearInt.toString();
        // Only the last two characters of each year are used.
        yearV.add(firstYear.substring(firstYear.length() - 2, firstYear.length()) +
                  secondYear.substring(secondYear.length() - 2,  secondYear.length()));
        firstYear = secondYear;
      }
      return yearV;
    }

    //PEPFile chooser
    private void setupChooser() {
      // Opens a file chooser for the PEP file, starting in the folder of the stored path when it
      // has one, and puts an approved choice into the text field.
      final JFileChooser chooser = new JFileChooser();
      chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
      chooser.setDialogTitle("Choose the PEP file...");
      String PEPFileSetUp = PEPFileTxt.getText();
      // With no path entered, or a stored path with no backslash, browsing starts in the default
      // payroll folder.
      if (PEPFileSetUp.equals("") || PEPFile.lastIndexOf("\\") < 0) {
        // With an empty field, or a stored PEPFile without a backslash, browsing starts in the
        // default payroll folder; a path typed but not yet stored by Begin is not used.
        chooser.setCurrentDirectory(new File("C:/PayrollPEP"));
      } else {
        // The path is split at its last backslash. The selected-file part keeps the leading
        // backslash.
        chooser.setSelectedFile(new File(PEPFile.substring(PEPFile.lastIndexOf("\\"))));
        // E.g. a stored path dir\sub\file gives the folder dir\sub and the selected file \file.
        chooser.setCurrentDirectory(new File(PEPFile.substring(0, PEPFile.lastIndexOf("\\"))));
      }
      int result = chooser.showOpenDialog(this);
      // Only an approved choice updates the field; PEPFile itself changes on Begin.
      if (result == JFileChooser.APPROVE_OPTION)
        PEPFileTxt.setText(chooser.getSelectedFile().getPath());
    }

    //get the sites
    private void getSiteV() {
      // Each site is the trimmed district and school codes joined, one row per pair, compared with
      // the site of each staged contract.
      String SQL = "select distinct on (spdistrict, spschool) " +
                   "       btrim(spdistrict) || btrim(spschool) as site from sponsor where (spdistrict not like ' %' or spdistrict is not null) " +
                   "  and (spschool not like ' %' or spschool is not null) order by spdistrict, spschool";
      try {
        Connection conn = PAMSFrame.getConnection();
        ResultSet rs = conn.createStatement().executeQuery(SQL);
        // Rows are added to siteV, which is never cleared, so this runs only on the first Begin.
        rs.beforeFirst();
        while(rs.next()) siteV.addElement(rs.getString("site"));
      }
      catch(Exception ex) {
        // On error the SQL is printed and shown; siteV then stays empty or partial, and contract
        // sites not in it are reported as invalid.
        System.out.println("SQL in getting Site Vector: "+SQL);
        ex.printStackTrace();
        JOptionPane.showMessageDialog(null, "Exception: "+ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
      }
    }
  }

//**********************************************************************
// Dialog listing the PEP-to-HR audit messages in a sortable table,
// with print, quit and column-hiding controls.
//**********************************************************************
    private class MessagesDialog extends JDialog {
        /**
         * Model for the message table; it uses its own flags, msgcolumnsVisible, separate from the
         * results table.
         */
        private miscTableHide errorTableModel;
        private TableSorter errorTableSorter = new TableSorter();
        private JTable errorTable = new JTable();
        private JScrollPane errorTableSP = new JScrollPane();
        /**
         * One visibility flag per message column; all start true.
         */
        private boolean[] msgcolumnsVisible = new boolean[msgcolNames.size()];
        private JLabel erroryearLbl = new JLabel("Year: ", SwingConstants.RIGHT);
        private JLabel erroryearJLbl = new JLabel();
        private JLabel errorPEPFileLbl = new JLabel("PEP File: ", SwingConstants.RIGHT);
        private JLabel errorPEPFileJLbl = new JLabel();
        private VOV2MDObjectArray errorobjArray = new VOV2MDObjectArray();

        /**
         * These panels hide the outer fields of the same names, so the message view never touches
         * the results window's panels.
         */
        private JPanel resultPanel = new JPanel(new BorderLayout());
        private JPanel infoPanel = new JPanel();
        private JPanel buttonPanel = new JPanel();
        private stButton printBTN = new stButton("Print");
        private stButton quitBTN = new stButton("Quit");
        private JMenu errorcolumnsMenu;
        private ComboMenuBar errorhideColBTN;

        /**
         * Builds the message view from errorV as it is now and places it in jframeMsgs, the outer
         * message frame; the dialog's own window is not used.
         */
        public MessagesDialog() {

            // Same title as the results window.
            jframeMsgs.setTitle(getVersion());

            infoPanel.setBackground(PamsColors.panelbg);
            buttonPanel.setBackground(PamsColors.panelbg);
            resultPanel.setBackground(PamsColors.panelbg);

            // Year and file labels show the values from the latest Begin.
            erroryearJLbl = new JLabel(sessionYr);
            infoPanel.add(erroryearLbl);
            infoPanel.add(erroryearJLbl);
            errorPEPFileJLbl = new JLabel(PEPFile);
            infoPanel.add(errorPEPFileLbl);
            infoPanel.add(errorPEPFileJLbl);

            // Rows become a fixed-size array using the outer objArray.
            Object[][] obj = objArray.fixVector(errorV, errorV.size(), msgcolNames.size());

            // Same layering as the results table: hiding model, sorter, then the JTable.
            errorTableModel = new miscTableHide(obj, msgcolNames);
            errorTableSorter = new TableSorter(errorTableModel);
            errorTable = new JTable(errorTableSorter);
            // With auto-resize off the preferred widths are kept and the table scrolls sideways.
            errorTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            errorTableSorter.addMouseListenerToHeaderInTable(errorTable);
            errorTableSP = new JScrollPane(errorTable);
            // Adds the cut, paste, undo and redo handlers to the message table.
            new ExcelAdapter(errorTable);

            errorTable.getTableHeader().setBackground(master.getDefaultColor(3));

            // Must follow the table's creation because widths are set on its column model.
            setErrorColumnWidthColor();
            createErrorMenus(errorTable);
            // The menu is wrapped as one button, as in the results window.
            errorhideColBTN = new ComboMenuBar(errorcolumnsMenu);

            buttonPanel.add(printBTN);
            buttonPanel.add(errorhideColBTN);
            buttonPanel.add(quitBTN);

            printBTN.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent anEvent) {
                    SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
                    Date date = new Date();
                    String asOfDateTXT = displayf.format(date);
                    String type = "PEP File " + PEPFile;
                    String opt1 = "";
                    String opt2 = "";
                    DefaultTableModel dft;

                    // Shares the outer print thread, so a print from either window blocks the
                    // other until it ends.
                    if (qt == null || !qt.isAlive()) {
                        Vector colsV = new Vector(1, 1);
                        Vector dataV = new Vector(1, 1);
                        // Print the selected rows, or every row when nothing is selected.
                        if (errorTable.getSelectedRows().length > 0) {
                            int[] selectedRows = errorTable.getSelectedRows();
                            colsV = new Vector();
                            for (int i = 0; i < selectedRows.length; i++) {
                                for (int j = 0; j < errorTable.getColumnCount(); j++) {
                                    colsV.add(errorTable.getValueAt(selectedRows[i], j));
                                }
                                // The row is cloned before the scratch vector is emptied, as in
                                // the results print.
                                dataV.add(colsV.clone());
                                colsV.removeAllElements();
                            }
                        } else {
                            colsV = new Vector();
                            for (int i = 0; i < errorTable.getRowCount(); i++) {
                                for (int j = 0; j < errorTable.getColumnCount(); j++) {
                                    colsV.add(errorTable.getValueAt(i, j));
                                }
                                dataV.add(colsV.clone());
                                colsV.removeAllElements();
                            }
                        }
                        colsV = new Vector(1, 1);
                        // Headings follow the columns currently shown.
                        for (int col = 0; col < errorTable.getColumnCount(); col++) {
                            String headers = errorTable.getColumnName(col);
                            colsV.add(headers);
                        }
                        Vector headingsV = new Vector(colsV);
                        dft = new DefaultTableModel(dataV, headingsV);
                        // Printing runs on its own thread with a title for the message list.
                        qt = new Thread(new miscPrintFromTable(dft, asOfDateTXT, schoolYr, type,
                                "JPAMS PEP File to HR System Audit - Messages", opt1, opt2, 0, "LANDSCAPE"));
                        qt.start();
                    }
                }
            });

            quitBTN.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent anEvent) {
                    // Quit only hides the frame; its content remains until the next Messages press
                    // adds a new view.
                    jframeMsgs.setVisible(false);

                }
            });

            resultPanel.add(infoPanel, BorderLayout.NORTH);
            resultPanel.add(errorTableSP, BorderLayout.CENTER);
            resultPanel.add(buttonPanel, BorderLayout.SOUTH);
            // Content is added to the shared message frame on each construction.
            jframeMsgs.getContentPane().add(resultPanel);
            // Same starting size as the results window.
            jframeMsgs.setSize(916, 565);
            jframeMsgs.doLayout();
            Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension f = jframeMsgs.getSize();
            jframeMsgs.setLocation((s.width - f.width) / 2, (s.height - f.height) / 2);
            jframeMsgs.setVisible(true);
        }

        /**
         * Same width scheme as the results table, with Message as the wide column; matching is by
         * header text.
         */
        public void setErrorColumnWidthColor() {
            for (int i = 0; i < msgcolNames.size(); i++) {
                column = errorTable.getColumnModel().getColumn(i);
                column.setCellRenderer(renderer);

                if (column.getHeaderValue().equals("Last Name")) {
                    column.setPreferredWidth(150);
                }
                if (column.getHeaderValue().equals("First Name")) {
                    column.setPreferredWidth(150);
                }
                if (column.getHeaderValue().equals("Middle Name")) {
                    column.setPreferredWidth(150);
                }
                if (column.getHeaderValue().equals("SSN")) {
                    column.setPreferredWidth(80);
                }
                if (column.getHeaderValue().equals("Site")) {
                    column.setPreferredWidth(60);
                }
                if (column.getHeaderValue().equals("Obj/Func")) {
                    column.setPreferredWidth(60);
                }
                // Message gets the widest column, like Action Taken in the results table.
                if (column.getHeaderValue().equals("Message")) {
                    column.setPreferredWidth(400);
                }
            }
        }

        /**
         * Caption item at index 0, then one check box per message heading.
         */
        public void createErrorMenus(JTable myTable) {
            errorcolumnsMenu = new JMenu("     Hide Columns     ");
            // The caption item only labels the menu.
            errorcolumnsMenu.add("Hide Columns");
            for (int i = 0; i < msgcolNames.size(); i++) {
                errorcolumnsMenu.add(createErrorCheckboxMenuItem(msgcolNames.get(i).toString(), i,
                        myTable));
            }
        }

        /**
         * The listener uses the captured column index directly, so unlike the results menu it does
         * not depend on heading text.
         */
        private JCheckBox createErrorCheckboxMenuItem(String name, final int col, final JTable myTable) {
            final JCheckBox checkboxMenuItem = new JCheckBox(name);
            checkboxMenuItem.setSelected(true);
            // The flag for this column starts true, matching the checked box.
            msgcolumnsVisible[col] = true;
            checkboxMenuItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // The box's state becomes the column's flag, then the model is updated and
                        // the table told its structure changed.
                        msgcolumnsVisible[col] = checkboxMenuItem.isSelected();
                        errorTableModel.updateColumnsVisible(msgcolumnsVisible);
                        ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
                        // Rebuilding the columns drops widths and renderer, so they are set again.
                        setErrorColumnWidthColor();
                    } catch (Exception eio) {
                        if (debug) System.out.println("createErrorCheckboxMenuItem:actionPerformed " + eio.getMessage());
                        eio.printStackTrace();
                    }
                }
            });
            return checkboxMenuItem;
        }

    }
}
