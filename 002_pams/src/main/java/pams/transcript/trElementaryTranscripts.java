/*
 * Builds a Swing screen that pages through elementary students' course history one student at a
 * time, and prints transcripts for one student, a homeroom range, a grade range or every student.
 * The setup dialog's OK handler copies the district, school, year and year spans into fields. A
 * worker thread then loads the ordered student id list into sidVector and calls
 * create_tableVector, which fills the header labels and chains into create_transcpt, seek_gpa and
 * create_attendanceSummary. Those methods pass results to each other through many instance fields
 * (student details, gpaVector, myGrayBox, jTable1), so printing depends on them having just run
 * for the student being printed. sidIndex always points one past the displayed student, which is
 * why Previous steps back by two.
 */
package pams.transcript;

import PamsCoreLib.atnd.AttendanceByDay;
import PamsCoreLib.atnd.atDaysPresent;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.manReader;
import PamsCoreLib.stumaster.stUpdateSiteCodes;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsUtilities;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.stFindBox;
import pams.ui.UIListPicker;

public class trElementaryTranscripts extends JFrame {
	/**
	 * Appended to the window title by jbInit and grab_schoolname through getVersion.
	 */
	private String VERSION = "05.31.14 ";
	/**
	 * Used by cmdFind_actionPerformed to show any exception raised while finding a student.
	 */
	PamsUtilities pamsu = new PamsUtilities(this);
	//date, time and related variables;
	GregorianCalendar dateToday;
	String dateYear;
	String dateMonth;
	String dateDay;
	/**
	 * Today's date as yyyy-mm-dd, built in jbInit; create_attendanceSummary slices it by fixed
	 * positions, so the zero padding of month and day must be kept.
	 */
	String dateCur;
	JPanel jPanel6 = new JPanel();
	private manualReader manualLoader = new manualReader();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel7 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	BorderLayout borderLayout4 = new BorderLayout();
	/**
	 * Replaced by a new JTable on every create_blank_table call, and passed to trPrintElemTranscpt
	 * when printing, so it must hold the current student's rows before a print call.
	 */
	JTable jTable1;
    Vector headers;
    Vector blankValues;
    /**
     * Rows of the transcript grid, each a Vector of cells, in display order; create_tableVector
     * replaces it per student and create_transcpt appends to it.
     */
    Vector completeTableV;
    /**
     * Ordered, trimmed student ids for the current selection; create_sidVector rebuilds it after
     * Setup, and the homeroom, grade and all-records print branches replace it with their own
     * list.
     */
    Vector sidVector;
    /**
     * Transcript row under construction in create_transcpt; cells are appended in column order and
     * the row is moved into completeTableV once it is complete.
     */
    Vector rowV;
    Statement stmt;
	Master master;
	/**
	 * Set only when the master's pk flag is "Y", that is, when permissions come from secadd.
	 */
	boolean hasKP;
	/**
	 * Access code from secadd; "NA" stops construction before any widget is built, and without pk
	 * it is forced to "RW".
	 */
	String Permit;
	String schoolNumberS;
	String schoolDistrictS;
    /**
     * Non-modal, so the main frame stays usable while setup is open; OK and Cancel only hide it,
     * so Setup can show it again with the earlier choices.
     */
    JDialog  setupBox = new JDialog(this, "Elementary Transcripts setup", false);
    JPanel jPanel2 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JButton cmdOk = new JButton();
    JButton cmdCancel = new JButton();
    JPanel jPanel3 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();
    JLabel jLabel1 = new JLabel();
    JComboBox<String> jComboDistrict = new JComboBox<String>();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JComboBox<String> jComboSchool = new JComboBox<String>();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JComboBox<String> jComboYearFrom2 = new JComboBox<String>();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JCheckBox chkActiveOnly = new JCheckBox();
    JCheckBox chkInactiveOnly = new JCheckBox();
    JCheckBox chkAll = new JCheckBox();
    JLabel jLabel11 = new JLabel();
    JCheckBox chkCourse = new JCheckBox();
    JCheckBox chkYear= new JCheckBox();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JCheckBox chkAttnd = new JCheckBox();
    JCheckBox chkDiscipline = new JCheckBox();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel17 = new JLabel();
    JLabel jLabel18 = new JLabel();
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JButton cmdQuit = new JButton();
    JButton cmdTerms = new JButton();
    JButton cmdHelp = new JButton();
    JButton cmdFind = new JButton();
    JButton cmdNext = new JButton();
    JButton cmdPrevious = new JButton();
    JButton cmdSetup = new JButton();
    JCheckBox chkSingle = new JCheckBox();
    JCheckBox chkHomeroom = new JCheckBox();
    JComboBox<String> jComboHomeroomFrom = new JComboBox<String>();
    JCheckBox chkGrade = new JCheckBox();
    JComboBox<String> jComboGradeFrom = new JComboBox<String>();
    JCheckBox chkAllRecords = new JCheckBox();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton cmdPrint = new JButton();
    ButtonGroup buttonGroup1 = new ButtonGroup();
    ButtonGroup buttonGroup2 = new ButtonGroup();
    ButtonGroup buttonGroup3 = new ButtonGroup();
    ButtonGroup buttonGroup4 = new ButtonGroup();
    /**
     * Selection copied from the setup combos by cmdOk_actionPerformed; every query in the class
     * reads these fields rather than the combos, so changes take effect only after OK.
     */
    private String District, School, Year, YearTo, YearFrom, schoolName;
    private JPanel jPanel8 = new JPanel();
    private GridLayout gridLayout3 = new GridLayout();
    private JLabel lblBirthDate = new JLabel();
    private JLabel lblCityStateZip = new JLabel();
    private JLabel lblSsn = new JLabel();
    private JLabel lblGenderEthnic = new JLabel();
    private JLabel lblAddress = new JLabel();
    private JLabel lblHomeroom = new JLabel();
    private JLabel lblMotherMaidName = new JLabel();
    private JLabel lblSidno = new JLabel();
    private JLabel lblStudentName = new JLabel();
    /**
     * Runs create_sidVector off the event thread so the OK button returns at once.
     */
    private Thread sidThread = null;
	/**
	 * Index in sidVector of the next student to show; create_tableVector shows the student at this
	 * index and then increments it.
	 */
	private int sidIndex = 0;
    private ButtonGroup buttonGroup5 = new ButtonGroup();
    private JComboBox<String> jComboYearTo2 = new JComboBox<String>();
    private JLabel jLabel9 = new JLabel();
    private JComboBox<String> jComboYear = new JComboBox<String>();
	private JLabel jLabel19 = new JLabel();
	private JLabel jLabel20 = new JLabel();
	private int pageIndex, r, absoluteRows;
    private JTextField gradesTF;
    /**
     * Scratch fields for the displayed student (birthdate through fullname) and for the transcript
     * record being processed (the g-prefixed fields); each student or record overwrites them, and
     * print calls read them directly.
     */
    String birthdate="", mfname="", mmaidname="", lname="", fname="", address="", city="",state="", zip="", sidno="", gender="",
    ethnic="", ssn="", homeroom="", fullname="", grade="", startdate="", gschyear="", gteacher="", ggrade="", gcorlocal="", grecperiod="",
    gtotgp="", gmark="", grectype="", ggpny="", gperiod="", cgroup="", gcorcode="", gpaType, gpaFinal, printHomeroom, printGrade, gschool="";
    /**
     * Attendance object for the displayed student, rebuilt by create_attendanceSummary; the print
     * handlers read its summary and detail rows.
     */
    AttendanceByDay myGrayBox;
    Vector myGrayBoxVector;
    String currentDate;
	/**
	 * Flat list with nine entries per enrolment year (grade, year, gpa, promotion text, entry
	 * date, leave date, absences, homeroom, advisor), built by seek_gpa.
	 */
	Vector gpaVector;
    /**
     * Student picker dialog with one button per letter and a table of students (jTable2).
     */
    JDialog stuFinder = new JDialog(this, "Student Selection List", false);
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    GridLayout gridLayout4 = new GridLayout();
    PAMSButton cmdA = new PAMSButton("A");
    PAMSButton cmdBlank = new PAMSButton(" ");
    PAMSButton cmdZ = new PAMSButton("Z");
    PAMSButton cmdY = new PAMSButton("Y");
    PAMSButton cmdX = new PAMSButton("X");
    PAMSButton cmdW = new PAMSButton("W");
    PAMSButton cmdV = new PAMSButton("V");
    PAMSButton cmdU = new PAMSButton("U");
    PAMSButton cmdT = new PAMSButton("T");
    PAMSButton cmdS = new PAMSButton("S");
    PAMSButton cmdR = new PAMSButton("R");
    PAMSButton cmdQ = new PAMSButton("Q");
    PAMSButton cmdP = new PAMSButton("P");
    PAMSButton cmdO = new PAMSButton("O");
    PAMSButton cmdN = new PAMSButton("N");
    PAMSButton cmdM = new PAMSButton("M");
    PAMSButton cmdL = new PAMSButton("L");
    PAMSButton cmdK = new PAMSButton("K");
    PAMSButton cmdJ = new PAMSButton("J");
    PAMSButton cmdI = new PAMSButton("I");
    PAMSButton cmdH = new PAMSButton("H");
    PAMSButton cmdG = new PAMSButton("G");
    PAMSButton cmdF = new PAMSButton("F");
    PAMSButton cmdE = new PAMSButton("E");
    PAMSButton cmdD = new PAMSButton("D");
    PAMSButton cmdC = new PAMSButton("C");
    PAMSButton cmdB = new PAMSButton("B");
    JPanel jPanel10 = new JPanel();
    JScrollPane jScrollPane2 = new JScrollPane();
    BorderLayout borderLayout5 = new BorderLayout();
    Vector headers2;
    Vector blankValues2;
    Vector completeTableV2;
    JTable jTable2;
    Vector row2V;
    /**
     * Row number found by a letter button; create_table2 shifts jTable2 up by 16 pixels per row
     * and then resets it to 0.
     */
    int pointY=0;
    String letter, value, selectedStudent;
	JCheckBox chkYes = new JCheckBox();
    JCheckBox chkNo = new JCheckBox();
    ButtonGroup buttonGroup6 = new ButtonGroup();
	trPrintAbsHist myAbsHist;
    trPrintDiscp myPrintDiscp;
	trPrintElemTranscpt myET;
	String numInClass, rankInClass;
	private JLabel jLabel13 = new JLabel();
	private JComboBox<String> jComboRptYearFrom = new JComboBox<String>();
	private JLabel jLabel14 = new JLabel();
	private JComboBox<String> jComboRptYearTo = new JComboBox<String>();
	private JTextField jTextAbs = new JTextField();
    /**
     * Set by create_sidVector from the calendar table; the dis- values keep the server date form
     * for trPrintDiscp, while endRptDate is reformatted to mm/dd/yyyy.
     */
    String endRptDate, disStartDate, disEndDate;	
	String cumgpa;
    JDialog helpBox = new JDialog(this, "Elementary Transcripts HelpBox", false);
    JPanel jPanel11 = new JPanel();
    GridLayout gridLayout5 = new GridLayout();
	JLabel jLabel21 = new JLabel();
	JLabel jLabel22 = new JLabel();
	JLabel jLabel23 = new JLabel();
	JLabel jLabel24 = new JLabel();
	JLabel jLabel25 = new JLabel();
	JLabel jLabel26 = new JLabel();
	JLabel jLabel27 = new JLabel();
	JLabel jLabel28 = new JLabel();
	JLabel jLabel29 = new JLabel();
	JLabel jLabel30 = new JLabel();
	JLabel jLabel31 = new JLabel();
	JLabel jLabel32 = new JLabel();
	JLabel jLabel33 = new JLabel();
	JLabel jLabel34 = new JLabel();
	JLabel jLabel35 = new JLabel();
	JLabel jLabel36 = new JLabel();
	JLabel jLabel37 = new JLabel();
	JLabel jLabel38 = new JLabel();
	JLabel jLabel39 = new JLabel();
	JLabel jLabel40 = new JLabel();
	JLabel jLabel41 = new JLabel();
	JLabel jLabel42 = new JLabel();
	JLabel jLabel43 = new JLabel();
	/**
	 * Parallel lists rebuilt on every determine_courseGroup call: index i of groupVector is the
	 * group of the course at index i of courseVector.
	 */
	Vector courseVector, groupVector;
	JLabel lblFather = new JLabel();
	JLabel lblGrade = new JLabel();
	JLabel lblPhone = new JLabel();
	String fathername;
    private String fathername2;
	String phone;
	private GetCurrYear getMyYear;
	JLabel jLabel44 = new JLabel();
	JComboBox<String> jComboHomeroomTo = new JComboBox<String>();
	JLabel jLabel46 = new JLabel();
	JComboBox<String> jComboGradeTo = new JComboBox<String>();
	/**
	 * Progress widgets, recreated by showProcessingMsg each time create_transcpt starts.
	 */
	JLabel processLabel;
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	JPanel processPanel, processPanel2;
	/**
	 * Wraps the connection used by nearly every query; set in both constructors before anything
	 * else runs.
	 */
	private PCLDataLink dlink;
	
	/**
	 * Skip codes chosen in absCodePicker, passed as-is to atDaysPresent.processStudent when
	 * printing.
	 */
	String userSelectedSkipCodes = "";

    /**
     * Only creates the data link from PAMSFrame's shared connection; jbInit is not called on this
     * path, so no widgets or listeners are set up.
     */
    public trElementaryTranscripts() {
    	dlink = new PCLDataLink(PAMSFrame.getConnection());
    }

    /**
     * Resolves permissions, builds the UI and opens the help and setup dialogs; the student list
     * loads only after the user presses OK in setup.
     */
    public trElementaryTranscripts(Master mainMaster ) {
    	this.master = mainMaster;
    	dlink = new PCLDataLink(master.getConnection());
		// With pk "Y", secadd supplies the access type and the district and school the user is
		// tied to.
		if (mainMaster.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
		    secadd thisAdd = new secadd(mainMaster, "Grades", "Elementary Transcripts");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			System.out.println("SchoolNumS: " + schoolNumberS);
			schoolDistrictS = thisAdd.schoolDistrictS;
			District = schoolDistrictS;

			// Denied users get a small message window; the return skips jbInit, so the frame is
			// never laid out or shown.
			if (Permit.equals("NA")) {
			    JDialog messWindow = new JDialog();
			    Container tempCon = messWindow.getContentPane();
			    tempCon.setLayout(new GridLayout(1, 1));
			    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.", "", true, false);
			    tempCon.add(WarningMessage);
			    messWindow.addWindowListener(new TrElementaryTranscriptsMessWindowListener(this));
			    messWindow.setBounds(150, 250, 500, 60);
			    messWindow.show();
			    return;
			}
		} else {
			// Without pk, the user gets full access and the "700"/"900" codes, which the combo
			// initializers treat as "load every school/district from sponsor".
			Permit = "RW";
			schoolNumberS = "700";
			schoolDistrictS = "900";
		}
		System.out.println("SchoolNum: " + schoolNumberS);
		// Repeated here so the non-pk path also sets District before jbInit fills the combos.
		District = schoolDistrictS;
		
	    try {
	        // jbInit must run first because it creates the combos and panels; completeTableV must
	        // exist before create_blank_table, which checks whether it is empty.
	        jbInit();
		    completeTableV = new Vector();
	        create_blank_table();
	        // Both dialogs are non-modal, so the constructor returns while they stay open.
	        helpBox.show();
	        setupBox.show();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
    }

    /**
     * Standalone entry that uses the no-argument constructor, so only the data link is set up
     * before the frame is shown.
     */
    public static void main(String[] args) {
        trElementaryTranscripts myHousesRpt = new trElementaryTranscripts();
        myHousesRpt.show();
    }

    /**
     * Lays out the main frame, the setup, help and student-finder dialogs, wires every button to
     * its handler, fills the district, school and year combos, and shows the frame.
     */
    private void jbInit() throws Exception {
		dateToday = new GregorianCalendar();
		dateYear = String.valueOf(dateToday.get(dateToday.YEAR));
		// Calendar months start at 0, so 1 is added; single digits are padded, e.g. month index 2
		// becomes "3" and then "03".
		dateMonth = String.valueOf(dateToday.get(dateToday.MONTH) + 1);
		if (dateMonth.length() < 2)  dateMonth = "0" + dateMonth;
		dateDay = String.valueOf(dateToday.get(dateToday.DATE));
		if (dateDay.length() < 2) dateDay = "0" + dateDay;
		dateCur = dateYear + "-" + dateMonth + "-" + dateDay;
		// grab_schoolname later replaces this title with one that includes the school name.
		this.setTitle("Elementary Transcripts          " + dateCur + "    trElementaryTranscripts   " + getVersion() + "  SWS");
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The frame fills the screen width and leaves 35 pixels at the bottom.
        this.setSize(screenSize.width, screenSize.height - 35);
        getContentPane().setBackground(new Color(102, 153, 153));
        jPanel6.setBackground(new Color(102, 153, 153));
        jPanel6.setLayout(borderLayout3);
        jPanel7.setBackground(new Color(102, 153, 153));
        jPanel7.setLayout(borderLayout4);
        jScrollPane1.getViewport().setBackground(new Color(102, 153, 153));
        setupBox.getContentPane().setBackground(new Color(102, 153, 153));
        jPanel2.setBackground(new Color(102, 153, 153));
        jPanel2.setLayout(gridLayout1);
        gridLayout1.setColumns(2);
        cmdOk.setText("OK");
        // Each button delegates to a named handler method further down in this class.
        cmdOk.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdOk_actionPerformed(e);
        	}});
        cmdCancel.setText("Cancel");
        cmdCancel.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdCancel_actionPerformed(e);
        	}});
        jPanel3.setBackground(new Color(102, 153, 153));
        jPanel3.setLayout(gridLayout2);
        gridLayout2.setRows(10);
        gridLayout2.setColumns(4);
        jLabel1.setForeground(new Color(250, 251, 206));
        jLabel1.setText("District");
        jLabel4.setForeground(new Color(250, 251, 206));
        jLabel4.setText("School");
        jLabel7.setForeground(new Color(250, 251, 206));
        jLabel7.setText("Trp Year Span");
        jLabel10.setForeground(new Color(250, 251, 206));
        jLabel10.setText("List:");
        // Defaults: active students only, year order, current-year grades file included ("Yes")
        // and single-student printing; the button groups keep each choice exclusive.
        chkActiveOnly.setSelected(true);
        chkActiveOnly.setText("Active stdnts Only");
        chkActiveOnly.setForeground(new Color(250, 251, 206));
        chkActiveOnly.setBackground(new Color(102, 153, 153));
        chkInactiveOnly.setText("Inactive Only");
        chkInactiveOnly.setForeground(new Color(250, 251, 206));
        chkInactiveOnly.setBackground(new Color(102, 153, 153));
        chkAll.setText("All");
        chkAll.setForeground(new Color(250, 251, 206));
        chkAll.setBackground(new Color(102, 153, 153));
        jLabel11.setForeground(new Color(250, 251, 206));
        jLabel11.setText("Trp Order:");
        chkCourse.setText("Course Grp");
        chkCourse.setToolTipText("");
        chkCourse.setForeground(new Color(250, 251, 206));
        chkCourse.setBackground(new Color(102, 153, 153));
        chkYear.setSelected(true);
        chkYear.setText("Year");
        chkYear.setForeground(new Color(250, 251, 206));
        chkYear.setBackground(new Color(102, 153, 153));
        jLabel15.setForeground(new Color(250, 251, 206));
        jLabel15.setText("Reports");
        chkAttnd.setText("Absnt History");
        chkAttnd.setForeground(new Color(250, 251, 206));
        chkAttnd.setBackground(new Color(102, 153, 153));
        chkDiscipline.setText("Dscp History");
        chkDiscipline.setForeground(new Color(250, 251, 206));
        chkDiscipline.setBackground(new Color(102, 153, 153));
        jLabel17.setForeground(new Color(250, 251, 206));
        jLabel17.setText("Incld Cr Yr Gds File");
        jLabel18.setForeground(new Color(250, 251, 206));
        jPanel1.setLayout(borderLayout1);
        cmdQuit.setText("Quit");
        cmdQuit.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdQuit_actionPerformed(e);
        	}});
        jPanel5.setBackground(new Color(250, 251, 206));
        cmdTerms.setText("Terms");
        cmdTerms.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdTerms_actionPerformed(e);
        	}});
        cmdHelp.setText("Help");
        cmdHelp.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdHelp_actionPerformed(e);
        	}});
        cmdFind.setText("Find");
        cmdFind.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdFind_actionPerformed(e);
        	}});
        cmdNext.setText("Next Record");
        cmdNext.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdNext_actionPerformed(e);
        	}});
        cmdPrevious.setText("Previous Record");
        cmdPrevious.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdPrevious_actionPerformed(e);
        	}});
        cmdSetup.setText("Setup");
        cmdSetup.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdSetup_actionPerformed(e);
        	}});
        jPanel4.setBackground(new Color(102, 153, 153));
        jPanel4.setBorder(BorderFactory.createEtchedBorder());
        jPanel4.setLayout(flowLayout1);
        // Print-scope options; the selected one decides which branch of cmdPrint_actionPerformed
        // runs.
        chkSingle.setSelected(true);
        chkSingle.setText("Single Student");
        chkSingle.setBackground(new Color(102, 153, 153));
        chkSingle.setHorizontalAlignment(SwingConstants.RIGHT);
        chkHomeroom.setText("Homeroom");
        chkHomeroom.setBackground(new Color(102, 153, 153));
        chkHomeroom.setHorizontalAlignment(SwingConstants.RIGHT);
        chkGrade.setText("Grade");
        chkGrade.setBackground(new Color(102, 153, 153));
        chkGrade.setHorizontalAlignment(SwingConstants.RIGHT);
        chkAllRecords.setText("All          ");
        chkAllRecords.setBackground(new Color(102, 153, 153));
        chkAllRecords.setHorizontalAlignment(SwingConstants.RIGHT);
        cmdPrint.setText("Print");
        cmdPrint.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdPrint_actionPerformed(e);
        	}});
        jPanel8.setBackground(new Color(102, 153, 153));
        jPanel8.setBorder(BorderFactory.createEtchedBorder());
        jPanel8.setLayout(gridLayout3);
        gridLayout3.setRows(4);
        gridLayout3.setColumns(3);
        lblBirthDate.setFont(new Font("Dialog", Font.BOLD, 12));
        lblBirthDate.setForeground(new Color(250, 251, 206));
        lblBirthDate.setHorizontalAlignment(SwingConstants.LEFT);
        lblBirthDate.setText("Birthdate");
        lblCityStateZip.setFont(new Font("Dialog", Font.BOLD, 12));
        lblCityStateZip.setForeground(new Color(250, 251, 206));
        lblCityStateZip.setHorizontalAlignment(SwingConstants.LEFT);
        lblCityStateZip.setText("City, State  Zip");
        lblSsn.setFont(new Font("Dialog", Font.BOLD, 12));
        lblSsn.setForeground(new Color(250, 251, 206));
        lblSsn.setHorizontalAlignment(SwingConstants.LEFT);
        lblSsn.setText("SSN");
        lblGenderEthnic.setFont(new Font("Dialog", Font.BOLD, 12));
        lblGenderEthnic.setForeground(new Color(250, 251, 206));
        lblGenderEthnic.setHorizontalAlignment(SwingConstants.LEFT);
        lblGenderEthnic.setText("Sex:  Ethnic:");
        lblAddress.setFont(new Font("Dialog", Font.BOLD, 12));
        lblAddress.setForeground(new Color(250, 251, 206));
        lblAddress.setHorizontalAlignment(SwingConstants.LEFT);
        lblAddress.setText("Address");
        lblHomeroom.setFont(new Font("Dialog", Font.BOLD, 12));
        lblHomeroom.setForeground(new Color(250, 251, 206));
        lblHomeroom.setHorizontalAlignment(SwingConstants.LEFT);
        lblHomeroom.setText("Homeroom");
        lblMotherMaidName.setFont(new Font("Dialog", Font.BOLD, 12));
        lblMotherMaidName.setForeground(new Color(250, 251, 206));
        lblMotherMaidName.setHorizontalAlignment(SwingConstants.LEFT);
        lblMotherMaidName.setText("Mother's Maiden Name");
        lblSidno.setFont(new Font("Dialog", Font.BOLD, 12));
        lblSidno.setForeground(new Color(250, 251, 206));
        lblSidno.setHorizontalAlignment(SwingConstants.LEFT);
        lblSidno.setText("Sidno");
        lblStudentName.setFont(new Font("Dialog", Font.BOLD, 12));
        lblStudentName.setForeground(new Color(250, 251, 206));
        lblStudentName.setHorizontalAlignment(SwingConstants.LEFT);
        lblStudentName.setText("Student Name");
		jLabel8.setForeground(new Color(250, 251, 206));
		jLabel8.setText("             To");
		jLabel9.setForeground(new Color(250, 251, 206));
		jLabel9.setText("Year");
        stuFinder.setResizable(false);
        stuFinder.getContentPane().setBackground(new Color(102, 153, 153));
        stuFinder.getContentPane().setLayout(borderLayout2);
        jPanel9.setBackground(new Color(102, 153, 153));
        jPanel9.setLayout(gridLayout4);
        gridLayout4.setRows(3);
        gridLayout4.setColumns(9);
        // Letter buttons of the student finder; each one scans jTable2's name column for its
        // letter.
        cmdA.setText("A");
        cmdA.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdA_actionPerformed(e);
        	}});
        cmdZ.setText("Z");
        cmdZ.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdZ_actionPerformed(e);
        	}});
        cmdY.setText("Y");
        cmdY.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdY_actionPerformed(e);
        	}});
        cmdX.setText("X");
        cmdX.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdX_actionPerformed(e);
        	}});
        cmdW.setText("W");
        cmdW.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdW_actionPerformed(e);
        	}});
        cmdV.setText("V");
        cmdV.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdV_actionPerformed(e);
        	}});
        cmdU.setText("U");
        cmdU.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdU_actionPerformed(e);
        	}});
        cmdT.setText("T");
        cmdT.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdT_actionPerformed(e);
        	}});
        cmdS.setText("S");
        cmdS.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdS_actionPerformed(e);
        	}});
        cmdR.setText("R");
        cmdR.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdR_actionPerformed(e);
        	}});
        cmdQ.setText("Q");
        cmdQ.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdQ_actionPerformed(e);
        	}});
        cmdP.setText("P");
        cmdP.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdP_actionPerformed(e);
        	}});
        cmdO.setText("O");
        cmdO.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdO_actionPerformed(e);
        	}});
        cmdN.setText("N");
        cmdN.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdN_actionPerformed(e);
        	}});
        cmdM.setText("M");
        cmdM.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdM_actionPerformed(e);
        	}});
        cmdL.setText("L");
        cmdL.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdL_actionPerformed(e);
        	}});
        cmdK.setText("K");
        cmdK.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdK_actionPerformed(e);
        	}});
        cmdJ.setText("J");
        cmdJ.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdJ_actionPerformed(e);
        	}});
        cmdI.setText("I");
        cmdI.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdI_actionPerformed(e);
        	}});
        cmdH.setText("H");
        cmdH.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdH_actionPerformed(e);
        	}});
        cmdG.setText("G");
        cmdG.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdG_actionPerformed(e);
        	}});
        cmdF.setText("F");
        cmdF.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdF_actionPerformed(e);
        	}});
        cmdE.setText("E");
        cmdE.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdE_actionPerformed(e);
        	}});
        cmdD.setText("D");
        cmdD.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdD_actionPerformed(e);
        	}});
        cmdC.setText("C");
        cmdC.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdC_actionPerformed(e);
        	}});
        cmdB.setText("B");
        cmdB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
            cmdB_actionPerformed(e);
        	}});
        jPanel10.setBackground(new Color(102, 153, 153));
        jPanel10.setLayout(borderLayout5);
        chkYes.setText("Yes");
        chkYes.setForeground(new Color(250, 251, 206));
        chkYes.setBackground(new Color(102, 153, 153));
        // "Yes" selects the grades table as the transcript source in create_transcpt; "No" selects
        // the transcpt table.
        chkYes.setActionCommand("chkYes");
        chkYes.setSelected(true);
        chkNo.setText("No");
        chkNo.setForeground(new Color(250, 251, 206));
        chkNo.setBackground(new Color(102, 153, 153));
        chkNo.setActionCommand("chkYes");
		jLabel13.setForeground(new Color(250, 251, 206));
		jLabel13.setText("Report Yr Span");
    	JLabel lblAbsSkipCodes = new JLabel();
    	lblAbsSkipCodes.setForeground(new Color(250, 251, 206));
    	lblAbsSkipCodes.setText("Abs Skip Codes");
    	lblAbsSkipCodes.setToolTipText("Attendance Skip Codes");
    	// Read-only so the codes can only come from the picker that opens when the field is
    	// clicked.
    	jTextAbs.setEditable(false);
    	jTextAbs.addMouseListener(new MouseAdapter() {
    		public void mouseClicked(MouseEvent me) {
    			absCodePicker(jTextAbs);
    		}
    	});
		jLabel14.setForeground(new Color(250, 251, 206));
		jLabel14.setText("             To");
        helpBox.getContentPane().setBackground(new Color(102, 153, 153));
        helpBox.setTitle("Elementary Transcripts HelpBox");
        jPanel11.setBackground(new Color(102, 153, 153));
        jPanel11.setLayout(gridLayout5);
        gridLayout5.setRows(25);
        gridLayout5.setColumns(1);
        jLabel21.setForeground(new Color(250, 251, 206));
        jLabel21.setText("IMPORTANT!!  You must verify that the following programs");
        jLabel22.setForeground(new Color(250, 251, 206));
        jLabel22.setText("were run prior to executing this program.");
        jLabel23.setForeground(new Color(250, 251, 206));
        jLabel23.setText("1.  Aytd Update");
        jLabel24.setForeground(new Color(250, 251, 206));
        jLabel24.setText("2.  Update Current Year gpa");
        jLabel25.setForeground(new Color(250, 251, 206));
        jLabel27.setForeground(new Color(250, 251, 206));
        jLabel27.setText("Setup Box");
        jLabel28.setForeground(new Color(250, 251, 206));
        jLabel28.setText("1.  Choose a district, school, year, and transcript year span.");
        jLabel29.setForeground(new Color(250, 251, 206));
        jLabel29.setText("2.  The next set of options allows you to choose active/inactive");
        jLabel30.setForeground(new Color(250, 251, 206));
        jLabel30.setText("students, transcript order:  by year or course group, and an");
        jLabel31.setForeground(new Color(250, 251, 206));
        jLabel31.setText("option to include current year grades from the grades file.");
        jLabel32.setForeground(new Color(250, 251, 206));
        jLabel32.setText("3.  The last 2 options allows you to print an absentee and");
        jLabel33.setForeground(new Color(250, 251, 206));
        jLabel33.setText("discipline history with each transcript.  The report year span");
        jLabel34.setForeground(new Color(250, 251, 206));
        jLabel34.setText("allows you to narrow the results given in each report.");
        jLabel35.setForeground(new Color(250, 251, 206));
        jLabel35.setText("Main Screen");
        jLabel36.setForeground(new Color(250, 251, 206));
        jLabel36.setText("Student transcripts can be viewed by using the previous,");
        jLabel37.setForeground(new Color(250, 251, 206));
        jLabel37.setText("next, and find buttons.");
        jLabel38.setForeground(new Color(250, 251, 206));
        jLabel38.setText("Printing transcriptscan be achieved in 3 steps:");
        jLabel39.setForeground(new Color(250, 251, 206));
        jLabel39.setText("1.  Choose a student range by left clicking one of the check");
        jLabel40.setForeground(new Color(250, 251, 206));
        jLabel40.setText("boxes on the bottom of the screen.");
        jLabel41.setForeground(new Color(250, 251, 206));
        jLabel41.setText("2.  Choose the correct student, homeroom teacher, or grade.");
        jLabel42.setForeground(new Color(250, 251, 206));
        jLabel42.setText("3.  Click the print button to execute the print job.");
		lblFather.setFont(new Font("Dialog", Font.BOLD, 12));
		lblFather.setForeground(new Color(250, 251, 206));
		lblFather.setText("Father's Name");
		lblPhone.setFont(new Font("Dialog", Font.BOLD, 12));
		lblPhone.setForeground(new Color(250, 251, 206));
		lblPhone.setText("Phone");
        jLabel44.setText("To");
        jLabel46.setText("To");
		lblGrade.setFont(new Font("Dialog", Font.BOLD, 12));
		lblGrade.setForeground(new Color(250, 251, 206));
        lblGrade.setText("Grade:");
        getContentPane().add(jPanel6, BorderLayout.CENTER);
        jPanel6.add(jPanel7, BorderLayout.WEST);
        jPanel7.add(jScrollPane1, BorderLayout.CENTER);
        getContentPane().add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(jPanel5, BorderLayout.CENTER);
        jPanel5.add(cmdSetup, null);
        jPanel5.add(cmdPrevious, null);
        jPanel5.add(cmdNext, null);
        jPanel5.add(cmdFind, null);
        jPanel5.add(cmdHelp, null);
        jPanel5.add(cmdTerms, null);
        jPanel5.add(cmdPrint, null);
        jPanel5.add(cmdQuit, null);
        jPanel1.add(jPanel4, BorderLayout.NORTH);
        jPanel4.add(chkSingle, null);
        jPanel4.add(chkHomeroom, null);
        jPanel4.add(jComboHomeroomFrom, null);
        jPanel4.add(jLabel44, null);
        jPanel4.add(jComboHomeroomTo, null);
        jPanel4.add(chkGrade, null);
        jPanel4.add(jComboGradeFrom, null);
        jPanel4.add(jLabel46, null);
        jPanel4.add(jComboGradeTo, null);
        jPanel4.add(chkAllRecords, null);
        setupBox.getContentPane().add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(cmdOk, null);
        jPanel2.add(cmdCancel, null);
        setupBox.getContentPane().add(jPanel3, BorderLayout.CENTER);
        // jPanel3 is a 10 x 4 grid filled left to right, so the order of these add calls sets the
        // form's rows; blank labels pad cells.
        jPanel3.add(jLabel1, null);
        jPanel3.add(jComboDistrict, null);
        jPanel3.add(jLabel2, null);
        jPanel3.add(jLabel3, null);
        jPanel3.add(jLabel4, null);
        jPanel3.add(jComboSchool, null);

        JLabel GradeL = new JLabel("   Grade(s):");  
        GradeL.setForeground(PamsColor.YELLOW);
        GradeL.setHorizontalAlignment(SwingConstants.LEFT);

        gradesTF = new JTextField();
        // Opens a grade picker over SetupValue's elementary grade list; the chosen string replaces
        // the field text, which getSelectedGrades parses later.
        gradesTF.addMouseListener(new java.awt.event.MouseAdapter() {
          public void mousePressed(MouseEvent me) {
            new SetupValue();
            PamsData grades = SetupValue.getElemGrades();
            UIListPicker lp = new UIListPicker(trElementaryTranscripts.this, "Grade Selection", grades, false);
            gradesTF.setText(lp.getString());
          }
        });
        jPanel3.add(GradeL, null);
        jPanel3.add(gradesTF, null);


        jPanel3.add(jLabel9, null);
        jPanel3.add(jComboYear, null);
		jPanel3.add(jLabel19, null);
		jPanel3.add(jLabel20, null);
        jPanel3.add(jLabel7, null);
        jPanel3.add(jComboYearFrom2, null);
		jPanel3.add(jLabel8, null);
        jPanel3.add(jComboYearTo2, null);
        jPanel3.add(jLabel10, null);
        jPanel3.add(chkActiveOnly, null);
        jPanel3.add(chkInactiveOnly, null);
        jPanel3.add(chkAll, null);
        jPanel3.add(jLabel11, null);
        jPanel3.add(chkYear, null);
        jPanel3.add(chkCourse, null);
        jPanel3.add(jLabel12, null);
        jPanel3.add(jLabel17, null);
        jPanel3.add(chkYes, null);
        jPanel3.add(chkNo, null);

        jPanel3.add(jLabel16, null);
        jPanel3.add(jLabel15, null);
        jPanel3.add(chkAttnd, null);
        jPanel3.add(chkDiscipline, null);
        jPanel3.add(jLabel18, null);
        jPanel3.add(lblAbsSkipCodes, null);
        jPanel3.add(jTextAbs, null);
	    // Two empty cells keep the report-year row aligned below the skip-codes row.
	    jPanel3.add(new JLabel(),null);
	    jPanel3.add(new JLabel(),null);
	    jPanel3.add(jLabel13, null);
	    jPanel3.add(jComboRptYearFrom, null);
	    jPanel3.add(jLabel14, null);
        // The setup box is anchored to the lower right corner of the screen and the help box to
        // the lower left.
        setupBox.setSize(new Dimension(500, 280));
        setupBox.setLocation(screenSize.width - 500, screenSize.height - 315);
        helpBox.setSize(new Dimension(370, 400));
        helpBox.setLocation(0, screenSize.height - 435);

        // Combos must be filled before the current year is selected below, since setSelectedItem
        // has no effect on an item that is not in the list.
        initialize_jComboDistrict(); 
        initialize_jComboSchool();
        initialize_jComboYearFrom2();

        // Preselects the current school year in the year, span-end and report-year combos.
        getMyYear = new GetCurrYear();
        jComboYear.setSelectedItem(getMyYear.getDate().toString());
        jComboYearTo2.setSelectedItem(getMyYear.getDate().toString());
        jComboRptYearFrom.setSelectedItem(getMyYear.getDate().toString());
        jComboRptYearTo.setSelectedItem(getMyYear.getDate().toString());
        
        // Groups make the checkboxes act like radio buttons: print scope, active/inactive/all,
        // course or year order, and yes/no for the current-year grades file.
        buttonGroup1.add(chkSingle);
        buttonGroup1.add(chkHomeroom);
        buttonGroup1.add(chkGrade);
        buttonGroup1.add(chkAllRecords);
        buttonGroup2.add(chkActiveOnly);
        buttonGroup2.add(chkInactiveOnly);
        buttonGroup2.add(chkAll);
        buttonGroup3.add(chkCourse);
        buttonGroup3.add(chkYear);
        // Student header labels in a 4 x 3 grid; create_tableVector overwrites their text for each
        // student.
        jPanel8.add(lblBirthDate, null);
        jPanel8.add(lblStudentName, null);
        jPanel8.add(lblSidno, null);
        jPanel8.add(lblMotherMaidName, null);
        jPanel8.add(lblAddress, null);
        jPanel8.add(lblGenderEthnic, null);
        jPanel8.add(lblFather, null);
        jPanel8.add(lblCityStateZip, null);
        jPanel8.add(lblSsn, null);
        jPanel8.add(lblHomeroom, null);
        jPanel8.add(lblGrade, null);
        jPanel8.add(lblPhone, null);
        // Letters fill a 3 x 9 grid above jTable2's scroll pane.
        stuFinder.getContentPane().add(jPanel9, BorderLayout.NORTH);
        jPanel9.add(cmdA, null);
        jPanel9.add(cmdB, null);
        jPanel9.add(cmdC, null);
        jPanel9.add(cmdD, null);
        jPanel9.add(cmdE, null);
        jPanel9.add(cmdF, null);
        jPanel9.add(cmdG, null);
        jPanel9.add(cmdH, null);
        jPanel9.add(cmdI, null);
        jPanel9.add(cmdJ, null);
        jPanel9.add(cmdK, null);
        jPanel9.add(cmdL, null);
        jPanel9.add(cmdM, null);
        jPanel9.add(cmdN, null);
        jPanel9.add(cmdO, null);
        jPanel9.add(cmdP, null);
        jPanel9.add(cmdQ, null);
        jPanel9.add(cmdR, null);
        jPanel9.add(cmdS, null);
        jPanel9.add(cmdT, null);
        jPanel9.add(cmdU, null);
        jPanel9.add(cmdV, null);
        jPanel9.add(cmdW, null);
        jPanel9.add(cmdX, null);
        jPanel9.add(cmdY, null);
        jPanel9.add(cmdZ, null);
        jPanel9.add(cmdBlank, null);
        stuFinder.getContentPane().add(jPanel10, BorderLayout.CENTER);
        jPanel10.add(jScrollPane2, BorderLayout.WEST);
        stuFinder.setSize(new Dimension(300, 300));
        buttonGroup6.add(chkYes);
        buttonGroup6.add(chkNo);
        // Lands right after jLabel14, because it is the next component added to jPanel3.
        jPanel3.add(jComboRptYearTo, null);
        helpBox.getContentPane().add(jPanel11, BorderLayout.CENTER);
        jPanel11.add(jLabel21, null);
        jPanel11.add(jLabel22, null);
        jPanel11.add(jLabel23, null);
        jPanel11.add(jLabel24, null);
        jPanel11.add(jLabel25, null);
        jPanel11.add(jLabel26, null);
        jPanel11.add(jLabel27, null);
        jPanel11.add(jLabel28, null);
        jPanel11.add(jLabel29, null);
        jPanel11.add(jLabel30, null);
        jPanel11.add(jLabel31, null);
        jPanel11.add(jLabel32, null);
        jPanel11.add(jLabel33, null);
        jPanel11.add(jLabel34, null);
        jPanel11.add(jLabel43, null);
        jPanel11.add(jLabel35, null);
        jPanel11.add(jLabel36, null);
        jPanel11.add(jLabel37, null);
        jPanel11.add(jLabel38, null);
        jPanel11.add(jLabel39, null);
        jPanel11.add(jLabel40, null);
        jPanel11.add(jLabel41, null);
        jPanel11.add(jLabel42, null);
        // Shows the main frame once everything above is laid out.
        this.show();
    }    // End public void jbInit() throws Exception {
	/**
	 * Disposes both dialogs along with the frame.
	 */
	void cmdQuit_actionPerformed(ActionEvent e) {
		helpBox.dispose();
		setupBox.dispose();
		this.dispose();
	}
	/**
	 * Only hides the dialogs, so Setup can reopen them with the same choices.
	 */
	void cmdCancel_actionPerformed(ActionEvent e) {
		helpBox.hide();
		setupBox.hide();
	}
	/**
	 * Rebuilds jTable1 from completeTableV and the fixed headers, adding one blank row when there
	 * is no data, then applies colors, tooltips and fixed widths.
	 */
	void create_blank_table() {
        headers = new Vector();
        headers.addElement("Teacher");
        headers.addElement("Course");
        headers.addElement("School");
        headers.addElement("S1n");
        headers.addElement("S1a");
        headers.addElement("Yr");
        headers.addElement("S2n");
        headers.addElement("S2a");
        headers.addElement("Yr");
        headers.addElement("F1n");
        headers.addElement("F1a");
        headers.addElement("Yr");
        headers.addElement("H");
        headers.addElement("G");
        headers.addElement("S");
        blankValues = new Vector();
        // The placeholder row has 14 empty cells, one fewer than the 15 headers.
        for (int i = 0; i < 14; i++) {
            try {
                blankValues.addElement("");
            } catch (Exception io) {
                System.out.println("blankValues " + io);
                System.err.println(io);
            }
        }
        // Adds the placeholder only when no transcript rows exist, so an empty student still shows
        // one blank line.
        if (completeTableV.isEmpty()) {
          completeTableV.addElement(blankValues);
        }
        TableModel model = new DefaultTableModel(completeTableV, headers);
        // TableSorter lets a click on a header re-sort the rows.
        TableSorter sorter = new TableSorter(model);
        jTable1 = new JTable(sorter);
        sorter.addMouseListenerToHeaderInTable(jTable1);
        jTable1.setAutoResizeMode(jTable1.AUTO_RESIZE_OFF);
        jTable1.setPreferredScrollableViewportSize(new Dimension(780, 400));
        // A new JTable is made on every call and placed in the same viewport, so the view always
        // shows the latest completeTableV.
        jScrollPane1.getViewport().add(jTable1, BorderLayout.CENTER);
//  Define colors, alignment and tooltips for the column headers.
        Color blueColor = new Color(204, 255, 255);
        Color yellowColor = new Color(250, 251, 206);
        Color white = new Color(255, 255, 255);
	    TableColumn column = null;
	    // Renderers are set for columns 0 to 13, indexed by the colour and tooltip arrays; column
	    // 14 keeps the default renderer.
	    DefaultTableCellRenderer [] render = new DefaultTableCellRenderer [14];
	    Color [] color = { yellowColor,  yellowColor,   blueColor,  blueColor,  blueColor,
	    		 		 white,  white,  white, blueColor, blueColor,
	                     blueColor, white, white, white };
	    String [] toolTip = {
	    		"Teacher's Name", "Course Name", "Semester 1 Number Grade", "Semester 1 Alpha Grade", "Year",
	    		"Semester 2 Number Grade", "Semester 2 Alpha Grade", "Year", "Final Number Grade",
	    		"Final Alpha Grade", "Year", "Honors Code",  "Group Code", "State Code" };
	    for(int y = 0; y < 14; y++ ) {
	        column = jTable1.getColumnModel().getColumn(y);
	        render[y] = new DefaultTableCellRenderer();
	        render[y].setBackground(color[y]);
	        render[y].setToolTipText(toolTip[y]);
	        column.setCellRenderer(render[y]);
	    }
        // Min and max are set to the same value, which fixes each column's width.
        for (int i = 0; i < 14; i++ ) {
            column = jTable1.getColumnModel().getColumn(i);
            if (i == 0) {
            	column.setMinWidth(120);
            	column.setMaxWidth(120);
            	render[0].setHorizontalAlignment( SwingConstants.LEFT );
            }
            if (i == 1) {
            	column.setMinWidth(120);
            	column.setMaxWidth(120);
            }
            if (i == 2) {
            	column.setMinWidth(40);
            	column.setMaxWidth(40);
            }
            if (i == 3) {
            	column.setMinWidth(40);
            	column.setMaxWidth(40);
            }
            if (i == 4) {
            	column.setMinWidth(50);
            	column.setMaxWidth(50);
            }
            if (i == 5) {
            	column.setMinWidth(40);
            	column.setMaxWidth(40);
            }
            if (i == 6) {
            	column.setMinWidth(40);
            	column.setMaxWidth(40);
            }
            if (i == 7) {
            	column.setMinWidth(50);
            	column.setMaxWidth(50);
            }
            if (i == 8) {
            	column.setMinWidth(40);
            	column.setMaxWidth(40);
            }
            if (i == 9) {
            	column.setMinWidth(40);
            	column.setMaxWidth(40);
            }
            if (i == 10) {
            	column.setMinWidth(50);
            	column.setMaxWidth(50);
            }
            if (i == 11) {
            	column.setMinWidth(40);
            	column.setMaxWidth(40);
            }
            if (i == 12) {
            	column.setMinWidth(40);
            	column.setMaxWidth(40);
            }
            if (i == 13) {
            	column.setMinWidth(70);
            	column.setMaxWidth(70);
            }
        }
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        jTable1.setCellSelectionEnabled(true);
        ListSelectionModel rowSM = jTable1.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                //Ignore extra messages.
                if (e.getValueIsAdjusting()) return;

                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (lsm.isSelectionEmpty()) {
                    System.out.println("No rows are selected");
                } else {
                    int selectedRow = lsm.getMinSelectionIndex();
                    int selectedColumn = jTable1.getSelectedColumn();
                    int selectedRow2 = jTable1.getSelectedRow();
                }
            }
        });
	}
    /**
     * Fills the district combo with the user's district only, or with every district in sponsor
     * when the district is unknown, empty or "900".
     */
    public void initialize_jComboDistrict() {
    	if (schoolDistrictS != null && !schoolDistrictS.equals("") && !schoolDistrictS.equals("900")) {
    		jComboDistrict.addItem(schoolDistrictS);
    	} else {
    		String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
    		 try {
	          ResultSet results = dlink.executeQuery(sql, false);
	          while (results.next())
	          {
	            jComboDistrict.addItem(results.getString("spdistrict"));
	          }
	          results.close();
	        }
	        catch (SQLException sqle) {
	          System.err.println(sqle);
	        }
    	}
    }
    /**
     * Fills the school combo with the user's school only, or with the sponsor schools for the
     * district, across all districts when the district is "900".
     */
    public void initialize_jComboSchool() {
        if (schoolNumberS != null && schoolNumberS != "" && !schoolNumberS.equals("700") &&  !schoolDistrictS.equals("900")) {
        	jComboSchool.addItem(schoolNumberS);
        } else {
            // For example, a district of "123" adds where spdistrict = '123', while "900" adds no
            // filter.
            String districtExp = ((schoolDistrictS.equals("900")) ? "" : " where spdistrict = '" + schoolDistrictS + "' ");
            String sql = "SELECT DISTINCT spschool FROM sponsor " + districtExp + " ORDER BY spschool";
        	try {
	          ResultSet results = dlink.executeQuery(sql, false);
	          while (results.next())
	          {
		          jComboSchool.addItem(results.getString("spschool").trim());
	          }
	          results.close();
	        }
	        catch (SQLException sqle) {
	          System.err.println(sqle);
	        }
        }
    }
    /**
     * Loads the school-year list into all five year combos and selects the current year, except
     * that the span start gets an extra "9091" entry and defaults to it.
     */
    public void initialize_jComboYearFrom2() {
    	Vector year = manualLoader.getVector("schoolyear");
		// Only the span-start combo gets this entry, at the top.
		jComboYearFrom2.addItem("9091");
		for(int i=0; i < year.size(); i++) {
			jComboYear.addItem(year.elementAt(i).toString());
			jComboYearFrom2.addItem(year.elementAt(i).toString());
			jComboYearTo2.addItem(year.elementAt(i).toString());
			jComboRptYearFrom.addItem(year.elementAt(i).toString());
			jComboRptYearTo.addItem(year.elementAt(i).toString());
		}
        GetCurrYear gcy = new GetCurrYear();
        jComboYear.setSelectedItem(gcy.getDate());
	    jComboYearFrom2.setSelectedItem("9091");
        jComboYearTo2.setSelectedItem(gcy.getDate());
        jComboRptYearFrom.setSelectedItem(gcy.getDate());
        jComboRptYearTo.setSelectedItem(gcy.getDate());
        gcy = null;
		// Places the student header panel at the top of the main frame.
		getContentPane().add(jPanel8, BorderLayout.NORTH);
    }
    /**
     * Clears both homeroom range combos and refills them with the distinct homerooms for the
     * chosen district, school and year.
     */
    public void initialize_jComboHomeroomFrom() {
		jComboHomeroomFrom.removeAllItems();
		jComboHomeroomTo.removeAllItems();
        String sql = "select distinct sthomeroom from stu0001 where stdistrict ='" + District + "' and stschool ='" + School + "' and styear ='" + Year + "'";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            while (rs.next()) {
            	jComboHomeroomFrom.addItem(rs.getString("sthomeroom"));
            	jComboHomeroomTo.addItem(rs.getString("sthomeroom"));
            }
            rs.close();
        } catch (SQLException sqle) {
            System.out.println("initialize_jComboHomeroom " + sqle);
        }
    }
    /**
     * Applies the setup choices: copies the combos into fields, makes sure site codes exist, fills
     * the print-range combos and the title, hides the dialogs, then loads students in the
     * background.
     */
    void cmdOk_actionPerformed(ActionEvent e) {
      District = String.valueOf(jComboDistrict.getSelectedItem()).trim();
      School = String.valueOf(jComboSchool.getSelectedItem()).trim();
      Year = String.valueOf(jComboYear.getSelectedItem()).trim();

      YearFrom = String.valueOf(jComboYearFrom2.getSelectedItem()).trim();
      YearTo = String.valueOf(jComboYearTo2.getSelectedItem()).trim();
      System.out.println("District " + District + " School " + School);

      // Runs before the other queries so the sitecodes table exists first.
      copySites();  //make sure the site code table is populated

      initialize_jComboHomeroomFrom();
      initialize_jComboGradeFrom();
      grab_schoolname();
      helpBox.hide();
      setupBox.hide();
      // create_sidVector ends by showing the first student, so the display fills in once the
      // thread finishes.
      sidThread = new Thread() {
        public void run() {
        	create_sidVector();
        }
      };
      sidThread.start();
    }
    /**
     * Adds the distinct grades for the chosen district, school and year to both grade range
     * combos.
     */
    public void initialize_jComboGradeFrom() {
        String sql = "select distinct stgrade from stu0001 where stdistrict ='" + District + "' and stschool ='" + School + "' and styear ='" + Year + "'";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            while (rs.next()) {
            	jComboGradeFrom.addItem(rs.getString("stgrade"));
            	jComboGradeTo.addItem(rs.getString("stgrade"));
            }
            rs.close();
        } catch (SQLException sqle) {
            System.out.println("initialize_jComboGrade " + sqle);
        }
    }
    /**
     * Reopens the setup dialog; the shown values are the ones left from the last OK or Cancel.
     */
    void cmdSetup_actionPerformed(ActionEvent e) {
    	setupBox.show();
    }
    /**
     * Reads the school's display name from sponsor for the chosen year; if several rows match, the
     * last one wins, and if none match the previous value stays.
     */
    public void grab_schoolname() {
        String sql = "select distinct spname from sponsor where spdistrict ='" + District + "' and spschool ='" + School + "' and spyear ='" + Year + "'";
        try {
            ResultSet results = dlink.executeQuery(sql, false);
            while (results.next()) {
                schoolName = results.getString("spname");
            }
            results.close();
          } catch (SQLException sqle) {
            System.err.println(sqle);
          }
          this.setTitle("Elementary Transcripts       Site:  " + schoolName +"          Date:  " + dateCur + "   " +
                        "trElementaryTranscripts   " + getVersion() + "  SWS");
    }
    /**
     * Builds sidVector for the chosen grades and active/inactive filter, reads the report period
     * start and end from the calendar, then shows the first student.
     */
    public void create_sidVector() {
        sidVector = new Vector();
    	// Restarting at 0 makes the first student in the new list the next one shown.
    	sidIndex = 0;
        String sql = "";
        Vector gradeV = getSelectedGrades();
        StringBuffer marks = new StringBuffer();
        // One ? marker per grade, e.g. three grades give "?, ?, ?" inside the in-list, bound later
        // in the same order.
        for (int g = 0; g < gradeV.size(); g++) {
            if (g > 0) marks.append(", ");
            marks.append("?");
        }
        String grades = marks.toString();
        // Active means no leave date in the chosen year, inactive means a leave date in the chosen
        // year or later, and All drops the leave-date filter; rows are ordered by grade and then
        // by name.
        if (chkActiveOnly.isSelected()) {
            sql = "select distinct stgrade, stsidno, stlname, stfname,stmidname from stu0001 where stdistrict = ? and stschool = ?" +
            " and styear = ? " + "AND stgrade in (" + grades + ") " + "and stldate is null order by stgrade, stlname, stfname,stmidname";
        }
        if (chkInactiveOnly.isSelected()) {
            sql = "select distinct stgrade, stsidno, stlname, stfname,stmidname from stu0001 where stdistrict = ? and stschool = ?" +
            " and styear >= ? " + "AND stgrade in (" + grades + ") " + "and stldate is not null order by stgrade, stlname, stfname,stmidname";
        }
        if (chkAll.isSelected()) {
            sql = "select distinct stgrade, stsidno, stlname, stfname,stmidname from stu0001 where stdistrict = ? and stschool = ?" +
            " and styear = ? " + "AND stgrade in (" + grades + ") " + "order by stgrade, stlname, stfname,stmidname";
        }
        try {
            PreparedStatement ps = dlink.getConnection().prepareStatement(sql);
            // Parameters bind in text order: district, school, year, then each grade.
            int p = 1;
            ps.setString(p++, District);
            ps.setString(p++, School);
            ps.setString(p++, Year);
            for (int g = 0; g < gradeV.size(); g++) {
                ps.setString(p++, (String) gradeV.get(g));
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                sidVector.addElement(rs.getString("stsidno").trim());
            }
            rs.close();
            ps.close();
        } catch (SQLException sqle) {
            System.out.println("create_sidVector " + sqle);
        }
    	System.out.println("sidVector " + sidVector);
        // Start date of the first report year, for the district and for this school or a
        // school-wide entry (blank, null or "700"), calendar type '10'.
        sql = "select clstart from calendar where clyear ='" + jComboRptYearFrom.getSelectedItem().toString().trim() + "' and cldistrict ='" + District + "' and (clschool ='" + School + "' or clschool is null or clschool = '' or clschool = '700') and cltype ='10'";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            // first() returns false when there is no row, leaving the old dates in place;
            // otherwise the last matching row is used.
            if (rs.first()) {
            	rs.last();
                disStartDate = String.valueOf(rs.getString("clstart")).trim();
                startdate = String.valueOf(rs.getString("clstart")).trim();
                // Server date yyyy-mm-dd becomes mm/dd/yyyy by fixed positions, so a value shorter
                // than 10 characters raises an exception here.
                startdate = startdate.substring(5, 7) + "/" + startdate.substring(8, 10) + "/" + startdate.substring(0, 4);
                rs.close();
            }
        } catch (SQLException sqle) {
            System.out.println("current year calendar " + sqle);
        }
        // The end date comes from the last report year in the same way, giving the period the
        // attendance summary covers.
        sql = "select clend from calendar where clyear ='" + jComboRptYearTo.getSelectedItem().toString().trim() + "' and cldistrict ='" + District + "' and (clschool ='" + School + "' or clschool is null or clschool = '' or clschool = '700') and cltype ='10'";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            if (rs.first()) {
            	rs.last();
                disEndDate = String.valueOf(rs.getString("clend")).trim();
                endRptDate = String.valueOf(rs.getString("clend")).trim();
                endRptDate = endRptDate.substring(5, 7) + "/" + endRptDate.substring(8, 10) + "/" + endRptDate.substring(0, 4);
                rs.close();
            }
        } catch (SQLException sqle) {
            System.out.println("end year calendar " + sqle);
        }
        // Shows the first student; this runs on the worker thread started by OK.
        create_tableVector();
      }
      /**
       * Shows the student at sidIndex: loads that student's row into the header fields and labels,
       * builds the transcript grid, and then advances sidIndex.
       */
      public void create_tableVector() {
    	int sidLength = sidVector.size();
    	// With no students nothing changes on screen and sidIndex stays put.
    	if (sidLength == 0) return;
    	// Clamps the index to the list: -1 (from Previous at the start, or an unknown id from
    	// Find) becomes 0, and an index equal to the size (Next past the end) becomes the last
    	// student.
    	if (sidIndex < 0) {
    		sidIndex = 0;
    	} else if (sidIndex == sidLength) {
    		sidIndex = sidLength -1;
    	}
    	System.out.println("running create_tableVector()");
    	// A fresh row list for this student; create_transcpt appends to it.
    	completeTableV = new Vector();
		// Rows marked stold 'Y' are excluded; the last row is read, which is the one that sorts
		// last under the descending entry and leave dates.
		String sql = "select stbirthdate, stmfname, stmlname, stmmaidname, stlname, stfname, staddress1, stcity, ststate, stzip, stsidno, stgrade, stgender, stethnic, stssn, sthomeroom, stffname, stflname, sthphone, sthphone1 from stu0001 " +
        "where  stdistrict ='" + District + "' and stschool ='" + School + "' and styear ='" + Year + "' " +
        "and stsidno ='" + sidVector.elementAt(sidIndex) + "' and stold !='Y' ORDER BY STEDATE DESC, STLDATE DESC";
	    try {
	       	ResultSet rs = dlink.executeQuery(sql, false);
        	rs.last();
        	// String.valueOf turns a null column into the text "null", which is why every field
        	// below is tested against "null".
        	birthdate = String.valueOf(rs.getString("stbirthdate")).trim();
    	    if (birthdate.equals("null")) {
            	birthdate = "";
    	    }
    	    // Only a full yyyy-mm-dd value is reordered to mm-dd-yyyy; other lengths are shown as
    	    // they are.
    	    if (birthdate.length() == 10) {
                birthdate = birthdate.substring(5, 7) + "-" + birthdate.substring(8, 10) + "-" + birthdate.substring(0, 4);
    	    }
        	mfname = String.valueOf(rs.getString("stmfname")).trim();
    	    if (mfname.equals("null")) {
            	mfname = "";
    	    }
        	mmaidname = String.valueOf(rs.getString("stmmaidname")).trim();
			// When the maiden name is missing or empty, the mother's last name is shown instead.
			if (mmaidname.equals("null")|| mmaidname.equals("")){
				mmaidname = String.valueOf(rs.getString("stmlname")).trim();
				if (mmaidname.equals("null")) {
					mmaidname = "";
				}
			}
            lname = String.valueOf(rs.getString("stlname")).trim();
            fname = String.valueOf(rs.getString("stfname")).trim();
            fullname = fname + " " + lname;
            address = String.valueOf(rs.getString("staddress1")).trim();
            city = String.valueOf(rs.getString("stcity")).trim();
            state = String.valueOf(rs.getString("ststate")).trim();
            // A missing state defaults to "LA".
            if (state.equals("null")) {
            	state = "LA";
            }
            zip = String.valueOf(rs.getString("stzip")).trim();
            sidno = String.valueOf(rs.getString("stsidno")).trim();
            gender = String.valueOf(rs.getString("stgender")).trim();
            grade  = String.valueOf(rs.getString("stgrade")).trim();
            ethnic = String.valueOf(rs.getString("stethnic")).trim();
            // Codes 0 to 4 are replaced with names; any other code is shown as stored.
            if (ethnic.equals("0")) {
            	ethnic = "White";
            }
            if (ethnic.equals("1")) {
            	ethnic = "Black";
            }
            if (ethnic.equals("2")) {
            	ethnic = "Hispanic";
            }
            if (ethnic.equals("3")) {
            	ethnic = "Asian";
            }
            if (ethnic.equals("4")) {
            	ethnic = "Nat. Amer";
            }
            ssn = String.valueOf(rs.getString("stssn")).trim();
            homeroom = String.valueOf(rs.getString("sthomeroom")).trim();
            fathername = String.valueOf(rs.getString("stffname")).trim();
    	    if (fathername.equals("null")) {
    	    	fathername = "";
    	    }
            fathername2 = String.valueOf(rs.getString("stflname")).trim();
    	    if (fathername2.equals("null")) {
    	    	fathername2 = "";
    	    }
    	    fathername = fathername + " " + fathername2;
			if (fathername.equals("null")||fathername.equals("")){
				fathername = " ";
			}
            // Area code and number are combined, e.g. "225" and "5551234" give "(225) 555-1234"; a
            // null area code gives "(   )".
            phone = String.valueOf(rs.getString("sthphone")).trim();
    	    if (phone.equals("null")) {
    	    	phone = "   ";
    	    }
    	    phone = "(" + phone + ")";
            String phoneformat = String.valueOf(rs.getString("sthphone1")).trim();
    	    if (phoneformat.equals("null")) {
    	    	phoneformat = "       ";
    	    }
    	    // A number shorter than seven characters is replaced with "0000000", so the substrings
    	    // below always have enough characters.
    	    if(phoneformat.length()<7){
    	    	phoneformat = "0000000";
    	    }
    	   	phone = phone+" " + phoneformat.substring(0,3).trim()+"-"+phoneformat.substring(3, 7).trim();
        	lblBirthDate.setText("Birthdate: " + birthdate);
        	lblMotherMaidName.setText("Mother's Maiden Name " + mfname + " " + mmaidname);
        	lblStudentName.setText(lname + ", " + fname);
        	lblAddress.setText(address);
        	lblCityStateZip.setText(city + ", " + state + "  " + zip);
        	lblSidno.setText("Sidno:  " + sidno);
			lblGenderEthnic.setText("Sex:  " + gender + "  " + "Ethnic:  " + ethnic);
        	lblSsn.setText("SSN:  " + ssn);
        	lblHomeroom.setText("Homeroom:  " + homeroom);
        	lblFather.setText("Father's Name: "+ fathername);
        	lblPhone.setText("Phone: "+ phone);
        	lblGrade.setText("Grade: "+ grade);
            rs.close();
	    } catch (SQLException sqle) {
	      System.out.println("create_tableVector " + sqle);
	      sidno = String.valueOf(sidVector.elementAt(sidIndex)).trim();
	      for (java.awt.Component c : jPanel8.getComponents()) ((JLabel) c).setText("");
	      lblSidno.setText("Sidno:  " + sidno);
	    }
		// Runs whether or not the header query succeeded, so the grid always matches the id just
		// shown.
		create_transcpt();
        // Leaves sidIndex one past the student just displayed, which Next and Previous depend on.
        sidIndex++;
	}
    /**
     * sidIndex already points at the next student, so no change is needed first.
     */
    void cmdNext_actionPerformed(ActionEvent e) {
    	create_tableVector();
    }
    /**
     * Steps back two because sidIndex is one past the shown student: with student 3 shown sidIndex
     * is 4, 4 - 2 = 2, student 2 is shown and sidIndex becomes 3.
     */
    void cmdPrevious_actionPerformed(ActionEvent e) {
        sidIndex= sidIndex - 2;
    	create_tableVector();
    }
    /**
     * Fills completeTableV with the student's course rows (one row per course with semester 1,
     * semester 2 and final grades) and separator rows between years or course groups, then
     * rebuilds the grid and runs the gpa and attendance lookups.
     */
    public void create_transcpt() {
		// The progress dialog stays up until the records are processed and is disposed at the end
		// of the try block.
		showProcessingMsg();
		processLabel.setText(" Retrieving Transcript Records ");
		processPanel2.repaint();
      String tranSQL = "";
      // Four query variants: year or course-group order, each reading either the grades table
      // ("Yes") or the transcpt table ("No").
      if (chkYear.isSelected()) {
        if (chkYes.isSelected()) {
            // The computed value orders years across the century: a leading part above 50 has 100
            // subtracted, so "9091" sorts as -10, ahead of a year such as "1213" at 12.
            tranSQL = "select distinct case when to_number(substr(btrim(g.grschyear),1,3),'99') >50 then to_number(substr(btrim(g.grschyear),1,3),'99')-100 " +
            "else to_number(substr(btrim(g.grschyear),1,3),'99') end as value, g.grschyear, g.grteacher, g.grgrade," +
            " g.grcorlocal, g.grrecperiod, g.grtotgp, g.grmark, g.grrectype, g.grgpny, g.grperiod, g.grcorcode, g.grschool from grades g where " +
            "grdistrict ='" + District + "' and g.grschyear in (" + getYearRange() + ") and " + "grsidno ='" + sidVector.elementAt(sidIndex) + "' " +
            "order by value, grschyear, grcorlocal, grrectype" + " desc, grrecperiod";
            System.out.println(tranSQL);
          } else {
            tranSQL = "select distinct case when to_number(substr(btrim(trschyear),1,3),'99') >50 then to_number(substr(btrim(trschyear),1,3),'99')-100" +
            " else to_number(substr(btrim(trschyear),1,3),'99') end as value, trschyear, trteacher, " +
            "trgrade, trcorlocal, trrecperiod, trtotgp, trmark, trrectype, trgpny, trperiod, trcorcode from transcpt where " +
            "trdistrict ='" + District + "' and trschyear in (" + getYearRange() + ") and " + "trsidno ='" + sidVector.elementAt(sidIndex) + "' " +
            "order by value, trschyear, trcorlocal, trrectype" + " desc, trrecperiod";
          }
        }
        // Course order joins courses on the local course code, accepting course rows for this
        // district or with no district, and for this school or a school-wide entry; rows are
        // grouped by cogroup first.
        if (chkCourse.isSelected()) {
            if (chkYes.isSelected()) {
            	tranSQL = "select distinct case when to_number(substr(btrim(g.grschyear),1,3),'99') >50 then to_number(substr(btrim(g.grschyear),1,3),'99')-100 " +
            	"else to_number(substr(btrim(g.grschyear),1,3),'99') end as value, g.grschyear, g.grteacher, g.grgrade, g.grcorlocal, g.grrecperiod, g.grtotgp, " +
            	"g.grmark, g.grrectype, g.grgpny, g.grperiod,  g.grcorcode, g.grschool, cogroup from grades g, courses where grdistrict ='" + District + "' and " +
            	"g.grschyear in (" + getYearRange() + ") and grsidno ='" + sidVector.elementAt(sidIndex) + "' " + "and (codistrict= g.grdistrict or codistrict is null or codistrict='') " +
            	"and (coschool= grschool or coschool = '700' or coschool is null or coschool='') and g.grcorlocal = cocorlocal " + "order by cogroup, value, grschyear, grcorlocal, grrectype" + " desc, grrecperiod";
            } else {
                tranSQL = "select distinct case when to_number(substr(btrim(trschyear),1,3),'99') >50 then to_number(substr(btrim(trschyear),1,3),'99')-100 "+
                "else to_number(substr(btrim(trschyear),1,3),'99') end as value, trschyear, trteacher, trgrade, trcorlocal, trrecperiod, " +
                "trtotgp, trmark, trrectype, trgpny, trperiod, trcorcode, trschool, cogroup from transcpt, courses where trdistrict ='" + District + "' " +
                "and trschyear in (" + getYearRange() + ") and trsidno ='" + sidVector.elementAt(sidIndex) + "' " + "and (codistrict= trdistrict or codistrict is null or codistrict='') " +
                "and (coschool= trschool or coschool = '700' or coschool is null or coschool='') and trcorlocal = cocorlocal " + "order by cogroup, value, trschyear, trcorlocal, trrectype" + " desc, trrecperiod";
            }
          }
        String targetYear = "";
    	String targetGroup = "";
	    rowV = new Vector();
        System.out.println("TRANSQL :" + tranSQL);
        try {
            // First pass only reads the first row's year and group, so the first record does not
            // trigger a separator row.
            ResultSet rs = dlink.executeQuery(tranSQL, false);
            if (rs.first()) {
                rs.first();
                if (chkYes.isSelected()) {
                    targetYear = String.valueOf(rs.getString("grschyear")).trim();
                    if (targetYear.equals("null")) {
                        targetYear = "";
                    }
                } else {
                        try {
	                    	targetYear = String.valueOf(rs.getString("trschyear")).trim();
                            if (targetYear.equals("null")) {
                                targetYear = "";
                            }
                    } catch (NullPointerException npe) {
                        System.out.println("targetYear " + npe);
                    }
                }
            	if(chkCourse.isSelected()) {
            		try {
            			targetGroup = String.valueOf(rs.getString("cogroup")).trim();
            			if (targetGroup.equals("null")) {
            				targetGroup = "";
            			}
            		} catch (NullPointerException npe) {
            			System.out.println("targetGroup " + npe);
            		}
            	}
        }
        		ResultSet rsTran = rs;
                rs.close();
        } catch (SQLException sqle) {
            System.out.println("targetYear " + sqle);
        }
        rowV = new Vector();

	    try {
            // Second pass builds the rows; last() and getRow() give the record count for the
            // progress bar before beforeFirst() rewinds.
            ResultSet rsTran = dlink.executeQuery(tranSQL, false);
        	rsTran.last();
           	int rows = rsTran.getRow();
			pbar.setMaximum(rows);
			int procCounter = 0; // Should be 0
        	rsTran.beforeFirst();
        	String tmpCourse = "";
        	while (rsTran.next()) {
				processLabel.setText(" Processing record " + procCounter + " of " + rows);
				processPanel2.repaint();
				pbar.setValue(procCounter);
				// Paints the progress panel at once, since the loop does not return to the event
				// loop between records.
				processPanel.paint(processPanel.getGraphics());
				pbar.setStringPainted(true);
				procCounter++;
            // Each field is read, "null" becomes empty, and widths are capped: teacher at 12
            // characters, course at 16, number grade at 5.
            if (chkYes.isSelected()) {
                gschyear = String.valueOf(rsTran.getString("grschyear")).trim();
                if (gschyear.equals("null")) {
                    gschyear = "";
                }
                gteacher = String.valueOf(rsTran.getString("grteacher")).trim();
                if (gteacher.equals("null")) {
                    gteacher = "";
                }
            	if (gteacher.length() > 12) {
            		gteacher = gteacher.substring(0, 12).trim();
            	}
                ggrade = String.valueOf(rsTran.getString("grgrade")).trim();
                if (ggrade.equals("null")) {
                    ggrade = "";
                }
                gcorlocal = String.valueOf(rsTran.getString("grcorlocal")).trim();
                if (gcorlocal.equals("null")) {
                    gcorlocal = "";
                }
            	if (gcorlocal.length() > 16) {
            		gcorlocal = gcorlocal.substring(0, 16).trim();
            	}
                gschool = String.valueOf(rsTran.getString("grschool")).trim();
                if (gschool.equals("null")) {
                	gschool = "";
                }
                grecperiod = String.valueOf(rsTran.getString("grrecperiod")).trim();
                if (grecperiod.equals("null")) {
                    grecperiod = "";
                }
                gtotgp = String.valueOf(rsTran.getString("grtotgp")).trim();
                if (gtotgp.equals("null")) {
                    gtotgp = "";
                }
            	if (gtotgp.length() > 5) {
            		gtotgp = gtotgp.substring(0, 5).trim();
            	}
                gmark = String.valueOf(rsTran.getString("grmark")).trim();
                if (gmark.equals("null")) {
                    gmark = "";
                }
            	// Only the first character of the mark is kept, in upper case, e.g. "b+" becomes
            	// "B".
            	if (gmark.length() > 1) {
            		gmark = gmark.substring(0, 1);
            	}
            	gmark = gmark.toUpperCase();
                grectype = String.valueOf(rsTran.getString("grrectype")).trim();
                if (grectype.equals("null")) {
                    grectype = "";
                }
                ggpny = String.valueOf(rsTran.getString("grgpny")).trim();
                if (ggpny.equals("null")) {
                    ggpny = "";
                }
                gperiod = String.valueOf(rsTran.getString("grperiod")).trim();
                if (gperiod.equals("null")) {
                    gperiod = "";
                }
                // The group comes from the courses table through determine_courseGroup, not from
                // the query, so it is filled even in year order.
                cgroup = determine_courseGroup(gcorlocal);
				if (cgroup.equals("null")) {
					cgroup = "";
				}
				gcorcode = String.valueOf(rsTran.getString("grcorcode")).trim();
				if (gcorcode.equals("null")) {
					gcorcode = "";
				}
			} else {
                // Same cleanup as above, reading the tr- columns of the transcpt table.
                gschyear = String.valueOf(rsTran.getString("trschyear")).trim();
                if (gschyear.equals("null")) {
                    gschyear = "";
                }
                gteacher = String.valueOf(rsTran.getString("trteacher")).trim();
                if (gteacher.equals("null")) {
                    gteacher = "";
                }
                if (gteacher.length() > 12) {
                    gteacher = gteacher.substring(0, 12).trim();
                }
                ggrade = String.valueOf(rsTran.getString("trgrade")).trim();
                if (ggrade.equals("null")) {
                    ggrade = "";
                }
                gcorlocal = String.valueOf(rsTran.getString("trcorlocal")).trim();
                if (gcorlocal.equals("null")) {
                    gcorlocal = "";
                }
                if (gcorlocal.length() > 16) {
            		gcorlocal = gcorlocal.substring(0, 16).trim();
            	}
                gschool = String.valueOf(rsTran.getString("trschool")).trim();
                if (gschool.equals("null")) {
                    gschool = "";
                }
                grecperiod = String.valueOf(rsTran.getString("trrecperiod")).trim();
                if (grecperiod.equals("null")) {
                    grecperiod = "";
                }
                gtotgp = String.valueOf(rsTran.getString("trtotgp")).trim();
                 if (gtotgp.equals("null")) {
                    gtotgp = "";
                }
                if (gtotgp.length() > 5) {
            		gtotgp = gtotgp.substring(0, 5).trim();
            	}
                gmark = String.valueOf(rsTran.getString("trmark")).trim();
                if (gmark.equals("null")) {
                    gmark = "";
                }
                if (gmark.length() > 1) {
            		gmark = gmark.substring(0, 1);
            	}
                gmark = gmark.toUpperCase();
                grectype = String.valueOf(rsTran.getString("trrectype")).trim();
                if (grectype.equals("null")) {
                    grectype = "";
                }
                ggpny = String.valueOf(rsTran.getString("trgpny")).trim();
                if (ggpny.equals("null")) {
                    ggpny = "";
                }
                gperiod = String.valueOf(rsTran.getString("trperiod")).trim();
                if (gperiod.equals("null")) {
                    gperiod = "";
                }
                cgroup = determine_courseGroup(gcorlocal);
				if (cgroup.equals("null")) {
					cgroup = "";
				}
                gcorcode = String.valueOf(rsTran.getString("trcorcode")).trim();
                if (gcorcode.equals("null")) {
                    gcorcode = "";
                }
            }
            // In year order, a change of school year inserts a row of 14 blank cells before the
            // record and starts tracking the new year.
            if (!chkCourse.isSelected() && !targetYear.equals(gschyear.toString().trim())) {
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                completeTableV.addElement(rowV);
                rowV = new Vector();
                targetYear = gschyear;
            } else if (chkCourse.isSelected() && !targetGroup.equals(cgroup.toString().trim())) {
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                rowV.addElement(" ");
                completeTableV.addElement(rowV);
                rowV = new Vector();
                targetGroup = cgroup;
            }
            // The first record sets the course being collected.
            if (tmpCourse.isEmpty()){
            	tmpCourse = gcorlocal;
            }

            // A new course closes any partial row, padded to 16 cells with the current record's
            // group in cell 13 and its code in cell 14, and resets the tracked year, group and
            // course.
            if (!tmpCourse.equals(gcorlocal)) {
            	if (rowV.size() != 0) {
            		for (int i = rowV.size(); i < 16; i++){
            			if (i == 13) {
            				rowV.addElement(cgroup);
            			} else if (i == 14) {
            				rowV.addElement(gcorcode);
            			} else {
	            			rowV.addElement("");
            			}
            		}
               	 	completeTableV.addElement(rowV);
               	 	rowV = new Vector();
            	}
            	targetYear = gschyear;
            	targetGroup = cgroup;
            	tmpCourse = gcorlocal;
            }
            // Semester 1 starts a row: teacher, course, school, then number grade, mark and year
            // in cells 3 to 5; any partial row is first padded and stored.
            if (grectype.equals("S") && grecperiod.equals("1")) {
                if (rowV.size() != 0) {
                	for (int i = rowV.size(); i < 16; i++){
                		rowV.addElement("");
                	}
                	completeTableV.addElement(rowV);
                	rowV = new Vector();
	                rowV.addElement(gteacher);
	                rowV.addElement(gcorlocal);
	                rowV.addElement(gschool);
	                rowV.addElement(gtotgp);
	                rowV.addElement(gmark);
	                rowV.addElement(gschyear);
               	} else {
	                rowV.addElement(gteacher);
	                rowV.addElement(gcorlocal);
	                rowV.addElement(gschool);
	                rowV.addElement(gtotgp);
	                rowV.addElement(gmark);
	                rowV.addElement(gschyear);
               	}
          	}
            // Semester 2 fills cells 6 to 8; an empty row first gets the course cells plus three
            // blanks for the missing semester 1, and a row that already holds semester 2 is stored
            // and a new one begun.
            if (grectype.equals("S") && grecperiod.equals("2")) {
                if (rowV.size() < 3) {
	                rowV.addElement(gteacher);
	                rowV.addElement(gcorlocal);
	                rowV.addElement(gschool);
	                rowV.addElement("");
	                rowV.addElement("");
	                rowV.addElement("");
	                rowV.addElement(gtotgp);
	                rowV.addElement(gmark);
	                rowV.addElement(gschyear);
             	} else if (rowV.size() > 6){
                	for (int i = rowV.size(); i < 16; i++){
                		rowV.addElement("");
                	}
	               	completeTableV.addElement(rowV);
	               	rowV = new Vector();
	                rowV.addElement(gteacher);
	                rowV.addElement(gcorlocal);
	                rowV.addElement(gschool);
	                rowV.addElement("");
	                rowV.addElement("");
	                rowV.addElement("");
	                rowV.addElement(gtotgp);
	                rowV.addElement(gmark);
	                rowV.addElement(gschyear);
               	} else {
	                rowV.addElement(gtotgp);
	                rowV.addElement(gmark);
	                rowV.addElement(gschyear);
               	}
          	}
            // A final record fills any missing semester cells with blanks, then appends the final
            // grade, mark, year, an empty H cell, the group and the code, and stores the row; an
            // S1, S2, F sequence gives 6, then 9, then 15 cells.
            if (grectype.equals("F")) {
                if (rowV.size() < 9) {
    				if (rowV.size() < 6) {
		                rowV.addElement(gteacher);
		                rowV.addElement(gcorlocal);
		                rowV.addElement(gschool);
		                rowV.addElement("");
		                rowV.addElement("");
		                rowV.addElement("");
    				}
	                rowV.addElement("");
	                rowV.addElement("");
	                rowV.addElement("");
                }
                rowV.addElement(gtotgp);
                rowV.addElement(gmark);
                rowV.addElement(gschyear);
                rowV.addElement("");
                rowV.addElement(cgroup);
                rowV.addElement(gcorcode);
                completeTableV.addElement(rowV);
                rowV = new Vector();
          	}
      }
      // A row left without a final record is padded to 15 cells and stored.
      if (rowV.size() != 0){
  		if (rowV.size() < 15){
  			for (int i = rowV.size(); i < 15; i++){
  		    	rowV.addElement("");
  			}
  		}
    	completeTableV.addElement(rowV);
      }
		// seek_gpa and create_attendanceSummary run after the grid because they use the sidno set
		// by create_tableVector for the same student.
		processDialog.dispose();
		create_blank_table();
		seek_gpa();
		create_attendanceSummary();
	    } catch (SQLException sqle) {
	      System.out.println("create_transcpt " + sqle);
	    }
	}
	/**
	 * Lists the quoted school-year codes from YearFrom to YearTo for an SQL in-list; each year
	 * adds its regular code and a summer code made by doubling its second half.
	 */
	private String getYearRange() {
        final String QUOTE = "'";
        final String COMMA = ",";

        StringBuffer yearRange = new StringBuffer();
        String bYear = YearFrom;
        String eYear = YearTo;

        // Equal ends give one code, e.g. "'1314'".
        if (bYear.equals(eYear)) {
            yearRange.append(QUOTE + bYear + QUOTE);
        } else {
        	// The first two digits start the walk, e.g. "1213" gives 12.
        	int lastyr = Integer.parseInt(bYear.substring(0, 2));
        	String beginYear;
        	String stunyear;
        	String summeryear;
        	String stuyear = "";
        	int yearLen;
    		boolean notComplete = true;
    		int b;
            do {
            	// Wraps past 99, so year 99 is followed by 00 and "9900" is produced.
            	if(lastyr >= 100) lastyr = lastyr - 100;
            	beginYear = Integer.toString(lastyr);
        		yearLen = beginYear.length();
        		// Pads to two digits, e.g. 5 becomes "05".
        		for (b = yearLen; b < 2; b++) {
        			beginYear = "0" + beginYear;
        		}
            	int nextyr = lastyr + 1;
            	if(nextyr >= 100) nextyr = nextyr - 100;
            	stunyear = Integer.toString(nextyr);
        		yearLen = stunyear.length();
        		for (b = yearLen; b < 2; b++) {
        			stunyear = "0" + stunyear;
        		}
            	// For 12 this gives "1213", and the summer code below gives "1313"; from "1213" to
            	// "1415" the result is '1213','1313','1314','1414','1415','1515'.
            	stuyear = beginYear + stunyear;
        		if(yearRange.length() < 1) {
        			yearRange.append(QUOTE + stuyear + QUOTE);
        		} else {
        			yearRange.append(COMMA + QUOTE + stuyear + QUOTE);
        		}
            	summeryear = stunyear + stunyear;
        		if(yearRange.length() < 1) {
        			yearRange.append(QUOTE + summeryear + QUOTE);
        		} else {
        			yearRange.append(COMMA + QUOTE + summeryear + QUOTE);
        		}
            	lastyr++;
        		// The loop's only exit is a generated regular or summer code equal to YearTo.
        		if(stuyear.equals(eYear)){
        			notComplete = false;
        		}
        		if(summeryear.equals(eYear)){
        			notComplete = false;
        		}
            } while(notComplete);
        }
        return yearRange.toString();
    }
	/**
	 * Opens the terms dialog; any exception it throws is ignored.
	 */
	void cmdTerms_actionPerformed(ActionEvent e) {
		try {
			miscDoTerms visTerms = new miscDoTerms();
		} catch (Exception termsEx) {
		}
	}
	/**
	 * Opens the student search for the chosen year, school, district and grades, then shows the
	 * picked student and positions sidIndex at that student.
	 */
	void cmdFind_actionPerformed(ActionEvent e) {
		String year = jComboYear.getSelectedItem().toString();
       	System.out.println("year = " + year);
		if (year == null) year = "";
		String school = jComboSchool.getSelectedItem().toString();
		if (school == null) school = "";
		school = school.trim();
		String district = jComboDistrict.getSelectedItem().toString();
		district = district.trim();
		Vector gradeV = getSelectedGrades();
		// Grades are quoted for stFindBox, e.g. 01 and 02 become "'01', '02'".
		StringBuffer gradeList = new StringBuffer();
		for (int g = 0; g < gradeV.size(); g++) {
			if (g > 0) gradeList.append(", ");
			gradeList.append("'").append((String) gradeV.get(g)).append("'");
		}
		String grades = gradeList.toString();
		// getList returns the record number of the chosen row in stu0001, which is then mapped
		// back to a student id.
		stFindBox stfindbox = new stFindBox(master, "Select a Student to display", year, school, district, this, grades);
		int recnum = stfindbox.getList();
		try {
			String sql = "select stsidno from stu0001 where recnum = '"+recnum+"'";
			ResultSet rs = dlink.executeQuery(sql, false);
			if(rs.first()){
				sidno = rs.getString("stsidno");
				if(sidno == null){
					sidno = "";
				}
				sidno = sidno.trim();
				System.out.println("sidno = "+sidno);
				// An id not in sidVector gives -1, which create_tableVector clamps to 0, showing
				// the first student.
				sidIndex = sidVector.indexOf(sidno);
				System.out.println("sidIndex = "+sidIndex);
				create_tableVector();
			}
		} catch (Exception sqle) {
			pamsu.displayError(sqle);
		}
	}
    /**
     * Prints transcripts, plus absence and discipline histories when checked, for the chosen
     * scope; every student is shown first so that the shared fields hold that student's data when
     * the print classes read them.
     */
    void cmdPrint_actionPerformed(ActionEvent e) {
		String sql = "";
		HashMap params = new HashMap();
		params.put("district", District);
		params.put("year", Year);
		// One days-present calculator is built for the district and year and reused for every
		// student printed.
		atDaysPresent daysPresent = new atDaysPresent(master.getConnection(), params, master.getSA());
        // Single prints the student now on screen, using the fields create_tableVector last set.
        if (chkSingle.isSelected()) {    	
        	//days of attendance
            daysPresent.processStudent(master.getConnection(),Year,District,School,sidno,userSelectedSkipCodes);
            double days = daysPresent.getDaysPresent();
        	myET = new trPrintElemTranscpt(Year, schoolName, birthdate, lname, fname, sidno, mfname, mmaidname,
                  address, gender, ethnic, homeroom, city, state, zip, ssn, jTable1, gpaVector, myGrayBoxVector,
                  fathername, phone, grade, master, District, School,days);
        	// The absence history prints only when the attendance summary's element 10 holds the
        	// shown id; create_attendanceSummary's fallback row puts the id at that position.
        	if (chkAttnd.isSelected() && sidno.equals(myGrayBoxVector.elementAt(10).toString())) {
        		Vector sumVec = new Vector();
        		sumVec.add(myGrayBox.getSummaryDataRows());
        		myAbsHist = new trPrintAbsHist(myGrayBox.getDetailDataRows(),sumVec,fullname);
        	}
            if (chkDiscipline.isSelected()) {
            	myPrintDiscp = new trPrintDiscp(sidno, District, School,fullname,disStartDate,disEndDate);
            }
          }
        // Homeroom bounds compare as text, so "B1" to "B9" includes "B10" as well.
        if (chkHomeroom.isSelected()) {
            printHomeroom = String.valueOf(jComboHomeroomFrom.getSelectedItem()).trim();
            String printHomeroom2 = String.valueOf(jComboHomeroomTo.getSelectedItem());
            if (chkActiveOnly.isSelected()) {
                sql = "select distinct stsidno, sthomeroom, stlname from stu0001 where stdistrict ='" + District + "' and " +
                "stschool ='" + School + "' and styear ='" + Year + "' and stldate is null and sthomeroom >='" +
                printHomeroom + "'and" + " sthomeroom <='" + printHomeroom2 + "' order by sthomeroom,stlname";
            }
            if (chkInactiveOnly.isSelected()) {
                sql = "select distinct stsidno, sthomeroom, stlname from stu0001 where stdistrict ='" + District + "' and " +
                "stschool ='" + School + "' and styear ='" + Year + "' and stldate is not null and sthomeroom >='" +
                printHomeroom + "'and" + " sthomeroom <='" + printHomeroom2 + "' order by sthomeroom,stlname";
            }
            if (chkAll.isSelected()) {
                sql = "select distinct stsidno, sthomeroom, stlname from stu0001 where stdistrict ='" + District + "' and " +
                "stschool ='" + School + "' and styear ='" + Year + "' and sthomeroom >='" + printHomeroom +
                "' and sthomeroom <='" + printHomeroom2 + "' order by sthomeroom,stlname";
            }
        }
        // Grades are converted with to_number, so the range compares numerically, e.g. "03" to
        // "05".
        if (chkGrade.isSelected()) {
            printGrade = String.valueOf(jComboGradeFrom.getSelectedItem()).trim();
            String printGrade2 = String.valueOf(jComboGradeTo.getSelectedItem()).trim();
            if (chkActiveOnly.isSelected()) {
                sql = "select distinct stsidno, stgrade, stlname from stu0001 where stdistrict ='" + District + "' and " +
                "stschool ='" + School + "' and styear ='" + Year + "' and stldate is null and " +
                "to_number(stgrade,'00') >='" + printGrade + "' and to_number(stgrade,'00') <='" + printGrade2 + "' order by stgrade, stlname";
            }
            if (chkInactiveOnly.isSelected()) {
                sql = "select distinct stsidno, stgrade, stlname from stu0001 where stdistrict ='" + District + "' and " +
                "stschool ='" + School + "' and styear ='" + Year + "' and stldate is not null and " +
                "to_number(stgrade,'00') >='" + printGrade + "' and to_number(stgrade,'00') <='" + printGrade2 + "' order by stgrade, stlname";
            }
            if (chkAll.isSelected()) {
                sql = "select distinct stsidno, stgrade, stlname from stu0001 where stdistrict ='" + District + "' and " +
                "stschool ='" + School + "' and styear ='" + Year + "' and to_number(stgrade,'00') >='" + printGrade +
                "'  and to_number(stgrade,'00') <='" + printGrade2 + "' order by stgrade, stlname";
            }
          }
        // All records ignores the grade picker and uses only district, school, year and the
        // active/inactive choice, sorted by last name.
        if (chkAllRecords.isSelected()) {
            sql = "select distinct stsidno, stlname from stu0001 where stdistrict = ? and stschool = ? and styear = ?" +
            (chkActiveOnly.isSelected() ? " and stldate is null" : (chkInactiveOnly.isSelected() ? " and stldate is not null" : "")) + " order by stlname";
            // sidVector is replaced with the print list and sidIndex reset, so after printing,
            // Next and Previous walk this list.
            sidVector = new Vector();
    		sidIndex = 0;
    	    try {
      	      	PreparedStatement ps = dlink.getConnection().prepareStatement(sql);
      	      	ps.setString(1, District);
      	      	ps.setString(2, School);
      	      	ps.setString(3, Year);
      	      	ResultSet rs = ps.executeQuery();
    	        while (rs.next()) {
    	            sidVector.addElement(rs.getString("stsidno").trim());
    	        }
    	        rs.close();
    	    } catch (SQLException sqle) {
    	      	System.out.println("chkAll " + sqle);
    	    }
    	    System.out.println("sidVector " + sidVector);
    		// The loop counter is not used as an index: each create_tableVector call shows the
    		// student at sidIndex and advances it, so the students are shown and printed in list
    		// order.
    		for (int i=0; i < sidVector.size(); i++){
    			create_tableVector();
                daysPresent.processStudent(master.getConnection(), Year, District, School, sidno, userSelectedSkipCodes); //days of attendance
                double days = daysPresent.getDaysPresent(); 
    	        myET = new trPrintElemTranscpt(Year, schoolName, birthdate, lname, fname, sidno, mfname, mmaidname,
    	                  address, gender, ethnic, homeroom, city, state, zip, ssn, jTable1, gpaVector, myGrayBoxVector,
    	                  fathername, phone, grade, master, District, School,days);
    	        if (chkAttnd.isSelected()) {
	        		Vector sumVec = new Vector();
	        		sumVec.add(myGrayBox.getSummaryDataRows());
	        		myAbsHist = new trPrintAbsHist(myGrayBox.getDetailDataRows(),sumVec,fullname);
	        	}
	            if (chkDiscipline.isSelected()) {
	            	myPrintDiscp = new trPrintDiscp(sidno, District, School,fullname,disStartDate,disEndDate);
	            }
	         }
          }
           // Runs the SQL built in the homeroom or grade branch and then prints each student the
           // same way.
           if (chkHomeroom.isSelected() || chkGrade.isSelected()) {
               sidVector = new Vector();
       		   sidIndex = 0;
       	    try {
       	    	System.out.println("Query>>> " + sql);
     	       	ResultSet rs = dlink.executeQuery(sql, false);
       	        while (rs.next()) {
       	            sidVector.addElement(rs.getString("stsidno").trim());
       	        }
       	        rs.close();
       	    } catch (SQLException sqle) {
       	      System.out.println("cmdPrint " + sqle);
       	    }
       	    System.out.println("sidVector " + sidVector);
    		for (int i=0; i < sidVector.size(); i++){
    			create_tableVector();
    			//days of attendance
                daysPresent.processStudent(master.getConnection(),Year,District,School,sidno,userSelectedSkipCodes);
                double days = daysPresent.getDaysPresent(); 
    	        myET = new trPrintElemTranscpt(Year, schoolName, birthdate, lname, fname, sidno, mfname, mmaidname,
    	                  address, gender, ethnic, homeroom, city, state, zip, ssn, jTable1, gpaVector, myGrayBoxVector,
    	                  fathername, phone, grade, master, District, School,days);
	        	if (chkAttnd.isSelected()) {
	        		Vector sumVec = new Vector();
	        		sumVec.add(myGrayBox.getSummaryDataRows());
	        		myAbsHist = new trPrintAbsHist(myGrayBox.getDetailDataRows(),sumVec,fullname);
	        	}
              if (chkDiscipline.isSelected()) {
            	  myPrintDiscp = new trPrintDiscp(sidno, District, School,fullname,disStartDate,disEndDate);
              }
            }
        }
      }
	    /**
	     * Fills gpaVector with one block per year the student was enrolled, through the last
	     * selected span year, using the school's gpa type and final-period setting from switches.
	     */
	    public void seek_gpa() {
	    	// Record type '04' holds the gpa type and final code; with no row the previous values
	    	// stay in place.
	    	String sql = "select swyear, swdistrict, swschool, swrcfinalgpa, swrcgpatype from switches where swyear ='" + Year +
	        "' and swdistrict ='" + District + "' and swschool ='" + School + "'" + " and swrectype ='04' order by swyear, " +
	        "swdistrict, swschool," + " swrcfinalgpa";
	    	try {
	          ResultSet rs = dlink.executeQuery(sql, false);
	          if (rs.first()) {
	                gpaType = String.valueOf(rs.getString("swrcgpatype")).trim();
	                gpaFinal = String.valueOf(rs.getString("swrcfinalgpa")).trim();
	          }
	        } catch (SQLException sqle) {
	          System.out.println("seek_gpa " + sqle);
	        }
	        gpaVector = new Vector();
	        String stedate = "", stldate = "";
	        // Computes the school year after the span end so it can be excluded: "1314" + 101 =
	        // 1415 gives "1415", and "0506" parses to 506, + 101 = 607, padded to "0607".
	        String nextYear = jComboYearTo2.getSelectedItem().toString(); 
	        int temp = Integer.parseInt(nextYear)+101;
	        nextYear = String.valueOf(temp);
	        if(nextYear.length() > 4){
	        	nextYear = nextYear.substring(1);
	        }
	        if (nextYear.length() == 3){
	        	nextYear = "0"+nextYear;
	        }
	        // Rows are ordered by the same century-aware year value used in create_transcpt.
	        sql = "select distinct case when to_number(substr(btrim(styear),1,3),'99') >50 then to_number(substr(btrim(styear),1,3),'99')-100 else to_number(substr(btrim(styear),1,3),'99') end as value, styear, stgrade, " +
	        "sthomeroom, stedate, stldate, stfcode, staytd,stadvisor,stlcode from stu0001 where stdistrict ='" + District + "' and stschool ='" + School + "' " +
	        "and stsidno ='" + sidno + "'" + " and styear != '" + nextYear +"' order by value";
	        String gpyear = "", stfcode = "";
	        Integer gpagrade = null;
	        try {
	        	ResultSet rs = dlink.executeQuery(sql, false);
	        	while (rs.next()) {
	        		gpagrade = Integer.valueOf(rs.getString("stgrade").trim());
	        		stfcode = String.valueOf(rs.getString("stfcode")).trim();
	        		String stlcode = String.valueOf(rs.getString("stlcode")).trim();
	        		if(stlcode.equals("null")) {
	        			stlcode = "";
	        		}
	        			// Promotion codes are replaced with code-plus-text labels; other codes are
	        			// kept as they are.
	        			if (stfcode.equals("A")) {
		    		          stfcode = stfcode + "  Retained--Administrative Assignment";
	    	        	}
	        			if (stfcode.equals("B")) {
		    		          stfcode = stfcode + "  Retained--Due to Parental Request";
	    	        	}
	        			if (stfcode.equals("C")) {
		    		          stfcode = stfcode + "  Promoted--Pending Course Credit";
	    	        	}
	        			if (stfcode.equals("E")) {
		    		          stfcode = stfcode + "  Retained--Failed LEAP-Option 1 Elementary";
	    	        	}
	        			if (stfcode.equals("F")) {
		    		          stfcode = stfcode + "  Retained--Student Not Promoted";
	    	        	}
	        			if (stfcode.equals("G")) {
		    		          stfcode = stfcode + "  Promoted--Failed LEAP-Option 3 HS GED Path";
	    	        	}
	        			if (stfcode.equals("H")) {
		    		          stfcode = stfcode + "  Retained--Failed LEAP-Option 2 HS Campus";
	    	        	}
	        			if (stfcode.equals("J")) {
		    		          stfcode = stfcode + "  Retained--Failed 8th twice-remain on High school campus";
	    	        	}
	        			if (stfcode.equals("K")) {
		    		          stfcode = stfcode + "  Promoted--To grade 6 passed Coursework and LEAP";
	    	        	}
	        			if (stfcode.equals("L")) {
		    		          stfcode = stfcode + "  Retained--Failure of State Testing-LEAP";
	    	        	}
	        			if (stfcode.equals("M")) {
		    		          stfcode = stfcode + "  Promoted--To grade 5 without approaching basic on LEAP";
	    	        	}
	        			if (stfcode.equals("N")) {
		    		          stfcode = stfcode + "  Retained--Failed both acedemic and LEAP";
	    	        	}
	        			if (stfcode.equals("O")) {
		    		          stfcode = stfcode + "  Promoted--Administrative Assignment";
	    	        	}
	        			if (stfcode.equals("P")) {
		    		          stfcode = stfcode + "  Promoted--Promoted by School Committee-SBLC";
	    	        	}
	        			if (stfcode.equals("Q")) {
		    		          stfcode = stfcode + "  Promoted--Promoted due to limited retention";
	    	        	}
	        			if (stfcode.equals("S")) {
		    		          stfcode = stfcode + "  Promoted--Pending Summer School";
	    	        	}
	        			if (stfcode.equals("T")) {
		    		          stfcode = stfcode + "  Retained--Failed to Pass Exit Exam";
	    	        	}
	        			if (stfcode.equals("V")) {
		    		          stfcode = stfcode + "  Retained--Due to Attendance Violation";
	    	        	}
	        			if (stfcode.equals("W")) {
		    		          stfcode = stfcode + "  Retained--Insufficient grade informatiion to promote";
	    	        	}
	        			if (stfcode.equals("X")) {
		    		          stfcode = stfcode + "  Retained--Decision by School Committee-SBLC";
	    	        	}
	        			if (stfcode.equals("1")) {
		    		          stfcode = stfcode + "  Retained--Failure of State Testing - LEAP grade 08";
	    	        	}
	    	        	// Order matters here: with no promotion code but a leave code the cell
	    	        	// becomes two spaces, which escapes the "Promoted" default below, while
	    	        	// with neither code it becomes "    Promoted".
	    	        	if(!stlcode.equals("") && stfcode.equals("null")){
	    	    		          stfcode = "  ";
	    	        	}
	    	        	if(stfcode.equals("null")){
	    		          stfcode = "";
	    	        	}
	    	        	if(stfcode.equals("")){
	    		          stfcode = "    Promoted";
	    	        	}
	        		String stgrade = String.valueOf(rs.getString("stgrade")).trim();
	        		if (stgrade.equals("null")) {
	        			stgrade = "";
	        		}
	        		// Appends the year's nine entries in a fixed order that readers of gpaVector
	        		// index by position.
	        		gpaVector.addElement(stgrade);
	        		String styear = String.valueOf(rs.getString("styear")).trim();
	        		if (styear.equals("null")) {
	        			styear = "";
	        		}
	        		gpaVector.addElement(styear);
	        		String sthomeroom = String.valueOf(rs.getString("sthomeroom")).trim();
	        		if (sthomeroom.equals("null")) {
	        			sthomeroom = "";
	        		}
				    // A homeroom with a space keeps the text up to the space plus one more
				    // character, e.g. "ABC DEF" becomes "ABC D", then it is capped at 12
				    // characters.
				    int space = 0;
					if (sthomeroom.indexOf(" ") > -1) {
						space = sthomeroom.indexOf(" ");
					}
					if (space > 0) {
						sthomeroom = sthomeroom.substring(0, space + 1) + sthomeroom.substring(space + 1, space + 2);
					}
					if (sthomeroom.length() > 12) {
						sthomeroom = sthomeroom.substring (0, 12);
					}
	        		String gpgpaalpcf = "";
	        		// Looks up this year's gpa for the grade and year; the homeroom argument is
	        		// not used in that lookup.
	        		gpgpaalpcf = determine_gpa(stgrade, styear, sthomeroom, gpaType, gpaFinal);
	        		if (gpgpaalpcf.equals("null")) {
	        			gpgpaalpcf = "";
	        		}
	        		// The gpa text is capped at 5 characters.
	        		if (gpgpaalpcf.length() > 5) {
						gpgpaalpcf = gpgpaalpcf.substring (0, 5);
					}
	        		gpaVector.addElement(gpgpaalpcf);
    	    	        	gpaVector.addElement(stfcode);
    	    	        	stedate = String.valueOf(rs.getString("stedate")).trim();
    	    	        	if (stedate.equals("null")) {
    	                        stedate = "";
    	                    }
    	    	        	gpaVector.addElement(stedate);
    	    	            stldate = String.valueOf(rs.getString("stldate")).trim();
    	    	            if (stldate.equals("null")) {
    	    	                stldate = "";
    	    	            }
    	    	            gpaVector.addElement(stldate);
    	
    	    	            // YTD absences: full days plus half of the half days from the yearly attendance summary
    	    	            float ytd = 0;
    	    	            try
    	    	            {
                            	// For example, a summary with F "10" and H "3" gives 10 + 3 / 2 =
                            	// 11.5; any failure leaves 0 and logs the arguments.
                            	AttendanceByDay tmpABD = new AttendanceByDay(master.getConnection(), District, School, styear, sidno, null, null, getSkipCodes());
                            	Vector sumH = tmpABD.getSummaryColumnNames();
    	    	                Vector sumV = tmpABD.getSummaryDataRows();
    	                        // Summary values are found by column name, so this depends on
    	                        // AttendanceByDay exposing columns named "F" and "H".
    	                        String full = (String)sumV.get(sumH.indexOf("F"));
    	                        String half = (String)sumV.get(sumH.indexOf("H"));
                                if (full != null && !full.isEmpty())
                                {
                                    ytd = Float.parseFloat(full);
                                }
    		                    if (half != null && !half.isEmpty())
    		                    {
   		                            ytd += Float.parseFloat(half)/2;
    		                    }
    		            
    		                }
    		                catch (Exception e)
     		                {
    				            System.out.println("Calling AttendanceByDay district: "+District+" school: "+School+" year: "+styear+" sidno: "+sidno);
    				            e.printStackTrace();
    		                }
 		                    gpaVector.addElement(Float.toString(ytd));
    		                gpaVector.addElement(sthomeroom);
                            String advisor = String.valueOf(rs.getString("stadvisor")).trim();
                            if (advisor.equals("null")) {
                                advisor = "";
                            }
                            // The advisor name is shortened with the same rule as the homeroom.
                            int space3 = 0;
                            if (advisor.indexOf(" ") > -1) {
                            	space3 = advisor.indexOf(" ");
                            }
                            if (space3 > 0) {
                            	advisor = advisor.substring(0, space3 + 1) + advisor.substring(space3 + 1, space3 + 2);
                            }
                            if (advisor.length() > 12) {
                            	advisor = advisor.substring (0, 12);
                            }
                            gpaVector.addElement(advisor);
	        		if (gpaVector.elementAt(2) == "0") {
	        			gpaVector.insertElementAt("NA", 3);	
	        		}
	        	}
	        	}
	        	catch (SQLException sqle) {
	        		System.out.println("seek_gpa " + sqle);
	        	}
	        	System.out.println("gpaVector " + gpaVector);
	      }  
	    /**
	     * Builds the attendance summary for the shown student over the report period read in
	     * create_sidVector, with a zero-filled fallback row when no summary can be read.
	     */
	    public void create_attendanceSummary() {
    		currentDate = String.valueOf(dateCur.substring(5, 7) + "/" + dateCur.substring(8, 10) + "/" + dateCur.substring(0, 4));
    		myGrayBox = null;
    		HashMap atHM = new HashMap();
    		atHM.put("district",District);
    		atHM.put("school",School);
    		atHM.put("year", Year);
    		atHM.put("sidno", sidno);
    		// startdate and endRptDate are mm/dd/yyyy, so they are converted back to server form
    		// for the query.
    		atHM.put("dateFrom", StringUtil.formatServerDate(startdate));
    		atHM.put("dateTo", StringUtil.formatServerDate(endRptDate));
    		atHM.put("skipVec", getSkipCodes());
    		// Skip codes come from the skip-codes field, with "*" when it is empty.
    		myGrayBox = new AttendanceByDay(master.getConnection(), atHM);
           	System.out.println("fullname sidno" + fullname + sidno + startdate + endRptDate);
            myGrayBoxVector = new Vector(1, 1);
            try {
                myGrayBoxVector = myGrayBox.getSummaryDataRows();
                System.out.println("myGrayBoxVector " + myGrayBoxVector);
            } catch (Exception oi) {
            	myGrayBoxVector.addElement(fullname);
                myGrayBoxVector.addElement(new String());
                myGrayBoxVector.addElement("0");
                myGrayBoxVector.addElement("0");
                myGrayBoxVector.addElement("0");
                myGrayBoxVector.addElement("0");
                myGrayBoxVector.addElement("0");
                myGrayBoxVector.addElement("0");
                myGrayBoxVector.addElement("0");
                myGrayBoxVector.addElement("0");
                myGrayBoxVector.addElement(sidno);
            }
      }
      /**
       * Rebuilds the finder table from completeTableV2 with fixed columns, and makes a row click
       * show that student and close the finder.
       */
      public void create_table2() {
    	headers2 = new Vector();
        headers2.addElement("Name");
        headers2.addElement("Sidno");
        headers2.addElement("Grd");
        headers2.addElement("Homeroom");
        headers2.addElement("Gender");
        headers2.addElement("Ethnic");
        blankValues2 = new Vector();
        for (int i = 0; i < 6; i++) {
            try {
                blankValues2.addElement("");
            } catch (Exception io) {
                System.out.println("blankValues " + io);
                System.err.println(io);
            }
        }
        if (completeTableV2.isEmpty()) {
          completeTableV2.addElement(blankValues2);
        }
        TableModel model2 = new DefaultTableModel(completeTableV2, headers2);
        TableSorter sorter2 = new TableSorter(model2);
        jTable2 = new JTable(sorter2);
        sorter2.addMouseListenerToHeaderInTable(jTable2);
        jTable2.setAutoResizeMode(jTable2.AUTO_RESIZE_OFF);
        jTable2.setPreferredScrollableViewportSize(new Dimension(270, 400));
        jScrollPane2.getViewport().add(jTable2, BorderLayout.CENTER);
        // Moves the table up by 16 pixels for each row in pointY so the row found by a letter
        // button sits at the top, then clears pointY for the next search.
        jTable2.setLocation (0, -16 * pointY);
        pointY=0;
//  Define colors, alignment and tooltips for the column headers.
        Color blueColor = new Color(204, 255, 255);
        Color yellowColor = new Color(250, 251, 206);
        Color white = new Color(255, 255, 255);
        TableColumn column = null;
        DefaultTableCellRenderer [] render = new DefaultTableCellRenderer [6];
        Color [] color = { yellowColor,  yellowColor,   blueColor,  blueColor,  white,
                white };
        String [] toolTip = {
                "Student Name", "Student ID", "Grade", "Homeroom", "Gender", "Ethnic" };
        for(int y = 0; y < 6; y++ ) {
            column = jTable2.getColumnModel().getColumn(y);
            render[y] = new DefaultTableCellRenderer();
            render[y].setBackground(color[y]);
            render[y].setToolTipText(toolTip[y]);
            column.setCellRenderer(render[y]);
        }
        for (int i = 0; i < 6; i++ ) {
            column = jTable2.getColumnModel().getColumn(i);
            if (i == 0) {
            	column.setMinWidth(120);
            	column.setMaxWidth(120);
            	render[0].setHorizontalAlignment( SwingConstants.LEFT );
            }
            if (i == 1) {
            	column.setMinWidth(80);
            	column.setMaxWidth(80);
            }
            if (i == 2) {
            	column.setMinWidth(30);
            	column.setMaxWidth(30);
            }
            if (i == 3) {
            	column.setMinWidth(120);
            	column.setMaxWidth(120);
            }
            if (i == 4) {
            	column.setMinWidth(30);
            	column.setMaxWidth(30);
            }
            if (i == 5) {
            	column.setMinWidth(30);
            	column.setMaxWidth(30);
            }
       }
       jTable2.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
       jTable2.setCellSelectionEnabled(true);
       ListSelectionModel rowSM = jTable2.getSelectionModel();
       // Clicking a row takes the id in column 1, positions sidIndex on it and shows that student,
       // then hides the finder.
       rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                //Ignore extra messages.
                if (e.getValueIsAdjusting()) return;

                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                if (lsm.isSelectionEmpty()) {
                    System.out.println("No rows are selected");
                } else {
                    int selectedRow = lsm.getMinSelectionIndex();
                    int selectedColumn = jTable2.getSelectedColumn();
                    int selectedRow2 = jTable2.getSelectedRow();
                    selectedStudent = jTable2.getValueAt(selectedRow2, 1).toString().trim();
                    System.out.println("selectedStudent " + selectedStudent);
                    sidIndex = sidVector.indexOf(selectedStudent);
                    create_tableVector();
                    stuFinder.hide();
                }
            }
        });
      }
      /**
       * Builds one finder row (name, id, grade, homeroom, gender, ethnic code) per id in
       * sidVector, in list order, then rebuilds the finder table.
       */
      public void create_stuFinderVector() {
    	String name = "", sidno = "", grade = "", homeroom = "", gender = "", ethnic = "";
    	completeTableV2 = new Vector();
        for (int i=0; i < sidVector.size(); i++){
    		String sql = "select stlname, stfname, stsidno, stgrade, sthomeroom, stgender, stethnic from stu0001 " +
            "where stdistrict ='" + District + "' and stschool ='" + School + "' and styear ='" + Year + "' " +
            "and stsidno ='" + sidVector.elementAt(i) + "'";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            // The last matching row of the chosen year is used; when a query fails that student is
            // left out and the rest continue.
            rs.last();
            name = String.valueOf(rs.getString("stlname")).trim();
            name = name + ", " + String.valueOf(rs.getString("stfname")).trim();
            sidno = String.valueOf(rs.getString("stsidno")).trim();
            grade = String.valueOf(rs.getString("stgrade")).trim();
            homeroom = String.valueOf(rs.getString("sthomeroom")).trim();
            gender = String.valueOf(rs.getString("stgender")).trim();
            ethnic = String.valueOf(rs.getString("stethnic")).trim();
            row2V = new Vector();
            row2V.addElement(name);
            row2V.addElement(sidno);
            row2V.addElement(grade);
            row2V.addElement(homeroom);
            row2V.addElement(gender);
            row2V.addElement(ethnic);
            completeTableV2.addElement(row2V);
        } catch (SQLException sqle) {
          System.out.println("stuFinderVector " + sqle);
        }
    	}
      	create_table2();
      }
    /**
     * Scans the name column from the top, keeping the index of a name that starts with the letter,
     * until pointY is at least 1, then rebuilds the table shifted to that row.
     */
    void cmdA_actionPerformed(ActionEvent e) {
    	letter = "A";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    /**
     * Each remaining letter handler repeats the A handler's scan with its own letter.
     */
    void cmdB_actionPerformed(ActionEvent e) {
    	letter = "B";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdC_actionPerformed(ActionEvent e) {
    	letter = "C";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdD_actionPerformed(ActionEvent e) {
    	letter = "D";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdE_actionPerformed(ActionEvent e) {
    	letter = "E";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdF_actionPerformed(ActionEvent e) {
    	letter = "F";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdG_actionPerformed(ActionEvent e) {
    	letter = "G";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdH_actionPerformed(ActionEvent e) {
    	letter = "H";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdI_actionPerformed(ActionEvent e) {
    	letter = "I";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdJ_actionPerformed(ActionEvent e) {
    	letter = "J";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdK_actionPerformed(ActionEvent e) {
    	letter = "K";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdL_actionPerformed(ActionEvent e) {
    	letter = "L";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdM_actionPerformed(ActionEvent e) {
    	letter = "M";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdN_actionPerformed(ActionEvent e) {
    	letter = "N";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdO_actionPerformed(ActionEvent e) {
    	letter = "O";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdP_actionPerformed(ActionEvent e) {
    	letter = "P";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdQ_actionPerformed(ActionEvent e) {
    	letter = "Q";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdR_actionPerformed(ActionEvent e) {
    	letter = "R";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdS_actionPerformed(ActionEvent e) {
    	letter = "S";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdT_actionPerformed(ActionEvent e) {
    	letter = "T";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdU_actionPerformed(ActionEvent e) {
    	letter = "U";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdV_actionPerformed(ActionEvent e) {
    	letter = "V";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdW_actionPerformed(ActionEvent e) {
    	letter = "W";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdX_actionPerformed(ActionEvent e) {
    	letter = "X";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdY_actionPerformed(ActionEvent e) {
    	letter = "Y";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
    void cmdZ_actionPerformed(ActionEvent e) {
    	letter = "Z";
    	for (int i=0; (pointY < 1); i++){
    		value = jTable2.getValueAt(i, 0).toString().trim();
    		if (value.startsWith(letter)) {
    			pointY = i;
    		}
    		if (i >= jTable2.getRowCount()) {
    			break;
    		}
    	}
    	create_table2();
    }
	/**
	 * Opens the shared help screen under this screen's help key.
	 */
	void cmdHelp_actionPerformed(ActionEvent e) {
		new ApplicationHelpScreen("helptrElementaryTranscripts");
	}
	/**
	 * Returns the course group for a local course code, or an empty string when the code is not
	 * found or has no group; the course list is reloaded from the database on every call.
	 */
	public String determine_courseGroup(String coursename) {
        String myCourseName = coursename;
        courseVector = new Vector();
        groupVector = new Vector();
        String value = "";
        // Courses for this district and either this school or a school-wide entry (blank, null or
        // "700").
        String sql = "select distinct cocorlocal, cogroup from courses where codistrict ='" + District +
        "' and (coschool ='" + School + "' or coschool = '700' or coschool is null or coschool='') ";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            while (rs.next()) {
                String course = String.valueOf(rs.getString("cocorlocal")).trim();
                courseVector.addElement(course);
                String group = String.valueOf(rs.getString("cogroup")).trim();
                if (group.equals("null")) {
                    group = "";
                }
            groupVector.addElement(group);
            }
            rs.close();
        } catch (SQLException sqle) {
            System.out.println("determine_group " + sqle);
        }
        // The first course whose trimmed code matches exactly wins.
        for (int i=0; i < courseVector.size(); i++) {
            String newCourse = String.valueOf(courseVector.elementAt(i)).trim();
            if (myCourseName.equals(newCourse.toString())) {
                value = String.valueOf(groupVector.elementAt(i)).trim();
                break;
            }
        }
        return value;
    }
	/**
	 * Returns one stored gpa for the shown student, grade and year, picking the column from the
	 * gpa type and final code: AB alpha, NB number, AL adjusted alpha, NL adjusted number, each
	 * with a d, s or f suffix.
	 */
	public String determine_gpa(String grade, String year, String homeroom, String gpatype, String gpafinal) {
        String gpaGrade = String.valueOf(grade).trim();
        String gpaYear = String.valueOf(year).trim();
        String gpaHomeroom = String.valueOf(homeroom).trim();
        String gpaGPAtype = String.valueOf(gpatype).trim();
        String gpaGPAfinal = String.valueOf(gpafinal).trim();
        String value = "";
        String sql = "select gpgpaalpcf, gpgpaalpcs, gpgpaalpcd, gpgpanumcf, gpgpanumcs, gpgpanumcd, " +
        "gpgpaadjalpcf, gpgpaadjalpcs, gpgpaadjalpcd, gpgpaadjnumcf, gpgpaadjnumcs, gpgpaadjnumcd from stugpa " +
        "where gpdistrict ='" + District +
        "' and gpschool ='" + School + "' and" + " gpgrade ='" + gpaGrade + "' and gpyear ='" + gpaYear +
        "' and gpsidno ='" + sidno + "'";
        try {
            ResultSet rs = dlink.executeQuery(sql, false);
            if (rs.first()) {
                rs.first();
                // For example, type "NB" with final "S" reads gpgpanumcs; any final code other
                // than "D" or "S" falls to the f column.
                if (gpaGPAtype.equals("AB")) {
                    if (gpaGPAfinal.equals("D")) {
                        value = String.valueOf(rs.getString("gpgpaalpcd")).trim();
                        if (value.equals("null")){
                        	value = "";
                        }
                    } else {
                        if (gpaGPAfinal.equals("S")) {
                            value = String.valueOf(rs.getString("gpgpaalpcs")).trim();
                            if (value.equals("null")){
                            	value = "";
                            }
                        } else {
                            value = String.valueOf(rs.getString("gpgpaalpcf")).trim();
                            if (value.equals("null")){
                            	value = "";
                            }
                        }
                    }
                }
                if (gpaGPAtype.equals("NB")) {
                    if (gpaGPAfinal.equals("D")) {
                        value = String.valueOf(rs.getString("gpgpanumcd")).trim();
                        if (value.equals("null")){
                        	value = "";
                        }
                    } else {
                        if (gpaGPAfinal.equals("S")) {
                            value = String.valueOf(rs.getString("gpgpanumcs")).trim();
                            if (value.equals("null")){
                            	value = "";
                            }
                        } else {
                            value = String.valueOf(rs.getString("gpgpanumcf")).trim();
                            if (value.equals("null")){
                            	value = "";
                            }
                        }
                    }
                }
                if (gpaGPAtype.equals("AL")) {
                    if (gpaGPAfinal.equals("D")) {
                        value = String.valueOf(rs.getString("gpgpaadjalpcd")).trim();
                        if (value.equals("null")){
                        	value = "";
                        }
                    } else {
                        if (gpaGPAfinal.equals("S")) {
                            value = String.valueOf(rs.getString("gpgpaadjalpcs")).trim();
                            if (value.equals("null")){
                            	value = "";
                            }
                        } else {
                            value = String.valueOf(rs.getString("gpgpaadjalpcf")).trim();
                            if (value.equals("null")){
                            	value = "";
                            }
                        }
                    }
                }
                if (gpaGPAtype.equals("NL")) {
                    if (gpaGPAfinal.equals("D")) {
                        value = String.valueOf(rs.getString("gpgpaadjnumcd")).trim();
                        if (value.equals("null")){
                        	value = "";
                        }
                    } else {
                        if (gpaGPAfinal.equals("S")) {
                            value = String.valueOf(rs.getString("gpgpaadjnumcs")).trim();
                            if (value.equals("null")){
                            	value = "";
                            }
                        } else {
                            value = String.valueOf(rs.getString("gpgpaadjnumcf")).trim();
                            if (value.equals("null")){
                            	value = "";
                            }
                        }
                    }
                }
            } else {
                value = "";
            }
        } catch (SQLException sqle) {
            System.out.println("determine_gpa " + sqle);
        }
        return value;
    }
	

	
	/**
	 * Returns the grades typed into the grade field, trimmed, or a fixed default list when the
	 * field is empty.
	 */
	private Vector getSelectedGrades()
	{
		Vector grades = new Vector();
		if (gradesTF.getText().isEmpty()) {
			// The default covers grade "-1" and grades 00 through 08.
			String[] defaults = { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08" };
			for (int g = 0; g < defaults.length; g++) {
				grades.add(defaults[g]);
			}
		} else {
			Vector entered = csvToVector(gradesTF.getText());
			for (int g = 0; g < entered.size(); g++) {
				grades.add(((String) entered.get(g)).trim());
			}
		}
		return grades;
	}

	/**
	 * Parses the skip-codes field text into a list; an empty field gives a single "*" entry, and
	 * any exception gives null.
	 */
	private Vector getSkipCodes()
	{
		try
		{
			Vector tmp = csvToVector(jTextAbs.getText());
			if (tmp.isEmpty())
			{
				tmp.add("*");
			}

			return tmp;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Lets the user pick absence codes to skip: the chosen codes go into userSelectedSkipCodes,
	 * and the field shows the matching descriptions, de-duplicated.
	 */
	public void absCodePicker(final JTextField skipField) 
	{
		Vector headerV = new Vector();
		PamsData codes = new PamsData();
		try 
		{
			String title = "Select Skip Codes";
			String index = "stuabsensecodes";
			headerV.add("Code");
			headerV.add("Description");
			codes.set_HEADER(headerV);
			// Codes and descriptions come from the list stored under "stuabsensecodes".
			final manReader manLoader = new manReader(master.getSA());
			codes = manLoader.getPamsData(index);
			final UIListPicker lp = new UIListPicker(this, title, codes, false, true);
			// Any window state change, such as minimizing, closes the picker.
			lp.addWindowStateListener(new WindowStateListener() 
			{  
				public void windowStateChanged(WindowEvent e)
				{
					lp.dispose();
				}
			});
			
			// Stored before the empty check, so clearing the selection also clears the codes used
			// when printing.
			userSelectedSkipCodes = StringUtil.scrub(lp.getString());
			
			if(lp.getString().equals("")){
				skipField.setText("");
			}else{
			
				String desc = StringUtil.scrub(lp.getDescString());
				// Stray commas are trimmed at both ends, e.g. ",Excused,Sick," becomes
				// "Excused,Sick".
				desc = desc.startsWith(",") ? desc.substring(1) : desc;
				desc = desc.endsWith(",") ? desc.substring(0, desc.length()-1) : desc;
				
				Vector fullDescV = csvToVector(desc);
				
				for (int d=0; d < fullDescV.size(); d++)
				{
					// An entry that scrubs down to empty keeps its original text.
					String curDesc = StringUtil.scrub((String)fullDescV.get(d), 1);
					if (!curDesc.isEmpty())
					{
						fullDescV.set(d, curDesc);
					}
				}
				
				// getSkipCodes later parses this same field text.
				skipField.setText(vectorToCSV(getUniqueList(fullDescV)));
			}
		} catch (Exception e) {e.printStackTrace();}
	}
	
	/**
	 * Turns a vector into comma-separated text by stripping the brackets from toString, e.g. [A,
	 * B] gives "A, B" before formatCSV; single quotes are then removed, and any failure returns
	 * "".
	 */
	private static String vectorToCSV(Vector data)
	{
		try
		{
			return StringUtil.formatCSV(data.toString().substring(1, data.toString().length() -1)).replace("'", "");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Splits comma-separated text after removing single quotes, dropping entries that scrub to
	 * empty; entries keep their spaces, e.g. "'01', '02',," gives "01" and " 02".
	 */
	private Vector csvToVector(String csv)
	{
		Vector retV = new Vector();
		try
		{
			String tmpCSV = csv.replace("'", "");
			String [] tmpValues = tmpCSV.split(",");
			for (int v=0; v < tmpValues.length; v++)
			{
				if (!StringUtil.scrub(tmpValues[v]).isEmpty())
				{
					retV.add(tmpValues[v]);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return retV;
	}
	
	/*
	 * Removes duplicate elements from input vector
	 */
	private Vector getUniqueList(Vector data)
	{
		try
		{
			List tmpList = (List)data;
			// LinkedHashSet keeps the first occurrence and its order, e.g. B, A, B gives B, A; on
			// error the input is returned unchanged.
			Set tmpSet = new LinkedHashSet(tmpList);
			return new Vector(tmpSet);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return data;
		}
	}
	
    /**
     * Makes sure the sitecodes table and its sequence exist and hold rows for the chosen district,
     * running a one-time name cleanup recorded by a marker file.
     */
    private void copySites() {
      String sql;
    	try {
    		// Create errors whose message contains "exists" are ignored, so repeated runs are
    		// quiet.
    		sql = "CREATE TABLE sitecodes (siteParishCode character(2),parishName     character(30),district       character(3),districtName   character(50),school         character(6),schoolName     character(46),address        character(35),city           character(46),state          character(30),zip            character(10),phone          character(50),primaryEmail   character(50),actSite        character(6),gradeConfig    character(20),asstPrinEmail1 character(50),asstPrinEmail2 character(50),localTechEmail character(50),spedEmail      character(50),disciplineEmail character(50),schedEmail     character(50),attendEmail    character(50),COemail        character(50),nurseEmail     character(50))";
    		dlink.executeUpdate(sql, false);
    		} catch (SQLException e) {String error = e + "";
    		if (error.indexOf("exists") < 0)
    			System.out.println(e.getMessage());}
    	try {
    		sql = "create sequence sitecode_recnum_seq start 1";
    		dlink.executeUpdate(sql, false);
    		} catch (SQLException e) {String error = e + "";
    		if (error.indexOf("exists") < 0)
    			System.out.println(e.getMessage());}
    	try {
		    // With rows present, the marker file decides whether the cleanup below has already
		    // run; with none, stUpdateSiteCodes loads the table.
		    ResultSet rs = dlink.executeQuery("select count(*) from sitecodes where district = '" + District + "'", false);
			rs.first();
			int count = rs.getInt("count");
			if (count > 0) {
				try {
					// Opening the marker only tests that it exists; when it does, the method
					// returns at once.
					FileReader fr  = new FileReader("commtxt/siteupdated.txt");
					return;
				} catch (FileNotFoundException nfe) {
					try {
						// Runs a TRANSLATE update on the district and school name columns; its
						// errors are ignored.
						dlink.executeUpdate("update sitecodes set districtname = TRANSLATE(districtname, ''', '`'),schoolname = TRANSLATE(schoolname,''','`')", false);
					} catch (SQLException e) {}
					FileWriter fw; 
			    	try {
			    		// Creating the marker records that the cleanup ran, so it is skipped from
			    		// then on.
			    		fw = new FileWriter("commtxt/siteupdated.txt");
			    	} catch (IOException e) {
			    		System.out.println("Cannot create file");
			    		return;
			    	}
				}
			} else try {
				stUpdateSiteCodes sask = new stUpdateSiteCodes(dlink.getConnection());
			} catch (Exception e) {
				e.printStackTrace();
			}
    	} catch (Exception e) {e.printStackTrace();}
    }

	/**
	 * Opens a new non-modal progress dialog with a label and progress bar for create_transcpt to
	 * update.
	 */
	private void showProcessingMsg() 
	{
        processDialog = new JDialog(this, "Records", false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize(300, 100);
        // Find center of screen to display table
        Dimension frmSize = this.getSize();
        processDialog.setLocation(((frmSize.width - 300) / 2),((frmSize.height - 100) / 2));
        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel,BorderLayout.CENTER);
        processPanel = new JPanel(new GridLayout(2,1));
        processPanel2 = new JPanel(new GridLayout(1,4));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		// 500 is only an initial maximum; create_transcpt replaces it with the record count.
		pbar.setMaximum(500);
		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
        processPanel.add(pbar);
        mainPanel.add(processPanel,BorderLayout.CENTER);
        processDialog.setResizable(false);
        processDialog.setBounds(200, 300, 400, 100);
        // From here on, the main frame's close button does nothing; Quit is the way to close it.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.show();
	}
	
	/**
	 * Returns the version text shown in the window title.
	 */
	public String getVersion() {
		return VERSION;
	}

}
