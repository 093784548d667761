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

public class trStateTranscriptBeta implements Printable {


  private Graphics gr = null;
  private int lMargin = 45;
  private int tMargin = 20;
  /**
   * The right margin is derived from the left one: 45 + 525 = 570.
   */
  private int rMargin = lMargin + 525;
  private int bMargin = 740;
  private int yOffset = 45;
  private static String VERSION = "02.09.10.beta";
  private static final boolean DEBUG = false;
  private Font font1 = new Font("Courier", Font.BOLD, 8);
  private Font font2 = new Font("Courier", Font.BOLD, 7);
  private Font font3 = new Font("Courier", Font.BOLD, 6);

  int counter = 0;
  /**
   * These instance initializers run before any constructor body, so the state and capital lookups
   * happen for every instance, including ones later rejected by checkSecurity.
   */
  String newState = state_search();
  String newCityState = capitol_search();
  boolean comingFromWorkstation = false;

  private String titleL = "CERTIFICATE OF HIGH SCHOOL CREDIT FOR STATE-APPROVED HIGH SCHOOLS";
  /**
   * Built from newState at field initialization time, so it reflects the state found when the
   * object is created and is not updated afterwards.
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
  private String markL = "S1     S2     F  ";
  private String unitL = "Unit";
  private String remarkL = "Grade Source/Remark";

  private boolean doRound = true;
  private boolean standAlone = false;
  private String lname = "";
  private String fname = "";
  private String midname = "";

  /**
   * Special education codes shared by all instances, filled once when the class loads.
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

  private String telephone = "301 ";
  private String telephone1 = "";
  private float alp_li = 0;
  private float alp_lr = 0;
  private float num_li = 0;
  private float num_lr = 0;
  private float alp_ui = 0;
  private float alp_ur = 0;
  private float num_ui = 0;
  private float num_ur = 0;
  private String doePath = "";
  private Connection con;
  private int rank = 0;
  private int totstu = 0;
  public boolean showRank = true;
  private float gpa = 0;
  private String tunits = "";

  private String year9 = "1998";
  private String cgpa = "";

  private Date dateB1;
  private Master master = null;
  private String district = "";
  private String school = "";
  private String year = "";
  private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yy");
  private SimpleDateFormat sdf2 = new SimpleDateFormat("MMddyyyy");
  private SimpleDateFormat sdf3 = new SimpleDateFormat("MMM d, yyyy");
  private String schname = "";
  private String disname = "";
  private String dateString = "                                                                  ";
  private String cityString = "";
  private String stateString = "";
  private boolean showF = true;
  private boolean allowPart = true;
  private boolean doReplace = true;
  private boolean showLCode = false;
  private boolean errorSeen = false;
  private boolean hideZeroBoolean = false;
  private String[] isPostAlphaAry = null;
  String gpaType = "";
  boolean showCurrent = true;
  boolean showOnlyFinal = true;
  private Vector mainSIDVec = new Vector();
  private boolean isListBuilt = false;
  private String sidno = "";
  private String gradExams = "YES";
  private String gradeFrom = "";
  private String gradeTo = "";
  private String gradeClause = "";
  private String[] setupOptions = {"", "", "", "", "", "", "", "", ""};
  trTranscriptWorkstation t = null;
  private boolean hasKP = false;
  private boolean printGraphics = true;
  private boolean continueDoe = true;
  private boolean shownTelError = false;

  private Vector sidList = new Vector();
  private Vector sidListSel = new Vector();

  private Statement genStmt = null;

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

  static Color defualtColor = new JLabel().getForeground();
  private String Permit = "";
  private secadd thisAdd = null;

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
  private PAMSCheckBox halfBox = new PAMSCheckBox("0.5 credit to 1 credit course if only one sem posted, even if fin posted", "0.5 credit to 1 credit course if only one sem posted, even if fin posted.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox useState = new PAMSCheckBox("Print/Transmit State Course Descriptions", "If selected State Course Descriptions will be used in place of local ones.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox tranLocal = new PAMSCheckBox("Send Local Descriptions for electives(DOE)", "If selected local course descriptions will be sent for all electives.", true, defualtColor, lightGreen, Color.black);
  private JPanel stsPanel = new JPanel();
  private PAMSCheckBox partialCheckBox = new PAMSCheckBox("Partial (1)", "Creates a partial file.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox entireCheckBox = new PAMSCheckBox("Entire (2)", "Creates a file consisting of all records.", true, defualtColor, lightGreen, Color.black);
  private PAMSCheckBox deleteCheckBox = new PAMSCheckBox("Delete/Replace File (3)", "Deletes current records and replaces with newly sent.", true, defualtColor, lightGreen, Color.black);
  private ButtonGroup boxGroup = new ButtonGroup();
  private double cueTotal = 0.0;
  SetupDialog dlg = null;
  /**
   * One schedule type per grade; this default is replaced by scUtility.createSchedTypes in every
   * constructor that reaches setSchedType.
   */
  private String schedTypes[] = {"6", "6", "6", "6", "6", "6", "6", "6", "6", "6", "6", "6"}; // 12 grades
  private Vector errorHead = new Vector();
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

  private String schedType;
  int courseCounter = 1;
  String oldCourse = "";

  /**
   * Horizontal positions of the course table columns; the last one is the right margin (45 + 525 =
   * 570), so changing lMargin moves the table's right edge too.
   */
  int[] columnOffsets = {70, 120, 280, 310, 380, 425, rMargin};

   boolean[] print2 = {false, false, false, false, false, false, false, false, false, false};
  static int cutOff = 640;
  public static int MAX_ERROR_COUNT = 100;
  private int errorCount = 0;
  private StringBuffer errorSB = new StringBuffer();
  private Vector sidnoUsed = new Vector();
  private miscSpedDet msd;
  private boolean is100Sped = false;
  private Hashtable errorDataHash = new Hashtable<>();
  private Vector errorData;
  private trExitExam myExitExam;
  private Statement swsStmt;

  String block = "ENGLISH";

  String errorMsg = "";
  boolean page1 = true;
  boolean page2 = true;

  /** For use as stand-alone application
   */
  public trStateTranscriptBeta(Master master) {

    try {
      this.master = master;
      if (!checkSecurity()) {
        return;
      }
      boolean showRed = deleteStateSetup();
      includeSped.setSelected(true);
      include100Sped.setSelected(false);
      tranLocal.setSelected(true);
      standAlone = true;
      include100Sped.setToolTipText("<html><em><b>Print/transmit 100% sped students</em></b><P><FONT SIZE ='+2'>I</FONT>ncludes <b>Full Time</b> Special Education Students.<LI TYPE=disc> Students Having a Code Of <b>'SE'</b>.<LI TYPE=disc> Students Listed As <b>'Alternate Assessment'</b>.<LI TYPE=disc> Giftet & Talented Students Are Always Included In Print/Transmit.</html>");
      includeSped.setToolTipText("<html><em><b>Print/transmit Leap/Iowa tested sped students</em></b><P><FONT SIZE ='+2'>I</FONT>ncludes <b>Diploma Bound</b> Special Education Students.<LI TYPE=disc> Students <u>Not</u> Having A Code Of <b>'SE'</b>.<LI TYPE=disc> Students Listed As <b>'Leap/Iowa Tested'</B>.<LI TYPE=disc> Gifted & Talented Students Are Always Included In Print/Transmit.</html>");
       try {
        con = master.getConnection();
      } catch (Exception e) {
        System.out.println(e.toString());
      }

      // school 700 searches the course catalog by school
      getSchool gs = new getSchool();
      // School "700" searches the course catalog per school; every other school number turns this
      // option off.
      if (gs.getSchoolNum().equals("700")) {
        schoolCourse.setSelected(true);
      } else {
        schoolCourse.setSelected(false);
      }
      // Taken from the checkbox after it is set above, so the workstation built below receives the
      // same setting.
      schoolCourseboolean = schoolCourse.isSelected();
      // Marking the first setup option "SHOW" before loadSetup, which fills only slot 1.
      setupOptions[0] = "SHOW";
      loadSetup();
      // The database is altered and checked before the workstation is created, so the workstation
      // sees the updated tables.
      alterDatabase();
      checkTable();
      allowPart = allowPartial("12");
      t = new trTranscriptWorkstation(master, district, school, year, setupOptions, true, allowPart, doReplace);
      t.schoolCourse = schoolCourseboolean;
      t.noFinalDisplayZero = noFinalZero.isSelected();
      t.showCurrent = showCurrent;
      t.showCurrent2 = false;
      // The graduation date comes from the workstation, so it must be read after the workstation
      // is constructed.
      dateG = t.gradDate;

      try {
        genStmt = master.getConnection().createStatement();
      } catch (SQLException e) {
        System.out.println("could not create statement.");
      }

      // doePath is read from trstatedoe.txt; a missing value becomes an empty string so later uses
      // need no null check.
      scSetupFileReader s = new scSetupFileReader("trstatedoe.txt");
      s.addAttribute("doePath");
      doePath = s.getAttributeValue("doePath");
      doePath = doePath != null ? doePath : "";

      // Column headings for the error listing, in the order the error rows are expected to hold
      // their values.
      errorHead.addElement("Number");
      errorHead.addElement("Name");
      errorHead.addElement("Sidno");
      errorHead.addElement("Error");
      errorHead.addElement("Data");
      // Opens the setup dialog; it must come after loadSetup and the workstation so the dialog
      // starts from those values.
      init(showRed);

      // Schedule types depend on district, school and year, so they are built only after
      // checkSecurity and the setup have fixed those.
      schedTypes = scUtility.createSchedTypes(district, school, year);
      addColumnsToTable();

      setSchedType("12");

    } catch (ArithmeticException e) {
      System.out.println(e.toString());
    } catch (Exception e1) {
      e1.printStackTrace();
    }
  }

  /**
   * Builds the workstation and saves the setup through a hidden dialog, without showing it and
   * without the security check.
   */
  public trStateTranscriptBeta(Master master, boolean showSetup) {

    try {
      this.master = master;
      setupOptions[0] = "SHOW";
      loadSetup();
      allowPart = allowPartial("12");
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

      dlg = new SetupDialog(master, this);
      // The dialog is hidden before saveSetup so the current options are saved without user
      // interaction.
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

  /**
   * Takes district, school and year from the caller, overriding the values checkSecurity just
   * loaded; a failed check returns before they are assigned.
   */
  public trStateTranscriptBeta(Master master, String district, String school, String year, String[] setupOptions, boolean showF, boolean allowPart, boolean doReplace) {
    this.master = master;
    if (!checkSecurity()) {
      return; //gets district and school code from getschool
    }
    this.district = district;
    this.year = year;

    this.school = school;

    gr = gr;
    this.setupOptions = setupOptions;
    this.showF = showF;
    this.allowPart = allowPart;

    this.doReplace = doReplace;
    try {
      genStmt = master.getConnection().createStatement();
    } catch (SQLException e) {
      System.out.println("could not create statement.");
    }

    // The workstation receives the caller's setup options and flags, with schoolCourseboolean at
    // its default of false.
    t = new trTranscriptWorkstation(master, district, school, year, setupOptions, true, allowPart, doReplace);
    t.schoolCourse = schoolCourseboolean;
    t.showCurrent = showCurrent;
    t.noFinalDisplayZero = noFinalZero.isSelected();
    dlg = new SetupDialog(master, this);
    schedTypes = scUtility.createSchedTypes(district, school, year);
    setSchedType("12");
  }

  /** Sets schedType to the schedule type of the given grade.
   */
  private void setSchedType(String grade) {

    // A non-numeric grade goes through scUtility.parseInt; whatever it returns becomes the array
    // index, so the result must lie within schedTypes.
    int gd = scUtility.parseInt(grade);
    // The grade string is used directly as an index into schedTypes, so grade "12" reads element
    // 12; the default array holds only 12 entries (0 to 11), so this relies on
    // scUtility.createSchedTypes returning a longer array, otherwise it throws
    // ArrayIndexOutOfBoundsException.
    schedType = schedTypes[gd];
  }

  private boolean checkSecurity() {

    getSchool gs = new getSchool();

    // Year, school and district come from the system files first; a NullPointerException here
    // reports a configuration error but does not stop the security check.
    try {
      //get year
      year = scUtility.getCurrYear();
      school = gs.getSchoolNum();
      district = gs.getDistNum();
    } catch (NullPointerException e) {
      error("CONFIG ERROR: Please call central office and have them ensure that\n sysfile and sponsor file are correctly configured for your school");
    }

    // Only when the pk flag is "Y" does security come from secadd, which may replace the school
    // and district read above; otherwise the user gets read/write access.
    if (master.pk.equalsIgnoreCase("Y")) {
      hasKP = true;

      String dash = "";
      if (master.DashType.equalsIgnoreCase("pams.dash.transcripts")) {
        dash = "Transcripts";
      } else {
        dash = "Grades";
      }

      thisAdd = new secadd(master, dash, "Transcript Workstation");
      Permit = thisAdd.passType;
      school = thisAdd.schoolNumberS;
      district = thisAdd.schoolDistrictS;

      // A pass type of "NA" shows a denial window and returns false, which makes the calling
      // constructor return before any connection or workstation is built.
      if (Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(Color.lightGray);

        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
        tempCon.add(WarningMessage);

        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            // dlg is still null when this runs from a constructor's security check, because the
            // dialog is created later.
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
      // A missing setup file is not an error; setupOptions keeps its defaults and the constructors
      // continue.
      return;
    }
    br = new BufferedReader(fr);

    try {
      // skip to the 18th line of the setup file
      for (int i = 0; i < 17; i++) {
        br.readLine();
      }

      setupOptions[1] = br.readLine();
    } catch (IOException e) {
      System.out.println("IO Exception");
    }
  }

  /** Builds a setup dialog to set the parameters of the run.
   */
  public void init(boolean b) {
    // Each call builds a new dialog, replacing any earlier one held in dlg.
    dlg = new SetupDialog(master, this);
    dlg.show();

    // The message is built but never shown.
    String msg = "New option - Print/Transmit Special Education Students.\n";
  }

  public void init() {
    dlg = new SetupDialog(master, this);
    dlg.show();
  }

}
