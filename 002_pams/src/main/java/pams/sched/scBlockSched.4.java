package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.print.Printable;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.secadd;

public class scBlockSched extends JFrame implements Runnable, Printable 
{
    private String VERSION = "v12.17.14.1 GEG";

   private JFrame thisFrame;

   private JDialog blockProgram = null;
   private miscPreferences mp = null;
   private JCheckBox checkReschedBlockChangeTo = new JCheckBox();
    private boolean isafterfirstdayBool = true;
    private PCLDataLink dlink = null;
    private miscJPAMSUtils mutil = null;
    private boolean resoErrContinueBool = true;
    private manualReader mr = new manualReader();
    private Date startdateSQL = null;
    private String selschoolNameS = "";
    private String userasofdateS = "";
    private String gp = "";
    private String cp = ""; 
    private String rm = "";
    private String hrtea = "";
    private String course = "";
    private String teas = ""; 
    private String cosec = "";
    private String coday = "";
    private String hrteaid = "";
    private String startdateS = "";
    private String lognameS = "NOLOGIN";
    private String currdate = "";
    private String savemydistS = "";
    private String savemyschS = "";
    private String savemyyrS = "";
   private String title = "";

   private String schoolYearS = EMPTY_STRING;           //school year
   private String schoolNumberS = EMPTY_STRING;          //school number
   private String origYearS = "";
   private String origSchS = "";
   private String origdistS = "";
   
   private String schoolDistrictS = EMPTY_STRING;        //school district
   private String schoolNameS = EMPTY_STRING;            //school name
   private String dateVariable = EMPTY_STRING;
   private String LowestGrade = EMPTY_STRING;
   private String HighestGrade = EMPTY_STRING;
   
   private String rollS = "roll";                    //member variable
   private String removeS = "remove";                //member variable

   private boolean oneSaved = false;



   private boolean addingCor = false;         //are we in the process of adding a course?

   private JTextField asofsetupT = new JTextField();
   private JTextField startdateT = new JTextField();
   private JCheckBox activeCB = new JCheckBox("Active",true);

   private boolean startupBool = true;         //are we in the process of starting up?
   private boolean testBool = false;           //are we in test mode?
   private alignThread alignT = new alignThread();
   private boolean stopautoschedBool = false;  //stop the auto scheduler?


   private boolean alreadycheckedBool = false; //resource check already done?
   private ResultSet chkresoRS = null;

   private boolean schremovedokB = false;      //user wants to remove all scheduling?
   private boolean myupcntsB = false;          //need to update the counts lines?
   private boolean cntupdatedB = false;        //have counts been updated?
   private static String EMPTY_STRING = "";

   private boolean debug = false;

   private Master master = null;

   private Dimension screen = null;

   private Container pane = null;

   private JPanel titlePanel = new JPanel();
   private JPanel jPanel1 = new JPanel();
   private JPanel southPanel = new JPanel( new BorderLayout() );
   private JPanel buttonPanelH = null;
   private JPanel buttonPanelV = null;
   private JPanel buttonPanelV2 = null;

   private JDialog setupDialog = null;
   private JDialog codePickDialog = null;

   private Color lightBlueColor = new Color( 204, 255, 255 );
   public Color panelbg = new Color( 0x66, 0x99, 0x99 );
   private Color yellowColor = new Color( 250, 251, 206 );
   private Color lightGreenColor = new Color ( 204, 255, 204 );
   private Color bBlueColor = new Color( 0, 255, 255 );
   private Color peachColor = new Color( 255, 222, 190 );
    private boolean showcommentsBool = false;
   private PAMSCheckBox showcommsCB = new PAMSCheckBox( "SHOW COMMENTS IN MASTER SCHED LOAD SCREEN", "<html><body>SHOW COMMENTS IN BLOCK MASTER SCHEDULE LOADING SCREEN - <br><br> Select this option to display the comments field information<br>from the master schedule on the master schedule selection<br>screen for the blocks schedule screen.<br><br></body></html>", true, yellowColor, panelbg, lightBlueColor );

   private Object[] absentCodes = null;
   private ResultSet CentralQuery = null;
   private ResultSet CentralQuery2 = null;
   private ResultSet CentralQuery3 = null;
   private String nowLast = getNowLDate();
   private String nowDate = getSLDate();
   private String startLast = getLastLDate();
   private String startNow = getLastCurLDate();
   private String percentName = "Qty";
   private String percentTip =  "Show Quantities instead of Percentage %";


   private JCheckBox studBlockSched = new JCheckBox("Schedule Students");
   private JCheckBox alterBlockSched = new JCheckBox("Load/Alter Custom Block Schedules");
   private JCheckBox printBlockSched = new JCheckBox("Print Block Schedules");
   private JCheckBox printPolicyC = new JCheckBox();
   private JCheckBox printHistoryC = new JCheckBox();
   private JCheckBox alphaBlockC = new JCheckBox("Alpha");
   private JCheckBox gradeNumC = new JCheckBox("Grade/BlockNum");
   private JCheckBox gradeHomeC = new JCheckBox("Grade/Homeroom");

   JCheckBox alphaStuC = new JCheckBox("Alpha");
   JCheckBox alphaGradeC = new JCheckBox("Alpha/Grade");
   JCheckBox HRalphaC = new JCheckBox("HR/Alpha");

   private JTextField skipCodesT = new JTextField();
   private TimeCounter daysFrom = null;
   private TimeCounter daysTo = null;
   private TimeCounter days1 = null;
   private TimeCounter days2 = null;
   private TimeCounter days3 = null;
   private TimeCounter days4 = null;
   private TimeCounter days5 = null;
   private JTextField fromDateT = new JTextField();
   private JTextField toDateT = new JTextField();
   private String Order = "stu0001.stlname, stu0001.stfname, stu0001.stmidname";              //orders for the tables;
   private String Directory = "txt/";
   private int Time = 0;
   private int StarNumber = 0;
   private int coMin = 0;
   private int coHr = 0;
   private int ciMin = 0;
   private int ciHr = 0;
   private String HeadersArrayS = "GD, BLKNO, LD, HMRM, YEAR, SCHOOL, DISTRICT, BLK NAME & NUM, GD, HRM#, BLOCK DESCRIPTION, TEAID";
   private String fileHeaders = "FILE NAME, FILE DATE, USER, DESCRIPTION, VERSION";
   private String stuHeaders = "STUDENT NAME, SC, GD, HMRM, SIDNO";
   private Vector headers = new Vector(1,1) ;
   private Vector headers2 = new Vector(1,1) ;
   private Vector blocksV = new Vector(1,1) ;
   private Vector studentsV = new Vector(1,1) ;
   private Vector autoheaders = new Vector(1,1);
   private Vector autoheaders2 = new Vector(1,1);
   private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
   private defTableModel model = null;
   private defTableModel model2 = null;
   private defTableModel automodel = null;
   private defTableModel automodel2 = null;
   private TableSorter sorter = null;
   private TableSorter sorter2 = null;
   private TableSorter autosorter = null;
   private TableSorter autosorter2 = null;

   JTable blocksHTbl = null;

   private JTable stuTable = null;
   private JTable autoTable = null;
   private JTable autoTable2 = null;
   private JScrollPane TableScroll = null;
   private JScrollPane TableScroll2 = null;
   private JScrollPane AutoScroll = null;
   private JScrollPane AutoScroll2 = null;
   private String addedFields = EMPTY_STRING;
   String OrderS = " ORDER BY blhrgrade, blhrtea";
   private String CurrentDistrict = EMPTY_STRING;
   private String CurrentSchoolName = EMPTY_STRING;
   private String CurrentSchool = EMPTY_STRING;
   private String schoolS = EMPTY_STRING;
   private String districtS = EMPTY_STRING;
   private String lastTitle = EMPTY_STRING;
   private String lastTitle2 = EMPTY_STRING;
   JDialog selectDialog2 = null;
   JDialog selectDialog = null;
   private JFrame setupDial = new JFrame();
   public JCheckBox changeBox = new JCheckBox();
   public JCheckBox changeBox2 = new JCheckBox();
   private String hrroomnumS = "";
   private String blocknotesS = "";

   private JCheckBox loadBlockTableCB = new JCheckBox("Load Block List");
   private JCheckBox loadStuTableCB = new JCheckBox("Load Student List");
   private JCheckBox doublingC = new JCheckBox("Normal Scheduling/Block Areas");

   private PAMSCheckBox clearStudentC = new PAMSCheckBox( "CLEAR AND REPLACE STUDENT SCHEDULES WITH BLOCKS", "Clear and Replace Student Schedules", true, yellowColor, panelbg, lightBlueColor );
   private PAMSCheckBox maintStudentC = new PAMSCheckBox( "ADD BLOCKS TO STUDENT SCHEDULES", "Add New Block Schedule to Existing Schedules", true, yellowColor, panelbg, lightBlueColor );
   private String manschedtipS = "<html><body>SAVE SCHEDULES AS MANUALLY SCHEDULED - <br><br> Select this option to store new schedule records as manually scheduled.<br>Selecting this option will 'lock' in any newly scheduled records as<br>manually scheduled, so that the JPAMS Automatic Scheduler will NOT<br>reschedule them when the option to `Reschedule Hand Scheduled Items`<br>is NOT selected.  The block records will be skipped during the schedule<br>run.<br></body></html>";
   private PAMSCheckBox manSchedCB = new PAMSCheckBox( "SAVE SCHEDULES AS MANUALLY SCHEDULED", manschedtipS, true, yellowColor, panelbg, lightBlueColor );

   public scBlockSched( Master m, JFrame parent )
   {
      // initial values for the remaining state of the frame
      doubleSchedArea = true;
      clickedStu = false;
      blockRowSet = false;
      trueBlockRowSet = false;
      trueClickedStu = false;
      setmanschedBool = false;
      sturow = 0;
      gotoSpot = 0;
      schedRS = null;
      chosenGrade = EMPTY_STRING;
      stublock = EMPTY_STRING;
      gradesV = new Vector(1,1);
      scBlocks = null;
      thisSched = null;
      firstGlance = true;
      stuVector = null;
      teaVector = null;
      stuAlphaVector = null;
      blockVector = null;
      SidnosVector = null;
      alphaSidnosVector = null;
      AutoGrade = EMPTY_STRING;
      AutoYear = EMPTY_STRING;
      AutoSchool = EMPTY_STRING;
      FullAutoSchool = EMPTY_STRING;
      AutoDistrict = EMPTY_STRING;
      FormerTitle = EMPTY_STRING;
      schedStatsDial = null;
      schedStatsDial2 = null;
      AutoCourseCount = 0;
      AutoTeacherCount = 0;
      AutoSidnoCount = 0;
      AutoStuCount = 0;
      AutoStuAlphaCount = 0;
      StuPerBlock = 0;
      alters = false;
      seqs = false;
      caps = false;
      // Points per letter grade: 3.5 for A, 2.5 for B, 1.5 for C and 0.5 for D.
      APoint = 3.5f;
      BPoint = 2.5f;
      CPoint = 1.5f;
      DPoint = 0.5f;
      ACount = 0;
      BCount = 0;
      CCount = 0;
      DCount = 0;
      FCount = 0;
      StuCount = 0;
      headCapVector = null;
      BFstus = new Vector(1,1);
      BFAstus = new Vector(1,1);
      BFBstus = new Vector(1,1);
      BFCstus = new Vector(1,1);
      BFDstus = new Vector(1,1);
      BFFstus = new Vector(1,1);
      BMstus = new Vector(1,1);
      BMAstus = new Vector(1,1);
      BMBstus = new Vector(1,1);
      BMCstus = new Vector(1,1);
      BMDstus = new Vector(1,1);
      BMFstus = new Vector(1,1);
      WFstus = new Vector(1,1);
      WFAstus = new Vector(1,1);
      WFBstus = new Vector(1,1);
      WFCstus = new Vector(1,1);
      WFDstus = new Vector(1,1);
      WFFstus = new Vector(1,1);
      WMstus = new Vector(1,1);
      WMAstus = new Vector(1,1);
      WMBstus = new Vector(1,1);
      WMCstus = new Vector(1,1);
      WMDstus = new Vector(1,1);
      WMFstus = new Vector(1,1);
      OFstus = new Vector(1,1);
      OFAstus = new Vector(1,1);
      OFBstus = new Vector(1,1);
      OFCstus = new Vector(1,1);
      OFDstus = new Vector(1,1);
      OFFstus = new Vector(1,1);
      OMstus = new Vector(1,1);
      OMAstus = new Vector(1,1);
      OMBstus = new Vector(1,1);
      OMCstus = new Vector(1,1);
      OMDstus = new Vector(1,1);
      OMFstus = new Vector(1,1);
      FAstus = new Vector(1,1);
      MAstus = new Vector(1,1);
      Failstus = new Vector(1,1);
      Astus = new Vector(1,1);
      Bstus = new Vector(1,1);
      Cstus = new Vector(1,1);
      Dstus = new Vector(1,1);
      FBstus = new Vector(1,1);
      MBstus = new Vector(1,1);
      FCstus = new Vector(1,1);
      MCstus = new Vector(1,1);
      FDstus = new Vector(1,1);
      MDstus = new Vector(1,1);
      FFstus = new Vector(1,1);
      MFstus = new Vector(1,1);
      Fstus = new Vector(1,1);
      Mstus = new Vector(1,1);
      W0stus = new Vector(1,1);
      B1stus = new Vector(1,1);
      O3stus = new Vector(1,1);
      transcriptValid = false;
      transcriptChecked = true;
      keySet = false;
      globalKey = EMPTY_STRING;
      Spare = EMPTY_STRING;
      stuSaved = EMPTY_STRING;
      stuLSidno = EMPTY_STRING;
      progressDial = null;
      questDialog = null;
      addcorDialog = null;
      printVector = null;
      resourceSet = null;
      progressStream = null;
      maxBFA = 0;
      maxBMA = 0;
      maxWFA = 0;
      maxWMA = 0;
      longestPoint = 0;
      maxOFA = 0;
      maxOMA = 0;
      maxBFB = 0;
      maxBMB = 0;
      maxWFB = 0;
      maxWMB = 0;
      maxOFB = 0;
      maxOMB = 0;
      maxBFC = 0;
      maxBMC = 0;
      maxWFC = 0;
      maxWMC = 0;
      maxOFC = 0;
      maxOMC = 0;
      maxBFD = 0;
      maxBMD = 0;
      maxWFD = 0;
      maxWMD = 0;
      maxOFD = 0;
      maxOMD = 0;
      maxBFF = 0;
      maxBMF = 0;
      maxWFF = 0;
      maxWMF = 0;
      maxOFF = 0;
      maxOMF = 0;
      aCheck = null;
      bCheck = null;
      cCheck = null;
      dCheck = null;
      eCheck = null;
      gradesC2 = null;
      genderC = null;
      spedC = null;
      clubsC = null;
      sportsC = null;
      CapTableScroll = null;
      MainCapScroll = null;
      gradesValid = true;
      gradesChecked = true;
      capThread = new autoCapThread();
      stopThread = false;
      regular = true;
      curgroup = 0;
      doJ = 0;
      didSched = new Vector(1,1);
      sl1 = new JSlider();
      sl2 = new JSlider();
      progressFrame = new JFrame();
      marker = 0;
      speedometer = 0;
      byAltersT = new byAltering();
      bySeqsT = new bySequence();
      actionBox = null;
      newFind = null;
      Timer = null;
      FoundSpot = 0;
      schoolV = new Vector(1,1);
      districtV = new Vector(1,1);
      yearV = new Vector(1,1);
      noPlace = false;
      tableTotal = 0;
      // groupCount starts at 6.
      groupCount = 6;
      totalBlockers = new Vector(1,1);
      spotBlocks = new Vector(1,1);
      updateblock = false;
      messageLabel = new PAMSLabel( "RUNTIME MESSAGE AREA", "Messages are placed on this label as required. ", true, false );
      capTable = null;
      CapTitle = EMPTY_STRING;
      printWidths = null;
      messageL2 = new PAMSLabel( "RUNTIME AUTO SCHEDULE MESSAGE AREA", EMPTY_STRING, true, false );

      this.master = m;
      dlink = new PCLDataLink( PAMSFrame.getConnection() );
      mutil = new miscJPAMSUtils( PAMSFrame.getConnection() );
      // thisFrame keeps this frame for use by the listener classes created below.
      thisFrame = this;

        GetCurrYear gcy = new GetCurrYear();
        schoolYearS = gcy.getDate();
        if ( schoolYearS == null )
            schoolYearS = "";
        // Trimmed so a padded year still matches in the sponsor query.
        schoolYearS = schoolYearS.trim();               //grab the current school year
        gcy = null;
        // origYearS keeps the plain current year before the scheduling-year lookup below may
        // replace schoolYearS with a different year.
        origYearS = this.schoolYearS;
        // Kept so a failed scheduling-year lookup falls back to the current year rather than
        // leaving schoolYearS unset.
        String saveyrS = schoolYearS;

        try
        {
            scGetSchedulingYear sy = new scGetSchedulingYear( this.master.getConnection() );
            schoolYearS = sy.getSchoolYear();
            sy = null;
        } catch ( Exception getyr )
        {
            schoolYearS = saveyrS;
            getyr.printStackTrace();
        }
        // The scheduling-year lookup can return null, and the trim below would then throw, so null
        // becomes an empty string first.
        if ( schoolYearS == null )
            schoolYearS = "";
        // Trimmed again because the scheduling-year value replaces the one trimmed above.
        schoolYearS = schoolYearS.trim();               //grab the current school year

        schoolDistrictS = this.master.getDistrict();            //grab the current district
        schoolNumberS = this.master.getSchool();                //grab the current school
     // Only when pk is "Y" is the security check run; otherwise the user is given read/write
     // access with no login, and lognameS stays "NOLOGIN".
     if ( this.master.pk.equalsIgnoreCase( "Y" ) )
     {
      hasKP = true;

      secadd secAdd = new secadd( this.master, "Schedule", "Block Scheduling" );

      Permit = secAdd.passType;                         //grab the permission type

            // With the security check on, the school and district come from secadd, replacing the
            // values just read from master.
            schoolNumberS = secAdd.schoolNumberS;
            schoolDistrictS = secAdd.schoolDistrictS;

            lognameS = secAdd.login;

       // A permission of "NA" shows a denial window and returns before the preferences, layout and
       // screen are built, so the frame is left without content.
       if ( Permit.equals( "NA" ) )
       {
                JDialog messWindow = new JDialog();

                Container tempCon = messWindow.getContentPane();

                tempCon.setLayout( new GridLayout( 1, 1 ) );

                tempCon.setBackground( panelbg );

                PAMSLabel WarningMessage = new PAMSLabel( "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", EMPTY_STRING, true, false );

                tempCon.add( WarningMessage );

                messWindow.addWindowListener( new ScBlockSchedClosure6( this ) );

                messWindow.setBounds( 150, 250, 500, 50 );

                messWindow.setVisible( true );

                // Returning here skips createScreen, so only the message window is shown; its
                // listener handles closing.
                return;
       }
     }
     else
     {
        Permit = "RW";
     }

     // District and school may be null from master or secadd; they are made empty strings before
     // trimming, and the trimmed values are saved as the original district and school.
     if ( schoolDistrictS == null )
     {
                schoolDistrictS = "";
     }
     schoolDistrictS = schoolDistrictS.trim();                    //grab the current district
            origdistS = schoolDistrictS;
     if ( schoolNumberS == null )
     {
            schoolNumberS = "";
     }
     schoolNumberS = schoolNumberS.trim();                        //grab the current school
     origSchS = schoolNumberS;

     // The login name is scrubbed and cut to at most 25 characters before it is handed to
     // miscPreferences.
     lognameS = StringUtil.scrub( lognameS );

     if ( lognameS.length() > 25 )
     {
         lognameS = lognameS.substring( 0, 25 );
     }
     // Preferences are keyed by district, school and login, so they must be built after those
     // values are final.
     mp = new miscPreferences( schoolDistrictS, schoolNumberS, lognameS, this.master.getConnection() );
     // checkTable runs before any preference is read by the layout code below.
     mp.checkTable();

     addMouseMotionListener( new ScBlockSchedClosure7( this ) );

     setTitle( "BLOCK SCHEDULING AND SCHEDULING MAINTENANCE         scBlockSched  " + getVersion() );

     // The district, school and year lists are loaded before the layout is built, which may use
     // them.
     districtV = getDistricts();                     //get all district names

     schoolV = getSchools();                         //get all school names

     yearV = getYears();                             //get all year names

        changeBox.setSelected( false );
     changeBox.addChangeListener( new ScBlockSchedClosure8( this ) );   //listener for changes to check box.

        changeBox2.setSelected( false );
     changeBox2.addChangeListener( new ScBlockSchedClosure9( this ) );   //listener for changes to check box.

        try
     {
         // Values are joined straight into the SQL text, so a quote in the district, school or
         // year changes the query.
         String SelectS = "SELECT spname, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6,  spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 FROM sponsor WHERE spdistrict = '" + schoolDistrictS + "' and spschool = '" + schoolNumberS + "' and spyear = '" + schoolYearS + "'";

                // For school "700" the school filter is dropped, so sponsor rows for every school
                // in the district and year are read.
                if ( schoolNumberS.equals( "700" ) )
                {
                    SelectS = "SELECT spname, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6,  spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 FROM sponsor WHERE spdistrict = '" + schoolDistrictS + "' and spyear = '" + schoolYearS + "'";
                }

         if ( debug )
                {
            System.out.println( "query2 = " + SelectS );
         }
         // Query is expected to leave its result in CentralQuery, which first() then positions on
         // the first row.
         Query( SelectS );                     //query the database for the info
                // An SQLException from first(), for example with no rows, is ignored; getValue is
                // then read with no valid row.
                try
      {
                    CentralQuery.first();
      }                    //get first record
                catch ( SQLException sqle )
      {
                }
                // The school name is taken from the spname field of the first sponsor row.
                schoolNameS = getValue( "spname" );             //grab the school name

         // A NullPointerException anywhere in this block, such as CentralQuery being null when the
         // query fails, is ignored, so the screen is still built with an empty school name and no
         // grade range.
         getSelectGrades();
        }
        catch ( NullPointerException npe )
        {
     }
        // buildLayout must run before createScreen, and the window listener is added between them
        // so closing is handled once the screen appears.
        buildLayout();                                  //build the main screen

     addWindowListener( new ScBlockSchedClosure10( this ) );   //handle window closing
        createScreen();
   }

}
