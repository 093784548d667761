/*
 * Shows a non-modal master schedule window listing course sections from the resource table, one
 * row per section with grade, period, room, course, teacher, four grading-period counts, max,
 * section, meeting days, period count, team and remote school and district. The MasterTable
 * overloads build a WHERE clause in the shared AddedLimit field and then call the four-argument
 * overload. That overload appends district, school and year, queries into the static resourceSet,
 * merges remote-site counts, and either builds the table through SetMasterTable or swaps in a new
 * sorter. Clicking a row copies its cells into public static fields and toggles the static
 * ChangeBox so that its change listeners fire. Side buttons run count reinitialization and
 * self-contained scheduling on worker threads and open grade, transcript and print tools after
 * permission checks through secadd. closeall closes the child windows and nulls the per-student
 * state.
 */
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.FocusEvent;
import java.util.StringTokenizer;
import javax.swing.event.ListSelectionEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseMotionAdapter;
import javax.swing.BorderFactory;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import java.sql.SQLException;
import pams.sched.scInitCounts;
import pams.transcript.trTranscriptWorkstation;
import java.awt.Container;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.DefaultCellEditor;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.reRemoteSiteSelectionsLogic;
import com.belbetec.PamsDataTypes.Types.scMastSchedRecord;
import java.util.HashMap;
import java.util.Iterator;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import javax.swing.JLabel;
import javax.swing.JViewport;
import pams.AppHelp.ApplicationHelpScreen;
import pams.sched.scSelfCont;
import javax.swing.JTextArea;

/**
 * Its FocusListener and ListSelectionListener methods have empty bodies. The result sets, the
 * selected-row copies (true*), LoadTeacherSchedule, LoadTeacher and ChangeBox are static, so every
 * instance in the JVM reads and overwrites the same values.
 */
public class miscTeaGrid implements FocusListener, ListSelectionListener
{
  // reinitializes the class counts in the background
  public class myUsefulThread extends Thread
  {
    @Override
    public void run()
    {
      // Only NullPointerException is caught here. Any other runtime exception ends the thread
      // before the button reset below, which leaves the Init button red.
      try
      {
        initializeCounts();
      } catch (NullPointerException npe)
      {
        System.out.println("exception in 'myUsefulThread' is:  " + npe);
        System.out.println("problem running initializeCounts()");
      }
      // Closes the progress window and puts the Init button back to its idle yellow color and
      // tooltip, undoing the red "Processing" state set by the Init button's listener.
      progressFrame.dispose();
      InitButton.setBackground(yellowColor);
      InitButton.setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
      // A Thread can be started only once, so a fresh instance replaces this one at the end of the
      // run. The next Init click then has an unstarted thread to start.
      updateThread = new myUsefulThread();
    }
  }

  /**
   * Window and action handler for the student transfer list. Both paths clear the studList flag
   * that marks the list as open.
   */
  class DialogHandler3 extends WindowAdapter implements ActionListener
  {
    @Override
    public void windowClosing(WindowEvent e)
    {
      studList = false;
      // Teardown happens only when the list reports a finished transfer. The list and its detail
      // display are then disposed, the reference is dropped, and the master schedule window is
      // shown again so the user returns to it.
      if (reStudList.Transferred == true)
      {
        reStudList.dispose();
          if (reStudList.miDisp.isShowing())
          {
            reStudList.miDisp.dispose();
          }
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

  /**
   * Runs the self-contained scheduler on its own thread, then closes the progress window. Like
   * myUsefulThread, it replaces the scT field with a new unstarted thread so the SC button can
   * start another run.
   */
  private class scThread extends Thread
  {
    @Override
    public void run()
    {
      doSCAction2();
      progressFrame.dispose();
      scT = new scThread();
    }
  }

  /**
   * Read by setButtonPanel when the side panel is built. A false value must be set through
   * setShowButtonsBoolean before the first table load, or the buttons have already been added.
   */
  boolean showButtonsBool = true;

  DataLink    dl = null;
  scBlockSched scBlocks = null;
  reMastSchedChange remast = null;

  JDialog optionsDialog = null;

  public boolean headerclickedBool = false;
  /**
   * Schedule-maintenance permission code. Only "RW" lets the user run Init and avoids the warning
   * that appears when clicking outside the count columns. closeall sets it to null.
   */
  String schedmaintPermitS = "RW";

  public scGradesViewer gv;
  /**
   * Model row and view column of the last ordinary row click, recorded after the count update. The
   * value -1 means nothing is selected, and closeall restores it.
   */
  public int selrowI = -1, selcolI = -1;

  /**
   * True until the first successful load. MasterTable uses it to choose between building the whole
   * window with SetMasterTable and only replacing the data of the existing model.
   */
  private boolean firstRun = true;

  /**
   * When onlyShowPeriod is true, the four-argument MasterTable adds "and reperiod = period" to its
   * query. The value is compared as text, so it needs the same two-digit form as stored periods,
   * such as "01".
   */
  public  String    period = "01";
  public  boolean   onlyShowPeriod = false;

  private scStuSchedule stuSched;

  /**
   * Letters typed on the alphabet bar for DoBottom's incremental search. DoBottom resets it after
   * three letters or when no row matches, and the CLEAR BUFFER button resets it too.
   */
  public  StringBuffer buffer = new StringBuffer();

  /**
   * Student context (ID, district, school, year) given to the full constructor. The grades,
   * transcript and print buttons read it, and empty strings mean "not known" to the print choices.
   */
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
   * Static result sets shared by all instances. resourceMain fills resourceSet, Query fills
   * StudentQuery, StudentQuery() fills StudentQueryA, QueryTime6 fills myRS6 and Query2 fills
   * CentralQuery. A failed query leaves the previous set in place.
   */
  public  static ResultSet resourceSet = null;
  public  static ResultSet StudentQuery = null;
  public  static ResultSet StudentQueryA = null;
  public  static ResultSet myRS6 = null;
  public  static ResultSet CentralQuery = null;
  /**
   * Shared toggle used as a signal. Row clicks flip it so that every ChangeListener on it fires,
   * and SetMasterTable adds a listener that re-enables sorter editing when it becomes selected.
   */
  public  static JCheckBox ChangeBox = new JCheckBox();

  private JTextField SearchText = new JTextField();

  private JPanel ButtonPanel = new JPanel(new GridLayout(4,2)),
    AlphaClick1 = new JPanel(new GridLayout(1, 20 ));

  /**
   * Kept as a field because the worker thread, mouse listeners and the motion listener all recolor
   * it: red while counts are being rebuilt, yellow when idle.
   */
  PAMSKeyButton InitButton = new PAMSKeyButton("Init",10,
    "Reinitialize Class Counts- Used When You Think Counts Are Incorrect." );

  private Master master = null;

  private datatabDB datatab = null;
  private SysFile sysData;
  private reTranscriptGrades transTableDial2;

  /**
   * Static context of the loaded schedule. The constructors and the MasterTable overloads
   * overwrite them, so another instance's load changes what this one uses in later queries.
   */
  public static String CurrentYear = "";
  public static String CurrentSchool = "";
  public static String LoadTeacher = "";

  /**
   * AddedLimit accumulates the WHERE clause for the next master schedule query. The four-argument
   * MasterTable empties it after building the SELECT, so each caller must set it just before
   * calling.
   */
  private String GradingPeriod = "1",mainGrade = "",AddedLimit = "";
  public static String updatedCount ="";
  public static String TrueValue = "";
  /**
   * Copies of the last clicked row, keyed by column: grade 0, period 1, room 2, course 3, teacher
   * 4, counts 5–8, max 9, section 10, days 11, team 13, remote school 14, remote district 15.
   * trueMaxS falls back to "0" when empty.
   */
  public static String trueClassPeriod = " " , trueRoom = " " ,trueCourse = " " ,trueTeach = "",trueSect = "",
    truesem1cntS = "",truesem2cntS = "",truesem3cntS = "",truesem4cntS = "",
    trueGradeS = "",trueDow = "",trueTeamS = "",trueMaxS = "0",
    trueRemoteSchS = "",trueRemoteDistS = "";

  /**
   * Grade picker in the self-contained dialog. doSCAction stores the tens digit of the grade in
   * HourCount and the units digit in MinuteCount, and the scheduling code reads the grade back
   * from its text field.
   */
  private TimeCounter GradeNumber = new TimeCounter(0,30,false);
  private DialogHandler3 dh3;

  private JTable blockTable = null;//block scheduling

  private JDialog OptionalDialog = new JDialog(),
    OptionalDialog2 = new JDialog();
  private myUsefulThread updateThread = new myUsefulThread();

  /**
   * TableCorrect is the result column used for cell rectangles when scrolling. EndMark is the
   * first row whose search column reaches the searched value, or -1 when none does. The student
   * and teacher counts size the automatic scheduling passes.
   */
  private int lastCount = 0,
              LoopCount = 0,
              maxRow = 0,
              TableCorrect = 0,
              EndMark =0,
              FinalStudentCount = 0,
              FinalTeacherCount = 0;

  /**
   * True when no count rebuild is running. setButtonPanel sets it true, the Init button sets it
   * false before starting the thread, and initializeCounts sets it true at the end.
   */
  boolean stopThread = false;
  private boolean OptionalOpen = false,
    OptionalOpen2 = false,
    BeenFilled = false;

  public static int secondCount = -1;
  /**
   * Teacher mode. While it is true, MasterTable keeps only the first row of each run of same-named
   * teachers, and a row click records the teacher in LoadTeacher instead of copying the whole row.
   */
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

  /**
   * TableScroll holds the master table; TableScroll2 holds the error report table built by
   * SetTable.
   */
  private JScrollPane TableScroll,TableScroll2;

  /**
   * Defines the sixteen master columns in order (GD=0 ... RDST=15). The mouse handlers,
   * setMasterColumns and the row building in MasterTable all use these positions, so a change here
   * must be matched in all of them.
   */
  private String HeadersArrayS = "GD,PD,RM,COURSE,TEACH,C1,C2,C3,C4,Max,SEC,DOW,PDS,TEAM,RSCH,RDST";
  /**
   * Six error-report columns, matching cases 0–5 of setColumns and the six values each report row
   * gets in DisplayInitErrorReport.
   */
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

  /**
   * Parallel vectors filled by Update for each statement that changed no rows: student ID,
   * section, school and grading period. DisplayInitErrorReport reads student IDs from index 1 of
   * initErrV and the other vectors from index 0.
   */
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
  /**
   * Self-contained scheduling worker. Like updateThread, it is replaced after each run because a
   * Thread cannot be restarted.
   */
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
  /**
   * Model column searched by the alphabet bar. It starts at 3 (COURSE) and is changed by each
   * header click in SetMasterTable.
   */
  public int column = 3;

  public miscTeaGrid()
  {
  }

  /**
   * Null student IDs, districts, schools and years become trimmed empty strings. An empty year is
   * then looked up through getCurrYear, and an empty school or district falls back to Master's
   * current values.
   */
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

    if ( mysidnoS == null) {mysidnoS = "";}
    mysidnoS = mysidnoS.trim();
    if ( mydistS == null) {mydistS = "";}
    mydistS = mydistS.trim();
    if ( myschnumS == null) {myschnumS = "";}
    myschnumS = myschnumS.trim();
    if ( myyrS == null) {myyrS = "";}
    myyrS = myyrS.trim();
    // The schedule-maintenance permission is looked up only when a student schedule is attached.
    // Without one, the check below still leaves it as "RW".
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

    // When master.pk is "Y", secadd also supplies Permit and the school and district that
    // initializeCounts uses. Without it, Permit is "RW" and those two stay empty until
    // initializeCounts fills them from Master.
    if (master.pk.equalsIgnoreCase("Y") )
    {
      hasKP = true;
      secadd thisAdd = new secadd(master, "Schedule","Student Schedule Maintenance");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      disposeDialogs();
      // A denied user sees a message, and the constructor returns before headers, year, school,
      // the letter bar and resourceDialog are set up.
      if (Permit.equals("NA") )
      {
        JOptionPane.showMessageDialog(master,"Permission Denied. Please See Your Administrator If You Feel this is Incorrect.",
          "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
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
    if (CurrentYear.equals("") )
    {
      // A failed year lookup is ignored, and CurrentYear stays empty for later queries.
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

    // Builds the letter bar into AlphaClick1 before the dialog exists. The bar is added to the
    // dialog's content pane only when SetMasterTable runs.
    AlphaLookGeneral();
    // The window is non-modal and owned by the caller's dialog, so it stays open beside the
    // schedule screen.
    resourceDialog = new JDialog(parentDial, false);
    resourceDialog.setBackground(greenColor);
    resourceDialog.addMouseListener(new MiscTeaGridResourceDialogMouseListener(this));
    resourceDialog.setTitle("MASTER SCHEDULE    " + getVersion() );
    resourceDialog.addWindowListener(new MiscTeaGridResourceDialogWindowListener(this));
  }// end of constructor

    /**
     * Constructor used together with a student schedule.
     * @param m Master ... the main information structure.
     * @param parentDial JDialog ... this is the dialog that serves as the parent.
     * @param Grade String ... this is the selected grade
     * @param noVal String ... not used
     * @param s scStuSchedule ... the student schedule
     */
    public miscTeaGrid( Master m, JDialog parentDial, String Grade, String noVal,  scStuSchedule s)
    {
        master = m;
        dl = new DataLink(master);
        this.stuSched = s;
        if (stuSched!= null)
        {

            if (master.pk.equalsIgnoreCase("Y"))
            {
                hasKP = true;
                secadd thisAdd = new secadd(master, "Schedule", "Student Schedule Maintenance");

                    schedmaintPermitS = thisAdd.passType;

            }
            else
            {
                schedmaintPermitS = "RW";
            }

            if (schedmaintPermitS == null)
            {
                schedmaintPermitS = "RW";
            }

            schedmaintPermitS = schedmaintPermitS.trim();


        }


        if (master.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
            secadd thisAdd = new secadd(master, "Schedule", "Student Schedule Maintenance");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            disposeDialogs();

            if (Permit.equals("NA"))
            {
                JOptionPane.showMessageDialog(master,
                        "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.",
                        "PERMISSIONS BLOCK",
                        JOptionPane.INFORMATION_MESSAGE);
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
        // Year, school and district come from the static fields of scStuSchedule. A year shorter
        // than two characters is replaced by the school year from SysFile.
        CurrentYear = scStuSchedule.CurrentYear;
        if (CurrentYear.length() < 2)
        {
            CurrentYear = sysData.getSchoolYear();
        }
        CurrentSchool = scStuSchedule.rostschS;
        CurrentDistrict=scStuSchedule.CurrentDistrict;
        schoolNameS = sysData.getSchoolName();
        AlphaLookGeneral();

        resourceDialog = new JDialog(parentDial,false);
        resourceDialog.setBackground(greenColor);
        // Pressing anywhere in the window while no rebuild runs (stopThread true) restores the
        // Init button's idle look, in case a finished run left it red.
        resourceDialog.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                if (stopThread)
                {
                    InitButton.setBackground(yellowColor);
                    InitButton.setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
                }
            }
        });
        resourceDialog.setTitle("MASTER SCHEDULE    "+getVersion());
        // Closing runs closeall and then disposes and nulls resourceDialog, so show() and
        // getResourceDialog on this instance see null afterwards. Activation and deiconify call
        // restorescreens so the helper windows come back to the front.
        resourceDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                closeall();

                resourceDialog.dispose();
                resourceDialog = null;
            }

            public void windowIconified(WindowEvent we)
            {

            }

            public void windowDeiconified(WindowEvent we)
            {
                restorescreens();
            }

            public void windowDeactivated(WindowEvent we)
            {

            }

            public void windowActivated(WindowEvent we)
            {
                restorescreens();
            }

            public void windowIconicized(WindowEvent we){}
            public void windowDeIconicized(WindowEvent we)
            {
                restorescreens();
            }
        });
    }

    /**
     * Returns null once the window has been closed, because the closing handler clears the field.
     */
    public JDialog getResourceDialog()
    {
        return resourceDialog;
    }

    /**
     * Constructor without a student schedule.
     * @param m Master ... the main information structure.
     * @param parentDial JDialog ... this is the dialog that serves as the parent.
     * @param Grade String ... this is the selected grade
     * @param noVal String ... not used
     */
    public miscTeaGrid( Master m, JDialog parentDial, String Grade, String noVal)
    {
        master = m;
        dl = new DataLink(master);
        if (stuSched!= null)
        {

            if (master.pk.equalsIgnoreCase("Y"))
            {
                hasKP = true;
                secadd thisAdd = new secadd(master, "Schedule", "Student Schedule Maintenance");
                schedmaintPermitS = thisAdd.passType;
            }
            else
            {
                schedmaintPermitS = "RW";
            }
        }

        if (schedmaintPermitS == null)
        {
            schedmaintPermitS = "RW";
        }

        schedmaintPermitS = schedmaintPermitS.trim();

        if (master.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
            secadd thisAdd = new secadd(master, "Schedule", "Student Schedule Maintenance");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            disposeDialogs();

            if (Permit.equals("NA"))
            {
                JOptionPane.showMessageDialog(master,
                        "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.",
                        "PERMISSIONS BLOCK",
                        JOptionPane.INFORMATION_MESSAGE);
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
        CurrentYear = scStuSchedule.CurrentYear;
        if (CurrentYear.length() < 2)
        {
            CurrentYear = sysData.getSchoolYear();
        }
        CurrentSchool = scStuSchedule.rostschS;
        CurrentDistrict=scStuSchedule.CurrentDistrict;
        schoolNameS = sysData.getSchoolName();
        AlphaLookGeneral();

        resourceDialog = new JDialog(parentDial,false);
        resourceDialog.setBackground(greenColor);
        resourceDialog.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                if (stopThread)
                {
                    InitButton.setBackground(yellowColor);
                    InitButton.setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
                }
            }
        });
        resourceDialog.setTitle("MASTER SCHEDULE    "+getVersion());
        resourceDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                closeall();

                resourceDialog.dispose();
                resourceDialog = null;
            }

            public void windowIconified(WindowEvent we)
            {

            }

            public void windowDeiconified(WindowEvent we)
            {
                restorescreens();
            }

            public void windowDeactivated(WindowEvent we)
            {

            }

            public void windowActivated(WindowEvent we)
            {
                restorescreens();
            }

            public void windowIconicized(WindowEvent we){}
            public void windowDeIconicized(WindowEvent we)
            {
                restorescreens();
            }
        });
    }

    /**
     * Shows the master schedule dialog and brings it to the front.
     */
    public void show()
    {
        resourceDialog.setVisible(true);
        resourceDialog.toFront();
    }

    /**
     * Unlike the other constructors, it never assigns Permit, so Permit keeps its empty initial
     * value and PerformActionTwo refuses with "Permission Denied".
     */
    public miscTeaGrid(Master m,JDialog parentDial,String Grade)
    {
        master = m;
        
        dl = new DataLink(master);
        
        if(stuSched!=null)
        {
            if(master.pk.equalsIgnoreCase("Y"))
            {
                hasKP = true;

                secadd thisAdd = new secadd(master,"Schedule","Student Schedule Maintenance");
                schedmaintPermitS = thisAdd.passType;
            }
            else
            {
                schedmaintPermitS = "RW";
            }
        }
        
        if(schedmaintPermitS==null)
        {
            schedmaintPermitS = "RW";
        }
        
        schedmaintPermitS = schedmaintPermitS.trim();
        
        
        parent = parentDial;
        
        mainGrade = Grade;
  
        createTableHeaders();
        
        sysData = new SysFile(master);
        
        CurrentYear = scStuSchedule.CurrentYear;
        
        if(CurrentYear.length() < 2)
        {
            CurrentYear = sysData.getSchoolYear();
        }
        
        CurrentSchool = scStuSchedule.rostschS;
        
        CurrentDistrict = scStuSchedule.CurrentDistrict;
        
        schoolNameS = sysData.getSchoolName();
        
        // Here the dialog is created before the letter bar is built; the bar is only joined to it
        // when SetMasterTable lays out the content pane.
        resourceDialog = new JDialog(parentDial,false);
        
        AlphaLookGeneral();
        
        sorter.GlobalColumn = 3;
        sorter.editing = true;
        
        resourceDialog.setBackground(greenColor);
        
        resourceDialog.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                if(stopThread == true)
                {
                    InitButton.setBackground(yellowColor);
                    InitButton.setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
                }
            }
        });
        
        resourceDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                closeall(); 
                resourceDialog.dispose();
                resourceDialog = null;
            }
            
            public void windowIconified(WindowEvent we)
            {
            }

            public void windowDeiconified(WindowEvent we)
            {
                    restorescreens();
            }

            public void windowDeactivated(WindowEvent we)
            {
            }

            public void windowActivated(WindowEvent we)
            {
                restorescreens();
            }

            public void windowIconicized(WindowEvent we )
            {
                
            }

            public void windowDeIconicized(WindowEvent we )
            {
                restorescreens();
            }
        });
    }

    /**
     * Closes the grades viewer and hides the print window, each in its own try so one failure does
     * not stop the rest. resourceDialog is disposed but kept, so a later setVisible(true) can show
     * it again.
     */
    public void disposeDialogs()
    {
        try
        {
            if(gv != null)
            {
                gv.closeAll(false);
                gv.setVisible(false);
                gv.dispose();
                gv = null;
            }
        }
        catch(Exception closegradesviewer)
        {
            System.out.println("exception closegradesviewer is:  "+closegradesviewer.toString());
        }
        
        try
        {
            if(miscPrint!=null)
            {
                miscPrint.setVisible(false);
                miscPrint = null;
            }
        }
        catch(Exception closemiscPrint)
        {
        }
 
        if(resourceDialog!=null)
        {
            resourceDialog.dispose();
        }
    }

    /**
     * Null until the first load that found rows.
     */
    public JTable getMasterTable()
    {
        return masterTable;
    }

    /**
     * Reads the schedule table's value at (row, col - 1), whose columns sit one to the left of the
     * master table's. It then scrolls to the first master row whose value in col equals it
     * exactly, untrimmed and case-sensitive. With no match nothing scrolls.
     */
    public void findRow(int row, int col, JTable schedTable)
    {
        String schedval = "";
        for(int i=0; i<masterTable.getRowCount(); i++)
        {
            schedval = schedTable.getModel().getValueAt(row, (col-1)).toString();
            if(masterTable.getModel().getValueAt(i, col).equals(schedval))
            {
                scrollRowToTop(masterTable, i);
                break;
            }
        }
    }

    /**
     * Two passes. The first looks for an exact trimmed match. If none is found, the second looks
     * for the first row whose value starts with the same first letter, ignoring case. Example:
     * "Smith" with no exact row finds the first row starting with "S" or "s". Any exception is
     * printed and the view is left where it was.
     */
    public void findRowNearMatch(int row, int col, JTable schedTable)
    {
        try
        {
            String schedval = "";
            schedval = schedTable.getModel().getValueAt(row, (col-1)).toString();
            if(schedval == null)
            {
                schedval = "";
            }
            schedval = schedval.trim();
            
            boolean foundBool = false;
            
            for(int i=0; i<masterTable.getRowCount(); i++)
            {
                String mvalS = "";
                mvalS = masterTable.getModel().getValueAt(i, col).toString();
                if(mvalS == null)
                {
                    mvalS = "";
                }
                mvalS = mvalS.trim();
                if(mvalS.equals(schedval))
                {
                    scrollRowToTop(masterTable, i);
                    foundBool = true;
                    break;
                }
            } // end for i loop on masterTable rows
            
            if(foundBool == false)
            {
                if(!(schedval.equals("")))
                {
                    schedval = schedval.substring(0, 1); // get first char only for 2nd search
                    schedval = schedval.toUpperCase();
                    for(int i=0; i<masterTable.getRowCount(); i++)
                    {
                        String mvalS = "";
                        mvalS = masterTable.getModel().getValueAt(i, col).toString();
                        if(mvalS == null)
                        {
                            mvalS = "";
                        }
                        mvalS = mvalS.trim();
                        if(!(mvalS.equals("")) && mvalS.toUpperCase().startsWith(schedval))
                        {
                            scrollRowToTop(masterTable, i);
                            break; // break out of for i loop
                        }
                    } // end for i loop on masterTable rows
                }
                else
                {
                    System.out.println("2nd search, schedval WAS empty, so did no 2nd search");
                }
            }
        }
        catch(Exception findnmatcherr)
        {
            System.out.println("in 'miscTeaGrid.java', method 'findRowNearMatch', exception 'findnmatcherr' is:  "+findnmatcherr.toString());
        }
        
    }

    public void focusGained(FocusEvent fe)
    {
    }

    public void focusLost(FocusEvent fe)
    {
    }

    public void valueChanged(ListSelectionEvent lse)
    {
    }

    /**
     * Replaces the window with a fresh one owned by the same parent, with the same mouse and
     * window handlers. MasterTable calls it in teacher mode so that SetMasterTable lays out into
     * an empty content pane.
     */
    private void showNewResourceDialog()
    {
        resourceDialog.dispose();
        
        resourceDialog = new JDialog(parent,false);       
        
        resourceDialog.setBackground(greenColor);
        
        resourceDialog.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                if(stopThread == true)
                {
                    InitButton.setBackground(yellowColor);
                    InitButton.setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
                }
            }
        });
        
        resourceDialog.setTitle("MASTER SCHEDULE    "+getVersion());
        
        resourceDialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent we)
            {
                closeall(); 
                resourceDialog.dispose();
                resourceDialog = null;
            }
            
            public void windowIconified(WindowEvent we)
            {
            }

            public void windowDeiconified(WindowEvent we)
            {
                restorescreens();
            }

            public void windowDeactivated(WindowEvent we)
            {
            }

            public void windowActivated(WindowEvent we)
            {
                restorescreens();
            }

            public void windowIconicized(WindowEvent we )
            {
            }

            public void windowDeIconicized(WindowEvent we )
            {
                restorescreens();
            }

        });
    }

    /**
     * Fills the shared headers vector from HeadersArrayS. createTableHeaders2 overwrites the same
     * field, so the table built next gets the column count of whichever of the two ran last.
     */
    public void createTableHeaders()
    {
        headers = new Vector(1,1);
        
        StringTokenizer str = null;
        str = new StringTokenizer(HeadersArrayS, ",");
        int len = str.countTokens();

        for(int ii=0; ii<len; ii++)
        {
            String s = str.nextToken();
            
            if(MiscFunctions.isEmptyOrNull(s))
            {
                s = "";
            }
            else
            {
                s = s.trim();
            }
            headers.addElement(s);
        }
    }

    /**
     * Loads the six error-report column names into the shared headers vector; SetTable calls it
     * only when the report table has never been built.
     */
    public void createTableHeaders2()
    {
        headers = new Vector(1,1);
        
        StringTokenizer str = null;
        str = new StringTokenizer(ErrorArrayS, ",");
        int len = str.countTokens();

        for(int ii=0; ii<len; ii++)
        {
            String s = str.nextToken();
            
            if(MiscFunctions.isEmptyOrNull(s))
            {
                s = "";
            }
            else
            {
                s = s.trim();
            }
            headers.addElement(s);
        }
    }

    /**
     * Builds the master table and shows it in the resource dialog.
     *
     * @param listVector rows of the table
     */
    void SetMasterTable(Vector listVector) {
        // getModel on masterTable returns this sorter, so the handlers below read rows in
        // displayed order and their row indexes agree with getSelectedRow.
        final VOV2MDObjectArray objArray = this.objArray;

        // Converts the row vectors into a rows-by-columns array sized to the current header count.
        Object[][] obj = VOV2MDObjectArray.fixVector(listVector, listVector
                .size(), headers.size());
        model = new defTableModel(obj, headers);
        sorter = new TableSorter(model);
        masterTable = new JTable(sorter);
        sorter.editing = true;

        // ChangeBox is static and this listener is added on every call, so each rebuilt window
        // adds one more listener to the shared checkbox.
        ChangeBox.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (ChangeBox.isSelected()) {
                    sorter.editing = true;
                }
            }
        });

        sorter.addMouseListenerToHeaderInTable(masterTable, ChangeBox);
        masterTable.getTableHeader().setReorderingAllowed(false);

        /***************************************************/
        /* time schedule - begin section                   */
        /***************************************************/
        /*here is where we set the colum listener for a single click o the colum head*/
        JTableHeader aHeader = masterTable.getTableHeader();
        aHeader.setReorderingAllowed(false);
        // Pressing a header turns off sorter editing and stores the model index of the clicked
        // column in column, which the alphabet bar then searches. For example, clicking TEACH
        // makes the letter buttons search teacher names.
        aHeader.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                headerclickedBool = true;
                sorter.editing = false;
                try {

                    TableColumnModel columnModel = masterTable
                            .getColumnModel();
                    int colclickedI = columnModel.getColumnIndexAtX(me
                            .getX());

                    column = masterTable
                            .convertColumnIndexToModel(colclickedI);


                } catch (Exception getcolheadclickerr) {
                    System.out.println("exception getcolheadclickerr is:  "
                            + getcolheadclickerr.toString());
                }
            }

            /*after mouse is released the list is scrolled back to its first row*/
            public void mouseReleased(MouseEvent me)  {
                headerclickedBool = true;
                if (me.getClickCount() < 2){
                    scrollRowToTop(masterTable, 0);
                }
            }
        });

        MouseAdapter mouseAdapterHeader = new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                headerclickedBool = false;

                if (!sorter.editing) {

                    TableColumnModel columnModel = masterTable
                            .getColumnModel();
                    int viewColumn = columnModel.getColumnIndexAtX(e
                            .getX());

                    column = masterTable
                            .convertColumnIndexToModel(viewColumn);

                    buffer = new StringBuffer();

                }
            }
        };

        /**
         * time schedule - end section
         */

        masterTable.setBorder(BorderFactory.createLoweredBevelBorder());
        masterTable.setFont(new Font("Times", Font.PLAIN, 10));
        masterTable.setAutoscrolls(true);
        // Auto-resize is off so the fixed widths from setMasterColumns hold, and the
        // always-present horizontal scrollbar pans across the sixteen columns.
        masterTable
                .setAutoResizeMode(masterTable.AUTO_RESIZE_OFF);
        masterTable.setCellSelectionEnabled(false);
        masterTable.setRowSelectionAllowed(true);
        masterTable
                .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        masterTable.setSelectionBackground(lightBlueColor);

        // instantiates scroll pane for table
        //

        TableScroll = new JScrollPane(masterTable,
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);


        // sets up the columns
        //

        setMasterColumns();

        resourceDialog.getContentPane().setLayout(new BorderLayout());
        AlphaClick1.setPreferredSize(new Dimension(452,25));
        JPanel CenterPanel = new JPanel(new BorderLayout());

        // setButtonPanel replaces ButtonPanel with its own new grid again. It must run before
        // ButtonPanel is added to CenterPanel so that the panel added is the one holding the
        // buttons.
        ButtonPanel.removeAll();
        ButtonPanel = new JPanel(new GridLayout(4,2));

        setButtonPanel();
        TableScroll.setPreferredSize(new Dimension(375,125));
        ButtonPanel.setPreferredSize(new Dimension(75,125));
        CenterPanel.add(TableScroll,"Center");
        CenterPanel.add(ButtonPanel,"East");
        // adds Grid Panel components
        //

        resourceDialog.getContentPane().add(AlphaClick1,"North");
        resourceDialog.getContentPane().add(CenterPanel,"Center");

        // dialog is sized and positioned before being made visible
        //

        resourceDialog.setBounds(100, 375, 700, 195);
        resourceDialog.setVisible(true);

        // Dragging the scrollbar resets lastTop and turns sorter editing back on.
        TableScroll.getVerticalScrollBar().addMouseListener(
                new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        headerclickedBool = false;
                        lastTop = 0;
                        sorter.editing = true;
                    }
                });

        // start from the schedule screen's top row
        lastTop = scStuSchedule.lastTop;

        // Warning only. When a student schedule is attached, permission is not "RW", and the press
        // lands outside the count columns 5–8, a message appears, but the release handler below
        // still processes the click.
        masterTable.addMouseListener(new MouseAdapter() {

            // warns users without write permission when they click outside the enrollment columns
            public void mousePressed(MouseEvent me) {
                headerclickedBool = false;

                int selcolI = masterTable.getSelectedColumn();

                if ((selcolI < 5 || selcolI > 8)
                        && stuSched != null
                        && (schedmaintPermitS.equals("RW") != true)) {
                    JOptionPane.showMessageDialog(null,
                            "You do not have permission to change schedule records.\n",
                            "Permission Error", JOptionPane.INFORMATION_MESSAGE);

                }
            }
        });

        // adds mouselistener to table's mouse and defines action
        //
        masterTable.addMouseListener(new MouseAdapter() {
            // The click is handled by column. Count columns (C1–C4, view indexes 5–8) open the
            // student list for that grading period. In teacher mode the row's teacher is stored.
            // Otherwise the whole row is copied into the static true* fields and the shown count
            // is bumped.
            public void mouseReleased(MouseEvent me) {
                headerclickedBool = false;

                if (masterTable.getSelectedColumn() > 4 && masterTable.getSelectedColumn() < 9) {
                    // enrollment count columns show the student list

                    getStudentList();


                } else if (LoadTeacherSchedule) {
                    int selectedRow = masterTable.getSelectedRow();

                    if (selectedRow > -1) {
                        LoadTeacher = masterTable
                                .getModel()
                                .getValueAt(selectedRow, 4)
                                .toString().trim();
                        // Deselecting and reselecting guarantees a change event whatever the
                        // checkbox held, and it leaves ChangeBox selected in both branches.
                        if (ChangeBox.isSelected()) {
                            headerclickedBool = false;
                            ChangeBox.setSelected(false);
                            headerclickedBool = false;
                            ChangeBox.setSelected(true);
                            headerclickedBool = false;
                        } else {
                            headerclickedBool = false;
                            ChangeBox.setSelected(true);
                            headerclickedBool = false;
                        }
                    }

                } else {
                    int SelectedRow = masterTable.getSelectedRow();

                    if (SelectedRow > -1) {

                        // A null cell leads to the 'misc-1' message and a bad index to 'misc-2'.
                        // The fields read before the failure keep their new values and the rest
                        // keep the old ones.
                        try {
                            trueGradeS = masterTable.getModel().getValueAt(SelectedRow, 0).toString();
                            if (trueGradeS == null) {
                                trueGradeS = "";
                            }
                            trueGradeS = trueGradeS.trim();
                            trueClassPeriod = masterTable.getModel().getValueAt(SelectedRow, 1).toString().trim();
                            trueRoom = masterTable.getModel().getValueAt(SelectedRow,  2).toString().trim();
                            trueCourse = masterTable.getModel().getValueAt(SelectedRow,  3).toString().trim();
                            trueTeach = masterTable.getModel().getValueAt(SelectedRow,  4).toString().trim();
                            trueDow =masterTable.getModel().getValueAt(SelectedRow,  11).toString().trim();
                            trueSect =masterTable.getModel().getValueAt(SelectedRow,  10).toString().trim();
                            truesem1cntS = masterTable.getModel().getValueAt(SelectedRow,  5).toString().trim();
                            truesem2cntS = masterTable.getModel().getValueAt(SelectedRow,  6).toString().trim();
                            truesem3cntS = masterTable.getModel().getValueAt(SelectedRow,  7).toString().trim();
                            truesem4cntS = masterTable.getModel().getValueAt(SelectedRow,  8).toString().trim();
                            trueTeamS = masterTable.getModel().getValueAt(SelectedRow,  13).toString().trim();
                            trueMaxS =  masterTable.getModel().getValueAt(SelectedRow,  9).toString().trim();
                            trueRemoteSchS =  masterTable.getModel().getValueAt(SelectedRow,  14).toString().trim();
                            trueRemoteDistS =  masterTable.getModel().getValueAt(SelectedRow,  15).toString().trim();
                        }
                        catch (java.lang.NullPointerException npe) {
                            JOptionPane.showMessageDialog(
                                    resourceDialog,
                                    "Please contact PAMS with code 'misc-1'",
                                    "Error", JOptionPane.INFORMATION_MESSAGE);
                        }

                        catch (java.lang.ArrayIndexOutOfBoundsException aioobe) {
                            JOptionPane.showMessageDialog(
                                    resourceDialog,
                                    "Please contact PAMS with code 'misc-2'",
                                    "Error", JOptionPane.INFORMATION_MESSAGE);
                        }
                    }
                    // Normalizes the copied max, with empty becoming "0", and trims the remote
                    // school and district after the copy.
                    if (trueMaxS == null) {
                        trueMaxS = "";
                    }
                    trueMaxS = trueMaxS.trim();
                    if (trueMaxS.equals("")) {
                        trueMaxS = "0";

                    }
                    if (trueRemoteSchS == null) {
                        trueRemoteSchS = "";
                    }
                    trueRemoteSchS = trueRemoteSchS.trim();

                    if (trueRemoteDistS == null) {
                        trueRemoteDistS = "";
                    }
                    trueRemoteDistS = trueRemoteDistS.trim();

                        try {
                            // scStuSchedule.Table (1–4) picks the count column: 4 + Table gives
                            // model column 5–8. For example, Table 2 gives column 6 (C2).
                            int colTable = 4 + scStuSchedule.Table;
                            // adds to the count displayed when table is clicked on

                            String tempCount = masterTable.getModel().getValueAt(SelectedRow, colTable).toString();
                            String tempCount2 = masterTable.getModel().getValueAt(SelectedRow, colTable + 1).toString();


                            if (tempCount == null ) {tempCount = "";}
                            tempCount = tempCount.trim();
                            if (tempCount2 == null ) {tempCount2 = "";}
                            tempCount2 = tempCount2.trim();

                            // "N/A" marks a grading period the section is not offered in, so it is
                            // never incremented. Example: "17" becomes "18" in the view only when
                            // the schedule screen is not loading requests and has a student ID.
                            // The database is not changed.
                            if (tempCount.equals("") == false && tempCount.equals("N/A") == false) {
                                if (tempCount.length() == 0){
                                    tempCount = "0";
                                }
                                int newCount = Integer.parseInt(tempCount) + 1;
                                updatedCount = "" + newCount;
                                try {
                                    if (stuSched.LoadingRequests == false && scStuSchedule.mainSID.equals("") == false) {
                                        masterTable.getModel().setValueAt(updatedCount, SelectedRow, colTable);
                                    }
                                } catch (Exception updatescrncounts) {
                                }
                            }
                            // store selected row and selected column
                            selrowI = SelectedRow;
                            selcolI = masterTable.getSelectedColumn();

                        }
                        catch (NumberFormatException nfe) {
                            System.out.println("nfe is:  " + nfe.toString());
                        }
                        catch (ArrayIndexOutOfBoundsException aioobe) {
                            System.out.println("aioobe is:  " + aioobe.toString());
                        }
                        catch (NullPointerException npe) {
                            System.out.println("npe is:  " + npe.toString());
                        }
                    if (ChangeBox.isSelected()) {
                        headerclickedBool = false;
                        ChangeBox.setSelected(false);
                        headerclickedBool = false;
                        ChangeBox.setSelected(true);
                        headerclickedBool = false;
                    } else {
                        headerclickedBool = false;
                        ChangeBox.setSelected(true);
                        headerclickedBool = false;

                    }

                }

            }


        });

        sorter.editing = true;
        // Moving the mouse over the table shows the rebuild state: red while a count rebuild runs
        // (stopThread false) and yellow with the normal tooltip when idle.
        masterTable.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent me) {
                headerclickedBool = false;

                if (stopThread) {
                    InitButton.setBackground(yellowColor);
                    InitButton
                            .setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
                } else {
                    InitButton.setBackground(new Color(255, 0, 0));
                }
            }
        });



    } // setMasterTable

    /**
     * Makes row + 17 visible first (or the row before maxRow when that would pass it) and then row
     * itself. scrollRectToVisible moves only as far as needed, so the second call leaves row near
     * the top. Example: row 40 with maxRow 100 shows 57, then 40.
     */
    private void scrollRowToTop(int row) {
        // first show a row further down, then the requested row, so it ends up near the top

        int r = row;
        if ((row + 17) > maxRow) {
            r = (maxRow - 1);
        } else {
            r = row + 17;
        }
        try {
            makeRowVisible(masterTable, r);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 1");
        }

        try {
            makeRowVisible(masterTable, row);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 2");
        }

    }

    /**
     * Builds the side buttons and their handlers each time the window is laid out. Setting
     * stopThread true marks the count rebuild as idle for the new Init button state.
     */
    private void setButtonPanel() {
        PAMSKeyButton ScButton = new PAMSKeyButton ("SC", 10, "Self Contained- One Group Of Students Stays Together With The Same Teacher");
        PAMSKeyButton BlockButton = new PAMSKeyButton ("BLK", 10,"Block of Courses Taken By A Student Group -  A Scheduling Path");
        PAMSKeyButton ClusterButton = new PAMSKeyButton ("CLUST", 10, "Career Major Cluster Of Courses To Select from To Develop A Student Schedule");
        
        PAMSKeyButton CurvesButton = new PAMSKeyButton ("CURVE", 10, "Plots Number of A,B,C,D,E,F By Date Span Within Each DOE Transcript Group");
        PAMSKeyButton GradesButton =new PAMSKeyButton ("GRADES", 10, "Current Grades Brakedown By Grading Period");
        PAMSKeyButton TransButton = new PAMSKeyButton ("TRANSC", 10, "Transcript History - Contains Current Grades Also");
        PAMSKeyButton printButton = new PAMSKeyButton("PRT", 10, "Print Scheduling Data (Master Schedules, Class Rosters or Individual Schedules)");
        
        stopThread = true;
        
        // The student ID is taken fresh from the schedule screen's static mainSID, and the other
        // context comes from the constructor. Null values are passed as empty strings.
        GradesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                try {
                    mysidnoS = scStuSchedule.mainSID;
                } catch (Exception getscStuScheduleSIDNO) {System.out.println("exception getscStuScheduleSIDNO is:  " + getscStuScheduleSIDNO.toString());}
                if (mysidnoS == null) mysidnoS = "";
                mysidnoS = mysidnoS.trim();
                
                if (myyrS == null) myyrS = "";
                myyrS = myyrS.trim();
                
                if (mydistS == null) mydistS = "";
                mydistS = mydistS.trim();
                
                if (myschnumS == null) myschnumS = "";
                myschnumS = myschnumS.trim();
                
                gv = new scGradesViewer(mysidnoS, myyrS, mydistS, myschnumS, master);
            }});
        
        // Closes any previous options window first so only one exists. The three print handlers
        // are attached after setVisible, which returns at once because the dialog is non-modal.
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                
                try { if (optionsDialog != null) { optionsDialog.setVisible(false); optionsDialog = null; } } catch (Exception closeoldoptionsDial) {}
                optionsDialog = new JDialog();
                optionsDialog.setTitle("PRINTING METHODS");
                
                PAMSKeyButton PrintResource2Button = new PAMSKeyButton("PRINT MASTER SCHEDULE LANDSCAPE", 10, "Print Extended Teachers Grid in the Order it is Loaded");
                PAMSKeyButton PrintGridButton = new PAMSKeyButton("PRINT CLASS ROSTERS/AFFIDAVIT", 10, "Prints Student Roster (By Grade, Period and Grading Period Ranges) or as Selected By Course");
                PAMSKeyButton PrintGrid2Button = new PAMSKeyButton("PRINT STUDENT SCHEDULES", 10, "Prints Multiple Student Schedules");
                
                PAMSLabel blankLabel = new PAMSLabel("PRINT SCHEDULES", "Click a Button to Print Schedules", true, false);
                blankLabel.setBackground(panelbg); blankLabel.setForeground(panelbg);
                
                JPanel doubleButtonPanel = new JPanel(new GridLayout(2,2));
                doubleButtonPanel.add(PrintResource2Button);
                doubleButtonPanel.add(PrintGridButton);
                doubleButtonPanel.add(PrintGrid2Button);
                doubleButtonPanel.add(blankLabel);
                
                optionsDialog.getContentPane().add(doubleButtonPanel);
                
                optionsDialog.setBounds(1,200,450, 150);
                optionsDialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        try {
                            System.out.println(); System.out.println("*** in optionsDialog windowClosing ***"); System.out.println();
                            optionsDialog.dispose();
                            optionsDialog = null;
                        } catch (Exception closeoptsdial) {}
                    }
                });
                optionsDialog.setVisible(true);
                
                PrintGridButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        // The explicit year, district and school are used only when all three are
                        // non-empty. Otherwise the roster printer is built from Master alone.
                        if ( (mydistS.equals("") == false) && (myschnumS.equals("") == false) && (myyrS.equals("") == false)  ) {
                            miscPrintStudentRoll prt = new miscPrintStudentRoll(master, myyrS, mydistS, myschnumS);
                        } else {
                            miscPrintStudentRoll prt = new miscPrintStudentRoll(master);
                        }
                    }});
                
                PrintGrid2Button.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        miscPrint = new miscPrintSchedules(master);
                        miscPrint.initControls(myyrS, mydistS, myschnumS, false, false, false, false, "");
                        miscPrint.rangePrintOptions();
                        
                    }});
                
                PrintResource2Button.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        if ( (mydistS.equals("") == false) && (myschnumS.equals("") == false) && (myyrS.equals("") == false)  ) {
                            remast = new reMastSchedChange(master, "PRINT", myyrS, mydistS, myschnumS);
                        } else {
                            remast = new reMastSchedChange(master, "PRINT");
                        }
                    }});
            }});
        
        // If mainSID cannot be read, the previous student ID is kept so the transcript opens for
        // the last known student.
        TransButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                String origsidS = mysidnoS;
                
                try {
                    mysidnoS = scStuSchedule.mainSID;
                } catch (Exception getscStuScheduleSIDNO) {
                    System.out.println("exception getscStuScheduleSIDNO is:  " + getscStuScheduleSIDNO.toString());
                    mysidnoS = origsidS;
                }
                
                if (mysidnoS == null) mysidnoS = "";
                mysidnoS = mysidnoS.trim();
                
                trTranscriptWorkstation tws = new trTranscriptWorkstation(master, mydistS, myschnumS, myyrS, mysidnoS, myincludecurrgdsBool);
            }});
        
        // Permission is checked again on each click. The thread starts only when stopThread shows
        // no run in progress, and any start error, such as a thread already started, is ignored.
        InitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                boolean hasscKP = false;
                if (master.pk.equalsIgnoreCase("Y")) {hasscKP = true;
                secadd thisAdd = new secadd(master, "Schedule", "Student Schedule Maintenance");
                schedmaintPermitS = thisAdd.passType;
                } else {schedmaintPermitS = "RW";}
                if (schedmaintPermitS.equals("RW") == false) {
                    JOptionPane.showMessageDialog(null, "You do not have permission to change schedule records.\n\nMessage received as a result of permission level set\nfor the student schedule maintenance program.\n", "Permission Error", JOptionPane.INFORMATION_MESSAGE);return;
                }
                if (stopThread) {
                    stopThread = false;
                    try {
                        updateThread.start();
                    } catch (Exception sqle) {}
                    InitButton.setBackground(new Color(255,0,0));
                    InitButton.setToolTipText("Processing Please Wait");
                }
            }});
        
        CurvesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                String Sidno = scStuSchedule.mainSID;
                transTableDial2 = new reTranscriptGrades(master, parent,Sidno);
                transTableDial2.setVisible(true);
            }});
        
        // Self-contained scheduling has its own permission entry, separate from schedule
        // maintenance. A second click while scT is running makes start throw, and the stack trace
        // is printed.
        ScButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                boolean hasscKP = false;
                String scPermitS = "RW";
                if (master.pk.equalsIgnoreCase("Y")) {hasscKP = true;
                secadd thisAdd = new secadd(master, "Schedule", "Self Contained Scheduling");
                scPermitS = thisAdd.passType;
                } else {scPermitS = "RW";}
                if (scPermitS.equals("RW") == false) {
                    JOptionPane.showMessageDialog(null, "You do not have permission to run the Self Contained Scheduler.\n\nContact your central office if you feel this is incorrect\n\n", "Permission Error", JOptionPane.INFORMATION_MESSAGE);return;
                }
                try {
                    scT.start();
                } catch (Exception exc) { exc.printStackTrace(); }
            }});
        
        BlockButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                try {
                    scBlocks = new scBlockSched(master);
                } catch (Exception initscBlockSched) {}
            }});
        
        // A 4-by-2 grid. With showButtonsBool true its eight cells hold Init, SC, GRADES, CLUST,
        // CURVE, BLK, TRANSC and PRT in that order; otherwise the panel stays empty.
        ButtonPanel = new JPanel(new GridLayout(4,2));
        ButtonPanel.setBackground(yellowColor);
        if (showButtonsBool) {
            ButtonPanel.add(InitButton);
            ButtonPanel.add(ScButton);
            ButtonPanel.add(GradesButton);
            ButtonPanel.add(ClusterButton);
            ButtonPanel.add(CurvesButton);
            ButtonPanel.add(BlockButton);
            ButtonPanel.add(TransButton);
            ButtonPanel.add(printButton);
            
            
        }
    }

    /**
     * On failure it prints every chained SQLException message, and myRS6 keeps its previous result
     * set.
     */
    void QueryTime6(String Query) {
        try {
            myRS6 = dl.executeQuery(Query, false);
        } catch(SQLException e) {
            SQLException ex = e;
            while(  ex != null) {
                String message3 = "SQL Exception Actual Query Time 6: " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            } } }

    /**
     * Reads a field from the current StudentQuery row and trims it. A null value or a missing
     * result set gives "" through the caught NullPointerException. An unknown field also records
     * an error line in updateErrV and sets stopThread true.
     */
    private String getCountValue(String Field) {
        String value = "";
        try {
            value = (StudentQuery.getString(Field)).trim();
        } catch(NullPointerException npe) {
            value = "";
        } catch (SQLException sqle) {
            stopThread = true;
            updateErrV.addElement("The Following Field Did Not Exist.   Field: " + Field);}
        return value;}

    /**
     * Executes one update statement and prints its elapsed time. When it changes zero rows, the
     * student, section, school and grading period of the current StudentQuery row plus the
     * statement text go into the parallel error vectors. SQL errors are dropped silently.
     */
    private void Update(String Exe) {
        int rowCount;
        try {
            long oldtm = System.currentTimeMillis();
            rowCount = dl.executeUpdate(Exe, false);
            long tm = System.currentTimeMillis();
            System.out.println("Time in ms:" + (tm - oldtm) + '\n');
            if (rowCount == 0) {
                initErrV.addElement(getCountValue("stsidno"));
                initSecV.addElement(getCountValue("scsec"));
                initSchoolV.addElement(getCountValue("stschool"));
                initGPV.addElement(getCountValue("scgrdprd"));
                updateErrV.addElement(Exe);
            }
        } catch (SQLException ex) { }
    }

    /**
     * Empty school or district values from secadd are filled from Master before the work is
     * delegated to scInitCounts.
     */
    private void initializeCounts() {
        stopThread = false;
        if (schoolNumberS == null) schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();
        if ( schoolNumberS.equals("") ) {schoolNumberS = master.getSchool();}
        if (schoolNumberS == null) schoolNumberS = "";
        schoolNumberS = schoolNumberS.trim();
        if (schoolDistrictS == null) schoolDistrictS = "";
        schoolDistrictS = schoolDistrictS.trim();
        if ( schoolDistrictS.equals("") ) {schoolDistrictS = master.getDistrict();}
        if (schoolDistrictS == null) schoolDistrictS = "";
        schoolDistrictS = schoolDistrictS.trim();
        scInitCounts cci = new scInitCounts(master, null, resourceDialog, CurrentYear, schoolNumberS, schoolDistrictS);
        // toggling the checkbox makes the schedule screen reload the student
        if (scStuSchedule.reloadStudent.isSelected()) {
            scStuSchedule.reloadStudent.setSelected(false);
        } else {
            scStuSchedule.reloadStudent.setSelected(true);
        }
        stopThread = true;
    }

    /**
     * With no recorded errors it shows the begin and end values from the first two elements of
     * initErrV. Any failure building that message, such as fewer than two elements, ends the
     * method without a message.
     */
    private void DisplayInitErrorReport() {
        int n;
        if (updateErrV.size() < 1) {
            try {
                JOptionPane.showMessageDialog(resourceDialog, "Process Began: " +
                        initErrV.elementAt(0).toString() + " Ended: " +
                        initErrV.elementAt(1).toString(), "No Errors Encounted While Initializing Class Counts", JOptionPane.INFORMATION_MESSAGE);
            } catch (ArrayIndexOutOfBoundsException aioobe) {} catch (Exception exc) {
            }
            return;}
        // A return value of 0 is OK_OPTION. Cancel or closing the dialog skips the report.
        n = JOptionPane.showConfirmDialog(resourceDialog, "Would You Like to View an Error Table ?", "INITIALIZED COUNTS ARE COMPLETE", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (n == 0) {
            Vector errorReportV = new Vector (1, 1);
            Vector rowV = new Vector (1, 1);
            int maxCount = initSecV.size();
            int stu = 0;
            String lastSec = "";
            String Sec = "";
            String SelectS = "";
            // Each report row holds the name looked up for the student ID, the ID, section,
            // grading period, school and statement. Quotes in the ID are doubled so they stay
            // inside the SQL literal.
            for (int count = 0; count < maxCount; count++) {
                rowV = new Vector(1,1);
                SelectS = "SELECT stlname, stfname, stmidname, stschool FROM stu0001 WHERE stsidno = '" + String.valueOf(initErrV.elementAt(count + 1)).replace("'", "''") + "'";
                Query(SelectS);
                try {
                    StudentQuery.first();
                } catch (SQLException sqle) {}
                try {
                    rowV.addElement(getCountValue("stlname") + ", " + getCountValue("stfname") + " " + getCountValue("stmidname"));
                    rowV.addElement(initErrV.elementAt(count + 1));
                    Sec = (initSecV.elementAt(count)).toString();
                    rowV.addElement(Sec);
                    // stu counts changes of section between consecutive rows, not distinct
                    // sections. Example: sections A, A, B, A give 3.
                    if (!Sec.equals(lastSec)) {
                        stu++;
                        lastSec = Sec;
                    }
                    rowV.addElement(initGPV.elementAt(count));
                    rowV.addElement(initSchoolV.elementAt(count));
                    rowV.addElement(updateErrV.elementAt(count));
                    errorReportV.addElement(rowV);
                } catch (ArrayIndexOutOfBoundsException ioobe) {}
            }
            showDialog("Init Counts Error Report:  Tot Stu: " + stu + " Err: " + maxCount + "  Process Began: " + initErrV.elementAt(0).toString() +
                    "  Ended: " + initErrV.lastElement().toString() , errorReportV);
        }}

    /**
     * A repeated title disposes the old report window. A new title only empties the old one, which
     * stays open. In both cases a new non-modal window owned by the master window is built and
     * shown.
     */
    private void showDialog(String thisTitle, Vector thisLists) {
               
        if ((selectDialog!=null)&&(thisTitle.equalsIgnoreCase(lastTitle))){
            selectDialog.dispose();
        } else if (selectDialog!=null){
            selectDialog.removeAll();
        }
        
        lastTitle = thisTitle;
        
        selectDialog = new JDialog(resourceDialog, false);
        selectDialog.setTitle(thisTitle);

        Container tempCon = selectDialog.getContentPane();
        tempCon.setBackground(panelbg);

        tempCon.setLayout(new BorderLayout());
        JPanel centerPanel = new JPanel(new GridLayout(1, 1));
        centerPanel.setBackground(panelbg);
        SetTable(thisLists, 10, 10, 600, 300);
        centerPanel.add(TableScroll2);
        tempCon.add(centerPanel, BorderLayout.CENTER);
        selectDialog.setBounds(2, 2 + 53, 530, 275 + 50);
        selectDialog.setVisible(true);
        
    }

    /**
     * The error headers are loaded only the first time, while TableScroll2 is still null. An
     * out-of-range error while building is swallowed, and TableScroll2 keeps whatever it held
     * before.
     */
    void SetTable(Vector listVector, int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight) {
        try {
            if (TableScroll2 == null) {
                createTableHeaders2();
            }

            Object[][] obj = VOV2MDObjectArray.fixVector(listVector, listVector.size(), this.headers.size());

            model2 = new defTableModel(obj, this.headers);
            sorter2 = new TableSorter(model2);

            blockTable = new JTable(sorter2);

            sorter2.addMouseListenerToHeaderInTable(blockTable);
            blockTable.setSelectionBackground(lightBlueColor);
            blockTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            TableScroll2 = new JScrollPane(blockTable,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
            TableScroll2.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
            blockTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));

            blockTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            blockTable.setFont(new java.awt.Font("Times", Font.PLAIN, 10));
            setColumns(blockTable);
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        }

    }

    /**
     * Sets 17-pixel rows, row-only selection and per-column widths, colors and database tooltips.
     * Column 5 gets 120+120+120+65 = 425 pixels for the error text, and column 0 gets 120+60 =
     * 180. Columns past 5 get the small default.
     */
    public void setColumns(JTable tempTable) {
        TableColumn column = null;
        tempTable.setRowHeight(17);
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);

        tempTable.setCellSelectionEnabled(false);
        tempTable.setRowSelectionAllowed(true);
        int lastSize = tempTable.getColumnCount();
        int thin, small, normal, wide, extrawide;
        thin = 30;
        small = 43;
        normal = 60;
        wide = 65;
        extrawide = 120;

        for (int i = 0; i < lastSize; i++) {
            column = tempTable.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch (i) {
                case 0:
                    column.setPreferredWidth(extrawide + normal);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("STUDENTS NAME " + assignToolTip("stlname"));
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 1:
                    column.setPreferredWidth(wide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("STUDENTS ID " + assignToolTip("stsidno"));
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
                case 2:
                    column.setPreferredWidth(wide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("COURSE SECTION: " + assignToolTip("scsec"));
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 3:
                    column.setPreferredWidth(small);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("GRADING PD: " + assignToolTip("scgrdprd"));
                    renderer.setBackground(lightBlueColor);
                    column.setCellRenderer(renderer);
                    break;
                case 4:
                    column.setPreferredWidth(small);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("SCHOOL " + assignToolTip("stschool"));
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
                case 5:
                    column.setPreferredWidth(extrawide + extrawide + extrawide + wide);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("ERROR DESCRIPTION");
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                default:
                    column.setPreferredWidth(small);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setToolTipText("UNDECIDED");
                    renderer.setBackground(lightGreenColor);
                    column.setCellRenderer(renderer);
                    break;
            }//switch
        }//for loop
    }//end set columns

    /**
     * Formats the time three seconds from now as MM/dd/yyyy and returns the date alone. Example:
     * 23:59:58 on the last day of a month yields the next day's date.
     */
    private String getSLDate() {
        String repdate = null;
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        String currtime = null;
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate + " " + currtime;
        
        return currdate;
    }

    /**
     * Returns the time three seconds from now as " hh:mm:ss", on the 12-hour clock, with a leading
     * space and no AM/PM marker.
     */
    private String getTime() {
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String timeformat = " hh:mm:ss";
        String currtime = null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND, 3);
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        
        return currtime;
    }

    /**
     * executes a query against the database
     *
     * @param Query String parameter - query to be passed
     *
     */
    void Query(String Query) {
        try {
            // On failure the chained messages are printed and StudentQuery keeps its previous set,
            // so callers can read rows from an earlier query.
            StudentQuery = dl.executeQuery(Query, false);

        } catch (SQLException e) {
            SQLException ex;
            for (ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception Actual Query Time(line 2277): " + (ex.getMessage());
                System.out.println(message3);
            }
            return;
        }
    }

    /**
     * executes an execute statement against the database
     *
     * @param Exe String parameter - execute query to be passed
     *
     */
    private void Execute(String Exe) {
        try {
            System.out.println(Exe + '*');
            long t = System.currentTimeMillis();
            dl.execute(Exe, false);
            long t1 = System.currentTimeMillis();
            System.out.println("Time in ms:" + (t1 - t) + '\n');

        } catch (SQLException e) { //handles and displays any exceptions
            SQLException ex;

            for (ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception: " + (ex.getMessage());
                System.out.println(message3);
            }
        }//end try/catch
    }

    /**
     * Builds "desc1 desc2 - element" from the datatab row, skipping null parts. Example: desc1
     * "Room", desc2 "Number", element "reroom" gives "Room Number - reroom". With no matching row,
     * first() leaves the cursor off the set, getRow returns 0, and "" is returned.
     */
    public String assignToolTip(String dtVarName) {

        String tt = "";
        String dtQuery = null;
        // The name is placed in the SQL text as given; the callers here pass fixed column names.
        // "limit 1" keeps only the first match.
        dtQuery = "select element,desc1,desc2 from datatab where element = '" + dtVarName + "' limit 1";
        try {
            ResultSet dtrs = dl.executeQuery(dtQuery, false);
            dtrs.first();
            int rows = dtrs.getRow();

            if (rows == 0) {

                return tt;
            }

            if (dtrs.getString("desc1") != null) {
                tt = dtrs.getString("desc1").trim();
            }
            if (dtrs.getString("desc2") != null) {
                tt = tt + " " + dtrs.getString("desc2").trim();
            }
            if (dtrs.getString("element") != null) {
                tt = tt + " - " + dtrs.getString("element").trim();
            }

        } catch (SQLException e) {       //handles and displays any exceptions
            String message = "SQL Error: " + e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

        return tt;
    }

    /**
     * Applies widths, yellow backgrounds and tooltips by model position. It has to run again after
     * every setModel, because JTable then rebuilds its columns and loses these settings.
     */
    public void setMasterColumns() {

        TableColumn column = null;
        masterTable.setRowHeight(14);
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);

        masterTable.setCellSelectionEnabled(false);
        masterTable.setRowSelectionAllowed(true);
        //First column is changeable - select only the rest.
        for (int i = 0; i < masterTable.getColumnCount(); i++) {
            column = masterTable.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch (i) {
                case 0: //Changable column
                    column.setPreferredWidth(20);
                    try {
                        renderer.setToolTipText(this.assignToolTip("regrade"));
                    } catch (Exception exc) {
                    }
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    // The header renderer is shared by every header, so this tooltip appears over
                    // all column headers, not just GD.
                    TableCellRenderer headerRenderer = masterTable.getTableHeader().getDefaultRenderer();
                    if (headerRenderer instanceof DefaultTableCellRenderer) {
                        ((DefaultTableCellRenderer) headerRenderer).setToolTipText("Schedule Selection Table When Transferring Students.");
                    }
                    break;
                case 1:  //Prd
                    column.setPreferredWidth(20);
                    try {
                        renderer.setToolTipText(this.assignToolTip("reperiod"));
                    } catch (Exception exc) {
                    }
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 2: //Room
                    try {
                        renderer.setToolTipText(this.assignToolTip("reroom"));
                    } catch (Exception exc) {
                    }
                    column.setPreferredWidth(50);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 3: //Course
                    column.setPreferredWidth(90);
                    try {
                        renderer.setToolTipText(this.assignToolTip("recourse"));
                    } catch (Exception exc) {
                    }
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 4: //Teacher
                    try {
                        renderer.setToolTipText(this.assignToolTip("reteacher"));
                    } catch (Exception exc) {
                    }
                    renderer.setBackground(yellowColor);
                    column.setPreferredWidth(130);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                // The four count columns use ColorizedCell1, which strips leading "*" and "+"
                // markers before showing the number.
                case 5: //MON
                case 6: //TUE
                case 7: //WED
                case 8: //THUR
                    column.setPreferredWidth(23);
                    try {
                        renderer = new ColorizedCell1();
                    } catch (Exception exc) {
                    }
                    renderer.setBackground(yellowColor);
                    column.setCellRenderer(renderer);
                    break;
                case 9: //Max
                    try {
                        String tipS = "<html><body>Max:<br><br> This is the maximum number of students that should<br>be scheduled to this section.<br><br>If this section is remotely scheduled to another<br>school (see columns RSCH and RDST) this value is<br>the maximum number of students the remote school<br>will accept. - remax</body></html>";
                        renderer.setToolTipText(tipS);
                    } catch (Exception exc) {
                    }
                    column.setPreferredWidth(25);
                    renderer.setBackground(yellowColor);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    column.setCellRenderer(renderer);
                    break;
                case 10: //Section
                    column.setPreferredWidth(60);
                    try {
                        renderer.setToolTipText(this.assignToolTip("resection"));
                    } catch (Exception exc) {
                    }
                    renderer.setBackground(yellowColor);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    column.setCellRenderer(renderer);
                    break;
                case 11:
                    column.setPreferredWidth(45);
                    try {
                        renderer.setToolTipText(this.assignToolTip("redow"));
                    } catch (Exception exc) {
                    }
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    column.setCellRenderer(renderer);
                    break;
                case 12: //PRDS
                    column.setPreferredWidth(30);
                    try {
                        renderer.setToolTipText(this.assignToolTip("renumperiods"));
                    } catch (Exception exc) {
                    }
                    renderer.setBackground(yellowColor);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    column.setCellRenderer(renderer);
                    break;
                case 13: //Team
                    column.setPreferredWidth(60);
                    try {
                        renderer.setToolTipText("Team name assigned to this section");
                    } catch (Exception exc) {
                    }

                    renderer.setBackground(yellowColor);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    column.setCellRenderer(renderer);
                    break;
                case 14: //Remote/vocational school
                    column.setPreferredWidth(40);
                    try {
                        renderer.setToolTipText("Remote/vocational school number assigned to this section");
                    } catch (Exception exc) {
                    }

                    renderer.setBackground(yellowColor);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    column.setCellRenderer(renderer);
                    break;
                case 15: //Remote/vocational district
                    column.setPreferredWidth(40);
                    try {
                        renderer.setToolTipText("Remote/vocational district number assigned to this section");
                    } catch (Exception exc) {
                    }

                    renderer.setBackground(yellowColor);
                    column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                    column.setCellRenderer(renderer);
                    break;
            }
        }
    }

    /**
     * Array-backed model. Its headers field hides the outer class's field of the same name.
     * isCellEditable returns false for every cell, so values change only through setValueAt, which
     * fires an update for that single cell.
     */
    class defTableModel extends AbstractTableModel {

        public defTableModel(Object[][] obj, Vector head) {
            data = obj;
            headers = head;
        }

        /**
         * A null data array reports 0 rows instead of failing.
         */
        @Override
        public int getRowCount() {
            int rowlength = 0;
            try {
                rowlength = data.length;
            } catch (NullPointerException npe) {
                System.out.println("Ran into a null pointer exception in getRowCount()");
            }
            return rowlength;
        }

        @Override
        public int getColumnCount() {
            return headers.size();
        }

        @Override
        public Object getValueAt(int row, int col) {
            return data[row][col];
        }

        @Override
        public String getColumnName(int col) {
            String s = (String) headers.get(col);
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            }
            return s;
        }

        /**
         * The class is taken from row 0, so this needs at least one row and a non-null value in
         * that cell.
         */
        @Override
        public Class getColumnClass(int c) {
            return getValueAt(0, c).getClass();
        }

        @Override
        public boolean isCellEditable(int row, int col) {
            return false;
        }

        @Override
        public void setValueAt(Object value, int row, int col) {
            data[row][col] = value;
            fireTableCellUpdated(row, col);
        }
        private Object[][] data = null;
        private Vector headers = null;
    }

    /**
     * Pads a one-character grade to two digits ("7" becomes "07") and, when GP is set, starts the
     * clause with the semester flag for Table 1–4. Other Table values leave AddedLimit as it was.
     * A null GradeValue throws NullPointerException.
     */
    public void MasterTable(String FindValue, String OrderS, int Table, int Column, String GradeValue, boolean schoolCB, boolean Grade, boolean GP, String univSchool, String univDistrict, String univYear) {

        FindValueS = FindValue;
        CurrentSchool = univSchool;
        CurrentDistrict = univDistrict;
        if (GradeValue.length()<2) GradeValue = "0"+GradeValue;
        CurrentGrade = GradeValue;
        CurrentYear = univYear;
        String temp = "MASTER SCHEDULE   ";

        if (GP == true) {
            switch (Table) {
                case 1:
                    AddedLimit = " WHERE resemester = 'Y'";
                    break;
                case 2:
                    AddedLimit = " WHERE resemester2 = 'Y'";
                    break;
                case 3:
                    AddedLimit = " WHERE resemester3 = 'Y'";
                    break;
                case 4:
                    AddedLimit = " WHERE resemester4 = 'Y'";
                    break;
            }
        }
        TeacherCheck = false;
        if (GradeValue.length() > 0) {
            // With GP and Grade together, an exact grade test is appended. Grade alone uses an
            // exact match below 9 and otherwise the text test regrade >= '09'. For example, "10"
            // matches "10", "11" and "12" but not "08".
            if ((GP) && (Grade)) //Grading Period and Grade check
            {
                AddedLimit = AddedLimit + " and regrade = '" + GradeValue + "'";
            } else if (Grade) {
                this.resourceDialog.setTitle("MASTER SCHEDULE    GD: "+CurrentGrade+"  "+CurrentYear + " SCH: " + CurrentSchool + "  " + getVersion());
                try {
                    int gradeInt = Integer.parseInt(GradeValue);
                    if (gradeInt < 9) {
                        AddedLimit = " WHERE regrade = '" + GradeValue + "'";
                    } else {
                        AddedLimit = " WHERE regrade >= '09'";
                    }
                } catch (NumberFormatException e) {
                    System.out.println("Number format exception in grade of course.");
                }
            } else {
                this.resourceDialog.setTitle("MASTER SCHEDULE    "+CurrentYear + "  SCH: " + CurrentSchool + "  " + getVersion());
            }
        }
        GradeBool = Grade;
        MasterTable(OrderS, Column, FindValue, schoolCB);
    }

	//Builds the limits for semester, class period and grade, then loads the master schedule.
	public void MasterTable(String FindValue, String OrderS, int Table,
			int Column, String GradeValue, boolean schoolCB, boolean Grade,
			boolean GP, String univSchool, String univDistrict,
			String univYear, boolean limitcpBool, String clspdS) {
		FindValueS = FindValue;
		
		if (clspdS==null) clspdS = "";
		clspdS = clspdS.trim();

		CurrentSchool = univSchool;
		CurrentDistrict = univDistrict;

		if (GradeValue==null) GradeValue = "";
		GradeValue = GradeValue.trim();
		if ((!GradeValue.equals("")) && (GradeValue.length() < 2)) GradeValue = "0"+GradeValue;
		CurrentGrade = GradeValue;

		CurrentYear = univYear;

		String temp = "MASTER SCHEDULE   ";


		if (GP)
			switch (Table) {
			case 1:
				AddedLimit = " WHERE resemester = 'Y'";
				break;
			case 2:
				AddedLimit = " WHERE resemester2 = 'Y'";
				break;
			case 3:
				AddedLimit = " WHERE resemester3 = 'Y'";
				break;
			case 4:
				AddedLimit = " WHERE resemester4 = 'Y'";
				break;
			}

		// Example: limitcpBool with clspdS "3" and Table 2 gives " WHERE resemester2 = 'Y' and
		// reperiod = '03' ".
		if ((limitcpBool)&&(!clspdS.equals(""))) {
			if (clspdS.length() < 2) clspdS = "0"+clspdS;

			if (AddedLimit.indexOf("WHERE")>-1)
				AddedLimit+= " and reperiod = '"+clspdS+"' ";
			else
				AddedLimit+= " WHERE reperiod = '"+clspdS+"' ";
		}

		TeacherCheck = false;

		resourceDialog.setTitle("MASTER SCHEDULE    " +CurrentYear+"  SCH: " + CurrentSchool +"  " + getVersion());
		if ( !(GradeValue.equals("")) && (Grade ))
		{
			resourceDialog.setTitle("MASTER SCHEDULE    GD: "+ GradeValue + "  " +CurrentYear+" SCH: " + CurrentSchool +"  " + getVersion());
			// A non-numeric grade throws NumberFormatException here. Grades below 8 match exactly.
			// Grade 8 matches converted grades 8 through 12, and grades above 8 match 9 through
			// 12. For example, "10" lists 09–12 sections.
			int gdvalI = Integer.parseInt(GradeValue);
			if (AddedLimit.indexOf("WHERE")>-1)
				AddedLimit+= " AND ";
			else
				AddedLimit+= " WHERE ";

			if (gdvalI < 8)
				AddedLimit+= "to_number(regrade,'00')='" + GradeValue +  "' ";
			else if(gdvalI==8)
				AddedLimit+= "(to_number(regrade,'00') > '7' and to_number(regrade,'00') < '13') ";
			else
				AddedLimit+= "(to_number(regrade,'00') > '8' and to_number(regrade,'00') < '13') ";

		}
		GradeBool = Grade;
		MasterTable(OrderS,Column,FindValue, schoolCB);

	}

	//Loads the master schedule rows for the year, limited to the current district and school when schoolCB is set.
	public void MasterTable(String OrderS, int Column, String Value,boolean schoolCB) {
		int count = 0;
		String SelectS = "";

		//limit the master schedule to the current district and school
		if (schoolCB) {
			if (GradeBool)
				resourceDialog.setTitle("MASTER SCHEDULE    GD: "+ CurrentGrade + "  " +CurrentYear+" SCH: " + CurrentSchool +"  " + getVersion());
			else
				resourceDialog.setTitle("MASTER SCHEDULE    " +CurrentYear+"  SCH: " + CurrentSchool +"  " + getVersion());

			if (AddedLimit.length() > 2)
				AddedLimit+= " and redistrict = '"+CurrentDistrict+"'";
			else
				AddedLimit = " WHERE redistrict = '"+CurrentDistrict+"'";

			if (AddedLimit.length() > 2)
				AddedLimit+= " and reschool = '"+CurrentSchool+"'";
			else
				AddedLimit = " WHERE reschool = '"+CurrentSchool+"'";
		}

		if (AddedLimit.length() > 2)
			AddedLimit+= " and reyear = '"+CurrentYear+"'";
		else
			AddedLimit = " WHERE reyear = '"+CurrentYear+"'";

		printVector = new Vector(1,1);
		Vector tempVector = new Vector(1,1);
		TrueValue = Value;
		Value = Value.trim();

		// Each case adds one, turning the caller's 0-based column into 1-based: 0 becomes 1
		// (period), 1 becomes 2 (room), 2 becomes 3 (course), 3 becomes 4 (teacher). TableCorrect
		// keeps that value for the EndMark search and for cell rectangles while scrolling.
		switch (Column)
		{
		case 0:
			Column = 1;
			break;
		case 1:
			Column = 2;
			break;
		case 2:
			Column = 3;
			break;
		default:
			Column += 1;
			break;
		}

		TableCorrect = Column;
		EndMark = -1;

		String periodClause = "";
		if (onlyShowPeriod) periodClause = " and reperiod='"+period+"'";

		SelectS="SELECT reteacher, resection, recourse, redistrict,reschool, "
			+ " regrade, reroom, remax, resemester, resemester2, resemester3, resemester4, "
			+ " regp1, regp2, regp3, regp4, recnum, reperiod, remon, retue, rewed, rethu, "
			+ " refri, resat, reyear, reperiod, renumperiods, reteam,revocschool,revocdistrict FROM resource "
			+ AddedLimit + " " + periodClause + " " + OrderS;
		// Cleared right after use so the next load does not inherit this clause.
		AddedLimit = "";

		resourceMain(SelectS);

		try{
			// With no rows, the user is told and the method returns, leaving the table from the
			// previous load on screen.
			if (resourceSet == null || !resourceSet.first()) {
				JOptionPane.showMessageDialog(parent, "No master schedule records were found matching\n" +
						"your criteria.",
						"NO RECORDS FOUND", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}catch(Exception testforresorecs){
			System.out.println("in method 'MasterTable' of miscTeaGrid.java, exception 'testforresorecs' is:  "+testforresorecs.toString());
			System.out.println("was testing for master schedule records");
			JOptionPane.showMessageDialog(parent,
					"Unable to verify you have master schedule records.\n\nERROR:\n\n" + testforresorecs.toString(),
					"NO RECORDS FOUND",JOptionPane.ERROR_MESSAGE);
			return;
		}
		//gets the remote site ref info. and the remote site info so we don't
		//have to do repetitive selects during building of the rows
		HashMap remoteDistsSchsHM = new HashMap();

		// First pass over the rows builds a district → (school → sections) map for sections whose
		// school or district differs from the current ones. Each district and school is then
		// queried once instead of once per row.
		try{

			HashMap schHM = new HashMap();
			Vector sectionsV = new Vector(1,1);
			do {		
				String rdistS = getValue("revocdistrict");
				String rschS = getValue("revocschool");
				if (rdistS == null) rdistS = "";
				rdistS = rdistS.trim();
				if (rschS==null) rschS = "";
				rschS = rschS.trim();

				//a different school or district makes it a remote site
				if ( (!rschS.equals(CurrentSchool)) || (!rdistS.equals(CurrentDistrict)) ) {
					String remsectionS = getValue("resection");
					if (!remoteDistsSchsHM.containsKey(rdistS)) {
						sectionsV = new Vector(1,1);
						sectionsV.addElement(remsectionS);
						schHM = new HashMap();
						schHM.put(rschS,(Vector)sectionsV.clone());
						remoteDistsSchsHM.put(rdistS,schHM);
						sectionsV = null;
					}
					else {
						//we got the district, check for school
						schHM = (HashMap)remoteDistsSchsHM.get(rdistS);
						if (schHM == null) schHM = new HashMap();
						if (schHM.containsKey(rschS)) {
							//already in hmap, just add the section to vector
							sectionsV = (Vector)schHM.get(rschS);
							if (sectionsV == null) sectionsV = new Vector(1,1);
							if (!sectionsV.contains(remsectionS)) {
								sectionsV.addElement(remsectionS);
								schHM.put(rschS,(Vector)sectionsV.clone());
								remoteDistsSchsHM.put(rdistS,schHM);
							}
							sectionsV = null;
						}
						else {
							//the school is not there either, so set up a
							//new section b/c its a different school!!
							sectionsV = new Vector(1,1);
							sectionsV.addElement(remsectionS);
							schHM.put(rschS,(Vector)sectionsV.clone());
							remoteDistsSchsHM.put(rdistS,schHM);
							sectionsV = null;
						}
					}
				}
			}
			while (resourceSet.next());
			sectionsV = null;
		}catch(Exception getreminfo) {getreminfo.printStackTrace();}


		// For each remote school, buildRemoteSchoolsHashMap returns vectors of records. Their four
		// grading-period counts and remote max are stored under district + school + section
		// concatenated. Example: district "12", school "034", section "7" give key "120347".
		HashMap remoteInfoHM = new HashMap();
		if ((remoteDistsSchsHM != null)&&(remoteDistsSchsHM.size() > 0)) {
			reRemoteSiteSelectionsLogic remlogic = new reRemoteSiteSelectionsLogic();
			HashMap tmpHM;
			Iterator aIT;
			String keyS;
			Vector resoV;
			HashMap allresoDistHM;


			Iterator rdIT = remoteDistsSchsHM.keySet().iterator();
			while (rdIT.hasNext()) {
				String rdistS = rdIT.next().toString();
				if (rdistS == null) rdistS = "";
				rdistS = rdistS.trim();
				HashMap schsHM = (HashMap)remoteDistsSchsHM.get(rdistS);
				Iterator rsIT = schsHM.keySet().iterator();
				while (rsIT.hasNext()) {
					String rschS = rsIT.next().toString();
					if (rschS==null) rschS = "";
					rschS = rschS.trim();
					Vector sectsV = (Vector)schsHM.get(rschS);  //not used at the moment
					if (sectsV == null) sectsV = new Vector(1,1);

					tmpHM = new HashMap();
					tmpHM.put("year",CurrentYear);
					tmpHM.put("district",rdistS);
					tmpHM.put("schoollist","'" + rschS + "'");
					allresoDistHM = new HashMap();
					try{allresoDistHM = remlogic.buildRemoteSchoolsHashMap(tmpHM,"resource",new PCLDataLink(master.getConnection()));}
					catch(Exception getrinfo) {getrinfo.printStackTrace();}


					if (allresoDistHM == null) allresoDistHM = new HashMap();
					if (allresoDistHM.size() > 0) {
						//since we are just storing gp info here, can do it for whole hm
						//from one school and still get it correctly
						aIT = allresoDistHM.keySet().iterator();
						while (aIT.hasNext()) {
							keyS = aIT.next().toString();
							if (keyS ==null) keyS = "";
							keyS = keyS.trim();

							resoV = (Vector)allresoDistHM.get(keyS);
							if (resoV == null) resoV = new Vector(1,1);
							for (int rI=0;rI<resoV.size();rI++){
								scMastSchedRecord msr = (scMastSchedRecord)resoV.elementAt(rI);

								String msectS = msr.getSection();
								if (msectS == null) msectS = "";
								msectS = msectS.trim();
								if (!msectS.equals("")) {
									Vector sinfoV = new Vector(1,1);
									try {
										sinfoV.addElement(msr.getGp1());
										sinfoV.addElement(msr.getGp2());
										sinfoV.addElement(msr.getGp3());
										sinfoV.addElement(msr.getGp4());
										sinfoV.addElement(msr.getRemotemax());
									}catch(Exception getrinfo) {getrinfo.printStackTrace();sinfoV = new Vector(1,1);}

									if (sinfoV.size() > 0) {
										//keyed by district, school and section
										remoteInfoHM.put(rdistS+rschS+msectS,(Vector)sinfoV.clone());
									}
									sinfoV = null;
								}
							}

						}
					}

				}
			}
			remlogic = null;
		}


		// Begin processing
		try { 
			// Rewinds to the first row because the remote-site pass moved the cursor past the end.
			resourceSet.first();
		}
		catch(Exception gfirst) {gfirst.printStackTrace();}
		
		try {
			String lastTeacher = "";
			String PeriodS ="";
			String RoomS ="";
			String TeacherS = "";
			String CourseS ="";
			String days ="";
			String tdays ="";
			
			do  {
				tempVector = new Vector(1,1);
				
				// Teacher Control
				TeacherS = getValue("reteacher");
				// In teacher mode rows are skipped while the teacher equals the previous one,
				// ignoring case, so with teacher order each teacher keeps its first row. Reaching
				// the end here rebuilds the window and table and returns at once.
				while (LoadTeacherSchedule)  {
					if (lastTeacher.equalsIgnoreCase(TeacherS))
					{
						if (!resourceSet.next()) {
							System.out.println("Teacher Setup Here");
							showNewResourceDialog();
							SetMasterTable(printVector);
							return;
						}else
							TeacherS = getValue("reteacher");
					}
					else
						break;
				}

				lastTeacher = TeacherS;
				PeriodS = getValue("reperiod");
				RoomS = getValue("reroom");
				CourseS = getValue("recourse");
				String GradeS = getValue("regrade");

				tempVector.addElement(GradeS);
				tempVector.addElement(PeriodS);
				tempVector.addElement(RoomS);
				tempVector.addElement(CourseS);
				tempVector.addElement(TeacherS);


				String sem = getValue("resemester");
				String sem2 = getValue("resemester2");
				String sem3 = getValue("resemester3");
				String sem4 = getValue("resemester4");
				String maxS = getValue("remax");
				//for a remote site, the gp values and max come from
				//remoteInfoHM, looked up by district, school and section

				String rschS = "";
				String rdistS = "";
				String rld1S = getValue("regp1");
				String rld2S = getValue("regp2");
				String rld3S = getValue("regp3");
				String rld4S = getValue("regp4");
				try {
					rschS = getValue("revocschool");
					rdistS = getValue("revocdistrict");
					//if this is a remote site, grab remote max
					if ( (!rschS.equals(CurrentSchool)) ||(!rdistS.equals(CurrentDistrict)) ) {
						if (remoteInfoHM.containsKey(rdistS+rschS+getValue("resection"))) {
							Vector infoV = (Vector)remoteInfoHM.get(rdistS+rschS+getValue("resection"));
							rld1S = infoV.elementAt(0).toString();
							rld2S = infoV.elementAt(1).toString();
							rld3S = infoV.elementAt(2).toString();
							rld4S = infoV.elementAt(3).toString();
							maxS = infoV.elementAt(4).toString();
							if (maxS == null) maxS = ""; maxS = maxS.trim();
							if (rld1S == null) rld1S = ""; rld1S = rld1S.trim();
							if (rld2S == null) rld2S = ""; rld2S = rld2S.trim();
							if (rld3S == null) rld3S = ""; rld3S = rld3S.trim();
							if (rld4S == null) rld4S = ""; rld4S = rld4S.trim();
						}
					}
				}catch(Exception getreminfo) {getreminfo.printStackTrace();}
				if (rld1S.equals("")) rld1S = "0";
				if (rld2S.equals("")) rld2S = "0";
				if (rld3S.equals("")) rld3S = "0";
				if (rld4S.equals("")) rld4S = "0";


				// A grading period the section is flagged for shows its count; any other shows
				// "N/A", which the click handler never increments.
				if (sem.equalsIgnoreCase("Y")) {
					tempVector.addElement(rld1S);
				}
				else
					tempVector.addElement("N/A");

				if(sem2.equalsIgnoreCase("Y")){
					tempVector.addElement(rld2S);
				}
				else
					tempVector.addElement("N/A");

				if(sem3.equalsIgnoreCase("Y")){
					tempVector.addElement(rld3S);
				}
				else
					tempVector.addElement("N/A");

				if(sem4.equalsIgnoreCase("Y")){
					tempVector.addElement(rld4S);
				}
				else
					tempVector.addElement("N/A");
				
				tempVector.addElement(maxS);
				tempVector.addElement(getValue("resection"));
				// Days are built as letters M, T, W, R, F, S in week order. Example: remon, rewed
				// and refri set to "Y" give "MWF".
				days = "";
				tdays = getValue("remon");
				if (tdays.equalsIgnoreCase("y")) days = "M";
				tdays = getValue("retue");
				if (tdays.equalsIgnoreCase("y")) days += "T";
				tdays = getValue("rewed");
				if (tdays.equalsIgnoreCase("y")) days += "W";
				tdays = getValue("rethu");
				if (tdays.equalsIgnoreCase("y")) days += "R";
				tdays = getValue("refri");
				if (tdays.equalsIgnoreCase("y")) days += "F";
				tdays = getValue("resat");
				if (tdays.equalsIgnoreCase("y")) days += "S";
				tempVector.addElement(days);
				tempVector.addElement(getValue("renumperiods"));
				tempVector.addElement(getValue("reteam"));
				tempVector.addElement(rschS);
				tempVector.addElement(rdistS);

				printVector.addElement(tempVector);
				tempVector = new Vector(1,1);
				// Records the first row whose search column sorts at or after Value. Periods are
				// padded to two digits on both sides so "3" compares as "03". Example: periods 01,
				// 02, 03 with Value "3" give EndMark 2.
				if (EndMark < 0)
					switch (TableCorrect) {
					case 1:
						PeriodS = PeriodS.trim();
						while (PeriodS.length() < 2)
							PeriodS = "0"+PeriodS;

						Value = Value.trim();
						while (Value.length() < 2)
							Value = "0"+Value;

						if ((PeriodS.trim().compareTo(Value.trim()) >= 0))
							EndMark = count;
						break;
					case 2:
						if ((RoomS.trim().compareToIgnoreCase(Value.trim())) >= 0)
							EndMark = count;
						break;
					case 3:
						if ((CourseS.trim().compareToIgnoreCase(Value.trim())) >= 0)
							EndMark = count;
						break;
					case 4:
						if (TeacherS.trim().compareToIgnoreCase(Value.trim()) >= 0)
							EndMark = count;
						break;
					}

				count += 1;
			} 
			while (resourceSet.next());
		} 
		catch (NullPointerException npe) {}
		catch (SQLException sqle) {}

		// After the first load, only the data array is replaced and a new sorter is installed.
		// Because setModel recreates the columns, the header listener and setMasterColumns have to
		// be applied again.
		if (firstRun) {
			SetMasterTable(printVector);
			firstRun = false;
		}
		else {
			model.data = VOV2MDObjectArray.fixVector(printVector, printVector.size(), headers.size());
			sorter = new TableSorter(model, this);
			masterTable.setModel(sorter);
			sorter.addMouseListenerToHeaderInTable(masterTable);
			sorter.editing = true;
			setMasterColumns();
		}

		if (LoadTeacherSchedule)
			sorter.editing = true;
	}

	/**
	 * Scrolls to EndMark, the first row reaching the search value in the last load, or to -1 when
	 * no row reached it.
	 */
	public void scrollToRow() {
		scrollRowToTop(masterTable, EndMark);
	}

    /**
     * Reads a column from the current resourceSet row. A null value, the text "null", a missing
     * set or an unknown column all give "", and other values come back trimmed.
     */
    private String getValue(String field)
    {
        String valueS;
        try
        {
           valueS = resourceSet.getString(field);
        }
        catch (NullPointerException npe)
        {
            return "";
        }
        catch (SQLException sqle)
        {
           return "";
        }
        
        if (valueS == null || valueS.trim().equalsIgnoreCase("null"))
           valueS = "";
        else 
           valueS = valueS.trim();
        return valueS;
    }

    /**
     * Adds the letter to buffer and scrolls to the first row whose value in col starts with the
     * buffered letters, comparing up to three characters case-sensitively. The view moves to y =
     * row × row height so the match sits at the top. Example: pressing S then M finds the first
     * value starting "SM".
     */
    private void DoBottom(char c, JTable tab, int col)
    {
        StringBuffer buf;
        
        char firstChar = 'Z';
        char secondChar = 'Z';
        char thirdChar = 'Z';
        
        boolean matchFound = false;
        
        buffer.append(c);
        buf = buffer;
        Rectangle cellRect;
        int rowHeight = masterTable.getRowHeight();
        for (int i = 0; i < masterTable.getRowCount(); i++)
        {
        	 // A cell that is empty or not a String ends the search at that row, and buffer keeps
        	 // its letters.
        	 try {firstChar = ((String) masterTable.getModel().getValueAt(i, col)).charAt(0);}
        	 catch (Exception e) {return;}
             try {secondChar = ((String) masterTable.getModel().getValueAt(i, col)).charAt(1);}
             catch (Exception e) {}
             try {thirdChar = ((String) masterTable.getModel().getValueAt(i, col)).charAt(2);}
             catch (Exception e) {}
             if (buf.length() == 1)
            {
                try 
                {
                    if (firstChar == buf.charAt(0))
                    {
                        cellRect = masterTable.getCellRect(i, TableCorrect, true);
                        if (cellRect != null)
                        {
                            JViewport vp = (JViewport) masterTable.getParent();
                            vp.setViewPosition(new Point(0, i * rowHeight));
                            matchFound = true;
                            break;
                        }
                    }
                }
                catch (Exception e) {}
            }
            else if (buf.length() == 2)
            {
                try
                {
	                if (firstChar == buf.charAt(0) && secondChar == buf.charAt(1))
	                {
	                    cellRect = masterTable.getCellRect(i, TableCorrect, true);
	                    if (cellRect != null)
	                    {
	                        JViewport vp = (JViewport) masterTable.getParent();
	                        vp.setViewPosition(new Point(0, i * rowHeight));
	                        matchFound = true;
	                        break;
	                    }
	                }
            	}
	            catch (Exception exc) {}
            }
            else if (buf.length() == 3)
            {
            	try
            	{
	                if (firstChar == buf.charAt(0) && secondChar == buf.charAt(1) && thirdChar == buf.charAt(2))
	                {
	                    cellRect = masterTable.getCellRect(i, TableCorrect, true);
	                    if (cellRect != null)
	                    {
	                        JViewport vp = (JViewport) masterTable.getParent();
	                        vp.setViewPosition(new Point(0, i * rowHeight));
	                        matchFound = true;
	                        buffer = new StringBuffer();
	                        break;
	                    }
	                }
            	}
            	catch (Exception e) {}
            }
        }
        // The buffer starts over after a third letter or after a miss, so the next press begins a
        // new search.
        if (buf.length() == 3 || ! matchFound)
        {
            buffer = new StringBuffer();
        }
    }

    /**
     * Starting at row currents in column TempSpot, it compares the character at index counter of
     * each cell with TargetLetter. It scrolls to and returns the first row whose character is
     * equal or later, or returns a row at once when the cell is too short. With no such row, it
     * scrolls near the end and returns -1.
     */
    private int doInnerFind(String Letter, char TargetLetter, boolean doubler, int TempSpot, 
    						int currents, int counter)
    {
        System.out.println("Finding String:" + Letter + " " + TargetLetter + " " + doubler +
        				   " " + TempSpot + " " + currents + " " + counter);
        String BoxFormerCheck = "";
        String FormerCheck = "";
        String Compare = "";
        String tempS = "";
        char Compared = ' ';
        int maxRow = masterTable.getRowCount();
        boolean checked = false;
        boolean pass = false;
        boolean Found = false;
        int StartLineB = 0;
        // TempSpot is the col; currents is the row;
        // Compared is the character at position counter, compared with the target letter.
        if (currents < 0) currents = 0;

        for (int i = currents; i < maxRow; i++)
        {
            pass = false;
            Object temp = masterTable.getModel().getValueAt(i, TempSpot);
            do
            {
                if (tempS.equals(""))
                {
                    i++;
                    temp = masterTable.getModel().getValueAt(i, TempSpot);
                    if (temp == null) tempS = "";
                    else tempS = temp.toString().trim();
                }
                else pass = true;
            }
            while (! pass);
            if (temp != null)
            {
                Compare = temp.toString();
                if (Compare.length() <= counter)
                {
                    return i;
                }
                Compared = Compare.charAt(counter);
                if (Compared >= TargetLetter)
                {
                	
                	Found = true;

                    if (StartLineB > 1)
                    {
                        if (FormerCheck.equals(Compare.substring(0, counter)))
                        {
                            try
                            {
                                lastTop = i;
                                scStuSchedule.lastTop = lastTop;
                                if (i < maxRow) scrollRowToTop(masterTable, i);
                                else scrollRowToTop(masterTable, maxRow - 8);
                            }
                            catch (Exception exc) {}
                            return i;
                        }
                        else
                        {
                            try  { scrollRowToTop(masterTable, i); }
                            catch (Exception exc) {}
                            return i;
                        }
                    }
                    else
                    {
                        try
                        {
                            if (i < maxRow) scrollRowToTop(masterTable, i);
                            else scrollRowToTop(masterTable, maxRow - 8);
                        }
                        catch (Exception exc) {}
                        return i;
                    }
                }
            }            
        }
        if (! Found)
        {
        	scrollRowToTop(masterTable, maxRow - 8);
        }
        return -1;
    }

    /**
     * Sizes the lookahead to the rows that fit in the viewport, then makes the lower row visible
     * before the requested one so that the requested row lands at the top. Example: a 112-pixel
     * view with 14-pixel rows holds 8 rows, so row 20 of 100 shows 27 first and then 20.
     */
    private void scrollRowToTop(JTable table, int row)
    {
		try
		{
            int rowsInTable = table.getRowCount();
            int r = row;
            JViewport vp = (JViewport) table.getParent();
            int visRows = vp.getHeight() / table.getRowHeight();
            if (row + (visRows - 1) > rowsInTable) r = rowsInTable - 1;
	        else r = row + (visRows - 1);
	        try {makeRowVisible(table, r);} catch (Exception exc) {System.out.println("Scroll Row To Top: make row visible 1");}
	        try {makeRowVisible(table, row);} catch (Exception exc) {System.out.println("Scroll Row To Top: make row visible 2");}
		}
		catch (NullPointerException npe) {}
    }

	/**
	 * Scrolls to the row the sorter recorded in scrollRow.
	 */
	public void scroll()
  	{
  		int row = sorter.scrollRow;
  		scrollRowToTop(masterTable, row);
  	}

    private void makeRowVisible(JTable table, int row)
    {
        // Uses column TableCorrect only to get the row's rectangle; the vertical scroll is the
        // same for any column.
        Rectangle cellRect = table.getCellRect(row, TableCorrect, true);
        if (cellRect != null)
            table.scrollRectToVisible(cellRect);
    }

    /**
     * Builds the letter buttons. Each one calls DoBottom with the column last picked by a header
     * click, starting at COURSE. The clear button empties the search buffer and is labeled "C" to
     * save space.
     */
    private void AlphaLookGeneral()
    {
        PAMSKeyButton A = new PAMSKeyButton(" A ", 10);
        PAMSKeyButton B = new PAMSKeyButton(" B ", 10);
        PAMSKeyButton C = new PAMSKeyButton(" C ", 10);
        PAMSKeyButton D = new PAMSKeyButton(" D ", 10);
        PAMSKeyButton E = new PAMSKeyButton(" E ", 10);
        PAMSKeyButton F = new PAMSKeyButton(" F ", 10);
        PAMSKeyButton G = new PAMSKeyButton(" G ", 10);
        PAMSKeyButton H = new PAMSKeyButton(" H ", 10);
        PAMSKeyButton I = new PAMSKeyButton(" I ", 10);
        PAMSKeyButton J = new PAMSKeyButton(" J ", 10);
        PAMSKeyButton K = new PAMSKeyButton(" K ", 10);
        PAMSKeyButton L = new PAMSKeyButton(" L ", 10);
        PAMSKeyButton M = new PAMSKeyButton(" M ", 10);
        PAMSKeyButton N = new PAMSKeyButton(" N ", 10);
        PAMSKeyButton O = new PAMSKeyButton(" O ", 10);
        PAMSKeyButton P = new PAMSKeyButton(" P ", 10);
        PAMSKeyButton Q = new PAMSKeyButton(" Q ", 10);
        PAMSKeyButton R = new PAMSKeyButton(" R ", 10);
        PAMSKeyButton S = new PAMSKeyButton(" S ", 10);
        PAMSKeyButton T = new PAMSKeyButton(" T ", 10);
        PAMSKeyButton U = new PAMSKeyButton(" U ", 10);
        PAMSKeyButton V = new PAMSKeyButton(" V ", 10);
        PAMSKeyButton W = new PAMSKeyButton(" W ", 10);
        PAMSKeyButton X = new PAMSKeyButton(" X ", 10);
        PAMSKeyButton Y = new PAMSKeyButton(" Y ", 10);
        PAMSKeyButton Z = new PAMSKeyButton(" Z ", 10);
        PAMSButton clrButton = new PAMSButton("CLEAR BUFFER",
                                              "Press to clear Alpha Bar Buffer");

        AlphaClick1.setBackground(yellowColor);

        A.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('A', null, column);
            }
        });

        B.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('B', null, column);
            }
        });

        C.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('C', null, column);
            }
        });

        D.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('D', null, column);
            }
        });

        E.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('E', null, column);
            }
        });

        F.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('F', null, column);
            }
        });

        G.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('G', null, column);
            }
        });

        H.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('H', null, column);
            }
        });

        I.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('I', null, column);
            }
        });

        J.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('J', null, column);
            }
        });

        K.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('K', null, column);
            }
        });

        L.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('L', null, column);
            }
        });

        M.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('M', null, column);
            }
        });

        N.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('N', null, column);
            }
        });

        O.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('O', null, column);
            }
        });

        P.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('P', null, column);
            }
        });

        Q.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('Q', null, column);
            }
        });

        R.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('R', null, column);
            }
        });

        S.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('S', null, column);
            }
        });

        T.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('T', null, column);
            }
        });

        U.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('U', null, column);
            }
        });

        V.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('V', null, column);
            }
        });

        W.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('W', null, column);
            }
        });

        X.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('X', null, column);
            }
        });

        Y.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('Y', null, column);
            }
        });

        Z.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                DoBottom('Z', null, column);
            }
        });

        clrButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                buffer = new StringBuffer();
            }
        });

        clrButton.setSize(new Dimension(100, 10));
        clrButton.setText("C");
        clrButton.repaint();

        AlphaClick1.add(A);
        AlphaClick1.add(B);
        AlphaClick1.add(C);
        AlphaClick1.add(D);
        AlphaClick1.add(E);
        AlphaClick1.add(F);
        AlphaClick1.add(G);
        AlphaClick1.add(H);
        AlphaClick1.add(I);
        AlphaClick1.add(J);
        AlphaClick1.add(K);
        AlphaClick1.add(L);
        AlphaClick1.add(M);
        AlphaClick1.add(N);
        AlphaClick1.add(O);
        AlphaClick1.add(P);
        AlphaClick1.add(R);
        AlphaClick1.add(S);
        AlphaClick1.add(T);
        AlphaClick1.add(W);
        AlphaClick1.add(clrButton);

    }

    /**
     * Marks a count that exceeds max with "*" and then one below the fixed minimum of 10 with "+".
     * Example: "12" with max "10" gives "*12", and "5" with max "3" gives "+*5". A non-numeric
     * count or max throws NumberFormatException.
     */
    private String colorSemester(String tempS, String MaxS)
    {
        String Sem1S = "";
        int curMin = 10; // preset minimum count
        if (tempS != null)
        {
            Sem1S = tempS.trim();
            int curCount = Integer.parseInt(Sem1S);
            int max = Integer.parseInt(MaxS);
            if (curCount > max) Sem1S = "*" + Sem1S;
            if (curCount < curMin) Sem1S = "+" + Sem1S;
        }
        return Sem1S;
    }

    /**
     * On failure the chained messages are printed and resourceSet keeps its previous set, which
     * MasterTable's first() check then sees.
     */
    void resourceMain(String Query)
    {
        try
        {
            resourceSet = dl.executeQuery(Query, false);
        }
        catch (SQLException e)
        {            
            SQLException ex = e;
            String message3;
            while (ex != null)
            {
                message3 =
                    "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }

    /**
     * Renders count cells as a yellow panel holding one reused label. Leading "*" and "+" markers
     * are stripped so only the number shows, and a null cell returns no component.
     */
    class ColorizedCell1 extends DefaultTableCellRenderer
    {
        Color red = Color.red;
        Color white = Color.white;
        JPanel thisPanel = new JPanel();
        JLabel valueLabel = new JLabel();
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column)
        {
            if (value == null) return null;
            thisPanel.setBackground(yellowColor);
            thisPanel.setLayout(new BorderLayout());
            valueLabel.setFont(new Font("Times", Font.PLAIN, 10));
            String currentValue;
            currentValue = value.toString().trim();
            while (currentValue.startsWith("*") || currentValue.startsWith("+"))
            {
                currentValue = currentValue.substring(1, currentValue.length());
            }
            valueLabel.setText(currentValue);
            // Adding the same label again moves it rather than duplicating it, because a component
            // has one parent.
            thisPanel.add(valueLabel, BorderLayout.NORTH);
            return thisPanel;
        }

        protected void setValue(Object value) {
            Font myFont = new Font(resourceDialog.getName(), Font.PLAIN, 10);
            if (value != null)
            {
                if (value instanceof String)
                {
                    String str = (String) value;
                    setText(str);
                    setFont(myFont);
                    int num = str.indexOf("*");

                    if (num != -1)
                    {
                            setBackground(red);
                    }
                    else
                    {
                        setBackground(white);
                    }
                }
            }
            else
                setText("");
        }
    }

    /**
     * Runs a query into the static StudentQueryA, printing chained SQL errors and keeping the old
     * set on failure.
     */
    void StudentQuery(String Query)  // Give a query to the database
  {

   try {
      StudentQueryA = dl.executeQuery(Query, false);
    } catch (SQLException e) //errors
        {
            SQLException ex = e; 
            String message3;
            while(ex!=null)
            {
                message3 = "SQL Exception Actual Query Time(line 2277): " +
                ex.getMessage();
                ex=ex.getNextException();
                System.out.println(message3);
            }
    }
 
  }

    /**
     * Opens the student list for the clicked count cell using the constructor's year, district and
     * school. TableInt = column − 4 gives the grading period: a click on C3 (column 7) passes "3".
     */
    private void getStudentList() // connected to the dialog above
   {

      miscStudList studList = new miscStudList(resourceDialog,master,myyrS,mydistS,myschnumS); 
    int top = 50;
    int selectedRow = masterTable.getSelectedRow();
    int selectedColumn = masterTable.getSelectedColumn();
    Object value = masterTable.getModel().getValueAt(selectedRow,selectedColumn);
    if (value != null)
     {
     Object Period = masterTable.getModel().getValueAt(selectedRow,4);
     Object Course = masterTable.getModel().getValueAt(selectedRow,3);
      Object oldSect = masterTable.getModel().getValueAt(selectedRow,10);
     String Teacher = value.toString().trim();
     String titleCourse = "";
     String titleCount = "";
     String oldSection = "";
     if (oldSect != null)
      oldSection = oldSect.toString().trim();
      else
      oldSection = "";
     if (Course != null)
     {
    if (titleCourse.length() > 10)
       titleCourse = Course.toString().trim().substring(0,10);
      else
       titleCourse = Course.toString().trim();
     }
    else
     titleCourse = "";
          
    // The title is the course in lower case minus its last two characters, followed by the
    // section. Example: course "ENGL1001" and section "A" give "engl10 SEC: A". A course shorter
    // than two characters throws here.
    titleCourse = titleCourse.toLowerCase();
    titleCourse = titleCourse.substring(0,titleCourse.length() - 2);
    String Title = titleCourse + " SEC: " + oldSection;
    
   int TableInt = selectedColumn - 4;
   
     studList.fillStuds(oldSection,Title,CurrentYear,new Integer(TableInt).toString().trim());
     
     }
    
 

   }

    /**
     * The OptionalOpen2 flag keeps a second copy from being built while one is open, and
     * deactivating or closing the window clears it. Each opening adds another window listener to
     * the same OptionalDialog2.
     */
    private void DisplayOptionTwo()  // lets the user choose an automatic scheduling option
  {
  
   if (!OptionalOpen2)
   {
    OptionalOpen2 = true;
    PAMSKeyButton scoptionOneB = new PAMSKeyButton("ALPHABETICAL","Automatically Schedule Students into Classes Alphabetically");
    PAMSKeyButton scoptionTwoB = new PAMSKeyButton("ALTERNATE","Automatically Schedule Students into Classes Alternativaly");
    PAMSKeyButton helpButton = new PAMSKeyButton("Help","Retrieve Help From Online Manual");
    PAMSKeyButton cancelButton = new PAMSKeyButton("Cancel","Return to Optional Dialog One");
    OptionalDialog2.addWindowListener(

        new WindowAdapter()
        {  // clean up

          public void windowDeactivated(WindowEvent we)
            {

    OptionalOpen2 = false;
     OptionalOpen = false;

            }
         public void windowClosed(WindowEvent we)
           {OptionalOpen2 = false;
            OptionalOpen = false;

          }// windowclosed
        });
    PAMSLabel TrueMessage = new PAMSLabel("Please Select An Automatic Scheduling Option.","",false,false);
    JPanel MessagePanel = new JPanel();
    MessagePanel.setLayout(null);
    MessagePanel.setBackground(greenColor);
    TrueMessage.setBounds(10,10,400,20);
    MessagePanel.add(TrueMessage);
    scoptionOneB.setBounds(5,50,90,21);
    scoptionTwoB.setBounds(105,50,90,21);
    helpButton.setBounds(205,50,90,21);
    cancelButton.setBounds(305,50,90,21);
    MessagePanel.add(scoptionOneB);
    MessagePanel.add(scoptionTwoB);
    MessagePanel.add(helpButton);
    MessagePanel.add(cancelButton);
    OptionalDialog2.getContentPane().add(MessagePanel);
    OptionalDialog2.setTitle("Automatic Scheduling Choice");
    OptionalDialog2.setBounds(230,390,420,110);
    OptionalDialog2.setVisible(true);
    scoptionOneB.addActionListener(

        new ActionListener()
        {
         public void actionPerformed(ActionEvent ae)
          {
           PerformAlternate = false;
           PerformActionTwo();
          }
        }
    );

    scoptionTwoB.addActionListener(

        new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
           PerformAlternate = true;
            PerformActionTwo();
            }
        }
    );
    cancelButton.addActionListener(

        new ActionListener()
        {
         public void actionPerformed(ActionEvent ae)
          {
             // Cancel returns to the first options window and marks it open again before disposing
             // this one.
             OptionalOpen = true;
            OptionalDialog.setVisible(true);
           OptionalOpen2 = false;
           OptionalDialog2.dispose();
          }
        }
    );
    helpButton.addActionListener(

        new ActionListener()
        {
         public void actionPerformed(ActionEvent ae)
          {
            new ApplicationHelpScreen("helpmiscsched");

          }
        }
    );

   }

  }

  /**
   * Automatic scheduling for the grade in the GradeNumber picker. A Permit other than "RW" stops
   * it. Otherwise it reloads the master table in teacher mode for period 01 and loads the active
   * students of that grade in name order.
   */
  private void PerformActionTwo()  // The action to automatically schedule
  {

    if (!Permit.equals("RW"))
    {
     JOptionPane.showMessageDialog(master,"Permission Denied. Contact your Administrator if you feel this is incorrect.",
                         "ACCESS DENIED",JOptionPane.INFORMATION_MESSAGE);
                return;
    }

  LoadTeacherSchedule = true;
String  Limit = GradeNumber.currentTextField.getText().trim();
  if (Limit.length() < 2)
    Limit = "0" + Limit;
  AddedLimit = " WHERE regrade = '" + Limit + "' and reperiod = '01' ";
// Reads teacher column 4 of the current first row, so the table must already hold at least one
// row.
String value = masterTable.getModel().getValueAt(0,4).toString().trim();

 String OrderS = "ORDER BY reteacher";
             MasterTable(OrderS,4,value,true);



 
 String SelectS = "SELECT DISTINCT stsidno, stlname, stfname, stmidname FROM stu0001 WHERE stgrade = '" +
    Limit + "' and styear = '" + CurrentYear + "' and stlcode IS NULL";
  if (!SelectS.equals("700"))
SelectS = SelectS + " and stschool='" + CurrentSchool+"'";


   SelectS = SelectS + " ORDER BY stlname, stfname, stmidname";

  
  Query(SelectS);

  // last() followed by getRow gives the student count; a failure leaves the count from the
  // previous run.
  try
   {
   StudentQuery.last();
   FinalStudentCount = StudentQuery.getRow();
   }
  catch (SQLException sqle)
   {

   }

 int curStuCount = 0;
 int semester = 1;

 // For each grading period 1–4 and class period 01–09, the distinct sections offered in that
 // grading period are queried. A null semester flag counts as offered.
 for (semester = 1; semester < 5; ++semester)
 {
     String resems = "";
     
     switch(semester)  // find the resource for the correct grading period
     {
      case (1):
        resems = "' and (resemester IS NULL or resemester = 'Y')";
      break;
      
      case(2):
         resems = "' and (resemester2 IS NULL or resemester2 = 'Y')";
      break;
     
     case(3):
       resems = "' and (resemester3 IS NULL or resemester3 = 'Y')";
      break;
    
     case(4):
          resems = "' and (resemester4 IS NULL or resemester4 = 'Y')";
      break;
    }
     
    for (int ClassPeriod = 1; ClassPeriod < 10; ++ClassPeriod)  
        {
       
           String ClassPeriodS = "0" + (new Integer(ClassPeriod)).toString();


           SelectS = "SELECT DISTINCT resection, reroom, reteacher, recourse  FROM resource WHERE regrade = '" +
       Limit + "' and reperiod = '" + ClassPeriodS + "' and reyear = '" + CurrentYear + resems;
       
        Query2(SelectS);
  
        try
 
        {
          if (CentralQuery != null && CentralQuery.first())
         {
          CentralQuery.last();
         FinalTeacherCount = CentralQuery.getRow();
         }
        else
         {

          JOptionPane.showMessageDialog(parent,"No master schedule records were found matching\nyour criteria.",
                                    "NO RECORDS FOUND",JOptionPane.ERROR_MESSAGE);
         }
       
       // if the user doesn't have records, they will not be able to schedule.
        }
        catch (Exception testforresorecssc)
        {
          System.out.println("in method 'PerformActionTwo' of miscTeaGrid.java, exception 'testforresorecssc' is:  " + testforresorecssc.toString());  
          System.out.println("was testing for master schedule records");
          JOptionPane.showMessageDialog(parent,"Unable to verify you have master schedule records.\n\nERROR:\n\n" + testforresorecssc.toString(),
                                    "NO RECORDS FOUND",JOptionPane.ERROR_MESSAGE); 
        }
  

        if (FinalTeacherCount > 0 && FinalStudentCount > 0)
          {
             // Students per section are computed in integer division, reduced by .5, and cut at
             // the decimal point. Example: 50 students and 3 sections give 16, then 15.5, then 15.
             double StudentPerCountD = (FinalStudentCount / FinalTeacherCount) - .5;
              String doubleCount = (new Double(StudentPerCountD)).toString();
              int PeriodSpot = doubleCount.indexOf('.',0);
              doubleCount = doubleCount.substring(0,PeriodSpot);
              int StudentPerCount = Integer.parseInt(doubleCount);

              try
               {
               // Both cursors rewind for each class and grading period, so every pass starts from
               // the first section and the first student.
               CentralQuery.first();
               StudentQuery.first();

                }

            catch (SQLException sqle)
            {}
            try
            
            {
                // Alternate mode deals students to sections in turn and wraps back to the first
                // section, deleting each student's existing row for the period first. Example:
                // sections A, B, C and five students give A, B, C, A, B.
                if (PerformAlternate)
                {

                   do {
                  System.out.println("Performing Alternate");
                  String Sidno = StudentQuery.getString("stsidno"); //1
                  boolean deleteFirst = true;
                  if (deleteFirst)
                      {
                    String deleteS = "DELETE FROM schedprd WHERE scgrade = '" + Limit + "' and scsidno = '" + Sidno +
                                         "' and scclsprd = '" + ClassPeriodS + "' and scgrade = '" + Limit +
                                          "' and scgrdprd = '" + semester + "'";
                         Execute(deleteS);
                          System.out.println(deleteS);
                       }

                  String last = StudentQuery.getString("stlname"); //2
                  String first = StudentQuery.getString("stfname"); //3
                   String mid = StudentQuery.getString("stmidname"); //4
                    if (mid == null) mid = "";

                   String scheduleTeacher = CentralQuery.getString("reteacher");
                   String Section = CentralQuery.getString("resection");
                   String studentHomeRoom = CentralQuery.getString("reroom");
                   String scheduleCourse = CentralQuery.getString("recourse");

                  String UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade,  scsidno, scsec, scclsrm, scclsprd, sccor,   sctea, scgrdprd, scyear, scschool, scdistrict, scfloat5,scdistrict,scscheddate) " +
                                       "VALUES('" + last.trim() + "', '" + first.trim() + "', '" + mid.trim() + "', '" + Limit + "', '" +
                                         Sidno.trim() + "', '" + Section.trim() + "', '" + studentHomeRoom.trim() + "', '" + ClassPeriodS + "', '" +
                                            scheduleCourse + "', '" + scheduleTeacher + "', 1, '" + CurrentYear + "', '" + CurrentSchool +
                                            "', '" + CurrentDistrict  + "', 12.22,'" + schoolDistrictS + "',current_date)";

              Execute(UpdateS);
              System.out.println(UpdateS);

               if (!CentralQuery.next())
                  {
                   try {CentralQuery.first();}
                    catch (SQLException sqle)
                    { }
                  }
                 curStuCount++;
                  } while(StudentQuery.next());   // keep going until we run out of students
                 }
                   else
                    {
                     // Alpha mode gives each section a block of consecutive students in name order
                     // and ends the block early when the student list runs out.
                     do { // do until the resources are all done

                  System.out.println("Performing Alpha Schedule");

                  String scheduleTeacher = CentralQuery.getString("reteacher");  // 1
                  String Section = CentralQuery.getString("resection");  // get these from the resources
                  String studentHomeRoom = CentralQuery.getString("reroom"); // 2
                  String scheduleCourse = CentralQuery.getString("recourse"); // 3
                   for (int q = 0; q < StudentPerCount; ++q)
                  {    // add a number of students to each section that is equal to the per-class student count

                 String  Sidno = StudentQuery.getString("stsidno"); //1               
                 String  last = StudentQuery.getString("stlname"); //2
                 String  first = StudentQuery.getString("stfname"); //3
                 String  mid = StudentQuery.getString("stmidname"); //4
                 String  UpdateS = "";
                try
                  { 
                UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade,  scsidno, scsec, scclsrm, scclsprd, sccor,  sctea, scgrdprd, scyear, scschool, scdistrict,scscheddate) " +
                                       "VALUES('" + last.trim() + "', '" + first.trim() + "', '" + mid.trim() + "', '" + Limit + "', '" +
                   Sidno.trim() + "', '" + Section.trim() + "', '" + studentHomeRoom.trim() + "', '" + ClassPeriodS + "', '" + scheduleCourse +
                                          "', '" + scheduleTeacher + "', " + semester + ", '" + CurrentYear + "', '" + CurrentSchool  + "','" + schoolDistrictS + "',current_date)";
                     System.out.println(UpdateS);   
                  }
                catch(NullPointerException npe)
                  {
                    System.out.println(UpdateS);
                  }    
                   
              
                  Execute(UpdateS);

                  try
                  {
                    if (!StudentQuery.next())
                     q = StudentPerCount;
                  }
                   catch (SQLException sqle)
                    {}
                                        
                 } // 'for'

                 }  while (CentralQuery.next());
                     }
              }
             catch (SQLException sqle)
             {}

       } // if second test is passed
     } // for the classes of every period
   }  // for the semesters

  }

    /**
     * Trims, pads with spaces up to cut, then truncates to cut. Example: "AB" with 4 gives "AB  ",
     * and "ABCDEF" with 4 gives "ABCD".
     */
    private String CutLine(String valueS,int cut) // utility function
  {

    valueS = valueS.trim();
    int length = valueS.length();
    for (int i = 0; i < (cut-length); ++i)
      valueS = valueS + " ";


    if (valueS.length() > cut)
     {valueS = valueS.substring(0,cut);
      
     }
    
    return valueS;

  }

    /**
     * Runs a query into the static CentralQuery, which PerformActionTwo reads for sections. On
     * failure it prints chained errors and keeps the old set.
     */
    void Query2(String Query)  
    {
        
   try 
   {
      CentralQuery = dl.executeQuery(Query, false);
    }
 
   catch (SQLException e) //errors
        {
           
            SQLException ex = e; 
            String message3;
            while(ex!=null)
            {
                message3 = "SQL Exception Actual Query Time(line 2277): " +
                ex.getMessage();
                ex=ex.getNextException();
                System.out.println(message3);
            }
    } // outer catch
 
  }

    /**
     * Runs on scThread, so the self-contained scheduler is built off the event thread with the
     * current district, school and year.
     */
    private void doSCAction2()  // does a self contained schedule assignment from the master resources
  {

  new scSelfCont(master,stuSched,CurrentDistrict,CurrentSchool,CurrentYear);

  }

  /**
   * Builds the self-contained options window once while OptionalOpen is false. pBar is created
   * only in showProgress, so that must run before this method.
   */
  private void doSCAction()
    {
      //Student Scheduler Able to Auto Schedule for Self Contained
      if (OptionalOpen == false)
	  
	  {
	    OptionalOpen = true;
	    
            this.disposeDialogs();
	    
            // The grade comes from the schedule screen, or from the first row's grade when that is
            // empty. It is split into tens and units for the picker. Example: 11 gives HourCount 1
            // and MinuteCount 1, and 7 gives 0 and 7.
            mainGrade = scStuSchedule.mainGrade;
            if (mainGrade.length() < 1)
                {
                    mainGrade = masterTable.getModel().getValueAt(0, 0).toString(). trim();
                }
		   
            GradeNumber.currentTextField.setText("   " + mainGrade );
	    int fullNumber = 0;
	    System.out.println(mainGrade);
            try
                {
                    fullNumber = Integer.parseInt(mainGrade.trim());
                }
            catch (NumberFormatException nfe)
                {
                   
                }
	    
	    if (fullNumber < 10)
		{
		 GradeNumber.MinuteCount = fullNumber;
		 GradeNumber.HourCount = 0;
		}
	    else 
		{
		 GradeNumber.MinuteCount = fullNumber - 10;
		 GradeNumber.HourCount = 1;
		}
            LoadTeacherSchedule = true;
	    TeacherCheck = true;
	    String Limit = GradeNumber.currentTextField.getText().trim();
            AddedLimit = " WHERE regrade = '" + Limit + "' and reyear = '"+CurrentYear+"'";
	    // With an empty table it returns here, and OptionalOpen stays true.
	    if (masterTable.getRowCount() < 1)
	      {
		return;
	      }
            String value = masterTable.getModel().getValueAt(0, 4).toString(). trim();
	    
	    String OrderS = "ORDER BY reteacher, reperiod"; 
            pBar.setValue(100);
	    MasterTable(OrderS, 4, value ,true);
            // The grade is rebuilt from the picker as tens × 10 + units and passed back to the
            // schedule screen, and SecondAction tells that screen a second action is pending.
            scStuSchedule.mainGrade = new Integer( (GradeNumber.HourCount * 10) + GradeNumber.MinuteCount).toString().trim(); 
            scStuSchedule.SecondAction = true;
	    if (!ChangeBox.isSelected())
		{
		  ChangeBox.setSelected(true);
		}
	    else 
		{
		  ChangeBox.setSelected(false);
		}
	   
	    pBar.setValue(200);
	    OptionalDialog.addWindowListener(new WindowAdapter()          { 
                        public void windowDeactivated(WindowEvent we)
				{
				  OptionalOpen = false;
				}
                        public void windowClosed(WindowEvent we) 
				{
				  OptionalOpen = false;
				  MessagePanel.removeAll();
				}
                                    });
	   
	    OptionalDialog.setTitle("  SELF CONTAINED SCHEDULING INSTRUCTION");
	    
	      
           
                   
	    PAMSLabel singleLabel = new PAMSLabel ("SINGLE STUDENT OPTION:", "", false, false);
	    PAMSLabel autoAlphaLabel = new PAMSLabel("AUTO ALPHA OPTION:","",false,false);
	    PAMSLabel autoAlternLabel = new PAMSLabel("AUTO ALTERNATE OPTION:","",false,false);
	    JTextArea singleStudentArea = new JTextArea();
	    JTextArea  autoAlphaArea = new JTextArea();
	    JTextArea  autoAlternArea = new JTextArea();
            singleStudentArea.setText("Click this option to individually schedule students");
	    singleStudentArea.setEditable(false);
	    autoAlphaArea.setText("Click this option to automatically schedule students\nalphabetically.  This is calculated by dividing: \n         Total Students For Selected Grade\n    By      / Total Teachers For The Grade.\nAllocated Equally To Each Teacher Alphabetically.\n     1 - Select Grade to Schedule.  \n     2 - Click the AUTO ALPHA Button. \n");
	    
	    autoAlternArea.setText("Click this option to automatically schedule students\nalternatively.  Schedule by using the alternating method.\nAllocated By Alternating Assignments Between Teachers.\n     1 - Select Grade to Schedule.  \n     2 - Click the AUTO ALTERNATE Button. \n");
	    pBar.setValue(300);
	    singleStudentArea.setBackground(greenColor);
	    autoAlphaArea.setBackground(greenColor);
	    autoAlternArea.setBackground(greenColor);
	    singleStudentArea.setForeground(yellowColor);
	    autoAlphaArea.setForeground(yellowColor);
	    autoAlternArea.setForeground(yellowColor);
	    PAMSLabel TrueMessage = new PAMSLabel ("Please Select A Self Contained Option.", "", false, false);
	    PAMSLabel GradeLabel = new PAMSLabel ("Please Select the Grade to Schedule", "", false, false);
                   
	    MessagePanel.setLayout(null);
	    MessagePanel.setBackground(greenColor);
	    PAMSKeyButton singleButton = new PAMSKeyButton("SINGLE STUDENT","Schedule The Student Reflected On The Student Schedule Screen");
	    PAMSKeyButton autoalphaB = new PAMSKeyButton("AUTO ALPHA", "Total Students For Selected Grade/ Total Teachers For The Grade. Allocated Equally To Each Teacher Alphabetically.");
	    PAMSKeyButton autoalternB = new PAMSKeyButton("AUTO ALTERNATE", "Total Students For Selected Grade/ Total Teachers For The Grade. Allocated By Alternating Assignments Between Teachers.");
	    pBar.setValue(400);
	    singleLabel.setBounds(10,15,180,17);
	    singleButton.setBounds(190,15,110,21);
	    singleStudentArea.setBounds(25,40,325,20);
	    autoAlphaLabel.setBounds(10,80,180,17);
	    autoalphaB.setBounds(190,80,110,21);
	    autoAlphaArea.setBounds(25,105,325,140);      
	    autoAlternLabel.setBounds(10,250,180,17);
	    autoalternB.setBounds(190,250,110,21);
	    autoAlternArea.setBounds(25,275,325,120);
	    MessagePanel.add(singleLabel);
	    MessagePanel.add(singleStudentArea);
	    MessagePanel.add(autoAlphaLabel);
	    MessagePanel.add(autoAlternLabel);
	    MessagePanel.add(autoAlphaArea);
	    MessagePanel.add(autoAlternArea);
	    GradeLabel.setBounds(35,395,250,17);
	    GradeNumber.setBounds(90,415,80,25);
	    MessagePanel.add(TrueMessage);
	    MessagePanel.add(GradeLabel);
	    MessagePanel.add(GradeNumber);
	    MessagePanel.add(autoalphaB);
	    MessagePanel.add(autoalternB);
	    MessagePanel.add(singleButton);
	    OptionalDialog.getContentPane().add(MessagePanel);
	    OptionalDialog.setBounds(1,20,350,475);
            OptionalDialog.setVisible(true);
       
				
				
	    autoalternB.addActionListener(new ActionListener()
		{ 
		  public void actionPerformed(ActionEvent ae)
		    {
		      PerformAlternate = true;
		      PerformActionTwo();
		      PerformAlternate = false;
		    }	 
		  
		});
				
	    autoalphaB.addActionListener(new ActionListener()
		{ 
		  public void actionPerformed(ActionEvent ae)
		    {
		      PerformAlternate = false;
		      PerformActionTwo();
		    }	 
		  
		});
	    
	    // Single-student mode reloads the grade's sections in teacher mode, flips ChangeBox so
	    // that its listeners fire, and closes this window.
	    singleButton.addActionListener(new ActionListener()
		{
		  public void actionPerformed(ActionEvent ae)
		    {
		      mainGrade = GradeNumber.currentTextField.getText().trim();
                      scStuSchedule.mainGrade = mainGrade; 
                      int fullNumber = GradeNumber.HourCount * 10 + GradeNumber.MinuteCount;
		      String Limit = GradeNumber.currentTextField.getText().trim();
		      AddedLimit = " WHERE regrade = '" + Limit + "' and reyear = '"+CurrentYear+"'";
		      TeacherCheck = true;
		      String value = "";
		      String OrderS = "";
		      if (masterTable.getRowCount() > 0)
			{
			  value = masterTable.getModel().getValueAt(0, 4).toString(). trim();
			}
		      
		      OrderS = "ORDER BY reteacher, reperiod"; 
		      LoadTeacherSchedule = true;
		      MasterTable(OrderS, 4, value ,true);
                      sorter.editing = true;
                     
                      scStuSchedule.SecondAction = true;
                      if (!ChangeBox.isSelected())
			{
			  ChangeBox.setSelected(true);
			}
		      else 
			{
			  ChangeBox.setSelected(false);
			}
                      OptionalOpen = false;
		      OptionalDialog.dispose();
		      
		    }
		  }    );
	  } 
      
      sorter.editing = true;
        
      pBar.setValue(500);
    }

  /**
   * Creates a new progress window and bar on each call. pBar.setTypeColor(2) is applied before the
   * frame is shown. Each call adds another mouse listener to both sliders.
   */
  private void showProgress()
  {
    progressFrame = new JFrame();
    pBar = new uGabProgress(3);
    
    progressFrame.setTitle("Please Wait...  Records are Loading");
    progressFrame.setBounds(250,250,400,100);
    Container pBarCon = progressFrame.getContentPane();
    pBarCon.add(pBar);
    pBarCon.setLayout(new GridLayout(1,1));
    pBarCon.setVisible(true);
    
    sl1.addMouseListener(new MouseAdapter() 
      {
	public void mouseReleased(MouseEvent e) 
	  {
	    pBar.setOtherValue(sl1.getValue());
	  }
      });
			
    sl2.addMouseListener(new MouseAdapter() 
      {
	public void mouseReleased(MouseEvent e) 
	  {
	    pBar.setValue(sl2.getValue());
	  }
      });
			
    
    pBar.setTypeColor(2);
    progressFrame.setVisible(true);
  }

  /**
   * Called when the master window is activated or restored, so the options and grade-curve windows
   * come back in front of it instead of staying hidden behind it.
   */
  void restorescreens()
    {//do not x any screen that is open
      try
	{
	  try { if (optionsDialog!=null) { optionsDialog.toFront(); } } catch (Exception redispoptionsDial) {}
	  try { if (transTableDial2!=null) { transTableDial2.toFront(); } } catch (Exception redisptransTableDial2) {}
	}
      catch(Exception restorescreenserror)
	{ System.out.println("in method 'restorescreens', exception 'restorescreenserror' is:  " + restorescreenserror.toString()); }
    }

  public void setShowButtonsBoolean(boolean inshowBool)
    { showButtonsBool = inshowBool; }

  /**
   * Hides and drops each child window in its own try, then resets the per-student state.
   * Afterwards buffer, period, schedmaintPermitS and the student context strings are null, so they
   * need new values before this instance is used again.
   */
  public void closeall()
    {//x out all screens
      try 
	{ 
	  try { if (transTableDial2!=null) { transTableDial2.setVisible(false); transTableDial2 = null; } } catch (Exception closetransTableDial2) {}
	  try { if (scBlocks!=null) { scBlocks.setVisible(false); scBlocks = null; } } catch (Exception closeremast) {}
	  try { if (remast!=null) { remast.setVisible(false); remast = null; } } catch (Exception closeremast) {}
	  try { if (optionsDialog!=null) { optionsDialog.setVisible(false); optionsDialog = null; } } catch (Exception closeoptionsDialog) {}
	  try { if (miscPrint!=null) { miscPrint.setVisible(false); miscPrint = null; } } catch (Exception closemiscPrint) {}
	  try { if (gv!=null) { gv.closeAll(false); gv.setVisible(false); gv.dispose(); gv = null; } } catch (Exception closegradesviewer) {}

	  remast = null;
	  optionsDialog = null;
	  headerclickedBool = false;
	  schedmaintPermitS = null;
	  gv = null;
	  selrowI = -1;
	  selcolI = -1;
	  firstRun = true;
	  period = null;
	  onlyShowPeriod = false;
	  stuSched = null;
	  buffer = null;
	  mysidnoS = null;
	  mydistS = null;
	  myschnumS = null;
	  myyrS = null;
	  myincludecurrgdsBool = true;
	  myrecnumI = 0;
	}
      catch(Exception closeallerr) { System.out.println("in method closeall of 'miscTeaGrid.java'; exception closeallerr is:  " + closeallerr.toString()); }
    }

  /**
   * Text appended to every title of the master schedule window.
   */
  public String getVersion()
    { return "v09.14.10.1 GEG"; }
}// end class
