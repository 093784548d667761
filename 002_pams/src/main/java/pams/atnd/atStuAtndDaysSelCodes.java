/*
 * Lists, for each student, counts of full, half and other absence days in a chosen date span,
 * grouped by the letter of the absence code. Students are filtered by year, district, schools,
 * grade, ethnicity, gender, active status and special-ed status. The constructor resolves
 * district, school and year, builds the main frame, then blocks in the modal setup dialog built by
 * getSetup. That dialog's Ok handler validates the entries into the shared user* fields, queries
 * the matching students and starts genStuAtndSummaryByCodes. The thread builds one
 * atStuAtndDaysAtndDetail per student, which classifies that student's attendance rows into static
 * counters and appends a summary row that showstutable finally displays.
 */
package pams.atnd;
import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.border.BevelBorder;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DisplayMessage;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import PamsCoreLib.misc.GetEthnic;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import pams.misc.Functions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import java.awt.Component;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import javax.swing.SwingConstants;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.sis.SchoolCalendar;
import java.util.Date;
import pams.misc.miscSpedDet;

/**
 * Holds the setup values, tables, progress window and counters that the setup dialog, the worker
 * thread and the per-student detail objects all read and write. The counters and skip codes are
 * static, so every instance of this frame shares them.
 */
public class atStuAtndDaysSelCodes extends JFrame{

    /**
     * Shared database link used for every prepared statement in this class. It wraps the master
     * connection; if building it fails the constructor carries on with null, and each later query
     * then throws inside its own try and reports the problem there.
     */
    PCLDataLink dl = null;
    /**
     * Helper recreated on each getSetup call. The Ok, Cancel and window-closing handlers call the
     * static scUtility.closeAll and then drop this reference.
     */
    scUtility scu = null;
    /**
     * True only while the year combo's listener runs. refreshdistcombos rebuilds the district
     * list, which fires the district combo's listener for every removal and addition; that
     * listener returns early while this is set, leaving a single school-table rebuild to the year
     * listener.
     */
    boolean changingYrBool = false;
    /**
     * Modal setup dialog, recreated by each getSetup call. Ok disposes it only after the student
     * query has returned at least one row; Cancel disposes it at once.
     */
    JDialog setupDialog = null;
    /**
     * Last accepted index of each special-ed code combo. A combo's listener restores its combo to
     * this index when the user picks a code already chosen in another of the five combos.
     */
    int old1indexI = 0;
    int old2indexI = 0;
    int old3indexI = 0;
    int old4indexI = 0;
    int old5indexI = 0;
    /**
     * Screen size, replaced in createscreen by the real size. It sizes the main frame, places the
     * setup dialog at the bottom right, and centres the progress dialog.
     */
    int screenWidthI = 800;
    int screenHeightI = 600;
    /**
     * Number of checked schools with a non-blank number, counted by the Ok handler; a count below
     * one refuses the setup.
     */
    int numschselectedI = 0;

    /**
     * Five special-ed code combos sharing one list: index 0 is a blank entry, index 1 is ALL, and
     * the real codes from the manual follow from index 2.
     */
    PAMSComboBox spec1CB, spec2CB, spec3CB, spec4CB, spec5CB;
    /**
     * Re-entry guards, one per code combo. A listener sets its own flag while it changes the other
     * combos, and each listener ignores its events while any other combo's flag is set, so one
     * user change does not cascade.
     */
    boolean specchgB1 = false;
    boolean specchgB2 = false;
    boolean specchgB3 = false;
    boolean specchgB4 = false;
    boolean specchgB5 = false;
    /**
     * Set true just before the Ok handler's special-ed count query and back to false when that
     * query fails or returns no row. The worker thread asks miscSpedDet about a student only while
     * this is false.
     */
    boolean spednotfoundBool = false;
    boolean dateCheck = false;
    /**
     * Set when the master reports security is in force ('Y'); the constructor then takes pass
     * type, school and district from secadd.
     */
    boolean hasKP = false;
    /**
     * Comma-separated quoted school numbers, such as '101','102', written straight into the IN
     * clauses of the calendar and student queries. getSchools rebuilds it from the sponsor rows it
     * keeps, and the Ok handler rebuilds it from the checked rows of the school table.
     */
    String schinlistS = "";
    /**
     * Pass type from secadd; the value NA stops the constructor before any screen is built.
     */
    String Permit = "";
    /**
     * True only until the first build of the codes table, which then preselects every code whose
     * fourth character is P. Later builds copy the checks the current table shows instead.
     * closeall sets it back to true.
     */
    boolean setupPCodesBool = true;

    /**
     * Rows of [school number, name, district] from getSchools, which createseltable turns into the
     * school selection table.
     */
    Vector schoolsV = new Vector(1,1);;
    /**
     * Headers of the main summary table. The detail class fills each summary row by position in
     * this same order, so a change to one list must be matched in the other.
     */
    Vector atRptColHeadersV = new Vector(1,1);
    /**
     * Summary rows, one per student who had attendance rows in the span. Each thread run starts it
     * empty and shows it through showstutable at its end.
     */
    Vector atRptRowDataV = new Vector(1,1);
    /**
     * Attendance code descriptions from the manual entry stuabsensecodes. createscreen removes
     * blank entries, and the rest become the rows of the codes exclusion table.
     */
    Vector atndCodesV = new Vector(1,1);

    /**
     * Check boxes handed to the table sorters' header listeners. While one is selected its
     * sorter's editing flag is turned on; a press on the matching table header turns the flag off
     * again.
     */
    JCheckBox checkSetupSchSelTo = new JCheckBox();
    JCheckBox checkSetupCodesSelTo = new JCheckBox();
    JCheckBox checkStuSummaryBlkChgTo = new JCheckBox();
    /**
     * When selected, the student, detail and homeroom queries keep only students with no leave
     * date or a leave date after a given date. getSetup replaces it with a new, selected box on
     * every call, so an earlier unchecked choice does not carry over.
     */
    JCheckBox activeCB = new JCheckBox("Active Only", true);
    PAMSComboBox yrCombo = null;
    PAMSComboBox distCombo = null;
    /**
     * Last per-student detail object built by the worker thread. Its constructor does all the
     * reading, classifying and summary work; the object itself is only kept here.
     */
    atStuAtndDaysAtndDetail atnddetail = null;

    /**
     * Non-modal progress window and its parts, built by showProcessingMsg and torn down by
     * closeprogressobjects.
     */
    JDialog processDialog = null;
    JPanel processPanel;
    JPanel processPanel2;
    JLabel processLabel;
    JProgressBar pBar;

    /**
     * Students matching the setup, from getStuMasterStudents. The Ok handler tests it with
     * first(), and the worker thread moves back to the first row and walks it with next().
     */
    ResultSet stuMastStusRS = null;
    /**
     * Worker thread reference that doubles as the cancel signal: stopselection sets it to null,
     * and the thread checks for null before each student and returns when it finds it.
     */
    genStuAtndSummaryByCodes myThread = null;

    private static atMisc am = new atMisc();

    /**
     * Login values (school*) and the values accepted by the setup dialog (user*). Every query and
     * calculation reads the user* values, and they prefill the dialog when it is opened again.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    String schoolYearS = "";
    String userDistrictS = "";
    String userYearS = "";
    String schoolNameS = "";
    String schoolStartDate = "";
    String schoolEndDate = "";
    String userBeginDate = "";
    String userEndDate = "";


    String currentEndDate = "";
    String StuID = "";
    /**
     * Space-separated leading tokens of the checked rows of the codes table, for example 'AB CD'.
     * determineIgnoreCodesP splits it into the skip list, and the print footer shows it.
     */
    String ignoreCodes = "";
    /**
     * Two-digit hour and minute strings cut from the four-digit start and end times by the Ok
     * handler. calculateWithCodes parses them to floats, turning a blank into 0 first.
     */
    String userSchoolStartHour = "";
    String userSchoolEndHour = "";
    String userSchoolStartMin = "";
    String userSchoolEndMin = "";
    /**
     * Lunch and non-instruction minutes, both subtracted from the school day in
     * calculateWithCodes. The Ok handler turns a blank non-instruction value into 0.
     */
    String userLunchMin = "";
    String userNonInstructionMins = "";
    /**
     * Grade, ethnic and gender bounds from the setup. The Ok handler swaps a pair whose From is
     * larger than its To, and a blank ethnic To becomes 99.
     */
    String usergdFromS = "";
    String usergdToS = "";
    String userethFromS = "";
    String userethToS = "";
    /**
     * Start and end times as four-digit HHMM text after the Ok handler's checks, padding and
     * swapping.
     */
    String userstartS = "";
    String userendS = "";
    /**
     * Times read from the calendar by getstartendtimesfromcal as HHMM text, or blank when none was
     * found or they could not be formatted.
     */
    String calstimeS = "";
    String caletimeS = "";
    /**
     * Gender range defaults, F to M, matching the two entries of the gender combos.
     */
    String userGenderFromS = "F";
    String userGenderToS = "M";
    String excludeCodes = "";
    String userasofdateS = "";
    String infoS = "STUDENT ATTENDANCE SUMMARY BY CODE";
    /**
     * Thresholds on the share of a day's instruction minutes a student was present. A share at or
     * above the full value marks an other day, a share below it but at or above the half value
     * marks a half day, and any lower share marks a full day of absence.
     */
    String fullPercentString = ".51";
    String halfPercentString = ".26";
    /**
     * Heading on the main screen; the Ok handler appends the selected date span to infoS before a
     * run.
     */
    JLabel topinfoL = new JLabel(infoS);


    /**
     * Holds the most recent message dialog; every error and warning path assigns its showDialog
     * here.
     */
    showDialog sd;

    /**
     * Trimmed values of columns 10 to 14 of the detail row currently being counted. They are
     * static, so shared by every instance.
     */
    static String tempCheckVar10 = "";
    static String tempCheckVar11 = "";
    static String tempCheckVar12 = "";
    static String tempCheckVar13 = "";
    static String tempCheckVar14 = "";
    /**
     * Codes split out of ignoreCodes by determineIgnoreCodesP, at most five. These are static
     * fields shared by every instance.
     */
    static String skipCode = "";
    static String skipCode2 = "";
    static String skipCode3 = "";
    static String skipCode4 = "";
    static String skipCode5 = "";
    static String skipCodeSelect = "";
    static String skipCodeSelect2 = "";
    static String skipCodeSelect3 = "";
    static String skipCodeSelect4 = "";
    static String skipCodeSelect5 = "";

    /**
     * Turns on console tracing in the detail calculations, the skip checks and the homeroom
     * lookup; closeall sets it back to true.
     */
    static boolean debugBool = true;

    /**
     * True while getSetup builds and preselects its combos, so the year, district and grade
     * listeners, which setSelectedItem fires, do nothing yet. getSetup clears it once every combo
     * has its starting value.
     */
    boolean firstSetBool = true;
    /**
     * True only after getstartendtimesfromcal has read and formatted both calendar times. getSetup
     * also clears it when either formatted time reads below 1.
     */
    boolean calfoundBool = false;

    /**
     * Panels on the two sides of the setup dialog's split pane, holding the school table and the
     * codes table.
     */
    JPanel setupSchTablePanel = new JPanel(new GridLayout(1,1));
    JPanel setupCodesTablePanel = new JPanel(new GridLayout(1,1));
    JSplitPane splitPane;

    /**
     * stusTbl is the sorted view shown on the main screen; atRptTable holds the unsorted summary
     * model behind it; atDetTable is the per-student workspace that the detail class fills and
     * calculateWithCodes marks.
     */
    JTable stusTbl = new JTable();
    JTable atDetTable = new JTable();
    JTable atRptTable = new JTable();
    JTable setupSchSelTable = new JTable();
    JTable setupCodesSelTable = new JTable();

    Master master = null;

    Color yellowColor = new Color(250, 251, 206);
    Color lightBlueColor = new Color(204, 255, 255);
    Color lightGreenColor = new Color(204, 255, 204);
    Color peachColor = new Color(255, 222, 190);
    Color redColor = new Color(245, 160, 160);
    Color greenColor = new Color(102, 153, 153);
    Color panelbg = new Color(102, 153, 153);

    /**
     * Per-student counters filled by calculateWithCodes and checkCodesFor and read right
     * afterwards by the detail constructor for the summary row. They are static, so the reset at
     * the start of calculateWithCodes is what keeps one student's counts out of the next student's
     * row.
     */
    static int fCount = 0;
    static int hCount = 0;
    static int oCount = 0;
    static int uCount = 0;
    static int sCount = 0;
    static int eCount = 0;
    static int nCount = 0;
    static int dCount = 0;
    static int o2Count = 0;
    static int pCount = 0;
    /**
     * Half and other counts per code group. At the end of calculateWithCodes half of each half
     * count, rounded down, is added to the matching full count.
     */
    static int uHalfCount = 0;
    static int uOtherCount = 0;
    static int sHalfCount = 0;
    static int sOtherCount = 0;
    static int eHalfCount = 0;
    static int eOtherCount = 0;
    static int nOtherCount = 0;
    static int nHalfCount = 0;
    static int pHalfCount = 0;
    static int pOtherCount = 0;
    /**
     * Number of rows of the detail table being classified.
     */
    static int totalRows = 0;
    static int rowsProcessed = 0;
    /**
     * Minute totals used in calculateWithCodes. totalPresence and totalAbsence hold the minutes
     * gathered since the last mark and are cleared after every mark; the two totalTotal values
     * only grow.
     */
    static float totalAbsence = 0.0f;
    static float totalTotalAbsence = 0.0f;
    static float totalTotalPresence = 0.0f;
    static float totalPresence = 0.0f;

    /**
     * Per-row times and shares of the third pass in calculateWithCodes, which works them out once
     * more for every row.
     */
    float ciHr2;
    float ciMin2;
    float coHr2;
    float coMin2;
    float coTime2;
    float ciTime2;
    float presenceMinutes2;
    float absenceMinutes2;
    float comparePercent3;
    float comparePercent4;
    float halfPercent2;
    float fullPercent2;

    /**
     * Float thresholds parsed from the percent strings just before each comparison; the initial
     * values only stand until the first parse.
     */
    float halfPercent = 0.26f;
    float fullPercent = 0.51f;
    /**
     * Setup times and minutes as floats, plus floatTotalInstructionTime, the instruction minutes
     * of one school day worked out from them in calculateWithCodes.
     */
    float floatUserSchoolEndHour = 0.0f;
    float floatUserSchoolStartHour = 0.0f;
    float floatUserSchoolEndMin = 0.0f;
    float floatUserSchoolStartMin = 0.0f;
    float floatUserLunchMin = 0.0f;
    float floatUserInstructionMin = 0.0f;
    float floatTotalInstructionTime = 0.0f;
    float compareTotalPresenceMinutes = 0.0f;
    float compareTotalAbsenceMinutes = 0.0f;
    /**
     * Share of a day present: comparePercent is the raw ratio and comparePercent2 the two-decimal
     * value actually compared with the thresholds.
     */
    float comparePercent = 0.0f;
    float comparePercent2 = 0.0f;
    /**
     * Check-out (co) and check-in (ci) hour, minute and minutes after midnight of the row being
     * examined in the first pass.
     */
    float coHr = 0.0f;
    float coMin = 0.0f;
    float coTime = 0.0f;
    float ciHr = 0.0f;
    float ciMin = 0.0f;
    float ciTime = 0.0f;
    float presenceMinutes = 0.0f;
    float absenceMinutes = 0.0f;

    /**
     * Sorters and models of the two setup tables and the main table; each table is rebuilt on a
     * new model and sorter when its data changes.
     */
    TableSorter setupSchSelTableSorter;
    TableSorter setupCodesSelTableSorter;
    TableSorter noschedTblSorter = null;
    atStuAtndDaysSetupSchSelModel aSetupSchSelModel;
    atStuAtndDaysSetupCodesSelModel atSetupCodesSelModel;
    JScrollPane setupSchSelScroll = new JScrollPane();
    JScrollPane setupCodesSelScroll = new JScrollPane();
    JScrollPane stuTableSP = new JScrollPane();
    /**
     * Middle area of the setup dialog holding the split pane. It is a field reused across getSetup
     * calls, so each call empties it before adding the new split pane.
     */
    JPanel setupmidP = new JPanel(new GridLayout(1,1));
    /**
     * Centre panel of the main frame; showstutable swaps its scroll pane on every call.
     */
    JPanel stuTablePanel = new JPanel();

    /**
     * Setup entry fields. Several are recreated on each getSetup call, and the Ok handler reads
     * them all before the dialog closes.
     */
    JTextField dateFromjtf = new JTextField();
    JTextField dateTojtf = new JTextField();
    JTextField startTimetf = new JTextField();
    JTextField endTimetf = new JTextField();
    /**
     * Lunch minutes, 30 unless an earlier setup stored another value.
     */
    JTextField lunchMinsT = new JTextField("30");
    JTextField asofsetupT = new JTextField();
    JTextField nonInstMinsT = new JTextField();
    JTextField fullDayMinsPercT = new JTextField();
    JTextField halfDayMinsPercT = new JTextField();
    /**
     * Include special-ed students, include only them, and whether JSPED is installed. The Ok
     * handler's special-ed table check and the worker thread's filter read these three boxes.
     */
    JCheckBox inclspedCBox = new JCheckBox("INCLUDE SPED STUS?",true);
    JCheckBox inclspedonlyCBox = new JCheckBox("INCLUDE SPED ONLY?",false);
    JCheckBox jspedinstallCBox = new JCheckBox("IS JSPED INSTALLED?",true);


//****************************************************************************
//************* START OF CONSTRUCTOR *****************************************
//****************************************************************************
    public atStuAtndDaysSelCodes(Master m) {

        // Everything runs in one try, so a failure anywhere in setting up, building the screen or
        // showing the setup dialog ends in a console message rather than an exception leaving the
        // constructor. Because the setup dialog is modal, the constructor does not return until
        // that dialog closes.
        try {

        master = m;

        try {
            // The link wraps the master connection; a failure leaves dl null, and each later query
            // reports its own error.
            dl = new PCLDataLink(Master.getConnection());
        } catch(Exception setdl) {
            setdl.printStackTrace();
        }

        // Default school year, used when the setup has not picked one; a null answer is turned
        // into an empty string below.
        GetCurrYear gc = new GetCurrYear();

        schoolYearS = gc.getDate();
        gc = null;

        // District, school and name come from the master first; the security branch below may
        // replace district and school.
        schoolDistrictS = master.getDistrict();
        schoolNumberS = master.getSchool();
        schoolNameS = master.getSchoolName();

        // With security on, secadd may replace school and district with those the user may work
        // with. Pass type NA shows a small Permission Denied window and returns before the window
        // listener, the screen or the setup are built.
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(m, "Attendance", "Student Attendance Summary By Code");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(panelbg);
                JLabel WarningMessage = new JLabel("Permission Denied.");
                tempCon.add(WarningMessage);
                messWindow.setBounds(150,250,500,50);
                messWindow.setVisible(true);
                return;
            }
        }



        // Each login value is made non-null and trimmed, and the user* copies start equal to the
        // login values so the first setup dialog defaults to them.
        if (schoolYearS == null) {
            schoolYearS = "";
        }
        schoolYearS = schoolYearS.trim();
        userYearS = schoolYearS;

        if (schoolDistrictS == null) {
            schoolDistrictS = "";
        }
        schoolDistrictS = schoolDistrictS.trim();
        userDistrictS = schoolDistrictS;

        if (schoolNumberS == null) {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();

        try {
            // Looks the school name up by number, district and year, since security may have
            // changed the school; when the lookup fails the name from the master stays.
            GetSchoolName gsn = new GetSchoolName(schoolNumberS, schoolDistrictS, schoolYearS);
            schoolNameS = gsn.schoolName;
            gsn = null;
        } catch(Exception getsecschname) {
            System.out.println("in constructor, exception getsecschname is:  " +
                               getsecschname.toString());
        }

        if (schoolNameS == null) {
            schoolNameS = "";
        }
        schoolNameS = schoolNameS.trim();

        // Registered before the screen is built so that closing the frame is handled from the
        // start.
        addWindowListener(new AtStuAtndDaysSelCodesWindowListener(this));


        // createscreen must come first: it lays out stuTablePanel and the heading label that the
        // setup's Ok handler and the worker thread update later.
        createscreen();

        // Opens the modal setup dialog; its Ok handler starts the worker thread.
        getSetup();

        }

    catch(Exception consterr) {
            System.out.println("in constructor of atStuAtndDaysSelCodes.java, exception 'consterr' is:  " +
                               consterr.toString());
            new JOptionPane("Problem starting the program.\n\nERROR:\n\n"+consterr.toString(),
                            JOptionPane.ERROR_MESSAGE, JOptionPane.YES_NO_CANCEL_OPTION);
        }
    }

//****************************************************************************
//************** END OF CONSTRUCTOR ******************************************
//****************************************************************************

	//------------------------------------------------------------------------------------------------
	void createscreen()
	//------------------------------------------------------------------------------------------------
	{
		// Builds the main frame once: the summary column headers, the attendance code list for the
		// setup, the panels and the five buttons with their listeners.
		try
		{	
			// Thirteen summary columns: name, homeroom, the full, half and other counts, the U, S,
			// E, ND and OP group counts, student id, grade and school.
			atRptColHeadersV = new Vector(1,1);	
			
			atRptColHeadersV.addElement("NAME"); 
			atRptColHeadersV.addElement("HMRM");  
			atRptColHeadersV.addElement("F");  
			atRptColHeadersV.addElement("H");  
			atRptColHeadersV.addElement("O");  
			atRptColHeadersV.addElement("U");  
			atRptColHeadersV.addElement("S");  
			atRptColHeadersV.addElement("E");  
			atRptColHeadersV.addElement("ND");  
			atRptColHeadersV.addElement("OP");  
			atRptColHeadersV.addElement("SID"); 
			atRptColHeadersV.addElement("GD"); 
			atRptColHeadersV.addElement("SCH"); 
			
			// Codes come from the manual entry stuabsensecodes; a read failure shows a dialog and
			// leaves the list empty.
			atndCodesV = new Vector(1,1);
			try
			{
				manualReader mr = new manualReader();
				atndCodesV = mr.getVector("stuabsensecodes");
				mr = null;
			}
			catch(Exception readinatndcodes)
			{
				System.out.println("in 'createscreen', exception " + 
						 "readinatndcodes is:  " +
						  readinatndcodes.toString());
				sd = new showDialog(getContentPane(),"Problem reading in the attendance codes\n" +
						    "used to populate the attendance skip codes\n" +
		                    "screen.\n\nERROR:\n\n" + readinatndcodes.toString(),true);
			}
			// An empty list gets one blank entry, which createAtndCodesSelTable skips, so the
			// codes table is simply built empty.
			if(atndCodesV.size() < 1)
			{
				atndCodesV.addElement("");
			}
			else
			{
				// Removes blank entries in place. For ['', 'AB x', ''] the first entry is removed
				// and the index stepped back, 'AB x' moves to slot 0 and is checked again, and the
				// last blank, now in slot 1, is removed too, leaving ['AB x'].
				for(int aI=0;aI<atndCodesV.size();aI++)
				{
					String cdS = atndCodesV.elementAt(aI).toString();
					if(cdS == null)
					{
						cdS = "";
					}
					cdS = cdS.trim();
					if(cdS.equals(""))
					{
						atndCodesV.removeElementAt(aI);
						// recheck the element that moved into this slot
						aI--;
					}
				}
			}
			
			// The frame takes the whole screen, less 30 pixels of height.
			screenHeightI = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidthI = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			
			miscButton printB = new miscButton("PRINT","Print the student table");		
			miscButton setupB = new miscButton("SETUP","Change your setup options");
			miscButton helpB = new miscButton("HELP","Get help for this program");
			miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
			miscButton quitB = new miscButton("QUIT","Quit this program");
			
			JPanel mainPanel = new JPanel();
			JPanel topPanel = new JPanel();
			JPanel botPanel = new JPanel();
			JPanel mainbuttonPanel = new JPanel(new GridLayout(1,5));
			mainPanel.setLayout(new BorderLayout());
			JPanel mainsetupPanel = new JPanel();
			mainsetupPanel.setBackground(panelbg);
			topPanel.add(mainsetupPanel,null);
			mainsetupPanel.add(topinfoL);
			mainbuttonPanel.add(printB,null);
			mainbuttonPanel.add(setupB,null);
			mainbuttonPanel.add(helpB,null);
			mainbuttonPanel.add(termsB,null);
			mainbuttonPanel.add(quitB,null);
			mainbuttonPanel.setBackground(panelbg);
			botPanel.add(mainbuttonPanel,null);
			mainPanel.add(topPanel,"North");
			mainPanel.add(stuTablePanel,"Center");
			mainPanel.add(botPanel,"South");
			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);
			stuTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);
			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			stuTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			getContentPane().add(mainPanel);	
			getContentPane().setBackground(panelbg);
			// The frame is shown before the table is placed, so the panel has been laid out when
			// showstutable sizes the table's viewport from the panel's size.
			setSize(screenWidthI,screenHeightI-30);
			setVisible(true);
			stuTablePanel.add(stuTableSP,null);
			stuTableSP.getViewport().add(stusTbl,null);
			
			// Replaces the empty scroll pane with a one-row blank table of thirteen columns, so
			// the screen shows the headers before any run.
			createblankstutable(getContentPane());				
			setTitle("List Student Attendance Summary Counts" +
					        "  Site:  " + schoolNumberS + " " + 
					        schoolNameS + 
					        "  atStuAtndDaysSelCodes.java   " + getVersion());			

			//==========================================================================================
			printB.addActionListener(new ActionListener()
			//==========================================================================================
			{
				public void actionPerformed(ActionEvent e)
				{					
					// Print listener: builds header and footer lines from the last accepted setup
					// and prints stusTbl, the sorted view, as a report. A wait message is shown
					// meanwhile and closed on both paths; each close sits in its own try, so a
					// second attempt after a failure is harmless.
					DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");
					try
					{	
						// Empty ethnic bounds print as the word Empty.
						String prtethfromS = "Empty";
						String prtethtoS = "Empty";
						if(!userethFromS.equals(""))
						{
							prtethfromS = userethFromS;
						}
						if(!userethToS.equals(""))
						{
							prtethtoS = userethToS;
						}

						String headerS = "Student Attendance Summary Reports";  
						String subheaderS = "SCHOOL SESSION " + userYearS;
						String left1S = "District: " + userDistrictS; 
						String left2S = "School: " + schoolNumberS;
						String left3S = "As Of Date: " + userasofdateS;	
						String right1S = "Gd Range: " + usergdFromS + " To " + usergdToS;	
						String right2S = "Eth Range: " + prtethfromS + " To " + prtethtoS;
						String footleft1S = "Gender Range: " + userGenderFromS + " To " + userGenderToS +
                                            "   Lunch mins.: " + userLunchMin + "   Non-Instru mins.: " + userNonInstructionMins;
						String footleft2S = "Full day Perc.: " + fullPercentString + "   Half day Perc.: " + halfPercentString + "   Times: " + 
                                            userSchoolStartHour + ":" + userSchoolStartMin + " To " + userSchoolEndHour + ":" + userSchoolEndMin;
						String footright1S = "Date Span: " + userBeginDate + " To " + userEndDate + "  Cds: " + ignoreCodes;

						// When Active Only is off the as-of date is not used by the queries, so
						// the header says so instead of printing the date.
						if(activeCB.isSelected()==false)
						{
							left3S = "As Of Date:  NOT USED";
						}	
							  
						new miscPrintJasperReport(stusTbl,1,headerS,subheaderS,left1S,left2S,
												  left3S,right1S,right2S,footleft1S,footleft2S,footright1S);	

					}				
					catch(Exception mainscrnprtactionerr)
					{
						try
						{
						    dm.setVisible(false);
						    dm = null;
						}
						catch(Exception closedm)
						{}						
						System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
						mainscrnprtactionerr.printStackTrace();
						sd = new showDialog(getContentPane(),
								            "Problem found while attempting to print." +
			                    	        "\n\nERROR:\n\n" + mainscrnprtactionerr.toString(),true);
					}
					try
					{
					    dm.setVisible(false);
					    dm = null;
					}
					catch(Exception closedm)
					{}
				}
			});
			   	
			//==========================================================================================
			setupB.addActionListener(new ActionListener()
			//==========================================================================================
			{
				public void actionPerformed(ActionEvent e)
				{										
					// Clears the summary first, then reopens the setup; the user* values from the
					// last accepted setup prefill it.
					createblankstutable(getContentPane());
					getSetup();
				}
			});
			
			
			//==========================================================================================
			helpB.addActionListener(new ActionListener()
			//==========================================================================================
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						new ApplicationHelpScreen("helpatStuAtndDaysSelCodes");
					}
					catch(Exception helpEx)
					{	
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
						System.out.println("Unable to show the help program");
						sd = new showDialog(getContentPane(),"Unable to process the help system",true);	
					}
				}
			});
						
			//========================================================================================
			termsB.addActionListener(new ActionListener()
			//========================================================================================
			{
				public void actionPerformed(ActionEvent e)
				{				
					try
					{
						// load miscDoTerms
						new miscDoTerms();						
					}
					catch(Exception termsEx)	
					{
						sd = new showDialog(getContentPane(),"Unable to process the terms",true);	
						System.out.println("in 'termsB_actionPerformed', exception termsEx is:  " + termsEx.toString());
						System.out.println("Unable to run program 'miscDoTerms'");
					}	
				}
			});			
			//==========================================================================================
			quitB.addActionListener(new ActionListener()
			//==========================================================================================
			{	
				public void actionPerformed(ActionEvent e)
				{
					// closeall nulls every field before the frame is hidden and disposed, so the
					// frame cannot be used again afterwards.
					closeall();
					setVisible(false);
					dispose();	
				}
			});			
			repaint();
		}		
		catch(Exception buildmainscrn)
		{
			System.out.println("in 'createscreen' of atStuAtndDaysSelCodes.java, exception 'buildmainscrn' is:  " + 
					            buildmainscrn.toString());
			new JOptionPane("Problem creating the main screen.\n\nERROR:\n\n" + 
					        buildmainscrn.toString(),JOptionPane.ERROR_MESSAGE,JOptionPane.YES_NO_CANCEL_OPTION);
		}    		    
	}

	/**
	 * Builds and shows the modal setup dialog: year, district, grade, activity, ethnic, gender,
	 * time and date fields, the special-ed combos, and the school and code tables side by side.
	 * Fields are prefilled from the last accepted setup. The Ok handler validates everything into
	 * the user* fields, checks the calendar and special-ed tables, runs the student query and
	 * starts the worker thread. The call returns only when the dialog closes.
	 */
	void getSetup() {
		
		try {
	    
			// A fresh helper each time; Ok, Cancel and window closing release it through the
			// static closeAll.
			scu = new scUtility();
			
			setupDialog = null;
			
		    // Modal and owned by the main frame; setVisible at the end of this method blocks until
		    // Ok or Cancel closes it.
		    setupDialog = new JDialog(this,"Student Attendance Summary By Codes Setup  " + getVersion(),true);
		    
	        setupDialog.setModal(true);
	        setupDialog.setLocation(480,100);
	        setupDialog.setSize(530,580);

	        // Headers of the school selection table; the year and district listeners reuse this
	        // same vector when they rebuild the table.
	        Vector selHeadersV = new Vector(1,1);
	        selHeadersV.addElement("Sel");
	        selHeadersV.addElement("Sch");
	        selHeadersV.addElement("Name");
	        selHeadersV.addElement("Dist");

	        try {
	        // Resets the heading to plain infoS; the Ok handler adds the date span again when it
	        // starts a run.
	        topinfoL.setText(infoS);
	        topinfoL.repaint();
	        topinfoL.revalidate();
	        }
	        catch(Exception resetscreenlblex) {
	        	System.out.println("exception resetscreenlblex is:  " + resetscreenlblex);
	        	System.out.println("was trying to reset the main screen's label at top");
	        }
	        
	        /*as of date label & textbox*/
			activeCB = new JCheckBox("Active Only", true);
	        // activeCB was just replaced by a new, selected box, so Active Only is on each time
	        // the setup opens. The tooltip explains that the date beside it is the as-of date.
	        String activecbtipS = "<html><body>ACTIVE ONLY:<br><br>";
	        activecbtipS += " Select this option to process ONLY<br>";
	        activecbtipS += "active students.  The date in the<br>";
	        activecbtipS += "box to the right of this check box<br>";
	        activecbtipS += "will be used to determine the active<br>";
	        activecbtipS += "`as of date`.<br><br>";
	        activecbtipS += "Unselect this option to process<br>";
	    	activecbtipS += "active and inactive students.<br></body></html>";
	        activeCB.setToolTipText(activecbtipS);

	        // The as-of field is recreated too; clicking it normalises the typed date through
	        // showDate.
	        asofsetupT = new JTextField();
		    asofsetupT.setToolTipText("Click to change the active `as of date`");
		    
	        activeCB.setBackground(panelbg);
	        String currdate = "";
	        SimpleDateFormat dateform = new SimpleDateFormat();
	        String dateformat = "MM/dd/yyyy";
	        GregorianCalendar realDate = new GregorianCalendar();
	        dateform.applyPattern(dateformat);
	        currdate = dateform.format(realDate.getTime());
	        // The as-of field keeps the last accepted value. On first use it takes
	        // checkcurrvsstartdate's answer, which is the calendar start date when that is later
	        // than today and today otherwise, and falls back to today if that answer is blank.
	        if (!userasofdateS.equals("")) {
	        	asofsetupT.setText(userasofdateS);
	        }
	        else {
				  String newdateS = checkcurrvsstartdate();
				  if (newdateS == null) {
					  newdateS = "";
				  }
				  
				  newdateS = newdateS.trim();
				  if (newdateS.equals("")) {
					  asofsetupT.setText(currdate);
				  }
				  else {
					  asofsetupT.setText(newdateS);
				  }
				  
				  userasofdateS = asofsetupT.getText();
				  if (userasofdateS == null) {
					  userasofdateS = "";
				  }
				  userasofdateS = userasofdateS.trim();
	        }
	        
			  // Stores the field's value at once, so the student query has an as-of date even if
			  // the user never touches the field.
			  userasofdateS = asofsetupT.getText();
			  if (userasofdateS == null) {
				  userasofdateS = "";
			  }
			  userasofdateS = userasofdateS.trim();
			  
			  // A press on the field runs showDate, which turns typed digits such as MMDDYYYY into
			  // a formatted date.
			  asofsetupT.addMouseListener (
					  
				new MouseAdapter() {
					public void mousePressed(MouseEvent e) {
						showDate(asofsetupT,setupDialog.getContentPane());
					}
				}
				  );

			// Years come from the setup values; firstSetBool is raised again so the listeners
			// below ignore the preselection that follows.
			yrCombo = new PAMSComboBox(getYears());
			firstSetBool = true;
		 	PAMSLabel yearLabel = new PAMSLabel("  Year");
		 	yrCombo.setToolTipText("Select year to report");
		 	// Year and district combos are editable, so typed text that is not in the list can
		 	// become the year or district.
		 	yrCombo.setEditable(true);
		 	yrCombo.setPreferredSize(new Dimension(100,22));
		 	
		 	try {
		 		// Preselects the last accepted year, else the login year.
		 		if (userYearS.equals("")) {
		 			yrCombo.setSelectedItem(schoolYearS);
		 		}
		 		else {
		 			yrCombo.setSelectedItem(userYearS);
		 		}
		 	}
		 	catch(Exception setYearCEx) {
		 		System.out.println("exception setYearCEx is:  " + setYearCEx);
		 	}
		 	
		 	distCombo = null;
		 	// Districts come from the setup values and are preselected the same way as the year.
		 	distCombo = new PAMSComboBox(getDists());
		 	PAMSLabel distLabel = new PAMSLabel("  District");
		 	distCombo.setEditable(true);
		 	distCombo.setPreferredSize(new Dimension(100,22));
		 	distCombo.setToolTipText("Enter district number");
		 	
		 	try {
		 		if (userDistrictS.equals("")) {
		 			distCombo.setSelectedItem(schoolDistrictS);
		 		}
		 		else {
		 			distCombo.setSelectedItem(userDistrictS);
		 		}
		 	}
		 	catch(Exception setdistEx) {
		 		System.out.println("exception setdistEx is:  " + setdistEx);
		 	}
		 	
		 	// Year change: raises changingYrBool, reloads the district list (whose own events then
		 	// return early), reads the new year and district, rebuilds the school table and copies
		 	// calendar times into the time fields if calfoundBool holds.
		 	yrCombo.addActionListener(
	         		new ActionListener() {
	         			public void actionPerformed(ActionEvent e) {

	         				if (!firstSetBool) {
	         					changingYrBool = true;
	         					
			     				/*get year*/
			     				userYearS = yrCombo.getSelectedItem().toString();
					 			if (userYearS == null) {
					 				userYearS = "";
					 			}
			     				

					 			refreshdistcombos();

			     				/*get district*/
			     				userDistrictS = distCombo.getSelectedItem().toString();
					 			if (userDistrictS == null) {
					 				userDistrictS = "";
					 			}

			     				/*now refresh the school list table*/
		         				schoolsV = getSchools();
						        createseltable(setupDialog.getContentPane(),true,true,selHeadersV);
							
						        // createseltable's per-school checks call getstartendtimesfromcal
						        // with returnBool true, which clears calfoundBool without setting
						        // it, so these copies take effect only when the new table had no
						        // school to look up.
						        if (calfoundBool && !calstimeS.equals("")) {
						        	startTimetf.setText(calstimeS);
						        }
						        if (calfoundBool && !caletimeS.equals("")) {
						        	endTimetf.setText(caletimeS);
						        }
			     				
						        changingYrBool = false;
	         				} /*if (!firstSetBool) {*/
	         				
	         			}
	         		}
	         	   );

		 	
		 	// District change: reads year and district, then rebuilds the school table and copies
		 	// calendar times, unless the year listener is in the middle of a change.
		 	distCombo.addActionListener(
	         		new ActionListener() {
	         			public void actionPerformed(ActionEvent e) {

	         				/*get year*/
	         				if (!firstSetBool) {
			     				userYearS = yrCombo.getSelectedItem().toString();
					 			if (userYearS == null) {
					 				userYearS = "";
					 			}
			     				

			     				/*get district*/
			     				userDistrictS = distCombo.getSelectedItem().toString();
					 			if (userDistrictS == null) {
					 				userDistrictS = "";
					 			}
					 			
					 			// During a year change refreshdistcombos fires this listener for
					 			// every item it removes or adds; returning here leaves the single
					 			// rebuild to the year listener.
					 			if (changingYrBool) {
					 				return;
					 			}

			     				/*now refresh the school list table*/
		         				schoolsV = getSchools();
						        createseltable(setupDialog.getContentPane(),true,true,selHeadersV);
	
						        if (calfoundBool && !calstimeS.equals("")) {
						        	startTimetf.setText(calstimeS);
						        }
						        if (calfoundBool && !caletimeS.equals("")) {
						        	endTimetf.setText(caletimeS);
						        }
	         				} /*if (!firstSetBool) {*/
	         				
	         			}
	         		}
	         	   );
	         	   
	        // The calendar lookup uses the setup's year and district when set, else the login
	        // values.
	        String tmpyrS = schoolYearS;
	        if (!userYearS.equals("")) {
	        	tmpyrS = userYearS;
	        }
			
	        String tmpdistS = schoolDistrictS;
	        if (!userDistrictS.equals("")) {
	        	tmpdistS = userDistrictS;
	        }
			
	        // First looks for a calendar row of the login school alone; if none is usable it looks
	        // again with checkblankBool on, which also accepts district-wide rows whose school is
	        // null, blank or 700.
	        getstartendtimesfromcal(tmpdistS,schoolNumberS,tmpyrS,false,false,null,false);
	        if (!calfoundBool) {
	        	getstartendtimesfromcal(tmpdistS,schoolNumberS,tmpyrS,true,false,null,false);
	        }
	        
	        // Times that Functions.atoi reads as less than 1, or that make it throw, count as not
	        // found, for both start and end.
	        try {
	        	int tmpsI = Functions.atoi(calstimeS);
	        	if (tmpsI < 1) {
	        		calfoundBool = false;
	        	}
	        }
	        catch(Exception checktimesex) {
	        	System.out.println("exception checktimesex is:  " + checktimesex);
	        	calfoundBool = false;
	        }

	        if (calfoundBool) {
		        try {
		        	int tmpsI = Functions.atoi(caletimeS);
		        	if (tmpsI < 1) {
		        		calfoundBool = false;
		        	}
		        }
		        catch(Exception checktimeeex) {
		        	System.out.println("exception checktimeeex is:  " + checktimeeex);
		        	calfoundBool = false;
		        }
	        }
	        
	        // Without calendar times the time fields keep their defaults or earlier entries, so
	        // the user is asked to check them.
	        if (!calfoundBool) {
	        	sd = new showDialog(this.getContentPane(),"Unable to find valid start/end times in calendar\n\nVerify you have correct times in the time boxes.",true);	
	        }
	        
		 	/*grade span*/
	        
	        Vector gradesV = null;
	        // Grade choices -1 and 00 to 12; From defaults to the first entry and To to the last.
	        gradesV = new Vector(1,1);
	        try {
	        	gradesV.addElement("-1");
		        gradesV.addElement("00");
		        gradesV.addElement("01");
		        gradesV.addElement("02");
		        gradesV.addElement("03");
		        gradesV.addElement("04");
		        gradesV.addElement("05");
		        gradesV.addElement("06");
		        gradesV.addElement("07");
		        gradesV.addElement("08");
		        gradesV.addElement("09");
		        gradesV.addElement("10");
		        gradesV.addElement("11");
		        gradesV.addElement("12");
	        }
	        catch(Exception buildGradesEx) {
	        	System.out.println("exception buildGradesEx is:  " + buildGradesEx);
	        	System.out.println("will not populate grades boxes with list values");
	        }

	        // Both grade combos take the same vector of choices.
	        final   PAMSComboBox gdFromC = new PAMSComboBox(gradesV);
	        gdFromC.setEditable(true);

	        final   PAMSComboBox gdToC = new PAMSComboBox(gradesV);
	        gdToC.setEditable(true);

            try {
            	if (usergdFromS.equals("")) {
			        gdFromC.setSelectedIndex(0);
            	}
            	else {
            		gdFromC.setSelectedItem(usergdFromS);
            	}
            }
            catch(Exception setgradeFCBEx) {
			    	System.out.println("exception setgradeFCBEx is:  " + setgradeFCBEx);
			    	System.out.println("unable to select default FROM grade");
			 }

	            try {
	            	if (usergdToS.equals("")) {
				        gdToC.setSelectedIndex(gdToC.getItemCount() - 1);
	            	}
	            	else {
	            		gdToC.setSelectedItem(usergdToS);
	            	}
			    }
	            catch(Exception setgradeTCBEx) {
				    	System.out.println("exception setgradeTCBEx is:  " + setgradeTCBEx);
				    	System.out.println("unable to select default TO grade");
				 }

	            gdFromC.setToolTipText("Starting grade to process");
	            // Each grade listener passes its own combo to verifyGrades, which moves the other
	            // combo when the range would be inverted. The grade value read afterwards is not
	            // stored here; the Ok handler reads the combos.
	            gdFromC.addActionListener(
		         		new ActionListener() {
		         			public void actionPerformed(ActionEvent e) {
		         				/*check grade fields*/
		         				if (!firstSetBool) {
				         			verifyGrades(gdFromC,gdFromC,gdToC);
		         			     	String mygdS = (String)gdFromC.getSelectedItem();
		         			      	if (mygdS == null) {
		         			      		mygdS = "";
		         			      	}
		         			      	mygdS = mygdS.trim();
		         				} /*if (!firstSetBool) {*/
		         			}
		         		}
		         	   );
	            
	            gdToC.setToolTipText("Ending grade - for specialed, enter largest specialed grade");
	            gdToC.addActionListener(
		         		new ActionListener() {
		         			public void actionPerformed(ActionEvent e) {
		         				/*check grade fields*/
		         				if (!firstSetBool) {
				         			verifyGrades(gdToC,gdFromC,gdToC);
		         			     	String mygdS = (String)gdToC.getSelectedItem();
		         			      	if (mygdS == null) {
		         			      		mygdS = "";
		         			      	}
		         			      	mygdS = mygdS.trim();
		         				} /*if (!firstSetBool) {*/
		         			}
		         		}
		         	   );
	            

		 	/*date span*/
		 	PAMSLabel dateFromLabel = new PAMSLabel("  ATND DATE SPAN");
		 	// Span dates default to today, or to the last accepted span.
		 	dateFromjtf = new JTextField();
		 	if (userBeginDate.equals("")) {
		 		dateFromjtf.setText(currdate);
		 	}
		 	else {
		 		dateFromjtf.setText(userBeginDate);
		 	}
		 	
		 	dateFromjtf.setPreferredSize(new Dimension(90,19));
		 	// A press on either span field runs showDate on it, so typed digits are turned into a
		 	// formatted date.
		 	dateFromjtf.addMouseListener(
					 new MouseAdapter() {
							public void mousePressed(MouseEvent me) {
								showDate(dateFromjtf,setupDialog.getContentPane());
							}
						}
					  );
	         
		 	PAMSLabel dateToLabel = new PAMSLabel("        TO");
		 	dateTojtf = new JTextField();
		 	if (userEndDate.equals("")) {
		 		dateTojtf.setText(currdate);
		 	}
		 	else {
		 		dateTojtf.setText(userEndDate);
		 	}
		 	
		 	dateTojtf.setPreferredSize(new Dimension(90,19));
		 	dateTojtf.addMouseListener(
					 new MouseAdapter() {
							public void mousePressed(MouseEvent me) {
								showDate(dateTojtf,setupDialog.getContentPane());
							}
						}
					  );
	         
	         /*get ethnic codes*/
	         PAMSLabel ethnicLabel = new PAMSLabel("  Ethnic From");
	         ethnicLabel.setToolTipText("Click to chose starting ethnicity");

	         /*ethnic from combo*/
	         Vector ethV = new Vector(1,1);

	         // Ethnic choices come from GetEthnic for the year. On failure a fixed list is used
	         // whose entries start with a code before the first space, which is how the Ok handler
	         // and the student query read them, plus a blank first entry.
	         try {
			         GetEthnic eth = new GetEthnic();
			         ethV = eth.getEthnic(master.getConnection(), tmpyrS);
			         
	         }
	         catch(Exception getmanethnic) {
	        	 System.out.println("unable to get manual index entry [ethnic] from the manual, exception 'getmanethnic' is: " + getmanethnic.toString());
	        	 ethV.addElement("");
	        	 ethV.addElement("0 White");
	        	 ethV.addElement("1 Black");
	        	 ethV.addElement("2 Hispanic");
	        	 ethV.addElement("3 Asian or Pacific Islander");
	        	 ethV.addElement("4 Native American/Alaskan Native");
	         }
	         
	         final PAMSComboBox ethnicCombo = new PAMSComboBox(ethV);
	    	 ethnicCombo.setToolTipText("enter starting ethnic code");
	    	 ethnicCombo.setFont(new Font("Courier New",Font.BOLD,12));

	    	 try {
	    		 if (userethFromS.equals("")) {
		    		 // From defaults to the first entry and To to the last, unless the last setup
		    		 // chose others.
		    		 ethnicCombo.setSelectedIndex(0);
	    		 }
	    		 else {
	    			 ethnicCombo.setSelectedItem(userethFromS);
	    		 }
	    	 }
	    	 catch(Exception setethnicFCBEx) {
			    	System.out.println("exception setethnicFCBEx is:  " + setethnicFCBEx);
			    	System.out.println("unable to select default FROM ethnic from code");
			 }
	    	 
             /*ethnic to combo*/
	         PAMSLabel ethnicToLabel = new PAMSLabel("  Ethnic To");
	         ethnicToLabel.setToolTipText("Click to chose ending ethnicity");

	         final PAMSComboBox ethnicToCombo = new PAMSComboBox(ethV);
	    	 ethV = null;
	    	 ethnicToCombo.setToolTipText("enter ending ethnic code");
	    	 ethnicToCombo.setFont(new Font("Courier New",Font.BOLD,12));

	    	 try {
	    		 if (userethToS.equals("")) {
	    			 ethnicToCombo.setSelectedIndex(ethnicToCombo.getItemCount() - 1);
	    		 }
	    		 else {
	    			 ethnicToCombo.setSelectedItem(userethToS);
	    		 }
	    	 }
	    	 catch(Exception setethnicTCBEx) {
			    	System.out.println("exception setethnicTCBEx is:  " + setethnicTCBEx);
			    	System.out.println("unable to select default TO ethnic from code");
			 }
	     
			 PAMSLabel startTimeLabel = new PAMSLabel("  Start Time");
			 // Start time takes 0800, then the last accepted start, then the calendar time when
			 // found, so a found calendar time wins.
			 startTimetf = new JTextField("0800");
			 startTimetf.setPreferredSize(new Dimension(50,19));
			 if (!userstartS.equals("")) {
				 startTimetf.setText(userstartS);
			 }
			
			 if (calfoundBool && !calstimeS.equals("")) {
				 startTimetf.setText(calstimeS);
			 }
			 
			 startTimetf.setToolTipText("enter starting time for the school(s) in military time - use 4 digits Ex. 0800");
			 
			 PAMSLabel endTimeLabel = new PAMSLabel("  End Time");
			 endTimetf = new JTextField("1500");
			 endTimetf.setPreferredSize(new Dimension(50,19));
			 // End time follows the same order: 1500, then the last accepted end, then the
			 // calendar time.
			 if (!userendS.equals("")) {
				 endTimetf.setText(userendS);
			 }
			 if (calfoundBool && !caletimeS.equals("")) {
				 endTimetf.setText(caletimeS);
			 }
			 endTimetf.setToolTipText("enter ending time for the school(s) in military time - use 4 digits Ex. 1500");
			 
	      	/*gender from-To*/
	         Vector genderV = new Vector(1,1);
	         // Gender choices F and M; From defaults to F and To to M.
	         genderV.addElement("F");
	         genderV.addElement("M");

	         PAMSLabel gendLabel = new PAMSLabel("  Gender From");
	         PAMSComboBox gendCombo = new PAMSComboBox(genderV);
	         gendCombo.setToolTipText("Select starting ethnic code");
	    	 try {
	    		 if (userGenderFromS.equals("")) {
		    		 gendCombo.setSelectedIndex(0);
	    		 }
	    		 else {
		    		 try {
		    			 gendCombo.setSelectedItem(userGenderFromS);
		    		 }
		    		 catch(Exception setgendfcomboex2) {
		    			 gendCombo.setSelectedIndex(0);
		    		 }
	    		 }
	    	 }
	    	 catch(Exception setgendFCBEx) {
			    	System.out.println("exception setgendFCBEx is:  " + setgendFCBEx);
			    	System.out.println("unable to select default FROM gender code");
			 }
	    	 
	         PAMSLabel gendToLabel = new PAMSLabel("  Gender To");
	         PAMSComboBox gendToCombo = new PAMSComboBox(genderV);
	         gendToCombo.setToolTipText("Select ending gender code");
	    	 try {
	    		 if (userGenderToS.equals("")) {
		    		 // Nested tries fall back to the first entry whenever a selection cannot be
		    		 // made.
		    		 try {
			    		 gendToCombo.setSelectedIndex(genderV.size() - 1);
		    		 }
		    		 catch(Exception setgendtocomboneg1ex) {
		    			 gendToCombo.setSelectedIndex(0);
		    		 }
	    		 }
	    		 else {
		    		 try {
		    			 gendToCombo.setSelectedItem(userGenderToS);
		    		 }
		    		 catch(Exception setgendtocomboex2) {
		    			 try {
			    			 gendToCombo.setSelectedIndex(genderV.size() - 1);
		    			 }
		    			 catch(Exception setgendtocomboex3) {
			    			 gendToCombo.setSelectedIndex(0);
		    			 }
		    		 }
	    		 }
	    	 }
	    	 catch(Exception setgendTCBEx) {
			    	System.out.println("exception setgendTCBEx is:  " + setgendTCBEx);
			    	System.out.println("unable to select default TO gender code");
			 }
	      	
	        JPanel setupPanel = new JPanel();

	        JPanel setupmainP = new JPanel(new BorderLayout());
	        setupmainP.setBackground(panelbg);
	        JPanel setuptopP = new JPanel(new BorderLayout());
	        // Nine rows of four cells: each row holds two label and field pairs, except the
	        // activity row, which pads with two empty labels; the 36 components below fill it
	        // exactly.
	        JPanel setupStuCritPanel = new JPanel(new GridLayout(9,4));
	        JPanel setupSpedPanel = new JPanel(new BorderLayout());
	        JPanel setupbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));


	        setupStuCritPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        setupSpedPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        setupbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        
	        setuptopP.setBackground(panelbg);
	        setupbuttonPanel.setPreferredSize(new Dimension(setupDialog.getWidth() - 10,30));
	        setupSchSelScroll.setBackground(panelbg);

	        // The middle panel is cleared because getSetup reuses it on every call, while the
	        // dialog and its other panels are new.
	        setupmidP.removeAll();
	        setupmidP.setPreferredSize(new Dimension(setupDialog.getWidth() - 50,50));
	        setupmidP.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        setupmainP.add(setuptopP,"North");
	        setupmainP.add(setupmidP,"Center");
	        setupmainP.add(setupbuttonPanel,"South");
	        setuptopP.add(setupStuCritPanel,"North");
	        setuptopP.add(setupSpedPanel,"South");
	        setupDialog.getContentPane().add(setupmainP);
	        
			 lunchMinsT.setPreferredSize(new Dimension(50,19));
			 lunchMinsT.setToolTipText("Enter number of minutes for lunch per day");
			 // Lunch minutes default to 30 and non-instruction minutes to 20 unless an earlier
			 // setup stored other values.
			 if (!userLunchMin.equals("")) {
				 lunchMinsT.setText(userLunchMin);
			 }
			 else {
				 lunchMinsT.setText("30");
			 }
	        
			 nonInstMinsT.setPreferredSize(new Dimension(50,19));
			 nonInstMinsT.setToolTipText("Enter number of minutes between classes");
			 if (!userNonInstructionMins.equals("")) {
				 nonInstMinsT.setText(userNonInstructionMins);
			 }
			 else {
				 nonInstMinsT.setText("20");
			 }

	          // The non-instruction value is stored at once, so it is set even if the dialog is
	          // cancelled.
	          userNonInstructionMins = nonInstMinsT.getText();
	          if (userNonInstructionMins == null) {
	        	  userNonInstructionMins = "";
	          }
	          userNonInstructionMins = userNonInstructionMins.trim();
	        
			 fullDayMinsPercT.setPreferredSize(new Dimension(50,19));
			 fullDayMinsPercT.setToolTipText("Enter percent present for a full day - Ex. '.51'");
			 // The percent fields show the current strings, which start as .51 and .26, or the
			 // defaults when a string is blank.
			 if (!fullPercentString.equals("")) {
				 fullDayMinsPercT.setText(fullPercentString);
			 }
			 else {
				 fullDayMinsPercT.setText(".51");
			 }
	        
			 halfDayMinsPercT.setPreferredSize(new Dimension(50,19));
			 halfDayMinsPercT.setToolTipText("Enter percent present for a half day - Ex. '.26'");
			 if (!halfPercentString.equals("")) {
				 halfDayMinsPercT.setText(halfPercentString);
			 }
			 else {
				 halfDayMinsPercT.setText(".26");
			 }
			 
		     setupStuCritPanel.add(yearLabel);
		     setupStuCritPanel.add(yrCombo);
		     setupStuCritPanel.add(distLabel);
		     setupStuCritPanel.add(distCombo);
		     PAMSLabel gradeFLabel = new PAMSLabel("  Grade From");
		     PAMSLabel gradeTLabel = new PAMSLabel("  Grade To");
		     setupStuCritPanel.add(gradeFLabel);
		     setupStuCritPanel.add(gdFromC);
		     setupStuCritPanel.add(gradeTLabel);
		     setupStuCritPanel.add(gdToC);
		     setupStuCritPanel.add(activeCB);
		     setupStuCritPanel.add(asofsetupT);
		     setupStuCritPanel.add(new JLabel(""));
		     setupStuCritPanel.add(new JLabel(""));
		     setupStuCritPanel.add(ethnicLabel);
		     setupStuCritPanel.add(ethnicCombo);
		     setupStuCritPanel.add(ethnicToLabel);
		     setupStuCritPanel.add(ethnicToCombo);
		     setupStuCritPanel.add(gendLabel);
		     setupStuCritPanel.add(gendCombo);
		     setupStuCritPanel.add(gendToLabel);
		     setupStuCritPanel.add(gendToCombo);
		     setupStuCritPanel.add(new PAMSLabel("  Lunch Mins"));
		     setupStuCritPanel.add(lunchMinsT);
		     setupStuCritPanel.add(new PAMSLabel("  Non-Instr Mins"));
		     setupStuCritPanel.add(nonInstMinsT);
		     setupStuCritPanel.add(new PAMSLabel("  FULL >= "));
		     setupStuCritPanel.add(fullDayMinsPercT);
		     setupStuCritPanel.add(new PAMSLabel("  HALF >= "));
		     setupStuCritPanel.add(halfDayMinsPercT);
		     setupStuCritPanel.add(startTimeLabel);
			 setupStuCritPanel.add(startTimetf);
			 setupStuCritPanel.add(endTimeLabel);
			 setupStuCritPanel.add(endTimetf);
		     setupStuCritPanel.add(dateFromLabel);
		     setupStuCritPanel.add(dateFromjtf);
		     setupStuCritPanel.add(dateToLabel);
		     setupStuCritPanel.add(dateTojtf);
		     
		     inclspedCBox.setBackground(panelbg);
		     inclspedCBox.setToolTipText("Check to include Special Ed students");
		     inclspedonlyCBox.setBackground(panelbg);
		     inclspedonlyCBox.setToolTipText("Check to include ONLY Special Ed students");
		     jspedinstallCBox.setBackground(panelbg);
		     jspedinstallCBox.setToolTipText("Check if JSPED is installed at your district");
		     inclspedCBox.setFont(new Font("Courier New",Font.BOLD,12));
		     inclspedonlyCBox.setFont(new Font("Courier New",Font.BOLD,12));
		     jspedinstallCBox.setFont(new Font("Courier New",Font.BOLD,12));
		     
		     // The two special-ed boxes stay consistent: clearing Include also clears Only, and
		     // checking Only also checks Include, so the user cannot leave Only checked with
		     // Include clear.
		     inclspedCBox.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				if (!inclspedCBox.isSelected()) {
			         					inclspedonlyCBox.setSelected(false);
			         				}
			         			}
			         		}
			         	   );

		     inclspedonlyCBox.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				if (inclspedonlyCBox.isSelected()) {
			         					inclspedCBox.setSelected(true);
			         				}
			         			}
			         		}
			         	   );
		     
		     
			 // Special-ed codes come from the manual entry sped1: each entry's text before its
			 // first space, skipping entries without a space and the '>' entry. With no entries at
			 // all a message is shown and three fallback codes are used.
			 Vector speccodesV = new Vector(1,1);
			 manualReader mr = new manualReader();
			 Vector tmpspecsV = new Vector(1,1);
		     tmpspecsV = mr.getVector("sped1");
		     mr = null;
		     
		     if (tmpspecsV.size() > 0) {
			     for (int nxtcdI = 0;nxtcdI < tmpspecsV.size();nxtcdI++) {
			    	 String tmpcdS = tmpspecsV.elementAt(nxtcdI).toString();
			    	 if (tmpcdS == null) {
			    		 tmpcdS = "";
			    	 }
			    	 tmpcdS = tmpcdS.trim();
			    	 
				     if (!tmpcdS.equals("") && tmpcdS.indexOf(" ",0) > -1) {
				    	 tmpcdS = tmpcdS.substring(0,tmpcdS.indexOf(" ",0));
				    	 tmpcdS = tmpcdS.trim();
				    	 
				    	 if (!tmpcdS.equals(">")) {
				    	     speccodesV.addElement(tmpcdS);
				    	 }
				     }
			     }
		     }
		     else {
		    	 sd = new showDialog(this.getContentPane(), "No spec codes found in the manual.\nDefaulting to most used codes", true);
		    	 
		    	 speccodesV.addElement("RC");
		    	 speccodesV.addElement("SC");
		    	 speccodesV.addElement("SE");
		     }

		     try {
		    	 // A blank entry goes in at index 0 and ALL at index 1, before the real codes.
		    	 speccodesV.insertElementAt(" ", 0);
		    	 speccodesV.insertElementAt("ALL", 1);
		     }
		     catch(Exception insertspcblkallex) {
		    	 System.out.println("exception insertspcblkallex is:  " + insertspcblkallex);
		     }
		     
		     String spedtipS = "<html><body>Select 'ALL', or a specific special ed<br>code to:<br><br>";
		     spedtipS += "- EXCLUDE if NOT including special ed<br>";
		     spedtipS += "students, or<br><br>";
		     spedtipS += "- INCLUDE if including ONLY special ed<br>";
		     spedtipS += "students.<br></body></html>";
		     
		     // All five combos take the same code vector; CD1 starts at ALL and the others blank,
		     // and each old index matches its starting point.
		     spec1CB = new PAMSComboBox(speccodesV);
		     spec1CB.setSelectedIndex(1);
		     spec1CB.setToolTipText(spedtipS);
		     old1indexI = 1;
		     
		     spec2CB = new PAMSComboBox(speccodesV);
		     spec2CB.setSelectedIndex(0);
		     spec2CB.setToolTipText(spedtipS);
		     old2indexI = 0;

		     spec3CB = new PAMSComboBox(speccodesV);
		     spec3CB.setSelectedIndex(0);
		     spec3CB.setToolTipText(spedtipS);
		     old3indexI = 0;

		     spec4CB = new PAMSComboBox(speccodesV);
		     spec4CB.setSelectedIndex(0);
		     spec4CB.setToolTipText(spedtipS);
		     old4indexI = 0;
		     
		     spec5CB = new PAMSComboBox(speccodesV);
		     spec5CB.setSelectedIndex(0);
		     spec5CB.setToolTipText(spedtipS);
		     old5indexI = 0;

		     // CD1 listener: ALL blanks the other four combos; a real code already chosen in
		     // another combo is refused by restoring CD1's previous index; otherwise the new index
		     // is recorded.
		     spec1CB.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				// The guard skips only the other combos' flags, so this
			         				// combo's own setSelectedIndex further down re-enters the
			         				// listener; the nested call sees the restored or blank value
			         				// and just records it.
			         				if (!specchgB2 && !specchgB3 && !specchgB4 && !specchgB5) {
				         				specchgB1 = true;
				         				String tmpvalS = spec1CB.getSelectedItem().toString();
				         				if (tmpvalS == null) {
				         					tmpvalS = "";
				         				}
				         				tmpvalS = tmpvalS.trim();
				         				
				         				if (tmpvalS.equals("ALL")) {
				         					try {
					         					spec2CB.setSelectedIndex(0);
					         					old2indexI = 0;
					         					spec3CB.setSelectedIndex(0);
					         					old3indexI = 0;		        
					         					spec4CB.setSelectedIndex(0);
					         					old4indexI = 0;		        
					         					spec5CB.setSelectedIndex(0);
					         					old5indexI = 0;		        
		        
				         					}
				         					catch(Exception resetothspeccbsex) {
				         						System.out.println("spec1 - exception resetothspeccbsex is:  " + resetothspeccbsex);
				         					}
				         					specchgB1 = false;
				         					return;
				         				}
				         				else {
				         					if (!tmpvalS.equals("")) {
					         					String val2S = spec2CB.getSelectedItem().toString();
						         				if (val2S == null) {
						         					val2S = "";
						         				}
						         				val2S = val2S.trim();
						         				if (val2S.equals(tmpvalS)) {
						         					spec1CB.setSelectedIndex(old1indexI);
						         					specchgB1 = false;
						         					return;

						         				}

				         						String val3S = spec3CB.getSelectedItem().toString();
							         			if (val3S == null) {
							         				val3S = "";
							         			}
							         			val3S = val3S.trim();

							         			if (val3S.equals(tmpvalS)) {
						         					spec1CB.setSelectedIndex(old1indexI);
						         					specchgB1 = false;
						         					return;
							         			}
	         												         					
						         				String val4S = spec4CB.getSelectedItem().toString();
						         				if (val4S == null) {
						         					val4S = "";
						         				}
						         				val4S = val4S.trim();
						         				if (val4S.equals(tmpvalS)) {
						         					spec1CB.setSelectedIndex(old1indexI);
						         					specchgB1 = false;
						         					return;

						         				}
							     		        
						         				String val5S = spec5CB.getSelectedItem().toString();
						         				if (val5S == null) {
						         					val5S = "";
						         				}
						         				val5S = val5S.trim();
						         				if (val5S.equals(tmpvalS)) {
						         					spec1CB.setSelectedIndex(old1indexI);
						         					specchgB1 = false;
						         					return;

						         				}
				         					}
				         					
				         					old1indexI = spec1CB.getSelectedIndex();
				         					specchgB1 = false;
				         				}	
			         				}
			         			}
			         		}
			         	   );

		     // CD2 listener; CD3 to CD5 repeat it with their own flags. Picking ALL here moves ALL
		     // to CD1 and blanks CD2 to CD5; picking a real code blanks CD1 if it held ALL, then
		     // refuses duplicates the way CD1 does.
		     spec2CB.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				if (!specchgB1 && !specchgB3 && !specchgB4 && !specchgB5) {
				         				specchgB2 = true;
				         				String tmpvalS = spec2CB.getSelectedItem().toString();
				         				if (tmpvalS == null) {
				         					tmpvalS = "";
				         				}
				         				tmpvalS = tmpvalS.trim();
				         				
				         				if (tmpvalS.equals("ALL")) {
				         					try {
				         						// CD1's listener ignores this change because
				         						// specchgB2 is set.
				         						spec1CB.setSelectedItem("ALL");
					         					spec2CB.setSelectedIndex(0);
					         					old2indexI = 0;
					         					spec3CB.setSelectedIndex(0);
					         					old3indexI = 0;		        
					         					spec4CB.setSelectedIndex(0);
					         					old4indexI = 0;		        
					         					spec5CB.setSelectedIndex(0);
					         					old5indexI = 0;		        
		        
				         					}
				         					catch(Exception resetothspeccbsex) {
				         						System.out.println("spec2 - exception resetothspeccbsex is:  " + resetothspeccbsex);
				         					}
				         					specchgB2 = false;
				         					return;
				         				}
				         				else {
				         					if (!tmpvalS.equals("")) {
					         					
					         					String val1S = spec1CB.getSelectedItem().toString();
							         			if (val1S == null) {
							         				val1S = "";
							         			}
							         			val1S = val1S.trim();

							         			// A specific code replaces ALL in CD1; val1S still
							         			// holds ALL afterwards, so the duplicate test
							         			// against CD1 cannot match.
							         			if (val1S.equals("ALL")) {
								         			spec1CB.setSelectedIndex(0);
								         			old1indexI = 0;
							         			}
						         			
							         			if (val1S.equals(tmpvalS)) {
						         					spec2CB.setSelectedIndex(old2indexI);
						         					specchgB2 = false;
						         					return;

						         				}

				         						String val3S = spec3CB.getSelectedItem().toString();
							         			if (val3S == null) {
							         				val3S = "";
							         			}
							         			val3S = val3S.trim();

							         			if (val3S.equals(tmpvalS)) {
						         					spec2CB.setSelectedIndex(old2indexI);
						         					specchgB2 = false;
						         					return;
							         			}
	         												         					
						         				String val4S = spec4CB.getSelectedItem().toString();
						         				if (val4S == null) {
						         					val4S = "";
						         				}
						         				val4S = val4S.trim();
						         				if (val4S.equals(tmpvalS)) {
						         					spec2CB.setSelectedIndex(old2indexI);
						         					specchgB2 = false;
						         					return;

						         				}
							     		        
						         				String val5S = spec5CB.getSelectedItem().toString();
						         				if (val5S == null) {
						         					val5S = "";
						         				}
						         				val5S = val5S.trim();
						         				if (val5S.equals(tmpvalS)) {
						         					spec2CB.setSelectedIndex(old2indexI);
						         					specchgB2 = false;
						         					return;

						         				}
				         					}
				         					
				         					old2indexI = spec2CB.getSelectedIndex();
				         					specchgB2 = false;
				         				}	
			         				}
			         			}
			         		}
			         	   );

		     // CD3 follows the same rules as CD2, with specchgB3 as its guard and old3indexI as
		     // its fallback index.
		     spec3CB.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				if (!specchgB1 && !specchgB2 && !specchgB4 && !specchgB5) {
				         				specchgB3 = true;
				         				String tmpvalS = spec3CB.getSelectedItem().toString();
				         				if (tmpvalS == null) {
				         					tmpvalS = "";
				         				}
				         				tmpvalS = tmpvalS.trim();
				         				
				         				if (tmpvalS.equals("ALL")) {
				         					try {
				         						spec1CB.setSelectedItem("ALL");
					         					spec2CB.setSelectedIndex(0);
					         					old2indexI = 0;
					         					spec3CB.setSelectedIndex(0);
					         					old3indexI = 0;		        
					         					spec4CB.setSelectedIndex(0);
					         					old4indexI = 0;		        
					         					spec5CB.setSelectedIndex(0);
					         					old5indexI = 0;		        
		        
				         					}
				         					catch(Exception resetothspeccbsex) {
				         						System.out.println("spec3 - exception resetothspeccbsex is:  " + resetothspeccbsex);
				         					}
				         					specchgB3 = false;
				         					return;
				         				}
				         				else {
				         					if (!tmpvalS.equals("")) {
					         					
					         					String val1S = spec1CB.getSelectedItem().toString();
							         			if (val1S == null) {
							         				val1S = "";
							         			}
							         			val1S = val1S.trim();

							         			if (val1S.equals("ALL")) {
								         			spec1CB.setSelectedIndex(0);
								         			old1indexI = 0;
							         			}
						         			
							         			if (val1S.equals(tmpvalS)) {
						         					spec3CB.setSelectedIndex(old3indexI);
						         					specchgB3 = false;
						         					return;

						         				}

				         						String val2S = spec2CB.getSelectedItem().toString();
							         			if (val2S == null) {
							         				val2S = "";
							         			}
							         			val2S = val2S.trim();

							         			if (val2S.equals(tmpvalS)) {
						         					spec3CB.setSelectedIndex(old3indexI);
						         					specchgB3 = false;
						         					return;
							         			}
	         												         					
						         				String val4S = spec4CB.getSelectedItem().toString();
						         				if (val4S == null) {
						         					val4S = "";
						         				}
						         				val4S = val4S.trim();
						         				if (val4S.equals(tmpvalS)) {
						         					spec3CB.setSelectedIndex(old3indexI);
						         					specchgB3 = false;
						         					return;

						         				}
							     		        
						         				String val5S = spec5CB.getSelectedItem().toString();
						         				if (val5S == null) {
						         					val5S = "";
						         				}
						         				val5S = val5S.trim();
						         				if (val5S.equals(tmpvalS)) {
						         					spec3CB.setSelectedIndex(old3indexI);
						         					specchgB3 = false;
						         					return;

						         				}

				         					}
				         					
				         					old3indexI = spec3CB.getSelectedIndex();
				         					specchgB3 = false;
				         				}	
			         				}
			         			}
			         		}
			         	   );

		     // CD4 follows the same rules as CD2, with specchgB4 as its guard and old4indexI as
		     // its fallback index.
		     spec4CB.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				if (!specchgB1 && !specchgB2 && !specchgB3 && !specchgB5) {
				         				specchgB4 = true;
				         				String tmpvalS = spec4CB.getSelectedItem().toString();
				         				if (tmpvalS == null) {
				         					tmpvalS = "";
				         				}
				         				tmpvalS = tmpvalS.trim();
				         				
				         				if (tmpvalS.equals("ALL")) {
				         					try {
				         						spec1CB.setSelectedItem("ALL");
					         					spec2CB.setSelectedIndex(0);
					         					old2indexI = 0;
					         					spec3CB.setSelectedIndex(0);
					         					old3indexI = 0;		        
					         					spec4CB.setSelectedIndex(0);
					         					old4indexI = 0;		        
					         					spec5CB.setSelectedIndex(0);
					         					old5indexI = 0;		        
		        
				         					}
				         					catch(Exception resetothspeccbsex) {
				         						System.out.println("spec4 - exception resetothspeccbsex is:  " + resetothspeccbsex);
				         					}
				         					specchgB4 = false;
				         					return;
				         				}
				         				else {
				         					if (!tmpvalS.equals("")) {
					         					
					         					String val1S = spec1CB.getSelectedItem().toString();
							         			if (val1S == null) {
							         				val1S = "";
							         			}
							         			val1S = val1S.trim();

							         			if (val1S.equals("ALL")) {
								         			spec1CB.setSelectedIndex(0);
								         			old1indexI = 0;
							         			}
						         			
							         			if (val1S.equals(tmpvalS)) {
						         					spec4CB.setSelectedIndex(old4indexI);
						         					specchgB4 = false;
						         					return;

						         				}

				         						String val2S = spec2CB.getSelectedItem().toString();
							         			if (val2S == null) {
							         				val2S = "";
							         			}
							         			val2S = val2S.trim();

							         			if (val2S.equals(tmpvalS)) {
						         					spec4CB.setSelectedIndex(old4indexI);
						         					specchgB4 = false;
						         					return;
							         			}
	         												         					
						         				String val3S = spec3CB.getSelectedItem().toString();
						         				if (val3S == null) {
						         					val3S = "";
						         				}
						         				val3S = val3S.trim();
						         				if (val3S.equals(tmpvalS)) {
						         					spec4CB.setSelectedIndex(old4indexI);
						         					specchgB4 = false;
						         					return;

						         				}
							     		        
						         				String val5S = spec5CB.getSelectedItem().toString();
						         				if (val5S == null) {
						         					val5S = "";
						         				}
						         				val5S = val5S.trim();
						         				if (val5S.equals(tmpvalS)) {
						         					spec4CB.setSelectedIndex(old4indexI);
						         					specchgB4 = false;
						         					return;

						         				}
				         					}
				         					
				         					old4indexI = spec4CB.getSelectedIndex();
				         					specchgB4 = false;
				         				}	
			         				}
			         			}
			         		}
			         	   );

		     // CD5 follows the same rules as CD2, with specchgB5 as its guard and old5indexI as
		     // its fallback index.
		     spec5CB.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				if (!specchgB1 && !specchgB2 && !specchgB3 && !specchgB4) {
				         				specchgB5 = true;
				         				String tmpvalS = spec5CB.getSelectedItem().toString();
				         				if (tmpvalS == null) {
				         					tmpvalS = "";
				         				}
				         				tmpvalS = tmpvalS.trim();
				         				
				         				if (tmpvalS.equals("ALL")) {
				         					try {
				         						spec1CB.setSelectedItem("ALL");
					         					spec2CB.setSelectedIndex(0);
					         					old2indexI = 0;
					         					spec3CB.setSelectedIndex(0);
					         					old3indexI = 0;		        
					         					spec4CB.setSelectedIndex(0);
					         					old4indexI = 0;		        
					         					spec5CB.setSelectedIndex(0);
					         					old5indexI = 0;		        
		        
				         					}
				         					catch(Exception resetothspeccbsex) {
				         						System.out.println("spec5 - exception resetothspeccbsex is:  " + resetothspeccbsex);
				         					}
				         					specchgB5 = false;
				         					return;
				         				}
				         				else {
				         					if (!tmpvalS.equals("")) {
					         					
					         					String val1S = spec1CB.getSelectedItem().toString();
							         			if (val1S == null) {
							         				val1S = "";
							         			}
							         			val1S = val1S.trim();

							         			if (val1S.equals("ALL")) {
								         			spec1CB.setSelectedIndex(0);
								         			old1indexI = 0;
							         			}
						         			
							         			if (val1S.equals(tmpvalS)) {
						         					spec5CB.setSelectedIndex(old5indexI);
						         					specchgB5 = false;
						         					return;

						         				}

				         						String val2S = spec2CB.getSelectedItem().toString();
							         			if (val2S == null) {
							         				val2S = "";
							         			}
							         			val2S = val2S.trim();

							         			if (val2S.equals(tmpvalS)) {
						         					spec5CB.setSelectedIndex(old5indexI);
						         					specchgB5 = false;
						         					return;
							         			}
	         												         					
						         				String val3S = spec3CB.getSelectedItem().toString();
						         				if (val3S == null) {
						         					val3S = "";
						         				}
						         				val3S = val3S.trim();
						         				if (val3S.equals(tmpvalS)) {
						         					spec5CB.setSelectedIndex(old5indexI);
						         					specchgB5 = false;
						         					return;

						         				}
							     		        
						         				String val4S = spec4CB.getSelectedItem().toString();
						         				if (val4S == null) {
						         					val4S = "";
						         				}
						         				val4S = val4S.trim();
						         				if (val4S.equals(tmpvalS)) {
						         					spec5CB.setSelectedIndex(old5indexI);
						         					specchgB5 = false;
						         					return;

						         				}
				         					}
				         					
				         					old5indexI = spec5CB.getSelectedIndex();
				         					specchgB5 = false;
				         				}	
			         				}
			         			}
			         		}
			         	   );
		     	     
		     
		     /*labels*/
		     PAMSLabel sped1L = new PAMSLabel(" CD1");
		     PAMSLabel sped2L = new PAMSLabel(" CD2");
		     PAMSLabel sped3L = new PAMSLabel(" CD3");
		     PAMSLabel sped4L = new PAMSLabel(" CD4");
		     PAMSLabel sped5L = new PAMSLabel(" CD5");
		     
		     // Labels fill the first row of the two-by-five grid and the combos the second, so
		     // each combo sits under its label.
		     JPanel spedselP = new JPanel(new GridLayout(2,5));
		     JPanel spedboxesP = new JPanel(new BorderLayout());
		     
		     spedselP.setBackground(panelbg);
		     spedboxesP.setBackground(panelbg);
		     
		     spedselP.add(sped1L);
		     spedselP.add(sped2L);
		     spedselP.add(sped3L);
		     spedselP.add(sped4L);
		     spedselP.add(sped5L);
		     
		     
		     spedselP.add(spec1CB);
		     spedselP.add(spec2CB);
		     spedselP.add(spec3CB);
		     spedselP.add(spec4CB);
		     spedselP.add(spec5CB);


		     // Include and Only share the top row of the special-ed panel; the JSPED box sits
		     // below them.
		     JPanel spedp1P = new JPanel(new GridLayout(1,2));
		     spedp1P.add(inclspedCBox);
		     spedp1P.add(inclspedonlyCBox);
		     JPanel spedp2P = new JPanel(new GridLayout(1,1));
		     spedp2P.add(jspedinstallCBox);

		     spedboxesP.add(spedp1P,"North");
		     spedboxesP.add(spedp2P,"South");

		     
		     setupSpedPanel.add(spedboxesP, "North");
		     setupSpedPanel.add(spedselP, "South");

			 // The split pane is rebuilt on every call; on the first call splitPane is still null
			 // and the exception is ignored.
			 try {
				 splitPane.removeAll();
			 }
			 catch(Exception remosp) {}
		     
			 try {
				 setupSchTablePanel.removeAll();
			 }
			 catch(Exception remossch) {}
			 
			 try {
				 setupCodesTablePanel.removeAll();
			 }
			 catch(Exception remoscds) {}
			 
		     setupSchTablePanel.add(setupSchSelScroll, null);
		     setupSchSelScroll.getViewport().add(setupSchSelTable, null);

		     setupCodesTablePanel.add(setupCodesSelScroll, null);
		     setupCodesSelScroll.getViewport().add(setupCodesSelTable, null);
		     
			 // Divider halfway across the usable width: (530 - 50) / 2 = 240 for the dialog's set
			 // width.
			 splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, setupSchTablePanel, setupCodesTablePanel);
			 splitPane.setOneTouchExpandable(true);
			 int midptI = 240;
			 try {
				  midptI = (setupDialog.getWidth() - 50) / 2;
			 }
			 catch(Exception getmdipt) {
				  
			 }
			 splitPane.setDividerLocation(midptI);

		     setupmidP.add(splitPane);

		     
		    // Order matters: getSchools reads the combos built above, and both table builders read
		    // userYearS and the previous tables to keep earlier checks.
		    schoolsV = getSchools();
	        createseltable(setupDialog.getContentPane(),true, true,selHeadersV);
	        createAtndCodesSelTable(setupDialog.getContentPane(),true, true,atndCodesV);
	        
		    PAMSButton okButton = new PAMSButton("Ok");
	        
	        PAMSButton cancelButton = new PAMSButton("Cancel");
	        
	        PAMSButton selallSchoolsButton = new PAMSButton("Sel Schools");
	        selallSchoolsButton.setToolTipText("Selects all schools for processing");
	        PAMSButton deselallSchoolsButton = new PAMSButton("Unsel Schools");
	        deselallSchoolsButton.setToolTipText("Unselect all schools for processing");
	        PAMSButton selallCodesButton = new PAMSButton("Sel Codes");
	        selallCodesButton.setToolTipText("Selects all codes for exclusion");
	        PAMSButton deselallCodesButton = new PAMSButton("Unsel Codes");
	        deselallCodesButton.setToolTipText("Unselect all codes for exclusion");

	        
	        setupbuttonPanel.add(okButton);
	        setupbuttonPanel.add(cancelButton);
	        setupbuttonPanel.add(selallSchoolsButton);
		    setupbuttonPanel.add(deselallSchoolsButton);
		    setupbuttonPanel.add(selallCodesButton);
       	    setupbuttonPanel.add(deselallCodesButton);
	        
	        
       	    // Sel and Unsel buttons write the text true or false into column 0 of every row; the
       	    // model's setValueAt turns true into Boolean true and anything else into Boolean
       	    // false.
       	    selallSchoolsButton.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				try {
			         				    for (int nxtI=0;nxtI < setupSchSelTable.getRowCount();nxtI++) {
			    			       				setupSchSelTable.getModel().setValueAt("true", nxtI, 0);
			         				    }
			         				    setupSchSelTable.repaint();
			         				    setupSchSelTable.revalidate();
			         				}
			         				catch(Exception selallschoolsex) {
			         				    System.out.println("exception selallschoolsex is:  " + selallschoolsex.toString());
				         				sd = new showDialog(setupDialog.getContentPane(),
    									"Problem selecting all schools\n\nERROR:\n\n" + selallschoolsex.toString(),
    									true);
			         				}
			         			}
			         		}
			         	   );

       	    deselallSchoolsButton.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				try {
			         					for (int nxtI=0;nxtI < setupSchSelTable.getRowCount();nxtI++) {
			    			       				setupSchSelTable.getModel().setValueAt("false", nxtI, 0);
			         				    }
			         				    setupSchSelTable.repaint();
			         				    setupSchSelTable.revalidate();
			         				}
			         				catch(Exception deselallschoolsex) {
			         				    System.out.println("exception deselallschoolsex is:  " + deselallschoolsex.toString());
				         				sd = new showDialog(setupDialog.getContentPane(),
    									"Problem un-selecting all schools\n\nERROR:\n\n" + deselallschoolsex.toString(),
    									true); 
			         				}
			         			}
			         		}
			         	   );

       	    // The same for the codes table, where checked codes are the ones excluded from the
       	    // counts.
       	    selallCodesButton.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				try {
			         				    for (int nxtI=0;nxtI < setupCodesSelTable.getRowCount();nxtI++) {
			    			       				setupCodesSelTable.getModel().setValueAt("true", nxtI, 0);
			         				    }
			         				    setupCodesSelTable.repaint();
			         				    setupCodesSelTable.revalidate();
			         				}
			         				catch(Exception selallcodesex) {
			         				    System.out.println("exception selallcodesex is:  " + selallcodesex.toString());
				         				sd = new showDialog(setupDialog.getContentPane(),
    									"Problem selecting all schools\n\nERROR:\n\n" + selallcodesex.toString(),
    									true); 
			         				}
			         			}
			         		}
			         	   );

       	    deselallCodesButton.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				try {
			         					for (int nxtI=0;nxtI < setupCodesSelTable.getRowCount();nxtI++) {
			    			       				setupCodesSelTable.getModel().setValueAt("false", nxtI, 0);
			         				    }
			         				    setupCodesSelTable.repaint();
			         				    setupCodesSelTable.revalidate();
			         				}
			         				catch(Exception deselallschoolsex) {
			         				    System.out.println("exception deselallschoolsex is:  " + deselallschoolsex.toString());
				         				sd = new showDialog(setupDialog.getContentPane(),
    									"Problem un-selecting all schools\n\nERROR:\n\n" + deselallschoolsex.toString(),
    									true); 
			         				}
			         			}
			         		}
			         	   );

			        	   
	        // Ok: validates the entries into the user* fields, returning with a message and the
	        // dialog still open at the first bad one; then checks the calendar and special-ed
	        // tables, runs the student query and, only when it has rows, closes the dialog and
	        // starts the worker thread.
	        okButton.addActionListener(
         		new ActionListener() {
         			public void actionPerformed(ActionEvent e) {
         		       	try {
         		       		scUtility.closeAll();
         		       		scu = null;
         		       	}
         		       	catch(Exception closescu) {
         		       		
         		       	}

         		       	// Per-run state is cleared before validation, so a refused setup leaves no
         		       	// stale school count or thread reference.
         		       	numschselectedI = 0;
         		       	myThread = null;
         		       	boolean allOkB = true;
         				try {
         					
         					// The year is the combo text up to its first space.
         					userYearS = yrCombo.getSelectedItem().toString();
         					
         					int spaceLocI = -1;
         					spaceLocI = userYearS.indexOf(" ",0);
         					if (spaceLocI > -1) {
         						userYearS = userYearS.substring(0,spaceLocI);
         					}
         					
         					userLunchMin = lunchMinsT.getText();
         					if (userLunchMin == null) {
         						userLunchMin = "";
         					}
         					userLunchMin = userLunchMin.trim();
         					
         					// A blank non-instruction time becomes 0 so the later float parse
         					// succeeds.
         					userNonInstructionMins = nonInstMinsT.getText();
         					if (userNonInstructionMins == null) {
         						userNonInstructionMins = "";
         					}
         					userNonInstructionMins = userNonInstructionMins.trim();
         					if (userNonInstructionMins.equals("")) {
         						userNonInstructionMins = "0";
         					}
         					
         					fullPercentString = fullDayMinsPercT.getText();
         					halfPercentString = halfDayMinsPercT.getText();
         					
         					if (fullPercentString == null) {
         						fullPercentString = "";
         					}
         					fullPercentString = fullPercentString.trim();
         					if (fullPercentString.equals("")) {
         						fullPercentString = "0";
         					}
         					
         					if (halfPercentString == null) {
         						halfPercentString = "";
         					}
         					halfPercentString = halfPercentString.trim();
         					if (halfPercentString.equals("")) {
         						halfPercentString = "0";
         					}
         					
         					// Normalises a threshold to a leading decimal point before
         					// test-parsing it: '51' becomes '.51'; '0.51' and '1.51' keep only the
         					// digits after the point and become '.51'; '.51' is left as is. '0'
         					// and blank skip the step. A parse failure shows the format hint and
         					// returns with the dialog open.
         					try {
         						if (!fullPercentString.equals("") && !fullPercentString.equals("0")) {
             						if (fullPercentString.indexOf(".",0) < 0) {
             							fullPercentString = "." + fullPercentString;
             						}
             						else if (fullPercentString.indexOf(".",0) > 0) {
             							fullPercentString = fullPercentString.substring(fullPercentString.indexOf(".",0) + 1);
             							fullPercentString = "." + fullPercentString;
             						}
         							Float.parseFloat(fullPercentString);
         							fullDayMinsPercT.setText(fullPercentString);
         						}
         					}
         					catch(Exception parsefullperc) {
         						System.out.println("exception parsefullperc is:  " + parsefullperc.toString());
		         				sd = new showDialog(setupDialog.getContentPane(),
                				"Please enter a valid value for the percent for a\n" +
                				"full days absence in the format .nn  (Example .51)",
		         						true
                				);
         						return;
         					}

         					// The half-day value is normalised and tested the same way.
         					try {
         						if (!halfPercentString.equals("") && !halfPercentString.equals("0")) {
             						if (halfPercentString.indexOf(".",0) < 0) {
             							halfPercentString = "." + halfPercentString;
             						}
             						else if (halfPercentString.indexOf(".",0) > 0) {
             							halfPercentString = halfPercentString.substring(halfPercentString.indexOf(".",0) + 1);
             							halfPercentString = "." + halfPercentString;
             						}
         							Float.parseFloat(halfPercentString);
         							halfDayMinsPercT.setText(halfPercentString);
         						}
         					}
         					catch(Exception parsehalfperc) {
         						System.out.println("exception parsehalfperc is:  " + parsehalfperc.toString());
		         				sd = new showDialog(setupDialog.getContentPane(),
                				"Please enter a valid value for the percent for a\n" +
                				"half days absence in the format .nn  (Example .26)",
		         						true
                				);
         						return;
         					}
         					
         					// The district is the combo text up to its first space.
         					userDistrictS = distCombo.getSelectedItem().toString();
         					spaceLocI = -1;
         					spaceLocI = userDistrictS.indexOf(" ",0);
         					if (spaceLocI > -1) {
         						userDistrictS = userDistrictS.substring(0,spaceLocI);
         					}
         					
         					// Rebuilds the school list from the checked rows: two checked rows
         					// with schools 101 and 102 give '101','102' and a count of 2. Rows
         					// with a blank number are not counted.
         					schinlistS = "";
         					int nxI = 0;
         				    try {			         	    
				         		for (nxI=0;nxI < setupSchSelTable.getRowCount();nxI++) {
				         			String myselS = setupSchSelTable.getModel().getValueAt(nxI, 0).toString();
				         			if (myselS == null) {
				         				myselS = "";
				         			}
				         			myselS = myselS.trim();
				         			
		
				           			   /*now add it to the school list if selected*/
				         			if (myselS.equals("true")) {
				         				
				         			    /*get the school number*/
				           		        String tmpSchNumS = setupSchSelTable.getModel().getValueAt(nxI, 1).toString();
				           		     	if (tmpSchNumS == null) {
				           		     		tmpSchNumS = "";
				           		     	}
				           		     	tmpSchNumS = tmpSchNumS.trim();
				           		     	
				         			    if (!tmpSchNumS.equals("")) {
				         			    	numschselectedI++;
				         			    	if (schinlistS.equals("")) {
				         			    		schinlistS = "'"+tmpSchNumS+"'";
				         			    	}
				         			    	else {
				         			    		schinlistS = schinlistS + ",'" + tmpSchNumS + "'";
				         			    	}
				         			    } /* if (!tmpSchNumS.equals("")) { */
				         		  
				         			} /*if (myselS.equals("true")) {*/
				         		} /*for*/
				    		} /*try*/
				         		
				    		catch(Exception buildSchVEx) {
				    			System.out.println("exception buildSchVEx is:  " + buildSchVEx.toString());
				    		}

				    		// With no school checked the setup is refused and the dialog stays
				    		// open.
				    		if (numschselectedI < 1) {
				    			sd = new showDialog(setupDialog.getContentPane(),
	         						"No schools were selected\n\n" +
	         						"You must select at least\n" +
	         						"one school to process",
	         						true
			         			);
				    			
				    			return;
				    		}

         					// Joins the text before the first space of each checked code row with
         					// single spaces: rows beginning 'AB ' and 'CD ' give 'AB CD'.
         					ignoreCodes = "";
         					nxI = 0;
         				    try {
	         					for (nxI=0;nxI < setupCodesSelTable.getRowCount();nxI++) {
	         						String myselS = setupCodesSelTable.getModel().getValueAt(nxI, 0).toString();
	         						if (myselS == null) {
	         							myselS = "";
	         						}
	         						myselS = myselS.trim();
	         						
	         						if (myselS.equals("true")) {
	         							
	         							String tmpcodeS = setupCodesSelTable.getModel().getValueAt(nxI, 1).toString();
	         							if (tmpcodeS == null) {
	         								tmpcodeS = "";
	         							}
	         							tmpcodeS = tmpcodeS.trim();
	         							
	         							if (!tmpcodeS.equals("")) {
	         								int spclocI = tmpcodeS.indexOf(" ",0);
	         								if (spclocI > -1) {
	         									tmpcodeS = tmpcodeS.substring(0,spclocI);
	         								}
	         								
	         								if (ignoreCodes.equals("")) {
	         									ignoreCodes = tmpcodeS;
	         								}
	         								else {
	         									ignoreCodes = ignoreCodes + " " + tmpcodeS;
	         								}
	         							}
	         						} /*if (myselS.equals("true")) {*/
	         					} /*for*/
         				    }/*try*/
         					catch(Exception buildCodesVEx) {
         						System.out.println("exception buildCodesVEx is:  " + buildCodesVEx.toString());
         					}
         					
		         			// Reads the remaining combos and fields; each value is then made
		         			// non-null and trimmed below.
		         			usergdFromS = gdFromC.getSelectedItem().toString();
		         			usergdToS = gdToC.getSelectedItem().toString();
		         			userethFromS = ethnicCombo.getSelectedItem().toString();
		         			userethToS = ethnicToCombo.getSelectedItem().toString();
		         			userGenderFromS = gendCombo.getSelectedItem().toString();
		         			userGenderToS = gendToCombo.getSelectedItem().toString();
		         			userBeginDate = dateFromjtf.getText().toString();
		         			userEndDate = dateTojtf.getText().toString();
		         			userasofdateS = asofsetupT.getText().toString().trim();
		         			
		         			/*year*/
				        	if (userYearS == null) {
				        		userYearS = "";
				        	}
				        	userYearS = userYearS.trim();
		
				        	/*district*/
				        	if (userDistrictS == null) {
				        		userDistrictS = "";
				        	}
				        	userDistrictS = userDistrictS.trim();
		         			
				        	/*dates*/
				        	if (userBeginDate == null) {
				        		userBeginDate = "";
				        	}
				        	userBeginDate = userBeginDate.trim();
		
				        	if (userEndDate == null) {
				        		userEndDate = "";
				        	}
				        	userEndDate = userEndDate.trim();
		         			
				        	/*grades*/
				        	if (usergdFromS == null) {
				        		usergdFromS = "";
				        	}
				        	usergdFromS = usergdFromS.trim();
				        	// Grades keep only the text before any space.
				        	spaceLocI = -1;
				        	spaceLocI = usergdFromS.indexOf(" ",0);
				        	if (spaceLocI > -1) {
				        		usergdFromS = usergdFromS.substring(0,spaceLocI);
				        	}
				        	
				        	if (usergdToS == null) {
				        		usergdToS = "";
				        	}
				        	usergdToS = usergdToS.trim();
				        	spaceLocI = -1;
				        	spaceLocI = usergdToS.indexOf(" ",0);
				        	if (spaceLocI > -1) {
				        		usergdToS = usergdToS.substring(0,spaceLocI);
				        	}
		
				        	/*eth f - t*/
				        	if (userethFromS == null) {
				        		userethFromS = "";
				        	}
				        	userethFromS = userethFromS.trim();
		
				        	if (userethToS == null) {
				        		userethToS = "";
				        	}
				        	userethToS = userethToS.trim();
				        	
				        	// A blank ethnic To becomes 99, so the string range in the student
				        	// query has an upper end; a blank From stays blank and sets no lower
				        	// limit.
				        	if (userethFromS.equals("") && userethToS.equals("")) {
				        		userethToS = "99";
				        	}
				        	else {
					        	if (userethToS.equals("")) {
					        		userethToS = "99";
					        	}
				        	}

		         			
                            // Start and end times must read, through Functions.atoi, as at least
                            // 1; otherwise the user is asked again for HHMM and the dialog stays
                            // open.
                            userstartS = startTimetf.getText();
                            if (userstartS == null) {
                            	userstartS = "";
                            }
                            userstartS = userstartS.trim();
                            try {
                            	int tmpI = Functions.atoi(userstartS);
                            	if (tmpI < 1) {
                    				 sd = new showDialog(setupDialog.getContentPane(),"Please enter a start time in HHMM format",true);
                    				 return;
                            	}
                            }
                            catch(Exception teststimeex) {
                            	System.out.println("exception teststimeex is:  " + teststimeex);
                				 sd = new showDialog(setupDialog.getContentPane(),"Please enter a start time in HHMM format",true);
                				 return;
                            }
                            
                            userendS = endTimetf.getText();
                            if (userendS == null) {
                            	userendS = "";
                            }
                            userendS = userendS.trim();
                            try {
                            	int tmpI = Functions.atoi(userendS);
                            	if (tmpI < 1) {
                   				 sd = new showDialog(setupDialog.getContentPane(),"Please enter an end time in HHMM format",true);
                				 return;
                            	}
                            }
                            catch(Exception teststimeex) {
                            	System.out.println("exception teststimeex is:  " + teststimeex);
               				 sd = new showDialog(setupDialog.getContentPane(),"Please enter an end time in HHMM format",true);
               				 return;
                            }
                            
		        			/*start-end time*/
		        			if (!userstartS.equals("") && !userendS.equals("")) {
		        				int si = Functions.atoi(userstartS);
		        				int ei = Functions.atoi(userendS);
		        				if (si > ei) {
		        					/*reverse entered times*/
		        					int tmpei = ei;
		        					ei = si;
		        					si = tmpei;
		        				}
		        				
		        				userstartS = "";
		        				userstartS += si;
		        				
		        				userendS = "";
		        				userendS += ei;
		        				
		        				if (userstartS.length() < 4) {
		        					do {
		        						userstartS = "0" + userstartS;
		        					} while(userstartS.length() < 4);
		        				}
		        				if (userendS.length() < 4) {
		        					do {
		        						userendS = "0" + userendS;
		        					} while(userendS.length() < 4);
		        				}
		        				
		        			}

                            // Hour and minute are cut from characters 0-2 and 2-4 of the
                            // four-digit text. A value of any other length leaves the previous
                            // hour and minute, and blank ones refuse the setup below.
                            if (userstartS.length() == 4) {
		        				try {
		        					userSchoolStartHour = userstartS.substring(0,2);
		        					userSchoolStartMin = userstartS.substring(2,userstartS.length());
		        				}
		        				catch(Exception parsestime) {
		        					System.out.println("in okButton action, exception parsestime is:  " + parsestime.toString());
		        				}
		        			}
		        			
		        			if (userendS.length() == 4) {
		        				try {
		        					userSchoolEndHour = userendS.substring(0,2);
		        					userSchoolEndMin = userendS.substring(2,userendS.length());
		        				}
		        				catch(Exception parseetime) {
		        					System.out.println("in okButton action, exception parseetime is:  " + parseetime.toString());
		        				}
		        			}
		        			
		        			if (userSchoolStartHour.equals("") || userSchoolStartMin.equals("") ||
		        				userSchoolEndHour.equals("") || userSchoolEndMin.equals("")
		        			   ) {
               				 sd = new showDialog(setupDialog.getContentPane(),"Please enter valid start and end times in HHMM format",true);
               				 return;
		        			}

		        			
		        			// Gender and grade bounds keep the text before any space and are
		        			// swapped when From reads as the larger number through Functions.atoi:
		        			// grades 09 to 03 become 03 to 09.
		        			if (userGenderFromS == null) {
		        				userGenderFromS = "";
		        			}
		        			userGenderFromS = userGenderFromS.trim();
		        			
		        			spaceLocI = -1;
		        			spaceLocI = userGenderFromS.indexOf(" ",0);
		        			if (spaceLocI > -1) {
		        				userGenderFromS = userGenderFromS.substring(0,spaceLocI);
		        			}
		
		        			if (userGenderToS == null) {
		        				userGenderToS = "";
		        			}
		        			userGenderToS = userGenderToS.trim();
		        			
		        			spaceLocI = -1;
		        			spaceLocI = userGenderToS.indexOf(" ",0);
		        			if (spaceLocI > -1) {
		        				userGenderToS = userGenderToS.substring(0,spaceLocI);
		        			}

		        			/*check gender codes*/
		        			if (Functions.atoi(userGenderFromS) > Functions.atoi(userGenderToS)) {
				    			String tmpGendFromS = userGenderFromS;
				    			if (tmpGendFromS == null) {
				    				tmpGendFromS = "";
				    			}
				    			tmpGendFromS = tmpGendFromS.trim();
				    			userGenderFromS = userGenderToS;
				    			
				    			userGenderToS = tmpGendFromS;
		        			}

		        			/*grades*/
		        			if (Functions.atoi(usergdFromS) > Functions.atoi(usergdToS)) {
				    			String tmpGdFromS = usergdFromS;
				    			if (tmpGdFromS == null) {
				    				tmpGdFromS = "";
				    			}
				    			tmpGdFromS = tmpGdFromS.trim();
				    			usergdFromS = usergdToS;
				    			
				    			usergdToS = tmpGdFromS;
		        			}

		        			
		        			/*eths*/
		        			String ethfS = "";
		        			// Ethnic bounds compare only the code before the first space; an entry
		        			// without a space compares as an empty code. The full entries are what
		        			// get swapped.
		        			String ethtS = "";
		        			if (userethFromS.indexOf(" ",0) > -1) {
		        				ethfS = userethFromS.substring(0,userethFromS.indexOf(" ",0));
		        			}
		        			
		        			if (userethToS.indexOf(" ",0) > -1) {
		        				ethtS = userethToS.substring(0,userethToS.indexOf(" ",0));
		        			}
		        			
		        			if (Functions.atoi(ethfS) > Functions.atoi(ethtS)) {
				    			String tmpethFromS = userethFromS;
				    			if (tmpethFromS == null) {
				    				tmpethFromS = "";
				    			}
				    			tmpethFromS = tmpethFromS.trim();
				    			userethFromS = userethToS;
				    			
				    			userethToS = tmpethFromS;
		        			}
		        			
		        			/*check attendance dates*/
		        			
				    		GregorianCalendar atndstartC = null;
		        	        // Span dates are parsed first as yyyy-MM-dd and, if that throws, as
		        	        // MM/dd/yyyy (year from character 6, month from 0-2, day from 3-5);
		        	        // when both fail the setup is refused.
		        	        GregorianCalendar atndendC = null;
		        	        
		        	        try {
		        	    	   atndstartC = new GregorianCalendar(
		        	        	Integer.parseInt(userBeginDate.trim().substring(0,4)),
								Integer.parseInt(userBeginDate.trim().substring(5,7)) - 1,
								Integer.parseInt(userBeginDate.trim().substring(8))
		        	           );
		        	        }
		        	        catch(Exception createstartcalEx) {
		        	        	try {
		        	        		atndstartC = new GregorianCalendar(
			        	        	Integer.parseInt(userBeginDate.trim().substring(6)),
									Integer.parseInt(userBeginDate.trim().substring(0,2)) - 1,
									Integer.parseInt(userBeginDate.trim().substring(3,5))
			        	            );
		        	        	}
		        	        	catch(Exception createstartcalEx2) {
		        	        		System.out.println("okbutton action, exception createstartcalEx2 is:  " + createstartcalEx2);
		    	    				 sd = new showDialog(getContentPane(),"Unable to verify atnd start date.\nMake sure your start date\nis in MM/DD/YYYY format\n\nYou entered:  " + userBeginDate,true);
		    	    				 allOkB = false;
		        	        	}
		        	        }

		        	        try {
		        	    	   atndendC = new GregorianCalendar(
		        	        	Integer.parseInt(userEndDate.trim().substring(0,4)),
								Integer.parseInt(userEndDate.trim().substring(5,7)) - 1,
								Integer.parseInt(userEndDate.trim().substring(8))
		        	           );
		        	        }
		        	        catch(Exception createEndcalEx) {
		        	        	try {
		        	        		atndendC = new GregorianCalendar(
			        	        	Integer.parseInt(userEndDate.trim().substring(6)),
									Integer.parseInt(userEndDate.trim().substring(0,2)) - 1,
									Integer.parseInt(userEndDate.trim().substring(3,5))
			        	            );
		        	        	}
		        	        	catch(Exception createEndcalEx2) {
		        	        		System.out.println("okbutton action, exception createEndcalEx2 is:  " + createEndcalEx2);
		    	    				 sd = new showDialog(getContentPane(),"Unable to verify atnd end date.\nMake sure your end date\nis in MM/DD/YYYY format\n\nYou entered:  " + userEndDate,true);
		    	    				 allOkB = false;
		        	        	}
		        	        }
		        	        
		        	        
		        	        // Refuses a span whose start is after its end; equal dates pass.
		        	        try {
			    				if (allOkB && atndstartC.after(atndendC)) {
				    				 sd = new showDialog(getContentPane(),"You entered your start and end\nattendance dates in reverse order.\nPlease fix before continuing",true);
				    				 allOkB = false;
			    				}
		        	        }
		        	        catch(Exception chkatnddatesnex) {
		        	        	System.out.println("okbutton action:  exception chkatnddatesnex is:  " + chkatnddatesnex);
			    			    sd = new showDialog(getContentPane(),"Problem verifying that atnd dates\nare in the correct order",true);
		        	        }
         				} /*try*/
				         catch(Exception storeSetupEx) {
				            	System.out.println("exception storeSetupEx is:  " + storeSetupEx);
				            	sd = new showDialog(getContentPane(),"Unable to validate the setup\nMake sure you have NO empty setup boxes",true);
				            	allOkB = false;
				         }

				         // Every setup value except the ethnic bounds must be non-blank.
				         if (allOkB) {
				        	 if (userYearS.equals("") ||
				        		 userLunchMin.equals("") ||
				        		 userDistrictS.equals("") ||
				        		 usergdFromS.equals("") ||
				        		 usergdToS.equals("") ||
				        		 userBeginDate.equals("") ||
				        		 userEndDate.equals("") ||
				        		 userstartS.equals("") ||
				        		 userendS.equals("")
				        		 ) {
	    				    	 sd = new showDialog(getContentPane(),
	    	        				"You must select non-blank values for all setup except ethnic codes",
	    	        				true
	    				    	 );
				        		 allOkB = false;
				        	 }
				        	 else {
				        		 if (allOkB) {
					        		 
				        			 /*check for cal for district-school-year*/
					        		 try {
					        			   boolean recsfoundB = false;
					        			   
					        			   // Counts as found any calendar row of type '10' for the
					        			   // year and district whose school is 700, null, blank or
					        			   // one of the checked schools. A missing calendar only
					        			   // warns; the run continues.
					        			   String tmpqueryS = "select cltype from calendar where " +
					        			   "clyear=? and " +
					        			   "cldistrict=? " +
					        			   "and ((clschool='700' or clschool is null or clschool='') ";
					        			   if (!schinlistS.equals("")) {
					        				   tmpqueryS = tmpqueryS +
					        				              "or (clschool in (" + schinlistS + "))) ";
					        			   }
					        			   else {
					        				   tmpqueryS = tmpqueryS + ") ";
					        			   }
					        			   
					        			   tmpqueryS = tmpqueryS + "and cltype='10'";
					        			   
					        				ResultSet tmpcalRS = null;
						         		    PreparedStatement ps = null;
					    	        	    try {
					    	        		    
			     	      	    				ps = dl.prepareStatement(tmpqueryS,false);
			     	      	    				ps.setString(1, userYearS);
			     	      	    				ps.setString(2, userDistrictS);
					    	        		    
				     			      			// Only first() is tested, so no row and a null
				     			      			// result give the same warning.
				     			      			tmpcalRS = ps.executeQuery();
				     			      			if (tmpcalRS == null) {

								    				sd = new showDialog(getContentPane(),"No calendar records found for\n" + 
								    						"setup's year, district(s), school(s)\n\n" + 
								    						"You may not get any results\n" + 
								    						"Contact your district coordinator\nto verify",true);
				     			      			}
				     			      			else if (!tmpcalRS.first()) {
								    				sd = new showDialog(getContentPane(),"No calendar records found for\n" + 
								    						"setup's year, district(s), school(s)\n\n" + 
								    						"You may not get any results\n" + 
								    						"Contact your district coordinator\nto verify",true);

				     			      			}
					    	        		}
					    				    catch(Exception getcalEx) {
					    				    	sd = new showDialog(getContentPane(),
	    	        								"Unable to find calendar records.\nProblem with the query.\nContact your system administrator !!!",
	    	        								true
					    				    	);
					    				    	System.out.println("exception getcalEx is: " + getcalEx);
					    					    System.out.println("tmpqueryS was: " + tmpqueryS);
										    	
					    				    	try {
											   		tmpcalRS.close();
											   		tmpcalRS = null;
											    }
											    catch(Exception closecalrs) {
											    }
				     			      		}
					        		}
					        		catch(Exception checkcalex) {
					        			System.out.println("in okbutton action, exception checkcalex is:  " + checkcalex);
				    				    sd = new showDialog(getContentPane(),
      	        							"Unable to verify you have a calendar for\n" +
		        								"setup's year, district(s), school(s)\n\n" +
		        								"You may not get any results",
		        								true
				    				    );

					        		}
				        			 
	
					        		/*with JSPED installed, check the special ed file when special ed students are excluded or selected only*/
					        		if (jspedinstallCBox.isSelected() && (!inclspedCBox.isSelected() || inclspedonlyCBox.isSelected())) {
					        			
					        			 // This check runs only when JSPED is marked installed and
					        			 // special-ed students are either excluded or wanted
					        			 // alone, the cases where the worker thread filters on
					        			 // special-ed status.
					        			 PreparedStatement ps = null;
									     String sped1S = "select count(sesidno) as secnt from specialed where ";
								    	 sped1S += "sedistrict = ?";
								    	 ResultSet spedtmpRS = null;
								    	 // Starts true and drops to false when the count query
								    	 // fails or returns no row; the worker thread consults
								    	 // miscSpedDet only while it is false.
								    	 spednotfoundBool = true;
								    	 try {
						         		       ps = dl.prepareStatement(sped1S,true);
						         		       ps.setString(1, userDistrictS);

								    		   System.out.println("query to check for spec file':  " + ps.toString());
								    		   
						         		       spedtmpRS = ps.executeQuery();
						    			       if (spedtmpRS == null) {
													spednotfoundBool = false;
													sd = new showDialog(getContentPane(),"No records were found in the\n" +
														"special ed file at your central office",true);
						    			       } /* if (spedtmpRS == null) { */
						    			       else if (!spedtmpRS.first()) {
													spednotfoundBool = false;
													sd = new showDialog(getContentPane(),"No records were found in the\n" +
														"special ed file at your central office",true);
						    			       } /* else if (!spedtmpRS.first()) { */
								    	 } /* try { */
								    	 catch(Exception getspedrsex) {
								    		 System.out.println("in 'buildspedsidnolist()', exception getspedrsex is:  " + getspedrsex);
								    		 System.out.println("specialed file may not exist");
								    		 sd = new showDialog(getContentPane(),"Unable to find the special ed file",true);
						    		  		spednotfoundBool = false;
						    		  		
								    	 } /* catch(Exception getspedrsex) { */
										 try {
							    			   spedtmpRS.close();
								    		   spedtmpRS = null;
										 }
										 catch(Exception closespedrsex) {
										 }
					        		} /* if (jspedinstallCBox.isSelected() && (!inclspedCBox.isSelected() || inclspedonlyCBox.isSelected())) { */
		        			            	
				        			 boolean selokBool = true;
				        			
				        			 if (selokBool) {
				        				try {
				        					topinfoL.setText(infoS + " for dates:  " + userBeginDate + " to " + userEndDate);
				        			        topinfoL.repaint();
				        			        topinfoL.revalidate();
				        				}
				        				catch(Exception resetscreenlblex) {
				        					System.out.println("exception resetscreenlblex is:  " + resetscreenlblex);
				        					System.out.println("was trying to reset the main screen's label at top");
				        				}
				        				// Runs the student query; with no rows the setup stays
				        				// open. Otherwise the dialog is disposed, which lets
				        				// getSetup's blocking setVisible return, and the worker
				        				// thread starts.
				        				stuMastStusRS = getStuMasterStudents(getContentPane());
				        	
				        	            try {
				        	            	if ((stuMastStusRS == null) || !stuMastStusRS.first()) {
				        	            		sd = new showDialog(getContentPane(),"No students were found matching your criteria.\n\n", true);
				        	            		return;
				        	            	}
				        	            	else {
				        	            		setupDialog.setVisible(false);
				        	            		setupDialog.dispose();

				        	            		// Any progress window left from an earlier run is
				        	            		// removed before the new thread opens its own.
				        	            		closeprogressobjects();
				        	            		myThread = new genStuAtndSummaryByCodes();
				        	            		myThread.start();
				        	            		return;
				        	            	}
				        	            }
				        	            catch(Exception testforstus) {
				        	            	System.out.println("in method 'getSetup', okButton action, exception 'testforstus' is:  " + testforstus.toString());
				            				sd = new showDialog(getContentPane(),"Problem testing for any student records found.\n\n" + "ERROR:\n\n" + testforstus.toString(),true);
				        	            	return;
				        	            }
				        			 }	
				        		 } /*if (allOkB) {*/
				        	 }
				         }
                            
         			}
         		}
         		);
	        
	        // Cancel closes the dialog without storing entries; values stored while the dialog was
	        // built, such as the as-of date and non-instruction minutes, remain.
	        cancelButton.addActionListener(
	        		
	        		 new ActionListener() {
	        			  public void actionPerformed(ActionEvent e) {
				       		try {
		         		       	scUtility.closeAll();
				       			scu = null;
				       		}
				       		catch(Exception closescu) {
				       			
				       		}
	        				  
	        				  setupDialog.setVisible(false);
	        				  setupDialog.dispose();
	        			  }
	        		 }
	        		);	
	        	
	        setupPanel.setBackground(panelbg);
	        setupStuCritPanel.setBackground(panelbg);
	        setupSpedPanel.setBackground(panelbg);
	        setupmidP.setBackground(panelbg);
	        setupbuttonPanel.setBackground(panelbg);
    	    // From here on the combo listeners act on user changes.
    	    firstSetBool = false;      
	        setupDialog.requestFocus();
	        
	        setupDialog.addWindowListener(
	                new WindowAdapter()
	                {
	                    public void windowClosing(WindowEvent e)
	                    {
					       	try {
			         		    scUtility.closeAll();
					       		scu = null;
					        }
					        catch(Exception closescu) {
					       		
					        }
	                    }
	                }
	            );
	        
		    
	       	// Places the dialog at the bottom right of the screen, 30 pixels above the bottom and
	       	// never closer than 2 pixels to the top or left edge: on a 1280-pixel-wide screen x =
	       	// 1280 - 530 = 750.
	       	int xposI = screenWidthI - setupDialog.getWidth();
	       	int yposI = screenHeightI - setupDialog.getHeight() - 30;
	       	if (xposI < 2) {
	       		xposI = 2;
	       	}
	       	
	       	if (yposI < 2) {
	       		yposI = 2;
	       	}
	       	
	       	setupDialog.setLocation(xposI,yposI);
	       	
	        // Shows the manual's help text in a box filling the width left of the dialog: with the
	        // dialog at x = 750 the box is 750 wide and starts at 750 - 750 = 0.
	        try {
	        	String msg = scUtility.readFile("[helpatStuAtndDaysSelCodes]");
	            scUtility.manualsetredBoxBool = true;
	            int redwidthI = screenWidthI - setupDialog.getWidth();
	            scUtility.xposI = setupDialog.getX() - redwidthI;
	            scUtility.yposI = setupDialog.getY();
	            scUtility.showRedBox(setupDialog, msg, "STUDENT ATTENDANCE BY CODE", redwidthI, setupDialog.getHeight(),false,true);
	        }
	        catch(Exception showseplaceredboxex) {
	        	System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
	            new showDialog(this.getContentPane(),"Unable to show the 'red box' help screen.",true);  
	        }
	        
	        // Blocks here until Ok or Cancel closes the dialog.
	        setupDialog.setModal(true);
		    setupDialog.setVisible(true);


		} /*try*/
		catch(Exception getSetupAllEx) {
			System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
			System.out.println("unable to show the setup screen");
			sd = new showDialog(this.getContentPane(),"Unable to show the setup dialog",true);                  		
		}
		   
	}

	/**
	 * this method checks and shows the selected date
	 *
	 * @param datetxt  -- the text field that holds the date
	 * @param inpane -- the panel that holds the text field
	 */
	void showDate(JTextField datetxt,Container inpane) {
		// Expands six digits MMDDYY to MM/DD/YY and eight digits MMDDYYYY without slashes to
		// MM/DD/YYYY, then passes the text through GetADate and FormatDate and writes the result
		// back with a slash separator. Errors show a dialog only when a container is given.
		String curDateStr = datetxt.getText();
		try {
			GetADate newDate;
			String formDateStr;
			String finDateStr;

//			does the current date field contain a date of length 6???
			if(curDateStr.length()==6){
//				split it into it's mm, dd and yy variables
				String month = curDateStr.substring(0,2);
				String day = curDateStr.substring(2,4);
				String year = curDateStr.substring(4,6);

//				put it back into it's original variable as mm/dd/yy format
				curDateStr = month + "/" + day + "/" + year;
			}

//			does the current date field contain a date of length 8???
			else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0){
//				split it into it's mm, dd and yyyy variables
				String month = curDateStr.substring(0,2);
				String day = curDateStr.substring(2,4);
				String year = curDateStr.substring(4,8);

//				put it back into it's original variable as mm/dd/yyyy format
				curDateStr = month + "/" + day + "/" + year;
			}

			// Trimmed only now, so padded text fails the length tests above and is passed on
			// unexpanded.
			if(curDateStr!= null) curDateStr = curDateStr.trim();

//			send the date out for verification
			newDate = new GetADate(curDateStr);

//			grab it from the class that is is verified
			String newDateStr = newDate.UsersInputDate;
			// GetADate supplies the checked date text; null becomes empty before formatting.
			if(newDateStr==null) newDateStr = "";

   			FormatDate fd = new FormatDate(newDateStr);
   			formDateStr = fd.returnFormattedDate;

//			format it with a "/" separator
			finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
//			finally place it into the text field
			datetxt.setText(finDateStr);

		}catch(Exception showgetasofdateerr) {
			System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
			if(inpane!=null){
				try {

					sd = new showDialog(inpane,"Unable to show the date dialog",true);

				}catch(Exception showasofdateerrdia) {
					return;
				}
			}
		}
	}

	/**
	 *
	 * this method gets the calendar start date for the year, district and school passed in
	 *
	 * @param inyrS -- incomming year S
	 * @param indistS -- the incomming district S
	 * @param inschnumS -- the incoming school number S
	 *
	 * @return the calendar start date if existing,
	 *            or blank otherwise.
	 **/
	String getcalendarstartdate(String inyrS,String indistS,String inschnumS) {
		// Returns the trimmed clstart text of the first calendar row of type '10' for exactly this
		// year, district and school. A failed query, no row or any other error gives an empty
		// string.
		try {

//          declare a ResultSet to hold the current record
            ResultSet calendarRS=null;
//	        declare a PreparedStatement to run a General query
			PreparedStatement genPS=null;

            try{
//	          	declare a string to hold the query being used
  				String selS;

//	    	    query the table
                selS = "select clstart from calendar" +
                		" where clyear=? and cldistrict=? and clschool=? and cltype = '10' ";

//	    	    prepare the statement
                genPS = dl.prepareStatement(selS,false);
//	    	    set the query parameters
                genPS.setString(1,inyrS);
                genPS.setString(2,indistS);
                genPS.setString(3,inschnumS);

                if(debugBool) System.out.println("query to get calendar records:  " + genPS.toString());
//	    	    run the query
                calendarRS = genPS.executeQuery();
            }catch(Exception readcalendareerr) {
//	    		close the statement
				try {
					// On a failed query the statement and result are closed, each in its own try,
					// and an empty string is returned.
					genPS.close();
					genPS = null;
				}catch(Exception closegenPS) {

				}
//	    		close the result set
				try {
					calendarRS.close();
					calendarRS = null;
				}catch(Exception closecalRS) {

				}
                System.out.println("in method 'getcalendarstartdate', exception 'readcalendareerr' is:  " + readcalendareerr.toString());
                readcalendareerr.printStackTrace();
                return "";
            }
//            Move to the record:
            if(calendarRS!=null && calendarRS.first()){
//            	get the right fields from the result set
                String csdateS = calendarRS.getString("clstart");
                if(csdateS==null) csdateS = "";
                csdateS = csdateS.trim();
//	    		close the result set
				try {
					calendarRS.close();
					calendarRS = null;
				}catch(Exception closecalRS) {

				}
                return csdateS;
            }
//	    		close the result set
			try {
				calendarRS.close();
				calendarRS = null;
			}catch(Exception closecalRS) {

			}
        }catch(Exception getcalstartdate) {
            System.out.println("in method 'getcalendarstartdate', exception getcalstartdate is:  " + getcalstartdate.toString());
        }
		return "";
	}

	/**
	 *
	 * this method gets the calendar date info the limit the month can be changed to.
	 *
	 * @return a date if existing.
	 *            or blank otherwise.
	 **/
	String checkcurrvsstartdate() {

		//This will create the current date and format it into MM/dd/yyyy format.
    	String currdateS = "";

    // Decides the default as-of date: today when the calendar has no start date or today is on or
    // after it, the calendar start otherwise. It returns empty when a formatted date is empty or
    // the comparison throws, and today when either date cannot be parsed.
    try {


    	// Uses the setup's year and district, which equal the login values on the first dialog,
    	// and the login school.
    	String schstartdateS = getcalendarstartdate(userYearS,userDistrictS,schoolNumberS);
    	if(schstartdateS==null) schstartdateS = "";
    	schstartdateS = schstartdateS.trim();

    	SimpleDateFormat dateform = new SimpleDateFormat ();
		String dateformat = "MM/dd/yyyy";
		GregorianCalendar realDate = new GregorianCalendar();
		dateform.applyPattern(dateformat);
		currdateS = dateform.format(realDate.getTime());
		if(currdateS == null) currdateS = "";
		currdateS = currdateS.trim();

		if(schstartdateS.equals("") ) {
//    		use the current date
    		return currdateS;
    	}

//    	checks if the current date is @ or after calendar start date
//    	create a current calendar to hold the current date
    	GregorianCalendar currDateGC = new GregorianCalendar();
//   	create a calendar to hold the school start date
    	GregorianCalendar schstartDateGC = new GregorianCalendar();

//		declare a string to hold the formatted current date
		String currS = "";
//		declare a string to hold the formatted school start date
		String schdateS = "";

			FormatDate currfd;
//			get the system date formatted with a "/" separator
			currfd = new FormatDate(currdateS);
			currS = currfd.returnFormattedDate;
			FormatDate schdatefd;
//			get the school start date formatted
			schdatefd = new FormatDate(schstartdateS);
			schdateS = schdatefd.returnFormattedDate;
//			make sure the current date & cal start date contains no 'null's
			if(currS == null ) currS = "";
			currS = currS.trim();
			if(schdateS == null) schdateS = "";
			schdateS = schdateS.trim();
			if(currS.equals("") || schdateS.equals("") ) return "";
//		try to create a Gregorian calendar to work with in the yyyy-mm-dd format
		try {
			// Both dates are read as yyyy-mm-dd first and as mm/dd/yyyy if that throws, the same
			// two layouts the Ok handler accepts.
			currDateGC=new GregorianCalendar(Integer.parseInt(currS.trim().substring(0,4)),Integer.parseInt(currS.trim().substring(5,7)) - 1,Integer.parseInt(currS.trim().substring(8)));
		}catch(Exception createstartcalEx) {
//			try to create a Gregorian calendar to work with in mm/dd/yyyy format
			try{
				currDateGC=new GregorianCalendar(Integer.parseInt(currS.trim().substring(6)),Integer.parseInt(currS.trim().substring(0,2)) - 1,Integer.parseInt(currS.trim().substring(3,5)));
			}catch (Exception createcurrgddate) {
				System.out.println("in method 'checkcurrvsstartdate', exception createcurrgddate is:  " + createcurrgddate.toString());
//	    		use the current date if creating the gd is not possible
	    		return currdateS;
			}
		}
//		try to create a Gregorian calendar to work with in the yyyy-mm-dd format
		try {
			schstartDateGC=new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(0,4)),Integer.parseInt(schdateS.trim().substring(5,7)) - 1,Integer.parseInt(schdateS.trim().substring(8)));
		}catch(Exception createstartcalEx) {
//			try to create a Gregorian calendar to work with in mm/dd/yyyy format
			try{
				schstartDateGC=new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(6)),Integer.parseInt(schdateS.trim().substring(0,2)) - 1,Integer.parseInt(schdateS.trim().substring(3,5)));
			}catch (Exception createschstartgddate) {
				System.out.println("in method 'checkcurrvsstartdate', exception createschstartgddate is:  " + createschstartgddate.toString());
//	    		use the current date if creating the gd is not possible
	    		return currdateS;
			}
		}

//		use the current date unless it is before the start date
		try {
			// The calendar start is returned in its stored text, not the formatted one, so the
			// as-of field shows it as the calendar holds it.
			if(!currDateGC.before(schstartDateGC) ) {
	    		return currdateS;
	    	}else{
	    		return schstartdateS;
	    	}

    	}catch (Exception compsdate) {

			System.out.println("in method 'checkcurrvsstartdate', exception compsdate is:  " + compsdate.toString());
//    		return blank if comparing the dates is not possible
    		return "";
    	}

    }catch(Exception checkcurrdateerr) {
		System.out.println("in method 'checkcurrvsstartdate', exception checkcurrdateerr is:  " + checkcurrdateerr.toString());
//		return blank if anything else fails
		return "";
    }

}

	/**
	 * this method creates the initial blank student table
	 *
	 **/
	void createblankstutable(Container inpane) {

		// Shows a one-row table of empty strings, one per header, so the main screen has its
		// columns before any run.
		try {


			Vector colsV = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
//			get the right number of columns to create an empty vector for the empty table
			for(int y = 0;y<atRptColHeadersV.size();y++) {
				colsV.addElement("");
			}
			blankTableV.addElement(colsV);
//			call the method to add this vector to the table
			showstutable(blankTableV,inpane);
		}catch(Exception clearScnEx) {
			System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());

		}
	}

/**
 * This method creates the actual student table
 *
 * @param tablesInfoV -- A vector containing the students information
 *
 **/
void showstutable(Vector tablesInfoV,Container inpane){

	// Replaces the main table: builds a new model directly over the given rows, wraps it in a
	// TableSorter, and shows the sorted view in a new scroll pane sized from the panel. The model
	// keeps the given vector itself, so the table reads the rows in place.
	try {

//				Remove the current table from the panel

				try {
					stuTablePanel.remove(stuTableSP);
				}catch(Exception scrollRmEx) {

				}
//	    		remove anything in the current table

	    		stusTbl.removeAll();


				stuTablePanel.revalidate();

				stuTablePanel.repaint();

//	    		create the new table and its table model
				atRptTable = new JTable(new atStuAtndDaysSelRptTableModel(tablesInfoV,atRptColHeadersV,tablesInfoV.size(),atRptColHeadersV.size() ) ) ;

		 		 // Sorting happens in the sorter; stusTbl shows the sorter's view, so row
		 		 // positions in stusTbl follow the current sort.
		 		 noschedTblSorter = new TableSorter(atRptTable.getModel());  //implement a sorter

		 		stusTbl = new JTable(noschedTblSorter);

		 		 // when "Block Change To" gets selected, put the sorter into editing mode
	              	 checkStuSummaryBlkChgTo.addChangeListener(new ChangeListener() {
				        	 public void stateChanged(ChangeEvent e) {
				                 
	 		                	 if (checkStuSummaryBlkChgTo.isSelected() ) { noschedTblSorter.editing = true; }

	 		                 }
				         });
		 		 // The sorter adds its own listener to the header and consults the block-change
		 		 // box.
		 		 noschedTblSorter.addMouseListenerToHeaderInTable(stusTbl,checkStuSummaryBlkChgTo);
		 		//columns can't be reordered
		 		stusTbl.getTableHeader().setReorderingAllowed(false);
		 		stusTbl.setSelectionBackground(new Color(204, 255, 255));
		 		//allows you to select rows, not cells
		 		stusTbl.setCellSelectionEnabled(false);
		 		//this allows you to select rows in the table
				stusTbl.setRowSelectionAllowed(true);

				//table won't autoresize columns when you change column size
 		 		stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

 		 		//attach the Excel Adapter to the table
	    		try {
	    			new ExcelAdapter(stusTbl);
	    		}catch(Exception setexceladapter) {
	    			System.out.println("exception setexceladapter is:  " + setexceladapter);
	    			sd = new showDialog
										  (getContentPane(),"Unable to attach the Excel Adapter to the main screen's table.\n\n" +
										   "ERROR:\n\n" + setexceladapter.toString(),
										   true);
	    		}



	    		 stuTableSP = new JScrollPane(stusTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
//	    		set the table's preferred size to the size of it's parent panel
	    		int stupanelwidthI = stuTablePanel.getWidth();
	    		int stupanelheightI = stuTablePanel.getHeight();

		    	stusTbl.setPreferredScrollableViewportSize(new Dimension(stupanelwidthI - 20, stupanelheightI - 50));
		    	JTableHeader aHeader = stusTbl.getTableHeader();
				aHeader.setReorderingAllowed(false);
				aHeader.addMouseListener(new MouseAdapter() {
                	//	a click on the header takes the sorter out of editing mode
                	public void mousePressed(MouseEvent me) {

                        noschedTblSorter.editing = false;
                    }
		         });

//	    		set the column sizes and tool tips
				setstutblColumnSizesAndTipsAndTips();

		    	stuTablePanel.add(stuTableSP);
		    	stuTablePanel.revalidate();

				stuTablePanel.repaint();
				stuTablePanel.requestFocus();

			}catch(Exception allEx) {

			System.out.println("in 'createblankstutable', exception allEx is: " + allEx.toString());
			sd = new showDialog
								  (inpane,"Unable to show the student table on the screen.\n\n" +
								   "ERROR:\n\n" + allEx.toString(),
								   true);
		}

		
	}

	/**
	 * this method sets the column sizes and tips for the table
	 *
	 **/
	void setstutblColumnSizesAndTipsAndTips() {
//		NOTE: Column indexes start with 0

		try {
	    	// Sets widths and tooltips by header name, so the mapping holds even if
	    	// atRptColHeadersV changes order; a header matching none of the names falls to the
	    	// last branch with width 30 and no tooltip.
	    	TableColumn column = null;

	    	for (int ii = 0; ii < stusTbl.getModel().getColumnCount(); ii++) {

		        column = stusTbl.getColumnModel().getColumn(ii);
		        if(column!=null) {

			        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

		        	// Each comparison calls getColNumByHeadName, a search over all column names of
		        	// stusTbl's model.
		        	if ( column.getModelIndex() == getColNumByHeadName("NAME") ) {
				        column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(200);
				        column.setWidth(200);
				        renderer.setToolTipText("Student's name");
				        column.setCellRenderer(renderer);
		        	}else if ( column.getModelIndex() == getColNumByHeadName("HMRM") ) {
		        		column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(200);
				        column.setWidth(200);
				        renderer.setToolTipText("Student's homeroom");
				        column.setCellRenderer(renderer);
				        
		        	}else if(column.getModelIndex() == getColNumByHeadName("F") ||
		        			 column.getModelIndex() == getColNumByHeadName("H") ||
		        			 column.getModelIndex() == getColNumByHeadName("O") ||
		        			 column.getModelIndex() == getColNumByHeadName("U") ||
		        			 column.getModelIndex() == getColNumByHeadName("S") ||
		        			 column.getModelIndex() == getColNumByHeadName("E")) {
		        		column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(20);
				        column.setWidth(20);
				        if(column.getModelIndex() == getColNumByHeadName("F")) {
				        	renderer.setToolTipText("number of full days absent");
				        }else if(column.getModelIndex() == getColNumByHeadName("H")) {
				        	renderer.setToolTipText("number of half days absent");
				        }else if(column.getModelIndex() == getColNumByHeadName("O")) {
				        	renderer.setToolTipText("number of 'other' days absent");
				        }else if(column.getModelIndex() == getColNumByHeadName("U")) {
				        	renderer.setToolTipText("number of unexcused days absent");
				        }else if(column.getModelIndex() == getColNumByHeadName("S")) {
				        	renderer.setToolTipText("number of suspensions");
				        }else if(column.getModelIndex() == getColNumByHeadName("E")) {
				        	renderer.setToolTipText("number of excused days absent");
				        }
				        column.setCellRenderer(renderer);
		        	}else if(column.getModelIndex() == getColNumByHeadName("ND") ||
		        			 column.getModelIndex() == getColNumByHeadName("OP"))    {
		        		column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(30);
				        column.setWidth(30);
				        if(column.getModelIndex() == getColNumByHeadName("ND")) {
				        	renderer.setToolTipText("Extenuating Circumstances/Dr.Excuse");
				        }else if(column.getModelIndex() == getColNumByHeadName("OP")) {
				        	renderer.setToolTipText("Other/Present under School Control(Code P)");
				        }
				        column.setCellRenderer(renderer);
		        	}else if(column.getModelIndex() == getColNumByHeadName("SID") ) {
		        		column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(70);
				        column.setWidth(70);
				        renderer.setToolTipText("Student's sidno");
				        column.setCellRenderer(renderer);
		        	}else if(column.getModelIndex() == getColNumByHeadName("GD") ) {
		        		column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(30);
				        column.setWidth(30);
				        renderer.setToolTipText("Student's grade");
				        column.setCellRenderer(renderer);
		        	}else if(column.getModelIndex() == getColNumByHeadName("SCH") ) {
		        		column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(50);
				        column.setWidth(50);
				        renderer.setToolTipText("Student's school");
				        column.setCellRenderer(renderer);
		        	}else{
		        		column.setMinWidth(0);
				        column.setMaxWidth(300);
				        column.setPreferredWidth(30);
				        column.setWidth(30);
		        		
		        	}

		        }
	    	}
    	} catch ( Exception e ) {
    		System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'" + e.toString());
    		System.out.println("Table's columns will NOT be sized");
    		return;
    	}

	}

	/**
	 * this method gets the column number for the header's name/
	 *
	 * @param headerS -- the header.
	 *
	 * @return the column number if possible,
	 *            or a -1 otherwise.
	 **/
	int getColNumByHeadName(String headerS) {
		// Linear search of stusTbl's model column names for an exact match after trimming; -1 for
		// a blank name, no match, a table with no columns, or any error.
		try {
			if(headerS==null) headerS = "";
			headerS = headerS.trim();
			if(headerS.equals("")) return -1;

			try {
				if(stusTbl.getModel().getColumnCount() > 0) {
					for(int nextCol = 0;nextCol < stusTbl.getModel().getColumnCount();nextCol++) {
//						get the next header name
						String nextHeaderS = stusTbl.getModel().getColumnName(nextCol);
		                if(nextHeaderS == null) nextHeaderS = "";
		                nextHeaderS = nextHeaderS.trim();
//						if their equal
						if(nextHeaderS.equals(headerS)) {
//							return the column number
							return nextCol;
						}
					}
					System.out.println("No matching column was found in method 'getColNumByHeadName' of 'atStuAtndDaysSelCodes', " +
							"returning -1:");
					return -1;
				}
			}catch(Exception ee1) {
				System.out.println("Unable to process the HeaderTable" +
						" in method 'getColNumByHeadName' of 'atStuAtndDaysSelCodes', returning -1:" +
						"\nexception is:\n\n" + ee1.toString());
				return -1;
			}
		}catch(Exception ee) {
			System.out.println("Unable to get the column number" +
					" in method 'getColNumByHeadName' of 'atStuAtndDaysSelCodes', returning -1:" +
					"\n exception is:\n\n" + ee.toString());
			return -1;
		}
		return -1;
	}

	void getSelectACode(Container inpane) {

	}

  //*****************************************************************************
  //this verifies the grades combo boxes the user selects
  //prevents the user from selecting an invalid grade range
  //We can only search the FIRST TWO CHARACTERS in the definition.
  //*********************************************************************
  void verifyGrades(PAMSComboBox gdComboCB, PAMSComboBox gdFromCB, PAMSComboBox gdToCB)
  {
   // Keeps From no greater than To by comparing the first two characters of each selection, read
   // as numbers by Functions.atoi.
   try
   {
     String selFromGradeS = "";
     selFromGradeS = (String) gdFromCB.getSelectedItem();
     if( selFromGradeS == null ) selFromGradeS = "";
     selFromGradeS = selFromGradeS.trim();
     // A blank From resets it to the first entry and checks again; a blank To does the same with
     // To. If the reset throws, the check is skipped.
     if( selFromGradeS.equals("") )
       {
        sd = new showDialog(getContentPane(),
           "Please select a valid 'FROM' grade\nResetting the grades.",true);
         try
          {
            gdFromCB.setSelectedIndex(0);
            verifyGrades(gdComboCB,gdFromCB,gdToCB);
          }
          catch( Exception setNdexEx )
          {
           //setting index that isn't in the list throws the exception
          }
        gdFromCB.requestFocus();
        return;
       }
     //this will put the selection into the local variable
     //as the first two characters of the From Grade,
     //in case the length is greater than the second char.
     selFromGradeS = selFromGradeS.substring(0,2);

     String selToGradeS = "";
     selToGradeS = (String) gdToCB.getSelectedItem();
     if( selToGradeS == null ) selToGradeS = "";
     selToGradeS = selToGradeS.trim();
     if( selToGradeS.equals("") )
       {
        sd = new showDialog(getContentPane(),
           "Please select a valid 'TO' grade.\nResetting the grades.",true);
         try
          {
            gdToCB.setSelectedIndex(0);
            verifyGrades(gdComboCB,gdFromCB,gdToCB);
          }
          catch( Exception setNdexEx )
          {
           //setting index that isn't in the list throws the exception
          }
        gdToCB.requestFocus();
        return;
       }
     // Only two characters are compared, so '-1' reads as -1 and '10' as 10; a selection shorter
     // than two characters throws and is only logged.
     selToGradeS = selToGradeS.substring(0,2);
     //get the numeric value of the first two characters
     int fgdI = Functions.atoi( selFromGradeS );
     int tgdI = Functions.atoi( selToGradeS );
     if( fgdI > tgdI )
     {
       // The combo the user changed wins: raising From to 10 while To is 05 moves To to From's
       // index, and lowering To below From moves From. Each setSelectedIndex fires the other
       // combo's listener, which then finds an equal pair and stops.
       if( gdComboCB == gdFromCB )
           { gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());
           }
         else
           { gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
           }
       return;
     }
    }
    catch( Exception grdEx )
    {
     System.out.println("Exception grdEx is:  "+grdEx);
     System.out.println("Unable to validate the grades from and to combo boxes");
     return;
    }
  }

  //*******************************************************************
  //this looks for the given year's day begins/ends time in the database
  //for the given school, or blank or 700
  //*******************************************************************
  void getstartendtimesfromcal(String tmpdistS,String tmpschnumS,String tmpyearS,boolean checkblankBool,boolean showmsgBool,Container inconpaneCP,boolean returnBool)
  {
    // Clears the shared calendar times and found flag first, so every call starts from not found;
    // only a complete success sets them again.
    calstimeS = "";
    caletimeS = "";
    calfoundBool = false;
    try
    {
      String query = "Select cldaybeginstime, cldayendstime from calendar where clyear = ? and ";
      query+="cldistrict = ? AND ";
      query+=" (clschool = ? ";
      // With checkblankBool the query also accepts rows with a null or blank school, and rows of
      // school 700 when the requested school is not 700 itself.
      if( checkblankBool )
        {
          query+="or clschool is null or clschool = \'\' ";
          if( ! tmpschnumS.equals("700") )
              query+="or clschool = \'700\' ";
        }
      query+=") ";

      query+="and cltype = \'10\' ";
      PreparedStatement ps = null;
      ResultSet tmpcalRS = null;
      try
      { ps = dl.prepareStatement(query,false);
        ps.setString(1,tmpyearS);
        ps.setString(2,tmpdistS);
        ps.setString(3,tmpschnumS);
        tmpcalRS = ps.executeQuery();
      }
      catch( Exception getcalEx )
      {
       System.out.println("in 'getstartendtimesfromcal()', exception getcalEx is: "+getcalEx);
       System.out.println("query was: "+query);
        try { tmpcalRS.close();
              tmpcalRS = null;
        }
        catch( Exception closecalrs )
        {
        }
       try { ps.close();
             ps = null;
       }
       catch( Exception closepsex )
       {
       }
       // Messages appear only when showmsgBool is true and a container is given; getSetup's own
       // lookups pass false, the table builders true.
       if( showmsgBool && inconpaneCP != null )
           {  sd = new showDialog(inconpaneCP,
              "Unable to verify start/end times.\n"+
              "Please verify the setup screen's start/end times.\n\n"+
              "ERROR:\n\n"+getcalEx,true);
           }
        return;
      }
      try
      {
       // Only the first row is used when several rows match.
       if( (tmpcalRS == null) || (! tmpcalRS.first()) )
        {
          if( checkblankBool )
              System.out.println("FIRST also looked for school 700, blank or null");
          if( showmsgBool && inconpaneCP != null )
              {  sd = new showDialog(inconpaneCP,
                 "* No valid start/end times were found in the\n"+
                 "calendar file for school:  "+tmpschnumS+".\n"+
                 "Please verify the setup screen's start/end times.",true);
              }
          return;
        }
      }
      catch( Exception checksetimefirstex )
      {
       System.out.println("can't get first s/etime, exception 'checksetimefirstex' is:  "+checksetimefirstex);
       return;
      }
      try
      {
       String tmpstimeS = tmpcalRS.getString("cldaybeginstime");
       if( tmpstimeS == null ) tmpstimeS = "";
       tmpstimeS = tmpstimeS.trim();
       if( tmpstimeS.equals("") || tmpstimeS.length() < 1 )
           {
            System.out.println("found school start time record, but is invalid");
              if( showmsgBool && inconpaneCP != null )
                  {  sd = new showDialog(inconpaneCP,
                     "No valid start time was found in the\n"+
                     "calendar file for school:  "+tmpschnumS+".\n"+
                     "Please verify the setup screen's start/end times.",true);
                  }
              return;
           }
       String tmpetimeS = tmpcalRS.getString("cldayendstime");
       if( tmpetimeS == null ) tmpetimeS = "";
       tmpetimeS = tmpetimeS.trim();
       if( tmpetimeS.equals("") || tmpetimeS.length() < 1 )
           {
            System.out.println("found school end time record, but is invalid");
              if( showmsgBool && inconpaneCP != null )
                  {  sd = new showDialog(inconpaneCP,
                     "No valid end time were found in the\n"+
                     "calendar file for school:  "+tmpschnumS+".\n"+
                     "Please verify the setup screen's start/end times.",true);
                  }
              return;
           }
       //reformat the start time
       //look for colon, if not there or fewer than two hour digits before it, then invalid
       int colonlocSI = tmpstimeS.indexOf(":",0);
       // Times must contain a colon at position 2 or later, so an H:MM time with a one-digit hour
       // is refused.
       if( colonlocSI < 2 )
           {
            System.out.println("found school start time record, but the time is invalid, time is:  "+tmpstimeS);
            if( showmsgBool && inconpaneCP != null )
                  {  sd = new showDialog(inconpaneCP,
                     "** No valid start/end times were found in the\n"+
                     "calendar file for school:  "+tmpschnumS+".\n"+
                     "Please verify the setup screen's start/end times.",true);
                  }
              return;
           }
       int colonlocEI = tmpetimeS.indexOf(":",0);
       if( colonlocEI < 2 )
           {
            System.out.println("found school end time record, but the time is invalid, time is:  "+tmpetimeS);
            if( showmsgBool && inconpaneCP != null )
                  {  sd = new showDialog(inconpaneCP,
                     "*** No valid start/end times were found in the\n"+
                     "calendar file for school:  "+tmpschnumS+".\n"+
                     "Please verify the setup screen's start/end times.",true);
                  }
              return;
           }
       // With returnBool the call only validates and reports; calstimeS, caletimeS and
       // calfoundBool stay cleared even when the times are valid.
       if( returnBool ) return;

       String stimehrS = "";
       String stimeminS = "";
       String etimehrS = "";
       String etimeminS = "";
       try
       {
        // Hour digits before the colon are padded on the left and minute digits after it on the
        // right: '08:30' gives 0830 and '15:5' gives 1550. Everything after the colon is kept, so
        // '08:30:00' gives 0830:00.
        stimehrS = tmpstimeS.substring(0,colonlocSI);
        if( stimehrS.length() < 2 )
            do
            {stimehrS = "0"+stimehrS;
            }
            while( stimehrS.length() < 2 )
            ;

            //get the mins
            //only want chars after colon
            stimeminS = tmpstimeS.substring(colonlocSI+1,tmpstimeS.length());
            if( stimeminS.length() < 2 )
                do
                {stimeminS+="0";
                }
                while( stimeminS.length() < 2 )
                ;

       }
       catch( Exception formatstimeex )
       {
        System.out.println("exception formatstimeex is:  "+formatstimeex);
        return;
       }
       //set the class fields
       calstimeS = stimehrS+stimeminS;
       //try to format the endtime
       try
       {
        etimehrS = tmpetimeS.substring(0,colonlocEI);
        if( etimehrS.length() < 2 )
            do
            {etimehrS = "0"+etimehrS;
            }
            while( etimehrS.length() < 2 )
            ;

            //get the mins
            //only want chars after colon
            etimeminS = tmpetimeS.substring(colonlocEI+1,tmpetimeS.length());
            if( etimeminS.length() < 2 )
                do
                {etimeminS+="0";
                }
                while( etimeminS.length() < 2 )
                ;

       }
       catch( Exception formatetimeex )
       {
        System.out.println("exception formatetimeex is:  "+formatetimeex);
        calstimeS = "";
        caletimeS = "";
        return;
       }
       // The end time is formatted the same way; calfoundBool is set only after both times are
       // built.
       caletimeS = etimehrS+etimeminS;

       calfoundBool = true;
       return;
      }
      catch( Exception procsetimesex )
      {
       System.out.println("exception procsetimesex is:  "+procsetimesex);
        return;
      }
  }
  catch( Exception getsecaltimesex )
  {
   System.out.println("in 'getstartendtimesfromcal', exception getsecaltimesex is:  "+getsecaltimesex);
   sd = new showDialog(getContentPane(),
     "Problem fetching your start/end times for\n"+
     "your school from the calendar file",true);
   return;
  }
  }

  //*****************************************************************
  //builds the rows of the attendance codes exclusion table;
  //with setupPCodesBool the P codes are selected, otherwise the
  //selection of the existing table is kept
  //*****************************************************************
  void createAtndCodesSelTable(Container inconCP,boolean testcalBool,boolean showmsgBool,Vector inrowsV)
  {
    // Builds the codes exclusion table as rows [Boolean checked, code text], skipping blank
    // entries. The first build checks codes whose fourth character is P; later builds copy each
    // code's check from the current table, matched on the full code text, and leave codes not
    // found there unchecked.
    try
    {     Vector tmptableV = new Vector(1,1);
      //construct the column names vector for the table

      Vector atCdHeadersV  = new Vector(1,1);
      atCdHeadersV.addElement("Sel");
      atCdHeadersV.addElement("Select Absence Codes To Exclude");

      // The old scroll pane is detached first; createSetupScreensAtndCodesTable adds the new one.
      if( setupCodesSelScroll != null )
      { if( setupCodesTablePanel != null )
        { setupCodesTablePanel.remove(setupCodesSelScroll);
        }
      }

      for( int y=0; y < inrowsV.size(); y++  )
      {
       String atndcodeS = inrowsV.elementAt(y).toString();
       if( atndcodeS == null ) atndcodeS = "";
       atndcodeS = atndcodeS.trim();
       if( ! atndcodeS.equals("") )
       {boolean selectitBool = false;
        // A code text whose fourth character is P starts checked on the first build; shorter texts
        // never do.
        if( setupPCodesBool )
        { if( atndcodeS.length() > 3 )
           {if( atndcodeS.substring(3,4).equals("P")) selectitBool = true;
           }
        }
        else
        { //keep the selection state the code has in the existing table, if any
          // Matches on the full trimmed code text in column 1 and copies the check from column 0.
          if( setupCodesSelTable != null )
          { if( setupCodesSelTable.getModel().getRowCount() > 0 )
              {try
               { for( int rI = 0; rI < setupCodesSelTable.getModel().getRowCount(); rI++ )
                  { String codeS = setupCodesSelTable.getModel().getValueAt(rI,1).toString();
                    if( codeS == null ) codeS =  "";
                    codeS =  codeS.trim();
                    if( ! codeS.equals("") )
                    { if( codeS.equals(atndcodeS) )
                      { //we found the current code in the table
                        String cdselS =  setupCodesSelTable.getModel().getValueAt(rI,0).toString();
                        if( cdselS == null ) cdselS =  "";
                        cdselS = cdselS.trim();
                        if( cdselS.equals("true") ) selectitBool = true;
                        break;
                      }
                    }
                  }
                }
                catch( Exception getoldcdsel )
                {
                 System.out.println("in method 'createAtndCodesSelTable', exception getoldcdsel is:  "+getoldcdsel.toString());
                }
              }
          }
        }
        //now add this to the vector with all the sel check cols for the attendance codes
       Vector inscolsV = new Vector(1,1);
        inscolsV.addElement(new Boolean(selectitBool));
        inscolsV.addElement(atndcodeS);
        tmptableV.addElement(inscolsV);
       inscolsV = null;
      }
     }
     createSetupScreensAtndCodesTable(tmptableV,inconCP,atCdHeadersV);
   }
   catch( Exception createatndcodes )
   {
    System.out.println("in 'createAtndCodesSelTable()', exception createatndcodes is:  "+createatndcodes.toString());
   }
   // Cleared even when the build failed, so only the first attempt preselects the P codes.
   setupPCodesBool = false;
  }

  //*****************************************************************
  void createSetupScreensAtndCodesTable(Vector tablesInfoV,Container inconCP,Vector inselHeadersV)
  {
    // Replaces the codes table with a new model, sorter and table in a new scroll pane. Cells are
    // not editable, so checks are toggled by a mouse listener that flips column 0 of the pressed
    // row.
    try
    {
      //if the table already exists, destroy it
      //since we should recreate the table
      if( setupCodesTablePanel != null )
      { if( setupCodesSelScroll != null  )
          { try
            { setupCodesTablePanel.remove(setupCodesSelScroll);
            }
            catch( Exception scrollRmEx )
            {
             System.out.println("in 'createSetupScreensAtndCodesTable', exception scrollRmEx is:  "+scrollRmEx.toString());
            }
          }
      }
      setupCodesTablePanel.removeAll();
      setupCodesTablePanel.revalidate();
      setupCodesTablePanel.repaint();

      // now create the new table model, sorter and table
      atSetupCodesSelModel = new atStuAtndDaysSetupCodesSelModel(tablesInfoV, inselHeadersV, tablesInfoV.size() , inselHeadersV.size());
      setupCodesSelTableSorter = new TableSorter(atSetupCodesSelModel);
      setupCodesSelTable = new JTable(setupCodesSelTableSorter);
      // A new change listener is added to the shared check box on each rebuild.
      checkSetupCodesSelTo.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        if( checkSetupCodesSelTo.isSelected()  ) setupCodesSelTableSorter.editing = true;
     }
    });
     setupCodesSelTable.getTableHeader().setReorderingAllowed(false);
     setupCodesSelTable.setCellSelectionEnabled(true);
     setupCodesSelTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

     setupCodesSelTableSorter.addMouseListenerToHeaderInTable(setupCodesSelTable,checkSetupCodesSelTo);

     setupCodesSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

     setupCodesSelScroll = new JScrollPane(setupCodesSelTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

     setupCodesSelScroll.setBackground(panelbg);
     setupCodesSelTable.setPreferredScrollableViewportSize(new Dimension(225, 50));

     JTableHeader aHeader = setupCodesSelTable.getTableHeader();
     aHeader.setReorderingAllowed(false);
     //a click on the header stops the editing in the sorter
     aHeader.addMouseListener(new MouseAdapter() {
       public void mousePressed(MouseEvent me) {
        setupCodesSelTableSorter.editing = false;
       }
     });

     // Press handler: selects the pressed row, flips its check through the model's setValueAt,
     // then clears the selection so the next press on the same row is seen again.
     setupCodesSelTable.addMouseListener(new MouseAdapter()
      { public void mousePressed(MouseEvent e)
        { try
          {
          int selectedRowI = setupCodesSelTable.getSelectedRow();
          if( selectedRowI > -1 )
          {
            try
            {
             setupCodesSelTable.setRowSelectionInterval(selectedRowI, selectedRowI);
            }
            catch( Exception selrowEx )
            {
            }
            //toggle the check box of the pressed row
            String tmpS = setupCodesSelTable.getModel().getValueAt(selectedRowI,0).toString();
            if( tmpS == null ) tmpS = "";
            tmpS = tmpS.trim();
            if( tmpS.trim().equals("false") )
             {setupCodesSelTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);
             }
             else
             {setupCodesSelTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);
             }
            setupCodesSelTable.getSelectionModel().clearSelection();
          }
          }
          catch( Exception valChEx )
          {System.out.println("in 'mousepressed' for setupCodesSelTable, exception valChEx is:  "+valChEx.toString());
           System.out.println("unable to toggle the tea sel column");
          }
        }
      }
    );


      setAtndCodeTableColSizesTips(setupCodesSelTable,inselHeadersV);
      // add the scroll pane to the panel
       try
       { setupCodesTablePanel.add(setupCodesSelScroll);
       }
       catch( Exception addscrollRmEx )
       {
        System.out.println("in 'createSetupScreensAtndCodesTable', exception addscrollRmEx is:  "+addscrollRmEx.toString());
       }
      // The sorter's editing flag is switched on after every rebuild.
      setupCodesSelTableSorter.editing = true;
      setupCodesTablePanel.revalidate();
      setupCodesTablePanel.repaint();
      setupCodesTablePanel.setVisible(true);
      setupCodesSelScroll.setVisible(true);
      setupCodesSelScroll.setBackground(panelbg);
      setupCodesSelTable.setVisible(true);
    }
    catch( Exception createcodes )
    {System.out.println("in 'createSetupScreensAtndCodesTable', exception createcodes is: "+createcodes.toString());
     sd = new showDialog(inconCP,
        "Problem creating the attendance codes exclusion table.\n\n"+
        "ERROR:\n\n"+createcodes.toString(),true);
    }
  }

  //******************************************************
  void setAtndCodeTableColSizesTips(JTable myJTable, Vector myTblHeadersV)
  {
      // Column 0 (the check) is 25 pixels wide, column 1 (the code) 200 with a tooltip; only as
      // many columns as there are headers are touched.
      TableColumn column = null;
      Component comp = null;
      int columnCount = myJTable.getModel().getColumnCount();
      myJTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for(int i = 0; i < myTblHeadersV.size(); i++)
      {
         column = myJTable.getColumnModel().getColumn(i);
       if( column != null )
       {
       switch (i)
       {
          case 0 :
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(25);
            column.setWidth(25);

            break;
          case 1 :
            column.setMinWidth(0);
            column.setMaxWidth(300);
            column.setPreferredWidth(200);
            column.setWidth(200);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            renderer.setToolTipText("Attendance codes - select to exclude");
            column.setCellRenderer(renderer);

            break;
          default:
            break;
       }
       }
    }
  }

	// ////////////////////////////////
	// to create school select table
	void createseltable(Container inconCP, boolean testcalBool,
			boolean showmsgBool, Vector inheadersV) {
		// Builds the school table rows [Boolean, school, name, district] from schoolsV, skipping
		// blank school numbers. A school is checked unless the current table shows it unchecked,
		// so a rebuild after a year or district change keeps the user's unchecks. With testcalBool
		// each school's calendar times are validated, and a message is shown for a school without
		// them.
		try {

			Vector<Vector<Object>> tmptableV = new Vector<Vector<Object>>(1, 1);

			// remove the old scroller if necessary
			if (setupSchSelScroll != null && setupSchTablePanel != null) {
				setupSchTablePanel.remove(setupSchSelScroll);
			}

			for (int y = 0; y < schoolsV.size(); y++) {

				Vector<Object> colsV = new Vector<Object>(1, 1);
				String tmpschS = "";
				String tmpnameS = "";
				String tmpdistS = "";
				colsV = (Vector<Object>) schoolsV.elementAt(y);

				Object myobj = null;

				myobj = colsV.elementAt(0);

				if (myobj != null)
					tmpschS = myobj.toString();

				myobj = colsV.elementAt(1);
				if (myobj != null)
					tmpnameS = myobj.toString();

				myobj = colsV.elementAt(2);
				if (myobj != null)
					tmpdistS = myobj.toString();

				if (!tmpschS.equals("")) {

					// boolean strings for table
					boolean selBool = true;

					// see if this school is already unchecked on the school
					// selection table

					if (setupSchSelTable != null
							&& setupSchSelTable.getModel().getRowCount() > 0) {

						for (int sI = 0; sI < setupSchSelTable.getModel()
								.getRowCount(); sI++) {

							String tschS = setupSchSelTable.getModel()
									.getValueAt(sI, 1).toString();

							if (tschS == null)
								tschS = "";

							tschS = tschS.trim();

							if (!tschS.equals("") && tschS.equals(tmpschS)) {

								String tselS = setupSchSelTable.getModel()
										.getValueAt(sI, 0).toString();

								if (tselS == null)
									tselS = "";

								tselS = tselS.trim();

								if (tselS.equals("false")) {

									selBool = false;
									break;

								}

							}// end after it is found

						}// end row loop

					}// end if possible check

					Vector<Object> inscolsV = new Vector<Object>(1, 1);
					inscolsV.addElement(new Boolean(selBool));
					inscolsV.addElement(tmpschS);
					inscolsV.addElement(tmpnameS);
					inscolsV.addElement(tmpdistS);

					tmptableV.addElement(inscolsV);

					if (testcalBool && !tmpdistS.equals("")
							&& !tmpschS.equals("") && !userYearS.equals("")) {
						// returnBool true makes this a validation only, which leaves calfoundBool
						// cleared.
						getstartendtimesfromcal(tmpdistS, tmpschS, userYearS,
								false, true, inconCP, true);
					}

				}// end if school not blank

			}// end school loop

			// create jtable
			createSetupScreensSchSelTable(tmptableV, inconCP, inheadersV);

		} catch (Exception clearScnEx) {

			System.out.println(
					"in 'createseltable()', Exception clearScnEx is:  "
							+ clearScnEx.toString());

		}

	}// end 'createseltable'

	// //////////////////////////////
	// to create school select table
	void createSetupScreensSchSelTable(Vector tablesInfoV,
			Container inconCP, Vector inselHeadersV) {

		// Replaces the school table with a new model, sorter and table in a new scroll pane;
		// checking a school by pressing its row also validates that school's calendar times.
		try {

			if (setupSchTablePanel != null && setupSchSelScroll != null) {

				try {
					setupSchTablePanel.remove(setupSchSelScroll);
				} catch (Exception scrollRmEx) {

					System.out.println(
							"in 'createSetupScreensSchSelTable', exception scrollRmEx is:  "
									+ scrollRmEx.toString());

				}

			}// end if panel & scroll not null

			setupSchSelTable.removeAll();

			// Update the layout
			setupSchTablePanel.revalidate();
			// Repaint
			setupSchTablePanel.repaint();

			aSetupSchSelModel = new atStuAtndDaysSetupSchSelModel(tablesInfoV,
					inselHeadersV, tablesInfoV.size(), inselHeadersV.size());

			setupSchSelTableSorter = new TableSorter(aSetupSchSelModel);

			setupSchSelTable = new JTable(setupSchSelTableSorter);

			// turn the sorter's editing flag on when the checkbox is selected
			checkSetupSchSelTo.addChangeListener(new ChangeListener() {

				public void stateChanged(ChangeEvent e) {

					if (checkSetupSchSelTo.isSelected())
						setupSchSelTableSorter.editing = true;

				}// end state changed

			});// end checkbox listener

			// no drag drop of columns
			setupSchSelTable.getTableHeader().setReorderingAllowed(false);

			// Single-interval cell selection lets the press handler find the pressed row with
			// getSelectedRow.
			setupSchSelTable.setCellSelectionEnabled(true);
			setupSchSelTable.getSelectionModel()
					.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

			setupSchSelTableSorter.addMouseListenerToHeaderInTable(
					setupSchSelTable, checkSetupSchSelTo);

			setupSchSelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			setupSchSelScroll = new JScrollPane(setupSchSelTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			setupSchSelScroll.setBackground(panelbg);
			setupSchSelTable.setPreferredScrollableViewportSize(
					new Dimension(225, 50));

			JTableHeader aHeader = setupSchSelTable.getTableHeader();
			aHeader.setReorderingAllowed(false);

			// mouse click listener for header
			aHeader.addMouseListener(new MouseAdapter() {

				public void mousePressed(MouseEvent me) {

					setupSchSelTableSorter.editing = false;

				}// end mouse pressed on setup sch select model

			});// end mouse listener for the header on setup sch select model

			// toggle the selection checkbox of the clicked row
			setupSchSelTable.addMouseListener(new MouseAdapter() {

				public void mousePressed(MouseEvent e) {
					try {

						int selectedRowI = setupSchSelTable.getSelectedRow();

						if (selectedRowI > -1) {

							try {
								setupSchSelTable.setRowSelectionInterval(
										selectedRowI, selectedRowI);
							} catch (Exception selrowEx) {
							}

							String tmpS = setupSchSelTable.getModel()
									.getValueAt(selectedRowI, 0).toString();

							if (tmpS == null)
								tmpS = "";

							tmpS = tmpS.trim();

							// An unchecked row becomes checked and then has its calendar times
							// validated, with a message if none are found; a checked row becomes
							// unchecked without any lookup.
							if (tmpS.trim().equals("false")) {

								setupSchSelTable.getModel().setValueAt(
										new Boolean(true), selectedRowI, 0);

								String selschS = setupSchSelTable.getModel()
										.getValueAt(selectedRowI, 1).toString();

								if (selschS == null)
									selschS = "";
								selschS = selschS.trim();

								String seldistS = setupSchSelTable.getModel()
										.getValueAt(selectedRowI, 3)
										.toString();

								if (seldistS == null)
									seldistS = "";
								seldistS = seldistS.trim();

								if (!seldistS.equals("") && !selschS.equals("")
										&& !userYearS.equals("")) {
									getstartendtimesfromcal(seldistS, selschS,
											userYearS, false, true, inconCP,
											true);
								}// end if possible check again

							}// end if selected
							else
								setupSchSelTable.getModel().setValueAt(
										new Boolean(false), selectedRowI, 0);

							// clear the selection so the next click toggles again
							setupSchSelTable.getSelectionModel()
									.clearSelection();

						}// end if row selected

					} catch (Exception valChEx) {

						System.out.println(
								"in 'valueChanged' for setupSchSelTable, Exception valChEx is:  "
										+ valChEx);
						System.out.println(
								"unable to toggle the tea sel column");

					}

				}// end mouse pressed event

			});// end setup sch select table mouse listener

			// set the column sizes and tips
			setSchSelColumnTipsSizesSel(setupSchSelTable, inselHeadersV);

			try {
				setupSchTablePanel.add(setupSchSelScroll);
			} catch (Exception addscrollRmEx) {

				System.out.println(
						"in 'createSetupScreensSchSelTable', exception addscrollRmEx is:  "
								+ addscrollRmEx);

			}

			// ENABLE INLINE TABLE EDITING
			setupSchSelTableSorter.editing = true;

			// Update the layout
			setupSchTablePanel.revalidate();
			// Repaint
			setupSchTablePanel.repaint();

			setupSchSelScroll.setVisible(true);
			setupSchSelScroll.setBackground(panelbg);
			setupSchSelTable.setVisible(true);

		} catch (Exception createschools) {

			// create unable to create error message
			System.out.println(
					"in 'createSetupScreensSchSelTable', exception createschools is: "
							+ createschools.toString());

			sd = new showDialog(getContentPane(),
					"Problem creating the school selection table.\n\nERROR:\n\n"
							+ createschools.toString(),
					true);

		}// end try/catch

	}// end 'createSetupScreensSchSelTable'

	// to set column tips and sizes for the school select table
	void setSchSelColumnTipsSizesSel(JTable myJTable,
			Vector myTblHeadersV) {

		// Widths 25, 30, 200 and 50 for check, number, name and district, with tooltips on the
		// last three columns.
		TableColumn column = null;

		// do the sizing and headers
		for (int i = 0; i < myTblHeadersV.size(); i++) {

			// get the column for the current column #
			column = myJTable.getColumnModel().getColumn(i);

			if (column != null) {

				DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

				// set min and max and start width
				switch (i) {

				// checkbox
				case 0:

					column.setMinWidth(0);
					column.setMaxWidth(300);

					column.setPreferredWidth(25);
					column.setWidth(25);

					break;

				// school #
				case 1:

					column.setMinWidth(0);
					column.setMaxWidth(300);

					column.setPreferredWidth(30);
					column.setWidth(30);

					renderer.setToolTipText(
							"school number from sponsor file");
					column.setCellRenderer(renderer);

					break;

				// sch name
				case 2:

					column.setMinWidth(0);
					column.setMaxWidth(300);

					column.setPreferredWidth(200);
					column.setWidth(200);

					renderer.setToolTipText("school name from sponsor file");
					column.setCellRenderer(renderer);

					break;

				// district #
				case 3:

					column.setMinWidth(0);
					column.setMaxWidth(300);

					column.setPreferredWidth(50);
					column.setWidth(50);

					renderer.setToolTipText("district number");
					column.setCellRenderer(renderer);

					break;

			}// end switch

			}// end if column not null

		}// end for loop for column tip headers/sizes

	}// end 'setSchSelColumnTipsSizesSel'

	/** ********************************************* */
	// AbstractTableModel implementation

	class atStuAtndDaysSetupSchSelModel extends AbstractTableModel {

		/**
		 * Rows and headers are the given vectors themselves; setValueAt writes into the row
		 * vectors in place.
		 */
		Vector obj = new Vector<Object>(1, 1);
		Vector h = new Vector<Object>(1, 1);

		/**
		 * Row and column counts are fixed when the model is built, so the data vector must not
		 * grow afterwards.
		 */
		int numRowsI;
		int numColsI;

		public atStuAtndDaysSetupSchSelModel(Vector dataSource,
				Vector headers, int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		/**
		 * No cell is editable in the table itself; changes come from the press handler and the
		 * select buttons through setValueAt.
		 */
		public boolean isCellEditable(int row, int col) {
			// always return false

			return false;

		}

		public int getRowCount() {
			return numRowsI;
		}

		public int getColumnCount() {
			return numColsI;
		}

		public Object getValueAt(int row, int col) {
			return ((Vector<Object>) obj.elementAt(row)).elementAt(col);
		}

		/**
		 * Column 0 stores Boolean true only for the text true after trimming and Boolean false for
		 * anything else, null included; other columns store the trimmed text. Errors are only
		 * logged.
		 */
		public void setValueAt(Object tblObj, int myRowI, int myColI) {

			try {

				Object tmpObj = null;
				tmpObj = tblObj;

				String tmpS = "";

				if (tmpObj != null)
					tmpS = tmpObj.toString();
				else
					tmpS = "";

				if (tmpS == null)
					tmpS = "";

				tmpS = tmpS.trim();

				// checkboxes
				if (myColI == 0) {

					if (!tmpS.equals("true"))
						tmpS = "false";

					if (tmpS.equals("false"))
						tmpObj = new Boolean(false);
					else
						tmpObj = new Boolean(true);

				}// end col checkbox edits
				else
					tmpObj = tmpS;

				// get the row vector and set the new value
				Vector<Object> tmpV = new Vector<Object>(1, 1);
				tmpV = (Vector<Object>) obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);

				try {
					fireTableCellUpdated(myRowI, myColI);
				} catch (Exception e) {
					System.out.println(e);
					System.out.println(
							"TO TABLE:  Exception in 'setValueAt' of 'atStuAtndDaysSelCodes'. "
									+ "Unable to change table");
					return;
				}

			} catch (Exception setValueEx) {

				System.out.println(
						"TO TABLE:  in method 'setValueAt' of model for table, "
								+ "exception setValueEx is:  " + setValueEx);

			}

		}// end setvalue at

		// Use this method to dynamically determine the Class (i.e. data type)
		// of each column so that the most appropriate cell renderer will be used
		// by the JTable
		public Class getColumnClass(int col) {

			// Column 0 reports Boolean so JTable draws it as a check box.
			Class returnClass = String.class;

			if (col == 0)
				returnClass = Boolean.class;

			return returnClass;

		}

		public String getColumnName(int col) {
			return h.elementAt(col).toString();
		}

	}// end table model class

	/** ********************************************* */
	// AbstractTableModel implementation

	class atStuAtndDaysSetupCodesSelModel extends AbstractTableModel {

		/**
		 * Same behaviour as the school model, used for the codes table.
		 */
		Vector obj = new Vector<Object>(1, 1);
		Vector h = new Vector<Object>(1, 1);

		int numRowsI;
		int numColsI;

		public atStuAtndDaysSetupCodesSelModel(Vector dataSource,
				Vector headers, int numTableRows, int numTableCols) {
			obj = dataSource;
			h = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}

		public boolean isCellEditable(int row, int col) {
			// always return false

			return false;

		}

		public int getRowCount() {
			return numRowsI;
		}

		public int getColumnCount() {
			return numColsI;
		}

		public Object getValueAt(int row, int col) {
			return ((Vector<Object>) obj.elementAt(row)).elementAt(col);
		}

		public void setValueAt(Object tblObj, int myRowI, int myColI) {

			try {

				Object tmpObj = null;
				tmpObj = tblObj;

				String tmpS = "";

				if (tmpObj != null)
					tmpS = tmpObj.toString();
				else
					tmpS = "";

				if (tmpS == null)
					tmpS = "";

				tmpS = tmpS.trim();

				// checkboxes
				if (myColI == 0) {

					if (!tmpS.equals("true"))
						tmpS = "false";

					if (tmpS.equals("false"))
						tmpObj = new Boolean(false);
					else
						tmpObj = new Boolean(true);

				}// end col checkbox edits
				else
					tmpObj = tmpS;

				// get the row vector and set the new value
				Vector<Object> tmpV = new Vector<Object>(1, 1);
				tmpV = (Vector<Object>) obj.elementAt(myRowI);
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);

				try {
					fireTableCellUpdated(myRowI, myColI);
				} catch (Exception e) {
					System.out.println(e);
					System.out.println(
							"codes table:  Exception in 'setValueAt' of 'atStuAtndDaysSelCodes'. Unable to change table");
					return;
				}

			} catch (Exception setValueEx) {

				System.out.println(
						"codes table:  in method 'setValueAt' of model for table,"
								+ " exception setValueEx is:  "
								+ setValueEx.toString());

			}

		}// end setvalue at

		// Use this method to dynamically determine the Class (i.e. data type)
		// of each column so that the most appropriate cell renderer will be used
		// by the JTable
		public Class getColumnClass(int col) {

			Class returnClass = String.class;

			if (col == 0)
				returnClass = Boolean.class;

			return returnClass;

		}

		public String getColumnName(int col) {
			return h.elementAt(col).toString();
		}

	}// end table model class

    /**
     * Per-student worker: its constructor reads the student's attendance rows in the span, builds
     * a 22-column detail table, marks each row as a full, half or other absence in a code group,
     * and appends one summary row to atRptRowDataV. The worker thread builds it for these effects.
     */
    class atStuAtndDaysAtndDetail extends JDialog{
      public atStuAtndDaysAtndDetail(final String StuID, String Name, String Grade, String Year, boolean boo, boolean boo2, final Master m, final String stuschnumS){
        master = m;

        PreparedStatement atPS = null;

        String atDetQuery = "";
        // One row per date and record number (PostgreSQL DISTINCT ON), newest date first.
        // Parameters: year, district and school, then the span start only when a span start exists
        // and Active Only is on, then student id, span start and span end; ndxI counts them in
        // that order.
        atDetQuery = "SELECT DISTINCT on (atrecdate, attendance.recnum) attendance.recnum, atrecdate, atschool, atcohr, atcomin, atdrexcd, atdrexcuse, atdrexreason, atdrposted, atcocd, atcoe, atcoreason, atcihr, atcimin, atcicd, atcie, atcireason, sthomeroom, stldate FROM stu0001, attendance WHERE styear=? and stdistrict = ? AND stschool=? ";
        // The active filter here compares the leave date with the span start, not with the as-of
        // date used by the student query.
        if (!userBeginDate.equals("") && activeCB.isSelected())
          atDetQuery += "AND (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
        atDetQuery += "AND atsidno = ? AND atdistrict = stdistrict AND atsidno = stsidno AND (atrecdate >= to_date(?,'MM/DD/YYYY') AND atrecdate <= to_date(?,'MM/DD/YYYY')) ";
        atDetQuery += "ORDER BY atrecdate DESC";

        try {
          int atDetrowCnt = 0;
          int atDetmyCol=0, atDetmyRow=0;
          int atDetMaxRow = 0;
          int atDetcolCnt = 0;
          new JDialog();
          Vector atDetRowDataV = new Vector(1, 1);
          Vector atDetColHeadersV = new Vector(1, 1);
          Vector atDetRowV = new Vector(1, 1);
          atDetTable = new JTable();
          atRptTable = new JTable();

          atPS = dl.prepareStatement(atDetQuery, false);
          atPS.setString(1, Year);
          atPS.setString(2, userDistrictS);
          atPS.setString(3, stuschnumS);
          // The index of the next parameter depends on whether the active filter was added: 4
          // without it, 5 with it.
          int ndxI = 4;
          if(!userBeginDate.equals("") && activeCB.isSelected()){
            atPS.setString(ndxI, userBeginDate);
            ndxI++;
          }
          atPS.setString(ndxI, StuID.trim());
          ndxI++;
          atPS.setString(ndxI, userBeginDate);
          ndxI++;
          atPS.setString(ndxI, userEndDate);

          ResultSet rs = atPS.executeQuery();

          System.out.println("in attendanceDetail in APGB "+atPS.toString());

          // A student with no attendance rows in the span produces no summary row.
          if (rs != null){
            if (rs.first()){
              //get size of vector
              do{
                atDetMaxRow++;
              }
              while (rs.next());
              atDetRowDataV = new Vector(1, 1);
              atDetColHeadersV = new Vector(1, 1);
              // Detail columns: 0 date, 1 out time, 2 out code, 3 in time, 4 in code, 5 DR code, 6
              // posted, 7 to 9 the F, H and O marks, 10 to 14 the U, S, E, ND and OP groups, 15 D,
              // 16 to 18 reasons, 19 record number, 20 day value, 21 school.
              atDetColHeadersV.addElement("DATE");
              atDetColHeadersV.addElement("OTIM");
              atDetColHeadersV.addElement("OCOD");
              atDetColHeadersV.addElement("ITIM");
              atDetColHeadersV.addElement("ICOD");
              atDetColHeadersV.addElement("DRCD");
              atDetColHeadersV.addElement("PSTD");
              atDetColHeadersV.addElement("F");
              atDetColHeadersV.addElement("H");
              atDetColHeadersV.addElement("O");
              atDetColHeadersV.addElement("U");
              atDetColHeadersV.addElement("S");
              atDetColHeadersV.addElement("E");
              atDetColHeadersV.addElement("ND");
              atDetColHeadersV.addElement("OP");
              atDetColHeadersV.addElement("D");
              atDetColHeadersV.addElement("OREASON");
              atDetColHeadersV.addElement("IREASON");
              atDetColHeadersV.addElement("DRREASON");
              atDetColHeadersV.addElement("REC NO");
              atDetColHeadersV.addElement("DAYS");
              atDetColHeadersV.addElement("SCHL");

              rs.first();
              String atDetCICode = "";
              String atDetHomeRoom = "";
              do{
                String atDetRecNum = rs.getString("recnum");
                if (atDetRecNum != null)
                  atDetRecNum = atDetRecNum.trim();
                else if (atDetRecNum == null)
                  atDetRecNum = "";
                String atDetSchool = rs.getString("atschool");
                if (atDetSchool != null)
                  atDetSchool = atDetSchool.trim();
                else if (atDetSchool == null)
                  atDetSchool = "";
                String atDetRecDate = rs.getString("atrecdate");
                if (atDetRecDate != null)
                  atDetRecDate = atDetRecDate.trim();
                else if (atDetRecDate == null)
                  atDetRecDate = "";
                // Dates are rewritten with a dash separator, and calculateWithCodes groups rows by
                // comparing this text.
                if(!atDetRecDate.equals(""))
                  atDetRecDate = MiscFunctions.makeDate(atDetRecDate, "-", 11, 8, 9);
                String atDetCOHr = rs.getString("atcohr");
                if (atDetCOHr != null)
                  atDetCOHr = atDetCOHr.trim();
                else if (atDetCOHr == null)
                  atDetCOHr = "";
                String atDetCOMin = rs.getString("atcomin");
                if (atDetCOMin != null){
                  atDetCOMin = atDetCOMin.trim();
                  try{
                    float Numc = Float.parseFloat(atDetCOMin);
                  }
                  catch (NumberFormatException nfe){
                    System.out.println(nfe);
                  }
                }
                else if (atDetCOMin == null)
                    atDetCOMin = "";
                String atDetCOCode = rs.getString("atcocd");
                if (atDetCOCode != null)
                    atDetCOCode = atDetCOCode.trim();
                else if (atDetCOCode == null)
                  atDetCOCode = "";
                String atDetCOExcuse = rs.getString("atcoe");
                if (atDetCOExcuse != null)
                  atDetCOExcuse = atDetCOExcuse.trim();
                else if (atDetCOExcuse == null)
                  atDetCOExcuse = "";
                String atDetCOReason = rs.getString("atcoreason");
                if (atDetCOReason != null)
                  atDetCOReason = atDetCOReason.trim();
                else if (atDetCOReason == null)
                  atDetCOReason = "";
                String atDetCIHr = rs.getString("atcihr");
                if (atDetCIHr != null){
                  atDetCIHr = atDetCIHr.trim();
                    try{
                      float ciHrCompare = Integer.parseInt(atDetCIHr);
                    }
                    catch (NumberFormatException nfe){
                      System.out.println(nfe);
                    }
                }
                else if (atDetCIHr == null)
                  atDetCIHr = "";
                String atDetCIMin = rs.getString("atcimin");
                if (atDetCIMin != null){
                  atDetCIMin = atDetCIMin.trim();
                    try{
                      float ciMinCompare = Integer.parseInt(atDetCIMin);
                    }
                    catch (NumberFormatException nfe){
                      System.out.println(nfe);
                    }
                }
                else if (atDetCIMin == null)
                  atDetCIMin = "";
                // No in time when the in hour is blank. The out time is always built as
                // hour:minutes, so blank parts give ':' and later count as 00:00.
                String atDetInTimeString = "";
                if (!atDetCIHr.toString().trim().equals(""))
                  atDetInTimeString = atDetCIHr+":"+atDetCIMin;
                else
                  atDetInTimeString = "";
                atDetCICode = rs.getString("atcicd");
                if (atDetCICode != null)
                  atDetCICode = atDetCICode.trim();
                else if (atDetCICode == null)
                  atDetCICode = "";
                String atDetCIExcuse = rs.getString("atcie");
                if (atDetCIExcuse != null)
                  atDetCIExcuse = atDetCIExcuse.trim();
                else if (atDetCIExcuse == null)
                  atDetCIExcuse = "";
                String atDetCIReason = rs.getString("atcireason");
                if (atDetCIReason != null)
                  atDetCIReason = atDetCIReason.trim();
                else if (atDetCIReason == null)
                  atDetCIReason = "";
                String atDetDrPosted = rs.getString("atdrposted");
                if (atDetDrPosted != null)
                  atDetDrPosted = atDetDrPosted.trim();
                else if (atDetDrPosted == null)
                  atDetDrPosted = "";
                String atDetDrExcuseCode = rs.getString("atdrexcd");
                if (atDetDrExcuseCode != null)
                  atDetDrExcuseCode = atDetDrExcuseCode.trim();
                else if (atDetDrExcuseCode == null)
                  atDetDrExcuseCode = "";
                String atDetDrExcuse = rs.getString("atdrexcuse");
                if (atDetDrExcuse != null)
                  atDetDrExcuse = atDetDrExcuse.trim();
                else if (atDetDrExcuse == null)
                  atDetDrExcuse = "";
                String tschnumS = rs.getString("atschool");
                if(tschnumS == null)
                  tschnumS = "";
                tschnumS = tschnumS.trim();

                // The homeroom lookup runs once per attendance row with the same arguments; the
                // answer for the last row goes into the summary.
                atDetHomeRoom = getHomeroomTeacher(StuID.trim(), Year.trim(), stuschnumS, userDistrictS);
                if (atDetHomeRoom != null)
                  atDetHomeRoom = atDetHomeRoom.trim();
                else if (atDetHomeRoom == null)
                    atDetHomeRoom = "";
                String atDetDrExcuseReason = rs.getString("atdrexreason");
                if (atDetDrExcuseReason != null)
                  atDetDrExcuseReason = atDetDrExcuseReason.trim();
                else if (atDetDrExcuseReason == null)
                  atDetDrExcuseReason = "";
                // Builds one detail row with every cell trimmed; marks and groups start blank for
                // calculateWithCodes to fill.
                if (atDetRecNum != null){
                  atDetcolCnt = 0;
                  atDetRowV = new Vector(1, 1);
                  String atDetfieldValS="";
                  String atDetUCode="", atDetSCode="", atDetECode="", atDetNCode="", atDetDCode="", atDetPCode="", atDetOCode="";
                  do {
                    switch (atDetcolCnt) {
                    case 0:
                      atDetfieldValS=atDetRecDate;
                      break;
                    case 1:
                      atDetfieldValS=atDetCOHr+":"+atDetCOMin;
                      break;
                    case 2:
                      atDetfieldValS=atDetCOCode+" "+atDetCOExcuse;
                      break;
                    case 3:
                      atDetfieldValS=atDetInTimeString;
                      break;
                    case 4:
                      atDetfieldValS=atDetCICode+" "+atDetCIExcuse;
                      break;
                    case 5:
                      atDetfieldValS=atDetDrExcuseCode+" "+atDetDrExcuse;
                      break;
                    case 6:
                      atDetfieldValS=atDetDrPosted;
                      break;
                    case 7:
                      atDetfieldValS="";
                      break;
                    case 8:
                      atDetfieldValS="";
                      break;
                    case 9:
                      atDetfieldValS="";
                      break;
                    case 10:
                      atDetfieldValS="";
                      atDetUCode="";
                      break;
                    case 11:
                      atDetfieldValS="";
                      atDetSCode="";
                      break;
                    case 12:
                      atDetfieldValS="";
                      atDetECode="";
                      break;
                    case 13:
                      atDetfieldValS="";
                      atDetNCode="";
                      atDetDCode="";
                      break;
                    case 14:
                      atDetfieldValS="";
                      atDetPCode="";
                      atDetOCode="";
                      break;
                    case 15:
                      atDetfieldValS="";
                      break;
                    case 16:
                      atDetfieldValS=atDetCOReason;
                      break;
                    case 17:
                      atDetfieldValS=atDetCIReason;
                      break;
                    case 18:
                      atDetfieldValS=atDetDrExcuseReason;
                      break;
                    case 19:
                      atDetfieldValS=atDetRecNum;
                      break;
                    case 20:
                      atDetfieldValS="";
                      break;
                    case 21:
                      atDetfieldValS=atDetSchool;
                      break;
                    default:
                      break;
                    }//end switch
                  if(atDetfieldValS != null)
                    atDetfieldValS = atDetfieldValS.trim();
                  else
                    atDetfieldValS = "";
                  atDetRowV.addElement(atDetfieldValS);
                  atDetcolCnt++;
                  }
                  while (atDetcolCnt<atDetColHeadersV.size());
                  atDetRowDataV.addElement(atDetRowV);
                  atDetrowCnt++;
                }
              }
              while (rs.next());
              // Wraps the rows in an editable model; calculateWithCodes writes its marks straight
              // into these row vectors through it.
              atDetTable = new JTable(new atStuAtndDaysSelTableModel(atDetRowDataV, atDetColHeadersV, atDetrowCnt, atDetColHeadersV.size()));
              if(atDetTable.getRowCount()==0)
                atDetTable = null;
              else{
                  boolean ChangeSkipCodes = false;       //default to not change any skip codes
                    //call function to return the codes to ignore codes
                  Vector skipVec = new Vector(1, 1);
                  // Splits the setup's ignore codes into the skip list, then classifies the rows
                  // and fills the static counters.
                  skipVec = determineIgnoreCodesP(ignoreCodes);
                  calculateWithCodes(skipVec);

                  int atRptRowCnt = 0;
                  int atRptMyCol = 0;
                  int atRptMyRow = 0;
                  int atRptColCnt = 0;
                  Vector atRptRowV = new Vector(1, 1);
                  String atRptFieldValS="";
                  // Summary row in the order of atRptColHeadersV: name, homeroom, the F, H and O
                  // counts, then the U, S, E, ND and OP counts, id, grade and school.
                  do {
                    switch (atRptColCnt) {
                      case 0:
                        atRptFieldValS=Name;
                        break;
                      case 1:
                        atRptFieldValS=atDetHomeRoom;
                        break;
                      case 2:
                        atRptFieldValS=Integer.toString(fCount);
                        break;
                      case 3:
                        atRptFieldValS=Integer.toString(hCount);
                        break;
                      case 4:
                        atRptFieldValS=Integer.toString(oCount);
                        break;
                      case 5:
                        atRptFieldValS=Integer.toString(uCount);
                        break;
                      case 6:
                        atRptFieldValS=Integer.toString(sCount);
                        break;
                      case 7:
                        atRptFieldValS=Integer.toString(eCount);
                        break;
                      case 8:
                        atRptFieldValS=Integer.toString(nCount);
                        break;
                      case 9:
                        atRptFieldValS=Integer.toString(pCount);
                        break;
                      case 10:
                        atRptFieldValS=StuID;
                        break;
                      case 11:
                        atRptFieldValS=Grade;
                        break;
                      case 12:
                        atRptFieldValS=stuschnumS;
                        break;
                      default:
                        break;
                     }//end switch
                  if(atRptFieldValS != null)
                    atRptFieldValS = atRptFieldValS.trim();
                  else
                    atRptFieldValS = "";
                  atRptRowV.addElement(atRptFieldValS);
                  atRptColCnt++;
                }
                while (atRptColCnt<atRptColHeadersV.size());
                atRptRowDataV.addElement(atRptRowV);
                if(!boo2){
                  String atDetChangeName="";
                  atDetChangeName=Name;
                  String atDetChangeStuSID="";
                  atDetChangeStuSID=StuID;
                  String atDetChangeGrade="";
                  atDetChangeGrade=Grade;
                  String deleteName="";
                  deleteName=Name;
                  String deleteStuSID="";
                  deleteStuSID=StuID;
                  String deleteGrade="";
                  deleteGrade=Grade;
                  String deleteYear=Year;
                }
              } //end else
              if(boo2){
                String atDetChangeName="";
                atDetChangeName=Name;
                String atDetChangeStuSID="";
                atDetChangeStuSID=StuID;
                String atDetChangeGrade="";
                atDetChangeGrade=Grade;
                String deleteName="";
                deleteName=Name;
                String deleteStuSID="";
                deleteStuSID=StuID;
                String deleteGrade="";
                deleteGrade=Grade;
              }
              rs.close();
            }
          }
        }
        catch (SQLException e){
          // Prints each exception of the SQL chain; the student then gets no summary row.
          SQLException ex = e;
          while (ex != null){
              String message3 = "SQL Exception: " + ex.getMessage ();
              ex = ex.getNextException ();
              System.out.println(message3);
          }
        }
      } //end constructor for atStuAtndDaysAtndDetail

		/**
		 * Classifies every detail row and counts the result into the static counters. Pass 1 turns
		 * each row's out and in times into minutes present and marks column 7 (full), 8 (half) or
		 * 9 (other) by the share of the school day present. Pass 2 clears the marks of rows whose
		 * code starts with a skip code. Pass 3 copies each mark into a group column chosen by the
		 * code's last letter. Then the marks are counted.
		 */
		private void calculateWithCodes(Vector skipVec) {

			// The counters are static, so they are cleared here before each student.
			fCount = 0;
			hCount = 0;
			oCount = 0;
			uCount = 0;
			sCount = 0;
			eCount = 0;
			nCount = 0;
			dCount = 0;
			o2Count = 0;
			pCount = 0;

			uHalfCount = 0;
			uOtherCount = 0;
			sHalfCount = 0;
			sOtherCount = 0;
			eHalfCount = 0;
			eOtherCount = 0;
			nOtherCount = 0;
			nHalfCount = 0;
			pHalfCount = 0;
			pOtherCount = 0;

			// Starts as the first row's date, so the first row takes the same-date branch.
			String dateVariable = "";
			if(atDetTable != null) {
				if(atDetTable.getRowCount() > 0) {
					totalRows = atDetTable.getRowCount();
					dateVariable = atDetTable.getModel().getValueAt(0,0).toString().trim();
					rowsProcessed = 0;
					absenceMinutes = 0;
					presenceMinutes = 0;
					totalAbsence = 0;
					totalTotalAbsence = 0;
					totalTotalPresence = 0;
					totalPresence = 0;

					// Blank setup parts count as 0 so the float parses below cannot fail on them.
					if(userSchoolEndHour.equals("")) {
						userSchoolEndHour = "0";
					}
					if(userSchoolStartHour.equals("")) {
						userSchoolStartHour = "0";
					}
					if(userSchoolEndMin.equals("")) {
						userSchoolEndMin = "0";
					}
					if(userSchoolStartMin.equals("")) {
						userSchoolStartMin = "0";
					}
					if(userLunchMin.equals("")) {
						userLunchMin = "0";
					}
					if(userNonInstructionMins.equals("")) {
						userNonInstructionMins = "0";
					}

					// Hour and minute strings from the Ok handler, such as 08 and 00, become
					// floats.
					floatUserSchoolEndHour = Float.parseFloat(userSchoolEndHour);
					floatUserSchoolStartHour = Float.parseFloat(userSchoolStartHour);
					floatUserSchoolEndMin = Float.parseFloat(userSchoolEndMin);
					floatUserSchoolStartMin = Float.parseFloat(userSchoolStartMin);
					floatUserLunchMin = Float.parseFloat(userLunchMin);
					floatUserInstructionMin = Float.parseFloat(userNonInstructionMins);

					int incrementingInt = 0;
					boolean skipped = false;

					int samedatecount = 0;

					// minutes of instruction in a school day
					floatTotalInstructionTime = (floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) - (floatUserLunchMin + floatUserInstructionMin);

					// With 08:00 to 15:00, 30 lunch and 20 non-instruction minutes the day has 900
					// - 480 - 50 = 370 instruction minutes. A row's minutes are held in
					// totalPresence and totalAbsence and turned into a mark one step late, on the
					// previous row, when the next row is examined; the last row is marked inside
					// the loop, which then breaks.
					for(int w=0; w < totalRows; w++) {

						// A new date: the held minutes decide the mark of the previous row.
						// samedatecount is 1 for the first row of the list but 0 for the first row
						// of each later date, so on a later date the first two rows' minutes are
						// combined and the mark goes on the second of them.
						if(!atDetTable.getModel().getValueAt(w, 0).toString().trim().equals(dateVariable)) {
							// a new date starts: close the totals of the previous date
							samedatecount = 0;
							dateVariable = atDetTable.getModel().getValueAt(w, 0).toString().trim();

							// Present minutes are the day less the held absence minutes: one held
							// row with 240 minutes present gives 370 - (370 - 240) = 240, a share
							// of 240 / 370, about 0.649.
							compareTotalPresenceMinutes = floatTotalInstructionTime - totalAbsence;
							compareTotalAbsenceMinutes = floatTotalInstructionTime - totalPresence;
							totalTotalAbsence = totalTotalAbsence + compareTotalAbsenceMinutes;
							totalTotalPresence = totalTotalPresence + compareTotalPresenceMinutes;
							comparePercent = compareTotalPresenceMinutes / floatTotalInstructionTime;

							totalAbsence = 0;
							totalPresence = 0;

							// Round the number to 2 decimal places
							double dblval = comparePercent + .005;
							// Format the number
							NumberFormat nf = NumberFormat.getInstance();
							// Adding .005 and keeping at most two decimals lifts a share near a
							// threshold: 0.256 becomes 0.26 and so counts as a half day against a
							// half threshold of .26.
							nf.setMaximumFractionDigits(2);
							String st = nf.format(dblval);
							comparePercent2 = Float.parseFloat(st);

							if(fullPercentString.equals("")) {
								fullPercentString = "0";
							}
							if(halfPercentString.equals("")) {
								halfPercentString = "0";
							}
							// The thresholds are parsed again from the strings before every mark.
							halfPercent = Float.parseFloat(halfPercentString);
							fullPercent = Float.parseFloat(fullPercentString);

							// On the last row the previous row is marked first, then the last
							// row's own minutes are computed and it is marked before the loop
							// ends.
							if(w == totalRows - 1) {
								if(comparePercent2 >= fullPercent) {
									atDetTable.getModel().setValueAt("", w-1, 7);
									atDetTable.getModel().setValueAt("", w-1, 8);
									atDetTable.getModel().setValueAt(" *", w-1, 9);
								} else if((comparePercent2 < fullPercent) & (comparePercent2 >= halfPercent)) {
									atDetTable.getModel().setValueAt("", w-1, 7);
									atDetTable.getModel().setValueAt(" *", w-1, 8);
									atDetTable.getModel().setValueAt("", w-1, 9);
								} else if(comparePercent2 < halfPercent) {
									atDetTable.getModel().setValueAt(" *", w-1, 7);
									atDetTable.getModel().setValueAt("", w-1, 8);
									atDetTable.getModel().setValueAt("", w-1, 9);
								}
								absenceMinutes = 0;
								presenceMinutes = 0;
								totalAbsence = 0;
								totalPresence = 0;

								// Times must be exactly five characters, HH:MM; any other text
								// counts as 00:00, which the clamp below lifts to the school
								// start, so an out time such as 8:30 counts as leaving at the
								// start.
								if(atDetTable.getModel().getValueAt(w, 1).toString().trim().length() != 5) {
									coHr = Float.parseFloat("00");
									coMin = Float.parseFloat("00");
									coTime = coHr * 60 + coMin;
								} else {
									coHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(0, 2));
									coMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(3));
									coTime = coHr * 60 + coMin;
								}
								// Out times before the school start count as the start, and in
								// times after the end count as the end, so presence stays within
								// the school day.
								if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
									coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
								}
								if(atDetTable.getModel().getValueAt(w, 3).toString().trim() != "") {
									if(atDetTable.getModel().getValueAt(w, 3).toString().trim().length() != 5) {
										ciHr = Float.parseFloat("00");
										ciMin = Float.parseFloat("00");
										ciTime = ciHr * 60 + ciMin;
									} else {
										ciHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(0, 2));
										ciMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(3));
										ciTime = ciHr * 60 + ciMin;
									}
									if(ciTime > floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) {
										ciTime = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
									}
									// Present minutes are those before leaving plus those after
									// returning: out at 10:00 and back at 13:00 in an 08:00 to
									// 15:00 day give (600 - 480) + (900 - 780) = 240.
									presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime);
									absenceMinutes = floatTotalInstructionTime - presenceMinutes;
									totalPresence = totalPresence + presenceMinutes;
									totalAbsence = totalAbsence + absenceMinutes;
									presenceMinutes = 0;
									absenceMinutes = 0;
								} else {
									// Without an in time only the minutes before leaving count:
									// out at 10:00 gives 120, and 120 / 370 rounds to 0.33, a half
									// day against .51 and .26.
									if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
										coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
									}
									presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin));
									absenceMinutes = floatTotalInstructionTime - presenceMinutes;
									totalPresence = totalPresence + presenceMinutes;
									totalAbsence = totalAbsence + absenceMinutes;
									presenceMinutes = 0;
									absenceMinutes = 0;
								}
								compareTotalPresenceMinutes = floatTotalInstructionTime - totalAbsence;
								compareTotalAbsenceMinutes = floatTotalInstructionTime - totalPresence;
								totalTotalAbsence = totalTotalAbsence + compareTotalAbsenceMinutes;
								totalTotalPresence = totalTotalPresence + compareTotalPresenceMinutes;
								comparePercent = compareTotalPresenceMinutes / floatTotalInstructionTime;

								totalAbsence = 0;
								totalPresence = 0;

								nf.setMaximumFractionDigits(2);
								st = nf.format(comparePercent + .005);
								comparePercent2 = Float.parseFloat(st);

								if(fullPercentString.equals("")) {
									fullPercentString = "0";
								}
								if(halfPercentString.equals("")) {
									halfPercentString = "0";
								}
								halfPercent = Float.parseFloat(halfPercentString);
								fullPercent = Float.parseFloat(fullPercentString);

								if(comparePercent2 >= fullPercent) {
									atDetTable.getModel().setValueAt("", w, 7);
									atDetTable.getModel().setValueAt("", w, 8);
									atDetTable.getModel().setValueAt(" *", w, 9);
								} else if((comparePercent2 < fullPercent) & (comparePercent2 >= halfPercent)) {
									atDetTable.getModel().setValueAt("", w, 7);
									atDetTable.getModel().setValueAt(" *", w, 8);
									atDetTable.getModel().setValueAt("", w, 9);
								} else if(comparePercent2 < halfPercent) {
									if(debugBool) {System.out.println("2marking full" + " at " + w);}
									atDetTable.getModel().setValueAt(" *", w, 7);
									atDetTable.getModel().setValueAt("", w, 8);
									atDetTable.getModel().setValueAt("", w, 9);
								}
								absenceMinutes = 0;
								presenceMinutes = 0;
								totalAbsence = 0;
								totalPresence = 0;
								break;
							}

							// mark the last row of the previous date
							if(comparePercent2 >= fullPercent) {
								// Marks the previous row: a share at or above the full threshold
								// sets column 9 (other), one between the thresholds column 8
								// (half), one below the half threshold column 7 (full); the other
								// two columns are blanked.
								if(debugBool) {System.out.println("3subtracting2 other marking at " + String.valueOf(w-1));}
								atDetTable.getModel().setValueAt("", w-1, 7);
								atDetTable.getModel().setValueAt("", w-1, 8);
								atDetTable.getModel().setValueAt(" *", w-1, 9);
							} else if((comparePercent2 < fullPercent) & (comparePercent2 >= halfPercent)) {
								if(debugBool) {System.out.println("3subtracting2 half marking at " + String.valueOf(w-1));}
								atDetTable.getModel().setValueAt("", w-1, 7);
								atDetTable.getModel().setValueAt(" *", w-1, 8);
								atDetTable.getModel().setValueAt("", w-1, 9);
							} else if(comparePercent2 < halfPercent) {
								if(debugBool) {System.out.println("3subtracting2 full marking at " + String.valueOf(w-1));}
								atDetTable.getModel().setValueAt(" *", w-1, 7);
								atDetTable.getModel().setValueAt("", w-1, 8);
								atDetTable.getModel().setValueAt("", w-1, 9);
							}

							// Then the current row's minutes are worked out the same way and held
							// for its own mark.
							if(atDetTable.getModel().getValueAt(w, 1).toString().trim().length() != 5) {
								try {
									coHr = Float.parseFloat("00");
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coMin = Float.parseFloat("00");
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coTime = coHr * 60 + coMin;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							} else {
								try {
									coHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(0, 2));
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(3));
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coTime = coHr * 60 + coMin;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							}
							if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
								try {
									coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							}
							if(atDetTable.getModel().getValueAt(w, 3).toString().trim() != "") {
								if(atDetTable.getModel().getValueAt(w, 3).toString().trim().length() != 5) {
									try {
										ciHr = Float.parseFloat("00");
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciMin = Float.parseFloat("00");
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciTime = ciHr * 60 + ciMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								} else {
									try {
										ciHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(0, 2));
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(3));
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciTime = ciHr * 60 + ciMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								}
								if(ciTime > floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) {
									try {
										ciTime = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								}
								presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime);
								absenceMinutes = floatTotalInstructionTime - presenceMinutes;
								totalPresence = totalPresence + presenceMinutes;
								totalAbsence = totalAbsence + absenceMinutes;
								if(debugBool) {
									System.out.println("Absence3a = " + absenceMinutes);
									System.out.println("Presence 3a = " + presenceMinutes);
									System.out.println("totalAbsence3a = " + totalAbsence);
									System.out.println("totalPresence3a = " + totalPresence);
								}
								presenceMinutes = 0;
								absenceMinutes = 0;
							} else {
								if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
									coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
								}
								presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin));
								absenceMinutes = floatTotalInstructionTime - presenceMinutes;
								totalPresence = totalPresence + presenceMinutes;
								totalAbsence = totalAbsence + absenceMinutes;
								if(debugBool) {
									System.out.println("Absence3b = " + absenceMinutes);
									System.out.println("Presence 3b= " + presenceMinutes);
									System.out.println("totalAbsence3b = " + totalAbsence);
									System.out.println("totalPresence3b = " + totalPresence);
								}
								presenceMinutes = 0;
								absenceMinutes = 0;
							}
						} else if(atDetTable.getModel().getValueAt(w, 0).toString().trim().equals(dateVariable)) {

							// Same date as the row before: from the second repeat on, the held
							// minutes mark the previous row; until then minutes of rows sharing
							// the date add up.
							samedatecount++;
							if(debugBool) {System.out.println("date = " + dateVariable);}

							if(samedatecount > 1) {

								compareTotalPresenceMinutes = floatTotalInstructionTime - totalAbsence;
								compareTotalAbsenceMinutes = floatTotalInstructionTime - totalPresence;
								totalTotalAbsence = totalTotalAbsence + compareTotalAbsenceMinutes;
								totalTotalPresence = totalTotalPresence + compareTotalPresenceMinutes;
								comparePercent = compareTotalPresenceMinutes / floatTotalInstructionTime;
								if(debugBool) {
									System.out.println("comparetotalPresenceMinutes2a = " + compareTotalPresenceMinutes);
									System.out.println("comparetotalAbsenceMinutes2a = " + compareTotalAbsenceMinutes);
									System.out.println("comparepercent2a = " + comparePercent);
								}

								totalAbsence = 0;
								totalPresence = 0;

								// Round the number to 2 decimal places
								double dblval = comparePercent + .005;
								// Format the number
								NumberFormat nf = NumberFormat.getInstance();
								nf.setMaximumFractionDigits(2);
								String st = nf.format(dblval);
								comparePercent2 = Float.parseFloat(st);

								if(debugBool) {System.out.println("comparepercent2a = " + comparePercent);}
								if(fullPercentString.equals("")) {
									fullPercentString = "0";
								}
								if(halfPercentString.equals("")) {
									halfPercentString = "0";
								}
								halfPercent = Float.parseFloat(halfPercentString);
								fullPercent = Float.parseFloat(fullPercentString);
								if(comparePercent2 >= fullPercent) {
									if(debugBool) {System.out.println("2amarking other" + " at " + w);}
									atDetTable.getModel().setValueAt("", w-1, 7);
									atDetTable.getModel().setValueAt("", w-1, 8);
									atDetTable.getModel().setValueAt(" *", w-1, 9);
								} else if((comparePercent2 < fullPercent) & (comparePercent2 >= halfPercent)) {
									if(debugBool) {System.out.println("2amarking half" + " at " + w);}
									atDetTable.getModel().setValueAt("", w-1, 7);
									atDetTable.getModel().setValueAt(" *", w-1, 8);
									atDetTable.getModel().setValueAt("", w-1, 9);
								} else if(comparePercent2 < halfPercent) {
									if(debugBool) {System.out.println("2amarking full" + " at " + w);}
									atDetTable.getModel().setValueAt(" *", w-1, 7);
									atDetTable.getModel().setValueAt("", w-1, 8);
									atDetTable.getModel().setValueAt("", w-1, 9);
								}
							}
							// The last row is finished here: its minutes are added to whatever is
							// still held and it is marked, then the loop ends.
							if(w == totalRows - 1) {

								if(atDetTable.getModel().getValueAt(w, 1).toString().trim().length() != 5) {
									try {
										coHr = Float.parseFloat("00");
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										coMin = Float.parseFloat("00");
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										coTime = coHr * 60 + coMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								} else {
									try {
										coHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(0, 2));
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										coMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(3));
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										coTime = coHr * 60 + coMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								}
								if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
									coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
								}

								if(atDetTable.getModel().getValueAt(w, 3).toString().trim() != "") {
									if(atDetTable.getModel().getValueAt(w, 3).toString().trim().length() != 5) {
										try {
											ciHr = Float.parseFloat("00");
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
										try {
											ciMin = Float.parseFloat("00");
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
										try {
											ciTime = ciHr * 60 + ciMin;
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
									} else {
										try {
											ciHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(0, 2));
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
										try {
											ciMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(3));
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
										try {
											ciTime = ciHr * 60 + ciMin;
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
									}
									if(ciTime > floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) {
										try {
											ciTime = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
									}
									presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime);
									absenceMinutes = floatTotalInstructionTime - presenceMinutes;
									totalPresence = totalPresence + presenceMinutes;
									totalAbsence = totalAbsence + absenceMinutes;
									if(debugBool) {
										System.out.println("Absence4a = " + absenceMinutes);
										System.out.println("Presence 4a= " + presenceMinutes);
										System.out.println("totalAbsence4a = " + totalAbsence);
										System.out.println("totalPresence4a = " + totalPresence);
									}
									presenceMinutes = 0;
									absenceMinutes = 0;
								} else {
									if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
										try {
											coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
										} catch(NumberFormatException nfe) {
											System.out.println(nfe);
										}
									}
									presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin));
									absenceMinutes = floatTotalInstructionTime - presenceMinutes;
									totalPresence = totalPresence + presenceMinutes;
									totalAbsence = totalAbsence + absenceMinutes;
									if(debugBool) {
										System.out.println("Absence4b = " + absenceMinutes);
										System.out.println("Presence 4b= " + presenceMinutes);
										System.out.println("totalAbsence4b = " + totalAbsence);
										System.out.println("totalPresence4b = " + totalPresence);
									}
									presenceMinutes = 0;
									absenceMinutes = 0;
								}

								compareTotalPresenceMinutes = floatTotalInstructionTime - totalAbsence;
								compareTotalAbsenceMinutes = floatTotalInstructionTime - totalPresence;
								totalTotalAbsence = totalTotalAbsence + compareTotalAbsenceMinutes;
								totalTotalPresence = totalTotalPresence + compareTotalPresenceMinutes;
								comparePercent = compareTotalPresenceMinutes / floatTotalInstructionTime;
								if(debugBool) {
									System.out.println("comparetotalPresenceMinutes2b = " + compareTotalPresenceMinutes);
									System.out.println("comparetotalAbsenceMinutes2b = " + compareTotalAbsenceMinutes);
									System.out.println("comparepercent2b = " + comparePercent);
								}

								totalAbsence = 0;
								totalPresence = 0;

								// Round the number to 2 decimal places
								double dblval = comparePercent + .005;

								// Format the number
								NumberFormat nf = NumberFormat.getInstance();
								nf.setMaximumFractionDigits(2);
								String st = nf.format(dblval);
								comparePercent2 = Float.parseFloat(st);
								if(debugBool) {System.out.println("comparepercent22b = " + comparePercent);}

								if(fullPercentString.equals("")) {
									fullPercentString = "0";
								}
								if(halfPercentString.equals("")) {
									halfPercentString = "0";
								}
								halfPercent = Float.parseFloat(halfPercentString);
								fullPercent = Float.parseFloat(fullPercentString);

								// Each branch writes one mark; the loop ends after it.
								if(comparePercent2 >= fullPercent) {
									if(debugBool) {System.out.println("4marking other" + " at " + w);}
									atDetTable.getModel().setValueAt("", w, 7);
									atDetTable.getModel().setValueAt("", w, 8);
									atDetTable.getModel().setValueAt(" *", w, 9);
									break;
								}
								if((comparePercent2 < fullPercent) & (comparePercent2 >= halfPercent)) {
									if(debugBool) {System.out.println("4marking half" + " at " + w);}
									atDetTable.getModel().setValueAt("", w, 7);
									atDetTable.getModel().setValueAt(" *", w, 8);
									atDetTable.getModel().setValueAt("", w, 9);
									break;
								}
								if(comparePercent2 < halfPercent) {
									if(debugBool) {System.out.println("4marking full" + " at " + w);}
									atDetTable.getModel().setValueAt(" *", w, 7);
									atDetTable.getModel().setValueAt("", w, 8);
									atDetTable.getModel().setValueAt("", w, 9);
								}
								break;
							}

							// Not the last row: its minutes are added to the held totals for a
							// later mark.
							if(atDetTable.getModel().getValueAt(w, 1).toString().trim().length() != 5) {
								try {
									coHr = Float.parseFloat("00");
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coMin = Float.parseFloat("00");
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coTime = coHr * 60 + coMin;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							} else {
								try {
									coHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(0, 2));
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 1).toString().trim().substring(3));
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									coTime = coHr * 60 + coMin;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							}
							if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
								coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
							}
							if(atDetTable.getModel().getValueAt(w, 3).toString().trim() != "") {
								if(atDetTable.getModel().getValueAt(w, 3).toString().trim().length() != 5) {
									try {
										ciHr = Float.parseFloat("00");
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciMin = Float.parseFloat("00");
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciTime = ciHr * 60 + ciMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								} else {
									try {
										ciHr = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(0, 2));
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciMin = Float.parseFloat(atDetTable.getModel().getValueAt(w, 3).toString().trim().substring(3));
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
									try {
										ciTime = ciHr * 60 + ciMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								}
								if(ciTime > floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) {
									ciTime = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
								}
								presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime);
								absenceMinutes = floatTotalInstructionTime - presenceMinutes;
								totalPresence = totalPresence + presenceMinutes;
								totalAbsence = totalAbsence + absenceMinutes;
								if(debugBool) {
									System.out.println("Absence4c = " + absenceMinutes);
									System.out.println("Presence 4c = " + presenceMinutes);
									System.out.println("totalAbsence4c = " + totalAbsence);
									System.out.println("totalPresence4c = " + totalPresence);
								}
								presenceMinutes = 0;
								absenceMinutes = 0;
							} else {
								if(coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
									try {
										coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
									} catch(NumberFormatException nfe) {
										System.out.println(nfe);
									}
								}
								presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin));
								absenceMinutes = floatTotalInstructionTime - presenceMinutes;
								totalPresence = totalPresence + presenceMinutes;
								totalAbsence = totalAbsence + absenceMinutes;
								if(debugBool) {
									System.out.println("Absence4d = " + absenceMinutes);
									System.out.println("Presence 4d = " + presenceMinutes);
									System.out.println("totalAbsence4d = " + totalAbsence);
									System.out.println("totalPresence4d = " + totalPresence);
								}
								presenceMinutes = 0;
								absenceMinutes = 0;
							}
						}
						// The shares are cleared for the next row.
						comparePercent = 0;
						comparePercent2 = 0;
					}

					// Go thru and see if skipped codes exist
					for(int w=0; w < atDetTable.getRowCount(); w++) {
						// Skip pass: the text tested is the DR cell (column 5) when not blank,
						// else the in code (column 4), else the out code (column 2). If it starts
						// with any skip code the row's marks in columns 7 to 9 are cleared, so
						// pass 3 gives it no group and it is not counted.
						if(skipVec != null) {
							if(skipVec.size() > 0) {
								String test = "";
								String test2 = "";
								String test3 = "";
								test = atDetTable.getModel().getValueAt(w,2).toString();
								test2 = atDetTable.getModel().getValueAt(w,4).toString();
								test3 = atDetTable.getModel().getValueAt(w,5).toString();

								for(int q=0; q < skipVec.size(); q++) {
									if(debugBool) {
										System.out.println("Row: " + w + " CO: " + test + " CI: " + test2 + " DR: " + test3);
										System.out.println("skipVec is " + skipVec);
									}

									if(!test3.equals("")) {
										if(debugBool) {System.out.println("using Dr");}
										if(test3.startsWith(skipVec.elementAt(q).toString())) {
											if(debugBool) {
												System.out.println("dr starts with " + skipVec.elementAt(q).toString());
												System.out.println("Removing Marking since this code is skipped");
												System.out.println("Removing Marking for code " + test3 + " at row " + w + "  since it is skipped");
											}
											atDetTable.getModel().setValueAt("", w, 7);
											atDetTable.getModel().setValueAt("", w, 8);
											atDetTable.getModel().setValueAt("", w, 9);
											break;
										}
										if(debugBool) {System.out.println("Skip codes does not match with DR");}
									} else if(test3.equals("") && !test2.equals("")) {
										if(debugBool) {System.out.println("using ci");}
										if(test2.startsWith(skipVec.elementAt(q).toString())) {
											if(debugBool) {
												System.out.println("ci starts with " + skipVec.elementAt(q).toString());
												System.out.println("Removing Marking since this code is skipped");
												System.out.println("Removing Marking for code " + test2 + " at row " + w + "  since it is skipped");
											}
											atDetTable.getModel().setValueAt("", w, 7);
											atDetTable.getModel().setValueAt("", w, 8);
											atDetTable.getModel().setValueAt("", w, 9);
											break;
										}
										if(debugBool) {System.out.println("Skip codes does not match with CI");}
									} else if(test3.equals("") && test2.equals("")) {
										if(debugBool) {System.out.println("using co 1");}
										if(test.startsWith(skipVec.elementAt(q).toString())) {
											if(debugBool) {
												System.out.println("co starts with " + skipVec.elementAt(q).toString());
												System.out.println("Removing Marking since this code is skipped");
												System.out.println("Removing Marking for code " + test + " at row " + w + "  since it is skipped");
											}
											atDetTable.getModel().setValueAt("", w, 7);
											atDetTable.getModel().setValueAt("", w, 8);
											atDetTable.getModel().setValueAt("", w, 9);
											break;
										}
										if(debugBool) {System.out.println("Skip codes does not match with CO,CI or DR");}
									} else if(debugBool) {
										System.out.println("not ending right2");
									}
								}
							}
						} // end of if vector exists
					} //end of for w

					// set the code columns (10 to 14) from the full/half/other markings
					for(int x=0; x < atDetTable.getRowCount(); x++) {
						// Presence is worked out again per row in the *2 fields with the same
						// clamps as pass 1.
						if(atDetTable.getModel().getValueAt(x, 1).toString().trim().length() != 5) {
							try {
								coHr2 = Float.parseFloat("00");
							} catch(NumberFormatException nfe) {
								System.out.println(nfe);
							}
							try {
								coMin2 = Float.parseFloat("00");
							} catch(NumberFormatException nfe) {
								System.out.println(nfe);
							}
							try {
								coTime2 = coHr2 * 60 + coMin2;
							} catch(NumberFormatException nfe) {
								System.out.println(nfe);
							}
						} else {
							try {
								coHr2 = Float.parseFloat(atDetTable.getModel().getValueAt(x, 1).toString().trim().substring(0, 2));
							} catch(NumberFormatException nfe) {
								System.out.println(nfe);
							}
							try {
								coMin2 = Float.parseFloat(atDetTable.getModel().getValueAt(x, 1).toString().trim().substring(3));
							} catch(NumberFormatException nfe) {
								System.out.println(nfe);
							}
							try {
								coTime2 = coHr2 * 60 + coMin2;
							} catch(NumberFormatException nfe) {
								System.out.println(nfe);
							}
						}
						if(coTime2 < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
							try {
								coTime2 = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
							} catch(NumberFormatException nfe) {
								System.out.println(nfe);
							}
						}

						if(atDetTable.getModel().getValueAt(x, 3).toString().trim() != "") {
							if(atDetTable.getModel().getValueAt(x, 3).toString().trim().length() != 5) {
								try {
									ciHr2 = Float.parseFloat("00");
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									ciMin2 = Float.parseFloat("00");
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									ciTime2 = ciHr2 * 60 + ciMin2;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							} else {
								try {
									ciHr2 = Float.parseFloat(atDetTable.getModel().getValueAt(x, 3).toString().trim().substring(0, 2));
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									ciMin2 = Float.parseFloat(atDetTable.getModel().getValueAt(x, 3).toString().trim().substring(3));
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
								try {
									ciTime2 = ciHr2 * 60 + ciMin2;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							}
							if(ciTime2 > floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) {
								try {
									ciTime2 = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							}
							presenceMinutes2 = (coTime2 - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime2);
							absenceMinutes2 = floatTotalInstructionTime - presenceMinutes2;

						} else if(atDetTable.getModel().getValueAt(x, 3).toString().trim().equals("")) {
							if(coTime2 < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
								try {
									coTime2 = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
								} catch(NumberFormatException nfe) {
									System.out.println(nfe);
								}
							}
							presenceMinutes2 = (coTime2 - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin));
							absenceMinutes2 = floatTotalInstructionTime - presenceMinutes2;
						}

						comparePercent3 = presenceMinutes2 / floatTotalInstructionTime;
						double dblval = comparePercent3 + .005;
						NumberFormat nf = NumberFormat.getInstance();
						nf.setMaximumFractionDigits(2);
						String st2 = nf.format(dblval);
						comparePercent4 = Float.parseFloat(st2);
						halfPercent2 = Float.parseFloat(halfPercentString);
						fullPercent2 = Float.parseFloat(fullPercentString);

						// Dr and ci are both empty: use the co code
						if((atDetTable.getModel().getValueAt(x, 5).toString().trim().equals(""))
							& (atDetTable.getModel().getValueAt(x, 4).toString().trim().equals(""))) {
							// Group pass: the cell chosen as in the skip pass is tested by the
							// last character of its code-and-excuse text. N or D go to column 13
							// (ND), O or P to 14 (OP), U to 10, S to 11, E to 12. The letter
							// written, O, H or F, follows whichever of columns 9, 8 or 7 holds the
							// mark, tested in that order.
							if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 12);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 12);
							} else if((atDetTable.getModel().getValueAt(x, 2).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 12);
							}
						// Dr is empty and ci is not: use the ci code
						} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().equals(""))
							& (!atDetTable.getModel().getValueAt(x, 4).toString().trim().equals(""))) {
							// The in code is used when the DR cell is blank but the in code is
							// not.
							if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 12);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 12);
							} else if((atDetTable.getModel().getValueAt(x, 4).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 12);
							}
						} else if(!atDetTable.getModel().getValueAt(x, 5).toString().trim().equals("")) { //Dr is not null
							// The DR cell is used whenever it is not blank.
							if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("N"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("D"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 13);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("O"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("P"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 14);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("U"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 10);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("S"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 11);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 9).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("O", x, 12);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 8).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("H", x, 12);
							} else if((atDetTable.getModel().getValueAt(x, 5).toString().trim().endsWith("E"))
								& (atDetTable.getModel().getValueAt(x, 7).toString().trim().endsWith("*"))) {
								atDetTable.getModel().setValueAt("F", x, 12);
							}
						}
					}

					// With skip codes, checkCodesFor counts only rows whose code is not skipped;
					// without any, every row is counted here.
					if((skipVec != null) && (skipVec.size() > 0)) {
						checkCodesFor(atDetTable, skipVec);
					} else {

						for(int x=0; x < atDetTable.getRowCount(); x++) {

							// Column 20 gets the day value: 1 for a full day, .5 for a half day
							// and O for an other day.
							if(atDetTable.getModel().getValueAt(x, 7).toString().trim().equals("*")) {
								fCount++;
								atDetTable.getModel().setValueAt("1", x, 20);
							}
							if(atDetTable.getModel().getValueAt(x, 8).toString().trim().equals("*")) {
								hCount++;
								atDetTable.getModel().setValueAt(".5", x, 20);
							}
							if(atDetTable.getModel().getValueAt(x, 9).toString().trim().equals("*")) {
								oCount++;
								atDetTable.getModel().setValueAt("O", x, 20);
							}

							tempCheckVar10 = (atDetTable.getModel().getValueAt(x, 10)).toString().trim();
							tempCheckVar11 = (atDetTable.getModel().getValueAt(x, 11)).toString().trim();
							tempCheckVar12 = (atDetTable.getModel().getValueAt(x, 12)).toString().trim();
							tempCheckVar13 = (atDetTable.getModel().getValueAt(x, 13)).toString().trim();
							tempCheckVar14 = (atDetTable.getModel().getValueAt(x, 14)).toString().trim();

							// Each group letter adds to that group's full, half or other count.
							if(tempCheckVar10.equals("F")) {
								uCount++;
							}
							if(tempCheckVar10.equals("H")) {
								uHalfCount++;
							}
							if(tempCheckVar10.equals("O")) {
								uOtherCount++;
							}
							if(tempCheckVar11.equals("F")) {
								sCount++;
							}
							if(tempCheckVar11.equals("H")) {
								sHalfCount++;
							}
							if(tempCheckVar11.equals("O")) {
								sOtherCount++;
							}
							if(tempCheckVar12.equals("F")) {
								eCount++;
							}
							if(tempCheckVar12.equals("H")) {
								eHalfCount++;
							}
							if(tempCheckVar12.equals("O")) {
								eOtherCount++;
							}
							if(tempCheckVar13.equals("F")) {
								nCount++;
							}
							if(tempCheckVar13.equals("H")) {
								nHalfCount++;
							}
							if(tempCheckVar13.equals("O")) {
								nOtherCount++;
							}
							if(tempCheckVar14.equals("F")) {
								pCount++;
							}
							if(tempCheckVar14.equals("H")) {
								pHalfCount++;
							}
							if(tempCheckVar14.equals("O")) {
								pOtherCount++;
							}
						}
					}

					// Half days in each group add half their number, rounded down, to the full
					// count: 2 full and 3 half U days give 2 + 3 / 2 = 3.
					nCount = nCount + (nHalfCount/2);
					eCount = eCount + (eHalfCount/2);
					sCount = sCount + (sHalfCount/2);
					uCount = uCount + (uHalfCount/2);
					pCount = pCount + (pHalfCount/2);
				}
			}
			if(debugBool) {
				System.out.println("fCount in Calculate with codes is " + fCount);
				System.out.println("hCount in Calculate with codes is " + hCount);
				System.out.println("oCount in Calculate with codes is " + oCount);
			}
		}

                /*********************************************************************************************
	* checkCodesFor() method
	* For every row whose code (column 5, else 4, else 2) is not in skipList, counts the marks in
	* columns 7 to 14 and writes the day value into column 20.
	********************************************************************************************/ 
	
        void checkCodesFor(JTable table, Vector skipList)
	{
		// Counts like the no-skip branch of calculateWithCodes, but only rows whose chosen code's
		// first two characters are not in skipList.
		try
			{
			if(skipList == null)// If there are no codes to skip, return.
				{
				return;
				}//end if skipList == null
			
			else //if skipList is NOT null
				{
				for(int x = 0; x < table.getRowCount(); x++)
					{if(debugBool){
					System.out.println("fcount in checkCodesFor = "+fCount);
					}
					
					// A DR cell of exactly one character fits none of the three cases below, so
					// that row is not counted.
					String dr = table.getModel().getValueAt(x,5).toString();
					String ci = table.getModel().getValueAt(x,4).toString();
					String co = table.getModel().getValueAt(x,2).toString();
						
										
					// A DR cell longer than one character is used; its first two characters must
					// equal a skip list entry exactly.
					if((!(dr.equals("")) & (dr.length() > 1)) == true)
						{if(skipList.contains(dr.substring(0,2)))
							{if(debugBool){
							System.out.println("dr equals skip in checkCodesFor");
							}
						}//end if skipList contains dr substring(0,2)
						
						else
							{if(debugBool){
							System.out.println("dr DOESNT equal skip");
							}
							if(table.getModel().getValueAt(x,7).toString().trim().equals("*"))
								{fCount++;
								table.getModel().setValueAt("1",x,20); 
                                                                }
							if(table.getModel().getValueAt(x,8).toString().trim().equals("*"))
							{hCount++;
							table.getModel().setValueAt(".5",x,20);
							}					 
							if(table.getModel().getValueAt(x,9).toString().trim().equals("*"))
							{oCount++;
							table.getModel().setValueAt("O",x,20); 
							}					 
							tempCheckVar10 = table.getModel().getValueAt(x,10).toString().trim();
							tempCheckVar11 = table.getModel().getValueAt(x,11).toString().trim();
							tempCheckVar12 = table.getModel().getValueAt(x,12).toString().trim();
							tempCheckVar13 = table.getModel().getValueAt(x,13).toString().trim();
							tempCheckVar14 = table.getModel().getValueAt(x,14).toString().trim();
							if(tempCheckVar10.equals("F"))
								{uCount++;
								}
							if(tempCheckVar10.equals("H"))
								{uHalfCount++;
								}
							if(tempCheckVar10.equals("O"))
								{uOtherCount++;
								}
							if(tempCheckVar11.equals("F"))
								{sCount++;
								}
							if(tempCheckVar11.equals("H"))
								{sHalfCount++;
								}
							if(tempCheckVar11.equals("O"))
								{sOtherCount++;
								}
							if(tempCheckVar12.equals("F"))
								{eCount++;
								}
							if(tempCheckVar12.equals("H"))
								{eHalfCount++;
								}
							if(tempCheckVar12.equals("O"))
								{eOtherCount++;
								}
							if(tempCheckVar13.equals("F"))
								{nCount++;
								}
							if(tempCheckVar13.equals("H"))
								{nHalfCount++;
								}
							if(tempCheckVar13.equals("O"))
								{nOtherCount++;
								}
							if(tempCheckVar14.equals("F"))
								{pCount++;
								}
							if(tempCheckVar14.equals("H"))
								{pHalfCount++;
								}
							if(tempCheckVar14.equals("O"))
								{pOtherCount++;
								}
							}//end else
						}//end if dr doesn't equal blank and length >1
					
					else //if dr is blank or its length is not > 1
						{if((!ci.equals(""))&(dr.equals(""))&(ci.length()>1) == true)
							{if(skipList.contains(ci.substring(0,2)))
								{if(debugBool){
								System.out.println("CI EQUALS SKIP in checkCodesFor");
								}}//end if skipList contains ci substring (0,2)
							
							else
								{if(debugBool){
								System.out.println("CI DOESN'T EQUAL SKIP in checkCodesFor");
								}
								// The in code is used when the DR cell is blank; counting is the
								// same as above.
								if(table.getModel().getValueAt(x,7).toString().trim().equals("*"))
									{fCount++;
									table.getModel().setValueAt("1",x,20); 
									}
								if(table.getModel().getValueAt(x,8).toString().trim().equals("*"))
									{hCount++;
									table.getModel().setValueAt(".5",x,20); 							
									}
								if(table.getModel().getValueAt(x,9).toString().trim().equals("*"))
									{oCount++;
									table.getModel().setValueAt("O",x,20);	 
									}
								tempCheckVar10 = table.getModel().getValueAt(x,10).toString().trim();
								tempCheckVar11 = table.getModel().getValueAt(x,11).toString().trim();
								tempCheckVar12 = table.getModel().getValueAt(x,12).toString().trim();
								tempCheckVar13 = table.getModel().getValueAt(x,13).toString().trim();
								tempCheckVar14 = table.getModel().getValueAt(x,14).toString().trim();
								if(tempCheckVar10.equals("F"))
									{uCount++;
									}
								if(tempCheckVar10.equals("H"))
									{uHalfCount++;
									}
								if(tempCheckVar10.equals("O"))
									{uOtherCount++;
									}
								if(tempCheckVar11.equals("F"))
									{sCount++;
									}
								if(tempCheckVar11.equals("H"))
									{sHalfCount++;
									}
								if(tempCheckVar11.equals("O"))
									{sOtherCount++;
									}
								if(tempCheckVar12.equals("F"))
									{eCount++;
									}
								if(tempCheckVar12.equals("H"))
									{eHalfCount++;
									}
								if(tempCheckVar12.equals("O"))
									{eOtherCount++;
									}
								if(tempCheckVar13.equals("F"))
									{nCount++;
									}
								if(tempCheckVar13.equals("H"))
									{nHalfCount++;
									}
								if(tempCheckVar13.equals("O"))
									{nOtherCount++;
									}
								if(tempCheckVar14.equals("F"))
									{pCount++;
									}
								if(tempCheckVar14.equals("H"))
									{pHalfCount++;
									}
								if(tempCheckVar14.equals("O"))
									{pOtherCount++;
									}
								
								}//end else
							}//end if ci doesn't equal blank and dr equals blank and length > 1
						else if((ci.equals(""))&(dr.equals(""))&(co.length()>1) == true)
							{if((skipList.contains(co.substring(0,2))) == true)
						{}
							else
								{            
								// The out code is used when DR and in cells are both blank;
								// counting is the same as above.
								if(table.getModel().getValueAt(x,7).toString().trim().equals("*"))
									{fCount++;
									table.getModel().setValueAt("1",x,20); 
									}
								if(table.getModel().getValueAt(x,8).toString().trim().equals("*"))
									{hCount++;
									table.getModel().setValueAt(".5",x,20); 							
									}
								if(table.getModel().getValueAt(x,9).toString().trim().equals("*"))
									{oCount++;
									table.getModel().setValueAt("O",x,20);	 
									}
                                                                

                                                                tempCheckVar10 = table.getModel().getValueAt(x,10).toString().trim();
								tempCheckVar11 = table.getModel().getValueAt(x,11).toString().trim();
								tempCheckVar12 = table.getModel().getValueAt(x,12).toString().trim();
								tempCheckVar13 = table.getModel().getValueAt(x,13).toString().trim();
								tempCheckVar14 = table.getModel().getValueAt(x,14).toString().trim();
								if(tempCheckVar10.equals("F"))
									{uCount++;
									}
								if(tempCheckVar10.equals("H"))
									{uHalfCount++;
									}
								if(tempCheckVar10.equals("O"))
									{uOtherCount++;
									}
								if(tempCheckVar11.equals("F"))
									{sCount++;
									}
								if(tempCheckVar11.equals("H"))
									{sHalfCount++;
									}
								if(tempCheckVar11.equals("O"))
									{sOtherCount++;
									}
								if(tempCheckVar12.equals("F"))
									{eCount++;
									}
								if(tempCheckVar12.equals("H"))
									{eHalfCount++;
									}
								if(tempCheckVar12.equals("O"))
									{eOtherCount++;
									}
								if(tempCheckVar13.equals("F"))
									{nCount++;
									}
								if(tempCheckVar13.equals("H"))
									{nHalfCount++;
									}
								if(tempCheckVar13.equals("O"))
									{nOtherCount++;
									}
								if(tempCheckVar14.equals("F"))
									{pCount++;
									}
								if(tempCheckVar14.equals("H"))
									{pHalfCount++;
									}
								if(tempCheckVar14.equals("O"))
									{pOtherCount++;
									}
								
								}//end else
                            
			    }//end else if
						}//end else if
					
					}//end for
				}//end else
			
			}//end try
			
		catch(Exception codeexclcodes)
			{System.out.println("in method 'checkCodesFor', exception 'codeexclcodes' is:  "+codeexclcodes.toString());
			}//end catch
		
		}//end checkCodesFor

        /*********************************************************************************************
	* determineIgnoreCodesP() 
	* This method splits the space-separated skip codes (up to five) into the vector of codes
	* to be ignored.
	********************************************************************************************/

	Vector determineIgnoreCodesP(String comboTotal)
		{Vector ignoreVec = new Vector(1,1);
		// Splits on spaces and keeps at most five codes, each also stored in the static skipCode
		// fields: 'AB CD' gives [AB, CD], and a sixth token is dropped. An empty string gives an
		// empty vector.
		String addOn = "";

		if(!(comboTotal.equals("")))
			{
			StringTokenizer st = new StringTokenizer(comboTotal, " ");

			if((st.hasMoreTokens() == true)&&(st.hasMoreTokens() == true))/*check for number of skip codes */
				{
				skipCode = st.nextToken().trim();

				skipCodeSelect = skipCode.trim();
				
				ignoreVec.addElement(skipCodeSelect);
				}//end if
			
			if((st.hasMoreTokens() == true)&&(st.hasMoreTokens() == true))/*check for number of skip codes */
				{
				skipCode2 = st.nextToken().trim();

				skipCodeSelect2 = skipCode2.trim();
				
				ignoreVec.addElement(skipCodeSelect2);
				}//end if
			
			if((st.hasMoreTokens() == true)&&(st.hasMoreTokens() == true))/*check for number of skip codes */
				{
				skipCode3 = st.nextToken().trim();
				
				skipCodeSelect3 = skipCode3.trim();

				ignoreVec.addElement(skipCodeSelect3);
				}//end if

			if((st.hasMoreTokens() == true)&&(st.hasMoreTokens() == true))/*check for number of skip codes */
				{
				skipCode4 = st.nextToken().trim();

				skipCodeSelect4 = skipCode4.trim();
				
				ignoreVec.addElement(skipCodeSelect4);
				}//end if

			if((st.hasMoreTokens() == true)&&(st.hasMoreTokens() == true))/*check for number of skip codes */
				{
				skipCode5 = st.nextToken().trim();

				skipCodeSelect5 = skipCode5.trim();
				
				ignoreVec.addElement(skipCodeSelect5);
				}//end if
							                     
			}//end if
		
		else if(comboTotal.equals(""))/*i.e., no skip codes */
			{
			}//end else
		
		return ignoreVec;
		}//end determineIgnoreCodesP

    /***********
         *get the home room of a student
         ***********/
        
        String getHomeroomTeacher(String stuid, String year, String school, String district)
        {
            // Returns the homeroom from the student's stu0001 row for the year, district and
            // school, limited to active students when Active Only is on and an as-of date exists.
            // The last matching row wins; no row or any failure gives an empty string.
            String hmrm="";
            String hmrmquery = "SELECT sthomeroom from stu0001 where styear=? and stdistrict=? and stschool=? and stsidno=? ";
            if (!userasofdateS.equals("") && activeCB.isSelected()) {
            hmrmquery += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
            }
        try {
            PreparedStatement hPS = null;
            hPS = dl.prepareStatement(hmrmquery, false);
            hPS.setString(1,year);
            hPS.setString(2,district);
            hPS.setString(3,school);
            hPS.setString(4,stuid);
            if (!userasofdateS.equals("") && activeCB.isSelected()) {
                    hPS.setString(5, userasofdateS);
                }
            ResultSet rs = hPS.executeQuery();
            if (debugBool) {
                System.out.println("query from getHomeroomTeacher() "+hPS.toString());
            }
            if (rs == null) {
                System.out.println("Could not access the table, \"Stu0001\"");
                return hmrm;
            }
            if (!rs.first()) {
                String message3="No hmrm teacher for student "+stuid+" school "+school+" district "+district+" year, "+year+"!";
                System.out.println(message3);
                return hmrm;
            } else {
                if (rs.first()) {
                    rs.first();
                                                        do {
                        hmrm = rs.getString("sthomeroom");
    					if (hmrm!=null)
                            hmrm = hmrm.trim();
    	                else hmrm = "";
                    } while (rs.next());
                            
                                }
                rs.close();
            }
        } catch (Exception ex) { if (ex != null) {
                    String message3="SQL Exception in getting hmrm teacher name: "+ex.getMessage();
                    System.out.println(message3);
                }}
        return hmrm;
        }
  } //end class atStuAtndDaysAtndDetail

       /**
        * Editable model over the detail rows; setValueAt stores the value as given straight into
        * the row vector, which is how calculateWithCodes writes its marks. Row and column counts
        * are fixed at construction.
        */
       class atStuAtndDaysSelTableModel extends AbstractTableModel {
            Vector                 columnTitles; //the title of the header of each column
            Vector                 dataEntries;  //the rows of data for the table
            int                    colCount;     //the number of columns for the table
            int                    rowCount;     //number of rows in the table

            public atStuAtndDaysSelTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1) {
                  dataEntries   = rowData1;
                  columnTitles  = colHeaders1;
                  colCount      = numTableCols1;
                  rowCount      = numRows1;
            }
            public boolean isCellEditable(int row, int col) {return true;}  
            public int getColumnCount() {return colCount;}
            public String getColumnName(int column) {
                return columnTitles.elementAt(column).toString();
            }
            public int getRowCount() {return rowCount;}
            public void setValueAt(Object value, int row, int col) {
                Vector arow=(Vector)dataEntries.elementAt(row);
                arow.setElementAt(value,col);
                fireTableCellUpdated(row, col);
            }
            public Object getValueAt(int row, int col) {
               return ((Vector)dataEntries.elementAt(row)).elementAt(col);
        }
      }

       /**
        * The same kind of model for the summary table; the rows vector is read in place.
        */
       class atStuAtndDaysSelRptTableModel extends AbstractTableModel {               
            Object                 data;         //array of data
            Vector                 columnTitles; //the title of the header of each column
            Vector                 dataEntries;  //the rows of data for the table
            int                    colCount;     //the number of columns for the table
            int                    rowCount;     //number of rows in the table

            public atStuAtndDaysSelRptTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1) {
               dataEntries   = rowData1;
               columnTitles  = colHeaders1;
               colCount      = numTableCols1;
               rowCount      = numRows1;
            }
            public boolean isCellEditable(int row, int col) {return true;}  
            public int getColumnCount() {return colCount;}
            public String getColumnName(int column) {
               return columnTitles.elementAt(column).toString();
            }
            public int getRowCount() {return rowCount;}
            public void setValueAt(Object value, int row, int col) {
               Vector arow=(Vector)dataEntries.elementAt(row);
               arow.setElementAt(value,col);
               fireTableCellUpdated(row, col);
            }
            public Object getValueAt(int row, int col) {
               return ((Vector)dataEntries.elementAt(row)).elementAt(col);
            }
       }

      /**
       * Years from the setup values; String.valueOf turns a null into the text null, which is
       * skipped. On any error the list holds only the current year from the master.
       */
      private Vector getYears() {
         Vector yrsV = new Vector();
         try {
             PamsData pd = SetupValue.getYears(dl);
             while (pd.next()){
                 String year = String.valueOf(pd.getString("spyear")).trim();
                 if (!year.equals("null")) yrsV.add(year);
             }
         } catch (Exception e){
             yrsV.clear();
             yrsV.add(master.getSA().getCurrentYear());
         }
         return yrsV;
     }

     /**
      * Districts from the setup values for the user, each scrubbed; on any error the list holds
      * only the user's district.
      */
     private Vector getDists() {
            Vector distV = new Vector(1,1);
            try {
                PamsData pd = SetupValue.getDistricts(dl, master.getSA());
                pd.beforeFirst();
                while (pd.next()) distV.add(StringUtil.scrub(pd.getString("district")));
            } catch (Exception e) {
              distV.clear();
              distV.add(master.getSA().getDistrict());
            }
            return distV;
      }

     /**
      * Reads the schools of the combo year and district from the sponsor table and returns rows
      * [number, name, userDistrictS]. A login school of 700 lists every school, any other only the
      * login school. It rebuilds schinlistS as it goes. A failed query shows a message and returns
      * what was gathered so far.
      */
     Vector getSchools() {
            Vector schoolsV = new Vector(1,1);   
            try {
                //first, get the selected year and district to get schools for
                String yearS = ""; //get this from the yrCombo
                String distS = ""; //get this from the distCombo
                try {yearS = yrCombo.getSelectedItem().toString();} catch (Exception getselyr) {getselyr.printStackTrace();}
                try {distS = distCombo.getSelectedItem().toString();} catch (Exception getselfdist) {getselfdist.printStackTrace();}
                if (yearS == null) yearS = ""; yearS = yearS.trim();
                if (distS == null) distS = ""; distS = distS.trim();
                //get the schools from the sponsor file
                String queryS = "select distinct spschool,spname"
                   + " from sponsor where spyear=?"
                   + " and spdistrict=? "
                   + " order by spschool,spname";
                   queryS = queryS.trim();
                ResultSet sponsorSchRS = null;
                String nextSchNumS = "";
                String nextSchNameS = "";
                try {
                    PreparedStatement sponsorSchPS = dl.prepareStatement(queryS,false);
                    sponsorSchPS.setString(1,yearS); sponsorSchPS.setString(2,distS);
                    sponsorSchRS = sponsorSchPS.executeQuery();
                } catch (Exception rsEx) {
                    sd = new showDialog(setupDialog.getContentPane(),"Unable to get school from sponsor file."
                      + "\n" + "Problem with the query." + "\n" + "Contact your system administrator !!!"); 
                    System.out.println("rsEx is: " + rsEx + " - in \'getSchools\'");
                    System.out.println("queryS is: " + queryS);
                    return schoolsV;
                }
                try {                   
                    if ((sponsorSchRS != null) && (sponsorSchRS.first())) {
                        Vector colsV = new Vector(1,1);
                        schinlistS = "";
                        do {
                            nextSchNumS = sponsorSchRS.getString("spschool");
                            if (nextSchNumS == null) nextSchNumS = ""; nextSchNumS = nextSchNumS.trim();
                            nextSchNameS = sponsorSchRS.getString("spname");
                            if (nextSchNameS == null) nextSchNameS = ""; nextSchNameS = nextSchNameS.trim();
                            //add every school if the user's school is 700, otherwise only the user's own school
                            if (!nextSchNumS.equals("")) {
                               // A login school other than 700 keeps only the sponsor row with the
                               // same number.
                               if (!schoolNumberS.equals("700")) { 
                               if (nextSchNumS.equals(schoolNumberS)) {
                                  colsV = new Vector(1,1);
                                  // The district column takes userDistrictS, which the listeners
                                  // set from the combo just before this call.
                                  colsV.addElement(nextSchNumS); colsV.addElement(nextSchNameS); colsV.addElement(userDistrictS);
                                  schoolsV.addElement(colsV);
                                  if (schinlistS.equals("")) schinlistS = "\'" + nextSchNumS + "\'";
                                  else schinlistS = schinlistS + "," + "\'" + nextSchNumS + "\'";
                                  }}
                               else {
                                  colsV = new Vector(1,1);
                                  colsV.addElement(nextSchNumS); colsV.addElement(nextSchNameS); colsV.addElement(userDistrictS);
                                  schoolsV.addElement(colsV);
                                  if (schinlistS.equals("")) schinlistS = "\'" + nextSchNumS + "\'";
                                  else schinlistS = schinlistS + "," + "\'" + nextSchNumS + "\'";
                                  }
                               }
                            }
                        while(sponsorSchRS.next());
                        }
                    } catch (Exception processRSEx) {
                      sd = new showDialog(setupDialog.getContentPane(),"Unable to get schools for selection."
                         + "\n" + "Contact your system administrator !!!");                   
                      System.out.println("processRSEx is: " + processRSEx + " - in \'getSchools\'");
                      }
            } catch (Exception e) {            
                  sd = new showDialog(setupDialog.getContentPane(),"Unable to get school numbers."
                      + "\n" + "Contact your system administrator !!!");
                  System.out.println("Exception e is: " + e + " in - getSchools");
            }            
            return schoolsV;
      }

  //refresh the district combo box
    void refreshdistcombos() {
      // Refills the district combo and selects the login district if present, else the first
      // entry. Every removal, addition and selection fires the combo's listener, which returns
      // early while changingYrBool is set.
      try {
              Vector distsV = getDists();
              if (distsV == null) distsV = new Vector(1,1);
              if (distCombo != null) {
                 try {distCombo.removeAllItems();} catch (Exception clearoldboxlist) {System.out.println("in method \'refreshdistcombos()\', exception clearoldboxlist is:  " + clearoldboxlist.toString());}
                 }
              for (int tI = 0; tI < distsV.size(); tI++) {
                   String distnoS = distsV.elementAt(tI).toString();
                   if (distnoS == null) distnoS = ""; distnoS = distnoS.trim();
                   if (!distnoS.equals("")) distCombo.addItem(distnoS);
                   }
              try {
                    if (!schoolDistrictS.equals("")) distCombo.setSelectedItem(schoolDistrictS);
                    else {distCombo.setSelectedIndex(0);}
                    } catch (Exception seldefnew) {System.out.println("in method \'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());}
              distCombo.repaint();
           } catch (Exception refredstbox) {System.out.println("in method \'refreshdistcombos\', exception refredstbox is:  " + refredstbox.toString());} 
      }

      /**
       * Runs the student query for the setup and returns its result, or null after a failure
       * message. Ethnic bounds use the code before the first space; grades are compared as
       * numbers; blank or null ethnic and gender codes always pass; with Active Only and an as-of
       * date, students who left on or before that date are dropped. Rows come ordered by last and
       * first name.
       */
      ResultSet getStuMasterStudents(Container inpane) {     
           ResultSet returnRS = null;
           try {            
                String ethfS = userethFromS; String ethtS = userethToS;                                                          
                int spaceLocI = userethFromS.indexOf(" ",0);
                if (spaceLocI > -1) ethfS = userethFromS.substring(0,spaceLocI);
                spaceLocI = -1;
                spaceLocI = userethToS.indexOf(" ",0);
                if (spaceLocI > -1) ethtS = userethToS.substring(0,spaceLocI);

                String squeryS = "select stsidno,stlname,stfname,stmidname,stgrade,sthomeroom, stschool from stu0001 where styear=? and stdistrict=? ";
                if (!schinlistS.equals("")) squeryS = squeryS + "and stschool in (" + schinlistS + ") ";
                squeryS = squeryS + "and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) and ((stethnic>=? and stethnic<=?) or (stethnic='' or stethnic is null)) and ((stgender >= ? and stgender <= ?) or (stgender = '' or stgender is null)) ";
                // The leave-date filter and its ninth parameter are added together under the same
                // test.
                if ((!userasofdateS.equals("")) && activeCB.isSelected()) squeryS = squeryS + "and (stldate is null or stldate > to_date(?,\'MM/DD/YYYY\')) ";
                squeryS = squeryS + "order by stlname,stfname";          
           
                PreparedStatement sPS = dl.prepareStatement(squeryS, false);
                sPS.setString(1,userYearS); sPS.setString(2,userDistrictS);
                // Grades are parsed with Integer.parseInt, so -1 to 12 work, and a non-numeric
                // grade throws and shows the error.
                sPS.setInt(3,Integer.parseInt(usergdFromS)); sPS.setInt(4,Integer.parseInt(usergdToS));
                sPS.setString(5,ethfS);
                sPS.setString(6,ethtS); sPS.setString(7,userGenderFromS); sPS.setString(8,userGenderToS);
                if ((!userasofdateS.equals("")) && activeCB.isSelected()) {sPS.setString(9,userasofdateS);} 
                System.out.println("in getStuMasterStudents, query to read in student records is:  " + sPS.toString());
                returnRS = sPS.executeQuery();            
             } catch (Exception getsturecs) {System.out.println("in method getStuMasterStudents, exception getsturecs is: " + getsturecs.toString());
                sd = new showDialog(inpane,"Problem reading the student master records.\n\nERROR:\n\n" + getsturecs.toString(),true);             
                }
           return returnRS;
           }

          void closeprogressobjects() {
               // Hides and drops the progress dialog and its parts; each is handled only when not
               // null, so calling it with no progress window does nothing.
               try {
                     if (processDialog != null) {processDialog.setVisible(false); processDialog.dispose(); processDialog = null;}
                     if (processPanel != null) {processPanel.setVisible(false); processPanel = null;}                    
                     if (processPanel2 != null) {processPanel2.setVisible(false); processPanel2 = null;}                    
                     if (pBar != null) {pBar.setVisible(false); pBar = null;}                    
                     if (processLabel != null) {processLabel.setVisible(false); processLabel = null;}                   

                     repaint();
                    } catch (Exception closeprog) {System.out.println("exception closeprog is:  " + closeprog);}
               }

         void showProcessingMsg(String inmsgS) {
               // Opens a fresh non-modal progress window, 400 by 75 and centred: on a 1280 by 1024
               // screen at x = 640 - 200 = 440 and y = 512 - 37 = 475. A blank message becomes
               // Processing, please wait. Closing the window calls stopselection, which cancels
               // the run.
               try {
                    closeprogressobjects();
                    if (inmsgS == null) inmsgS = ""; inmsgS = inmsgS.trim();
                    if (inmsgS.equals("")) inmsgS = "Processing, please wait...";
                    processDialog = new JDialog(this, inmsgS,false);
                    processDialog.addWindowListener(new WindowAdapter() {
                         public void windowClosing(WindowEvent e) {
                                System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
                                stopselection();
                                }
                           });
                    Container tempCon = processDialog.getContentPane();
                    tempCon.setLayout(new BorderLayout());
                    JPanel mainPanel = new JPanel(new BorderLayout());
                    tempCon.add(mainPanel, "Center");
                    processPanel = new JPanel(new GridLayout(2,1));
                    processPanel2 = new JPanel(new GridLayout(1,4));
                    pBar = new JProgressBar();
                    pBar.setMinimum(0); pBar.setMaximum(500);
                    processLabel = new JLabel();
                    processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
                    processLabel.setHorizontalAlignment(SwingConstants.LEFT);
                    processPanel2.add(processLabel);
                    processPanel.add(processPanel2); processPanel.add(pBar);
                    mainPanel.add(processPanel, "Center");

                    processDialog.setResizable(false);
                    
                    int pdiaWI = 400; int pdiaHI = 75;
                    int xposI = (screenWidthI / 2) - (pdiaWI / 2);
                    int yposI = (screenHeightI / 2) - (pdiaHI / 2);
                    processDialog.setBounds(xposI,yposI,pdiaWI,pdiaHI);
                    // This call sets the main frame's default close operation, not the progress
                    // dialog's, so from the first run on the frame itself ignores its close button
                    // apart from its window listeners.
                    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE); //never close the window
                    processDialog.setVisible(true);
                  } catch (Exception showprogress) {System.out.println("in method showProcessingMsg, exception \'showprogressex\' is:  " + showprogress.toString());}
               }

         public void stopselection() {
            // Cancels a run cooperatively: the worker thread sees myThread null before its next
            // student and returns.
            try {
                  closeprogressobjects();
                  myThread = null;
                 } catch (Exception threadStopEx) {System.out.println("in \'stopselection()\', exception threadStopEx is:  " + threadStopEx);
                    System.out.println("possible that the thread is still active");threadStopEx.printStackTrace();}
            }

	/**
	 * Worker that walks the student result, applies the special-ed filter, builds one detail
	 * object per student to append summary rows, and finally shows the summary or a blank table.
	 */
	class genStuAtndSummaryByCodes extends Thread{
		public void run(){
			try{	
				// Each run starts with an empty summary.
				atRptRowDataV=new Vector(1,1);		
				if(myThread==null){
					closeprogressobjects();
					return;
				}				
				// Stops at once when the run was cancelled or the student result is missing or
				// empty.
				if(myThread==null || stuMastStusRS==null || !stuMastStusRS.first()){
					stopselection();
					return;
				}
				if(myThread==null){
					closeprogressobjects();
					return;
				}				
				try{										 								
					showProcessingMsg("Calculating Attendance Summary Information");								
					// Only the label is used; the progress bar stays hidden for the whole run.
					pBar.setVisible(false);					
					try{						
						processLabel.setText("");
						processPanel2.repaint();														
						// paint is called directly so the label changes while this thread is busy.
						processPanel.paint(processPanel.getGraphics());
					}catch(Exception upproginfoex1){
						System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
						System.out.println("was trying to update the progress bar");
					}		
					String specList="'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";		
					// Special-ed membership is checked against a fixed list of SPEC codes as of
					// the school calendar's end date for the setup's district, the login school
					// and the setup's year.
					SchoolCalendar sc=new SchoolCalendar(Master.getConnection(),userDistrictS,schoolNumberS,userYearS);
					Date asofDate=sc.getSchoolEndDate();
					isInCodeStore inSpec=new isInCodeStore(asofDate,Master.getConnection(),userDistrictS,"SPEC",specList);
				  do{				
					if(myThread==null){
						stopselection();
						return;
					}
					String sidnoS=stuMastStusRS.getString("stsidno");
					if(sidnoS==null){sidnoS="";}
					sidnoS=sidnoS.trim();
					String stuschS=stuMastStusRS.getString("stschool");
					if(stuschS==null){stuschS="";}
					stuschS=stuschS.trim();
					// The filter applies only when special-ed students are excluded or wanted
					// alone; otherwise every student goes through.
					if(inclspedonlyCBox.isSelected() || !inclspedCBox.isSelected()){
						System.out.println("checking spec ed for sidno:  " + sidnoS);					
						//check to see if student is special ed
						boolean isspedB=false;
						if(inSpec.isInCodeStore(sidnoS)){
							isspedB=true;
						}					
						// A student not found in the code store is checked with miscSpedDet only
						// while spednotfoundBool is false.
						if(!spednotfoundBool && !isspedB){				
							miscSpedDet msd=new miscSpedDet(sidnoS,stuschS,userDistrictS);
							isspedB=msd.checkSped();						
						}
						try{
							if((inclspedonlyCBox.isSelected() && !isspedB) || 
									(!inclspedCBox.isSelected() && isspedB)){
								// continue in a do-while jumps to the next() test, so only this
								// student is skipped.
								continue;
							}
						}catch(Exception addspedstuex){
							System.out.println("exception addspedstuex is:  " + addspedstuex);
							System.out.println("was unable to add following sidno to special ed sidno list:  " + sidnoS);
						}					
					}
					String gdS=stuMastStusRS.getString("stgrade");
					String lnameS=stuMastStusRS.getString("stlname");
					String fnameS=stuMastStusRS.getString("stfname");
					String midnameS=stuMastStusRS.getString("stmidname");
					if(gdS==null){gdS="";}
					gdS=gdS.trim();
					if(lnameS==null){lnameS="";}
					lnameS=lnameS.trim();
					if(fnameS==null){fnameS="";}
					fnameS=fnameS.trim();
					if(midnameS==null){midnameS="";}
					midnameS=midnameS.trim();
					// The name is last, first and middle joined with spaces and trimmed, so a
					// blank middle name leaves no trailing space.
					String nameS=lnameS+" "+fnameS+" "+midnameS;
					if(nameS==null){nameS="";}
					nameS=nameS.trim();					
					try{
						processLabel.setText("Processing:  Dist  " + userDistrictS + " Sch  " + stuschS + ":  " + nameS);				
						processPanel2.repaint();								
						processPanel.paint(processPanel.getGraphics());
					}catch(Exception upproginfoex){
						System.out.println("exception upproginfoex is:  " + upproginfoex);
						System.out.println("was trying to update the progress bar");
					}												
					
					// The detail constructor reads, classifies and appends the summary row;
					// nothing more is done with the object here.
					atnddetail=new atStuAtndDaysAtndDetail(sidnoS,nameS,gdS,userYearS,false,false,master,stuschS);					
				  }while(stuMastStusRS.next());					
																	
					// Shows the summary, or a blank table when no student had attendance rows in
					// the span.
					if(atRptRowDataV!=null && atRptRowDataV.size()>0){
						showstutable(atRptRowDataV,getContentPane());	
					}else{
						createblankstutable(getContentPane());
					}					
				}catch(Exception procsturecs){
					System.out.println("in thread 'genStuAtndSummaryByCodes', exception procsturecs is:  " + procsturecs.toString());
					sd=new showDialog(getContentPane(),"Problem processing the student master records found.\n\nERROR:\n\n" + procsturecs.toString(),true);		
				}	
			}catch(Exception genatnd){
				System.out.println("in thread 'genStuAtndSummaryByCodes', exception 'genatnd' is:  " + genatnd.toString());				
				sd=new showDialog(getContentPane(),"Problem generating the results.\n\nERROR:\n\n" + genatnd.toString(),true);	
			}
			// After a finished or failed run the thread reference is cleared and the progress
			// window removed.
			myThread=null;			
			stopselection();
		}
	}

	void closeall(){		
		// Nulls or resets every field, including the static counters and codes shared by all
		// instances; afterwards the frame's listeners cannot work, so it is only called when
		// quitting.
		try{		
			Permit="";
			hasKP=false;
			old1indexI=0;
			old2indexI=0;
			old3indexI=0;
			old4indexI=0;
			old5indexI=0;
			screenWidthI=800;
			screenHeightI=600;
			numschselectedI=0;
			spec1CB=null;
			spec2CB=null;
			spec3CB=null;
			spec4CB=null;
			spec5CB=null;
			specchgB1=false;	
			specchgB2=false;	
			specchgB3=false;	
			specchgB4=false;
			specchgB5=false;
			spednotfoundBool=false;		
			dateCheck=false;
			schinlistS=null; 			
			setupPCodesBool=true;
			schoolsV=null;
			atRptColHeadersV=null;
			atRptRowDataV=null;
			atndCodesV=null;
			checkSetupSchSelTo=null;
			checkSetupCodesSelTo=null;
			checkStuSummaryBlkChgTo=null;
			activeCB=null;
			yrCombo=null;
			atnddetail=null;			
			processDialog=null;
			processPanel=null;
			processPanel2=null;
			processLabel=null;
			pBar=null;
			stuMastStusRS=null;	
			myThread=null;			
			am=null;		
			schoolNumberS=null;
			schoolDistrictS=null;
			schoolYearS=null;
			userDistrictS=null;
			userYearS=null;
			schoolNameS=null;
			schoolStartDate=null;
			schoolEndDate=null;
			userBeginDate=null;
			userEndDate=null;
			currentEndDate=null;
			StuID=null;
			ignoreCodes=null;
			userSchoolStartHour=null;
			userSchoolEndHour=null;
			userSchoolStartMin=null;
			userSchoolEndMin=null;
			userLunchMin=null;
			userNonInstructionMins=null;
			usergdFromS=null;
			usergdToS=null;
			userethFromS=null;
			userethToS=null;
			userstartS=null;
			userendS=null;
			calstimeS=null;
			caletimeS=null;
			userGenderFromS=null;
			userGenderToS=null;
			excludeCodes=null;
			userasofdateS=null;
			infoS=null;
			fullPercentString=null;
			halfPercentString=null;
			topinfoL=null;
			sd=null;
			tempCheckVar10=null;
			tempCheckVar11=null;
			tempCheckVar12=null;
			tempCheckVar13=null;
			tempCheckVar14=null;
			skipCode=null;
			skipCode2=null;
			skipCode3=null;
			skipCode4=null;
			skipCode5=null;
			skipCodeSelect=null;
			skipCodeSelect2=null;
			skipCodeSelect3=null;
			skipCodeSelect4=null;
			skipCodeSelect5=null;
			debugBool=true;
			firstSetBool=true;
			calfoundBool=false;
			setupSchTablePanel=null;
			setupCodesTablePanel=null;
			splitPane=null;
			stusTbl=null;
			atDetTable=null;
			atRptTable=null;
			setupSchSelTable=null;
			setupCodesSelTable=null;
			master=null;
			yellowColor=null;
			lightBlueColor=null;
			lightGreenColor=null;
			peachColor=null;
			redColor=null;
			greenColor=null;
			panelbg=null;   //display panel background color
			fCount=0;
			hCount=0;
			oCount=0;
			uCount=0;
			sCount=0;
			eCount=0;
			nCount=0;
			dCount=0;
			o2Count=0;
			pCount=0;
			uHalfCount=0;
			uOtherCount=0;
			sHalfCount=0;
			sOtherCount=0;
			eHalfCount=0;
			eOtherCount=0;
			nOtherCount=0;
			nHalfCount=0;	
			pHalfCount=0;
			pOtherCount=0;
			totalRows=0;
			rowsProcessed=0;
			//totals for the attendance report panel
			totalAbsence=0;
			totalTotalAbsence=0;
			totalTotalPresence=0;		
			totalPresence=0;		
			ciHr2=0;
			ciMin2=0;
			coHr2=0;
			coMin2=0;	
			coTime2=0;
			ciTime2=0;
			presenceMinutes2=0;
			absenceMinutes2=0;
			comparePercent3=0;
			comparePercent4=0;
			halfPercent2=0;
			fullPercent2=0;
			halfPercent=.26f;	
			fullPercent=.51f;	
			floatUserSchoolEndHour=0;		//user's school end hour
			floatUserSchoolStartHour=0;	//user's school start hour
			floatUserSchoolEndMin=0;		//user's school end min
			floatUserSchoolStartMin=0;	//user's school start min 
			floatUserLunchMin=0;			//user's school lunch length in mins
			floatUserInstructionMin=0;
			floatTotalInstructionTime=0;
			compareTotalPresenceMinutes=0;
			compareTotalAbsenceMinutes=0;
			comparePercent=0;		
			comparePercent2=0;			
			coHr=0;
			coMin=0;
			coTime=0;
			ciHr=0;
			ciMin=0;
			ciTime=0;
			presenceMinutes=0;
			absenceMinutes=0;
			setupSchSelTableSorter=null;	
			setupCodesSelTableSorter=null;
			noschedTblSorter=null;
			aSetupSchSelModel=null;
			atSetupCodesSelModel=null;
			setupSchSelScroll=null;
			setupCodesSelScroll=null;
			stuTableSP=null;
			setupmidP=null;
			stuTablePanel=null;
			dateFromjtf=null;
			dateTojtf=null;
			startTimetf=null;
			endTimetf=null;
			lunchMinsT=null;
			asofsetupT=null;
			nonInstMinsT=null;
			fullDayMinsPercT=null;
			halfDayMinsPercT=null;
			inclspedCBox=null;
			inclspedonlyCBox=null;
			jspedinstallCBox=null;
		}catch(Exception closeallerr){
			System.out.println("in method closeall of atStuAtndDaysSelCodes.java; exception 'closeallerr' is:  " + closeallerr.toString());
		}
	}

	/**
	 * Version text appended to the frame and setup dialog titles.
	 */
	String getVersion(){
		return "v07.31.2014 QRT";
	}
}
