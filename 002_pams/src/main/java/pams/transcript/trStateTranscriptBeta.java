/*
 * Prints state-format high school transcripts through Java printing and builds fixed-width STS
 * transmission files from the same course rows. The inner SetupDialog frame holds every run
 * option. Its buttons copy those options onto this object and onto the trTranscriptWorkstation in
 * t, then either call print, whose Printable callback draws through createAll, or start DOEThread,
 * which runs doDoe. Both paths work one student at a time: they set sidno, call t.completeRefresh
 * and read the Object[] rows of t.orderedDisplayVector by fixed index. Header values are shared
 * fields that setGPA and setHeader fill from SQL just before drawing, and blocks that pass the
 * page cut-off set print2 flags that make print run a second pass.
 */
package pams.transcript;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pams.Master;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.miscSpedDet;
import pams.misc.secadd;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.awt.Component;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.io.File;
import javax.swing.JOptionPane;
import javax.swing.RepaintManager;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import javax.swing.JFrame;
import javax.swing.JTextField;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import pams.misc.GraphPaperLayout;
import pams.misc.miscHelpBox;
import javax.swing.JProgressBar;
import java.io.BufferedWriter;
import java.io.FileWriter;
import pams.misc.GetCurrYear;

public class trStateTranscriptBeta implements Printable {


  private Graphics gr = null;
  /**
   * Page geometry in points: the 525-point header box starts at lMargin 45, so rMargin is 570. The
   * header and every course block span lMargin to rMargin.
   */
  private int lMargin = 45;
  private int tMargin = 20;
  private int rMargin = lMargin + 525;
  private int bMargin = 740;
  /**
   * Top of the header on a full first page; the overflow page instead starts its blocks at tMargin
   * (20).
   */
  private int yOffset = 45;
  /**
   * Shown in the setup frame's title bar.
   */
  private static String VERSION = "02.09.10.beta";
  private static final boolean DEBUG = false;
  /**
   * font1 (8 pt) is for the titles and the graduation-test answer, font2 (7 pt) for labels and
   * course rows, and font3 (6 pt) for the certification text.
   */
  private Font font1 = new Font("Courier", Font.BOLD, 8);
  private Font font2 = new Font("Courier", Font.BOLD, 7);
  private Font font3 = new Font("Courier", Font.BOLD, 6);

  int counter = 0;
  /**
   * Field initializers run before any constructor body, so state_search and capitol_search query
   * sysfile through the static PAMSFrame connection before master is set. newState must stay
   * declared above title2L, which reads it.
   */
  String newState = state_search();
  String newCityState = capitol_search();
  /**
   * When true, printSingle2 leaves t.noFinalDisplayZero as the caller set it instead of copying
   * the setup checkbox.
   */
  boolean comingFromWorkstation = false;

  private String titleL = "CERTIFICATE OF HIGH SCHOOL CREDIT FOR STATE-APPROVED HIGH SCHOOLS";
  /**
   * Built once from newState; a state code without a name mapping in state_search leaves only
   * "STATE OF " and the trailing words.
   */
  private String title2L = "STATE OF " + newState + " DEPARTMENT OF EDUCATION";
  private String title3L = newCityState;

  private String gradingL = "Grading Scale";
  private String gpaL = "G.P.A. Scale";

  private String nameL = "NAME OF STUDENT";
  private String ssnL = "SOCIAL SECURITY #";
  private String dateBL = "DATE OF BIRTH";
  private String dateGL = "DATE OF GRADUATION";
  private String schoolL = "NAME OF SCHOOL";
  private String districtL = "PARISH OR SCHOOL SYSTEM";
  private String addressL = "ADDRESS";
  private String telephoneL = "TELEPHONE";

  private String courseL = "Course Code";
  private String subjectL = "Subject Title";
  private String yearL = "Year";
  /**
   * createHeader replaces this heading each time: "Mark" when showOnlyFinal is set, otherwise the
   * three column heads S1, S2 and F.
   */
  private String markL = "S1     S2     F  ";
  private String unitL = "Unit";
  private String remarkL = "Grade Source/Remark";

  /**
   * Chooses the GPA format in createSummaryBlock. The handlers store the inverse of the "Round
   * GPA" box here.
   */
  private boolean doRound = true;
  private boolean standAlone = false;
  /**
   * Per-student name parts that doDoe fills from stuInfo before writing them into the STS020
   * record.
   */
  private String lname = "";
  private String fname = "";
  private String midname = "";

  /**
   * Static list of codes, filled once when the class loads.
   */
  private static Vector spedCodes = new Vector();

  static {
    spedCodes.addElement("SE");
    spedCodes.addElement("AS");
    spedCodes.addElement("HB");
    spedCodes.addElement("HS");
    spedCodes.addElement("RA");
    spedCodes.addElement("RE");
    spedCodes.addElement("RI");
    spedCodes.addElement("RS");
    spedCodes.addElement("AD1");
    spedCodes.addElement("AD2");
  }

  /**
   * Default grading-scale lines. setGradingScale replaces them only while they are shorter than
   * its 27-character width, so the first switches row read is kept for later students.
   */
  private String grading1 = "A = 94.00 100.00";
  private String grading2 = "B = 87.00  93.99";
  private String grading3 = "C = 77.00  86.99";
  private String grading4 = "D = 70.00  76.99";
  private String grading5 = "F =  0.00  69.99";
  private String gpa1 = "A = 4";
  private String gpa2 = "B = 3";
  private String gpa3 = "C = 2";
  private String gpa4 = "D = 1";
  private String gpa5 = "F = 0";

  /**
   * Honors scale lines, empty until setHonGradingScale fills them from a switches row flagged for
   * the alternate scale.
   */
  private String altGrading1 = "";
  private String altGrading2 = "";
  private String altGrading3 = "";
  private String altGrading4 = "";
  private String altGrading5 = "";
  private String altGpa1 = "";
  private String altGpa2 = "";
  private String altGpa3 = "";
  private String altGpa4 = "";
  private String altGpa5 = "";
  /**
   * Student and school header values, overwritten by setHeader before createHeader draws them.
   */
  private String name = "Doe, John Richard";
  private String ssn = "405-35-3535";
  private String dateB = "";
  private String grade = "12";
  private String dateG = "";
  private String schoolN = "Imaginary Secondary";
  private String districtN = "Unreal District";
  private String sppcity = "";
  private String spstate = "";
  private String spmzip = "";
  private String address = "2837 No Place Blvd.";

  /**
   * telephone and telephone1 are drawn one after the other as a single string; setHeader replaces
   * both from the sponsor row.
   */
  private String telephone = "301 ";
  private String telephone1 = "";
  /**
   * Eight cumulative GPA values read by setGPA. alp or num follows the ALPHA or NUMERIC GPA type,
   * l or u follows LOADED or BASIC, and the last letter follows doReplace: r when it is true, i
   * when it is false.
   */
  private float alp_li = 0;
  private float alp_lr = 0;
  private float num_li = 0;
  private float num_lr = 0;
  private float alp_ui = 0;
  private float alp_ur = 0;
  private float num_ui = 0;
  private float num_ur = 0;
  /**
   * Default folder for the STS save dialog, read from trstatedoe.txt and rewritten by doDoe after
   * each save.
   */
  private String doePath = "";
  private Connection con;
  /**
   * rank and totstu are drawn as "rank/totstu" in the summary; totstu comes from the gpfloat0
   * column.
   */
  private int rank = 0;
  private int totstu = 0;
  public boolean showRank = true;
  /**
   * GPA chosen from the eight variants according to gpaType and doReplace; it keeps its previous
   * value when gpaType matches none of the four names.
   */
  private float gpa = 0;
  /**
   * Total units text taken from the workstation object, drawn in the summary box.
   */
  private String tunits = "";

  /**
   * Year the student entered grade 9, recomputed per student by set9thYear.
   */
  private String year9 = "1998";
  private String cgpa = "";

  private Date dateB1;
  private Master master = null;
  private String district = "";
  private String school = "";
  private String year = "";
  /**
   * Formats the birth date as two-digit month, day and year.
   */
  private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
  private SimpleDateFormat sdf2 = new SimpleDateFormat("MMddyyyy");
  private SimpleDateFormat sdf3 = new SimpleDateFormat("MMM d, yyyy");
  private String schname = "";
  private String disname = "";
  /**
   * Replaced with the graduation-date text before the "SUBSCRIBED TO THIS" line is drawn.
   */
  private String dateString = "                                                                  ";
  private String cityString = "";
  private String stateString = "";
  /**
   * When false, createBlock hides failing marks and the credits they earned, and skips rows with
   * no final credit.
   */
  private boolean showF = true;
  /**
   * Partial-credit permission from allowPartial, handed to the workstation object.
   */
  private boolean allowPart = true;
  /**
   * Selects the r GPA columns when true and the i columns when false; the handlers store the
   * inverse of the replace box here.
   */
  private boolean doReplace = true;
  /**
   * When false, buildSIDList keeps only students whose leave code is blank or in the short list in
   * its query.
   */
  private boolean showLCode = false;
  /**
   * Guards the error-count warning in doDoe; nothing in doDoe resets it, so the warning appears at
   * most once per object.
   */
  private boolean errorSeen = false;
  /**
   * When true, rows whose credit-earned text is exactly "0.0" are left out of both the printout
   * and the STS file.
   */
  private boolean hideZeroBoolean = false;
  private String[] isPostAlphaAry = null;
  /**
   * One of the four GPA combo entries; an empty value matches none of them and leaves gpa
   * unchanged.
   */
  String gpaType = "";
  /**
   * showCurrent is copied to the workstation object; showOnlyFinal picks the single mark column
   * layout in createBlock and createHeader.
   */
  boolean showCurrent = true;
  boolean showOnlyFinal = true;
  /**
   * Cleared, together with sidList, each time buildSIDList runs a query.
   */
  private Vector mainSIDVec = new Vector();
  private boolean isListBuilt = false;
  /**
   * Student currently being printed or transmitted. Every per-student query and the print path
   * read this field, so it must be set before print or set9thYear runs.
   */
  private String sidno = "";
  /**
   * "YES" or "NO", set in loadRecord from myExitExam and printed in the summary box.
   */
  private String gradExams = "YES";
  private String gradeFrom = "";
  private String gradeTo = "";
  /**
   * SQL fragment limiting stgrade to the chosen range, for example " and stgrade >='09' and
   * stgrade <='12'". It is appended to the student query and given to the workstation object.
   */
  private String gradeClause = "";
  /**
   * Options handed to the workstation constructor; the first constructor sets index 0 to "SHOW"
   * and loadSetup fills index 1.
   */
  private String[] setupOptions = {"", "", "", "", "", "", "", "", ""};
  /**
   * Workstation object whose orderedDisplayVector supplies the course rows for the current
   * student.
   */
  trTranscriptWorkstation t = null;
  /**
   * True when master.pk is "Y"; the setup frame then limits the school list for users who are not
   * at school 700.
   */
  private boolean hasKP = false;
  /**
   * When false, box lines are skipped and column text is placed 3 points inside each column
   * instead of centred.
   */
  private boolean printGraphics = true;
  /**
   * Loop guard for doDoe; the CLOSE button and closing the progress dialog set it to false.
   */
  private boolean continueDoe = true;
  /**
   * Makes the missing-telephone warning appear once per button press; the handlers reset it.
   */
  private boolean shownTelError = false;

  /**
   * sidList holds the ids to print or transmit. sidListSel holds a manual selection, and
   * buildSIDList uses it in place of a query when it is non-empty.
   */
  private Vector sidList = new Vector();
  private Vector sidListSel = new Vector();

  /**
   * Template statement whose connection, scroll type and concurrency prepare() copies.
   */
  private Statement genStmt = null;

  /**
   * Shared colours for the setup frame and error report.
   */
  public static final Color panelbg = new Color(102, 153, 153),
                             yellowColor = new Color(250, 251, 206),
                                           brightpanelbg = new Color(0, 138, 138),
                                                           brightBlueColor = new Color(104, 255, 255),
                                                                             lightpanelbg = new Color(204, 255, 204),
                                                                                            lightBlueColor = new Color(204, 255, 255),
                                                                                                             finalColor = new Color(195, 180, 150),
                                                                                                                          purpleColor = new Color(254, 82, 212),
                                                                                                                                        lightGreen = new Color(139, 229, 184),
                                                                                                                                                     lightGreen2 = new Color(230, 255, 232),
                                                                                                                                                                   ltBlue = new Color(204, 255, 255),
                                                                                                                                                                            yellow = new Color(250, 251, 206),
                                                                                                                                                                                     ltGreen = new Color(204, 255, 204),
                                                                                                                                                                                               hiltBlue = new Color(0, 155, 255);

  /**
   * Foreground colour of a new JLabel, used as the normal text colour of the checkboxes.
   */
  static Color defualtColor = new JLabel().getForeground();
  private String Permit = "";
  private secadd thisAdd = null;

  /**
   * Option boxes placed in the setup frame; its handlers read them and copy them into the boolean
   * fields below.
   */
  private PAMSCheckBox showFBox = new PAMSCheckBox("Show/transmit F's", "", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox replaceBox = new PAMSCheckBox("Replace grades", "", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox roundBox = new PAMSCheckBox("Round GPA", "Select to round GPS at fourth decimal place.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox omitStuLCode = new PAMSCheckBox("Print/transmit students with leave code", "Select to print/transmit students with a leave code.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox omitGradDate = new PAMSCheckBox("Transmit only special grad dates (DOE)", "If selected, transmission will only send a graduation date if in student master record.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox omitGradDate2 = new PAMSCheckBox("Send graduation dates (DOE)", "If not selected, NO graduation dates will be sent at all.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox includeCOA = new PAMSCheckBox("Print/transmit students with COA code", "If not selected, no COA students will be printed, or transmitted.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox includeOP3 = new PAMSCheckBox("Print/transmit students with Option 3 code", "If not selected, no Option 3 students will be printed, or transmitted.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox includeRetained = new PAMSCheckBox("Print/transmit students with Retained SBLC code", "If not selected, no retained students will be printed, or transmitted.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox schoolCourse = new PAMSCheckBox("Search course catalog by school (Central Office)", "Select this so that Course Master records are retrieved by individual school.", true, Color.red, lightGreen, Color.red);
  private PAMSCheckBox chkExitExam = new PAMSCheckBox("Check To Calculate In Graduation Test Requirements", "Select this to compute if a student passed required exit exams.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox noFinalZero = new PAMSCheckBox("Print/transmit courses with no final grade ", "If not selected, a course with no final recorded will not be printed/transmitted.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox hideZero = new PAMSCheckBox("Hide course with zero credit earned.", "Any course earning no credit will not be sent.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox includeSped = new PAMSCheckBox("Print/transmit Leap/Iowa tested sped students", "If not selected, no SPED students will be printed, or transmitted.  Central Office only.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox include100Sped = new PAMSCheckBox("Print/transmit 100% sped students", "If not selected, no SPED students will be printed, or transmitted.  Central Office only.", true, defualtColor, lightGreen, Color.black);
  /**
   * Its state is copied to t.halfTrick before each run.
   */
  private PAMSCheckBox halfBox = new PAMSCheckBox("0.5 credit to 1 credit course if only one sem posted, even if fin posted", "0.5 credit to 1 credit course if only one sem posted, even if fin posted.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox useState = new PAMSCheckBox("Print/Transmit State Course Descriptions", "If selected State Course Descriptions will be used in place of local ones.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox tranLocal = new PAMSCheckBox("Send Local Descriptions for electives(DOE)", "If selected local course descriptions will be sent for all electives.", true, defualtColor, lightGreen, Color.black);
  private JPanel stsPanel = new JPanel();
  /**
   * Only the partial and delete boxes are placed and grouped, so the STS010 header ends in "1" or
   * "3".
   */
  private PAMSCheckBox partialCheckBox = new PAMSCheckBox("Partial (1)", "Creates a partial file.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox entireCheckBox = new PAMSCheckBox("Entire (2)", "Creates a file consisting of all records.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox deleteCheckBox = new PAMSCheckBox("Delete/Replace File (3)", "Deletes current records and replaces with newly sent.", true, defualtColor, lightGreen, Color.black);
  /**
   * Makes the partial and delete boxes mutually exclusive.
   */
  private ButtonGroup boxGroup = new ButtonGroup();
  /**
   * Credits summed by createBlock. It restarts at 0 on every call and adds every row that passes
   * the mark filters, before the group test.
   */
  private double cueTotal = 0.0;
  /**
   * Setup frame. createHeader and createSummaryBlock read dlg.gradText, so it must exist before
   * anything is drawn.
   */
  SetupDialog dlg = null;
  /**
   * Schedule type per grade, indexed by grade number; the constructors replace it with
   * scUtility.createSchedTypes.
   */
  private String schedTypes[] = {"6", "6", "6", "6", "6", "6", "6", "6", "6", "6", "6", "6"}; // 12 grades
  /**
   * Column titles of the error report; each error row holds five elements in the same order.
   */
  private Vector errorHead = new Vector();
  /**
   * Booleans copied from the matching checkboxes when a button is pressed.
   */
  private boolean omitGrad = false;
  private boolean omitGrad2 = false;
  private boolean includeCOAboolean = true;
  private boolean includeOP3boolean = true;
  private boolean includeRetainedboolean = true;
  private boolean schoolCourseboolean = false;
  private boolean noFinalBoolean = true;
  private boolean includeSpedboolean = false;
  private boolean include100Spedboolean = false;
  private boolean halfBoxboolean = true;
  private boolean useStateboolean = false;
  private boolean tranLocalElec = false;

  /**
   * Schedule type of grade 12. A value of "6" or "9" sends semester codes through the
   * course-length test in doDoe.
   */
  private String schedType;
  int courseCounter = 1;
  String oldCourse = "";

  /**
   * Column boundaries measured from lMargin: course code at 70, subject at 120, year at 280, marks
   * at 310, units at 380 and remark at 425. The strip left of 70 carries the group name.
   */
  int[] columnOffsets = {70, 120, 280, 310, 380, 425, rMargin};

   /**
    * One flag per block, English through summary, in draw order. A block sets its flag when it is
    * skipped at the cut-off, and print then draws only the flagged blocks on a second page.
    */
   boolean[] print2 = {false, false, false, false, false, false, false, false, false, false};
  /**
   * y position at which blocks stop drawing on the current page.
   */
  static int cutOff = 640;
  /**
   * errorCount numbers the error rows; doDoe warns once when the count passes MAX_ERROR_COUNT.
   */
  public static int MAX_ERROR_COUNT = 100;
  private int errorCount = 0;
  /**
   * Reset at the start of each doDoe run.
   */
  private StringBuffer errorSB = new StringBuffer();
  private Vector sidnoUsed = new Vector();
  /**
   * Built in doDoe from the central-office connection and used in the special-education filter.
   */
  private miscSpedDet msd;
  /**
   * Side result of hasSpecCode, read through is100Sped right after that call.
   */
  private boolean is100Sped = false;
  /**
   * Error rows grouped by student school: each key maps to a Vector of five-element rows.
   * errorData points at the current school's vector.
   */
  private Hashtable errorDataHash = new Hashtable<>();
  private Vector errorData;
  /**
   * loadRecord calls exam_check on it and reads its value flag.
   */
  private trExitExam myExitExam;
  /**
   * Statement recreated by get_Connection before each helper query; several helpers close it when
   * done.
   */
  private Statement swsStmt;

  String block = "ENGLISH";

  String errorMsg = "";
  /**
   * page1 true means a full transcript page. print clears both flags before its second pass, and
   * the cleared page2 stops further passes.
   */
  boolean page1 = true;
  boolean page2 = true;

  /** For use as stand-alone application
   */
  public trStateTranscriptBeta(Master master) {

    // Stand-alone start-up: checks access, runs the one-time setup-file cleanup, sets checkbox
    // defaults, adds the needed columns and tables, builds the workstation object and shows the
    // setup frame. Any exception is printed and leaves the object partly built.
    try {
      this.master = master;
      // A denied user returns here, before t, dlg or the connection are set.
      if (!checkSecurity()) {
        return;
      }
      // True only on the first run, when the saved setup file is deleted; the value is handed to
      // init.
      boolean showRed = deleteStateSetup();
      // Default special-education choices: tested students in, full-time students out, local
      // elective descriptions sent.
      includeSped.setSelected(true);
      include100Sped.setSelected(false);
      tranLocal.setSelected(true);
      standAlone = true;
      include100Sped.setToolTipText("<html><em><b>Print/transmit 100% sped students</em></b><P><FONT SIZE ='+2'>I</FONT>ncludes <b>Full Time</b> Special Education Students.<LI TYPE=disc> Students Having a Code Of <b>'SE'</b>.<LI TYPE=disc> Students Listed As <b>'Alternate Assessment'</b>.<LI TYPE=disc> Giftet & Talented Students Are Always Included In Print/Transmit.</html>");
      includeSped.setToolTipText("<html><em><b>Print/transmit Leap/Iowa tested sped students</em></b><P><FONT SIZE ='+2'>I</FONT>ncludes <b>Diploma Bound</b> Special Education Students.<LI TYPE=disc> Students <u>Not</u> Having A Code Of <b>'SE'</b>.<LI TYPE=disc> Students Listed As <b>'Leap/Iowa Tested'</B>.<LI TYPE=disc> Gifted & Talented Students Are Always Included In Print/Transmit.</html>");
       try {
        // Keeps the connection for checkTable; a failure is only printed.
        con = master.getConnection();
      } catch (Exception e) {
        System.out.println(e.toString());
      }

      // school 700 searches the course catalog by school
      getSchool gs = new getSchool();
      if (gs.getSchoolNum().equals("700")) {
        schoolCourse.setSelected(true);
      } else {
        schoolCourse.setSelected(false);
      }
      // Course-catalog lookup by school is on only for school 700, and the workstation object gets
      // the same value below.
      schoolCourseboolean = schoolCourse.isSelected();
      // Both setupOptions entries must be filled before the workstation object is built from them.
      setupOptions[0] = "SHOW";
      loadSetup();
      // Both calls change the schema with DDL; a column or table that already exists only makes
      // its statement fail.
      alterDatabase();
      checkTable();
      // Partial credit follows the switches row whose grade range covers grade 12.
      allowPart = allowPartial("12");
      // The workstation object is built with the district, school and year that checkSecurity
      // loaded.
      t = new trTranscriptWorkstation(master, district, school, year, setupOptions, true, allowPart, doReplace);
      t.schoolCourse = schoolCourseboolean;
      t.noFinalDisplayZero = noFinalZero.isSelected();
      t.showCurrent = showCurrent;
      t.showCurrent2 = false;
      // Initial graduation date; createHeader later replaces it with the setup frame's text.
      dateG = t.gradDate;

      try {
        // Template statement for prepare(); without it every per-student query fails.
        genStmt = master.getConnection().createStatement();
      } catch (SQLException e) {
        System.out.println("could not create statement.");
      }

      // The saved STS folder; a missing value becomes an empty string.
      scSetupFileReader s = new scSetupFileReader("trstatedoe.txt");
      s.addAttribute("doePath");
      doePath = s.getAttributeValue("doePath");
      doePath = doePath != null ? doePath : "";

      // Five report columns, matching the five values added to each error row.
      errorHead.addElement("Number");
      errorHead.addElement("Name");
      errorHead.addElement("Sidno");
      errorHead.addElement("Error");
      errorHead.addElement("Data");
      // Shows the setup frame; all later work starts from its buttons.
      init(showRed);

      // Schedule types for this district, school and year; setSchedType then fixes schedType from
      // grade 12's entry for every student.
      schedTypes = scUtility.createSchedTypes(district, school, year);
      addColumnsToTable();

      setSchedType("12");

    } catch (ArithmeticException e) {
      System.out.println(e.toString());
    } catch (Exception e1) {
      e1.printStackTrace();
    }
  }

  public trStateTranscriptBeta(Master master, boolean showSetup) {

    // Builds the object and a hidden setup frame, then saves the frame's loaded values back to the
    // setup file. No security check runs here, so district, school and year are not loaded by this
    // constructor.
    try {
      this.master = master;
      setupOptions[0] = "SHOW";
      loadSetup();
      allowPart = allowPartial("12");
      // The workstation object receives whatever district, school and year hold at this point.
      t = new trTranscriptWorkstation(master, district, school, year, setupOptions, true, allowPart, doReplace);
      t.schoolCourse = schoolCourseboolean;
      t.showCurrent = showCurrent;
      t.noFinalDisplayZero = noFinalZero.isSelected();
      dateG = t.gradDate;

      try {
        genStmt = master.getConnection().createStatement();
      } catch (SQLException e) {
        System.out.println("could not create statement.");
      }

      // The frame's constructor restores the saved setup, and saveSetup then writes it straight
      // back.
      dlg = new SetupDialog(master, this);
      dlg.hide();
      dlg.saveSetup();
      schedTypes = scUtility.createSchedTypes(district, school, year);
      setSchedType("12");

    } catch (ArithmeticException e) {
      System.out.println(e.toString());
    } catch (Exception e1) {
      StringWriter sw = new StringWriter();
      PrintWriter p = new PrintWriter(sw);
      e1.printStackTrace(p);
      e1.printStackTrace();
    }
  }

  public trStateTranscriptBeta(Master master, String district, String school, String year, String[] setupOptions, boolean showF, boolean allowPart, boolean doReplace) {
    // Caller-driven set-up for a given scope. checkSecurity runs first and loads district, school
    // and year, then the parameters overwrite them, so the caller's scope wins.
    this.master = master;
    // On denial nothing below runs and t stays null.
    if (!checkSecurity()) {
      return; //gets district and school code from getschool
    }
    this.district = district;
    this.year = year;

    this.school = school;

    gr = gr;
    // The caller's options array is kept as given and handed on to the workstation object.
    this.setupOptions = setupOptions;
    this.showF = showF;
    this.allowPart = allowPart;

    this.doReplace = doReplace;
    // Template statement for all prepare() calls.
    try {
      genStmt = master.getConnection().createStatement();
    } catch (SQLException e) {
      System.out.println("could not create statement.");
    }

    t = new trTranscriptWorkstation(master, district, school, year, setupOptions, true, allowPart, doReplace);
    t.schoolCourse = schoolCourseboolean;
    t.showCurrent = showCurrent;
    t.noFinalDisplayZero = noFinalZero.isSelected();
    // The frame is created but not shown; it must exist because drawing reads its graduation-date
    // field.
    dlg = new SetupDialog(master, this);
    // Schedule types must be built before setSchedType indexes them.
    schedTypes = scUtility.createSchedTypes(district, school, year);
    setSchedType("12");
  }

  /** Sets schedType to the schedule type of the given grade.
   */
  private void setSchedType(String grade) {

    // Indexes schedTypes by the grade number, so the array needs an entry at that index; "12"
    // reads index 12.
    int gd = scUtility.parseInt(grade);
    schedType = schedTypes[gd];
  }

  private boolean checkSecurity() {

    // Loads year, school and district. When master.pk is "Y" it asks secadd for the access level,
    // which also replaces school and district. A pass type of "NA" shows a denial window and
    // returns false; every other path returns true, and without pk the permit becomes "RW".
    getSchool gs = new getSchool();

    try {
      //get year
      year = scUtility.getCurrYear();
      school = gs.getSchoolNum();
      district = gs.getDistNum();
    } catch (NullPointerException e) {
      // A NullPointerException from the lookups shows a configuration message, but the check
      // continues.
      error("CONFIG ERROR: Please call central office and have them ensure that\n sysfile and sponsor file are correctly configured for your school");
    }

    if (master.pk.equalsIgnoreCase("Y")) {
      hasKP = true;

      String dash = "";
      // The dashboard name passed to secadd is "Transcripts" for that dashboard type and "Grades"
      // for any other.
      if (master.DashType.equalsIgnoreCase("pams.dash.transcripts")) {
        dash = "Transcripts";
      } else {
        dash = "Grades";
      }

      // The school and district from secadd replace the ones loaded above.
      thisAdd = new secadd(master, dash, "Transcript Workstation");
      Permit = thisAdd.passType;
      school = thisAdd.schoolNumberS;
      district = thisAdd.schoolDistrictS;

      // "NA" ends the check with a small warning window.
      if (Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(Color.lightGray);

        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
        tempCon.add(WarningMessage);

        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            dlg.dispose();
          }
        });

        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return false;
      }
    } else {
      Permit = "RW";
    }
    return true;
  }

  public void loadSetup() {
    FileReader fr = null;
    BufferedReader br = null;

    try {
      fr = new FileReader("txt/trTranscriptWorkstationSetup.txt");

    } catch (FileNotFoundException e) {
      return;
    }
    br = new BufferedReader(fr);

    try {
      // skip to the 18th line of the setup file
      for (int i = 0; i < 17; i++) {
        br.readLine();
      }

      // readLine returns null past the end of the file, so a file shorter than 18 lines stores
      // null here.
      setupOptions[1] = br.readLine();
    } catch (IOException e) {
      System.out.println("IO Exception");
    }
  }

  /** Builds a setup dialog to set the parameters of the run.
   */
  public void init(boolean b) {
    // Creates and shows the setup frame; all further work starts from its buttons.
    dlg = new SetupDialog(master, this);
    dlg.show();

    String msg = "New option - Print/Transmit Special Education Students.\n";
  }

  public void init() {
    // Creates and shows the setup frame.
    dlg = new SetupDialog(master, this);
    dlg.show();
  }

  protected boolean isPassingGrade(String grade) {
    char c = ' ';
    try {
      c = grade.charAt(0);
      switch (c) {
        case 'F':
        case 'i':
        case 'I':
        case 'f':
          return false;
      }
      return true;
    }
    catch (StringIndexOutOfBoundsException ex) {
      return false;
    }
  }

  private void alterDatabase() {
    // Three schema statements sent through scUtility.update one after another, whether or not the
    // column or table already exists.
    String[] sql = new String[] {
        "alter  table stu0001  add column stteam char(10);",
        "alter  table resource add column reteam char(10);",
        "create table lists ( lsdistrict char(3), lsschool char(3),   lsname char(10), lsfloat1 float, lschar1 char(30), lsrectype char(20) );"
    };
    Statement st = null;
    for (int i = 0; i < sql.length; i++) {
      scUtility.update(sql[i]);
    }
  }

  public void createAll(Graphics g, String sidno) {
    // Draws one full first page: the header, the nine course blocks in a fixed order, then the
    // summary. Each step starts at the y returned by the previous one. The sidno parameter is not
    // passed on; the header reads the field of the same name.
    int y = createHeader(g, yOffset);
    y = createEnglishBlock(g, y);
    y = createComputerBlock(g, y);
    y = createMathBlock(g, y);
    y = createSocialStudiesBlock(g, y);
    y = createScienceBlock(g, y);
    y = createHealthBlock(g, y);
    y = createLangBlock(g, y);
    y = createVocElecBlock(g, y);
    y = createOthElecBlock(g, y);
    // The summary also checks the cut-off and defers to the second page when y has reached it.
    createSummaryBlock(g, y);
  }

  public int createHeader(Graphics g, int yOffset) {
    // Draws the header grid, titles and column headings, then loads the student (setGPA, then
    // setHeader, which runs every other lookup) and draws the values. The lookups run between the
    // labels and the values, so each student field is fresh before it is drawn. Returns yOffset +
    // 159, the top of the first course block.
    g.setFont(font1);
    if (printGraphics) {
      // Outer box, 525 wide and 159 tall.
      g.drawRect(lMargin, yOffset, 525, 159);
    }
    if (printGraphics) {
      // Horizontal rules at 20, 65, 81, 110, 126 and 145 below the top. The two 120-point side
      // boxes between 20 and 65 hold the grading scale and the GPA scale.
      g.drawLine(lMargin, yOffset + 20, rMargin, yOffset + 20);
      g.drawLine(lMargin, yOffset + 40, lMargin + 120, yOffset + 40);
      g.drawLine(rMargin, yOffset + 40, rMargin - 120, yOffset + 40);
      g.drawLine(lMargin, yOffset + 65, rMargin, yOffset + 65);
      g.drawLine(lMargin, yOffset + 81, rMargin, yOffset + 81);
      g.drawLine(lMargin, yOffset + 110, rMargin, yOffset + 110);
      g.drawLine(lMargin, yOffset + 126, rMargin, yOffset + 126);
      g.drawLine(lMargin, yOffset + 145, rMargin, yOffset + 145);
      g.drawLine(lMargin + 120, yOffset + 20, lMargin + 120, yOffset + 65);
      g.drawLine(rMargin - 120, yOffset + 20, rMargin - 120, yOffset + 65);

      // Dividers for the name, SSN, birth-date and graduation-date row, and for the school,
      // district, address and telephone row. The page midpoint is (45 + 570) / 2 = 307.
      g.drawLine(rMargin - 80, yOffset + 65, rMargin - 80, yOffset + 145);
      g.drawLine( (rMargin + lMargin) / 2, yOffset + 65,
                 (rMargin + lMargin) / 2, yOffset + 145);
      g.drawLine(90 + (rMargin + lMargin) / 2, yOffset + 65,
                 90 + (rMargin + lMargin) / 2, yOffset + 110);
      g.drawLine(lMargin + 135, yOffset + 110, lMargin + 135, yOffset + 145);

      // Column dividers for the course headings run from 145 to 175, past the box's 159-point
      // bottom edge.
      for (int i = 0; i < 7; i++) {
        g.drawLine(lMargin + columnOffsets[i], yOffset + 145,
                   lMargin + columnOffsets[i], yOffset + 175);
      }

    }

    // Centring assumes 5 points per character at font1. The 65-character title is 325 points wide,
    // (525 - 325) / 2 = 100, so x = 145, and the string is drawn 12 points further right at 157.
    int length = titleL.length();
    int xpos = getCenterX(length, lMargin, rMargin, 5);
    g.drawString(titleL, xpos + 12, yOffset + 15);

    length = title2L.length();
    xpos = getCenterX(length, lMargin, rMargin, 5);
    g.drawString(title2L, xpos, yOffset + 35);
    length = title3L.length();
    xpos = getCenterX(length, lMargin, rMargin, 5);
    g.drawString(title3L, xpos, yOffset + 50);

    // The remaining labels use font2 and 4 points per character for centring.
    g.setFont(font2);
    length = gradingL.length();
    xpos = getCenterX(length, lMargin, lMargin + 120, 4);
    g.drawString(gradingL, xpos, yOffset + 35);

    length = gpaL.length();
    xpos = getCenterX(length, rMargin - 120, rMargin, 4);
    g.drawString(gpaL, xpos, yOffset + 35);

    length = nameL.length();
    xpos = getCenterX(length, lMargin, (lMargin + rMargin) / 2, 4);
    g.drawString(nameL, xpos, yOffset + 77);

    length = ssnL.length();
    xpos = getCenterX(length, (lMargin + rMargin) / 2,
                      90 + (rMargin + lMargin) / 2, 4);
    g.drawString(ssnL, xpos, yOffset + 77);

    length = dateBL.length();
    xpos = getCenterX(length, 90 + (lMargin + rMargin) / 2, rMargin - 80, 4);
    g.drawString(dateBL, xpos, yOffset + 77);

    length = dateGL.length();
    xpos = getCenterX(length, rMargin - 80, rMargin, 4);
    g.drawString(dateGL, xpos, yOffset + 77);

    length = schoolL.length();
    xpos = getCenterX(length, lMargin, lMargin + 135, 4);
    g.drawString(schoolL, xpos, yOffset + 120);

    length = districtL.length();
    xpos = getCenterX(length, lMargin + 135, (rMargin + lMargin) / 2, 4);
    g.drawString(districtL, xpos, yOffset + 120);

    length = addressL.length();
    xpos = getCenterX(length, (rMargin + lMargin) / 2, rMargin - 80, 4);
    g.drawString(addressL, xpos, yOffset + 120);

    length = telephoneL.length();
    xpos = getCenterX(length, rMargin - 80, rMargin, 4);
    g.drawString(telephoneL, xpos, yOffset + 120);

    // Each column heading is centred between its two dividers when graphics are printed, and
    // placed 3 points into the column otherwise.
    length = courseL.length();
    if (printGraphics) {
      xpos = getCenterX(length, lMargin + columnOffsets[0],
                        lMargin + columnOffsets[1], 4);
    }
    else {
      xpos = lMargin + columnOffsets[0] + 3;
    }
    g.drawString(courseL, xpos, yOffset + 153);

    length = subjectL.length();
    if (printGraphics) {
      xpos = getCenterX(length, lMargin + columnOffsets[1],
                        lMargin + columnOffsets[2], 4);
    }
    else {
      xpos = lMargin + columnOffsets[1] + 3;
    }
    g.drawString(subjectL, xpos, yOffset + 153);

    length = yearL.length();
    if (printGraphics) {
      xpos = getCenterX(length, lMargin + columnOffsets[2],
                        lMargin + columnOffsets[3], 4);
    }
    else {
      xpos = lMargin + columnOffsets[2] + 3;
    }
    g.drawString(yearL, xpos, yOffset + 153);

    // The mark heading must match the body layout: one centred Mark column, or separate S1, S2 and
    // F columns.
    if (showOnlyFinal) {
      markL = "      Mark       ";
    }
    else {
      markL = "S1     S2     F  ";
    }
    length = markL.length();
    if (printGraphics) {
      xpos = getCenterX(length, lMargin + columnOffsets[3],
                        lMargin + columnOffsets[4], 4);
    }
    else {
      xpos = lMargin + columnOffsets[3] + 3;
    }
    g.drawString(markL, xpos, yOffset + 153);

    length = unitL.length();
    if (printGraphics) {
      xpos = getCenterX(length, lMargin + columnOffsets[4],
                        lMargin + columnOffsets[5], 4);
    }
    else {
      xpos = lMargin + columnOffsets[4] + 3;
    }
    g.drawString(unitL, xpos, yOffset + 153);

    length = remarkL.length();
    if (printGraphics) {
      xpos = getCenterX(length, lMargin + columnOffsets[5],
                        rMargin, 4);
    }
    else {
      xpos = lMargin + columnOffsets[5] + 3;
    }
    g.drawString(remarkL, xpos, yOffset + 153);

    // Data is loaded here, after the labels and before the values. setGPA reads the GPA and rank;
    // setHeader reads the student, school and scales, and repeats the GPA choice.
    setGPA();
    setHeader(sidno);


    String honScale = "HON GRADING SCALE: " + altGrading1 + "   " + altGrading2 +
        "   " + altGrading3 + "   " + altGrading4 + "\n";
    String honTable = "HON GPA SCALE:     " + altGpa1 + "   " + altGpa2 + "   " +
        altGpa3 + "   " + altGpa4 + "\n";

    // Only the first four grading-scale lines are drawn, 5 points apart from 48 to 63; the F line
    // is measured but not drawn.
    length = grading1.length();
    xpos = lMargin + 3;
    g.drawString(grading1, xpos, yOffset + 48);
    length = grading2.length();
    g.drawString(grading2, xpos, yOffset + 53);
    length = grading3.length();
    g.drawString(grading3, xpos, yOffset + 58);
    length = grading4.length();
    g.drawString(grading4, xpos, yOffset + 63);
    length = grading5.length();

    // The GPA scale is drawn in the same way, 117 points left of the right margin.
    length = gpa1.length();
    xpos = rMargin - 117;
    g.drawString(gpa1, xpos, yOffset + 48);
    length = gpa2.length();
    g.drawString(gpa2, xpos, yOffset + 53);
    length = gpa3.length();
    g.drawString(gpa3, xpos, yOffset + 58);
    length = gpa4.length();
    g.drawString(gpa4, xpos, yOffset + 63);
    length = gpa5.length();

    // Student values are centred in the same cells as their labels, 20 points lower.
    length = name.length();
    xpos = getCenterX(length, lMargin, (lMargin + rMargin) / 2, 4);
    g.drawString(name, xpos, yOffset + 97);
    length = ssn.length();
    xpos = getCenterX(length, (lMargin + rMargin) / 2,
                      90 + (rMargin + lMargin) / 2, 4);
    g.drawString(ssn, xpos, yOffset + 97);
    length = dateB.length();
    xpos = getCenterX(length, 90 + (lMargin + rMargin) / 2, rMargin - 80, 4);
    g.drawString(dateB, xpos, yOffset + 97);
    // The graduation date is read from the setup frame at draw time and overrides the value loaded
    // from the workstation object.
    dateG = dlg.gradText.getText();
    length = dateG.length();
    xpos = getCenterX(length, rMargin - 80, rMargin, 4);
    g.drawString(dateG, xpos, yOffset + 97);

    // School and district names go in the cells under their labels.
    length = schname.length();
    xpos = getCenterX(length, lMargin, lMargin + 135, 4);
    g.drawString(schname, xpos, yOffset + 137);
    length = disname.length();
    xpos = getCenterX(length, lMargin + 135, (rMargin + lMargin) / 2, 4);
    g.drawString(disname, xpos, yOffset + 137);
    // The address takes two lines: the street at 136, then city, state and ZIP at 142, built as
    // city + ", " + state + " " + ZIP.
    length = address.length();
    xpos = getCenterX(length, (rMargin + lMargin) / 2, rMargin - 80, 4);
    g.drawString(address, xpos, yOffset + 136);
    String address1 = sppcity + ", " + spstate + " " + spmzip;
    length = address1.length();
    xpos = getCenterX(length, (rMargin + lMargin) / 2, rMargin - 80, 4);
    g.drawString(address1, xpos, yOffset + 142);
    // Both telephone parts are centred on their combined length and drawn as one string.
    length = telephone.length() + telephone1.length();
    xpos = getCenterX(length, rMargin - 80, rMargin, 4);
    g.drawString(telephone + telephone1, xpos, yOffset + 137);

    // 159 is the header box height, so the first block starts right under the box.
    return yOffset + 159;
  }

  public int createBlock(Graphics g, int yOffset, String groupName,
                         String groupNum) {
    int n = 0;
    // Row height; a block of n rows uses n * 12 points.
    int rowHeight = 12;
    try {
      // The vector is scanned in full for every block, so each block pass repeats the clean-up
      // over all rows.
      int size = t.orderedDisplayVector.size();
      g.setFont(font2);
      Object rec[];
      // Restarts the credit total for this call.
      cueTotal = 0;
      for (int i = 0; i < size; i++) {
        rec = (Object[]) t.orderedDisplayVector.elementAt(i);

        // a flagged semester shows an empty mark
        if (rec[6].toString().equals("true")) {
          rec[4] = "";
        }
        if (rec[10].toString().equals("true")) {
          rec[8] = "";
        }

        // rec[1] holds the course group as text, compared with groupNum below.
        String group = (rec[1]).toString();
        String hon = "";
        // An honors marker "*" in rec[17] adds " - H" after the course code.
        if (rec[17].equals("*")) {
          hon = " - H";
        }

        // incomplete and specially marked grades count as F
        if ((rec[4].toString()).equalsIgnoreCase("I")) {
          rec[4] = "F";
        }
        if ( (rec[8].toString()).equalsIgnoreCase("I")) {
          rec[8] = "F";
        }
        if ( (rec[12].toString()).equalsIgnoreCase("I")) {
          rec[12] = "F";
        }
        // Any mark containing #, * or @ is sent as F, so "B*" becomes "F".
        if ( (rec[4].toString()).indexOf("#") > -1) {
          rec[4] = "F";
        }
        if ( (rec[8].toString()).indexOf("#") > -1) {
          rec[8] = "F";
        }
        if ( (rec[12].toString()).indexOf("#") > -1) {
          rec[12] = "F";
        }
        if ( (rec[4].toString()).indexOf("*") > -1) {
          rec[4] = "F";
        }
        if ( (rec[8].toString()).indexOf("*") > -1) {
          rec[8] = "F";
        }
        if ( (rec[12].toString()).indexOf("*") > -1) {
          rec[12] = "F";
        }
        if ( (rec[4].toString()).indexOf("@") > -1) {
          rec[4] = "F";
        }
        if ( (rec[8].toString()).indexOf("@") > -1) {
          rec[8] = "F";
        }
        if ( (rec[12].toString()).indexOf("@") > -1) {
          rec[12] = "F";
        }

        // rec[4], rec[8] and rec[12] are the first-semester, second-semester and final marks;
        // rec[16] is the credit earned.
        String marks1 = (rec[4]).toString();
        String marks2 = (rec[8]).toString();
        String markf = (rec[12]).toString();
        String cue = (rec[16]).toString();

        // With hide-zero on, only the exact text "0.0" hides a row; "0" or "0.00" would still be
        // drawn.
        if ( (hideZeroBoolean == false) || (cue.equals("0.0") == false)) {

          // markString is the single mark shown when only finals are displayed.
          String markString = "";
          String slash = " / ";
          String temps1 = marks1;
          String temps2 = marks2;
          boolean adjustPos = false;

          // hide failing marks unless F's are shown
          if (!showF) {
            // if only one mark don't show / as well
            if ( (isPassingGrade(marks1)) && (isPassingGrade(marks2))) {
              // The slash is kept only when both semester marks pass, since a hidden failing mark
              // would leave a lone slash.
              slash = " / ";
            }
            else {
              slash = "";
            }

            if (isPassingGrade(marks1) == false) {
              marks1 = "";
            };
            if (isPassingGrade(marks2) == false) {
              marks2 = "";
            };
          }

          // The final wins when it exists and is either not F or F's are shown. Otherwise both
          // semester marks are joined ("B / C") or the single one is used. A final "B" with
          // semesters "B" and "C" shows "B".
          if (! (markf.equals("")) && (! (markf.equalsIgnoreCase("F")) || showF)) {
            markString = markf;
          }
          // both semester marks are joined with a slash
          else if ( (! (marks1.equals(""))) && (! (marks2.equals("")))) {
            markString = marks1 + slash + marks2;
          }
          else {
            markString = marks1 + marks2;
          }
          // The original semester marks are restored, so the credit logic below still sees failing
          // marks.
          marks1 = temps1;
          marks2 = temps2;

          String cues1 = "0"; // cue semester 1
          String cues2 = "0"; // cue semester 2
          String cuef = (rec[16]).toString();
          String cupf = (rec[15]).toString(); // credit for the course
          String cuString = ""; // displayed string for units or credit earned

          // without F's shown, courses with no final cue are skipped
          if (showF || (cuef.equals("0.0") == false)) {

            // An empty credit value counts as 1.0 credit.
            if (cupf.equals("")) {
              cupf = "1.0";
            }
            if (markString.equals(markf) == false) { // semester marks used, not the final

              // Semester credits come from the course credit in rec[15].
              double c1 = Double.parseDouble(cupf); // 1st semester
              String corlocal = rec[2].toString();

              t.getNumSemesters(corlocal);

              // a single semester gets the whole credit, otherwise half
              if (isPassingGrade(marks1)) {
                // A passing first semester earns the whole credit when there is no second mark and
                // the second semester is not flagged, and half otherwise. For credit 1.0: S1 "A"
                // alone gives "1.0", S1 "A" with S2 "B" gives "0.5", and S1 "F" gives "0.0".
                if ( (marks2.equals("")) && (!rec[10].toString().equals("true"))) {
                  cues1 = "" + c1;
                }
                else {
                  cues1 = "" + c1 / 2;
                }
              }
              else {
                cues1 = "0.0";
              }

              double c2 = Double.parseDouble(cupf); // 2nd semester
              // The second semester uses the same rule with the roles of the semesters swapped.
              if (isPassingGrade(marks2)) {
                if ( (marks1.equals("")) && (!rec[6].toString().equals("true"))) {
                  cues2 = "" + c2;
                }
                else {
                  cues2 = "" + c2 / 2;
                }
              }
              else {
                cues2 = "0.0";
              }

              // No cues to assign for blank marks
              if (marks1.equals("")) {
                cues1 = "";
              }
              if (marks2.equals("")) {
                cues2 = "";
              }

              slash = " / ";
              temps1 = marks1;
              temps2 = marks2;

              // hide cues from failing marks, they are still counted in the total
              if (!showF) {
                if ( (isPassingGrade(marks1)) && (isPassingGrade(marks2))) {
                  slash = " / ";
                }
                else {
                  slash = "";
                }

                if (isPassingGrade(marks1) == false) {
                  cues1 = "";
                };
                if (isPassingGrade(marks2) == false) {
                  cues2 = "";
                };

              }

              // Two credit values are shown as "0.5 / 0.5"; adjustPos moves the longer text from
              // 14 to 2 points into the unit column.
              if ( (! (cues1.equals(""))) && (! (cues2.equals("")))) {
                cuString = cues1 + slash + cues2;
                adjustPos = true;
              }
              else {
                cuString = cues1 + cues2;
              }
              // Blank semester credits count as zero in the total.
              if (cues1.equals("")) {
                cues1 = "0.0";
              }
              if (cues2.equals("")) {
                cues2 = "0.0";
              }
              scUtility.parseInt(groupNum);
              scUtility.parseInt(group);
              // Every scanned row that reaches this point adds to cueTotal, even when it belongs
              // to another group.
              cueTotal += scUtility.parseFloat(cues1);
              cueTotal += scUtility.parseFloat(cues2);
            }
            else {
              // When the final is shown, its credit earned is shown and added as it stands.
              cuString = cuef;
              scUtility.parseInt(groupNum);
              scUtility.parseInt(group);
              cueTotal += scUtility.parseFloat(cuef);
            }

            if (halfBox.isSelected() && !markf.equals("") &&
                ( (marks1.equals("") && !marks2.equals("")) ||
                 (!marks1.equals("") && marks2.equals(""))) &&
                !isPassingGrade(marks1) && isPassingGrade(marks2)) {
            }

            // Group numbers are compared as integers only for the group-9 catch-all test.
            int iGroupNum = scUtility.parseInt(groupNum);
            int iGroup = scUtility.parseInt(group);

            // group 9 also takes every course outside groups 1 to 9
            if ( (group.equals(groupNum)) ||
                ( (iGroupNum == 9) && ! ( (iGroup >= 1) && (iGroup <= 9)))) {

              // A bordered cell per column for this row, at y = yOffset + n * 12.
              if (printGraphics) {
                g.drawRect(lMargin + columnOffsets[0], yOffset + n * rowHeight,
                           rMargin - lMargin - columnOffsets[0], rowHeight);
                for (int j = 0; j < 6; j++) {
                  g.drawLine(lMargin + columnOffsets[j], yOffset + n * rowHeight,
                             lMargin + columnOffsets[j],
                             yOffset + n * rowHeight + rowHeight);
                }
              }

              // year falls back from final to second to first semester
              String year = rec[13].toString();
              if (year.trim().equals("")) {
                year = rec[9].toString();
              }
              if (year.trim().equals("")) {
                year = rec[5].toString();
              }
              // With F's hidden, the restored semester and final marks that start with F are
              // blanked again before drawing.
              if (!showF) {
                if (marks1.length() > 0) {
                  marks1 = ( (marks1.charAt(0) != 'F') ? marks1 : "");
                }
                if (marks2.length() > 0) {
                  marks2 = ( (marks2.charAt(0) != 'F') ? marks2 : "");
                }
                if (markf.length() > 0) {
                  markf = ( (markf.charAt(0) != 'F') ? markf : "");
                }
              }

              String tempName;
              String code = (rec[20]).toString();
              // The state description replaces the local course name when that option is set;
              // getCoursesStateDes falls back to the local name.
              if (useState.isSelected()) {
                tempName = getCoursesStateDes( (rec[2]).toString(), code);
              }
              else {
                tempName = (rec[2]).toString();
              }
              // The subject title is passed through scUtility.truncate with width 35.
              tempName = scUtility.truncate(tempName, 35);

              g.drawString(rec[20].toString() + hon, lMargin + columnOffsets[0] + 3,
                           yOffset + n * rowHeight + 8);
              g.drawString(tempName, lMargin + columnOffsets[1] + 3,
                           yOffset + n * rowHeight + 8);
              g.drawString(year, lMargin + columnOffsets[2] + 10,
                           yOffset + n * rowHeight + 8);
              // Final-only mode draws the combined mark 30 points into the mark column. Otherwise
              // the S1, S2 and F marks go at 3, 30 and 57 points, with the raw credit earned.
              if (showOnlyFinal) {
                g.drawString(markString, lMargin + columnOffsets[3] + 30,
                             yOffset + n * rowHeight + 8);
                if (!adjustPos) {
                  g.drawString(cuString.toString(),
                               lMargin + columnOffsets[4] + 14,
                               yOffset + n * rowHeight + 8);
                }
                else {
                  g.drawString(cuString.toString(),
                               lMargin + columnOffsets[4] + 2,
                               yOffset + n * rowHeight + 8);
                }
              }
              else {
                g.drawString(marks1, lMargin + columnOffsets[3] + 3,
                             yOffset + n * rowHeight + 8);
                g.drawString(marks2, lMargin + columnOffsets[3] + 30,
                             yOffset + n * rowHeight + 8);
                g.drawString(markf, lMargin + columnOffsets[3] + 57,
                             yOffset + n * rowHeight + 8);
                g.drawString( (rec[16]).toString(),
                             lMargin + columnOffsets[4] + 3,
                             yOffset + n * rowHeight + 8);
              }
              // rec[21] is the grade source or remark text.
              g.drawString(rec[21].toString(),
                           lMargin + columnOffsets[5] + 3,
                           yOffset + n * rowHeight + 8);
              // n counts the drawn rows only, so it sets both the label box height and the
              // returned y.
              n++;
            } // if some group
          }
        }
      }
      // The group label and its left box appear only when at least one row was drawn, so empty
      // groups take no space.
      if (n > 0) {
        if (printGraphics) {
          g.drawRect(lMargin, yOffset, columnOffsets[0], n * rowHeight);
        }
        g.drawString(groupName, lMargin + 3, yOffset + 8);
      }
    }
    catch (ArithmeticException e) {
      System.out.println(e.toString());
    }

    // Returns the y under the last row; three rows starting at 204 return 240.
    return yOffset + n * rowHeight;
  }

  public int createEnglishBlock(Graphics g, int yOffset) {
    // English is always drawn, with no cut-off check, so this method never sets print2[0].
    return createBlock(g, yOffset, "ENGLISH", "1");
  }

  public int createMathBlock(Graphics g, int yOffset) {
    // Once y reaches the cut-off (640), the block is deferred: its print2 slot is set and 640 is
    // returned, so every later block defers too. The other block methods follow the same pattern
    // with their own index.
    if(yOffset >= cutOff) {
      print2[2] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "MATH", "3");
  }

  public int createComputerBlock(Graphics g, int yOffset) {
    if(yOffset >= cutOff) {
      print2[1] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "COMPUTER ED", "2");
  }

  public int createSocialStudiesBlock(Graphics g, int yOffset) {
    if(yOffset >= cutOff) {
      print2[3] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "SOCIAL STUDIES", "4");
  }

  public int createScienceBlock(Graphics g, int yOffset) {
    if(yOffset >= cutOff) {
      print2[4] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "SCIENCE", "5");
  }

  public int createHealthBlock(Graphics g, int yOffset) {
    if(yOffset >= cutOff) {
      print2[5] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "HEALTH & P.E.", "6");
  }

  public int createLangBlock(Graphics g, int yOffset) {
    if(yOffset >= cutOff) {
      print2[6] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "FOREIGN LANGUAGE", "7");
  }

  public int createVocElecBlock(Graphics g, int yOffset) {
    if(yOffset >= cutOff) {
      print2[7] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "VOC ELECTIVES", "8");
  }

  public int createOthElecBlock(Graphics g, int yOffset) {
    // Other electives may still start up to 20 points past the cut-off, at 660, but return the
    // cut-off when deferred.
    if(yOffset >= (cutOff + 20)) {
      print2[8] = true;
      return cutOff;
    }
    else
      return createBlock(g, yOffset, "OTHER ELECTIVES", "9");
  }

public void createSummaryBlock(Graphics g, int yOffset) {
  // Draws the summary box (year entered grade 9, GPA, rank, units, graduation test), the
  // certification text, the date line and the signature boxes, about 130 points in all. A start at
  // or past the cut-off defers it to the second page.
  if(yOffset >= cutOff) {
    print2[9] = true;
    return;
  }
  
  g.setFont(font2);

  //first the solid-lined box (40 pixels)

  if(printGraphics) {
    // The 40-point box is split at 20 by a rule that stops at the remark column.
    g.drawRect(lMargin, yOffset, rMargin - lMargin, 40);

    //draw the top horizontals
    g.drawLine(lMargin, yOffset + 20, lMargin + columnOffsets[5], yOffset + 20);

    //draw the vertical lines
    for (int j = 0; j < 7; j++) {
      // Column dividers 1 and 3 are left out; a divider 80 points past column 1 replaces them.
      if ((j != 1) && (j != 3))
        g.drawLine(lMargin + columnOffsets[j], yOffset, lMargin + columnOffsets[j], yOffset + 40);
    }

    g.drawLine(lMargin + columnOffsets[1] + 80, yOffset, lMargin + columnOffsets[1] + 80,
               yOffset + 40);
  }

  g.setFont(font2);
  String label = "Year Student Entered Grade 9";
  int len = label.length();
  // These centring bounds add 20, not lMargin, to the column offsets, so the label is centred
  // between 90 and 260.
  int x = getCenterX(len, 20 + columnOffsets[0], 20 + (columnOffsets[2] - 40), 4);
  g.drawString(label, x, yOffset + 10);

  len = year9.length();
  x = getCenterX(len, 20 + (columnOffsets[0] - 50), 20 + columnOffsets[2], 4);
  g.drawString(year9, x, yOffset + 35);

  label = "Cumulative G.P.A";
  len = label.length();
  x = getCenterX(len, 20 + (columnOffsets[2] - 60), 42 + columnOffsets[2], 4);
  g.drawString(label, x, yOffset + 10);

  // When doRound is true the GPA is rounded to five places and the first six characters are kept;
  // otherwise it is rounded to four. For 3.456789 that gives "3.4567" with doRound true and
  // "3.4568" with it false.
  DecimalFormat df;
  if(doRound)
    df = new DecimalFormat("0.00000");
  else
    df = new DecimalFormat("0.0000");
  String sGpa = df.format(gpa);
  // Both formats always give at least six characters for a non-negative value ("0.0000"), so the
  // cut does not fail.
  sGpa = sGpa.substring(0,6);
  
  len = sGpa.length();
  x = getCenterX(len, 20 + (columnOffsets[2] - 43), 20 + columnOffsets[2], 4);
  g.drawString(sGpa, x, yOffset + 35);

  label = "Class Rank";
  len = label.length();
  x = getCenterX(len, lMargin + columnOffsets[2], lMargin + columnOffsets[4], 4);
  // The rank label and value are drawn only when showRank is set; rank 5 of 120 shows "5/120".
  if(showRank)
    g.drawString(label, x, yOffset + 10);

  // "0/0" is built when no GPA row was read.
  String sRank = "" + rank + "/" + totstu;
  len = sRank.length();
  x = getCenterX(len, lMargin + columnOffsets[2], lMargin + columnOffsets[4], 4);
  if(showRank)
    g.drawString(sRank, x, yOffset + 35);

  label = "Total";
  len = label.length();
  x = getCenterX(len, lMargin + columnOffsets[4], lMargin + columnOffsets[5], 4);
  g.drawString(label, x, yOffset + 10);

  label = "Units";
  len = label.length();
  x = getCenterX(len, lMargin + columnOffsets[4], lMargin + columnOffsets[5], 4);
  g.drawString(label, x, yOffset + 15);

  // Total units as text from the workstation object.
  len = tunits.length();
  x = getCenterX(len, lMargin + columnOffsets[4], lMargin + columnOffsets[5], 4);
  g.drawString(tunits, x, yOffset + 35);

  String second = "student has passed";
  String third = "all required components";
  String fourth = "of the Graduation Test: ";
  
  label = "The above named";
  g.drawString(label, lMargin + columnOffsets[5] + 3, yOffset + 10);

  g.drawString(second, lMargin + columnOffsets[5] + 3, yOffset + 15);
  g.drawString(third, lMargin + columnOffsets[5] + 3, yOffset + 20);
  g.drawString(fourth, lMargin + columnOffsets[5] + 3, yOffset + 25);
  g.setFont(font1);
  // The graduation-test answer is drawn in the larger font1.
  g.drawString(gradExams, lMargin + columnOffsets[5] + 3, yOffset + 35);
  //now, the details box
  g.setFont(font3);

  // The certification text box is 30 points tall and sits under the 40-point data box.
  if(printGraphics)
    g.drawRect(lMargin, yOffset + 40, rMargin - lMargin, 30);
  g.drawString("I hereby certify that the above named student has successfully completed the requirements prescribed by the ", lMargin + 5, yOffset + 50);
  g.drawString("State Board of Elementary and Secondary Education for receipt of the above specified diploma from a State-Approved", lMargin + 5, yOffset + 55);
  g.drawString("High School. On file in the school office is this student's cumulative record and/or GED test results.", lMargin + 5, yOffset + 60);
  if(printGraphics)
    g.drawRect(lMargin, yOffset + 70, rMargin - lMargin, 20);

  // The graduation date text is read again at draw time for the SUBSCRIBED line, together with the
  // sponsor city and state.
  dateString = dlg.gradText.getText();
  g.drawString("SUBSCRIBED TO THIS " + dateString + " AT " + sppcity + ", " + spstate, lMargin + 5, yOffset + 85);
  if(printGraphics) {
    // The signature box is split at 55 + (570 - 45) / 2 = 317 points; the principal's caption
    // starts at 320.
    g.drawRect(lMargin, yOffset + 90, rMargin - lMargin, 40);

    //vertical
    g.drawLine( 55 + ( (rMargin - lMargin) / 2), yOffset + 90, 55 + ( (rMargin - lMargin) / 2), yOffset + 130);
  }
  // With graphics the two official-receipt lines are 5 points apart in font3.
  if(printGraphics) {
    g.drawString("OFFICIAL TRANSCRIPT RECEIVED: ASSISTANT SUPERINTENDENT", lMargin + 5, yOffset + 100);
    g.drawString("OFFICE OF STUDENT AND SCHOOL PERFORMANCE", lMargin + 5, yOffset + 105);
    g.drawString("SIGNATURE OF SCHOOL PRINCIPAL", 58 +  ((rMargin - lMargin) / 2), yOffset + 100);
  }
  else
  {
      // Without graphics the receipt lines use font2 and an 8-point gap.
      g.setFont(font2); //should be bigger in non graphics printing
      g.drawString("OFFICIAL TRANSCRIPT RECEIVED: ASSISTANT SUPERINTENDENT", lMargin + 5, yOffset + 100);
      g.drawString("OFFICE OF STUDENT AND SCHOOL PERFORMANCE", lMargin + 5, yOffset + 108);
      g.drawString("SIGNATURE OF SCHOOL PRINCIPAL", 58 +  ((rMargin - lMargin) / 2), yOffset + 100);

  }
}

  private void setTotalUnits() {

    // Total units text comes from the workstation object after its refresh.
    tunits = t.getCuETotal();

  }

  protected int convertYear(String year) {
          // Empty or one-character input returns 3000, which sorts after every real year. A
          // non-numeric prefix counts as 0, giving 2000. Examples: "0203" gives 2002, "9900" gives
          // 1999 and "4849" gives 2048.
          if(year.equals(""))
                  return 3000;

          //The first two digits give the year: below 50 means 20xx, otherwise 19xx.
          String firstHalf = "";

          try {
                 firstHalf = year.substring(0,2);
          }
          catch (StringIndexOutOfBoundsException e) {
                 return 3000;
          }
          int result = 0;
          int firstValue = 0;

          try {
                 firstValue = Integer.parseInt(firstHalf);
          }
          catch (NumberFormatException e) {
                firstValue = 0;
          }

          // 50 is the century pivot: "49" gives 2049 and "50" gives 1950.
          if(firstValue < 50)
                  result = 2000 + firstValue;
          else
                  result = 1900 + firstValue;
          return result;
  }

  //Takes the entry year from the student record; when that is blank, falls back
  //to the earliest school year of the ninth grade course work, then to the current year
  protected void set9thYear() {
    // Reads stentryyear from the student's stu0001 row. If it is blank or NULL, the method takes
    // the earliest school year among grade-9-or-higher transcript rows, and if none is read, it
    // uses the current year.
    ResultSet rs = null;
    PreparedStatement stmt3 = null;
    
    // The school condition is added only when school is not "700", and the bound parameters follow
    // the same order.
    String sql = "select stentryyear from stu0001 where stdistrict=?";
    
    if (!school.equals("700"))
      sql += " and stschool=?";                            
    
    sql += " and styear=? and stsidno=?";
        
    String entryYear = "";
    try {
        stmt3 = Master.getConnection().prepareStatement(sql);
        int idx = 1;
        stmt3.setString(idx++, district);
        if (!school.equals("700"))
          stmt3.setString(idx++, school);
        stmt3.setString(idx++, year);
        stmt3.setString(idx, sidno);
        rs = stmt3.executeQuery();
    	// The first row is used; a NULL entry year makes trim throw, which sets the "----" marker.
    	rs.first();
      try
      	{
          entryYear = rs.getString("stentryyear").trim();
      	}
      catch(NullPointerException npe) { // must have a null entry year
    	  entryYear = "----" ;
      	}
      rs.close();
      stmt3.close();
    }
    catch (SQLException e) {
      System.out.println("SQL Exception: " + e);
    }
    
    // Both an empty value and the NULL marker fall back to the transcript search.
    if(entryYear.equals("") || entryYear.equals("----"))
    {
        //get lowest year on 9th grade courses
        rs = null;
	    // Rows for this district and student; the optional district condition follows.
	    sql = "SELECT trschyear FROM transcpt WHERE " +
	          "trdistrict=? " +
	          "AND trsidno = ? ";  
		
		//district 053 is limited to these school years
		if(this.district.equals("053"))
			sql += "AND (trschyear = '0203' OR trschyear = '0102' OR trschyear = '0001' OR trschyear = '9900') ";
	
	    // A row counts when its own grade is 09 or higher, or its course's lowest grade (cogdfrom)
	    // is 09 or higher; rows come back ordered by school year.
	    sql += "and ((to_number(trgrade,'00') >='09') or (trcorlocal = (select distinct cocorlocal from courses where trcorlocal = cocorlocal and to_number(cogdfrom,'00') >='09'))) " +
	           "order by trschyear";   
	
          
	    String val = "";
	    // The starting value "4849" converts to 2048, so any earlier real year replaces it.
	    String lowestYear = "4849";
	    try {
	    PreparedStatement yearStmt = Master.getConnection().prepareStatement(sql,
	        ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	    yearStmt.setString(1, district);
	    yearStmt.setString(2, sidno);
	    rs = yearStmt.executeQuery();
	    rs.first();
		  // Years are compared after convertYear: "9900" (1999) counts as lower than "0001" (2000)
		  // even though it sorts later as text.
		  do {
          val = rs.getString("trschyear").trim();
	                   if(convertYear(val) < convertYear(lowestYear))
	                         lowestYear = val;
	          } while(rs.next());
	          rs.close();
	          yearStmt.close();
	    }
	    catch (SQLException e) {
	        System.out.println("#1 SQL error: " + e + "\n" + sql);
	    }
	    catch(NullPointerException npe) { 
		    System.out.println("NullPointer error: " + npe + "No 9th grade course found.\n Using current year" + sql );
		    //throw current year in
		    val="";
	    }
	    
	    // The lowest year becomes a four-digit year; 3000, or a val left empty because no row was
	    // read, falls back to the current school year, so "0910" gives 2009.
	    year9 = "" + convertYear("" + lowestYear);
	    if(year9.equals("3000")  || val.equals(""))
	        year9 = "" + convertYear(year);

    }
    else
        year9 = entryYear;
    
  }

  //The GRAD DATE goes on the PRINTED STUFF as well
  
  private void setDate() {
    // Graduation date as the workstation object reports it; the printed date later comes from the
    // setup frame.
    dateG = t.gradDate;
  }

  private void setSchoolInfo() {


  }

 private PreparedStatement prepareScaleQuery(String sql) throws SQLException {
   // Binds, in order, the district, the school (only when it is not "700"), the year, then the
   // student's grade twice for the from and thru limits. The callers' SQL must place its
   // placeholders in that same order.
   PreparedStatement ps = Master.getConnection().prepareStatement(sql,
       ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
   int idx = 1;
   ps.setString(idx++, district);
   if (!school.equals("700"))
     ps.setString(idx++, school);
   ps.setString(idx++, year);
   // grade must already hold the current student's grade, which setHeader loads before calling the
   // scale methods.
   ps.setString(idx++, grade);
   ps.setString(idx, grade);
   return ps;
 }

 private String getTwoDecimalFloat(float f) {
   String val;
   //one way to check...if the float's integer equals the float, then value is .00
   if((int) f == f)
     val = f + ".00";
   else
     val = f + "";
   return val;
 }

  private void setHonGradingScale() {
    // Reads the first switches row of record type '01' that has the alternate-scale flag and a
    // grade range covering the student's grade. Columns 3-12 go into the numeric honors lines and
    // columns 13-22 into the honors GPA lines. With no row, the read fails and the fields keep
    // their earlier text.
    ResultSet rs = null;
    String sql = "select swgsgdfrom, swgsgdthru, swgsnumafrom, swgsnumathru," +
                 "swgsnumbfrom, swgsnumbthru, swgsnumcfrom, swgsnumcthru," +
                 "swgsnumdfrom, swgsnumdthru, swgsnumffrom, swgsnumfthru," +
                 "swgsalpafrom, swgsalpathru, swgsalpbfrom, swgsalpbthru," +
                 "swgsalpcfrom, swgsalpcthru, swgsalpdfrom, swgsalpdthru," + 
                 "swgsalpffrom, swgsalpfthru from switches where " +
                 "swdistrict=?";
    if (!school.equals("700"))
      sql += " and swschool=?";
    sql += " and swyear=? and swgsgdfrom <=?" +
           " and swgsgdthru >=?" +
           " and swrectype='01' and swgsaltscale='Y'";

    try {
      // Scrollable statement, so rs.first() can position on the row.
      PreparedStatement ps = prepareScaleQuery(sql);
      rs = ps.executeQuery();
      rs.first();

      // Numeric from/thru limits for A through F, in column order.
      float naf = rs.getFloat(3);
      float nat = rs.getFloat(4);
      float nbf = rs.getFloat(5);
      float nbt = rs.getFloat(6);
      float ncf = rs.getFloat(7);
      float nct = rs.getFloat(8);
      float ndf = rs.getFloat(9);
      float ndt = rs.getFloat(10);
      float nff = rs.getFloat(11);
      float nft = rs.getFloat(12);

      // Alpha from/thru limits for A through F.
      float aaf = rs.getFloat(13);
      float aat = rs.getFloat(14);
      float abf = rs.getFloat(15);
      float abt = rs.getFloat(16);
      float acf = rs.getFloat(17);
      float act = rs.getFloat(18);
      float adf = rs.getFloat(19);
      float adt = rs.getFloat(20);
      float aff = rs.getFloat(21);
      float aft = rs.getFloat(22);

      // A line is rebuilt only while it is shorter than 16 characters, so after the first fill
      // later students keep the same text.
      final int SCALE_WIDTH = 16;
      DecimalFormat df = new DecimalFormat("0.000");

      String spc = " ";

      //Number Scale
      //A
      while (altGrading1.length() < SCALE_WIDTH) {
        // Each pass adds one space between the two limits; for "A = 94.000 100.000" one pass
        // already passes 16 characters.
        spc += " ";
        altGrading1 = "A = " + df.format(naf) + spc + df.format(nat);
      }

      //B
      spc = " ";
      while (altGrading2.length() < SCALE_WIDTH) {
        spc += " ";
        altGrading2 = "B = " + df.format(nbf) + spc + df.format(nbt);
      }

      //C
      spc = " ";
      while (altGrading3.length() < SCALE_WIDTH) {
        spc += " ";
        altGrading3 = "C = " + df.format(ncf) + spc + df.format(nct);
      }
      //D
      spc = " ";
      while (altGrading4.length() < SCALE_WIDTH) {
        spc += " ";
        altGrading4 = "D = " + df.format(ndf) + spc + df.format(ndt);
      }

      //F
      spc = " ";
      while (altGrading5.length() < SCALE_WIDTH) {
        spc += " ";
        altGrading5 = "F = " + df.format(nff) + spc + df.format(nft);
      }

      //GPA Scale
      //A
      spc = " ";
      while (altGpa1.length() < SCALE_WIDTH) {
          spc += " ";
          altGpa1 = "A = " + df.format(aaf) + spc + df.format(aat);
      }

      //B
      spc = " ";
      while (altGpa2.length() < SCALE_WIDTH) {
        spc += " ";
        altGpa2 = "B = " + df.format(abf) + spc + df.format(abt);

      }

      //C
      spc = " ";
      while (altGpa3.length() < SCALE_WIDTH) {
        spc += " ";
        altGpa3 = "C = " + df.format(acf) + spc + df.format(act);
      }

      //D
      spc = " ";
      while (altGpa4.length() < SCALE_WIDTH) {
        spc += " ";
        altGpa4 = "D = " + df.format(adf) + spc + df.format(adt);
      }

      //F
      spc = " ";
      while (altGpa5.length() < SCALE_WIDTH) {
        spc += " ";
        altGpa5 = "F = " + df.format(aff) + spc + df.format(aft);
      }

    // The statement is closed only on the success path.
    rs.close();
    ps.close();
  }

  catch (SQLException e) {
    System.out.println("#2 SQL error: " + sql + "  " + e);
  }
  catch (NullPointerException e2) {
    System.out.println("NullPointer error: " + sql);
  }

}

  private void setGradingScale() {
    // Same query as the honors scale, without the alternate flag, and with a 27-character target
    // width. Each line is padded until the thru value ends at character 27.
    ResultSet rs = null;
    String sql = "select swgsgdfrom, swgsgdthru, swgsnumafrom, swgsnumathru," +
                 "swgsnumbfrom, swgsnumbthru, swgsnumcfrom, swgsnumcthru," +
                 "swgsnumdfrom, swgsnumdthru, swgsnumffrom, swgsnumfthru," +
                 "swgsalpafrom, swgsalpathru, swgsalpbfrom, swgsalpbthru," +
                 "swgsalpcfrom, swgsalpcthru, swgsalpdfrom, swgsalpdthru," + 
                 "swgsalpffrom, swgsalpfthru from switches where " +
                 "swdistrict=?";

    if (!school.equals("700"))
      sql += " and swschool=?";
    sql += " and swyear=? and swgsgdfrom <=?" +
           " and swgsgdthru >=?" +
           " and swrectype='01'";

    try {
      // Placeholders are bound by prepareScaleQuery in district, school, year, grade, grade order.
      PreparedStatement ps = prepareScaleQuery(sql);
      rs = ps.executeQuery();
      rs.first();

      float naf = rs.getFloat(3);
      float nat = rs.getFloat(4);
      float nbf = rs.getFloat(5);
      float nbt = rs.getFloat(6);
      float ncf = rs.getFloat(7);
      float nct = rs.getFloat(8);
      float ndf = rs.getFloat(9);
      float ndt = rs.getFloat(10);
      float nff = rs.getFloat(11);
      float nft = rs.getFloat(12);

      float aaf = rs.getFloat(13);
      float aat = rs.getFloat(14);
      float abf = rs.getFloat(15);
      float abt = rs.getFloat(16);
      float acf = rs.getFloat(17);
      float act = rs.getFloat(18);
      float adf = rs.getFloat(19);
      float adt = rs.getFloat(20);
      float aff = rs.getFloat(21);
      float aft = rs.getFloat(22);

      // Default lines are 16 characters long, so the first student always rebuilds them; later
      // students keep the first result.
      final int SCALE_WIDTH = 27;
      DecimalFormat df = new DecimalFormat("0.000");

      String spc = " ";

      //Number Scale
      //A
      while (grading1.length() < SCALE_WIDTH) {
        // "A = " (4) + "94.000" (6) + spaces + "100.000" (7) reaches 27 with 10 spaces, and "B =
        // 87.000" needs 11 spaces before "93.999".
        spc += " ";
        grading1 = "A = " + df.format(naf) + spc + df.format(nat);
      }

    //B
    spc = " ";
    while (grading2.length() < SCALE_WIDTH) {
      spc += " ";
      grading2 = "B = " + df.format(nbf) + spc + df.format(nbt);
    }

    //C
    spc = " ";
    while (grading3.length() < SCALE_WIDTH) {
      spc += " ";
      grading3 = "C = " + df.format(ncf) + spc + df.format(nct);
    }

    //D
    spc = " ";
    while (grading4.length() < SCALE_WIDTH) {
      spc += " ";
      grading4 = "D = " + df.format(ndf) + spc + df.format(ndt);
    }

    //F
    spc = " ";
    while (grading5.length() < SCALE_WIDTH) {
      spc += " ";
      grading5 = "F = " + df.format(nff) + spc + df.format(nft);
    }
      //GPA Scale
      //A
       spc = " ";
       while (gpa1.length() < SCALE_WIDTH) {
         spc += " ";
         gpa1 = "A = " + df.format(aaf) + spc + df.format(aat);

       }

      //B
      spc = " ";
      while (gpa2.length() < SCALE_WIDTH) {
        spc += " ";
        gpa2 = "B = " + df.format(abf) + spc + df.format(abt);

      }

    //C
    spc = " ";
    while (gpa3.length() < SCALE_WIDTH) {
      spc += " ";
      gpa3 = "C = " + df.format(acf) + spc + df.format(act);
    }

    //D
    spc = " ";
    while (gpa4.length() < SCALE_WIDTH) {
      spc += " ";
      gpa4 = "D = " + df.format(adf) + spc + df.format(adt);
    }

    //F
    spc = " ";
    while (gpa5.length() < SCALE_WIDTH) {
      spc += " ";
      gpa5 = "F = " + df.format(aff) + spc + df.format(aft);
    }

  // A SQL or null failure leaves the default or earlier lines in place.
  rs.close();
  ps.close();
}

catch (SQLException e) {
  System.out.println("#3 SQL error: " + sql + "  " + e);
}
catch (NullPointerException e2) {
  System.out.println("NullPointer error: " + sql);
}
}

  private void setHeader(String sidno) {
    // Loads name parts, SSN, grade and birth date for sidno, picks the GPA variant again, then
    // reads the sponsor row for address and phones. It ends with the exam result, the grade-9
    // year, school and district names, units, date and both scales, in that order. The scales must
    // come after the grade is read, because prepareScaleQuery binds it.
    String sql = "";
    ResultSet rs = null;
    sql =
      "select stlname, stfname, stgrade, stsuffix, stmidname, stssn,stgrade, stgender, " +
      "stethnic, stbirthdate, stsuffix from stu0001 where " +
      "stdistrict=?";
    // School 700 queries the whole district, so the school condition and its parameter are skipped
    // together.
    if (! (school.equals("700")))
      sql += " and stschool=?";

    sql +=
      " and styear=? and stsidno=? " +
      "and stold <> 'Y'";

    String stlname = "";
    String stfname = "";
    String stmidname = "";
    String suffix = "";
    // The default is the current date, so a lookup that fails before reaching the birth date
    // prints today's date as the birth date.
    dateB1 = new Date();
    try {
      // Uses genStmt's connection and result-set settings.
      PreparedStatement ps = prepare(genStmt, sql);
      int idx = 1;
      ps.setString(idx++, district);
      if (! (school.equals("700")))
        ps.setString(idx++, school);
      ps.setString(idx++, year);
      ps.setString(idx++, sidno);
      rs = ps.executeQuery();
      rs.first();
      // A NULL column makes trim throw; each field is caught on its own and set to "".
      try {
        stlname = rs.getString("stlname").trim();
      }
      catch (NullPointerException exe) {
        stlname = "";
      }
      try {
        stfname = rs.getString("stfname").trim();
      }
      catch (NullPointerException exe) {
        stfname = "";
      }
      try {
        stmidname = rs.getString("stmidname").trim();
      }
      catch (NullPointerException exe) {
        stmidname = "";
      }
      try {
        // getDate returns null for a SQL NULL without throwing, so this catch does not run; a null
        // dateB1 leaves the birth date blank below.
        dateB1 = rs.getDate("stbirthdate");
      }
      catch (NullPointerException exe) {
        dateB1 = new Date();
      }
      try {
        // SSN and grade are kept untrimmed.
        ssn = rs.getString("stssn");
      }
      catch (NullPointerException exe) {
        ssn = "";
      }
      try {
        grade = rs.getString("stgrade");
      }
      catch (NullPointerException exe) {
        grade = "";
      }

      try {
        suffix = rs.getString("stsuffix").trim();
      }
      catch (NullPointerException exe) {
        suffix = "";
      }

      int iGrade = 0;
      try {
        iGrade = Integer.parseInt(grade);
      }
      catch (NumberFormatException exe) {
        iGrade = 0;
      }

      // Same GPA choice as setGPA: with doReplace true the r columns are used, so ticking "Count
      // replaced courses in GPA" (stored inverted) selects the i columns.
      if (doReplace) {
        if (gpaType.equals("ALPHA BASIC"))
          gpa = alp_ur;
        else
        if (gpaType.equals("ALPHA LOADED"))
          gpa = alp_lr;
        else
        if (gpaType.equals("NUMERIC BASIC"))
          gpa = num_ur;
        else
        if (gpaType.equals("NUMERIC LOADED"))
          gpa = num_lr;
      }
      else {
        if (gpaType.equals("ALPHA BASIC"))
          gpa = alp_ui;
        else
        if (gpaType.equals("ALPHA LOADED"))
          gpa = alp_li;
        else
        if (gpaType.equals("NUMERIC BASIC"))
          gpa = num_ui;
        else
        if (gpaType.equals("NUMERIC LOADED"))
          gpa = num_li;
      }
      rs.close();
      ps.close();
    }
    catch (SQLException exe) {
      System.out.println("#4 SQL error: " + sql + exe);
    }
    catch (NullPointerException exe) {}

    // A null birth date prints as an empty cell.
    dateB = dateB1 != null ? sdf.format(dateB1) : "";

    // "Last Suffix, First Middle" when a suffix exists, otherwise "Last, First Middle".
    if(suffix.length() > 0)
      name = stlname + " " + suffix + ", " + stfname + " " + stmidname;
    else
      name = stlname + ", " + stfname + " " + stmidname;
    // Address and phones come from the sponsor row of this district, school and year.
    ResultSet rs2 = null;
    sql =
      "select sppcity, spstate, sppzip, spmaddress1,spphone1,spphone2 " +
      "from sponsor where spdistrict=?";
    if (! (school.equals("700")))
      sql += " and spschool=?";
    sql += " and spyear=?";
    try {
      PreparedStatement ps2 = prepare(genStmt, sql);
      int idx = 1;
      ps2.setString(idx++, district);
      if (! (school.equals("700")))
        ps2.setString(idx++, school);
      ps2.setString(idx++, year);
      rs2 = ps2.executeQuery();
      // The last matching sponsor row is used when several exist.
      rs2.last();
      try {
        sppcity = rs2.getString("sppcity").trim();
      }
      catch (NullPointerException exe) {
        sppcity = "";
      }
      try {
        address = rs2.getString("spmaddress1").trim();
      }
      catch (NullPointerException exe) {
        address = "";
      }
      try {
        spstate = rs2.getString("spstate").trim();
      }
      catch (NullPointerException exe) {
        spstate = "";
      }
      try {
        spmzip = rs2.getString("sppzip").trim();
      }
      catch (NullPointerException exe) {
        spmzip = "";
      }
      try {
        telephone = rs2.getString("spphone1").trim();
     }
      catch (NullPointerException exe) {

        telephone = "";
      }
      try {
        telephone1 = rs2.getString("spphone2").trim();
      }
      catch (NullPointerException exe) {

        telephone1 = "";
      }
      // A second phone shorter than four characters triggers one warning per run; the handlers
      // reset shownTelError.
      if(telephone1.length() < 4 && ! shownTelError) {
        error("The database does not have a value for the telephone number.");
        shownTelError = true;
      }

      rs2.close();
      ps2.close();
    }
    catch (SQLException exe) {
      System.out.println("#5 SQL error: " + sql + exe);
    }
    catch (NullPointerException exe) {}

    // Later steps rely on the fields set above, and grade in particular must be loaded before the
    // scales.
    loadRecord(sidno);
    set9thYear();
    getSchoolName(school, district);
    disname = getDistrictName(district);
    setTotalUnits();
    setDate();
    setSchoolInfo();
    // Both scale methods bind grade through prepareScaleQuery.
    setGradingScale();
    setHonGradingScale();
  }

  private void setGPA() {
    // Reads the student's stugpa row: eight cumulative GPA variants, the rank and the class size
    // (from gpfloat0), then picks gpa from gpaType and doReplace. A missing row leaves the
    // previous student's values in place.
    String sql = "";
    ResultSet rs = null;

    sql =
      "select gpcumgpaalpui, gpcumgpaalpur, gpcumgpaalpli, gpcumgpaalplr, " +
      "gpcumgpanumui, gpcumgpanumur, gpcumgpanumli, gpcumgpanumlr," +
      "gprankinclass,gpnuminclass, gpfloat0 from stugpa where " +
      "gpdistrict=? ";

    if (! (school.equals("700")))
      sql += "and gpschool=? ";

    // Rows stored under school 700 are always excluded, even when the lookup spans the whole
    // district.
    sql +=
      "and gpschool != '700' and gpyear=?" +
      " and gpsidno=?";

    try {
     PreparedStatement ps = prepare(genStmt, sql);
     int idx = 1;
     ps.setString(idx++, district);
     if (! (school.equals("700")))
       ps.setString(idx++, school);
     ps.setString(idx++, year);
     ps.setString(idx++, sidno);
     rs = ps.executeQuery();
      // The first matching row is used.
      rs.first();
      alp_li = rs.getFloat("gpcumgpaalpli");
      alp_lr = rs.getFloat("gpcumgpaalplr");

      num_li = rs.getFloat("gpcumgpanumli");
      num_lr = rs.getFloat("gpcumgpanumlr");
      alp_ui = rs.getFloat("gpcumgpaalpui");
      alp_ur = rs.getFloat("gpcumgpaalpur");

      num_ui = rs.getFloat("gpcumgpanumui");
      num_ur = rs.getFloat("gpcumgpanumur");

      // Rank and class size feed the "rank/total" text in the summary.
      rank = rs.getInt("gprankinclass");
      totstu = rs.getInt("gpfloat0");

      int gd = (parseInt(grade)!= -1) ? parseInt(grade) : 13;

      // The branch choice matches setHeader and is repeated there.
      if (doReplace) {
        if (gpaType.equals("ALPHA BASIC"))
          gpa = alp_ur;
        else
        if (gpaType.equals("ALPHA LOADED"))
          gpa = alp_lr;
        else
        if (gpaType.equals("NUMERIC BASIC"))
          gpa = num_ur;
        else
        if (gpaType.equals("NUMERIC LOADED"))
          gpa = num_lr;
      }
      else {
        if (gpaType.equals("ALPHA BASIC"))
          gpa = alp_ui;
        else
        if (gpaType.equals("ALPHA LOADED"))
          gpa = alp_li;
        else
        if (gpaType.equals("NUMERIC BASIC"))
          gpa = num_ui;
        else
        if (gpaType.equals("NUMERIC LOADED"))
          gpa = num_li;
      }
      rs.close();
      ps.close();
    }
    catch (SQLException exe) {
      System.out.println("#6 SQL error: " + sql + " " + exe);
    }
    catch (NullPointerException exe) {
      // A null value anywhere above is logged, and the values already read stay set.
      System.out.println("NullPointer error: " + sql);

    }

  }

  private PreparedStatement prepare(Statement base, String sql) throws SQLException {
    // Prepares on the template statement's connection with its scroll type and concurrency, so the
    // first() and last() calls depend on how that template was created.
    return base.getConnection().prepareStatement(sql, base.getResultSetType(),
                                                 base.getResultSetConcurrency());
  }

  public void error(String msg) {
    // Modal error box with no owner window; a failure to show it is printed.
    try {
      JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
    }
    catch (Exception exe) {
      System.out.println(exe);
    }
  }

  public void print() {
    // Prints the current student. It hands sidno to the workstation object, refreshes it, resets
    // cueTotal and gives this Printable to the print job. If page2 is still true and drawing set
    // any print2 flag, it clears page1 and page2 and calls itself once to print the deferred
    // blocks.
    PrinterJob printJob = PrinterJob.getPrinterJob();
    t.sidno = sidno;
    cueTotal = 0.0;
    // The refresh must come before printing, because every block reads t.orderedDisplayVector.
    t.completeRefresh(false);
    printJob.setPrintable(this);
   
    try {
      // Prints with the job's current printer and no dialog.
      printJob.print();

    }
    catch (ArithmeticException exe) {
      System.out.println(exe);
    }
    catch (Exception e1) {
      // Other exceptions are shown as a stack trace in a text pane.
      StringWriter sw = new StringWriter();
      PrintWriter p = new PrintWriter(sw);
      e1.printStackTrace(p);
      scUtility.textPane(this, sw.getBuffer().toString());
    }
    // Print a second page holding only the blocks that overflowed the first.
    if (page2) {
      // Any set flag starts the single overflow pass; page2 is already false when that pass
      // reaches this test.
      for (int i = 0; i < 10; i++) {
        if (this.print2[i] == true) {
          // page1 false makes the callback draw only the flagged blocks.
          page1 = false;
          page2 = false;
          print();
          break;
        }

      }

    } //End if ( page2 )
  }

  public int print(Graphics g, PageFormat pageFormat, int pageIndex) {

    // Printable callback. Page 0 draws either the full page or, when page1 is false, only the
    // blocks flagged in print2, stacked from tMargin. Java printing can call this more than once
    // for the same page, and each full-page call repeats the student lookups.
    try {
      // The clip and the paper's imageable area are set on every call.
      g.setClip(1, 1, 880, 1250);

      Paper p = new Paper();
      p.setImageableArea(1.0, 1.0, 850.0, 1250.0);
      pageFormat.setPaper(p);

      // Only page 0 exists per job, so each student's overflow needs its own print() pass.
      if (pageIndex > 0)
        return NO_SUCH_PAGE;
      else {
        if (page1) {
          createAll(g, sidno);
        }
        else {

          // Overflow blocks start at the top margin (20) and keep their usual draw order.
          int y = tMargin;

          if (print2[0] == true)
            y = createEnglishBlock(g, y);
          if ( (print2[1] == true) )
            y = createComputerBlock(g, y);
          if (print2[2] == true)
            y = createMathBlock(g, y);
          if ( (print2[3] == true))
            y = createSocialStudiesBlock(g, y);
          if (print2[4] == true)
            y = createScienceBlock(g, y);
          if (print2[5] == true)
            y = createHealthBlock(g, y);
          if (print2[6] == true)
            y = createLangBlock(g, y);
          if (print2[7] == true)
            y = createVocElecBlock(g, y);
          if (print2[8] == true)
            y = createOthElecBlock(g, y);
          if (print2[9] == true)
            createSummaryBlock(g, y);
        }
      }
    }
    catch (ArithmeticException exe) {
      System.out.println(exe.toString());
      exe.printStackTrace();
    }
    catch (Exception e1) {
      StringWriter sw = new StringWriter();
      PrintWriter p = new PrintWriter(sw);
      e1.printStackTrace(p);
      System.out.println(sw.getBuffer().toString());
    }
    // PAGE_EXISTS is returned even after a caught exception, so the page still prints.
    return PAGE_EXISTS;

  }

  public static void disableDoubleBuffering(Component c) {
    // Turns off double buffering in the component's RepaintManager.
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(false);
  }

  public static void enableDoubleBuffering(Component c) {
    // Turns double buffering back on in the same manager.
    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);
  }

  public String getSchoolName(String schoolnum, String district) {
    // Reads spname for the given school, district and current year into schname and returns it; a
    // lookup failure returns the previous name.
    String sql = "";
    ResultSet rs = null;

    sql =
      "select spname from sponsor where spschool=? " +
      "and spdistrict = ? and spyear=?";

    try {
      PreparedStatement ps = prepare(genStmt, sql);
      ps.setString(1, schoolnum);
      ps.setString(2, district);
      ps.setString(3, year);
      rs = ps.executeQuery();
      // The first row is used.
      rs.first();
      schname = rs.getString("spname").trim();
      rs.close();
      ps.close();
    }
    catch (SQLException exe) {
      System.out.println("#7 SQL error: " + exe);
    }
    catch (NullPointerException exe) {
      // A NULL name makes trim throw; the stack trace is printed.
      exe.printStackTrace();
    }
    return schname;
  }

  public String getDistrictName(String district) {
    // Delegates to scUtility with the district code.
    return scUtility.getDistrictName(district);
  }

  private int getCenterX(int length, int lMargin, int rMargin, int pix) {

    // Width is estimated as characters × pix points; the parameters hide the margin fields.
    // "ADDRESS" (7 × 4 = 28) between 307 and 490 gives (183 - 28) / 2 = 77, so x = 384.
    int pixLength = length * pix;
    int pageWidth = rMargin - lMargin;
    int spaceNeeded = (pageWidth - pixLength) / 2;
    // A string wider than the range gets a negative gap and starts left of the range.
    return lMargin + spaceNeeded;

  }

  protected PAMSComboBox getValidGradeLevelsCombo() {

    // Fourteen entries: "-1", then "00" to "09", then "10", "11" and "12". The two-digit form
    // keeps the string comparisons in gradeClause in order.
    PAMSComboBox jc = new PAMSComboBox();
    for (int i = 0; i < 14; i++) {
      // i runs from 0 to 13, so gd runs from -1 to 12.
      int gd = i - 1;
      if (gd == -1)
        jc.addItem("" + gd);
      else if (gd >= 10)
        jc.addItem("" + gd);
      else
        jc.addItem("0" + gd);

    }
    return jc;
  }

  public int confirm(String msg) {
    // Returns JOptionPane.OK_OPTION (0) when OK is chosen.
    int a = JOptionPane.showConfirmDialog(null, msg, "Please Confirm",
                                          JOptionPane.OK_CANCEL_OPTION,
                                          JOptionPane.QUESTION_MESSAGE);
    return a;
  }

  public void printGrade() {

    // One print() call per student, each with one or two print jobs.
    int size = sidList.size();
    for (int i = 0; i < size; i++) {
      sidno = sidList.elementAt(i).toString();
      // Overflow flags and page flags are reset for every student, so a deferred block never
      // carries over to the next one.
      for (int j = 0; j < print2.length; j++)
        print2[j] = false;
      page1 = true;
      page2 = true;
      print();
    }

  }

  protected void buildSIDList() {
    // No excluded codes, and retained students included.
    buildSIDList(null, true);
  }

  protected void buildSIDList(Vector codes, boolean includeRetained) {

    // A manual selection makes sidList the same Vector as sidListSel, not a copy, so clearing
    // sidListSel later empties sidList too. The query and its filters are skipped in that case.
    if (sidListSel.size() != 0) {
      sidList = sidListSel;
    }
    else {

      // Marks that a query-built list was made.
      isListBuilt = true;

      Statement stmt = null;
      ResultSet rs = null;

      String sql = "";

      // Both lists are emptied, so a failed query leaves an empty list.
      mainSIDVec.clear();
      sidList.clear();

      // Distinct students of the district and year (and school unless it is 700), within the grade
      // range and not marked stold 'Y'.
      sql =
        "select distinct stschool, stgrade, stlname, stfname, stsidno from stu0001 where " +
        "stdistrict=?";
      if (! (school.equals("700")))
        sql += " and stschool=?";
      sql +=
        " and styear=?" + gradeClause + " and stold <> 'Y'";
      // Without the leave-code option, only blank or null leave codes and the three listed codes
      // are kept.
      if (! showLCode) {
        sql +=
          " and (stlcode is null or stlcode = '' or stlcode = '61' " +
          "or stlcode = '70' or stlcode = 'C1') ";
      }

      // Without retained students, the listed stfcode values are excluded while NULL and blank are
      // kept.
      if (! includeRetained) {
        sql +=
          " and (not stfcode in('A', 'B', 'D', 'E', 'F', 'H', 'L', 'T', 'V', 'X') " +
          "or stfcode is null or stfcode = '')";
      }

      // The order fixes the print and transmit sequence: school, grade, last name, first name, id.
      sql +=
        " order by stschool, stgrade,stlname,stfname,stsidno";

      try {
        Master m = master;
        Connection c = m.getConnection();
        PreparedStatement ps = c.prepareStatement(sql);
        stmt = ps;
        int idx = 1;
        ps.setString(idx++, district);
        if (! (school.equals("700")))
          ps.setString(idx++, school);
        ps.setString(idx++, year);
        rs = ps.executeQuery();
        // An empty result fails on the first read, and the exception handlers leave sidList empty.
        rs.first();
        do {
          String sidno = rs.getString("stsidno").trim();
          // With a codes vector, a student is kept only when scUtility.isStudentSpecial returns
          // null for those codes.
          if (codes != null) {
            Vector satisfyCodes = scUtility.isStudentSpecial(district, school, year, sidno, codes);
            if (satisfyCodes == null) // student doesn't have a certain code
              sidList.addElement(sidno);
          }
          else
            sidList.addElement(sidno);
        }
        while (rs.next());

        stmt.close();
        rs.close();
      }
      catch (SQLException exe) {
        System.out.println("#8 SQL error: " + exe.getMessage());
      }
      catch (NullPointerException exe) {}

    }
  }

  public int parseInt(String sint) {
    // A non-numeric or null string returns 0, because Integer.parseInt throws
    // NumberFormatException for both.
    int i = 0;
    try {
      i = Integer.parseInt(sint);
    }
    catch (NumberFormatException exe) {
      i = 0;
    }
    return i;
  }

  private void loadRecord(String sidno) {
    // Reads the exam columns of the test table for sidno, then calls exam_check and sets gradExams
    // to "YES" or "NO" from myExitExam.value.
    String mla = "";
    String ma = "";
    String ss = "";
    String sc = "";
    String wc = "";
    String path = "";
    // Values are read by position, 1 to 6, in the order selected here.
    String sql = "select "
                 + " tsgeemla, "
                 + " tsgeema, "
                 + " tsgeess, "
                 + " tsgeesc, "
                 + " tsgeewc, "
                 + " tspath from test where "
                 + " tsdistrict = ? ";
    // The school condition and its parameter are skipped together for school 700.
    if (!school.equals("700"))
      sql += " and tsschool=? ";
    sql += " and tsyear=? "
      + " and tssidno=?";

    try {
      PreparedStatement ps = prepare(genStmt, sql);
      int idx = 1;
      ps.setString(idx++, district);
      if (!school.equals("700"))
        ps.setString(idx++, school);
      ps.setString(idx++, year);
      ps.setString(idx++, sidno);
      ResultSet rs = ps.executeQuery();
      // The first matching row is used.
      rs.first();
       mla = rs.getString(1);
       mla = mla == null ? "" : mla.trim();
       ma = rs.getString(2);
       ma = ma == null ? "" : ma.trim();
       ss = rs.getString(3);
       ss = ss == null ? "" : ss.trim();
       sc = rs.getString(4);
       sc = sc == null ? "" : sc.trim();
       wc = rs.getString(5);
       wc = wc == null ? "" : wc.trim();
       path = rs.getString(6);
    }
    catch (SQLException e) {
       System.out.println("SQL Exception: "+ sql + " " + e);
    }
    catch (NullPointerException e) {
      wc = "N";
      ma = "N";
      sc = "N";
      ss = "N";
      mla = "N";
      path = "U";
    }
    // exam_check runs after the read, whether or not the read succeeded.
    myExitExam.exam_check();

         // The printed answer is driven only by the value flag.
         if (myExitExam.value)
           gradExams = "YES";
         if (!myExitExam.value)
           gradExams = "NO";
  }

  protected boolean allowPartial(String grade) {

    // Scans the switches rows of record type '13' for the district and year (and school unless it
    // is 700). The first row whose swtrgdfrom-swtrgdthru range covers the grade decides: true only
    // for "Y". With grade "12" and a row covering 09-12 flagged "Y", the result is true.
    ResultSet rs = null;
    Statement stmt1 = null;
    final String BLANK_STRING = "";
    // Each row holds a grade range and a partial-credit flag.
    String sql = "select swtrpartcredit, swtrgdfrom, " +
                 "swtrgdthru from switches where swdistrict=?";
    if (! (school.equals("700")))
      sql += " and swschool=?";
    sql += " and swyear=? and swrectype='13'";
    String allowSwitches = BLANK_STRING;
    String gdfm = BLANK_STRING;
    String gdto = BLANK_STRING;
    try {
      Master m = master;
      Connection c = m.getConnection();
      PreparedStatement ps = c.prepareStatement(sql);
      stmt1 = ps;
      int idx = 1;
      ps.setString(idx++, district);
      if (! (school.equals("700")))
        ps.setString(idx++, school);
      ps.setString(idx++, year);
      rs = ps.executeQuery();
      // An empty result fails on the first read, leaving the flag blank, so the result is false.
      rs.first();
      do {

        try {
          allowSwitches = rs.getString("swtrpartcredit").trim();
        }
        catch (NullPointerException exe) {
          allowSwitches = BLANK_STRING;
        }

        try {
          gdfm = rs.getString("swtrgdfrom").trim();
        }
        catch (NullPointerException exe) {
          gdfm = BLANK_STRING;
        }

        try {
          gdto = rs.getString("swtrgdthru").trim();
        }
        catch (NullPointerException exe) {
          gdto = BLANK_STRING;
        }

        // Blank or non-numeric bounds become 0, which only covers grade 0.
        int iGdfm = parseInt(gdfm);
        int iGdto = parseInt(gdto);

        // Grades outside every range fall through to the last row's flag below.
        if ( (parseInt(grade) >= iGdfm) && (parseInt(grade) <= iGdto)) {

          return allowSwitches.equals("Y");

        }
      }
      while (rs.next());

      stmt1.close();
      rs.close();
    }
    catch (SQLException exe) {
      System.out.println("#9 SQL error: " + exe);
    }

    // Without a covering row, "N" or a blank flag gives false and anything else gives true.
    return ! (allowSwitches.equals("N") || allowSwitches.length() == 0);
  }

  public void setParams(boolean showF, boolean showCb, boolean retakeb) {
    // showCb sets showCurrent and retakeb sets doRound.
    this.showF = showF;
    showCurrent = showCb;
    doRound = retakeb;
  }

  public void setSchoolInfo(String district, String school, String year) {
    // Sets the scope that all the per-student queries use.
    this.district = district;
    this.school = school;
    this.year = year;
  }

private void addColumnsToTable()    {

    // Adds three transcpt columns, each in its own try, so a column that already exists does not
    // stop the next statement.
    Master m = master;
    Statement stmt1 = null;
    String sql = "";

    try {
      Connection c = m.getConnection();
      stmt1 = c.createStatement();

      // A column that already exists makes the statement fail, and the failure is printed.
      sql = "ALTER TABLE transcpt ADD column trsitecode char(7)";
	    stmt1.executeUpdate(sql);

    }

    catch (SQLException exe) {
      System.out.println("SQL: column trsitecode already exists");
    }


    // Reuses the statement created above.
    try {
      sql = "ALTER TABLE transcpt ADD column trstate char(20)";
      stmt1.executeUpdate(sql);

    }

    catch (SQLException exe) {
	System.out.println("SQL: column already exists");
    }

    try {
      sql = "ALTER TABLE transcpt ADD column trstate2letter char(2)";
      stmt1.executeUpdate(sql);
      stmt1.close();
    }

    catch (SQLException exe) {
      System.out.println("SQL: column already exists");
    }
 }

  public boolean deleteStateSetup() {
    // One-time removal of txt/trStateSetup.txt, guarded by the "done" attribute of
    // txt/delstate.txt. "Y" returns false at once. Otherwise the file is deleted, done is set to
    // "Y" and true is returned; an exception while reading the flag returns false.
    try {

      // The flag file records that the removal has already happened.
      scSetupFileReader s = new scSetupFileReader("txt/delstate.txt");
      s.addAttribute("done");
      String val = s.getAttributeValue("done");
      // After the first successful run this always returns false, so the saved setup survives
      // later starts.
      if (val.equalsIgnoreCase("Y"))
        return false;
      try {
        // A failure while deleting or marking is printed and still returns true.
        File f = new File("txt/trStateSetup.txt");
        f.delete();
        s.editAttribute("done", "Y");
        s.writeAttributes();
      }
      catch (Exception e) {
        System.out.println(e.toString());
      }
      return true;
    }
    catch (Exception e) {
      System.out.println(e.toString());
      return false;
    }

  }

	void get_Connection() {
			try {
			// Replaces swsStmt with a new statement on the static PAMSFrame connection; helper
			// methods call this before every query.
			swsStmt = PAMSFrame.getConnection().createStatement();

        } catch (SQLException se) {
			String message = "SQL Error:  " + se;
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
	}

	public String state_search ()  {
		// Reads systate from the last sysfile row and returns the state name for the two codes
		// mapped below; any other code returns "".
		String sql = "select systate from sysfile";
		String state = "";
		String name = "";
		ResultSet rs = null;
		get_Connection();
		try {
			rs = swsStmt.executeQuery(sql);
			// The last row's value is used when sysfile holds several rows.
			rs.last();
			// String.valueOf turns a NULL into the text "null", which the next test replaces with
			// "LA".
			state =  String.valueOf(rs.getString("systate")).trim();
			if(state.equals("null")){
				state = "LA";
			}
			rs.close();
		}
      	catch (SQLException sqle)  {
			System.out.println("state_search " + sqle);
 		}

 		// A SQL failure leaves state empty, so the name is "".
 		if  (state.equals("LA"))  {
			name = "LOUISIANA";
 		}
 		else if (state.equals("MS"))  {
			name = "MISSISSIPPI";
 		}
		return name;
  	}

	public String find_vocationalCode (String mySidno, String myDistrict, String mySchool, String myYear)  {
			// Reads vovotype1 for the student and prefixes a non-NULL value with "0". Anything
			// shorter than three characters becomes three spaces, so every result is at least
			// three characters: "12" gives "012", while "5" gives "05" and then "   ".
			String voCode = "";
			String sql = "select vovotype1 from vocational where vodistrict =?";
      		sql += " and voschool =? and vosidno =? and";
      		sql += " voyear =?";
      		ResultSet rs = null;
      		get_Connection();
      		try {
      			PreparedStatement ps = prepare(swsStmt, sql);
      			ps.setString(1, myDistrict);
      			ps.setString(2, mySchool);
      			ps.setString(3, mySidno);
      			ps.setString(4, myYear);
      			rs = ps.executeQuery();
      			// Positions on the last matching row when any row exists.
      			if(rs.first()){
      				rs.beforeFirst();
      				rs.last();
      				voCode = String.valueOf(rs.getString("vovotype1")).trim();
      				// A NULL value becomes three spaces.
      				if(!voCode.equals("null")){
      					voCode = "0" + voCode;
      				}
      				else{
      					voCode = "   ";
       				}
      			}
      			rs.close();
      			ps.close();
      			swsStmt.close();
      		}
		catch (SQLException sqle) {
				System.out.println("find_vocationalCode " + sqle);
      		}
		// Also covers no row and SQL failure, where voCode is still "".
		if(voCode.length() < 3){
			voCode = "   ";
		}
  		return voCode;
	}

    /**
     * Get the Course Type Code based on the type of course it is.
     * the corType is how the states want the course listed.
     * @param courseName is the courseID or cocorlocal
     * @param myDistrict the three digit district number
     * @param mySchool the three digit school number
     * @return the course type from the courses and coursestate table. SE AP HR GT TA RG IB
     */

   
    public String get_CourseTypeCode(String courseName, String myDistrict,  String mySchool)
    {
        // Looks up a course's cocomm, category and code by local course name and maps them to a
        // two-letter type; no row gives "RG", a SQL failure gives "".
        String sql = "";
        String corType= ""; //the course type
        String corCat=""; //the course cateogory
        String corCode=""; //the course code

        // merge coursestate and courses

        sql="select courses.cocomm, coursestate.cocat, courses.cocorcode"+
             " from courses, coursestate where courses.codistrict ='" + myDistrict.replace("\\", "\\\\").replace("'", "''") + "'";
        // Values are embedded as literals with backslashes and single quotes doubled; school 700
        // drops the school condition.
        if(!mySchool.equals("700")) sql=sql + " and courses.coschool ='" + mySchool.replace("\\", "\\\\").replace("'", "''") + "'";
        sql=sql+" and courses.cocorcode = coursestate.cocode and courses.cocorlocal ='" + courseName.replace("\\", "\\\\").replace("'", "''") +  "'";
        // "limit 1" keeps a single row.
        sql=sql+" or (courses.cocorcode = coursestate.cocode and courses.cocorlocal ='" + courseName.replace("\\", "\\\\").replace("'", "''") + "') limit 1";

        // A new swsStmt runs the literal query.
        get_Connection();
        try
        {
            ResultSet rs=swsStmt.executeQuery(sql);
            // The first row is read when any row exists.
            if(rs.first())
            {
                rs.beforeFirst();
                rs.first();

                corCat  = String.valueOf(rs.getString("cocat")).trim();
                if(corCat.equals("null")) corCat="";

                corCode = String.valueOf(rs.getString("cocorcode")).trim();
                if(corCode.equals("null") || corCode.equals("")) corCode="";
                // Only the first two characters of the course code are kept for the "50" and "60"
                // tests.
                if(corCode.length()>1) corCode = corCode.substring(0,2); //first two digits only

                corType = String.valueOf(rs.getString("cocomm")).trim();
                // Tests run in order, so the first match wins. A NULL cocomm with SPCE category,
                // or code prefix "50", gives SE; prefix "60" gives GT; any other NULL gives RG.
                // After that, cocomm is searched for 5, 3, V or 4, 6, 1, then H or C, so "H5"
                // gives TA because 5 is tested first.
                if (corType.equals("null") && corCat.equals("SPCE") || corCode.equals("50")) corType = "SE"; //special education
                else if (corType.equals("null") && corCat.equals("SPCE") || corCode.equals("60")) corType = "GT"; //gt gifted/talented program
                else if (corType.equals("null")) corType = "RG";

                else if (corType.indexOf("5") > -1) corType = "TA";  //tech prep articulated
                else if (corType.indexOf("3") > -1) corType = "GT"; //gifted/talented
                else if (corType.indexOf("V") > -1 || corType.indexOf("4") > -1) corType = "AP"; //ap
                else if (corType.indexOf("6") > -1) corType = "IB"; //ib international baccalaureate
                else if (corType.indexOf("1") > -1) corType = "SE"; //special education
                else if (corType.indexOf("H") > -1 || corType.indexOf("C") > -1) corType = "HR"; //honors/college credit/college prep
                else corType="RG"; //all others
            }
            else{ corType="RG"; }
        }
        catch(SQLException sqle){ System.out.println("get_CourseTypeCode " + sqle); }

        // Empty only when the query failed.
        return corType;

    }

    public String get_DistanceCorType(String courseName, String myDistrict,  String mySchool, String myYear)
    {
        // Distance learning

        String dlType= ""; //the distance learning type
        // write the sql statement
        String sql="";
        // Literal query for redistlearn of the course in this district, year and school (unless it
        // is 700), with quotes and backslashes doubled.
        sql="select redistlearn from resource where redistrict ='" + myDistrict.replace("\\", "\\\\").replace("'", "''") + "'";
        if(!mySchool.equals("700")) sql=sql + " and reschool ='" + mySchool.replace("\\", "\\\\").replace("'", "''") + "'";
        sql=sql + " and reyear ='" + myYear.replace("\\", "\\\\").replace("'", "''") +"' and recourse ='" + courseName.replace("\\", "\\\\").replace("'", "''") + "'";
        get_Connection();

        try
        {
            ResultSet rs2=swsStmt.executeQuery(sql);
            if(rs2.first())
            {
                rs2.beforeFirst();
                rs2.first();
                // NULL becomes the text "null", which maps to two spaces.
                dlType = String.valueOf(rs2.getString("redistlearn")).trim();
                // "Y" and "3" give "03", "1" gives "01", "2" gives "02", and any other value gives
                // two spaces; no row also gives two spaces, and a SQL failure gives "".
                if(dlType.equals("Y")) dlType = "03";
                else if (dlType.equals("1")) dlType = "01";
                else if (dlType.equals("2")) dlType = "02";
                else if (dlType.equals("3")) dlType = "03";
                else dlType="  ";

                rs2.close();
                swsStmt.close();
            }
            else
            {
               dlType=  "  "; // not found
               rs2.close();
               swsStmt.close();
            }
        }
        catch(SQLException sqle){System.out.println("get_DistanceCorType 2 " + sqle);}
        return dlType;
    }

    public boolean pePartNumberRequired(String sidno, String sCode, boolean checkGrades)
    {
        boolean hass1 = false;
        boolean hass2 = false;
        String semester = "";
        int count = 0;
        for (int j = 0; j < t.orderedDisplayVector.size(); j++) {
            Object[] testrec = (Object[]) t.orderedDisplayVector.elementAt(j);
            // Same in-place mark clean-up as createBlock.
            if (testrec[4].toString().equalsIgnoreCase("I")) {
                testrec[4] = "F";
            }
            if (testrec[8].toString().equalsIgnoreCase("I")) {
                testrec[8] = "F";
            }
            if (testrec[12].toString().equalsIgnoreCase("I")) {
                testrec[12] = "F";
            }

            if (testrec[4].toString().indexOf("#") > -1) {
                testrec[4] = "F";
            }
            if (testrec[8].toString().indexOf("#") > -1) {
                testrec[8] = "F";
            }
            if (testrec[12].toString().indexOf("#") > -1) {
                testrec[12] = "F";
            }

            if (testrec[4].toString().indexOf("*") > -1) {
                testrec[4] = "F";
            }
            if (testrec[8].toString().indexOf("*") > -1) {
                testrec[8] = "F";
            }
            if (testrec[12].toString().indexOf("*") > -1) {
                testrec[12] = "F";
            }

            if (testrec[4].toString().indexOf("@") > -1) {
                testrec[4] = "F";
            }
            if (testrec[8].toString().indexOf("@") > -1) {
                testrec[8] = "F";
            }
            if (testrec[12].toString().indexOf("@") > -1) {
                testrec[12] = "F";
            }
            // Codes are compared trimmed and ignoring case.
            if (testrec[20].toString().trim().equalsIgnoreCase(sCode.trim())) {
                // A semester counts only when its mark is present, not F or I, and its flag is not
                // "true".
                if (!(testrec[4].toString().equalsIgnoreCase("f")) & !(testrec[4].equals(""))  & !(testrec[4].toString().equalsIgnoreCase("I")) & !(testrec[6].toString().equalsIgnoreCase("true")))
                    count++;
                if (!(testrec[8].toString().equalsIgnoreCase("f")) & !(testrec[8].equals(""))  & !(testrec[8].toString().equalsIgnoreCase("I"))  & !(testrec[10].toString().equalsIgnoreCase("true")))
                    count++;
            }
        }
         // One counted mark returns false.
         return (count > 1);
    }

    public void find_duplicateGrades()
    {
        /*
        This function modifies t.orderedDisplayVector in-place
        Check for duplicate state COURSE CODES
        IF pair found
          FIND LOWEST(NOT F) semester grade COMPARE include F and I
          set failing flag on lowest semester
        */
     
        int tSize = t.orderedDisplayVector.size();

        // Rows whose state code parses to 30302-30363 are skipped as the first row of a pair.
        int skipCode = 0;

        String rowA_Course, rowB_Course;
        String rowA_Code, rowB_Code;
        String rowA_S1, rowB_S1;
        String rowA_S2, rowB_S2;
        String rowA_F1, rowB_F1;

        rowA_Course = "";
        rowB_Course = "";
        rowA_Code = "";
        rowB_Code = "";
        rowA_S1 = "";
        rowB_S1 = "";
        rowA_S2 = "";
        rowB_S2 = "";
        rowA_F1 = "";
        rowB_F1= "";

        // A grade counts as failing when it occurs inside this text: "F", "F#", "F*", "F@" and "I"
        // all match, while "B" does not.
        final String FAILING = "F#F*F@I";

        // Every later row is paired with the current one, so n rows give n·(n-1)/2 comparisons.
        for (int rowIndexA = 0; rowIndexA < tSize; rowIndexA ++)
        {
            Object[] rowA = (Object[])t.orderedDisplayVector.elementAt( rowIndexA );

            try{
                // A non-numeric code is printed, and skipCode keeps the previous row's value.
                skipCode= Integer.parseInt( rowA[20].toString() );
            }catch(Exception e){ System.out.println("error at find_duplicateGrades parsing int " + e); }

            // Codes 30302-30363 are not checked.
            if (((skipCode > 30301)&(skipCode<30364)) == false)
            {
               rowA_Course = rowA[2].toString().trim();
               rowA_Code = rowA[20].toString().trim();
               // A mark whose flag (6, 10 or 14) is not "false" counts as empty.
               rowA_S1 = rowA[6].toString().equalsIgnoreCase("false") ? rowA[4].toString().trim(): "";
               rowA_S2 = rowA[10].toString().equalsIgnoreCase("false") ? rowA[8].toString().trim(): "";
               rowA_F1 = rowA[14].toString().equalsIgnoreCase("false") ? rowA[12].toString().trim(): "";

               // Only rows after A are paired with A, so each pair is seen once.
               for ( int rowIndexB = rowIndexA + 1; rowIndexB < tSize; rowIndexB ++)
               {

                   Object[] rowB = (Object[])t.orderedDisplayVector.elementAt( rowIndexB );

                   // Row B is read the same way as row A.
                   rowB_Course  = rowB[2].toString().trim();
                   rowB_Code = rowB[20].toString().trim();
                   rowB_S1 = rowB[6].toString().equalsIgnoreCase("false") ? rowB[4].toString().trim(): "";
                   rowB_S2 = rowB[10].toString().equalsIgnoreCase("false") ? rowB[8].toString().trim(): "";
                   rowB_F1 = rowB[14].toString().equalsIgnoreCase("false") ? rowB[12].toString().trim(): "";

                   //track all duplicates
                   if( (rowB_Course.equals(rowA_Course)) && (rowB_Code.equals(rowA_Code)) )
                   {
                       // Every match on both local name and state code adds an error row, so
                       // errorData must already point at the current school's list.
                       errorCount++;
                       Vector row = new Vector();
                       row.addElement(new Integer(this.errorCount));
                       row.addElement (this.name);
                       row.addElement(this.sidno);
                       row.addElement("Poss Dup Course & State Code: ");
                       row.addElement(rowA_Course);
                       this.errorData.addElement(row);

                       //does a potential duplicate grade exist for s1 ?
                       if( !rowA_S1.equals("") && !rowB_S1.equals("") )
                        {
                          // When both first-semester marks pass, one of them moves to the empty
                          // second-semester slot of its row. When either fails, the row whose mark
                          // sorts later as text is flagged (A on a tie), so marks "B" and "F" flag
                          // the F row.
                          if (FAILING.indexOf(rowA_S1)<0  &&  FAILING.indexOf(rowB_S1)<0)
                               {
                                   // neither s1 grade is failing: move one s1 grade onto s2

                                   if( (FAILING.indexOf(rowB_S2)>-1|rowB_S2.equals("")) && (rowA_S2.equals("")) ){

                                        // B's second-semester flag is set only when B had a
                                        // failing second mark.
                                        if(rowB_S2.equals("")) rowB[10]=false;
                                        else rowB[10]=true;

                                        // A's semester-1 slots 3 to 6 shift to the semester-2
                                        // slots 7 to 10 and are cleared, so the pair becomes A's
                                        // S2 plus B's S1.
                                        rowA[7] = rowA[3];
                                        rowA[3] = "";
                                        rowA[8] = rowA[4];
                                        rowA[4] = "";
                                        rowA[9] = rowA[5];
                                        rowA[5] = "";
                                        rowA[10] = rowA[6] ;
                                        rowA[6] = false;

                                        // Whenever marks are rearranged or flagged, any existing
                                        // final is flagged too, so the course goes out per
                                        // semester.
                                        if (rowA_F1.equals("")==false) rowA[14] = true;
                                        if (rowB_F1.equals("")==false) rowB[14] = true;

                                        }
                                   else
                                   if( (FAILING.indexOf(rowA_S2)>-1|rowA_S2.equals("")) && (rowB_S2.equals("")) ){


                                        // The mirrored case moves B's first-semester mark instead.
                                        if(rowA_S2.equals("")) rowA[10]=false;
                                        else rowA[10]=true;

                                        // B's semester-1 slots 3 to 6 shift to the semester-2
                                        // slots 7 to 10.
                                        rowB[7] = rowB[3];
                                        rowB[3] = "";
                                        rowB[8] = rowB[4];
                                        rowB[4] = "";
                                        rowB[9] = rowB[5];
                                        rowB[5] = "";
                                        rowB[10] = rowB[6] ;
                                        rowB[6] = false;

                                        if (rowA_F1.equals("")==false) rowA[14]= true;
                                        if (rowB_F1.equals("")==false) rowB[14]= true;

                                        } //end if

                               }
                           else
                               {
                                    (rowB_S1.compareTo(rowA_S1) <= 0 ? rowA : rowB )[6] = true;//flag the lower s1 grade

                                    if (rowA_F1.equals("")==false) rowA[14] = true;
                                    if (rowB_F1.equals("")==false) rowB[14] = true;
                               } // end else

                        } //s1

                       // Second-semester marks get the same treatment, moving a passing mark into
                       // an empty first-semester slot.
                       if( !rowA_S2.equals("") && !rowB_S2.equals("") ){

                       // With both second-semester marks passing, one moves to S1; otherwise the
                       // one that sorts later is flagged.
                       if (FAILING.indexOf(rowA_S2)<0  &&  FAILING.indexOf(rowB_S2)<0)
                           {
                                   // neither s2 grade is failing: move one s2 grade onto s1
                                   if( (FAILING.indexOf(rowB_S1)>-1|rowB_S1.equals("")) && (rowA_S1.equals("")) ){

                                        // B's first-semester flag is set only when B had a failing
                                        // S1.
                                        if(rowB_S1.equals("")) rowB[6]=false;
                                        else rowB[6]=true;

                                        // A's semester-2 slots 7 to 10 shift back to the
                                        // semester-1 slots 3 to 6.
                                        rowA[3] = rowA[7];
                                        rowA[7] = "";
                                        rowA[4] = rowA[8];
                                        rowA[8] = "";
                                        rowA[5] = rowA[9];
                                        rowA[9] = "";
                                        rowA[6] = rowA[10] ;
                                        rowA[10] = false;

                                        if (rowA_F1.equals("")==false) rowA[14] = true;
                                        if (rowB_F1.equals("")==false) rowB[14] = true;
                                        }
                                   else
                                   if( (FAILING.indexOf(rowA_S1)>-1|rowA_S1.equals("")) && (rowB_S1.equals("")) ){


                                        // Mirrored move for B.
                                        if(rowA_S1.equals("")) rowA[6]=false;
                                        else rowA[6]=true;

                                        // B's semester-2 slots shift to semester 1.
                                        rowB[3] = rowB[7];
                                        rowB[7] = "";
                                        rowB[4] = rowB[8];
                                        rowB[8] = "";
                                        rowB[5] = rowB[9];
                                        rowB[9] = "";
                                        rowB[6] = rowB[10] ;
                                        rowB[10] = false;

                                        if (rowA_F1.equals("")==false) rowA[14]= true;
                                        if (rowB_F1.equals("")==false) rowB[14]= true;
                                        } //end if

                           }
                           else
                           {
                                    (rowB_S2.compareTo(rowA_S2) <= 0 ? rowA : rowB )[10] = true;//flag the lower s2 grade

                                    if (rowA_F1.equals("")==false) rowA[14] = true;
                                    if (rowB_F1.equals("")==false) rowB[14] = true;
                           }//end else

                          }//s2

                       // When both rows have finals, the one that sorts later as text is flagged,
                       // A on a tie; finals "C" and "A" flag the C row.
                       if( !rowA_F1.equals("") && !rowB_F1.equals("") ){

                       (rowB_F1.compareTo(rowA_F1) <= 0 ? rowA : rowB )[14] = true; //lowest grade
                        }

                       //If no grade was set mark failing as current grade
                       if( !rowA_F1.equals("") && rowB_F1.equals("")
                               && FAILING.indexOf(rowA_F1)>-1) {
                            // A failing final is flagged when the other row has no final.
                            rowA[14]=true;
                        }

                       if( rowA_F1.equals("")  && !rowB_F1.equals("")
                               && FAILING.indexOf(rowB_F1)>-1){
                            // Mirrored case for row B.
                            rowB[14]=true;
                        }

                        // The rows were already changed in place; these calls store the same
                        // arrays back.
                        t.orderedDisplayVector.setElementAt( rowA, rowIndexA);
                        t.orderedDisplayVector.setElementAt( rowB, rowIndexB);

                       }// if error

               } //for b

            }// if skip course
        }//for a


    }

	public void find_duplicateGrades2(){
		
		// Variant for the "all groups" option. It pairs rows on state code alone, skips groups 0
		// and 6 as well as the code range, and logs an error only when the local names differ. It
		// also flags a final that sits beside exactly one semester mark.
		int tSize = t.orderedDisplayVector.size();
		int skipCode = 0, groupCode = 0;
		String rowA_Course= "", rowB_Course = "", rowA_Code = "", rowB_Code = "";
		String rowA_S1 = "", rowB_S1 = "";
	    String rowA_S2 = "", rowB_S2 = "";
	    String rowA_F1 = "", rowB_F1 = "";
		// Same substring test for failing grades as find_duplicateGrades.
		String FAILING = "F#F*F@I";
		String GROUPS = "12345";
		for (int rowIndexA = 0; rowIndexA < tSize; rowIndexA++){
			Object [] rowA = (Object [])t.orderedDisplayVector.elementAt(rowIndexA);
			// A parse failure keeps the previous row's codes for the skip test.
			try{skipCode=Integer.parseInt(rowA[20].toString());
			groupCode=Integer.parseInt(rowA[1].toString());}
			catch(Exception e){
				System.out.println("error at find_duplicateGrades parsing int " + e);
			}
			//state codes 30302-30363 and course groups 0 and 6 are not checked
			if(!((skipCode > 30301)&(skipCode < 30364)) && !((groupCode == 0)|(groupCode == 6))){
				rowA_Course = rowA[2].toString().trim();
				rowA_Code = rowA[20].toString().trim();

				// Flagged marks count as empty, as in the first pass.
				rowA_S1 = (rowA[6].toString().equalsIgnoreCase("false")?rowA[4].toString().trim():"");
				rowA_S2 = (rowA[10].toString().equalsIgnoreCase("false")?rowA[8].toString().trim():"");
				rowA_F1 = (rowA[14].toString().equalsIgnoreCase("false")?rowA[12].toString().trim():"");
				// Each later row is compared with row A.
				for(int rowIndexB = rowIndexA + 1; rowIndexB < tSize; rowIndexB++){
					Object [] rowB = (Object [])t.orderedDisplayVector.elementAt(rowIndexB);
					rowB_Course = rowB[2].toString().trim();
					rowB_Code = rowB[20].toString().trim();

					rowB_S1 = (rowB[6].toString().equalsIgnoreCase("false")?rowB[4].toString().trim():"");
					rowB_S2 = (rowB[10].toString().equalsIgnoreCase("false")?rowB[8].toString().trim():"");
					rowB_F1 = (rowB[14].toString().equalsIgnoreCase("false")?rowB[12].toString().trim():"");
					// Rows match on state code alone.
					if(rowB_Code.equals(rowA_Code)){
						// Only differing local names count as a possible duplicate; matching names
						// are already reported by the first pass.
						if(!rowB_Course.equals(rowA_Course)){
							errorCount++;
							Vector row = new Vector();
							row.addElement(new Integer(errorCount));
							row.addElement(name);
							row.addElement(sidno);
							row.addElement("Poss Dup State Code: ");
							row.addElement(rowA_Course);
							errorData.addElement(row);
						}
						// When either first-semester mark fails, the later-sorting one is flagged;
						// when both pass, one may move to an empty S2 slot.
						if(!rowA_S1.equals("") && !rowB_S1.equals("")){
							// Any failing mark in the pair leads to flagging instead of moving.
							if((FAILING.indexOf(rowA_S1) >= 0) || (FAILING.indexOf(rowB_S1) >= 0)){							//Sem 1
								if(rowB_S1.compareTo(rowA_S1) <= 0){
									rowA[6] = Boolean.TRUE;
								}
								else{
									rowB[6] = Boolean.TRUE;
								}
								if(!rowA_F1.equals("")){
									rowA[14] = Boolean.TRUE;
								}
								if(!rowB_F1.equals("")){
									rowB[14] = Boolean.TRUE;
								}
							}
							else if(((FAILING.indexOf(rowB_S2) > -1) | (rowB_S2.equals(""))) && (rowA_S2.equals(""))){
								rowB[10] = (rowB_S2.equals(""))?Boolean.FALSE:Boolean.TRUE;		//Sem2
								// A's semester-1 group moves into its empty semester-2 slots.
								rowA[7] = rowA[3];
								rowA[3] = "";
								rowA[8] = rowA[4];
								rowA[4] = "";
								rowA[9] = rowA[5];
								rowA[5] = "";
								rowA[10] = rowA[6];
								rowA[6] = Boolean.FALSE;
								if(!rowA_F1.equals("")){
									rowA[14] = Boolean.TRUE;
								}
								if(!rowB_F1.equals("")){
									rowB[14] = Boolean.TRUE;
								}
							}
							else if(((FAILING.indexOf(rowA_S2) > -1) | (rowA_S2.equals(""))) && (rowB_S2.equals(""))){
								// Mirrored move for B.
								rowA[10] = (rowA_S2.equals("")?Boolean.FALSE:Boolean.TRUE);	//Sem2
								rowB[7] = rowB[3];
								rowB[3] = "";
								rowB[8] = rowB[4];
								rowB[4] = "";
								rowB[9] = rowB[5];
								rowB[5] = "";
								rowB[10] = rowB[6];
								rowB[6] = Boolean.FALSE;
								if(!rowA_F1.equals("")){
									rowA[14] = Boolean.TRUE;
								}
								if(!rowB_F1.equals("")){
									rowB[14] = Boolean.TRUE;
								}
							}
						}
						
						
						// Second-semester marks are handled the same way, moving into an empty S1
						// slot.
						if(!rowA_S2.equals("") && !rowB_S2.equals("")){
							// Any failing second-semester mark in the pair leads to flagging.
							if((FAILING.indexOf(rowA_S2) >= 0) || (FAILING.indexOf(rowB_S2) >= 0)){							//Sem 2
								if(rowB_S2.compareTo(rowA_S2) <= 0 ){
									rowA[10] = Boolean.TRUE;
								}
								else{
									rowB[10] = Boolean.TRUE;
								}
								if(!rowA_F1.equals("")){
									rowA[14] = Boolean.TRUE;
								}
								if(!rowB_F1.equals("")){
									rowB[14] = Boolean.TRUE;
								}
							}
							else if(((FAILING.indexOf(rowB_S1) > -1) | (rowB_S1.equals(""))) && (rowA_S1.equals(""))){		//Sem1
								rowB[6] = (rowB_S1.equals(""))?Boolean.FALSE:Boolean.TRUE;
								// A's semester-2 group moves back to semester 1.
								rowA[3] = rowA[7];
								rowA[7] = "";
								rowA[4] = rowA[8];
								rowA[8] = "";
								rowA[5] = rowA[9];
								rowA[9] = "";
								rowA[6] = rowA[10];
								rowA[10] = Boolean.FALSE;
								if(!rowA_F1.equals("")){
									rowA[14] = Boolean.TRUE;
								}
								if(!rowB_F1.equals("")){
									rowB[14] = Boolean.TRUE;
								}
							}
							else if(((FAILING.indexOf(rowA_S1) > -1) | (rowA_S1.equals(""))) && (rowB_S1.equals(""))){
								rowA[6] = (rowA_S1.equals("")?Boolean.FALSE:Boolean.TRUE);		//Sem1
								rowB[3] = rowB[7];
								rowB[7] = "";
								rowB[4] = rowB[8];
								rowB[8] = "";
								rowB[5] = rowB[9];
								rowB[9] = "";
								rowB[6] = rowB[10];
								rowB[10] = Boolean.FALSE;
								if(!rowA_F1.equals("")){
									rowA[14] = Boolean.TRUE;
								}
								if(!rowB_F1.equals("")){
									rowB[14] = Boolean.TRUE;
								}
							}
						}
						// Of two finals, the later-sorting one is flagged, A on a tie.
						if(!rowA_F1.equals("") && !rowB_F1.equals("")){
							if(rowB_F1.compareTo(rowA_F1) <= 0){												//Final
								rowA[14] = Boolean.TRUE;
							}
							else{
								rowB[14] = Boolean.TRUE;
							}
						}
						// A lone failing final is flagged.
						if(!rowA_F1.equals("") && rowB_F1.equals("") && FAILING.indexOf(rowA_F1) > -1){	//Final
							rowA[14] = Boolean.TRUE;
						}
						if(rowA_F1.equals("") && !rowB_F1.equals("") && FAILING.indexOf(rowB_F1) > -1){	//Final
							rowB[14] = Boolean.TRUE;
						}
						// A row with a final and exactly one semester mark has its final flagged.
						// In doDoe a flagged final with credit earned other than "0.0" is sent as
						// per-semester records.
						if(!rowA_S1.equals("") && rowA_S2.equals("") && !rowA_F1.equals("")){				//Final
							rowA[14] = Boolean.TRUE;
						}
						if(rowA_S1.equals("") && !rowA_S2.equals("") && !rowA_F1.equals("")){				//Final
							rowA[14] = Boolean.TRUE;
						}
						if(!rowB_S1.equals("") && rowB_S2.equals("") && !rowB_F1.equals("")){				//Final
							rowB[14] = Boolean.TRUE;
						}
						if(rowB_S1.equals("") && !rowB_S2.equals("") && !rowB_F1.equals("")){				//Final
							rowB[14] = Boolean.TRUE;
						}
						// The arrays were changed in place; storing them back keeps the vector
						// consistent.
						t.orderedDisplayVector.setElementAt(rowA, rowIndexA);
						t.orderedDisplayVector.setElementAt(rowB, rowIndexB);
					}
				}
			}
		}
	}

	//use this to calculate quality points per letter grade
	public String award_qualityPts(String myDistrict, String mySchool, String myYear, String letterGrade, String HonorCode){
		// Reads the honors method from the grade-12 switches row of record type '13', with "J"
		// when it is NULL or missing. The points are A=400, B=300, C=200, D=100 and 0 otherwise,
		// with 100 added for honors "H" under method "L". "B+" with "H" and method "L" gives
		// "400".
		String gpaMethod = "";
		// The school is always bound here, even for 700.
		String sql = "select swtralphonor from switches where swdistrict = ?";
		sql = sql + " and swschool = ? and swyear = ?";
		sql = sql + " and swrectype ='13' and swtrgdthru ='12'";
		
	    // A new swsStmt is needed because prepareSwsStatement borrows its connection.
	    get_Connection();
	    
		try{
			PreparedStatement ps = prepareSwsStatement(sql);
			ps.setString(1, myDistrict);
			ps.setString(2, mySchool);
			ps.setString(3, myYear);
			ResultSet rs = ps.executeQuery();
			// The first row's method is used when any row exists.
			if (rs.first()){
				rs.beforeFirst();
				rs.first();
  			    gpaMethod = String.valueOf(rs.getString("swtralphonor")).trim();
  			    // NULL becomes "null" through String.valueOf and is replaced with "J".
  			    if(gpaMethod.equals("null")) gpaMethod = "J";
  			    rs.close();
  			    ps.close();
  			    swsStmt.close();
			}
			else{
				// No row also gives "J". A SQL failure leaves the method "", which never earns the
				// honors bonus.
				gpaMethod = "J";
				rs.close();
				ps.close();
				swsStmt.close();
			}
		}catch(SQLException sqle){
			System.out.println("award_qualityPts "+sqle);
		}

		int value = 0;
		String qualityP = "";
		
		// Only the first character of the grade counts.
		if(letterGrade.length() > 1){
			letterGrade = letterGrade.substring(0,1);
		}		
		
		
		
		// Upper and lower case are both accepted.
		if(letterGrade.equals("A") || letterGrade.equals("a")){
			value = value + 400;
		}
		if(letterGrade.equals("B") || letterGrade.equals("b")){
			value = value + 300;
		}
		if(letterGrade.equals("C") || letterGrade.equals("c")){
			value = value + 200;
		}
		if(letterGrade.equals("D") || letterGrade.equals("d")){
			value = value + 100;
		}
		// The bonus applies only to a non-zero value, so an honors F stays at 0.
		if(HonorCode.equals("H") && gpaMethod.equals("L")){
			if(value > 0){
				value = value + 100;
			}
		}
		qualityP = String.valueOf(value).trim();
		
		// Right-pads with zeros to three characters; 0 becomes "000" and non-zero values are
		// already three digits.
		if(qualityP.length() < 3){
			for(int i = qualityP.length(); i < 3; i++){
				qualityP = qualityP + "0";
			}
		}
		
		return qualityP;
	}

	public String get_gradeLevel(String myDistrict, String mySchool, String myYear, String mySidno){
		// Returns the trimmed stgrade of the student's current row; a NULL grade comes back as the
		// text "null", and a failed read returns "".
		String value = "";
		
		// School 700 leaves out the school condition and its parameter.
		boolean bySchool = !mySchool.equals("700");
		String sql = "select stgrade from stu0001 where stdistrict = ?";
		if(bySchool){
			sql = sql + " and stschool = ?";
		}
		sql = sql + " and styear = ?";
		sql = sql + " and stsidno = ? and stold <>'Y'";
		
	    get_Connection();
	    
		try{
			PreparedStatement ps = prepareSwsStatement(sql);
			int idx = 1;
			ps.setString(idx++, myDistrict);
			if(bySchool){
				ps.setString(idx++, mySchool);
			}
			ps.setString(idx++, myYear);
			ps.setString(idx++, mySidno);
			ResultSet rs = ps.executeQuery();
			// The first matching row is used.
			rs.first();
			value = String.valueOf(rs.getString("stgrade")).trim();
			rs.close();
			ps.close();
			swsStmt.close();
		}catch(SQLException sqle){
			System.out.println("get_gradeLevel "+sqle);
		}
			
		return value;
	}

	public String getCoursesStateDes(String localName, String code){
		// Looks up the state description by code, first in coursestate and then in courses by
		// cocorcode. A NULL or empty result falls back to the local course name.
		String des = "";
		
		// A new swsStmt supplies the connection.
		String sql = "select cocorstate from coursestate where cocode = ?";
	    get_Connection();
	    
		try{
			PreparedStatement ps = prepareSwsStatement(sql);
			ps.setString(1, code);
			ResultSet rs = ps.executeQuery();
			
			// A coursestate match ends the lookup.
			if(rs.first()){
				rs.beforeFirst();
				rs.first();
				des = String.valueOf(rs.getString("cocorstate")).trim();
				// NULL becomes the text "null" and is cleared here.
				if(des.equals("null")){
					des = "";
				}
				rs.close();
				ps.close();
				swsStmt.close();
			}
			else{
				// Without a coursestate row, the courses table is tried with the same code.
				rs.close();
				ps.close();
				sql = "select cocorstate from courses where cocorcode = ?";
				ps = prepareSwsStatement(sql);
				ps.setString(1, code);
				rs = ps.executeQuery();
				
				if(rs.first()){
					rs.beforeFirst();
					rs.first();
  			    	des = String.valueOf(rs.getString("cocorstate")).trim();
  			    	if(des.equals("null")){
  			    		des = "";
  			    	}
  			    	rs.close();
  			    	ps.close();
  			    	swsStmt.close();
				}
				else{
					rs.close();
					ps.close();
					swsStmt.close();
				}
				
			}
			
		}catch(SQLException sqle){
			System.out.println("getCoursesStateDes "+sqle);
		}
		
		// The local name is used whenever no description was found, including after a SQL failure.
		if(des.equals("")){
			des = localName;
		}
		
		return des;
	}

	public boolean check_CourseElect(String sCode){
		// True when the coursestate description for the code contains ELECTIVE; no row or a SQL
		// failure gives false.
		boolean value = false;
		
		// The LIKE pattern matches ELECTIVE anywhere in the description.
		String sql = "select cocorstate from coursestate where cocode = ?";
		sql = sql + " and cocorstate like '%ELECTIVE%'";
	    get_Connection();
	    
		try{
			PreparedStatement ps = prepareSwsStatement(sql);
			ps.setString(1, sCode);
			ResultSet rs = ps.executeQuery();
			
			// Any matching row is enough.
			if(rs.first()){
				value = true;
				rs.close();
				ps.close();
				swsStmt.close();
			}
			else{
				value = false;
				rs.close();
				ps.close();
				swsStmt.close();
			}
		}catch(SQLException sqle){
			System.out.println("check_CourseElect "+sqle);
		}
		
		return value;
	}

	private PreparedStatement prepareSwsStatement(String sql) throws SQLException{
		// Requires get_Connection to have run, since it borrows swsStmt's connection, scroll type
		// and concurrency.
		return swsStmt.getConnection().prepareStatement(sql,
				swsStmt.getResultSetType(), swsStmt.getResultSetConcurrency());
	}

	public void setCourseLocation(boolean schoolCourse){
		// Only stores the flag; the handlers copy it onward to the workstation object.
		schoolCourseboolean = schoolCourse;
	}

	public String capitol_search(){
	  	// Same sysfile read as state_search, returning the capital-city line for "LA" and "MS" and
	  	// "" for other codes.
	  	String sql = "select systate from sysfile";
	  	
	  	String state = "";
	  	String name = "";
	  	
 	    get_Connection();
	  	
  	    try{
  	    	
			ResultSet rs = swsStmt.executeQuery(sql);
			
			// The last row's state is used.
			rs.last();
			
			state = String.valueOf(rs.getString("systate")).trim();
			
			if(state.equals("null")){
				state = "LA";
			}
			
			rs.close();
						
		}catch(SQLException sqle){
			System.out.println("state_search "+sqle);
		}
  	    
  	    // A NULL state has already become "LA", so it also returns that line.
  	    if(state.equals("LA")){
  	    	name = "BATON ROUGE, LOUISIANA";
  	    }
  	    else if(state.equals("MS")){
  	    	name = "JACKSON, MISSISSIPPI";
  	    }
  	    
  	    return name;
	}

	//adds missing section/change columns to the transcpt and grades tables
  	public void checkTable(){ 

  		// Probes each column with a one-row select. When the error text names the column, the
  		// column is added with ALTER TABLE; other failures are only printed. It needs con, which
  		// only the stand-alone constructor sets.
  		String testSQL ="select trsection from transcpt limit 1";
  		Statement stmt = null;
  		ResultSet testRS = null;
  		try{
  			// One statement serves the three transcpt probes.
  			stmt = con.createStatement();
  			testRS = stmt.executeQuery(testSQL);
  			testRS.close();
  			testRS = null;
  		}
  		catch(SQLException e){
  			System.out.println(e.getMessage());
  			// The column name must appear in the driver's error text for the add to run.
  			if(e.toString().indexOf("trsection") >= 0){
  	  			try{
      				stmt.execute("alter table transcpt add column trsection CHAR(12)");
      				}
      			catch(SQLException sqle){sqle.printStackTrace();}
  			}
  			else{
  				System.out.println(e.getMessage());
  			}
  		}
  		
  		
  		// Each probe reuses the same statement after the previous failure.
  		testSQL ="select trchangedate from transcpt limit 1";
  		try{
  			testRS = stmt.executeQuery(testSQL);
  			testRS.close();
  			testRS = null;
  		}
  		catch(SQLException e){
  			System.out.println(e.getMessage());
  			if(e.toString().indexOf("trchangedate") >= 0){
  	  			try{
      				stmt.execute("alter table transcpt add column trchangedate DATE");
      				}
      			catch(SQLException sqle){sqle.printStackTrace();}
  			}
  			else{
  				System.out.println(e.getMessage());
  			}
  		}

  		
  		testSQL ="select trchangewho from transcpt limit 1";
  		try{
  			testRS = stmt.executeQuery(testSQL);
  			testRS.close();
  			testRS = null;
  		}
  		catch(SQLException e){
  			System.out.println(e.getMessage());
  			if(e.toString().indexOf("trchangewho") >= 0){
  	  			try{
      				stmt.execute("alter table transcpt add column trchangewho CHAR(25)");
      				}
      			catch(SQLException sqle){sqle.printStackTrace();}
  			}
  			else{
  				System.out.println(e.getMessage());
  			}
  		}
  		
	  		
  		// The transcpt statement is closed before the grades probes get a new one.
  		try{
  			stmt.close();
  		}
  		catch(SQLException e){}
  		
  		// The same three probes for the grades table.
  		testSQL ="select grsection from grades limit 1";
  		try{
  			// Fresh statement for the grades table.
  			stmt = con.createStatement();
  			testRS = stmt.executeQuery(testSQL);
  			testRS.close();
  			testRS = null;
  		}
  		catch(SQLException e){
  			System.out.println(e.getMessage());
  			if(e.toString().indexOf("grsection") >= 0){
  	  			try{
      				stmt.execute("alter table grades add column grsection CHAR(12)");
      				}
      			catch(SQLException sqle){sqle.printStackTrace();}
  			}
  			else{
  				System.out.println(e.getMessage());
  			}
  		}
  		
  		testSQL ="select grchangedate from grades limit 1";
  		try{
  			testRS = stmt.executeQuery(testSQL);
  			testRS.close();
  			testRS = null;
  		}
  		catch(SQLException e){
  			System.out.println(e.getMessage());
  			if(e.toString().indexOf("grchangedate") >= 0){
  	  			try{
      				stmt.execute("alter table grades add column grchangedate DATE");
      				}
      			catch(SQLException sqle){sqle.printStackTrace();}
  			}
  			else{
  				System.out.println(e.getMessage());
  			}
  		}

  		
  		testSQL ="select grchangewho from grades limit 1";
  		try{
  			testRS = stmt.executeQuery(testSQL);
  			testRS.close();
  			testRS = null;
  		}
  		catch(SQLException e){
  			System.out.println(e.getMessage());
  			if(e.toString().indexOf("grchangewho") >= 0){
  	  			try{
      				stmt.execute("alter table grades add column grchangewho CHAR(25)");
      				}
      			catch(SQLException sqle){sqle.printStackTrace();}
  			}
  			else{
  				System.out.println(e.getMessage());
  			}
  		}
  		
  		try{
  			stmt.close();
  		}
  		catch(SQLException e){}
  		

    }

	/**
	 * Setup window: its controls hold every run option, its buttons copy them onto the outer
	 * object and t, and saveSetup and loadSetup keep them in txt/trStateSetup.txt in a fixed line
	 * order. As an inner class, unqualified district, school, year, t and the outer checkboxes
	 * refer to the enclosing object, except where this frame declares a member of the same name.
	 */
	class SetupDialog extends JFrame {
	  	
	  	
		protected JLabel schoolLabel = new JLabel("School:");
      	protected JLabel districtLabel = new JLabel("District:");
      	protected JLabel yearLabel = new JLabel("Year:");
      	protected JLabel grade1Label = new JLabel("From Grade:");
      	protected JLabel grade2Label = new JLabel("To:");
      	protected JLabel gradLabel = new JLabel("Graduation Date:");
      	protected JLabel gpaLabel = new JLabel("GPA Type:");
      	/**
      	 * Graduation date text; drawing and doDoe read it directly, and a mouse release opens a
      	 * date picker.
      	 */
      	protected JTextField gradText = new JTextField();
      	/**
      	 * The school entries start with the school number, which the handlers take as the first
      	 * token.
      	 */
      	public PAMSComboBox schoolCombo = null;
      	public PAMSComboBox districtCombo = null;
      	public PAMSComboBox yearCombo = null;
      	public PAMSComboBox grade1Combo = null;
      	public PAMSComboBox grade2Combo = null;
      	public PAMSComboBox gpaCombo = null;
      	/**
      	 * These boxes hide the outer printGraphics, replaceBox, showF, showOnlyFinal, showCurrent
      	 * and showRank inside this class; the outer values are reached through sc.
      	 */
      	public PAMSCheckBox printGraphics = new PAMSCheckBox("Print Graphics","Select to pring optional graphic lines on transcript",true,defualtColor,lightGreen,Color.black);
      	/**
      	 * Stored inverted in doReplace: ticked means doReplace false.
      	 */
      	protected PAMSCheckBox replaceBox = new PAMSCheckBox("Count replaced courses in GPA", "Select to include all grades within GPA",true,defualtColor,lightGreen,Color.black);
      	protected PAMSCheckBox showF = new PAMSCheckBox("Show F's","Select to show F's on transcript",true,defualtColor,lightGreen,Color.black);
      	/**
      	 * Ticked means one combined mark column; the tooltip promises semester marks when no final
      	 * exists.
      	 */
      	protected PAMSCheckBox showOnlyFinal = new PAMSCheckBox("Show Final Only" , "Select to show only final grades.  Semesters will be shown if no final is  available",true,defualtColor,lightGreen,Color.black);
      	protected PAMSCheckBox showCurrent = new PAMSCheckBox("Show/Transmit current year grades", "Shows current year grades on transcript",true,defualtColor,lightGreen,Color.black);
      	protected PAMSCheckBox showRank = new PAMSCheckBox("Show rank","Shows student rank on printed transcript.",true,defualtColor,lightGreen,Color.black);
      	/**
      	 * Enables PE part numbers for group-6 courses worth 0.5 credit.
      	 */
      	protected PAMSCheckBox chkPeParts = new PAMSCheckBox("Assign part number by course code for PE (group 6)",
      			"Select to assign part numbers to PE courses by course code rather than by course name",true,defualtColor,lightGreen,Color.black);
      	/**
      	 * Also enables the PE part logic and the second duplicate pass for all groups.
      	 */
      	protected PAMSCheckBox chkAllGroups = new PAMSCheckBox("Assign part number by cor code only for all cor grps",
      			"Select to assign part numbers to all courses by course code rather than by course name",true,defualtColor,lightGreen,Color.black);
      	private Font font = new Font("Dialog", Font.BOLD, 10);
      	/**
      	 * Button captions and tooltips; the ActionListeners below give them their behaviour.
      	 */
      	private scUtility.scButton okButton = new scUtility.scButton("PRINT MULTIPLE","Prints all  transcripts withing the specified grade range",font);
      	private scUtility.scButton printButton = new scUtility.scButton("PRINT STUDENT","Prints an individual student transcript",font);
      	/**
      	 * Starts DOEThread, so the file is built off the event thread.
      	 */
      	private scUtility.scButton doeButton = new scUtility.scButton("DOE","Creates a file to be sent to DOE electronically of all transcripts within grade range",font);
      	private scUtility.scButton helpButton = new scUtility.scButton("HELP","Read help file concerning this program.",font);
      	private scUtility.scButton cancelButton = new scUtility.scButton("CLOSE","Close the program",font);
      	private scUtility.scButton stateButton = new scUtility.scButton("STS DOCs","Open official state STS documentation.",font);
      	/**
      	 * Fills sidListSel, which buildSIDList then uses instead of its query.
      	 */
      	private scUtility.scButton selectButton = new scUtility.scButton("SELECT STUDENTS","From this menu you can select individual students to print/transmit.  Press Print multiple or DOE after hitting 'OK'",font);

      	
		
		/**
		 * The outer object that the handlers configure; every shown constructor passes itself
		 * here.
		 */
		protected trStateTranscriptBeta sc = null; 
			
		
        public SetupDialog(Master m, trStateTranscriptBeta sc) {
            // Builds the combos from sponsor data, lays out every control, wires the buttons and
            // restores the saved setup.
            super("Print State-Approved Transcripts  " + VERSION);
            this.sc = sc;
            Container c = getContentPane();
            Vector<String> sVector = new Vector<String>(1,1);
            // DISTINCT ON, a PostgreSQL form, returns one row per school, ordered by school
            // number.
            String qry = "SELECT DISTINCT on(spschool) spschool, spname FROM sponsor where spyear = ? ORDER BY spschool;";
            try {
                PreparedStatement ps = master.getConnection().prepareStatement(qry,
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                // The outer year at construction time limits the sponsor rows.
                ps.setString(1, year);
                ResultSet rs = ps.executeQuery();
                String school = "", name="";
                rs.first();
                getSchool gs = new getSchool();
                String tempSchool = gs.getSchoolNum();
                do {
                    boolean skip = false;
                    try {
                        school = rs.getString("spschool").trim();
                    }
                    catch (NullPointerException e) {skip = true;}
                    try {name = rs.getString("spname").trim();}
                    catch (NullPointerException e) {skip = true;}
                    if (!tempSchool.equals("700") && !tempSchool.equals(school) && sc.hasKP) skip = true;
                    if (!skip) sVector.addElement(school +" "+name);
                }
                while (rs.next());
                rs.close();
            }
            catch (SQLException sqle) {
                System.out.println(sqle.getMessage());
            }
            // The school combo is built from scUtility.getAllSchools with the key-protection flag.
            schoolCombo = new PAMSComboBox(scUtility.getAllSchools(hasKP,school));
            Vector<String> dVector = new Vector<String>(1,1);
            // Districts present in the sponsor table for the year.
            qry = "SELECT DISTINCT spdistrict FROM sponsor where spyear = ? ";
            try {
                PreparedStatement ps = master.getConnection().prepareStatement(qry,
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                ps.setString(1, year);
                ResultSet rs = ps.executeQuery();
                rs.first();
                String dist = "";
                do {
                    boolean skip = false;
                    try {dist = rs.getString("spdistrict").trim();}
                    catch (NullPointerException e) {skip = true;}
                    if (!skip) dVector.addElement(dist);
                }
                while (rs.next());
                rs.close();
            }
            catch (SQLException sqle) {
                System.out.println(sqle.getMessage());
            }
            districtCombo = new PAMSComboBox(dVector);
            // School-year codes from getYears; the combo is made editable below.
            yearCombo = getYears();
            // The four GPA types that setGPA and setHeader test by exact text.
            gpaCombo = new PAMSComboBox();
            gpaCombo.addItem("ALPHA BASIC");
            gpaCombo.addItem("ALPHA LOADED");
            gpaCombo.addItem("NUMERIC BASIC");
            gpaCombo.addItem("NUMERIC LOADED");
            // Both grade combos use the two-digit list, so string comparison keeps the grade
            // order.
            grade1Combo = getValidGradeLevelsCombo();
            grade2Combo = getValidGradeLevelsCombo();
            schoolLabel.setPreferredSize(new Dimension(50,15));
            districtLabel.setPreferredSize(new Dimension(52,15));
            yearLabel.setPreferredSize(new Dimension(40,15));
            grade1Label.setPreferredSize(new Dimension(75,15));
            grade2Label.setPreferredSize(new Dimension(20,15));
            // An editable year combo allows codes outside the generated list.
            yearCombo.setEditable(true);
            schoolCombo.setPreferredSize(new Dimension(140,20));
            districtCombo.setPreferredSize(new Dimension(55,20));
            yearCombo.setPreferredSize(new Dimension(60,20));
            grade1Combo.setPreferredSize(new Dimension(47,20));
            grade2Combo.setPreferredSize(new Dimension(47,20));

            // Option grid, STS panel and button bar.
            JPanel tmpPanel = new JPanel(new FlowLayout());
            tmpPanel.setPreferredSize(new Dimension(440,160));
            tmpPanel.setOpaque(false);

            JPanel tmpPanel2 = new JPanel(new FlowLayout());
            tmpPanel2.setPreferredSize(new Dimension(450,35));
            tmpPanel2.setOpaque(false);

            JPanel tmpPanel3 = new JPanel(new FlowLayout());
            tmpPanel3.setPreferredSize(new Dimension(450,300));
            tmpPanel3.setOpaque(false);

            JPanel tmpPanel4 = new JPanel(new FlowLayout());
            tmpPanel4.setBackground(yellowColor);
            tmpPanel4.setPreferredSize(new Dimension(470,30));
            tmpPanel4.setBorder(null);

            // Options in the centre, buttons along the bottom.
            c.setLayout(new BorderLayout());

            // A 7 by 23 cell grid; each Rectangle gives column, row, width and height in cells.
            tmpPanel.setLayout(new GraphPaperLayout(new Dimension(7,23)));
            tmpPanel.add(districtLabel, new Rectangle(0, 0, 1, 1));
            tmpPanel.add(districtCombo, new Rectangle(1, 0, 2, 1));
            tmpPanel.add(schoolLabel, new Rectangle(3, 0, 1, 1));
            tmpPanel.add(schoolCombo, new Rectangle(4, 0, 3, 1));

            tmpPanel.add(yearLabel, new Rectangle(0, 1, 1, 1));
            tmpPanel.add(yearCombo, new Rectangle(1,1,2,1));
            tmpPanel.add(gpaLabel, new Rectangle(3,1,1,1));
            tmpPanel.add(gpaCombo, new Rectangle(4,1,3,1));

            tmpPanel.add(grade1Label, new Rectangle(0,2,2,1));
            tmpPanel.add(grade1Combo, new Rectangle(1,2,1,1));
            tmpPanel.add(grade2Label, new Rectangle(2,2,1,1));
            tmpPanel.add(grade2Combo, new Rectangle(3,2,1,1));
            tmpPanel.add(schoolCourse, new Rectangle(0,3,4,1));
            tmpPanel.add(chkExitExam, new Rectangle(0,4,4,1));
            tmpPanel.add(useState,new Rectangle(0,5,4,1));
            tmpPanel.add(halfBox,new Rectangle(0,6,4,1));
            tmpPanel.add(printGraphics,new Rectangle(0,7,2,1));
            tmpPanel.add(showCurrent, new Rectangle(0,8,2,1));
            tmpPanel.add(showRank, new Rectangle(0,9,2,1));
            tmpPanel.add(showF, new Rectangle(0,10,2,1));
            tmpPanel.add(noFinalZero,new Rectangle(0,11,3,1));
            tmpPanel.add(replaceBox, new Rectangle(0,12,2,1));
            tmpPanel.add(roundBox, new Rectangle(0,13,2,1));
            tmpPanel.add(showOnlyFinal, new Rectangle(0,14,2,1));
            tmpPanel.add(hideZero, new Rectangle(0,15,2,1));
            tmpPanel.add(includeCOA,new Rectangle(0,16,3,1));
            tmpPanel.add(includeOP3,new Rectangle(0,17,3,1));
            tmpPanel.add(includeRetained,new Rectangle(0,18,3,1));
            tmpPanel.add(include100Sped,new Rectangle(0,19,4,1));
            tmpPanel.add(includeSped,new Rectangle(0,20,4,1));
            tmpPanel.add(omitStuLCode,new Rectangle(0,21,3,1));

            // The graduation date sits to the right of the grade range.
            tmpPanel.add(gradLabel, new Rectangle(5,2,1,1));
            tmpPanel.add(gradText, new Rectangle(6,2,1,1));

            // set STS panel
            String s = "Select STS Transmission Type (DOE)";
            // The STS file-type panel.
            stsPanel.setBorder(new TitledBorder(new EtchedBorder(),s,TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12),Color.black));
            partialCheckBox.setPreferredSize(new Dimension(90,20));
            deleteCheckBox.setPreferredSize(new Dimension(150,20));
            // Only partial and delete are grouped and shown, so exactly one of them can be ticked.
            boxGroup.add(partialCheckBox);
            boxGroup.add(deleteCheckBox);
            stsPanel.add(partialCheckBox);
            stsPanel.add(deleteCheckBox);

            // DOE file options and the STS type panel.
            JPanel sts2Panel = new JPanel(new FlowLayout());
            s = "DOE File Creation";
            sts2Panel.setBorder(new TitledBorder(new EtchedBorder(),s,TitledBorder.LEADING,TitledBorder.TOP,new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12),Color.black));
            omitGradDate2.setPreferredSize(new Dimension(300,18));
            omitGradDate.setPreferredSize(new Dimension(300,18));
            tranLocal.setPreferredSize(new Dimension(300,18));
            sts2Panel.add(omitGradDate2);
            sts2Panel.add(tranLocal);
            sts2Panel.add(stsPanel);
            sts2Panel.add(chkPeParts);
            sts2Panel.add(chkAllGroups);
            stsPanel.setPreferredSize(new Dimension(300,60));
            stsPanel.setOpaque(false);
            sts2Panel.setOpaque(false);
            // Spans columns 3-6, rows 7-15 of the grid.
            tmpPanel.add(sts2Panel, new Rectangle(3,7,4,9));

            showOnlyFinal.setOpaque(true);

            // Controls drawn on the green background are made transparent.
            showFBox.setOpaque(false);
            hideZero.setOpaque(false);
            showCurrent.setOpaque(false);
            showRank.setOpaque(false);
            // Added without a Rectangle, so the layout places it without explicit grid bounds.
            tmpPanel.add(showFBox);
            showF.setToolTipText("Select to show F's on transcript");
            showOnlyFinal.setToolTipText("Select to show only Final grades, or unselect to show all grades.");
            showCurrent.setToolTipText("Select to show current year grades on transcript");
            replaceBox.setToolTipText("Select to count replaced courses in GPA.");
            roundBox.setToolTipText("Select to round GPA to 4 decimal places, unselect to truncate at 4 decimal places.");
            printGraphics.setToolTipText("Select to print graphics, unselect to print plain text.");
            printButton.setToolTipText("Print a single student.");
            okButton.setToolTipText("Prints multiple students either by grade or selection.");

            // Defaults before loadSetup below restores the saved file.
            printGraphics.setBackground(lightGreen);
            printGraphics.setSelected(true);

            replaceBox.setBackground(lightGreen);
            replaceBox.setSelected(true);

            roundBox.setBackground(lightGreen);
            roundBox.setSelected(true);

            showOnlyFinal.setBackground(lightGreen);
            showOnlyFinal.setSelected(true);

            showF.setBackground(lightGreen);
            showF.setSelected(true);

            showRank.setSelected(true);

            // The option grid fills the centre.
            c.add(tmpPanel,BorderLayout.CENTER);

            Font buttonFont = new Font("Dialog",Font.BOLD,10);
            // Seven buttons are added to a grid declared as one row of four.
            tmpPanel4.setLayout(new GridLayout(1,4));
            tmpPanel4.add(okButton);
            tmpPanel4.add(printButton);
            tmpPanel4.add(doeButton);
            tmpPanel4.add(helpButton);
            tmpPanel4.add(stateButton);
            tmpPanel4.add(selectButton);
            tmpPanel4.add(cancelButton);
            c.add(tmpPanel4,BorderLayout.SOUTH);
            tmpPanel4.setBackground(scUtility.panelbg);
            okButton.setPreferredSize(new Dimension(90,30));
            printButton.setPreferredSize(new Dimension(90,30));
            cancelButton.setPreferredSize(new Dimension(90,30));
            doeButton.setPreferredSize(new Dimension(90,30));
            helpButton.setPreferredSize(new Dimension(90,30));
            stateButton.setPreferredSize(new Dimension(90,30));
            selectButton.setPreferredSize(new Dimension(90,30));
            c.setBackground(lightGreen);
            // Fixed 800 by 570 window at the screen origin.
            setSize(800,570);setLocation(0,0);setResizable(false);

            // Help text from trstatehelp.txt.
            helpButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new miscHelpBox(new JFrame(),"State Transcript/DOE [helptrstatetranscript]",
                        "[helptrstatetranscript]","trstatehelp.txt",true,500,570);
                }
            });
            // Starts an external browser process through Runtime.exec; an IOException is reported
            // through scUtility.error.
            stateButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE www.doe.state.la.us/DOE/PDFs/STS_USER_GUIDE_ver1_3-7-18.pdf");
                    }
                    catch (IOException e1) {scUtility.error(e1);}
                }
            });
            // Manual student selection within the current combo scope.
            selectButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The outer fields are written directly, before the selection dialog opens.
                    scUtility.SelectionDialog dlg = new scUtility.SelectionDialog();
                    // The school number is the first token of the combo entry.
                    district = (String) districtCombo.getSelectedItem();
                    StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
                    year = (String) yearCombo.getSelectedItem();
                    school = st.nextToken();
                    gradeFrom = grade1Combo.getSelectedItem().toString();
                    gradeTo = grade2Combo.getSelectedItem().toString();
                    // Offers students in the chosen district, school, year and grade range,
                    // ordered by grade and first name.
                    Vector v = dlg.showSelectionDialog(trStateTranscriptBeta.this.dlg, district,school,year,gradeFrom,gradeTo,true," order by stgrade, stfname");
                    // A non-empty choice becomes both lists as one shared Vector.
                    if (v.size()> 0) {
                        sidListSel = v;
                        sidList = v;
                    }
                    else {
                        // An empty choice resets sidListSel, so the next run queries again.
                        sidListSel = new Vector<String>();
                    }
                }
            });
            // Prints every student in the chosen range or manual selection.
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // Only OK (0) continues; Cancel or closing the dialog stops here.
                        int n = confirm("Do you wish to print?");
                        // The telephone warning may appear again on this run.
                        shownTelError = false;
                        if (n != 0) return;// if no do not print
                        sc.district = (String) districtCombo.getSelectedItem();
                        StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
                        sc.year = (String) yearCombo.getSelectedItem();
                        sc.school = st.nextToken();
                        sc.gradeFrom = grade1Combo.getSelectedItem().toString();
                        sc.gradeTo = grade2Combo.getSelectedItem().toString();
                        // Grades are compared as text, so the two-digit combo values keep their
                        // order: "09" to "12" covers 09, 10, 11 and 12.
                        sc.gradeClause = " and stgrade >='"+sc.gradeFrom+"' and stgrade <='"+sc.gradeTo+"'";
                        // Scope and display options are copied onto the outer object, since the
                        // drawing code reads its fields.
                        sc.printGraphics = printGraphics.isSelected();
                        // doReplace and doRound take the opposite of their boxes.
                        sc.doReplace = !replaceBox.isSelected();
                        sc.doRound = !roundBox.isSelected();
                        sc.showF = showF.isSelected();
                        sc.showOnlyFinal = showOnlyFinal.isSelected();
                        sc.showCurrent = showCurrent.isSelected();
                        sc.showRank = showRank.isSelected();
                        // Must match one of the four GPA names for gpa to be set.
                        sc.gpaType = gpaCombo.getSelectedItem().toString();
                        // The outer checkbox values are copied into the booleans the SQL filters
                        // read.
                        sc.showLCode = sc.omitStuLCode.isSelected();
                        sc.omitGrad = sc.omitGradDate.isSelected();
                        sc.omitGrad2 = sc.omitGradDate2.isSelected();
                        sc.includeRetainedboolean = sc.includeRetained.isSelected();
                        sc.includeCOAboolean = sc.includeCOA.isSelected();
                        sc.includeOP3boolean = sc.includeOP3.isSelected();
                        sc.noFinalBoolean = sc.noFinalZero.isSelected();
                        sc.hideZeroBoolean = sc.hideZero.isSelected();
                        // Unqualified names here resolve to the outer fields.
                        includeSpedboolean = includeSped.isSelected();
                        include100Spedboolean = include100Sped.isSelected();
                        schoolCourseboolean = schoolCourse.isSelected();
                        // The workstation object gets the same scope and flags before any student
                        // refresh.
                        t.schoolCourse = schoolCourseboolean;
                        // The half-credit option goes to the workstation object.
                        t.halfTrick = halfBox.isSelected();
                        useStateboolean = useState.isSelected();
                        tranLocalElec = tranLocal.isSelected();
                        t.district = district;
                        t.school = school;
                        t.year = year;
                        t.noFinalDisplayZero = noFinalZero.isSelected();
                        // The grade range clause is shared with the workstation object.
                        t.gradeClause = gradeClause;
                        t.allowPart = allowPart; // allow part records
                        // The workstation object always keeps F's; hiding them happens in
                        // createBlock.
                        t.showF = true; // set to always true
                        t.showCurrent = showCurrent.isSelected();
                        t.showRank = showRank.isSelected();
                        t.gpaType = gpaCombo.getSelectedItem().toString();
                        t.showF = true;
                        t.gpaType = gpaCombo.getSelectedItem().toString();
                        // Options are saved before printing starts.
                        saveSetup();

                        // Codes to exclude: COA when COA students are off, OL1 to OL6 when Option
                        // 3 students are off.
                        Vector<String> codes = new Vector<String>();
                        if (!includeCOAboolean) codes.addElement("COA");
                        if (!includeOP3boolean) {
                            for (int i = 1; i <= 6; i++) codes.addElement("OL"+i);
                        }
                        // Builds sidList, or uses the manual selection when one exists.
                        buildSIDList(codes,includeRetainedboolean);
                        // print list according to filter criteria
                        sc.printGrade(); 
                        // Restores full-page mode after the batch.
                        page1 = true;
                    }
                    catch (Exception e2) {
                        StringWriter sw = new StringWriter();
                        scUtility.info("Uncaught Error:" + e2);
                        PrintWriter p = new PrintWriter(sw);
                        e2.printStackTrace(p);
                        scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
                    }
                    // Clearing the selection also empties sidList when the two are the same
                    // object.
                    sidListSel.clear();
                }
            });

            // Opens a date picker for the graduation date in "MMM d, yyyy" format.
            gradText.addMouseListener(new MouseAdapter() {
                    public void mouseReleased(MouseEvent e) {
                        scUtility.showDate(dlg, gradText, "MMM d, yyyy");
                    }});

            // Prints the student that the workstation object's search selects.
            printButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        if (chkExitExam.isSelected()) {
                        
                        }
                        // Resets the one-time telephone warning.
                        shownTelError = false;
                        schoolCourseboolean = schoolCourse.isSelected();
                        useStateboolean = useState.isSelected();
                        // printSingle reads the combos, saves setup, runs the search and prints.
                        printSingle();
                        
                    }
                    catch (Exception e2) {
                            StringWriter sw = new StringWriter();
                            scUtility.info("Uncaught Error:" + e2);
                            PrintWriter p = new PrintWriter(sw);
                            e2.printStackTrace(p);
                            scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
                    }
                    // Drops any manual selection after the single print.
                    sidListSel.clear();
                }
            });

        // Copies the same options as the print button, then builds the STS file on a separate
        // thread.
        doeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // A previous CLOSE would otherwise stop the new run at once.
                continueDoe = true;
                sc.district = (String) districtCombo.getSelectedItem();
                sc.showLCode = sc.omitStuLCode.isSelected();
                StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
                sc.year = (String) yearCombo.getSelectedItem();
                sc.school = st.nextToken();
                sc.gradeFrom = grade1Combo.getSelectedItem().toString();
                sc.gradeTo = grade2Combo.getSelectedItem().toString();
                // Same text grade clause as for printing.
                sc.gradeClause = " and stgrade >='"+sc.gradeFrom+"' and stgrade <='"+sc.gradeTo+"'";

                sc.printGraphics = printGraphics.isSelected();
                // Same inverted meanings as in the print handler.
                sc.doReplace = !replaceBox.isSelected();
                sc.doRound = !roundBox.isSelected();
                sc.showF = showF.isSelected();
                sc.showOnlyFinal = showOnlyFinal.isSelected();
                sc.showCurrent = showCurrent.isSelected();
                sc.showRank = showRank.isSelected();
                sc.gpaType = gpaCombo.getSelectedItem().toString();
                sc.omitGrad = sc.omitGradDate.isSelected();
                sc.omitGrad2 = sc.omitGradDate2.isSelected();
                sc.includeCOAboolean = sc.includeCOA.isSelected();
                sc.includeOP3boolean = sc.includeOP3.isSelected();
                sc.includeRetainedboolean = sc.includeRetained.isSelected();
                sc.noFinalBoolean = sc.noFinalZero.isSelected();
                sc.hideZeroBoolean = sc.hideZero.isSelected();
                includeSpedboolean = includeSped.isSelected();
                include100Spedboolean = include100Sped.isSelected();
                tranLocalElec = tranLocal.isSelected();
                schoolCourseboolean = schoolCourse.isSelected();
                t.schoolCourse = schoolCourseboolean;
                t.district = district;
                t.school = school;
                t.year = year;
                t.gradeClause = gradeClause;
                t.allowPart = allowPart; // allow part records
                t.showF = true; // set to always true
                t.showCurrent = showCurrent.isSelected();
                t.showRank = showRank.isSelected();
                t.gpaType = gpaCombo.getSelectedItem().toString();
                t.halfTrick = halfBox.isSelected();
                useStateboolean = useState.isSelected();
                // Options are saved before the thread starts.
                saveSetup();
                t.gpaType = gpaCombo.getSelectedItem().toString();
                // doDoe runs on this thread, so its dialogs and progress updates are made from
                // outside the event thread.
                new DOEThread().start();
            }});
            
        // Closes the frame and stops any running STS loop at its next student.
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The loop checks this flag before each student.
                continueDoe = false;
                dispose();
                sidListSel.clear();
            }});
            
        // Restores the saved options; all controls must exist before this call.
        loadSetup();
        // Closing the window only disposes the frame.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
        }

        /**
         * Runs doDoe in the background, then clears the manual selection.
         */
        class DOEThread extends Thread {
            /**
             * Any exception is shown with its stack trace in a text pane.
             */
            public void run() {
                try {
                    doDoe();
                    sidListSel.clear();
                }
                catch (Exception e) {
                    StringWriter sw = new StringWriter();
                    scUtility.info("Uncaught Error:" + e);
                    PrintWriter p = new PrintWriter(sw);
                    e.printStackTrace(p);
                    scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error - Please report this to PAMS");
                }
            }
        }

		private void doDoe()
		{
			// Builds the whole STS file in memory: one STS010 header, then per student an STS020
			// record and STS030 course records. It writes the file at the end and shows the error
			// report grouped by school. Per student it sets t.sidno, refreshes, runs the duplicate
			// passes, and emits either one record per course or one per semester through
			// createTranRecord.
			SimpleDateFormat temp = new SimpleDateFormat("MMddyy");
			SimpleDateFormat temp2 = new SimpleDateFormat("MMddyyyy");
			String dateStamp = temp.format(new Date());

			// Error state is reset for each run; errorSeen is not.
			errorSB = new StringBuffer();
			errorCount = 0;
			// Layout of the five-column error report.
			int[] widths =
				{ 35, 150, 55, 195, 165 };

			Color[] colors =
				{ scUtility.yellowColor, Color.white, scUtility.ltBlue, Color.white, scUtility.yellowColor };
			String[] toolTips =
				{ "Error #", "Student Name", "Student ID Number",
						"Error Description", "Data in question" };

			try
			{
				// The special-education checker uses the central-office connection; a failure is
				// printed.
				Connection remoteCon = master.getCOConnection();

				msd = new miscSpedDet(remoteCon);
			}
			catch (Exception se)
			{
				se.printStackTrace();
			}

			// One file type must be ticked, otherwise nothing is written.
			if (!partialCheckBox.isSelected()
					&& !deleteCheckBox.isSelected())
			{
				info("Please choose an STS file type.");
				return;
			}
			String dpath = doePath;
			// Proposes sts001.dat in the saved folder; cancel returns before anything changes.
			File file = scUtility.showFileSave(this, doePath + "/sts001.dat");

			// A null file means the dialog was cancelled.
			if (file == null)
				return;

			// Error rows from an earlier run are discarded.
			errorDataHash.clear();
			scSetupFileReader s = new scSetupFileReader("trstatedoe.txt");
			s.addAttribute("doePath");
			// doePath is rebuilt from every backslash-separated part of the chosen path except the
			// last, then saved to trstatedoe.txt.
			StringTokenizer st = new StringTokenizer(file.getAbsolutePath(), "\\");
			int ct = st.countTokens();
			doePath = "";
			try {
				for (int i = 0; i < ct - 1; i++)
					doePath += st.nextToken();
			}
			catch (Exception e){
				doePath = "";
			}
			// The folder is saved so the next run proposes it.
			s.editAttribute("doePath", doePath);
			s.writeAttributes();

			// Options are saved before students are read.
			saveSetup();

			// The same exclusion codes as the print handler.
			Vector codes = new Vector();
			if (!includeCOAboolean)
				codes.addElement("COA");

			if (!includeOP3boolean)
				for (int i = 1; i <= 6; i++)
					codes.addElement("OL" + i);

			// Fills sidList from the query or the manual selection.
			buildSIDList(codes, includeRetainedboolean);

			String REC_STRING = "Processing: ";
			String GD_STRING = "GD: ";
			// Progress bar plus the student name and grade being processed.
			JProgressBar pbar = new JProgressBar();
			JLabel text = new JLabel(REC_STRING);
			JLabel text2 = new JLabel(GD_STRING);
			JDialog dlg = new JDialog(this, "Writing Student Records -- Please Wait...");
			dlg.setLocation(250, 250);
			dlg.setSize(300, 100);
			// Closing the progress window stops the loop at the next student.
			dlg.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					continueDoe = false;
				}
			});

			Container c = dlg.getContentPane();
			c.setLayout(new BorderLayout());
			c.add(pbar, BorderLayout.CENTER);
			JPanel tempP = new JPanel(new FlowLayout());
			text.setPreferredSize(new Dimension(230, 15));
			text2.setPreferredSize(new Dimension(40, 15));
			tempP.add(text);
			tempP.add(text2);

			c.add(tempP, BorderLayout.SOUTH);
			dlg.show();

			// The list size sets the progress maximum.
			int size = sidList.size();

			pbar.setMaximum(size);
			int index = 0;
			pbar.setStringPainted(true);
			// Each line ends with "\n" and is appended here, and the file is written once at the
			// end.
			StringBuffer output = new StringBuffer();
			// STS010 header: "STS010", the year from scUtility.convertYear minus one, the
			// district, the file type digit, then 186 blanks.
			output.append("STS010");
			output.append(scUtility.convertYear(year) - 1);
			output.append(district);
			// "1" for a partial file, "3" for delete/replace.
			if (partialCheckBox.isSelected())
				output.append("1");
			else if (deleteCheckBox.isSelected())
				output.append("3");
			// The header is padded with blanks and ends with a newline.
			output.append(scUtility.blank(186) + "\n");

			// Stops early when continueDoe is cleared, and the students processed so far are still
			// written.
			for (int i = 0; i < size && continueDoe; i++)
			{
				// Calls System.gc every 20 students.
				if (i % 20 == 0)
					System.gc();
				// Warns once when the error count passes the limit, then keeps going.
				if(errorCount > MAX_ERROR_COUNT && !errorSeen)
				{
					scUtility.warning(this, "You have reached "+MAX_ERROR_COUNT+" errors.");
					errorSeen = true;
				}

				// The shared sidno field must be set before set9thYear and createTranRecord run.
				sidno = sidList.elementAt(i).toString();

				// Fields used below: 1-3 name parts, 4 a three-character field, 5 grade, 6 ethnic
				// code, 7 a code appended as is, 8 the state id, 9 birth date and 12 the student's
				// school.
				String[] stuInfo = scUtility.getStuInfo(district, school, year,
						sidno);

				// The report name is built as "last, first middle".
				name = stuInfo[1] + ", " + stuInfo[2] + " " + stuInfo[3];

				grade = stuInfo[5];
				String studentSchool = stuInfo[12];
				// Neither special-education box ticked: a student is kept only when
				// msd.isSpedStudent (if msd.hasSet) and hasSpecCode are both false. Only the
				// tested box: students marked both special and 100% are dropped. Only the 100%
				// box: students marked special but not 100% are dropped. Both boxes: everyone is
				// kept. The non-short-circuit & runs hasSpecCode before is100Sped reads the flag
				// it sets.
				boolean sped100 = !includeSpedboolean & !include100Spedboolean;
				boolean sped = includeSpedboolean & !include100Spedboolean;
				boolean incNo = !includeSpedboolean & include100Spedboolean;
				// decides from the special education settings whether this student is transmitted
				boolean student = (sped100 ? (msd.hasSet ? !msd
						.isSpedStudent(sidno, district)
						&& !hasSpecCode(sidno, studentSchool,
								district, year) : !hasSpecCode(sidno, studentSchool, district, year))
						:
						(sped ? (msd.hasSet ? !(msd.isSpedStudent(
								sidno, district) & msd
								.is100SpedStudent())
								&& !(hasSpecCode(sidno, studentSchool,
										district, year) & is100Sped()) : !(hasSpecCode(sidno, studentSchool,
										district, year) & is100Sped()))
								: !(incNo) || (msd.hasSet ?

										!(msd.isSpedStudent(sidno, district)
												& !msd
												.is100SpedStudent())
												&& !(hasSpecCode(sidno, studentSchool,
														district, year) & !is100Sped()) :
															!(

																	hasSpecCode(sidno, studentSchool,
																			district, year) & !is100Sped()))));

				// Skipped students produce no records and no progress update.
				if (!student)
					continue;

				// Error rows are collected per student school; a new list is stored only for a
				// school's first student.
				errorData = new Vector();

				if (!errorDataHash.containsKey(studentSchool))
					errorDataHash.put(studentSchool, errorData);
				else
					errorData = (Vector) (errorDataHash
							.get(studentSchool));

				// Each earlier list entry with the same id logs one duplicate error.
				for (int j = 0; j < i; j++)
				{
					String sidnoTemp = sidList.elementAt(j).toString();
					if (sidnoTemp.equalsIgnoreCase(sidno))
					{
						errorCount++;
						Vector row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Duplicate Transcript Entry: ssn: ");
						row.addElement(ssn);
						errorData.addElement(row);
					}
				}

				// The workstation object is created only if no constructor made one.
				if (t == null)
					t = new trTranscriptWorkstation(master, district,
							studentSchool, year, setupOptions, true, allowPart,
							doReplace);

				// Per-student scope: the workstation object reads the student's own school.
				t.noFinalDisplayZero = noFinalZero.isSelected();

				t.schoolCourse = schoolCourseboolean;
				t.school = studentSchool;
				t.showCurrent = showCurrent.isSelected();
				t.showRank = showRank.isSelected();
				// The refresh must follow setting sidno, since orderedDisplayVector is read right
				// after.
				t.sidno = sidno;
				t.completeRefresh(false);

				// Students with no course rows get no STS020 record.
				int size2 = t.orderedDisplayVector.size();
				// STS020 record for a student with course rows.
				if (size2 != 0)
				{
					// The record starts with the STS020 tag, the year and the district.
					output.append("STS020");
					output.append(scUtility.convertYear(year) - 1);
					output.append(district);
					// The state id goes out when present, otherwise the local id, passed through
					// scUtility.truncate with width 9.
					if (stuInfo != null
							&& stuInfo[8].trim().length() == 0)
						output.append(scUtility.truncate(sidno, 9));
					else
						output.append(scUtility.truncate(stuInfo[8], 9));
					// The local id always follows.
					output.append(scUtility.truncate(sidno, 9));
					// District code plus the student's school code.
					String scd = trStateTranscriptBeta.this.district + studentSchool;
					output.append(scd);

					// Name parts are passed through scUtility.truncate with widths 20, 15 and 15.
					lname = scUtility.truncate(stuInfo[1], 20);
					fname = scUtility.truncate(stuInfo[2], 15);
					midname = scUtility.truncate(stuInfo[3], 15);
					// A leading space marks an invalid last name; the record is still written.
					if (lname.charAt(0) == ' ')
					{
						errorCount++;
						Vector row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Invalid student last name: ");
						row.addElement(lname);
						errorData.addElement(row);
					}
					if (fname.charAt(0) == ' ')
					{
						errorCount++;
						Vector row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Invalid student first name: ");
						row.addElement(fname);
						errorData.addElement(row);
					}
					// Names go out as first, middle, last.
					output.append(fname);
					output.append(midname);
					output.append(lname);
					// Field 4 is passed through scUtility.truncate with width 3.
					output.append(scUtility.truncate(stuInfo[4], 3));
					// A null birth date is sent as an empty string before truncation.
					String birthdate = stuInfo[9];
					birthdate = birthdate == null ? "" : birthdate;
					output
					.append(scUtility.truncate(birthdate,8));
					// ethnic code
					int iEth = scUtility.parseInt(stuInfo[6]);
					iEth = scUtility.convertJPAMSEthnicToState(iEth);

					output.append(iEth + "");

					output.append(stuInfo[7].trim());
					// Grade level re-read from stu0001 with the outer school.
					output.append(get_gradeLevel(district, school, year,
							sidno).trim());

					// Uses the sidno field set above for this student.
					set9thYear();
					output.append(scUtility.truncate(year9, 4));

					int iGd = scUtility.parseInt(stuInfo[5]);
					// The frame's date text is passed to scUtility.getGradDate together with the
					// student's grade.
					String gradDate2 = gradText.getText();

					gradDate2 = (gradDate2 != null) ? gradDate2 : "";
					// A null result is sent as "".
					String gradDate = scUtility.getGradDate(district,
							studentSchool, year, sidno, gradDate2, iGd, false);
					gradDate = (gradDate != null) ? gradDate : "";

					//disable grad date here
					if (!omitGradDate2.isSelected())
						gradDate = "";

					// Setup loading always unticks "Send graduation dates", so dates are empty
					// unless the user ticks it for this run.
					output.append(scUtility
							.truncate(gradDate,8));
					// A vocational code of at least three characters, then 83 blanks and the
					// newline.
					output.append(find_vocationalCode(sidno,district,studentSchool,year));
					output.append(scUtility.blank(83) + "\n");
				}

				// The duplicate passes change the rows before any course record is built; the
				// second pass runs only with the all-groups option.
				find_duplicateGrades();
				if(chkAllGroups.isSelected())
					find_duplicateGrades2();
				// The size is read again after the duplicate passes.
				size2 = t.orderedDisplayVector.size();
				for (int j = 0; j < size2; j++)
				{
					Vector row = new Vector();
					String mark = "";
					Object[] rec = (Object[]) t.orderedDisplayVector.elementAt(j);

					// With hide-zero on, rows whose credit earned is exactly "0.0" are not sent.
					if (hideZeroBoolean && rec[16].toString().equals("0.0"))
						continue;

					// Flagged semester marks are blanked before the record is chosen.
					if (rec[6].toString().equals("true"))
						rec[4] = "";
					if (rec[10].toString().equals("true"))
						rec[8] = "";
					// A final whose pursued and earned credit texts differ is sent as F; pursued
					// "1.0" with earned "0.5" makes the final "F".
					if (!(rec[12].equals(""))
							&& !rec[15].toString().equals(rec[16].toString()))
						rec[12] = "F";

					// Part numbers are needed when the same state code has more than one passing
					// semester mark.
					boolean has2Parts = partNumberRequired(sidno, rec[20].toString().trim(), showCurrent.isSelected());
					boolean peParts = false;

					// Pursued credit, used for the PE part test.
					float swsCup = scUtility.parseFloat(rec[15].toString());
					String swsFinal = String.valueOf(rec[12]).trim();
					if (swsFinal.equals("null"))
						swsFinal = "";

					// PE rows (group text containing 6) worth exactly 0.5 credit use the PE part
					// check when either part option is ticked.
					if (rec[1].toString().indexOf("6") > -1
							&& (chkPeParts.isSelected() || chkAllGroups.isSelected())
							&& swsCup == 0.5
							)
					{
						peParts = pePartNumberRequired(sidno, rec[20].toString(), showCurrent.isSelected());
					}

					// incomplete and flagged grades are sent as F
					if (rec[4].toString().equalsIgnoreCase("I"))
						rec[4] = "F";
					if (rec[8].toString().equalsIgnoreCase("I"))
						rec[8] = "F";
					if (rec[12].toString().equalsIgnoreCase("I"))
						rec[12] = "F";
					if (rec[4].toString().indexOf("#") > -1)
						rec[4] = "F";
					if (rec[8].toString().indexOf("#") > -1)
						rec[8] = "F";
					if (rec[12].toString().indexOf("#") > -1)
						rec[12] = "F";
					if (rec[4].toString().indexOf("*") > -1)
						rec[4] = "F";
					if (rec[8].toString().indexOf("*") > -1)
						rec[8] = "F";
					if (rec[12].toString().indexOf("*") > -1)
						rec[12] = "F";
					if (rec[4].toString().indexOf("@") > -1)
						rec[4] = "F";
					if (rec[8].toString().indexOf("@") > -1)
						rec[8] = "F";
					if (rec[12].toString().indexOf("@") > -1)
						rec[12] = "F";

					// A code that is not six characters is looked up again by local course name.
					if (rec[20].toString().length() != 6)
						rec[20] = scUtility.getCocorcode(rec[2].toString(), studentSchool);

					// A code still not six characters is logged, and the record is sent anyway.
					if (rec[20].toString().trim().length() != 6)
					{
						errorCount++;
						row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Invalid Course Code: ");
						row.addElement(rec[2].toString() + " ('"+rec[20].toString()+"')");

						errorData.addElement(row);
					}

					// no final grade, PE parts, failed or replaced courses: one record per semester
					if (rec[12].equals("")
							|| peParts
							|| (rec[12].toString().charAt(0) == 'F' && !rec[16].equals("0.0"))
							|| (rec[14].toString().equals("true") && !rec[16].equals("0.0")))
					{
						// Either semester may return null, so a row gives zero, one or two lines.
						String rec1 = createTranRecord(rec, 1, has2Parts, errorData);
						String rec2 = createTranRecord(rec, 2, has2Parts, errorData);
						// Only non-null semester lines are appended.
						if (rec1 != null)
							output.append(rec1);
						if (rec2 != null)
							output.append(rec2);
						// Rows sent per semester skip the single-record path.
						continue;
					}

					// A flagged final (rec[14] must hold a Boolean here) or code "999999" is not
					// sent.
					if ((Boolean) rec[14]
							|| rec[20].toString().equals("999999"))
						continue;

					// Course length from scUtility; entry 0 equal to 2 marks a two-part course
					// below.
					int[] length = scUtility.courseLength(district, school,
							year, rec[2].toString());

					// STS030 course record: tag, year, district and student id, as in STS020.
					output.append("STS030");
					output.append(scUtility.convertYear(year) - 1);
					output.append(district);
					// The state id when present, else the local id.
					if (stuInfo[8].trim().length() == 0)
						output.append(scUtility.truncate(sidno, 9));
					else
						output.append(scUtility.truncate(stuInfo[8], 9));

					// The two-digit school year of the final makes a pair: "15" gives "1415", and
					// "00" wraps to "9900".
					String twoYr = rec[13].toString();

					String forYrS = "";
					int tempI1 = scUtility.parseInt(twoYr);
					int tempI2 = tempI1 - 1;
					// -1 becomes 99 so that year 00 pairs with 99.
					tempI2 = tempI2 == -1 ? (tempI2 = 99) : tempI2;
					String tempS1 = tempI1 < 10 ? "" + "0" + tempI1 : ""
							+ tempI1;
					String tempS2 = tempI2 < 10 ? "" + "0" + tempI2 : ""
							+ tempI2;
					// Single-digit years are zero-padded: "5" gives "0405".
					forYrS = tempS2 + tempS1;

					// The course year goes out as scUtility.convertYear of the pair minus one.
					output.append(scUtility.convertYear(forYrS) - 1);

					String stCode = rec[20].toString();

					output.append(scUtility.truncate(stCode, 6));

					String taken = "";
					// Pursued and earned credit as floats for the checks below.
					float cup = scUtility.parseFloat(rec[15].toString());
					float cue = scUtility.parseFloat(rec[16].toString());

					// A course with no pursued credit is sent with grade "E".
					if (cup == 0)
						rec[12] = "E";

					String semCode = "";

					// For schedule types 6 and 9, two-part courses and PE rows pick Y1, S1 or S2
					// from the marks present; every other course goes out as Y1. The leading
					// character is a part number ("1", "2") or a space.
					if (schedType.equals("6") || schedType.equals("9"))
					{
						t.readFromRawRecs(rec[25].toString());
						// Both semester marks present, or pursued equal to earned, gives Y1 with
						// the final mark.
						if (length[0] == 2 || rec[1].toString().indexOf("6") > -1)
						{
							if (rec[6].toString().equals("true"))
								rec[4] = "";
							if (rec[10].toString().equals("true"))
								rec[8] = "";
							if (!(rec[4].equals("")) && !(rec[8].equals(""))
									|| rec[15].toString().equals(
											rec[16].toString()))
							{
								output.append(" Y1");
								semCode = "Y1";
								mark = rec[12].toString();
							} else if (!(rec[4].equals(""))
									&& rec[8].equals(""))
							{
								// Only a first-semester mark gives S1 with that mark, numbered
								// when parts are needed.
								if (peParts)
									output.append("1S1");
								else if(has2Parts)
									 output.append("1S1");
								else
									output.append(" S1");
								semCode = "S1";
								mark = rec[4].toString();
							} else if (rec[4].equals("")
									&& !rec[8].equals(""))
							{
								if (peParts)
									output.append("2S2");
								else if(has2Parts)
									 output.append("2S2");
								else
									output.append(" S2");
								semCode = "S2";
								mark = rec[8].toString();
							} else
							{
								output.append(" Y1");
								semCode = "Y1";
								mark = rec[12].toString();
							}
						} else
						{
							// Single-part courses always go out as a year record.
							output.append(" Y1");
							semCode = "Y1";
							mark = rec[12].toString();
						}
					}

					else {

						// Other schedule types pick S1, S2 or Y1 directly from which semester
						// marks exist.
						String remark = rec[21].toString();
						boolean isSummer = (remark.indexOf("SUMMER") > 0);

						t.readFromRawRecs(rec[25].toString());

						// A lone first-semester mark goes out as S1; a lone second-semester mark
						// as S2.
						if (!(rec[4].equals("")) && rec[8].equals(""))
						{
							if (peParts)
								output.append("1S1");
							else if(has2Parts)
								 output.append("1S1");
							else
								output.append(" S1");
							semCode = "S1";
							mark = rec[4].toString();
						} else if (rec[4].equals("") && !(rec[8].equals("")))
						{
							if(peParts)
								output.append("2S2");
							else if(has2Parts)
								 output.append("2S2");
							else
								output.append(" S2");
							semCode = "S2";
							mark = rec[8].toString();
						} else
						{
							output.append(" Y1");
							semCode = "Y1";
							mark = rec[12].toString();
						}
					}

					if (rec[12] != null && rec[12].toString().length() != 0)
						rec[12] = rec[12].toString().charAt(0) + "";
					// An incomplete final is sent as F.
					if (rec[12].toString().equalsIgnoreCase("I"))
					{
						rec[12] = "F";
					}
					// A final outside A-F and P (any case) that is not blank is logged as invalid.
					if (!rec[12].toString().equalsIgnoreCase("A")
							&& !rec[12].toString().equalsIgnoreCase("B")
							&& !rec[12].toString().equalsIgnoreCase("C")
							&& !rec[12].toString().equalsIgnoreCase("D")
							&& !rec[12].toString().equalsIgnoreCase("E")
							&& !rec[12].toString().equalsIgnoreCase("F")
							&& !rec[12].toString().equalsIgnoreCase("P")
							&& rec[12].toString().trim().length() != 0)
					{
						errorCount++;
						row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Invalid grade: ");
						row.addElement(rec[2] + " (" + rec[12] + ")");

						errorData.addElement(row);
					}

					// Quarter credits pursued or earned are logged as possible mistakes.
					if (cup == 0.25)
					{
						errorCount++;
						row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Possible Incorrect Credits Pursued: ");
						row.addElement(rec[2] + " Cr. Pursed" + cup);

						errorData.addElement(row);
					}
					if (cue == 0.25)
					{
						errorCount++;
						row = new Vector();
						row.addElement(new Integer(errorCount));
						row.addElement(name);
						row.addElement(sidno);
						row.addElement("Possible Incorrect Credits Earned: ");
						row.addElement(rec[2] + " Cr. Earned" + cue);

						errorData.addElement(row);
					}

					// Only the first character of the chosen mark is sent.
					output.append(scUtility.truncate(mark, 1));
					// Part-numbered rows send earned credit as pursued.
					if(has2Parts || peParts)
						cup = cue;
					// Credits go out as hundredths through removeDecimal: 0.5 gives "050".
					output.append(scUtility.truncate(
							removeDecimal(cup), 3));
					output.append(scUtility.truncate(
							removeDecimal(cue), 3));

					// GPA method for the student's grade.
					String[] meth = scUtility.getGPAMethod(district,
							school, year, grade);
					// Maximum quality points are "500" for honors under method "L", otherwise
					// "400".
					if (meth != null && length != null)
					{
						if (meth[0].equals("L") && rec[17].equals("H"))
							output.append("500");
						else
							output.append("400");
					} else
						output.append("400");

					// One blank, then the no-credit flag.
					output.append(scUtility.blank(1));

					// "N" when the grade is not E and pursued credit is not zero; otherwise "Y".
					if (!rec[12].equals("E") && cup != 0.0)
						output.append("N");
					else
						output.append("Y");

					// The record number comes from rec[23], falling back to rec[24], then rec[25].
					String recnum = rec[23].toString();
					if (recnum.equals(""))
						recnum = rec[24].toString();
					if (recnum.equals(""))
						recnum = rec[25].toString();

					// Site data for the course's year pair and record number.
					String[] siteInfo = scUtility.siteInfo(district,
							school, forYrS, recnum);

					String distTemp;
					String schoolTemp;
					// The site code is split into a three-character district and a three-character
					// school; a shorter code empties both.
					try
					{
						distTemp = siteInfo[1].substring(0, 3);
						schoolTemp = siteInfo[1].substring(3, 6);
					}
					catch (StringIndexOutOfBoundsException soob)
					{
						schoolTemp = "";
						distTemp = "";
					}
					// School 700 blanks the site data, so its records always take the local
					// branch.
					if (trStateTranscriptBeta.this.school.equals("700"))
					{
						siteInfo[0] = "";
						siteInfo[1] = "";
					}

					// Site district plus site school.
					String sitecode = distTemp + schoolTemp;
					String scd = trStateTranscriptBeta.this.district + studentSchool;
					// The site name is the remark text before any "/".
					int slashIndex = rec[21].toString().indexOf("/");
					String schoolSiteName = "";
					if (slashIndex == -1)
						schoolSiteName = rec[21].toString();
					else
						schoolSiteName = rec[21].toString().substring(0, slashIndex);
					// With no site code, or a site code with a site name, the student's district
					// and district+school go out. A site code without a name sends the site's
					// district and code. Each case ends with 46 blanks.
					if (siteInfo[1].trim().length() == 0)
					{
						output.append(district);
						output.append(scd);
						output.append(scUtility.blank(46));
					} else if (siteInfo[1].trim().length() == 0
							&& siteInfo[0].trim().length() != 0)
					{
						output.append("   ");
						output.append("      ");
						output.append(scUtility.truncate(schoolSiteName,
								46));
					} else if (siteInfo[1].trim().length() != 0
							&& siteInfo[0].trim().length() != 0)
					{
						output.append(district);
						output.append(scd);
						output.append(scUtility.blank(46));
					} else if (siteInfo[1].trim().length() != 0
							&& siteInfo[0].trim().length() == 0)
					{
						output.append(distTemp);
						output.append(sitecode);
						output.append(scUtility.blank(46));
					}

					// Local descriptions go out only for electives: group 8 or 9, an ELECTIVE
					// state description, or course type SE.
					boolean isElective = false;
					// Without the local-elective option the 60 description characters are blank.
					if (tranLocalElec)
					{
						if (stCode.length() >= 2)
						{
							String swsGroup = stCode.substring(0, 2);

							String grp = rec[1].toString();

							// Groups 8 and 9 count as electives.
							if (grp.equalsIgnoreCase("8")
									|| grp.equalsIgnoreCase("9"))
								isElective = true;
							// A state description containing ELECTIVE also counts.
							if (check_CourseElect(stCode))
								isElective = true;
							// Course type SE also counts as an elective.
							String swsSped = get_CourseTypeCode(rec[2]
							                                       .toString(), district, studentSchool);
							if (swsSped.equals("SE"))
								isElective = true;
						}

						// Electives send the local name through scUtility.truncate with width 60,
						// others 60 blanks.
						if (isElective)
							output.append(scUtility.truncate(rec[2].toString(), 60));
						else
							output.append(scUtility.blank(60));
					}

					else
						output.append(scUtility.blank(60));

					// Quality points for the chosen mark and honors code, three characters.
					output.append(award_qualityPts(district, school, year,
							mark, rec[17].toString().trim()));
					// The two-letter course type from get_CourseTypeCode.
					output.append(get_CourseTypeCode(rec[2]
					                                     .toString(), district, studentSchool));
					// Distance-learning code, usually two characters.
					output.append(get_DistanceCorType(rec[2]
					                                      .toString(), district, studentSchool, year));
					// 31 trailing blanks end the record.
					output.append(scUtility.blank(31));

					output.append("\n");

				}

				// Progress shows the index, the student name and the grade.
				pbar.setValue(i);
				text.setText(REC_STRING + scUtility.truncate(name, 25));
				text2.setText(GD_STRING + grade);
			}
			// The whole buffer is written in one call, including after an early stop.
			scUtility.writeFile(file, output.toString());

			// Closes the progress window.
			dlg.dispose();
			scUtility.info("\""+file.getAbsolutePath()+"\" and Error Files Successfully Created.");

			// A "/" is added unless the parent path is exactly three characters long.
			String path = file.getParent();
			if(path.length() != 3)
				path = path + "/";

			// Error report per school, with files named from the sts0001.err. prefix in the output
			// folder.
			scUtility.multiTablePane(this, errorDataHash, errorHead, widths, colors, toolTips, 600, 400,
				"Unofficial STS Error Report", district, school, year, path+"sts0001.err.", 1, false, false);

			// Releases the checker's resources when it was built.
			if(msd != null)
				msd.cleanUp();
		}

    private boolean is100Sped(){
        // Valid only right after hasSpecCode, which sets it.
        return is100Sped;
    }

    /**
     * Checks the ten special codes of the student's last stu0001 record.
     * SE, SE1 and SE2 also mark the student as 100% special education.
     */
    private boolean hasSpecCode(String stuID, String stuschool, String studistrict, String stuyear){
        // Resets the 100% flag first, so it always describes this call.
        boolean spedFlag = false;
        // Uses the student's last stu0001 row by stldate; no row returns false.
        is100Sped = false;
        try {
            // Every column is selected, and stspec0 to stspec9 are read by name below.
            PreparedStatement pstmt = PAMSFrame.getConnection().prepareStatement("SELECT * FROM stu0001 where stsidno = ? and stschool = ?  and styear = ? and stdistrict = ? and stold != 'Y' order by stldate");
            pstmt.setString(1, stuID);
            pstmt.setString(2, stuschool);
            pstmt.setString(3, stuyear);
            pstmt.setString(4, studistrict);
            ResultSet spedRs; spedRs = pstmt.executeQuery();
            // last() moves to the newest row and returns false when there is none.
            boolean last = spedRs.last();
            if (last == false) {
                spedRs.close();
                spedRs = null;
                pstmt.close();
                pstmt = null;
                return false;
            }           
            // One slot per special code column.
            String [] spec = new String[10];
            //This for loop grabs code and if SE it marks it, if other HB, RA, etc it marks it
            for (int i = 0; i < 10; i++) {
                    spec[i] = spedRs.getString("stspec"+i);
                    if (spec[i] == null) spec[i] = "";
                    else spec[i] = spec[i].trim();
                    // SE, SE1 and SE2 mark both flags.
                    if (spec[i].equals("SE")) {
                        is100Sped= true;
                        spedFlag = true;
                    }
                    if (spec[i].equals("SE1")) {
                        is100Sped= true;
                        spedFlag = true;
                    }
                    if (spec[i].equals("SE2")) {
                        is100Sped= true;
                        spedFlag = true;
                    }
                    // HB, RA, RC, RE, RI and RS mark only the special flag.
                    if (spec[i].equals("HB") )  spedFlag = true;
                    if (spec[i].equals("RA") )  spedFlag = true;
                    if (spec[i].equals("RC") )  spedFlag = true;
                    if (spec[i].equals("RE") )  spedFlag = true;
                    if (spec[i].equals("RI") )  spedFlag = true;
                    if (spec[i].equals("RS") )  spedFlag = true;
            }
            spedRs.close();
            spedRs = null;
            pstmt.close();
            pstmt = null;
        }
        catch (Exception e) 
        {
            e.printStackTrace();
        }
        // Any exception is printed and returns the flags found so far.
        return spedFlag;
    }

    private boolean partNumberRequired(String sidno, String sCode, boolean checkGrades)
    {
      // Same rule as pePartNumberRequired: more than one passing, unflagged semester mark across
      // rows with this code. One row passing both semesters, or two rows each passing S1, gives
      // true; a single semester gives false.
      boolean hass1 = false;
      boolean hass2 = false;
      String semester = "";
      int count=0;
      // The scan covers every row and normalizes marks in place as it goes.
      for (int j = 0; j < t.orderedDisplayVector.size(); j++)
      {
        Object[] testrec = (Object[]) t.orderedDisplayVector.elementAt(j);
        if (testrec[4].toString().equalsIgnoreCase("I")) testrec[4] = "F";
        if (testrec[8].toString().equalsIgnoreCase("I")) testrec[8] = "F";
        if (testrec[12].toString().equalsIgnoreCase("I")) testrec[12] = "F";
        if (testrec[4].toString().indexOf("#") > -1) testrec[4] = "F";
        if (testrec[8].toString().indexOf("#") > -1) testrec[8] = "F";
        if (testrec[12].toString().indexOf("#") > -1) testrec[12] = "F";
        if (testrec[4].toString().indexOf("*") > -1) testrec[4] = "F";
        if (testrec[8].toString().indexOf("*") > -1) testrec[8] = "F";
        if (testrec[12].toString().indexOf("*") > -1) testrec[12] = "F";
        if (testrec[4].toString().indexOf("@") > -1) testrec[4] = "F";
        if (testrec[8].toString().indexOf("@") > -1) testrec[8] = "F";
        if (testrec[12].toString().indexOf("@") > -1) testrec[12] = "F";
        // Codes are compared trimmed and ignoring case.
        if (testrec[20].toString().trim().equalsIgnoreCase(sCode.trim()))
        {
          // The non-short-circuit & evaluates every test.
          if (!(testrec[4].toString().equalsIgnoreCase("f")) &
              !(testrec[4].equals("")) &
              !(testrec[4].toString().equalsIgnoreCase("I")) &
              !(testrec[6].toString().equalsIgnoreCase("true")))
              {count ++;}; //first grade
          if (!(testrec[8].toString().equalsIgnoreCase("f")) &
              !(testrec[8].equals("")) &
              !(testrec[8].toString().equalsIgnoreCase("I")) &
              !(testrec[10].toString().equalsIgnoreCase("true")))
              {count ++;}; //second grade
        }
        
      }   
      // A single counted mark returns false.
      if (count > 1) return true;
      else return false;
    }

    private String createTranRecord(Object[] rec, int sem, boolean includePartNumber, Vector errorData)
    {
        int[] widths = new int[]{10, 150, 60, 200};
        Color[] colors = new Color[]{scUtility.yellowColor, Color.white, scUtility.ltBlue, Color.white};
        String[] toolTips = new String[]{"Error #", "Student Name", "Student ID Number", "Error Description"};

        //Begin preFilter section, going to filter insignificant courses from tran/print
        boolean replaced = ( (Boolean) rec[(4 * sem) + 2]).booleanValue();
        // rec at 4*sem+2 must hold a Boolean.
        if (replaced == true) return null; //check the replaced button, if it's replaced we don't transmit or print it
        if (rec[20].toString().equals("999999")) return null;
        //If rec[15] and rec[16] differ and both the final and this semester are F, don't print
        if (!rec[15].toString().equals(rec[16].toString()) && rec[12].toString().equalsIgnoreCase("f") && rec[4 * sem].toString().equalsIgnoreCase("f")) return null;
        //end preFilter

        //Begin Record/output section
        StringBuffer output = new StringBuffer();
        // A semester with no mark gives no line.
        if (rec[4*sem].equals("")) return null; //no grade so don't transmit
        // The course-length result is not kept here.
        scUtility.courseLength(district, school, year, rec[2].toString());
        
        //Begin Meta Data
        output.append("STS030"); 
        // Record tag, year and district, as in doDoe.
        output.append(scUtility.convertYear(year)-1);
        output.append(district);
        
        // Get SID and school code
        String[] stuInfo = scUtility.getStuInfo(district, school, year, sidno);
        // Student data is read again for each semester line.
        String studentSchool = stuInfo[12];
        // The state id falls back to the local id.
        if (stuInfo[8].trim().length() == 0) //no ID in stuInfo[8], so use the local student ID
        {
          output.append(scUtility.truncate( sidno, 9));
        }
        else
        {
          output.append(scUtility.truncate( stuInfo[8], 9));

        }

        // Year of this semester's grade, built from its two-digit year
        String twoYr = rec[5+(sem-1)*4].toString();
        String forYrS = "";
        int tempI1 = scUtility.parseInt(twoYr);
        int tempI2 = tempI1 - 1;
        // Year 00 wraps to 99, so "00" gives the pair "9900" and "15" gives "1415"; years of 10
        // or more get no padding, and smaller years get a leading zero.
        tempI2 = tempI2 == -1 ? tempI2=99 : tempI2;
        String tempS1 = tempI1<10 ? "0"+tempI1 : ""+tempI1;
        String tempS2 = tempI2<10 ? "0"+tempI2 : ""+tempI2;
        forYrS = tempS2+tempS1;
        //Begin Course Info
        output.append(scUtility.convertYear(forYrS)-1);

        // Course code
        String stCode = rec[20].toString();
        // An empty code is looked up by local course name.
        if (stCode.length() == 0)
          stCode = scUtility.getCocorcode(rec[2].toString(), studentSchool);
        output.append(scUtility.truncate(stCode, 6));
        
        //Credit per semester
        float cup = 0;
        // Tests the two semester years, not the marks: with both years set, pursued "1.0" becomes
        // 0.5 and is sent as "050".
        if ( (!rec[5].equals("")) && (!rec[9].equals(""))) //graded in both semesters, split the credit
          cup = scUtility.parseFloat(rec[15].toString()) / 2;
        else
          cup = scUtility.parseFloat(rec[15].toString());
        // Zero credit also turns this semester's mark into "E".
        if (cup == 0) rec[4*sem]="E"; //Credit earned 0 but a letter grade
        
        boolean peParts = false;
        // Same PE part rule as doDoe.
        float swsCup = scUtility.parseFloat(rec[15].toString());

        // Only PE rows worth exactly 0.5 credit use the PE part check.
        if ( (rec[1].toString().indexOf("6")>-1 && (chkPeParts.isSelected() || chkAllGroups.isSelected())) && swsCup == .5)
        {
          peParts = pePartNumberRequired(sidno, rec[20].toString(), showCurrent.isSelected());
        }
        // A part number is added only when parts are needed and the grade is not P or E.
        if ( (rec[4*sem].equals("P")) || (rec[4*sem].equals("E")) ) // no part numbers on some grades
        {
          output.append(" ");
        }
        else if (includePartNumber)
        {
          output.append(""+sem);
        }
        else if (peParts)
        {
          output.append(""+sem);
        }
        else
          output.append(" ");

        // First and second semesters for schedule type 6 and 9
        if (schedType.equals("6") || (schedType.equals("9")))
        {
          // Both schedule branches send "S" plus the semester number.
          String pp = rec[21].toString();
          // The same read is done in both branches before the semester code.
          t.readFromRawRecs(rec[25].toString()); //read course from master record set
          output.append("S" + sem);
        }
        else
        {
          // Other schedule types send S1 or S2 by sem.
          t.readFromRawRecs(rec[25].toString()); //read course from master record set
          if (sem == 1)
            output.append("S1");
          else if (sem == 2)
            output.append("S2");
        }
        // Only the first letter of the mark is kept.
        if (rec[4*sem]!=null && rec[4*sem].toString().length()!=0) {
            rec[4*sem] = rec[4*sem].toString().charAt(0)+""; //keeps the first letter only, so A+ becomes A
        }
        
        //grades other than A-F and P are logged as errors
        if (rec[4*sem].toString().equalsIgnoreCase("A")||rec[4*sem].toString().equalsIgnoreCase("B")||
                rec[4*sem].toString().equalsIgnoreCase("C")||rec[4*sem].toString().equalsIgnoreCase("D")||
                rec[4*sem].toString().equalsIgnoreCase("E")||rec[4*sem].toString().equalsIgnoreCase("F")||
                rec[4*sem].toString().equalsIgnoreCase("P")) {
        }else if(rec[4*sem].toString().trim().length()==0){
            //skip
        }else{
          // The row number is taken before errorCount is incremented.
          Vector row = new Vector();

          row.addElement(new Integer(errorCount));
          errorCount++;
          row.addElement(name);
          row.addElement(sidno);
          row.addElement("Invalid grade: ");
          row.addElement(rec[2]+" ("+rec[4*sem]+")");
          errorData.addElement(row);
          
        }
        if (rec[4 * sem].toString().equalsIgnoreCase("I"))
          rec[4 * sem] = "F";
        
        //Grade
        output.append(scUtility.truncate( rec[4 * sem].toString(), 1));

        //Credits attempted
        output.append(scUtility.truncate( removeDecimal(cup), 3));

        //Credits earned
        if (isPassingGrade(rec[4 * sem].toString()))
          output.append(scUtility.truncate( removeDecimal(cup), 3));
        else
          output.append("000");

        //Quality points
        String meth[] = scUtility.getGPAMethod(district, studentSchool, year, grade);
        // Maximum quality points as in doDoe: "500" for honors under method "L".
        if (meth!=null && meth[0].equals("L") && rec[17].equals("H"))
          output.append("500");
        else
          output.append("400");

        //Filler
        output.append(scUtility.blank(1));

        // "Y" when the grade is E or credit is zero.
        if ( (rec[4 *sem].equals("E")) || (cup == 0) ) //no-credit flag
          output.append("Y");
        else
          output.append("N");
        //end course info

        //Begin site info
        String recnum = rec[24 + sem - 1].toString();
        // Site data is looked up by the semester's record number.
        String myDistrict = "";
        String mySchool = "";
        // Uses the outer school and year.
        String[] siteInfo = scUtility.siteInfo(district, school, year, recnum);
        try 
        {
          myDistrict = siteInfo[1].substring(3, 6); //characters 4-6 of the site code
          mySchool = siteInfo[1].substring(0, 3); //first three characters of the site code
        }
        catch (StringIndexOutOfBoundsException e)
        {
          mySchool = "";
          myDistrict = "";
        }
        // School 700 blanks the site name.
        if (studentSchool.equals("700")) siteInfo[0] = "";
        // siteInfo[1] is emptied here, so the first branch below always runs.
        siteInfo[1] = "";
        // Built from the split site code.
        String sitecode = myDistrict + mySchool;
        String scd = district + stuInfo[12];
        // The student's district and district+school, then 46 blanks.
        if (siteInfo[1].length() == 0) 
        {  // Displayed locally
          output.append(district);
          output.append(scd);
          output.append(scUtility.blank(46));
        }
        else if (siteInfo[1].length() == 0 && siteInfo[0].length() != 0) 
        { // Displayed at a different site
          output.append("   ");
          output.append("      ");
          output.append(scUtility.truncate(rec[21].toString(), 46));
        }
        else if (siteInfo[1].length() != 0 && siteInfo[0].length() != 0) 
        { // Displayed at a different site
          output.append(district);
          output.append(scd);
          output.append(scUtility.blank(46));
        }
        //end site info/begin local optional

        //Course name
        boolean isElective = false;
        // Same elective rule as doDoe, applied only with the local-elective option.
        if (tranLocalElec) { //optional

          if (stCode.length() >= 2)
          {
            stCode.substring(0, 2);

            // Groups 8 and 9 count as electives.
            String grp = rec[1].toString();
            if ((grp.equalsIgnoreCase("8")) || (grp.equalsIgnoreCase("9")))
              isElective = true;

            // Set if the course is an elective
            if (check_CourseElect(stCode))
              isElective = true;
            String swsSped = get_CourseTypeCode(rec[2].toString(), district, studentSchool);
            if (swsSped.equals("SE")) isElective = true;

          }
        }
        // An elective sends its local name through scUtility.truncate with width 60, others 60
        // blanks.
        if (isElective)
          output.append(scUtility.truncate(rec[2].toString(), 60));
        else
          output.append(scUtility.blank(60));
        //end local optional
        
        //Quality points
        output.append( award_qualityPts( district, school, year, rec[4 * sem].toString().trim(), rec[17].toString().trim()));

        //Course type
        output.append( get_CourseTypeCode(rec[2].toString(), district, school));

        //Distance learning
        output.append( get_DistanceCorType(rec[2].toString(), district, school, year));
        
        //No data
        output.append(scUtility.blank(31));


        //end line return
        output.append('\n');
        // One newline-terminated line; the caller appends it.
        return output.toString();
    }

    private String removeDecimal(float value)
    {
      // Converts the listed credit values to three-digit hundredths by exact float match: 1 gives
      // "100", 0.5 gives "050", 2.25 gives "225". Any unlisted value, such as 1.25, gives "000".
      if (value == 1f) return "100";
      else if (value == 2f) return "200";
      else if (value == .5f) return "050";
      else if (value == .75f) return "075";
      else if (value == 1.5f) return "150";
      else if (value == 2.25f) return "225";
      else if (value == 2.5f) return "250";
      else if (value == 3f) return "300";
      else if (value == 3.5f) return "350";
      else if (value == 4f) return "400";
      else if (value == 4.5f) return "450";
      else if (value == 5) return "500";
      else if (value == .25f) return "025";
      else return "000";
    }

    /**
     * Prints a single transcript
     */
    public void printSingle(String sid)
    {
        // Prints the given student with graphics forced on and the other options from this frame;
        // an empty id prints nothing.
        page1= true;
        page2= true;
      // Graphics are forced on, whatever the box says.
      this.sc.printGraphics = true;
      this.sc.doRound = !roundBox.isSelected();
      this.sc.showF = this.showF.isSelected();
      this.sc.showOnlyFinal = this.showOnlyFinal.isSelected();
      this.sc.showCurrent = this.showCurrent.isSelected();
      this.sc.showRank = this.showRank.isSelected();

      this.sc.doReplace = !replaceBox.isSelected();
      useStateboolean = useState.isSelected();
      
      t.district = district;
      t.school = school;
      t.year = year;
      t.gradeClause = gradeClause;
      t.noFinalDisplayZero = noFinalZero.isSelected();
      // sidno must be set before loadRecord and print.
      sidno = sid;
      t.sidno = sid;
      // Loads the graduation-test answer first.
      loadRecord(sidno);
      
      t.allowPart = allowPart;
      t.showF = true;
      t.showCurrent = this.showCurrent.isSelected();
      t.showRank = this.showRank.isSelected();
      t.gpaType = gpaCombo.getSelectedItem().toString();

      // An empty id skips printing.
      if (!sidno.equals(""))
      {
        this.sc.print();
      }
    }

		public void printSingle2(String sid,
						 boolean showRank){
			// Caller-driven single print with graphics on; the boolean parameter goes to
			// t.showCurrent.
			page1 = true;
			page2 = true;
			// The options come from this frame's boxes, except graphics.
			sc.printGraphics = true;
			// Round GPA?
			sc.doRound = !roundBox.isSelected();
			sc.showF = showF.isSelected();
			sc.showOnlyFinal = showOnlyFinal.isSelected();
			sc.showCurrent = showCurrent.isSelected();
			sc.doReplace = !replaceBox.isSelected();
			useStateboolean = useState.isSelected();
			t.district = district;
			t.school = school;
			t.year = year;
			t.gradeClause = gradeClause;
			// A caller coming from the workstation keeps its own no-final setting.
			if (!comingFromWorkstation){
				t.noFinalDisplayZero = noFinalZero.isSelected();
			}
			sidno = sid;
			t.sidno = sidno;
			loadRecord(sidno);
			t.allowPart = allowPart;
			t.showF = true;
			// The course-location flag already stored on the outer object is reused.
			t.schoolCourse = schoolCourseboolean;
			t.showCurrent = showRank;
			t.showRank = trStateTranscriptBeta.this.showRank;
			t.gpaType = gpaType;
			// An empty id skips printing.
			if (!sidno.equals("")){
				sc.print();
			}
		}

		public void printSingle(){
			// Reads every combo and box as the print handler does, saves setup, then lets the
			// workstation's search pick the student.
			page1 = true;
			page2 = true;
			// The school number is the first token of the selected entry.
			sc.district = (String) districtCombo.getSelectedItem();
			StringTokenizer st =
				new StringTokenizer((String) schoolCombo.getSelectedItem());
			sc.year = (String) yearCombo.getSelectedItem();
			sc.school = st.nextToken();
			sc.gradeFrom = grade1Combo.getSelectedItem().toString();
			sc.gradeTo = grade2Combo.getSelectedItem().toString();
			// The same text grade clause as batch printing.
			sc.gradeClause = " and stgrade >='" + sc.gradeFrom + "'" +
					" and stgrade <='" + sc.gradeTo + "'";
			sc.printGraphics = printGraphics.isSelected();
			// Round GPA?
			sc.doRound = !roundBox.isSelected();
			sc.showF = showF.isSelected();
			sc.showOnlyFinal = showOnlyFinal.isSelected();
			sc.showCurrent = showCurrent.isSelected();
			sc.showRank = showRank.isSelected();
			sc.doReplace = !replaceBox.isSelected();
			sc.hideZeroBoolean = hideZero.isSelected();
			sc.gpaType = gpaCombo.getSelectedItem().toString();
			t.schoolCourse = schoolCourseboolean;
			useStateboolean = useState.isSelected();
			// Options are saved before the search.
			saveSetup();
			t.noFinalDisplayZero = noFinalZero.isSelected();
			t.district = district;
			t.school = school;
			t.year = year;
			t.gradeClause = gradeClause;
			// The search runs with a synthetic event, and the student it selects becomes t.sidno.
			t.findButton_actionPerformed(new ActionEvent(this, 5, ""));
			// The outer sidno follows the workstation's choice.
			sidno = t.sidno;
			loadRecord(sidno);
			t.allowPart = allowPart;
			t.showF = true;
			t.showCurrent = showCurrent.isSelected();
			t.showRank = showRank.isSelected();
			t.gpaType = gpaCombo.getSelectedItem().toString();
			// Nothing prints when no student was chosen.
			if (!sidno.equals("")){
				sc.print();
			}
		}

		public void info(String msg){
			// Information box with no owner window.
			try {
				JOptionPane.showMessageDialog(null, msg, "Information",
											  JOptionPane.INFORMATION_MESSAGE);
			}
			catch (Exception e) {
				System.out.println(e);
			}
		}

		public int confirm(String msg){
			// A dialog failure leaves 0, the same value as OK.
			int choice = 0;
			try {
				choice = JOptionPane.showConfirmDialog(null, msg,
														"Please Confirm",
														JOptionPane.OK_CANCEL_OPTION,
														JOptionPane.QUESTION_MESSAGE);
			}
			catch (Exception e) {
				System.out.println(e);
			}
			// 0 means OK.
			return choice;
		}

		public void saveSetup(){
			// Writes 28 values, one per line, then an empty end line. loadSetup reads them in the
			// same order, so the two methods must change together.
			FileWriter fw = null;
			BufferedWriter bw = null;
			String schoolDistrict = districtCombo.getSelectedItem().toString();
			String school = schoolCombo.getSelectedItem().toString();
			String schoolNumber = "";
			String schoolName = "";
			// The do-while reads at least one token after the number, so each school entry must
			// contain a name.
			StringTokenizer tempTk = new StringTokenizer(school);
			schoolNumber = tempTk.nextToken();
			// Each name word is followed by a space.
			do {
				schoolName = schoolName + tempTk.nextToken() + ' ';
			}
			while (tempTk.hasMoreTokens());
			// Create file
			try {
				// The file is rewritten from scratch each time.
				fw = new FileWriter("txt/trStateSetup.txt");
			}
			catch (IOException e) {
				System.out.println("Cannot create file");
				return;
			}
			// The writer is flushed at the end.
			bw = new BufferedWriter(fw);
			try {
				bw.write(schoolDistrict);
				bw.newLine();
				bw.write(schoolNumber + ' ' + schoolName);
				bw.newLine();
				bw.write(yearCombo.getSelectedItem().toString());
				bw.newLine();
				bw.write(grade1Combo.getSelectedItem().toString());
				bw.newLine();
				bw.write(grade2Combo.getSelectedItem().toString());
				bw.newLine();
				// Print graphics
				String pg = printGraphics.isSelected() ? "true" : "false";
				bw.write(pg);
				bw.newLine();
				// Show F's
				String shF = showF.isSelected() ? "true" : "false";
				bw.write(shF);
				bw.newLine();
				bw.write(gradText.getText());
				bw.newLine();
				// GPA type
				bw.write(gpaCombo.getSelectedItem().toString());
				bw.newLine();
				// Show current year
				String shC = showCurrent.isSelected() ? "true" : "false";
				bw.write(shC);
				bw.newLine();
				// Round GPa
				pg = roundBox.isSelected() ? "true" : "false";
				bw.write(pg);
				bw.newLine();
				// Show final only
				String shO = showOnlyFinal.isSelected() ? "true" : "false";
				bw.write(shO);
				bw.newLine();
				// Print students with leave codes
				String shL = omitStuLCode.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// omit grad dates
				shL = omitGradDate.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// omit grad dates 2
				shL = omitGradDate2.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// Include completers
				shL = includeCOA.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// Include diplomas
				shL = includeOP3.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// Include retained
				shL = includeRetained.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// SchoolCourse
				shL = schoolCourse.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// No final Zero
				shL = noFinalZero.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// Hide credit zero
				shL = hideZero.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// Half credit
				shL = halfBox.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// State Course
				shL = useState.isSelected() ? "true" : "false";
				bw.write(shL);
				bw.newLine();
				// Show Rank
				String shR = showRank.isSelected() ? "true" : "false";
				bw.write(shR);
				bw.newLine();
				// Show Replaced
				String shReplaced = replaceBox.isSelected() ? "true" : "false";
				bw.write(shReplaced);
				bw.newLine();
				// Send PE parts
				String shPe = chkPeParts.isSelected() ? "true" : "false";
				bw.write(shPe);
				bw.newLine();
				String shEe = chkExitExam.isSelected() ? "true" : "false";
				bw.write(shEe);
				bw.newLine();
				String shAllSp = include100Sped.isSelected() ? "true" : "false";
				bw.write(shAllSp);
				bw.newLine();
				// END MARKER
				bw.newLine();
				// Flushes all lines to the file.
				bw.flush();
			}
			catch (IOException e) {
				System.out.println("IO Exception");
			}
		}

		public void loadSetup(){
			// Restores the controls from txt/trStateSetup.txt in saveSetup's order; a missing file
			// keeps the defaults. A missing line makes equals fail on null, and the catch sets
			// that box to false.
			FileReader fr = null;
			BufferedReader br = null;
			// Open file
			try {
				fr = new FileReader("txt/trStateSetup.txt");
			}
			catch (FileNotFoundException e) {
				// No file leaves the defaults.
				return;
			}
			br = new BufferedReader(fr);
			try {
				String schoolNumber = "";
				String schoolName = "";
				// The first five lines set the combos; a null line just selects nothing.
				districtCombo.setSelectedItem(br.readLine());
				// The school line is applied to the combo after the GPA line.
				schoolNumber = br.readLine();
				yearCombo.setSelectedItem(br.readLine());
				grade1Combo.setSelectedItem(br.readLine());
				grade2Combo.setSelectedItem(br.readLine());
				// Print graphics?
				boolean pg = false;
				// Show-F's defaults to true before reading.
				boolean shF = true;
				try {
					pg = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					pg = false;
				}
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				printGraphics.setSelected(pg);
				showF.setSelected(shF);
				gradText.setText(br.readLine());
				gpaCombo.setSelectedItem(br.readLine());
				// The saved school line must match a combo entry's text to select it.
				schoolCombo.setSelectedItem(schoolNumber);
				boolean shC = false;
				try {
					shC = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shC = false;
				}
				showCurrent.setSelected(shC);
				boolean rpC = false;
				try {
					rpC = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					rpC = false;
				}
				roundBox.setSelected(rpC);
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				printGraphics.setSelected(pg);
				showOnlyFinal.setSelected(shF);
				// Print students with leave codes
				try {
					shF = br.readLine().equals("true");
					}
					catch (NullPointerException e) {
					shF = false;
				}
				omitStuLCode.setSelected(shF);
				// Skips both grad date lines; the next one is read for includeCOA
				try {
					shF = br.readLine().equals("true");
					shF = br.readLine().equals("true");
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				includeCOA.setSelected(shF);
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				includeOP3.setSelected(shF);
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				includeRetained.setSelected(shF);
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				// The school-course box follows the login school instead of the file: ticked only
				// for 700.
				getSchool gs = new getSchool();
				if (gs.getSchoolNum().equals("700")) {
					schoolCourse.setSelected(true);
				}
				else {
					schoolCourse.setSelected(false);
				}
				// Copies the result to the outer flag.
				sc.schoolCourseboolean = sc.schoolCourse.isSelected();
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				noFinalZero.setSelected(shF);
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				hideZero.setSelected(shF);
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				halfBox.setSelected(shF);
				try {
					shF = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shF = false;
				}
				useState.setSelected(shF);
				boolean shR = false;
				try {
					shR = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shR = false;
				}
				showRank.setSelected(shR);
				boolean shReplaced = false;
				try {
					shReplaced = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shReplaced = false;
				}
				replaceBox.setSelected(shReplaced);
				boolean shPe = false;
				try {
					shPe = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shPe = false;
				}
				chkPeParts.setSelected(shPe);
				boolean shEe = false;
				try {
					shEe = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shEe = false;
				}
				chkExitExam.setSelected(shEe);
				boolean shAllSp = false;
				try {
					shAllSp = br.readLine().equals("true");
				}
				catch (NullPointerException e) {
					shAllSp = false;
				}
				include100Sped.setSelected(shAllSp);
				// Both graduation-date boxes are forced regardless of the file: special dates on,
				// sending dates off.
				omitGradDate.setSelected(true);
				omitGradDate2.setSelected(false);
			}
			catch (IOException e) {
				System.out.println("IO Exception");
			}
		}

		private PAMSComboBox getYears(){
			// Builds 15 two-year codes from 12 years before the current one to 2 after, lists them
			// newest first without the oldest, and selects the current code.
			PAMSComboBox tempBox = new PAMSComboBox();
			// Get current date
			GetCurrYear getCurrYear = new GetCurrYear();
			// The current school-year code; its first two digits are the start year.
			String currentYear = getCurrYear.getDate();
			// Start year of the current code.
			int lastyr = Integer.parseInt(currentYear.substring(0, 2));
			// Adding 100 keeps the subtraction non-negative: start 05 becomes 105, then 93.
			if (lastyr < 12) {
				lastyr += 100;
			}
			// Twelve years back.
			lastyr = lastyr - 12;
			// Fifteen codes, wrapping at 100, so from 93 the list runs "9394" through "0708".
			for (int i = 0; i < 15; i++) {
				if (lastyr >= 100) {
					lastyr = lastyr - 100;
				}
				String stuyear = Integer.toString(lastyr);
				int yearLen = stuyear.length();
				for (int padIdx = yearLen; padIdx < 2; padIdx++) {
					stuyear = "0" + stuyear;
				}
				// The following year wraps the same way: 99 pairs with 00.
				int nextyr = lastyr + 1;
				if (nextyr >= 100) {
					nextyr = nextyr - 100;
				}
				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();
				for (int padIdx = yearLen; padIdx < 2; padIdx++) {
					stunyear = "0" + stunyear;
				}
				// Four-digit code such as "9900".
				stuyear = stuyear + stunyear;
				tempBox.addItem(stuyear);
				lastyr += 1;
			}
			// Reversed copy, newest first.
			PAMSComboBox tempBox2 = new PAMSComboBox();
			int num = tempBox.getItemCount();
			// The loop stops at index 1, so the oldest code is left out and 14 remain.
			for (int j = num - 1; j > 0; j--) {
				tempBox.setSelectedIndex(j);
				tempBox2.addItem(tempBox.getSelectedItem());
			}
			// Selects the current code when it appears in the list.
			tempBox2.setSelectedItem(currentYear);
			return tempBox2;
		}
  }
}
