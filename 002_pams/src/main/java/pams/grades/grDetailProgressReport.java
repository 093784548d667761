/*
 * Builds a Swing window that lists one student's graded assignments for a chosen marking period,
 * grouped by course, with a final-grade row after each course, and prints that listing as a paged
 * progress report; it can also print the report for a filtered range of students picked in a setup
 * dialog. The constructors run getSysfile, the panel builders and setsetupFrame in a fixed order,
 * because later steps read fields that earlier steps fill. Whichever path picks a student writes
 * an assignment query into the shared COMMAND string; loadTable runs it into the rows vector, and
 * displayTable turns those rows into the on-screen table. printDocument hands that table to the
 * Printable inner Document class, which pages it at maxRowCount rows per sheet, while a range
 * print walks a student result set through Upload and ActualTask and reloads and prints one
 * student at a time. Setup choices are saved and restored through miscPreferences, with a text
 * file used when no saved preferences exist.
 */
package pams.grades;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.AttributiveCellRenderer;
import pams.misc.AttributiveCellTableModel;
import pams.misc.CellAttribute;
import pams.misc.CellSpan;
import pams.misc.ColoredCell;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.MultiSpanCellTable;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.miscCDate;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.misc.stFindBox;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * The MouseListener methods at the end of the class are empty; every button and combo box is wired
 * to a handler through an anonymous ActionListener in the panel builders and setsetupFrame.
 */
public class grDetailProgressReport extends JFrame implements MouseListener {

	//Constants for displaying the program information
	private static final String  CATEGORY      = "JGradebook";
  private static final String  PROGRAM       = "Detail Progress Report";
  private static final String  SOURCE        = "grDetailProgressReport";
  private static final String  VERSION       = "07.27.11JM";
  private static final boolean DEBUG         = true;
  /**
   * Used only as an anchor class for getResource, so the icon path below resolves against the
   * classpath that holds ResourceManager.
   */
  private ResourceManager rm = new ResourceManager();
  /**
   * Created in getSysfile for the current district, school and login, and then used by readSetup
   * and saveSetup to load and store the setup dialog's choices.
   */
  private miscPreferences Preference;
  /**
   * Stays "NOLOGIN" unless the permission lookup in the first constructor replaces it. It is
   * passed to miscPreferences, so saved setup choices are kept per login.
   */
  private String Login = "NOLOGIN";
  /**
   * tk is declared further down, but it is static and this field is not. Static initializers run
   * when the class loads, before any instance field, so tk is already set when the icon is fetched
   * here.
   */
  private final Image ICON = tk.getImage(this.rm.getClass().getResource("/images/grJGradebookIcon.gif"));
  private static final String EMPTY = "";
  private Master master = null;
  private DataLink dLink; 
  private miscDoTerms showTerms;
  /**
   * Palette used throughout. MAIN_1 is the setup dialog background, BUTTER is the panel background
   * and also shades the two date columns, MAIN_4 shades the Earned through Grade columns, and BLUE
   * marks the per-course final-grade rows in setColumnWidth.
   */
  private static final Color MAIN_1     = new Color(102, 153, 153);
  private static final Color MAIN_2     = new Color(116, 171, 171);
  private static final Color MAIN_3     = new Color(118, 184, 184);
  private static final Color MAIN_4     = new Color(230, 255, 232); //Colored for special Rows    
  private static final Color BLACK      = new Color(0, 0, 0);
  private static final Color WHITE      = new Color(255, 255, 255);
  private static final Color BUTTER     = new Color(250, 251, 206);
  private static final Color BLUE       = new Color(198, 239, 247);
  private UIButton setupB;
  private UIButton quitB;
  private UIButton printB;
  private UIButton printRangeB;
  private UIButton termsB;
  private UIButton helpB;
  private UIButton find1B;
  private UIButton closeB;
  /**
   * Public because the whole combo box is replaced in the record-number constructor. Each item has
   * the form "label [CODE]"; handlers cut out the text between the brackets to choose the
   * assignment filter, and the print paths keep the text before "[" as the printed heading.
   */
  public JComboBox markingPeriodC;
  /**
   * Defaults to "6". It is reassigned by getMarkingPeriods(String) and setCurrentMarkingPeriod
   * from the SWITCHES table and decides which labels and filters the record-number constructor
   * picks.
   */
  private String scheduleType = "6";
  /**
   * Grade-from value of the first SWITCHES row read by the marking-period loaders.
   * schFromC_actionPerformed passes it to setCurrentMarkingPeriod to choose a default period.
   */
  private String defaultGradeLevel = "";
  private JPanel northPanel;
  private JPanel southPanel;

  /**
   * A single statement field that most methods reuse in turn. Each user closes it and sets it to
   * null in a finally block, so the next method starts from null.
   */
  private PreparedStatement pstmt = null;
  /**
   * The result sets, COMMAND and the school fields are static, so every open instance of this
   * window shares them. COMMAND holds the last assignment query that was built, and loadTable runs
   * whatever it contains at the time of the call.
   */
  private static ResultSet rs   = null;
  /**
   * Holds the student rows for a range print. printRangeB_actionPerformed fills it and ActualTask
   * reads it row by row, closing it when the loop ends.
   */
  private static ResultSet studentRS = null;
  private static String COMMAND;
  private static String schoolYear;
  private static String schoolNumber;
  private static String districtNumber;
  private static String schoolName;
  private static Toolkit tk = Toolkit.getDefaultToolkit();  
  private int screenHeight;
  private int screenWidth = 0;
  
  /**
   * Reset to an empty vector each time the marking-period list is rebuilt.
   */
  private static Vector mpVector;

  private JPanel                tablePanel  = null;
  private JScrollPane           tableScroll = null;
  private MultiSpanCellTable listTable;
  private TableColumn         column;    
  /**
   * rows is a vector of row vectors and headers is a vector of column titles; displayTable builds
   * the table model from both. loadTable replaces rows on every reload.
   */
  private Vector              rows        = new Vector(1, 1);
  private Vector              headers     = new Vector(1, 1);
  /**
   * The ten column titles. loadTable fills columns by position in this order, and setColumnWidth
   * and Document.print size the columns by index or by these names, so changing the list means
   * changing all three.
   */
  public String listTableHeaders = "Course,Assigned,Date Due,Assignment,Category,Earned,Possible,Bonus,Grade,Teacher";
  /**
   * These public fields hold the student currently loaded. Each load path overwrites them, and
   * printB_actionPerformed prints whichever student was loaded last.
   */
  public String PRINTNAME = "";
  public String address1  = "";
  public String address2  = "";
  public String homeroom  = "";
  public String counselor = "";
  public String advisor   = "";
  public String grade     = "";
  
  private JComboBox distFromC;
  private JComboBox schFromC;
  private JComboBox gradeFromC;
  private JComboBox gradeToC;
  private JComboBox genderC;
  private PAMSComboBox tmpCombo;
  private PAMSComboBox ethnicC;
  private PAMSComboBox teaFromC;
  private PAMSComboBox teaToC;
  private PAMSComboBox raceC;
  private PAMSComboBox setupYearC;
  private JComboBox orderC;
  /**
   * The setup dialog is owned by this frame. dConPane is its content pane and is filled once by
   * setsetupFrame.
   */
  private JDialog setupFrame    = new JDialog(this);
  private Container dConPane    = setupFrame.getContentPane();
  /**
   * Toggles setsetupFrame between building and showing the dialog (false) and disposing it (true).
   */
  private boolean setupOpen     = false;
  /**
   * Database record number of the chosen student. Zero means no student has been picked yet, and
   * markingPeriodC_actionPerformed returns early in that case.
   */
  private int currec            = 0;
  private JLabel TeaFromL;
  private JLabel TeaToL;
  /**
   * Set when the Master's pk flag is "Y". getSysfile then takes the school and district from the
   * permission lookup instead of the fixed codes.
   */
  private boolean hasKP         = false;
  private String schoolNumberS  = "";
  private String schoolDistrictS= "";
  /**
   * Access level from secadd. "NA" stops the first constructor before any panels are built;
   * without the lookup it stays "RW".
   */
  private String Permit         = "RW";
  /**
   * printDocument sets pageCount and rowCount from the current table, and Document.print reads
   * them when it lays out each page.
   */
  private int pageCount;  
  private int rowCount = 0;
  /**
   * Rows per printed page. At 9 points per row, 64 rows take 576 points below the first row line
   * at 90.
   */
  public static final int maxRowCount = 64;
  /**
   * Count of students processed in a range print. The timer reads it for the progress bar, and
   * Upload.stop jumps it to lengthOfTask.
   */
  private int current = 0;
  /**
   * Holds an SQL condition on assign.marking_period, either one code or an OR of two codes, which
   * the load paths insert into COMMAND.
   */
  private String curMarkingPeriod = "";

  /**
   * Number of students in the range result set. It is the progress bar maximum and the target that
   * Upload.done compares current against.
   */
  private int lengthOfTask;
	private Timer timer;
  private grDetailProgressReport.Upload upload;
	private JProgressBar pbar;
	private JDialog progressD;
	private JLabel countLP;
  private String districtFrom;
  private String schoolFrom;
  /**
   * When false, schFromC_actionPerformed skips rebuilding the marking periods. The record-number
   * constructor clears it so that filling the school combo in setsetupFrame leaves its own
   * marking-period box alone.
   */
  private boolean useAction = true;
  
  /**
   * Interactive entry point: checks permissions when the pk flag is set, then builds and shows the
   * frame and opens the setup dialog.
   */
  public grDetailProgressReport(Master m) {
    master = m;
    useAction = true;
    // The permission lookup runs only when pk is "Y". Otherwise access stays "RW" and hasKP stays
    // false.
    if (m.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      Login = thisAdd.login;
      // A denied user sees a message window, and the constructor returns before any panel exists,
      // so the report frame is never shown.
      if(Permit.equals("NA")){
        JDialog messWindow = new JDialog();
        messWindow.setTitle("PERMISSIONS BLOCK");
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(new Color(102, 153, 153));
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
        WarningMessage.setForeground(new Color(250, 251, 206));
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(
          new WindowAdapter() {
            // WindowAdapter has no dispose method, so this call resolves to the enclosing report
            // frame, not to the message window.
            public void windowClosing(WindowEvent we) { dispose(); }
          }
        );
        messWindow.setBounds(150, 250, (500), 50);
        messWindow.setVisible(true);
        return;
      }
    }
    else {
      Permit = "RW";
    }  
    // The order matters. getSysfile sets schoolNumber, districtNumber, schoolName, setupYearC and
    // Preference. The title in setScreenDisplay needs schoolName, setNorthPanel needs setupYearC,
    // and setsetupFrame must come after setNorthPanel because its school combo listener rebuilds
    // markingPeriodC.
    dLink = new DataLink(master);
    getSysfile();
    setScreenDisplay();
    setNorthPanel();
    setTablePanel();
    setSouthPanel();
    setConPane();
    setVisible(true);    
    setsetupFrame();
    setToolTips();
  }
  
  /**
   * Non-interactive entry point: loads the student with this record number for the marking period
   * that contains today, prints the report, and disposes the frame and dialog when done.
   */
  public grDetailProgressReport(Master m, int recnum) {
	  System.out.println("grDetailProgressReport called with recnum: " + recnum);
	  master = m;
	  currec = recnum;
	  // Turning off useAction keeps schFromC_actionPerformed from replacing markingPeriodC while
	  // setsetupFrame fills the school combo.
	  useAction = false;
	  dLink = new DataLink(master);
	  getSysfile();
	  setNorthPanel();
	  setTablePanel();
	  setSouthPanel();
	  setConPane();
	  // setsetupFrame shows the dialog as part of building it, so it is hidden right away; its
	  // combos are still read for the year, district and school.
	  setsetupFrame();
	  setupFrame.setVisible(false);

	  String FULLNAME = "";
	  String add1 = "";
	  String add2 = "";
	  String city = "";
	  String state = "";
	  String zip = "";
	  String MARKING_PERIOD = "";

	  try {
		  pstmt=dLink.prepareStatement("SELECT STFNAME, STMIDNAME, STLNAME, STSUFFIX, STSIDNO, STHOMEROOM, STGRADE, staddress1, staddress2, stcity, ststate, stzip," +
				  "stdistrict, stschool, styear, stcounselor, stadvisor FROM STU0001 WHERE STU0001.RECNUM = ?", false);
		  pstmt.setInt(1, currec);
		  System.out.println(pstmt.toString());
		  studentRS = pstmt.executeQuery();
		  try{
			  // Moving to the last row and back is done only to log the row count. beforeFirst is
			  // required so the while loop below starts at the first row.
			  studentRS.last();
			  System.out.println("ROWS:" + studentRS.getRow());
			  studentRS.beforeFirst();
		  }
		  catch(Exception e){      
			  e.printStackTrace();
		  }
		  // One row is expected for a record number. Every field below is overwritten per row, so
		  // with several rows the last one wins.
		  while(studentRS.next()) {
			  System.out.println("XXX");	      
			  districtNumber = studentRS.getString("stdistrict");
			  schoolNumber = studentRS.getString("stschool");
			  System.out.println("SCHOOL=" + schoolNumber);
			  schoolYear = studentRS.getString("styear");
			  grade = studentRS.getString("stgrade");
			  grade = grade != null ? grade.trim() : "";	
			  String sid = studentRS.getString("stsidno");
			  String tmpSIDNO = "";
			  // tmpSIDNO keeps the bare trimmed id for the query, while sid gets a " #" prefix for
			  // the window title, or " NO SIDNO" when the column is null.
			  if(sid != null) {
				  tmpSIDNO = sid.trim();
				  sid = " #" + sid.trim();
			  }
			  else {
				  sid = " NO SIDNO";
			  }
			  String first = studentRS.getString("stfname");
			  // A present name part is trimmed and given a leading space, and a null part becomes
			  // empty, so plain concatenation spaces the parts. For last "Lee", first "Ann", no
			  // middle or suffix and id "123", FULLNAME is " Lee Ann #123" and PRINTNAME is " Ann
			  // Lee".
			  first = first != null ? (" " + first.trim()) : "";
			  String mid = studentRS.getString("stmidname");
			  mid = mid != null ? (" " + mid.trim()) : "";
			  String last = studentRS.getString("stlname");
			  last = last != null ? (" " + last.trim()) : "";
			  String suf = studentRS.getString("stsuffix");
			  suf = suf != null ? (" " + suf.trim()) : "";
			  homeroom = studentRS.getString("sthomeroom");
			  // A missing homeroom prints as "Not Assigned" without the leading space the other
			  // values get.
			  homeroom = homeroom != null ? (" " + homeroom.trim()) : "Not Assigned";
			  counselor = studentRS.getString("stcounselor");
			  counselor = counselor != null ? (" " + counselor.trim()) : "";
			  advisor = studentRS.getString("stadvisor");
			  advisor = advisor != null ? (" " + advisor.trim()) : "";
			  add1 = studentRS.getString("staddress1");
			  add2 = studentRS.getString("staddress2");
			  city = studentRS.getString("stcity");
			  state = studentRS.getString("ststate");
			  zip = studentRS.getString("stzip");
			  if(add1 != null) {
				    add1 = add1.trim();
			  }
			  else {
				    add1 = "";
			  }
			  if(add2 != null) {
				    add2 = add2.trim();
			  }
			  else {
				    add2 = "";
			  }    
			  if(city != null) {
				    city = city.trim();
			  }
			  else {
				    city = "";
			  }
			  if(state != null) {
				    state = state.trim();
			  }
			  else {
				    state = "";
			  }
			  if(zip != null) {
				    zip = zip.trim();
			  }
			  else {
				    zip = "";
			  }
			  // The second street line is joined with a comma only when it is non-empty. address2
			  // is "city, state  zip" with two spaces before the zip.
			  address1 = add2.length() > 0 ? add1 + ", " + add2: add1;
			  address2 = city + ", " + state + "  " + zip;
			  FULLNAME = last + suf + first + mid + sid;
			  PRINTNAME = first + mid + last + suf; 
			  this.setTitle(FULLNAME);
			  System.out.println("grade: " + grade);
			  // Replaces the box that setNorthPanel built with one limited to SWITCHES rows whose
			  // grade range covers this student's grade. That call also sets scheduleType, which
			  // the switch below depends on.
			  markingPeriodC = this.getMarkingPeriods(grade);
			  // Selects the period whose end date is the first on or after today; the switch then
			  // reads that index.
			  this.setCurrentMarkingPeriod(grade);
			  int curMP = markingPeriodC.getSelectedIndex();
			  curMarkingPeriod = "";
			  System.out.println("curMP: " + curMP);
			  // The selected index follows the item order from getMarkingPeriods(String), and
			  // scheduleType picks both the filter and the printed label. For example, with
			  // scheduleType "4" and index 1 the filter is P222 OR P212 and the label is "2nd 4x4
			  // Term".
			  switch(markingPeriodC.getSelectedIndex()){
			  case 0:
	        curMarkingPeriod = "assign.marking_period = 'P111'";
	        if(scheduleType.equals("6")) {
	          MARKING_PERIOD = "1st Six Weeks";
	        }
	        else if(scheduleType.equals("9")) {
	          MARKING_PERIOD = "1st Nine Weeks";
	        }
	        else if(scheduleType.equals("4")){
	          MARKING_PERIOD = "1st 4x4 Term";
	        }
	        else if(scheduleType.equals("8")){
	          MARKING_PERIOD = "1st 4.5 Term";
	        }
	        break;
			  case 1:
	        if(scheduleType.equals("6")|scheduleType.equals("9")){
	          curMarkingPeriod = "assign.marking_period = 'P212'";
	        }
	        else if(scheduleType.equals("4")) {
	          curMarkingPeriod = "(assign.marking_period = 'P222' OR assign.marking_period = 'P212')";
	        }
	        else if(scheduleType.equals("8")) {
	          curMarkingPeriod = "(assign.marking_period = 'P211' OR assign.marking_period = 'P212')";
	        }
	        if(scheduleType.equals("6")) {
	          MARKING_PERIOD = "2nd Six Weeks";
	        }
	        else if(scheduleType.equals("9")) {
	          MARKING_PERIOD = "2nd Nine Weeks";
	        }
	        else if(scheduleType.equals("4")){
	          MARKING_PERIOD = "2nd 4x4 Term";
	        }
	        else if(scheduleType.equals("8")){
	          MARKING_PERIOD = "2nd 4.5 Term";
	        }
	        break;
			  case 2:
	        if(scheduleType.equals("6")){
	          curMarkingPeriod = "assign.marking_period = 'P313'";
	        }
	        else if(scheduleType.equals("9")|scheduleType.equals("4")) {
	          curMarkingPeriod = "(assign.marking_period = 'P333' OR assign.marking_period = 'P424')";
	        }
	        else if(scheduleType.equals("8")) {
	          curMarkingPeriod = "(assign.marking_period = 'P322' OR assign.marking_period = 'P424')";
	        }
	        if(scheduleType.equals("6")) {
	          MARKING_PERIOD = "3rd Six Weeks";
	        }
	        else if(scheduleType.equals("9")) {
	          MARKING_PERIOD = "3rd Nine Weeks";
	        }
	        else if(scheduleType.equals("4")){
	          MARKING_PERIOD = "3rd 4x4 Term";
	        }
	        else if(scheduleType.equals("8")){
	          MARKING_PERIOD = "3rd 4.5 Term";
	        }
	        break;
			  case 3:
	        if(scheduleType.equals("6")){
	          curMarkingPeriod = "assign.marking_period = 'P424'";
	        }
	        else if(scheduleType.equals("9")|scheduleType.equals("4")) {
	          curMarkingPeriod = "(assign.marking_period = 'P444' OR assign.marking_period = 'P525')";
	        }
	        else if(scheduleType.equals("8")) {
	          curMarkingPeriod = "(assign.marking_period = 'P422' OR assign.marking_period = 'P525')";
	        }
	        if(scheduleType.equals("6")) {
	          MARKING_PERIOD = "4th Six Weeks";
	        }
	        else if(scheduleType.equals("9")) {
	          MARKING_PERIOD = "4th Nine Weeks";
	        }
	        else if(scheduleType.equals("4")){
	          MARKING_PERIOD = "4th 4x4 Term";
	        }
	        else if(scheduleType.equals("8")){
	          MARKING_PERIOD = "4th 4.5 Term";
	        }
	        break;
			  // For schedule types other than "6" the filter uses P533 here and P633 in the next
			  // case. Only types "6" and "8" get a label, so other types print an empty heading.
			  case 4:
	        if(scheduleType.equals("6")){
	          curMarkingPeriod = "assign.marking_period = 'P525'";
	        }
	        else {
	          curMarkingPeriod = "assign.marking_period = 'P533'";
	        }
	        if(scheduleType.equals("6")) {
	          MARKING_PERIOD = "5th Six Weeks";
	        }
	        else if(scheduleType.equals("8")){
	          MARKING_PERIOD = "5th 4.5 Term";
	        }
	        break;
			  case 5:
	        if(scheduleType.equals("6")){
	          curMarkingPeriod = "assign.marking_period = 'P626'";
	        }
	        else {
	          curMarkingPeriod = "assign.marking_period = 'P633'";
	        }
	        if(scheduleType.equals("6")) {
	          MARKING_PERIOD = "6th Six Weeks";
	        }
	        else if(scheduleType.equals("8")){
	          MARKING_PERIOD = "6th 4.5 Term";
	        }
	        break;
			  case 6:
	        curMarkingPeriod = "assign.marking_period = 'P744'";
	        MARKING_PERIOD = "7th 4.5 Term";
	        break;
			  case 7:
	        curMarkingPeriod = "assign.marking_period = 'P844'";
	        MARKING_PERIOD = "8th 4.5 Term";
	        break;
	      default:
			  }
			  // Grades count only if recorded after July 1 of the year given by the first two
			  // digits of the school year code; a code starting "24" gives the cutoff 2024-07-01.
			  String recDate = "20" + schoolYear.substring(0, 2) + "-07-01";
			  // Joins resource, assign and assign_grade for this student, period, district, school
			  // and year, and skips rows with DISPLAY set to 'Y'. Dropped grades are kept only
			  // when base_value is non-empty and not 'E'. loadTable reads the twelve columns by
			  // position, and the course-then-order sort lets it detect course changes.
			  COMMAND = "select recourse, date_assigned, date_due,name,assign_type_name,adjusted_value," +
        "max_value,bonus_value, reteacher, assign.section,sidno,assign.marking_period from resource,assign," +
        "assign_grade where sidno = '" + sqlEscape(tmpSIDNO) + "' " +
        "and " + curMarkingPeriod + " and assign_recnum = assign.recnum " +
        "AND ASSIGN.SECTION = ASSIGN_GRADE.SECTION " +
        "AND ASSIGN_GRADE.AGRECDATE > to_date('" + recDate + "','YYYY-MM-DD') " +
        "AND (DISPLAY != 'Y' OR DISPLAY IS NULL) " +
        "and redistrict = '" + sqlEscape(districtNumber) + "' " +
        "and district = '" + sqlEscape(districtNumber) + "' " +
        "and school = '" + sqlEscape(schoolNumber) + "' " +
        "and reschool = '" + sqlEscape(schoolNumber) + "' " +
        "and year = '" + sqlEscape(schoolYear) + "' and reyear = '" + sqlEscape(schoolYear) + "' " +
        "and resection = assign.section " +
        "and (assign_grade.dropped != 'D' OR " +
        "(assign_grade.dropped = 'D' and base_value != ''" +
        " AND base_value != 'E')) " +
        "order by reperiod, recourse, assign.order_index";
			  System.out.println("12:" + COMMAND);
		  }
	  }
	  catch (SQLException se) {      
		  se.printStackTrace();
		  System.out.println("ERROR:grDetailProgressReport:Could not get student info:" +se);
	  }
	  finally{
		  // studentRS is the shared static field, so it is closed and nulled here before the
		  // range-print code can reuse it.
		  if(studentRS != null){
			  try{studentRS.close();studentRS = null;}catch(Exception ignore){}
		  }
		  if(pstmt != null){
			  try{pstmt.close();pstmt = null;}catch(Exception ignore){}
		  }
	  }
    // loadTable ends in displayTable, which makes the frame visible, so the frame is hidden again
    // right after.
    loadTable();
    setVisible(false);
    // Recomputed from the last row's values, the same ones set inside the loop; if no row matched,
    // both come from empty strings.
    address1 = add2.length() > 0 ? add1 + ", " + add2: add1;
    address2 = city + ", " + state + "  " + zip;
    System.out.println("Mark 3");
    try{
		  // Looks up the school name again with the student's own year, school and district,
		  // replacing the name getSysfile found. The last matching row supplies it.
		  pstmt = dLink.prepareStatement("SELECT SPNAME FROM SPONSOR WHERE SPYEAR = ? AND SPSCHOOL = ? AND SPDISTRICT = ?", false);
      pstmt.setString(1, schoolYear);
      pstmt.setString(2, schoolNumber);
      pstmt.setString(3, districtNumber);
      System.out.println("SCHOOL=" + schoolNumber); 
			System.out.println("2:" + pstmt.toString());
      rs = pstmt.executeQuery();
      if(rs.last()) {
          schoolName = rs.getString(1) != null ? rs.getString(1).trim() : "SPONSOR SITE SCHOOL NAME";
      }
	  }
    catch(SQLException e) {       
        e.printStackTrace();
		  System.out.println("SQL Exception: "+e);
	  }
	  finally {
		    if(rs != null){try{rs.close();rs = null;}catch(Exception ignore){}}
		    if(pstmt != null){try{pstmt.close();pstmt = null;}catch(Exception ignore){}}
	  }
    System.out.println("Mark 4");
    // Prints from the table loadTable just built, then disposes both windows, so this instance is
    // not used again after construction.
    printDocument(PRINTNAME, address1, address2, MARKING_PERIOD, schoolNumber, schoolName, homeroom, counselor, advisor, schoolYear, grade);
    setupFrame.dispose();
    dispose();
  }

  private String getVersion() {
    return VERSION;
  }

  /**
   * Sets the school context for everything that follows: school and district numbers, the
   * Preference store, the year combo, the current schoolYear and the school name.
   */
  public void getSysfile() {
    try{
        pstmt = dLink.prepareStatement("SELECT SYSCHOOL, SYDISTRICT FROM SYSFILE", false);
        System.out.println("1:" + pstmt.toString()); 
        rs = pstmt.executeQuery();
        // Reads the last SYSFILE row. The two values it yields are then replaced by the branch
        // below.
        if(rs.last()){
            schoolNumber = rs.getString(1) != null ? rs.getString(1).trim() : "";
            districtNumber = rs.getString(2) != null ? rs.getString(2).trim() : "";
        }
    }
    catch(SQLException e){ 
        e.printStackTrace();
        System.out.println("SQL Exception: "+e);
    }
    finally{
        if(rs != null){try{rs.close();rs = null;}catch(Exception ignore){}}
        if(pstmt != null){try{pstmt.close();pstmt = null;}catch(Exception ignore){}}
    }
    // With hasKP the permission lookup's school and district are kept; otherwise the fixed codes
    // are used. The record-number constructor never sets hasKP, so it takes the fixed codes here
    // and later reads the student's own school from STU0001.
    if(hasKP) {
        schoolNumber = schoolNumberS;
        districtNumber = schoolDistrictS;
    }
    else {
        schoolNumber = "700";
        districtNumber = "900";
    }
    // Preferences are keyed by district, school, login and this class name; checkTable is called
    // once before readSetup or saveSetup touch the store.
    Preference = new miscPreferences(districtNumber, schoolNumber, Login, "grDetailProgressReport", Master.getConnection());
    Preference.checkTable();
      
    // This combo is replaced by a fresh one in setsetupFrame, but getMarkingPeriods in
    // setNorthPanel reads it first, so it has to exist at this point.
    setupYearC = getYears();
    schoolYear = setupYearC.getSelectedItem().toString();

    try{
		  // The last SPONSOR row for this year, school and district gives the name; a null name
		  // falls back to a placeholder. If no row matches, schoolName keeps its previous value.
		  pstmt = dLink.prepareStatement("SELECT SPNAME FROM SPONSOR WHERE SPYEAR = ? AND SPSCHOOL = ? AND SPDISTRICT = ?", false);
      pstmt.setString(1, schoolYear);
      pstmt.setString(2, schoolNumber);
      pstmt.setString(3, districtNumber);
			System.out.println("2:" + pstmt.toString());
      rs = pstmt.executeQuery();
      if(rs.last()) {
          schoolName = rs.getString(1) != null ? rs.getString(1).trim() : "SPONSOR SITE SCHOOL NAME";
      }
	  }
    catch(SQLException e) {       
        e.printStackTrace();
		  System.out.println("SQL Exception: "+e);
	  }
	  finally {
		    if(rs != null){try{rs.close();rs = null;}catch(Exception ignore){}}
		    if(pstmt != null){try{pstmt.close();pstmt = null;}catch(Exception ignore){}}
	  }
    
  }
  
  /**
   * Sizes the frame to the full screen width and the height less one twenty-fifth; on a 1080-pixel
   * screen, 1080/25 is 43 in integer math, giving a height of 1037.
   */
  public void setScreenDisplay() {
    screenHeight = (int) tk.getScreenSize().getHeight();
    screenWidth = (int) tk.getScreenSize().getWidth();
    screenHeight -= (screenHeight/25);
    this.setSize(screenWidth, screenHeight);
    this.setIconImage(ICON);
    this.setTitle(PROGRAM + "       " + schoolName + "      " + SOURCE + ":" + VERSION);
  }
  
  /**
   * Builds the marking-period selector for the current school; choosing an item reloads the table
   * for the chosen student through markingPeriodC_actionPerformed.
   */
  public void setNorthPanel() {     
    northPanel = new JPanel();  
    northPanel.setBackground(BUTTER);
    JLabel selectL = new JLabel("Select The Marking Period To View");
    selectL.setForeground(BLACK);
    markingPeriodC = getMarkingPeriods();
    markingPeriodC.setPreferredSize(new Dimension(150, 20));
    markingPeriodC.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {markingPeriodC_actionPerformed(e);}});
    northPanel.add(selectL);
    northPanel.add(markingPeriodC);
  }

  /**
   * Seeds the table with one row of ten empty cells, so the window shows an empty grid before a
   * student is picked.
   */
  public void setTablePanel() {
      if(tablePanel == null){
          tablePanel = new JPanel(new BorderLayout());
      }
      tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      createTableHeaders(listTableHeaders);
      rows = new Vector(1,1);
      int numCols = headers.size();
      Vector tempdata = new Vector(1,1);
      for(int ii = 0; ii < numCols; ii++) {
          tempdata.addElement("");
      }
      rows.addElement(tempdata);
      this.displayTable();
  }
    
	/**
	 * Builds a new model and table from rows and headers on every call. setColumnWidth runs after
	 * the table exists because it reads cell values through listTable, and AUTO_RESIZE_OFF keeps
	 * the widths it sets.
	 */
	public void displayTable() {      
      AttributiveCellTableModel tableModel = new AttributiveCellTableModel(rows,headers);
			CellAttribute cellAtt = tableModel.getCellAttribute();
			listTable = new MultiSpanCellTable(tableModel);
      listTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
      JScrollPane tableScroll = new JScrollPane(listTable);
			tablePanel.setBackground(BUTTER);
			tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
			listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      JPanel FooterPanel = new JPanel();
      setColumnWidth((ColoredCell)cellAtt, (CellSpan)cellAtt);
			tablePanel.add(tableScroll, BorderLayout.CENTER);
			tablePanel.add(FooterPanel, BorderLayout.SOUTH);
			this.repaint();
			this.setVisible(true);
	}
    
  /**
   * Clears headers first so that repeated calls replace the titles instead of adding to them. Each
   * comma-separated token is trimmed, and a blank token becomes an empty title.
   */
  public void createTableHeaders(String tableHeaders) {
      headers.clear();
      StringTokenizer tokenizer = new StringTokenizer(tableHeaders,",");
      int len = tokenizer.countTokens();
      for (int ii=0;ii < len;ii++) {
          String s = tokenizer.nextToken();
          if(isEmptyOrNull(s)) {
              s = "";
          }
          else {
              s = s.trim();
          }
          headers.addElement(s);
      }
  }
    
  /**
   * Lays the seven buttons in a one-row grid with 10-pixel gaps, between two empty spacer panels.
   */
  public void setSouthPanel() {
      southPanel = new JPanel(new BorderLayout());
      southPanel.setPreferredSize(new Dimension(0,50));
      JPanel space1Panel = new JPanel();
      JPanel space2Panel = new JPanel();
      JPanel buttonPanel = new JPanel(new GridLayout(1,7,10,10));
      buttonPanel.setPreferredSize(new Dimension(0,45));
      space1Panel.setBackground(BUTTER);
      buttonPanel.setBackground(BUTTER);
      space2Panel.setBackground(BUTTER);
      southPanel.add(space1Panel,BorderLayout.NORTH);
      southPanel.add(space2Panel,BorderLayout.SOUTH);
      southPanel.add(buttonPanel, BorderLayout.CENTER);
      setupB = new UIButton("Setup");
      quitB = new UIButton("Quit");
      printB = new UIButton("Print Screen");
      printRangeB = new UIButton("Print Range");
      termsB = new UIButton("Terms of Use");
      helpB = new UIButton("Help");
      find1B = new UIButton("Find A Student");
      printB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {printB_actionPerformed(e);}});
      printRangeB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {printRangeB_actionPerformed(e);}});
      termsB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {termsB_actionPerformed(e);}});
      helpB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {helpB_actionPerformed(e);}});
      setupB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {setupB_actionPerformed(e);}});
      quitB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {quitB_actionPerformed(e);}});
      find1B.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {find1B_actionPerformed(e);}});
      buttonPanel.add(setupB,null);
      buttonPanel.add(find1B,null);          
      buttonPanel.add(printB,null);
      buttonPanel.add(printRangeB,null);      
      buttonPanel.add(termsB, null);
      buttonPanel.add(helpB,null);
      buttonPanel.add(quitB,null);
  }

  /**
   * Places the marking-period bar, the table and the button bar in the frame; the three panels
   * must already exist.
   */
  public void setConPane() {
	  Container conPane = null;
	  conPane = this.getContentPane();
	  conPane.setLayout(new BorderLayout());
	  conPane.add(northPanel,  BorderLayout.NORTH);
	  conPane.add(tablePanel, BorderLayout.CENTER);
	  conPane.add(southPanel, BorderLayout.SOUTH);  
  }
  
  /**
   * The first call builds, fills and shows the dialog; a later call with setupOpen true disposes
   * it and clears the flag. setupB_actionPerformed only toggles visibility and does not go through
   * here.
   */
  public void setsetupFrame(){
      setupFrame.setTitle("Detailed Progress Report Setup Options  " + getVersion());
      setupFrame.setResizable(false);
      if(!setupOpen) {
          setupOpen = true;
          // Eleven stacked rows: year, district, school, grade range, gender, ethnic group, list
          // order, two teacher-range rows, a spacer and the Close button.
          GridLayout gridLayout1 = new GridLayout(11, 1);
          JPanel jPanel1 = new JPanel();
          JPanel jPanel2 = new JPanel();
          JPanel jPanel3 = new JPanel();
          JPanel jPanel4 = new JPanel();
          JPanel jPanel5 = new JPanel();
          JPanel jPanel6 = new JPanel();
          JPanel jPanel7 = new JPanel();
          JPanel jPanel8 = new JPanel();
          JPanel jPanel9 = new JPanel();
          JPanel jPanel10 = new JPanel();
          JPanel jPanel11 = new JPanel();
          jPanel11.setBorder(new BevelBorder(BevelBorder.RAISED));
          GridLayout gridLayout3 = new GridLayout();
          GridLayout gridLayout4 = new GridLayout();
          GridLayout gridLayout5 = new GridLayout();
          GridLayout gridLayout6 = new GridLayout();
          GridLayout gridLayout7 = new GridLayout();
          GridLayout gridLayout8 = new GridLayout();
          GridLayout gridLayout9 = new GridLayout();
          GridLayout gridLayout10 = new GridLayout();
          GridLayout gridLayout11 = new GridLayout();
          GridLayout gridLayout12 = new GridLayout();
          gridLayout1.setVgap(5);
          gridLayout3.setHgap(5);
          gridLayout4.setHgap(5);
          gridLayout5.setHgap(5);
          gridLayout6.setHgap(10);
          gridLayout7.setHgap(10);
          gridLayout8.setHgap(10);
          gridLayout9.setHgap(10);
          gridLayout10.setHgap(10);
          gridLayout11.setHgap(10);
          dConPane.setLayout(gridLayout1);
          dConPane.setBackground(MAIN_1);
          jPanel1.setBackground(MAIN_1);
          jPanel2.setLayout(gridLayout3);
          jPanel2.setBackground(MAIN_1);
          jPanel3.setLayout(gridLayout4);
          jPanel3.setBackground(MAIN_1);
          jPanel4.setLayout(gridLayout5);
          jPanel4.setBackground(MAIN_1);
          jPanel5.setLayout(gridLayout6);
          jPanel5.setBackground(MAIN_1);
          jPanel6.setLayout(gridLayout7);
          jPanel6.setBackground(MAIN_1);
          jPanel7.setLayout(gridLayout8);
          jPanel7.setBackground(MAIN_1);
          jPanel8.setLayout(gridLayout9);
          jPanel8.setBackground(MAIN_1);
          jPanel9.setLayout(gridLayout10);
          jPanel9.setBackground(MAIN_1);
          jPanel10.setLayout(gridLayout11);
          jPanel10.setBackground(MAIN_1);
          jPanel11.setLayout(gridLayout12);
          jPanel11.setBackground(BUTTER); 
          dConPane.add(jPanel1, null);
          JLabel grYearL = new JLabel("School Year");
          grYearL.setForeground(BLACK);
          grYearL.setHorizontalAlignment(SwingConstants.LEFT);
          setupYearC = getYears();
          setupYearC.setPreferredSize(new Dimension(60, 20));
          jPanel1.add(grYearL, null);
          jPanel1.add(setupYearC, null);
          dConPane.add(jPanel2, null);
          JLabel DistrictL = new JLabel("District:");
          DistrictL.setForeground(BLACK);
          DistrictL.setHorizontalAlignment(SwingConstants.RIGHT);
          distFromC = new JComboBox();
          jPanel2.add(new JLabel(), null);
          jPanel2.add(new JLabel(), null);
          jPanel2.add(DistrictL, null);
          jPanel2.add(distFromC, null);
          jPanel2.add(new JLabel(), null);
          jPanel2.add(new JLabel(), null);
          dConPane.add(jPanel3, null);
          JLabel SchoolL = new JLabel("School:");
          SchoolL.setForeground(BLACK);
          SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
          schFromC = new JComboBox();
          // Listener is attached before the school items are added below, so adding them or
          // selecting one can trigger schFromC_actionPerformed, which is why markingPeriodC has to
          // exist already.
          schFromC.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {schFromC_actionPerformed(e);}});
          jPanel3.add(new JLabel(), null);
          jPanel3.add(new JLabel(), null);
          jPanel3.add(SchoolL, null);
          jPanel3.add(schFromC, null);
          jPanel3.add(new JLabel(), null);
          jPanel3.add(new JLabel(), null);
          dConPane.add(jPanel4, null);
          JLabel GradeL = new JLabel("Grade:");
          GradeL.setForeground(BLACK);
          GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
          // Both grade combos use the same codes from "-1" to "12"; the default range "-1" through
          // "12" covers the whole list.
          gradeFromC = new JComboBox(new Object [] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"});
          gradeToC = new JComboBox(new Object [] { "-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"});
          gradeFromC.setSelectedItem("-1");
          gradeToC.setSelectedItem("12");
          jPanel4.add(new JLabel(), null);
          jPanel4.add(GradeL, null);
          jPanel4.add(gradeFromC, null);
          jPanel4.add(gradeToC, null);
          jPanel4.add(new JLabel(), null);
          jPanel4.add(new JLabel(), null);
          dConPane.add(jPanel5, null);
          JLabel GenderL = new JLabel("Gender:");
          GenderL.setForeground(BLACK);
          GenderL.setHorizontalAlignment(SwingConstants.RIGHT);
          genderC = new JComboBox(new Object [] { "Male and Female", "Female Only", "Male Only"});
          jPanel5.add(GenderL, null);
          jPanel5.add(genderC, null);
          jPanel5.add(new JLabel(), null);
          dConPane.add(jPanel6, null);
          JLabel EthnicL = new JLabel("Ethnic:");
          EthnicL.setForeground(BLACK);
          EthnicL.setHorizontalAlignment(SwingConstants.RIGHT);
          // The ethnic list is read by code from manualReader. "Include All" is put first and
          // selected, and any empty entry is removed.
          ethnicC = ComboLoader("ethnic");
          ethnicC.insertItemAt("Include All", 0);
          ethnicC.setSelectedItem("Include All");
          ethnicC.removeItem("");
          jPanel6.add(EthnicL, null);
          jPanel6.add(ethnicC, null);
          jPanel6.add(new JLabel(), null);
          dConPane.add(jPanel7, null);
          JLabel OrderL = new JLabel("Order To List:");
          OrderL.setForeground(BLACK);
          OrderL.setHorizontalAlignment(SwingConstants.RIGHT);
          orderC = new JComboBox(new Object[] { "Alpha Order", "Grade Order", "Homeroom Order", "Counselor Order", "Advisor Order", "Club/Sport"});
          // Changing the order reloads the teacher-range boxes to match: counselors, homerooms,
          // advisors, or clubs and sports.
          orderC.addActionListener(new ActionListener()  { public void actionPerformed(ActionEvent e) {orderC_actionPerformed(e);}});
          jPanel7.add(OrderL, null);
          jPanel7.add(orderC, null);
          jPanel7.add(new JLabel(), null);
          dConPane.add(jPanel8, null);
          TeaFromL = new JLabel("Starting Teacher/Counselor");
          TeaFromL.setForeground(BLACK);
          TeaFromL.setHorizontalAlignment(SwingConstants.CENTER);
          TeaToL = new JLabel("Ending Teacher/Counselor");
          TeaToL.setForeground(BLACK);
          TeaToL.setHorizontalAlignment(SwingConstants.CENTER);
          jPanel8.add(TeaFromL, null);
          jPanel8.add(TeaToL, null);
          dConPane.add(jPanel9, null);
          teaFromC = new PAMSComboBox();
          teaToC = new PAMSComboBox();
          // The from box starts with "" and the to box with "ZZZ", so by default the range spans
          // every name that sorts between them.
          teaFromC.addItem("");
          teaToC.addItem("ZZZ");
          jPanel9.add(teaFromC, null);
          jPanel9.add(teaToC, null);        
          dConPane.add(jPanel10, null);
          jPanel10.add(new JLabel(), null);
          jPanel10.add(new JLabel(), null);
          dConPane.add(jPanel11, null);
          closeB = new UIButton("Close");
          closeB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {closeB_actionPerformed(e);}});
          closeB.setBorder(new BevelBorder(BevelBorder.RAISED));
          jPanel11.add(new JLabel(), null);
          jPanel11.add(closeB, null);
          jPanel11.add(new JLabel(), null);
          // How the district and school combos are filled depends on the codes: district "900"
          // lists every school and district with a SPONSOR row for the year, school "700" lists
          // the schools of this district and every district, and otherwise only the current pair
          // is offered.
          if(districtNumber.equals("900")){
              PreparedStatement spstmt = null;
              ResultSet srs   = null;
              try{
                  spstmt = dLink.prepareStatement("SELECT DISTINCT SPSCHOOL FROM SPONSOR WHERE SPYEAR = ? ORDER BY SPSCHOOL", false);
                  spstmt.setString(1, schoolYear); 
                  System.out.println("3:" + spstmt.toString());       
                  srs = spstmt.executeQuery();      
                  while(srs.next()){
                      schFromC.addItem(srs.getString(1) != null ? srs.getString(1).trim() : "");
                  }
              }
              catch(SQLException e){ 
                  e.printStackTrace();
                  System.out.println("SQL Exception: "+e);
              }
              finally{
                  if(srs != null){try{srs.close();srs = null;}catch(Exception ignore){}}
                  if(spstmt != null){try{spstmt.close();spstmt = null;}catch(Exception ignore){}}
              }
              try{
                  spstmt = dLink.prepareStatement("SELECT DISTINCT SPDISTRICT FROM SPONSOR WHERE SPYEAR = ? ORDER BY SPDISTRICT", false);
                  spstmt.setString(1, schoolYear); 
                  System.out.println("3:" + spstmt.toString());       
                  srs = spstmt.executeQuery();      
                  while(srs.next()){
                      distFromC.addItem(srs.getString(1) != null ? srs.getString(1).trim() : "");
                  }
              }
              catch(SQLException e){ 
                  e.printStackTrace();
                  System.out.println("SQL Exception: "+e);
              }
              finally{
                  if(srs != null){try{srs.close();srs = null;}catch(Exception ignore){}}
                  if(spstmt != null){try{spstmt.close();spstmt = null;}catch(Exception ignore){}}
              }
          }
          else if(schoolNumber.equals("700")){
              PreparedStatement spstmt = null;
              ResultSet srs   = null;
              try{
                  spstmt = dLink.prepareStatement("SELECT DISTINCT SPSCHOOL FROM SPONSOR WHERE SPYEAR = ? AND SPDISTRICT = ? ORDER BY SPSCHOOL", false);
                  spstmt.setString(1, schoolYear); 
                  spstmt.setString(2, districtNumber); 
                  System.out.println("3:" + spstmt.toString());       
                  srs = spstmt.executeQuery();      
                  while(srs.next()){
                      schFromC.addItem(srs.getString(1) != null ? srs.getString(1).trim() : "");
                  }
              }
              catch(SQLException e){ 
                  e.printStackTrace();
                  System.out.println("SQL Exception: "+e);
              }
              finally{
                  if(srs != null){try{srs.close();srs = null;}catch(Exception ignore){}}
                  if(spstmt != null){try{spstmt.close();spstmt = null;}catch(Exception ignore){}}
              }
              try{
                  spstmt = dLink.prepareStatement("SELECT DISTINCT SPDISTRICT FROM SPONSOR WHERE SPYEAR = ? ORDER BY SPDISTRICT", false);
                  spstmt.setString(1, schoolYear); 
                  System.out.println("3:" + spstmt.toString());       
                  srs = spstmt.executeQuery();      
                  while(srs.next()){
                      distFromC.addItem(srs.getString(1) != null ? srs.getString(1).trim() : "");
                  }
              }
              catch(SQLException e){ 
                  e.printStackTrace();
                  System.out.println("SQL Exception: "+e);
              }
              finally{
                  if(srs != null){try{srs.close();srs = null;}catch(Exception ignore){}}
                  if(spstmt != null){try{spstmt.close();spstmt = null;}catch(Exception ignore){}}
              }
          }
          else{
              distFromC.addItem(districtNumber);
              schFromC.addItem(schoolNumber);
          }
          // readSetup runs after the combos are filled, so saved values can match items already in
          // the lists.
          this.readSetup();
          // Places the 400 by 380 dialog near the lower right corner of the screen, using the size
          // that setScreenDisplay stored.
          setupFrame.setBounds(screenWidth - 400 - 25, screenHeight - 380 - 55, 400, 380);
          setupFrame.setVisible(true);
      }
      else {
          setupOpen = false;
          setupFrame.dispose();
      }
  }
  
  /**
   * Fallback when no preferences are stored. The file's lines are applied in a fixed order:
   * school, grade from, grade to, gender, ethnic, order, teacher from and teacher to. A missing
   * file leaves the current selections as they are.
   */
  public void loadLastRan() {
    FileReader fr  = null;
    BufferedReader br = null;
    
    try { 
      fr = new FileReader("txt/grDetailProgressReport.dat"); 
    }
    catch(FileNotFoundException e) { return; }
    br = new BufferedReader(fr);
    
    try {
      schFromC.setSelectedItem(br.readLine());
      gradeFromC.setSelectedItem(br.readLine());
      gradeToC.setSelectedItem(br.readLine());
      genderC.setSelectedItem(br.readLine());
      ethnicC.setSelectedItem(br.readLine());
      orderC.setSelectedItem(br.readLine());
      teaFromC.setSelectedItem(br.readLine());
      teaToC.setSelectedItem(br.readLine());
    }
    catch(IOException e) { System.out.println("IO Exception"); }
  }
  /**
   * Starts from defaults, overrides them with stored key and value pairs, and then applies the
   * result to the combos.
   */
  public void readSetup() {
      String distFromCS = districtNumber;
      String schFromCS = schoolNumber;
      String gradeFromCS = "-1";
      String gradeToCS = "12";
      String genderCS = "Male and Female";
      String ethnicCS = "Include All";
      String orderCS = "Alpha Order";
      String teaFromCS = "";
      String teaToCS = "ZZZ";
      ResultSet rs = null;
      try{
	        rs = Preference.getAllPreference(SOURCE);    
	        // With no stored rows the file fallback is used and the method returns before the
	        // defaults below are applied.
	        if(!rs.first()){
            loadLastRan();
            return;
          }    
          rs.beforeFirst();
          // Keys that are not recognized are skipped; a key stored more than once takes the value
          // of its last row.
          while(rs.next()){
		        String keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
            String keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";
            if(keyCode.equals("distFromCS")){
                distFromCS = keyValue;
            }
            else if(keyCode.equals("schFromCS")){
                schFromCS = keyValue;
            }
            else if(keyCode.equals("gradeFromCS")){
                gradeFromCS = keyValue;
            }
            else if(keyCode.equals("gradeToCS")){
                gradeToCS = keyValue;
            }
            else if(keyCode.equals("genderCS")){
                genderCS = keyValue;
            }        
            else if(keyCode.equals("ethnicCS")){
                ethnicCS = keyValue;
            }
            else if(keyCode.equals("orderCS")){
                orderCS = keyValue;
            }
            else if(keyCode.equals("teaFromCS")){
                teaFromCS = keyValue;
            }
            else if(keyCode.equals("teaToCS")){
                teaToCS = keyValue;
            }
          }
	  }
	  catch (SQLException sqle){     	        
		    sqle.printStackTrace();
	  }
	  catch(Exception ie){ 
		    System.out.println("preferences not found");
		    ie.printStackTrace();    
	  }
	  finally{
		    if(rs != null){try{rs.close();rs = null;}catch(Exception ignore){}}
	  }
      // District is set before school, and order before the teacher boxes. Setting orderC fires
      // orderC_actionPerformed, which refills the teacher boxes, so the teacher values are applied
      // to the refilled lists.
      distFromC.setSelectedItem(distFromCS);
      schFromC.setSelectedItem(schFromCS);
      gradeFromC.setSelectedItem(gradeFromCS);
      gradeToC.setSelectedItem(gradeToCS);
      genderC.setSelectedItem(genderCS);
      ethnicC.setSelectedItem(ethnicCS);
      orderC.setSelectedItem(orderCS);
      teaFromC.setSelectedItem(teaFromCS);
      teaToC.setSelectedItem(teaToCS);
  }

  /**
   * Stores the nine selections under the same keys readSetup reads. A combo with no selection
   * throws on toString; the catch reports it, and keys stored before that point stay saved.
   */
  public void saveSetup() {
      try{
          Preference.setPreference("distFromCS", distFromC.getSelectedItem().toString().trim());
          Preference.setPreference("schFromCS", schFromC.getSelectedItem().toString().trim());
          Preference.setPreference("gradeFromCS", gradeFromC.getSelectedItem().toString().trim());
          Preference.setPreference("gradeToCS", gradeToC.getSelectedItem().toString().trim());
          Preference.setPreference("genderCS", genderC.getSelectedItem().toString().trim());
          Preference.setPreference("ethnicCS", ethnicC.getSelectedItem().toString().trim());
          Preference.setPreference("orderCS", orderC.getSelectedItem().toString().trim());
          Preference.setPreference("teaFromCS", teaFromC.getSelectedItem().toString().trim());
          Preference.setPreference("teaToCS", teaToC.getSelectedItem().toString().trim());
      }
      catch(Exception e){System.out.println("preferences not set properly");e.printStackTrace();}
  }
  
  /**
   * Picks the default marking period for a grade from the period end dates in SWITCHES. An empty
   * grade returns without changing the selection.
   */
  public void setCurrentMarkingPeriod(String gradeLevel) {
	  if(gradeLevel.equals("")){
		  return;
	  }
	  String[] tDates = { "", "", "", "", "", "", "", ""};
	  try {
		  // Reads up to eight period end dates and the schedule type from the type '03' row whose
		  // grade range covers the grade. Grades are compared as numbers, so "07" falls inside a
		  // range of "06" through "08".
		  pstmt = dLink.prepareStatement("SELECT swgp1thrudate,swgp2thrudate,swgp3thrudate,swgp4thrudate,swgp5thrudate," +
				  "swgp6thrudate,swgp7thrudate,swgp8thrudate,swgpschedtype FROM SWITCHES " +
				  "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '03' AND to_number(swgpgdfrom,'00') " +
				  "<= to_number(?, '00') AND to_number(swgpgdthru,'00') >= to_number(?, '00') ", false);
		  pstmt.setString(1, districtNumber);
		  pstmt.setString(2, schoolNumber);
		  pstmt.setString(3, schoolYear);
		  pstmt.setString(4, gradeLevel);
		  pstmt.setString(5, gradeLevel);
		  System.out.println("setCurrentMarkingPeriod() School=" + schoolNumber);
		  System.out.println(pstmt.toString());
		  rs = pstmt.executeQuery();
		  // With several matching rows, the last row's dates and schedule type are kept. A null
		  // date becomes "" and stays empty after formatDate, which marks the end of the list for
		  // setDefaultMarkingPeriod.
		  while (rs.next()){
			  for(int i = 0; i < 8; i++){
				  tDates[i] = rs.getString(i + 1);
				  if(tDates[i] == null) {
					  tDates[i] = "";
				  }
				  tDates[i] = formatDate(tDates[i]);
			  }
			  // A null schedule type falls back to "6", matching the default of the field.
			  scheduleType = rs.getString("swgpschedtype") != null ? rs.getString("swgpschedtype") : "6";
		  }
	  }
	  catch(SQLException e){
		  e.printStackTrace();
		  System.out.println("grGradeAssistant.getMPThruDates(): " + e.getMessage());
	  }
	  finally{
		  if(rs != null) {
			  try { rs.close(); rs = null; } catch(Exception ignore) {}      
		  }
	  }
	  this.setDefaultMarkingPeriod(tDates);    
  }

  /**
   * Turns a value that starts "YYYY-MM-DD" into "MM-DD-YYYY" by moving the first four characters
   * to the end. Anything from character ten on is dropped, and strings shorter than ten characters
   * are returned trimmed and otherwise unchanged.
   */
  public String formatDate(String date) {
	  date = date.trim();
	  if(date.length() >= 10) {
		  String y = date.substring(0, 4);
		  String z = date.substring(5, 10);
		  date = z + "-" + y;
	  }
	  return date;
  }

  /**
   * Finds the index of the first period whose end date is on or after today. If today is past
   * every listed date, value stays on the last non-empty index, and if the first date is empty,
   * value stays 0.
   */
  public void setDefaultMarkingPeriod(String[] endDate){
	  int value = 0; 
	  try{
		  miscCDate aDate = new miscCDate(getCurrentDate());
		  miscCDate bDate;
		  for(int i = 0; i<8; i++){ 
			  if(endDate[i].equals("")){
				  break;
			  }  	
			  // The dashes from formatDate become slashes, so miscCDate gets "MM/DD/YYYY", the
			  // same layout as getCurrentDate.
			  endDate[i] = endDate[i].replace('-','/');
			  bDate = new miscCDate(endDate[i]);
			  value=i;
			  System.out.println("setDefaultMarkingPeriod() value = " + i +" "+aDate +" <>" + bDate);
			  if (aDate.before(bDate) || aDate.equals(bDate)){
				  break;
			  }
		  }
	  }catch(ParseException pe){ 
		  pe.printStackTrace();
		  System.out.println( "Parse Exception: "+pe.getMessage());
	  }
	  try{
		  // Caps the index at the last item. With six items and value 7, index 5 is selected; with
		  // one item, index 0.
		  int totalItems = (markingPeriodC.getItemCount()-1);
		  if(totalItems < 0) {
			  totalItems = 0;
		  }    
		  if(totalItems < value){
			  markingPeriodC.setSelectedIndex(totalItems);
		  }
		  else if(totalItems >= value){
			  markingPeriodC.setSelectedIndex(value);
		  }	
	  }catch(Exception e){
		  System.out.println( "ERROR:grDetailProgressReport.setDefaultMarkingPeriod():"+e.getMessage());
		  e.printStackTrace();
		  markingPeriodC.setSelectedIndex(0);
	  }    
  }
    
  /**
   * Formats the current time, moved ahead three seconds, as MM/dd/yyyy; the result is compared
   * against the period end dates.
   */
  public String getCurrentDate(){
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(Calendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      return currdate;
  }

  /**
   * Adds the distinct advisors of current students at the selected district, school and year to
   * both range boxes, after the "" and "ZZZ" entries that orderC_actionPerformed put there.
   * Students with stold 'Y' or a non-blank stlcode are left out.
   */
  public void loadAdvisorBoxes(){
      String teacher = "";
      schoolYear = setupYearC.getSelectedItem().toString();
      districtFrom = (String)distFromC.getSelectedItem();
      schoolFrom = (String)schFromC.getSelectedItem();
      try{
        pstmt = dLink.prepareStatement("select distinct stadvisor from stu0001 where stold <> 'Y' " +
          "AND (stlcode is null OR RTRIM(stlcode) = '') " +
          "AND stdistrict = ? AND stschool = ? " +
          "AND styear = ? order by stadvisor", false);
        pstmt.setString(1, districtFrom);
        pstmt.setString(2, schoolFrom);
        pstmt.setString(3, schoolYear);
        System.out.println("4:" + pstmt.toString()); 
        rs = pstmt.executeQuery();      
        while(rs.next()) {
          teacher = rs.getString(1) != null ? rs.getString(1).trim() : "";
          teaFromC.addItem(teacher);
          teaToC.addItem(teacher);
        }
	  }catch(SQLException e){ 
		  e.printStackTrace();
		  System.out.println("SQL Exception: "+e);
      }
	  finally{
		  if(rs != null){try{rs.close();rs = null;}catch(Exception ignore){}}
		  if(pstmt != null){try{pstmt.close();pstmt = null;}catch(Exception ignore){}}
	  }
  } 
  /**
   * Same as loadAdvisorBoxes but lists homerooms, using the same student filter.
   */
  public void loadHomeTeaBoxes(){
      String teacher = "";
	  schoolYear = setupYearC.getSelectedItem().toString();
      districtFrom = (String)distFromC.getSelectedItem();
      schoolFrom = (String)schFromC.getSelectedItem();
      
	try{
    pstmt = dLink.prepareStatement("select distinct sthomeroom from stu0001 where stold <> 'Y' " +
      "AND (stlcode is null OR RTRIM(stlcode) = '') "+
      "AND stdistrict = ? AND stschool = ? "+
      "AND styear = ? order by sthomeroom", false);
    pstmt.setString(1, districtFrom);
    pstmt.setString(2, schoolFrom);
    pstmt.setString(3, schoolYear);
		System.out.println("4:" + pstmt.toString());       
    rs = pstmt.executeQuery();      
    while(rs.next()) {
      teacher = rs.getString(1) != null ? rs.getString(1).trim() : "";
      teaFromC.addItem(teacher);
      teaToC.addItem(teacher);
    }
	}catch(SQLException e){ 
		e.printStackTrace();
		System.out.println("SQL Exception: "+e);
	}
	finally{
		if(rs != null){try{rs.close();rs = null;}catch(Exception ignore){}}
		if(pstmt != null){try{pstmt.close();pstmt = null;}catch(Exception ignore){}}
	}
  }

  /**
   * Same as loadAdvisorBoxes but lists counselors, using the same student filter.
   */
  public void loadCounselorBoxes(){
      String teacher = "";
      schoolYear = setupYearC.getSelectedItem().toString();
      districtFrom = (String)distFromC.getSelectedItem();
      schoolFrom = (String)schFromC.getSelectedItem();
	try{
    pstmt = dLink.prepareStatement("select distinct stcounselor from stu0001 where stold <> 'Y' " +
      "AND (stlcode is null OR RTRIM(stlcode) = '') " +
      "AND stdistrict = ? AND stschool = ? " +
      "AND styear = ? order by stcounselor", false);
    pstmt.setString(1, districtFrom);
    pstmt.setString(2, schoolFrom);
    pstmt.setString(3, schoolYear);
		System.out.println("4:" + pstmt.toString());       
    rs = pstmt.executeQuery();      
    while(rs.next()) {
      teacher = rs.getString(1) != null ? rs.getString(1).trim() : "";
      teaFromC.addItem(teacher);
      teaToC.addItem(teacher);
    }
  }catch(SQLException e){ 
	  e.printStackTrace();
	  System.out.println("SQL Exception: "+e);
    }
	finally{
		if(rs != null){try{rs.close();rs = null;}catch(Exception ignore){}}
		if(pstmt != null){try{pstmt.close();pstmt = null;}catch(Exception ignore){}}
  	}
  }

  /**
   * Turns the two range boxes into a club picker and a sport picker, filled from manualReader's
   * "clubs" and "sports" lists with nothing selected. printRangeB_actionPerformed reads the first
   * three characters of each selection as a code.
   */
  public void loadClubs_Sports(){
	  TeaFromL.setText("School Clubs");
	  TeaToL.setText("School Sports");
	  teaFromC.removeAllItems();
	  teaToC.removeAllItems();
	  tmpCombo = ComboLoader("clubs");
	  int x = tmpCombo.getItemCount();
	  for (int i=0;i<x;i++){
		  teaFromC.addItem(tmpCombo.getItemAt(i));
	  }
	  teaFromC.setSelectedItem("");
	  tmpCombo = ComboLoader("sports");
	  int xx = tmpCombo.getItemCount();
	  for (int ii=0;ii<xx;ii++){
		  teaToC.addItem(tmpCombo.getItemAt(ii));
	  }
	  teaToC.setSelectedItem("");
  }

  /**
   * The new box made on the first line is replaced by the one manualReader returns for the code.
   */
  private PAMSComboBox ComboLoader(String code){
	  PAMSComboBox tempBox = new PAMSComboBox();
	  manualReader boxLoader = new manualReader();
	  tempBox = boxLoader.getBox(code);
	  return tempBox;
  }

  /**
   * Tooltip text for the button bar; setSouthPanel must already have created the buttons.
   */
  public void setToolTips() {
	  setupB.setToolTipText("Displays screen to setup application options");
	  quitB.setToolTipText("Quit application");
	  printB.setToolTipText("Print report for the selected student");
      printRangeB.setToolTipText("Print report for the selected range of students");
	  termsB.setToolTipText("Displays Terms of Use");
	  helpB.setToolTipText("Displays Application Help");
      find1B.setToolTipText("Find Student By List");
  }

  /////////////////////   Class Specific Code   ///////////////////
  void schFromC_actionPerformed(ActionEvent e) {
      // Rebuilds the marking-period list for the newly selected district and school, then selects
      // the period that contains today for the first grade band found.
      PreparedStatement mppstmt = null;
      ResultSet mpRs = null;
      if(useAction){
            System.out.println("Executing schFromC_actionPerformed");
            markingPeriodC.removeAllItems();
            defaultGradeLevel = "";
            districtNumber = (String)distFromC.getSelectedItem();
            schoolNumber = (String)schFromC.getSelectedItem();
            mpVector = new Vector(1, 1);
            schoolYear = setupYearC.getSelectedItem().toString();
            try {
                mppstmt = dLink.prepareStatement("SELECT DISTINCT SWGPSCHEDTYPE, SWGPGDFROM FROM SWITCHES WHERE SWRECTYPE = '03' AND SWYEAR = ? AND SWSCHOOL = ? AND SWDISTRICT = ?", false);
                mppstmt.setString(1, schoolYear); 
                mppstmt.setString(2, schoolNumber); 
                mppstmt.setString(3, districtNumber); 
                System.out.println("7:" + mppstmt.toString()); 
                mpRs = mppstmt.executeQuery();          
                // Each SWITCHES row appends a full list for its schedule type, so two rows, such
                // as two grade bands, give two lists one after another in the box. The grade-from
                // value of the first row becomes defaultGradeLevel.
                while(mpRs.next()) { 
                    if(defaultGradeLevel.equals("")){
                        defaultGradeLevel = (mpRs.getString("SWGPGDFROM") != null ? mpRs.getString("SWGPGDFROM").trim() : "");
                    }   
                    String SCHED = (mpRs.getString("SWGPSCHEDTYPE") != null ? mpRs.getString("SWGPSCHEDTYPE").trim() : "6");
                    if(SCHED.equals("6")) {
                        System.out.println("Adding Six Weeks");
                        markingPeriodC.addItem("1st Six Weeks [P111]"); 
                        markingPeriodC.addItem("2nd Six Weeks [P212]"); 
                        markingPeriodC.addItem("3rd Six Weeks [P313]"); 
                        markingPeriodC.addItem("4th Six Weeks [P424]"); 
                        markingPeriodC.addItem("5th Six Weeks [P525]");
                        markingPeriodC.addItem("6th Six Weeks [P626]");
                        markingPeriodC.addItem("1st Sem Exam  [E113]");
                        markingPeriodC.addItem("2nd Sem Exam  [E226]");     
                    }
                    if(SCHED.equals("9")){
                        System.out.println("Adding Nine Weeks");
                        markingPeriodC.addItem("1st Nine Weeks [P111]"); 
                        markingPeriodC.addItem("2nd Nine Weeks [P212]"); 
                        markingPeriodC.addItem("3rd Nine Weeks [P424]"); 
                        markingPeriodC.addItem("4th Nine Weeks [P525]");
                        markingPeriodC.addItem("1st Sem Exam   [E113]");
                        markingPeriodC.addItem("2nd Sem Exam   [E226]");
                    }
                    if(SCHED.equals("4")){
                        System.out.println("Adding 4x4");
                        markingPeriodC.addItem("1st 4x4 Term [P111]"); 
                        markingPeriodC.addItem("2nd 4x4 Term [P222]"); 
                        markingPeriodC.addItem("3rd 4x4 Term [P333]"); 
                        markingPeriodC.addItem("4th 4x4 Term [P444]");
                        markingPeriodC.addItem("1st Sem Exam [E111]"); 
                        markingPeriodC.addItem("2nd Sem Exam [E222]"); 
                        markingPeriodC.addItem("3rd Sem Exam [E333]"); 
                        markingPeriodC.addItem("4th Sem Exam [E444]");      
                    }
                    if(SCHED.equals("8")){
                        System.out.println("Adding 4.5 Weeks");
                        markingPeriodC.addItem("1st 4.5 Term [P111]"); 
                        markingPeriodC.addItem("2nd 4.5 Term [P211]"); 
                        markingPeriodC.addItem("3rd 4.5 Term [P322]"); 
                        markingPeriodC.addItem("4th 4.5 Term [P422]");
                        markingPeriodC.addItem("5th 4.5 Term [P533]");
                        markingPeriodC.addItem("6th 4.5 Term [P633]");
                        markingPeriodC.addItem("7th 4.5 Term [P744]");
                        markingPeriodC.addItem("8th 4.5 Term [P844]");
                        markingPeriodC.addItem("1st Sem Exam [E111]"); 
                        markingPeriodC.addItem("2nd Sem Exam [E222]"); 
                        markingPeriodC.addItem("3rd Sem Exam [E333]"); 
                        markingPeriodC.addItem("4th Sem Exam [E444]");      
                    }
                }
            }
            catch (SQLException ex) {
                ex.printStackTrace();
                System.out.println("Exception in schFromC_actionPerformed(): " + ex);
            }
            finally{
                if(mpRs != null){
                    try{mpRs.close();mpRs = null;}catch(Exception ignore){}      
                }
                if(mppstmt != null){
                    try{mppstmt.close();mppstmt = null;}catch(Exception ignore){}      
                }
            }
            this.setCurrentMarkingPeriod(defaultGradeLevel);
      }
      else {
            System.out.println("Skipping schFromC_actionPerformed");
      }
  }
	
  /**
   * Reloads the shown student for the newly selected period. Selection changes, including ones
   * made from code while the list is refilled, reach here; before a student is picked, currec is 0
   * and nothing happens.
   */
  void markingPeriodC_actionPerformed(ActionEvent e) {
      if(currec == 0) {
          return;
      }
      String MP = (String)markingPeriodC.getSelectedItem();    
      // Takes the code between the brackets; "3rd 4x4 Term [P333]" gives "P333". A null selection
      // falls back to "P111".
      MP = (MP != null ? MP.substring(MP.indexOf("[") + 1, MP.indexOf("]")).trim() : "P111");
      curMarkingPeriod = "";
       // Some codes are paired with a second code in the filter: P222 with P212, P333 with P424,
       // P444 with P525, E111 and E222 with E113, and E333 and E444 with E226. Any other code is
       // matched alone.
       if(MP.equals("P222")){
            curMarkingPeriod = "(assign.marking_period = 'P222' OR assign.marking_period = 'P212')";
        }
        else if(MP.equals("P333")){
            curMarkingPeriod = "(assign.marking_period = 'P333' OR assign.marking_period = 'P424')";
        }
        else if(MP.equals("P444")){
            curMarkingPeriod = "(assign.marking_period = 'P444' OR assign.marking_period = 'P525')";
        }
        else if(MP.equals("E111")) {
            curMarkingPeriod = "(assign.marking_period = 'E111' OR assign.marking_period = 'E113')";
        }
        else if(MP.equals("E222")) {
            curMarkingPeriod = "(assign.marking_period = 'E222' OR assign.marking_period = 'E113')";
        }
        else if(MP.equals("E333")) {
            curMarkingPeriod = "(assign.marking_period = 'E333' OR assign.marking_period = 'E226')";
        }
        else if(MP.equals("E444")) {
            curMarkingPeriod = "(assign.marking_period = 'E444' OR assign.marking_period = 'E226')";
        }
        else {
            curMarkingPeriod = "assign.marking_period = '" + MP + "'";
        }
        // The year comes from the setup combo, but the query below filters on districtNumber and
        // schoolNumber, not on the districtFrom and schoolFrom read here.
        schoolYear = setupYearC.getSelectedItem().toString();
        districtFrom = (String)distFromC.getSelectedItem();
        schoolFrom = (String)schFromC.getSelectedItem();
		String FULLNAME = "";
		String add1 = "";
		String add2 = "";
		String city = "";
		String state = "";
		String zip = "";
		try {
			pstmt = dLink.prepareStatement("SELECT STFNAME, STMIDNAME, STLNAME, STSUFFIX, STSIDNO, STHOMEROOM, STGRADE, staddress1, staddress2, stcity, ststate, stzip, stcounselor, stadvisor FROM STU0001 WHERE STU0001.RECNUM = ?", false);
			pstmt.setInt(1, currec);
			System.out.println("8:" + pstmt.toString());
			ResultSet studentRS = pstmt.executeQuery();			
			// Rebuilds the student's name, address and title fields the same way the record-number
			// constructor does, then writes COMMAND for the chosen period.
			while(studentRS.next()) {
				String sid = studentRS.getString("stsidno");
				String tmpSIDNO = "";
				if(sid != null) {
					tmpSIDNO = sid.trim();
					sid = " #" + sid.trim();
				}
				else {
					sid = " NO SIDNO";
				}
				String first = studentRS.getString("stfname");
				first = first != null ? " " + first.trim() : "";
				String mid = studentRS.getString("stmidname");
				mid = mid != null ? " " + mid.trim() : "";
				String last = studentRS.getString("stlname");
				last = last != null ? " " + last.trim() : "";
				String suf = studentRS.getString("stsuffix");
				suf = suf != null ? " " + suf.trim() : "";
				homeroom = studentRS.getString("sthomeroom");
				homeroom = homeroom != null ? " " + homeroom.trim() : "Not Assigned";
				counselor = studentRS.getString("stcounselor");
              	counselor = counselor != null ? " " + counselor.trim() : "";
                advisor = studentRS.getString("stadvisor");
                advisor = advisor != null ? " " + advisor.trim() : "";      
				grade = studentRS.getString("stgrade");
				grade = grade != null ? grade.trim() : "";	
				add1 = studentRS.getString("staddress1");
				add2 = studentRS.getString("staddress2");
				city = studentRS.getString("stcity");
				state = studentRS.getString("ststate");
				zip = studentRS.getString("stzip");
				if(add1 != null) {
					add1 = add1.trim();
				}
				else {
					add1 = "";
				}
				if(add2 != null) {
					add2 = add2.trim();
				}
				else {
					add2 = "";
				}    
				if(city != null) {
					city = city.trim();
				}
				else {
					city = "";
				}
				if(state != null) {
					state = state.trim();
				}
				else {
					state = "";
				}
				if(zip != null) {
					zip = zip.trim();
				}
				else {
					zip = "";
				}
				address1 = add2.length() > 0 ? add1 + ", " + add2: add1;
				address2 = city + ", " + state + "  " + zip;
				FULLNAME = last + suf + first + mid + sid;
				PRINTNAME = first + mid + last + suf; 
				this.setTitle(FULLNAME);
				// The July 1 cutoff comes from the first two digits of the selected school year
				// code.
				String recDate = "20" + schoolYear.substring(0, 2) + "-07-01";
                COMMAND = "select recourse, date_assigned, date_due,name,assign_type_name,adjusted_value," +
                "max_value,bonus_value, reteacher, assign.section,sidno,assign.marking_period from resource,assign," +
                "assign_grade where sidno = '" + sqlEscape(tmpSIDNO) + "' " +
                "and " + curMarkingPeriod + " and assign_recnum = assign.recnum " +
                "AND ASSIGN.SECTION = ASSIGN_GRADE.SECTION " +
                "AND ASSIGN_GRADE.AGRECDATE > to_date('" + recDate + "','YYYY-MM-DD') " +
                "AND (DISPLAY != 'Y' OR DISPLAY IS NULL) " +
                "and redistrict = '" + sqlEscape(districtNumber) + "' " +
                "and district = '" + sqlEscape(districtNumber) + "' " +
                "and school = '" + sqlEscape(schoolNumber) + "' " + 
                "and reschool = '" + sqlEscape(schoolNumber) + "' " +
                "and year = '" + sqlEscape(schoolYear) + "' and reyear = '" + sqlEscape(schoolYear) + "' " +
                "and resection = assign.section " +
                "and (assign_grade.dropped != 'D' OR " +
                "(assign_grade.dropped = 'D' and base_value != ''" +
                " and base_value != 'E')) " +
                "order by reperiod, recourse, assign.order_index";
                System.out.println("9:" + COMMAND);    
			}
		}
		catch (SQLException se) {      
			se.printStackTrace();
			System.out.println(se);
		}
		finally{
			if(pstmt != null){
				try{pstmt.close();pstmt = null;}catch(Exception ignore){}
			}
		}
      	// loadTable runs even when the lookup fails, using whatever COMMAND holds at that moment.
      	loadTable();
  }

  /**
   * Resets the range boxes to their default labels and the "" and "ZZZ" placeholders, then loads
   * the names that match the chosen order. Alpha Order and Grade Order add nothing beyond the
   * placeholders.
   */
  void orderC_actionPerformed(ActionEvent e) {
      TeaFromL.setText("Starting Teacher/Counselor");
      TeaToL.setText("Ending Teacher/Counselor");
      teaFromC.removeAllItems();
      teaToC.removeAllItems();
      teaFromC.addItem("");
      teaToC.addItem("ZZZ");  
      if(orderC.getSelectedItem().equals("Counselor Order")) {
          this.loadCounselorBoxes();   
      }
      else if(orderC.getSelectedItem().equals("Homeroom Order")) {
          this.loadHomeTeaBoxes();
      }    
      else if(orderC.getSelectedItem().equals("Advisor Order")) {
          this.loadAdvisorBoxes();
      }
      else if(orderC.getSelectedItem().equals("Club/Sport")) {
	  	  this.loadClubs_Sports();
      }  
  }
	
  /**
   * Saves the current choices to preferences before hiding the dialog, so the next readSetup
   * restores them.
   */
  void closeB_actionPerformed(ActionEvent e) {
	  saveSetup();
	  setupFrame.setVisible(false); 
  }

  /**
   * Prints one report per student that matches the setup filters, for the selected marking period,
   * after the user confirms.
   */
  void printRangeB_actionPerformed(ActionEvent e) {
	  try {
		  int response = JOptionPane.showConfirmDialog(this, "Do You Want To Print The Selected Range\nFor The " + (String)markingPeriodC.getSelectedItem() + "?","Print Confirmation!",JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE);
		  // Printing goes ahead only on YES; closing the dialog returns -1 and prints nothing.
		  if(response != JOptionPane.YES_OPTION) {
			  return;
		  }
	  }
	  catch(Exception ex) {ex.printStackTrace();}
	  // Disposing the setup dialog does not clear its combos, and the rest of this method still
	  // reads their selections.
	  setupFrame.dispose();
      String MP = (String)markingPeriodC.getSelectedItem();    
      MP = (MP != null ? MP.substring(MP.indexOf("[") + 1, MP.indexOf("]")).trim() : "P111");
      schoolYear = setupYearC.getSelectedItem().toString();
      // The same code-to-filter mapping as markingPeriodC_actionPerformed. The result is kept in
      // curMarkingPeriod, which ActualTask puts into each student's assignment query.
      curMarkingPeriod = "";
        if(MP.equals("P222")){
            curMarkingPeriod = "(assign.marking_period = 'P222' OR assign.marking_period = 'P212')";
        }
        else if(MP.equals("P333")){
            curMarkingPeriod = "(assign.marking_period = 'P333' OR assign.marking_period = 'P424')";
        }
        else if(MP.equals("P444")){
            curMarkingPeriod = "(assign.marking_period = 'P444' OR assign.marking_period = 'P525')";
        }
        else if(MP.equals("E111")) {
            curMarkingPeriod = "(assign.marking_period = 'E111' OR assign.marking_period = 'E113')";
        }
        else if(MP.equals("E222")) {
            curMarkingPeriod = "(assign.marking_period = 'E222' OR assign.marking_period = 'E113')";
        }
        else if(MP.equals("E333")) {
            curMarkingPeriod = "(assign.marking_period = 'E333' OR assign.marking_period = 'E226')";
        }
        else if(MP.equals("E444")) {
            curMarkingPeriod = "(assign.marking_period = 'E444' OR assign.marking_period = 'E226')";
        }
        else {
            curMarkingPeriod = "assign.marking_period = '" + MP + "'";
        }
      String FULLNAME = "";
      String add1 = "";
      String add2 = "";
      String city = "";
      String state = "";
      String zip = "";
	  districtFrom = (String)distFromC.getSelectedItem();
	  schoolFrom = (String)schFromC.getSelectedItem();
	  String teacherFrom = (String)teaFromC.getSelectedItem();
	  String teacherTo = (String)teaToC.getSelectedItem();
	  String gradeFrom = (String)gradeFromC.getSelectedItem();
	  String gradeTo = (String)gradeToC.getSelectedItem();
	  // Base student query: the selected year, stold not 'Y', and a blank or null stlcode. The
	  // filters below are appended to this text.
	  COMMAND = "SELECT stfname, stmidname, stlname, stsuffix, stsidno, sthomeroom, stcounselor, stadvisor," +
                "staddress1, staddress2, stcity, ststate, stzip, stgrade from stu0001 WHERE " +
                "styear = '" + sqlEscape(schoolYear) + "' AND stold <> 'Y' " +
                "AND (stlcode is null OR RTRIM(stlcode) = '')";
	  // In the range filters, an empty starting value also admits students with no homeroom or
	  // advisor; for counselors it also admits an empty counselor.
	  if(orderC.getSelectedItem().equals("Homeroom Order")) {
			if(teacherFrom.equals("")){
				COMMAND = COMMAND + "AND ((sthomeroom >= '" + sqlEscape(teacherFrom) + "' " +
                  "AND sthomeroom <= '" + sqlEscape(teacherTo) + "' ) or sthomeroom is null) ";
			}
			else {
				COMMAND = COMMAND + "AND sthomeroom >= '" + sqlEscape(teacherFrom) + "' " +
                  "AND sthomeroom <= '" + sqlEscape(teacherTo) + "' ";
			}		
	  }
      if(orderC.getSelectedItem().equals("Advisor Order")) {
			if(teacherFrom.equals("")){
				COMMAND = COMMAND + "AND ((stadvisor >= '" + sqlEscape(teacherFrom) + "' " +
                  "AND stadvisor <= '" + sqlEscape(teacherTo) + "' ) or stadvisor is null) ";
			}
          	else {
				COMMAND = COMMAND + "AND stadvisor >= '" + sqlEscape(teacherFrom) + "' " +
                  "AND stadvisor <= '" + sqlEscape(teacherTo) + "' ";
          	}		
	  }
	  if(orderC.getSelectedItem().equals("Counselor Order")) {
			if(teacherFrom.equals("")){
				COMMAND = COMMAND + "AND ((stcounselor >= '" + sqlEscape(teacherFrom) + "' " +
                  "AND stcounselor <= '" + sqlEscape(teacherTo) + "' ) or " +
                  "stcounselor is null or stcounselor = '') ";
			}
			else {
				COMMAND = COMMAND + "AND stcounselor >= '" + sqlEscape(teacherFrom) + "' " +
                  "AND stcounselor <= '" + sqlEscape(teacherTo) + "' ";
			}		
	  }
	  // For clubs and sports, the first three characters of the selected item, trimmed, are the
	  // code. A student matches if any of the ten club columns, or any of the eight sport columns,
	  // holds it.
	  if(orderC.getSelectedItem().equals("Club/Sport")) {
		  teacherFrom = teacherFrom.trim(); 
		  teacherTo = teacherTo.trim();
		  if(!teacherFrom.equals("")){
			  String club = teacherFrom.substring(0,3);
			  club = sqlEscape(club.trim());
			  COMMAND = COMMAND + "AND (stclubs0 = '" + club + "' OR " +
                    "stclubs1 = '" + club + "' OR " +
                    "stclubs2 = '" + club + "' OR " +
                    "stclubs3 = '" + club + "' OR " +
                    "stclubs4 = '" + club + "' OR " +
                    "stclubs5 = '" + club + "' OR " +
                    "stclubs6 = '" + club + "' OR " +
                    "stclubs7 = '" + club + "' OR " +
                    "stclubs8 = '" + club + "' OR " +
                    "stclubs9 = '" + club + "') ";
		  }
		  if(!teacherTo.equals("")){
			  String sport = teacherTo.substring(0,3);
			  sport = sqlEscape(sport.trim());
			  COMMAND = COMMAND + " AND (stsport0 = '" + sport + "' OR " +
                    "stsport1 = '" + sport + "' OR " +
                    "stsport2 = '" + sport + "' OR " +
                    "stsport3 = '" + sport + "' OR " +
                    "stsport4 = '" + sport + "' OR " +
                    "stsport5 = '" + sport + "' OR " +
                    "stsport6 = '" + sport + "' OR " +
                    "stsport7 = '" + sport + "') ";
		  }
	  }
	  // District, school and grade range come from the setup combos. Grades are compared through
	  // to_number, so "-1" through "12" includes every grade the combos list.
	  COMMAND = COMMAND + "AND stdistrict = '" + sqlEscape(districtFrom) + "' " +
              "AND stschool = '" + sqlEscape(schoolFrom) + "' AND to_number(stgrade,'00') >= '" + sqlEscape(gradeFrom) + "' " +
              "AND to_number(stgrade,'00') <= '" + sqlEscape(gradeTo) + "' ";
	  if(genderC.getSelectedItem().equals("Female Only")) {
			COMMAND = COMMAND + "AND stgender = 'F' ";
	  }
	  else if(genderC.getSelectedItem().equals("Male Only")) {
			COMMAND = COMMAND + "AND stgender = 'M' ";
	  }
		// The first two characters of the ethnic selection, trimmed, are the code. "Include All"
		// gives "In", which adds no filter.
		String s = (String)ethnicC.getSelectedItem();
		s = s.trim();
		String sub = s.substring(0,2);
		sub = sub.trim();
		if(!sub.equals("In")) {
			COMMAND = COMMAND + "AND stethnic = '" + sqlEscape(sub) + "' ";
		}
	  // Exactly one ORDER BY is appended, matching the order choice; Club/Sport lists
	  // alphabetically, the same as Alpha Order.
	  if(orderC.getSelectedItem().equals("Alpha Order")) {
			COMMAND = COMMAND + "ORDER BY stlname, stfname, stmidname";
	  }
		if(orderC.getSelectedItem().equals("Grade Order")) {
			COMMAND = COMMAND + "ORDER BY to_number(stgrade,'00'), stlname, " +
                        "stfname, stmidname";
		}
	  if(orderC.getSelectedItem().equals("Homeroom Order")) {
			COMMAND = COMMAND + "ORDER BY sthomeroom, stlname, stfname, " +
                        "stmidname";
	  }
        if(orderC.getSelectedItem().equals("Advisor Order")) {
                COMMAND = COMMAND + "ORDER BY stadvisor, stlname, stfname, " +
                          "stmidname";
        }
		if(orderC.getSelectedItem().equals("Counselor Order")) {
			COMMAND = COMMAND + "ORDER BY stcounselor, stlname, stfname, " +
                        "stmidname";
		}
		if(orderC.getSelectedItem().equals("Club/Sport")) {
			COMMAND = COMMAND + "ORDER BY stlname, stfname, stmidname";
		}

		try {
			pstmt=dLink.prepareStatement(COMMAND, false);
			// The result is left open in the static studentRS; ActualTask reads it and closes it
			// when its loop ends.
			studentRS = pstmt.executeQuery();
            System.out.println("10:" + COMMAND);
            // Counts the rows by moving to the last one, then rewinds so ActualTask starts from
            // the first row. If there are no rows, lengthOfTask is not reassigned here.
            if(studentRS.last()) {
            lengthOfTask = studentRS.getRow();
            }
            studentRS.beforeFirst();
            if(lengthOfTask > 0){
                // A progress dialog, centred on the frame, shows a bar, the count done, the total
                // and a Cancel button.
                progressD = new JDialog(this, "Processing ...");
                Container pcon = progressD.getContentPane();
                pcon.setLayout(new BorderLayout());
                progressD.setSize(400, 120);
                Dimension frmSize = this.getSize();
                progressD.setLocation((frmSize.width - 400) / 2, (frmSize.height -120) / 2);

                JPanel mainP = new JPanel(new BorderLayout());
                pcon.add(mainP, BorderLayout.CENTER);
                JPanel countP = new JPanel(new GridLayout(3, 1));
                JPanel count1P = new JPanel(new GridLayout(1, 4));
                JPanel count2P = new JPanel(new GridLayout(1, 3));
                countP.setBackground(BUTTER);
                count1P.setBackground(BUTTER);
                count2P.setBackground(BUTTER);
                pbar = new JProgressBar();
                pbar.setBackground(WHITE);
                upload = new Upload();
                pbar.setMinimum(0);
                pbar.setMaximum(lengthOfTask);
                countLP = new JLabel();
                JLabel totalL = new JLabel(lengthOfTask + "");
                count1P.add(new JLabel("Student:"));
                count1P.add(countLP);
                count1P.add(new JLabel("Total:"));
                count1P.add(totalL);
                countP.add(pbar);
                UIButton cancelB = new UIButton("Cancel");
                cancelB.setActionCommand("cancel");
                cancelB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {cancelButton_actionPerformed(e);}});
                count2P.add(new JLabel());
                count2P.add(cancelB);
                count2P.add(new JLabel());
                countP.add(count1P);
                countP.add(count2P);
                mainP.add(countP, BorderLayout.CENTER);
                progressD.setVisible(true);
                // Polls once a second: copies Upload's counter into the bar, and once done()
                // holds, stops itself and closes the dialog.
                timer = new Timer(1000, new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        pbar.setValue(upload.getCurrent());
                        pbar.setStringPainted(true);
                        if (upload.done()) {
                            timer.stop();
                            upload.stop();
                            progressD.dispose();
                        }
                    }
                });
                // The worker is started before the timer, and the timer reads current, which
                // ActualTask advances.
                upload.go();
                timer.start();
            }
		}
		catch (SQLException se) {      
			se.printStackTrace();
			System.out.println(se);
		}
    }
	
    /**
     * Moves the counter to the total; ActualTask checks it after the next student and leaves its
     * loop.
     */
    void cancelButton_actionPerformed(ActionEvent e){
	    upload.stop();
    }

    /**
     * Shows the existing dialog again without rebuilding it or reloading its choices.
     */
    void setupB_actionPerformed(ActionEvent e) {
        setupFrame.setVisible(true);   
    }
        
    /**
     * Prints the table as it is shown, with the heading cut at "["; "2nd Six Weeks [P212]" prints
     * as "2nd Six Weeks ". The selected item must contain "[".
     */
    void printB_actionPerformed(ActionEvent e) {
      String MARKING_PERIOD = (String)markingPeriodC.getSelectedItem();
      MARKING_PERIOD = MARKING_PERIOD.substring(0, MARKING_PERIOD.indexOf("["));
      printDocument(PRINTNAME, address1, address2, MARKING_PERIOD, schoolNumber, schoolName, homeroom, counselor, advisor, schoolYear, grade);
	}
    
    void helpB_actionPerformed(ActionEvent e) {
      new miscHelpBox(this, "Detail Progress Report", "[helpgrDetailProgressReport]", "grDetailProgressReport.txt", true);
    }

     void termsB_actionPerformed(ActionEvent e) {
          showTerms = new miscDoTerms();
    }

    /**
     * Closes the setup dialog and the report frame.
     */
    void quitB_actionPerformed(ActionEvent e) {
      setupFrame.dispose();
	  this.dispose();
    }

    /**
     * Lets the user pick a student from the list for the selected year, school and district, then
     * loads that student for the selected period the same way as markingPeriodC_actionPerformed.
     */
    void find1B_actionPerformed(ActionEvent e) {
        schoolYear = setupYearC.getSelectedItem().toString();
        districtNumber = (String)distFromC.getSelectedItem();
        schoolNumber = (String)schFromC.getSelectedItem();

        stFindBox findBox = new stFindBox(master, "Student List", schoolYear, schoolNumber, districtNumber);
        // The record number returned here replaces currec, which later period changes reuse.
        currec = findBox.getList();
        
		String MP = (String)markingPeriodC.getSelectedItem();    
		MP = (MP != null ? MP.substring(MP.indexOf("[") + 1, MP.indexOf("]")).trim() : "P111");
        curMarkingPeriod = "";
		
		if(MP.equals("P222")){
            curMarkingPeriod = "(assign.marking_period = 'P222' OR assign.marking_period = 'P212')";
        }
        else if(MP.equals("P333")){
            curMarkingPeriod = "(assign.marking_period = 'P333' OR assign.marking_period = 'P424')";
        }
        else if(MP.equals("P444")){
            curMarkingPeriod = "(assign.marking_period = 'P444' OR assign.marking_period = 'P525')";
        }
        else if(MP.equals("E111")) {
            curMarkingPeriod = "(assign.marking_period = 'E111' OR assign.marking_period = 'E113')";
        }
        else if(MP.equals("E222")) {
            curMarkingPeriod = "(assign.marking_period = 'E222' OR assign.marking_period = 'E113')";
        }
        else if(MP.equals("E333")) {
            curMarkingPeriod = "(assign.marking_period = 'E333' OR assign.marking_period = 'E226')";
        }
        else if(MP.equals("E444")) {
            curMarkingPeriod = "(assign.marking_period = 'E444' OR assign.marking_period = 'E226')";
        }
        else {
            curMarkingPeriod = "assign.marking_period = '" + MP + "'";
		}
		String FULLNAME = "";
		String add1 = "";
		String add2 = "";
		String city = "";
		String state = "";
		String zip = "";
		try {
			pstmt = dLink.prepareStatement("SELECT STFNAME, STMIDNAME, STLNAME, STSUFFIX, STSIDNO, STHOMEROOM, staddress1, staddress2, stcity, ststate, stzip, stcounselor, stadvisor, stgrade FROM STU0001 WHERE STU0001.RECNUM = ?", false);
			pstmt.setInt(1, currec);
			studentRS = pstmt.executeQuery();			
			while(studentRS.next()) {
				String sid = studentRS.getString("stsidno");
				String tmpSIDNO = "";
				if(sid != null) {
					tmpSIDNO = sid.trim();
					sid = " #" + sid.trim();
				}
				else {
					sid = " NO SIDNO";
				}
				String first = studentRS.getString("stfname");
				first = first != null ? " " + first.trim() : "";
				String mid = studentRS.getString("stmidname");
				mid = mid != null ? " " + mid.trim() : "";
				String last = studentRS.getString("stlname");
				last = last != null ? " " + last.trim() : "";
				String suf = studentRS.getString("stsuffix");
				suf = suf != null ? " " + suf.trim() : "";
				homeroom = studentRS.getString("sthomeroom");
				homeroom = homeroom != null ? " " + homeroom.trim() : "Not Assigned";
                counselor = studentRS.getString("stcounselor");
               	counselor = counselor != null ? " " + counselor.trim() : "";
                advisor = studentRS.getString("stadvisor");
                advisor = advisor != null ? " " + advisor.trim() : ""; 
				grade = studentRS.getString("stgrade");
				grade = grade != null ? grade.trim() : "";				
				add1 = studentRS.getString("staddress1");
				add2 = studentRS.getString("staddress2");
				city = studentRS.getString("stcity");
				state = studentRS.getString("ststate");
				zip = studentRS.getString("stzip");
				if(add1 != null) {
					add1 = add1.trim();
				}
				else {
					add1 = "";
				}
				if(add2 != null) {
					add2 = add2.trim();
				}
				else {
					add2 = "";
				}    
				if(city != null) {
					city = city.trim();
				}
				else {
					city = "";
				}
				if(state != null) {
					state = state.trim();
				}
				else {
					state = "";
				}
				if(zip != null) {
					zip = zip.trim();
				}
				else {
					zip = "";
				}
				address1 = add2.length() > 0 ? add1 + ", " + add2: add1;
				address2 = city + ", " + state + "  " + zip;
				FULLNAME = last + suf + first + mid + sid;
				PRINTNAME = first + mid + last + suf; 
				this.setTitle(FULLNAME);
				String recDate = "20" + schoolYear.substring(0, 2) + "-07-01";
				COMMAND = "select recourse, date_assigned, date_due,name,assign_type_name,adjusted_value," +
					   "max_value,bonus_value, reteacher, assign.section,sidno,assign.marking_period from resource,assign," +
                       "assign_grade where sidno = '" + sqlEscape(tmpSIDNO) + "' " +
                       "and " + curMarkingPeriod + " and assign_recnum = assign.recnum " +
                       "AND ASSIGN.SECTION = ASSIGN_GRADE.SECTION " +
                       "AND ASSIGN_GRADE.AGRECDATE > to_date('" + recDate + "','YYYY-MM-DD') " +
                       "AND (DISPLAY != 'Y' OR DISPLAY IS NULL) " +
                       "and redistrict = '" + sqlEscape(districtNumber) + "' " +
                       "and district = '" + sqlEscape(districtNumber) + "' " +
                       "and school = '" + sqlEscape(schoolNumber) + "' " + 
                       "and reschool = '" + sqlEscape(schoolNumber) + "' " +
                       "and year = '" + sqlEscape(schoolYear) + "' and reyear = '" + sqlEscape(schoolYear) + "' " +
                       "and resection = assign.section " +
                       "and (assign_grade.dropped != 'D' OR " +
                       "(assign_grade.dropped = 'D' and base_value != ''" +
                       " and base_value != 'E')) " +
                       "order by reperiod, recourse, assign.order_index";
				System.out.println("12:" + COMMAND);
			}
		}
		catch (SQLException se) {      
			se.printStackTrace();
			System.out.println(se);
		}
		finally{
			if(studentRS != null){
                try{
                    System.out.println("Closing studentRS: " + studentRS.getRow());
                    studentRS.close();
                    studentRS = null;
                }catch(Exception ignore){}      
			}
			if(pstmt != null){
				try{pstmt.close();pstmt = null;}catch(Exception ignore){}
			}
		}
		// The dialog is hidden after the table reloads, so the new student's rows are in view.
		loadTable();
    	setupFrame.setVisible(false);
    }
    //////////////////////////////////////////////////////
    // MOUSELISTENER INTERFACE
    /////////////////////////////////////////////////////
    public void mouseClicked(MouseEvent me) { }
    /**
     * The MouseListener methods do nothing.
     */
    public void mouseReleased(MouseEvent me) { }
    public void mousePressed(MouseEvent me) { }
    public void mouseExited(MouseEvent ev) { }
    public void mouseEntered(MouseEvent me) { }

  /**
   * Looks up the posted grade for the course of the row before the current cursor position.
   * loadTable calls this when the cursor has just moved onto the first row of a new course, and
   * again after the loop, when the cursor is past the end; in both cases previous() lands on the
   * last row of the finished course.
   */
  public String getFinalGrade(ResultSet grades) {
	  String FINAL_GRADE = "";
	  String sidno    = "";
	  String period   = "P111";
	  String section  = "";
	  ResultSet finalRS = null;
	  try {
		  // Reads sidno, marking period and section from columns 11, 12 and 10, then moves forward
		  // again so that loadTable's loop keeps its position. If grades is null, the
		  // NullPointerException is caught and the defaults remain.
		  grades.previous();
		  sidno = grades.getString(11) != null ? grades.getString(11).trim() : "";
		  period = grades.getString(12) != null ? grades.getString(12).trim() : "P111";
		  section = grades.getString(10) != null ? grades.getString(10).trim() : "";
		  grades.next();
	  }
      catch(NullPointerException ex){}
	  catch(SQLException e) { 
		  e.printStackTrace(); 
	  }
	  
    try{
		  pstmt = dLink.prepareStatement("SELECT GRTOTGP, GRMARK FROM GRADES WHERE GRSIDNO = ? AND GRRECTYPE = ? AND GRRECPERIOD = ? AND GRSCHYEAR = ? AND GRGPNY = ? AND GRSECTION = ? AND GRDISTRICT = ?", false);
		  pstmt.setString(1, sidno);
		  // The period code is split by position: character 0 is the record type, character 1 the
		  // period, and character 3 the value matched against GRGPNY. "P212" gives 'P', '2' and
		  // '2'; character 2 is not used.
		  pstmt.setString(2, String.valueOf(period.charAt(0)));
		  pstmt.setString(3, String.valueOf(period.charAt(1)));
		  pstmt.setString(4, schoolYear);
		  pstmt.setString(5, String.valueOf(period.charAt(3)));
		  pstmt.setString(6, section);
		  pstmt.setString(7, districtNumber);
		  finalRS = pstmt.executeQuery();
		  finalRS.last();
		  if(finalRS.last()) {
          int pnts = finalRS.getInt(1);
          String mark = finalRS.getString(2) != null ? finalRS.getString(2).trim() : "";
          // A mark found in "SNUWR" with fewer than 3 points is shown alone; otherwise points and
          // mark are joined, so 85 and "B" give "85 B". An empty mark also counts as found,
          // because indexOf("") is 0.
          FINAL_GRADE = "SNUWR".indexOf(mark) > -1 && pnts < 3 ? finalRS.getString(2) : (finalRS.getString(1) + " " + finalRS.getString(2));
          // For district "058", any grade containing "*" is replaced by the fixed no-credit
          // message.
          if(districtNumber.equals("058") & FINAL_GRADE.indexOf("*") > -1){
              FINAL_GRADE = "* = POLICY VIOLATION, NO CREDIT GIVEN FOR NON-ATTENDANCE FAILURE";
          }
		  }
		  else {
			  FINAL_GRADE = ""; 
		  }
		  finalRS.close(); 
		  pstmt.close();
	  }
	  catch(SQLException fex) { 
		  FINAL_GRADE = ""; 
		  fex.printStackTrace(); 
	  }
	  finally{
		  if(finalRS != null){try{finalRS.close();finalRS = null;}catch(Exception ignore){}}
		  if(pstmt != null){try{pstmt.close();pstmt = null;}catch(Exception ignore){}}
	  } 
      return FINAL_GRADE;
  }

  /**
   * Runs COMMAND and turns the assignment rows into table rows, adding a final-grade row and a
   * blank row after each course. A failed or empty query gives a "No Records Located" row and a
   * blank row. Then the table is redrawn.
   */
  public void loadTable() {
    try{
        rs = dLink.createStatement().executeQuery(COMMAND);
    }
    catch(SQLException e){
        e.printStackTrace();
        System.out.println("SQL Exception: "+e);
        rs = null;
    }
    try{
        rows = new Vector(1,1);
        int times = 0;
        int numCols = headers.size();
        String checkCourse = "";
        String tmpCourse = ""; 
        // last() returns false for an empty result, which sends control to the "No Records"
        // branch.
        if(rs != null && rs.last()) {
			rs.beforeFirst();
		  	while(rs.next()) {
				Vector data = new Vector(1,1);      
				String value = "";
				String tmpGrade = "";
				tmpCourse = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
        // The first row's course seeds checkCourse, so no summary row comes before the first
        // course.
        if(checkCourse.equalsIgnoreCase("")) { checkCourse = tmpCourse; }
        // When the course changes, the previous course's summary and a blank spacer row are added
        // before the current row. The summary text starts with "*** ", which puts "MARKING PERIOD
        // GRADE" past index 0, the test setColumnWidth and Document.print use to find these rows.
        if(!checkCourse.equalsIgnoreCase(tmpCourse)) {
					data.addElement("*** " + checkCourse + " FINAL MARKING PERIOD GRADE: " + getFinalGrade(rs));
          rows.addElement(data); 
          data = new Vector(1,1);
          data.addElement(" ");
					rows.addElement(data);
					checkCourse = tmpCourse;
					data = new Vector(1,1);
		    }
                // Table column ii is filled from query column ii, with these exceptions: Assigned
                // and Date Due are reformatted as dates, an empty Category shows "Other", Earned
                // and Grade are both cut from adjusted_value, and Teacher comes from reteacher,
                // column 9.
                for(int ii = 1; ii <= numCols; ii++) {
                    if(ii > 1 & ii < 4) {
                        value = (rs.getString(ii) != null) ? formatedDate(rs.getString(ii).trim()) : "";
                    }
                    else if(ii == 5) {
                        value = "";
                        if(rs.getString(ii) != null){
                            value = rs.getString(ii).trim();
                        }
                        value = value.length() > 0 ? value.trim(): "Other";
                    }
                    else if(ii == 6) {
                        if(rs.getString(ii) != null) {
                            tmpGrade = rs.getString(ii).toUpperCase().trim();
                            // adjusted_value holds points followed by a letter grade. Earned keeps
                            // the part before it: "85B" gives "85", and "85B*" drops two
                            // characters to give "85". A value too short for the cut becomes
                            // empty.
                            if(tmpGrade.length() > 0) {
                                try{
                                    if(tmpGrade.indexOf("*") > -1){
                                        tmpGrade = tmpGrade.substring(0, tmpGrade.length() - 2);
                                    }
                                    else {
                                        tmpGrade = tmpGrade.substring(0, tmpGrade.length() - 1);
                                    }
                                }catch(StringIndexOutOfBoundsException  si){tmpGrade = "";}
                            }
                            value = tmpGrade;
                        }
                        else {
                            value = "";
                        }
                    }
                    else if(ii == 9) {
                        if(rs.getString(6) != null) {
                            tmpGrade = rs.getString(6).toUpperCase().trim();
                            if(tmpGrade.length() > 0){
                                try{
                                    if(tmpGrade.indexOf("*") > -1) {
                                        tmpGrade = tmpGrade.substring(tmpGrade.length()-2, tmpGrade.length());
                                    }
                                    else {
                                        tmpGrade = tmpGrade.substring(tmpGrade.length()-1, tmpGrade.length());
                                    }
                                }catch(StringIndexOutOfBoundsException oob){tmpGrade = "";}
                            }
                            value = tmpGrade;
                        }
                        else {
                            value = "";
                        }
                    }
                    else if(ii == 10) {
                        if(rs.getString(9) != null) {
                            value = rs.getString(9).trim();
                        }
                        else {
                            value = "";
                        }   	    
                    }
                    else {
                        if(rs.getString(ii) != null) {
                            value = rs.getString(ii).trim();
                        }
                        else {
                            value = "";
                        }
                    }  
                    data.addElement(value);
                }
                rows.addElement(data);
                                            
            }
            // After the loop the cursor is past the last row, so getFinalGrade steps back onto it
            // and reports the final course's grade.
            Vector data = new Vector(1,1);
          data.addElement("*** " + checkCourse + " FINAL MARKING PERIOD GRADE: " + getFinalGrade(rs));
          rows.addElement(data);
          data = new Vector(1,1);
          data.addElement(" ");
          rows.addElement(data);
		}
		else {
			Vector data = new Vector(1,1);
			data.addElement("*** No Records Located ***");
			rows.addElement(data);
			data = new Vector(1,1);
			data.addElement(" ");
			rows.addElement(data);
		}
		// The old table is removed before displayTable adds the new one, so the panel holds a
		// single table.
		tablePanel.removeAll();
		if(tableScroll != null) {
				tableScroll.removeAll();
		}
		displayTable();
		if(rs != null) rs.close();
	}
	catch(SQLException sqle){
		    sqle.printStackTrace();
        System.out.println("Error Processing Result Set To Table"+sqle);
	}
  }
  
  /**
   * Turns a value starting "YYYY-MM-DD" into "MM/DD/YYYY" by fixed character positions. A value
   * shorter than ten characters throws inside the try, and an empty string is returned.
   */
  private String formatedDate(String value) {
    String dateString = "";
    String MM = "";
    String DD = "";
    String YYYY = "";
    if(value != null) {
      try{
        value.trim();
        MM = value.substring(5,7);
        if(MM.length() < 2) {
          MM = "0" + MM;
        }
        DD = value.substring(8,10);
        if(DD.length() < 2) {
          DD = "0" + DD;
        }
        YYYY = value.substring(0,4);
        dateString = MM + "/" + DD + "/" + YYYY;
      }catch(Exception e){ e.printStackTrace();}
    }
    return dateString;
  }
  
  /**
   * Shades the two date columns BUTTER and the Earned through Grade columns MAIN_4 on every row,
   * colors summary rows BLUE across all ten columns, and passes each summary row with the row
   * after it to combine. Then it fixes each column's width range.
   */
  public void setColumnWidth(ColoredCell coloredCell, CellSpan cellSpan){
      int[] minArray = {150, 70, 70, 100, 60, 60, 60, 60, 60, 90, 60, 60};
      int[] maxArray = {300, 90, 90, 200, 90, 90, 90, 90, 90, 120, 90, 90};
      int[] prefArray = {150, 70, 70, 100, 60, 60, 60, 60, 60, 90, 60, 60};
      
      int[] columnsAll = {0,1,2,3,4,5,6,7,8,9};
      int[] columnsColoredButter = {1,2};
      int[] columnsColoredMain_4 = {5,6,7,8};
      int[] rowsColored;
      int[] rowsAll;
      int rowCount = rows.size();
      Vector selectedR = new Vector(1,1);
      rowsAll = new int[rowCount];
      for(int i=0;i<rowCount;i++) {
          rowsAll[i] = i;
          String tmp = listTable.getValueAt(i,0).toString().trim();
          // Finds summary rows by the "MARKING PERIOD GRADE" text after the "*** " prefix in
          // column 0.
          if(tmp.indexOf("MARKING PERIOD GRADE") > 0) {
              selectedR.addElement(String.valueOf(i));
          }
      }
      coloredCell.setBackground(BUTTER, rowsAll, columnsColoredButter);
      coloredCell.setBackground(MAIN_4,rowsAll, columnsColoredMain_4);
      rowsColored = new int[selectedR.size()];
      for(int i=0;i<selectedR.size();i++) {
          rowsColored[i] = Integer.parseInt(selectedR.elementAt(i).toString());
      }
      coloredCell.setBackground(BLUE, rowsColored, columnsAll);
      try{
          for(int i=0;i<rowsColored.length;i++) {
              // A summary row that is the table's last row has no following row; the
              // ArrayIndexOutOfBoundsException that can come from combine is ignored.
              cellSpan.combine(new int[]{rowsColored[i],rowsColored[i]+1}, columnsAll);
          }
      }catch(ArrayIndexOutOfBoundsException ex){}
      // The width arrays hold twelve entries, and the first ten set the minimum, maximum and
      // preferred widths of the ten columns.
      for(int j=0;j<= 9;j++) {
	        column = listTable.getColumnModel().getColumn(j);
            listTable.sizeColumnsToFit(0);
	        column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(prefArray[j]);
      }
  }
    
   /**
    * Builds school-year codes of the form "YYZZ". It starts twelve years before the current code,
    * makes fifteen codes with two-digit wraparound, and returns them newest first with the current
    * code selected.
    */
   private PAMSComboBox getYears(){
    PAMSComboBox tempBox = new PAMSComboBox();
    GetCurrYear getCurrYear = new GetCurrYear();
    schoolYear = getCurrYear.getDate();
    int lastyr = Integer.parseInt(schoolYear.substring(0,2));
    // Adding 100 before subtracting 12 keeps the start year positive. A current code starting "05"
    // gives 105 - 12 = 93, so the list begins at "9394" and later wraps from "9900" to "0001".
    if(lastyr < 12){
        lastyr = lastyr + 100;
    }
    lastyr = lastyr - 12;
    for(int yearIndex = 0; yearIndex < 15; yearIndex++){
        if(lastyr >= 100){
            lastyr = lastyr - 100;
        }
        String stuyear = Integer.toString(lastyr);
        int yearLen = stuyear.length();
        for(int padIndex = yearLen; padIndex < 2; padIndex++){
            stuyear = "0" + stuyear;
        }
        // The second half is the next year modulo 100, so 99 is followed by "00".
        int nextyr = lastyr + 1;
        if(nextyr >= 100){
            nextyr = nextyr - 100;
        }
        String stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        for(int padIndex = yearLen; padIndex < 2; padIndex++){
            stunyear = "0" + stunyear;
        }
        stuyear = stuyear + stunyear;
        tempBox.addItem(stuyear);
        lastyr++;
    }
    PAMSComboBox tempBox2 = new PAMSComboBox();
    int num = tempBox.getItemCount();
    num--;
    // Copies the codes in reverse, stopping before index 0. With a current code of "2425", the
    // fifteen codes run from "1213" to "2627" and the returned box holds "2627" down to "1314".
    for(int idx=num; idx > 0; idx--){
        tempBox.setSelectedIndex(idx);
        tempBox2.addItem(tempBox.getSelectedItem());
    }
    tempBox2.setSelectedItem(schoolYear); 
    return  tempBox2;
  }

	//////////////////////////////////////////////////
	// Marking Periods Combo Box
	/////////////////////////////////////////////////
	private JComboBox getMarkingPeriods() {
		defaultGradeLevel = "";
        JComboBox termCB = new JComboBox();
		termCB.setBackground(Color.red);
		mpVector = new Vector(1, 1);
		schoolYear = setupYearC.getSelectedItem().toString();
        ResultSet mpRs = null;
        try {
            pstmt = dLink.prepareStatement("SELECT DISTINCT swgpschedtype, swgpgdfrom FROM SWITCHES WHERE swrectype = '03' AND swyear = ? AND swschool = ? AND swdistrict = ?", false);
            pstmt.setString(1, schoolYear); 
            pstmt.setString(2, schoolNumber); 
            pstmt.setString(3, districtNumber); 
            System.out.println("13:" + pstmt.toString()); 
            mpRs = pstmt.executeQuery();			
            while(mpRs.next()) { 	 
                if(defaultGradeLevel.equals("")){
                    defaultGradeLevel = (mpRs.getString("swgpgdfrom") != null ? mpRs.getString("swgpgdfrom").trim() : "");
                }       
                String SCHED = (mpRs.getString("swgpschedtype") != null ? mpRs.getString("swgpschedtype").trim() : "6");
                if(SCHED.equals("6")) {							
                    System.out.println("Adding Six Weeks");
                    termCB.addItem("1st Six Weeks [P111]"); 
                    termCB.addItem("2nd Six Weeks [P212]"); 
                    termCB.addItem("3rd Six Weeks [P313]"); 
                    termCB.addItem("4th Six Weeks [P424]"); 
                    termCB.addItem("5th Six Weeks [P525]");
                    termCB.addItem("6th Six Weeks [P626]");
                    termCB.addItem("1st Sem Exam  [E113]");
                    termCB.addItem("2nd Sem Exam  [E226]");     
                }
                if(SCHED.equals("9")){
                    System.out.println("Adding Nine Weeks");
                    termCB.addItem("1st Nine Weeks [P111]"); 
                    termCB.addItem("2nd Nine Weeks [P212]"); 
                    termCB.addItem("3rd Nine Weeks [P424]"); 
                    termCB.addItem("4th Nine Weeks [P525]");
                    termCB.addItem("1st Sem Exam   [E113]");
                    termCB.addItem("2nd Sem Exam   [E226]");
                }
                if(SCHED.equals("4")){
                    System.out.println("Adding 4x4");
                    termCB.addItem("1st 4x4 Term [P111]"); 
                    termCB.addItem("2nd 4x4 Term [P222]"); 
                    termCB.addItem("3rd 4x4 Term [P333]"); 
                    termCB.addItem("4th 4x4 Term [P444]");
                    termCB.addItem("1st Sem Exam [E111]"); 
                    termCB.addItem("2nd Sem Exam [E222]"); 
                    termCB.addItem("3rd Sem Exam [E333]"); 
                    termCB.addItem("4th Sem Exam [E444]");      
                }
                if(SCHED.equals("8")){
                    System.out.println("Adding 4.5 Weeks");
                    termCB.addItem("1st 4.5 Term [P111]"); 
                    termCB.addItem("2nd 4.5 Term [P211]"); 
                    termCB.addItem("3rd 4.5 Term [P322]"); 
                    termCB.addItem("4th 4.5 Term [P422]");
                    termCB.addItem("5th 4.5 Term [P533]");
                    termCB.addItem("6th 4.5 Term [P633]");
                    termCB.addItem("7th 4.5 Term [P744]");
                    termCB.addItem("8th 4.5 Term [P844]");
                    termCB.addItem("1st Sem Exam [E111]"); 
                    termCB.addItem("2nd Sem Exam [E222]"); 
                    termCB.addItem("3rd Sem Exam [E333]"); 
                    termCB.addItem("4th Sem Exam [E444]");      
                }
            }
        }catch (SQLException e) {
            e.printStackTrace();
            System.out.println("Error in getMarkingPeriods(): " + e);
        }
        finally{
            if(mpRs != null){
                try{mpRs.close();mpRs = null;}catch(Exception ignore){}      
            }
        }
		return termCB;
	}

  /**
   * Same as getMarkingPeriods(), but only rows whose grade range covers gradeLevel are read, and
   * each row's type is also stored in scheduleType; with several rows, the last row's type is
   * kept.
   */
  private JComboBox getMarkingPeriods(String gradeLevel) {
  		defaultGradeLevel = "";
          JComboBox termCB = new JComboBox();
  		termCB.setBackground(Color.red);
  		mpVector = new Vector(1, 1);
  		schoolYear = setupYearC.getSelectedItem().toString();
          ResultSet mpRs = null;
          try {
              pstmt = dLink.prepareStatement("SELECT DISTINCT swgpschedtype, swgpgdfrom FROM SWITCHES WHERE swrectype = '03' AND swyear = ? AND swschool = ? AND swdistrict = ? AND to_number(swgpgdfrom,'00') <= to_number(?, '00') AND to_number(swgpgdthru,'00') >= to_number(?, '00') ", false);
              pstmt.setString(1, schoolYear); 
              pstmt.setString(2, schoolNumber); 
              pstmt.setString(3, districtNumber); 
              pstmt.setString(4, gradeLevel); 
              pstmt.setString(5, gradeLevel); 
              System.out.println("13:" + pstmt.toString()); 
              mpRs = pstmt.executeQuery();			
              while(mpRs.next()) { 	 
                  if(defaultGradeLevel.equals("")){
                      defaultGradeLevel = (mpRs.getString("swgpgdfrom") != null ? mpRs.getString("swgpgdfrom").trim() : "");
                  }       
                  scheduleType = (mpRs.getString("swgpschedtype") != null ? mpRs.getString("swgpschedtype").trim() : "6");
                  System.out.println("scheduleType: " + scheduleType);
                  if(scheduleType.equals("6")) {							
                      System.out.println("Adding Six Weeks");
                      termCB.addItem("1st Six Weeks [P111]"); 
                      termCB.addItem("2nd Six Weeks [P212]"); 
                      termCB.addItem("3rd Six Weeks [P313]"); 
                      termCB.addItem("4th Six Weeks [P424]"); 
                      termCB.addItem("5th Six Weeks [P525]");
                      termCB.addItem("6th Six Weeks [P626]");
                      termCB.addItem("1st Sem Exam  [E113]");
                      termCB.addItem("2nd Sem Exam  [E226]");    
                  }
                  if(scheduleType.equals("9")){
                      System.out.println("Adding Nine Weeks");
                      termCB.addItem("1st Nine Weeks [P111]"); 
                      termCB.addItem("2nd Nine Weeks [P212]"); 
                      termCB.addItem("3rd Nine Weeks [P424]"); 
                      termCB.addItem("4th Nine Weeks [P525]");
                      termCB.addItem("1st Sem Exam   [E113]");
                      termCB.addItem("2nd Sem Exam   [E226]");
                  }
                  if(scheduleType.equals("4")){
                      System.out.println("Adding 4x4");
                      termCB.addItem("1st 4x4 Term [P111]"); 
                      termCB.addItem("2nd 4x4 Term [P222]"); 
                      termCB.addItem("3rd 4x4 Term [P333]"); 
                      termCB.addItem("4th 4x4 Term [P444]");
                      termCB.addItem("1st Sem Exam [E111]"); 
                      termCB.addItem("2nd Sem Exam [E222]"); 
                      termCB.addItem("3rd Sem Exam [E333]"); 
                      termCB.addItem("4th Sem Exam [E444]");      
                  }
                  if(scheduleType.equals("8")){
                      System.out.println("Adding 4.5 Weeks");
                      termCB.addItem("1st 4.5 Term [P111]"); 
                      termCB.addItem("2nd 4.5 Term [P211]"); 
                      termCB.addItem("3rd 4.5 Term [P322]"); 
                      termCB.addItem("4th 4.5 Term [P422]");
                      termCB.addItem("5th 4.5 Term [P533]");
                      termCB.addItem("6th 4.5 Term [P633]");
                      termCB.addItem("7th 4.5 Term [P744]");
                      termCB.addItem("8th 4.5 Term [P844]");
                      termCB.addItem("1st Sem Exam [E111]"); 
                      termCB.addItem("2nd Sem Exam [E222]"); 
                      termCB.addItem("3rd Sem Exam [E333]"); 
                      termCB.addItem("4th Sem Exam [E444]");      
                  }
              }
          }catch (SQLException e) {
              e.printStackTrace();
              System.out.println("Error in getMarkingPeriods(): " + e);
          }
          finally{
              if(mpRs != null){
                  try{mpRs.close();mpRs = null;}catch(Exception ignore){}      
              }
          }
  		return termCB;
  	}

  /**
   * True for null, empty, whitespace-only, "null" and a pair of double quotes. " null " trims to
   * "null", so it counts as empty.
   */
  public static boolean isEmptyOrNull(String str) {
      String s = str;
      if(nullCheck(s)) {
          s = s.trim();
          if(nullCheck(s)) {
              return false;
          }
          else {
              return true;
          }
      }
      else {
          return true;
      }
  }

  /**
   * Trims before comparing, so padded values count the same as bare ones; a string that passes
   * holds real text.
   */
  public static boolean nullCheck(String str) {
      if(str != null && !("".equals(str = str.trim())) && !(str.equals("null")) && !(str.equals("\"\"")) && !(str.equals(null))) {
          return true;
      }
      else {
          return false;
      }
  }

  // Doubles single quotes so the value can sit inside a SQL string literal.
  private static String sqlEscape(String value) {
      return value != null ? value.replace("'", "''") : value;
  }

  /**
   * Prints listTable through one Document covering pageCount pages. pageCount rounds up from
   * rowCount: 130 rows at 64 per page gives 2 full pages plus one partial page, so 3. Print errors
   * are caught and logged.
   */
  private void printDocument(String PRINTNAME, String address1, String address2, String MARKING_PERIOD, String schoolNumber, String schoolName, String homeroom, String counselor, String advisor, String schoolYear, String grade) {
    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book(); 
    try{
        rowCount = listTable.getRowCount();
    }catch(Exception e){e.printStackTrace(); System.out.println(e); }
    pageCount = rowCount/maxRowCount;
    if(rowCount % maxRowCount > 0) {
      pageCount++;
    }
    book.append(new Document(listTable, PRINTNAME, address1, address2, MARKING_PERIOD, schoolNumber, schoolName, homeroom, counselor, advisor, schoolYear, grade), printJob.defaultPage(), pageCount);
    printJob.setPageable(book);
    try{
      printJob.print();
    }catch(Exception PrintException){ PrintException.printStackTrace();}
  }

    /**
     * Progress state for the range print. go() resets the counter and starts the worker whose
     * construct() creates an ActualTask, and the timer in printRangeB_actionPerformed reads
     * getCurrent() and done().
     */
    class Upload {
        
		void go() {
			current = 0;
			final grSwingWorker worker = new grSwingWorker() {
				public Object construct() { return new ActualTask(); }
			};
			worker.start();
		}

		int getLengthOfTask() { return lengthOfTask; }    
		int getCurrent() { return current; }  
		/**
		 * Moving current to the total makes done() true and makes ActualTask break out of its loop
		 * after the current student.
		 */
		void stop() { current = lengthOfTask; }  
		boolean done() { if(current >= lengthOfTask) { return true; } else { return false; } }
	}
    //////////////////////////////////////
    // ACTUAL TASK FOR THE UPLOAD THREAD
    /////////////////////////////////////
    class ActualTask { 
		/**
		 * The whole range print runs in this constructor. For each student in studentRS it
		 * rebuilds the name, address and assignment query, reloads the table, advances the counter
		 * and prints that student's report.
		 */
		public ActualTask() {
            System.gc();
            int times = 0;
            String add1 = "";
            String add2 = "";
            String city = "";
            String state = "";
            String zip = "";     
			try {				   
				while(studentRS.next()) {
					String sid = studentRS.getString("stsidno");
					String tmpSIDNO = "";
					if(sid != null) {
						tmpSIDNO = sid.trim();
						sid = " #" + sid.trim();
					}
					else {
						sid = " NO SIDNO";
					}
					String first = studentRS.getString("stfname");
					first = first != null ? " " + first.trim() : "";
					String mid = studentRS.getString("stmidname");
					mid = mid != null ? " " + mid.trim() : "";
					String last = studentRS.getString("stlname");
					last = last != null ? " " + last.trim() : "";
					String suf = studentRS.getString("stsuffix");
					suf = suf != null ? " " + suf.trim() : "";
					homeroom = studentRS.getString("sthomeroom");
					homeroom = homeroom != null ? " " + homeroom.trim() : "Not Assigned";
					counselor = studentRS.getString("stcounselor");
					counselor = counselor != null ? " " + counselor.trim() : "";
                    advisor = studentRS.getString("stadvisor");
                    advisor = advisor != null ? " " + advisor.trim() : ""; 
					grade = studentRS.getString("stgrade");
					grade = grade != null ? grade.trim() : "";					
					add1 = studentRS.getString("staddress1");
					add2 = studentRS.getString("staddress2");
					city = studentRS.getString("stcity");
					state = studentRS.getString("ststate");
					zip = studentRS.getString("stzip");
					if(add1 != null) {
						add1 = add1.trim();
					}
					else {
						add1 = "";
					}
					if(add2 != null) {
						add2 = add2.trim();
					}
					else {
						add2 = "";
					}    
					if(city != null) {
						city = city.trim();
					}
					else {
						city = "";
					}
					if(state != null) {
						state = state.trim();
					}
					else {
						state = "";
					}
					if(zip != null) {
						zip = zip.trim();
					}
					else {
						zip = "";
					}
					address1 = add2.length() > 0 ? add1 + ", " + add2: add1;
					address2 = city + ", " + state + "  " + zip;
					String FULLNAME = last + suf + first + mid + sid;
					PRINTNAME = first + mid + last + suf; 
					setTitle(FULLNAME);
					// The same July 1 cutoff and assignment query as the single-student paths,
					// using the curMarkingPeriod set by printRangeB_actionPerformed.
					String recDate = "20" + schoolYear.substring(0, 2) + "-07-01";
					COMMAND = "select recourse, date_assigned, date_due,name,assign_type_name,adjusted_value," +
						   "max_value,bonus_value, reteacher, assign.section,sidno,assign.marking_period from resource,assign," +
						   "assign_grade where sidno = '" + sqlEscape(tmpSIDNO) + "' " +
						   "and " + curMarkingPeriod + " and assign_recnum = assign.recnum " +
						   "AND ASSIGN.SECTION = ASSIGN_GRADE.SECTION " +
						   "AND ASSIGN_GRADE.AGRECDATE > to_date('" + recDate + "','YYYY-MM-DD') " +
						   "AND (DISPLAY != 'Y' OR DISPLAY IS NULL) " +
						   "and redistrict = '" + sqlEscape(districtNumber) + "' " +
						   "and district = '" + sqlEscape(districtNumber) + "' " +
						   "and school = '" + sqlEscape(schoolNumber) + "' " + 
						   "and reschool = '" + sqlEscape(schoolNumber) + "' " +
						   "and year = '" + sqlEscape(schoolYear) + "' and reyear = '" + sqlEscape(schoolYear) + "' " +
						   "and resection = assign.section " +
						   "and (assign_grade.dropped != 'D' OR " +
						   "(assign_grade.dropped = 'D' and base_value != ''" +
						   " and base_value != 'E')) " +
						   "order by reperiod, recourse, assign.order_index";
					System.out.println("to print:" + COMMAND);    
					// The printed heading is the period label before "[".
					String MARKING_PERIOD = (String)markingPeriodC.getSelectedItem();
					MARKING_PERIOD = MARKING_PERIOD.substring(0, MARKING_PERIOD.indexOf("["));
					// loadTable replaces rows and the table, so the printDocument below prints
					// this student's rows.
					loadTable();
					System.gc();    
					current++;  
					// Moves the dialog title right in ten steps and starts over, a visual sign
					// that work is running between counter updates.
					switch(times) {
						case 0: progressD.setTitle("Processing"); break;
						case 1: progressD.setTitle("       Processing"); break;
						case 2: progressD.setTitle("              Processing"); break;
						case 3: progressD.setTitle("                     Processing"); break;
						case 4: progressD.setTitle("                            Processing"); break;
						case 5: progressD.setTitle("                                   Processing"); break;
						case 6: progressD.setTitle("                                          Processing"); break;
						case 7: progressD.setTitle("                                                 Processing"); break;
						case 8: progressD.setTitle("                                                        Processing"); break;
						case 9: progressD.setTitle("                                                               Processing"); break;
					}
					if(++times>9) {
						times = 0;
					}
						countLP.setText(Integer.toString(current));
						pbar.setValue(current);
						pbar.setStringPainted(true);           
						// After a cancel, current equals the total, and the increment above pushes
						// it past the total. The loop then breaks before printing, so the student
						// just loaded is not printed.
						if (current>lengthOfTask) {
							break;                        
					}    	            
					// The range print passes schoolFrom, the school selected in setup, where the
					// single-student paths pass schoolNumber.
					printDocument(PRINTNAME, address1, address2, MARKING_PERIOD, schoolFrom, schoolName, homeroom, counselor, advisor, schoolYear, grade);
				}
			}
			catch (SQLException se) {      
				se.printStackTrace();                 
			}
			finally{
				if(studentRS != null){
					try{studentRS.close();studentRS = null;}catch(Exception ignore){}      
				}
				if(pstmt != null){
					try{pstmt.close();pstmt = null;}catch(Exception ignore){}      
				}
			}
			// Closes the dialog and marks the task done, whether the loop ended normally, by
			// cancel or by an SQL error.
			progressD.dispose();
			current = lengthOfTask;    
		}
	}

    /**
    *  BODY of the Document to be printed.
    */
    private class Document implements Printable {
        /**
         * Copies of the header values at the time printDocument was called, so later changes to
         * the outer fields do not change this document's header. The table itself is held by
         * reference.
         */
        MultiSpanCellTable table;
	    String PRINTNAME = "";
	    String address1  = "";
	    String address2  = "";
	    String MARKING_PERIOD = "";
	    String schoolNumber = "";
	    String schoolName = "";
        String homeroom  = "";
        String counselor = "";
        String advisor   = "";
	    String grade = "";
	    String schoolYear = "";
      	Font Font18 = new Font("helvetica", Font.BOLD, 18);
      	Font Font12 = new Font("helvetica", Font.BOLD, 12);
      	Font Font10 = new Font("helvetica", Font.BOLD, 10);
      	Font Font8 = new Font("helvetica", Font.BOLD, 8);
      	Font Font6 = new Font("helvetica", Font.BOLD, 6);
        int	thisPage = -1;
       	/**
       	 * Points per inch; page geometry below is given in inches times this value.
       	 */
       	float INCH = 72f;
	    /**
        *  Sets up the document to be printed.
        */
        Document(MultiSpanCellTable table, String PRINTNAME, String address1, String address2, String MARKING_PERIOD, String schoolNumber, String schoolName, String homeroom, String counselor, String advisor, String schoolYear, String grade) {
            this.table = table;
            this.PRINTNAME = PRINTNAME;
            this.address1  = address1;
            this.address2  = address2;
            this.MARKING_PERIOD = MARKING_PERIOD;
            this.schoolNumber = schoolNumber;
            this.schoolName = schoolName;
            this.homeroom  = homeroom;
            this.counselor = counselor;
            this.advisor   = advisor;
            this.schoolYear = schoolYear;
            this.grade = grade;
        }
        /**
        *  Sets up the printed output
        */
        public int print(Graphics g, PageFormat pageFormat, int page) { 
			// print may be called more than once for the same page index. thisPage follows the
			// index, so the row range stays the same for repeated calls.
			thisPage = page;
			// Sets a half-inch margin and a 7.5 by 10 inch area, which is 36, 36, 540 and 720
			// points, and moves the origin to that area's top-left corner.
			Graphics2D g2d = (Graphics2D) g; 
            g2d.setClip((int) (.5 * INCH), (int) (.5 * INCH), (int) (7.5 * INCH), (int) (10 * INCH));
            Paper p = new Paper();
            p.setImageableArea(.5 * INCH, .5 * INCH, 7.5 * INCH, 10 * INCH);
            pageFormat.setPaper(p);
            p = null;
            int positionX   = (int) (.5 * INCH);
            int positionY   = (int) pageFormat.getImageableY();
            int width       = (int) pageFormat.getImageableWidth();
            int height      = (int) pageFormat.getImageableHeight(); 
            pageFormat = null;
            g2d.translate(positionX, positionY);
            g2d.setPaint(Color.black);
            g2d.setStroke(new BasicStroke(1));
            // The header box is 54 points tall. The period label is drawn at y 18, the student
            // name at 36, the homeroom line and grade at 52, and the page number at 70, just below
            // the box.
            double pos = 54;
            Rectangle2D.Double border2 = new Rectangle2D.Double(0, 0, width, pos);
            g2d.draw(border2);
            Font Font14 = new Font("helvetica", Font.BOLD, 14);
            Font Font10 = new Font("helvetica", Font.BOLD, 10);
            Font Font8 = new Font("helvetica", Font.PLAIN, 8);
            Font Font8B = new Font("helvetica", Font.BOLD, 8);
            Font Font6 = new Font("helvetica", Font.BOLD, 6);
            g2d.setFont(Font10);
            g2d.setPaint(Color.red);
            FontMetrics fontMetrics = g2d.getFontMetrics();
            String PAGE_NUMBER = "PAGE " + (thisPage + 1) + " of " + pageCount;
            double pageX = ((width / 2) - (fontMetrics.stringWidth(PAGE_NUMBER) / 2));
            g2d.drawString(PAGE_NUMBER, (int) pageX, 70);
            g2d.setFont(Font6);
            g2d.drawString(schoolName,9,9);
            String curDate = currentSystemDate(); 
            fontMetrics = g2d.getFontMetrics();
            double dateX = width - (9 + fontMetrics.stringWidth(curDate));
            g2d.drawString(curDate, (int) dateX, 9);
            g2d.setPaint(Color.blue);      
            g2d.setFont(Font10);
            fontMetrics = g2d.getFontMetrics();
            dateX = width - (9 + fontMetrics.stringWidth("Grade: " + grade));
            g2d.drawString("Grade: " + grade, (int) dateX, 52);
            g2d.setFont(Font14);
            String studentName = "Progress Report for " + PRINTNAME;
            fontMetrics = g2d.getFontMetrics();
            double titleX = ((width / 2) - (fontMetrics.stringWidth(studentName) / 2));
            g2d.drawString(studentName, (int) titleX, 36);
            g2d.setFont(Font10);  
            fontMetrics = g2d.getFontMetrics();
            double periodX = ((width / 2) - (fontMetrics.stringWidth(MARKING_PERIOD) / 2));
            g2d.drawString(MARKING_PERIOD, (int) periodX, 18);
            // The homeroom line adds a counselor and an advisor only when present. Present values
            // carry a leading space from the load code, so a stored counselor never has length
            // zero.
            if(counselor.length() > 0 & advisor.length() > 0) {
                double homeX = ((width / 2) - (fontMetrics.stringWidth("HOMEROOM: " + homeroom + " / " +
                  "COUNSELOR: " + counselor + " / " + "ADVISOR: " + advisor) / 2));
                g2d.drawString("HOMEROOM: " + homeroom + " / " + "COUNSELOR: " + counselor + " / " +
                  "ADVISOR: " + advisor, (int) homeX, 52);
            }
            else if(advisor.length() > 0) {
                double homeX = ((width / 2) - (fontMetrics.stringWidth("HOMEROOM: " + homeroom + " / " +
                  "ADVISOR: " + advisor) / 2));
                g2d.drawString("HOMEROOM: " + homeroom + " / " + "ADVISOR: " + advisor, (int) homeX, 52);
            }
            else if(counselor.length() > 0) {
                double homeX = ((width / 2) - (fontMetrics.stringWidth("HOMEROOM: " + homeroom + " / " +
                  "COUNSELOR: " + counselor) / 2));
                g2d.drawString("HOMEROOM: " + homeroom + " / " + "COUNSELOR: " + counselor, (int) homeX, 52);
            }
            else {
                double homeX = ((width / 2) - (fontMetrics.stringWidth("HOMEROOM: " + homeroom) / 2));
                g2d.drawString("HOMEROOM: " + homeroom, (int) homeX, 52);
            }
            g2d.setPaint(Color.blue);
            float LINE = 81;
            fontMetrics = g2d.getFontMetrics();
            int position = 0;
            int columnCount = table.getColumnCount();
            String[] columnName = new String [columnCount];
            int[] columnPosition = new int [columnCount];
            // Column x-positions are the running total of fixed widths: 90, 50, 50, 90, 54, 36,
            // 36, 36, 18 and 90. Course starts at 0, Assignment at 190, Grade at 442 and Teacher
            // at 460. A column with another title gets 30 points.
            for(int x = 0; x < columnCount; x++) {
                columnName[x] = table.getColumnName(x).toUpperCase();
                if(columnName[x].equals("COURSE")) {
                    columnName[x] = "Course";
                    columnPosition[x] = position;
                    position = position + 90;
                }
                else if(columnName[x].equals("ASSIGNED")) {
                    columnName[x] = "Assign";
                    columnPosition[x] = position;
                    position = position + 50;
                }
                else if(columnName[x].equals("DATE DUE")) {
                    columnName[x] = "Due";
                    columnPosition[x] = position;
                    position = position + 50;
                }
                else if(columnName[x].equals("ASSIGNMENT")) {
                    columnName[x] = "Assignment";
                    columnPosition[x] = position;
                    position = position + 90;
                }
                else if(columnName[x].equals("CATEGORY")) {
                    columnName[x] = "Category";
                    columnPosition[x] = position;
                    position = position + 54;
                }
                else if(columnName[x].equals("EARNED")) {
                    columnName[x] = "Earn";
                    columnPosition[x] = position;
                    position = position + 36;
                }
                else if(columnName[x].equals("POSSIBLE")) {
                    columnName[x] = "Poss";
                    columnPosition[x] = position;
                    position = position + 36;
                }
                else if(columnName[x].equals("BONUS")) {
                    columnName[x] = "+";
                    columnPosition[x] = position;
                    position = position + 36;
                }
                else if(columnName[x].equals("GRADE")) {
                    columnName[x] = "Gd";
                    columnPosition[x] = position;
                    position = position + 18;
                }
                else if(columnName[x].equals("TEACHER")) {
                    columnName[x] = "Teacher";
                    columnPosition[x] = position;
                    position = position + 90;
                }
                else {
                    columnPosition[x] = position;
                    position = position + 30;
                }
                g2d.drawString(columnName[x], columnPosition[x], LINE);
            }
            g2d.setFont(Font8);
            g2d.setPaint(Color.black);   
            int linePosition = 90;
            int counter = 0;
            int pageBreak = 0;
            boolean isComplete = false;
            // Page index n starts at row 64 × n, so the third page, index 2, starts at row 128.
            if(thisPage >= 1) {
                counter = maxRowCount * thisPage;
            }
            for(int r = counter; r < rowCount; r++) {
                // pageBreak counts the lines used on this page. A summary row also skips the blank
                // row after it and counts both.
                if(++pageBreak > maxRowCount) {
                    break;
                }
                for(int c = 0; c < columnCount; c++) {
                    String value = "";
                    try{
                        value = table.getValueAt(r, c).toString();
                    }catch(NullPointerException npe){}       
                    // A summary row is drawn in bold as one line at column 0's position. The blank
                    // row that follows is skipped, and the loop over columns stops.
                    if(value.indexOf("MARKING PERIOD GRADE") > 0) {
                        g2d.setFont(Font8B);
                        g2d.drawString(value, columnPosition[c], linePosition);
                        r++;
                        pageBreak++;
                        linePosition += 9;
                        g2d.setFont(Font8);
                        break;
                    }
                    // Assignment text is cut one character at a time until it measures no more
                    // than 115 points, and Category text until it measures no more than 65.
                    if(c == 3) {
                        while(fontMetrics.stringWidth(value) > 115) {
                             value = value.substring(0, value.length() - 1);
                         }
                    }
                    else if(c == 4) {
                        while(fontMetrics.stringWidth(value) > 65) {
                        	value = value.substring(0, value.length() - 1);
                        }
                    }
                    g2d.drawString(value, columnPosition[c], linePosition);
                }
                linePosition += 9;
                // True when the last row handled is the table's last row. Tables from loadTable
                // end with a summary and a blank row, and skipping the blank row leaves r on the
                // last index, so the final page is marked complete.
                isComplete = r == rowCount - 1 ? true : false;
            }
            // The parent address block and the signature area are drawn only on the page that
            // reaches the last row.
            if(isComplete) {
				g2d.drawString(schoolNumber, 27, (height - 41));
				String signature = "TO THE PARENTS OR GUARDIAN OF:";
				g2d.drawString(signature, 27, (height - 32));
				g2d.drawString(PRINTNAME, 27, (height - 23));
				g2d.drawString(address1, 27, (height - 14));
				g2d.drawString(address2, 27, (height - 5));
				signature = null;               
            }
            if(isComplete) {
				String signatureRight = "PARENT OR GUARDIAN SIGNATURE";
				String signatureLine = "_______________________________";
				g2d.drawString(signatureRight, (width - 144), (height - 32));
				g2d.drawString(signatureLine, (width - 144), (height - 7));
				signatureRight = null;
				signatureLine = null;                
            }
            g2d.setFont(Font6);
            g2d.setPaint(Color.blue);
            // The credit line and the bonus key are drawn on every page, 50 points above the
            // bottom of the printable area.
            g2d.drawString("Detail Progress Report by Brightslate - Software that Empowers Educators.", 9, height - 50);
            String BONUS = "+ = Bonus Points";
            fontMetrics = g2d.getFontMetrics();
            double bonusX = width - (9 + fontMetrics.stringWidth(BONUS));
            g2d.drawString(BONUS,(int) bonusX, height - 50); 
            g2d.setPaint(Color.black);
            // Page indexes from 0 to pageCount - 1 report PAGE_EXISTS.
            if(thisPage >= pageCount) {
                return NO_SUCH_PAGE;
            }  
            else {
                return PAGE_EXISTS;
            }
        }
        /**
         * Formats the current time, moved ahead three seconds, with the full weekday and month
         * names; it is printed at the top right of each page.
         */
        public String currentSystemDate(){
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "EEEE, MMMM dd, yyyy";
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            return currdate;
        }
    }
}
