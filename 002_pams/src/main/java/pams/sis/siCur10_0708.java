/*
 * Shows a district's master-schedule course sections in a sortable Swing table and writes them as
 * fixed-width 142-character CUR10 lines to a chosen text file, which is then zipped. Opening the
 * frame starts a progress dialog whose worker thread shows the setup dialog. Setup's Continue
 * stores district, year, as-of date and schools in shared fields and notifies the frame, which
 * starts the query task. That task loads lookup maps, semester dates, calendar dates and weekday
 * counts, then builds the row model. Create CUR10 opens the output writer and runs the write task;
 * every task is picked through the shared action field before the one worker thread starts.
 */
package pams.sis;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sis.siCurUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import pams.Master;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.schoolPanel;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;
import java.awt.Component;
import javax.swing.JProgressBar;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.LongTask;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import javax.swing.table.AbstractTableModel;
import java.awt.Point;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import pams.misc.AboutDialogBox;
import java.io.IOException;
import pams.misc.misczipFile;
import java.util.Calendar;
import java.util.GregorianCalendar;
import PamsCoreLib.misc.SetupValue;
import java.util.Collection;
import javax.swing.BoxLayout;
import pams.misc.miscDateTextField;
import PamsCoreLib.sched.scStateCourseProgRecords;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.sql.PreparedStatement;
import java.util.TimeZone;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableCellRenderer;
import pams.AppHelp.ApplicationHelpScreen;
import pams.atnd.atMisc;

/**
 * Implements Runnable so the long tasks run on one worker thread, with run() reading the action
 * field that myProgressBar sets just before starting it; as an Observer it receives the setup
 * dialog's query and cancel messages and the help sub-menu's help and terms messages through
 * update().
 */
public class siCur10_0708 extends JFrame implements Runnable, Observer,
        ActionListener, MouseListener {
    /**
     * Debug output to standard out is on, and nearly every trace line in the class is gated on
     * this flag, including the full SQL text of each query.
     */
    private boolean debug = true;

    /**
     * Course catalog rows keyed by an A or O flag, school, local course name and two-digit grade.
     * getCoursesHMap rebuilds it each time setup Continue is accepted, and getCourseInfoVec reads
     * it, so it must be filled before the query task builds rows.
     */
    HashMap coursesHM = new HashMap();

    miscJPAMSUtils mutil;
    /**
     * Per-user preference store opened in the constructor with district, school and login name;
     * the setup dialog reads the saved district, year, as-of date, path, schools and file type
     * through it, and both Continue and the file step write them back.
     */
    miscPreferences mp = null;
    ResourceManager rm = new ResourceManager();

    /**
     * Data link over the master connection; every query in the class goes through it except the
     * state-code lookup, which opens its own link on Master.getConnection().
     */
    PCLDataLink dl = null;

    /**
     * Local honor codes whose state course type is AP, collected by getCourseTypeCodes and
     * searched in the course-type text while the type field at offset 68 is written.
     */
    Vector apCodesV = new Vector(1, 1);

    /**
     * Local honor codes whose state course type is DE, DI or DA, filled beside apCodesV and tried
     * after the AP codes when the course type is derived.
     */
    Vector deCodesV = new Vector(1, 1);

    /**
     * The original and October boxes join resoToUseGB in the setup dialog so exactly one is on;
     * original selects the resource table in every query, otherwise resourceoct is read. The SIS
     * school box stands apart and makes executeSQL use getQuerySIS.
     */
    JCheckBox useOrigResoCB = new JCheckBox("Use Original Master Schedule", true);
    JCheckBox useOctResoCB = new JCheckBox("Use October Master Schedule", false);
    JCheckBox useSISschoolCB = new JCheckBox("Use SIS School", false);
    ButtonGroup resoToUseGB = new ButtonGroup();
    /**
     * Length of every CUR10 output line: writeCUR10 pads its template to this size and stops the
     * write when a finished line differs. The same number also sizes startEnd_hmp and sets the
     * progress bar width.
     */
    int maxbytesI = 142;

    private Master master;

    /**
     * Left false, so the constructor validates the frame at its fixed 800 by 650 size instead of
     * packing it to the preferred size of its panels.
     */
    private boolean packFrame = false;
    /**
     * State course codes whose category is SPED, loaded by getSPCEclasses; rows carrying one of
     * these codes get zero minutes, a special-ed instructional setting and, unless typed GT or TA,
     * the SE course type in the output.
     */
    private Vector SPCE_vtr;
    /**
     * Result of the last writeCUR10 call, set on the worker thread and read by the progress timer
     * to choose the success or failure message once the thread ends.
     */
    private boolean write_ok = false;
    /**
     * Full path of the last exported file, shared by every instance; it is loaded from and saved
     * to the path preference and decides where the file chooser opens.
     */
    private static String savePath = "";

    /**
     * Comma-separated schools saved from the school panel; the setup dialog splits it into schools
     * and asks the panel to reselect them.
     */
    private String setUpSchools = "";
    private JPanel northPanel = new JPanel(new GridLayout(2, 1));
    private JPanel northTopPanel = new JPanel(new FlowLayout());
    private JPanel northBtmPanel = new JPanel(new GridLayout(1, 3));
    private JPanel centerPanel = new JPanel(new BorderLayout());
    
    /**
     * panel at the bottom of the screen that has the buttons Search, Select
     * All, View errors, etc.
     */
    private JPanel southPanel = new JPanel(new GridLayout(2, 4));

    /**
     * Names of the buttons at the bottom of the screen.
     */
    private String[] buttonNames = {"Search", "Select All", "View Errors",
            "Create CUR10", "Setup", "Print", "Help", "EXIT"};

    /**
     * Buttons at the bottom of the screen, created in the setButtonPanel() method.
     */
    private UIButton[] buttonsArray = new UIButton[ buttonNames.length];

    /**
     * Shared with the setup dialog, which fills them from SetupValue and copies the selected year
     * and district into the frame fields on Continue and on each combo change.
     */
    private JComboBox yearCBX = new JComboBox();
    private JComboBox districtCBX = new JComboBox();
    private JTable table = null;
    private JScrollPane scrollPane = null;
    /**
     * Sorting wrapper around the current model; initTable replaces it each time, and the JTable
     * views rows through it.
     */
    private TableSorter sorter;
    private Color yellowColor = new Color(250, 251, 206);
    private Color darkRedColor = new Color(204, 0, 51);
    private Color lightGreenColor = new Color(204, 255, 204);
    private Color greenColor = new Color(102, 153, 153);
    private JLabel headerLabel = new JLabel("CUR 10 RECORD VIEWER/WRITER");
    private JLabel sessionYrLabel = new JLabel();
    private JLabel districtLabel = new JLabel();
    private JLabel asOfLBL = new JLabel();
    private JLabel numberReadLBL = new JLabel();
    /**
     * These start as the text Setup and are overwritten by setup Continue; every query, lookup
     * key, file header and preference written later reads these three fields.
     */
    private String district = "Setup";
    private String year = "Setup";
    private String asOfDate = "Setup";
    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    private miscDoTerms showTerms;
    //setup screen
    private setupDialog setupDLG;
    /**
     * Created in setupDialog.init; the query builders read its text directly, while the enrollment
     * and schedule count checks use the asOfDate copy taken on Continue.
     */
    private JTextField asOfDateTXT;
    /**
     * Permission code: NA stops the constructor before the frame is built, and any other value
     * leaves the whole screen usable.
     */
    private String Permit = "RW";
    /**
     * School and district of the user, from the master or from the security lookup; trimmed in the
     * constructor and used in the preference key and in the default export file name.
     */
    private String schoolNumber = "";
    private String districtNumber = "";
    /**
     * Writer that makeFileBTN_actionPerformed opens on the chosen file and that writeCUR10 fills,
     * flushes and closes, so the write task relies on that method running first.
     */
    private BufferedWriter outPutFile;
    /**
     * Its selected file is read again after writing, for the zip step and for the file path shown
     * in the result messages from the progress timer.
     */
    private JFileChooser chooser = new JFileChooser();

    /**
     * Calendar lookups filled by makeDateCodeStructure: calDatesHTB maps school plus grade (or DEF
     * plus grade) to a 16-character MMddyyyyMMddyyyy start and end, getCalCodeHTB maps the same
     * key to a calendar code, and clSemestersHTB maps a calendar code to its semester count.
     */
    private Hashtable calDatesHTB;
    private Hashtable getCalCodeHTB;
    private Hashtable clSemestersHTB;

    /**
     * Per calendar code, the daily minutes per period and how many counted school days fall on
     * each weekday value; counts keep adding across queries until reopening setup clears them.
     */
    private countedDaysOfWeek daysOfWeek = new countedDaysOfWeek();

    /**
     * Reads named value lists by key through getVector; the code lists for settings, honors,
     * distance learning, AP-required codes and no-students codes all come from it.
     */
    private manualReader mr = new manualReader();

    /**
     * Two-character instructional setting code mapped to its description, from the
     * special_ed_instructional_setting_codes list; a row's setting is written only when it is a
     * key here.
     */
    private HashMap instructionalCodesHMP;

    /**
     * Local honor code mapped to a state course type, from the honors list; used both to classify
     * AP and DE codes and to turn course-type text into the two-character type field.
     */
    private HashMap courseCodes_hmp;

    /**
     * Local distance-learning code mapped to the value written at offset 70, from the
     * distance_learn list.
     */
    private HashMap distanceCodes_hmp;

    /**
     * Number of lines the last writeCUR10 call wrote, shown afterwards in the records label.
     */
    private int rowsAdded;

    /**
     * Error rows of seven strings matching errorsHeadings; cleared at the start of each write and
     * shown in a UtilityDisplay after a successful one when not empty.
     */
    private Vector errors_vtr = new Vector(300, 1);

    /**
     * Headings for errors_vtr
     */
    private Vector errorsHeadings = new Vector(new ArrayList(Arrays.asList(new String[] {
                "Course Code", "Section #", "Course Name", "Site Code",
                "M.S. Gd", "Course Gd", "Suggestions"})));

    /**
     * District, school, grade and semester ordinal (one to four) mapped to a two-element start and
     * end array in MMddyyyy, filled by createStartEndDates and checked before the calendar for the
     * date fields at 44 and 52.
     */
    private HashMap startEnd_hmp = new HashMap(maxbytesI, 0.7f);

    /** SimpleDateFormat used for parsing MMddyyyy dates.
     */
    private static SimpleDateFormat df = new SimpleDateFormat("MMddyyyy");

    /**
     * State course code mapped to its category by getStateCodesAndCategory; a course code missing
     * from this map is listed as an invalid state code while writing.
     */
    private HashMap stateCodes_hmp = new HashMap(300, 0.7f);

    /**
     * Row model from the last query; null until executeSQL returns one, and read by every write,
     * print, select and search step.
     */
    private siListModel model = null;

    private About about = null;
    /**
     * Worker thread: start() only creates one while this is null, and the progress timer sets it
     * back to null when the run ends, which allows the next task.
     */
    private Thread thread = null;
    /**
     * True until the first initTable call, which builds a one-row placeholder table from columns
     * instead of wrapping the model.
     */
    private boolean opening = true;
    /**
     * Task name that run() dispatches on: query, errors, write, continue, terms, help or print.
     */
    private String action = "";
    /**
     * Headings of the placeholder table; printCUR10 also builds its report headings from this list
     * minus the excluded names.
     */
    private Vector columns = new Vector(Arrays.asList(new String[] {
                "Setting", "Start", "District", "Site Code", "Class Code",
                "Course Code", "Class Name", "Course Name", "Schedule Grade",
                "Course Grade", "cosemesters", "Monday", "Tuesday",
                "Wednesday", "Thursday", "Friday", "Saturday", "Voc-Ed",
                "numsemesters", "Sem 1", "Sem 2", "Sem 3", "Sem 4",
                "Course Type", "DL", "Instructional Setting", "Team"}));
    /**
     * Selected schools as an SQL list for the reschool in (...) filters, or empty, which means all
     * schools and adds no filter.
     */
    private String inschlistS = "";
    private schoolPanel SchoolPanel = new schoolPanel();
    private JPanel SchoolJPanel = new JPanel();
    private Thread pt = null;
    /**
     * While either flag is true, combo-box events in the setup dialog do not rebuild the school
     * panel.
     */
    private boolean buildingDistrict = false;
    private boolean buildingYear = false;
    /**
     * Set by makeFileBTN_actionPerformed: for Type 1 it is true only when at least one row is
     * checked, for Type 3 always; writeCUR10 writes nothing while it is false.
     */
    private boolean someRecsSelected = false;
    
    /**
     * Quoted, comma-separated six-character state codes from no_students_reqd_course_codes; a
     * course with one of these codes is kept even when the period and schedule checks in
     * siListModel would drop it.
     */
    private String noStuCourseCodes = "";

    /**
     * Table row found by the last search.
     */
    private int pointY = 0;

    /**
     * Created for each query from year, district, connection and the October flag; gives the
     * setting and semester-start values for a key of site plus section.
     */
    private siCurUtil  _SCU = null;
    /**
     * Collects site, section and location of rows skipped because their site is a program site;
     * reset at each query and printed by showProgWarn.
     */
    private PamsData _PROG_SITE_WARN = null;

    /**
     * Resolves the user's identity and permissions, opens the data links and preferences, lays out
     * the header labels, placeholder table and buttons, then shows the frame; showing it fires
     * WINDOW_OPENED, which starts the setup flow in processWindowEvent.
     */
    public siCur10_0708(Master masterArg) {
        this.master = masterArg;

        String lognameS = "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm");

        System.out.println("--------------------\nStarting " +
                           this.getVersion(false) + " " +
                           sdf.format(new Date()) + "\n--------------------");

        // Defaults from the master; security mode below replaces them with the values its own
        // lookup returns.
        this.districtNumber = this.master.getDistrict();
        this.schoolNumber = this.master.getSchool();


        // Security mode: the secadd lookup for this screen supplies the permission code, school,
        // district and login name.
        if (masterArg.pk.equalsIgnoreCase("Y")) {
            if (this.debug) {
                System.out.println("Security Mode Activated");
            }
            secadd thisAdd = new secadd(masterArg, "SIS", "CUR 10");

            this.Permit = thisAdd.passType;
            this.schoolNumber = thisAdd.schoolNumberS;
            this.districtNumber = thisAdd.schoolDistrictS;

            lognameS = thisAdd.login;

            if (lognameS == null) {
                lognameS = "";
            }
            lognameS = lognameS.trim();

            // A denied user gets only a message window and the constructor returns here, so no
            // data link, preference store or layout is created and the frame itself is never
            // shown.
            if (this.Permit.equals("NA")) {
                final JDialog messWindow = new JDialog();

                messWindow.setTitle("PERMISSIONS BLOCK");

                Container tempCon = messWindow.getContentPane();

                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new Color(102, 153, 153));

                final PAMSLabel WarningMessage = new PAMSLabel(
                        "Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");

                WarningMessage.setForeground(new Color(250, 251, 206));


                tempCon.add(WarningMessage);

                messWindow.addWindowListener(new SiCur100708MessWindowListener(this));

                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);

                return;
            }
        } else {
            // Without security mode the user gets read-write access.
            this.Permit = "RW";
        }

        // Null district and school become empty text so the trim calls, preference key and default
        // file name never see null.
        if (this.districtNumber == null) {
            this.districtNumber = "";
        }
        this.districtNumber = this.districtNumber.trim();

        if (this.schoolNumber == null) {
            this.schoolNumber = "";
        }
        this.schoolNumber = this.schoolNumber.trim();


        // The data link uses the master's connection and the utility object the one PAMSFrame
        // provides.
        this.dl = new PCLDataLink(this.master.getConnection());
        this.mutil = new miscJPAMSUtils(PAMSFrame.getConnection());

        if (lognameS == null) {
            lognameS = "";
        }
        lognameS = lognameS.trim();
        // With no login name, school 700 is labelled the central office and any other school a
        // local login; the name is then cut to 25 characters for the preference store.
        if (lognameS.equals("")) {
            if (this.schoolNumber.equals("700")) {
                lognameS = "CENTRAL OFFICE";
            } else {
                lognameS = "LOCAL SCHOOL LOGIN";
            }
        }
        lognameS = mutil.trimData(lognameS, 25);

        this.mp = new miscPreferences(this.districtNumber, this.schoolNumber,
                                      lognameS,
                                      this.master.getConnection());
        // Called once before any preference is read or written by the setup dialog or the file
        // step.
        this.mp.checkTable();

        if (this.debug) {
            System.out.println("schoolNumber: " + this.schoolNumber +
                               ", districtNumber: " + this.districtNumber);
        }

        Container contentPane = getContentPane();

        this.setSize(new Dimension(800, 650));
        this.setTitle("CUR 10 RECORD VIEWER/WRITER    " +
                      this.getVersion(false));
        contentPane.setBackground(this.lightGreenColor);
        this.northPanel.setBorder(BorderFactory.createEtchedBorder());
        this.southPanel.setBackground(this.greenColor);
        this.northTopPanel.setBackground(this.greenColor);
        this.northBtmPanel.setBackground(this.greenColor);
        this.headerLabel.setForeground(this.darkRedColor);

        // Search and Select All are left out here; they appear only when a Type 1 query rebuilds
        // the button panel.
        this.setButtonPanel(false);

        this.headerLabel.setFont(new Font("Arial", Font.BOLD, 20));
        this.northTopPanel.add(this.headerLabel, 0);

        this.sessionYrLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.districtLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.asOfLBL.setHorizontalAlignment(SwingConstants.CENTER);
        this.sessionYrLabel.setForeground(this.yellowColor);
        this.districtLabel.setForeground(this.yellowColor);
        this.asOfLBL.setForeground(this.yellowColor);
        this.numberReadLBL.setForeground(this.yellowColor);
        this.numberReadLBL.setFont(new Font("Arial", Font.BOLD, 14));
        this.sessionYrLabel.setFont(new Font("Arial", Font.BOLD, 14));
        this.districtLabel.setFont(new Font("Arial", Font.BOLD, 14));
        this.asOfLBL.setFont(new Font("Arial", Font.BOLD, 14));

        this.sessionYrLabel.setText("Session Year: SETUP");
        this.districtLabel.setText("District Code: SETUP");
        this.asOfLBL.setText("As-Of-Date: SETUP");
        this.numberReadLBL.setText("Records Read:");

        this.northBtmPanel.add(this.sessionYrLabel);
        this.northBtmPanel.add(this.districtLabel);
        this.northBtmPanel.add(this.numberReadLBL);
        this.northBtmPanel.add(this.asOfLBL);

        this.northPanel.add(this.northTopPanel);
        this.northPanel.add(this.northBtmPanel);

        contentPane.add(this.northPanel, BorderLayout.NORTH);
        contentPane.add(this.centerPanel, BorderLayout.CENTER);
        contentPane.add(this.southPanel, BorderLayout.SOUTH);

        // First call while opening is true, so the table is a one-row blank placeholder built from
        // the columns list.
        this.initTable();
        this.doLayout();
        if (this.packFrame) {
            this.pack();
        } else {
            this.validate();
        }
        // Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The frame size is clipped to the screen before centering; an 800 by 650 frame on a 1280
        // by 1024 screen is placed at (240, 187).
        Dimension frameSize = this.getSize();

        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        this.setLocation((screenSize.width - frameSize.width) / 2,
                   (screenSize.height - frameSize.height) / 2);
        // Showing the frame fires WINDOW_OPENED, which processWindowEvent turns into the continue
        // task that opens the setup dialog on the worker thread.
        this.setVisible(true);

        // Loads the no-students code list after the frame is shown; it is only read later while a
        // query builds rows.
        this.getNoStudentsCourseCodes();

    }

    /**
     * Returns a Vector containing the header row of a Prog Site file.
     * @return A Vector containing "site", "section", and "location"
     */
    private Vector getProgSiteHeader() {

        // Column names for the program-site warning table; the row vectors added in siListModel
        // hold site, section and location in this order.
        Vector header = new Vector();

        header.add("site");
        header.add("section");
        header.add("location");

        return header;

    }

    /**
     * Builds the bottom buttons, skipping Search and Select All when includeSelectButton is false;
     * the skipped slots in buttonsArray stay null. Each button reports to this frame both for
     * actions and for hover colors.
     */
    private void setButtonPanel(boolean includeSelectButton) {
        for (int i = 0; i < this.buttonNames.length; i++) {
            // The double negation reads: add the button unless the select buttons are off and the
            // name is Select All or Search.
            if (!(!includeSelectButton && this.buttonNames[i].equals("Select All")) &&
                !(!includeSelectButton && this.buttonNames[i].equals("Search"))) {
                this.buttonsArray[i] = new UIButton(this.buttonNames[i]);
                this.buttonsArray[i].setActionCommand(this.buttonNames[i]);
                this.buttonsArray[i].setFocusPainted(false);
                this.buttonsArray[i].setBackground(this.lightGreenColor);
                this.buttonsArray[i].setPreferredSize(new Dimension(115, 25));
                this.buttonsArray[i].addActionListener(this);
                this.buttonsArray[i].addMouseListener(this);
                if (this.buttonNames[i].equals("Search")) {
                    this.buttonsArray[i].setMnemonic('S');
                }
                if (this.buttonNames[i].equals("View Errors")) {
                    this.buttonsArray[i].setMnemonic('V');
                }
                if (this.buttonNames[i].equals("Create CUR10")) {
                    this.buttonsArray[i].setMnemonic('C');
                }
                if (this.buttonNames[i].equals("Setup")) {
                    this.buttonsArray[i].setMnemonic('t');
                }
                if (this.buttonNames[i].equals("Print")) {
                    this.buttonsArray[i].setMnemonic('P');
                }
                if (this.buttonNames[i].equals("Help")) {
                    this.buttonsArray[i].setMnemonic('H');
                }
                if (this.buttonNames[i].equals("EXIT")) {
                    this.buttonsArray[i].setMnemonic('E');
                }
                this.southPanel.add(this.buttonsArray[i]);
            }
        }
    }

    /**
     * Dispatches the bottom buttons by action command; the long tasks go through myProgressBar or
     * the setup dialog so they run on the worker thread.
     */
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();

        if (command.equals("View Errors")) {
            this.errorsBTN_actionPerformed(e);
        } else if (command.equals("Setup")) {
            this.setupBTN_actionPerformed(e);
        } else if (command.equals("Create CUR10")) {
            this.makeFileBTN_actionPerformed(e);
        } else if (command.equals("EXIT")) {
            this.exitBTN_actionPerformed(e);
        } else if (command.equals("Help")) {
            this.showAbout();
        } else if (command.equals("Print")) {
            this.printBTN_actionPerformed(e);
        } else if (command.equals("Search")) {
            this.search();
        } else if (command.equals("Select All")) {
            ((UIButton) e.getSource()).setText("Unselect All");
            ((UIButton) e.getSource()).setActionCommand("Unselect All");
            // The button flips its own text and command, so one button alternates between checking
            // and clearing every row.
            this.selectAll();
        } else if (command.equals("Unselect All")) {
            ((UIButton) e.getSource()).setText("Select All");
            ((UIButton) e.getSource()).setActionCommand("Select All");
            this.unSelectAll();
        }
    }

    private void printBTN_actionPerformed(ActionEvent e) {
        // Printing runs as the print task on the worker thread behind a progress dialog.
        new myProgressBar("print", this);
    }

    /**
     * Checks the "Select" column of every row.
     */
    private void selectAll() {
        int col;
        // Finds the Select column by heading with an empty loop body; the index stops at the first
        // match. Only Type 1 tables have this column, and only they show this button.
        for (col = 0; col < this.model.getColumnCount() && !this.model.getColumnName(col).equals("Select"); col++) {}
        for (int row = 0; row < this.model.getRowCount(); row++) {
            // Writes through the model, whose setValueAt ignores rows and columns outside its
            // stored bounds.
            this.model.setValueAt(new Boolean(true), row, col);
        }
        // One change event after all rows repaints the table once instead of per cell.
        this.model.fireTableDataChanged();
    }

    /**
     * Clears the "Select" column of every row.
     */
    private void unSelectAll() {
        int col;
        // Same heading search as selectAll, then every Select cell is set false.
        for (col = 0; col < this.model.getColumnCount() && !this.model.getColumnName(col).equals("Select"); col++) {}
        for (int row = 0; row < this.model.getRowCount(); row++) {
            this.model.setValueAt(new Boolean(false), row, col);
        }
        this.model.fireTableDataChanged();
    }

    /**
     * Asks for a section number and selects the first row whose fourth
     * column matches it.
     */
    private void search() {
        // Walks the table's view rows, comparing the trimmed text of view column 3 with the input
        // exactly as typed, and stops at the first match.
        String value = "";
        String input = JOptionPane.showInputDialog("Enter Section Number");

        if (input == null || input.trim().equals("")) {
            return;
        }
        int i = 0;
        boolean found = false;
        while (!found) {
            // Past the last row, value keeps the last row's text, so the i < row count test below
            // is what prevents a false match before the failure dialog appears.
            if (i <= this.table.getRowCount() - 1) {
                value = this.table.getValueAt(i, 3).toString().trim();
            }
            if (value.equals(input) && i < this.table.getRowCount()) {
                this.pointY = i;
                found = true;
            } else if (i >= this.table.getRowCount()) {
                JOptionPane.showMessageDialog(null,
                                              "The search criteria entered '" +
                                              input +
                                              "' did not yield any results!",
                                              "Search Failed",
                                              JOptionPane.ERROR_MESSAGE);
                break;
            }
            i++;
        }
        if (found) {
            // Checks column 0 of the matched row, which is the Select box in Type 1 tables, and
            // shifts the table up 16 pixels per row to bring it into view; a match at row 10 moves
            // the table to y = -160.
            this.table.setValueAt(new Boolean(true), this.pointY, 0);
            this.table.setLocation(0, -16 * this.pointY);
        }
        // Cleared so the next search starts with no stored row.
        this.pointY = 0;
    }

    /**
     * Highlights a button's background when it is hovered over.
     *
     * @param e
     */
    public void mouseEntered(MouseEvent e) {
        if (e.getComponent() instanceof UIButton) {
            ((UIButton) e.getComponent()).setBackground(yellowColor);
        }
    }

    /**
     * Restore the button's background when the mouse leaves it.
     * @param e
     */
    public void mouseExited(MouseEvent e) {
        if (e.getComponent() instanceof UIButton)
            ((UIButton) e.getComponent()).setBackground(lightGreenColor);
    }

    public void mouseReleased(MouseEvent e) {}

    public void mousePressed(MouseEvent e) {}

    public void mouseClicked(MouseEvent e) {}

    /**
     * Handles data that was routed from this window's various Observable objects,
     * when they call notifyObservers().
     *
     * @param observable
     * @param arg
     */
    public void update(Observable observable, Object arg) {
        // Setup dialog messages: query hides the dialog and starts the query task behind a
        // progress bar; cancel closes the frame and both dialogs.
        if (observable == setupDLG) {
            String doThis = arg.toString().trim();
            if (this.debug) {
                System.out.println("observable arg: " + doThis);
            }
            if (doThis.equals("query")) {
                this.setupDLG.setVisible(false);
                new myProgressBar("query", this);
            } else if (doThis.equals("cancel")) {
                this.closeAction();
            }
        } else if (observable == this.about) {
            // Help sub-menu messages call run() directly, so help and terms run on the event
            // thread rather than on the worker.
            String doThis = arg.toString().trim();
            if (this.debug) {
                System.out.println("observable arg: " + doThis);
            }
            this.about.setVisible(false);
            if (doThis.equals("terms")) {
                this.action = "terms";
                this.run();
            } else if (doThis.equals("help")) {
                this.action = "help";
                this.run();
            }
        }
    }

    // Compares two dates to see if one is greater/less that the other
    private int dateCompare(String date1, String date2) {
        // An empty date on either side compares as equal without parsing.
        if (date1.equals("") || date2.equals("")) {
            return 0;
        }
        // If parsing fails the error dialog is shown and both dates keep the time they were
        // created, so the comparison falls through to those values.
        Date one = new Date();
        Date two = new Date();

        try {
            one = df.parse(date1);
            two = df.parse(date2);
        } catch (ParseException pe) {
            System.out.println("date1: " + date1 + ", date2: " + date2);
            JOptionPane.showMessageDialog(null,
                                          "Failed to Parse date in dateCompare() method.\n" +
                                          pe, "Date Parse Error",
                                          JOptionPane.ERROR_MESSAGE);
        }
        if (this.debug) {
            if (one.after(two))
                System.out.println("date1: " + date1 + ", date2: " + date2 +
                                   ", 1 after 2");
            else if (one.before(two))
                System.out.println("date1: " + date1 + ", date2: " + date2 +
                                   ", 1 before 2");
            else
                System.out.println("date1: " + date1 + ", date2: " + date2 +
                                   ", equal");
        }
        // MMddyyyy text is compared as dates, not as text, so a later day in an earlier month
        // still compares as earlier; the answer is 1, -1 or 0.
        if (one.after(two))
            return 1;
        else if (one.before(two))
            return -1;
        else
            return 0;
    }

    /**
     * Starts the worker only when none is recorded; a request made while one is recorded is
     * dropped.
     */
    public void start() {
        if (this.thread == null) {
            this.thread = new Thread(this);
            this.thread.start();
        }
    }

//MULTI RENDERER STARTS HERE
////////////////////////////////////////////////////////////////////////////////////

    private class MultiRenderer extends javax.swing.table.DefaultTableCellRenderer
	{
	/**
	 * One checkbox instance serves every Boolean cell; only its state and colors change per call.
	 */
	JCheckBox checkBox = new JCheckBox();
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)   
	    {
		if(value instanceof Boolean)
		{
		    checkBox.setSelected(((Boolean)value).booleanValue());
				checkBox.setHorizontalAlignment(SwingConstants.CENTER);
				if ( column%2 == 0 )//alternate bg colors by col
				    checkBox.setBackground(yellowColor);
				else
				    checkBox.setBackground(lightGreenColor);
				return checkBox;
		}

    	String str = (value == null) ? "" : value.toString();
    	return super.getTableCellRendererComponent(table, str, isSelected, hasFocus, row, column);
    	    }
	}

////////////////////////////////////////////////////////////////////////////////////
//MULTI RENDERER ENDS HERE 

public void run()
    {
    // Runs the task named by action under the wait cursor. The query path must load the lookup
    // maps, start and end dates and calendar structure before executeSQL, because siListModel and
    // writeCUR10 both read them.
    setCursor(wCURSOR); 
    if (action.equals("query"))
	{
	// Cleared first so warnings from an earlier query are not reported again when this query
	// builds no rows.
	_PROG_SITE_WARN = null;
	buildReferences();
	// The last argument is true when the October master schedule is chosen.
	_SCU = new siCurUtil(year,district,pams.Master.getConnection(),!(useOrigResoCB.isSelected()));
	
	createStartEndDates();
	makeDateCodeStructure();
	// executeSQL returns null when the query text is empty or the query fails.
	model = executeSQL();
	// Rebuilds the table, its renderers and the button panel for the new model.
	initTable();
	numberReadLBL.setText("Records Read: " + model.getRowCount());
	showProgWarn();
	}
    else if (action.equals("errors"))
	{
	// The audit screen is constructed with the current year, district, as-of date and school list;
	// its work happens inside siCur10Audit.
	siCur10Audit sde = new siCur10Audit(year,district,asOfDate,inschlistS,true,true);
	}
    else if (action.equals("write"))
	{
	// Stored for the progress timer, which reports success or failure once this thread ends.
	write_ok = writeCUR10();
	}
    else if (action.equals("continue"))
	{
	// The continue task only opens the setup dialog.
	showSetup();
	}
    else if (action.equals("terms"))
	{
	termsBTN_actionPerformed();
	}
    else if (action.equals("help"))
	{
  	helpBTN_actionPerformed();
	}
    else if (action.equals("print"))
	{
  	printCUR10();
	}
   setCursor(dCURSOR);
   }

	/**
	 * Prints the skipped program-site sections as a report, only when the last query collected
	 * any.
	 */
	private void showProgWarn()
	    {
	    if ( _PROG_SITE_WARN!=null && _PROG_SITE_WARN.getRowCount() > 0 )
		{
		DefaultTableModel tmp_dft =
		    new DefaultTableModel(_PROG_SITE_WARN.get_ROWS(),_PROG_SITE_WARN.get_HEADER());
		JTable tmpTbl = new JTable(tmp_dft);
		final String headerS = "CUR Program Site Warnings";
		final String subheaderS = "Program site sections without correctly mapped sites";
		new pams.misc.miscPrintJasperReport
		    (tmpTbl,1,headerS,subheaderS,"These sections will not be sent","","","","",
		     "SIS-Check student sis school","PEP-Check employee alt site","",8,8);
		}
	    }

  /**
   * True while the worker thread is alive; the progress timer polls this to know when to close and
   * report.
   */
  public boolean isRunning() {
      if(thread == null) 
          return false;
    return thread.isAlive();
  }

  public void stop() 
      {
      }

/**
 * Prints the current table through miscPrintJasperReport, leaving out the headings listed in
 * doNotUse; header lines come from the setup dialog and footer lines from the file-type and
 * schedule options.
 */
private void printCUR10()
    {
    try
	{
	final String headerS = "JPAM'S STUDENT INFORMATION SYSTEM CURRICULUM INFORMATION";
	final String subheaderS = "SCHOOL SESSION " + setupDLG.getYear();
	final String left1S = "Dist: " + setupDLG.getDistrict();
	final String left2S = "As Of:  " + setupDLG.getAsOfDate();
	final String left3S = table.getModel().getRowCount() + " Total Records";
	String right1S = "";
	final String right2S = "siCur10_0708  " + getVersion(true);
	String footleft1S = "";
	String footleft2S = "";
	String footright1S = "";
	
	// Match-school and scheduled-only texts are fixed YES values in the footer.
	String useschS = "YES";
	String typeS = ": Type 1";
	String inclSchedOnlyS = "YES";
	String mschedUsedS = "Original";

	// Type 3 replaces the default Type 1 text in the footer; the master schedule line says October
	// when that box is chosen.
	if ( setupDLG.type3_cbx.isSelected() )
	    typeS = "Type 3";
	
	if ( useOctResoCB.isSelected() )
	    mschedUsedS = "October";
	
	footleft1S = "Match course sch number:  " + useschS + "  File" + typeS + "  Include scheduled Only: " + inclSchedOnlyS;
	footleft2S = "Master schedule used: " + mschedUsedS;
	
	//exclude data and fields
	java.util.Vector data = new java.util.Vector();
	
	// Headings left out of the printed report.
	java.util.Vector doNotUse = new java.util.Vector
	(java.util.Arrays.asList
	("District","Course Name","Course Grade","Monday","Tuesday","Wednesday","Thursday","Friday",
	"Saturday","School","Sem 1","Sem 2","Sem 3","Sem 4","cosemesters"));
	
	// Capacity only; newColumns is filled from the columns list minus the excluded headings.
	java.util.Vector newColumns = new java.util.Vector(columns.size()-doNotUse.size(),1);
	
	for ( int i=0; i < columns.size(); i++ )
	    if ( !doNotUse.contains(columns.get(i)) )
		newColumns.add(columns.get(i));
	
	java.util.Vector rows_vtr = new java.util.Vector();
	// Copies each model row cell by cell, keeping only cells whose heading is not excluded.
	for ( int i = 0; i < table.getModel().getRowCount(); i++ )
	    {
	    for ( int j = 0; j < table.getModel().getColumnCount(); j++ )
		{
		if ( !doNotUse.contains(table.getModel().getColumnName(j).trim()) )
		    rows_vtr.add(table.getModel().getValueAt(i,j));
		}
	    // A clone is stored because rows_vtr is cleared and reused for the next row.
	    data.add(rows_vtr.clone());
	    rows_vtr.clear();
	    }
	
	DefaultTableModel tmp_dft =
	    new DefaultTableModel(data,newColumns);
	    
	JTable tmpTbl = new JTable(tmp_dft);
	    
//	column width array
	final int[] prefArray = {80,80,80,200,110,60,80,70,60,100};
	
	try
	    {
	    // Widths come from prefArray by column index; a column past its ten entries throws, which
	    // the catch below logs while the report is still printed.
	    int columns = tmpTbl.getColumnCount();
	    TableColumn column = null;

	    for (int i = 0; i < columns; i++)
		{
		column = tmpTbl.getColumnModel().getColumn(i);
		column.setMinWidth(0);
		column.setPreferredWidth(prefArray[i]);
		column.setWidth(prefArray[i]);
		column.setMaxWidth(600);
	    	}
	    }
	catch ( Exception setprttblw)
	    {
	    setprttblw.printStackTrace();
	    System.out.println("exception setprttblw is:  " + setprttblw.toString());
	    }

	new pams.misc.miscPrintJasperReport
	(tmpTbl,1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,8,8);

	}//end try
    catch ( Exception printcur10err)
	{
	// Any failure while building or printing is logged and shown in a dialog instead of ending the
	// worker thread.
	printcur10err.printStackTrace();
	System.out.println("in method 'printCUR10, exception printcur10err is:  " + printcur10err.toString());
	
	new pams.misc.showDialog
	(getContentPane(),"Problem printing the table.\n\n" + 
	"ERROR:\n\n" + printcur10err.toString(), true);
	}
    }//end printCUR10

/**
 * Creates the setup dialog once and registers this frame as its observer; later calls only show it
 * again.
 */
private void showSetup() 
    {
    if (setupDLG == null){
      setupDLG = new setupDialog(this);
      setupDLG.addObserver(this);
    }
    setupDLG.setVisible(true);
  }

  /**
   * Creates the help sub-menu once with this frame as its observer; later calls only show it.
   */
  private void showAbout() {
    if (about == null) {
      about = new About(this);
      about.addObserver(this);
    }
    about.setVisible(true);
  }

  /**
   * Loads the five lookup sets used while building and writing rows; a failed load is only logged,
   * so the query continues with whatever maps were filled.
   */
  private void buildReferences()
    {
    if ( getInstructionalSettingCodes() )
	{
	if ( debug )
	    System.out.println("Setting Code Success");
	} 
    else 
	{
	if ( debug )
	    System.out.println("Setting Code Failure");
	}
    if ( getCourseTypeCodes() )
	{
	if ( debug )
	    System.out.println("Course Type Codes Success");
	} 
    else 
	{
	if ( debug )
	System.out.println("Course Type Codes Failure");
	}
    if ( getDistanceTypeCodes() )
	{
	if ( debug )
	    System.out.println("Distance Type Codes Success");
	} 
    else 
	{
	if ( debug )
	    System.out.println("Distance Type Codes Failure");
	}
    if ( getSPCEclasses() )
	{
	if ( debug )
	    System.out.println("SPCE classes Success");
	} 
    else 
	{
	if ( debug )
	    System.out.println("SPCE classses Failure");
	}
    // The state-code map is filled by this call; its debug messages reuse the SPCE wording.
    if ( getStateCodesAndCategory() )
	{
	if ( debug )
	    System.out.println("SPCE classes Success");
	} 
    else 
	{
	if ( debug )
	    System.out.println("SPCE classses Failure");
	}
    }

  /**
   * Hides and disposes the setup and help dialogs when they exist, then the frame itself.
   */
  private void closeAction() 
      {
      if (setupDLG != null){
	setupDLG.setVisible(false);
	setupDLG.dispose();
      }
      if (about != null){
      	about.setVisible(false);
      	about.dispose();
      }
      setVisible(false);
      dispose();
    }

  /**
   * Puts a new table in the centre panel: the first call wraps a one-row blank model, later calls
   * wrap the query model and rebuild the button panel for the chosen file type.
   */
  private void initTable()
    {
    if(opening)
	{
	// One empty string per heading gives a single blank row.
	java.util.Vector data1 = new java.util.Vector();
	for(int j = 0; j<columns.size(); j++)
	    data1.add("");
	java.util.Vector data2 = new java.util.Vector();
	data2.add(data1);//add to data
	DefaultTableModel dtm = new DefaultTableModel(data2, columns); 
	sorter  = new pams.misc.TableSorter(dtm);
	}//end if opening
    else//not opening
	{
	// The old scroll pane and buttons are removed before the new ones are added.
	centerPanel.removeAll();
	centerPanel.invalidate();
	sorter = new pams.misc.TableSorter(model);
	southPanel.removeAll();
	southPanel.invalidate();
	// Type 1 files show Search and Select All; Type 3 files do not.
	setButtonPanel(setupDLG.isTypeOneSelected());
	}//end else not opening
	
	// The table views the sorter, so header clicks reorder rows in the view while the model keeps
	// its order.
	table = new JTable(sorter);
	table.getTableHeader().setReorderingAllowed(false);
	table.getTableHeader().setBackground(lightGreenColor);
	table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	ExcelAdapter excelAdap = new ExcelAdapter(table);
	
	sorter.addMouseListenerToHeaderInTable(table);
	
	scrollPane = new JScrollPane(table);
	scrollPane.getViewport().setBackground(greenColor);
	centerPanel.add(scrollPane,"Center");
	
	setTable(table);
	
	// Only a rebuilt screen needs revalidation here; on the first call the constructor lays out
	// the frame afterwards.
	if(!opening)
	    {
	    centerPanel.revalidate();
	    southPanel.revalidate();
	    centerPanel.repaint();
	    southPanel.repaint();
	    }
	else{
	    opening = false;
	    }  
    }

/**
 * Gives each column its own renderer with alternating yellow and light green backgrounds and a
 * preferred width taken from prefArray by column index.
 */
private void setTable(javax.swing.JTable aTable)
    {
    javax.swing.table.TableColumn column = null;
    
    // Widths by column index; the table may have at most 32 columns.
    final int[] prefArray = {50,50,50,80,80,80,150,150,95,95,95,80,80,80,80,80,80,60,60,95,60,60,60,60,95,45,125,60,
    100,100,80,50};
    
     int columnsC = aTable.getColumnCount();
	for (int i = 0; i < columnsC; i++) 
	    {
	    column = aTable.getColumnModel().getColumn(i);
	    MultiRenderer renderer = new MultiRenderer();
	    if ( i%2 == 0 )//alternate bg colors by col
		renderer.setBackground(yellowColor);
	    else
		renderer.setBackground(lightGreenColor);
	    column.setCellRenderer(renderer);
		
	    column.setPreferredWidth(prefArray[i]);
	    }//end for i
    }//end

  /**
   * Runs the query chosen by the SIS school option and wraps the result set in a new siListModel;
   * the result is null when the query text is empty or the query fails.
   */
  private siListModel executeSQL()
    {
    String queryIS;
    if(useSISschoolCB.isSelected())
	queryIS = getQuerySIS();
    else
	queryIS = getQuery();
    
    siListModel result = null;
    java.sql.ResultSet rs;
    try
	{
	if (queryIS!=null && !queryIS.trim().equals("") )
	    {
	    if ( debug )
		{
		System.out.println("---------------");
		System.out.println(queryIS);
		System.out.println("---------------");
		}
	    rs = dl.executeQuery(queryIS,false);
      if (debug)
  	System.out.println("Query complete ...");
	    // siListModel reads the whole result set in its constructor, so the set can be closed
	    // right after.
	    result = new siListModel(rs,useSISschoolCB.isSelected());
	    rs.close();
	    rs = null;      }
	}
    catch (java.sql.SQLException ex)
	{
	ex.printStackTrace();
      System.out.println("Error in executeSQL: " + ex);
      System.out.println("query is: " + queryIS);
      // An error text containing does not exist is taken as a missing October schedule table and
      // shown to the user.
      if (ex.toString().indexOf("does not exist",0)>-1)
	  {
	  new pams.misc.showDialog(getContentPane(),
	  "The October Master Schedule was not found.\n" , true);
	  setCursor(dCURSOR);
	  repaint();
	  }
	}
    catch (Exception e)
	{
      e.printStackTrace();
	}
    return (result);
    }

  /**
   * Small dialog that names the task, sets action, starts the worker and scrolls a 15-character
   * window of text through its bar until the worker ends; it then closes itself and, for writes,
   * reports the result.
   */
  public class myProgressBar extends JDialog {
	/**
	 * Timer delay in milliseconds between scroll steps.
	 */
	public static final int ONE_SECOND = 100;
	private JProgressBar progressBar;
	private UIButton startButton;
	private LongTask task;
	private String taskType;
	private JLabel lbl = new JLabel();
	private JFrame O;
	private String scroller;
	private int increment = 0;
	private Timer atimer;
	private myProgressBar me;

	/**
	 * Title and scroller text follow the task name; an unknown task name leaves both unset.
	 */
	public myProgressBar(String theTask, JFrame owner) {
	    super(owner);

	    taskType = theTask;
	    if ( taskType.equals("query") )
		{
		setTitle("Gathering Curriculum data...");
		scroller = "...........Gathering Curriculum Data.........Please Wait..............";
		}
	    else if ( taskType.equals("write") )
		{
		setTitle("Writing Curriculum data...");
		scroller = "...........Creating DOE CUR10 Upload file....Please Wait..............";
		}
	    else if ( taskType.equals("errors") )
		{
		setTitle("Processing Errors Report...");
		scroller = "...............Processing Errors Table...Please Wait..................";
		}
	    else if ( taskType.equals("continue") )
		{
		setTitle("Preparing Setup Box...");
		scroller = "...............Preparing Setup Box...Please Wait..................";
		}
	    else if ( taskType.equals("print") )
		{
		setTitle("Preparing to print CUR10...");
		scroller = "...............Preparing to print CUR10...Please Wait..................";
		}
	    lbl.setText(getTitle());
	    O = owner;
	    // Closing is blocked so the dialog stays until the worker finishes.
	    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	    setSize(250, 70);
	    setResizable(false);
	    Container contentPane = getContentPane();
	    contentPane.setBackground(greenColor);
	    contentPane.setLayout(new BorderLayout(25, 40));
	    JPanel jp = new JPanel(new FlowLayout());
	    jp.setBackground(greenColor);
	    progressBar = null;
	    progressBar = new JProgressBar();
	    progressBar.setBackground(yellowColor);
	    progressBar.setPreferredSize(new Dimension(maxbytesI, 25));
	    progressBar.setStringPainted(true);
	    jp.add(progressBar);
	    contentPane.add(jp, BorderLayout.CENTER);
	    increment = 0;
	    // Set before start() below, because run() reads action as soon as the thread begins.
	    action = taskType;
	    // Each tick shows the next 15 characters of scroller; for a 70-character text the start
	    // index runs from 0 to 55 and then wraps back to 0.
	    atimer = new javax.swing.Timer(ONE_SECOND, new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		    progressBar.setString(scroller.substring
		    (increment, increment+15));
		    if (++increment > scroller.length()-15) {
			    increment = 0;
			}
		    // Once the worker has ended the timer beeps, stops, clears thread so a new task may
		    // start, and disposes this dialog.
		    if (!isRunning()) 
			{
			Toolkit.getDefaultToolkit().beep();
			atimer.stop();
			thread = null;				
			me.dispose();
			me = null;
			// Write results: no selected records, success (followed by the error list when it has
			// rows), or failure.
			if ( taskType.equals("write") && !someRecsSelected )
			    new MyDialog(siCur10_0708.this,"Write CUR10","FAILURE:\nNo records were selected to be written to the file (" +
			    chooser.getSelectedFile().getAbsolutePath() + ").\n" + 
			    "Either select the records you want or click on the Select All button.",false);
			else if ( taskType.equals("write") && write_ok  )
			    {
			    new MyDialog(siCur10_0708.this,"Write CUR10","SUCCESS:\n" +
			    "The CUR10 Curriculum Records File has been created as:\n(" + chooser.getSelectedFile().getAbsolutePath() + ")",false);
			    if ( errors_vtr.size() > 0 )
				new UtilityDisplay(errorsHeadings,errors_vtr,"cur10 Errors").setVisible(true);
			    }
			else if ( taskType.equals("write") && !write_ok )
			    new MyDialog(siCur10_0708.this,"Write CUR10","FAILURE:\nThe CUR10 Curriculum Records File (" + chooser.getSelectedFile().getAbsolutePath() + ") has encountered a problem and was not created.",false);
			}
		}
	    });
	    contentPane.doLayout();  
	    setLocationRelativeTo(O);
	    // me must be set before the timer starts, because the timer disposes the dialog through
	    // it.
	    me = this;
	    setVisible(true);
	    // Starts the worker only when none is recorded; the timer starts after it so the first
	    // tick sees the new thread.
	    start();
	    atimer.start();
	}
    }

	/**
	 * Rows are filtered and rewritten while reading: program-site sections go to the warning list,
	 * repeated site-plus-section pairs are dropped, catalog values replace the blank course
	 * columns, and some sections without periods are checked against student schedules.
	 */
	private class siListModel extends AbstractTableModel {
		/*
		 * Table model holding the course rows built from the result set
		 */
		private Vector headingVector = null;

		private Vector theTable = new Vector();

		/**
		 * Row count of the result set, including rows later skipped; getValueAt by name and
		 * setValueAt bound rows by it.
		 */
		private int numRows = 0;

		/**
		 * Display column count derived from the result metadata; setValueAt ignores columns at or
		 * past it.
		 */
		private int numCols = 0;

		/**
		 * Reads the whole result set, which must be scrollable because it is moved with last,
		 * first and beforeFirst. An empty result set ends in the no-records dialog.
		 */
		public siListModel(ResultSet rs, boolean useSIS) {
			if (debug) System.out.println("In siListModel");
			HashMap sisclasses = new HashMap();

			try {
				int columnCount = 0;
				// Moves to the last row only so the debug line can report the count.
				rs.last();
				if (debug) System.out.println("Processing : " + rs.getRow() + " rows");
				if (rs.first()) {
					ResultSetMetaData rsmd = rs.getMetaData();
					numCols = rsmd.getColumnCount();
					columnCount = numCols + 1;
					// The SIS query carries seven trailing columns not counted for display and the
					// plain query three.
					if (useSIS) {
						numCols -= 7;
					}
					else {
						numCols -= 3;
					}
					// Type 1 adds a leading Select heading and one more column; both types then
					// start with Setting and SemSt, filled from siCurUtil.
					if (setupDLG.isTypeOneSelected()) {
						numCols ++;
						headingVector = new Vector(numCols, 1);
						headingVector.add("Select");
						headingVector.add("Setting");
						headingVector.add("SemSt");
						
					}
					else {
						headingVector = new Vector(numCols, 1);
						headingVector.add("Setting");
						headingVector.add("SemSt");
					}
					int start = 1;
					// Copies result column names from index 1, skipping the period and team-id
					// columns; Team is appended after the loop.
					for (int i = start; i < numCols; i++) {
						if (  !rsmd.getColumnName(i).equals("regp1")
						   && !rsmd.getColumnName(i).equals("regp2")
						   && !rsmd.getColumnName(i).equals("regp3")
						   && !rsmd.getColumnName(i).equals("regp4")
						   && !rsmd.getColumnName(i).equals("reteamid1")
						   && !rsmd.getColumnName(i).equals("reteamid2")
						   && !rsmd.getColumnName(i).equals("reteamid3")
						   && !rsmd.getColumnName(i).equals("reteamid4")
						   && !rsmd.getColumnName(i).equals("reteamid5")
						   ) {
							headingVector.add(rsmd.getColumnName(i));
						}
					}
					headingVector.add("Team");
	
					rsmd = null;
					// Sizes the row vector to the result size before rewinding for the row loop.
					if (rs.last()) {
						numRows = rs.getRow();
						theTable = new Vector(numRows, 1);
	
					}
					else {
						theTable = new Vector(1, 1);
						numRows = 0;
					}
					System.gc();
					rs.beforeFirst();
					
					

			        boolean isTypeOne = setupDLG.isTypeOneSelected();

					if (debug) System.out.println("Starting course loop...");
					Vector programSites = getProgramSitesV();
					_PROG_SITE_WARN = new PamsData();
					_PROG_SITE_WARN.set_HEADER(getProgSiteHeader());
					while (rs.next()) {
						Vector theRows = new Vector(numCols, 1);
						// Type 1 rows start with an unchecked Select cell.
						if(isTypeOne)
							theRows.addElement(new Boolean(false));
						//Begin Site Code
						String aSite = StringUtil.scrub(rs.getString("Site Code"));
						String section = StringUtil.scrub(rs.getString("Class Code"));
						String location = StringUtil.scrub(rs.getString("location"));
						String realSchool = StringUtil.scrub(rs.getString("School"));
						String homeSite = StringUtil.scrub(rs.getString("District")) + StringUtil.scrub(rs.getString("School"));
						String checkSchool = StringUtil.scrub(rs.getString("revocschool"));
						// A blank site code falls back to the home district plus school.
						if (aSite.equals("")) aSite = homeSite;
						if (debug)System.out.println("<SECTION> "+section+" "+aSite + " VocSchool: "+checkSchool);
						// When the section's school and voc school differ and it is not remote,
						// the voc school's own record for the same section is read; if it names
						// another voc school, the site becomes district plus that school. School
						// 005 pointing to 010, whose record points to 020, gives district plus
						// 020.
						if (!realSchool.equals(checkSchool) && !rs.getBoolean("reisremote")) {
							//get original school details using year,section,district,revocschool/reschool
							try {
								String checkVoc = "Select revocschool from ";
								if(!useOrigResoCB.isSelected()) {
									checkVoc += " resourceoct ";
								}
								else {
									checkVoc += " resource ";
								}
								checkVoc +=	" where reyear='" + year + "' " +
													"and reschool='" + checkSchool + "' " +
													"and redistrict='" + district+"' " +
													"and resection ='" + section+"' ";
								if(debug)System.out.println("<checkVoc> "+checkVoc);
								ResultSet checkRS = dl.executeQuery(checkVoc);
								if (checkRS.first()) {
									String revocSch = StringUtil.scrub(checkRS.getString("revocschool"));
									if (!checkSchool.equals(revocSch)) {
										aSite = district + revocSch;
										if (debug) System.out.println("Updating aSite = " + aSite);
									}
								}
							}
							catch(Exception e) {
								e.printStackTrace();
							}
						}
						// Sections at program sites are not shown; their site, section and
						// location go to the warning list.
						if (programSites.size() > 0 && programSites.contains(aSite)) {
							Vector rowV = new Vector();
							rowV.add(aSite);
							rowV.add(section);
							rowV.add(location);
							_PROG_SITE_WARN.addRow(rowV);
							continue;
						}
						
						// Keeps the first row per site plus section: an unseen key makes get
						// return null, the equals call then throws, and the catch records the key;
						// a key seen before holds true and the row is skipped.
						try {
						    String there = (String)
				                             sisclasses.get((aSite +
				                                             StringUtil.scrub(rs.getString("Class Code")
				                             )));

						    if (!there.equals("null")) {
					          continue;
						    }
						}
						catch (Exception e) {
							// first time this site and section is seen
							sisclasses.put(aSite + StringUtil.scrub(rs.getString("Class Code")), "true");
						}

						// Key for siCurUtil: the site when its first three characters equal the
						// selected district, else the home site, followed by the section; district
						// 036, site 036005 and section 1234 give 0360051234.
						String _magicKey = ((aSite.substring(0,3).equals(district))?aSite:homeSite) + StringUtil.scrub(rs.getString("Class Code"));
						String _semKey = _magicKey;
						String setting = _SCU.getMagic(_magicKey);
						_SCU.getSem(_semKey);
						// Without a setting value the row gets setting 01 and semester start 1.
						if(StringUtil.scrub(setting).equals("")) {
							theRows.addElement("01");
							theRows.addElement("1");							
						} else {
							if(debug)System.out.println("<MAGIC> "+_magicKey);							
							theRows.addElement(_SCU.getMagic(_magicKey));
							theRows.addElement(_SCU.getSem(_semKey));							
						}

						String redistrictS = StringUtil.scrub(rs.getString("District"));
						String reschoolS = StringUtil.scrub(rs.getString("School"));
						String recoursenameS = StringUtil.scrub(rs.getString("Class Name"));
						String recoursegdS = StringUtil.scrub(rs.getString("Schedule Grade"));

						// One-digit grades gain a leading zero, so 9 becomes 09, matching the
						// grade form used in the catalog keys.
						if (!recoursegdS.equals("") && recoursegdS.length() < 2) {
							recoursegdS = "0" + recoursegdS;
						}

						// Catalog vector order: honor text, state code, state name, credit,
						// semesters, voc-ed, catalog grade, local number; an empty vector means no
						// catalog match.
						Vector cinfoV = getCourseInfoVec(recoursegdS, reschoolS, recoursenameS);
						if (cinfoV == null) {
							cinfoV = new Vector(1, 1);

						}

						String honorS = "";
						String statecodeS = "";
						String statenameS = "";
						String creditS = "";
						String semesS = "";
						String voedS = "";
						String crsgradeS = "";
						boolean crsfoundBool = true;

						if (cinfoV.size() > 0) {
							try {
								honorS = StringUtil.scrub(cinfoV.elementAt(0).toString());
								statecodeS = StringUtil.scrub(cinfoV.elementAt(1).toString());
								statenameS = StringUtil.scrub(cinfoV.elementAt(2).toString());
								creditS = StringUtil.scrub(cinfoV.elementAt(3).toString());
								semesS = StringUtil.scrub(cinfoV.elementAt(4).toString());
								voedS = StringUtil.scrub(cinfoV.elementAt(5).toString());
								crsgradeS = StringUtil.scrub(cinfoV.elementAt(6).toString());
							}
							catch (Exception getcinfo) {
								//If we get here not much can be done, should not
                                // happen

								getcinfo.printStackTrace();
								crsfoundBool = false;
							}
						}
						else {

							// No catalog match; such rows may still be added below with blank
							// state values.
							crsfoundBool = false;
						}

						if (!crsgradeS.equals("") && crsgradeS.length() < 2) {
							crsgradeS = "0" + crsgradeS;
						}

						// Without a semester count the credit decides: below 1 gives 1 semester,
						// otherwise 2; credit 0.5 gives 1 and 1.0 gives 2.
						if (semesS.equals("") && !creditS.equals("")) {
							try {
								float credF = Float.parseFloat(creditS);
								if (credF < 1) semesS = "1";
								else semesS = "2";
							}
							catch (Exception testcred) {

								testcred.printStackTrace();
							}
						}

						// Rows start as kept; only the period checks below can drop one.
						boolean addrecBool = true;

						try {
							String ld1S = rs.getString("regp1");
							String ld2S = rs.getString("regp2");
							String ld3S = rs.getString("regp3");
							String ld4S = rs.getString("regp4");
							if (ld1S == null) ld1S = "";
							ld1S = ld1S.trim();
							if (ld2S == null) ld2S = "";
							ld2S = ld2S.trim();
							if (ld3S == null) ld3S = "";
							ld3S = ld3S.trim();
							if (ld4S == null) ld4S = "";
							ld4S = ld4S.trim();
							// Blank period values count as 0 so the sum parses.
							if (ld1S.equals("")) {
								ld1S = "0";

							}
							if (ld2S.equals("")) {
								ld2S = "0";

							}
							if (ld3S.equals("")) {
								ld3S = "0";

							}
							if (ld4S.equals("")) {
								ld4S = "0";
							}

							int ttlldI = Integer.parseInt(ld1S) + Integer.parseInt(ld2S) + Integer.parseInt(ld3S) + Integer.parseInt(ld4S);
							if (debug) System.out.println("<Course Compare> [" + redistrictS + reschoolS + ":*" + aSite + "] " + rs.getString("Class Code") + ":" + recoursenameS + " " + statecodeS + " [" + ttlldI + "] : " + noStuCourseCodes);
							// A section whose four period values sum below 1 is kept outright when
							// its state code is in the no-students list; otherwise the voc-school
							// and student-schedule checks below decide.
							if (ttlldI < 1) {
								if (debug) System.out.println("<Checking> " + rs.getString("Class Code") + ":" + recoursenameS + " " + statecodeS);
								if (!noStuCourseCodes.contains("'" + statecodeS + "'")) {
									if (debug) System.out.println("<Not Load> " + rs.getString("Class Code") + ":" + recoursenameS + " " + statecodeS);
									try {
										String realschool = StringUtil.scrub(rs.getString("School"));
										String vocSchool = StringUtil.scrub(rs.getString("revocschool"));
										String realsection = StringUtil.scrub(rs.getString("Class Code"));
										// For voc-school sections, a record at the voc school
										// whose voc school is itself keeps the row and moves the
										// site to district plus voc school; no such record marks
										// it for removal. Sections at their own school stay kept.
										if (!realschool.equals(vocSchool) && !rs.getBoolean("reisremote")) {
											String sqlVoc = " select count(1)::int4 from ";
											if(!useOrigResoCB.isSelected()) {
												sqlVoc += " resourceoct ";
											}
											else {
												sqlVoc += " resource ";
											}
											sqlVoc += " where reyear='" + year + "' " +
															"and reschool='" + vocSchool + "' " +
															"and revocschool = reschool " +
															"and redistrict='" + district+"' " +
															"and resection ='" + realsection+"'";
											if(debug)System.out.println(sqlVoc);
				
											ResultSet rsVoc = dl.executeQuery(sqlVoc);
											if (rsVoc.first()) {
												// The count(1)::int4 column comes back under the
												// name count.
												int count = rsVoc.getInt("count");
												if (count > 0) {
													aSite = district + vocSchool;
													if (debug) System.out.println("Updating aSite2 = " + aSite);
													addrecBool = true;
												}
												else {
													addrecBool = false;
												}
											}
										}
									}
									catch (Exception e) {

									}
									// Reached only for voc-school sections with no matching
									// record; the schedule counts below decide whether the row is
									// kept.
									if (!addrecBool) {
										try {
											String schnumS = rs.getString("School");
											String sectS = rs.getString("Class Code");
											if (schnumS == null) schnumS = "";
											schnumS = schnumS.trim();
											if (sectS == null) sectS = "";
											sectS = sectS.trim();
											// Counts students with a change for this section that
											// began by and is not dropped at the as-of date, and
											// who are enrolled on that date.
											String sql = "select count(1) as cnt from schedulechange,stu0001 where " +
											    "scyear='" + year + "' " +
											    "and scdistrict='" + district + "' " +
											    "and scschool='" + schnumS + "' " +
											    " and scsec = '" + sectS + 
												"' and ((scchangestartdate <= ? or scchangestartdate is null) and" +
											    " (scchangedropdate > ? or scchangedropdate is null))" +
											    " and scyear=styear and scschool=stschool and scsidno=stsidno and stdistrict=scdistrict and " +
											    " ((stedate is null or stedate <= ?)and(stldate is null or stldate > ?))";

											PreparedStatement tPS = dl.prepareStatement(sql, false);
											// All four placeholders take the as-of date text.
											for (int p = 1; p <= 4; p++) tPS.setString(p, asOfDate);
											ResultSet tRS = tPS.executeQuery();
											if (tRS != null && tRS.first()) {
												String cntS = tRS.getString("cnt");
												if (cntS == null) cntS = "";
												cntS = cntS.trim();
												if (!cntS.equals("")) {
													try {
														if (Integer.parseInt(cntS) < 1) {
															addrecBool = false;
														}
													}
													catch (Exception convcnt) {

														convcnt.printStackTrace();
													}
												}
											}

											// addrecBool is still false here whatever the first
											// count was, so the row is settled by the schedprd
											// count: kept unless no student is active on the as-of
											// date.
											if (!addrecBool) {
												addrecBool = true;
												String sql2 = "select count(1) as cnt from schedprd,stu0001 where " +
												    "scyear='" + year + "' " +
												    "and scdistrict='" + district + "' " +
												    "and scschool='" + schnumS + "' " +
												    " and scsec = '" + sectS + 
													"' and ((scchangestartdate <= ? or scchangestartdate is null) and" +
												    " (scchangedropdate > ? or scchangedropdate is null))" +
												    " and scyear=styear and scschool=stschool and scsidno=stsidno and stdistrict=scdistrict and " +
												    " ((stedate is null or stedate <= ?)and(stldate is null or stldate > ?))";

												if (debug) System.out.println("<Count Check> " + sql2);
												tPS = dl.prepareStatement(sql2, false);
												for (int p = 1; p <= 4; p++) tPS.setString(p, asOfDate);
												tRS = tPS.executeQuery();
												if (tRS != null && tRS.first()) {
													String cntS = tRS.getString("cnt");
													if (cntS == null) cntS = "";
													cntS = cntS.trim();
													if (!cntS.equals("")) {
														try {
															if (Integer.parseInt(cntS) < 1) {
																if (debug) System.out.println("---NOT ADDING---");
																addrecBool = false;

															}
														}
														catch (Exception convcnt) {

															convcnt.printStackTrace();
														}
													}
												}
											}

											try {
												tRS.close();
												tRS = null;
											}
											catch (Exception e) {
												//not worried here
											}
											
											

										}
										catch (Exception tch) {

											tch.printStackTrace();
										}

									}
								}
								else {
									if (debug) System.out.println("No load course! - " + rs.getString("Class Code") + ":" + recoursenameS + " " + statecodeS);
									addrecBool = true;
								}
							}
						}
						catch (Exception getldcnts) {

							getldcnts.printStackTrace();
						}

						// Kept rows with a catalog match but a blank state code are left out;
						// 999999 and 999998 codes are left out only when the catalog matched, and
						// rows without a match are always added.
						if (addrecBool) {
							if (statecodeS.equals("") && crsfoundBool) {
								if(debug)System.out.println("<!> statecode: "+statecodeS+" found: "+crsfoundBool);
							}
							else if (!statecodeS.equals("999999") && !statecodeS.equals("999998") || !crsfoundBool) {
								// Copies every result column except the period columns and team
								// ids 2 to 5, putting catalog values in the blank course columns,
								// the computed site in Site Code and a Y or N team flag where
								// reteamid1 sits.
								for (int i = 1; i < columnCount; i++) {
									if (   !rs.getMetaData().getColumnName(i).equals("regp1")
									    && !rs.getMetaData().getColumnName(i).equals("regp2")
									    && !rs.getMetaData().getColumnName(i).equals("regp3")
									    && !rs.getMetaData().getColumnName(i).equals("regp4")
									    && !rs.getMetaData().getColumnName(i).equals("reteamid2")
									    && !rs.getMetaData().getColumnName(i).equals("reteamid3")
									    && !rs.getMetaData().getColumnName(i).equals("reteamid4")
									    && !rs.getMetaData().getColumnName(i).equals("reteamid5")
									   ) {
										if (!rs.getMetaData().getColumnName(i).equals("Course Type")) {
											if (rs.getMetaData().getColumnName(i).equals("Course Code")) {
												theRows.addElement(statecodeS);
											}
											else if (rs.getMetaData().getColumnName(i).equals("Course Name")) {
												theRows.addElement(statenameS);
											}
											else if (rs.getMetaData().getColumnName(i).equals("Course Grade")) {
												theRows.addElement(crsgradeS);
											}
											else if (rs.getMetaData().getColumnName(i).equals("cosemesters")) {
												theRows.addElement(semesS);
											}
											else if (rs.getMetaData().getColumnName(i).equals("Voc-Ed")) {
												theRows.addElement(voedS);
											}
											else if (rs.getMetaData().getColumnName(i).equals("reteamid1")) {
												// Team is Y when any of the five team ids is
												// non-blank.
												if (   !StringUtil.scrub(rs.getString("reteamid1")).equals("")
												    || !StringUtil.scrub(rs.getString("reteamid2")).equals("")
												    || !StringUtil.scrub(rs.getString("reteamid3")).equals("")
												    || !StringUtil.scrub(rs.getString("reteamid4")).equals("")
												    || !StringUtil.scrub(rs.getString("reteamid5")).equals("")) {
													theRows.addElement("Y");
												}
												else {
													theRows.addElement("N");
												}
											}
											else if (rs.getMetaData().getColumnName(i).equals("Site Code")) {
												theRows.addElement(aSite);
											}
											else {
												theRows.addElement(StringUtil.scrub(rs.getString(i)));
											}
											if (debug) System.out.println("<A> " + theRows);
										}
										else {
											// For year 0708 the honor text is stored with every D
											// removed; other years keep it whole.
											if (year.equals("0708")) {
												String ctypeS = honorS;
												if (ctypeS == null) ctypeS = "";
												ctypeS = ctypeS.trim();
												if (!ctypeS.equals("")) {
													if (ctypeS.indexOf("D") > -1) {
														ctypeS = ctypeS.replaceAll("D", "");
													}
													theRows.addElement(ctypeS);
												}
												else {
													theRows.addElement("");
												}
											}
											else {
												theRows.addElement(honorS);
											}
										}
									}
								}

								if (debug) {

								}

								if (debug) System.out.println("<C> " + theRows);
								// Rows that reach here are stored; dropped rows have already
								// continued or failed the checks above.
								theTable.addElement(theRows);
							}
						}

						// Every thousandth result row requests garbage collection.
						if (rs.getRow() % 1000 == 0) {
							System.gc();
						}
					}
					if (debug) System.out.println("Finished course loop...");
				}
				else {
					// An empty result set is reported through the generic catch below as no
					// records found.
					throw new Exception();
				}
			}
			catch (SQLException ex) {
				// SQL errors are only logged; the model keeps whatever rows were built.
				System.out.println("Error in making JTable: " + ex);
				ex.printStackTrace();
			}
			catch (Exception emptyResultSet) {
				JOptionPane.showMessageDialog(null, "<html>There were no records found matching the criteria entered.<br></html>", "SQL ERROR", JOptionPane.ERROR_MESSAGE);
			}
			try {
				if (rs != null) {
					try {
						rs.close();
					}
					catch (java.sql.SQLException e) {

					};
				}

				System.gc();
			}
			catch (Exception e) {
				//do nothing

			}
			fireTableChanged(null);
		}

		private String Permit = "RW";

		public int getRowCount(){
			return(theTable.size());
		}

		/**
		 * Collects cell 1 of every row whose cell 0 prints as true; in Type 1 rows cell 0 is the
		 * Select Boolean and cell 1 the Setting value.
		 */
		public List getListOfSelected()
		{
			List l=new ArrayList();
			int tmpRows=getRowCount();
			Vector v=null;
			for(int i=0;i<tmpRows;i++)
	        {
				v=(Vector)theTable.get(i);		    	  
	        	if(v.get(0).toString().equals("true"))
	        		l.add((String)v.get(1)); //column 0 holds the selection flag as a String
	        }
			return l;
		}

		/**
		 * Class of row 0's cell, so Boolean columns get the checkbox editor; the model needs at
		 * least one row.
		 */
		public Class getColumnClass(int c){
			return getValueAt(0,c).getClass();
		}

		public Object getValueAt(int row, int col){
			Vector tmp = (Vector)theTable.get(row);
			return tmp.get(col);
		}

		/**
		 * Looks up a cell by heading, answering null when the heading is missing or the row is at
		 * or past numRows; writeCUR10 reads every field this way.
		 */
		public Object getValueAt(int row, String columnName){
			if(row<numRows && headingVector.indexOf(columnName)>-1){
				Vector tmp = (Vector)theTable.get(row);
				return tmp.get(headingVector.indexOf(columnName));
			}
			return null;
		}

		/**
		 * Only column 0 is editable, which is the Select box in Type 1 tables.
		 */
		public boolean isCellEditable(int row, int col){
			if(col<1) return true;
			else return false;
		}

		public String getColumnName(int c){
			return (String)headingVector.get(c);
		}

		public int getColumnCount(){
			if(headingVector==null) return 0;
			return headingVector.size();
		}

		/**
		 * Writes are ignored outside numRows by numCols.
		 */
		public void setValueAt(Object value, int row, int col){
			if(row<numRows && col<numCols){
				Vector tmp = (Vector)theTable.get(row);
				tmp.set(col,value);
			}
			return;
		}
	}

	/**
	 * Opens the about dialog.
	 */
	private void showAboutDialog()
	{
		AboutDialogBox adb = new AboutDialogBox(this,"CUR 10 VIEWER/WRITER","siCUR10_0708",getVersion(true));
		Dimension adbSize = adb.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		adb.setLocation((frmSize.width - adbSize.width) / 2 + loc.x, (frmSize.height - adbSize.height) / 2 + loc.y);
		adb.setModal(true);
		adb.setVisible(true);
	}

	/**
	 * Loads SPED-category state codes of every year, newest year first; true when any were found.
	 */
	private boolean getSPCEclasses()
	{
		SPCE_vtr=new Vector(); 
		try {
			String sql="select cocode from coursestate where cocat='SPED' and " +
	"(cocode is not null or trim(cocode) !='' ) order by coyear desc,cocode asc";						
			ResultSet rs = dl.executeQuery(sql);
			if (rs.first()) {
				rs.beforeFirst();
				while (rs.next()) {
					SPCE_vtr.add(StringUtil.scrub(rs.getString("cocode")));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SPCE_vtr.size()>0;
	}

	/**
	 * Each entry longer than two characters splits into a two-character code and the text from
	 * index 3 on, so an entry AB Text maps AB to Text.
	 */
	private boolean getInstructionalSettingCodes(){
		Vector instructionalCodesVTR = new Vector(1,1);
		instructionalCodesVTR = mr.getVector("special_ed_instructional_setting_codes");
		int len = instructionalCodesVTR.size();
		instructionalCodesHMP = new HashMap(len,0.7f);
		for (int i=0; i<len; i++) {
			String tmp = instructionalCodesVTR.get(i).toString();
			if(tmp.length()>2) {
				instructionalCodesHMP.put(tmp.substring(0,2), tmp.substring(3));//two-character code, then the description after the separator
				if(debug) System.out.println(":" + tmp.substring(0,2) + ":" + tmp.substring(3) + ":");
			}
		}
		return !instructionalCodesHMP.isEmpty();
	}

	/**
	 * Each non-blank entry needs at least two space-separated tokens: the first is the local code
	 * and the second the value written to the output.
	 */
	private boolean getDistanceTypeCodes(){ //get user defined codes for tag 'distance' types
		Vector codes = mr.getVector("distance_learn");
		if (distanceCodes_hmp == null) distanceCodes_hmp = new HashMap(codes.size(),0.7f);
		else distanceCodes_hmp.clear();
		for (int i=0; i<codes.size(); i++) {
			if(codes.get(i)==null || codes.get(i).toString().trim().equals("")) continue;
			StringTokenizer tk=new StringTokenizer(codes.get(i).toString().trim(), " ");
			distanceCodes_hmp.put(tk.nextToken(), tk.nextToken());
		}
		return distanceCodes_hmp.size()>0;
	}

	/**
	 * Same two-token format as the distance codes; a second token of AP adds the first to apCodesV
	 * and DE, DI or DA add it to deCodesV, while an entry H HR maps H to HR and joins neither
	 * list.
	 */
	private boolean getCourseTypeCodes(){
		Vector codes = mr.getVector("honors");
		if (courseCodes_hmp == null) courseCodes_hmp = new HashMap(codes.size(),0.7f);
		else courseCodes_hmp.clear();
		apCodesV=new Vector(1,1);
		deCodesV=new Vector(1,1); //de, di, and da
		String jcodeS, stcodeS;
		
		for (int i=0; i<codes.size(); i++) {
			if(debug) System.out.println("<CODES>[" + i + "] " + codes.get(i));
			if(codes.get(i)==null || codes.get(i).toString().trim().equals("")) continue;
			StringTokenizer tk=new StringTokenizer(codes.get(i).toString().trim(), " ");
			jcodeS=tk.nextToken();
			stcodeS=tk.nextToken();
			courseCodes_hmp.put(jcodeS, stcodeS);
			if(stcodeS.equalsIgnoreCase("AP"))
				apCodesV.addElement(jcodeS);
			else if(stcodeS.equalsIgnoreCase("DE") || stcodeS.equalsIgnoreCase("DI") ||	stcodeS.equalsIgnoreCase("DA"))
				deCodesV.addElement(jcodeS);
		}
		if(debug){
			Iterator it = courseCodes_hmp.keySet().iterator(); //print out all objects in HashMap
			while (it.hasNext()) {
				String key=it.next().toString().trim();
				System.out.println("key: " + key + ", " + courseCodes_hmp.get(key).toString().trim());
			 }
		}
		return courseCodes_hmp.size()>0;
	}

	private void clearBuffer(StringBuffer buffer)
	{
		buffer.delete(0, buffer.length());
	}

	/**
	 * Replaces the buffer's content; writeCUR10 reuses one small buffer for the course-type value.
	 */
	private void setBuffer(StringBuffer buffer, String value)
	{
		clearBuffer(buffer);
		buffer.append(value);
		return;
	}

	/**
	 * Counts distinct students in schedprd for row v's section and school whose schedule starts by
	 * the as-of date; false when no row comes back, the count is 0 or any error occurs.
	 */
	private boolean getEnrollment(int v) {
		ResultSet rsEnrollment=null;
		try	{
			//construct the query to count the students enrolled in the section
			String queryEnrollment = new StringBuilder()
		    	.append(" select count(distinct scsidno) as enrollment from schedprd where scyear = '").append(year).append("'")
		    	.append(" and scsec = '").append(model.getValueAt(v, "Class Code").toString().trim()).append("' ")
		    	.append(" and scschool = '").append(model.getValueAt(v, "School").toString().trim()).append("' ")
				.append(" and (scchangestartdate is null or scchangestartdate <= ?) ")
		    	.toString();
			if(debug) System.out.println("rsEnrollment: " + queryEnrollment);
			PreparedStatement enrollmentPS = dl.prepareStatement(queryEnrollment, false);
			enrollmentPS.setString(1, asOfDate);
	        rsEnrollment = enrollmentPS.executeQuery();
	        if(!rsEnrollment.first()){ 
	        	return false; //didn't find any so...
			}
			String count = rsEnrollment.getString("enrollment");
			if(count.equals("0")){
				return false; //no students enrolled in this section
			}
			if(debug) System.out.println("Enrollment Count " + rsEnrollment.getString("enrollment"));
		} catch(Exception e){
			System.out.println("[ siCur10_0708.getEnrollment().Exception ] " + e);
			return false;
		}
		return true;
	}

	/**
	 * Looks up the catalog local number for a row from its school, class name and Course Grade,
	 * answering element 7 of the catalog vector trimmed, or empty text when nothing matches.
	 */
	String getCorLocalNum(int rowI)
	{
		String rlocnumS = "";
		try {
			String recschoolnumS = model.getValueAt(rowI, "School").toString();
			String reccrsnameS = model.getValueAt(rowI, "Class Name").toString();
			String reccrsgdS = model.getValueAt(rowI, "Course Grade").toString();
			
			if (recschoolnumS == null) { recschoolnumS = ""; }
			recschoolnumS = recschoolnumS.trim();
			if (reccrsnameS == null) { reccrsnameS = ""; }
			reccrsnameS = reccrsnameS.trim();
			if (reccrsgdS == null) { reccrsgdS = ""; }
			reccrsgdS = reccrsgdS.trim();
			
			Vector cinfoV = getCourseInfoVec(reccrsgdS, recschoolnumS, reccrsnameS);
			if (cinfoV == null) cinfoV = new Vector(1,1);
			if (cinfoV.size() > 0) {
				try {
					//the local number is element 7 of the course info vector
					rlocnumS = cinfoV.elementAt(7).toString();

				} catch (Exception getcinfo) {
					getcinfo.printStackTrace();
				}
			}

			if (rlocnumS == null) { rlocnumS = ""; }
			rlocnumS = rlocnumS.trim();

		} catch (Exception getstcd) {
			getstcd.printStackTrace();
		}

		if (rlocnumS == null) { rlocnumS = ""; }
		rlocnumS = rlocnumS.trim();
		return rlocnumS;
	}

    /*
     * Writes the CUR10 output file: checks each selected row of the table model,
     * fills a fixed-width record field by field, and reports problems to the error list.
     */
    private boolean writeCUR10()
    {
    	// Answers false at once when nothing is selected, when any line is not exactly 142
    	// characters and when writing fails; rows with data problems are still written and listed
    	// in errors_vtr.
    	if( !someRecsSelected )
    	{
    		return false;
    	}

        Vector apStateCodesV = new Vector(1,1);
        try
        {
           // AP-required state codes are the first token of each entry in
           // cur10_ap_required_state_codes.
           Vector tmpV = mr.getVector("cur10_ap_required_state_codes");

           if( tmpV == null )
              tmpV = new Vector(1,1);
  
           for( int tI=0; tI < tmpV.size(); tI++ )
           {
              String valS = tmpV.elementAt(tI).toString();
              if( valS == null ) { valS = ""; }
              valS = valS.trim();
              if( !valS.equals("") )
              {
                 StringTokenizer ttok = new StringTokenizer(valS," ");
                 if( ttok.countTokens() > 0 )
                 {
                    String codeS = ttok.nextToken();
                    if( codeS == null ) { codeS = ""; }
                    codeS = codeS.trim();
                    if( !codeS.equals("") )
                       apStateCodesV.addElement(codeS);
                 }
              }
           }
           tmpV = null;
        }
        catch( Exception getAPstatecodes )
        {
           getAPstatecodes.printStackTrace();
        }

        // Errors are gathered per write, so the list shown afterwards covers only this run.
        errors_vtr.clear();
        
        int rows = model.getRowCount();
        String Corcode;
        String schoolcode = "";
        String tmp;
        StringBuffer value_buffer = new StringBuffer(5);
        rowsAdded = 0;
        // Grade order used when falling back to the first district default calendar.
        String[] grades = {"01", "02", "03", "04", "05", "06", "07",
        "08", "09", "10", "11", "12", "15", "20", "24", "35", "40"};

        // The line starts with CUR10 (5 characters), 20 plus the first two digits of year (4) and
        // the district (3), 12 characters in all, which is why the first field starts at offset
        // 12; spaces pad it to 142.
        String session = "20" + year.substring(0, 2);
        String blank = "CUR10" + session + district;
        while(blank.length() < maxbytesI )
        {
            blank += " ";
        }
        StringBuffer blanks = new StringBuffer(blank);
        //  starting location of each field
        int[] offset = {12, 18, 38, 44, 52, 60, 66, 68, 70, 72, 132, 138, 140, 141};
        try
        {
            // Field widths follow from the offsets: site 6, section 20, state code 6, start 8, end
            // 8, minutes 6, setting 2, type 2, distance 2, class name 60, local number 6, setting
            // 2, semester 1, team 1, ending at 142.
            for(int p=0; p< rows; p++)
            {
                /*
                 * If you check the type1 checkbox, then only write
                 * those records having "true" in the select column.
                 */
             if ( setupDLG.isTypeOneSelected() &&
                     !model.getValueAt(p, "Select").toString().trim().equals("true"))
                    {
                        // Type 1 files only write checked rows.
                        continue;
                    }

                // reset the record to the blank template
                blanks.replace(0, maxbytesI + 1, blank);
                Corcode = "";
                try
                {
                    Corcode = model.getValueAt(p, "Course Code").toString();
                }
                catch(Exception getstcd)
                {
                    getstcd.printStackTrace();
                }
                if(debug) System.out.println("Corcode:<" + Corcode + ">");

                // Each value replaces as many characters as it has at its offset, so a long value
                // spills into the next field; fields are written in offset order, so the later
                // field overwrites the spill. Only a spill past position 142 changes the line
                // length.
                for (int j = 0; j < offset.length; j++)
                {
                    if (offset[j] == 12)
                    {
                        blanks.replace(offset[j], offset[j] +
                        model.getValueAt(p, "Site Code").toString().length(),
                        model.getValueAt(p, "Site Code").toString());
                    }
                    else if (offset[j] == 18)
                    {
                        blanks.replace(offset[j], offset[j] +
                        model.getValueAt(p, "Class Code").toString().length(),
                        model.getValueAt(p, "Class Code").toString());
                    }
                    else if (offset[j] == 38)
                    {
                    	// A blank or unknown state code is listed as an error but still written.
                    	if( Corcode.equals("") )
                    	{
                           errors_vtr.add(new Vector( new ArrayList( Arrays.asList( new String[] { "State Course Code is blank.",
                           		  model.getValueAt(p, "Class Code").toString().trim(),
              					model.getValueAt(p, "Class Name").toString().trim(),
              					model.getValueAt(p, "Site Code").toString().trim(),
              					model.getValueAt(p, "Schedule Grade").toString().trim(),
              					model.getValueAt(p, "Course Grade").toString().trim(),
              					"Enter a valid State Course Code in the Course Catalog."
              					}
                           ))));
                    	}
                    	else
                    	{
                           if( !stateCodes_hmp.containsKey(Corcode) )
                           {
                              errors_vtr.add(new Vector( new ArrayList( Arrays.asList( new String[] { "'" + Corcode + "' Invalid State Course Code.",
                                 		  model.getValueAt(p, "Class Code").toString().trim(),
                 					model.getValueAt(p, "Class Name").toString().trim(),
                 					model.getValueAt(p, "Site Code").toString().trim(),
                 					model.getValueAt(p, "Schedule Grade").toString().trim(),
                 					model.getValueAt(p, "Course Grade").toString().trim(),
                 					"Enter a valid State Course Code in the Course Catalog."
                 					}
                              ))));
                           }
                    	}
                        blanks.replace(offset[j], offset[j] + Corcode.length(), Corcode);
                    }
                    else if (offset[j] == 44)
                    {
                        if( debug ) System.out.println((String)model.getValueAt(p,"School") +
                        		":" + (String)model.getValueAt(p, "Schedule Grade"));
                        // Start date: the key uses the earliest semester flagged Y; with no flag
                        // the key has no ordinal suffix and never matches, so the calendar
                        // fallback is used.
                        String semester = "";
                        boolean found = false;
                        if ( ((String)model.getValueAt(p, "Sem 1")).trim().equals("Y"))
                        {
                            semester = "one";
                        }
                        else if ( ((String)model.getValueAt(p, "Sem 2")).trim().equals("Y"))
                        {
                            semester = "two";
                        }
                        else if ( ((String)model.getValueAt(p, "Sem 3")).trim().equals("Y"))
                        {
                            semester = "three";
                        }
                        else if ( ((String)model.getValueAt(p, "Sem 4")).trim().equals("Y"))
                        {
                            semester = "four";
                        }
                        tmp = ((String)model.getValueAt(p, "District")).trim()
                            + ((String)model.getValueAt(p, "School")).trim()
                            + ((String)model.getValueAt(p, "Schedule Grade")).trim() + semester;

                        // Group-period dates from createStartEndDates take priority over the
                        // calendar.
                        if(tmp!=null && startEnd_hmp.containsKey(tmp))
                        {
                            String[] values =
                            ((String[])startEnd_hmp.get(tmp));
                            blanks.replace(offset[j],
                            offset[j] + values[0].length(), values[0]);
                            found = true;
                        }
                        if( !found )
                        {
                            if( debug)
                                System.out.println(("Not Found " + tmp));
                            tmp = (String)model.getValueAt(p, "School") +
                            (String)model.getValueAt(p, "Schedule Grade");

                            // A grade of -1 is replaced with a grade found in the calendar file.
                            if(model.getValueAt(p, "Schedule Grade").toString().trim().equals("-1"))
                            {
                                // A -1 grade takes the school's first calendar among grades 15, 20
                                // and 24.
                                if(calDatesHTB.containsKey(tmp.substring(0, 3)+ "15"))
                                    tmp = tmp.substring(0, 3) + "15";
                                else if(calDatesHTB.containsKey(tmp.substring(0, 3)+ "20"))
                                    tmp = tmp.substring(0, 3) + "20";
                                else if(calDatesHTB.containsKey(tmp.substring(0, 3)+ "24"))
                                    tmp = tmp.substring(0, 3) + "24";
                            }

                            if( debug) System.out.println(("tmp:" + tmp + ": section:"
                                + model.getValueAt(p, "Class Code")));
                            // The first 8 characters of a calendar entry are the start date.
                            if (calDatesHTB.containsKey(tmp))
                            {
                                blanks.replace(offset[j], offset[j] + 8,
                                ((String)calDatesHTB.get(tmp)).substring(0, 8));
                            }
                            else
                            {
                                // Otherwise the district default for the grade, then the first
                                // district default found in grades order.
                                tmp = "DEF" + tmp.substring(3, tmp.length());
                                if( calDatesHTB.get(tmp) == null )
                                {
                                    if( debug) System.out.println("null DEFAULT: " + tmp);
                                    for(int k = 0; k < grades.length; k++)
                                    {
                                        if (calDatesHTB.containsKey("DEF" + grades[k]))
                                        {
                                            tmp = calDatesHTB.get("DEF" + grades[k]).
                                            toString().trim().substring(0, 8);
                                            break;
                                        }
                                    }
                                }
                                else
                                {
                                    if( debug) System.out.println("found DEFAULT: " + tmp);

                                    tmp = calDatesHTB.get(tmp).toString().trim().substring(0, 8);
                                }

                                if( debug) System.out.println("after last try DEFAULT: " + tmp);
                                if( tmp != null )
                                {
                                    blanks.replace(offset[j], offset[j] + tmp.length(), tmp);
                                }
                            }
                        }
                    }
                    else if(offset[j] == 52)
                    {
                        // process end dates
                        String semester = "";
                        // End date: the latest semester flagged Y picks the key, and value [1] is
                        // the end.
                        boolean found = false;
                        if ( ((String)model.getValueAt(p, "Sem 4")).trim().equals("Y"))
                        {
                            semester = "four";
                        }
                        else if ( ((String)model.getValueAt(p, "Sem 3")).trim().equals("Y"))
                        {
                            semester = "three";
                        }
                        else if ( ((String)model.getValueAt(p, "Sem 2")).trim().equals("Y"))
                        {
                            semester = "two";
                        }
                        else if ( ((String)model.getValueAt(p, "Sem 1")).trim().equals("Y"))
                        {
                            semester = "one";
                        }
                        tmp = ((String)model.getValueAt(p, "District")).trim()
                            + ((String)model.getValueAt(p, "School")).trim()
                            + ((String)model.getValueAt(p, "Schedule Grade")).trim() + semester;

                        if(tmp!=null && startEnd_hmp.containsKey(tmp))
                        {
                            String[] values = ((String[])startEnd_hmp.get(tmp));
                            blanks.replace(offset[j], offset[j] + values[1].length(), values[1]);
                            found = true;
                        }
                        if( !found )
                        {
                            // Same fallback as the start date, with grade 35 also tried for -1,
                            // and characters 8 to 16 taken as the end date.
                            tmp = (String)model.getValueAt(p, "School") +
                            (String)model.getValueAt(p, "Schedule Grade");

                            // A grade of -1 is replaced with a grade found in the calendar file.
                            if(tmp.substring(3,5).equals("-1"))
                            {
                                if(calDatesHTB.containsKey(tmp.substring(0, 3) + "15"))
                                    tmp = tmp.substring(0, 3) + "15";
                                else if(calDatesHTB.containsKey(tmp.substring(0, 3) + "20"))
                                    tmp = tmp.substring(0, 3) + "20";
                                else if(calDatesHTB.containsKey(tmp.substring(0, 3) + "24"))
                                    tmp = tmp.substring(0, 3) + "24";
                                else if(calDatesHTB.containsKey(tmp.substring(0, 3) + "35"))
                                    tmp = tmp.substring(0, 3) + "35";
                            }
                            if( debug) System.out.println("tmp:" + tmp + ":");
                            if (calDatesHTB.containsKey(tmp))
                            {
                                blanks.replace(offset[j], offset[j] + 8,
                                ((String)calDatesHTB.get(tmp)).substring(8, 16));
                            }
                            else
                            {
                                tmp = "DEF" + tmp.substring(3, tmp.length());
                                if( calDatesHTB.get(tmp) == null )
                                {
                                    if( debug) System.out.println("tmp: " + tmp + ", calDatesHTB2: null");
                                    for(int k = 0; k < grades.length; k++)
                                    {
                                        if (calDatesHTB.containsKey("DEF" + grades[k]))
                                        {
                                            tmp = calDatesHTB.get("DEF" + grades[k]).
                                            toString().trim().substring(8, 16);
                                            break;
                                        }
                                    }
                                }
                                else
                                    tmp = calDatesHTB.get(tmp).toString().trim().substring(8, 16);

                                if( tmp != null )
                                {
                                    blanks.replace(offset[j], offset[j] + tmp.length(), tmp);
                                }
                            }
                        }
                    }
                    else if( offset[j] == 60 )
                    {
                        // Special-ed codes get zero minutes.
                        if( SPCE_vtr.contains(Corcode) )
                        {
                            blanks.replace(offset[j],offset[j] + 6,"000000");
                        }
                        else
                        {
                            if( debug ) System.out.println(("School:" + model.getValueAt(p, "School").toString() + ": Grade:" +
                                model.getValueAt(p, "Schedule Grade").toString() + ": numsemesters:" +
                                model.getValueAt(p, "numsemesters").toString() + ":"));

                            // getCalCode answers Error when no calendar matches, and getWeeksArray
                            // answers all zeros for an unknown code, which makes the minutes 0.
                            if( getCalCode(model.getValueAt(p, "School").toString() +
                                model.getValueAt(p, "Schedule Grade").toString()) == null )
                            {
                                if( debug ) System.out.println("getCalCode returns null");
                                for(int k = 0; k < grades.length; k++)
                                {
                                    if( getCalCode(model.getValueAt(p, "School").toString() +
                                        grades[k]) != null )
                                    {
                                        schoolcode =
                                        getCalCode(model.getValueAt(p, "School").toString() +
                                            grades[k]);
                                        break;
                                    }
                                }
                            }
                            else
                            {
                                schoolcode =
                                    getCalCode(model.getValueAt(p, "School").toString() +
                                        model.getValueAt(p, "Schedule Grade").toString());
                            }

                            if( debug ) System.out.println("schoolcode:" + schoolcode + ":");
                            // Index 0 holds the calendar's daily minutes per period; index k holds
                            // how many counted school days had Calendar.DAY_OF_WEEK equal to k.
                            int[] array = daysOfWeek.getWeeksArray(schoolcode);
                            if( debug )
                            {
                                System.out.print("array in offset 60: ");
                                for( int f = 0; f < array.length; f++ )
                                {
                                    System.out.print(array[f] + ":");
                                }
                                System.out.println();
                            }
                            float semestersFactor = 1;
                            float theAnswer = 0;
                            float sem = 1;          // num semesters in course
                            float clsem = 1;        // num semesters in calendar
                            try
                            {
                                // An unparsable semester count, including a blank one, counts as
                                // 1.
                                sem = Integer.parseInt(
                                    model.getValueAt(p, "cosemesters").toString());
                            }
                            catch( NumberFormatException ex )
                            {
                                System.out.println("Couldn't parse semester for cosemesters: " + ex);
                                sem = 1;
                            }
                            try
                            {
                                if( clSemestersHTB.get(schoolcode) != null )
                                {
                                    clsem = Integer.parseInt((String)clSemestersHTB.get(schoolcode));
                                }
                                else
                                {
                                    clsem = 1;
                                }
                            }
                            catch( NumberFormatException ex )
                            {
                                System.out.println("Couldn't parse semester from calendar: " + ex);
                                clsem = 1;
                            }

                            // The instructional minutes are adjusted by how many semesters this
                            // course covers and how many semesters the calendar covers.
                            // Adjusting percentage = sem / clsem
                            semestersFactor = (sem / clsem);

                            // Periods default to 1; any other parsable value multiplies the
                            // minutes in the two branches that use the calendar's daily minutes.
                            String numPeriods = String.valueOf(
                                    model.getValueAt( p, "renumperiods").toString()).trim();

                            if( numPeriods.equals("null") )
                            {
                                numPeriods = "1";
                            }

                            try
                            {
                                // the sum of the day flags selects how the minutes are counted
                                switch(getInt(model.getValueAt(p, "Monday")) +
                                    getInt(model.getValueAt(p, "Tuesday")) +
                                    getInt(model.getValueAt(p, "Wednesday")) +
                                    getInt(model.getValueAt(p, "Thursday")) +
                                    getInt(model.getValueAt(p, "Friday")) +
                                    getInt(model.getValueAt(p, "Saturday")) )
                                {
                                    // A sum of 0 means no day is flagged: the daily minutes
                                    // multiply the counts at indexes 1 to 5, summed; 50 minutes
                                    // and 36 days at each index give 9000, and a one-semester
                                    // course on a two-semester calendar halves that to 4500.
                                    case(0):
                                    theAnswer = ((array[0]*array[1]) +
                                        (array[0]*array[2]) +
                                        (array[0]*array[3]) +
                                        (array[0]*array[4]) +
                                        (array[0]*array[5])) * semestersFactor;

                                        if( !numPeriods.equals("1") )
                                        {
                                            try
                                            {
                                                theAnswer *= (float)Integer.parseInt(numPeriods);
                                            }
                                            catch (NumberFormatException exception)
                                            {
                                                exception.printStackTrace();
                                            }
                                        }
                                        break;
                                    // Sums 1 to 6 arise when flagged days have no times and so
                                    // each count 1; the daily minutes are used for every day whose
                                    // value is exactly 1.
                                    case(1):
                                    case(2):
                                    case(3):
                                    case(4):
                                    case(5):
                                    case(6):
                                        theAnswer = ((array[0] * array[1] *
                                            (getInt(model.getValueAt(p, "Monday")) ==
                                                1 ? 1 : 0)) +
                                                (array[0] * array[2] *
                                                (getInt(model.getValueAt(p, "Tuesday")) == 1 ? 1 : 0)) +
                                                (array[0] * array[3] *
                                                (getInt(model.getValueAt(p, "Wednesday")) == 1 ? 1 : 0)) +
                                                (array[0] * array[4] *
                                                (getInt(model.getValueAt(p, "Thursday")) == 1 ? 1 : 0)) +
                                                (array[0] * array[5] *
                                                (getInt(model.getValueAt(p, "Friday")) == 1 ? 1 : 0)) +
                                                (array[0] * array[6] *
                                                (getInt(model.getValueAt(p, "Saturday")) == 1 ? 1 : 0))) *
                                                semestersFactor;

                                                if( !numPeriods.equals("1") )
                                                {
                                                    try
                                                    {
                                                        theAnswer *= (float)Integer.parseInt(numPeriods);
                                                    }
                                                    catch( NumberFormatException exception )
                                                    {
                                                        exception.printStackTrace();
                                                    }
                                                }
                                break;
                                

                                // Larger sums are real minute values, so each day's minutes
                                // multiply its count; 50 minutes on Monday with 36 at index 1 and
                                // factor 1 give 1800. The periods multiplier is not applied here.
                                default:
                                theAnswer =
                                        ((array[1] * getInt(model.getValueAt(p, "Monday"))) +
                                        (array[2] * getInt(model.getValueAt(p, "Tuesday"))) +
                                        (array[3] * getInt(model.getValueAt(p, "Wednesday"))) +
                                        (array[4] * getInt(model.getValueAt(p, "Thursday"))) +
                                        (array[5] * getInt(model.getValueAt(p, "Friday"))) +
                                        (array[6] * getInt(model.getValueAt(p, "Saturday"))))
                                        * semestersFactor;
                                break;
                                }
                            }
                            catch( NumberFormatException ex )
                            {
                                System.out.println("Couldn't parse minutes for instructional minutes: " + ex);
                                theAnswer = 0;
                            }
                            if( debug ) System.out.println("semestersFactor: " + semestersFactor +
                                ": clSemesters:" + (String)clSemestersHTB.get(schoolcode));
                            if( debug) System.out.println("theAnswer: " + theAnswer);

                            // Left-pads to six digits by keeping the last six characters of 000000
                            // plus the integer: 900 becomes 000900, and 1234567 keeps 234567.
                            blanks.replace(offset[j],offset[j] +
                                (("000000" + Integer.toString((int)theAnswer)).substring(
                                ("000000" + Integer.toString((int)theAnswer)).length() - 6,
                                ("000000" + Integer.toString((int)theAnswer)).length()
                                )).length(),
                                    ("000000" + Integer.toString((int)theAnswer)).substring(
                                ("000000" + Integer.toString((int)theAnswer)).length() - 6,
                                ("000000" + Integer.toString((int)theAnswer)).length()));
                        }

                    }
                    else if(offset[j] == 66)
                    {
                        // A setting code found in the map is written; otherwise special-ed codes
                        // get a setting picked by code prefix, with 09 as the default, and other
                        // rows leave the field blank.
                        if(instructionalCodesHMP.containsKey((String)
                            model.getValueAt(p,"Instructional Setting")))
                        {
                            blanks.replace(offset[j],offset[j] +
                            model.getValueAt(p, "Instructional Setting").toString().trim().length(),
                            model.getValueAt(p, "Instructional Setting").toString().trim());
                        }
                        else if ( SPCE_vtr.contains(Corcode) )
                        {
                            if( Corcode.startsWith("190100") )
                            {
                                blanks.replace(offset[j],offset[j] + 2,"01");
                            }
                            else if( Corcode.startsWith("500097") )
                            {
                                blanks.replace(offset[j],offset[j] + 2,"08");
                            }
                            else if ( Corcode.startsWith("500098") )
                            {
                                blanks.replace(offset[j],offset[j] + 2,"09");
                            }
							else if( Corcode.startsWith("60009"))
							{
								blanks.replace(offset[j],offset[j] + 2,"05");
							}
                            else
                            {
                                if( debug )
                                {
                                    System.out.println("Warning, default " +
                                    "Instructional Setting Code used.");
                                }
                                blanks.replace(offset[j],offset[j] + 2,"09");
                            }
                        }
                    }
                    else if(offset[j] == 68)
                    {
                        // Course type: AP-required codes get AP; codes not in the honor map derive
                        // the type from the row's course-type text; codes that are map keys use
                        // the map value of the whole text. A blank result becomes RG.
                        setBuffer(value_buffer,"");
                        // A blank course type, or one holding no AP local code, is listed as a
                        // warning while AP is still written; when no AP local codes are configured
                        // a non-blank type passes.
                        if (apStateCodesV != null && apStateCodesV.contains(Corcode) )
                        {
                            setBuffer(value_buffer,"AP");
                            // search for an ap course code in the honor/course type code string
                            String currhonorS = model.getValueAt(p, "Course Type").toString();
                            if( currhonorS == null ) { currhonorS = ""; }
                            currhonorS = currhonorS.trim();
                            boolean apfoundBool = false;

                            if( !currhonorS.equals("") )
                            {
                               try
                               {
                                  if( (apCodesV != null) && (apCodesV.size() > 0) )
                                  {
                                      for( int cI=0; cI < apCodesV.size(); cI++ )
                                      {
                                          String apcodeS = apCodesV.elementAt(cI).toString();
                                          if( apcodeS == null ) { apcodeS = ""; }
                                          apcodeS = apcodeS.trim();
                                          if( !apcodeS.equals("") )
                                          {
                                             if( currhonorS.contains(apcodeS) )
                                             {
                                                apfoundBool = true;
                                                break;
                                             }
                                          }
                                      }
                                  }
                                  else
                                     apfoundBool = true;  // if there are no valid codes, then don't check
                               }
                               catch( Exception parsehonor )
                               {
                                  parsehonor.printStackTrace();
                               }
                            }


                           if( (apfoundBool == false) )
                           {
                              errors_vtr.add(new Vector( new ArrayList( Arrays.asList( new String[] { "WARNING: AP Flag required in honor value in course catalog.",
                                       model.getValueAt(p, "Class Code").toString().trim(),
                                       model.getValueAt(p, "Class Name").toString().trim(),
                                       model.getValueAt(p, "Site Code").toString().trim(),
                                       model.getValueAt(p, "Schedule Grade").toString().trim(),
                                       model.getValueAt(p, "Course Grade").toString().trim(),
                                       "Enter a valid AP honor flag in the Course Catalog."
                                       }
                                 ))));
                           }
                        }
                        else if (!courseCodes_hmp.containsKey(Corcode))
                        {
                            // Non-blank course type: AP local codes are tried first, then DE local
                            // codes (D gives DE, J gives DA, K gives DI), then the first character
                            // found in the honor map; a 1 anywhere in the text then forces SE.
                            if (model.getValueAt(p, "Course Type").toString().trim().length() > 0)
                            {
                                char[] values = model.getValueAt(p, "Course Type").toString().trim().toCharArray();
                                String honors = StringUtil.scrub(model.getValueAt(p, "Course Type").toString());

								boolean apFoundBool = false;
								boolean deFoundBool = false;

								String honorsS = model.getValueAt(p, "Course Type").toString();

								if( honorsS == null ) { honorsS = ""; }
								honorsS = honorsS.trim();

								if( !honorsS.equals("") )
								{
									// check for ap codes first
									if( (apCodesV != null) && (apCodesV.size() > 0) )
									{
										for( int cI=0; cI < apCodesV.size(); cI++ )
										{
											String apcodeS = apCodesV.elementAt(cI).toString();
											if( apcodeS == null ) { apcodeS = ""; }
											apcodeS = apcodeS.trim();
											if( !apcodeS.equals("") )
											if( courseCodes_hmp.containsKey(apcodeS) )
											{
												if( honorsS.contains(apcodeS) )
												{
													apFoundBool = true;
													setBuffer(value_buffer,"AP");
													break;
												}
											}
										}
									}

									// if not an AP code, check the de codes next
									if( (apFoundBool == false) && (deCodesV != null) && (deCodesV.size() > 0) )
									{
										for( int cI=0; cI < deCodesV.size(); cI++ )
										{
											String decodeS = deCodesV.elementAt(cI).toString();
											if( decodeS == null ) { decodeS = ""; }
											decodeS = decodeS.trim();

											if( !decodeS.equals("") )
												if( courseCodes_hmp.containsKey(decodeS) )
											{
												if( honorsS.contains(decodeS) )
												{
													deFoundBool = true;

													// A DE-list code other than D, J or K marks the
													// match but leaves the buffer as it is.
													if( decodeS.equals("D") )
													{
														setBuffer(value_buffer,"DE");
													}
													else if( decodeS.equals("J") )
													{
														setBuffer(value_buffer,"DA");
													}
													else if( decodeS.equals("K") )
													{
														setBuffer(value_buffer,"DI");
													}

													break;
												}
											}
										}
									}
								}


								if (!apFoundBool && !deFoundBool )
								{
									// Takes the first character of the course type that is an
									// honor-map key and writes its mapped type; text HX with H
									// mapped to HR writes HR.
									for (int k = 0; k < values.length; k++)
									{
										if( courseCodes_hmp.containsKey(String.valueOf(values[k])))
										{
											if( courseCodes_hmp.get(String.valueOf(values[k])).
												toString().trim().equals("TA") )
											{
												setBuffer(value_buffer,"TA");
												break;
											}
											else if( courseCodes_hmp.get(String.valueOf(values[k])).
												toString().trim().equals("GT") )
											{
												setBuffer(value_buffer,"GT");
												break;
											}
											else if( courseCodes_hmp.get(String.valueOf(values[k])).
												toString().trim().equals("HR") )
											{
												setBuffer(value_buffer,"HR");
												break;
											}
											else if( courseCodes_hmp.get(String.valueOf(values[k])).
												toString().trim().equals("SE") )
											{
												setBuffer(value_buffer,"SE");
												break;
											}
											else if( courseCodes_hmp.get(String.valueOf(values[k])).
												toString().trim().equals("IB") )
											{
												setBuffer(value_buffer,"IB");
												break;
											}
											else
											{
												setBuffer(value_buffer,
													courseCodes_hmp.get(String.valueOf(values[k])).
													toString().trim());
												break;
											}
										}
									}
								}

								if( honors.contains("1") )
								{
									setBuffer(value_buffer,"SE");
								}
                            }
                            // no course type: special ed if an instructional setting was written
                            // or the course is a special course
                            else
                            {
                            	// With no course type, SE is used when the setting field at 66 was
                            	// filled or the code is special-ed.
                            	if( blanks.substring(66,68).trim().length() > 0 )
                            	{
                            		setBuffer(value_buffer, "SE");
                            	}
                            	else if( SPCE_vtr.contains(Corcode) )
                            	{
                                    setBuffer(value_buffer,"SE");
                            	}
                            }
                        }
                        else
                        {
                            // The course type text is looked up whole in the honor map.
                            setBuffer(value_buffer,
                            courseCodes_hmp.get(model.getValueAt(p, "Course Type").toString().trim()).
							toString());
                        }

						if( value_buffer.toString().trim().equals("") )
						{
							setBuffer(value_buffer,"RG");
						}

						// a special course that is not TA or GT is marked special ed
						if( SPCE_vtr.contains(Corcode) &&
							(!value_buffer.toString().trim().equals("GT")) &&
							(!value_buffer.toString().trim().equals("TA")) )
						{
							setBuffer(value_buffer,"SE");
						}

						// The trimmed type, normally two characters, goes at offset 68.
						blanks.replace(offset[j],offset[j] + value_buffer.toString().trim().length(),value_buffer.toString().trim());

						// SE, GT and TA courses report zero instructional minutes
						if( value_buffer.toString().trim().equals("SE") ||
							value_buffer.toString().trim().equals("GT") ||
							value_buffer.toString().trim().equals("TA")  )
						{
							blanks.replace(60,66,"000000");
						}


                    }
                    else if(offset[j] == 70)
                    {
                        // Distance field: null leaves spaces, Y writes 03, a mapped local code
                        // writes its mapped value, and anything else leaves the template spaces.
                        if(model.getValueAt(p,"DL") == null)
                        {
                            blanks.replace(offset[j],offset[j] + 2,"  ");
                        }
                        else if(model.getValueAt(p,"DL").toString().trim().equalsIgnoreCase("Y"))
                        {
                            blanks.replace(offset[j],offset[j] + 2,"03");
                        }
                        else
                        {
                            if(distanceCodes_hmp.containsKey(model.getValueAt(p,"DL").toString().trim()))
                            {
                                blanks.replace(offset[j],offset[j] +
                                distanceCodes_hmp.get(model.getValueAt(p,"DL").toString().trim()).
                                toString().trim().length(),
                                distanceCodes_hmp.get(model.getValueAt(p,"DL").toString().trim()).
                                toString().trim());
                            }
                        }
                    }
                    else if(offset[j] == 72)
                    {
                        // The class name is written untrimmed; a name longer than 70 characters
                        // runs past position 142 and fails the length check.
                        blanks.replace(offset[j],offset[j] +
                        model.getValueAt(p, "Class Name").toString().length(),
                        model.getValueAt(p, "Class Name").toString());
                    }
                    else if( offset[j] == 132 )
                    {
						// Local number from the catalog, padded with trailing spaces to six; a
						// longer value lengthens the line and fails the length check.
						String localnumS = getCorLocalNum(p).toString();

						if( localnumS == null )
						{
						   localnumS = "";
						}

						localnumS = localnumS.trim();

						if( localnumS.equals("null") )
						{
						   localnumS = "";
						}

						// pad to the full field width
						if( localnumS.length() < 6 )
						{
						   do
						   {
						      localnumS += " ";
						   }
						   while( localnumS.length() < 6 );
						}
						blanks.replace(offset[j],offset[j] + 6,localnumS);
                    }
                    else if( offset[j] == 138 )
                    {
                       String setting = "";
                       setting = StringUtil.scrub(model.getValueAt(p,"Setting").toString());
                       // A blank setting writes two spaces.
                       setting = (setting != null && !setting.equals("")) ? setting : "  ";
                       if( debug )
                          System.out.println("<SETTING> *" + setting + "*");

                       blanks.replace(offset[j],offset[j] + 2,setting);
                    }
                    else if( offset[j] == 140 )
                    {
                       String sem = "";
                       sem = StringUtil.scrub(model.getValueAt(p,"SemSt").toString());
                       // A blank semester start writes 1.
                       sem = (sem != null && !sem.equals("")) ? sem : "1";

                       if( debug )
                          System.out.println("<SEM> *" + sem + "*");

                       blanks.replace(offset[j],offset[j] + 1,sem);
                    }
                    else if( offset[j] == 141 )
                    {
                       String team = StringUtil.scrub((String) model.getValueAt(p,"Team"));
                       // Only a one-character team flag is copied; anything else writes N.
                       if( !team.equals("") && team.length() == 1)
                       {
                          blanks.replace(offset[j],offset[j] + 1, team);
                       }
                       else
                       {
                          blanks.replace(offset[j],offset[j] + 1, "N");
                       }
                    }
                }
                if (debug)
                    System.out.println("<B> " + blanks);
                // Any line not exactly 142 characters stops the whole write and answers false;
                // lines already written stay in the writer.
                if (blanks.length() != maxbytesI )
                {
                    if(debug)
                        System.out.println("---------------\nrs10 Length Error." +
                        "\nblanks.length() is:  " + blanks.length() +
                        "\nmaxbytesI (max allowed) is:  " + maxbytesI +
                        "\n---------------");
                    return false;
                }
                // Each record is followed by the platform line separator from newLine.
                outPutFile.write(blanks.toString());
                outPutFile.newLine();
                rowsAdded++;
                
            }
            outPutFile.flush();
            outPutFile.close();
        }
        catch(IOException e)
        {
            System.out.println("Write Error in CUR10: " + e);
            return false;
        }
        
        // Shown on the label that held the read count.
        numberReadLBL.setText("Records written: "  + String.valueOf(rowsAdded));
		// The output is zipped using the chosen path and the file's base name with .txt; a file
		// named export.dat gives export.txt.
		String pathnameS = chooser.getSelectedFile().getPath().toString();
		if( pathnameS == null ) { pathnameS = ""; }
		pathnameS = pathnameS.trim();
		String filenameS = chooser.getSelectedFile().getName();
		if( filenameS == null ) { filenameS = ""; }
		filenameS = filenameS.trim();
		if( filenameS.indexOf(".",0) > -1 )
		{
			filenameS = filenameS.substring(0,filenameS.indexOf(".",0));
		}
		filenameS = filenameS + ".txt";
		misczipFile.zipNoExtensions(pathnameS,filenameS);

		return true;
    }

    /**
     * Per calendar code, an 8-slot int array: slot 0 holds daily minutes per period and slots 1 to
     * 7 count days by Calendar.DAY_OF_WEEK, Sunday 1 through Saturday 7. Arrays are stored by
     * reference and changed in place.
     */
    class countedDaysOfWeek {
        private Hashtable htb;

        public countedDaysOfWeek() {
            htb = new Hashtable(20, (float) 0.75);
        }

        /**
         * Adds one to the slot for the day's weekday, creating a zero array for a new code.
         */
        public void addDay(String calCode, Calendar day) {
            if (htb.containsKey(calCode)) {
                int[] tmp;
                tmp = (int[]) htb.get(calCode);
                tmp[day.get(day.DAY_OF_WEEK)]++;
                htb.put(calCode, tmp);
            } else {
                int[] intArray = {
                    0, 0, 0, 0, 0, 0, 0, 0};

                intArray[day.get(day.DAY_OF_WEEK)]++;
                htb.put(calCode, intArray);
            } // else
        }

        /**
         * Takes one from the weekday slot; a code not seen before starts at zero and so goes
         * negative.
         */
        public void subtractDay(String calCode, Calendar day) {
            if (htb.containsKey(calCode)) {
                int[] tmp;
                tmp = (int[]) htb.get(calCode);
                tmp[day.get(day.DAY_OF_WEEK)]--;
                htb.put(calCode, tmp);
            } else {
                int[] intArray = {
                    0, 0, 0, 0, 0, 0, 0, 0};

                intArray[day.get(day.DAY_OF_WEEK)]--;
                htb.put(calCode, intArray);
            } // else
        }

        /**
         Put the minutes in the first element of the array for the calendar code
         */
        public void setDailyMinutes(String calCode, String minutes) {
            int min = 0;
            try {
                min = getInt(minutes);
            } catch (NumberFormatException ex) {
                System.out.println("Couldn't parse minutes for setDailyMinutes: " +
                                   ex);
                min = 0;
            }
            // Sets slot 0 without touching the day counts, creating the array when needed.
            if (htb.containsKey(calCode)) {
                int[] tmp;
                tmp = (int[]) htb.get(calCode);
                tmp[0] = min;
                htb.put(calCode, tmp);
            } else {
                int[] intArray = {
                    0, 0, 0, 0, 0, 0, 0, 0};

                intArray[0] = min;
                htb.put(calCode, intArray);
            } // else
        }

        /**
         Returns the minutes kept in the first element of the array, or 0
         */
        public int getDailyMinutes(String calCode) {
            if (htb.containsKey(calCode)) {
                int[] tmp;
                tmp = (int[]) htb.get(calCode);
                return tmp[0];
            }
            return 0;
        }

        /**
         * Answers the stored array for a known code, so callers see later changes; unknown codes
         * get a fresh all-zero array.
         */
        public int[] getWeeksArray(String calCode) {
            if (debug) {
                System.out.println("getWeeksArray calCode:" + calCode + ":");
            }
            if (htb.containsKey(calCode)) {
                return (int[]) htb.get(calCode); // return the array
            } else {
                return new int[] {
                    0, 0, 0, 0, 0, 0, 0, 0}; // return blank array
            } // else
        }

        /**
         * Called when setup is reopened, so the next query counts days from zero.
         */
        public void clear() {
            htb.clear();
        }
    }

    /**
     Returns the integer value of the string form of the given object.
     @param inputString the value to be converted to an integer
     @return   the int of the value provided, or 0 if it can't be parsed
     */
    private int getInt(Object inputString) {
        int returnValue = 0;
        // String.valueOf turns null into the text null, which fails to parse and gives 0; there is
        // no trim before parsing, so a value with a leading space also gives 0.
        String IntString = String.valueOf(inputString);
        if ( (IntString == null) ||
            IntString.trim().equals("")) {
            returnValue = 0;
        } // if
        else {
            try {
                returnValue = Integer.parseInt(IntString);
            } // try
            catch (NumberFormatException ex) {
                returnValue = 0;
            } // catch
            catch (Exception e) {
                returnValue = 0;
            } // catch
        } // else
        return returnValue;
    } // getInt()

    /**
     * Key is a three-character school plus two-character grade, such as 00509; shorter keys throw
     * from substring.
     */
    private String getCalCode(String schoolgrade) {
        // Grade -1 uses the school's first calendar among grades 15, 20, 24 and 35.
        if (schoolgrade.substring(3, 5).equals("-1")) {
            schoolgrade = schoolgrade.substring(0, 3);
            if (getCalCodeHTB.containsKey(schoolgrade + "15")) {
                return (String) getCalCodeHTB.get(schoolgrade + "15");
            } else if (getCalCodeHTB.containsKey(schoolgrade + "20")) {
                return (String) getCalCodeHTB.get(schoolgrade + "20");
            } else if (getCalCodeHTB.containsKey(schoolgrade + "24")) {
                return (String) getCalCodeHTB.get(schoolgrade + "24");
            } else if (getCalCodeHTB.containsKey(schoolgrade + "35")) {
                return (String) getCalCodeHTB.get(schoolgrade + "35");
            } else {
                return "Error";
            } // else
        } // if( grade part is '-1'
        else {
            // Otherwise the exact school and grade, then the district default for that grade, else
            // Error.
            if (getCalCodeHTB.containsKey(schoolgrade)) {
                return (String) getCalCodeHTB.get(schoolgrade);
            }
            else {
                // fall back to the district default calendar for this grade
                schoolgrade = "DEF" + schoolgrade.substring(3, 5);
                if (getCalCodeHTB.containsKey(schoolgrade)) {
                    return (String) getCalCodeHTB.get(schoolgrade);
                } else {
                    return "Error";
                }
            }
        } // else
    } // getCalCode()

    /**
     * Builds the calendar lookups and weekday counts for the selected year and district: type 10
     * calendars record dates per grade and add their date range to the day counts, and types
     * listed in 203050 subtract their days again.
     */
    private void makeDateCodeStructure() {

        if (debug) {
            System.out.println("in makeDateCodeStructure()");
        }

        Calendar startDate = new GregorianCalendar();
        Calendar endDate = new GregorianCalendar();

        String calCodeKey = "";
        String key = "";
        int rsLength = 0;

        ResultSet rs = null;
        // Schools that are blank or start with 7 map to DEF, school text is cut at its first
        // space, and each grade flag column yields its grade code or N.
        String rsDates = "select  distinct " +
            "case when clschool is null or btrim(clschool) = '' or clschool like '7%' then 'DEF' " +
            "when position( ' ' IN btrim(clschool) ) > 0 then " +
            "substr( btrim(clschool),1,position( ' ' IN btrim(clschool) )) else btrim(clschool) end as clschool, " +
            "case when cltype is null then ' ' when btrim(cltype) = '' then ' ' else cltype end as cltype, " +
            "btrim(clcode) as clcode, clstart, clend, " +
            "case when clminutes is null then ' ' else clminutes end as clminutes, " +
            "case when clgrpk like 'Y' then '24' else text('N') end, " +
            "case when clgrpkse like 'Y' then '20' else text('N') end, " +
            "case when clgrpkinf like 'Y' then '15' else text('N') end, " +
            "case when clgrse like 'Y' then '35' else text('N') end, " +
            "case when clgr0 like 'Y' then '00' else text('N') end, " +
            "case when clgr1 like 'Y' then '01' else text('N') end, " +
            "case when clgr2 like 'Y' then '02' else text('N') end, " +
            "case when clgr3 like 'Y' then '03' else text('N') end, " +
            "case when clgr4 like 'Y' then '04' else text('N') end, " +
            "case when clgr5 like 'Y' then '05' else text('N') end, " +
            "case when clgr6 like 'Y' then '06' else text('N') end, " +
            "case when clgr7 like 'Y' then '07' else text('N') end, " +
            "case when clgr8 like 'Y' then '08' else text('N') end, " +
            "case when clgr9 like 'Y' then '09' else text('N') end, " +
            "case when clgr10 like 'Y' then '10' else text('N') end, " +
            "case when clgr11 like 'Y' then '11' else text('N') end, " +
            "case when clgr12 like 'Y' then '12' else text('N') end, " +
            "case when clsemesters is null then ' ' else btrim(clsemesters) end as clsemesters, " +
            "case when clperiods is null then ' ' else btrim(clperiods) end as clperiods " +
            "from calendar where clyear = '" + year + "' and " +
            "cltype is not null and btrim(cltype) != '' and " +
            "clcode is not null and btrim(clcode) != '' and clcode not like '999%' " +
            "and clstart is not null and clend is not null " +
            "and cldistrict like '" + district + "%' ";
        if (debug) {
            System.out.println("rsDates query: " + rsDates);
        }
        try {
            rs = dl.executeQuery(rsDates, false);
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null,
                                          "<html>There was an error creating the rsDates Resultset.<br></html>" +
                                          ex, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
        }
        try {
            // The lookup tables are created only when the query returns rows; next, last and
            // beforeFirst measure the result and rewind it.
            if (rs.next()) {
                rs.last();
                rsLength = rs.getRow();
                calDatesHTB = new Hashtable(rsLength * 16, (float) 0.75);
                getCalCodeHTB = new Hashtable(rsLength, (float) 0.75);
                clSemestersHTB = new Hashtable(rsLength, (float) 0.75);

                rs.beforeFirst();
            }
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null,
                                          "<html>There was an error initializing the notCounted Hashtable.</html>",
                                          "SQL ERROR", JOptionPane.ERROR_MESSAGE);
        }

        try {

            while (rs.next()) {

                key = rs.getString("clschool");
                calCodeKey = rs.getString("clcode");

                // Start and end are moved forward one month before use in the day counts.
                if (rs.getDate("clstart") != null) {
                    startDate.setTime(rs.getDate("clstart"));
                    startDate.add(Calendar.MONTH, 1);
                }
                if (rs.getDate("clend") != null) {
                    endDate.setTime(rs.getDate("clend"));
                    endDate.add(Calendar.MONTH, 1);
                }

                // Countable calendars have a cltype starting with 10.
                if (rs.getString("cltype").startsWith("10")) {
                    clSemestersHTB.put(calCodeKey, rs.getString("clsemesters"));

                    // columns 7 to 23 hold the grade flags
                    int i = 7;
                    // Columns 7 to 23 are the 17 grade flags; each flagged grade gets a dates
                    // entry and a calendar-code entry under clschool plus grade.
                    while (i < 24) {
                        if (! (rs.getString(i).equals("N"))) { // if not 'N' then read clcode as usual

                            if (debug) {
                                System.out.println("In rs: i=" + i +
                                    ", getString(i)=" + rs.getString(i) +
                                    ", clstart=" +
                                    rs.getString("clstart") + ", clend=" +
                                    rs.getString("clend") + ", clschool=" +
                                    rs.getString("clschool"));
                            }

                            // Builds MMddyyyy start and end from the yyyy-mm-dd text of clstart
                            // and clend: characters 5 to 7 are the month, 8 to 10 the day and 0 to
                            // 4 the year.
                            calDatesHTB.put(key + rs.getString(i),
                                            rs.getString("clstart").substring(5,
                                7) +
                                            rs.getString("clstart").substring(8,
                                10) +
                                            rs.getString("clstart").substring(0,
                                4) +
                                            rs.getString("clend").substring(5, 7) +
                                            rs.getString("clend").substring(8,
                                10) +
                                            rs.getString("clend").substring(0,
                                4));
                            if (debug) {
                                System.out.println("putting in clcode: " + key +
                                                   ":" +
                                                   rs.getString(i) + ":" +
                                                   rs.getString("clcode"));
                            }
                            getCalCodeHTB.put(key + rs.getString(i),
                                              rs.getString("clcode"));
                            // Daily minutes per period are clminutes divided by clperiods in
                            // integer math, so 300 and 6 give 50; a zero or blank period count
                            // divides by zero and the catch stores 50.
                            float classMinutes = 0;
                            try {
                                classMinutes = (getInt(rs.getString("clminutes")) /
                                                getInt(rs.getString("clperiods")));
                                if (debug) {
                                    System.out.println("classMinutes: " +
                                        classMinutes);
                                }
                                daysOfWeek.setDailyMinutes(calCodeKey,
                                    String.valueOf( (int) classMinutes));
                            } catch (Exception e) {
                                daysOfWeek.setDailyMinutes(calCodeKey, "50");
                                System.out.println("parse error:1011");
                            }
                        }
                        i++;
                    }

                    // Adds each day from start to end inclusive to this calendar code's weekday
                    // counts, once per calendar row.
                    while (startDate.before(endDate) ||
                           startDate.equals(endDate)) {
                        daysOfWeek.addDay(calCodeKey, startDate);
                        startDate.add(Calendar.DAY_OF_YEAR, 1);
                    }

                }

                else { // non-countable cltypes (20, 30 and 50) take their days off again

                    // indexOf matches any cltype text found inside 203050, such as 20, 30 or 50;
                    // those ranges subtract their days from the code's counts.
                    if ("203050".indexOf(rs.getString("cltype")) > -1) {

                        // count until the end
                        while (startDate.before(endDate) ||
                               startDate.equals(endDate)) {
                            daysOfWeek.subtractDay(calCodeKey, startDate);
                            startDate.add(Calendar.DAY_OF_YEAR, 1);
                        }
                    }
                }
            }

            rs.close();

            if (debug) {
                // Debug prints only the counts of the last calendar code read.
                int[] weeks = daysOfWeek.getWeeksArray(calCodeKey);
                for (int i = 0; i < weeks.length; i++) {
                    System.out.print(weeks[i] + ", ");
                }
            }

        }
        catch (SQLException ex) {
            JOptionPane.showMessageDialog(null,
                                          "<html>There was an error populating the notCounted Hashtable.<br></html>" +
                                          ex, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
        }

    } // makeDateCodeStructure()

    /**
     Escapes text for use inside a single-quoted SQL string literal.
     */
    private String quoteLiteral(String text) {
        if (text == null) {
            return "";
        }
        // Backslashes are doubled before quotes, so it's becomes it''s.
        return text.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Builds the plain master-schedule query: one row per course, section, site and grade, with
     * display columns, day minutes, semester flags and the columns siListModel needs, limited to
     * open sponsors and to sections with a zero period value, a student schedule or an active
     * schedule change.
     */
    private String getQuery() {
        StringBuffer theQuery = new StringBuffer(
            "select distinct on (recourse, \"Class Code\", \"Site Code\", regrade ) ");

        String schoolsPart = "";

        // Adds the school filter only when a list was chosen in setup.
        if (inschlistS != "") {
            schoolsPart += " and reschool in (" + inschlistS + ") ";
        }

        {
            if (debug) {
                System.out.println("In setQuery, district: " + district +
                                   ", year: " + year + ", as-of-date: " +
                                   asOfDate);
            } //debug
            // district-specific remapping of school codes
            String specialForClaiborne = "";
            String specialForCaldwell = "";
            // Two districts remap certain school prefixes in the site code; the values are used as
            // they stand.
            if (district.equals("014")) {
                specialForClaiborne = " when substr(reschool,1,3) like '005%' then '004' ";}
            if (district.equals("011")) {
                specialForCaldwell = " when substr(reschool,1,3) like '007%' then '001' ";}

            // District: redistrict cut at its first space, or the selected district when blank.
            theQuery.append(
                "case when position( ' ' IN btrim(redistrict) ) > 1 ");
            theQuery.append(
                "then btrim(substr( btrim(redistrict), 1, position( ' ' IN btrim(redistrict) ) ) ) ");
            theQuery.append(
                "when redistrict is null or btrim(redistrict) = '' then text('" +
                district + "') ");
            theQuery.append("else btrim(redistrict) end as \"District\", ");
            // Site code: the voc district when it differs from the district, else the district,
            // joined with the voc school when it differs from the school, else the school;
            // district 036 and school 005 with no voc difference give 036005.
            theQuery.append(
                "case when btrim(revocdistrict) != btrim(redistrict) then ");
            theQuery.append("( ");
            theQuery.append(
                "case when position( ' ' IN btrim(revocdistrict) ) > 1 ");
            theQuery.append(
                "then btrim(substr( btrim(revocdistrict), 1, position( ' ' IN btrim(revocdistrict) ) ) ) ");
            theQuery.append(
                "when revocdistrict is null or btrim(revocdistrict) = '' then text('" +
                district + "') ");
            theQuery.append("else btrim(revocdistrict) end ");
            theQuery.append(") ");
            theQuery.append("else ");
            theQuery.append("( ");
            theQuery.append("case when position( ' ' IN btrim(redistrict) ) > 1 ");
            theQuery.append(
                "then btrim(substr( btrim(redistrict), 1, position( ' ' IN btrim(redistrict) ) ) ) ");
            theQuery.append(
                "when redistrict is null or btrim(redistrict) = '' then text('" +
                district + "') ");
            theQuery.append("else btrim(redistrict) end ");
            theQuery.append(") end || ");
            theQuery.append(
                "case when btrim(revocschool) != btrim(reschool) then ");
            theQuery.append("( ");
            theQuery.append(
                "case when position( ' ' IN btrim(revocschool) ) > 1 ");
            theQuery.append(
                "then btrim(substr( btrim(revocschool), 1, position( ' ' IN btrim(revocschool) ) ) ) ");
            theQuery.append(
                "else btrim(revocschool) end ");
            theQuery.append(
                ") ");
            theQuery.append("else ");
            theQuery.append("( ");
            theQuery.append(
                "case when position( ' ' IN btrim(reschool) ) > 1 ");
            theQuery.append(
                "then btrim(substr( btrim(reschool), 1, position( ' ' IN btrim(reschool) ) ) ) ");
            theQuery.append(specialForClaiborne + specialForCaldwell +
                " else btrim(reschool) end ) end as \"Site Code\", ");
            theQuery.append(
                "case when resection is null then ' ' else  resection  end as \"Class Code\", ");
            theQuery.append("'' as \"Course Code\", ");
            theQuery.append(
                "case when recourse is null then ' ' else btrim(recourse) end as \"Class Name\", ");
            theQuery.append(
                "'' as \"Course Name\", ");
            // Grade padded to two digits, or No M.S. Grade when blank.
            theQuery.append(
                "case when regrade is null or btrim(regrade) = '' then 'No M.S. Grade' ");
            theQuery.append(
                "else lpad(btrim(regrade),2,'0') end as \"Schedule Grade\", ");
            theQuery.append(
                "'' as \"Course Grade\", ");
            theQuery.append(" '' as cosemesters, ");
            // Each day column holds the minutes between start and end, so 9:00 to 9:50 gives 50; a
            // flagged day with missing times gives 1 and an unflagged day 0.
            theQuery.append("case when remon = 'Y' then ");
            theQuery.append(
                "(case when ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) is null then 1 else ");
            theQuery.append(
                "((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) end) else 0 end as \"Monday\", ");
            theQuery.append(
                "case when retue = 'Y' then ");
            theQuery.append(
                "(case when ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) is null then 1 else ");
            theQuery.append(
                "((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) end) else 0 end as \"Tuesday\", ");
            theQuery.append(
                "case when rewed = 'Y' then ");
            theQuery.append(
                "(case when ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) is null then 1 else ");
            theQuery.append(
                "((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) end) else 0 end as \"Wednesday\", ");
            theQuery.append(
                "case when rethu = 'Y' then ");
            theQuery.append(
                "(case when ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) is null then 1 else ");
            theQuery.append(
                "((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) end) else 0 end as \"Thursday\", ");
            theQuery.append(
                "case when refri = 'Y' then ");
            theQuery.append(
                "(case when ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) is null then 1 else ");
            theQuery.append(
                "((refriendhour - refristarthour)*60 + refriendmin - refristartmin) end) else 0 end as \"Friday\", ");
            theQuery.append(
                "case when resat = 'Y' then ");
            theQuery.append(
                "(case when ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) is null then 1 else ");
            theQuery.append(
                "((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) end) else 0 end as \"Saturday\", ");
            theQuery.append(
                "'' as \"Voc-Ed\", ");
            theQuery.append(
                "substr(btrim(reschool),1,3) as \"School\", ");
            // Counts the semester flags set to Y.
            theQuery.append(
                "case when resemester = 'Y' then 1 else 0 end ");
            theQuery.append(
                "+ case when resemester2 = 'Y' then 1 else 0 end ");
            theQuery.append(
                "+ case when resemester3 = 'Y' then 1 else 0 end ");
            theQuery.append(
                "+ case when resemester4 = 'Y' then 1 else 0 end as numsemesters, ");
            theQuery.append(
                "case when resemester = 'Y' then 'Y' else 'N' end as \"Sem 1\", ");
            theQuery.append(
                "case when resemester2 = 'Y' then 'Y' else 'N' end as \"Sem 2\", ");
            theQuery.append(
                "case when resemester3 = 'Y' then 'Y' else 'N' end as \"Sem 3\", ");
            theQuery.append(
                "case when resemester4 = 'Y' then 'Y' else 'N' end as \"Sem 4\", ");
            theQuery.append("'' as \"Course Type\", ");
            theQuery.append(
                "case when redistlearn is null then '' else btrim(redistlearn) end as \"DL\", ");
            theQuery.append(
                "case when reseplacesetting is null then '' else btrim(reseplacesetting) end as \"Instructional Setting\", ");
            theQuery.append(
                "case when renumperiods is null or btrim(renumperiods) = '' then '1' else btrim(renumperiods) end as renumperiods ");
            // Trailing columns read while building rows but not shown as headings; siListModel
            // drops three from its column count for this query.
            theQuery.append(
                ", regp1, regp2, regp3, regp4,reteamid1,reteamid2,reteamid3,reteamid4,reteamid5,'SIS' as location,revocschool,revocdistrict,reisremote ");

            if (useOrigResoCB.isSelected()) {
                theQuery.append("from resource ");
            } else {
                theQuery.append("from resourceoct ");
            }

            theQuery.append(
                ", sponsor where reyear = '" +
                year + "' and redistrict='" + district + "' " +
                schoolsPart + " ");

            // only sponsors not closed by the as-of date
            theQuery.append(" and spschool=reschool and reyear=spyear and spdistrict=redistrict and (spclosed is null or spclosed > '" +
                            quoteLiteral(asOfDateTXT.getText()) + "' ) ");

            // Sections qualify when a period value is 0, when the section appears in schedprd, or
            // when an active schedule change lists it and it has no schedprd row.
            theQuery.append(
                "and  (((regp1=0 or regp2=0 or regp3=0 or regp4=0) ");
            theQuery.append(
                " OR resection IN (select scsec from schedprd where scdistrict = '" +
                district + "' and scschool = reschool and reyear=scyear and scyear = '" + year + "'");
            theQuery.append(" and scsec = resection " +
                            schoolsPart + " limit 1) )");
            theQuery.append(
                " OR (resection IN (select scsec from schedulechange where reyear = scyear and redistrict=scdistrict and reschool = scschool ");
            theQuery.append(" and reyear='" + year + "' " +
                            schoolsPart);
            theQuery.append( " and resection = scsec AND ");
            theQuery.append(
                " (scchangedropdate IS NULL OR scchangedropdate > '" +
                quoteLiteral(asOfDateTXT.getText()) +
                "') AND ");
            theQuery.append(
                " scsec NOT IN (select scsec from schedprd,");
            theQuery.append( (useOrigResoCB.isSelected() ?
                              "resource " : "resourceoct "));
            theQuery.append(
                " where resection = scsec and reyear = scyear and reyear='" + year + "' " +
                schoolsPart + " ");
            theQuery.append(
                "and redistrict = scdistrict and reschool = scschool limit 1) ) ) )");
            // Sections with a report section are left out.
            theQuery.append(
                " and (rereportsec is null or trim(rereportsec) = '') order by recourse,\"Class Code\", \"Site Code\" ");

            if (debug) {
                System.out.println("<Query> " + theQuery);
            }

            String q = theQuery.toString();

            return q;

        }

    } // getQuery()

    /**
     * Builds a three-part UNION for SIS mode: sections from students' schedules, sections from
     * schedule changes active on the as-of date, and sections whose four period values are 0,
     * whose site comes from the teacher's position record.
     */
    private String getQuerySIS() {
        // Four-digit school year from 20 plus the first two characters of year, used against
        // pesitpos.
        String currentYear = year.substring(0,2).trim();
        currentYear = "20"+currentYear;
        // Local as-of date with quotes doubled; it shadows the field of the same name.
        String asOfDate = escapeLiteral(asOfDateTXT.getText());
        String resource = "resource";
        if (!useOrigResoCB.isSelected())
            resource ="resourceoct";
        String query = "";
        // Program sites are left out of the voc-school site rule when any exist.
        String programSites = getProgramSites();
        boolean useProg = ((programSites.equals("")) ? false : true);

        //scheduled classes
        query += "select distinct on (\"Site Code\",\"Class Code\") stdistrict as \"District\", case when (trim(b.revocdistrict) != trim(b.redistrict) or (trim(b.revocschool) != trim(b.reschool) "+(!useProg ? "))":"and trim(b.revocschool) not in ("+programSites+")))")+" then ";
        query += "( case when (select btrim(a.revocdistrict) || btrim(a.revocschool) from "+resource+" as a where a.reyear='"+year+"' and a.redistrict=b.revocdistrict and a.reschool = b.revocschool and a.resection=b.resection limit 1) != '' then (select btrim(a.revocdistrict) || btrim(a.revocschool) from "+resource+" as a where a.reyear='"+year+"' and a.redistrict=b.revocdistrict and a.reschool = b.revocschool and a.resection=b.resection limit 1) else btrim(b.revocdistrict)||btrim(b.revocschool) end )";
        query += " else (case when (stsisschool is not null and btrim(stsisschool) != '' ) then btrim(b.revocdistrict)||btrim(stsisschool)  ";
        query += " else btrim(b.revocdistrict)||btrim(b.revocschool) end ) end as \"Site Code\", ";
        // District 999 prefixes the section with the school when the student has an SIS school.
        query += " case when resection is null then ' ' else " + (district.equals("999") ? "(case when (stsisschool is not null or btrim(stsisschool) != '') then btrim(b.reschool)||btrim(resection) else btrim(resection) end)" : " resection ") + " end as \"Class Code\", ";
        query += " '' as \"Course Code\",";
        query += " case when recourse is null then ' ' else btrim(recourse) end as \"Class Name\", '' as \"Course Name\", ";
        query += " case when regrade is null or btrim(regrade) = '' then 'No M.S. Grade' else lpad(btrim(regrade),2,'0') end as \"Schedule Grade\",";
        query += "'' as \"Course Grade\",  '' as cosemesters, case when remon = 'Y' then (case when ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) is null then 1 else ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) end) else 0 end as \"Monday\",";
        query += " case when retue = 'Y' then (case when ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) is null then 1 else ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) end) else 0 end as \"Tuesday\",";
        query += " case when rewed = 'Y' then (case when ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) is null then 1 else ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) end) else 0 end as \"Wednesday\",";
        query += " case when rethu = 'Y' then (case when ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) is null then 1 else ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) end) else 0 end as \"Thursday\",";
        query += " case when refri = 'Y' then (case when ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) is null then 1 else ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) end) else 0 end as \"Friday\",";
        query += " case when resat = 'Y' then (case when ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) is null then 1 else ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) end) else 0 end as \"Saturday\",";
        query += " '' as \"Voc-Ed\", substr(btrim(reschool),1,3) as \"School\", case when resemester = 'Y' then 1 else 0 end + case when resemester2 = 'Y' then 1 else 0 end + case when resemester3 = 'Y' then 1 else 0 end + case when resemester4 = 'Y' then 1 else 0 end as numsemesters,";
        query += " case when resemester = 'Y' then 'Y' else 'N' end as \"Sem 1\", case when resemester2 = 'Y' then 'Y' else 'N' end as \"Sem 2\", case when resemester3 = 'Y' then 'Y' else 'N' end as \"Sem 3\", case when resemester4 = 'Y' then 'Y' else 'N' end as \"Sem 4\",";
        query += " '' as \"Course Type\", case when redistlearn is null then '' else btrim(redistlearn) end as \"DL\", case when reseplacesetting is null then '' else btrim(reseplacesetting) end as \"Instructional Setting\",";
        query += " case when renumperiods is null or btrim(renumperiods) = '' then '1' else btrim(renumperiods) end as renumperiods , regp1, regp2, regp3, regp4,";
        // Extra student and school columns make this query seven columns wider than what
        // siListModel shows.
        query += " stsidno,reteamid1,reteamid2,reteamid3,reteamid4,reteamid5,resection,stsisschool,stschool,'Schedule' as location,revocschool,reisremote from stu0001,";
        query += resource+" as b, sponsor, schedprd where ";
        query += " spschool=b.reschool and b.reyear=spyear and spyear='" + year + "' and spdistrict=b.redistrict and (spclosed is null or spclosed > '" + asOfDate + "' ) and ";
        query += " styear='" + year + "' and redistrict = stdistrict and redistrict = '" + district + "' and reyear=styear and scyear=styear and resection=scsec and stsidno=scsidno and redistrict=scdistrict";

        query += " and (rereportsec is null or trim(rereportsec) = '') ";
        // District 010 matches the schedule to the student's school rather than to the section's
        // school.
        if (!district.equals("010"))
            query += " and reschool=stschool and reschool=scschool ";
        else
            query += " and stschool=scschool ";
        if (!inschlistS.equals(""))
            query += " and reschool in ("+inschlistS+") ";
        // Students must be enrolled on the as-of date.
        query += " and (stedate is null or stedate <= '" + asOfDate + "') and (stldate is null or stldate > '" + asOfDate + "') ";

        query += " UNION ";

        //schedule changes
        query += "select distinct on (\"Site Code\",\"Class Code\") stdistrict as \"District\", case when (btrim(b.revocdistrict) != btrim(b.redistrict) or (trim(b.revocschool) != trim(b.reschool) "+(!useProg ? "))":"and trim(b.revocschool) not in ("+programSites+")))")+"  then ";
        query += "( case when (select btrim(a.revocdistrict) || btrim(a.revocschool) from "+resource+" as a where a.reyear='"+year+"' and a.redistrict=b.revocdistrict and a.reschool = b.revocschool and a.resection=b.resection limit 1) != '' then (select btrim(a.revocdistrict) || btrim(a.revocschool) from "+resource+" as a where a.reyear='"+year+"' and a.redistrict=b.revocdistrict and a.reschool = b.revocschool and a.resection=b.resection limit 1) else btrim(b.revocdistrict)||btrim(b.revocschool) end ) ";
        query += " else (case when (stsisschool is not null and btrim(stsisschool) != '' ) then btrim(b.revocdistrict)||btrim(stsisschool) ";
        query += " else btrim(b.revocdistrict)||btrim(b.revocschool) end ) end as \"Site Code\", ";
        query += " case when resection is null then ' ' else " + (district.equals("999") ? "(case when (stsisschool is not null or btrim(stsisschool) != '') then btrim(b.reschool)||btrim(resection) else btrim(resection) end)" : " resection ") + " end as \"Class Code\", ";
        query += " '' as \"Course Code\",";
        query += " case when recourse is null then ' ' else btrim(recourse) end as \"Class Name\", '' as \"Course Name\", ";
        query += " case when regrade is null or btrim(regrade) = '' then 'No M.S. Grade' else lpad(btrim(regrade),2,'0') end as \"Schedule Grade\",";
        query += "'' as \"Course Grade\",  '' as cosemesters, case when remon = 'Y' then (case when ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) is null then 1 else ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) end) else 0 end as \"Monday\",";
        query += " case when retue = 'Y' then (case when ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) is null then 1 else ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) end) else 0 end as \"Tuesday\",";
        query += " case when rewed = 'Y' then (case when ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) is null then 1 else ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) end) else 0 end as \"Wednesday\",";
        query += " case when rethu = 'Y' then (case when ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) is null then 1 else ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) end) else 0 end as \"Thursday\",";
        query += " case when refri = 'Y' then (case when ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) is null then 1 else ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) end) else 0 end as \"Friday\",";
        query += " case when resat = 'Y' then (case when ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) is null then 1 else ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) end) else 0 end as \"Saturday\",";
        query += " '' as \"Voc-Ed\", substr(btrim(reschool),1,3) as \"School\", case when resemester = 'Y' then 1 else 0 end + case when resemester2 = 'Y' then 1 else 0 end + case when resemester3 = 'Y' then 1 else 0 end + case when resemester4 = 'Y' then 1 else 0 end as numsemesters,";
        query += " case when resemester = 'Y' then 'Y' else 'N' end as \"Sem 1\", case when resemester2 = 'Y' then 'Y' else 'N' end as \"Sem 2\", case when resemester3 = 'Y' then 'Y' else 'N' end as \"Sem 3\", case when resemester4 = 'Y' then 'Y' else 'N' end as \"Sem 4\",";
        query += " '' as \"Course Type\", case when redistlearn is null then '' else btrim(redistlearn) end as \"DL\", case when reseplacesetting is null then '' else btrim(reseplacesetting) end as \"Instructional Setting\",";
        query += " case when renumperiods is null or btrim(renumperiods) = '' then '1' else btrim(renumperiods) end as renumperiods , regp1, regp2, regp3, regp4,";
        query += " stsidno,reteamid1,reteamid2,reteamid3,reteamid4,reteamid5,resection,stsisschool,stschool,'Sched Change' as location, revocschool,reisremote from stu0001,";
        query += resource+" as b,sponsor,schedulechange where ";
        query += " spschool=b.reschool and b.reyear=spyear and spyear='" + year + "' and spdistrict=b.redistrict and (spclosed is null or spclosed > '" + asOfDate + "' ) and ";
        query += " styear='" + year + "' and redistrict = stdistrict and redistrict = '" + district + "' and reyear=styear and ";
        query += " scyear=styear and resection=scsec and stsidno=scsidno and redistrict=scdistrict ";
        query += " and (rereportsec is null or trim(rereportsec) = '') ";
        if (!district.equals("010"))
            query += " and reschool=stschool and reschool=scschool ";
        else
            query += " and stschool=scschool ";
        // Changes must have started by and not been dropped at the as-of date.
        query += " and (scchangestartdate is null or scchangestartdate <= '" + asOfDate + "') and (scchangedropdate is null or scchangedropdate > '" + asOfDate + "')";
        if (!inschlistS.equals(""))
            query += " and reschool in ("+inschlistS+") ";
        query += " and (stedate is null or stedate <= '" + asOfDate + "') and (stldate is null or stldate > '" + asOfDate + "') ";

        //sections without periods, site taken from the teacher's position record
        query += " UNION ";
        // Site from the teacher's alternate site in pesitpos for the four-digit year, or voc
        // district plus voc school when blank.
        query += "select distinct on (\"Site Code\",\"Class Code\") redistrict as \"District\", (select distinct (case when (altsite is null or btrim(altsite)='') then (btrim(revocdistrict)|| (revocschool)) else btrim(altsite) end) as altsite from pesitpos where schoolyr='"+currentYear+"' and btrim(site)=(btrim(redistrict)||btrim(reschool)) and ref in (select distinct recnum from personalinfo where pesid=restaffnum) limit 1) as \"Site Code\", ";
        query += " case when resection is null then ' ' else " + "  resection  end as \"Class Code\", ";
        query += " '' as \"Course Code\",";
        query += " case when recourse is null then ' ' else btrim(recourse) end as \"Class Name\", '' as \"Course Name\", ";
        query += " case when regrade is null or btrim(regrade) = '' then 'No M.S. Grade' else lpad(btrim(regrade),2,'0') end as \"Schedule Grade\",";
        query += "'' as \"Course Grade\",  '' as cosemesters, case when remon = 'Y' then (case when ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) is null then 1 else ((remonendhour - remonstarthour)*60 + remonendmin - remonstartmin) end) else 0 end as \"Monday\",";
        query += " case when retue = 'Y' then (case when ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) is null then 1 else ((retuesendhour - retuestarthour)*60 + retuesendmin - retuestartmin) end) else 0 end as \"Tuesday\",";
        query += " case when rewed = 'Y' then (case when ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) is null then 1 else ((rewedendhour - rewedstarthour)*60 + rewedendmin - rewedstartmin) end) else 0 end as \"Wednesday\",";
        query += " case when rethu = 'Y' then (case when ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) is null then 1 else ((rethuendhour - rethustarthour)*60 + rethuendmin - rethustartmin) end) else 0 end as \"Thursday\",";
        query += " case when refri = 'Y' then (case when ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) is null then 1 else ((refriendhour - refristarthour)*60 + refriendmin - refristartmin) end) else 0 end as \"Friday\",";
        query += " case when resat = 'Y' then (case when ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) is null then 1 else ((resatendhour - resatstarthour)*60 + resatendmin - resatstartmin) end) else 0 end as \"Saturday\",";
        query += " '' as \"Voc-Ed\", substr(btrim(reschool),1,3) as \"School\", case when resemester = 'Y' then 1 else 0 end + case when resemester2 = 'Y' then 1 else 0 end + case when resemester3 = 'Y' then 1 else 0 end + case when resemester4 = 'Y' then 1 else 0 end as numsemesters,";
        query += " case when resemester = 'Y' then 'Y' else 'N' end as \"Sem 1\", case when resemester2 = 'Y' then 'Y' else 'N' end as \"Sem 2\", case when resemester3 = 'Y' then 'Y' else 'N' end as \"Sem 3\", case when resemester4 = 'Y' then 'Y' else 'N' end as \"Sem 4\",";
        query += " '' as \"Course Type\", case when redistlearn is null then '' else btrim(redistlearn) end as \"DL\", case when reseplacesetting is null then '' else btrim(reseplacesetting) end as \"Instructional Setting\",";
        query += " case when renumperiods is null or btrim(renumperiods) = '' then '1' else btrim(renumperiods) end as renumperiods , regp1, regp2, regp3, regp4,";
        query += " '' as stsidno,reteamid1,reteamid2,reteamid3,reteamid4,reteamid5,resection,reschool as stsisschool,reschool as stschool,'PEP' as location, revocschool,reisremote from ";
        query += resource+" as b, sponsor where ";
        query += " spschool=b.reschool and b.reyear=spyear and spyear='" + year + "' and spdistrict=b.redistrict and (spclosed is null or spclosed > '" + asOfDate + "' ) and ";
        query += "redistrict = '" + district + "' and reyear = '" + year + "'and regp1 = '0' and regp2 = '0' and regp3 = '0' and regp4 = '0' ";
        query += " and (rereportsec is null or trim(rereportsec) = '') ";
        if (!inschlistS.equals(""))
            query += " and reschool in (" + inschlistS + ") "; 

        // The whole UNION is ordered by site and section.
        query += " order by \"Site Code\",\"Class Code\"";

        if (debug) System.out.println("<SISQuery> " + query);
        return query;
    }

    /**
     * Doubles single quotes only; null gives empty text.
     */
    private static String escapeLiteral(String value) {
        if (value == null)
            return "";
        return value.replace("'", "''");
    }

    /**
     * Comma list of sponsor schools whose facility type contains 26 for the district and year,
     * formatted by formatCSV; empty when there are none or on error.
     */
    private String getProgramSites() {
        String sites = "";
        try {
            String sql = "select spschool from sponsor where spdistrict='"+district+"'"
                +" and spyear='"+year+"' and spfacilitytype like '%26%'";
            ResultSet rs = dl.executeQuery(sql);
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    String temp = StringUtil.scrub(rs.getString("spschool"));
                    if (sites.isEmpty())
                        sites = temp;
                    else
                        sites += ","+temp;
                    }
                sites = com.belbetec.PamsDataTypes.Util.StringUtil.formatCSV(sites);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("program sites = *"+sites+"*");
        return sites;
    }

    /**
     * Same sponsor schools as district plus school strings, so 036 and 120 give 036120, matching
     * the site codes built in siListModel.
     */
    private Vector getProgramSitesV() {
        Vector sites = new Vector();
        try {
            String sql = "select spdistrict,spschool from sponsor where spdistrict='"+district+"'"
                +" and spyear='"+year+"' and spfacilitytype like '%26%' order by spschool";
            ResultSet rs = dl.executeQuery(sql);
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    String temp = StringUtil.scrub(rs.getString("spdistrict"))+StringUtil.scrub(rs.getString("spschool"));
                    sites.add(temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("program sites = *"+sites+"*");
        return sites;
    }

        /**
         * Reads grading-period groups from switches for open sponsor schools and stores start and
         * end dates per district, school, grade and semester ordinal in startEnd_hmp.
         */
        private void createStartEndDates ( ) {
        ResultSet startEnd_rs = null;
        try{
            // numperiods counts the non-null period start dates; all dates come back as mmddyyyy
            // text or empty.
            String sql =  " select distinct " + 
                          "case when swgp1fromdate is not null then 1 else 0 end  + " +
                          "case when swgp2fromdate is not null then 1 else 0 end  + " +
                          "case when swgp3fromdate is not null then 1 else 0 end  + " + 
                          "case when swgp4fromdate is not null then 1 else 0 end  + " + 
                          "case when swgp5fromdate is not null then 1 else 0 end  + " +
                          "case when swgp6fromdate is not null then 1 else 0 end  + " + 
                          "case when swgp7fromdate is not null then 1 else 0 end  + " +  
                          "case when swgp8fromdate is not null then 1 else 0 end as numperiods, " +
                          "btrim(swschool) as swschool, swgpschedtype, swgpgdfrom, swgpgdthru, " +
                          "case when swgp1fromdate is null then '' else to_char(swgp1fromdate,'mmddyyyy') end as gp1start, " + 
                          "case when swgp1thrudate is null then '' else to_char(swgp1thrudate,'mmddyyyy') end as gp1end, " + 
                          "case when swgp2fromdate is null then '' else to_char(swgp2fromdate,'mmddyyyy') end as gp2start, " +            
                          "case when swgp2thrudate is null then '' else to_char(swgp2thrudate,'mmddyyyy') end as gp2end, " + 
                          "case when swgp3fromdate is null then '' else to_char(swgp3fromdate,'mmddyyyy') end as gp3start, " +
                          "case when swgp3thrudate is null then '' else to_char(swgp3thrudate,'mmddyyyy') end as gp3end, " + 
                          "case when swgp4fromdate is null then '' else to_char(swgp4fromdate,'mmddyyyy') end as gp4start, " + 
                          "case when swgp4thrudate is null then '' else to_char(swgp4thrudate,'mmddyyyy') end as gp4end, " +            
                          "case when swgp5fromdate is null then '' else to_char(swgp5fromdate,'mmddyyyy') end as gp5start, " +
                          "case when swgp5thrudate is null then '' else to_char(swgp5thrudate,'mmddyyyy') end as gp5end, " + 
                          "case when swgp6fromdate is null then '' else to_char(swgp6fromdate,'mmddyyyy') end as gp6start, " +            
                          "case when swgp6thrudate is null then '' else to_char(swgp6thrudate,'mmddyyyy') end as gp6end, " + 
                          "case when swgp7fromdate is null then '' else to_char(swgp7fromdate,'mmddyyyy') end as gp7start, " + 
                          "case when swgp7thrudate is null then '' else to_char(swgp7thrudate,'mmddyyyy') end as gp7end, " +            
                          "case when swgp8fromdate is null then '' else to_char(swgp8fromdate,'mmddyyyy') end as gp8start, " + 
                          "case when swgp8thrudate is null then '' else to_char(swgp8thrudate,'mmddyyyy') end as gp8end, " + 
                          "swdistrict " + 
                          "from switches,sponsor where swrectype = '03' and swyear = '" + year + "' and " + 
                          "swdistrict like '" + district + "%' and swschool is not null and btrim(swschool) != '' and " +
                          "swgpschedtype is not null and btrim(swgpschedtype) != '' and " +
                          "swgpgdfrom is not null and btrim(swgpgdfrom) != '' and " +
                          "swgpgdthru is not null and btrim(swgpgdthru) != '' and " +
                          "swdistrict=spdistrict and swschool=spschool and swyear=spyear and spclosed is null" + 
                          " order by swdistrict,swschool,swgpschedtype,swgpgdfrom" 
                          ;
            if (debug) System.out.println(sql);
            startEnd_rs = dl.executeQuery(sql, false);
        } catch(SQLException e) {
            System.out.println("SQL Error in createStartEndDates(): " + e);
        } // trycatch
        
        try {
            while( startEnd_rs.next() ){
        
                /*
                * Add keys to the hash map for each grade level between the from and thru grades for the grouping:
                *   district + school + grade + period ordinal -> {start date, end date}
                */
                Vector v = new Vector(14,1);											//used to hold all of the grade levels of the grouping
                String[] intervals = new String[]	{"gp1start", "gp1end", "gp2start", "gp2end", "gp3start", "gp3end", "gp4start", 
                                                 "gp4end", "gp5start", "gp5end", "gp6start", "gp6end", "gp7start", "gp7end", "gp8start", "gp8end"}; 
                // Grade order used to expand a from-thru range.
                Vector grades_vtr = new Vector( new ArrayList( Arrays.asList( new String[]{"-1","00","01","02","03","04","05","06","07","08","09","10","11","12","40"} )));
                
                v.clear();																//reset the grade list
                v.add(startEnd_rs.getString("swgpgdfrom").trim());
                // Adds grades after the from grade while their value is at most the thru grade, so
                // 09 through 12 gives 09, 10, 11, 12; a from grade not in the list starts the walk
                // at the front.
                for (int i=grades_vtr.indexOf( (startEnd_rs.getString("swgpgdfrom").trim()) ); ( i < (grades_vtr.size() - 1) ) && (getInt(grades_vtr.get(i+1).toString().trim() ) <= getInt(startEnd_rs.getString("swgpgdthru").trim())); i++) {
                    v.add(grades_vtr.get( i + 1 ));								//add all grade levels between the from and thru grade
                } // for
            
                // Schedule types starting 6 or 9 split the periods into two halves by numperiods:
                // with 4 periods, one runs gp1start to gp2end and two gp3start to gp4end; with 6,
                // one ends at gp3end and two runs gp4start to gp6end.
                if(startEnd_rs.getString("swgpschedtype").trim().startsWith("6") || startEnd_rs.getString("swgpschedtype").trim().startsWith("9")) {	//determine if split or standard grade shcedule
                    // the two halves are located in the interval column list by the number of periods
                    for(int  j = 0; j < v.size() ; j++) {
                        // Keys use the selected district, while the query matches districts by
                        // prefix.
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "one", new String[] {startEnd_rs.getString("gp1start").trim(), startEnd_rs.getString( intervals[ startEnd_rs.getInt("numperiods") - 1 ]).trim() } );
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "two", new String[] {startEnd_rs.getString( intervals[ startEnd_rs.getInt("numperiods") ]).trim(), startEnd_rs.getString( intervals[ (startEnd_rs.getInt("numperiods") * 2) - 1 ]).trim()} );
                    } // for
                } else if(startEnd_rs.getString("swgpschedtype").trim().startsWith("4")) {				//determine if quad grade shcedule
                    // Types starting 4 use one period per semester ordinal.
                    for(int  j = 0; j < v.size() ; j++) {
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "one", new String[] {startEnd_rs.getString("gp1start").trim(), startEnd_rs.getString("gp1end").trim()} );
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "two", new String[] {startEnd_rs.getString("gp2start").trim(), startEnd_rs.getString("gp2end").trim()} );
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "three", new String[] {startEnd_rs.getString("gp3start").trim(), startEnd_rs.getString("gp3end").trim()} );
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "four", new String[] {startEnd_rs.getString("gp4start").trim(), startEnd_rs.getString("gp4end").trim()} );
                    } // for
                } else if(startEnd_rs.getString("swgpschedtype").trim().startsWith("8")) {				//determine if octa grade shcedule
                    // Types starting 8 pair the periods: one is periods 1 and 2, two is 3 and 4,
                    // three is 5 and 6, four is 7 and 8.
                    for(int  j = 0; j < v.size() ; j++) {
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "one", new String[] {startEnd_rs.getString("gp1start").trim(), startEnd_rs.getString("gp2end").trim()} );
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "two", new String[] {startEnd_rs.getString("gp3start").trim(), startEnd_rs.getString("gp4end").trim()} );
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "three", new String[] {startEnd_rs.getString("gp5start").trim(), startEnd_rs.getString("gp6end").trim()} );
                        startEnd_hmp.put(district + startEnd_rs.getString("swschool").trim() + v.get( j ).toString().trim() + "four", new String[] {startEnd_rs.getString("gp7start").trim(), startEnd_rs.getString("gp8end").trim()} );
                    } // for
                } // if
        
            } // while
        } catch(SQLException ex) {
            System.out.println("SQL Error processing data for createStartEndDates(): " + ex);
        } finally {
            try {startEnd_rs.close();} catch (Exception e) {}
        }
   
        // Debug listing of every stored key and its dates.
        Iterator it = startEnd_hmp.keySet().iterator();
        while(it.hasNext()){
            String key = it.next().toString().trim();
            String[] values = (String[]) startEnd_hmp.get(key);
            if(debug) System.out.println("key:" + key + ", values - start:" + values[0] + ", end:" + values[1]);
        } // while
    } // createStartEndDates

    /**
     * Setup dialog wrapped as an Observable: it restores saved choices, shows district, year,
     * as-of date, schedule and file-type options with a school panel, and notifies the frame with
     * query or cancel.
     */
    private class setupDialog extends Observable implements ActionListener, MouseListener{
        private JDialog myself;
        private ResultSet resultset = null;
        private JPanel panel_5;
        private JPanel dialogCNT = new JPanel();
        private JPanel topPanel = new JPanel();
        private String[] bottombuttons = {"Continue","Cancel"};
        private UIButton[] bottombutton_array = new UIButton[bottombuttons.length];
        private Dimension dim = new Dimension(110,27);
        private Dimension dim2 = new Dimension(85,27);
        private JFrame owner;
        private String setUpData = "";
        private String setUpDistrict = "";
        private String setUpYear = "";
        private String setUpAsOfDate = "";

        Vector schools = new Vector(1,1);
        /**
         * The button group makes these exclusive; Type 3 is on unless the saved type preference is
         * y.
         */
        private JCheckBox type1_cbx = new JCheckBox("Create Partial (Type 1) File");
        private JCheckBox type3_cbx = new JCheckBox("Create Delete/Replace (Type 3) File",true);

        private ButtonGroup group = new ButtonGroup();

        /**
         * Becomes false after Cancel; setupBTN_actionPerformed clears the day counts only while
         * this is true.
         */
        private boolean run = true;

        public setupDialog(JFrame frame){
            myself = new JDialog(frame,"Curriculum CUR10 Setup");
            owner = frame;
            try{
                setIconImage( Toolkit.getDefaultToolkit().getImage( rm.getClass().getResource("/images/quads.gif" )));
            }catch (NullPointerException npe){
                npe.printStackTrace();
            }catch(Exception setframeicon){
                setframeicon.printStackTrace();
            }
            // Each preference is read in its own try, so one missing value does not stop the
            // others.
            try{ //get the setup data from the preferences
                setUpDistrict = mp.getPreference("siCur10_0708","district");
            }catch (Exception getdis ){
            }
            try{
                setUpYear = mp.getPreference("siCur10_0708","year");
            }catch (Exception getyr ){
            }
            try{
                setUpAsOfDate = mp.getPreference("siCur10_0708","asof");
            }catch (Exception getas ){
            }
            try{
                savePath = mp.getPreference("siCur10_0708","path");
            }catch (Exception getsavepath ){
            }
            // Saved schools are split on commas into schools.
            try{
                //get previously selected schools.
                setUpSchools = mp.getPreference("siCur10_0708","schools");
                StringTokenizer tkcommma = new StringTokenizer(setUpSchools,",");
                schools =  new Vector(1,1);
                while (tkcommma.hasMoreTokens()){
                    String tokenComma =  tkcommma.nextToken();
                    schools.add(tokenComma);
                }
            }catch (Exception getschools ){
            }
            try{
                String typeS = mp.getPreference("siCur10_0708","type");
                if (typeS==null) typeS="";
                typeS=typeS.trim();
                // No saved type counts as n, which selects Type 3.
                if (typeS.equals("")) typeS="n";
                if (typeS.equalsIgnoreCase("y")){
                    type1_cbx.setSelected(true);
                }else{
                    type3_cbx.setSelected(true);
                }
            }catch (Exception gettype ){
            }
            // The window close box does nothing; the dialog closes only through its buttons.
            myself.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            myself.setResizable(false);
            init();
            myself.getContentPane().setLayout(new GridLayout(1,1));
            myself.getContentPane().add(dialogCNT);
            myself.pack();
            // Non-modal, so setVisible returns at once and the frame learns of Continue through
            // notifyObservers.
            myself.setModal(false);
            myself.setLocationRelativeTo(owner);
        }

        /**
         * Lays out the controls and fills the year and district combos; the selected district and
         * year are copied to the frame fields and used to build the school panel.
         */
        private void init(){
            dialogCNT.setLayout(new BorderLayout());
            dialogCNT.setBackground(lightGreenColor);
            dialogCNT.setBorder(BorderFactory.createEmptyBorder(10,15,10,15));
            topPanel.setLayout(new BoxLayout(topPanel,BoxLayout.Y_AXIS));
            topPanel.setBackground(lightGreenColor);
            SchoolJPanel.setLayout(new BorderLayout());
            SchoolJPanel.setBackground(lightGreenColor);
            JLabel districtLBL = new JLabel("District");
            districtLBL.setForeground(Color.black);
            JLabel yearLBL = new JLabel("Year");
            yearLBL.setForeground(Color.black);
            JLabel asOfLabel = new JLabel("As-Of-Date");
            asOfLabel.setForeground(Color.black);
            asOfDateTXT = new miscDateTextField();
            asOfDateTXT.setPreferredSize(dim2);
            districtCBX.setBackground(Color.white);
            districtCBX.setPreferredSize(dim2);
            yearCBX.setBackground(Color.white);
            yearCBX.setPreferredSize(dim2);
            try{
                // Years from SetupValue in the order returned; the first one is selected.
                PamsData pd = SetupValue.getYears(dl);
                if(pd.first()){
                    pd.beforeFirst();
                    if (debug) System.out.println("<COUNT>"+pd.getRowCount());
                    while(pd.next()){
                        String temp = StringUtil.scrub(pd.getString("spyear"));
                        if (debug) System.out.println("*"+temp+"*");
                        if (yearCBX == null) {
                            if (debug) System.out.println("NULL!!!!!!!!!!");
                        }
                        yearCBX.addItem(temp);
                    }
                    yearCBX.setSelectedIndex(0);
                }
                pd=null;
            }catch(Exception ex){
                System.out.println("Setup year Error: "+ex);
                ex.printStackTrace();
            }
            try{
                // Districts from SetupValue for the master's getSA value; the first one is
                // selected.
                PamsData pd = SetupValue.getDistricts(dl,master.getSA());
                if(pd.first()){
                    pd.beforeFirst();
                    while(pd.next()){
                        if (debug) System.out.println("*"+StringUtil.scrub(pd.getString("district"))+"*");
                        districtCBX.addItem(StringUtil.scrub(pd.getString("district")));
                    }
                    districtCBX.setSelectedIndex(0);
                }
                pd=null;
            }catch(Exception ex){
                System.out.println("Setup district Error: "+ex);
                ex.printStackTrace();
            }
            yearCBX.addActionListener(this);
            districtCBX.addActionListener(this);

            type1_cbx.setBackground(lightGreenColor);
            type3_cbx.setBackground(lightGreenColor);
            group.add(type1_cbx);
            group.add(type3_cbx);

            JPanel panel_1 = new JPanel(new FlowLayout(FlowLayout.CENTER,15,1));
            panel_1.setBackground(lightGreenColor);
            JPanel panel_2 = new JPanel(new FlowLayout(FlowLayout.CENTER,10,11));
            panel_2.setBackground(lightGreenColor);
            JPanel panel_3 = new JPanel(new FlowLayout(FlowLayout.CENTER,10,1));
            panel_3.setBackground(lightGreenColor);
            JPanel resoToUsePanel = new JPanel(new FlowLayout(FlowLayout.CENTER,10,1));
            resoToUsePanel.setBackground(lightGreenColor);

            JPanel panel_4 = new JPanel(new FlowLayout(FlowLayout.CENTER,15,1));
            panel_4.setBackground(lightGreenColor);
            panel_4.setBorder(BorderFactory.createTitledBorder("Create File Type"));
            panel_5 = new JPanel(new FlowLayout());
            panel_5.setBackground(lightGreenColor);
            for(int i=0;i<bottombutton_array.length;i++){
                bottombutton_array[i]= new UIButton(bottombuttons[i]);
                bottombutton_array[i].setBackground(lightGreenColor);
                bottombutton_array[i].setActionCommand(bottombuttons[i]);
                bottombutton_array[i].setName(bottombuttons[i]);
                bottombutton_array[i].addActionListener(this);
                bottombutton_array[i].addMouseListener(this);
                bottombutton_array[i].setFocusPainted(false);
                bottombutton_array[i].setPreferredSize(dim);
                panel_5.add(bottombutton_array[i]);
            }
            panel_1.add(districtLBL);
            panel_1.add(districtCBX);
            panel_1.add(yearLBL);
            panel_1.add(yearCBX);

            panel_2.add(asOfLabel);
            panel_2.add(asOfDateTXT);

            useOrigResoCB.setToolTipText("select to use your normal master schedule");
            useOctResoCB.setToolTipText("select to use your saved OCTOBER master schedule");
            useSISschoolCB.setToolTipText("Use SIS school to determine course school");
            useOrigResoCB.setBackground(lightGreenColor);
            useOctResoCB.setBackground(lightGreenColor);
            useSISschoolCB.setBackground(lightGreenColor);
            resoToUseGB.add(useOrigResoCB);
            resoToUseGB.add(useOctResoCB);
            resoToUsePanel.add(useOrigResoCB);
            resoToUsePanel.add(useOctResoCB);
            resoToUsePanel.add(useSISschoolCB);

            panel_4.add(type1_cbx);
            panel_4.add(type3_cbx);
            topPanel.add(panel_1);
            topPanel.add(panel_2);
            topPanel.add(panel_3);
            topPanel.add(resoToUsePanel);
            topPanel.add(panel_4);

            // With no saved as-of date, today's date in MM/dd/yyyy is shown.
            if(setUpAsOfDate.equals("")){
                SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
                Date date = new Date ();
                asOfDateTXT.setText(displayf.format(date));
            }else{
                asOfDateTXT.setText(setUpAsOfDate);
            }
            if (!setUpDistrict.equals("")){
                districtCBX.setSelectedItem(setUpDistrict);
                district = districtCBX.getSelectedItem().toString();
            }
            if (!setUpYear.equals("")){
                yearCBX.setSelectedItem(setUpYear);
                year = yearCBX.getSelectedItem().toString();
            }
            // Both combos must have items; their selections become the frame's district and year
            // before the school panel is built.
            district = districtCBX.getSelectedItem().toString();
            year = yearCBX.getSelectedItem().toString();
            dialogCNT.remove(SchoolJPanel);

            SchoolJPanel = SchoolPanel.schoolPanel(district,year,lightGreenColor,lightGreenColor,lightGreenColor,dim) ;
            // Earlier school choices are reselected in the new panel.
            if (!setUpSchools.trim().equals("")){
                SchoolPanel.selectSetUpSchools (setUpSchools);
            }
            dialogCNT.add(topPanel,BorderLayout.NORTH);
            dialogCNT.add(SchoolJPanel,BorderLayout.CENTER);
            dialogCNT.add(panel_5,BorderLayout.SOUTH);
        }

        /**
         * Paints the option pane and every nested JPanel in the given color.
         */
        public void applyOptionPaneBackground(JOptionPane optionPane, Color color){
            optionPane.setBackground(color);
            Iterator i = getComponents(optionPane).iterator();
            while(i.hasNext()){
                Component comp = (Component)i.next();
                if(comp instanceof JPanel) comp.setBackground (color);
            }
        }
        /**
         * Depth-first list of all components inside the container, each child following its
         * parent.
         */
        public final Collection getComponents(Container container) {
            Collection components = new Vector();
            Component[] comp = container.getComponents();
            int n = comp.length;
            for(int i=0; i<n; i++){
                components.add(comp[i]);
                if(comp[i] instanceof Container) components.addAll(getComponents((Container)comp[i]));
            }
            return components;
        }
        /**
         * Continue proceeds for Type 1 at once and for Type 3 only after Yes in the warning; it
         * stores the choices in the frame, reloads the course catalog, saves preferences and
         * notifies query.
         */
        public void actionPerformed (java.awt.event.ActionEvent e){
            String command = e.getActionCommand();
            if (command.equals("Continue")){
                // 0 equals YES_OPTION, so without the Type 3 prompt the block below runs.
                int iResult = 0;
                if (type3_cbx.isSelected()) {
                    JOptionPane pane = new JOptionPane("DOE requires a filename with an extension of '.txt'.  If the file\n" +
                            "name you save the export as does NOT end in '.txt', the program\n" +
                            "will change the filename extension to '.txt'\n\n" +
                            "Are you sure you wish to proceed with creating a Type 3 CUR file?",
                            JOptionPane.WARNING_MESSAGE,JOptionPane.YES_NO_OPTION);
                    applyOptionPaneBackground(pane, new Color(255,0,0));
                    JDialog dialog = pane.createDialog(null,"Confirm Type 3 CUR File");
                    dialog.setVisible(true);
                    Object selectedValue = pane.getValue();
                    // Closing the prompt without a choice gives null, counted as no.
                    if (selectedValue == null) {
                        iResult=-1; // no selection was made
                    } else {
                        iResult = ((Integer)(selectedValue)).intValue();
                    }
                }

                if (iResult==JOptionPane.YES_OPTION) {
                    inschlistS = "";
                    // All schools is stored as an empty list so no school filter is added.
                    inschlistS = schoolPanel.getSelectedSchools();
                    if(inschlistS.equals("All")){
                        inschlistS = "";
                    }
                    // After the first Continue the Cancel button becomes Return, which only hides
                    // the dialog.
                    bottombutton_array[1].setText("Return");
                    bottombutton_array[1].setActionCommand("Return");
                    bottombutton_array[0].setBackground(greenColor);

                    year = yearCBX.getSelectedItem().toString();
                    district = districtCBX.getSelectedItem().toString();
                    asOfDate = asOfDateTXT.getText();
                    sessionYrLabel.setText("Session Year: " + year);
                    districtLabel.setText("District Code: " + district);
                    asOfLBL.setText("As-Of-Date: " + asOfDate);

                    setUpSchools =  SchoolPanel.saveSetUpSchools();
                    try{
                        // The catalog must be reloaded for the chosen district before the query
                        // task builds rows.
                        coursesHM = getCoursesHMap(district);
                    }catch (Exception getcrshm ){
                        getcrshm.printStackTrace();;
                    }

                    try{
                        //save the setup data to the preferences
                        mp.setPreference("siCur10_0708","district",district);
                    }catch (Exception getdis ){
                    }
                    try{
                        mp.setPreference("siCur10_0708","year",year);
                    }catch (Exception getyr ){
                    }
                    try{
                        mp.setPreference("siCur10_0708","asof",asOfDate);
                    }catch (Exception getas ){
                    }
                    try{
                        mp.setPreference("siCur10_0708","path",savePath);
                    }catch (Exception getsavepath ){
                    }
                    try{
                        mp.setPreference("siCur10_0708","schools",setUpSchools);
                    }catch (Exception getschools ){
                    }
                    try{
                        mp.setPreference("siCur10_0708","type",(type1_cbx.isSelected()) ? "y" : "n");
                    }catch (Exception gettype ){
                    }
                    // setChanged is required before notifyObservers delivers the message.
                    setChanged();
                    notifyObservers("query");
                }
            }else if(command.equals("Cancel")){
                // Cancel also clears run, so reopening setup no longer clears the day counts.
                run = false;
                setChanged();
                notifyObservers("cancel");
            }else if(command.equals("Return")){
                myself.setVisible(false);
            }else if (command.equals("comboBoxChanged") && !buildingDistrict && !buildingYear) {
                //rebuild the school panel for the selected district and year
                year = yearCBX.getSelectedItem().toString();
                district = districtCBX.getSelectedItem().toString();
                // Combo changes rebuild the school panel for the new district and year.
                SchoolJPanel = SchoolPanel.schoolPanel(district,year,lightGreenColor,greenColor,yellowColor,dim) ;

            }
        }

        public void mouseClicked (MouseEvent e){}
        public void mousePressed (MouseEvent e){}
        public void mouseReleased (MouseEvent e){}
        public void mouseEntered (MouseEvent e){
            if (e.getComponent() instanceof UIButton){
                ((UIButton)e.getComponent()).setBackground(lightGreenColor);
            }
        }
        public void mouseExited (MouseEvent e){
            if (e.getComponent() instanceof UIButton){
                ((UIButton)e.getComponent()).setBackground(lightGreenColor);
            }
        }

        public void setVisible(boolean value){
            myself.setVisible(value);
        }

        public void dispose(){
            myself.dispose();
            myself = null;
        }

        public boolean runAgain(){
            return run;
        }

        /**
         * Type 1 produces partial files with row selection; the frame branches on this for
         * buttons, headings, selection and file names.
         */
        public boolean isTypeOneSelected(){
            return type1_cbx.isSelected();
        }

        public String getAsOfDate(){
            return asOfDateTXT.getText();
        }

        public String getDistrict(){
            return districtCBX.getSelectedItem().toString();
        }

        public String getYear(){
            return yearCBX.getSelectedItem().toString();
        }
    }

/*****************************
 * WINDOW METHODS
 *****************************/
	protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		// Closing the frame also disposes the setup dialog; opening it starts the continue task,
		// which shows setup.
		if(e.getID() == WindowEvent.WINDOW_CLOSING) {
			setupDLG.dispose();
			dispose();
		} else if(e.getID() == WindowEvent.WINDOW_OPENED) {
			new myProgressBar("continue",this);
		}
	}

/****************************************
 * ACTION METHODS
 ****************************************/

	protected void exitBTN_actionPerformed(ActionEvent e) {
		setupDLG.dispose();
		setVisible(false);
		dispose();
	}

	/**
	 * The dialog is non-modal, so runAgain is read right away; unless setup was cancelled the day
	 * counts are cleared so the next query does not add to the old counts.
	 */
	protected void setupBTN_actionPerformed(ActionEvent e) {
		setupDLG.setVisible(true);
		if(setupDLG.runAgain()) {
			daysOfWeek.clear();
		}
	}

	/**
	 * Checks that something will be written, builds a default file name, asks for the save
	 * location, opens outPutFile on it, saves preferences and starts the write task; cancelling
	 * the chooser does nothing.
	 */
	protected void makeFileBTN_actionPerformed(ActionEvent e) {

		someRecsSelected = false;

		//run proceedure to see if some of the PAR records are selected
		if(setupDLG.isTypeOneSelected()) {
			// Type 1 needs at least one checked Select cell; Type 3 writes every row.
			for (int p = 0; p < model.getRowCount(); p++) {
				if(model.getValueAt(p,"Select").toString().trim().equals("true")) {
					someRecsSelected = true;
					break;
				}
			}
		} else {
			someRecsSelected = true;
		}

		// With nothing selected the write task still runs, so writeCUR10 answers false and the
		// timer shows the no-records message.
		if(!someRecsSelected) {
			new myProgressBar("write", this);
			return;
		}

////**Preparing to Write File**////

		//FIRST, GET THE CURRENT DATE AND TIME TO BUILD DEFAULT FILE NAME
		String dateSS = "";
		try {
			Calendar cal = Calendar.getInstance( TimeZone.getDefault() );
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			sdf.setTimeZone( TimeZone.getDefault() );
			dateSS = sdf.format( cal.getTime() );
			if(dateSS == null) {dateSS = "";}
			dateSS = dateSS.trim();
			// Keeps MMdd from the MM/dd/yyyy text.
			dateSS = dateSS.substring(0, 2) + dateSS.substring(3, 5);
		} catch(Exception getcdate) {
			getcdate.printStackTrace();
			dateSS = "";
		}
		
		String currtimeSS = "";
		try {
			atMisc am = new atMisc();
			try {
				currtimeSS = am.getTime();
			} catch(Exception getctime) {
				System.out.println("exception getctime is:  "+getctime);
			}
			if(currtimeSS == null) {currtimeSS = "";}
			currtimeSS = currtimeSS.trim();
			// Colons are removed from the time for use in a file name.
			currtimeSS = currtimeSS.replace(":", "");
			//kind of testy cleaning up of things if possible
			try {am = null;}catch(Exception closeam) {}
		} catch(Exception getctime) {
			getctime.printStackTrace();
			currtimeSS = "";
		}
		
		// Default name: cur, district, school, MMdd, time without colons, then PAR for Type 1 or
		// REP for Type 3, with .txt.
		String jfilenameSS = "cur"+districtNumber+schoolNumber+"-"+dateSS+"-"+currtimeSS+"-";
		
		try {
			if(setupDLG.isTypeOneSelected()) {
				jfilenameSS += "PAR";
			} else {
				jfilenameSS += "REP";
			}
		} catch(Exception appjfile) {
			appjfile.printStackTrace();
		}
		
		jfilenameSS += ".txt";
		
		// Without a saved path the chooser starts from a relative placeholder; otherwise from the
		// last saved path, both proposing the default name.
		if(savePath.equals("")) {
			chooser.setDialogTitle("Choose where to save CUR10 file...");
			chooser.setCurrentDirectory(new File("defaultFile.exp"));
			chooser.setSelectedFile(new File(jfilenameSS));
		} else {
			chooser.setDialogTitle("This is your last save location...");
			chooser.setCurrentDirectory(new File(savePath));
			chooser.setSelectedFile(new File(jfilenameSS));
		}
		// This title replaces the two set above.
		chooser.setDialogTitle("Select File Export Location");
		chooser.setDialogType(JFileChooser.SAVE_DIALOG);
		int result = chooser.showSaveDialog(this);
		// Only an approved choice opens the file and starts writing.
		if(result == JFileChooser.APPROVE_OPTION) {
			String fileName = "";
			try {
				fileName = chooser.getSelectedFile().getPath();
				if(fileName == null) {fileName = "";}
				fileName = fileName.trim();
				if(!fileName.equals("")) {
					String osystemS = "";
					try {
						osystemS = System.getProperty("os.name");
					} catch(Exception getosys) {
						getosys.printStackTrace();
					}
					if(osystemS == null) {osystemS = "";}
					osystemS = osystemS.trim();
					if(debug) {System.out.println();}
					if(debug) {System.out.println("****** osystemS is:  "+osystemS);}
					try {
						chooser.setCurrentDirectory(new File(fileName));
					} catch(Exception setcdir) {
						setcdir.printStackTrace();
						System.out.println("was trying to set file chooser new directory");
					}
					osystemS = null;
				} 
				
			////* SET UP TO WRITE FILE HERE *////

				//FIRST, GET THE CURRENT DATE AND TIME TO BUILD DEFAULT FILE NAME
				String dateS = "";
				try {
					Calendar cal = Calendar.getInstance( TimeZone.getDefault() );
					SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
					sdf.setTimeZone( TimeZone.getDefault() );
					dateS = sdf.format( cal.getTime() );
					if(dateS == null) {dateS = "";}
					dateS = dateS.trim();
					dateS = dateS.substring(0, 2) + dateS.substring(3, 5);
				} catch(Exception getcdate) {
					getcdate.printStackTrace();
					dateS = "";
				}
				
				String currtimeS = "";
				try {
					atMisc am = new atMisc();
					try {
						currtimeS = am.getTime();
					} catch(Exception getctime) {
						System.out.println("exception getctime is:  "+getctime);
					}
					if(currtimeS == null) {currtimeS = "";}
					currtimeS = currtimeS.trim();
					currtimeS = currtimeS.replace(":", "");
					//kind of testy cleaning up of things if possible
					try {am = null;}catch(Exception closeam) {}
				} catch(Exception getctime) {
					getctime.printStackTrace();
					currtimeS = "";
				}
				
				String jfilenameS = "cur"+districtNumber+schoolNumber+"-"+dateS+"-"+currtimeS+"-";
				
				try {
					if(setupDLG.isTypeOneSelected()) {
						jfilenameS += "PAR";
					} else {
						jfilenameS += "REP";
					}
				} catch(Exception appjfile) {
					appjfile.printStackTrace();
				}
				
				jfilenameS += ".txt";
				
				try {
					chooser.setSelectedFile(new File(fileName));
				} catch(Exception setselfile) {
					setselfile.printStackTrace();
					System.out.println("was trying to set file chooser new filename");
				}
				// FileWriter creates or truncates the file; outPutFile wraps it only when the path
				// is a regular file.
				FileWriter myFile = new FileWriter(fileName);
				File outPut = new File(fileName);
				outPut.createNewFile();
				if(!outPut.isFile()) {
					System.out.println("Alert...FILE EXPORT FAILED");
				} else {	
					outPutFile = new BufferedWriter(myFile);
				}
			} catch (IOException ex) {  // If error occurs
				// An I/O error is only logged; the write task below still starts.
				System.out.println("IOException: " + ex);
			} 
			// The full file path is remembered and saved as the path preference.
			savePath = fileName;
			try {
				mp.setPreference("siCur10_0708", "district", district);
			} catch(Exception getdis) {}
			try {
				mp.setPreference("siCur10_0708", "year", year);
			} catch(Exception getyr) {}
			try {
				mp.setPreference("siCur10_0708", "asof", asOfDate);
			} catch(Exception getas) {}
			try {
				mp.setPreference("siCur10_0708", "path", savePath);
			} catch(Exception getsavepath) {}
			try {
				mp.setPreference("siCur10_0708", "schools", setUpSchools);
			} catch(Exception getschools) {}
			try {
				mp.setPreference("siCur10_0708", "type", (setupDLG.type1_cbx.isSelected() ? "y" : "n"));
			} catch(Exception gettype) {}
			
			new myProgressBar("write",this);
		}
	}

	protected void helpBTN_actionPerformed() {
		setCursor(wCURSOR);
		ApplicationHelpScreen hs = new ApplicationHelpScreen("helpsiCur10");
		setCursor(dCURSOR);
	}

	protected void termsBTN_actionPerformed() {
		setCursor(wCURSOR);
		showTerms = new miscDoTerms();
		setCursor(dCURSOR);
	}

	protected void errorsBTN_actionPerformed(ActionEvent e) {
		new myProgressBar("errors",this);
	}

	/**
	 * With addspacesBool the title is left-padded to 110 characters for the report's right-hand
	 * header.
	 */
	private String getVersion(boolean addspacesBool) {
		
		String title = "CUR 10 v12.2.16"; 
		
		if(addspacesBool) {
			while(title.length() < 110) {
				//pad with leading spaces
				title = " "+title;
			}
		}

		return title;
	}

	/**
	 * Builds noStuCourseCodes from the first six characters of each entry longer than five;
	 * entries 123456 X and 654321 give '123456', '654321'.
	 */
	private void getNoStudentsCourseCodes() {
		Vector courseCodesVTR = new Vector(1,1);
		courseCodesVTR = mr.getVector("no_students_reqd_course_codes");
		int len = courseCodesVTR.size();
		noStuCourseCodes = "";
		
		for(int i=0; i<len; i++) {
			String tmp = courseCodesVTR.get(i).toString();
			//only entries of at least six characters count; their first six are quoted into the list
			if(tmp.length() > 5) {
				if(noStuCourseCodes.equals("")) {
					noStuCourseCodes = "'"+tmp.substring(0, 6)+"'";
				} else {
					noStuCourseCodes += ", '"+tmp.substring(0, 6)+"'";
				}
			}
		}
		if(debug) {System.out.println("<NO_LOAD>"+noStuCourseCodes);} 
	}

	/**
	 * Maps every state course code to its category, both trimmed; true when any were loaded. The
	 * map is not cleared first, so later loads add to or replace entries.
	 */
	boolean getStateCodesAndCategory() {
		try {
			//look up all state codes and course categories used
			scStateCourseProgRecords scp = new scStateCourseProgRecords(Master.getConnection());
			Vector codescatsV = scp.getStateCourseCodeCat("",new PCLDataLink(Master.getConnection()));
			if(codescatsV == null) {
				codescatsV = new Vector(1,1);
			}
			if(codescatsV.size() > 0) {
				for(int cI=0; cI<codescatsV.size(); cI++) {
					Vector tV = (Vector)codescatsV.elementAt(cI);
					String codeS = tV.elementAt(0).toString();
					String catS = tV.elementAt(1).toString();
					if(codeS == null) {codeS = "";}
					codeS = codeS.trim();
					if(catS == null) {catS = "";}
					catS = catS.trim();
					stateCodes_hmp.put(codeS,catS);
				}
			}
			scp = null;
		} catch(Exception getstatecodes) {
			getstatecodes.printStackTrace();
		}
		return (stateCodes_hmp.size() > 0);
	}

	/**
	 * Loads the district's and district-less courses keyed by A or O, school, local name and grade
	 * level; O is used when the comment contains O. Grades below 9 keep their value padded to two
	 * digits, and any other, blank or unparsable grade becomes 09, so comment HO, school 005, name
	 * ALGEBRA and grade 7 give O005ALGEBRA07. A later row with the same key replaces an earlier
	 * one.
	 */
	HashMap getCoursesHMap(String indistS) {
		HashMap retHM = new HashMap();
		try {
			String selS = "select cocomm,cocorlocal,cogdfrom,cocorcode,cocorstate,cocredit,"+
						"cosemesters,covoed,coschool,cocorlocalnum "+
						"from courses "+
						"where (codistrict=? or codistrict is null or codistrict='') ";

			PreparedStatement cPS = dl.prepareStatement(selS,false);
			cPS.setString(1,indistS);
			ResultSet cRS = cPS.executeQuery();
			
			if(cRS != null && cRS.first()) {
				Vector tmpV = new Vector(1,1);
				do {
//					#  Housekeeping:
					String cschS = cRS.getString("coschool");
//					#  Course Information:
					String commS = cRS.getString("cocomm");
					String cnameS = cRS.getString("cocorlocal");
					String cgdS = cRS.getString("cogdfrom");
					String stcodeS = cRS.getString("cocorcode");
					String stnameS = cRS.getString("cocorstate");
					String cocreditS = cRS.getString("cocredit");
					String semesS = cRS.getString("cosemesters");
					String voedS = cRS.getString("covoed");
					String clocalnumS = cRS.getString("cocorlocalnum");
					
					if(cschS == null) {cschS = "";}
					cschS = cschS.trim();
					if(commS == null) {commS = "";}
					commS = commS.trim();
					if(cnameS == null) {cnameS = "";}
					cnameS = cnameS.trim();
					if(cgdS == null) {cgdS = "";}
					cgdS = cgdS.trim();
					if(stcodeS == null) {stcodeS = "";}
					stcodeS = stcodeS.trim();
					if(stnameS == null) {stnameS = "";}
					stnameS = stnameS.trim();
					if(cocreditS == null) {cocreditS = "";}
					cocreditS = cocreditS.trim();
					if(semesS == null) {semesS = "";}
					semesS = semesS.trim();
					if(voedS == null) {voedS = "";}
					voedS = voedS.trim();
					if(clocalnumS == null) {clocalnumS = "";}
					clocalnumS = clocalnumS.trim();
					
					tmpV = new Vector(1,1);
					// Vector order read by the callers: comment, state code, state name, credit,
					// semesters, voc-ed, grade from, local number.
					tmpV.addElement(commS);
					tmpV.addElement(stcodeS);
					tmpV.addElement(stnameS);
					tmpV.addElement(cocreditS);
					tmpV.addElement(semesS);
					tmpV.addElement(voedS);
					tmpV.addElement(cgdS);
					tmpV.addElement(clocalnumS);
					
					String aflagS = "A";
					if(commS.contains("O")) {
						aflagS = "O";
					}
					
					String gdlvlS = "09";
					if(!cgdS.equals("")) {
						try {
							int cgdI = Integer.parseInt(cgdS);
							if(cgdI < 9) {
								gdlvlS = cgdS;
							}
						} catch(Exception gint) {
							gint.printStackTrace();
						}
					}
					if(!gdlvlS.equals("")) {
						if(gdlvlS.length() < 2) {
							//format to have leading zero
							gdlvlS = "0"+gdlvlS;
						}
					}
					retHM.put(aflagS+cschS+cnameS+gdlvlS,(Vector)tmpV.clone());
					tmpV = null;
				} while(cRS.next());
				tmpV = null;
			}
		} catch(Exception gethm) {
			gethm.printStackTrace();
		}
		return retHM;
	}

	/**
	 * Finds the catalog vector for a school, local course name and grade, trying A at the school,
	 * A at school 700, O at the school, then O at school 700; grades below 9 are used as given and
	 * others as 09, so 11 looks up 09. An unparsable grade such as No M.S. Grade throws and the
	 * result is an empty vector.
	 */
	Vector getCourseInfoVec(String recoursegdS, String reschoolS, String recoursenameS) {
		Vector retV = new Vector(1,1);
		try {
			String gdtestS = "09";
			int regdI = Integer.parseInt(recoursegdS);
			if(regdI < 9) {
				gdtestS = recoursegdS;
			}
			if(coursesHM.containsKey("A"+reschoolS+recoursenameS+gdtestS)) {
				retV = (Vector)coursesHM.get("A"+reschoolS+recoursenameS+gdtestS);
			} 
			if(retV == null) {
				retV = new Vector(1,1);
			}
			if(retV.isEmpty() && coursesHM.containsKey("A700"+recoursenameS+gdtestS)) {
				//fall back to the course filed under school 700
				retV = (Vector)coursesHM.get("A700"+recoursenameS+gdtestS);
			} 
			if(retV == null) {
				retV = new Vector(1,1);
			}
			if(retV.isEmpty() && coursesHM.containsKey("O"+reschoolS+recoursenameS+gdtestS)) {
				retV = (Vector)coursesHM.get("O"+reschoolS+recoursenameS+gdtestS);
			}
			if(retV == null) {
				retV = new Vector(1,1);
			}
			if(retV.isEmpty() && coursesHM.containsKey("O700"+recoursenameS+gdtestS)) {
				//fall back to the course filed under school 700
				retV = (Vector)coursesHM.get("O700"+recoursenameS+gdtestS);
			} 
		} catch(Exception getcrsvals) {
			//might have to see when this is happening
			System.out.println("<Course> "+recoursenameS+" : "+reschoolS+" : "+recoursegdS);
			getcrsvals.printStackTrace();
		}
		if(retV == null) {
			retV = new Vector(1,1);
		}
		return retV;
	}

/*****************************
 * ABOUT CLASS
 *****************************/	
	private class About extends Observable implements ActionListener, MouseListener {

		/**
		 * Help sub-menu dialog: Help and Terms of Use notify the frame, which runs those tasks,
		 * and Return only hides it.
		 */
		private JDialog me;
		private JFrame owner;
		private String[] buttons = {"Help","Terms of Use","Return"};
		private UIButton[] buttons_array = new UIButton[buttons.length];
		public About(JFrame frame) {
			me = new JDialog(frame,"Help Sub-Menu");
			owner = frame;

			JPanel main_pnl = (JPanel)me.getContentPane();
			main_pnl.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
			main_pnl.setLayout(new GridLayout(buttons.length,1,10,10));
			main_pnl.setBackground(greenColor);
			for(int i=0;i < buttons.length;i++) {
				buttons_array[i] = new UIButton(buttons[i]);
				buttons_array[i].setActionCommand(buttons[i]);
				buttons_array[i].setFocusPainted(false);
				buttons_array[i].setBackground(lightGreenColor);
				buttons_array[i].setPreferredSize(new Dimension(115,25));
				buttons_array[i].addActionListener(this);
				buttons_array[i].addMouseListener(this);
				main_pnl.add(buttons_array[i]);
			}
			// Closing by the window box is disabled; Return hides the dialog.
			me.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			me.setResizable(false);
			me.pack();
			me.setModal(false);
			me.setLocationRelativeTo(owner);
		}

		public void actionPerformed(ActionEvent e) {
			String command = e.getActionCommand();
			if(command.equals("Help")) {
				setChanged();
				notifyObservers("help");
			} else if(command.equals("Terms of Use")) {
				setChanged();
				notifyObservers("terms");
			} else if(command.equals("Return")) {
				me.setVisible(false);
			}
		}


		public void mouseClicked(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {
		}

		public void mouseEntered(MouseEvent e) {
			if(e.getComponent() instanceof UIButton) {
				e.getComponent().setBackground(yellowColor);
			}
		}

		public void mouseExited(MouseEvent e) {
			if(e.getComponent() instanceof UIButton) {
				e.getComponent().setBackground(lightGreenColor);
			}
		}

		public void setVisible(boolean value) {
			me.setVisible(value);
		}

		public void dispose() {
			me.dispose();
			me = null;
		}
	}
}
