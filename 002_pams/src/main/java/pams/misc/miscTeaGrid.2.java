package pams.misc;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import pams.Master;
import pams.resource.reMastSchedChange;
import pams.resource.reMastSchedStudList;
import pams.sched.scBlockSched;
import pams.sched.scStuSchedule;

public class miscTeaGrid implements FocusListener,
        ListSelectionListener
{
    boolean showButtonsBool = true;
    DataLink dl = null;
    scBlockSched scBlocks = null;
    reMastSchedChange remast = null;
    JDialog optionsDialog = null;

    public boolean headerclickedBool = false;
    String schedmaintPermitS = "RW";

    /**
     * -1 means no row or column is selected.
     */
    public int selrowI = -1;
    public int selcolI = -1;
    private boolean firstRun = true;
    public String period = "01";
    public boolean onlyShowPeriod = false;


    private scStuSchedule stuSched;
    public StringBuffer buffer = new StringBuffer();


    String mysidnoS = "";
    String mydistS = "";
    String myschnumS = "";
    String myyrS = "";
    boolean myincludecurrgdsBool = true;
    int myrecnumI = 0;

    private PAMSButton Cancel = new PAMSButton("Cancel",
            "Return to Scheduler");
    private PAMSButton TransferB = new PAMSButton("Transfer",
            "Transfers Selected Students to Selected Scheduled Course.");

    public Color greenColor = new Color(102, 153, 153);
    public Color yellowColor = new Color(250, 251, 206);
    private Color lightBlueColor = new Color(204, 255, 255);
    private Color lightGreenColor = new Color(204, 255, 204);
    private Color hilightBlueColor = new Color(0, 170, 255);
    private JTextField SearchText = new JTextField();
    private JPanel ButtonPanel = new JPanel(new GridLayout(4,2));
    private JPanel AlphaClick1 = new JPanel(new GridLayout(1,20));
    PAMSKeyButton InitButton =
            new PAMSKeyButton("Init", 10,
            "Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");

    private Master master;
    private datatabDB datatab = null;
    private SysFile sysData;
    private TimeCounter GradeNumber = new TimeCounter(0,30,false);
    private JTable blockTable = null;
    private JDialog OptionalDialog = new JDialog();
    private JDialog OptionalDialog2 = new JDialog();

  public static String CurrentYear = "";
  public static String CurrentSchool = "";
    private String GradingPeriod = "1";
    private String mainGrade = "";
    private String AddedLimit = "";

    private int lastCount = 0;
    private int LoopCount = 0;
    private int maxRow = 0;
    private int TableCorrect = 0;
    private int EndMark = 0;
    private int FinalStudentCount = 0;
    private int FinalTeacherCount = 0;

    boolean stopThread = false;

    private boolean OptionalOpen = false;
    private boolean OptionalOpen2 = false;
    private boolean BeenFilled = false;
    private reMastSchedStudList reStudList = null;
    private boolean mastFilled = false;
    private boolean studList = false;
    private boolean calledStudList = false;
    private boolean hasKP = false;
    private JPanel MessagePanel = new JPanel();
    private String printString = "";
    private String schoolNameS = "";
    private Vector printVector = null;
    private Vector headers = null;

    private boolean TeacherCheck = false;
    private boolean PerformAlternate = false;
    private boolean AlreadySet = false;
    /**
     * Comma separated column codes used by createTableHeaders; their order fixes the order of the
     * table columns.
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
    private String CurrentGrade = "";
    private Vector initErrV = new Vector(1,1);
    private Vector updateErrV = new Vector(1,1);
    private Vector initSecV = new Vector(1,1);
    private Vector initSchoolV = new Vector(1,1);
    private Vector initGPV = new Vector(1,1);
    JDialog resourceDialog;
    private Color panelbg = new Color(102,153,153);
    private String lastTitle = "";
    /**
     * Taken once when the object is built, not refreshed later.
     */
    private String nowDate = getSLDate();
    private int ofStu = 0;
    private JSlider sl1 = new JSlider();
    private JSlider sl2 = new JSlider();
    private JFrame progressFrame = new JFrame();
    private int marker = 0;
    private scThread scT = new scThread();
    private JDialog parent;
    private String CurrentDistrict = "";
    private String Permit = "";
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    miscPrintSchedules miscPrint = null;
    private String FindValueS = "";
    boolean schedSet = false;
    int lastTop = 0;
    public int column = 3;

    /**
     * This thread does schedule action...
     */
    private class scThread extends Thread
    {
        public void run()
        {
            doSCAction2();

            progressFrame.dispose();
            // Replace the finished thread so the next schedule action can call start() again
            // without IllegalThreadStateException.
            scT = new scThread();
        }
    }
    /**
     * This thread reinitializes the class counts.
     */
    public class myUsefulThread extends Thread
    {
        public void run()
        {
            try
            {
                initializeCounts();
            }
            catch(NullPointerException npe)
            {
                System.out.println("exception in 'myUsefulThread' is:  " +npe);
                System.out.println("problem running initializeCounts()");
            }


            // Always reached after a NullPointerException, so the progress frame closes and the
            // Init button returns to its idle color and tooltip.
            progressFrame.dispose();
            InitButton.setBackground(yellowColor);
            InitButton.setToolTipText("Reinitialize Class Counts- Used When You Think Counts Are Incorrect.");
            // Replace the finished thread so the next Init press can call start() again without
            // IllegalThreadStateException.
            updateThread = new myUsefulThread();
        }
    }
    /**
     * Each worker thread creates a fresh replacement when its run ends, because a Thread object
     * cannot be started twice; the next start() then uses a new instance.
     */
    private myUsefulThread updateThread = new myUsefulThread();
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

            // passType from secadd may be null, so fall back to full read/write before trim() is
            // called below.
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

            // Permit comes straight from secadd.passType with no null guard, so a null passType
            // throws here, unlike schedmaintPermitS above.
            if (Permit.equals("NA"))
            {
                JOptionPane.showMessageDialog(master,
                        "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.",
                        "PERMISSIONS BLOCK",
                        JOptionPane.INFORMATION_MESSAGE);
                // Returning here leaves resourceDialog null, so show() and getResourceDialog() on
                // this instance will throw or return null after a permission denial; callers must
                // not assume the dialog exists.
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
        // CurrentYear, CurrentSchool and CurrentDistrict are static, so building a new grid
        // overwrites them for every other instance.
        CurrentYear = scStuSchedule.CurrentYear;
        // A year shorter than two characters, including an empty string, is treated as unset and
        // replaced by the school year from SysFile.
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
                // A mouse press on the dialog only resets the Init button look once stopThread is
                // set; nothing here stops a thread.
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
                // Cleared after dispose so that later code sees the dialog as closed; show() on
                // this instance will then throw.
                resourceDialog = null;
            }

            public void windowIconified(WindowEvent we)
            {

            }

            public void windowDeiconified(WindowEvent we)
            {
                // Other windows opened from this grid are brought back whenever the dialog is
                // deiconified or activated.
                restorescreens();
            }

            public void windowDeactivated(WindowEvent we)
            {

            }

            public void windowActivated(WindowEvent we)
            {
                restorescreens();
            }

            // These two names do not match any WindowListener method, so they are never called by
            // the window system.
            public void windowIconicized(WindowEvent we){}
            public void windowDeIconicized(WindowEvent we)
            {
                restorescreens();
            }
        });
    }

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
        // stuSched is never assigned in this constructor, so it is still null here and this whole
        // block is skipped; schedmaintPermitS keeps its "RW" default before the null check and
        // trim below.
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
                // Returning here leaves resourceDialog null, so show() and getResourceDialog() on
                // this instance will throw or return null after a permission denial; callers must
                // not assume the dialog exists.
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
}
