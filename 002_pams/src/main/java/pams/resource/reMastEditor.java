/*
 * Builds the master schedule window, reads the sections through reMastEditorLogic and writes each
 * change back with SQL through dlink. The constructor checks permission, builds the screen and the
 * setup dialog, then either opens the setup or fires the setup's OK action directly. A cell click
 * reaches processResourceTableAction, which gets a value from a pick list (pick, sharing thisQuery
 * with the close listeners) or a prompt. changeCell then saves the column with SaveItem, and some
 * columns are copied to schedprd and blocks and checked for teacher or room clashes. trueSelRow,
 * thisQuery, thisDow and the teaFilled cache are shared with the listener classes, so they must
 * hold the right values before those listeners act.
 */
package pams.resource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import com.belbetec.PamsDataTypes.Types.PamsData;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.reMastEditorLogic;
import PamsCoreLib.sched.scCourseRecord;
import pams.Master;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.PAMSButton;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.getDistricts;
import pams.misc.manualReader;
import pams.misc.miscEmailMastSched;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scGetSponsorGrades;
import pams.sched.scShowDow;
import pams.sched.scShowList;
import pams.sched.scShowQuery;

/**
 * Master schedule editor: the sections (resource rows) of one school year, district and school,
 * or of the October copy (resourceoct), limited by the setup's grade and period ranges. Row 0 of
 * the table is the new section being entered (saved with "Save New"); a change to any other row
 * is saved at once. Clicking a cell picks or enters its value: course from the course list
 * (CRED and ST CODE come from the catalog), teacher from the employee (empsub) or human
 * resources (personalinfo/pesitpos) file as the setup chooses, period, room, seats, semesters,
 * days of the week (scShowDow), placement and remote site. Changes of a section's course,
 * teacher, period and room are copied to its students' schedule records and to the block
 * schedules holding it; changes of a remote section are e-mailed to the remote site. Counts
 * C1-C4 over the section's MAX show red, under the setup's minimum blue.
 */
public class reMastEditor extends JFrame {

    /**
     * Shown in the window title through getVersion.
     */
    private static final String VERSION = "1.0";

    /** The columns of the editor table (model order). */
    static final String[] HEADERS = {"REC", "DIS", "SCH", "SECT", "COURSE NAME", "GD", "CRED", "ST CODE", "PD", "NP",
        "STAFF", "STAFF ID", "RM", "MAX", "S1", "S2", "S3", "S4", "C1", "C2", "C3", "C4", "DOW", "TEAM", "LKS",
        "OBJFUNC", "SE PSC", "12 HR", "DS", "REM", "RDIS", "RSCH", "COMMENTS"};
    /**
     * Preferred pixel widths in HEADERS order. REC is 0 wide, so the record number stays in the
     * model without being seen; setTableModel sets the minimum width to 0 so this holds.
     */
    private static final int[] WIDTHS = {0, 30, 35, 60, 115, 25, 40, 65, 25, 25, 130, 60, 55, 35, 21, 21, 21, 21, 25,
        25, 25, 25, 50, 60, 30, 60, 45, 35, 25, 30, 35, 35, 150};
    /** The resource column saved from each editable table column. */
    private static final String[][] FIELDS = {{"SECT", "resection"}, {"COURSE NAME", "recourse"}, {"GD", "regrade"},
        {"PD", "reperiod"}, {"NP", "renumperiods"}, {"STAFF", "reteacher"}, {"STAFF ID", "restaffnum"},
        {"RM", "reroom"}, {"MAX", "remax"}, {"TEAM", "reteam"}, {"LKS", "relocks"}, {"OBJFUNC", "reobjfunct"},
        {"SE PSC", "reseplacesetting"}, {"12 HR", "retwelvehr"}, {"DS", "redistlearn"}, {"REM", "reisremote"},
        {"RDIS", "revocdistrict"}, {"RSCH", "revocschool"}, {"COMMENTS", "recomments"}};
    /** Resource columns holding numbers: a blank value is stored as null. */
    private static final String NUMBER_FIELDS = ",remax,reremotemax,regp1,regp2,regp3,regp4,";
    /**
     * Index k lines up with DAY_LETTERS.charAt(k), TIME_FIELDS[k] and DATE_FIELDS[k]; rowOf,
     * SaveNewData and sectionValue depend on that alignment.
     */
    private static final String[] DAY_FIELDS = {"remon", "retue", "rewed", "rethu", "refri", "resat"};
    /** Each day's start hour and minute, end hour and minute (as scShowDow saves them). */
    private static final String[][] TIME_FIELDS = {
        {"remonstarthour", "remonstartmin", "remonendhour", "remonendmin"},
        {"retuestarthour", "retuestartmin", "retuesendhour", "retuesendmin"},
        {"rewedstarthour", "rewedstartmin", "rewedendhour", "rewedendmin"},
        {"rethustarthour", "rethustartmin", "rethuendhour", "rethuendmin"},
        {"refristarthour", "refristartmin", "refriendhour", "refriendmin"},
        {"resatstarthour", "resatstartmin", "resatendhour", "resatendmin"}};
    /** Each day's first and last date (as scShowDow saves them). */
    private static final String[][] DATE_FIELDS = {{"redowmonstartdate", "redowmonenddate"},
        {"redowtuestartdate", "redowtueenddate"}, {"redowwedstartdate", "redowwedenddate"},
        {"redowthustartdate", "redowthuenddate"}, {"redowfristartdate", "redowfrienddate"},
        {"redowsatstartdate", "redowsatenddate"}};
    /** The day letters of the DOW column (scShowDow's: R is Thursday). */
    private static final String DAY_LETTERS = "MTWRFS";
    /**
     * Delay in milliseconds of the hover timer.
     */
    private static final int ONE_SECOND = 1000;

    /**
     * Supplies the connection and the default district and school, and is passed to pick lists,
     * dialogs and the remote e-mail.
     */
    Master master;
    /** This window; the close handlers hide and release it. */
    JFrame thisFrame;
    /**
     * Resource, courses, sponsor, blocks and schedprd are all read and written through this link;
     * staff reads use stafflink instead.
     */
    PCLDataLink dlink;
    /** Reads the employee files, locally or at the central office. */
    private DataLink stafflink;
    /**
     * Reads the sections and period list, counts students and formats the placement codes.
     */
    reMastEditorLogic rlogic;
    private Passport passport;
    /**
     * Set by checkPermission only when the workstation key matches. The editing methods enforce
     * Permit only while this is true.
     */
    boolean hasKP = false;
    /**
     * Starts as RW and is replaced by checkPermission; a value other than RW blocks changes only
     * when hasKP is set.
     */
    String Permit = "RW";
    /**
     * The secadd login name, sent with remote change e-mails.
     */
    private String lognameS = "";
    /**
     * Holds a message dialog only while it is constructed; message and testSemesterValue clear it
     * right after.
     */
    showDialog myDialog;
    /**
     * Non-null while help is open; the listener added in showHelp sets it back to null when the
     * help closes.
     */
    ApplicationHelpScreen appHelp;
    /**
     * Recorded by the window listener on minimize or deactivation; restoreinputscreens acts on
     * help only when it is set.
     */
    boolean washelpscreenactiveBool = false;
    /** Set when the window is minimized or loses focus; the hover task then stops. */
    boolean stoptimerBool = false;
    /**
     * Replaced on each restart and nulled by closeall; the previous timer is stopped first, so
     * only one updates the message line.
     */
    private Timer taskTimer;
    /**
     * Last cell under the pointer, in view positions from rowAtPoint and columnAtPoint, which give
     * -1 outside the table.
     */
    private int hoverRow = -1, hoverCol = -1;

    String title1S = "MASTER SCHEDULE EDITOR";
    String title2S = "OCTOBER MASTER SCHEDULE EDITOR";
    /**
     * syncStudentSchedules compares usedbasenameS with this name, so students' schedules change
     * only when the regular file is being edited.
     */
    String resodbasenameS = "resource";
    String octdbasenameS = "resourceoct";
    /** The table the editor reads and saves: resodbasenameS or octdbasenameS. */
    String usedbasenameS = "resource";

    // the setup
    /** The setup dialog while it is open (the OK handler drops it); setupWindow keeps it. */
    JDialog setupDial;
    /**
     * Built once by buildSetup and reused; closeall nulls it, so showSetup builds a new one if it
     * is needed again.
     */
    private JDialog setupWindow;
    JComboBox schoolYearCB = new JComboBox();
    JComboBox districtCB = new JComboBox();
    /**
     * School number of the setup; schoolChanged runs on Enter and when the field loses focus.
     */
    JTextField setupschT = new JTextField(5);
    private JLabel setupschnameL = new JLabel("");
    private JRadioButton useResoRB = new JRadioButton("Master Schedule", true);
    JRadioButton useOctResoRB = new JRadioButton("October Master Schedule", false);
    JComboBox fromGradeCB = new JComboBox();
    JComboBox toGradeCB = new JComboBox();
    JComboBox fromPeriodCB = new JComboBox();
    JComboBox toPeriodCB = new JComboBox();
    /** Counts under this minimum class size show blue. */
    JTextField MinValue = new JTextField("05", 3);
    /** The grade range of the course list. */
    JComboBox crsgdFromCB = new JComboBox();
    JComboBox crsgdToCB = new JComboBox();
    /**
     * Read each time readInCourses builds its SQL, so a change applies at the next course read.
     */
    JCheckBox inclobsR = new JCheckBox("Include obsolete courses", false);
    /**
     * Grouped with useempRB. readStaff tests only useempRB, so human resources is whatever is not
     * the employee file.
     */
    private JRadioButton usehrRB = new JRadioButton("Human Resources", true);
    JRadioButton useempRB = new JRadioButton("Employee (JStaff)", false);
    JRadioButton localRB = new JRadioButton("Local", true);
    /**
     * Its state is passed as the second argument of every stafflink.prepareStatement call,
     * choosing between central office and local records.
     */
    JRadioButton coipRB = new JRadioButton("Central Office", false);
    JRadioButton showteaschRB = new JRadioButton("Teachers of this school", true);
    JRadioButton showteasubsschRB = new JRadioButton("Teachers of this school + substitutes", false);
    JRadioButton showallschRB = new JRadioButton("All employees of this school", false);
    /**
     * readStaff adds no site or code condition for this choice, so every empsub row of the
     * district is listed.
     */
    JRadioButton showallwholeRB = new JRadioButton("All employees of the district", false);
    JRadioButton HRshowteaonlyschRB = new JRadioButton("Teachers (obj 113) of this school", true);
    JRadioButton HR111to119onlyschRB = new JRadioButton("Obj 111-119 of this school", false);
    JRadioButton HRshowallschRB = new JRadioButton("All positions of this school", false);
    /**
     * Falls to readStaff's last branch, a LIKE on the district followed by %.
     */
    JRadioButton HRshowalldistRB = new JRadioButton("All positions of the district", false);
    JRadioButton HRshowteasubsRB = new JRadioButton("Teachers + substitutes (obj 113, 123) of this school", false);
    /** Adds the district's vocational teachers (obj 113, function 1300) to any HR choice. */
    JCheckBox HRshowvocRB = new JCheckBox("Add vocational teachers", false);
    /** Only positions of the school year's contracts (pesitpos.schoolyr). */
    JCheckBox hrContractYrCBox = new JCheckBox("Contract year positions only", true);
    /** True while the setup is being built, so its combo boxes' events are ignored. */
    boolean setupClickedBool = false;
    /** True while the course grade limits are set from the school's grades. */
    boolean autosettingBool = false;
    /**
     * When true, readStaff keeps only positions of the contract year derived from schoolYearS, and
     * setFileOptions shows ", contract year".
     */
    boolean limitByYearBool = true;

    // what the setup chose
    String schoolYearS = "", schoolDistrictS = "", schoolNumberS = "", schoolNameS = "";
    String oldyearS = "", olddistrictS = "", oldschoolS = "";
    /**
     * Grade and period bounds passed to rereadResourceRecords; the defaults cover grades -1 to 12
     * and periods 00 to 99.
     */
    String FromGradeSet = "-1", ToGradeSet = "12", FromPeriodSet = "00", ToPeriodSet = "99";
    /**
     * The renderer compares counts with atoi of this text, so "05" means 5.
     */
    String currentMin = "05";
    /** The grade range of the course list. */
    String schlowgdS = "-1", schhighgdS = "99";

    // staff
    /** The staff list has been read for the current setup. */
    boolean teaFilled = false;
    /** The human resources positions were read (pesitposRS holds them). */
    boolean contractsReadBool = false;
    ResultSet pesitposRS;
    /**
     * Rows of {name, staff id, site, position} from readStaff, kept until setFileOptions clears
     * teaFilled.
     */
    private Vector teaV = new Vector();

    // the table
    JTable resourceTable = new JTable();
    /**
     * Wraps resoModel and is the model resourceTable shows, so cell and setCell read rows in the
     * order the user sees. Its editing flag is set by assignCourse and cleared by header clicks
     * and setTableModel.
     */
    TableSorter sorter1;
    private resoTableModel resoModel;
    Vector headV = new Vector(java.util.Arrays.asList(HEADERS));
    /**
     * Row the cell actions work on, -1 before any selection; the course table's click treats a
     * negative value as row 0.
     */
    int trueSelRow = -1;
    int selectedColumn = -1;
    /** The values of the row last clicked (getResourceValues). */
    String reSect = "", reTea = "", reCourse = "";
    private String reRec = "", reStaffId = "", rePd = "", reRoom = "", reGd = "";
    JLabel titleLabelL = new JLabel(" MASTER SCHEDULE");
    /**
     * Shows the section count, save results and the hover timer's cell text.
     */
    JLabel messageL = new JLabel("Ready");
    /**
     * Shows setFileOptions' summary of the staff and course choices.
     */
    private JLabel optionsL = new JLabel("");

    // courses
    private Vector coursesV = new Vector();
    /**
     * Shows coursesV; releasing the mouse on a row assigns that course to the selected section.
     */
    private JTable courseTable = new JTable();
    private JScrollPane courseScroll = new JScrollPane();
    scCourseRecord currentCourse;

    // the pick lists
    scShowQuery thisQuery;
    scShowList thisList;
    /**
     * Non-null only while editDow runs; its close and cancel listeners and closeall refer to it.
     */
    scShowDow thisDow;
    /** The days and times scShowDow gives for the new row (row 0). */
    private String[][] newDowA = new String[6][];
    /** How many sections the last save made. */
    int copyCount = 0;
    /**
     * Section numbers written by the last SaveNewData; showSaveCopies selects the last one.
     */
    private Vector savedSectsV = new Vector();

    Color GoldC = new Color(255, 204, 0);
    Color ltBlue = new Color(204, 255, 255);
    Color ltGreen = new Color(204, 255, 204);
    /**
     * Background of the title bar and of every setup row built by row.
     */
    private Color panelbg = new Color(102, 153, 153);

    /** The school of this workstation; the setup opens first. */
    public reMastEditor(Master m) {
        // Empty year, district and school make the other constructor fall back to the SysFile year
        // and the master's district and school, and let checkPermission replace them with the
        // login's.
        this(m, "", "", "", false);
    }

    /**
     * The master schedule of the year, district and school; with showBool the sections are shown
     * at once (the setup's other choices at their defaults), else the setup opens with them.
     */
    public reMastEditor(Master m, String year, String district, String school, boolean showBool) {
        master = m;
        // The same object as this; message and the window listener reach the frame through it, and
        // the close handler nulls it.
        thisFrame = this;
        setTitle(title1S + "   File: reMastEditor.java  " + getVersion());
        // The PCL link and reMastEditorLogic share Master's single connection.
        dlink = new PCLDataLink(Master.getConnection());
        stafflink = new DataLink(m);
        rlogic = new reMastEditorLogic(Master.getConnection());
        passport = new Passport();
        SysFile sf = new SysFile(m);
        // nz trims, so null, "" and spaces all count as not given and take the default.
        schoolYearS = nz(year).equals("") ? nz(sf.getSchoolYear()) : nz(year);
        schoolDistrictS = nz(district).equals("") ? nz(m.getDistrict()) : nz(district);
        schoolNumberS = nz(school).equals("") ? nz(m.getSchool()) : nz(school);
        // The flags say whether the district and school came from defaults; only then may the
        // login's own school or district replace them.
        if (!checkPermission(nz(district).equals(""), nz(school).equals(""))) {
            // Returning here leaves the frame unbuilt and never shown; only the denial window
            // appears.
            return;
        }
        // The screen comes before the setup so the table, labels and course list exist when the OK
        // action runs or schoolChanged updates the setup.
        buildScreen();
        buildSetup();
        setVisible(true);
        if (showBool) {
            // Runs the setup's OK action with the setup's default choices, as if OK had been
            // clicked, so the sections load without the dialog.
            new ReMastEditorOkListener(this).actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "OK"));
        } else {
            // The setup dialog is modeless (buildSetup passes false), so the constructor returns
            // while it is still open.
            setupDial.setVisible(true);
        }
    }

    public String getVersion() {
        return VERSION;
    }

    /** The user's permission for the master schedule; false (and a notice) when none. */
    private boolean checkPermission(boolean setDistrict, boolean setSchool) {
        // The passport's RW value is the result for every user whose workstation key does not
        // match.
        Permit = passport.getString("permission_RW");
        // Only a workstation key equal to permission_Y goes through secadd; every other user is
        // accepted with the default permit.
        if (!master.pk.equalsIgnoreCase(passport.getString("permission_Y"))) {
            return true;
        }
        hasKP = true;
        // secadd gives the pass type, the login name and, when set, a school and district for the
        // login.
        secadd sa = new secadd(master, passport.getString("ScheduleDBoard"), "Master Schedule Editor");
        Permit = nz(sa.passType);
        lognameS = nz(sa.login);
        if (setSchool && !nz(sa.schoolNumberS).equals("")) {
            schoolNumberS = nz(sa.schoolNumberS);
        }
        if (setDistrict && !nz(sa.schoolDistrictS).equals("")) {
            schoolDistrictS = nz(sa.schoolDistrictS);
        }
        // Any pass type but permission_NA opens the editor; changes later also require exactly RW.
        if (!Permit.equals(passport.getString("permission_NA"))) {
            return true;
        }
        // The denial gets its own small window and close listener because the editor frame is
        // never shown.
        JDialog messWindow = new JDialog();
        messWindow.getContentPane().add(new JLabel(passport.getString("permsDenied"), JLabel.CENTER));
        messWindow.addWindowListener(new ReMastEditorMessWindowListener(this));
        messWindow.setBounds(150, 250, 500, 60);
        messWindow.setVisible(true);
        return false;
    }

    /** The window: title and buttons, the course list and the sections, the message line. */
    private void buildScreen() {
        Container pane = getContentPane();
        pane.setLayout(new BorderLayout());
        JPanel north = new JPanel(new BorderLayout());
        north.setBackground(panelbg);
        titleLabelL.setForeground(Color.white);
        north.add(titleLabelL, BorderLayout.WEST);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.setBackground(panelbg);
        PAMSButton setupB = new PAMSButton("Setup", "Choose the school, year and ranges");
        PAMSButton saveB = new PAMSButton("Save New", "Save the new section entered in the first row");
        PAMSButton clearB = new PAMSButton("Clear New", "Empty the first row");
        PAMSButton deleteB = new PAMSButton("Delete", "Delete the selected section");
        PAMSButton findB = new PAMSButton("Find", "Find a section, course or teacher");
        PAMSButton countB = new PAMSButton("Recount", "Count the students of each section again");
        PAMSButton printB = new PAMSButton("Print", "Print the master schedule");
        PAMSButton helpB = new PAMSButton("Help", "Help for the master schedule editor");
        PAMSButton quitB = new PAMSButton("Quit", "Close the master schedule editor");
        buttons.add(setupB);
        buttons.add(saveB);
        buttons.add(clearB);
        buttons.add(deleteB);
        buttons.add(findB);
        buttons.add(countB);
        buttons.add(printB);
        buttons.add(helpB);
        buttons.add(quitB);
        north.add(buttons, BorderLayout.EAST);
        pane.add(north, BorderLayout.NORTH);

        // One section at a time: trueSelRow and every action act on a single row.
        resourceTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With auto-resize off, WIDTHS decides each column's width and the table scrolls sideways.
        resourceTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        resourceTable.getTableHeader().setReorderingAllowed(false);
        // Covers every Object column. S1-S4 and REM still draw as check boxes because
        // resoTableModel reports Boolean for them and JTable keeps its own Boolean renderer.
        resourceTable.setDefaultRenderer(Object.class, new countRenderer());
        // This listener receives headV to find columns by name, and it decides which clicks reach
        // processResourceTableAction.
        resourceTable.addMouseListener(new ReMastEditorResourceTableMouseListener(this, headV));
        // Only records the cell under the pointer; the timer started by restarttaskperformertimer
        // reads it once a second.
        resourceTable.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent me) {
                hoverRow = resourceTable.rowAtPoint(me.getPoint());
                hoverCol = resourceTable.columnAtPoint(me.getPoint());
            }
        });
        // a header click ends the cell editing state, so the sorter sorts again
        resourceTable.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                if (sorter1 != null) {
                    sorter1.editing = false;
                }
            }
        });
        // An empty model first, so the table and its column widths exist before any setup has been
        // chosen.
        setTableModel(new Vector());
        courseTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        courseTable.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent me) {
                // courseTable has no sorter, so its view row indexes coursesV directly.
                int r = courseTable.getSelectedRow();
                if (r > -1) {
                    // Before any row is chosen, the course goes into row 0, the new section.
                    assignCourse(trueSelRow < 0 ? 0 : trueSelRow, (Vector) coursesV.elementAt(r));
                }
            }
        });
        courseScroll.setViewportView(courseTable);
        courseScroll.setBorder(BorderFactory.createTitledBorder("Courses (click to set the selected row's course)"));
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, courseScroll, new JScrollPane(resourceTable));
        split.setDividerLocation(260);
        pane.add(split, BorderLayout.CENTER);
        JPanel south = new JPanel(new GridLayout(2, 1));
        south.add(messageL);
        south.add(optionsL);
        pane.add(south, BorderLayout.SOUTH);

        setupB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showSetup();
            }
        });
        saveB.addActionListener(new ReMastEditorSaveListener(this));
        clearB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clearNewRow();
            }
        });
        deleteB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                deleteSection();
            }
        });
        findB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                findSection();
            }
        });
        countB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                recount();
            }
        });
        printB.addActionListener(new ReMastEditorPrintListener(this));
        helpB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showHelp();
            }
        });
        quitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Quit sends a WINDOW_CLOSING event, so it takes the same path as the title bar's
                // close button.
                dispatchEvent(new WindowEvent(reMastEditor.this, WindowEvent.WINDOW_CLOSING));
            }
        });
        // The frame closes nothing itself; ReMastEditorWindowListener runs closeall and then
        // disposes it.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new ReMastEditorWindowListener(this));
        setSize(1200, 700);
    }

    /** The setup dialog: school, file, ranges, the course list's grades and the staff file. */
    private void buildSetup() {
        setupClickedBool = true;
        // Modeless and owned by the editor; setupDial and setupWindow point at the same dialog.
        setupWindow = new JDialog(this, "Master Schedule Setup", false);
        setupDial = setupWindow;
        JPanel p = new JPanel(new GridLayout(0, 1));
        p.setBackground(panelbg);

        Vector years = new Vector();
        // The year list holds the current year, then the next, then every year in resource, newest
        // first. addYear drops duplicates and anything not four characters long.
        addYear(years, schoolYearS);
        addYear(years, nextYear(schoolYearS));
        try {
            // Years always come from resource, whichever file is later chosen.
            ResultSet rs = dlink.executeQuery("select distinct reyear from resource order by reyear desc");
            while (rs.next()) {
                addYear(years, nz(rs.getString(1)));
            }
            // Closing the statement also closes its result set.
            rs.getStatement().close();
        } catch (Exception readyears) {
            System.out.println("reMastEditor: reading the years: " + readyears);
        }
        for (int i = 0; i < years.size(); i++) {
            schoolYearCB.addItem(years.elementAt(i));
        }
        // A non-editable combo box keeps its current selection when the item is not in its list.
        schoolYearCB.setSelectedItem(schoolYearS);
        // The current district is added first when the year's list lacks it, so it can always be
        // selected.
        Vector dists = new getDistricts(schoolYearS).getDistricts();
        if (!dists.contains(schoolDistrictS)) {
            districtCB.addItem(schoolDistrictS);
        }
        for (int i = 0; i < dists.size(); i++) {
            districtCB.addItem(nz((String) dists.elementAt(i)));
        }
        districtCB.setSelectedItem(schoolDistrictS);
        setupschT.setText(schoolNumberS);
        p.add(row(new Component[] {new JLabel("Year"), schoolYearCB, new JLabel("District"), districtCB,
            new JLabel("School"), setupschT, setupschnameL}));
        ButtonGroup fileG = new ButtonGroup();
        fileG.add(useResoRB);
        fileG.add(useOctResoRB);
        p.add(row(new Component[] {new JLabel("File"), useResoRB, useOctResoRB}));

        // Two-character grade codes with -1 first; the same list fills the section grade range and
        // the course list range.
        String[] grades = {"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
        for (int i = 0; i < grades.length; i++) {
            fromGradeCB.addItem(grades[i]);
            toGradeCB.addItem(grades[i]);
            crsgdFromCB.addItem(grades[i]);
            crsgdToCB.addItem(grades[i]);
        }
        toGradeCB.setSelectedItem("12");
        crsgdToCB.setSelectedItem("12");
        // Period 00 is added by hand ahead of the periods from reMastEditorLogic.
        fromPeriodCB.addItem("00");
        toPeriodCB.addItem("00");
        Vector pds = reMastEditorLogic.getClass99Periods().get_ROWS();
        for (int i = 0; i < pds.size(); i++) {
            fromPeriodCB.addItem(pds.elementAt(i));
            toPeriodCB.addItem(pds.elementAt(i));
        }
        // The first item added, 00, is already selected, so toPeriodCB stays on 00 when no 99
        // period is listed.
        toPeriodCB.setSelectedItem("99");
        p.add(row(new Component[] {new JLabel("Grades"), fromGradeCB, new JLabel("to"), toGradeCB,
            new JLabel("Periods"), fromPeriodCB, new JLabel("to"), toPeriodCB,
            new JLabel("Minimum class size"), MinValue}));
        // Added after the items, so filling the lists fires nothing to them. schoolChanged later
        // selects items with autosettingBool set, letting these listeners tell automatic changes
        // from the user's.
        crsgdFromCB.addActionListener(new ReMastEditorCourseGradeFromListener(this));
        crsgdToCB.addActionListener(new ReMastEditorCourseGradeToListener(this));
        p.add(row(new Component[] {new JLabel("Course list grades"), crsgdFromCB, new JLabel("to"), crsgdToCB, inclobsR}));

        ButtonGroup srcG = new ButtonGroup();
        srcG.add(usehrRB);
        srcG.add(useempRB);
        ButtonGroup locG = new ButtonGroup();
        locG.add(localRB);
        locG.add(coipRB);
        p.add(row(new Component[] {new JLabel("Staff file"), usehrRB, useempRB, new JLabel("   Records"), localRB, coipRB}));
        ButtonGroup hrG = new ButtonGroup();
        hrG.add(HRshowteaonlyschRB);
        hrG.add(HR111to119onlyschRB);
        hrG.add(HRshowallschRB);
        hrG.add(HRshowalldistRB);
        hrG.add(HRshowteasubsRB);
        p.add(row(new Component[] {new JLabel("HR"), HRshowteaonlyschRB, HR111to119onlyschRB, HRshowteasubsRB}));
        p.add(row(new Component[] {new JLabel("HR"), HRshowallschRB, HRshowalldistRB, HRshowvocRB, hrContractYrCBox}));
        ButtonGroup empG = new ButtonGroup();
        empG.add(showteaschRB);
        empG.add(showteasubsschRB);
        empG.add(showallschRB);
        empG.add(showallwholeRB);
        p.add(row(new Component[] {new JLabel("Employee"), showteaschRB, showteasubsschRB, showallschRB, showallwholeRB}));

        PAMSButton okB = new PAMSButton("OK", "Show the master schedule");
        PAMSButton cancelB = new PAMSButton("Cancel", "Close the setup");
        okB.addActionListener(new ReMastEditorOkListener(this));
        // Cancel only hides the setup; its choices stay and nothing is read again.
        cancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setupWindow.setVisible(false);
            }
        });
        p.add(row(new Component[] {okB, cancelB}));
        // The school name and course grade range follow the typed school number on both focus loss
        // and Enter.
        setupschT.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent fe) {
                schoolChanged();
            }
        });
        setupschT.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                schoolChanged();
            }
        });
        // Shared by the year and district boxes; the flag keeps setup-building events from running
        // schoolChanged.
        ActionListener changed = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (!setupClickedBool) {
                    schoolChanged();
                }
            }
        };
        schoolYearCB.addActionListener(changed);
        districtCB.addActionListener(changed);
        setupWindow.getContentPane().add(p);
        setupWindow.pack();
        setupWindow.setLocation(100, 100);
        // Cleared before the final schoolChanged, so later year and district changes update the
        // setup.
        setupClickedBool = false;
        // Fills the school name and the course grade range for the starting school.
        schoolChanged();
    }

    private JPanel row(Component[] cs) {
        JPanel r = new JPanel(new FlowLayout(FlowLayout.LEFT));
        r.setBackground(panelbg);
        for (int i = 0; i < cs.length; i++) {
            // Only labels, radio buttons and check boxes get white text on the panel colour; combo
            // boxes, fields and buttons keep their own look.
            if (cs[i] instanceof JLabel || cs[i] instanceof JRadioButton || cs[i] instanceof JCheckBox) {
                cs[i].setForeground(Color.white);
                cs[i].setBackground(panelbg);
            }
            r.add(cs[i]);
        }
        return r;
    }

    private static void addYear(Vector years, String y) {
        // Four characters only, so "2324" is kept while "" from a failed nextYear is dropped.
        if (y.length() == 4 && !years.contains(y)) {
            years.add(y);
        }
    }

    /** "2324" gives "2425". */
    private static String nextYear(String y) {
        try {
            // Example: "0809" gives a = 9 and b = 10, so "09" + "10" = "0910".
            int a = Integer.parseInt(y.substring(0, 2)) + 1;
            int b = Integer.parseInt(y.substring(2, 4)) + 1;
            return (a < 10 ? "0" : "") + (a % 100) + (b % 100 < 10 ? "0" : "") + (b % 100);
        } catch (Exception e) {
            // Short or non-numeric text gives "", which addYear ignores.
            return "";
        }
    }

    /**
     * The school of the setup changed: shows its name and sets the course list's grade range to
     * the grades the school teaches (sponsor).
     */
    private void schoolChanged() {
        // Reads the setup's fields, not schoolYearS and the other chosen values, so the name shown
        // matches what is typed before OK.
        String sch = setupschT.getText().trim();
        String year = schoolYearCB.getSelectedItem() == null ? "" : schoolYearCB.getSelectedItem().toString().trim();
        String dist = districtCB.getSelectedItem() == null ? "" : districtCB.getSelectedItem().toString().trim();
        try {
            setupschnameL.setText(nz(new PamsCoreLib.misc.PCLGetSchoolName(Master.getConnection()).GetSchoolName(year, sch, dist)));
            Vector gds = new scGetSponsorGrades(master).getsponsorgrades(year, dist, sch);
            // The first and last grades become the course list's low and high; with none found,
            // the previous range stays.
            if (gds != null && gds.size() > 0) {
                autosettingBool = true;
                crsgdFromCB.setSelectedItem(gds.firstElement().toString());
                crsgdToCB.setSelectedItem(gds.lastElement().toString());
                schlowgdS = gds.firstElement().toString();
                schhighgdS = gds.lastElement().toString();
            }
        } catch (Exception e) {
            System.out.println("reMastEditor: school grades: " + e);
        } finally {
            // In finally, so the flag is cleared even when a lookup throws and later user changes
            // are not taken as automatic.
            autosettingBool = false;
        }
    }

    /** Opens the setup again with the current choices. */
    void showSetup() {
        // After closeall has nulled it, a new setup is built.
        if (setupWindow == null) {
            buildSetup();
        }
        setupDial = setupWindow;
        setupDial.setVisible(true);
    }

    /**
     * Takes the setup's staff file choices: a new school or file means the staff list is read
     * again. Shows the choices on the message line.
     */
    void setFileOptions() {
        // Forces readStaff to run again at the next staff pick, since the school or staff choices
        // may have changed.
        teaFilled = false;
        contractsReadBool = false;
        pesitposRS = null;
        String staffS;
        if (useempRB.isSelected()) {
            staffS = "Employee (JStaff): " + selectedText(new JRadioButton[] {showteaschRB, showteasubsschRB, showallschRB, showallwholeRB});
        } else {
            staffS = "Human Resources: " + selectedText(new JRadioButton[] {HRshowteaonlyschRB, HR111to119onlyschRB,
                HRshowallschRB, HRshowalldistRB, HRshowteasubsRB}) + (HRshowvocRB.isSelected() ? " + vocational" : "")
                + (limitByYearBool ? ", contract year" : "");
        }
        optionsL.setText("Staff: " + staffS + "   Records: " + (coipRB.isSelected() ? "Central Office" : "Local")
            + "   Courses: grades " + schlowgdS + " to " + schhighgdS + (inclobsR.isSelected() ? ", obsolete included" : ""));
    }

    private static String selectedText(JRadioButton[] bs) {
        for (int i = 0; i < bs.length; i++) {
            if (bs[i].isSelected()) {
                return bs[i].getText();
            }
        }
        return "";
    }

    // ----------------------------------------------------------------------------------------
    // reading and showing the sections

    /**
     * Reads the sections of the setup's school, year and ranges from the file in use and shows
     * them under the new row; selects the row of section findsectS, else row selrowI.
     */
    void getShowMschedRecs(String findsectS, int selrowI, boolean showwaitBool) {
        // Quiet reloads after a save, delete or recount pass false, so no wait window flashes.
        DisplayMessage dm = showwaitBool ? new DisplayMessage("Reading the master schedule, please wait...") : null;
        Vector rows = new Vector();
        // Row 0 is always the blank new row, so sections start at row 1 even when the read fails.
        rows.add(newRow());
        try {
            // The catalog is read once per reload and looked up for each section by course and
            // grade.
            HashMap catalog = readCatalogInfo();
            // The school goes in already quoted, and rows come back ordered by period, course and
            // section.
            PamsData pd = rlogic.rereadResourceRecords(false, usedbasenameS, "'" + schoolNumberS + "'", true, schoolYearS,
                schoolDistrictS, FromGradeSet, ToGradeSet, FromPeriodSet, ToPeriodSet, false, "*", false, dlink,
                "reperiod, recourse, resection", null);
            // Element 0 is the ResultSet, or null with element 1 holding the error text, which is
            // rethrown so the catch shows it.
            ResultSet rs = (ResultSet) pd.get_ROWS().elementAt(0);
            if (rs == null) {
                throw new SQLException(pd.get_ROWS().elementAt(1).toString());
            }
            // The names of the columns the file has; get returns "" for any it lacks, so resource
            // and resourceoct read the same way.
            HashSet cols = columns(rs.getMetaData());
            while (rs.next()) {
                rows.add(rowOf(rs, cols, catalog));
            }
            rs.getStatement().close();
        } catch (Exception readreso) {
            readreso.printStackTrace();
            message("Problem reading the master schedule.\n\nERROR:\n\n" + readreso);
        } finally {
            if (dm != null) {
                dm.setVisible(false);
                dm.dispose();
            }
        }
        // Runs after an error too, so the table shows whatever rows were read before it.
        setTableModel(rows);
        int sel = -1;
        // Starts at 1 to skip the new row and runs only for a non-blank findsectS; if a number
        // appears twice, the last match wins.
        for (int r = 1; r < resourceTable.getRowCount() && !nz(findsectS).equals(""); r++) {
            if (cell(r, "SECT").equals(findsectS.trim())) {
                sel = r;
            }
        }
        // selrowI is used only when no section matched and it is inside the new row count.
        if (sel < 0 && selrowI >= 0 && selrowI < resourceTable.getRowCount()) {
            sel = selrowI;
        }
        if (sel >= 0) {
            selectRow(sel);
        }
        // The count leaves out the new row.
        messageL.setText((rows.size() - 1) + " sections   " + usedbasenameS);
    }

    /** Puts the rows into the table's model (behind a sorter that keeps the new row on top). */
    private void setTableModel(Vector rows) {
        // The first call builds the model and sorter; later calls refill the same model, so the
        // sorter and its header listener stay attached.
        if (resoModel == null) {
            resoModel = new resoTableModel(rows, headV);
            sorter1 = new TableSorter(resoModel);
            sorter1.sortFirstRowBool = false;
            resourceTable.setModel(sorter1);
            sorter1.addMouseListenerToHeaderInTable(resourceTable);
        } else {
            // Ends the sorter's editing state so the refilled rows are sorted.
            sorter1.editing = false;
            // setDataVector rebuilds the columns, so the widths below must be set again after
            // every refill.
            resoModel.setDataVector(rows, headV);
        }
        // Bound by both counts, so neither the columns nor WIDTHS is indexed past its end.
        for (int i = 0; i < resourceTable.getColumnCount() && i < WIDTHS.length; i++) {
            TableColumn c = resourceTable.getColumnModel().getColumn(i);
            c.setMinWidth(0);
            c.setPreferredWidth(WIDTHS[i]);
            c.setWidth(WIDTHS[i]);
        }
    }

    private void selectRow(int r) {
        resourceTable.setRowSelectionInterval(r, r);
        resourceTable.scrollRectToVisible(resourceTable.getCellRect(r, 0, true));
        // r is a row of the sorted view; cell and setCell read through the sorter with the same
        // index.
        trueSelRow = r;
    }

    /** The empty row for a new section of the setup's district and school. */
    private Vector newRow() {
        Vector v = new Vector();
        for (int i = 0; i < HEADERS.length; i++) {
            String h = HEADERS[i];
            // The remote site starts as the section's own district and school.
            if (h.equals("DIS") || h.equals("RDIS")) {
                v.add(schoolDistrictS);
            } else if (h.equals("SCH") || h.equals("RSCH")) {
                v.add(schoolNumberS);
            } else if (h.matches("S[1-4]") || h.equals("REM")) {
                v.add(Boolean.FALSE);
            } else if (h.equals("12 HR")) {
                v.add("N");
            } else {
                v.add("");
            }
        }
        // Days and times picked for the previous new row are dropped with it.
        newDowA = new String[6][];
        return v;
    }

    /** One section as a table row. */
    private Vector rowOf(ResultSet rs, HashSet cols, HashMap catalog) throws SQLException {
        Vector v = new Vector();
        // The key is the course name, a bar and the grade as a number, e.g. "ALGEBRA|9" for grade
        // "09"; a non-numeric grade gives -99 and matches nothing.
        String[] info = (String[]) catalog.get(get(rs, cols, "recourse") + "|" + atoi(get(rs, cols, "regrade"), -99));
        for (int i = 0; i < HEADERS.length; i++) {
            String h = HEADERS[i];
            if (h.equals("REC")) {
                v.add(get(rs, cols, "recnum"));
            } else if (h.equals("DIS")) {
                v.add(get(rs, cols, "redistrict"));
            } else if (h.equals("SCH")) {
                v.add(get(rs, cols, "reschool"));
            } else if (h.equals("CRED")) {
                v.add(info == null ? "" : info[0]);
            } else if (h.equals("ST CODE")) {
                v.add(info == null ? "" : info[1]);
            } else if (h.matches("S[1-4]")) {
                // S1 reads resemester; S2-S4 read resemester2 to resemester4.
                v.add(Boolean.valueOf(isYes(get(rs, cols, "resemester" + (h.equals("S1") ? "" : h.substring(1))))));
            } else if (h.matches("C[1-4]")) {
                String c = get(rs, cols, "regp" + h.substring(1));
                // A blank count shows 0 so the renderer has a number to compare.
                v.add(c.equals("") ? "0" : num(c));
            } else if (h.equals("DOW")) {
                String d = "";
                // Example: remon, rewed and rethu set to Y give "MWR".
                for (int k = 0; k < DAY_FIELDS.length; k++) {
                    if (isYes(get(rs, cols, DAY_FIELDS[k]))) {
                        d += DAY_LETTERS.charAt(k);
                    }
                }
                v.add(d);
            } else if (h.equals("REM")) {
                v.add(Boolean.valueOf(isYes(get(rs, cols, "reisremote"))));
            } else if (h.equals("RDIS") || h.equals("RSCH")) {
                // a blank site of record is the section's own site
                String site = get(rs, cols, field(h));
                v.add(site.equals("") ? get(rs, cols, h.equals("RDIS") ? "redistrict" : "reschool") : site);
            } else {
                v.add(get(rs, cols, field(h)));
            }
        }
        return v;
    }

    /** Course name|grade to {credit, state code} of the district's and the school's catalog. */
    private HashMap readCatalogInfo() throws SQLException {
        HashMap hm = new HashMap();
        // School 700 rows are the district's catalog. Ordering by (coschool = ?) puts them first
        // because false sorts before true, so the school's row overwrites the district's in the
        // map.
        PreparedStatement ps = dlink.prepareStatement("select cocorlocal, " + NUM_GRADE + " as gd, cocredit, cocorcode"
            + " from courses where codistrict = ? and coschool in (?, '700') order by (coschool = ?) , recnum");
        try {
            ps.setString(1, schoolDistrictS);
            ps.setString(2, schoolNumberS);
            ps.setString(3, schoolNumberS);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // the school's own course is read last and wins
                hm.put(nz(rs.getString(1)) + "|" + rs.getInt(2), new String[] {nz(rs.getString(3)), nz(rs.getString(4))});
            }
        } finally {
            ps.close();
        }
        return hm;
    }

    /** courses.cogdfrom as a number whatever its column type (-99 when it holds none). */
    private static final String NUM_GRADE = "(case when trim(cogdfrom::text) ~ '^-?[0-9]+$' then trim(cogdfrom::text)::integer else -99 end)";

    /**
     * Reads the course list: the courses of the school and of the district (school 700) in the
     * setup's course grade range, obsolete ones (comment "O") only when asked; the school's own
     * course wins over the district's of the same name and grade.
     */
    void readInCourses() {
        coursesV = new Vector();
        HashMap seen = new HashMap();
        try {
            // Any comment containing O excludes a course unless obsolete ones are included; null
            // comments are kept. The order puts the school's row before the district's ('700'
            // compares false first), so the seen check keeps the school's.
            PreparedStatement ps = dlink.prepareStatement("select cocorlocal, " + NUM_GRADE + " as gd, cocredit, cocorcode,"
                + " coschool from courses where codistrict = ? and coschool in (?, '700') and " + NUM_GRADE + " between ? and ?"
                + (inclobsR.isSelected() ? "" : " and (cocomm is null or cocomm not like '%O%')")
                + " order by cocorlocal, gd, (coschool = '700')");
            try {
                ps.setString(1, schoolDistrictS);
                ps.setString(2, schoolNumberS);
                // Falls back to -1 and 99 when the range text has no leading number.
                ps.setInt(3, atoi(schlowgdS, -1));
                ps.setInt(4, atoi(schhighgdS, 99));
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    String crs = nz(rs.getString(1));
                    int g = rs.getInt(2);
                    // Grades 0-9 get a leading zero to match the section GD text, e.g. 7 gives
                    // "07"; -1 stays "-1".
                    String gd = (g >= 0 && g < 10 ? "0" : "") + g;
                    // Blank names are skipped, and so is a later row with the same name and grade.
                    if (crs.equals("") || seen.containsKey(crs + "|" + gd)) {
                        continue;
                    }
                    seen.put(crs + "|" + gd, "");
                    Vector r = new Vector();
                    r.add(crs);
                    r.add(gd);
                    r.add(nz(rs.getString(3)));
                    r.add(nz(rs.getString(4)));
                    r.add(nz(rs.getString(5)));
                    coursesV.add(r);
                }
            } finally {
                ps.close();
            }
        } catch (Exception readcrs) {
            readcrs.printStackTrace();
            message("Problem reading the course catalog.\n\nERROR:\n\n" + readcrs);
        }
    }

    /** Shows the course list read by readInCourses. */
    void newCourseTable() {
        Vector h = new Vector();
        h.add("COURSE");
        h.add("GD");
        h.add("CRED");
        h.add("ST CODE");
        h.add("SCH");
        // Read-only: a click only picks a course.
        courseTable.setModel(new DefaultTableModel(coursesV, h) {
            public boolean isCellEditable(int r, int c) {
                return false;
            }
        });
        // One width for each of the five columns named above.
        int[] w = {110, 25, 35, 60, 30};
        for (int i = 0; i < w.length; i++) {
            courseTable.getColumnModel().getColumn(i).setPreferredWidth(w[i]);
        }
        courseScroll.setViewportView(courseTable);
    }

    // ----------------------------------------------------------------------------------------
    // the table's columns and cells

    /**
     * The number of the column named colnameS: its place in hV (the model's columns) when
     * useheadersBool, else its place among tbl's shown columns; -1 when there is none.
     */
    int getresoColNumber(boolean useheadersBool, String colnameS, JTable tbl, Vector hV) {
        String name = nz(colnameS);
        // With headers, the result is a place in hV, the model's columns; without, it is a place
        // among tbl's shown names. Example: SECT gives 3 from HEADERS.
        if (useheadersBool && hV != null) {
            for (int i = 0; i < hV.size(); i++) {
                if (nz(String.valueOf(hV.elementAt(i))).equals(name)) {
                    return i;
                }
            }
            return -1;
        }
        for (int i = 0; tbl != null && i < tbl.getColumnCount(); i++) {
            if (nz(tbl.getColumnName(i)).equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The text of a cell of the shown table ("" when empty). */
    private String cell(int row, String name) {
        // The column is looked up by its HEADERS name on every call, and the text is trimmed.
        Object o = resourceTable.getModel().getValueAt(row, getresoColNumber(true, name, resourceTable, headV));
        return o == null ? "" : o.toString().trim();
    }

    private void setCell(int row, String name, Object value) {
        resourceTable.getModel().setValueAt(value, row, getresoColNumber(true, name, resourceTable, headV));
    }

    /** Keeps the values of the row (section, teacher, course, ...) for the actions on it. */
    void getResourceValues(int row) {
        reRec = cell(row, "REC");
        reSect = cell(row, "SECT");
        reTea = cell(row, "STAFF");
        reStaffId = cell(row, "STAFF ID");
        reCourse = cell(row, "COURSE NAME");
        reGd = cell(row, "GD");
        rePd = cell(row, "PD");
        reRoom = cell(row, "RM");
    }

    /** The resource column of a table column. */
    private static String field(String header) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (FIELDS[i][0].equals(header)) {
                return FIELDS[i][1];
            }
        }
        // Headers without a saved column (REC, DIS, SCH, CRED, ST CODE, S1-S4, C1-C4, DOW) give
        // "", which SaveItem refuses.
        return "";
    }

    /**
     * The click on a cell that has no action of its own in the table's mouse handler: picks or
     * asks for the new value. The new row only takes it; a saved section saves it at once.
     */
    void processResourceTableAction(int col) {
        // Works on trueSelRow rather than a row argument, so trueSelRow must be set before this is
        // called.
        int row = trueSelRow;
        String h = String.valueOf(headV.elementAt(col));
        // The record number, site and counts are never changed here.
        if (h.equals("REC") || h.equals("DIS") || h.equals("SCH") || h.matches("C[1-4]")) {
            return;
        }
        // Checked after the fixed columns, so users without RW get no notice when clicking those.
        if (hasKP && !Permit.equals("RW")) {
            message("You do not have permission to change this file");
            return;
        }
        String old = cell(row, h);
        String value = null;
        if (h.equals("SECT")) {
            // A saved section keeps its number because SaveItem and the student and block updates
            // find it by that number.
            if (row > 0) {
                message("The section number of a saved section can not be changed.");
                return;
            }
            value = JOptionPane.showInputDialog(this, "Section number (leave blank to make the next one):", old);
            // Cancel gives null and leaves the cell. An empty answer makes InstallSectionNumber
            // put the next free number in the cell.
            if (value != null && value.trim().equals("")) {
                InstallSectionNumber(row, true, cell(row, "DIS"), cell(row, "SCH"), isYes(cell(row, "REM")));
                return;
            }
        } else if (h.equals("COURSE NAME") || h.equals("GD")) {
            if (coursesV.size() == 0) {
                message("No courses were found for the course list's grades.");
                return;
            }
            // Course and grade come together from one pick; assignCourse sets both.
            Vector a = pick("Select Course", "COURSE,GD,CRED,ST CODE,SCH", coursesV, new ReMastEditorCourseQueryWindowListener(this), 0);
            if (a != null) {
                assignCourse(row, a);
            }
            return;
        } else if (h.equals("PD")) {
            Vector pds = new Vector();
            // 00 is offered first, as in the setup's period lists.
            pds.add(row1("00"));
            Vector p99 = reMastEditorLogic.getClass99Periods().get_ROWS();
            for (int i = 0; i < p99.size(); i++) {
                pds.add(row1(p99.elementAt(i).toString()));
            }
            Vector a = pick("Select Class Period", "PERIOD", pds, new ReMastEditorPeriodQueryWindowListener(this), 0);
            value = a == null ? null : a.elementAt(0).toString();
        } else if (h.equals("NP")) {
            Vector nps = new Vector();
            for (int i = 1; i <= 9; i++) {
                nps.add(row1(String.valueOf(i)));
            }
            Vector a = pick("Number Of Periods", "PERIODS", nps, new ReMastEditorNumPeriodsQueryWindowListener(this), 0);
            value = a == null ? null : a.elementAt(0).toString();
        } else if (h.equals("STAFF") || h.equals("STAFF ID")) {
            // Staff are read once per setup; setFileOptions clears teaFilled to force a new read.
            if (!teaFilled) {
                teaV = readStaff();
                teaFilled = true;
            }
            if (teaV.size() == 0) {
                message("No staff were found in the " + (useempRB.isSelected() ? "employee" : "human resources")
                    + " file for the setup's choices.");
                return;
            }
            Vector a = pick("Select Teacher", "TEACHER,STAFF ID,SITE,POSITION", teaV, new ReMastEditorTeacherQueryWindowListener(this), 0);
            if (a == null) {
                return;
            }
            // For a saved section changeCell saves each of the two cells separately.
            changeCell(row, "STAFF", a.elementAt(0).toString());
            changeCell(row, "STAFF ID", a.elementAt(1).toString());
            if (row > 0) {
                // Only the name goes to schedprd (sctea), not the staff id.
                syncStudentSchedules(row, "sctea", a.elementAt(0).toString());
                // A blank new value makes updateBlockSchedules read the saved teacher back from
                // the section.
                updateBlockSchedules(getContentPane(), sectionVector(row), "teacher", "", "", false,
                    isYes(cell(row, "REM")), schoolYearS, "", "");
            }
            // Checks teacher clashes only (roomBool false) and only warns; the change stays.
            checkexistingrecord(row, schoolYearS, cell(row, "DIS"), cell(row, "SCH"), true, false, col, true,
                cell(row, "SECT"), isYes(cell(row, "REM")), "");
            return;
        } else if (h.equals("RM")) {
            Vector rooms = readRooms();
            // (NEW ROOM) lets a room not used yet be typed.
            rooms.insertElementAt(row1("(NEW ROOM)"), 0);
            Vector a = pick("Select Room", "ROOM", rooms, new ReMastEditorRoomQueryWindowListener(this), 0);
            if (a == null) {
                return;
            }
            value = a.elementAt(0).toString();
            if (value.equals("(NEW ROOM)")) {
                value = JOptionPane.showInputDialog(this, "Room:", old);
            }
        } else if (h.equals("MAX")) {
            value = JOptionPane.showInputDialog(this, "Maximum seats:", old);
            // Digits only; a blank answer is refused too, so MAX cannot be cleared here.
            if (value != null && !value.trim().matches("[0-9]+")) {
                message("The maximum seats must be a number.");
                return;
            }
        } else if (h.equals("DOW")) {
            // DOW has no FIELDS entry, so editDow stores the letters instead of changeCell.
            editDow(row, old);
            return;
        } else if (h.equals("OBJFUNC")) {
            // Codes come from the staff member's positions; with no staff id the list holds only
            // (ENTER).
            Vector ofs = readObjFuncts(cell(row, "STAFF ID"));
            ofs.add(row1("(ENTER)"));
            Vector a = pick("Object/Function Of " + cell(row, "STAFF"), "OBJ FUNCT", ofs, new ReMastEditorObjFunctQueryWindowListener(this), 0);
            if (a == null) {
                return;
            }
            value = a.elementAt(0).toString();
            if (value.equals("(ENTER)")) {
                value = JOptionPane.showInputDialog(this, "Object and function code:", old);
            }
        } else if (h.equals("SE PSC")) {
            Vector codes = rlogic.createPlaceSettingVectorForDisplay(getseplacement());
            codes.insertElementAt(row1(""), 0);
            Vector a = pick("Select SE Placement Setting Code", "SE Placement Setting Code,", codes,
                new ReMastEditorSePlacementQueryWindowListener(this), 0);
            // Only the text before the first space is kept, at most 10 characters, e.g. "A1
            // Regular" gives "A1".
            value = a == null ? null : truncstring(firstWord(a.elementAt(0).toString()), 10);
        } else if (h.equals("12 HR")) {
            // A toggle: anything but Y becomes Y, and Y becomes N.
            value = old.equals("Y") ? "N" : "Y";
        } else if (h.equals("REM")) {
            // For a section becoming remote, a site that is blank or the section's own school asks
            // for the remote site at once.
            boolean rem = !isYes(old);
            changeCell(row, "REM", Boolean.valueOf(rem));
            if (rem && (cell(row, "RSCH").equals("") || cell(row, "RSCH").equals(cell(row, "SCH")))) {
                pickRemoteSite(row);
            }
            return;
        } else if (h.equals("RDIS") || h.equals("RSCH")) {
            pickRemoteSite(row);
            return;
        } else {
            // Any other editable column takes typed text.
            value = JOptionPane.showInputDialog(this, h + ":", old);
        }
        if (value == null) {
            return;
        }
        value = value.trim();
        changeCell(row, h, value);
        // Period and room changes of saved sections go to students' schedules and block schedules;
        // only a period change is e-mailed.
        if (row > 0 && h.equals("PD")) {
            syncStudentSchedules(row, "scclsprd", value);
            updateBlockSchedules(getContentPane(), sectionVector(row), "period", "", "", false, isYes(cell(row, "REM")),
                schoolYearS, "", "");
            // old is the period before the change, sent as the e-mail's old value.
            emailRemoteChange(row, "classperiod", old);
        } else if (row > 0 && h.equals("RM")) {
            syncStudentSchedules(row, "scclsrm", value);
            updateBlockSchedules(getContentPane(), sectionVector(row), "room", "", "", false, isYes(cell(row, "REM")),
                schoolYearS, "", "");
        }
        // A period change checks teacher and room clashes; a room change checks the room only.
        if (h.equals("PD") || h.equals("RM")) {
            checkexistingrecord(row, schoolYearS, cell(row, "DIS"), cell(row, "SCH"), h.equals("PD"), true, col, true,
                cell(row, "SECT"), isYes(cell(row, "REM")), "");
        }
    }

    /** Sets the cell and, for a saved section, saves it. */
    private void changeCell(int row, String h, Object value) {
        setCell(row, h, value);
        if (row > 0) {
            // Booleans are saved as "true" or "false"; anything else as trimmed text.
            String v = value instanceof Boolean ? value.toString() : nz(String.valueOf(value));
            trueSelRow = row;
            // Saved by section number within the setup's year, district and school.
            SaveItem(v, field(h), cell(row, "SECT"));
        }
    }

    /** Puts a course of the course list (course, grade, credit, state code) into the row. */
    private void assignCourse(int row, Vector crs) {
        if (hasKP && !Permit.equals("RW")) {
            message("You do not have permission to change this file");
            return;
        }
        // While editing is set the sorter does not re-sort, so the row index stays on the same
        // section during the changes below.
        sorter1.editing = true;
        String oldcrsS = cell(row, "COURSE NAME");
        changeCell(row, "COURSE NAME", crs.elementAt(0).toString());
        changeCell(row, "GD", crs.elementAt(1).toString());
        // CRED and ST CODE are only shown: they have no saved column and come from the catalog on
        // reload.
        setCell(row, "CRED", crs.elementAt(2).toString());
        setCell(row, "ST CODE", crs.elementAt(3).toString());
        // Students and blocks change only when the name changed; a grade-only change is saved to
        // the section alone.
        if (row > 0 && !oldcrsS.equals(crs.elementAt(0).toString())) {
            syncStudentSchedules(row, "sccor", crs.elementAt(0).toString());
            updateBlockSchedules(getContentPane(), sectionVector(row), "course", "", "", false, isYes(cell(row, "REM")),
                schoolYearS, "", "");
        }
        resourceTable.repaint();
    }

    /** The days of the week of the row through scShowDow (a saved section is saved by it). */
    private void editDow(int row, String old) {
        String sect = cell(row, "SECT");
        thisDow = new scShowDow(master, row, "Days Of The Week  " + sect, old, sect, cell(row, "SCH"), cell(row, "DIS"),
            schoolYearS, getContentPane(), usedbasenameS, this);
        thisDow.addWindowListener(new ReMastEditorDowWindowListener(this));
        thisDow.dowcancelB.addActionListener(new ReMastEditorDowCancelListener(this));
        // thisDow is checked after getList because its close and cancel listeners may have nulled
        // it.
        thisDow.getList();
        if (thisDow == null || thisDow.xclickedBool || thisDow.cancelclickedBool || thisDow.value == null) {
            thisDow = null;
            return;
        }
        String days = thisDow.value.trim();
        // For the new row the times and dates are kept in newDowA, and SaveNewData writes them
        // with the days.
        if (row == 0) {
            newDowA = new String[][] {thisDow.NewMon, thisDow.NewTue, thisDow.NewWed, thisDow.NewThu, thisDow.NewFri,
                thisDow.NewSat};
        }
        thisDow = null;
        setCell(row, "DOW", days);
        if (row > 0) {
            updateBlockSchedules(getContentPane(), sectionVector(row), "dow", days, "", false, isYes(cell(row, "REM")),
                schoolYearS, "", "");
            emailRemoteChange(row, "dow", old);
        }
    }

    /** The remote site of the row, picked from the year's schools. */
    private void pickRemoteSite(int row) {
        Vector sites = new Vector();
        try {
            // Schools of every district that has a sponsor row for the year.
            PreparedStatement ps = dlink.prepareStatement("select distinct spdistrict, spschool, spname from sponsor"
                + " where spyear = ? order by spdistrict, spschool");
            try {
                ps.setString(1, schoolYearS);
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    Vector r = new Vector();
                    r.add(nz(rs.getString(1)));
                    r.add(nz(rs.getString(2)));
                    r.add(nz(rs.getString(3)));
                    sites.add(r);
                }
            } finally {
                ps.close();
            }
        } catch (Exception e) {
            message("Problem reading the schools.\n\nERROR:\n\n" + e);
            return;
        }
        if (sites.size() == 0) {
            message("No schools were found for " + schoolYearS + ".");
            return;
        }
        Vector a = pick("Select The Remote Site", "DIST,SCH,NAME", sites, new ReMastEditorRemoteSiteQueryWindowListener(this), 1);
        if (a != null) {
            changeCell(row, "RDIS", a.elementAt(0).toString());
            changeCell(row, "RSCH", a.elementAt(1).toString());
        }
    }

    /**
     * Shows a pick list of rows (each a Vector); the answers (the picked row's cells), or null
     * when it was closed without a pick.
     */
    private Vector pick(String title, String headers, Vector rows, WindowAdapter closer, int reccol) {
        // One pick list at a time: the close listeners null this shared field to end a pick.
        thisQuery = new scShowQuery(master, title, headers, rows, this);
        thisQuery.addWindowListener(closer);
        thisQuery.reccol = reccol;
        thisQuery.left = 300;
        thisQuery.top = 150;
        thisQuery.width = 450;
        thisQuery.height = 400;
        thisQuery.schoolNumberS = schoolNumberS;
        thisQuery.schoolDistrictS = schoolDistrictS;
        // When a close listener has nulled thisQuery by the time getList returns, the pick ends
        // with null.
        thisQuery.getList();
        if (thisQuery == null) {
            return null;
        }
        Vector a = thisQuery.currentAnswers;
        thisQuery.dispose();
        thisQuery = null;
        // An empty answer counts as no pick.
        return a == null || a.size() == 0 ? null : a;
    }

    private static Vector row1(String s) {
        Vector v = new Vector();
        v.add(s);
        return v;
    }

    /**
     * updateBlockSchedules takes a list of sections; this gives it one.
     */
    private Vector sectionVector(int row) {
        Vector v = new Vector();
        v.add(cell(row, "SECT"));
        return v;
    }

    /**
     * The staff the setup chooses: from the employee file (empsub) or from human resources
     * (personalinfo with its positions, pesitpos); rows teacher ("LAST, FIRST MIDDLE"), staff id,
     * site or school, position.
     */
    private Vector readStaff() {
        Vector v = new Vector();
        String sch = schoolNumberS;
        String dist = schoolDistrictS;
        try {
            PreparedStatement ps;
            Vector params = new Vector();
            if (useempRB.isSelected()) {
                String sql = "select distinct eslname, esfname, esmidname, esstaffid, esschool, esempcode from empsub"
                    + " where esdistct = ?";
                params.add(dist);
                if (showteaschRB.isSelected()) {
                    // This school's rows with an employee code other than blank or S.
                    sql += " and esschool = ? and esempcode is not null and esempcode <> '' and esempcode <> 'S'";
                    params.add(sch);
                } else if (showteasubsschRB.isSelected()) {
                    // Adds rows with a blank or S code from any school of the district.
                    sql += " and ((esschool = ? and esempcode is not null and esempcode <> '' and esempcode <> 'S')"
                        + " or esempcode is null or esempcode = '' or esempcode = 'S')";
                    params.add(sch);
                } else if (showallschRB.isSelected()) {
                    sql += " and esschool = ?";
                    params.add(sch);
                }
                // showallwholeRB adds no condition, so the whole district is read.
                ps = stafflink.prepareStatement(sql + " order by eslname, esfname, esmidname", coipRB.isSelected());
            } else {
                // Only people with no leave date or one after today.
                String sql = "select distinct p.pelastname, p.pefirstname, p.pemiddlename, p.pesid, s.site, s.obj || s.func"
                    + " from personalinfo p, pesitpos s where s.ref = p.recnum and p.pedistrict = ?"
                    + " and (p.peleavedate is null or p.peleavedate > current_date)";
                params.add(dist);
                String mine = "s.site = ?";
                String pos;
                if (HRshowteaonlyschRB.isSelected()) {
                    pos = "(" + mine + " and s.obj = '113')";
                } else if (HR111to119onlyschRB.isSelected()) {
                    pos = "(" + mine + " and s.obj between '111' and '119')";
                } else if (HRshowteasubsRB.isSelected()) {
                    pos = "(" + mine + " and s.obj in ('113', '123'))";
                } else if (HRshowallschRB.isSelected()) {
                    pos = "(" + mine + ")";
                } else {
                    // The last choice, HRshowalldistRB, matches every site of the district by
                    // LIKE.
                    pos = "(s.site like ?)";
                }
                // Example: district 12 and school 034 give "12034" for this school, or "12%" for
                // the district.
                params.add(HRshowalldistRB.isSelected() ? dist + "%" : dist + sch);
                if (HRshowvocRB.isSelected()) {
                    // Wraps the choice in an OR, so vocational teachers from any site of the
                    // district are added; its parameter follows the site's.
                    pos = "(" + pos + " or (s.site like ? and s.obj = '113' and s.func = '1300'))";
                    params.add(dist + "%");
                }
                sql += " and " + pos;
                if (limitByYearBool) {
                    sql += " and s.schoolyr = ?";
                    // Example: year 2324 gives schoolyr "2023".
                    params.add("20" + (schoolYearS.length() >= 2 ? schoolYearS.substring(0, 2) : ""));
                }
                ps = stafflink.prepareStatement(sql + " order by 1, 2, 3", coipRB.isSelected());
            }
            try {
                // Parameters go in the order their ? marks were appended.
                for (int i = 0; i < params.size(); i++) {
                    ps.setString(i + 1, params.elementAt(i).toString());
                }
                ResultSet rs = ps.executeQuery();
                if (!useempRB.isSelected()) {
                    pesitposRS = rs;
                    contractsReadBool = true;
                }
                while (rs.next()) {
                    String name = nz(rs.getString(1));
                    // Rows with no last name are skipped.
                    if (name.equals("")) {
                        continue;
                    }
                    String f = nz(rs.getString(2));
                    String m = nz(rs.getString(3));
                    if (!f.equals("")) {
                        // Example: SMITH, ANN, B gives "SMITH, ANN B"; with no first name, "SMITH,
                        // B".
                        name += ", " + f + (m.equals("") ? "" : " " + m);
                    } else if (!m.equals("")) {
                        name += ", " + m;
                    }
                    Vector r = new Vector();
                    r.add(name);
                    r.add(nz(rs.getString(4)));
                    r.add(nz(rs.getString(5)));
                    r.add(nz(rs.getString(6)));
                    v.add(r);
                }
            } finally {
                ps.close();
            }
        } catch (Exception readstaff) {
            readstaff.printStackTrace();
            message("Problem reading the staff records.\n\nERROR:\n\n" + readstaff);
        }
        return v;
    }

    /** The rooms the school's sections of the year use. */
    private Vector readRooms() {
        Vector v = new Vector();
        try {
            // From the file in use, blank rooms left out, each trimmed and sorted.
            PreparedStatement ps = dlink.prepareStatement("select distinct trim(reroom) from " + usedbasenameS
                + " where reyear = ? and redistrict = ? and reschool = ? and trim(coalesce(reroom, '')) <> '' order by 1");
            try {
                ps.setString(1, schoolYearS);
                ps.setString(2, schoolDistrictS);
                ps.setString(3, schoolNumberS);
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    v.add(row1(nz(rs.getString(1))));
                }
            } finally {
                ps.close();
            }
        } catch (Exception e) {
            System.out.println("reMastEditor: reading the rooms: " + e);
        }
        return v;
    }

    /** The object/function codes of the staff member's positions (human resources). */
    private Vector readObjFuncts(String staffid) {
        Vector v = new Vector();
        if (staffid.equals("")) {
            return v;
        }
        try {
            // obj and func are joined, e.g. 113 and 1300 give "1131300"; positions of every site
            // count.
            PreparedStatement ps = stafflink.prepareStatement("select distinct s.obj || s.func from pesitpos s, personalinfo p"
                + " where s.ref = p.recnum and p.pesid = ? order by 1", coipRB.isSelected());
            try {
                ps.setString(1, staffid);
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    v.add(row1(nz(rs.getString(1))));
                }
            } finally {
                ps.close();
            }
        } catch (Exception e) {
            System.out.println("reMastEditor: reading the positions: " + e);
        }
        return v;
    }

    // ----------------------------------------------------------------------------------------
    // saving

    /**
     * Saves one column of a saved section (the setup's year, district and school) in the file
     * in use. A blank number is stored as null.
     */
    void SaveItem(String valueS, String fieldS, String sectionS) {
        // The column name goes into the SQL text, so only lowercase letters and digits are
        // accepted; "" from field stops here, as does a blank section.
        if (!nz(fieldS).matches("[a-z0-9]+") || nz(sectionS).equals("")) {
            return;
        }
        try {
            PreparedStatement ps = dlink.prepareStatement("update " + usedbasenameS + " set " + fieldS + " = ?"
                + " where reyear = ? and redistrict = ? and reschool = ? and resection = ?");
            try {
                setValue(ps, 1, fieldS, valueS);
                ps.setString(2, schoolYearS);
                ps.setString(3, schoolDistrictS);
                ps.setString(4, schoolNumberS);
                ps.setString(5, sectionS.trim());
                if (ps.executeUpdate() == 0) {
                    message("Section " + sectionS + " was not found; the change was not saved.");
                }
            } finally {
                ps.close();
            }
        } catch (Exception saveitem) {
            saveitem.printStackTrace();
            message("Problem saving " + fieldS + " of section " + sectionS + ".\n\nERROR:\n\n" + saveitem);
        }
    }

    /** Sends the value untyped, so the column's own type takes it. */
    private static void setValue(PreparedStatement ps, int i, String fieldS, String valueS) throws SQLException {
        String v = nz(valueS);
        // Commas around the name keep a partial match out, e.g. "regp" alone is not found. A blank
        // number is sent as null, e.g. a cleared remax.
        if (v.equals("") && NUMBER_FIELDS.indexOf("," + fieldS + ",") > -1) {
            ps.setNull(i, Types.OTHER);
        } else {
            // Types.OTHER lets the database convert the text to the column's own type.
            ps.setObject(i, v, Types.OTHER);
        }
    }

    /**
     * Saves the new row (row 0) as a new section of the file in use; its section number must not
     * be in use yet. True when it was saved.
     */
    boolean SaveNewData() {
        // Reset first, so a failed save reports no sections.
        copyCount = 0;
        savedSectsV = new Vector();
        String sect = cell(0, "SECT");
        String dist = cell(0, "DIS");
        String sch = cell(0, "SCH");
        try {
            // Compared with trim, so a stored number with spaces around it still counts as taken.
            PreparedStatement ck = dlink.prepareStatement("select count(*) from " + usedbasenameS
                + " where reyear = ? and redistrict = ? and reschool = ? and trim(resection) = ?");
            try {
                ck.setString(1, schoolYearS);
                ck.setString(2, dist);
                ck.setString(3, sch);
                ck.setString(4, sect);
                ResultSet rs = ck.executeQuery();
                if (rs.next() && rs.getInt(1) > 0) {
                    message("Section " + sect + " already exists for " + schoolYearS + ", school " + sch
                        + ".\nClear the section number to make a new one.");
                    return false;
                }
            } finally {
                ck.close();
            }
            Vector cols = new Vector();
            Vector vals = new Vector();
            // The year comes from the setup, not from a cell.
            cols.add("reyear");
            vals.add(schoolYearS);
            for (int i = 0; i < HEADERS.length; i++) {
                String h = HEADERS[i];
                if (h.matches("S[1-4]")) {
                    cols.add("resemester" + (h.equals("S1") ? "" : h.substring(1)));
                    vals.add(isYes(cell(0, h)) ? "Y" : "N");
                } else if (h.equals("DIS") || h.equals("SCH")) {
                    cols.add(h.equals("DIS") ? "redistrict" : "reschool");
                    vals.add(cell(0, h));
                } else if (h.equals("REM")) {
                    cols.add("reisremote");
                    // REM is saved as "true" or "false", unlike the Y or N of the semesters.
                    vals.add(String.valueOf(isYes(cell(0, h))));
                } else if (h.equals("DS")) {
                    cols.add("redistlearn");
                    // DS is cut to one character.
                    vals.add(truncstring(cell(0, h), 1));
                } else if (!field(h).equals("")) {
                    cols.add(field(h));
                    vals.add(cell(0, h));
                }
            }
            // the days; the times and dates scShowDow gave for the new row (New* arrays: start hour,
            // start minute, end hour, end minute, start date, end date)
            String dow = cell(0, "DOW");
            for (int k = 0; k < DAY_FIELDS.length; k++) {
                cols.add(DAY_FIELDS[k]);
                // A day is Y when its letter is in the DOW cell, e.g. "MWR" sets remon, rewed and
                // rethu.
                vals.add(dow.indexOf(DAY_LETTERS.charAt(k)) > -1 ? "Y" : "N");
                String[] t = newDowA == null ? null : newDowA[k];
                // Times and dates are saved only for checked days. j 0-3 go to TIME_FIELDS and j
                // 4-5 to DATE_FIELDS, skipping blanks, e.g. Monday {"08", "00", "08", "50"} fills
                // remonstarthour to remonendmin.
                for (int j = 0; t != null && dow.indexOf(DAY_LETTERS.charAt(k)) > -1 && j < 6 && j < t.length; j++) {
                    if (t[j] != null && !t[j].trim().equals("")) {
                        cols.add(j < 4 ? TIME_FIELDS[k][j] : DATE_FIELDS[k][j - 4]);
                        vals.add(t[j].trim());
                    }
                }
            }
            // A new section starts with no students in any semester.
            for (int gp = 1; gp <= 4; gp++) {
                cols.add("regp" + gp);
                vals.add("0");
            }
            StringBuffer sql = new StringBuffer("insert into " + usedbasenameS + " (");
            StringBuffer marks = new StringBuffer();
            for (int i = 0; i < cols.size(); i++) {
                sql.append(cols.elementAt(i)).append(", ");
                marks.append("?, ");
            }
            // recreatedate comes last and takes current_date, so there is one ? per entry in cols.
            // Example: two columns give "(a, b, recreatedate) values (?, ?, current_date)".
            sql.append("recreatedate) values (").append(marks).append("current_date)");
            PreparedStatement ps = dlink.prepareStatement(sql.toString());
            try {
                for (int i = 0; i < cols.size(); i++) {
                    setValue(ps, i + 1, cols.elementAt(i).toString(), vals.elementAt(i).toString());
                }
                copyCount = ps.executeUpdate();
            } finally {
                ps.close();
            }
            savedSectsV.add(sect);
            return copyCount > 0;
        } catch (Exception savenew) {
            savenew.printStackTrace();
            message("Problem saving the new section.\n\nERROR:\n\n" + savenew);
            return false;
        }
    }

    /** After a save: shows the sections again with the new one selected and tells what was saved. */
    void showSaveCopies() {
        String last = savedSectsV.size() > 0 ? savedSectsV.lastElement().toString() : "";
        // The reload selects the saved section when it falls inside the setup's ranges.
        getShowMschedRecs(last, -1, false);
        messageL.setText(copyCount + " section(s) saved: " + savedSectsV);
        boolean shown = false;
        // Scans from row 1 to see whether the saved section is shown.
        for (int r = 1; r < resourceTable.getRowCount(); r++) {
            if (cell(r, "SECT").equals(last)) {
                shown = true;
            }
        }
        if (!shown && !last.equals("")) {
            message("Section " + last + " was saved; its grade or period is outside the setup's ranges, so it is not shown.");
        }
    }

    /** Empties the new row. */
    private void clearNewRow() {
        Vector v = newRow();
        // Row 0 is set cell by cell in place; model column i matches HEADERS[i], and newRow also
        // clears newDowA.
        for (int i = 0; i < v.size(); i++) {
            resourceTable.getModel().setValueAt(v.elementAt(i), 0, i);
        }
    }

    /**
     * The school's next free section number: the school number and a three digit count one
     * over the highest in use for the year (a remote section's is checked in every school of
     * the district). With installBool it goes into the row's SECT cell. "" when it failed.
     */
    String InstallSectionNumber(int rowI, boolean installBool, String distS, String schS, boolean remoteBool) {
        String sch = nz(schS);
        if (sch.equals("")) {
            return "";
        }
        int max = 0;
        try {
            // A remote section's number is checked in every school of the district. LIKE with the
            // school number and % finds numbers that start with it.
            PreparedStatement ps = dlink.prepareStatement("select trim(resection) from " + usedbasenameS
                + " where reyear = ? and redistrict = ?" + (remoteBool ? "" : " and reschool = ?") + " and trim(resection) like ?");
            try {
                int i = 1;
                ps.setString(i++, schoolYearS);
                ps.setString(i++, nz(distS));
                if (!remoteBool) {
                    ps.setString(i++, sch);
                }
                ps.setString(i, sch + "%");
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    // The part after the school number must be all digits. Example: school 034
                    // with 034001 and 034007 gives max 7, so the result is "034008".
                    String s = nz(rs.getString(1)).substring(sch.length());
                    if (s.matches("[0-9]+")) {
                        max = Math.max(max, Integer.parseInt(s));
                    }
                }
            } finally {
                ps.close();
            }
        } catch (Exception newsect) {
            newsect.printStackTrace();
            return "";
        }
        String seq = String.valueOf(max + 1);
        // Pads to three digits, e.g. 12 gives "012"; past 999 the number just grows longer.
        while (seq.length() < 3) {
            seq = "0" + seq;
        }
        String sect = sch + seq;
        if (installBool) {
            setCell(rowI, "SECT", sect);
        }
        return sect;
    }

    /**
     * Whether another section of the school (of the district for a remote one) meets at the
     * row's period in the same semester with the row's teacher (teacherBool; by staff id, else
     * by name) or in its room (roomBool). The semester is semfieldS (resemester..resemester4)
     * when given, else any semester checked in the row. With showBool the sections are listed.
     */
    boolean checkexistingrecord(int row, String yearS, String distS, String schS, boolean teacherBool, boolean roomBool,
            int col, boolean showBool, String sectS, boolean remoteBool, String semfieldS) {
        String pd = cell(row, "PD");
        String staffid = cell(row, "STAFF ID");
        String tea = cell(row, "STAFF");
        String room = cell(row, "RM");
        Vector vals = new Vector();
        String who = "";
        // Matched by staff id when the row has one, else by name.
        if (teacherBool && !(staffid + tea).equals("")) {
            who = staffid.equals("") ? "trim(reteacher) = ?" : "trim(restaffnum) = ?";
            vals.add(staffid.equals("") ? tea : staffid);
        }
        if (roomBool && !room.equals("")) {
            who += (who.equals("") ? "" : " or ") + "trim(reroom) = ?";
            vals.add(room);
        }
        // With no period, or nothing to compare, there is no clash.
        if (pd.equals("") || who.equals("")) {
            return false;
        }
        String sems = "";
        // A given semester column limits the check to it. Otherwise any semester checked in the
        // row counts, e.g. S1 and S3 give resemester or resemester3 = Y.
        if (nz(semfieldS).matches("resemester[2-4]?")) {
            sems = "upper(trim(" + semfieldS.trim() + ")) = 'Y'";
        } else {
            // With no semester checked, no semester condition is added and every semester matches.
            for (int s = 1; s <= 4; s++) {
                if (isYes(cell(row, "S" + s))) {
                    sems += (sems.equals("") ? "" : " or ") + "upper(trim(resemester" + (s == 1 ? "" : String.valueOf(s)) + ")) = 'Y'";
                }
            }
        }
        Vector found = new Vector();
        try {
            // The row's own section is left out.
            PreparedStatement ps = dlink.prepareStatement("select resection, recourse, reteacher, reroom from " + usedbasenameS
                + " where reyear = ? and redistrict = ?" + (remoteBool ? "" : " and reschool = ?")
                + " and trim(resection) <> ? and trim(reperiod) = ? and (" + who + ")"
                + (sems.equals("") ? "" : " and (" + sems + ")") + " order by resection");
            try {
                int i = 1;
                ps.setString(i++, nz(yearS));
                ps.setString(i++, nz(distS));
                if (!remoteBool) {
                    ps.setString(i++, nz(schS));
                }
                ps.setString(i++, nz(sectS));
                ps.setString(i++, pd);
                for (int k = 0; k < vals.size(); k++) {
                    ps.setString(i++, vals.elementAt(k).toString());
                }
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    found.add(nz(rs.getString(1)) + "  " + nz(rs.getString(2)) + "  " + nz(rs.getString(3)) + "  RM "
                        + nz(rs.getString(4)));
                }
            } finally {
                ps.close();
            }
        } catch (Exception checkexist) {
            checkexist.printStackTrace();
            // An error counts as no clash.
            return false;
        }
        if (showBool && found.size() > 0) {
            // col names the column in the warning; out of range gives a blank name.
            String what = col > -1 && col < headV.size() ? headV.elementAt(col).toString() : "";
            StringBuffer msg = new StringBuffer("WARNING (" + what + "): at period " + pd
                + " these sections have the same teacher or room in the same semester:\n\n");
            for (int i = 0; i < found.size(); i++) {
                msg.append(found.elementAt(i)).append("\n");
            }
            message(msg.toString());
        }
        return found.size() > 0;
    }

    /**
     * Checks the semesters of the row (semestersS, e.g. "13", or the row's S1-S4 when blank):
     * a section needs at least one. False (and a notice in pane) when it has none.
     */
    boolean testSemesterValue(int row, String semestersS, Container pane) {
        String sems = nz(semestersS);
        if (sems.equals("")) {
            for (int s = 1; s <= 4; s++) {
                if (isYes(cell(row, "S" + s))) {
                    sems += s;
                }
            }
        }
        // Any digit from 1 to 4 is enough, e.g. "13" passes and "5" fails.
        if (sems.matches(".*[1-4].*")) {
            return true;
        }
        myDialog = new showDialog(pane == null ? getContentPane() : pane, "Section " + cell(row, "SECT")
            + " has no semester checked.\nCheck S1, S2, S3 or S4.", true);
        myDialog = null;
        return false;
    }

    /**
     * Copies a change of sections to the block schedules holding them (blocks rows with blresec):
     * whatS "semester" (blcorgp, the checked semesters), "period" (blcorpd), "room" (blroom),
     * "teacher" (bltea), "course" (blcor) or "dow" (bldow); the value is newvalS, or read from
     * the section when blank. With oldvalS only blocks holding that value change. A remote
     * section's blocks are those of every school of the district. Returns the blocks changed.
     */
    int updateBlockSchedules(Container pane, Vector sectsV, String whatS, String newvalS, String oldvalS,
            boolean showmsgBool, boolean remoteBool, String yearS, String distS, String schS) {
        String[][] map = {{"semester", "blcorgp"}, {"period", "blcorpd"}, {"room", "blroom"}, {"teacher", "bltea"},
            {"course", "blcor"}, {"dow", "bldow"}};
        String col = "";
        for (int i = 0; i < map.length; i++) {
            // An unknown whatS leaves col blank, and nothing is changed.
            if (map[i][0].equalsIgnoreCase(nz(whatS))) {
                col = map[i][1];
            }
        }
        if (col.equals("") || sectsV == null) {
            return 0;
        }
        // A blank year, district or school falls back to the setup's.
        String year = nz(yearS).equals("") ? schoolYearS : nz(yearS);
        String dist = nz(distS).equals("") ? schoolDistrictS : nz(distS);
        String sch = nz(schS).equals("") ? schoolNumberS : nz(schS);
        int n = 0;
        try {
            for (int s = 0; s < sectsV.size(); s++) {
                String sect = nz(String.valueOf(sectsV.elementAt(s)));
                // With a blank new value, each section's value is read from its saved record; a
                // section not found gives null and is skipped.
                String value = nz(newvalS).equals("") ? sectionValue(whatS, year, dist, sch, sect) : nz(newvalS);
                if (sect.equals("") || value == null) {
                    continue;
                }
                // The column name comes only from the map above, never from the caller's text.
                PreparedStatement ps = dlink.prepareStatement("update blocks set " + col + " = ? where blyear = ?"
                    + " and bldistrict = ?" + (remoteBool ? "" : " and blschool = ?") + " and trim(blresec) = ?"
                    + (nz(oldvalS).equals("") ? "" : " and trim(" + col + ") = ?"));
                try {
                    int i = 1;
                    ps.setString(i++, value);
                    ps.setString(i++, year);
                    ps.setString(i++, dist);
                    if (!remoteBool) {
                        ps.setString(i++, sch);
                    }
                    ps.setString(i++, sect);
                    // With an old value, only blocks still holding it change.
                    if (!nz(oldvalS).equals("")) {
                        ps.setString(i, nz(oldvalS));
                    }
                    n += ps.executeUpdate();
                } finally {
                    ps.close();
                }
            }
        } catch (Exception upblocks) {
            upblocks.printStackTrace();
            new showDialog(pane == null ? getContentPane() : pane, "Problem updating the block schedules.\n\nERROR:\n\n"
                + upblocks, true);
            // On error the count so far is returned; earlier sections stay updated.
            return n;
        }
        if (showmsgBool && n > 0) {
            new showDialog(pane == null ? getContentPane() : pane, n + " block schedule record(s) were changed too.", true);
        }
        return n;
    }

    /** The section's value a block schedule copies (see updateBlockSchedules); null when none. */
    private String sectionValue(String whatS, String year, String dist, String sch, String sect) throws SQLException {
        PreparedStatement ps = dlink.prepareStatement("select * from " + usedbasenameS
            + " where reyear = ? and redistrict = ? and reschool = ? and trim(resection) = ?");
        try {
            ps.setString(1, year);
            ps.setString(2, dist);
            ps.setString(3, sch);
            ps.setString(4, sect);
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            HashSet cols = columns(rs.getMetaData());
            String w = whatS.toLowerCase();
            // Example: resemester and resemester3 set to Y give "13".
            if (w.equals("semester")) {
                String s = "";
                for (int gp = 1; gp <= 4; gp++) {
                    if (isYes(get(rs, cols, "resemester" + (gp == 1 ? "" : String.valueOf(gp))))) {
                        s += gp;
                    }
                }
                return s;
            } else if (w.equals("dow")) {
                String d = "";
                for (int k = 0; k < DAY_FIELDS.length; k++) {
                    if (isYes(get(rs, cols, DAY_FIELDS[k]))) {
                        d += DAY_LETTERS.charAt(k);
                    }
                }
                return d;
            }
            // course is read for any other what value.
            return get(rs, cols, w.equals("period") ? "reperiod" : w.equals("room") ? "reroom"
                : w.equals("teacher") ? "reteacher" : "recourse");
        } finally {
            ps.close();
        }
    }

    /** Copies the section's new teacher, room, period or course to its students' schedule records. */
    private void syncStudentSchedules(int row, String column, String value) {
        // Only the regular file's changes reach students' schedules; October edits leave schedprd
        // alone.
        if (!usedbasenameS.equals(resodbasenameS)) {
            return;
        }
        try {
            // A remote section's students may be in any school of the district, so the school
            // condition is dropped.
            PreparedStatement ps = dlink.prepareStatement("update schedprd set " + column + " = ? where scyear = ?"
                + " and scdistrict = ? and scsec = ?" + (isYes(cell(row, "REM")) ? "" : " and scschool = ?"));
            try {
                ps.setString(1, value);
                ps.setString(2, schoolYearS);
                ps.setString(3, cell(row, "DIS"));
                ps.setString(4, cell(row, "SECT"));
                if (!isYes(cell(row, "REM"))) {
                    ps.setString(5, cell(row, "SCH"));
                }
                ps.executeUpdate();
            } finally {
                ps.close();
            }
        } catch (Exception syncsched) {
            syncsched.printStackTrace();
            message("Problem changing the students' schedule records.\n\nERROR:\n\n" + syncsched);
        }
    }

    /**
     * Tells the remote site (RDIS/RSCH) of a remote section (REM) by e-mail of a change of its
     * changetypeS ("classperiod", "dow", "semesters" or "delete"); oldvalueS is the value before.
     */
    void emailRemoteChange(int row, String changetypeS, String oldvalueS) {
        // Rows that are not remote, or a missing master, send nothing.
        if (!isYes(cell(row, "REM")) || master == null) {
            return;
        }
        String sems = "";
        // Semesters as digits, e.g. S2 and S4 give "24".
        for (int s = 1; s <= 4; s++) {
            if (isYes(cell(row, "S" + s))) {
                sems += s;
            }
        }
        HashMap hm = new HashMap();
        // The e-mail gets its own DataLink rather than this editor's links.
        hm.put("datalink", new DataLink(master));
        hm.put("recnum", cell(row, "REC"));
        hm.put("oldteaname", cell(row, "STAFF"));
        hm.put("oldteaid", cell(row, "STAFF ID"));
        hm.put("schoolnum", cell(row, "SCH"));
        hm.put("districtnum", cell(row, "DIS"));
        hm.put("logname", lognameS);
        hm.put("coursename", cell(row, "COURSE NAME"));
        hm.put("coursegrade", cell(row, "GD"));
        hm.put("section", cell(row, "SECT"));
        hm.put("changetype", nz(changetypeS));
        hm.put("classperiod", cell(row, "PD"));
        hm.put("semesters", sems);
        hm.put("dayofweek", cell(row, "DOW"));
        hm.put("oldvalue", nz(oldvalueS));
        hm.put("sendtodistrict", cell(row, "RDIS"));
        hm.put("sendtoschool", cell(row, "RSCH"));
        // Everything goes through the constructor; nothing comes back.
        new miscEmailMastSched(hm);
    }

    /** The state category (coursestate.cocat) of a state course code; "" when none. */
    String getcoursesteatedbaseCategory(String codeS) {
        if (nz(codeS).equals("")) {
            return "";
        }
        try {
            // The first non-blank category found for the trimmed code.
            PreparedStatement ps = dlink.prepareStatement("select cocat from coursestate where trim(cocode) = ?"
                + " and trim(coalesce(cocat, '')) <> ''");
            try {
                ps.setString(1, codeS.trim());
                ResultSet rs = ps.executeQuery();
                return rs.next() ? nz(rs.getString(1)) : "";
            } finally {
                ps.close();
            }
        } catch (Exception getcat) {
            getcat.printStackTrace();
            return "";
        }
    }

    /** The special education placement setting codes (manual list), one "code description" a line. */
    Vector getseplacement() {
        Vector v = new manualReader().getVector("special_ed_instructional_setting_codes");
        return v == null ? new Vector() : v;
    }

    /** The text trimmed and cut to at most maxlenI characters ("" for null). */
    String truncstring(String invalS, int maxlenI) {
        String s = nz(invalS);
        // A negative limit keeps the whole text; e.g. "ABCDEF" with 3 gives "ABC".
        return s.length() > maxlenI && maxlenI >= 0 ? s.substring(0, maxlenI) : s;
    }

    // ----------------------------------------------------------------------------------------
    // delete, find, counts, help

    /** Deletes the selected saved section; not while students are scheduled in it. */
    private void deleteSection() {
        if (hasKP && !Permit.equals("RW")) {
            message("You do not have permission to change this file");
            return;
        }
        // Row 0 (the new row) and -1 (no selection) are refused.
        int row = resourceTable.getSelectedRow();
        if (row < 1) {
            message("Select the section to delete.");
            return;
        }
        trueSelRow = row;
        getResourceValues(row);
        try {
            // A section with students in any of the four semesters is kept.
            for (int s = 1; s <= 4; s++) {
                Vector c = rlogic.countAllStusForSectionSem(schoolYearS, cell(row, "DIS"), cell(row, "SCH"), reSect, dlink,
                    String.valueOf(s)).get_ROWS();
                // An empty count result means no students.
                if (c.size() > 0 && Integer.parseInt(c.elementAt(0).toString()) > 0) {
                    message("Students are scheduled to section " + reSect + " (semester " + s + ").\n"
                        + "Move them first, or use the program that deletes scheduled sections.");
                    return;
                }
            }
        } catch (Exception countstus) {
            message("Problem counting the section's students.\n\nERROR:\n\n" + countstus);
            return;
        }
        if (JOptionPane.showConfirmDialog(this, "Delete section " + reSect + " (" + reCourse + ", " + reTea + ")?",
                "Delete Section", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        try {
            PreparedStatement ps = dlink.prepareStatement("delete from " + usedbasenameS
                + " where reyear = ? and redistrict = ? and reschool = ? and trim(resection) = ?");
            try {
                ps.setString(1, schoolYearS);
                ps.setString(2, schoolDistrictS);
                ps.setString(3, schoolNumberS);
                ps.setString(4, reSect);
                ps.executeUpdate();
            } finally {
                ps.close();
            }
        } catch (Exception delsect) {
            message("Problem deleting section " + reSect + ".\n\nERROR:\n\n" + delsect);
            return;
        }
        // The e-mail reads the row's cells, which are still present until the reload below.
        emailRemoteChange(row, "delete", "");
        // The reload selects the row above the deleted one.
        getShowMschedRecs("", row - 1, false);
    }

    /** Finds the rows whose section is the text or whose course or teacher holds it. */
    private void findSection() {
        String t = JOptionPane.showInputDialog(this, "Section, course or teacher (or a part of it):");
        if (t == null || t.trim().equals("")) {
            return;
        }
        String u = t.trim().toUpperCase();
        Vector found = new Vector();
        for (int r = 1; r < resourceTable.getRowCount(); r++) {
            // The section must match whole in any case; course and teacher match any part.
            if (cell(r, "SECT").equalsIgnoreCase(u) || cell(r, "COURSE NAME").toUpperCase().indexOf(u) > -1
                    || cell(r, "STAFF").toUpperCase().indexOf(u) > -1) {
                Vector v = new Vector();
                v.add(cell(r, "SECT"));
                v.add(cell(r, "COURSE NAME"));
                v.add(cell(r, "GD"));
                v.add(cell(r, "PD"));
                v.add(cell(r, "STAFF"));
                // The row number is kept as the last column so the pick can select it.
                v.add(String.valueOf(r));
                found.add(v);
            }
        }
        if (found.size() == 0) {
            message("Nothing was found for \"" + t.trim() + "\".");
            return;
        }
        // A single hit is selected without a list.
        Vector a = found.size() == 1 ? (Vector) found.firstElement()
            : pick("Found", "SECT,COURSE,GD,PD,TEACHER,ROW", found, new ReMastEditorFoundQueryWindowListener(this), 0);
        if (a != null) {
            selectRow(Integer.parseInt(a.elementAt(5).toString()));
        }
    }

    /** Counts the students of each section of the school again (regp1-regp4) and shows them. */
    private void recount() {
        DisplayMessage dm = new DisplayMessage("Counting the students of each section, please wait...");
        PamsData pd = rlogic.initializeCounts(schoolYearS, schoolDistrictS, schoolNumberS, false, usedbasenameS, false, "",
            true, "", dlink);
        dm.setVisible(false);
        dm.dispose();
        // Element 0 "true" means an error, with its text at element 1.
        if (pd.get_ROWS().elementAt(0).toString().equals("true")) {
            message("Problem counting the students.\n\nERROR:\n\n" + pd.get_ROWS().elementAt(1));
        }
        // The reload keeps the current selection by row number.
        getShowMschedRecs("", resourceTable.getSelectedRow(), false);
    }

    private void showHelp() {
        // Only one help window; another click brings it forward.
        if (appHelp != null) {
            appHelp.toFront();
            return;
        }
        appHelp = new ApplicationHelpScreen("helpreMastEditor");
        // Both closing and closed clear appHelp, so the window listener's help check sees it gone.
        appHelp.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                appHelp = null;
            }

            public void windowClosed(WindowEvent we) {
                appHelp = null;
            }
        });
    }

    // ----------------------------------------------------------------------------------------
    // the window

    /** Brings back the help that was open when the window was minimized or left. */
    void restoreinputscreens() {
        try {
            if (washelpscreenactiveBool && appHelp != null) {
                appHelp.toFront();
            }
        } catch (Exception showhelp) {
            System.out.println("reMastEditor restoreinputscreens: " + showhelp);
        }
    }

    /**
     * Starts the task that shows the value and column of the cell under the mouse on the
     * message line once a second; it stops when stoptimerBool is set.
     */
    void restarttaskperformertimer() {
        // Cleared before start, or the first tick would stop the new timer at once.
        stoptimerBool = false;
        // The old timer is stopped so two never write to the message line.
        if (taskTimer != null) {
            taskTimer.stop();
        }
        taskTimer = new Timer(ONE_SECOND, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Also stops when the frame is no longer showing, e.g. after it is disposed.
                if (stoptimerBool || !isShowing()) {
                    taskTimer.stop();
                    return;
                }
                // Hover positions may be stale after a reload, so both are bounds-checked before
                // the read.
                if (hoverRow > -1 && hoverRow < resourceTable.getRowCount() && hoverCol > -1
                        && hoverCol < resourceTable.getColumnCount()) {
                    Object v = resourceTable.getValueAt(hoverRow, hoverCol);
                    messageL.setText(resourceTable.getColumnName(hoverCol) + ":  " + (v == null ? "" : v.toString().trim()));
                }
            }
        });
        taskTimer.start();
    }

    /** Stops the task and closes the windows the editor opened. */
    void closeall() {
        stoptimerBool = true;
        if (taskTimer != null) {
            taskTimer.stop();
            taskTimer = null;
        }
        // setupWindow and setupDial may be the same dialog, so it can be disposed twice.
        Object[] ws = {setupWindow, setupDial, appHelp, thisQuery, thisList, thisDow};
        for (int i = 0; i < ws.length; i++) {
            // Each window has its own try, so one failure does not stop the rest.
            try {
                if (ws[i] != null) {
                    ((java.awt.Window) ws[i]).dispose();
                }
            } catch (Exception closewin) {
                System.out.println("reMastEditor closeall: " + closewin);
            }
        }
        // Nulled so later code, e.g. showSetup, builds new windows instead of using disposed ones.
        setupWindow = null;
        setupDial = null;
        appHelp = null;
        thisQuery = null;
        thisList = null;
        thisDow = null;
    }

    private void message(String msg) {
        // thisFrame is null after the window closes; the dialog then gets no parent.
        Container c = thisFrame != null ? thisFrame.getContentPane() : null;
        myDialog = new showDialog(c, msg, true);
        myDialog = null;
    }

    // ----------------------------------------------------------------------------------------
    // small helpers

    private static String nz(String s) {
        // Also trims, so every helper treats whitespace as empty.
        return s == null ? "" : s.trim();
    }

    private static boolean isYes(String s) {
        String v = nz(s).toUpperCase();
        // Y, T, TRUE, 1 and YES in any case are yes; "N", "false" and blank are no.
        return v.equals("Y") || v.equals("T") || v.equals("TRUE") || v.equals("1") || v.equals("YES");
    }

    /** A whole number without a trailing ".0" ("12.0" gives "12"); other text as it is. */
    private static String num(String s) {
        String v = nz(s);
        return v.matches("-?[0-9]+\\.0+") ? v.substring(0, v.indexOf('.')) : v;
    }

    private static int atoi(String s, int dflt) {
        try {
            // Only the first word is parsed, e.g. "12 ABC" gives 12; failure gives dflt.
            return Integer.parseInt(firstWord(s));
        } catch (Exception e) {
            return dflt;
        }
    }

    private static String firstWord(String s) {
        String v = nz(s);
        int sp = v.indexOf(' ');
        return sp > -1 ? v.substring(0, sp) : v;
    }

    private static HashSet columns(ResultSetMetaData md) throws SQLException {
        HashSet s = new HashSet();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            // Labels are lowercased so get can look up the lowercase names it is given.
            s.add(md.getColumnLabel(i).toLowerCase());
        }
        return s;
    }

    /** The column's text, "" when it is null or the file has no such column. */
    private static String get(ResultSet rs, HashSet cols, String col) throws SQLException {
        return cols.contains(col) ? nz(rs.getString(col)) : "";
    }

    /** The table's model: nothing is edited in place (each column has its own action). */
    static class resoTableModel extends DefaultTableModel {
        resoTableModel(Vector rows, Vector headers) {
            super(rows, headers);
        }

        public Class getColumnClass(int c) {
            String h = getColumnName(c);
            // Boolean for S1-S4 and REM so JTable draws check boxes.
            return h.matches("S[1-4]") || h.equals("REM") ? Boolean.class : Object.class;
        }

        public boolean isCellEditable(int r, int c) {
            // All changes go through dialogs and pick lists, never in-place editing.
            return false;
        }
    }

    /** Counts over the section's maximum show red, under the minimum class size blue; row 0 is yellow. */
    class countRenderer extends DefaultTableCellRenderer {
        public Component getTableCellRendererComponent(JTable t, Object value, boolean sel, boolean focus, int r, int c) {
            Component comp = super.getTableCellRendererComponent(t, value, sel, focus, r, c);
            // One component draws every cell, so its colours are reset on each call before any are
            // set.
            comp.setForeground(Color.black);
            if (!sel) {
                // Selected rows keep the selection colour.
                comp.setBackground(r == 0 ? new Color(250, 251, 206) : Color.white);
            }
            String h = t.getColumnName(c);
            // Only counts of semesters the section meets in are coloured; C2 follows S2.
            if (r > 0 && h.matches("C[1-4]") && isYes(cell(r, "S" + h.substring(1)))) {
                // Example: MAX 25, minimum 05: 30 shows red, 3 blue, 12 black. A blank MAX gives
                // Integer.MAX_VALUE, so it is never red.
                int n = atoi(String.valueOf(value), 0);
                if (n > atoi(cell(r, "MAX"), Integer.MAX_VALUE)) {
                    comp.setForeground(Color.red);
                } else if (n < atoi(currentMin, 0)) {
                    comp.setForeground(Color.blue);
                }
            }
            return comp;
        }
    }

    /** Edits the comments of a section (recomments, 80 characters). */
    class commentsDialog extends JDialog {
        private JTextArea textA = new JTextArea(4, 40);

        /**
         * Modal (true), so the caller waits until Save or Cancel.
         */
        commentsDialog(final reMastEditor editor, String commentsS, final int row, final int col, final String sectionS) {
            super(editor, "Comments Of Section " + sectionS, true);
            textA.setText(nz(commentsS));
            textA.setLineWrap(true);
            JPanel buttons = new JPanel();
            PAMSButton saveB = new PAMSButton("Save", "Save the comments (up to 80 characters)");
            PAMSButton cancelB = new PAMSButton("Cancel", "Close without saving");
            buttons.add(saveB);
            buttons.add(cancelB);
            getContentPane().add(new JScrollPane(textA), BorderLayout.CENTER);
            getContentPane().add(buttons, BorderLayout.SOUTH);
            saveB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Line breaks become spaces, and the text is cut to 80 characters before it is
                    // shown or saved.
                    String text = editor.truncstring(textA.getText().replace('\n', ' '), 80);
                    editor.resourceTable.getModel().setValueAt(text, row, col);
                    // Only saved sections save now; the new row's comments go in with Save New
                    // through COMMENTS' FIELDS entry.
                    if (row > 0) {
                        editor.SaveItem(text, "recomments", sectionS);
                    }
                    dispose();
                }
            });
            cancelB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    dispose();
                }
            });
            setSize(new Dimension(450, 180));
            setLocationRelativeTo(editor);
        }
    }
}
