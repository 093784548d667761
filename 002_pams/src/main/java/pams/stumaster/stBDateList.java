/*
 * Shows a full-screen window that lists students by birth date for a chosen school year, school,
 * district, grade range and either a date span (option 1) or a month and day range (option 2). The
 * constructor checks permission, loads saved preferences, fills the setup lists, builds the main
 * frame and then opens a setup dialog beside it. When setup is confirmed, the choices are saved
 * and runBDateQuery hands every criterion to stBDateListLogic, then rebuilds the table from the
 * rows and headers it returns. Printing runs on its own thread through run(), which copies the
 * displayed table into a new model and passes it to miscPrintJasperReport. The fields headers,
 * tableModel, BDateTable and columnsVisible are shared by the query, the column-width code and the
 * hide-column menu, and each query replaces them.
 */
package pams.stumaster;

import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.stBDateListLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.miscCoConnection;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSpedStats2;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;

/**
 * Serves as both the main window and the Runnable that printToPrinter hands to a new thread, so
 * run() reads the live table and setup controls from that thread.
 */
public class stBDateList extends JFrame implements Runnable {

	boolean setupOpen = false;
	Toolkit tk = Toolkit.getDefaultToolkit();

	/**
	 * Scratch reference reused by the width loops; after any loop it holds whichever column was
	 * handled last.
	 */
	TableColumn column;
	
        /**
         * Passed to DataLink, secadd and SysFile, and its connection backs both the logic object
         * and the preference store.
         */
        Master master = null;
	private GetSchoolName gsn = null;
	/**
	 * Created from the master connection in the constructor; setupDefault, setupTablePanel,
	 * getSchools, getDistricts and getYears all call it, so it must exist before any of them run.
	 */
	stBDateListLogic BDateLogic;
	
	/**
	 * Holds the last result of BDateLogic.runBDateQuery; its rows and header vectors become the
	 * table's data.
	 */
	PamsData tableData;
	
	int ScreenHeight = 0;
	int ScreenWidth = 0;

	GridLayout gridLayout1 = new GridLayout(1, 3);
	GridLayout ButtonLayout = new GridLayout(1, 5, 5, 5);
	BorderLayout SouthLayout = new BorderLayout();
	BorderLayout bLayout = new BorderLayout();
	
	PAMSComboBox schoolsCB;
	PAMSComboBox districtsCB;

	private static JOptionPane opt = null;

	/**
	 * Wait dialog that printToPrinter fills, centres and shows just before starting the print
	 * thread.
	 */
	JDialog PrintingFrame = new JDialog();
	JPanel PrintingPanel = new JPanel();
	JLabel PrintingLabel = new JLabel("Preparing to print, please wait...");

	JPanel TitlePanel = new JPanel(new FlowLayout());
	JPanel TablePanel = new JPanel(new BorderLayout());
	JPanel CriteriaPanel = new JPanel(new GridLayout(1, 6));
	JPanel ButtonPanel = new JPanel(ButtonLayout);
	JPanel SouthPanel = new JPanel(SouthLayout);
	JPanel BlankPanel1 = new JPanel();
	JPanel BlankPanel2 = new JPanel();
	JPanel DateTimePanel = new JPanel(new GridLayout(1, 2));
	JPanel ProgramPanel = new JPanel(new BorderLayout());

	PAMSLabel TitleLabel = new PAMSLabel();
	PAMSLabel BlankLabel1 = new PAMSLabel();
	PAMSLabel BlankLabel2 = new PAMSLabel();
	PAMSLabel DateLabel = new PAMSLabel();
	PAMSLabel TimeLabel = new PAMSLabel();
	PAMSLabel ProgramLabel = new PAMSLabel();
	PAMSLabel CGrdFrmLabel = new PAMSLabel();
	PAMSLabel CGrdToLabel = new PAMSLabel();
	PAMSLabel CMthFrmLabel = new PAMSLabel();
	PAMSLabel CMthToLabel = new PAMSLabel();
	PAMSLabel CDayFrmLabel = new PAMSLabel();
	PAMSLabel CDayToLabel = new PAMSLabel();
	
	DavTimer davTimer;

	Color panelbg = new Color(102, 153, 153);
	Color butter = new Color(250, 251, 206);
	
	private Color popupColor = new Color(250, 251, 206);

	stButton PrintScreenButton = new stButton("Print Report");
	stButton QuitButton = new stButton("Quit");
	stButton SetupButton = new stButton("Setup");
	stButton HelpButton = new stButton("Help");
	stButton TermsButton = new stButton("Terms of Use");
	
	/**
	 * Comma-separated names read only by createTableHeaders; the table itself takes its headers
	 * from the logic object.
	 */
	String BDateTableHeaders = "School, Grade, Last Name, First Name, Middle Name, Suffix, Sidno, Birth Date, Homeroom,Age,Spec Ed";
	String schname = null;
	String schoolname = null;
	String sitenum = null;
	String info = null;
	Object BDateData = null;
	/**
	 * Column names of the current table, replaced by setupTablePanel and by every query;
	 * createMenus and the hide-column handler use a name's position here as its index into
	 * columnsVisible and the menu.
	 */
	Vector headers = new Vector(1, 1);
	Vector rows = new Vector(1, 1);
	Vector columns = new Vector(1, 1);
	/**
	 * Replaced by a new JTable on every query; the width code and the hide-column handler read
	 * this field, not a stored reference, so they act on the latest table.
	 */
	JTable BDateTable = null;
	/**
	 * Print-only table built in run() from a copy of the displayed data and sized by
	 * setPrintColumnWidth.
	 */
	JTable thatTable = null;
	JScrollPane TableScroll = null;

	JDialog ProcessFrame = new JDialog();
	JPanel ProcessPanel = new JPanel();
	JLabel ProcessLabel = new JLabel("Processing...");

	/**
	 * Preference store keyed on district, school, login and "stBDateList"; loadLastRan reads and
	 * saveSetup writes the keys Month1, Day1, Year1, Month2, Day2, Year2, Grade1, Grade2 and
	 * Order.
	 */
	miscPreferences Preference;
	/**
	 * Time of construction, used for createTime. Inside this class the name Date in an expression
	 * means this field, while new Date(...) still names the type.
	 */
	Date Date = new Date();
	
	/**
	 * The create fields are filled in the constructor from the user.home property, this object's
	 * construction time and the local host address; the change fields start as copies.
	 */
	String createWho = "";
	String createTime = "";
	String createIp = "";

	String changeWho = "";
	String changeTime = "";
	String changeIp = "";

	stButton SetupOKButton = new stButton("OK");
	stButton SetupQuitButton = new stButton("Quit");

	/**
	 * Setup dialog owned by this frame; createSetupButton fills it and both setup buttons dispose
	 * it.
	 */
	JDialog SetupFrame = new JDialog(this);

	JPanel SetupButtonPanel = new JPanel(new GridLayout(1, 6, 15, 5));
	PAMSLabel SetupBlankLabel13 = new PAMSLabel();
	PAMSLabel SetupBlankLabel14 = new PAMSLabel();

	JPanel SetupPanel = new JPanel(new BorderLayout());
	/**
	 * Thirteen rows, one for each panel that createSetupButton adds in order: blank, year, option
	 * 1 title, date labels, date boxes, option 2 title, option 2 controls, blank, school and
	 * district, grades, order, sort and special education.
	 */
	JPanel SetupCenterPanel = new JPanel(new GridLayout(13, 1));
	
	// JSPED

	JPanel jspedpnl = new JPanel(new GridLayout(1, 4));
	/**
	 * When selected, runBDateQuery first builds miscSpedStats2 over a separate connection for the
	 * chosen year, and passes true to the logic's SetData.
	 */
	JRadioButton radSped = new JRadioButton("JSPED Installed");

	JPanel SetupBlankPanel1 = new JPanel();
	JPanel SetupDescPanel = new JPanel();
	PAMSLabel SetupDescLabel = new PAMSLabel(
			"Option 1 - Print Student's Having Birthdays Within Following Date Span");

	/**
	 * With the row count fixed at 1, GridLayout ignores the column count and makes one column per
	 * added component, so the eight labels added later give eight columns; the same holds for
	 * SetupMonthFromPanel.
	 */
	JPanel SetupMonthPanel = new JPanel(new GridLayout(1, 7));
	PAMSLabel SetupBlankLabel1 = new PAMSLabel();
	PAMSLabel SetupMonthLabel1 = new PAMSLabel("Month");
	PAMSLabel SetupMonthLabel2 = new PAMSLabel("Month");
	PAMSLabel SetupDayLabel1 = new PAMSLabel("Day");
	PAMSLabel SetupDayLabel2 = new PAMSLabel("Day");
	PAMSLabel SetupBlankLabel2 = new PAMSLabel();
	PAMSLabel SetupBlankLabel3 = new PAMSLabel();
	PAMSLabel SetupYearLabel1 = new PAMSLabel("Year");
	PAMSLabel SetupYearLabel2 = new PAMSLabel("Year");

	JPanel SetupMonthFromPanel = new JPanel(new GridLayout(1, 9));
	PAMSLabel SetupMonthFromLabel = new PAMSLabel("From");
	PAMSLabel SetupMonthToLabel = new PAMSLabel("To");
	PAMSLabel SetupBlankLabel4 = new PAMSLabel();
	/**
	 * Months are two-digit strings, so a saved preference such as "03" matches an entry exactly
	 * when loadLastRan selects it.
	 */
	PAMSComboBox SetupMonthBox1 = new PAMSComboBox(new Object[] { "01", "02",
			"03", "04", "05", "06", "07", "08", "09", "10", "11", "12" });
	PAMSComboBox SetupMonthBox2 = new PAMSComboBox(new Object[] { "01", "02",
			"03", "04", "05", "06", "07", "08", "09", "10", "11", "12" });
	/**
	 * Both day lists always offer 01 to 31, whatever month is chosen.
	 */
	PAMSComboBox SetupDayBox1 = new PAMSComboBox(new Object[] { "01", "02",
			"03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13",
			"14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24",
			"25", "26", "27", "28", "29", "30", "31" });
	PAMSComboBox SetupDayBox2 = new PAMSComboBox(new Object[] { "01", "02",
			"03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13",
			"14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24",
			"25", "26", "27", "28", "29", "30", "31" });
	/**
	 * The year boxes stay empty until setupDefault adds the current calendar year and the hundred
	 * years before it.
	 */
	PAMSComboBox SetupYearBox1 = new PAMSComboBox();
	PAMSComboBox SetupYearBox2 = new PAMSComboBox();

	JPanel SetupBlankPanel2 = new JPanel();

	JPanel SetupGradePanel = new JPanel(new GridLayout(1, 7));
	PAMSLabel SetupGradeDesc = new PAMSLabel("Grades");
	PAMSLabel SetupGradeFrom = new PAMSLabel("From");
	PAMSLabel SetupGradeTo = new PAMSLabel("To");
	/**
	 * setupDefault fills both grade boxes with "-1" and "00" through "12".
	 */
	PAMSComboBox SetupGradeBox1 = new PAMSComboBox();
	PAMSComboBox SetupGradeBox2 = new PAMSComboBox();
	PAMSLabel SetupBlankLabel5 = new PAMSLabel();
	PAMSLabel SetupBlankLabel6 = new PAMSLabel();

	JPanel SetupOrderPanel = new JPanel(new GridLayout(1, 5));
	PAMSLabel SetupBlankLabel7 = new PAMSLabel();
	PAMSLabel SetupBlankLabel8 = new PAMSLabel();
	PAMSLabel SetupBlankLabel9 = new PAMSLabel();
	/**
	 * Grouped in createSetupButton so only one order can be chosen; the choice is saved as
	 * "Alpha", "Grade" or "Date".
	 */
	JRadioButton AlphaOrder = new JRadioButton("Alpha Order");
	JRadioButton GradeOrder = new JRadioButton("Grade Order");
	JRadioButton DateOrder = new JRadioButton("Date Order");

	JPanel SetupOutputPanel = new JPanel(new GridLayout(1, 7));
	PAMSLabel SetupBlankLabel10 = new PAMSLabel();
	PAMSLabel SetupBlankLabel11 = new PAMSLabel();
	PAMSLabel SetupBlankLabel12 = new PAMSLabel();
	/**
	 * Grouped so only one applies; both loadLastRan and createSetupButton select month sorting.
	 */
	JRadioButton YearSortRB = new JRadioButton("Sort by Year");
	JRadioButton MonthSortRB = new JRadioButton("Sort by Month");

	JPanel SetupBlankPanel3 = new JPanel();

	// Security
	private String schoolYearS = ""; // sch yr
	/**
	 * With secadd these come from it; otherwise the constructor takes them from SysFile.
	 * runBDateQuery later overwrites both from the school and district combos.
	 */
	private String schoolDistrictS = ""; // 3-digit sch dst
	private String schoolNumberS = ""; // 3-digit sch #
	/**
	 * Stays "RW" unless secadd supplies another value; "NA" ends the constructor early.
	 */
	private String Permit = "RW";
	ResultSet rs = null;
	/**
	 * True only when m.pk is "Y"; it limits the school and district combos and stops SysFile from
	 * replacing the school and district numbers.
	 */
	private boolean hasKP = false;
	/**
	 * Static, so a second window of this class replaces the reference set by the first.
	 */
	public static Container pane = null;

	// Error
	public boolean loadErr = false;

	/**
	 * Replaced by getYears in createSetupButton; its selection is the year given to the logic, the
	 * special education connection and the printed report.
	 */
	PAMSComboBox yearB = new PAMSComboBox();
        Thread t;
        
    private GetCurrYear getMyYear;
    private miscSpedStats2 myJsped;
	/**
	 * Option 2 controls; each combo is enabled only while its checkbox is ticked, but
	 * runBDateQuery reads the combos either way and passes the checkbox states separately.
	 */
	private JCheckBox chkMonth;
	private JComboBox jComboMonth;
	private JCheckBox chkDay;
	private JComboBox jComboDayFrom;
	private JComboBox jComboDayTo;
	/**
	 * Non-modal help window built in createSetupButton and disposed by the quit, setup quit and
	 * setup OK handlers.
	 */
	private JDialog helpBox = new JDialog(this, "Student Birthday List Help",false);
	private JPanel helpPane;
	private DataLink dlink=null;
	
	/**
	 * Login from secadd, or "NONE" when that is null or blank.
	 */
	String login="";
	/**
	 * One visibility flag per header, allocated in setupTablePanel before createMenus fills it;
	 * index i matches headers index i and menu component i+1.
	 */
	private boolean []	columnsVisible;
	/**
	 * createMenus adds its items to this instance and returns it, and the returned menu goes into
	 * the ComboMenuBar in the button row.
	 */
	JMenu columnsMenu = new JMenu("                          Hide Cols                          ");
	miscTableHide tableModel;
	private Color lightGreenColor = new Color(204, 255, 204);
	/**
	 * Holds the result set from the last Query call.
	 */
	private ResultSet CentralQuery = null;

	/**
	 * Builds no window and leaves the logic object, preferences and data link unset.
	 */
	public stBDateList() {
	}

	/**
	 * Runs startup in a fixed order: permission check, audit fields, preferences, default year and
	 * grade lists, school year, school and district, frame panels, saved setup, the setup dialog
	 * and button listeners, and last the frame's content.
	 */
	public stBDateList(Master m) {
		master = m;
		this.dlink=new DataLink(m);
		// Must exist before setupDefault and setupTablePanel below, which both call it.
		BDateLogic = new stBDateListLogic(master.getConnection());

		// pk is compared ignoring case; any value other than "Y" skips secadd and grants "RW".
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m, "Stu Master", "Birthday List");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			this.login = thisAdd.login;
			// A null or blank login becomes "NONE", so miscPreferences always receives a non-blank
			// login.
			if (this.login== null)this.login="";
			if (this.login.trim().equals(""))this.login="NONE";

			// On "NA" a warning dialog is shown and the constructor returns before any panels,
			// preferences or listeners are set up, so this frame is never shown.
			if (Permit.equals("NA")) {

				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(this.panelbg);
				PAMSLabel WarningMessage = new PAMSLabel(
						"Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
						"", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new StBDateListMessWindowListener(this));
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
			}
		} 
		else {
			Permit = "RW";
		}

		String district = "";
		String school = "";

		// Without secadd, schoolDistrictS and schoolNumberS are still empty here because SysFile
		// fills them further down, so the preferences are keyed on an empty district and school.
		district = schoolDistrictS;
		district = district.trim();
		school = schoolNumberS;
		school = school.trim();

		// A failure here, such as a host lookup error, is printed and leaves the fields with
		// whatever values were set before it.
		try {
			createWho = System.getProperty("user.home");
			createWho = createWho.trim();
			createTime = Date.toString();
			createTime = createTime.trim();
			createIp = InetAddress.getLocalHost().toString();
			createIp = createIp.trim();

			changeWho = createWho;
			changeTime = createTime;
			changeIp = createIp;

		} catch (Exception createDataE) {

			createDataE.printStackTrace();
		}
		
                String login=this.login;
        // Passes the login from secadd or "" without it; checkTable is called before loadLastRan
        // reads any key.
        Preference = new miscPreferences(district, school, login, "stBDateList",master.getConnection());
        Preference.checkTable();
          


                getConnection();
		getContentPane().setLayout(bLayout);
		// Published in the static field so other code can reach this window's content pane.
		pane = getContentPane();
		// Must run before loadLastRan, because the year and grade boxes need their items before
		// saved values can be selected in them.
		setupDefault();
                if(loadErr) {
                }
             		
		// schoolYearS has to be set before createSetupButton, whose school and district lists are
		// looked up by year.
		GetCurrYear gc=new GetCurrYear();
        schoolYearS = gc.getDate();
		

		SysFile sysData = new SysFile(m);
		// Users without secadd get the school and district numbers from SysFile, and these decide
		// the first school list.
		if (!hasKP) {
			schoolNumberS = sysData.getSchoolNumber();
			schoolDistrictS = sysData.getDistrictNumber();
		}

		// Sets ScreenWidth and ScreenHeight, which createSetupButton and printToPrinter later use
		// to place their dialogs.
		getScreenSize();
		setupTitlePanel();
		setupDateTimePanel();
		setupProgramPanel();
		setupTablePanel();

		setupSouthPanel();
		setupActionPanel();
                // Runs after setupDefault has filled the lists and before createSetupButton builds
                // the groups and option 2 controls.
                loadLastRan();

		setupTitle();
		// The main frame appears first; createSetupButton then builds and shows the setup dialog
		// and the help box over it.
		setVisible(true);
		createSetupButton();

		// Each button gets its own listener object that holds this frame.
		HelpButton.addActionListener(new StBDateListHelpListener(this));

		TermsButton.addActionListener(new StBDateListTermsListener(this));

		QuitButton.addActionListener(new StBDateListQuitListener(this));

		SetupButton.addActionListener(new StBDateListSetupListener(this));

		SetupQuitButton.addActionListener(new StBDateListSetupQuitListener(this));

		SetupOKButton.addActionListener(new StBDateListSetupOkListener(this));

		PrintScreenButton.addActionListener(new StBDateListPrintScreenListener(this));

		// Shown again and brought to the front so the setup dialog sits above the full-screen main
		// frame.
		SetupFrame.setVisible(true);
		SetupFrame.repaint();
		SetupFrame.toFront();

		// The panels built above go into the content pane only now, after the frame is already
		// visible.
		getContentPane().add(ProgramPanel, bLayout.NORTH);
		getContentPane().add(TablePanel, bLayout.CENTER);
		getContentPane().add(SouthPanel, bLayout.SOUTH);

	}

	public void getConnection() {
	}

	public void setupTitle() {
		// The title is the logic's text with the version string appended.
		setTitle(BDateLogic.setupTitle() + getVersion());
	}

	public void getScreenSize() {
		// Sizes the frame to the whole screen; the two fields are also used to place the setup and
		// printing dialogs.
		ScreenHeight = (int) tk.getScreenSize().getHeight();
		ScreenWidth = (int) tk.getScreenSize().getWidth();
		this.setSize(ScreenWidth, ScreenHeight);
	}

	public void setupTitlePanel() {
		TitlePanel.setBackground(panelbg);
		TitleLabel.setText("Birthday List");
		TitleLabel.setForeground(Color.black);
		TitleLabel.setFont(new Font("Sans-Serif", Font.BOLD, 14));
		TitlePanel.add(TitleLabel);
	}

	public void setupDateTimePanel() {
		// DavTimer gets the two labels and, once started, keeps them updated.
		davTimer = new DavTimer(DateLabel, TimeLabel);
		DateTimePanel.add(DateLabel);
		DateTimePanel.add(TimeLabel);

		DateTimePanel.setBackground(panelbg);
		DateLabel.setForeground(Color.black);
		TimeLabel.setForeground(Color.black);
		davTimer.start();
	}

	public void setupProgramPanel() {
		ProgramPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		ProgramPanel.setBackground(panelbg);
		// bLayout.CENTER and EAST are the static BorderLayout constants, so they apply to
		// ProgramPanel's own layout.
		ProgramPanel.add(TitlePanel, bLayout.CENTER);
		ProgramPanel.add(DateTimePanel, bLayout.EAST);

	}

	public void setupTablePanel() {
		// Builds a table with one blank row so the columns show before any query is run.
		headers = new Vector();
		// Headers come from the logic object, not from BDateTableHeaders.
		headers = BDateLogic.createTableHeaders();
		int numCols = headers.size();
		Vector dummyv = new Vector(1, 1);
		int ii = 0;
		int jj = 0;
		int maxcols = numCols - 1;

        
		
		// The placeholder row holds one empty string for each header.
		for (ii = 0; ii < numCols; ii++) {
			dummyv.addElement("");
		}
		Vector temprows = new Vector(1, 1);
		temprows.addElement(dummyv);
                // Allocated here because createMenus, called later from setupActionPanel, writes
                // one flag per header.
                columnsVisible = new boolean[headers.size()];
		MiscFunctions.vectorOfVectorsToMultiDimensionalObjectArray(temprows,temprows.size(), headers.size());

		
                // The hiding model sits under a TableSorter, and the header mouse listener lets a
                // click on a column header sort the table.
                tableModel = new miscTableHide(temprows, headers);
                TableSorter sorter = new TableSorter( this.tableModel ); 
        BDateTable = new JTable(sorter);
                sorter.addMouseListenerToHeaderInTable( this.BDateTable ); 
		TableScroll = new JScrollPane(BDateTable);

		TablePanel.setBackground(panelbg);
		TablePanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		BDateTable.setPreferredScrollableViewportSize(new Dimension(700, 350));

        for (jj = 0; jj <= maxcols; jj++) {
        	column = BDateTable.getColumnModel().getColumn(jj);
        }
	// Placeholder criteria text; runBDateQuery rewrites these labels with the selected values
	// after each query.
	CGrdFrmLabel.setText("Grades From: ");
	CGrdToLabel.setText("Grades To: ");
	CMthFrmLabel.setText("Months From: ");
	CDayFrmLabel.setText("Days From: ");
	CMthToLabel.setText("Months To: ");
	CDayToLabel.setText("Days To: ");

	CriteriaPanel.add(CGrdFrmLabel);
	CriteriaPanel.add(CGrdToLabel);
	CriteriaPanel.add(CMthFrmLabel);
	CriteriaPanel.add(CDayFrmLabel);
	CriteriaPanel.add(CMthToLabel);
	CriteriaPanel.add(CDayToLabel);

	CriteriaPanel.setPreferredSize(new Dimension(0, 50));
	CriteriaPanel.setBackground(panelbg);

	TablePanel.add(CriteriaPanel, bLayout.NORTH);

	// Must come after the table exists, since it sets widths on that table's columns.
	setColumnWidth();

                
        TableScroll.setBackground(this.panelbg);
		TablePanel.add(TableScroll, bLayout.CENTER);
	}

	public void setupSouthPanel() {
		// Blank panels above and below the button row act as padding inside the 50-pixel south
		// strip.
		SouthPanel.setPreferredSize(new Dimension(0, 50));
		SouthPanel.setBackground(butter);
		BlankPanel1.setBackground(butter);
		BlankPanel2.setBackground(butter);

		SouthPanel.add(BlankPanel1, SouthLayout.NORTH);
		SouthPanel.add(BlankPanel2, SouthLayout.SOUTH);
		SouthPanel.add(ButtonPanel, SouthLayout.CENTER);
	}

	public void setupActionPanel() {
		// Five buttons and then the hide-columns menu bar fill the one-row grid.
		ButtonPanel.setPreferredSize(new Dimension(0, 50));
		ButtonPanel.setBackground(butter);

		ButtonPanel.add(SetupButton);
		ButtonPanel.add(PrintScreenButton);
		ButtonPanel.add(QuitButton);
		ButtonPanel.add(HelpButton);
		ButtonPanel.add(TermsButton);
		             
        // Depends on headers, columnsVisible and BDateTable set up by setupTablePanel, which the
        // constructor calls first.
        columnsMenu=createMenus();
        ComboMenuBar hideB=new ComboMenuBar(columnsMenu,this.popupColor);
        hideB.setMargin(new Insets(0, 0, 0, 0) );
        hideB.setSize(200,26);
        hideB.setBorder ( BorderFactory.createRaisedBevelBorder() );
        ButtonPanel.add(hideB); 
		
		
	}

	public void createTableHeaders() {
		// Appends rather than replaces: each comma-separated part is trimmed and added to headers,
		// so "Birth Date, Homeroom,Age" adds "Birth Date", "Homeroom" and "Age".
		StringTokenizer tokenizer = new StringTokenizer(BDateTableHeaders, ",");
		int len = tokenizer.countTokens();

		for (int ii = 0; ii < len; ii++) {
			String s = tokenizer.nextToken();
			if (MiscFunctions.isEmptyOrNull(s))
				s = "";
			else
				s = s.trim();
			headers.addElement(s);
		}
	}

	// ========================Get Schools=======================
	private PAMSComboBox getSchools() {

		// The list depends on schoolYearS and schoolDistrictS, so both must be set before
		// createSetupButton calls this.
		PAMSComboBox SchoolC = new PAMSComboBox();

		Vector temp = BDateLogic.getSchools(schoolYearS,schoolDistrictS);
		SchoolC = new PAMSComboBox(temp);
		
		return SchoolC;
	}

	// =====================Get Districts=========================
	private Vector getDistricts() {

		// The district list is looked up by schoolYearS alone.
		Vector distVector = new Vector(1, 1); 
		distVector = BDateLogic.getDistricts(schoolYearS);
		return distVector;
	}

	public void initialize_months() {
		// Each entry begins with the two-digit month; runBDateQuery keeps only the first two
		// characters, so "03 March" becomes "03".
		jComboMonth.addItem("01 January");
		jComboMonth.addItem("02 February");
		jComboMonth.addItem("03 March");
		jComboMonth.addItem("04 April");
		jComboMonth.addItem("05 May");
		jComboMonth.addItem("06 June");
		jComboMonth.addItem("07 July");
		jComboMonth.addItem("08 August");
		jComboMonth.addItem("09 September");
		jComboMonth.addItem("10 October");
		jComboMonth.addItem("11 November");
		jComboMonth.addItem("12 December");
	}
	public void initialize_days() {
		// Both day combos get the same 31 entries in step, so index n means the same day in each.
		jComboDayFrom.addItem("01");
		jComboDayTo.addItem("01");
		jComboDayFrom.addItem("02");
		jComboDayTo.addItem("02");
		jComboDayFrom.addItem("03");
		jComboDayTo.addItem("03");
		jComboDayFrom.addItem("04");
		jComboDayTo.addItem("04");
		jComboDayFrom.addItem("05");
		jComboDayTo.addItem("05");
		jComboDayFrom.addItem("06");
		jComboDayTo.addItem("06");
		jComboDayFrom.addItem("07");
		jComboDayTo.addItem("07");
		jComboDayFrom.addItem("08");
		jComboDayTo.addItem("08");
		jComboDayFrom.addItem("09");
		jComboDayTo.addItem("09");
		jComboDayFrom.addItem("10");
		jComboDayTo.addItem("10");
		jComboDayFrom.addItem("11");
		jComboDayTo.addItem("11");
		jComboDayFrom.addItem("12");
		jComboDayTo.addItem("12");
		jComboDayFrom.addItem("13");
		jComboDayTo.addItem("13");
		jComboDayFrom.addItem("14");
		jComboDayTo.addItem("14");
		jComboDayFrom.addItem("15");
		jComboDayTo.addItem("15");
		jComboDayFrom.addItem("16");
		jComboDayTo.addItem("16");
		jComboDayFrom.addItem("17");
		jComboDayTo.addItem("17");
		jComboDayFrom.addItem("18");
		jComboDayTo.addItem("18");
		jComboDayFrom.addItem("19");
		jComboDayTo.addItem("19");
		jComboDayFrom.addItem("20");
		jComboDayTo.addItem("20");
		jComboDayFrom.addItem("21");
		jComboDayTo.addItem("21");
		jComboDayFrom.addItem("22");
		jComboDayTo.addItem("22");
		jComboDayFrom.addItem("23");
		jComboDayTo.addItem("23");
		jComboDayFrom.addItem("24");
		jComboDayTo.addItem("24");
		jComboDayFrom.addItem("25");
		jComboDayTo.addItem("25");
		jComboDayFrom.addItem("26");
		jComboDayTo.addItem("26");
		jComboDayFrom.addItem("27");
		jComboDayTo.addItem("27");
		jComboDayFrom.addItem("28");
		jComboDayTo.addItem("28");
		jComboDayFrom.addItem("29");
		jComboDayTo.addItem("29");
		jComboDayFrom.addItem("30");
		jComboDayTo.addItem("30");
		jComboDayFrom.addItem("31");
		jComboDayTo.addItem("31");
	}

	public void createSetupButton() {
		// Builds the setup dialog row by row, then the help box, and places the dialog at the
		// bottom right of the screen.
		SetupCenterPanel.setBackground(panelbg);
		JPanel SetupYearPanel = new JPanel(new GridLayout(1, 4));
		
		// Populate yearBox with year
		yearB = this.getYears();
		SetupYearPanel.setOpaque(false);
		SetupYearPanel.add(new PAMSLabel(""));
		SetupYearPanel.add(new PAMSLabel("Year to Search:"));
		SetupYearPanel.add(this.yearB);
		SetupYearPanel.add(new PAMSLabel(""));
		

		SetupButtonPanel.setBackground(panelbg);
		SetupButtonPanel.add(SetupBlankLabel13);
		SetupButtonPanel.add(SetupOKButton);
		SetupButtonPanel.add(SetupQuitButton);
		SetupButtonPanel.add(SetupBlankLabel14);

		SetupBlankPanel1.setBackground(panelbg);

		SetupDescPanel.setBackground(panelbg);
		SetupDescPanel.add(SetupDescLabel);

		SetupMonthPanel.setBackground(panelbg);
		SetupMonthPanel.add(SetupBlankLabel1);
		SetupMonthPanel.add(SetupMonthLabel1);
		SetupMonthPanel.add(SetupDayLabel1);
		SetupMonthPanel.add(SetupYearLabel1);
		SetupMonthPanel.add(SetupBlankLabel2);
		SetupMonthPanel.add(SetupMonthLabel2);
		SetupMonthPanel.add(SetupDayLabel2);
		SetupMonthPanel.add(SetupYearLabel2);

		SetupMonthFromPanel.setBackground(panelbg);

		SetupMonthBox1.setMaximumRowCount(4);
		SetupMonthBox2.setMaximumRowCount(4);
		SetupDayBox1.setMaximumRowCount(4);
		SetupDayBox2.setMaximumRowCount(4);
		SetupYearBox1.setMaximumRowCount(4);
		SetupYearBox2.setMaximumRowCount(4);

		SetupMonthFromLabel.setHorizontalAlignment(JLabel.CENTER);
		SetupMonthToLabel.setHorizontalAlignment(JLabel.CENTER);

		SetupMonthFromPanel.add(SetupMonthFromLabel);
		SetupMonthFromPanel.add(SetupMonthBox1);
		SetupMonthFromPanel.add(SetupDayBox1);
		SetupMonthFromPanel.add(SetupYearBox1);
		SetupMonthFromPanel.add(SetupMonthToLabel);
		SetupMonthFromPanel.add(SetupMonthBox2);
		SetupMonthFromPanel.add(SetupDayBox2);
		SetupMonthFromPanel.add(SetupYearBox2);

		SetupBlankPanel2.setBackground(panelbg);

		SetupGradeDesc.setHorizontalAlignment(JLabel.CENTER);
		SetupGradePanel.setBackground(panelbg);
		SetupGradeBox1.setMaximumRowCount(4);
		SetupGradeBox2.setMaximumRowCount(4);

		SetupGradeFrom.setHorizontalAlignment(JLabel.CENTER);
		SetupGradeTo.setHorizontalAlignment(JLabel.CENTER);

		SetupGradePanel.add(SetupGradeDesc);
		SetupGradePanel.add(SetupGradeFrom);
		SetupGradePanel.add(SetupGradeBox1);
		SetupGradePanel.add(SetupBlankLabel5);
		SetupGradePanel.add(SetupGradeTo);
		SetupGradePanel.add(SetupGradeBox2);
		SetupGradePanel.add(SetupBlankLabel6);

		ButtonGroup OrderGroup = new ButtonGroup();
		OrderGroup.add(AlphaOrder);
		OrderGroup.add(GradeOrder);
		OrderGroup.add(DateOrder);

		AlphaOrder.setBackground(panelbg);
		GradeOrder.setBackground(panelbg);
		DateOrder.setBackground(panelbg);

		SetupOrderPanel.setBackground(panelbg);
		SetupOrderPanel.add(SetupBlankLabel7);
		SetupOrderPanel.add(AlphaOrder);
		SetupOrderPanel.add(GradeOrder);
		SetupOrderPanel.add(DateOrder);
		SetupOrderPanel.add(SetupBlankLabel9);

		// loadLastRan has already run, so this picks Alpha only when it stopped with an exception
		// before choosing an order.
		if (!AlphaOrder.isSelected() && !GradeOrder.isSelected()
				&& !DateOrder.isSelected()) {
			AlphaOrder.setSelected(true);
		}

		ButtonGroup OutputGroup = new ButtonGroup();
		OutputGroup.add(YearSortRB);
		OutputGroup.add(MonthSortRB);

		YearSortRB.setBackground(panelbg);
		MonthSortRB.setBackground(panelbg);

		SetupOutputPanel.setBackground(panelbg);
		SetupOutputPanel.add(SetupBlankLabel10);
		SetupOutputPanel.add(YearSortRB);
		SetupOutputPanel.add(MonthSortRB);
		SetupOutputPanel.add(SetupBlankLabel12);

		SetupBlankPanel3.setBackground(panelbg);
		
		
		
		
		// ALTERNATE OPTION 2
		JPanel altpnl = new JPanel(new GridLayout(1, 1));
		altpnl.setBackground(panelbg);
		JLabel altlbl = new JLabel("Option 2 - Display birthdates for a specific month and day by selecting from options on next line");
		altlbl.setHorizontalAlignment(JLabel.CENTER);
		altpnl.add(altlbl);
		JPanel datepnl = new JPanel(new GridLayout(1, 6));
		datepnl.setBackground(panelbg);
		
		chkMonth = new JCheckBox("Month");
		chkMonth.setBackground(panelbg);
		// Ticking or unticking toggles the month combo through chkMonth_actionPerformed.
		chkMonth.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                chkMonth_actionPerformed(e);
            }
        }); 
		
		jComboMonth = new JComboBox();
		// Disabled until chkMonth is ticked; the day combos below start disabled the same way.
		jComboMonth.setEnabled(false);
		initialize_months();
		
		chkDay = new JCheckBox("Day");
		chkDay.setBackground(panelbg);
		chkDay.addActionListener(new java.awt.event.ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                chkDay_actionPerformed(e);
            }
        }); 
		
		jComboDayFrom = new JComboBox();
		jComboDayFrom.setEnabled(false);
		
		JLabel lblto = new JLabel("          to");
		
		jComboDayTo = new JComboBox();
		jComboDayTo.setEnabled(false);
		// Called only after both day combos exist, since it fills them together.
		initialize_days();

		
		datepnl.add(chkMonth);
		datepnl.add(jComboMonth);
		datepnl.add(chkDay);
		datepnl.add(jComboDayFrom);
		datepnl.add(lblto);
		datepnl.add(jComboDayTo);
				
		// Now put it all together
		SetupCenterPanel.add(SetupBlankPanel1);
		SetupCenterPanel.add(SetupYearPanel);
		SetupCenterPanel.add(SetupDescPanel);

		SetupCenterPanel.add(SetupMonthPanel);
		SetupCenterPanel.add(SetupMonthFromPanel);
		SetupCenterPanel.add(altpnl);
		SetupCenterPanel.add(datepnl);
		SetupCenterPanel.add(SetupBlankPanel2);
		

		JPanel schoolDistrictPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		schoolDistrictPanel.setBackground(panelbg);
		PAMSLabel schoolLabel = new PAMSLabel("      SCHOOL:  ",
				"Select School to List", true, false);
		PAMSLabel districtLabel = new PAMSLabel("    DISTRICT:",
				"Select District to List", true, false);
		// Starts from the logic's school list for the current year and district.
		schoolsCB = getSchools();
			// Restricted users only get their own school and district in the combo boxes.
			System.out.println("hasKP = " + hasKP);
			System.out.println("schoolNumberS = " + schoolNumberS);
			// For secadd users whose school number is not "700", the list becomes the single entry
			// "name number", such as "Name 012"; runBDateQuery later takes the last three
			// characters back as the school number.
			if(hasKP && !schoolNumberS.equals("700")) {

			schoolsCB.removeAllItems();
			gsn = new GetSchoolName(schoolNumberS, schoolYearS);
			String schoolName = gsn.schoolName.trim();
			schoolsCB.addItem(schoolName + " " + schoolNumberS);
			schoolsCB.setSelectedItem(schoolName + " " + schoolNumberS);
		}
                
                
		districtsCB = new PAMSComboBox(getDistricts());
		// Likewise, for secadd users whose district is not "900", the list becomes just their own
		// district.
		if(hasKP && !schoolDistrictS.equals("900")) {
			districtsCB.removeAllItems();
			districtsCB.addItem(schoolDistrictS);
			districtsCB.setSelectedItem(schoolDistrictS);
		}
		// With two or more districts, the second entry (index 1) is selected; a list of one keeps
		// its only entry.
		if (1 < districtsCB.getItemCount()) {
			districtsCB.setSelectedIndex(1);
		}
		schoolsCB.setFont(new Font("Times", Font.PLAIN, 12));
		districtsCB.setFont(new Font("Times", Font.PLAIN, 12));
		
		schoolsCB.setPreferredSize(new Dimension(190,23));
		districtsCB.setPreferredSize(new Dimension(65,23));
		

		schoolDistrictPanel.add(schoolLabel);
		schoolDistrictPanel.add(schoolsCB);
		schoolDistrictPanel.add(districtLabel);
		schoolDistrictPanel.add(districtsCB);

		jspedpnl.setBackground(panelbg);
		radSped.setBackground(panelbg);
		JLabel swsBlanklbl = new JLabel();
		JLabel swsBlank2lbl = new JLabel();
		JLabel swsBlank3lbl = new JLabel();
		jspedpnl.add(swsBlanklbl);
		jspedpnl.add(radSped);
		jspedpnl.add(swsBlank2lbl);
		jspedpnl.add(swsBlank3lbl);

		SetupCenterPanel.add(schoolDistrictPanel);
		SetupCenterPanel.add(SetupGradePanel);
		SetupCenterPanel.add(SetupOrderPanel);
		SetupCenterPanel.add(SetupOutputPanel);
        SetupCenterPanel.add(jspedpnl);
       
		SetupPanel.setPreferredSize(new Dimension(50, 50));
		SetupPanel.add(SetupButtonPanel, bLayout.SOUTH);
		SetupPanel.add(SetupCenterPanel, bLayout.CENTER);

		SetupFrame.getContentPane().add(SetupPanel);
		// Fixed at 580 by 350, which is the size used below to place the dialog.
		SetupFrame.setSize(new Dimension(580, 350));
		
		// Help popup shown alongside the setup window.
		helpBox.getContentPane().setBackground(PamsColors.red);
        // Placed 375 pixels above the bottom of the screen at the left edge; on a 1080-pixel-high
        // screen its top is at 705.
        helpBox.setSize(new Dimension(350, 300));
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        helpBox.setLocation(0, screenSize.height - 375);
                
            helpPane = new JPanel();
            helpPane.setBackground(PamsColors.red);
            
            JLabel lblHelp = new javax.swing.JLabel();
            lblHelp.setText("<HTML><C><EM><B><FONT SIZE = '+1'>*Student Birthday List Update 11.03.05*</FONT></B></EM></C> <P>" +
                                    "There are now 2 options for selecting students :" +
                                    "<UL>" +
                                    "<LI>Option 1 - To build a list of students who were born within a specific date span, select both a 'from' and 'to'" +
                                        "date from the first set of date spans on the setup window." +
                                    "<LI>Option 2 - To build a list of students who have birthdates that fall on a certain month and day, select the options " +
                                        "'Month' and 'Day' and select the appropriate values ." +
                                    "</UL>" +
                                    "</HTML>");
            
            helpBox.getContentPane().add(lblHelp,BorderLayout.NORTH);
            
            helpBox.setVisible(true);
		
		
		// Placement uses the dialog's size, so on a 1920 by 1080 screen it goes to x 1340 (1920 -
		// 580) and y 670 (1080 - 350 - 60).
		SetupFrame.setVisible(true);
		int FrameHeight = 0;
		int FrameWidth = 0;
                
		FrameHeight = SetupFrame.getHeight();
		FrameWidth = SetupFrame.getWidth();
		SetupFrame.setLocation((ScreenWidth - FrameWidth), ScreenHeight
				- FrameHeight - 60);
		
		// Month sorting is selected again here even after loadLastRan.
		MonthSortRB.setSelected(true);
                
	}
	public void chkMonth_actionPerformed(ActionEvent e) {
        // Unticking only disables the combo; its selection is kept and still read by runBDateQuery
        // and run().
        if(this.chkMonth.isSelected()) {
        	jComboMonth.setEnabled(true);
        }
        else {
        	jComboMonth.setEnabled(false);
           
        }
    }  	
	public void chkDay_actionPerformed(ActionEvent e) {
        // Both ends of the day range follow the one checkbox.
        if(this.chkDay.isSelected()) {
        	jComboDayFrom.setEnabled(true);
        	jComboDayTo.setEnabled(true);
        }
        else {
        	jComboDayFrom.setEnabled(false);
        	jComboDayTo.setEnabled(false);
        }
    }  
	public void setColumnWidth() {
            // Gives known columns a fixed width by setting min and max to the same value, so they
            // cannot be resized; names are trimmed first and unknown names keep their widths.
            int j = 0;
            int maxcol = 0;
            String name = "";
            maxcol = BDateTable.getColumnCount() - 1;

            for (j = 0; j <= maxcol; j++) {
                            column = BDateTable.getColumnModel().getColumn(j);
                            BDateTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
                          name =  BDateTable.getColumnName(j).trim();

                            if (name.equals("School")) {
                                            column.setMinWidth(60);
                                            column.setMaxWidth(60);
                            }
                            if (name.equals("Grade")) {
                                            column.setMinWidth(50);
                                            column.setMaxWidth(50);
                            }
                            if (name.equals("Last Name")) {
                                            column.setMinWidth(90);
                                            column.setMaxWidth(90);
                            }
                            if (name.equals("First Name")) {
                                            column.setMinWidth(90);
                                            column.setMaxWidth(90);
                            }
                            if (name.equals("Middle Name")) {
                                            column.setMinWidth(90);
                                            column.setMaxWidth(90);
                            }
                            if (name.equals("Suffix")) {
                                            column.setMinWidth(50);
                                            column.setMaxWidth(50);
                            }
                            if (name.equals("Sidno")) {
                                            column.setMinWidth(70);
                                            column.setMaxWidth(70);
                            }
                            if (name.equals("Birth Date")) {
                                            column.setMinWidth(90);
                                            column.setMaxWidth(90);
                            }
                            if (name.equals("Homeroom")) {
                                            column.setMinWidth(150);
                                            column.setMaxWidth(150);
                            }
                            if (name.equals("Age")) {
                                            column.setMinWidth(50);
                                            column.setMaxWidth(50);
                            }
                            if (name.equals("Spec Ed")) {
                                            column.setMinWidth(50);
                                            column.setMaxWidth(50);
                            }

            }

	}
	
	public void setPrintColumnWidth() {
        // Same idea as setColumnWidth but narrower, for the print table, keyed on each column's
        // header value; Homeroom also gets its preferred and current width set to 150.
        int j = 0;
        int maxcol = 0;
        String name = "";
        maxcol = thatTable.getColumnCount() - 1;
        for (j = 0; j <= maxcol; j++) {
                        column = thatTable.getColumnModel().getColumn(j);
                        name = column.getHeaderValue().toString().trim();
                        thatTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

                        if (name.equals("School")) {
                                        column.setMinWidth(40);
                                        column.setMaxWidth(45);
                        }
                        if (name.equals("Grade")) {
                                        column.setMinWidth(35);
                                        column.setMaxWidth(35);
                        }
                        if (name.equals("Last Name")) {
                                        column.setMinWidth(80);
                                        column.setMaxWidth(80);
                        }
                        if (name.equals("First Name")) {
                                        column.setMinWidth(80);
                                        column.setMaxWidth(80);
                        }
                        if (name.equals("Middle Name")) {
                                        column.setMinWidth(80);
                                        column.setMaxWidth(80);
                        }
                        if (name.equals("Suffix")) {
                                        column.setMinWidth(45);
                                        column.setMaxWidth(45);
                        }
                        if (name.equals("Sidno")) {
                                        column.setMinWidth(55);
                                        column.setMaxWidth(55);
                        }
                        if (name.equals("Birth Date")) {
                                        column.setMinWidth(80);
                                        column.setMaxWidth(80);
                        }
                        if (name.equals("Homeroom")) {
                                        column.setMinWidth(150);
                                        column.setMaxWidth(150);
                                        column.setPreferredWidth(150);
                                        column.setWidth(150);
                        }
                        if (name.equals("Age")) {
                                        column.setMinWidth(45);
                                        column.setMaxWidth(45);
                        }
                        if (name.equals("Spec Ed")) {
                                        column.setMinWidth(45);
                                        column.setMaxWidth(45);
                        }

        }

}
	


	void HelpButton_actionPerformed(ActionEvent e) {
   		// The wait cursor covers the time taken to build the help screen.
   		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new ApplicationHelpScreen("helpstBDateList");
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	void QuitButton_actionPerformed(ActionEvent e) {
            // Closes the help box, this frame and the setup dialog.
            helpBox.dispose();
		setVisible(false);
		this.dispose();
		SetupFrame.dispose();

	}

	void SetupQuitButton_actionPerformed(ActionEvent e) {
            // Hides the main frame and closes the dialogs but does not dispose the frame.
            helpBox.dispose();
		setVisible(false);
		SetupFrame.dispose();
	}

	void SetupOkButton_actionPerformed(ActionEvent e) {
            // The choices are saved before the dialog closes, and the query runs on the calling
            // thread after the frame is shown again.
            helpBox.dispose();
		saveSetup();
		SetupFrame.dispose();
		setVisible(true);
		runBDateQuery();
	}

	void SetupButton_actionPerformed(ActionEvent e) {
	}

	public String get_stuSped(String sidno, String year) {
		// Reads the ten stspec columns for one student and year; a code from the listed set found
		// later in column order or in a later row replaces an earlier one. GT is returned as is,
		// the other listed codes as "SPED", and no match as "".
		String value = "";
		String spec = "";
		String sql = "select stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6,";
		sql += " stspec7, stspec8, stspec9 from stu0001 where stsidno ='" + sidno + "'";
		sql += " and styear ='" + year + "'";


		try {
			
			ResultSet rs2 = this.dlink.executeQuery(sql, false);
			while (rs2.next()) {
				// String.valueOf turns a null column into "null", which becomes " " and never
				// matches a code.
				value = String.valueOf(rs2.getString("stspec0")).trim();

				if (value.equals("null")) {
					value = " ";
				}

				// For example, stspec2 "GT" and stspec5 "RA" end with "RA" and so "SPED", while
				// stspec0 "SE" and stspec4 "GT" end with "GT".
				if (value.equals("SE") || value.equals("GT")
						|| value.equals("HB") || value.equals("RA")
						|| value.equals("RC") || value.equals("RE")
						|| value.equals("RI") || value.equals("RS")
						|| value.equals("SE1") || value.equals("SE2")) {
					spec = value;
				}
				value = String.valueOf(rs2.getString("stspec1")).trim();

				if (value.equals("null")) {
					value = " ";
				}

				if (value.equals("SE") || value.equals("GT")
						|| value.equals("HB") || value.equals("RA")
						|| value.equals("RC") || value.equals("RE")
						|| value.equals("RI") || value.equals("RS")
						|| value.equals("SE1") || value.equals("SE2")) {
					spec = value;
				}
				value = String.valueOf(rs2.getString("stspec2")).trim();

				if (value.equals("null")) {
					value = " ";
				}

				if (value.equals("SE") || value.equals("GT")
						|| value.equals("HB") || value.equals("RA")
						|| value.equals("RC") || value.equals("RE")
						|| value.equals("RI") || value.equals("RS")
						|| value.equals("SE1") || value.equals("SE2")) {
					spec = value;
				}
				value = String.valueOf(rs2.getString("stspec3")).trim();

				if (value.equals("null")) {
					value = " ";
				}

				if (value.equals("SE") || value.equals("GT")
						|| value.equals("HB") || value.equals("RA")
						|| value.equals("RC") || value.equals("RE")
						|| value.equals("RI") || value.equals("RS")
						|| value.equals("SE1") || value.equals("SE2")) {
					spec = value;
				}
				value = String.valueOf(rs2.getString("stspec4")).trim();

				if (value.equals("null")) {
					value = " ";
				}

				if (value.equals("SE") || value.equals("GT")
						|| value.equals("HB") || value.equals("RA")
						|| value.equals("RC") || value.equals("RE")
						|| value.equals("RI") || value.equals("RS")
						|| value.equals("SE1") || value.equals("SE2")) {
					spec = value;
				}
				value = String.valueOf(rs2.getString("stspec5")).trim();

				if (value.equals("null")) {
					value = " ";
				}

				if (value.equals("SE") || value.equals("GT")
						|| value.equals("HB") || value.equals("RA")
						|| value.equals("RC") || value.equals("RE")
						|| value.equals("RI") || value.equals("RS")
						|| value.equals("SE1") || value.equals("SE2")) {
					spec = value;
				}

				value = String.valueOf(rs2.getString("stspec6")).trim();

				if (value.equals("null")) {
					value = " ";
				}

				if (value.equals("SE") || value.equals("GT")
						|| value.equals("HB") || value.equals("RA")
						|| value.equals("RC") || value.equals("RE")
						|| value.equals("RI") || value.equals("RS")
						|| value.equals("SE1") || value.equals("SE2")) {
					spec = value;
				}
				value = String.valueOf(rs2.getString("stspec7")).trim();

				if (value.equals("null")) {
					value = " ";
				}

				if (value.equals("SE") || value.equals("GT")
						|| value.equals("HB") || value.equals("RA")
						|| value.equals("RC") || value.equals("RE")
						|| value.equals("RI") || value.equals("RS")
						|| value.equals("SE1") || value.equals("SE2")) {
					spec = value;
				}
				value = String.valueOf(rs2.getString("stspec8")).trim();

				if (value.equals("null")) {
					value = " ";
				}

				if (value.equals("SE") || value.equals("GT")
						|| value.equals("HB") || value.equals("RA")
						|| value.equals("RC") || value.equals("RE")
						|| value.equals("RI") || value.equals("RS")
						|| value.equals("SE1") || value.equals("SE2")) {
					spec = value;
				}
				value = String.valueOf(rs2.getString("stspec9")).trim();

				if (value.equals("null")) {
					value = " ";
				}

				if (value.equals("SE") || value.equals("GT")
						|| value.equals("HB") || value.equals("RA")
						|| value.equals("RC") || value.equals("RE")
						|| value.equals("RI") || value.equals("RS")
						|| value.equals("SE1") || value.equals("SE2")) {
					spec = value;
				}
			}
			rs2.close();
		} 
		catch (SQLException sqle) {
			// On a database error the code found so far, possibly "", still goes through the
			// mapping below.
			System.out.println("get_stuSped " + sqle);
		}
		if (spec.equals("SE") || spec.equals("HB") || spec.equals("RA")
				|| spec.equals("RC") || spec.equals("RE") || spec.equals("RI")
				|| spec.equals("RS") || spec.equals("SE1") || spec.equals("SE2")) {
			spec = "SPED";
		} else {
			spec = spec + "";
		}
		return spec;
	}

    /**
     * True when a service window covers today: start on or before today and term either null or
     * after today. A null start or any exception gives false.
     */
    private boolean isCurrentSped(Date start, Date term) {
        //Get today's date
            GregorianCalendar dateToday = new GregorianCalendar();
            //Set time
            String time = String.valueOf(dateToday.get(Calendar.HOUR));
                    time += ":" + String.valueOf(dateToday.get(Calendar.MINUTE));
                    time += ":" + String.valueOf(dateToday.get(Calendar.SECOND));
            //Set date
            String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
            String dateMonth = String.valueOf((dateToday.get(Calendar.MONTH) + 1));
                    if (dateMonth.length() < 2) dateMonth = "0"+dateMonth;
            String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
                    if (dateDay.length() < 2) dateDay = "0"+dateDay;
            // Month and day are zero-padded into MM/dd/yyyy, which the Date(String) constructor
            // parses as midnight today.
            String dateCur = dateMonth+"/"+dateDay+"/"+dateYear;

            try{
                    java.util.Date asofdateD = new Date(dateCur);
                    if(start == null)return false;
                    // A term date equal to midnight today is not after today, so a window ending
                    // today counts as not current.
                    if(start.before(asofdateD) || start.equals(asofdateD)){
                    if(term == null) return true;
                    if(term.after(asofdateD)) return true;
                    return false;
                    }else{
               return false;
               }
                }catch(Exception e)
                {
                    return false;
                }

    }


    
    /**
     * Uses only the first row for the student where sedatabase is 'CURRENT'. No row, or a failed
     * query that leaves rs2 null and throws in the try, gives false.
     */
    private boolean checkSPED(String StuSIDNO) {

        //Get today's date
            GregorianCalendar dateToday = new GregorianCalendar();
            //Set time
            String time = String.valueOf(dateToday.get(Calendar.HOUR));
                    time += ":" + String.valueOf(dateToday.get(Calendar.MINUTE));
                    time += ":" + String.valueOf(dateToday.get(Calendar.SECOND));
            //Set date
            String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
            String dateMonth = String.valueOf((dateToday.get(Calendar.MONTH) + 1));
                    if (dateMonth.length() < 2) dateMonth = "0"+dateMonth;
            String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
                    if (dateDay.length() < 2) dateDay = "0"+dateDay;
            String dateCur = dateMonth+"/"+dateDay+"/"+dateYear;
            
            
        boolean mySped = false;
        String query = "Select * from specialed where sesidno = '" + StuSIDNO + "' AND sedatabase='CURRENT'";
        ResultSet rs2 = null;
        try {
                rs2 = this.dlink.executeQuery(query, true);
        } catch (Exception e) {
            System.out.println("Could not connect to Central Office!");
        }
        try {
            if (rs2.first()) {
                java.util.Date todayD = new Date(dateCur);
                java.util.Date exitD = rs2.getDate("seprogexitdate");
                // False when none of the seven service windows is current and neither type code
                // matches; ticking any window or having evaluation type 1 or IEP type 2 moves on
                // to the checks below.
                if (!this.isCurrentSped(rs2.getDate("seservstartdate"), rs2.getDate("seservtermdate"))
                 && !this.isCurrentSped(rs2.getDate("sesupservstartdate1"), rs2.getDate("sesupservtermdate1"))
                 && !this.isCurrentSped(rs2.getDate("sesupservstartdate2"), rs2.getDate("sesupservtermdate2"))
                 && !this.isCurrentSped(rs2.getDate("sesupservstartdate3"), rs2.getDate("sesupservtermdate3"))
                 && !this.isCurrentSped(rs2.getDate("sesupservstartdate4"), rs2.getDate("sesupservtermdate4"))
                 && !this.isCurrentSped(rs2.getDate("sesupservstartdate5"), rs2.getDate("sesupservtermdate5"))
                 && !this.isCurrentSped(rs2.getDate("sesupservstartdate6"), rs2.getDate("sesupservtermdate6"))
                         && rs2.getInt("seevaltypecode") != 1 && rs2.getInt("seieptypecode") != 2 ) {
                         mySped = false;
                }
                else if (rs2.getInt("seprimexceptcode") == 24 || rs2.getInt("seprimexceptcode")==99){
                    // Primary codes 24 and 99 always give false.
                    mySped = false;
                }else{
                    // An exit date on or before today gives false; a missing or later exit date
                    // gives true.
                    if(exitD != null && exitD.after(todayD) == false){
                        mySped = false;
                    }else{
                        mySped = true;
                    }
                }
        }else{
            mySped = false;
        }
        
    }catch (Exception uyt) { uyt.printStackTrace(); }
        return mySped;
                 
    }

    	public String getAge(String bdate) {
		String value = "";
        String pattern;
        boolean yearFirst=false;
        // A '-' after index 2 means year-first input, such as yyyy-MM-dd with the '-' at index 4;
        // otherwise MM-dd-yyyy is assumed, where it sits at index 2. Input with no '-' falls to
        // the second pattern.
        if(bdate.indexOf("-")>2){
            pattern="yyyy-MM-dd";
            yearFirst=true;
        }else{
            pattern="MM-dd-yyyy";
            yearFirst=false;
        }
		
		 
		
		SimpleDateFormat sdf = null;
		sdf = new SimpleDateFormat ( pattern );
		
		String formattedDate = "";
		
		try 
		{ 
			Date newdate = null;
			newdate = sdf.parse ( bdate );
			// Parsing then formatting turns the input into a 10-character string; if parsing fails
			// it stays "" and the method returns "".
			formattedDate = sdf.format ( newdate ); 
			
		}
		catch ( Exception e ) 
		{
			e.printStackTrace();
		}

		if (formattedDate.length( ) == 10)
		{
            int year;
            int month;
            int day;
			if(yearFirst){
                year = Integer.parseInt(formattedDate.substring(0,4));
                month = Integer.parseInt(formattedDate.substring(5,7));
                day = Integer.parseInt(formattedDate.substring(8,10)); 
            }else{
                year = Integer.parseInt(formattedDate.substring(6,10));
			month = Integer.parseInt(formattedDate.substring(0,2));
			day = Integer.parseInt(formattedDate.substring(3,5)); 
            }
			
                        // Formatting always gives month 01 to 12, so this always turns it into
                        // Calendar's zero-based month.
                        if(month>0){month--;}
			Calendar dateOfBirth  = new GregorianCalendar( year, month, day );
			
			Calendar today = Calendar.getInstance();
			// The age is the difference in years, reduced by one if this year's birthday is still
			// ahead; for example, born in month 6 and today in month 3 ten years later gives 10,
			// then 9.
			int age = today.get( Calendar.YEAR ) - 
			dateOfBirth.get( Calendar.YEAR );
			dateOfBirth.add( Calendar.YEAR, age );
			
			if ( today.before( dateOfBirth ) ) 
			{
				age--;
			}
			
			value = String.valueOf(age);
		}
		return value;
	}
    
    public String get_age(String bdate) {
		String value = "";
        // Only MM-dd-yyyy is handled; year-first input returns "" at once.
        if(bdate.indexOf("-")>2){
            return value;
        }
		
		 
		
		SimpleDateFormat sdf = null;
		sdf = new SimpleDateFormat ( "MM-dd-yyyy" );
		
		String formattedDate = "";
		
		try 
		{ 
			Date newdate = null;
			newdate = sdf.parse ( bdate );
			formattedDate = sdf.format ( newdate ); 
			
		}
		catch ( Exception e ) 
		{
			e.printStackTrace();
		}

		if (formattedDate.length( ) == 10)
		{
			int year = Integer.parseInt(formattedDate.substring(6,10));
			int month = Integer.parseInt(formattedDate.substring(0,2));
			int day = Integer.parseInt(formattedDate.substring(3,5)); 
			
                        // Calendar months are zero-based
                        if(month>0){month--;}
			Calendar dateOfBirth  = new GregorianCalendar( year, month, day );
			
			Calendar today = Calendar.getInstance();
			int age = today.get( Calendar.YEAR ) - 
			dateOfBirth.get( Calendar.YEAR );
			dateOfBirth.add( Calendar.YEAR, age );
			
			if ( today.before( dateOfBirth ) ) 
			{
				age--;
			}
			
			value = String.valueOf(age);
		}
		return value;
	}
    public String get_age2(String bdate) {
		// Only yyyy-MM-dd is handled; any other input fails to parse and returns "".
		String value = "";
        
		 
		
		SimpleDateFormat sdf = null;
		sdf = new SimpleDateFormat ( "yyyy-MM-dd" );
		
		String formattedDate = "";
		
		try 
		{ 
			Date newdate = null;
			newdate = sdf.parse ( bdate );
			formattedDate = sdf.format ( newdate ); 
			
		}
		catch ( Exception e ) 
		{
			e.printStackTrace();
		}

		if (formattedDate.length( ) == 10)
		{
			int year = Integer.parseInt(formattedDate.substring(0,4));
			int month = Integer.parseInt(formattedDate.substring(5,7));
			int day = Integer.parseInt(formattedDate.substring(8,10)); 
			
                        // Calendar months are zero-based
                        if(month>0){month--;}
			Calendar dateOfBirth  = new GregorianCalendar( year, month, day );
			
			Calendar today = Calendar.getInstance();
			int age = today.get( Calendar.YEAR ) - 
			dateOfBirth.get( Calendar.YEAR );
			dateOfBirth.add( Calendar.YEAR, age );
			
			if ( today.before( dateOfBirth ) ) 
			{
				age--;
			}
			
			value = String.valueOf(age);
		}
		return value;
	}
	
	public void runBDateQuery() {
		// With special education ticked, today's date as MM/dd/yyyy and the selected year build
		// miscSpedStats2 over its own connection, kept in myJsped; an SQLException here is printed
		// and the query still runs.
		if(radSped.isSelected()){
            GregorianCalendar dateToday = new GregorianCalendar();
            //Set time
            String time = String.valueOf(dateToday.get(Calendar.HOUR));
                    time += ":" + String.valueOf(dateToday.get(Calendar.MINUTE));
                    time += ":" + String.valueOf(dateToday.get(Calendar.SECOND));
            //Set date
            String dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
            String dateMonth = String.valueOf((dateToday.get(Calendar.MONTH) + 1));
                    if (dateMonth.length() < 2) dateMonth = "0"+dateMonth;
            String dateDay = String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
                    if (dateDay.length() < 2) dateDay = "0"+dateDay;
            String dateCur = dateMonth+"/"+dateDay+"/"+dateYear;
            String myYear = yearB.getSelectedItem().toString().trim();
            
            try {
                    miscCoConnection myCoConnection = new miscCoConnection(myYear);
                    Connection myConn = myCoConnection.getConnection();
                    Statement swsStmt = myConn.createStatement();
            
                    myJsped = new miscSpedStats2(swsStmt, dateCur, myYear);
                    swsStmt.close();
                    myConn.close();
                    
            } catch (SQLException sqle) {
                    System.out.println("swsStmt error " +sqle);
            }
        }
		
		String monthfrom = null;
		String monthto = null;
		String dayfrom = null;
		String dayto = null;
		String yearfrom = null;
		String yearto = null;
		String gradefrom = null;
		String gradeto = null;
        String opt2month = null;
		
		monthfrom = (String) SetupMonthBox1.getSelectedItem();
		dayfrom = (String) SetupDayBox1.getSelectedItem();
		yearfrom = (String) SetupYearBox1.getSelectedItem();
		monthto = (String) SetupMonthBox2.getSelectedItem();
		dayto = (String) SetupDayBox2.getSelectedItem();
		yearto = (String) SetupYearBox2.getSelectedItem();
		gradefrom = (String) SetupGradeBox1.getSelectedItem();
		gradeto = (String) SetupGradeBox2.getSelectedItem();
		// Read even when option 2 is off; substring keeps the two-digit month, so "11 November"
		// gives "11".
		opt2month = jComboMonth.getSelectedItem().toString();
		opt2month = opt2month.substring(0,2);
		String opt2dayFrom = jComboDayFrom.getSelectedItem().toString();
		String opt2dayTo  = jComboDayTo.getSelectedItem().toString();

		try{
			// if user doesn't select district or school don't change district or school
			try{
			// The last three characters are kept as the school number, so "Name 012" gives "012";
			// a null selection throws here, is caught, and keeps the previous number.
			schoolNumberS = schoolsCB.getSelectedItem().toString().trim();
			if(schoolNumberS.length()>3){
				schoolNumberS = schoolNumberS.substring(schoolNumberS.length()-3,schoolNumberS.length());
			}
			}catch(NullPointerException npe){}
			try{
			schoolDistrictS = districtsCB.getSelectedItem().toString().trim();
			}catch(NullPointerException npe){}

			// Both SetData calls must come before the logic's runBDateQuery, which runs on the
			// values they store.
			BDateLogic.SetData(yearB.getSelectedItem().toString().trim(), schoolDistrictS, schoolNumberS, radSped.isSelected(), YearSortRB.isSelected(), MonthSortRB.isSelected(), chkMonth.isSelected(), chkDay.isSelected(), AlphaOrder.isSelected(), GradeOrder.isSelected(), DateOrder.isSelected());
			BDateLogic.SetData2(monthfrom, dayfrom, yearfrom, monthto, dayto, yearto, gradefrom, gradeto, opt2month, opt2dayFrom, opt2dayTo);

			rows = new Vector();
			tableData = new PamsData();
			tableData = BDateLogic.runBDateQuery();
			rows = tableData.get_ROWS();
			headers  = tableData.get_HEADER();
			
			// The table panel is emptied and rebuilt below with the criteria panel and a new
			// scroll pane around the new table.
			TablePanel.removeAll();
			TableScroll.removeAll();

			MiscFunctions.vectorOfVectorsToMultiDimensionalObjectArray(rows, rows.size(), headers.size());
                        
                    // Every query makes a new model, sorter and table, so earlier sort settings
                    // are not carried over.
                    tableModel = new miscTableHide(rows,headers);
                    TableSorter sorter = new TableSorter( this.tableModel );
                    BDateTable = new JTable(sorter);
                        // Auto-resize is off so the fixed widths from setColumnWidth hold and wide
                        // rows scroll sideways.
                        BDateTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);
                    sorter.addMouseListenerToHeaderInTable( this.BDateTable );
			TableScroll = new JScrollPane(BDateTable);

			TableScroll.repaint();

			TablePanel.setBackground(panelbg);
			TablePanel.setBorder(new BevelBorder(BevelBorder.RAISED));
			BDateTable.setPreferredScrollableViewportSize(new Dimension(700,
					350));

			// These labels always show the option 1 grade, month and day values, even when option
			// 2 is in use.
			CGrdFrmLabel.setText("Grades From: "	+ (String) SetupGradeBox1.getSelectedItem());
			CGrdToLabel.setText("Grades To: " + (String) SetupGradeBox2.getSelectedItem());
			CMthFrmLabel.setText("Months From: " + (String) SetupMonthBox1.getSelectedItem());
			CDayFrmLabel.setText("Days From: " + (String) SetupDayBox1.getSelectedItem());
			CMthToLabel.setText("Months To: " + (String) SetupMonthBox2.getSelectedItem());
			CDayToLabel.setText("Days To: " + (String) SetupDayBox2.getSelectedItem());
			CGrdFrmLabel.setHorizontalAlignment(JLabel.CENTER);
			CGrdToLabel.setHorizontalAlignment(JLabel.CENTER);
			CMthFrmLabel.setHorizontalAlignment(JLabel.CENTER);
			CDayFrmLabel.setHorizontalAlignment(JLabel.CENTER);
			CMthToLabel.setHorizontalAlignment(JLabel.CENTER);
			CDayToLabel.setHorizontalAlignment(JLabel.CENTER);
	

			CriteriaPanel.add(CGrdFrmLabel);
			CriteriaPanel.add(CGrdToLabel);
			CriteriaPanel.add(CMthFrmLabel);
			CriteriaPanel.add(CDayFrmLabel);
			CriteriaPanel.add(CMthToLabel);
			CriteriaPanel.add(CDayToLabel);

			CriteriaPanel.setPreferredSize(new Dimension(0, 50));
			CriteriaPanel.setBackground(panelbg);

			TablePanel.add(CriteriaPanel, bLayout.NORTH);
			TablePanel.add(TableScroll, bLayout.CENTER);

			// revalidate makes the layout pick up the new scroll pane; setColumnWidth then sizes
			// the new table's columns.
			TablePanel.repaint();
			TablePanel.revalidate();
			setColumnWidth();
			repaint();
			this.setVisible(true);
		}catch (Exception exc){
	 		// Any failure while building the table is printed and reported through Master's error
	 		// list.
	 		exc.printStackTrace();
			Master.addError("Error Processing Result Set");
			Master.SpitErrors();
		}
	}

	//============== Load Last Ran ======================
	
	public void loadLastRan(){
            // Sets defaults first (month sort, grades -1 to 12, end of span 12/31), then applies
            // saved values; if a saved value is missing and trim throws, the rest is skipped and
            // the defaults stay.
            MonthSortRB.setSelected(true);
            SetupGradeBox1.setSelectedItem("-1");
            SetupGradeBox2.setSelectedItem("12");
            SetupMonthBox2.setSelectedItem("12");
            SetupDayBox2.setSelectedItem("31");
            
            try {
            System.out.println(" start of load");
            String Month1 = this.Preference.getPreference("Month1").trim();
            String Day1 = this.Preference.getPreference("Day1").trim();
            String Year1 = this.Preference.getPreference("Year1").trim();

            String Month2 = this.Preference.getPreference("Month2").trim();
            String Day2 = this.Preference.getPreference("Day2").trim();
            String Year2 = this.Preference.getPreference("Year2").trim();

            String Grade1 = this.Preference.getPreference("Grade1").trim();
            String Grade2 = this.Preference.getPreference("Grade2").trim();
            
            String line = Preference.getPreference("Order").trim();

            // Saved values are plain strings such as "03" or "2" and must match combo entries
            // exactly to be selected.
            SetupMonthBox1.setSelectedItem(Month1);
            SetupDayBox1.setSelectedItem(Day1);
            SetupYearBox1.setSelectedItem(Year1);

            SetupMonthBox2.setSelectedItem(Month2);
            SetupDayBox2.setSelectedItem(Day2);
            SetupYearBox2.setSelectedItem(Year2);

            SetupGradeBox1.setSelectedItem(Grade1);
            SetupGradeBox2.setSelectedItem(Grade2);

            
                System.out.println("Line = "+line);
            // "Alpha", "Grade" and "Date" pick their order and any other saved text falls back to
            // Alpha.
            if(line.equals("Alpha")){
                AlphaOrder.setSelected(true);
            }else if(line.equals("Grade")){
                GradeOrder.setSelected(true);
            }else if(line.equals("Date")){
                DateOrder.setSelected(true);
            }else{
                AlphaOrder.setSelected(true); 
            }
            } catch (Exception e) { e.printStackTrace(); }
            
        }

        public void saveSetup(){

            try{

		  try{
                    // The eight range values are saved together; a failure stops the rest of this
                    // group, but the order below is still attempted.
                    this.Preference.setPreference("Month1", SetupMonthBox1.getSelectedItem().toString().trim());
                this.Preference.setPreference("Day1", SetupDayBox1.getSelectedItem().toString().trim());
                this.Preference.setPreference("Year1", SetupYearBox1.getSelectedItem().toString().trim());

                this.Preference.setPreference("Month2", SetupMonthBox2.getSelectedItem().toString().trim());
                this.Preference.setPreference("Day2", SetupDayBox2.getSelectedItem().toString().trim());
                this.Preference.setPreference("Year2", SetupYearBox2.getSelectedItem().toString().trim());

                this.Preference.setPreference("Grade1", SetupGradeBox1.getSelectedItem().toString().trim());
                this.Preference.setPreference("Grade2", SetupGradeBox2.getSelectedItem().toString().trim());
                }catch(Exception exception){
                    System.out.println("Error seting the preferences.");
                    exception.printStackTrace();
                    System.out.println("End of preference setting error.");
                }
                try{
                    // Only the selected order is written; with none selected the earlier saved
                    // order stays.
                    if(AlphaOrder.isSelected()){
                        this.Preference.setPreference("Order","Alpha");
                    }
                    if(GradeOrder.isSelected()){
                        this.Preference.setPreference("Order","Grade");
                    }
                    if(DateOrder.isSelected()){
                        this.Preference.setPreference("Order","Date");
                    }
                }catch(Exception exception){
                    exception.printStackTrace();
                }

            } catch (Exception e) { e.printStackTrace(); }
            
        }

	//=== Query ===
	void Query(String Query) {
		try {
                        // The result is kept in CentralQuery; on failure it keeps its earlier
                        // value.
                        this.CentralQuery = this.dlink.executeQuery(Query,false);

		} catch (SQLException e) {
			String message = null;
			SQLException ex = e;
			
			System.out.println(Query);
			// Walks the chained SQLExceptions so each one's message is printed, after the query
			// itself.
			while (ex != null) {
				message = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage ();
				ex = ex.getNextException ();
				System.out.println (message);
			}
		} 
		
	}

	//=====Setup Default =======
	
	public void setupDefault() {
            // Fills the year and grade lists and looks up the default school's site number and
            // name, which BuildHeader later prints.
            String currschl = null;

            int firstDate = 0;
            int lastDate = 0;
            this.getMyYear = new GetCurrYear();
           String myYear = this.getMyYear.getDate().toString();

            Date newdate = new Date();
            SimpleDateFormat newformat = new SimpleDateFormat("yyyy");
            String formattedDate = newformat.format(newdate);
            // For calendar year Y the boxes get Y-100 through Y, 101 entries, and the end-of-span
            // box starts on Y.
            firstDate = Integer.parseInt(formattedDate) - 100;
            lastDate = Integer.parseInt(formattedDate);
            for (int year = firstDate; year <= lastDate; year++) {
                String item = Integer.toString(year);
                SetupYearBox1.addItem(item);
                SetupYearBox2.addItem(item);
            }
            SetupYearBox2.setSelectedItem(Integer.toString(lastDate));

		
        currschl = BDateLogic.setupDefaultSchool(myYear);
		
		Vector temp = new Vector();
		// The returned vector is expected to start with the site number followed by the school
		// name.
		temp = BDateLogic.setupDefaultDist(currschl, myYear);
		try {
			String data = null;
			// An empty result prints a message, sets loadErr and returns before the grade boxes
			// are filled, so they stay empty.
			if (temp.size()<1) {
				ErrorBox("School " + currschl + " not in Sponsor Database");
				loadErr = true;
				return;
			}
                        // A vector with only one element makes the second remove throw, which the
                        // catch below reports through Master.
                        sitenum = temp.remove(0).toString().trim();       //  Site number
                        schoolname = temp.remove(0).toString().trim();    //  School Name
                        System.out.println("sitenum = "+sitenum);

		
			// Both boxes are cleared and given the same fourteen entries, "-1" then "00" to "12",
			// so a range can run from -1 to 12.
			SetupGradeBox1.removeAllItems();
			SetupGradeBox1.addItem("-1");
			SetupGradeBox1.addItem("00");
			SetupGradeBox1.addItem("01");
			SetupGradeBox1.addItem("02");
			SetupGradeBox1.addItem("03");
			SetupGradeBox1.addItem("04");
			SetupGradeBox1.addItem("05");
			SetupGradeBox1.addItem("06");
			SetupGradeBox1.addItem("07");
			SetupGradeBox1.addItem("08");
			SetupGradeBox1.addItem("09");
			SetupGradeBox1.addItem("10");
			SetupGradeBox1.addItem("11");
			SetupGradeBox1.addItem("12");
			SetupGradeBox2.removeAllItems();
			SetupGradeBox2.addItem("-1");
			SetupGradeBox2.addItem("00");
			SetupGradeBox2.addItem("01");
			SetupGradeBox2.addItem("02");
			SetupGradeBox2.addItem("03");
			SetupGradeBox2.addItem("04");
			SetupGradeBox2.addItem("05");
			SetupGradeBox2.addItem("06");
			SetupGradeBox2.addItem("07");
			SetupGradeBox2.addItem("08");
			SetupGradeBox2.addItem("09");
			SetupGradeBox2.addItem("10");
			SetupGradeBox2.addItem("11");
			SetupGradeBox2.addItem("12");
		} catch (Exception e) {
			Master.addError("Error Getting Result Set - Setup Boxes");
			Master.SpitErrors();
		}
	}
	
	void printToPrinter() {
		PrintingFrame.getContentPane().add(PrintingPanel);
		PrintingPanel.add(PrintingLabel);
		PrintingFrame.setSize(300, 75);
		PrintingFrame.setVisible(true);
		// Centred on screen; on 1920 by 1080 it goes to (810, 502), since (1080 - 75) / 2 is cut
		// to 502.
		PrintingFrame.setLocation((ScreenWidth - 300) / 2, (ScreenHeight - 75) / 2);
                // The report is built on this thread by run(), so printToPrinter returns at once.
                t = new Thread(this);
                t.start();
	}
 
    @Override
    public void run() {
	
        String monthfrom = null;
	String monthto = null;
	String dayfrom = null;
	String dayto = null;
	String yearfrom = null;
	String yearto = null;
	String gradefrom = null;
	String gradeto = null;
        String month = "";
        String day1 = "";

        
	// Option 1 values are read every time; option 2 text is built only for the parts whose
	// checkbox is ticked.
	monthfrom = (String) SetupMonthBox1.getSelectedItem();
	dayfrom = (String) SetupDayBox1.getSelectedItem();
	yearfrom = (String) SetupYearBox1.getSelectedItem();
	monthto = (String) SetupMonthBox2.getSelectedItem();
	dayto = (String) SetupDayBox2.getSelectedItem();
	yearto = (String) SetupYearBox2.getSelectedItem();
        if(chkMonth.isSelected()) {
            month = jComboMonth.getSelectedItem().toString();
        }
        if(chkDay.isSelected()) {
           day1 = jComboDayFrom.getSelectedItem().toString() + " to " + jComboDayTo.getSelectedItem().toString();
        }

	int[] rowPrint = BDateTable.getSelectedRows();
	boolean row = true;
	int ii = 0;
	int lastCount = BDateTable.getSelectedRowCount();
	  // With no selected rows the selected count is also 0, so the loop body never runs and only
	  // row is set to false.
	  if (rowPrint.length == 0) {
		for (ii = 0; ii < lastCount; ii++) {
		  rowPrint[ii] = ii;
		}
		row = false;
	}
		
	String title = "STUDENT BIRTHDAY LIST";
	String schoolName = schoolsCB.getSelectedItem().toString().trim();
	String left1 = "Dist: " + districtsCB.getSelectedItem().toString().trim()
					+ "  School: " + schoolName;
	String left2 = "Year: " + yearB.getSelectedItem();
	String left3 = "Grade Range: " + SetupGradeBox1.getSelectedItem()
					+ " To " + SetupGradeBox2.getSelectedItem();
	// Shows the option 1 span, such as "01/01/Y to 12/31/Y"; with Month ticked it becomes the
	// option 2 text, such as "03 March 01 to 15", while Day ticked alone changes nothing.
	String right1 = "Date Span: " + monthfrom + "/" + dayfrom
					+ "/" + yearfrom + " to " + monthto + "/"
					+ dayto + "/" + yearto;
	String right2 = "";
	String right3 = "";
	String program = "stBDateList " + getVersion();
    if(chkMonth.isSelected()) {
        right1 = "Date Span: " + month + " "+day1;
    }
 
	Vector data = new Vector();
	Vector tem = new Vector();
	String stuff = "";
	Object stub = null;
	// Copies the table as shown, with the sorter's row order and the visible columns; null cells
	// and the text "null" both become "".
	for (int i=0; i<BDateTable.getRowCount(); i++){
	  for (int x=0; x<BDateTable.getColumnCount(); x++){
		stub = null;
		stub = BDateTable.getValueAt(i,x);
		if (stub == null)
		  stuff = "null";
		else
		  stuff = stub.toString();
		if (stuff.equals("null"))
		  stuff = "";
		  tem.addElement(stuff);
	  }
	  data.add(tem);
	  tem = new Vector();
	}
	Vector hed = new Vector();
	stuff = "";
	for(int f=0; f<BDateTable.getColumnCount(); f++){
                stuff = BDateTable.getColumnName(f).trim();
	System.out.println(" column head: " + f + " : " + stuff );
        hed.addElement(stuff);
	}
	// BDateModel is given a 2-D array sized by the copied rows and headers.
	Object[][] obj = MiscFunctions.vectorOfVectorsToMultiDimensionalObjectArray(data,data.size(),
                    hed.size());

	// This local tableModel hides the field, so the on-screen table and its hide flags are not
	// touched.
	BDateModel tableModel = new BDateModel(obj,hed);
                    TableSorter sorter = new TableSorter( tableModel );
        thatTable = new JTable(sorter);
        // Must follow the creation of thatTable, since it reads that table's columns.
        setPrintColumnWidth();
        // Headings, date span and program name fill the report's header slots, and the remaining
        // slots are left empty.
        new miscPrintJasperReport(
						thatTable, 
						1, 
						title, 
						"", 
						left1, 
						left2, 
						left3, 
						right1, 
						program, 
						"", 
						"", 
						"");

   }

	public String BuildMessage(String result) {	
	System.out.println("Building Message");
		String colName = null;
		String fullname = null;		
		String grade = null;
		String sidno = null;
		String bdate = null;
		String lname = null;
		String fname = null;
		String mname = null;
		String suffix = null;
		String homeroom = null;
		int i = 0;
		int pad = 0;
		// Adds one fixed-width text line per table row to the given text: Birth Date 10, Sidno 9,
		// Grade 5, Last Name 15, First and Middle Name 10, Suffix 6, Homeroom 15, each followed by
		// " | ".
		int rowCount = BDateTable.getRowCount();
		int colCount = BDateTable.getColumnCount();
		int row = 0;
		int col = 0;
		int resultlen = 0;
		int len = 0;
		
		for (row = 0; row < rowCount; row++) {
			for (col = 0; col < colCount; col++) {
				colName = BDateTable.getColumnName(col);
				if (colName.equals("Birth Date")) {
					if (BDateTable.getValueAt(row, col) != null) {
						 bdate = (String) BDateTable.getValueAt(row, col);	
						 bdate = bdate.trim();
						pad = 1;
						len = bdate.length();

						// Pads with spaces up to 10 and cuts anything longer, so "4/5/10" gains
						// four trailing spaces; a null cell becomes ten spaces.
						for (pad = 1; pad <= (10 - len); pad++) {
							bdate = bdate + " ";
						}
						if (bdate.length() > 10) {
							bdate = bdate.substring(0, 10);
						}
					}
					if (BDateTable.getValueAt(row, col) == null) {
						bdate = "          ";
					}

					result = result + bdate + " | ";
				} else if (colName.equals("Sidno")) {
                                        // For example "12345" gains four spaces to make nine; a
                                        // null cell becomes nine spaces.
                                        if (BDateTable.getValueAt(row, col) != null) {
                                            sidno = (String) BDateTable.getValueAt(row, col);
                                            sidno = sidno.trim();
                                            len = sidno.length();
                                            for (int pad1 = 1; pad1 <= (9 - len); pad1++) {
                                                sidno = sidno + " ";
                                            }
                                            if (sidno.length() > 9) {
                                                sidno = sidno.substring(0, 9);
                                            }
                                         }
                                        if (BDateTable.getValueAt(row, col) == null) {
                                            sidno = "         ";
                                        }
					result = result + sidno + " | ";
				} else if (colName.equals("Grade")) {
					if (BDateTable.getValueAt(row, col) != null) {
						 grade = (String) BDateTable.getValueAt(row, col);
						grade = grade.trim();
						len = grade.length();
						for (pad = 1; pad <= (5 - len); pad++) {
							grade = grade + " ";
						}
						if (grade.length() > 5) {
							grade = grade.substring(0, 5);
						}
					}
					if (BDateTable.getValueAt(row, col) == null) {
						grade = "     ";
					}
					result = result + grade + " | ";
				} else if (colName.equals("Last Name")) {
					if (BDateTable.getValueAt(row, col) != null) {
						lname = (String) BDateTable.getValueAt(row, col);	
						lname = lname.trim();
						len = lname.length();
						for (pad = 1; pad <= (15 - len); pad++) {
							lname = lname + " ";
						}
						if (lname.length() > 15) {
							lname = lname.substring(0, 15);
						}
						// The name and homeroom columns are trimmed after padding, so only a null
						// cell keeps its full width of spaces.
						lname = lname.trim();
					}
					if (BDateTable.getValueAt(row, col) == null) {
						lname = "               ";
					}

					result = result + lname + " | ";
				} else if (colName.equals("First Name")) {
					if (BDateTable.getValueAt(row, col) != null) {
						 fname = (String) BDateTable.getValueAt(row, col);
						fname = fname.trim();
						len = fname.length();
						for (pad = 1; pad <= (10 - len); pad++) {
							fname = fname + " ";
						}
						if (fname.length() > 10) {
							fname = fname.substring(0, 10);
						}
						fname = fname.trim();
					}
					if (BDateTable.getValueAt(row, col) == null) {
						fname = "          ";
					}

					result = result + fname + " | ";
				} else if (colName.equals("Middle Name")) {
					if (BDateTable.getValueAt(row, col) != null) {
						 mname = (String) BDateTable.getValueAt(row, col);
						mname = mname.trim();
						len = mname.length();
						for (pad = 1; pad <= (10 - len); pad++) {
							mname = mname + " ";
						}
						if (mname.length() > 10) {
							mname = mname.substring(0, 10);
						}
						mname = mname.trim();
					}
					if (BDateTable.getValueAt(row, col) == null) {
						mname = "          ";
					}

					result = result + mname + " | ";
				} else if (colName.equals("Suffix")) {
					if (BDateTable.getValueAt(row, col) != null) {
						 suffix = (String) BDateTable.getValueAt(row, col);
						 suffix = suffix.trim();
						len = suffix.length();
						for (pad = 1; pad <= (6 - len); pad++) {
							suffix = suffix + " ";
						}
						if (suffix.length() > 6) {
							suffix = suffix.substring(0, 6);
						}
					}
					if (BDateTable.getValueAt(row, col) == null) {
						suffix = "      ";
					}
					result = result + suffix + " | ";
				} else if (colName.equals("Homeroom")) {
					if (BDateTable.getValueAt(row, col) != null) {
						 homeroom = (String) BDateTable.getValueAt(row, col);
						 homeroom = homeroom.trim();
						len = homeroom.length();
						for (pad = 1; pad <= (15 - len); pad++) {
							homeroom = homeroom + " ";
						}
						if (homeroom.length() > 15) {
							homeroom = homeroom.substring(0, 15);
						}
						homeroom = homeroom.trim();
					}
					if (BDateTable.getValueAt(row, col) == null) {
						homeroom = "               ";
					}

					result = result + homeroom + " | ";
				} else {
					// Other columns are appended without padding, and trim then applies to the
					// whole text built so far, not just this cell.
					if (BDateTable.getValueAt(row, col) == null) {
						result = result + "";
					} else {
						result = result + BDateTable.getValueAt(row, col);
					}
                                        result = result.trim();
					result = result + " | ";
				}
			}
			// Each table row ends its line of text here.
			result = result + "\n";
			fullname = null;
		}
		return result;
	}
	
	public String getVersion(){
		// The same text appears in the window title and as the report's program name.
		return "08.18.09.2 RM";
	}

	public String BuildHeader() {
		String header = null;
		String colName = null;
		int i = 0;
		int pad = 0;
		int col = 0;
		int colCount = 0;
		int row = 0;
		String longname = null;
		String repdate = null;
		String reptime = null;
		int difference = 0;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();

		// The stamp is taken three seconds ahead of the current time.
		realDate.add(Calendar.SECOND, 3);

		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		// "Date:" plus a 10-character date, a space and " hh:mm " makes repdate 23 characters.
		repdate = "Date:" + currdate + " " + currtime;
		System.out.println("currtime = " + currtime);
		System.out.println("repdate  = " + repdate + " length = " + repdate.length());

		String blank = "";
		// Needs schoolname and sitenum from setupDefault; if that lookup failed they are still
		// null and this throws.
		schname = schoolname.trim();
		schname = schname + "  Site # " + sitenum;
		// Half of what is left of 80 columns goes before the school text; a 27-character school
		// text gives (80 - 23 - 27) / 2 = 15 spaces, and longer text gives none.
		for (int add = 0; add < ((80 - (repdate.length()) - schname.length()) / 2); add++) {
			blank = blank + " ";
		}
		longname = repdate + blank + schname;
		System.out.println("Schname = " + longname);
		header = longname + " \n";
		i = 0;
		row = 0;
		col = 0;
		colCount = 0;

		colCount = BDateTable.getColumnCount();
		for (col = 0; col < colCount; col++) {
			colName = BDateTable.getColumnName(col);
			// Heading widths match the padded cell widths in BuildMessage, such as "Sidno" padded
			// to nine and "Last Name" to fifteen.
			if (colName.trim().equals("Sidno")) {
				header = header + "Sidno    " + " | ";
			} else if (colName.trim().equals("Last Name")) {
				header = header + "Last Name       | ";
			} else if (colName.trim().equals("First Name")) {
				header = header + "First Name | ";
			} else if (colName.trim().equals("Middle Name")) {
				header = header + "Middle Name| ";
			} else if (colName.trim().equals("Homeroom")) {
				header = header + "Homeroom        |";
			} else {
				header = header + colName;
				header = header + " | ";
			}
		}
		header = header + "\n";

		return header;
	}

	public void ErrorBox(String str) {
		// Only prints the text; no dialog is shown.
		System.out.println(str);
	}
	
	private PAMSComboBox getYears(){
        GetCurrYear gc=new GetCurrYear();
        String schoolYear = "";
        schoolYear = gc.getDate();
		System.out.println(" this year " + schoolYear);
		// The year list is looked up for the current school year from GetCurrYear.
		Vector temp = BDateLogic.getYears (schoolYear);
        
		PAMSComboBox tempBox2 = new PAMSComboBox();
		
		int num = temp.size();
		// Moves every year into the combo in the vector's order, emptying the vector, then selects
		// the current school year if it is in the list.
		for (int a=num; a>0; a--)
			tempBox2.addItem(temp.remove(0));
		tempBox2.setSelectedItem(schoolYear);
                return tempBox2;

	}
	
	  private JMenu createMenus() {
		    // This first plain entry shifts the checkboxes, so the checkbox for header i is menu
		    // component i+1, as the handler below expects.
		    columnsMenu.add("Hide Columns");
		    for (int i=0; i<this.headers.size(); i++)
		      this.columnsMenu.add(
		        createCheckboxMenuItem(
		          this.headers.get(i).toString(), i, this.BDateTable, columnsMenu
		        )
		     );
		    return 	this.columnsMenu;
	  }	
	  private JCheckBox createCheckboxMenuItem(String name, final int col, final JTable myTable, final JMenu columnsMenu) {
		    JCheckBox checkBoxMenuItem = new JCheckBox(name);
		    // Every column starts visible, with its flag set to match the ticked box.
		    checkBoxMenuItem.setSelected(true);  
		    this.columnsVisible[col] = true;
		    
		    checkBoxMenuItem.addActionListener(new ActionListener () {
		      @Override
		      public void actionPerformed(ActionEvent e) {
		        
		    	try{  
		    		// The action command is the checkbox text, which is the header name; duplicate
		    		// names toggle every matching column, each reading its own checkbox.
		    		final String event = e.getActionCommand();
		        System.out.println("Hide/Unhide " + event+ " column.");
		        String colName;
		        for (int c=0; c<headers.size(); c++) {
		          colName = headers.get(c).toString();
		          if (event.equals(colName) ) {
		            JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
		            columnsVisible[c] = check.isSelected();		            
		            // New flags go to the hiding model, and the structure-changed event makes the
		            // table rebuild its columns.
		            tableModel.updateColumnsVisible(columnsVisible);
		            ((AbstractTableModel)BDateTable.getModel()).fireTableStructureChanged();
		          }
		        }
		      
		       for (int j=0;j<BDateTable.getModel().getColumnCount(); j++){
		     	   for (int h=0;h<BDateTable.getModel().getRowCount(); h++){
		     		    try{
		     		   BDateTable.getColumnModel().getColumn(j);
		     	     }catch(Exception Ea){Ea.printStackTrace();}
		     	 }
		    }
		       
		 	BDateTable. invalidate();
		 	// Rebuilt columns come back at default widths, so the fixed widths are applied again.
		 	setColumnWidth();
		 	BDateTable.revalidate();
		 	BDateTable.setVisible(true);
		 	BDateTable. repaint();
		 }catch(Exception eio){System.out.println("createCheckboxMenuItem:actionPerformed "+eio.getMessage());eio.printStackTrace();}
		      }
		    });
		    
		    
                    return checkBoxMenuItem;
	  }  		 
}
