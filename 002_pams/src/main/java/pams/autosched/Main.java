/*
 * Drives the student auto-scheduler. A setup dialog gathers district, school, year, grade range
 * and options. begin() then works on a new thread: it can reset schedules to request status,
 * builds one master schedule per requested run, and feeds each selected student to ScheduleSolver,
 * keeping each run's schedules, abandon counts and overload counts. writeAllSchedules(), given a
 * run index, writes that run's schedules into schedprd by updating or inserting one row per
 * grading period, using cached state course codes. An autolog table records the main actions.
 */
package pams.autosched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.jp.ac.kobe_u.cs.cream.IntegerFactory;
import pams.jp.ac.kobe_u.cs.cream.MyIntDomain;
import pams.misc.DataLink;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.ParagraphLayout;
import pams.misc.RedBoxDialog;
import pams.misc.RedBoxWindow;
import pams.misc.miscSpedDet;
import pams.misc.miscVacuum;
import pams.misc.showDialog;
import pams.sched.scUtilities;
import pams.sched.scUtility;

/**
*  <b>Class Purpose: </b> This class is used to schedule students.  It does
*  not run the actual scheduling code, however, it stores the variables
*  put in the setup dialog, loads data for the scheduling algorithm,
*  displays on the screen what is happening with a run, it allows
*  a user to commit a desired run to the database, and it gives the user
*  stats on each run.  It puts all the pieces together.
*/
public class Main {
	/**
	 * Shell object handed on to Courses, Switches, MasterSchedule, Schedule and ClearDialog, and
	 * used to build the DataLink in the constructor.
	 */
	Master master_ = null;

	/** GUI object */
	NewGUI autoSchedFrame_ = null;

	/** Date format */
	static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMM d, yyyy hh:mm a");

	static SimpleDateFormat SEC_DATE = new SimpleDateFormat("yyyy-mm-dd");

	/** GUI setup dialog object */
	NewGUISetupDialog setupDialog_ = null;

	/** Flag for if to continue with the main loop */
	boolean continueMainLoop_ = true;

	/** True for a few specific district/school combinations. */
	boolean isModified_ = false;

	/**
	 * Loaded from the autoSchedSetupDialog/teacherSched preference in getConstraintParameters()
	 * and used to preset the 'Allow teacher requests' check box; it falls back to false when the
	 * preference cannot be read.
	 */
	boolean teacherSched_ = false;

	/** Flag for if to continue to initialize counts */
	boolean[] continueInitializingCounts = { true };

	/**   true if schedule has already been written to DB. */
	boolean schedWritten_ = false;

	/**
	 * Cleared after every solve attempt in processOneStudent(), so it is false whenever no student
	 * is being solved.
	 */
	boolean temporaryAllowOverloads_ = false;

	/**
	 * Per-level switches read by debug(); the level passed there indexes this array, so it must be
	 * 0 to 3.
	 */
	public static final boolean[] DEBUG = { false,
											false,
											false,
											false,
	};

	private static final boolean DEBUG_CLEAR = false;

	/** If true, prints out stats when a batch is completed */
	boolean DEBUG_STATS = false;

	/** Used to communicate other classes where main index is */
	int currentIndex = 0;

	/**
	 * Cache for getCode(): the key is the local course code followed by the grade, the value is
	 * the state code found or an empty string, so repeat lookups of a pair skip the database once
	 * a value is stored.
	 */
	private Hashtable codeHash = new Hashtable();

	/**
	 * Prepared in initialize(); for grades below 9 it matches both the local course code and the
	 * course's starting grade exactly.
	 */
	private PreparedStatement getStateCodeElemPS;

	/**
	 * Prepared in initialize(); for grade 9 and above it matches the local code against any course
	 * starting at grade 9 or higher, so the student's grade itself is not bound.
	 */
	private PreparedStatement getStateCodeHSPS;

	/**
	 * Semester count for the current student's grade, set by setNumSemestersAndPeriods() and
	 * passed to ScheduleSolver: 4 when the day has 4 or 5 periods, otherwise 2.
	 */
	int numSems_;

	/**
	 * Periods per day for the current grade, taken from the current year's switches.
	 */
	int numPeriods_;

	/**
	 * When true after the setup dialog returns, showSetup() leaves the per-run arrays unallocated.
	 */
	boolean doExit = false;

	/**
	 * One Hashtable per run, allocated beside masterSchedules and released in finalize().
	 */
	Hashtable[] suggestions_;

	/** if true, the current student is counted as abandoned */
	boolean abandonCurrent_ = false;

	/** Amount an overload is allowed to go over max seats for course */
	int amountOver_ = 0;

	/** Code table */
	public Courses courses_;

	/** Constraint switches for the current year. */
	public Switches switches_;

	/** Constraint switches for the previous year.  (OPTIONAL) */
	public Switches lastYearSwitches_;

	/** This holds all the master schedules that will be contructed. */
	public MasterSchedule[] masterSchedules;

	/** Used to hold overall stats */
	Stats[] stats;

	/**
	 * Index of the last student reached by performOneScheduleRun(); postStats() divides the
	 * abandon count by it to get the success percentage.
	 */
	private int stuProcessed = 0;

	/**
	 * Prepared on first use in getRecnumsForCourse() and reused afterwards; all five parameters
	 * are rebound on each call.
	 */
	private PreparedStatement getRecnumsForCoursePS_;

	/**
	 * Prepared on first use by updateSchedRecInDB() and reused for every row update.
	 */
	private PreparedStatement updateSchedPS_;

	/**
	 * Prepared on first use by insertIntoSchedprd(); scfloat9 and scschtype are literals in its
	 * SQL, so every inserted row gets type 'A'.
	 */
	private PreparedStatement insertSchedPS_;

	/**
	 * Rebuilt on each resetSched() call because its WHERE clause depends on the doManual_ option;
	 * delete() needs it prepared before it runs.
	 */
	private PreparedStatement deletePS_;

	/** Holds all the schedules generated */
	Vector[] allSchedules_;

	/** Holds all the abandons for each schedule */
	AbandonList abandonList_;

	/**
	 * Created fresh by begin() for each start; addOverload() forwards master records to it.
	 */
	OverloadList overloadList_;

	/**
	 * Set once writeAllSchedules() has finished writing a run.
	 */
	boolean atLeastOneRunDone_ = false;

	/**
	 * Static and built only when null, so begin() sets it to null to make the next resetSched()
	 * rebuild its SQL with the current doManual_ choice.
	 */
	private static PreparedStatement clearPS_;

	/**
	 * Static and built once; its SQL does not depend on any option, so it is reused across runs
	 * and instances.
	 */
	private static PreparedStatement loadPS_;

	/**
	 * Students in the current run whose first solve left requests unscheduled; reset to 0 before
	 * each run.
	 */
	int leftCount = 0;

	/**
	 * Students that reached the end of processOneStudent() in the current run; the denominator of
	 * the '% Left' figure printed by begin().
	 */
	int creamCount = 0;

	/**
	 * Option strings cleaned by getConstraintParameters(): null becomes empty, values are trimmed,
	 * and an empty value takes the default set there.
	 */
	String halfYear_ = "";

	String noClassManually_ = "";

	String noClassInSame_ = "";

	String locks_ = "";

	String sequences_ = "";

	String showSolutionDebug_ = "";

	String showSchedDebug_ = "";

	String showCodes_ = "";

	String showManualDebug_ = "";

	/**
	 * Read from the clearSched preference; begin() resets schedules only when it equals 'true'
	 * ignoring case. An empty preference yields 'true', while a failed read keeps the previous
	 * value.
	 */
	String clearSched_ = "true";

	/**
	 * Students whose Schedule had no requests; the solver is not called for them, but their empty
	 * schedules are still stored for the run.
	 */
	private Vector noRequestsVector_ = new Vector();

	/**
	 * Database link built from master_ in the constructor; the prepared statements of this class
	 * are created through it.
	 */
	private DataLink dlink = null;

	/**
	*  <b>Method Purpose: </b> This is the constructor to this class.  It
	*  sets the private variable master_ to the pams shell object and
	*  starts the auto scheduler.
	*  @param  m MASTER object
	*/
	public Main(Master m) {
		// master_ must be set before the DataLink is built from it, and createLogTable() runs here
		// synchronously so the autolog table exists before any updateHistory() call.
		master_ = m;

		dlink = new DataLink(master_);

		// Creates a table if it does not exist
		createLogTable();

		// now everything is created, so wrap-up with showing the GUI

		SwingUtilities.invokeLater(new Runnable() {
			// Deferring initialize() to the Swing event thread lets the constructor return before
			// the frame and dialogs are built.
			public void run() {
				initialize();
			}
		});
	}

	/**
	 * Drops references to the dialog, run data, prepared statements and lists; the static
	 * statements are nulled too, so the next instance rebuilds them on first use. The null checks
	 * cover arrays that were never allocated because setup was exited.
	 */
	public void finalize() throws Throwable {
		super.finalize();
		setupDialog_.dispose();
		courses_ = null;
		if (masterSchedules != null && suggestions_ != null) {
			for (int i = 0; i < masterSchedules.length; i++) {
				masterSchedules[i] = null;
				suggestions_[i] = null;
			}
		}
		stats = null;
		getRecnumsForCoursePS_ = null;
		updateSchedPS_ = null;
		insertSchedPS_ = null;
		deletePS_ = null;
		if (allSchedules_ != null) {
			for (int i = 0; i < allSchedules_.length; i++) {
				allSchedules_[i] = null;
			}
		}

		if (abandonList_ != null) {
			abandonList_.finalize();
		}
		if (overloadList_ != null) {
			overloadList_.finalize();
		}
		clearPS_ = null;
		loadPS_ = null;
		if (noRequestsVector_ != null) {
			noRequestsVector_.clear();
		}
	}

	public DataLink getDLink() {
		return dlink;
	}

	/**
	 * Builds and shows the main frame, shows the audit notice, opens setup, then prepares the two
	 * state-code queries used by getCode(); if preparing fails, the error is reported and the
	 * method returns early.
	 */
	private void initialize() {

		// construct the main frame
		autoSchedFrame_ = new NewGUI(this);

		autoSchedFrame_.setVisible(true);

		String text = "<html><b>JPams Auto Scheduler</b>" + "<hr>" + "Before running the Auto Scheduler you must run the following audits:" + "<ul>" + "<li>Request Validity Audit</li>" + "<li>Seats vs. Rquest Audit</li>" + "</ul>" + "Both audits are located in the 'Auto' menu of the Scheduling Command Center." + "Both audits should be <b>error free <i>before</i></b>" + "running the Auto Scheduler for best results.";
		RedBoxDialog rbd = new RedBoxDialog(autoSchedFrame_, text, 350, 400, 0, 150, 50, 100);
		rbd.setVisible(true);

		showSetup();

		try {
			String sql = "select cocorcode from courses where cocorlocal = ? and cogdfrom = ?  " + " and not cocomm like '%O%' ";
			getStateCodeElemPS = dlink.prepareStatement(sql, false);
			String sql2 = "select cocorcode from courses where cocorlocal = ? and cogdfrom >= 9 " + " and not cocomm like '%O%' ";
			getStateCodeHSPS = dlink.prepareStatement(sql2, false);
		} catch (SQLException e) {
			scUtilities.error(autoSchedFrame_, e);
			return;
		}
		// deletePS_ starts null; resetSched() prepares it before delete() uses it.
		deletePS_ = null;
	}

	/**
	 * Loads saved preferences for the dialog's district, school and login, then cleans every
	 * option string. The preference block runs only when setupDialog_ exists; the string defaults
	 * after it run every time.
	 */
	private void getConstraintParameters() {
		if (setupDialog_ != null) {

			miscPreferences mp = null;
			try {
				String myrS = setupDialog_.year_;
				String mdistS = setupDialog_.district_;
				String mschS = setupDialog_.school_;

				String lognameS = setupDialog_.thisadd_.login;

				if (myrS == null)
					myrS = "";
				myrS = myrS.trim();

				if (mdistS == null)
					mdistS = "";
				mdistS = mdistS.trim();

				if (mschS == null)
					mschS = "";
				mschS = mschS.trim();

				if (lognameS == null)
					lognameS = "";
				lognameS = lognameS.trim();
				// An empty login becomes a placeholder user, 'CENTRAL OFFICE' for school 700 and
				// 'LOCAL SCHOOL LOGIN' otherwise, before being passed through trimData() with a
				// limit of 25.
				if (lognameS.equals("")) {
					if (mschS.equals("700"))
						lognameS = "CENTRAL OFFICE";
					else
						lognameS = "LOCAL SCHOOL LOGIN";
				}

				miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
				lognameS = mu.trimData(lognameS, 25);

				mu = null;

				mp = new miscPreferences(mdistS, mschS, lognameS, Master.getConnection());
				mp.checkTable();
			} catch (Exception getmpref) {
				getmpref.printStackTrace();
			}

			try {
				// If mp is null because the block above failed, this call throws and teacherSched_
				// falls back to false; the stack trace is printed only in that null case.
				teacherSched_ = Boolean.valueOf(mp.getPreference("autoSchedSetupDialog", "teacherSched"));
			} catch (Exception getpref) {
				if (mp == null)
					getpref.printStackTrace();
				teacherSched_ = false;
			}

			try {
				// A failed read leaves clearSched_ at its previous value; the checks after this
				// block turn null or blank into 'true'.
				clearSched_ = mp.getPreference("autoSchedSetupDialog", "clearSched").toString();
			} catch (Exception getpref) {
				if (mp == null)
					getpref.printStackTrace();
			}
			if (clearSched_ == null)
				clearSched_ = "";
			clearSched_ = clearSched_.trim();
			if (clearSched_.length() == 0) {
				clearSched_ = "true";
			}

		}

		// These options are cleaned even when no dialog exists: null becomes empty and values are
		// trimmed before the defaults below are applied.
		if (halfYear_ == null) {
			halfYear_ = "";
		}
		halfYear_ = halfYear_.trim();

		if (noClassManually_ == null) {
			noClassManually_ = "";
		}
		noClassManually_ = noClassManually_.trim();

		if (noClassInSame_ == null) {
			noClassInSame_ = "";
		}
		noClassInSame_ = noClassInSame_.trim();

		if (locks_ == null) {
			locks_ = "";
		}
		locks_ = locks_.trim();

		if (showCodes_ == null) {
			showCodes_ = "";
		}
		showCodes_ = showCodes_.trim();

		if (sequences_ == null) {
			sequences_ = "";
		}
		sequences_ = sequences_.trim();

		// Debugging
		if (showSolutionDebug_ == null) {
			showSolutionDebug_ = "";
		}
		showSolutionDebug_ = showSolutionDebug_.trim();
		if (showManualDebug_ == null) {
			showManualDebug_ = "";
		}
		showManualDebug_ = showManualDebug_.trim();
		if (showSchedDebug_ == null) {
			showSchedDebug_ = "";
		}
		showSchedDebug_ = showSchedDebug_.trim();

		// defaulting
		if (halfYear_.length() == 0) {
			// Empty options take their defaults: halfYear_, noClassManually_, noClassInSame_,
			// locks_ and sequences_ become 'true', while showCodes_ and the three debug strings
			// become 'false'.
			halfYear_ = "true";
		}
		if (noClassManually_.length() == 0) {
			noClassManually_ = "true";
		}
		if (noClassInSame_.length() == 0) {
			noClassInSame_ = "true";
		}
		if (locks_.length() == 0) {
			locks_ = "true";
		}
		if (showCodes_.length() == 0) {
			showCodes_ = "false";
		}
		if (sequences_.length() == 0) {
			sequences_ = "true";
		}
		if (showSolutionDebug_.length() == 0) {
			showSolutionDebug_ = "false";
		}
		if (showManualDebug_.length() == 0) {
			showManualDebug_ = "false";
		}
		if (showSchedDebug_.length() == 0) {
			showSchedDebug_ = "false";
		}
	}

	/** Method Purpose:  This method will start the setup dialog.  It also
	* 	creates the global arrays that will be needed to schedule.
	*/
	void showSetup() {
		// The previous runs' schedule vectors are released before the new dialog opens.
		if (allSchedules_ != null) { // teams might change
			for (int i = 0; i < allSchedules_.length; i++) {
				allSchedules_[i] = null;
			}
		}
		setupDialog_ = new NewGUISetupDialog(this);

		setupDialog_.setSize(400, 570);

		setupDialog_.setVisible(true);

		// The arrays below hold one entry per scheduling loop.
		if (!doExit) {
			// Sized from iNumLoops_ as it stands when setVisible returns; begin() allocates these
			// same arrays again before scheduling.
			masterSchedules = new MasterSchedule[setupDialog_.iNumLoops_];
			suggestions_ = new Hashtable[setupDialog_.iNumLoops_];
			allSchedules_ = new Vector[setupDialog_.iNumLoops_];
			stats = new Stats[setupDialog_.iNumLoops_];
		}
	}

	/**
	*  <b>Method Purpose: </b> This method asks the user whether they have
	*  a backup before the run starts.
	*/
	void showWarning2() {
		// Yes switches to the run tab and starts scheduling; No reopens the setup dialog, which
		// also releases the stored schedule lists.
		String msg = "<html>" + "<body><b>If this is your first run, it is advised you make a backup of current requests.";
		RedBoxWindow r = new RedBoxWindow(autoSchedFrame_, msg);
		r.yesButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				autoSchedFrame_.tabPane_.setSelectedIndex(1);
				begin();
			}
		});
		r.noButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showSetup();
			}
		});
		r.show();
	}

	/**
	*  <b>Method Purpose: </b> This method displays a warning to the user that
	*  schedules will be set back to request status.
	*/
	void showWarning() {
		String msg = "";
		msg = "<html><body>" + "District: " + setupDialog_.district_ + "<br>" + "School: " + setupDialog_.school_ + "<br>" + "Year: " + setupDialog_.year_ + "<br><br>" + "<b>Warning: The following actions will be taken:<br>" + "All Students from grades " + setupDialog_.gdFrom_ + " to " + setupDialog_.gdThru_ + " will have their schedules set back to request status.";

		// A team other than 'ALL' narrows the reset to that team; resetSchedules() uses the same
		// test to pick the team-filtered student query.
		if (setupDialog_.schedByTeamCheckBox_.isSelected() && !setupDialog_.teamSchedComboBox_.getSelectedItem().toString().equalsIgnoreCase("ALL")) {
			msg += "<hr><b>This will only affect team " + setupDialog_.teamSchedComboBox_.getSelectedItem().toString() + "</b><br>";
		}

		// doManual_ decides whether hand-scheduled items are reset too; resetSched() applies the
		// matching SQL filters.
		if (setupDialog_.doManual_) {
			msg += "  Including manually scheduled items.<br>";
		} else
			msg += "  Manually scheduled items will not change, however."
					+ "  Click 'YES' to begin.<br><br>";

		msg += "<br>" + "( If desired, you can make a backup<br>" + "now by pressing 'NO' and then clicking 'Backup Utility'. )";

		int wrb = 400;
		int hrb = 350;
		// Centres the box on the frame: for a frame at x=100 that is 1000 wide, xrb = 100 + (1000
		// - 400) / 2 = 400.
		int xrb = autoSchedFrame_.getX() + (autoSchedFrame_.getWidth() - wrb) / 2;
		int yrb = autoSchedFrame_.getY() + (autoSchedFrame_.getHeight() - hrb) / 2;

		RedBoxWindow r = new RedBoxWindow(autoSchedFrame_, msg, wrb, hrb, 1, xrb, yrb);
		// Yes is handled by MainYesListener, which receives this Main and the box position.
		r.yesButton.addActionListener(new MainYesListener(this, xrb, yrb));
		r.noButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showSetup();
			}
		});
		r.show();
	}

	/**
	*  <b>Method Purpose: </b> This is the start method.  This method will
	*  call the schedule method on each student until all students from the
	*  setup dialog box grade range have a schedule associated with them.
	*/
	void begin() {
		// Resets per-start state on the calling thread, then does all loading and scheduling on a
		// new thread; continueMainLoop_ is the stop flag that the run, write and lookup loops
		// check.
		stuProcessed = 0;
		schedWritten_ = false;
		updateHistory("AutoScheduler started.");
		autoSchedFrame_.tabPane_.setSelectedIndex(1);
		autoSchedFrame_.personalPanel_.clearDemographicInfo();
		autoSchedFrame_.personalPanel_.clearStatInfo();
		// Forces resetSched() to rebuild its clearing statement with this start's doManual_
		// setting.
		clearPS_ = null;
		// Fresh abandon and overload lists per start, so nothing from an earlier start is carried
		// over.
		abandonList_ = new AbandonList(this);
		overloadList_ = new OverloadList(this);

		continueInitializingCounts[0] = true;
		continueMainLoop_ = true;
		Runnable r = new Runnable() {
			public void run() {

				currentIndex = 0;

				// Load the courses and the switches for the current and the previous year.
				courses_ = new Courses(master_, setupDialog_.district_, setupDialog_.school_);
				switches_ = new Switches(master_, setupDialog_.district_, setupDialog_.school_, setupDialog_.year_);

				String currentYear = setupDialog_.year_;
				// The previous year is found by converting the year to an integer, subtracting one
				// and converting it back to the year string form.
				int iLastYear = scUtility.convertYear(currentYear) - 1;
				String lastYear = scUtility.convertYear2(iLastYear);
				lastYearSwitches_ = new Switches(master_, setupDialog_.district_, setupDialog_.school_, lastYear);

				// Resetting happens before counts are initialised, so the counts are taken after
				// schedules are back at request status.
				if (clearSched_.equalsIgnoreCase("true")) {
					System.out.println("Clearing Schedules...");
					resetSchedules();
					updateHistory("Schedules reset to request status.");
				}

				if (setupDialog_.initCounts_) {
					initCounts();
					System.out.println("testing");
				}

				// With 'Set to request status only' chosen, the thread stops here after the reset
				// and count steps, before any master schedule is built.
				if (setupDialog_.resetOnly_) {
					JOptionPane.showMessageDialog(autoSchedFrame_, "Schedules Reset.", "Schedules Reset", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				autoSchedFrame_.setCursor(new Cursor(Cursor.WAIT_CURSOR));

				autoSchedFrame_.statusBar_.setText("Initializing systems...");
				int size = MasterSchedule.getRecordCount(master_, setupDialog_.district_, setupDialog_.school_, setupDialog_.year_);
				// During initialisation the progress bar range is three times the master record
				// count.
				autoSchedFrame_.statusBar_.setMaximum(3 * size);
				autoSchedFrame_.statusBar_.setStringPainted(true);
				// Allocated again with one slot per run; each run gets its own MasterSchedule,
				// schedule Vector, Stats and suggestion table, so each run's results stay
				// separate.
				masterSchedules = new MasterSchedule[setupDialog_.iNumLoops_];
				suggestions_ = new Hashtable[setupDialog_.iNumLoops_];
				allSchedules_ = new Vector[setupDialog_.iNumLoops_];
				stats = new Stats[setupDialog_.iNumLoops_];
				for (int i = 0; i < setupDialog_.iNumLoops_; i++) {

					masterSchedules[i] = new MasterSchedule(Main.this, i + "", master_, setupDialog_.district_, setupDialog_.school_, setupDialog_.year_, true, courses_,
							switches_);
					allSchedules_[i] = new Vector();
					stats[i] = new Stats();
					suggestions_[i] = new Hashtable();
				}
				// Course master records and offerings come from run 0's master schedule only, and
				// fixCourseSemesters() reads run 0 as well.
				courses_.loadMastRecs(masterSchedules[0]);
				courses_.setOfferings(masterSchedules[0]);

				// Grade 09 seeds the period and semester counts; performOneScheduleRun()
				// recomputes them whenever the student grade changes.
				setNumSemestersAndPeriods("09");

				fixCourseSemesters();

				autoSchedFrame_.initPat();
				autoSchedFrame_.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				autoSchedFrame_.statusBar_.setText("Initializing...Done.");
				autoSchedFrame_.statusBar_.setValue(0);
				autoSchedFrame_.statusBar_.setStringPainted(false);

				//create all scheduling runs
				autoSchedFrame_.tabPane_.setSelectedIndex(1);

				// numLoops_ is parsed as the loop bound; the loop also stops as soon as
				// continueMainLoop_ turns false.
				int size2 = scUtility.parseInt(setupDialog_.numLoops_);

				continueMainLoop_ = true;
				for (int i = 0; i < size2 && continueMainLoop_; i++) {
					currentIndex = i;
					creamCount = 0;
					leftCount = 0;
					performOneScheduleRun(i); // this method run one pass through the students
					postStats(i);

					// stats
					System.out.println("---------------------");
					System.out.println("Cream : " + creamCount);
					System.out.println("Left  : " + leftCount);
					// '% Left' uses integer math: 30 left of 200 gives 100 * 30 / 200 = 15, and
					// with no students attempted it prints 100 instead of dividing by zero.
					if (creamCount == 0)
						System.out.println("% Left: 100");
					else
						System.out.println("% Left: " + 100 * leftCount / creamCount);
					System.out.println("---------------------");
				}
				// The completion message appears only when continueMainLoop_ is still true after
				// the runs.
				if (continueMainLoop_) {
					String msg = "<html><body>" +
							"<center>Scheduling Run is now complete.</center>" + "<hr>" + "<center>No Schedules Have Been Commited Yet.</center>" + "<hr>" +
							"You may now commit this scheduling run by single-left clicking<br> " + "on the desired row in the 'RUN#' column." + "<hr>" + "If you do not wish to commit this run you can re-run the scheduler<br> " + "by single-left clicking on the 'SETUP' button or single-left clicking<br> " + "on the 'QUIT' button." +
							"</body></html>";
					scUtility.info(autoSchedFrame_, msg);
					autoSchedFrame_.tabPane_.setSelectedIndex(0);
				}
				// Reports the timing for the last run index reached.
				masterSchedules[currentIndex].outputAverageExecutionTime();
			}
		};
		Thread t = new Thread(r);
		t.start();
	}

	/**
	*  <b>Method Purpose: </b> This method will perform one run over the
	*  selected students to schedule.
	*  @param runNumber the run number counter
	*/
	private void performOneScheduleRun(int runNumber) {
		// Walks sidnoVector_ in list order; the progress bar range is the student count.
		int size = setupDialog_.sidnoVector_.size();
		autoSchedFrame_.statusBar_.setStringPainted(true);
		autoSchedFrame_.statusBar_.setMaximum(size);

		String msg = "Currently processing scheduling run# " + (runNumber + 1);
		autoSchedFrame_.statusBar_.setText(msg);
		autoSchedFrame_.personalPanel_.setRun(runNumber + 1);
		String oldGrade = "";
		for (int i = 0; i < size && continueMainLoop_; i++) {
			stuProcessed = i;
			abandonCurrent_ = false;

			StuRecord stuRec = new StuRecord((String[]) setupDialog_.sidnoVector_.get(i));

			String sidno = stuRec.sidno;

			// Period and semester counts depend on grade, so they are recomputed only when the
			// grade differs from the previous student's; a list grouped by grade does this once
			// per grade.
			if (!oldGrade.equalsIgnoreCase(stuRec.grade)) {
				oldGrade = stuRec.grade;
				setNumSemestersAndPeriods(stuRec.grade);
			}

			miscSpedDet temp = new miscSpedDet();

			// Special education students are skipped unless doSped_ is set; a skipped student
			// still advances the loop but not the progress bar.
			if (temp.isSpedStudent(setupDialog_.district_, sidno) && !setupDialog_.doSped_)
				System.out.println(sidno + " is  SPED.");
			else {
				// delay() slows the loop according to the speed slider before the student is
				// solved.
				delay(autoSchedFrame_.personalPanel_.slider_.getValue());
				processOneStudent(stuRec, runNumber);
				autoSchedFrame_.statusBar_.setValue(i);
			}
		}

		autoSchedFrame_.personalPanel_.clearDemographicInfo();
		autoSchedFrame_.statusBar_.setText("");
		autoSchedFrame_.statusBar_.setStringPainted(false);
		autoSchedFrame_.statusBar_.setValue(0);
	}

	Vector schedules = new Vector();

	// value range of the constraint solver's integer domains
	static {
		// Sets the integer domain range used by the constraint solver classes when this class is
		// loaded.
		MyIntDomain.MIN_VALUE = 0;
		MyIntDomain.MAX_VALUE = 4000000;
	}

	/**
	 * Builds the student's Schedule from their requests with an overload amount of 0, asks
	 * ScheduleSolver for a full solution, then counts the outcome and stores the schedule for this
	 * run.
	 */
	private void processOneStudent(StuRecord stuRec, int runNumber) {
		try {
			boolean success = false;
			boolean complete = false;
			// MAX is 1, so the attempt loop runs once with i = 0; complete then equals success,
			// and the i % 10 test below calls System.gc() for every student.
			int MAX = 1;
			Schedule sched = null;
			for (int i = 0; i < MAX && !success; i++) {
				autoSchedFrame_.personalPanel_.pbar_.setValue(0);

				sched = new Schedule(master_, setupDialog_.district_, stuRec.school, setupDialog_.year_, stuRec.sidno, courses_, // we pass this along
						masterSchedules[runNumber], i, // run #
						stuRec, // passes in request thru stuRec
						0, // Amount to go over...re-do always at 0 level first.	
						this);

				// A schedule with no requests is not solved; the student is listed in
				// noRequestsVector_ and the empty schedule is still stored below.
				if (sched.requestSize() != 0) {

					success = ScheduleSolver.schedule(stuRec, masterSchedules[runNumber], courses_,
							sched, switches_, setupDialog_.schedByTeam_ /* this is really a boolean if scheduling by team */
							, this, numPeriods_, numSems_);

					// When overloads are allowed for locks or sequences, a failed schedule that
					// has locks gets a second solve with the same arguments.
					if (!success && setupDialog_.allowOverForLocksOrSeq_ && sched.hasLocks()) {
						success = ScheduleSolver.schedule(stuRec, masterSchedules[runNumber], courses_,
								sched, switches_, setupDialog_.schedByTeam_ /* this is really a boolean if scheduling by team */
								, this, numPeriods_, numSems_);
						temporaryAllowOverloads_ = true;
					}
					temporaryAllowOverloads_ = false;
				} else {
					noRequestsVector_.add(stuRec);
				}
				complete = success && i == 0;

				autoSchedFrame_.personalPanel_.setDemographic(stuRec);
				if (i % 10 == 0) {
					System.gc();
				}

				// An ArrayIndexOutOfBoundsException from the pattern board means the student has
				// more records than it can draw; it is logged and the student is still counted.
				try {
					autoSchedFrame_.patternBoard_.updatePattern(sched);
				} catch (ArrayIndexOutOfBoundsException e) {
					System.out.println(stuRec.toString() + " has to many records.");
				}

			}
			// creamCount counts every student reaching this point, including those with no
			// requests.
			creamCount++;
			// An incomplete schedule gets a leftover pass from schedLeftOver(); if a course still
			// lacks a section afterwards, the student is counted as abandoned. A student with no
			// requests is never counted as left.
			if (!complete && sched.requestSize() != 0) {
				leftCount++;
				System.out.println("<PROCESSONESTUDENT>Not all could be scheduled for: " + stuRec.lname + ", " + stuRec.fname);

				ScheduleSolver.schedLeftOver(courses_,
						masterSchedules[runNumber],
						stuRec, sched, this);
				if (!isComplete(sched)) {
					incrementAbandons(stuRec.sidno);
					System.out.println("---------" + stuRec.lname + ", " + stuRec.fname);
				}
			} else if (abandonCurrent_) {
				incrementAbandons(stuRec.sidno);
				System.out.println("---------" + stuRec.lname + ", " + stuRec.fname);
			}

			// Every processed schedule is stored, complete or not, so writeAllSchedules() later
			// writes whatever was placed.
			allSchedules_[runNumber].add(sched);

			autoSchedFrame_.personalPanel_.pbar_.setValue(0);
		} catch (Exception proconestu) {
			proconestu.printStackTrace();
		}
	}

	/** Method Purpose:  To post stats for a completed scheduling run.
	*  @param index  The run index.
	*/
	public void postStats(int index) {

		// Fills the run's row in the stats table with run number, abandons, overloads and success
		// percentage.
		int rowCount = autoSchedFrame_.statPanel_.model_.getRowCount();
		System.out.println("row count: " + rowCount + ",  index: " + index);

		// Resize the table, if needed
		if (rowCount < index) {
			Vector row = new Vector();
			row.add("");
			row.add("");
			row.add("");
			row.add("");
			row.add("");
			row.add("");
			autoSchedFrame_.statPanel_.model_.getDataVector().add(row);
		}
		Stats s = stats[index];
		Integer Irun = IntegerFactory.getInstance(index + 1);
		Integer Iover = IntegerFactory.getInstance(s.overloads_);
		Integer Iaban = IntegerFactory.getInstance(s.abandons_);
		Integer Itot = IntegerFactory.getInstance(s.total_);
		// Success is 100 minus abandons as a share of stuProcessed: 3 abandons over 60 gives 100 -
		// 5 = 95; results below zero are clamped to 0.
		Integer per = new Integer(100 - (int) (((float) s.abandons_ / (float) stuProcessed) * 100));
		if (per.intValue() < 0) {
			per = new Integer(0);
		}
		// fill the stats table
		autoSchedFrame_.statPanel_.table_.setValueAt(Irun, index, 0);
		autoSchedFrame_.statPanel_.table_.setValueAt(Iaban, index, 1);
		autoSchedFrame_.statPanel_.table_.setValueAt(Iover, index, 2);
		autoSchedFrame_.statPanel_.table_.setValueAt(per, index, 3);
	}

	/**
	 * Forwards a master record to the current overload list, which begin() must already have
	 * created.
	 */
	public void addOverload(MasterScheduleRecord rec) {
		overloadList_.addOverload(rec);
	}

	public static void debug(String txt, int level) {
		// level indexes DEBUG, so values outside 0 to 3 throw.
		if (DEBUG[level]) {
			System.out.println(txt);
		}
	}

	/************************************************************************************************/
	/************************************************************************************************/
	/************************************************************************************************/
	class Stats {
		/**
		 * Per-run counters; one Stats exists for each run in the stats array and postStats() reads
		 * it.
		 */
		int overloads_;

		int abandons_;

		int total_;

		Stats() {
			overloads_ = 0;
			abandons_ = 0;
			total_ = 0;
		}

		public int getAbandons() {
			return abandons_;
		}

		public void incrementOverloads() {
			overloads_++;
		}

		public void incrementAbandons() {
			System.out.println("Incrementing abandons");
			abandons_++;
		}
	}

	/** Method Purpose:  Counts a student as abandoned in the current run.
	 *	@param sidno The student that is being abandoned.
	 */
	public void incrementAbandons(String sidno) {
		// Counts against stats[currentIndex], so currentIndex must hold the running run's index,
		// which begin() sets before each run; the new total is shown on the personal panel.
		System.out.println(sidno + ": ABANDON!");
		stats[currentIndex].incrementAbandons();
		autoSchedFrame_.personalPanel_.setAbandons(stats[currentIndex].abandons_);
	}

	/** Same as incrementAbandons() above, except for courses over seats.
	 */
	public void incrementOverloads() {
		// Adds to the current run's overload count only; the stats table shows it after
		// postStats().
		stats[currentIndex].incrementOverloads();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	/************************************************************************************************/
	/************************************************************************************************/
	/************************************************************************************************/
	private void resetSchedules() {
		// Returns students to request status before scheduling. A 'SELECT' source resets only the
		// chosen students; otherwise the student list is rebuilt from the grade range, and the
		// scheduling run later uses that rebuilt list.
		autoSchedFrame_.setCursor(Cursor.WAIT_CURSOR);
		String msg = "Clearing Schedules.  Please Wait...";
		autoSchedFrame_.statusBar_.setText(msg);
		Vector v = new Vector();
		autoSchedFrame_.statusBar_.setStringPainted(true);

		String[] rec;
		if (setupDialog_.sidnoSource.equalsIgnoreCase("SELECT")) {
			int size = setupDialog_.sidnoVector_.size();
			autoSchedFrame_.statusBar_.setMaximum(size);
			for (int i = 0; i < size && continueMainLoop_; i++) {
				autoSchedFrame_.statusBar_.setValue(i);
				rec = (String[]) setupDialog_.sidnoVector_.get(i);
				// Columns 0, 16 and 18 of each student row hold the sidno, school and year passed
				// to resetSched(); the district always comes from the dialog.
				String sidno = rec[0];
				String district = setupDialog_.district_;
				String school = rec[16];
				String year = rec[18];

				miscSpedDet temp = new miscSpedDet();
				temp.setSidno(sidno);
				if (!temp.isSpedStudent(setupDialog_.district_, sidno) || setupDialog_.doSped_)
				{
					resetSched(sidno, district, school, year);
				}
			}
		} else { // ignore selected sidno
			// A team other than 'ALL' loads only that team's students; otherwise the
			// school-limited query over the grade range is used.
			if (setupDialog_.schedByTeamCheckBox_.isSelected() && !setupDialog_.teamSchedComboBox_.getSelectedItem().toString().equalsIgnoreCase("ALL"))
				setupDialog_.sidnoVector_ = scUtility.getStudentVector(setupDialog_.district_, setupDialog_.school_, setupDialog_.year_, setupDialog_.gdFrom_, setupDialog_.gdThru_, "A", "ZZ", false, "sched", false, setupDialog_.teamSchedComboBox_.getSelectedItem().toString(), false);
			else
				setupDialog_.sidnoVector_ = scUtility.getStudentVectorSchLimit(setupDialog_.district_, setupDialog_.school_, setupDialog_.year_, setupDialog_.gdFrom_, setupDialog_.gdThru_, "A", "ZZ", false, "sched");
			int size = setupDialog_.sidnoVector_.size();
			autoSchedFrame_.statusBar_.setMaximum(size);
			for (int i = 0; i < size; i++) {
				autoSchedFrame_.statusBar_.setValue(i);
				rec = (String[]) setupDialog_.sidnoVector_.get(i);
				String sidno = rec[0];
				String district = setupDialog_.district_;
				String school = rec[16];
				String year = rec[18];

				miscSpedDet temp = new miscSpedDet();
				temp.setSidno(sidno);
				if (!temp.isSpedStudent(setupDialog_.district_, sidno) || setupDialog_.doSped_)
				{
					resetSched(sidno, district, school, year);
				} else
					System.out.println(sidno + " is  SPED.");
			}
			autoSchedFrame_.statusBar_.setText("");
			autoSchedFrame_.statusBar_.setStringPainted(false);
			autoSchedFrame_.setCursor(Cursor.DEFAULT_CURSOR);
		}
	}

	void writeAllSchedules(int masterIndex) {
		// Writes one run's schedules on a new thread; masterIndex picks the run, and
		// continueMainLoop_ is set to true first so an earlier stop does not end the write.
		Runnable r = new Runnable() {
			public void run() {
				int size = allSchedules_[masterIndex].size();
				updateHistory("Generated schedules written to database.");
				autoSchedFrame_.statusBar_.setValue(0);
				autoSchedFrame_.statusBar_.setMaximum(size);
				autoSchedFrame_.statusBar_.setStringPainted(true);
				continueMainLoop_ = true;

				for (int i = 0; i < size && continueMainLoop_; i++) {
					autoSchedFrame_.statusBar_.setValue(i);
					Schedule sched = (Schedule) allSchedules_[masterIndex].get(i);
					// Each schedule is matched back to its student row by sidno, so
					// writeSchedule() gets that student's grade and name data.
					StuRecord stuRec = getRecFromMemory(sched.sidno);

					if (!sched.sidno.equalsIgnoreCase(stuRec.sidno))
						System.out.println("Sidnos dont match!");
					if (sched != null) {
						writeSchedule(stuRec, sched);
					}
				}
				autoSchedFrame_.statusBar_.setValue(0);
				// Counts are rebuilt after writing when 'Initialize counts' was chosen, so they
				// take in the sections just written.
				if (setupDialog_.initCounts_)
					initCounts();
				String msg = "Scheduling complete.";
				scUtility.info(autoSchedFrame_, msg);
				autoSchedFrame_.statusBar_.setText(msg, 10000);
				autoSchedFrame_.statusBar_.setStringPainted(false);

				schedWritten_ = true;

				atLeastOneRunDone_ = true;
			}
		};
		(new Thread(r)).start();
	}

	/** Method Purpose:  This method will take a Sidno and
	 *  will look through the Selected Students vector of String[]s 
	 *  and attempt to match the sidno and when a match is found, 
	 *  the String[] will be passed through the constructor of StuRecord.
	 * @param sidno 
	 * @return the matching student record, or null if none was found
	 */
	private StuRecord getRecFromMemory(String sidno) {
		// Linear, case-insensitive search; it also stops and returns null when continueMainLoop_
		// is false.
		int size = setupDialog_.sidnoVector_.size();
		for (int i = 0; i < size && continueMainLoop_; i++) {
			StuRecord stuRec = new StuRecord((String[]) setupDialog_.sidnoVector_.get(i));
			if (stuRec.sidno.equalsIgnoreCase(sidno)) {
				return stuRec;
			}
		}
		return null;
	}

	/************************************************************************************************/
	/************************************************************************************************/
	/************************************************************************************************/

	/** Method Purpose:  This method will write one completed schedule run for
	 *  one student to the database.
	 *  @param stu A student record used for constructing the Schedule object filled
	 *             with all the basic data that a schedule needs to exist.
	 *  @param sched The actual student schedule to write.
	 **/
	void writeSchedule(StuRecord stu, Schedule sched) {
		// For each request, finds the schedprd rows already stored for the course and matches them
		// to the course length in semesters, updating stored rows and inserting rows for missing
		// grading periods.
		int size = sched.requestSize();
		for (int i = 0; i < size; i++) {
			SchedprdRecord rec = sched.getRequest(i);
			// Skips non-mutable requests unless manual items are being rescheduled, and any
			// request whose grading or class period is '0' or blank.
			if (!setupDialog_.doManual_ && !rec._mutable)
				continue;
			if (rec.grdprd.equalsIgnoreCase("0"))
				continue;
			if (rec.clsprd.equalsIgnoreCase("0"))
				continue;
			if (rec.clsprd.trim().length() == 0)
				continue;

			int[] recnums = getRecnumsForCourse(rec.sidno, rec.school, rec.cor);
			if (recnums == null) {
				recnums = new int[0];
			}
			int len = recnums.length;
			int grade = scUtility.parseInt(stu.grade);
			CourseRecord crsRec = rec.crsRec;
			// Course length comes from the request's course record, else from a catalog lookup by
			// code and grade, else stays 1.
			int cosem = 1; // courses semester length
			if (crsRec != null) {
				cosem = scUtility.parseInt(crsRec.semesters);
			} else {
				crsRec = courses_.getCourseNoSchool(rec.cor, grade);
				if (crsRec != null)
					cosem = scUtility.parseInt(crsRec.semesters);
				else
					System.out.println(rec.cor + " not found in Course Catalog.");
			}
			int half = scUtility.parseInt(rec.halfyear);
			// A half-year request halves the length: a 4-semester course becomes 2, and a 2- or
			// 1-semester course becomes 1; a parsed length of 0 is treated as 1.
			if (half != 0) {
				cosem = cosem > 1 ? cosem / 2 : 1;
			}
			if (cosem == 0) {
				cosem = 1;
			}

			// The branches pair the count of stored rows with the course length. Example: one
			// stored row, a 2-semester course and grading period 3 updates that row to period 3
			// and inserts a row for period 4.
			if (len == 4 && cosem == 4) {
				// case 1 - 4 records in schedprd and course is 4 semesters
				// need to update all 4					
				updateSchedRecInDB(recnums[0], rec.sec, "1", rec.clsprd, rec.tea, rec.clsrm, rec.staffnum, rec.cor, sched.grade); // send corlocal-not sccor
				updateSchedRecInDB(recnums[1], rec.sec, "2", rec.clsprd, rec.tea, rec.clsrm, rec.staffnum, rec.cor, sched.grade); // send corlocal-not sccor
				updateSchedRecInDB(recnums[2], rec.sec, "3", rec.clsprd, rec.tea, rec.clsrm, rec.staffnum, rec.cor, sched.grade); // send corlocal-not sccor
				updateSchedRecInDB(recnums[3], rec.sec, "4", rec.clsprd, rec.tea, rec.clsrm, rec.staffnum, rec.cor, sched.grade); // send corlocal-not sccor
			} else if (len == 2 && cosem == 2) {
				// case 2 - 2 records in schedprd and course is 2 semesters
				// need to update both
				int iGp = scUtility.parseInt(rec.grdprd);
				if (iGp != 0) {
					updateSchedRecInDB(recnums[0], rec.sec, "" + iGp, rec.clsprd, rec.tea, rec.clsrm, rec.staffnum, rec.cor, sched.grade); // send corlocal-not sccor
					updateSchedRecInDB(recnums[1], rec.sec, "" + (iGp + 1), rec.clsprd, rec.tea, rec.clsrm, rec.staffnum, rec.cor, sched.grade); // send corlocal-not sccor
				}
			} else if (len == 1 && cosem == 2) {
				// case 3 - 1 record in schedprd and course is 2 semesters
				// need to update 1, insert 1
				int iGp = scUtility.parseInt(rec.grdprd);
				if (iGp != 0) {
					updateSchedRecInDB(recnums[0], rec.sec, "" + iGp, rec.clsprd, rec.tea, rec.clsrm, rec.staffnum, rec.cor, sched.grade); // send corlocal-not sccor
					insertIntoSchedprd(stu, sched, rec.cor, "" + (iGp + 1));
				}
			} else if (len == 1 && cosem == 1) {
				// case 4 - 1 record in schedprd and course is 1 semesters
				// need to update 1
				updateSchedRecInDB(recnums[0], rec.sec, rec.grdprd, rec.clsprd, rec.tea, rec.clsrm, rec.staffnum, rec.cor, sched.grade); // send corlocal-not sccor
			} else if (len == 1 && cosem == 4) {
				// 1 record in schedprd and course is 4 semesters
				// need to update 1, insert 3
				updateSchedRecInDB(recnums[0], rec.sec, "1", rec.clsprd, rec.tea, rec.clsrm, rec.staffnum, rec.cor, sched.grade); // send corlocal-not sccor
				insertIntoSchedprd(stu, sched, rec.cor, "2");
				insertIntoSchedprd(stu, sched, rec.cor, "3");
				insertIntoSchedprd(stu, sched, rec.cor, "4");
			} else if (len == 0 && cosem == 1) {
				// case 5 - 0 record in schedprd and course is 1 semesters
				// need to insert 1
				insertIntoSchedprd(stu, sched, rec.cor, rec.grdprd);
			} else if (len == 0 && cosem == 2) {
				int iGp = scUtility.parseInt(rec.grdprd);
				if (iGp != 0) {
					// case 6 - 0 record in schedprd and course is 2 semesters
					// need to insert 2
					insertIntoSchedprd(stu, sched, rec.cor, "" + iGp);
					insertIntoSchedprd(stu, sched, rec.cor, "" + (iGp + 1));
				}
			} else if (len == 0 && cosem == 4) {
				// case 7 - 0 record in schedprd and course is 4 semesters
				// need to insert 4
				insertIntoSchedprd(stu, sched, rec.cor, "1");
				insertIntoSchedprd(stu, sched, rec.cor, "2");
				insertIntoSchedprd(stu, sched, rec.cor, "3");
				insertIntoSchedprd(stu, sched, rec.cor, "4");
			} else if (len < cosem) {
				// case 8 - fewer records in schedprd than semesters
				// update the existing ones, insert the rest
				System.out.println("Special Lakeside Case!");
				for (int k = 1; k <= len; k++) {
					String gp = "" + k;
					updateSchedRecInDB(recnums[k - 1], rec.sec, gp, rec.clsprd, rec.tea, rec.clsrm, rec.staffnum, rec.cor, sched.grade);
				}
				for (int k = len + 1; k <= cosem; k++) {
					insertIntoSchedprd(stu, sched, rec.cor, "" + k);
				}
			} else {
				// More stored rows than semesters is only logged; no row is changed.
				System.out.println("This scenario _should_ never happen.");
				System.out.println("Number records in DB already: " + len + ", Cosem: " + cosem + ": " + stu.sidno);
			}

		}
	}

	/** Method Purpose: This method will return the recnums of the schedprd
	 * records in 'scdistrict', 'scschool', 'scyear', 'scsidno', sccor
	 * (corlocal - FK from Master sched )
	 */
	private int[] getRecnumsForCourse(String sidno, String school, String course) {
		// Returns one student's stored recnums for a course in ascending order. The array is sized
		// by moving to the last row and reading its row number, then rewinding. If an SQL error
		// occurs before the array is built, null is returned, and callers replace null with an
		// empty array.
		int[] returnVal = null;
		try {
			if (getRecnumsForCoursePS_ == null) {
				String sql = "select recnum from schedprd " + "where scdistrict = ? and " + "scschool   = ? and " + "scyear     = ? and " + "scsidno    = ? and " + "sccor      = ? order by recnum";
				getRecnumsForCoursePS_ = dlink.prepareStatement(sql, false);
			}
			getRecnumsForCoursePS_.setString(1, setupDialog_.district_);
			getRecnumsForCoursePS_.setString(2, school);
			getRecnumsForCoursePS_.setString(3, setupDialog_.year_);
			getRecnumsForCoursePS_.setString(4, sidno);
			getRecnumsForCoursePS_.setString(5, course);
			ResultSet rs = getRecnumsForCoursePS_.executeQuery();
			rs.last();
			int count = rs.getRow();
			returnVal = new int[count];
			int index = 0;
			rs.beforeFirst();
			while (rs.next()) {
				int recnum = rs.getInt("recnum");
				returnVal[index] = recnum;
				index++;
			}
			return returnVal;
		} catch (SQLException e) {
			System.out.println("Main:getRecnumsForCourse():EXCEPTION\n" + e.getMessage());
		} finally {
			return returnVal;
		}
	}

	/** Method Purpose: To initialize the seat counters for grades 00 through 12.
	 */
	void initCounts() {
		// Builds grades '00' to '12', zero-padded to two digits, and passes them to initCounts2
		// together with the shared stop flag continueInitializingCounts.
		Vector gradesToInit = new Vector();
		for (int i = 0; i <= 12; i++) {
			String gd;
			if (i < 10)
				gd = "0" + i;
			else
				gd = i + "";
			gradesToInit.add(gd);
		}
		autoSchedFrame_.statusBar_.setText("Initializing counts.");
		scUtility.initCounts2(autoSchedFrame_.statusBar_.pbar,
        		setupDialog_.district_, 
                setupDialog_.school_, 
        		setupDialog_.year_, 
                gradesToInit, continueInitializingCounts);
		autoSchedFrame_.statusBar_.setText("");
	}

	/** Method Purpose: Updates one schedprd record with the scheduled section data.
	 *  @param recnum   RECNUM to be updated
	 *  @param sec	    Section
	 *  @param grdprd   grading period
	 *  @param clsprd   class period
	 *  @param tea      Teacher
	 *  @param room     room
	 *  @param staffnum Staff Number
	 *  @param cor      local course code
	 *  @param gd 	    grade level
	 */
	private void updateSchedRecInDB(int recnum, String sec, String grdprd, String clsprd, String tea, String room, String staffnum, String cor, String gd) {
		// Overwrites section, periods, teacher, room, staff number, state code and change user on
		// the row with this recnum, always setting days to 'MTWRF' and the schedule date to today.
		// Failures are only printed, so writeSchedule() carries on with the next row.
		try {
			if (updateSchedPS_ == null) {
				String sql = "update schedprd set " + " scsec     = ?," + "   scgrdprd  = ?," + "  scclsprd  = ?," + "  sctea     = ?," + "  scclsrm    = ?, " + " scdow     = 'MTWRF', " + " scstaffnum = ?, " + " sccorcode = ?, " + " scuserchange = ?," + " scscheddate = current_date " + " where " + " recnum = ? ";
				updateSchedPS_ = dlink.prepareStatement(sql, false);
			}

			updateSchedPS_.setString(1, sec);
			updateSchedPS_.setString(2, grdprd);
			updateSchedPS_.setString(3, clsprd);
			updateSchedPS_.setString(4, tea);
			updateSchedPS_.setString(5, room);
			updateSchedPS_.setString(6, staffnum);

			// state course code for the local course
			updateSchedPS_.setString(7, getCode(cor, gd));

			// scuserchange records 'AS-' plus the login, marking the change as made by the auto
			// scheduler.
			updateSchedPS_.setString(8, "AS-" + setupDialog_.thisadd_.login);
			updateSchedPS_.setInt(9, recnum);
			updateSchedPS_.executeUpdate();
		} catch (SQLException e) {
			System.out.println("Main:updateSchedRecInDB():EXCEPTION\n" + e.getMessage());
		}
	}

	/** Method Purpose: Inserts one schedprd record for a course of the
	 *  student's schedule.
	 *  @param stu	     A student record used for constructing the Schedule object filled
	 *                   with all the basic data that a schedule needs to exist.
	 *  @param sched         The actual student schedule to write.
	 *  @param courseName The course, this is checked against corlocal code.
	 *  @param grdprd   grading period
	 */
	private void insertIntoSchedprd(StuRecord stu, Schedule sched, String courseName, String grdprd) {
		// Copies student and section fields from the first request whose course matches
		// courseName, ignoring case, and inserts one row for the given grading period; when no
		// request matches, nothing is inserted.
		try {
			if (insertSchedPS_ == null) {
				String sql = "insert into schedprd (" + " scdistrict, " + "scschool,   " + "scyear,     " + "scsidno,    " + "sclname,    " + "scfsname,    " + "scmidname,  " + "scsec,      " + "scgrdprd,   " + "scclsprd,   " + "scclsrm,    " + "sccorcode,  " + "sctea,      " + "scgrade,    " + "scdow,      " + "scstaffnum, " + "sccor,      " + "scfloat9," + "scschtype, " + "scuserchange,  " + "scscheddate " + ") " + "values ( " + "?, " + // scdistrict
						"?, " + // scschool
						"?, " + // scyear
						"?, " + // scsidno
						"?, " + // sclname
						"?, " + // scfsname
						"?, " + // scmidname
						"?, " + // scsec
						"?, " + // scgrdprd
						"?, " + // scclsprd
						"?, " + // scclsrm
						"?, " + // sccorcode
						"?, " + // sctea
						"?, " + // scgrade
						"?, " + // scdow
						"?, " + // scstaffnum
						"?, " + // sccor
						"'15', 'A', " + "?, " + // scuserchange
						"current_date)";
				insertSchedPS_ = dlink.prepareStatement(sql, false);
			}
			int size = sched.requestSize();
			int found = -1;
			for (int i = 0; i < size; i++) {
				SchedprdRecord rec = sched.getRequest(i);
				String cor = rec.cor;
				if (courseName.equalsIgnoreCase(cor)) {
					found = i;
					break;
				}
			}
			if (found != -1) {
				SchedprdRecord rec = sched.getRequest(found);
				insertSchedPS_.setString(1, rec.district);
				insertSchedPS_.setString(2, rec.school);
				insertSchedPS_.setString(3, rec.year);
				insertSchedPS_.setString(4, rec.sidno);
				insertSchedPS_.setString(5, rec.lname);
				insertSchedPS_.setString(6, rec.fsname);
				insertSchedPS_.setString(7, rec.midname);
				insertSchedPS_.setString(8, rec.sec);
				insertSchedPS_.setString(9, grdprd);
				insertSchedPS_.setString(10, rec.clsprd);
				insertSchedPS_.setString(11, rec.clsrm);

				// sccorcode stores the state code
				insertSchedPS_.setString(12, getCode(rec.cor, sched.grade));

				insertSchedPS_.setString(13, rec.tea);
				insertSchedPS_.setString(14, rec.grade);
				insertSchedPS_.setString(15, rec.dow);
				insertSchedPS_.setString(16, rec.staffnum);
				insertSchedPS_.setString(17, rec.cor);
				insertSchedPS_.setString(18, "AS-" + setupDialog_.thisadd_.login);
				insertSchedPS_.executeUpdate();
			} else {
				System.out.println("no insert.");
			}
		} catch (SQLException e) {
			System.out.println("Main:insertIntoSchedprd():EXCEPTION\n" + insertSchedPS_.toString() + "\n" + e.getMessage());
		}
	}

	/** Method Purpose: This method will remove student schedules from the 
	 *  database and set back to request status.  Even sccorcode, scstaffnum,
	 *  scgrgaeprd, scclsprd, scdow, scschdate.  
	 *  @param sidno
	 *  @param district
	 *  @param school
	 *  @param year
	 */
	private void resetSched(String sidno, String district, String school, String year) {

		// Works in three steps for one student: delete type 'A' rows, reduce each course to its
		// first stored row, then blank the section fields of the rows left and mark them type 'R'.
		// Without doManual_, each step adds filters on scfloat6 and scschtype that narrow which
		// rows are touched.
		try { /* This will remove all sched type 'A' from the schedule.  doManual_ checked because sched type 'A' would indicate PAMS auto schedule.*/
			String sql_delA = "delete from schedprd where scsidno = ? and scyear = ?" + " and scdistrict = ? and " + "scschool = ? and (scschtype='A' ";

			// Without doManual_, only type 'A' rows whose scfloat6 is null are deleted.
			if (!setupDialog_.doManual_) {
				sql_delA += "and scfloat6 is null";
			}
			sql_delA += ") ";

			System.out.println("Clear: " + sql_delA);
			PreparedStatement delAPS = dlink.prepareStatement(sql_delA, false);
			delAPS.setString(1, sidno.trim());
			delAPS.setString(2, year.trim());
			delAPS.setString(3, district.trim());
			delAPS.setString(4, school.trim());
			delAPS.executeUpdate();
		} catch (Exception e) {
			System.out.println("[Main.resetSched()] Could not remove sched type 'A':" + e.getMessage());
			e.printStackTrace();
		}

		try {
			if (loadPS_ == null) {
				String sql = "select sccor, scgrade, recnum from schedprd " + "where scdistrict = ? and " + "scschool   = ? and " + "scyear     = ? and " + "scsidno    = ? ";
				sql += "order by sccor, recnum";
				loadPS_ = dlink.prepareStatement(sql, false);
			}

			String sql = "delete from schedprd where recnum = ? ";
			// Without doManual_, the delete spares rows whose scfloat6 is 12.22 and rows whose
			// type is anything other than null, blank, 'L', 'R' or 'Q'.
			if (!setupDialog_.doManual_) {
				sql += " and ((" + " ( scfloat6 != '12.22' or scfloat6 is null) and "
						+ "( scschtype is null or scschtype = '' or scschtype = 'L' or scschtype = 'R' or scschtype = 'Q' )" + "))";
			}
			deletePS_ = dlink.prepareStatement(sql, false);

			loadPS_.setString(1, district);
			loadPS_.setString(2, school);
			loadPS_.setString(3, year);
			loadPS_.setString(4, sidno);

			ResultSet rs = loadPS_.executeQuery();
			rs.beforeFirst();

			Vector vec = new Vector();
			while (rs.next()) {
				String[] s = new String[3];
				s[0] = rs.getString("sccor");
				s[1] = rs.getString("recnum");
				s[2] = rs.getString("scgrade");
				vec.add(s);
			}

			// Rows come ordered by course then recnum, so comparing with the previous course
			// visits each course once.
			String lastCor = "";
			int size = vec.size();
			for (int i = 0; i < size; i++) {
				String[] s = (String[]) vec.get(i);
				String sccor = s[0];
				String scgrade = s[2];
				if (!lastCor.equalsIgnoreCase(sccor)) {
					lastCor = sccor;

					if (sccor != null) {
						CourseRecord crsRec = courses_.getCourse(sccor.trim(), scgrade);

						if (crsRec == null) {
							System.out.println("Null for: " + sccor + " " + scgrade);
						} else {
							int len = scUtility.parseInt(crsRec.semesters);
							if (len == 0) {
								String cred = crsRec.credit;

								if (cred.equalsIgnoreCase("1.0")) {
									len = 2;
								} else if (cred.equalsIgnoreCase("0.5")) {
									len = 1;
								} else if (cred.equalsIgnoreCase("2.0")) {
									len = 4;
								}
							}

							// Every stored row of the course after the first in recnum order is
							// passed to delete(), whose filters decide whether it goes.
							int[] recnums = getRecnumsForCourse(sidno, school, sccor);
							if (recnums == null) {
								recnums = new int[0];
							}
							// keep the first record of the course, delete the others
							for (int k = 1; k < recnums.length; k++) {
								int recnum = recnums[k];
								delete(recnum);
							}
						}
					}
				}
			}
		} catch (SQLException e) {
			System.out.println("[Main.resetSched()] EXCEPTION\n" + e.getMessage());
			e.printStackTrace();
		}

		try {
			// The final update keeps the teacher only when scchar3 is 'T' and stamps the change
			// user and date; without doManual_ the same scfloat6 and scschtype filters apply.
			String sql = "update schedprd set " +
					" scsec = null, " + " scgrdprd = null, " + " scclsprd = null, " + " scstaffnum  = null, " + " sctea    = case when scchar3 = 'T' then sctea else null end, " + " scclsrm  = null, " + " scdow    = null, " + " scschtype = 'R', " + " scfloat6 = null, " + " scfloat9 = null, " + " scuserchange = ?," + " scscheddate = current_date " + " where " + " scdistrict = ? and " + " scschool = ? and   "
					+ " scyear   = ? and   " + " scsidno  = ?       ";
			if (!setupDialog_.doManual_) {
				sql = sql + " and ( scschtype='R' or scschtype='L' or scschtype='Q' or scschtype is null or scschtype = '')" + " and ( scfloat6 != 12.22 or scfloat6 is null )";
			}
			if (clearPS_ == null) {
				clearPS_ = dlink.prepareStatement(sql, false);
			}
			clearPS_.setString(1, "AS-" + setupDialog_.thisadd_.login);
			clearPS_.setString(2, setupDialog_.district_);
			clearPS_.setString(3, setupDialog_.school_);
			clearPS_.setString(4, setupDialog_.year_);
			clearPS_.setString(5, sidno);

			clearPS_.executeUpdate();
		} catch (SQLException e) {
			System.out.println("[Main.resetSched()] EXCEPTION\n" + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Requires deletePS_ to have been prepared by resetSched(); errors are printed and ignored.
	 */
	private void delete(int recnum) {
		try {
			deletePS_.setInt(1, recnum);
			deletePS_.executeUpdate();
		} catch (SQLException e) {
			System.out.println("Main:delete():EXCEPTION\n" + e.getMessage());
		}
	}

	public boolean determineIsModifiedBlock() {
		// True only for district 006 with school 004, 011 or 021; called from the OK button before
		// the run starts.
		isModified_ = (setupDialog_.district_.equals("006") && setupDialog_.school_.equals("004")) || (setupDialog_.district_.equals("006") && setupDialog_.school_.equals("011")) || (setupDialog_.district_.equals("006") && setupDialog_.school_.equals("021"));
		return isModified_;
	}

	private boolean isComplete(Schedule sched) {
		// Checks the first record of each distinct course, and a blank section on it makes the
		// schedule incomplete. Example: course A's first record has section '3' and course B's has
		// a blank section, so the result is false.
		int schedSize = sched.getSize();
		Vector courses = new Vector(); // holder for coursees.
		for (int j = 0; j < schedSize; j++) {
			// for each of master req
			SchedprdRecord rec = sched.get(j);
			if (courses.contains(rec.cor))
				continue;
			courses.add(rec.cor);

			String sid = rec.sidno; // for debug
			if (rec.sec.trim().length() == 0)
				return false;
		}
		return true;
	}

	/******************************************************************************************/
	/******************************** GUI CLASS ***********************************************/
	/******************************************************************************************/
	/** This class is used to gather setup information (variables) 
	 *  for this program
	 */
	class NewGUISetupDialog extends SetupDialog {

		scUtility.scButton clearButton_;

		scUtility.scButton vacuumButton_;

		JComboBox allowOverComBox_;

		NewGUISetupDialog(Main main) {
			super(main);

		}

		/**
		 * Lays out the setup form: labels and combo boxes in a paragraph layout, option check
		 * boxes and utility buttons in a one-column grid, then wires each button and combo box to
		 * its handler.
		 */
		@Override
		protected void initializePanels() {
			scUtility.resetUI();

			clearButton_ = new scUtility.scButton("CLEAR COUNTS", "Select this button to clear seat counts(make zero) for one or more grades.");

			setSize(new Dimension(400, 570));

			// initCombosAndText() must run before the layout below, since it creates the labels
			// and combo boxes added to the panels.
			initCombosAndText();

			selectButton_ = new scUtility.scButton("SELECT STUDENTS", "To schedule specific students, click this button.");
			backupButton_ = new scUtility.scButton("BACKUP UTILITY", "To make a backup click this button.");
			vacuumButton_ = new scUtility.scButton("VACUUM UTILITY", "Click to run vacuum on database.");
			vacuumButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					new miscVacuum();
				}
			});

			buttonPanel_ = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
			mainPanel_ = new JPanel(new FlowLayout());
			mainPanel2_ = new JPanel(new ParagraphLayout(10, 12, 12, 11, 4, 4));
			mainPanel3_ = new JPanel(new GraphPaperLayout(new Dimension(1, 15)));

			getContentPane().setBackground(scUtility.panelbg);
			mainPanel_.setBackground(scUtility.panelbg);
			mainPanel2_.setBackground(scUtility.panelbg);
			mainPanel3_.setBackground(scUtility.panelbg);

			mainPanel2_.add(yearLabel_, ParagraphLayout.NEW_PARAGRAPH);
			mainPanel2_.add(yearComboBox_);

			mainPanel2_.add(districtLabel_, ParagraphLayout.NEW_PARAGRAPH);
			mainPanel2_.add(districtComboBox_);

			mainPanel2_.add(schoolLabel_, ParagraphLayout.NEW_PARAGRAPH);
			mainPanel2_.add(schoolComboBox_);

			mainPanel2_.add(gdFromLabel_, ParagraphLayout.NEW_PARAGRAPH);
			mainPanel2_.add(gdFromComboBox_);
			mainPanel2_.add(gdThruLabel_);
			mainPanel2_.add(gdThruComboBox_);

			mainPanel2_.add(teamSchedLabel_, ParagraphLayout.NEW_PARAGRAPH);
			mainPanel2_.add(teamSchedComboBox_);

			JPanel panel = new JPanel(new FlowLayout());
			panel.setOpaque(false);
			JLabel l = new JLabel("Allowed overloads: ");
			l.setToolTipText("Number of students above maximum that can go into a section.");
			Vector v = new Vector();
			// The overload combo offers 0 to 9 extra students per section.
			for (int i = 0; i < 10; i++) {
				v.add("" + i);
			}
			l.setForeground(scUtility.yellowColor);
			amountOverComboBox_ = new JComboBox(v);
			// Unchecking 'Allow all overloads' disables the combo and forces the amount back to 0;
			// checking it takes the combo's current value.
			allowOverCheckBox_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (allowOverCheckBox_.isSelected()) {
						amountOverComboBox_.setEnabled(true);
						String s = amountOverComboBox_.getSelectedItem().toString();
						amountOver_ = scUtility.parseInt(s);
					} else {
						amountOverComboBox_.setEnabled(false);
						amountOverComboBox_.setSelectedItem("0");
						amountOver_ = 0;
					}
				}
			});
			mainPanel2_.add(l, ParagraphLayout.NEW_PARAGRAPH);
			mainPanel2_.add(amountOverComboBox_);

			mainPanel3_.add(doManualCheckBox_, new Rectangle(0, 0, 1, 1));
			mainPanel3_.add(initCountsCheckBox_, new Rectangle(0, 1, 1, 1));
			mainPanel3_.add(schedByTeamCheckBox_, new Rectangle(0, 2, 1, 1));
			mainPanel3_.add(teacherSchedCheckBox_, new Rectangle(0, 3, 1, 1));
			mainPanel3_.add(doSpedCheckBox_, new Rectangle(0, 4, 1, 1));
			mainPanel3_.add(allowOverCheckBox_, new Rectangle(0, 5, 1, 1));
			mainPanel3_.add(requestOnlyCheckBox_, new Rectangle(0, 6, 1, 1));

			JPanel temp = new JPanel(new GridLayout(2, 2));
			mainPanel3_.add(temp, new Rectangle(0, 9, 1, 4));
			temp.add(selectButton_);
			temp.add(clearButton_);
			temp.add(backupButton_);
			temp.add(vacuumButton_);
			temp.setOpaque(false);
			initCountsCheckBox_.setBorderPaintedFlat(true);

			mainPanel_.add(mainPanel2_);
			mainPanel_.add(mainPanel3_);
			mainPanel3_.setPreferredSize(new Dimension(300, 255));
			mainPanel_.setBorder(scUtility.toolbarBorder);
			buttonPanel_.setPreferredSize(new Dimension(320, 43));

			okButton_ = new scUtility.scButton("OK", "Press to accept setup options and to begin.");
			cancelButton_ = new scUtility.scButton("CANCEL", "Press to desregard changes to setup.");

			okButton_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "Click to accept options and to proceed.");

			cancelButton_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "Click to discard options and to proceed.");

			buttonPanel_.add(okButton_);
			buttonPanel_.add(cancelButton_);
			buttonPanel_.setBackground(scUtility.panelbg);

			okButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					determineIsModifiedBlock();
					String s = amountOverComboBox_.getSelectedItem().toString();
					amountOver_ = scUtility.parseInt(s);

					// OK copies the combo value into MasterSchedule.MAX_OVER, a static value read
					// through the class, before the base handler carries on.
					MasterSchedule.MAX_OVER = amountOver_;
					okButton_actionPerformed();
				}
			});

			clearButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					clearButton_actionPerformed();
				}
			});

			cancelButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					cancelButton_actionPerformed();
				}
			});

			selectButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectButton_actionPerformed();
				}
			});

			backupButton_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					backupButton_actionPerformed();
				}
			});
			// District, year and school changes each rebuild the combo boxes that depend on them.
			districtComboBox_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					district_actionPerformed();
				}
			});
			yearComboBox_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					year_actionPerformed();
				}
			});
			schoolComboBox_.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					school_actionPerformed();
				}
			});
		}

		private void district_actionPerformed() {
			// Items read as code and name separated by a space. The first token becomes district_,
			// the school list is reloaded for that district and the selected year, and the team
			// list follows the selected school.
			String myDistrict = districtComboBox_.getSelectedItem().toString().trim();

			StringTokenizer stz = new StringTokenizer(myDistrict, " ");
			if (stz.countTokens() > 0) {
				String tmpyrS = yearComboBox_.getSelectedItem().toString();
				if (tmpyrS == null)
					tmpyrS = "";
				tmpyrS = tmpyrS.trim();

				district_ = stz.nextToken();

				ComboBoxModel cbm = new DefaultComboBoxModel(scUtility.getSchoolsAndName(new PCLDataLink(Master.getConnection()), Main.this.setupDialog_.secschool_, tmpyrS, district_));
				schoolComboBox_.setModel(cbm);

				String tschS = "";
				try {
					tschS = schoolComboBox_.getSelectedItem().toString();
					if (tschS == null)
						tschS = "";
					tschS = tschS.trim();
				} catch (Exception gsch) {
					gsch.printStackTrace();
				}

				resetTeamCombo(myDistrict, tschS);

			} else {
				// An empty district entry shows an error and leaves district_ unchanged.
				String msg1 = "No district information to select from in districtComboBox_\n";
				msg1 += "Please contact Acme Software";
				System.out.println("[ERROR Main.district_actionPerformed()] " + msg1 + "\n on or about line 1732");
				JOptionPane.showMessageDialog(this, msg1, "No District Info", JOptionPane.ERROR_MESSAGE);
			}
		}

		private void year_actionPerformed() {

			// Reloads districts for the chosen year and stops with a warning if none are found.
			// Otherwise it reselects the previous district, reloads its schools selecting the
			// first, and rebuilds the team list.
			String tyrS = yearComboBox_.getSelectedItem().toString();
			if (tyrS == null)
				tyrS = "";
			tyrS = tyrS.trim();

			Vector v = scUtility.getAllDistrictsAndNames(tyrS);
			if (v == null)
				v = new Vector(1, 1);

			ComboBoxModel cbm = new DefaultComboBoxModel(v);
			districtComboBox_.setModel(cbm);

			if (v.size() < 1) {
				new showDialog(getContentPane(), "No district numbers were found in the sponsor\nfile for year " + tyrS + "\n\n" + "Please verify your selected year, and that you\n" + "have sponsor records for that year.", true);
				return;
			} else {
				String distnameS = v.elementAt(0).toString();
				if (distnameS == null)
					distnameS = "";
				distnameS = distnameS.trim();
			}

			try {
				// Reselecting by code and name keeps the user's district when it exists in the new
				// year's list.
				districtComboBox_.setSelectedItem(district_ + " " + districtName_);
			} catch (Exception sdist) {
				sdist.printStackTrace();
			}

			String myDistrict = "";

			try {
				myDistrict = districtComboBox_.getSelectedItem().toString();
				if (myDistrict == null)
					myDistrict = "";
				myDistrict = myDistrict.trim();
			} catch (Exception gdist) {
				gdist.printStackTrace();
			}

			StringTokenizer stz = new StringTokenizer(myDistrict, " ");
			if (stz.countTokens() > 0) {
				String tdistS = stz.nextToken();
				if (tdistS == null)
					tdistS = "";
				tdistS = tdistS.trim();
				if (!tdistS.equals("")) {
					ComboBoxModel cbm2 = new DefaultComboBoxModel(scUtility.getSchoolsAndName(new PCLDataLink(Master.getConnection()), Main.this.setupDialog_.secschool_, tyrS, tdistS));
					schoolComboBox_.setModel(cbm2);
					schoolComboBox_.setSelectedIndex(0);
				}
			}

			try {
				String tschS = "";
				try {
					tschS = schoolComboBox_.getSelectedItem().toString();
					if (tschS == null)
						tschS = "";
					tschS = tschS.trim();
				} catch (Exception gsch) {
					gsch.printStackTrace();
				}

				resetTeamCombo(myDistrict, tschS);

			} catch (Exception gteams) {
				gteams.printStackTrace();
			}

		}

		private void school_actionPerformed() {
			// Takes the first token of the district and school items, passes each through
			// StringUtil.scrub(), stores them and reloads teams; an empty entry on either side
			// shows an error.
			try {
				String tmpDisctrict = districtComboBox_.getSelectedItem().toString().trim();
				String tmpSchool = schoolComboBox_.getSelectedItem().toString().trim();

				StringTokenizer stz1 = new StringTokenizer(tmpDisctrict, " ");
				StringTokenizer stz2 = new StringTokenizer(tmpSchool, " ");

				if (stz1.countTokens() > 0) {
					if (stz2.countTokens() > 0) {
						district_ = StringUtil.scrub(stz1.nextToken());
						school_ = StringUtil.scrub(stz2.nextToken());

						resetTeamCombo(district_, school_);

					} else {
						String msg1 = "No school information to select from in schoolComboBox_\n";
						msg1 += "Please contact Acme Software";
						System.out.println("[ERROR Main.district_actionPerformed()] " + msg1 + "\n on or about line 2076");
						JOptionPane.showMessageDialog(this, msg1, "No School Info", JOptionPane.ERROR_MESSAGE);
					}
				} else {
					String msg1 = "No district information to select from in districtComboBox_\n";
					msg1 += "Please contact Acme Software";
					System.out.println("[ERROR Main.district_actionPerformed()] " + msg1 + "\n on or about line 2076");
					JOptionPane.showMessageDialog(this, msg1, "No District Info", JOptionPane.ERROR_MESSAGE);
				}

			} catch (Exception schact) {
				schact.printStackTrace();
			}
		}

		protected void resetTeamCombo(String districtS, String schoolS) {
			// Accepts bare codes or 'code name' items and keeps only the part before the first
			// space. 'ALL' leads the new list and is selected; the reset and warning code treat it
			// as no team filter.
			PamsData pd = new PamsData();

			try {

				try {
					if (schoolS == null)
						schoolS = "";
					schoolS = schoolS.trim();
					if ((!schoolS.equals("")) && (schoolS.indexOf(" ", 0) > -1)) {
						schoolS = schoolS.substring(0, schoolS.indexOf(" ", 0));
					}
				} catch (Exception psch) {
					psch.printStackTrace();
				}

				try {
					if (districtS == null)
						districtS = "";
					districtS = districtS.trim();
					if ((!districtS.equals("")) && (districtS.indexOf(" ", 0) > -1)) {
						districtS = districtS.substring(0, districtS.indexOf(" ", 0));
					}
				} catch (Exception pdist) {
					pdist.printStackTrace();
				}

				pd = SetupValue.getTeams(new PCLDataLink(Master.getConnection()), districtS, schoolS);
				pd.beforeFirst();
				Vector v = new Vector();
				v.add("ALL");

				while (pd.next()) {
					v.add(pd.getString("Teams"));
				}

				ComboBoxModel cbm2 = new DefaultComboBoxModel(v);
				teamSchedComboBox_.setModel(cbm2);

				teamSchedComboBox_.setSelectedIndex(0);

			} catch (Exception e) {
				e.printStackTrace();
			}

		} // end resetTeamCombo()

		@Override
		protected void initCombosAndText() {

			// Creates each label, combo box and check box of the form and presets them from the
			// dialog's stored values; preferences are loaded first through
			// getConstraintParameters().
			getConstraintParameters();

			//Labels
			districtLabel_ = new PAMSLabel("District", "District Number", true, false);
			schoolLabel_ = new PAMSLabel("School", "School Number", true, false);
			yearLabel_ = new PAMSLabel("Year", "Desired School Year", true, false);

			gdFromLabel_ = new PAMSLabel("Grade From", "Grade Rane Beginning", true, false);
			gdThruLabel_ = new PAMSLabel("Grade Through", "Grade Range Ending", true, false);
			teamSchedLabel_ = new PAMSLabel("Team Schedule", "Team to Schedule", true, false);

			districtLabel_.setHorizontalAlignment(SwingConstants.LEFT);
			schoolLabel_.setHorizontalAlignment(SwingConstants.LEFT);
			yearLabel_.setHorizontalAlignment(SwingConstants.LEFT);
			gdFromLabel_.setHorizontalAlignment(SwingConstants.LEFT);
			gdThruLabel_.setHorizontalAlignment(SwingConstants.LEFT);
			teamSchedLabel_.setHorizontalAlignment(SwingConstants.LEFT);

			boolean hasKP = false;
			try {
				hasKP = hasKP_;
			} catch (Exception gkp) {
				gkp.printStackTrace();
			}

			Vector v = scUtility.getAllDistrictsAndNames();
			districtComboBox_ = new JComboBox(v);
			districtComboBox_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "District number for site to be processed.");

			// When hasKP_ is set, the district combo is disabled unless the stored district is
			// 900.
			if (hasKP && !district_.equals("900")) {
				try {
					districtComboBox_.setEnabled(false);
				} catch (Exception ddist) {
					ddist.printStackTrace();
				}
			}

			schoolComboBox_ = new JComboBox(scUtility.getSchoolsAndName(new PCLDataLink(Master.getConnection()), secschool_, year_, district_));
			schoolComboBox_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "School number for site to be processed.");

			v = scUtility.getYears();
			yearComboBox_ = new JComboBox(v);
			yearComboBox_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "School Year in which to work.");

			v = new Vector();
			// Grade choices run from 12 down to -1, with 0 to 9 zero-padded, so the list reads 12,
			// 11, 10, 09 through 00, then -1.
			for (int i = 12; i >= -1; i--) {
				String gd = (i < 10 && i != -1) ? "0" + i : "" + i;
				v.add(gd);
			}

			gdFromComboBox_ = new JComboBox(v);
			gdThruComboBox_ = new JComboBox(v);

			v = new Vector();
			for (int i = 1; i <= 8; i++) {
				v.add(i + "");
			}
			numLoopsComboBox_ = new JComboBox(v);

			Vector v2 = new Vector();
			try {
				PamsData pd = SetupValue.getTeams(new PCLDataLink(Master.getConnection()), district_, school_);
				pd.beforeFirst();
				// 'ALL' is added only after the team query succeeds, so the team controls are
				// hidden only when that query throws.
				v2.add("ALL");

				while (pd.next()) {
					v2.add(pd.getString("Teams"));
				}

				System.out.print("No. of Teams: " + v2.size());
			} catch (Exception gteams) {
				gteams.printStackTrace();
			}

			boolean showTeam = true;
			teamSchedComboBox_ = new JComboBox(v2);
			if (v2.size() < 1) {
				showTeam = false;
			}
			teamSchedComboBox_.setVisible(showTeam);
			teamSchedLabel_.setVisible(showTeam);

			//Size
			districtComboBox_.setPreferredSize(new Dimension(195, 22));
			schoolComboBox_.setPreferredSize(new Dimension(195, 22));
			yearComboBox_.setPreferredSize(new Dimension(90, 22));
			teamSchedComboBox_.setPreferredSize(new Dimension(195, 22));

			//Background
			districtComboBox_.setBackground(scUtility.yellowColor);
			schoolComboBox_.setBackground(scUtility.yellowColor);
			yearComboBox_.setBackground(scUtility.yellowColor);
			gdFromComboBox_.setBackground(scUtility.yellowColor);
			gdThruComboBox_.setBackground(scUtility.yellowColor);
			numLoopsComboBox_.setBackground(scUtility.yellowColor);
			teamSchedComboBox_.setBackground(scUtility.yellowColor);

			teacherSchedCheckBox_ = new JCheckBox("Allow teacher requests");

			doSpedCheckBox_ = new JCheckBox("Schedule Special Ed Students");
			doSpedCheckBox_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "Select to include Special Education students");
			schedByTeamCheckBox_ = new JCheckBox("Schedule by team");
			schedByTeamCheckBox_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "Select to do team scheduling.");
			doManualCheckBox_ = new JCheckBox("Reschedule hand scheduled Items");
			doManualCheckBox_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "Select to reschedule hand scheduled items.\n This will delete all hand scheduled items. ");
			initCountsCheckBox_ = new JCheckBox("Initialize counts");
			initCountsCheckBox_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "Select to initialize counts before scheduling. ");
			allowOverCheckBox_ = new JCheckBox("Allow all overloads");
			allowOverForLocksOrSeqCheckBox_ = new JCheckBox("Allow overloads for Locks/Sequences");
			allowOverCheckBox_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "Select to allow courses to be overloaded. ");
			allowOverForLocksOrSeqCheckBox_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "Select to allow courses to be overloaded. ");
			requestOnlyCheckBox_ = new JCheckBox("Set to request status only");
			requestOnlyCheckBox_.setToolTipText("This will only reset schedules to request status based on set up box. No Scheduling will occur");

			numLoopsComboBox_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "Number of master loops to process.");
			gdFromComboBox_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "Grade to schedule.");
			gdThruComboBox_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "The highest grade to be processed.");
			numLoopsComboBox_.setSelectedItem(numLoops_);
			teamSchedComboBox_.setToolTipText("<HTML>" + "<BODY BGCOLOR=\"#89B23E\">" + "<FONT COLOR = \"#FDFDF0\" FACE = \"Ariel\" SIZE = -1>" + "Team to Schedule.");
			districtComboBox_.setSelectedItem(district_ + " " + districtName_);
			schoolComboBox_.setSelectedItem(school_ + " " + schoolName_);
			yearComboBox_.setSelectedItem(year_);
			schedByTeamCheckBox_.setSelected(schedByTeam_);
			schedByTeamCheckBox_.setVisible(showTeam);
			doManualCheckBox_.setSelected(doManual_);
			doSpedCheckBox_.setSelected(doSped_);
			initCountsCheckBox_.setSelected(initCounts_);
			allowOverCheckBox_.setSelected(allowOver_);
			allowOverForLocksOrSeqCheckBox_.setSelected(allowOverForLocksOrSeq_);
			gdFromComboBox_.setSelectedItem(gdFrom_);
			gdThruComboBox_.setSelectedItem(gdThru_);
			teacherSchedCheckBox_.setSelected(teacherSched_);
			schedByTeamCheckBox_.setOpaque(false);
			doSpedCheckBox_.setOpaque(false);
			doManualCheckBox_.setOpaque(false);
			teacherSchedCheckBox_.setOpaque(false);
			initCountsCheckBox_.setOpaque(false);
			allowOverCheckBox_.setOpaque(false);
			requestOnlyCheckBox_.setOpaque(false);
			allowOverForLocksOrSeqCheckBox_.setOpaque(false);
			teamSchedComboBox_.setOpaque(false);
		}

		/**
		 * Shows a hint window and opens the dialog that clears seat counts
		 * for the selected district, school and year.
		 */
		@Override
		protected void clearButton_actionPerformed() {
			String msg = "<html><body>" + "<b>The next window will allow you to clear seat counts.  " + "If you are scheduling an entire middle school grade ( 7 or 8 ), " + "or ALL of high school, use this method and DE-SELECT the initalize " + "counts check box.  This will be somewhat faster.";

			System.out.println("Clear button clicked. (1)");
			// The first token of each selected item is the code passed to ClearDialog.
			String dis = districtComboBox_.getSelectedItem().toString();
			dis = scUtility.getToken(dis, " ", 0);
			String sch = schoolComboBox_.getSelectedItem().toString();
			sch = scUtility.getToken(sch, " ", 0);
			String yr = yearComboBox_.getSelectedItem().toString();
			ClearDialog c = new ClearDialog(this, main_.master_, dis, sch, yr);
			// The hint window has its buttons hidden and is disposed once c.show() returns.
			RedBoxWindow r = new RedBoxWindow(main_.autoSchedFrame_, msg, 200, 300);
			r.yesButton.setVisible(false);
			r.noButton.setVisible(false);
			r.show();
			c.show();
			r.dispose();
		}
	} //ends NewGUISetupDialog

	/**The purpose of this method is to set the widths and tool tips
	*  for the columns of a table.  This has nothing to do with the 
	*  algorithm!
	*/
	public static void setWidths(int widths[], String[] toolTips, JTable table) {
		// widths and toolTips, when given, need an entry for every column. A column without a
		// renderer gets a DefaultTableCellRenderer so its tool tip can be set, and the cast needs
		// the renderer to be a JComponent.
		TableColumnModel tcm = table.getColumnModel();
		TableColumn tc = null;
		int size = table.getColumnCount();
		for (int j = 0; j < size; j++) {
			tc = ((DefaultTableColumnModel) tcm).getColumn(j);
			if (widths != null) {
				tc.setPreferredWidth(widths[j]);
			}
			TableCellRenderer cr = tc.getCellRenderer();
			if (cr == null) {
				cr = new DefaultTableCellRenderer();
				tc.setCellRenderer(cr);
			}
			if (toolTips != null && toolTips[j] != null) {
				((JComponent) cr).setToolTipText(toolTips[j]);
			}
		}
	}

	/**
	 * Purpose: Returns the state course code for a local course and grade
	 * level from the database, caching the results.
	 * @param localDesc The local code description (corlocal)
	 * @param gd The grade to be used for the desired state code information.
	 * @return the courses cocorcode value if found, otherwise an empty String.
	 */
	private String getCode(String localDesc, String gd) {
		// Checks the cache first. On a miss, a grade below 9 uses the elementary query with the
		// grade bound as its second parameter, and other grades use the high-school query. With
		// several matching rows the last one read wins, and no match stores and returns an empty
		// string.
		Object o = codeHash.get(localDesc + gd);
		if (o == null) {
			String s = "";
			try {
				int n = scUtility.parseInt(gd);
				PreparedStatement ps = null;
				if (n < 9) {
					ps = getStateCodeElemPS;
					ps.setString(2, gd);
				} else {
					ps = getStateCodeHSPS;
				}

				ps.setString(1, localDesc);
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					s = rs.getString("cocorcode");
					s = scUtilities.t(s);
				}
				rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			try {
				codeHash.put(localDesc + gd, s);
			} catch (NullPointerException e) {
				System.out.println("Main:" + e.getMessage());
			}
			return s;
		} else {
			return (String) o;
		}
	}

	public void delay(int val) {
		// Sleeps (100 - val) * 50 ms: slider value 80 gives 1000 ms, and 100 gives none.
		int temp = (100 - val);
		try {
			Thread.sleep(temp * 50);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void move() {

	}

	/**
	 *  Method Purpose: To keep a record of the last action performed on a
	 *  district, school, year combination.
	 *  @param action The description of what was done.
	 */
	public void updateHistory(String action) {
		// Appends one autolog row for the dialog's district, school and year; an empty login is
		// recorded as 'SECURITY IS OFF'.
		String user = setupDialog_.thisadd_.login;
		if (user == null || user.trim().length() == 0) {
			user = "SECURITY IS OFF";
		}
		Date date = new Date();
		String date2 = DATE_FORMAT.format(date);
		String tdistS = setupDialog_.district_;
		String tschnumS = setupDialog_.school_;
		String tyrS = setupDialog_.year_;
		String tactionS = action;
		String tuserS = user;
		String tdateS = date2;
		try {
			miscJPAMSUtils mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
			// Limits 6, 6, 4, 30 and 90 match the char columns created by createLogTable().
			tdistS = mutil.trimData(tdistS, 6);
			tschnumS = mutil.trimData(tschnumS, 6);
			tyrS = mutil.trimData(tyrS, 4);
			tuserS = mutil.trimData(tuserS, 30);
			tactionS = mutil.trimData(tactionS, 90);
		} catch (Exception truncvals) {
			truncvals.printStackTrace();
		}
		// The timestamp is formatted with DATE_FORMAT and placed in the SQL text; the other five
		// values are bound.
		String sql = "insert into autolog (" + "district, " + "school,   " + "year,     " + "action,   " + "username,     " + "theDate     " + ")" + "values ( ?, " + "?, " + "?, " + "?," + "?, " + "'" + date2 + "')";

		System.out.println(sql);
		try {
			PreparedStatement ps = dlink.prepareStatement(sql, false);
			ps.setString(1, tdistS);
			ps.setString(2, tschnumS);
			ps.setString(3, tyrS);
			ps.setString(4, tactionS);
			ps.setString(5, tuserS);
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 *  Method Purpose: To create autolog table to keep a historical record
	 *  of all events or actions against a district, school, year combination.
	 *  It's called from within the constructor of Main.
	 */
	private void createLogTable() {
		try {
			// Probes the table with a one-row select; only an error whose text contains 'does not
			// exist' leads to creating it, and other errors are just printed.
			String seqS = "select * from autolog limit 1";
			dlink.executeQuery(seqS, false);
		} catch (Exception testalog) {
			testalog.printStackTrace();

			if (testalog.toString().indexOf("does not exist", 0) > -1) {

				try {

					String sql = "create table autolog (" +

					" district char(6), " + " school   char(6), " + " year     char(4), " + " username char(30), " + " theDate  timestamp , " + "action   char(90) )";

					System.out.println(sql);
					dlink.executeUpdate(sql, false);

				} catch (Exception crelog) {
					crelog.printStackTrace();
				}
			}
		}
	}

	/**
	 * Purpose: This method determines the number of semesters (2 or 4) in the schedule
	 * and the number of periods within the day for the given grade.
	 * @param gd Grade
	 */
	private void setNumSemestersAndPeriods(String gd) {
		int grade = scUtility.parseInt(gd);
		numPeriods_ = switches_.getNumberPeriods(grade);
		// Example: a grade with 7 periods gets 2 semesters, while 4 or 5 periods give 4.
		switch (numPeriods_) {
			case 4:
			case 5:
				numSems_ = 4;
				break;
			default:
				numSems_ = 2;
		}
		// District 006 with school 010 always gets 4 semesters; initPat() is called after each
		// recalculation.
		if (setupDialog_.district_.equals("006") && setupDialog_.school_.equalsIgnoreCase("010")) {
			numSems_ = 4;
		}
		autoSchedFrame_.initPat();
	}

	/** Sets the semester count of each course to the smallest number of
	 * semesters that its matching master schedule records run in.
	 */
	private void fixCourseSemesters() {
		// For each course, scans run 0's master records in order. A record matches on local code,
		// ignoring case, when both grades are 9 or higher or are equal. Each match counts its 'Y'
		// semester flags and keeps the smallest count, and the course is updated at the first
		// non-matching record after a match.
		Vector cRecords = courses_.getRecords();
		Vector mRecords = masterSchedules[0].getRecords();
		int size = cRecords.size();
		int size2 = mRecords.size();
		for (int i = 0; i < size; i++) {
			CourseRecord crsRec = (CourseRecord) cRecords.get(i);
			int cGrade = crsRec.gdfrom;
			int smallest = 10;
			boolean found = false;
			for (int j = 0; j < size2; j++) {
				MasterScheduleRecord resRec = (MasterScheduleRecord) mRecords.get(j);
				int rGrade = scUtility.parseInt(resRec.grade);
				boolean gradeOK = false;
				if ((rGrade >= 9 && cGrade >= 9) || rGrade == cGrade) {
					gradeOK = true;
				}
				if (resRec.course.equalsIgnoreCase(crsRec.corlocal) && gradeOK) {
					found = true;
					int counter = 0;
					if (resRec.semester.equalsIgnoreCase("Y"))
						counter++;
					if (resRec.semester2.equalsIgnoreCase("Y"))
						counter++;
					if (resRec.semester3.equalsIgnoreCase("Y"))
						counter++;
					if (resRec.semester4.equalsIgnoreCase("Y"))
						counter++;
					// Example: matches with flags Y,Y,N,N and Y,N,N,N give counts 2 and 1, so the
					// course becomes 1 semester; the starting value 10 means no count was taken.
					if (counter < smallest) {
						smallest = counter;
					}
				} else if (found) {
					if (smallest != 10) {
						crsRec.semesters = smallest + "";
						break;
					}
				}
			}

		}
	}

	private void showReorderDialog() {
		// create the dialog and grab student sidnos and get user input to reorder
		StudentOrderingDialog dlg = new StudentOrderingDialog(autoSchedFrame_, setupDialog_.sidnoVector_);
		dlg.show();

		// if we were told to reorder the list then pick up the new list and use it
		// for the schedule run
		if (dlg.doNewOrder()) {
			setupDialog_.sidnoVector_ = dlg.getNewSidnoVector();
		}
	}

}
