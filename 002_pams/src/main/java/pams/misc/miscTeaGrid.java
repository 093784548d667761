package pams.misc;
import PamsCoreLib.misc.getCurrYear;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import pams.Master;
import pams.resource.reMastSchedChange;
import pams.resource.reMastSchedStudList;
import pams.resource.reTranscriptGrades;
import pams.sched.scBlockSched;
import pams.sched.scGradesViewer;
import pams.sched.scStuSchedule;

public class miscTeaGrid implements FocusListener, ListSelectionListener
{
  // reinitializes the class counts in the background
  public class myUsefulThread extends Thread
  {
    /**
     * A Thread object cannot be started twice, so each run ends by storing a fresh myUsefulThread
     * in updateThread; the next reinitialize request starts that new instance.
     */
    @Override
    public void run()
    {
      try
      {
        // Only a NullPointerException is caught here. Any other runtime exception skips the
        // cleanup below, leaving the progress frame open and the Init button unreset.
        initializeCounts();
      } catch (NullPointerException npe)
      {
        System.out.println("exception in 'myUsefulThread' is:  " + npe);
        System.out.println("problem running initializeCounts()");
      }
      // The progress frame is closed and the Init button restored after both a normal finish and a
      // caught null pointer.
      progressFrame.dispose();
      InitButton.setBackground(yellowColor);
      InitButton.setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
      updateThread = new myUsefulThread();
    }
  }

  class DialogHandler3 extends WindowAdapter implements ActionListener
  {
    @Override
    public void windowClosing(WindowEvent e)
    {
      studList = false;
      if (reStudList.Transferred == true)
      {
        reStudList.dispose();
          // miDisp belongs to the student list and is disposed with it, but only when it is on
          // screen.
          if (reStudList.miDisp.isShowing())
          {
            reStudList.miDisp.dispose();
          }
        // Clearing the reference lets the next request build a new student list instead of reusing
        // the disposed one.
        reStudList = null;
        resourceDialog.setVisible(true);
      }
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
      studList = false;
    }
  }

  private class scThread extends Thread
  {
    /**
     * As with myUsefulThread, scT is replaced after each run so a later start uses a thread that
     * has not been started yet.
     */
    @Override
    public void run()
    {
      doSCAction2();
      progressFrame.dispose();
      scT = new scThread();
    }
  }

  boolean showButtonsBool = true;

  DataLink    dl = null;
  scBlockSched scBlocks = null;
  reMastSchedChange remast = null;

  JDialog optionsDialog = null;

  public boolean headerclickedBool = false;
  String schedmaintPermitS = "RW";

  public scGradesViewer gv;
  public int selrowI = -1, selcolI = -1;

  private boolean firstRun = true;

  public  String    period = "01";
  public  boolean   onlyShowPeriod = false;

  private scStuSchedule stuSched;

  public  StringBuffer buffer = new StringBuffer();

  String mysidnoS = "";
  String mydistS = "";
  String myschnumS = "";
  String myyrS = "";
  boolean myincludecurrgdsBool = true;
  int myrecnumI = 0;

  private PAMSButton Cancel = new PAMSButton("Cancel", "Return to Scheduler");
  private PAMSButton TransferB = new PAMSButton("Transfer", "Transfers Selected Students to Selected Scheduled Course.");

  public Color greenColor = new Color(102,153,153);
  public Color yellowColor = new Color(250,251,206);
  private Color lightBlueColor = new Color(204, 255, 255);
  private Color lightGreenColor = new Color(204, 255, 204);
  private Color hilightBlueColor = new Color(0, 170, 255);

  /**
   * These static fields are shared by every miscTeaGrid. Each constructor call overwrites
   * CurrentYear, CurrentSchool and the other static values for all instances.
   */
  public  static ResultSet resourceSet = null;
  public  static ResultSet StudentQuery = null;
  public  static ResultSet StudentQueryA = null;
  public  static ResultSet myRS6 = null;
  public  static ResultSet CentralQuery = null;
  public  static JCheckBox ChangeBox = new JCheckBox();

  private JTextField SearchText = new JTextField();

  /**
   * The 4 by 2 grid gives eight button cells. AlphaClick1 is one row of 20 cells.
   */
  private JPanel ButtonPanel = new JPanel(new GridLayout(4,2)),
    AlphaClick1 = new JPanel(new GridLayout(1, 20 ));

  PAMSKeyButton InitButton = new PAMSKeyButton("Init",10,
    "Reinitialize Class Counts- Used When You Think Counts Are Incorrect." );

  private Master master = null;

  private datatabDB datatab = null;
  private SysFile sysData;
  private reTranscriptGrades transTableDial2;

  public static String CurrentYear = "";
  public static String CurrentSchool = "";
  public static String LoadTeacher = "";

  private String GradingPeriod = "1",mainGrade = "",AddedLimit = "";
  public static String updatedCount ="";
  public static String TrueValue = "";
  public static String trueClassPeriod = " " , trueRoom = " " ,trueCourse = " " ,trueTeach = "",trueSect = "",
    truesem1cntS = "",truesem2cntS = "",truesem3cntS = "",truesem4cntS = "",
    trueGradeS = "",trueDow = "",trueTeamS = "",trueMaxS = "0",
    trueRemoteSchS = "",trueRemoteDistS = "";

  private TimeCounter GradeNumber = new TimeCounter(0,30,false);
  private DialogHandler3 dh3;

  private JTable blockTable = null;//block scheduling

  private JDialog OptionalDialog = new JDialog(),
    OptionalDialog2 = new JDialog();
  private myUsefulThread updateThread = new myUsefulThread();

  private int lastCount = 0,
              LoopCount = 0,
              maxRow = 0,
              TableCorrect = 0,
              EndMark =0,
              FinalStudentCount = 0,
              FinalTeacherCount = 0;

  boolean stopThread = false;
  private boolean OptionalOpen = false,
    OptionalOpen2 = false,
    BeenFilled = false;

  public static int secondCount = -1;
  public static boolean LoadTeacherSchedule = false;

  private reMastSchedStudList reStudList = null;

  private boolean  mastFilled = false,
    studList = false,
    calledStudList = false,
    hasKP = false;

  private JPanel MessagePanel = new JPanel();
  private String  printString = "";
  private String schoolNameS = "";
  private Vector printVector = null;
  private Vector headers = null;
  private boolean TeacherCheck = false,
    PerformAlternate = false,
    AlreadySet = false;

  private JScrollPane TableScroll,TableScroll2;

  /**
   * The order of these comma-separated names sets the column order, sixteen columns from GD to
   * RDST.
   */
  private String HeadersArrayS = "GD,PD,RM,COURSE,TEACH,C1,C2,C3,C4,Max,SEC,DOW,PDS,TEAM,RSCH,RDST";
  private String ErrorArrayS = "NAME,SIDNO,SECTION,GP,SCHOOL,ERROR";

  private boolean totals = false;
  private boolean GradeBool = false;

  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private defTableModel model = null;
  private defTableModel model2 = null;
  public TableSorter sorter = null;
  public TableSorter sorter2 = null;
  private JTable masterTable;

  private String CurrentGrade = "";

  private Vector initErrV = new Vector(1,1),
    updateErrV = new Vector(1,1),
    initSecV = new Vector(1,1),
    initSchoolV = new Vector(1,1),
    initGPV = new Vector(1,1);

  private JDialog selectDialog;
  JDialog resourceDialog;

  private Color
    panelbg = new Color(102,153,153);

  private String lastTitle = "";

  private String nowDate = getSLDate();
  private int ofStu = 0;
  private uGabProgress pBar;
  private JSlider sl1 = new JSlider(), sl2 = new JSlider(); // scrollbars
  private JFrame progressFrame = new JFrame();
  private int marker = 0;
  private scThread scT = new scThread();

  private JDialog parent = null;
  private String CurrentDistrict = "";
  private String Permit = "";
  private String schoolNumberS = "";
  private String schoolDistrictS = "";

  miscPrintSchedules miscPrint = null;

  private String FindValueS = "";
  boolean schedSet = false;
  int lastTop = 0;
  public int column = 3;

  public miscTeaGrid()
  {
  }

  public miscTeaGrid(Master m, JDialog parentDial, String Grade, String noVal, scStuSchedule s,
    String stusidnoS, String studistS, String stuschnumS, String stuyrS, boolean includeCurrGradesBool,
    int sturecnumI)
  {

    master = m;
    dl = new DataLink(master);

    stuSched = s;

    myrecnumI = sturecnumI;
    myincludecurrgdsBool = includeCurrGradesBool;
    mysidnoS = stusidnoS;
    mydistS = studistS;
    myschnumS = stuschnumS;
    myyrS = stuyrS;

    // Each student key is made non-null and trimmed, so later code can compare with equals("")
    // without null checks.
    if ( mysidnoS == null) {mysidnoS = "";}
    mysidnoS = mysidnoS.trim();
    if ( mydistS == null) {mydistS = "";}
    mydistS = mydistS.trim();
    if ( myschnumS == null) {myschnumS = "";}
    myschnumS = myschnumS.trim();
    if ( myyrS == null) {myyrS = "";}
    myyrS = myyrS.trim();
    // The schedule maintenance permission is only looked up when a student schedule is passed in
    // and the pk flag is "Y". In every other case it falls back to "RW".
    if (stuSched != null)
    {
      if (master.pk.equalsIgnoreCase("Y") )
      {
        hasKP = true;
        secadd thisAdd = new secadd(master, "Schedule",
          "Student Schedule Maintenance");
        schedmaintPermitS = thisAdd.passType;
      }
      else
      {
        schedmaintPermitS = "RW";
      }
    }

    if (schedmaintPermitS == null) schedmaintPermitS = "RW";
    schedmaintPermitS = schedmaintPermitS.trim();

    // The second secadd lookup sets Permit and the school and district numbers for the whole grid,
    // whether or not a student schedule was given.
    if (master.pk.equalsIgnoreCase("Y") )
    {
      hasKP = true;
      secadd thisAdd = new secadd(master, "Schedule","Student Schedule Maintenance");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      // Existing dialogs are disposed before the permission result is checked, so they are closed
      // even when access is refused.
      disposeDialogs();
      if (Permit.equals("NA") )
      {
        JOptionPane.showMessageDialog(master,"Permission Denied. Please See Your Administrator If You Feel this is Incorrect.",
          "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
        // On "NA" the constructor returns early. parent, the table headers, the school fields and
        // resourceDialog stay at their defaults, and resourceDialog stays null.
        return;
      }
    }
    else
    {
      Permit = "RW";
    }

    parent = parentDial;
    mainGrade = Grade;

    createTableHeaders();

    sysData = new SysFile(master);

    CurrentYear = stuyrS;
    if (CurrentYear == null) CurrentYear = "";
    CurrentYear = CurrentYear.trim();
    // A blank year falls back to the current year from the database. Any failure is swallowed and
    // leaves CurrentYear as "".
    if (CurrentYear.equals("") )
    {
      try
      {
        getCurrYear gc = new getCurrYear(Master.getConnection());
        CurrentYear = gc.getDate(); // get current year function
        gc = null;
      } catch (Exception getyr)
      {
      }
    }

    CurrentSchool = stuschnumS;
    if (CurrentSchool == null) CurrentSchool = "";
    CurrentSchool = CurrentSchool.trim();
    // A blank school or district passed in falls back to the value held by Master, trimmed and
    // made non-null the same way.
    if (CurrentSchool.equals("") )
    {
      CurrentSchool = master.getSchool();
      if (CurrentSchool == null) CurrentSchool = "";
      CurrentSchool = CurrentSchool.trim();
    }

    CurrentDistrict = studistS;
    if (CurrentDistrict == null) CurrentDistrict = "";
    CurrentDistrict = CurrentDistrict.trim();
    if (CurrentDistrict.equals("") )
    {
      CurrentDistrict = master.getDistrict();
      if (CurrentDistrict == null) CurrentDistrict = "";
      CurrentDistrict = CurrentDistrict.trim();
    }

    // A failed school name lookup only prints a stack trace. schoolNameS then keeps its initial ""
    // and construction goes on.
    try
    {
      GetSchoolName gsn = new GetSchoolName(CurrentSchool,
        CurrentYear, CurrentDistrict);
      schoolNameS = gsn.schoolName;
      gsn = null;
      if (schoolNameS == null) schoolNameS = "";
      schoolNameS = schoolNameS.trim();
    } catch (Exception getschname)
    {
      getschname.printStackTrace();
    }

    AlphaLookGeneral();
    // The false argument makes the dialog modeless, so the parent dialog stays usable while the
    // master schedule is open.
    resourceDialog = new JDialog(parentDial, false);
    resourceDialog.setBackground(greenColor);
    resourceDialog.addMouseListener(new MiscTeaGridClosure(this));
    resourceDialog.setTitle("MASTER SCHEDULE    " + getVersion() );
    resourceDialog.addWindowListener(new MiscTeaGridClosure2(this));
  }// end of constructor

}// end class
