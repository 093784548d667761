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

/**
 * Count summary window for student master data.
 */
public class stGenericCounts extends JFrame{
  //class variables
  private DataLink dlink = null;
  private boolean hasKP = false;
  private String Permit = "RW";
  private Master master = null;
  private SysFile sysData = null;
  private String myYearS = "";
  private String schoolNameS = "";
  private String schoolYearS = "";
  private String schoolNumberS = "";
  private String schoolDistrictS = "";
  private String asofDate = "";
  private String fromGrade2 = "";
  private String toGrade2 = "";
  private String searchString = "";
  private String searchCode = "";
  private int stringSlot = 0;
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
  private DavTimer Timer;
  private DavTimer davTimer;
  private DavTimer infoTimer;
  private DavTimer nrTimer;
  private manualReader createCombo = new manualReader();
  private GetInstructionalDay getInst1 = new GetInstructionalDay();

  //tables

  private ResultSet CentralQuery = null;
  private ResultSet CentralQuery2 = null;
  private ResultSet CentralQuery3 = null;
  private ResultSet CentralQuery4 = null;
  private ResultSet resCoursesRdbRS = null;
  private ResultSet SRSet = null;
  private Color yellowColor = new Color(250, 251, 206);
  private Color panelbg = new Color(102, 153, 153);
  private Color lightBlueColor = new Color(204, 255, 255);
  private Color lightGreenColor = new Color(204, 255, 204);
  /**
   * Column spacing of this header is matched to the printed member report. HeadersArrayS and
   * HeadersArray hold the same 25 columns and must stay in the same order.
   */
  private String memberHeader = "Dist   Site      Code/Name                       Inf   PreS    K   1   2   3   4   5   6   7   8   9   10   11   12    Oth   35   MFP  PreK  ETot  NR TOT" ;
  private String infoHeader = "Name  ID   Grade   EDate   ECode   LDate   LCode";
  private String nrHeader = "Dist  Site  Code/Name  NR   PP   EV   AE";
  /**
   * Holds the same columns, in the same order, as HeadersArray.
   */
  private String HeadersArrayS = "Dist,Site,Code/Name,inf,PreS,K,1,2,3,4,5,6,7,8,9,10,11,12,Oth,35,MFP,PreK,ETot,NR,TOT";
  /**
   * Holds the same columns, in the same order, as infoArray.
   */
  private String infoArrayS = "Dist,Site,Name,ID,Gd,HmRmTch,Eth,Gend,ECd,EDate,LCd,LDate,LuCd,SSN";
  /**
   * Holds the same columns, in the same order, as nrHeadersArray.
   */
  private String nrHeadersArrayS ="Dist,Site,Code/Name,NR,PP,EV,AE";
  private Vector headers = new Vector(1,1);
  private Vector rows = new Vector(1,1);
  private Vector infoHeaders = new Vector(1,1);
  private Vector nrHeaders = new Vector(1,1);
  private Vector aVector;
  private Vector sites, districts;
  private String[] HeadersArray = {"Dist","Site","Code/Name","inf","PreS",
      "K","1","2","3","4","5","6","7","8","9","10","11","12","Oth",
      "35","MFP","PreK","ETot","NR","TOT"};
  private String[] infoArray = {"Dist","Site","Name","ID","Gd","HmRmTch","Eth","Gend","ECd","EDate","LCd","LDate","LuCd","SSN"};
  private String[] nrHeadersArray ={"Dist","Site","Code/Name","NR","PP","EV","AE"};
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
  private String Directory = "";
  /**
   * Grade bounds for the default selection. -1 sits below kindergarten, taking in the pre-school
   * columns, and 12 is the top grade.
   */
  private String fromGradeS = "-1";
  private String toGradeS = "12";
  /**
   * The default school range "00000" to "99999" covers every five-digit school number.
   */
  private String fromSchoolS = "00000";
  private String toSchoolS = "99999";
  /**
   * The default district range runs from three spaces to "ZZZ", so in string order it covers every
   * three-character district code.
   */
  private String fromDistS = "   ";
  private String toDistS = "ZZZ";
  private String CurrentText = "";
  /**
   * Initialised through getLDate when the object is created. The constructors copy this value into
   * the setup as-of field.
   */
  private String AsofS = getLDate();
  private String columnName = "";
  private String studentName = "";
  private String studentId = "";
  private String asofDate2 = "";
  private String asofDate3 = "";
  private String nowState = "";
  private String DistrictInitials = "";
  private String schoolPrincipal = "";
  /**
   * Base text of the student listing query. It ends in WHERE, so the filter conditions are
   * appended to it. prevQuery and origQuery start as copies so the filter can be reset.
   */
  private String dynamicQuery = "SELECT DISTINCT stsidno,stfname,stlname,stgrade,stecode,stedate,stlcode,stldate,stschool,stdistrict,stethnic,stgender,sthomeroom,stlunch,stssn,stspec0,stspec1,stspec2,stspec3,stspec4,stspec5,stspec6,stspec7,stspec8,stspec9 FROM stu0001 WHERE ";
  private String prevQuery = dynamicQuery;
  private String origQuery = dynamicQuery;
  private String action = "";
  //info about each student.row selected
  private String studentSchoolName = "";
  private String studentGrade = "";
  private String studentSchool = "";
  private String studentDistrict = "";
  private String studentCode = "";
  private String printString = "";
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
  private int length1 = 0;
  private int length2 = 0;
  private int elementSort = 0;
  private int maxRow = 0;
  private int rowCount = 0;
  private char TrueLetter;
  /**
   * The setup, listing and not-reported dialogs are non-modal and owned by this frame, so the main
   * table stays usable while they are open.
   */
  private JDialog setupDial = new JDialog(this, "Setup", false);
  private JDialog setupDial2 = new JDialog(this, "Detailed Count Summary Setup", false);
  private JDialog infoDial = new JDialog(this, " Student Listings  ", false);
  private JDialog nrDial = new JDialog(this, " Students Receiving Services, Not Reported on SIS", false);
  private JTextField asofT = new JTextField();
  private JTextField schoolfromT = new JTextField();
  private JTextField schooltoT = new JTextField();
  private JTextField distfromT = new JTextField();
  private JTextField disttoT = new JTextField();
  private JTextField asofsetupT = new JTextField();
  private JTextArea sqlStatementT = new JTextArea(100,60);
  private JCheckBox jspedCheckYes = new JCheckBox("YES");
  private JCheckBox jspedCheckNo = new JCheckBox("NO");
  private int schoolYearIndex;
  private int fromGradeIndex;
  private int toGradeIndex;
  private boolean justStarted = true;
  private boolean shownOnce = false;
  private boolean jSped = false;
  private boolean infoJustStarted = true;
  private boolean nrJustStarted = true;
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
    dlink = new DataLink( PAMSFrame.getConnection() );
  }
  /**
   * Builds the count window inside an existing panel. It takes the panel's background colour,
   * checks access, loads the school details, builds the screen and fills the member table. It then
   * opens the setup dialog in front of the main window.
   */
  public stGenericCounts(Master m, JPanel jd){
    dlink = new DataLink( m );
    jd.setBackground(panelbg);
    // A "Y" in the master's pk flag turns on per-user security. Without it the window always opens
    // with full "RW" access.
    if(m.pk.equalsIgnoreCase("Y")){
      hasKP = true;
      secadd thisAdd = new secadd( m, "Stu Master", "Count Summary" );
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // "NA" means no access. The window shows the permission dialog, disposes itself and returns
      // before any data is loaded or any screen is built.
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
    // setDefaults runs before master is assigned, so it must not depend on the master or system
    // file.
    setDefaults();
    master = m;
    sysData = new SysFile( master );
    myYearS = sysData.getSchoolYear();
    schoolYearS = myYearS;
    schoolDistrictS = sysData.getDistrictNumber();
    schoolNumberS = sysData.getSchoolNumber();
    // Finds the sponsor row for the current school and district. Both values were just loaded from
    // the system file, so they override any values that came from the security check.
    String selectName = "SELECT spstate, spname, spdistrict, spprinclname, spprincfname FROM sponsor " +
        "WHERE spschool = '" + schoolNumberS + "' and spdistrict = '" + schoolDistrictS + "'";
    // Query stores its result in CentralQuery, which the block below reads.
    Query(selectName);
    try{
      // Reads only the last sponsor row. When the school and district match several rows, the
      // name, state and district come from the last one; when none match, the defaults from the
      // system file stay in place.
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
    // Restores the school number from the system file. The sponsor lookup changed only the name,
    // state and district, so the table update below sees the configured school.
    schoolNumberS = sysData.getSchoolNumber();
    schoolYearS = myYearS;
    setButtonPanel();
    createScreen();
    asofsetupT.setText(AsofS);
    // Builds the member counts using the as-of date placed in the setup field on the line before.
    // The setup dialog then opens over the filled table.
    UpdateMemberTable();
    showSetup();
    toFront();
    // The setup dialog is raised last so that it sits above the main frame.
    setupDial.toFront();
  }

  /**
   * Builds the stand-alone count window. It goes through the same access check and data loading as
   * the panel constructor, but opens the data link only after access has been granted.
   */
  public stGenericCounts(Master m){
    super(" Count Summary System");
    // A "Y" in the master's pk flag turns on per-user security. Without it the window always opens
    // with full "RW" access.
    if(m.pk.equalsIgnoreCase("Y")){
      hasKP = true;
      secadd thisAdd = new secadd( m, "Stu Master", "Count Summary" );
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // "NA" means no access. Only the warning dialog is shown, and closing it disposes this
      // frame. The return skips every data load and screen setup below.
      if( Permit.equals("NA") ){
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we){ stGenericCounts.this.dispose(); }
        });
        // The warning dialog is 500 by 50 pixels at position (150, 250), a single row holding only
        // the message label.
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
      // Reads only the last sponsor row. When no row matches, the school name and district keep
      // the values taken from the system file above.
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
    // Restores the school number from the system file. The sponsor lookup changed only the name,
    // state and district, so the table update below sees the configured school.
    schoolNumberS = sysData.getSchoolNumber();
    schoolYearS = myYearS;
    setButtonPanel();
    createScreen();
    asofsetupT.setText(AsofS);
    // Builds the member counts using the as-of date placed in the setup field on the line before.
    // The setup dialog then opens over the filled table.
    UpdateMemberTable();
    showSetup();
    toFront();
    setupDial.toFront();
  }
}
