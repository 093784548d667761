/*
 * Edits one schedule block: header values plus course sections placed by period in four semester
 * tables, all stored as rows of the blocks table. Both constructors store the passed values and
 * call SetupAllData, which loads teachers and rooms, runs the header test, reads options and opens
 * the new-block form. The longer constructor then calls setShowBlock, which reads the header and
 * builds the tables through showingNext and getSched. Cell clicks go through setupBlockAction to
 * TableAction. DoSaveEntry passes the scTeaGrid choice through displaySavedSchedule to
 * insertCourse, which deletes and reinserts rows and rebuilds the tables.
 */
package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscLoadDisplay;
import pams.misc.miscStudList;
import pams.misc.showDialog;
import java.sql.SQLException;
import pams.misc.Functions;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scBlockSchedFastLoaderLogic;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.util.HashMap;
import javax.swing.JOptionPane;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PAMSKeyButton;
import pams.misc.miscPrintSchedules;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JLabel;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import javax.swing.ButtonGroup;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.AbstractTableModel;
import pams.misc.MiscFunctions;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import pams.misc.FormatDate;
import pams.misc.GetADate;

/**
 * Frame for working on a schedule block's area. The constructor initialises its
 * state from the passed block header values and loads the block-area data.
 */
public class scBlockArea extends JFrame {

  /**
   * Builds the area without a block number. origblocknoS and UniversalBlockNo keep their empty
   * starting values, and schoolNumberS and schoolDistrictS also stay empty, so getTeachers returns
   * at once. Unlike the longer constructor, this one does not call setShowBlock itself; a block
   * window opens only through the new-block form's save. Field initializers have already run when
   * this body starts, so the assignments here are not undone by the declarations that follow.
   */
  public scBlockArea(JDialog parentDial, Master m, String key, JCheckBox passedChangeBox, Statement passStatement,
                     String homeroomtea, String ingrade, String year, String school, String district, Vector yearV,
                     Vector schoolVector, Vector districtVector, boolean doublers, String username,
                     String homeroomteaid, boolean inshowcommsBool, String inhrroomnumS, String inblockName,
                     String inblockNotesS) {
    super();
    master = m;
    dl = new DataLink(master);
    mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    showcommsBool = inshowcommsBool;
    schoolV = schoolVector;
    districtV = districtVector;
    oblockGrade = ingrade;
    htea = homeroomtea;
    hteaid = homeroomteaid;
    HRoom = inhrroomnumS;
    blname = inblockName;
    blockNotesS = inblockNotesS;

    // Null notes and room become empty and are trimmed, so later equals and length checks never
    // meet null.
    if (blockNotesS == null) {
      blockNotesS = "";
    }
    blockNotesS = blockNotesS.trim();

    if (HRoom == null) {
      HRoom = "";
    }
    HRoom = HRoom.trim();

    parent = parentDial;
    loadBlocksBox = passedChangeBox;

    headgdS = ingrade;
    if (headgdS == null) {
      headgdS = "";
    }
    headgdS = headgdS.trim();

    UniversalYear = year;
    if (UniversalYear == null) {
      UniversalYear = "";
    }
    UniversalYear = UniversalYear.trim();

    // An empty year only produces a notice; construction goes on and every later query filters on
    // the empty year.
    if (UniversalYear.equals("")) {
      System.out.println("in scBlockArea.java, UniversalYear is blank");
      new showDialog(getContentPane(), "Year passed to block area is empty", true);
    }

    UniversalDistrict = district;
    UniversalSchool = school;
    yearVector = yearV;
    KEY = key;
    // Built before SetupAllData because ReadOptions, called from there, reads the stored options
    // through it.
    mp = new miscPreferences(district, school, username, Master.getConnection());
    mp.checkTable();

    SetupAllData(m);
  }

  /**
   * Set by TableAction once it has shown the master schedule picker; each single press in
   * setupBlockAction clears it together with setting FirstAct.
   */
  private boolean justRan = false;
  private boolean alreadyChecked = false;
  private boolean didnewrooms = false;
  /**
   * Rows of teacher, staff number and room for the teacher list, rebuilt by getTeachers; the first
   * row is always blank.
   */
  Vector teacherV = new Vector(1, 1);
  /**
   * True when the course last looked up by DoSaveEntry has a credit starting with 0.5 or .5; it
   * then stops an entry for semester 1 or 3 from being copied into the following semester.
   */
  private boolean half = false;
  miscPreferences mp = null;
  DataLink dl = null;
  miscJPAMSUtils mutil = null;
  private String htea = "";
  private String hteaid = "";
  String headgdS = "";
  /**
   * The one open teacher or room list; every listener disposes it before building the next.
   */
  scShowQuery thisQuery;

  /**
   * School used for the last teacher load; when the school selected in the form differs,
   * getTeachers runs again.
   */
  private String lastSchoolNumber = "";
  private boolean newblock = false;

  /**
   * Semester table, 1 to 4, that the next save targets; DoSaveEntry copies trueTable into it and
   * falls back to 1 when the value is out of range.
   */
  private int Table = 1;
  private int OriginalTable = -1;
  private int dialwidthI = 630;

  String updatedCount = "";
  /**
   * Period through Dow hold the choice that DoSaveEntry reads from resourceDialog and passes on to
   * displaySavedSchedule.
   */
  String Period = "";
  String Teacher = "";
  String Room = "";
  String Course = "";
  String Section = "";
  String Dow = "";
  /**
   * Section, room and period of the previous save. DoSaveEntry skips a save that repeats all three
   * while both of the first two semester tables already show a course in the target row.
   */
  String lastSection = "";
  String lastRoom = "";
  String lastPeriods = "";
  String gGrade = "";
  private boolean Inserted = false;
  /**
   * True after the fill dialog's add choice is taken; insertCourse then keeps the rows of the
   * section already in the target row instead of deleting them.
   */
  private boolean Insert = false;
  private boolean showcommsBool = false;
  /**
   * Set when the section about to be deleted is the block's only one and the block has no number
   * or no header record; after a delete, the window title then drops the block number.
   */
  private boolean resetblknoBool = false;
  /**
   * Result of the header test in SetupAllData, which runs only when a block number was passed in.
   */
  private boolean hasHeaderRecordBool = false;
  /**
   * Row selected at the last press; the replace choice in the fill dialog writes the entry there.
   */
  private int ReplaceRow = -1;
  /**
   * Fixed-width text of each semester table, built by printSaves just before the print button
   * hands the tables over.
   */
  private String PrintingString1 = "";
  private String PrintingString2 = "";
  private String PrintingString3 = "";
  private String PrintingString4 = "";
  /**
   * Trimmed block number passed to the longer constructor; empty means the block has no number
   * yet. It controls the header reads in setShowBlock, the header test, the delete warning and the
   * close warning, and it keeps its value after a new-block save sets UniversalBlockNo.
   */
  private String origblocknoS = "";
  private Vector schoolV = new Vector(1, 1);
  private Vector districtV = new Vector(1, 1);

  private JCheckBox yesCheckA = new JCheckBox("YES");
  private JCheckBox noCheckA = new JCheckBox("NO");
  private JCheckBox yesCheckB = new JCheckBox("YES");
  private JCheckBox noCheckB = new JCheckBox("NO");
  /**
   * Set when KEY was ADDCOR; the new-block save then uses block number 0 instead of deriving a new
   * one.
   */
  private boolean addingCor = false;
  private JCheckBox yesCheckC = new JCheckBox("YES");
  private JCheckBox noCheckC = new JCheckBox("NO");
  private JCheckBox yesCheckD = new JCheckBox("YES");
  private JCheckBox noCheckD = new JCheckBox("NO");
  private boolean ThirdChoice = true;
  private boolean FourthChoice = true;

  private boolean ACond = true, BCond = false, CCond = false, DCond = true;

  private Master master = null;
  /**
   * Master schedule picker. TableAction builds a fresh one on each qualifying click and
   * DisplayOptions builds another; DoSaveEntry reads the choice from its public fields.
   */
  scTeaGrid resourceDialog = null;

  /**
   * Window showing the tables as first loaded. ORG opens it, and PREV, NEXT or closing the block
   * window closes it.
   */
  private miscLoadDisplay originalDisplay = null;
  private miscStudList studList;

  private manualReader mr = new manualReader();

  private JDialog optionsDialog = new JDialog();
  /**
   * The new-block form or the header-change form; each form disposes the previous one before it
   * opens.
   */
  private JDialog newDialog = null;

  /**
   * Holds the four semester tables as a 2 by 2 grid; showingNext empties and refills it on every
   * rebuild.
   */
  private JPanel TablePanel = new JPanel(new GridLayout(2, 2));
  private JPanel ButtonPanel = new JPanel(new GridLayout(1, 9));
  private JPanel GeneralPanel = new JPanel(new GridLayout(3, 1));
  public Color panelbg = new Color(102, 153, 153);
  private Color yellowColor = new Color(250, 251, 206);
  private Color lightBlueColor = new Color(204, 255, 255);
  private Color lightGreenColor = new Color(204, 255, 204);
  public static Color brightpanelbg = new Color(0, 138, 138);
  public Color brightBlueColor = new Color(104, 255, 255);
  private Color lightpanelbg = new Color(204, 255, 204);

  private JTable schedTable1;
  private JTable schedTable2;
  private JTable schedTable3;
  private JTable schedTable4;

  private JScrollPane TableScroll1;
  private JScrollPane TableScroll2;
  private JScrollPane TableScroll3;
  private JScrollPane TableScroll4;
  /**
   * Seven headers PD, RM, SEMn, TEA, LOD, SEC and DOW. Every table row holds seven cells in this
   * order: period, room, course, teacher, student count, section and day pattern.
   */
  private Vector schedColHeadersV;
  /**
   * Rows produced by the last getSched call; showingNext reads them right after each call, before
   * the next semester replaces them.
   */
  private Vector schedRowDataV;
  private Vector schedRowV;
  private Vector extraRowsV;
  private Vector extraRowV;
  /**
   * Snapshots of each table taken when showingNext is called with true, shown by the ORG button;
   * rebuilds after a save or delete leave them alone.
   */
  private Vector orgVector1 = new Vector(1, 1);
  private Vector orgVector2 = new Vector(1, 1);
  private Vector orgVector3 = new Vector(1, 1);
  private Vector orgVector4 = new Vector(1, 1);

  /**
   * Header rows read by setShowBlock; hasrecB there records whether it holds any row.
   */
  private ResultSet NoQuery = null;
  /**
   * Schedule rows of the semester being loaded; getSched closes the previous set before replacing
   * it, and getValue reads from its current row.
   */
  private ResultSet rs = null;
  /**
   * Result set shared by Query, getTeachers, getRooms, UpdateCount, showChangeDialog and
   * insertCourse. Each run replaces the last, so values must be read before the next query starts.
   */
  private ResultSet CentralQuery = null;
  private ResultSet CentralQuery2 = null;

  private boolean justDeleted = false;
  private boolean InsertingRotation = false;

  /**
   * Mode passed in. ADDCOR is turned into NEW with addingCor set, and NEW opens the new-block form
   * from SetupAllData.
   */
  private String KEY = "";
  /**
   * Values prefixed with o appear in the ORG window title; oblockGrade is also the grade handed to
   * the master schedule picker and preselected in the forms.
   */
  private String oblockName = "";
  private String oblockGrade = "";
  private String oHRTea = "";
  private String oHRoom = "";
  private String blname = "";
  private String blockGrade = "";
  private String HRTea = "";
  private String HRoom = "";
  private String HRTeaIDS = "";
  private String blockNotesS = "";
  /**
   * ORDER BY clause chosen from the clicked column and passed to the master schedule picker.
   */
  private String Order = "";
  /**
   * Section already in the row being written. insertCourse deletes that section's rows for the
   * semester before inserting, unless Insert is true.
   */
  private String oldSection = "";

  /**
   * Column of the last click; 5 is the SEC column, whose click asks to delete the section.
   */
  private int spot = 0;
  private int row = 0;
  private int schedrowCnt = 0;
  private int schedcolCnt = 0;
  private int schedMaxCol = 0;
  private int lastPeriod = -1;
  private int repeatCount = 0;
  private int FinalRepeatCount = 0;
  private int repeatCount1 = 0;
  private int repeatCount2 = 0;
  private int repeatCount3 = 0;
  private int repeatCount4 = 0;
  private int rotatingRow = 0;
  private int ComparedSpot = 0;

  private String blockNumber = "";

  /**
   * Yes and no pairs for the setup options; DisplayOptions puts each pair in a ButtonGroup so only
   * one box of a pair stays selected.
   */
  private JCheckBox yesCopyGP1GP2CB = new JCheckBox("YES", true);
  private JCheckBox noCopyGP1GP2CB = new JCheckBox("NO", false);

  private JCheckBox yesShowOnlyGradeCB = new JCheckBox("YES");
  private JCheckBox noShowOnlyGradeCB = new JCheckBox("NO");
  private JCheckBox yesShowAnyGPCB = new JCheckBox("YES");
  private JCheckBox noShowAnyGPCB = new JCheckBox("NO");
  private JCheckBox yesSkipLCodesCB = new JCheckBox("YES");
  private JCheckBox noSkipLCodesCB = new JCheckBox("NO");
  private JCheckBox yesSchoolCB = new JCheckBox("YES");
  private JCheckBox noSchoolCB = new JCheckBox("NO");

  private Vector yearVector = new Vector(1, 1);
  /**
   * Combo boxes of the block forms. insertCourse also reads GPFieldC and periodFieldC, so the
   * semester range chosen there reaches every course row.
   */
  private PAMSComboBox gradeFieldC = new PAMSComboBox();
  private PAMSComboBox periodFieldC = new PAMSComboBox();
  private PAMSComboBox GPFieldC = new PAMSComboBox();
  /**
   * Stored as Y or N in blbool1.
   */
  private JCheckBox autoCarryOver = new JCheckBox("AUTOMATICALLY USE IN ALL FUTURE YEARS: ");
  private JTextField NameField = new JTextField();
  private JTextField writerField = new JTextField();

  private JTextField roomField = new JTextField();
  /**
   * insertCourse reads this as the homeroom teacher, falling back to HRTea when it is empty.
   */
  private JTextField teaField = new JTextField();
  /**
   * Filled only by the teacher lists and not editable by typing; stored in blchar0.
   */
  private JTextField hrteaidField = new JTextField();

  private JTextArea CommentsArea = new JTextArea();
  private JScrollPane ListScroll = new JScrollPane();
  private JList Selection3 = new JList();
  private JList Selection4 = new JList();
  private JDialog teaDial = null;
  private JDialog roomsDial = new JDialog();

  private DefaultListModel StaffIDModel = new DefaultListModel();
  private DefaultListModel TeacherModel = new DefaultListModel();
  private DefaultListModel roomsModel = new DefaultListModel();

  private JPanel bothScroll = new JPanel();

  private boolean calledRooms;
  private boolean RecordChanged = false;
  private boolean loadingRooms = false;
  private boolean teaLoaded = false;
  private String mainTeaID = "";

  private JList roomsList = new JList();

  private JTextField NewAdditionT = new JTextField();

  private ResultSet resEmpsubRS = null;
  /**
   * Checkbox owned by the caller; toggled after a new block is saved so that its listeners run.
   */
  private JCheckBox loadBlocksBox = new JCheckBox();

  /**
   * Capacity entry; its text defaults to 33 and is stored as blhrload.
   */
  private TimeCounter blockSizeTC = new TimeCounter(36, false);
  /**
   * Capacity captured by the new-block save; insertCourse stores it when the block has no rows
   * yet.
   */
  private String newBlockLoadS = "";

  /**
   * Keys for the blocks queries: block number, school, district and year. Several methods cut the
   * school to its last three characters, and loadRooms overwrites the school and district with the
   * values held by scBlockSched.
   */
  String UniversalBlockNo = "";
  String UniversalSchool = "";
  String UniversalDistrict = "";
  String UniversalYear = "";
  /**
   * Main block window holding the tables and buttons; setShowBlock disposes and replaces it.
   */
  JDialog blockDeDial = new JDialog();

  private int lastspot = -1;

  private boolean firstCourse = false;
  boolean SecondAction = false;
  private String rowSpot = "";
  private String period = "";
  private String room = "";
  private String course = "";
  private String section = "";
  private String teacher = "";
  /**
   * Number of the block whose header showChangeDialog is editing; used in the header update and
   * the student homeroom update.
   */
  private String ChangingBlockNo = "";
  private String load = "";
  private String load2 = "";
  private String dow = "";
  /**
   * Grade picked in the new-block form. insertCourse falls back to blockGrade, then to
   * scBlockQuickLoad.grade, when it is empty.
   */
  private String grade = "";
  /**
   * Set by every single press and by DisplayOptions. TableAction's first branch loads and shows
   * the master schedule picker while it is set, then clears it.
   */
  boolean FirstAct = true;
  boolean FirstAction = false;

  /**
   * Option values set by ReadOptions, changed in the options dialog and stored when that dialog
   * closes. copyGP1GP2 makes an entry for semester 1 or 3 also go into the next semester.
   */
  boolean copyGP1GP2 = true;
  boolean doubleWidth = false;
  boolean onlyGradeMast = false;
  boolean anyGPMast = false;
  boolean skipLCodes = true;
  boolean showingNext = false;
  boolean ThirdFourthChoice = true;
  boolean yesSchoolCBBool = true;

  /**
   * Table recorded on press and release in setupBlockAction; DoSaveEntry starts from it. Without a
   * prior click it is -1, and the save falls back to table 1.
   */
  private int trueTable = -1;

  JCheckBox ChangeResourceCB = new JCheckBox();
  private JCheckBox ChangeHeaderCB = new JCheckBox();
  /**
   * Turns row vectors into the two-dimensional array behind schedTableModel.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private schedTableModel schedModel1;
  private schedTableModel schedModel2;
  private schedTableModel schedModel3;
  private schedTableModel schedModel4;

  /**
   * Prompt shown when the target row already holds a section.
   */
  private JDialog fillDialog = new JDialog();
  /**
   * Arguments of a pending insertCourse call, kept so that the fill dialog listeners can call it
   * again once the user chooses.
   */
  private int univTable = 1;
  private int univRow = -1;
  /**
   * Row of the first conflict; the add choice writes the copy into the next semester using this
   * row.
   */
  private int firstRow = -1;

  /**
   * Set after a fill dialog choice has been applied; insertCourse returns at once while it is set,
   * and displaySavedSchedule clears it for each save.
   */
  boolean finished = false;

  /**
   * Set once a conflict prompt has been shown or a choice taken, so the nested insertCourse calls
   * skip the prompt; insertCourse clears it at its end.
   */
  private boolean wasRotated = false;
  /**
   * Set around the add choice's copy into the next semester, so that call looks up the section's
   * own row in table 2 or 4.
   */
  private boolean wasGPed = false;

  private JCheckBox insertNew = new JCheckBox();
  private JCheckBox replaceOld = new JCheckBox();

  private PAMSComboBox schoolC;
  private PAMSComboBox districtC;

  private String univSec = "";
  private String univTea = "";
  private String univCor = "";
  private String univRoom = "";
  private String univPerd = "";
  private String univStu = "";

  /**
   * Period of the entry being inserted; the row searches in insertCourse and insertTableValues
   * look for rows holding this period.
   */
  private String originalPeriod = "";
  private String mainName = "";
  private String count = "";
  private String univDow = "";
  /**
   * Copied from scBlockSched when the object is built; every database write requires it to equal
   * RW.
   */
  private String Permit = scBlockSched.Permit;

  /**
   * Keys of the block whose header showChangeDialog is editing. The update's WHERE clause uses
   * these, not the school and district chosen in the form.
   */
  private String ChangeYear = "";
  private String ChangeSchool = "";
  private String ChangeDistrict = "";

  private String duperBlockNo = "";

  private JDialog parent = null;

  /**
   * School and district used for teacher lookups. The list listeners reset them from the combo
   * boxes and cut the school to its last three characters.
   */
  private String schoolNumberS = "";
  private String schoolDistrictS = "";

  Vector rooms = new Vector(1, 1);
  /**
   * Row selected at the last release. DoSaveEntry writes there, and insertCourse falls back to it
   * for a negative row.
   */
  private int OriginalRow = 0;
  /**
   * While this is false, getRooms runs again on every press in the room field.
   */
  private boolean roomFilled = false;
  private Vector roomsV = new Vector(1, 1);

    //###################################################    
    // constructor
    //###################################################    
    public scBlockArea(final JDialog parentDial, final Master m, final String passType, 
            final JCheckBox passedChangeBox, final Statement passStatement, 
            final String hteas, final String ingrade, 
            final String year, final String school, 
            final String district, final Vector yearV, 
            final Vector schoolVector, final Vector districtVector, 
            final String blno, final String blyear, 
            final String blschool, final String bldistrict, final boolean doublers, 
            final String username, final String homeroomteaid, final boolean inshowcommsBool, 
            final String hroomnumS, final String inblockName, 
            final String inblockNotesS)   {
        
        // start values of the members kept elsewhere in this class
        doubleWidth = false;
        onlyGradeMast = false;
        anyGPMast = false;
        skipLCodes = true;
        ThirdFourthChoice = true;
        yesSchoolCBBool = true;
        trueTable = -1;
        ChangeResourceCB = new JCheckBox();
        ChangeHeaderCB = new JCheckBox();
        objArray = new VOV2MDObjectArray();
        fillDialog = new JDialog();
        univTable = 1;
        univRow = -1;
        firstRow = -1;
        finished = false;
        wasRotated = false;
        wasGPed = false;
        insertNew = new JCheckBox();
        replaceOld = new JCheckBox();
        univSec = "";
        univTea = "";
        univCor = "";
        univRoom = "";
        univPerd = "";
        univStu = "";
        originalPeriod = "";
        mainName = "";
        count = "";
        univDow = "";
        // Permit is read again from scBlockSched when the body starts.
        Permit = scBlockSched.Permit;
        ChangeYear = "";
        ChangeSchool = "";
        ChangeDistrict = "";
        duperBlockNo = "";
        this.schoolNumberS = "";
        this.schoolDistrictS = "";
        rooms = new Vector(1,1);
        OriginalRow = 0;
        roomFilled = false;
        roomsV = new Vector(1,1);
        justRan = false;
        alreadyChecked = false;
        didnewrooms = false;
        teacherV = new Vector(1,1);
        half = false;
        
        master = m;
        dl = new DataLink(master);
        mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        
        // A null or padded block number becomes trimmed text; empty means the block has no number
        // yet.
        String bl = blno;
        
        if (bl == null) {
            bl = "";
        } //endif
        
        bl = bl.trim();
        
        // origblocknoS keeps the number as passed, so later checks still know whether the block
        // started without one.
        origblocknoS = bl;
        showcommsBool = inshowcommsBool;
        
        schoolV = schoolVector;
        districtV = districtVector;
        this.oblockGrade = ingrade;
        // blockGrade starts as the passed grade; setShowBlock may replace it with the stored one.
        this.blockGrade = this.oblockGrade;
        this.htea = hteas;
        this.hteaid = homeroomteaid;
        this.HRoom = hroomnumS;
        
        this.blname = inblockName;
        this.blockNotesS = inblockNotesS;
        
        if (this.blname == null) {
            this.blname = "";
        } //endif
        this.blname = this.blname.trim();
        
        if (this.blockNotesS == null) {
            this.blockNotesS = "";
        } //endif
        this.blockNotesS = this.blockNotesS.trim();
        
        this.parent = parentDial;
        this.loadBlocksBox = passedChangeBox;
        
        headgdS = ingrade;
        if (headgdS == null) {
            headgdS = "";
        }
        headgdS = headgdS.trim();
        
        UniversalYear = year;
        if (UniversalYear == null) {
            UniversalYear = "";
        } //endif
        
        UniversalYear = UniversalYear.trim();
        
        if (UniversalYear.equals("")) {
            System.out.println("in scBlockArea.java, UniversalYear is blank");
            new showDialog(this.getContentPane(), 
                "Year passed to block area is empty", true);
        } //endif
        
        UniversalDistrict = district;
        
        UniversalSchool = school;
        this.yearVector = yearV;
        this.KEY = passType;
        
        // Trimmed copies used by miscPreferences and getTeachers; unlike UniversalSchool in
        // setShowBlock, the school is not cut to three characters here.
        this.schoolNumberS = school;
        if (this.schoolNumberS == null) {
            this.schoolNumberS = "";
        } //endif
        this.schoolNumberS = this.schoolNumberS.trim();
        
        schoolDistrictS = district;
        if (schoolDistrictS == null) {
            schoolDistrictS = "";
        } //endif
        schoolDistrictS = schoolDistrictS.trim();
        
        // Preferences are bound to the trimmed district and school before SetupAllData reads the
        // options.
        mp = new miscPreferences(this.schoolDistrictS, this.schoolNumberS, 
                        username, Master.getConnection());
        
        mp.checkTable();
        
        // UniversalBlockNo is set before SetupAllData, so a block number assigned by the new
        // block dialog is kept.
        UniversalBlockNo = bl;
        
        SetupAllData(m);
        
        // Opens the block window. For a NEW key the modal new-block form inside SetupAllData has
        // already closed by now, and this call disposes any block window that the form's save
        // opened.
        this.setShowBlock(blname, this.headgdS, HRoom, this.htea);
    }

    //################################################################################    
    final void DoSaveEntry() {
        // Copies the picker's current choice into the fields. resourceDialog is read without a
        // null check, so it must already exist, as it does after a table click or the setup
        // button.
        Table = trueTable;
        gGrade = resourceDialog.grade;
        Period = resourceDialog.period;
        Teacher = resourceDialog.teacher;
        Room = resourceDialog.room;
        Course = resourceDialog.course;
        Section = resourceDialog.section;
        Dow = resourceDialog.dow;
        
        String check1 = "";
        String check2 = "";
        // The entry is written to the row selected on the last release.
        int newrowI = OriginalRow;
        // Course cells of the first two semester tables at that row. Any read failure leaves the
        // check text empty, which lets the save go ahead.
        try {
            check1 = schedTable1.getValueAt(newrowI, 2).toString().trim();
            check2 = schedTable2.getValueAt(newrowI, 2).toString().trim();
        } catch (NullPointerException npe) {
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (Exception exc) {
        } //endtry
        
        // Saves when either course cell is empty or when section, room or period differs from the
        // previous save. For example, saving section 101 twice in a row, where both tables already
        // show a course, does nothing the second time.
        if ((!(check1.length() >= 1)) || (!(check2.length() >= 1)) || 
                (!(Section.equals(lastSection))) || (!(Room.equals(lastRoom)))
                || (!(Period.equals(lastPeriods)))) {

            lastSection = Section;
            lastRoom = Room;
            lastPeriods = Period;
            // Active student count for the section in this semester, stored in the load column.
            updatedCount = UpdateCount(Section, Table);
            
            //################################################
            // - get the credit of the course to find out
            //   whether it is a half credit
            //################################################
            String SelectS = "SELECT cocredit FROM courses WHERE  (codistrict = '" + schoolDistrictS.replace("'", "''") + "'" +
                    " or codistrict is null or codistrict = '') and (coschool = '" + schoolNumberS.replace("'", "''") + "' or coschool = '700' " +
                    "or coschool is null or coschool = '' ) and cocorlocal = '" + (Course == null ? null : Course.replace("'", "''")) + "' ";
            // -10 marks a grade that did not convert; the grade filter is then left out of the
            // credit query.
            int mygdI = -10;
            try {
                mygdI = Functions.atoi(gGrade);
            } catch (Exception convresogdex) {
                System.out.println("exception convresogdex is:  " + convresogdex);
                System.out.println("grade will NOT be used to get credit value from course file");
            } //endtry
            if (mygdI != -10) {
                SelectS = SelectS + " and cogdfrom = " + mygdI;
            }
            System.out.println("Query to get course credit in 'scBlockArea.java' SelectS is:  " + SelectS);
            // Runs through Query, which replaces CentralQuery.
            Query(SelectS);
            
            try {
                // Only the first matching course is used. When the query fails or finds nothing
                // the exception is swallowed, and half keeps its previous value.
                CentralQuery.first();
                
                String credit = CentralQuery.getString("cocredit").trim();

                // Credits written as 0.5, 0.50 or .5 count as half; 1.0 or 0.25 do not.
                if (credit.startsWith("0.5") || credit.startsWith(".5")) {
                    half = true;
                } else {
                    half = false;
                }
            } catch (NullPointerException npe) {
            } catch (SQLException sqle) {
            } //endtry
            
            OriginalTable = Table;
            
            // Table 1 is used when no valid table was recorded, as with the starting value -1.
            if (OriginalTable < 1 || OriginalTable > 4) {
                OriginalTable = 1;
                Table = 1;
            }

            //###################################################
            // display the saved entry
            //###################################################
            oldSection = "";
            Inserted = false;
            row = newrowI;
            ReplaceRow = row;
            
            // Places and writes the entry; for semester 1 or 3, a full-credit entry may also be
            // copied into the next semester.
            displaySavedSchedule(OriginalTable, row, updatedCount, Period, Teacher, Room, Course, Section, Dow);
        } //endif
    } //endmeth DoSaveEntry

  /**
   * Sets up the block data: teachers, rooms, listeners, the header record test
   * and the options. Returns nothing.
   */
  private void SetupAllData(Master m) {
    
    /* load the teachers */
    getTeachers();
    
    // loadRooms first sets UniversalDistrict and UniversalSchool to scBlockSched's static values,
    // so every later query uses those keys rather than the ones passed in.
    rooms = loadRooms();
    ChangeResourceCB.setSelected(false);

    // ChangeResourceCB is the same box handed to each scTeaGrid built here; its change events
    // reach the listener added here.
    ChangeResourceCB.addChangeListener(new ScBlockAreaChangeResourceChangeListener(this));

    master = m;

    // A null master is replaced by a new one, so that dialogs opened later still receive a value.
    if (master == null) {
      master = new Master();
    }

    /* Test to see if a header record exists, if so, set to true */
    hasHeaderRecordBool = false;
    // Only a block that already has a number can have stored rows, so the header test is skipped
    // for a new block.
    if (!origblocknoS.equals("")) {
      try {
        scBlockSchedFastLoaderLogic slogic = new scBlockSchedFastLoaderLogic();
        HashMap tHM = new HashMap();
        tHM.put("district", UniversalDistrict);
        tHM.put("school", UniversalSchool);
        tHM.put("blno", origblocknoS);
        tHM.put("year", UniversalYear);
        
        // The flag is set only when the first returned row reads true. An empty result throws, is
        // printed, and leaves the flag false.
        PamsData hPD = slogic.testForHeaderRecordNoSection(tHM, new PCLDataLink(Master.getConnection()));
        slogic = null;
        
        Vector isheaderV = hPD.get_ROWS();        
        String isHeaderS = isheaderV.elementAt(0).toString();
        isheaderV = null;

        if (isHeaderS == null) {
          isHeaderS = "";
        }
        isHeaderS = isHeaderS.trim();
        if (isHeaderS.equals("true")) {
          hasHeaderRecordBool = true;
        }
      }
      catch (Exception test4head) {
        test4head.printStackTrace();
      }
    }
    /* has header record test */

    addWindowListener(new ScBlockAreaWindowListener(this));
    /* read the options */
    ReadOptions();

    /* set the KEY to NEW if its equal to ADDCOR - add correction */
    if (KEY.equalsIgnoreCase("ADDCOR")) {
      // From here on ADDCOR is handled as NEW; addingCor keeps the difference for the save.
      KEY = "NEW";
      addingCor = true;
    }

    if (KEY.equalsIgnoreCase("NEW")) {
      // Opens the modal new-block form; this call returns only after the form closes.
      setGeneralPanel();
    }

  } // END OD SETUPALLDATA METHOD

  /**
   * Shows the block dialog for the current block, using the passed in values
   * when no original block number is set. Returns nothing.
   */
  private void setShowBlock(String blkname, String blkgrade, String blkbroomS, String blkteacher) {
    // Any earlier block window is disposed, so only one is open at a time.
    if (blockDeDial != null) {
      try {
        blockDeDial.dispose();
        blockDeDial = null;
      }
      catch (Exception closeblockdediaex1) {
        System.out.println("in scBlockArea.java, exception closeblockdediaex1 is:  " + closeblockdediaex1);
      }
    }
    // Non-modal, so the constructor and the other windows keep running while it is open.
    blockDeDial = new JDialog(parent, false);
    blockDeDial.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        // For a block without a number, rows reach the database only together with courses, so an
        // empty schedule means nothing was stored; the user is told on close.
        if (scheduleIsEmpty() && origblocknoS.equals("")) {
          JOptionPane.showMessageDialog(scBlockArea.this, "No schedule was found for the block.\n\nYour block was not saved.  You will\nneed to re-create the block.", "Block Not Saved", JOptionPane.ERROR_MESSAGE);
        }
        // Closing the block window also closes the master schedule picker, the options dialog and
        // the ORG view it may have opened.
        if (resourceDialog != null) {
          try {
            resourceDialog.disposeDialogs();
            resourceDialog.setVisible(false);
            resourceDialog.dispose();
            resourceDialog = null;
          }
          catch (Exception closeresodiaex1) {
            System.out.println("in scBlockArea.java, exception closeresodiaex1 is:  " + closeresodiaex1);
          }
        }
        try {
          if (optionsDialog != null) {
            optionsDialog.setVisible(false);
            optionsDialog = null;
          }
        }
        catch (Exception closeoptoindial) {
        }
        try {
          if (originalDisplay != null) {
            originalDisplay.setVisible(false);
            originalDisplay = null;
          }
        }
        catch (Exception closeorigdis) {
        }

        try {
          blockDeDial.setVisible(false);
          blockDeDial.dispose();
          blockDeDial = null;
        }
        catch (Exception closect) {
          closect.printStackTrace();
        }
      }
    });
    PAMSKeyButton PrintButton = new PAMSKeyButton("PRT BLK", "Print This Students Schedule With Comments", 10, brightpanelbg, lightpanelbg, brightBlueColor);
    PAMSKeyButton SetupButton = new PAMSKeyButton("SETUP", "Setup Operational Options", 10, brightpanelbg, lightpanelbg, brightBlueColor);
    PAMSKeyButton saveButton = new PAMSKeyButton("SAVE", "Save Block", 10, brightpanelbg, lightpanelbg, brightBlueColor);
    PAMSKeyButton orgButton = new PAMSKeyButton("ORG", "Display The Original Schedule Prior To Any Changes.", 10, brightpanelbg, lightpanelbg, brightBlueColor);
    PAMSKeyButton prevButton = new PAMSKeyButton("PREV", "Obtain Previous Active Student Schedule For This Grade.", 10, brightpanelbg, lightpanelbg, brightBlueColor);
    PAMSKeyButton nextButton = new PAMSKeyButton("NEXT", "Obtain Next Active Student By Grade.", 10, brightpanelbg, lightpanelbg, brightBlueColor);
    PAMSKeyButton helpButton = new PAMSKeyButton("HELP", "Help From Manual", 10, brightpanelbg, lightpanelbg, brightBlueColor);

    /* print the current block */
    PrintButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {

        // Reads the switch rows to decide how many semesters the printout uses, builds the text of
        // each table and hands all four to miscPrintSchedules.
        PreparedStatement swPS = null;
        ResultSet swRS = null;
        
        String sS = "";
        try {
          // Type 03 switch rows for this year, district and school, in numeric order of the
          // highest grade each row covers.
          sS = "select swgpschedtype, swgpgdfrom, swgpgdthru from switches where swyear = ? and swdistrict = ? and swschool = ? and swrectype = '03' order by to_number(swgpgdthru,'00')";
                    
          swPS = dl.prepareStatement(sS,false);
          swPS.setString(1,UniversalYear);
          swPS.setString(2,UniversalDistrict);
          swPS.setString(3,UniversalSchool);
          
          System.out.println("in scBlockArea.java, switches query is:  " + swPS.toString());
          
          swRS = swPS.executeQuery();
        }
        catch (Exception readswitchdbaseerr) {
          System.out.println("in PrintButton.addActionListener of scBlockArea.java, exception 'readswitchdbaseerr' is:  " + readswitchdbaseerr.toString());
          readswitchdbaseerr.printStackTrace();
        }

        // numschsemeI stays -1 until a switch row matches. blkgdI stays -2 when the grade
        // conversion throws, which skips the search.
        int numschsemeI = -1;
        int blkgdI = -2;
        try {

          blkgdI = Functions.atoi(blockGrade);
        }
        catch (Exception convblkgderr) {
          System.out.println("exception convblkgderr is:  " + convblkgderr.toString());
        }

        String gdtS = "";
        int gdtI = -2;
        String nosemS = "";
        try {

          if (blkgdI > -2) {
            if (swRS != null && swRS.first()) {
              do {
                gdtS = swRS.getString("swgpgdthru");
                if (gdtS == null) {
                  gdtS = "";
                }
                gdtS = gdtS.trim();
                gdtI = -2;
                try {
                  gdtI = Functions.atoi(gdtS);
                }
                catch (Exception convswgdterr) {
                  System.out.println("exception convswgdterr is:  " + convswgdterr.toString());
                }

                // The first row whose highest grade is at or above the block's grade decides. For
                // example, with rows up to grade 5 (type 9) and up to grade 8 (type 6), a grade 7
                // block skips the first row and takes type 6, giving 2.
                if (blkgdI <= gdtI) {
                  nosemS = swRS.getString("swgpschedtype");
                  if (nosemS == null) {
                    nosemS = "";
                  }
                  nosemS = nosemS.trim();
                  numschsemeI = Functions.atoi(nosemS);
                  // Types 6 and 9 print as two semesters; any other type prints as four.
                  if (numschsemeI == 6 || numschsemeI == 9) {
                    numschsemeI = 2;
                  }
                  else {
                    /*
                     * default to 4 semester, if neither 6 or 9
                     */
                    numschsemeI = 4;
                  }
                  break;
                }
              } while (swRS.next());
            }
          }
        }
        catch (Exception getnumseme) {
          System.out.println("in scBlockArea.java, PrintButton.addActionListener, exception getnumseme is:  " + getnumseme.toString());
          new showDialog(blockDeDial.getContentPane(), "Problem getting the number of semesters\n" + "your school has.\n\n" + "Defaulting in 4 semesters.\n\n" + "Grade:  " + blockGrade + "\n" + "Year:  " + UniversalYear + "\n" + "Dist:  " + UniversalDistrict + "\n" + "Sch:   " + UniversalSchool + "\n" + "\nERROR:\n\n" + getnumseme.toString(), true);
          numschsemeI = 4;// default to 4 semester, in case of error
        }

        // swRS is null when the query failed; the close is wrapped so that case passes quietly.
        try {
          swRS.close();
          swRS = null;
        }
        catch (Exception closeswRS) {
        }

        // Still -1 here when no row matched; four semesters are used after a notice.
        if (!(numschsemeI == 2 || numschsemeI == 4)) {
          new showDialog(blockDeDial.getContentPane(), "Problem getting the number of semesters\n" + "your school has.\n\n" + "Defaulting in 4 semesters for block number:  " + UniversalBlockNo + " with grade:  " + blockGrade + "\n\n" + "Year:  " + UniversalYear + "\n" + "District:  " + UniversalDistrict + "\n" + "School:  " + UniversalSchool + "\n", true);
          numschsemeI = 4;// default to 4 semester, in case of error
        }

        // Rebuilds PrintingString1 to 4 from the current tables just before they are handed over.
        printSaves(1);
        printSaves(2);
        printSaves(3);
        printSaves(4);

        miscPrintSchedules miscPrint = new miscPrintSchedules(master, UniversalSchool, UniversalYear, "BLK #:  " + UniversalBlockNo + " " + blname, "BLOCK" + UniversalBlockNo, blockGrade, HRTea, false, false, PrintingString1, PrintingString2, PrintingString3, PrintingString4, false, false, numschsemeI);

        miscPrint.printB_actionPerformed(new ActionEvent(this, 0, ""));
      }// end of PRINTBUTTON ACTION PREFORMED
    });
    /* INSERT OR UPDATE A BLOCK */
    saveButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        if (KEY.equalsIgnoreCase("NEW")) {
          InsertBlock();
        }
        else {
          UpdateBlock();
        }
      }
    });
    /* NEXT - close the original display */
    nextButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {

        if (originalDisplay != null) {
          originalDisplay.dispose();
          originalDisplay = null;
        }
      }
    });

    /* PREV - close the original display */
    prevButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        if (originalDisplay != null) {
          originalDisplay.dispose();
          originalDisplay = null;
        }
      }
    });
    SetupButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        /**
         * SETUP OPTIONS NOTE - DONT CALL read options here. Its already done
         */
        DisplayOptions();
        optionsDialog.setVisible(true);
      }
    });
    /* Displays original block */
    orgButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        if (originalDisplay != null) {
          try {
            originalDisplay.dispose();
            originalDisplay = null;
          }
          catch (Exception closeorigdisdiaex1) {
            System.out.println("in scBlockArea.java, exception closeorigdisdiaex1 is:  " + closeorigdisdiaex1);
          }
        }
        // Shows the snapshots taken when the tables were first built, not the tables as they are
        // now.
        originalDisplay = new miscLoadDisplay(master, orgVector1, orgVector2, orgVector3, orgVector4, schedColHeadersV);
        originalDisplay.setBounds(1, 20, 390, 310);
        originalDisplay.setTitle("BEG BLOCK " + oblockName + " " + UniversalBlockNo + "  Grade: " + oblockGrade + " HR Tea:" + oHRTea + " HR Room: " + oHRoom + "  scBlockArea " + getVersion());

        originalDisplay.setVisible(true);

      }
    });

    /* Go To Help Screen */
    helpButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        new ApplicationHelpScreen("helpscBlockSched");
      }
    });
    /*
     * add the buttons to the button panel
     */
    ButtonPanel.add(PrintButton);
    ButtonPanel.add(SetupButton);
    ButtonPanel.add(orgButton);
    ButtonPanel.add(prevButton);
    ButtonPanel.add(nextButton);
    ButtonPanel.add(helpButton);

    // School codes longer than three characters keep their last three, so 12345 becomes 345; the
    // header query below and all later queries use the shortened code.
    if (UniversalSchool.length() > 3) {
      UniversalSchool = UniversalSchool.substring(UniversalSchool.length() - 3, UniversalSchool.length());
    }

    // Values are bound as parameters. DISTINCT header columns give one row per distinct header,
    // and only the first row is read.
    String SelectS = "SELECT DISTINCT blname, blhroom, blhrtea, blhrgrade, blchar0, blnotes " + "FROM blocks " + "WHERE blyear = ? " + "and blno = ? " + "and blschool = ? " + "and bldistrict = ? ORDER BY blhrgrade, blhrtea";

    /* run the block query */
    try {
      PreparedStatement blPS = dl.prepareStatement(SelectS, false);
      blPS.setString(1, UniversalYear);
      blPS.setString(2, UniversalBlockNo);
      blPS.setString(3, UniversalSchool);
      blPS.setString(4, UniversalDistrict);
      NoQuery = blPS.executeQuery();
    }
    catch (Exception blockqueryex) {
      System.out.println("in scBlockArea.java, exception blockqueryex is:  " + blockqueryex);
    }
    boolean hasrecB = false;

    /**
     * FIRST - check to see if a record exists in the DB. We need to know before trying to use this.NoQuery.getString in setting blockGrade and HRoom variables below.
     */
    try {

      // hasrecB records whether any header row came back, so the reads below are not attempted on
      // an empty set.
      if (NoQuery.first()) {
        hasrecB = true;
      }

    }
    catch (Exception firstnoqueryex) {
      System.out.println("exception firstnoqueryex is:  " + firstnoqueryex);
    }

    /**
     * GET DATA FROM THE DB SECTION 1
     */
    try {

      // For a block with a number, passed values take priority and the database fills only those
      // left blank. The step after this one then overrides most of them whenever a header row
      // exists.
      if (!origblocknoS.equals("")) {
        /** TRIM DATA */
        if (blname == null) {
          blname = "";
        }
        blname = blname.trim();
        if (blockGrade == null) {
          blockGrade = "";
        }
        blockGrade = blockGrade.trim();
        if (HRoom == null) {
          HRoom = "";
        }
        HRoom = HRoom.trim();
        if (htea == null) {
          htea = "";
        }
        htea = htea.trim();
        if (blockNotesS == null) {
          blockNotesS = "";
        }
        blockNotesS = blockNotesS.trim();

        /** !! GET DATA FROM DB !! */
        if (blname.equals("") && hasrecB == true) {
          blname = NoQuery.getString("blname");
        }
        if (blname == null) {
          blname = "";
        }
        blname = blname.trim();

        if (blockGrade.equals("") && hasrecB == true) {
          blockGrade = NoQuery.getString("blhrgrade");
        }
        if (blockGrade == null) {
          blockGrade = "";
        }
        blockGrade = blockGrade.trim();

        if (HRoom.equals("") && hasrecB == true) {
          HRoom = NoQuery.getString("blhroom");
        }
        if (HRoom == null) {
          HRoom = "";
        }
        HRoom = HRoom.trim();

        if (blockNotesS.equals("") && hasrecB == true) {
          blockNotesS = NoQuery.getString("blnotes");
        }
        if (blockNotesS == null) {
          blockNotesS = "";
        }
        blockNotesS = blockNotesS.trim();
        if (blockGrade == null) {
          blockGrade = "";
        }
        blockGrade = blockGrade.trim();

        // When neither the passed grade nor the database supplied one, the grade argument of this
        // call is used.
        if (blockGrade.equals("")) {
          blockGrade = blkgrade;
        }
        if (blockGrade == null) {
          blockGrade = "";
        }
        blockGrade = blockGrade.trim();
        HRTea = htea.trim();

        if (HRTea.equals("") && hasrecB == true) {
          HRTea = NoQuery.getString("blhrtea");
        }

        if (HRTea == null) {
          HRTea = "";
        }
        HRTea = HRTea.trim();
      } // only if origblocknoS is not empty
      else {
        // A block without a number takes name, grade, room and teacher from the call's arguments.
        blname = blkname;
        blockGrade = blkgrade;
        HRoom = blkbroomS;
        HRTea = blkteacher;
      }
    }
    catch (Exception getblockinfoex) {
      getblockinfoex.printStackTrace();
    }

    /**
     * SECTION 2 - when a record exists, take the block name, grade and room
     * from the database; the homeroom teacher comes from htea when it is set.
     */
    try {

      // When a header row exists, its name, grade and room replace whatever the steps above chose.
      // Only the homeroom teacher keeps a passed value, falling back to blhrtea.
      if (hasrecB == true) {
        /** !! GET DATA FROM DB !! */
        blname = NoQuery.getString("blname");
        blockGrade = NoQuery.getString("blhrgrade");
        HRoom = NoQuery.getString("blhroom");
        HRTea = htea.trim();
        if (HRTea.length() < 1) {
          HRTea = NoQuery.getString("blhrtea").trim();
        }
      }

    }
    catch (Exception getblockinfoex) {
      System.out.println("exception getblockinfoex is:  " + getblockinfoex);
    }

    // The title leads with the homeroom teacher when one is known, otherwise with the block name.
    if (HRTea.length() > 0) {
      blockDeDial.setTitle("HRM:" + HRTea + "  GD:" + blockGrade + "  BLK:" + UniversalBlockNo + "  " + UniversalYear + "  scBlockArea " + getVersion());
    }
    else {
      blockDeDial.setTitle("BNM:" + htea + "  " + blname.trim() + "  GD:" + blockGrade + "  BLK:" + UniversalBlockNo + "  " + UniversalYear + "  scBlockArea" + getVersion());
    }

    // Builds the four tables and takes the snapshots for the ORG view.
    showingNext(true);

    Container tempCon = blockDeDial.getContentPane();
    tempCon.setLayout(new BorderLayout());

    TablePanel.setPreferredSize(new Dimension(dialwidthI, 225));

    /* this panel is used to display the buttons */

    ButtonPanel.setPreferredSize(new Dimension(dialwidthI, 30));

    tempCon.setBackground(panelbg);
    tempCon.add(TablePanel, "Center");

    tempCon.add(ButtonPanel, "South");

    // Placed at a fixed screen position, using the width shared by the table and button panels.
    blockDeDial.setBounds(355, 17, dialwidthI, 300);

    blockDeDial.setVisible(true);

  }

  private void InsertBlock() {

  }

  private void UpdateBlock() {

  }

  /**
   * Builds and shows the modal form for a new block. Picking a teacher fills in the name, teacher,
   * ID and room. SAVE checks the required fields, picks a block number and opens the block window.
   * Nothing is written to the database here; insertCourse stores these header values with each
   * course row.
   */
  private void setGeneralPanel(){

	if(newDialog!=null){
	 newDialog.dispose();
        }
    // Modal, so setVisible at the end blocks until the form closes.
    newDialog = new JDialog(parent, "NEW BLOCK      ... Please fill in all fields.  "+"scBlockArea "+getVersion(),true);
    Container tempCon = newDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    JPanel NorthPanel = new JPanel(new GridLayout(4,1));
    JPanel SouthPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
    NorthPanel.setBackground( panelbg );
    SouthPanel.setBackground( panelbg );
    tempCon.add(NorthPanel,"North");
    tempCon.add(SouthPanel,"South");
    JPanel firstPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel secondPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel thirdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    firstPanel.setBackground(panelbg);
    secondPanel.setBackground(panelbg);
    thirdPanel.setBackground(panelbg);
    NorthPanel.add(firstPanel);
    NorthPanel.add(secondPanel);
    NorthPanel.add(thirdPanel);

    PAMSLabel blockNameL = new PAMSLabel("BLOCK NAME: ","Block Name: (blname:often Homeroom Teacher)  A Block Number is automatically assigned to this block.",true,false);
    PAMSLabel blockGradeL = new PAMSLabel("GRADE: ","Block Grade: (blhrgrade)",true,false);
    PAMSLabel blockGPL = new PAMSLabel("SEM FROM: ","Beginning Semester Block is Normally Taught In (blhrcorpd)",true,false);
    PAMSLabel blockPeriod = new PAMSLabel("  TO: ","Ending Semester Block Is Normally Taught In (blhrcorgp)",true,false);
    PAMSLabel blockTeacher = new PAMSLabel("HMRM TEA: ","Homeroom Teacher: (blhrtea)",true,false); 
    PAMSLabel blockHRTeaID = new PAMSLabel("ID: ","Homeroom Teacher ID: (blchar0)",true,false);
    PAMSLabel blroom = new PAMSLabel("ROOM NO: ","Room Number: (blhroom)",true,false);
    PAMSLabel blschool = new PAMSLabel("SCHOOL: ","Block School",true,false);
    PAMSLabel bldistrict = new PAMSLabel("DISTRICT: ","Block District",true,false);
    PAMSLabel blockStandSizeL = new PAMSLabel("STANDARD CAPACITY: ","Number of Students Normally Enrolled in this block",true,false);
    PAMSLabel enteredL = new PAMSLabel(" ENTRY: ","Employee/Staff who created Block",true,false);
   blockSizeTC.setPreferredSize(new Dimension(60,24));
   blockSizeTC.currentTextField.setBackground(yellowColor);
   // Default capacity of 33, stored later as blhrload unless changed.
   blockSizeTC.currentTextField.setText("33");
   blockSizeTC.HourCount = 3;
   blockSizeTC.MinuteCount = 3;
    firstPanel.add(blockNameL);
    NameField.setPreferredSize(new Dimension(175,21));
    NameField.setBackground( lightGreenColor );
    firstPanel.add(NameField );
    firstPanel.add(blockGradeL);
    Vector gradesV = new Vector(1,1);
    // Grades offered are -1, 00 through 12, and 99; the grade passed in is preselected.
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
    gradesV.addElement("99");
    gradeFieldC = new PAMSComboBox( gradesV );
    gradeFieldC.setPreferredSize(new Dimension(105,23));
    gradeFieldC.setBackground(lightGreenColor);
    gradeFieldC.setSelectedItem(oblockGrade);
    firstPanel.add(gradeFieldC);
    firstPanel.add(blockGPL);

    // Semester choices come from the gradingperiods list. The defaults are its second and third
    // entries, and the selection is skipped when the list is shorter.
    Vector gpsV = mr.getVector("gradingperiods");
    GPFieldC = new PAMSComboBox( gpsV );
    GPFieldC.setPreferredSize(new Dimension(90,23));
    GPFieldC.setBackground(lightGreenColor);
    GPFieldC.setToolTipText("Beginning Semester Block Normally Scheduled (blhrcorpd)");
    try{
     GPFieldC.setSelectedIndex(1);
    }catch(Exception aioobe){}
    firstPanel.add(GPFieldC);
    firstPanel.add(blockPeriod);
    periodFieldC = new PAMSComboBox(gpsV);
    periodFieldC.setPreferredSize(new Dimension(90,23));
    periodFieldC.setToolTipText("Ending Semester Block Normally Scheduled (blhrcorgp)");
    periodFieldC.setBackground(lightGreenColor);
    firstPanel.add(periodFieldC);
    try{
     periodFieldC.setSelectedIndex(2);
    }catch(ArrayIndexOutOfBoundsException aioobe){}


  try{
        // Editable, so a code missing from the lists can still be typed.
        schoolC = new PAMSComboBox( schoolV);
        districtC = new PAMSComboBox( districtV);
        schoolC.setBackground(lightGreenColor);
        districtC.setBackground(lightGreenColor);
        schoolC.setPreferredSize(new Dimension(300,21));
        districtC.setPreferredSize(new Dimension(70,21));
        schoolC.setEditable(true);
        districtC.setEditable(true);
  }catch( NullPointerException npe ){ }

  try{
    schoolC.setSelectedItem(UniversalSchool);
  }catch( NullPointerException npe ){ }
  try{
    districtC.setSelectedItem(UniversalDistrict);
  }catch( NullPointerException npe ){ }

// set elements to non-selectable if kp...

  if( scBlockSched.hasKP ){
   // While scBlockSched.hasKP is set, the school and district cannot be changed.
   schoolC.setEnabled(false);
   districtC.setEnabled(false);
  }

    secondPanel.add(blschool);
    secondPanel.add(schoolC);
    secondPanel.add(bldistrict);
    secondPanel.add(districtC);

    thirdPanel.add(blockTeacher);
    teaField.setPreferredSize(new Dimension(175,21));
    teaField.setBackground( yellowColor );
	teaField.setEditable(true);
    thirdPanel.add( teaField );
	hrteaidField.setPreferredSize(new Dimension(60,21));
	hrteaidField.setBackground( yellowColor );
	hrteaidField.setEditable(false);
	thirdPanel.add(blockHRTeaID);
	thirdPanel.add(hrteaidField);
	
    thirdPanel.add(blroom);
    roomField.setPreferredSize(new Dimension(70,21));
    roomField.setBackground( yellowColor );
    thirdPanel.add(roomField);
    thirdPanel.add(blockStandSizeL);
    thirdPanel.add(blockSizeTC);

    JPanel fourthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    fourthPanel.setBackground(panelbg);
    autoCarryOver.setBackground(panelbg);
    // Carry-over starts checked, so a new block is marked Y unless the box is cleared.
    autoCarryOver.setSelected(true);
    autoCarryOver.setForeground(lightGreenColor);
    fourthPanel.add(autoCarryOver);

    NorthPanel.add(fourthPanel);

    PAMSLabel blockComments = new PAMSLabel("COMMENTS: ","Place any Special Comments about this block here.",true,false);
    JPanel blockCommentPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    blockCommentPanel.add(blockComments);
    blockCommentPanel.setBackground(panelbg);

    CommentsArea.setLineWrap(true);
    CommentsArea.setWrapStyleWord(true);
    CommentsArea.setBackground(yellowColor);
    CommentsArea.setFont(new Font("Times",Font.PLAIN,12));
    CommentsArea.setBackground(yellowColor);
    JPanel commentsPanel = new JPanel(new BorderLayout());
    commentsPanel.setBackground(panelbg);
    commentsPanel.add(blockCommentPanel,"North");
    commentsPanel.add(CommentsArea,"Center");
    commentsPanel.setBackground(panelbg);
    tempCon.add(commentsPanel,"Center");
  
    PAMSButton saveButton = new PAMSButton("SAVE BLOCK","Save New Block");
    PAMSButton cancelButton = new PAMSButton("CANCEL BLOCK", "Cancel Saving Block: Don't Open Empty Block Area");
    JLabel blankLabel = new JLabel("    ");
    blankLabel.setBackground(panelbg);
    blankLabel.setForeground(panelbg);
    SouthPanel.add(saveButton);
    SouthPanel.add(blankLabel);
    SouthPanel.add(cancelButton);
    NameField.addKeyListener(new KeyAdapter() {

        /**
         * Cuts the block name back to 25 characters.
         *
         * @param ke a key event.
         */
        public void keyReleased(KeyEvent ke) {
   	 // Text longer than 25 characters is cut to 25, the same width the save and insertCourse use
   	 // for blname.
   	 String value = NameField.getText();
         if(value==null){
          value = "";
         }
         if(value.length()>25){
          try{
           value = value.substring(0,25);
           NameField.setText(value);
          }catch(Exception resetnameboxmax){
           System.out.println("in scBlockArea, exception resetnameboxmax is:  "+resetnameboxmax.toString() );
          }
         }
        }

       }
    );

    NameField.addMouseListener(new MouseAdapter() {
       public void mousePressed(MouseEvent me) {
        // Only a double-click opens the teacher list from the name field.
        if (me.getClickCount() < 2) {
         return;
        }
    try{
  	// The list uses the school and district currently in the combo boxes; a school code keeps its
  	// last three characters.
  	schoolNumberS = schoolC.getSelectedItem().toString().trim();
  	schoolDistrictS = districtC.getSelectedItem().toString().trim();
  	if( schoolNumberS.length() > 3 ){
   	 schoolNumberS = schoolNumberS.substring(
		schoolNumberS.length() - 3, schoolNumberS.length() );
  	}
    }catch( NullPointerException npe ){ }                   // ignore errors...

    // Teachers are reloaded when none are cached or the school has changed since the last load.
    if( teacherV.size() < 1 || !lastSchoolNumber.equals(schoolNumberS) ){
    	getTeachers();
    }
    lastSchoolNumber = schoolNumberS;

    if(thisQuery!=null){
     try{
        thisQuery.dispose();
        thisQuery = null;
     }catch( Exception closethisqueryex ){ }
    }

    // The column titles teacher, staff ID and room match the rows built by getTeachers.
    thisQuery = new scShowQuery(master,"Teacher Select ","TEACHER, STAFF ID, ROOM",teacherV );
    thisQuery.left = 475;            
    thisQuery.width = 320;
    thisQuery.height = 275;
    thisQuery.reccol = 0;
    thisQuery.savingNew = true;
    thisQuery.savingTable = "resource";
  	 	thisQuery.schoolNumberS = schoolNumberS;
  	 	thisQuery.schoolDistrictS = schoolDistrictS;
    
    thisQuery.columnwidths = new int[]{175,75,55};
    thisQuery.colors = new Color[]{ lightBlueColor, lightGreenColor, lightBlueColor };
    thisQuery.getList();
    Vector answerV = thisQuery.currentAnswers;

	newDialog.toFront();
 
  	// A pick fills teacher, teacher ID, block name and room from columns 0, 1, 0 and 2 of the
  	// chosen row.
  	if (answerV.size() > 0) {
    	teaField.setText((answerV.elementAt(0)).toString().trim());
		hrteaidField.setText((answerV.elementAt(1)).toString());
    	NameField.setText((answerV.elementAt(0)).toString().trim());
   	 	roomField.setText((answerV.elementAt(2)).toString().trim());
		NameField.setCursor(new Cursor(Cursor.TEXT_CURSOR));
    	NameField.setCaretColor(Color.blue);
    	NameField.getCaret().setVisible(true);
   	} 
       }
      }
    );                                    


    teaField.addKeyListener(new KeyAdapter() {
	public void keyReleased(KeyEvent ke) {
         String value = teaField.getText();
         if(value==null){
          value = "";
         }
         if(value.length()>25){
          try{
           value = value.substring(0,25);
           teaField.setText(value);
          }catch(Exception resetteaboxmax){
           System.out.println("in scBlockArea, exception resetteaboxmax is:  "+resetteaboxmax.toString() );
          }
         }
        }
       }
    );

    teaField.addMouseListener(new MouseAdapter() {
       // A single press is enough in the teacher field, and only the teacher and ID are filled.
       public void mousePressed(MouseEvent me) {

  try{
  	schoolNumberS = schoolC.getSelectedItem().toString().trim();
  	schoolDistrictS = districtC.getSelectedItem().toString().trim();
  	if( schoolNumberS.length() > 3 ){
   	 schoolNumberS = schoolNumberS.substring(
		schoolNumberS.length() - 3, schoolNumberS.length() );
  	}
    }catch( NullPointerException npe ){ }               // ignore errors...

    if( teacherV.size() < 1 || !lastSchoolNumber.equals(schoolNumberS) ){
    	getTeachers();
    }
    lastSchoolNumber = schoolNumberS;

    if(thisQuery!=null){
     try{
        thisQuery.dispose();
        thisQuery = null;
     }catch( Exception closethisqueryex ){ }
    }

    thisQuery = new scShowQuery(master,"Teacher Select ","TEACHER, STAFF ID, ROOM",teacherV );
    thisQuery.left = 475;            
    thisQuery.width = 320;
    thisQuery.height = 275;
    thisQuery.reccol = 0;
    thisQuery.savingNew = true;
  	 	thisQuery.schoolNumberS = schoolNumberS;
  	 	thisQuery.schoolDistrictS = schoolDistrictS;
    
    thisQuery.columnwidths = new int[]{175,75,55};
    thisQuery.colors = new Color[]{ lightBlueColor, lightGreenColor, lightBlueColor };
    thisQuery.getList();
    Vector answerV = thisQuery.currentAnswers;
	newDialog.toFront();
 
  	if (answerV.size() > 0) {
    	teaField.setText((answerV.elementAt(0)).toString().trim());
		hrteaidField.setText((answerV.elementAt(1)).toString());
   	} 
   
   teaField.setCursor(new Cursor(Cursor.TEXT_CURSOR));

       }
      }
    );                                    

    roomField.addKeyListener(new KeyAdapter() {
	public void keyReleased(KeyEvent ke) {
         String value = roomField.getText();
         if(value==null){
          value = "";
         }
         // Room numbers are held to 9 characters, the width used for blhroom.
         if(value.length()>9){
          try{
           value = value.substring(0,9);
           roomField.setText(value);
          }catch(Exception resetroomboxmax){
           System.out.println("in scBlockArea, exception resetroomboxmax is:  "+resetroomboxmax.toString() );
          }
         }
        }
       }
    );

    roomField.addMouseListener(new MouseAdapter() {
         public void mousePressed(MouseEvent me) {
          // The room list is fetched again on each press while roomFilled is false.
          if( !roomFilled ) getRooms();

          if(thisQuery!=null){
              try{
                thisQuery.dispose();
	        thisQuery = null;
              }catch( Exception closethisqueryex ){ }
          }

          // Rows are room and teacher pairs from getRooms.
          thisQuery = new scShowQuery(master,"Room Selection: reroom ","ROOMS,TEACHERS",roomsV);
          thisQuery.left = 495;            
          thisQuery.width = 300;
          thisQuery.height = 275;
          thisQuery.reccol = 0;
          thisQuery.savingNew = true;
  	 	thisQuery.schoolNumberS = schoolNumberS;
  	 	thisQuery.schoolDistrictS = schoolDistrictS;
    
          thisQuery.columnwidths = new int[]{175,125};
          thisQuery.colors = new Color[]{ lightBlueColor, lightGreenColor };

          thisQuery.getList();
          Vector answerV = thisQuery.currentAnswers;

	newDialog.toFront();

  if(answerV.size()>0){
   try{
 	 roomField.setText((answerV.elementAt(0)).toString().trim());
   }catch(NullPointerException npe){
   }catch(Exception exc){
   }

   roomField.setCursor(new Cursor(Cursor.TEXT_CURSOR));
  }
  }
 }
 );

    saveButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
  
       // Only users with RW permission may save a new block.
       if (!Permit.equals("RW")) {
        JOptionPane.showMessageDialog(scBlockArea.this, "Permission Denied. Contact your Administrator if you feel this is incorrect.", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
     	return;
       }
   
   	try{
   		scBlockSched.instructArea.setText("");
   	}catch(NullPointerException npe){                                       // ignore errors...
   	}catch(Exception exc){
   	}
       
        firstCourse = true;
        String name = "";
        String btea = "";
        String bgrade = "";
        try{
          getLDate();
          String CarryOverS = "";
          boolean CarryOver = autoCarryOver.isSelected();
          if (CarryOver)
            CarryOverS = "Y";
          else
            CarryOverS = "N";

// capture the arguments...

          blockNotesS = CommentsArea.getText();

          if( blockNotesS == null ){      // validate comments areas...
              blockNotesS = "";
          }
          blockNotesS = blockNotesS.trim();
          name = NameField.getText().trim();
          grade = "";
          String hperiod = "";
          String year = "";
	  String gpperiod = "";

          year = UniversalYear;
          try{
           hperiod = GPFieldC.getSelectedItem().toString().trim();
          }catch(NullPointerException npe){ hperiod = ""; }

          try{
           gpperiod = periodFieldC.getSelectedItem().toString().trim();
           // Keeps only the text before the first space of the ending semester item.
           int indexSpace = gpperiod.indexOf(' ',0);
           gpperiod = gpperiod.substring(0, indexSpace);
          }catch(NullPointerException npe){ gpperiod = ""; }
          try{
              grade = gradeFieldC.getSelectedItem().toString().trim();
          } catch (NullPointerException npe) {
              grade = "";
          }

          newBlockLoadS = blockSizeTC.currentTextField.getText();
          String teacher = teaField.getText().trim();
          String teacherid = hrteaidField.getText();
          if( teacherid == null ){
              teacherid = "";
          }
          teacherid = teacherid.trim();
          teacherid = mutil.trimData(teacherid, 9);
          String problem = "";
		  
          // Each missing field adds a quote, a comma, a space and its name; cutting the first two
          // characters drops the leading quote and comma. Missing name and grade therefore show as
          // a space followed by BLOCK NAME', GRADE.
          if( name.equals("") ){
            problem = "\', BLOCK NAME";
          }
          if( grade.equals("") ){
            problem += "\', GRADE";
          }
          if( hperiod.equals("") ){
            problem += "\', PERIOD";
          }
          if( year.equals("") ){
            problem += "\', YEAR";
          }
          if( teacher.length() < 1 ){
            problem += "\', HOMEROOM TEACHER";
          }
          if( problem.length() > 1 ){
            problem = problem.substring( 2, problem.length());
            JOptionPane.showMessageDialog( parent,
                     "PLEASE FILL IN THE FOLLOWING AREAS: " + problem,
                     "INCOMPLETE BLOCK DATA", JOptionPane.INFORMATION_MESSAGE );
            return;
          }

          blockNotesS = validateComments(blockNotesS);
          // A correction block takes number 0; otherwise a number is derived from the highest
          // existing one, and an empty result becomes 11.
          if( addingCor ){
            UniversalBlockNo = "0";
          }else{
            UniversalBlockNo = getNewBlockNumber();
          }
          if( UniversalBlockNo.length() < 1 ){
            UniversalBlockNo = "11";
          }
          // The chosen school and district become the block keys; codes longer than three
          // characters keep their last three.
          UniversalSchool = schoolC.getSelectedItem().toString().trim();
		  if( UniversalSchool.length() > 3 ){
		    UniversalSchool = UniversalSchool.substring(UniversalSchool.length() - 3, UniversalSchool.length() );
		  }
          UniversalDistrict = districtC.getSelectedItem().toString().trim();
          UniversalYear = year;
          newblock = true;

          // Grade and semester texts are cut to two characters.
          if( grade.length() > 2 ){
            grade = grade.substring( 0, 2 );
          }
          if( hperiod.length() > 2 ){
            hperiod = hperiod.substring( 0, 2 );
          }
          if( gpperiod.length() > 2 ){
            gpperiod = gpperiod.substring( 0, 2 );
          }

          String roomS = roomField.getText();
          String writerS = writerField.getText();

          UniversalSchool = mutil.trimData(UniversalSchool, 12);
          UniversalDistrict = mutil.trimData(UniversalDistrict, 4);
          name = mutil.trimData(name, 25);
          HRoom = roomField.getText();
		  if( HRoom == null ) HRoom = "";
		  HRoom = HRoom.trim();
          roomS = mutil.trimData(roomS, 9);
          teacher = mutil.trimData(teacher, 25);
          btea = teacher;
          teacherid = mutil.trimData(teacherid, 9);
          grade = mutil.trimData( grade, 2 );
          bgrade = grade;
          hperiod = mutil.trimData( hperiod, 2 );
          gpperiod = mutil.trimData( gpperiod, 2 );
          year = mutil.trimData(year, 4);
          writerS = mutil.trimData(writerS, 12);
          String datetimeS = getCurrDateTimeStamp();
          if( datetimeS == null ){
              datetimeS = "";
          }
          datetimeS = datetimeS.trim();
          datetimeS = mutil.trimData(datetimeS, 22);
          CarryOverS = mutil.trimData(CarryOverS, 1);
          if( blockNotesS == null ){      // validate comment area...
              blockNotesS = "";
          }
          blockNotesS = blockNotesS.trim();

        }catch( NullPointerException npe ){
        }
     	// The form closes even when a null was hit above; the block window then opens with
     	// whatever values had been captured.
     	newDialog.dispose();
        // Toggling the caller's checkbox on and off notifies its listeners that the blocks have
        // changed.
        loadBlocksBox.setSelected(true);
        loadBlocksBox.setSelected(false);
        // Because origblocknoS is empty, setShowBlock takes name, grade, room and teacher from
        // these arguments.
        setShowBlock(name, bgrade, HRoom, btea);

      }
      }
    );
  
    cancelButton.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent ae) {
         try{
           scBlockSched.instructArea.setText("");
         }catch(NullPointerException npe){                                       // ignore errors...
         }catch(Exception exc){
         }
         newDialog.dispose();
       }
       }
    );

    newDialog.setBounds(20,50,775,300);
    newDialog.setVisible(true);

   } // end setGeneralPanel method

/**
 * Loads distinct room and teacher pairs of the master schedule for the block's year, district and
 * school into roomsV, one row per room, for the room list. The list is reset first, so a failed or
 * empty query leaves it empty. The query runs through Query and replaces CentralQuery.
 */
private void getRooms() {

 try{

  roomsV = new Vector(1,1);

  try{
          // quotes are doubled so the values cannot break out of the SQL literals
          String SelectS = "SELECT DISTINCT reroom, reteacher FROM resource WHERE reyear = '"+String.valueOf(UniversalYear).replace("'", "''")+"' ";
          SelectS += "and ";
          SelectS += "redistrict = '"+String.valueOf(UniversalDistrict).replace("'", "''")+"' ";
          SelectS += "and ";
          SelectS += "reschool = '"+String.valueOf(UniversalSchool).replace("'", "''")+"' ";

          SelectS += " ORDER BY reroom";
          Query(SelectS);
  try{
   // last and getRow give the number of rows; with none, the method returns and roomsV stays
   // empty.
   CentralQuery.last();
   if(CentralQuery.getRow()<1) return;
  }catch(SQLException sqle){ } 

        if (CentralQuery.first()) {
           	Vector rowV = new Vector(1,1);
		String room = "";
		String lastroom = "";
           do{
		room = getValue2("reroom");
		// Rows arrive ordered by room, so only the first teacher of each room is kept; a room with
		// two teachers yields one row carrying the first teacher.
		if(!room.equals(lastroom)){

                rowV.addElement(room);
		rowV.addElement(getValue2("reteacher"));
                roomsV.addElement(rowV);
		rowV = new Vector(1,1);

		}
		lastroom = room;
           } while (CentralQuery.next());
         }
        
  }catch(SQLException sqle){
   sqle.printStackTrace();
  }

 }catch(Exception getroomsex){
   System.out.println("in method getRooms(), exception getroomsex is:  "+getroomsex);
   new showDialog(getContentPane(),"Problem getting rooms\n\nERROR:\n\n"+getroomsex.getMessage(),true);
 }catch(OutOfMemoryError err){
  System.err.println("in scBlockArea.java, method getRooms(), exception OutOfMemoryError - err is:  "+err);
 }

}  //end method getRooms()

	//------------------------------------------------------------------------------------------------------------------------------------------------

	public void showChangeDialog( JCheckBox changingBox, String blno, String Year, String School, String District ) {
	
		// Keys of the block being edited. The save updates the rows matching these keys, even when
		// the school or district is changed in the form.
		ChangeYear = Year;
		ChangeSchool = School;
		ChangeDistrict = District;
		ChangeHeaderCB = changingBox;		
		duperBlockNo = blno;
	
		// Only one form is kept; an open one is disposed first.
		if ( newDialog != null ) newDialog.dispose();
		
		// Non-modal, unlike the new-block form, so the block window stays usable while it is open.
		newDialog = new JDialog( parent, "UPDATE BLOCK      .. Change All Fields You Wish to Update, then Click Save  " + "scBlockArea " + this.getVersion(), false);
		Container tempCon = newDialog.getContentPane();
	
		tempCon.setLayout(new BorderLayout());
	
		JPanel	NorthPanel	=	new JPanel(new GridLayout(4,1));
		JPanel 	SouthPanel	=	new JPanel(new FlowLayout(FlowLayout.CENTER));
		NorthPanel.setBackground(panelbg);
		SouthPanel.setBackground(panelbg);
		tempCon.add(NorthPanel, BorderLayout.NORTH);
		tempCon.add(SouthPanel, BorderLayout.SOUTH);
	
		JPanel  firstPanel  = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel  secondPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel  thirdPanel  = new JPanel(new FlowLayout(FlowLayout.LEFT));
		firstPanel.setBackground(panelbg); secondPanel.setBackground(panelbg); thirdPanel.setBackground(panelbg);
		NorthPanel.add(firstPanel); NorthPanel.add(secondPanel); NorthPanel.add(thirdPanel);

		PAMSLabel blockNameL       = new PAMSLabel("BLOCK NAME: ", "Block Name: (blname)  A Block Number is automatically assigned to this block.", true, false);
		PAMSLabel blockGradeL      = new PAMSLabel("GRADE: ", "Block Grade: (blhrgrade)", true, false);
		PAMSLabel blockGPL         = new PAMSLabel("GP FROM: ", "Beginning Block Semester: (blhrcorpd)", true, false);
		PAMSLabel blockPeriod      = new PAMSLabel("  TO: ", "Ending Block Semester: (blhrcorgp)",true, false);
		PAMSLabel blschool         = new PAMSLabel("SCHOOL: ", "Block School", true, false);
		PAMSLabel bldistrict	   = new PAMSLabel("DISTRICT: ","Block District", true, false);	
		PAMSLabel blockTeacher     = new PAMSLabel("HRMRM TEA: ", "Homeroom Teacher: (blhrtea)", true, false);
		PAMSLabel blockHRTeaID     = new PAMSLabel("ID: ", "Homeroom Teacher ID: (blchar0)", true, false);
		PAMSLabel blroom           = new PAMSLabel("ROOM NO: ", "Room Number: (blhroom)", true, false);
		PAMSLabel blockStandSizeL  = new PAMSLabel("STANDARD CAPACITY: ", "Number of Students Normally Enrolled in this block", true, false);
		PAMSLabel blockOwnerL      = new PAMSLabel("  ENTRY: ", "Employee/Staff Who Created Block", true, false);

		blockSizeTC.setPreferredSize(new Dimension(60,24));
		blockSizeTC.currentTextField.setBackground(yellowColor);
		blockSizeTC.currentTextField.setText("33");
		TimeCounter.HourCount = 3; TimeCounter.MinuteCount = 3; 

		firstPanel.add(blockNameL);
		NameField.setPreferredSize(new Dimension(175,21));
		NameField.setBackground(lightGreenColor);
		firstPanel.add(NameField);
		
		firstPanel.add(blockGradeL);
			Vector gradesV = new Vector(1,1);
			gradesV.addElement("-1"); gradesV.addElement("00");
			gradesV.addElement("01"); gradesV.addElement("02"); gradesV.addElement("03"); gradesV.addElement("04");
			gradesV.addElement("05"); gradesV.addElement("06"); gradesV.addElement("07"); gradesV.addElement("08");
			gradesV.addElement("09"); gradesV.addElement("10"); gradesV.addElement("11"); gradesV.addElement("12");
			gradesV.addElement("99");
		gradeFieldC	= new PAMSComboBox(gradesV);
		gradeFieldC.setPreferredSize(new Dimension(105,23));
		gradeFieldC.setBackground(lightGreenColor);
		gradeFieldC.setSelectedItem(oblockGrade);
		
		firstPanel.add(gradeFieldC);
		
		firstPanel.add(blockGPL);
			Vector gpsV = mr.getVector("gradingperiods");
		GPFieldC = new PAMSComboBox(gpsV);
		GPFieldC.setPreferredSize(new Dimension(90,23));
		GPFieldC.setBackground(lightGreenColor);
		GPFieldC.setToolTipText("Beginning Semester Block Normally Scheduled (blhrcorpd)");
		try { GPFieldC.setSelectedIndex(1); } catch (Exception aioobe){ }
		firstPanel.add(GPFieldC);
		
		firstPanel.add(blockPeriod);
		periodFieldC = new PAMSComboBox(gpsV);
		periodFieldC.setPreferredSize(new Dimension(90,23));
		periodFieldC.setToolTipText("Ending Semester Block Normally Scheduled (blhrcorgp)");
		periodFieldC.setBackground(lightGreenColor);
		
		try { periodFieldC.setSelectedIndex(2); } catch (ArrayIndexOutOfBoundsException aioobe){ }
		firstPanel.add(periodFieldC); 		

		schoolC		= new PAMSComboBox(schoolV);
		districtC	= new PAMSComboBox(districtV);
		schoolC.setEditable(true);
		districtC.setEditable(true);
		schoolC.setBackground(lightGreenColor);
		districtC.setBackground(lightGreenColor);
		schoolC.setPreferredSize(new Dimension(300,21));
		districtC.setPreferredSize(new Dimension(70,21));
		schoolC.setSelectedItem(UniversalSchool);
		districtC.setSelectedItem(UniversalDistrict);
			 if ( scBlockSched.hasKP ) {
			 	schoolC.setEnabled(false);
			 	districtC.setEnabled(false);
			 }
		
		secondPanel.add(blschool); 		secondPanel.add(schoolC); 		
		secondPanel.add(bldistrict);		secondPanel.add(districtC);

		thirdPanel.add(blockTeacher);
		teaField.setPreferredSize(new Dimension(175,21));
		teaField.setBackground(yellowColor);
		thirdPanel.add(teaField);	
		hrteaidField.setPreferredSize(new Dimension(60,21));
		hrteaidField.setBackground(yellowColor);
		hrteaidField.setEditable(false);
		thirdPanel.add(blockHRTeaID);thirdPanel.add(hrteaidField);
		thirdPanel.add(blroom);
		roomField.setPreferredSize(new Dimension(75,21));
		roomField.setBackground(yellowColor);
		thirdPanel.add(roomField);
		
		thirdPanel.add(blockStandSizeL); 	thirdPanel.add(blockSizeTC);
		    
    JPanel fourthPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    	  fourthPanel.setBackground(panelbg);
    	  autoCarryOver.setBackground(panelbg);
    	  autoCarryOver.setForeground(lightGreenColor);
    	  fourthPanel.add(autoCarryOver);
    NorthPanel.add(fourthPanel);

	JPanel blockCommentPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	PAMSLabel blockComments = new PAMSLabel("COMMENTS: ", "Place any Special Comments about this block here.", true, false);
	  blockCommentPanel.add(blockComments);
	  blockCommentPanel.setBackground(panelbg);
	  
	CommentsArea.setLineWrap(true);
	CommentsArea.setWrapStyleWord(true);
	CommentsArea.setBackground(yellowColor);
	CommentsArea.setFont( new Font ("Times", Font.PLAIN, 12));
	CommentsArea.setBackground(yellowColor);
		
	JPanel commentsPanel = new JPanel(new BorderLayout());
	commentsPanel.setBackground(panelbg);
	commentsPanel.add( blockCommentPanel, BorderLayout.NORTH);
	commentsPanel.add( CommentsArea, BorderLayout.CENTER);  			 
	commentsPanel.setBackground(panelbg);		
	tempCon.add(commentsPanel, BorderLayout.CENTER);	
	  	  		  			
	PAMSButton saveButton	= new PAMSButton("SAVE CHANGES", "Save Changes to Block Header Data");
	PAMSButton cancelButton =
		new PAMSButton("CANCEL CHANGING BLOCK HEADER", "Cancels Saving Block Header Data, leaves Schedule Area Open For Changes");
		JLabel blankLabel = new JLabel("    ");
		JLabel blankLabel2 = new JLabel("     ");
		blankLabel.setBackground(panelbg); blankLabel2.setBackground(panelbg);
		blankLabel.setForeground(panelbg); blankLabel2.setForeground(panelbg);
		SouthPanel.add(saveButton);SouthPanel.add(blankLabel); SouthPanel.add(blankLabel2); SouthPanel.add(cancelButton);

//=============================================================================================================================

		if ( ChangeSchool == null ) ChangeSchool = "";
		ChangeSchool = ChangeSchool.trim(); 
		if ( ChangeDistrict == null ) ChangeDistrict = "";
		ChangeDistrict = ChangeDistrict.trim();
		String SelectS = "SELECT blname, blhroom, blhrtea, blhrgrade, blhrload,  blhrcorpd, blhrcorgp, blyear, blwriter, blnotes, blbool1, blchar0  FROM blocks "+
						"WHERE blyear=? and blno=? and bldistrict=? and blschool=?";
		ChangingBlockNo = blno;
		PreparedStatement  bPS=null;
CentralQuery = null;
		int blnoI = -1;
		// The block number is bound as an integer; a number that does not parse binds -1.
		try { blnoI = Integer.parseInt(blno); } catch ( Exception e ) { e.printStackTrace(); }
		try {
			bPS = dl.prepareStatement(SelectS,false);
			bPS.setString(1,ChangeYear);
			bPS.setInt(2,blnoI);
			bPS.setString(3,ChangeDistrict);
			bPS.setString(4,ChangeSchool);
			CentralQuery = bPS.executeQuery();
		} catch (Exception fetchblkinfoerr1) { System.out.println("exception fetchblkinfoerr1 is:  " + fetchblkinfoerr1.toString() ); }

		// Only the first matching row is read, since insertCourse writes the header columns onto
		// every course row of the block.
		try { CentralQuery.first(); } catch (SQLException sqle) {   }
		String corpdS = "";
		try {
			// The fields are filled from the stored header. A blank semester start falls back to
			// the second list item, and a blank capacity keeps 33.
			if ( getCentralValue("blbool1").equalsIgnoreCase("y") ) autoCarryOver.setSelected(true);
			else autoCarryOver.setSelected(false);
			CommentsArea.setText(	getCentralValue("blnotes"));
			NameField.setText (	getCentralValue("blname"));
			corpdS = getCentralValue("blhrcorpd"); if ( corpdS == null ) corpdS = "";
			corpdS = corpdS.trim();
				try { 
					if ( ! corpdS.equals("") ) GPFieldC.setSelectedItem(corpdS); 
					else GPFieldC.setSelectedIndex(1);
				} catch ( Exception npe ) {  }
			try { periodFieldC.setSelectedItem(getCentralValue("blhrcorgp")); } catch ( NullPointerException npe ) { }
			try { gradeFieldC.setSelectedItem(getCentralValue("blhrgrade"));  } catch ( NullPointerException npe ) { grade = ""; }
			roomField.setText( getCentralValue("blhroom"));
			teaField.setText ( getCentralValue("blhrtea"));
			hrteaidField.setText(getCentralValue("blchar0"));
			writerField.setText( getCentralValue("blwriter"));
			String storedLoadS = getCentralValue("blhrload");
			if ( ! storedLoadS.equals("") ) blockSizeTC.currentTextField.setText(storedLoadS);
		} catch ( ArrayIndexOutOfBoundsException aioobe ) { System.out.println("Array Index Exception CAUGHT"); }

//=============================================================================================================================

		NameField.addKeyListener( new java.awt.event.KeyAdapter() {
			// Holds the block name to 25 characters, as in the new-block form.
			public void keyReleased(KeyEvent ke) {
				String value = NameField.getText();
				if ( value == null ) value = "";
				if ( value.length() > 25 ) {
					try { value = value.substring(0,25); NameField.setText(value); }
					catch (Exception resetnameboxmax ) { System.out.println("in scBlockArea, exception resetnameboxmax is:  " + resetnameboxmax.toString() ); }
				}
			  }
		});
		
		NameField.addMouseListener (new MouseAdapter() {
	  	  	public void mousePressed(MouseEvent me) {
				// Double-click opens the same teacher list as the new-block form and fills
				// teacher, ID, name and room.
				if ( me.getClickCount() < 2 ) return;
				try { 
					schoolNumberS = schoolC.getSelectedItem().toString().trim();
					schoolDistrictS = districtC.getSelectedItem().toString().trim();
					if ( schoolNumberS.length() > 3 ) schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length() );
				} catch (NullPointerException npe) {}
				if ( ( teacherV.size() < 1 ) || ! lastSchoolNumber.equals(schoolNumberS) ) getTeachers();
				lastSchoolNumber = schoolNumberS;
		  		if ( thisQuery != null ) {
		  			try { thisQuery.dispose(); thisQuery = null; } 
		  			catch ( Exception closethisqueryex ) {  }
		  		}
				thisQuery = new scShowQuery( master, "Teacher Select ", "TEACHER, STAFF ID, ROOM", teacherV );
				thisQuery.left = 475;
				thisQuery.width = 320;
				thisQuery.height = 275;
				thisQuery.reccol = 0;
				thisQuery.savingNew = true;
				thisQuery.savingTable = "resource";
				thisQuery.schoolNumberS = schoolNumberS; thisQuery.schoolDistrictS = schoolDistrictS;
				thisQuery.columnwidths = new int[]{175,75,55};
				thisQuery.colors =  new Color[] { lightBlueColor, lightGreenColor, lightBlueColor};
				thisQuery.getList();
				Vector answerV = thisQuery.currentAnswers;
				newDialog.toFront();
				if ( answerV.size() > 0 ) {
					teaField.setText(answerV.elementAt(0).toString().trim());
					hrteaidField.setText(answerV.elementAt(1).toString());
					NameField.setText(answerV.elementAt(0).toString().trim());
					roomField.setText(answerV.elementAt(2).toString().trim());
					NameField.setCursor(new Cursor( Cursor.TEXT_CURSOR));
					NameField.setCaretColor(Color.blue);
					NameField.getCaret().setVisible(true);
				}
		  	}
	  	});

		teaField.addKeyListener( new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent ke) {
				String value = teaField.getText();
				if ( value == null ) value = "";
				if ( value.length() > 25 ) {
					try { value = value.substring(0,25); teaField.setText(value); }
					catch (Exception resetteaboxmax ) { System.out.println("in scBlockArea, exception resetteaboxmax is:  " + resetteaboxmax.toString() ); }
				}
			  }
		});
			
		teaField.addMouseListener (new MouseAdapter() {
	  	  	public void mousePressed(MouseEvent me) {
	  	  		// A single press opens the teacher list and fills only the teacher and ID.
	  	  		try { 
					schoolNumberS = schoolC.getSelectedItem().toString().trim();
					schoolDistrictS = districtC.getSelectedItem().toString().trim();
					if ( schoolNumberS.length() > 3 ) schoolNumberS = schoolNumberS.substring(schoolNumberS.length() - 3, schoolNumberS.length() );
				} catch (NullPointerException npe) {}
	  	  		if ( ( teacherV.size() < 1 ) || ! lastSchoolNumber.equals(schoolNumberS) ) getTeachers();
				lastSchoolNumber = schoolNumberS;

	  	  		if ( thisQuery != null ) {
	  	  			try { thisQuery.dispose(); thisQuery = null; } 
	  	  			catch ( Exception closethisqueryex ) {  }
	  	  		}
				thisQuery = new scShowQuery( master, "Teacher Select ", "TEACHER, STAFF ID,ROOM", teacherV );
				thisQuery.left = 475;
				thisQuery.width = 320;
				thisQuery.height = 275;
				thisQuery.reccol = 0;
				thisQuery.savingNew = true;
				thisQuery.schoolNumberS = schoolNumberS; thisQuery.schoolDistrictS = schoolDistrictS;
				thisQuery.columnwidths = new int[]{175,75,55};
				thisQuery.colors =  new Color[] { lightBlueColor, lightGreenColor, lightBlueColor};
				thisQuery.getList();
				
				Vector answerV = thisQuery.currentAnswers;
				newDialog.toFront();
				if ( answerV.size() > 0 ) {
					teaField.setText(answerV.elementAt(0).toString().trim());
					hrteaidField.setText(answerV.elementAt(1).toString());					
				}
				teaField.setCursor(new Cursor( Cursor.TEXT_CURSOR));
		  	}
	  	});

		roomField.addKeyListener( new java.awt.event.KeyAdapter() {
			public void keyReleased(KeyEvent ke) {
				String value = roomField.getText();
				if ( value == null ) value = "";
				if ( value.length() > 9 ) {
					try { value = value.substring(0,9); roomField.setText(value); }
					catch (Exception resetroomboxmax ) { System.out.println("in scBlockArea, exception resetroomboxmax is:  " + resetroomboxmax.toString() ); }
				}
			  }
		});

		roomField.addMouseListener (new MouseAdapter() {
	  	  	public void mousePressed(MouseEvent me) {
				// Rooms are fetched again on each press while roomFilled is false.
				if ( ! roomFilled ) getRooms();
		  		if ( thisQuery != null ) {
		  			try { thisQuery.dispose(); thisQuery = null; } 
		  			catch ( Exception closethisqueryex ) {  }
		  		}
				thisQuery = new scShowQuery( master, "Room Selection: reroom ", "ROOMS,TEACHERS", roomsV );
				thisQuery.left = 495;
				thisQuery.width = 300;
				thisQuery.height = 275;
				thisQuery.reccol = 0;
				thisQuery.savingNew = true;
				thisQuery.schoolNumberS = schoolNumberS;
				thisQuery.schoolDistrictS = schoolDistrictS;
				thisQuery.columnwidths = new int[]{175,125};
				thisQuery.colors =  new Color[] { lightBlueColor, lightGreenColor };
				thisQuery.getList();
				Vector answerV = thisQuery.currentAnswers;
				newDialog.toFront();												
				if ( answerV.size() > 0 ) {
					try { roomField.setText(answerV.elementAt(0).toString().trim()); } 
					catch ( NullPointerException npe )  { }
					catch ( Exception exc ) {  }
					roomField.setCursor(new Cursor( Cursor.TEXT_CURSOR));
				}
		  	}
	  	});
		
//=============================================================================================================================

		saveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Header changes need RW permission as well.
				if ( !Permit.equals("RW") ) {
					JOptionPane.showMessageDialog(scBlockArea.this, "Permission Denied. Contact your Administrator if you feel this is incorrect.", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE );
					return;
				}
				firstCourse = true;
				try { 
					getLDate();
					String CarryOverS = "";
					boolean CarryOver = autoCarryOver.isSelected();
					if ( CarryOver ) CarryOverS = "Y";
					else CarryOverS = "N";

					blockNotesS = CommentsArea.getText(); 
					if ( blockNotesS == null ) blockNotesS = "";
					blockNotesS = blockNotesS.trim();
					String name = NameField.getText().trim();
					grade = "";
					String hperiod = "", year = "", gpperiod = "";
					year = UniversalYear;
					// Keeps the text before the first space when that space comes after the first
					// character, so an item 1 X stores 1. Text without such a space is kept whole.
					try {
						hperiod = GPFieldC.getSelectedItem().toString().trim();
						int indexSpace = hperiod.indexOf(' ',0);
						if ( hperiod.length() > indexSpace && indexSpace > 0 ) {
							hperiod = hperiod.substring(0,indexSpace);
						}
					} catch ( NullPointerException npe ) { hperiod = ""; }
					try {
						gpperiod = periodFieldC.getSelectedItem().toString().trim();
						int indexSpace = gpperiod.indexOf(' ',0);
						if ( gpperiod.length() > indexSpace && indexSpace > 0 ) {
							gpperiod = gpperiod.substring(0,indexSpace);
						}
					} catch ( NullPointerException npe ) { gpperiod = ""; }
					try {
						grade = gradeFieldC.getSelectedItem().toString().trim();
						if ( grade.length() > 2 ) {
							grade = grade.substring(0,2);
						}						
					} catch ( NullPointerException npe ) { grade = ""; }
	
					String blload = blockSizeTC.currentTextField.getText();
											
					// Unlike the new-block form, the homeroom teacher is not required here.
					String problem = "";
					if ( name.equals("") ) problem = "', BLOCK NAME";
				    if ( grade.equals("") ) problem = problem + "', GRADE";
				    if ( hperiod.equals("") ) problem = problem + "', PERIOD";
					if ( year.equals("") ) problem = problem + "', YEAR";				
					if ( problem.length() > 1 ) {
						problem = problem.substring(2,problem.length());
						JOptionPane.showMessageDialog(parent, "PLEASE FILL IN THE FOLLOWING AREAS: " + problem,
							"INCOMPLETE BLOCK DATA", JOptionPane.INFORMATION_MESSAGE);
						return;				
					}
					blockNotesS = validateComments(blockNotesS);
					UniversalSchool = schoolC.getSelectedItem().toString().trim();
					if ( UniversalSchool.length() > 3 ) UniversalSchool = UniversalSchool.substring( UniversalSchool.length() - 3, UniversalSchool.length() );
					UniversalDistrict = districtC.getSelectedItem().toString().trim();
					UniversalYear = year;					
					UniversalSchool = mutil.trimData(UniversalSchool,12);
					UniversalDistrict = mutil.trimData(UniversalDistrict,4);
					year = mutil.trimData(year,4);
					String broom = roomField.getText();
					String btea = teaField.getText();
					String	bteaid= hrteaidField.getText();
					String bwrit = writerField.getText();
					name = mutil.trimData(name,25);
					broom = mutil.trimData(broom,9);
					btea = mutil.trimData(btea,25);
					bteaid=mutil.trimData(bteaid,9);
					grade = mutil.trimData(grade,2);
					hperiod = mutil.trimData(hperiod,2);
					gpperiod = mutil.trimData(gpperiod,2);
					bwrit = mutil.trimData(bwrit,12);
					String datetimeS = getCurrDateTimeStamp();
					if ( datetimeS == null ) datetimeS = "";
					datetimeS = datetimeS.trim(); 
					datetimeS = mutil.trimData(datetimeS,22);
					CarryOverS = mutil.trimData(CarryOverS,1);
					// values are bound as statement parameters
					String UpdateS = "UPDATE blocks SET blschool = ?, " +
					  "bldistrict = ?, blname = ?,"+
					  " blhroom = ?, blhrgrade = ?, blhrtea = ?"+
					  ", blhrcorpd = ?, blhrcorgp = ?, blyear = ?"+
 					   ", blwriter = ?, blhrload = ?"+
					  ", blchange = ?, blnotes = ?, blbool1 = ?, blchar0 = ? "+
					  "WHERE blyear = ? and " + "blno = ? and " +
					  "blschool = ? and bldistrict = ?" ;
					// Every row of the block is updated, header and course rows alike, because
					// each row carries the header columns.
					int changingBlnoI = -1;
					try { changingBlnoI = Integer.parseInt(ChangingBlockNo.trim()); } catch ( Exception e ) { e.printStackTrace(); }
					try {
						PreparedStatement updPS = dl.prepareStatement(UpdateS,false);
						updPS.setString(1,UniversalSchool);
						updPS.setString(2,UniversalDistrict);
						updPS.setString(3,name);
						updPS.setString(4,broom);
						updPS.setString(5,grade);
						updPS.setString(6,btea);
						updPS.setString(7,hperiod);
						updPS.setString(8,gpperiod);
						updPS.setString(9,year);
						updPS.setString(10,bwrit);
						updPS.setString(11,blload);
						updPS.setString(12,datetimeS);
						updPS.setString(13,blockNotesS);
						updPS.setString(14,CarryOverS);
						updPS.setString(15,bteaid);
						// The WHERE clause uses the original keys captured when the form opened.
						updPS.setString(16,ChangeYear);
						updPS.setInt(17,changingBlnoI);
						updPS.setString(18,ChangeSchool);
						updPS.setString(19,ChangeDistrict);
						updPS.executeUpdate();
						try { updPS.close(); updPS = null; } catch (Exception e ) { };
					} catch ( Exception e ) { e.printStackTrace(); }
				 	// now update students with the new homeroom teacher
				 	try {
				 		float blkflt = 0;
				 		// Students whose stfloat8 equals the text 14. followed by the block
				 		// number, read as a float, get the new homeroom teacher and ID; block 27
				 		// gives 14.27.
				 		String fltS = "14." + ChangingBlockNo;
	 					try { blkflt = Float.parseFloat(fltS); } catch ( Exception e ) { e.printStackTrace(); }
					 	String upS = "update stu0001 set sthomeroom=?, sthomeroomsid=? where styear=? and stdistrict=? and stschool=? and stfloat8=? ";
					 	PreparedStatement  uPD = dl.prepareStatement(upS,false);
					 	uPD.setString(1,btea);
					 	uPD.setString(2,bteaid);
					 	uPD.setString(3,year);
					 	uPD.setString(4,ChangeDistrict);
					 	uPD.setString(5,ChangeSchool);
					 	uPD.setFloat(6,blkflt);
					 	uPD.executeUpdate();
					 	try { uPD.close(); uPD = null; } catch (Exception e ) { };
				 	} catch ( Exception e ) { e.printStackTrace(); }
				 	// Tells the caller through its checkbox that the header has changed.
				 	ChangeHeaderCB.setSelected(true);
				} catch ( NullPointerException npe ) {}
					// The form is disposed even after a failed update; only the validation return
					// keeps it open.
					newDialog.dispose();
			}
		});

		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) { newDialog.dispose(); }
		});

	newDialog.setBounds(20, 50, 775, 300);

	newDialog.setVisible(true);

	} // END showChangeDialog

private void addCourseToBlock()
{
}

public void insertRotationCourse(JTable tempTable, int Table, String Section, String updatedCount, String Teacher,
        String Course, String Room, String Period)
{
}

/**
 * rebuilds the four semester tables, and saves the originals if boolean true is sent in
 *
 * @param saveOrigBool boolean
 */
public void showingNext(boolean saveOrigBool)
{

    try
    {
        // The tables are rebuilt from scratch each time, so the old tables and their listeners go
        // with the panel's contents.
        this.TablePanel.removeAll();
    } catch (Exception remsc1)
    {
        System.out.println("in 'showingNext()', exception remsc1 is:  "+remsc1);
    }

    schedColHeadersV = null;
    schedColHeadersV = new Vector(1,1);
    schedColHeadersV.addElement("PD");
    schedColHeadersV.addElement("RM");
    schedColHeadersV.addElement("");
    schedColHeadersV.addElement("TEA");
    schedColHeadersV.addElement("LOD");
    schedColHeadersV.addElement("SEC");
    schedColHeadersV.addElement("DOW");

    // 25 blank rows of seven cells, used as the model for any semester whose load produced no
    // rows; the same vector serves every such semester.
    Vector tV = new Vector(1,1);
    Vector colsV; //used in for loops repeatedly

    for(int rI = 0; rI < 25; rI++)
    {
        colsV = new Vector(1,1);
        for(int sI = 0; sI < schedColHeadersV.size(); sI++)
        {
            colsV.addElement("");
        }
        tV.addElement(colsV);
        colsV = null;
    }

    // one table per semester; empty semesters get the blank rows with periods 01 - 08
    for ( int TableCount=1; TableCount<5; TableCount++ )
    {
        // Column 2's header names the semester, so the third table shows SEM3.
        schedColHeadersV.setElementAt ( "SEM"+TableCount, 2 );
        schedMaxCol = schedColHeadersV.size ();

        // Loads this semester's rows into schedRowDataV and its count into schedrowCnt.
        getSched ( TableCount);

        switch ( TableCount )
        {
            case 1:
            {
                repeatCount1 = FinalRepeatCount -1;

                // getSched adds the eight period rows whenever it runs to its end, so this blank
                // model is used only when it fails before that point; the first eight rows then
                // get periods 01 to 08.
                if ( schedrowCnt < 1 )
                {
                    //Set the dummy columns to the DataModel
                    schedModel1 = new schedTableModel ( tV , schedColHeadersV );
                    schedTable1 = new JTable ( schedModel1);

                    schedRowDataV = new Vector(1,1);
                    schedRowDataV = tV;

                    schedTable1.setValueAt("01", 0 , 0);
                    schedTable1.setValueAt("02", 1 , 0);
                    schedTable1.setValueAt("03", 2 , 0);
                    schedTable1.setValueAt("04", 3 , 0);
                    schedTable1.setValueAt("05", 4 , 0);
                    schedTable1.setValueAt("06", 5 , 0);
                    schedTable1.setValueAt("07", 6 , 0);
                    schedTable1.setValueAt("08", 7 , 0);

                    // Snapshots are taken only when the caller passes true; rebuilds after saves
                    // and deletes pass false and keep the first ones.
                    if( saveOrigBool )
                    {
                        orgSaves(1);
                    }
                }
                else
                {
                    schedModel1 = new schedTableModel ( schedRowDataV , schedColHeadersV );
                    schedTable1 = new JTable ( schedModel1);

                    if(saveOrigBool)
                    {
                        try
                        {
                            orgVector1.removeAllElements();
                            orgVector1 = null;
                        } catch (Exception closeschedtbl1) { }

                        orgVector1 = copyOriginalT (schedTable1);
                    }
                }
                // Each new table gets the press and release listeners that lead to TableAction.
                setupBlockAction(schedTable1, 1);
                setTable(schedTable1);

                break;
            }
            case 2:
            {
                repeatCount2 = FinalRepeatCount -1;

                if ( schedrowCnt < 1 )
                {
                    //Set the dummy columns to the DataModel
                    schedModel2 = new schedTableModel ( tV , schedColHeadersV );
                    schedTable2 = new JTable ( schedModel2);

                    schedRowDataV = new Vector(1,1);
                    schedRowDataV = tV;

                    schedTable2.setValueAt("01", 0 , 0);
                    schedTable2.setValueAt("02", 1 , 0);
                    schedTable2.setValueAt("03", 2 , 0);
                    schedTable2.setValueAt("04", 3 , 0);
                    schedTable2.setValueAt("05", 4 , 0);
                    schedTable2.setValueAt("06", 5 , 0);
                    schedTable2.setValueAt("07", 6 , 0);
                    schedTable2.setValueAt("08", 7 , 0);
                    if( saveOrigBool )
                    {
                        orgSaves(2);
                    }
                }
                else
                {
                    schedModel2 = new schedTableModel ( schedRowDataV , schedColHeadersV );
                    schedTable2 = new JTable ( schedModel2);


                    if(saveOrigBool)
                    {
                        try
                        {
                            orgVector2.removeAllElements();
                            orgVector2 = null;
                        } catch (Exception closeschedtbl2) { }

                        orgVector2 = copyOriginalT (schedTable2);
                    }
                }
                setupBlockAction(schedTable2, 2);
                setTable(schedTable2);

                break;
            }
            case 3:
            {
                repeatCount3 = FinalRepeatCount -1;

                if ( schedrowCnt < 1 )
                {
                    //Set the dummy columns to the DataModel
                    schedModel3 = new schedTableModel ( tV , schedColHeadersV );
                    schedTable3 = new JTable ( schedModel3);

                    schedRowDataV = new Vector(1,1);
                    schedRowDataV = tV;

                    schedTable3.setValueAt("01", 0 , 0);
                    schedTable3.setValueAt("02", 1 , 0);
                    schedTable3.setValueAt("03", 2 , 0);
                    schedTable3.setValueAt("04", 3 , 0);
                    schedTable3.setValueAt("05", 4 , 0);
                    schedTable3.setValueAt("06", 5 , 0);
                    schedTable3.setValueAt("07", 6 , 0);
                    schedTable3.setValueAt("08", 7 , 0);

                    if( saveOrigBool )
                    {
                        orgSaves(3);
                    }
                }
                else
                {
                    schedModel3 = new schedTableModel ( schedRowDataV , schedColHeadersV );
                    schedTable3 = new JTable ( schedModel3);


                    if(saveOrigBool)
                    {
                        try
                        {
                            orgVector3.removeAllElements();
                            orgVector3 = null;
                        } catch (Exception closeschedtbl3) { }

                        orgVector3 = copyOriginalT (schedTable3);
                    }
                }
                setupBlockAction(schedTable3, 3);
                setTable(schedTable3);


                break;
            }
            case 4:
            {
                repeatCount4 = FinalRepeatCount -1;

                if ( schedrowCnt < 1 )
                {
                    //Set the dummy columns to the DataModel
                    schedModel4 = new schedTableModel ( tV , schedColHeadersV );
                    schedTable4 = new JTable ( schedModel4);

                    schedRowDataV = new Vector(1,1);
                    schedRowDataV = tV;

                    schedTable4.setValueAt("01", 0 , 0);
                    schedTable4.setValueAt("02", 1 , 0);
                    schedTable4.setValueAt("03", 2 , 0);
                    schedTable4.setValueAt("04", 3 , 0);
                    schedTable4.setValueAt("05", 4 , 0);
                    schedTable4.setValueAt("06", 5 , 0);
                    schedTable4.setValueAt("07", 6 , 0);
                    schedTable4.setValueAt("08", 7 , 0);

                    if( saveOrigBool )
                    {
                        orgSaves(4);
                    }
                }
                else
                {
                    schedModel4 = new schedTableModel ( schedRowDataV , schedColHeadersV );
                    schedTable4 = new JTable ( schedModel4 );


                    if(saveOrigBool)
                    {
                        try
                        {
                            orgVector4.removeAllElements();
                            orgVector4 = null;
                        } catch (Exception closeschedtbl4) { }

                        orgVector4 = copyOriginalT (schedTable4);
                    }
                }
                setupBlockAction(schedTable4, 4);
                setTable(schedTable4);

                break;
            }
        }
        lastPeriod = -1;
    }


    // The panel receives a fresh scroll pane for each table; TableScroll1 to 4 are separate panes
    // kept in the fields, and the listeners below are added to them.
    TableScroll1 = new JScrollPane ( schedTable1, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
    TablePanel.add (  new JScrollPane ( schedTable1) );


    TableScroll2 = new JScrollPane ( schedTable2, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
    TablePanel.add (  new JScrollPane ( schedTable2) );


    TableScroll3 = new JScrollPane ( schedTable3, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
    TablePanel.add (  new JScrollPane ( schedTable3) );


    TableScroll4 = new JScrollPane ( schedTable4, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
    TablePanel.add (  new JScrollPane ( schedTable4) );


    schedTable1.repaint();
    schedTable1.revalidate();

    schedTable2.repaint();
    schedTable2.revalidate();

    schedTable3.repaint();
    schedTable3.revalidate();

    schedTable4.repaint();
    schedTable4.revalidate();

    TableScroll1.repaint();
    TableScroll1.revalidate();

    TableScroll2.repaint();
    TableScroll2.revalidate();

    TableScroll3.repaint();
    TableScroll3.revalidate();

    TableScroll4.repaint();
    TableScroll4.revalidate();

    TableScroll1.addMouseListener(new MouseAdapter()
    {
        public void mouseReleased(MouseEvent me)
        {
                schedTable1.repaint();

        }
    });

    TableScroll2.addMouseListener(new MouseAdapter()
    {
        public void mouseReleased(MouseEvent me)
        {
                schedTable2.repaint();
        }
    });

    TableScroll3.addMouseListener(new MouseAdapter()
    {
        public void mouseReleased(MouseEvent me)
        {
                schedTable3.repaint();
        }
    });

    TableScroll4.addMouseListener(new MouseAdapter()
    {
        public void mouseReleased(MouseEvent me)
        {
                schedTable4.repaint();
        }
    });

    TablePanel.repaint();
    TablePanel.revalidate();

}

/**
 * reads the saved options and sets the checkboxes to match
 */
private void ReadOptions()
{
    System.out.println("inside of ReadOptions checking checkbox");

    String truth = "";

try
{

    try
    {
        // Each option counts as true when nothing, or only blanks, is stored; with no stored
        // copygp1gp2, the copy option starts as YES.
        truth = mp.getPreference("scBlockArea", "copygp1gp2");
    } catch (Exception getpref)
    {
        // A stack trace is printed only when the preference object itself is missing; other
        // failures fall back to the default.
        if(mp == null )
        {
            getpref.printStackTrace();
        }
    }

    if(truth == null )
    { truth = ""; }

    truth = truth.trim();
    if( truth.equals(""))
    { truth = "true"; }

    if( truth.equals("true") )
    {
        copyGP1GP2 = true;

        yesCopyGP1GP2CB.setSelected(true);
        noCopyGP1GP2CB.setSelected(false);
    }
    else
    {
        copyGP1GP2 = false;
        noCopyGP1GP2CB.setSelected(true);
        yesCopyGP1GP2CB.setSelected(false);
    }
    truth = "";





    try
    {
        truth = mp.getPreference("scBlockArea", "onlygrademast");
    } catch (Exception getpref)
    {
        if(mp == null )
        {
            getpref.printStackTrace();
        }
    }

    if(truth == null )
    { truth = ""; }

    truth = truth.trim();
    if( truth.equals(""))
    { truth = "true"; }

    if( truth.equals("true") )
    {
        onlyGradeMast = true;

        yesShowOnlyGradeCB.setSelected(true);
        noShowOnlyGradeCB.setSelected(false);
    }
    else
    {
        onlyGradeMast = false;
        yesShowOnlyGradeCB.setSelected(false);
        noShowOnlyGradeCB.setSelected(true);
    }
    truth = "";






    try
    {
        truth = mp.getPreference("scBlockArea", "anygpmast");
    } catch (Exception getpref)
    {
        if(mp == null )
        {
            getpref.printStackTrace();
        }
    }

    if(truth == null )
    { truth = ""; }

    truth = truth.trim();
    if( truth.equals(""))
    { truth = "true"; }

    if( truth.equals("true") )
    {
        anyGPMast = true;

        yesShowAnyGPCB.setSelected(true);
        noShowAnyGPCB.setSelected(false);
    }
    else
    {
        anyGPMast = false;

        yesShowAnyGPCB.setSelected(false);
        noShowAnyGPCB.setSelected(true);
    }
    truth = "";




    try
    {
        truth = mp.getPreference("scBlockArea", "skiplcodes");
    } catch (Exception getpref)
    {
        if(mp == null )
        {
            getpref.printStackTrace();
        }
    }

    if(truth == null )
    { truth = ""; }

    truth = truth.trim();
    if( truth.equals(""))
    { truth = "true"; }

    if( truth.equals("true") )
    {
        skipLCodes = true;
    }
    else
    {
        skipLCodes = false;
    }
    // The school option is not read from storage; it always starts as YES.
    truth = "true";

    if( truth.equals("true") )
    {
        yesSchoolCBBool = true;

        yesSchoolCB.setSelected(true);
        noSchoolCB.setSelected(false);
    }
    else
    {
        yesSchoolCBBool = false;

        yesSchoolCB.setSelected(false);
        noSchoolCB.setSelected(true);
    }




    truth = "";
    try
    {
        truth = mp.getPreference("scBlockArea", "doublewidth");
    } catch (Exception getpref)
    {
        if(mp == null )
        {
            getpref.printStackTrace();
        }
    }

    if(truth == null )
    { truth = ""; }

    truth = truth.trim();
    if( truth.equals(""))
    { truth = "true"; }

    if( truth.equals("true") )
    {
        doubleWidth = true;
    }
    else
    {
        doubleWidth = false;
    }

}

    catch (Exception exc)
{
    System.out.println("in method 'ReadOptions()', of scBlockArea.java, exception exc is:  "+exc);
}


  try
{


    // Any school other than 700 is held to YES for the school option.
    if( this.UniversalSchool == null )
    { this.UniversalSchool = ""; }
    this.UniversalSchool = this.UniversalSchool.trim();
    if( !this.UniversalSchool.equals("700") )
    {
        yesSchoolCB.setSelected(true);
        noSchoolCB.setSelected(false);

        this.yesSchoolCBBool = true;
    }

}   catch (Exception limitresosch)
{
    System.out.println("in method 'ReadOptions', exception limitresosch is:  "+limitresosch.toString());
}

}

    /**
     * Replaces the master schedule picker and the options dialog with new ones and lays out the
     * yes and no pairs; the caller shows the dialog. Choices update the option fields at once, and
     * closing the dialog writes them all to the stored preferences. FirstAct is reset, so the next
     * cell click loads the picker's table.
     */
    private void DisplayOptions() {
        FirstAct = true;

        if (resourceDialog != null ) {
            try {

                resourceDialog.disposeDialogs();
                resourceDialog.dispose();
                resourceDialog = null;

            } catch (Exception closeresodiaex2) { System.out.println("in scBlockArea.java, exception closeresodiaex2 is:  " + closeresodiaex2);}
        }
        // A fresh picker for the block's district, school and year replaces the previous one.
        resourceDialog = new scTeaGrid(parent, master, ChangeResourceCB, "Don't Load Table", UniversalDistrict, UniversalSchool,UniversalYear,showcommsBool);

        if (optionsDialog != null ) {

            try {
                optionsDialog.dispose();
                optionsDialog = null;

            } catch (Exception closeoptdiaex1) { System.out.println("in scBlockArea.java, exception closeoptdiaex1 is:  " + closeoptdiaex1);}
        }

        //  options setup dialog; preferences are stored when it is closed
        optionsDialog = new JDialog();
        optionsDialog.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent we){
                try {
                    // On close the option fields are taken from the YES boxes and stored as the
                    // strings true or false; the school code is stored as well.
                    onlyGradeMast = yesShowOnlyGradeCB.isSelected();
                    anyGPMast = yesShowAnyGPCB.isSelected();
                    copyGP1GP2 = yesCopyGP1GP2CB.isSelected();

                    if (UniversalSchool == null) UniversalSchool = "";
                    UniversalSchool = UniversalSchool.trim();
                    if (!(UniversalSchool.equals("700"))) {
                        yesSchoolCB.setSelected(true);
                        noSchoolCB.setSelected(false);
                        yesSchoolCBBool = true;
                    }
                    yesSchoolCBBool = yesSchoolCB.isSelected();

                    try {

                        mp.setPreference("scBlockArea", "onlygrademast", String.valueOf(onlyGradeMast));
                        mp.setPreference("scBlockArea", "anygpmast", String.valueOf(anyGPMast));
                        mp.setPreference("scBlockArea", "copygp1gp2", String.valueOf(copyGP1GP2));
                        mp.setPreference("scBlockArea", "school", UniversalSchool);
                        mp.setPreference("scBlockArea", "yesschool", String.valueOf(yesSchoolCBBool));
                        mp.setPreference("scBlockArea", "doublewidth", String.valueOf(doubleWidth));
                        mp.setPreference("scBlockArea", "skiplcodes", String.valueOf(skipLCodes));

                    } catch(Exception storepref) {storepref.printStackTrace();}

                } catch (Exception exc) {System.out.println("in options dialog closing action, exception exc is:  " + exc.toString());  }
            }
        }) ;

        optionsDialog.setBounds(1, 100, 439, 300);

        optionsDialog.getContentPane().setLayout(null);
        optionsDialog.getContentPane().setBackground(panelbg);

        PAMSLabel copyGP1GP2L = new PAMSLabel("Always Copy GP1 Changes to GP2 on Full Credit Courses","",false,false);
        PAMSLabel showOnlyGradeL1 = new PAMSLabel("   Show Only Grades in Master Schedule Window","",false,false);
        PAMSLabel showOnlyGradeL2 = new PAMSLabel("Equal To Block Grade","",false,false);
        PAMSLabel showAnyGPL1 = new PAMSLabel("   Show Only Courses Taught in Semester Clicked","",false,false);
        PAMSLabel showAnyGPL2 = new PAMSLabel("in Master Schedule Table.","",false,false);
        PAMSLabel showOnlySchoolL1 = new PAMSLabel("   Show Only School in Master Schedule Window Equal","",false,false);
        PAMSLabel showOnlySchoolL2 = new PAMSLabel("To Blocks School","",false,false);

        // Each group keeps exactly one box of a yes and no pair selected.
        ButtonGroup BlueGroup = new ButtonGroup();
        BlueGroup.add(yesCopyGP1GP2CB);
        BlueGroup.add(noCopyGP1GP2CB);

        if (copyGP1GP2) {
            yesCopyGP1GP2CB.setSelected(true);
            noCopyGP1GP2CB.setSelected(false);
        } else {
            yesCopyGP1GP2CB.setSelected(false);
            noCopyGP1GP2CB.setSelected(true);
        }

        ButtonGroup RedGroup = new ButtonGroup();
        RedGroup.add(yesShowOnlyGradeCB);
        RedGroup.add(noShowOnlyGradeCB);

        if(onlyGradeMast) yesShowOnlyGradeCB.setSelected(true);
        else noShowOnlyGradeCB.setSelected(true);

        ButtonGroup GreenGroup = new ButtonGroup();
        GreenGroup.add(yesShowAnyGPCB);
        GreenGroup.add(noShowAnyGPCB);

        if(anyGPMast) yesShowAnyGPCB.setSelected(true);
        else noShowAnyGPCB.setSelected(true);

        ButtonGroup BrownGroup = new ButtonGroup();
        BrownGroup.add(yesSkipLCodesCB);
        BrownGroup.add(noSkipLCodesCB);

        if(skipLCodes) yesSkipLCodesCB.setSelected(true);
        else noSkipLCodesCB.setSelected(true);

        ButtonGroup OrangeGroup = new ButtonGroup();
        OrangeGroup.add(yesSchoolCB);
        OrangeGroup.add(noSchoolCB);
        noSchoolCB.setSelected(true);

        if(yesSchoolCBBool) {
            yesSchoolCB.setSelected(true);
            noSchoolCB.setSelected(false);
        } else {
            yesSchoolCB.setSelected(false);
            noSchoolCB.setSelected(true);
        }

        if (UniversalSchool == null) UniversalSchool = "";
        UniversalSchool = UniversalSchool.trim();

        // only school 700 may view master schedule records of other schools
        if (!(UniversalSchool.equals("700"))) {
            yesSchoolCB.setSelected(true);
            noSchoolCB.setSelected(false);
            noSchoolCB.setEnabled(false);
            yesSchoolCBBool = true;
        } else {
            noSchoolCB.setEnabled(true);

            if(yesSchoolCBBool) {
            yesSchoolCB.setSelected(true);
            noSchoolCB.setSelected(false);
            } else {
            yesSchoolCB.setSelected(false);
            noSchoolCB.setSelected(true);
            }
        }


        yesSchoolCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {

             if (UniversalSchool == null) UniversalSchool = "";
             UniversalSchool = UniversalSchool.trim();
             if (!(UniversalSchool.equals("700"))) {

                  yesSchoolCB.setSelected(true);
                  noSchoolCB.setSelected(false);
                  noSchoolCB.setEnabled(false);
                  yesSchoolCBBool = true;
             }

             if(yesSchoolCB.isSelected()) yesSchoolCBBool = true;
             else yesSchoolCBBool = false;

            }
        });

        noSchoolCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {

             if (UniversalSchool == null) UniversalSchool = "";
             UniversalSchool = UniversalSchool.trim();
             if (!(UniversalSchool.equals("700"))) {

                 yesSchoolCB.setSelected(true);
                  noSchoolCB.setSelected(false);
                  noSchoolCB.setEnabled(false);
                  yesSchoolCBBool = true;
                  // Choosing NO at any school other than 700 is reversed and explained.
                  JOptionPane.showMessageDialog(scBlockArea.this, "You are NOT allowed to view master schedule records\nfor another school.\n", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
             }

             if(noSchoolCB.isSelected()) yesSchoolCBBool = false;
             else yesSchoolCBBool = true;

          }
        });

        yesShowOnlyGradeCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (yesShowOnlyGradeCB.isSelected()) onlyGradeMast = true;
                else onlyGradeMast = false;
            }
        });

        yesShowAnyGPCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (yesShowAnyGPCB.isSelected()) anyGPMast = true;
                else anyGPMast = false;
            }
        });

        yesSkipLCodesCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                skipLCodes = true;

            }
        });

        noShowOnlyGradeCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (noShowOnlyGradeCB.isSelected()) onlyGradeMast = false;
                else onlyGradeMast = true;
            }
        });

        noShowAnyGPCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (noShowAnyGPCB.isSelected()) anyGPMast = false;
                else anyGPMast = true;
            }
        });

        noSkipLCodesCB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                skipLCodes = false;
            }
        });

        yesSchoolCB.setBackground(panelbg);
        noSchoolCB.setBackground(panelbg);

        PAMSLabel formatL = new PAMSLabel("OPTIONS FOR SETTING UP BLOCK DETAIL","",false,false);
        formatL.setBounds(10, 10, 335, 17);
        copyGP1GP2L.setBounds(10,30,320,17);
        showOnlyGradeL1.setBounds(10, 70, 320, 17);
        showOnlyGradeL2.setBounds(10, 90, 320, 17);
        showOnlySchoolL1.setBounds(10, 120, 320, 17);
        showOnlySchoolL2.setBounds(10, 140, 320, 17);
        showAnyGPL1.setBounds(10, 170, 320, 17);
        showAnyGPL2.setBounds(10, 190, 320, 17);

        yesCopyGP1GP2CB.setBounds(330, 30, 50, 17);
        noCopyGP1GP2CB.setBounds(380, 30, 50, 17);
        yesCopyGP1GP2CB.setBackground(panelbg);
        noCopyGP1GP2CB.setBackground(panelbg);

        yesShowOnlyGradeCB.setBounds(330, 72, 50, 17);
        noShowOnlyGradeCB.setBounds(380, 72, 50, 17);

        yesSchoolCB.setBounds(330, 122, 50, 17);
        noSchoolCB.setBounds(380, 122, 50, 17);

        yesShowAnyGPCB.setBounds(330, 172, 50, 17);
        noShowAnyGPCB.setBounds(380, 172, 50, 17);

        yesSkipLCodesCB.setBackground(panelbg);
        noSkipLCodesCB.setBackground(panelbg);
        yesSkipLCodesCB.setBounds(330, 222, 50, 17);
        noSkipLCodesCB.setBounds(380, 222, 40, 17);

        Container tempCon = optionsDialog.getContentPane();

        tempCon.add(formatL);
        tempCon.add(copyGP1GP2L);
        tempCon.add(showOnlyGradeL1);
        tempCon.add(showOnlyGradeL2);
        tempCon.add(showOnlySchoolL1);
        tempCon.add(showOnlySchoolL2);
        tempCon.add(showAnyGPL1);
        tempCon.add(showAnyGPL2);

        tempCon.add(yesCopyGP1GP2CB);
        tempCon.add(noCopyGP1GP2CB);

        yesShowOnlyGradeCB.setBackground(panelbg);
        yesShowAnyGPCB.setBackground(panelbg);
        noShowOnlyGradeCB.setBackground(panelbg);
        noShowAnyGPCB.setBackground(panelbg);

        tempCon.add(yesSchoolCB);
        tempCon.add(noSchoolCB);
        tempCon.add(yesShowOnlyGradeCB);
        tempCon.add(noShowOnlyGradeCB);

        tempCon.add(yesShowAnyGPCB);
        tempCon.add(noShowAnyGPCB);

        optionsDialog.setTitle("SETUP DIALOG    Master Schedule   scBlockArea " + getVersion());

    }

    //******************************************* ORG_SAVES **************************************************************
    private void orgSaves(int Table) {
        //save a copy of the table for later recall

        switch(Table) {
            case 1:
                // The new vector is replaced at once by the copy that copyOriginalT returns.
                orgVector1 = new Vector(1,1);
                orgVector1 = copyOriginalT(schedTable1);
                break;

            case 2:
                orgVector2 = new Vector(1,1);
                orgVector2 = copyOriginalT(schedTable2);
                break;

            case 3:
                orgVector3 = new Vector(1,1);
                orgVector3 = copyOriginalT(schedTable3);
                break;

            case 4:
                orgVector4 = new Vector(1,1);
                orgVector4 = copyOriginalT(schedTable4);
                break;
        }
    }

	// builds a fixed-width text of the chosen table's rows into its PrintingString,
	// stopping at the first row without data
	private void printSaves(int SquashInt) {

		Object temp = null;
		String finalInput;
		int length;

		String LoadOne = "";
		String LoadTwo = "";
		String LoadThree = "";
		String LoadFour = "";

		int MaxSpace = 25;

		int printRepeatCount = 0;
		boolean hasData = false;

		int SavingRow;
		int SavingCol;
		int space;

		switch (SquashInt) {
		case 1: {
			try {
				// Also overwrites the shared schedrowCnt with this table's row count.
				schedrowCnt = schedTable1.getRowCount();
				PrintingString1 = "";

				for (SavingRow = 0; SavingRow < schedrowCnt; ++SavingRow) {
					PrintingString1 = PrintingString1 + "\n";
					hasData = false;

					// Columns print at widths 3, 6, 18, 20, 12 and 6, counting the leading space;
					// column 4, the student count, is skipped.
					for (SavingCol = 0; SavingCol < 7; ++SavingCol) {

						temp = schedTable1.getValueAt(SavingRow, SavingCol).toString();
						if (temp == null) {
							temp = "";
						}

						temp = temp.toString();

						if (SavingCol == 0) {
							MaxSpace = 3;
						} else if (SavingCol == 2) {
							MaxSpace = 18;
						} else if (SavingCol == 3) {
							MaxSpace = 20;
						} else if (SavingCol == 4) {
							MaxSpace = 0;
						} else if (SavingCol == 5) {
							MaxSpace = 12;
						} else {
							MaxSpace = 6;
						}

						if (!temp.equals("")) {
							hasData = true;
						}

						if (SavingCol != 4) {
							// Each cell becomes a space plus the value, padded or cut to its width
							// and followed by a bar; period 01 becomes a space, 01 and a bar.
							finalInput = " " + temp;

							length = finalInput.length();

							for (space = 0; space < MaxSpace - length; ++space) {
								finalInput = finalInput + " ";
							}

							try {
								if (finalInput.length() > MaxSpace) {
									finalInput = finalInput.substring(0, MaxSpace);
								}
							} catch (Exception truncfinal1) {
								System.out.println("exception truncfinal1 is:  " + truncfinal1.toString());
							}

							PrintingString1 = PrintingString1 + finalInput + "|";
						}
					}

					// A row with no value in any of its seven cells ends the loop, after that
					// row's newline and blank cells have already been added.
					if (!hasData) {
						SavingRow = schedrowCnt + 5;
					}
				}
			} catch (Exception buildsched1) {
				System.out.println("in method 'printSaves', exception buildsched1 is:  " + buildsched1.toString());
			}
			break;
		}

		case 2: {
			try {
				schedrowCnt = schedTable2.getRowCount();
				PrintingString2 = "";

				for (SavingRow = 0; SavingRow < schedrowCnt; ++SavingRow) {
					PrintingString2 = PrintingString2 + "\n";
					hasData = false;

					for (SavingCol = 0; SavingCol < 7; ++SavingCol) {

						temp = schedTable2.getValueAt(SavingRow, SavingCol).toString();
						if (temp == null) {
							temp = "";
						}

						temp = temp.toString();

						if (SavingCol == 0) {
							MaxSpace = 3;
						} else if (SavingCol == 2) {
							MaxSpace = 18;
						} else if (SavingCol == 3) {
							MaxSpace = 20;
						} else if (SavingCol == 4) {
							MaxSpace = 0;
						} else if (SavingCol == 5) {
							MaxSpace = 12;
						} else {
							MaxSpace = 6;
						}

						if (!temp.equals("")) {
							hasData = true;
						}

						if (SavingCol != 4) {
							finalInput = " " + temp;

							length = finalInput.length();

							for (space = 0; space < MaxSpace - length; ++space) {
								finalInput = finalInput + " ";
							}

							try {
								if (finalInput.length() > MaxSpace) {
									finalInput = finalInput.substring(0, MaxSpace);
								}
							} catch (Exception truncfinal2) {
								System.out.println("exception truncfinal2 is:  " + truncfinal2.toString());
							}

							PrintingString2 = PrintingString2 + finalInput + "|";
						}
					}

					if (!hasData) {
						SavingRow = schedrowCnt + 5;
					}
				}
			} catch (Exception buildsched2) {
				System.out.println("in method 'printSaves', exception buildsched2 is:  " + buildsched2.toString());
			}
			break;
		}

		case 3: {
			ThirdChoice = false;

			try {
				schedrowCnt = schedTable3.getRowCount();
				PrintingString3 = "";

				for (SavingRow = 0; SavingRow < schedrowCnt; ++SavingRow) {
					PrintingString3 = PrintingString3 + "\n";
					hasData = false;

					for (SavingCol = 0; SavingCol < 7; ++SavingCol) {

						temp = schedTable3.getValueAt(SavingRow, SavingCol).toString();
						if (temp == null) {
							temp = "";
						}

						temp = temp.toString();

						if (SavingCol == 0) {
							MaxSpace = 3;
						} else if (SavingCol == 2) {
							MaxSpace = 18;
						} else if (SavingCol == 3) {
							MaxSpace = 20;
						} else if (SavingCol == 4) {
							MaxSpace = 0;
						} else if (SavingCol == 5) {
							MaxSpace = 12;
						} else {
							MaxSpace = 6;
						}

						if (!temp.equals("")) {
							hasData = true;
						}

						if (SavingCol != 4) {
							finalInput = " " + temp;

							length = finalInput.length();

							for (space = 0; space < MaxSpace - length; ++space) {
								finalInput = finalInput + " ";
							}

							try {
								if (finalInput.length() > MaxSpace) {
									finalInput = finalInput.substring(0, MaxSpace);
								}
							} catch (Exception truncfinal3) {
								System.out.println("exception truncfinal3 is:  " + truncfinal3.toString());
							}

							PrintingString3 = PrintingString3 + finalInput + "|";
						}
					}

					if (!hasData) {
						SavingRow = schedrowCnt + 5;
					}
				}
			} catch (Exception buildsched3) {
				System.out.println("in method 'printSaves', exception buildsched3 is:  " + buildsched3.toString());
			}
			break;
		}

		case 4: {
			FourthChoice = false;

			try {
				schedrowCnt = schedTable4.getRowCount();
				PrintingString4 = "";

				for (SavingRow = 0; SavingRow < schedrowCnt; ++SavingRow) {
					PrintingString4 = PrintingString4 + "\n";
					hasData = false;

					for (SavingCol = 0; SavingCol < 7; ++SavingCol) {

						temp = schedTable4.getValueAt(SavingRow, SavingCol).toString();
						if (temp == null) {
							temp = "";
						}

						temp = temp.toString();

						if (SavingCol == 0) {
							MaxSpace = 3;
						} else if (SavingCol == 2) {
							MaxSpace = 18;
						} else if (SavingCol == 3) {
							MaxSpace = 20;
						} else if (SavingCol == 4) {
							MaxSpace = 0;
						} else if (SavingCol == 5) {
							MaxSpace = 12;
						} else {
							MaxSpace = 6;
						}

						if (!temp.equals("")) {
							hasData = true;
						}

						if (SavingCol != 4) {
							finalInput = " " + temp;

							length = finalInput.length();

							for (space = 0; space < MaxSpace - length; ++space) {
								finalInput = finalInput + " ";
							}

							try {
								if (finalInput.length() > MaxSpace) {
									finalInput = finalInput.substring(0, MaxSpace);
								}
							} catch (Exception truncfinal4) {
								System.out.println("exception truncfinal4 is:  " + truncfinal4.toString());
							}

							PrintingString4 = PrintingString4 + finalInput + "|";
						}
					}

					if (!hasData) {
						SavingRow = schedrowCnt + 5;
					}
				}
			} catch (Exception buildsched4) {
				System.out.println("in method 'printSaves', exception buildsched4 is:  " + buildsched4.toString());
			}
			break;
		}
		}

	}

	/**
	 * Styles a semester table with a small font and short rows, no selection, fixed column widths
	 * of 20, 25, 90, 50, 25, 45 and 40 pixels, and a light background renderer on each column. The
	 * table must have at least seven columns.
	 */
	private void setTable(final JTable schedTable) {

		schedTable.setFont(new Font("Times", Font.PLAIN, 9));
		schedTable.setRowHeight(11);
		schedTable.setCellSelectionEnabled(false);
		schedTable.setRowSelectionAllowed(false);
		schedTable.setColumnSelectionAllowed(false);
		schedTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		TableColumn columnB = null;

		for (int k = 0; k <= 6; ++k) {

			columnB = schedTable.getColumnModel().getColumn(k);

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			switch (k) {
			case 0:
				columnB.setPreferredWidth(20);
				break;
			case 1:
				columnB.setPreferredWidth(25);
				break;
			case 2:
				columnB.setPreferredWidth(90);
				break;
			case 3:
				columnB.setPreferredWidth(50);
				break;
			case 4:
				columnB.setPreferredWidth(25);
				break;
			case 5:
				columnB.setPreferredWidth(45);
				break;
			case 6:
				columnB.setPreferredWidth(40);
				break;
			}

			renderer.setBackground(lightpanelbg);
			columnB.setCellRenderer(renderer);
		}

		try {
			schedTable.repaint();
			schedTable.revalidate();
			schedTable.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Routes a click on semester table 1 to TableAction; the three methods below do the same for
	 * tables 2 to 4.
	 */
	private void TableOneAction(int selrowI, int selcolI) {
		TableAction(schedTable1, 1, selrowI, selcolI);
	}

	private void TableTwoAction(int selrowI, int selcolI) {
		TableAction(schedTable2, 2, selrowI, selcolI);
	}

	private void TableThreeAction(int selrowI, int selcolI) {
		TableAction(schedTable3, 3, selrowI, selcolI);
	}

	private void TableFourAction(int selrowI, int selcolI) {
		TableAction(schedTable4, 4, selrowI, selcolI);
	}

	/**
	 * Acts on the clicked cell according to its column. The SEC column asks to delete that
	 * section's rows for this semester; the LOD and DOW columns reach the student list branch; the
	 * period, room, course and teacher columns open the master schedule picker ordered by that
	 * column. A negative row or column, as when nothing is selected, does nothing.
	 */
	private void TableAction(JTable schedTable, int Table, int selrowI, int selcolI) {

		spot = selcolI;

		if (spot != 5) {
			justDeleted = false;
		}

		row = selrowI;

		if (row >= 0 && spot >= 0) {

			Object Course;
			Object oldSect;
			String msgS;

			if (spot == 5) {
				Course = schedTable.getValueAt(row, 2);
				oldSect = schedTable.getValueAt(row, 5);

				resetblknoBool = false;

				msgS = "Are You Sure You Wish To Delete This Record ?" + "\n" + "\n" + Course.toString() + "  "
						+ oldSect.toString();

				// The last-section warning applies to a block with no number or no header record,
				// because deleting its only section removes every row that keeps the block.
				if (isLastScheduledSection() && (origblocknoS.equals("")
						|| (!origblocknoS.equals("") && hasHeaderRecordBool == false))) {
					msgS += "\n\nYou are about to delete the last section for this"
							+ "\nblock.  If you delete these sections, and EXIT this"
							+ "\nmaintenance program, you will need to re-enter"
							+ "\nthe block which may result in the assignment of"
							+ "\na DIFFERENT BLOCK NUMBER which would require"
							+ "\nscheduling the students to the new block number."
							+ "\n\nAre you sure you wish to continue with the deletion?";

					resetblknoBool = true;
				}

				int n = JOptionPane.showConfirmDialog(this, msgS, "Record Deletion", JOptionPane.OK_CANCEL_OPTION);

				if (n == JOptionPane.OK_OPTION) {

					n = -2;

					// Deletes the section's rows for this block and semester; the table number is
					// stored as the grading period.
					String ExecuteS = "DELETE FROM blocks WHERE blyear='" + UniversalYear + "' "
							+ "and blresec = '" + oldSect.toString() + "' and blno = " + UniversalBlockNo
							+ " and blcorgp = '" + Table + "' " + "and bldistrict='" + UniversalDistrict + "' "
							+ "and blschool='" + UniversalSchool + "' ";

					int delI = Execute(ExecuteS);

					// After removing the last section of such a block, the title no longer shows a
					// block number.
					if (resetblknoBool && delI > 0) {
						if (HRTea.length() > 0) {
							blockDeDial.setTitle("HRM:" + HRTea + "  GD:" + blockGrade + "  BLK:" + "  " + UniversalYear
									+ "  scBlockAreaQuickLoad " + getVersion());
						} else {
							blockDeDial.setTitle("BNM:" + htea + "  " + blname.trim() + "  GD:" + blockGrade
									+ "  BLK:  " + UniversalYear + "  scBlockAreaQuickLoad " + getVersion());
						}
					}

					// Rebuilds all four tables from the database without touching the ORG
					// snapshots.
					showingNext(false);
				}

			} else if (spot > 3) {

				String titleCourse = "";
				String titleCount = "";

				String oldSection = "";
				Course = schedTable.getValueAt(row, 2);
				oldSect = schedTable.getValueAt(row, 5);

				if (oldSect != null) {
					oldSection = oldSect.toString().trim();
				} else {
					oldSection = "";
				}

				if (Course != null) {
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

				String Title = titleCourse + " SEC: " + oldSection;

				if (studList != null) {
					try {
						studList.fillStuds(oldSection, Title);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				Order = "";

				Object oldSectObj = schedTable.getValueAt(row, spot);

				if (oldSectObj != null) {
					oldSection = oldSectObj.toString().trim();
				}

				int newrow = row + 1;

				// empty cell: sort by period and use the row number as the section
				if (oldSection.equals("")) {
					spot = 0;
					// An empty cell in the third row gives section 03, and the sort falls back to
					// period.
					oldSection = "0" + newrow;
				}

				// Each column picks the ORDER BY clause and the sort column: period 1, room 2,
				// course 3, teacher 4. Other columns order by course and leave sortcol unchanged.
				switch (spot) {
				case 0:
					// period
					Order = "ORDER BY reperiod, recourse";
					sortcol = 1;
					break;
				case 1:
					// room
					Order = "ORDER BY reroom, reperiod";
					sortcol = 2;
					break;
				case 2:
					// course
					Order = "ORDER BY recourse, reperiod";
					sortcol = 3;
					break;
				case 3:
					// teacher
					Order = "ORDER BY reteacher, reperiod";
					sortcol = 4;
					break;
				default:
					Order = "ORDER BY recourse, reperiod";
					break;
				}

				// Every such click builds a new picker.
				if (resourceDialog != null) {
					try {
						resourceDialog.disposeDialogs();
						resourceDialog.dispose();
						resourceDialog = null;
					} catch (Exception closeresodiaex3) {
						System.out.println("in scBlockArea.java, exception closeresodiaex3 is:  " + closeresodiaex3);
					}
				}

				resourceDialog = new scTeaGrid(parent, master, ChangeResourceCB, "Don't Load Table", UniversalDistrict,
						UniversalSchool, UniversalYear, showcommsBool);

				// The options are taken straight from the boxes, so changes still open in the
				// options dialog apply to this lookup.
				onlyGradeMast = yesShowOnlyGradeCB.isSelected();
				anyGPMast = yesShowAnyGPCB.isSelected();
				copyGP1GP2 = yesCopyGP1GP2CB.isSelected();
				yesSchoolCBBool = yesSchoolCB.isSelected();

				// Every single press sets FirstAct, so a normal click loads the picker's table,
				// scrolls it to the section and shows it.
				if (FirstAct) {
					FirstAct = false;

					resourceDialog.MasterTable(oldSection, Order, Table, sortcol, oblockGrade, yesSchoolCBBool,
							onlyGradeMast, anyGPMast, UniversalSchool, UniversalYear);

					resourceDialog.scrollToRow(oldSection, sortcol);

					resourceDialog.setVisible(true);

					justRan = true;

					return;
				}

				if (justRan == false) {
					resourceDialog.MasterTable(oldSection, Order, Table, sortcol, oblockGrade, yesSchoolCBBool,
							onlyGradeMast, anyGPMast, UniversalSchool, UniversalYear);

					resourceDialog.scrollToRow(oldSection, sortcol);

					resourceDialog.setVisible(true);

					return;
				}

				schedTable.getSelectionModel().clearSelection();

				return;
			}
		}
	}

	/**
	 * Sort column handed to the picker; it is static, so every instance shares it, and it starts
	 * at 2.
	 */
	public static int sortcol = 2;

	/**
	 * Reads a column of the current schedule row, trimmed. Null, the text null, or a missing
	 * result set give an empty string.
	 */
	private String getValue(String field) {
		String value = "";

		try {
			value = rs.getString(field).trim();
			if (value == null || value.equals("null")) {
				return "";
			}
			return value;

		} catch (NullPointerException npe) {
			return "";
		} catch (SQLException sqle) {
			return "";
		}
	}

	/**
	 * Works like getValue but reads CentralQuery, so it must be called before another query
	 * replaces that set.
	 */
	private String getCentralValue(String field) {
		String value = "";

		try {
			value = CentralQuery.getString(field).trim();

			if (value == null || value.equals("null")) {
				return "";
			}

			return value;

		} catch (NullPointerException npe) {
			return "";
		} catch (SQLException sqle) {
			return "";
		}
	}

	/**
	 * The same read against CentralQuery2.
	 */
	private String getCentralValue2(String field) {
		String value = "";

		try {
			value = CentralQuery2.getString(field).trim();

			if (value == null || value.equals("null")) {
				return "";
			}

			return value;

		} catch (NullPointerException npe) {
			return "";
		} catch (SQLException sqle) {
			return "";
		}
	}

	/**
	 * Loads semester TCount of the block into schedRowDataV: one row per period 01 to 08 in order,
	 * blank rows for periods with no course, then further courses of an already filled period,
	 * then copies of one blank row up to 100 rows. For example, courses in period 1, period 3, and
	 * a second one in period 3 give 01, blank 02, 03, blank 04 to 08, the second 03 course, then
	 * blanks.
	 */
	public void getSched(int TCount)
	{
		try
		{
			extraRowsV = new Vector(1,1);
			rotatingRow = 7;
			repeatCount = 0;
			FinalRepeatCount = 0;
			InsertingRotation = false;
			String Group = "", SectionNumber = "", lastSectionNumber = "";

			switch (TCount)
			{
				case 1: Group = "regp1"; break;
				case 2: Group = "regp2"; break;
				case 3: Group = "regp3"; break;
				case 4: Group = "regp4"; break;
				default:Group = "regp1"; break;
			}

			String schedQuery = "";

			// blcorgp holds the semester number, the same value insertCourse writes from the table
			// number.
			schedQuery = "SELECT blcorpd, blroom, blcor, bltea, blload,  blresec, bldow FROM blocks WHERE  blyear='"
                         + UniversalYear + "' and blcorgp = '" + (new Integer(TCount).toString()) + "' AND blno = "
                         + UniversalBlockNo + " AND blschool = '" + UniversalSchool + "' AND bldistrict = '"
                         + UniversalDistrict + "' ORDER BY blcorpd, recnum";

			try
			{
				ComparedSpot = 0;
				schedrowCnt = 0;
				lastPeriod = 0;
				int schedmyCol = 0;
		    	int schedmyRow = 0;

				// The previous schedule set is closed before the query replaces it.
				if (rs != null)
				{
					try
					{
						rs.close();
						rs = null;
					}
					catch (Exception closersex)
					{
						//ignore
					}
				}

				rs = dl.executeQuery(schedQuery, false);
			}
			catch(SQLException sqle)
			{
				//ignore
			}

			schedrowCnt = 0;
			// This local list, not the field of the same name, collects the extra rows below.
			Vector extraRowsV = new Vector(1,1);
			int periodi = 1;
			int lastPeriodi = 0;
			int southExtras = 8;

			try
			{
				try
				{
			  		schedRowDataV = new Vector(1,1);
		     		Vector tempV = new Vector(1,1);

					if(rs != null)
		  			{
		    			rs.beforeFirst();

		    			while (rs.next())
		    			{
							tempV = new Vector(1,1);

		    				boolean pass = true;

	                        String period = getValue("blcorpd");
	                        try
	                        {
	                            // A period that does not parse keeps the previous value of
	                            // periodi, so such a row is treated as another course of the
	                            // previous period and goes to the extra rows.
	                            periodi = Integer.parseInt(period);
	                        }
	                        catch(NumberFormatException nfe)
	                        {
	                            //ignore it
	                        }

							// fill in empty rows for any periods skipped before this one
							while(lastPeriodi + 1 < periodi && lastPeriodi + 1 < 9)
							{
	        				    lastPeriodi++;

								String pdS = String.valueOf(lastPeriodi);
								if (pdS == null)
									pdS = "";

								pdS = pdS.trim();
								// Single-digit periods get a leading zero, so 3 becomes 03.
								if(!pdS.equals("") && pdS.length() < 2)
									pdS = "0" + pdS;

	        				    tempV.addElement(pdS);
	        				    tempV.addElement("");
	        				    tempV.addElement("");
	        				    tempV.addElement("");
	        				    tempV.addElement("");
	        				    tempV.addElement("");
	        				    tempV.addElement("");
	        				    schedRowDataV.addElement(tempV);
								schedrowCnt++;

	        				    tempV = new Vector(1,1);
		  					}

							String pdS = String.valueOf(periodi);
							if (pdS == null)
								pdS = "";

							pdS = pdS.trim();
							if (!pdS.equals("") && pdS.length() < 2)
								pdS = "0" + pdS;

		    				tempV.addElement(pdS);
		    				tempV.addElement(getValue("blroom"));
		    				tempV.addElement(getValue("blcor"));
		    				tempV.addElement(getValue("bltea"));
		    				tempV.addElement(getValue("blload"));
		    				tempV.addElement(getValue("blresec"));
		    				tempV.addElement(getValue("bldow"));

							// further courses in the same period go to the end of the table
							if (lastPeriodi == periodi)
								extraRowsV.addElement(tempV);
							else
							{
								lastPeriodi = periodi;
								schedRowDataV.addElement(tempV);
							}

							// Extra rows are counted too, so schedrowCnt is the total of both
							// lists.
							schedrowCnt++;
		 				}
		  			}
				}
				catch (SQLException ex)
		   		{
					//ignore
		   		}
			}
			catch (NullPointerException npe)
		   	{
				//ignore
		   	}

			Vector emptyVP = new Vector(1,1);
			// Blank period rows follow the last period read, up to 08; with no course rows this
			// adds all of 01 to 08.
			lastPeriodi++;
			while (lastPeriodi < 9)
		   	{
				emptyVP = new Vector(1,1);
				for (int i=0;i<7;i++)
				{
					if (i == 0)
						emptyVP.addElement("0" + lastPeriodi);
					else
						emptyVP.addElement("");
				}
				lastPeriodi++;
				schedRowDataV.addElement(emptyVP);
				schedrowCnt++;
			}

			for (int j = 0; j < extraRowsV.size(); j++)
			{
				schedRowDataV.addElement((Vector)extraRowsV.elementAt(j));
				schedrowCnt++;
			}

			Vector emptyV = new Vector(1,1);

			for (int i = 0; i < 7; i++)
				emptyV.addElement("");

			// Tables are padded to 100 rows with the same blank row object; a table with more than
			// 100 rows is kept as it is.
			if (schedrowCnt > 0)
			{
				while (schedrowCnt < 100)
				{
					schedRowDataV.addElement(emptyV);
					schedrowCnt++;
				}
			}
		}
		catch(Exception getschedex)
		{
			System.out.println("in method getSched(), exception getschedex is:  " + getschedex);

			new showDialog(this.getContentPane(),"Problem getting schedule\n\nERROR:\n\n"+getschedex.getMessage(), true);
		}
	  	catch (OutOfMemoryError err)
	  	{
	     	System.err.println ("in scBlockArea.java, method getSched(), exception OutOfMemoryError - err is:  " + err);
		}
	}//end getSched

	/**
	 * Closes the previous CentralQuery and replaces it with the result of the given text. An
	 * SQLException leaves the method without a message; any other exception shows the query text
	 * in a dialog.
	 */
	private void Query(String Query)
	{
		try
		{
			if (CentralQuery != null)
			{
				try
			    {
			    	CentralQuery.close();
			    	CentralQuery = null;
				}
			    catch (Exception closersex)
			    {
			       	//ignore
			    }
			}

			System.out.println("*******inside Query(String Query), Query is:  " + Query);
			try
			{
				CentralQuery = dl.executeQuery(Query,false);
			}
			catch (SQLException e)
			{
	        	SQLException ex = e;
				while (ex != null)
		  		{
		    		String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
		    		ex = ex.getNextException();
				}
				return;
			}
		}
		catch (Exception queryex)
		{
			System.out.println("in scBlockArea.java, method Query(), exception queryex is:  " + queryex);
			new showDialog(this.getContentPane(),"Query error:\n\n"+queryex.getMessage()+"\n\nQuery was:\n\n"+Query, true);
		}
	  	catch (OutOfMemoryError err)
	  	{
			System.err.println ("in scBlockArea.java, method Query(), exception OutOfMemoryError - err is:  " + err);
		}
	}

	/**
	 * Same pattern as Query, for CentralQuery2.
	 */
	private void Query2(String Query)
	{
		try
		{
			if (CentralQuery2 != null)
			{
				try
			    {
			    	CentralQuery2.close();
			    	CentralQuery2 = null;
				}
			    catch (Exception closersex)
			    {
			       	//ignore
			    }
			}

			System.out.println("****** inside Query2(String Query), Query is:  " + Query);
			try
			{
				CentralQuery2 = dl.executeQuery(Query,false);
			}
			catch (SQLException e)
			{
	        	SQLException ex = e;
				while (ex != null)
		  		{
		    		String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
		    		ex = ex.getNextException();
				}
				return;
			}
		}
		catch (Exception query2ex)
		{
			System.out.println("in scBlockArea.java, method Query2(), exception query2ex is:  " + query2ex);
			new showDialog(this.getContentPane(),"Query2 error:\n\n"+query2ex.getMessage()+"\n\nQuery was:\n\n"+Query, true);
		}
	  	catch (OutOfMemoryError err)
	  	{
	     	System.err.println ("in scBlockArea.java, method Query2(), exception OutOfMemoryError - err is:  " + err);
		}
	}

	/**
	 * Same pattern for the NoQuery field, which setShowBlock fills through a prepared statement
	 * instead.
	 */
	private void NoQuery(String Query)
	{
		try
		{
			if (NoQuery != null)
			{
				try
			    {
			       	NoQuery.close();
			       	NoQuery = null;
			    }
			    catch (Exception closequery3ex)
			    {
			       	//ignore
			    }
			}

			System.out.println("****** inside NoQuery(String Query), Query is:  " + Query);
			try
			{
				NoQuery = dl.executeQuery(Query,false);
			}
			catch (SQLException e)
			{
	        	SQLException ex = e;
				while (ex != null)
		  		{
		    		String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
		    		ex = ex.getNextException();
				}
				return;
			}
		}
		catch (Exception noqueryex)
		{
			System.out.println("in scBlockArea.java, method NoQuery(), exception noqueryex is:  " + noqueryex);
			new showDialog(this.getContentPane(),"NoQuery error:\n\n"+noqueryex.getMessage()+"\n\nQuery was:\n\n"+Query, true);
		}
	  	catch (OutOfMemoryError err)
	  	{
	     	System.err.println ("in scBlockArea.java, method NoQuery(), exception OutOfMemoryError - err is:  " + err);
		}
	}

	/**
	 * Runs an update only with RW permission and returns the number of rows changed. A denial or
	 * any failure returns 0 after a message, so callers test for a count above zero.
	 */
	private int Execute(String Exe)
	{
		int rowCount = 0;

		try
		{
			if (!Permit.equals("RW"))
			{
				JOptionPane.showMessageDialog(this,"Permission Denied. Contact your Administrator if you feel this is incorrect."
					,"ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);

				return 0;
			}

			System.out.println("****** inside Execute(String Exe), Exe is:  " + Exe);

			try
			{
		    	rowCount = dl.executeUpdate(Exe,false);
			}
			catch (Exception exeerrorex)
	    	{
		  		System.out.println("in Execute, exception exeerrorex is:  " + exeerrorex.getMessage());
		  		new showDialog(this.getContentPane(),"DBase Execute error:\n\n"+exeerrorex.getMessage(), true);
	    	}
		}
		catch (Exception Executeex)
		{
			System.out.println("in scBlockArea.java, method Execute(), exception Executeex is:  " + Executeex);
			new showDialog(this.getContentPane(),"Execute error:\n\n"+Executeex.getMessage()+"\n\n'Exe' was:\n\n"+Exe, true);
		}
	  	catch (OutOfMemoryError err)
	  	{
			System.err.println ("in scBlockArea.java, method Execute(), exception OutOfMemoryError - err is:  " + err);
		}

		return rowCount;
	}

	/**
	 * Read-only table model over a two-dimensional array built from the row vectors, with the
	 * header vector giving the columns. Reads outside the array return an empty string and writes
	 * outside it are ignored, so callers can probe past the last row without checks. Column
	 * classes come from the values in row 0.
	 */
	class schedTableModel extends AbstractTableModel
	{
        public schedTableModel(Vector listVector,Vector head)
		{
            // fixVector receives the row count and the column count taken from the headers.
            data = objArray.fixVector(listVector,listVector.size(), head.size());

			headers = head;
		}

		public int getRowCount()
		{
			int rowlength = 0;
			try
			{
				rowlength = data.length;
			}
			catch(NullPointerException npe)
			{
				System.out.println("Ran into a null pointer exception in getRowCount()");
			}
			return rowlength;
		}

		public int getColumnCount()
		{
			return headers.size();
		}

		public Object getValueAt(int row, int col)
		{
			// A row equal to the count passes this check but fails the array read, so it also
			// returns an empty string.
			if(row > getRowCount() || col > getColumnCount())
				return "";

			Object value = "";

			try
			{
				value = data[row][col];
			}
			catch(ArrayIndexOutOfBoundsException aioobe)
			{
				//ignore
			}

			return value;
		}

		public String getColumnName(int col)
		{
	    	String s = (String)(headers.get(col));

			if (MiscFunctions.isEmptyOrNull(s))
		    	s = "";

			return s;
		}

		public Class getColumnClass(int c)
		{
			return getValueAt(0, c).getClass();
		}

		public boolean isCellEditable(int row, int col)
		{
			return false;
		}

		public void setValueAt(Object value, int row, int col)
		{
			if(row > getRowCount() || col > getColumnCount())
				return;

			try
			{
				data[row][col] = value;
				// Notifies the JTable so the changed cell repaints.
				fireTableCellUpdated(row, col);
			}
			catch(ArrayIndexOutOfBoundsException aioobe)
			{
				//ignore
			}
		}

		private Object[][] data = null;
		private Vector   headers = null;
	}

		/**
		 * Resets the per-save flags and inserts the entry into its table. For tables 1 and 3, the
		 * entry is also copied into tables 2 and 4 when copyGP1GP2 is on, the course is not half
		 * credit and insertCourse did not stop at the conflict prompt; when it did stop, the
		 * prompt's listeners do the copy.
		 */
		private void displaySavedSchedule(int table, int row, String classCount, String Period, String Teacher,
										  String Room, String Course, String Section, String Dow)
		{
			originalPeriod = Period;
			alreadyChecked = false;
			finished = false;
			wasRotated = false;
			Insert = false;

			switch (table)
			{
				case 1:
					insertCourse(schedModel1, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);

					if (copyGP1GP2 && !wasRotated && !half)
						insertCourse(schedModel2, table + 1, row, Section, classCount, Teacher, Course, Room, Period, Dow);
					break;
				case 2:
					insertCourse(schedModel2, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
					break;
				case 3:
					insertCourse(schedModel3, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);

					if (copyGP1GP2 && !wasRotated && !half)
						insertCourse(schedModel4, table + 1, row, Section, classCount, Teacher, Course, Room, Period, Dow);
					break;
				case 4:
					insertCourse(schedModel4, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
					break;
			}
		}

		/**
		 * Reads a cell from semester table 1 to 4; any error, or another table number, gives an
		 * empty string.
		 */
		private Object getTableValue(int table, int row, int col)
		{
			Object retValue = "";

			try
			{
				try
				{
					switch(table)
					{
						case 1:
							retValue = schedTable1.getValueAt(row,col);
							break;
						case 2:
							retValue = schedTable2.getValueAt(row,col);
							break;
						case 3:
							retValue = schedTable3.getValueAt(row,col);
							break;
						case 4:
							retValue = schedTable4.getValueAt(row,col);
							break;
					}
				}
				catch(NullPointerException npe)
				{
					//ignore
				}
			}
			catch(ArrayIndexOutOfBoundsException aioobe)
			{
				//ignore
			}
	   		catch(Exception exc)
	    	{
	    		//ignore
			}

			return retValue;
		}

   /**
    * Places one section in a semester table and writes it as a blocks row. When the target row
    * already holds a section, it saves the arguments in the univ fields, opens an add-or-replace
    * prompt and returns; the prompt's listeners call this method again. Otherwise it fills the
    * cells, gathers header values from the stored header or the form, deletes the old and the new
    * section's rows for the semester, inserts the row and rebuilds the tables.
    */
   public void insertCourse(schedTableModel model, int table, int row, String Section, String stuCount, String Teacher, String Course, String Room, String Period, String dow) {
      String check = "";
      if(!Permit.equals("RW")){
        JOptionPane.showMessageDialog(this, "Permission Denied. Contact your Administrator if you feel this is incorrect.","ACCESS DENIED",JOptionPane.INFORMATION_MESSAGE);
        return;
      }
      if(finished){return;}
      if(Section.length()<1){return;}
      // When the given row holds another period, the rows are scanned from the top. A row with a
      // blank period, or with this period and a blank section, is taken at once; a row with this
      // period and a section moves the target to that section's row, and the scan continues.
      String tmpcpS = model.getValueAt(row,0).toString();
      if(tmpcpS==null) tmpcpS="";
      tmpcpS = tmpcpS.trim();
      int nrowI = row;
      if(!tmpcpS.equals(originalPeriod)){
         try {
            for(int tI=0;tI<model.getRowCount();tI++){
               String tcpS = model.getValueAt(tI,0).toString();
               if(tcpS==null) tcpS="";
               tcpS = tcpS.trim();
               if(tcpS.equals("")){
                  nrowI=tI;
                  break;
               }
               if(tcpS.equals(originalPeriod)){
                  String sectchkS = model.getValueAt(tI,5).toString();
                  if(sectchkS==null) sectchkS="";
                  sectchkS = sectchkS.trim();
                  if(sectchkS.equals("")){
                     nrowI=tI;
                     break;
                  }
                  else{
                     if(table==1) nrowI = updateRow(schedTable1, sectchkS);
                     else if (table==2) nrowI = updateRow(schedTable2, sectchkS);
                     else if (table==3) nrowI = updateRow(schedTable3, sectchkS);
                     else if (table==4) nrowI = updateRow(schedTable4, sectchkS);
                  }
               }
            }
         }
         catch(Exception findcorrectrow){
             System.out.println("exception findcorrectrow is:  " + findcorrectrow.toString());
         }
      }
      row=nrowI;
      univRow = row;
      univTable = table;

      // A negative row falls back to the row of the last release.
      if (row<0) row=OriginalRow;

      // read the section already held by the row, if any
      try{
         if(model!=null && model.getRowCount()>=row){
            try{
               check = model.getValueAt(row, 5).toString().trim();
            } catch (ArrayIndexOutOfBoundsException aioobe) {}
         }
         else check = getTableValue(table, row , 5).toString().trim();
         oldSection=check;

      } catch (NullPointerException npe) {check = "";}

      // A filled section at the target row is a conflict, unless a choice has already been made
      // for this save.
      if(check.length()>0 && !wasRotated){
         firstRow=row;
         wasRotated=true;
         univSec = Section;
         univStu = stuCount;
         univTea = Teacher;
         univCor = Course;
         univRoom = Room;
         univPerd = Period;
         univDow = dow;

         // new dialog
         if(fillDialog!=null) fillDialog.dispose();
         fillDialog = new JDialog();
         fillDialog.getContentPane().setLayout(new GridLayout(2,1));
         fillDialog.getContentPane().setBackground(panelbg);
         insertNew = new JCheckBox();
         replaceOld = new JCheckBox();
         insertNew.setBackground(panelbg);
         insertNew.setForeground(scBlockArea.this.yellowColor);
         replaceOld.setBackground(panelbg);
         replaceOld.setForeground(scBlockArea.this.yellowColor);
         insertNew.setText("A COURSE IS ALREADY TAUGHT IN " + Period + " PERIOD.  CLICK TO ADD COURSE IN THE SAME PERIOD.");
         replaceOld.setText("REPLACE COURSE ALSO TAUGHT DURING " + Period + " PERIOD.");
         originalPeriod = Period;
         insertNew.setSelected(false);
         replaceOld.setSelected(false);
         fillDialog.getContentPane().add(insertNew);
         fillDialog.getContentPane().add(replaceOld);
         fillDialog.setTitle("Entering/Altering Schedules Into " + Table + " Grading Period");

         // Replace writes at the row selected on the last press, deleting the section that was
         // there, and copies to the next semester for a full-credit course when the copy option is
         // on.
         replaceOld.addMouseListener(
         new MouseAdapter(){
            public void mousePressed(MouseEvent me){
               wasRotated=true;
               Insert=false;
               originalPeriod=univPerd;
               univRow=ReplaceRow;
               switch(univTable){
                  case 1:
                     insertCourse(schedModel1, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     // insertCourse clears wasRotated when it ends, so it is set again before the
                     // copy; without that, the copy would stop at the prompt.
                     if (copyGP1GP2 && !half) {
                        wasRotated=true;
                        insertCourse(schedModel2, univTable + 1, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     }
                     break;
                  case 2:
                     insertCourse(schedModel2, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     break;
                  case 3:
                     insertCourse(schedModel3, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     if (copyGP1GP2 && !half) {
                        wasRotated=true;
                        insertCourse(schedModel4, univTable + 1, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     }
                     break;
                  case 4:
                     insertCourse(schedModel4, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     break;
               }
               fillDialog.dispose();
               // finished blocks further calls until displaySavedSchedule clears it.
               finished=true;
            }
         });

         // Add keeps the existing section. The new one goes to the row already holding its own
         // section, or to the first blank row from row 8 down, and the copy finds its own row
         // through wasGPed.
         insertNew.addMouseListener(
         new MouseAdapter(){
            public void mousePressed(MouseEvent me){
               originalPeriod=univPerd;
               wasRotated=true;
               // Insert set to true keeps the old section's rows from being deleted.
               Insert=true;


               switch(univTable){
                  case 1:
                     univRow = updateRow(schedTable1, univSec);
                     break;
                  case 2:
                     univRow = updateRow(schedTable2, univSec);
                     break;
                  case 3:
                     univRow = updateRow(schedTable3, univSec);
                     break;
                  case 4:
                     univRow = updateRow(schedTable4, univSec);
                     break;
               }

               switch(univTable){
                  case 1:
                     insertCourse(schedModel1, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     if (copyGP1GP2 && !half) {
                        wasRotated=true;
                        wasGPed=true;
                        insertCourse(schedModel2, univTable + 1, firstRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                        wasGPed=false;
                     }
                     break;
                  case 2:
                     insertCourse(schedModel2, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     break;
                  case 3:
                     insertCourse(schedModel3, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     if (copyGP1GP2 && !half) {
                        wasRotated=true;
                        wasGPed=true;
                        insertCourse(schedModel4, univTable + 1, firstRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                        wasGPed=false;
                     }
                     break;
                  case 4:
                     insertCourse(schedModel4, univTable, univRow, univSec, univStu, univTea, univCor, univRoom, univPerd, univDow);
                     break;
               }
               finished=true;
               fillDialog.removeAll();
               fillDialog.dispose();
            }
         });

         fillDialog.setBounds(30, 150, 570, 100);
         fillDialog.setVisible(true);
         return;
      }
      else if(wasGPed && check.length()>0){
         // During the add choice's copy, table 2 or 4 uses the row holding this section, or the
         // first blank row from row 8 down; half-credit courses are not copied.
         if (half) return;
         switch(table){
            case 2:
               row = updateRow(schedTable2, Section);
               break;
            case 4:
               row = updateRow(schedTable4, Section);
               break;
         }
         wasGPed=false;
      }

      if(model==null){
          System.out.println("null model");
         // Without a model, the cells are written through the JTable's own model.
         switch(table){
            case 1: insertTableValues(schedTable1, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow, 1); break;
            case 2: insertTableValues(schedTable2, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow, 2); break;
            case 3: insertTableValues(schedTable3, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow, 3); break;
            case 4: insertTableValues(schedTable4, row, originalPeriod, Room, Course, Teacher, stuCount, Section, dow, 4); break;
         }
      }
      else{
         // With no row, the period text minus its first character gives the row, so period 03
         // gives row 3.
         if (row<0) {
            String perc = originalPeriod.substring(1,originalPeriod.length());
            row = Integer.parseInt(perc);
         }
         if(model!=null){
            // The section now in the row becomes oldSection, whose rows are deleted below unless
            // adding.
            oldSection = model.getValueAt(row,5).toString().trim();
         }
         String currcpS = model.getValueAt(row,0).toString();
         if(currcpS==null) currcpS="";
         currcpS = currcpS.trim();
         int newrowI = row;
         // Same scan as above, except that a row with this period and a section moves the target
         // to the new section's own row or to the first blank row from row 8.
         if(!currcpS.equals(originalPeriod)){
            try {
               for(int tI=0;tI<model.getRowCount();tI++){
                  String tcpS = model.getValueAt(tI,0).toString();
                  if(tcpS==null) tcpS="";
                  tcpS = tcpS.trim();
                  if(tcpS.equals("")){
                     newrowI=tI;
                     break;
                  }
                  if(tcpS.equals(originalPeriod)){
                     String sectchkS = model.getValueAt(tI,5).toString();
                     if(sectchkS==null) sectchkS="";
                     sectchkS = sectchkS.trim();
                     if(sectchkS.equals("")){
                        newrowI=tI;
                        break;
                     }
                     else{
                        if(table==1) newrowI = updateRow(schedTable1,Section);
                        else if (table==2) newrowI = updateRow(schedTable2,Section);
                        else if (table==3) newrowI = updateRow(schedTable3,Section);
                        else if (table==4) newrowI = updateRow(schedTable4,Section);
                     }
                  }
               }
            }
            catch(Exception findcorrectrow){
                System.out.println("exception findcorrectrow is:  " + findcorrectrow.toString());
            }
         }
         // The row receives period, room, course, teacher, student count, section and day pattern
         // in column order.
         try{
            model.setValueAt(originalPeriod, newrowI, 0);
            model.setValueAt(Room, newrowI, 1);
            model.setValueAt(Course, newrowI, 2);
            model.setValueAt(Teacher, newrowI, 3);
            model.setValueAt(stuCount, newrowI, 4);
            model.setValueAt(Section, newrowI, 5);
            model.setValueAt(Dow, newrowI, 6);
            row=newrowI;
         }
         catch(Exception insnewrowerr){
             System.out.println("exception insnewrowerr is:  " + insnewrowerr.toString());
         }
      }

      // Stored header of this block. When one exists, writer, capacity, notes and carry-over are
      // copied from it, so the new row repeats the block's header.
      String SelectS = "SELECT blname, blhroom, blhrgrade, blhrtea, blhrcorpd, blhrcorgp, blwriter,  blhrload, blcreate, blnotes, blbool1, blchar0  FROM blocks WHERE blyear='" +
         UniversalYear + "' and blno = " +
         UniversalBlockNo + " and blschool = '" +
         UniversalSchool + "' and bldistrict = '" + UniversalDistrict + "'";
      Query(SelectS);
      boolean valid = false;
      try {
         // valid is true when the block already has any row.
         CentralQuery.last();
         if (CentralQuery.getRow() > 0) valid = true;
         CentralQuery.first();
      }catch (NullPointerException npe) {
      } catch (SQLException sqle) {
      }

      // The same time text is stored as both change time and create time.
      String time=getLDate().trim(), InsertS="";

      // use old data for insert, if new not available
      time = mutil.trimData(time,22);
      UniversalSchool = mutil.trimData(UniversalSchool,12);
      UniversalDistrict = mutil.trimData(UniversalDistrict,4);

      // The grade falls back from the form to the block grade, then to scBlockQuickLoad.grade, and
      // is cut to two characters.
      if(grade==null) grade="";
      grade=grade.trim();
      if(grade.equals("")) grade=blockGrade;
      if(grade==null) grade="";
      grade=grade.trim();
      if(grade.equals("")){
         try{
            grade = scBlockQuickLoad.grade;
            if(grade==null) grade="";
            grade=grade.trim();
         }
         catch (Exception getgd){
            getgd.printStackTrace();
         }
      }
      if(grade.length()>2){
         try{
            grade=grade.substring(0,2);
         }
         catch (Exception pgd){
            pgd.printStackTrace();
         }
      }
      grade = mutil.trimData(grade,2);

      String bname = blname;
      bname = mutil.trimData(bname,25);
      // Room, teacher and teacher ID come from the form and fall back to the header values read at
      // start.
      String broom = roomField.getText();
      broom = mutil.trimData(broom,9);
      if (broom.equals("")) {
        broom = HRoom;
        broom = mutil.trimData(broom,9);
      }
      String btea = teaField.getText();
      btea = mutil.trimData(btea,25);
      if (btea.equals("")) {
        btea = HRTea;
        btea = mutil.trimData(btea,25);
      }

      // teacher id number
      String bteaid=hrteaidField.getText();
      if (bteaid==null) bteaid="";
      bteaid = bteaid.trim();
      bteaid = mutil.trimData(bteaid,9);
      if (bteaid.equals("")) {
        bteaid = hteaid;
        bteaid = mutil.trimData(bteaid,9);
      }

      // The semester range defaults to 1 and 2 when reading a combo fails; otherwise only the text
      // before the first space is kept.
      String blkhrcorpd="1", blkhrcorgp="2";
      try
      {
         blkhrcorpd = GPFieldC.getSelectedItem().toString();
         int indexSpace = blkhrcorpd.indexOf(" ", 0);
         if (indexSpace>-1) blkhrcorpd=blkhrcorpd.substring(0,indexSpace);
      } catch (Exception npe) {blkhrcorpd="1";}
      try
      {
         blkhrcorgp = periodFieldC.getSelectedItem().toString();
         int indexSpace = blkhrcorgp.indexOf(" ", 0);
         if (indexSpace>-1) blkhrcorgp=blkhrcorgp.substring(0,indexSpace);
      } catch (Exception npe) {blkhrcorgp="2";}
      blkhrcorpd = mutil.trimData(blkhrcorpd,2);
      blkhrcorgp = mutil.trimData(blkhrcorgp,2);

      String bwrit = "";
      if(valid) bwrit = getCentralValue("blwriter");
      bwrit = mutil.trimData(bwrit,12);

      // Capacity comes from the stored header, else from the new-block form, else it is 0.
      String blkhrload = newBlockLoadS;
      if(valid) blkhrload = getCentralValue("blhrload");
      if(blkhrload==null) blkhrload = "";
      blkhrload = blkhrload.trim();
      if(blkhrload.equals("")) blkhrload = "0";

      String create = time;
      if(create==null) create = "";
      create = create.trim();

      // Notes come from the stored header, else from the comment area, else from the notes passed
      // in.
      String bnotes = "";
      if(valid) bnotes = getCentralValue("blnotes");
      else {
         try {
            bnotes = CommentsArea.getText();
         } catch (Exception gnotes) {
            gnotes.printStackTrace();
         }
      }
      if(bnotes==null) bnotes = "";
      bnotes = bnotes.trim();
      if(bnotes.equals("")) bnotes = blockNotesS;
      bnotes = validateComments(bnotes);

      UniversalYear = mutil.trimData(UniversalYear,4);
      // Carry-over is copied from the header when one exists; otherwise it is Y unless the box is
      // cleared.
      String bbool1 = "Y";
      if(valid) bbool1 = getCentralValue("blbool1");
      else {
         try{
            boolean carB = autoCarryOver.isSelected();
            if (!carB) bbool1 = "N";
         } catch (Exception gcarry) {
            gcarry.printStackTrace();
         }
      }
      bbool1 = mutil.trimData(bbool1,1);

      // Entry values are cut to their column widths: period 2, room 9, course 25, teacher 25,
      // section 12, days 9.
      Period = mutil.trimData(Period,2);
      Room = mutil.trimData(Room,9);
      Course = mutil.trimData(Course,25);
      Teacher = mutil.trimData(Teacher,25);
      Section = mutil.trimData(Section,12);
      Dow = mutil.trimData(Dow,9);

      String mschedldcntS=stuCount;
      if (mschedldcntS==null) {mschedldcntS="";}
      mschedldcntS=mschedldcntS.trim();

      // the table number is stored as the grading period
      InsertS = "INSERT INTO blocks " +
         "(blno,blschool,bldistrict,blname, blhroom, blhrgrade, blhrtea, blhrcorpd, blhrcorgp, blyear, blwriter, blhrload, blchange, blcreate, blnotes, blbool1, blbool2, blcorgp, blcorpd, blroom, blcor, bltea, blload, blresec, bldow, blchar0,blchar1) "+
         " VALUES ("+
         UniversalBlockNo + ", '" +
         UniversalSchool + "', '" +
         UniversalDistrict + "', '" +
         quoteSql(bname) + "', '" +
         quoteSql(broom) + "', '" +
         grade + "', '" +
         quoteSql(btea) + "', '" +
         blkhrcorpd + "', '" +
         blkhrcorgp + "', '" +
         UniversalYear + "', '" +
         quoteSql(bwrit) + "', '" +
         blkhrload + "', '" +
         time + "', '" +
         create + "', '" +
         quoteSql(bnotes) + "', '" +
         bbool1 + "', " +

         "'N', '" +
         table + "', '" +
         Period + "', '" +
         quoteSql(Room) + "', '" +
         quoteSql(Course) + "', '" +
         quoteSql(Teacher) + "', '" +
         mschedldcntS + "', '" +
         quoteSql(Section) + "', '" +
         quoteSql(Dow) + "'," +

         "'"+quoteSql(bteaid)+"'," +
         "'BLNUM10')";

      System.out.println(InsertS);

      if(UniversalBlockNo==null) UniversalBlockNo="";
      UniversalBlockNo=UniversalBlockNo.trim();

      // Unless adding, the section that was in the row loses its rows for this semester.
      if(!Insert && !UniversalBlockNo.equals("") && !oldSection.equals("")){
         String replaceS = "DELETE FROM blocks " +
            "WHERE blyear='" + UniversalYear + "' and " +
            "blresec = '" + oldSection + "' and blno = " +
            UniversalBlockNo + " and " +
            "blcorgp = '" + table + "' " +
            "and blschool = '" + UniversalSchool + "' " +
            "and bldistrict = '" + UniversalDistrict + "' ";
         System.out.println("'scBlockArea.java' - delete query during a replace 'replaceS' is:  " + replaceS);
         Execute(replaceS);
      }
      // Any earlier rows of the new section in this semester are removed as well, so after the
      // insert the section appears once per semester.
      if(!UniversalBlockNo.equals("") && !Section.equals("")){
         String replaceS = "DELETE FROM blocks " +
            "WHERE blyear='" + UniversalYear + "' and " +
            "blresec = '" + Section + "' and blno = " +
            UniversalBlockNo + " and " +
            "blcorgp = '" + table + "' " +
            "and blschool = '" + UniversalSchool + "' " +
            "and bldistrict = '" + UniversalDistrict + "' ";
         System.out.println("'scBlockArea.java' - delete query during a replace 'replaceS' is:  " + replaceS);
         Execute(replaceS);
      }
      // Only a successful insert retitles the window, now showing the block number, and rebuilds
      // the tables.
      int insI = Execute(InsertS);
      if(insI>0){
         try{
            if(HRTea.length()>0) blockDeDial.setTitle("HRM:" + HRTea + "  GD:" + blockGrade + "  BLK:" + UniversalBlockNo + "  " + UniversalYear + "  scBlockArea " + getVersion());
            else blockDeDial.setTitle("BNM:" + htea + "  " + blname.trim() + "  GD:" + blockGrade + "  BLK:" + UniversalBlockNo + "  " + UniversalYear + "  scBlockArea " + getVersion());
         } catch (Exception setblk) {
            setblk.printStackTrace();
         }
         try{
           showingNext(false);
         } catch (Exception e) {
           e.printStackTrace();
         }
      }
      Period = "";
      Room = "";
      Course = "";
      Teacher = "";
      stuCount = "";
      Section = "";
      dow = "";
      // wasRotated is cleared so the next save starts with the conflict check on.
      wasRotated = false;
   }

    /**
     * Used when no model was passed in. Writes the entry into the table's model at the row found
     * by the same period scan as insertCourse. A negative row does nothing, and an index past the
     * data is ignored.
     */
    private void insertTableValues(JTable thisTable, int row, String originalPeriod,
            String Room, String Course, String Teacher, String count,
            String Section, String days,
            int intablenumI) {
        System.out.println("*** INSIDE OF 'insertTableValues' b/c");
        System.out.println("*** the table model was null and need some way to get information");

        if (row < 0)
            return;

        try {
            // determine if the row currently holds the same period
            // as what came in.
            String currcpS = thisTable.getModel().getValueAt(row, 0).toString();
            if (currcpS == null)
                currcpS = "";

            currcpS = currcpS.trim();
            int newrowI = row;

            if (!currcpS.equals(originalPeriod)) {
                // search for row that contains period and either contains
                // nothing in the section column OR contains same section
                // as came in.  Do this this way cuz we may have to change
                // the value of newrowI in the process.
                try {
                    String tcpS;
                    for (int tI = 0; tI < thisTable.getRowCount(); tI++) {
                        tcpS = thisTable.getModel().getValueAt(tI, 0).toString();

                        if (tcpS == null)
                            tcpS = "";

                        tcpS = tcpS.trim();

                        if (tcpS.equals("")) {
                            // found empty row, blindly insert into it.
                            newrowI = tI;
                            break;
                        }
                        if (tcpS.equals(originalPeriod)) {
                            // found row with period, now, compare sections and
                            // either return row or compensate with something.
                            String sectchkS = "";
                            Object sectobj = null;

                            sectobj = getTableValue(intablenumI, tI, 5);
                            // Section cell values are cast to String.
                            if (sectobj != null)
                                sectchkS = (String) sectobj;

                            if (sectchkS == null)
                                sectchkS = "";

                            sectchkS = sectchkS.trim();

                            if (sectchkS.equals("")) {
                                // found just the part of the row to insert into, blindly
                                // accept it.
                                newrowI = tI;
                                break;
                            }
                            newrowI = updateRow(thisTable, Section);
                        }
                    }
                } catch (Exception findcorrectrow2) {
                    System.out.println("exception findcorrectrow2 is:  " + findcorrectrow2.toString());
                }
            }
            thisTable.getModel().setValueAt(originalPeriod, newrowI, 0);
            thisTable.getModel().setValueAt(Room, newrowI, 1);
            thisTable.getModel().setValueAt(Course, newrowI, 2);
            thisTable.getModel().setValueAt(Teacher, newrowI, 3);
            thisTable.getModel().setValueAt(count, newrowI, 4);

            thisTable.getModel().setValueAt(Section, newrowI, 5);
            thisTable.getModel().setValueAt(days, newrowI, 6);
            row = newrowI;
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        }
    }

    /**
     * Returns the first row whose section, after StringUtil.scrub, equals the given one. When none
     * matches, or the section is empty, it returns the first row from row 8 down whose period cell
     * is blank. For example, with periods 01 to 08 in rows 0 to 7 and one extra course in row 8,
     * it returns 9. Rows 0 to 7 are never chosen by the blank search.
     */
    private int updateRow(JTable tempTable, String sectionS) {
        int spot = 8;
        Object check = null;

        try {
            sectionS = StringUtil.scrub(sectionS);

            if (!sectionS.equals("")) {
                int rowcntI = tempTable.getRowCount();
                String tsectS;
                for (int r = 0; r < rowcntI; r++) {
                    tsectS = StringUtil.scrub(tempTable.getValueAt(r, 5).toString());

                    if (tsectS.equals(sectionS)) {
                        return r;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // if it finds no matching section, look for the first empty row from row 8 on

        try {
            do {
                try {
                    check = tempTable.getValueAt(spot, 0);
                } catch (NullPointerException npe) {
                }

                if (check != null) {
                    //check a little deeper just in case
                    if (check.toString().trim().length() < 1)
                        check = null;
                }
                spot++;
            } while (check != null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Had to back off one cuz the while loop went too far.
        spot--;
        return spot;
    }

    /**
     * Returns the local time three seconds ahead as month/day/two-digit year, then a 12-hour time
     * with no AM or PM marker. Two spaces separate the parts and one space trails, so callers trim
     * the result.
     */
    private String getLDate() {
        String repdate = null;
        String reptime = null;

        // new date formatter
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yy";
        String timeformat = " hh:mm:ss ";
        String currtime = null;
        String currdate = null;

        // date and time
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND, 3);

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());

        repdate = currdate + " " + currtime;

        return repdate;
    }

    /**
     * Derives a new block number from the last distinct blno of the year; the query filters by
     * year only, not by school or district. It adds 2 and, when the result ends in 0, adds 1 more,
     * so a last number of 348 gives 350 and then 351. Error paths return 100, 200 or 300, and a
     * number that does not parse leaves an empty string, which the caller turns into 11.
     */
    private String getNewBlockNumber() {
        String newBlock = "";
        String Select = "SELECT distinct blno FROM blocks WHERE blyear = ?"
                + " and blno IS NOT NULL ORDER BY blno";

        if (resEmpsubRS != null) {
            try {
                resEmpsubRS.close();
                resEmpsubRS = null;
            } catch (Exception closersex) {
            }
        }

        try {
            PreparedStatement blps = dl.prepareStatement(Select, false);
            blps.setString(1, UniversalYear);
            resEmpsubRS = blps.executeQuery();
        } catch (Exception e) {
            System.out.println("SQL Exception Emp Sub Query: " + e.getMessage());
        }

        try {
            int bk = 500;
            int count = 2;

            //remember the last row numbers
            try {
                resEmpsubRS.last();
                String block = "";

                try {
                    try {
                        block = resEmpsubRS.getString("blno").toString().trim();

                        //loop until we actually get a number back
                        while (block.length() < 2) {
                            // Steps back one row; if that value is also shorter than two
                            // characters, 11 is used.
                            resEmpsubRS.previous();

                            try {
                                block = resEmpsubRS.getString("blno").toString().trim();

                                //all else has failed...
                                if (block.length() < 2) {
                                    block = "11";
                                }

                            } catch (NullPointerException npe) {
                                block = "700";
                            }
                        }
                    } catch (NullPointerException npe) {
                        block = "700";
                    } catch (Exception exc) {
                        System.out.println(block);
                    }

                    //the curve ball: possible to get a block number like 1000
                    bk = Integer.parseInt(block) + count;
                    newBlock = new Integer(bk).toString().trim();

                    if (newBlock.endsWith("0")) {
                        bk = bk + 1;
                        newBlock = new Integer(bk).toString().trim();

                    }
                } catch (Exception exc) {
                }
            } catch (NullPointerException npe) {
                newBlock = "100";
            }
        } catch (SQLException sqle) {
            newBlock = "200";
        } catch (Exception exc) {
            newBlock = "300";
        }

        return newBlock;
    }

    private String padZeros(String nos, int length) {
        String value = nos;

        for (int i = 0; i < length; i++)
            value = "0" + value;

        value = value.substring(0, length);

        return value;
    }

    /**
     * Reads a column from resEmpsubRS, giving 000 for null, for the text null, or for any read
     * failure.
     */
    private String getNoValue(String field) {
        String value = "000";

        try {
            value = resEmpsubRS.getString(field).trim();
            if (value == null || value.equals("null"))
                value = "000";
        } catch (NullPointerException npe) {
            value = "000";
        } catch (SQLException sqle) {
            value = "000";
        }

        return value;
    }

    /**
     * Counts distinct active students scheduled in a section for a semester. It counts students of
     * the block's year, district and school who have no leave date or one after today, joined to
     * schedprd on student ID. Returns the count as text, or 1 when the query failed, and replaces
     * CentralQuery.
     */
    private String UpdateCount(String OriginalSection, int GradingPeriod) {
        String Sidno = "";
        String lastSidno = "";
        int truthCount = 0;

        // get current date as string in format MM/dd/yyyy
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        sdf.setTimeZone(TimeZone.getDefault());
        String tcurrDateS = sdf.format(cal.getTime());

        if (tcurrDateS.equals(""))
            tcurrDateS = "";

        tcurrDateS = tcurrDateS.trim();

        String SelectS = "SELECT DISTINCT stsidno FROM schedprd, stu0001 WHERE styear = ? "
                + "and stdistrict = ? and stschool = ? and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) and stu0001.stsidno = "
                + "schedprd.scsidno and scyear = ? and scdistrict = ? and "
                + "scschool = ? and scsec = ? and scgrdprd = ?";

        try {
            CentralQuery = null;
            PreparedStatement tps = null;

            try {
                tps = dl.prepareStatement(SelectS, false);
                tps.setString(1, UniversalYear);
                tps.setString(2, UniversalDistrict);
                tps.setString(3, UniversalSchool);
                tps.setString(4, tcurrDateS);
                tps.setString(5, UniversalYear);
                tps.setString(6, UniversalDistrict);
                tps.setString(7, UniversalSchool);
                tps.setString(8, OriginalSection);

                String gpdS = "";
                gpdS = gpdS + GradingPeriod;

                tps.setString(9, gpdS);

                System.out.println("in method 'UpdateCount', count query is:  " + tps.toString());
                CentralQuery = tps.executeQuery();
            } catch (Exception getstucnt) {
                System.out.println("exception getstucnt is:  " + getstucnt.toString());
            }

            try {
                // last and getRow give the number of rows; an empty result gives 0.
                CentralQuery.last();
                truthCount = CentralQuery.getRow();
            } catch (SQLException sqle) {
                truthCount = 1;
            } catch (Exception sqle) {
                truthCount = 1;
            }

        } catch (NullPointerException npe) {
            truthCount = 1;
        }

        String newCount = new Integer(truthCount).toString().trim();

        return newCount;
    }

    /**
     * Normalises the date typed in a field and writes it back. Six digits in MMddyy form, or eight
     * digits in MMddyyyy form without slashes, gain slashes first; the text then passes through
     * GetADate, FormatDate and MiscFunctions.makeDate.
     */
    public void showDate(JTextField datetxt)
    {
        // get date from string that came in
        String curDateStr = datetxt.getText();

        if (curDateStr.length() == 6)
        {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }

        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
        {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }

        if (curDateStr != null)
            curDateStr = curDateStr.trim();

        SimpleDateFormat outputSdf = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat dbSdf = new SimpleDateFormat("yyyy-MM-dd");

        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;

        if (newDateStr == null)
            newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;

        // remove all but month, day, and year from the date <date>
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

        datetxt.setText(finDateStr);
    }

    /**
     * Copies the first six cells of every row except the last into a vector of row vectors. The
     * DOW column is left out, so a 100-row table gives 99 rows of six values.
     */
    private Vector copyOriginalT(JTable tempTable) {
        Vector rowsV = new Vector(1, 1);

        for (int x = 0; x < (tempTable.getRowCount() - 1); x++) {
            Vector rowV = new Vector(1, 1);

            for (int y = 0; y < 6; y++) {
                rowV.add(tempTable.getValueAt(x, y));
            }

            rowsV.add(rowV);
        }

        return rowsV;
    }

    /**
     * Maps tables 1 to 4 to regp1 to regp4; any other number gives regp1.
     */
    private String getGroup(int Table) {
        String group = "";

        switch (Table) {
            case 1:
                group = "regp1";
                break;
            case 2:
                group = "regp2";
                break;
            case 3:
                group = "regp3";
                break;
            case 4:
                group = "regp4";
                break;
            default:
                group = "regp1";
                break;
        }

        return group;
    }

    /**
     * Sets the block's district and school from scBlockSched's static values, loads the rooms and
     * returns the list; the changed keys stay in effect for all later queries.
     */
    public Vector loadRooms() {
        UniversalDistrict = scBlockSched.district;
        UniversalSchool = scBlockSched.school;

        getRooms();

        return roomsV;
    }

    /**
     * Fills teacherV with teacher, staff number and room rows of the master schedule for
     * schoolNumberS, schoolDistrictS and the year, sorted by teacher, after a blank first row.
     * Returns without changing anything while the school or district is empty.
     */
    private void getTeachers() {
        try {
            // exit now if they are zero length.
            if (schoolNumberS.length() < 1 || schoolDistrictS.length() < 1)
                return;

            teacherV = new Vector(1, 1);

            // load a row just to throw a complete null out
            Vector rowV = new Vector(1, 1);
            rowV.addElement("");
            rowV.addElement("");
            rowV.addElement("");
            teacherV.addElement(rowV);

            rowV = new Vector(1, 1);

            String SelectS = "SELECT DISTINCT restaffnum, reteacher, reroom "
                    + "FROM resource "
                    + " WHERE redistrict = ? ";
            SelectS += " and reschool = ? ";
            SelectS += "and reyear = ? " + "ORDER BY reteacher";

            PreparedStatement teaps = dl.prepareStatement(SelectS, false);
            teaps.setString(1, schoolDistrictS);
            teaps.setString(2, schoolNumberS);
            teaps.setString(3, UniversalYear);
            CentralQuery = teaps.executeQuery();

            String teacher = "";
            String lastteacher = "";

            try {
                if (CentralQuery.first()) {
                    do {
                        teacher = getValue2("reteacher");

                        // Names of one character, and repeats of the previous name, are skipped,
                        // so each teacher keeps only the first staff number and room returned.
                        if ((teacher.length() > 1) && (!(teacher.equals(lastteacher)))) {
                            lastteacher = teacher;

                            rowV.addElement(teacher);
                            rowV.addElement(getValue2("restaffnum"));
                            rowV.addElement(getValue2("reroom"));
                            teacherV.addElement(rowV);
                            rowV = new Vector(1, 1);
                        }
                    } while (CentralQuery.next());
                }
            } catch (SQLException sqle) {
            }
        } catch (Exception getteasex) {
            System.out.println("in getTeachers, exception getteasex is:  " + getteasex);
            new showDialog(getContentPane(), "Problem getting master schedule " + "records.\n\nERROR:\n\n" + getteasex.getMessage(), true);
        } catch (OutOfMemoryError err) {
            System.err.println("in scBlockArea.java, method getTeachers, exception OutOfMemoryError - err is:  " + err);
        }
    }

    /**
     * Reads a CentralQuery column, trimmed. Null or a missing set gives an empty string, but
     * unlike getValue the text null is kept.
     */
    private String getValue2(String Field) {
        String Value = "";

        try {
            try {
                Value = CentralQuery.getString(Field).trim();
            } catch (NullPointerException npe) {
                Value = "";
            }
        } catch (SQLException sqle) {
            Value = "";
        }

        return Value;
    }

    /**
     * Runs a query into resEmpsubRS after closing the previous set; SQL errors are printed, one
     * per chained exception.
     */
    private void EmpQuery(String Query) {
        if (resEmpsubRS != null) {
            try {
                resEmpsubRS.close();
                resEmpsubRS = null;
            } catch (Exception closersex) {
            }
        }

        try {
            resEmpsubRS = dl.executeQuery(Query, false);
        } catch (SQLException e) {
            SQLException ex = e;

            while (ex != null) {
                String message3 = "SQL Exception Emp Sub Query: " + ex.getMessage();
                ex = ex.getNextException();

                System.out.println(message3);
            }
        }
    }

    /**
     * Returns the notes as processed by StringUtil.scrub.
     */
    private String validateComments(String bvalue) {
        String returnValue = "";

        returnValue = StringUtil.scrub(bvalue);

        return returnValue;
    }

    /**
     * Doubles each single quote for use inside an SQL literal, so it's becomes it''s; null stays
     * null.
     */
    private String quoteSql(String s) {
        return s == null ? null : s.replace("'", "''");
    }

    /**
     * Closes the master schedule picker and the block window; the block window field keeps its
     * reference.
     */
    public void disposeDialogs() {
        if (resourceDialog != null) {
            try {
                resourceDialog.disposeDialogs();
                resourceDialog.dispose();
                resourceDialog = null;
            } catch (Exception closeresodiaex3) {
                System.out.println("in scBlockArea.java, exception closeresodiaex3 is:  " + closeresodiaex3);
            }
        }

        if (blockDeDial != null) {
            blockDeDial.dispose();
        }
    }

    /**
     * Local time as year-month-day, a space, then the 24-hour hour padded to four digits by the
     * four H letters, then minutes and seconds. Nine o'clock prints as 0009, giving 21 characters
     * in all.
     */
    private String getCurrDateTimeStamp() {
        // returns date/time using local clock; does not use database clock.

        String currdtS = "";

        try {
            String repdate = null;

            // new date formatter
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "yyyy-MM-dd HHHH:mm:ss";

            // date and time
            GregorianCalendar realDate = new GregorianCalendar();

            dateform.applyPattern(dateformat);
            currdtS = dateform.format(realDate.getTime());
        } catch (Exception getcurrtimerr) {
            System.out.println("in method 'getCurrDateTimeStamp', exception getcurrtimerr is:  "
                    + getcurrtimerr.toString());
        }

        if (currdtS == null)
            currdtS = "";
        currdtS = currdtS.trim();

        return currdtS;
    }

    /**
     * True only when exactly one section cell is filled across the four tables; counting stops as
     * soon as the total passes one.
     */
    public boolean isLastScheduledSection() {
        boolean islastBool = false;

        int ttlcntI = 0;

        try {
            ttlcntI += getSectionCount(schedTable1);

            if (ttlcntI > 1)
                return false;

            ttlcntI += getSectionCount(schedTable2);

            if (ttlcntI > 1)
                return false;

            ttlcntI += getSectionCount(schedTable3);

            if (ttlcntI > 1)
                return false;

            ttlcntI += getSectionCount(schedTable4);

            if (ttlcntI > 1)
                return false;
        } catch (Exception tgrid) {
            tgrid.printStackTrace();
        }

        if (ttlcntI == 1)
            islastBool = true;

        return islastBool;
    }

    /**
     * Counts rows with a non-blank section cell. Repeated sections count separately, and on error
     * the count reached so far is returned.
     */
    private int getSectionCount(JTable schedTable) {
        int rcntI = 0;

        try {
            String rsectS = "";

            for (int rI = 0; rI < schedTable.getModel().getRowCount(); rI++) {
                rsectS = schedTable.getModel().getValueAt(rI, 5).toString();
                if (rsectS == null)
                    rsectS = "";

                rsectS = rsectS.trim();

                if (!(rsectS.equals(""))) {
                    rcntI++;
                }
            }
        } catch (Exception cntsects) {
            cntsects.printStackTrace();
        }

        return rcntI;
    }

    /**
     * True when no table holds any section; on error it shows a message and returns false.
     */
    boolean scheduleIsEmpty() {
        boolean emptyBool = false;

        try {
            int sectcntI = getSectionCount(schedTable1);

            sectcntI += getSectionCount(schedTable2);
            sectcntI += getSectionCount(schedTable3);
            sectcntI += getSectionCount(schedTable4);

            if (sectcntI < 1)
                emptyBool = true;
        } catch (Exception tsched) {
            tsched.printStackTrace();
            new showDialog(getContentPane(), "Problem testing for an empty schedule.\n\nERROR:\n\n" + tsched.toString(), true);
        }

        return emptyBool;
    }

    /**
     * Adds click handling to one semester table. A press records the table and the selected row; a
     * single-click release records the row and column and calls that table's action. A
     * double-click release does nothing.
     */
    private void setupBlockAction(JTable inTable, final int schedSemI) {
        inTable.addMouseListener
                (
                new MouseAdapter()
                {
                    public void mousePressed(MouseEvent me) {
                        if (me.getClickCount() < 2) {
                            // A single press resets FirstAct and justRan, so the release that
                            // follows loads the picker again.
                            FirstAct = true;
                            justRan = false;
                        }

                        if (resourceDialog != null) {
                            // need to tell 'getTeachers' to not reload if that
                            // happens to be it and if the rooms table is on.
                            resourceDialog.LoadTeacherSchedule = false;
                        }
                        // NOTE:  MOUSERELEASED RUNS NEXT.

                        // set these variables before 'mouseRelease' runs,
                        // cuz that's where they are used.

                        Table = schedSemI;
                        trueTable = Table;

                        try {
                            // The row selected at press time becomes the target for the replace
                            // choice.
                            ReplaceRow = ((JTable) me.getSource()).getSelectedRow();
                        } catch (Exception select) {
                        }

                    }

                    public void mouseReleased(MouseEvent me) {
                        if (me.getClickCount() < 2) {
                            OriginalRow = -1;

                            try {
                                OriginalRow = ((JTable) me.getSource()).getSelectedRow();
                            } catch (Exception select) {
                            }

                            Table = schedSemI;
                            trueTable = Table;

                            int selcolI = -1;
                            try {
                                selcolI = ((JTable) me.getSource()).getSelectedColumn();
                            } catch (Exception select) {
                            }

                            switch (Table) {
                                case 1:
                                    TableOneAction(OriginalRow, selcolI);
                                    break;
                                case 2:
                                    TableTwoAction(OriginalRow, selcolI);
                                    break;
                                case 3:
                                    TableThreeAction(OriginalRow, selcolI);
                                    break;
                                case 4:
                                    TableFourAction(OriginalRow, selcolI);
                                    break;
                            }
                        }
                    }
                }
        );
    }

    public String getOVersion() {
        return "04.24.14.1 JRD";
    }

    /**
     * Fixed text appended to the window titles.
     */
    public String getVersion() {
        return "v11.12.14.1 JRD";
    }
}
