/*
 * Builds a Swing count summary of students per school and grade from the stu0001, sponsor and
 * specialed tables, with drill-down student listings. The constructors check permission, read
 * school data and call UpdateMemberTable, which at first only lays out an empty table. The setup
 * dialogs then gather year, grade, school and district ranges plus user-built SQL criteria in
 * dynamicQuery, and their OK buttons call UpdateMemberTable again to run loadAll. Clicking a count
 * cell stores the row and column in the student* fields and opens a dialog that loadinfo,
 * loadnrinfo, loadOutRange or loadnr fills through the shared rows vector. Four result-set fields,
 * each with its own query and reader method, let these loaders nest queries.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.GetInstructionalDay;
import pams.misc.KeyWatcher;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import java.sql.SQLException;
import javax.swing.JOptionPane;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import pams.misc.PAMSButton;
import java.awt.Font;
import java.util.StringTokenizer;
import pams.misc.MiscFunctions;
import javax.swing.DefaultCellEditor;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.miscPrintJasperReport;
import java.awt.Rectangle;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import javax.swing.table.AbstractTableModel;
import pams.misc.PAMSComboBox;
import pams.misc.TimeCounter;

/**
 * Count summary window for student master data.
 */
public class stGenericCounts extends JFrame{
  //class variables
  private DataLink dlink = null;
  /**
   * Set when the master's pk flag is "Y". Access is then decided by the secadd lookup, and
   * showSetup may lock the school range to the user's own school.
   */
  private boolean hasKP = false;
  /**
   * Access level taken from secadd when hasKP is set, otherwise "RW". The value "NA" stops
   * construction, and Update and Execute only write while it equals "RW", ignoring case.
   */
  private String Permit = "RW";
  private Master master = null;
  private SysFile sysData = null;
  /**
   * School year read from SysFile. schoolYearS starts as a copy of it and is later replaced by the
   * year picked in the setup dialog.
   */
  private String myYearS = "";
  private String schoolNameS = "";
  private String schoolYearS = "";
  private String schoolNumberS = "";
  private String schoolDistrictS = "";
  /**
   * As-of date text. The first setup dialog's OK stores the typed text here, loadnrinfo overwrites
   * it with the converted year-month-day form, and the PROGRAMS criteria place it into their SQL
   * as it stands.
   */
  private String asofDate = "";
  /**
   * Grade bounds after zero padding, written by loadAll and loadnr each time they compute the
   * grade filter.
   */
  private String fromGrade2 = "";
  private String toGrade2 = "";
  /**
   * Text of the item picked in a criteria combo box. All combo listeners in showSetup2 share it,
   * so it only holds the latest pick.
   */
  private String searchString = "";
  /**
   * The characters of searchString up to its first whitespace, which is the leading code of the
   * picked item; an item "AB some text" gives "AB".
   */
  private String searchCode = "";
  /**
   * Read position while the combo listeners copy searchString into searchCode.
   */
  private int stringSlot = 0;
  /**
   * Chooses the listing loader in UpdateinfoTable: 0 runs loadinfo, 1 runs loadnrinfo and 3 runs
   * loadOutRange. The table click listeners set it just before calling createInfoScreen.
   */
  private int loading = 0;
  //GUI variables

  private Dimension screen = null;
  private Dimension infoScreen = null;
  private Dimension nrScreen = null;
  private Container pane = null;
  private Container infoPane = null;
  private Container nrPane = null;
  private static JFrame fm = null;
  private PAMSLabel titleLabelL;
  private PAMSLabel DateLabelL;
  private PAMSLabel preDateLabelL;
  private PAMSLabel TimeLabelL;
  private PAMSLabel infoTitleLabelL;
  private PAMSLabel infoDateLabelL;
  private PAMSLabel infoTimeLabelL;
  private PAMSLabel nrTitleLabelL;
  private PAMSLabel nrDateLabelL;
  private PAMSLabel nrTimeLabelL;
  private JPanel titlePanel = new JPanel();
  private JPanel jPanel1 = new JPanel();
  private JPanel southPanel = new JPanel(new BorderLayout());
  private JPanel jinfoPanel1 = new JPanel();
  private JPanel infoSouthPanel = new JPanel(new FlowLayout());
  private JPanel infoTitlePanel = new JPanel();
  private JPanel nrTitlePanel = new JPanel();
  private JPanel nrSouthPanel = new JPanel(new FlowLayout());
  private JPanel jnrPanel1 = new JPanel();
  private JDialog TermDialog = null;

  private KeyWatcher kw = new KeyWatcher();
  /**
   * Clock of the main title panel. The main window's closing listener stops its thread.
   */
  private DavTimer Timer;
  private DavTimer davTimer;
  /**
   * Clocks for the listing and not-reported title panels; a new one is created each time those
   * title panels are rebuilt.
   */
  private DavTimer infoTimer;
  private DavTimer nrTimer;
  /**
   * Source of the code lists (grades, gender, ethnic, clubs and others) that fill the combo boxes
   * and the translateCode and getDistrictInitials lookups.
   */
  private manualReader createCombo = new manualReader();
  private GetInstructionalDay getInst1 = new GetInstructionalDay();

  //tables

  private ResultSet CentralQuery = null;
  /**
   * Written by CQuery and read by getValue2. It holds the students of one school while
   * CentralQuery still iterates the schools, so the two loops never share a cursor.
   */
  private ResultSet CentralQuery2 = null;
  /**
   * Written by DQuery and read by getValue3. It holds a specialed lookup made for the student row
   * currently being read.
   */
  private ResultSet CentralQuery3 = null;
  /**
   * Written by EQuery and read by getValue4. It holds the students outside sponsor schools that
   * loadAll counts first.
   */
  private ResultSet CentralQuery4 = null;
  private ResultSet resCoursesRdbRS = null;
  private ResultSet SRSet = null;
  /**
   * Pale yellow used for input fields, the button bar and several column backgrounds.
   */
  private Color yellowColor = new Color(250, 251, 206);
  /**
   * Background colour of the frame, the dialogs and their panels.
   */
  private Color panelbg = new Color(102, 153, 153);
  private Color lightBlueColor = new Color(204, 255, 255);
  private Color lightGreenColor = new Color(204, 255, 204);
  private String memberHeader = "Dist   Site      Code/Name                       Inf   PreS    K   1   2   3   4   5   6   7   8   9   10   11   12    Oth   35   MFP  PreK  ETot  NR TOT" ;
  private String infoHeader = "Name  ID   Grade   EDate   ECode   LDate   LCode";
  private String nrHeader = "Dist  Site  Code/Name  NR   PP   EV   AE";
  /**
   * Comma list that createTableHeaders splits into the 25 count table headers. Its order must
   * match the order in which loadAll appends cell values to each row, and the column numbers used
   * in setMemberColumns and memberTableListens.
   */
  private String HeadersArrayS = "Dist,Site,Code/Name,inf,PreS,K,1,2,3,4,5,6,7,8,9,10,11,12,Oth,35,MFP,PreK,ETot,NR,TOT";
  /**
   * Headers of the listing table, in the order in which loadinfo, loadnrinfo and loadOutRange add
   * the 14 values of each student row.
   */
  private String infoArrayS = "Dist,Site,Name,ID,Gd,HmRmTch,Eth,Gend,ECd,EDate,LCd,LDate,LuCd,SSN";
  /**
   * Headers of the not-reported table: three school columns, then the NR, PP, EV and AE counts in
   * the order loadnr appends them.
   */
  private String nrHeadersArrayS ="Dist,Site,Code/Name,NR,PP,EV,AE";
  /**
   * Filled once by createTableHeaders on the first SetTable call and reused by every later model
   * of the count table.
   */
  private Vector headers = new Vector(1,1);
  /**
   * Rows of the table currently being loaded. Each loader replaces it with a new vector, and the
   * next SetTable, infoSetTable or nrSetTable call reads it, so a load must finish before its
   * table is rebuilt.
   */
  private Vector rows = new Vector(1,1);
  /**
   * Like headers, filled once on the first build of the listing and not-reported tables and then
   * reused.
   */
  private Vector infoHeaders = new Vector(1,1);
  private Vector nrHeaders = new Vector(1,1);
  private Vector aVector;
  /**
   * Filled by fillSites and fillDistricts from sponsor; showSetup copies them into the school and
   * district combo boxes.
   */
  private Vector sites, districts;
  /**
   * Only its length is read, by setMemberColumns, to know how many columns to style, so it must
   * keep the same number of entries as HeadersArrayS.
   */
  private String[] HeadersArray = {"Dist","Site","Code/Name","inf","PreS",
      "K","1","2","3","4","5","6","7","8","9","10","11","12","Oth",
      "35","MFP","PreK","ETot","NR","TOT"};
  /**
   * Only its length is read, by setinfoColumns; it must match the 14 entries of infoArrayS.
   */
  private String[] infoArray = {"Dist","Site","Name","ID","Gd","HmRmTch","Eth","Gend","ECd","EDate","LCd","LDate","LuCd","SSN"};
  /**
   * Only its length is read, by setnrColumns; it must match the seven entries of nrHeadersArrayS.
   */
  private String[] nrHeadersArray ={"Dist","Site","Code/Name","NR","PP","EV","AE"};
  /**
   * Current model of the count table; SetTable replaces it, together with its sorter and JTable,
   * on each call.
   */
  private defTableModel model ;
  private infoTableModel infoModel;
  private nrTableModel nrModel;
  private TableSorter sorter = null;
  private TableSorter infoSorter = null;
  private TableSorter nrSorter = null;
  private JTable memberTable = null;
  private JTable infoTable = null;
  private JTable nrTable = null;
  private String title = "       Count Summary   ";
  private String infoTitle = "   Student Listings  ";
  private String nrTitle = "Students Receiving Services, Not Reported on SIS";
  /**
   * Folder prefix for the text file helpers; addFileText resets it to "txt\\" after each write.
   */
  private String Directory = "";
  private String fromGradeS = "-1";
  private String toGradeS = "12";
  /**
   * Values that the criteria dialog's CANCEL button writes back into the school and district text
   * fields.
   */
  private String fromSchoolS = "00000";
  private String toSchoolS = "99999";
  private String fromDistS = "   ";
  private String toDistS = "ZZZ";
  private String CurrentText = "";
  /**
   * As-of date shown to the user, starting as today in MM/dd/yyyy from getLDate. It is copied into
   * asofsetupT and asofT and is used when the setup field cannot be read.
   */
  private String AsofS = getLDate();
  private String columnName = "";
  private String studentName = "";
  private String studentId = "";
  /**
   * As-of date as typed, saved by loadAll and loadnr before conversion; the listing loaders and
   * the print buttons read it.
   */
  private String asofDate2 = "";
  private String asofDate3 = "";
  /**
   * spstate of the sponsor row that the constructors read.
   */
  private String nowState = "";
  private String DistrictInitials = "";
  private String schoolPrincipal = "";
  /**
   * Student SELECT ending in WHERE, to which the criteria dialog's buttons append text. Loaders
   * pass it through criteriaQuery before adding their own " AND ..." conditions, so a query with
   * no criteria still yields valid SQL.
   */
  private String dynamicQuery = "SELECT DISTINCT stsidno,stfname,stlname,stgrade,stecode,stedate,stlcode,stldate,stschool,stdistrict,stethnic,stgender,sthomeroom,stlunch,stssn,stspec0,stspec1,stspec2,stspec3,stspec4,stspec5,stspec6,stspec7,stspec8,stspec9 FROM stu0001 WHERE ";
  /**
   * Value of dynamicQuery before the last builder action; UNDO restores exactly this one step.
   */
  private String prevQuery = dynamicQuery;
  /**
   * Untouched starting query that CLEAR QUERY restores.
   */
  private String origQuery = dynamicQuery;
  /**
   * Last comparison operator chosen, one of " = ", " != ", " <= " or " >= ". The combo listeners
   * read it to decide whether to add IS NULL alternatives and whether repeated columns are joined
   * with OR or AND.
   */
  private String action = "";
  //info about each student.row selected
  private String studentSchoolName = "";
  /**
   * Grade key set by the clicked column: "00" to "12", "-1" for PreS, or one of the keywords
   * "inf", "preK", "Other", "35" and "TOT" that the listing loaders test for.
   */
  private String studentGrade = "";
  private String studentSchool = "";
  private String studentDistrict = "";
  /**
   * NR, PP, EV or AE from a not-reported table click, or "NotReported" for the NR cell of the
   * Other Students row.
   */
  private String studentCode = "";
  /**
   * Readable description of the criteria, built alongside dynamicQuery and handed to the print
   * classes.
   */
  private String printString = "";
  /**
   * printString before the last builder action, restored by UNDO.
   */
  private String prevPrintString = "";
  private boolean dayCountVisited = false;
  private boolean dateCheck = false;
  //setup combo boxes
  private JComboBox gradefromC = new JComboBox();
  private JComboBox gradetoC = new JComboBox();
  private JComboBox scfromC = new JComboBox();
  private JComboBox sctoC = new JComboBox();
  private JComboBox asofC = new JComboBox();
  private JComboBox yearComboBox = new JComboBox();
  private JComboBox genderC = new JComboBox();
  private JComboBox raceC = new JComboBox();
  private JComboBox clubsC = new JComboBox();
  private JComboBox specialC = new JComboBox();
  private JComboBox sblcC = new JComboBox();
  private JComboBox sportsC = new JComboBox();
  private JComboBox feesC = new JComboBox();
  private JComboBox programsC = new JComboBox();
  private JComboBox leaveC = new JComboBox();
  private JComboBox entryC = new JComboBox();
  private JComboBox lunchC = new JComboBox();
  private JComboBox scFromC = new JComboBox();
  private JComboBox scToC = new JComboBox();
  private JComboBox distFromC = new JComboBox();
  private JComboBox distToC = new JComboBox();
  private int StartLine;
  /**
   * Number of sites added to the school combos, which is also the index of the "99999" entry in
   * scToC; it becomes 0 when the combos are locked to one school.
   */
  private int length1 = 0;
  /**
   * Number of districts added to the district combos.
   */
  private int length2 = 0;
  /**
   * Column whose cell rectangle makeRowVisible scrolls to; it is not reassigned anywhere in this
   * class, so it stays 0.
   */
  private int elementSort = 0;
  /**
   * Upper bound used by scrollRowToTop; it is not reassigned anywhere in this class, so it stays
   * 0.
   */
  private int maxRow = 0;
  private int rowCount = 0;
  private char TrueLetter;
  /**
   * First setup dialog for year, ranges, as-of date and the JSped choice. It is not modal, so the
   * main frame stays usable while it is open.
   */
  private JDialog setupDial = new JDialog(this, "Setup", false);
  /**
   * Criteria builder dialog, built once by showSetup2 and afterwards only shown again.
   */
  private JDialog setupDial2 = new JDialog(this, "Detailed Count Summary Setup", false);
  private JDialog infoDial = new JDialog(this, " Student Listings  ", false);
  private JDialog nrDial = new JDialog(this, " Students Receiving Services, Not Reported on SIS", false);
  /**
   * Read-only as-of field placed in the table layouts; each layout builder replaces it with a new
   * field.
   */
  private JTextField asofT = new JTextField();
  private JTextField schoolfromT = new JTextField();
  private JTextField schooltoT = new JTextField();
  private JTextField distfromT = new JTextField();
  private JTextField disttoT = new JTextField();
  /**
   * Editable as-of date of the first setup dialog; loadAll, loadnr and loadnrinfo read it when
   * they run.
   */
  private JTextField asofsetupT = new JTextField();
  /**
   * Shows the current dynamicQuery after every builder action.
   */
  private JTextArea sqlStatementT = new JTextArea(100,60);
  /**
   * Grouped with the NO box so only one can be selected; the first dialog's OK copies the choice
   * into jSped.
   */
  private JCheckBox jspedCheckYes = new JCheckBox("YES");
  private JCheckBox jspedCheckNo = new JCheckBox("NO");
  /**
   * Selections captured when the first setup dialog is built, restored by its CANCEL button.
   */
  private int schoolYearIndex;
  private int fromGradeIndex;
  private int toGradeIndex;
  /**
   * True until the first SetTable call; while it is true, UpdateMemberTable skips loadAll and only
   * builds a blank table.
   */
  private boolean justStarted = true;
  /**
   * Set once showSetup2 has built the criteria dialog, so later requests only show it again.
   */
  private boolean shownOnce = false;
  /**
   * When true, special-education status also comes from the specialed table (seassesscode "02"),
   * and the listings skip their own SE code check on the special slots.
   */
  private boolean jSped = false;
  /**
   * First-build flags for the listing and not-reported tables, with the same role justStarted has
   * for the count table.
   */
  private boolean infoJustStarted = true;
  private boolean nrJustStarted = true;
  /**
   * Flag shared by the criteria combo listeners: true only when a real code item (index above 2)
   * is picked, which enables the code extraction loop.
   */
  private boolean goOn = false;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private JScrollPane TableScroll = new JScrollPane();
  private JScrollPane infoTableScroll = new JScrollPane();
  private JScrollPane nrTableScroll = new JScrollPane();
  private stuPrintGeneric printTable = null;
  private stuPrintGenericInfo printInfo = null;
  private stuPrintGenericNr printNr = null;
  private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
  private miscDoTerms showTerms;

  /**
   * Constructor: creates the stGenericCounts object.
   */

  public stGenericCounts(){
    // Only opens the data link from PAMSFrame's connection; no window, master or SysFile is set up
    // by this constructor.
    dlink = new DataLink( PAMSFrame.getConnection() );
  }
  /**
   * Builds the window for a caller that supplies a host panel, of which only the background colour
   * is set.
   */
  public stGenericCounts(Master m, JPanel jd){
    dlink = new DataLink( m );
    jd.setBackground(panelbg);
    // Permission is checked only when the master reports pk "Y"; otherwise full read-write access
    // is assumed.
    if(m.pk.equalsIgnoreCase("Y")){
      hasKP = true;
      // Asks for this user's access to the Count Summary screen and takes the school and district
      // the lookup reports.
      secadd thisAdd = new secadd( m, "Stu Master", "Count Summary" );
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // Denied access stops construction here: the permission message is shown, the frame is
      // disposed and nothing else is built.
      if( Permit.equals("NA") ){
        try {
          if( Timer != null ) Timer.stoprun();
        }catch(Exception exc){}
        showPermissionDialog();
        dispose();
        return;
      }
    }
    else Permit = "RW";
    setTitle(" Count Summary");
    setDefaults();
    master = m;
    // SysFile supplies year, district and school. These overwrite the values secadd gave, so the
    // sponsor lookup below uses the system file's school.
    sysData = new SysFile( master );
    myYearS = sysData.getSchoolYear();
    schoolYearS = myYearS;
    schoolDistrictS = sysData.getDistrictNumber();
    schoolNumberS = sysData.getSchoolNumber();
    // Reads the sponsor row of this school to get its name, state and district.
    String selectName = "SELECT spstate, spname, spdistrict, spprinclname, spprincfname FROM sponsor " +
        "WHERE spschool = '" + schoolNumberS + "' and spdistrict = '" + schoolDistrictS + "'";
    Query(selectName);
    try{
      // last() returns false on an empty result, so with no sponsor row the name stays empty. The
      // NullPointerException catches fall back to SysFile values, and any other failure is
      // ignored.
      if(CentralQuery.last()){
        CentralQuery.last();
        try {
          schoolNameS = CentralQuery.getString("spname");
        }catch(NullPointerException npe){
          schoolNameS = sysData.getSchoolName().trim();
        }
        try {
          nowState = CentralQuery.getString("spstate");
        }catch(NullPointerException npe){
          schoolNameS = sysData.getSchoolName().trim();
        }
        try {
          schoolDistrictS = CentralQuery.getString("spdistrict");
        }catch(NullPointerException npe){
          schoolDistrictS = sysData.getDistrictNumber();
        }
      }
    }catch(Exception exc){}
    setTitle(" Count System vers1."+getVersDate()+"PJC");
    schoolNumberS = sysData.getSchoolNumber();
    schoolYearS = myYearS;
    // setButtonPanel fills southPanel, which createScreen places in the frame, so it has to run
    // first.
    setButtonPanel();
    // createScreen also builds the title panel and makes the frame visible.
    createScreen();
    asofsetupT.setText(AsofS);
    // This first call only builds an empty table because justStarted is still true; data is loaded
    // later from the setup dialogs.
    UpdateMemberTable();
    // showSetup fills the school and district lists and opens the setup dialog, which is then
    // raised above the frame.
    showSetup();
    toFront();
    setupDial.toFront();
  }

  /**
   * Same flow as the panel-taking constructor, except that denial shows its own small message
   * window and the data link is opened after the permission check.
   */
  public stGenericCounts(Master m){
    super(" Count Summary System");
    if(m.pk.equalsIgnoreCase("Y")){
      hasKP = true;
      secadd thisAdd = new secadd( m, "Stu Master", "Count Summary" );
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      if( Permit.equals("NA") ){
        // The message dialog is modeless, so construction returns while it is still shown, and the
        // frame is disposed only when that dialog is closed.
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we){ stGenericCounts.this.dispose(); }
        });
        messWindow.setBounds(150,250,500,50);
        messWindow.show();
        return;
      }
    }
    else Permit = "RW";
    setDefaults();
    master = m;
    dlink = new DataLink( master );
    sysData = new SysFile( master );
    myYearS = sysData.getSchoolYear();
    schoolYearS = myYearS;
    schoolDistrictS = sysData.getDistrictNumber();
    schoolNumberS = sysData.getSchoolNumber();
    String selectName = "SELECT spstate, spname, spdistrict, spprinclname, spprincfname FROM sponsor " +
        "WHERE spschool = '" + schoolNumberS + "' and spdistrict = '" + schoolDistrictS + "'";
    Query(selectName);
    try{
      if(CentralQuery.last()){
        try {
          schoolNameS = CentralQuery.getString("spname");
        }catch(NullPointerException npe){
          schoolNameS = sysData.getSchoolName().trim();
        }
        try {
          nowState = CentralQuery.getString("spstate");
        }catch(NullPointerException npe){
          schoolNameS = sysData.getSchoolName().trim();
        }
        try {
          schoolDistrictS = CentralQuery.getString("spdistrict");
        }catch(NullPointerException npe){
          schoolDistrictS = sysData.getDistrictNumber();
        }
      }
    }catch(Exception exc){}
    setTitle(" Count Summary System vers1."+getVersDate()+"PJC");
    schoolNumberS = sysData.getSchoolNumber();
    schoolYearS = myYearS;
    setButtonPanel();
    createScreen();
    asofsetupT.setText(AsofS);
    UpdateMemberTable();
    showSetup();
    toFront();
    setupDial.toFront();
  }

	/**
	 * Counts students per sponsor school and grade category for the chosen ranges and as-of date,
	 * and rebuilds rows as one row per school, then an "Other Students" row and a "TOTALS:" row.
	 * Students whose school or district is absent from sponsor are counted first into the
	 * BeyondRange totals; then each school in the range gets its own student query. The field
	 * dynamicQuery is borrowed for each per-school query and restored afterwards, so the user
	 * criteria survive.
	 */
	private void loadAll() { // Used to run the query

		String selectedDate = "";

		String stuId = "";

		String dynamicQuery2 = "";
		String prevDist = "";
		String prevSchool = "";
		String originalQuery = dynamicQuery;
		// criteriaQuery lets the WHERE clause accept the " AND ..." conditions below even when no
		// criteria were added.
		String baseQuery = criteriaQuery(originalQuery);
		int queryFromGrade = -1;
		int queryToGrade = 14;
		Object fromGradeNumber = null;
		Object toGradeNumber = null;
		String fromDist ;

		// A null combo selection throws NullPointerException, which is caught to use the widest
		// default. Quotes are doubled so the values stay inside their SQL literals.
		try {
			fromDist = distFromC.getSelectedItem().toString().trim().replace("'", "''");
		} catch (NullPointerException npe) {
			fromDist = " ";
		}

		String toDist;

		try {
			toDist = distToC.getSelectedItem().toString().trim().replace("'", "''");
		} catch (NullPointerException npe) {
			toDist = "ZZZ";
		}

		String fromSchool;

		try {

			fromSchool = scFromC.getSelectedItem().toString().trim().replace("'", "''");
		} catch (NullPointerException npe) {
			fromSchool = "00000";
		}

		String toSchool;

		try {

			toSchool = scToC.getSelectedItem().toString().trim().replace("'", "''");
		} catch (NullPointerException npe) {
			toSchool = "99999";
		}

		// Index 0 of the grade combos is a blank item and index 1 stands for grade -1, so
		// subtracting 2 turns the index into the grade: index 1 gives -1 and index 14 gives 12.
		try {
			queryFromGrade = gradefromC.getSelectedIndex() - 2;
            fromGradeNumber = new Integer(queryFromGrade);
		} catch (NullPointerException npe) {
			queryFromGrade = -1;
			fromGradeNumber = new Integer(queryFromGrade);
		}

		try {
			queryToGrade = gradetoC.getSelectedIndex() - 2;
            toGradeNumber = new Integer(queryToGrade);
		} catch (NullPointerException npe) {
			queryToGrade = 12;
			toGradeNumber = new Integer(queryToGrade);
		}

		// If the setup field cannot be read, the displayed as-of date is used instead.
		try {
			selectedDate = asofsetupT.getText().trim();
		} catch (NullPointerException npe) {
			selectedDate = AsofS.toString().trim();
		}

		// The unconverted text is kept for the listings and the print headers.
		asofDate2 = selectedDate;
		// convertDate turns MM/dd/yyyy into yyyy-MM-dd for the SQL date comparisons.
		selectedDate = convertDate(selectedDate).replace("'", "''");

		String fromGrade;

		// Grades 1 to 9 get a leading zero so that the text compares in the same order as the
		// stored two-character grades; index 5 gives 3 and then "03". Zero and negative grades are
		// left as "0" and "-1".
		if (queryFromGrade > 0 && queryFromGrade < 10) {
			fromGrade = "0" + fromGradeNumber.toString().trim();
			fromGrade2 = fromGrade;
		} else {
			fromGrade = fromGradeNumber.toString().trim();
			fromGrade2 = fromGrade;
		}

		String toGrade;

		if (queryToGrade > 0 && queryToGrade < 10) {
			toGrade = "0" + toGradeNumber.toString().trim();
			toGrade2 = toGrade;
		} else {
			toGrade = toGradeNumber.toString().trim();
			toGrade2 = toGrade;
		}

		System.out.println("in here!");

		// Schools in the selected district and school ranges
		String SelectS = "SELECT DISTINCT spname,spschool,spdistrict FROM "
				+ "sponsor WHERE spyear = '" + schoolYearS
				+ "' and "
				+ " (spdistrict >= '" + fromDist
				+ "' and spdistrict <= '" + toDist + "') and " + "(spschool"
				+ " >= '" + fromSchool + "' and spschool <= '"
				+ toSchool + "') and spclosed IS NULL " + "ORDER BY spname";

		String SelectG = "";
		String SelectO = "";
		String stuGrade = "";
		String schoolNumber = "";
		String schoolName = "";
		String schoolDist = "";
		String stuSpec = "";
		String stulname = "";
		String stufname = "";
		String specStr = "";
		String stuEnter = "";
		String stuSchool = "";
		String stuDistrict = "";
		// Only a starting value; it is rebuilt for each student with that student's district and
		// names before it is used.
		String selectSped = "SELECT seassesscode FROM specialed "
				+ "WHERE selname = '"
				+ stulname + "' and "
				+ "sefname = '" + stufname + "'";

		// Three forms of grade filter. When both ends are negative, only a grade equal to both
		// ends matches. When a negative start meets a real end, the filter takes grade -1, '00' up
		// to the end grade, or no grade. Otherwise the range is used without grade -1. The
		// defaults -1 and 12 select the middle form.
		if (fromGrade.startsWith("-") && toGrade.startsWith("-")) {
			// Students whose school or district is missing from sponsor or null, present on the
			// as-of date (entered on or before it and not left before it), in this school year.
			dynamicQuery2 = baseQuery
					+ " AND (("
					+ "NOT EXISTS (SELECT spschool FROM sponsor WHERE "
					+ "spschool = stschool) or stschool IS NULL) or (NOT EXISTS "
					+ "(SELECT spdistrict from sponsor WHERE spdistrict = "
					+ "stdistrict) or stdistrict IS NULL)) and "
					+ "((stedate <= '" + selectedDate
					+ "' or stedate IS NULL) and (stldate >= '" + selectedDate
					+ "' or stldate IS NULL)) and (stgrade = '"
					+ fromGrade + "' and stgrade = '" + toGrade + "')"
					+ " and styear" + " = '" + schoolYearS
					+ "' ORDER BY stgrade";
		} else if (fromGrade.startsWith("-") && !toGrade.startsWith("-")) {
			// Grades compare as text, so with an end grade of '12' a stored '35' or '13' falls
			// outside the range and is not fetched.
			dynamicQuery2 = baseQuery
					+ " AND (("
					+ "NOT EXISTS (SELECT spschool FROM sponsor WHERE "
					+ "spschool = stschool) or stschool IS NULL) or (NOT EXISTS "
					+ "(SELECT spdistrict from sponsor WHERE spdistrict = "
					+ "stdistrict) or stdistrict IS NULL)) and "
					+ "((stedate <= '" + selectedDate
					+ "' or stedate IS NULL) and (stldate >= '" + selectedDate
					+ "' or stldate IS NULL)) and ((stgrade = '"
					+ fromGrade	+ "') or (stgrade >= '00' and " + "stgrade <= '" + toGrade
					+ "') or stgrade IS NULL)"
					+ " and styear" + " = '" + schoolYearS
				    + "' ORDER BY stgrade";
		} else {
			dynamicQuery2 = baseQuery
					+ " AND (("
					+ "NOT EXISTS (SELECT spschool FROM sponsor WHERE "
					+ "spschool = stschool) or stschool IS NULL) or (NOT EXISTS "
					+ "(SELECT spdistrict from sponsor WHERE spdistrict = "
					+ "stdistrict) or stdistrict IS NULL)) and "
					+ "((stedate <= '" + selectedDate + "'"
					+ " or stedate IS NULL)"
					+ " and (stldate >= '" + selectedDate
					+ "' or stldate IS NULL)) and ((stgrade"
					+ " >= '" + fromGrade + "' and stgrade <= '"
					+ toGrade + "' and stgrade != '-1')" + " or stgrade IS NULL) and "
					+ "styear = '"+ schoolYearS + "' ORDER BY stgrade";
		}

		Object temp = null;
		boolean Go = false;
		boolean ppStudent = false;
		boolean isNull = true;
		Vector data = new Vector(1, 1);
		rows = new Vector(1, 1);

		int stuIntGrade = 0;
		// Per-school counters, reset for each school. When a row is built they map to the columns
		// as follows: inf, PreS, K, 1 to 12, Oth (grade14Tot), 35 (nongrTot), MFP (Tot), PreK,
		// ETot, NR and TOT (localWarm).
		int infTot = 0;
		int preschTot = 0;
		int prekTot = 0;
		int kTot = 0;
		int grade1Tot = 0;
		int grade2Tot = 0;
		int grade3Tot = 0;
		int grade4Tot = 0;
		int grade5Tot = 0;
		int grade6Tot = 0;
		int grade7Tot = 0;
		int grade8Tot = 0;
		int grade9Tot = 0;
		int grade10Tot = 0;
		int grade11Tot = 0;
		int grade12Tot = 0;
		int grade13Tot = 0;
		int grade14Tot = 0;
		int nongrTot = 0;
		// Tot counts the students that are neither PreK nor in the not-reported group; it feeds
		// the MFP column.
		int Tot = 0;
		int nrTot = 0;
		int localWarm = 0;
		int eTot = 0;

		// The same counters for the Other Students row.
		int infBeyondRangeTot = 0;
		int preschBeyondRangeTot = 0;
		int prekBeyondRangeTot = 0;
		int kBeyondRangeTot = 0;
		int grade1BeyondRangeTot = 0;
		int grade2BeyondRangeTot = 0;
		int grade3BeyondRangeTot = 0;
		int grade4BeyondRangeTot = 0;
		int grade5BeyondRangeTot = 0;
		int grade6BeyondRangeTot = 0;
		int grade7BeyondRangeTot = 0;
		int grade8BeyondRangeTot = 0;
		int grade9BeyondRangeTot = 0;
		int grade10BeyondRangeTot = 0;
		int grade11BeyondRangeTot = 0;
		int grade12BeyondRangeTot = 0;
		int grade13BeyondRangeTot = 0;
		int grade14BeyondRangeTot = 0;
		int nongrBeyondRangeTot = 0;
		int TotBeyondRange = 0;
		int nrBeyondRangeTot = 0;
		int localBeyondRangeWarm = 0;
		int eBeyondRangeTot = 0;
		int TotBeyondRange2 = 0;

		// Grand totals across the schools and the Other Students row, raised as each student is
		// classified.
		int grandInfTot = 0;
		int grandPreschTot = 0;
		int grandPrekTot = 0;
		int grandKTot = 0;
		int grand1Tot = 0;
		int grand2Tot = 0;
		int grand3Tot = 0;
		int grand4Tot = 0;
		int grand5Tot = 0;
		int grand6Tot = 0;
		int grand7Tot = 0;
		int grand8Tot = 0;
		int grand9Tot = 0;
		int grand10Tot = 0;
		int grand11Tot = 0;
		int grand12Tot = 0;
		int grand13Tot = 0;
		int grand14Tot = 0;
		int grandNongrTot = 0;
		int grandTot = 0;
		int grandNrTot = 0;
		int grandLocalWarm = 0;
		int grandETot = 0;
		// Drives the do-while over CentralQuery4 and turns false when next() finds no more rows.
		boolean pass4 = true;

		try {
			// If this query fails on the first run, CentralQuery4 is still null and first() throws
			// NullPointerException out of this method; UpdateMemberTable catches it, and rows
			// stays the empty vector created above.
			EQuery(dynamicQuery2);
			// Setup first entry
			try {
				// first() moves to the first row. With an empty result it returns false, and the
				// do-while below still runs once.
				if (CentralQuery4.first()) {
					CentralQuery4.first();
				}
			} catch (SQLException sqle) {
				JOptionPane.showConfirmDialog(this, "Invalid Sequence: "
						+ "Try your Selections Again, Be sure to "
						+ "Clear Query", "Query Error", JOptionPane.YES_NO_OPTION,
						JOptionPane.ERROR_MESSAGE);
			}
			// Flags for the current student, set from the entry code and the ten special slots.
			// NR, PP, EV and AE put the student in the not-reported group, SE marks non-graded
			// special education, SE1 pre-school and SE2 infant, as the column tool tips describe.
			boolean nrStudent = false;
			boolean seStudent = false;
			boolean se1Student = false;
			boolean se2Student = false;
			boolean evStudent = false;
			boolean aeStudent = false;
			try {
				int r = 0;
				do { // Loop over students outside the listed schools
					stulname = getValue4("stlname");
					stufname = getValue4("stfname");
					stuGrade = getValue4("stgrade");
					stuId = getValue4("stsidno");
					stuEnter = getValue4("stecode");
					stuSchool = getValue4("stschool");
					stuDistrict = getValue4("stdistrict");
					// specialed lookup by district and both names, with quotes doubled; it only
					// runs when jSped is on.
					selectSped = "SELECT seassesscode FROM specialed "
						    + "WHERE sedistrict = '" + stuDistrict.replace("'", "''") + "' and "
						    + " selname = '" + stulname.replace("'", "''") + "' and "
						    + "sefname = '" + stufname.replace("'", "''") + "'";
					// Every flag is reset so nothing carries over from the previous student.
					seStudent = false;
					se1Student = false;
					se2Student = false;
					nrStudent = false;
					ppStudent = false;
					aeStudent = false;
					evStudent = false;
					// The entry code alone can put a student in the NR, AE, EV or PP group.
					if (!stuEnter.equals("")) {
						if (stuEnter.equals("NR")) {
							nrStudent = true;
						} if (stuEnter.equals("AE")) {
							aeStudent = true;
						} if (stuEnter.equals("EV")) {
							evStudent = true;
						}
						if (stuEnter.equals("PP")) {
							ppStudent = true;
						}
					}	
					// Scans stspec0 to stspec9. A code in any slot raises its flag, and one
					// student can raise several flags.
					for (r = 0; r < 10; r++) {
						specStr = "stspec" + Integer.toString(r);
						stuSpec = getValue4(specStr);
						isNull = true;
						if (!stuSpec.equals("")) {
							isNull = false;
							if (stuSpec.equals("SE")) {
								seStudent = true;
							}
							if (stuSpec.equals("SE1")) {
								se1Student = true;
							}
							if (stuSpec.equals("SE2")) {
								se2Student = true;
							}
							if (stuSpec.equals("NR")) {
								nrStudent = true;
							}
							if (stuSpec.equals("PP")) {
								ppStudent = true;
							}
							if (stuSpec.equals("AE")) {
								aeStudent = true;
							}
							if (stuSpec.equals("EV")) {
								evStudent = true;
							}
						}
					}
					// With jSped on, a specialed record with assessment code "02" also marks the
					// student SE; blank names skip the lookup.
					if (jSped == true && !stulname.equals("")
							&& !stufname.equals("")) {
						DQuery(selectSped);
						try {
							// Moves to the first specialed row before its assessment code is read.
							if (CentralQuery3.first()) {
								CentralQuery3.first();
							}
						} catch (SQLException sqle) {
						}
						stuSpec = getValue3("seassesscode");
						if (!stuSpec.equals("")) {
							if (stuSpec.equals("02")) {
								seStudent = true;
							}
						}
					}
					if (stuGrade.equals("")) { // If blank grade.
						// A student without a grade who is in the not-reported group adds only to
						// NR, never to MFP.
						if (nrStudent == true || ppStudent == true
								|| evStudent == true || aeStudent == true) {
							nrBeyondRangeTot++;
							grandNrTot++;
						} else {
							if (!stulname.equals("")) { // Ensure not a blank
								// student counted,
								// then allocate to
								// highest grade

								grade14BeyondRangeTot++;
								grand14Tot++;

								TotBeyondRange++;

							}
						}
					} else {
						// For grade -1 the order of tests decides the column: SE2 first, then the
						// not-reported codes, then SE1. A student with several codes lands only in
						// the first matching column.
						if (stuGrade.equals("-1")) {// Grade -1: infant,
							// preschool or pre-K.
							if (se2Student == true) {
								infBeyondRangeTot++;
								grandInfTot++;

								TotBeyondRange++;
							} else if (nrStudent == true || ppStudent == true
									|| evStudent == true || aeStudent == true) {
								nrBeyondRangeTot++;
								grandNrTot++;
							} else if (se1Student == true) {
								preschBeyondRangeTot++;
								grandPreschTot++;

								TotBeyondRange++;
							} else if (isNull == true
									|| (se1Student == false
											&& se2Student == false
											&& nrStudent == false
											&& ppStudent == false
											&& evStudent == false
											&& aeStudent == false)) {
								// When this branch is reached, SE2, SE1 and the four not-reported
								// codes have already been ruled out, so its second test always
								// holds and every remaining grade -1 student counts as PreK. PreK
								// adds to ETot and TOT but not to MFP.
								prekBeyondRangeTot++;
								grandPrekTot++;
							}
						} else { // If grade
							// takeOffZeros turns "07" into 7 and "00" into 0; text that is not a
							// number also gives 0 and therefore lands in the kindergarten case.
							stuIntGrade = takeOffZeros(stuGrade);
							//
							// Student with grade goes to proper category
							// in chart, depending on student grade.
							//
							switch (stuIntGrade) {
							// For each grade 0 to 12: SE moves the student out of the grade and
							// into the 35 column; a student with none of NR, PP, EV or AE counts
							// in the grade; all others count as NR. Cases 1 to 12 repeat this
							// pattern.
							case 0:

								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									kBeyondRangeTot++;
									grandKTot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 1:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;

								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade1BeyondRangeTot++;
									grand1Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 2:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;

								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade2BeyondRangeTot++;
									grand2Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 3:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade3BeyondRangeTot++;
									grand3Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 4:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade4BeyondRangeTot++;
									grand4Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 5:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade5BeyondRangeTot++;
									grand5Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 6:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade6BeyondRangeTot++;
									grand6Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 7:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade7BeyondRangeTot++;
									grand7Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 8:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade8BeyondRangeTot++;
									grand8Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 9:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade9BeyondRangeTot++;
									grand9Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 10:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade10BeyondRangeTot++;
									grand10Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 11:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade11BeyondRangeTot++;
									grand11Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 12:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;

								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade12BeyondRangeTot++;
									grand12Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							// A stored grade 35 always counts in the 35 column, whatever codes the
							// student has.
							case 35:
								nongrBeyondRangeTot++;
								grandNongrTot++;

								TotBeyondRange++;
								break;
							// Any other number, such as 13, goes to the Oth column unless the
							// student is SE or in the not-reported group.
							default:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade14BeyondRangeTot++;
									grand14Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
							}
						}
					}
					// Advances the cursor; the loop ends when next() returns false.
					pass4 = false;
					if (CentralQuery4.next()) {
						pass4 = true;
					}
				} while (pass4 != false);
			} catch (SQLException sqle) {
				// An SQL error while reading students shows this dialog, and the counts gathered
				// so far are kept.
				JOptionPane.showConfirmDialog(this, "Invalid Sequence: "
						+ "Try your Selections Again, Be sure to "
						+ "Clear Query", "Query Error", JOptionPane.YES_NO_OPTION,
						JOptionPane.ERROR_MESSAGE);
			}

			// Other Students totals: ETot adds PreK to MFP, and TOT also adds NR. With 3 MFP, 1
			// PreK and 2 NR the row shows 3, 4 and 6.
			grandTot += TotBeyondRange;
			eBeyondRangeTot = TotBeyondRange + prekBeyondRangeTot;

			localBeyondRangeWarm = TotBeyondRange + prekBeyondRangeTot
					+ nrBeyondRangeTot;

			grandLocalWarm += localBeyondRangeWarm;
			TotBeyondRange2 = grandLocalWarm;
			grandETot += eBeyondRangeTot;
			try {
				CentralQuery4.close();
			} catch (SQLException sqle) {
			}

			// Lists the sponsor schools of this year inside the district and school ranges,
			// leaving out closed ones, ordered by name.
			Query(SelectS);
			// Setup first entry
			try {
				if (CentralQuery.first()) {
					CentralQuery.first();
				}
			} catch (SQLException sqle) {
			}

			boolean pass3 = false;

			do { // Main Loop to collect data per school, for each pass
				// Reset the per-school totals
				infTot = 0;
				preschTot = 0;
				prekTot = 0;
				kTot = 0;
				grade1Tot = 0;
				grade2Tot = 0;
				grade3Tot = 0;
				grade4Tot = 0;
				grade5Tot = 0;
				grade6Tot = 0;
				grade7Tot = 0;
				grade8Tot = 0;
				grade9Tot = 0;
				grade10Tot = 0;
				grade11Tot = 0;
				grade12Tot = 0;
				grade13Tot = 0;
				grade14Tot = 0;
				nongrTot = 0;
				Tot = 0;
				nrTot = 0;
				localWarm = 0;
				eTot = 0;
				boolean pass2 = true;
				Go = true;
				// A row whose school and district equal those of the previous row is skipped; only
				// the directly preceding row is compared. Both start empty, so a first row read as
				// blank values is skipped too.
				prevDist = schoolDist;
				prevSchool = schoolNumber;
				schoolDist = getValue("spdistrict");
				schoolNumber = getValue("spschool");
				schoolName = getValue("spname");
				if (prevSchool.equals(schoolNumber) && prevDist.equals(schoolDist)) {
					Go = false;
				} 
				if (Go == true) { // Skip a school already counted
					// Each row starts with district, site and name, matching the first three
					// headers.
					data = new Vector(1, 1);
					data.addElement(schoolDist); // Pass School
					// identification to
					// Vector
					data.addElement(schoolNumber); // Pass School
					// identification to
					// Vector
					data.addElement(schoolName); // Pass School name to Vector
					// The same three grade filter forms as above, limited to this school and
					// district.
					if (fromGrade.startsWith("-")
							&& toGrade.startsWith("-")) {
						dynamicQuery = baseQuery + " AND stschool = '"
								+ schoolNumber.replace("'", "''") + "'"
								+ " and stdistrict = '" + schoolDist.replace("'", "''") + "' and "
								+ "((stedate <= '"
								+ selectedDate + "'"
								+ " or stedate IS NULL) and (stldate >= '"
								+ selectedDate + "' or stldate IS "
								+ "NULL)) and (stgrade = '" + fromGrade + "'"
								+ " and stgrade = '" + toGrade + "') and styear"
								+ " = '" + schoolYearS
								+ "' ORDER BY stgrade";
					} else if (fromGrade.startsWith("-")
							&& !toGrade.startsWith("-")) {
						dynamicQuery = baseQuery + " AND stschool = '"
								+ schoolNumber.replace("'", "''") + "'"
								+ " and stdistrict = '" + schoolDist.replace("'", "''") + "' and "
								+ "((stedate <= '"
								+ selectedDate + "'"
								+ " or stedate IS NULL) and (stldate >= '"
								+ selectedDate + "' "
								+ "or stldate IS NULL)) and (((stgrade = '"
								+ fromGrade	+ "')"
								+ " or (stgrade >= '00' and stgrade <= '" + toGrade
								+ "')) or stgrade IS NULL) and "
								+ "styear = '" + schoolYearS
								+ "' ORDER BY stgrade";
					} else {
						dynamicQuery = baseQuery + " AND stschool = '"
								+ schoolNumber.replace("'", "''") + "' and stdistrict"
								+ " = '" + schoolDist.replace("'", "''") + "' and "
								+ "((stedate <= '"
								+ selectedDate + "' or stedate IS NULL)"
								+ " and (stldate >= '"
								+ selectedDate + "' or stldate IS NULL)) and "
								+ "((stgrade" + " >= '" + fromGrade
								+ "' and stgrade <= '" + toGrade + "' and stgrade "
								+ "!= '-1')" + " or stgrade IS NULL) and styear"
								+ " = '" + schoolYearS + "' ORDER BY stgrade";
					}
					// The per-school student query goes into CentralQuery2, so the school cursor
					// in CentralQuery stays where it is.
					CQuery(dynamicQuery);
					// Setup first entry
					try {
						if (CentralQuery2.first()) {
							CentralQuery2.first();
						}
					} catch (SQLException sqle) {
					}
					try {
						// Same classification as the outside-students loop, adding to this
						// school's counters and to the grand totals. With an empty result the loop
						// still runs once on blank values; the blank grade and blank last name
						// then count nothing.
						do { // Loop over the students of this school

							stulname = getValue2("stlname");
							stufname = getValue2("stfname");
							stuGrade = getValue2("stgrade");
							stuId = getValue2("stsidno");
							stuEnter = getValue2("stecode");
							stuDistrict = getValue2("stdistrict");
							selectSped = "SELECT seassesscode FROM specialed "
								+ "WHERE sedistrict = '" + stuDistrict.replace("'", "''") + "' and "
								+ "selname = '" + stulname.replace("'", "''") + "' and "
								+ "sefname = '" + stufname.replace("'", "''") + "'";
							seStudent = false;
							se1Student = false;
							se2Student = false;
							nrStudent = false;
							ppStudent = false;
							aeStudent = false;
							evStudent = false;
							if (!stuEnter.equals("")) {
								if (stuEnter.equals("NR")) {
									nrStudent = true;
								} if (stuEnter.equals("AE")) {
									aeStudent = true;
								} if (stuEnter.equals("EV")) {
									evStudent = true;
								}
								if (stuEnter.equals("PP")) {
									ppStudent = true;
								}
							}
							for (int r = 0; r < 10; r++) {
								specStr = "stspec" + Integer.toString(r);
								stuSpec = getValue2(specStr);
								isNull = true;
								if (!stuSpec.equals("")) {
									isNull = false;
									if (stuSpec.equals("SE")) {
										seStudent = true;
									}
									if (stuSpec.equals("SE1")) {
										se1Student = true;
									}
									if (stuSpec.equals("SE2")) {
										se2Student = true;
									}
									if (stuSpec.equals("NR")) {
										nrStudent = true;
									}
									if (stuSpec.equals("PP")) {
										ppStudent = true;
									}
									if (stuSpec.equals("AE")) {
										aeStudent = true;
									}
									if (stuSpec.equals("EV")) {
										evStudent = true;
									}
								}
							}
							if (jSped == true && !stulname.equals("")
									&& !stufname.equals("")) {
								DQuery(selectSped);
								try {
									if (CentralQuery3.first()) {
										CentralQuery3.first();
									}
								} catch (SQLException sqle) {
								}

								stuSpec = getValue3("seassesscode");

								if (!stuSpec.equals("")
										&& stuSpec.equals("02")) {
									seStudent = true;
								}
							}
							if (stuGrade.equals("")) { // If blank grade.
								if (nrStudent == true || ppStudent == true
										|| evStudent == true
										|| aeStudent == true) {
									nrTot++;
									grandNrTot++;
								} else {
									if (!stulname.equals("")) { // Ensure not a
										// blank student
										// counted, then
										// allocate to
										// highest grade
										grade14Tot++;
										grand14Tot++;

										Tot++;
									}
								}
							} else {
								if (stuGrade.equals("-1")) {// Grade -1: infant,
									// preschool or pre-K.
									if (se2Student == true) {
										infTot++;
										grandInfTot++;

										Tot++;
									} else if (nrStudent == true
											|| ppStudent == true
											|| evStudent == true
											|| aeStudent == true) {
										nrTot++;
										grandNrTot++;
									} else if (se1Student == true) {
										preschTot++;
										grandPreschTot++;

										Tot++;
									} else if (isNull == true
											|| (se1Student == false
													&& se2Student == false
													&& nrStudent == false
													&& ppStudent == false
													&& evStudent == false && aeStudent == false)) {
										prekTot++;
										grandPrekTot++;
									}
								} else { // If grade
									stuIntGrade = takeOffZeros(stuGrade);
									//
									// Student with grade goes to proper
									// category
									// in chart, depending on student grade.
									//
									switch (stuIntGrade) {
									case 0:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											kTot++;
											grandKTot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 1:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;

										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade1Tot++;
											grand1Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 2:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;

										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade2Tot++;
											grand2Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 3:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade3Tot++;
											grand3Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 4:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade4Tot++;
											grand4Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 5:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade5Tot++;
											grand5Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 6:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade6Tot++;
											grand6Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 7:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade7Tot++;
											grand7Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 8:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade8Tot++;
											grand8Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 9:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade9Tot++;
											grand9Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 10:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade10Tot++;
											grand10Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 11:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade11Tot++;
											grand11Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 12:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;

										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade12Tot++;
											grand12Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 35:
										nongrTot++;
										grandNongrTot++;

										Tot++;
										break;
									default:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade14Tot++;
											grand14Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
									}
								}
							}
							// Restores the criteria-only query that the per-school query replaced,
							// so the next school and later loads start from the user criteria
							// again.
							dynamicQuery = originalQuery;
							pass2 = false;
							if (CentralQuery2.next()) {
								pass2 = true;
							}
						} while (pass2 != false);
					} catch (SQLException sqle) {
						JOptionPane
								.showConfirmDialog(
										this,
										"Invalid Sequence: "
												+ "Try your Selections Again, Be sure to "
												+ "Clear Query", "Query Error",
										JOptionPane.YES_NO_OPTION,
										JOptionPane.ERROR_MESSAGE);
					}

					// Per school, ETot = MFP + PreK and TOT = MFP + PreK + NR; both also feed the
					// grand totals.
					grandTot += Tot;
					eTot = Tot + prekTot;
					localWarm = Tot + prekTot + nrTot;

					grandLocalWarm += localWarm;
					grandETot += eTot;

					// A zero count is shown as a single space so the cell looks blank.
					if (infTot > 0) { // Assemble the school grade report
						temp = new Integer(infTot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (preschTot > 0) {
						temp = new Integer(preschTot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (kTot > 0) {
						temp = new Integer(kTot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade1Tot > 0) {
						temp = new Integer(grade1Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade2Tot > 0) {
						temp = new Integer(grade2Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade3Tot > 0) {
						temp = new Integer(grade3Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade4Tot > 0) {
						temp = new Integer(grade4Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade5Tot > 0) {
						temp = new Integer(grade5Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade6Tot > 0) {
						temp = new Integer(grade6Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade7Tot > 0) {
						temp = new Integer(grade7Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade8Tot > 0) {
						temp = new Integer(grade8Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade9Tot > 0) {
						temp = new Integer(grade9Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade10Tot > 0) {
						temp = new Integer(grade10Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade11Tot > 0) {
						temp = new Integer(grade11Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade12Tot > 0) {
						temp = new Integer(grade12Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					// Oth column: students with no grade, or with a grade outside 0 to 12 and 35.
					if (grade14Tot > 0) {
						temp = new Integer(grade14Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (nongrTot > 0) {
						temp = new Integer(nongrTot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (Tot > 0) {
						temp = new Integer(Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (prekTot > 0) {
						temp = new Integer(prekTot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (eTot > 0) {
						temp = new Integer(eTot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (nrTot > 0) {
						temp = new Integer(nrTot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (localWarm > 0) {
						temp = new Integer(localWarm).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);

					// One row per school, appended in the sponsor name order.
					rows.add(data);

				}
				pass3 = false;
				if (CentralQuery.next()) {
					pass3 = true;
				}
			} while (pass3 != false);
		} catch (SQLException sqle) {
		}

		// Assemble the row for students outside the listed schools
		data = new Vector(1, 1);
		// Other Students row, with blank district and site and then the same cell order as a
		// school row. memberTableListens checks this label to switch listings to loadOutRange.
		temp = new String(" ");
		data.addElement(temp);
		data.addElement(temp);

		temp = new String("Other Students ");
		data.addElement(temp);
		if (infBeyondRangeTot > 0) {
			temp = new Integer(infBeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (preschBeyondRangeTot > 0) {
			temp = new Integer(preschBeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (kBeyondRangeTot > 0) {
			temp = new Integer(kBeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade1BeyondRangeTot > 0) {
			temp = new Integer(grade1BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade2BeyondRangeTot > 0) {
			temp = new Integer(grade2BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade3BeyondRangeTot > 0) {
			temp = new Integer(grade3BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade4BeyondRangeTot > 0) {
			temp = new Integer(grade4BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade5BeyondRangeTot > 0) {
			temp = new Integer(grade5BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade6BeyondRangeTot > 0) {
			temp = new Integer(grade6BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade7BeyondRangeTot > 0) {
			temp = new Integer(grade7BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade8BeyondRangeTot > 0) {
			temp = new Integer(grade8BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade9BeyondRangeTot > 0) {
			temp = new Integer(grade9BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade10BeyondRangeTot > 0) {
			temp = new Integer(grade10BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade11BeyondRangeTot > 0) {
			temp = new Integer(grade11BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade12BeyondRangeTot > 0) {
			temp = new Integer(grade12BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);

		if (grade14BeyondRangeTot > 0) {
			temp = new Integer(grade14BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);

		if (nongrBeyondRangeTot > 0) {
			temp = new Integer(nongrBeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (TotBeyondRange > 0) {
			temp = new Integer(TotBeyondRange).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (prekBeyondRangeTot > 0) {
			temp = new Integer(prekBeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (eBeyondRangeTot > 0) {
			temp = new Integer(eBeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (nrBeyondRangeTot > 0) {
			temp = new Integer(nrBeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (localBeyondRangeWarm > 0) {
			temp = new Integer(localBeyondRangeWarm).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		rows.add(data);

		// Assemble grade Summary
		data = new Vector(1, 1);
		// TOTALS: row. getSlotM trims the trailing space, and the listing loaders compare against
		// "TOTALS:".
		temp = new String(" ");
		data.addElement(temp);
		data.addElement(temp);
		temp = new String("TOTALS: ");
		data.addElement(temp);
		if (grandInfTot > 0) {
			temp = new Integer(grandInfTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grandPreschTot > 0) {
			temp = new Integer(grandPreschTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grandKTot > 0) {
			temp = new Integer(grandKTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand1Tot > 0) {
			temp = new Integer(grand1Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand2Tot > 0) {
			temp = new Integer(grand2Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand3Tot > 0) {
			temp = new Integer(grand3Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand4Tot > 0) {
			temp = new Integer(grand4Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand5Tot > 0) {
			temp = new Integer(grand5Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand6Tot > 0) {
			temp = new Integer(grand6Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand7Tot > 0) {
			temp = new Integer(grand7Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand8Tot > 0) {
			temp = new Integer(grand8Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand9Tot > 0) {
			temp = new Integer(grand9Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand10Tot > 0) {
			temp = new Integer(grand10Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand11Tot > 0) {
			temp = new Integer(grand11Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand12Tot > 0) {
			temp = new Integer(grand12Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		
		if (grand14Tot > 0) {
			temp = new Integer(grand14Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
        data.addElement(temp);

		if (grandNongrTot > 0) {
			temp = new Integer(grandNongrTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		// grandTot is the MFP total over all rows, Other Students included.
		if (grandTot > 0) {
			temp = new Integer(grandTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grandPrekTot > 0) {
			temp = new Integer(grandPrekTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grandETot > 0) {
			temp = new Integer(grandETot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grandNrTot > 0) {
			temp = new Integer(grandNrTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grandLocalWarm > 0) {
			temp = new Integer(grandLocalWarm).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		rows.add(data);
		try {
			// An exception on one close skips the closes after it.
			CentralQuery.close();
			CentralQuery2.close();
			CentralQuery3.close();

		} catch (SQLException sqle) {
		}
	}

  //==================================================
  private void loadinfo() {
    // Builds the student listing for the clicked row and grade column, then appends a TOTAL row
    // with the count. The TOTALS: row uses the whole school range plus students outside sponsor;
    // other rows use the clicked school and district. Except for "35" and "TOT", students carrying
    // SE, NR, AE, PP or EV are left out, matching how loadAll counted the grade columns.
    int myRowCount = 0;
    int mycount = 0;
    int r = 0;
    boolean goOn = false;
    boolean addStudent = false;
    Vector data2 = new Vector(1,1);
    String specValue = "";
    String stuGrade = "";
    String stuName = "";
    String stuNo = "";
    String SelectS = "";
    String SelectH = "";
    String fromSchool_2 = "";
    String toSchool_2 = "";
    String stuEDate = "";
    String stuECode = "";
    String stuLDate = "";
    String stuLCode = "";
    String specStr = "";
    String infoQuery = "";
    String stuSchool ="";
    String stuDistrict ="";
    String stuLunch = "";
    String stuEthnic = "";
    String stuGender = "";
    String stuHomeRm = "";
    String stuSSN = ""; 
    Object rowTotal = null;
    
    // Unreadable school combos fall back to the widest range.
    try {
      fromSchool_2 = scFromC.getSelectedItem().toString().trim();
    } catch (NullPointerException npe) {
      fromSchool_2 = "00000";
    }

    try {
      toSchool_2 = scToC.getSelectedItem().toString().trim();
    } catch (NullPointerException npe) {
      toSchool_2 = "99999";
    }

    // quotes in values are doubled so they stay inside the SQL literals
    fromSchool_2 = quoteSqlText(fromSchool_2);
    toSchool_2 = quoteSqlText(toSchool_2);
    // These locals shadow the fields with quoted copies, so the fields themselves keep their
    // values.
    String studentSchool = quoteSqlText(this.studentSchool);
    String studentDistrict = quoteSqlText(this.studentDistrict);
    String studentGrade = quoteSqlText(this.studentGrade);
    String schoolYearS = quoteSqlText(this.schoolYearS);
    String asofDate2 = quoteSqlText(this.asofDate2);
    // A local copy, so the field keeps only the user criteria.
    String dynamicQuery = criteriaQuery(this.dynamicQuery);
    
    rowTotal = null;  
    goOn = false;
    addStudent = false;
    //=============================================
    boolean seStudent = false;
    // Default query, used for the numeric grades "00" to "12"; the keyword grades below replace
    // it.
    if (studentSchoolName.equals("TOTALS:")) {
      // School range, or a school or district missing from sponsor, for one grade on the as-of
      // date, leaving out every student whose special or entry codes would have sent them to the
      // 35 or NR columns.
      infoQuery = dynamicQuery +
      " AND ((stschool >= '" + fromSchool_2 +
      "' and stschool <= '" + toSchool_2 + "')" +
      " or ((NOT EXISTS" +
      " (SELECT spschool FROM sponsor WHERE spschool = stschool) or stschool IS NULL)" +
      " or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)" +
      " or stdistrict IS NULL))) and stgrade = '" + studentGrade + 
      "' and styear = '" + schoolYearS + "'" +
      " and ((stedate <= '" + asofDate2 + "' or stedate IS NULL) and (stldate >= '" + 
      asofDate2 + "'" + " or stldate IS NULL))" +
      " and (stspec0 NOT IN ('SE','NR','AE','PP','EV') or stspec0 IS NULL)" +
      " and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)" +
      " and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)" +
      " and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)" +
      " and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)" +
      " and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)" +
      " and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)" +
      " and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)" +
      " and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)" +
      " and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS " +
      "NULL)" +
      " and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)" +
      " ORDER BY stlname";
    } else {
      // The same filters, limited to the clicked school and district.
      infoQuery = dynamicQuery +
      " AND stschool = '" + studentSchool + "'" +
      " and stdistrict = " + "'" + studentDistrict + "'" +
      " and stgrade = '" + studentGrade + "' " +
      "and styear = '" + schoolYearS + "'" +
      " and ((stedate <= '" + asofDate2 + "' or stedate IS NULL) and (stldate " +
      ">= '" + asofDate2 + "'" + " or stldate IS NULL))" +
      " and (stspec0 NOT IN ('SE','NR','AE','PP','EV') or stspec0 IS NULL)" +
      " and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)" +
      " and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)" +
      " and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)" +
      " and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)" +
      " and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)" +
      " and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)" +
      " and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)" +
      " and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)" +
      " and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS NULL)" +
      " and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)" +
      " ORDER BY stlname";
    }

    // 35 column: with jSped every student of the school or range is fetched and the specialed
    // check in the loop selects them; without jSped the query itself keeps the students with an SE
    // slot.
    if (studentGrade.equals("35")) {
      if (jSped == true) {

        // Replaced for each student inside the loop before any lookup runs.
        SelectH = "SELECT DISTINCT selname, sefname, FROM specialed " +
                  "WHERE seassesscode = '02' ORDER BY selname";
        if (studentSchoolName.equals("TOTALS:")) {
          infoQuery = dynamicQuery +
          " AND (stschool >= '" + fromSchool_2 +
          "' and stschool <= '" + toSchool_2 + "') " +
          "and styear = '" + schoolYearS + "' " +
          "and ((stedate <= '" + asofDate2 + "' or stedate IS NULL) and " +
          "(stldate >= '" + asofDate2 + "' or stldate IS NULL))" +
          " ORDER BY stlname";

        } else {

          infoQuery = dynamicQuery +
          " AND stschool = '" +
          studentSchool + "'" +
          " and stdistrict = " + "'" +
          studentDistrict + "' " +
          "and styear = " + "'" + schoolYearS + "'" +
          " and" +
          " ((stedate <= '" + asofDate2 + "' or stedate IS NULL) and " +
          "(stldate >= " + "'" + asofDate2 + "'" + " or stldate IS NULL))" +
          " ORDER BY stlname";
        }
      } else {
        if (studentSchoolName.equals("TOTALS:")) {
          infoQuery = dynamicQuery +
          " AND ((stschool >= '" + fromSchool_2 +
          "' and stschool <= '" + toSchool_2 + "')" +
          " or ((NOT EXISTS" +
          " (SELECT spschool FROM sponsor WHERE spschool = stschool) or stschool IS NULL)" +
          " or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)" +
          " or stdistrict IS NULL)))" +
          " and (stspec0 = 'SE' or stspec1 = 'SE' or stspec2 = 'SE'" +
          " or stspec3 = 'SE' or stspec4 = 'SE' or stspec5 = 'SE' or stspec6" +
          " = 'SE' or stspec7 = 'SE' or stspec8 = 'SE' or stspec9 = 'SE')" +
          " and styear = '" + schoolYearS + "' and ((stedate <= '" + asofDate2 + "'" +
          " or stedate IS NULL) and" + " (stldate >= '" + asofDate2 +
          "' or stldate" +
          " IS NULL)) ORDER BY stlname";
        } else {

          infoQuery = dynamicQuery +
          " AND stschool = '" + studentSchool + "'" +
          " and stdistrict = " + "'" + studentDistrict + "' " +
          "and (stspec0 = 'SE' or stspec1 = 'SE' or stspec2" +
          " = 'SE' or stspec3 = 'SE' or stspec4 = 'SE' or stspec5 = 'SE' or"+
          " stspec6 = 'SE' or stspec7 = 'SE' or stspec8 = 'SE' or stspec9" +
          " = 'SE') and styear = '" +
          schoolYearS + "' and ((stedate <= '" + asofDate2 + "' " +
          "or stedate IS NULL) and (stldate >= " + "'" + asofDate2 + "'" +
          " or stldate IS NULL)) ORDER BY stlname";
        }
      }
    }

    // inf column: students with SE2 in any slot.
    if (studentGrade.equals("inf")) {
      if (studentSchoolName.equals("TOTALS:")) {
        infoQuery = dynamicQuery +
        " AND ((stschool >= '" +
        fromSchool_2 + "' and stschool <= " + "'" +
        toSchool_2 + "') or ((NOT EXISTS (SELECT spschool FROM sponsor" +
        " WHERE spschool = stschool) or stschool IS NULL)" +
        " or (NOT EXISTS (SELECT spdistrict from sponsor" +
        " WHERE spdistrict = stdistrict) or stdistrict IS NULL)))" +
        " and (stspec0 = 'SE2'" +
        " or stspec1 = 'SE2' or stspec2 = 'SE2' or stspec3 = 'SE2' or stspec4"+
        " = 'SE2' or stspec5 = 'SE2' or stspec6 = 'SE2' or stspec7 = 'SE2'"+
        " or stspec8 = 'SE2' or stspec9 = 'SE2') and styear" +
        " = '" + schoolYearS + "' and ((stedate <= '" + asofDate2 + "'" +
        " or stedate IS NULL) and (stldate" + " >= '" + asofDate2 + "' " +
        "or stldate IS NULL)) ORDER BY stlname";
      } else {
        infoQuery = dynamicQuery +
        " AND stschool = '" + studentSchool + "'" +
        " and stdistrict = " + "'" + studentDistrict + "' " +
        "and (stspec0 = 'SE2' or"+
        " stspec1 = 'SE2' or stspec2 = 'SE2' or stspec3 = 'SE2' or stspec4"+
        " = 'SE2' or stspec5 = 'SE2'" +
        " or stspec6 = 'SE2' or stspec7 = 'SE2'"+
        " or stspec8 = 'SE2' or stspec9 = 'SE2') and styear" +
        " = " + "'" + schoolYearS + "' and ((stedate <= '" + asofDate2 + "' " +
        "or stedate IS NULL) and (stldate" + " >= '" + asofDate2 + "' " +
        "or stldate IS NULL)) " +
        "ORDER BY stlname";
      }
    }

    // preK column: grade -1 with all special slots empty or any slot starting with P.
    if (studentGrade.equals("preK")) {
      if (studentSchoolName.equals("TOTALS:")) {
        infoQuery = dynamicQuery +
        " AND ((stschool >= '" +
        fromSchool_2 + "' and stschool <= " + "'" +
        toSchool_2 + "') or ((NOT EXISTS (SELECT spschool FROM sponsor" +
        " WHERE spschool = stschool) or stschool IS NULL)" +
        " or (NOT EXISTS (SELECT spdistrict from sponsor" +
        " WHERE spdistrict = stdistrict) or stdistrict IS NULL)))" +
        " and (stgrade = '-1' and ((stspec0 IS NULL and stspec1 IS NULL and" +
        " stspec2 IS NULL and stspec3 IS NULL and stspec4 IS NULL and stspec5"+
        " IS NULL and stspec6 IS NULL and stspec7 IS NULL and stspec8 IS NULL"+
        " and stspec9 IS NULL) or (stspec0 LIKE 'P%'" +
        " or stspec1 LIKE 'P%' or stspec2 LIKE 'P%' or stspec3 LIKE "+
        "'P%' or stspec4 LIKE 'P%' or stspec5 LIKE 'P%' or stspec6 " +
        "LIKE 'P%' or stspec7 LIKE 'P%' or stspec8 LIKE 'P%' or "+
        "stspec9 LIKE 'P%'))) and styear" +
        " = '" + schoolYearS + "' and ((stedate <= '" + asofDate2 + "'" +
        " or stedate IS NULL) and" + " (stldate >= '" + asofDate2 + "' " +
        "or stldate" + " IS NULL)) ORDER BY stlname";
      } else {
        infoQuery = dynamicQuery +
        " AND stschool = '" + studentSchool + "'" +
        " and stdistrict = " + "'" + studentDistrict + "' " +
        "and (stgrade = '-1' and" +
        " ((stspec0 IS NULL and stspec1 IS NULL and stspec2 IS NULL and" +
        " stspec3 IS NULL and"+
        " stspec4 IS NULL and stspec5 IS NULL and stspec6 IS NULL and "+
        "stspec7 IS NULL and" + " stspec8 IS NULL and stspec9 IS NULL)" +
        " or (stspec0 LIKE 'P%' or stspec1 LIKE 'P%' or stspec2 LIKE "+
        "'P%' or stspec3 LIKE 'P%' or stspec4 LIKE 'P%' or stspec5 LIKE"+
        " 'P%' or stspec6 LIKE 'P%' or stspec7 LIKE 'P%' or stspec8 "+
        "LIKE 'P%' or stspec9 LIKE 'P%')))"+
        " and styear" +
        " = " + "'" + schoolYearS + "' and" + " ((stedate <= '" + asofDate2 +
        "' or stedate IS NULL)" + " and (stldate >= " + "'" + asofDate2 +
        "' or stldate" + " IS NULL)) " + "ORDER BY stlname";
      }
    }

    // PreS column, passed as "-1": grade -1 with SE1 in any slot.
    if (studentGrade.equals("-1")) {
      if (studentSchoolName.equals("TOTALS:")) {
        infoQuery = dynamicQuery +
        " AND ((stschool >= '" +
        fromSchool_2 + "' and stschool <= " + "'" +
        toSchool_2 + "') or ((NOT EXISTS (SELECT spschool FROM sponsor" +
        " WHERE spschool = stschool) or stschool IS NULL)" +
        " or (NOT EXISTS (SELECT spdistrict from sponsor" +
        " WHERE spdistrict = stdistrict) or stdistrict IS NULL)))" +
        " and stgrade = '-1' and (stspec0" +
        " = 'SE1' or stspec1 = 'SE1' or stspec2 = 'SE1' or stspec3 = 'SE1' or"+
        " stspec4 = 'SE1' or stspec5 = 'SE1' or stspec6 = 'SE1' or stspec7"+
        " = 'SE1' or stspec8 = 'SE1' or stspec9 = 'SE1') and styear" +
        " = '" + schoolYearS + "' and ((stedate <= '" + asofDate2 + "' "+
        "or stedate IS NULL) and (stldate >=" + " '" + asofDate2 +
        "' or stldate" + " IS NULL)) " +
        "ORDER BY stlname";
      } else {
        infoQuery = dynamicQuery +
        " AND stschool = '" + studentSchool + "'" +
        " and stdistrict = " + "'" + studentDistrict + "' " +
        "and stgrade = '-1' and (stspec0"+
        " = 'SE1' or stspec1 = 'SE1' or stspec2 = 'SE1' or stspec3 = 'SE1' or"+
        " stspec4 = 'SE1' or stspec5 = 'SE1' or stspec6 = 'SE1' or stspec7"+
        " = 'SE1' or stspec8 = 'SE1' or stspec9 = 'SE1') and styear" +
        " = " + "'" + schoolYearS + "' and" + " ((stedate <= '" + asofDate2 +
        "' or stedate IS NULL)" + " and (stldate >= " + "'" + asofDate2 +
        "' or stldate" + " IS NULL)) " + "ORDER BY stlname";
      }
    }
    
    // Oth column: grades above '12' by text comparison other than '35', without SE or not-reported
    // codes.
    if (studentGrade.equals("Other")) {
      if (studentSchoolName.equals("TOTALS:")) {
        infoQuery = dynamicQuery +
        " AND ((stschool >= '" +
        fromSchool_2 + "' and stschool <= " + "'" +
        toSchool_2 + "') or ((NOT EXISTS (SELECT spschool FROM sponsor" +
        " WHERE spschool = stschool) or stschool IS NULL)" +
        " or (NOT EXISTS (SELECT spdistrict from sponsor" +
        " WHERE spdistrict = stdistrict) or stdistrict IS NULL)))" +
        " and (stgrade > '12' and stgrade != '35') and styear = '" + schoolYearS + 
        "' and ((stedate <= '" + asofDate2 + "'" +
        " or stedate IS NULL) and" + " (stldate >= '" + asofDate2 + "' or stldate IS" + 
        " NULL)) and (stspec0 NOT IN ('SE','NR','AE','PP','EV') or stspec0 IS NULL)" +
        " and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)" +
        " and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)" +
        " and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)" +
        " and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)" +
        " and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)" +
        " and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)" +
        " and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)" +
        " and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)" +
        " and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS NULL)" +
        " and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)" +
        " ORDER BY stlname";
      } else {
        infoQuery = dynamicQuery +
        " AND stschool = '" + studentSchool + "'" +
        " and stdistrict = " + "'" + studentDistrict + "' " +
        "and (stgrade >" + " '12' and stgrade != '35') and styear = " + "'" + schoolYearS + "'" + 
        " and ((stedate" + " <= '" + asofDate2 +
        "' or stedate IS NULL) and (stldate >= " + "'" + asofDate2 + "' or stldate IS NULL))" +
        " and (stspec0 NOT IN ('SE','NR','AE','PP','EV') or stspec0 IS NULL)" +
        " and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)" +
        " and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)" +
        " and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)" +
        " and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)" +
        " and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)" +
        " and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)" +
        " and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)" +
        " and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)" +
        " and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS NULL)" +
        " and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)" +
        " ORDER BY stlname";
      }
    }

    // TOT column: every student present on the as-of date, with no code filtering.
    if (studentGrade.equals("TOT")) {
      if (studentSchoolName.equals("TOTALS:")) {
        infoQuery = dynamicQuery +
        " AND ((stschool >= '" +
        fromSchool_2 + "' and stschool <= " + "'" +
        toSchool_2 + "') or ((NOT EXISTS (SELECT spschool FROM sponsor" +
        " WHERE spschool = stschool) or stschool IS NULL)" +
        " or (NOT EXISTS (SELECT spdistrict from sponsor" +
        " WHERE spdistrict = stdistrict) or stdistrict IS NULL))) " +
        " and styear = '" + schoolYearS + "' and ((stedate <= '" + asofDate2 + "'" +
        " or stedate IS NULL) and" + " (stldate >= '" + asofDate2 + "' or stldate IS" + 
        " NULL))  ORDER BY stlname";
      } else {
        infoQuery = dynamicQuery +
        " AND stschool = '" + studentSchool + "'" +
        " and stdistrict = " + "'" + studentDistrict + "'" +
        " and styear = " + "'" + schoolYearS + "' and ((stedate" + " <= '" + asofDate2 +
        "' or stedate IS NULL) and (stldate >= " + "'" + asofDate2 + "' or stldate IS NULL)) " +
        " ORDER BY stlname";
      }
    }

    // rows is replaced before the query so the table shows only this listing.
    rows = new Vector(1,1);
  

    Query(infoQuery); 

    // now fill the rows
    try {
      if (CentralQuery.first() == true) {
        CentralQuery.first();
      } else {
      }
    } catch (java.sql.SQLException sqle) {
    }

    try {
      // One pass per student; the do-while runs once even for an empty result.
      do{
        seStudent = false;
        addStudent = false;
        stuGrade = getValue("stgrade");
 
        // Without jSped, an SE code in any slot marks the student, and non-TOT listings then drop
        // them below.
        if (jSped == false) {
        // check sped
          for(r = 0; r< 10; r++) {
            specStr = "stspec" + Integer.toString(r);
            specValue = getValue(specStr);

            if (!specValue.equals("")) {
              if (specValue.equals("SE")) {
                // student is a special education student
                seStudent = true;
              }
            }
          }
        }
        // student's name as "last, first"
        stuName = getValue("stlname") + ", " + getValue("stfname");
        stuNo = getValue("stsidno");
        stuEDate = getValue("stedate");
        stuECode = getValue("stecode");
        stuLDate = getValue("stldate");
        stuLCode = getValue("stlcode");
        stuSchool = getValue("stschool");
        stuDistrict = getValue("stdistrict");
        stuEthnic = getValue("stEthnic");
        stuGender = getValue("stgender");
        stuHomeRm = getValue("sthomeroom");
        stuLunch = getValue("stlunch");
        stuSSN = getValue("stssn");

        // With jSped, a grade 35 listing keeps a student only when specialed holds assessment code
        // "02" for their district and names.
        if (jSped == true && (studentGrade.equals("35"))) {

          // quotes in names are doubled so they stay inside the SQL literals
          SelectH = "SELECT DISTINCT selname, sefname,seassesscode " +
            "FROM specialed WHERE sedistrict = " + "'" + 
            getValue("stdistrict").replace("'", "''") + "'" + " and" + " selname = " + "'"
            + getValue("stlname").replace("'", "''") + "'" + " and sefname" + " = " +
            "'" + getValue("stfname").replace("'", "''") + "'" + " ORDER BY selname";
           DQuery(SelectH); // look up the student's special education record
           try {
             if (CentralQuery3.first() == true) {
               CentralQuery3.first();
             } else {
             }
           } catch (java.sql.SQLException sqle) {
           }
            if (getValue3("seassesscode").equals("02")) {
	      seStudent = true;
              addStudent = true;
	    }
        }

        // Non-35 listings keep students not marked SE, and TOT keeps everyone. With jSped on,
        // seStudent stays false here, so no student is dropped.
        if (studentGrade.equals("35") == false) {
          if (((seStudent == false) 
              || (studentGrade.equals("TOT")))) {
              data2 = new Vector(1,1);
          
              data2.addElement(stuDistrict);
              data2.addElement(stuSchool);
              data2.addElement(stuName);
              data2.addElement(stuNo);
              data2.addElement(stuGrade);
              data2.addElement(stuHomeRm);
              data2.addElement(stuEthnic);
              data2.addElement(stuGender);
              data2.addElement(stuECode); 
              data2.addElement(stuEDate);
              data2.addElement(stuLCode);
              data2.addElement(stuLDate); 
              data2.addElement(stuLunch); 
              data2.addElement(stuSSN); 

              rows.add(data2);
              myRowCount ++;
            }
        } else if (studentGrade.equals("35") == true) {
          if (jSped == true) {
            if (addStudent == true) {
              data2 = new Vector(1,1);
            
              data2.addElement(stuDistrict);
              data2.addElement(stuSchool);
              data2.addElement(stuName);
              data2.addElement(stuNo);
              data2.addElement(stuGrade);
              data2.addElement(stuHomeRm);
              data2.addElement(stuEthnic);
              data2.addElement(stuGender);
              data2.addElement(stuECode); 
              data2.addElement(stuEDate);
              data2.addElement(stuLCode);
              data2.addElement(stuLDate); 
              data2.addElement(stuLunch); 
              data2.addElement(stuSSN); 

              rows.add(data2);
              myRowCount ++;
            }
          } else if (jSped == false) {              
              data2 = new Vector(1,1);
            
              data2.addElement(stuDistrict);
              data2.addElement(stuSchool);
              data2.addElement(stuName);
              data2.addElement(stuNo);
              data2.addElement(stuGrade);
              data2.addElement(stuHomeRm);
              data2.addElement(stuEthnic);
              data2.addElement(stuGender);
              data2.addElement(stuECode); 
              data2.addElement(stuEDate);
              data2.addElement(stuLCode);
              data2.addElement(stuLDate); 
              data2.addElement(stuLunch); 
              data2.addElement(stuSSN); 

              rows.add(data2);
              myRowCount ++;
            }
        }

        goOn = false;

        if (CentralQuery.next() == true) {
          goOn = true;
        } else {
        }
        
      } while (goOn);  
    } catch (java.sql.SQLException sqle) {
    }
 
    // The TOTAL row carries the number of student rows added, placed in the ID column.
    rowTotal = new Integer(myRowCount);

    data2 = new Vector(1,1);
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement("TOTAL: ");
    data2.addElement(rowTotal.toString());
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");
    data2.addElement(" ");

    rows.add(data2);

    try {
      CentralQuery.close();
      CentralQuery2.close();
      CentralQuery3.close();
    } catch (java.sql.SQLException sqle) {
    }

  }

  //================================================
  private static String quoteSqlText(String value) {
    // Doubles each single quote so the value can sit inside a SQL string literal, so a'b becomes
    // a''b; null stays null.
    return value == null ? null : value.replace("'", "''");
  }

  /** The student query, with " 1=1" after a WHERE that no criterion follows. */
  private static String criteriaQuery(String query) {
    // Appends " 1=1" when the query ends with WHERE, so a following " AND ..." stays valid: the
    // base query ending "FROM stu0001 WHERE " becomes "... WHERE  1=1". A query that already has
    // criteria is returned unchanged.
    return query.trim().endsWith("WHERE") ? query + " 1=1" : query;
  }

    /**
     * Fills rows for the not-reported dialog. For each sponsor school in the ranges it counts the
     * students present on the as-of date whose entry code or special slots hold NR, PP, EV or AE,
     * then appends a TOTALS: row. Each student counts once, under the first of NR, PP, EV and AE
     * that applies.
     */
    private void loadnr() { //sponsor only
        String fromGrade = "";
        String toGrade = "";
        String fromDist = "";
        String toDist = "";
        String fromSchool = "";
        String toSchool = "";
        String asofDate = "";
        String SelectS = "";
        String SelectG = "";
        String stuGrade = "";
        String prevDist = "";
        String prevSchool = "";
        String schoolDist = "";
        String schoolNumber = "";
        String schoolName = "";
        String stuSpec = "";
        String stulname = "";
        String stufname = "";
        String stuEntry = "";
        String stuId = "";
        String selectSped = "";
        String specStr = "";
        Object temp2 = null;
        Object temp = null;
        boolean Go = false;
        boolean nrStudent = false; //student has code NR
        boolean ppStudent = false; //student has code PP
        boolean aeStudent = false; //student has code AE
        boolean evStudent = false; //student has code EV
        Vector data = new Vector(1, 1);
        rows = new Vector(1, 1);
        int queryFromGrade = -1;
        int queryToGrade = 14;
        int stuIntGrade = 0;
        int nrTot = 0; //total number of NR students in each school
        int ppTot = 0; //total number of PP students in each school
        int evTot = 0; //total number of EV students in each school
        int aeTot = 0; //total number of AE students in each school
        int grandnrTot = 0; //grand total of NR students
        int grandppTot = 0; //grand total of PP students
        int grandevTot = 0; //grand total of EV students
        int grandaeTot = 0; //grand total of AE students

        try {
            fromDist = distFromC.getSelectedItem().toString().trim();
        } catch (java.lang.NullPointerException npe) {
            fromDist = " ";
        }

        try {
            toDist = distToC.getSelectedItem().toString().trim();
        } catch (java.lang.NullPointerException npe) {
            toDist = "ZZZ";
        }

        try {
            fromSchool = scFromC.getSelectedItem().toString().trim();
        } catch (java.lang.NullPointerException npe) {
            fromSchool = "00000";
        }

        try {
            toSchool = scToC.getSelectedItem().toString().trim();
        } catch (java.lang.NullPointerException npe) {
            toSchool = "99999";
        }

        // Same index-to-grade conversion as loadAll: the combo index minus 2.
        try {
            queryFromGrade = gradefromC.getSelectedIndex() - 2;
            temp2 = new Integer(queryFromGrade);
        } catch (java.lang.NullPointerException npe) {
            queryFromGrade = -1;
            temp2 = new Integer(queryFromGrade);
        }
        try {
            queryToGrade = gradetoC.getSelectedIndex() - 2;
            temp = new Integer(queryToGrade);
        } catch (java.lang.NullPointerException npe) {
            queryToGrade = 12;
            temp = new Integer(queryToGrade);
        }
        try {
            asofDate = asofsetupT.getText().trim();
        } catch (java.lang.NullPointerException npe) {
            asofDate = AsofS.toString().trim();
        }
        // The unconverted text is kept for the listings and the print header.
        asofDate2 = asofDate;
        // Converted to year-month-day and quote-doubled for the SQL.
        asofDate = quoteSqlText(convertDate(asofDate));
        String dynamicQuery = criteriaQuery(this.dynamicQuery);

        if (queryFromGrade > 0 && queryFromGrade < 10) {
            fromGrade = "0" + temp2.toString().trim();
            fromGrade2 = fromGrade;
        } else {
            fromGrade = temp2.toString().trim();
            fromGrade2 = fromGrade;
        }
        if (queryToGrade > 0 && queryToGrade < 10) {
            toGrade = "0" + temp.toString().trim();
            toGrade2 = toGrade;
        } else {
            toGrade = temp.toString().trim();
            toGrade2 = toGrade;
        }

        // Sponsor schools inside the district and school ranges that are not closed, ordered by
        // name.
        SelectS = "SELECT DISTINCT spname,spschool,spdistrict FROM sponsor "
                + "WHERE(spdistrict >= '" + quoteSqlText(fromDist) + "' and spdistrict <= '" + quoteSqlText(toDist) + "') and "
                + "(spschool >= '" + quoteSqlText(fromSchool) + "' and spschool <= '" + quoteSqlText(toSchool) + "') and "
                + "spclosed IS NULL ORDER BY spname";

        System.out.println("Yep! : " + SelectS);

        Query(SelectS);
        try {
            try {
                if (CentralQuery.first() == true) {
                    CentralQuery.first();
                }
            } catch (SQLException sqle) {
            }
            do {
                nrTot = 0; //initialize total to zero for every school
                ppTot = 0; //initialize total to zero for every school
                evTot = 0; //initialize total to zero for every school
                aeTot = 0; //initialize total to zero for every school
                Go = true;
                prevDist = schoolDist;
                prevSchool = schoolNumber;
                schoolDist = getValue("spdistrict");
                schoolNumber = getValue("spschool");
                schoolName = getValue("spname");
                // Skips a row that repeats the previous school and district.
                if (prevSchool.equals(schoolNumber) && prevDist.equals(schoolDist)) {
                    Go = false;
                }
                if (Go == true) {
                    data = new Vector(1, 1);
                    data.addElement(schoolDist);
                    data.addElement(schoolNumber);
                    data.addElement(schoolName);

                    // Same three grade filter forms as loadAll, except that a null grade is
                    // allowed in every form.
                    if (fromGrade.startsWith("-") && toGrade.startsWith("-")) {
                        SelectG = dynamicQuery + " AND stschool = '" + schoolNumber
                                + "' and ((stedate <= '" + asofDate + "' or stedate IS NULL) "
                                + "and (stldate >= '" + asofDate + "' or stldate IS NULL)) "
                                + "and ((stgrade = '" + fromGrade + "' and stgrade = '"
                                + toGrade + "') or stgrade IS NULL) and styear = '" + schoolYearS //include students without grades in count
                                + "' ORDER BY stgrade";

                    } else if (fromGrade.startsWith("-") && !toGrade.startsWith("-")) {

                        SelectG = dynamicQuery + " AND stschool = '" + schoolNumber
                                + "' and ((stedate <= '" + asofDate + "' or stedate IS NULL) "
                                + "and (stldate >= '" + asofDate + "' or stldate IS NULL)) "
                                + "and ((stgrade = '" + fromGrade + "') or (stgrade >= '00'"
                                + " and stgrade <= '" + toGrade + "') or stgrade IS NULL) and styear = '" + schoolYearS
                                + "'  ORDER BY stgrade";
                    } else {
                        SelectG = dynamicQuery + " AND stschool = '" + schoolNumber
                                + "' and ((stedate <= '" + asofDate + "' or stedate IS NULL) "
                                + "and (stldate >= '" + asofDate + "' or stldate "
                                + "IS NULL)) and ((stgrade >= '" + fromGrade + "' and stgrade <= '"
                                + toGrade + "' and stgrade != '-1') or stgrade IS NULL) and styear = '" + schoolYearS
                                + "' ORDER BY stgrade"; //include students without grades in count
                    }
                    // The student query for this school runs in CentralQuery2, leaving the school
                    // cursor in place.
                    CQuery(SelectG);
                    try {
                        if (CentralQuery2.first() == true) {
                            CentralQuery2.first();
                        }
                    } catch (SQLException sqle) {
                    }
                    try {
                        // The loop ends when next() finds no row. With an empty result it still
                        // runs once on blank values, which raise no flag and count nothing.
                        do {
                            stulname = getValue2("stlname");
                            stufname = getValue2("stfname");
                            stuGrade = getValue2("stgrade");
                            stuId = getValue2("stsidno");
                            selectSped = "SELECT seassesscode FROM specialed WHERE sedistrict = '"
                                    + getValue2("stdistrict") + "' and selname = '" + stulname
                                    + "' and sefname = '" + stufname + "'";
                            nrStudent = false;
                            ppStudent = false;
                            aeStudent = false;
                            evStudent = false;
                            stuEntry = getValue2("stecode");
                            if (!stuEntry.equals("")) {
                                if (stuEntry.equals("NR")) {
                                    nrStudent = true;
                                }
                                if (stuEntry.equals("PP")) {
                                    ppStudent = true;
                                }
                                if (stuEntry.equals("EV")) {
                                    evStudent = true;
                                }
                                if (stuEntry.equals("AE")) {
                                    aeStudent = true;
                                }
                            }
                            for (int r = 0; r < 10; r++) {
                                specStr = "stspec" + Integer.toString(r);
                                stuSpec = getValue2(specStr);
                                if (!stuSpec.equals("")) {

                                    if (stuSpec.equals("NR")) {
                                        nrStudent = true;
                                    }
                                    if (stuSpec.equals("PP")) {
                                        ppStudent = true;
                                    }
                                    if (stuSpec.equals("AE")) {
                                        aeStudent = true;
                                    }
                                    if (stuSpec.equals("EV")) {
                                        evStudent = true;
                                    }
                                }
                            }

                            // Order NR, PP, EV, AE: a student with a PP entry code and an NR slot
                            // counts only under NR.
                            if (nrStudent == true) {
                                nrTot++;
                                grandnrTot++;
                            } else if (ppStudent == true) {
                                ppTot++;
                                grandppTot++;
                            } else if (evStudent == true) {
                                evTot++;
                                grandevTot++;
                            } else if (aeStudent == true) {
                                aeTot++;
                                grandaeTot++;
                            }

                        } while (CentralQuery2.next());
                    } catch (SQLException sqle) {
                    }

                    // A zero count appears as a blank cell; the cell order matches the NR, PP, EV
                    // and AE headers.
                    if (nrTot > 0) {
                        temp = new Integer(nrTot).toString().trim();
                    } else {
                        temp = new String(" ");
                    }
                    data.addElement(temp);

                    if (ppTot > 0) {
                        temp = new Integer(ppTot).toString().trim();
                    } else {
                        temp = new String(" ");
                    }
                    data.addElement(temp);

                    if (evTot > 0) {
                        temp = new Integer(evTot).toString().trim();
                    } else {
                        temp = new String(" ");
                    }
                    data.addElement(temp);

                    if (aeTot > 0) {
                        temp = new Integer(aeTot).toString().trim();
                    } else {
                        temp = new String(" ");
                    }
                    data.addElement(temp);

                    rows.add(data);
                }
            } while (CentralQuery.next());
        } catch (SQLException sqle) {
        }

        //add grand total row
        data = new Vector(1, 1);
        temp = new String(" ");
        data.addElement(temp);
        data.addElement(temp);
        temp = new String("TOTALS: ");
        data.addElement(temp);
        if (grandnrTot > 0) {
            temp = new Integer(grandnrTot).toString().trim();
        } else {
            temp = new String(" ");
        }
        data.addElement(temp);
        if (grandppTot > 0) {
            temp = new Integer(grandppTot).toString().trim();
        } else {
            temp = new String(" ");
        }
        data.addElement(temp);
        if (grandevTot > 0) {
            temp = new Integer(grandevTot).toString().trim();
        } else {
            temp = new String(" ");
        }
        data.addElement(temp);
        if (grandaeTot > 0) {
            temp = new Integer(grandaeTot).toString().trim();
        } else {
            temp = new String(" ");
        }
        data.addElement(temp);
        rows.add(data);

        try {
            CentralQuery.close();
            CentralQuery2.close();
            CentralQuery3.close();
        } catch (SQLException sqle) {
        }
    }

    /**
     * Lists the students carrying the clicked code (studentCode) in any special slot or as entry
     * code, for the clicked school and district, or for the whole school range on the TOTALS: row.
     * A TOTAL row with the count follows.
     */
    private void loadnrinfo() { //sponsor info only
        String fromSchool = "";
        String toSchool = "";
        String SelectS = "";
        String stuId = "";
        Object temp = null;
        int myRowCount = 0;
        Vector data = new Vector(1, 1);
        rows = new Vector(1, 1);
        String stuGrade = "";
        String stuName = "";
        String stuNo = "";
        String stuSSN = "";
        String stuCode = "";
        String stuEDate = "";
        String stuECode = "";
        String stuLDate = "";
        String stuLCode = "";
        String stuLunch = "";
        String stuSchool = "";
        String stuDistrict = "";
        String stuEthnic = "";
        String stuGender = "";
        String stuHomeRm = "";
        String SelectH = "";

        try {
            fromSchool = scFromC.getSelectedItem().toString().trim();
        } catch (java.lang.NullPointerException npe) {
            fromSchool = "00000";
        }
        try {
            toSchool = scToC.getSelectedItem().toString().trim();
        } catch (java.lang.NullPointerException npe) {
            toSchool = "99999";
        }
        // Reads the setup date and stores its converted form in the field asofDate, which the SQL
        // below uses through a quoted local copy.
        try {
            asofDate = asofsetupT.getText().trim();
        } catch (java.lang.NullPointerException npe) {
            asofDate = AsofS.toString().trim();
        }
        asofDate = convertDate(asofDate);

        fromSchool = quoteSqlText(fromSchool);
        toSchool = quoteSqlText(toSchool);
        String asofDate = quoteSqlText(this.asofDate);
        String dynamicQuery = criteriaQuery(this.dynamicQuery);
        boolean goOn = false;

        // The TOTALS: row uses the school range without a district test.
        if (studentSchoolName.equals("TOTALS:")) {
            SelectS = dynamicQuery + " AND (stschool >= '"
                    + fromSchool + "' and stschool <= '" + toSchool + "') and ((stspec0 = '"
                    + studentCode + "'" + " or stspec1 = '" + studentCode + "' or stspec2 = '"
                    + studentCode + "' or stspec3 =" + " '" + studentCode + "' or stspec3 = '"
                    + studentCode + "' or stspec4 = '" + studentCode + "' or stspec5 = '"
                    + studentCode + "' or stspec6 = '" + studentCode + "' or stspec7 = '"
                    + studentCode + "' or stspec8 = '" + studentCode + "' or stspec9 = '"
                    + studentCode + "')"
                    + " or stecode = '" + studentCode
                    + "') and styear = '" + schoolYearS
                    + "' and ((stedate <= '" + asofDate + "' or stedate IS NULL) and"
                    + " (stldate >= '" + asofDate + "' or stldate IS NULL)) ORDER BY stlname";
        } else {
            SelectS = dynamicQuery + " AND stschool = '"
                    + studentSchool + "' and stdistrict = '" + studentDistrict
                    + "' and ((stspec0 = '" + studentCode + "'" + " or stspec1 = '"
                    + studentCode + "' or stspec2 = '" + studentCode + "' or stspec3 =" + " '"
                    + studentCode + "' or stspec3 = '" + studentCode + "' or stspec4 = '"
                    + studentCode + "' or stspec5 = '" + studentCode + "' or stspec6 = '"
                    + studentCode + "' or stspec7 = '" + studentCode + "' or stspec8 = '"
                    + studentCode + "' or stspec9 = '" + studentCode + "')"
                    + " or stecode = '" + studentCode
                    + "') and styear = '" + schoolYearS
                    + "' and ((stedate <= '" + asofDate + "' or stedate IS NULL) and"
                    + " (stldate >= '" + asofDate + "' or stldate IS NULL))"
                    + " ORDER BY stlname";
        }

        Query(SelectS);
        try {
            if (CentralQuery.first() == true) {
                CentralQuery.first();
            }
        } catch (SQLException sqle) {
        }
        try {
            do {
                stuId = getValue("stsidno");
                // The name also goes into the field studentName, not only into the row.
                studentName = getValue("stlname") + ", " + getValue("stfname");
                stuEDate = getValue("stedate");
                stuECode = getValue("stecode");
                stuLDate = getValue("stldate");
                stuLCode = getValue("stlcode");
                stuGrade = getValue("stgrade");
                stuEthnic = getValue("stethnic");
                stuGender = getValue("stgender");
                stuHomeRm = getValue("sthomeroom");
                stuSSN = getValue("stssn");
                stuSchool = getValue("stschool");
                stuDistrict = getValue("stdistrict");
                stuLunch = getValue("stlunch");
                data = new Vector(1, 1);
                data.addElement(stuDistrict);
                data.addElement(stuSchool);
                data.addElement(studentName);
                data.addElement(stuId);
                data.addElement(stuGrade);
                data.addElement(stuHomeRm);
                data.addElement(stuEthnic);
                data.addElement(stuGender);
                data.addElement(stuECode);
                data.addElement(stuEDate);
                data.addElement(stuLCode);
                data.addElement(stuLDate);
                data.addElement(stuLunch);
                data.addElement(stuSSN);
                rows.add(data);
                myRowCount++;
            } while (CentralQuery.next());
        } catch (SQLException sqle) {
        }
        temp = new Integer(myRowCount);
        data = new Vector(1, 1);
        data.addElement(" ");
        data.addElement(" ");
        data.addElement("TOTAL: ");
        data.addElement(temp.toString());
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        data.addElement(" ");
        rows.add(data);

        try {
            CentralQuery.close();
            CentralQuery2.close();
            CentralQuery3.close();
        } catch (SQLException sqle) {
        }
    }

	// Lists the students whose school or district is not in the sponsor table for the
	// selected grade/code, and appends a final row holding the student count.
	private void loadOutRange() {
		String specValue="", stuGrade = "", stuName = "", stuNo = "", stuEthnic = "";
		String SelectH = "";

		String SelectS = "";
		String fromSchool_2 = "";
		String toSchool_2 = "";
		String stuEDate = "";
		String stuECode = "";
		String stuLDate = "";
		String stuLCode = "";
		String specStr = "";
		String stuDistrict = "";
		String stuSchool = "";

		String stuGender = "";
		String stuHomeRm = "";
		String stuSSN = "";
		String stuLunch = "";

		try {
			fromSchool_2 =scFromC.getSelectedItem().toString().trim();
		}
		catch  (NullPointerException npe) {
			fromSchool_2 = "00000";
		}
		try {
			toSchool_2 =scToC.getSelectedItem().toString().trim();
		}
		catch  (NullPointerException npe) {
			toSchool_2 = "99999";
		}
		boolean goOn = false;
		boolean addStudent = false, seStudent = false;

		// quotes doubled so the values can sit inside SQL string literals
		String studentGrade = String.valueOf(this.studentGrade).replace("'", "''");
		String schoolYearS = String.valueOf(this.schoolYearS).replace("'", "''");
		String asofDate2 = String.valueOf(this.asofDate2).replace("'", "''");
		String dynamicQuery = criteriaQuery(this.dynamicQuery);

		// Default query for numeric grades: students whose school or district is absent from
		// sponsor or null, with the same code exclusions as loadinfo.
		if (studentSchoolName.equals("TOTALS:"))
			SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool) or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL))" +
		    " and stgrade = '"+studentGrade+"' and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL)) and (stspec0 NOT IN ('SE','NR','AE','PP','EV') or stspec0 IS NULL)"+
		" and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)"+
		" and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)"+
		" and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)"+
		" and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)"+
		" and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)"+
		" and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)"+
		" and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)"+
		" and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)"+
		" and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS NULL)"+
		" and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)"+
		" ORDER BY stlname";
		else
			SelectS = dynamicQuery + " AND (("+
			"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
            " or stschool IS NULL)"+
			" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
			" or stdistrict IS NULL)) and stgrade = '"+studentGrade+"' "+
			"and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"'"+
			" or stldate IS NULL))"+
			" and (stspec0 NOT IN ('SE','NR','AE','PP','EV') or stspec0 IS NULL)"+
			" and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)"+
			" and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)"+
			" and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)"+
			" and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)"+
			" and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)"+
			" and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)"+
			" and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)"+
			" and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)"+
			" and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS NULL)"+
			" and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)"+
			" ORDER BY stlname";
		// NotReported cell of the Other Students row: any NR, AE, PP or EV code. studentGrade is
		// empty in this case, so none of the grade overrides below replace this query.
		if (studentCode.equals("NotReported")) {
			SelectS = dynamicQuery+" AND (("+

					"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                    " or stschool IS NULL)"+
					" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
					" or stdistrict IS NULL))"+
					"  and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL)) and ((stspec0 IN ('NR','AE','PP','EV'))"+
					" or (stspec1 IN ('NR','AE','PP','EV'))"+
					" or (stspec2 IN ('NR','AE','PP','EV'))"+
					" or (stspec3 IN ('NR','AE','PP','EV'))"+
					" or (stspec4 IN ('NR','AE','PP','EV'))"+
					" or (stspec5 IN ('NR','AE','PP','EV'))"+
					" or (stspec6 IN ('NR','AE','PP','EV'))"+
					" or (stspec7 IN ('NR','AE','PP','EV'))"+
					" or (stspec8 IN ('NR','AE','PP','EV'))"+
					" or (stspec9 IN ('NR','AE','PP','EV'))"+
					" or (stecode IN ('NR','AE','PP','EV')))"+
					" ORDER BY stlname";
		}
		// For 35, jSped fetches every outside student and the loop checks specialed; without jSped
		// the query requires an SE slot. Both branches build the same SQL whether or not the row
		// is TOTALS:.
		if (studentGrade.equals("35")) {
			if (jSped) {
				SelectH = "SELECT DISTINCT selname, sefname, FROM specialed WHERE seassesscode = '02' ORDER BY selname";
				if (studentSchoolName.equals("TOTALS:"))
					SelectS = dynamicQuery + " AND (("+
					"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                    " or stschool IS NULL)"+
					" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
					" or stdistrict IS NULL)) and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL))"+
					" ORDER BY stlname";
				else
					SelectS = dynamicQuery + " AND (("+
					"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                    " or stschool IS NULL)"+
					" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
					" or stdistrict IS NULL)) and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL))"+
					" ORDER BY stlname";
			}
			else {
				if (studentSchoolName.equals("TOTALS:")) {
					SelectS = dynamicQuery + " AND (("+
					"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                    " or stschool IS NULL)"+
					" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
					" or stdistrict IS NULL)) and (stspec0 = 'SE' or stspec1 = 'SE' or stspec2 = 'SE' or stspec3 = 'SE' or stspec4 = 'SE' or stspec5 = 'SE' or stspec6 = 'SE' or stspec7 = 'SE' or stspec8 = 'SE' or stspec9 = 'SE') and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL)) ORDER BY stlname";
                }
				else
					SelectS = dynamicQuery + " AND (("+
					"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                    " or stschool IS NULL)"+
					" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
					" or stdistrict IS NULL)) and (stspec0 = 'SE' or stspec1 = 'SE' or stspec2 ="+
					" 'SE' or stspec3 = 'SE' or stspec4 = 'SE' or stspec5 = 'SE' or stspec6 ="+
					" 'SE' or stspec7 = 'SE' or stspec8 = 'SE' or stspec9 = 'SE') and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"'"+
					" or stldate IS NULL)) ORDER BY stlname";
			}

		}
		// inf: outside students with SE2 in any slot.
		if (studentGrade.equals("inf")) {
			if (studentSchoolName.equals("TOTALS:"))	{
				SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                " or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL)) and (stspec0 = 'SE2'"+
				" or stspec1 = 'SE2' or stspec2 = 'SE2' or stspec3 = 'SE2' or stspec4"+
				" = 'SE2' or stspec5 = 'SE2' or stspec6 = 'SE2' or stspec7 = 'SE2'"+
				" or stspec8 = 'SE2' or stspec9 = 'SE2') and styear = '"+schoolYearS+"' "+
				"and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate"+
				" >= '"+asofDate2+"' or stldate IS NULL)) ORDER BY stlname";
            }
			else {
				SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                " or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL)) and (stspec0 = 'SE2' or"+
				" stspec1 = 'SE2' or stspec2 = 'SE2' or stspec3 = 'SE2' or stspec4"+
				" = 'SE2' or stspec5 = 'SE2' or stspec6 = 'SE2' or stspec7 = 'SE2'"+
				" or stspec8 = 'SE2' or stspec9 = 'SE2') and styear = '"+schoolYearS+"' "+
				"and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate"+
				" >= '"+asofDate2+"' or stldate IS NULL)) ORDER BY stlname";
            }
		}
		// preK here also accepts a null grade and tests sponsor with NOT IN subqueries.
		if (studentGrade.equals("preK")) {
			if (studentSchoolName.equals("TOTALS:")) {
				SelectS = dynamicQuery + " AND ((stschool"+
				" NOT IN (SELECT spschool FROM sponsor) or stschool IS"+
				" NULL) or (stdistrict NOT IN (SELECT spdistrict FROM sponsor) or stdistrict"+
				" IS NULL)) and ((stgrade = '-1' or stgrade IS NULL) and ((stspec0 IS"+
				" NULL and stspec1 IS NULL and stspec2 IS NULL and stspec3 IS NULL and"+
				" stspec4 IS NULL and stspec5 IS NULL and stspec6 IS NULL and stspec7"+
				" IS NULL and stspec8 IS NULL and stspec9 IS NULL) or (stspec0 LIKE 'P%'"+
				" or stspec1 LIKE 'P%' or stspec2 LIKE 'P%' or stspec3 LIKE 'P%' or"+
				" stspec4 LIKE 'P%' or stspec5 LIKE 'P%' or stspec6 LIKE 'P%' or stspec7"+
				" LIKE 'P%' or stspec8 LIKE 'P%' or stspec9 LIKE 'P%'))) and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and"+
				" (stldate >= '"+asofDate2+"' or stldate IS NULL)) ORDER BY stlname";
            }
			else {
				SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                " or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL)) and ((stgrade = '-1' or stgrade IS NULL) and ((stspec0 IS NULL"+
				" and stspec1 IS NULL and"+
				" stspec2 IS NULL and stspec3 IS NULL and stspec4 IS NULL and stspec5"+
				" IS NULL and stspec6 IS NULL and stspec7 IS NULL and stspec8 IS NULL"+
				" and stspec9 IS NULL) or (stspec0 LIKE 'P%' or stspec1 LIKE 'P%' or"+
				" stspec2 LIKE 'P%' or stspec3 LIKE 'P%' or stspec4 LIKE 'P%' or stspec5"+
				" LIKE 'P%' or stspec6 LIKE 'P%' or stspec7 LIKE 'P%' or stspec8 LIKE"+
				" 'P%' or stspec9 LIKE 'P%'))) and styear = '"+schoolYearS+"' and"+
				" ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL)) ORDER BY stlname";
            }
		}
		// PreS here also accepts a null grade.
		if (studentGrade.equals("-1")) {
			if (studentSchoolName.equals("TOTALS:"))	{
				SelectS = dynamicQuery + " AND ((stschool"+
				" NOT IN (SELECT spschool FROM sponsor) or stschool IS"+
				" NULL) or (stdistrict NOT IN (SELECT spdistrict FROM sponsor) or stdistrict"+
				" IS NULL)) and (stgrade = '-1' or stgrade IS NULL) and (stspec0"+
				" = 'SE1' or stspec1 = 'SE1' or stspec2 = 'SE1' or stspec3 = 'SE1' or"+
				" stspec4 = 'SE1' or stspec5 = 'SE1' or stspec6 = 'SE1' or stspec7 = 'SE1'"+
				" or stspec8 = 'SE1' or stspec9 = 'SE1') and styear = '"+schoolYearS+"' "+
				"and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >="+
				" '"+asofDate2+"' or stldate IS NULL)) ORDER BY stlname";
            }
			else {
				SelectS = dynamicQuery + " AND ((stschool"+
				" NOT IN (SELECT spschool FROM sponsor) or stschool IS"+
				" NULL) or (stdistrict NOT IN (SELECT spdistrict FROM sponsor) or stdistrict"+
				" IS NULL)) and (stgrade = '-1' or stgrade IS NULL) and (stspec0"+
				" = 'SE1' or stspec1 = 'SE1' or stspec2 = 'SE1' or stspec3 = 'SE1' or"+
				" stspec4 = 'SE1' or stspec5 = 'SE1' or stspec6 = 'SE1' or stspec7 = 'SE1'"+
				" or stspec8 = 'SE1' or stspec9 = 'SE1') and styear = '"+schoolYearS+"' "+
				"and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL)) ORDER BY stlname";
            }
        }
		// Oth here also takes null grades and grade '-2'.
		if (studentGrade.equals("Other")) {
			if (studentSchoolName.equals("TOTALS:"))	{
				SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                " or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL)) and ((stgrade > '12'"+
				" and stgrade != '35') or stgrade IS NULL or stgrade = '-2')"+
				"and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS"+
				" NULL)) and (stspec0 NOT IN ('SE','NR','AE','PP','EV') or stspec0 IS NULL)"+
				" and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)"+
				" and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)"+
				" and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)"+
				" and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)"+
				" and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)"+
				" and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)"+
				" and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)"+
				" and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)"+
				" and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS NULL)"+
				" and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)"+
				" ORDER BY stlname";
            }
			else
				SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                " or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL)) and ((stgrade >"+
				" '12' and stgrade != '35') or stgrade IS NULL or stgrade = '-2')"+
				" and styear = '"+schoolYearS+"' and ((stedate"+
				" <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL)) and (stspec0 NOT IN ('SE','NR','AE','PP','EV')"+
				" or stspec0 IS NULL)"+
				" and (stspec1 NOT IN ('SE','NR','AE','PP','EV') or stspec1 IS NULL)"+
				" and (stspec2 NOT IN ('SE','NR','AE','PP','EV') or stspec2 IS NULL)"+
				" and (stspec3 NOT IN ('SE','NR','AE','PP','EV') or stspec3 IS NULL)"+
				" and (stspec4 NOT IN ('SE','NR','AE','PP','EV') or stspec4 IS NULL)"+
				" and (stspec5 NOT IN ('SE','NR','AE','PP','EV') or stspec5 IS NULL)"+
				" and (stspec6 NOT IN ('SE','NR','AE','PP','EV') or stspec6 IS NULL)"+
				" and (stspec7 NOT IN ('SE','NR','AE','PP','EV') or stspec7 IS NULL)"+
				" and (stspec8 NOT IN ('SE','NR','AE','PP','EV') or stspec8 IS NULL)"+
				" and (stspec9 NOT IN ('SE','NR','AE','PP','EV') or stspec9 IS NULL)"+
				" and (stecode NOT IN ('NR','AE','PP','EV') or stecode IS NULL)"+
				" ORDER BY stlname";
		}
		// TOT: every outside student present on the as-of date.
		if (studentGrade.equals("TOT")) {
			if (studentSchoolName.equals("TOTALS:"))	{
				SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                " or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL)) "+
				"and styear = '"+schoolYearS+"' and ((stedate <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS"+
				" NULL)) "+
				" ORDER BY stlname";
            }
			else
				SelectS = dynamicQuery + " AND (("+
				"NOT EXISTS (SELECT spschool FROM sponsor WHERE spschool = stschool)"+
                " or stschool IS NULL)"+
				" or (NOT EXISTS (SELECT spdistrict from sponsor WHERE spdistrict = stdistrict)"+
				" or stdistrict IS NULL)) "+
				" and styear = '"+schoolYearS+"' and ((stedate"+
				" <= '"+asofDate2+"' or stedate IS NULL) and (stldate >= '"+asofDate2+"' or stldate IS NULL)) "+
				" ORDER BY stlname";
		}

		Object rowTotal;
		Vector data2;
		int mycount = 0, myRowCount = 0;

		data2 = new Vector(1,1);
		rows = new Vector(1,1);
		Query(SelectS);
		try {
			if (CentralQuery.first()) {
				CentralQuery.first();
			}
		}
		catch (SQLException sqle) {
		}
		try {
			// Same row building as loadinfo: SE-marked students are dropped except in TOT, and
			// grade 35 with jSped keeps only students with specialed code "02".
			do {
				seStudent = false;
				addStudent = false;
				if (!jSped) {
					for (int r = 0; r < 10; r++)	 {
						specStr = "stspec" + Integer.toString(r);
						specValue = getValue(specStr);
						if ((!specValue.equals("")) && (specValue.equals("SE")))
							seStudent = true;
					}
				}
				stuSchool = getValue("stschool");
				stuDistrict = getValue("stdistrict");
				stuName = getValue("stlname")+", "+getValue("stfname");
				stuNo = getValue("stsidno");
				stuEDate = getValue("stedate");
				stuECode = getValue("stecode");
				stuLDate = getValue("stldate");
				stuLCode = getValue("stlcode");
				stuGrade = getValue("stgrade");
				stuEthnic = getValue("stethnic");

				stuGender = getValue("stgender");
				stuHomeRm = getValue("sthomeroom");
				stuLunch = getValue("stlunch");
				stuSSN = getValue("stssn");
				if (jSped && studentGrade.equals("35")) {
					// quotes doubled so names such as O'Neil do not break the query
					SelectH = "SELECT DISTINCT selname, sefname,seassesscode FROM specialed WHERE sedistrict = '"+String.valueOf(getValue("stdistrict")).replace("'", "''")+"' and selname = '"+String.valueOf(getValue("stlname")).replace("'", "''")+"' and sefname = '"+String.valueOf(getValue("stfname")).replace("'", "''")+"' ORDER BY selname";
					DQuery(SelectH);
					try {
						if (CentralQuery3.first())	{
							CentralQuery3.first();
						}
					}
					catch (SQLException sqle) {
					}
					if (getValue3("seassesscode").equals("02")) {
						seStudent = true;
						addStudent = true;
					}

				}
				if (!studentGrade.equals("35")) {
					if ((!seStudent) || studentGrade.equals("TOT")) {
						data2 = new Vector(1,1);
						data2.addElement(stuDistrict);
						data2.addElement(stuSchool);
						data2.addElement(stuName);
						data2.addElement(stuNo);
						data2.addElement(stuGrade);
						data2.addElement(stuHomeRm);
						data2.addElement(stuEthnic);
						data2.addElement(stuGender);
						data2.addElement(stuECode);
						data2.addElement(stuEDate);
						data2.addElement(stuLCode);
						data2.addElement(stuLDate);
						data2.addElement(stuLunch);
						data2.addElement(stuSSN);
						rows.add(data2);
						myRowCount++;
					}
				}
				else {
					if (studentGrade.equals("35")) {
						if (jSped) {
							if (addStudent) {
								data2 = new Vector(1,1);
								data2.addElement(stuDistrict);
								data2.addElement(stuSchool);
								data2.addElement(stuName);
								data2.addElement(stuNo);
								data2.addElement(stuGrade);
								data2.addElement(stuHomeRm);
								data2.addElement(stuEthnic);
								data2.addElement(stuGender);
								data2.addElement(stuECode);
								data2.addElement(stuEDate);
								data2.addElement(stuLCode);
								data2.addElement(stuLDate);
								data2.addElement(stuLunch);
								data2.addElement(stuSSN);
								rows.add(data2);
								myRowCount++;
							}
						}
						else {
							if (!jSped) {
								data2 = new Vector(1,1);
								data2.addElement(stuDistrict);
								data2.addElement(stuSchool);
								data2.addElement(stuName);
								data2.addElement(stuNo);
								data2.addElement(stuGrade);
								data2.addElement(stuHomeRm);
								data2.addElement(stuEthnic);
								data2.addElement(stuGender);
								data2.addElement(stuECode);
								data2.addElement(stuEDate);
								data2.addElement(stuLCode);
								data2.addElement(stuLDate);
								data2.addElement(stuLunch);
								data2.addElement(stuSSN);
								rows.add(data2);
								myRowCount++;
							}
						}
					}
				}
				goOn = false;
				if (CentralQuery.next())	{
					goOn = true;
				}
			} while (goOn);
		}
		catch (SQLException sqle) {
		}
		// TOTAL row holding the count of listed students.
		rowTotal = new Integer(myRowCount);
		data2 = new Vector(1,1);
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement("TOTAL:" );
		data2.addElement(rowTotal.toString());
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		data2.addElement(" ");
		rows.add(data2);

		try {
			CentralQuery.close();
			CentralQuery2.close();
			CentralQuery3.close();
		}
		catch (SQLException sqle) {
		}
	}

  /**
   * Fills sites with the distinct spschool values of the user's district, or of every district
   * when that district is "900"; showSetup copies them into the school combos.
   */
  private void fillSites()
  {
    boolean pass = false;
    String site="";

	sites = new Vector(1,1);

    String selectSite = "SELECT DISTINCT spschool FROM sponsor WHERE spdistrict = '"+master.getSA().getDistrict()+"'";
    if (master.getSA().getDistrict().equals("900"))
      selectSite = "SELECT DISTINCT spschool FROM sponsor";

    try
    {
      Query(selectSite);
      // With no rows the loop still runs once and adds the empty string that getValue returns.
      try{if (CentralQuery.first())
        CentralQuery.first();}catch(SQLException sqle){}

      do
      {
        site = getValue("spschool");
        sites.addElement(site);

        pass = false;
        if(CentralQuery.next())
          pass=true;
      }while(pass);
      try
      {
        CentralQuery.close();
      }catch(SQLException sqle){}
     }
     catch(SQLException sqle)
     {
     }
  }

  /**
   * Fills districts with every distinct sponsor district when the user's district is "900",
   * otherwise with that district alone.
   */
  private void fillDistricts()
  {
    boolean pass = false;
    String district="";
    districts = new Vector(1,1);


    if (master.getSA().getDistrict().equals("900"))
    {
       String selectHm = "SELECT DISTINCT spdistrict FROM sponsor";
       try
       {
        Query(selectHm);
        try{if (CentralQuery.first())
            CentralQuery.first();}catch(SQLException sqle){}
        do
        {
          district = getValue("spdistrict");
          districts.addElement(district);
          pass = false;
          if(CentralQuery.next())
            pass=true;
         } while (pass);
         try
         {
          CentralQuery.close();
         }catch(SQLException sqle){}
       } catch(SQLException sqle) { }
     }
     else
	  {districts.addElement(master.getSA().getDistrict());
     }
   }

  /**
   * Lays out the main frame at the screen size minus 30 pixels of height. When the screen is
   * smaller than 800 by 600, title, table area and buttons are wrapped in a scroll pane. The frame
   * is then made visible.
   */
  private void createScreen()
  {
    // Replaced a few lines below by the screen size.
    this.setSize(800,600);

    pane = this.getContentPane();
    pane.setLayout(new java.awt.BorderLayout(0,0));
    pane.setBackground(panelbg);

    // Also starts the title clock that the closing listener below stops.
    setTitlePanel();
    //jPanel1 object used for all other visual components
    jPanel1.setLayout(null);

    //screens smaller than 800x600 get everything inside a scroll pane
    double ScreenHeight = 0.0;
    double ScreenWidth = 0.0;

    Toolkit tk = Toolkit.getDefaultToolkit();
    screen = tk.getScreenSize();
    this.setSize(screen.width, screen.height-30);

    ScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    ScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

    JPanel allPanel = new JPanel(new java.awt.BorderLayout());
    if ((ScreenHeight >= 600)&&(ScreenWidth >= 800))
    {
      pane.add(jPanel1,java.awt.BorderLayout.CENTER);
      pane.add(titlePanel,java.awt.BorderLayout.NORTH);
      pane.add(southPanel,java.awt.BorderLayout.SOUTH);
    }
    else
    {
      allPanel.add(titlePanel,java.awt.BorderLayout.NORTH);
      allPanel.add(jPanel1,java.awt.BorderLayout.CENTER);
      allPanel.add(southPanel,java.awt.BorderLayout.SOUTH);

      JScrollPane busScreenScroll = new JScrollPane();
      busScreenScroll.setBackground(panelbg);
      busScreenScroll.getViewport().add(allPanel);

      pane.add(busScreenScroll, java.awt.BorderLayout.CENTER);
    }
    this.setVisible(true);

    //on window close stop the timer
    this.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent we)
      {
        try
        {
          Timer.stoprun(); //kills timer thread
        }
        catch(Exception exc){}

      }
    });
  }

  /**
   * Builds and shows the first setup dialog: session, grade, school and district ranges, as-of
   * date and JSped choice. OK copies year, date and JSped choice into fields and moves on to the
   * criteria dialog, and CANCEL restores the saved selections. The constructors call it once; the
   * SETUP button later only shows the dialog again.
   */
  private void showSetup()
  {
    //first fill in any districts and sites if appropriate
    fillSites();
    fillDistricts();
    Container tempCon = setupDial.getContentPane();

    tempCon.setBackground (panelbg);
    tempCon.setLayout(new java.awt.BorderLayout() );
    setupDial.setBackground (panelbg);

    JPanel aPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    JPanel bPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    JPanel cPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    JPanel dPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    JPanel ePanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
    JPanel fPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

    aPanel.setBackground(panelbg);
    bPanel.setBackground(panelbg);
    cPanel.setBackground(panelbg);
    dPanel.setBackground(panelbg);
    ePanel.setBackground(panelbg);
    fPanel.setBackground(panelbg);

    length1 = sites.size();

    // Both school combos get the same sites; scFromC then gets "00000" first and scToC "99999"
    // last, so the defaults cover every school.
    for (int j = 0; j < length1; j++)
    {
      scFromC.addItem(sites.elementAt(j));
      scToC.addItem(sites.elementAt(j));
    }
    scFromC.insertItemAt("00000",0);
    scToC.insertItemAt("99999",length1);
    scFromC.setEditable(true);
    scToC.setEditable(true);

    // With pk security and a school other than "700", both ends are fixed to the user's own school
    // and cannot be edited.
    if (hasKP && !schoolNumberS.equals("700"))
    {
      scFromC.removeAllItems();
      scToC.removeAllItems();
      scFromC.addItem(schoolNumberS);
      scToC.addItem(schoolNumberS);
      scFromC.setSelectedItem(schoolNumberS);
      scToC.setSelectedItem(schoolNumberS);
      length1 = 0;
      scFromC.setEditable(false);
      scToC.setEditable(false);
    }

    length2 = districts.size();

    for (int k = 0; k < length2; k++)
    {
      distFromC.addItem(districts.elementAt(k));
      distToC.addItem(districts.elementAt(k));
    }

    // The grade combos are replaced by code-list boxes; the blank at index 0 shifts every grade by
    // one place, which is part of why the loaders subtract 2.
    gradefromC = createCombo.getBox("coursegrades");
    gradefromC.insertItemAt("  ",0);
    gradetoC = createCombo.getBox("coursegrades");
    gradetoC.insertItemAt("  ",0);

    yearComboBox.setBackground(yellowColor);

    gradefromC.setEditable(true);
    gradetoC.setEditable(true);

    gradefromC.setBackground(yellowColor);
    gradetoC.setBackground(yellowColor);
    scFromC.setBackground(yellowColor);
    scToC.setBackground(yellowColor);
    distFromC.setBackground(yellowColor);
    distToC.setBackground(yellowColor);
    asofsetupT.setBackground(yellowColor);

    PAMSLabel fromgrLabel = new PAMSLabel("FROM:","From this Grade Range",true,false);

    PAMSLabel fromscLabel = new PAMSLabel("FROM:","From this School Range",true,false);
    PAMSLabel fromdistLabel = new PAMSLabel("FROM:","From this District Range",true,false);


    PAMSLabel togrLabel = new PAMSLabel("TO:","To this Grade Range",true,false);
    PAMSLabel toscLabel = new PAMSLabel("TO:","To this School Range",true,false);
    PAMSLabel todistLabel = new PAMSLabel("TO:","To this District Range",true,false);

    PAMSLabel yearLabel = new PAMSLabel("SESSION:","School Year",true,false);
    PAMSLabel gradeLabel = new PAMSLabel("GRADE RANGE:     ","Grade Range for Listing",true,false);
    PAMSLabel scLabel = new PAMSLabel("SCHOOL RANGE:  ","School Range for Listing",true,false);
    PAMSLabel distLabel = new PAMSLabel("DISTRICT RANGE: ","District Range for Listing",true,false);
    PAMSLabel asofLabel = new PAMSLabel("AS OF DATE:   ","Report as of a Date",true,false);
    PAMSLabel jspedLabel = new PAMSLabel("IS JSPED INSTALLED?   ","Is JSped installed on this machine?",true,false);

    //Fill School Year Box
    Integer YearInt = new Integer(schoolYearS);

    // "20" is put before the characters of the session from index 2 on, forming the four-digit
    // base year for the range below.
    String initialYear = "20" + (schoolYearS.substring(2,schoolYearS.length()));

    Integer integer = YearInt;

    int getRange = Integer.parseInt(initialYear);

    // Offers sessions from five years before the base year to two years after it.
    int earlyYear = getRange - 5;
    int lateYear  =  getRange + 2;

    int nextYear = getRange + 1;
    Integer nextYearInt = new Integer(nextYear);

    Integer finalYearInt = new Integer(nextYear + 1);

    //add a blank item
    Object Space = " ";
    // A blank first item.
    yearComboBox.addItem(Space);

    // firstYear starts one year before the first entry, so each item pairs the previous year with
    // the current one.
    Integer LastYearInt = new Integer(earlyYear-1);
    String firstYear =  (LastYearInt).toString();

    // Eight sessions: for base year N the first pairs N-6 with N-5 and the last N+1 with N+2, each
    // written as the last two digits of both years.
    for (int i = earlyYear; i < (lateYear+1); i++)
    {
      YearInt = new Integer(i);
      String secondYear =  (YearInt).toString();
      //session is the last two digits of the previous year followed by the last two of this year
      yearComboBox.addItem(firstYear.substring((firstYear.length()-2),firstYear.length()) +
      secondYear.substring((secondYear.length()-2),secondYear.length()));
      firstYear = secondYear;
    }

    // Preselects the current session; if that text is not among the items, the selection does not
    // change.
    yearComboBox.setSelectedItem(schoolYearS);
    // A year change takes effect at once, before OK is pressed.
    yearComboBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        schoolYearS = yearComboBox.getSelectedItem().toString().trim();
      }
    });

    //set preferred sizes of all selector combos, buttons will take default size
    yearComboBox.setPreferredSize(new Dimension(90,19));
    gradefromC.setPreferredSize(new Dimension(90,19));
    gradetoC.setPreferredSize(new Dimension(90,19));
    scFromC.setPreferredSize(new Dimension(90,19));
    scToC.setPreferredSize(new Dimension(90,19));
    distFromC.setPreferredSize(new Dimension(90,19));
    distToC.setPreferredSize(new Dimension(90,19));
    asofsetupT.setPreferredSize(new Dimension(90,19));



    //set default selections
    gradefromC.setSelectedIndex(1);
    // Index 1 is grade -1 and index 14 is grade 12, the widest default range.
    gradetoC.setSelectedIndex(14);
    scFromC.setSelectedIndex(0);
    // Index length1 is the "99999" entry, or the single locked school.
    scToC.setSelectedIndex(length1);
    distFromC.setSelectedIndex(0);
    distToC.setSelectedIndex(0);

    schoolYearIndex = yearComboBox.getSelectedIndex();
    fromGradeIndex = 0;
    toGradeIndex = 14;

    jspedCheckYes.setBackground(panelbg);
    jspedCheckNo.setBackground(panelbg);
    jspedCheckYes.setForeground(yellowColor);
    jspedCheckNo.setForeground(yellowColor);

    ButtonGroup BlueGroup = new ButtonGroup();
    BlueGroup.add(jspedCheckYes);
    BlueGroup.add(jspedCheckNo);
    // JSped defaults to NO.
    jspedCheckNo.setSelected(true);


    //add all components to their row panels
    aPanel.add(yearLabel);
    aPanel.add(yearComboBox);
    bPanel.add(gradeLabel);
    bPanel.add(fromgrLabel);
    bPanel.add(gradefromC);
    bPanel.add(togrLabel);
    bPanel.add(gradetoC);
    cPanel.add(scLabel);
    cPanel.add(fromscLabel);
    cPanel.add(scFromC);
    cPanel.add(toscLabel);
    cPanel.add(scToC);
    dPanel.add(distLabel);
    dPanel.add(fromdistLabel);
    dPanel.add(distFromC);
    dPanel.add(todistLabel);
    dPanel.add(distToC);
    ePanel.add(asofLabel);
    ePanel.add(asofsetupT);
    fPanel.add(jspedLabel);
    fPanel.add(jspedCheckYes);
    fPanel.add(jspedCheckNo);

    JPanel midPanel = new JPanel(new java.awt.GridLayout(6,1));
    JPanel southPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));
    southPanel.setBackground(panelbg);
    
    midPanel.add(aPanel);
    midPanel.add(bPanel);
    midPanel.add(cPanel);
    midPanel.add(dPanel);
    midPanel.add(ePanel);
    midPanel.add(fPanel);

    tempCon.add(midPanel, java.awt.BorderLayout.CENTER);

    JLabel blankLabel = new JLabel("     ");
    blankLabel.setBackground(panelbg);
    blankLabel.setForeground(panelbg);

    PAMSButton okButton = new PAMSButton("    OK     ","Save settings and close");
    PAMSButton cancelButton = new PAMSButton("  CANCEL  "," Close without saving");

    southPanel.add(okButton);
    southPanel.add(blankLabel);
    southPanel.add(cancelButton);

    tempCon.add(southPanel, java.awt.BorderLayout.SOUTH);

    tempCon.setBackground(panelbg);

    setupDial.setBounds(400, 190, 390, 260);
    setupDial.show();

    // OK stores the year and as-of date, sets jSped, closes this dialog and opens the criteria
    // dialog, building it the first time. Loading happens only from the criteria dialog's OK.
    okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        try
        {
          schoolYearS = yearComboBox.getSelectedItem().toString().trim();

          AsofS = asofsetupT.getText();
          asofT.setText(AsofS);

          try
          {
            asofDate = asofsetupT.getText().trim();
          }
          catch(NullPointerException npe)
          {
            asofDate = AsofS.toString().trim();
          }
        }
        catch(NullPointerException mp)
        {
        }
        if (jspedCheckYes.isSelected())
        {
          jSped = true;
        }
        else
        {
          jSped = false;
        }
        setupDial.dispose();

        if(!shownOnce)
        {
          shownOnce = true;
          showSetup2();
        }
        else
          setupDial2.show();

        setupDial2.toFront();
      }
    });
    // Clicking the date field normalises its text through showDate.
    asofsetupT.addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        showDate(asofsetupT);
      }
    });
    // CANCEL closes the dialog and puts back the selections saved when it was built.
    cancelButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        setupDial.dispose();
        try
        {
          yearComboBox.setSelectedIndex(schoolYearIndex);
          gradefromC.setSelectedIndex(fromGradeIndex);
          gradetoC.setSelectedIndex(toGradeIndex);
          scFromC.setSelectedIndex(0);
          scToC.setSelectedIndex(length1);
          distFromC.setSelectedIndex(0);
          distToC.setSelectedIndex(length2);
          asofsetupT.setText(AsofS);
        }
        catch(NullPointerException npe)
        {
        }
      }
    });
  }  //end showSetup()

	/**
	 * Displays the second setup screen
	 */
	private void showSetup2() {
		// reset these variables
		prevPrintString = "";
		// The criteria descriptions start empty each time the dialog is built.
		printString = "";
		
		shownOnce = true;
		Container tempCon = setupDial2.getContentPane();
		tempCon.setBackground(panelbg);
		tempCon.setLayout(new BorderLayout());
		setupDial2.setBackground(panelbg);
		
		// The combo boxes
		JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel ffPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel f3Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel gPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel hPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel iPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel jPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel kPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel sPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel step1Panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel step2Panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel step3Panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel3 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel4 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel5 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel6 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel7 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel8 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel leftPanel9 = new JPanel(new FlowLayout(FlowLayout.CENTER));
		
		JPanel test = new JPanel(new GridLayout(4,1,0,0));
		
		aPanel.setBackground(panelbg);
		bPanel.setBackground(panelbg);
		cPanel.setBackground(panelbg);
		dPanel.setBackground(panelbg);
		ePanel.setBackground(panelbg);
		fPanel.setBackground(panelbg);
		ffPanel.setBackground(panelbg);
		f3Panel.setBackground(panelbg);
		gPanel.setBackground(yellowColor);
		hPanel.setBackground(panelbg);
		iPanel.setBackground(panelbg);
		jPanel.setBackground(panelbg);
		kPanel.setBackground(panelbg);
		step1Panel.setBackground(panelbg);
		step2Panel.setBackground(yellowColor);
		step3Panel.setBackground(panelbg);
		leftPanel1.setBackground(yellowColor);
		leftPanel2.setBackground(yellowColor);
		leftPanel3.setBackground(yellowColor);
		leftPanel4.setBackground(yellowColor);
		leftPanel5.setBackground(yellowColor);
		leftPanel6.setBackground(yellowColor);
		leftPanel7.setBackground(yellowColor);
		leftPanel8.setBackground(yellowColor);
		leftPanel9.setBackground(yellowColor);
		test.setBackground(lightGreenColor);
		sPanel.setBackground(panelbg);
		
		// Each criteria combo gets a blank item at index 0. Gender and race get ALL at 1, the
		// others NONE at 1 and ALL at 2, and SBLC all retained at 1 and all promotions at 2; code
		// items therefore start at index 2 for gender and race and at 3 for the rest.
		genderC = createCombo.getBox("gender");
		genderC.insertItemAt(" ", 0);
		genderC.insertItemAt("ALL", 1);
		raceC = createCombo.getBox("ethnic");
		raceC.insertItemAt(" ", 0);
		raceC.insertItemAt("ALL", 1);
		clubsC = createCombo.getBox("clubs");
		clubsC.insertItemAt(" ", 0);
		clubsC.insertItemAt("NONE", 1);
		clubsC.insertItemAt("ALL", 2);
		specialC = createCombo.getBox("sped1");
		specialC.insertItemAt(" ", 0);
		specialC.insertItemAt("NONE", 1);
		specialC.insertItemAt("ALL", 2);
		sblcC = createCombo.getBox("fail_code");
		sblcC.insertItemAt(" ", 0);
		sblcC.insertItemAt("All Retained-Retained Codes Listed Below", 1);
		sblcC.insertItemAt("All Promotions-Promotion Codes plus No Codes", 2);
		sportsC = createCombo.getBox("sports");
		sportsC.insertItemAt(" ", 0);
		sportsC.insertItemAt("NONE", 1);
		sportsC.insertItemAt("ALL", 2);
		feesC = createCombo.getBox("fees");
		feesC.insertItemAt(" ", 0);
		feesC.insertItemAt("NONE", 1);
		feesC.insertItemAt("ALL", 2);
		programsC = createCombo.getBox("stu_programs");
		programsC.insertItemAt(" ", 0);
		programsC.insertItemAt("NONE", 1);
		programsC.insertItemAt("ALL", 2);
		leaveC = createCombo.getBox("leave_codes");
		leaveC.insertItemAt(" ", 0);
		leaveC.insertItemAt("NONE", 1);
		leaveC.insertItemAt("ALL", 2);
		entryC = createCombo.getBox("entry_codes");
		entryC.insertItemAt(" ", 0);
		entryC.insertItemAt("NONE", 1);
		entryC.insertItemAt("ALL", 2);
		lunchC = createCombo.getBox("lunch_code");
		lunchC.insertItemAt(" ", 0);
		lunchC.insertItemAt("NONE", 1);
		lunchC.insertItemAt("ALL", 2);
		
		genderC.setBackground(yellowColor);
		raceC.setBackground(yellowColor);
		clubsC.setBackground(yellowColor);
		specialC.setBackground(yellowColor);
		sblcC.setBackground(yellowColor);
		sportsC.setBackground(yellowColor);
		feesC.setBackground(yellowColor);
		programsC.setBackground(yellowColor);
		leaveC.setBackground(yellowColor);
		entryC.setBackground(yellowColor);
		lunchC.setBackground(yellowColor);
		sqlStatementT.setBackground(yellowColor);
		// filler labels
		new PAMSLabel("                                                           ");
		new PAMSLabel("                                                           ");
		new PAMSLabel("                                                                                                                       ");
		// The combo box labels
		PAMSLabel genderL = new PAMSLabel("GENDER:  ", 8, "Gender of Student", true, false);
		PAMSLabel raceL = new PAMSLabel("RACE:  ", 8, "Race of Student", true, false);
		PAMSLabel clubsL = new PAMSLabel("CLUBS:    ", 8, "Club of Student", true, false);
		PAMSLabel specialL = new PAMSLabel("SPECIAL: ", 8, "Special Code of Student", true, false);
		PAMSLabel sblcL = new PAMSLabel("SBLC:  ", 8, "SBLC Fail Codes", true, false);
		PAMSLabel sportsL = new PAMSLabel("SPORTS: ", 8, "Athletic Teams", true, false);
		PAMSLabel feesL = new PAMSLabel("FEES:  ", 8, "Student Fees", true, false);
		PAMSLabel programsL = new PAMSLabel("PROGRAMS: ", 8, "Student Programs", true, false);
		PAMSLabel leaveL = new PAMSLabel("LEAVE CODES: ", 8, "Student Leave Codes", true, false);
		PAMSLabel entryL = new PAMSLabel("ENTRY CODES: ", 8, "Student Entry Codes", true, false);
		PAMSLabel lunchL = new PAMSLabel("LUNCH CODES: ", 8, "Student Lunch Codes", true, false);
		PAMSLabel sqlL = new PAMSLabel("SQL Statement Generation:", "SQL Statement", true, false);
		PAMSLabel filler1 = new PAMSLabel("               ");
		PAMSLabel step1 = new PAMSLabel("Step 1 Select Category", 14, "", false, false, Color.red, panelbg);
		PAMSLabel step2 = new PAMSLabel("Step 2 Select Option", 14, "", false, false, Color.red, panelbg);
		PAMSLabel step3 = new PAMSLabel("Step 3 Select Choice", 14, "", false, false, Color.red, panelbg);
		PAMSLabel left1 = new PAMSLabel("", 10, "", false, false, yellowColor, yellowColor );
		PAMSLabel categoryL = new PAMSLabel("Category", 10, "", false, false, Color.red, lightGreenColor);
		PAMSLabel optionsL = new PAMSLabel("Option", 10, "", false, false, Color.red, lightGreenColor);
		PAMSLabel choiceL = new PAMSLabel("Choice", 10, "", false, false, Color.red, lightGreenColor);
		
		genderC.setPreferredSize(new Dimension(65,19));
		lunchC.setPreferredSize(new Dimension(105,19));
		raceC.setPreferredSize(new Dimension(200,19));
		clubsC.setPreferredSize(new Dimension(250,19));
		specialC.setPreferredSize(new Dimension(285,19));
		sblcC.setPreferredSize(new Dimension(310,19));
		sportsC.setPreferredSize(new Dimension(120,19));
		feesC.setPreferredSize(new Dimension(120,19));
		programsC.setPreferredSize(new Dimension(230,19));
		leaveC.setPreferredSize(new Dimension(400,19));
		entryC.setPreferredSize(new Dimension(420,19));
		sqlStatementT.setPreferredSize(new Dimension(750,100));
		left1.setPreferredSize(new Dimension(90,19));
		leftPanel1.setPreferredSize(new Dimension(40,19));
		leftPanel2.setPreferredSize(new Dimension(40,19));
		leftPanel3.setPreferredSize(new Dimension(40,19));
		leftPanel4.setPreferredSize(new Dimension(40,19));
		leftPanel5.setPreferredSize(new Dimension(40,19));
		leftPanel6.setPreferredSize(new Dimension(40,19));
		leftPanel7.setPreferredSize(new Dimension(40,19));
		leftPanel8.setPreferredSize(new Dimension(40,19));
		leftPanel9.setPreferredSize(new Dimension(40,19));
		test.setPreferredSize(new Dimension(50,100));
		
		genderC.setSelectedIndex(0);
		raceC.setSelectedIndex(0);
		clubsC.setSelectedIndex(0);
		specialC.setSelectedIndex(0);
		sblcC.setSelectedIndex(0);
		sportsC.setSelectedIndex(0);
		feesC.setSelectedIndex(0);
		programsC.setSelectedIndex(0);
		leaveC.setSelectedIndex(0);
		entryC.setSelectedIndex(0);
		lunchC.setSelectedIndex(0);
		sqlStatementT.setLineWrap(true);
		// Shows the current query text, including any criteria kept from earlier use.
		sqlStatementT.setText(dynamicQuery);
		
		// Builder buttons: a category button opens a clause with the column name, an operator
		// button adds the comparison, and picking a combo item closes the clause. GENDER, EQUAL TO
		// and an item whose code is X give " (stgender  =  'X') ".
		PAMSButton orButton = new PAMSButton("    OR    ", "Creates SQL OR Statement");
		PAMSButton andButton = new PAMSButton("  AND  ", "Creates SQl AND Statement");
		PAMSButton equalButton = new PAMSButton("  EQUAL TO  ", "Creates SQL EQUAL Statement");
		PAMSButton notEqualButton = new PAMSButton (" NOT EQUAL TO ", "Creates SQL NOT EQUAL Statement");
		PAMSButton lessThanButton = new PAMSButton (" LESS THAN  ", "Creates SQL LESS THAN Statement");
		PAMSButton greaterThanButton = new PAMSButton (" GREATER THAN ", "Creates SQL GREATER THAN Statement");
		PAMSButton undoButton = new PAMSButton (" UNDO PREVIOUS ", "Undo the Previous Action Performed");
		PAMSButton clearButton = new PAMSButton (" CLEAR QUERY ", "Clear the Current Query");
		PAMSButton genderButton = new PAMSButton (" GENDER ", "Create Gender Query");
		PAMSButton raceButton = new PAMSButton (" RACE ", "Create Race Query");
		PAMSButton clubsButton = new PAMSButton (" CLUBS ", "Create Club Query");
		PAMSButton specialButton = new PAMSButton (" SPECIAL CODES ", "Create Special Code Query");
		PAMSButton sblcButton = new PAMSButton (" SBLC ", "Create SBLC Query");
		PAMSButton sportsButton = new PAMSButton ("SPORTS ", "Create Sports Query");
		PAMSButton feesButton = new PAMSButton (" FEES ", "Create Fees Query");
		PAMSButton programsButton = new PAMSButton (" PROGRAMS ", "Create Programs Query");
		PAMSButton leftParenButton = new PAMSButton ("  (  ", "Left Parenthesis Used in Multiple Criteria Selections");
		PAMSButton rightParenButton = new PAMSButton ("  )  ", "Right Parenthesis Used in Multiple Criteria Selections");
		PAMSButton countHelpB = new PAMSButton ("HELP", "Access the JPAMS Help System");
		PAMSButton origSetupB = new PAMSButton ("SETUP", "Original Setup Screen");
		PAMSButton leaveB = new PAMSButton ("LEAVE", "Create Leave Code Query");
		PAMSButton entryB = new PAMSButton ("ENTRY", "Create Entry Code Query");
		PAMSButton lunchB = new PAMSButton ("LUNCH", "Create Lunch Code Query");
		
		JScrollPane sqlPane = new JScrollPane(sqlStatementT);
		
		dPanel.add(genderL);
		dPanel.add(genderC);
		
		dPanel.add(raceL);
		dPanel.add(raceC);
		
		dPanel.add(sblcL);
		dPanel.add(sblcC);
			
		ePanel.add(clubsL);
		ePanel.add(clubsC);
		ePanel.add(filler1);
		
		ePanel.add(specialL);
		ePanel.add(specialC);
		
		fPanel.add(sportsL);
		fPanel.add(sportsC);
		
		fPanel.add(feesL);
		fPanel.add(feesC);
		
		fPanel.add(programsL);
		fPanel.add(programsC);
		
		ffPanel.add(leaveL);
		ffPanel.add(leaveC);
		ffPanel.add(lunchL);
		ffPanel.add(lunchC);
		
		f3Panel.add(entryL);
		f3Panel.add(entryC);
		
		gPanel.add(orButton);
		gPanel.add(andButton);
		gPanel.add(equalButton);
		gPanel.add(notEqualButton);
		gPanel.add(lessThanButton);
		gPanel.add(greaterThanButton);
		gPanel.add(leftParenButton);
		gPanel.add(rightParenButton);
		
		jPanel.add(genderButton);
		jPanel.add(raceButton);
		jPanel.add(clubsButton);
		jPanel.add(specialButton);
		jPanel.add(sblcButton);
		jPanel.add(sportsButton);
		jPanel.add(feesButton);
		jPanel.add(programsButton);
		jPanel.add(leaveB);
		jPanel.add(entryB);
		jPanel.add(lunchB);
		
		kPanel.add(sqlL);
		
		step1Panel.add(step1);
		step2Panel.add(step2);
		step3Panel.add(step3);
		
		JPanel midPanel = new JPanel(new GridLayout(10,1,0,0));
		JPanel sqlPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		JPanel southPanel = new JPanel(new GridLayout(2,1,0,0));
		sqlPanel.setBackground(panelbg);
		
		southPanel.setBackground(panelbg);
		
		midPanel.add(step1Panel);
		midPanel.add(jPanel);
		midPanel.add(step2Panel);
		midPanel.add(gPanel);
		midPanel.add(step3Panel);
		midPanel.add(dPanel);
		midPanel.add(ePanel);
		midPanel.add(fPanel);
		midPanel.add(ffPanel);
		midPanel.add(f3Panel);
		
		midPanel.setBackground(panelbg);
		test.add(categoryL);
		test.add(optionsL);
		test.add(choiceL);
		
		tempCon.add(midPanel, BorderLayout.CENTER);
		tempCon.add(test, BorderLayout.WEST);
		
		tempCon.setBackground(yellowColor);
		// the labels below are used to provide space around the buttons.
		JLabel blankLabel1 = new JLabel("     ");
		JLabel blankLabel2 = new JLabel("     ");
		JLabel blankLabel3 = new JLabel("     ");
		JLabel blankLabel4 = new JLabel("     ");
		JLabel blankLabel5 = new JLabel("     ");
		blankLabel1.setBackground(panelbg);
		blankLabel1.setForeground(panelbg);
		blankLabel2.setBackground(panelbg);
		blankLabel2.setForeground(panelbg);
		blankLabel3.setBackground(panelbg);
		blankLabel3.setForeground(panelbg);
		blankLabel4.setForeground(panelbg);
		blankLabel5.setForeground(panelbg);
		PAMSButton okButton = new PAMSButton("    OK     ", "Save settings and close");
		PAMSButton cancelButton = new PAMSButton("  CANCEL  ", " Close without saving");
		
		sPanel.setPreferredSize(new Dimension(150,19));
		sqlPane.setPreferredSize(new Dimension(780,45));
		sPanel.add(origSetupB);
		sPanel.add(blankLabel4);
		sPanel.add(undoButton);
		sPanel.add(blankLabel1);
		sPanel.add(clearButton);
		sPanel.add(blankLabel2);
		sPanel.add(okButton);
		sPanel.add(blankLabel3);
		sPanel.add(cancelButton);
		sPanel.add(blankLabel5);
		sPanel.add(countHelpB);
		
		sqlPanel.add(sqlPane);
		southPanel.add(sqlPanel);
		southPanel.add(sPanel);
		
		tempCon.add(southPanel, BorderLayout.SOUTH);
		tempCon.setBackground(panelbg);
		setupDial2.setBounds(0,75,790,500);
		setupDial2.show();
		// SETUP returns to the first setup dialog.
		origSetupB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setupDial2.dispose();
				setupDial.show();
				setupDial.toFront();
			}
		});
		countHelpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doHelpDialog();
			}
		});
		// Every builder action saves the previous query first, so UNDO can step back by one
		// action.
		leftParenButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevQuery = dynamicQuery;
				dynamicQuery += " ( ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		rightParenButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevQuery = dynamicQuery;
				dynamicQuery += " ) ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		// UNDO restores the one saved step; pressing it twice gives the same state as pressing it
		// once.
		undoButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printString = prevPrintString;
				dynamicQuery = prevQuery;
				sqlStatementT.setText(prevQuery);
			}
		});
		// CLEAR QUERY resets the combos and returns dynamicQuery to the bare base query. The
		// combos are reset first because setSelectedIndex fires their listeners, which append
		// text; the assignment of origQuery that follows discards it.
		clearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printString = "";
				prevPrintString = "";
				genderC.setSelectedIndex(0);
				raceC.setSelectedIndex(0);
				clubsC.setSelectedIndex(0);
				specialC.setSelectedIndex(0);
				sblcC.setSelectedIndex(0);
				sportsC.setSelectedIndex(0);
				feesC.setSelectedIndex(0);
				programsC.setSelectedIndex(0);
				leaveC.setSelectedIndex(0);
				entryC.setSelectedIndex(0);
				lunchC.setSelectedIndex(0);
				printString = "";
				prevPrintString = "";
				dynamicQuery = origQuery;
				sqlStatementT.setText(dynamicQuery);
			}
		});
		andButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " AND ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " AND ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		genderButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " GENDER ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " (stgender ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		lunchB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " LUNCH ";
				prevQuery = dynamicQuery;
				dynamicQuery += " (stlunch ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		leaveB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " LEAVE CODE ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " (stlcode ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		entryB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " ENTRY CODE ";
				prevQuery = dynamicQuery;
				dynamicQuery += " (stecode ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		clubsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " CLUB ";
				prevQuery = dynamicQuery;
				// Club, sport, fee and special-code clauses open two parentheses because the combo
				// later adds alternatives for the other numbered columns before closing both.
				dynamicQuery = dynamicQuery + " ((stclubs0 ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		programsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " PROGRAMS ";
				prevQuery = dynamicQuery;
				// Program clauses join stu0001 to programs by student id, and the combo then tests
				// program slots 0 to 13 with their begin and end dates against asofDate.
				dynamicQuery = dynamicQuery + " ((stu0001.stsidno = programs.prsidno) AND" +
												" (((programs.prprograms0 ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		sportsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " SPORTS ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " ((stsport0 ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		feesButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " FEES ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " ((stfee0 ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		specialButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " SPECIAL CODES ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " ((stspec0 ";
				sqlStatementT.setText(dynamicQuery);
			}
		});		
		// Operator buttons also record action, which the combo listeners read to shape the closing
		// text.
		equalButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " EQUALS ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " = ";
				action = " = ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		notEqualButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " DOES NOT EQUAL ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " != ";
				action = " != ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		lessThanButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " IS LESS THAN ";
				prevQuery = dynamicQuery;
				// LESS THAN appends <= and GREATER THAN appends >=, so both include equality.
				dynamicQuery = dynamicQuery + " <= ";
				action = " <= ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		greaterThanButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " IS GREATER THAN ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " >= ";
				action = " >= ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		raceButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " RACE ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " (stethnic ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		orButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " OR ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " OR ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		sblcButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				printString += " SBLC ";
				prevQuery = dynamicQuery;
				dynamicQuery = dynamicQuery + " (stfcode ";
				sqlStatementT.setText(dynamicQuery);
			}
		});
		// Picking a gender item closes the open clause: ALL gives IS NOT NULL, " != " also admits
		// NULL genders, and any other operator compares with the code.
		genderC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				searchString = genderC.getSelectedItem().toString().trim();
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				// Code items start at index 2 here. The loop copies characters until the first
				// whitespace, so an item "AB text" yields "AB".
				if (genderC.getSelectedIndex() > 1) {
					while (!Character.isWhitespace(myChar)) {
						myChar = searchString.charAt(stringSlot);
						Object temp = new Character(myChar).toString();
						if (!temp.equals(" ")) {
							searchCode += temp;
						}
						stringSlot++;
					}
					printString += " " + searchCode + " ";
				}
				if (genderC.getSelectedIndex() == 1) {
					printString += " ALL ";
					// For ALL, the trailing operator is dropped so that IS NOT NULL can follow the
					// column. This fires when the last '=' lies in the last three characters. For
					// example, with a length of 14 the index must exceed 10, as with "(stgender  =
					// ". Removing three characters then strips " = ".
					if (dynamicQuery.lastIndexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL)";
				} else if (action.equals(" != ")) {
					// With != a NULL gender would not match in SQL, so IS NULL is added as an
					// alternative.
					dynamicQuery += " '" + searchCode + "' OR stgender IS NULL) ";
				} else {
					dynamicQuery += " '" + searchCode + "') ";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		lunchC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				searchString = lunchC.getSelectedItem().toString().trim();
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				// Code items, index 3 and up, add their code to printString; the chain after it
				// handles NONE, ALL or the operator.
				if (lunchC.getSelectedIndex() > 2) {
					while (!Character.isWhitespace(myChar)) {
						myChar = searchString.charAt(stringSlot);
						Object temp = new Character(myChar).toString();
						if (!temp.equals(" ")) {
							searchCode += temp;
						}
						stringSlot++;
					}
					printString += " " + searchCode + " ";
				} if (lunchC.getSelectedIndex() == 1) {
					// NONE closes the clause with IS NULL.
					printString += " NONE ";
					dynamicQuery += " IS NULL)";
				} else if (lunchC.getSelectedIndex() == 2) {
					printString += " ALL ";
					if (dynamicQuery.lastIndexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL)";
				} else if (action.equals(" != ")) {
					dynamicQuery += " '" + searchCode + "' OR stlunch IS NULL) ";
				} else {
					dynamicQuery += " '" + searchCode + "') ";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		raceC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				searchString = raceC.getSelectedItem().toString().trim();
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				if (raceC.getSelectedIndex() > 1) {
					while (!Character.isWhitespace(myChar)) {
						myChar = searchString.charAt(stringSlot);
						Object temp = new Character(myChar).toString();
						if (!temp.equals(" ")) {
							searchCode += temp;
						}
						stringSlot++;
					}
					printString += " " + searchCode + " ";
				}
				if (raceC.getSelectedIndex() == 1) {
					printString += " ALL ";
					if (dynamicQuery.lastIndexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL)";
				} else if (action.equals(" != ")) {
					dynamicQuery += " '" + searchCode + "' OR stethnic IS NULL) ";
				} else {
					dynamicQuery += " '" + searchCode + "') ";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		leaveC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				// goOn enables code extraction only for real code items, so NONE, ALL and the
				// blank item add an empty code.
				goOn = false;
				searchString = leaveC.getSelectedItem().toString().trim();
				if (leaveC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				// printString gets the code, or two spaces when no code was extracted.
				printString += " " + searchCode + " ";
				if (leaveC.getSelectedIndex() == 1) {
					printString += " NONE ";
					dynamicQuery += " IS NULL) ";
				} else if (leaveC.getSelectedIndex() == 2) {
					printString += " ALL ";
					if (dynamicQuery.lastIndexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL) ";
				} else if (action.equals(" != ")) {
					dynamicQuery += " '" + searchCode + "' OR stlcode IS NULL) ";
				} else {
					dynamicQuery += " '" + searchCode + "') ";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		entryC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				goOn = false;
				searchString = entryC.getSelectedItem().toString().trim();
				if (entryC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				printString += " " + searchCode + " ";
				if (entryC.getSelectedIndex() == 1) {
					printString += " NONE ";
					dynamicQuery += " IS NULL) ";
				} else if (entryC.getSelectedIndex() == 2) {
					printString += " ALL ";
					if (dynamicQuery.lastIndexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL) ";
				} else if (action.equals(" != ")) {
					dynamicQuery += " '" + searchCode + "' OR stecode IS NULL) ";
				} else {
					dynamicQuery += " '" + searchCode + "') ";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		sblcC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				goOn = false;
				searchString = sblcC.getSelectedItem().toString().trim();
				if (sblcC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				printString += " " + searchCode + " ";
				if (sblcC.getSelectedIndex() == 1) {
					printString += " ALL RETAINED ";
					// ALL RETAINED expands into a list of fail codes joined by OR; the clause's
					// opening comes from the SBLC button.
					dynamicQuery += " = 'F' OR stfcode = 'T' OR stfcode = 'X' " +
					              "OR stfcode = 'B' OR stfcode = 'V' OR stfcode " +
					              "= 'L' OR stfcode = 'A') ";
				} else if (sblcC.getSelectedIndex() == 2) {
					// ALL PROMOTIONS also takes students without a fail code.
					printString += " ALL PROMOTIONS ";
					dynamicQuery += " = 'S' OR stfcode = 'C' OR stfcode = 'P' " +
					"OR stfcode IS NULL) ";
				} else if (action.equals(" != ")) {
					dynamicQuery += " '" + searchCode + "' OR stfcode IS NULL) ";
				} else {
					dynamicQuery += " '" + searchCode + "') ";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		programsC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				goOn = false;
				searchString = programsC.getSelectedItem().toString().trim();
				if (programsC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				printString += " " + searchCode + " ";
				// Programs compare the item text itself with "ALL" and "NONE" rather than an
				// index.
				if (searchString.equals("ALL")) {
					printString += " ALL ";
					if (dynamicQuery.lastIndexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					// ALL keeps students with a program in any slot 0 to 13 whose begin date is on
					// or before asofDate and whose end date is on or after it, a missing date
					// counting as open.
					dynamicQuery += " IS NOT NULL) "
					+ "AND ((programs.prprogrambegdate0 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate0 IS NULL) AND (programs.prprogramenddate0" +
					" >= '" + asofDate + "' OR programs.prprogramenddate0 IS NULL))) OR" +
					" (programs.prprograms1 IS NOT NULL AND ((programs.prprogrambegdate1 <= '" +
					asofDate + "' OR" + " programs.prprogrambegdate1 IS NULL) AND (programs.prprogramenddate1" +
					" >= '" + asofDate + "' OR programs.prprogramenddate1 IS NULL))) OR" +
					" (programs.prprograms2 IS NOT NULL AND ((programs.prprogrambegdate2 <= '" +
					asofDate + "' OR programs.prprogrambegdate2 IS NULL) AND" +
					" (programs.prprogramenddate2 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate2 IS NULL))) OR (programs.prprograms3 IS NOT" +
					" NULL AND ((programs.prprogrambegdate3 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate3 IS NULL) AND" +
					" (programs.prprogramenddate3 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate3 IS NULL))) OR (programs." +
					"prprograms4 IS NOT NULL AND ((programs.prprogrambegdate4 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate4 IS NULL) AND" +
					" (programs.prprogramenddate4 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate4 IS NULL))) OR (programs.prprograms5 IS NOT" +
					" NULL AND ((programs.prprogrambegdate5 <= '" +
					asofDate + "' OR" + " programs.prprogrambegdate5 IS NULL) AND" +
					" (programs.prprogramenddate5 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate5 IS NULL))) OR (programs.prprograms6 IS NOT" +
					" NULL AND ((programs.prprogrambegdate6 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate6 IS NULL) AND" +
					" (programs.prprogramenddate6 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate6 IS NULL))) OR (programs.prprograms7 IS" +
					" NOT NULL AND ((programs.prprogrambegdate7 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate7 IS NULL) AND" +
					" (programs.prprogramenddate7 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate7 IS NULL))) OR (programs.prprograms8 IS" +
					" NOT NULL AND ((programs.prprogrambegdate8 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate8 IS NULL) AND" +
					" (programs.prprogramenddate8 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate8 IS NULL))) OR (programs.prprograms9" +
					" IS NOT NULL AND ((programs.prprogrambegdate9 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate9 IS NULL) AND" +
					" (programs.prprogramenddate9 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate9 IS NULL))) OR (programs.prprograms10 IS" +
					" NOT NULL AND ((programs.prprogrambegdate10 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate10 IS NULL) AND (programs.prprogramenddate10" +
					" >= '" + asofDate + "' OR programs.prprogramenddate10 IS NULL))) OR" +
					" (programs.prprograms11 IS NOT NULL" +
					" AND ((programs.prprogrambegdate11 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate11 IS NULL) AND (programs.prprogramenddate11" +
					" >= '" + asofDate + "' OR programs.prprogramenddate11 IS NULL))) OR" +
					" (programs.prprograms12 IS NOT NULL AND ((programs.prprogrambegdate12 <= '" +
					asofDate + "' OR" + " programs.prprogrambegdate12 IS NULL) AND" +
					" (programs.prprogramenddate12 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate12 IS NULL))) OR (programs.prprograms13" +
					" IS NOT NULL AND ((programs.prprogrambegdate13 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate13 IS NULL) AND" +
					" (programs.prprogramenddate13 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate13 IS NULL)))))";
					
				} else if (searchString.equals("NONE")) {
					printString += " NONE ";
					// NONE requires every program slot to be empty, or a programs row that belongs
					// to another student.
					dynamicQuery += " IS NULL)) " +
					"AND (programs.prprograms1 IS NULL) AND " +
					"(programs.prprograms2 IS NULL) AND " +
					"(programs.prprograms3 IS NULL) AND " +
					"(programs.prprograms3 IS NULL) AND " +
					"(programs.prprograms4 IS NULL) AND " +
					"(programs.prprograms5 IS NULL) AND " +
					"(programs.prprograms6 IS NULL) AND " +
					"(programs.prprograms7 IS NULL) AND " +
					"(programs.prprograms8 IS NULL) AND " +
					"(programs.prprograms9 IS NULL) AND " +
					"(programs.prprograms10 IS NULL) AND " +
					"(programs.prprograms11 IS NULL) AND " +
					"(programs.prprograms12 IS NULL) AND " +
					"(programs.prprograms13 IS NULL)) OR (stu0001.stsidno != programs.prsidno))";
					
				} else if (action.equals(" = ")) {
					// EQUAL TO matches the code in any program slot active on asofDate.
					dynamicQuery = dynamicQuery + " '" + searchCode + "') "
					+ " AND ((programs.prprogrambegdate0 <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate0 IS NULL) AND (programs.prprogramenddate0" +
					" >= '" + asofDate + "' OR programs.prprogramenddate0 IS NULL))) OR" +
					" (programs.prprograms1 " + action + " '" + searchCode + "' " +
					" AND" + " ((programs.prprogrambegdate1" + " <= '" + asofDate + "'" +
					" OR programs.prprogrambegdate1 IS NULL) AND" +
					" (programs.prprogramenddate1 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate1 IS NULL))) OR (programs.prprograms2 " + action + 
					" '" + searchCode + "' " +
					" AND ((programs.prprogrambegdate2" + " <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate2 IS NULL) AND (programs.prprogramenddate2" +
					" >= '" + asofDate + "' OR programs.prprogramenddate2 IS NULL))) OR" +
					" (programs.prprograms3 " + action + " '" + searchCode + "' " +
					" AND " + "((programs.prprogrambegdate3" + " <= '" + asofDate + "'" +
					" or programs.prprogrambegdate3 IS NULL) AND" +
					" (programs.prprogramenddate3 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate3 IS NULL))) OR (programs.prprograms4 " + action + 
					" '" + searchCode + "' " +
					" AND ((programs.prprogrambegdate4" + " <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate4 IS NULL) AND (programs.prprogramenddate4" +
					" >= '" + asofDate + "' OR programs.prprogramenddate4 IS NULL))) OR" +
					" (programs.prprograms5 " + action + " '" + searchCode + "' " +
					" AND" + " ((programs.prprogrambegdate5" + " <= '" + asofDate + "'" +
					" OR programs.prprogrambegdate5 IS NULL) AND" +
					" (programs.prprogramenddate5 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate5 IS NULL))) OR (programs.prprograms6 " + action + 
					" '" + searchCode + "' " +
					" AND ((programs.prprogrambegdate6" + " <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate6 IS NULL) AND (programs.prprogramenddate6" +
					" >= '" + asofDate + "' OR programs.prprogramenddate6 IS NULL))) OR" +
					" (programs.prprograms7 " + action + " '" + searchCode + "' " +
					" AND" + " ((programs.prprogrambegdate7" + " <= '" + asofDate + "'" +
					" OR programs.prprogrambegdate7 IS NULL) AND" +
					" (programs.prprogramenddate7 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate7 IS NULL))) OR (programs.prprograms8 " + action + 
					" '" + searchCode + "' " +
					" AND ((programs.prprogrambegdate8" + " <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate8 IS NULL) AND (programs.prprogramenddate8" +
					" >= '" + asofDate + "' OR programs.prprogramenddate8 IS NULL)))" +
					" OR (programs.prprograms9 " + action + " '" + searchCode + "' " +
					" AND" + " ((programs.prprogrambegdate9" + " <= '" + asofDate + "'" +
					" OR programs.prprogrambegdate9 IS NULL) AND" +
					" (programs.prprogramenddate9 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate9 IS NULL))) OR (programs.prprograms10 " + action + 
					" '" + searchCode + "' " +
					" AND ((programs.prprogrambegdate10" + " <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate10 IS NULL) AND (programs.prprogramenddate10" +
					" >= '" + asofDate + "' OR programs.prprogramenddate10 IS NULL))) OR" +
					" (programs.prprograms11 " + action + " '" + searchCode + "' " +
					" AND" + " ((programs.prprogrambegdate11" + " <= '" + asofDate + "'" +
					" OR programs.prprogrambegdate11 IS NULL) AND" +
					" (programs.prprogramenddate11 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate11 IS NULL))) OR (programs.prprograms12 " + action + 
					" '" + searchCode + "' " +
					" AND ((programs.prprogrambegdate12" + " <= '" + asofDate + "' OR" +
					" programs.prprogrambegdate12 IS NULL) AND (programs.prprogramenddate12" +
					" >= '" + asofDate + "' OR programs.prprogramenddate12 IS NULL))) OR" +
					" (programs.prprograms13 " + action + " '" + searchCode + "' " +
					" AND" + " ((programs.prprogrambegdate13" + " <= '" + asofDate + "'" +
					" OR programs.prprogrambegdate13 IS NULL) AND" +
					" (programs.prprogramenddate13 >= '" + asofDate + "' OR" +
					" programs.prprogramenddate13 IS NULL)))))";					
				} else if (action.equals(" != ")) {
					// NOT EQUAL requires every slot to differ from the code or be empty, each slot
					// still limited by its dates.
					dynamicQuery = dynamicQuery + " '" + searchCode + "' " + "OR " + 
					"programs.prprograms0 IS NULL) AND " +
					"((programs.prprogrambegdate0 <= " +  "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate0 IS NULL) AND (programs.prprogramenddate0" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate0 IS NULL))) AND" +
					" ((programs.prprograms1 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms1 IS NULL) AND ((programs.prprogrambegdate1" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate1 IS NULL) AND" +
					" (programs.prprogramenddate1 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate1 IS NULL))) AND ((programs.prprograms2 " + action + " '" +
					searchCode + "' OR programs.prprograms2 IS NULL) AND" + " ((programs.prprogrambegdate2 <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate2 IS NULL) AND (programs.prprogramenddate2" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate2 IS NULL))) AND" +
					" ((programs.prprograms3 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms3 IS NULL) AND ((programs.prprogrambegdate3" + " <= " + "'" + asofDate + "'" +
					" or programs.prprogrambegdate3 IS NULL) AND" +
					" (programs.prprogramenddate3 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate3 IS NULL))) AND ((programs.prprograms4 " + action + " '" + searchCode + "' OR " +
					"programs.prprograms4 IS NULL) AND" + " ((programs.prprogrambegdate4" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate4 IS NULL) AND (programs.prprogramenddate4" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate4 IS NULL))) AND" +
					" ((programs.prprograms5 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms5 IS NULL) AND ((programs.prprogrambegdate5" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate5 IS NULL) AND" +
					" (programs.prprogramenddate5 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate5 IS NULL))) AND ((programs.prprograms6 " + action + " '" + searchCode + "' OR " +
					"programs.prprograms6 IS NULL) AND" + " ((programs.prprogrambegdate6" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate6 IS NULL) AND (programs.prprogramenddate6" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate6 IS NULL))) AND" +
					" ((programs.prprograms7 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms7 IS NULL) AND ((programs.prprogrambegdate7" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate7 IS NULL) AND" +
					" (programs.prprogramenddate7 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate7 IS NULL))) AND ((programs.prprograms8 " + action + " '" + searchCode + "' OR " +
					"programs.prprograms8 IS NULL) AND" + " ((programs.prprogrambegdate8" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate8 IS NULL) AND (programs.prprogramenddate8" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate8 IS NULL))) AND" +
					" ((programs.prprograms9 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms9 IS NULL) AND" + " ((programs.prprogrambegdate9" +
					" <= " + "'" + asofDate + "'" + " OR" + " programs.prprogrambegdate9 IS NULL) AND" +
					" (programs.prprogramenddate9 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate9 IS NULL))) AND ((programs.prprograms10 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms10 IS NULL) AND" + " ((programs.prprogrambegdate10" + " <= " + 
					"'" + asofDate + "'" + " OR" + " programs.prprogrambegdate10 IS NULL) AND (programs.prprogramenddate10" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate10 IS NULL))) AND" +
					" ((programs.prprograms11 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms11 IS NULL) AND ((programs.prprogrambegdate11" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate11 IS NULL) AND" +
					" (programs.prprogramenddate11 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate11 IS NULL))) AND ((programs.prprograms12 " + action + " '" + searchCode + "' OR " +
					"programs.prprograms12 IS NULL) AND" + " ((programs.prprogrambegdate12" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate12 IS NULL) AND (programs.prprogramenddate12" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate12 IS NULL))) AND" +
					" ((programs.prprograms13 " + action + " '" + searchCode + "' OR" +
					" programs.prprograms13 IS NULL) AND ((programs.prprogrambegdate13" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate13 IS NULL) AND" +
					" (programs.prprogramenddate13 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate13 IS NULL)))))";				
				} else {
					
					// Other operators require all fourteen slots to satisfy the comparison
					// together.
					dynamicQuery = dynamicQuery + " '" + searchCode + "') AND " +
					"((programs.prprogrambegdate0 <= " +  "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate0 IS NULL) AND (programs.prprogramenddate0" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate0 IS NULL))) AND" +
					" (programs.prprograms1 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate1" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate1 IS NULL) AND" +
					" (programs.prprogramenddate1 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate1 IS NULL))) AND (programs.prprograms2 " + action + " '" +
					searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate2" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate2 IS NULL) AND (programs.prprogramenddate2" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate2 IS NULL))) AND" +
					" (programs.prprograms3 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate3" + " <= " + "'" + asofDate + "'" +
					" or programs.prprogrambegdate3 IS NULL) AND" +
					" (programs.prprogramenddate3 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate3 IS NULL))) AND (programs.prprograms4 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate4" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate4 IS NULL) AND (programs.prprogramenddate4" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate4 IS NULL))) AND" +
					" (programs.prprograms5 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate5" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate5 IS NULL) AND" +
					" (programs.prprogramenddate5 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate5 IS NULL))) AND (programs.prprograms6 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate6" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate6 IS NULL) AND (programs.prprogramenddate6" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate6 IS NULL))) AND" +
					" (programs.prprograms7 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate7" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate7 IS NULL) AND" +
					" (programs.prprogramenddate7 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate7 IS NULL))) AND (programs.prprograms8 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate8" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate8 IS NULL) AND (programs.prprogramenddate8" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate8 IS NULL))) AND" +
					" (programs.prprograms9 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate9" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate9 IS NULL) AND" +
					" (programs.prprogramenddate9 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate9 IS NULL))) AND (programs.prprograms10 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate10" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate10 IS NULL) AND (programs.prprogramenddate10" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate10 IS NULL))) AND" +
					" (programs.prprograms11 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate11" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate11 IS NULL) AND" +
					" (programs.prprogramenddate11 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate11 IS NULL))) AND (programs.prprograms12 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate12" + " <= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogrambegdate12 IS NULL) AND (programs.prprogramenddate12" +
					" >= " + "'" + asofDate + "'" + " OR programs.prprogramenddate12 IS NULL))) AND" +
					" (programs.prprograms13 " + action + " '" + searchCode + "'" +
					" AND" + " ((programs.prprogrambegdate13" + " <= " + "'" + asofDate + "'" +
					" OR programs.prprogrambegdate13 IS NULL) AND" +
					" (programs.prprogramenddate13 >= " + "'" + asofDate + "'" + " OR" +
					" programs.prprogramenddate13 IS NULL)))))";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		// Clubs: NONE requires all ten club slots empty and ALL accepts any filled slot.
		clubsC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				goOn = false;
				searchString = clubsC.getSelectedItem().toString().trim();
				if (clubsC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				printString += " " + searchCode + " ";
				if (clubsC.getSelectedIndex() == 1) {
					printString += " NONE ";
					dynamicQuery += " IS NULL) AND (stclubs1 IS NULL) AND (stclubs2 IS NULL)" +
					" AND (stclubs3 IS NULL) AND (stclubs4 IS NULL) and (stclubs5 IS NULL)" +
					" AND (stclubs6 IS NULL) AND (stclubs7 IS NULL) AND (stclubs8 IS NULL)" +
					" AND (stclubs9 IS NULL))";
				} else if (clubsC.getSelectedIndex() == 2) {
					printString += " ALL ";
					if (dynamicQuery.lastIndexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL) OR (stclubs1 IS NOT NULL) OR" +
					" (stclubs2 IS NOT NULL) OR (stclubs3 IS NOT NULL) OR " +
					"(stclubs4 IS NOT NULL) OR (stclubs5 IS NOT NULL) OR" +
					" (stclubs6 IS NOT NULL) OR (stclubs7 IS NOT NULL)" +
					" OR (stclubs8 IS NOT NULL) OR (stclubs9 IS NOT NULL))";

				} else if (action.equals(" = ")) {
					// EQUAL TO matches the code in any of stclubs0 to stclubs9.
					dynamicQuery = dynamicQuery + " '" + searchCode + "') OR " +
					"stclubs1 " + action + " '" + searchCode + "' OR" +
					" stclubs2 " + action + " '" + searchCode + "' OR" +
					" stclubs3 " + action + "'" + searchCode + "'" +
					" OR stclubs4 " + action + " '" + searchCode + "'" + 
					" OR stclubs5 " + action + " '" + searchCode + "' OR" +
					" stclubs6 " + action + " '" + searchCode + "' OR" +
					" stclubs7 " + action + " '" + searchCode + "' OR" +
					" stclubs8 " + action + " '" + searchCode + "' OR" +
					" stclubs9 " + action + " '" + searchCode + "')";
				} else if (action.equals(" != ")) {
					// NOT EQUAL requires every club slot to differ from the code or be NULL.
					dynamicQuery = dynamicQuery + " '" + searchCode + "' or " +
					"stclubs0 IS NULL)" + " AND (stclubs1 " + action + " '" + searchCode + "' or" +
					" stclubs1 IS NULL) AND (stclubs2 " + action + " '" + searchCode + "' or" +
					" stclubs2 IS NULL) AND (stclubs3 " + action + "'" + searchCode + "'" +
					" OR stclubs3 IS NULL) AND (stclubs4 " + action + " " +
					"'" + searchCode + "'" + " OR stclubs4 IS NULL) AND (stclubs5 " + action + " '" + searchCode + "'" +
					" or stclubs5 IS NULL) AND (stclubs6 " + action + " '" +
					searchCode + "' or stclubs6 IS NULL) AND (stclubs7 " + action + " '" +
					searchCode + "' or stclubs7 IS NULL) AND (stclubs8 " + action + " '" +
					searchCode + "'" + " or stclubs8 IS NULL) AND" +
					" (stclubs9 " + action + " '" + searchCode + "' or stclubs9 IS NULL))";				
				} else {
					// Other operators apply the comparison to all ten club slots together.
					dynamicQuery = dynamicQuery + " '" + searchCode + "') AND " +
					"stclubs1 " + action + " '" + searchCode + "' AND" +
					" stclubs2 " + action + " '" + searchCode + "' AND" +
					" stclubs3 " + action + "'" + searchCode + "'" +
					" AND stclubs4 " + action + " '" + searchCode + "'" + 
					" AND stclubs5 " + action + " '" + searchCode + "' AND" +
					" stclubs6 " + action + " '" + searchCode + "' AND" +
					" stclubs7 " + action + " '" + searchCode + "' AND" +
					" stclubs8 " + action + " '" + searchCode + "' AND" +
					" stclubs9 " + action + " '" + searchCode + "')";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		
		// Special codes follow the club pattern over stspec0 to stspec9.
		specialC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				goOn = false;
				searchString = specialC.getSelectedItem().toString().trim();
				if (specialC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				printString += " " + searchCode + " ";
				if (specialC.getSelectedIndex() == 1) {
					printString += " NONE ";
					dynamicQuery += " IS NULL) AND (stspec1 IS NULL) AND (stspec2 IS NULL)" +
					" AND (stspec3 IS NULL) AND (stspec4 IS NULL) AND (stspec5 IS NULL)" +
					" AND (stspec6 IS NULL) AND (stspec7 IS NULL) AND (stspec8 IS NULL)" +
					" AND (stspec9 IS NULL))";
				} else if (specialC.getSelectedIndex() == 2) {
					printString += " ALL ";
					if (dynamicQuery.lastIndexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL) OR (stspec1 IS NOT NULL) OR" +
					" (stspec2 IS NOT NULL) OR (stspec3 IS NOT NULL) OR " +
					"(stspec4 IS NOT NULL) OR (stspec5 IS NOT NULL) OR" +
					" (stspec6 IS NOT NULL) OR (stspec7 IS NOT NULL)" +
					" OR (stspec8 IS NOT NULL) OR (stspec9 IS NOT NULL))";

				} else if (action.equals(" = ")) {
					dynamicQuery = dynamicQuery + " '" + searchCode + "') OR " +
					"stspec1 " + action + " '" + searchCode + "' OR" +
					" stspec2 " + action + " '" + searchCode + "' OR" +
					" stspec3 " + action + "'" + searchCode + "'" +
					" OR stspec4 " + action + " '" + searchCode + "'" + 
					" OR stspec5 " + action + " '" + searchCode + "' OR" +
					" stspec6 " + action + " '" + searchCode + "' OR" +
					" stspec7 " + action + " '" + searchCode + "' OR" +
					" stspec8 " + action + " '" + searchCode + "' OR" +
					" stspec9 " + action + " '" + searchCode + "')";
				} else if (action.equals(" != ")) {
					dynamicQuery = dynamicQuery + " '" + searchCode + "' or " +
					"stspec0 IS NULL)" + " AND (stspec1 " + action + " '" + searchCode + "' or" +
					" stspec1 IS NULL) AND (stspec2 " + action + " '" + searchCode + "' or" +
					" stspec2 IS NULL) AND (stspec3 " + action + "'" + searchCode + "'" +
					" or stspec3 IS NULL) AND (stspec4 " + action + " " +
					"'" + searchCode + "'" + " or stspec4 IS NULL) AND (stspec5 " + action + " '" + searchCode + "'" +
					" or stspec5 IS NULL) AND (stspec6 " + action + " '" +
					searchCode + "' or stspec6 IS NULL) AND" +
					" (stspec7 " + action + " '" +
					searchCode + "' or stspec7 IS NULL) AND" +
					" (stspec8 " + action + " '" +
					searchCode + "' or stspec8 IS NULL) AND" +
					" (stspec9 " + action + " '" +
					searchCode + "' or stspec9 IS NULL))";				
				} else {
					dynamicQuery = dynamicQuery + " '" + searchCode + "') AND " +
					"stspec1 " + action + " '" + searchCode + "' AND" +
					" stspec2 " + action + " '" + searchCode + "' AND" +
					" stspec3 " + action + "'" + searchCode + "'" +
					" AND stspec4 " + action + " '" + searchCode + "'" + 
					" AND stspec5 " + action + " '" + searchCode + "' AND" +
					" stspec6 " + action + " '" + searchCode + "' AND" +
					" stspec7 " + action + " '" + searchCode + "' AND" +
					" stspec8 " + action + " '" + searchCode + "' AND" +
					" stspec9 " + action + " '" + searchCode + "')";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		
		// Sports follow the club pattern over stsport0 to stsport7.
		sportsC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				goOn = false;
				searchString = sportsC.getSelectedItem().toString().trim();
				if (sportsC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				printString += " " + searchCode + " ";
				if (sportsC.getSelectedIndex() == 1) {
					printString += " NONE ";
					dynamicQuery += " IS NULL) AND (stsport1 IS NULL) AND (stsport2 IS NULL)" +
					" AND (stsport3 IS NULL) AND (stsport4 IS NULL) AND (stsport5 IS NULL)" +
					" AND (stsport6 IS NULL) AND (stsport7 IS NULL))";
				} else if (sportsC.getSelectedIndex() == 2) {
					printString += " ALL ";
					if (dynamicQuery.lastIndexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL) OR (stsport1 IS NOT NULL) OR" +
					" (stsport2 IS NOT NULL) OR (stsport3 IS NOT NULL) OR " +
					"(stsport4 IS NOT NULL) OR (stsport5 IS NOT NULL) OR" +
					" (stsport6 IS NOT NULL) OR (stsport7 IS NOT NULL))";

				} else if (action.equals(" = ")) {
					dynamicQuery = dynamicQuery + " '" + searchCode + "') OR " +
					"stsport1 " + action + " '" + searchCode + "' OR" +
					" stsport2 " + action + " '" + searchCode + "' OR" +
					" stsport3 " + action + "'" + searchCode + "'" +
					" OR stsport4 " + action + " '" + searchCode + "'" + 
					" OR stsport5 " + action + " '" + searchCode + "' OR" +
					" stsport6 " + action + " '" + searchCode + "' OR" +
					" stsport7 " + action + " '" + searchCode + "')";
				} else if (action.equals(" != ")) {
					dynamicQuery = dynamicQuery + " '" + searchCode + "' or " +
					"stsport0 IS NULL)" + " AND (stsport1 " + action + " '" + searchCode + "' or" +
					" stsport1 IS NULL) AND (stsport2 " + action + " '" + searchCode + "' or" +
					" stsport2 IS NULL) AND (stsport3 " + action + "'" + searchCode + "'" +
					" or stsport3 IS NULL) AND (stsport4 " + action + " " +
					"'" + searchCode + "'" + " or stsport4 IS NULL) AND (stsport5 " + action + " '" + searchCode + "'" +
					" or stsport5 IS NULL) AND (stsport6 " + action + " '" +
					searchCode + "' or stsport6 IS NULL) AND" +
					" (stsport7 " + action + " '" +
					searchCode + "' or stsport7 IS NULL))";				
				} else {
					dynamicQuery = dynamicQuery + " '" + searchCode + "') AND " +
					"stsport1 " + action + " '" + searchCode + "' AND" +
					" stsport2 " + action + " '" + searchCode + "' AND" +
					" stsport3 " + action + "'" + searchCode + "'" +
					" AND stsport4 " + action + " '" + searchCode + "'" + 
					" AND stsport5 " + action + " '" + searchCode + "' AND" +
					" stsport6 " + action + " '" + searchCode + "' AND" +
					" stsport7 " + action + " '" + searchCode + "')";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
				
		// Fees follow the club pattern; NONE and ALL cover stfee0 to stfee10, while the operator
		// forms also test stfee11.
		feesC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				prevPrintString = printString;
				prevQuery = dynamicQuery;
				goOn = false;
				searchString = feesC.getSelectedItem().toString().trim();
				if (feesC.getSelectedIndex() > 2) {
					goOn = true;
				}
				searchCode = "";
				stringSlot = 0;
				char myChar = 'A';
				while (!Character.isWhitespace(myChar) && goOn) {
					myChar = searchString.charAt(stringSlot);
					Object temp = new Character(myChar).toString();
					if (!temp.equals(" ")) {
						searchCode += temp;
					}
					stringSlot++;
				}
				printString += " " + searchCode + " ";
				if (feesC.getSelectedIndex() == 1) {
					printString += " NONE ";
					dynamicQuery += " IS NULL) AND (stfee1 IS NULL) AND (stfee2 IS NULL)" +
					" AND (stfee3 IS NULL) AND (stfee4 IS NULL) AND (stfee5 IS NULL)" +
					" AND (stfee6 IS NULL) AND (stfee7 IS NULL) AND (stfee8 IS NULL)" +
					" AND (stfee9 IS NULL) AND (stfee10 IS NULL))";
				} else if (feesC.getSelectedIndex() == 2) {
					printString += " ALL ";
					if (dynamicQuery.lastIndexOf("=") > (dynamicQuery.length()-4)) {
						dynamicQuery = dynamicQuery.substring(0, dynamicQuery.length() - 3);
					}
					dynamicQuery += " IS NOT NULL) OR (stfee1 IS NOT NULL) OR" +
					" (stfee2 IS NOT NULL) OR (stfee3 IS NOT NULL) OR " +
					"(stfee4 IS NOT NULL) OR (stfee5 IS NOT NULL) OR" +
					" (stfee6 IS NOT NULL) OR (stfee7 IS NOT NULL)" +
					" OR (stfee8 IS NOT NULL) OR (stfee9 IS NOT NULL) OR" +
					" (stfee10 IS NOT NULL))";

				} else if (action.equals(" = ")) {
					dynamicQuery = dynamicQuery + " '" + searchCode + "') OR " +
					"stfee1 " + action + " '" + searchCode + "' OR" +
					" stfee2 " + action + " '" + searchCode + "' OR" +
					" stfee3 " + action + "'" + searchCode + "'" +
					" OR stfee4 " + action + " '" + searchCode + "'" + 
					" OR stfee5 " + action + " '" + searchCode + "' OR" +
					" stfee6 " + action + " '" + searchCode + "' OR" +
					" stfee7 " + action + " '" + searchCode + "' OR" +
					" stfee8 " + action + " '" + searchCode + "' OR" +
					" stfee9 " + action + " '" + searchCode + "' OR stfee10 " + action + " '" + searchCode + "' OR stfee11" + 
					action + " '" + searchCode + "')";
				} else if (action.equals(" != ")) {
					dynamicQuery = dynamicQuery + " '" + searchCode + "' or " +
					"stfee0 IS NULL)" + " AND (stfee1 " + action + " '" + searchCode + "' or" +
					" stfee1 IS NULL) AND (stfee2 " + action + " '" + searchCode + "' or" +
					" stfee2 IS NULL) AND (stfee3 " + action + "'" + searchCode + "'" +
					" or stfee3 IS NULL) AND (stfee4 " + action + " " +
					"'" + searchCode + "'" + " or stfee4 IS NULL) AND (stfee5 " + action + " '" +
					searchCode + "'" + " or stfee5 IS NULL) AND" +
					" (stfee6 " + action + " '" +
					searchCode + "' or stfee6 IS NULL) AND" +
					" (stfee7 " + action + " '" +
					searchCode + "' or stfee7 IS NULL) AND (stfee8 " + action + " '" +
					searchCode + "' or stfee8 IS NULL) AND (stfee9 " + action + " '" +
					searchCode + "' or stfee9 IS NULL) AND (stfee10 " + action + " '" +
					searchCode + "' or stfee10 IS NULL) AND" +
					"(stfee11 " + action + " '" +
					searchCode + "' or stfee11 IS NULL))";				
				} else {
					dynamicQuery = dynamicQuery + " '" + searchCode + "') AND " +
					"stfee1 " + action + " '" + searchCode + "' AND" +
					" stfee2 " + action + " '" + searchCode + "' AND" +
					" stfee3 " + action + "'" + searchCode + "'" +
					" AND stfee4 " + action + " '" + searchCode + "'" + 
					" AND stfee5 " + action + " '" + searchCode + "' AND" +
					" stfee6 " + action + " '" + searchCode + "' AND" +
					" stfee7 " + action + " '" + searchCode + "' AND" +
					" stfee8 " + action + " '" + searchCode + "' AND" +
					" stfee9 " + action + " '" + searchCode + "' AND" +
					" stfee10 " + action + " '" + searchCode + "' AND" +
					" stfee11 " + action + " '" + searchCode + "')";
				}
				sqlStatementT.setText(dynamicQuery);
			}
		});
		
		
		// OK reads the year and date, reloads the count table through UpdateMemberTable and closes
		// the dialog.
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					schoolYearS = yearComboBox.getSelectedItem().toString().trim();
					AsofS = asofsetupT.getText();
					asofT.setText(AsofS);
				} catch (NullPointerException mp) {}
				UpdateMemberTable();
				setupDial2.dispose();
			}
		});
		// This is a second mouse listener on the same field, so a click runs showDate from both
		// dialogs' listeners; this one also copies the result into AsofS.
		asofsetupT.addMouseListener(new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent e) {
				showDate(asofsetupT);
				AsofS = asofsetupT.getText();
				System.out.println(AsofS);
			}
		});
		// CANCEL restores the saved selections and the default school and district texts without
		// reloading.
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setupDial2.dispose();
				try {
					yearComboBox.setSelectedIndex(schoolYearIndex);
					gradefromC.setSelectedIndex(fromGradeIndex);
					gradetoC.setSelectedIndex(toGradeIndex);
					schoolfromT.setText(fromSchoolS);
					schooltoT.setText(toSchoolS);
					distfromT.setText(fromDistS);
					disttoT.setText(toDistS);
					asofsetupT.setText(AsofS);
				} catch (NullPointerException npe) {}
			}
		});
	}

		/**
		 * Opens a listing for the clicked cell: the column picks the grade key and the row gives
		 * district, site and name. Columns 0 to 2, 20 (MFP) and 22 (ETot) open nothing, and NR
		 * opens the not-reported summary unless the row is Other Students.
		 */
		private void memberTableListens(JTable tempTable)
		  {
		    // opens the detail screen for the clicked grade column of the selected row
		    tempTable.addMouseListener
		      (new MouseAdapter()
		        {
		          public void mousePressed(MouseEvent me)
		            {
										// loading 0 selects loadinfo unless a case below changes
										// it to 3 for the Other Students row.
										loading = 0;
										int gradeCol = 0;
										int schoolRow = 0;

										// Every selection field is cleared so nothing from the
										// previous click reaches the loaders.
										studentGrade = "";
										studentSchool = "";
										studentSchoolName = "";
										studentDistrict = "";
										studentCode = "";

										gradeCol = memberTable.getSelectedColumn();

										schoolRow = memberTable.getSelectedRow();
										// getSlotM trims the cell text and returns an empty string
										// for one-character cells such as the blank " ".
										studentSchool = getSlotM(memberTable,schoolRow,1);
										studentSchoolName = getSlotM(memberTable,schoolRow,2);

				  					studentDistrict = getSlotM(memberTable,schoolRow,0);
									
										switch(gradeCol)
											{
												// Column 3 is inf; each case from here sets the key
												// that the listing loaders test and opens the
												// dialog.
												case 3: //inf
													{
														studentGrade = "inf";
														// what if Other Students is selected
														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}
												case 4: //PreS
													{
														// PreS passes grade "-1", which loadinfo treats as
														// SE1 pre-school students.
														studentGrade = "-1";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}
												case 5:  //K
													{
														// Numeric grades are passed in their stored
														// two-character form, "00" to "12".
														studentGrade = "00";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}
												case 6:  //1
													{
														studentGrade = "01";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}
												case 7:  // 2
													{
													 	studentGrade = "02";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();
													
														break;
													}
												case 8:  // 3
													{
														studentGrade = "03";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}									
												case 9:  // 4
													{
														studentGrade = "04";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}
												case 10:  // 5
													{
														studentGrade = "05";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 11:  // 6
													{
														studentGrade = "06";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 12:  // 7
													{
														studentGrade = "07";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 13:  // 8
													{
														studentGrade = "08";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 14:  // 9
													{
														studentGrade = "09";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 15:  // 10
													{
														studentGrade = "10";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 16:  // 11
													{
														studentGrade = "11";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 17:  //12
													{
														studentGrade = "12";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}
												case 18:  //OTH
													{
														studentGrade = "Other";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 19:  // 35
													{
														studentGrade = "35";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}
												case 21:  // PreK
													{
														studentGrade = "preK";

														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();


														break;
													}


												// NR column: the Other Students row lists its
												// not-reported students through loadOutRange, and
												// school and TOTALS rows open the per-code summary.
												case 23: //NR
													{

														//what if Other Students was selected
														if(studentSchoolName.trim().equals("Other Students"))
															{
																 studentCode = "NotReported";
																 loading = 3;
																 createInfoScreen();
															
															
															}
														else  // No  not other students
														 {	
															createNrScreen();
														 }

														break;
													}
		
												case 24: //TOT
													{
														studentGrade = "TOT";
														if(studentSchoolName.trim().equals("Other Students"))
															loading = 3;
													
														createInfoScreen();

														break;
													}
												default:
													{
														

													}
											}
									
									}
								}
							);
						}

				/**
				 * Reads a trimmed column of the current CentralQuery row. A NULL value (getString
				 * returns null and trim throws) or any SQLException gives an empty string, so
				 * callers treat missing and blank alike.
				 */
				private String getValue(String Field)
					{
						String temp = "";
						try
							{
          			try
             			{
          	 				temp = CentralQuery.getString(Field).trim();
									
								}
              catch(NullPointerException npe){}  // catch this but do nothing, field is blank
            }
        	 catch(SQLException sqle)
         			{
  	      		}
                        
     			 return temp;
          }

				/**
				 * Same reader for CentralQuery2, the per-school student cursor.
				 */
				private String getValue2(String Field)
					{
						String temp = "";
						try
							{
          			try
             			{
          	 				temp = CentralQuery2.getString(Field).trim();
									
								}
              catch(NullPointerException npe){}  // catch this but do nothing, field is blank
            }
        	 catch(SQLException sqle)
         			{
  	      		}
                        
     			 return temp;
          }

				/**
				 * Same reader for CentralQuery3, the specialed lookup.
				 */
				private String getValue3(String Field)
					{
						String temp = "";
						try
							{
          			try
             			{
          	 				temp = CentralQuery3.getString(Field).trim();
									
								}
              catch(NullPointerException npe){}  // catch this but do nothing, field is blank
            }
        	 catch(SQLException sqle)
         			{
  	      		}
                        
     			 return temp;
          }

				/**
				 * Same reader for CentralQuery4, the outside-students cursor.
				 */
				private String getValue4(String Field)
					{
						String temp = "";
						try
							{
          			try
             			{
          	 				temp = CentralQuery4.getString(Field).trim();
									
								}
              catch(NullPointerException npe){}  // catch this but do nothing, field is blank
            }
        	 catch(SQLException sqle)
         			{
  	      		}
                        
     			 return temp;
          }

				/**
				 * Adds the read-only session and as-of date fields to the main table panel. It
				 * runs after SetTable because UpdateMemberTable cleared jPanel1 beforehand.
				 */
				private void buildLayout()
					{
							
						// profile data box info    
        		PAMSLabel yearLabel = new PAMSLabel("SESSION: ", "The school year", true, false);
					 	JTextField yearT = new JTextField();
						yearT.setBackground(panelbg);
						yearT.setFont(new Font("Times", Font.PLAIN, 12));
           	yearT.setForeground(yellowColor);
						yearT.setBorder(null);
						yearT.setEditable(false);  // not editable  
        
            PAMSLabel AsOfDate = new PAMSLabel("As of Date:  ", "List as of this Date", true, false);
          	String asOfS = asofT.getText().trim();
						// asofT is replaced by a new field each time, so the field shown is always
						// the newest one.
						asofT = new JTextField(asOfS);
						asofT.setEditable(false);
						asofT.setBackground(yellowColor);
						// The date can only change through setup; clicking here only explains
						// that.
						asofT.addMouseListener(
              new MouseAdapter()
                {
                  public void mousePressed(MouseEvent me)
                    {
                      JOptionPane.showMessageDialog(stGenericCounts.this, "Change Date through Setup Button",
                                                    "Alert", JOptionPane.INFORMATION_MESSAGE);
                     }
                  }); 

											
												// jPanel1 has no layout manager, so explicit bounds
												// place each component.
												yearLabel.setBounds(10, 10, 60, 19);
        								yearT.setBounds(70, 10, 100, 19);
    	
												AsOfDate.setBounds(250, 10, 70, 19);
    	  									asofT.setBounds(320, 10, 100, 19);
  											
												asofT.setText(AsofS);
												yearT.setText(schoolYearS);
											
									
											jPanel1.setBackground(panelbg);
											jPanel1.add( yearLabel ); 
											jPanel1.add( yearT ); 
											jPanel1.add( AsOfDate ); 
											jPanel1.add( asofT ); 
									}

				/**
				 * Same header fields for the not-reported panel.
				 */
				private void nrBuildLayout()
					{
							
						// profile data box info    
        		PAMSLabel yearLabel = new PAMSLabel("SESSION: ", "The school year", true, false);
					 	JTextField yearT = new JTextField();
						yearT.setBackground(panelbg);
						yearT.setFont(new Font("Times", Font.PLAIN, 12));
           	yearT.setForeground(yellowColor);
						yearT.setBorder(null);
						yearT.setEditable(false);  // not editable  
        
            PAMSLabel AsOfDate = new PAMSLabel("As of Date:  ", "List as of this Date", true, false);
          	String asOfS = asofT.getText().trim();
						asofT = new JTextField(asOfS);
						asofT.setEditable(false);
						asofT.setBackground(yellowColor);
						asofT.addMouseListener(
              new MouseAdapter()
                {
                  public void mousePressed(MouseEvent me)
                    {
                      JOptionPane.showMessageDialog(stGenericCounts.this, "Change Date through Setup Button",
                                                    "Alert", JOptionPane.INFORMATION_MESSAGE);
                     }
                  }); 
										
											
												yearLabel.setBounds(10, 10, 60, 19);
        								yearT.setBounds(70, 10, 100, 19);
    	
												AsOfDate.setBounds(250, 10, 70, 19);
    	  									asofT.setBounds(320, 10, 100, 19);
							
  										
												asofT.setText(AsofS);
												yearT.setText(schoolYearS);
											
									
											jnrPanel1.setBackground(panelbg);
											jnrPanel1.add( yearLabel ); 
											jnrPanel1.add( yearT ); 
											jnrPanel1.add( AsOfDate ); 
											jnrPanel1.add( asofT ); 
											
									}

				/**
				 * Runs an update only with RW access; each chained SQLException gets its own error
				 * dialog.
				 */
				private void Update(String UpdateS)
          {

  	     	 	  try
               		{
                  		if(Permit.equalsIgnoreCase("RW"))
     	        							dlink.executeUpdate(UpdateS, false);

 			      		}
      		   catch(SQLException e)
           		{
               		for(SQLException ex = e; ex != null; ex = ex.getNextException())
                  		 {
												showErrorDialog("SQL Exception Update", ex.getMessage());
                 		 }
    	     	  }
          }

				/**
				 * Splits HeadersArrayS into headers. SetTable calls it only on the first build,
				 * because another call would append the headers a second time.
				 */
				public void createTableHeaders()
					{
						StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
						int len = str.countTokens();
						String s;


						for(int ii = 0; ii < len; ii++)
							{
								s = str.nextToken();
								if (MiscFunctions.isEmptyOrNull(s))
     					  	s = "";
          			else
            			s = s.trim();   

								headers.addElement(s);
							}
					}

				/**
				 * Builds the count JTable over rows inside a scroll pane at the given bounds and
				 * adds it to jPanel1. The first call shows a single blank row under headers
				 * created there; later calls wrap the loaded rows in a new model, sorter and
				 * table, adding header sort clicks and single row selection.
				 */
				void SetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
					{
					
						if(justStarted)
							{
								justStarted = false;

 						  	createTableHeaders();
											
								int numCols = headers.size();
								
								
								// Add dummy line to start off with
								Vector dummyv = new Vector(1,1);
								int maxcols = numCols - 1;
		
								for (int ii = 0; ii < numCols; ii++)
									dummyv.addElement("");
								Vector temprows = new Vector(1,1);
								temprows.addElement(dummyv);
		
          			// for default table size
         			 	Object obj[][] = objArray.fixVector(temprows, temprows.size(), headers.size());
					 			model = new defTableModel(obj, headers);
                		
					
								sorter = new TableSorter(model);

								// The first table gets no header sort listener and no selection
								// settings.
								this.memberTable = new JTable(sorter);
														
								// Make it so you can Click Row
								memberTableListens(memberTable);
								
							}
						else
							{
            		// fixVector is given the row vector with its row and column counts and returns
            		// the Object[][] that the model wraps.
            		Object obj[][] = objArray.fixVector(rows, rows.size(), headers.size());
         	 		  model = new defTableModel(obj, headers);
          			sorter = new TableSorter(model);
          			this.memberTable = new JTable(sorter);  //reset the table
          			sorter.addMouseListenerToHeaderInTable(memberTable);  //add listener
          			memberTable.setSelectionBackground(lightBlueColor);
								memberTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
		
								memberTableListens(memberTable);
							}
	
            // set up scroll pane
				TableScroll = new JScrollPane(this.memberTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            // Scroll bars are always shown; bounds are needed because jPanel1 has no layout
            // manager.
            TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
      			memberTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
					
							// sets/modifies distances between Column Headings
            memberTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
						
						memberTable.setFont(new Font("Times", Font.PLAIN, 10));
                // Widths, colours and tool tips are applied again because each call makes a fresh
                // JTable.
                setMemberColumns(memberTable);
		
          		// show top of table after DoubleClick
          		memberTable.getTableHeader().addMouseListener(new MouseAdapter()
             			{
                   public void mousePressed(MouseEvent me)
                    	  {
                         // A double click on the header jumps back to the top rows.
                         if (me.getClickCount() > 1)
                            { 
            	                TableScroll.getVerticalScrollBar().setValue(0);
	
														// set scroll bar to top
														scrollRowToTop(0);
												  }
                      }
                    }
								   ); // end of MouseAdapter
		
           		// Put it all together
        	  	jPanel1.add(TableScroll);
						 
			}

			/**
			 * Same build steps as SetTable for the not-reported table, adding it to jnrPanel1 and
			 * attaching nrTableListens.
			 */
			void nrSetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
			{
								
						if(nrJustStarted)
							{
								nrJustStarted = false;
							
 							 createnrTableHeaders();
											
								int numCols = nrHeaders.size();
								
								// Add dummy line to start off with
								Vector dummyv = new Vector(1,1);
								int maxcols = numCols - 1;
		
								for (int ii = 0; ii < numCols; ii++)
									dummyv.addElement("");
								Vector temprows = new Vector(1,1);
								temprows.addElement(dummyv);
					
								// Default table size
								Object obj[][] = objArray.fixVector(temprows, temprows.size(), nrHeaders.size());
								nrModel = new nrTableModel(obj, nrHeaders);
										
								nrSorter = new TableSorter(nrModel);
								
								this.nrTable= new JTable(nrSorter);
														
								// Make it so you can Click Row
								nrTableListens(nrTable);
								
							}
						else
							{
            		Object obj[][] = objArray.fixVector(rows, rows.size(), nrHeaders.size());
                nrModel = new nrTableModel(obj, nrHeaders);
                nrSorter = new TableSorter(nrModel);
            		this.nrTable = new JTable(nrSorter);  //reset the table
                nrSorter.addMouseListenerToHeaderInTable(nrTable);  //add listener
                nrTable.setSelectionBackground(lightBlueColor);
								nrTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
								nrTableListens(this.nrTable);
							}
	
            // set up scroll pane
				nrTableScroll = new JScrollPane(this.nrTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            nrTableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            nrTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));

							// sets/modifies distances between Column Headings
            nrTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
						
						nrTable.setFont(new Font("Times", Font.PLAIN, 10));
	
            setnrColumns(nrTable);

                // show top of table after DoubleClick
          		nrTable.getTableHeader().addMouseListener(new MouseAdapter()
             			{
                   public void mousePressed(MouseEvent me)
                    	  {
                         if (me.getClickCount() > 1)
                            { 
            	                nrTableScroll.getVerticalScrollBar().setValue(0);
	
														scrollRowToTop(0);
                          }
                      }
                    }
				   ); // end of MouseAdapter
		
           	// Put it all together
        	  	jnrPanel1.add(nrTableScroll);
		}

	// Sets widths, read-only editors, colors and tool tips of the count table columns
	public void setMemberColumns(JTable tempTable) { 
		TableColumn column = null; 
		// Each of the 25 columns gets a width, a read-only editor, its own renderer with a
		// background and a tool tip. The first three tool tips add a datatab description through
		// assignToolTip, one database query per column.
		tempTable.setRowHeight(17);

		JTextField UneditableTextField = new JTextField(); 
	    UneditableTextField.setEditable(false);

		tempTable.setCellSelectionEnabled(false);

		tempTable.setRowSelectionAllowed(true);
	
		// lastSize must not exceed the table's column count, or getColumn throws.
		int lastSize = HeadersArray.length;

	    // Widths in pixels; this method uses thin and extrawide.
	    int thin = 28;
	    int small = 43;
	    int normal = 60;
	    int wide = 65;
	    int extrawide = 120; 
		
		for (int i = 0; i < lastSize; i++) { 
			column = tempTable.getColumnModel().getColumn(i);

		    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		    switch (i) { 
		    case 0:
		        column.setPreferredWidth(thin);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("District Number" + assignToolTip("spdistrict"));
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 1:
                        column.setPreferredWidth(thin);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Site Number" + assignToolTip("spschool"));
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 2:
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        column.setPreferredWidth(extrawide + 50);
                        renderer.setBackground(lightGreenColor);
                        renderer.setToolTipText("School's Name"+ assignToolTip("spname"));
                        column.setCellRenderer(renderer);
                        break;
                    case 3:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Special Ed Infant Program stgrade = -1 and stspec0 = SE2");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 4:
                        column.setPreferredWidth(thin+5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Pre-School stgrade = -1 and stspec0 = SE1");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 5:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Kindergarten stgrade = 00");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 6:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("First Grade stgrade = 01");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 7:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Second Grade stgrade = 02");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 8:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Third Grade stgrade = 03");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 9:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Fourth Grade stgrade = 04");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 10:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Fifth Grade stgrade = 05");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 11:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Sixth Grade stgrade = 06");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 12:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Seventh Grade stgrade = 07");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 13:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Eighth Grade stgrade = 08");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 14:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Ninth Grade stgrade = 09");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 15:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Tenth Grade stgrade = 10");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 16:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Eleventh Grade stgrade = 11");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 17:
                        column.setPreferredWidth(thin-5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Twelfth Grade stgrade = 12");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 18:
                        column.setPreferredWidth(thin-2);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Other-stgrade out of normal range: possible data entry error");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 19:
                        column.setPreferredWidth(thin-2);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Non Grades stspec0 = SE or seassesscode = 02");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 20:
                        column.setPreferredWidth(thin+1);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("MFP Totals");
                        renderer.setBackground(lightGreenColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 21:
                        column.setPreferredWidth(thin+5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Pre-Kindergarten stgrade = -1 and has a PCode");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 22:
                        column.setPreferredWidth(thin+5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Enrollment Totals");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;	
                    case 23:
                        column.setPreferredWidth(thin-2);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Students Receiving Services Not Reported on SIS");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 24:
                        column.setPreferredWidth(thin+5);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Total Number of Students");
                        renderer.setBackground(lightGreenColor);
                        column.setCellRenderer(renderer);
                        break;
		    } 
		} 
	}

	// Sets widths, read-only editors, colors and tool tips of the "not reported" table columns
	public void setnrColumns(JTable tempTable) { 
		// Same styling for the seven not-reported columns, whose tool tips give the meaning of NR,
		// PP, EV and AE.
		TableColumn column = null; 
		tempTable.setRowHeight(17);

		JTextField UneditableTextField = new JTextField(); 
	    UneditableTextField.setEditable(false);

		tempTable.setCellSelectionEnabled(false);

		tempTable.setRowSelectionAllowed(true);
	
		int lastSize = nrHeadersArray.length;

	    int thin = 60;
	    int small = 43;
	    int normal = 60;
	    int wide = 65;
	    int extrawide = 120; 
		
		for (int i = 0; i < lastSize; i++) { 
			column = tempTable.getColumnModel().getColumn(i);

		    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		    switch (i) { 
		    case 0:
		        column.setPreferredWidth(thin);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("District Number" + assignToolTip("spdistrict"));
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 1:
                        column.setPreferredWidth(thin);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Site Number" + assignToolTip("spschool"));
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 2:
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        column.setPreferredWidth(extrawide + 38);
                        renderer.setBackground(lightGreenColor);
                        renderer.setToolTipText("School's Name"+ assignToolTip("spname"));
                        column.setCellRenderer(renderer);
                        break;
                    case 3:
                        column.setPreferredWidth(thin-2);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Receiving Services-Not Reported on SIS");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 4:
                        column.setPreferredWidth(thin-2);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			renderer.setToolTipText("Parenting Prep-Not Reported on SIS");
                        renderer.setBackground(yellowColor);
                        column.setCellRenderer(renderer);
                        break;
                    case 5:
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        column.setPreferredWidth(thin-2);
                        renderer.setBackground(lightGreenColor);
                        renderer.setToolTipText("Sped Evaluation Only-Not Reported on SIS");
                        column.setCellRenderer(renderer);
                        break;
                    case 6:
                        column.setPreferredWidth(thin-3);
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        renderer.setToolTipText("Adult Education-Not Reported on SIS");
                        renderer.setBackground(lightBlueColor);
                        column.setCellRenderer(renderer);
                        break;
		    	}
			} 
		}

	// Create Info Table Dialog Screens
    private void createInfoScreen() { 

	// Each call builds the listing dialog's contents again, with new buttons and listeners.
	PAMSButton infoPrintB = new PAMSButton("   PRINT   ", 
		"Click To Print the Information");
	PAMSButton infoCloseB = new PAMSButton("   CLOSE   ", 
		"Click To Close this Window");
   
        infoPane = infoDial.getContentPane();
        infoPane.setLayout(new BorderLayout(0, 0));   
 
	// Screen Layout
	infoPane.setBackground(panelbg);
	infoDial.setBackground(panelbg); 
	
	// Build infoTable
	infoSetTable(0, 50, 785, 250);
	
	// Create infoScreen (Info Dialog) 
	infoDial.setBounds(0, 80, 800, 450);
	// On the first call the infoSetTable above only builds the blank table and clears
	// infoJustStarted, so the UpdateinfoTable below then loads data; the order matters.
	infoDial.show();
	 
	// Build infoTitle
	setinfoTitlePanel();
	jinfoPanel1.setLayout(null);
    
	// Update infoTable
	UpdateinfoTable();
	
        infoSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	infoSouthPanel.setBackground(yellowColor);
	double infoScreenHeight = 0;
	double infoScreenWidth = 0;
	Toolkit tkinfo = Toolkit.getDefaultToolkit();
	infoScreen = tkinfo.getScreenSize();
	// This resizes the main frame, not the dialog.
	this.setSize(infoScreen.width,infoScreen.height-30);  
    infoScreenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight(); 
    infoScreenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();   

	JPanel allinfoPanel = new JPanel(new BorderLayout());

        infoSouthPanel.add(infoPrintB);
        infoSouthPanel.add(infoCloseB);
	    	
	// Small screens get the whole content wrapped in a scroll pane
	if(infoScreenHeight>=600 && infoScreenWidth>=800) { 
		infoPane.add(jinfoPanel1, BorderLayout.CENTER);
		infoPane.add(infoTitlePanel, BorderLayout.NORTH);
                infoPane.add(infoSouthPanel, BorderLayout.SOUTH);
	} else { 
        allinfoPanel.add(infoTitlePanel, BorderLayout.NORTH);
     	allinfoPanel.add(jinfoPanel1, BorderLayout.CENTER);
     	allinfoPanel.add(infoSouthPanel, BorderLayout.SOUTH);

		JScrollPane infoScreenScroll = new JScrollPane();
			
		infoScreenScroll.setBackground(panelbg);
		infoScreenScroll.getViewport().add(allinfoPanel);
		infoPane.add(infoScreenScroll, BorderLayout.CENTER);
   } 
     
     // Makes the main frame visible again.
     this.setVisible(true);
     
     this.addWindowListener(new WindowAdapter() {
     public void windowClosing(WindowEvent we) {
    	}
     });
      
      // PRINT passes the listing table, the dates, the criteria text and the clicked keys to
      // stuPrintGenericInfo.
      infoPrintB.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent ae) {                
		printInfo = new stuPrintGenericInfo(master, asofDate2, 
		schoolYearS, infoTable, aVector, printString, 
		studentDistrict, studentSchool, studentGrade, studentCode);		 
	   } 
  	});
    
	infoCloseB.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent e) {
		infoDial.dispose();
           } 
	});		
    }

   /**
    * Opens the not-reported summary dialog. Like createInfoScreen, it builds the table before
    * UpdatenrTable, so that second step loads the data.
    */
   private void createNrScreen() {

      PAMSButton nrPrintB = new PAMSButton("   PRINT   ", "Click To Print the Information");
      PAMSButton nrCloseB = new PAMSButton("   CLOSE   ", "Click To Close this Window");
      nrPane = nrDial.getContentPane();
      nrPane.setLayout(new BorderLayout(0, 0));
      nrPane.setBackground(panelbg);
      nrDial.setBackground(panelbg);
      nrSetTable(0, 50, 530, 180);
      nrDial.setBounds(100, 100, 605, 350);
      nrDial.show();

      setnrTitlePanel();
      jnrPanel1.setLayout(null);
      // Update and check if there is any info to fill the table
      UpdatenrTable();
      nrSouthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      nrSouthPanel.setBackground(yellowColor);

      double nrScreenHeight = 0;
      double nrScreenWidth = 0;

      Toolkit tknr = Toolkit.getDefaultToolkit();
      nrScreen = tknr.getScreenSize();
      this.setSize(nrScreen.width, nrScreen.height - 30);
      nrScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      nrScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();

      JPanel allnrPanel = new JPanel(new BorderLayout());

      // This is the main nr panel consisting of the JDialog,the main counts table
      // the title and buttons
      nrSouthPanel.add(nrPrintB);
      nrSouthPanel.add(nrCloseB);
      if ((nrScreenHeight >= 600) && (nrScreenWidth >= 800)) {
         nrPane.add(jnrPanel1, BorderLayout.CENTER);
         nrPane.add(nrTitlePanel, BorderLayout.NORTH);
         nrPane.add(nrSouthPanel, BorderLayout.SOUTH);
      } else {
         allnrPanel.add(nrTitlePanel, BorderLayout.NORTH);
         allnrPanel.add(jnrPanel1, BorderLayout.CENTER);
         allnrPanel.add(nrSouthPanel, BorderLayout.SOUTH);
         JScrollPane nrScreenScroll = new JScrollPane();
         nrScreenScroll.setBackground(panelbg);
         nrScreenScroll.getViewport().add(allnrPanel);
         nrPane.add(nrScreenScroll, BorderLayout.CENTER);
      }

      setVisible(true);

      addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent we) {
         }
      });

      nrPrintB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent ae) {
            printNr = new stuPrintGenericNr(stGenericCounts.this.master, asofDate2,
                    schoolYearS, nrTable, aVector, printString);

         }
      });

      nrCloseB.addActionListener(new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            nrDial.dispose();
         }
      });
   }

   // Reloads the table data according to the current loading mode,
   // then rebuilds the table and the layout.
   private void UpdateinfoTable() {
      // The very first call loads nothing. Otherwise the old components are removed and the loader
      // chosen by loading fills rows; any other value keeps the previous rows. A
      // NullPointerException from a loader is swallowed so the table is still rebuilt.
      if (infoJustStarted) {

      } else {
         jinfoPanel1.removeAll();
         infoTableScroll.removeAll();
         try {
            switch (loading) {
               case 0:
                  loadinfo();
                  break;
               case 1:
                  loadnrinfo();
                  break;
               case 3:
                  loadOutRange();
                  break;
            }
         } catch (NullPointerException npe) {
         }
      }
      infoSetTable(0, 50, 785, 250);
      infoBuildLayout();
   }

   /**
    * Adds the session and as-of fields to the listing panel, like buildLayout does for the count
    * panel.
    */
   private void infoBuildLayout() {

      //Build top label
      PAMSLabel yearLabel = new PAMSLabel("SESSION: ", "The school year", true, false);
      JTextField yearT = new JTextField();
      yearT.setBackground(panelbg);
      yearT.setFont(new Font("Times", Font.PLAIN, 12));
      yearT.setForeground(yellowColor);
      yearT.setBorder(null);
      yearT.setEditable(false);

      PAMSLabel AsOfDate = new PAMSLabel("As of Date:  ", "List as of this Date", true, false);
      String asOfS = asofT.getText().trim();
      asofT = new JTextField(asOfS);
      asofT.setEditable(false);
      asofT.setBackground(yellowColor);
      asofT.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent me) {
            JOptionPane.showMessageDialog(stGenericCounts.this, "Change Date through Setup Button",
                    "Alert", JOptionPane.INFORMATION_MESSAGE);
         }
      });

      //Set locations
      yearLabel.setBounds(10, 10, 60, 19);
      yearT.setBounds(70, 10, 100, 19);
      AsOfDate.setBounds(250, 10, 70, 19);
      asofT.setBounds(320, 10, 100, 19);
      asofT.setText(AsofS);
      yearT.setText(schoolYearS);

      jinfoPanel1.setBackground(panelbg);
      jinfoPanel1.add(yearLabel);
      jinfoPanel1.add(yearT);
      jinfoPanel1.add(AsOfDate);
      jinfoPanel1.add(asofT);
   }

   /**
    * Splits infoArrayS into infoHeaders; it is called only on the first build.
    */
   public void createinfoTableHeaders() {
      StringTokenizer str = new StringTokenizer(infoArrayS, ",");
      int len = str.countTokens();
      String s;
      for (int ii = 0; ii < len; ii++) {
         s = str.nextToken();
         if (MiscFunctions.isEmptyOrNull(s))
            s = "";
         else
            s = s.trim();
         infoHeaders.addElement(s);
      }
   }

   /**
    * Same build steps as SetTable for the listing table, without a cell click listener.
    */
   void infoSetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
      if (infoJustStarted) {
         infoJustStarted = false;
         createinfoTableHeaders();
         int numCols = infoHeaders.size();
         Vector dummyv = new Vector(1, 1);
         int maxcols = numCols - 1;
         for (int ii = 0; ii < numCols; ii++) {
            dummyv.addElement("");
         }
         Vector temprows = new Vector(1, 1);
         temprows.addElement(dummyv);
         Object[][] obj = VOV2MDObjectArray.fixVector(temprows, temprows.size(), infoHeaders.size());
         infoModel = new infoTableModel(obj, infoHeaders);
         infoSorter = new TableSorter(infoModel);
         infoTable = new JTable(infoSorter);
      } else {
         Object[][] obj = VOV2MDObjectArray.fixVector(rows, rows.size(), infoHeaders.size());
         infoModel = new infoTableModel(obj, infoHeaders);
         infoSorter = new TableSorter(infoModel);
         infoTable = new JTable(infoSorter);
         infoSorter.addMouseListenerToHeaderInTable(infoTable);
         infoTable.setSelectionBackground(lightBlueColor);
         infoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      }

      infoTableScroll = new JScrollPane(infoTable,
              JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      infoTableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);

      infoTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
      infoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      infoTable.setFont(new Font("Times", Font.PLAIN, 10));
      setinfoColumns(infoTable);
      infoTable.getTableHeader().addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent me) {
            if (me.getClickCount() > 1) {
               infoTableScroll.getVerticalScrollBar().setValue(0);
               scrollRowToTop(0);
            }
         }
      });
      jinfoPanel1.add(infoTableScroll);
   }

   /**
    * Styles the 14 listing columns with widths, colours and tool tips; every column except the
    * name takes its tool tip description from datatab.
    */
   public void setinfoColumns(JTable tempTable) {
      TableColumn column = null;

      tempTable.setRowHeight(17);
      final JTextField UneditableTextField = new JTextField();
      UneditableTextField.setEditable(false);
      tempTable.setCellSelectionEnabled(false);
      tempTable.setRowSelectionAllowed(true);

      int lastSize = infoArray.length;
      int thin = 28;
      int small = 43;
      int normal = 60;
      int wide = 65;
      int extrawide = 120;

      for (int i = 0; i < lastSize; i++) {
         column = tempTable.getColumnModel().getColumn(i);
         DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
         switch (i) {
            case 0:

               column.setPreferredWidth(thin + 2);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("District Number" + assignToolTip("stdistrict"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
            case 1:
               column.setPreferredWidth(thin + 2);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Site Number" + assignToolTip("stschool"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
            case 2:
               column.setPreferredWidth(extrawide + 10);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));

               renderer.setToolTipText("Student Name stlname and stfname");
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;

            case 3:
               column.setPreferredWidth(wide);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student Id" + assignToolTip("stsidno"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
            case 4:
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               column.setPreferredWidth(thin);
               renderer.setBackground(lightGreenColor);
               renderer.setToolTipText("Students Grade" + assignToolTip("stgrade"));
               column.setCellRenderer(renderer);
               break;
            case 5:
               column.setPreferredWidth(extrawide);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("HomeRoomTeacher" + assignToolTip("sthomeroom"));
               renderer.setBackground(lightGreenColor);
               column.setCellRenderer(renderer);
               break;
            case 6:
               column.setPreferredWidth(thin + 6);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student's Ethnicity" + assignToolTip("stethnic"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
            case 7:
               column.setPreferredWidth(thin + 6);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student's Gender" + assignToolTip("stgender"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
            case 8:
               column.setPreferredWidth(thin + 6);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student Entry Code" + assignToolTip("stecode"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
            case 9:
               column.setPreferredWidth(wide);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student Entry Date" + assignToolTip("stedate"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
            case 10:
               column.setPreferredWidth(thin + 6);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student Leave Code" + assignToolTip("stlcode"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
            case 11:
               column.setPreferredWidth(wide);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student Leave Date" + assignToolTip("stldate"));
               renderer.setBackground(yellowColor);
               column.setCellRenderer(renderer);
               break;
            case 12:
               column.setPreferredWidth(thin + 6);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student's Lunch Code" + assignToolTip("stlunch"));
               renderer.setBackground(lightBlueColor);
               column.setCellRenderer(renderer);
               break;
            case 13:
               column.setPreferredWidth(wide);
               column.setCellEditor(new DefaultCellEditor(UneditableTextField));
               renderer.setToolTipText("Student's Social Security Number" + assignToolTip("stssn"));
               renderer.setBackground(lightGreenColor);
               column.setCellRenderer(renderer);
               break;
         }
      }
   }

   /**
    * Rebuilds infoTitlePanel with the title and a new running clock each time a listing opens.
    */
   public void setinfoTitlePanel() {
      // Build the panel
      infoTitlePanel = new JPanel(new BorderLayout());
      //Build the center label

      PAMSLabel infoTitleLabelL1 = new PAMSLabel(infoTitle, 20, "", false, false, Color.red, panelbg);
      infoTitleLabelL = new PAMSLabel("", 12, "", false, false, yellowColor, panelbg);

      //Build date and time panels
      JPanel infoDateTimePanel = new JPanel(new GridLayout(2, 1));
      JPanel infoTitlePanel2 = new JPanel(new GridLayout(1, 2));
      infoTitlePanel2.setBackground(panelbg);
      infoTitlePanel2.add(infoTitleLabelL1);
      // Build the labels
      infoDateLabelL = new PAMSLabel("", "", false, false);
      infoTimeLabelL = new PAMSLabel("", "", false, false);
      infoTimer = new DavTimer(infoDateLabelL, infoTimeLabelL);
      // Place the labels on the panel
      infoDateTimePanel.add(infoDateLabelL);
      JPanel infoDoublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      infoDoublePanel.setBackground(panelbg);
      infoDoublePanel.add(infoTimeLabelL);
      infoDateTimePanel.add(infoDoublePanel);
      // Set background colors for panels
      infoTitlePanel.setBackground(panelbg);
      infoDateTimePanel.setBackground(panelbg);
      infoTitlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      infoTitlePanel.add(infoTitlePanel2, BorderLayout.CENTER);
      infoTitlePanel.add(infoDateTimePanel, BorderLayout.EAST);
      infoTimer.start();
   }

   /**
    * builds the title panel for the students who receive services
    * but are not reported on SIS
    */
  public void setnrTitlePanel()
  {
    
    nrTitlePanel = new JPanel(new BorderLayout());
    PAMSLabel nrTitleLabelL1 = new PAMSLabel(this.nrTitle, 20, "", false, false, Color.red, panelbg);
    nrTitleLabelL = new PAMSLabel("", 12, "", false, false, yellowColor, panelbg);
    JPanel nrDateTimePanel = new JPanel(new GridLayout(2, 1));
    
    JPanel nrTitlePanel2 = new JPanel(new GridLayout(1, 2));
    nrTitlePanel2.setBackground(panelbg);
    nrTitlePanel2.add(nrTitleLabelL1);
    
    nrDateLabelL = new PAMSLabel("", "", false, false);
    nrTimeLabelL = new PAMSLabel("", "", false, false);
    nrTimer = new DavTimer(nrDateLabelL, nrTimeLabelL);
   
    nrDateTimePanel.add(nrDateLabelL);
    JPanel nrDoublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    nrDoublePanel.setBackground(panelbg);
    nrDoublePanel.add(nrTimeLabelL);
    nrDateTimePanel.add(nrDoublePanel);
    nrTitlePanel.setBackground(panelbg);
    nrDateTimePanel.setBackground(panelbg);
	nrTitlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	nrTitlePanel.add(nrTitlePanel2, "Center");
	nrTitlePanel.add(nrDateTimePanel, "East");
      
	nrTimer.start();
  }//end setnrTitlePanel()

   /**
    * will update the nr table of students
    * who receive services but not listed on sis
    */
  private void UpdatenrTable()
  {
    // Skips loading on the first build, then removes the old components and reloads through
    // loadnr.
    if(!this.nrJustStarted)
    {
      jnrPanel1.removeAll();
      nrTableScroll.removeAll();
      
      try{
    	  loadnr();
      }catch(NullPointerException npe){}
    }
    nrSetTable(0,50,530,180);
    nrBuildLayout();
  }//end UpdatenrTable()

  /**
  * sets up the column names for the students who receive services
  * but are not reported on sis
  */
  public void createnrTableHeaders()
  {
    StringTokenizer str = new StringTokenizer(this.nrHeadersArrayS, ",");
    int len = str.countTokens();
    for(int ii = 0; ii < len; ii++)
    {
      String s = str.nextToken();
      if(MiscFunctions.isEmptyOrNull(s))
        s = "";
      else
        s = s.trim();
      this.nrHeaders.addElement(s);
    }
  }//end createnrTableHeaders()

  /**
   * adds listeners and srubs the info on the nr student and displays
   * the list of nr codes to assign from
   */
   private void nrTableListens(JTable tempTable)
   {
     // Clicks on columns 3 to 6 store NR, PP, EV or AE as studentCode and open the listing with
     // loading 1, which runs loadnrinfo; other columns only reset the fields.
     tempTable.addMouseListener(
     new MouseAdapter()
     {
       public void mousePressed(MouseEvent me)
       {
         loading = 1;
         int codeCol = 0;
         int schoolRow = 0;
         studentCode="";
         studentSchool="";
         studentSchoolName="";
         studentDistrict="";


         codeCol = nrTable.getSelectedColumn();
         schoolRow = nrTable.getSelectedRow();
         studentSchool = getSlotN(nrTable,schoolRow, 1);
         studentDistrict = getSlotN(nrTable,schoolRow, 0);
         studentSchoolName = getSlotN(nrTable,schoolRow, 2);
         
         
         switch(codeCol)
         {
         case 3:
           studentCode = "NR";
           createInfoScreen();
           break;
         case 4:
           studentCode = "PP";
           createInfoScreen();
           break;
         case 5:
           studentCode = "EV";
           createInfoScreen();
           break;
         case 6:
           studentCode = "AE";
           createInfoScreen();
           break;
         }//end switch(codeCol)

       }
     }
   );
   }//end nrTableListens()

  private void SaveCell(int slctnRow, int slctnColumn)
   {
   }

   /**
    * Current time as hh:mm on a 12-hour clock, with a space on each side.
    */
   private String getLTime() 
   {
      String reptime = null;
      SimpleDateFormat timeform = new SimpleDateFormat();
      String timeformat = " hh:mm ";
      String currtime = null;
      GregorianCalendar realDate = new GregorianCalendar();
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      return currtime;
   }

  /**
   * Today as MM/dd/yyyy; it gives AsofS its starting value.
   */
  private String getLDate()
  {
      String repdate = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String currdate = null;
      GregorianCalendar realDate = new GregorianCalendar();
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      return currdate;
  }

  //this function prints the formated date to the fld passed into it
  public void showDate(JTextField datetxt)
  {
    // Normalises a typed date in place: six digits mmddyy or eight digits mmddyyyy without slashes
    // get slashes inserted, then GetADate, FormatDate and MiscFunctions.makeDate produce the text
    // written back.
    String curDateStr = datetxt.getText();
    String newDateStr = "";
    String formDateStr = "";
    String finDateStr = "";
    
    if(curDateStr.length()==6)
    {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,6);
      curDateStr=month+"/"+day+"/"+year;      
    }
    
    else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0)
    {
      String month = curDateStr.substring(0,2);
      String day = curDateStr.substring(2,4);
      String year = curDateStr.substring(4,8);
      curDateStr=month+"/"+day+"/"+year;      
    }
    
    if(curDateStr != null)
      curDateStr = curDateStr.trim();
    
    GetADate newDate = new GetADate(curDateStr);
    newDateStr = newDate.UsersInputDate;
    if(newDateStr==null)
      newDateStr = "";
    
    FormatDate fd = new FormatDate(newDateStr);
    formDateStr = fd.returnFormattedDate;
    
    finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
    
    // dateCheck is set false just before the test, so the weekend branch never runs and the date
    // is always written back.
    dateCheck = false;
    //the weekend check is turned off
    if(dateCheck)
    {
      int setMonth = Integer.parseInt((finDateStr.substring(0,2)));
      int setDay = Integer.parseInt((finDateStr.substring(3,5)));
      int setYear = Integer.parseInt((finDateStr.substring(6,10)));
      
      Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
      int day = today.get(Calendar.DAY_OF_WEEK);
      
      if(day==7 || day==1)
      {
        JOptionPane.showMessageDialog(this, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
      }
      else
      {
        datetxt.setText(finDateStr);
      }
    }//end if(dateCheck)
    else
    {
      datetxt.setText(finDateStr);
    }
  }//end public void showDate(JTextField dt)

  /**
   * Fills southPanel with the SETUP, PRINT, QUIT, HELP, TERMS and Count Setup buttons and their
   * listeners.
   */
  public void setButtonPanel()
  {
    int mark = 0;
    Color popupColor = yellowColor;
    JPanel space1Panel = new JPanel();
    JPanel space2Panel = new JPanel();
    JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
    space1Panel.setBackground(popupColor);
    buttonPanel.setBackground(popupColor);
    space2Panel.setBackground(popupColor);
    southPanel.add(space1Panel, "North");
    southPanel.add(space2Panel, "South");
    southPanel.add(buttonPanel, "Center");
    JLabel dummy2 = new JLabel();
    JLabel dummy3 = new JLabel();
    PAMSButton SetupB = new PAMSButton("SETUP", "Setup the Constraints");
    PAMSButton helpB = new PAMSButton("HELP", "Review Help From Online Manual");
    PAMSButton termsB = new PAMSButton("TERMS", "Display JCAMPUS Terms of Use");
    
    PAMSButton PrintB = new PAMSButton("PRINT", "Print Report");
    PAMSButton QuitB = new PAMSButton("QUIT", "Quit this program  Ctrl-Q");
    PAMSButton countB = new PAMSButton("Count Setup", "Setup Detailed Count Summary");


    PrintB.addActionListener(
           new ActionListener()
           {
				public void actionPerformed(ActionEvent ae)
                {
                   
                   //get all selected rows                   
                   int [] rowPrint = memberTable.getSelectedRows();                   
                   boolean row = true;
                   //count of selected rows
                   int lastCount = 0;
                    lastCount = memberTable.getSelectedRowCount();                    
                   //array is empty
                   if(rowPrint.length == 0)
                   {
                     for(int i=0; i < lastCount; i++)
                     {
                       rowPrint[i] = i;
                     }
                     row = false;
                   }   
                   
                   String title = "COUNT SUMMARY";
                   // The header text uses the district and school of the last clicked cell, which
                   // may be empty.
                   String left1 = "Dist: "+studentDistrict+"  School: "+studentSchool;
                   String left2 = "Year: "+schoolYearS+"  AsOfDate: "+asofDate2;
                   String left3 = "";
				   String right1 = "";
				   String right2 = "";
				   String right3 = "";
				   String program = getVersion();
					
   
   
                  // Hands the table, the headings and the selected row indexes to
                  // miscPrintJasperReport.
                  new miscPrintJasperReport(memberTable, 
				  									1, 
													title, 
													" ", 
													left1, 
													left2, 
													left3, 
													right1, 
													right2, 
													right3,  
													program,
													"",
                          7,
                          7,
                          999999,
                          rowPrint);//array of which rows to print

                }
		   });

    SetupB.addActionListener(
	  new ActionListener()
	    {
		  public void actionPerformed(ActionEvent ae)
		  {			  
			  //show setup dial
			  setupDial.show();
		  }
	    });

    //count setup
    countB.addActionListener(
        new ActionListener()
        {
    	  public void actionPerformed(ActionEvent e)
    	  {
    		  // The criteria dialog is built on first use only.
    		  if(shownOnce == false)
    		  {
    			  shownOnce = true;
    			  showSetup2();
    		  }
    		  else
    		  {
    		  	  //it has already been built
    			  setupDial2.show();
    		  }
    		  
    		  setupDial2.toFront();
    		  
    	  }
        });//end count setup

    termsB.addActionListener(
  	  new ActionListener()
  	    {
  		  public void actionPerformed(ActionEvent ae)
  		  {
  	      	
    		setCursor(wCURSOR);
    		showTerms = new miscDoTerms();
    		setCursor(dCURSOR);			  
  		  }
  	    });      
    
    
    QuitB.addActionListener(
      new ActionListener()
        {
          public void actionPerformed(ActionEvent ae)
          {
          	
            // QUIT disposes the frame and the first setup dialog.
            removeAll();
            dispose();		        	
            try{
            	setupDial.dispose();
            }catch(NullPointerException npe){}
         }
      });

    helpB.addActionListener(
    		new ActionListener()
    		{
    			public void actionPerformed(ActionEvent e)
    			{
    				doHelpDialog();
    			}
    		});

    buttonPanel.add(SetupB);
    buttonPanel.add(PrintB);
    buttonPanel.add(QuitB);
    buttonPanel.add(helpB);
    buttonPanel.add(termsB);
    buttonPanel.add(countB); //count setup
    
  }

  /**
   * Opens the help screen under the key "helpstgenericcounts", showing a wait cursor while it is
   * built.
   */
  private void doHelpDialog()
  {
	    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

	    new ApplicationHelpScreen("helpstgenericcounts");

	    this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
}

  /**
   * Reads a cell as text: values longer than one character are trimmed, while one-character values
   * and null cells give an empty string. "TOTALS: " gives "TOTALS:" and the blank " " gives "".
   */
  private String getSlotM(JTable table, int row, int col)
  {
    String slotValue = "";
    try
    {
	  slotValue = table.getValueAt(row, col).toString();
	  if(slotValue.length() > 1)
	  {
	  	slotValue = slotValue.trim();
	  }
	  else
	  {
		slotValue = "";
	  }
	}catch(NullPointerException npe)
	{
	  slotValue = "";
	}
	return slotValue;
  }//end private String getSlotM(JTable table, int row, int col)

  /**
   * Same as getSlotM, used for the not-reported table.
   */
  private String getSlotN(JTable table, int row, int col)
  {
    String slotValue = "";
    try
    {
	  slotValue = table.getValueAt(row, col).toString();
	  if(slotValue.length() > 1)
	  {
	  	slotValue = slotValue.trim();
	  }
	  else
	  {
		slotValue = "";
	  }
	}catch(NullPointerException npe)
	{
	  slotValue = "";
	}
	return slotValue;
  }//end private String getSlotN(JTable table, int row, int col)

   /**
    * Rearranges mm/dd/yyyy into yyyy-mm-dd by position: the characters from index 6 are the year,
    * 0 to 1 the month and 3 to 4 the day. The input must have that shape; a string shorter than
    * five characters throws StringIndexOutOfBoundsException.
    */
   private String convertDate(String aDate)
   {
	  String anotherDate = aDate;
	  String firstPart = "";
	  String secondPart = "";
	  String thirdPart = "";
	  //chop it up
	  //pull off last four for year
	  firstPart = anotherDate.substring(6);
	  //pull off first two for month
	  secondPart = anotherDate.substring(0, 2);

	  //pull off middle chars
	  thirdPart = anotherDate.substring(3, 5);

	  anotherDate = firstPart+"-"+secondPart+"-"+thirdPart;
	  return anotherDate;

  }//end private String convertDate(String date)

  /**
   * Doubles the string countCopies times, giving 2 to the power countCopies copies, so "ab" with 2
   * becomes "abababab".
   */
  private String CopyChar(String valueS, int countCopies)
  {
    for (int i=0; i < countCopies;i++)
    {
      valueS=valueS+valueS;
    }
    return valueS;
  }

   /**
    * Trims, pads with spaces on the right to cut characters and truncates longer text, so "ab"
    * with 4 gives "ab  ".
    */
   private String CutLineR(String valueS, int cut)
   {
     valueS=valueS.trim();
     int length = valueS.length();
     for(int i=0; i < cut - length; i++)
     { valueS=valueS + " "; }
     if (valueS.length() > cut)
     { valueS=valueS.substring(0, cut); }
     return valueS;
   }//end private String CutLineR(String valueS, int cut)

   /**
    * Trims, pads with spaces on the left to cut characters and truncates longer text, so "ab" with
    * 4 gives "  ab".
    */
   private String CutLineL(String valueS, int cut)
   {
     valueS=valueS.trim();
         int length = valueS.length();
         for(int i=0; i < cut - length; i++)
         { valueS=" " + valueS; }
         if (valueS.length() > cut)
         { valueS=valueS.substring(0, cut); }
         return valueS;
     }//end private String CutLineL(String valueS, int cut)

  /**
   * Left-pads with zeros to count characters and truncates longer values; "7" with 3 gives "007",
   * and null gives a single space.
   */
  private String addZeros(String valueS, int count)
  {
	if(valueS == null)
	{
	  return " ";
	}
	else
	{
	  valueS=valueS.trim();
      int length = valueS.length();
            for(int i=0; i < count - length; i++)
            { valueS="0" + valueS; }
            if (valueS.length() > count)
            { valueS=valueS.substring(0, count); }
            return valueS;
    }
  }//end private String addZeros(String valueS, int count)

   /**
    * Centres by adding a space on both sides per pass while the counter, raised by two each pass,
    * stays below cut minus the original length. "ab" with 6 gives "  ab  "; with 5 the extra
    * character is cut from the end, giving "  ab ".
    */
   private String CutLineC(String valueS, int cut)
   {
      valueS=valueS.trim();
          int length = valueS.length();
          for(int i=0; i < cut - length; i++, i++)
          { valueS=" " + valueS + " "; }
          if (valueS.length() > cut)
          { valueS=valueS.substring(0, cut); }
          return valueS;
   }//end private String CutLineC(String valueS, int cut)

  /**
   * Runs a statement only with RW access, reporting each chained SQLException in its own dialog.
   */
  private void Execute(String Exe)
  {
    try
    {
      if (Permit.equalsIgnoreCase("RW"))
        {
          dlink.execute(Exe, false);
        }
    }
    catch(SQLException e)
    {
       SQLException ex = e;
       while (ex != null)
       {
       	showErrorDialog("SQL Exception Execute", ex.getMessage());
         ex = ex.getNextException ();
       }
    }
  }

  /**
   * Builds the main title panel with the title, an empty label and a date and time pair driven by
   * Timer, which is started here and stopped when the window closes.
   */
  public void setTitlePanel()
  {
	titlePanel = new JPanel(new BorderLayout());
	PAMSLabel titleLabelL1 = new PAMSLabel(this.title, 20, "", false, false, Color.red, panelbg);
	titleLabelL = new PAMSLabel("", 12, "", false, false, yellowColor, panelbg);
	JPanel dateTimePanel = new JPanel(new GridLayout(2, 1));
	JPanel TitlePanel = new JPanel(new GridLayout(1, 2));
	TitlePanel.setBackground(panelbg);
	TitlePanel.add(titleLabelL1);
	TitlePanel.add(titleLabelL);
	DateLabelL = new PAMSLabel("", "", false, false);
	TimeLabelL = new PAMSLabel("", "", false, false);
	Timer = new DavTimer(DateLabelL, TimeLabelL);
	dateTimePanel.add(DateLabelL);
	JPanel doublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	doublePanel.setBackground(panelbg);
	doublePanel.add(TimeLabelL);
	dateTimePanel.add(doublePanel);
	titlePanel.setBackground(panelbg);
	dateTimePanel.setBackground(panelbg);
	titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	titlePanel.add(TitlePanel, "Center");
	titlePanel.add(dateTimePanel, "East");
	Timer.start();
  }

  /**
   * Runs a query into CentralQuery. On failure each chained exception is shown and CentralQuery
   * keeps its previous value.
   */
  void Query(String Query)
  {
    try
    {
      CentralQuery = dlink.executeQuery(Query, false);
    }
    catch (SQLException e)
    {
      SQLException ex = e;
      while (ex != null)
      {
      	showErrorDialog("SQL Exception Query", ex.getMessage());
         ex = ex.getNextException ();
      }
    }
  }

  /**
   * Runs a query into CentralQuery2, used for the per-school student lists nested inside a
   * CentralQuery loop.
   */
  void CQuery(String Query)
  {
    try
    {
      CentralQuery2 = dlink.executeQuery(Query, false);
    }
    catch (SQLException e)
    {
      SQLException ex = e;
      while (ex != null)
      {
      	showErrorDialog("SQL Exception CQuery", ex.getMessage());
         ex = ex.getNextException ();
      }
    }
  }

    /**
     * Runs a query into CentralQuery4, used for the outside-students pass of loadAll.
     */
    void EQuery(String QueryString)
    {

        try
        {
            CentralQuery4 = dlink.executeQuery(QueryString, false);
        }
        catch(SQLException sqlex)
        {
            SQLException nextException = sqlex;
            while(nextException != null)
            {
                showErrorDialog("SQL Exception EQuery", nextException.getMessage());
                nextException = nextException.getNextException();
            }
        }
    }

    /**
     * Runs a query into CentralQuery3, used for specialed lookups made while another cursor is
     * being iterated.
     */
    void DQuery(String QueryString)
    {

        try
        {
            CentralQuery3 = dlink.executeQuery(QueryString, false);
        }
        catch(SQLException sqlex)
        {
            SQLException nextException = sqlex;
            while(nextException != null)
            {
                showErrorDialog("SQL Exception DQuery", nextException.getMessage());
                nextException = nextException.getNextException();
            }
        }

    }

    /**
     * Looks up element, desc1 and desc2 in datatab for a column name and returns "desc1 desc2 -
     * element", leaving out null parts; no row or an error gives an empty string.
     */
    public String assignToolTip(String dtVarName)
    {

        String tt = "";

        String dtQuery = null;
        // escape the value so it cannot break out of the quoted literal
        String safeVarName = dtVarName == null ? null : dtVarName.replace("\\", "\\\\").replace("'", "''");
            dtQuery = "select element,desc1,desc2 from datatab where element = '" + safeVarName + "' limit 1";


        try
        {
            ResultSet dtrs = dlink.executeQuery(dtQuery, false);

            if (!dtrs.first())
            {
                return tt;
            }

            // After a successful first(), getRow is 1, so this test passes whenever a row was
            // found.
            int rows = dtrs.getRow();

            if (rows != 0)
            {
                if (dtrs.getString("desc1") != null)
                {
                    tt = dtrs.getString("desc1").trim();
                }
                if (dtrs.getString("desc2") != null)
                {
                    tt += " " + dtrs.getString("desc2").trim();
                }
                if (dtrs.getString("element") != null)
                {
                    tt += " - " + dtrs.getString("element").trim();
                }
            }
            return tt;
        }
        catch(SQLException sqlex)
        {
            SQLException nextException = sqlex;
            while(nextException != null)
            {
                showErrorDialog("SQL Exception assignToolTip", nextException.getMessage());
                nextException = nextException.getNextException();
            }
            return tt;
        }


    }

    /**
     * Splits a TimeCounter's text into hours and minutes and stores them in the static TimeCounter
     * fields: "1:30" gives 1 and 30, ":45" gives 0 and 45, "130" gives 1 and 30, and "7" gives 0
     * and 7.
     */
    private void getTimeInts(TimeCounter tempCount)
    {

        String hourS = "";
        String minuteS = "";

        String tempS = tempCount.currentTextField.getText().trim();

        if (tempS.length() < 1)
            return;

        int indexColon = tempS.indexOf(':',0);

        try
	    {
  		    if (indexColon >-1)
            {

                if (indexColon > 0)
                {
                    hourS = tempS.substring(0,indexColon);
                    minuteS = tempS.substring(indexColon+1,tempS.length());
                }
                else
                {
                    hourS = "0";
                    minuteS = tempS.substring(indexColon+1,tempS.length());
                }

            }
 		    else if (tempS.length()>2)
            {
                hourS = tempS.substring(0,tempS.length()-2);
                minuteS = tempS.substring(tempS.length()-2,tempS.length());
            }
            else
            {
                minuteS = tempS;
            }

        } catch (NullPointerException npe) {return;}
          catch( ArrayIndexOutOfBoundsException aioobe)    {return;}
        TimeCounter.HourCount = TurnInt(hourS);
        TimeCounter.MinuteCount = TurnInt(minuteS);

    }

    /**
     * Strips leading zeros and signs, then parses: "-05" gives 5, "0" stays 0, and blank or
     * non-numeric text gives 0.
     */
    private int TurnInt(String tempS)
    {
        int retInt = 0;
        try
        {
            try
            {
                tempS = tempS.trim();
                if (tempS.length()<1)	return 0;

                while ((tempS.length()>1) && (tempS.startsWith("0") || tempS.startsWith("-") ||
                tempS.startsWith("+")) )
                    tempS = tempS.substring(1,tempS.length()).trim();

                retInt = Integer.parseInt(tempS);

                return retInt;
            }
     		catch (NumberFormatException nfe)
            {
	    	    return retInt;
    		}
        }
        catch (NullPointerException e)
        {
			return retInt;
		}

    }

    private void LoadStudSet()
    {
    }

    /**
     * Returns the description of the code-list item at position code counting from 1: the text
     * after the first space found from index 1, so "AB text" gives "text".
     */
    private String translateCode(int code, String key)
    {
        String codeDesc = "";
        code--;
        PAMSComboBox matchCombo = createCombo.getBox(key);
		codeDesc = matchCombo.getItemAt(code).toString();
		int spaceSpot = codeDesc.indexOf(' ',1);
		if (spaceSpot>0 && codeDesc.length()>spaceSpot)
			codeDesc = codeDesc.substring(spaceSpot+1, codeDesc.length());
		return codeDesc;
	}

	/**
	 * Finds the first code-list item that starts with code and returns its text after the first
	 * space; if no item starts with it, the last item is used.
	 */
	private String translateCode(String code, String key)
    {
		String codeDesc = "";
		PAMSComboBox matchCombo = createCombo.getBox(key);
		int size = matchCombo.getItemCount();
		for (int l=0;l<size;l++)
		{
			codeDesc = matchCombo.getItemAt(l).toString();
			if (codeDesc.startsWith(code))
				l=size;
		}
		int spaceSpot = codeDesc.indexOf(' ',1);
		if (spaceSpot>0 && codeDesc.length()>spaceSpot)
			codeDesc = codeDesc.substring(spaceSpot+1, codeDesc.length());
		return codeDesc;
	}

	/**
	 * Uses the district number, with one leading zero removed, as an index into the districts_init
	 * list and returns the item text after its first space, or "D" plus the number when that text
	 * is empty; errors leave an empty string.
	 */
	private String getDistrictInitials(String districtNumber)
    {
		PAMSComboBox matchCombo = createCombo.getBox("districts_init");
		String districtName = "";
		if (districtNumber.startsWith("0"))
			districtNumber = districtNumber.substring(1, districtNumber.length());
		districtNumber = districtNumber.trim();
		try
		{
			int spot = Integer.parseInt(districtNumber);
			districtName=matchCombo.getItemAt(spot).toString().trim();
			System.out.println(districtName);
		    int indexSpace = districtName.indexOf(' ',1);
		    if (indexSpace>0)
			    districtName = districtName.substring(indexSpace, districtName.length());
			districtName = districtName.trim();
			if (districtName.length()<1)
				districtName = "D"+districtNumber;
			System.out.println("DN: "+districtName);
		}
		catch(Exception exc){}
		return districtName;
	}

    	private String getDistrict(String districtNumber)
    {
    	    String codeDesc = "";
	    PAMSComboBox matchCombo = createCombo.getBox("districts");
	    int originalDistrict = Integer.parseInt(districtNumber);
	    int max = matchCombo.getItemCount();
	    Object compare;
	    String compS;
	    for (int spot=0; spot<max; spot++)
	    {
		    matchCombo.setSelectedIndex(spot);
	    }
	    compare = matchCombo.getSelectedItem();
	    if (compare!=null)
		{
		    compS = compare.toString().trim();
		    if (compS.length()>1)
		    {
			    int indexSpace = compS.indexOf(' ',1);
			    String numberPart = compS.substring(0,indexSpace);
				if (Integer.parseInt(numberPart) == originalDistrict)
				{
				    return compS.substring(indexSpace+1, compS.length());
				}
		    }
		}
	    return "";
    }//End of GetDistrict

    /**
     * Writes an empty string into every cell through the table's setValueAt.
     */
    private void clearTable(JTable tempTable)
    {
                for (int i=0; i<tempTable.getRowCount(); i++)
                    for (int j=0; j<tempTable.getColumnCount(); j++)
                        tempTable.setValueAt("",i,j);
    }

    /**
     * Days in a month: February gives 29 whenever the year is divisible by 4, and a month outside
     * 1 to 12 gives 28.
     */
    public int GetLastDayOfMonth(int myMonth,int myYear2001)
	{
		int myYear = myYear2001;
		int returnlastDay=28;

		switch (myMonth)
		{
			case 1:returnlastDay=31;
				break;
			case 2:returnlastDay=28;
				break;
			case 3:returnlastDay=31;
				break;
			case 4:returnlastDay=30;
				break;
			case 5:returnlastDay=31;
				break;
			case 6:returnlastDay=30;
				break;
			case 7:returnlastDay=31;
				break;
			case 8:returnlastDay=31;
				break;
			case 9:returnlastDay=30;
				break;
			case 10:returnlastDay=31;
				break;
			case 11:returnlastDay=30;
				break;
			case 12:returnlastDay=31;
				break;
		}
		if ((myYear % 4)==0 && myMonth ==2)
			returnlastDay=29;
		return returnlastDay;
	}

    /**
     * If the code list named input has fewer than two items, a section for it is appended to the
     * named text file through addFileText.
     */
    private void getManualEntry(String FileName, String input)
    {
	JComboBox newCombo = createCombo.getBox(input);
	int max = newCombo.getItemCount();
	System.out.println("MAX: "+max);
	if (max<2)
	{
		System.out.println("ADDING FILE ENTRY"+input);
		addFileText(FileName,input);
	}
    }

    /**
     * Appends input to a text file. "Manual.txt" goes to Manual.txt in the working folder, wrapped
     * as a "[<input>REFCODES]" section; other names go to txt\\<name>.txt. IO errors are ignored.
     */
    private void addFileText(String FileName,String input)
    {
        try
        {
            if (FileName.equals("Manual.txt"))
            {
                FileName = "Manual";
                Directory = "";
                input = "\n\n["+input+"REFCODES]\nSTART EDITING FILE HERE.\n";
            }
            else
                Directory = "txt\\";
            System.out.println(Directory+" "+input);
            PrintWriter printwrite = new PrintWriter(new FileWriter(Directory+FileName+".txt",true));
            printwrite.print(input);
            System.out.println(input);
            printwrite.close();
            Directory="txt\\";
        }
        catch (IOException ioe)
        {}
    }

    /**
     * Overwrites Directory + name + ".txt" with input; IO errors are ignored.
     */
    private void setFileText(String FileName,String input)
    {
	try
	{
		PrintWriter printwrite = new PrintWriter(new FileWriter(Directory+FileName+".txt"));
		System.out.println(Directory+FileName+".txt");
		printwrite.print(input);
		printwrite.close();
	}
	catch (IOException ioe)
        {}
    }

    /**
     * Reads Directory + name + ".txt" into a string using the stream's available() size; any
     * failure gives an empty string.
     */
    public String getFileText(String FileName)
    {
		FileName = Directory + FileName + ".txt";
		String formattedText = "";
		try
		{
			FileInputStream inFile = new FileInputStream(FileName);
			int inBytes = inFile.available();
			byte[] inBuf = new byte[inBytes];
			inFile.read(inBuf,0,inBytes);
			formattedText = new String(inBuf);
		}
		catch (Exception ioe){}
		return formattedText;
	}

    /**
     * Today as MM/dd/yyyy with the last four characters replaced by the year minus one.
     */
    private String getLastLDate()
	{
		String repdate=null;
		String reptime=null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat="MM/dd/yyyy";
		String timeformat=" hh:mm:ss ";
		String currtime=null;
		String currdate=null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND,3);
		dateform.applyPattern(dateformat);
		currdate=dateform.format(realDate.getTime());
		String lastYear = currdate.substring(currdate.length()-4,currdate.length());
		int lastYearNum = (Integer.parseInt(lastYear))-1;
		currdate = currdate.substring(0,currdate.length()-4)+(new Integer(lastYearNum)).toString();

		return currdate;
	}

    /**
     * Today as MM/dd/yyyy with the last four characters replaced by the year plus one.
     */
    private String getNextLDate()
	{
		String repdate=null;
		String reptime=null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat="MM/dd/yyyy";
		String timeformat=" hh:mm:ss ";
		String currtime=null;
		String currdate=null;
		GregorianCalendar realDate = new GregorianCalendar();
		realDate.add(Calendar.SECOND,3);
		dateform.applyPattern(dateformat);
		currdate=dateform.format(realDate.getTime());
		String lastYear = currdate.substring(currdate.length()-4,currdate.length());
		int lastYearNum = (Integer.parseInt(lastYear))+1;
		currdate = currdate.substring(0,currdate.length()-4)+(new Integer(lastYearNum)).toString();

		return currdate;
	}

    /**
     * Reloads and rebuilds the count table. The first call, while justStarted is true, only builds
     * a blank table; later calls clear jPanel1, run loadAll and rebuild. A NullPointerException
     * from loadAll is swallowed so whatever rows holds is still shown.
     */
    private void UpdateMemberTable()
	{
		if (!justStarted)
        {

			jPanel1.removeAll();
			TableScroll.removeAll();
            try
            {
                loadAll();
            }
            catch(NullPointerException npe)
            {

            }
		}
                SetTable(0,70,790,330);
                buildLayout();
    }

    /**
     * Scrolls the count table first to row + 17, capped at maxRow - 1, and then to row itself, so
     * the view stops with row near the top; failures are only logged.
     */
    private void scrollRowToTop(int row)
        {
                int r=row;
                if (row+17>maxRow)
                        r=(maxRow-1);
                else
                        r=(row+17);
		try
		{
			makeRowVisible(memberTable, r);

		}
		catch (Exception exc)
		{
			System.out.println("Scroll Row To Top: make row visible 1");
		}
                try
		{
			makeRowVisible(memberTable, row);

		}
		catch (Exception exc)
		{
			System.out.println("Scroll Row To Top: make row visible 2");
		}
         }

         //This is needed to scroll the members into view.

    private void makeRowVisible(JTable table, int row)
        {
		// Scrolls the table so the cell at row and column elementSort becomes visible.
		Rectangle cellRect = table.getCellRect(row, elementSort, true);
		if (cellRect != null)
                {
			table.scrollRectToVisible(cellRect);
                }
        }

    private void setDefaults()
    {
     }

    /**
     * Parses a grade after removing leading zeros: "07" gives 7, while "00" becomes "" and gives 0
     * through the caught NumberFormatException, as does any non-numeric text.
     */
    private int takeOffZeros(String s)
    {
		String aString = s;
		int newInt = 0;
		while (aString.startsWith("0") && aString.length()>0)
			aString = aString.substring(1);
		try
		{
			newInt = Integer.parseInt(aString);
		}
		catch (NumberFormatException nfe)	{}
		return newInt;
	}

	private void setAsDateField(JTextField tempsField)
    {

        tempsField = new JTextField();
        tempsField.setPreferredSize(new Dimension(70,19));
		tempsField.setBackground(yellowColor);
		tempsField.setEditable(false);

    }

    private void showErrorDialog( String title, String message )
    {
        JOptionPane.showMessageDialog( this, message, title, JOptionPane.ERROR_MESSAGE );
    }

    private void showMessageDialog( String title, String message )
    {
        JOptionPane.showMessageDialog( this, message, title, JOptionPane.INFORMATION_MESSAGE );
    }

/**
 *  show Permission Denied
 */
public static void showPermissionDialog( ) {
    javax.swing.JOptionPane.showMessageDialog(
        null, "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.", "PERMISSIONS BLOCK",  javax.swing.JOptionPane.INFORMATION_MESSAGE );
}

/**
 * Version text shown in the window title and on reports.
 */
public String getVersion() {
        return "08.09.11" ;
                           // the program version number
    }

 private String getVersDate() {
    return getVersion() ;
 }

/**
 * Read-only table model over a fixed Object[][] and a header vector, wrapped by the count table's
 * sorter.
 */
class defTableModel extends AbstractTableModel
{

    private Object[][] data = null;
    private Vector headers = null;

    public defTableModel(Object[][] obj, Vector head)
    {
        data = obj;
        headers = head;
    }

    public int getRowCount()
    {
        return data.length;
    }

    public int getColumnCount()
    {
        return headers.size();
    }

	public Object getValueAt(int row, int col)
    {
        // Out-of-range reads give an empty string instead of throwing.
        if (row<0 || row>=getRowCount() || col<0 || col>=getColumnCount())
            return "";
        else
            return data[row][col];
    }

    public String getColumnName(int col)
    {
        String s = (String)headers.get(col);
        if (MiscFunctions.isEmptyOrNull(s)) s = "";
        return s;
    }

    /**
     * The column class comes from row 0. The loaders put only strings in cells, and an empty model
     * returns "" here, so the class is String.
     */
    public Class getColumnClass(int c)	{
        return getValueAt(0, c).getClass();
    }

    /**
     * No cell is editable, so the editors set in setMemberColumns are never started.
     */
    public boolean isCellEditable(int row, int col)
    {
         return false;
    }

    /**
     * Writes into the array and notifies listeners so the view repaints the cell; clearTable
     * relies on this.
     */
    public void setValueAt(Object value, int row, int col)
    {

        data[row][col] = value;

        fireTableCellUpdated(row, col);

    }

}

/**
 * Same model for the listing table.
 */
class infoTableModel extends AbstractTableModel
{

    private Object[][] data = null;
    private Vector infoHeaders = null;

    public infoTableModel(Object[][] obj, Vector head)
    {
        data = obj;
        infoHeaders = head;
    }

    public int getRowCount()
    {
        return data.length;
    }

    public int getColumnCount()
    {
        return infoHeaders.size();
    }

	public Object getValueAt(int row, int col)
    {
        if (row<0 || row>=getRowCount() || col<0 || col>=getColumnCount())
            return "";
        else
            return data[row][col];
    }

    public String getColumnName(int col)
    {
        String s = (String)infoHeaders.get(col);
        if (MiscFunctions.isEmptyOrNull(s)) s = "";
        return s;
    }

    public Class getColumnClass(int c)	{
        return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col)
    {
         return false;
    }

    public void setValueAt(Object value, int row, int col)
    {

        data[row][col] = value;

        fireTableCellUpdated(row, col);

    }

}

/**
 * Same model for the not-reported table.
 */
class nrTableModel extends AbstractTableModel
{

    private Object[][] data = null;
    private Vector nrHeaders = null;

    public nrTableModel(Object[][] obj, Vector head)
    {
        data = obj;
        nrHeaders = head;
    }

    public int getRowCount()
    {
        return data.length;
    }

    public int getColumnCount()
    {
        return nrHeaders.size();
    }

	public Object getValueAt(int row, int col)
    {
        if (row<0 || row>=getRowCount() || col<0 || col>=getColumnCount())
            return "";
        else
            return data[row][col];
    }

    public String getColumnName(int col)
    {
        String s = (String)nrHeaders.get(col);
        if (MiscFunctions.isEmptyOrNull(s)) s = "";
        return s;
    }

    public Class getColumnClass(int c)	{
        return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col)
    {
         return false;
    }

    public void setValueAt(Object value, int row, int col)
    {

        data[row][col] = value;

        fireTableCellUpdated(row, col);

    }

}
}
