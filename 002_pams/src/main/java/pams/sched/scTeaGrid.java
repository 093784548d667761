/*
 * Lets the user pick one master-schedule section from the resource table. MasterTable builds a
 * WHERE clause from the current year, district, school, grade and semester, and reads each
 * matching record into a 13-column row vector. SetMasterTable shows those rows in a sortable,
 * read-only JTable inside a non-modal dialog owned by the caller's dialog. Pressing a row copies
 * its cells into the public selection fields and toggles the caller's checkbox so the caller can
 * read them. A letter bar scrolls the table by the sort column, initializeCounts writes per-period
 * student counts back into resource, and PerformActionTwo bulk-inserts schedprd rows that spread
 * one grade's students over sections. Year, school and the result sets are static, so they are
 * shared by every instance.
 */
package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.miscStudList;
import pams.misc.showDialog;
import pams.resource.reMastSchedStudList;
import pams.resource.reTranscriptGrades;

/**
 * The frame's own title is set by MasterTable, and it is used as the owner of message dialogs,
 * while the table itself is shown in resourceDial.
 */
public class scTeaGrid extends JFrame{

    /**
     * Every query and update helper below runs through this link, which is built from the Master
     * passed to the constructor.
     */
    DataLink dl = null;
    /**
     * Used by PerformActionTwo, which passes each value with a length limit to trimData before
     * splicing it into an INSERT.
     */
    miscJPAMSUtils mutil = null;

    //*************************************************************************
    //				GLOBAL VARIABLES
    //*************************************************************************
    // VOV2MDObjectArray table only:
    int UnivTableUseI = 0;
    /**
     * Shared width for the dialog bounds and the scroll pane's preferred width, so the two stay in
     * step.
     */
    int gridwidthI = 630;
    /**
     * Set together with UnivTableUseI (1 to 4) by the ten-argument MasterTable; the pair adds a
     * resemesterN = 'Y' filter to the query and makes the row listener reject N/A rows.
     */
    boolean UnivGPBool = false;
	/**
	 * An empty district adds no district filter; only the second constructor sets it.
	 */
	private String CurrentDistrict = "";

    /**
     * Decides in setMasterColumns whether the COMMENTS column gets width 90 or is collapsed to
     * zero width.
     */
    boolean showcommsBool = false;

    //BUTTONS
    private PAMSButton Cancel = new PAMSButton("Cancel", "Return to Scheduler");
    private PAMSButton TransferB = new PAMSButton("Transfer", "Transfers Selected Students to Selected Scheduled Course.");
    public Color greenColor = new Color(102, 153, 153);
    /**
     * Background for every table cell renderer, the count-cell panels and the letter bar.
     */
    private Color yellowColor = new Color(250, 251, 206);
    /**
     * Selection background, so the row chosen by the mouse listener stands out against the yellow
     * cells.
     */
    private Color lightBlueColor = new Color(204, 255, 255);
    private Color lightGreenColor = new Color(204, 255, 204);
    private Color hilightBlueColor = new Color(0, 170, 255);
 //GLOBAL RESULT SETS
    public static ResultSet resourceSet, StudentQuery, StudentQueryA, myRS6, CentralQuery;
   //CHECKBOX
    public static JCheckBox ChangeBox = new JCheckBox();
 //GLOABAL TEXTFIELDS
    private JTextField SearchText = new JTextField();
    //OTHER PANELS
    private JPanel ButtonPanel = new JPanel(new GridLayout(4, 2));
    /**
     * Holds the letter buttons built in AlphaLookGeneral; SetMasterTable places it above the
     * table.
     */
    private JPanel AlphaClick1 = new JPanel(new GridLayout(1, 20));
    //IMPORTANT BUTTONS
    private PAMSKeyButton InitButton = new PAMSKeyButton("Init", 10, "Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
 //SPECIAL OBJECTS
    private Master master;
    private datatabDB datatab = null;
    private SysFile sysData;
    private reTranscriptGrades transTableDial2;
    /**
     * Its currentTextField supplies the grade that PerformActionTwo schedules.
     */
    private TimeCounter GradeNumber = new TimeCounter(0, 30, false);
    private DialogHandler3 dh3;
    private JDialog OptionalDialog = new JDialog();
    private JDialog OptionalDialog2 = new JDialog();
    /**
     * Running it executes initializeCounts off the calling thread and then restores InitButton's
     * colour and tooltip.
     */
    private myUsefulThread updateThread = new myUsefulThread();
    //SCHOOL, YEAR AND COUNTERS
    public static String CurrentYear = "0102", CurrentSchool = "004";
    /**
     * AddedLimit gathers the WHERE clause for MasterTable. It may start pre-filled, as
     * PerformActionTwo does, and it is cleared once the query string is built.
     */
    private String GradingPeriod = "1", mainGrade = "", AddedLimit = "";
    /**
     * lastCount and LoopCount drive initializeCounts. TableCorrect is the column that
     * makeRowVisible scrolls to, set to the sort column plus one.
     */
    private int lastCount = 0, LoopCount = 0, maxRow = 0, TableCorrect = 0, EndMark = 0;
    private int FinalStudentCount = 0, FinalTeacherCount = 0;
    /**
     * initializeCounts checks stopThread after each row and leaves the loop early when it is true;
     * it also sets the flag itself when it finishes.
     */
    private boolean stopThread = false, OptionalOpen = false, OptionalOpen2 = false, BeenFilled = false;
    //GLOBAL STRINGS
    public static String LoadTeacher = "", updatedCount = "", TrueValue = "", trueClassPeriod = " ", trueRoom = " ", trueCourse = " ", trueTeach = "", trueSect = "";
    public static int secondCount = -1;
    private reMastSchedStudList reStudList = null;
    private boolean mastFilled = false, studList = false, calledStudList = false;
    private JPanel MessagePanel = new JPanel();
    private String printString = "";
    private String schoolNameS = "";
    /**
     * printVector holds one Vector per resource row in header order; headers holds the 13 column
     * names parsed from HeadersArrayS.
     */
    private Vector printVector = null, headers = null;
    /**
     * AlreadySet makes SetMasterTable build the table and dialog only once per instance.
     * PerformAlternate picks round-robin over block filling in PerformActionTwo.
     */
    private boolean TeacherCheck = false, PerformAlternate = false, AlreadySet = false;
    private JScrollPane TableScroll;
    /**
     * The order here is the column order everywhere else: 0 GD, 1 PD, 2 RM, 3 COURSE, 4 COMMENTS,
     * 5 TEACH, 6 to 9 C1 to C4, 10 Max, 11 SEC, 12 DOW. The row listener and initializeCounts read
     * cells by these indexes.
     */
    private String HeadersArrayS = "GD,PD,RM,COURSE,COMMENTS,TEACH,C1,C2,C3,C4,Max,SEC,DOW";
    private boolean totals = false, GradeBool = false;
    /**
     * Its length, not headers.size(), bounds the column loop in setMasterColumns.
     */
    private String[] HeadersArray = {"GD", "PD", "RM", "COURSE", "TEACH", "C1", "C2", "C3", "C4", "Max", "SEC", "DOW"};
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private defTableModel model = null;
    private TableSorter sorter = null;
    private JTable masterTable;
    private String CurrentGrade = "";

    //GLOBAL DIALOGS
    private JDialog parent = null;
    /**
     * The dialog actually shown. It is set to null when the user closes it and when disposeDialogs
     * runs.
     */
    private JDialog resourceDial = null;

    //TABLE SELECTION
    public String period = "",	room = "",	course = "",	section = "",
	teacher = "",	load1 = "",	load2 = "",	load3 = "",	load4 = "",
	dow = "",	grade = "";

    public static boolean LoadTeacherSchedule = false;
    /**
     * The caller's checkbox. Toggling it after a valid row press is how the selection is
     * announced.
     */
    private JCheckBox resourceChange = new JCheckBox();
    /**
     * Column passed to MasterTable; the sorter sorts by it when the table is first built.
     */
    private int SortColumn;
    //**************************************************************************
    //		SCHEDULING CONSTRUCTOR
    //**************************************************************************
    public scTeaGrid(JDialog parentDial, Master m, JCheckBox changeBox,
        String key, boolean inshowcommsBool) {

	// Takes district-free settings: school number, school name and possibly the year come from
	// SysFile, and CurrentDistrict stays empty.
	parent = parentDial;
	master= m;
    dl = new DataLink(master);
    mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    showcommsBool = inshowcommsBool;
	resourceChange = changeBox;

	//GET HEADERS FOR TABLES
	createTableHeaders();
	// SysFile supplies the year fallback, the school number and the school name.
	sysData = new SysFile(master);
	if (scTeaGrid.CurrentYear.length() < 2) {
	    scTeaGrid.CurrentYear = sysData.getSchoolYear();
	}

	// Unlike the year, the school is always overwritten, which changes the static value for every
	// instance.
	scTeaGrid.CurrentSchool = sysData.getSchoolNumber();
	schoolNameS = sysData.getSchoolName();
	// The letter bar is built before any table exists; its buttons call DoBottom, which needs
	// masterTable, so they only work after SetMasterTable has run.
	AlphaLookGeneral();
    }

    //****************************************************************************
    //
    //		SCHED CONSTRUCTOR
    //		district, school and year are given by the caller
    //****************************************************************************
    public scTeaGrid(JDialog parentDial, Master m, JCheckBox changeBox,
        String key, String district, String school, String year,
        boolean inshowcommsBool) {

	// Same setup as the first constructor, but district, school and year come from the caller and
	// only the school name is read from SysFile.
	parent = parentDial;
	master= m;
    dl = new DataLink(master);
    mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    showcommsBool = inshowcommsBool;
	resourceChange = changeBox;

	//GET HEADERS FOR TABLES
	createTableHeaders();
	sysData = new SysFile(master);
	CurrentDistrict = district;
	// The caller's year is used only when the shared year is shorter than two characters;
	// otherwise it is ignored.
	if (scTeaGrid.CurrentYear.length() < 2) {
	    scTeaGrid.CurrentYear = year;
	}
	// Overwrites the shared school for all instances.
	scTeaGrid.CurrentSchool = school;
	schoolNameS = sysData.getSchoolName();
	AlphaLookGeneral();

    }


    /**
     * Replaces JFrame.show. SetMasterTable returns at once if the table was already built, so this
     * mostly repositions and reshows the dialog created earlier.
     */
    public void show() {

	SetMasterTable(printVector);
	resourceDial.setBounds(360, 390, gridwidthI, 175);
	resourceDial.setVisible(true);
    }

    /**
     * Safe to call repeatedly, because the reference is cleared after dispose.
     */
    public void disposeDialogs() {

	if (resourceDial != null) {
	    resourceDial.dispose();
	    resourceDial = null;
	}

    }
    //**********************************************************************
    //	CREATE TABLE HEADERS
    //**********************************************************************
    public void createTableHeaders() {

        //INITIALIZE OBJECTS*************************start
	headers = new Vector(1, 1);
	// Splits HeadersArrayS on commas into the trimmed column names held in headers.
	StringTokenizer str = null;
	//INITIALIZE OBJECTS*************************stop


	str = new StringTokenizer(HeadersArrayS, ",");
	// Counting first lets the loop call nextToken exactly once per token.
	int len = str.countTokens();
	for (int ii = 0; ii < len; ii++ ) {
	    String s = str.nextToken();
	    if( MiscFunctions.isEmptyOrNull( s ) ) {
		s = "";
	    } else {
		s = s.trim();
	    }
	    headers.addElement( s );
	}
    }

    //**********************************************************************
    //	SET VECTOR
    //**********************************************************************

    void SetMasterTable(Vector listVector) {
	// Only the first call builds anything. Later MasterTable calls refill printVector but do not
	// rebuild the model.
	if (AlreadySet) {
	    return;
	}
	AlreadySet = true;
	// Turns the row vectors into an Object[][] of rows by headers.size() columns (13), which the
	// model wraps.
	Object[][] obj = VOV2MDObjectArray.fixVector(listVector, listVector.size(),
        headers.size() );

	model = new defTableModel(obj, headers);
	// The sorter sits between model and JTable, so JTable row indexes are view indexes.
	// masterTable.getValueAt in the listener follows the sorted order.
	sorter = new TableSorter(model);
	masterTable = new JTable(sorter);
	// Header clicks re-sort, and DoBottom later reads the clicked column through getSortColNum.
	sorter.addMouseListenerToHeaderInTable(masterTable);
	sorter.sortByColumn(SortColumn);
	//Table Color Settings
	masterTable.getTableHeader().setReorderingAllowed(false);
	masterTable.setBorder(BorderFactory.createLoweredBevelBorder());
	masterTable.setFont(new Font("Times", Font.PLAIN, 10));

	masterTable.setAutoscrolls(true);
	// With auto-resize off, the widths from setMasterColumns are kept and the always-on horizontal
	// scroll bar handles overflow.
	masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	masterTable.setCellSelectionEnabled(false);
	masterTable.setRowSelectionAllowed(true);
	// Single selection, because the listener reads one row through getSelectedRow.
	masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	masterTable.setSelectionBackground(lightBlueColor);

	TableScroll = new JScrollPane(masterTable,
	ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
	ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);

	//set max, min,  and preferred sizes for this table
	setMasterColumns();

	//MASS DIALOG CREATION ***********************************START
	if (resourceDial != null) {
	    // Any earlier dialog is released before it is replaced, so only one stays open.
	    resourceDial.dispose();
	}

	// Non-modal and owned by the caller's dialog, so the caller stays usable while the table is
	// open.
	resourceDial = new JDialog(parent, false);
	resourceDial.getContentPane().setLayout(new BorderLayout());
	AlphaClick1.setPreferredSize(new Dimension(452, 25));
	JPanel CenterPanel = new JPanel(new GridLayout(1, 1));
	TableScroll.setPreferredSize(new Dimension(gridwidthI, 125));
	ButtonPanel.setPreferredSize(new Dimension(75, 125));

	CenterPanel.add(TableScroll);
	// These null checks and trims change the shared static school and year, not just the title
	// text.
	if( CurrentDistrict == null ) {
		CurrentDistrict = "";
	}
	CurrentDistrict = CurrentDistrict.trim();
	if( CurrentSchool == null ) {
		CurrentSchool = "";
	}
	CurrentSchool = CurrentSchool.trim();
	if( CurrentYear == null ) {
		CurrentYear = "";
	}
	CurrentYear		= CurrentYear.trim();

	resourceDial.setTitle("Master Schedule - DST: "+CurrentDistrict+" SCH: "+CurrentSchool+" YR: "+CurrentYear+"  "+getVersion());
	resourceDial.getContentPane().add(AlphaClick1, BorderLayout.NORTH);
	resourceDial.getContentPane().add(CenterPanel, BorderLayout.CENTER);
	//MASS DIALOG CREATION ***********************************STOP

	//TABLE LISTENER Start*****************************************Start
	masterTable.addMouseListener(new MouseAdapter() {

		// Every selection field is cleared first. A press with no selected row, or a rejected row,
		// leaves period, room, course and the rest blank, and the checkbox is not toggled in
		// either case.
		public void mousePressed(MouseEvent me) {

		    //initialize values to ""
		    period = "";
		    room = "";
		    course = "";
		    section = "";
		    teacher = "";
		    load1 = "";
		    load2 = "";
		    load3 = "";
		    load4 = "";
		    dow = "";
		    grade = "";

		    // A view index into the sorted table; the getValueAt calls below use the same view, so
		    // the cells belong to the row that was clicked.
		    int row = masterTable.getSelectedRow();
		    if (row > -1) {
				// Make sure semester is able to be scheduled for:
				try {
					// The four load cells are read before the semester check because that check
					// compares them. An empty cell throws NullPointerException on toString and
					// becomes "".
					load1 = masterTable.getValueAt(row, 6).toString().trim();
				}
				catch (NullPointerException npe) {load1 = "";}
				try {
					load2 = masterTable.getValueAt(row, 7).toString().trim();
				}
				catch (NullPointerException npe) {load2 = "";}
				try {
					load3 = masterTable.getValueAt(row, 8).toString().trim();
				}
				catch (NullPointerException npe) {load3 = "";}
				try {
					load4 = masterTable.getValueAt(row, 9).toString().trim();
				}
				catch (NullPointerException npe) {load4 = "";}

		    	// UnivTableUseI 1 to 4 names the load column (C1 to C4) that must not read N/A.
		    	// For example, with UnivTableUseI 2 and C2 showing N/A, the error box appears and
		    	// the method returns. A value of 0 skips the check.
		    	if (UnivTableUseI == 1) {
					if (load1.equals("N/A")) {
						JOptionPane.showMessageDialog(scTeaGrid.this,
							"INVALID SEMESTER:  You are trying to add a course to the 1st\n" +
							"semester, but the master schedule record you selected\n" +
							"is not setup for the 1st semester.", "INVALID SEMESTER:", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
		    	else if (UnivTableUseI == 2) {
					if (load2.equals("N/A")) {
						JOptionPane.showMessageDialog(scTeaGrid.this,
							"INVALID SEMESTER:  You are trying to add a course to the 2nd\n" +
							"semester, but the master schedule record you selected\n" +
							"is not setup for the 2nd semester.", "INVALID SEMESTER:", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
		    	else if (UnivTableUseI == 3) {
					if (load3.equals("N/A")) {
						JOptionPane.showMessageDialog(scTeaGrid.this,
							"INVALID SEMESTER:  You are trying to add a course to the 3rd\n" +
							"semester, but the master schedule record you selected\n" +
							"is not setup for the 3rd semester.", "INVALID SEMESTER:", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}
    		    else if (UnivTableUseI == 4) {
					if (load4.equals("N/A")) {
						JOptionPane.showMessageDialog(scTeaGrid.this,
							"INVALID SEMESTER:  You are trying to add a course to the 4th\n" +
							"semester, but the master schedule record you selected\n" +
							"is not setup for the 4th semester.", "INVALID SEMESTER:", JOptionPane.ERROR_MESSAGE);
						return;
					}
				}

				// Good to continue setting rest of variables:
				try {
					// The remaining cells use the header order: PD at 1, RM at 2, COURSE at 3,
					// TEACH at 5, SEC at 11, DOW at 12 and GD at 0.
					period = masterTable.getValueAt(row, 1).toString().trim();
				}
				catch (NullPointerException npe) {period = "";}
				try {
					room = masterTable.getValueAt(row, 2).toString().trim();
				}
				catch (NullPointerException npe) {room = "";}
				try {
					course = masterTable.getValueAt(row, 3).toString().trim();
				}
				catch (NullPointerException npe) {course = "";}
				try {
					teacher = masterTable.getValueAt(row, 5).toString().trim();
				}
				catch (NullPointerException npe) {teacher = "";}
				try {
					section = masterTable.getValueAt(row, 11).toString().trim();
				}
				catch (NullPointerException npe) {section = "";}
				try {
					dow = masterTable.getValueAt(row, 12).toString().trim();
				}
				catch (NullPointerException npe) {dow = "";}
				try {
					grade = masterTable.getValueAt(row, 0).toString().trim();
				}
				catch (NullPointerException npe) {grade = "";}

				// Setting true then false fires a change for each call that actually changes
				// state, so listeners on the caller's box are notified and the box always ends
				// unselected, ready for the next press.
				resourceChange.setSelected(true);
				resourceChange.setSelected(false);
		    }
		}
	    });
	//TABLE LISTENER CLICKED Stop*****************************************Stop
	//***********************************

	//TABLE LISTENER CLICKED Start*****************************************Start
	masterTable.getTableHeader().addMouseListener(new MouseAdapter() {

		public void mouseReleased(MouseEvent me) {
		}
	    });
	//COLUMM LISTENER CLICKED Stop*****************************************Stop
	//***********************************

	//DIALOG LISTENER START**********************************************START
	resourceDial.addWindowListener(new WindowAdapter() {
		// Clearing the reference here lets disposeDialogs and SetMasterTable tell that the dialog
		// is gone.
		public void windowClosing(WindowEvent we) {
		    resourceDial.dispose();
		    resourceDial = null;
		}

	    }); //DIALOG LISTENER STOP**********************************************STOP
	//***********************************
	resourceDial.setBounds(370, 395, gridwidthI, 175);
	resourceDial.setVisible(true);
    }

    //*******************************************************************************
    ///////					SCROLL ROW TO TOP
    //*******************************************************************************
    private void scrollRowToTop(int row) {

	// Unlike the two-argument overload, this one uses a fixed offset of six rows and the field
	// maxRow rather than the table's row count.
	int r = row;
	int offset = 6;
	//make sure row is valid
	if (row + offset > maxRow) {
	    // For example, row 10 with maxRow 40 gives r = 16, but row 36 gives r = 39.
	    r = maxRow - 1;
	} else {
	    r = row + offset;
	}
	System.out.println("positioning master table:" + r + " " + row);
	// make row visible twice to get either
	// the bottom of the list or the top of list row properly positioned
	// to scroll to correct position when done.  Don't delete this

	try {
	    // scrollRectToVisible moves the view as little as possible. Showing the lower row r first
	    // brings the view down, so row then lies inside the view near its top.
	    makeRowVisible(masterTable, r);
	} catch (Exception exc) {
	    System.out.println("Scroll Row To Top: make row visible 1");
	}
	try {
	    makeRowVisible(masterTable, row);
	} catch (Exception exc) {
	    System.out.println("Scroll Row To Top: make row visible 2");
	}
    }
    //*******************************************************************************
    ///////					SET BUTTON PANEL
    //*******************************************************************************
    private void setButtonPanel() {

	// The eight buttons fill the 4-by-2 ButtonPanel in row order, starting with InitButton.
	PAMSKeyButton ScButton = new PAMSKeyButton("SC", 10, "Self Contained- One Group Of Students Stays Together With The Same Teacher");
	PAMSKeyButton BlockButton = new PAMSKeyButton("BLK", 10, "Block of Courses Taken By A Student Group -  A Scheduling Path");
	PAMSKeyButton ClusterButton = new PAMSKeyButton("CLUST", 10, "Career Major Cluster Of Courses To Select from To Develop A Student Schedule");
	PAMSKeyButton CurvesButton = new PAMSKeyButton("CURVE", 10, "Plots Number of A,B,C,D,E,F By Date Span Within Each DOE Transcript Group");
	PAMSKeyButton GradesButton = new PAMSKeyButton("GRADES", 10, "Current Grades Brakedown By Grading Period");
	PAMSKeyButton TransButton = new PAMSKeyButton("TRANSC", 10, "Transcript History - Contains Current Grades Also");
	PAMSKeyButton printButton = new PAMSKeyButton("PRT", 10, "Print Scheduling Data (Master Schedules, Class Rosters or Individual Schedules)");

	//BUTTONS ADD**************************************************Start
	ButtonPanel.add(InitButton);
	ButtonPanel.add(ScButton);
	ButtonPanel.add(GradesButton);
	ButtonPanel.add(ClusterButton);
	ButtonPanel.add(CurvesButton);
	ButtonPanel.add(BlockButton);
	ButtonPanel.add(TransButton);
	ButtonPanel.add(printButton);
	//BUTTONS ADD**************************************************Stop
    }

    /**
     * The result goes into the static myRS6. On failure every chained SQLException is printed and
     * myRS6 keeps its previous value.
     */
    void QueryTime6(String Query) {

	try {
	    myRS6 = dl.executeQuery(Query, false);
	} catch (SQLException e) {
	    for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
		String message3 = "SQL Exception Actual Query Time 6: " + ex.getMessage();
		System.out.println(message3);
	    }
	    return;
	}

    }
    /**
     * For each table row, counts distinct students in schedprd for that row's section in grading
     * periods 1 to 4, then writes each count into regp1 to regp4 of the resource records with that
     * section.
     */
    private void initializeCounts() {

	String ResourceSection = "";
	String NumberChange = "";
	lastCount = masterTable.getRowCount();
	for (int row = 0; row < lastCount; row++) {
	    LoopCount = 0;
	    GradingPeriod = "1";
	    // The section comes from view column 11 (SEC), so rows are processed in the table's
	    // current sort order.
	    ResourceSection = masterTable.getValueAt(row, 11).toString().trim();
	    do {
		// The count stays 0 when the query or cursor move fails, so a failed count is written as
		// '0'.
		int truthCount = 0;
		String lastSidno = "";
		String Sidno = "";
		// Only students whose stlcode is NULL are counted, matched to schedprd by stsidno =
		// scsidno and limited to the current district, school and year.
		String SelectS = "SELECT DISTINCT stsidno FROM schedprd, stu0001 "
		    + " WHERE scdistrict='"
		    +CurrentDistrict+"'"
		    +" and scschool ='"
		    +CurrentSchool
		    +"' and scyear = '"
		    +CurrentYear
		    +"'"
		    + "  and stsidno = scsidno and stsidno IS NOT NULL and stlcode IS NULL"
		    + "  and scsec = '" + ResourceSection
		    + "' and scgrdprd = '" + GradingPeriod
		    + "'";

		//CREATE A NEW RESOURCE SET RECORD TO FILL TABLE
		try {
		    Query(SelectS);
		    // Moving to the last row and reading its number gives the row count, which needs a
		    // scrollable result set. An empty set leaves getRow at 0.
		    StudentQuery.last();
		    truthCount = StudentQuery.getRow();

		} catch (Exception sqle) {
		}


		String newCount = new Integer(truthCount).toString().trim();
		// LoopCount picks the column and advances GradingPeriod. Pass 0 counts period 1 into regp1
		// and moves to "2", and so on up to pass 3, which writes regp4; LoopCount then reaches 4
		// and ends the do-while.
		switch (LoopCount) {
		case 0:
		    NumberChange = "regp1 = '" + newCount;
		    GradingPeriod = "2";
		    LoopCount++;
		    break;
		case 1:
		    NumberChange = "regp2 = '" + newCount;
		    GradingPeriod = "3";
		    LoopCount++;
		    break;
		case 2:
		    NumberChange = "regp3 = '" + newCount;
		    GradingPeriod = "4";
		    LoopCount++;
		    break;
		case 3:
		    NumberChange = "regp4 = '" + newCount;
		    LoopCount++;
		    break;

		}
		// NumberChange already ends with the opening quote and the count, and the closing quote is
		// added here. For example, a count of 17 on pass 1 gives UPDATE resource SET regp2 = '17'
		// WHERE resection = ... with the row's section.
		String UpdateS = "UPDATE resource SET " + NumberChange
		    +"' WHERE resection = '" + ResourceSection + "'";
		Update(UpdateS);
	    } while (LoopCount < 4);
	    // Setting row to lastCount ends the outer loop after the current row's four updates.
	    if (stopThread) {
		row = lastCount;
	    }
	}



	try {
	    StudentQuery.close();
	} catch (SQLException sqle) {
	}
	// Flipping the shared reloadStudent checkbox fires its listeners, whatever its state was, to
	// signal that counts changed.
	if (scStuSchedule.reloadStudent.isSelected()) {
	    scStuSchedule.reloadStudent.setSelected(false);
	} else {
	    scStuSchedule.reloadStudent.setSelected(true);
	}
	stopThread = true;
    }
    /**
     * Errors are printed and swallowed, so callers such as initializeCounts continue with the next
     * update.
     */
    void Update(String UpdateS) {

	try {
	    dl.executeUpdate(UpdateS, false);
	}

	catch (SQLException e) {
	    for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
		String message3 = "SQL Exception: (Update 4527) " + ex.getMessage();
		System.out.println(message3);
	    }
	    return;
	}

    }
    /**
     * Appended to the frame and dialog titles.
     */
    public String getVersion() {

	return "v11.13.14.1 GEG";
    }
    /**
     * Prints the SQL and stores the result in the static StudentQuery. On failure the previous
     * result set stays in place.
     */
    void Query(String Query) {

	try {
	    System.out.println(Query);
	    scTeaGrid.StudentQuery = dl.executeQuery(Query, false);
	} catch (SQLException e) {
	    for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
		String message3 = "SQL Exception Actual Query Time(line 2277): "
		    + ex.getMessage();
		System.out.println(message3);
	    }
	    return;
	}

    }
    /**
     * Used for the INSERTs in PerformActionTwo; failures are only printed, so the caller goes on
     * to the next student.
     */
    private void Execute(String Exe) {
	try {
	    dl.execute(Exe, false);
	}

	catch (SQLException e) {
	    for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
		String message3 = "SQL Exception: " + ex.getMessage();
		System.out.println(message3);
	    }
	}
    }


    /**
     * Looks up one datatab record for the element name and builds desc1, then " " plus desc2, then
     * " - " plus element, skipping null parts. For example, desc1 "A", desc2 null and element
     * "regrade" give "A - regrade". No record returns "".
     */
    public String assignToolTip(String dtVarName) {
	String tt = "";
	ResultSet dtrs = null;
	String dtQuery = null;

	dtQuery = "select element,desc1,desc2 from datatab where element = '"+
	    dtVarName + "' limit 1";

	try {
	    dtrs = dl.executeQuery( dtQuery, false );
	    int rows;

	    // count rows via first()
	    dtrs.first();
	    // first() returns false on an empty result, and getRow then reports 0.
	    rows = dtrs.getRow();
	    if( rows==0 ) return tt;
	    if( dtrs.getString("desc1")!=null )
		tt = dtrs.getString("desc1").trim();
	    if( dtrs.getString("desc2")!=null )
		tt += " " + dtrs.getString("desc2").trim();
	    if( dtrs.getString("element")!=null )
		tt += " - " + dtrs.getString("element").trim();

	} catch(SQLException e) {
	    String message = "SQL Error: " + e;
	    // An SQL error is shown to the user, and whatever text was built so far is still returned.
	    JOptionPane.showMessageDialog(null,message,"Error", JOptionPane.ERROR_MESSAGE);
	}

	return tt;

    }


    //******************************************************************************
    /////////////////		SET MASTER COLUMNS
    //******************************************************************************
    public void setMasterColumns() {

	// Sets row height, width, editor, renderer and tooltip for each column. Each tooltip lookup is
	// a separate datatab query, so building the table costs one query per such column.
	TableColumn column = null;

	masterTable.setRowHeight(14);

	// One non-editable text field is shared as the editor for several columns; the model already
	// reports every cell as not editable.
	JTextField UneditableTextField = new JTextField();
	UneditableTextField.setEditable(false);


	masterTable.setCellSelectionEnabled(false);
	masterTable.setRowSelectionAllowed(true);

	//TABLE CELLS(COLUMNS) ARE REFERENCED
	for (int i = 0; i < HeadersArray.length; i++) {

	    column = masterTable.getColumnModel().getColumn(i);
	    DefaultTableCellRenderer renderer= new DefaultTableCellRenderer();

	    switch (i) {

	    case 0: // GD, grade
	    {
		// Each column gets its own renderer, so a tooltip or background set here does not leak
		// into other columns.
		column.setPreferredWidth(20);

		try {
		    renderer.setToolTipText( assignToolTip("regrade") );
		} catch(Exception exc) {
		}

		renderer.setBackground(yellowColor);
		column.setCellRenderer(renderer);
	    }
	// Still part of case 0. The header's default renderer is shared by all columns, so this single
	// tooltip applies to the whole header.
	TableCellRenderer headerRenderer = masterTable.getTableHeader().getDefaultRenderer();
	if ( headerRenderer instanceof DefaultTableCellRenderer) {
	    ((DefaultTableCellRenderer)headerRenderer).setToolTipText("Schedule Selection Table When Transferring Students.");
	}
	break;

	case 1: // PERIOD, period - on master schedule
	column.setPreferredWidth(20);

	try {
	    renderer.setToolTipText( assignToolTip("reperiod") );
	} catch(Exception exc) {
	}

	column.setCellEditor(new DefaultCellEditor(UneditableTextField));
	renderer.setBackground(yellowColor);
	column.setCellRenderer(renderer);
	break;

	case 2: // ROOM, room -- on master schedule
	try {
	    renderer.setToolTipText( assignToolTip("reroom") ) ;
	} catch(Exception exc) {
	}

	column.setPreferredWidth(25);
	column.setCellEditor(new DefaultCellEditor(UneditableTextField));
	renderer.setBackground(yellowColor);
	column.setCellRenderer(renderer);
	break;

	case 3: // COURSE, course -- on master schedule
	column.setPreferredWidth(90);

	try {
	    renderer.setToolTipText(assignToolTip("recourse"));
	} catch(Exception exc) {
	}

	column.setCellEditor(new DefaultCellEditor(UneditableTextField));
	renderer.setBackground(yellowColor);
	column.setCellRenderer(renderer);
	break;

	case 4: // Comments -- on master schedule
	// When comments are hidden, min, max and width are all zero, so the user cannot drag the
	// column open. When shown, it can grow to 300.
	if (showcommsBool) {
	    column.setPreferredWidth(90);
	    column.setMinWidth(0);
	    column.setMaxWidth(300);
	    column.setWidth(90);
	} else {
		column.setPreferredWidth(0);
	    column.setMinWidth(0);
	    column.setMaxWidth(0);
	    column.setWidth(0);
	}

	try {
	    renderer.setToolTipText("comments for this section from the master schedule");
	} catch(Exception exc) {
	}

	column.setCellEditor(new DefaultCellEditor(UneditableTextField));
	renderer.setBackground(yellowColor);
	column.setCellRenderer(renderer);
	break;

	case 5: // TEACHER, teach -- on master schedule
	try {
	    renderer.setToolTipText(assignToolTip("reteacher"));
	} catch(Exception exc) {
	}

	renderer.setBackground(yellowColor);
	column.setPreferredWidth(100);
	column.setCellEditor(new DefaultCellEditor(UneditableTextField));
	renderer.setBackground(yellowColor);
	column.setCellRenderer(renderer);
	break;

	// The four count columns share one case and each gets a ColorizedCell1 renderer, which draws
	// its own yellow panel and strips '*' and '+' markers.
	case 6: // counts C1..C4
	case 7:
	case 8:
	case 9:
	column.setPreferredWidth(23);
	try {
	    renderer = new ColorizedCell1();
	} catch (Exception exc) {
	}
	renderer.setBackground(yellowColor);
	column.setCellRenderer(renderer);
	break;

	case 10: // max  -- on master schedule
	try {
	    renderer.setToolTipText(assignToolTip("remax"));
	} catch(Exception exc) {
	}

	column.setPreferredWidth(25);
	renderer.setBackground(yellowColor);
	column.setCellEditor(new DefaultCellEditor(UneditableTextField));
	column.setCellRenderer(renderer);
	break;

	case 11: // SEC, section -- on master schedule
	column.setPreferredWidth(60);

	try {
	    renderer.setToolTipText(assignToolTip("resection"));
	} catch(Exception exc) {
	}

	renderer.setBackground(yellowColor);
	column.setCellEditor(new DefaultCellEditor(UneditableTextField));
	column.setCellRenderer(renderer);
	break;

	case 12: // DOW -- on master schedule
	column.setPreferredWidth(60);

	try {
	    renderer.setToolTipText("Day Of Week: remon, retue.. resat");
	} catch(Exception exc) {
	}

	renderer.setBackground(yellowColor);
	column.setCellEditor(new DefaultCellEditor(UneditableTextField));
	column.setCellRenderer(renderer);
	break;

	}

	}
    }

    //******************************************************************************
    /////////      TABLE 		MODEL
    //Used by first table
    //******************************************************************************
    class defTableModel extends AbstractTableModel {

	/**
	 * Keeps the array and header vector passed in. Its own headers field shadows the outer one
	 * inside the model.
	 */
	public defTableModel( Object[][] obj, Vector head ) {
	    data = obj;
	    headers = head;
	}

	/**
	 * A null data array is reported as zero rows instead of failing.
	 */
	public int getRowCount() {
	    int rowlength = 0;
	    try {
		rowlength = data.length;
	    } catch (NullPointerException npe) {
		System.out.println("Ran into a null pointer exception in getRowCount()");
	    }
	    return rowlength;
	}

	public int getColumnCount() {
	    return headers.size();
	}

	public Object getValueAt(int row, int col) {
	    return data[row][col];
	}

	public String getColumnName(int col) {
	    String s = (String)headers.get(col);
	    if( MiscFunctions.isEmptyOrNull( s ) ) {
		s = "";
	    }
	    return s;
	}

	/**
	 * The class of each column is taken from the value in row 0.
	 */
	public Class getColumnClass(int c) {
	    return getValueAt(0, c).getClass();
	}

	/**
	 * Always false, so the table never starts an edit whatever editor a column has.
	 */
	public boolean isCellEditable(int row, int col) {
	    return false;
	}

	/**
	 * Still lets code change a cell; it fires an update so the sorter and table repaint.
	 */
	public void setValueAt(Object value, int row, int col) {
	    data[row][col]=value;
	    fireTableCellUpdated(row, col);
	}

	private Object[][] data=null;
	private Vector headers=null;

    }

    //******************************************************************************
    /////////		MASTER TABLE
    //******************************************************************************
    public void MasterTable(String FindValue,
        String OrderS,
        int Table,
        int Column,
        String GradeValue,
        boolean useschoolBool,
        boolean Grade,
        boolean GP,
        String univSchool, String univYear) {

	// Stores school, grade, year and the semester flags in fields, then calls the four-argument
	// overload. Note the reordered arguments: order string, column, find value, use-school flag.
	CurrentSchool 	= univSchool;
	CurrentGrade    = GradeValue;
	CurrentYear			= univYear;

	UnivGPBool		= GP;
	UnivTableUseI 	= Table;
	GradeBool		= Grade;
	MasterTable( OrderS, Column,FindValue,useschoolBool);
    }

    /**
     * Builds the WHERE clause step by step, runs the query, turns each record into a row vector
     * and hands the rows to SetMasterTable. Value must not be null, because it is trimmed below.
     */
    public void MasterTable(String OrderS, int Column, String Value, boolean useschoolBool) {
	SortColumn = Column;

	    String SelectS;
	//SEARCH DRIVERS
	boolean haswhereBool,
		yrBool,
		distBool,
		schBool,
		semeBool,
		gdBool;
	haswhereBool = false;

	yrBool		= false;
	distBool	= false;
	schBool		= false;
	semeBool	= false;
	gdBool		= false;

	// First, check if clause is already there:
	if (AddedLimit.indexOf("WHERE", 0)>-1) haswhereBool = true;

	// Second, Fill in Year
	if (CurrentYear == null) { CurrentYear = ""; }
	// Each filter is added with WHERE if none exists yet and with "and" otherwise. For example,
	// year "0102", no district, school "004" with useschoolBool, and grade "09" with GradeBool
	// give " WHERE reyear='0102'  and reschool = '004'  and regrade = '09' ".
	CurrentYear = CurrentYear.trim();
	if (!CurrentYear.equals("")) {
		yrBool = true;
		if (haswhereBool) AddedLimit += " and reyear='"+CurrentYear+"' ";
		else { AddedLimit = " WHERE reyear='"+CurrentYear+"' "; haswhereBool = true; }
	}

	// Third, Fill in District:
	if( CurrentDistrict == null ) { CurrentDistrict = ""; }
	CurrentDistrict = CurrentDistrict.trim();
	if (!CurrentDistrict.equals("")) {
		distBool = true;
		if (haswhereBool) AddedLimit += " and redistrict='"+CurrentDistrict+"' ";
		else { AddedLimit = " WHERE redistrict='"+CurrentDistrict+"' "; haswhereBool = true; }
	}

	// Fourth, Fill in School:
	if (CurrentSchool == null) { CurrentSchool = ""; }
	CurrentSchool = CurrentSchool.trim();
	setTitle("MASTER SCHEDULE    scTeaGrid.java  "+getVersion());
	boolean addedschBool	= false;
	// The school filter, and the school in the title, are skipped when useschoolBool is false, the
	// school is empty, or it equals "700".
	if (useschoolBool && !CurrentSchool.equals("") && !CurrentSchool.equals("700")) {
		addedschBool = true;
		setTitle("MASTER SCHEDULE    scTeaGrid.java  SCHOOL: "+CurrentSchool +"  "+getVersion());
		schBool = true;
		if (haswhereBool) AddedLimit += " and reschool = '"+CurrentSchool+"' ";
		else { AddedLimit = " WHERE reschool = '"+CurrentSchool+"' "; haswhereBool = true; }
	}

	// Fifth, Fill in Grade
	if (CurrentGrade == null) { CurrentGrade = ""; }
	CurrentGrade = CurrentGrade.trim();
	// The grade filter needs both GradeBool and a non-empty grade. The title then shows the grade,
	// and the school too if the school filter was added.
	if (GradeBool && !CurrentGrade.equals("")) {
		gdBool = true;
		if (addedschBool) setTitle("MASTER SCHEDULE   scTeaGrid.java  GRADE: "+CurrentGrade+" SCHOOL: "+CurrentSchool+"  "+getVersion());
		else setTitle("MASTER SCHEDULE   scTeaGrid.java  GRADE: "+CurrentGrade+"  "+getVersion());
		if (haswhereBool) AddedLimit += " and regrade = '"+CurrentGrade+"' ";
		else { AddedLimit = " WHERE regrade = '"+CurrentGrade+"' "; haswhereBool = true; }
	}

	// Sixth, Fill in Grading Period or Semester (depending on value):
	if (UnivGPBool && UnivTableUseI > 0) {
		semeBool = true;
		switch(UnivTableUseI) {
		case 1:
			if (haswhereBool) AddedLimit += " and resemester = 'Y' ";
			else { AddedLimit = " WHERE resemester = 'Y' "; haswhereBool = true; }
			break;
		case 2:
			if (haswhereBool) AddedLimit += " and resemester2 = 'Y' ";
			else { AddedLimit = " WHERE resemester2 = 'Y' "; haswhereBool = true; }
			break;
		case 3:
			if (haswhereBool) AddedLimit += " and resemester3 = 'Y' ";
			else { AddedLimit = " WHERE resemester3 = 'Y' "; haswhereBool = true; }
			break;
		case 4:
			if (haswhereBool) AddedLimit += " and resemester4 = 'Y' ";
			else { AddedLimit = " WHERE resemester4 = 'Y' "; haswhereBool = true; }
			break;
		}
	}

	//INITIALIZE OBJECTS*************************Start
	printVector = new Vector(1, 1);
	Vector tempVector = new Vector(1, 1);
	int count;
	//INITIALIZE OBJECTS*************************Stop

	//DIALOG CREATION FUNCTIONS*******************Start
	TrueValue = Value;
	Value = Value.trim();

	// makeRowVisible scrolls to this column; for example, sort column 3 gives column 4.
	TableCorrect = Column + 1;
	EndMark = -1;
	String dayOfWeek;
	//get scheduling information

	SelectS = "SELECT DISTINCT reteacher, resection, recourse, regrade, reroom, remax,  "
	+ " regp1, regp2, regp3, regp4, recnum, reperiod, remon, retue, rewed, rethu, refri, resat,resemester,resemester2,resemester3,resemester4, recomments "
	+ " FROM resource "
	+ AddedLimit + " " + OrderS;
	// Cleared right after use, so the next call starts with no filters unless a caller pre-fills
	// it. OrderS is appended as given and must carry its own ORDER BY.
	AddedLimit = "";

	System.out.println("in method \'MasterTable\' - reso query (SelectS) is:  "+SelectS);


	resourceMain(SelectS);

	try {

	    // No records, or no result set at all, shows a message listing only the filters that were
	    // applied and returns without building the table.
	    if (resourceSet == null || !resourceSet.first()) {
		String emsgS = "No master schedule records were found for:\n\n";
		if( yrBool ) {
			emsgS += "Year:  "+CurrentYear+"\n";
		}
		if( distBool ) {
			emsgS += "District:  "+CurrentDistrict+"\n";
		}
		if( schBool ) {
			emsgS += "School:  "+CurrentSchool+"\n";
		}
		if( gdBool ) {
			emsgS += "Grade:  "+CurrentGrade+"\n";
		}
		if( semeBool ) {
			String msemS = "";
			// The semester number is shown as the raw UnivTableUseI value, from 1 to 4.
			msemS += UnivTableUseI;
			emsgS		+= "Semester:  "+msemS+"\n";
		} else {
			emsgS += "Semester:  Any Semester\n";
		}
		emsgS += "\n";

	   	new showDialog(getContentPane(), emsgS, true);
	   	return;
	    }
	} catch (SQLException sqle) {
	}
    //END SET TABLE COLUMNS AND VALIDATE QUERY SET

	try {
	    //MAIN TABLE WHILE LOOP**********************************************Start
	    count = 0;
	    String PeriodS = "";
	    String RoomS = "";
	    String TeacherS = "";
	    String CourseS = "";
	    String CommentsS = "";

	    try {
			// A do-while, because first() above already placed the cursor on record one.
			do {
			    tempVector = new Vector(1, 1);
			    PeriodS		= getValue("reperiod");
			    RoomS		= getValue("reroom");
			    TeacherS	= getValue("reteacher");
			    CourseS		= getValue("recourse");
			    CommentsS	= getValue("recomments");

			    // These additions must follow the header order: GD, PD, RM, COURSE, COMMENTS,
			    // TEACH, then four loads, Max, SEC and DOW.
			    tempVector.addElement(getValue("regrade"));
			    tempVector.addElement(PeriodS);
			    tempVector.addElement(RoomS);
			    tempVector.addElement(CourseS);
			    tempVector.addElement(CommentsS);
			    tempVector.addElement(TeacherS);
			    String ld1S = getValue("regp1");
			    String ld2S = getValue("regp2");
			    String ld3S = getValue("regp3");
			    String ld4S = getValue("regp4");
			    String s1S = getValue("resemester");
			    String s2S = getValue("resemester2");
			    String s3S = getValue("resemester3");
			    String s4S = getValue("resemester4");

				// null checking...
				if (ld1S == null) { ld1S = ""; }
				ld1S = ld1S.trim();
				if (ld2S == null) { ld2S = ""; }
				ld2S = ld2S.trim();
				if (ld3S == null) { ld3S = ""; }
				ld3S = ld3S.trim();
				if (ld4S == null) { ld4S = ""; }
				ld4S = ld4S.trim();
				if (s1S == null) { s1S = ""; }
				s1S = s1S.trim();
				if (s2S == null) { s2S = ""; }
				s2S = s2S.trim();
				if (s3S == null) { s3S = ""; }
				s3S = s3S.trim();
				if (s4S == null) { s4S = ""; }
				s4S = s4S.trim();

			    // A semester not flagged 'Y' shows N/A in place of its count. For example,
			    // resemester2 'N' with regp2 '12' shows C2 as N/A, and the row listener then
			    // refuses that row when semester 2 is chosen.
			    if (!s1S.equals("Y")) { ld1S = "N/A"; }
			    if (!s2S.equals("Y")) { ld2S = "N/A"; }
				if (!s3S.equals("Y")) { ld3S = "N/A"; }
				if (!s4S.equals("Y")) { ld4S = "N/A"; }

			    tempVector.addElement(ld1S);
			    tempVector.addElement(ld2S);
			    tempVector.addElement(ld3S);
			    tempVector.addElement(ld4S);

			    tempVector.addElement(getValue("remax"));
			    tempVector.addElement(getValue("resection"));
			    // Flags are joined in weekday order with R for Thursday. For example, remon, rewed
			    // and refri set to 'y' give "MWF", and no flags give "".
			    dayOfWeek = "";
			    if (getValue("remon").equalsIgnoreCase("y")) {
				dayOfWeek = "M";
			    }
			    if (getValue("retue").equalsIgnoreCase("y")) {
				dayOfWeek = dayOfWeek + "T";
			    }
			    if (getValue("rewed").equalsIgnoreCase("y")) {
				dayOfWeek = dayOfWeek + "W";
			    }
			    if (getValue("rethu").equalsIgnoreCase("y")) {
				dayOfWeek = dayOfWeek + "R";
			    }
			    if (getValue("refri").equalsIgnoreCase("y")) {
				dayOfWeek = dayOfWeek + "F";
			    }
			    if (getValue("resat").equalsIgnoreCase("y")) {
				dayOfWeek = dayOfWeek + "S";
			    }
			    tempVector.addElement(dayOfWeek);
			    printVector.addElement(tempVector);
			    count++;
			}
			while (resourceSet.next());
		} catch (NullPointerException npe) {
		}
	}

	catch (SQLException sqle) {
	}

	// Hands over the new rows; only the first call per instance actually builds the table.
	SetMasterTable(printVector);
    }

    public void scrollToRow() {
	scrollRowToTop(masterTable, EndMark);
    }

    /**
     * Passes the search text on to DoBottom, which chooses the column to search by itself.
     */
    public void scrollToRow(String Find, int Spot) {
	TempSpot = Spot + 1;
	DoBottom(Find);
    }
    private boolean firstPost = true;

    /**
     * Reads a column from the current resourceSet record. SQL NULL makes trim throw and is
     * returned as "", and so is the literal text "null", so callers never get null.
     */
    private String getValue(String field) {
	String valueS = "";
	try {
	    valueS = resourceSet.getString(field).trim();
	    if (valueS == null || valueS.equalsIgnoreCase("null")) {
		return "";
	    } else {
		return valueS;
	    }
	} catch (NullPointerException npe) {
	    return "";
	} catch (SQLException sqle) {
	    return "";
	}

    }
    /**
     * Column that DoBottom compares against the letter.
     */
    private int TempSpot = 3;
    /**
     * The first DoBottom takes its column from scBlockArea.sortcol; later calls use the sorter's
     * current sort column.
     */
    private boolean firstsort = true;

    /**
     * Scrolls so the first row whose sort-column text has a character at or after the target
     * letter is near the top. This works as an alphabetic jump when the table is sorted ascending
     * on that column.
     */
    public void DoBottom(String Letter) {

	if (firstsort) {
	    firstsort = false;
	    TempSpot = scBlockArea.sortcol;
	} else {
	    TempSpot = sorter.getSortColNum();
	}

	int counter = 0;
	int StartLineB = 0;
	int MultipleCount = 0;

	char TargetLetter = Letter.charAt(MultipleCount);
	// A leading '0' is skipped, and the next character is compared at position 1 of each cell. For
	// example, "05" searches for '5' in the second character.
	if (TargetLetter == '0') {
	    MultipleCount++;
	    TargetLetter = Letter.charAt(MultipleCount);
	    counter++;
	}
	Letter = Letter.substring(MultipleCount, MultipleCount + 1);
	String BoxFormerCheck = "";
	String FormerCheck = "";
	String Compare = "";
	char Compared = ' ';
	boolean checked = false;

	int maxRow = masterTable.getRowCount();
	boolean pass = false;
	boolean Found = false;

	String tempS = "";
	// Row 0 is never compared. Until a non-empty value has been read, the inner loop moves i
	// forward one row and reads it; after that, each row is compared as read.
	for (int i = 1; i < maxRow; i++) {
	    pass = false;
	    Object temp = masterTable.getValueAt(i, TempSpot);
	    do {
		if (tempS.equals("")) {
		    i++;
		    temp = masterTable.getValueAt(i, TempSpot);
		    if (temp == null) {
			tempS = "";
		    } else {
			tempS = temp.toString().trim();
		    }
		} else {
		    pass = true;
		}
	    } while (!pass);


	    if (temp != null) {
		Compare = temp.toString();
		// A cell too short to have a character at the compared position ends the search with no
		// scrolling; for example, "7" when comparing position 1.
		if (Compare.length() <= counter) { return; }

		Compared = Compare.charAt(counter);
		// For example, with sorted values "ALG", "BIO" and "MATH", pressing M skips A and B and
		// stops at "MATH", because 'M' >= 'M'.
		if (Compared >= TargetLetter) { //finds first occurrence
		    //of using a char Compare Method.  Will not seek values after
		    //first occurrence - only the closest.
		    Found = true;
		    // Every branch scrolls to row i, or to eight rows above the end when i is past the
		    // last row, and then returns.
		    if (StartLineB > 1) {
			if(FormerCheck.equals(Compare.substring(0, counter))) {
			    try {
				if (i < maxRow) {
				    scrollRowToTop(masterTable, i);
				} else {
				    scrollRowToTop(masterTable, maxRow - 8);
				}
			    } catch (Exception exc) {
			    }
			    return;
			} else {
			    try {
				scrollRowToTop(masterTable, i);
			    } catch (Exception exc) {
			    }
			    return;
			}
		    } else {
			try {
			    if (i < maxRow) {
				scrollRowToTop(masterTable, i);
			    } else {
				scrollRowToTop(masterTable, maxRow - 8);
			    }
			} catch (Exception exc) {
			}
			return;
		    }
		}//if compare is bigger or equal to targetletter
	    }
	}//for loop
	// With no match, the view scrolls toward the end of the table.
	if (Found == false) {

	    scrollRowToTop(masterTable, maxRow - 8);

	}

    }

    /**
     * Adds the viewport height, a pixel count, less one to the row and clips to the last row. For
     * example, a height of 110 with row 5 of 40 gives r = 39: the view first reaches the bottom,
     * then scrolls back so row 5 sits at the top. The table must be inside a JViewport.
     */
    private void scrollRowToTop(JTable table, int row) {
	try {
	    int rowsInTable = table.getRowCount();

	    int r = row;
	    JViewport vp = (JViewport) (table.getParent());
	    int visRows = vp.getHeight();

	    //make sure row is valid
	    if (row + (visRows - 1) > rowsInTable) {
		r = rowsInTable - 1;
	    } else {
		r = row + (visRows - 1);
	    }
	    // make row visible twice to get either
	    // the bottom of the list or the top of list row properly positioned
	    // to scroll to correct position when done.  Don't delete this

	    try { makeRowVisible(table, r); } catch (Exception exc) {	System.out.println("Scroll Row To Top: make row visible 1"); }
	    try { makeRowVisible(table, row); } catch (Exception exc) {	System.out.println("Scroll Row To Top: make row visible 2");}
	} catch (NullPointerException npe) {
	}
    }

    /**
     * Scrolls to the TableCorrect column of the row, including cell spacing, so the sort column
     * comes into view horizontally too.
     */
    private void makeRowVisible(JTable table, int row) {
	Rectangle cellRect = table.getCellRect(row, TableCorrect, true);
	if (cellRect != null) {
	    table.scrollRectToVisible(cellRect);
	}
    }

    /**
     * Creates one button per letter, each calling DoBottom with that letter; only the buttons
     * added to AlphaClick1 below are shown.
     */
    private void AlphaLookGeneral() {

	PAMSKeyButton A = new PAMSKeyButton(" A ", 10);
	PAMSKeyButton B = new PAMSKeyButton(" B ", 10);
	PAMSKeyButton C = new PAMSKeyButton(" C ", 10);
	PAMSKeyButton D = new PAMSKeyButton(" D ", 10);
	PAMSKeyButton E = new PAMSKeyButton(" E ", 10);
	PAMSKeyButton F = new PAMSKeyButton(" F ", 10);
	PAMSKeyButton G = new PAMSKeyButton(" G ", 10);
	PAMSKeyButton H = new PAMSKeyButton(" H ", 10);
	PAMSKeyButton I = new PAMSKeyButton(" I ", 10);
	PAMSKeyButton J = new PAMSKeyButton(" J ", 10);
	PAMSKeyButton K = new PAMSKeyButton(" K ", 10);
	PAMSKeyButton L = new PAMSKeyButton(" L ", 10);
	PAMSKeyButton M = new PAMSKeyButton(" M ", 10);
	PAMSKeyButton N = new PAMSKeyButton(" N ", 10);
	PAMSKeyButton O = new PAMSKeyButton(" O ", 10);
	PAMSKeyButton P = new PAMSKeyButton(" P ", 10);
	PAMSKeyButton Q = new PAMSKeyButton(" Q ", 10);
	PAMSKeyButton R = new PAMSKeyButton(" R ", 10);
	PAMSKeyButton S = new PAMSKeyButton(" S ", 10);
	PAMSKeyButton T = new PAMSKeyButton(" T ", 10);
	PAMSKeyButton U = new PAMSKeyButton(" U ", 10);
	PAMSKeyButton V = new PAMSKeyButton(" V ", 10);
	PAMSKeyButton W = new PAMSKeyButton(" W ", 10);
	PAMSKeyButton X = new PAMSKeyButton(" X ", 10);
	PAMSKeyButton Y = new PAMSKeyButton(" Y ", 10);
	PAMSKeyButton Z = new PAMSKeyButton(" Z ", 10);

	AlphaClick1.setBackground(yellowColor);

	A.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("A"); } } );
	B.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("B"); } } );
	C.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("C"); } } );
	D.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("D"); } } );
	E.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("E"); } } );
	F.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("F"); } } );
	G.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("G"); } } );
	H.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("H"); } } );
	I.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("I"); } } );
	J.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("J"); } } );
	K.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("K"); } } );
	L.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("L"); } } );
	M.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("M"); } } );
	N.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("N"); } } );
	O.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("O"); } } );
	P.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("P"); } } );
	Q.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("Q"); } } );
	R.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("R"); } } );
	S.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("S"); } } );
	T.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("T"); } } );
	U.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("U"); } } );
	V.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("V"); } } );
	W.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("W"); } } );
	X.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("X"); } } );
	Y.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("Y"); } } );
	Z.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent ae ) { DoBottom("Z"); } } );


	AlphaClick1.add(A);
	AlphaClick1.add(B);
	AlphaClick1.add(C);
	AlphaClick1.add(D);
	AlphaClick1.add(E);
	AlphaClick1.add(F);
	AlphaClick1.add(G);
	AlphaClick1.add(H);
	AlphaClick1.add(I);
	AlphaClick1.add(J);
	AlphaClick1.add(K);
	AlphaClick1.add(L);
	AlphaClick1.add(M);
	AlphaClick1.add(N);
	AlphaClick1.add(O);
	AlphaClick1.add(P);
	AlphaClick1.add(R);
	AlphaClick1.add(S);
	AlphaClick1.add(T);
	AlphaClick1.add(W);
    }

    /**
     * Marks a count: "*" when it is above max, then "+" when it is below 10. For example, 35 with
     * max 30 gives "*35", and 4 with max 30 gives "+4". Both strings must be integers or parseInt
     * throws, and a null count returns "".
     */
    private String colorSemester(String tempS, String MaxS) {
	String Sem1S = "";
	int curMin = 10;
	if (tempS != null) {
	    Sem1S = tempS.trim();
	    int curCount = Integer.parseInt(Sem1S);
	    int max = Integer.parseInt(MaxS);
	    if (curCount > max) {
		Sem1S = "*" + Sem1S;
	    }
	    if (curCount < curMin) {
		Sem1S = "+" + Sem1S;
	    }
	}
	return Sem1S;
    }
    /**
     * Stores the query result in the static resourceSet that getValue and MasterTable read. On
     * failure the previous result set stays.
     */
    void resourceMain(String Query) {

	try {
	    resourceSet = dl.executeQuery(Query, false);
	} catch (SQLException e) {
	    for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
		String message3 = "SQL Exception Actual Query Time(line 2277): "
		    + ex.getMessage();
		System.out.println(message3);
	    }
	    return;
	}

    }
    /**
     * For the C1 to C4 cells it returns its own panel with a label instead of itself, so what is
     * painted is the yellow panel and the label's text.
     */
    class ColorizedCell1 extends DefaultTableCellRenderer {

	Color red = Color.red;
	Color white = Color.white;

	JPanel thisPanel = new JPanel();
	JLabel valueLabel = new JLabel();

	public Component getTableCellRendererComponent(
						       JTable table,
						       Object value,
						       boolean isSelected,
						       boolean hasFocus,
						       int row,
						       int column) {
	    if (value == null) return null;

	    thisPanel.setBackground(yellowColor);
	    // Reset on every call. Adding the label again to the same panel moves it rather than
	    // duplicating it, so the panel always holds one label.
	    thisPanel.setLayout(new BorderLayout());
	    valueLabel.setFont(new Font("Times", Font.PLAIN, 10));
	    String currentValue = value.toString().trim();
	    // strip leading '*' and '+' markers
	    while ( currentValue.startsWith("*")||
			currentValue.startsWith("+") ) {
		currentValue = currentValue.substring(1,currentValue.length());
	    }

	    valueLabel.setText( currentValue );
	    thisPanel.add(valueLabel, BorderLayout.NORTH);

	    return thisPanel;
	}

	/**
	 * Applies when the renderer paints itself: text containing '*' gets a red background, other
	 * strings white, and null gives empty text.
	 */
	protected void setValue(Object value) {

	    // getName() is the component's name, used here as the font family.
	    Font myFont=new Font(getName(), Font.PLAIN, 10);

	    if (value != null) {

		if (value instanceof String) {

		    String str=(String)value;
		    setText(str);
		    setFont(myFont);
		    int num = str.indexOf("*");
		    if (num != -1) {
			setBackground(red);
		    } else {
			setBackground(white);
		    }
		}
	    }
	    else
		setText("");

	}

    }
    /**
     * Same pattern as Query, but the result goes into the static StudentQueryA.
     */
    void StudentQuery(String Query) {

	try {
	    System.out.println(Query);
	    scTeaGrid.StudentQueryA = dl.executeQuery(Query, false);
	} catch (SQLException e) {
	    for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
		String message3 = "SQL Exception Actual Query Time(line 2277): "
		    + ex.getMessage();
		System.out.println(message3);
	    }
	    return;
	}

    }
    /**
     * Runs initializeCounts on its own thread. A NullPointerException, such as from a table not
     * yet built, is swallowed, and the button is restored either way.
     */
    public class myUsefulThread extends Thread {

	public void run() {

	    try {
		initializeCounts();
	    } catch (NullPointerException npe) {
	    }
	    InitButton.setBackground(yellowColor);
	    InitButton.setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
	}
    }

    class DialogHandler3 extends WindowAdapter implements ActionListener {

	/**
	 * Acts only when the static reMastSchedStudList.Transferred is set: it closes the student list
	 * and its miDisp dialog, drops the reference and shows the schedule dialog again.
	 */
	public void windowClosing(WindowEvent e) {
	    studList = false;
	    if (reMastSchedStudList.Transferred) {
		reStudList.dispose();
		if (reStudList.miDisp.isShowing()) {
		    reStudList.miDisp.dispose();
		}

		reStudList = null;
		resourceDial.show();

	    }

	}

	public void actionPerformed(ActionEvent e) {
	    studList = false;
	}
    }

    /**
     * Opens a miscStudList for the selected cell's row, titled with the course and section, once
     * the selected cell holds a value.
     */
    private void getStudentList() {

	miscStudList studList = new miscStudList(resourceDial, master);
	int top = 50;
	int selectedRow = masterTable.getSelectedRow();
	int selectedColumn = masterTable.getSelectedColumn();
	Object value = model.getValueAt(selectedRow, selectedColumn);

	if (value != null) {
	    Object oldTeacher = model.getValueAt(selectedRow, 4);
	    Object Course = model.getValueAt(selectedRow, 3);
	    Object oldSect = model.getValueAt(selectedRow, 10);
	    String oldTeach = value.toString().trim();
	    String titleCourse = "";
	    String titleCount = "";
	    String oldSection = "";
	    if (oldSect != null) {
		oldSection = oldSect.toString().trim();
	    } else {
		oldSection = "";
	    }
	    if (Course != null) {
		// The course is cut to ten characters, lowercased and stripped of its last two. For
		// example, "ALGEBRA 1 A" becomes "ALGEBRA 1 ", then "algebra 1 ", then "algebra ". The
		// trimmed course needs at least two characters.
		if (Course.toString().trim().length() > 10) {
		    titleCourse = Course.toString().trim().substring(0, 10);
		} else {
		    titleCourse = Course.toString().trim();
		}
	    } else {
		titleCourse = "";
	    }
	    titleCourse = titleCourse.toLowerCase();
	    titleCourse = titleCourse.substring(0, titleCourse.length() - 2);

	    String Title = titleCourse+" SEC: "+oldSection;
	    studList.fillStuds(oldSection, Title);
	}
    }
    private void DisplayOptionTwo() {
	// OptionalOpen2 stops a second copy from being built while one is open. Deactivating or
	// closing the dialog clears both option flags.
	if (!OptionalOpen2) {
	    OptionalOpen2 = true;
	    PAMSKeyButton scoptionOneB = new PAMSKeyButton("ALPHABETICAL", "Automatically Schedule Students into Classes Alphabetically");
	    PAMSKeyButton scoptionTwoB = new PAMSKeyButton("ALTERNATE", "Automatically Schedule Students into Classes Alternativaly");
	    PAMSKeyButton helpButton = new PAMSKeyButton("Help", "Retrieve Help From Online Manual");
	    PAMSKeyButton cancelButton = new PAMSKeyButton("Cancel", "Return to Optional Dialog One");

	    OptionalDialog2.addWindowListener(new WindowAdapter() {
		    public void windowDeactivated(WindowEvent we) {
			OptionalOpen2 = false;
			OptionalOpen = false;
		    }
		    public void windowClosed(WindowEvent we){
			OptionalOpen2 = false;
			OptionalOpen = false;
		    }
		});

	    PAMSLabel TrueMessage = new PAMSLabel("Please Select An Automatic Scheduling Option." , "", false, false);
	    JPanel MessagePanel = new JPanel();
	    MessagePanel.setLayout(null);
	    MessagePanel.setBackground(greenColor);

	    TrueMessage.setBounds(10, 10, 400, 20);
	    MessagePanel.add(TrueMessage);

	    scoptionOneB.setBounds(5,50,90,21);
	    scoptionTwoB.setBounds(105,50,90,21);
	    helpButton.setBounds(205,50,90,21);
	    cancelButton.setBounds(305,50,90,21);

	    MessagePanel.add(scoptionOneB);
	    MessagePanel.add(scoptionTwoB);
	    MessagePanel.add(helpButton);
	    MessagePanel.add(cancelButton);

	    OptionalDialog2.getContentPane().add(MessagePanel);
	    OptionalDialog2.setTitle("Automatic Scheduling Choice");
	    OptionalDialog2.setBounds(230, 390, 420, 110);

	    // The default JDialog is modeless, so show() returns at once and the listeners below are
	    // attached right after.
	    OptionalDialog2.show();

	    scoptionOneB.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent ae) {
		    }
		});

	    scoptionTwoB.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent ae) {
		    }
		});

	    cancelButton.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent ae) {
			// Cancel goes back: it marks the first option dialog open, shows it again and disposes
			// this one.
			OptionalOpen = true;
			OptionalDialog.show();
			OptionalOpen2 = false;
			OptionalDialog2.dispose();
		    }
		});
	    helpButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {

		    new ApplicationHelpScreen("helpmiscsched");
		}
	    });

	}
    }
    /**
     * Schedules all students of one grade into schedprd. For each semester 1 to 4 and period 01 to
     * 08, it reads that grade's sections for the period and spreads the student list over them.
     * The table must already hold at least one row, because row 0 is read first.
     */
    private void PerformActionTwo() {
	int semester = 1;
	String resems = "";
	String Limit = GradeNumber.currentTextField.getText().trim();
	// Pre-fills the WHERE clause, so MasterTable appends its own filters with "and"; the table
	// query is then limited to this grade and period 01.
	AddedLimit = " WHERE regrade = '"+Limit+"' and reperiod = '01' ";
	String value = model.getValueAt(0,4).toString().trim();
	String OrderS = "ORDER BY reteacher";


	MasterTable(OrderS, 4, value, true);
	//GRAB STUDENT NUMBERS
	String SelectS = "SELECT DISTINCT stsidno, stlname, stfname, stmidname FROM stu0001 WHERE  stdistrict='"+CurrentDistrict+"'";
	// The school filter is left out for school "700", so every school in the district is included.
	if(!CurrentSchool.equals("700")){
		SelectS = SelectS
		+" and stschool='"+CurrentSchool+"'";
	}
	SelectS = SelectS+" and styear='"+CurrentYear+"'";
	SelectS = SelectS
	+ " and stgrade = '"
	+ Limit
	+ "' and stlcode IS NULL"
	+ " ORDER BY stlname, stfname, stmidname";

	//CREATE A NEW RESOURCE SET RECORD TO FILL TABLE
	Query(SelectS);
	// GRAB FINAL TABLE COUNTS
	try {
	    StudentQuery.last();
	    FinalStudentCount = StudentQuery.getRow();
	} catch (SQLException sqle) {
	}

	for (semester = 1; semester < 5; semester++) {
	    switch (semester) {
	    case 1: resems = "' and resemester = 'Y'"; break;
	    case 2: resems = "' and resemester2 = 'Y'"; break;
	    case 3: resems = "' and resemester3 = 'Y'"; break;
		case 4: resems = "' and resemester4 = 'Y'"; break;
	    }
	    for (int ClassPeriod = 1; ClassPeriod < 9; ClassPeriod++) {
		// The period is zero-padded to two characters, giving "01" to "08".
		String ClassPeriodS = "0"+(new Integer(ClassPeriod)).toString();
		//Grab Names of teachers
		SelectS = "SELECT DISTINCT resection, reroom, reteacher, recourse "
	    +" FROM resource WHERE  redistrict='"+CurrentDistrict+"'";
		if(!CurrentSchool.equals("700")){
			SelectS = SelectS
			+ " and reschool='"+CurrentSchool+"'";
		}
		SelectS = SelectS + " and reyear='"+CurrentYear+"'"
		+ " and regrade = '"+Limit+"' and reperiod = '"+
		ClassPeriodS+resems;
		//CREATE A NEW RESOURCE SET RECORD TO FILL TABLE
		Query2(SelectS);
		//GRAB FINAL TABLE COUNTS
		try {
		    CentralQuery.last();
		    FinalTeacherCount = CentralQuery.getRow();
		} catch (SQLException sqle) {
		}
		//initialize some variables so table can be filled in
		if (FinalTeacherCount > 0 && FinalStudentCount > 0) {
		    // Integer division happens first, then 0.5 is subtracted and the decimal text is cut
		    // at the point. For example, 95 students and 4 sections give 23 - 0.5 = 22.5, so 22;
		    // 100 and 4 give 24; 3 and 4 give -0.5, the text "-0", which parses to 0.
		    double StudentPerCountD = FinalStudentCount / FinalTeacherCount - .5;

		    String doubleCount = new Double(StudentPerCountD).toString();
		    int PeriodSpot = doubleCount.indexOf('.', 0);
		    doubleCount = doubleCount.substring(0, PeriodSpot);
		    int StudentPerCount = Integer.parseInt(doubleCount);
		    try {
			// Both cursors are rewound for every period, so each period starts again from the
			// first student and the first section.
			CentralQuery.first();
			StudentQuery.first();
		    } catch (SQLException sqle) {
		    }

		    try {
			// Round-robin: each student goes to the current section, then the section cursor moves
			// on and wraps to the first. With sections A, B and C, five students land in A, B, C,
			// A, B. These rows are inserted with scgrdprd 1.
			if (PerformAlternate) {
			    do {
				String scheduleTeacher = "";

				String Sidno = StudentQuery.getString("stsidno");
				String last = StudentQuery.getString("stlname");
				String first = StudentQuery.getString("stfname");
				String mid = StudentQuery.getString("stmidname");
				if(mid==null){
					mid="";
				}

				// get data from the resource(master schedule) file...
				scheduleTeacher = CentralQuery.getString("reteacher");
				String Section = CentralQuery.getString("resection");
				String studentHomeRoom = CentralQuery.getString("reroom");
				String scheduleCourse = CentralQuery.getString("recourse");

				last					= mutil.trimData( last,					25 );
				first					= mutil.trimData( first,				25 );
				mid						= mutil.trimData( mid,					25 );
				Limit					= mutil.trimData( Limit,				2 );
				Sidno					= mutil.trimData( Sidno,				9 );
				Section					= mutil.trimData( Section,				12 );
				studentHomeRoom			= mutil.trimData( studentHomeRoom,		6 );
				ClassPeriodS			= mutil.trimData( ClassPeriodS,			2 );
				scheduleCourse			= mutil.trimData( scheduleCourse,		16 );
				scheduleTeacher			= mutil.trimData( scheduleTeacher,		25 );
				// The shared static year and school are reassigned with their trimmed values here.
				CurrentYear			= mutil.trimData( CurrentYear,			4 );
				CurrentSchool			= mutil.trimData( CurrentSchool,		9 );
				//INSERT INTO SCHEDPRD
				String UpdateS = "INSERT INTO schedprd (sclname, scfsname, "
				    +"scmidname, scgrade,  scsidno, scsec, scclsrm,"
				    +" scclsprd, sccor,  sctea, scgrdprd, scyear,"
				    +" scschool,scdistrict,scscheddate)"
				    +" VALUES('"
				    + last
				    + "', '"
				    + first
				    + "', '"
				    + mid
				    + "', '"
				    + Limit
				    + "', '"
				    + Sidno
				    + "', '"
				    + Section
				    + "', '"
				    + studentHomeRoom
				    + "', '"
				    + ClassPeriodS
				    + "', '"
				    + scheduleCourse
				    + "', '"
				    + scheduleTeacher
				    + "', "+1+", '"
				    + CurrentYear
				    + "', '"
				    + CurrentSchool+"','"
					+ CurrentDistrict+"',"
					+"current_date)";
				Execute(UpdateS);
				System.out.println(UpdateS);
				if (!CentralQuery.next()) {
				    try {
					CentralQuery.first();
				    } catch (SQLException sqle) {
				    }
				}
			    } while (StudentQuery.next());
			} else {
			    do {
				String scheduleTeacher = "";
				// get data from the resource file...
				scheduleTeacher = CentralQuery.getString("reteacher");
				String Section = CentralQuery.getString("resection");
				String studentHomeRoom = CentralQuery.getString("reroom");
				String scheduleCourse = CentralQuery.getString("recourse");
				// Block fill: each section takes StudentPerCount consecutive students before the
				// next section starts. For example, 22 per section over 4 sections places 88
				// students per period. When the student cursor runs out, q is pushed to the limit
				// to end the inner loop.
				for (int q = 0; q < StudentPerCount; q++) {
				    String Sidno = StudentQuery.getString("stsidno");
				    String last = StudentQuery.getString("stlname");
				    String first = StudentQuery.getString("stfname");
				    String mid = StudentQuery.getString("stmidname");

				    last					= mutil.trimData( last,					25 );
					first					= mutil.trimData( first,				25 );
					mid						= mutil.trimData( mid,					25 );
					Limit					= mutil.trimData( Limit,				2 );
					Sidno					= mutil.trimData( Sidno,				9 );
					Section					= mutil.trimData( Section,				12 );
					studentHomeRoom			= mutil.trimData( studentHomeRoom,		6 );
					ClassPeriodS			= mutil.trimData( ClassPeriodS,			2 );
					scheduleCourse			= mutil.trimData( scheduleCourse,		16 );
					scheduleTeacher			= mutil.trimData( scheduleTeacher,		25 );
					CurrentYear			= mutil.trimData( CurrentYear,			4 );
					CurrentSchool			= mutil.trimData( CurrentSchool,		9 );
				    //INSERT INTO SCHEDPRD
				    String UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade,  scsidno, scsec, scclsrm, scclsprd, sccor,  sctea, scgrdprd, scyear, scschool,scdistrict,scscheddate) VALUES('"
				    + last
				    + "', '"
				    + first
				    + "', '"
				    + mid
				    + "', '"
				    + Limit
				    + "', '"
				    + Sidno
				    + "', '"
				    + Section
				    + "', '"
				    + studentHomeRoom
				    + "', '"
				    + ClassPeriodS
				    + "', '"
				    + scheduleCourse
				    + "', '"
				    + scheduleTeacher
				    + "', "+semester+", '"
				    + CurrentYear
				    + "', '"
				    + CurrentSchool+"','"
				    + CurrentDistrict+"',"
					+"current_date)";
				    Execute(UpdateS);
				    System.out.println(UpdateS);
				    try {
					if (!StudentQuery.next()) {
					    q = StudentPerCount;
					}
				    } catch (SQLException sqle) {
				    }
				}
			    } while (CentralQuery.next());
			}
		    } catch (SQLException sqle) {
		    }
		}
	    }
	}
    }
    /**
     * Pads with spaces or cuts to exactly cut characters; for example, "AB" with 4 gives "AB  "
     * and "ABCDE" with 3 gives "ABC". A null value throws on trim.
     */
    private String CutLine(String valueS, int cut) {
	valueS = valueS.trim();
	int length = valueS.length();
	for (int i = 0; i < cut - length; i++) {
	    valueS = valueS + " ";
	}
	if (valueS.length() > cut) {
	    valueS = valueS.substring(0, cut);
	}
	return valueS;
    }
    /**
     * Stores the result in the static CentralQuery, which PerformActionTwo walks as its section
     * list. On failure the previous result set stays.
     */
    void Query2(String Query) {

	try {
	    scTeaGrid.CentralQuery = dl.executeQuery(Query, false);
	} catch (SQLException e) {
	    for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
		String message3 = "SQL Exception Actual Query Time(line 2277): "
		    + ex.getMessage();
		System.out.println(message3);
	    }
	    return;
	}

    }
}
