package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.RepaintManager;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.SchedulerDB.SchedulerDB;
import pams.SchedulerDB.SchedulerDBListener;
import pams.misc.ConvertTime;
import pams.misc.DavTimer;
import pams.misc.GetADate;
import pams.misc.KeyWatcher;
import pams.misc.MessageDialog;
import pams.misc.PAMSButton;
import pams.misc.PAMSCalendar;
import pams.misc.PAMSLabel;
import pams.misc.TimeCheck;
import pams.misc.coursesDB;
import pams.misc.coursesRDB;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.resourceDB;
import pams.misc.resourceRDB;
import pams.misc.schedprdDB;
import pams.misc.showDialog;

public class UsersSchedprdEditor extends JFrame implements Runnable, ActionListener,Serializable,SchedulerDBListener, TableModelListener, TableColumnModelListener, MouseListener,ListSelectionListener,WindowListener
{

    /**
     * Text that appears in the frame title; getVersion returns a separate string.
     */
    private String FrameTitleS = "vers. 1.0.4 Student Schedules";

	private BorderLayout borderLayout1 = new BorderLayout();
	private Thread thread;
	private Object MouseObject;
	private JPanel jPanel1 = new JPanel();
    private boolean ChartOff = false;
    private boolean Done = false;
	private JDialog resoFrame = null;
    private manualReader createCombo = new manualReader();
    private Color panelbg = new Color( 102, 153, 153);

    private PAMSButton DeleteB, LastB, helpB, ClearB, SaveB, PreviousB,
            NextB, PrtScrB, PrtRptB, FindByClickB, FindByTypingB, termsB;

	private Frame resof  = null;
    private String FullNameText = "";
    /**
     * Static and set elsewhere; the dialog handler compares it by reference with "OK" and resets
     * it to an empty string.
     */
    public static String buttonType = "";
    private datatabDB datatab = null;
    private schedprdDB schedprddb;
    public static String Searching = "";
    private SchedulerDB mainsched;
    private JTextField StuLastNameT = new JTextField();
    public static String CurrentLast, CurrentFirst;
    private boolean NeverEnding = true;

    private PAMSLabel StuLastNameL = new PAMSLabel("Student Name", "",
            false, false, true);
    private PAMSLabel SidnoL = new PAMSLabel("Sidno", "",
            false, false, true);
    private PAMSLabel GradePdL = new PAMSLabel("Grade Pd", "",
            false, false, true);
    private PAMSLabel ClassPdL = new PAMSLabel("Class Pd", "",
            false, false, true);
    private PAMSLabel RoomL = new PAMSLabel("Room", "",
            false, false, true);
    private PAMSLabel SectionL = new PAMSLabel("Section", "",
            false, false, true);
    private PAMSLabel CourseCodeL = new PAMSLabel("Course Code", "",
            false, false, true);
    private PAMSLabel CourseNameL = new PAMSLabel("Course Name", "",
            false, false, true);
    private PAMSLabel TeacherL = new PAMSLabel("Teacher", "",
            false, false, true);
    private PAMSLabel GradeL = new PAMSLabel("Grade", "",
            false, false, true);
    private PAMSLabel YearL = new PAMSLabel("Year", "",
            false, false, true);
    private PAMSLabel DowL = new PAMSLabel("Dow", "",
            false, false, true);
    private PAMSLabel RecnumL = new PAMSLabel("Record", "",
            false, false, true);
    private MessageDialog dialog;

    private Color LastColor;
    private String SavedFinder = "";
    private Color greenColor = new Color(102, 153, 153);
    public static Color yellowColor = new Color(250, 251, 206);
    public Color lightGreenColor = new Color(204, 255, 204);
    private Color darkBlueColor = new Color(55, 55, 125);

    private PAMSLabel SchedCourseL = new PAMSLabel("Course Name", "",
            false, false, true);
    private PAMSLabel SchTypeL = new PAMSLabel("School Type", "",
            false, false, true);
    private PAMSLabel SchErrL = new PAMSLabel("Sch Err", "",
            false, false, true);
    private PAMSLabel CourseCatL = new PAMSLabel("Course Cat", "",
            false, false, true);
    private PAMSLabel Misc1L = new PAMSLabel("Misc 1", "",
            false, false, true);
    private PAMSLabel Misc2L = new PAMSLabel("Misc 2", "",
            false, false, true);
    private PAMSLabel Misc3L = new PAMSLabel("Misc 3", "",
            false, false, true);
    private PAMSLabel PartL = new PAMSLabel("Part", "",
            false, false, true);
    private PAMSLabel SchoolL = new PAMSLabel("School", "",
            false, false, true);
    private PAMSLabel StaffNumL = new PAMSLabel("Staff Num", "",
            false, false, true);
    private PAMSLabel SchedDateL = new PAMSLabel("Sched Date", "",
            false, false, true);
    private PAMSLabel DropDateL = new PAMSLabel("Drop Date", "",
            false, false, true);

    private String PrePreLastPrimaryLook = "";
    private String LastPrePrimaryLook = "";
    private String LastPrimaryLook = "";

    private GetADate newDate;
    ConvertTime convertTime = new ConvertTime();
    String OldSchedDate = "";
    String OldDropDate = "";
    String schedDateS = "", dropDateS = "";

    boolean enteredSchedGetADate = false;
    boolean enteredDropGetADate = false;
    boolean enteredResourceTable = false;
    private int schedDateSel = 0, dropDateSel = 0 ;
    private int sectGridLoc = 4;
    /**
     * Column count limit for the grid; sectGridLoc gives the section column inside it.
     */
    private int MaxCol = 27;
    private int MaxRow = 0;

    private Color defaultColor = new Color(104, 174, 130);
    private int gridIndex = 0;

    private JTextField SidnoT = new JTextField();
    private JTextField StuFirstNameT = new JTextField();
    private JTextField StuMidNameT = new JTextField();
    private JTextField ClassPdT = new JTextField();
    private JTextField RoomT = new JTextField();
    private JTextField SectionT = new JTextField();
    private JTextField CourseCodeT = new JTextField();
    private JTextField TeacherT = new JTextField();
    private JTextField YearT = new JTextField();
    private JTextField DowT = new JTextField();
    private JTextField SchTypeT = new JTextField();
    private JTextField SchErrT = new JTextField();
    private JTextField CourseCatT = new JTextField();
    private JTextField Misc1T = new JTextField();
    private JTextField Misc2T = new JTextField();
    private JTextField Misc3T = new JTextField();
    private JTextField PartT = new JTextField();
    private JTextField SchoolT = new JTextField();
    private JTextField StaffNumT = new JTextField();
    private JTextField SchedDateT = new JTextField();
    private JTextField DropDateT = new JTextField();
    private JTextField GradeT = new JTextField();

    private JTextField SchedCourseT = new JTextField();
    private JTextField CourseNameT = new JTextField();
    private JTextField CourseClassRoomT = new JTextField();
    private JTextField CourseClsPerT = new JTextField();
    private JTextField CourseGdFromT = new JTextField();
    private JTextField CorGdFromT = new JTextField();
    private JTextField CorCodeT = new JTextField();
    private JTextField CorCatT = new JTextField();
    private JTextField CorLocalT = new JTextField();
    private JTextField CorSchoolT = new JTextField();

    private JTextField CourseSectionT = new JTextField();
    private JTextField CourseSchoolT = new JTextField();
 	private JTextField CourseTeaT = new JTextField();
	private JTextField CourseStaffNumT = new JTextField();
	private String TeacherOrderS = "reteacher";
	private String LastTeacherOrder= "";

	private JTextField CourseMonDOWT = new JTextField();
	private JTextField MonStartHourT = new JTextField();
	private JTextField MonStartMinT = new JTextField();
	private JTextField MonEndHourT = new JTextField();
	private JTextField MonEndMinT = new JTextField();

	private JTextField CourseTuesDOWT = new JTextField();
	private JTextField TuesStartHourT = new JTextField();
	private JTextField TuesStartMinT = new JTextField();
	private JTextField TuesEndHourT = new JTextField();
	private JTextField TuesEndMinT = new JTextField();

	private JTextField CourseWedDOWT = new JTextField();
	private JTextField WedStartHourT = new JTextField();
	private JTextField WedStartMinT = new JTextField();
	private JTextField WedEndHourT = new JTextField();
	private JTextField WedEndMinT = new JTextField();

	private JTextField CourseThursDOWT = new JTextField();
	private JTextField ThursStartHourT = new JTextField();
	private JTextField ThursStartMinT = new JTextField();
	private JTextField ThursEndHourT = new JTextField();
	private JTextField ThursEndMinT = new JTextField();

	private JTextField CourseFriDOWT = new JTextField();
	private JTextField FriStartHourT = new JTextField();
	private JTextField FriStartMinT = new JTextField();
	private JTextField FriEndHourT = new JTextField();
	private JTextField FriEndMinT = new JTextField();

	private JTextField CourseSatDOWT = new JTextField();
	private JTextField SatStartHourT = new JTextField();
	private JTextField SatStartMinT = new JTextField();
	private JTextField SatEndHourT = new JTextField();
	private JTextField SatEndMinT = new JTextField();

	private String ClassPdText, RoomText, SectionText,
        CourseCodeText, SchTypeText, SchedDateText, SchoolText, SidnoText,
        SchedCourseText,
        TeacherText, StaffNumText, DowText, PartText,
        CourseCatText, SchErrText, DropDateText, YearText,Finder = "",
        Misc1Text, Misc2Text, Misc3Text;


	// this is a simple hidden text field. Not one of the class pd
  	// fields, but the one whose number shows on the Class Period
  	// Grid at the position of that field.

	private JTextField StuOldT = new JTextField();

	private JTextField RecnumT = new JTextField();

	private SchedulerDB dataBase = null;
	private DialogHandler dh = new DialogHandler();
	private JPanel titlePanel;
	private PAMSLabel titleLabelL;
	private PAMSLabel DateLabelL;
	private PAMSLabel TimeLabelL;

	private DavTimer Timer;

	private Dimension screen = null;
    private Container pane = null;

	private showDialog myDialog;
    private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
    private TimeCheck timeChecker = new TimeCheck();
 	private String OldSidnoS = "";
	private boolean SidnoSError = false;
    private TreeMap codeDefs = null;
    private KeyWatcher kw = new KeyWatcher();

	// this stuff is for the resource table window
    private coursesDB coursesdb;
	private coursesRDB coursesrdb;
    private ResultSet resCoursesRdbRS = null;
	private resourceDB resodb;
	private resourceRDB resordb;
    private ResultSet resResourceRdbRS = null;


	private JButton butt1 = new JButton("OK");

	private JTable ResoTable;

	private JScrollPane resoScrollPane;

	private JViewport resoViewPort;

	private JComboBox stuNameC,SemesterDummyC, GradePdC;

	private boolean schedDateErrorB = false;
	private boolean dropDateErrorB = false;

	private coursesDB COdb;


	private int Formeri = 0;

	private RecordUpdateThread RecnumThread = new RecordUpdateThread();
	private TeacherGridThread TeachGridThread = new TeacherGridThread();
	private MouseThread MouseStart = new MouseThread();
	private Component comp[];
	private int LastActiveItem = -1;

	private String myYearS = "";

	private String schoolNumberS = "";

	 private PAMSCalendar cal = null;
	 private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");

	 // this is for printing.
	private Master master = null;
	private boolean firstPrint = true;

    private JPanel southPanel = new JPanel(new BorderLayout());

    private JDialog PrinterSetupFrame = new JDialog();
    private JButton OKSetupB = new JButton();
    private JButton CancelSetupB= new JButton();
    private JButton Descriptions= new JButton();
    private String LIMITER = "";

	private JDialog termsD = null;
	private static JFrame fm = null;
	private static JOptionPane opt = null;
	private Vector ordVector=new Vector();


    private Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	private boolean clearBool = false;

	public static JDialog fb;
	private RepaintManager repaintM;

	private boolean cntl = false;

	private ResultSet myRSgen, myRS, myRS2, myRS3, myRS4, myRS5;
	private int NextCount = 0;
	private String schoolName = "";
    /**
     * Static, shared by all instances; PreLook starts with the same value.
     */
    public static String PrimaryLook = "KEYNAME";
    private String PreLook = "KEYNAME", Compare = "Student Name:  ";
	private JLabel StudentNameL = new JLabel(Compare);
    private boolean SavesNew = true;
    private String CurrentText = "";
    public static boolean action = false;
    public String FinalClick = "";
    /**
     * Static, so every editor window shares the same unsaved-change flag.
     */
    public static boolean DidChange = false;
    private boolean justStarted = true;
    private boolean FBup = false;
    private boolean secondQueriesUp = false;
    private boolean FindOne = false;


 public String getVersion() {
     return "v02.25.14.1 GEG";
   }



	/**
	 * Worker that redraws the teacher grid on demand. Each pass suspends itself and calls
	 * showTeacherGrid only after another thread resumes it, so one resume produces one redraw.
	 */
	public class TeacherGridThread extends Thread {
    public void run() {
        // The loop ends only once Done is true, and that is checked only after a resume lets the
        // thread pass the suspend call.
        while (!Done) {
            try {
                // Exceptions from suspend are ignored, so if suspending fails the loop goes
                // straight on to showTeacherGrid.
                TeachGridThread.suspend();
            } catch(Exception ex) {}
            showTeacherGrid();
        }
        // Once the loop exits, the thread stops itself. If the first stop throws, stop is called a
        // second time from the catch block.
        try {
            TeachGridThread.stop();
        } catch(Exception ThreadDeath) {
            TeachGridThread.stop();
        }
    }
}


	/**
	 * Listener for the message dialog: both closing the window and pressing a button show this
	 * frame again and dispose of the dialog before anything else is done.
	 */
	class DialogHandler extends WindowAdapter implements ActionListener {

	/**
	 * Closing the dialog window counts as neither OK nor a navigation choice, so no record action
	 * follows.
	 */
	public void windowClosing(WindowEvent e) {

		show();
		dialog.dispose();
	}

	/**
	 * The frame is shown and the dialog disposed first, so the frame is visible again whichever
	 * branch follows, including after a failed delete.
	 */
	public void actionPerformed(ActionEvent e) {
		show();
		dialog.dispose();
        // buttonType is compared with == so this branch runs only when the static field holds the
        // same String instance as the literal "OK"; an equal but separately built string falls
        // through to the else branch.
        if (buttonType == "OK") {
            // buttonType is reset at once, so a later button event is not read as another OK.
            buttonType = "";
            if (FinalClick.equals("DELETE")) {
                try {
					// The delete key is read from the current row of myRS, so the cursor must
					// still sit on the record the user asked to delete when OK is pressed.
					String Where = myRS.getString("recnum");
					// Single quotes in the record number are doubled before being placed inside
					// the quoted literal, so a recnum containing an apostrophe stays inside the
					// WHERE value instead of ending it early. A null recnum becomes an empty
					// literal.
					String Execution = "DELETE * FROM schedprd WHERE recnum = '"
							+ (Where == null ? "" : Where.replace("'", "''")) + "'";
                    Execute(Execution);
                    // Wakes the record update thread after the delete is sent; resume only has an
                    // effect if that thread is currently suspended.
                    UsersSchedprdEditor.this.RecnumThread.resume();
                    // The static action flag is cleared after a delete so that other code sees no
                    // edit in progress.
                    action = false;
					// Moves myRS back to its first row after the delete, since the deleted row can
					// no longer serve as the current position.
					myRS.first();
                    try {
                        // The half-second pause gives the resumed record thread time to run before
                        // the query is refilled and redisplayed; an interruption is only logged
                        // and the refill goes ahead.
                        Thread.sleep(500);
                    } catch (Exception ex) {
						String message = "Retrieve renewed Data Set(myRS) after Delete: " + ex.getMessage();
						System.out.println(message);
					}
					// FillQuery runs before DisplayData so the form is drawn from the refreshed
					// result set rather than from the one that still held the deleted row.
					FillQuery();
					DisplayData();
                    // FinalClick is cleared only after a delete that threw no SQLException; on
                    // failure it keeps "DELETE" and the message is just printed.
                    FinalClick = "";
				} catch (SQLException sqle) {
					String message = "SQL Exception Supp Cost 1 myRS: " + sqle.getMessage();
					System.out.println(message);
				}
            }
        } else if (FinalClick.equals("Last") || FinalClick.equals("Previous")
                || FinalClick.equals("Next")) {
            ChangedData();
        }
    }
}

}
