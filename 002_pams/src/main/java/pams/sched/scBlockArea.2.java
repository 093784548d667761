package pams.sched;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscLoadDisplay;
import pams.misc.showDialog;

public class scBlockArea extends JFrame    {

    miscPreferences mp = null;
    DataLink dl = null;
    miscJPAMSUtils mutil = null;
    
    private String htea = "";
    private String hteaid = "";
    String headgdS = "";
    
    private String lastSchoolNumber = "";
    private boolean newblock = false;
    
    private int Table = 1;
    private int OriginalTable = -1;
    
    private int dialwidthI = 630;
        String updatedCount = "";
        String Period = "";
        String Teacher = "";
        String Room = "";
        String Course = "";
        String Section = "";
        String Dow = "";
        String lastSection = "";
        String lastRoom = "";
        String lastPeriods = "";
        String gGrade = "";
    private boolean Inserted = false;
    private boolean Insert = false;
    private boolean showcommsBool = false;
    private boolean resetblknoBool = false;
    private boolean hasHeaderRecordBool = false;
    
    private int ReplaceRow = -1;
    
    private String PrintingString1 = "";
    private String PrintingString2 = "";
    private String PrintingString3 = "";
    private String PrintingString4 = "";
    
    private String origblocknoS = "";
    
    private Vector schoolV = new Vector(1,1);
    private Vector districtV = new Vector(1,1);
    
    private JCheckBox yesCheckA = new JCheckBox("YES"), 
                                    noCheckA = new JCheckBox("NO"),
                                    yesCheckB = new JCheckBox("YES"),
                                    noCheckB = new JCheckBox("NO");
    private boolean addingCor = false;
    
    private JCheckBox yesCheckC = new JCheckBox("YES"),
                                    noCheckC = new JCheckBox("NO"),
                                    yesCheckD = new JCheckBox("YES"),
                                    noCheckD = new JCheckBox("NO");
                                    
    private boolean ThirdChoice = true,
                                    FourthChoice = true;
    
    private boolean ACond = true,
                                    BCond = false,
                                    CCond = false,
                                    DCond = true;
    
        private Master master = null;
    scTeaGrid resourceDialog = null;
    
    private miscLoadDisplay originalDisplay = null;
    
    private manualReader mr = new manualReader();
    
    private JDialog optionsDialog = new JDialog();
    
    private JDialog newDialog = null;
    private JPanel  TablePanel = new JPanel(new GridLayout(2, 2)),
                                    ButtonPanel = new JPanel(new GridLayout(1, 9)),
                                    GeneralPanel = new JPanel(new GridLayout(3,1));
    
    public Color    panelbg = new Color(102, 153, 153);
    private Color   yellowColor = new Color(250, 251, 206),
                                    lightBlueColor = new Color(204, 255, 255),
                                    lightGreenColor = new Color(204, 255, 204);
    public Color    brightBlueColor = new Color(104, 255, 255);
    private Color   lightpanelbg = new Color(204, 255, 204);
    
    private Vector orgVector1 = new Vector(1,1),
                                    orgVector2 = new Vector(1,1),
                                    orgVector3 = new Vector(1,1),
                                    orgVector4 = new Vector(1,1);
    
    private ResultSet NoQuery = null,
                                    rs = null,
                                    CentralQuery = null,
                                    CentralQuery2 = null;
    
    private boolean justDeleted = false;
    private boolean InsertingRotation = false;
    private String KEY = "",
                                    oblockName = "",
                                    oblockGrade = "",
                                    oHRTea = "",
                                    oHRoom = "",
                                    blname = "",
                                    blockGrade = "",
                                    HRTea = "",
                                    HRoom = "",
                                    HRTeaIDS = "",
                                    blockNotesS = "",
                                    Order = "",
                                    oldSection = "";
    
    private int spot = 0,
                                    row = 0,
                                    schedrowCnt = 0,
                                    schedcolCnt = 0,
                                    schedMaxCol = 0,
                                    lastPeriod = -1,
                                    repeatCount = 0,
                                    FinalRepeatCount = 0,
                                    repeatCount1 = 0,
                                    repeatCount2 = 0,
                                    repeatCount3 = 0,
                                    repeatCount4 = 0,
                                    rotatingRow = 0,
                                    ComparedSpot = 0;
    
    private String  blockNumber = "";
    
    private JCheckBox   yesCopyGP1GP2CB = new JCheckBox("YES", true),
                        noCopyGP1GP2CB = new JCheckBox("NO", false),
                        yesShowOnlyGradeCB = new JCheckBox("YES"),
                        noShowOnlyGradeCB = new JCheckBox("NO"),
                        yesShowAnyGPCB = new JCheckBox("YES"),
                        noShowAnyGPCB = new JCheckBox("NO"),
                        yesSkipLCodesCB = new JCheckBox("YES"),
                        noSkipLCodesCB = new JCheckBox("NO"),
                        yesSchoolCB = new JCheckBox("YES"),
                        noSchoolCB = new JCheckBox("NO");
    
    private Vector yearVector = new Vector(1,1);
    
    private PAMSComboBox    gradeFieldC = new PAMSComboBox(),
                    periodFieldC = new PAMSComboBox(),
                                    GPFieldC = new PAMSComboBox();
    
    private JCheckBox autoCarryOver = new JCheckBox("AUTOMATICALLY USE IN ALL FUTURE YEARS: ");
    
    private JTextField    NameField = new JTextField(),
                                    writerField = new JTextField(),
                                    roomField = new JTextField(),
                                    teaField = new JTextField(),
                                    hrteaidField = new JTextField();
    
    private JTextArea   CommentsArea = new JTextArea();
    
    private JScrollPane ListScroll = new JScrollPane();
    
    private JList   Selection3 = new JList(),
                                    Selection4 = new JList();
    
    private JDialog teaDial = null,
                                    roomsDial = new JDialog();
    
    private DefaultListModel    StaffIDModel = new DefaultListModel(),
                                                                    TeacherModel = new DefaultListModel(),
                                                                    roomsModel = new DefaultListModel();
    private JPanel          bothScroll = new JPanel();
    
    private boolean RecordChanged = false;
    private boolean loadingRooms = false;
    private boolean teaLoaded = false;
    
    private String mainTeaID = "";
    
    private JList roomsList = new JList();
    
    private JTextField NewAdditionT = new JTextField();
    
    private ResultSet resEmpsubRS = null;
    
    private JCheckBox loadBlocksBox = new JCheckBox();
    private TimeCounter blockSizeTC = new TimeCounter(36, false);
    
    String  UniversalBlockNo = "",
        UniversalSchool = "",
        UniversalDistrict = "",
        UniversalYear = "";
    
    JDialog blockDeDial = new JDialog();
    
    private int lastspot = -1;
    private boolean firstCourse = false;
    boolean SecondAction = false;
    private String  rowSpot = "",
                                    period = "",
                                    room = "",
                                    course = "",
                                    section = "",
                                    teacher = "",
                                    ChangingBlockNo = "",
                                    load = "",
                                    load2 = "",
                                    dow = "",
                                    grade = "";
    boolean FirstAct = true;
    boolean FirstAction = false;
    boolean copyGP1GP2 = true;  
    boolean     showingNext = false;
    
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
        // DataLink needs master, so master must be assigned first.
        dl = new DataLink(master);
        mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        
        String bl = blno;
        
        // A null block number becomes "", and the value is trimmed. origblocknoS and
        // UniversalBlockNo then always hold a non-null string.
        if (bl == null) {
            bl = "";
        } //endif
        
        bl = bl.trim();
        
        origblocknoS = bl;
        showcommsBool = inshowcommsBool;
        
        schoolV = schoolVector;
        districtV = districtVector;
        this.oblockGrade = ingrade;
        // blockGrade starts as the passed grade. oblockGrade keeps the original value for
        // comparison.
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
        
        // headgdS is the trimmed, non-null form of the passed grade and is what setShowBlock
        // receives. blockGrade and oblockGrade keep the raw value.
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
        
        // An empty year only logs a message and shows a dialog. Building the window continues
        // anyway.
        if (UniversalYear.equals("")) {
            System.out.println("in scBlockArea.java, UniversalYear is blank");
            new showDialog(this.getContentPane(), 
                "Year passed to block area is empty", true);
        } //endif
        
        UniversalDistrict = district;
        
        UniversalSchool = school;
        this.yearVector = yearV;
        this.KEY = passType;
        
        // The school and district are normalized to trimmed non-null strings before
        // miscPreferences is built from them. The raw values stay in UniversalSchool and
        // UniversalDistrict, which may still be null or untrimmed.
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
        
        mp = new miscPreferences(this.schoolDistrictS, this.schoolNumberS, 
                        username, Master.getConnection());
        
        // The preferences table is checked before SetupAllData runs, so it exists before any setup
        // that may read preferences.
        mp.checkTable();
        
        SetupAllData(m);
        
        // UniversalBlockNo is set only after SetupAllData. Until then it still holds its initial
        // "".
        UniversalBlockNo = bl;
        this.setShowBlock(blname, this.headgdS, HRoom, this.htea);
    }
    
    
    //################################################################################    
    final void DoSaveEntry() {
        // All entry fields are copied from resourceDialog before any check. The change test below
        // compares these copies with the last saved values.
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
        // The row being edited is OriginalRow. The same index is read from both schedTable1 and
        // schedTable2.
        int newrowI = OriginalRow;
        // The reads of column 2 from both tables may fail on a row past the end or a null cell.
        // Any exception leaves check1/check2 as "", which the test below treats as an empty row
        // and so forces a save.
        try {
            check1 = schedTable1.getValueAt(newrowI, 2).toString().trim();
            check2 = schedTable2.getValueAt(newrowI, 2).toString().trim();
        } catch (NullPointerException npe) {
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        } catch (Exception exc) {
        } //endtry
        
        // Saves only when something changed: either row in schedTable1/schedTable2 has an empty
        // column 2 (an empty check1 or check2 counts as empty), or the section, room or period
        // differs from the last save. Repeating the same entry on a filled row does nothing, so
        // the count and credit query are not run twice.
        if ((!(check1.length() >= 1)) || (!(check2.length() >= 1)) || 
                (!(Section.equals(lastSection))) || (!(Room.equals(lastRoom)))
                || (!(Period.equals(lastPeriods)))) {

            // The last section, room and period are stored before the save runs. The next call
            // compares against these values, even if the save that follows fails.
            lastSection = Section;
            lastRoom = Room;
            lastPeriods = Period;
            updatedCount = UpdateCount(Section, Table);
            
            //################################################
            // - get the credit of the course to find out
            //   whether it is a half credit
            //################################################
            String SelectS = "SELECT cocredit FROM courses WHERE  (codistrict = '" + schoolDistrictS.replace("'", "''") + "'" +
                    " or codistrict is null or codistrict = '') and (coschool = '" + schoolNumberS.replace("'", "''") + "' or coschool = '700' " +
                    "or coschool is null or coschool = '' ) and cocorlocal = '" + (Course == null ? null : Course.replace("'", "''")) + "' ";
            // -10 marks "grade could not be converted". When it stays -10, the course query runs
            // without the cogdfrom filter and may match courses for any grade.
            int mygdI = -10;
            try {
                mygdI = Functions.atoi(gGrade);
            } catch (Exception convresogdex) {
                System.out.println("exception convresogdex is:  " + convresogdex);
                System.out.println("grade will NOT be used to get credit value from course file");
            } //endtry
            // The grade filter is added only for a grade that converts. For example, gGrade "7"
            // adds " and cogdfrom = 7" to the query.
            if (mygdI != -10) {
                SelectS = SelectS + " and cogdfrom = " + mygdI;
            }
            System.out.println("Query to get course credit in 'scBlockArea.java' SelectS is:  " + SelectS);
            Query(SelectS);
            
            // Only the first row of the result is read. If there is no result, or the row holds a
            // null credit, the NullPointerException or SQLException is swallowed. In that case
            // half keeps the value it had from the previous save and is not reset.
            try {
                CentralQuery.first();
                
                String credit = CentralQuery.getString("cocredit").trim();

                // A credit is treated as half only when the text starts with "0.5" or ".5". For
                // example, "0.50" and ".5" set half, while "1.0" or "0.25" clear it.
                if (credit.startsWith("0.5") || credit.startsWith(".5")) {
                    half = true;
                } else {
                    half = false;
                }
            } catch (NullPointerException npe) {
            } catch (SQLException sqle) {
            } //endtry
            
            // The table number is kept in OriginalTable before the range check. The check forces
            // both values to table 1 when trueTable is outside 1 to 4, for example -1 when no
            // table was chosen, so the display always gets a valid table.
            OriginalTable = Table;
            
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
            
            displaySavedSchedule(OriginalTable, row, updatedCount, Period, Teacher, Room, Course, Section, Dow);
        } //endif
    } //endmeth DoSaveEntry
    
    
} //endclass scBlockArea
