/*
 * Shows a full-screen report of nurse consultation counts and lets the user drill down from a
 * nurse's total to that nurse's students, and from a student to each consultation. The constructor
 * settles permission, district and school, opens one shared Statement and lays out the setup
 * controls. Start/Stop copies those controls into string fields, saves them as preferences and
 * runs a worker whose finished() builds the totals table. Every query appends the same filter
 * fragments built from those fields, so getFromSetup must run before results match the screen.
 * Each drill-down opens a new frame built by buildConsultTable, and one click listener drives both
 * levels.
 */
package pams.health;

import PamsCoreLib.misc.miscPreferences;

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
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;

import org.jfree.chart.ChartPanel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTable;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.defTableModel;
import pams.sped.seMisc;
import pams.sped.seNumericAlphaFind;
import pams.sped.uJackSlider;
import pams.ui.UIButton;
import javax.swing.SwingConstants;

public class heConsultReports extends JFrame implements MouseListener
{

	/**
	 * Key passed to miscPreferences and to getAllPreference in loadSetup, so the saved setup
	 * choices of this screen are stored and read back under this name.
	 */
	private String SOURCE = "heConsultReports";
	/**
	 * Printed at startup, appended to the window title and passed to every miscPrintJasperReport
	 * call.
	 */
	String version = "03.18.13";

	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	/**
	 * Replaced by startTimer on every run. The worker's finished() stops it, and it also stops
	 * itself once proceedB turns false.
	 */
	public Timer timer;
	private Master master;

	/**
	 * Built on each Start from DISTRICT and YEAR. secondTable and thirdTable use its
	 * createTableHeaders, so the drill-down windows rely on a run having started.
	 */
	private seMisc spedMisc;	

	/**
	 * Filled by translateCodes from the TransRace table as pairs of strings.
	 */
	private String[][] race;
	/**
	 * Only shown in the header text of the drill-down windows.
	 */
	private String presentDatabaseS = "CURRENT";

	/**
	 * One Statement shared by nearly every query here. Under JDBC, executing another query on a
	 * Statement closes the ResultSet it returned before, which shapes how getNurseStudentSet
	 * collects its rows.
	 */
	private Statement stmt;
	/**
	 * Created lazily by getStatement, getDateF or getDateT, whichever runs first.
	 */
	private DataLink dLink = null;
	/**
	 * Set by setEligibilityFile from the heHealthSetup preferences.
	 */
	private boolean USEDHHFILE = false;

	/**
	 * Cleared by the Start/Stop button while a run is active. The timer and the worker's
	 * finished() read it to abandon the run.
	 */
	public boolean proceedB = true;
	/**
	 * True from the worker's construct() until buildTable finishes or a stopped run is abandoned.
	 * It decides whether Start/Stop starts a run or stops one.
	 */
	public boolean reportStartedB = false;

	//KP security
	private boolean hasKP = false;
	/**
	 * Holds the secadd result when master.pk is "Y". It supplies the permit, school, district and
	 * login.
	 */
	private secadd thisAdd = null;

        /**
         * Preference store for this screen, opened with DISTRICT, SCHOOLNUM, Login and SOURCE.
         * setEligibilityFile replaces it with one opened for heHealthSetup.
         */
        miscPreferences Preference;
        miscPreferences Defaults;


	/**
	 * Stays "NOLOGIN" unless secadd supplies a login. It is one of the values the preference store
	 * is opened with.
	 */
	String Login = "NOLOGIN";

	/**
	 * Display format used in the date fields and in table cells.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	/**
	 * Format of dates as read from the database. fixDate and formatCalendarDate parse with it and
	 * reformat with sdf, so yyyy-MM-dd becomes MM/dd/yyyy.
	 */
	private SimpleDateFormat sqlFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * DISTRICT, SCHOOLNUM and YEAR start from security or defaults and are overwritten from the
	 * combo boxes by getFromSetup. The Build...WhereClause helpers read them at query time.
	 */
	protected String DISTRICT = "";
	protected String SCHOOLNUM = "";
	protected String SCHOOLNAME = "";
	protected String YEAR = "";
	/**
	 * "NA" blocks the screen in the constructor. Otherwise it holds what secadd grants, or "RW".
	 */
	protected String Permit = "";
	private Toolkit tk = Toolkit.getDefaultToolkit();

	/**
	 * buildTable replaces this text with the report name.
	 */
	private JLabel jlblHeader = new JLabel("Nurse Consultation Report");
	/**
	 * Record count label, set by firstTable.
	 */
	private JLabel jlblNumRecs = new JLabel("");


	/**
	 * Holds at most one scroll pane. startStopButton_Clicked removes component 0 before each run
	 * so tables never stack.
	 */
	private JPanel tableCenterPanel;		//Center - Main

	/**
	 * Read live by BuildMedicaidWhereClause at every query and not snapshotted by getFromSetup, so
	 * toggling it also changes the drill-downs of a table already shown.
	 */
	private JCheckBox showMedicaidCheckBox = new JCheckBox("Show Medicaid Only");

	private JPanel setupPanel;

	/**
	 * Container for the column Hide menu bar, emptied and refilled by each buildTable.
	 */
	private JPanel hideP = new JPanel();

	/**
	 * Read-only instructions shown in the Report Description box.
	 */
	private JTextArea jtaInstructions = new JTextArea();
	/**
	 * The totals table of the main window. buildConsultTable uses a local of the same name for
	 * each drill-down table.
	 */
	private JTable masterTable;
	private ChartPanel chartP;

	/**
	 * Progress bar. startProcess sets its maximum from rs when rs has rows.
	 */
	public uJackSlider jackBar;	 //jack Bar

	private JComboBox jcmbxDistrict = new JComboBox();
	private JComboBox jcmbxSchool = new JComboBox();
	private JComboBox jcmbxGradeF = new JComboBox();
	private JComboBox jcmbxGradeT = new JComboBox();
	private JComboBox jcmbxNurse = new JComboBox();
	private JComboBox jcmbxYear = new JComboBox();
	/**
	 * Holds a diagnosis code picked from a lookup dialog. getFromSetup copies its first eight
	 * characters into DXCode.
	 */
	private JTextField jcbDX = new JTextField();
        private JTextField jtxtfldDateF = new javax.swing.JTextField();
        private JTextField jtxtfldDateT = new javax.swing.JTextField();

	private GetCurrYear gcy = null;

	/**
	 * GRADEF through NURSE are the snapshot of the setup controls taken by getFromSetup. Every
	 * query filter and the print titles are built from them.
	 */
	private String GRADEF = "";
	private String GRADET = "";
	private String DATEF = "";
	private String DATET = "";
	/**
	 * Compared to "99999" by BuildDxCodeWhereClause, which then matches consultations with an
	 * empty code instead.
	 */
	private String DXCode = "";
	/**
	 * "ALL" means no nurse filter in getNurseNames.
	 */
	private String NURSE = "";

	private String subTitleS = "";

	//used to label about the reports and to set paramater options for print
	private String titleLeftUpperS = "";
	/**
	 * Upper, middle and lower print title lines, rebuilt from the snapshot fields each time a
	 * Print button is pressed.
	 */
	private String titleLeftMidS = "";
	private String titleLeftLowerS = "";

	//BUTTONS
	private miscButton okButton = new miscButton("  Start / Stop  ",
							   "Press to start or stop processing a report",
							   150, 25,
							   "images/bluebutton.jpg",
							   "images/bluebuttondown.jpg");
	private UIButton printTableButton = new UIButton("  Print  ",
							 "Press Print to print the report");
	private UIButton closeButton = new UIButton("  Close  ",
							"Press Close to quit the program");
	private UIButton helpButton = new UIButton("  Help  ",
							"Press Help to view the help manual");
	private UIButton termsButton = new UIButton("  Terms  ",
							"Press Terms to the program terms and conditions");

	//colors
	private Color green = new Color(102,153,153);
	/**
	 * lgtyellow and white alternate as column backgrounds in every table, and lgtyellow also fills
	 * most panels.
	 */
	private Color white = new Color(255, 255, 255);
	private Color lgtyellow = new Color(250, 251, 206);
	private Color aqua = new Color(204, 255, 255);
	private Color lgtgreen = new Color(204, 255, 204);


	/**
	 * Shared by setEligibilityFile and startProcess. loadSetup uses its own local of the same
	 * name.
	 */
	private ResultSet rs;
	private ResultSet rs2;
	/**
	 * Set by getNurseNames to the row number of the first result, so it is 1 whenever any nurse
	 * matched. firstTable tests it for more than zero.
	 */
	private int rowCount = 0;

	/**
	 * One visibility flag per column of the totals table. buildTable allocates it before
	 * createMenus, each new checkbox sets its flag true, and the array is passed to miscTableHide
	 * when a box is toggled.
	 */
	private boolean[] columnsVisible;
	/**
	 * Rows of the totals table, built by firstTable: nurse, count and an empty cell, with a TOTAL
	 * row last.
	 */
	private Vector dataV;
	/**
	 * Column titles of the totals table. Its size fixes the column count given to fixVector and
	 * createMenus.
	 */
	private Vector headerV;

	/**
	 * widths, colors and tipsV are parallel per-column arrays handed to miscTable.setColumns, so
	 * each needs one entry per header.
	 */
	private int[] widths;
	private Color[] colors;
	private Vector itemsV;
	private Vector elementsV;
	private Vector codesV;
	private Vector tipsV;			//column tooltips
	private String curdate = "";
	/**
	 * True after a drill-down from the TOTAL row of the totals table, false after one from a
	 * single nurse's row. getStudentConsultSet reads it to decide whether to filter by nurse.
	 */
	private boolean clickedtotal = false;

	/**
	 * Order matters. Security fills DISTRICT, SCHOOLNUM and Login first, and the preference store
	 * is opened with those values. The Statement must exist before setScreenDisplay queries
	 * districts, schools and nurses, and YEAR must be set before the year combo and the calendar
	 * date queries use it. A denied user gets only the message dialog, because the constructor
	 * returns before any of that runs and the frame is never shown.
	 */
	public heConsultReports(Master m)
	{
		System.out.println(SOURCE + "Version = " + version);
		addWindowListener(new HeConsultReportsWindowListener(this));

		master = m;

		// With pk "Y", the secadd record decides permission and pins the user to its school and
		// district.
		if (master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			thisAdd = new secadd(this.master, "Health", "Nurse Consultation Reports");
			Permit = thisAdd.passType;
			SCHOOLNUM = thisAdd.schoolNumberS;
			DISTRICT = thisAdd.schoolDistrictS;
			Login = thisAdd.login;
			System.out.println("J-->CheckSecurity(): SCHOOLNUM = " + SCHOOLNUM + " and DISTRICT = " + DISTRICT + "\n");

			// "NA" means no access. A fixed message dialog is shown and construction stops here,
			// leaving the frame unbuilt and hidden.
			if (Permit.equals("NA"))
			{
				System.out.println(" has no permissions");
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(Color.lightGray);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
							    "", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new HeConsultReportsMessWindowListener(this, messWindow));
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
			}
		}
		else
		{
			//puts the conditions on here to possible permission denied the user.
			System.out.println(" has permissions");
			// Without secadd, the user gets read-write access to the district from master and
			// school "700". BuildSchoolWhereClause and getSchools treat "700" like ALL.
			Permit = "RW";
			DISTRICT = this.master.getDistrict();
			SCHOOLNUM = "700";
		}

		// Preference must exist before setScreenDisplay, whose readDefaults and loadSetup read
		// from it. The Statement created next must exist before the district, school and nurse
		// combos query through it.
		Preference = new miscPreferences(DISTRICT, SCHOOLNUM, Login, SOURCE, Master.getConnection());

		//** CREATES THE STATEMENT FOR THIS PROGRAM
		getStatement();

		//create 2D matrix from Manual.txt
		translateCodes();

		//init buttons
		initButtons();

		//add mouseListeners;
		addmouselisteners();

		// YEAR must be set before setScreenDisplay, because getYears selects it and getDateF and
		// getDateT look up the calendar by it.
		GetCurrYear gcy = new GetCurrYear();
		YEAR = gcy.getDate();

		setScreenDisplay();

	}  //ends Constructor

	private void schoolYearOfDate() {

	}

	/**
	 * Builds the rows of the student window. It runs for one nurse, or for every nurse from
	 * getNurseNames when allnurses is set. Each distinct student gets a row with name, birth date,
	 * SSN, consultation count and nurse, and a TOTAL row is appended. All setup filters apply
	 * through the Build...WhereClause helpers. On any exception, the error dialog is shown and the
	 * rows gathered so far are returned, possibly without the TOTAL row.
	 */
	private Vector getNurseStudentSet(String nurse, boolean allnurses)
	{

		//Where Clause variables
		String schoolstmnt = "";
		schoolstmnt = BuildSchoolWhereClause();

		String districtstmnt = "";
		districtstmnt = BuildDistrictWhereClause();

		String grquery = "";
		grquery = BuildGradeWhereClause();

		String datefstmnt = "";
		datefstmnt = BuildDateWhereClause();

		// datetstmnt stays empty in every method because BuildDateWhereClause already adds both
		// the from and the to bound.
		String datetstmnt = "";

		String nursestmnt = "";
		// BuildNurseWhereClause returns an empty fragment. The real nurse filter is rebuilt per
		// nurse inside the loop below.
		nursestmnt = BuildNurseWhereClause();

		Vector seconddataV = new Vector(1, 1);

		Vector nursenamesV = new Vector(1, 1);
		// A drill-down from the TOTAL row walks every nurse and sets clickedtotal, so later clicks
		// in the resulting window drop the nurse filter only for its last row. A single-nurse
		// request clears the mark.
		if (allnurses)
		{
			nursenamesV = getNurseNames();
			clickedtotal = true;
		}
		else
		{
			nursenamesV.add(nurse);
			if (clickedtotal)
			{
				clickedtotal = false;
			}
		}

		//Counting Variables
		Integer temp2 = new Integer(0);
		// Running sum of per-student counts over all nurses. It fills the TOTAL row.
		int totalconsults = 0;

		try
		{
			for (int nurseIndex = 0; nurseIndex < nursenamesV.size(); nurseIndex++)
			{
				if (allnurses)
				{
					// For all nurses, the filter follows the loop index. Otherwise it is the given
					// nurse, and the loop runs once because nursenamesV holds only that name.
					nursestmnt = " and conurse='" + (String)nursenamesV.elementAt(nurseIndex) + "'";
				}
				else
				{
					nursestmnt = " and conurse='" + nurse + "'";
				}

				String dxstatement = "";
				dxstatement = BuildDxCodeWhereClause();

				String medicaidStatement = "";
				medicaidStatement = BuildMedicaidWhereClause();

				// DISTINCT covers name and SSN together, joined to stu0001 on stssn = cossn and
				// excluding students with stold 'Y'. One student can therefore appear twice if the
				// stored names differ.
				String numrowsquery = "SELECT DISTINCT stlname, stfname, cossn FROM "
								+ "stu0001, consultation WHERE stssn = cossn AND stold != 'Y' " + grquery + districtstmnt
								+ schoolstmnt + nursestmnt + dxstatement + datefstmnt
								+ datetstmnt + medicaidStatement;
				numrowsquery +=" order by stlname,stfname";

				System.out.println("Second Table query: " + numrowsquery);
				ResultSet nurseRS = stmt.executeQuery(numrowsquery);

				int numrows;
				// last() both tests for any row and moves to the final row, so getRow gives the
				// row count used to size the array. This needs a scrollable ResultSet from
				// createCoStatement.
				if (nurseRS.last())
				{
					numrows = nurseRS.getRow();
					nurseRS.beforeFirst();

					ResultSet namesRS = null;
					ResultSet countRS = null;
					Vector rowV = null;

					String[][] cossnarray = new String[numrows][2];
					nurseRS.first();

					nurseRS.beforeFirst();

					int i = 0;
					// SSNs are collected before any further query, because the next executeQuery
					// on the shared stmt closes nurseRS. The map drops repeated SSNs: two rows
					// with the same cossn but different first names give one entry, and numrows is
					// reset from 2 to 1 so the loop below skips unused slots.
					HashMap contain = new HashMap();
					while (nurseRS.next())
					{
						String coid = nurseRS.getString("cossn");
						if(!contain.containsKey(coid))
						{
							contain.put(coid, coid);
							cossnarray[i][0] = nurseRS.getString("cossn");
							i++;
						}
					}
					numrows=i;

					String firstname = "";
					String lastname = "";
					String midname = "";
					String dob = "";


					String screenDate = "";
					String dx = "";
					String reason = "";

					for (int loopcounter = 0; loopcounter < numrows; loopcounter++)
					{
						rowV = new Vector(1, 1);
						// Reads the student's name and dates from the first matching consultation
						// row. The same filters apply, so a student only appears if that nurse has
						// a consultation inside the chosen range.
						String testQuery = "SELECT DISTINCT codxcode,coreason,cofname, colname, comidname, coscreendate "
								       + ",stbirthdate FROM consultation, stu0001 WHERE "
								       + "stssn = cossn AND  stold != 'Y' and cossn='"
								       + cossnarray[loopcounter][0] + "'"
								       + grquery + nursestmnt
								       + districtstmnt + schoolstmnt
								       + dxstatement + datefstmnt
								       + datetstmnt + medicaidStatement;
						System.out.println(testQuery);
						namesRS = stmt.executeQuery(testQuery);
						if (namesRS.first())
						{

							lastname = namesRS.getString("colname").trim();
							firstname = namesRS.getString("cofname").trim();
							midname = namesRS.getString("comidname").trim();
							screenDate = namesRS.getString("coscreendate").trim();
							dx = makeString(namesRS.getString("codxcode"));
							reason = makeString(namesRS.getString("coreason"));
							// stbirthdate comes from stu0001 and is converted from yyyy-MM-dd to
							// MM/dd/yyyy. It becomes an empty string when null or unparseable.
							dob = fixDate(namesRS.getString("stbirthdate"));

							// Row layout matches secondTable's headers: "last,first middle", DOB,
							// SSN, count, nurse.
							rowV.add(lastname + "," + firstname  + " " +  midname);
							rowV.add(dob);
							rowV.add(cossnarray[loopcounter][0]);

							// Counts this student's consultations with the same filters. Running
							// it closes namesRS on the shared statement, which is why every
							// namesRS value is read before this call.
							countRS = stmt.executeQuery("SELECT COUNT(*) AS consultsperstudent FROM consultation WHERE 1=1 "
											    + grquery + " and cossn='" + cossnarray[loopcounter][0] + "' and codistrict = '" + DISTRICT + "' "
											    + nursestmnt + schoolstmnt + dxstatement + datefstmnt
											    + datetstmnt + medicaidStatement);
							if (countRS.first())
							{
								rowV.add(countRS.getString("consultsperstudent"));
								// If the count text is not an integer, parseInt throws and the
								// catch below ends the whole build.
								temp2 = Integer.parseInt(countRS.getString("consultsperstudent"));
								totalconsults += temp2;
								if (allnurses)
								{
									rowV.add((String)nursenamesV.elementAt(nurseIndex));
								}
								else
								{
									rowV.add(nurse);
								}
							}

							namesRS.close();

							seconddataV.add(rowV);
						}  //end if statement
					}  //end for loop to extract data
				} //ends last record loop
			}

			// The total is placed in column 2, the SSN column, which is the column
			// breakdownTableListen watches. A click on it in this last row asks for all matching
			// consultations instead of one student's. Example: two students with 3 and 2
			// consultations give a TOTAL row of "TOTAL", "", "5", "", "".
			Vector totalsV = new Vector(1, 1);
			totalsV.add("TOTAL");
			totalsV.add("");
			totalsV.add("" + totalconsults);
			totalsV.add("");
			totalsV.add("");
			seconddataV.add(totalsV);
		}  //ends try statement
		catch (Exception e)
		{
			e.printStackTrace();
			String message = "Exception Student Report: " + e.getMessage();
			JOptionPane.showMessageDialog(null,
								message,
								"Error",
								JOptionPane.ERROR_MESSAGE);
		}

		return seconddataV;
	}  //ends getNurseStudentSet

	/**
	 * Builds the rows of the consultation detail window for one SSN, one row per consultation.
	 * Each row holds name, the passed birth date, SSN, school, grade, DX code, date, time, reason,
	 * action and nurse. The nurse filter depends on clickedtotal and islastrow. Grade, school,
	 * district, DX, date and Medicaid filters always apply. Exceptions are printed, and the rows
	 * built so far are returned.
	 */
	public Vector getStudentConsultSet(String birthdate, String ssn, String nurse, boolean islastrow)
	{

		System.out.println("passed birthdate = " + birthdate);
		//Where Clause variables
		String schoolstmnt = "";
		schoolstmnt = BuildSchoolWhereClause();

		String grquery = "";
		grquery = BuildGradeWhereClause();

		String ssnstmnt = "";

		String districtstmnt = "";
		districtstmnt = BuildDistrictWhereClause();

		if (ssn.equals("ALL"))
			ssnstmnt = "";
		else
			ssnstmnt = "and cossn='" + ssn + "' and stssn = cossn";

		String nursestmnt = "";
		if (nurse.equals(""))
			nursestmnt = "";
		else
		{
			// When the student window came from the TOTAL row, a normal row is still filtered to
			// its own nurse, but its last row spans all nurses, so no nurse filter is added. From
			// a single-nurse window, every click keeps that nurse.
			if (clickedtotal)
			{ //called from getNurseStudentSet
				if (!islastrow)
				{
					nursestmnt = "and conurse='" + nurse + "' ";

				}
				else
				{
					//the last row is the totals row, so don't distinguish by nurse
					nursestmnt = "";
				}
			}
			else
			{
				nursestmnt = "and conurse='" + nurse + "' ";
			}
		}

		String datefstmnt = "";
		String datetstmnt = "";
		datefstmnt = BuildDateWhereClause();

		String dxstatement = "";
		dxstatement = BuildDxCodeWhereClause();

		String medicaidStatement = "";
		medicaidStatement = BuildMedicaidWhereClause();

		Vector thirddataV = new Vector(1, 1);
		try
		{

			String consultquery = "SELECT codxcode,colname, cofname, comidname, cograde, cossn, "
							  + "coschool, coscreendate, cotime, coreason, coaction, conurse FROM consultation "
							  + "WHERE cossn = '" + ssn + "'  "
							  + grquery+ schoolstmnt + districtstmnt + nursestmnt
							  + dxstatement + datefstmnt + datetstmnt + medicaidStatement;
			System.out.println("last query: " + consultquery + "\n");

			// Obtains the statement again when it was never created, for instance after
			// getStatement caught an error.
			if(stmt==null)
			{
				getStatement();
			}

			ResultSet studentRS = stmt.executeQuery(consultquery);

			int numrows;
			// last() only confirms the set is not empty. The rows are then read forward from
			// first() until isAfterLast, with next() called at the end of each pass.
			if (studentRS.last())
			{
				numrows = studentRS.getRow();
				System.out.println(numrows);
				if (studentRS.first())
				{
					while ( !studentRS.isAfterLast())
					{
						Vector rowV = new Vector(1, 1);

				   rowV.add(studentRS.getString("colname").trim()+ ", " + studentRS.getString("cofname").trim()+" " + studentRS.getString("comidname"));
				   // The birth date is taken from the clicked student row instead of being queried
				   // again. It is empty for the TOTAL row.
				   rowV.add(birthdate);
				   rowV.add(studentRS.getString("cossn"));
				   rowV.add(studentRS.getString("coschool"));
				   rowV.add(studentRS.getString("cograde"));
				   rowV.add(studentRS.getString("codxcode"));
				   rowV.add(fixDate(studentRS.getString("coscreendate")));
				   rowV.add(studentRS.getString("cotime"));

				   rowV.add(studentRS.getString("coreason"));
				   rowV.add(studentRS.getString("coaction"));
				   rowV.add(studentRS.getString("conurse"));
				   thirddataV.add(rowV);
				   studentRS.next();
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return thirddataV;
	}  //end getStudentConsultSet

	/**
	 * Creates the shared statement through DataLink, making the link on first use. A SQLException
	 * is only printed, so stmt keeps its earlier value, which is null on the first call.
	 */
	public void getStatement()
	{
		if (dLink == null)
			{
				dLink = new DataLink(master);
			}
			try
			{
				stmt = dLink.createCoStatement();
			}
			catch (SQLException e)
			{
				System.out.println("Error Creating Statement!\n" + e);
			}
	}

	/**
	 * Turns a date string into display form in three steps: GetADate reads it, FormatDate formats
	 * the result, and MiscFunctions.makeDate rebuilds it with "/" separators. A null input skips
	 * the trim and reaches GetADate as null. If either helper throws, an error dialog is shown and
	 * the chain continues with an empty string.
	 */
	public String showDate(String dateString)
	{
		//determine date, if null print a blank, else print date
		String newDateStr = "";
		String curDateStr = dateString;
		if (curDateStr != null)
		{ curDateStr = curDateStr.trim();
		}
		try
		{
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;
		}
		catch (Exception e)
		{
			String message = "Could not find class GetADate";
			JOptionPane.showMessageDialog(null,
									message,
									"Error",
									JOptionPane.ERROR_MESSAGE);
		}
		if (newDateStr == null)
		{
			newDateStr = "";
		}
		String formDateStr = "";
		try
		{
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;

		}
		catch (Exception e)
		{
			String message = "Could not find class FormatDate";
			JOptionPane.showMessageDialog(null,
									message,
									"Error",
									JOptionPane.ERROR_MESSAGE);
		}

		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		return finDateStr;
	}


	/**
	 * Loads the TransRace table from Manual.txt into race. The array sized by getTableSize is
	 * replaced by the one getArray returns.
	 */
	private void translateCodes()
	{
		String masterfile = "Manual.txt";
		String stateMan = "Manual.txt";
		Translate transLoad = new Translate(masterfile, stateMan);
		race = new String[transLoad.getTableSize("TransRace")][2];
		race = transLoad.getArray("TransRace");
	}

	private void initButtons()
	{
		ButtonGroup group = new ButtonGroup();
	}


	private void addmouselisteners()
	{

	}

	/**
	 * Makes the same security decision as the constructor, but the secadd request names "Health
	 * Consultation Reports". Without pk, the district, school and year come from getSchool instead
	 * of master. A denied user gets the message dialog and Preference is left unchanged; otherwise
	 * Preference is reopened for the new district, school and login.
	 */
	private void CheckSecurity()
	{
		if (this.master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			thisAdd = new secadd(this.master, "Health", "Health Consultation Reports");
			Permit = thisAdd.passType;
			SCHOOLNUM = thisAdd.schoolNumberS;
			DISTRICT = thisAdd.schoolDistrictS;
			Login = thisAdd.login;
			System.out.println("J-->CheckSecurity(): SCHOOLNUM = " + SCHOOLNUM + " and DISTRICT = " + DISTRICT + "\n");
			if (Permit.equals("NA"))
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(Color.lightGray);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
							    "", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new HeConsultReportsSecurityMessWindowListener(this, messWindow));
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
			}
		}
		else
		{
			//puts the conditions on here to possible permission denied the user.
			Permit = "RW";
			getSchool gs = new getSchool();
			DISTRICT = gs.getDistNum();
			SCHOOLNUM = gs.getSchoolNum();
			YEAR = gs.getCurrYear();
		}

		Preference = new miscPreferences(DISTRICT, SCHOOLNUM, Login, SOURCE, Master.getConnection());

	}
	/**
	 * Reads the heHealthSetup preferences and sets USEDHHFILE from the useDHH entry. Preference is
	 * replaced by a store opened with heHealthSetup as its source, which every later Preference
	 * call then uses.
	 */
	private void setEligibilityFile() throws SQLException {
        System.out.println("login = " + Login);
        System.out.println("DISCTRICT " + DISTRICT);
        System.out.println("SCHOOLNUM = " + SCHOOLNUM);

        Preference = new miscPreferences(DISTRICT, SCHOOLNUM, Login, "heHealthSetup", Master.getConnection());

        String trueOrFalse = "";
        try
        {
            rs = Preference.getAllPreference("heHealthSetup");
            if (!rs.first())
            {
			USEDHHFILE = true;
            }
            else
            {
			rs.beforeFirst();
			while (rs.next())
			{
				// Each row is a woparameter/wovalue pair, with nulls turned into empty strings. If
				// several useDHH rows exist, the last one wins.
				String keyCode = rs.getString("woparameter") != null ? rs.getString("woparameter").trim() : "";
				String keyValue = rs.getString("wovalue") != null ? rs.getString("wovalue").trim() : "";
				System.out.println("keycode =" + keyCode + " keyvalue = " + keyValue );

				if (keyCode.equals("useDHH"))
				{ trueOrFalse = keyValue; }

			}
                }
        }
        catch (SQLException sqle)
        {
            System.out.println("error!!!!" + sqle);
        }

        System.out.println("trueorfalse = " + trueOrFalse);

        // The outcome depends only on useDHH. It is true when the value reads "true" in any case,
        // and false when the key is missing, holds another value, or the query threw.
        if (trueOrFalse.equalsIgnoreCase("true"))
        {
            USEDHHFILE = true;
        }
        else
        {
            USEDHHFILE = false;
        }
        System.out.println("USEDHHFILE = " + USEDHHFILE);


  }

	/**
	 * Lays out the whole window. The left column holds the description, the setup controls and the
	 * Start/Stop button. The right area holds the header, the record count, the table slot, the
	 * button bar and the progress bar. It also fills and restores the setup controls, so it must
	 * run after the Statement, Preference and YEAR are ready. The frame is made visible last.
	 */
	private void setScreenDisplay()
	{

		//set width and height
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();
		// The window spans the screen width and is 35 pixels shorter than the screen. Example: on
		// a 1080-pixel-high screen the height is 1045, and the top edge sits at 1080 - 1045 - 34 =
		// 1.
		this.setSize(screen.width, screen.height - 35);
		this.setLocation((screen.width - this.getWidth()) / 2,
					 screen.height - this.getHeight() - 34);

		// Read before any setup control is built.
		readDefaults();
		String title = "Health Consultation Reports" + "                        ";
		String program = "heConsultReports";

		this.setTitle(title + version + "  " + program);


		JPanel headerPanel = new JPanel(new BorderLayout());
		headerPanel.setBackground(lgtyellow);


		jlblHeader.setForeground(Color.red);
		jlblHeader.setFont(new Font("Arial", Font.BOLD, 18));
		jlblHeader.setHorizontalAlignment(SwingConstants.CENTER);
		headerPanel.add(jlblHeader, "Center");
		headerPanel.setPreferredSize(new Dimension(screen.width, 35));
		headerPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.setBackground(green);

		tableCenterPanel = new JPanel(new GridLayout(1, 1));
		tableCenterPanel.setBackground(green);


		JPanel tableNorthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel tableNorthMainPanel = new JPanel(new GridLayout(2, 1));

		tableNorthMainPanel.setBackground(green);
		tableNorthPanel.setBackground(green);

		tableNorthMainPanel.add(headerPanel);
		tableNorthMainPanel.add(tableNorthPanel);


		jlblNumRecs.setBackground(green);
		jlblNumRecs.setForeground(Color.blue);
		tableNorthPanel.add(jlblNumRecs);


		JPanel tableEastPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		tableEastPanel.setBackground(green);

		JPanel tableWestPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		tableWestPanel.setBackground(green);


		JPanel tableSouthPanel = new JPanel(new BorderLayout());
		tableSouthPanel.setBackground(lgtyellow);
		tableSouthPanel.setBorder(new BevelBorder(BevelBorder.RAISED));


		JPanel tableSouthPanelGreen = new JPanel(new FlowLayout(FlowLayout.LEFT));
		tableSouthPanelGreen.setBackground(green);


		JPanel tableSouthMainPanel = new JPanel(new GridLayout(2, 1));


		//left panel
		JPanel leftPanel = new JPanel(new BorderLayout());
		leftPanel.setBackground(lgtgreen);

		JScrollPane instructionsScroll = new JScrollPane(jtaInstructions,
								    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
								    JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);


		instructionsScroll.setBackground(Color.white);

		JPanel optionPanel = new JPanel(new GridLayout(1, 1, 5, 5));
		optionPanel.setBackground(lgtgreen);


		//add scroll pane with text to optionpanel
		optionPanel.add(instructionsScroll);
		// Left-column sizes are fractions of the screen. The description box takes a quarter of
		// the width and half the height less 75 pixels.
		optionPanel.setPreferredSize(new Dimension(screen.width / 4, screen.height / 2 - 75));
		optionPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, Color.black),
						       "Report Description",
						       TitledBorder.DEFAULT_JUSTIFICATION,
						       TitledBorder.DEFAULT_POSITION,
						       new Font("Dialog", Font.BOLD, 12),
						       Color.black));

		jtaInstructions.setText("This report will allow you to see statistics regarding nurse consultations.\n\nChoose the options you would like to search for below, and click the start/stop button.\n\nClick on any nurse's consultation total to view who they've seen in consultation." +
						    "Once you've clicked on a nurse's consultation total, a new window will pop up.\n\n" +
						    "Click on a social security number in this second window to see the details of each student's consultation with a nurse.\n"
					    );

		jtaInstructions.setWrapStyleWord(true);
		jtaInstructions.setLineWrap(true);
		jtaInstructions.setForeground(Color.black);
		jtaInstructions.setEditable(false);

		// The 20 by 10 grid gives one row per option. Each label takes cells 0 to 5 and its
		// control 6 to 19, and the Medicaid box spans the full tenth row.
		setupPanel = new JPanel(new GraphPaperLayout(new Dimension(20,10)));
		setupPanel.setBackground(lgtgreen);
		setupPanel.setPreferredSize(new Dimension(screen.width / 4, screen.height / 2 - 40));
		setupPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white, Color.black),
						       "Report Setup Options",
						       TitledBorder.DEFAULT_JUSTIFICATION,
						       TitledBorder.DEFAULT_POSITION,
						       new Font("Dialog", Font.BOLD, 12),
						       Color.black));
		showMedicaidCheckBox.setBackground(lgtgreen);

		JLabel jlblDistrict = new JLabel("District:");
		jlblDistrict.setForeground(Color.black);
		jlblDistrict.setPreferredSize(new Dimension(20, 17));
		// Districts come from the sponsor table. Selecting DISTRICT has no effect if the list
		// lacks it, since a non-editable JComboBox ignores items it does not hold.
		jcmbxDistrict = getDistricts();
		jcmbxDistrict.setSelectedItem(DISTRICT);

		JLabel jlblSchool = new JLabel("School:");
		jcmbxSchool = new JComboBox();
		jlblSchool.setForeground(Color.black);
		jlblSchool.setPreferredSize(new Dimension(20, 17));
		// Schools are loaded for whichever district is selected at this point.
		getSchools(jcmbxDistrict.getSelectedItem().toString().trim());

		JLabel jlblGradeF = new JLabel("Grade From:");
		jlblGradeF.setForeground(Color.black);
		jlblGradeF.setPreferredSize(new Dimension(20, 17));
		// Both grade combos offer the same 14 choices from getGrades.
		jcmbxGradeF = getGrades();
		jcmbxGradeF.setSelectedItem(GRADEF);

		JLabel jlblGradeT = new JLabel("Grade To:");
		jlblGradeT.setForeground(Color.black);
		jlblGradeT.setPreferredSize(new Dimension(20, 17));
		jcmbxGradeT = getGrades();
		jcmbxGradeT.setSelectedItem(GRADET);

		JLabel jlblYear = new JLabel("Year:");
	    jlblYear.setForeground(Color.black);
	    jlblYear.setPreferredSize(new Dimension(20,17));
	    // The year combo is editable, so YEAR is shown even when the manual list lacks it.
	    jcmbxYear = getYears();
	    jcmbxYear.setSelectedItem(YEAR);

	   JLabel jlblNurse = new JLabel("Nurse:");
	   jlblNurse.setForeground(Color.black);
	   jlblNurse.setPreferredSize(new Dimension(20,17));
	   // Filled once here. Changing district or the Medicaid box later does not refresh this list.
	   jcmbxNurse = getNurses();
	   jcmbxYear.setSelectedItem(YEAR);


	  //jcmbxDistrict needs the action listener
	   jcmbxDistrict.setSelectedIndex(0);
	   // The first district is selected before the listener is attached, so that change does not
	   // trigger a reload. From here on, every district change clears and reloads the schools,
	   // including when loadSetup below restores a saved district.
	   jcmbxDistrict.addActionListener(
		   new ActionListener()
		   {
			   public void actionPerformed(ActionEvent ae)
			   {
				   jcmbxSchool.removeAllItems();
				   getSchools(jcmbxDistrict.getSelectedItem().toString().trim());
			   }
		   }
	   );

		   //restore the last saved setup choices
		   loadSetup();
			// DISTRICT is refreshed from the restored selection, so the calendar queries for the
			// default dates use it.
			DISTRICT = jcmbxDistrict.getSelectedItem().toString().trim();

	    JLabel jlblDateF = new JLabel("Date From:");
	    jlblDateF.setForeground(Color.black);
	    jlblDateF.setPreferredSize(new Dimension(20,17));
	    // The default from-date is the start of the school year in the calendar table for YEAR and
	    // DISTRICT. When none is found, the field shows today.
	    jtxtfldDateF.setText(formatCalendarDate(getDateF()));
	    // A double-click replaces the field with today's date in display form.
	    jtxtfldDateF.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me)
			{
				if( me.getClickCount()>1 )
				{
					jtxtfldDateF.setText(showDate(currentSystemDate()));
				}
			}
	    });

	    JLabel jlblDateT = new JLabel("Date To:");
	    jlblDateT.setForeground(Color.black);
	    jlblDateT.setPreferredSize(new Dimension(20,17));
	    // The default to-date is the end of the school year from the same calendar row type, or
	    // today when none is found.
	    jtxtfldDateT.setText(formatCalendarDate(getDateT()));
	    jtxtfldDateT.addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent me)
			{
				if( me.getClickCount()>1 )
				{
					jtxtfldDateT.setText(showDate(currentSystemDate()));
				}
			}
	    });

	    JLabel dxLabel = new JLabel("DX Code:");
	    dxLabel.setForeground(Color.black);
	    dxLabel.setPreferredSize(new Dimension(20,17));
	    jcbDX = new JTextField();
	    // Any click opens the diagnosis code lookup over medicaid_diagnosis_codes and overwrites
	    // the field with its result.
	    jcbDX.addMouseListener(new MouseAdapter(){
			public void mouseClicked(MouseEvent evt)
			{
				seNumericAlphaFind senaf = new seNumericAlphaFind(master, "medicaid_diagnosis_codes");
				jcbDX.setText(senaf.getData());
			}
		});

		setupPanel.add(jlblDistrict, new Rectangle(0, 0, 6, 1) );
		setupPanel.add(jcmbxDistrict, new Rectangle(6, 0, 14, 1) );
		setupPanel.add(jlblSchool, new Rectangle(0, 1, 6, 1) );
		setupPanel.add(jcmbxSchool, new Rectangle(6, 1, 14, 1) );
		setupPanel.add(jlblYear, new Rectangle(0, 2, 6, 1) );
		setupPanel.add(jcmbxYear, new Rectangle(6, 2, 14, 1) );
		setupPanel.add(jlblNurse, new Rectangle(0, 3, 6, 1) );
		setupPanel.add(jcmbxNurse, new Rectangle(6, 3, 14, 1) );
		setupPanel.add(jlblGradeF, new Rectangle(0, 4, 6, 1));
		setupPanel.add(jcmbxGradeF, new Rectangle(6, 4, 14, 1));
		setupPanel.add(jlblGradeT, new Rectangle(0, 5, 6, 1));
		setupPanel.add(jcmbxGradeT, new Rectangle(6, 5, 14, 1));
		setupPanel.add(jlblDateF, new Rectangle(0, 6, 14, 1));
		setupPanel.add(jtxtfldDateF, new Rectangle(6, 6, 14, 1));
		setupPanel.add(jlblDateT, new Rectangle(0, 7, 14, 1)) ;
		setupPanel.add(jtxtfldDateT, new Rectangle(6, 7, 14, 1) );
		setupPanel.add(dxLabel, new Rectangle(0, 8, 14, 1) );
		setupPanel.add(jcbDX,  new Rectangle(6, 8, 14, 1) );
		setupPanel.add(showMedicaidCheckBox, new Rectangle(0, 9, 20, 1));

		JPanel reportmainPanel = new JPanel(new BorderLayout());
		reportmainPanel.setBackground(lgtgreen);
		reportmainPanel.add(setupPanel, "North");
		reportmainPanel.setPreferredSize(new Dimension(screen.width / 4, 5*screen.height / 6 - 30));

		leftPanel.add(optionPanel, "North");
		leftPanel.add(reportmainPanel, "Center");
		leftPanel.add(okButton, "South");
		// Start/Stop is the only entry point for a run.
		okButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					startStopButton_Clicked();
				}
			}
		);
		leftPanel.setPreferredSize(new Dimension(screen.width / 4, screen.height));
		leftPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.setBackground(lgtyellow);

		JPanel barPanel = new JPanel(new BorderLayout());
		barPanel.setBackground(lgtyellow);

		JPanel barEastPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barEastPanel.setBackground(lgtyellow);
		barEastPanel.setPreferredSize(new Dimension(4, 1));

		JPanel barWestPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barWestPanel.setBackground(lgtyellow);
		barWestPanel.setPreferredSize(new Dimension(4, 1));

		JPanel barNorthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barNorthPanel.setBackground(lgtyellow);
		barNorthPanel.setPreferredSize(new Dimension(1, 4));

		JPanel barSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barSouthPanel.setBackground(lgtyellow);
		barSouthPanel.setPreferredSize(new Dimension(1, 4));

		JPanel barCenterPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		barCenterPanel.setBackground(lgtyellow);
		barCenterPanel.setPreferredSize(new Dimension(110, 27));

		// Runs from 0 to 100 until startProcess resizes it to a row count.
		jackBar = new uJackSlider(3);
		jackBar.setMinimum(0);
		jackBar.setMaximum(100);
		jackBar.setPreferredSize(new Dimension(110, 27));
		barCenterPanel.add(jackBar);

		barPanel.add(barCenterPanel, "Center");
		barPanel.add(barNorthPanel, "North");
		barPanel.add(barSouthPanel, "South");
		barPanel.add(barEastPanel, "East");
		barPanel.add(barWestPanel, "West");

		int width = screen.width - screen.width / 4;
		//leave remaining panels as percentages of dimensions
		buttonPanel.setPreferredSize(new Dimension(width * 5 / 6, 30));
		// The area right of the left column splits five sixths to the buttons and one sixth to the
		// progress bar. Example: on a 1280-pixel-wide screen the area is 960 pixels, giving 800
		// and 160.
		barPanel.setPreferredSize(new Dimension(width / 6, 25));
		tableSouthPanel.setPreferredSize(new Dimension(3*screen.width / 4, 35));
		tableSouthMainPanel.add(tableSouthPanelGreen);


		// Prints the main window's totals table through miscPrintJasperReport. It reads
		// masterTable, which buildTable sets, and title lines built from the snapshot taken at the
		// last Start.
		printTableButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
                    int[] rowPrint=masterTable.getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTable.getSelectedRowCount();

                    if(rowPrint.length == 0)
                    {
                        for(int i=0;i<lastCount;i++)
                        {
                            rowPrint[i]=i;
                        }
                        row = false;
                    }

                    // SCHOOLNAME is only filled by getFromSetup when a single school is chosen, so
                    // with ALL the upper line shows the number alone.
                    titleLeftUpperS = "School: " + SCHOOLNUM + " " + SCHOOLNAME + "    District: " + DISTRICT;
                    titleLeftMidS = "Year: " + YEAR + "    Nurse: " + NURSE;
                    titleLeftLowerS = "Grade: " + GRADEF + " - " + GRADET + "   Date: " + DATEF + " - " + DATET;

                    String header = jlblHeader.getText().toString().toUpperCase();

                    new miscPrintJasperReport(masterTable, 2, "CONSULTATION REPORT", "", titleLeftUpperS, titleLeftMidS, titleLeftLowerS,
                        "heConsultReports", version, "", "", "", 7, 7);
			    }
			}
		);

		closeButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// Disposes only this window. Drill-down frames are separate JFrames and stay
					// open until closed themselves.
					rs = null;

					dispose();
				}
			}
		);

		helpButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// The wait cursor covers the time spent constructing the help screen.
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					ApplicationHelpScreen try00 = new ApplicationHelpScreen("helpHealth");
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				}
			}
		);

		termsButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						miscDoTerms g = new pams.misc.miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));


					}
					catch (Exception termsEx)
					{
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}

				}
			}
		);

		hideP.setBackground(lgtyellow);
		printTableButton.setPreferredSize(new Dimension(70, 25));
		closeButton.setPreferredSize(new Dimension(70, 25));
		helpButton.setPreferredSize(new Dimension(70, 25));
		termsButton.setPreferredSize(new Dimension(70, 25));

		buttonPanel.add(printTableButton);

		buttonPanel.add(helpButton);
		buttonPanel.add(termsButton);
		buttonPanel.add(closeButton);
		buttonPanel.add(hideP);

		tableSouthPanel.add(buttonPanel, "Center");
		tableSouthPanel.add(barPanel, "East");

		tableSouthMainPanel.add(tableSouthPanel);


		tablePanel.add(tableNorthMainPanel, "North");
		tablePanel.add(tableEastPanel, "East");
		tablePanel.add(tableWestPanel, "West");
		tablePanel.add(tableCenterPanel, "Center");
		tablePanel.add(tableSouthMainPanel, "South");

		this.getContentPane().add(tablePanel, "Center");
		this.getContentPane().add(leftPanel, "West");

		// Made visible only after every panel has been added.
		this.setVisible(true);
	}//ends setscreendisplay

	/**
	 * Acts as a toggle on reportStartedB. During a run it only clears proceedB, and the timer and
	 * the worker's finished() then abandon the run. Otherwise it clears the previous table,
	 * snapshots the controls with getFromSetup, saves them, rebuilds spedMisc for the chosen
	 * district and year, and starts run 1. That order matters because every query reads the
	 * snapshot fields.
	 */
	private void startStopButton_Clicked()
	{
		if (reportStartedB)
			proceedB = false;
		else
		{
			proceedB = true;
			int components = tableCenterPanel.getComponentCount();
			if (components > 0)
			{
				tableCenterPanel.remove(0);
				tableCenterPanel.repaint();
			}
			getFromSetup();
			saveSetup();
			// Initialization
			spedMisc = new seMisc(DISTRICT, YEAR);
			// The table itself is added later by buildTable in the worker's finished(). The
			// revalidate and repaint here redraw the emptied panel.
			startProcess(1);
			tableCenterPanel.revalidate();
			tableCenterPanel.repaint();

		}
	}

	/**
	 * Starts the timer and the worker in every case. When rs holds rows, it first sets the
	 * progress bar maximum to rs's row count and rewinds rs. Exceptions are only printed, and then
	 * no worker starts.
	 */
	private void startProcess(int table)
	{
		try
		{
			if (rs != null && rs.next())
			{
				rs.last();
				rowCount = rs.getRow();
				jackBar.setMaximum(rowCount);
				rs.first();
				startTimer();
				startSwingWorker(table);
			}
			else
			{
				startTimer();
				startSwingWorker(table);
			}

		}
		catch(Exception e)
		{
			System.out.println("Exception in startProcess().");
		}
	}

	/**
	 * Seeds defaults when no preferences exist: the full grade range -1 to 12 and today for both
	 * dates. It then saves district, school, year and grade range; the dates stay in the fields
	 * only. The key is spelled "DISTICT" both here and in readDefaults, so the two must change
	 * together.
	 */
	void writeNonExistent()
	{
		GRADEF = "-1";
		GRADET = "12";
		DATEF = getToday();
		DATET = getToday();

	    try {
			Preference.setPreference("DISTICT", DISTRICT);
			Preference.setPreference("SCHOOLNUM", SCHOOLNUM);
			Preference.setPreference("YEAR", YEAR);
			Preference.setPreference("GRADEF", GRADEF);
			Preference.setPreference("GRADET", GRADET);
	    } catch (Exception ioe) {
		System.out.println("Exception: " + ioe);
	    }

	}

	/**
	 * Reads the five default keys without assigning their values to the fields. Only an exception
	 * from the store leads to writeNonExistent seeding defaults.
	 */
	void readDefaults() {
	    try {
			Preference.getPreference("DISTICT", DISTRICT);
			Preference.getPreference("SCHOOLNUM", SCHOOLNUM);
			Preference.getPreference("YEAR", YEAR);
			Preference.getPreference("GRADEF", GRADEF);
			Preference.getPreference("GRADET", GRADET);
	    } catch (Exception ioe) {
		System.out.println("Exception: " + ioe);
		writeNonExistent();
	    }
	}

	/**
	 * construct() only marks the run as started. The table is built in finished(), which stops the
	 * timer first. A stopped run just clears reportStartedB. Otherwise buildTable runs for the
	 * given table number, except 19, and buildTable clears reportStartedB when done.
	 */
	private void startSwingWorker(final int table)
	{
		try
		{
			SwingWorker worker = new SwingWorker()
			{
				public Object construct()
				{
					reportStartedB = true;
					return "";
				}

				public void finished()
				{
					System.out.println("DONE");
					timer.stop();

					if (proceedB == false)
						reportStartedB = false;	//true==started; false==stopped
					else
					{
							//builds table
							if(table!=19)
							{
								// Repainting setupPanel after the build lets the setup controls
								// redraw next to the new table.
								buildTable(table);
								setupPanel.repaint();
								setupPanel.revalidate();
							}
					}
				}
			};
			worker.start();
		}
		catch(Exception e)
		{
			System.out.println("Exception in startSwingWorker().");
		}
	}


	/**
	 * Rebuilds the totals table in the main window. firstTable fills dataV, headerV and the column
	 * settings. The rows then become a sortable miscTableHide model with a numbered row header, a
	 * click listener for drilling down and a fresh column Hide menu.
	 */
	private void buildTable(int tableNum)
	{
		TableSorter sorter1 = null;
		JTable myTable;
		JScrollPane tScroll = null;
		String reportNameS = "";
		reportNameS = "Nurse Consultation Totals";
		firstTable();

		// Row header numbers are fixed positions 1 to n. Sorting reorders the table rows but not
		// these numbers.
		final int rowTotal = dataV.size();
		final Vector rowHeadV = new Vector(1, 1);
		String head = "";
		for(int k = 0; k< rowTotal; k++)
		{
			int rowNumber = k + 1;
			head = "" + rowNumber;
			rowHeadV.addElement(head);
		}

		final Vector rowFinalV = rowHeadV;

		ListModel lm = new AbstractListModel()
		{
			public int getSize() {return rowTotal;}
			public Object getElementAt(int index){return rowFinalV.get(index); }
		};


		miscTable table = new miscTable();

		jlblHeader.setText(reportNameS);

		//create and sort output in ascending order
		sorter1 = null;
		tScroll = null;

		// fixVector flattens the row vectors into an array of rowTotal rows by headerV.size()
		// columns, the shape the table model is given.
		Object[][] obj = VOV2MDObjectArray.fixVector(dataV, rowTotal, headerV.size());
		miscTableHide model1 = new miscTableHide(obj, headerV);

		sorter1 = new TableSorter(model1);
		myTable = new JTable(sorter1);
		masterTable = myTable;

		ExcelAdapter myAd = new ExcelAdapter(masterTable);


		sorter1.addMouseListenerToHeaderInTable(masterTable);
		tScroll = new JScrollPane(masterTable,
						 JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
						 JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		table.setColumns(masterTable, tipsV, widths, colors);

		JList rowHeader = new JList(lm);
		rowHeader.setFixedCellWidth(50);
		rowHeader.setFixedCellHeight(masterTable.getRowHeight());
		// Makes the row numbers look like header cells.
		rowHeader.setCellRenderer(new seRowHeader(masterTable));
		tScroll.setRowHeaderView(rowHeader);
		rowHeader.setBackground(new Color(204,204,204));
		System.out.println("buildTable()");

		tableCenterPanel.add(tScroll);

		String[] stuff = null;
		boolean test = true;


		// Registers this as table 2, so only presses in the count column open the student window.
		breakdownTableListen(2, masterTable, stuff, test);

		// Allocated before createMenus, because each new checkbox writes its flag into this array.
		columnsVisible = new boolean[headerV.size()];

		// Drops the Hide menu of the previous run before a new one is added.
		if (hideP.getComponentCount()>=1)
		{
			hideP.removeAll();
		}


		JMenu columnsMenu = createMenus(masterTable, model1, table,
								  headerV, tipsV, widths, colors);

	    ComboMenuBar hideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));

		hideB.setBorder(new BevelBorder(BevelBorder.RAISED));
		hideP.add(hideB);
		// Clearing the flag lets the next Start/Stop press begin a new run instead of stopping
		// one.
		reportStartedB = false;
	}


	/**
	 * One mouse listener serves both drill-down levels. Table 2 is the totals table: a press in
	 * column 1 opens the student window for that row's nurse, or for all nurses on the TOTAL row.
	 * Table 3 is any window made by buildConsultTable: a press in column 2 opens the consultation
	 * window for that row's SSN, nurse and birth date, or for all students on the last row. Row
	 * and column are the table's selection at press time.
	 */
	private void breakdownTableListen(final int whichtable, final JTable tempTable, final String[] schoolListS, final boolean doubleSpace)
	{
		final JTable tTable = tempTable;
		final int tableint = whichtable;

		tempTable.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent me)
			{
				int col = tTable.getSelectedColumn();
				int row = tTable.getSelectedRow();
				int rows = tTable.getRowCount();

				if (col == 1 && tableint==2)
				{
					//Special Consideration for Last Row
					if (row == rows - 1)
					{
						// On the TOTAL row, column 0 holds "TOTAL". getNurseStudentSet ignores it
						// because allnurses makes it walk every nurse.
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

						String colName = tTable.getColumnName(col);
						int colPos = getConsultTablePos(colName);
						int rowPos = tTable.getSelectedRow();
						int schoolPos = 0;
						String nursenameS = (String)(tTable.getValueAt(rowPos, 0));
						secondTable(getNurseStudentSet(nursenameS, true), rowPos, colPos, schoolPos, doubleSpace);

						setCursor(Cursor.getDefaultCursor());
					}
					else
					{
						setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

						String colName = tTable.getColumnName(col);
						int colPos = getConsultTablePos(colName);
						int rowPos = tTable.getSelectedRow();
						int schoolPos = 0;
						String nursenameS = (String)(tTable.getValueAt(rowPos, 0));
						secondTable(getNurseStudentSet(nursenameS, false), rowPos, colPos, schoolPos, doubleSpace);

						setCursor(Cursor.getDefaultCursor());
					}
				}

				else if (col == 2 && tableint==3)
				{
					// The last row of the student window is its TOTAL row, so the nurse is taken
					// from the row above it and the SSN is "ALL".
					if(row == rows - 1)
					{
							setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));


							String colName = tTable.getColumnName(col);
							int colPos = getStudentNursePos(colName);
							int rowPos = tTable.getSelectedRow();
							int schoolPos = 0;
							String ssnS = "ALL";
							String nurseS = (String)(tTable.getValueAt(rowPos-1, 4));
							thirdTable(getStudentConsultSet("", ssnS, nurseS, true), rowPos, colPos, schoolPos, doubleSpace);
							setCursor(Cursor.getDefaultCursor());

					}
					else
					{

							setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

							String colName = tTable.getColumnName(col);
							int colPos = getStudentNursePos(colName);
							int rowPos = tTable.getSelectedRow();
							int schoolPos = 0;
							// Column 2 is the SSN, 4 the nurse and 1 the birth date, matching
							// getNurseStudentSet's row layout.
							String ssnS = (String)(tTable.getValueAt(rowPos, 2));
							String nurseS = (String)(tTable.getValueAt(rowPos, 4));
							String birthdate = (String)(tTable.getValueAt(rowPos, 1));

							thirdTable(getStudentConsultSet(birthdate, ssnS, nurseS, false), rowPos, colPos, schoolPos, doubleSpace);
							setCursor(Cursor.getDefaultCursor());
					}
				}
			}
		});
	}

	/**
	 * Maps the clicked column's title to a position: 1 for "#CONSULTATIONS", 0 for anything else.
	 */
	private int getConsultTablePos(String colName)
	{
		if(colName.equals("#CONSULTATIONS")) return 1;
		return 0; //nothing is selected. i.e. error for table
	}

	//returns first column, used for table3
	private int getStudentNursePos(String colName)
	{
		// Same mapping for the student window, giving 2 for "#CONSULTATIONS" and 0 otherwise.
		if(colName.equals("#CONSULTATIONS")) return 2;
		return 0; //nothing was selected. i.e error for table
	}

	/**
	Creates menus in table so you can pick columns to "hide"
    */
	private JMenu createMenus(JTable myTable, miscTableHide model1,
						miscTable table, Vector headerV, Vector tipsV, int[] widths, Color[] colors)
	{
		// The first entry is a plain label, so the checkbox for column c sits at menu component c
		// + 1, which the toggle handler relies on.
		JMenu columnsMenu = new JMenu("     Hide  ");
		columnsMenu.add("     Hide  ");
		int place = headerV.size();
		for (int c = 0; c < place; c++)
		{
			columnsMenu.add(createCheckboxMenuItem(
					    headerV.get(c).toString(),
					    c, myTable, columnsMenu, model1, table,
					    headerV, tipsV, widths, colors));

		}
		return (columnsMenu);
	}

	/**
	Creates check box item for the table. Make item checked and the associated column "visible".
    */

	private JCheckBox createCheckboxMenuItem(String name, final int col,
							  final JTable myTable,
							  final JMenu columnsMenu,
							  final miscTableHide model1,
							  final miscTable table,
							  final Vector headerV,
							  final Vector tipsV, final int[] widths,
							  final Color[] colors)
	{
        // Each box starts checked and marks its column visible. The box text is the column title,
        // and the handler uses it as the action command to find the column.
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        columnsVisible[col] = true;

		checkboxMenuItem.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String event = e.getActionCommand();
						System.out.println("Hide/Unhide " +event + " column.");

						// Matching by title means two columns with the same title both act on the
						// first one.
						int num = headerV.size();
						for (int c = 0; c < num; c++)
						{
							String colName = headerV.get(c).toString();
							if (event.equals(colName))
							{
								JCheckBox check =
									(JCheckBox)columnsMenu.getMenuComponent(
										c + 1);

								// Copying the flag, updating the model and firing a structure
								// change rebuild the columns. Widths, colours and tips are then
								// applied again together with the visibility flags.
								columnsVisible[c] =
									check.isSelected();

								model1.updateColumnsVisible(
									columnsVisible);

								((AbstractTableModel)myTable.
									getModel()).
									fireTableStructureChanged();
								table.setColumns(myTable, tipsV,
										 widths, colors,
										 columnsVisible);
								break;

							}  //ends if statement

						}
					}
			        catch (Exception eio)
			        {
						System.out.println("hide/unhide: " + eio.getMessage());
						eio.printStackTrace();
					}
				}
			}
		);
		return checkboxMenuItem;
	}

	/**
	*   Create vector of table headers.
    */
	public Vector createTableHeaders(String stHeaders, Vector headers)
	{
		// Splits a comma list into column titles. StringTokenizer skips empty tokens between
		// adjacent commas. A token that MiscFunctions.isEmptyOrNull reports as empty becomes a
		// single space; others are trimmed. Example: "NURSE, #CONSULTATIONS,.  " gives "NURSE",
		// "#CONSULTATIONS" and ".".
		StringTokenizer str = new StringTokenizer(stHeaders, ",");
		int len = str.countTokens();
		System.out.println("createTableHeaders()-- #headers= " + len + "\n");
		for (int ii = 0; ii < len; ii++)
		{
			String s = str.nextToken();
			if(MiscFunctions.isEmptyOrNull(s))
			{
				s = " ";
			}
			else
			{
				s = s.trim();
			}
			headers.addElement(s);
		}
		return headers;
	}

	/**
	* 	Collects the consultation count of each nurse and puts it into the first table
    */
    private void firstTable()
    {
		// Builds the totals table data: one row per nurse from getNurseNames with that nurse's
		// count from getConsultCount, and a TOTAL row with the sum. Example: nurses with 4 and 6
		// consultations give rows of 4 and 6 and a TOTAL row of 10. An exception, including a
		// count that parseInt cannot read, shows an error dialog and leaves dataV without its
		// TOTAL row.
		final String measured = "";

		// Get ready
		final String str = "";
		int counter = 0;
		headerV = new Vector(1,1);
		tipsV = new Vector(1, 1);
		//put table labels on one line
		String stHeaders = "NURSE, #CONSULTATIONS,.  ";
		// Three titles, three tooltips, widths 300, 120 and 260, and three colours, one per
		// column. The third column is a filler.
		String stTooltip = "NURSE ID, NUMBER OF CONSULTATIONS FOR THIS NURSE, ";
		headerV = createTableHeaders(stHeaders, headerV);
		tipsV = createTableHeaders(stTooltip, tipsV);
		widths = new int[] {300, 120, 260};

		colors = new Color[] {lgtyellow, white, lgtyellow};

		try
		{
			String nurseS = "";
			int totalconsultationsS=0;
			dataV = new Vector(1, 1);
			int processingI = 0;
			Vector nurseV = getNurseNames();


			String consultcount = "";

			// Set before the loop so the count shows even if building the rows fails.
			jlblNumRecs.setText(nurseV.size() + " Records Found");

			//Counting Variables
			Integer temp2 = new Integer(0);
			int totalconsults = 0;


			for (int i=0; i < nurseV.size(); i++)
			{
				consultcount = "" + getConsultCount(nurseV.get(i).toString().trim());
				final Vector rowV = new Vector(1, 1);
				rowV.add(nurseV.get(i));
				rowV.add(consultcount);
				rowV.add(str);
				temp2 = Integer.parseInt(consultcount);
				totalconsults += temp2;
				dataV.addElement(rowV);
			}

			Vector totalsV = new Vector(1, 1);
			totalsV.add("TOTAL");
			totalsV.add("" + totalconsults);
			totalsV.add(" ");
			dataV.addElement(totalsV);

			//display Num Rows
			if (rowCount > 0)
			{
				// A positive rowCount means getNurseNames found at least one nurse. Otherwise the
				// label shows zero.
				jlblNumRecs.setText(" " + nurseV.size() + " Records Found");
			}
			else
			{	//if rowCount <=0; if there's nothing there.
				jlblNumRecs.setText(" 0" + " Records Found");
			}
		}
		catch (Exception se)
		{
			final String message = "Exception Student Report: " + se.getMessage();
			JOptionPane.showMessageDialog(null,
							    message,
							    "Error",
							    JOptionPane.ERROR_MESSAGE);
		}

    } //ends firstTable

	/**
	 * Opens a new frame listing the students seen by the requested nurse or nurses. Its five
	 * columns match getNurseStudentSet's rows. Each click opens a separate frame that disposes
	 * itself on close. The headers come from spedMisc, so a run must have started before this is
	 * reached.
	 */
	private void secondTable(Vector data, int rows, int cols, int sch, final boolean doubleSpace)
	{
		final int row = rows;
		final int col = cols;
		final int schoolPos = sch;
		//put table labels on one line
		String stHeaders = "STUDENT NAME,DOB, SSN, #CONSULTATIONS, NURSE";
		// Titles, tooltips, widths and colours each have five entries, one per column.
		String stTooltip = "STUDENT NAME, DATE OF BIRTH, SOCIAL SECURITY NUMBER, NUMBER OF CONSULTATIONS WITH THIS NURSE, NURSE ID";
		Vector headerV = new Vector(1, 1);
		headerV = spedMisc.createTableHeaders(stHeaders, headerV);
		Vector tipsV = new Vector(1, 1);
		tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);
		int[] widths = {200,90,160,125,268};

		Color[] colors = {lgtyellow, white, lgtyellow, white, lgtyellow};

		int counter = 0;
		String totalS = "";
		int totalCounter = 0;

		final String tName = "";

		final JFrame subFrame = new JFrame();
		subFrame.addWindowListener(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent we)
				{
					subFrame.dispose();
				}
			}
		);

		// The header text uses DISTRICT and YEAR from the last snapshot.
		final String districtYear = "District: " + DISTRICT + "  Year: " + YEAR + "  Database = " + presentDatabaseS;

		final String subTitleS = "";

		buildConsultTable(subFrame, "INDIVIDUAL NURSE CONSULTATION REPORT", "heConsultReports", districtYear, this,
				  data, headerV, tipsV, widths,  colors, tName, subTitleS, doubleSpace, false);

	}
	/**
	 * Converts a database date in yyyy-MM-dd form to MM/dd/yyyy. Null, empty or unparseable input
	 * gives an empty string; the unparseable case also prints the stack trace. parse reads from
	 * the start and ignores trailing text, so a value with a time after the date still converts.
	 */
	private String fixDate(String date) {
		if (date == null) return "";

		if (date.equals("")) return "";
		try {
			Date tempD = null;
			tempD = sqlFormat.parse(date);
			date = sdf.format(tempD);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return date;
	}
	/**
	 * Fills selectFrame with a sortable table of dataV under headerV, a footer field, and Print,
	 * Close, Help and Terms buttons, then shows it at 800 by 525 pixels. The widths array is the
	 * caller's own array. Every table built here is registered as table 3, so any frame made here
	 * supports the SSN-column drill-down.
	 */
	public void buildConsultTable(final JFrame selectFrame, String reportName,
		String programName, String districtYear, JFrame parent,
		Vector dataV, Vector headerV, Vector tipsV, int[] width,
		Color[] colors, String title, String rptOptions, boolean
		doubleSpace, boolean portrait)
	{
		miscTable table = new miscTable();
		String reportNameS = reportName;
		String programNameS = programName;
		String rptOptionsS = rptOptions;
		String districtYearS = districtYear;
		String titleS = title;
		final boolean doubleSpaceB = doubleSpace;
		boolean portraitB = portrait;

		int[] widths = width;
		final int size = width.length;
		for(int i=0;i<size;i++)
		{
			widths[i] = width[i];
		}

		selectFrame.setTitle(reportNameS +" "+ title);
		final Container tempCon = selectFrame.getContentPane();
		tempCon.setLayout(new BorderLayout());

		JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		//center panel
		final JPanel centerPanel = new JPanel(new GridLayout(1,1));

		//south of center - setup variables
			final JPanel southPanel = new JPanel(new BorderLayout());
			final JPanel southPanel1 = new JPanel(new BorderLayout());
			final JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
			final JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
			final JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
			final JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));


		    defTableModel model1 = null;
		    JTable myTable;
		    TableSorter sorter1 = null;
		    JScrollPane tScroll = null;

		    //create and sort output in ascending order
			sorter1 = null;
			tScroll = null;

			// Shapes the rows into an array of dataV.size() rows by headerV.size() columns for
			// defTableModel.
			Object[][] obj = VOV2MDObjectArray.fixVector(dataV, dataV.size(), headerV.size());
			model1 = new defTableModel(obj, headerV);

			sorter1 = new TableSorter(model1);
			myTable = new JTable(sorter1);
			// This local table is what this frame's Print button prints, not the main window's
			// table.
			final JTable masterTable = myTable;
			
			ExcelAdapter myAd = new ExcelAdapter(masterTable);

			sorter1.addMouseListenerToHeaderInTable(myTable);
			tScroll = new JScrollPane(myTable,
							 JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
							 JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			table.setColumns(myTable, tipsV, widths, colors);


			centerPanel.add(tScroll);

		UIButton jbtnPrintTable =
							new UIButton("PRINT", "Print the table");
		UIButton jbtnCloseTable =
							new UIButton("CLOSE", "Close the table");
		UIButton jbtnHelpTable =
							new UIButton("HELP",
									   "Review Help From Online Manual");
		UIButton jbtnTermsTable =
							new UIButton("TERMS",
									   "Display terms of use");
		jbtnPrintTable.setPreferredSize(new Dimension(130, 20));
		jbtnCloseTable.setPreferredSize(new Dimension(130, 20));
		jbtnHelpTable.setPreferredSize(new Dimension(130, 20));
		jbtnTermsTable.setPreferredSize(new Dimension(130, 20));

		Color yellow = new Color(250,251,206);
		southPanel.setBackground(yellow);
		southPanel1.setBackground(yellow);
		southPanel2.setBackground(yellow);
		southPanelR.setBackground(yellow);
		southPanelL.setBackground(yellow);
		southPanelN.setBackground(yellow);

		//south - bottom center of the panel and within the panel added two panels - footer, and print, close, ...
		final JTextField foot = new JTextField();  //taking the value in here
		foot.setToolTipText("Enter Footer to Print on Report");

		southPanel1.add(foot,"Center");
		southPanel1.add(southPanelR,"East");
		southPanel1.add(southPanelL,"West");
		southPanel1.add(southPanelN,"North");




		// The report name is passed to the printed report as its second title.
		final String reporttitleS = reportName;
		//buttons at the bottom
		jbtnPrintTable.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
                    String footer = makeString(foot.getText().toString());

                    int[] rowPrint=masterTable.getSelectedRows();
					boolean row = true;
                    int lastCount = masterTable.getSelectedRowCount();

                    if(rowPrint.length == 0)
                    {
                        for(int i=0;i<lastCount;i++)
                        {
                            rowPrint[i]=i;
                        }
                        row = false;
                    }

                    titleLeftUpperS = "School: " + SCHOOLNUM + " " + SCHOOLNAME + "    District: " + DISTRICT;
                    titleLeftMidS = "Year: " + YEAR + "    Nurse: " + NURSE;
                    titleLeftLowerS = "Grade: " + GRADEF + " - " + GRADET + "   Date: " + DATEF + " - " + DATET;

                    String header = jlblHeader.getText().toString().toUpperCase();

                    // Uses the same three title lines as the main window's Print, built from the
                    // last snapshot.
                    new miscPrintJasperReport(masterTable,1, "CONSULTATION REPORT", reporttitleS, titleLeftUpperS, titleLeftMidS, titleLeftLowerS,
                        "heConsultReports", version, "", "", "", 7, 7);
			    }
			}
		);

		jbtnCloseTable.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// Disposes only this drill-down frame.
					selectFrame.dispose();
				}
			}
		);
		jbtnHelpTable.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					ApplicationHelpScreen try00 =
									new ApplicationHelpScreen(
									 "helpspedreports");
				}
			}
		);

		jbtnTermsTable.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						miscDoTerms g = new miscDoTerms();
					}
					catch (Exception termsEx)
					{
						new showDialog(tempCon, "Unable to process the terms",
									true);
						System.out.println(
							"in 'termsB_actionPerformed', Exception termsEx is:  " +
							termsEx);
						System.out.println(
							"Unable to run program 'miscDoTerms'");
					}
				}
			}
		);

		southPanel2.add(jbtnPrintTable);
		southPanel2.add(jbtnCloseTable);
		southPanel2.add(jbtnHelpTable);
		southPanel2.add(jbtnTermsTable);
		southPanel.add(southPanel1,"Center");
		southPanel.add(southPanel2,"South");


		JPanel rightPanel = new JPanel();
		rightPanel.setBackground(lgtyellow);

		JPanel leftPanel = new JPanel();
		leftPanel.setBackground(lgtyellow);
		northPanel.setBackground(lgtyellow);

		tempCon.add(rightPanel, "East");
		tempCon.add(leftPanel, "West");
		tempCon.add(northPanel, "North");
		tempCon.add(centerPanel, "Center");
		tempCon.add(southPanel, "South");

		String[] stuff = null;
		boolean test = true;
		breakdownTableListen(3, myTable, stuff, test);

		// Each new frame opens at the same position, so later drill-downs cover earlier ones.
		selectFrame.setBounds(1, 50, 800, 525);
		selectFrame.show();
	}

	/**
	 * Opens a consultation detail frame with eleven columns matching getStudentConsultSet's rows.
	 * As with secondTable, each click opens its own frame and the headers come from spedMisc.
	 */
	private void thirdTable(Vector data, int rows, int cols, int sch, final boolean doubleSpace)
	{
		final int row = rows;
		final int col = cols;
		final int schoolPos = sch;

		//put table labels on one line
		String stHeaders = "STUDENT, DOB, SSN, SCHOOL, GR, DX, CONSULT. DATE, TIME, REASON, ACTION, NURSE";
		String stTooltip = "STUDENT NAME, DATE OF BIRTH, SSN, SCHOOL, GRADE, DIAGNOSIS CODE, CONSULTATION DATE, TIME, REASON, ACTION TAKEN, NURSE";
		Vector headerV = new Vector(1, 1);
		headerV = spedMisc.createTableHeaders(stHeaders, headerV);
		Vector tipsV = new Vector(1, 1);
		tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);
		new PamsData();
		// Eleven widths and eleven alternating colours, one per header.
		int[] widths = {150,90,120,75,35,90,100,75,190,250,120};

		Color[] colors = {lgtyellow, white, lgtyellow, white,
					  lgtyellow, white, lgtyellow, white, lgtyellow, white, lgtyellow};

		int counter = 0;
		String totalS = "";
		int totalCounter = 0;

		final String tName = "";

		final JFrame subFrame = new JFrame();
		subFrame.addWindowListener(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent we)
				{
					subFrame.dispose();
				}
			}
		);

		final String districtYear = "District: " + DISTRICT + "  Year: " + YEAR + "  Database = " + presentDatabaseS;
		final String subTitleS = "";

		buildConsultTable(subFrame, "STUDENT CONSULTATION INFORMATION", "heConsultReports", districtYear, this,
				  data, headerV, tipsV, widths,  colors, tName, subTitleS, doubleSpace, false);
	}

	/**
	 * Counts consultations for one nurse with the grade, Medicaid, school, district, DX and date
	 * filters. It reads consultation alone, without the stu0001 join that getNurseNames uses. It
	 * returns the count as text, or an empty string when no row comes back or the query throws.
	 */
	private String getConsultCount(String nursename)
	{

		String selectCount = "";
		String count = "";
		ResultSet consultRS = null;
		String schoolstmnt = "";
		schoolstmnt = BuildSchoolWhereClause();

		String districtstmnt = "";
		districtstmnt = BuildDistrictWhereClause();

		String grquery = "";
		grquery = BuildGradeWhereClause();

		String datetstmnt = "";
		String datefstmnt = "";
		datefstmnt = BuildDateWhereClause();

		String dxstatement = "";
		dxstatement = BuildDxCodeWhereClause();

		String medicaidStatement = "";
		medicaidStatement = BuildMedicaidWhereClause();

		try
		{
			selectCount = "SELECT COUNT (*) as nurse_count FROM consultation WHERE 1=1 "
					+ grquery + " " + "and conurse='" + nursename + "'" + medicaidStatement
					+ schoolstmnt + districtstmnt +
					dxstatement + datefstmnt + datetstmnt;
			System.out.println("COUNT QUERY: " + selectCount);
			consultRS = stmt.executeQuery(selectCount);
			if (consultRS.first())
			{
				count = consultRS.getString("nurse_count");

			}
			consultRS.close();
		} //ends try statement
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return count;
	}//ends getConsultCount

	/**
	 * Ticks once a second and stops itself as soon as proceedB is false. The worker's finished()
	 * stops it otherwise.
	 */
	private void startTimer()
	{
		timer = new Timer(1000,
			new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					if(proceedB==false)
					{
						timer.stop();
					}
				}
			}
		);
		timer.start();
	}

	/**
	 * Copies the setup controls into the fields every query reads; apart from the Medicaid box, no
	 * query reads a control directly. School items have the form "number name" from getSchools, so
	 * the first three characters give SCHOOLNUM and the text from index 4 gives SCHOOLNAME. "ALL"
	 * removes the school filter.
	 */
	public void getFromSetup()
	{

		if(!jcbDX.getText().toString().equals("")) DXCode = jcbDX.getText().toString().substring(0,8);

		if (!jcmbxSchool.getSelectedItem().toString().trim().equals("ALL"))
		{
			SCHOOLNUM = jcmbxSchool.getSelectedItem().toString().substring(0, 3).trim();
			SCHOOLNAME = jcmbxSchool.getSelectedItem().toString().substring(4).trim();
		}
		else
		{
			SCHOOLNUM = "ALL";
		}

		GRADEF = jcmbxGradeF.getSelectedItem().toString().trim();
		GRADET = jcmbxGradeT.getSelectedItem().toString().trim();
		DISTRICT = jcmbxDistrict.getSelectedItem().toString();
		YEAR = jcmbxYear.getSelectedItem().toString().trim();
		NURSE = jcmbxNurse.getSelectedItem().toString().trim();

		// Dates are taken as typed, normally MM/dd/yyyy, and go straight into the date filter.
		DATEF = jtxtfldDateF.getText().trim();
		DATET = jtxtfldDateT.getText().trim();


	}

	/**
	 * Stores year, district, school and grade range under the keys loadSetup reads back. The
	 * nurse, dates, DX code and Medicaid box are not saved, so they start from their defaults next
	 * time.
	 */
	public void saveSetup()
	{  //for preferences
		System.out.println("do i get to saveSetup?");
	try
	{
		//basics
		Preference.setPreference("jcmbxYearS", jcmbxYear.getSelectedItem().toString().trim());
		Preference.setPreference("jcmbxDistrictS", jcmbxDistrict.getSelectedItem().toString().trim());
		Preference.setPreference("jcmbxSchoolS", jcmbxSchool.getSelectedItem().toString().trim());
		Preference.setPreference("jcmbxGradeFS", jcmbxGradeF.getSelectedItem().toString().trim());
		Preference.setPreference("jcmbxGradeTS", jcmbxGradeT.getSelectedItem().toString().trim());

	}
	catch (Exception e)
	{
		System.out.println("preferences not set properly");
		e.printStackTrace();
	}

	}

	/**
	 * Builds a four-digit school year from getToday's text, splitting at month 7. Below it, the
	 * result is the previous two-digit year followed by the current one; otherwise it is the
	 * current followed by the next. Example: month 9 with year ending 13 gives "1314". A computed
	 * 100 is turned into "00".
	 */
	private String getCurrentYear()
	{
		String curDate = getToday();
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(2);
		String yearVal = "";
		String s1 = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(3, 5))));
		if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7)
		{
			yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
		}
		else
		{
			yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
		}

		if (yearVal.trim().equals("100"))
			yearVal = "00";

		String curYear = "";
		if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7)
		{
			curYear = yearVal + "" + curDate.trim().substring(8);
		}
		else
		{
			curYear = curDate.trim().substring(8) + "" + yearVal;
		}
		return curYear;
	}

	/**
	 * Restores the last saved setup, using defaults for any key not found. With no saved rows at
	 * all, it seeds defaults through writeNonExistent and returns without touching the combos.
	 * Each row's first column is the key and the second the value. Non-editable combos ignore a
	 * saved value they do not hold, while the editable year combo accepts any text.
	 */
	public void loadSetup(){
			String jcmbxYearS = "0809";
			String jcmbxDistrictS = "";
			String jcmbxSchoolS = "";
			String jcmbxGradeFS = "-1";
			String jcmbxGradeTS = "12";
			ResultSet rs = null;

		        try
		        {
		        	rs = Preference.getAllPreference(SOURCE);
		                if (!rs.first())
		                {
					writeNonExistent();
					return;
		                }
		                else
		                {
					rs.beforeFirst();
					while (rs.next())
					{
						String keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
						String keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";
						if (keyCode.equals("jcmbxYearS"))
				   				jcmbxYearS = keyValue;
						else if (keyCode.equals("jcmbxDistrictS"))
				   				jcmbxDistrictS = keyValue;
						else if (keyCode.equals("jcmbxSchoolS"))
				   				jcmbxSchoolS = keyValue;
						else if (keyCode.equals("jcmbxGradeFS"))
				   				jcmbxGradeFS = keyValue;
						else if (keyCode.equals("jcmbxGradeTS"))
				   				jcmbxGradeTS = keyValue;
					}
				}
		        }
		        catch (SQLException sqle)
		        {
		        	sqle.printStackTrace();
		        }
			catch (Exception ie)
			{
				System.out.println("preferences not found");
				ie.printStackTrace();
			}
			finally
			{
                // Closes the local result set whether the read succeeded or threw.
                if(rs!=null)
                {
					try{rs.close();rs = null;}
					catch(Exception ignore){}
				}
			}
			//from prefs or defaults
			jcmbxYear.setSelectedItem(jcmbxYearS);
			// The district is set before the school, because the district listener clears and
			// reloads the schools. The saved school is then picked from the reloaded list.
			jcmbxDistrict.setSelectedItem(jcmbxDistrictS);
			jcmbxSchool.setSelectedItem(jcmbxSchoolS);
			jcmbxGradeF.setSelectedItem(jcmbxGradeFS);
			jcmbxGradeT.setSelectedItem(jcmbxGradeTS);
	}//ends loadsetup

	/**
	 * Alternative restore that reads year, district and school one key at a time, then resets the
	 * grades to the full range -1 to 12.
	 */
	public void loadLastRan()
	{
		System.out.println("J///Begin loadSetup()");
		GetCurrYear gcy = new GetCurrYear();
		try
		{
			String line = "";
			line = (line != null) ? Preference.getPreference("jcmbxYearS") : gcy.getDate();
			jcmbxYear.setSelectedItem(line.trim());
			line = (line != null) ? Preference.getPreference("jcmbxDistrictS") : "";
			jcmbxDistrict.setSelectedItem(line.trim());
			line = (line != null) ? Preference.getPreference("jcmbxSchoolS") : "";
			jcmbxSchool.setSelectedItem(line.trim());
		}
		catch (Exception ioe)
		{
			System.out.println("Problem reading in the preferences. They may need to be set.");
			ioe.printStackTrace();
		}
		jcmbxGradeF.setSelectedItem("-1");
		jcmbxGradeT.setSelectedItem("12");
	}

	/**
	 * Builds the 14 grade choices: -1, 00 to 09, 10, 11 and 12. The zero padding matters because
	 * BuildGradeWhereClause compares cograde as text, so "05" sorts before "10" and "-1" before
	 * "00".
	 */
	private JComboBox getGrades()
	{
		Vector gradeVector = new Vector(14, 1);
		String grade = "";
		try
		{
			gradeVector.addElement("-1");
			for (int i = 0; i < 10; i++)
			{
				grade = "0" + i;
				gradeVector.addElement(grade);
			}
			gradeVector.addElement("10");
			gradeVector.addElement("11");
			gradeVector.addElement("12");
		}
		catch (NullPointerException e)
		{}
		return new JComboBox(gradeVector);
	}

	/**
	 * Appends "ALL" and then one "number name" item per sponsor school of the district. It does
	 * not clear the combo, so the district listener clears it first. A user tied to a school,
	 * meaning SCHOOLNUM is neither "700" nor empty, sees only that school. SQL errors are printed
	 * and leave the items added so far.
	 */
	private void getSchools(String district)
	{
		String schSelect = "";
		jcmbxSchool.addItem("ALL");
		if (!SCHOOLNUM.equals("700") && !SCHOOLNUM.equals(""))
		{
			schSelect = " AND spschool = '" + SCHOOLNUM + "'";
		}

		String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL" + schSelect +
					   " and spdistrict = '" + district + "' ORDER BY spschool";
		try
		{
			ResultSet schoolsRS = stmt.executeQuery(selectSchools);

			if(schoolsRS.first())
			{
				String schoolNum;
				String schoolName;
				do
				{
					schoolNum = schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : "";
					schoolName = schoolsRS.getString("spname") != null ? schoolsRS.getString("spname").trim() : "";
					jcmbxSchool.addItem(schoolNum + " " + schoolName);

				} while (schoolsRS.next());
			}
		}
		catch(SQLException sqle)
		{
			System.out.println("SQLException: " + sqle);
		}
	}

	/**
	* school years from the manual, listed in reverse order
	*/
	private JComboBox getYears()
	{

		// Reads the schoolyear list from the manual. Each value is wrapped in a one-element Vector
		// whose toString puts it in square brackets, and the tokenizers strip them again: a value
		// v becomes "[v]", splitting on "[" leaves "v]" as the only token, and splitting on "]"
		// gives v.
		manualReader manualLoader = new manualReader();
		JComboBox tempBox = new PAMSComboBox();
		Vector ye = manualLoader.getVector("schoolyear");
		Vector reasons = new Vector(1, 1);

		for (int i = 0; i < ye.size(); i++)
		{
			Vector holding = new Vector(1, 1);
			holding.add(ye.elementAt(i).toString());
			reasons.add(holding);
		}

		for (int i = 0; i <= reasons.size() - 1; i++)
		{
			String d = reasons.elementAt(i).toString();
			StringTokenizer str = new StringTokenizer(d, "[");
			int len = str.countTokens();

			if (len == 1 || len == 2) //could be only 1 token
			{
				d = str.nextToken();

				StringTokenizer str2 = new StringTokenizer(d, "]");

				if (len == 1)
				{
					d = str2.nextToken();
				}
			}
			tempBox.addItem(d);
		}

		PAMSComboBox  tempBox2 = new PAMSComboBox ();

		int num = tempBox.getItemCount();
		num--;
		// Copies the items in reverse, from the last down to index 1, so the list reads in the
		// opposite order of the manual.
		for(int i = num;i>0;i--){
				tempBox.setSelectedIndex(i);
				tempBox2.addItem(tempBox.getSelectedItem());
			}

		tempBox2.setSelectedItem(YEAR);
		// Editable so a saved or current year not in the list can still be shown and selected.
		tempBox2.setEditable(true);

		return tempBox2;
	}



	/**
	 * Lists every distinct district in the sponsor table, trimmed and in ascending order. A SQL
	 * error leaves the districts read so far.
	 */
	private JComboBox getDistricts()
	{
		Vector districtVector = new Vector(1, 1);
		String selectDistricts = "SELECT DISTINCT spdistrict FROM sponsor order by spdistrict";
		try
		{
			ResultSet districtsRS = stmt.executeQuery(selectDistricts);
			if (districtsRS.first())
			{
				String dist = "";
				do
				{
					dist = districtsRS.getString("spdistrict").trim();
					districtVector.addElement(dist);

				} while (districtsRS.next());

			}
			districtsRS.close();

		}
		catch (SQLException sqle)
		{
			System.out.println("SQLException: " + sqle.getMessage());
		}
		return new JComboBox(districtVector);
	}

	/**
	 * Lists "ALL" and every distinct conurse in the consultation table, with nulls shown as empty
	 * items. It is called once during layout while the Medicaid box is still unchecked, so no
	 * filter is appended and the list spans all districts.
	 */
	private JComboBox getNurses()
	{
		JComboBox temp = new JComboBox();
		 String medicaidStatement = "";
		 medicaidStatement = BuildMedicaidWhereClause();

		String selectNurses = "SELECT DISTINCT conurse FROM consultation" + medicaidStatement;
		temp.addItem("ALL");
		try
		{
			ResultSet nurseRS = stmt.executeQuery(selectNurses);
			if (nurseRS.first())
			{
				String nurseLogin;
				do
				{
					nurseLogin = nurseRS.getString("conurse") != null ? nurseRS.getString("conurse").trim() : "";

					temp.addItem(nurseLogin);

				} while (nurseRS.next());
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return temp;
	}

	/**
	 * Returns the distinct nurses who have consultations with students not marked stold 'Y' and
	 * matching every setup filter. NURSE "ALL" lists all of them; any other value limits the
	 * result to that nurse. Errors are printed, and the names read so far are returned.
	 */
	private Vector getNurseNames()
	{
		Vector temp = new Vector(1, 1);
		String nurseS = NURSE;
		String nursestmnt = "";

		String schoolstmnt = "";
		schoolstmnt = BuildSchoolWhereClause();


		if (nurseS.trim().equals("ALL"))
		{
			nursestmnt = "";
		}
		else
		{
			nursestmnt = "and conurse ='" + nurseS + "' ";
		}

		String districtstmnt = "";
		districtstmnt = BuildDistrictWhereClause();

		String grquery = "";
		grquery = BuildGradeWhereClause();

		String datetstmnt = "";
		String datefstmnt = "";
		datefstmnt = BuildDateWhereClause();

		String dxstatement = "";
		dxstatement = BuildDxCodeWhereClause();

		String medicaidStatement = "";
		medicaidStatement = BuildMedicaidWhereClause();

		String selectNurses = "SELECT DISTINCT conurse " +
					  "FROM consultation,stu0001 WHERE  stssn = cossn AND stold != 'Y'  " +
					  grquery + nursestmnt + districtstmnt + schoolstmnt +
					  dxstatement + datefstmnt + datetstmnt + medicaidStatement;

		try
		{
			ResultSet nurseRS = stmt.executeQuery(selectNurses);

			if (nurseRS.first())
			{
				// Read right after first(), so this is 1 whenever a row exists.
				this.rowCount = nurseRS.getRow();
				String nurseLogin;
				do
				{
					nurseLogin = nurseRS.getString("conurse") != null ? nurseRS.getString("conurse").trim() : "";

					temp.add(nurseLogin);
				}
				while (nurseRS.next());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return temp;
	}

	/**
	 * Formats today as month/day/year, with the month unpadded and the day padded to two digits.
	 * Example: month 3, day 5 gives "3/05/" followed by the four-digit year.
	 */
	private String getToday()
	{
		String returnDay = "";

		Calendar date = Calendar.getInstance();
		int Month = date.get(Calendar.MONTH) + 1;
		int Day = date.get(Calendar.DATE);
		int Year = date.get(Calendar.YEAR);
		String stringDay = String.valueOf(Day);
		if (Day < 10)
		{
			stringDay = "0" + String.valueOf(Day);
		}

		returnDay = Month + "/" + stringDay + "/" + Year;
		return returnDay;
	}


	/**
	 * Looks up clstart in the calendar table for YEAR, DISTRICT and cltype '10', going through
	 * dLink rather than stmt. It returns the trimmed value, or an empty string when there is no
	 * row or the query throws; formatCalendarDate turns the empty string into today.
	 */
	private String getDateF()
	{
			String datefS = "";
		try
		{
			String startstmt = "SELECT clstart FROM calendar WHERE clyear='" + YEAR + "' and cltype='10'"
								 + " and cldistrict = '" + DISTRICT + "' ";
			System.out.println(startstmt);
			if(dLink==null)
			{
				dLink = new DataLink(master);
			}
			ResultSet datefRS = dLink.executeQuery(startstmt,true);

			if (datefRS.first())
			{
				datefS = datefRS.getString("clstart") != null ? datefRS.getString("clstart").trim() : "";
				System.out.println(" start date: " + datefS);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		System.out.println("date from = " + datefS);
		return datefS;
	}

	/**
	 * Mirror of getDateF that returns clend from the same calendar row.
	 */
	private String getDateT()
	{
			String datetS = "";
		try
		{
			if(dLink==null)
			{
				dLink = new DataLink(master);
			}
			String startstmt = "SELECT clend FROM calendar WHERE clyear='" + YEAR + "' and cltype='10'"
								 + " and cldistrict = '" + DISTRICT + "' ";
			ResultSet datetRS = dLink.executeQuery(startstmt,true);

			if (datetRS.first())
			{
				datetS = datetRS.getString("clend") != null ? datetRS.getString("clend").trim() : "";
				System.out.println(" end date: " + datetS);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return datetS;
	}

	/**
	 * Normalises a date to MM/dd/yyyy. Text with "-" is parsed as yyyy-MM-dd, text with "/" as
	 * MM/dd/yyyy, and anything else, including the empty string, becomes today. A parse failure
	 * prints a message and returns an empty string.
	 */
	private String formatCalendarDate(String date)
	{
		String returndate = "";

		Date Test = null;
		if (date.equals("") || date == null)
		{
			Test = new Date();
			try
			{
			returndate = sdf.format(Test);
			}
			catch (Exception e3)
			{
				return "";
			}
			return returndate;
		}
		try
		{
			if (date.contains("-"))
				Test = sqlFormat.parse(date);
			else if (date.contains("/"))
				Test = sdf.parse(date);
			else
				Test = new Date();
			returndate = sdf.format(Test);
		}
		catch (Exception e2)
		{
			System.out.println("Error trying to reformat the date: " + date);
		}

		return returndate;
	}


	/**
	 * Null becomes an empty string; anything else is trimmed.
	 */
	private String makeString(String temp)
	{
		if (temp == null)
		{
			temp = "";
		}
		else
		{
			temp = temp.trim();
		}
		return temp;
	}

	public void exitForm(WindowEvent event)
	{

	}

	/**
	 * Empty bodies satisfy the MouseListener interface this frame declares.
	 */
	public void mouseEntered(MouseEvent event)
	{}

	public void mouseExited(MouseEvent event)
	{}

	public void mouseReleased(MouseEvent event)
	{}

	public void mousePressed(MouseEvent event)
	{}

	public void mouseDragged(MouseEvent event)
	{}

	public void mouseClicked(MouseEvent event)
	{}

	/**
	 * Returns the current time plus three seconds, formatted as MM/dd/yyyy. Within three seconds
	 * of midnight, that rolls the result to the next day.
	 */
	private String currentSystemDate()
	{
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(GregorianCalendar.SECOND, 3);
		//set the dateform item to display date as defined in dateformat string
		dateform.applyPattern(dateformat);
		//obtain and get the current date
		currdate = dateform.format(realDate.getTime());
		//set the timeform item to display the date in defind format
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		repdate = currdate;
		return repdate;
	}

	/**
	 * Renders the row-number list with the table header's border, colours and font, centred, so
	 * the numbers look like header cells. A null value shows as empty text.
	 */
	class seRowHeader extends JLabel implements ListCellRenderer
	{
		seRowHeader(JTable table)
		{
			JTableHeader header = table.getTableHeader();
			setOpaque(true);
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setHorizontalAlignment(JLabel.CENTER);
			setForeground(header.getForeground());
			setBackground(header.getBackground());
			setFont(header.getFont());
		}


		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
		{
			setText((value == null) ? "" : value.toString());
			return this;
		}
	}



	/**
	 * The DX filter has three cases: empty adds nothing, "99999" matches consultations whose
	 * codxcode is empty, and any other code matches exactly with its quotes escaped.
	 */
	private String BuildDxCodeWhereClause()
	{
		String dxstatement = "";
		if(makeString(DXCode).equals("99999"))
		{
			dxstatement = " and codxcode = ''";
		}
		else if(!makeString(DXCode).equals(""))
		{
			dxstatement = " and codxcode = '" + escapeLiteral(makeString(DXCode)) + "'";
		}
		return dxstatement;
	}

	/**
	 * Doubles every single quote, the SQL rule for a quote inside a string literal. Example: a'b
	 * becomes a''b.
	 */
	private String escapeLiteral(String value)
	{
		return value.replace("'", "''");
	}

	/**
	 * "ALL" and "700" both mean every school, so no coschool filter is added.
	 */
	private String BuildSchoolWhereClause()
	{
		String whereClause = "";

		if (SCHOOLNUM.trim().equals("ALL") || SCHOOLNUM.trim().equals("700"))
		{
			whereClause = "";
		}
		else
		{
			whereClause = " and coschool ='" + SCHOOLNUM + "' ";
		}

		return whereClause;
	}

	/**
	 * Always added, so every query that uses it is limited to DISTRICT.
	 */
	private String BuildDistrictWhereClause()
	{
		String whereClause = " AND codistrict = '" + DISTRICT + "'";
		return whereClause;
	}

	/**
	 * This helper, BuildNurseWhereClause, BuildDiagnosisWhereClause and
	 * BuildActiveStudentWhereClause all return empty fragments. Callers add nurse filters inline.
	 */
	private String BuildSchoolYearWhereClause()
	{
		String whereClause = "";
		return whereClause;
	}

	private String BuildNurseWhereClause()
	{
		String whereClause = "";
		return whereClause;
	}

	/**
	 * The full range -1 to 12 adds no filter, and -1 to -1 matches that grade exactly. Otherwise a
	 * bound is added only where it differs from the extreme, comparing cograde as text. Example:
	 * "03" to "12" gives only " and cograde >= '03' ".
	 */
	private String BuildGradeWhereClause()
	{
		String whereClause = "";


		if (GRADEF.equals("-1")&&GRADET.equals("12"))
		{
			whereClause = whereClause + "  ";
		}
		else if (GRADEF.equals("-1")&&GRADET.equals("-1"))
		{
			whereClause = whereClause + " and cograde = '-1' ";
		}
		else
		{
			if (!GRADEF.equals("-1"))
			{
				whereClause = whereClause + " and cograde >= '" + GRADEF + "' ";
			}
			if (!GRADET.equals("12"))
			{
				whereClause = whereClause + " and cograde <= '" + GRADET + "' ";
			}
		}

		return whereClause;
	}

	/**
	 * consultation date between "user selected start date" and "user selected end date" inclusive
	 */
	private String BuildDateWhereClause()
	{
		// Adds inclusive bounds on coscreendate from DATEF and DATET, with quotes escaped. An
		// empty field leaves that side open. The values are the text typed in the setup fields.
		String whereClause = "";
		if(!(DATEF).equals(""))
		{
			whereClause = whereClause + " AND coscreendate >= '" + escapeLiteral(DATEF) + "' ";
		}
		if(!(DATET).equals(""))
		{
			whereClause = whereClause + " AND coscreendate <= '" + escapeLiteral(DATET) + " '";
		}
		return whereClause;
	}

	private String BuildDiagnosisWhereClause()
	{
		String whereClause = "";
		return whereClause;
	}

	/**
	 * Checked means only consultations with a comedicaidtransmit value. The box is read at call
	 * time.
	 */
	private String BuildMedicaidWhereClause()
	{
		String whereClause = "";
		if(showMedicaidCheckBox.isSelected())
		{
			whereClause = " and comedicaidtransmit is not null";
		}

		return whereClause;
	}

	private String BuildActiveStudentWhereClause()
	{
		String whereClause = "";
		return whereClause;
	}

	/**
	 * Concatenates every fragment in a fixed order, district first. Each non-empty fragment starts
	 * with its own AND, so the result can follow any WHERE condition directly.
	 */
	private String BuildWhereClause()
	{
		String whereClause = "";

		whereClause = whereClause + BuildDistrictWhereClause();
		whereClause = whereClause + BuildSchoolWhereClause();
		whereClause = whereClause + BuildSchoolYearWhereClause();
		whereClause = whereClause + BuildNurseWhereClause();
		whereClause = whereClause + BuildGradeWhereClause();
		whereClause = whereClause + BuildDateWhereClause();
		whereClause = whereClause + BuildDiagnosisWhereClause();
		whereClause = whereClause + BuildMedicaidWhereClause();
		whereClause = whereClause + BuildActiveStudentWhereClause();

		return whereClause;
	}


} //ends class
