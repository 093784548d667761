/*
 * Runs a Swing window for moving or copying students between master schedule sections. A modal
 * setup dialog picks the year, district, school, schedule start date and a grade range, and
 * getResoRecs then loads the matching resource rows into a FROM table and a TO table built from
 * the same row vectors. Clicking a row in each table sets fromSecS and toSecS; the Move button
 * opens showMoveDialog, which checks the choices, stores them in the gpF/gpT and move flags, and
 * starts a worker thread whose run() calls performMoveCopy. That method copies the flags into
 * locals, lets the user pick students, can park the TO section's schedules in the holder section,
 * writes new schedprd rows, deletes the originals when moving, then reloads both tables and clears
 * the shared selection fields. scheduledRS, selFromStusV and fromStusV are shared between the
 * dialogs and the worker thread, and the per-period loads regp1 to regp4 are kept in step by
 * updateresocnts after every insert, delete or relabel.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.sched.scGetSchedulingYear;
import java.awt.Color;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.border.BevelBorder;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.miscDoTerms;
import java.awt.event.MouseEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import java.sql.SQLException;
import PamsCoreLib.misc.miscReadStuRecord;
import java.sql.PreparedStatement;
import javax.swing.JOptionPane;
import java.awt.event.MouseAdapter;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import java.awt.Component;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import pams.misc.Functions;
import PamsCoreLib.misc.miscCreateYearVector;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Rectangle;
import javax.swing.JProgressBar;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import java.util.GregorianCalendar;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;

public class scMoveScheduledStus extends JFrame implements Runnable {

  /**
   * Text shown in the window title through getVersion.
   */
  private String VERSION = "v11.13.14.1 MLM";
  /**
   * Login written to scuserchange on inserted and relabelled schedule rows. The first constructor
   * takes it from secadd and replaces a blank value with "NOLOGIN"; the second constructor leaves
   * it empty.
   */
  private String lognameS = "";
  /**
   * These three check boxes are handed to the TableSorter header listeners. When one is selected,
   * its change listener sets the matching sorter's editing field to true, and a press on the table
   * header sets it back to false.
   */
  private JCheckBox stuSelectionCBox = new JCheckBox();
  private JCheckBox stuFromCBox = new JCheckBox();
  private JCheckBox stuToCBox = new JCheckBox();
  /**
   * Data link on the PAMSFrame connection, used by most queries and updates in this class. It
   * stays null when its construction throws; every call that uses it sits inside a try block, so
   * such a failure surfaces as printed exceptions and messages.
   */
  private PCLDataLink dlink = null;
  /**
   * Used for trimData, which is called with a column width before values are inserted into
   * schedprd or resource.
   */
  private miscJPAMSUtils mutil = null;
  private JComboBox yrCombo;
  private JComboBox distCombo;
  private JComboBox schoolCombo;
  private JDialog setupDial;
  private JSplitPane splitPane = null;
  private String currDateS = "";
  private String startdateS = "";
  /**
   * Worker thread that runs run(). stop() sets this field to null, and createNewSectionSchedules
   * checks for null before each student and each grading period, so closing the progress dialog
   * ends the loop at the next check.
   */
  private Thread myThread;
  /**
   * Progress dialog shown while createNewSectionSchedules runs; its window listener calls stop()
   * when the user closes it.
   */
  private progress pBar;
  /**
   * True when the move dialog chose "Move", which lets performMoveCopy delete the FROM section's
   * rows for the picked students after the new rows are written; false means copy, which leaves
   * them in place.
   */
  private boolean mymoveSchedsB = false;
  /**
   * FROM grading-period choices from the move dialog. performMoveCopy copies them into locals at
   * its start and clears them at its end, so a second run needs the dialog again.
   */
  private boolean gpF1RB = false;
  private boolean gpF2RB = false;
  private boolean gpF3RB = false;
  private boolean gpF4RB = false;
  /**
   * TO grading-period choices. Only ticked periods receive new rows, and with a holder move only
   * these periods of the TO section are parked in the holder section.
   */
  private boolean gpT1RB = false;
  private boolean gpT2RB = false;
  private boolean gpT3RB = false;
  private boolean gpT4RB = false;
  /**
   * True when the move dialog chose to move the TO section's current students into the holder
   * section before the FROM students are written; false merges the FROM students into the TO
   * section.
   */
  private boolean mymoveStusB = false;
  /**
   * Rows of the TO section kept by moveSchedsToHolder before they are relabelled or deleted.
   * performMoveCopy feeds them to a second createNewSectionSchedules pass when the FROM section is
   * the holder section, and clears the field at its end.
   */
  private ResultSet forHolderSaveRS = null;
  /**
   * Section number of the temporary holder section. Comparing fromSecS with it switches
   * performMoveCopy and moveSchedsToHolder to the reverse path, where held students go back out
   * and the TO students take their place.
   */
  private String holderSecS = "999999999999";
  /**
   * Schedule rows loaded by checkForSchedStus when it is asked to store them. Each call to that
   * method resets this field to null before querying, so a caller that needs an earlier result
   * must keep its own reference.
   */
  private ResultSet scheduledRS = null;
  /**
   * Section picked in the FROM table; an empty string means nothing is picked, and the Move button
   * requires both this and toSecS to be non-empty.
   */
  private String fromSecS = "";
  private String toSecS = "";
  /**
   * Teacher and course text of the picked rows; the move dialog shows them in its summary grid.
   */
  private String fromTeaS = "";
  private String toTeaS = "";
  private String fromCrsS = "";
  private String toCrsS = "";
  private String setupFileNameS = "txt/scMoveScheduledStusSetup.txt";
  /**
   * Permission read from secadd; any value other than "RW" makes the constructor show the denial
   * window and return.
   */
  private String Permit = "";
  /**
   * True while getSetup fills its combos, so the grade listeners fired by setSelectedItem skip
   * verifyGrades and do not overwrite the saved grades; set to false just before the dialog is
   * shown.
   */
  private boolean firstSetBool = true;
  private JLabel fromLabel;
  private JLabel toLabel;
  private moveSchedModel moveFromM;
  private moveSchedModel moveToM;
  private TableSorter fromtableSorter;
  private TableSorter totableSorter;
  private TableSorter stuselfromtableSorter;
  private boolean resetAlreadyBool = false;
  private JScrollPane fromTblScroll = new JScrollPane();
  private JScrollPane toTblScroll = new JScrollPane();
  private Master myMaster;
  private Container thisPane = null;
  JFrame thisFrame = null;
  private String schoolDistrictS = "";
  private String schoolNameS = "";
  private String schoolNumberS = "";
  /**
   * Grade range used by getResoRecs. The defaults "-1" and "99" are the first and last entries of
   * the setup grade list, so every two-digit grade falls inside them until the user narrows the
   * range.
   */
  private String usergdFromS = "-1";
  private String usergdToS = "99";
  /**
   * Year used in every query. saveYrS keeps the startup year so the setup dialog can select it
   * when schoolYearS is blank.
   */
  private String schoolYearS = "";
  private String saveYrS = "";
  /**
   * School number and name joined with a space for the window title.
   */
  private String SchoolS = "";
  /**
   * Site the frame opened with. When origSchoolS is not "700", getDists, getSchools and the
   * refresh methods keep only this district and school; the setup dialog also uses these values as
   * fallbacks.
   */
  private String origSchoolS = "";
  private String origDistrictS = "";
  /**
   * Set when myMaster.pk equals "Y" ignoring case; together with an original site other than "700"
   * it makes getSetup disable the district and school combos.
   */
  private boolean hasKP = false;
  private showDialog myDialog;
  private Toolkit tk = Toolkit.getDefaultToolkit();
  private int screenWidth = 0;
  private int screenHeight = 0;
  private Color panelbg = new Color(102, 153, 153);
  private Color yellowColor = new Color(250, 251, 206);
  private Color greenColor = new Color(102, 153, 153);
  private Color ltGreen = new Color(204, 255, 204);
  private Vector fromHeadersV;
  private Vector toHeadersV;
  /**
   * Rows [Boolean, sidno, last name, first name] for the student selection table. A vector holding
   * only the string "CLOSED" marks a cancelled or empty pick, which performMoveCopy checks after
   * the picker returns.
   */
  private Vector fromStusV = new Vector(1, 1);
  /**
   * Sidnos ticked in the student selection dialog. They limit which FROM rows
   * createNewSectionSchedules copies, which rows performMoveCopy deletes, and which rows
   * copyToScheduleChangeBySection passes on.
   */
  private Vector selFromStusV = new Vector(1, 1);
  private JPanel mainPanel;
  private JPanel topPanel;
  private JPanel midPanel;
  private JPanel botPanel;
  private JPanel myTablePanel;
  private JPanel fromTablePanel;
  private JPanel toTablePanel;
  private JPanel printButtonPanel;
  private JPanel fromLabelPanel;
  private JPanel toLabelPanel;
  /**
   * Replaced with a new JTable on every rebuild. The listeners read these fields at event time, so
   * they reach the newest table rather than the one that existed when they were attached.
   */
  private JTable fromTable = new JTable();
  private JTable toTable = new JTable();
  private JTable stuSelectionTable = new JTable();
  private UIButton setupB = new UIButton("Setup", "Show the setup screen");
  private UIButton moveB = new UIButton("Move Students", "Perform move/copy of selected sections");
  private UIButton initB = new UIButton("Init", "Re-initialize master schedule load counts");
  private UIButton helpB = new UIButton("Help", "Show help for this program");
  private UIButton termsB = new UIButton("Terms", "Terms of use");
  private UIButton quitB = new UIButton("Quit", "Quit this program");
  private JTextField startdateT = new JTextField();

  /**
   * Builds the frame for the master's own site: reads district and school, applies the secadd
   * permission when myMaster.pk is "Y", opens the data links, picks the scheduling year and school
   * name, then builds the screen and opens the setup dialog.
   */
  public scMoveScheduledStus(Master m) {
    super();
    myMaster = m;
    // A failure here leaves both site fields empty and only shows a message; the rest of the
    // constructor still runs.
    try {
      schoolDistrictS = myMaster.getDistrict();
      schoolNumberS = myMaster.getSchool();
    } catch (Exception getSchInfoEx) {
      myDialog = new showDialog(getContentPane(), "Unable to extract your school's " + "information\n\nfrom the master.", true);
    }

    // When pk is "Y", secadd supplies the permission, school, district and login, replacing the
    // master's values. Any permission other than "RW" shows the denial window and returns before
    // the data links, screen or setup dialog are created, so the frame is not shown.
    if (myMaster.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new pams.misc.secadd(m, "SCHEDULE", "Move Scheduled Students");
      Permit = StringUtil.scrub(thisAdd.passType);
      schoolNumberS = StringUtil.scrub(thisAdd.schoolNumberS);
      schoolDistrictS = StringUtil.scrub(thisAdd.schoolDistrictS);
      lognameS = StringUtil.scrub(thisAdd.login);
      if (!Permit.equals("RW")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(Color.lightGray);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This " + "Is Incorrect, Please Contact Administrator.", "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new ScMoveScheduledStusMessWindowListener(this));
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        return;
      }
    } else {
      Permit = "RW"; // no key security check: full access
    }
    // Link failures are only printed; dlink or mutil then stays null and later calls on it fail
    // inside their own try blocks.
    try {
      dlink = new PCLDataLink(PAMSFrame.getConnection());
    } catch (Exception setdl) {
      setdl.printStackTrace();
    }
    try {
      mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
    } catch (Exception setmu) {
      setmu.printStackTrace();
    }

    thisPane = this.getContentPane();
    thisFrame = (JFrame) this;
    // Saved before the setup dialog can change the working site; the setup combos filter against
    // these values and fall back to them.
    origDistrictS = schoolDistrictS;
    origSchoolS = schoolNumberS;
    // The current calendar year is read first and kept in tmpyrS, so it can stand in when the
    // scheduling-year lookup below throws.
    GetCurrYear gcy = new GetCurrYear();
    schoolYearS = StringUtil.scrub(gcy.getDate());
    gcy = null;
    String tmpyrS = schoolYearS;
    try {
      // scGetSchedulingYear is given the Master connection; its year replaces the calendar year
      // when the call succeeds.
      scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection());
      schoolYearS = StringUtil.scrub(sy.getSchoolYear());
      sy = null;
    } catch (Exception getyr) {
      // fall back to the current calendar school year
      schoolYearS = tmpyrS;
      getyr.printStackTrace();
    }
    // Remembered so getSetup can select this year when schoolYearS has become blank.
    saveYrS = schoolYearS;
    // getschoolname returns a trimmed name or an empty string, so SchoolS becomes, for example,
    // "12 " when no sponsor row is found.
    schoolNameS = getschoolname(schoolYearS, schoolDistrictS, schoolNumberS);
    if (schoolNameS == null) {
      schoolNameS = "";
    }
    schoolNameS = schoolNameS.trim();
    SchoolS = (schoolNumberS + " " + schoolNameS);

    // Keeps scuserchange from being written empty on later inserts and updates.
    if (lognameS.equals("")) {
      lognameS = "NOLOGIN";
    }

    this.addWindowListener(new ScMoveScheduledStusWindowListener(this));
    // Today's date as MM/dd/yyyy in the default zone, e.g. "09/03/2024". It is the cutoff for
    // active students (stldate after it), the check date for student records, and the default
    // schedule start date.
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    sdf.setTimeZone(TimeZone.getDefault());
    currDateS = sdf.format(cal.getTime());
    currDateS = currDateS.trim();
    // The screen with its two blank tables is built and shown before getSetup, because the setup
    // dialog's OK handler fills those tables.
    createScreen();
    this.setVisible(true);
    getSetup();
  }

  /**
   * Builds the frame for a given year, district and school instead of the master's; null arguments
   * become empty strings. The whole body is inside one try block, so any failure is printed and
   * the frame may stay unbuilt.
   */
  public scMoveScheduledStus(Master m, String inyearS, String indistrictS, String inschnumS) {
    super();
    try {
      myMaster = m;
      try {
        dlink = new PCLDataLink(PAMSFrame.getConnection());
      } catch (Exception setdl) {
        setdl.printStackTrace();
      }
      try {
        mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
      } catch (Exception setmu) {
        setmu.printStackTrace();
      }
      if (inyearS == null) {
        inyearS = "";
      }
      inyearS = inyearS.trim();
      if (indistrictS == null) {
        indistrictS = "";
      }
      indistrictS = indistrictS.trim();
      if (inschnumS == null) {
        inschnumS = "";
      }
      inschnumS = inschnumS.trim();
      schoolDistrictS = indistrictS;
      schoolNumberS = inschnumS;
      schoolYearS = inyearS;
      saveYrS = inyearS;
      thisPane = this.getContentPane();
      thisFrame = (JFrame) this;
      // Unlike the other constructor, only the permission is taken from secadd here; the passed
      // site stays in effect and lognameS keeps its empty initial value.
      if (myMaster.pk.equalsIgnoreCase("Y")) {
        hasKP = true;
        secadd thisAdd = new pams.misc.secadd(m, "SCHEDULE", "Move Scheduled Students");
        this.Permit = thisAdd.passType;
        if (!Permit.equals("RW")) {
          JDialog messWindow = new JDialog();
          Container tempCon = messWindow.getContentPane();
          tempCon.setLayout(new GridLayout(1, 1));
          tempCon.setBackground(Color.lightGray);
          PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This " + "Is Incorrect, Please Contact Administrator.", "", true, false);
          tempCon.add(WarningMessage);
          // Closing the denial window disposes this frame.
          messWindow.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
              dispose();
            }
          });
          messWindow.setBounds(150, 250, 500, 50);
          messWindow.setVisible(true);
          return;
        }
      } else {
        Permit = "RW";
      }
      // The passed site becomes the original site, so the setup lists are filtered to it unless
      // its school is "700".
      origDistrictS = schoolDistrictS;
      origSchoolS = schoolNumberS;
      schoolNameS = getschoolname(schoolYearS, schoolDistrictS, schoolNumberS);
      if (schoolNameS == null) {
        schoolNameS = "";
      }
      schoolNameS = schoolNameS.trim();
      SchoolS = (schoolNumberS + " " + schoolNameS);

      Calendar cal = Calendar.getInstance(TimeZone.getDefault());
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      sdf.setTimeZone(TimeZone.getDefault());
      currDateS = sdf.format(cal.getTime());
      currDateS = currDateS.trim();
      createScreen();
      this.setVisible(true);
      getSetup();
    } catch (Exception constructerr) {
      System.out.println("in constructor of scMoveScheduledStus.java, exception " + "'constructerr' is:  " + constructerr.toString());
    }
  }

	/**
	 * Lays out the window: FROM and TO labels on top, a split pane holding the two table panels in
	 * the middle and the button bar at the bottom. It then defines both header lists, builds blank
	 * tables and wires the six buttons.
	 */
	private void createScreen()
	{
		try
		{
			screenHeight = (int)tk.getScreenSize().getHeight();
			screenWidth = (int)tk.getScreenSize().getWidth();
			// The frame fills the screen except 30 pixels of height.
			setSize(screenWidth, screenHeight - 30);
			setTitle("Move Scheduled Students    Site:  "+SchoolS+ "    scMoveScheduledStus.java  "+getVersion());

			mainPanel = new JPanel(new BorderLayout());

			topPanel = new JPanel(new GridLayout(1, 2));
			midPanel = new JPanel(new BorderLayout());
			botPanel = new JPanel();

			myTablePanel = new JPanel(new BorderLayout());
			fromTablePanel = new JPanel(new GridLayout(1, 1));
			toTablePanel = new JPanel(new GridLayout(1, 1));

			printButtonPanel = new JPanel();
			fromLabelPanel = new JPanel();
			toLabelPanel = new JPanel();

			fromLabel = new JLabel("FROM");
			toLabel = new JLabel("TO");

			fromLabel.setForeground(Color.red);
			toLabel.setForeground(Color.red);

			fromLabelPanel.add(fromLabel);
			toLabelPanel.add(toLabel);

			topPanel.add(fromLabelPanel, null);
			topPanel.add(toLabelPanel, null);

			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			midPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			fromTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			toTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			printButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			setupB.setBackground(panelbg);
			moveB.setBackground(panelbg);
			initB.setBackground(panelbg);
			helpB.setBackground(panelbg);
			termsB.setBackground(panelbg);
			quitB.setBackground(panelbg);

			printButtonPanel.add(setupB, null);
			printButtonPanel.add(moveB, null);
			printButtonPanel.add(initB, null);
			printButtonPanel.add(helpB, null);
			printButtonPanel.add(termsB, null);
			printButtonPanel.add(quitB, null);
			printButtonPanel.setBackground(panelbg);

			botPanel.add(printButtonPanel, null);
			// These first scroll panes are placeholders; createFromScreensTable and
			// createToScreensTable remove them from their panels and add new ones built around new
			// tables.
			fromTblScroll.getViewport().add(fromTable, null);
			toTblScroll.getViewport().add(toTable, null);

			// The divider starts 400 pixels from the left, and the one-touch arrows let either
			// table take the whole width.
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, fromTablePanel, toTablePanel);
			splitPane.setDividerLocation(400);
			splitPane.setOneTouchExpandable(true);

			fromTablePanel.add(fromTblScroll, null);
			toTablePanel.add(toTblScroll, null);

			midPanel.add(splitPane, BorderLayout.CENTER);

			mainPanel.add(topPanel, BorderLayout.NORTH);
			mainPanel.add(midPanel, BorderLayout.CENTER);
			mainPanel.add(botPanel, BorderLayout.SOUTH);

			mainPanel.setBackground(ltGreen);
			topPanel.setBackground(ltGreen);
			myTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);

			fromLabelPanel.setBackground(ltGreen);
			toLabelPanel.setBackground(ltGreen);
			getContentPane().add(mainPanel);
			getContentPane().setBackground(ltGreen);

			// Column order must match createResoVector: 0 is the Boolean Sel flag, 1 staff name, 3
			// course, 4 section, and 13 to 16 the load counts C1 to C4, which the click handlers
			// and setColumnTips test by index.
			fromHeadersV = new Vector(1, 1);
			fromHeadersV.addElement("Sel");
			fromHeadersV.addElement("Staff Name");
			fromHeadersV.addElement("Id");
			fromHeadersV.addElement("Course");
			fromHeadersV.addElement("Section");
			fromHeadersV.addElement("S1");
			fromHeadersV.addElement("S2");
			fromHeadersV.addElement("S3");
			fromHeadersV.addElement("S4");
			fromHeadersV.addElement("Pd");
			fromHeadersV.addElement("Room");
			fromHeadersV.addElement("Gd");
			fromHeadersV.addElement("Max");
			fromHeadersV.addElement("C1");
			fromHeadersV.addElement("C2");
			fromHeadersV.addElement("C3");
			fromHeadersV.addElement("C4");
			fromHeadersV.addElement("Sch");
			fromHeadersV.addElement("Dist");

			// The TO table uses the same 19 columns, because performMoveCopy and the setup OK
			// handler build both tables from one row vector.
			toHeadersV = new Vector(1, 1);
			toHeadersV.addElement("Sel");
			toHeadersV.addElement("Staff Name");
			toHeadersV.addElement("Id");
			toHeadersV.addElement("Course");
			toHeadersV.addElement("Section");
			toHeadersV.addElement("S1");
			toHeadersV.addElement("S2");
			toHeadersV.addElement("S3");
			toHeadersV.addElement("S4");
			toHeadersV.addElement("Pd");
			toHeadersV.addElement("Room");
			toHeadersV.addElement("Gd");
			toHeadersV.addElement("Max");
			toHeadersV.addElement("C1");
			toHeadersV.addElement("C2");
			toHeadersV.addElement("C3");
			toHeadersV.addElement("C4");
			toHeadersV.addElement("Sch");
			toHeadersV.addElement("Dist");

			// Each blank table holds one row of false followed by empty strings, so both tables
			// show their columns before the setup dialog finishes.
			createBlankLeftTable();
			createBlankRightTable();

			// Clears every pending section pick and move flag so the new setup starts from
			// nothing, then rebuilds both blank tables and reopens the setup dialog, which reloads
			// the tables on OK.
			setupB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					forHolderSaveRS = null;

					mymoveSchedsB = false;
					gpF1RB = false ;
					gpF2RB = false ;
					gpF3RB = false ;
					gpF4RB = false ;

					gpT1RB = false ;
					gpT2RB = false ;
					gpT3RB = false ;
					gpT4RB = false ;

					mymoveStusB = false;
					fromSecS = "";
					toSecS = "";

					fromTeaS = "";
					toTeaS = "";
					fromCrsS = "";

					createBlankLeftTable();
					createBlankRightTable();
					getSetup();
				}
			});

			// Both sections must be picked before the move dialog opens; the dialog performs the
			// remaining checks.
			moveB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					if(!toSecS.equals("") && !fromSecS.equals(""))
					{
						showMoveDialog();
						return;
					}

					myDialog = new showDialog(thisPane, "You must select a record in both tables", true);
				}
			});

			// Opens scInitCounts for the current year, school and district with this frame as
			// parent; the created object is not kept.
			initB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					scInitCounts myInitCounts2 = new scInitCounts(myMaster, thisFrame, null, schoolYearS, schoolNumberS, schoolDistrictS);
				}
			});

			// Shows a wait cursor while the help screen is built and restores the default cursor
			// afterwards; an exception only shows a message.
			helpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						ApplicationHelpScreen myAppHelp = new ApplicationHelpScreen("helpscMoveScheduledStus");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch(Exception helpEx)
					{
						myDialog = new showDialog(thisPane, "Unable to process the help system", true);
						System.out.println("in actionPerformed for helpB button, Exception helpEx is:  "+helpEx);
						System.out.println("Unable to show the help program");
					}
				}
			});

			termsB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						miscDoTerms myTerms = new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch(Exception termsEx)
					{
						myDialog = new showDialog(thisPane, "Unable to process the terms", true);
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}
			});

			// closeall drops the frame's references before it is hidden and disposed; thisFrame is
			// nulled after its own dispose, so the last two calls act on this frame directly.
			quitB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						closeall();
						thisFrame.setVisible(false);
						thisFrame.dispose();
						thisFrame = null;

						setVisible(false);
						dispose();
					}
					catch(Exception quitBerr)
					{
						System.out.println("in windowClosing, exception quitBerr is:  "+quitBerr.toString());
					}
				}
			});
		}
		catch(Exception createScrnEx)
		{
			System.out.println("exception createScrnEx is:  "+createScrnEx);
			myDialog = new showDialog(getContentPane(), "Problem creating the screen", true);
		}
	}

	/**
	 * Runs on the worker thread from performMoveCopy. It builds one row per distinct student in
	 * scheduledRS, all ticked, shows a modal picker, and leaves the ticked sidnos in selFromStusV,
	 * or the "CLOSED" marker in fromStusV when the user cancels, closes the window or ticks
	 * nobody.
	 */
	private void showStudentSelectDialog()
	{
		// Both vectors are reset on each call so a previous move's picks do not carry over; the
		// early returns below leave them empty.
		fromStusV = new Vector(1, 1);
		selFromStusV = new Vector(1, 1);
		Vector ustusV;
		try
		{
			if(scheduledRS == null) { return; }
			// first() also rewinds the shared result set, which performMoveCopy had already moved
			// through.
			if(!scheduledRS.first()) { return; }
			ustusV = new Vector(1, 1);

			String slnameS;
			String sfnameS;
			String tsidnoS;

			Vector cV;
			// scheduledRS is ordered by scsidno and holds one row per grading period, so ustusV
			// remembers sidnos already listed; for example rows for 100, 100 and 205 give two
			// table rows. Rows with a blank sidno are skipped.
			while(true)
			{
				slnameS = "";
				sfnameS = "";
				tsidnoS = scheduledRS.getString("scsidno");
					if(tsidnoS==null) { tsidnoS = ""; }
					tsidnoS = tsidnoS.trim();

				if(!tsidnoS.equals(""))
				{
					if(!ustusV.contains(tsidnoS))
					{
						slnameS = scheduledRS.getString("sclname");
						sfnameS = scheduledRS.getString("scfsname");

						if(slnameS==null) { slnameS = ""; }
						slnameS = slnameS.trim();
						if(sfnameS==null) { sfnameS = ""; }
						sfnameS = sfnameS.trim();

						cV = new Vector(1, 1);
						// New rows start ticked, so pressing OK straight away selects every listed
						// student.
						cV.addElement(new Boolean(true));
						cV.addElement(tsidnoS);
						cV.addElement(slnameS);
						cV.addElement(sfnameS);
						fromStusV.addElement(cV);
						cV = null;
					}
					ustusV.addElement(tsidnoS);
				}
				if(!scheduledRS.next()) { break; }
			}

			// Leaves the shared result set on its first row for the next reader.
			scheduledRS.first();
		}
		catch(Exception readstus)
		{
			readstus.printStackTrace();
			// After a read error the picker is not shown; neither vector gets the "CLOSED" marker
			// and selFromStusV stays empty.
			myDialog = new showDialog(getContentPane(), "Problem fetching students for the 'FROM' section.\n\n"
				+"All students in the 'FROM' section will be moved.\n\n"
				+"ERROR:  "+readstus.toString(), true);

			return;
		}

		if(fromStusV == null)
		{
			myDialog = new showDialog(getContentPane(), "All students in the 'FROM' section will be moved.\n", true);
			return;
		}

		// With no student rows the message is shown and the picker is skipped; selFromStusV stays
		// empty.
		if(fromStusV.size() < 1)
		{
			myDialog = new showDialog(getContentPane(), "All students in the 'FROM' section will be moved.\n", true);
			return;
		}

		try
		{
			// The picker is 575 pixels wide, the screen height less 30 pixels tall, and sits at
			// the top left corner.
			final JDialog stuselD = new JDialog(this);
			stuselD.setTitle("STUDENTS IN 'FROM' SECTION "+fromSecS+" TO MOVE TO NEW SECTION "+toSecS);
			stuselD.getContentPane().setLayout(new GridLayout(1, 1));
			stuselD.setSize(new Dimension(575, screenHeight - 30));
			stuselD.setLocation(0, 0);

			JPanel stumainP = new JPanel(new BorderLayout());
			JPanel stutopP = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel stumidP = new JPanel(new GridLayout(1, 1));
			JPanel stufromTablePanel = new JPanel(new GridLayout(1, 1));

			JPanel stubotP = new JPanel(new GridLayout(1, 1));
			JPanel stubuttonP = new JPanel(new FlowLayout(FlowLayout.CENTER));

			stumainP.setBackground(panelbg);
			stutopP.setBackground(panelbg);
			stumidP.setBackground(panelbg);
			stufromTablePanel.setBackground(panelbg);
			stubotP.setBackground(panelbg);
			stubuttonP.setBackground(panelbg);

			stuselD.getContentPane().add(stumainP);
			stumainP.add(stutopP, BorderLayout.NORTH);
			stumainP.add(stumidP, BorderLayout.CENTER);
			stumainP.add(stubotP, BorderLayout.SOUTH);

			stumidP.add(stufromTablePanel);
			stumidP.setPreferredSize(new Dimension(stuselD.getWidth(), 400));
			stubotP.add(stubuttonP);

			JLabel infoLabel = new JLabel("SELECT STUDENTS TO MOVE THEN CLICK OK");
			infoLabel.setBackground(panelbg);
			stutopP.add(infoLabel);

			final UIButton stufromOkB = new UIButton("OK");
			final UIButton stufromCancelB = new UIButton("CANCEL");
			final UIButton stufromselallB = new UIButton("SEL ALL");
			final UIButton stufromunselallB = new UIButton("DE-SEL ALL");

			stufromOkB.setBackground(panelbg);
			stufromCancelB.setBackground(panelbg);
			stufromselallB.setBackground(panelbg);
			stufromunselallB.setBackground(panelbg);

			stubuttonP.add(stufromOkB);
			stubuttonP.add(stufromCancelB);
			stubuttonP.add(stufromselallB);
			stubuttonP.add(stufromunselallB);

			// The tooltip embeds toSecS as it was when the picker opened.
			stufromOkB.setToolTipText("Click to move selected students to new section "+toSecS);
			stufromCancelB.setToolTipText("Click to cancel the move");

			// OK gathers the sidno of each row whose column 0 prints as "true", which Boolean.TRUE
			// does; rows with a blank sidno are ignored. The button reads the stuSelectionTable
			// field, which createStuSelectionTable replaced.
			stufromOkB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						String isselS;
						String sidnoS;

						boolean stuselBool = false;
						if(stuSelectionTable != null)
						{
							for(int tI = 0; tI < stuSelectionTable.getModel().getRowCount(); tI++)
							{
								isselS = (stuSelectionTable.getModel().getValueAt(tI, 0)).toString();
								if(isselS==null) { isselS = ""; }
								isselS = isselS.trim();

								if(isselS.equals("true"))
								{
									sidnoS = (stuSelectionTable.getModel().getValueAt(tI, 1)).toString();
									if(sidnoS==null) { sidnoS = ""; }
									sidnoS = sidnoS.trim();

									if(!sidnoS.equals(""))
									{
										stuselBool = true;
										selFromStusV.addElement(sidnoS);
									}
								}
							}
						}
						// Nothing ticked is treated like cancel, so performMoveCopy stops with "No
						// schedules were changed" once the modal dialog returns.
						if(!stuselBool)
						{
							// "CLOSED" marks the selection as abandoned
							fromStusV = new Vector(1, 1);
							selFromStusV = new Vector(1, 1);
							fromStusV.addElement("CLOSED");
							myDialog = new showDialog(stuselD.getContentPane(), "No students were selected to move.\n\n"
								+"You need to select at least one\n"
								+"student.\n", true);

						}
						stuselD.setVisible(false);
						stuselD.dispose();
					}
					catch(Exception closedial)
					{
						closedial.printStackTrace();
					}
				}
			});

			// Sets column 0 of each row through the table's model; stuselFromModel.setValueAt
			// turns the value into a Boolean.
			stufromselallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						if(stuSelectionTable != null)
						{
							for(int tI = 0; tI < stuSelectionTable.getModel().getRowCount(); tI++)
							{
								stuSelectionTable.getModel().setValueAt(new Boolean(true), tI, 0);
							}
						}
						stuSelectionTable.repaint();
						stuSelectionTable.revalidate();
					}
					catch(Exception selall)
					{
						selall.printStackTrace();
					}
				}
			});

			// Mirror of select-all, setting every row's flag to false; pressing OK afterwards
			// counts as no selection.
			stufromunselallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						if(stuSelectionTable != null)
						{
							for(int tI = 0; tI < stuSelectionTable.getModel().getRowCount(); tI++)
							{
								stuSelectionTable.getModel().setValueAt(new Boolean(false), tI, 0);
							}
						}
						stuSelectionTable.repaint();
						stuSelectionTable.revalidate();
					}
					catch(Exception deselall)
					{
						deselall.printStackTrace();
					}
				}
			});

			// Cancel and window close leave the same "CLOSED" marker and empty selection, which
			// performMoveCopy checks after this modal dialog returns.
			stufromCancelB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						fromStusV = new Vector(1, 1);
						selFromStusV = new Vector(1, 1);
						fromStusV.addElement("CLOSED");
						stuselD.setVisible(false);
						stuselD.dispose();
					}
					catch(Exception closedial)
					{
						closedial.printStackTrace();
					}
				}
			});

			stuselD.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent we)
				{
					try
					{
						fromStusV = new Vector(1, 1);
						selFromStusV = new Vector(1, 1);
						fromStusV.addElement("CLOSED");
						stuselD.setVisible(false);
						stuselD.dispose();
					}
					catch(Exception closedial)
					{
						closedial.printStackTrace();
					}
				}
			});

			// createStuSelectionTable builds and adds its own scroll pane around a new table; this
			// one is only handed over for its removal attempt.
			JScrollPane stufromTblScroll = new JScrollPane();
			stufromTblScroll.getViewport().add(stuSelectionTable, null);
			createStuSelectionTable(fromStusV, stufromTblScroll, stufromTablePanel);
			// Modal: setVisible blocks the worker thread here until OK, cancel or close disposes
			// the dialog, so performMoveCopy reads the outcome only afterwards.
			stuselD.setModal(true);
			stuselD.setVisible(true);
		}
		catch(Exception selstuerr)
		{
			selstuerr.printStackTrace();
			myDialog = new showDialog(getContentPane(), "Problem displaying the student selection screen.\n\nall students in the "
				+"'FROM' section will be moved.", true);
		}
	}

   /**
    * Creates the student selection table for the origination section
    *
    */

   private void createStuSelectionTable(java.util.Vector tablesInfoV,javax.swing.JScrollPane stufromTblScroll, javax.swing.JPanel stufromTablePanel)
   {
      // Fills the given panel with a fresh four-column selection table for tablesInfoV and
      // replaces the stuSelectionTable field, so the picker's buttons, which read the field, act
      // on this table.
      try
      {
         java.util.Vector stuheadV = new java.util.Vector(1,1);
         stuheadV.addElement("SEL");
         stuheadV.addElement("SIDNO");
         stuheadV.addElement("LASTNAME");
         stuheadV.addElement("FIRSTNAME");

         // An empty list becomes one unticked row of blanks so the table still shows its headers;
         // its blank sidno is ignored when OK is pressed.
         if ((tablesInfoV == null) ||
               (tablesInfoV.size() < 1))
         {
            tablesInfoV = new java.util.Vector(1,1);
            java.util.Vector cV = new java.util.Vector(1,1);
            cV.addElement(new Boolean(false));
            cV.addElement("");
            cV.addElement("");
            cV.addElement("");
            tablesInfoV.addElement(cV);
            cV = null;
         }

         if (stufromTblScroll != null)
         {
            try
            {
               stufromTablePanel.remove(stufromTblScroll);
            }
            catch (Exception scrollRmEx)
            {
               System.out.println("in 'createStuSelectionTable', exception scrollRmEx is:  "+scrollRmEx);
            }
         }
         // The old table is emptied and the panel repainted before the new table is built.
         stuSelectionTable.removeAll();
         stufromTablePanel.revalidate();
         stufromTablePanel.repaint();

         //Create a model of the data.
         stuselFromModel stuselM = new stuselFromModel(tablesInfoV, stuheadV, tablesInfoV.size(), stuheadV.size());

         // Create a TableSorter that is used as a decorator for
         // a AbstractTableModel.
         stuselfromtableSorter = new TableSorter(stuselM);

         // The sorter is the table's model, so the getModel() calls in the listeners and buttons
         // read and write through it.
         stuSelectionTable = new JTable(stuselfromtableSorter);
         // Each call adds another listener to the shared check box; each one sets editing on
         // whichever sorter the field holds at event time.
         stuSelectionCBox.addChangeListener(new javax.swing.event.ChangeListener()
         {
            public void stateChanged(javax.swing.event.ChangeEvent e)
            {
               if (stuSelectionCBox.isSelected())
               {
                  stuselfromtableSorter.editing = true;
               }
            }
         });
         stuselfromtableSorter.addMouseListenerToHeaderInTable(stuSelectionTable,stuSelectionCBox);
         stuSelectionTable.getTableHeader().setReorderingAllowed(false);
         stuSelectionTable.setCellSelectionEnabled(true);
         // Single-interval selection with cell selection lets getSelectedRow report the pressed
         // row for the toggle listener below.
         stuSelectionTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
         stuselfromtableSorter.addMouseListenerToHeaderInTable(stuSelectionTable);
         // Automatic resizing is off so the widths set below hold, and the horizontal scrollbar
         // appears when the columns are wider than the viewport.
         stuSelectionTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

         stufromTblScroll = new JScrollPane(stuSelectionTable, javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
         stuSelectionTable.setPreferredScrollableViewportSize(new java.awt.Dimension(370, 400));
         JTableHeader aHeader = stuSelectionTable.getTableHeader();
         // A header press clears the sorter's editing flag before the sorter handles the click.
         aHeader.addMouseListener(new java.awt.event.MouseAdapter()
         {
            public void mousePressed(MouseEvent me)
            {
               stuselfromtableSorter.editing = false;
            }
         });
         // add mouse listener to allow easier check box selection
         stuSelectionTable.addMouseListener(new java.awt.event.MouseAdapter()
         {
            public void mousePressed(MouseEvent e)
            {
               try
               {
                  int selectedRowI = stuSelectionTable.getSelectedRow();
                  if (selectedRowI > -1)
                  {
                     String selS = stuSelectionTable.getModel().getValueAt(selectedRowI, 0).toString();
                     if (selS == null)
                        selS = "";
                     selS = selS.trim();
                     if (selS.equals("true"))
                     {
                        stuSelectionTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
                     }
                     else
                     {
                        stuSelectionTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
                     }
                     stuSelectionTable.repaint();
                     stuSelectionTable.revalidate();
                  }
               }
               catch (Exception togglesel)
               {
                  togglesel.printStackTrace();
               }
            }
         });
         try
         {
            //Set up tool tip for the sidno column.
            TableColumn column = stuSelectionTable.getColumnModel().getColumn(1);
            javax.swing.table.DefaultTableCellRenderer renderer = new javax.swing.table.DefaultTableCellRenderer();
            renderer.setToolTipText("student's sidno");

            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(60);
            column.setWidth(60);

            column.setCellRenderer(renderer);


            //Set up tool tip for the last name column.
            column = stuSelectionTable.getColumnModel().getColumn(2);
            renderer = new javax.swing.table.DefaultTableCellRenderer();
            renderer.setToolTipText("student's last name");

            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(125);
            column.setWidth(125);

            //Set up tool tip for the first name column.
            column = stuSelectionTable.getColumnModel().getColumn(3);
            renderer = new javax.swing.table.DefaultTableCellRenderer();
            renderer.setToolTipText("student's first name");

            column.setCellRenderer(renderer);
            column.setMinWidth(0);
            column.setMaxWidth(600);
            column.setPreferredWidth(125);
            column.setWidth(125);
         }   // try
         catch (Exception settblcols)
         {
            settblcols.printStackTrace();
         }
         try
         {
            // The new scroll pane built above, not the parameter passed in, is what ends up in the
            // panel.
            stufromTablePanel.add(stufromTblScroll);
         }
         catch (Exception addscrollRmEx)
         {
            addscrollRmEx.printStackTrace();
         }
         stufromTablePanel.revalidate();
         stufromTablePanel.repaint();
         stufromTablePanel.setVisible(true);
         stufromTblScroll.setVisible(true);
         stuSelectionTable.setVisible(true);
      }   // try
      catch (Exception allEx)
      {
         allEx.printStackTrace();
         System.out.println("in 'createStuSelectionTable', exception allEx is: "+allEx);
         myDialog = new showDialog(getContentPane(),"Unable to show the student selection table for the 'FROM' section.", true);
      }
   }

   /**
    * Show dialog for user to make selections
    * of what to do with students FROM origination section
    * and where to place them.
    *
    */
   private void showMoveDialog()
   {
      // Builds the modal move/copy dialog. Defaults are copy, FROM semester 1, no TO semester and
      // merge. The semester buttons are not in a ButtonGroup, so any combination can be ticked; OK
      // only requires at least one per row. On success the choices go into the shared flags and
      // the worker thread starts.
      try
      {
         javax.swing.JDialog moveD = new javax.swing.JDialog(this);
         moveD.setModal(true);

         moveD.setTitle("MOVE/COPY Process");
         moveD.setLocation(275, 100);
         moveD.setSize(480, 335);

         // Six rows: section summary, copy or move, merge or move, FROM semesters, TO semesters
         // and the buttons, added in that order at the end.
         javax.swing.JPanel moveMainP = new javax.swing.JPanel(new java.awt.GridLayout(6,1));
         moveMainP.setBackground(ltGreen);
         javax.swing.JRadioButton copyStuRB = new javax.swing.JRadioButton("Copy - Leave schedules in 'FROM' section",true);
         copyStuRB.setBackground(ltGreen);
         copyStuRB.setToolTipText("Select to leave schedules in 'FROM' section");
         javax.swing.JRadioButton moveStuRB = new javax.swing.JRadioButton("Move - Remove schedules in 'FROM' section",false);
         moveStuRB.setToolTipText("Select to remove schedules in 'FROM' section");
         moveStuRB.setBackground(ltGreen);
         // Copy and move share a group, so exactly one of them can be on at a time.
         javax.swing.ButtonGroup mybg = new javax.swing.ButtonGroup();
         mybg.add(moveStuRB);
         mybg.add(copyStuRB);
         javax.swing.JPanel infoP, mvp1, mvp2, mvp3, mvp4, mvp5, botP;
         // Four rows of three cells: headings, then section, teacher and course for FROM and TO.
         infoP = new javax.swing.JPanel(new java.awt.GridLayout(4,3));
         infoP.setBackground(ltGreen);
         infoP.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
         mvp1 = new javax.swing.JPanel(new java.awt.GridLayout(3,1));
         mvp1.setBackground(ltGreen);
         mvp1.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
         mvp2 = new javax.swing.JPanel(new java.awt.GridLayout(2,4));
         mvp2.setBackground(ltGreen);
         mvp2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
         mvp3 = new javax.swing.JPanel(new java.awt.GridLayout(2,4));
         mvp3.setBackground(ltGreen);
         mvp3.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
         mvp4 = new javax.swing.JPanel();
         mvp4.setBackground(panelbg);
         mvp4.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));
         mvp5 = new javax.swing.JPanel(new java.awt.GridLayout(3,1));
         mvp5.setBackground(ltGreen);
         mvp5.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));

         botP = new javax.swing.JPanel();
         botP.setBackground(yellowColor);
         botP.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.LOWERED));

         PAMSLabel fromL, toL, secL, teaL, crsL, fromSecL, fromSec2L, toSecL, toSec2L, fromCrsL, fromCrs2L, toCrsL, toCrs2L, spcL;
         spcL = new PAMSLabel(" ");
         fromL = new PAMSLabel("FROM");
         fromL.setForeground(java.awt.Color.red);
         toL = new PAMSLabel("TO");
         toL.setForeground(java.awt.Color.red);
         secL = new PAMSLabel("Sect");
         PAMSLabel fromTeaL, toTeaL;
         teaL = new PAMSLabel("Tea");
         crsL = new PAMSLabel("Course");
         fromSecL = new PAMSLabel(fromSecS);
         fromSec2L = new PAMSLabel(fromSecS);
         fromTeaL = new PAMSLabel(fromTeaS);
         fromCrsL = new PAMSLabel(fromCrsS);
         fromCrs2L = new PAMSLabel(fromCrsS);
         toSecL = new PAMSLabel(toSecS);
         toSec2L = new PAMSLabel(toSecS);
         toTeaL = new PAMSLabel(toTeaS);
         toCrsL = new PAMSLabel(toCrsS);
         toCrs2L = new PAMSLabel(toCrsS);

         infoP.add(spcL);
         infoP.add(fromL);
         infoP.add(toL);
         infoP.add(secL);
         infoP.add(fromSecL);
         infoP.add(toSecL);
         infoP.add(teaL);
         infoP.add(fromTeaL);
         infoP.add(toTeaL);
         infoP.add(crsL);
         infoP.add(fromCrsL);
         infoP.add(toCrsL);

         mvp1.add(new PAMSLabel("Select 'Copy' or 'Move' schedules from old section"));
         mvp1.add(copyStuRB);
         mvp1.add(moveStuRB);
         PAMSLabel gpToLabel, gpFromLabel;
         javax.swing.JRadioButton gpFrom1RB, gpFrom2RB, gpFrom3RB, gpFrom4RB, gpTo1RB, gpTo2RB, gpTo3RB, gpTo4RB;
         gpTo1RB = new javax.swing.JRadioButton("Sem 1");
         gpTo2RB = new javax.swing.JRadioButton("Sem 2");
         gpTo3RB = new javax.swing.JRadioButton("Sem 3");
         gpTo4RB = new javax.swing.JRadioButton("Sem 4");
         gpFromLabel = new PAMSLabel("Semester From");
         // FROM semester 1 starts ticked; the TO semesters start unticked, so the user must choose
         // at least one destination.
         gpFrom1RB = new javax.swing.JRadioButton("Sem 1",true);
         gpFrom1RB.setBackground(ltGreen);
         gpFrom1RB.setToolTipText("Select semester(s) to use for the FROM section");
         gpFrom2RB = new javax.swing.JRadioButton("Sem 2",false);
         gpFrom2RB.setBackground(ltGreen);
         gpFrom2RB.setToolTipText("Select semester(s) to use for the FROM section");
         gpFrom3RB = new javax.swing.JRadioButton("Sem 3",false);
         gpFrom3RB.setBackground(ltGreen);
         gpFrom3RB.setToolTipText("Select semester(s) to use for the FROM section");
         gpFrom4RB = new javax.swing.JRadioButton("Sem 4",false);
         gpFrom4RB.setBackground(ltGreen);
         gpFrom4RB.setToolTipText("Select semester(s) to use for the FROM section");
         mvp2.add(gpFromLabel);
         mvp2.add(fromSec2L);
         mvp2.add(fromCrs2L);
         mvp2.add(new javax.swing.JLabel(""));
         mvp2.add(gpFrom1RB);
         mvp2.add(gpFrom2RB);
         mvp2.add(gpFrom3RB);
         mvp2.add(gpFrom4RB);

         gpToLabel = new PAMSLabel("Semester To");
         gpToLabel.setToolTipText("Select semester(s) to use for the new section");
         gpTo1RB.setBackground(ltGreen);
         gpTo1RB.setToolTipText("Select semester(s) to use for the new section");
         gpTo2RB.setBackground(ltGreen);
         gpTo2RB.setToolTipText("Select semester(s) to use for the new section");
         gpTo3RB.setBackground(ltGreen);
         gpTo3RB.setToolTipText("Select semester(s) to use for the new section");
         gpTo4RB.setBackground(ltGreen);
         gpTo4RB.setToolTipText("Select semester(s) to use for the new section");
         mvp3.add(gpToLabel);
         mvp3.add(toSec2L);
         mvp3.add(toCrs2L);
         mvp3.add(new javax.swing.JLabel(""));
         mvp3.add(gpTo1RB);
         mvp3.add(gpTo2RB);
         mvp3.add(gpTo3RB);
         mvp3.add(gpTo4RB);
         PAMSLabel stuMoveL = new PAMSLabel("Select 'MERGE' or 'MOVE' students in 'TO' section");

         javax.swing.JRadioButton mergeStuR = new javax.swing.JRadioButton("Merge",true);
         mergeStuR.setToolTipText("Select to merge students into the 'TO' section");
         mergeStuR.setBackground(ltGreen);
         // Choosing this sets mymoveStusB, which makes performMoveCopy call moveSchedsToHolder and
         // park the TO section's rows in holderSecS.
         javax.swing.JRadioButton moveStuR = new javax.swing.JRadioButton("Move (store schedules in temp section '" + holderSecS + "')",false);
         moveStuR.setToolTipText("Select to move students out of the 'TO' section - stores them in section: " + holderSecS);
         moveStuR.setBackground(ltGreen);
         javax.swing.ButtonGroup mvmgStuBG = new javax.swing.ButtonGroup();
         mvmgStuBG.add(moveStuR);
         mvmgStuBG.add(mergeStuR);

         mvp5.add(stuMoveL);
         mvp5.add(mergeStuR);
         mvp5.add(moveStuR);

         UIButton moveokButton = new UIButton("Ok", "Click to perform the move or copy");
         UIButton movecancelButton = new UIButton("Cancel", "Click to cancel the move or copy");
         moveokButton.setBackground(panelbg);
         movecancelButton.setBackground(panelbg);
         mvp4.add(moveokButton, null);
         mvp4.add(movecancelButton, null);

         moveokButton.addActionListener(new java.awt.event.ActionListener()
         {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
               // The table click handlers already refuse equal sections; this repeats the check
               // before any data changes.
               if (fromSecS.equals(toSecS))
               {
                  myDialog = new showDialog(moveD.getContentPane(),"You must select two different section numbers to process", true);
                  return;
               }
               if ((!moveStuRB.isSelected()) &&
                     (!copyStuRB.isSelected()))
               {
                  myDialog = new showDialog(moveD.getContentPane(),"You must select either MOVE or COPY", true);
                  return;
               }
               // The FROM check accepts several ticked semesters even though the message asks for
               // one.
               if ((!gpFrom1RB.isSelected()) &&
                     (!gpFrom2RB.isSelected()) &&
                     (!gpFrom3RB.isSelected()) &&
                     (!gpFrom4RB.isSelected()))
               {
                  myDialog = new showDialog(moveD.getContentPane(),"You must select one originating semester", true);
                  return;
               }
               if ((!gpTo1RB.isSelected()) &&
                     (!gpTo2RB.isSelected()) &&
                     (!gpTo3RB.isSelected()) &&
                     (!gpTo4RB.isSelected()))
               {
                  myDialog = new showDialog(moveD.getContentPane(),"You must select AT LEAST ONE destination semester", true);
                  return;
               }
               // Loads scheduledRS with the active students in the FROM section for the ticked
               // FROM semesters. With no rows it shows a message and the dialog stays open for
               // another choice.
               if (checkForSchedStus(gpFrom1RB.isSelected(),
                     gpFrom2RB.isSelected(),
                     gpFrom3RB.isSelected(),
                     gpFrom4RB.isSelected(),
                     moveD.getContentPane(),
                     fromSecS,
                     true,
                     true))
               {
                  // The dialog closes first; the flags are then copied and the thread started, and
                  // performMoveCopy reads them on that thread.
                  moveD.setVisible(false);
                  moveD.dispose();
                  mymoveSchedsB = moveStuRB.isSelected();
                  gpF1RB = gpFrom1RB.isSelected();
                  gpF2RB = gpFrom2RB.isSelected();
                  gpF3RB = gpFrom3RB.isSelected();
                  gpF4RB = gpFrom4RB.isSelected();
                  gpT1RB = gpTo1RB.isSelected();
                  gpT2RB = gpTo2RB.isSelected();
                  gpT3RB = gpTo3RB.isSelected();
                  gpT4RB = gpTo4RB.isSelected();
                  mymoveStusB = moveStuR.isSelected();
                  // start() returns at once, so the event thread is free while the worker runs.
                  start();     // start thread for move/copy schedules
               }
            }
         });

         movecancelButton.addActionListener(new java.awt.event.ActionListener()
         {
            public void actionPerformed(java.awt.event.ActionEvent e)
            {
               moveD.setVisible(false);
               moveD.dispose();
            }
         });

         botP.add(mvp4);
         moveMainP.add(infoP);
         moveMainP.add(mvp1);
         moveMainP.add(mvp5);
         moveMainP.add(mvp2);
         moveMainP.add(mvp3);
         moveMainP.add(botP);

         moveD.getContentPane().add(moveMainP);
         moveD.setVisible(true);
      }   // try
      catch (Exception showmoveex)
      {
         System.out.println("in 'showMoveDialog', exception showmoveex is:  "+showmoveex);
         System.out.println("unable to process/show the move/copy dialog");
         myDialog = new showDialog(thisPane,"Unable to show the move/copy dialog screen", true);
      }
   }   // showMoveDialog()

   /**
    * To define a new thread to run the process in
    *
    */
   public void start()
   {
      // Starts a new worker thread on this Runnable; any earlier thread reference is dropped, not
      // stopped.
      try
      {
         myThread = null;
         // cause run() to be invoked
         myThread = new Thread(this);
         myThread.start();
      }
      catch (Exception threadStartEx)
      {
         System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
      }
   }

   /* *****************************************************
    * Stop the running thread (this) and close the progress dialog
    */
   public void stop()
   {
      // Closes the progress dialog and clears myThread. The worker is not interrupted; it stops at
      // its next null check in createNewSectionSchedules, which then returns false.
      try
      {
         if (pBar != null)
         {
            try { pBar.setVisible(false); pBar.dispose(); } catch (Exception pbardisposeEx) {}
         }

         if (myThread != null)
         {
            myThread = null;
         }
      }
      catch (Exception threadStopEx)
      {
         System.out.println("in 'stop()', exception threadStopEx is:  " + threadStopEx);
         System.out.println("possible that the thread is still active");
      }
   }

   /**
    *
    * execute the move or copy
    */
   public void run()
   {
      try
      {
         // must check for null
         if (myThread == null)
            return;

         // Everything after the move dialog, including the student picker and the table refresh,
         // runs on this worker thread.
         performMoveCopy();
      }
      catch (Exception runThreadEx)
      {
         System.out.println("in run(), exception runThreadEx is:  "+runThreadEx);
      }
   }

  /**
     * method to perform the move or copy of the scheduled students from one section to another,
     * then refresh the section tables on the screen
    */
  private void performMoveCopy()
  {
	 // local copies of the move settings; the fields are reset at the end of this method
	  boolean movingSchedsB = mymoveSchedsB;
	  boolean gpFrom1RBool = gpF1RB;
	  boolean gpFrom2RBool = gpF2RB;
	  boolean gpFrom3RBool = gpF3RB;
	  boolean gpFrom4RBool = gpF4RB;
	  boolean gpTo1RBool   = gpT1RB;
	  boolean gpTo2RBool   = gpT2RB;
	  boolean gpTo3RBool   = gpT3RB;
	  boolean gpTo4RBool   = gpT4RB;
	  boolean movingStusBool = mymoveStusB;
	  // Flow: confirm FROM rows are still loaded, reload them, ask which students to take,
	  // optionally park the TO section's rows in the holder section, write new rows into the TO
	  // section, delete the originals when moving, then reload both tables and clear the shared
	  // selection state.
	  try {
		 if (scheduledRS == null || scheduledRS.first() == false ) {
    	    myDialog = new showDialog(this.getContentPane(),
    				"Scheduled students are no longer available in memory" +
    				"\nNo move or copy can be performed", true);
    	    return;
	     }
    // otherwise, begin display and selection of students (if allowed) and/or continue with proper moving		 	     
	    boolean hasStusB = checkForSchedStus(gpFrom1RBool, gpFrom2RBool, gpFrom3RBool, 
					gpFrom4RBool, this.getContentPane(), fromSecS, true, true);
	    // moveSchedsToHolder calls checkForSchedStus, which resets scheduledRS and then stores the
	    // TO rows in it, so the FROM rows are kept here and put back after the holder step.
	    ResultSet mtmpRS = scheduledRS;  // restored after moving to the holder section
		boolean createdOkB = false;
		if (hasStusB) {
		   showStudentSelectDialog();
		   // A real student row is a Vector and prints as a bracketed list, so only the marker
		   // string can equal "CLOSED".
		   if (fromStusV != null && fromStusV.size() == 1 ) {			   
			   String testclosedS = fromStusV.elementAt(0).toString();
			   if (testclosedS == null) testclosedS = "";
			   testclosedS = testclosedS.trim();
			   if (testclosedS.equals("CLOSED")) {
				   myDialog = new showDialog(this.getContentPane(), 
						  "No schedules were changed.", true);
				   fromStusV = new Vector(1,1);  // reset
				   return;
			   }   
		   }
		   // The TO section is emptied into the holder first, then createNewSectionSchedules
		   // writes the picked FROM students into it. A failed holder step returns before any FROM
		   // row is copied, and the refresh at the end is skipped.
		   if (movingStusBool) {
			  boolean heldOkB = moveSchedsToHolder(gpFrom1RBool, gpFrom2RBool, gpFrom3RBool, 
					gpFrom4RBool, gpTo1RBool, gpTo2RBool, gpTo3RBool, gpTo4RBool);
		      scheduledRS = mtmpRS;
		      if (!heldOkB) return;
		      mtmpRS = null; 
	       }
	       // create the schedules in the target section
	       createdOkB = createNewSectionSchedules(scheduledRS, gpFrom1RBool, gpFrom2RBool, gpFrom3RBool, 
					gpFrom4RBool, gpTo1RBool, gpTo2RBool, gpTo3RBool, gpTo4RBool, false);
		}

	   // delete the originating schedule records once the new ones were created
	   if ( (movingSchedsB || fromSecS.equals(holderSecS)) && createdOkB) {       
	    // Delete runs when moving, or whenever the FROM section is the holder, and only after the
	    // new rows were written. This base statement is narrowed below to the picked sidnos and
	    // then run once per FROM period.
	    String delS = "delete from schedprd where scyear = '" + sqlLiteralText(schoolYearS) + "' " +
		        "and scdistrict = '" + sqlLiteralText(schoolDistrictS) + "' and scschool = '" + sqlLiteralText(schoolNumberS) + "' " +
		        "and scsec = '" + sqlLiteralText(fromSecS) + "' ";
	    String inssem1S = "";
	    String inssem2S = "";
	    String inssem3S = "";
	    String inssem4S = "";	   
	    try {
    	     // changeGpsV lists the FROM periods for copyToScheduleChangeBySection; the inssemNS
    	     // strings mark which periods the delete loop runs.
    	     Vector changeGpsV = new Vector(1,1);
	         if (gpFrom1RBool) { inssem1S = "1"; changeGpsV.addElement("1"); }
	         if (gpFrom2RBool) { inssem2S = "2"; changeGpsV.addElement("2"); }
	         if (gpFrom3RBool) { inssem3S = "3"; changeGpsV.addElement("3"); }
	         if (gpFrom4RBool) { inssem4S = "4"; changeGpsV.addElement("4"); }
	         // Builds a quoted IN list from the picks, e.g. sidnos 100 and 205 give '100','205';
	         // blank entries are skipped.
	         String sidnosInListS = "";
	         try {
			    for (int sI=0; sI < selFromStusV.size(); sI++) {
		           String tsidnoS = selFromStusV.elementAt(sI).toString();
		           if (tsidnoS == null) tsidnoS = "";
		           tsidnoS = tsidnoS.trim();
		           if (!tsidnoS.equals("")) {
		    	     if (sidnosInListS.equals("")) {
						sidnosInListS = "'" + tsidnoS + "'"; }
	    	         else { sidnosInListS = sidnosInListS + "," + "'" + tsidnoS + "'"; }
			   	  }
			    }
		     }
		     catch(Exception getdelsids) { getdelsids.printStackTrace(); }
		     if (sidnosInListS.equals("")) {
		        // no selected students: nothing is copied or deleted
		        inssem1S = ""; inssem2S = ""; inssem3S = ""; inssem4S = "";
		     } else {
		        // The rows of the picked students are passed to copyToScheduleChangeBySection
		        // before they are deleted; the holder section is skipped for that step.
		        delS = delS + " and scsidno in (" + sidnosInListS + ") ";
		        if (!fromSecS.equals(holderSecS)) {
		          try { copyToScheduleChangeBySection(schoolYearS, schoolDistrictS, 
						schoolNumberS, fromSecS, changeGpsV); }
		          catch(Exception writesched) { writesched.printStackTrace(); }
		        }
		     }
	         try {
			    System.out.println("in 'performMoveCopy()', about to delete schedule records " +
					  "for originating section");
			    // One delete per period so the row count returned can be taken off that period's
			    // load; for example three rows deleted in period 2 call updateresocnts with -3 for
			    // regp2.
			    if (inssem1S.equals("1")) {
	   	           String delsemS = delS + " and scgrdprd='1' ";			   
			  	   int numdel1I = dlink.executeUpdate(delsemS, false);
			   	   updateresocnts(fromSecS, "1", -numdel1I, 
				    		schoolDistrictS, schoolNumberS, schoolYearS);			   
			   }
			   if (inssem2S.equals("2")) {
				  String delsemS = delS + " and scgrdprd='2' ";			   
				  int numdel2I = dlink.executeUpdate(delsemS, false);			   
				  updateresocnts(fromSecS, "2", -numdel2I, 
				    		schoolDistrictS, schoolNumberS, schoolYearS);			   
			   }
			   if (inssem3S.equals("3")) {
				  String delsemS = delS + " and scgrdprd='3' ";			   
				  int numdel3I = dlink.executeUpdate(delsemS, false);			   
				  updateresocnts(fromSecS, "3", -numdel3I, 
				    		schoolDistrictS, schoolNumberS, schoolYearS);			   
			   }
			   if (inssem4S.equals("4")) {
	  		      String delsemS = delS + " and scgrdprd='4' ";			   
				  int numdel4I = dlink.executeUpdate(delsemS, false);			   
				  updateresocnts(fromSecS, "4", -numdel4I, 
				    		schoolDistrictS, schoolNumberS, schoolYearS);			   
			   }
		   }
		   catch(SQLException delorigEx) { 
			  // A failure stops the remaining period deletes; rows deleted for earlier periods
			  // stay deleted.
			  System.out.println("in 'performMoveCopy()', exception delorigEx is:  " + delorigEx);
			  myDialog = new showDialog(this.getContentPane(),
					   "Unable to delete schedule records for section:  " + fromSecS, true); 
		   }
	 }
	 catch (Exception deleteFromEx) { 
		System.out.println("in 'performMoveCopy()', exception deleteFromEx is:  " + deleteFromEx);
		myDialog = new showDialog(this.getContentPane(),
  			   "DEL - Unable to delete schedule records for section:  " + fromSecS, true); 
	 }  
	// Reverse path: the FROM section is the holder, so a second pass writes the students kept from
	// the TO section into the holder, taking every saved row. forHolderSaveRS is only filled when
	// mymoveStusB was set and the TO section had rows; otherwise the pass returns false at its
	// null check.
	if (fromSecS.equals(holderSecS)) {
	  createdOkB = createNewSectionSchedules(forHolderSaveRS, gpFrom1RBool, gpFrom2RBool, gpFrom3RBool, 
			gpFrom4RBool, gpTo1RBool, gpTo2RBool, gpTo3RBool, gpTo4RBool, true);	
	}	
	}
   }
   catch(Exception performMoveEx) {
      System.out.println("in 'performMoveCopy', exception performMoveEx is:  " + performMoveEx);
   }
   // Reloads the resource rows with the current setup so both tables show the new load counts and
   // no picked rows.
   try {
    // retrieve the section records to refresh the tables on the screen
    ResultSet resoRS = getResoRecs();
    if (resoRS != null) {
      Vector resoV = new Vector(1,1);
      resoV = createResoVector(resoRS);
	  if (resoV != null) {
	     try {
	      if (resoV.size() > 0 ) {
	        createFromScreensTable(resoV);
	        createToScreensTable(resoV);
	     }
	   }
	   catch(Exception displayreso) {
		  System.out.println("exception 'displayreso' is:  " + displayreso.toString());
		  System.out.println("was trying to refresh the master schedule records on the screen");
	   }
	}
  }
  // resoRS can be null here when getResoRecs found nothing; the close error is ignored.
  try { resoRS.close(); }
  catch(Exception cloRSEx) { }
  resoRS = null;	
  // Clears the move state so the next move needs new picks in both tables and a new pass through
  // the move dialog.
  forHolderSaveRS = null;
  mymoveSchedsB = false;
  gpF1RB = false;
  gpF2RB = false;
  gpF3RB = false;
  gpF4RB = false;
  gpT1RB = false;
  gpT2RB = false;
  gpT3RB = false;
  gpT4RB = false;
  mymoveStusB = false;
  fromSecS = "";
  toSecS = "";
  fromTeaS = "";
  toTeaS = "";
  fromCrsS = "";
 }
 catch(Exception refreshreso) { refreshreso.printStackTrace();
   System.out.println("in method 'performMoveCopy', exception 'refreshreso' is:  " + refreshreso.toString());
 }
}

/*****   End of variable declarations for class   *****/

	/**
	 * Move the schedules of the selected students to the new RESO section and
	 * generate their schedule records for each selected grade period
	 */
	private boolean createNewSectionSchedules(ResultSet scheduledRS, boolean gpFrom1RBool,
				boolean gpFrom2RBool, boolean gpFrom3RBool, boolean gpFrom4RBool,
				boolean gpTo1RBool, boolean gpTo2RBool, boolean gpTo3RBool, boolean gpTo4RBool,
				boolean movingTosecToHeaderB){

		// Writes schedprd rows into the TO section from the rows in the passed result set, which
		// shadows the field. The TO section's resource row supplies course, period, room, teacher,
		// days and staff. For each picked, active student and each ticked TO period it calls
		// ScheduleChangeUtility.copyRecord2, deletes the student's existing row there, inserts a
		// new one and adds one to that period's load. Returns true when the loop finishes.
		ResultSet tmpSchedRS = scheduledRS;
		if (tmpSchedRS == null){
			System.out.println("student schedules resultset for old section now null in 'createNewSectionSchedules', returning without generating schedules");
			return false;
		}

		try{

			// Stopped before starting: the progress dialog is closed and false is returned, so
			// performMoveCopy skips the delete step.
			if (myThread == null){
				try{
					pBar.setVisible(false);
					pBar.dispose();
				}catch(Exception pbardisposeEx){}
				return false;
			}

			//show user we are creating the new section now
			try{
				pBar.setVisible(false);
				pBar.dispose();
			}catch(Exception pbardisposeEx){}
					
			// The bar itself is hidden; only the label text changes per student. The progress
			// constructor already shows and centres the dialog, which is then resized and moved to
			// 50,250.
			pBar = new progress(thisFrame, "Creating/Moving student schedules",0,"0");
			pBar.setSize(500,80);
			pBar.setLocation(50,250);
			pBar.label.setText("Wait...");
			pBar.bar.setVisible(false);
			pBar.setVisible(true);
			pBar.repaint();
			pBar.addWindowListener(
				new WindowAdapter(){
					public void windowClosing(WindowEvent e){
						stop();
					}
				}
			);
		
			// A close of the new progress dialog between these steps is caught here before any
			// database read.
			if (myThread == null) return false;
		
			//get the new section (RESO) record
			ResultSet tmpResoRS = getToSectionReso();
	
			// getToSectionReso reads toSecS now, before the holder pass swaps it, so the reverse
			// pass still takes course, room and teacher data from the TO section.
			if (tmpResoRS != null && tmpResoRS.first()){
				//get data out of resultset
				String newcrsS = "";
				String newpdS = "";
				String newroomS = "";
				String newgdS = "";
				String newsecS = "";
				String newteaS = "";
				String newmaxS = "";
				String news1S = "";
				String news2S = "";
				String news3S = "";
				String news4S = "";
				String newgp1S = "";
				String newgp2S = "";
				String newgp3S = "";
				String newgp4S = "";
				String newyrS = "";
				String newdistS = "";
				String newschS = "";
				String newnumpdsS = "";
				String remonS = "";
				String retuesS = "";
				String rewedS = "";
				String rethuS = "";
				String refriS = "";
				String resatS = "";
				String dowS = "";
				String newstaffnumS = "";
				String reteamS = "";
				try{
					//constant data
					newcrsS = tmpResoRS.getString("recourse");
					if (newcrsS == null) newcrsS="";
					newcrsS = newcrsS.trim();
					newpdS = tmpResoRS.getString("reperiod");
					newroomS = tmpResoRS.getString("reroom");
					newgdS = tmpResoRS.getString("regrade");
					if (newgdS == null) newgdS="";
					newgdS = newgdS.trim();
					newsecS = tmpResoRS.getString("resection");
					newteaS = tmpResoRS.getString("reteacher");
					newmaxS = tmpResoRS.getString("remax");
					news1S = tmpResoRS.getString("resemester");
					news2S = tmpResoRS.getString("resemester2");
					news3S = tmpResoRS.getString("resemester3");
					news4S = tmpResoRS.getString("resemester4");
					newgp1S = tmpResoRS.getString("regp1");
					newgp2S = tmpResoRS.getString("regp2");
					newgp3S = tmpResoRS.getString("regp3");
					newgp4S = tmpResoRS.getString("regp4");
					newyrS = tmpResoRS.getString("reyear");
					newdistS = tmpResoRS.getString("redistrict");
					newschS = tmpResoRS.getString("reschool");
					newnumpdsS = tmpResoRS.getString("renumperiods");
					reteamS = tmpResoRS.getString("reteam");
		
					if (newyrS == null) newyrS = "";
					newyrS = newyrS.trim();
					if (newdistS == null) newdistS = "";
					newdistS = newdistS.trim();
					if (newschS == null) newschS = "";
					newschS = newschS.trim();
					if (reteamS == null) reteamS = "";
					reteamS = reteamS.trim();
					if (newnumpdsS == null) newnumpdsS = "";
					newnumpdsS = newnumpdsS.trim();
		
					remonS = tmpResoRS.getString("remon");
					if (remonS == null) remonS = "";
					remonS = remonS.trim();
		
					retuesS = tmpResoRS.getString("retue");
					if (retuesS == null) retuesS = "";
					retuesS = retuesS.trim();
		
					rewedS = tmpResoRS.getString("rewed");
					if (rewedS == null) rewedS = "";
					rewedS = rewedS.trim();
		
					rethuS = tmpResoRS.getString("rethu");
					if (rethuS == null) rethuS = "";
					rethuS = rethuS.trim();
		
					refriS = tmpResoRS.getString("refri");
					if (refriS == null) refriS = "";
					refriS = refriS.trim();
		
					resatS = tmpResoRS.getString("resat");
					if (resatS == null) resatS = "";
					resatS = resatS.trim();

					newstaffnumS = tmpResoRS.getString("restaffnum");
		
				}catch(Exception getnewresoinfoEx){
					System.out.println("in 'createNewSectionSchedules()', exception getnewresoinfoEx is:  "+getnewresoinfoEx);
					myDialog = new showDialog(getContentPane(),
							"Creating new section\n\n"+
							"A problem found while trying to extract\n"+
							"values from new section\n"+
							"No schedule records can be created for\n"+
							"section:  "+toSecS,true);
					return false;
				}
				// Every needed value has been copied out, so the reference is dropped.
				tmpResoRS = null;
		
				// Builds the day string from the Y flags in the order M, T, W, R, F, S; for
				// example Monday, Wednesday and Friday set gives "MWF".
				if (remonS.equalsIgnoreCase("Y")) dowS += "M";
				if (retuesS.equalsIgnoreCase("Y")) dowS += "T";
				if (rewedS.equalsIgnoreCase("Y")) dowS += "W";
				if (rethuS.equalsIgnoreCase("Y")) dowS += "R";
				if (refriS.equalsIgnoreCase("Y")) dowS += "F";
				if (resatS.equalsIgnoreCase("Y")) dowS += "S";
		


				//execute query to find course code for new course
				String courseNumS = "";
				// Looks up the course code by local course and grade. The district may match or be
				// blank, and the school may match, be "700" or be blank. The first row found wins,
				// and no match leaves the code empty.
				String cornumS = "select cocorcode "+
						"from courses where (codistrict = ? or codistrict is null or codistrict='') "+ //course district
						" and (coschool = ? or coschool='700' "+
							"or coschool is null or coschool = '') "+ //course school
						"and cocorlocal = ? and cogdfrom = ? ";
				ResultSet crsRS = null;
				try{
					System.out.println("query to get course number in 'createNewSectionSchedules()' (cornumS) is:  "+cornumS);
					PreparedStatement crsPS = dlink.prepareStatement(cornumS, false);
					crsPS.setString(1, schoolDistrictS);
					crsPS.setString(2, schoolNumberS);
					crsPS.setString(3, newcrsS);
					crsPS.setString(4, newgdS);
					crsRS = crsPS.executeQuery();
				}catch(Exception getcoursenumEx){
					System.out.println("in 'createNewSectionSchedules()', exception getcoursenumEx is:  "+getcoursenumEx);
					System.out.println("query to get course number in 'createNewSectionSchedules()' (cornumS) was:  "+cornumS);
				}
				
				// A failed query leaves crsRS null and the code empty; the inserts still run with
				// an empty sccorcode.
				if (crsRS == null){
					courseNumS = "";
				}else{
					try{
						if (crsRS.first()){
							try{
								courseNumS = crsRS.getString("cocorcode");
								if (courseNumS == null) courseNumS = "";
								courseNumS = courseNumS.trim();
							}catch(Exception extractnumEx){
								System.out.println("in 'createNewSectionSchedules()', exception extractnumEx is:  "+extractnumEx);
								System.out.println("unable to get course code for course/grade:  "+newcrsS+"/"+newgdS);
								courseNumS = "";
							}
						}else{
							courseNumS = "";
						}
					}catch(Exception gofirstcrsEx){
						System.out.println("in 'createNewSectionSchedules()', unable to go to first course record for course:  "+newcrsS+" and grade:  "+newgdS);
						courseNumS = "";
					}
					//close the resultset
					try{
						crsRS.close();
					}catch(Exception closeEx){}
					crsRS = null;
				}
				
				//loop through old section's student schedules
				try{tmpSchedRS.first();}catch(Exception goFirstoldSecEx){
					System.out.println("in 'createNewSectionSchedules', exception goFirstoldSecEx is:  "+goFirstoldSecEx);
					return false;
				}
				
				// The result set was moved to its first row just above, and the do-while below
				// reads from that row.
				String sidS = "";
				String lnameS = "";
				String fnameS = "";
				String midNameS = "";
				// Starting value for the duplicate check; the rows are ordered by scsidno, so one
				// student's period rows arrive one after another.
				String lastSidS = "X";
				
				boolean stuOkB = false;
				
				// New rows take scchangestartdate from startdateS parsed as MM/dd/yyyy,
				// scscheddate from the database's current_date, and scuserchange from lognameS.
				String schedHeadInsertS = "insert into schedprd (scschtype,scsidno,sclname,scfsname,scmidname,scclsprd,scclsrm,scsec,sccorcode,sccor,sctea,scgrade,scyear,scdow,scschool,scstaffnum,scdistrict,scgrdprd,scchangestartdate,scuserchange,scscheddate) values ("+
						"?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,to_date(?,'MM/dd/yyyy'),?,current_date) ";
		
				String schedInsS = "";
				boolean insertCurrgpB = false;
										
				// Kept so toSecS can be restored after the holder pass changes it.
				String tmpOldToSecS = toSecS;
				
				//moving back to the holder (header) section
				if (fromSecS.equals(holderSecS) && movingTosecToHeaderB){
					toSecS = holderSecS;
				}
				
			miscReadStuRecord sr = new miscReadStuRecord();
		
			// One fetch of sidno and team for the school, scanned per student by
			// testShowTeamWarning.
			ResultSet stuteamsRS = sr.fetchStudentRecord(this.schoolYearS, this.schoolDistrictS, this.schoolNumberS,
					"", "", Master.getConnection(), "stsidno,stteam",currDateS,"",true);
		
			sr = null;
		
			do{
				// Checked once per source row so a closed progress dialog stops between students.
				if (myThread == null){
					try{
						pBar.setVisible(false);
						pBar.dispose();
					}catch(Exception pbardisposeEx){}
					return false;
				}
				stuOkB = false;
				try{
					sidS = tmpSchedRS.getString("scsidno");
					if (sidS == null) sidS = "";
					sidS = sidS.trim();
					
					boolean stuselBool = false;
					
					//first determine if we have selected students or not
					if (!movingTosecToHeaderB)
					{
						// The normal pass takes only sidnos found in selFromStusV, so an empty
						// vector writes nobody. The holder pass takes every row.
						if (selFromStusV != null && selFromStusV.size() > 0 && selFromStusV.contains(sidS))
						{
							stuselBool = true;
						}
					}
					else
						stuselBool = true;
					
					if (stuselBool)
					{
						lnameS = tmpSchedRS.getString("sclname");
							
						if (lnameS == null) lnameS = "";
						lnameS = lnameS.trim();
						fnameS = tmpSchedRS.getString("scfsname");
						if (fnameS == null) fnameS = "";
						fnameS = fnameS.trim();
						midNameS = tmpSchedRS.getString("scmidname");
						if (midNameS == null) midNameS = "";
						midNameS = midNameS.trim();
					
										//first determine if this student is currently active
					if (!currDateS.equals("")){
						PreparedStatement stuPS = null;
						ResultSet stuRS = null;
						
						try{
							// Active means a stu0001 row in the TO section's year, district and
							// school with no leave date or a leave date after currDateS. When
							// currDateS is empty, every picked student counts as active.
							String selS = "select recnum from stu0001 where styear = ? and stdistrict = ? and stschool = ? and stsidno = ? and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
							stuPS = dlink.prepareStatement(selS, false);
							stuPS.setString(1, newyrS);
							stuPS.setString(2, newdistS);
							stuPS.setString(3, newschS);
							stuPS.setString(4, sidS);
							stuPS.setString(5, currDateS);
							stuRS = stuPS.executeQuery();
						}catch(Exception checkactivestu){
							System.out.println("exception checkactivestu is:  "+checkactivestu);
						}
						
						try{							
							if (stuRS != null && stuRS.first()) stuOkB = true;
						}catch(Exception checkactiveinfo){
							System.out.println("exception checkactiveinfo is:  "+checkactiveinfo);
						}
						
						try{
							stuRS.close();
							stuRS = null;
						}catch(Exception closesturs){}
						}else{
							stuOkB = true;
						}
					}
				}catch(Exception getstuschedInfoEx){
					System.out.println("in 'creatNewSection()', exception getstuschedInfoEx is:  "+getstuschedInfoEx);
					System.out.println("was trying to get student schedule information for old section moving from");
				}
				
				// Skips later period rows of a student already handled; rows 100/1, 100/2 and
				// 205/1 process 100 once and 205 once.
				if (stuOkB && !sidS.equals(lastSidS)){
					
					
					// Shows a modal warning, blocking this thread until dismissed, when both team
					// values are set and differ.
					testShowTeamWarning(stuteamsRS, reteamS, getContentPane(),sidS,toSecS,lnameS,fnameS);
					
					// Periods 1 to 4; only ticked TO periods reach the copy, delete and insert
					// steps.
					for (int nxtGrdPrdI=1;nxtGrdPrdI<5;nxtGrdPrdI++){
						// Checked per period so a stop between periods leaves the remaining
						// periods untouched.
						if (myThread == null){
							try{
								pBar.setVisible(false);
								pBar.dispose();
							}catch(Exception pbardisposeEx){}
							return false;
						}
						
						//check if gp has this course
						if ( (nxtGrdPrdI == 1 && gpTo1RBool) || 
							(nxtGrdPrdI == 2 && gpTo2RBool) || 
							(nxtGrdPrdI == 3 && gpTo3RBool) || 
							(nxtGrdPrdI == 4 && gpTo4RBool) ){
							//move this student into this course
						
							try{
								// copyRecord2 receives the student, course, period and TO section
								// with the server-formatted start date before the existing row is
								// deleted.
								ScheduleChangeUtility.copyRecord2(Master.getConnection(),
										newdistS, newschS, newyrS,
										sidS, newcrsS,
										String.valueOf(nxtGrdPrdI), myMaster, toSecS, StringUtil.formatServerDate(startdateS));
								
							}catch(Exception writesched){
								writesched.printStackTrace();
							}
							
							try{
								// Removes the student's current row in this TO section and period
								// so a merge does not create a second one; the load drops by the
								// rows deleted, e.g. one row gives -1.
								String delS = "delete from schedprd where scyear=? and scdistrict=? and scschool=? and scsidno=? and scsec=? and scgrdprd=?";
								PreparedStatement dPS = Master.getConnection().prepareStatement(delS);
								dPS.setString(1, newyrS);
								dPS.setString(2, newdistS);
								dPS.setString(3, newschS);
								dPS.setString(4, sidS);
								dPS.setString(5, toSecS);
								dPS.setString(6, String.valueOf(nxtGrdPrdI));
								int delcntI = dPS.executeUpdate();
								if (delcntI > 0) updateresocnts(toSecS, String.valueOf(nxtGrdPrdI), -(delcntI), newdistS, newschS, newyrS);
							}catch(Exception delexist){
								delexist.printStackTrace();
							}

						}

						boolean inschedBool = false;
						try{
							// Runs for every period, ticked or not; a true result marks the new
							// row with scschtype "A", otherwise the type is blank.
							scCheckExistingSchedRec cr = new scCheckExistingSchedRec(myMaster,newyrS,newdistS,newschS,sidS,newcrsS,newgdS,true,true,true);
							if (cr != null) inschedBool = cr.checkexisting();
						}catch(Exception checkexist1){
							checkexist1.printStackTrace();
							System.out.println("exception checkexist1 in 'scMoveScheduledStus.java' is:  "+checkexist1);
						}
						
						//insert new schedule record
						sidS = mutil.trimData(sidS,9);
						lnameS = mutil.trimData(lnameS,25);
						fnameS = mutil.trimData(fnameS,25);
						midNameS = mutil.trimData(midNameS,25);
						newpdS = mutil.trimData(newpdS,2);
						newroomS = mutil.trimData(newroomS,6);
						courseNumS = mutil.trimData(courseNumS,12);
						newcrsS = mutil.trimData(newcrsS,16);
						newteaS = mutil.trimData(newteaS,25);
						newgdS = mutil.trimData(newgdS,2);
						newyrS = mutil.trimData(newyrS,4);
						dowS = mutil.trimData(dowS,7);
						newschS = mutil.trimData(newschS,9);
						newstaffnumS = mutil.trimData(newstaffnumS,9);
						newdistS = mutil.trimData(newdistS,6);
						
						schedInsS = schedHeadInsertS;
						String schtypeS = inschedBool ? "A" : "";
						
						insertCurrgpB = false;
						String inssemS = "";

						// Repeats the ticked-period test to set the period value; an unticked
						// period leaves insertCurrgpB false and inserts nothing.
						switch(nxtGrdPrdI){
						case 1:
							if (gpTo1RBool){
								insertCurrgpB = true;
								inssemS = "1";
							}
							break;
						case 2:
							if (gpTo2RBool){
								insertCurrgpB = true;
								inssemS = "2";
							}
							break;
						case 3:
							if (gpTo3RBool){
								insertCurrgpB = true;
								inssemS = "3";
							}
							break;
						case 4:
							if (gpTo4RBool){
								insertCurrgpB = true;
								inssemS = "4";
							}
							break;
						}
						
						// The label names the student now being written, which is all the progress
						// dialog shows.
						try{
							pBar.label.setText("Moving student: "+lnameS+", "+fnameS+" - to section:  "+toSecS);
							pBar.setVisible(true);
							pBar.repaint();
						}catch(Exception createnewpBarupdateEx){
							System.out.println("inside of 'createNewSectionSchedules()', exception createnewpBarupdateEx is:  "+createnewpBarupdateEx);
							System.out.println("problem updating pBar to show who is getting processed");
						}
						
						// Inserts one row and adds 1 to its period load; a student placed in
						// periods 1 and 2 raises regp1 and regp2 by 1 each.
						if (insertCurrgpB){
							PreparedStatement insPS = null;
							try{
								insPS = Master.getConnection().prepareStatement(schedInsS);
								insPS.setString(1, schtypeS);
								insPS.setString(2, sidS);
								insPS.setString(3, lnameS);
								insPS.setString(4, fnameS);
								insPS.setString(5, midNameS);
								insPS.setString(6, newpdS);
								insPS.setString(7, newroomS);
								insPS.setString(8, toSecS);
								insPS.setString(9, courseNumS);
								insPS.setString(10, newcrsS);
								insPS.setString(11, newteaS);
								insPS.setString(12, newgdS);
								insPS.setString(13, newyrS);
								insPS.setString(14, dowS);
								insPS.setString(15, newschS);
								insPS.setString(16, newstaffnumS);
								insPS.setString(17, newdistS);
								insPS.setString(18, inssemS);
								insPS.setString(19, startdateS);
								insPS.setString(20, lognameS);
								insPS.executeUpdate();
								
								if (insertCurrgpB && (inssemS.equals("1") || inssemS.equals("2") || inssemS.equals("3") || inssemS.equals("4"))){
									updateresocnts(toSecS, inssemS, 1, newdistS, newschS, newyrS);
								}
		
							}catch(SQLException insertnewSchedEx){
								System.out.println("in 'createNewSectionSchedules',exception insertnewSchedEx is:  "+insertnewSchedEx);
								System.out.println(insertnewSchedEx.toString());
								// An insert error is shown for this student and the loop goes on
								// with the next period and student.
								myDialog = new showDialog(getContentPane(),
									"Unable to create new schedule record\n"+
									"for section:  "+toSecS+"\n"+
									"for sidno: "+sidS,true);
							}finally{
								try{
									if (insPS != null) insPS.close();
								}catch(Exception closeinsEx){}
							}
						}
					
		
					}//loop through next grade period
				}
				// Updated for skipped rows too, so the duplicate check follows the row order
				// rather than only written students.
				lastSidS = sidS;
			}while(tmpSchedRS.next());
		
		
				// Restores the TO section after a holder pass, so the finish message and later
				// code see the original section.
				toSecS = tmpOldToSecS;

				//Tell user you are finished with new section
				myDialog = new showDialog(getContentPane(),
					"Finished creating new schedule records\n"+
					"for section:  "+toSecS,true);
	
			tmpSchedRS = null;
			try{
				tmpSchedRS.close();
			}catch(Exception closeEx){}
	
				try{
					pBar.setVisible(false);
					pBar.dispose();
				}catch(Exception pbardisposeEx){}
				// Reaching this point means the loop finished; individual insert failures do not
				// change the result.
				return true;
			}//no reso
		// Reached when the TO section's resource row is missing or its query failed.
		myDialog = new showDialog(getContentPane(),
			"New section's master schedule\n"+
			"record is no longer available\n"+
			"No student schedules can be moved",true);
			return false;
		}catch(Exception createNewSecEx){
		
			System.out.println("in 'createNewSectionSchedules', exception createNewSecEx is:  "+createNewSecEx);
			myDialog = new showDialog(getContentPane(),
					"Problem generating the new section's student schedules\n"+
					"for section:  "+toSecS,true);
				return false;
		}

	}

  /**
   * Adds upcntI, negative to subtract, to the regpN load of one section for period insemeS, then
   * sets the load to 0 if it went below zero. Blank arguments or a zero count return without
   * touching the database.
   */
  private void updateresocnts(String insectS, String insemeS,
                              int upcntI, String indistS,
                              String inschS, String inyearS)
  {
  PreparedStatement ps = null;

  try {

    // don't allow any empty params to be passed
    if(insemeS == null) insemeS = "";
    insemeS = insemeS.trim();
    if(insemeS.equals("")) {
      return;
    }

    if(insectS == null) insectS = "";
    insectS = insectS.trim();
    if(insectS.equals("")) {
      return;
    }

    if(upcntI == 0) {
      return;
    }

    if(indistS == null) indistS = "";
    indistS = indistS.trim();
    if(indistS.equals("")) {
      return;
    }

    if(inschS == null) inschS = "";
    inschS = inschS.trim();
    if(inschS.equals("")) {
      return;
    }

    if(inyearS == null) inyearS = "";
    inyearS = inyearS.trim();
    if(inyearS.equals("")) {
      return;
    }

    String upcntS = "update ";
    String gpelementS = "";
    // Only periods 1 to 4 build an update; any other value leaves no "resource set" text, so the
    // check below skips the query.
    if(insemeS.equals("1")) {
      upcntS += "resource set regp1 = regp1 + ? ";
      gpelementS = "regp1";
    }
    else if(insemeS.equals("2")) {
      upcntS += "resource set regp2 = regp2 + ? ";
      gpelementS = "regp2";
    }
    else if(insemeS.equals("3")) {
      upcntS += "resource set regp3 = regp3 + ? ";
      gpelementS = "regp3";
    }
    else if(insemeS.equals("4")) {
      upcntS += "resource set regp4 = regp4 + ? ";
      gpelementS = "regp4";
    }
    upcntS += "where reyear = ? and redistrict = ? and reschool = ? " +
              "and resection = ? ";
    if(upcntS.indexOf("resource set") > -1) {
      ps = dlink.prepareStatement(upcntS, false);
      ps.setInt(1, upcntI);
      ps.setString(2, inyearS);
      ps.setString(3, indistS);
      ps.setString(4, inschS);
      ps.setString(5, insectS);
      ps.executeUpdate();

      // now check if the count has gone negative;
      // if so, set it to zero
      try {
        String mselS = "select "+gpelementS+" from resource where ";
        mselS += "reyear=? and redistrict=? and reschool=? ";
        mselS += "and resection=?";
        PreparedStatement rPS = dlink.prepareStatement(mselS, false);
        rPS.setString(1, inyearS);
        rPS.setString(2, indistS);
        rPS.setString(3, inschS);
        rPS.setString(4, insectS);
        ResultSet mtmpRS = rPS.executeQuery();
        // Clamp step: regp2 at 2 with -3 applied gives -1, which is then set to 0.
        if(mtmpRS != null && mtmpRS.first()) {
          String lcntS = mtmpRS.getString(gpelementS);
          if(lcntS == null) lcntS = "";
          lcntS = lcntS.trim();
          if(!lcntS.equals("")) {
            int lcntI = Integer.parseInt(lcntS);
            if(lcntI < 0) {
              String fixS = "update resource set "+gpelementS+" = 0 ";
              fixS += "where reyear=? and redistrict=? and reschool=? ";
      		 fixS += "and resection=?";
              rPS = dlink.prepareStatement(fixS, false);
              rPS.setString(1, inyearS);
              rPS.setString(2, indistS);
              rPS.setString(3, inschS);
              rPS.setString(4, insectS);
              rPS.executeUpdate();
            }
          }
        }
      } catch(Exception setnegs) { setnegs.printStackTrace(); }
    }
  }
  catch(Exception upresocnts) {
    System.out.println("in method 'updateresocnts', exception "
      + "upresocnts is:  " + upresocnts);
  }
  }

  /**
   * Sets load counts to zero for one section; blank key values return early. All four period
   * strings blank zeroes regp1 to regp4; otherwise only the non-blank ones, e.g. "1" and "3" give
   * "regp1 = 0 , regp3 = 0".
   */
  private void clearresocntsbysection(String insectS, String indistS, 
      String inschS, String inyearS, String delsem1S, String delsem2S,
      String delsem3S, String delsem4S) {

    PreparedStatement ps = null;
    try {

      if(insectS == null) insectS = "";
      insectS = insectS.trim();
      if(insectS.equals("")) {
        return;
      }

      if(indistS == null) indistS = "";
      indistS = indistS.trim();
      if(indistS.equals("")) {
        return;
      }

      if(inschS == null) inschS = "";
      inschS = inschS.trim();
      if(inschS.equals("")) {
        return;
      }

      if(inyearS == null) inyearS = "";
      inyearS = inyearS.trim();
      if(inyearS.equals("")) {
        return;
      }

      String upcntS = "";
      // if all the delete semvars are blank, zero the counts of all
      // semesters for the record ...
      // otherwise, just zero the passed in count vars
      if(delsem1S.equals("") && delsem2S.equals("") && 
         delsem3S.equals("") && delsem4S.equals("")) {
        upcntS = "update resource set regp1 = 0, regp2 = 0, regp3 = 0, "+
          "regp4 = 0 where reyear = ? and redistrict = ? and reschool = ? " +
          "and resection = ? ";

      }
      else {

        upcntS = "update resource set ";
        if(!delsem1S.equals("")) upcntS += " regp1 = 0 ";
        if(!delsem2S.equals("")) {
          // A comma goes in front only when an earlier regp assignment is already in the
          // statement.
          if(upcntS.indexOf("regp", 0) > -1) 
            upcntS += ", regp2 = 0 ";
          else
            upcntS += " regp2 = 0 ";
        }
        if(!delsem3S.equals("")) {
          if(upcntS.indexOf("regp", 0) > -1) 
            upcntS += ", regp3 = 0 ";
          else 
            upcntS += " regp3 = 0 ";
        }
        if(!delsem4S.equals("")) {
          if(upcntS.indexOf("regp", 0) > -1) 
            upcntS += ", regp4 = 0 ";
          else 
            upcntS += " regp4 = 0 ";
        }
        upcntS += "where reyear = ? and redistrict = ? " +
                "and reschool = ? and resection = ? ";   

      }

      if(!upcntS.equals("")) {
        ps = dlink.prepareStatement(upcntS, false);
        ps.setString(1, inyearS);
        ps.setString(2, indistS);
        ps.setString(3, inschS);
        ps.setString(4, insectS);
        System.out.println("query to ZERO a reso count is:  " + ps.toString());
        ps.executeUpdate();
      }
      else {
        System.out.println("unable to zero out a count because parameters " +
                           "not allowing it");
      }
      try {
        ps.close();
        ps = null;
      } catch (Exception closeps) { }
    } 
    catch(Exception upresocnts) {
      System.out.println("in method 'clearresocntsbysection', exception "
        + "upresocnts is:  " + upresocnts);
    }
  } // end clearresocntsbysection method

  /**
   *  this method does the process of moving schedules into the holder
   *  section, so that they can be moved into the tosection
   */  
  private boolean moveSchedsToHolder(boolean gpFrom1RB, boolean gpFrom2RB,
    boolean gpFrom3RB, boolean gpFrom4RB, boolean gpTo1RB, boolean gpTo2RB,
    boolean gpTo3RB, boolean gpTo4RB) {
      
    // Parks the TO section's rows for the TO periods in the holder section, or deletes them when
    // the FROM section is the holder. It first makes sure the holder's resource row exists and,
    // with the user's consent, clears students already in the holder. Returns true when there was
    // nothing to park or every period went through, false on refusal or failure.
    String queryS = "";
    // Cleared so a failed run leaves nothing for the reverse pass in performMoveCopy.
    forHolderSaveRS = null;

    try {  // here to wrap whole method
      boolean holderCreatedB = false;

      // first, check for existence of holder section's master schedule record
      ResultSet resotmpRS = null;
      queryS = "select * from resource where reyear = ? "+
        "and redistrict = ? and reschool = ? "+
        "and resection = ?";
      resotmpRS = null;
      try {
        System.out.println("query to check for holder section number:  " +
                           holderSecS + " is:  " + queryS);
        PreparedStatement holdPS = dlink.prepareStatement(queryS, false);
        holdPS.setString(1, schoolYearS);
        holdPS.setString(2, schoolDistrictS);
        holdPS.setString(3, schoolNumberS);
        holdPS.setString(4, holderSecS);
        resotmpRS = holdPS.executeQuery();
      }
      catch(Exception sel999Ex) {
        System.out.println("in 'moveSchedsToHolder()', exception sel999Ex "+
                           "is:  " + sel999Ex);
        myDialog = new showDialog(this.getContentPane(),
          "Unable to determine if master sched. record:\n" +
          "with section number "+holderSecS+" exists\n" +
          "Students will not be moved to holder section"+
          "\nnumber:  "+holderSecS, true);
        // When the holder lookup itself fails, nothing is moved and performMoveCopy returns before
        // copying.
        return false;
      }

      // if the query gave no result set, try to create the holder record
      if(resotmpRS == null) 
        holderCreatedB = createHolderReso(false);
      try {
        // otherwise test whether the holder record exists
        if(!holderCreatedB) {
          // With no holder row, one is inserted from the TO section's values; with an existing row
          // it is deleted and inserted again, and the flag is set true whatever createHolderReso
          // returns.
          if(!resotmpRS.first()) 
            // no holder record yet, create one
            holderCreatedB = createHolderReso(false);
          else {
            // holder record exists, recreate it
            holderCreatedB = createHolderReso(true);
            holderCreatedB = true;
          }
        }
      } 
      catch(Exception testFirstHoldEx) {
        System.out.println("in 'moveSchedsToHolder()', exception "+
          "testFirstHoldEx is:  " + testFirstHoldEx);
        myDialog = new showDialog(this.getContentPane(),
          "FIRST - Unable to determine if master sched. record:\n" +
          "with section number "+holderSecS+" exists\n" +
          "Students will not be moved to holder section" +
          "\nnumber:  "+holderSecS, true);
        holderCreatedB = false;
      }
      // if we now could not establish or create a holder section
      // master schedule record, we cannot move these students
      // anywhere
      if(!holderCreatedB) {
        // Without a holder resource row there is nowhere to put the TO students, so the move ends
        // here.
        myDialog = new showDialog(this.getContentPane(),
          "Unable to create 'holder' master sched. record:\n" +
          "with section number "+holderSecS+" programatically\n" +
          "Students will not be moved to holder section" +
          "\nnumber:  "+holderSecS+"\n\n" +
          "Try to create it using the master schedule editor", true);
        return false;
      }

      // somebody could be scheduled in the holding section - these
      // students have to be moved out or deleted before this move occurs
      boolean hasStusB = checkForSchedStus(true, true, true, true, 
                           this.getContentPane(), holderSecS, false, false);
      int moveI = -1;
      if(hasStusB && !fromSecS.equals(holderSecS)) {
        // Shown only when the holder has students and is not the FROM section. Null options give
        // the standard Yes and No buttons; only No continues, deleting the holder's rows and
        // zeroing its loads.
        moveI = JOptionPane.showOptionDialog(this,
                   "Students are scheduled in holder section:  "+holderSecS+
                   "\nmove then out?\n\n<NO> - They will be DELETED program"+
                   "atically\n\n<YES> - YOU NEED TO 'RESCHEDULE' THEM MANUALLY\n"+
                   "then try your section move again",
                   "Move schedules from holder record",
                   JOptionPane.YES_NO_OPTION,
                   JOptionPane.ERROR_MESSAGE,
                   null, null, null); 
        // only <NO> goes on, deleting the holder section's schedules
        if(moveI != JOptionPane.NO_OPTION)
          return false;
        else {
          // user consents to delete - blanket delete the schedule
          // records of the holding section
          String delS = "delete from schedprd where scyear = ? "+
              "and scdistrict = ? and scschool = ? "+
              "and scsec = ? ";
          try {
            System.out.println("in 'moveSchedsToHolder()', stmt to "+
              "delete holder records is (delS):  " + delS);
            PreparedStatement delPS = dlink.prepareStatement(delS, false);
            delPS.setString(1, schoolYearS);
            delPS.setString(2, schoolDistrictS);
            delPS.setString(3, schoolNumberS);
            delPS.setString(4, holderSecS);
            delPS.executeUpdate();
            // zero the holder section's counts for all semesters
            clearresocntsbysection(holderSecS, schoolDistrictS, schoolNumberS, 
              schoolYearS, "", "", "", "");
          }
          catch(SQLException deleteHoldEx) {
            System.out.println("in 'moveSchedsToHolder()', exception "+
              "deleteHoldEx is:  " + deleteHoldEx);
            System.out.println("sqlexception string is:  "+deleteHoldEx.toString());
            myDialog = new showDialog(this.getContentPane(),
              "Unable to programatically delete schedule records\n"+
              "from holder section:  "+holderSecS+"\n\n" +
              "You need to do this manually", true);
            return false;
          }
        } 
      } // end of no to 'deleted holdsec scheds'

      // now we're ready to MOVE existing schedules of the to section into
      // the holding area, so the eventual move can take place

      // check that there are students to move, and keep their records
      // in case the action needs to be undone later
      hasStusB = checkForSchedStus(gpTo1RB, gpTo2RB, gpTo3RB, gpTo4RB, 
                           this.getContentPane(), toSecS, false, true);
      // Returns true when the to section has no scheduled students, since there is nothing to
      // store; no holder move or count change happens in that case.
      if(!hasStusB || scheduledRS == null) return (true);
      else {
        // The TO rows are kept before they change so performMoveCopy can write them into the
        // holder when the FROM section is the holder.
        forHolderSaveRS = scheduledRS;
        String updateholdS = "";
        // Relabelling sets scsec from the TO section to the holder and stamps the start date and
        // login; executeScheduleMove binds these in that order.
        if(!fromSecS.equals(holderSecS)) {
          // move the to section's schedules into the holder section
          updateholdS = "update schedprd set scsec = ?, "+
              "scchangestartdate=to_date(?,'MM/dd/yyyy'), "+
              "scuserchange=? "+
              "where scsec = ? "+
              "and scyear = ? "+
              "and scdistrict = ? and scschool = ? ";
        }
        else {
          // the from section is the holder section:
          // delete the to section's schedules instead
          updateholdS = "delete from schedprd where scsec = ? "+
              "and scyear = ? "+
              "and scdistrict = ? and scschool = ? ";
        }

        // semesters that info has been 'moved to'
        String inssem1S = "";
        String inssem2S = "";
        String inssem3S = "";
        String inssem4S = "";

        // build our vector to check semesters against
        Vector changeGpsV = new Vector(1,1);
        // changeGpsV feeds copyToScheduleChangeBySection; the inssemNS strings select which
        // periods run below.
        if(gpTo1RB) {
          inssem1S = "1";
          changeGpsV.addElement("1");
        }
        if(gpTo2RB) {
          inssem2S = "2";
          changeGpsV.addElement("2");
        }
        if(gpTo3RB) {
          inssem3S = "3";
          changeGpsV.addElement("3");
        }
        if(gpTo4RB) {
          inssem4S = "4";
          changeGpsV.addElement("4");
        }
        // record the schedule changes of the to section first
        try {
          try {
            // The TO rows go to copyToScheduleChangeBySection before they change; its sidno filter
            // uses selFromStusV.
            copyToScheduleChangeBySection(schoolYearS, schoolDistrictS, 
            schoolNumberS, toSecS, changeGpsV);
          }
          catch (Exception writesched) { writesched.printStackTrace(); }

          int numdel1I = 0;
          int numdel2I = 0; 
          int numdel3I = 0;
          int numdel4I = 0;
          // now, decrement from the count for the to section, whether
          // this is the holder section, or a real section
          if(inssem1S.equals("1")) {
            // Per period: four rows relabelled in period 1 raise the holder's regp1 by 4 and lower
            // the TO section's by 4, while a delete only lowers the TO section.
            String delsemS = updateholdS + " and scgrdprd='1' ";
            numdel1I = executeScheduleMove(delsemS);
            if(delsemS.startsWith("delete")) {
              updateresocnts(toSecS, "1", -numdel1I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
            else {
              // increment hold section resource resource count
              updateresocnts(holderSecS, "1", numdel1I, 
                    schoolDistrictS, schoolNumberS, schoolYearS);
              // decrement to section resource count, too
              updateresocnts(toSecS, "1", -numdel1I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
          }
          if(inssem2S.equals("2")) {
            String delsemS = updateholdS + " and scgrdprd='2' ";
            numdel2I = executeScheduleMove(delsemS);
            if(delsemS.startsWith("delete")) {
              updateresocnts(toSecS, "2", -numdel2I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
            else {
              // increment hold section resource resource count
              updateresocnts(holderSecS, "2", numdel2I, 
                    schoolDistrictS, schoolNumberS, schoolYearS);
              // decrement to section resource count, too
              updateresocnts(toSecS, "2", -numdel2I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
          }
          if(inssem3S.equals("3")) {
            String delsemS = updateholdS + " and scgrdprd='3' ";
            numdel3I = executeScheduleMove(delsemS);
            if(delsemS.startsWith("delete")) {
              updateresocnts(toSecS, "3", -numdel3I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
            else {
              // increment hold section resource resource count
              updateresocnts(holderSecS, "3", numdel3I, 
                    schoolDistrictS, schoolNumberS, schoolYearS);
              // decrement to section resource count, too
              updateresocnts(toSecS, "3", -numdel3I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
          }
          if(inssem4S.equals("4")) {
            String delsemS = updateholdS + " and scgrdprd='4' ";
            numdel4I = executeScheduleMove(delsemS);
            if(delsemS.startsWith("delete")) {
              updateresocnts(toSecS, "4", -numdel4I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
            else {
              // increment hold section resource resource count
              updateresocnts(holderSecS, "4", numdel4I, 
                    schoolDistrictS, schoolNumberS, schoolYearS);
              // decrement to section resource count, too
              updateresocnts(toSecS, "4", -numdel4I, 
                  schoolDistrictS, schoolNumberS, schoolYearS);
            }
          }
          return(true);
        } 
        catch(SQLException updatetoholderEx) {
          // Rows already relabelled or deleted for earlier periods stay that way.
          System.out.println("in 'moveSchedsToHolder', exception "+
            "updatetoholderEx is:  " + updatetoholderEx);
          // check to see if switching sections, to allow error message
          // to accurately describe action that just FAILED!
          if(!fromSecS.equals(holderSecS)) {
            myDialog = new showDialog(this.getContentPane(),
              "Unable to convert schedule records from section:  " +
                toSecS + "\n" +
              "to holder section:  " + holderSecS, true);
            return(false);
          }
          else {
            myDialog = new showDialog(this.getContentPane(),
              "Unable to remove schedule records for 'to' section:  " +
                toSecS + "\n" +
              "to setup move into holder section", true);
            return(false);
          }
        }
      } // end of having scheds for to section

    } // end of method-wrapping try
    catch(Exception movetonineEx) {
      System.out.println("in 'moveSchedsToHolder', exception "+
        "movetonineEx is:  " + movetonineEx);
      myDialog = new showDialog(this.getContentPane(),
                "Unable to store students in holder section\n"+
                "No students schedules were changed", true);
      return(false);
    } 
  } // end of moveSchedsToHolder

  /**
   * Binds a statement built in moveSchedsToHolder. An update takes holder section, start date and
   * login as parameters 1 to 3 and the shared where values as 4 to 7; a delete starts with toSecS
   * as parameter 1. The period filter is literal text and needs no parameter. Returns the rows
   * changed.
   */
  private int executeScheduleMove(String stmtS) throws Exception {
    PreparedStatement movePS = dlink.prepareStatement(stmtS, false);
    int idx = 1;
    if(!stmtS.startsWith("delete")) {
      movePS.setString(idx++, holderSecS);
      movePS.setString(idx++, startdateS);
      movePS.setString(idx++, lognameS);
    }
    movePS.setString(idx++, toSecS);
    movePS.setString(idx++, schoolYearS);
    movePS.setString(idx++, schoolDistrictS);
    movePS.setString(idx, schoolNumberS);
    return movePS.executeUpdate();
  }

  /**
   * Fetches the TO section's resource row for the current site; returns null after a message on
   * failure.
   */
  private ResultSet getToSectionReso() {
    ResultSet newRS = null;
    String getnewS = "select * from resource where reyear = ? "+
      "and redistrict = ? and reschool = ? "+
      "and resection = ?";
    try {
      System.out.println("in 'getToSectionReso()', query to fetch mast. sched. "+
                         "rec for 'to' sec is:  " + getnewS);
      PreparedStatement newPS = dlink.prepareStatement(getnewS, false);
      newPS.setString(1, schoolYearS);
      newPS.setString(2, schoolDistrictS);
      newPS.setString(3, schoolNumberS);
      newPS.setString(4, toSecS);
      newRS = newPS.executeQuery();
      return(newRS);
    } 
    catch(Exception getnewresoEx) {
      System.out.println("in 'getToSectionReso()', exception "+
                         "getnewresoEx is:  " + getnewresoEx);
      myDialog = new showDialog(this.getContentPane(),
        "Problem fetching new section's master schedule\n"+
        "record.  No students can be moved", true);
      return(null);
    }
  }

 /**
  * creates the 'holding' resource (master schedule) record.  <br>
  * the resource record of the 'to' section is fetched, and its values are copied into a new resource
  * record with the holding section number.  If requested, the existing holding record is deleted first.
  * Returns true if the new holding record was created.
  */

 private boolean createHolderReso(boolean recreateResoB) {

  // When the TO query fails or finds no row, the copied fields stay empty strings; the holder
  // defaults further down are used only when reading a found row throws.
  ResultSet newRS = null;

  boolean newResoB = false;

  String getnewS = "select * from resource where reyear = '"+sqlLiteralText(schoolYearS)+"' "+
                   "and redistrict = '"+sqlLiteralText(schoolDistrictS)+"' and reschool = '"+sqlLiteralText(schoolNumberS)+"' "+
                   "and resection = '"+sqlLiteralText(toSecS)+"'";

  //first, fetch info of the *new* section to process [the master schedule record for it] so we can set up appropriate
  //values, if a rec. exists for the sec.
  try {

   System.out.println("in 'createHolderReso()', query to fetch mast. sched. rec for 'to' sec is:  "+getnewS );
   newRS = dlink.executeQuery(getnewS,false);

  } catch (Exception getnewresoEx) {
   System.out.println("in 'createHolderReso()', exception getnewresoEx is:  "+getnewresoEx );
  }

  // A non-null result only means the query ran; the first() check below decides whether a row
  // exists.
  if (newRS != null) {
   newResoB = true;
  }

  //if we can fetch first rec. easily and without problems, we know it exists.
  try {

   if (newResoB) {
    if (!newRS.first()) {
     newResoB = false;
    }
   }

  } catch (Exception newFirstEx) {
    System.out.println("in 'createHolderReso()', exception newFirstEx is:  "+newFirstEx );
    newResoB = false;
  }

        //fetch current master schedule (resource) record and
        //process, if the section exists in the resource file
        String oldcrsS = "";

        String oldpdS = "";

        String oldroomS = "";

        String oldgdS   = "";

        String oldsecS  = "";

        String oldteaS  = "";

        String oldmaxS  = "";

        String olds1S   = "";

        String olds2S   = "";

        String olds3S   = "";

        String olds4S   = "";

        String oldgp1S  = "";

        String oldgp2S  = "";

        String oldgp3S  = "";

        String oldgp4S  = "";

        String oldyrS  = "";

        String olddistS   = "";

        String oldschS    = "";

        String oldnumpdsS = "";

        String oldstaffnumS = "";


  //fetch info!  fall back to holder defaults if reading the record fails

  if (newResoB) {

   try {

    oldcrsS   = newRS.getString("recourse");

    oldpdS    = newRS.getString("reperiod");

    oldroomS  = newRS.getString("reroom");

    oldgdS    = newRS.getString("regrade");

    oldsecS   = newRS.getString("resection");

    oldteaS   = newRS.getString("reteacher");

    oldmaxS   = newRS.getString("remax");

    olds1S    = newRS.getString("resemester");

    olds2S    = newRS.getString("resemester2");

    olds3S    = newRS.getString("resemester3");

    olds4S    = newRS.getString("resemester4");

    oldgp1S   = newRS.getString("regp1");

    oldgp2S   = newRS.getString("regp2");

    oldgp3S   = newRS.getString("regp3");

    oldgp4S   = newRS.getString("regp4");

    oldyrS     = newRS.getString("reyear");

    olddistS   = newRS.getString("redistrict");

    oldschS    = newRS.getString("reschool");

    oldnumpdsS = newRS.getString("renumperiods");

    if (oldnumpdsS == null) { oldnumpdsS = ""; }

    oldnumpdsS = oldnumpdsS.trim();

    oldstaffnumS = newRS.getString("restaffnum");


   } catch (Exception getnewresoinfoEx) {
    // Fallback values give the holder row a readable course and teacher and zero loads.
    System.out.println("in 'createHolderReso()', exception getnewresoinfoEx is:  "+getnewresoinfoEx );
    newResoB  = false;

    oldcrsS   = "HOLDER COURSE";
    oldpdS    = "01";
    oldroomS  = "";
    oldgdS    = "00";
    oldsecS   = "";
    oldteaS   = "HOLDER TEA";
    oldmaxS   = "0";
    olds1S    = "";
    olds2S    = "";
    olds3S    = "";
    olds4S    = "";
    oldgp1S   = "0";
    oldgp2S   = "0";
    oldgp3S   = "0";
    oldgp4S   = "0";
    oldyrS     = schoolYearS;
    olddistS   = schoolDistrictS;
    oldschS    = schoolNumberS;
    oldnumpdsS = "";

   }

  }

  //only bother trying to drop the old 'holding' record if the user wants us to create a new one
  if (recreateResoB) {

   // Recreate path: the existing holder resource row is removed first; a failure is reported and
   // the insert below still runs.
   String delS = "delete from resource where reyear = '"+sqlLiteralText(schoolYearS)+"' "+
                 "and redistrict = '"+sqlLiteralText(schoolDistrictS)+"' and reschool = '"+sqlLiteralText(schoolNumberS)+"' "+
                 "and resection = '"+sqlLiteralText(holderSecS)+"' ";

   try {

    System.out.println("in 'createHolderReso()', about to delete schedule records for originating section");

    System.out.println("delS is:  "+delS);

    dlink.executeUpdate(delS,false);

   } catch (java.sql.SQLException delholderEx) {

    System.out.println("in 'createHolderReso()', exception delholderEx is:  "+delholderEx);

    myDialog = new showDialog(getContentPane(),"Unable to remove holder section:  "+holderSecS+"\n"+
                              "for reuse\n\nYou will need to use the master\nschedule program "+
                              "to try to delete it",true);

   }

  }

//trim data to the column widths

  holderSecS = mutil.trimData(holderSecS,12);

  // holderSecS and the copied values are cut to their column widths before the insert.
  oldcrsS   = mutil.trimData(oldcrsS,16);

  oldpdS    = mutil.trimData(oldpdS,2);

  oldroomS  = mutil.trimData(oldroomS,6);

  oldgdS    = mutil.trimData(oldgdS,2);

  oldteaS   = mutil.trimData(oldteaS,25);

  olds1S    = mutil.trimData(olds1S,1);

  olds2S    = mutil.trimData(olds2S,1);

  olds3S    = mutil.trimData(olds3S,1);

  olds4S    = mutil.trimData(olds4S,1);

  oldyrS     = mutil.trimData(oldyrS,4);

  olddistS   = mutil.trimData(olddistS,6);

  oldschS    = mutil.trimData(oldschS,9);

  oldnumpdsS = mutil.trimData(oldnumpdsS,2);

  oldstaffnumS = mutil.trimData(oldstaffnumS,9);

//mass insert!  all gp values are inserted as 0

  String createS = "insert into resource (resection,recourse,reperiod,reroom,regrade,reteacher,remax,resemester,"+
                   "resemester2,resemester3,resemester4,regp1,regp2,regp3,regp4,reyear,redistrict,reschool,"+
                   "renumperiods,restaffnum) values ('"+sqlLiteralText(holderSecS)+"','"+sqlLiteralText(oldcrsS)+"','"+sqlLiteralText(oldpdS)+"','"+sqlLiteralText(oldroomS)+"',"+
                   "'"+sqlLiteralText(oldgdS)+"','"+sqlLiteralText(oldteaS)+"','"+sqlLiteralText(oldmaxS)+"','"+sqlLiteralText(olds1S)+"','"+sqlLiteralText(olds2S)+"',"+
                   "'"+sqlLiteralText(olds3S)+"','"+sqlLiteralText(olds4S)+"',0,0,0,0,'"+sqlLiteralText(oldyrS)+"','"+sqlLiteralText(olddistS)+"','"+sqlLiteralText(oldschS)+"','"+sqlLiteralText(oldnumpdsS)+"',"+
                   "'"+sqlLiteralText(oldstaffnumS)+"')";

  // Inserts the holder row with all four loads at 0; updateresocnts raises them as rows are
  // relabelled into it.
  try {

   System.out.println("in 'createHolderReso()', string to create new holder (createS):  "+createS);

   dlink.execute(createS,false);

   System.out.println("successfully created resource rec for section:  "+holderSecS );

   return true;

  } catch (java.sql.SQLException createHoldResoEx) {

   System.out.println("in 'createHolderReso()', SQLException createHoldResoEx is:  "+createHoldResoEx);

   myDialog = new showDialog(getContentPane(),"Unable to create master schedule holder record\n"+
                             "with section number:  "+holderSecS,true);

   return false;

  }

 }

 /**
  * simply checks and returns true or false depending on whether there is a list of schedule records
  * for the currently selected section [and semester periods].
  */

 private boolean checkForSchedStus(boolean gp1B,boolean gp2B,boolean gp3B,boolean gp4B,
                                   java.awt.Container contC,String secS,boolean showDiaB,
                                   boolean storeRSB) {

  // With periods 1 and 3 ticked the query gains "and (scgrdprd = '1' or scgrdprd = '3' )"; with
  // none ticked there is no period filter. Rows join stu0001 for active students and are ordered
  // by scsidno, which the duplicate checks in the picker and createNewSectionSchedules rely on.
  try {

   String queryS = "select distinct * from schedprd, stu0001 where scyear = '"+sqlLiteralText(schoolYearS)+"' "+
                   "and scdistrict = '"+sqlLiteralText(schoolDistrictS)+"' "+
                   "and scschool = '"+sqlLiteralText(schoolNumberS)+"' "+
                   "and scsec = '"+sqlLiteralText(secS)+"' ";

   if (gp1B) {

    queryS = queryS + "and (scgrdprd = '1' ";

   }

   if (gp2B) {

    // The first ticked period opens the bracket, and later ones add "or" inside it, found by
    // looking for "(" in the query text.
    if (queryS.indexOf("(",0) > -1) {
     queryS = queryS + "or scgrdprd = '2' ";
    }
    else {
     queryS = queryS + "and (scgrdprd = '2' ";
    }

   }

   if (gp3B) {

    if (queryS.indexOf("(",0) > -1) {
     queryS = queryS + "or scgrdprd = '3' ";
    }
    else {
     queryS = queryS + "and (scgrdprd = '3' ";
    }

   }

   if (gp4B) {

    if (queryS.indexOf("(",0) > -1) {
     queryS = queryS + "or scgrdprd = '4' ";
    }
    else {
     queryS = queryS + "and (scgrdprd = '4' ";
    }

   }

   if (queryS.indexOf("(",0) > -1) {
    queryS = queryS + ") ";
   }

   // The student join keeps only students of the same year and site whose leave date is empty or
   // after currDateS.
   queryS   = queryS +
              "and styear='"+sqlLiteralText(schoolYearS)+"' "+
              "and stdistrict='"+sqlLiteralText(schoolDistrictS)+"' "+
              "and stschool='"+sqlLiteralText(schoolNumberS)+"' "+
              "and stsidno=scsidno "+
              "and (stldate is null or stldate>'"+sqlLiteralText(currDateS)+"') ";

   queryS     = queryS + " order by scsidno";

   ResultSet tmpRS = null;

   // Cleared before every query, even when storeRSB is false, so a failed or unstored check leaves
   // scheduledRS null.
   scheduledRS = null;

   try {

    tmpRS = dlink.executeQuery(queryS,false);

   } catch (Exception rsEx) {
    rsEx.printStackTrace();
    System.out.println("rsEx is: "+rsEx+" - in 'checkForSchedStus'");
    System.out.println("queryS was: "+queryS);

    myDialog = new showDialog(contC,"Unable verify existing schedule records\n"+
                              "for section: "+fromSecS+"\nProblem with the query.\n"+
                              "Contact your system administrator !!!");

    return false;

   }

   try {

    // No rows means false; showDiaB decides whether the user sees a message.
    if (tmpRS == null || !tmpRS.first()) {             //no rec for section

     //tell the user that there is no existing schedule
     if (showDiaB) {
      myDialog = new showDialog(contC,"No existing schedule record(s) were found\n"+
                                "for section:  "+fromSecS+"\nfor your selected FROM semester",true);
     }

     return false;

    }

    // Only when storeRSB is set do the rows become the shared scheduledRS.
    if (storeRSB) {
     scheduledRS = tmpRS;
    }

    return true;

   } catch (Exception firstEx) {
    System.out.println("in 'checkForSchedStus', exception firstEx is:  "+firstEx);

    if (showDiaB) {
     myDialog = new showDialog(contC,"Unable go to first selected schedule for section: "+fromSecS,true);
    }

    return false;

   }

  } catch (Exception checkSchedStusEx) {
   System.out.println("in 'checkForSchedStus', exception checkSchedStusEx is:  "+checkSchedStusEx);

   if (showDiaB) {
    myDialog = new showDialog(contC,"Unable to verify that students are scheduled\nfor you selected options",true);
   }

   return false;
  }

 }

 /**
  * a vector of vectors is formed and filled with data to populate the 'from' table.  given
  * fromHeadersV.size() fields, the vector per row will have fromHeadersV.size() entries in it.
  * In each vector, the first element will be a Boolean object positioned to false (always off),
  * followed by an empty string ("") in each successive column.
  */

 private void createBlankLeftTable() {

  try {

   Vector colsV      = new Vector(1,1);                      // holds fields for one row

   Vector blankTableV  = new Vector(1,1);                    // holds rows for table

   if (fromTblScroll != null) {
    fromTablePanel.remove(fromTblScroll);
   }

   colsV = new Vector(1,1);

   // With 19 headers the single row is false followed by 18 empty strings.
   for (int y=0; y<fromHeadersV.size(); y++) {

    //put "" (empty string) in each column but first one (Boolean)
    if (y != 0) {
     colsV.addElement("");
    } else {
     colsV.addElement(new Boolean(false));
    }

   }

   blankTableV.addElement(colsV);

   createFromScreensTable(blankTableV);

   resetAlreadyBool = false;

  } catch (Exception clearScnEx) {
   System.out.println("in 'createBlankLeftTable', Exception clearScnEx is:  "+clearScnEx);
  }

 }

 /**
  * a vector of vectors is formed and filled with data to populate the 'to' table.  given
  * toHeadersV.size() fields, the vector per row will have toHeadersV.size() entries in it.
  * In each vector, the first element will be a Boolean object positioned to false (always off)
  * and thereafter, an empty string ("") in each successive column.
  */

 private void createBlankRightTable() {

  try {

   Vector colsV      = new Vector(1,1);                      // holds fields for one row

   Vector blankTableV  = new Vector(1,1);                    // holds rows for table

   if (toTblScroll != null) {
    toTablePanel.remove(toTblScroll);
   }

   colsV = new Vector(1,1);

   for (int y=0; y<toHeadersV.size(); y++) {

    //put "" (empty string) in each column but first one (Boolean)
    if (y != 0) {
     colsV.addElement("");
    } else {
     colsV.addElement(new Boolean(false));
    }

   }

   blankTableV.addElement(colsV);

   createToScreensTable(blankTableV);

   resetAlreadyBool = false;

  } catch (Exception clearScnEx) {
   System.out.println("in 'createBlankRightTable', Exception clearScnEx is:  "+clearScnEx);
  }

 }

    /**
     * Doubles single quotes for SQL string literals, e.g. O'Neil becomes O''Neil; a null value
     * becomes the text "null".
     */
    private static String sqlLiteralText(String valueS)
    {
        return String.valueOf( (Object) valueS ).replace( "'", "''" );
    }

    /**
     * Rebuilds the FROM table from row vectors with a new model, sorter, table and scroll pane
     * each time, replacing the fields. A click on a load column lists the enrolled students; a
     * click elsewhere toggles the Sel flag of that section and rebuilds the table through this
     * method again.
     */
    private void createFromScreensTable(Vector tablesInfoV)
    {
        try
        {
            if ( fromTblScroll != null )
            {
                try
                {
                    fromTablePanel.remove( fromTblScroll );
                }
                catch ( Exception scrollRmEx )
                {
                    System.out.println( "in 'createFromScreensTable', exception scrollRmEx is:  " + scrollRmEx );
                }
            }

            fromTable.removeAll();

            fromTablePanel.revalidate();
            fromTablePanel.repaint();

            // The row count is fixed from the vector size when the model is built.
            moveFromM = new moveSchedModel( tablesInfoV, fromHeadersV, tablesInfoV.size(), fromHeadersV.size() );
            fromtableSorter = new TableSorter( moveFromM );
            fromTable = new JTable( fromtableSorter );

            // Each rebuild adds one more listener to the shared check box; each one acts on the
            // sorter field at event time.
            stuFromCBox.addChangeListener
            (
                new ChangeListener()
                {
                    public void stateChanged ( ChangeEvent e )
                    {
                        if ( stuFromCBox.isSelected() )
                        {
                            fromtableSorter.editing = true;
                        }
                    }
                }
            );

            fromtableSorter.addMouseListenerToHeaderInTable( fromTable, stuFromCBox );

            JTableHeader aHeader = fromTable.getTableHeader();

            // Reordering is off, so the selected view column index equals the model index the
            // click handler compares with 13 to 16.
            aHeader.setReorderingAllowed( false );

            aHeader.addMouseListener
            (
                new MouseAdapter()
                {
                    public void mousePressed ( MouseEvent me )
                    {
                        fromtableSorter.editing = false;
                    }
                }
            );

            fromTable.setCellSelectionEnabled( true );
            fromTable.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION );
            // Columns keep the widths set by setColumnSizes, and the scroll pane shows a
            // horizontal bar when they overflow.
            fromTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
            fromTblScroll = new JScrollPane( fromTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
            fromTable.setPreferredScrollableViewportSize( new Dimension( 370, 400 ) );

            fromTable.addMouseListener
            (
                new MouseAdapter()
                {
                    public void mousePressed ( MouseEvent e )
                    {
                        try
                        {
                            int selectedRowI = fromTable.getSelectedRow();
                            int colClickedI = fromTable.getSelectedColumn();

                            if ( selectedRowI > -1 )
                            {
                                try
                                {
                                    // Keeps only the clicked row highlighted.
                                    fromTable.setRowSelectionInterval( selectedRowI, selectedRowI );
                                }
                                catch ( Exception selrowEx ) {}

                                // columns 13 - 16 hold the load counts for grading periods 1 - 4
                                if
                                    (
                                        colClickedI == 13
                                        ||
                                        colClickedI == 14
                                        ||
                                        colClickedI == 15
                                        ||
                                        colClickedI == 16
                                    )
                                {
                                    try
                                    {
                                        Vector tmpV = new Vector( 1, 1 );
                                        Object tmpObj = null;
                                        String tmpS = "";
                                        String mycrsS = "";
                                        String mysecS = "";
                                        // Column 13 maps to period 1, 14 to 2, 15 to 3 and 16 to
                                        // 4.
                                        int gpI = 1;

                                        switch ( colClickedI )
                                        {
                                            case 13:
                                                gpI = 1;
                                                break;
                                            case 14:
                                                gpI = 2;
                                                break;
                                            case 15:
                                                gpI = 3;
                                                break;
                                            case 16:
                                                gpI = 4;
                                                break;
                                        }

                                        // Course and section come from columns 3 and 4 of the
                                        // clicked row and label the student list.
                                        tmpObj = fromTable.getModel().getValueAt( selectedRowI, 3 );

                                        if ( tmpObj != null )
                                        {
                                            mycrsS = tmpObj.toString();
                                        }
                                        else
                                        {
                                            mycrsS = "";
                                        }

                                        if ( mycrsS == null )
                                        {
                                            mycrsS = "";
                                        }

                                        mycrsS = mycrsS.trim();

                                        tmpObj = fromTable.getModel().getValueAt( selectedRowI, 4 );

                                        if ( tmpObj != null )
                                        {
                                            mysecS = tmpObj.toString();
                                        }
                                        else
                                        {
                                            mysecS = "";
                                        }

                                        if ( mysecS == null )
                                        {
                                            mysecS = "";
                                        }

                                        mysecS = mysecS.trim();

                                        // Lists the active students in this section and period
                                        // through scShowQuery, with the column colours and widths
                                        // set below.
                                        scShowQuery thisQuery = new scShowQuery
                                        (
                                            myMaster,
                                            "STUDENTS ENROLLED IN: " + mycrsS + " " + mysecS + " GP: " + gpI,
                                            "SELECT stlname, stfname, stgrade, stsidno FROM stu0001, schedprd "
                                                + "WHERE scsec = '"
                                                + sqlLiteralText( mysecS )
                                                + "' and scgrdprd = '"
                                                + gpI
                                                + "' "
                                                + "and scyear = '"
                                                + sqlLiteralText( schoolYearS )
                                                + "' and scdistrict = '"
                                                + sqlLiteralText( schoolDistrictS )
                                                + "' and scschool = '"
                                                + sqlLiteralText( schoolNumberS )
                                                + "' "
                                                + "and styear='"
                                                + sqlLiteralText( schoolYearS )
                                                + "' and stdistrict='"
                                                + sqlLiteralText( schoolDistrictS )
                                                + "' "
                                                + "and stschool='"
                                                + sqlLiteralText( schoolNumberS )
                                                + "' "
                                                + "and stsidno=scsidno "
                                                + "and (stldate is null or stldate>'"
                                                + sqlLiteralText( currDateS )
                                                + "') "
                                            ,
                                            "LAST NAME, FIRST NAME, GD, SIDNO"
                                        );

                                        thisQuery.colors = new Color []
                                        {
                                            yellowColor, yellowColor, ltGreen, ltGreen
                                        };

                                        thisQuery.columnwidths = new int []
                                        {
                                            95, 95, 35, 65
                                        };

                                        thisQuery.uniqueField = "stsidno";
                                        thisQuery.left = 350;
                                        thisQuery.width = 450;
                                        thisQuery.reccol = 0;
                                        thisQuery.getList();
                                    }
                                    catch ( Exception showStusEx )
                                    {
                                        System.out.println( "in action for from table showing stus" );
                                        System.out.println( "exception showStusEx is:  " + showStusEx );
                                        System.out.println( "exception probably in scShowQuery if user clicked on a load count which is zero" );
                                    }
                                }
                                else
                                {
                                    Vector tmpV = new Vector( 1, 1 );
                                    Vector newValsV = new Vector( 1, 1 );
                                    Object tmpObj = null;
                                    String tmpS = "";
                                    String currSecS = "";
                                    String tmpSecS = "";

                                    tmpObj = fromTable.getModel().getValueAt( selectedRowI, 4 );

                                    if ( tmpObj != null )
                                    {
                                        tmpSecS = tmpObj.toString();
                                    }
                                    else
                                    {
                                        tmpSecS = "";
                                    }

                                    if ( tmpSecS == null )
                                    {
                                        tmpSecS = "";
                                    }

                                    tmpSecS = tmpSecS.trim();

                                    if ( toSecS == null )
                                    {
                                        toSecS = "";
                                    }

                                    toSecS = toSecS.trim();

                                    // The section already picked in the TO table cannot become the
                                    // FROM section.
                                    if ( toSecS.equals( tmpSecS ) && !toSecS.equals( "" ) )
                                    {
                                        myDialog = new showDialog( thisPane, "You clicked on same section number\nas you did in the TO table\n\nSelect a different originating section", true );
                                    }
                                    else
                                    {
                                        // Cleared first, so unticking the picked row leaves no
                                        // FROM section.
                                        fromSecS = "";

                                        // Rebuilds every row as strings plus column 0: rows of
                                        // other sections get false, and rows of the clicked
                                        // section flip. Clicking unticked section 105 ticks it,
                                        // sets fromSecS to 105 and takes teacher and course from
                                        // that row; clicking it again unticks it.
                                        for ( int nxtRowI = 0; nxtRowI < fromTable.getRowCount(); nxtRowI++ )
                                        {
                                            newValsV = new Vector( 1, 1 );

                                            for ( int nxtColI = 0; nxtColI < fromTable.getModel().getColumnCount(); nxtColI++ )
                                            {
                                                tmpObj = ( fromTable.getModel().getValueAt( nxtRowI, nxtColI ) );

                                                if ( tmpObj != null )
                                                {
                                                    tmpS = tmpObj.toString();
                                                }
                                                else
                                                {
                                                    tmpS = "";
                                                }

                                                if ( tmpS == null )
                                                {
                                                    tmpS = "";
                                                }

                                                tmpS = tmpS.trim();
                                                tmpObj = fromTable.getModel().getValueAt( nxtRowI, 4 );

                                                if ( tmpObj != null )
                                                {
                                                    currSecS = tmpObj.toString();
                                                }
                                                else
                                                {
                                                    currSecS = "";
                                                }

                                                if ( currSecS == null )
                                                {
                                                    currSecS = "";
                                                }

                                                currSecS = currSecS.trim();

                                                if ( nxtColI == 0 )
                                                {
                                                    if ( !currSecS.equals( tmpSecS ) )
                                                    {
                                                        newValsV.addElement( new Boolean( false ) );
                                                    }
                                                    else
                                                    {
                                                        if ( tmpS.trim().equals( "false" ) )
                                                        {
                                                            newValsV.addElement( new Boolean( true ) );
                                                            fromSecS = currSecS;
                                                            tmpObj = fromTable.getModel().getValueAt( nxtRowI, 1 );

                                                            if ( tmpObj != null )
                                                            {
                                                                tmpS = tmpObj.toString();
                                                            }
                                                            else
                                                            {
                                                                tmpS = "";
                                                            }

                                                            if ( tmpS == null )
                                                            {
                                                                tmpS = "";
                                                            }

                                                            tmpS = tmpS.trim();
                                                            fromTeaS = tmpS;
                                                            tmpObj = fromTable.getModel().getValueAt( nxtRowI, 3 );

                                                            if ( tmpObj != null )
                                                            {
                                                                tmpS = tmpObj.toString();
                                                            }
                                                            else
                                                            {
                                                                tmpS = "";
                                                            }

                                                            if ( tmpS == null )
                                                            {
                                                                tmpS = "";
                                                            }

                                                            tmpS = tmpS.trim();
                                                            fromCrsS = tmpS;
                                                        }
                                                        else
                                                        {
                                                            newValsV.addElement( new Boolean( false ) );
                                                        }
                                                    }
                                                }
                                                else
                                                {
                                                    newValsV.addElement( tmpS );
                                                }
                                            }

                                            tmpV.addElement( newValsV );
                                        }

                                        // The rebuilt table replaces fromTable, and scrollRowToTop
                                        // keeps the clicked row near the top of the view.
                                        createFromScreensTable( tmpV );
                                        scrollRowToTop( fromTable, selectedRowI );
                                    }
                                }
                            }
                        }
                        catch ( Exception valChEx )
                        {
                            System.out.println( "in 'valueChanged' for fromTable, Exception valChEx is:  " + valChEx );
                            System.out.println( "unable to toggle the tea sel column" );
                        }
                    }
                }
            );

            // Tooltips and widths must be set on each new table because the old column settings
            // are discarded with the old table.
            setColumnTips( fromTable, fromHeadersV );
            setColumnSizes( fromTable );

            try
            {
                fromTablePanel.add( fromTblScroll );
            }
            catch ( Exception addscrollRmEx )
            {
                System.out.println( "in 'createFromScreensTable', exception addscrollRmEx is:  " + addscrollRmEx );
            }

            fromTablePanel.revalidate();
            fromTablePanel.repaint();
            fromTablePanel.setVisible( true );
            fromTblScroll.setVisible( true );
            fromTable.setVisible( true );
        }
        catch ( Exception allEx )
        {
            System.out.println( "in 'createFromScreensTable', exception allEx is: " + allEx );

            myDialog = new showDialog( getContentPane(), "Unable to show the 'FROM' table", true );
        }
    }

 /********************************
 * builds the 'to' table on screen
 ********************************/
    private void createToScreensTable(Vector tablesInfoV)    {
        // Mirrors createFromScreensTable for the TO table: the same model and listeners, picks set
        // toSecS, toTeaS and toCrsS, and the viewport is 360 pixels wide.
        try{ // beginning of try that should catch all exceptions
        
            // remove the scroll pane from the panel if it is not null
                 if (toTblScroll!=null) {
                    try{ toTablePanel.remove(toTblScroll); }
                    catch (Exception scrollRmEx) {
                        System.out.println("in 'createToScreensTable', exception scrollRmEx is:  "+scrollRmEx);
                    }
                 }

                 // remove any components from the table
                 toTable.removeAll();

                 // now repaint the panel
                 toTablePanel.revalidate();
                 toTablePanel.repaint();

                 
                 moveToM = new moveSchedModel(    tablesInfoV, toHeadersV,
                                                tablesInfoV.size()  , 
                                                toHeadersV.size() ) ;
            
                 // use customized TableSorter to sort tables
                 totableSorter = new TableSorter(moveToM);
                 
                 
                 // create new table
                toTable = new JTable(totableSorter);
                
                stuToCBox.addChangeListener(new ChangeListener() {
                    public void stateChanged(ChangeEvent e) {
                             if (stuToCBox.isSelected()) {
                                 totableSorter.editing=true;                    
                             }
                    } 
                }); 
  
                
                // The sorter's header listener gets the TO check box; editing is switched on and
                // off the same way as in the FROM table.
                totableSorter.addMouseListenerToHeaderInTable(toTable,stuToCBox);

                
                // set properties for the table header
                JTableHeader tHeader = toTable.getTableHeader();    

                // set reordering allowed property
                tHeader.setReorderingAllowed(false);
                tHeader.addMouseListener(new MouseAdapter() {
                    public void mousePressed(MouseEvent me) {
                        // clicking the header turns editing off
                        totableSorter.editing=false;
                        
                    }
                });  
                
                toTable.setCellSelectionEnabled(true);
                toTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
              
                // add listener to header row
                totableSorter.addMouseListenerToHeaderInTable(toTable);
                
                // no automatic column resizing
                toTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                
                // add table to scroll pane
                toTblScroll = new JScrollPane(toTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                
                // size table in viewport
                toTable.setPreferredScrollableViewportSize(new Dimension(360, 400));
                
                // add listener to a mouse click in table
                toTable.addMouseListener(
                        new MouseAdapter () {
                            public void mousePressed(MouseEvent e) {
                                
        
                            try { // this try should not return an error but just in case
                                
                                int selectedRowI = toTable.getSelectedRow();
                                int colClickedI = toTable.getSelectedColumn();
                                if (selectedRowI>-1) {  // there could be no rows in the table
                                    
                                    // show selection but dont allow selection of another row        
                                    try{
                                        toTable.setRowSelectionInterval(selectedRowI, selectedRowI);
                                    } catch (Exception selrowEx) {};
                                      // Load columns 13 to 16 open the student list for that
                                      // period; other columns toggle the section pick.
                                      if ((colClickedI ==13)||(colClickedI ==14)||(colClickedI ==15)||(colClickedI ==16)) {     
                                        // they clicked on a load gpx number
                                        // so take them to a display of the students in that section and grade
                                        
                                        try{
                                            Vector tmpV = new Vector(1,1);
                                            

                                            // object used to get values from the table
                                            Object tmpObj = null; 

                                            // string used for table entries
                                            String tmpS = "";
                                            String mycrsS = "";
                                            String mysecS = "";
                             
                                            // get the gp from the column
                                            int gpI = 1;
                                            
                                            switch(colClickedI) {
                                                case 13:
                                                    gpI = 1;
                                                    break;
                                                case 14:
                                                    gpI = 2;
                                                    break;
                                                case 15:
                                                    gpI = 3;
                                                    break;
                                                case 16:
                                                    gpI = 4;
                                                    break;                                                
                                            }// end of switch
                                            
                                            tmpObj = toTable.getModel().getValueAt(selectedRowI, 3);
                                            if (tmpObj!=null) {
                                                mycrsS = tmpObj.toString();
                                            } else {
                                                mycrsS = "";
                                            }
                                            if (mycrsS==null) mycrsS = "";
                                            mycrsS = mycrsS.trim(); 
                                            tmpObj = toTable.getModel().getValueAt(selectedRowI, 4);
                                            if (tmpObj!=null) {
                                                mysecS = tmpObj.toString();
                                            } else {
                                                mysecS = "";
                                            }
                                            if (mysecS==null) mysecS = "";
                                            mysecS = mysecS.trim(); 
                                            
                                            scShowQuery thisQuery = new scShowQuery(
                                                myMaster,
                                                "STUDENTS ENROLLED IN: "+mycrsS+" "+mysecS+" GP: "+gpI,
                                                    "SELECT stlname, stfname, stgrade, stsidno FROM stu0001, schedprd WHERE scsec = '"+sqlLiteralText(mysecS)+"' "+
                                                    "and scgrdprd = '"+gpI+"' "+
                                                    "and scyear = '"+sqlLiteralText(schoolYearS)+"' and scdistrict = '"+sqlLiteralText(schoolDistrictS)+"' and scschool = '"+sqlLiteralText(schoolNumberS)+"' "+
                                                    "and styear='"+sqlLiteralText(schoolYearS)+"' and stdistrict='"+sqlLiteralText(schoolDistrictS)+"' "+
                                                    "and stschool='"+sqlLiteralText(schoolNumberS)+"' and stsidno=scsidno "+
                                                    "and (stldate is null or stldate>'"+currDateS+"') ",                                     
                                                  "LAST NAME, FIRST NAME, GD, SIDNO"  );
                                            thisQuery.colors  =  new Color[]{yellowColor,yellowColor, ltGreen,ltGreen};
                                            thisQuery.columnwidths = new int[]{95,95,35,65};
                                            thisQuery.uniqueField = "stsidno";
                                             thisQuery.left=350;
                                             thisQuery.width=450;
                                             thisQuery.reccol=0;
                                             thisQuery.getList(); 
                                            
                                        } catch (Exception showStusEx) {
                                            System.out.println("in action for 'to' table showing stus");
                                            System.out.println("exception showStusEx is:  "+showStusEx);
                                            
                                            System.out.println("exception probably in scShowQuery if user clicked on a load count which is zero");
                                        }                                        

                                        
                                    } else {  
                                    // proceed with a selection of new section for students

                                            // rows of the new 'to' table
                                            Vector tmpV = new Vector(1,1);
                                            // vector to build rows and store in tmpV 
                                            Vector newValsV = new Vector(1,1);

                                            // object used to get values from the table
                                            Object tmpObj = null; 

                                            // string used for table entries
                                            String tmpS = "";
                                            String currSecS = "";
                                            // used to compare 'from' section to 'to section'
                                            String tmpSecS = "";
                                            tmpObj = toTable.getModel().getValueAt(selectedRowI, 4);
                                            if (tmpObj!=null) {
                                                tmpSecS = tmpObj.toString();
                                            } else {
                                                tmpSecS = "";
                                            }
                                            if (tmpSecS==null) tmpSecS = "";
                                            tmpSecS = tmpSecS.trim(); 
                                            if (fromSecS==null) fromSecS = "";
                                            fromSecS = fromSecS.trim();
                                            // The FROM section cannot also become the TO section.
                                            if (fromSecS.equals(tmpSecS)&&(!fromSecS.equals(""))) {
                                                // they picked same section as 'from' table
                                                
                                                // tell them not to do this
                                                myDialog = new showDialog(thisPane,
                                                "You clicked on same section number\n"+
                                                "as you did in the FROM table\n\n"+
                                                "Select a different section to move to"  , true);  
                                                
                                            } else {  
                                                // not same section as 'from' table
                                                // proceed to change selections in 'to' table
                                                
                                                toSecS = "";
                                                
                                                // rebuild the table data as a vector of row vectors
                                                for (int nxtRowI = 0; nxtRowI < toTable.getRowCount(); nxtRowI++) {
                                                     newValsV = new Vector(1,1);

                                                    // each iteration of this loop adds one row to the 
                                                    // new 'to' vector
                                                    
                                                    for (int nxtColI = 0; nxtColI < (toTable.getModel()).getColumnCount(); nxtColI++) { 
                                                         
                                                         // get the current value
                                                        tmpObj = toTable.getModel().getValueAt(nxtRowI, nxtColI);
                                                        if (tmpObj!=null) {
                                                            tmpS = tmpObj.toString();
                                                        } else {
                                                            tmpS = "";
                                                        }
                                                        if (tmpS==null) tmpS = "";
                                                        tmpS = tmpS.trim();
                                                        // get the section number from this row
                                                        tmpObj = toTable.getModel().getValueAt(nxtRowI, 4);
                                                        if (tmpObj!=null) {
                                                            currSecS = tmpObj.toString();
                                                        } else {
                                                            currSecS = currSecS.trim();
                                                        }
                                                        if (currSecS==null) currSecS = "";
                                                        currSecS = currSecS.trim();
                                                        
                                                        // if it is first column 
                                                        if (nxtColI==0) { 

                                                            // Same toggle as the FROM table: other sections
                                                            // become false, the clicked section flips, and only
                                                            // a flip to true sets toSecS, toTeaS and toCrsS.
                                                            if (!currSecS.equals(tmpSecS)) {
                                                                        // if row not same section as clicked, set 
                                                                        // cell value here to 'false'
                                                                        newValsV.addElement(new Boolean(false));  

                                                            } else {
                                                                // this rows sec num 
                                                                // matches the one clicked

                                                                // toggle the value of the selected column

                                                                if (tmpS.trim().equals("false")) {
                                                                    // currently not selected
                                                                    newValsV.addElement(new Boolean(true));
                                                                    
                                                                    // remember the selected 'to' section, staff and course
                                                                    toSecS = currSecS;
                                                                    
                                                                    tmpObj = toTable.getModel().getValueAt(nxtRowI, 1);
                                                                    if (tmpObj!=null) {
                                                                        tmpS = tmpObj.toString();
                                                                    } else {
                                                                        tmpS = "";
                                                                    }
                                                                    if (tmpS==null) tmpS = "";
                                                                    tmpS = tmpS.trim();
                                                                    toTeaS = tmpS;
                                                                    
                                                                    tmpObj = toTable.getModel().getValueAt(nxtRowI, 3);
                                                                    if (tmpObj!=null) {
                                                                        tmpS = tmpObj.toString();
                                                                    } else {
                                                                        tmpS = "";
                                                                    }
                                                                    tmpS = tmpObj.toString();
                                                                    if (tmpS==null) tmpS = "";
                                                                    tmpS = tmpS.trim();
                                                                    toCrsS = tmpS;
                                                                    
                                                                    
                                                                } else {
                                                                    // currently on, turn off
                                                                    newValsV.addElement(new Boolean(false));
                                                                }
                                                                
                                                            }
                                                        } else {
                                                             newValsV.addElement(tmpS);
                                                        }
                                                    } // end of column iteration
                                                    tmpV.addElement(newValsV);
                                                }  // end of row iteration

                                            // The rebuilt table replaces toTable, and the clicked
                                            // row is scrolled near the top.
                                            createToScreensTable(tmpV); /* actually create table on screen */
                                            scrollRowToTop( toTable, selectedRowI);
                                            
                                            
                                        
                                      } // end of if selected  a section num 
                                      
                                  } // end of if click on column!=13,14,15,16
                                } // if selectedrow>-1
                              } catch (Exception valChEx) {
                                System.out.println("in 'valueChanged' for toTable, Exception valChEx is:  "+valChEx); 
                                System.out.println("unable to toggle the tea sel column");
                              } // end of try calling table selection toggle and changing table model
                        }
            }); /* end listener on selected row */
                
            setColumnTips(toTable, toHeadersV);  // set tooltips
            setColumnSizes ( toTable );
                
                // add table scroll to panel
                     try{toTablePanel.add(toTblScroll); }
                    catch (Exception addscrollRmEx) {
                        System.out.println("in 'createToScreensTable', exception addscrollRmEx is:  "+addscrollRmEx);
                    }
                        
                     // now repaint the panel
                     toTablePanel.revalidate();
                     toTablePanel.repaint();
                     toTablePanel.setVisible(true);
                     toTblScroll.setVisible(true);
                     toTable.setVisible(true);
                        
                    }  catch (Exception allEx) {    // end of try that should catch all exceptions
                        System.out.println("in 'createToScreensTable', exception allEx is: "+allEx);
                        myDialog = new showDialog(getContentPane(), "Unable to show the 'TO' table"  , true);

                } // end of reading to table
    }

    /**
     * Gives columns 1 to 18 a plain renderer with a tooltip; column 0 keeps the checkbox renderer
     * its Boolean class selects.
     */
    public void setColumnTips (JTable myJTable, Vector myTblHeadersV) { // begin tooltip settings
        TableColumn column = null;   // first column
        for (int i = 0; i < myTblHeadersV.size(); i++) { // loop to create tooltips
            column = myJTable.getColumnModel().getColumn(i);
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                switch(i) {
                    case 1:
                    renderer.setToolTipText("staff's name for section");
                    column.setCellRenderer(renderer);
                    break;
                    case 2:
                    renderer.setToolTipText("staff's id number");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 3:
                    renderer.setToolTipText("course for this section");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 4:
                    renderer.setToolTipText("section number for this record");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 5:
                    renderer.setToolTipText("available for semester one - 'Y' means yes");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 6:
                    renderer.setToolTipText("available for semester two - 'Y' means yes");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 7:
                    renderer.setToolTipText("available for semester three - 'Y' means yes");
                    column.setCellRenderer(renderer);
                    break;
                    
                    
                    case 8:
                    renderer.setToolTipText("available for semester four - 'Y' means yes");
                    column.setCellRenderer(renderer);
                    break;                    
                    
                    case 9:
                    renderer.setToolTipText("class period this section is taught");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 10:
                    renderer.setToolTipText("room this section is taught in");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 11:
                    renderer.setToolTipText("grade of the course for this section");
                    column.setCellRenderer(renderer);
                    break;
                    
                    case 12:
                    renderer.setToolTipText("maximum number of students allowed for this section's room");
                    column.setCellRenderer(renderer);
                    break;

                    case 13:
                    renderer.setToolTipText("number of students scheduled in semester 1");
                    column.setCellRenderer(renderer);
                    break;                    
                    
                    case 14:
                    renderer.setToolTipText("number of students scheduled in semester 2");
                    column.setCellRenderer(renderer);
                    break; 
                    
                    case 15:
                    renderer.setToolTipText("number of students scheduled in semester 3");
                    column.setCellRenderer(renderer);
                    break; 
                    
                    case 16:
                    renderer.setToolTipText("number of students scheduled in semester 4");
                    column.setCellRenderer(renderer);
                    break; 
                    
                    case 17:
                    renderer.setToolTipText("school number of this section");
                    column.setCellRenderer(renderer);
                    break;
                    case 18:
                    renderer.setToolTipText("district number of this section");
                    column.setCellRenderer(renderer);
                    break;
                    
                } // end of switch
            } // end of loop

    }

    /**
     * Sets widths by model index after sizeColumnsToFit(0). The staff id column gets width 0, so
     * it stays in the model but is not seen; flag, period, grade and load columns get 25 pixels
     * each.
     */
    private void setColumnSizes ( JTable myJTable ) {
        // now set column sizes
        try{
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = myJTable.getModel().getColumnCount();
            myJTable.sizeColumnsToFit( 0 );
            
            for (int ii = 0; ii < numCols;  ii++) { // loop to set column sizes
                column = myJTable.getColumnModel().getColumn(ii);
                
                if (column == null)
                {    return;    }
                
                DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer();
                

                if (column.getModelIndex() == 0 ) {       // sel column
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(20);
                    column.setWidth(20);
                } // end of sel column width
                
                if (column.getModelIndex() == 1 ) {       // staff name column
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(80);
                    column.setWidth(80);
                } // end of staff name column width
                
                if (column.getModelIndex() == 2 ) {       // staff id column
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(0);
                    column.setWidth(0);
                    
                } // end of staff id column width

                
                if (column.getModelIndex() == 3 ) {       // course name column
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(100);
                    column.setWidth(100);
                } // end of course name column width
                
                if (column.getModelIndex() == 4 ) {       // section number column
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(70);
                    column.setWidth(70);
                } // end of section num column width

                
                if ((column.getModelIndex() == 5 ) ||             // available col
                    (column.getModelIndex() == 6 ) ||             // available col
                    (column.getModelIndex() == 7 ) ||             // available col
                    (column.getModelIndex() == 8 ) ||             // available col
                    (column.getModelIndex() == 9 ) ||             // period col
                    (column.getModelIndex() == 11 ) ||         // grade col
                    (column.getModelIndex() == 13 ) ||         // gpx1 col
                    (column.getModelIndex() == 14 ) ||         // gpx2 col
                    (column.getModelIndex() == 15 ) ||         // gpx3 col
                    (column.getModelIndex() == 16 ))   {    // gpx4 col
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(25);
                    column.setWidth(25);
                } // end of avail col width
                
                
                if (column.getModelIndex() == 10 ) {         // room col
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(75);
                    column.setWidth(75);
                } // end of room col width

                
                if (column.getModelIndex() == 12 ) {         // cap col
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(40);
                    column.setWidth(40);
                } // end of cap col width
                
                if ((column.getModelIndex() == 17 ) ||         // sch col
                    (column.getModelIndex() == 18 ))   {    // dst  col
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(60);
                    column.setWidth(60);
                } // end of sch dst col width
            } // end of loop to set column sizes
        } catch (Exception e) {
                System.out.println("in 'setColumnSizes' for myTable, Exception e is: "+e);
        } // end of try to catch all exceptions

    }

    /**
     * Reads spname from sponsor for the year, district and school; returns the trimmed name or an
     * empty string when nothing is found or the query fails.
     */
    private String getschoolname(String inyrS, String indistS, String inschS) {
        String rnameS = "";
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
    
            String sS = "select spname from sponsor where spyear=? and spdistrict=? and spschool=?";
            PreparedStatement mPS = dlink.prepareStatement(sS,false);
            mPS.setString(1,inyrS);
            mPS.setString(2,indistS);
            mPS.setString(3,inschS);
            ResultSet mRS = mPS.executeQuery();
            if (mRS!=null) {
                if (mRS.first()) {
                    rnameS = mRS.getString("spname");  
                }
            }
        } catch (Exception readname) {
            readname.printStackTrace();
        }
        if (rnameS==null) {
            rnameS = "";
        }
        rnameS = rnameS.trim();
        return rnameS;
    }

   /****** model for the screen's 'to' table    ****/
    private class moveSchedModel
        extends AbstractTableModel {

        /* Vector obj, fills with the contents of the table list */
        Vector obj = new Vector(1,1);    // adds the rows to list

        /* Vector h, fills with the header used in the table list */
        Vector h = new Vector(1,1);

        // numRowsI is # rows in table
        // numColsI is # columns in table
        int numRowsI, numColsI;
     
        /**
         * Read-only model over a vector of row vectors; column 0 reports Boolean so the Sel flag
         * draws as a checkbox.
         */
        public moveSchedModel(   Vector dataSource, Vector headers, 
                                                int numTableRows, int numTableCols ) {
            /* References set to values passed in
             * parameters */
            obj = dataSource;
            h  = headers; 
            numRowsI = numTableRows;
            numColsI = numTableCols;    
        }

        /* This method sets all cells to non-editable */  
        public boolean isCellEditable(int row, int col) {
            // Cells do not edit; picks go through the mouse listeners, which rebuild the whole
            // table.
            return false;    
        }

        /* This method returns the # of rows */
        public int getRowCount() {     
            return numRowsI;    
        }

        /* This method returns the # of cols */
        public int getColumnCount() {    
            return (numColsI);
        }

        /* This method returns the value at the cell 
         * coordinates in the table */
        public Object getValueAt(int row, int col) {
         	// Each row vector must hold at least numColsI entries; createResoVector and the blank
         	// builders add 19.
         	return ((Vector)obj.elementAt(row)).elementAt(col);
        }

        /* This method replaces the whole row with the vector passed in */            
        public void setValueAt(Object myRowVectorV,
                                                int myRowI,
                                                int myColI) {

            
            // The value must be a whole row Vector, which replaces that row before an update event
            // fires for the given column; a non-Vector value only prints the exception.
            try {
                
            Vector myRowV = new Vector(1,1);
            myRowV = (Vector)myRowVectorV;
            // now set the row 
            obj.setElementAt(myRowV, myRowI);
                    try {    fireTableChanged(new TableModelEvent(this, 
                                                                myRowI,
                                                                myColI, 
                                                                myColI,     
                                                                TableModelEvent.UPDATE));
                    } catch(Exception e) {
                        System.out.println(e);
                        System.out.println("Exception in 'setValueAt' of 'scMoveScheduledStus'. Unable to change table");
                    }
            } catch (Exception setValueEx) {
                System.out.println("in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx);
            }



        }

        /* This method returns the Class for the objects
         * contained at a column */
        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if (col==0) {
                returnClass = Boolean.class;
            }
            return returnClass;
        }

        /* This method overrides the get the name of the 
         * headers */
         public String getColumnName(int col) {
            return h.elementAt(col).toString();
         }

    }

   /****** model for a table whose first column is a selection checkbox    ****/
    private class stuselFromModel
        extends AbstractTableModel {

        /* Vector obj, fills with the contents of the table list */
        Vector obj = new Vector(1,1);    // adds the rows to list

        /* Vector h, fills with the header used in the table list */
        Vector h = new Vector(1,1);

        // numRowsI is # rows in table
        // numColsI is # columns in table
        int numRowsI, numColsI;
     
        /**
         * Model for the student picker: row vectors of [Boolean, sidno, last name, first name],
         * cells not editable, column 0 typed Boolean.
         */
        public stuselFromModel(   Vector dataSource, Vector headers, 
                                                int numTableRows, int numTableCols ) {
            obj = dataSource;
            h  = headers; 
            numRowsI = numTableRows;
            numColsI = numTableCols;    
        }

        /* This method sets all cells to non-editable */  
        public boolean isCellEditable(int row, int col) {
            return false;    
        }

        /* This method returns the # of rows */
        public int getRowCount() {     
            return numRowsI;    
        }

        /* This method returns the # of cols */
        public int getColumnCount() {    
            return (numColsI);
        }

        /* This method returns the value at the cell 
         * coordinates in the table */
        public Object getValueAt(int row, int col) {
         	return ((Vector)obj.elementAt(row)).elementAt(col);
        }

        /* This method sets a single cell value; column 0 is stored as a Boolean */            
        public void setValueAt(Object tblObj,
                                                int myRowI,
                                                int myColI) {
            // Stores one cell. Column 0 becomes Boolean true only for the text "true":
            // Boolean.TRUE or "true" give true, while "TRUE" or "yes" give false. Other columns
            // store the trimmed text.
            try {
                Object tmpObj = null;
                tmpObj = tblObj;
                String tmpS = "";
                if (tmpObj!=null) {
                    tmpS = tmpObj.toString();
                } else {
                    tmpS = "";
                }
                if (tmpS==null) tmpS = "";
                tmpS = tmpS.trim();
                if (myColI==0) {
                    // anything but "true" counts as not selected
                    if (!tmpS.equals("true")) {
                        tmpS = "false";
                    }
                    if (tmpS.equals("false")) {
                        tmpObj = new Boolean(false);
                    } else {
                        tmpObj = new Boolean(true);
                    }
                } else {
                    tmpObj = tmpS;
                }
                Vector tmpV = new Vector(1,1);
                tmpV = (Vector)obj.elementAt(myRowI);
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);
                    try {    fireTableCellUpdated(myRowI, myColI);
                    } catch(Exception e) {
                        System.out.println(e);
                        System.out.println("TO TABLE:  Exception in 'setValueAt' of 'miscPrintSelSchedules'. Unable to change table");
                    }
            } catch (Exception setValueEx) {
                System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "+setValueEx);
            }
        }

        /* This method returns the Class for the objects
         * contained at a column */
        public Class getColumnClass(int col) {
            Class returnClass = String.class;
            if (col==0) {
                returnClass = Boolean.class;
            }
            return returnClass;
        }

        /* This method returns the trimmed header name */
         public String getColumnName(int col) {
            // Header text is trimmed, and a null header gives an empty name.
            String s = (String)h.get(col);
            if (s==null) s = "";
            s = s.trim();
            return s;
         }

    }

	   //Creates a screen for user set up

	   private void getSetup() 
	   {
	      // Builds and shows the modal setup dialog with year, district and school combos, the
	      // schedule start date and the grade range. OK stores the trimmed values, swaps the
	      // grades if from exceeds to, and fills both tables from getResoRecs; cancel only closes.
	      setupDial = new JDialog(this);
	      try
	      {
	         setupDial.setTitle("Move Scheduled Students Setup");            
	         firstSetBool = true;

	         PAMSLabel yearLabel = new PAMSLabel("   Year");
	         // yrCombo must exist before getDists, getSchools and getcalendarstartdate run,
	         // because they read its selection.
	         yrCombo = new JComboBox<String>(getYears());
	         yrCombo.setToolTipText("Select year for records to use");
	         yrCombo.setEditable(true);
	         yrCombo.setPreferredSize(new Dimension(100, 22));
	         try
	         {
	            // A blank working year falls back to the startup year.
	            if (schoolYearS.equals(""))
	            {
	               yrCombo.setSelectedItem(saveYrS);
	            }
	            else
	            {
	               yrCombo.setSelectedItem(schoolYearS);
	            }
	         }
	         catch (Exception setYearCEx)
	         {
	            System.out.println("exception setYearCEx is:  " + setYearCEx);
	         } 
	         
	         PAMSLabel distLabel = new PAMSLabel("   Dist");
	         distCombo = new JComboBox<String>(getDists());
	         distCombo.setEditable(true);
	         distCombo.setPreferredSize(new Dimension(100, 22));
	         distCombo.setToolTipText("select district number");
	         try
	         {
	            if (schoolDistrictS.equals(""))
	            {
	               distCombo.setSelectedItem(origDistrictS);
	            }
	            else
	            {
	               distCombo.setSelectedItem(schoolDistrictS);
	            }
	         }
	         catch (Exception setdistEx)
	         {
	            System.out.println("exception setdistEx is:  " + setdistEx);
	         } 
	         try
	         {
	            distCombo.setEnabled(true);
	            // With pk set and an original district other than "700", the district combo is
	            // disabled when it has items.
	            if (hasKP == true)
	            {
	               if ((origDistrictS.equals("700") == false) && (distCombo.getItemCount() > 0))
	               {
	                  distCombo.setEnabled(false);	                  
	               }
	            }
	         }
	         catch (Exception enabledistbox)
	         {
	            System.out.println("exception enabledistbox is:  " + enabledistbox.toString());
	         } 

	         PAMSLabel schoolLabel = new PAMSLabel("   School");
	         // The stepped UI widens the drop-down list 150 pixels past the combo so long school
	         // names fit.
	         schoolCombo = new JComboBox<String>(getSchools());
	         schoolCombo.setUI(new mvschedstusSteppedComboBoxUI(150));
	         schoolCombo.setEditable(true);
	         schoolCombo.setPreferredSize(new Dimension(150, 22));
	         schoolCombo.setToolTipText("select school number");
	         try
	         {
	            if (schoolNumberS.equals(""))
	            {
	               schoolCombo.setSelectedItem(origSchoolS);
	            }
	            else
	            {
	               schoolCombo.setSelectedItem(schoolNumberS);
	            }
	         }
	         catch(Exception setschEx)
	         {
	            System.out.println("exception setschEx is:  " + setschEx);
	         }	         
	         try
	         {
	            schoolCombo.setEnabled(true);
	            if (hasKP == true)
	            {
	               // The school combo follows the same rule, keyed on the original school instead
	               // of the district.
	               if ((origSchoolS.equals("700") == false) && (schoolCombo.getItemCount() > 0))
	               {
	                  schoolCombo.setEnabled(false);	                  
	               }
	            }
	         }
	         catch (Exception enableschbox)
	         {
	            System.out.println("exception enableschbox is:  " + enableschbox.toString());
	         }

	         JLabel startdateLabel = new JLabel("Sched Start Date:");
	         startdateT = new JTextField();
	         startdateT.setToolTipText("Click to change the default `schedule start date`");
	         // A date already chosen is kept; otherwise the default is the calendar start date
	         // when today is before it, or today.
	         if ( startdateS.equals("") == false)
	         {
	            startdateT.setText(startdateS);
	         }
	         else
	         {
	            String newdateS = StringUtil.scrub(checkcurrvsstartdate());
	            if (newdateS.equals(""))
	            {
	               startdateT.setText(currDateS);
	            }
	            else
	            {
	               startdateT.setText(newdateS);
	            }
	            startdateS = StringUtil.scrub(startdateT.getText());
	         }
	         // Each press on the field reformats the typed date through showDate.
	         startdateT.addMouseListener(new MouseAdapter()
	         {
	            public void mousePressed(MouseEvent e) 
	            {
	               showDate(startdateT, thisPane);
	            }
	         });
	         
	         // The list runs "-1", "00" to "12", then "99", matching the default range ends.
	         Vector<String> gradesV = new Vector<String>();
	         try
	         {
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
	         }
	         catch (Exception buildGradesEx)
	         {
	        	 System.out.println("exception buildGradesEx is:  " + buildGradesEx);
	        	 System.out.println("will not populate grades boxes with list values");
	        	 usergdFromS = "-1";
	        	 usergdToS  = "99";
	         }
	         
	         // Both grade combos share the same vector of entries, so index positions line up for
	         // verifyGrades.
	         JComboBox<String> gdFromC = new JComboBox<String>(gradesV);
	         gdFromC.setEditable(true);
	         gdFromC.setPreferredSize(new Dimension(80, 22));
	         JComboBox<String> gdToC = new JComboBox<String>(gradesV);
	         gdToC.setEditable(true);
	         gdToC.setPreferredSize(new Dimension(80, 22));
	         
	         try
	         {
	        	 if (usergdFromS.equals(""))
	        	 {
	        		 gdFromC.setSelectedIndex(0);
	        	 }
	        	 else
	        	 {
	        		 gdFromC.setSelectedItem(usergdFromS);
	        	 }
	         }
	         catch (Exception setgradeFCBEx)
	         {
	        	 System.out.println("exception setgradeFCBEx is:  " + setgradeFCBEx);
	        	 System.out.println("unable to select default FROM grade");
	         }
	         try
	         {
	        	 if (usergdToS.equals(""))
	        	 {
	        		 gdToC.setSelectedIndex(gdToC.getItemCount() - 1);
	        	 }
	        	 else
	        	 {
	        		 gdToC.setSelectedItem(usergdToS);
	        	 }
	         }
	         catch (Exception setgradeTCBEx)
	         {
	        	 System.out.println("exception setgradeTCBEx is:  " + setgradeTCBEx);
	        	 System.out.println("unable to select default TO grade");
	         }
	          gdFromC.setToolTipText("lowest master schedule grade to use");
	          gdFromC.addActionListener(new ActionListener()
	          {
	             public void actionPerformed(ActionEvent e)
	             {
	                // Skipped while the dialog is being filled; afterwards a change is checked
	                // against the other box and remembered.
	                if (!firstSetBool)
	                {
	                	verifyGrades(gdFromC, gdFromC, gdToC);
	                	String mygdS = (String)gdFromC.getSelectedItem();
	                	 if (mygdS == null)
	                	 {
	                		 mygdS = "";
	                	 }
	                	 mygdS = mygdS.trim();
	                	 usergdFromS = mygdS;
	                }
	            }
	         });
	          
	          gdToC.setToolTipText("largest master schedule grade to use");
	          gdToC.addActionListener(new ActionListener()
	          {
	             public void actionPerformed(ActionEvent e)
	             {
	                if (!firstSetBool)
	                {
	                	verifyGrades(gdToC, gdFromC, gdToC);
	                	String mygdS = (String)gdToC.getSelectedItem();
	                	 if (mygdS == null)
	                	 {
	                		 mygdS = "";
	                	 }
	                	 mygdS = mygdS.trim();
	                	 usergdToS = mygdS;
	                }
	            }
	         });
	          
	         JPanel setupPanel = new JPanel();
	         setupPanel.setLayout(new GridLayout(6, 1));
	         JPanel panel1 = new JPanel(new GridLayout(2, 2));
	         JPanel panel2 = new JPanel(new GridLayout(2, 2));
	         JPanel panel3 = new JPanel(new GridLayout(2, 2));
	         JPanel startdateP = new JPanel(new GridLayout(2, 2));
	         JPanel panel4 = new JPanel(new GridLayout(2, 2));
	         JPanel setupbuttonPanel = new JPanel();
	         
	         panel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
	         panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
	         panel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
	         startdateP.setBorder(new BevelBorder(BevelBorder.LOWERED));
	         panel4.setBorder(new BevelBorder(BevelBorder.LOWERED));
	         setupbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        
	         setupPanel.add(panel1);
	         setupPanel.add(panel2);
	         setupPanel.add(panel3);
	         setupPanel.add(startdateP);
	         setupPanel.add(panel4);
	         setupPanel.add(setupbuttonPanel);
	         setupDial.getContentPane().add(setupPanel);
	         panel1.add(yearLabel);
	         panel1.add(yrCombo);
	         panel1.add(new JLabel(""));
	         panel1.add(new JLabel(""));
	         panel2.add(distLabel);
	         panel2.add(distCombo);
	         panel2.add(new JLabel(""));
	         panel2.add(new JLabel(""));
	         panel3.add(schoolLabel);
	         panel3.add(schoolCombo);
	         panel3.add(new JLabel(""));
	         panel3.add(new JLabel(""));
	         startdateP.add(startdateLabel);
	         startdateP.add(startdateT);
	         startdateP.add(new JLabel(""));
	         startdateP.add(new JLabel(""));
	         PAMSLabel gradeFLabel = new PAMSLabel("MSched Grade From");
	         PAMSLabel gradeTLabel = new PAMSLabel("MSched Grade To");
	         panel4.add(gradeFLabel);
	         panel4.add(gdFromC);
	         panel4.add(gradeTLabel);
	         panel4.add(gdToC);
	         UIButton okButton = new UIButton("    Ok     ", "Save settings and continue");
	         UIButton cancelButton = new UIButton("  Cancel  ", "Cancel settings and close");
	         okButton.setBackground(panelbg);
	         cancelButton.setBackground(panelbg);
	         setupbuttonPanel.add(okButton);
	         setupbuttonPanel.add(cancelButton);

	         // LISTENERS START HERE
	         
				yrCombo.addActionListener(new ActionListener()
				{
					// A year change reloads districts and then schools for that year.
					public void actionPerformed(ActionEvent evt)
					{
						try
						{
							refreshdistcombos();
							refreshschcombos();
						}
						catch (Exception reselcombos)
						{
							reselcombos.printStackTrace();
						}
					} 
				});

				// A district change reloads the school list.
				distCombo.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent evt)
					{
						try
						{
							refreshschcombos();
						}
						catch (Exception reselcombos)
						{
							reselcombos.printStackTrace();
						}
					} 
				});

	         okButton.addActionListener(new ActionListener()
	         {
	        	 public void actionPerformed(ActionEvent e)
	        	 {
	        		 boolean allOkB = true;
	        		 try
	        		 {
	        			 // Combo items can carry a name after the number, so each value is cut at
	        			 // the first space; "12 - North" gives "12". A null selection throws here
	        			 // and lands in the catch.
	        			 schoolYearS = yrCombo.getSelectedItem().toString();
	        			 if (schoolYearS == null)
	        			 {
	        				 schoolYearS = "";
	        			 }
	        			 schoolYearS = schoolYearS.trim();
	        			 int spaceLocI = -1;
	        			 spaceLocI = schoolYearS.indexOf(" ", 0);
	        			 if (spaceLocI > -1)
	        			 {
	        				 schoolYearS = schoolYearS.substring(0, spaceLocI);
	        			 }
	        			 
	        			 schoolDistrictS = distCombo.getSelectedItem().toString();
	        			 if (schoolDistrictS == null)
	        			 {
	        				 schoolDistrictS = "";
	        			 }
	        			 schoolDistrictS = schoolDistrictS.trim();
	        			 spaceLocI = schoolDistrictS.indexOf(" ", 0);
	        			 if (spaceLocI > -1)
	        			 {
	        				 schoolDistrictS = schoolDistrictS.substring(0, spaceLocI);
	        			 }

	        			 schoolNumberS = schoolCombo.getSelectedItem().toString();
	        			 if (schoolNumberS == null)
	        			 {
	        				 schoolNumberS = "";
	        			 }
	        			 schoolNumberS = schoolNumberS.trim();
	        			 spaceLocI = schoolNumberS.indexOf(" ", 0);
	        			 if (spaceLocI > -1)
	        			 {
	        				 schoolNumberS = schoolNumberS.substring(0, spaceLocI);
	        			 }

	        			 // start date info
	        			 startdateS = StringUtil.scrub(startdateT.getText());

	        			 // process grades, make sure from <= to
       				 usergdFromS = gdFromC.getSelectedItem().toString();
       				 usergdToS = gdToC.getSelectedItem().toString();
	        			 if (usergdFromS == null)
	        			 {
	        				 usergdFromS = "";
	        			 }
	        			 usergdFromS = usergdFromS.trim();
	        			 spaceLocI = -1;
	        			 spaceLocI = usergdFromS.indexOf(" ", 0);
	        			 if (spaceLocI > -1)
	        			 {
	        				 usergdFromS = usergdFromS.substring(0, spaceLocI);
	        			 }
	        			 
	        			 if (usergdToS == null)
	        			 {
	        				 usergdToS = "";
	        			 }
	        			 usergdToS = usergdToS.trim();
 	        			 spaceLocI = -1;
	        			 spaceLocI = usergdToS.indexOf(" ", 0);
	        			 if (spaceLocI > -1)
	        			 {
	        				 usergdToS = usergdToS.substring(0, spaceLocI);
	        			 }

		        		 // Reversed grades are swapped: from "10" and to "08" become from "08" and
		        		 // to "10".
		        		 if (Functions.atoi(usergdFromS) > Functions.atoi(usergdToS))
		        		 {
		        			 String tmpGdFromS = usergdFromS;
		        			 if (tmpGdFromS == null)
		        			 {
		        				 tmpGdFromS = "";
		        			 }
		        			 tmpGdFromS = tmpGdFromS.trim();
		        			 usergdFromS = usergdToS;
		        			 usergdToS = tmpGdFromS;
		        		 }
	        			
	        		 }
	        		 catch (Exception storeSetupEx)
	        		 {
	        			 System.out.println("exception storeSetupEx is:  " + storeSetupEx);
	        			 myDialog = new showDialog(getContentPane(), "Unable to validate the setup\nMake sure you have NO empty setup boxes", true);
	        			 allOkB = false;
	        		 }
	        		 
	                 if (allOkB)
	                 {
	        			 // An empty value shows a message and leaves the dialog open for
	        			 // correction.
	        			 if ((schoolYearS.equals("") == false) && (schoolDistrictS.equals("") == false) && (schoolNumberS.equals("") == false) && (usergdFromS.equals("") == false) && (usergdFromS.equals("") == false) && (usergdToS.equals("") == false))
	        			 {
	        				 setupDial.setVisible(false);
	        				 setupDial.dispose();
	        				 // get records
	        				 ResultSet resoRS = getResoRecs();
	        				 if (resoRS != null)
	        				 {
	        					 Vector resoV = new Vector(1, 1);
	        					 resoV = createResoVector(resoRS);
	        					 if (resoV != null)
	        					 {
	        						 try
	        						 {
	        							 if (resoV.size() > 0)
	        							 {
	        								 // places the records in the from and to tables on screen
	        								 createFromScreensTable(resoV);
	        								 createToScreensTable(resoV);
	        							 }
	        						 }
	        						 catch (Exception setupOkBEx)
	        						 {
		        						 System.out.println("exception 'setupOkBEx' is:  " + setupOkBEx);
		        						 System.out.println("was trying to place new resource records on screen, checking size may have failed");
	        						 }
	        					 }
	        				 }
	        				 try
	        				 {
	        					 resoRS.close();
	        				 }
	        				 catch (Exception cloRSEx)
	        				 {}
	        				 resoRS = null;
	        			 }
	        			 else
	        			 {
	        				 myDialog = new showDialog(getContentPane(), "You must select non-blank values for all setup except ethnic codes", true);
	        				 allOkB = false;
	        			 }
	        		 }
	        	 } 
	         }); // end of ok action listener
	         cancelButton.addActionListener(new ActionListener()
	         {
	            public void actionPerformed(ActionEvent e)
	            {
	               setupDial.setVisible(false);
	               setupDial.dispose();
	            } 
	         }); // end of cancel button
	         // LISTENERS END HERE
	         
	         setupPanel.setBackground(ltGreen);
	         panel1.setBackground(ltGreen);
	         panel2.setBackground(ltGreen);
	         panel3.setBackground(ltGreen);
	         startdateP.setBackground(ltGreen);
	         panel4.setBackground(ltGreen);
	         setupbuttonPanel.setBackground(panelbg);

	         // Cleared just before the modal show; setVisible blocks until OK or cancel closes the
	         // dialog.
	         firstSetBool = false;
	         setupDial.setLocation(430, 200);
	         setupDial.setSize(320, 300);
	         setupDial.setModal(true);
	         setupDial.setVisible(true);
	         setupDial.requestFocus();

	      }
	      catch (Exception getSetupAllEx)
	      {
	         System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
	         System.out.println("unable to show the setup screen");
	         myDialog = new showDialog(thisFrame, "Unable to show the setup dialog", true);
	      }
	   }

		/**
		 * Turns resource rows into table rows in header order: false, teacher, staff number,
		 * course, section, four semester flags, period, room, grade, max, four loads, school and
		 * district. It rewinds to the first row first, and a failure there returns an empty
		 * vector.
		 */
		private Vector createResoVector(ResultSet myresoRS)
		{
			Vector returnV = new Vector(1, 1);
			try
			{
				String mynameS, myidS, mycourseS, mysectionS, mys1S, mys2S, mys3S, mys4S, mypdS, myrmS, mygdS, mymaxS, myload1S, myload2S, myload3S, myload4S, myschS, mydistS;
				try
				{
					myresoRS.first();
					mynameS = ""; myidS = ""; mycourseS = ""; mysectionS = ""; mys1S = ""; mys2S = ""; mys3S = ""; mys4S = ""; mypdS = ""; myrmS = "";
					mygdS = ""; mymaxS = ""; myload1S = ""; myload2S = ""; myload3S = ""; myload4S = ""; myschS = ""; mydistS = "";
				}
				catch (Exception getFirstResVecEx)
				{
					System.out.println("in 'createResoVector', exception getFirstResVecEx is:  " + getFirstResVecEx);
					myDialog = new showDialog(getContentPane(), "Unable to get first mast sched record\nto place on screen", true);
					return returnV;
				}
				// The caller hands over a set already on its first row, so the do-while reads it
				// without skipping it.
				do
				{
					mynameS = myresoRS.getString("reteacher");
					myidS = myresoRS.getString("restaffnum");
					mycourseS = myresoRS.getString("recourse");
					mysectionS = myresoRS.getString("resection");
					mys1S = myresoRS.getString("resemester");
					mys2S = myresoRS.getString("resemester2");
					mys3S = myresoRS.getString("resemester3");
					mys4S = myresoRS.getString("resemester4");
					mypdS = myresoRS.getString("reperiod");
					myrmS = myresoRS.getString("reroom");
					mygdS = myresoRS.getString("regrade");
					mymaxS = myresoRS.getString("remax");
					myload1S = myresoRS.getString("regp1");
					myload2S = myresoRS.getString("regp2");
					myload3S = myresoRS.getString ("regp3");
					myload4S = myresoRS.getString ("regp4");
					myschS = myresoRS.getString ("reschool");
					mydistS = myresoRS.getString ("redistrict");
					Vector colsV = new Vector(1, 1);
					colsV.addElement(new Boolean(false));
					colsV.addElement(mynameS);
					colsV.addElement(myidS);
					colsV.addElement(mycourseS);
					colsV.addElement(mysectionS);
					colsV.addElement(mys1S);
					colsV.addElement(mys2S);
					colsV.addElement(mys3S);
					colsV.addElement(mys4S);
					colsV.addElement(mypdS);
					colsV.addElement(myrmS);
					colsV.addElement(mygdS);
					colsV.addElement(mymaxS);
					colsV.addElement(myload1S);
					colsV.addElement(myload2S);
					colsV.addElement(myload3S);
					colsV.addElement(myload4S);
					colsV.addElement(myschS);
					colsV.addElement(mydistS);
					returnV.addElement(colsV);
				}
				while (myresoRS.next());
			}
			catch (Exception createVEx)
			{
				System.out.println("in 'createResoVector', exception 'createVEx' is:  " + createVEx);
				System.out.println("unable to convert resource recs to vector");
				myDialog = new showDialog(getContentPane(), "Unable to show the master schedule records\nInvalid conversion", true);
			}
			return returnV;
		}

	/**
	 * Selects resource rows for the current site whose grade lies in the chosen range, ordered by
	 * teacher, period and course. Returns the set on its first row, or null after a message when
	 * nothing matches or the query fails.
	 */
	private ResultSet getResoRecs()
	{
		String queryS="";
		ResultSet retRS=null;
		try
		{
		    // The grade bounds go in as numbers from Functions.atoi; -1 and 99 take every grade,
		    // while 09 and 12 take grades 09 to 12.
		    queryS="select reteacher,restaffnum,recourse,resection,"+
		    "resemester, resemester2, resemester3, resemester4, "+
		    "reperiod, reroom, regrade, remax, "+
		    "regp1, regp2, regp3, regp4, reschool, redistrict "+
		    "from resource "+
		    "where reyear = ? "+
		    "and redistrict = ? "+
		    "and reschool = ? "+
		    "and (to_number(regrade,'00') >= '"+Functions.atoi(usergdFromS)+"' "+
		    " and to_number(regrade,'00') <= '"+Functions.atoi(usergdToS)+"') "+
		    "order by reteacher,reperiod,recourse";
			try
			{
			    System.out.println("in 'getResoRecs' of scMoveScheduledStus.java, "+
			       "query to select reso recs is:  "+queryS);
				PreparedStatement resoPS=dlink.prepareStatement(queryS,false);
				resoPS.setString(1,schoolYearS);
				resoPS.setString(2,schoolDistrictS);
				resoPS.setString(3,schoolNumberS);
				retRS=resoPS.executeQuery();
			}catch (Exception getResultEx)
			{
				System.out.println("in 'getResoRecs', "+
				   "exception getResultEx is:  "+getResultEx);
				System.out.println("problem creating result set of resource file, "+
				  "queryS was:  "+queryS);
				myDialog=new showDialog(getContentPane(),
				"Problem retrieving master schedule records",true);
				return null;
			}// end of catch block
			
			if (retRS==null)
			{
				myDialog=new showDialog(getContentPane(),"No master schedule records were found"+
				"\nmatching your input values",true);
				return null;
			}
				
			try
			{
				// A set with no first row is turned into null so callers only check for null.
				if (retRS.first()==true)
				{
					return retRS;
				}else
				{
					myDialog=new showDialog(getContentPane(), "No master schedule records were found"+
					 "\nmatching your input values",true);
					return null;
				}// end of else condition checking for first record
			}catch (Exception firstResultEx)
			{
				System.out.println("in 'getResoRecs', exception firstResultEx is:  "+firstResultEx);
				System.out.println("problem checking for first record in resultset, queryS was:  "+
				queryS);
				return null;
			}// end of catch block
			
		}catch (Exception getResoRecsEx)
		{
			System.out.println("exception getResoRecsEx in 'getResoRecs' is:  "+getResoRecsEx);
			System.out.println("problem accessing resource records, query was:  "+queryS);
	    	
		}// end of main catch block for method
		return retRS;
	}// end of method 'getResoRecs()'

    /**
     * Keeps the grade pair in order. An empty box resets to its first entry and checks again. If
     * from is above to, the box that did not change moves to the changed box's index; setting from
     * to "10" with to at "08" moves to to "10".
     */
    private void verifyGrades(JComboBox gdComboCB,JComboBox gdFromCB, JComboBox gdToCB)
	{
		try
		{
			//get the selected grade 
			String selFromGradeS=(String)gdFromCB.getSelectedItem();
			if (selFromGradeS==null) selFromGradeS="";
			selFromGradeS=selFromGradeS.trim();
			if (selFromGradeS.equals(""))
			{
				myDialog=new showDialog(getContentPane(),
				"Please select a valid 'FROM' grade\nResetting the grades.",true);
				try
				{
					gdFromCB.setSelectedIndex(0);
					verifyGrades(gdComboCB,gdFromCB,gdToCB);
				}catch (Exception setNdexEx)
				{
				}// end of catch block
					
				gdFromCB.requestFocus();
				return;
			}
			// Compares the first two characters, such as "-1" or "09".
			selFromGradeS=selFromGradeS.substring(0,2);
			String selToGradeS=(String)gdToCB.getSelectedItem();
			if (selToGradeS==null) selToGradeS="";
			selToGradeS=selToGradeS.trim();
			if (selToGradeS.equals(""))
			{
				myDialog=new showDialog(getContentPane(),
				"Please select a valid 'TO' grade.\nResetting the grades.",true);
				try
				{
					gdToCB.setSelectedIndex(0);
					verifyGrades(gdComboCB,gdFromCB,gdToCB);
				}catch (Exception setNdexEx)
				{
				}// end of catch block
				
				gdToCB.requestFocus();
				return;
			}
			selToGradeS=selToGradeS.substring(0,2);
			
			int fgdI=Functions.atoi(selFromGradeS);
			int tgdI=Functions.atoi(selToGradeS);
			if (fgdI>tgdI)
			{
				if (gdComboCB==gdFromCB)
				{
					gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());
					return;
				}// end of if block checking for from heading change
				gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
			}// end of if block checking grade order
			
		}catch (Exception grdEx)
		{
			System.out.println("Exception grdEx is:  "+grdEx);
			System.out.println("Unable to validate the grades from and to combo boxes");
		}// end of catch block
		
		return;
	}// end of method 'verifyGrades'

	/**
	 * Year list from miscCreateYearVector around schoolYearS; an empty or failed list becomes just
	 * schoolYearS.
	 */
	private Vector getYears()
	{
		Vector yrsV=new Vector(1,1);
		
		try
		{
			miscCreateYearVector yv=new miscCreateYearVector();
			yrsV=yv.getYears(schoolYearS,1,3);
		}catch (Exception getyrs)
		{
			getyrs.printStackTrace();
		}
		
		if (yrsV==null) yrsV=new Vector(1,1);
		if (yrsV.size()<1) yrsV.addElement(schoolYearS);
		
		return yrsV;
	}// end of method 'getYears()'

  /**
   * Distinct districts in sponsor for the selected year, or all years when the year is blank; an
   * original school other than "700" keeps only the original district.
   */
  private Vector getDists()   
  {   
     Vector distV=new Vector(1,1);
     
     try
     {
     	String myyrS="";
     	try
     	{
     		myyrS=yrCombo.getSelectedItem().toString();
     	}catch (Exception getselyr) 
     	{
     		getselyr.printStackTrace();
     	}

     	if (myyrS==null) myyrS="";
     	myyrS=myyrS.trim();
     	
     	String nextSchNumS="";
     	String nextSchNameS="";
     	String mDistS="";
     	     	
     	String queryS="select distinct spdistrict from sponsor";
     	
     	if (!myyrS.equals("")) queryS=queryS+" where spyear=? ";
        
     	ResultSet resSysfileRS=null;
     	
     	try
		{
			PreparedStatement distPS=dlink.prepareStatement(queryS,false);
			if (!myyrS.equals("")) distPS.setString(1,myyrS);
			resSysfileRS=distPS.executeQuery();
		}catch (Exception rsEx) 
		{
			myDialog=new showDialog(thisPane,
			"Unable to get districts from the sponsor file.\nProblem with the query.\n"+
			"Contact your system administrator !!!");
 			System.out.println("rsEx is: "+rsEx+" - in 'getDists'");
 			System.out.println("queryS is: "+queryS);
 			return distV;
		}
		
		try
		{
			if (resSysfileRS!=null)
			{
				if (resSysfileRS.first())
				{ 
					do
					{
						mDistS=resSysfileRS.getString("spdistrict");
						if (mDistS==null) mDistS="";
						mDistS=mDistS.trim();
						if (!origSchoolS.equals("700"))
						{
							if (mDistS.equals(origDistrictS)) distV.addElement(mDistS);
						}else
						{
							distV.addElement(mDistS);
						}
					    if (resSysfileRS.next()==false) break;
					}while(true);
				}//end of if block 
			}//end of if (resSysfileRS!=null)
		} catch (Exception processRSEx)
		{
			myDialog=new showDialog(thisPane,
			"Unable to get districts for selection.\n"+
			"Contact your system administrator !!!");
 			System.out.println("processRSEx is: "+processRSEx+" - in 'getDists'");
 			return distV;
		}
		     	
      }catch (Exception e) 
      {
      	myDialog=new showDialog(thisPane,
      	"Unable to get district numbers.\n"+
      	"Contact your system administrator !!!");
 		System.out.println("Exception e is: "+e+" in - getDists");
 	 }//end of main catch block
 	
	return distV;			    
   }// end of getDists()

	   /**
	    * Schools in sponsor for the selected year and district, as "number - name" items ordered
	    * by number. Rows missing a number or name are skipped, and an original school other than
	    * "700" keeps only its own school and district.
	    */
	   private Vector getSchools()   
  {   
     Vector schoolsV=new Vector(1,1);
     
     try
     {
     	String yrS="";
     	String distfS="";
     	 
     	try
     	{
     		yrS=yrCombo.getSelectedItem().toString();
     	}catch (Exception getselyr) 
     	{
     		yrS=schoolYearS;
     	}
     	try
     	{
     		distfS=distCombo.getSelectedItem().toString();
     	}catch (Exception getselfdist) 
     	{
     		distfS=origDistrictS;
     	}

     	if (yrS==null) yrS="";
     	yrS=yrS.trim();
     	
     	if (distfS==null) distfS="";
     	distfS=distfS.trim();
     	
     	     	
     	String queryS="select distinct spdistrict,spschool,spname from sponsor ";
     	if (!yrS.equals(""))
     	{
     		 queryS=queryS+"where spyear = ? ";
     	}
     	if (!distfS.equals(""))
     	{
     		// Adds "where" or "and" depending on whether a year filter already opened the clause;
     		// the parameters are bound in the same order below.
     		if (queryS.contains("where"))
     		{
     			queryS=queryS+"and ";
     		}else
     		{
     			queryS=queryS+"where ";
     		}
     		queryS=queryS+"spdistrict = ? ";
     	}
     	queryS=queryS+" order by spschool";
     	  	   	
     	ResultSet resSponsorRdbRS=null;
     	
     	try
		{
			PreparedStatement schPS=dlink.prepareStatement(queryS,false);
			int pI=1;
			if (!yrS.equals("")) schPS.setString(pI++,yrS);
			if (!distfS.equals("")) schPS.setString(pI++,distfS);
			resSponsorRdbRS=schPS.executeQuery();
		}catch (Exception rsEx) 
		{
			myDialog=new showDialog(setupDial.getContentPane(),
			"Unable to get school from sponsor file.\nProblem with the query.\n"+
			"Contact your system administrator !!!");
 			System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
 			System.out.println("queryS is: "+queryS);
 			return schoolsV;
		}
		
		String nextSchNumS="";
     	String nextSchNameS="";
     	String ndistS="";
     	
		try
		{
			if (resSponsorRdbRS!=null)
			{
				if (resSponsorRdbRS.first())
				{ 
					do
					{
						ndistS=resSponsorRdbRS.getString("spdistrict");
						if (ndistS==null) ndistS="";
						ndistS=ndistS.trim();
												
						nextSchNumS=resSponsorRdbRS.getString("spschool");
						if (nextSchNumS==null) nextSchNumS="";
						nextSchNumS=nextSchNumS.trim();
						
     					nextSchNameS=resSponsorRdbRS.getString("spname");
     					if (nextSchNameS==null) nextSchNameS="";
     					nextSchNameS=nextSchNameS.trim();
     					
     					if ((!nextSchNumS.equals(""))&&(!nextSchNameS.equals("")))
     					{
     						if (!origSchoolS.equals("700"))
     						{
		     					if (nextSchNumS.equals(origSchoolS)&&ndistS.equals(origDistrictS))
		     					{
		     						schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
		     					}// end of if block checking school number
	     						
     						}else
     						{
     							schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
     						}// end of else block checking school number
     							
     					}// end of if block checking if there is a school number        					
					    if (resSponsorRdbRS.next()==false) break;
					}while(true);
				}//end of if block 
			}//end of if (resSponsorRdbRS!=null)
		} catch (Exception processRSEx)
		{
			myDialog=new showDialog(setupDial.getContentPane(),
			"Unable to get schools for selection.\n"+
			"Contact your system administrator !!!");
 			System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
 			return schoolsV;
		}     	


      }catch (Exception e) 
      {
      	myDialog=new showDialog(setupDial.getContentPane(),
      	"Unable to get school numbers.\n"+
      	"Contact your system administrator !!!");
 		System.out.println("Exception e is: "+e+" in - getSchools");
      }//end of main catch block
	return schoolsV;			    
   }// end of getSchools()

	   /**
	    * Reloads the district combo from getDists with the same filter, then selects the working
	    * district, or the original one when that is blank.
	    */
	   private void refreshdistcombos()
  {
  	try
    {
    	Vector distsV=getDists();	
    	if (distsV==null) distsV=new Vector(1,1);
    	
    	if (distCombo!=null)
    	{
    		try
    		{
    			distCombo.removeAllItems();
    		}catch (Exception clearoldboxlist) 
    		{
    			System.out.println("in method 'refreshdistcombos()', "+
    			"exception clearoldboxlist is:  "+clearoldboxlist.toString());
    		}
    	}// end of if block checking if the box list pointer is null.
    	for (int tI=0;tI<distsV.size();tI++)
    	{
    		String distnoS=distsV.elementAt(tI).toString();
    		if (distnoS==null) distnoS="";
    		distnoS=distnoS.trim();
    		if (!distnoS.equals(""))
    		{
    			if ((origSchoolS.equals("700"))||(distnoS.equals(origDistrictS)))
    			{	
    				distCombo.addItem(distnoS);
    			}// end if checking if the district is equal to the from district.
    			
    		}// end of if block checking if there is a district number
    						
    	}// end of for loop
    	
    	try
    	{
    		if (schoolDistrictS.equals("")) 
    		{
    			distCombo.setSelectedItem(origDistrictS);
    		}else
    		{
    			distCombo.setSelectedItem(schoolDistrictS);
    		}// end of if block setting the default selection in case
    	}catch (Exception seldefnew) 
    	{
    		System.out.println("in method 'refreshdistcombos(), exception "+
    		"seldefnew is:  "+seldefnew.toString());
    	}// end catch block setting the default selection in case
  		distCombo.repaint();
    }catch (Exception refredstbox)
    {
    	System.out.println("in method 'refreshdistcombos', "+
    	"exception refredstbox is:  "+refredstbox.toString());
    }// end of catch block checking for district problems.
  }// end of method 'refreshdistcombos()'

  /**
   * Reloads the school combo for the current year and district. A "700" original site selects the
   * "700" entry; any other site selects its own entry; with no chosen entry index 0 is selected.
   */
  private void refreshschcombos()
  {
  	try
    {
    	Vector tschsV=new Vector(1,1);
    	tschsV=getSchools();	
    	if (tschsV==null) tschsV=new Vector(1,1);
    	if (tschsV.size()<1) tschsV.addElement("");
    	
    	if (schoolCombo!=null)
    	{
    		try
    		{
    			schoolCombo.removeAllItems();
    		}catch (Exception clearoldboxlist) 
    		{
    			System.out.println("in method 'refreshschcombos', "+
    			"exception clearoldboxlist is:  "+clearoldboxlist.toString());
    		}
    	}// end of if block checking if the box list pointer is null.
    	
    	
    	String schnonameS="";
  		String schnoS="";

  		String selschnonameS="";
    	 	
    	int spaceLocI=-1;
    	for (int tI=0;tI<tschsV.size();tI++)
    	{
    		
    		schnonameS=tschsV.elementAt(tI).toString();
    		if (schnonameS==null) schnonameS="";
    		schnonameS=schnonameS.trim();
    		
    		schnoS=schnonameS;
    		spaceLocI=schnonameS.indexOf(" ",0);
    		if (spaceLocI>-1)
    		{
    			schnoS=schnoS.substring(0,spaceLocI);
    		}//end of if block scrubbing school name
    		
    		if (!schnoS.equals(""))
    		{
    			if ((origSchoolS.equals("700"))||(schnoS.equals(origSchoolS)))
    			{	
    				schoolCombo.addItem(schnonameS);
    				// For a non-"700" site the last added item is selected, which the filter makes
    				// its own school.
    				if ((origSchoolS.equals("700"))&&(schnoS.equals("700")))
    				{
    					selschnonameS=schnonameS;
    				}else
    				if (!origSchoolS.equals("700"))
    				{	
    					selschnonameS=schnonameS;
    				}// end of if sub-block
    			}// end if checking if the school is equal to the from school.
    			
    		}// end of if block checking if there is a school number
    		
    	}// end of for loop
    	
    	try
    	{
    		if (!selschnonameS.equals(""))
    		{
    			setComboValue(schoolCombo,selschnonameS);
    		}else
    		{
    			schoolCombo.setSelectedIndex(0);
    		}// end of if block setting the default selection in case
    	}catch (Exception seldefnew) 
    	{
    		System.out.println("in method 'refreshschcombos, exception "+
    		"seldefnew is:  "+seldefnew.toString());
    	}// end catch block setting the default selection in case
  		schoolCombo.repaint();
    }catch (Exception refreschbox)
    {
    	System.out.println("in method 'refreshschcombos', "+
    	"exception refreschbox is:  "+refreschbox.toString());
    	System.out.println("was trying to fresh the school box since the user");
    	System.out.println("changed the year or district");
    }// end of catch block checking for school problems.
  }// end of method 'refreshschcombos()'

	/**
	 * Selects the first item whose text before the first space equals setValueS; no match, or an
	 * error, selects index 0. Items "12 - North" and "700 - Y" with the value "700" select index
	 * 1.
	 */
	private void setComboValue(JComboBox myCombo, String setValueS)
	{
		try
		{
		 String tmpValS="";
		 int nxtNdexI=-1;
		 boolean matchFoundBool=false;
		 int spaceLocI=-1;
		 do
		 {
	     	   nxtNdexI++;
	     	   if (nxtNdexI<myCombo.getItemCount())
	     	   {
	    			tmpValS=(String)myCombo.getItemAt(nxtNdexI);
    				if (tmpValS==null) tmpValS="";
    				tmpValS=tmpValS.trim();
    				spaceLocI=-1;
    				spaceLocI=tmpValS.indexOf(" ",0);
    				if (spaceLocI>-1)
    				{
    					tmpValS=tmpValS.substring(0,spaceLocI);
    				}// end of if block scrubbing the value
    				 				
    				if (tmpValS.equals(setValueS))
    				{
    					matchFoundBool=true;
    				}// end of if block checking if there is a match   	     		
	     	   }else
	     	   {
	    		   matchFoundBool=true;
	    	    }// end of else block checking if we exceeded the combo boxes index
		    }while(matchFoundBool==false);
		    if (nxtNdexI<0) nxtNdexI=0;
    		if (nxtNdexI>(myCombo.getItemCount()-1)) nxtNdexI=0;
    		try
    		{
    			myCombo.setSelectedIndex(nxtNdexI);
    		}catch (Exception setComboEx)
    		{
    			System.out.println("setting combo error "+
									"nxtNdexI is:  "+nxtNdexI);
    		    myCombo.setSelectedIndex(0);
    		}// end of catch block
		}catch (Exception setComboEx)
		{
			try
			{
				myCombo.setSelectedIndex(0);
			}catch (Exception vendsetEx)
			{
				System.out.println("unable to correctly set the combo in the setup's combo box");
			}// end of catch block
			
		}// end of catch block
		
		return;
	}// end of method 'setComboValue'

	/**
	 * Non-modal dialog with a bold label above a progress bar of range 0 to size; it centres
	 * itself on the parent and shows as soon as it is built.
	 */
	private class progress extends JDialog
{
	public JProgressBar bar;
	public Label label;
	Frame parentFr;
  	public progress(
						Frame parent,
						String head,
						int size,
						String begining
					)
	{
		super(parent,head,false);
		parentFr=parent;
		setBackground(Color.lightGray);
		GridBagLayout gb_lay = new GridBagLayout();
    	GridBagConstraints gb_con = new GridBagConstraints();
    	gb_con.weightx=1.0;
    	gb_con.weighty=1.0;
    	gb_con.gridx=0;
    	gb_con.fill=gb_con.HORIZONTAL;
    	gb_con.anchor=gb_con.CENTER;    	
    	getContentPane().setLayout(gb_lay);
    	label=new Label(begining);
    	label.setFont(new Font("Helvetica",Font.BOLD,18));
    	bar=new JProgressBar();
    	bar.setMinimum(0);
    	bar.setMaximum(size);
    	bar.setValue(0);
    	bar.setOrientation(SwingConstants.HORIZONTAL);
		gb_lay.setConstraints(label, gb_con);
    	getContentPane().add(label);
		gb_con.gridy=1;
    	gb_lay.setConstraints(bar, gb_con);
    	getContentPane().add(bar);
		pack();
    	setSize(getPreferredSize().width + 100,
			getPreferredSize().height + 20);
    	// Centres on the parent: a parent at x 0 and 1280 wide with a 500-wide dialog gives x =
    	// 390.
    	int x=parent.getLocation().x+parent.getSize().width/2-getSize().width/2;
  		int y=parent.getLocation().y+parent.getSize().height/2-getSize().height/2;
    	setLocation(x,y);
    	setVisible(true); 
	}
}

  /**
   * Scrolls past the clicked row and then back to it, so the row ends near the top of a long
   * table. visRows holds the viewport height in pixels; row 5, a height of 400 and 30 rows give r
   * = 29.
   */
  private void scrollRowToTop(JTable table,int row)
  {
  	try
  	{
  		int rowsInTable = table.getRowCount();
  		int r=row;
  		JViewport vp = (JViewport)table.getParent();
  		int visRows=vp.getHeight();
  		if ((row + (visRows-1)) > rowsInTable)
  		{
  			r=rowsInTable - 1;
  		}else
  		{
  			r=row+(visRows-1);
  		}// end of else block checking added row value
  		try
  		{
  			makeRowVisible(table,r);
  		}catch (Exception exc){}
  		try
  		{
  			makeRowVisible(table,row);
  		}catch (Exception exc){}
  		
  	}catch (Exception scrolltopex)
  	{
  		System.out.println("in method 'scrollRowToTop', "+
  		"exception scrolltopex is:  "+scrolltopex);
  	}// end of inner try-catch block
  	return;
  }// end of method 'scrollRowToTop'

    /**
     * Scrolls the table so column 0 of the row is in view.
     */
    private void makeRowVisible(JTable table, int row)
  {
		try
		{
	        Rectangle cellRect = table.getCellRect(row,0,true);
	        if (cellRect != null)
	        {
	           table.scrollRectToVisible(cellRect);
			}//end of if block checking cell rect
		}catch (Exception showrowex)
		{
			System.out.println("in method 'makeRowVisible', "+
  			"exception showrowex is:  "+showrowex);
		}// end of catch block checking the table
  }// end of makeRowVisible()

  /**
   * Passes schedprd rows of a section to ScheduleChangeUtility.copyRecord2 by recnum. Blank keys,
   * or a date before the school's first day, skip the whole step. Periods 1 and 3 with sidnos 100
   * and 205 add "scgrdprd in (?,?)" and "scsidno in (?,?)", bound as parameters 5 to 8; an empty
   * selFromStusV adds no sidno filter.
   */
  private void copyToScheduleChangeBySection(String inyrS,String indistS,String inschS,String insectionS,Vector gpsV)
  {
  	try
  	{
  		if (inyrS==null) inyrS="";
  		inyrS=inyrS.trim();
  		if (indistS==null) indistS="";
  		indistS=indistS.trim();
  		if (inschS==null) inschS="";
  		inschS=inschS.trim();
  		if (insectionS==null) insectionS="";
  		insectionS=insectionS.trim();
  		if ((inyrS.equals(""))||(indistS.equals(""))||(inschS.equals(""))||(insectionS.equals("")))
  		{
  			return;
  		}// end of if block checking values
  		// Before the first day of school nothing is passed on.
  		if (!isAfterFirstDay(inyrS,indistS,inschS)) return;
  		String semestersS="";
  		Vector semValsV=new Vector(1,1);
  		if ((gpsV!=null)&&(gpsV.size()>0))
  		{
  			String tsemS="";
  			for (int gI=0;gI<gpsV.size();gI++)
  			{
  				tsemS=gpsV.elementAt(gI).toString();
  				if (tsemS==null) tsemS="";
  				tsemS=tsemS.trim();
  				if (!tsemS.equals(""))
  				{
  					if (!semestersS.equals(""))
  					{
  						semestersS=semestersS+",?";
  					}else
  					{
  						semestersS=semestersS+"?";
  					}// end of else block checking first semester value
  					semValsV.addElement(tsemS);
  				}// end of if block checking search value
  			}// end of for loop collecting semester values
  		}// end of if block checking semester values
  		
  		String selS="select recnum from schedprd where scyear=? and scdistrict=? and scschool=? and scsec=? ";
  		if (!semestersS.equals(""))
  		{
  			selS=selS+"and scgrdprd in ("+semestersS+") ";
  		}// end of if block checking that there are search values
  		
  		String sidnosInListS="";
  		Vector sidValsV=new Vector(1,1);
  		try
  		{
  			String tsidnoS="";
  			for (int sI=0;sI<selFromStusV.size();sI++)
  			{
  				tsidnoS=selFromStusV.elementAt(sI).toString();
  				if (tsidnoS==null) tsidnoS="";
  				tsidnoS=tsidnoS.trim();
  				if (!tsidnoS.equals(""))
  				{
  					if (!sidnosInListS.equals(""))
  					{
  						sidnosInListS=sidnosInListS+",?";
  					}else
  					{
  						sidnosInListS="?";
  					}// end of else block checking first idno
  					sidValsV.addElement(tsidnoS);
  				}// end of if block checking values.
  			}// end of for loop collecting selected student ids.
  		}catch (Exception getdelsids) 
  		{
  			getdelsids.printStackTrace();
  		}// end of inner try-catch block
  		if (!sidnosInListS.equals("")) selS=selS+" and scsidno in ("+sidnosInListS+") ";
  		
  		selS=selS+"order by scsidno";
  		PreparedStatement sPS=dlink.prepareStatement(selS,false);
  		sPS.setString(1,inyrS);
  		sPS.setString(2,indistS);
  		sPS.setString(3,inschS);
  		sPS.setString(4,insectionS);
  		int pI=5;
  		for (int vI=0;vI<semValsV.size();vI++) sPS.setString(pI++,semValsV.elementAt(vI).toString());
  		for (int vI=0;vI<sidValsV.size();vI++) sPS.setString(pI++,sidValsV.elementAt(vI).toString());
  		
  		ResultSet sRS=sPS.executeQuery();
  		if ((sRS!=null)&&(sRS.first()))
  		{
  			String recnumS="";
  			do
  			{
  				recnumS=StringUtil.scrub(sRS.getString("recnum"));
  				// Each recnum is sent with the server-formatted start date; blank recnums are
  				// skipped.
  				if (!recnumS.equals("")) ScheduleChangeUtility.copyRecord2(PAMSFrame.getConnection(),recnumS,myMaster,StringUtil.formatServerDate(startdateS));
  			}while(sRS.next());
  		}// end of if block checking resultset
  		
  	}catch (Exception copytochange)
  	{
  		copytochange.printStackTrace();
  	}// end of main try-catch block
  }// end of method 'copyToScheduleChangeBySection'

    /**
     * True unless today is before the calendar start date for the year and district, where the
     * school may match, be "700" or be blank. Dates are tried as yyyy-MM-dd positions first, then
     * as MM/dd/yyyy; "09/03/2024" fails the first parse and becomes 2024, month index 8, day 3.
     * Errors leave the result true.
     */
    private boolean isAfterFirstDay(String inyrS, String indistS, String inschS) {
        boolean isAfterBool = true;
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

            String tcurrDateS = "";
            try {
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                sdf.setTimeZone(TimeZone.getDefault());
                tcurrDateS = sdf.format(cal.getTime());
            } catch (Exception getcurdateerr) {
                getcurdateerr.printStackTrace();
                System.out.println("exception getcurdateerr is:  " + getcurdateerr);
                System.out.println("was trying to get current system date in method 'isAfterFirstDay'");
            }
            if (tcurrDateS == null) {
                tcurrDateS = "";
            }
            tcurrDateS = tcurrDateS.trim();
            //now, got current date.

            //for checking for first day of school/calendar:
            PreparedStatement calPS = null;
            ResultSet calRS = null;
            boolean calFoundB = false;
            try {
                String calqS = "SELECT distinct clstart,clschool from calendar where clyear = ? and cldistrict = ? and (clschool = ? or clschool = '700' or clschool is null or clschool = '') and cltype = '10' ";
                calPS = dlink.prepareStatement(calqS, false);
                calPS.setString(1, inyrS);
                calPS.setString(2, indistS);
                calPS.setString(3, inschS);
                calRS = calPS.executeQuery();
            } catch (Exception getcalfday) {
                System.out.println("in method 'isAfterFirstDay', of scOneStu.java, exception getcalfday is:  " + getcalfday.getMessage());
            }

            String calsdateS = "";

            //read the start date from the first calendar record found:
            try {
                if (calRS != null && calRS.first()) {
                    calsdateS = calRS.getString("clstart");
                    if (calsdateS == null) {
                        calsdateS = "";
                    }
                    calsdateS = calsdateS.trim();
                    String calschS = calRS.getString("clschool");
                    if (calschS == null) {
                        calschS = "";
                    }
                    calschS = calschS.trim();
                }
            } catch (Exception getsdate) {
                System.out.println("in method 'isAfterFirstDay', of scOneStu.java, exception getsdate is:  " + getsdate);
            }
            try {
                calRS.close();
                calRS = null;
            } catch (Exception closecalRS) {
            }
            // With no start date or no current date the default result true stands.
            if (calsdateS.equals("") || tcurrDateS.equals("")) {
                //do nothing;
            } else {
                GregorianCalendar startC = null;
                GregorianCalendar currdateC = null;
                try {
                    currdateC = new GregorianCalendar(Integer.parseInt(tcurrDateS.trim().substring(0, 4)), Integer.parseInt(tcurrDateS.trim().substring(5, 7)) - 1, Integer.parseInt(tcurrDateS.trim().substring(8)));
                } catch (Exception createStartcalEx) {
                    try {
                        currdateC = new GregorianCalendar(Integer.parseInt(tcurrDateS.trim().substring(6)), Integer.parseInt(tcurrDateS.trim().substring(0, 2)) - 1, Integer.parseInt(tcurrDateS.trim().substring(3, 5)));
                    } catch (Exception createcurrdate) {
                        System.out.println("isAfterFirstDay, exception createcurrdate is:  " + createcurrdate);
                    }
                }
                try {
                    startC = new GregorianCalendar(Integer.parseInt(calsdateS.trim().substring(0, 4)), Integer.parseInt(calsdateS.trim().substring(5, 7)) - 1, Integer.parseInt(calsdateS.trim().substring(8)));
                } catch (Exception createStartcalEx) {
                    try {
                        startC = new GregorianCalendar(Integer.parseInt(calsdateS.trim().substring(6)), Integer.parseInt(calsdateS.trim().substring(0, 2)) - 1, Integer.parseInt(calsdateS.trim().substring(3, 5)));
                    } catch (Exception createStartcalEx2) {
                        System.out.println("isAfterFirstDay, exception createStartcalEx2 is:  " + createStartcalEx2);
                    }
                }

                //compare:
                if (currdateC.before(startC)) {
                    isAfterBool = false;
                }
            }
        } catch (Exception afterfirst) {
            afterfirst.printStackTrace();
        }
        return isAfterBool;
    }

    /**
     * Scans the student team rows for insidnoS and warns with a modal dialog when both teams are
     * set and differ; it returns after the first matching row. Missing rows, team or sidno return
     * at once.
     */
    private void testShowTeamWarning(ResultSet tmpstuRS, String mschedteamS, Container inpane, String insidnoS, String insectionS, String instulnameS, String instufnameS) {
        try {
            if (mschedteamS == null) {
                mschedteamS = "";
            }
            mschedteamS = mschedteamS.trim();
            if (insectionS == null) {
                insectionS = "";
            }
            insectionS = insectionS.trim();
            if (insidnoS == null) {
                insidnoS = "";
            }
            insidnoS = insidnoS.trim();
            if (instulnameS == null) {
                instulnameS = "";
            }
            instulnameS = instulnameS.trim();
            if (instufnameS == null) {
                instufnameS = "";
            }
            instufnameS = instufnameS.trim();
            if (tmpstuRS == null || !tmpstuRS.first() || mschedteamS.equals("") || insidnoS.equals("")) {
                return;
            }
            do {
                String stusidnoS = tmpstuRS.getString("stsidno");
                if (stusidnoS == null) {
                    stusidnoS = "";
                }
                stusidnoS = stusidnoS.trim();
                if (stusidnoS.equals(insidnoS)) {
                    //found the correct record:
                    String stuteamS = tmpstuRS.getString("stteam");
                    if (stuteamS == null) {
                        stuteamS = "";
                    }
                    stuteamS = stuteamS.trim();
                    // A student with a blank team gets no warning.
                    if (!stuteamS.equals("") && !mschedteamS.equals(stuteamS)) {
                        //display a warning message here:
                        new showDialog(inpane, "WARNING:  This student is scheduled to a master\n"
                                + "schedule section with a different team name than\n"
                                + "the student's team name:\n\n"
                                + "Sidno:  " + insidnoS + "\n"
                                + "Student's name:  " + instulnameS + ", " + instufnameS + "\n"
                                + "Student's team:  " + stuteamS + "\n\n"
                                + "Section number:  " + insectionS + "\n"
                                + "Section's team:  " + mschedteamS, true);
                    }//end of checking to see if the team names disagree
                    //break out of this method, no matter what, because the correct record has been checked:
                    return;
                }//end of checking to see if the stusidnoS matches the insidnoS
            } while (tmpstuRS.next());
        } catch (Exception showteamwarn) {
            showteamwarn.printStackTrace();
            return;
        }
    }

    /**
     * Metal combo UI whose popup is wider than the combo by widthI pixels, capped at 800.
     */
    public class mvschedstusSteppedComboBoxUI extends MetalComboBoxUI {

        int widthI = 100;

        public mvschedstusSteppedComboBoxUI(int inwidthI) {
            super();
            widthI = inwidthI;
        }

        @Override
        protected ComboPopup createPopup() {
            BasicComboPopup popup = new BasicComboPopup(comboBox) {

                // Sizes the popup to the combo width plus widthI, so 150 plus 150 gives 300, with
                // the height of the maximum row count, then selects the current item before
                // showing.
                @Override
                public void show() {

                    Dimension popupSize = comboBox.getSize();
                    int width = popupSize.width + widthI;
                    if (width > 800) {
                        width = 800;
                    }
                    popupSize.setSize(width,
                            getPopupHeightForRowCount(comboBox.getMaximumRowCount()));
                    Rectangle popupBounds = computePopupBounds(0,
                            comboBox.getBounds().height, popupSize.width, popupSize.height);
                    scroller.setMaximumSize(popupBounds.getSize());
                    scroller.setPreferredSize(popupBounds.getSize());
                    scroller.setMinimumSize(popupBounds.getSize());
                    list.invalidate();
                    int selectedIndex = comboBox.getSelectedIndex();
                    if (selectedIndex == -1) {
                        list.clearSelection();
                    } else {
                        list.setSelectedIndex(selectedIndex);
                    }
                    list.ensureIndexIsVisible(list.getSelectedIndex());
                    setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());
                    show(comboBox, popupBounds.x, popupBounds.y);
                }
            };
            popup.getAccessibleContext().setAccessibleParent(comboBox);
            return popup;
        }
    }

   /**
    * Default schedule start date: today when no calendar start is found or today is on or after
    * it, the calendar start text when today is before it, and empty on errors or when formatting
    * gives blanks.
    */
   private String checkcurrvsstartdate() {
        String currdateS = "";
        try {
            String schstartdateS = getcalendarstartdate();
            if (schstartdateS == null) {
                schstartdateS = "";
            }
            schstartdateS = schstartdateS.trim();
            //get the current date:
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "MM/dd/yyyy";
            GregorianCalendar realDate = new GregorianCalendar();
            //now apply the SimpleDateFormat I set up above so get get a formatted date in String form
            dateform.applyPattern(dateformat);
            //use the format to format the current date.
            currdateS = dateform.format(realDate.getTime());
            if (currdateS == null) {
                currdateS = "";
            }
            currdateS = currdateS.trim();
            if (schstartdateS.equals("")) {
                return currdateS;
            } else {
                //compare the current date to the school start date:
                GregorianCalendar currDateGC = new GregorianCalendar();
                GregorianCalendar schstartDateGC = new GregorianCalendar();
                FormatDate currfd = new FormatDate(currdateS);
                String currS = currfd.returnFormattedDate;
                FormatDate schdatefd = new FormatDate(schstartdateS);
                String schdateS = schdatefd.returnFormattedDate;
                if (currS == null) {
                    currS = "";
                }
                currS = currS.trim();
                if (schdateS == null) {
                    schdateS = "";
                }
                schdateS = schdateS.trim();
                if (currS.equals("") || schdateS.equals("")) {
                    return "";
                }
                try {
                    currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(0, 4)), Integer.parseInt(currS.trim().substring(5, 7)) - 1, Integer.parseInt(currS.trim().substring(8)));
                } catch (Exception createstartcalEx) {
                    try {
                        currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(6)), Integer.parseInt(currS.trim().substring(0, 2)) - 1, Integer.parseInt(currS.trim().substring(3, 5)));
                    } catch (Exception createcurrgddate) {
                        System.out.println("in method 'checkcurrvsstartdate', exception createcurrgddate is:  " + createcurrgddate.toString());
                        return currdateS;//put a valid date on the window
                    }
                }
                try {
                    schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(0, 4)), Integer.parseInt(schdateS.trim().substring(5, 7)) - 1, Integer.parseInt(schdateS.trim().substring(8)));
                } catch (Exception createstartcalEx) {
                    try {
                        schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(6)), Integer.parseInt(schdateS.trim().substring(0, 2)) - 1, Integer.parseInt(schdateS.trim().substring(3, 5)));
                    } catch (Exception createschstartgddate) {
                        System.out.println("in method 'checkcurrvsstartdate', exception createschstartgddate is:  " + createschstartgddate.toString());
                        return currdateS;//put a valid date on the window
                    }
                }

                //got and created the calendars.
                //now, compare the startdate to the currdate:
                try {
                    // On the start day itself today is not before the start, so today is returned.
                    if (!currDateGC.before(schstartDateGC)) {
                        return currdateS;
                    } else {
                        return schstartdateS;
                    }
                } catch (Exception compsdate) {
                    System.out.println("in method 'checkcurrvsstartdate', exception compsdate is:  " + compsdate.toString());
                    return "";
                }
            }
        } catch (Exception checkcurrdateerr) {
            System.out.println("in method 'checkcurrvsstartdate', exception checkcurrdateerr is:  " + checkcurrdateerr.toString());
            return "";
        }
    }

    /**
     * Reads the calendar start date for the selected year, with district and school bound as empty
     * strings. Returns the first clstart found, or an empty string.
     */
    private String getcalendarstartdate() {
        try {
            String yrS = "";
            String distS = "";
            String schnumS = "";
            yrS = yrCombo.getSelectedItem().toString();
            if (yrS == null) {
                yrS = "";
            }
            yrS = yrS.trim();
            if (distS == null) {
                distS = "";
            }
            distS = distS.trim();
            if (schnumS == null) {
                schnumS = "";
            }
            schnumS = schnumS.trim();
            ResultSet calendarRS = null;
            PreparedStatement genPS = null;
            try {
                String selS = "select clstart from calendar where clyear = ? and cldistrict = ? and clschool = ? and cltype = '10' ";
                genPS = dlink.prepareStatement(selS, false);
                genPS.setString(1, yrS);
                genPS.setString(2, distS);
                genPS.setString(3, schnumS);
                System.out.println("query to get calendar records:  " + genPS.toString());
                calendarRS = genPS.executeQuery();
            } catch (Exception readcalendareerr) {
                try {
                    genPS.close();
                    genPS = null;
                } catch (Exception closegenPS) {
                }
                try {
                    calendarRS.close();
                    calendarRS = null;
                } catch (Exception closecalRS) {
                }
                System.out.println("in method 'getcalendarstartdate', exception 'readcalendareerr' is:  " + readcalendareerr.toString());
                readcalendareerr.printStackTrace();
                return "";//because the calendar record was not found
            }
            if (calendarRS != null && calendarRS.first()) {
                //found the correct record:
                String csdateS = calendarRS.getString("clstart");
                if (csdateS == null) {
                    csdateS = "";
                }
                csdateS = csdateS.trim();
                try {
                    calendarRS.close();
                    calendarRS = null;
                } catch (Exception closecalRS) {
                }
                return csdateS;
            }
            try {
                calendarRS.close();
                calendarRS = null;
            } catch (Exception closecalRS) {
            }
        } catch (Exception getcalstartdate) {
            System.out.println("in method 'getcalendarstartdate', exception getcalstartdate is:  " + getcalstartdate.toString());
        }
        return "";
    }

    /**
     * Expands bare digits before passing the text to GetADate: six digits MMDDYY become MM/DD/YY,
     * so "090324" becomes "09/03/24". The result is formatted and written back to the field; any
     * failure shows a message.
     */
    private void showDate(JTextField datetxt, Container inpane) {
        String curDateStr = datetxt.getText();
        try {
            if (curDateStr.length() == 6) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = month + "/" + day + "/" + year;
            }
            // Eight-digit input such as "09032024" becomes "09/03/2024"; an already slashed
            // 8-character date like "09/03/24" is left as typed.
            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = month + "/" + day + "/" + year;
            }
            if (curDateStr != null) {
                curDateStr = curDateStr.trim();
            }
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;
            if (newDateStr == null) {
                newDateStr = "";
            }
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
            datetxt.setText(finDateStr);

        } catch (Exception showgetasofdateerr) {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
            if (inpane != null) {
                try {
                    new showDialog(inpane, "Unable to show the date dialog", true);
                } catch (Exception showasofdateerrdia) {
                }
            }
        }
    }

    /**
     * Sets the frame's references and flags to null or their defaults; Quit calls it before hiding
     * and disposing the frame, so no handler should use the frame after that.
     */
    final void closeall() {
        try {
            splitPane = null;
            currDateS = null;
            myThread = null;
            pBar = null;
            mymoveSchedsB = false;
            gpF1RB = false;
            gpF2RB = false;
            gpF3RB = false;
            gpF4RB = false;
            gpT1RB = false;
            gpT2RB = false;
            gpT3RB = false;
            gpT4RB = false;
            mymoveStusB = false;
            forHolderSaveRS = null;
            holderSecS = null;
            scheduledRS = null;
            fromSecS = null;
            toSecS = null;
            fromTeaS = null;
            toTeaS = null;
            fromCrsS = null;
            toCrsS = null;
            setupFileNameS = null;
            firstSetBool = true;
            fromLabel = null;
            toLabel = null;
            moveFromM = null;
            moveToM = null;
            fromtableSorter = null;
            totableSorter = null;
            resetAlreadyBool = false;
            fromTblScroll = null;
            toTblScroll = null;
            myMaster = null;
            thisPane = null;
            schoolDistrictS = null;
            schoolNameS = null;
            schoolNumberS = null;
            origSchoolS = null;
            usergdFromS = null;
            usergdToS = null;
            schoolYearS = null;
            saveYrS = null;
            SchoolS = null;
            hasKP = false;
            Permit = null;


            myDialog = null;
            tk = null;
            screenWidth = 0;
            screenHeight = 0;
            panelbg = null;
            yellowColor = null;
            greenColor = null;
            ltGreen = null;
            fromHeadersV = null;
            toHeadersV = null;
            mainPanel = null;
            topPanel = null;
            midPanel = null;
            botPanel = null;
            myTablePanel = null;
            fromTablePanel = null;
            toTablePanel = null;
            printButtonPanel = null;
            fromLabelPanel = null;
            toLabelPanel = null;
            fromTable = null;
            toTable = null;
            setupB = null;
            moveB = null;
            initB = null;
            helpB = null;
            termsB = null;
            quitB = null;
            stuSelectionCBox = null;
        } catch (Exception closeallerr) {
            System.out.println("in method 'closeall()', exception closeallerr is:  " + closeallerr.toString());

        }
    }

    private String getVersion() {
        return VERSION;
    }
}
