/*
 * Loads the students picked by school year, district, school, grade range and either a homeroom or
 * a class period into an editable grid. In the grid, height, weight, blood pressure, percentile
 * and comments for one screening date are keyed in and posted to the weight table. The constructor
 * checks access and opens a setup dialog. Its OK button copies the selections into fields
 * (grabVars), saves them as preferences, collects student ids (buildSIDNO) and builds one row
 * vector per student (buildResults), then rebuilds the frame around a sortable JTable. Cell edits
 * reach vecData through tableChanged, and Post, Delete, Print and letters all work from that
 * shared row data.
 */
package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;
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
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.disc.discUtil;
import pams.misc.KeyWatcher;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * The frame is itself the TableModelListener of its grid, so every cell change reaches
 * tableChanged, including values set by code through setValueAt. Most state sits in fields shared
 * by setup, loading and posting. The Print, Post, Delete and letters buttons only exist after
 * buildThis(false), so the OK path has always run before any of them.
 */
public class heBMILoader extends JFrame implements TableModelListener
{
	//Version Numbers
	public String VERSION     = "03.01.12";
	/**
	 * Preference source key: the Preference object is created with it, and readSetup passes it to
	 * getAllPreference to read back the saved setup choices.
	 */
	public String SOURCE      = "heBMILoader";
	/**
	 * Teacher half of a "course/teacher" entry from the type order box. It is empty when the entry
	 * has no slash, and printing then uses TYPEORDER as the report label instead.
	 */
	private String TEACHER      = "";

	private Color panelbg      = new Color(102,153,153);
	private Color butter       = new Color(250, 251, 206);
	private Color white        = new Color(255, 255, 255);
	private Color lgtyellow    = new Color(250, 251, 206);
	private Color aqua         = new Color(204, 255, 255);
	private Color peach        = new Color(255, 204, 153);
	private Color lgtgreen     = new Color(204, 255, 204);
	private Color lgtpink      = new Color(255, 204, 204);
	private Color GoldYellow   = new Color(255, 255, 0);
	/**
	 * Background colour per column for even rows, copied from vColor in buildThis and indexed by
	 * column in MyTableCellRenderer.
	 */
	private Color[] COLORS;
	private Vector printVector;
	private ResourceManager rm = new resource.ResourceManager();

	//Dialogs
	private JDialog  SETUPBOX, INFOBOX, USERDIALOG;
	private JDialog popupDialog;

	//Current selections
	private boolean[] columnsVisible;
	/**
	 * School year as a four-digit pair such as 0809. getYears and getNurses parse its first two
	 * characters, and every student, schedule and school query filters on it.
	 */
	private String YEAR;
	private String SCHOOL;
	private String DISTRICT;
	/**
	 * Either HOMEROOM or PERIOD n, the entries makeCombo provides. It decides which list fills the
	 * type order box and which query buildSIDNO runs.
	 */
	private String ORDERBY    = "HOMEROOM";
	private String SCHOOLNAME;
	private String SELECT;
	private String NURSE;
	/**
	 * A homeroom name, a course code or ALL TEACHERS. In homeroom mode ALL TEACHERS removes the
	 * homeroom filter in buildSIDNO; in period mode it must be a course code.
	 */
	private String TYPEORDER  = "ALL TEACHERS";
	private String UPDATE;
	private String TITLE      = "BODY MASS INDEX FACTORS / FAST LOAD";
	/**
	 * Nurse chosen in setup. It is written with every posted record and shown in the title and the
	 * printed report, so grabVars must set it before buildThis(false) or printing reads it.
	 */
	private String NURSES;
	private String sGradeF;
	private String sGradeT;
	/**
	 * PERIOD or HOMEROOM, set by grabVars; buildSIDNO branches on it. If ORDERBY matches neither,
	 * the previous value stays.
	 */
	private String sType;
	/**
	 * Two-character period code: "0" plus the character after "PERIOD ", so PERIOD 3 gives 03.
	 * HOMEROOM sets it to 00.
	 */
	private String sPeriod;
	private String sSchool;
	/**
	 * Screening date as formatted by du.formatDate. It is the upper bound in the weight query, so
	 * records after the screening date are never shown.
	 */
	private String sDate;

	private JScrollPane tableScroll;

	//Additional Vars
	private int CURRENTROW     = 0;
	/**
	 * Model-independent view indices of the latest selected column and, in CURRENTROW, row, kept
	 * by the selection listeners in buildThis.
	 */
	private int CURRENTCOLUMN  = 0;
	/**
	 * 1 after a period query and 2 after a homeroom query; the result loop in buildSIDNO uses it
	 * to pick the id column that the query returned.
	 */
	private int nQType         = 0;
	/**
	 * Number of student ids found, fixed at the start of buildResults. Every pass there runs this
	 * many times, so vecData ends with exactly this many rows.
	 */
	private int nSize          = 0;
	/**
	 * Sort code per column, parsed from the strings SetupHeaders supplies; only the grade column
	 * has 1.
	 */
	private int[] nSortType;

	private Connection mycoconn = null;

	/**
	 * Date the measurements belong to. It starts as today and is replaced by grabVars when the
	 * setup text parses. It decides which weight record fills the editable columns and is stored
	 * with every insert.
	 */
	private Date SCREENINGDATE      = new Date();
	/**
	 * Set at construction and never changed in this class; buildSIDNO uses it in a second
	 * leave-date test alongside SCREENINGDATE.
	 */
	private Date HEARINGSCREENINGDATE      = new Date();
	/**
	 * MM/dd/yyyy is what the user types and what is written to wescreendate and the create and
	 * change date columns. dataBaseDate (yyyy-MM-dd) is used only inside query comparisons.
	 */
	public SimpleDateFormat displayDate  = new SimpleDateFormat("MM/dd/yyyy");
	public SimpleDateFormat dataBaseDate = new SimpleDateFormat("yyyy-MM-dd");

	//Vectors
	private Vector HEADERVECTOR = new Vector();
	/**
	 * WIDTHS and TIPS run parallel to HEADERVECTOR, one string entry per table column, and all
	 * three are rebuilt by SetupHeaders. vColor runs beside them.
	 */
	private Vector WIDTHS       = new Vector();
	private Vector TIPS         = new Vector();
	private Vector vColor       = new Vector();
	/**
	 * Entries for the type order box. setTypeOrderBox replaces this vector, and
	 * orderByPCB_actionPerformed copies it into the box.
	 */
	private Vector vTypes       = new Vector(1,1);
	/**
	 * Student ids from buildSIDNO in query order. buildResults uses the same position i here and
	 * in vecData, so the two lists must stay aligned.
	 */
	private Vector vSIDNO       = new Vector(1,1);
	private Vector vSTU         = new Vector(1,1);
	private Vector vVIS         = new Vector(1,1);
	private Vector vHEA         = new Vector(1,1);
	private Vector vSCHED       = new Vector(1,1);
	/**
	 * Template row: a Boolean false and then 45 empty strings, 46 slots in all. Slots 0 to 24 are
	 * the visible columns. Slot 29 holds the weight recnum for this screening date and slot 31 a
	 * copy of the student id. Slots 32 to 38 hold last, first and middle name, SSN, school, grade
	 * and birthdate, and 40 to 45 hold the phone, the formatted birthdate, address, city, state
	 * and zip.
	 */
	private Vector BLANKVECTOR;
	/**
	 * One Vector per student in the BLANKVECTOR layout. The table model is built from it,
	 * tableChanged writes edits back into it by model row, and updateDatabase and
	 * deleteButtonAction read from it.
	 */
	private Vector vecData;

	private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitCur  = new Cursor(Cursor.WAIT_CURSOR);

	/**
	 * Displays listSorter, which wraps myTableModel. View rows may be in sorted order while the
	 * model and vecData keep load order.
	 */
	private JTable masterTable;
	private TableSorter  listSorter;

	//Toolkit used for the screen size
	Toolkit tk = Toolkit.getDefaultToolkit();

	//Defining TextFields
	JTextField screenDateJTF,userJTF;

	//Defining ComboBoxes
	PAMSComboBox orderByPCB, yearPCB, districtPCB, schoolPCB, typeOrderPCB, pcbNurses, pcbGradeFrom, pcbGradeTo, pcbTeacher;

	//Defining Labels
	JLabel orderByLabel, processLabel;
	//Defining Radio Buttons
	JRadioButton PostBoth, PostVision, PostHearing;
	//Defining CheckBoxes
	JCheckBox lettersJCB, telephoneJCB, blankJCB, finanJCB;

	//Defining our buttons
	UIButton cancelButton, okayButton, printButton, setupButton, quitButton, postButton, helpButton, termsButton,
		userCancelButton, userOkayButton, defaultButton, deleteButton, lettersButton;

	//additional Setup Buttons
	UIButton selectB;

	//Defining Variables
	private boolean hasKP              = false;
	/**
	 * schoolNumberS, schoolDistrictS, Permit and NurseName are filled from secadd only when
	 * master.pk is Y. Otherwise Permit becomes RW and the others stay empty.
	 */
	private String schoolNumberS       = "";
	private String schoolDistrictS     = "";
	private String Permit              = "";
	private String userLogin           = "NOLOGIN";
	private String SELECTEDGRADES      = "";
	private String valueString         = "";

	//Setup Preference Manager
	miscPreferences Preference;
	miscPreferences Defaults;
	private Master master;
	/**
	 * Database link used by every query. Each method that queries creates it from master's
	 * connection if it is still null.
	 */
	private PCLDataLink dLink = null;
	private Statement stmt = null;
	/**
	 * Result set shared by setTypeOrderBox, buildSIDNO and buildResults; closeAll closes whatever
	 * it last held.
	 */
	private ResultSet rs = null;
	//Temp Connection variable
	private Container tempCon;
	/**
	 * Trimmed name of the logged-in user. When it is not empty, it is selected in the nurse box
	 * after each refill.
	 */
	private String NurseName = "";

	private JDialog processDialog = null;
	private JPanel  processPanel = null;
	private JPanel  processPanel2 = null;
	private JProgressBar pbar;

	private KeyWatcher kw = new KeyWatcher();

	private Font FONT10 = new Font("Times",Font.BOLD, 10);
	private Font FONT9 = new Font("Times",Font.BOLD, 9);

	private manualReader mr = new manualReader();

	public discUtil du;

	private boolean LETTERS    = false;
	private boolean TELEPHONE  = false;
	private boolean FINANCE    = false;

	private boolean ToolTest    = false;
	private boolean DefaultTest = true;
	/**
	 * When true, buildResults prints absent students to standard output.
	 */
	private boolean AbsentTest  = true;

	/**
	 * When master.pk is Y, access comes from secadd. A pass type of NA shows a small empty dialog
	 * and returns before the setup is built, so this frame is never shown. Otherwise the pass type
	 * is RW.
	 */
	public heBMILoader(Master m)
	{
		this.master = m;
		du = new discUtil(master);
		if(this.master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			secadd thisAdd = new secadd(this.master, "Health", TITLE);
			Permit = thisAdd.passType;
			this.schoolNumberS = thisAdd.schoolNumberS;
			this.schoolDistrictS = thisAdd.schoolDistrictS;
			this.userLogin = thisAdd.login;
			this.NurseName = thisAdd.useName;
			if(this.NurseName == null)
				this.NurseName = "";
			this.NurseName = this.NurseName.trim();
			System.out.println(" name of the person logged in: " + this.NurseName);
			if(Permit.equals("NA"))
			{

				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(Color.lightGray);

				messWindow.setBounds(150,250,500,50);
				messWindow.show();

				return;
			}
		}
		else
			Permit = "RW";

		// secadd is queried again in both cases because the preference objects below need its
		// login, district and school. An empty login is stored as NOLOGIN.
		secadd thisAdd = new secadd(this.master, "Health", this.TITLE);
		String    login           = thisAdd.login; 
		String    district2       = thisAdd.schoolDistrictS;
		String    school2         = thisAdd.schoolNumberS;
		if(login.equals(""))
			login = "NOLOGIN";

		this.dLink = new PCLDataLink(this.master.getConnection());

		// Both preference objects must exist before buildSetup, because readSetup, called from
		// buildSetup, reads Preference.
		this.Preference = new miscPreferences(district2, school2, login, SOURCE, master.getConnection());
		this.Defaults = new miscPreferences(district2, school2, login, "Body Mass Index Metrics Loader", master.getConnection());

		getCurrYear CurYear = new getCurrYear(this.master.getConnection());
		// Current school year. It must be set before buildSetup, because getYears and getNurses
		// parse its first two characters.
		this.YEAR = CurYear.getDate();
		
		DISTRICT   = m.getDistrict();
		SCHOOL    = m.getSchool();
		SCHOOLNAME = m.getSchoolName();

		// Builds the blank placeholder frame and the setup dialog; no students load until OK is
		// pressed.
		buildSetup();
	}

	/********************************************************************************************************
	 *  Function  Name :   SetupHeaders()
	 *  Description    :   To Setup the Column Names for the Table
	 *
	 ********************************************************************************************************/
	private void SetupHeaders(Vector vSortType)
	{
		// Rebuilds the 25 column definitions. Column 0 is the checkbox, 1 to 16 describe the
		// student and the last earlier screening, 17 to 23 are this screening's entries, and 24 is
		// the hidden student id. The caller's vSortType gets one code per column. vColor is
		// appended to, and buildThis reads only its first HEADERVECTOR.size() entries.
		HEADERVECTOR.clear();
		WIDTHS.clear();
		TIPS.clear();

		HEADERVECTOR.addElement("Select");
		WIDTHS.addElement("40");
		TIPS.addElement("Select for a letter");
		vColor.addElement(aqua);
		vSortType.addElement("0");
		HEADERVECTOR.addElement("R");
		WIDTHS.addElement("20");
		TIPS.addElement("Existing Record");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");
		//Student Name
		HEADERVECTOR.addElement("NAME");
		WIDTHS.addElement("180");
		TIPS.addElement("Student Name");
		vColor.addElement(lgtyellow);
		vSortType.addElement("0");
		//Grade
		HEADERVECTOR.addElement("Grd");
		WIDTHS.addElement("25");
		TIPS.addElement("Student Grade");
		vColor.addElement(lgtyellow);
		vSortType.addElement("1");
		//Age
		HEADERVECTOR.addElement("Age");
		WIDTHS.addElement("25");
		TIPS.addElement("student age");
		vColor.addElement(lgtyellow);
		vSortType.addElement("0");
		//Kidmed marker
		HEADERVECTOR.addElement("-");
		WIDTHS.addElement("20");
		TIPS.addElement("kidmed");
		vColor.addElement(aqua);
		vSortType.addElement("0");
		//Date
		HEADERVECTOR.addElement("Date");
		WIDTHS.addElement("80");
		TIPS.addElement("last Date Screened");
		vColor.addElement(peach);
		vSortType.addElement("0");
		//Grade
		HEADERVECTOR.addElement("GR");
		WIDTHS.addElement("20");
		TIPS.addElement("Grade when last screened");
		vColor.addElement(peach);
		vSortType.addElement("0");
		//Age
		HEADERVECTOR.addElement("AGE");
		WIDTHS.addElement("25");
		TIPS.addElement("Age when last screened");
		vColor.addElement(peach);
		vSortType.addElement("0");
		//nurse who last screened the student name
		HEADERVECTOR.addElement("Nurse");
		WIDTHS.addElement("130");
		TIPS.addElement("last Nurse");
		vColor.addElement(peach);
		vSortType.addElement("0");
		//height
		HEADERVECTOR.addElement("HT");
		WIDTHS.addElement("20");
		TIPS.addElement("last Height in .5 inches");
		vColor.addElement(peach);
		vSortType.addElement("0");
		//weight
		HEADERVECTOR.addElement("WT");
		WIDTHS.addElement("20");
		TIPS.addElement("last Weight in pounds");
		vColor.addElement(peach);
		vSortType.addElement("0");
		//Body Mass Index
		HEADERVECTOR.addElement("BMI");
		WIDTHS.addElement("20");
		TIPS.addElement("last Body Mass index");
		vColor.addElement(peach);
		vSortType.addElement("0");
		//BP
		HEADERVECTOR.addElement("BP");
		WIDTHS.addElement("50");
		TIPS.addElement("last BP");
		vColor.addElement(peach);
		vSortType.addElement("0");
		//Unused hidden column
		HEADERVECTOR.addElement("unused");
		// Width 0 hides this column. The loader never fills slot 14, yet the print routine still
		// carries it as a blank column.
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(peach);
		vSortType.addElement("0");
		//Last percentile
		HEADERVECTOR.addElement("%");
		WIDTHS.addElement("20");
		TIPS.addElement("last Percentile");
		vColor.addElement(peach);
		vSortType.addElement("0");
		//Last comment
		HEADERVECTOR.addElement("Comment");
		WIDTHS.addElement("150");
		TIPS.addElement("last Comment");
		vColor.addElement(peach);
		vSortType.addElement("0");
		//Current screening section
		//Height
		HEADERVECTOR.addElement("Ht");
		// Columns from here to Comments are the ones buildThis makes editable, except B M I, which
		// CalculateBMI fills when posting.
		WIDTHS.addElement("60");
		TIPS.addElement("Height in inches");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");
		//Weight
		HEADERVECTOR.addElement("Wt");
		WIDTHS.addElement("60");
		TIPS.addElement("Weight in pounds");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");
		//Body Mass Index
		HEADERVECTOR.addElement("B M I");
		WIDTHS.addElement("60");
		TIPS.addElement("Body Mass index");
		vColor.addElement(lgtyellow);
		vSortType.addElement("0");
		//BP Systolic
		HEADERVECTOR.addElement("bpS");
		WIDTHS.addElement("80");
		TIPS.addElement("Systolic");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");
		//BP Dyastolic
		HEADERVECTOR.addElement("bpD");
		WIDTHS.addElement("80");
		TIPS.addElement("Dyastolic");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");
		//Percentile
		HEADERVECTOR.addElement("pct");
		WIDTHS.addElement("80");
		TIPS.addElement("Percentile");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");
		//Comments
		HEADERVECTOR.addElement("Comments");
		WIDTHS.addElement("150");
		TIPS.addElement("Comment");
		vColor.addElement(lgtgreen);
		vSortType.addElement("0");
		//student id number to sort and manipulate by
		HEADERVECTOR.addElement("sidno");
		// Hidden column with the student id. PrintLetters and updateDatabase read it from the
		// model, and updateDatabase compares it with slot 31 before posting a row.
		WIDTHS.addElement("0");
		TIPS.addElement("");
		vColor.addElement(peach);
		vSortType.addElement("0");
	}

	/********************************************************************************************************
	 *  Function Name  :   closeAll()
	 *  Description    :   Dispose of all Windows Frames etc that are open and not visible to keep down mem leaks
	 *
	 ********************************************************************************************************/
	private void closeAll()
	{
		//Is the SetupBox there?  If so... Dispose
		if( SETUPBOX != null )
		{
			// closeAll serves Cancel, Quit and the window close listener. It disposes each dialog
			// that exists, then this frame, then closes the shared result set, ignoring any error
			// from the close.
			SETUPBOX.dispose();
		}

		if( INFOBOX != null )
		{
			INFOBOX.dispose();
		}

		if( USERDIALOG != null )
		{
			USERDIALOG.dispose();
		}

		//Dispose of the main Window
		if(this != null)
		{
			dispose();
		}

		if( rs != null )
		{
			try
			{
				rs.close();
			}
			catch(SQLException sqle){}
		}
	}

	/********************************************************************************************************
	 *  Function Name  :   buildSetup()
	 *  Description    :   Construct the Setup Frame will all the user selectable options
	 *
	 ********************************************************************************************************/
	private void buildSetup() {
		//Check to see if the Box Exists... if so.. Dispose of it and start over
		if( SETUPBOX != null )
		{
			// Disposing any earlier dialog first keeps a single setup dialog alive.
			SETUPBOX.dispose();
		}
		//Build the placeholder main frame
		buildThis(true);

		//The setup box is NON Modal
		SETUPBOX = new JDialog(this,"Setup:",false);
		// The builders below must run in this order. The school and nurse builders read yearPCB
		// and districtPCB, and the type order builder uses ORDERBY and, for periods, orderByPCB,
		// so the year, district and order boxes must exist first. readSetup runs only after every
		// box it sets exists.
		JPanel jp = new JPanel(new GridLayout(14,1));
		int width = 475;
		int height = 370;
		jp.setSize(width,height);
		jp.setBackground(panelbg);
		jp.setForeground(lgtyellow);

		// Year
		buildSetupYear(jp);
		// District
		buildSetupDistrict(jp);
		// School
		buildSetupSchool(jp);
		//Nurse Name
		buildSetupNurses(jp);
		//ScreeningDate
		buildSetupScreeningDate(jp);
		//GradeRange
		buildSetupGrade(jp);
		//OrderBy
		buildSetupOrderBy(jp);
		// Type Order
		buildSetupTypeOrder(jp);
		//Blank Form
		buildSetupBlank(jp);

		//OK / Cancel Buttons
		buildSetupButtons(jp);

		/*****************************************************************
		 * Create our Screen Size Integers for window size.
		 *****************************************************************/
		int ScreenHeight    = (int)tk.getScreenSize().getHeight();
		// The dialog is placed in the bottom right corner, 40 pixels above the screen bottom. On a
		// 1920 by 1080 screen it sits at x 1445, y 670.
		int ScreenWidth     = (int)tk.getScreenSize().getWidth();

		//Read the Setup Information
		readSetup();

		//Add the Panel to the Content Pane
		SETUPBOX.getContentPane().add(jp);

		//Set Size and show the Setup Box
		SETUPBOX.setSize(width,height);
		SETUPBOX.setLocation(ScreenWidth-width, ScreenHeight - (height+40));
		SETUPBOX.setVisible(true);
		try
		{
			// The logged-in user's name is selected last, so it wins over the nurse restored from
			// the saved preferences.
			if(!this.NurseName.equals(""))
			{
				pcbNurses.setSelectedItem(this.NurseName);
			}
		}catch(Exception e){e.printStackTrace();}
	}

	/********************************************************************************************************
	 *  Function Name  :   buildSetupYear(JPanel jp)
	 *  Description    :   Setup the Year ComboBox as a pulldown
	 *
	 ********************************************************************************************************/
	private void buildSetupYear(JPanel jp)
	{
		//Year Label
		JLabel yearLabel = new JLabel(" Year:");
		//JPanel to hold YearLabel and Year Combo Box
		JPanel yearPanel = new JPanel(new GridLayout(1,2));
		//Set Colors
		yearLabel.setBackground(panelbg);
		yearLabel.setForeground(lgtyellow);
		//Put the tool tip on
		yearLabel.setToolTipText("Year");
		yearPanel.setBackground(panelbg);
		yearPanel.setForeground(lgtyellow);

		//Setup the School Year ComboBox
		yearPCB = new PAMSComboBox();
		// getYears replaces the box just created, with YEAR selected.
		yearPCB = getYears();
		yearPCB.setToolTipText("Year"); //Put the tool tip on
		yearPCB.setPreferredSize(new Dimension(75,20)); //small size

		yearPCB.setSelectedItem(YEAR); //set default value

		yearPCB.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
			// A year change refreshes the lists that depend on the year: nurses, whose query uses
			// it, then schools and the type order entries. The nurse box is emptied first because
			// getNurses only appends.
			YEAR = du.noNull(yearPCB.getSelectedItem().toString());
				PAMSComboBox pcbTemp = new PAMSComboBox();

				pcbNurses.removeAllItems();
				getNurses(districtPCB.getSelectedItem().toString().trim());
				pcbNurses.validate();
				if(!NurseName.equals(""))
				{
					pcbNurses.setSelectedItem(NurseName);
				}
				refreshSchools(districtPCB.getSelectedItem().toString().trim());
				pcbTemp = null;
				updateCourses();
			}
		});

		yearPanel.add(yearLabel);
		yearPanel.add(yearPCB);
		jp.add(yearPanel);
	}

	/********************************************************************************************************
	 *  Function Name  :   buildSetupBlank(JPanel jp)
	 *  Description    :   Setup the Blank CheckBox so that we can have a blank form
	 *
	 ********************************************************************************************************/
	private void buildSetupBlank(JPanel jp)
	{
		//Blank Form Label
		JLabel blankLabel = new JLabel(" Blank Form:");
		//JPanel to hold the Blank Label and CheckBox
		JPanel blankPanel = new JPanel(new GridLayout(1,2));
		//Set Colors
		blankLabel.setBackground(panelbg);
		blankLabel.setForeground(lgtyellow);
		blankPanel.setBackground(panelbg);
		blankPanel.setForeground(lgtyellow);
		//Put the tool tip on
		blankLabel.setToolTipText("Produce a blank form");

		//Setup the blank JCheckBox
		blankJCB = new JCheckBox("Blank Form");
		// When checked, buildResults loads nothing, leaving vecData empty and the window as it
		// was.
		blankJCB.setSelected(false);
		blankJCB.setToolTipText("Produce blank form?"); //Put the tool tip on
		blankJCB.setBackground(panelbg);
		blankJCB.setForeground(lgtyellow);
		blankPanel.add(blankLabel);
		blankPanel.add(blankJCB);

		jp.add(blankPanel);
	}

	/********************************************************************************************************
	 *  Function Name  :   buildSetupButtons(JPanel jp)
	 *  Description    :   Setup the OK / Cancel Buttons and add listeners
	 *
	 ********************************************************************************************************/
	private void buildSetupButtons(JPanel jp)
	{
		JPanel setupButtonPanel = new JPanel(new GridLayout(1,2));
		setupButtonPanel.setBackground(panelbg);
		setupButtonPanel.setForeground(lgtyellow);
		//cancelButton
		cancelButton = new UIButton("Cancel");
		cancelButton.setToolTipText("Cancel");
		cancelButton.setMnemonic('C');
		cancelButton.setBackground(panelbg);
		// Cancel also reacts to any key typed while it has focus, so pressing a key on it closes
		// everything.
		cancelButton.addKeyListener(
				new KeyAdapter()
				{
					public void keyTyped(KeyEvent ke){closeAll();}
				}
		);
		cancelButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){closeAll();}});

		//okayButton
		okayButton = new UIButton("OK");
		// OK runs okayButton_Action both on a click and on a key typed while it has focus.
		okayButton.setToolTipText("Filter students based on choices made on this screen.");
		okayButton.setMnemonic('K');
		okayButton.setBackground(panelbg);
		okayButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){okayButton_actionPerformed(ae);}});
		okayButton.addKeyListener(
				new KeyAdapter()
				{
					public void keyTyped(KeyEvent ke){okayButton_keyTyped(ke);}
				}
		);
		/****************************************************************
		 * Add our Components
		 ****************************************************************/
		setupButtonPanel.add(okayButton);
		setupButtonPanel.add(cancelButton);
		jp.add(setupButtonPanel);
	}

	/********************************************************************************************************
	 *  Function Name  :   buildSetupDistrict(JPanel jp)
	 *  Description    :   Setup the District ComboBox as a pull down
	 *
	 ********************************************************************************************************/
	private void buildSetupDistrict(JPanel jp)
	{
		//Declare our District Label
		JLabel districtLabel = new JLabel(" District:");

		//JPanel to hold districtLabel and districts combo box
		JPanel districtPanel = new JPanel(new GridLayout(1,2));
		//Setup colors
		districtLabel.setBackground(panelbg);
		districtLabel.setForeground(lgtyellow);
		//Put the tool tip on
		districtLabel.setToolTipText("District");

		//Construct the districts ComboBox
		districtPCB = new PAMSComboBox(PullPD(SetupValue.getDistricts(dLink, master
		        .getSA()), true));
		// The district list comes from PullPD in value-only mode, so each entry is the first
		// result column alone.
		districtPCB.setPreferredSize(new Dimension(75,20)); //small size
		districtPCB.setToolTipText("District"); //Put the tool tip on

		//Set the default text
		districtPCB.setSelectedItem(DISTRICT);
		districtPCB.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
			// A district change empties and refills the school and nurse boxes, selects the
			// logged-in nurse again, and reloads the type order entries.
			DISTRICT = du.noNull(districtPCB.getSelectedItem().toString());
				schoolPCB.removeAllItems();
				refreshSchools(districtPCB.getSelectedItem().toString().trim());
				pcbNurses.removeAllItems();
				getNurses(districtPCB.getSelectedItem().toString().trim());
				if(!NurseName.equals(""))
				{
					pcbNurses.setSelectedItem(NurseName);
				}
				updateCourses();
			}
		});

		//Set the Colors
		districtPanel.setBackground(panelbg);
		districtPanel.setForeground(lgtyellow);
		//Add to the District Panel and add to the overall panel
		districtPanel.add(districtLabel);
		districtPanel.add(districtPCB);
		jp.add(districtPanel);
	}

	/********************************************************************************************************
	 *  Function Name  :   buildSetupGrade(JPanel jp)
	 *  Description    :   Setup the GradeLabel, grade from ComboBox, grade to combo box, and add it to the Panel
	 *
	 ********************************************************************************************************/
	private void buildSetupGrade(JPanel jp)
	{
		//Declare our Grade From Label
		JLabel gradeLabel = new JLabel(" Grades:");
		gradeLabel.setToolTipText("Grades");
		//Setup the colors
		gradeLabel.setBackground(panelbg);
		gradeLabel.setForeground(lgtyellow);

		//Declare our Grades From ComboBox
		pcbGradeFrom = new PAMSComboBox(du.getGrades());
		pcbGradeFrom.setToolTipText("Select Grade Range From");//put the tool tip on

		pcbGradeFrom.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// The two listeners keep From at or below To by index. Choosing a From past the
				// current To moves To up to it, and choosing a To before From moves From down to
				// it.
				if(pcbGradeTo.getSelectedIndex() < pcbGradeFrom.getSelectedIndex())
					{ pcbGradeTo.setSelectedIndex(pcbGradeFrom.getSelectedIndex());	}
				updateCourses();
			}});

		//Declare our Grades To ComboBox
		pcbGradeTo = new PAMSComboBox(du.getGrades());
		pcbGradeTo.setToolTipText("Select Grade Range To"); //put the tool tip on
		// To starts at the last grade, so a fresh range covers every grade from From upward.
		pcbGradeTo.setSelectedIndex(pcbGradeTo.getItemCount()-1); //Default is last grade

		pcbGradeTo.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				if(pcbGradeFrom.getSelectedIndex() > pcbGradeTo.getSelectedIndex())
					{ pcbGradeFrom.setSelectedIndex(pcbGradeTo.getSelectedIndex()); }
				updateCourses();
			}});

		//Create a panel for the GradeFrom and GradeTo ComboBoxes and add to a JPanel
		JPanel jpGradez = new JPanel(new GridLayout(1,2));
		jpGradez.setBackground(panelbg);
		jpGradez.setForeground(lgtyellow);
		jpGradez.add(pcbGradeFrom);
		jpGradez.add(pcbGradeTo);

		//Declare Panel to hold both the GradeLabel and JP which has the GradeFrom and GradeTo boxes
		JPanel gradePanel = new JPanel(new GridLayout(1,2));
		gradePanel.setBackground(panelbg);
		gradePanel.setForeground(lgtyellow);
		gradePanel.add(gradeLabel);
		gradePanel.add(jpGradez);

		jp.add(gradePanel);
	}

	/********************************************************************************************************
	 *  Function Name  :   buildSetupNurses(JPanel jp)
	 *  Description    :   get Nurses and build the JLabel and put it's JComboBox on it
	 *
	 ********************************************************************************************************/
	private void buildSetupNurses(JPanel jp)
	{
		//Build the Screening Nurse Label
		JLabel jlNurses = new JLabel(" Nurse:");
		jlNurses.setBackground(panelbg);
		jlNurses.setForeground(lgtyellow);

		//Setup the Tips
		jlNurses.setToolTipText("Screening Nurse");

		//Construct the Nurses ComboBox
		pcbNurses = new PAMSComboBox();
		// Reads districtPCB, so buildSetupDistrict must have run.
		getNurses(districtPCB.getSelectedItem().toString().trim());
		pcbNurses.setPreferredSize(new Dimension(75,20)); //small size

		JPanel jpNurses = new JPanel(new GridLayout(1,2));
		jpNurses.setBackground(panelbg);
		jpNurses.setForeground(lgtyellow);
		jpNurses.add(jlNurses);
		jpNurses.add(pcbNurses);
		jp.add(jpNurses);
	}

	/********************************************************************************************************
	 *  Function Name  :   buildSetupOrderBy(JPanel jp)
	 *  Description    :   Setup the OrderByLabel, OrderBy ComboBoxes and add it to the Panel
	 *
	 ********************************************************************************************************/
	private void buildSetupOrderBy(JPanel jp)
	{
		//Class/Homeroom Label Create
		orderByLabel = new JLabel(" Student Filter:");

		//Panel to Hold the Label and ComboBox
		JPanel orderByPanel = new JPanel(new GridLayout(1,2));

		//Colors
		orderByLabel.setBackground(panelbg);
		orderByLabel.setForeground(lgtyellow);

		//Setup the tips
		orderByLabel.setToolTipText("By what criteria are we going to display children?");

		//Class/Homeroom ComboBox Create
		orderByPCB = new PAMSComboBox();
		// makeCombo replaces the box just created; it holds HOMEROOM and PERIOD 1 to 8.
		orderByPCB = makeCombo();

		//setting default values
		orderByPCB.setSelectedItem(ORDERBY);
		orderByPCB.setPreferredSize(new Dimension(75,20));
		orderByLabel.setToolTipText("By what criteria are we going to display children?");
		orderByPCB.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent ae)
					{
						// updateCourses fills the type order box first. orderByPCB_actionPerformed
						// then empties and refills it from setTypeOrderBox, so that second list is
						// the one that stays.
						updateCourses();
						orderByPCB_actionPerformed(ae);
					}
				}
		);

		//Set the color on the ComboBoxes panel and add the two boxes
		orderByPanel.setBackground(panelbg);
		orderByPanel.setForeground(lgtyellow);
		orderByPanel.add(orderByLabel);
		orderByPanel.add(orderByPCB);
		jp.add(orderByPanel);
	}

	/********************************************************************************************************
	 *  Function Name  :   buildSetupSchool(JPanel jp)
	 *  Description    :   Setup the School comboBox as a pulldown
	 *
	 ********************************************************************************************************/
	private void buildSetupSchool(JPanel jp)
	{
		//Wire and build our School Label and School comboBox
		JLabel schoolLabel = new JLabel(" School:");
		JPanel schoolPanel = new JPanel(new GridLayout(1,2));
		schoolLabel.setBackground(panelbg);
		schoolLabel.setForeground(lgtyellow);
		schoolLabel.setToolTipText("School");

		//Build up the Data Model for the combobox
		schoolPCB = new PAMSComboBox(PullPD(SetupValue.getSchools(dLink,master.getSA(),
                                                                               yearPCB.getSelectedItem().toString(),
                                                                               districtPCB.getSelectedItem().toString()),
                                                        false));
		// Each entry is "number name", built by PullPD from two result columns, and the current
		// school is preselected in the same form.
		schoolPCB.setPreferredSize(new Dimension(75,20));
		schoolPCB.setToolTipText("School");

		//Wire the comboBox to the current school
		if( !SCHOOL.equals("") )
			{ schoolPCB.setSelectedItem(SCHOOL+" "+SCHOOLNAME); }

		schoolPCB.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				if (schoolPCB.getSelectedItem() == null) return; // the box is being emptied
				sSchool = du.noNull(schoolPCB.getSelectedItem().toString());
				// The school number is the first three characters of the entry, so "101 Central"
				// gives 101.
				SCHOOL  = du.noNull(du.getSubstring(sSchool,0,3));
				updateCourses();
			}
		});

		//Add to the panel
		schoolPanel.setBackground(panelbg);
		schoolPanel.setForeground(lgtyellow);
		schoolPanel.add(schoolLabel);
		schoolPanel.add(schoolPCB);
		jp.add(schoolPanel);
	}

	/********************************************************************************************************
	 *  Function Name  :   buildSetupScreeningDate(JPanel jp)
	 *  Description    :   Setup the Screen Date JLabel so we can put a new screening date ion there
	 *
	 ********************************************************************************************************/
	private void buildSetupScreeningDate(JPanel jp)
	{
		JLabel  screenDateLabel = new JLabel(" Screening Date:");
		screenDateLabel.setToolTipText("Date measurements were taken");
		screenDateLabel.setBackground(panelbg);
		screenDateLabel.setForeground(lgtyellow);

		// The field starts at SCREENINGDATE in MM/dd/yyyy, the same format grabVars parses it back
		// with.
		screenDateJTF = new JTextField(displayDate.format(SCREENINGDATE));

		JPanel screenDatePanel = new JPanel(new GridLayout(1,2));
		screenDatePanel.setBackground(panelbg);
		screenDatePanel.setForeground(lgtyellow);
		screenDatePanel.add(screenDateLabel);
		screenDatePanel.add(screenDateJTF);
		jp.add(screenDatePanel);
	}

	/********************************************************************************************************
	 *  Function Name  :   buildSetupTypeOrder(JPanel jp)
	 *  Description    :   Setup the Type Order JLabel and put it's JComboBox on it
	 *
	 ********************************************************************************************************/
	private void buildSetupTypeOrder(JPanel jp)
	{
		JLabel typeOrderLabel = new JLabel("");
		JPanel typeOrderPanel = new JPanel(new GridLayout(1,2));
		typeOrderLabel.setBackground(panelbg);
		typeOrderLabel.setForeground(lgtyellow);
		typeOrderLabel.setToolTipText("Order By");

		typeOrderPCB = new PAMSComboBox();
		// setTypeOrderBox builds the list for the current ORDERBY and replaces the box just
		// created.
		typeOrderPCB = setTypeOrderBox(ORDERBY);
		typeOrderPCB.setSelectedItem(TYPEORDER);
		typeOrderPCB.setPreferredSize(new Dimension(75,20));
		typeOrderPCB.setToolTipText("Select order");

		typeOrderPCB.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent ae)
				{ 
					typeOrderPCB_actionPerformed(ae); 
				}
			}
		);
		typeOrderPanel.setBackground(panelbg);
		typeOrderPanel.setForeground(lgtyellow);
		typeOrderPanel.add(typeOrderLabel);
		typeOrderPanel.add(typeOrderPCB);
		jp.add(typeOrderPanel);
	}

	/**
	 * Builds fifteen year pairs from twelve years before YEAR to two after, then copies them in
	 * reverse, skipping the oldest. For YEAR 0809: 08 is below 12, so it becomes 108, and minus 12
	 * gives 96. The pairs run 9697, 9798, 9899, 9900, 0001 and on to 1011, wrapping at 100. The
	 * copy starts at index 14, so the box lists 1011 down to 9798, fourteen items, with 0809
	 * selected and editable.
	 */
	private PAMSComboBox getYears()
	{
		PAMSComboBox tempBox = new PAMSComboBox();
		int lastyr = Integer.parseInt(du.getSubstring(YEAR,0,2));
		// Adding 100 before subtracting 12 keeps the start year from going negative near the
		// century turn; the loop takes 100 off again when it reaches 100.
		if(lastyr < 12)
			lastyr+=100;
		lastyr-=12;

		for(int i = 0; i<15; i++)
		{
			if(lastyr >= 100)
				lastyr -= 100;
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			for(int j = yearLen; j<2; j++)
				stuyear = "0" + stuyear;
			int nextyr = lastyr +1;
			if(nextyr >= 100)
				nextyr -= 100;
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for(int j = yearLen; j<2; j++)
				stunyear = "0" + stunyear;
			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		}

		PAMSComboBox tempBox2 = new PAMSComboBox();
		int num = tempBox.getItemCount();
		num--;
		for(int i = num; i > 0; i--)
		{
			tempBox.setSelectedIndex(i);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		tempBox2.setSelectedItem(YEAR);
		tempBox2.setEditable(true);
		return tempBox2;
	}

	/**
	 * Empties schoolPCB and refills it from SetupValue.getSchools, using the year and district
	 * combo selections. Each entry is scrubbed and has the form "number name". Errors are printed
	 * and leave the box emptied.
	 */
	private void refreshSchools(String district)
	{
		String sQuery = "SELECT DISTINCT spschool,spname FROM sponsor WHERE spschool IS NOT NULL AND spyear = "
				+"'"+YEAR+"' and spdistrict = '"+district+"' "
				+"ORDER BY spschool";
		try
		{
			if(dLink == null)
			{
				this.dLink = new PCLDataLink(this.master.getConnection());
			}

			schoolPCB.removeAllItems();
			Vector schV = PullPD(SetupValue.getSchools(dLink, master.getSA(),
			        yearPCB.getSelectedItem().toString(), districtPCB
			        .getSelectedItem().toString()), false);
			for (int i = 0; i < schV.size(); i++) {
				schoolPCB.addItem(StringUtil.scrub(schV.elementAt(i).toString()));
			}

		}
		catch(Exception sqle){sqle.printStackTrace();}
	}

	/**
	 * Appends the names of staff whose position rows match the listed function codes for the
	 * school year, and for the district when one is given. Names are shown as "Last, First",
	 * ordered by last and then first name. It never clears the box, so callers empty it first. SQL
	 * errors are swallowed, and an empty box gets the placeholder *NO NURSES FOUND*.
	 */
	private void getNurses(String district)
	{
		String sYear                = "";
		// The first two digits of YEAR give the calendar year: 90 and below map to 20xx and above
		// to 19xx, so 0809 yields 2008 and 9798 yields 1997. A parse failure falls back to 2007.
		try
		{
			//Nurse ComboBox
			if( Integer.parseInt(du.getSubstring(YEAR,0,2)) <= 90  )
				sYear = "20"+du.getSubstring(YEAR,0,2);
			else
				sYear = "19"+du.getSubstring(YEAR,0,2);
		}
		catch(Exception nfe)
		{	nfe.printStackTrace();	du.printException("getNurses","NumberFormatException",nfe); sYear = "2007";}
		if(district==null)
			district = "";
		district = district.trim();
		String sNurseQuery = "SELECT DISTINCT personalinfo.pefirstname,personalinfo.pelastname,personalinfo.pemiddlename FROM personalinfo,pesitpos "
			+"WHERE pesitpos.ref = personalinfo.recnum AND (pesitpos.func = '2130' OR pesitpos.func = '2131' OR pesitpos.func = '2132' OR pesitpos.func = '2133' OR pesitpos.func = '2134' OR pesitpos.obj||pesitpos.func in ('1132152','1132153')) "
			+"AND pesitpos.schoolyr = '"+sYear+"' ";
			// A blank district drops the district filter, so nurses from every district are
			// listed.
			if(!district.equals(""))
				sNurseQuery += " and pedistrict='"+district+"' ";
			sNurseQuery += "ORDER BY personalinfo.pelastname,personalinfo.pefirstname";

			ResultSet rsNurse = null;
			try
			{
				if(dLink==null){
					this.dLink = new PCLDataLink(this.master.getConnection());
				}
				rsNurse = dLink.executeQuery(sNurseQuery, true);

				rsNurse.beforeFirst();
				while(rsNurse.next())
				{
					String sNameFirst   = du.noNull(rsNurse.getString("pefirstname"));
					String sNameLast    = du.noNull(rsNurse.getString("pelastname"));
					String sNameMid     = du.noNull(rsNurse.getString("pemiddlename"));
					if(sNameMid.length() > 1)
						sNameMid = du.getSubstring(sNameMid,0,1).toUpperCase()+".";
					String sName        = sNameLast+", "+sNameFirst;
					pcbNurses.addItem(sName.trim());
				}
			}
			catch(SQLException sqe)
			{}
			if(pcbNurses.getItemCount() == 0)
				this.pcbNurses.addItem("*NO NURSES FOUND*");
	}

	//Make the ComboBox

	private PAMSComboBox makeCombo()
	{
		// The PERIOD entries must keep the form "PERIOD n", because the period code is cut from
		// character 7: PERIOD 5 gives 05.
		Vector temp = new Vector();
		temp.add("HOMEROOM");
		temp.add("PERIOD 1");
		temp.add("PERIOD 2");
		temp.add("PERIOD 3");
		temp.add("PERIOD 4");
		temp.add("PERIOD 5");
		temp.add("PERIOD 6");
		temp.add("PERIOD 7");
		temp.add("PERIOD 8");

		return new PAMSComboBox(temp);
	}

	/**
	 * Regenerates vTypes for the new ORDERBY and copies it into the existing type order box. The
	 * box that setTypeOrderBox returns is discarded, because only its side effect on vTypes is
	 * used.
	 */
	void orderByPCB_actionPerformed(ActionEvent ae)
	{
		if(( ae.getSource() == orderByPCB ))
		{
			ORDERBY = orderByPCB.getSelectedItem().toString().trim();
			PAMSComboBox pcbTemp = setTypeOrderBox(ORDERBY);
			pcbTemp = null;
			typeOrderPCB.removeAllItems();

			for(int i = 0; i < vTypes.size(); i++)
				typeOrderPCB.addItem(du.noNull( vTypes.elementAt(i).toString()));

			typeOrderPCB.validate();
		}
	}

	/**
	 * Splits the selection at its last slash into TYPEORDER and TEACHER, so C100/T22 gives course
	 * C100 and teacher T22. An entry without a slash, such as a homeroom or ALL TEACHERS, clears
	 * TEACHER. A null selection is ignored.
	 */
	void typeOrderPCB_actionPerformed(ActionEvent ae)
	{
		if(( ae.getSource() == typeOrderPCB ) && typeOrderPCB.getSelectedItem() != null)
		{
			int tempInt = typeOrderPCB.getSelectedItem().toString().lastIndexOf("/");

			if(tempInt != -1)
			{
				TYPEORDER = typeOrderPCB.getSelectedItem().toString().substring(0,tempInt);
				TEACHER = typeOrderPCB.getSelectedItem().toString().substring(tempInt+1);
			} else {
				TYPEORDER = typeOrderPCB.getSelectedItem().toString();
				TEACHER = "";
			}
		}
	}
	/**
	 * Turns a PamsData result into display strings. With valueOnly it takes the first header
	 * column alone; otherwise it joins the first two columns with a space. With no rows the vector
	 * is empty, and an exception returns whatever was gathered before it.
	 */
	private Vector PullPD(PamsData test, boolean valueOnly)
	{
		Vector data = new Vector();
		try
		{
			if(test.first())
			{
				//get header
				Vector head = test.get_HEADER();
				String head1 = "";
				String head2 = "";
				head1 = StringUtil.scrub( head.elementAt(0).toString() );
				if(!valueOnly)
					head2 = StringUtil.scrub( head.elementAt(1).toString() );

				// first() was needed to test for rows and read the header, so the cursor is
				// rewound and the loop starts on the first row.
				test.beforeFirst();
				while(test.next())
				{
					String temp = "";
					temp = StringUtil.scrub( test.getString(head1) );
					if(!valueOnly)
						temp += " " + StringUtil.scrub( test.getString(head2) );
					data.addElement(temp);
				}
			}
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		return data;
	}

	/**
	 * Refreshes the type order box from the order choice, school, district and year. A class
	 * period lists course/teacher pairs from getClasses, and a homeroom lists the entries from
	 * du.getHomeroom; any other choice leaves the box alone.
	 */
	private void updateCourses()
	{
		// Computed before the branch; for PERIOD 5 it is 05, and it is used only in the period
		// branch.
		String sPeriod = "0"+du.getSubstring(orderByPCB.getSelectedItem().toString(),7,8);
		if(du.isStringEq("period",du.getSubstring(orderByPCB.getSelectedItem().toString(),0,6),true))
		{
			if(typeOrderPCB.getItemCount() > 0)
				typeOrderPCB.removeAllItems();

			Vector vTemp = getClasses(sPeriod,SCHOOL,DISTRICT,YEAR);
			for(int i = 0; i < vTemp.size(); i++) 
				typeOrderPCB.addItem( vTemp.elementAt(i) );

			if(vTemp.size() == 0)
				vTemp.addElement("*NO COURSES FOUND*");
			typeOrderPCB.validate();
		} else if(du.isStringEq("homeroom",du.noNull(orderByPCB.getSelectedItem().toString()),true))
		{
			typeOrderPCB.removeAllItems();
				Vector vTemp = du.getHomeroom(YEAR,SCHOOL,DISTRICT);

			for(int i = 0; i < vTemp.size(); i++)
				typeOrderPCB.addItem( vTemp.elementAt(i) );
			typeOrderPCB.validate();
		}
	}

	/********************************************************************************************************
	 *  Function Name  :   setTypeOrderBox(String type)
	 *  Description    :   Change the comBoBox to reflect "Homeroom" or period data using the current type as input parameter
	 *
	 ********************************************************************************************************/
	private PAMSComboBox setTypeOrderBox(String type)
	{
		// vTypes is replaced rather than cleared, so whoever copies it sees only the list for this
		// type; a type that is neither homeroom nor period leaves it empty.
		vTypes = new Vector(1,1);
		String sQuery   = "";
		String sElement = "";

		//Populate the Combo Box with Teacher Names for Homeroom
		if(type.equals("HOMEROOM"))
		{
			sQuery = "SELECT DISTINCT sthomeroom FROM stu0001 WHERE styear = "
				+"'"+YEAR+"' AND stschool = '"+SCHOOL+"' AND sthomeroom IS NOT NULL and stdistrict = '"+DISTRICT+"' "
				+"ORDER BY sthomeroom";
			// ALL TEACHERS always comes first, so the whole grade range can load without a
			// homeroom filter; blank homerooms are skipped.
			vTypes.addElement("ALL TEACHERS");
			try
			{
				if(dLink == null)
				{
					this.dLink = new PCLDataLink(master.getConnection());
				}

				rs = dLink.executeQuery(sQuery,true);
				rs.beforeFirst();
				sElement = "";
				while(rs.next())
				{

					sElement = du.noNull(rs.getString("sthomeroom"));

					if(!du.isBlank(sElement))
						vTypes.addElement(sElement);
				}
				rs.close();
			}
			catch (SQLException sqle) {}
			//Populate the Combo Box with Course Names for periods
		}
		else if( du.isStringEq(du.getSubstring(type,0,6),"PERIOD",true) )
		{
			// The period digit is taken from orderByPCB, not from the type argument, so the order
			// box must already show the matching period.
			String sPeriod = "0"+du.getSubstring(orderByPCB.getSelectedItem().toString(),7,8);

			vTypes = getClasses(sPeriod,SCHOOL,DISTRICT,YEAR);
		}
		// An unrecognised type gives an empty box.
		return new PAMSComboBox(vTypes);
	}

	/********************************************************************************************************
	 *  Function Name  :   selectB()
	 *  Description    :   SelectB acts as an on / off toggle to select or unselect all of the rows in the checkbox column
	 *
	 ********************************************************************************************************/
	void selectB_actionPerformed(ActionEvent ae)
	{
		//Check to see what the user wants today
		if(selectB.getText().equals("Select All"))
		{
			// The button text holds the toggle state. Writes go through the view, so each one
			// reaches the model and fires tableChanged, which ignores column 0.
			for(int r = 0; r < masterTable.getRowCount(); r++)
			{	masterTable.setValueAt(true,r,0);	}
			selectB.setText("Unselect All");
		}
		else
		{
			for(int g = 0; g < masterTable.getRowCount(); g++)
			{	masterTable.setValueAt(false,g,0);	}
			selectB.setText("Select All");
		}
	}

	/**
	 * Returns trimmed course/teacher entries for one period, school, district and year, ordered by
	 * course. An SQL error, or a null course or teacher that makes trim throw, shows an error
	 * dialog with whatever was gathered so far. An empty result returns only *NO COURSES FOUND*.
	 */
	public Vector getClasses(String sPeriod, String sSchool, String sDistrict, String sYear)
	{
		if(dLink == null)
		{
			this.dLink = new PCLDataLink(this.master.getConnection());
		}

		//Vector holds return value
		Vector vReturn = new Vector(1,1);

		String sQuery = "SELECT DISTINCT sctea, sccor  "
			+ "FROM schedprd "
			+ "WHERE scclsprd = '" + sPeriod + "' "
			+ "AND scschool = '" + sSchool + "' "
			+ "AND scdistrict = '" + sDistrict + "' "
			+ "AND scyear = '" + sYear + "' "
			+ "ORDER BY sccor";
		try
		{

			ResultSet schoolsRS = dLink.executeQuery(sQuery,true);

			schoolsRS.beforeFirst();
			while(schoolsRS.next())
			{
				String sTemp = makeString(schoolsRS.getString("sccor").trim() + "/" + schoolsRS.getString("sctea").trim());
				vReturn.addElement(sTemp);
			}
		}
		catch (SQLException sqle)
		{
			showErrorDlg("SQLException: " + sqle);
		}
		catch (NullPointerException npe)
		{
			showErrorDlg("NullPointerException: " + npe);
		}

		if(vReturn.size() < 1)
		{	vReturn.removeAllElements();	vReturn.addElement("*NO COURSES FOUND*");	}

		return vReturn;
	}

	/**
	 * The order matters. grabVars sets the fields the others read, writeSetup saves the choices,
	 * buildSIDNO picks the students, and buildResults loads them and rebuilds the frame. The setup
	 * dialog is hidden, not disposed, so Setup can show it again with the same choices.
	 */
	void okayButton_Action()
	{
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		this.grabVars();
		writeSetup();
		buildSIDNO();
		buildResults();
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		SETUPBOX.setVisible(false);
	}

	void okayButton_actionPerformed(ActionEvent ae)
	{
		if(( ae.getSource() == okayButton ))
		{
			this.okayButton_Action();
			return;
		}
	}

	void okayButton_keyTyped(KeyEvent ke)
	{
		if(( ke.getSource() == okayButton ))
		{
			this.okayButton_Action();
			return;
		}
	}

	/**
	 * Prints the grid without the checkbox, record marker, kidmed and hidden id columns. Cells are
	 * read through the view, so the report follows the current sort order.
	 */
	void printButton_Action()
	{
		Vector data = new Vector();
		Vector header = (Vector)HEADERVECTOR.clone();
		// Removal runs from the highest index down (24, then 5, 1 and 0), so each earlier index
		// still points at the intended header; 21 headers remain.
		header.remove((HEADERVECTOR.size() - 1) );
		header.remove(5);
		header.remove(1);
		header.remove(0);

		for(int i = 0; i < masterTable.getRowCount(); i++)
		{
			Vector row = new Vector();
			// Cells 2 to 23, skipping 5, give the same 21 columns as the trimmed header list, in
			// the same order.
			for(int j = 2; j < masterTable.getColumnCount() - 1; j++)
			{
				if(j != 5)
				{
					row.add(masterTable.getValueAt(i,j));
				}
			}
			data.addElement(row);
		}

		String screenNum1 = "heBMIScreening";
		String mainHeading = "Body Mass Index SCREENING REPORT";

		// The report label is the teacher of a period selection, or else the homeroom or course
		// name in TYPEORDER.
		String HBL = TEACHER;
		if(TEACHER.isEmpty())
			HBL = TYPEORDER;

		JTable jt = new JTable(data, header);

		// Widths use printed positions: 0 is NAME, 3 the last date, 6 the last nurse, 13 the last
		// comment and 20 the current comments.
		jt.getColumnModel().getColumn(0).setMaxWidth(150);
		jt.getColumnModel().getColumn(0).setMinWidth(150);
		jt.getColumnModel().getColumn(1).setMaxWidth(20);
		jt.getColumnModel().getColumn(2).setMaxWidth(20);
		jt.getColumnModel().getColumn(3).setMaxWidth(50);
		jt.getColumnModel().getColumn(4).setMaxWidth(20);
		jt.getColumnModel().getColumn(5).setMaxWidth(20);
		jt.getColumnModel().getColumn(6).setMaxWidth(150);
		jt.getColumnModel().getColumn(6).setMinWidth(100);
		jt.getColumnModel().getColumn(7).setMaxWidth(20);
		jt.getColumnModel().getColumn(8).setMaxWidth(20);
		jt.getColumnModel().getColumn(9).setMaxWidth(20);
		jt.getColumnModel().getColumn(10).setMaxWidth(20);
		jt.getColumnModel().getColumn(11).setMaxWidth(20);
		jt.getColumnModel().getColumn(12).setMaxWidth(25);
		jt.getColumnModel().getColumn(13).setMaxWidth(120);
		jt.getColumnModel().getColumn(13).setMinWidth(120);
		jt.getColumnModel().getColumn(14).setMaxWidth(30);
		jt.getColumnModel().getColumn(15).setMaxWidth(30);
		jt.getColumnModel().getColumn(16).setMaxWidth(30);
		jt.getColumnModel().getColumn(17).setMaxWidth(30);
		jt.getColumnModel().getColumn(18).setMaxWidth(30);
		jt.getColumnModel().getColumn(19).setMaxWidth(30);
		jt.getColumnModel().getColumn(20).setMaxWidth(120);
		jt.getColumnModel().getColumn(20).setMinWidth(120);

		String schTemp = "Dist: " + DISTRICT + " Sch: " + SCHOOL;
		// NURSES, SCREENINGDATE and the school fields come from the last OK, so the report header
		// matches the students loaded.
		miscPrintJasperReport aj = new miscPrintJasperReport(jt,1, mainHeading, displayDate.format(SCREENINGDATE), SCHOOLNAME, schTemp, HBL.trim(), NURSES.trim(), screenNum1, "", "", "", 8, 6, true, 14);
	}

	void printButton_actionPerformed(ActionEvent ae)
	{
		this.printButton_Action();
	}

	void printButton_keyTyped(KeyEvent ke)
	{
		this.printButton_Action();
	}

	/**
	 * Normally shows the existing setup dialog again, so the choices can be changed and reloaded
	 * with OK.
	 */
	void setupButton_Action()
	{
		if ( SETUPBOX.equals(null) )
			buildSetup();
		else
			SETUPBOX.setVisible(true);
	}

	void setupButton_actionPerformed(ActionEvent ae)
	{
		if(( ae.getSource() == setupButton ))
		{
		    this.setupButton_Action();
			return;
		}
	}

	void setupButton_keyTyped(KeyEvent ke)
	{
		if(( ke.getSource() == setupButton ))
		{
			this.setupButton_Action();
			return;
		}
	}

	void deleteButton_actionPerformed(ActionEvent ae)
	{
		if(( ae.getSource() == deleteButton ))
		{
			deleteButtonAction();
			return;
		}
	}

	void deleteButton_keyTyped(KeyEvent ke)
	{
		if(( ke.getSource() == deleteButton ))
		{
			deleteButtonAction();
			return;
		}
	}

	/**
	 * Deletes every weight record dated on the screening date for the students in the grid, not
	 * only checked rows. Slot 29 is filled only when a student's newest record falls on
	 * SCREENINGDATE, and the ids build a list such as (101,  205). Only YES deletes; NO and Cancel
	 * return at once. After deleting, the grid reloads, so those rows show the earlier screening,
	 * or nothing, with blank entry columns.
	 */
	void deleteButtonAction()
	{
		String RecNumsToDelete = "(";
		int deleted = 0;

		//Collect the record numbers of every row that has a weight record
		for(int i = 0; i < vecData.size(); i++)
		{
			Vector tempVec = (Vector)vecData.get(i);
			String vRecNum = tempVec.get(29).toString();
			if( !vRecNum.equals("") )
			{
				if(RecNumsToDelete.length() == 1)
				{	RecNumsToDelete = RecNumsToDelete + vRecNum;	}
				else
				{	RecNumsToDelete = RecNumsToDelete + ",  "+ vRecNum;	}
			}
		}
		RecNumsToDelete = RecNumsToDelete + ")";

		//CONFIRM before deleting!
		    String deleteMessage = "Are you sure you want to delete ALL The BMI RECORDS on the right?";
		    String message3   = "";
		    int p = JOptionPane.showConfirmDialog(this,deleteMessage,
			    "Delete Confirmation", JOptionPane.YES_NO_CANCEL_OPTION);

		    if(p == JOptionPane.YES_OPTION )
		    {
				//Delete all the collected records
				String deleteWeights   = "DELETE FROM weight WHERE recnum IN " + RecNumsToDelete;

				try
				{
					if(dLink == null)
					{	this.dLink = new PCLDataLink(this.master.getConnection());		}
					deleted = dLink.executeUpdate(deleteWeights, true);
				}
				catch(SQLException ex)
				{
					message3 = "SQL Exception: " + ex.getMessage();
				}
				setCursor(defCur);

				//Rebuild SIDNO.. and then the result table
				this.buildSIDNO();
				this.buildResults();
			}
			else
			{
				setCursor(this.defCur);
				return;
			}
		setCursor(defCur);
	}

	void helpButton_Action()
	{
		ApplicationHelpScreen helpScreen = new ApplicationHelpScreen("helphePostVisionScreening");
	}

	void helpButton_actionPerformed(ActionEvent ae)
	{
		if(( ae.getSource() == helpButton ))
		{
		   this.helpButton_Action();
		   return;
		}
	}

	void helpButton_keyTyped(KeyEvent ke)
	{
		if(( ke.getSource() == helpButton ))
		{
			this.helpButton_Action();
			return;
		}
	}

	void termsButton_Action()
	{
		try
		{
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// The object is constructed and the reference dropped at once; the wait cursor spans
			// that construction.
			miscDoTerms doTerms = new miscDoTerms();
			doTerms = null;
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));		}
		catch (NullPointerException ee)
		{
			ee.printStackTrace();
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
			String message = "Terms Error: "+ee+" while trying to open stFindBox";
			JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		}
	}

	void termsButton_actionPerformed(ActionEvent ae)
	{
		if(( ae.getSource() == termsButton))
		{
			this.termsButton_Action();
			return;
		}
	}

	void termsButton_keyTyped(KeyEvent ke)
	{
		if(( ke.getSource() == termsButton))
		{
			this.termsButton_Action();
			return;
		}
	}

	void quitButton_Action()
	{
		// Quit does the same cleanup as Cancel and as closing the window.
		closeAll();
	}

	void quitButton_actionPerformed(ActionEvent ae)
	{
		if(( ae.getSource() == quitButton ))
		{
			this.quitButton_Action();
			return;
		}
	}

	void quitButton_keyTyped(KeyEvent ke)
	{
		if(( ke.getSource() == quitButton ))
		{
			this.quitButton_Action();
			return;
		}
	}

	void postButton_Action()
	{
	    // Posting also reloads the grid, because updateDatabase ends with buildSIDNO and
	    // buildResults.
	    this.updateDatabase();
	}

	void postButton_actionPerformed(ActionEvent ae)
	{
		if(( ae.getSource() == postButton ))
		{
			this.postButton_Action();
			return;
		}
	}

	void postButton_keyTyped(KeyEvent ke)
	{
		if(( ke.getSource() == postButton ))
		{
			this.postButton_Action();
			return;
		}
	}

	void lettersButton_Action()
	{
		PrintLetters();
	}

	void lettersButton_actionPerformed(ActionEvent ae)
	{
		if(( ae.getSource() == lettersButton ))
		{
			this.lettersButton_Action();
			return;
		}
	}

	void lettersButton_keyTyped(KeyEvent ke)
	{
		if(( ke.getSource() == lettersButton ))
		{
			this.lettersButton_Action();
			return;
		}
	}

	/**
	 * Collects the student ids in column 24 of checked rows from the model, not the view, so they
	 * come in load order rather than sort order. It passes them with the year, district and school
	 * to heBMILetter. With no row checked, heBMILetter still gets constructed with an empty list.
	 */
	private void PrintLetters()
	{
		Vector tempVec = new Vector();
		for(int i = 0; i < masterTable.getModel().getRowCount(); i++)
		{
			// The cell is compared through its text, so both Boolean true and the string "true"
			// count as checked.
			if(masterTable.getModel().getValueAt(i,0).toString().equals("true"))
			{	tempVec.add(masterTable.getModel().getValueAt(i,24));	}
		}
		heBMILetter mLetter = new heBMILetter (master, YEAR, DISTRICT, SCHOOL, tempVec);
		mLetter = null;
	}

	/********************************************************************************************************
	 *  Function Name  :   buildButtonBar()
	 *  Description    :   Builds the button bar shown below the student table
	 ********************************************************************************************************/
	private JPanel buildButtonBar()
	{
		//Select
		selectB = new UIButton("Select All");
		// The button bar is rebuilt on every buildThis(false), so these button fields point at new
		// instances after each reload.
		selectB.setToolTipText("Selects/Unselects all rows");
		selectB.setBackground(panelbg);
		selectB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae)  { selectB_actionPerformed(ae); }
		});

		//Print
		printButton = new UIButton("Print");
		printButton.setToolTipText("Print above table");
		printButton.setMnemonic('P');
		printButton.setBackground(panelbg);
		printButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){printButton_actionPerformed(ae);}});
		printButton.addKeyListener(
				new KeyAdapter()
				{
					public void keyTyped(KeyEvent ke){printButton_keyTyped(ke);}
				}
		);

		//Setup
		setupButton = new UIButton("Setup");
		setupButton.setToolTipText("Click for setup box");
		setupButton.setMnemonic('S');
		setupButton.setBackground(panelbg);
		setupButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){setupButton_actionPerformed(ae);}});
		setupButton.addKeyListener(
				new KeyAdapter()
				{
					public void keyTyped(KeyEvent ke){setupButton_keyTyped(ke);}
				}
		);

		//Post
		postButton = new UIButton("Post");
		postButton.setToolTipText("Click to post results.");
		postButton.setMnemonic('O');
		postButton.setBackground(panelbg);
		postButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){postButton_actionPerformed(ae);}});
		postButton.addKeyListener(
				new KeyAdapter()
				{
					public void keyTyped(KeyEvent ke){postButton_keyTyped(ke);}
				}
		);

		//Quit
		quitButton = new UIButton("Quit");
		quitButton.setToolTipText("Click to quit this program");
		quitButton.setMnemonic('Q');
		quitButton.setBackground(panelbg);
		quitButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){quitButton_actionPerformed(ae);}});
		quitButton.addKeyListener(
				new KeyAdapter()
				{
					public void keyTyped(KeyEvent ke){quitButton_keyTyped(ke);}
				}
		);

		//Help
		helpButton = new UIButton("Help");
		helpButton.setToolTipText("Click for help");
		helpButton.setMnemonic('H');
		helpButton.setBackground(panelbg);
		helpButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){helpButton_actionPerformed(ae);}});
		helpButton.addKeyListener(
				new KeyAdapter()
				{
					public void keyTyped(KeyEvent ke){helpButton_keyTyped(ke);}
				}
		);

		//terms
		termsButton = new UIButton("Terms");
		termsButton.setToolTipText("Click for the Terms");
		termsButton.setMnemonic('T');
		termsButton.setBackground(panelbg);
		termsButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){termsButton_actionPerformed(ae);}});
		termsButton.addKeyListener(
				new KeyAdapter()
				{
					public void keyTyped(KeyEvent ke){termsButton_keyTyped(ke);}
				}
		);

		//Delete
		deleteButton = new UIButton("Delete");
		deleteButton.setToolTipText("Click to delete above records.");
		deleteButton.setMnemonic('D');
		deleteButton.setBackground(panelbg);
		deleteButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){deleteButton_actionPerformed(ae);}});
		deleteButton.addKeyListener(
				new KeyAdapter()
				{
					public void keyTyped(KeyEvent ke){deleteButton_keyTyped(ke);}
				}
		);

		//letters
		lettersButton = new UIButton("letters");
		lettersButton.setToolTipText("Click to write letters to selected.");
		lettersButton.setMnemonic('L');
		lettersButton.setBackground(panelbg);
		lettersButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ae){lettersButton_actionPerformed(ae);}});
		lettersButton.addKeyListener(
				new KeyAdapter()
				{
					public void keyTyped(KeyEvent ke){lettersButton_keyTyped(ke);}
				}
		);

		//Begin Building our button bar
		JPanel buttonPanel = new JPanel(new FlowLayout());
		// FlowLayout keeps the order of the adds below, left to right, wrapping when the frame is
		// narrow.
		buttonPanel.setBackground(panelbg);
		//Add Buttons
		buttonPanel.add(selectB);
		buttonPanel.add(printButton);
		buttonPanel.add(setupButton);
		buttonPanel.add(deleteButton);
		buttonPanel.add(postButton);
		buttonPanel.add(quitButton);
		buttonPanel.add(helpButton);
		buttonPanel.add(termsButton);
		buttonPanel.add(lettersButton);
		//Return the button Panel
		return buttonPanel;
	}

	/********************************************************************************************************
	 *  Function Name  :   buildThis(boolean dummy)
	 *  Description    :   Builds the main window. With dummy set only blank placeholder rows are prepared,
	 *					   otherwise the student table and the button bar are built from vecData.
	 ********************************************************************************************************/
	private void buildThis(boolean dummy)
	{

		//Clear out and dispose of the current window contents
		if(this != null)
		{
			//Remove All Components
			getContentPane().removeAll();
			// Clearing and disposing drops the old table and buttons; setVisible(true) at the end
			// shows the frame again with the new contents.
			System.out.println("DISPOSING OF THIS");
			dispose();
		}

		// Headers are rebuilt first, because COLORS, nSortType and the table model all take their
		// size from HEADERVECTOR.
		Vector vSortType = new Vector(1,1);
		SetupHeaders(vSortType);
		COLORS = new Color[HEADERVECTOR.size()];
		for(int i = 0; i < HEADERVECTOR.size(); i++) 
			COLORS[i] = (Color)vColor.elementAt(i);

		nSortType = new int[HEADERVECTOR.size()];
		for(int i = 0; i < HEADERVECTOR.size(); i++) 
			nSortType[i] = Integer.parseInt((String)vSortType.elementAt(i));

		if(dummy)
		{
			// Placeholder mode only makes 37 empty rows of header width and adds no table, so the
			// frame shown behind the setup dialog is blank.
			vecData = new Vector();
			for(int i = 0; i < 37; i ++)
			{
				Vector tempVec = new Vector();
				for(int j = 0; j < HEADERVECTOR.size(); j ++)
				{
					tempVec.add("");
				}

				vecData.add(tempVec);
			}
		}
		else
		{
			//Defining our Closing Window Listener for the top ScreenedPanel
			addWindowListener(
				new WindowAdapter()
				{
					// Closing the window runs closeAll, which also disposes the setup dialog.
					public void windowClosing(WindowEvent we){closeAll();}
				}
			);
			String newTitle = "Dist: "+DISTRICT+", Sch: "+SCHOOL+" - "+SCHOOLNAME.trim()
				+"("+TYPEORDER.trim()+")"
				+" Screening Date: "+displayDate.format(SCREENINGDATE).toString()
				+"  "+TITLE
				+" "+VERSION+" Nurse: "+NURSES.trim();

			// The title carries district, school, the homeroom or course, screening date, version
			// and nurse, so each reload shows the current selection.
			setTitle(newTitle);

			//Create out Main Panels that holds everytying
			JPanel thePanel = new JPanel(new BorderLayout());
			thePanel.setBackground(panelbg);

			//Setup our Height and Width of the Screen
			int ScreenHeight    = (int)tk.getScreenSize().getHeight();
			// The frame takes the full screen width and the height less 40 pixels.
			int ScreenWidth     = (int)tk.getScreenSize().getWidth();

			//Set the size of our Panel equal to the size of the Screen
			thePanel.setSize(ScreenWidth,ScreenHeight);

			//Setting up the height or ours GUI window
			setSize(ScreenWidth,ScreenHeight - 40);

			myTableModel thisModel = new myTableModel(vecData,HEADERVECTOR);
			for (int i = 17; i < HEADERVECTOR.size() - 1; i++)
			{
				thisModel.setColumnEditable(i,true);
			}
			thisModel.setColumnEditable(0,true);
			thisModel.setColumnEditable(19, false);

			// Registering this frame sends every cell change into tableChanged, which mirrors it
			// into vecData.
			thisModel.addTableModelListener(this);

			// The sorter can reorder what the user sees, while the model underneath keeps
			// vecData's order, which tableChanged, updateDatabase and PrintLetters rely on.
			listSorter = new TableSorter(thisModel);

			//Setup Our JTable that will hold all of our data
			masterTable = new JTable(listSorter);
			masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			masterTable.setCellSelectionEnabled(true);
			masterTable.setColumnSelectionAllowed(true);
			masterTable.setRowSelectionAllowed(true);

			//Setup Our Listeners for the Columns and rows to track the current cell
			//For Rows
			ListSelectionModel rowSM = masterTable.getSelectionModel();
			rowSM.addListSelectionListener(
				new ListSelectionListener()
				{
					public void valueChanged(ListSelectionEvent e)
					{
						//Ignore extra messages.
						if (e.getValueIsAdjusting()) return;
						//Get the model
						ListSelectionModel lsm =
						(ListSelectionModel)e.getSource();
						// CURRENTROW records a view index, which differs from the model row once
						// the table is sorted.
						if (lsm.isSelectionEmpty())
						{
						} else
						{
							//Get the minimum selection index of the filtered table.
							CURRENTROW = lsm.getMinSelectionIndex();

						}
					}//end of valueChanged()
				}//end of ListSelectionListener()
			);//end of addListSelectionListener() for the selection
			//End of Row Listener Edits

			//For Cols
			//Get the column model from our updated table
			ListSelectionModel colSM =
			masterTable.getColumnModel().getSelectionModel();
			//Setup our Listeners for them.
			colSM.addListSelectionListener(
				new ListSelectionListener()
				{
					public void valueChanged(ListSelectionEvent e)
					{
						//Ignore extra messages.
						if (e.getValueIsAdjusting()) return;

						//Get the model
						ListSelectionModel lsm =
						(ListSelectionModel)e.getSource();
						if (lsm.isSelectionEmpty())
						{int j = 0;}
						else
						{	CURRENTCOLUMN = lsm.getMinSelectionIndex();
						}
					}//end of valueChanged()
				}//end of ListSelectionListener()
			);//end of addListSelectionListener() for the selection
			//End of COl Listener Edits

			/*************************************************************************
			 * Set the header Title, Width, Tips
			 * Also Setting up the Column Cell Renderer for EACH individual cell
			 *************************************************************************/
			setColumns(masterTable,HEADERVECTOR,TIPS,WIDTHS);
			//Default is that the table will be normal size
			masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			// The first sort is on the R column, so students with a weight record are grouped
			// apart from those without.
			listSorter.sortByColumn(1);
			//Setting up the sort Column
			listSorter.setSortColNum(1);
			listSorter.getModel().addTableModelListener(masterTable);

			masterTable.revalidate();
			masterTable.repaint();
			
			/*************************************************************************
			 *Create our Scroll Pane for our Table to go on
			 *and add it to our main panel
			 *************************************************************************/
                        tableScroll = new JScrollPane(masterTable);
			thePanel.add(tableScroll, BorderLayout.CENTER);

			//Add our panel to the main window
			getContentPane().add(thePanel, BorderLayout.CENTER);

			//Create the button panel for the screen panel
			JPanel aPanel = buildButtonBar();
			getContentPane().add(aPanel, BorderLayout.SOUTH);

			//Repaint the panel
			thePanel.repaint();
			//Repaint This
			repaint();
		}
		/**************************************************************************
		 * Show our Main window
		 *************************************************************************/
		setVisible(true);
	}

	 /********************************************************************************************************
	 *  Function Name  :   tableChanged(TableModelEvent e)
	 *  Description    :   Validates edited cells as numbers (comments are kept as typed) and stores the new value in vecData.
	 *					   Blank cells are marked "NT".
	 ********************************************************************************************************/
    public void tableChanged(TableModelEvent e)
    {
		// Only myTableModel registers this listener, so the cast holds. The row and column are
		// model indices, and they equal vecData positions because the model was built from vecData
		// in order.
		myTableModel mtm = (myTableModel)e.getSource();

		String newValue;
		int col = e.getColumn();;
		int row = e.getFirstRow();

		// Checkbox changes are not mirrored; PrintLetters reads them straight from the model.
		if (col == 0)
		{
		}
		else if (col == 23)
		{
			// Comments are free text, so they skip numeric validation and are stored as typed.
			Vector tempVec = (Vector)vecData.get(row);
			tempVec.set(col,mtm.getValueAt(row,col).toString());
		}
		else if(mtm.isColumnEditable(e.getColumn()))
		{
			// Other editable columns may hold only digits and dots. Text such as 5ft raises an
			// Invalid data message unless the cell holds NT.
			newValue = ValidateToFloat(mtm.getValueAt(row,col).toString().trim());
			if(newValue.equalsIgnoreCase("invalid"))
			{
				if(!mtm.getValueAt(row,col).equals("NT"))
				{
					if(mtm.getValueAt(row,col).toString().trim().equals(""))
					{
						mtm.setValueAt("NT",row,col);
					}
					else
						JOptionPane.showMessageDialog(null, "Invalid data");
				}
			}
			
			// vecData gets ValidateToFloat's result, so posting sends what validation returned
			// rather than the raw cell text.
			Vector tempVec = (Vector)vecData.get(row);
			tempVec.set(col,newValue);
			vecData.set(row,tempVec);
		}
	}

	/**
	 * Returns the input unchanged when every character is a digit or a dot, and otherwise the word
	 * invalid. Only the characters are checked: 62.5 and 1.2.3 pass, while -3 and 5'2 fail. An
	 * empty string passes as empty.
	 */
	private String ValidateToFloat(String input1)
	{
		String input = input1;
		for(int i = 0; i<input.length(); i++)
		{
			if(		input.substring(i,i+1).equals("0") ||
					input.substring(i,i+1).equals("1") ||
					input.substring(i,i+1).equals("2") ||
					input.substring(i,i+1).equals("3") ||
					input.substring(i,i+1).equals("4") ||
					input.substring(i,i+1).equals("5") ||
					input.substring(i,i+1).equals("6") ||
					input.substring(i,i+1).equals("7") ||
					input.substring(i,i+1).equals("8") ||
					input.substring(i,i+1).equals("9") ||
					input.substring(i,i+1).equals(".")
					)
			{

			}else{input = "invalid";}
		}
		return input;
	}

	/**
	 * Formats by length alone. Ten characters such as 5551234567 become (555) 123-4567, and seven
	 * such as 5551234 become 555-1234. Null, empty or any other length returns an empty string.
	 */
	private String formatPhone(String numberWithAreaCode)
	{

		String returnString = "";
		if(numberWithAreaCode == null)
			return returnString;
		if(numberWithAreaCode.equals(""))
			return returnString;
		if(numberWithAreaCode.length()==10)
		{
			returnString = "("
			+numberWithAreaCode.substring(0,3)
			+")"
			+" "
			+numberWithAreaCode.substring(3,6)
			+"-"
			+numberWithAreaCode.substring(6);
		}

		if(numberWithAreaCode.length()==7)
		{
			returnString = numberWithAreaCode.substring(0,3)
			+"-"
			+numberWithAreaCode.substring(3);
		}
		return returnString;
	}



	/**
	 * Computes BMI into slot 19 from height in inches (17) and weight in pounds (18) as weight /
	 * height² × 703, truncated to an int: 60 and 120 give 120 / 3600 × 703 = 23.43, stored as 23.
	 * An NT input is cleared to empty first, so it is posted blank. A missing or unparsable value
	 * makes the BMI NT. A height of 0 gives Infinity, cast to 2147483647, or NaN when weight is
	 * also 0, cast to 0.
	 */
	private void CalculateBMI(Vector tv)
	{
		if (tv.get(17).equals("NT"))
			tv.set(17, "");
		if (tv.get(18).equals("NT"))
			tv.set(18, "");

		if (tv.get(17).toString().equals("") || tv.get(18).toString().equals(""))
		{
			tv.set(19, "NT");
		}
		else
		{
			try
			{
				float h = Float.valueOf(tv.get(17).toString());
				float w = Float.valueOf(tv.get(18).toString());
				float bmi = w/h/h*703;
				int i = (int)bmi;
				tv.set(19,String.valueOf(i).toString());
			}
			catch (NumberFormatException nfe)
			{
				tv.set(19, "NT");
			}
		}
	}
	/********************************************************************************************************************
	*	Function    :	updateDatabase()
	*	Description :	Inserts new records or updates existing ones in the weight table for every listed student
	*
	********************************************************************************************************************/
	private void updateDatabase()
	{
		// Posts in two passes, both pairing model row i with vecData row i, so sorting the view
		// cannot misalign them. The first pass turns blank cells in columns 17 to 22 into NT in
		// both the model and vecData, and turns an NT comment back to empty. The second computes
		// BMI and inserts or updates one weight record per row.
		String sQuery           = "";

		//Setup Current Date to use in queries
		Date ChangeDate = new Date();
		String stringDate = dataBaseDate.format(ChangeDate);

		for ( int i = 0; i< masterTable.getRowCount(); i++)
		{
			Vector tempVec = (Vector)vecData.get(i);
			for(int k = 17; k<23; k++)
			{
				if(listSorter.getModel().getValueAt(i,k).equals(""))
				{
					// Setting the cell fires tableChanged, which for editable columns writes its
					// own validation result into this same vector; the next line puts NT back.
					listSorter.getModel().setValueAt("NT",i,k);
					tempVec.set(k,listSorter.getModel().getValueAt(i,k));
				}
				if(tempVec.get(k).toString().equals(""))
				{
					tempVec.set(k,"NT");
				}
			}

			if(tempVec.get(23).toString().equals("NT"))
			{
				tempVec.set(23,"");
			}

			vecData.set(i,tempVec);

		}
		for ( int i = 0; i< masterTable.getRowCount(); i++)
		{
			// The model id in column 24 is compared with slot 31. A row whose student query found
			// nothing keeps the screening date in slot 31 and a blank column 24, so it is never
			// posted.
			String masterSID = listSorter.getModel().getValueAt(i,24).toString().trim();

			String vecSID = "";

			//Only post rows whose table student id matches the stored row
			Vector tempVec = (Vector)vecData.get(i);
			vecSID = tempVec.get(31).toString().trim();

			CalculateBMI(tempVec);

			java.util.Date todaysdate = new java.util.Date();
			if(masterSID.equals(vecSID))
			{
				// An empty slot 29 means no record exists for this date, so a new row is inserted;
				// otherwise the record with that recnum is updated.
				if(tempVec.get(29).toString().equals(""))
				{
					sQuery = "INSERT INTO weight (";
					sQuery += "wesidno, welname, wefname, wemidname, wessn, weschool, wegrade, wescreendate, ";
					sQuery += "weage, weheight, weweight, webmi, webpsystolic, webpdyastolic, wepercentile, wecomments, wenurse, ";
					sQuery += "wecreatewho, wecreateip, wecreatedate, wedistrict ";
					sQuery += ") VALUES (";
					sQuery += "'"+sqlText(vecSID)+"', ";
					sQuery += "'"+sqlText(tempVec.get(32))+"', ";
					sQuery += "'"+sqlText(tempVec.get(33))+"', ";
					sQuery += "'"+sqlText(tempVec.get(34))+"', ";
					sQuery += "'"+sqlText(tempVec.get(35))+"', ";
					sQuery += "'"+sqlText(tempVec.get(36))+"', ";
					sQuery += "'"+sqlText(tempVec.get(3)) +"', ";
					// Both the screening date and the creation date are stored in MM/dd/yyyy form.
					sQuery += "'"+displayDate.format(SCREENINGDATE)+"', ";
					sQuery += "'"+sqlText(tempVec.get(4))+"', ";
					sQuery += "'"+sqlText(tempVec.get(17))+"', ";
					sQuery += "'"+sqlText(tempVec.get(18))+"', ";
					sQuery += "'"+sqlText(tempVec.get(19))+"', ";
					sQuery += "'"+sqlText(tempVec.get(20))+"', ";
					sQuery += "'"+sqlText(tempVec.get(21))+"', ";
					sQuery += "'"+sqlText(tempVec.get(22))+"', ";
					sQuery += "'"+sqlText(tempVec.get(23))+"', ";
					sQuery += "'"+ sqlText(NURSES) +"', ";
					sQuery += "'"+userLogin.toString()+"', ";
					sQuery += "'"+master.getUserIPAddress().toString()+"', ";
					sQuery += "'"+displayDate.format(todaysdate)+"', ";
					sQuery += "'"+DISTRICT+"' ";
					sQuery += ")";
				}
				else
				{
					// The update rewrites the measurements, grade, age, nurse and change stamps,
					// leaving comments, names and school as first inserted.
					sQuery = "UPDATE weight SET ";
					sQuery += "weheight = '"+tempVec.get(17).toString()+"', ";
					sQuery += "weweight = '"+tempVec.get(18).toString()+"', ";
					sQuery += "webmi = '"+tempVec.get(19).toString()+"', ";
					sQuery += "webpsystolic = '"+tempVec.get(20).toString()+"', ";
					sQuery += "webpdyastolic = '"+tempVec.get(21).toString()+"', ";
					sQuery += "wepercentile = '"+tempVec.get(22).toString()+"', ";
					sQuery += "wegrade = '"+tempVec.get(3).toString() +"', ";
					sQuery += "weage = '"+tempVec.get(4).toString()+"', ";
					sQuery += "wenurse = '"+ sqlText(NURSES) +"', ";
					sQuery += "wechangewho = '"+userLogin.toString()+"', ";
					sQuery += "wechangedate = '"+displayDate.format(todaysdate)+"', ";
					sQuery += "wechangeip = '"+master.getUserIPAddress().toString()+"' ";
					sQuery += "WHERE recnum = ";
					sQuery += tempVec.get(29).toString();
				}
				
				try{
					if(dLink==null){
						this.dLink = new PCLDataLink(this.master.getConnection());
					}
					dLink.executeUpdate(sQuery, true);
				}
				catch (SQLException ex){
					// A failed statement shows its message, and the loop goes on to the next row.
					showErrorDlg("SQL Exception: " + ex.getMessage());
					}
			}
		}

		// Reloading rereads the records, so slot 29 now holds the new recnums and a second Post
		// updates them rather than inserting again.
		this.buildSIDNO();
		this.buildResults();
	}

	/**
	 * Trims without failing on null: null becomes an empty string.
	 */
	private String makeString(String temp)
	{
		temp = ((temp != null) ? temp.trim() : "");
		return temp;
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal: O'Neil becomes
	 * O''Neil.
	 */
	private String sqlText(Object value)
	{
		return value.toString().replace("'", "''");
	}

	/********************************************************************************************************************
	*	Function    :	grabVars()
	*	Description :	Grabs the values out of our comboboxes to be used throughout the program
	*
	********************************************************************************************************************/
	private void grabVars()
	{
		/******************************
		 * Set our Combo Box Variables
		 * for use throughout the program
		 ******************************/

		//YEAR
		YEAR = du.noNull(yearPCB.getSelectedItem().toString());
		//DISTRICT
		DISTRICT = du.noNull(districtPCB.getSelectedItem().toString());
		//SCHOOL
		SCHOOL = du.noNull(schoolPCB.getSelectedItem().toString());
		//Nurse
		NURSES = du.noNull(pcbNurses.getSelectedItem().toString());
		//Grade From
		sGradeF = du.noNull(pcbGradeFrom.getSelectedItem().toString());
		//Grade To
		sGradeT = du.noNull(pcbGradeTo.getSelectedItem().toString());

		//OrderBy
		ORDERBY = du.noNull(orderByPCB.getSelectedItem().toString());

		//Takes care of checking for Periods
		if (du.isStringEq("PERIOD",du.getSubstring(ORDERBY,0,6),true))
		{
			// The period code is "0" plus character 7 of the choice, so PERIOD 4 gives 04.
			sType = "PERIOD"; //used throughout the program when grabbing records
			sPeriod = "0"+du.getSubstring(ORDERBY,7,8);  //Set the sPeriod
		}
		//Take care of the option for the user choosing to string it by a homeroom
		else if (du.isStringEq("HOMEROOM",ORDERBY,true))
		{
			sType   = "HOMEROOM";
			sPeriod = "00";
		}

		// Same split as typeOrderPCB_actionPerformed, repeated so TYPEORDER and TEACHER match the
		// box as it stands when OK is pressed.
		int tempInt = typeOrderPCB.getSelectedItem().toString().lastIndexOf("/");

		if(tempInt != -1)
		{
			TYPEORDER = typeOrderPCB.getSelectedItem().toString().substring(0,tempInt);
			TEACHER = typeOrderPCB.getSelectedItem().toString().substring(tempInt+1);
		} else {
			TYPEORDER = typeOrderPCB.getSelectedItem().toString();
			TEACHER = "";
		}

		//STRING TOKENIZER TO PULL THE SCHOOL NUMBER BY ITSELF AND THEN THE NAME
		//OF THE SCHOOL BY ITSELF
		//Tokener for the school variable
		StringTokenizer st = new StringTokenizer(SCHOOL);
		//If SCHOOL has no length we set the School ID to 000 otherwise we set it to the data value
		if( !st.hasMoreTokens() ) 
			SCHOOL = "000";
		else if(st.hasMoreTokens()) 
			SCHOOL = st.nextToken().trim();
		//If SCHOOL name has no length we set it to School Name not found too help the user on error checking.
		SCHOOLNAME = "";
		// SCHOOL held the full "number name" entry until the tokenizer took its first token. The
		// remaining tokens are joined with single spaces, so "101  Central   High" gives 101 and
		// "Central High". An empty entry gives 000 and SCHOOL NAME NOT FOUND.
		if(!st.hasMoreTokens()) 
			SCHOOLNAME = "SCHOOL NAME NOT FOUND";
		else
		{	do
			{	SCHOOLNAME += st.nextToken().trim() + " ";	}
			while(st.hasMoreTokens());
			SCHOOLNAME = SCHOOLNAME.trim();
		}

		//Check for Valid Date!
		try
		{
			// An unparsable date keeps the previous SCREENINGDATE with no message.
			// SimpleDateFormat is lenient by default, so a month of 13 rolls into the following
			// year rather than failing.
			SCREENINGDATE = displayDate.parse(screenDateJTF.getText().toString());
		} catch (ParseException pe) {}
	}

	/********************************************************************************************************************
	*	Function    :	buildSIDNO()
	*	Description :	Collects the student id numbers matching the setup selections
	*
	********************************************************************************************************************/
	private void buildSIDNO()
	{
		// Fills vSIDNO with student ids for the chosen period class or homeroom, limited to the
		// grade range and to students whose leave date is empty or after the screening date. An
		// SQL error leaves the list empty or partial, with no message.
		String sQuery  = "";
		nQType         = 0;

		//clear our vector list so that we can then populate it with students
		vSIDNO.removeAllElements();
		//****************************************************************************************************
		// Two Scenarios
		// 1. They have a PERIOD set
		// 2. Or they want the Homeroom List
		//****************************************************************************************************
		// SETUP THE ACTUAL QUERY THAT IS GOING TO GRAB THE DATA!!!!
		//****************************************************************************************************
		if( du.isStringEq("PERIOD", sType, true))
		{
			// Period mode joins the schedule to the student table and needs both course and
			// teacher, so TEACHER must come from a course/teacher entry.
			sQuery  = "SELECT DISTINCT scsidno, sclname, scfsname, scmidname  ";
			sQuery += "FROM schedprd, stu0001 WHERE scsidno = stsidno and scclsprd = '"+ sPeriod +"' ";
			sQuery += "AND scyear = '"+ YEAR +"' ";
			sQuery += "AND scyear = styear ";
			sQuery += "AND scschool = '"+ SCHOOL +"' ";
			sQuery += "AND scschool = stschool ";
			sQuery += "AND scdistrict = '"+ DISTRICT +"' and stdistrict = scdistrict ";
			sQuery += "AND sccor = '"+ TYPEORDER +"' ";
			sQuery += "AND sctea = '"+ TEACHER +"' ";
			sQuery += "AND (to_number(stgrade,'00') >= '"+ sGradeF +"') ";
			sQuery += "AND (to_number(stgrade,'00') <= '"+ sGradeT +"') ";
			sQuery += "AND ((stu0001.stldate is null or stu0001.stldate > '"+dataBaseDate.format(SCREENINGDATE)+"') ";
			sQuery += "OR (stu0001.stldate is null or stu0001.stldate > '"+dataBaseDate.format(HEARINGSCREENINGDATE)+"'))";
			sQuery += "ORDER BY sclname, scfsname, scmidname";

			nQType = 1;
		}
		else if( du.isStringEq("HOMEROOM", sType, true) )
		{
			sQuery  = "SELECT DISTINCT stsidno, stlname, stfname, stmidname  ";
			sQuery += "FROM stu0001 ";
			sQuery += "WHERE styear = '"+ YEAR +"' ";
			// ALL TEACHERS skips the homeroom filter, so every homeroom in the grade range loads.
			if(!du.isStringEq("ALL TEACHERS",du.noNull(TYPEORDER),true))
			{
				sQuery += "AND sthomeroom = '"+ TYPEORDER +"' ";
			}

			sQuery += "AND stdistrict = '"+ DISTRICT + "' ";
			sQuery += "AND (to_number(stgrade,'00') >= '"+ sGradeF +"') ";
			sQuery += "AND (to_number(stgrade,'00') <= '"+ sGradeT +"') ";
			// Students with stold set to Y are excluded only in homeroom mode.
			sQuery += "AND stold <>'Y' AND ((stu0001.stldate is null or stu0001.stldate > '"+dataBaseDate.format(SCREENINGDATE)+"') ";
			sQuery += "OR (stu0001.stldate is null or stu0001.stldate > '"+dataBaseDate.format(HEARINGSCREENINGDATE)+"'))";
			// For school 700 the school filter is left out.
			if(!du.isStringEq("700", SCHOOL, true))
				sQuery += "AND stschool = '"+ SCHOOL +"' ";
			sQuery += "ORDER BY stlname, stfname, stmidname";

			nQType = 2;
		}
		//****************************************************************************************************
		// Now Populate the SIDNO's into the vector list !!!!!!!!!
		//****************************************************************************************************
		try
		{
			if(dLink == null)
			{
				this.dLink = new PCLDataLink(this.master.getConnection());
			}
			rs = dLink.executeQuery(sQuery,true);
			rs.beforeFirst();
			while (rs.next())
			{
				// nQType picks the id column that matches the query just run.
				if (nQType == 1)
					vSIDNO.addElement( rs.getString("scsidno") );
				else if (nQType == 2)
					vSIDNO.addElement( rs.getString("stsidno") );
			}
			rs.close();
		}
		catch (SQLException sqle) {}
	}
	/**
	 * Rewrites a yyyy-MM-dd prefix as MM/dd/yyyy, so a value such as YYYY-MM-DD comes back as
	 * MM/DD/YYYY. Null or anything shorter than ten characters returns empty, and characters past
	 * the tenth are dropped.
	 */
	private String fixDate(String date)
	{
		if(date == null)
			return "";

		if(date.length() < 10)
			return "";

		String year = date.substring(0,4);
		String mon = date.substring(5,7);
		String day = date.substring(8,10);
		date = mon+"/"+day+"/"+year;
		return date;
	}

	/********************************************************************************************************
	 *  Function Nam  :   buildResults()
	 *  Description   :   Loop through our vector list and pull in all of our student's data
	 *
	 ********************************************************************************************************/

	private void buildResults()
	{
		// Builds vecData in four passes over vSIDNO: student details, a check for a health row,
		// the two newest weight records and, only when no student has any weight record, an
		// attendance check. Each row starts as a clone of BLANKVECTOR and is added even when
		// nothing is found, keeping index i aligned with vSIDNO. Nothing loads when Blank Form is
		// checked.
		String sQuery        ="";
		boolean  RECORD         = false;

		vSTU.removeAllElements();

		//mod count
		nSize = vSIDNO.size();
		//Start with empty table data
		vecData = new Vector();
		//Capture the screening date
		sDate = du.formatDate(SCREENINGDATE,1);
		//declare our vector that is going to hold a blank record that must be an exact size of Header & tableVector
		BLANKVECTOR = new Vector();
		//AGain FIRST element is a boolean value used for our checkbox
		BLANKVECTOR.add( 0, Boolean.valueOf(false) );
		//Now fill in the rest with 45 empty strings that act as columns for the future data
		for(int i = 0; i < 45; i ++)
			BLANKVECTOR.add("");

		if(!blankJCB.isSelected())
		{
			// Slots 31 and 26 start as the screening date. A found student overwrites 31 with the
			// id, so a row with no student keeps a 31 that never matches column 24 when posting.
			BLANKVECTOR.set(31,sDate);
			BLANKVECTOR.set(26,sDate);
			Vector tempVec = new Vector(45);
			tempVec.clear();
			for(int i = 0; i < nSize; i ++)
			{
				//FIRST lets put a blank record into the vecData vector
				tempVec = (Vector)BLANKVECTOR.clone();

		        sQuery  = "SELECT DISTINCT stschool,stsidno,stlname,stfname,stmidname,stssn,sthomeroom,styear,stgrade, ";
				sQuery += "sthphone, sthphone1, stbirthdate, staddress1, stcity, ststate, stzip, ";
				// The database computes the age in whole years on the screening date from the
				// birthdate.
				sQuery += "date_part ('year', age('"+dataBaseDate.format(SCREENINGDATE)+"',  stbirthdate)) as stage ";
				sQuery += "FROM stu0001 ";
				sQuery += "WHERE styear = '"+ YEAR +"' ";
				sQuery += "AND stsidno = '"+ vSIDNO.elementAt(i) +"' ";
				sQuery += "AND stschool = '"+ SCHOOL +"' ";
				sQuery += "AND stdistrict = '"+ DISTRICT +"' ";
				sQuery += "AND (stldate is null or stldate > '"+dataBaseDate.format(SCREENINGDATE)+"') ";

				try
				{
					if(dLink == null)
					{	this.dLink = new PCLDataLink(this.master.getConnection());		}
					rs = dLink.executeQuery(sQuery,true);

					// last() moves to the final row, so with several matches the last one fills
					// the row. With no match the row stays blank.
					if(rs.last())
					{
						tempVec.set(24,du.noNull(rs.getString("stsidno")));
						tempVec.set(31,du.noNull(rs.getString("stsidno")));
						tempVec.set(32,du.noNull(rs.getString("stlname")));
						tempVec.set(33,du.noNull(rs.getString("stfname")));
						tempVec.set(34,du.noNull(rs.getString("stmidname")));
						tempVec.set(35,du.noNull(rs.getString("stssn")));
						tempVec.set(36,du.noNull(rs.getString("stschool")));
						tempVec.set(37,du.noNull(rs.getString("stgrade")));
						tempVec.set(38,du.noNull(rs.getString("stbirthdate")));
						tempVec.set(4,du.noNull(rs.getString("stage")));


						//Grade of the student
						String sGrade     = du.noNull(rs.getString("stgrade"));
						tempVec.set(3,sGrade);
						//Now lets setup the student name
						String sLName = du.noNull(rs.getString("stlname"));
						String sFName = du.noNull(rs.getString("stfname"));
						String sMName = du.noNull(rs.getString("stmidname"));
						// Shown as "Last, First Middle".
						String sName  = sLName+", "+sFName+" "+sMName;
						tempVec.set(2,sName);

						String sSSN = du.noNull(rs.getString("stssn"));
						tempVec.set(35,sSSN);

						String ph = du.noNull(rs.getString("sthphone"));
						String ph1 = du.noNull(rs.getString("sthphone1"));
						// The two phone parts are joined before formatting, so their combined
						// length picks the format.
						String phone = formatPhone(ph+ph1);
						tempVec.set(40,phone);

						String dob = fixDate(du.noNull(rs.getString("stbirthdate")));
						tempVec.set(41,dob);

						String addy = du.noNull(rs.getString("staddress1"));
						tempVec.set(42,addy);

						String city = du.noNull(rs.getString("stcity"));
						tempVec.set(43,city);

						String state = du.noNull(rs.getString("ststate"));
						tempVec.set(44,state);

						String zip = du.noNull(rs.getString("stzip"));
						tempVec.set(45,zip);

						//Homeroom to group by?
						String sHomeroom = du.noNull(rs.getString("sthomeroom"));

						if(nQType == 2)
						{
						}
					}

					rs.close();
				}
				catch (SQLException sqle){du.printException("buildResults","SQLException",sqle);}
				//We are adding here because even empty blank students must be used on save
				vecData.add(tempVec);
			}

			boolean TestHealthInsert = true;
			for(int i = 0; i < nSize; i++)
			{
				tempVec = (Vector)vecData.elementAt(i);
				// Each student needs a row in the health table for this district. When none
				// exists, one is inserted with the name, SSN and school from the row. Errors are
				// printed and the loop continues.
				sQuery = "SELECT health.recnum, hesidno, heschool, hedistrict from health, stu0001 where hesidno = '"+tempVec.get(31).toString()+"' ";
				sQuery+= "AND stsidno = hesidno AND stdistrict = '"+DISTRICT+"' and hedistrict = stdistrict limit 1";

				try
				{
					if(dLink == null)
					{	this.dLink = new PCLDataLink(this.master.getConnection());		}
					ResultSet rsT = dLink.executeQuery(sQuery, true);
					if( !rsT.first() )
					{
						String sInsert = "INSERT INTO health ";
						sInsert += "(hesidno,helname,hefname,hemidname,hessn,heschool,hedistrict) ";
						sInsert += "VALUES (";
						sInsert += "'"+ tempVec.get(31).toString() +"',";
						sInsert += "'"+ tempVec.get(32) +"',";
						sInsert += "'"+ tempVec.get(33) +"',";
						sInsert += "'"+ tempVec.get(34) +"',";
						sInsert += "'"+ tempVec.get(35) +"',";
						sInsert += "'"+ tempVec.get(36) +"',";
						sInsert += "'"+ DISTRICT +"')";

						if(dLink == null)
						{	this.dLink = new PCLDataLink(this.master.getConnection());		}
						dLink.execute(sInsert, true);
					}
				}
				catch (Exception sqle){du.printException("buildResults","SQLException",sqle);}
			}

			//second.... lets query the weight table
			//Find record for most recent screening date...one that matches our date or one that is before our date
			for(int i = 0; i < nSize; i ++)
			{
				//Grab a new template vector each loop so it's fresh
				tempVec = new Vector();
				tempVec = (Vector)vecData.elementAt(i);

				//Query to get the last screening date information:
				sQuery  = "SELECT recnum, webmi, wesidno, wescreendate, weheight, weweight, webpsystolic, webpdyastolic, wepercentile, wecomments, wenurse, wecreatewho, wecreateip, wechangewho, wechangeip, wedistrict, wegrade, weage  ";
				sQuery += "FROM weight ";
				// Up to two records dated on or before the screening date, newest first.
				sQuery += "WHERE wescreendate <= '"+ sDate +"' ";
				sQuery += "AND wesidno = '"+ vSIDNO.elementAt(i) +"' and wedistrict = '"+DISTRICT+"' ";
				sQuery += " ORDER BY wescreendate DESC LIMIT 2 ";

				//Now Query the table
				try
				{
					if(dLink == null)
					{	dLink = new PCLDataLink(this.master.getConnection());		}

					rs = dLink.executeQuery(sQuery,true);
					tempVec.set(0,false);

					if(rs.first())    //we have a record! grab it
					{
						// R marks a student who has any weight record up to this date; RECORD
						// notes that at least one student has one.
						tempVec.set(1,"R");
						RECORD = true;
						String lastDate = displayDate.format(rs.getDate("wescreendate"));

						// A record for this screening date fills the editable columns; the one before it fills the "last" columns
						if(SCREENINGDATE.equals(rs.getDate("wescreendate")))
						{

							// A record on the screening date fills the editable columns and puts
							// its recnum in slot 29, so Post updates it. A blank height or weight
							// shows as NT.
							tempVec.set(17,makeString(rs.getString("weheight")));
							if(tempVec.get(17).toString().equals(""))
							{	tempVec.set(17,"NT");
							}
							tempVec.set(18,makeString(rs.getString("weweight")));
							if(tempVec.get(18).toString().equals(""))
							{	tempVec.set(18,"NT");	}
							tempVec.set(19,makeString(rs.getString("webmi")));
							tempVec.set(20,makeString(rs.getString("webpsystolic")));
							tempVec.set(21,makeString(rs.getString("webpdyastolic")));
							tempVec.set(22,makeString(rs.getString("wepercentile")));
							tempVec.set(23,makeString(rs.getString("wecomments")));
							tempVec.set(29,makeString(rs.getString("recnum")));

							if(tempVec.get(23).toString().equals("NT"))
							{
								tempVec.set(23,"");
							}

							// When an older record also exists, the cursor moves to it and its
							// grade, age, nurse, measurements and comment fill the last-screening
							// columns.
							if( !rs.isLast() )
							{
								rs.next();
								tempVec.set(6,makeString(lastDate));
								tempVec.set(7,makeString(rs.getString("wegrade")));
								tempVec.set(8,makeString(rs.getString("weage")));
								tempVec.set(9,makeString(rs.getString("wenurse")));
								tempVec.set(10,makeString(rs.getString("weheight")));
								tempVec.set(11,makeString(rs.getString("weweight")));
								tempVec.set(12,makeString(rs.getString("webmi")));
								// Blood pressure is shown as systolic/diastolic, such as 110/70.
								tempVec.set(13,makeString(rs.getString("webpsystolic")).trim()+"/"+rs.getString("webpdyastolic"));
								tempVec.set(15,makeString(rs.getString("wepercentile")));
								tempVec.set(16,makeString(rs.getString("wecomments")));

								if(tempVec.get(16).toString().equals("NT"))
								{
									tempVec.set(16,"");
								}
							}
						}
						else //Use the data from the weight record...this is not THIS screening date, so both shpould be the same
						{
							tempVec.set(6,makeString(lastDate));
							tempVec.set(7,makeString(rs.getString("wegrade")));
							tempVec.set(8,makeString(rs.getString("weage")));
							tempVec.set(9,makeString(rs.getString("wenurse")));
							tempVec.set(10,makeString(rs.getString("weheight")));
							tempVec.set(11,makeString(rs.getString("weweight")));
							tempVec.set(12,makeString(rs.getString("webmi")));
							tempVec.set(13,makeString(rs.getString("webpsystolic")).trim()+"/"+rs.getString("webpdyastolic"));
							tempVec.set(15,makeString(rs.getString("wepercentile")));
							tempVec.set(16,makeString(rs.getString("wecomments")));

							if(tempVec.get(16).toString().equals("NT"))
							{
								tempVec.set(16,"");
							}

							// No record falls on this date, so slot 29 stays empty and Post
							// inserts a new record.
							tempVec.set(29,"");
						}
					}
				}
				catch ( SQLException sqle)	{	du.printException("buildResults", "SQLException", sqle);	}
				vecData.set(i,tempVec);
			}

			// The attendance check runs only when no student in the list had any weight record. It
			// prints absences and leaves the rows as they are.
			if(!RECORD)
            {
	            for(int i  = 0; i<nSize; i++)
	            {
		            tempVec = new Vector();
		            tempVec = (Vector)vecData.elementAt(i);

		            sQuery = "SELECT * from attendance where atsidno = '"+makeString(vSIDNO.elementAt(i).toString())+"' ";
		            sQuery += "and atrecdate = '"+dataBaseDate.format(SCREENINGDATE)+"' ";
		            sQuery += "and atcicd is null and atdistrict = '"+DISTRICT+"' ";

		            try
		            {
			            if(dLink == null)
			            {	dLink = new PCLDataLink(this.master.getConnection());		}

			            rs = dLink.executeQuery(sQuery,true);
			            if(rs.first())
			            {
				            if(AbsentTest){
					            System.out.println("Student: "+makeString(vSIDNO.elementAt(i).toString())+" is/was ABSENT on "+dataBaseDate.format(SCREENINGDATE));
				            }
				            vecData.set(i,tempVec);
			            }
		            }
		            catch(Exception e){/* note that sidno could be blank, which will throw SQL exception */}
	            }
            }
			//Now lets create our new table from vecData
			buildThis(false);
		}
	}

	/********************************************************************************************************************
	*	Function    :	readSetup()
	*	Description :	Lets read the set up box and fill in what the user had previously set
	*
	********************************************************************************************************************/
    private void readSetup()
    {
	    // Defaults used for keys missing from the saved rows; when no rows exist at all, every
	    // value becomes empty instead.
	    String yearPCBS = "0809";
	    String districtPCBS = "";
	    String schoolPCBS = "";
	    String pcbNursesS = "";
	    String orderByPCBS = "";
	    String typeOrderPCBS = "";
	    String lettersJCBS = "false";
	    String pcbGradeFromS = "-1";
	    String pcbGradeToS = "12";

	    ResultSet rs = null;
	    
	     try
			{
		rs =  Preference.getAllPreference( this.SOURCE );
		
		if (rs.first() == false)
     		{
	  		 yearPCBS = "";
	   	     districtPCBS = "";
	   		 schoolPCBS = "";
	   		 pcbNursesS = "";
	   		 orderByPCBS ="";
	   		 typeOrderPCBS = "";
	   		 lettersJCBS = "";
	   		 pcbGradeFromS = "";
	   		 pcbGradeToS = "";
     		}
		else
		{
			rs.beforeFirst();
			while(rs.next())
			{
				// Each preference row is read as a key and then a value, both trimmed, with null
				// treated as empty; unknown keys are ignored.
				String keyCode = rs.getString(1)!=null?rs.getString(1).trim():"";
				String keyValue = rs.getString(2)!=null?rs.getString(2).trim():"";
				
				if(keyCode.equals("yearPCBS"))
				{	yearPCBS = keyValue;	}
				else if(keyCode.equals("districtPCBS"))
				{	districtPCBS = keyValue;	}
				else if(keyCode.equals("schoolPCBS"))
				{	schoolPCBS = keyValue;		}
				else if(keyCode.equals("pcbNursesS"))
				{	pcbNursesS = keyValue;		}
				else if(keyCode.equals("orderByPCBS"))
				{	orderByPCBS = keyValue;		}
				else if(keyCode.equals("typeOrderPCBS"))
				{	typeOrderPCBS = keyValue;		}
				else if(keyCode.equals("lettersJCBS"))
				{	lettersJCBS = keyValue;		}
				else if(keyCode.equals("pcbGradeFromS"))
				{	pcbGradeFromS = keyValue;		}
				else if(keyCode.equals("pcbGradeToS"))
				{	pcbGradeToS = keyValue;		}
			}			
		}
			}
			catch (SQLException sqle)	{ sqle.printStackTrace(); }
			catch (Exception ie)  {ie.printStackTrace();}
			finally {  
				
				if (rs!= null)
				{	try {
					rs.close();
					rs = null;
				} catch (Exception ignore) { }
				}
				
			}

	    // The year box is set to the current school year from getCurrYear.
	    getCurrYear CurYear = new getCurrYear(this.master.getConnection());
	    this.yearPCB.setSelectedItem(CurYear.getDate());
	    
	    // District is set before school and nurse, whose lists depend on the district.
	    this.districtPCB.setSelectedItem(districtPCBS);
	    this.schoolPCB.setSelectedItem(schoolPCBS);
	    
	    this.pcbNurses.setSelectedItem(pcbNursesS);
	    this.orderByPCB.setSelectedItem(orderByPCBS);
	    this.typeOrderPCB.setSelectedItem(typeOrderPCBS);
	    this.pcbGradeFrom.setSelectedItem(pcbGradeFromS);
	    this.pcbGradeTo.setSelectedItem(pcbGradeToS);
    }

     private void writeSetup()
     {
        // Saves the eight selections as key/value preferences. Any failure is printed, and the OK
        // path goes on to load students.
        try{
	    Preference.setPreference("yearPCBS", this.yearPCB.getSelectedItem().toString().trim());
	    Preference.setPreference("districtPCBS", this.districtPCB.getSelectedItem().toString().trim());
	    Preference.setPreference("schoolPCBS", this.schoolPCB.getSelectedItem().toString().trim());
	    Preference.setPreference("pcbNursesS", this.pcbNurses.getSelectedItem().toString().trim());
	    Preference.setPreference("orderByPCBS", this.orderByPCB.getSelectedItem().toString().trim());
	    Preference.setPreference("typeOrderPCBS", this.typeOrderPCB.getSelectedItem().toString().trim());
	    Preference.setPreference("pcbGradeFromS", this.pcbGradeFrom.getSelectedItem().toString().trim());
	    Preference.setPreference("pcbGradeToS", this.pcbGradeTo.getSelectedItem().toString().trim());
	    
        }catch (Exception e){e.printStackTrace();}
     }

    /**************************************************************
     * - Standard Table Cell Rendering function
     **************************************************************/
    public class MyTableCellRenderer  extends JLabel implements TableCellRenderer
    {
		/**
		 * Stripes rows: even rows take their column's colour from COLORS, odd rows are white, and
		 * a selected cell uses PamsColors.required. The tooltip comes from TIPS for the same
		 * column. setColumns never gives column 0 this renderer, and the vColIndex check would
		 * leave its text unset if it did.
		 */
		public Component getTableCellRendererComponent(
			JTable table, Object value, boolean isSelected, boolean hasFocus,
				int rowIndex, int vColIndex)
		{
			setOpaque(true);
			//Setting up our custom background colors
			setFont(new Font("Lucida Sans",Font.PLAIN, 11));
			if( vColIndex >= 1 )
			{
				setText(value.toString());
			}
			if( rowIndex % 2 == 0 ) //even row
			{
				setBackground( COLORS[vColIndex] );//use the column color
			}
			else //odd row
			{
				setBackground( white );
			}
			if(isSelected)
			{	setBackground(PamsColors.required); }
			setToolTipText(TIPS.elementAt(vColIndex).toString());
			return this;
		}//End of Custom Cell Renderer
    }

    /**************************************************************
     * - Sets the column widths and renderers and unchecks every row
     **************************************************************/
	private void setColumns(JTable table, Vector headerVec, Vector toolTipVec, Vector widthVec)
	{
		// Fixes every column to its WIDTHS value by setting min, max and preferred alike, so a
		// width of 0 hides the unused and id columns and the user cannot resize columns. Every
		// column but the checkbox gets the striped renderer.
		for(int h = 0; h < table.getModel().getRowCount(); h ++)
		{
			//Loop through the header vector
			for(int i = 0; i < headerVec.size(); i ++)
			{
				TableColumn column = null;
				column = table.getColumnModel().getColumn(i);
				//Fix the column width; a width of 0 hides the column
				column.setMinWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
				column.setMaxWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
				column.setPreferredWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
				
				//Custom renderer for every column but the checkbox column
					if( i != (0) )
				{
					DefaultTableCellRenderer dcrenderer = new DefaultTableCellRenderer();
	
					column.setCellRenderer( new MyTableCellRenderer() );
				}
			}
		}

		//Uncheck every row
		for(int a = 0; a < table.getModel().getRowCount(); a++)
		{
			boolean bol = false;
			// Writing false through the table fires tableChanged for column 0, which ignores it.
			table.setValueAt(bol,a,0);
		}
	}

	/**
	 * Modal error box with no parent window.
	 */
	public void showErrorDlg(String msg)
	{
		JOptionPane.showMessageDialog(null,msg,"Error",JOptionPane.ERROR_MESSAGE);
	}

    /**
     * Table model over a two-dimensional array built from vecData by VOV2MDObjectArray.fixVector,
     * sized as rows by header count. The column count comes from the headers, so slots past 24
     * stay only in vecData. An edit changes this array and notifies listeners; tableChanged copies
     * it into vecData.
     */
    class myTableModel extends AbstractTableModel
    {
	    // Our data
	     private Object[][] data   = null;
	    private Vector headers = null;

	    //This is an array of booleans to tell us if a column is editable
	    private boolean[] editable = null;

	    /**
	     * Every column starts read-only; buildThis turns editing on column by column.
	     */
	    public myTableModel(Vector d, Vector h)
	    {
		    Object[][] obj = VOV2MDObjectArray.fixVector(d,d.size(),h.size());
		    data    = obj;
		    headers = h;

		    //Build the editable array
		    editable = new boolean[headers.size()];
	    }

	    public String getColumnName(int col)
	    {
		    // Return the name of a column from the header vector
		   String s = (String)headers.get(col);


		    if( MiscFunctions.isEmptyOrNull(s) )
		    {
			    s = "";
		    }

			   return s;
	    }

	    public Object getValueAt(int row, int col)
	    {
		    // Override this method so the JTable that will contain the data will be
		    // able to retrieve the value of a particular cell
		    return data[row][col];
	    }

	    public int getRowCount()
	    {
		    // Return the number of rows in this table model
		    return data.length;
	    }

	    public int getColumnCount()
	    {
		    // Return the number of columns in this table model
		    return headers.size();
	    }

	    public boolean isCellEditable(int row, int col)
	    {
		    //Tells JTable to allow editing for a particular cell
		    return editable[col];
	    }

	    public boolean isColumnEditable(int columnIndex)
	    {
	 //Return the editibility of a column
	 return editable[columnIndex];
	    }

	    public void setColumnEditable(int columnIndex, boolean value)
	    {
	 //Set the editibility of a column
	 editable[columnIndex] = value;
	    }

	    /**
	     * The class is read from row 0, so the Boolean in column 0 makes JTable draw checkboxes,
	     * while the other columns hold strings in row 0.
	     */
	    public Class getColumnClass(int c)
	    {
		    // Return the class of the cell in the default column.  This enables JTable
		    // to tell whether a column is a String, Integer, or Boolean so it can
		    // display the column correctly.
		    return getValueAt(0, c).getClass();
	    }

	    /**
	     * fireTableCellUpdated is what carries each edit, and each value set by code, to
	     * tableChanged.
	     */
	    public void setValueAt(Object value, int row, int col)
	    {
		    // Called when an edit has been finished.  Subclasses must override this
		    // method in order to update the data themselves, and then notify the
		    // listeners.
		    data[row][col] = value;
		    fireTableCellUpdated(row,col);
	    }
    }//end class class myTableModel
}
