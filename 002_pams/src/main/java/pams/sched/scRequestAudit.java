package pams.sched;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.misc.miscReadSchedprdRecord;
import PamsCoreLib.sched.scGetSchedulingYear;
import PamsCoreLib.sched.scParentRequestUtility;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.sql.PreparedStatement;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.TreeMap;
import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import pams.misc.miscDoTerms;
import javax.swing.table.TableColumn;
import pams.misc.DisplayMessage;
import pams.misc.GetSchoolName;
import pams.misc.miscPrintJasperReport;
import PamsCoreLib.misc.PamsColor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import java.sql.ResultSet;
import pams.AppHelp.ApplicationHelpScreen;
import PamsCoreLib.sched.scRequestAuditLogic;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.Component;
import java.util.Date;
import pams.misc.manualReader;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.JRadioButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import pams.misc.PAMSComboBox;
import PamsCoreLib.misc.miscGetSponsorSchools;
import javax.swing.table.DefaultTableModel;
import PamsCoreLib.misc.manReader;
import PamsCoreLib.sched.reMastEditorLogic;
import PamsCoreLib.sched.scCourseRecord;

/**
 * Audit screen for request validity. It is a JFrame and also Runnable, so the same object can
 * serve as the body of a thread.
 */
public class scRequestAudit
extends JFrame
implements Runnable
{

static PamsData cpPD=null;

    JCheckBox checkStuBlockChangeTo=new JCheckBox();

    /**
     * Each count field starts as "0" so it shows a number before any audit has run.
     */
    JTextField ttlstusTF=new JTextField("0");
    JTextField stusschedTF=new JTextField("0");
    JTextField stusunschedTF=new JTextField("0");

    scParentRequestUtility sru=null;
    miscReadSchedprdRecord schedrec=null;

    miscPreferences mp=null;

    DataLink dlink=null;
    
    PreparedStatement schedPS=null;
    
    public boolean userselBool=false;
    public boolean showPReqExistsBool=true;
    public boolean inclopt3Bool=true;
    public boolean opt3onlyBool=false;
              
    JProgressBar pbar=null;
    javax.swing.JDialog processDialog=null;
    javax.swing.JPanel processPanel=null;
    javax.swing.JPanel processPanel2=null;
    JLabel processLabel=null;
    Color panelbg=new Color(102,153,153);
    Color greenColor=new Color(204, 255, 204);
    Color yellowColor=new Color(250, 251, 206);
    JDialog cancelMainPrtDialog = null; 
    
    /**
     * Starts at -1 so that no row index counts as already printed.
     */
    int lastRowPrintedI=-1;
    int PageCount=0;
    /**
     * Upper bound on rows per printed page, used together with lastRowPrintedI and PageCount.
     */
    int maxRowPrintI=48;
    static String[] names;
    static String[] gds;
    static String[] t1;
    static String[] t2;
    static String[] t3;
    static String[] t4;
    static String[] t5;
    static String[] t6;
    static String[] t7;
    static String[] t8;
    static String[] t9;
    static String[] tc;
    static String[] cr;
    static String[] el;
    static String[] ps;
    static String[] po;
    static String[] tp;
    static String[] ha;
    static String[] ob;
    static String[] du;
    static String[] un;
    static String[] tr;
    static String[] nc;
    static String[] ms;
    static String[] rt;
    static String[] gdl;
    
    public String Permit = "";

    public Container thisPane;
    JPanel mainPanelP = new JPanel(new BorderLayout());
    JPanel midPanel =new JPanel(new BorderLayout());
    JPanel tablePanel = new JPanel(new GridLayout(1, 1));
    JPanel stuCountPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

    TitledBorder titledBorder1;
    JScrollPane reqScrollPane= new JScrollPane();
    JTable reqTable= new JTable();
    requestAuditModel requestModel;
    Border border1;
    TableSorter myTableSort;
    showDialog myDialog;
    Vector reqTableHeadersV;

    int reqTableColModel_WIDTH=755;
    int reqTableColModel_HEIGHT=450;
    Vector blankTable = new Vector(1,1);
    UIButton setupB = new UIButton("Setup");
    UIButton printScrnB = new UIButton("Print");
    UIButton setrequestB = new UIButton("Convert Parent Requests");
    UIButton selallB = new UIButton("Select All");
    UIButton unselallB = new UIButton("Un-Select All");
    UIButton quitB = new UIButton("Quit");
    UIButton helpB=new UIButton("Help");
    UIButton termsB=new UIButton("Terms");
    UIButton noStuMastB=new UIButton("No Stu Mast");
    JPanel buttonPanel = new JPanel((new FlowLayout(FlowLayout.CENTER)));
    JPanel bottomPanel = new JPanel(new GridLayout(1, 1));
    static JFrame fm = null;
    Frame myFrame = null;
 
    Master myMaster = null;
    String myDistS = "", mySchoolS = "", myYearS = "", mySchoolNameS = "";
    JFrame thisFrame;
    String header = "";
    String origSchS="", origDistS="";
    
    Vector coreGroupsV = new Vector(1, 1);               // Storage for the number of cores for this student grade level
    String userYrS = "", userDistS = "", userSchoolS = "", userGdPdS = "", userNumPdS = "",
                           userSpedS = "", userFrGdS = "", userToGdS = "";
                           
    boolean okBool = false;

    boolean firstRecBool = true;              // Flag for the first student record

    boolean closeclickBool = false;           // False - close button not clicked
                                              // True - close button was clicked

    int stuRecCntI = 0, totalStuRecsI=0;      // The counter for total number of students in sreq
    
    int psI=0;                                // Counter Preparation Schedules
    int noHalfCrRequestsI=0;                  // Counter Requests without Half a Credit

    int obCntI=0;                             // Counter for out of build students
    int duCntI = 0;                           // Counter for duplicate Requests
    int singledupCntI=0;                      // Tracks an instance of only one (of two or more possible) duplicate request for a student
    int trCntI=0;                              // Counter for Not Requested Courses
    int unCntI = 0;                           // Counter for Unbuildable Courses
    int ncCntI = 0;                           // Counter for No Status Courses
    int msCntI = 0;                           // Counter for Missing Schedule Records
    int rtCntI = 0;                           // Counter for Request Errors
    int ttlSchedRecsI = 0;                    // Counter for ALL schedule records (good and BAD) for a student
    int gdlCntI=0;                            // Counter for Grade Level Limits


    /** Variables for storing the count of cores */
    float grp1cntF = 0;
    float grp2cntF = 0;
    float grp3cntF = 0;
    float grp4cntF = 0;
    float grp5cntF = 0;
    float grp6cntF = 0;
    float grp7cntF = 0;
    float grp8cntF = 0;
    float grp9cntF = 0;

    /**. All of the neccessary student elements */
    String stuSidnoS = "", stuYrS = "", stuDistS = "", stuSchS = "";
    String stuLnameS = "", stuFnameS = "", stuGradeS = "";

    String schedSidnoS = "", schedLnameS = "", schedFnameS = "";
    String schedYrS = "", schedDistS = "", schedSchS = "", manSchedS = "", schedCourseNameS = "", schedGdS = "";
    String schedGdPdS = "", schedClsPrdS = "";

    /**. More neccessary student elements */
    String lastFnameS = "", lastLnameS = "", lastCourseNameS = "";
    String lastStuGradeS = "", lastGradeS = "", lastSidnoS = "", lastRecnumS = "", lastYearS = "", lastDistS = "", lastSchS = "";

    /** More variables for storing the count of cores */
    String grp1S = "", grp2S = "", grp3S = "", grp4S = "", grp5S = "", grp6S = "", grp7S = "", grp8S = "", grp9S = "";

    /**. Counter Variables  */
    String psS="", poS="", noHalfS="", obS="", duS = "", trS = "", unS = "", ncS = "", msS = "", rtS = "", ttlCrCoreCoursesS = "",
           ttlCrAllCoursesS = "", ttlCrElecCoursesS = "", ttlCrTopsS = "", gdlS="";

    /** Variables to determine the total allowable credits */
    float ttlCrCoreCoursesF = 0, ttlCrAllCoursesF = 0, ttlCrElecCoursesF = 0, ttlCrTopsF = 0;

    /**. Vectors to hold courses which have their information changed. */
    Vector obsCoursesV = new Vector(1, 1);
    Vector invalidCoursesV = new Vector(1, 1);                          // For courses which are not valid for the student.
    Vector dupReqV = new Vector(1, 1);                                  // For duplicate requests
    Vector msCoursesV = new Vector(1, 1);                               // For missing schedules
    Vector rtCoursesV = new Vector(1, 1);                               // For reqsched invalid requests
    Vector gdlCoursesV=new Vector(1, 1);                               // Vector to hold course data for GDL history print file

    boolean calledCSC = false;
    /**
     * True means the setup screen is shown to the user.
     */
    boolean screenBool = true;            // Indicates whether the setup screen should be visible or not.
    setupDialog sd = null;               // The setup dialog
    /**
     * True for a run over one building, false for an "All" buildings run.
     */
    boolean distinctBool = true;          // Determines whether this is a distinct or "All" building run.
    boolean manSchedBool = false;             // Determines whether we are looking at L or C coded schedules only
                                          // or if manual schedule are in use should they (only) be used.
    boolean hasKP = false;                // True when the master's pk flag is set

    Thread myThread;
    progress pBar;
    scRequestNoStuMastAudit rnsma = null;
    int screenWidth, screenHeight;
    String schoolNumberS = "", schoolDistrictS = "";
    popUpDialog errDialog;

    boolean errorWasDeletedBool = false;                                    // False = error is still active
    public int newErrorValueI = 0;

    String optcodelistS = "";                                               // Handed in from setup screen
    String inS = "";                                                        // String to hold codes we are looking for
    isInCodeStore inSpec = null;                                            // Opt Code List
    isInCodeStore inSpecO = null;                                           // Opt Code List for Objectives

    /**
     * The no-argument form sets up nothing. It has no Master, no DataLink, no preferences, no
     * window listener and builds no screen.
     */
    public scRequestAudit()
    {
    }

    public scRequestAudit(Master m)
    {
        super();

        myMaster = m;
        dlink=new DataLink(myMaster);
        thisFrame = this;
        thisPane = this.getContentPane();
    
        // The four fields are read in order. If one call throws, the fields read before it keep
        // their values and the rest stay at their initial values. The trims below then normalise
        // whatever was set.
        try
        {
            myDistS = m.getDistrict();
            mySchoolS = m.getSchool();
            GetCurrYear gc = new GetCurrYear();
            myYearS = gc.getDate();
            mySchoolNameS = m.getSchoolName();
        }
        catch (Exception getSchInfoEx)
        {
            myDialog = new showDialog(getContentPane(), "Unable to extract your school's information\nfrom the system file, " +
            "these values\n will default to 'ALL;.", true);
        }

        if(myDistS == null) myDistS = "";
        myDistS = myDistS.trim();

        if(mySchoolS == null) mySchoolS = "";
        mySchoolS = mySchoolS.trim();

        if(myYearS == null) myYearS = "";
        myYearS = myYearS.trim();

        // The school name falls back to "UNKNOWN" rather than "", so a label always has text to
        // show.
        if(mySchoolNameS == null) mySchoolNameS = "UNKNOWN";
        mySchoolNameS = mySchoolNameS.trim();


        // Keep the year from GetCurrYear. If the scheduling-year lookup throws, the audit falls
        // back to the calendar-based year instead of losing it.
        String saveyrS=myYearS;
        try
        {
            scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection()); //throws Exception
            myYearS=sy.getSchoolYear();
            sy=null;
        }
        catch(Exception getyr)
        {
            myYearS=saveyrS;
            getyr.printStackTrace();
        }
        
        // The lookup can succeed and still return null. Normalise it here, because later code
        // relies on a non-null, trimmed year.
        if(myYearS == null)
        {    
            myYearS = "";
        }
            
        myYearS = myYearS.trim();


        String lognameS="";
        // With the pk flag set, the district and school chosen through secadd replace the ones
        // read from Master. They are trimmed again because secadd may hand back null or padded
        // values.
        if (m.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
            secadd thisAdd = new secadd(m ,"Schedule", "Audit Requests Validity");
            Permit = thisAdd.passType;  //get the Permit type
            mySchoolS = thisAdd.schoolNumberS;   //get selected schoolid
            myDistS = thisAdd.schoolDistrictS;
            
            if(myDistS == null) myDistS = "";
            myDistS = myDistS.trim();

            if(mySchoolS == null) mySchoolS = "";
            mySchoolS = mySchoolS.trim();

            lognameS=thisAdd.login;

            // With a permit of "NA" the constructor stops here. Preferences, the original district
            // and school, the frame's own window listener and the screen are never set up. Only
            // the message window carries a listener, tied back to this frame.
            if (Permit.equals("NA"))
            {
                JDialog messWindow = new JDialog() ;
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(Color.lightGray);

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If " +
                    "You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);

                messWindow.addWindowListener(new ScRequestAuditMessWindowListener(this));
                // The message window gets fixed bounds and no pack, so it is sized for one line of
                // text.
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }

        }    //end of if pk
        else // end of pk check
        {
            // Without the pk flag there is no permission lookup, and every user gets read/write
            // access.
            Permit = "RW";
        }
        
        if(lognameS == null)  lognameS = "";
        lognameS = lognameS.trim();
        // An empty login is replaced by a label that depends on the school. School "700" maps to
        // "CENTRAL OFFICE" and any other school to "LOCAL SCHOOL LOGIN". This covers both the
        // non-pk path, where lognameS is never assigned, and a pk login that came back blank.
        if(lognameS.equals(""))
        {
            if(mySchoolS.equals("700"))
            {
                lognameS="CENTRAL OFFICE";
            }
            else
            {
                lognameS="LOCAL SCHOOL LOGIN";
            }
        }

        try
        {
            // Cut the login to at most 25 characters before it is passed to miscPreferences. For
            // example, a 30-character login keeps its first 25. If the trim throws, the name goes
            // on at its full length.
            miscJPAMSUtils mutil=new miscJPAMSUtils(PAMSFrame.getConnection());
            lognameS=mutil.trimData(lognameS, 25);
        }
        catch(Exception trunclog)
        {
          //do nothing
        }
        
        // The preferences are built from the final district, school and login. On the pk path this
        // means the values selected through secadd. checkTable runs before the screen exists.
        mp=new miscPreferences(myDistS, mySchoolS, lognameS, Master.getConnection());
        mp.checkTable();
        
        // This repeats the earlier normalisation, so the values saved below are non-null and
        // trimmed on both the pk and non-pk paths.
        if(myDistS == null) myDistS = "";
        myDistS = myDistS.trim();

        if(mySchoolS == null) mySchoolS = "";
        mySchoolS = mySchoolS.trim();

        // Keep the district and school as they stood after the permission step. Later changes to
        // myDistS and mySchoolS can then be compared with, or reset to, these values.
        origDistS = myDistS;
        origSchS = mySchoolS;

        // The frame's closing behaviour is attached only after a permitted start. A denied start
        // never reaches this line.
        addWindowListener(new ScRequestAuditSetupWindowListener(this));

        try
        {
            // myFrame is assigned before createScreen runs. A failure while building the screen is
            // only printed, and the frame object still exists even if its screen is incomplete.
            myFrame = this;
            createScreen();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
  }

  private void createScreen() throws Exception {
   screenHeight =  (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
   screenWidth =  (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
   // The frame is 30 pixels shorter than the screen, so it does not cover the bottom edge.
   this.setSize(screenWidth, screenHeight - 30);
   mainPanelP.setBackground(yellowColor);
   bottomPanel.setBackground(yellowColor);
   getContentPane().add(mainPanelP);
   mainPanelP.add(midPanel, BorderLayout.CENTER);
   mainPanelP.add(bottomPanel, BorderLayout.SOUTH);
   final Container thisCont = getContentPane();
   bottomPanel.add(buttonPanel, null);
   // The spaces on both sides push the heading text toward the middle of the border.
   String brdheadS = "                                                                                            __________ Transcript Group _____________                                                                                                                 ";
   titledBorder1 = new TitledBorder(BorderFactory.createTitledBorder(brdheadS));
   midPanel.setBorder(titledBorder1);
   reqTable.setBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(178, 178, 178)));
   // Whole-row and whole-column selection are off and cell selection is on, so a click picks a
   // single cell. This lets the SEL checkbox of one student be toggled without highlighting the
   // row.
   reqTable.setRowSelectionAllowed(false);
   reqTable.setShowVerticalLines(false);
   reqTable.setRowSelectionAllowed(false);
   reqTable.setColumnSelectionAllowed(false);
   reqTable.setCellSelectionEnabled(true);
   tablePanel.add(reqScrollPane);
   reqScrollPane.getViewport().add(reqTable, null);
   ttlstusTF.setEditable(false);
   ttlstusTF.setPreferredSize(new Dimension(70, 22));
   stusschedTF.setEditable(false);
   stusschedTF.setPreferredSize(new Dimension(70, 22));
   stusunschedTF.setEditable(false);
   stusunschedTF.setPreferredSize(new Dimension(70, 22));
   stuCountPanel.add(new JLabel("Total Students"));
   stuCountPanel.add(ttlstusTF);
   stuCountPanel.add(new JLabel("Scheduled"));
   stuCountPanel.add(stusschedTF);
   stuCountPanel.add(new JLabel("Not Scheduled"));
   stuCountPanel.add(stusunschedTF);
   midPanel.add(tablePanel, BorderLayout.CENTER);
   midPanel.add(stuCountPanel, BorderLayout.SOUTH);
   this.addWindowListener(new WindowAdapter() {
    public void windowClosing(WindowEvent e) {
     try {
      // Any exception from closeall() is swallowed so the window is still hidden and disposed when
      // the user closes it.
      closeall();
      }
     catch (Exception closeredbox) {
      }
     setVisible(false);
     dispose();
     }
    });
   setupB.setToolTipText("Click to show the setup screen to change your options");
   setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
   setupB.setBackground(yellowColor);
   setupB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     // okBool is reset first, so a failed or cancelled setup never starts a run left over from an
     // earlier OK.
     okBool = false;
     try {
     // If construction throws, sd keeps its earlier value, or null on first use. A null sd
     // surfaces as the exception logged below.
     sd= new setupDialog(myFrame, myDialog, myDistS, origSchS, myYearS, myMaster, thisPane,
                         Permit, userselBool, origSchS, screenWidth, screenHeight);
     }
     catch (Exception ex) {
      }
     try {
      coreGroupsV = sd.myCoreGroupsV;
      userYrS = sd.oldYrS;
      userDistS = sd.oldDistS;
      userSchoolS  = sd.oldSchS;
      userGdPdS = sd.oldGdPdS;
      userNumPdS = sd.oldNumPdS;
      userSpedS = sd.oldSpedS;
      userFrGdS = sd.oldFrGradeS;
      userToGdS = sd.oldToGradeS;
      okBool = sd.okClickedBool;
      screenBool = sd.toScreenB;
      manSchedBool = sd.manuallySchedBool;
      userselBool = sd.userselBool;
      // The screen is rebuilt only when the user confirmed the setup dialog.
      if (okBool) {
      start();
      }
     }
     catch (Exception getUsersSetupEx2) {
      System.out.println("Exception 'getUsersSetupEx2' is:  " +getUsersSetupEx2);
      System.out.println("Unable to store the user's setup options");
      }
     }
    });
   selallB.setToolTipText("Click to auto select all students");
   selallB.setBorder(new BevelBorder(BevelBorder.RAISED));
   selallB.setBackground(yellowColor);
   selallB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     try {
      for (int rI=0; rI<reqTable.getRowCount(); rI++) {
       // The column is found by header name, so columns can be reordered in reqTableHeadersV. The
       // name passed here must match an entry there exactly.
       reqTable.getModel().setValueAt(new Boolean(true), rI, getColNumByHeadName("SEL"));
       }
      }
     catch (Exception convrequests) {
      convrequests.printStackTrace();
      }
     }
    });
   unselallB.setToolTipText("Click to auto un-select all students");
   unselallB.setBorder(new BevelBorder(BevelBorder.RAISED));
   unselallB.setBackground(yellowColor);
   unselallB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     try {
      for (int rI=0; rI<reqTable.getRowCount(); rI++) {
       reqTable.getModel().setValueAt(new Boolean(false), rI, getColNumByHeadName("SEL"));
       }
      }
     catch (Exception convrequests) {
      convrequests.printStackTrace();
      }
     }
    });
   setrequestB.setToolTipText("Click to convert parent request types to the normal request type");
   setrequestB.setBorder(new BevelBorder(BevelBorder.RAISED));
   setrequestB.setBackground(yellowColor);
   setrequestB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     try {
      closeclickBool = false;
      final JDialog helpDial = new JDialog(scRequestAudit.this);
      try {
       helpDial.setBackground(panelbg);
       String msgS = scUtility.readFile("[helpscRequestAuditParentConversionBatch]");
       final JTextArea hTA = new JTextArea(msgS);
       hTA.setFont(new Font("Dialog", Font.BOLD, 12));
       hTA.setEditable(false);
       hTA.setBackground(Color.red);
       JPanel mainhelpP = new JPanel(new BorderLayout());
       JPanel helpP = new JPanel(new GridLayout(1, 1));
       JPanel helpbuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));
       mainhelpP.setBackground(panelbg);
       helpP.setBackground(panelbg);
       helpbuttonP.setBackground(panelbg);
       helpDial.getContentPane().add(mainhelpP);
       mainhelpP.add(helpP, BorderLayout.CENTER);
       mainhelpP.add(helpbuttonP, BorderLayout.SOUTH);
       JScrollPane scroll = new JScrollPane(hTA, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
       hTA.setBorder(BorderFactory.createEmptyBorder(2,2,2,2));
       helpP.add(scroll, BorderLayout.CENTER);
       helpDial.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
         if (!closeclickBool) {return;}
         }
        });
       UIButton closehelpB = new UIButton("CONTINUE TO CONVERSION");
       helpbuttonP.add(closehelpB);
       closehelpB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
         try {
          boolean stuselBool;
          boolean haspcntBool;
              closeclickBool = true;
         // The help dialog is closed before the confirmation appears, so the two modal windows
         // never stack.
         helpDial.setVisible(false);
         helpDial.dispose();
         final int n = JOptionPane.showConfirmDialog(getContentPane(), "Are you sure you wish to continue to convert all\nselected student's parent requests?",
                                              "Convert Parent Request Confirmation",
                                              JOptionPane.YES_NO_OPTION);
             // Only YES (0) continues. NO, or closing the confirm box, leaves every request
             // unchanged.
             if (n != 0) {return;}
             /*
             now, convert the parent request record
             */
             stuselBool = false;
             haspcntBool = false;
             // This is set before the loop, so it is already true while convertPrecords runs for
             // each student.
             showPReqExistsBool = true;
             for (int rI=0; rI<reqTable.getModel().getRowCount(); rI++) {
              // The SEL cell is compared as text. The Boolean values written by the select-all and
              // un-select-all buttons read as "true" or "false" here.
              String selS = reqTable.getModel().getValueAt(rI,
                            getColNumByHeadName("SEL")).toString();
              if (selS == null) {selS = "";}
              selS = selS.trim();
              if (selS.equals("true")) {
               String ssidnoS = reqTable.getModel().getValueAt(rI,
                                getColNumByHeadName("Sidno")).toString();
               if (ssidnoS == null) {ssidnoS = "";}
               ssidnoS = ssidnoS.trim();
               // A selected row with a blank Sidno is skipped, and it does not count as a
               // selection for the messages below.
               if (!ssidnoS.equals("")) {
                stuselBool = true;
               String convcntS = reqTable.getModel().getValueAt(rI,
                                getColNumByHeadName("Convert Par Req")).toString();
               if (convcntS == null) {convcntS = "";}
               convcntS = convcntS.trim();
               // A student is converted only when their "Convert Par Req" cell is non-blank. Each
               // such student gets its own convertPrecords call, using the year, district and
               // school taken from the last accepted setup.
               if (!convcntS.equals("")) {
                haspcntBool = true;
                convertPrecords(ssidnoS, userYrS, userDistS, userSchoolS, "ALL", "ALL", false);
                }
               }
              }
             }
             /*
             showDialogs here
             */
             if (haspcntBool) {
              myDialog = new showDialog(thisPane, "All selected students' parent requests\nhave been converted to normal requests.\n",
                                        true);
             }
             else if (!stuselBool) {
              myDialog = new showDialog(thisPane, "Please select at least one student\nfor request type conversion by\nclicking under the column labeled\n'SEL'.",
                                        true);
             }
             else if (!haspcntBool) {
              myDialog = new showDialog(thisPane, "No selected students have parent requests.\n",
                                        true);
             }
          }
         catch (Exception closescrn) {}
         }
        });
       // The dialog takes half the screen and is offset by a quarter of it, which centres it. On a
       // 1920x1080 screen it is 960x540 at (480, 270).
       int hdwidthI = screenWidth/2;
       int hdheightI = screenHeight/2;
       int xposI = hdwidthI/2;
       int yposI = hdheightI/2;
       helpDial.setSize(hdwidthI, hdheightI);
       helpDial.setLocation(xposI, yposI);
       // Because the dialog is modal, setVisible(true) blocks until it is closed. The conversion
       // runs inside the CONTINUE button's handler, while this call is still waiting.
       helpDial.setModal(true);
       helpDial.setTitle("IMPORTANT INFORMATION");
       helpDial.setVisible(true);
       }
      catch (Exception showseplaceredboxex) {
       showseplaceredboxex.printStackTrace();
       }
      }
     catch (Exception convrequests) {
      convrequests.printStackTrace();
      }
     }
    });
   printScrnB.setToolTipText("Click to print screen's contents");
   printScrnB.setBorder(new BevelBorder(BevelBorder.RAISED));
   printScrnB.setBackground(yellowColor);
  printScrnB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     // An empty table produces a message instead of a print job.
     if (reqTable.getRowCount() > 0) {
      // Printing restarts for every click. lastRowPrintedI of -1 means no row has been printed
      // yet, so output begins with row 0 and page numbering begins again.
      PageCount = 0;
      lastRowPrintedI = -1;
      PrintMainScreenPrintJob();
      }
     else {myDialog = new showDialog(thisCont, "There are no schedule records to print", true);}
     }
    });
   quitB.setToolTipText("Click to exit program");
   quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
   quitB.setBackground(yellowColor);
   quitB.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
     // closeall() runs before the frame is hidden, so its clean-up happens while the screen is
     // still in place.
     closeall();
     myFrame.setVisible(false);
     }
    });
  helpB.setToolTipText("Help for this program");
  helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
  helpB.setBackground(yellowColor);
  helpB.addActionListener(new ActionListener() {
   public void actionPerformed(ActionEvent e) {
    HelpB_actionPerformed(e);
    }
   });
  termsB.setToolTipText("Click to show JPAMS terms");
  termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
  termsB.setBackground(yellowColor);
  termsB.addActionListener(new ActionListener() {
   public void actionPerformed(ActionEvent e) {
    try {
     // The wait cursor is shown while the terms window is being built.
     setCursor(new Cursor(Cursor.WAIT_CURSOR));
     new miscDoTerms();
     setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
     }
    catch (Exception showterms) {
     showterms.printStackTrace();
     }
    }
   });
  noStuMastB.setToolTipText("Click to audit schedule requests with no student master");
  noStuMastB.setBorder(new BevelBorder(BevelBorder.RAISED));
  noStuMastB.setBackground(yellowColor);
  noStuMastB.addActionListener(new ActionListener() {
   public void actionPerformed(ActionEvent e) {
    // Only the "RW" permit may go on to delete records. Every other permit value is refused here.
    if (!Permit.equals("RW")) {
     new showDialog(thisPane, "You are not authorized to delete records", true);
     return;
     }
    noStuMastB_actionPerformed();
    }
   });
  tablePanel.setBackground(yellowColor);
  midPanel.setBackground(yellowColor);
  stuCountPanel.setBackground(yellowColor);
  buttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
  buttonPanel.setBackground(yellowColor);
   buttonPanel.add(setupB);
   buttonPanel.add(printScrnB);
   buttonPanel.add(selallB);
   buttonPanel.add(unselallB);
   buttonPanel.add(setrequestB);
   buttonPanel.add(quitB);
   buttonPanel.add(helpB);
   buttonPanel.add(termsB);
   buttonPanel.add(noStuMastB);
   //Put column heading names into vector
   reqTableHeadersV = new Vector(1,1); //vector of total table col heads
   reqTableHeadersV.addElement("SEL");
   reqTableHeadersV.addElement("Student Name");
   reqTableHeadersV.addElement("Sidno");
   reqTableHeadersV.addElement("Gd");
   reqTableHeadersV.addElement("1");
   reqTableHeadersV.addElement("2");
   reqTableHeadersV.addElement("3");
   reqTableHeadersV.addElement("4");
   reqTableHeadersV.addElement("5");
   reqTableHeadersV.addElement("6");
   reqTableHeadersV.addElement("7");
   reqTableHeadersV.addElement("8");
   reqTableHeadersV.addElement("9");
   reqTableHeadersV.addElement("tc");
   reqTableHeadersV.addElement("cr");
   reqTableHeadersV.addElement("el");
   reqTableHeadersV.addElement("ps");
   reqTableHeadersV.addElement("po");
   reqTableHeadersV.addElement("tp");
   reqTableHeadersV.addElement("ha");
   reqTableHeadersV.addElement("ob");
   reqTableHeadersV.addElement("du");
   reqTableHeadersV.addElement("un");
   reqTableHeadersV.addElement("tr");
   reqTableHeadersV.addElement("nc");
   reqTableHeadersV.addElement("ms");
   reqTableHeadersV.addElement("rt");
   reqTableHeadersV.addElement("gdl");
   reqTableHeadersV.addElement("Convert Par Req");
   setTitle("Request Audit     Site : "+mySchoolS+" "+mySchoolNameS+"            Prog: "+
            "scRequestAudit  "+getVersion());
   // The screen is cleared before it is first shown, so the counts and table start empty.
   clearScreen();
   setVisible(true);
   repaint();
   }

  /*
  Returns the non-empty names of the course transcript groups ("cogroup" codes).
  */
  private Vector getCats() {
   Vector catsV = new Vector(1,1);
   try {
    TreeMap transGroupsTM = new TreeMap();
    transGroupsTM = myMaster.getCodeReader().getCodes(myMaster.getCodeReader().getDBCode("cogroup"), true);
    if (transGroupsTM == null) {
     System.out.println("employeeAbsenceCodesFor is null");
     return catsV;
     }
    Iterator it = transGroupsTM.keySet().iterator();
    while (it.hasNext()) {
     Object obj = new Object();
     obj = it.next();
     // Each code's value is a String array. Only its first element, the group name, is used.
     String[] tstr1 = (String[]) transGroupsTM.get(obj);
     String tmp = tstr1[0];
     if (tmp == null) {tmp = "";}
     tmp = tmp.trim();
     // Null or blank group names are dropped, so the result holds only non-empty, trimmed names.
     if (!tmp.equals("")) {
      catsV.addElement(tmp);
      }
     }
    if (catsV == null) {catsV = new Vector(1,1);}
    }
   catch (Exception ex) {
    // The user is told the groups could not be read. Processing carries on with whatever names
    // were collected before the failure.
    myDialog = new showDialog(getContentPane(), "Unable to get course transcript groups", true);
    System.out.println("Exception is: " + ex + " - unable to get transGroupsTM in 'getCats'");
    }
   return catsV;
   }

   private void PrintMainScreenPrintJob() {
      try {
         //create a popup while we generate the jasper print job so there
         //isn't any confusion as to whether it's our own delay
         //or Jasper's doing
         DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");
         try {
            String ttlstusS = ttlstusTF.getText();
            // Each count is reset to an empty string if null and then trimmed, so the footer never
            // shows "null".
            if (ttlstusS==null) {ttlstusS = "";}
            ttlstusS = ttlstusS.trim();
            String wschedS = stusschedTF.getText();
            if (wschedS==null) {wschedS = "";}
            wschedS = wschedS.trim();
            String woschedS = stusunschedTF.getText();
            if (woschedS==null) {woschedS = "";}
            woschedS = woschedS.trim();
            String headerS = "REQUEST AUDIT FOR YEAR " + userYrS;
            String subheaderS = "SCH:  " + userSchoolS;
            String left1S = "Dist:  " + userDistS;
            String left2S = "";
            String left3S = "Semes:  " + userGdPdS + "  Pds:  " + userNumPdS;
            String right1S = "Skip Sped:  ";
            String right2S = "";
            String footleft1S = "StuCnt: " + ttlstusS + "  Sched: " + wschedS + " UnSched: " + woschedS;
            String footleft2S = "";
            String footright1S = "scRequestAudit";
            String schNameS = "";
            // Only the exact string "True" prints True. Any other value prints False. A null
            // userSpedS throws and ends in the error dialog.
            if (userSpedS.equals("True")) {
               right1S = right1S + " True";
            }
            else {
               right1S = right1S + " False";
            }
            // A failed school-name lookup is only logged. The subheader then carries just the
            // school code.
            try {
               GetSchoolName gsn = new GetSchoolName(userSchoolS,userYrS,userDistS);
               schNameS = gsn.schoolName;
               gsn = null;
            } catch (Exception readschname) {
               System.out.println("in print action, exception " +
                                  "readschname is:  " + readschname.toString());
            }
            // A lookup that returns no name leaves schNameS null, so it is reset to an empty
            // string before trimming.
            if (schNameS==null) {schNameS = "";}
            schNameS = schNameS.trim();
            subheaderS += " " + schNameS;
            left2S = "Gd Range: " + userFrGdS + " TO " + userToGdS;
            Vector colsV = new Vector(1,1);
            Vector origColsV = new Vector(1,1);
            int numcolsI = reqTable.getColumnModel().getColumnCount();
            try {
               //remove any columns that we don't want shown in the printout
               //but first save the original...
               for (int nI=0; nI<numcolsI; nI++) {
                  colsV.addElement(reqTable.getColumnModel().getColumn(nI));
               }
               // Keep a separate snapshot of the columns as they were before the print. The
               // restore loop below rebuilds the model from this copy, not from the table.
               origColsV = (Vector)colsV.clone();
            } catch (Exception saveorigcols) {
               System.out.println("in print action, exception saveorigcols is:  " + saveorigcols.toString());
            }
            try {
               // Look up each column by its header right before removing it. Removing "SEL" shifts
               // the indexes of the columns after it. If the first lookup or removal fails, the
               // catch skips the second one, so "Convert Par Req" stays in the printout.
               TableColumn selCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("SEL"));
               reqTable.getColumnModel().removeColumn(selCol);
               TableColumn convreqCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("Convert Par Req"));
               reqTable.getColumnModel().removeColumn(convreqCol);
            }
            catch (Exception removeprtcols) {
               removeprtcols.printStackTrace();
               System.out.println("in print action, exception removeprtcols is:  " + removeprtcols.toString());
            }
            // The report is built from reqTable's current column model, so the two removals above
            // shape what gets printed.
            new miscPrintJasperReport(reqTable,1,headerS,subheaderS,left1S,left2S,left3S,
                                      right1S,right2S,footleft1S,footleft2S,footright1S,8,8);
            //now re-add the removed columns
            try {
               // Empty the model completely, then re-add every saved column in its saved order.
               // This puts back the two print-only removals and the user's column order. Count
               // first, because removing index 0 shrinks the model on each pass.
               int nocolsI = reqTable.getColumnModel().getColumnCount();
               for (int nI=0; nI<nocolsI; nI++) {
                  reqTable.getColumnModel().removeColumn(reqTable.getColumnModel().getColumn(0));
               }
               for (int cI=0; cI<origColsV.size(); cI++) {
                  reqTable.getColumnModel().addColumn((TableColumn)origColsV.elementAt(cI));
               }
            } catch (Exception restoreteamhead) {
               System.out.println("in method " +
                              "'PrintMainScreenPrintJob', exception " +
                              "restoreteamhead is:  " + restoreteamhead.toString());
            }
         } catch (Exception mainscrnprtactionerr) {
            // Hide the wait popup before showing the error dialog so the two don't stack. After
            // this dm is null, so the close after the catch throws and its empty catch absorbs it.
            try {
               dm.setVisible(false);
               dm = null;
            } catch (Exception closedm) { }
            System.out.println("in print button action, exception " +
                               "'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
            mainscrnprtactionerr.printStackTrace();
            new showDialog(this.getContentPane(),
                           "Problem found while attempting to print.\n\n" +
                           "ERROR:\n\n" + mainscrnprtactionerr.toString(),true);
         }
         //make sure to close the popup
         try {dm.setVisible(false); dm = null;}
         catch (Exception closedm) {}
      } catch (Exception printrpt) {
         System.out.println("in method " +
                            "'PrintMainScreenPrintJob' of scRequestAudit, exception " +
                            "printrpt is:  " + printrpt.toString());
         new showDialog(this.getContentPane(),
                        "Problem printing the table.\n\n" +
                        "ERROR:\n\n" + printrpt.toString(),true);
      }
   }

    private void createRequestTable(Vector tablesInfoV) {
        /* creates the student requests table. Table model comes from tablesInfoV */
        try {
            // On the first call there is no scroll pane yet, so the failed removal is ignored; on
            // later calls the old table is dropped before the new one is built.
            try {
                tablePanel.remove(reqScrollPane);
            } catch (Exception removeoldscroll) {
            }
            try {
                reqTable.removeAll();
            } catch (Exception removereq) {
            }


            tablePanel.revalidate();
            tablePanel.repaint();

            requestModel = new requestAuditModel(
                    tablesInfoV,
                    reqTableHeadersV,
                    tablesInfoV.size(),
                    reqTableHeadersV.size());
            myTableSort = new TableSorter(requestModel);
            reqTable = new JTable(
                    myTableSort);
            // This listener is added to the shared checkbox each time the table is rebuilt, so
            // earlier listeners stay attached and keep running with each state change.
            checkStuBlockChangeTo.addChangeListener(
                    new ChangeListener() {
                        public void stateChanged(ChangeEvent e) {
                            // Only selecting the box sets editing; clearing it leaves the flag
                            // unchanged, and a press on the header is what resets it to false.
                            if (checkStuBlockChangeTo.isSelected()) {
                                // marks the sorter as editing
                                myTableSort.editing = true;
                            }
                        }
                    });
            // The sorter's header handler also receives the checkbox, so sorting can take its
            // state into account.
            myTableSort.addMouseListenerToHeaderInTable(reqTable, checkStuBlockChangeTo);

            try {
                // sets the sort column
                myTableSort.setSortColNum(3);
            } catch (Exception autosortcrsname) {
            }

            // turned off to allow horizontal scrollbar
            reqTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            reqScrollPane = new JScrollPane(
                    reqTable,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // adds ability to copy/paste data to and from table to spreadsheet
            try {
                // A failure here only shows a warning; the table is still built and displayed,
                // just without spreadsheet copy and paste.
                new ExcelAdapter(reqTable);

            } catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter);
                new showDialog(
                        getContentPane(),
                        "Unable to attach the Excel Adapter to the\n" +
                        "master schedule table.\n\n" +
                        "ERROR:\n\n" +
                        setexceladapter.toString(),
                        true);
            }

            // The viewport size comes from the width and height fields, which must be set before
            // this method runs; if they are left at 0 the initial viewport is empty.
            reqTable.setPreferredScrollableViewportSize(new Dimension(reqTableColModel_WIDTH, reqTableColModel_HEIGHT));

            JTableHeader aHeader = reqTable.getTableHeader();
            // Column reordering is disabled, so view column positions stay the same as the
            // model's; the click handler below indexes the model with view positions and depends
            // on this.
            aHeader.setReorderingAllowed(false);
            aHeader.addMouseListener(
                    new MouseAdapter() {
                        public void mousePressed(MouseEvent me) {
                            // Any header press turns editing off, undoing the checkbox listener
                            // above, so sorting goes back to normal mode.
                            myTableSort.editing = false;
                        }
                    });

            // looks up each column by its header name
            TableColumn nameCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("Student Name"));
            TableColumn sidnoCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("Sidno"));

            TableColumn gdCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("Gd"));

            TableColumn tg1Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("1"));

            TableColumn tg2Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("2"));

            TableColumn tg3Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("3"));

            TableColumn tg4Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("4"));

            TableColumn tg5Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("5"));

            TableColumn tg6Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("6"));

            TableColumn tg7Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("7"));

            TableColumn tg8Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("8"));

            TableColumn tg9Col = reqTable.getColumnModel().getColumn(getColNumByHeadName("9"));

            TableColumn tcCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("tc"));

            TableColumn crCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("cr"));

            TableColumn elCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("el"));

            TableColumn psCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("ps"));

            TableColumn poCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("po"));

            TableColumn tpCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("tp"));

            TableColumn haCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("ha"));

            TableColumn obCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("ob"));

            TableColumn duCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("du"));

            TableColumn unCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("un"));

            TableColumn trCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("tr"));

            TableColumn ncCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("nc"));

            TableColumn msCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("ms"));

            TableColumn rtCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("rt"));

            TableColumn gdlCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("gdl"));

            TableColumn convertCol = reqTable.getColumnModel().getColumn(getColNumByHeadName("Convert Par Req"));
            String boxtipS =
                    "<html>" +
                    "<body>" +
                    "Convert Par Req" +
                    "<br><br>" +
                    "Click inside this cell to show a screen" +
                    "<br>used to convert schedule requests created" +
                    "<br>by a parent to a normal request for the" +
                    "<br>schedule record's schedule type." +
                    "<br><br>" +
                    "The cell displays the number of parent" +
                    "<br>requests if any exists in the student's" +
                    "<br>schedule." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            // Every column gets a new renderer so that each one can carry its own tooltip and
            // background.
            DefaultTableCellRenderer convertRend = new DefaultTableCellRenderer();
            convertRend.setToolTipText(boxtipS);
            convertRend.setBackground(PamsColor.YELLOW);
            convertCol.setCellRenderer(convertRend);

            String stnametipS =
                    "<html>" +
                    "<body>" +
                    "Student`s Name" +
                    "<br><br>" +
                    "Click the student`s name to run the schedule" +
                    "<br>maintenance program for this student." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend1 = new DefaultTableCellRenderer();
            rend1.setToolTipText(stnametipS);
            // The green background marks the columns that respond to a click: name, sidno and the
            // error counts.
            rend1.setBackground(greenColor);
            nameCol.setCellRenderer(rend1);

            String stsidnotipS =
                    "<html>" +
                    "<body>" +
                    "Student`s Sidno" +
                    "<br><br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer sidrend = new DefaultTableCellRenderer();
            sidrend.setToolTipText(stsidnotipS);
            sidrend.setBackground(greenColor);
            sidnoCol.setCellRenderer(sidrend);

            String gdtipS =
                    "<html>" +
                    "<body>" +
                    "Student`s Grade Level" +
                    "<br><br>" +
                    "This student`s grade level from the student master." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend2 = new DefaultTableCellRenderer();
            rend2.setToolTipText(gdtipS);
            gdCol.setCellRenderer(rend2);

            // retrieves transcript groups for the tool tips
            Vector tGroupsV = getCats();

            String g1S = "";
            String g2S = "";
            String g3S = "";
            String g4S = "";
            String g5S = "";
            String g6S = "";
            String g7S = "";
            String g8S = "";
            String g9S = "";

            try {
                // Once the list is non-empty, all nine entries are read; a list of one to eight
                // entries throws partway through, the groups not yet read stay empty, and the
                // error dialog is shown while the build goes on.
                if (tGroupsV.size() > 0) {
                    // retrieves transcript group 1
                    g1S = (String) tGroupsV.elementAt(0);
                    // A null group name is turned into an empty string, so the tooltip reads
                    // "transcript group ." instead of throwing.
                    if (g1S == null) {
                        g1S = "";
                    }
                    g1S = g1S.trim();

                    // retrieves transcript group 2
                    g2S = (String) tGroupsV.elementAt(1);
                    if (g2S == null) {
                        g2S = "";
                    }
                    g2S = g2S.trim();

                    // retrieves transcript group 3
                    g3S = (String) tGroupsV.elementAt(2);
                    if (g3S == null) {
                        g3S = "";
                    }
                    g3S = g3S.trim();

                    // retrieves transcript group 4
                    g4S = (String) tGroupsV.elementAt(3);
                    if (g4S == null) {
                        g4S = "";
                    }
                    g4S = g4S.trim();

                    // retrieves transcript group 5
                    g5S = (String) tGroupsV.elementAt(4);
                    if (g5S == null) {
                        g5S = "";
                    }
                    g5S = g5S.trim();

                    // retrieves transcript group 6
                    g6S = (String) tGroupsV.elementAt(5);
                    if (g6S == null) {
                        g6S = "";
                    }
                    g6S = g6S.trim();

                    // retrieves transcript group 7
                    g7S = (String) tGroupsV.elementAt(6);
                    if (g7S == null) {
                        g7S = "";
                    }
                    g7S = g7S.trim();

                    // retrieves transcript group 8
                    g8S = (String) tGroupsV.elementAt(7);
                    if (g8S == null) {
                        g8S = "";
                    }
                    g8S = g8S.trim();

                    // retrieves transcript group 9
                    g9S = (String) tGroupsV.elementAt(8);
                    if (g9S == null) {
                        g9S = "";
                    }
                    g9S = g9S.trim();
                }
            } catch (Exception groupEx) {
                System.out.println("groupEx is:  " + groupEx);
                myDialog = new showDialog(getContentPane(), "Unable to get groups for tool tips", true);
            }

            String g1tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 1:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g1S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend3 = new DefaultTableCellRenderer();
            rend3.setToolTipText(g1tipS);
            tg1Col.setCellRenderer(rend3);

            String g2tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 2:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g2S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend4 = new DefaultTableCellRenderer();
            rend4.setToolTipText(g2tipS);
            tg2Col.setCellRenderer(rend4);

            String g3tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 3:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g3S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend5 = new DefaultTableCellRenderer();
            rend5.setToolTipText(g3tipS);
            tg3Col.setCellRenderer(rend5);

            String g4tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 4:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g4S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend6 = new DefaultTableCellRenderer();
            rend6.setToolTipText(g4tipS);
            tg4Col.setCellRenderer(rend6);

            String g5tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 5:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g5S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend7 = new DefaultTableCellRenderer();
            rend7.setToolTipText(g5tipS);
            tg5Col.setCellRenderer(rend7);

            String g6tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 6:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g6S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend8 = new DefaultTableCellRenderer();
            rend8.setToolTipText(g6tipS);
            tg6Col.setCellRenderer(rend8);

            String g7tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 7:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g7S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend9 = new DefaultTableCellRenderer();
            rend9.setToolTipText(g7tipS);
            tg7Col.setCellRenderer(rend9);

            String g8tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 8:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g8S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend10 = new DefaultTableCellRenderer();
            rend10.setToolTipText(g8tipS);
            tg8Col.setCellRenderer(rend10);

            String g9tipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Transcript Group 9:" +
                    "<br><br>" +
                    "Total credits requested for transcript group " + g9S + "." +
                    "<br>" +
                    "<br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend11 = new DefaultTableCellRenderer();
            rend11.setToolTipText(g9tipS);
            tg9Col.setCellRenderer(rend11);

            String tctipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For All Requests:" +
                    "<br><br>" +
                    "Total credits for all requested courses." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend12 = new DefaultTableCellRenderer();
            rend12.setToolTipText(tctipS);
            tcCol.setCellRenderer(rend12);

            String crtipS =
                    "<html>" +
                    "<body>" +
                    "Total Credits For Core Groups:" +
                    "<br><br>" +
                    "Total number of credits for core course groups specified" +
                    "<br>on the setup screen`s table." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend13 = new DefaultTableCellRenderer();
            rend13.setToolTipText(crtipS);
            crCol.setCellRenderer(rend13);

            String eltipS =
                    "<html>" +
                    "<body>" +
                    "Number Of Requests For Elective Courses:" +
                    "<br><br>" +
                    "Total number of elective course credits requested." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend14 = new DefaultTableCellRenderer();
            rend14.setToolTipText(eltipS);
            elCol.setCellRenderer(rend14);

            String pstipS =
                    "<html>" +
                    "<body>" +
                    "Number Of Requests Short The Norm:" +
                    "<br><br>" +
                    "Number of class periods short of a normal school day.  This" +
                    "<br>is based on the number of requests vs the number of periods" +
                    "<br>entered on the setup screen." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend15 = new DefaultTableCellRenderer();
            rend15.setToolTipText(pstipS);
            psCol.setCellRenderer(rend15);

            String potipS =
                    "<html>" +
                    "<body>" +
                    "Number Of Requests Over The Norm:" +
                    "<br><br>" +
                    "Number of class periods over the normal school day.  This" +
                    "<br>is based on the number of requests vs the number of periods" +
                    "<br>entered on the setup screen." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend16 = new DefaultTableCellRenderer();
            rend16.setToolTipText(potipS);
            poCol.setCellRenderer(rend16);

            String tptipS =
                    "<html>" +
                    "<body>" +
                    "Number Of Requests For TOPS Courses:" +
                    "<br><br>" +
                    "Number of credits for TOPS courses requested." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend17 = new DefaultTableCellRenderer();
            rend17.setToolTipText(tptipS);
            tpCol.setCellRenderer(rend17);

            String hatipS =
                    "<html>" +
                    "<body>" +
                    "Number Of Requests For Half Credit Courses:" +
                    "<br><br>" +
                    "Number of half credit courses requested, should normally" +
                    "<br>be an even number." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend18 = new DefaultTableCellRenderer();
            rend18.setToolTipText(hatipS);
            haCol.setCellRenderer(rend18);

            String obtipS =
                    "<html>" +
                    "<body>" +
                    "Number Of Requests For Obsolete Courses:" +
                    "<br><br>" +
                    "Requests for obsolete courses, click to view the obsolete courses" +
                    "<br>and for schedule maintenance." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend19 = new DefaultTableCellRenderer();
            rend19.setToolTipText(obtipS);
            rend19.setBackground(greenColor);
            obCol.setCellRenderer(rend19);

            String dutipS =
                    "<html>" +
                    "<body>" +
                    "Total Number Of Duplicate Requests:" +
                    "<br><br>" +
                    "Duplicate requests, click to view the duplicate requested" +
                    "<br>courses and for schedule maintenance." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend20 = new DefaultTableCellRenderer();
            rend20.setToolTipText(dutipS);
            rend20.setBackground(greenColor);
            duCol.setCellRenderer(rend20);

            String untipS =
                    "<html>" +
                    "<body>" +
                    "Total Number Of Unscheduled Requests:" +
                    "<br><br>" +
                    "Unscheduled requests," +
                    " only beneficial after a scheduling pass" +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend21 = new DefaultTableCellRenderer();
            rend21.setToolTipText(untipS);
            unCol.setCellRenderer(rend21);

            String trtipS =
                    "<html>" +
                    "<body>" +
                    "Total Number Of Requests:" +
                    "<br><br>" +
                    "Total number of requests: all NON-AUTO GENERATED schedule" +
                    "<br>records are considered a request for this audit." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend22 = new DefaultTableCellRenderer();
            rend22.setToolTipText(trtipS);
            trCol.setCellRenderer(rend22);

            String nctipS =
                    "<html>" +
                    "<body>" +
                    "No Matching Course Master Error:" +
                    "<br><br>" +
                    "Number of requests with no matching course master.  Click" +
                    "<br>to view the invalid courses and for schedule maintenance." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend23 = new DefaultTableCellRenderer();
            rend23.setToolTipText(nctipS);
            rend23.setBackground(greenColor);
            ncCol.setCellRenderer(rend23);

            String mstipS =
                    "<html>" +
                    "<body>" +
                    "No Master Schedule Record Error:" +
                    "<br><br>" +
                    "Number of requests with no matching master schedule record." +
                    "<br>Click to view the requested courses and for schedule maintenance" +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend24 = new DefaultTableCellRenderer();
            rend24.setToolTipText(mstipS);
            rend24.setBackground(greenColor);
            msCol.setCellRenderer(rend24);

            String rttipS =
                    "<html>" +
                    "<body>" +
                    "Requested Teacher Error:" +
                    "<br><br>" +
                    "Shows requests for a teacher entered in the" +
                    "<br>`Load Student Requests Program` but are no" +
                    "<br>longer in the master schedule for the requested" +
                    "<br>course and grade.  Click the number to view/delete" +
                    "<br>the unscheduled request(s)." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";
            DefaultTableCellRenderer rend25 = new DefaultTableCellRenderer();
            rend25.setToolTipText(rttipS);
            rend25.setBackground(greenColor);
            rtCol.setCellRenderer(rend25);

            String gdltipS =
                    "<html>" +
                    "<body>" +
                    "Grade Level Error:" +
                    "<br><br>" +
                    "Shows requests for a requested course where" +
                    "<br>the course grade level does not match the" +
                    "<br>student grade level.  Normally students in" +
                    "<br>grades 9 through 12 are scheduled to courses" +
                    "<br>with a grade level 9 to 12, whereas students" +
                    "<br>who are in grades lower than 9 are scheduled to" +
                    "<br>courses matching the student grade level." +
                    "<br><br>" +
                    "</body>" +
                    "</html>";

            DefaultTableCellRenderer rend26 = new DefaultTableCellRenderer();
            rend26.setToolTipText(gdltipS);
            rend26.setBackground(greenColor);
            gdlCol.setCellRenderer(rend26);

            reqTable.addMouseListener(
                    new MouseAdapter() {
                        public void mousePressed(MouseEvent e) {
                            try {
                                // The selected column and row are view indices, but they are used
                                // directly against the model here and below, so the lookups depend
                                // on the view order matching the model order.
                                int myCol = reqTable.getSelectedColumn();
                                int myRow = reqTable.getSelectedRow();

                                // While calledCSC is true, clicks on the table do nothing except
                                // trigger the repaint at the end of this listener.
                                if (!calledCSC) {
                                    String myHeadS = reqTable.getModel().getColumnName(myCol);
                                    if (myHeadS == null) {
                                        myHeadS = "";
                                    }
                                    myHeadS = myHeadS.trim();

                                    int cellNumI = 0;
                                    // String.valueOf never returns null, so a null cell becomes
                                    // the text "null", which then fails atoi and leaves cellNumI
                                    // at 0.
                                    String cellNumS = String.valueOf(reqTable.getModel().getValueAt(myRow, myCol));
                                    if (cellNumS == null) {
                                        cellNumS = "0";
                                    }
                                    try {
                                        cellNumI = Functions.atoi(cellNumS);
                                    } catch (Exception convcellnum) {
                                    }

                                    // A click on SEL flips the stored Boolean by comparing its
                                    // text with "true", so any other value, including null text,
                                    // becomes true.
                                    if (myHeadS.equals("SEL")) {
                                        try {
                                            String valS = reqTable.getModel().getValueAt(myRow, myCol).toString();
                                            if (valS == null) {
                                                valS = "";
                                            }
                                            valS = valS.trim();

                                            // toggles the selection
                                            if (valS.equals("true")) {
                                                reqTable.getModel().setValueAt(new Boolean(false), myRow, myCol);
                                            } else {
                                                reqTable.getModel().setValueAt(new Boolean(true), myRow, myCol);
                                            }
                                        } catch (Exception togsel) {
                                            togsel.printStackTrace();
                                        }
                                    } else if (((myHeadS.equals("ob")
                                            | myHeadS.equals("nc")
                                            | myHeadS.equals("du")
                                            | myHeadS.equals("ms")
                                            | myHeadS.equals("rt")
                                            | myHeadS.equals("gdl")) && (cellNumI > 0)) |
                                            (myHeadS.equals("Student Name")) |
                                            (myHeadS.equals("Sidno"))) {

                                        // Student, sidno and grade are looked up by header name in
                                        // the model rather than by the clicked column, so they
                                        // come from the same model row whichever qualifying column
                                        // was pressed.
                                        String studentS = (String) reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Student Name"));
                                        if (studentS == null) {
                                            studentS = "";
                                        }
                                        studentS = studentS.trim();

                                        String sidnoS = (String) reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Sidno"));
                                        if (sidnoS == null) {
                                            sidnoS = "";
                                        }
                                        sidnoS = sidnoS.trim();

                                        String myGradeS = "";

                                        myGradeS = (String) reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Gd"));
                                        if (myGradeS == null) {
                                            myGradeS = "";
                                        }
                                        myGradeS = myGradeS.trim();

                                        if (myHeadS.equals("ob")) {

                                            errDialog = new popUpDialog(
                                                    thisFrame,
                                                    myDialog,
                                                    myMaster,
                                                    studentS,
                                                    myHeadS,
                                                    obsCoursesV,
                                                    "Obsolete Courses Errors",
                                                    mySchoolNameS,
                                                    userSchoolS,
                                                    myGradeS,
                                                    sidnoS,
                                                    userYrS,
                                                    userDistS,
                                                    cellNumI,
                                                    Permit,
                                                    myRow,
                                                    myCol);

                                        } else if (myHeadS.equals("nc")) {
                                            errDialog = new popUpDialog(
                                                    thisFrame,
                                                    myDialog,
                                                    myMaster,
                                                    studentS,
                                                    myHeadS,
                                                    invalidCoursesV,
                                                    "No Matching Course Master Errors",
                                                    mySchoolNameS,
                                                    userSchoolS,
                                                    myGradeS,
                                                    sidnoS,
                                                    userYrS,
                                                    userDistS,
                                                    cellNumI,
                                                    Permit,
                                                    myRow,
                                                    myCol);
                                        } else if (myHeadS.equals("du")) {
                                            errDialog = new popUpDialog(
                                                    thisFrame,
                                                    myDialog,
                                                    myMaster,
                                                    studentS,
                                                    myHeadS,
                                                    dupReqV,
                                                    "Duplicate Requested Courses Error",
                                                    mySchoolNameS,
                                                    userSchoolS,
                                                    myGradeS,
                                                    sidnoS,
                                                    userYrS,
                                                    userDistS,
                                                    cellNumI,
                                                    Permit,
                                                    myRow,
                                                    myCol);
                                        } else if (myHeadS.equals("ms")) {
                                            errDialog = new popUpDialog(
                                                    thisFrame,
                                                    myDialog,
                                                    myMaster,
                                                    studentS,
                                                    myHeadS,
                                                    msCoursesV,
                                                    "No Matching Master Schedule Record Error",
                                                    mySchoolNameS,
                                                    userSchoolS,
                                                    myGradeS,
                                                    sidnoS,
                                                    userYrS,
                                                    userDistS,
                                                    cellNumI,
                                                    Permit,
                                                    myRow,
                                                    myCol);
                                        } else if (myHeadS.equals("rt")) {
                                            errDialog = new popUpDialog(
                                                    thisFrame,
                                                    myDialog,
                                                    myMaster,
                                                    studentS,
                                                    myHeadS,
                                                    rtCoursesV,
                                                    "No Matching Requested Teacher Error",
                                                    mySchoolNameS,
                                                    userSchoolS,
                                                    myGradeS,
                                                    sidnoS,
                                                    userYrS,
                                                    userDistS,
                                                    cellNumI,
                                                    Permit,
                                                    myRow,
                                                    myCol);
                                        } else if (myHeadS.equals("gdl")) {
                                            errDialog = new popUpDialog(
                                                    thisFrame,
                                                    myDialog,
                                                    myMaster,
                                                    studentS,
                                                    myHeadS,
                                                    gdlCoursesV,
                                                    "Grade Level Mismatch",
                                                    mySchoolNameS,
                                                    userSchoolS,
                                                    myGradeS,
                                                    sidnoS,
                                                    userYrS,
                                                    userDistS,
                                                    cellNumI,
                                                    Permit,
                                                    myRow,
                                                    myCol);
                                        } else if (myHeadS.equals("Student Name") || myHeadS.equals("Sidno")) {
                                            try {
                                                String myFullNameS = "";

                                                String myLnameS = "";
                                                String myFnameS = "";

                                                myFullNameS = (String) reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Student Name"));
                                                if (myFullNameS == null) {
                                                    myFullNameS = "";
                                                }
                                                myFullNameS = myFullNameS.trim();

                                                // splits the name at the comma, or else at the first space
                                                int commaPosI = myFullNameS.indexOf(",", 0);

                                                if (commaPosI > -1) {
                                                    myLnameS = myFullNameS.substring(0, commaPosI);
                                                    myFnameS =
                                                            myFullNameS.substring(commaPosI + 1, myFullNameS.length());
                                                } else {
                                                    int spacePosI = myFullNameS.indexOf(" ", 0);

                                                    if (spacePosI > -1) {
                                                        myLnameS = myFullNameS.substring(0, spacePosI);
                                                        myFnameS =
                                                                myFullNameS.substring(spacePosI + 1,
                                                                myFullNameS.length());
                                                    }
                                                }

                                                if (myLnameS == null) {
                                                    myLnameS = "";
                                                }
                                                myLnameS = myLnameS.trim();

                                                if (myFnameS == null) {
                                                    myFnameS = "";
                                                }
                                                myFnameS = myFnameS.trim();


                                                String currsidnoS = "";
                                                currsidnoS = (String) reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Sidno"));
                                                if (currsidnoS == null) {
                                                    currsidnoS = "";
                                                }
                                                currsidnoS = currsidnoS.trim();

                                                try {
                                                    // The name is passed as last name, a space, then
                                                    // first name, with the comma dropped.
                                                    new scStuSchedule(myMaster,
                                                            thisFrame, currsidnoS, myLnameS + " " + myFnameS, myGradeS,
                                                            userYrS, userSchoolS, userDistS, true);
                                                } catch (
                                                        Exception mssEx) {
                                                    myDialog =
                                                            new showDialog(thisPane,
                                                            "Unable to show the student schedule", true);
                                                    System.
                                                            out.println(
                                                            "in table mouselistener, Exception mssEx is:  " +
                                                            mssEx);
                                                    System.
                                                            out.println(
                                                            "Unable to execute the student schedule program scStuSchedule(...)");
                                                }
                                            } catch (Exception getMiscInfoEx) {
                                                System.out.println("In 'table mouse" +
                                                        "listener, Exception getMiscInfoEx is:  " +
                                                        getMiscInfoEx);

                                                System.
                                                        out.println(
                                                        "Unable to show the student's maintenance schedule");
                                                myDialog =
                                                        new showDialog(thisPane,
                                                        "Unable to get sidno from the table",
                                                        true);
                                            }
                                        }
                                    } else if (myHeadS.equals("Convert Par Req")) {
                                        try {
                                            boolean haspcntBool = false;
                                            String ssidnoS = reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Sidno")).toString();
                                            // toString() on a null cell throws before this check
                                            // is reached, and the outer catch then shows the
                                            // conversion error dialog.
                                            if (ssidnoS == null) {
                                                ssidnoS = "";
                                            }
                                            ssidnoS = ssidnoS.trim();
                                            // An empty sidno ends the handler silently, with no
                                            // dialog shown.
                                            if (!(ssidnoS.equals(""))) {
                                                String convcntS = reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Convert Par Req")).toString();
                                                if (convcntS == null) {
                                                    convcntS = "";
                                                }
                                                convcntS = convcntS.trim();
                                                // An empty count cell means no parent requests, and
                                                // the user is told so instead of being shown the
                                                // conversion screen.
                                                if (!(convcntS.equals(""))) {
                                                    String snameS = reqTable.getModel().getValueAt(myRow, getColNumByHeadName("Student Name")).toString();
                                                    if (snameS == null) {
                                                        snameS = "";
                                                    }
                                                    snameS = snameS.trim();
                                                    haspcntBool = true;
                                                    int noreqI = 0;
                                                    try {
                                                        // Only the first character of the cell is parsed, so
                                                        // a count of 12 becomes 1; a non-digit first
                                                        // character leaves noreqI at 0 after the stack trace
                                                        // is printed.
                                                        noreqI = Integer.parseInt(convcntS.substring(0, 1));
                                                    } catch (Exception getrcnt) {
                                                        getrcnt.printStackTrace();
                                                    }
                                                    try {
                                                        // The dialog receives the row and the Convert Par
                                                        // Req column index so it can update the count in
                                                        // that cell once the conversion is done.
                                                        new scRequestAudit.conversionDialog(
                                                                thisFrame,
                                                                myDialog,
                                                                userDistS,
                                                                userSchoolS,
                                                                userYrS,
                                                                myMaster,
                                                                thisPane,
                                                                Permit,
                                                                screenWidth,
                                                                screenHeight,
                                                                ssidnoS,
                                                                snameS,
                                                                noreqI,
                                                                myRow,
                                                                getColNumByHeadName("Convert Par Req"));
                                                    } catch (Exception showconvdial) {
                                                        showconvdial.printStackTrace();
                                                    }
                                                } else {
                                                    myDialog = new showDialog(thisPane,
                                                            "This student does not have any parent requested records.\n", true);
                                                }
                                            }
                                        } catch (Exception convertmouseerr) {
                                            convertmouseerr.printStackTrace();
                                            myDialog = new showDialog(thisPane,
                                                    "Problem displaying the conversion screen.\n\nERROR:\n\n" +
                                                    convertmouseerr.toString(), true);
                                        }
                                    }
                                }
                            } catch (Exception reqTEx) {
                                myDialog =
                                        new showDialog(getContentPane(),
                                        "Unable to show the error screen", true);
                                System.out.println("in 'table mouse listener', Exception reqTEx is:  " + reqTEx);
                            }

                            // The table is repainted and revalidated after every click, even when
                            // nothing was opened, so toggled SEL values and dialog edits show at
                            // once.
                            reqTable.repaint();
                            reqTable.revalidate();
                        }
                    });

            // Column widths are applied once all renderers are in place and before the scroll pane
            // is added to the panel.
            setRequestColumnSizes();

            // The new scroll pane is added last, after the table is fully set up, and the panel is
            // revalidated so the layout picks it up.
            tablePanel.add(reqScrollPane);
            tablePanel.revalidate();
            tablePanel.repaint();
            tablePanel.setVisible(true);

            reqScrollPane.setVisible(true);
            reqTable.setVisible(true);

        } catch (Exception e) {
            // Any failure that nothing inside catches, such as a missing header, lands here and
            // leaves the panel without a table.
            myDialog =
                    new showDialog(
                    getContentPane(),
                    "Unable to create the (reqTable) in 'createRequestTable' of 'scRequestAudit'");
            System.out.println("Exception is: " + e);
        }
    }

  /**
   * Shows one blank row instead of an empty table. If building the placeholder fails,
   * clearBlankTable swallows the error and the old blankTable is drawn again.
   */
  private void clearScreen()  {
    try  {
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      clearBlankTable();
      createRequestTable(blankTable);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (Exception clearScnEx)  {
      System.out.println("in 'clearScreen', Exception clearScnEx is:  " + clearScnEx);
    }  // end of try

  }  // end clearScreen

  /**
   * Builds a single placeholder row sized to the current headers, with a false Boolean for the
   * checkbox column and a single space in every other column. reqTableHeadersV must already be
   * set, or the exception is only logged and blankTable keeps its old value.
   */
  private void clearBlankTable()  {

    try  {
      Vector dummyV = new Vector(1,1);

      int numCols = reqTableHeadersV.size();


      for (int ii = 0; ii < numCols; ii++)  {
        if (ii > 0)  {
          dummyV.addElement(" ");

        }  // end if col > 0
        else  {
          dummyV.addElement(new Boolean(false));
        }  // endelse
      }  // end for ii

      blankTable = new Vector(1,1);
      blankTable.addElement(dummyV);

    }
    catch (Exception clearEx)  {
      System.out.println("in 'clearBlankTable', Exception clearEx is:  " + clearEx);
    }  // end of try

  }  // end clearBlankTable

  /**
   * Rebuilds every row of the request table, putting newErrorValueI into the column named by
   * colNameS at row myRow, and then recreates the table from the rebuilt rows. Only ob, du, nc,
   * ms, rt and gdl can take the new value. Any other colNameS leaves the data unchanged apart from
   * the normalising below.
   */
  private void updateReqTableNewCount(String colNameS, int myRow, int myCol)  {

    try  {
      // The error value will be sent in thru the 'newErrorValueI'
      String newValueS = "";
      String convertS = "";
      newValueS += newErrorValueI;

      // these handle the student demographics and schedule, per row
      String name = "";
      String sidno = "";
      String grade = "";
      String tg1 = "";
      String tg2 = "";
      String tg3 = "";
      String tg4 = "";
      String tg5 = "";
      String tg6 = "";
      String tg7 = "";
      String tg8 = "";
      String tg9 = "";
      String tc = "";
      String cr = "";
      String el = "";
      String ps = "";
      String po = "";
      String tp = "";
      String ha = "";
      String ob = "";
      String du = "";
      String un = "";
      String tr = "";
      String nc = "";
      String ms = "";
      String rt = "";
      String gdl = "";

      // state of the checkbox in each rebuilt row
      boolean ckbox = false;

      // the working vector of vectors used to repopulate the table with the corrected value
      Vector newRowV = new Vector(1,1);
      Vector colsV = new Vector(1,1);

      // Go through all of the rows and recreate them, putting the new value into
      // the column named by 'colNameS' of row 'myRow'
      for (int ndexI = 0; ndexI < reqTable.getRowCount(); ndexI++)  {
        // the actual column of each value is determined by getColNumByHeadName
        name = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("Student Name"));
        if (name == null)  {
          name = "";
        }  // end if

        name = name.trim();

        sidno = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("Sidno"));
        if (sidno == null)  {
          sidno = "";
        }  // end if

        sidno = sidno.trim();

        grade = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("Gd"));
        if (grade == null)  {
          grade = "";
        }  // end if

        grade = grade.trim();

        tg1 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("1"));
        if (tg1 == null)  {
          tg1 = "";
        }  // end if

        tg1 = tg1.trim();

        tg2 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("2"));
        if (tg2 == null)  {
          tg2 = "";
        }  // end if

        tg2 = tg2.trim();

        tg3 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("3"));
        if (tg3 == null)  {
          tg3 = "";
        }  // end if

        tg3 = tg3.trim();

        tg4 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("4"));
        if (tg4 == null)  {
          tg4 = "";
        }  // end if

        tg4 = tg4.trim();

        tg5 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("5"));
        if (tg5 == null)  {
          tg5 = "";
        }  // end if

        tg5 = tg5.trim();

        tg6 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("6"));
        if (tg6 == null)  {
          tg6 = "";
        }  // end if

        tg6 = tg6.trim();

        tg7 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("7"));
        if (tg7 == null)  {
          tg7 = "";
        }  // end if

        tg7 = tg7.trim();

        tg8 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("8"));
        if (tg8 == null)  {
          tg8 = "";
        }  // end if

        tg8 = tg8.trim();

        tg9 = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("9"));
        if (tg9 == null)  {
          tg9 = "";
        }  // end if

        tg9 = tg9.trim();

        tc = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("tc"));
        if (tc == null)  {
          tc = "";
        }  // end if

        tc = tc.trim();

        cr = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("cr"));
        if (cr == null)  {
          cr = "";
        }  // end if

        cr = cr.trim();

        el = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("el"));
        if (el == null)  {
          el = "";
        }  // end if

        el = el.trim();

        ps = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("ps"));
        if (ps == null)  {
          ps = "";
        }  // end if

        ps = ps.trim();

        po = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("po"));
        if (po == null)  {
          po = "";
        }  // end if

        po = po.trim();

        tp = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("tp"));
        if (tp == null)  {
          tp = "";
        }  // end if

        tp = tp.trim();

        ha = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("ha"));
        if (ha == null)  {
          ha = "";
        }  // end if

        ha = ha.trim();

        // The replacement is checked before the null and "0" handling, so it gets the same
        // trimming. A new value of 0 becomes "" just like a stored "0".
        if (colNameS.equals("ob") && myRow == ndexI)  {
          ob = newValueS;
        }  // end if
        else  {
          ob = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("ob"));
        }  // end else

        if (ob == null)  {
          ob = "";
        }  // end if

        ob = ob.trim();
        // A count of "0" is shown as blank in the six editable count columns. For example,
        // newErrorValueI = 0 for column "du" on row 3 leaves that cell empty, while 2 leaves "2".
        if (ob.equals("0"))  {
          ob = "";
        }  // end if

        if (colNameS.equals("du") && myRow == ndexI)  {
          du = newValueS;
        }  // end if
        else  {
          du = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("du"));
        }  // end else

        if (du == null)  {
          du = "";
        }  // end if

        du = du.trim();
        if (du.equals("0"))  {
          du = "";
        }  // end if

        un = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("un"));
        if (un == null)  {
          un = "";
        }  // end if

        un = un.trim();

        tr = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("tr"));
        if (tr == null)  {
          tr = "";
        }  // end if

        tr = tr.trim();

        if (colNameS.equals("nc") && myRow == ndexI)  {
          nc = newValueS;
        }  // end if
        else  {
          nc = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("nc"));
        }  // end else

        if (nc == null)  {
          nc = "";
        }  // end if

        nc = nc.trim();
        if (nc.equals("0"))  {
          nc = "";
        }  // end if

        if (colNameS.equals("ms") && myRow == ndexI)  {
          ms = newValueS;
        }  // end if
        else  {
          ms = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("ms"));
        }  // end else

        if (ms == null)  {
          ms = "";
        }  // end if

        ms = ms.trim();
        if (ms.equals("0"))  {
          ms = "";
        }  // end if

        if (colNameS.equals("rt") && myRow == ndexI)  {
          rt = newValueS;
        }  // end if
        else  {
          rt = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("rt"));
        }  // end else

        if (rt == null)  {
          rt = "";
        }  // end if

        rt = rt.trim();
        if (rt.equals("0"))  {
          rt = "";
        }  // end if

        if (colNameS.equals("gdl") && myRow == ndexI)  {
          gdl = newValueS;
        }  // end if
        else  {
          gdl = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("gdl"));
        }  // end else

        if (gdl == null)  {
          gdl = "";
        }  // end if

        gdl = gdl.trim();
        if (gdl.equals("0"))  {
          gdl = "";
        }  // end if

        // this is the 'convert par-request'
        convertS = (String)reqTable.getModel().getValueAt(ndexI, getColNumByHeadName("Convert Par Req"));
        if (convertS == null)  {
          convertS = "";
        }  // end if

        convertS = convertS.trim();


        // The column order here must match the order of reqTableHeadersV, because
        // createRequestTable receives plain positional vectors. The checkbox goes first, then 27
        // string columns.
        colsV = new Vector(1,1);
        // ckbox is never changed, so every rebuilt row comes back unchecked and any earlier
        // selections are dropped.
        colsV.addElement(new Boolean(ckbox));  // True = checkbox checked
        colsV.addElement(name);
        colsV.addElement(sidno);
        colsV.addElement(grade);
        colsV.addElement(tg1);
        colsV.addElement(tg2);
        colsV.addElement(tg3);
        colsV.addElement(tg4);
        colsV.addElement(tg5);
        colsV.addElement(tg6);
        colsV.addElement(tg7);
        colsV.addElement(tg8);
        colsV.addElement(tg9);
        colsV.addElement(tc);
        colsV.addElement(cr);
        colsV.addElement(el);
        colsV.addElement(ps);
        colsV.addElement(po);
        colsV.addElement(tp);
        colsV.addElement(ha);
        colsV.addElement(ob);
        colsV.addElement(du);
        colsV.addElement(un);
        colsV.addElement(tr);
        colsV.addElement(nc);
        colsV.addElement(ms);
        colsV.addElement(rt);
        colsV.addElement(gdl);
        colsV.addElement(convertS);

        newRowV.addElement(colsV);
      }  // end for ndexI


      // Only called after every row has been read, so a failure partway through leaves the
      // existing table untouched.
      createRequestTable(newRowV);
    } // end try
    catch (Exception reqUpdateEx)  {
      System.out.println("in 'updateReqTableNewCount', "
        + "exception reqUpdateEx is:  " + reqUpdateEx);

      myDialog = new showDialog(this.getContentPane(),
        "Unable to refresh the request table\n"
        + "with new value for\n"
        + "column:  "
        + colNameS,
        true);


    } // end catch
  }  // end updateReqTableNewCount

  /**
   * Returns the model column index whose trimmed header text equals the trimmed argument,
   * comparing case-sensitively. Every failure path returns -1: a null or blank argument, a table
   * with no columns, no matching header, or any exception. A caller that passes -1 on to
   * getValueAt will throw, so updateReqTableNewCount depends on every header it names being
   * present.
   */
  private int getColNumByHeadName(String headerS)  {
    try  {

      if (headerS == null)  {
        headerS = "";
      }  // end if

      headerS = headerS.trim();

      if (!headerS.equals(""))  {
        // we're ok to process it
        try  {

          String nextHeaderS = "";
          if (reqTable.getColumnCount() > 0)  {
          
            // process through the table's columns
            for (int nextCol = 0; nextCol < reqTable.getColumnCount(); nextCol++)  {
              nextHeaderS = reqTable.getColumnName(nextCol);
              if (nextHeaderS == null)  {
                nextHeaderS = "";
              }  // end if
  
              nextHeaderS = nextHeaderS.trim();
  
              if (nextHeaderS.equals(headerS))  {
                // we have a match
                return nextCol;
              }  // end if nextHeader is = headerS
            }  // end for nextCol
  
            // if we made it this far, we didn't find it in the loop
            System.out.println("No matching column was found in method 'getColNumByHeadName' " +
              "of 'scRequestAudit', returning -1:");
            return -1;
          }  // end if 'reqTable' has > 0 columns
          else  {
            return -1;
          }  // end else

        }  // end try
        catch (Exception ee1)  {
          System.out.println("Unable to process the HeaderTable " +
            "in method 'getColNumByHeadName' " +
            "of 'scRequestAudit', returning -1:\n " +
            "exception is: \n" + ee1);
          return -1;
        }  // end catch
      }  // end if -- we're ok to process it
      else  {
        // the parameter passed in was invalid
        return -1;
      }  // end else

    } // end try
    catch (Exception ee)  {
      System.out.println("Unable to get the column number " +
        "in method 'getColNumByHeadName' " +
        "of 'scRequestAudit', returning -1:\n " +
        "exception is: \n" + ee);
      return -1;
    }  // end catch
  }  // end getColNumByHeadName

  private void HelpB_actionPerformed(ActionEvent e)  {
    try  {
      // now go through processing
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      new ApplicationHelpScreen("helpscRequestAudit");
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    catch (Exception helpEx)  {
      myDialog = new showDialog(this.getContentPane(),
        "Unable to process the help system",
        true);
      System.out.println("in 'HelpB_actionPerformed', "
        + "Exception helpEx is:  " + helpEx);
      System.out.println("Unable to show the help program");


    } // end of try

  }  // end HelpB_actionPerformed

  /**
   * Closes any audit window that is already open before opening a new one. The exception is
   * ignored because rnsma is null on the first click.
   */
  private void noStuMastB_actionPerformed()  {
    try  {

      try  {
        rnsma.setVisible(false);
        rnsma.dispose();
      }
      catch (Exception closeAuditEx)  {
        // absorbed, it's ok-- don't show that the audit is going out
      }  // end catch


      // A blank or null userSchoolS means a consolidated request, so the audit falls back to
      // mySchoolS.
      String reqschS = userSchoolS;
      if (reqschS == null)  {
        reqschS = "";
      }  // end if

      reqschS = reqschS.trim();
      if (reqschS.equals(""))  {
        reqschS = mySchoolS;
      }  // end if


      rnsma = new scRequestNoStuMastAudit(myMaster, reqschS, userDistS, userYrS);
    }  // end try
    catch (Exception noStuMastCallEx)  {
      System.out.println("in 'noStuMastB_actionPerformed(), "
        + "exception noStuMastCallEx is:  " + noStuMastCallEx);

      myDialog = new showDialog(this.getContentPane(),
        "Unable to call program to audit requests\n"
        + "with no student master record",
        true);
    }  // end catch
  }  // end noStuMastB_actionPerformed

  /**
   * Each call starts a new thread and replaces myThread, so any earlier run is no longer treated
   * as the current one.
   */
  public void start()  {
    try  {
      myThread = null;
      myThread = new Thread(this);
      myThread.start();
    }
    catch (Exception threadStartEx)  {
      System.out.println("in 'start()', exception threadStartEx is:  "
        + threadStartEx);
    }  // end catch
  }  // end start

  /**
   * This can be called from the run thread, a progress window's close handler, or both. It
   * disposes of the current pBar and clears myThread, which acts as the cancel flag checked by run
   * and showScreen. The thread itself is not interrupted.
   */
  public void stop()  {
    try  {

      if (pBar != null)  {
        try  {
          pBar.setVisible(false);
          pBar.dispose();
        }
        catch (Exception pbardisposeEx)  {
          System.out.println("inside of 'stop()', exception pbardisposeEx is:  "
             + pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");
        }  // end catch
      }  // end if progressbar not null


      if (myThread != null)  {
        myThread = null;
      }  // end if mythread is not null
    }  // end try
    catch (Exception threadStopEx)  {
      System.out.println("in 'stop()', exception threadStopEx is:  "
        + threadStopEx);
      System.out.println("possible that the thread is still active");
    }  // end catch

  }  // end stop

  /**
   * Work runs on myThread, and a null myThread means the audit was stopped. stop() clears it, so
   * both this method and showScreen return early if stop ran before they got going. The final
   * stop() runs on every path except the inner catch, which calls stop itself and then returns.
   */
  @Override
  public void run()  {

    try  {

      // used if we have to display errors
      Container myCont = this.getContentPane();

      if (myThread == null)  {
        return;
      }  // end if thread is null


      ResultSet stuRS = null;

      try  {
        // The first progress window is built with its bar hidden, so it serves only as a wait
        // message. Closing it calls stop(), which cancels the later showScreen but not the
        // database call already in progress.
        pBar = new progress(thisFrame,
          "Schedule Progress Indicator",
          0,
          "Retrieving student records, please wait...");
        pBar.bar.setVisible(false);
        pBar.setVisible(true);
        pBar.repaint();
        pBar.addWindowListener(new WindowAdapter()  {
          public void windowClosing(WindowEvent e)  {
            stop();
          }  // end windowClosing
        });


        // The table is cleared before the slow fetch so stale results are not shown while new
        // records load.
        clearScreen();

        stuRS = getStudentRecords(pBar);

        pBar.setVisible(false);
        pBar.dispose();


        // get the Course records
        pBar = new progress(thisFrame,
          "Schedule Progress Indicator",
          0,
          "Retrieving course records, please wait...");
        pBar.bar.setVisible(false);
        pBar.setVisible(true);
        pBar.repaint();
        pBar.addWindowListener(new WindowAdapter()  {
          public void windowClosing(WindowEvent e)  {
            stop();
          }  // end windowClosing
        });


        pBar.setVisible(false);
        pBar.dispose();


        // A null result set shows nothing and raises no dialog. An empty grid from
        // processStuRecords reaches showScreen, and only a null grid produces the "No schedule
        // records" message.
        if (stuRS != null)  {  // something came back
          // inside .. do after all records are retrieved from DB
          showScreen(processStuRecords(stuRS));  // process the ResultSet
        }  // end if stuRS is not null
      }  // end try
      catch (Exception startEx)  {
        System.out.println("in 'startAudit', Exception startEx is:  "
          + startEx);
        System.out.println("Unable to complete the request audit");
        myDialog = new showDialog(myCont,
          "Unable to complete the request audit",
          true);

        stop();
        return;
      }  // end of try

    }  // end of try
    catch (Exception audEx)  {
      myDialog = new showDialog(this.getContentPane(),
        "Unable to perform the request audit",
        true);
      System.out.println("in 'startAudit', Exception audEx is:  " + audEx);
      System.out.println("Unable to perform the audit");


    } // end of try


    stop();
  }  // end run()

  /**
   * Draws the grid and, when the audit was started as a custom report (screenBool false), prints
   * it straight away. Printing resets PageCount to 0 and lastRowPrintedI to -1 first so it starts
   * from the first row.
   */
  private void showScreen(Vector gridVectorV)  {

    // leave if thread is null
    if (myThread == null)  {
      return;
    }  // end if thread null

    try  {
      if (gridVectorV != null)  {
        try  {
          setCursor(new Cursor(Cursor.WAIT_CURSOR));

          createRequestTable(gridVectorV);

          if (!screenBool)  {
            // report was initiated as a custom report, so print the results.
            PageCount = 0;
            lastRowPrintedI = -1;
            PrintMainScreenPrintJob();

          }  // end if screenBool is false... report was custom and not initiated by main screen button


          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (Exception createTblEx)  {
          myDialog = new showDialog(this.getContentPane(),
            "Unable to show the results on the screen",
            true);
          System.out.println("in 'showScreen', Exception createTblEx is:  "
           + createTblEx);
          System.out.println("Results of the audit can not be displayed on the screen");
        }  // end of try
      }  // end if gridVector is not null
      else  {
        myDialog = new showDialog(this.getContentPane(),
          "No schedule records found for matching criteria",
          true);
        System.out.println("Vector 'gridVectorV' was null");
        clearScreen();
      }  // end else
    }  // end try
    catch (Exception showScreenEx)  {
      myDialog = new showDialog(this.getContentPane(),
        "Unable to show the results on the screen",
        true);
      System.out.println("in 'showScreen', Exception showScreenEx is:  " + showScreenEx);
      System.out.println("Results of the audit can not be displayed on the screen");
    }  // end of try
  }  // end showScreen

	/**
	 * Walks every student row, skips those excluded by the special ed / option 3 settings, checks
	 * each schedule request and accumulates credit totals; returns the vector built by
	 * storeStudent, or null when stopped or when the student set cannot be positioned.
	 */
	private Vector processStuRecords(ResultSet stuRS) {
		Vector auditV = null;
		Vector colsV = null;
		// stop() clears myThread, so a null thread here and inside the loop ends the audit without
		// producing results.
		if (myThread == null) {
			return null;
		}

		try {

			stuRecCntI = 0;
			ttlCrCoreCoursesF = 0;
			ttlCrAllCoursesF = 0;
			ttlCrElecCoursesF = 0;
			ttlCrTopsF = 0;

			firstRecBool = true;
			try {
				// The result set must be scrollable: first(), last() and getRow() are used to
				// count rows before the do-while walks them, and an empty set aborts here.
				if (stuRS == null || !stuRS.first()) {
					myDialog = new showDialog(getContentPane(),
							"Unable to process the student records found\nThe student records are no longer in memory.\n\n\nAudit aborted",
							true);
					stop();
					return null;
				}
			} catch (Exception gofirst) {
				gofirst.printStackTrace();
				myDialog = new showDialog(getContentPane(),
						"Unable to process the student records found\nAudit aborted", true);
				System.out.println("in 'processStuRecords', Exception gofirst is:  " + gofirst.toString());
				System.out.println("Unable to process the student records found, aborting the audit");
				stop();
				return null;
			}
			boolean mastschedfoundB = false;
			boolean mastschedErrBool = false;
			boolean reqteacherErrBool = false;
			boolean obsErrBool = false;
			boolean invalidCrsBool = false;
			boolean addRowBool = false;
			boolean gdlErrBool = false;
			PreparedStatement resoPS = null;
			String mastschedS = "select recourse, reteacher from resource where reyear=? and redistrict=? and reschool=? and recourse=? ";
			resoPS = dlink.prepareStatement(mastschedS, false);

			boolean newStudentBool = true;
			boolean stuMastErrBool = false;
			boolean stuFoundBool = false;
			boolean coursesErrBool = false;
			boolean noSchedRecsBool = false;
			boolean halfyrBool = false;

			float coCreditF = 0;
			float origCreditF = 0;
			String coCommS = "";
			String coGroupS = "";
			String coGradeS = "";
			String cosemestersS = "";
			String ttlCrCoreCoursesS = "";
			String ttlCrAllCoursesS = "";
			String ttlCrElecCoursesS = "";
			String ttlCrTopsS = "";
			String courseNameS = "";
			String lastNameS = "";
			String lastManSchedS = "";
			String halfYrS = "";
			String schedRecnumS = "";
			String schedTeaS = "";
			String schedScchar3S = "";
			String schedSecS = "";

			String schedSQL = "Select sclname, scfsname, scgrdprd, scclsprd,sccor, scgrade, scyear, scschtype, scschool, scsidno,"
					+ "scdistrict, schalfyear, scchar8, recnum, sctea, scstaffnum,scchar3, scsec, scchar5, scschtype from schedprd "
					+ "where scdistrict=? and scschool=? and scyear=? and scsidno=? ";
			// Because of the leading "scschtype <> 'A'", the other alternatives in this group only
			// add rows where that comparison is not true; a null scschtype never matches "= null",
			// so null-type rows are dropped.
			schedSQL += "and (scschtype <> 'A' or scschtype = 'R' or scschtype='P' or scschtype = 'Q' or scschtype = 'L' "
					+ "or scschtype = 'V' or scschtype = null or scschtype = '') ";
			schedSQL += "and (scchar8 <> 'AUTOS' or scchar8 is null or scchar8 = '') ";
			// Ordering by scchar5 keeps alternate requests with the same leading letter adjacent,
			// which the skip test inside the loop relies on.
			schedSQL += "order by scchar5,sccor";
			schedPS = dlink.prepareStatement(schedSQL, false);
			String coursesSQL = "";

			String currLnameS = "";
			String currFnameS = "";
			String currPercentS = "";
			int currPercentI = 0;

			int dupCntI = 0;
			totalStuRecsI = 0;
			boolean dupReqBool = false;

			try {
				// The row count taken here is decremented for every excluded student, so after the
				// loop the figure shown is the number of students actually audited.
				if (stuRS.last()) {
					totalStuRecsI = stuRS.getRow();
				}
			} catch (Exception ttlCntEx) {
				System.out.println("Exception ttlCntEx is:  " + ttlCntEx);
				System.out.println("Unable to get the total number of student records selected");
				totalStuRecsI = 0;
			}

			pBar = new progress(thisFrame, "Auditing  " + String.valueOf(totalStuRecsI) + "  student records for year:  "
					+ userYrS, totalStuRecsI, "0");
			pBar.setVisible(true);
			pBar.repaint();
			// Closing the progress window nulls the shared statement and stops the thread; the
			// loop sees the null thread on the next student.
			pBar.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					scRequestAudit.this.schedPS = null;
					scRequestAudit.this.stop();
				}
			});

			// The error vectors are instance fields shared across runs, so they are cleared before
			// each audit.
			invalidCoursesV.removeAllElements();
			obsCoursesV.removeAllElements();
			dupReqV.removeAllElements();
			msCoursesV.removeAllElements();
			rtCoursesV.removeAllElements();
			gdlCoursesV.removeAllElements();

			try {
				// Moves back to the first row after last() was used to count the set.
				stuRS.first();
			} catch (Exception ttlCntEx) {
				try {
					pBar.setVisible(false);
					pBar.dispose();
				} catch (Exception closeBarEx) {
					System.out.println("Exception closeBarEx is:  " + closeBarEx);
					System.out.println("Unable to programatically close the progress bar");
				}
				stop();
				return null;
			}
			Vector<String> stusidsV = new Vector<String>(1, 1);
			scRequestAuditLogic alogic = new scRequestAuditLogic();
			int withschedI = 0;
			int woutschedI = 0;
			// begin main do-while loop
			do {
				boolean use1 = true;
				boolean use2 = true;
				stuSidnoS = stuRS.getString("stsidno");
				if (stuSidnoS == null) {
					stuSidnoS = "";
				}
				stuSidnoS = stuSidnoS.trim();

				// skip the students excluded by the special ed / option 3 settings
				if (userSpedS.equals("True")) {
					if (!opt3onlyBool) {
						if (inclopt3Bool) {
							if (inSpec.isInCodeStore(stuSidnoS) || inSpecO.isInCodeStore(stuSidnoS)) {
								// Each continue still runs stuRS.next() in the do-while condition,
								// so skipping moves on to the next student.
								totalStuRecsI--;
								continue;
							}
						} else if (inSpec.isInCodeStore(stuSidnoS)) {
							totalStuRecsI--;
							continue;
						}
					} else if (inSpecO != null && !inSpecO.isInCodeStore(stuSidnoS)) {
						totalStuRecsI--;
						continue;
					}
				} else if (!optcodelistS.equals("")) {
					if (opt3onlyBool) {
						if (inSpecO != null && !inSpecO.isInCodeStore(stuSidnoS)) {
							totalStuRecsI--;
							continue;
						}
					} else if (!inclopt3Bool && inSpecO != null && inSpecO.isInCodeStore(stuSidnoS)) {
						totalStuRecsI--;
						continue;
					}
				}

				if (myThread == null) {
					return null;
				}
				stuRecCntI++;

				try {
					pBar.bar.setValue(stuRecCntI);
					pBar.label.setText("Current Record:  " + String.valueOf(stuRecCntI));
					pBar.repaint();
				} catch (Exception pbarEx) {
					System.out.println("Exception pbarEx is:  " + pbarEx);
					System.out.println("Unable to continually update the progress bar");
				}
				// withschedI counts each distinct student id once; it is decremented again below
				// when the student has no schedule rows, so woutschedI plus withschedI matches the
				// distinct students audited.
				if (!stusidsV.contains(stuSidnoS)) {
					withschedI++;
					stusidsV.addElement(stuSidnoS);
				}

				stuYrS = stuRS.getString("styear");
				if (stuYrS == null) {
					stuYrS = "";
				}
				stuYrS = stuYrS.trim();
				stuDistS = stuRS.getString("stdistrict");
				if (stuDistS == null) {
					stuDistS = "";
				}
				stuDistS = stuDistS.trim();
				stuSchS = stuRS.getString("stschool");
				if (stuSchS == null) {
					stuSchS = "";
				}
				stuSchS = stuSchS.trim();
				stuLnameS = stuRS.getString("stlname");
				if (stuLnameS == null) {
					stuLnameS = "";
				}
				stuLnameS = stuLnameS.trim();
				stuFnameS = stuRS.getString("stfname");
				if (stuFnameS == null) {
					stuFnameS = "";
				}
				stuFnameS = stuFnameS.trim();
				stuGradeS = stuRS.getString("stgrade");
				if (stuGradeS == null) {
					stuGradeS = "";
				}
				stuGradeS = stuGradeS.trim();

				// storeStudent is called with the current auditV for each student and once more
				// after the loop.
				auditV = storeStudent(auditV);

				// All per-student counters and credit totals are reset so nothing carries over
				// from the previous student.
				psI = 0;
				noHalfCrRequestsI = 0;
				obCntI = 0;
				duCntI = 0;
				singledupCntI = 0;
				trCntI = 0;
				unCntI = 0;
				ncCntI = 0;
				msCntI = 0;
				rtCntI = 0;
				gdlCntI = 0;
				grp1cntF = 0.0F;
				grp2cntF = 0.0F;
				grp3cntF = 0.0F;
				grp4cntF = 0.0F;
				grp5cntF = 0.0F;
				grp6cntF = 0.0F;
				grp7cntF = 0.0F;
				grp8cntF = 0.0F;
				grp9cntF = 0.0F;
				ttlCrCoreCoursesF = 0.0F;
				ttlCrAllCoursesF = 0.0F;
				ttlCrElecCoursesF = 0.0F;
				ttlCrTopsF = 0.0F;

				ResultSet schedRS = null;
				noSchedRecsBool = false;
				try {
					try {
						schedPS.setString(1, stuDistS);
						schedPS.setString(2, stuSchS);
						schedPS.setString(3, stuYrS);
						schedPS.setString(4, stuSidnoS);
						schedRS = schedPS.executeQuery();
					} catch (Exception schedQueryEx) {
						System.out.println("in 'processStuRecords', exception schedQueryEx is:  " + schedQueryEx);
						System.out.println("unable to get the student schedules");
						System.out.println("schedSQL is:  " + schedSQL);
						noSchedRecsBool = true;
					}
					try {
						// If the query failed, schedRS is null and first() throws; the catch marks
						// the student as having no schedule rows.
						if (!schedRS.first()) {
							noSchedRecsBool = true;
						}
					} catch (Exception sched1stEx) {
						noSchedRecsBool = true;
					}
				} catch (Exception buildRSEx) {
					noSchedRecsBool = true;
				}

				if (noSchedRecsBool) {
					woutschedI++;
					withschedI--;

				} else {

					trCntI = 0;
					ttlSchedRecsI = 0;
					boolean skipaltBool = false;
					String parentAlphaValS = "";
					Vector stucoursesV = new Vector(1, 1);
					Vector dupcrsesV = new Vector(1, 1);

					do {
						skipaltBool = false;
						obsErrBool = false;
						// alternate requests sharing the same leading letter are counted once
						String schedCourseNameAlternateS = schedRS.getString("scchar5");
						if (schedCourseNameAlternateS == null) {
							schedCourseNameAlternateS = "";
						}
						schedCourseNameAlternateS = schedCourseNameAlternateS.trim();
						// Example: scchar5 values "A1","A2","B1" give parent "A", skip "A2", then
						// switch to "B"; only the first request of each letter run is audited.
						if (!schedCourseNameAlternateS.equals("")) {
							if (parentAlphaValS.equals("")) {
								parentAlphaValS = schedCourseNameAlternateS.substring(0, 1);
							} else {
								String testaltS = schedCourseNameAlternateS.substring(0, 1);
								if (testaltS.equals(parentAlphaValS)) {
									skipaltBool = true;
								} else {
									parentAlphaValS = schedCourseNameAlternateS.substring(0, 1);
								}
							}
						}
						if (skipaltBool) {
							// continue still calls schedRS.next(), so skipped alternates are not
							// counted in ttlSchedRecsI.
							continue;
						}

						ttlSchedRecsI++;
						schedSidnoS = schedRS.getString("scsidno");
						if (schedSidnoS == null) {
							schedSidnoS = "";
						}
						schedSidnoS = schedSidnoS.trim();
						schedYrS = schedRS.getString("scyear");
						if (schedYrS == null) {
							schedYrS = "";
						}
						schedYrS = schedYrS.trim();
						schedDistS = schedRS.getString("scdistrict");
						if (schedDistS == null) {
							schedDistS = "";
						}
						schedDistS = schedDistS.trim();
						schedSchS = schedRS.getString("scschool");
						if (schedSchS == null) {
							schedSchS = "";
						}
						schedSchS = schedSchS.trim();
						schedLnameS = schedRS.getString("sclname");
						if (schedLnameS == null) {
							schedLnameS = "";
						}
						schedLnameS = schedLnameS.trim();
						schedFnameS = schedRS.getString("scfsname");
						if (schedFnameS == null) {
							schedFnameS = "";
						}
						schedFnameS = schedFnameS.trim();
						schedCourseNameS = schedRS.getString("sccor");
						if (schedCourseNameS == null) {
							schedCourseNameS = "";
						}
						schedCourseNameS = schedCourseNameS.trim();
						schedGdS = schedRS.getString("scgrade");
						if (schedGdS == null) {
							schedGdS = "";
						}
						schedGdS = schedGdS.trim();
						// This tests and flags if the
						// grade for the course is out of grade
						// level bounds
						try {
							// Below grade 9 the course grade must match the student grade exactly;
							// from grade 9 up any course grade 9 or higher is accepted.
							// Non-numeric grades throw and are only logged.
							if (!stuGradeS.equals("") && !schedGdS.equals("")) {

								int stugdI = Integer.parseInt(stuGradeS);
								int schedgdI = Integer.parseInt(schedGdS);
								if (stugdI < 9) {
									if (schedgdI != stugdI) {
										// gdlErrBool is not reset per course; it stays set until a
										// row is written to gdlCoursesV below.
										gdlErrBool = true;
										gdlCntI++;
									}
								} else {
									if (schedgdI < 9) {
										gdlErrBool = true;
										gdlCntI++;
									}
								}
							}
						} catch (Exception testgdlvl) {
							System.out.println("in method 'processStuRecords', exception testgdlvl is:  "
									+ testgdlvl.toString());
						}

						schedGdPdS = schedRS.getString("scgrdprd");
						if (schedGdPdS == null) {
							schedGdPdS = "";
						}
						schedGdPdS = schedGdPdS.trim();
						schedClsPrdS = schedRS.getString("scclsprd");
						if (schedClsPrdS == null) {
							schedClsPrdS = "";
						}
						schedClsPrdS = schedClsPrdS.trim();
						if (!schedGdPdS.equals("")) {
							manSchedS = "Yes";
						} else {
							manSchedS = "No";
						}
						halfYrS = schedRS.getString("schalfyear");
						if (halfYrS == null) {
							halfYrS = "";
						}
						halfYrS = halfYrS.trim();
						schedRecnumS = schedRS.getString("recnum");
						if (schedRecnumS == null) {
							schedRecnumS = "";
						}
						schedRecnumS = schedRecnumS.trim();

						schedTeaS = schedRS.getString("sctea");
						if (schedTeaS == null) {
							schedTeaS = "";
						}
						schedTeaS = schedTeaS.trim();
						schedScchar3S = schedRS.getString("scchar3");
						if (schedScchar3S == null) {
							schedScchar3S = "";
						}
						schedScchar3S = schedScchar3S.trim();
						schedSecS = schedRS.getString("scsec");
						if (schedSecS == null) {
							schedSecS = "";
						}
						schedSecS = schedSecS.trim();

						boolean reqestedTeaBool = false;
						// A teacher request is a scchar3 of "T" with a teacher named and no
						// section assigned; only those are checked against the master schedule
						// teachers.
						if (schedScchar3S.equals("T")) {
							if (!schedTeaS.equals("")) {
								if (schedSecS.equals("")) {
									reqestedTeaBool = true;
								}
							}
						}

						// Test for schedule records with no
						// grade periods tied to them
						int testgpI = 0;
						try {
							if (schedGdPdS == null) {
								schedGdPdS = "";
							}
							schedGdPdS = schedGdPdS.trim();
							if (!schedGdPdS.equals("")) {
								testgpI = Functions.atoi(schedGdPdS);
							}
						} catch (Exception convgp) {
							System.out.println("exception convgp is:  " + convgp);
						}
						boolean gpschedBool = true;
						// Only grade periods 1 to 4 count as scheduled; a missing period or class
						// period adds to the unscheduled count.
						if (testgpI < 1 || testgpI > 4) {
							gpschedBool = false;
						}
						if (schedClsPrdS.equals("") || !gpschedBool) {
							unCntI++;
						}

						// Current course is
						// a half year course
						halfyrBool = false;
						// By operator precedence this is (period set, not "0", and class period
						// empty or "UN") OR a non-empty schalfyear; either marks the course as a
						// half-year course.
						if (!schedGdPdS.equals("0") && !schedGdPdS.equals("")
								&& (schedClsPrdS.equals("") || schedClsPrdS.equals("UN")) || !halfYrS.equals("")) {
							halfyrBool = true;
						}

						addRowBool = false;
						boolean duplicatedCourseBool = false;
						// The first occurrence of a course is recorded; later occurrences are
						// flagged as duplicates, and singledupCntI counts each duplicated course
						// once per student.
						if (stucoursesV.contains(schedCourseNameS)) {
							duplicatedCourseBool = true;
							addRowBool = false;
							dupCntI++;
							if (!dupcrsesV.contains(schedCourseNameS)) {
								dupcrsesV.addElement(schedCourseNameS);
								singledupCntI++;
							}
						} else {
							stucoursesV.addElement(schedCourseNameS);
						}

						mastschedErrBool = false;
						// With manual scheduling on, courses are checked only while no duplicate
						// has been seen; dupCntI is not reset per student, so one duplicate stops
						// checks for later students too.
						if (!manSchedBool || manSchedBool && !addRowBool && dupCntI == 0) {
							trCntI++;
							// Assumed invalid until a matching course record is found; a failed
							// lookup leaves it set and adds to ncCntI.
							coursesErrBool = true;
							try {
								ResultSet coursesRS = getCourseRecords(schedCourseNameS, schedGdS, schedSchS,
										schedDistS);
								if (coursesRS != null) {
									if (coursesRS.first()) {
										coCreditF = coursesRS.getFloat("cocredit");
										origCreditF = coCreditF;
										coGroupS = coursesRS.getString("cogroup");
										if (coGroupS == null) {
											coGroupS = "";
										}
										coGroupS = coGroupS.trim();
										cosemestersS = coursesRS.getString("cosemesters");
										if (cosemestersS == null) {
											cosemestersS = "";
										}
										cosemestersS = cosemestersS.trim();

										coursesErrBool = false;
										coCommS = coursesRS.getString("cocomm");
										if (coCommS == null) {
											coCommS = "";
										}
										coCommS = coCommS.trim();

										// An obsolete ('O') course is not an error when
										// another matching course record is not obsolete;
										// that record's credit and group are used instead.
										if (coCommS.indexOf("O", 0) > -1) {
											obsErrBool = true;
											obCntI++;
											try {
												// Looks through the remaining course records for one
												// without 'O'; the first such record supplies
												// credit, group and semesters and cancels the
												// obsolete count for this course.
												if (coursesRS.next()) {
													do {
														String tcoCommS = coursesRS.getString("cocomm");
														if (tcoCommS == null) {
															tcoCommS = "";
														}
														tcoCommS = tcoCommS.trim();
														if (tcoCommS.indexOf("O", 0) < 0) {
															coCreditF = coursesRS.getFloat("cocredit");
															origCreditF = coCreditF;
															coGroupS = coursesRS.getString("cogroup");
															if (coGroupS == null) {
																coGroupS = "";
															}
															coGroupS = coGroupS.trim();
															cosemestersS = coursesRS.getString("cosemesters");
															if (cosemestersS == null) {
																cosemestersS = "";
															}
															cosemestersS = cosemestersS.trim();

															obsErrBool = false;
															obCntI--;
															if (obCntI < 0) {
																obCntI = 0;
															}
															break;
														}

													} while (coursesRS.next());
												}
											} catch (Exception testhonor) {
												testhonor.printStackTrace();
											}
										}
									}
								}
							} catch (Exception courEx) {
							}
							if (!coursesErrBool) {

								// Half-year courses take half the course credit, e.g. 1.0 becomes
								// 0.5.
								if (halfyrBool) {
									coCreditF = coCreditF * 0.5f;
								} else {
									try {
										// With a section, credit is prorated by the student's rows
										// in that section. Example: credit 1.0 over 2 semesters
										// with 1 matching row gives 0.5. A cosemesters value of 0
										// would divide by zero into an infinite or NaN credit.
										if (!schedSecS.equals("")) {
											// count the student's schedule records in this section
											String schedS = "select count(recnum) as cnt from schedprd where "
													+ "scyear=? and scdistrict=? and scschool=? and scsidno=? and scsec=?";
											PreparedStatement schedPS = dlink.prepareStatement(schedS, false);
											schedPS.setString(1, stuYrS);
											schedPS.setString(2, stuDistS);
											schedPS.setString(3, stuSchS);
											schedPS.setString(4, stuSidnoS);
											schedPS.setString(5, schedSecS);
											ResultSet schedsemRS = schedPS.executeQuery();
											int numsemI = 0; // #semesters per
																// course
											int schedsemeI = 0;
											if (schedsemRS != null) {
												if (schedsemRS.first()) {
													String numsemS = schedsemRS.getString("cnt");
													if (numsemS == null) {
														numsemS = "";
													}
													numsemS = numsemS.trim();
													if (numsemS.equals("")) {
														numsemS = "0";
													}
													schedsemeI = Integer.parseInt(numsemS);
												}
											}
											schedsemRS = null;

											if (!cosemestersS.equals("")) {
												numsemI = Functions.atoi(cosemestersS);
											} else {
												// Without a semesters value it is derived from
												// credit: under 1 is one semester, 1 is two, 1.5 is
												// three, 2 is four, anything else two.
												if (coCreditF < 1) {
													numsemI = 1;
												} else if (coCreditF == 1) {
													numsemI = 2;
												} else if (coCreditF == 1.5f) {
													numsemI = 3;
												} else if (coCreditF == 2) {
													numsemI = 4;
												} else {
													numsemI = 2;
												}
											}
											coCreditF = (origCreditF / numsemI) * schedsemeI;
										} else {
											if (!halfYrS.equals("")) {
												coCreditF = coCreditF * 0.5f;
											}
										}
									} catch (Exception computesemehalfyrcr) {
										System.out.println(
												"in method 'computecrscreditfloatval', exception computesemehalfyrcr is:  "
														+ computesemehalfyrcr.toString());
										computesemehalfyrcr.printStackTrace();
									}
								}

								// Credit is formatted before being added to any total, so every
								// group and aggregate sum uses the same rounded value.
								coCreditF = alogic.formatCreditFloat(coCreditF);
								if (coGroupS.equals("1")) {
									grp1cntF += coCreditF;
								} else if (coGroupS.equals("2")) {
									grp2cntF += coCreditF;
								} else if (coGroupS.equals("3")) {
									grp3cntF += coCreditF;
								} else if (coGroupS.equals("4")) {
									grp4cntF += coCreditF;
								} else if (coGroupS.equals("5")) {
									grp5cntF += coCreditF;
								} else if (coGroupS.equals("6")) {
									grp6cntF += coCreditF;
								} else if (coGroupS.equals("7")) {
									grp7cntF += coCreditF;
								} else if (coGroupS.equals("8")) {
									grp8cntF += coCreditF;
								} else if (coGroupS.equals("9")) {
									grp9cntF += coCreditF;
								}

								// add the credit to the core total when the group is a core group
								if (coreGroupsV.size() > 0 && !coGroupS.equals("")) {
									int nextNdexI = -1;
									boolean notFound = true;
									String tmpGrpS = "";
									do {
										nextNdexI++;
										if (nextNdexI > coreGroupsV.size() - 1) {
											notFound = false;
										} else {
											tmpGrpS = coreGroupsV.elementAt(nextNdexI).toString();
											if (tmpGrpS == null) {
												tmpGrpS = "";
											}
											tmpGrpS = tmpGrpS.trim();
											if (coGroupS.equals(tmpGrpS)) {
												// stop checking---they are equal
												notFound = false;
												ttlCrCoreCoursesF += coCreditF;
											}
										}
									} while (notFound);
								}

								// Groups 8 and 9 are the elective groups here.
								if (coGroupS.equals("8") | coGroupS.equals("9")) {
									ttlCrElecCoursesF = ttlCrElecCoursesF + coCreditF;
								}
								// Does the Comment column contain a
								// 'T' (for tops)
								if (coCommS.indexOf("T", 0) > -1) {
									ttlCrTopsF = ttlCrTopsF + coCreditF;
								}
								// Counts requests whose catalog credit is one half, taken before
								// halving or prorating.
								if (origCreditF == .5f) {
									noHalfCrRequestsI++;
								}
								ttlCrAllCoursesF = ttlCrAllCoursesF + coCreditF;

							} else {
								ncCntI++;
							}

							// Check for master schedule records
							// matching the course by year, district and school
							mastschedErrBool = false;
							reqteacherErrBool = false;
							boolean reqteaFoundB = true;
							try {
								ResultSet resoRS = null;
								try {
									// The master schedule is matched by the user-selected year,
									// not the schedule row's year.
									resoPS.setString(1, userYrS);
									resoPS.setString(2, schedDistS);
									resoPS.setString(3, schedSchS);
									resoPS.setString(4, schedCourseNameS);
									resoRS = resoPS.executeQuery();
									if (resoRS != null) {
										if (resoRS.first()) {
											if (reqestedTeaBool) {
												reqteaFoundB = false;
												// Scans the master schedule rows until one teacher
												// matches the requested teacher; no match, no master
												// row, or a query error counts as a
												// requested-teacher error.
												do {
													String teanameS = resoRS.getString("reteacher");
													if (teanameS == null) {
														teanameS = "";
													}
													teanameS = teanameS.trim();
													if (teanameS.equals(schedTeaS)) {
														reqteaFoundB = true;
													}
												} while (resoRS.next() && !reqteaFoundB);
											}
										} else {
											mastschedErrBool = true;
											msCntI++;
											if (reqestedTeaBool) {
												reqteaFoundB = false;
											}
										}
									} else {
										mastschedErrBool = true;
										msCntI++;
										if (reqestedTeaBool) {
											reqteaFoundB = false;
										}
									}
								} catch (Exception getmastschedEx) {
									getmastschedEx.printStackTrace();
									System.out.println(
											"in method 'loadAll()', exception getmastschedEx is: " + getmastschedEx);
									resoRS = null;
									mastschedErrBool = true;
									msCntI++;
									if (reqestedTeaBool) {
										reqteaFoundB = false;
									}
								}
								if (reqestedTeaBool) {
									if (!reqteaFoundB) {
										reqteacherErrBool = true;
										rtCntI++;
									}
								}
							} catch (Exception checkmastschedALLex) {
								System.out.println("exception checkmastschedALLex is:  " + checkmastschedALLex);
								System.out.println(
										"unable to verify that a master schedule records exists for course:  "
												+ schedCourseNameS + ", and grade:  " + schedGdS);
							}

						}

						// Add a row to each error list whose check failed for this course
						if (coursesErrBool | obsErrBool | duplicatedCourseBool | mastschedErrBool | reqteacherErrBool
								| gdlErrBool) {

							Vector errColsV = new Vector(1, 1);
							errColsV.removeAllElements();
							errColsV.addElement(stuLnameS + ", " + stuFnameS);
							errColsV.addElement(schedSidnoS);
							errColsV.addElement(schedCourseNameS);
							errColsV.addElement(manSchedS);
							errColsV.addElement(schedGdS);
							errColsV.addElement(schedYrS);
							errColsV.addElement(schedDistS);
							errColsV.addElement(schedSchS);
							errColsV.addElement("No");
							errColsV.addElement(schedRecnumS);

							if (coursesErrBool) {
								coursesErrBool = false;
								invalidCoursesV.addElement(errColsV);
							}

							if (obsErrBool) {
								obsErrBool = false;
								obsCoursesV.addElement(errColsV);
							}

							if (mastschedErrBool) {
								mastschedErrBool = false;
								msCoursesV.addElement(errColsV);
							}

							if (gdlErrBool) {
								gdlErrBool = false;
								gdlCoursesV.addElement(errColsV);
							}

							if (reqteacherErrBool) {
								errColsV = new Vector(1, 1);
								errColsV.removeAllElements();
								errColsV.addElement(stuLnameS + ", " + stuFnameS);
								errColsV.addElement(schedSidnoS);
								errColsV.addElement(schedCourseNameS);
								errColsV.addElement(schedTeaS);
								errColsV.addElement(schedGdS);
								errColsV.addElement(schedYrS);
								errColsV.addElement(schedDistS);
								errColsV.addElement(schedSchS);
								errColsV.addElement("No");
								errColsV.addElement(schedRecnumS);
								reqteacherErrBool = false;
								rtCoursesV.addElement(errColsV);
							}

							if (duplicatedCourseBool) {

								duplicatedCourseBool = false;
								dupReqBool = false;

								// Duplicate rows are listed only when manual scheduling is off.
								if (!manSchedBool) {
									errColsV = new Vector(1, 1);
									errColsV.removeAllElements();
									errColsV.addElement(stuLnameS + ", " + stuFnameS);// 0
									errColsV.addElement(schedSidnoS);// 1
									errColsV.addElement(schedCourseNameS);// 2
									errColsV.addElement(manSchedS);// 3
									errColsV.addElement(schedGdS);// 4
									errColsV.addElement(schedYrS);// 5
									errColsV.addElement(schedDistS);// 6
									errColsV.addElement(schedSchS);// 7
									errColsV.addElement("No");
									errColsV.addElement(schedRecnumS);

									dupReqV.addElement(errColsV);
									// On the last schedule row, a repeat of the previous row's
									// course resets dupCntI and blanks schedSidnoS, so the
									// last-sid field copied below is empty.
									if (schedRS.isLast()) {
										if (schedSidnoS.equals(lastSidnoS)) {
											if (schedCourseNameS.equals(lastCourseNameS)) {
												dupCntI = 0;
												addRowBool = false;
												schedSidnoS = "";
											}
										}
									}
								}
							}
						}

						// Remembers this request so the next row can compare against it.
						lastNameS = stuLnameS + ", " + stuFnameS;
						lastCourseNameS = schedCourseNameS;
						lastGradeS = schedGdS;
						lastYearS = schedYrS;
						lastDistS = schedDistS;
						lastSchS = schedSchS;
						lastSidnoS = schedSidnoS;
						lastRecnumS = schedRecnumS;
						lastManSchedS = manSchedS;

					} while (schedRS.next());

					try {
						schedRS.close();
					} catch (Exception schedEx) {
					}

				}

				lastStuGradeS = stuGradeS;
				lastLnameS = stuLnameS;
				lastFnameS = stuFnameS;
				// lastSidnoS is overwritten with the student id after the schedule loop.
				lastSidnoS = stuSidnoS;

				noSchedRecsBool = false;

			} while (stuRS.next()); // end main do-while loop

			alogic = null;

			auditV = storeStudent(auditV);

			try {
				// Total, with-schedule and without-schedule counts are shown once the loop
				// finishes.
				ttlstusTF.setText(String.valueOf(totalStuRecsI));
			} catch (Exception setttltf) {
				setttltf.printStackTrace();
			}
			try {
				stusschedTF.setText(String.valueOf(withschedI));
			} catch (Exception setttltf) {
				setttltf.printStackTrace();
			}
			try {
				stusunschedTF.setText(String.valueOf(woutschedI));
			} catch (Exception setttltf) {
				setttltf.printStackTrace();
			}

			try {
				stuRS.close();
			} catch (Exception stuEx) {
			}

			try {
				pBar.setVisible(false);
				pBar.dispose();
			} catch (Exception closeBarEx) {
				System.out.println("Exception closeBarEx is:  " + closeBarEx);
				System.out.println("Unable to programatically close the progress bar");
			}

		} catch (Exception procSchedEx) {
			System.out.println("in 'processStuRecords', Exception procSchedEx is:  " + procSchedEx);
			System.out.println("Unable to process the schedule records found, aborting the audit");
			myDialog = new showDialog(getContentPane(), "Unable to process the schedule records found\nAudit aborted",
					true);
		}

		return auditV;
	}

	/**
	 * Builds one audit row for the student just finished, from the counters and last* fields
	 * gathered while reading that student's records. If myAuditV is null, a new vector is made and
	 * returned, so callers must use the return value. firstRecBool is always cleared on exit, even
	 * when no row is added.
	 */
	private Vector storeStudent(Vector myAuditV) {
		Vector tempV = null;

		Vector<Object> colsV = null;

		try {

			// Periods short/over is only worked out when more than one record was read, or when
			// exactly one record exists in total. Otherwise psI is zero and both the ps and po
			// columns stay blank.
			if (((stuRecCntI > 1 && totalStuRecsI > 1) || (stuRecCntI == 1 && totalStuRecsI == 1)) && !firstRecBool) {

				try {
					String numPds = userGdPdS;
					// Half of (userNumPdS times userGdPdS) less the count in trCntI, in integer
					// math. For example 8 and 2 give 8*2/2 = 8; with trCntI of 10 that is -2,
					// which shows as 2 in po.
					psI = ( ( Functions.atoi(userNumPdS) * Functions.atoi(numPds)) / 2) - trCntI;
				} catch (Exception calcPdsEx) {
					System.out.println("in 'storeStudent', Exception calcPdsEx is:  " + calcPdsEx);
					System.out.println("Unable to calculate periods short/over for student with sidno:  " + schedSidnoS);
					psI = 0;
				}
			} else {
				psI = 0;
			}

			// This guard differs from the one above in that it only needs totalStuRecsI > 0, so a
			// row can be stored with psI forced to zero.
			if ( ((stuRecCntI > 1 && totalStuRecsI > 0) || (stuRecCntI == 1 && totalStuRecsI == 1)) && !firstRecBool) {

				if (myAuditV == null) {
					myAuditV = new Vector<Vector<?>>(1, 1);
				}

				// Every display string is reset before use, because the += below would otherwise
				// append to the previous student's values.
				grp1S = "";
				grp2S = "";
				grp3S = "";
				grp4S = "";
				grp5S = "";
				grp6S = "";
				grp7S = "";
				grp8S = "";
				grp9S = "";
				psS = "";

				poS = "";
				noHalfS = "";
				obS = "";
				duS = "";
				unS = "";
				trS = "";
				ncS = "";
				msS = "";
				rtS = "";
				gdlS = "";

				ttlCrAllCoursesS = "";
				// Zero or negative totals stay blank, so the grid shows empty cells rather than
				// "0.0". The same rule holds for each count below.
				if (ttlCrAllCoursesF + 0 > 0) {
					ttlCrAllCoursesS += ttlCrAllCoursesF;
				}

				ttlCrCoreCoursesS = "";
				if (ttlCrCoreCoursesF + 0 > 0) {
					ttlCrCoreCoursesS += ttlCrCoreCoursesF;
				}

				ttlCrElecCoursesS = "";
				if (ttlCrElecCoursesF + 0 > 0) {
					ttlCrElecCoursesS += ttlCrElecCoursesF;
				}

				ttlCrTopsS = "";
				if (ttlCrTopsF + 0 > 0) {
					ttlCrTopsS += ttlCrTopsF;
				}

				if (grp1cntF + 0 > 0) {
					grp1S += grp1cntF;
				}

				if (grp2cntF + 0 > 0) {
					grp2S += grp2cntF;
				}

				if (grp3cntF + 0 > 0) {
					grp3S += grp3cntF;
				}

				if (grp4cntF + 0 > 0) {
					grp4S += grp4cntF;
				}

				if (grp5cntF + 0 > 0) {
					grp5S += grp5cntF;
				}

				if (grp6cntF + 0 > 0) {
					grp6S += grp6cntF;
				}

				if (grp7cntF + 0 > 0) {
					grp7S += grp7cntF;
				}

				if (grp8cntF + 0 > 0) {
					grp8S += grp8cntF;
				}

				if (grp9cntF + 0 > 0) {
					grp9S += grp9cntF;
				}

				// A positive psI goes to the ps column and a negative one, as a magnitude, to po.
				// Only one of the two is ever filled.
				if (psI != 0) {

					if (psI < 0) {
						poS += Math.abs(psI);
					} else {
						psS += psI;
					}

				} else {
					psS = "";
					poS = "";
				}

				if (noHalfCrRequestsI > 0) {
					noHalfS += noHalfCrRequestsI;
				}

				if (obCntI > 0) {
					obS += obCntI;
				}

				if (singledupCntI > 0) {
					duS += singledupCntI;
				}

				if (unCntI > 0) {
					unS += unCntI;
				}

				if (trCntI > 0) {
					trS += trCntI;
				}

				if (ncCntI > 0) {
					ncS += ncCntI;
				}

				if (msCntI > 0) {
					msS += msCntI;
				}

				if (rtCntI > 0) {
					rtS += rtCntI;
				}

				if (gdlCntI > 0) {
					gdlS += gdlCntI;
				}

				// Null names, sidno and grade become empty strings so that trim() and the "last,
				// first" join cannot throw.
				if (lastLnameS == null) {
					lastLnameS = "";
				}
				lastLnameS = lastLnameS.trim();
				if (lastFnameS == null) {
					lastFnameS = "";
				}
				lastFnameS = lastFnameS.trim();
				if (lastSidnoS == null) {
					lastSidnoS = "";
				}
				lastSidnoS = lastSidnoS.trim();
				if (lastStuGradeS == null) {
					lastStuGradeS = "";
				}
				lastStuGradeS = lastStuGradeS.trim();

				// The order of the columns here must match the headers that getColNumByHeadName
				// looks up. The first column is the SEL checkbox value, and the last one, added
				// after this block, is the parent request text.
				colsV = new Vector<Object>(1, 1);
				colsV.addElement(new Boolean(false));
				colsV.addElement(lastLnameS + ", " + lastFnameS);
				colsV.addElement(lastSidnoS);
				colsV.addElement(lastStuGradeS);
				colsV.addElement(grp1S);
				colsV.addElement(grp2S);
				colsV.addElement(grp3S);
				colsV.addElement(grp4S);
				colsV.addElement(grp5S);
				colsV.addElement(grp6S);
				colsV.addElement(grp7S);
				colsV.addElement(grp8S);
				colsV.addElement(grp9S);
				colsV.addElement(ttlCrAllCoursesS);
				colsV.addElement(ttlCrCoreCoursesS);
				colsV.addElement(ttlCrElecCoursesS);
				colsV.addElement(psS);
				colsV.addElement(poS);
				colsV.addElement(ttlCrTopsS);
				colsV.addElement(noHalfS);
				colsV.addElement(obS);
				colsV.addElement(duS);
				colsV.addElement(unS);
				colsV.addElement(trS);
				colsV.addElement(ncS);
				colsV.addElement(msS);
				colsV.addElement(rtS);
				colsV.addElement(gdlS);

				String convertS = "";

				int numpreqI = 0;
				try {

					if(sru == null){
					sru = new scParentRequestUtility(Master.getConnection());
					}
					numpreqI = 0;

					try {
						// A failure while counting is swallowed on purpose. numpreqI stays 0 and
						// the parent request cell is left blank.
						numpreqI = sru.countStuRecs(userYrS, userDistS, userSchoolS,lastSidnoS);
					} catch (Exception cntrecs) {
					}

					if (numpreqI > 0) {
						convertS = String.valueOf(numpreqI) + " 'P' Requests";
						if(convertS==null){ convertS = "";}
						convertS = convertS.trim();
					}

				} catch (Exception getpreq) {
					getpreq.printStackTrace();
				}

				colsV.addElement(convertS);

				myAuditV.addElement(colsV);

			}

		} catch (Exception storeEx) {
			System.out.println("in 'storeStudent', Exception storeEx is:  " + storeEx);
			System.out.println("Unable to store current student");
		}

		firstRecBool = false;

		tempV = myAuditV;
		return tempV;
	}

	/**
	 * Runs the student master query for the chosen year, district, school and grade range,
	 * covering only students with no stldate. It returns null when the thread has stopped, when
	 * the query fails, or when no rows come back. On success the result set is left positioned on
	 * its first row.
	 */
	private ResultSet getStudentRecords(progress pBar) {
		ResultSet stuRS = null;

		if (myThread == null) {
			return null;
		}
		try {

			// Closing the progress window stops the audit thread.
			pBar.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					stop();
				}
			});

			optcodelistS = getOptionCodes();

			SchoolCalendar sc = new SchoolCalendar(Master.getConnection(),userDistS,userSchoolS,userYrS);

			//get the as of date
			Date asofDate = sc.getSchoolEndDate();

			inSpec = null;
			inSpecO = null;

			String stuSQL = "select styear, stschool, stdistrict, stsidno, ";

			stuSQL += "stldate, stlname, stfname, stgrade ";

			stuSQL += "from stu0001 ";

			stuSQL += "where styear = ? ";

			stuSQL += "and stdistrict = ? ";

			stuSQL += "and stschool = ? ";

			// Grades are compared as numbers, so "09" and "9" count as equal and the range is not
			// ordered as text.
			stuSQL += "and (to_number(stgrade,'00') >= ? ";
			stuSQL += "and to_number(stgrade,'00') <= ?) ";

            inS = "";

			String codeS = "";

			// The SPEC code list is only built when special ed is selected and the option-3-only
			// mode is off. If opt3onlyBool is set, inS stays empty and inSpec stays null.
			if (userSpedS.equals("True") && !opt3onlyBool) {

                manualReader spedCodes = null;

                Vector<?> spedCodesV = new Vector<Object>(1, 1);

				try {
                    spedCodes = new manualReader();
                    spedCodesV = spedCodes.getVector("sped1");
				}
				catch (Exception getSpedEx) {
					System.out.println("in 'getStudentRecords', exception getSpedEx is:  " + getSpedEx);
					System.out.println("unable to read in in the sped codes from the manual");
					myDialog = new showDialog(this.getContentPane(),
						"Unable to get sped codes from the manual,\nsped will be included", true);
				}

				// If reading the manual failed, spedCodesV is still the empty vector from above,
				// so this branch also covers that case. The user may then see two dialogs.
				if (spedCodesV.size() < 1) {
					System.out.println("unable to read in in the sped codes from the manual, or they are not there");
					myDialog = new showDialog(this.getContentPane(),
						"Unable to get sped codes from the manual,\nsped will be included", true);
				}
				else {
					codeS = "";
					int spaceLocI = -1;
					int specCntI = 0;
					for (int nxt = 0; nxt < spedCodesV.size(); nxt++) {
						codeS = (String) spedCodesV.elementAt(nxt);
						if (codeS == null) {
							codeS = "";
						}
						codeS = codeS.trim();

						//add this bit of code that will look for
						//spaces in the code, if found, substring the code
						//to everything up to, but not including the
						//space, then set the codeS to this new value
						spaceLocI = -1;
						spaceLocI = codeS.indexOf(" ", 0);
						// Only the part of a manual entry before the first space is used as the
						// code.
						if (spaceLocI > -1) {
							codeS = codeS.substring(0, spaceLocI);
						}

						if (!codeS.equals("")) {
							// Codes that are not in the option-3 list are always added. Codes that
							// are in it are only added when inclopt3Bool is off. specCntI decides
							// whether a comma goes in front of the code.
							if (optcodelistS.indexOf(codeS) < 0) {
                                if (specCntI > 0) {
								inS += " ,'" + codeS + "' ";
								specCntI++;
                                } else {
								inS += " '" + codeS + "' ";
								specCntI++;
                                }
							}
							else if (!inclopt3Bool) {
                                if (specCntI > 0) {
								inS += " ,'" + codeS + "' ";
								specCntI++;
                                } else {
								inS += " '" + codeS + "' ";
								specCntI++;
                                }
							}
						}
					}
					if(inS==null){ inS = "";}
					inS = inS.trim();
				}
			}

			stuSQL += "and stldate is null ";

			stuSQL += "order by stlname, stfname";
			System.out.println("in 'getStudentRecords', stuSQL is:  " + stuSQL);

			// An empty list leaves inSpec null, and the check for that is the caller's job.
			if (!inS.equals("")) {
				inSpec = new isInCodeStore(asofDate, Master.getConnection(), userDistS, "SPEC", inS);
			}
			else {
				inSpec = null;
			}

            // If building the option-3 store fails, inSpecO is set to null and the audit goes on.
            try {
                inSpecO = new isInCodeStore(asofDate, Master.getConnection(), userDistS, "SPEC", optcodelistS);
            } catch (Exception e) {
				inSpecO = null;
            }

			try {
				PreparedStatement stuPS = dlink.prepareStatement(stuSQL, false);
				stuPS.setString(1, userYrS);
				stuPS.setString(2, userDistS);
				stuPS.setString(3, userSchoolS);
				stuPS.setString(4, userFrGdS);
				stuPS.setString(5, userToGdS);
				stuRS = stuPS.executeQuery();
			} catch (Exception studentQueryEx) {
				myDialog = new showDialog(this.getContentPane(),
					"Unable to get the student information from the\nstudent master, contact your System\nAdministrator",
					true);
				System.out.println("in 'getStudentRecords', Exception studentQueryEx is:  " + studentQueryEx);

				try {
					pBar.setVisible(false);
					pBar.dispose();
				} catch (Exception closeBarEx3) {
					System.out.println("Exception closeBarEx3 is:  " + closeBarEx3);
					System.out.println("Unable to programatically close the progress bar");
				}
				return null;
			}

			// first() moves the cursor to the first row. The caller reads from there, so a result
			// set that is not scrollable or is empty ends up here as "no students".
			if (stuRS == null || !stuRS.first()) {
				myDialog = new showDialog(this.getContentPane(), "No students were found matching your criteria", true);
				return null;
			}

		} catch (Exception getStuEx) {
			System.out.println("in 'getStudentRecords', Exception getStuEx is:  " + getStuEx);
			System.out.println("Unable to retrieve the student records in 'getStudentRecords'");
			myDialog = new showDialog(this.getContentPane(),
				"Unable to retrieve the student records,\nno audit can be performed.", true);
		}
		return stuRS;
	}

	/**
	* Method to get the course records based on the course name, grade, school, and
	* district
	*
	* @param incnameS course that we're looking for
	* @param ingdS grade of the student
	* @param inschS user's school
	* @param districtS user's district
	*
	* @returns ResultSet with course records or null if error occurs
	*/
	private ResultSet getCourseRecords(String incnameS, String ingdS, String inschS, String districtS) {
		ResultSet gcoursesRS = null;

		if (myThread == null) {
			return null;
		}

		if (incnameS == null) {
			incnameS = "";
		}

		incnameS = incnameS.trim();

		if (incnameS.equals("")) {
			return null;
		}

		if (ingdS == null) {
			ingdS = "";
		}
		ingdS = ingdS.trim();
		if (ingdS.equals("")) {
			return null;
		}

        if (inschS == null) {
            inschS = "";
        }
        inschS = inschS.trim();


		if (districtS == null) {
			districtS = "";
		}
		districtS = districtS.trim();

		try {

			String coursesSQL = "select cocredit, cogdfrom, cocorlocal, cocomm, cogroup, cosemesters,  coyear, coschool, codistrict from courses " +
			"where (coschool = ? or coschool='700' or coschool is null or coschool='') and cocorlocal=? " +
			"and (codistrict=? or codistrict is null or codistrict='') ";

            // -2 stays in place when the grade is not numeric. Since that is below 9, the query
            // then binds cogdfrom to -2.
            int sgdI = -2;

            try {
               sgdI = Integer.parseInt(ingdS);
            } catch (Exception getgd) {
                getgd.printStackTrace();
            }

			// Grades below 9 need an exact cogdfrom match, and parameter 4 is only bound in that
			// case. Grades 9 and up match any course with cogdfrom above 8.
			if(sgdI<9){
				coursesSQL+="and cogdfrom=? ";
			}
			else{
				coursesSQL+="and cogdfrom>8 ";
			}

                    PreparedStatement cPS = dlink.prepareStatement(coursesSQL, false);
                    try {
                        cPS.setString(1, inschS);
                        cPS.setString(2, incnameS);
                        cPS.setString(3, districtS);

                        if (sgdI < 9) {
                            cPS.setInt(4, sgdI);
                        }

                        gcoursesRS = cPS.executeQuery();
                    } catch (Exception courseQueryEx) {
                        courseQueryEx.printStackTrace();
                        System.out.println("in 'getCourseRecords', Exception courseQueryEx is:  " + courseQueryEx);
                        return null;
                    }
		} catch (Exception getCrsEx) {
			System.out.println("in 'getCourseRecords', Exception getCrsEx is:  " + getCrsEx);
			System.out.println("Unable to retrieve the course records in 'getCourseRecords'");
			myDialog = new showDialog(this.getContentPane(),
				"Unable to retrieve the course records,\nno audit can be performed.", true);
		}
		return gcoursesRS;
	}

	/**
	 * Widths are picked by header name, not by position, so moving columns in the model does not
	 * change them. Any header not listed gets a preferred width of 10.
	 */
	public void setRequestColumnSizes() {
		try {

			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;

			int numCols = reqTable.getModel().getColumnCount();

			// Auto-resize is turned off first, so the widths set below are kept and not spread
			// across the table.
			reqTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			for (int ii = 0; ii < numCols; ii++) {
				column = reqTable.getColumnModel().getColumn(ii);
				if (column != null) {

					if (column.getModelIndex() == getColNumByHeadName("SEL")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
					}
					else if (column.getModelIndex() == getColNumByHeadName("Student Name")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(150);
						column.setWidth(150);
					}
					else if (column.getModelIndex() == getColNumByHeadName("Sidno")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(60);
						column.setWidth(60);
					}
					else if (column.getModelIndex() == getColNumByHeadName("Gd")) {
						column.setMinWidth(0);
						column.setMaxWidth(30);
						column.setPreferredWidth(30);
						column.setWidth(30);
					}
					else if (column.getModelIndex() == getColNumByHeadName("1") ||
								column.getModelIndex() == getColNumByHeadName("2") ||
								column.getModelIndex() == getColNumByHeadName("3") ||
								column.getModelIndex() == getColNumByHeadName("4") ||
								column.getModelIndex() == getColNumByHeadName("5") ||
								column.getModelIndex() == getColNumByHeadName("6") ||
								column.getModelIndex() == getColNumByHeadName("7") ||
								column.getModelIndex() == getColNumByHeadName("8") ||
								column.getModelIndex() == getColNumByHeadName("9") ||

								column.getModelIndex() == getColNumByHeadName("gdl")) {
						column.setMinWidth(0);
						column.setMaxWidth(30);
						column.setPreferredWidth(30);
						column.setWidth(30);
					}
					else if (column.getModelIndex() == getColNumByHeadName("tc") ||
								column.getModelIndex() == getColNumByHeadName("cr") ||
								column.getModelIndex() == getColNumByHeadName("el") ||
								column.getModelIndex() == getColNumByHeadName("tp")) {
						column.setMinWidth(0);
						column.setMaxWidth(80);
						column.setPreferredWidth(30);
						column.setWidth(30);
					}
					else if (column.getModelIndex() == getColNumByHeadName("ps") ||
								column.getModelIndex() == getColNumByHeadName("po") ||
								column.getModelIndex() == getColNumByHeadName("ha") ||
								column.getModelIndex() == getColNumByHeadName("ob") ||
								column.getModelIndex() == getColNumByHeadName("du") ||
								column.getModelIndex() == getColNumByHeadName("un") ||
								column.getModelIndex() == getColNumByHeadName("tr") ||
								column.getModelIndex() == getColNumByHeadName("nc") ||
								column.getModelIndex() == getColNumByHeadName("ms") ||
								column.getModelIndex() == getColNumByHeadName("rt")) {
						column.setMinWidth(0);
						column.setMaxWidth(60);
						column.setPreferredWidth(20);
						column.setWidth(20);
					}
					else if (column.getModelIndex() == getColNumByHeadName("Convert Par Req")) {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(100);
						column.setWidth(100);
					}
					else {
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(10);
						column.setWidth(10);
					}
				}
			}
		} catch (Exception e) {
			System.out.println(" in 'setRequestColumnSizes', Exception e is:'" + e);
		}
	}

	// handle a progress dialog
	private class progress extends JDialog {
		public JProgressBar bar;
		public Label label;
		Frame parentFr;

		public progress(Frame parent, String head, int size, String begining) {
			// The dialog is modeless, so the work that updates the bar can go on while it is
			// shown.
			super(parent, head, false);
			parentFr = parent;
			setBackground(Color.lightGray);
			GridBagLayout gb_lay = new GridBagLayout();
			GridBagConstraints gb_con = new GridBagConstraints();
			gb_con.weightx = 1;
			gb_con.weighty = 1;
			gb_con.gridx = 0;
			gb_con.fill = GridBagConstraints.HORIZONTAL;
			gb_con.anchor = GridBagConstraints.CENTER;
			getContentPane().setLayout(gb_lay);
			label = new Label(begining);
			label.setFont(new Font("Helvetica", Font.BOLD, 18));
			bar = new JProgressBar();
			bar.setMinimum(0);
			// The bar runs from 0 to size, so callers advance it one step per item processed.
			bar.setMaximum(size);
			bar.setValue(0);
			bar.setOrientation(JProgressBar.HORIZONTAL);
			gb_lay.setConstraints(label, gb_con);
			getContentPane().add(label);
			gb_con.gridy = 1;
			gb_lay.setConstraints(bar, gb_con);
			getContentPane().add(bar);
			pack();
			// The dialog is made 200 pixels wider and 20 pixels taller than its packed size so
			// that the label and the bar have room.
			setSize(getPreferredSize().width + 200,getPreferredSize().height + 20);
			// The dialog is centered on its parent. For example, a parent at x=100 and 800 wide
			// with a dialog 400 wide gives x = 100 + 400 - 200 = 300.
			int x = parent.getLocation().x + parent.getSize().width/2 - getSize().width/2;
			int y = parent.getLocation().y + parent.getSize().height/2 - getSize().height/2;
			setLocation(x,y);
			setVisible(true);
		}
	}

	/**********************************************************************************
	* This class shows the problem requests (obsolete, invalid, duplicate, etc.)
	* for one student.
	**********************************************************************************/
	private class popUpDialog extends JFrame implements TableColumnModelListener, ListSelectionListener, TableModelListener {
		boolean usereqheadBool = false;
		int reqTblSelRowI = 0, reqtblSelColI = 0;
		UIButton closeB = new UIButton("Close", "Close this screen, taking no action");
		UIButton printB = new UIButton("Print", "Print this screen");
		UIButton maintB = new UIButton("Maintenance", "Click to show schedule maintenance screen");
		UIButton deleteB = new UIButton("Del Requests", "Click to delete requests marked for deletion");
		JLabel spacer1L = new JLabel(" "), spacer2L = new JLabel(" "), spacer3L = new JLabel(" "), spacer4L = new JLabel(" "),
			spacer5L = new JLabel(" "), spacer6L = new JLabel(" "), spacer7L = new JLabel(" "), spacer8L = new JLabel(" ");
		JPanel errTablePanel = new JPanel(new GridLayout(1,1));
		JPanel buttonPanel = new JPanel(new GridLayout(1,6));
		showDialog mDialog;
		Master mMaster;
		TableSorter myTableSort;
		JScrollPane errscrollPane;
		String myStudentS = "", myHeaderS = "";
		Vector myErrV = new Vector(1, 1);
		ObsoleteInvalidModel errTblTableModel;
		Container diaCont;
		String mpermitS = "", mySchoolNameS = "", mySchoolS = "",  header = "", selGradeS = "",
			mySidnoS = "", myYS = "", myDS = "";
		JFrame thisErrPopup;
		Frame thisDiaFrame;
		JTable errTable;
		public int newErrValI = 0;
		public Vector newCoursesV = new Vector(1, 1);
		int mycellNumI = 0;
		public Vector obsoleteV = new Vector(1,1);

		public popUpDialog(Frame myFrame, showDialog myDialog, Master myMaster, String stuS,
				String headS, Vector errorVectorV, String titleS, String mySchNameS,
				String mySchS, String myGradeS, String sidS, String myYrS, String myDistctS,
				int cellNumberI, String inpermitS, int inreqTblSelRowI, int inreqtblSelColI) {

			thisErrPopup = this;
			this.setTitle(titleS);
			reqTblSelRowI = inreqTblSelRowI;
			reqtblSelColI = inreqtblSelColI;
			// newCoursesV and myErrV start out as the same vector. Deletes then replace
			// newCoursesV with the updated vector returned by updateErrorTable.
			newCoursesV = errorVectorV;
			mycellNumI = cellNumberI;
			thisDiaFrame = myFrame;
			mMaster = myMaster;
			mDialog = myDialog;
			myStudentS = stuS;
			mySidnoS = sidS;
			myHeaderS = headS;
			mySchoolNameS = mySchNameS;
			mySchoolS = mySchS;
			myYS = myYrS;
			myDS = myDistctS;
			selGradeS = myGradeS;
			myErrV = errorVectorV;
			// The starting error count is the count passed in for the main-screen cell.
			newErrValI = mycellNumI;
			mpermitS = inpermitS;
			initDialog(mpermitS);
			this.setLocation(85, 90);
			this.setSize(700, 380);
			this.setVisible(true);
		}

		/**********************************************************************************
		* This function doubles single quotes so a value stays inside its SQL string literal.
		**********************************************************************************/
		private String quoteLiteral(String valueS) {
			// A null value becomes an empty string. Otherwise each single quote is doubled, so
			// "O'Neil" becomes "O''Neil".
			if (valueS == null) { return ""; }
			return valueS.replace("'", "''");
		}

		/**********************************************************************************
		* This function initializes the screen showing the student's problem requests.
		**********************************************************************************/
		void initDialog(String mpermitS) {
			try {
				// Each two- or three-letter code selects the title and the kind of problem shown.
				// An unknown code returns before any table or button is built, so the frame stays
				// empty.
				if (myHeaderS.equals("ob")) {
					this.setTitle("Obsolete Courses for:  " + myStudentS);
				} else if (myHeaderS.equals("nc")) {
					this.setTitle("No Matching Course Master for:  " + myStudentS);
				} else if (myHeaderS.equals("du")) {
					this.setTitle("Duplicate Requests for:  " + myStudentS);
				} else if (myHeaderS.equals("ms")) {
					this.setTitle("No Matching Master Schedule Course for:  " + myStudentS);
				} else if (myHeaderS.equals("rt")) {
					this.setTitle("No Matching Requested Teacher In Master Schedule for:  " + myStudentS);
				} else if (myHeaderS.equals("gdl")) {
					this.setTitle("Grade Level Mismatch for:  " + myStudentS);
				} else {
					return;
				}

				diaCont = this.getContentPane();
				obsoleteV = getObsInvRecords(mySidnoS, myErrV);
				Vector errTblHeadersV = new Vector(1, 1);
				errTblHeadersV.addElement(" ");
				errTblHeadersV.addElement("Sidno");
				errTblHeadersV.addElement("Course Name");
				// The fourth column shows the requested teacher's name only for "rt" rows; all
				// other types show the manual-schedule flag there.
				if (!myHeaderS.equals("rt")) {
					errTblHeadersV.addElement("Manually Sched");
				} else {
					errTblHeadersV.addElement("Req. Tea Name");
				}
				errTblHeadersV.addElement("Grade");
				errTblHeadersV.addElement("Year");
				errTblHeadersV.addElement("Dist");
				errTblHeadersV.addElement("School");
				errTblHeadersV.addElement("Delete");
				errTblHeadersV.addElement("Record");
				// When no records are found, one row of blanks is shown, so the table is still
				// built and errscrollPane exists before it is added to the panel below.
				if (obsoleteV != null) {
					createObsTable(obsoleteV, thisErrPopup.getContentPane(), errTblHeadersV, mySidnoS,
						myHeaderS);
				} else {
					Vector blankColsV = new Vector(1, 1);
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					blankColsV.addElement(" ");
					obsoleteV = new Vector(1, 1);
					obsoleteV.addElement(blankColsV);
					createObsTable(obsoleteV, thisErrPopup.getContentPane(), errTblHeadersV, mySidnoS,
						myHeaderS);
				}

				this.addWindowListener(new WindowAdapter() {	
					// if user closes this window via the 'XX' at the top right
					public void windowClosing(WindowEvent e) {
						thisErrPopup.setVisible(false);
						thisErrPopup.dispose();
					}
				});

				closeB.setBorder(new BevelBorder(BevelBorder.RAISED));
				closeB.addActionListener(new ActionListener() {
				  public void actionPerformed(ActionEvent e) {
						thisErrPopup.setVisible(false);
						thisErrPopup.dispose();
				  }
				});

				printB.setBorder(new BevelBorder(BevelBorder.RAISED));
				printB.addActionListener(new ActionListener() {
				  public void actionPerformed(ActionEvent e) {
						printErrorsToPrinter(myHeaderS, errTable, mySchoolNameS, mySchoolS);
					}
				});

				maintB.setBorder(new BevelBorder(BevelBorder.RAISED));
				maintB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// maintain the current students schedule
						if (!mpermitS.equals("RW")) {
							new showDialog(diaCont,
								"You are not authorized to run the\nschedule maintenance program from here.", true);
							return;
						}

						// student maintenance
						int numTableRowsI = errTable.getRowCount();
						if (numTableRowsI > 0) {
							int selectedRowI = errTable.getSelectedRow();
							// If no row is selected, the first row supplies the sidno, year,
							// district and school.
							if (selectedRowI < 0) { selectedRowI = 0; }

							// Column layout: 1 is Sidno, 5 is Year, 6 is Dist and 7 is School,
							// matching the headers built in initDialog.
							String mycurrSidnoS = (String)errTable.getValueAt(selectedRowI, 1);
							String mycurrYrS = (String)errTable.getValueAt(selectedRowI, 5);
							String mycurrDistS = (String)errTable.getValueAt(selectedRowI, 6);
							String mycurrSchoolS = (String)errTable.getValueAt(selectedRowI, 7);
							if (mycurrSidnoS == null) { mycurrSidnoS = ""; }
							mycurrSidnoS = mycurrSidnoS.trim();
							if (mycurrYrS == null) { mycurrYrS = ""; }
							mycurrYrS = mycurrYrS.trim();
							if (mycurrDistS == null) { mycurrDistS = ""; }
							mycurrDistS = mycurrDistS.trim();
							if (mycurrSchoolS == null) { mycurrSchoolS = ""; }
							mycurrSchoolS = mycurrSchoolS.trim();
							String myFullNameS = myStudentS;
							String myLnameS = "", myFnameS = "";
							if (myFullNameS == null) { myFullNameS = ""; }
							myFullNameS = myFullNameS.trim();
							// A "Last,First" name splits at the comma; otherwise it splits at the
							// first space. For example, "Smith, Ann" gives "Smith" and "Ann", and
							// "Ann Smith" gives "Ann" and "Smith". A name with neither a comma nor
							// a space leaves both parts empty.
							int commaPosI = myFullNameS.indexOf(",", 0);
							if (commaPosI > -1) {
								myLnameS = myFullNameS.substring(0, commaPosI);
								myFnameS = myFullNameS.substring(commaPosI+1, myFullNameS.length());
							} else {
								// no last,first name comma found
								int spacePosI = myFullNameS.indexOf(" ", 0);
								if (spacePosI > -1) {
									// space found
									myLnameS = myFullNameS.substring(0, spacePosI);
									myFnameS = myFullNameS.substring(spacePosI + 1, myFullNameS.length());
								}
							}

							if (myLnameS == null) { myLnameS = ""; }
							myLnameS = myLnameS.trim();
							if (myFnameS == null) { myFnameS = ""; }
							myFnameS = myFnameS.trim();
							if (selGradeS == null) { selGradeS = ""; }
							selGradeS = selGradeS.trim();

							try {
								new scStuSchedule(mMaster, thisErrPopup, mycurrSidnoS,
									myLnameS + " " + myFnameS, selGradeS, myYS, mySchoolS, myDS, true);
							} catch (Exception mssEx) {
								mDialog = new showDialog(diaCont,
									"Unable to show the student schedules program", true);
								System.out.println("in maintB action 'popUpDialog', Exception mssEx is:  " + mssEx);
								System.out.println("Unable to execute the student schedule program scStuSchedule(...)");
							}
						}
					}
				});

				deleteB.setBorder(new BevelBorder(BevelBorder.RAISED));
				deleteB.addActionListener(new ActionListener() {
				  public void actionPerformed(ActionEvent e) {
						// delete the currently flagged records from the prompt menu
						if (!mpermitS.equals("RW")) {
							new showDialog(diaCont,
								"You are not authorized to delete records", true);
							return;
						}

						int selectedValue = JOptionPane.showConfirmDialog(diaCont,
							"Are you sure you want to delete FLAGGED requests listed on the screen?",
							"Delete Requests Confirmation", JOptionPane.OK_CANCEL_OPTION,
							JOptionPane.QUESTION_MESSAGE);

						// With OK_CANCEL_OPTION the OK button returns OK_OPTION, which has the
						// same value as YES_OPTION, so this test is true only when the user
						// pressed OK.
						if (selectedValue == JOptionPane.YES_OPTION) {
							// user wants to delete the flagged records
							int numTableRowsI = errTable.getRowCount();
							int deletedCntI = 0, singledupCntI = 0, duCntI = 0;
							String typeS = "";
							if (numTableRowsI > 0) {
								String delQueryS = "";
								for (int ndexI=0; ndexI < numTableRowsI; ndexI++) {
									// Column 8 is the Delete column. Only a trimmed "Yes" marks a
									// row for deletion, and an empty cell counts as "No".
									String mydeleteS = (String)errTable.getValueAt(ndexI, 8);
									if (mydeleteS == null) { mydeleteS = "No"; }
									mydeleteS = mydeleteS.trim();
									if (mydeleteS.equals("Yes")) {
										// delete this one
										String myrecnumS = (String)errTable.getValueAt(ndexI, 9);
										if (myrecnumS == null) { myrecnumS = ""; }
										myrecnumS = myrecnumS.trim();
										if (!myrecnumS.equals("")) {
											// recnum comes from column 9 of the error table. The
											// scsidno condition also restricts the delete to rows
											// belonging to the student this popup was opened for.
											delQueryS = "delete from schedprd where recnum = '" + quoteLiteral(myrecnumS) + "' ";
											delQueryS+= "and scsidno = '" + quoteLiteral(mySidnoS) + "' ";
											try {
												// A record counts as deleted only when exactly one
												// row was affected. For such a record it is also
												// removed from the in-memory vectors, so the table
												// and the counts match what is left in schedprd.
												if (dlink.executeUpdate(delQueryS, false) == 1) {
													deletedCntI++;

													// For duplicates only newCoursesV is updated, and
													// the table is rebuilt from it below. For the other
													// types the displayed rows come from obsoleteV, so
													// both vectors lose the record.
													if (myHeaderS.equals("du")) {
														// just remove that value from the duplicate requests vector
														newCoursesV = updateErrorTable(newCoursesV, myrecnumS, true);
													} else {
														// remove the value from requests and from error
														newCoursesV = updateErrorTable(newCoursesV, myrecnumS, false);
														obsoleteV = updateErrorTable(obsoleteV, myrecnumS, false);
													}
												}
											} catch (Exception deleteEx) {
												System.out.println("in 'deleteFromSchedprd', Exception deleteEx is:  " + deleteEx);
												System.out.println("query delQueryS was:  " + delQueryS);
												mDialog = new showDialog(thisErrPopup.getContentPane(),
													"Unable to delete the request record for\nrecord number:  " +
													myrecnumS + "\n\nPossible problem with the 'delete' statement", true);
											}
										}
									}
								}

								if (deletedCntI < 1) {
									mDialog = new showDialog(thisErrPopup.getContentPane(),
										"No requests were deleted\nMake sure you SELECTED\nrecords to delete",
										true);
								} else {
									// The popup closes only when the rebuilt table has no rows
									// left. Otherwise it stays open with the remaining rows.
									if (errTable.getRowCount() < 1) {
										// ALL requests were just deleted
										if (myHeaderS.equals("du")) { typeS = "duplicate"; } else
										if (myHeaderS.equals("ob")) { typeS = "obsolete"; } else
										if (myHeaderS.equals("nc")) { typeS = "no matching course"; } else
										if (myHeaderS.equals("ms")) { typeS = "no master schedule"; } else
										if (myHeaderS.equals("rt")) { typeS = "no requested teacher"; } else
										if (myHeaderS.equals("gdl")) { typeS = "grade level mismatch"; }

										mDialog = new showDialog(thisErrPopup.getContentPane(),
											"ALL of your " + typeS + "\nrequests are deleted", true);
										newErrValI = 0;
										thisErrPopup.setVisible(false);
										thisErrPopup.dispose();
									} else {
										// redisplay the remaining requests
										if (myHeaderS.equals("du")) {
											createObsTable(newCoursesV, thisErrPopup.getContentPane(), errTblHeadersV, mySidnoS,
												myHeaderS);
											newErrValI = 0;
											if (errTable.getRowCount() > 0) {
												// set the value to the number of different courses remaining
												Vector dupnamesV = new Vector(1, 1);
												for (int myndexI=0; myndexI < errTable.getRowCount(); myndexI++) {
													// column 2 holds the course name
													String courseS = (String)errTable.getValueAt(myndexI, 2);
													if (courseS == null) { courseS = ""; }
													courseS = courseS.trim();
													if (!dupnamesV.contains(courseS)) {
														dupnamesV.addElement(courseS);
													}
												}
												
												if (dupnamesV != null) { newErrValI = dupnamesV.size(); }
												dupnamesV = null;
											} else {
												newErrValI = 0;
											}
										} else {
											createObsTable(obsoleteV, thisErrPopup.getContentPane(), errTblHeadersV, mySidnoS,
												myHeaderS);
											// For the other types every remaining row is one
											// problem request, so the count is the row count.
											newErrValI = errTable.getRowCount();
										}
									}

									// The outer class keeps this value so it can show the new
									// count for this student's cell on the main screen.
									newErrorValueI = newErrValI;

									// update the main screen with the new values, and also update the vectors
									// containing the problem requests in the main class
									if (myHeaderS.equals("ob")){
										obsCoursesV = newCoursesV;
										updateReqTableNewCount("ob", reqTblSelRowI, reqtblSelColI);
									} else if (myHeaderS.equals("nc")) {
										invalidCoursesV = newCoursesV;
										updateReqTableNewCount("nc", reqTblSelRowI, reqtblSelColI);
									} else if (myHeaderS.equals("du")) {
										dupReqV = newCoursesV;
										updateReqTableNewCount("du", reqTblSelRowI, reqtblSelColI);
									} else if(myHeaderS.equals("ms")) {
										msCoursesV = newCoursesV;
										updateReqTableNewCount("ms", reqTblSelRowI, reqtblSelColI);
									} else if(myHeaderS.equals("rt")) {
										rtCoursesV = newCoursesV;
										updateReqTableNewCount("rt", reqTblSelRowI, reqtblSelColI);
									} else if(myHeaderS.equals("gdl")) {
										gdlCoursesV = newCoursesV;
										updateReqTableNewCount("gdl", reqTblSelRowI, reqtblSelColI);
									}
								}
							}
						} else {
							// user declined deleting the records
							mDialog = new showDialog(thisErrPopup.getContentPane(),
								"No requests were deleted", true);
						}
					}
				});

				// put the table into the JPanel
				errTablePanel.add(errscrollPane);
				errTablePanel.revalidate();
				errTablePanel.repaint();
				errTablePanel.setVisible(true);
				errscrollPane.setVisible(true);

				buttonPanel.setBackground(greenColor);
				buttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
				buttonPanel.add(spacer1L);
				buttonPanel.add(closeB);
				buttonPanel.add(printB);
				buttonPanel.add(maintB);
				buttonPanel.add(deleteB);
				buttonPanel.add(spacer2L);

				thisErrPopup.repaint();

				this.getContentPane().add(errTablePanel, BorderLayout.NORTH);
				this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
			} catch (Exception errinitEx) {
				mDialog = new showDialog(this.getContentPane(),
					"Unable to initialize the error screen", true);
				System.out.println("Exception errinitEx is: " + errinitEx);
				System.out.println("Unable to process and display the error screen's dialog");
			}
		}

		void createObsTable(Vector newCoursesV, Container myCont,
				Vector errTblHeadersV, String sidS, String headerclickedS) {
			try {
				if (headerclickedS == null) {
					headerclickedS = "";
				}
				headerclickedS = headerclickedS.trim();

				if (errscrollPane != null) {
					errTablePanel.remove(errscrollPane);
				}
				try {
					// On the first call errTable is still null. The resulting NullPointerException
					// is swallowed here on purpose so that the first build can proceed.
					errTable.removeAll();
				} catch (Exception obsTblRemoveEx) {
				}

				// parse thru 'newCoursesV' and match lines that have
				// same sidno (sidS)
				Vector newTmpV = new Vector(1, 1);
				for (int nxtI = 0; nxtI < newCoursesV.size(); nxtI++) {
					Vector tmpCrsesV = new Vector(1, 1);
					tmpCrsesV = (Vector) newCoursesV.elementAt(nxtI);
					String sid = (String) tmpCrsesV.elementAt(1);
					if (sid == null) {
						sid = "";
					}
					sid = sid.trim();
					// sidS is compared untrimmed against the trimmed sid, so a padded sidS matches
					// no rows.
					if (sid.equals(sidS)) {
						String name = (String) tmpCrsesV.elementAt(0);
						if (name == null) {
							name = "";
						}
						name = name.trim();

						String course = (String) tmpCrsesV.elementAt(2);
						if (course == null) {
							course = "";
						}
						course = course.trim();

						String manSched = (String) tmpCrsesV.elementAt(3);
						if (manSched == null) {
							manSched = "";
						}
						manSched = manSched.trim();

						String grade = (String) tmpCrsesV.elementAt(4);
						if (grade == null) {
							grade = "";
						}
						grade = grade.trim();

						String yr = (String) tmpCrsesV.elementAt(5);
						if (yr == null) {
							yr = "";
						}
						yr = yr.trim();

						String dist = (String) tmpCrsesV.elementAt(6);
						if (dist == null) {
							dist = "";
						}
						dist = dist.trim();

						String school = (String) tmpCrsesV.elementAt(7);
						if (school == null) {
							school = "";
						}
						school = school.trim();

						String seleValueS = (String) tmpCrsesV.elementAt(8);
						if (seleValueS == null) {
							seleValueS = "";
						}
						seleValueS = seleValueS.trim();

						String myrecnum = (String) tmpCrsesV.elementAt(9);
						if (myrecnum == null) {
							myrecnum = "";
						}
						myrecnum = myrecnum.trim();

						// Row layout used by every method in this class: 0 name, 1 sid, 2 course,
						// 3 manSched, 4 grade, 5 year, 6 dist, 7 school, 8 delete flag, 9 record
						// number.
						Vector tmpNewV = new Vector(1, 1);
						tmpNewV.addElement(name);
						tmpNewV.addElement(sid);
						tmpNewV.addElement(course);
						tmpNewV.addElement(manSched);
						tmpNewV.addElement(grade);
						tmpNewV.addElement(yr);
						tmpNewV.addElement(dist);
						tmpNewV.addElement(school);
						tmpNewV.addElement(seleValueS);
						tmpNewV.addElement(myrecnum);
						newTmpV.addElement(tmpNewV);
					}
				}

				errTablePanel.revalidate();
				errTablePanel.repaint();

				if (headerclickedS == null) {
					headerclickedS = "";
				}
				headerclickedS = headerclickedS.trim();

				usereqheadBool = false;
				// Only the exact code "rt" sets this flag. Any other value, including null, which
				// was turned into "" above, leaves it false.
				if (headerclickedS.equals("rt")) {
					usereqheadBool = true;
				}

				errTblTableModel = new ObsoleteInvalidModel(newTmpV,
						errTblHeadersV, newTmpV.size(), errTblHeadersV.size());

				myTableSort = new TableSorter(errTblTableModel);
				errTable = new JTable(myTableSort);
				myTableSort.addMouseListenerToHeaderInTable(errTable);
				// Column 8 holds the delete flag, per the ten-field row layout built above. This
				// call throws if errTblHeadersV has fewer than nine headers, and the outer catch
				// then shows the error dialog.
				TableColumn delCol = errTable.getColumnModel().getColumn(8);
				DefaultTableCellRenderer rend1 = new DefaultTableCellRenderer();
				rend1
						.setToolTipText("Click to toggle between YES and NO to delete this request");
				rend1.setBackground(Color.red);
				delCol.setCellRenderer(rend1);
				try {
					new ExcelAdapter(errTable);
				} catch (Exception setexceladapter) {
					setexceladapter.printStackTrace();
				}
				errTable.addMouseListener(new MouseAdapter() {
					@Override
					public void mousePressed(MouseEvent e) {
						try {
							int selectedRowI = errTable.getSelectedRow();
							int colClickedI = errTable.getSelectedColumn();
							if (selectedRowI > -1) {
								// Column 8 is the delete flag column, the one given the red
								// renderer above. Clicks in any other column are ignored here.
								if (colClickedI == 8) {
									// set name
									String name = (String) errTable.getValueAt(
											selectedRowI, 0);
									if (name == null) {
										name = "";
									}
									name = name.trim();

									// set sid
									String sid = (String) errTable.getValueAt(
											selectedRowI, 1);
									if (sid == null) {
										sid = "";
									}
									sid = sid.trim();

									// set course
									String course = (String) errTable
											.getValueAt(selectedRowI, 2);
									if (course == null) {
										course = "";
									}
									course = course.trim();

									// set manSched
									String manSched = (String) errTable
											.getValueAt(selectedRowI, 3);
									if (manSched == null) {
										manSched = "";
									}
									manSched = manSched.trim();

									// set grade
									String grade = (String) errTable.getValueAt(
											selectedRowI, 4);
									if (grade == null) {
										grade = "";
									}
									grade = grade.trim();

									// set year
									String yr = (String) errTable.getValueAt(
											selectedRowI, 5);
									if (yr == null) {
										yr = "";
									}
									yr = yr.trim();

									String dist = (String) errTable.getValueAt(
											selectedRowI, 6);
									if (dist == null) {
										dist = "";
									}
									dist = dist.trim();

									// set school
									String school = (String) errTable
											.getValueAt(selectedRowI, 7);
									if (school == null) {
										school = "";
									}
									school = school.trim();

									// toggle delete value (Yes or No)
									String seleValueS = (String) errTable
											.getValueAt(selectedRowI, 8);
									if (seleValueS == null) {
										seleValueS = "";
									}
									seleValueS = seleValueS.trim();

									if (seleValueS.equals("")) {
										seleValueS = "Yes";
									}

									// Toggles the cell: "Yes" becomes "No", and anything else,
									// including "No" or unexpected text, becomes "Yes". A blank
									// cell is first treated as "Yes", so an empty cell flips to
									// "No" on its first click.
									if (seleValueS.equals("Yes")) {
										seleValueS = "No";
									} else {
										seleValueS = "Yes";
									}

									// set record number
									String myrecnum = (String) errTable
											.getValueAt(selectedRowI, 9);
									if (myrecnum == null) {
										myrecnum = "";
									}
									myrecnum = myrecnum.trim();

									Vector newV = new Vector(1, 1);
									newV.addElement(name);
									newV.addElement(sid);
									newV.addElement(course);
									newV.addElement(manSched);
									newV.addElement(grade);
									newV.addElement(yr);
									newV.addElement(dist);
									newV.addElement(school);
									newV.addElement(seleValueS);
									newV.addElement(myrecnum);

									// update row value corresponding to
									// 'seleValueS' value
									errTable.getModel().setValueAt(newV,
											selectedRowI, colClickedI);
									errTable.revalidate();
									errTable.repaint();
								}
							}
						} catch (Exception setdelAction) {
							System.out
									.println("in errTable mousePressed: Exception setdelAction is:  "
											+ setdelAction);
						}
					}
				});
				TableColumnModel obsTableColModel = errTable.getColumnModel();
				obsTableColModel.addColumnModelListener(this);
				ListSelectionModel obsCellSelectionModel = errTable
						.getSelectionModel();
				obsCellSelectionModel.addListSelectionListener(this);
				// With auto-resize off, setErrorColumnSizes widths are kept and the horizontal
				// scrollbar can appear.
				errTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				errscrollPane = new JScrollPane(errTable,
						JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
						JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				errscrollPane.setPreferredSize(new Dimension(100, 300));
				errTable.getModel().addTableModelListener(this);
				// Column reordering is disabled because the mouse handler and the print code
				// address columns by fixed view index, for example 0, 1 and 8.
				errTable.getTableHeader().setReorderingAllowed(false);
				errTable.setBorder(new BevelBorder(BevelBorder.RAISED));
				setErrorColumnSizes(errTable);
				errTablePanel.add(errscrollPane);
				errTablePanel.revalidate();
				errTablePanel.repaint();
			} catch (Exception createObsTableEx) {
				System.out
						.println("in 'createObsTable', exception createObsTableEx is:  "
								+ createObsTableEx);
				mDialog = new showDialog(myCont,
						"Unable to create the error table", true);
			}
		}

		Vector updateErrorTable(Vector newCoursesV, String deletedRecordS,
				boolean dupUpdateBool) {
			Vector returnV = new Vector(1, 1);
			try {
				// Works on a clone so the caller's newCoursesV keeps its rows. The clone is
				// shallow, so the row vectors inside are shared. If no row matches, the clone is
				// returned unchanged.
				returnV = (Vector) newCoursesV.clone();
				
				String lastnameS = "";
				String lastsidnoS = "";
				
				String lastyrS = "";
				
				String lastrecnumS = "";
				
				String tmplastnameS = "";
				String tmplastsidnoS = "";
				
				String tmpCrsS = "";
				String tmpCrs2S = "";
				
				boolean addRowBool = false;
				
				String tmpRecnumS = "";
				for (int ndexI = 0; ndexI < newCoursesV.size(); ndexI++) {
					Vector colsV = new Vector(1, 1);
					colsV = (Vector) newCoursesV.elementAt(ndexI);
					
					String myrecnumS = (String) colsV.elementAt(9);
					if (myrecnumS == null) {
						myrecnumS = "";
					}
					myrecnumS = myrecnumS.trim();

					// see if 'deletedRecordS' matches this row
					if (myrecnumS.equals(deletedRecordS)) {
						// this row was set to be deleted, so remove it from
						// returnV
						returnV.removeElementAt(ndexI);
						return returnV;
					}
				}

			} catch (Exception updateErrorsEx) {
				System.out
						.println("in 'updateErrorTable', exception updateErrorsEx is:  "
								+ updateErrorsEx);
				System.out
						.println("unable to add 'undeleted' requests back into table");
			}
			return returnV;
		}

		/**
		 * Prints obsolete or invalid course records.
		 */
		void printErrorsToPrinter(String myHeaderS, JTable errTable,
				String mySchoolNameS, String mySchoolS) {
			try {
				DisplayMessage dm = new DisplayMessage(
						"Preparing to print, please wait...");
				try {

					String sidno = "";
					String course = "";
					String grade = "";
					String year = "";
					String dist = "";
					String school = "";

					try {
						// Header fields come only from row 0, on the assumption that every row
						// shares the same student, year, district and school. On an empty table
						// this throws, and the fields stay blank.
						sidno = (String) errTable.getValueAt(0, 1);
						course = (String) errTable.getValueAt(0, 2);
						grade = (String) errTable.getValueAt(0, 4);
						year = (String) errTable.getValueAt(0, 5);
						dist = (String) errTable.getValueAt(0, 6);
						school = (String) errTable.getValueAt(0, 7);
					} catch (Exception geterrinfo) {
						System.out
								.println("In 'printErrorsToPrinter', Exception prtErrors is:  "
										+ geterrinfo.toString());
					}
					if (sidno == null) {
						sidno = "";
					}
					sidno = sidno.trim();
					if (course == null) {
						course = "";
					}
					course = course.trim();
					if (grade == null) {
						grade = "";
					}
					grade = grade.trim();
					if (year == null) {
						year = "";
					}
					year = year.trim();
					if (dist == null) {
						dist = "";
					}
					dist = dist.trim();
					if (school == null) {
						school = "";
					}
					school = school.trim();

					String headerS = "";
					String subheaderS = "SCH:  " + school + " FOR YEAR " + year;
					String left1S = "Dist:  " + dist;
					String left2S = "";
					String left3S = "";
					String right1S = "";
					String right2S = "";
					String footleft1S = "";
					String footleft2S = "";
					String footright1S = "scRequestAudit";

					// Unrecognised codes leave headerS empty, so the title becomes just " For "
					// plus the student.
					if (myHeaderS.equals("ob")) {
						headerS = "Obsolete Courses";
					} else if (myHeaderS.equals("nc")) {
						headerS = "No Matching Course Master";
					} else if (myHeaderS.equals("du")) {
						headerS = "Duplicate Requests";
					} else if (myHeaderS.equals("ms")) {
						headerS = "No Matching Master Schedule Course";
					} else if (myHeaderS.equals("rt")) {
						headerS = "No Matching Requested Teacher In Master Schedule";
					} else if (myHeaderS.equals("gdl")) {
						headerS = "Grade Level Mismatch";
					}
					headerS = headerS + " For " + myStudentS;
					Vector colsV = new Vector(1, 1);
					Vector origColsV = new Vector(1, 1);
					int numcolsI = errTable.getColumnModel().getColumnCount();
					try {
						for (int nI = 0; nI < numcolsI; nI++) {
							colsV.addElement(
									errTable.getColumnModel().getColumn(nI));
						}
						origColsV = (Vector) colsV.clone();
					} catch (Exception saveorigcols) {
						System.out
								.println("in print error action, exception saveorigcols is:  "
										+ saveorigcols.toString());
					}

					try {
						TableColumn sidCol = errTable.getColumnModel()
								.getColumn(0);
						TableColumn recnoCol = errTable.getColumnModel()
								.getColumn(9);
						// Both column objects are fetched before either is removed, so index 9
						// still refers to the original tenth column. Removing index 0 first would
						// shift every later index down by one.
						errTable.getColumnModel().removeColumn(sidCol);
						errTable.getColumnModel().removeColumn(recnoCol);
					} catch (Exception removeerrorheads) {
						System.out
								.println("in print action, exception removeerrorheads is:  "
										+ removeerrorheads.toString());
					}
					new miscPrintJasperReport(
							errTable, 1, headerS, subheaderS, left1S, left2S,
							left3S, right1S, right2S, footleft1S, footleft2S,
							footright1S, 9, 9);
					try {
						int nocolsI = errTable.getColumnModel()
								.getColumnCount();
						// Clears all remaining view columns by always removing index 0. The bound
						// nocolsI is read once, before any removal, so the loop runs the right
						// number of times.
						for (int nI = 0; nI < nocolsI; nI++) {
							errTable.getColumnModel()
									.removeColumn(errTable.getColumnModel()
											.getColumn(0));
						}
						// restore columns from original saved columns
						for (int cI = 0; cI < origColsV.size(); cI++) {
							errTable.getColumnModel().addColumn(
									(TableColumn) origColsV.elementAt(cI));
						}
					} catch (Exception restoreteamhead) {
						System.out
								.println("in method 'printErrorsToPrinter', exception restoreteamhead is:  "
										+ restoreteamhead.toString());
					}
				} catch (Exception printerrtbl) {
					// Closes the wait message before the error dialog. dm is set to null, so the
					// later close below throws a NullPointerException, which its empty catch
					// absorbs.
					try {
						dm.setVisible(false);
						dm = null;
					} catch (Exception closedm) {
					}
					System.out
							.println("in error listing print button action, exception 'printerrtbl' is:  "
									+ printerrtbl.toString());
					printerrtbl.printStackTrace();
					new showDialog(
							getContentPane(),
							"Problem found while attempting to print.\n\nERROR:\n\n"
									+ printerrtbl.toString(), true);
				}
				try {
					dm.setVisible(false);
					dm = null;
				} catch (Exception closedm) {
				}
			} catch (Exception prtErrors) {
				mDialog = new showDialog(getContentPane(),
						"Unable to print the report!!!", true);
				System.out
						.println("In 'printErrorsToPrinter', Exception prtErrors is:  "
								+ prtErrors);
				System.out
						.println("Unable to print the errors for:  "
								+ myHeaderS);
			}
		}

		Vector getObsInvRecords(String sidnoToFindS, Vector obsInvV) {
			// A null input is returned as null, not as an empty vector, so callers must handle
			// null.
			if (obsInvV == null) {
				return obsInvV;
			}
			Vector myobsInvV = new Vector(1, 1);

			try {
				int numRowsInVectorI = obsInvV.size();
				if (numRowsInVectorI > 0) {
					Vector colsV = new Vector(1, 1);
					Vector mycolV = new Vector(1, 1);
					int nextNdexI = 0;
					String mySidnoS = "";
					String myCourseS = "";
					String myManSchedS = "";
					String myGradeS = "";
					String myYearS = "";
					String myDistS = "";
					String mySchoolS = "";
					String myDeleS = "";
					String myRecnumS = "";
					// A do-while loop is safe here only because the size check above guarantees at
					// least one row.
					do {
						colsV = new Vector(1, 1);
						// Rows must be Vectors whose elements 1 to 9 are Strings. A
						// ClassCastException aborts the whole scan and keeps only the rows
						// collected so far.
						colsV = (Vector) obsInvV.elementAt(nextNdexI);
						mySidnoS = (String) colsV.elementAt(1);
						if (mySidnoS == null) {
							mySidnoS = "";
						}
						mySidnoS = mySidnoS.trim();
						// sidnoToFindS is used as given, untrimmed, against the trimmed stored
						// sid.
						if (mySidnoS.equals(sidnoToFindS)) {
							// If a field read fails partway, values from the previous matching
							// row, or the initial blanks, remain in the later variables, and the
							// row is still added.
							try {
								myCourseS = (String) colsV.elementAt(2);
								myManSchedS = (String) colsV.elementAt(3);
								myGradeS = (String) colsV.elementAt(4);
								myYearS = (String) colsV.elementAt(5);
								myDistS = (String) colsV.elementAt(6);
								mySchoolS = (String) colsV.elementAt(7);
								myDeleS = (String) colsV.elementAt(8);
								myRecnumS = (String) colsV.elementAt(9);

								if (mySidnoS == null) {
									mySidnoS = "";
								}
								mySidnoS = mySidnoS.trim();
								if (myCourseS == null) {
									myCourseS = "";
								}
								myCourseS = myCourseS.trim();
								if (myGradeS == null) {
									myGradeS = "";
								}
								myGradeS = myGradeS.trim();
								if (myManSchedS == null) {
									myManSchedS = "";
								}
								myManSchedS = myManSchedS.trim();
								if (myYearS == null) {
									myYearS = "";
								}
								myYearS = myYearS.trim();
								if (myDistS == null) {
									myDistS = "";
								}
								myDistS = myDistS.trim();
								if (mySchoolS == null) {
									mySchoolS = "";
								}
								mySchoolS = mySchoolS.trim();
								if (myDeleS == null) {
									myDeleS = "";
								}
								myDeleS = myDeleS.trim();
								if (myRecnumS == null) {
									myRecnumS = "";
								}
								myRecnumS = myRecnumS.trim();
							} catch (Exception getobsInvVecEx) {
								System.out
										.println("in 'getObsInvRecords', Exception getobsInvVecEx is:  "
												+ getobsInvVecEx);
								System.out
										.println("unable to get all values from obsInvV, will use 'blanks'");
							}
							mycolV = new Vector(1, 1);
							// Column 0, the name, is always left blank in the returned rows.
							mycolV.addElement("");
							mycolV.addElement(mySidnoS);
							mycolV.addElement(myCourseS);
							mycolV.addElement(myManSchedS);
							mycolV.addElement(myGradeS);
							mycolV.addElement(myYearS);
							mycolV.addElement(myDistS);
							mycolV.addElement(mySchoolS);
							mycolV.addElement(myDeleS);
							mycolV.addElement(myRecnumS);

							myobsInvV.addElement(mycolV);
						}
					} while (++nextNdexI < numRowsInVectorI);
				}
			} catch (Exception obsInvEx) {
				mDialog = new showDialog(getContentPane(),
						"Unable to show the detail", true);
				System.out
						.println("in 'getObsInvRecords', Exception obsInvEx is:  "
								+ obsInvEx);
				System.out
						.println("Unable to get obsolete course records for displaying in the obsolete records dialog");
			}
			return myobsInvV;
		}

                public void setErrorColumnSizes(JTable errTable) {
                        try {
                                TableColumn column = null;
                                Component comp = null;
                                int headerWidth = 0;
                                int cellWidth = 0;
                                int numCols = 0;
                                numCols = errTable.getModel().getColumnCount();
                                // This is called before the per-column widths are set, so the
                                // preferred and actual widths assigned below are applied last.
                                errTable.sizeColumnsToFit(0);

                                for (int ii = 0; ii < numCols; ii++) {
                                        column = errTable.getColumnModel().getColumn(ii);
                                        // The loop gives up on a null column, and the columns
                                        // after it keep whatever widths they had.
                                        if (column == null)
                                                return;

                                        // Each comparison calls the header lookup again. A name
                                        // that is not found returns -1, and -1 never equals a
                                        // model index, so a missing header just falls through to
                                        // the next branch.
                                        if (column.getModelIndex() == getErrorTblColNumByHeadName(
                                                        "Sidno", errTable)) {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(75);
                                                column.setPreferredWidth(70);
                                                column.setWidth(70);
                                        } else if (column.getModelIndex() == getErrorTblColNumByHeadName(
                                                        "Course Name", errTable)) {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(300);
                                                column.setPreferredWidth(175);
                                                column.setWidth(175);
                                        } else if (column.getModelIndex() == getErrorTblColNumByHeadName(
                                                        "Manually Sched", errTable)
                                                        || column.getModelIndex() == getErrorTblColNumByHeadName(
                                                                        "Req. Tea Name", errTable)) {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(300);
                                                column.setPreferredWidth(125);
                                                column.setWidth(125);
                                        } else if (column.getModelIndex() == getErrorTblColNumByHeadName(
                                                        "Grade", errTable)) {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(100);
                                                column.setPreferredWidth(60);
                                                column.setWidth(60);
                                        } else if (column.getModelIndex() == getErrorTblColNumByHeadName(
                                                        "Year", errTable)) {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(100);
                                                column.setPreferredWidth(80);
                                                column.setWidth(80);
                                        } else if (column.getModelIndex() == getErrorTblColNumByHeadName(
                                                        "Dist", errTable)
                                                        || column.getModelIndex() == getErrorTblColNumByHeadName(
                                                                        "School", errTable)) {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(100);
                                                column.setPreferredWidth(60);
                                                column.setWidth(60);
                                        } else if (column.getModelIndex() == getErrorTblColNumByHeadName(
                                                        "Delete", errTable)) {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(100);
                                                column.setPreferredWidth(60);
                                                column.setWidth(60);
                                        } else {
                                                column.setMinWidth(0);
                                                column.setMaxWidth(200);
                                                column.setPreferredWidth(0);
                                                column.setWidth(0);
                                        }
                                } // end for loop
                        } catch (Exception e) {
                                System.out
                                                .println("in setColumnSizes for errTable, Exception e is: "
                                                                + e);
                        }
                }// end method setErrorColumnSizes()

                /**
                 * This returns the view index of the first column whose trimmed header equals the
                 * trimmed headerS, or -1 for a null, blank or unmatched name, or a table with no
                 * columns. Every exception is caught and also gives -1, so callers must treat -1
                 * as "not present".
                 */
                int getErrorTblColNumByHeadName(String headerS, JTable errTable) {

                        /*
                         * this method returns the column number corresponding to a source table's
                         * column header, otherwise it returns -1
                         */

                        try {
                                if (headerS == null)
                                        headerS = "";
                                headerS = headerS.trim();// remove leading and trailing spaces
                                // This flag is reset on every lookup and set only when "Req. Tea
                                // Name" is asked for. The model reads it while the headers are
                                // scanned below, so any later lookup for another name flips column
                                // 3 back to "Manually Sched". The flag is shared state, so lookups
                                // must not be reordered casually.
                                usereqheadBool = false;
                                if (headerS.equals("Req. Tea Name")) // for error table only
                                        usereqheadBool = true;
                                // Blank names are rejected after the flag is reset, so looking up
                                // a blank name also clears the "Req. Tea Name" mode.
                                if (headerS.equals(""))
                                        return -1;
                                try {
                                        if (errTable.getColumnCount() > 0) {
                                                for (int nextCol = 0; nextCol < errTable
                                                                .getColumnCount(); nextCol++) {
                                                        String nextHeaderS = errTable
                                                                        .getColumnName(nextCol);
                                                        if (nextHeaderS == null)
                                                                nextHeaderS = "";
                                                        nextHeaderS = nextHeaderS.trim(); // remove leading and
                                                        // trailing spaces
                                                        if (nextHeaderS.equals(headerS))
                                                                return nextCol;
                                                }
                                                System.out
                                                                .println("No matching column was found in method 'getColNumByHeadName' of 'scRequestAudit-error table', returning -1:");
                                                return -1;
                                        }
                                } catch (Exception ee1) {
                                        System.out
                                                        .println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'scRequestAudit-error table', returning -1:\n exception is: \n"
                                                                        + ee1);
                                        return -1;
                                }
                                // This is reached only when the table reports zero columns.
                                return -1; // invalid table

                        } catch (Exception ee) {
                                System.out
                                                .println("Unable to get the column number in method 'getColNumByHeadName' of 'scRequestAudit-error table', returning -1:\n exception is: \n"
                                                                + ee);
                                return -1;
                        }
                } // end method getColNumByHeadName(String,JTable)

                public void tableChanged(TableModelEvent e) {
                }

                /**
                 * The selected row, column and adjusting state are read but not used further. The
                 * effect of this handler is to revalidate and repaint the table, its panel and the
                 * frame.
                 */
                public void valueChanged(ListSelectionEvent e) {
                        int selectedRow = 0;
                        int selectedCol = 0;
                        boolean isAdjustingBool = false;
                        try {
                                isAdjustingBool = e.getValueIsAdjusting();
                                selectedCol = errTable.getSelectedColumn();
                                selectedRow = errTable.getSelectedRow();
                                // Repaint failures are swallowed silently, so a selection change
                                // never reports an error.
                                try {
                                        errTable.revalidate();
                                        errTable.repaint();
                                        errTablePanel.revalidate();
                                        errTablePanel.repaint();
                                        this.repaint();

                                } catch (Exception valEx) {
                                }
                        } catch (Exception obsTblEx) {
                                System.out
                                                .println("in valueChanged for obsolete, duplicate error table");
                                System.out.println("Exception obsTblEx is:  " + obsTblEx);
                        }
                } // end method valueChanged()

                public void columnSelectionChanged(ListSelectionEvent e) {
                }

                public void columnMoved(TableColumnModelEvent e) {
                }

                public void columnRemoved(TableColumnModelEvent e) {
                }

                public void columnMarginChanged(ChangeEvent e) {
                }

                public void columnAdded(TableColumnModelEvent e) {
                }

                // inner class used for ObsoleteTable Model only
                class ObsoleteInvalidModel extends AbstractTableModel {

                        /**
                         * The row and column counts are stored separately from the vectors.
                         * getRowCount and getColumnCount report the counts given at construction
                         * even if dataV holds a different number of rows.
                         */
                        Vector dataV = new Vector(1, 1);
                        Vector headerV = new Vector(1, 1);
                        int numRowsI;
                        int numColsI;

                        public ObsoleteInvalidModel(Vector dataSource, Vector headers,
                                        int numTableRows, int numTableCols) {
                                super();

                                dataV = dataSource;
                                headerV = headers;
                                numRowsI = numTableRows;
                                numColsI = numTableCols;

                        }// end constructor

                        /**
                         * Cells are never editable through the table UI, so setValueAt is reached
                         * only from code.
                         */
                        public boolean isCellEditable(int row, int col) {
                                return false;
                        }

                        public int getRowCount() {
                                return numRowsI;
                        }// end getRowCount()

                        public int getColumnCount() {
                                return numColsI;
                        }// end getColumnCount()

                        /**
                         * Each element of dataV is expected to be a Vector holding one row. A row
                         * shorter than col, or a non-Vector element, throws here.
                         */
                        public Object getValueAt(int row, int col) {
                                return ((Vector) dataV.elementAt(row)).elementAt(col);
                        }// end getValueAt()

                        /**
                         * The first attempt treats the value as a whole row Vector and replaces
                         * row myRowI. If the cast fails, for example when a String is passed, the
                         * catch block rebuilds the full row from the current cells with the new
                         * value substituted, then calls itself again with that Vector.
                         */
                        public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {

                                /*
                                 * A cell may pass a whole row vector or a single String value; a
                                 * String is merged into a new row vector which is then stored
                                 */

                                try {
                                        Vector myRowV = new Vector(1, 1);
                                        // The Vector allocated above is discarded. A non-Vector
                                        // argument throws ClassCastException here, before dataV is
                                        // touched, which sends control to the per-cell merge path.
                                        myRowV = (Vector) myRowVectorV;
                                        // setElementAt needs an existing row, so myRowI must
                                        // already be in the range 0 to dataV.size() - 1. It cannot
                                        // append a new row.
                                        dataV.setElementAt(myRowV, myRowI);

                                        try {
                                                fireTableRowsUpdated(myRowI, myRowI);
                                        } catch (Exception e) {
                                                System.out.println(e);
                                                System.out
                                                                .println("Exception in 'setValueAt' of 'scRequestAudit'. Unable to change table errTable");
                                                return;
                                        }

                                } catch (Exception setValueEx) {
                                        try {
                                                Vector tempRowV = new Vector(1, 1);
                                                // Only a String is accepted here. Any other
                                                // non-Vector type fails this cast, and the failure
                                                // is only printed by the outer handler.
                                                String newValS = (String) myRowVectorV;
                                                String myname = "";
                                                String mysid = "";
                                                String mycourse = "";
                                                String mymansched = "";
                                                String mygrade = "";
                                                String myyr = "";
                                                String mydist = "";
                                                String mysch = "";
                                                String mydelete = "";
                                                String myrecnum = "";

                                                // Each field takes the new value if myColI is its
                                                // column, otherwise it keeps the current cell value.
                                                // The current value is read with toString(), so a
                                                // null cell throws and the whole update is dropped.
                                                if (myColI == getErrorTblColNumByHeadName("Name",
                                                                errTable))
                                                        myname = newValS;
                                                else
                                                        myname = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Name", errTable))
                                                                        .toString();
                                                if (myColI == getErrorTblColNumByHeadName("Sidno",
                                                                errTable))
                                                        mysid = newValS;
                                                else
                                                        mysid = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Sidno", errTable))
                                                                        .toString();
                                                if (myColI == getErrorTblColNumByHeadName(
                                                                "Course Name", errTable))
                                                        mycourse = newValS;
                                                else
                                                        mycourse = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Course Name",
                                                                                        errTable)).toString();
                                                if (myColI == getErrorTblColNumByHeadName(
                                                                "Manually Sched", errTable))
                                                        mymansched = newValS;
                                                else
                                                        mymansched = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Manually Sched",
                                                                                        errTable)).toString();
                                                // This assigns mymansched again, overwriting the
                                                // "Manually Sched" value read just above. The
                                                // rebuilt row therefore holds ten values, with
                                                // position 3 taken from whichever of the two headers
                                                // resolves.
                                                if (myColI == getErrorTblColNumByHeadName(
                                                                "Req. Tea Name", errTable))
                                                        mymansched = newValS;
                                                else
                                                        mymansched = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Req. Tea Name",
                                                                                        errTable)).toString();
                                                if (myColI == getErrorTblColNumByHeadName("Grade",
                                                                errTable))
                                                        mygrade = newValS;
                                                else
                                                        mygrade = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Grade", errTable))
                                                                        .toString();
                                                if (myColI == getErrorTblColNumByHeadName("Year",
                                                                errTable))
                                                        myyr = newValS;
                                                else
                                                        myyr = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Year", errTable))
                                                                        .toString();
                                                if (myColI == getErrorTblColNumByHeadName("Dist",
                                                                errTable))
                                                        mydist = newValS;
                                                else
                                                        mydist = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Dist", errTable))
                                                                        .toString();
                                                if (myColI == getErrorTblColNumByHeadName("School",
                                                                errTable))
                                                        mysch = newValS;
                                                else
                                                        mysch = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("School", errTable))
                                                                        .toString();
                                                if (myColI == getErrorTblColNumByHeadName("Delete",
                                                                errTable))
                                                        mydelete = newValS;
                                                else
                                                        mydelete = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Delete", errTable))
                                                                        .toString();
                                                if (myColI == getErrorTblColNumByHeadName("Record",
                                                                errTable))
                                                        myrecnum = newValS;
                                                else
                                                        myrecnum = getValueAt(myRowI,
                                                                        getErrorTblColNumByHeadName("Record", errTable))
                                                                        .toString();

                                                // The order here must match getColumnName, from 0
                                                // ("Name") to 9 ("Record"), because the row is
                                                // stored positionally. For example, the value at
                                                // index 4 is shown under "Grade".
                                                tempRowV.addElement(myname);
                                                tempRowV.addElement(mysid);
                                                tempRowV.addElement(mycourse);
                                                tempRowV.addElement(mymansched);
                                                tempRowV.addElement(mygrade);
                                                tempRowV.addElement(myyr);
                                                tempRowV.addElement(mydist);
                                                tempRowV.addElement(mysch);
                                                tempRowV.addElement(mydelete);
                                                tempRowV.addElement(myrecnum);
                                                // This recursive call now passes a Vector, so it
                                                // takes the direct path and does not recurse again.
                                                setValueAt(tempRowV, myRowI, myColI);
                                        } catch (Exception e2) {
                                                System.out
                                                                .println("Exception e2 in 'setValueAt' of errTable is:  "
                                                                                + e2);
                                        }
                                }
                        }

                        /**
                         * Every column reports Object, so the table renders every value with the
                         * default string renderer.
                         */
                        public Class getColumnClass(int col) {
                                return Object.class;

                        }// end getColumnClass()

                        public String getColumnName(int col) {
                                switch (col) {
                                case 0:
                                        return "Name";
                                case 1:
                                        return "Sidno";
                                case 2:
                                        return "Course Name";
                                case 3:
                                        // Header names are looked up by text, so column 3 must
                                        // read "Req. Tea Name" at the moment the width or merge
                                        // logic asks for that header. getErrorTblColNumByHeadName
                                        // sets usereqheadBool just before it scans the headers,
                                        // and that flag decides what this column reports;
                                        // otherwise it reads "Manually Sched".
                                        return usereqheadBool ? "Req. Tea Name" : "Manually Sched";
                                case 4:
                                        return "Grade"; // grade
                                case 5:
                                        return "Year"; // year
                                case 6:
                                        return "Dist"; // dist
                                case 7:
                                        return "School"; // sch
                                case 8:
                                        return "Delete"; // delete
                                case 9:
                                        return "Record"; // recordnumber

                                // Indexes beyond 9 return null. getErrorTblColNumByHeadName turns
                                // that into an empty header, so no name lookup can match such a
                                // column.
                                default:
                                        return null;
                                }
                        }// end getColumnName()
                }// end of inner class ObsoleteInvalidModel
	}

        class setupDialog extends JDialog {

                Container mypane;
                String mpermitS = "";
                PAMSLabel yearL = new PAMSLabel(" Year:", "Year to process", true, false);
                PAMSLabel distL = new PAMSLabel("  District:", "District to process", true,
                                false);
                PAMSLabel schoolL = new PAMSLabel(" School:", "School to process", true,
                                false);
                PAMSLabel gPeriodL = new PAMSLabel("  No.  Semesters:",
                                "Number of semesters your school has", true, false);
                PAMSLabel gdFromL = new PAMSLabel(" Stu Gd From:",
                                "Starting student grade range", true, false);
                PAMSLabel gdToL = new PAMSLabel("  Stu Gd To:",
                                "Ending student grade range", true, false);
                PAMSLabel numClassPdsL = new PAMSLabel(" No. Class Pds:",
                                "Number of class periods your school has", true, false);
                PAMSLabel spedL = new PAMSLabel("  SPED:",
                                "Select to skip special education students", true, false);
                JRadioButton printerRadioScrnB = new JRadioButton("To Screen");
                JRadioButton printerRadioPrinterB = new JRadioButton("To Printer");

                JRadioButton coursebyschRB = new JRadioButton("Use Crs Sch No.", false);
                /**
                 * These buttons take their initial state from the outer frame's fields when the
                 * dialog is built. Later changes to those fields do not update the buttons.
                 */
                JRadioButton inclopt3RB = new JRadioButton("Include Opt 3 Stus",
                                inclopt3Bool);
                JRadioButton opt3onlyRB = new JRadioButton("Include Opt 3 Stus Only",
                                opt3onlyBool);

                PAMSComboBox yearCB = new PAMSComboBox();
                /**
                 * getDists() is called while the fields are being initialized, before the
                 * constructor body runs. It therefore cannot depend on mDistS or any other value
                 * the constructor assigns.
                 */
                PAMSComboBox distCB = new PAMSComboBox(getDists());
                PAMSComboBox schoolCB = new PAMSComboBox();
                PAMSComboBox gPeriodCB = new PAMSComboBox();
                PAMSComboBox gdFromCB = new PAMSComboBox();
                PAMSComboBox gdToCB = new PAMSComboBox();
                PAMSComboBox numClassPdsCB = new PAMSComboBox();
                JRadioButton skipSpedRB = new JRadioButton("Skip SPED Stus");
                JTable coreCatTable;
                UIButton okB = new UIButton("Ok");
                UIButton quitB = new UIButton("Quit");
                JLabel spacer1L = new JLabel(" ");
                JLabel spacer2L = new JLabel(" ");
                /**
                 * There are five rows of four cells, which fits the label and combo-box pairs
                 * declared above, laid out two pairs per row.
                 */
                JPanel panel1 = new JPanel(new GridLayout(5, 4));
                JPanel setupMidPanel = new JPanel(new BorderLayout());
                JPanel optPanel = new JPanel(new GridLayout(1, 2));
                JPanel panel2 = new JPanel(new GridLayout(1, 1));
                JPanel panel3 = new JPanel(new GridLayout(1, 4));
                JPanel outPanel1 = new JPanel(new GridLayout(1, 1));
                JPanel outPanel2 = new JPanel(new GridLayout(1, 1));
                JPanel outPanel3 = new JPanel(new GridLayout(1, 1));
                String mDistS = "";
                String mSchoolS = "";
                String mYearS = "";
                showDialog mDialog;
                Master mMaster;
                coreGroupsModel cgModel;
                TableSorter myTableSort;
                JScrollPane scrollPane;

                /**
                 * This shadows the outer class's userselBool. The constructor sets only the
                 * dialog's copy.
                 */
                public boolean userselBool = false;

                public String oldYrS = "";
                public String oldDistS = "";
                public String oldSchS = "";
                public String oldGdPdS = "";
                public String oldNumPdS = "";
                public String oldSpedS = "";
                public String oldFrGradeS = "";
                public String oldToGradeS = "";
                public Vector myCoreGroupsV = new Vector(1, 1);

                /**
                 * Other code can read this public flag after the modal dialog returns, to tell an
                 * "Ok" close from a quit.
                 */
                public boolean okClickedBool = false;
                boolean toScreenB = true; // default
                boolean manuallySchedBool = false;
                String setupOrigSchS = "";
                int screenWidth = 0;
                int screenHeight = 0;
                scUtility scu = null;

                public setupDialog(Frame myFrame, showDialog myDialog, String myDistS,
                                String mySchoolS, String myYearS, Master myMaster,
                                Container inpane, String inpermitS, boolean inuserselBool,
                                String inorigSchS, int screenWidth, int screenHeight) {
                        // The dialog is modal, so once it is shown it blocks input to its owner
                        // frame until it is closed.
                        super(myFrame, "Setup Options", true);
                        try {
                                mMaster = myMaster;
                                mDialog = myDialog;
                                mDistS = myDistS;
                                mSchoolS = mySchoolS;
                                mYearS = myYearS;
                                mypane = inpane;
                                mpermitS = inpermitS;
                                userselBool = inuserselBool;
                                this.screenWidth = screenWidth;
                                this.screenHeight = screenHeight;
                                // Layout is built before pack(), so the packed size reflects the
                                // components that initDialog adds.
                                initDialog(mypane, mpermitS);
                                this.pack();
                        } catch (Exception setupdialconst) {
                                System.out
                                                .println("in constructor of setupDialog, exception 'setupdialconst' is:  "
                                                                + setupdialconst.toString());
                        }
                }// end constructor

        void initDialog(Container mypane, String mpermitS) {
            // A failure here is only logged; setup continues with scu left null.
            try {
                scu = new scUtility();
            } catch (Exception initscu) {
                System.out.println("in initDialog of setupDialog, exception \'initscu\' is:  " +
                                   initscu.toString());
            }
            try {
                manualReader mread = new manualReader();
                Vector crsgradesV = new Vector(1, 1);
                try {
                    // If reading fails, crsgradesV keeps whatever it held and the setup continues
                    // with it.
                    crsgradesV = mread.getVector("coursegrades");
                    // strip empty values from list
                    if (crsgradesV != null && crsgradesV.size() > 0) {
                        for (int tI = 0; tI < crsgradesV.size(); tI++) {
                            String cgdS =
                                crsgradesV.elementAt(tI).toString();
                            if (cgdS == null) {
                                cgdS = "";
                            }
                            cgdS = cgdS.trim();
                            if (cgdS.equals("")) {
                                crsgradesV.removeElementAt(tI);
                                // recheck the element that moved into this slot
                                tI--;
                            }
                        }
                    }

                } catch (Exception getcrsgrades) {
                    System.out.println("exception getcrsgrades is:  " +
                                       getcrsgrades.toString());
                }


                // Both grade boxes are built from the same filtered list and replace the
                // field-initialized boxes. This must happen before they are added to panel1, or
                // the empty boxes would be shown.
                gdFromCB = new PAMSComboBox(crsgradesV);
                gdToCB = new PAMSComboBox(crsgradesV);
                Vector clspdsV = buildClassPeriods();
                numClassPdsCB = new PAMSComboBox(clspdsV);
                // Reads the last run's values into mYearS, mDistS and mSchoolS. It must run before
                // the year, district and school boxes are filled and selected below.
                clspdsV = null;
                // fill settings from last run
                getSetupValuesFromFile();

                toScreenB = true;
                Color panelbg = new Color(102, 153, 153);
                Color yellowColor = new Color(250, 251, 206);

                String coursetipS = "<html><body>Use Crs Sch No.:<br><br>" +
                                    " Select to limit courses by school number.<br>" +
                                    "All course lookup processes will use<br>" +
                                    "this option.</body></html>";

                // set up radio buttons
                printerRadioScrnB.setBackground(panelbg);
                printerRadioScrnB.setForeground(yellowColor);
                printerRadioScrnB.setSelected(true);
                printerRadioScrnB.setBorder(new BevelBorder(BevelBorder.RAISED));
                printerRadioScrnB.setBorder(BorderFactory.createLoweredBevelBorder());
                printerRadioScrnB.setToolTipText("select to print to screen");
                printerRadioScrnB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        RadioScrnB_actionPerformed(e);
                    }
                });
                printerRadioPrinterB.setBackground(panelbg);
                printerRadioPrinterB.setForeground(yellowColor);
                printerRadioPrinterB.setSelected(false);
                printerRadioPrinterB.setBorder(new BevelBorder(BevelBorder.RAISED));
                printerRadioPrinterB.setBorder(BorderFactory.createLoweredBevelBorder());
                printerRadioPrinterB.setToolTipText("select to print to printer");
                printerRadioPrinterB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        RadioPrinterB_actionPerformed(e);
                    }
                });

                // set up panels
                panel1.setBackground(panelbg);
                panel2.setBackground(panelbg);
                optPanel.setBackground(panelbg);
                panel3.setBackground(panelbg);

                outPanel1.setBackground(panelbg);
                outPanel2.setBackground(panelbg);
                outPanel3.setBackground(panelbg);

                panel1.add(yearL);
                // Replaces the field-initialized year box. Listeners and settings must be attached
                // to this new instance, which is why they follow.
                yearCB = getYears();
                yearCB.setToolTipText("Select a year for the audit");
                yearCB.setBorder(new BevelBorder(BevelBorder.RAISED));
                yearCB.setEditable(true);
                try {
                    yearCB.setSelectedItem(mYearS);
                } catch (Exception setyr) {
                    setyr.printStackTrace();
                }
                distCB.setBorder(new BevelBorder(BevelBorder.RAISED));
                distCB.setToolTipText("Select your district");
                distCB.setEditable(true);
                try {
                    distCB.setSelectedItem(mDistS);
                } catch (Exception setyr) {
                    setyr.printStackTrace();
                }

                // Built with the saved school, but the selection is then set to origSchS.
                schoolCB = new PAMSComboBox(getSchools(mSchoolS));
                schoolCB.setBorder(new BevelBorder(BevelBorder.RAISED));
                schoolCB.setToolTipText("Select school to audit");
                schoolCB.setEditable(true);
                try {
                    schoolCB.setSelectedItem(origSchS);
                } catch (Exception setsch) {
                    setsch.printStackTrace();
                }

                yearCB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            String tyrS =
                                yearCB.getSelectedItem().toString();
                            if (tyrS == null) {
                                tyrS = "";
                            }
                            tyrS = tyrS.trim();
                            String tdistS =
                                distCB.getSelectedItem().toString();
                            if (tdistS == null) {
                                tdistS = "";
                            }
                            tdistS = tdistS.trim();
                            String tschnumS =
                                schoolCB.getSelectedItem().toString();
                            if (tschnumS == null) {
                                tschnumS = "";
                            }
                            tschnumS = tschnumS.trim();
                            // The school to reselect falls back in order: the current selection,
                            // then schoolNumberS, then origSchS.
                            String defschS = tschnumS;
                            if (defschS == null) {
                                defschS = "";
                            }
                            defschS = defschS.trim();
                            if (defschS.equals("")) {
                                defschS = schoolNumberS;
                            }
                            if (defschS.equals("")) {
                                defschS = origSchS;
                            }
                            // Changing year or district rebuilds the school list for that pair
                            // while trying to keep the chosen school.
                            refreshschcombo(tyrS, tdistS, defschS);
                        } catch (Exception getdists) {
                            getdists.printStackTrace();
                        }
                    }
                });

                panel1.add(yearCB);

                panel1.add(distL);
                distCB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        try {
                            String tyrS =
                                yearCB.getSelectedItem().toString();
                            if (tyrS == null) {
                                tyrS = "";
                            }
                            tyrS = tyrS.trim();
                            String tmpdistS =
                                distCB.getSelectedItem().toString();
                            if (tmpdistS == null) {
                                tmpdistS = "";
                            }
                            tmpdistS = tmpdistS.trim();
                            String tschnumS =
                                schoolCB.getSelectedItem().toString();
                            if (tschnumS == null) {
                                tschnumS = "";
                            }
                            tschnumS = tschnumS.trim();
                            String defschS = tschnumS;
                            if (defschS == null) {
                                defschS = "";
                            }
                            defschS = defschS.trim();
                            if (defschS.equals("")) {
                                defschS = schoolNumberS;
                            }
                            if (defschS.equals("")) {
                                defschS = origSchS;
                            }
                            refreshschcombo(tyrS, tmpdistS, defschS);
                        } catch (Exception getdists) {
                            getdists.printStackTrace();
                        }
                    }
                });
                // A saved district is applied only when one was read from the file; otherwise the
                // default selection stays.
                if (!mDistS.equals("")) {
                    setComboValueFromFile(distCB, mDistS);
                }

                panel1.add(distCB);


                panel1.add(schoolL);

                //	if has KP, disable dist & school fields
                if (hasKP && !origSchS.equals("700")) {
                    try {
                        distCB.setEnabled(false);
                        String selschS = "";
                        try {
                            selschS = schoolCB.getSelectedItem().toString();
                        } catch (Exception getselsch) {
                        }
                        if (selschS == null) {
                            selschS = "";
                        }
                        selschS = selschS.trim();
                        int schnumI = 0;
                        try {
                            schnumI = Integer.parseInt(selschS);
                        } catch (Exception getsch) {
                        }
                        if (!selschS.equals("") && schnumI > 0 &&
                            !selschS.equals("000")) {
                            schoolCB.setEnabled(false);
                        }
                    } catch (Exception disableboxes) {
                        System.out.println("exception disableboxes is:  " +
                                           disableboxes.toString());
                    }
                }

                // if has KP and the district isn't 900, lock the district box
                if (hasKP && !origDistS.equals("900")) {
                    try {
                        distCB.setEnabled(false);
                    } catch (Exception ddist) {
                        ddist.printStackTrace();
                    }
                }

                panel1.add(schoolCB);

                panel1.add(gPeriodL);
                // Only 2 or 4 semesters are offered.
                Vector gpsV = new Vector(1, 1);
                gpsV.addElement("2");
                gpsV.addElement("4");
                gPeriodCB = new PAMSComboBox(gpsV);
                gPeriodCB.setBorder(new BevelBorder(BevelBorder.RAISED));
                gPeriodCB.setToolTipText("Select number of semesters in your school year");

                gPeriodCB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        setNonBlank(gPeriodCB);
                    }
                });
                panel1.add(gPeriodCB);

                panel1.add(numClassPdsL);
                numClassPdsCB.setBorder(new BevelBorder(BevelBorder.RAISED));
                numClassPdsCB.setToolTipText("Select number of class periods per day");
                numClassPdsCB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        setNonBlank(numClassPdsCB);
                    }
                });

                panel1.add(numClassPdsCB);
                skipSpedRB.setBackground(panelbg);
                skipSpedRB.setForeground(yellowColor);
                skipSpedRB.setToolTipText("Check to SKIP Sped students, uncheck to process them");
                panel1.add(spedL);
                panel1.add(skipSpedRB);

                panel1.add(gdFromL);
                // Shows up to 15 grades without scrolling.
                gdFromCB.setMaximumRowCount(15);
                gdFromCB.setEditable(true);
                gdFromCB.setBorder(new BevelBorder(BevelBorder.RAISED));
                gdFromCB.setToolTipText("Select starting grade to audit");
                gdFromCB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        verifyGrades(gdFromCB);
                    }
                });
                panel1.add(gdFromCB);


                panel1.add(gdToL);
                gdToCB.setMaximumRowCount(15);
                gdToCB.setEditable(true);
                gdToCB.setBorder(new BevelBorder(BevelBorder.RAISED));
                gdToCB.setToolTipText("Select ending grade to audit");
                gdToCB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        verifyGrades(gdToCB);
                    }
                });
				panel1.add(gdToCB);
				
				inclopt3RB.addActionListener(new ActionListener( ) {
				                public void actionPerformed(ActionEvent ae) {
                                    try {
									// "Only" implies "include", so clearing include also clears
									// only. Checking only does not check include.
									if (!inclopt3RB.isSelected()) {
									  opt3onlyRB.setSelected(false);
									}
				                    inclopt3Bool = inclopt3RB.isSelected();
				                    opt3onlyBool = opt3onlyRB.isSelected();
									} catch (Exception optsel) {
									   optsel.printStackTrace();
									}
				                }
				            });	

				opt3onlyRB.addActionListener(new ActionListener( ) {
				                public void actionPerformed(ActionEvent ae) {
                                    try {
				                    inclopt3Bool = inclopt3RB.isSelected();
				                    opt3onlyBool = opt3onlyRB.isSelected();
									} catch (Exception optsel) {
									   optsel.printStackTrace();
									}
				                }
				            });	

				// setSelected does not fire the action listeners, so restoring the saved state
				// here does not rewrite inclopt3Bool or opt3onlyBool.
				inclopt3RB.setSelected(inclopt3Bool);

				opt3onlyRB.setSelected(opt3onlyBool);

				inclopt3RB.setBackground(panelbg);
				opt3onlyRB.setBackground(panelbg);

				inclopt3RB.setToolTipText("Include option 3 students");
				opt3onlyRB.setToolTipText("Include ONLY option 3 students");

				optPanel.add(inclopt3RB);
				optPanel.add(opt3onlyRB);

				panel1.add(new JLabel(" "));

                panel1.add(printerRadioScrnB);
                panel1.add(new JLabel(" "));
                panel1.add(printerRadioPrinterB);
				skipSpedRB.setBorder(new BevelBorder(BevelBorder.RAISED));

                Vector coreHeadersV = new Vector(1, 1);
                coreHeadersV.addElement("Select");
                coreHeadersV.addElement("Course Name (Transcript Group)");
                Vector coreCatsV = getCategories();
                // One table row per category; the row and column counts come from the same Vectors
                // passed as data.
                cgModel = new coreGroupsModel(coreCatsV, coreHeadersV, coreCatsV.size(), coreHeadersV.size());

                myTableSort = new TableSorter(cgModel);
                coreCatTable = new JTable(myTableSort);
                myTableSort.addMouseListenerToHeaderInTable(coreCatTable);


                try {
                    ExcelAdapter myEA = new ExcelAdapter(coreCatTable);
                } catch (Exception setexceladapter) {
                    setexceladapter.printStackTrace();
                }

                coreCatTable.addMouseListener(new MouseAdapter() {
                    public void mousePressed(MouseEvent e) {
                        try {
                            int selectedRowI =
                                coreCatTable.getSelectedRow();
                            int colClickedI =
                                coreCatTable.getSelectedColumn();
							// Only a click in the Select column toggles. A null or blank value
							// counts as "Yes", so the first click on such a row sets it to "No".
							if (selectedRowI > -1 && colClickedI == 0) {
                                String seleValueS =
                                    (String)coreCatTable.getValueAt(selectedRowI,
                                                                                  0);
                                if (seleValueS == null) {
                                    seleValueS = "Yes";
                                }
								seleValueS = seleValueS.trim();
                                if (seleValueS.equals("")) {
 seleValueS = "Yes";
                                }
								String coreDesc =
                                    (String)coreCatTable.getValueAt(selectedRowI,
                                                                                  1);
								if (coreDesc == null) {
 coreDesc = "";
                                }
								coreDesc = coreDesc.trim();
								// toggle the selection
								if (seleValueS.equals("Yes")) {
                                    seleValueS = "No";
                                } else {
                                    seleValueS = "Yes";
                                }

                                // The model receives a two-element Vector of the new selection and
                                // the description, not a plain string.
                                Vector newV = new Vector(1, 1);
                                newV.addElement(seleValueS);
                                newV.addElement(coreDesc);
								coreCatTable.getModel().setValueAt(newV,
                                                                                 selectedRowI,
                                                                                 colClickedI);
								coreCatTable.revalidate();
								coreCatTable.repaint();
                            }
                        } catch (Exception setYrsAction) {
                            System.out.println("in " + "myYrsList" +
                                               " mousePressed: Exception setYrsAction is:  " +
                                               setYrsAction);
                            System.out.println("in " + "myYrsList" +
                                               " mousePressed: unable to select selected year, defaulting to student year selected");
                        }
                    }
                });
				coreCatTable.getColumnModel();
				coreCatTable.getSelectionModel();

				// turn off auto-resize for horizontal scrolling
				coreCatTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                scrollPane = new JScrollPane(coreCatTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                       JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				coreCatTable.setBorder(new BevelBorder(BevelBorder.RAISED));
				setColumnSizes();

                setupMidPanel.add(optPanel,BorderLayout.NORTH);
                setupMidPanel.add(panel2, BorderLayout.CENTER);

                panel2.add(scrollPane);
                okB.setToolTipText("Click to start the audit");
                okB.setBackground(panelbg);
                panel3.add(spacer1L);
                panel3.add(okB);
                okB.setBorder(new BevelBorder(BevelBorder.RAISED));
				
				okB.addActionListener(new ActionListener() {
				    public void actionPerformed(ActionEvent e) {
                        try {
                            // Failure to close helper windows is ignored so the dialog still
                            // closes.
                            scUtility.closeAll();
                        } catch (Exception closeredbox) {
                        }
                        // save settings used into file
                        writeSetupToFile();
						myCoreGroupsV = getCoreGroupsFromTable();
					    okClickedBool = true;
                        setVisible(false);
                        dispose();
				    }
				});

				                // Closing with the window control saves the settings like OK does,
				                // but okClickedBool stays false, so no audit runs.
				                this.addWindowListener(new WindowAdapter() {
				                    public void windowClosing(WindowEvent e) {
                                        try {
                                            scUtility.closeAll();
                                        } catch (Exception closeredbox) {
                                        }
				                        // save settings used into file
				                        writeSetupToFile();
                                        setVisible(false);
                                        dispose();
				                    }
				                });
				quitB.setToolTipText("Click to exit the setup without running an audit");
				quitB.setBackground(panelbg);
				panel3.add(quitB);
				panel3.add(spacer2L);
				quitB.setBorder(new BevelBorder(BevelBorder.RAISED));

				// Quit closes without saving, so the settings file keeps the values from the last
				// OK or window close.
				quitB.addActionListener(new ActionListener() {
				    public void actionPerformed(ActionEvent e) {
                        try {
                            scUtility.closeAll();
                        } catch (Exception closeredbox) {
                        }
                        setVisible(false);
                        dispose();
				    }
				});

                outPanel1.add(panel1);

                outPanel2.add(setupMidPanel);

                outPanel3.add(panel3);
                outPanel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
                outPanel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
                outPanel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
                getContentPane().add(outPanel1, BorderLayout.NORTH);
                getContentPane().add(outPanel2, BorderLayout.CENTER);
                getContentPane().add(outPanel3, BorderLayout.SOUTH);
                // Applied after all controls exist so saved options can be set on them.
                setSetupOptionsFromFile();
                setSize(480, 440);

                // Places the dialog at the bottom-right of the screen, 30 px above the bottom
                // edge. For a 1024x768 screen and the 480x440 size, x = 544 and y = 298. Either
                // value is clamped to 2 so the dialog never starts off-screen.
                int xposI = screenWidth - getWidth();
                int yposI = screenHeight - getHeight() - 30;
                if (xposI < 2) {
                    xposI = 2;
                }
                if (yposI < 2) {
                    yposI = 2;
                }
                setLocation(xposI, yposI);


                try {
                    String heldbox = scUtility.readFile("[helpscRequestAudit]");
                    scUtility.manualsetredBoxBool = true;
                    // The red help box takes the width left of the dialog and is positioned to end
                    // where the dialog begins, so the two sit side by side at the same height.
                    int redwidthI = screenWidth - getWidth();
                    scUtility.xposI = getX() - redwidthI;
                    scUtility.yposI = getY();
                    scUtility.showRedBox(this,
                                              heldbox,
                                              "Student Request Audit  01/29/2009",
                                              redwidthI , getHeight(), false,
                                              true);
                } catch (Exception showseplaceredboxex) {
                    System.out.println("exception showseplaceredboxex is:  " +
                                       showseplaceredboxex.toString());
                    new showDialog(getContentPane(), "Unable to show the 'red box' help screen.",
                                                  true);
                }

                // Modal must be set before setVisible. The call then blocks until OK, Quit or the
                // window close disposes the dialog, so the caller sees the final okClickedBool.
                setModal(true);
                setVisible(true);
            } catch (Exception initEx) {
                // put up dialog box indicating action
                mDialog =
new showDialog(getContentPane(), "Unable to initialize the setup screen",
                                               true);
                System.out.println("Exception initEx is: " + initEx);
                System.out.println("Unable to process and display the setup screen");
            }
        }

		void RadioScrnB_actionPerformed(ActionEvent ae) {
			
			// Selecting Screen clears Printer; deselecting Screen selects Printer, so exactly one
			// output target is always chosen.
			toScreenB = printerRadioScrnB.isSelected();
			if (toScreenB)
				printerRadioPrinterB.setSelected(false);
			else
				printerRadioPrinterB.setSelected(true);
			
		}

		void RadioPrinterB_actionPerformed(ActionEvent ae) {
			
			// When the Printer button is selected, toScreenB is first set to true and then
			// cleared, so it ends false; when the button is deselected it stays false and Screen
			// is selected again. Either way the two buttons remain mutually exclusive.
			toScreenB = printerRadioPrinterB.isSelected();
			if (toScreenB) {
				printerRadioScrnB.setSelected(false);
				toScreenB = false;
			}
			else
				printerRadioScrnB.setSelected(true);
			
		}

		///***************************************************************************************
		void writeSetupToFile() {
			
			try {
				
				String yrS = "";
				
				try {
					//year
					yrS = yearCB.getSelectedItem().toString();
					if (yrS == null)
						yrS = "";
					yrS = yrS.trim();
					
				}catch (Exception yrEx) {
					System.out.println("in 'writeSetupToFile', Exception yrEx is:  " + yrEx);
					System.out.println("Unable to get year out of year combo");
				}
				
				String distUseS = "";
				
				try {
					//district
					distUseS = (String) distCB.getSelectedItem();
					if (distUseS == null)
						distUseS = "";
					distUseS = distUseS.trim();
					
				}catch (Exception distEx) {
					System.out.println("in 'writeSetupToFile', Exception distEx is:  " + distEx);
					System.out.println("Unable to get district out of district text field");
				}

				String schS = "";
				
				try {
					//school
					schS = schoolCB.getSelectedItem().toString();
					if (schS == null)
						schS = "";
					
					schS = schS.trim();
					
					//keep only the text before the first space
					int spaceLocI = -1;
					spaceLocI = schS.indexOf(" ", 0);
					if (spaceLocI > -1)
						schS = schS.substring(0, spaceLocI);
					
				}catch (Exception schEx) {
					System.out.println("in 'writeSetupToFile', Exception schEx is:  " + schEx);
					System.out.println("Unable to get school out of school combo");
				}
								
				String grdPdS = "";
				
				try {
					//gradingperiod
					grdPdS = gPeriodCB.getSelectedItem().toString();
					if (grdPdS == null)
						grdPdS = "";
					grdPdS = grdPdS.trim();
					
					//keep only the text before the first space
					int spaceLocI = -1;
					spaceLocI = grdPdS.indexOf(" ", 0);
					if (spaceLocI > -1)
						grdPdS = grdPdS.substring(0, spaceLocI);
					
				}catch (Exception grdpdEx) {
					System.out.println("in 'writeSetupToFile', Exception grdpdEx is:  " + grdpdEx);
					System.out.println("Unable to get grading period out of combo");
				}
				
				String noPdsDayS = "";
				
				try {
					//numPeriods
					noPdsDayS = numClassPdsCB.getSelectedItem().toString();
					if (noPdsDayS == null)
						noPdsDayS = "";
					noPdsDayS = noPdsDayS.trim();
					
					//keep only the text before the first space
					int spaceLocI = -1;
					spaceLocI = noPdsDayS.indexOf(" ", 0);
					if (spaceLocI > -1)
						noPdsDayS = noPdsDayS.substring(0, spaceLocI);
					
				}catch (Exception nodaysEx) {
					System.out.println("in 'writeSetupToFile', Exception nodaysEx is:  " + nodaysEx);
					System.out.println("Unable to get number of class pds in day out of combo");
				}
				
				boolean spedBool = false;
				
				try {
					//sped
					spedBool = skipSpedRB.isSelected();
					
				}catch (Exception spedEx) {
					System.out.println("in 'writeSetupToFile', Exception spedEx is:  " + spedEx);
					System.out.println("Unable to get sped out of sped check box");
				}

				String grdFromS = "";
				
				try {
					//gradefrom
					grdFromS = gdFromCB.getSelectedItem().toString();
					if (grdFromS == null)
						grdFromS = "";
					grdFromS = grdFromS.trim();
					
					//keep only the text before the first space
					int spaceLocI = -1;
					spaceLocI = grdFromS.indexOf(" ", 0);
					if (spaceLocI > -1)
						grdFromS = grdFromS.substring(0, spaceLocI);

				}catch (Exception frgdEx) {
					System.out.println("in 'writeSetupToFile', Exception frgdEx is:  " + frgdEx);
					System.out.println("Unable to get FROM grade out of combo");
				}
				
				String grdToS = "";
				
				try {
					//gradeto
					grdToS = gdToCB.getSelectedItem().toString();
					if (grdToS == null)
						grdToS = "";
					grdToS = grdToS.trim();
					
					//keep only the text before the first space
					int spaceLocI = -1;
					spaceLocI = grdToS.indexOf(" ", 0);
					if (spaceLocI > -1)
						grdToS = grdToS.substring(0, spaceLocI);

				}catch (Exception togdEx) {
					System.out.println("in 'writeSetupToFile', Exception togdEx is:  " + togdEx);
					System.out.println("Unable to get number of TO grade out of combo");
				}

				//now update the actual application title with the school that was selected
				//  in the setup dialog box and its name from the sponsor table
				try {
										
					String tselS = "";
					// The school name for the title comes from the sponsor row matching year,
					// district and school; if no row matches, the title shows only the code.
					tselS = "select spname from sponsor where spyear=? and spdistrict=? and spschool=?";
					ResultSet spRS = null;
					PreparedStatement spPS = null;
					spPS = dlink.prepareStatement(tselS, false);
					spPS.setString(1, yrS);
					spPS.setString(2, distUseS);
					spPS.setString(3, schS);
					spRS = spPS.executeQuery();
					String myRptSchoolNameS = "";
					// first() needs a scrollable result set, which depends on how dlink prepares
					// the statement; if it fails, the outer catch leaves the title as it was.
					if ((spRS != null) && (spRS.first()))
						myRptSchoolNameS = spRS.getString("spname");
					try {
						spRS.close();
						spRS = null;
					}catch (Exception closespRS) {
						//do nothing if the result set isn't open
					}

					if (myRptSchoolNameS == null)
						myRptSchoolNameS = "";
					myRptSchoolNameS = myRptSchoolNameS.trim();
					
					//set the new title bar
					scRequestAudit.this.setTitle("Request Audit     Site : " + schS + " " + myRptSchoolNameS
							+ "  (YR: " + yrS + ")    Prog: scRequestAudit  " + getVersion());

				}catch (Exception setnewtitle) {
					System.out.println("Exception setnewtitle in 'writeSetupToFile' is:  " + setnewtitle.toString());
					System.out.println("was trying to update the title bar");
				}
				
				//remember the values and save them as preferences
				try {
					
					// The old... fields are set before the preferences are written, so the dialog
					// keeps the current choices even if the writes fail.
					oldYrS = yrS;
					oldDistS = distUseS;
					oldSchS = schS;
					oldGdPdS = grdPdS;
					oldNumPdS = noPdsDayS;
					oldFrGradeS = grdFromS;
					oldToGradeS = grdToS;
					
					// The Sped flag is held in the field as "True"/"False", matching what
					// setSetupOptionsFromFile checks, while the preference gets String.valueOf,
					// which is "true"/"false". A value read back from preferences therefore never
					// equals "True", and the box is left unchecked.
					if (spedBool)
						oldSpedS = "True";
					else
						oldSpedS = "False";

					try {
						
						mp.setPreference("scRequestAudit", "Year", yrS);
						mp.setPreference("scRequestAudit", "Dist", distUseS);
						mp.setPreference("scRequestAudit", "School", schS);
						mp.setPreference("scRequestAudit", "Gdperiod", grdPdS);
						mp.setPreference("scRequestAudit", "Numperiods", noPdsDayS);
						mp.setPreference("scRequestAudit", "Sped", String.valueOf(spedBool));
						mp.setPreference("scRequestAudit", "Fromgd", grdFromS);
						mp.setPreference("scRequestAudit", "Togd", grdToS);
						// Only the preference is written for the course-by-school choice; no
						// old... field holds it, so setSetupOptionsFromFile does not restore it.
						mp.setPreference("scRequestAudit", "useschoolcrsnum", String.valueOf(coursebyschRB.isSelected()));
					
					}catch (Exception setmp) {
						setmp.printStackTrace();
					}
				
				}catch (Exception writeEx) {
					System.out.println("in 'writeSetupToFile', Exception writeEx is:  " + writeEx);
					System.out.println("some values may not have been written to the SETUP dbase weboptions");
				}
				
			}catch (Exception setDatesEx) {
				System.out.println("Exception setDatesEx in 'writeSetupToFile' is:  " + setDatesEx);
				System.out.println("Unable to correctly set the pay period date ranges from the setup's table");
			}
			
		}//end void writeSetupToFile()

		Vector getCoreGroupsFromTable() {
			//  Retrieves the category values from the table
			//  for all "Select"s = yes
			
			Vector cGroupsV = new Vector(1, 1);
			
			try {

				String selectedS = "";
				String grpNumS = "";
				int nextNdexI = 0;
				// The column indexes are looked up by header text on every row, so renaming either
				// header breaks the lookup.
				int numRowsInTableI = coreCatTable.getRowCount();
				int spaceLocI = 0;
				
				// Because this is a do-while, row 0 is read even when the table is empty; the
				// exception that follows is swallowed and an empty Vector comes back.
				do {
					
					selectedS = (String) coreCatTable.getValueAt(nextNdexI, getColNumByHeadName("Select"));

					// A null "Select" cell throws here and ends the scan, so rows after it are not
					// collected, but groups found so far are still returned.
					if (selectedS.equals("Yes")) {
						
						grpNumS = (String) coreCatTable.getValueAt(nextNdexI, getColNumByHeadName("Course Name (Transcript Group)"));
						
						//keep the group number before the first space
						spaceLocI = grpNumS.indexOf(" ", 0);
						// A group name with no space is skipped altogether, since only the text
						// before the first space is kept as the group number.
						if (spaceLocI > -1) {
							try {
								grpNumS = grpNumS.substring(0, spaceLocI);
								cGroupsV.addElement(grpNumS);
							}catch (Exception getgrpEx) {
								System.out.println("in 'getCoreGroupsFromTable', Exception getgrpEx is:  " + getgrpEx);
								System.out.println("Unable to get the group number from table for row:  " + nextNdexI);
							}
							
						}
						 
					}	
					
				}while (++nextNdexI < numRowsInTableI);
				
			}catch (Exception coreEx) {
				//do nothing, return what was collected so far
			}
			
			return cGroupsV;
		}

		void setSetupOptionsFromFile() {
			//  Sets all of the options for the setup
			//  dialog box based on what was retrieved
			//  from the preferences
			
			try {
				
				if (oldYrS.equals("") == false)
					setComboValueFromFile(yearCB, oldYrS);

				if (oldDistS.equals("") == false)
					setComboValueFromFile(distCB, oldDistS);
				
				// A blank or "000" school falls back to origSchS before the combo is searched, so
				// the default site is selected instead of an all-sites entry.
				if (oldSchS.equals("") || oldSchS.equals("000"))
					oldSchS = origSchS; 
				
				if (oldSchS.equals("") == false)
					setComboValueFromFile(schoolCB, oldSchS);
				
				if (oldGdPdS.equals("") == false)
					setComboValueFromFile(gPeriodCB, oldGdPdS);
				
				if (oldNumPdS.equals("") == false)
					setComboValueFromFile(numClassPdsCB, oldNumPdS);
				
				//sped
				if (oldSpedS.equals("True")) 
					skipSpedRB.setSelected(true);
				else
					skipSpedRB.setSelected(false);
				
				if (oldFrGradeS.equals("") == false)
					setComboValueFromFile(gdFromCB, oldFrGradeS);
				
				if (oldToGradeS.equals("") == false)
					setComboValueFromFile(gdToCB, oldToGradeS);
				
			}catch (Exception setOptionsEx) {
				System.out.println("in 'setSetupOptionsFromFile', Exception setOptionsEx is:  " + setOptionsEx);
				System.out.println("Unable to set the options from the file");
			}
			
		}//end void setSetupOptionsFromFile()

		void setComboValueFromFile(PAMSComboBox myCombo, String setValueS) {
			//  this is a routine written to simply move
			//  down the values in the given combobox until
			//  a match is found - then this combo value is selected
			//  when a match is found
			//  NOTE:  values will be space-trimmed off for comparison
			//		will use the value up to a space
			
			try {
				
				int nxtNdexI = -1;
				String tmpValS = "";
				boolean matchFoundBool = false;
				
				// The loop stops on the first entry whose text before its first space equals the
				// saved value; if it runs past the end, the index equals the item count and the
				// check below selects index 0.
				do {
					
					++nxtNdexI;
					
					if (nxtNdexI < myCombo.getItemCount()) {
						
						tmpValS = (String) myCombo.getItemAt(nxtNdexI);
						
						if (tmpValS == null)
							tmpValS = "";
						tmpValS = tmpValS.trim();
						
						//keep only the text before the first space
						int spaceLocI = -1;
						spaceLocI = tmpValS.indexOf(" ", 0);
						if (spaceLocI > -1)
							tmpValS = tmpValS.substring(0, spaceLocI);						
						
						if (tmpValS.equals(setValueS))
							matchFoundBool = true;
						
					}else{
						//there isn't a match
						//  preserve the nextNdexI as it is now set to at least the
						//  max value
						matchFoundBool = true;						
					}
					
				}while (matchFoundBool == false);			
				
				if (nxtNdexI < 0)
					nxtNdexI = 0;
				
				// No match means the first entry is selected, so a saved value that is missing
				// from the list never leaves the combo with no selection.
				if (nxtNdexI > (myCombo.getItemCount() - 1))
					nxtNdexI = 0;
				
				myCombo.setSelectedIndex(nxtNdexI);
				
			}catch (Exception setComboEx) {
				// Any failure while searching also falls back to index 0, and that fallback is
				// only logged if it fails too.
				try {
					myCombo.setSelectedIndex(0);
				}catch (Exception vendsetEx) {
					System.out.println("unable to correctly set the combo in the setup's combo box");
				}
			}
			
		}//end void setComboValueFromFile()

		void getSetupValuesFromFile() {
			//  This routine will get the setup values from the
			//  saved preferences and keep them in the old... strings
			//  NOTE:  Do NOT set JComboBox or JTextField data
			//		in this class if at all possible
			
			try {
				
				try {
					oldYrS = mp.getPreference("scRequestAudit", "Year");
				}catch (Exception getpref) {
					// A failed read is printed only when mp is null; any other failure leaves the
					// field at its earlier value, which the null check and trim that follow then
					// normalise.
					if (mp == null)
						getpref.printStackTrace();
				}
				if (oldYrS == null)
					oldYrS = "";
				oldYrS = oldYrS.trim();

				try {
					oldDistS = mp.getPreference("scRequestAudit", "Dist");
				}catch (Exception getpref) {
					if (mp == null)
						getpref.printStackTrace();
				}
				if (oldDistS == null)
					oldDistS = "";
				oldDistS = oldDistS.trim();

				try {
					oldSchS = mp.getPreference("scRequestAudit", "School");
				}catch (Exception getpref) {
					if (mp == null)
						getpref.printStackTrace();
				}
				if (oldSchS == null)
					oldSchS = "";
				oldSchS = oldSchS.trim();
				// This tests origSchS, not the saved school, so when origSchS is "000" any
				// remembered school is replaced with it.
				if (oldSchS.equals("") || origSchS.equals("000"))
					oldSchS = origSchS;
				
				try {
					oldGdPdS = mp.getPreference("scRequestAudit", "Gdperiod");
				}catch (Exception getpref) {
					if (mp == null)
						getpref.printStackTrace();
				}
				if (oldGdPdS == null)
					oldGdPdS = "";
				oldGdPdS = oldGdPdS.trim();
				
				try {
					oldNumPdS = mp.getPreference("scRequestAudit", "Numperiods");
				}catch (Exception getpref) {
					if (mp == null)
						getpref.printStackTrace();
				}
				if (oldNumPdS == null)
					oldNumPdS = "";
				oldNumPdS = oldNumPdS.trim();
				
				try {
					oldSpedS = mp.getPreference("scRequestAudit", "Sped");
				}catch (Exception getpref) {
					if (mp == null)
						getpref.printStackTrace();
				}
				if (oldSpedS == null)
					oldSpedS = "";
				oldSpedS = oldSpedS.trim();
				
				try {
					oldFrGradeS = mp.getPreference("scRequestAudit", "Fromgd");
				}catch (Exception getpref) {
					if (mp == null)
						getpref.printStackTrace();
				}
				
				if (oldFrGradeS == null)
					oldFrGradeS = "";
				oldFrGradeS = oldFrGradeS.trim();
				// With no saved "From" grade, "-1" is stored, and it becomes the selection only if
				// some combo entry begins with "-1".
				if (oldFrGradeS.equals(""))
					oldFrGradeS = "-1";

				try {
					oldToGradeS = mp.getPreference("scRequestAudit", "Togd");
				}catch (Exception getpref) {
					if (mp == null)
						getpref.printStackTrace();
				}
				if (oldToGradeS == null)
					oldToGradeS = "";
				oldToGradeS = oldToGradeS.trim();
				// With no saved "To" grade the range defaults to end at "12".
				if (oldToGradeS.equals(""))
					oldToGradeS = "12";
				
				// After loading saved values, userselBool is cleared so later code cannot treat
				// them as a fresh user choice.
				userselBool = false;
				
			}catch (Exception getSetupEx) {
				System.out.println("in 'setSetupValuesFromFile', Exception getSetupEx is:  " + getSetupEx);
				System.out.println("Unable to read in setup values from, file may not exist, will use defaults");
			}

		}//end void getSetupValuesFromFile()

		void verifyGrades(PAMSComboBox gdComboCB) {
			//  pass in the gdToCB or gdFromCB that was changed
			
			try {
				
				String selFromGradeS = (String) gdFromCB.getSelectedItem();
				if (selFromGradeS == null)
					selFromGradeS = "";
				selFromGradeS = selFromGradeS.trim();
				if (selFromGradeS.equals("")) {
					mDialog = new showDialog(getContentPane(),
						"Please select a valid 'FROM' grade\nResetting the grades.",
						true);
					try {
						gdFromCB.setSelectedIndex(0);
						// Resetting to index 0 and checking again guards against a blank first
						// entry; if index 0 is also blank this recurses again, and each pass shows
						// another dialog.
						verifyGrades(gdFromCB);
					}catch (Exception setNdexEx) {
						//do nothing
					}
					gdFromCB.requestFocus();
					return;
				}
				// Only the first two characters are compared, so a "From" grade such as "KG" or
				// "-1" is read by its prefix; an entry shorter than two characters throws here and
				// the range is left unchecked.
				selFromGradeS = selFromGradeS.substring(0, 2);
				
				String selToGradeS = (String) gdToCB.getSelectedItem();
				if (selToGradeS == null)
					selToGradeS = "";
				selToGradeS = selToGradeS.trim();
				if (selToGradeS.equals("")) {
					mDialog = new showDialog(getContentPane(),
						"Please select a valid 'TO' grade.\nResetting the grades.",
						true);
					try {
						gdToCB.setSelectedIndex(0);
						verifyGrades(gdToCB);
					}catch (Exception setNdexEx) {
						//do nothing
					}
					gdToCB.requestFocus();
					return;
				}
				selToGradeS = selToGradeS.substring(0, 2);
				
				int fgdI = Functions.atoi(selFromGradeS);
				int tgdI = Functions.atoi(selToGradeS);
				
				// When the range is reversed, the combo that was not changed is moved to the same
				// index as the changed one, which assumes both combos list the same grades in the
				// same order.
				if (fgdI > tgdI) {
					//keep the range ordered by matching the other combo to the changed one
					if (gdComboCB == gdFromCB)
						gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());
					else
						gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
				}
				
			}catch (Exception grdEx) {
				System.out.println("Exception grdEx is:  " + grdEx);
				System.out.println("Unable to validate the grades from and to combo boxes");
			}
			
		}//end void verifyGrades()

		void setNonBlank(PAMSComboBox myCombo) {
			//  This subroutine simply makes sure the value
			//  right now is set to a non-blank value
			
			String valS = "";
			
			try {
				
				valS = myCombo.getSelectedItem().toString();
				if (valS == null)
					valS = "";
				valS = valS.trim();
				
				if (valS.equals("")) {
					//set it from one that's not blank
					int nxtNdexI = 0;
					// This scans from the top and selects the first non-blank entry; if every
					// entry is blank the selection is left as it was.
					do {
						valS = myCombo.getItemAt(nxtNdexI).toString();
						if (valS == null)
							valS = "";
						valS = valS.trim();
						
						if (!(valS.equals(""))) {
							myCombo.setSelectedIndex(nxtNdexI);
							// Setting the index to the item count ends the loop right after a
							// match is selected.
							nxtNdexI = myCombo.getItemCount();
						}else
							++nxtNdexI;
						
					}while (nxtNdexI < myCombo.getItemCount());
				}
				
				
			}catch (Exception blankEx) {
				System.out.println("Exception blankEx is:  " + blankEx);
				System.out.println("Unable to reset a NON-Blank value in the combo box");
			}
			
		}

		///******************************************************
		public void setColumnSizes() {

			try {
				TableColumn column = null;
				Component comp = null;
				int headerWidth = 0;
				int cellWidth = 0;

				int numCols = coreCatTable.getModel().getColumnCount();
				// Fitting the columns first lets the fixed widths below override the default
				// spread for the two known columns; any other column keeps the width it was given.
				coreCatTable.sizeColumnsToFit(0);

				for (int ii = 0; ii < numCols; ii++) {

					column = coreCatTable.getColumnModel().getColumn(ii);
					// A null column stops the sizing of the remaining columns.
					if (column == null)
						return;

					if (column.getModelIndex() == getColNumByHeadName("Select")) {
						column.setMinWidth(0);
						column.setMaxWidth(75);
						column.setPreferredWidth(70);
						column.setWidth(70);
					} else if (column.getModelIndex() == getColNumByHeadName("Course Name (Transcript Group)")) {
						column.setMinWidth(0);
						column.setMaxWidth(470);
						column.setPreferredWidth(470);
						column.setWidth(470); 
					}

				} //end for loop

			}catch (Exception e) {
				System.out.println("in setColumnSizes for coreCatTable, Exception e is: " + e);
			}

		} //end void setColumnSizes

		Vector getCategories() {

			Vector catsV = new Vector(1, 1);

			try {

				TreeMap transGroupsTM = new TreeMap();

				transGroupsTM = mMaster.getCodeReader().getCodes(mMaster.getCodeReader().getDBCode("cogroup"), true);

				// A null code map gives an empty list rather than an error.
				if (transGroupsTM == null) {
					System.out.println("employeeAbsenceCodesFor is null");
					return catsV;
				}

				Iterator it = transGroupsTM.keySet().iterator();

				while (it.hasNext()) {

					Object obj = new Object();

					obj = it.next();

					String[] tstr1 = (String[]) transGroupsTM.get(obj);

					String tmp = tstr1[0];

					if (tmp == null) {
						tmp = "";
					}

					tmp = tmp.trim();

					if (!tmp.equals("")) {
						Vector vecV = new Vector(1, 1);
						vecV.addElement("No");
						vecV.addElement(tmp);
						catsV.addElement(vecV);
					}

				}

				if (catsV == null) {
					catsV = new Vector(1, 1);
				}

			} catch (Exception ex) {
				// Any failure is shown to the user and the rows gathered so far are still
				// returned.
				mDialog = new showDialog(getContentPane(), "Unable to get course transcript groups", true);
				System.out.println("Exception is: " + ex + " - unable to get transGroupsTM in 'getCategories'");

			}

			return catsV;

		}

		PAMSComboBox getYears() {

			PAMSComboBox tempBox = new PAMSComboBox();

			// Takes the first two characters of the selected year as a two-digit start year, e.g.
			// "2425" gives 24; this throws if mYearS is shorter than two characters or not
			// numeric.
			int lastyr = Integer.parseInt(mYearS.substring(0, 2));
			// Start years below 12 are lifted by 100 so that subtracting 12 below stays
			// non-negative, e.g. 05 becomes 105 and then 93.
			if (lastyr < 12) {
				lastyr = lastyr + 100;
			}

			// The list begins twelve years before the current start year and runs 15 years, so it
			// ends two years past the current one.
			lastyr = lastyr - 12;

			for (int a = 0; a < 15; a++) {
				// Wraps the century back into 0..99 once the walk passes 99, e.g. 99 is followed
				// by 00.
				if (lastyr >= 100) {
					lastyr = lastyr - 100;
				}
				String stuyear = Integer.toString(lastyr);
				int yearLen = stuyear.length();

				// Left-pads to two digits so that year 5 shows as "05".
				for (int b = yearLen; b < 2; b++) {
					stuyear = "0" + stuyear;
				}

				// The end year wraps on its own, so start year 99 yields "9900".
				int nextyr = lastyr + 1;
				if (nextyr >= 100) {
					nextyr = nextyr - 100;
				}
				String stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();

				for (int b = yearLen; b < 2; b++) {
					stunyear = "0" + stunyear;
				}
				// Each item is the start and end years joined as four digits, e.g. 24 and 25 give
				// "2425".
				stuyear = stuyear + stunyear;

				tempBox.addItem(stuyear);

				lastyr++;
			}

			PAMSComboBox tempBox2 = new PAMSComboBox();

			int num = tempBox.getItemCount();
			num--;

			// Copies the items in reverse so the newest year comes first; the loop stops before
			// index 0, so the oldest year never reaches tempBox2.
			for (int a = num; a > 0; a--) {

				tempBox.setSelectedIndex(a);
				tempBox2.addItem(tempBox.getSelectedItem());

			}

			// Preselects the current year; if mYearS is not among the built items, the selection
			// is left as it was.
			tempBox2.setSelectedItem(mYearS);

			return tempBox2;

		}

		/**
		 * Lists every distinct district in the sponsor table, trimmed; a failure shows a dialog
		 * and returns whatever was collected.
		 */
		Vector getDists() {
			Vector distV = new Vector(1, 1);
			try {
				String mDistS = "";
				String queryS = "select distinct spdistrict from sponsor order by spdistrict";

				ResultSet resSysfileRS = null;
				try {

					resSysfileRS = dlink.executeQuery(queryS, false);

				} catch (Exception rsEx) {
					rsEx.printStackTrace();

					mDialog = new showDialog(getContentPane(),
							"Unable to get districts from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
					return distV;
				}

				try {
					if (resSysfileRS != null) {
						// first() returns false on an empty result, so no rows are read and the
						// list stays empty.
						if (resSysfileRS.first()) {
							do {
								mDistS = resSysfileRS.getString("spdistrict");
								if (mDistS == null) {
									mDistS = "";
								}
								mDistS = mDistS.trim();
								distV.addElement(mDistS);
							} while (resSysfileRS.next());
						}
					}

				} catch (Exception processRSEx) {
					processRSEx.printStackTrace();
					mDialog = new showDialog(getContentPane(),
							"Unable to get districts for selection.\nContact your system administrator !!!");
				}

			} catch (Exception e) {
				e.printStackTrace();
				mDialog = new showDialog(getContentPane(),
						"Unable to get district numbers.\nContact your system administrator !!!");
			}
			return distV;
		}

		// method for getting schools
		Vector getSchools(String iorigSchS) {

			Vector schoolsV = new Vector(1, 1);
			try {

				String nextSchNumS = "";

				String mySchYrS = "";

				try {
					mySchYrS = (String) yearCB.getSelectedItem();
				} catch (Exception getyr) {
					getyr.printStackTrace();
				}
				if (mySchYrS == null) {
					mySchYrS = "";
				}
				mySchYrS = mySchYrS.trim();

				// A blank year or district selection falls back to the outer frame's own year and
				// district.
				if (mySchYrS.equals("")) {
					mySchYrS = myYearS;
				}

				String userDistS = "";

				try {
					userDistS = (String) distCB.getSelectedItem();
				} catch (Exception getyr) {
					getyr.printStackTrace();
				}
				if (userDistS == null) {
					userDistS = "";
				}
				userDistS = userDistS.trim();

				if (userDistS.equals("")) {
					userDistS = myDistS;
				}

				// The year and district are placed straight into the query text.
				String queryS = "select distinct spschool from sponsor where spyear='" + mySchYrS
						+ "' and spdistrict = '" + userDistS + "' ";

				queryS = queryS + " order by spschool";

				ResultSet resSponsorRdbRS = null;

				try {

					resSponsorRdbRS = dlink.executeQuery(queryS, false);

				} catch (Exception rsEx) {

					rsEx.printStackTrace();

					mDialog = new showDialog(getContentPane(),
							"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
					return schoolsV;
				}

				try {
					if (resSponsorRdbRS != null) {
						if (resSponsorRdbRS.first()) {
							do {

								nextSchNumS = resSponsorRdbRS.getString("spschool");
								if (nextSchNumS == null) {
									nextSchNumS = "";
								}
								nextSchNumS = nextSchNumS.trim();

								// School "700" sees every school in the district, including blank
								// numbers; any other school sees only its own number.
								if (origSchS.equals("700")) {
									schoolsV.addElement(nextSchNumS);

								} else {
									if (!nextSchNumS.equals("")) {
										if (nextSchNumS.equals(origSchS)) {
											schoolsV.addElement(nextSchNumS);
										}
									}
								}

							} while (resSponsorRdbRS.next());
						}
					}

					try {
						resSponsorRdbRS.close();
					} catch (Exception m) {
					}

				} catch (Exception processRSEx) {
					mDialog = new showDialog(getContentPane(),
							"Unable to get schools for selection.\nContact your system administrator !!!");
					System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");

					try {
						resSponsorRdbRS.close();
					} catch (Exception m) {
					}

				}
			} catch (Exception e) {

				mDialog = new showDialog(getContentPane(),
						"Unable to get school numbers.\nContact your system administrator !!!");
				System.out.println("Exception e is: " + e + " in - getSchools");
			}

			return schoolsV;
		}

		// method for getting column number from a table given a column header
		// name
		int getColNumByHeadName(String headerS) {

			int nextCol;
			String nextHeaderS;

			try {
				if (headerS == null) {
					headerS = "";
				}
				headerS = headerS.trim();
				if (!headerS.equals("")) {
					try {
						if (coreCatTable.getColumnCount() > 0) {
							for (nextCol = 0; nextCol < coreCatTable.getColumnCount(); nextCol++) {

								nextHeaderS = coreCatTable.getColumnName(nextCol);
								if (nextHeaderS == null) {
									nextHeaderS = "";
								}
								nextHeaderS = nextHeaderS.trim();

								if (nextHeaderS.equals(headerS)) {
									return nextCol;
								}
							}

							System.out.println(
									"No matching column was found in method 'getColNumByHeadName' of 'scRequestAudit-setup', returning -1:");
							return -1;

						} else {
							return -1;
						}

					} catch (Exception ee1) {
						System.out.println(
								"Unable to process the HeaderTable in method 'getColNumByHeadName' of 'scRequestAudit-setup', returning -1:\n exception is: \n"
										+ ee1);
						return -1;
					}
				} else {
					return -1;
				}

			} catch (Exception ee) {
				System.out.println(
						"Unable to get the column number in method 'getColNumByHeadName' of 'scRequestAudit-setup', returning -1:\n exception is: \n"
								+ ee);
				return -1;
			}
		}

		// inner class for 'coreGroupsTable' model
		class coreGroupsModel extends AbstractTableModel {

			Vector obj = new Vector(1, 1);

			Vector h = new Vector(1, 1);

			int numRowsI;

			int numColsI;

			public coreGroupsModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {

				obj = dataSource;
				h = headers;

				numRowsI = numTableRows;

				numColsI = numTableCols;
			}

			public boolean isCellEditable(int row, int col) {
				if (col == 0) {
					return true;

				} else {
					return false;
				}

			}

			public int getRowCount() {
				return numRowsI;
			}

			public int getColumnCount() {
				return numColsI;
			}

			// method for getting value at certain row,col
			public Object getValueAt(int row, int col) {

				return ((Vector) obj.elementAt(row)).elementAt(col);

			}

			// method for setting a value in a certain row,col of the table
			public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {

				try {

					// myRowV -> known to be a vector object
					// myColI -> the col number

					// add this row vector to the visible obj vector

					Vector myRowV = new Vector(1, 1);
					myRowV = (Vector) myRowVectorV;

					obj.setElementAt(myRowV, myRowI);

					// tell the world that the content changed
					try {
						fireTableRowsUpdated(myRowI, myRowI);

					} catch (Exception e) {
						System.out.println(e);
						System.out.println(
								"Exception in 'setValueAt' of 'scRequestAudit'. Unable to change table");
						return;
					}

				}

				catch (Exception setValueEx) {
					try {

						Vector tempRowV = new Vector(1, 1);

						String newValS = (String) myRowVectorV;

						String mySelect = "";
						String myCourse = "";

						// If the "Select" header is not found, the index is -1 and getValueAt
						// throws, which the outer catch only logs.
						if (myColI == getColNumByHeadName("Select")) {
							mySelect = newValS;
						} else {
							mySelect = getValueAt(myRowI, getColNumByHeadName("Select")).toString();
						}

						if (myColI == getColNumByHeadName("Course Name (Transcript Group)")) {
							myCourse = newValS;
						} else {
							myCourse = getValueAt(myRowI, getColNumByHeadName("Course Name (Transcript Group)"))
									.toString();
						}

						tempRowV.addElement(mySelect);
						tempRowV.addElement(myCourse);

						this.setValueAt(tempRowV, myRowI, myColI);

					} catch (Exception e2) {
						System.out.println("Exception e2 in 'setValueAt' of coreCatTable is:  " + e2);
					}
				}
			}

			public Class getColumnClass(int col) {

				return Object.class;

			}

			public String getColumnName(int col) {
				String colName = null;

				switch (col) {
				case 0:
					colName = "Select";
					break;
				case 1:
					colName = "Course Name (Transcript Group)";
					break;
				default:
					colName = null;
				}
				return colName;
			}
		} // end of AbstractTableModel class

		// method for refreshing school combo box
		void refreshschcombo(String myyrS, String mydistS, String defaultSchS) {
			try {

				if (myyrS == null) {
					myyrS = "";
				}
				myyrS = myyrS.trim();

				if (mydistS == null) {
					mydistS = "";
				}
				mydistS = mydistS.trim();

				if (defaultSchS == null) {
					defaultSchS = "";
				}
				defaultSchS = defaultSchS.trim();

				miscGetSponsorSchools gss = new miscGetSponsorSchools();

				Vector tschsV = gss.readSponsorSchoolNumbers(myMaster.getConnection(), myyrS, mydistS, " order by spschool ",
						true);
				if (tschsV == null) {
					tschsV = new Vector(1, 1);
				}
				gss = null;

				// An empty result gets one blank entry, but blank entries are skipped when the box
				// is filled, so the box can still end up empty.
				if (tschsV.size() < 1) {
					tschsV.addElement("");
				}

				if (schoolCB == null) {
					System.out.println("in method 'refreshschcombo', unable to refresh");
					System.out.println("the combobox b/c it is null");
					return;
				}

				try {
					schoolCB.removeAllItems();
				} catch (Exception clearoldboxlist) {
					System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  "
							+ clearoldboxlist.toString());
					System.out.println("was trying to remove all school combobox list items");

				}

				for (int tI = 0; tI < tschsV.size(); tI++) {

					String schnoS = tschsV.elementAt(tI).toString();

					if (schnoS == null) {
						schnoS = "";
					}

					schnoS = schnoS.trim();

					if (!schnoS.equals("")) {
						schoolCB.addItem(schnoS);
					}

				}

				try {

					if (!defaultSchS.equals("")) {
						schoolCB.setSelectedItem(defaultSchS);

					} else {
						// On an empty box setSelectedIndex(0) throws, and only the inner catch
						// logs it.
						schoolCB.setSelectedIndex(0);
					}

				} catch (Exception seldefnewgd) {
					System.out.println("in method 'refreshschcombo(), exception seldefnewgd is:  "
							+ seldefnewgd.toString());
				}

				schoolCB.repaint();
				schoolCB.revalidate();

			} catch (Exception refreshgdboxes) {
				System.out
						.println("in method 'refreshschcombo', exception refreshgdboxes is:  " + refreshgdboxes
								.toString());
				System.out.println("was trying to fresh the school box since the user");
				System.out.println("changed the year or district");
			}
			;
		}

		// end of scRequestAudit.setupDialog
        }// end class setupDialog

	/**
	 * Read-only table model over a Vector of row Vectors; the row and column counts are fixed when
	 * the model is built and do not follow later changes to the data.
	 */
	private class requestAuditModel extends AbstractTableModel {

		Vector obj = new Vector(1, 1);

		Vector h = new Vector(1, 1);

		int numRowsI;

		int numColsI;

		public requestAuditModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {

			obj = dataSource;
			h = headers;

			numRowsI = numTableRows;

			numColsI = numTableCols;
		}

		// method for getting value at certain row,col
		public Object getValueAt(int row, int col) {

			return ((Vector) obj.elementAt(row)).elementAt(col);

		}

		public boolean isCellEditable(int row, int col) {

			return false;

		}

		public int getRowCount() {
			return numRowsI;
		}

		public int getColumnCount() {
			return numColsI;
		}

		// method for setting a value in a certain row,col of the table
		public void setValueAt(Object tblObj, int myRowI, int myColI) {
			try {

				Object tmpObj = null;
				tmpObj = tblObj;
				String tmpS = "";
				if (tmpObj != null) {
					tmpS = tmpObj.toString();
				} else {
					tmpS = "";
				}

				if (tmpS == null) {
					tmpS = "";
				}
				tmpS = tmpS.trim();

				// Column 0 holds a Boolean: only the exact trimmed text "true" gives true, and
				// anything else, null included, gives false.
				if (myColI == 0) {
					if (!tmpS.equals("true")) {
						tmpS = "false";
					}

					if (tmpS.equals("false")) {
						tmpObj = new Boolean(false);
					} else {
						tmpObj = new Boolean(true);
					}
				} else {
					// Every other column stores the trimmed text of the value, with null stored as
					// "".
					tmpObj = tmpS;
				}

				Vector tmpV = new Vector(1, 1);
				tmpV = (Vector) obj.elementAt(myRowI);
				// Edits the row Vector in place, so the caller's data Vector sees the change too.
				tmpV.setElementAt(tmpObj, myColI);
				obj.setElementAt(tmpV, myRowI);

				// tell the world that the content changed
				try {

					fireTableCellUpdated(myRowI, myColI);
				} catch (Exception e) {
					e.printStackTrace();
					System.out.println("REQUEST TABLE:  Exception in 'setValueAt'. Unable to change table");
					return;
				}

			} catch (Exception setValueEx) {
				setValueEx.printStackTrace();
				System.out.println(
						"REQUEST TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "
								+ setValueEx);
			}
		}

		public Class getColumnClass(int col) {
			// The column class comes from row 0, so an empty table or a null cell in row 0 throws
			// here.
			return getValueAt(0, col).getClass();
		}

		public String getColumnName(int col) {
			String s = (String) h.get(col);
			if (s == null) {
				s = "";
			}
			s = s.trim();
			return s;
		}
	}

    /**
     * Puts every field back to its starting value so the frame can be dropped or reused. Flags go
     * back to their defaults rather than all to false: showPReqExistsBool, firstRecBool,
     * screenBool and distinctBool are set to true. Any exception is only printed.
     */
    private void closeall() {
        try {
            showPReqExistsBool = true;

            sru = null;
            schedrec = null;
            mp = null;
            dlink = null;
            schedPS = null;
            userselBool = false;

            pbar = null;
            processDialog = null;
            processPanel = null;
            processPanel2 = null;
            processLabel = null;
            panelbg = null;
            greenColor = null;
            yellowColor = null;
            cancelMainPrtDialog = null;
            // -1 means no row has been printed yet, so the next page starts at row 0.
            lastRowPrintedI = -1;
            PageCount = 0;
            // Pages hold at most 48 rows.
            maxRowPrintI = 48;
            // These arrays are static, so clearing them here also clears them for any other open
            // scRequestAudit.
            names = null;
            gds = null;

            t1 = null;
            t2 = null;
            t3 = null;
            t4 = null;
            t5 = null;
            t6 = null;
            t7 = null;
            t8 = null;
            t9 = null;
            tc = null;
            cr = null;
            el = null;

            ps = null;
            po = null;
            tp = null;
            ha = null;
            ob = null;
            du = null;
            un = null;
            tr = null;
            nc = null;
            ms = null;
            rt = null;
            gdl = null;
            Permit = null;

            thisPane = null;
            mainPanelP = null;

            tablePanel = null;
            midPanel = null;
            stuCountPanel = null;
            titledBorder1 = null;
            reqScrollPane = null;
            reqTable = null;
            requestModel = null;
            border1 = null;
            myTableSort = null;
            myDialog = null;
            reqTableHeadersV = null;
            // Restores the default table size of 755 by 450.
            reqTableColModel_WIDTH = 755;
            reqTableColModel_HEIGHT = 450;
            blankTable = null;

            setupB = null;
            printScrnB = null;
            setrequestB = null;

            selallB = null;
            unselallB = null;
            quitB = null;
            helpB = null;
            termsB = null;
            noStuMastB = null;

            buttonPanel = null;
            bottomPanel = null;

            // fm is static too, so setting it to null affects every instance.
            fm = null;

            myMaster = null;
            myDistS = null;
            mySchoolS = null;
            myYearS = null;
            mySchoolNameS = null;
            thisFrame = null;
            header = null;
            origSchS = null;
            coreGroupsV = null;

            userYrS = null;
            userDistS = null;
            userSchoolS = null;
            userGdPdS = null;

            userNumPdS = null;
            userSpedS = null;
            userFrGdS = null;
            userToGdS = null;
            okBool = false;
            firstRecBool = true;
            stuRecCntI = 0;
            totalStuRecsI = 0;
            psI = 0;
            noHalfCrRequestsI = 0;
            obCntI = 0;
            duCntI = 0;
            singledupCntI = 0;
            trCntI = 0;
            unCntI = 0;
            ncCntI = 0;
            msCntI = 0;
            rtCntI = 0;
            ttlSchedRecsI = 0;
            gdlCntI = 0;

            grp1cntF = 0;
            grp2cntF = 0;
            grp3cntF = 0;
            grp4cntF = 0;
            grp5cntF = 0;
            grp6cntF = 0;
            grp7cntF = 0;
            grp8cntF = 0;
            grp9cntF = 0;

            stuSidnoS = null;
            stuYrS = null;
            stuDistS = null;
            stuSchS = null;
            stuLnameS = null;
            stuFnameS = null;
            stuGradeS = null;
            schedSidnoS = null;
            schedLnameS = null;
            schedFnameS = null;
            schedYrS = null;
            schedDistS = null;
            schedSchS = null;
            manSchedS = null;
            schedCourseNameS = null;
            schedGdS = null;
            schedGdPdS = null;
            schedClsPrdS = null;
            lastFnameS = null;
            lastLnameS = null;
            lastCourseNameS = null;
            lastStuGradeS = null;
            lastGradeS = null;
            lastSidnoS = null;
            lastRecnumS = null;
            lastYearS = null;
            lastDistS = null;
            lastSchS = null;

            grp1S = null;
            grp2S = null;

            grp3S = null;
            grp4S = null;
            grp5S = null;
            grp6S = null;
            grp7S = null;
            grp8S = null;
            grp9S = null;
            psS = null;
            poS = null;
            noHalfS = null;
            obS = null;
            duS = null;
            unS = null;
            trS = null;
            ncS = null;
            msS = null;
            rtS = null;
            gdlS = null;
            ttlCrCoreCoursesS = null;
            ttlCrAllCoursesS = null;
            ttlCrElecCoursesS = null;
            ttlCrTopsS = null;
            ttlCrCoreCoursesF = 0;
            ttlCrAllCoursesF = 0;
            ttlCrElecCoursesF = 0;
            ttlCrTopsF = 0;

            obsCoursesV = null;
            invalidCoursesV = null;
            dupReqV = null;
            msCoursesV = null;
            rtCoursesV = null;
            gdlCoursesV = null;
            calledCSC = false;
            screenBool = true;
            sd = null;

            distinctBool = true;
            manSchedBool = false;

            hasKP = false;


            myThread = null;
            pBar = null;
            rnsma = null;

            screenWidth = 0;
            screenHeight = 0;
            schoolNumberS = null;
            schoolDistrictS = null;
            
            errDialog = null;
            errorWasDeletedBool = false;
            newErrorValueI = 0;

        } catch (Exception init) {
            init.printStackTrace();
        }
    }

    /**
     * Returns one Vector per parent request for a single student. Each entry holds, in order:
     * student number, course, two-digit grade and counselor course. Every column is trimmed and a
     * null becomes "".
     */
    private Vector fetchAllParentRequestsRecords(String inyrS, String indistS,
            String inschS, java.sql.Connection inconnection, String insidnoS) {
        java.sql.ResultSet rRS = null;
        Vector cV;
        Vector returnV = new Vector(1, 1);

        try {
            if (inyrS == null) {
                inyrS = "";
            }
            inyrS = inyrS.trim();
            
            if (indistS == null) {
                indistS = "";
            }
            indistS = indistS.trim();
            
            if (inschS == null) {
                inschS = "";
            }
            inschS = inschS.trim();

            if (insidnoS == null) {
                insidnoS = "";
            }
            insidnoS = insidnoS.trim();

            // If any part of the key is blank after trimming, the method returns an empty Vector
            // and does not touch the database.
            if (inyrS.equals("") || indistS.equals("") || inschS.equals("") || insidnoS.equals("")) {
                return returnV;
            }

            // The utility is created on first use and then kept in sru, so convertPrecords reuses
            // it.
            if (sru == null) {
                sru = new scParentRequestUtility(myMaster.getConnection());
            }

            // If the fetch fails, rRS stays null and the caller gets an empty Vector instead of an
            // error.
            try {
                // Rows come back ordered by course and then grade, so the entries in the returned
                // Vector follow that order.
                rRS = sru.fetchAllParentRequestRecords(inyrS, indistS, inschS, insidnoS, " srcor,srgrade", "srcor,srgrade,srcounselorcourse");
            } catch (Exception getreq) {
                //do nothing
            }

            String corS;
            String cgdS;
            String ccounscorS;

            if (rRS != null) {
                if (rRS.first()) {
                    do {
                        corS = rRS.getString("srcor"); //course
                        if (corS == null) {
                            corS = "";
                        }
                        corS = corS.trim();
                        cgdS = rRS.getString("srgrade"); //grade
                        if (cgdS == null) {
                            cgdS = "";
                        }
                        cgdS = cgdS.trim();
                        // A one-character grade gets a leading zero, so "9" becomes "09" and
                        // matches the two-digit grades used elsewhere. A blank grade stays blank.
                        if (!cgdS.equals("") && (cgdS.length() < 2)) {
                            cgdS = "0" + cgdS;
                        }
                        ccounscorS = rRS.getString("srcounselorcourse"); //counselor course
                        if (ccounscorS == null) {
                            ccounscorS = "";
                        }
                        ccounscorS = ccounscorS.trim();

                        cV = new Vector(1, 1);
                        cV.addElement(insidnoS);
                        cV.addElement(corS);
                        cV.addElement(cgdS);
                        cV.addElement(ccounscorS);
                        returnV.addElement(cV);

                        cV = null;
                    } while (rRS.next());
                }
            }
            rRS = null;
        } catch (Exception fparentreq) {
            fparentreq.printStackTrace();
        }

        if (returnV == null) {
            returnV = new Vector(1, 1);
        }
        return returnV;
    }

    /**
     * Turns a student's parent requests into schedule records. Passing "ALL" for both the course
     * name and the grade converts every request. Otherwise only the request whose course and
     * padded grade equal the arguments is converted, and the method returns after handling it. The
     * result is true only if at least one schedule record was inserted.
     */
    private boolean convertPrecords(String incsidnoS, String incyrS,
            String incdistS, String incschS, String incoursenameS, String incoursegdS,
            boolean showconvmsgBool) {
        java.sql.ResultSet sRS = null;
        String recnumS;

        int n;
        String halfyearS, counselorcourseS;

        String enameS = "";
        boolean updatedBool = false;

        try {
            if (incsidnoS == null) {
                incsidnoS = "";
            }
            incsidnoS = incsidnoS.trim();
            
            if (incyrS == null) {
                incyrS = "";
            }
            incyrS = incyrS.trim();
            
            if (incdistS == null) {
                incdistS = "";
            }
            incdistS = incdistS.trim();

            if (incschS == null) {
                incschS = "";
            }
            incschS = incschS.trim();
            
            if (incoursenameS == null) {
                incoursenameS = "";
            }
            incoursenameS = incoursenameS.trim();
            
            if (incoursegdS == null) {
                incoursegdS = "";
            }
            incoursegdS = incoursegdS.trim();

            // The course name and grade may be blank here, but a blank student, year, district or
            // school returns false before any lookup.
            if (incsidnoS.equals("") || incyrS.equals("")
                    || incdistS.equals("") || incschS.equals("")) {
                return false;
            }

            if (sru == null) {
                sru = new scParentRequestUtility(myMaster.getConnection());
            }

            try {
                sRS = sru.fetchAllParentRequestRecords(incyrS, incdistS, incschS, incsidnoS, " srcor,srgrade", "recnum,srsidno,srlname,srfsname,srmidname,srcorcode,srcor,srgrade,srhalfyear,srcounselorcourse");
            } catch (Exception getreq) {
                //do nothing
            }

            if (sRS != null) {
            	// Each request row is checked against the requested course and grade. Rows that do
            	// not match are skipped without any effect.
            	if (sRS.first()) {
            		do {
                		//check if pcourseS matches incoursenameS and check pgdS matches incoursegdS
                		String pcourseS = sRS.getString("srcor"); //parent request course
                		String pgdS = sRS.getString("srgrade"); //parent request grade

                		if (pcourseS == null) {pcourseS = "";}
                		pcourseS = pcourseS.trim();

                		if (pgdS == null) {pgdS = "";}
                		pgdS = pgdS.trim();

                		// Padded the same way as in fetchAllParentRequestsRecords, so a caller
                		// must pass a two-digit grade such as "09" to match a single-digit grade.
                		if (!pgdS.equals("") && (pgdS.length() < 2)) {
                			pgdS = "0" + pgdS;
                		}

                		// "ALL" only acts as a wildcard when both the course name and the grade
                		// are "ALL". If only one of them is "ALL", it is compared as a literal
                		// value.
                		if ((incoursenameS.equals("ALL") && incoursegdS.equals("ALL"))
                				||
                				(pcourseS.equals(incoursenameS) && pgdS.equals(incoursegdS))) {

                			recnumS = sRS.getString("recnum");
                			String lnameS = sRS.getString("srlname");
                			String fnameS = sRS.getString("srfsname");
                			String midnameS = sRS.getString("srmidname");
                			String statecodeS = sRS.getString("srcorcode"); //course number

                			halfyearS = sRS.getString("srhalfyear");
                			counselorcourseS = sRS.getString("srcounselorcourse");

                			if (recnumS == null) {recnumS = "";}
                			recnumS = recnumS.trim();

                			if (lnameS == null) {lnameS = "";}
                			lnameS = lnameS.trim();

                			if (fnameS == null) {fnameS = "";}
                			fnameS = fnameS.trim();

                			if (midnameS == null) {midnameS = "";}
                			midnameS = midnameS.trim();

                			if (statecodeS == null) {statecodeS = "";}
                			statecodeS = statecodeS.trim();

                			if (halfyearS == null) {halfyearS = "";}
                			halfyearS = halfyearS.trim();

                			if (counselorcourseS == null) {counselorcourseS = "";}
                			counselorcourseS = counselorcourseS.trim();

                			// Builds "Last, First Middle" for messages. Any blank part is left out
                			// without extra separators, so a last name alone shows with no comma.
                			enameS = lnameS;
                			if (!fnameS.equals("")) {
                				if (!enameS.equals("")) {
                					enameS = enameS + ", " + fnameS;
                				} else {
                					enameS = fnameS;
                				}
                			}
                			if (!midnameS.equals("")) {
                				if (!enameS.equals("")) {
                					enameS = enameS + " " + midnameS;
                				} else {
                					enameS = midnameS;
                				}
                			}
                			
                				// Declining returns false at once. Nothing has been inserted or
                				// deleted for this row at that point, but rows already converted
                				// earlier in an ALL run remain converted.
                				if (showconvmsgBool) {
                					n = JOptionPane.showConfirmDialog(this.getContentPane(),
                							"Are you sure you wish to convert parent request:" + "\n\n"
                							+ "Course:  " + pcourseS + " for grade:  "
                							+ pgdS + ".\n\n" + "This process will delete all schedule records"
                							+ "\n" + "for this student for course:  " + counselorcourseS, "Convert Parent Request Confirmation",
                							JOptionPane.YES_NO_OPTION);

                					// showConfirmDialog returns 0 only for YES. NO and closing the
                					// window both count as declining.
                					if (n != 0) { //not YES
                						return false;
                					}
                				}

                			try {
                				//see if course already exists
                				if (schedrec == null) {
                					schedrec = new miscReadSchedprdRecord();
                				}

                				// Reads every schedule record of the student in order to check
                				// whether this course and grade is already scheduled.
                				java.sql.ResultSet eRS = schedrec.fetchSchedprdRecord(incyrS,
                						incdistS, incschS, myMaster.getConnection(),
                						"sccor,scgrade", "", "", true, "", incsidnoS);
                				boolean existsBool = false;
                				Vector eV = new Vector(1, 1);

                				if (eRS != null) {
                					if (eRS.first()) {
                						do {
                							String scorS = eRS.getString("sccor");
                							String sgdS = eRS.getString("scgrade");

                							if (scorS == null) {
                								scorS = "";
                							}
                							scorS = scorS.trim();

                							if (sgdS == null) {
                								sgdS = "";
                							}
                							sgdS = sgdS.trim();

                							// Only an exact match on both course and grade counts
                							// as already scheduled. The same course in another
                							// grade does not block the insert.
                							if (scorS.equals(pcourseS) && sgdS.equals(pgdS)) {
                								existsBool = true;
                								break;
                							}
                						} while (eRS.next());
                					}
                				}
                				eRS = null;

                				//if course doesn't exist, add it
                				if (!existsBool) {
                					String insS = "insert into schedprd ("
                							+ "scsidno,sclname,scfsname,scmidname,sccorcode,sccor,"
                							+ "scgrade,scyear,scschtype,scschool,scdistrict,schalfyear,scscheddate)"
                							+ " values (?,?,?,?,?,?,?,?,'L',?,?,?,current_date)";

                					java.sql.PreparedStatement insPS = myMaster.getConnection().prepareStatement(insS);
                					insPS.setString(1, incsidnoS);
                					insPS.setString(2, lnameS);
                					insPS.setString(3, fnameS);
                					insPS.setString(4, midnameS);
                					insPS.setString(5, statecodeS);
                					insPS.setString(6, pcourseS);
                					insPS.setString(7, pgdS);
                					insPS.setString(8, incyrS);
                					insPS.setString(9, incschS);
                					insPS.setString(10, incdistS);
                					insPS.setString(11, halfyearS);
                					insPS.executeUpdate();
                					insPS.close();

                					//remove the student's schedule records for the counselor course
                					java.sql.ResultSet esRS = schedrec.fetchSchedprdRecord(incyrS, incdistS, incschS,
                							myMaster.getConnection(),
                							"recnum,sccor", "", "", true, "", incsidnoS);

                					if (esRS != null) {
                						if (esRS.first()) {
                							do {
                								String scorS = esRS.getString("sccor");
                								if (scorS == null) {
                									scorS = "";
                								}
                								scorS = scorS.trim();

                								// Every schedule record whose course equals the
                								// request's counselor course is deleted one by one,
                								// by record number.
                								if (scorS.equals(counselorcourseS)) {
                									String srecnumS = esRS.getString("recnum");
                									if (srecnumS == null) {
                										srecnumS = "";
                									}
                									srecnumS = srecnumS.trim();
                									schedrec.deleteFromSchedprdByRecnum(myMaster.getConnection(), srecnumS);
                								}
                							} while (esRS.next());
                						}
                					}
                					esRS = null;

                					// Set only after the insert, so a request that already exists
                					// never makes the method return true.
                					updatedBool = true; //at least a parent request was converted
                				} else {
                					// The user can switch this message off. Once switched off, it
                					// stays off until closeall() resets showPReqExistsBool to
                					// true.
                					if (showPReqExistsBool) {
                						n = JOptionPane.showConfirmDialog(this.getContentPane(),
                								"Can not convert the parent request for" + "\n"
                								+ "Course:  " + pcourseS + "\n"
                								+ "Grade:  " + pgdS + "\n\n"
                								+ "Student:  " + enameS + " (" + incsidnoS + ")" + "\n\n"
                								+ "This course and grade is already in" + "\n"
                								+ "the student's schedule." + "\n\n"
                								+ "Do you wish to continue to see this" + "\n"
                								+ "message?  Select 'NO' to stop displaying" + "\n"
                								+ "this message.",
                								"Parent Request Already Exists",
                								JOptionPane.YES_NO_OPTION);

                						if (n != 0) { //not YES
                							showPReqExistsBool = false;
                						}
                					}
                				}
                			} catch (Exception insertreq) {
                				insertreq.printStackTrace();
                				// The message names the requested course and grade arguments, not
                				// the row's own values. In an ALL run it therefore shows "ALL" for
                				// both.
                				myDialog = new showDialog(this.getContentPane(),
                						"Problem converting the parent request for" + "\n"
                						+ "Course:  " + incoursenameS + "\n"
                						+ "Grade:  " + incoursegdS + "\n\n"
                						+ "Student:  " + enameS + " (" + incsidnoS + ")" + "\n\n"
                						+ "ERROR:" + "\n\n"
                						+ insertreq.toString(), true);
                			}

                			// For a single course the method stops after the first matching row.
                			// With ALL it keeps going through every request.
                			if (!incoursenameS.equals("ALL")) { //ALL applies to ALL grades.
                				return updatedBool;
                			}
                		}
                	} while (sRS.next());
                }
            }

        } catch (Exception upprec) {
            upprec.printStackTrace();
        }
        return updatedBool;
    }

    /**
     * Dialog state for converting one student's requests. The fields are blank until they are
     * filled in, and the buttons are created with the dialog.
     */
    private class conversionDialog extends JDialog {

        Container mypane;
        String mpermitS = "";
        String mDistS = "";
        String mSchoolS = "";
        String mYearS = "";
        String mSidnoS = "";
        String stusidnoS = "";
        String stufullnameS = "";
        UIButton okB = new UIButton("Ok");
        UIButton quitB = new UIButton("Quit");

		JPanel pMainP = new JPanel(new BorderLayout());

		JPanel pTopP = new JPanel(new FlowLayout(FlowLayout.CENTER));

		JPanel pMidP = new JPanel(new GridLayout(1,1));

		JPanel pBotP = new JPanel(new GridLayout(1,1));

		JPanel pButtonP = new JPanel(new FlowLayout(FlowLayout.CENTER));

		showDialog mDialog;

		Master mMaster;

		JTable preqTable = new JTable();

		preqTblModel preqTM;

		TableSorter preqtableSort;

		JScrollPane preqSP = new JScrollPane();

		public boolean okClickedBool = false;

		int screenWidth = 100, screenHeight = 100;

		int numpreqI = 0, reqselrowI = -1, reqconvcolnumI = -1;

		scUtility scu = null;

		Vector preqtblheadersV = new Vector(1,1);

        JCheckBox checkpreqCB = new JCheckBox();

		public conversionDialog(Frame mFrame, showDialog inmDialog, String inmDistS,String inmSchoolS,
				String inmYearS,Master inmMaster,Container inpane,String inpermitS,
				int mscreenWidth,int mscreenHeight, String instusidnoS,
				String instufullnameS,int innumpreqI,int inreqselrowI,
				int inreqconvcolnumI){
			// The dialog's owner is the outer class's myFrame, not the mFrame argument, and it is
			// created modal; it is switched to modeless just before it is shown.
			super(myFrame,"Convert Parent Requests For "+instufullnameS+" ("+instusidnoS+")   SCH: "+inmSchoolS,true);
			try{
			  mMaster = inmMaster;
			  mDialog = inmDialog;
			  mDistS = inmDistS;
			  mSchoolS = inmSchoolS;
			  mYearS = inmYearS;
		      mypane = inpane;
              mpermitS = inpermitS;
              stusidnoS = instusidnoS;
              stufullnameS = instufullnameS;
              screenWidth = mscreenWidth;
              screenHeight = mscreenHeight;
              numpreqI = innumpreqI;
              reqselrowI = inreqselrowI;
              reqconvcolnumI = inreqconvcolnumI;
              // The screen size is raised to at least 800x600 before any layout math, so the size
              // and position below never come from a smaller value.
              if (screenWidth < 800)
            	  screenWidth = 800;
              if (screenHeight < 600)
            	  screenHeight = 600;
              if (stusidnoS == null)
            	  stusidnoS = "";
              stusidnoS = stusidnoS.trim();
              if (stufullnameS == null)
            	  stufullnameS = "";
              stufullnameS = stufullnameS.trim();
              if (mDistS == null)
            	  mDistS = "";
			  mDistS = mDistS.trim();
			  if (mSchoolS == null)
				  mSchoolS = "";
			  mSchoolS = mSchoolS.trim();
			  if (mYearS == null)
				  mYearS = "";
			  mYearS = mYearS.trim();
			  if (mpermitS == null)
				  mpermitS = "";
			  mpermitS = mpermitS.trim();   
	            // The dialog takes 60% of the screen width and 65% of the height less 30 pixels;
	            // at 1024x768 that is 614x480.
	            double swdbl = screenWidth*.6;
	            double shdbl = (screenHeight-30)*.65;
	            final int swidthI = (int)Math.round(swdbl);
	            final int sheightI = (int)Math.round(shdbl);
	            // Each side is kept at 100 pixels or more.
	            int swI = (swidthI < 100) ? 100: swidthI;
	            int shI = (sheightI < 100) ? 100: sheightI;
	            setSize(swI,shI);
	            // The dialog is pushed against the right edge of the screen and centred vertically
	            // in the height less 30, with both coordinates held at 2 or more.
	            int xposI = screenWidth-getWidth();
	            int yposI = (((screenHeight-30)/2)-(getHeight()/2));
	            xposI = (xposI < 2) ? 2 : xposI;
	            yposI = (yposI < 2) ? 2 : yposI;
	            setLocation(xposI,yposI);
	            // The help box is placed in the strip left of the dialog, as wide as the screen
	            // space that remains; any failure here only shows a message and setup continues.
	            try{
	               String msg = scu.readFile("[helpscRequestAuditParentConversion]");
	               scu.manualsetredBoxBool = true;
	               final int redwidthI = screenWidth-getWidth();
	               scu.xposI = getX()-redwidthI;
	               scu.yposI = getY();
	               scu.showRedBox(this,msg,"Student Request Audit Parent Conversion  04/24/2009",redwidthI,getHeight(),false,true);
	            }
	            catch(Exception showseplaceredboxex){
	            	System.out.println("exception showseplaceredboxex is:  "+showseplaceredboxex.toString());
	                new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
	            }
	            // Column order matters: the handlers read selection from column 0, the parent
	            // request from 1, the grade from 2 and the original request from 3.
	            preqtblheadersV = new Vector(1,1);
	            preqtblheadersV.addElement("SEL");
	            preqtblheadersV.addElement("PARENT REQUEST");
	            preqtblheadersV.addElement("GD");
	            preqtblheadersV.addElement("ORIGINAL REQUEST");
	            getContentPane().add(pMainP);
	            pMainP.add(pTopP,"North");
	            pMainP.add(pMidP,"Center");
	            pMainP.add(pBotP,"South");
	            pMidP.add(preqSP,null);
	            preqSP.getViewport().add(preqTable,null);
	            pBotP.add(pButtonP);
	            pMainP.setBackground(panelbg);
	            pTopP.setBackground(panelbg);
	            pMidP.setBackground(panelbg);
	            pBotP.setBackground(panelbg);
	            pButtonP.setBackground(panelbg);
	            final UIButton pconvertB = new UIButton("Convert Selected Records");
	            final UIButton pquitB = new UIButton("Quit");            
	            final UIButton pselallB = new UIButton("Select All");
	            final UIButton punselallB = new UIButton("Un-select All");
	            final UIButton pprintB = new UIButton("Print");
	            final UIButton pundoB = new UIButton("Undo");
	            pButtonP.add(pconvertB);
	            pButtonP.add(pselallB);
	            pButtonP.add(punselallB);
	            pButtonP.add(pprintB);
	            pButtonP.add(pquitB);
	            pButtonP.add(pundoB);
	            pconvertB.setToolTipText("Click to convert the students student's schedule type");
	            pconvertB.setBorder(new BevelBorder(BevelBorder.RAISED));
	            pconvertB.addActionListener(new ActionListener(){
	            	public void actionPerformed(ActionEvent e){
	            		// recsconvertedBool is set for every selected row, while numconvertedI
	            		// counts only rows for which convertPrecords returned true, so the message
	            		// can report fewer conversions than selected rows.
	            		boolean recsconvertedBool = false;
	            		int numconvertedI = 0;
	            		try{	            			
	            			boolean recselBool = false;
	            			// This flag on the outer object is set as soon as Convert is pressed,
	            			// even when no row turns out to be selected.
	            			showPReqExistsBool = true;
	            			for (int rI=0;rI < preqTable.getModel().getRowCount(); rI++){
	            				String selS = preqTable.getModel().getValueAt(rI,0).toString();
	            				if (selS == null)
	            					selS = "";
	            				selS = selS.trim();
	            				// A row counts as selected only when the SEL cell's text is
	            				// exactly "true".
	            				if (selS.equals("true")){
	            					recselBool = true;
	            					String pcourseS = preqTable.getModel().getValueAt(rI,1).toString();
	            					if (pcourseS == null)
	            						pcourseS = "";
	            					pcourseS = pcourseS.trim();
	            					String pcoursegdS = preqTable.getModel().getValueAt(rI,2).toString();
	            					if (pcoursegdS == null)
	            						pcoursegdS = "";
	            					pcoursegdS = pcoursegdS.trim();
	            					if (convertPrecords(stusidnoS,mYearS,mDistS,mSchoolS,
	            							pcourseS,pcoursegdS,true))
	            						numconvertedI++;
	            					recsconvertedBool = true;
	            				}
	            			}
	            			// With no selected rows the method returns here, so the dialog stays
	            			// open and the help box is not closed.
	            			if (!recselBool){
	            				myDialog = new showDialog(thisPane,"Please select at least one schedule record\n"
	            						+"for request type conversion.",true);
	            				return;
	            			}
	            		}
	            		catch(Exception convrequests){
	            		   convrequests.printStackTrace();
	            	    }
	            		// After an exception part-way through, rows already handled are still
	            		// reported, and the dialog closes either way.
	            		if (recsconvertedBool){
	            		   myDialog = new showDialog(thisPane,"Your selected parent requests have been\n"+
	            				   "converted to normal requests.\n\n"+
	            				   numconvertedI+" records were converted.\n",true);
	            		}
	            		// The help box is closed first so it does not outlive this dialog;
	            		// failures in closing are ignored.
	            		try{
	                      scu.closeAll();
	            		}
	            		catch(Exception closeredbox){;}
	            		setVisible(false);
	            		dispose();
	            	}
	            });
				// Closing the window takes the same path as Quit: close the help box, then hide
				// and dispose.
				addWindowListener(new WindowAdapter(){
					public void windowClosing(WindowEvent e){
						try{
						  scu.closeAll();
						}
						catch(Exception closeredbox){;}
						setVisible(false);
						dispose();
					}
				});
	            pquitB.setToolTipText("Click to close this screen and quit this process");
	            pquitB.setBorder(new BevelBorder(BevelBorder.RAISED));
	            pquitB.addActionListener(new ActionListener(){
	            	public void actionPerformed(ActionEvent e){
	            		try{
	                      scu.closeAll();
	            		}
	            		catch(Exception closeredbox){;}
	            		setVisible(false);
	            		dispose();
	            	}
	            });
	            pselallB.setToolTipText("Click to auto select all records");
	            pselallB.setBorder(new BevelBorder(BevelBorder.RAISED));
	            pselallB.setBackground(greenColor);
	            pselallB.addActionListener(new ActionListener(){
	            	public void actionPerformed(ActionEvent e){
	            		try{
	            			for (int rI = 0; rI < preqTable.getModel().getRowCount(); rI++)
	            			   preqTable.getModel().setValueAt(new Boolean(true),rI,getColNumByHeadName("SEL"));
	            		}
	                    catch(Exception convrequests){
	                       convrequests.printStackTrace();
	                    }
	            	}
	            });
	            punselallB.setToolTipText("Click to auto un-select all records");
	            punselallB.setBorder(new BevelBorder(BevelBorder.RAISED));
	            punselallB.setBackground(greenColor);
	            punselallB.addActionListener(new ActionListener(){
	            	public void actionPerformed(ActionEvent e){
	            		try{
	            			for (int rI = 0; rI < preqTable.getModel().getRowCount(); rI++)
	            			   preqTable.getModel().setValueAt(new Boolean(false),rI,getColNumByHeadName("SEL"));
	            		}
	                    catch(Exception convrequests){
	                       convrequests.printStackTrace();
	                    }
	            	}
	            });
	            pprintB.setToolTipText("Click to print the table");
	            pprintB.setBorder(new BevelBorder(BevelBorder.RAISED));
	            pprintB.setBackground(greenColor);
	            pprintB.addActionListener(new ActionListener(){
	            	public void actionPerformed(ActionEvent e){
	            		try{
	            			// The "please wait" message is hidden both on the error path and after
	            			// the try, so it is dismissed whether printing succeeds or fails.
	            			DisplayMessage dm=new DisplayMessage("Preparing to print, please wait...");
	            			try{
	            				// The report header uses the outer class's year, district and
	            				// school, not the values passed to this dialog.
	            				String headerS = "PARENT REQUEST LIST FOR YEAR "+userYrS;
	            				String subheaderS = "Student:  "+stufullnameS+" ("+stusidnoS+")";
	            				String left1S = "DIST:  "+userDistS+"  SCH:  "+userSchoolS;
	            				String left2S = "";
	            				String left3S = "";
	            				String right1S = "";
	            				String right2S = "";
	            				String footleft1S = "";
	            				String footleft2S = "";
	            				String footright1S = "scRequestAudit";
	            				JTable prtTable = new JTable();
	            				Vector prtinfoV = new Vector(1,1);
	            				Vector prtheadersV = new Vector(1,1);
	            				try{
	            					// Column 0 (SEL) is left out of the printout, so printed
	            					// column 0 is PARENT REQUEST; headers are collected only while
	            					// reading the first row.
	            					final int numcolsI = preqTable.getColumnModel().getColumnCount();
	            					for (int rI=0; rI < preqTable.getModel().getRowCount(); rI++){
	            						Vector cV = new Vector(1,1);
	            						for (int cI=1; cI < numcolsI; cI++){
	            							if (rI == 0)
	            							   prtheadersV.addElement(preqTable.getColumnName(cI));
	            							String valS = preqTable.getModel().getValueAt(rI,cI).toString();
	            							if (valS == null)
	            								valS = "";
	            							cV.addElement(valS);
	            						}
	            						prtinfoV.addElement(cV);
	            						cV = null;
	            					}	
	            					final DefaultTableModel pdm = new DefaultTableModel(prtinfoV,prtheadersV);
	            					prtTable = new JTable(pdm);
	            				}
	            				catch(Exception createprttbl){
	            					createprttbl.printStackTrace();
	            				}
	        					// If building the print table failed, an empty JTable is sized and
	        					// printed instead.
	        					try{
	        						TableColumn column = null;
	        						final int numCols = prtTable.getModel().getColumnCount();
	        						prtTable.sizeColumnsToFit(0);
	        						for (int i=0;i<numCols;i++){
	        							column = prtTable.getColumnModel().getColumn(i);
	        							new DefaultTableCellRenderer();
	        							if (column != null){
	        								// Printed widths: request columns 125, the grade
	        								// column 30, and any further column 30; all are capped
	        								// at 300.
	        								if (i==0){
	        								    column.setMinWidth(0);
	        								    column.setMaxWidth(300);
	        								    column.setPreferredWidth(125);
	        								    column.setWidth(125);
	        								}
	        								else if (i==1){
	            							    column.setMinWidth(0);
	            							    column.setMaxWidth(300);
	            							    column.setPreferredWidth(30);
	            							    column.setWidth(30);
	        								}
	        								else if (i==2){
	            							    column.setMinWidth(0);
	            							    column.setMaxWidth(300);
	            							    column.setPreferredWidth(125);
	            							    column.setWidth(125);
	        								}
	        								else{
	            							    column.setMinWidth(0);
	            							    column.setMaxWidth(300);
	            							    column.setPreferredWidth(30);
	            							    column.setWidth(30);
	        								}
	        							}
	        						}
	        					}
	        					catch(Exception e2){
	        						e2.printStackTrace();
	        					}
	        					// The arguments 2, 8 and 8 are passed through to the report class
	        					// as given.
	        					new miscPrintJasperReport(prtTable, 2, 
	        							headerS, subheaderS, left1S,  left2S, left3S, right1S, right2S, footleft1S, 
	        							footleft2S, footright1S, 8, 
	        							8);
	            			}
	            			catch(Exception mainscrnprtactionerr){
	            				try{
	            					dm.setVisible(false);    
	            					dm = null;
	            				}
	            				catch(Exception closedm){;}
	            				mainscrnprtactionerr.printStackTrace();
	            	            new showDialog(getContentPane(),"Problem found while attempting to print.\n\n" +
	            				  "ERROR:\n\n"+mainscrnprtactionerr.toString(),true);
	            			}
	            			try{
	            				dm.setVisible(false);    
	            				dm = null;
	            			}
	            			catch(Exception closedm){;}
	            		}
	            		catch(Exception printreq){
	            			printreq.printStackTrace();
	            		}
	            	}
	            });
	            pundoB.setToolTipText("Click to revert selected parent requests");
	            pundoB.setBorder(new BevelBorder(BevelBorder.RAISED));
	            pundoB.setBackground(greenColor);
	            pundoB.addActionListener(new ActionListener(){
	            	public void actionPerformed(ActionEvent e){
	            		try{
	            			int revertcntI = 0;
	            			// Undo uses the same rule as Convert: only rows whose SEL text is
	            			// "true" are reverted, and only those for which revertParentRequest
	            			// returns true are counted.
	            			for (int rI=0; rI < preqTable.getModel().getRowCount(); rI++){
	            				String selS = preqTable.getModel().getValueAt(rI,0).toString();
	            				if (selS == null)
	            					selS = "";
	            				selS = selS.trim();
	            				if (selS.equals("true")){
	            				   String preqcourseS = preqTable.getModel().getValueAt(rI,1).toString();
	            				   String preqcoursegdS = preqTable.getModel().getValueAt(rI,2).toString();
	            				   String origcourseS = preqTable.getModel().getValueAt(rI,3).toString();
	            				   if (preqcourseS == null)
	            					   preqcourseS = "";
		            			   preqcourseS = preqcourseS.trim();
		            			   if (preqcoursegdS == null)
		            				   preqcoursegdS = "";
			            		   preqcoursegdS = preqcoursegdS.trim();	            			
			            		   if (origcourseS == null)
			            			   origcourseS = "";
		            			   origcourseS = origcourseS.trim();
			            		   if (revertParentRequest(preqcourseS,preqcoursegdS,origcourseS))
			            			   revertcntI++;
	            				}
	            			}
					        // The count is shown even when it is zero, for example when no row was
					        // selected; the dialog stays open after Undo.
					        new showDialog(getContentPane(),
			            		   revertcntI+" parent requests were reverted back to\n"+
			            		   "the original request.",true);
	            		}
	                    catch(Exception undorequests){
	                       undorequests.printStackTrace();
                           new showDialog(getContentPane(),
		            		   "Problem performing the 'undo' process.\n\n"+
		            		   "ERROR:\n\n"+undorequests.toString(),true);
	                    }
	            	}
	            });
	            			  
				         
			    // Each returned record must hold at least four elements; elements 1 to 3 become
			    // the parent request, grade and original request, and element 0 is not used.
			    Vector parreqV = fetchAllParentRequestsRecords(mYearS,mDistS,mSchoolS,
						Master.getConnection(),stusidnoS);
			    Vector reqinfoV = new Vector(1,1);
		        // A null result is treated the same as an empty list.
		        if (parreqV == null)
		        	parreqV = new Vector(1,1);
		        if (parreqV.size() > 0){
				   for (int rI=0; rI < parreqV.size(); rI++){
					   Vector tV = (Vector)parreqV.elementAt(rI);
					   String pcorS = tV.elementAt(1).toString();
					   String pcgdS = tV.elementAt(2).toString();
					   String ccorS = tV.elementAt(3).toString();
					   if (pcorS == null)
						   pcorS = "";
					   pcorS = pcorS.trim();
					   if (pcgdS == null)
						   pcgdS = "";
					   pcgdS = pcgdS.trim();
					   if (ccorS == null)
						   ccorS = "";
					   ccorS = ccorS.trim();
					   Vector colsV = new Vector(1,1);
					   // Every row starts unselected, so the user must choose rows or press Select
					   // All before converting.
					   colsV.addElement(new Boolean(false));
					   colsV.addElement(pcorS);
					   colsV.addElement(pcgdS);
					   colsV.addElement(ccorS);
					   reqinfoV.addElement(colsV);
					   colsV = null;
				   }
				}
			    else{
			    	// no parent requests: show one empty, unselected row
			    	Vector colsV = new Vector(1,1);
			    	// The placeholder row has one cell per header: false for SEL and empty text
			    	// for the rest, which keeps the table shape the same as a filled table.
			    	for (int rI=0; rI < preqtblheadersV.size(); rI++){
			    		if (rI > 0)
			    		   colsV.addElement("");
			    		else
			    	       colsV.addElement(new Boolean(false));
			    	}
				    reqinfoV.addElement(colsV);
			    }
			    showPreqTable(reqinfoV,getContentPane());
			    // The dialog is made modeless before it is shown, so the constructor returns
			    // without waiting for the user to close it.
			    setModal(false);
			    setVisible(true);            	  
			}
			catch(Exception setupdialconst){
			    System.out.println("in constructor of conversionDialog, exception 'setupdialconst' is:  "+setupdialconst.toString());	
			}
		}

    /**
     * Reverts one parent request for the student in mYearS, mDistS and mSchoolS. A request row
     * matches only when its course, grade and counselor course all equal the trimmed arguments. If
     * any argument is null or blank, nothing is read and false is returned.
     */
    boolean revertParentRequest(String inparcourseS, String inparcoursegdS, String inorigcourseS) {

    	boolean revertedBool = false;
    	
        if (inparcourseS == null) inparcourseS = "";
        inparcourseS = inparcourseS.trim();
        if (inparcoursegdS == null) inparcoursegdS = "";
        inparcoursegdS = inparcoursegdS.trim();
        if (inorigcourseS == null) inorigcourseS = "";
        inorigcourseS = inorigcourseS.trim();

        if (inparcourseS.equals("") || inparcoursegdS.equals("") || inorigcourseS.equals(""))
            return false;

        try {

            if (sru == null) sru = new scParentRequestUtility(myMaster.getConnection());

            ResultSet rRS = null;

            try {
                // A failed fetch is swallowed and leaves rRS null, so the method returns false
                // without showing a dialog.
                rRS = sru.fetchAllParentRequestRecords(mYearS, mDistS, mSchoolS, stusidnoS,
                    "", "*");
            }
            catch (Exception getreq) {
            }

			if (rRS != null && rRS.first()) {

				// Every request row is scanned, not just the first match. Each matching row
				// repeats the delete and insert below.
				do {

                    String corS = rRS.getString("srcor");
                    if (corS == null) corS = "";
                    corS = corS.trim();

					if (corS.equals(inparcourseS)) {

                        String cgdS = rRS.getString("srgrade");
                        if (cgdS == null) cgdS = "";
                        cgdS = cgdS.trim();
                        if (cgdS.equals(inparcoursegdS)) {
							
                        	String ccounscorS = rRS.getString("srcounselorcourse");
                        	if (ccounscorS == null) ccounscorS = "";
                        	ccounscorS = ccounscorS.trim();
                        	if (ccounscorS.equals(inorigcourseS)) {
                        		

                                // All schedule records for the student are read once per matching
                                // request, with "*" as the course argument.
                                if (schedrec == null) schedrec = new miscReadSchedprdRecord();

                				//fetch the student's schedule records
                				ResultSet eRS = schedrec.fetchSchedprdRecord(mYearS, mDistS,
                					mSchoolS, myMaster.getConnection(), "*", "",
                					"", true, "", stusidnoS);

                				boolean origexistsBool = false;
                				boolean parentexistsBool = false;
                				
                				Vector origrecnumsV = new Vector(1, 1);
                				Vector parentrecnumsV = new Vector(1, 1);
                				String origgdS = "";
                				
                				if (eRS!=null && eRS.first()) {


                					do {

                						String scorS = eRS.getString("sccor");
                						String sgdS = eRS.getString("scgrade");
                						String srecnumS = eRS.getString("recnum");
                						
                						if (scorS==null) scorS = "";
                						scorS = scorS.trim();
                						if (sgdS==null) sgdS = "";
                						sgdS = sgdS.trim();
                						if (srecnumS==null) srecnumS = "";
                						srecnumS = srecnumS.trim();
                						
                						// A schedule row can match both tests only if the two
                						// course codes are equal. In that case its recnum lands in
                						// both delete lists.
                						if (scorS.equals(inorigcourseS)) {
                							
                							origrecnumsV.addElement(srecnumS);
                							origexistsBool = true;
                							// The original course's grade overwrites origgdS on
                							// every match. The parent course's grade fills it only
                							// while it is still empty, so the original record's
                							// grade wins whenever one exists.
                							origgdS = sgdS;
                						}
                						
                						if (scorS.equals(inparcourseS)) {

                							parentrecnumsV.addElement(srecnumS);
                							parentexistsBool = true;
                        					if (origgdS.equals("")) origgdS = sgdS;
                						}
                						
                					}
                					while (eRS.next());
                				}

                				eRS = null;                				
                				// When neither course has a schedule record, the course record
                				// lookup falls back to grade "09".
                				if (origgdS.equals("")) origgdS = "09";
                				
                				//do the stuff in this order...get RID of parent request schedule record
                				//first...then revert request to the orig request..
                				
                				//delete the parent request
                				try {
                					
                					// The order is fixed: parent course records are deleted first,
                					// then original course records, then the original course is
                					// inserted again. Each step has its own catch, so a failed
                					// delete is printed and the later steps still run.
                					if (parentexistsBool && (parentrecnumsV != null && parentrecnumsV.size() > 0)) {

                						for (int pI = 0; pI < parentrecnumsV.size(); pI++) {
										
                							String delrecnumS = parentrecnumsV.elementAt(pI).toString();
                							if (delrecnumS == null) delrecnumS = "";
    										delrecnumS = delrecnumS.trim();

                							schedrec.deleteFromSchedprdByRecnum(myMaster.getConnection(),
                									delrecnumS);
                						}
                					}
                				}
                				catch (Exception delpreq) {
                					delpreq.printStackTrace();
                				}

                				//delete the old listed request
                				try {
                					
                					if (origexistsBool && (origrecnumsV != null && origrecnumsV.size() > 0)) {

										for (int pI = 0; pI < origrecnumsV.size(); pI++) {
										
											String delrecnumS = origrecnumsV.elementAt(pI).toString();
											if (delrecnumS == null) delrecnumS = "";
											delrecnumS = delrecnumS.trim();
											
                							schedrec.deleteFromSchedprdByRecnum(myMaster.getConnection(),
                									delrecnumS);
                						}
                					}
                				}
                				catch (Exception delpreq) {
                					delpreq.printStackTrace();
                				}

                				//now replace old schedule record with this.......
                				
                				//get course code and grade from the course record
                				
                            	try {
                            		
                            		String crsgdS = "";
                            		String crsstcodeS = "";
                            		
                                    // The course code and grade for the new record come from the
                                    // course record at origgdS, not from the request row.
                                    scCourseRecord cr = new scCourseRecord(myMaster.getConnection(), mDistS,
                                        mSchoolS, origgdS, inorigcourseS);

                                        crsstcodeS = cr.getCourseCode();
                                        if (crsstcodeS == null) crsstcodeS = "";
                                        crsstcodeS = crsstcodeS.trim();

                                        crsgdS = String.valueOf(cr.getGrade());
                                        if (crsgdS == null) crsgdS = "";
                                        crsgdS = crsgdS.trim();
                                        // A grade that is not numeric throws here and skips the
                                        // insert. The exception is printed only, and the request
                                        // still counts as reverted.
                                        int crsgdI = Integer.parseInt(crsgdS);
                                        
                                        if (crsgdI > -2) {

                                        	// A one-digit grade is padded to two digits, so 9 is
                                        	// written as "09". Longer values are kept as they are.
                                        	if (!crsgdS.equals("") && crsgdS.length() < 2) crsgdS = "0" + crsgdS;
                                        	
                                        	// The student's names are read from the current
                                        	// matching request row, so rRS must still be
                                        	// positioned on it.
                                        	String plnameS = rRS.getString("srlname");
                                        	String pfnameS = rRS.getString("srfsname");
                                        	String pmidnameS = rRS.getString("srmidname");
                                        	String halfyrS = "";
                                        	
                                        	if (plnameS == null) plnameS = "";
                                        	plnameS = plnameS.trim();
                                        	if (pfnameS == null) pfnameS = "";
                                        	pfnameS = pfnameS.trim();
                                        	if (pmidnameS == null) pmidnameS = "";
                                        	pmidnameS = pmidnameS.trim();
                                        	
                                        	// School type is always 'L', the schedule date is the
                                        	// database's current_date, and the half year is always
                                        	// written empty.
                                        	String insS = "insert into schedprd " +
                                        		"(scsidno,sclname,scfsname,scmidname,sccorcode,sccor,scgrade,scyear,scschtype,scschool,scdistrict,schalfyear,scscheddate) " +
                                        		"values " +
                                        		"(?,?,?,?,?,?,?,?,'L',?,?,?,current_date)";
                                        	PreparedStatement insPS = myMaster.getConnection().prepareStatement(insS);
                                        	try {
                                        		insPS.setString(1, stusidnoS);
                                        		insPS.setString(2, plnameS);
                                        		insPS.setString(3, pfnameS);
                                        		insPS.setString(4, pmidnameS);
                                        		insPS.setString(5, crsstcodeS);
                                        		insPS.setString(6, inorigcourseS);
                                        		insPS.setString(7, crsgdS);
                                        		insPS.setString(8, mYearS);
                                        		insPS.setString(9, mSchoolS);
                                        		insPS.setString(10, mDistS);
                                        		insPS.setString(11, halfyrS);
                                        		insPS.executeUpdate();
                                        	}
                                        	finally {
                                        		insPS.close();
                                        	}
                                        }
                            	}
                            	catch (Exception insorig) {
                            	   insorig.printStackTrace();
                            	}


                				// This is set once a matching request has been processed, even if
                				// a delete or the insert failed and was only printed.
                				revertedBool = true;
                        	}
                        }
                    }
                }
                while (rRS.next());
				
					
            }			
            
            rRS = null;


        } catch (Exception revreq) {

            // Only exceptions from creating the utility or walking rRS reach this dialog. By then
            // earlier matches may already have been deleted and inserted.
            new showDialog(getContentPane(), "Problem reverting your selected parent request(s).\n\nERROR:\n\n" + revreq.toString(), true);
        }
        
        return revertedBool;
    }

    /**
     * Rebuilds the selection table from tablesInfoV. Each element is a row Vector whose column 0
     * holds the check state. The old scroller is removed first so that only one table sits in
     * pMidP.
     */
    void showPreqTable(Vector tablesInfoV, Container inpane) {

        try {
            try {
                pMidP.remove(preqSP);
            } //toss the previous scroller and its contents
            catch (Exception scrollRmEx) {
            }

            preqTable.removeAll(); //clear out the table
            pMidP.revalidate();
            pMidP.repaint();

            // The row and column counts are fixed here. Rows added to tablesInfoV later are not
            // counted until this method runs again.
            preqTM = new preqTblModel(tablesInfoV, preqtblheadersV, tablesInfoV.size(), preqtblheadersV.size());
            preqtableSort = new TableSorter(preqTM);

            preqTable = new JTable(preqtableSort);


            try {
                new ExcelAdapter(preqTable);
            } catch (Exception setexceladapter) {
            	setexceladapter.printStackTrace();
            }


            //this listens for table's HEADER 'check' box events.
            checkpreqCB.addChangeListener(new ChangeListener() {

                public void stateChanged(ChangeEvent e) {

                    // Editing is switched on only when the header box becomes checked. A press on
                    // the header below switches it off.
                    if (checkpreqCB.isSelected()) preqtableSort.editing = true;
                }
            });

            preqtableSort.addMouseListenerToHeaderInTable(preqTable, checkpreqCB); //ascending sort
            preqTable.getTableHeader().setReorderingAllowed(false); //no changing the column order


            preqTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            preqTable.setCellSelectionEnabled(true);
            preqTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            preqSP = new JScrollPane(preqTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            preqTable.setPreferredScrollableViewportSize(new Dimension(690, 375));
            JTableHeader aHeader = preqTable.getTableHeader();
            aHeader.setReorderingAllowed(false);

            aHeader.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent me) {
                	
                	preqtableSort.editing = false;
                }
                
            });


            preqTable.addMouseListener(new MouseAdapter() {

              public void mousePressed(MouseEvent e) {

                  //this listens for table's LINE 'check' box events.
                  try {

                      // Any cell click toggles the row's check in column 0. Because the row is
                      // looked up in the model without mapping through the sorter, the view row is
                      // used directly as the model row.
                      int selectedRowI = preqTable.getSelectedRow();
                      int colClickedI = preqTable.getSelectedColumn();

                      if (selectedRowI > -1 && colClickedI > -1) {

                          String tmpS = preqTable.getModel().getValueAt(selectedRowI, 0).toString();
                          if (tmpS == null) tmpS = "";
                          tmpS = tmpS.trim();

                          if (tmpS.trim().equals("false"))
                              preqTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                          else preqTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);


                          // Clearing the selection lets a second click on the same row toggle it
                          // back.
                          preqTable.getSelectionModel().clearSelection();
                      }

                  } catch (Exception valChEx) {
 System.out.println("in 'mouseListener' for preqTable, exception valChEx is:  " + valChEx.toString());
                  }
              }

          });

            try {

                TableColumn column = null;
                int numCols = preqTable.getModel().getColumnCount();

                // Widths are set by hand. Column 0 is the check box, columns 1 and 3 are the
                // parent and original course names, and column 2 is the grade.
                preqTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

                for (int i = 0; i < numCols; i++) {

                  column = preqTable.getColumnModel().getColumn(i);

                  DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                  if (column != null) {

                      if (i == 0) {

                          column.setMinWidth(0);
                          column.setMaxWidth(300);
                          column.setPreferredWidth(40);
                          column.setWidth(40);
                      } else if (i == 1) {

                          column.setMinWidth(0);
                          column.setMaxWidth(300);
                          column.setPreferredWidth(125);
                          column.setWidth(125);
                          renderer.setToolTipText("Parent requested course name-REPLACES ORIGINAL REQUEST");
                          column.setCellRenderer(renderer);
                      } else if (i == 2) {

                          column.setMinWidth(0);
                          column.setMaxWidth(300);
                          column.setPreferredWidth(30);
                          column.setWidth(30);
                          renderer.setToolTipText("Course grade for this schedule record");
                          column.setCellRenderer(renderer);
                      } else if (i == 3) {

                          column.setMinWidth(0);
                          column.setMaxWidth(300);
                          column.setPreferredWidth(125);
                          column.setWidth(125);
                          renderer.setToolTipText("Original requested course name-WILL BE DELETED");
                          column.setCellRenderer(renderer);
                      } else {

                          column.setMinWidth(0);
                          column.setMaxWidth(300);
                          column.setPreferredWidth(30);
                          column.setWidth(30);
                      }
                  }
                }

            } catch (Exception e) {
                System.out.println("In 'setreschedColumnSizes' Exception e is:'" + e);
                System.out.println("Table's columns will NOT be sized");
                // Returning here skips adding preqSP, so the panel stays empty after the old
                // scroller was removed.
                return;
            }

            pMidP.add(preqSP);
            pMidP.revalidate();
            pMidP.repaint();


        } catch (Exception allEx) {
        	allEx.printStackTrace();
          System.out.println("in 'showPreqTable', exception allEx is: " + allEx.toString());

            new showDialog(inpane, "Unable to show the parent request selection table.\n\nERROR:\n\n" + allEx.toString(), true);
        }

    }

    /**
     * A read-only model over a Vector of row Vectors. Changes come only through setValueAt, which
     * is called by the row-click listener.
     */
    class preqTblModel extends AbstractTableModel {
	
		public preqTblModel(Vector dataSource, Vector headers, int numTableRows,
			int numTableCols) {
	
		    obj = dataSource;
		    h = headers;
		    numRowsI = numTableRows;
		    numColsI = numTableCols;
		}
	
		public boolean isCellEditable(int row, int col) {
	
		    return false;
		}
	
		public int getRowCount() {
	
		    return numRowsI;
		}
	
		public int getColumnCount() {
	
		    return numColsI;
		}
	
		public Object getValueAt(int row, int col) {
	
		    return ((Vector) obj.elementAt(row)).elementAt(col);
		}
	
		public void setValueAt(Object tblObj, int myRowI, int myColI) {
		
		    try {
	
		        Object tmpObj = null;
		        tmpObj = tblObj;
	
		        String tmpS = "";
		        if (tmpObj != null) tmpS = tmpObj.toString();
		        else tmpS = "";
	
		        if (tmpS == null) tmpS = "";
		        tmpS = tmpS.trim();

	
		        if (myColI == 0) {
	
		            // In column 0, anything other than "true", including null, is stored as
		            // Boolean false. Other columns store the trimmed string.
		            if (!tmpS.equals("true")) tmpS = "false";
	
		            if (tmpS.equals("false")) tmpObj = new Boolean(false); //turn table cell 'checked' to false
		            else tmpObj = new Boolean(true); //turn table cell 'checked' to 'true' 
	
		        } else {
	
		            tmpObj = tmpS; //set 'tmpObj' to the trimmed string
		        }
	
		        Vector tmpV = new Vector(1, 1);
		        // The row Vector is changed in place, so the caller's tablesInfoV sees the new
		        // value.
		        tmpV = (Vector) obj.elementAt(myRowI);
		        tmpV.setElementAt(tmpObj, myColI);
		        obj.setElementAt(tmpV, myRowI);
	
		        try {
		            fireTableCellUpdated(myRowI, myColI); //update table with changes
		        } catch (Exception e) {
		            e.printStackTrace();
		            System.out.println("P REQ TABLE:  Exception in 'setValueAt' of 'scRequestAudit'. Unable to change table");
		        }
	
		    } catch (Exception setValueEx) {
                setValueEx.printStackTrace();
		        System.out.println("P REQ TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
		    }
		}
	
		/**
		 * The class is taken from row 0, which makes column 0 render as a check box. It needs at
		 * least one row with non-null values.
		 */
		public Class getColumnClass(int col) {
	
                    //this is how the values are shown in each cell..as 'boolean' or 'Object'..
		    return getValueAt(0, col).getClass();
		}
	
		public String getColumnName(int col) {
	
		    String s = (String) h.get(col);
		    if (s == null) s = "";
		    s = s.trim();
	
		    return s;
		}
	
		Vector obj = new Vector(1, 1); //row data
		Vector h = new Vector(1, 1); //vector of column headers
	
		int numRowsI, numColsI;
    }
    }

/**
 * Gets available option codes from the manual
 */
private String getOptionCodes() {
	
	String optcdlistS = "";
	
	try {
		
		manReader mr = new manReader();
		// A null vector is treated as empty, which leads to the empty-result dialog below.
		Vector codesV = mr.getVector("sped1");
		if (codesV == null) codesV = new Vector(1, 1);
		mr = null;
		
		for (int cI=0; cI < codesV.size(); cI++) {
			
			String lineS = codesV.elementAt(cI).toString();
			if (lineS == null) lineS = "";
			lineS = lineS.trim();
			
			if (!lineS.equals("")) {
				
				String codeS = lineS;
				//get first part (code) and ignore the rest.
				if (lineS.indexOf(" ", 0) > -1) {
					
					codeS = lineS.substring(0, lineS.indexOf(" ", 0));
					codeS = codeS.trim();
				}
				
				if (codeS.startsWith("OL") && lineS.contains("Op3")) {
					
					if (!optcdlistS.equals("")) optcdlistS += ",'" + codeS + "'";
					else optcdlistS = "'" + codeS + "'";
				}
				
			}
		}
		
	}
	catch (Exception getocodes) {
		getocodes.printStackTrace();
	}
	
	if (optcdlistS == null) optcdlistS = "";
	optcdlistS = optcdlistS.trim();
	
	if (optcdlistS.equals("")) {
		
		showDialog sd = new showDialog(getContentPane(), 
				"No option codes were found in the manual.\nThe program can not filter the students\n" +
				"using their option codes.", true);
		
		sd = null;
	}
	
	return optcdlistS;
}

	/**
	 * Returns one string per class period row and also keeps the full result in the static cpPD.
	 * On any failure it returns whatever was collected so far, which may be an empty Vector.
	 */
	private Vector buildClassPeriods() {
	
		Vector cpV = new Vector(1, 1);
		
		try {
		
		    reMastEditorLogic mel = new reMastEditorLogic(myMaster.getConnection());
            cpPD = mel.getClass99Periods();
            
            Vector cV = cpPD.get_ROWS();
            if(cV == null) cV = new Vector(1, 1); 
            
            for (int cI=0; cI < cV.size(); cI++) {
            
                cpV.addElement(cpPD.get_ROWS().elementAt(cI).toString());
            }
            
		}
		catch (Exception buildcps) {
			buildcps.printStackTrace();
		}
		
		return cpV;
	}

	public String getVersion() {
	
		return "v08.07.2014 BES";
	}
}
