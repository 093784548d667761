/*
 * Builds a Swing window that lists stored GPAs for the students of one year, district and school,
 * with period, semester, final and cumulative columns laid out by the school's grading schedule.
 * The Okay button of the setup dialog runs saveSetup, then getSwitches3 and getSwitches2 for the
 * schedule flags and display switches, then getStudList to open stulist. setTablePanel then reads
 * each student's stugpa row into gpaArray and appends a row to rows. loadTable2 rebuilds the
 * table, the column menu and the button bar, so callers add infoBox to tablePanel and call
 * setConPane afterwards. Most queries share the pstmt and rs fields and bind the year, district
 * and school held in context.
 */
package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.AttributiveCellRenderer;
import pams.misc.ComboMenuBar;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.sped.miscIsJsped;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * Student GPA Report
 */
public class grGPAReport extends JFrame implements MouseListener {

/**
 * Data link over Master's connection, built in the constructor before prefs, whose constructor
 * takes it. startCodeStore uses its connection for the club and sport membership stores and falls
 * back to Master.getConnection() when that connection is null.
 */
private PCLDataLink pcldLink = null;

// Spartan Code Values
    private isInCodeStore inSport = null;
    /**
     * Club membership store used by setTablePanel in Club/Sport order, where a student it does not
     * contain is dropped. okayB_actionPerformed sets it back to null, so each report run builds
     * one for the club chosen at that time.
     */
    private isInCodeStore inClub = null;
    /**
     * Set once startCodeStore has tried to build inClub. While it is true, startCodeStore
     * constructs no new store even if inClub is still null. okayB_actionPerformed clears it
     * together with the store.
     */
    private boolean sportreadB = false;
    /**
     * The same attempt flag for the sport store inSport, cleared with it before each run.
     */
    private boolean clubreadB = false;

    /**
     * CATEGORY and PROGRAM are passed to secadd for the permission lookup. PROGRAM also heads the
     * window title, the title panel and printed reports.
     */
    private final static String CATEGORY = "Grades";
    private final static String PROGRAM = "Student GPA Report";
    /**
     * Key under which the setup choices are saved as preferences, and the base of the help file
     * name. It also appears with VERSION in the title and the print footer.
     */
    private final static String SOURCE = "grGPAReport";
    private final static String VERSION = "07.18.14.1 JM";

    private final static boolean DEBUG = false;
// GUI COMPONENTS
    private ComboMenuBar hideB;
    /**
     * Column-hiding menu, rebuilt with each table. mouseEntered and mouseExited recolour it and
     * its bar hideB while the pointer is over the menu.
     */
    private JMenu columnsMenu;
    private JPanel buttonPanel;
    private JLabel titleLabelL;
    /**
     * Progress and message line under the buttons. setButtonPanel creates a new one on every
     * loadTable2, and setTablePanel and getStudList drive its range, value, text and indeterminate
     * mode.
     */
    private grStatusBar statusBar;
    /**
     * Holds the current year, district, school, login and permit. The setup combo listeners update
     * it as the user picks, and most queries here bind its year, district and school.
     */
    private grContext context;
    private GetCurrYear getCurrYear = new GetCurrYear();
    /**
     * Sorting wrapper around tableModel. mouseReleased uses its modelIndex to turn a clicked view
     * row into a model row.
     */
    private grTableSorter sorter;
    private grJTableHeaderToolTips jthtt;
    /**
     * Header renderer taken from the sorter's header in loadTable2. setColumnWidth reinstalls it
     * on every column after changing widths and cell renderers.
     */
    protected TableCellRenderer tableCellRenderer;
    private JViewport jvp;
    /**
     * Statement and result shared by most queries. Each method closes both in finally and sets
     * them to null, so only one such query can be open at a time. setTablePanel reuses them for
     * every student while stulist, a separate field, stays open.
     */
    private PreparedStatement pstmt;
    private ResultSet rs;

    /**
     * okayB_actionPerformed builds myJsped only when this box is ticked and All is not chosen.
     * Otherwise is_sped reports false for every student.
     */
    private JCheckBox chkSpedInstalled;
    /**
     * Sped, Non Sped and All share spedGroup, and All starts selected, so one of the three is
     * chosen. setTablePanel keeps only students is_sped accepts under Sped, only those it rejects
     * under Non Sped, and everyone under All.
     */
    private JCheckBox chkSped;
    private JCheckBox chkNonsped;
    private JCheckBox chkAll;
    private ButtonGroup spedGroup;
    /**
     * Lookup built for the as-of date by okayB_actionPerformed; is_sped asks it about each SIDNO.
     * It is not cleared between runs, so a run that does not rebuild it keeps the previous lookup.
     */
    private miscIsJsped myJsped;

    private ResourceManager rm;
    private miscPreferences prefs;
    /**
     * Chooses the cumulative column for gpaArray slot 19. Grading Periods reads the family's cd
     * column, Semesters its cs column and Finals its cf column, within the family that
     * gradeDisplay[4] selects. setTablePanel reads it for every student.
     */
    private JComboBox gpaCumTypeC = new JComboBox(new Object[]{"Grading Periods", "Semesters", "Finals"});

    /**
     * Student query text. getClassRoster seeds it with a join on grades before getStudList runs;
     * otherwise getStudList replaces it with a year filter. Both seeds end in a condition, so
     * getStudList appends further AND clauses and then the ORDER BY.
     */
    private String studsidsSQL = "";
    /**
     * Report card display switches, filled by getSwitches2 in its column order: 0
     * swrcgradedisplay, 1 swrcdispsem, 2 swrcdispfin, 3 swrcshowpromoted, 4 swrcgpatype, 5
     * swrcsemestergpa, 6 swrcfinalgpa, 7 swrcdisplaycredit. setTablePanel reads entry 4 to pick
     * the GPA column family: AB, NB, AL or NL, and an empty value skips every student. Entry 5 set
     * to D picks the d-suffixed semester columns. Entry 6 picks the final columns by D, S or any
     * other value. These defaults stay for any column found null.
     */
    private String[] gradeDisplay = new String[]{"B", "Y", "Y", "B", "AB", "S", "F", "Y"};

    private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
    /**
     * Keeps the date and time labels of the title panel current. setTitlePanel starts it and
     * cleanup stops it.
     */
    private DavTimer davTimer;
    /**
     * Tooltip text source. It is fetched from Master's code reader on the first assignToolTip call
     * and reused afterwards.
     */
    private datatabDB datatab = null;
// Table Buttons
    private UIButton updateB;
    /**
     * Bottom bar buttons. setButtonPanel creates them anew on each loadTable2 and attaches this
     * frame as the mouse listener for status hints, plus one action listener per button.
     */
    private UIButton setupB;
    private UIButton quitB;
    private UIButton helpB;
    private UIButton termsB;
    private UIButton printAllB;
    private UIButton printSelB;

// Setup Buttons
    private UIButton closeB;

// Setup Combo Boxes
    private JComboBox distFromC;
    /**
     * Setup dialog combos built by setsetupFrame. saveSetup copies their selections into the Setup
     * fields, and the queries read those fields.
     */
    private JComboBox schFromC;
    private JComboBox gradeFromC;
    private JComboBox gradeToC;
    private JComboBox genderC;
    private JComboBox orderC;
    private JComboBox ethnicC;
    /**
     * Start and end of the code range: homeroom or counselor codes, or the club and sport lists in
     * Club/Sport order. The order handler seeds them with an empty start and a ZZZ end before
     * appending codes.
     */
    private JComboBox teaFromC;
    private JComboBox teaToC;
    private JComboBox setupYearC;

// Setup Variables
    private String distFromSetup;
    /**
     * Setup values as last saved by saveSetup or restored by loadLastRan. getStudList,
     * getSwitches3 and getSwitches2 read these fields, not the combos, so saveSetup must run
     * before them, as it does in okayB_actionPerformed.
     */
    private String schFromSetup;
    private String schThruSetup;
    /**
     * The -1 through 12 defaults match the widest grade list that setsetupFrame builds.
     * getSwitches3 and getSwitches2 compare stored grade ranges against them as numbers.
     */
    private String grdFromSetup = "-1";
    private String grdThruSetup = "12";
    private String genderSetup = "Male and Female";
    private String ethnicSetup = "Include All";
    private String orderSetup = "Alpha Order";
    /**
     * The empty start and the ZZZ end equal the first items placed in teaFromC and teaToC, so an
     * untouched range takes in every code that sorts between them. In getStudList a blank start
     * also admits students whose code is null or empty.
     */
    private String teaFromSetup = "";
    private String teaThruSetup = "ZZZ";
    private String gpaFromSetup;
    private String gpaThruSetup;
    private String lowGrdSetup;
    private String yearSetup;
    /**
     * Border title for tablePanel. It comes from the return value of setTablePanel or
     * setTablePanel2, and both return an empty string.
     */
    private String summaryString;

// Main Table
    private JScrollPane tableScroll;
    /**
     * Main table over sorter, created anew by loadTable2. mouseReleased opens a grade dialog or an
     * info dialog from clicks on it.
     */
    private JTable listTable;
    /**
     * Model built from rows and headers. It also receives columnsVisible from the hide-column
     * menu, and setColumnWidth asks it, through getNumber, which array entry applies to each shown
     * position.
     */
    private grGPAReportModel tableModel;
    /**
     * These flags pick what setTablePanel writes to the ORDER column. okayB_actionPerformed clears
     * all four and then sets one from orderSetup: counselor, club/sport or classroom for those
     * orders, and homeroom for every other order.
     */
    private boolean counselorOrder;
    private boolean homeroomOrder;
    private boolean clubsportOrder;
    private boolean classroomOrder;
    /**
     * ORDER column value for the current student. A null value is stored as the text null.
     */
    private String orderval;

    /**
     * Course list dialog made by loadClassList. getClassRoster disposes it once a course is
     * picked.
     */
    private JDialog jd;
    private miscDoTerms showTerms;

    /**
     * Grade bounds for each schedule type, as text and as int, filled by getSwitches and
     * getSwitches3 from switches rows. The int bounds default to 100, so an unused type matches
     * only grade 100, which no grade list offers.
     */
    private String gradeFrom4x4;
    private String gradeThru4x4;
    private String gradeFrom6wk;
    private String gradeThru6wk;
    private String gradeFrom9wk;
    private String gradeThru9wk;
    private String gradeFrom8wk;
    private String gradeThru8wk;
    /**
     * From grade last chosen in gradeFromC, with its int value below. gradeFromC_actionPerformed
     * uses 101 when nothing is selected; that lies above every default bound of 100, so no
     * schedule matches.
     */
    private String gradeFromChosen;
    private int gradeFromint;
    private int gradeFrom4x4int = 100;
    private int gradeThru4x4int = 100;
    private int gradeFrom6wkint = 100;
    private int gradeFrom8wkint = 100;
    private int gradeThru6wkint = 100;
    private int gradeFrom9wkint = 100;
    private int gradeThru9wkint = 100;
    private int gradeThru8wkint = 100;
    /**
     * Schedule type flags for switches rows of type 4, 8, 6 and 9. createTableHeaders and
     * getDataRow build the column layout from them, and loadHeaderTooltips and setColumnWidth
     * follow it through the resulting column count.
     */
    private boolean isFour = false;
    private boolean isSix = false;
    private boolean isNine = false;
    private boolean isEight = false;

    /**
     * Setup dialog owned by this frame. setsetupFrame fills it on its first call; after that the
     * Setup button only shows it again.
     */
    private JDialog setupFrame = new JDialog(this);
    private Container dConPane = setupFrame.getContentPane();

    /**
     * Fills context from secadd when master.pk is Y, or from fixed no-login values otherwise, then
     * creates the preferences, schedule switches, window, a blank table and the setup dialog. A
     * permit of NA shows a message window and returns before any of that, so the frame is never
     * made visible.
     */
    public grGPAReport(Master m) {
        master = m;
        context = new grContext(master, false, false, true);
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(master, CATEGORY, PROGRAM);
            context.setPermit(thisAdd.passType);
            context.setLogin(thisAdd.login);
            context.setSchool(thisAdd.schoolNumberS);
            context.setDistrict(thisAdd.schoolDistrictS);
            context.setYear(getCurrYear.getDate());
            getSchoolName();
            if (context.getPermit().equals("NA")) {
// do not start.. display message and die
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.addWindowListener(new GrGPAReportMessWindowListener(this));
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250, 251, 206));
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new Color(102, 153, 153));
                tempCon.add(WarningMessage);
                messWindow.show();
                return;
            }
        } else {
// defaults when no login is used
            context.setPermit("RW");
            context.setLogin("NOLOGIN");
            // School 700 and district 900 are the values that setsetupFrame, getDistricts and
            // getSchools test in order to offer every district and school instead of one.
            context.setSchool("700");
            context.setDistrict("900");
            context.setYear(getCurrYear.getDate());
            getSchoolName();
        }
        // Built before prefs, which takes it.
        pcldLink = new PCLDataLink(Master.getConnection());
        rm = new ResourceManager();

// create preferences
        prefs = new miscPreferences(context.getDistrict(), context.getSchool(), context.getLogin(), SOURCE, pcldLink);

        addWindowListener(new GrGPAReportWindowListener(this));

// get report card display switches
        getSwitches();

        // getSwitches above must run before setDummyTablePanel, because its createTableHeaders
        // picks the header set from the schedule flags. setDummyTablePanel also builds the button
        // bar and status bar, which setsetupFrame and the final setToolTips rely on.
        setScreenSize();
        setProgramTitle();
        setTitlePanel();
        setDummyTablePanel();
        setVisible(true);

        // setupOpen starts false, so this call builds and shows the setup dialog.
        setsetupFrame();
        // Runs again now that the setup combos exist. The earlier call from setButtonPanel found
        // them null, and assignToolTip skipped them.
        setToolTips();
    }

    /**
     * getVersion - returns version number
     *
     */
    public String getVersion() {
        return VERSION;
    }

    /**
     * setScreenSize - Set Screen And Title Panel Sizes
     *
     */
    public void setScreenSize() {
        screenHeight = (int) tk.getScreenSize().getHeight();
        screenWidth = (int) tk.getScreenSize().getWidth();
        // Leaves one twenty-fifth of the height free: a 1080-pixel screen gives 1080 - 43 = 1037.
        screenHeight -= (screenHeight / 25);
        setSize(screenWidth, screenHeight);
    }

    /**
     * setProgramTitle - Set Program Title
     *
     */
    public void setProgramTitle() {
        setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
        setTitle(PROGRAM + "                           Site:" + context.getSchool() + " "
                + context.getSchoolName() + "          " + SOURCE + " v" + VERSION);
    }

    /**
     * setTitlePanel - Set Program Title Panel
     *
     */
    public void setTitlePanel() {
        // Builds the title strip. The logo sits on the left, the program name in the middle row of
        // a three-row grid, and on the right the date and time labels, which davTimer keeps
        // current once started at the end.
        titlePanel = new JPanel(new BorderLayout());
        titleLabelL = new JLabel();
        JLabel logoLabelL = new JLabel();
        JPanel tradeMarkPanel = new JPanel(new GridLayout(3, 1));
        JPanel logoPanel = new JPanel(new FlowLayout());
        JPanel dateTimePanel = new JPanel(new FlowLayout());
        JLabel DateLabelL = new JLabel();
        JLabel TimeLabelL = new JLabel();
        davTimer = new DavTimer(DateLabelL, TimeLabelL);

        titleLabelL.setText(PROGRAM);
        titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
        titleLabelL.setVerticalAlignment(SwingConstants.CENTER);
        titleLabelL.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabelL.setForeground(PamsColor.YELLOW);
        logoLabelL.setIcon(new ImageIcon(tk.getImage(rm.getClass().getResource("/images/BelbetecLogo.gif")).getScaledInstance(-1, 45, Image.SCALE_SMOOTH)));
        logoPanel.add(logoLabelL);
        logoPanel.setBackground(PamsColor.WHITE);
        logoPanel.setBorder(new BevelBorder(1));
        DateLabelL.setForeground(PamsColor.YELLOW);
        TimeLabelL.setForeground(PamsColor.YELLOW);
        dateTimePanel.add(DateLabelL);
        dateTimePanel.add(TimeLabelL);
        dateTimePanel.setBackground(PamsColor.DK_GREEN);
        tradeMarkPanel.setBackground(PamsColor.DK_GREEN);
        tradeMarkPanel.add(new JLabel());
        tradeMarkPanel.add(titleLabelL);
        tradeMarkPanel.add(new JLabel());
        titlePanel.setBackground(PamsColor.DK_GREEN);
        titlePanel.setBorder(new BevelBorder(1));
        titlePanel.add(logoPanel, BorderLayout.WEST);
        titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
        titlePanel.add(dateTimePanel, BorderLayout.EAST);
        davTimer.start();
    }

    /**
     * setDummyTablePanel - Set Dummy Table When Program Starts
     *
     */
    private void setDummyTablePanel() {
        // Start-up view: a table with one blank row, so the headers, column menu and button bar
        // exist before any query runs.
        infoBox = new Box(BoxLayout.Y_AXIS);
        summaryString = setTablePanel2(infoBox);
        // infoBox is added only after setTablePanel2 returns, because loadTable2 empties
        // tablePanel first.
        tablePanel.add(infoBox);
        tablePanel.setBorder(new TitledBorder(new EtchedBorder(),
                summaryString,
                TitledBorder.LEADING,
                TitledBorder.TOP,
                new Font("Dialog", Font.BOLD, 14), PamsColor.YELLOW));
        // Re-adds the title, table and south panels, which loadTable2 removed from the content
        // pane.
        setConPane();
    }

    /**
     * setTablePanel2 - Set Table Panel
     *
     */
    private String setTablePanel2(Box infoBox) {

        // Fills rows with one row of empty strings as wide as the current header set, for example
        // 14 blanks for the 6-week layout, then builds the table through loadTable2.
        String str = "";

        // Created on the first call; later calls reuse the panel, which loadTable2 empties.
        if (tablePanel == null) {
            tablePanel = new JPanel();
        }
        tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));
        rows = new Vector(1, 1);
        Vector data = new Vector(1, 1);
        createTableHeaders();
        int numCols = headers.size();
        for (int i = 0; i < numCols; i++) {
            data.addElement("");
        }
        rows.addElement(data);
        loadTable2();

        return str;
    }

    /**
     * setTablePanel - Set Table Panel
     *
     */
    private String setTablePanel(Box infoBox) {
        // Turns stulist into table rows. For each student it applies the sped and club/sport
        // filters, sets the ORDER value, reads the student's stugpa row into gpaArray, formats
        // slots 4 to 19 and appends getDataRow. It needs getStudList to have opened stulist and
        // getSwitches2 to have set gradeDisplay, and it closes stulist when done.
        String str = "";
        if (tablePanel == null) {
            tablePanel = new JPanel();
        }
        tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));
        // A new rows vector for every run, so students from the previous report do not remain.
        rows = new Vector(1, 1);
        String course = "";
        String tmpCourse = "";

        createTableHeaders();
        int numCols = headers.size();
        // An empty GPA type in gradeDisplay[4] skips every student and leaves a table with headers
        // only.
        if (!gradeDisplay[4].equals("")) {
            try {
                // last and getRow give the total for the progress bar, then beforeFirst rewinds,
                // so stulist must be scrollable.
                stulist.last();
                int count = 0;
                int totalCount = stulist.getRow();
                statusBar.setMinimum(count);
                statusBar.setMaximum(totalCount);
                statusBar.setValue(count);
                statusBar.setVisible(true);
                statusBar.setText("Processing " + count + " of " + totalCount);
                stulist.beforeFirst();

                String club = "";
                String sport = "";

                // Gather Club/Sport Students ONCE for speed.
                try {
                    // Only Club/Sport order builds membership stores. In other orders club and
                    // sport stay empty and no student is filtered by membership.
                    if (orderSetup.equals("Club/Sport")) {
                        // A null code becomes empty, which turns that side of the filter off.
                        if(teaFromSetup == null) {
                            teaFromSetup = "";
                        }
                        if(teaThruSetup == null) {
                            teaThruSetup = "";
                        }
                        teaFromSetup = teaFromSetup.trim();
                        teaThruSetup = teaThruSetup.trim();
                        
                        if (!teaFromSetup.equals("")) {
                            // The code is the first three characters, trimmed: a selection
                            // starting with 'AB ' gives AB.
                            club = teaFromSetup.substring(0, 3);
                            club = club.trim();

                            try {
                                // startCodeStore returns the attempted flag at index 0 and the
                                // store at index 1. Both go back into the fields, so later runs
                                // see them.
                                Vector cdV = startCodeStore("club", clubreadB, inClub, club);
                                clubreadB = Boolean.parseBoolean(cdV.elementAt(0).toString());
                                inClub = ((isInCodeStore) cdV.elementAt(1));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (!teaThruSetup.equals("")) {
                            sport = teaThruSetup.substring(0, 3);
                            sport = sport.trim();
                            // The sport side checks for a blank code again after trimming, so a
                            // selection of spaces builds no store.
                            if (!sport.equals("")) {

                                try {
                                    Vector cdV = startCodeStore("sport", sportreadB, inSport, sport);
                                    sportreadB = Boolean.parseBoolean(cdV.elementAt(0).toString());
                                    inSport = ((isInCodeStore) cdV.elementAt(1));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                while (stulist.next()) {
                    count = count + 1;
                    statusBar.setText("Processing " + count + " of " + totalCount);
                    statusBar.setValue(count);

                    // SPED/NonSPED
                    if (chkSped.isSelected() && !is_sped(stulist.getString("stsidno"))) {
                        // With Sped chosen, students that is_sped rejects are skipped; with Non
                        // Sped, those it accepts are skipped; All skips none.
                        continue;
                    } else if (chkNonsped.isSelected() && is_sped(stulist.getString("stsidno"))) {
                        continue;
                    }

                    // Later checks overwrite earlier ones. Classroom order shows the course picked
                    // in the class list as Teacher - Course, and club/sport joins the two combo
                    // texts with four spaces.
                    if (classroomOrder) {
                        orderval = Teacher + " - " + Course;
                    }
                    if (counselorOrder) {
                        orderval = stulist.getString("stcounselor");
                    }
                    if (homeroomOrder) {
                        orderval = stulist.getString("sthomeroom");
                    }
                    if (clubsportOrder) {
                        orderval = teaFromC.getSelectedItem().toString().trim() + "    ";
                        orderval = orderval + teaToC.getSelectedItem().toString().trim();
                    }
                    // A null value is shown as the text null.
                    orderval = (orderval != null) ? orderval.trim() : "null";

                    String cumGpaType = gpaCumTypeC.getSelectedItem().toString();

                    // The grStudent object goes into slot 2, so the name column holds the object
                    // itself, which mouseReleased casts back.
                    grStudent student = new grStudent(stulist);

                    // Club/Sport Check - Checking ONCE!
                    try {
                        // In Club/Sport order a student missing from either built store is
                        // dropped. A side with no code or no store does not filter, and a student
                        // with a blank SIDNO is kept.
                        if (orderSetup.equals("Club/Sport")) {
                            if (student.getSidno() != null && !student.getSidno().trim().equals("")) {
                                if ((!club.equals("") && inClub != null && !inClub.isInCodeStore(student.getSidno()))
                                        || (!sport.equals("") && inSport != null && !inSport.isInCodeStore(student.getSidno()))) {

                                    continue;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Slot layout: 0 order value, 1 SIDNO, 2 student, 3 grade, 4 to 11 periods one
                    // to eight, 12 to 15 semesters one to four, 16 and 17 finals one and two, 18
                    // the cumulative of the chosen final variant, 19 the cumulative chosen in
                    // gpaCumTypeC.
                    gpaArray[0] = orderval;
                    gpaArray[1] = student.getSidno();
                    gpaArray[2] = student;
                    gpaArray[3] = student.getGrade();
                    // Slots 4 to 19 are cleared, so a student without a stugpa row, or with a
                    // failed read, shows blanks instead of the previous student's values.
                    for (int i = 4; i < 20; i++) {
                        gpaArray[i] = null;
                    }

                    try {
                        // One stugpa read per student, keyed by year, district, school and SIDNO.
                        pstmt = context.getDataLink().prepareStatement("SELECT * FROM stugpa WHERE gpyear = ? AND gpdistrict = ? AND gpschool = ? AND gpsidno = ?", false);

                        pstmt.setString(1, context.getYear());
                        pstmt.setString(2, context.getDistrict());
                        pstmt.setString(3, context.getSchool());
                        pstmt.setString(4, student.getSidno());
                        rs = pstmt.executeQuery();
                        rs.last();

                        // When several rows match, the last one supplies the values. With no row
                        // the slots stay null and show blank.
                        if (rs.last()) {
                            // AB reads the gpgpaalp columns: p1 to p8 for periods, s1 to s4 for
                            // semesters, f1 and f2 for finals, and a c column for the cumulative.
                            if (gradeDisplay[4].equals("AB")) {
                                gpaArray[4] = rs.getString("gpgpaalpp1");
                                gpaArray[5] = rs.getString("gpgpaalpp2");
                                gpaArray[6] = rs.getString("gpgpaalpp3");
                                gpaArray[7] = rs.getString("gpgpaalpp4");
                                gpaArray[8] = rs.getString("gpgpaalpp5");
                                gpaArray[9] = rs.getString("gpgpaalpp6");
                                gpaArray[10] = rs.getString("gpgpaalpp7");
                                gpaArray[11] = rs.getString("gpgpaalpp8");
                                // Semester switch D picks the d-suffixed semester columns; any
                                // other value picks the plain ones.
                                if (gradeDisplay[5].equals("D")) {
                                    gpaArray[12] = rs.getString("gpgpaalps1d");
                                    gpaArray[13] = rs.getString("gpgpaalps2d");
                                    gpaArray[14] = rs.getString("gpgpaalps3d");
                                    gpaArray[15] = rs.getString("gpgpaalps4d");
                                } else {
                                    gpaArray[12] = rs.getString("gpgpaalps1");
                                    gpaArray[13] = rs.getString("gpgpaalps2");
                                    gpaArray[14] = rs.getString("gpgpaalps3");
                                    gpaArray[15] = rs.getString("gpgpaalps4");
                                }
                                // Final switch D, S or any other value picks the d, s or f
                                // suffixed finals and slot 18 cumulative. S, for example, reads
                                // gpgpaalpf1s, gpgpaalpf2s and gpgpaalpcs.
                                if (gradeDisplay[6].equals("D")) {
                                    gpaArray[16] = rs.getString("gpgpaalpf1d");
                                    gpaArray[17] = rs.getString("gpgpaalpf2d");
                                    gpaArray[18] = rs.getString("gpgpaalpcd");
                                } else if (gradeDisplay[6].equals("S")) {
                                    gpaArray[16] = rs.getString("gpgpaalpf1s");
                                    gpaArray[17] = rs.getString("gpgpaalpf2s");
                                    gpaArray[18] = rs.getString("gpgpaalpcs");
                                } else {
                                    gpaArray[16] = rs.getString("gpgpaalpf1f");
                                    gpaArray[17] = rs.getString("gpgpaalpf2f");
                                    gpaArray[18] = rs.getString("gpgpaalpcf");
                                }
                                // Slot 19 follows the cumulative combo, not the final switch.
                                // Semesters reads gpgpaalpcs even when the finals use the f
                                // columns.
                                if (cumGpaType.equals("Grading Periods")) {
                                    gpaArray[19] = rs.getString("gpgpaalpcd");
                                } else if (cumGpaType.equals("Semesters")) {
                                    gpaArray[19] = rs.getString("gpgpaalpcs");
                                } else if (cumGpaType.equals("Finals")) {
                                    gpaArray[19] = rs.getString("gpgpaalpcf");
                                }

                            } else if (gradeDisplay[4].equals("NB")) {
                                // NB reads the gpgpanum family with the same suffix rules as AB.
                                gpaArray[4] = rs.getString("gpgpanump1");
                                gpaArray[5] = rs.getString("gpgpanump2");
                                gpaArray[6] = rs.getString("gpgpanump3");
                                gpaArray[7] = rs.getString("gpgpanump4");
                                gpaArray[8] = rs.getString("gpgpanump5");
                                gpaArray[9] = rs.getString("gpgpanump6");
                                gpaArray[10] = rs.getString("gpgpanump7");
                                gpaArray[11] = rs.getString("gpgpanump8");
                                if (gradeDisplay[5].equals("D")) {
                                    gpaArray[12] = rs.getString("gpgpanums1d");
                                    gpaArray[13] = rs.getString("gpgpanums2d");
                                    gpaArray[14] = rs.getString("gpgpanums3d");
                                    gpaArray[15] = rs.getString("gpgpanums4d");
                                } else {
                                    gpaArray[12] = rs.getString("gpgpanums1");
                                    gpaArray[13] = rs.getString("gpgpanums2");
                                    gpaArray[14] = rs.getString("gpgpanums3");
                                    gpaArray[15] = rs.getString("gpgpanums4");
                                }
                                if (gradeDisplay[6].equals("D")) {
                                    gpaArray[16] = rs.getString("gpgpanumf1d");
                                    gpaArray[17] = rs.getString("gpgpanumf2d");
                                    gpaArray[18] = rs.getString("gpgpanumcd");
                                } else if (gradeDisplay[6].equals("S")) {
                                    gpaArray[16] = rs.getString("gpgpanumf1s");
                                    gpaArray[17] = rs.getString("gpgpanumf2s");
                                    gpaArray[18] = rs.getString("gpgpanumcs");
                                } else {
                                    gpaArray[16] = rs.getString("gpgpanumf1f");
                                    gpaArray[17] = rs.getString("gpgpanumf2f");
                                    gpaArray[18] = rs.getString("gpgpanumcf");
                                }
                                if (cumGpaType.equals("Grading Periods")) {
                                    gpaArray[19] = rs.getString("gpgpanumcd");
                                } else if (cumGpaType.equals("Semesters")) {
                                    gpaArray[19] = rs.getString("gpgpanumcs");
                                } else if (cumGpaType.equals("Finals")) {
                                    gpaArray[19] = rs.getString("gpgpanumcf");
                                }

                            } else if (gradeDisplay[4].equals("AL")) {
                                // AL reads the gpgpaadjalp family with the same suffix rules.
                                gpaArray[4] = rs.getString("gpgpaadjalpp1");
                                gpaArray[5] = rs.getString("gpgpaadjalpp2");
                                gpaArray[6] = rs.getString("gpgpaadjalpp3");
                                gpaArray[7] = rs.getString("gpgpaadjalpp4");
                                gpaArray[8] = rs.getString("gpgpaadjalpp5");
                                gpaArray[9] = rs.getString("gpgpaadjalpp6");
                                gpaArray[10] = rs.getString("gpgpaadjalpp7");
                                gpaArray[11] = rs.getString("gpgpaadjalpp8");
                                if (gradeDisplay[5].equals("D")) {
                                    gpaArray[12] = rs.getString("gpgpaadjalps1d");
                                    gpaArray[13] = rs.getString("gpgpaadjalps2d");
                                    gpaArray[14] = rs.getString("gpgpaadjalps3d");
                                    gpaArray[15] = rs.getString("gpgpaadjalps4d");
                                } else {
                                    gpaArray[12] = rs.getString("gpgpaadjalps1");
                                    gpaArray[13] = rs.getString("gpgpaadjalps2");
                                    gpaArray[14] = rs.getString("gpgpaadjalps3");
                                    gpaArray[15] = rs.getString("gpgpaadjalps4");
                                }
                                if (gradeDisplay[6].equals("D")) {
                                    gpaArray[16] = rs.getString("gpgpaadjalpf1d");
                                    gpaArray[17] = rs.getString("gpgpaadjalpf2d");
                                    gpaArray[18] = rs.getString("gpgpaadjalpcd");
                                } else if (gradeDisplay[6].equals("S")) {
                                    gpaArray[16] = rs.getString("gpgpaadjalpf1s");
                                    gpaArray[17] = rs.getString("gpgpaadjalpf2s");
                                    gpaArray[18] = rs.getString("gpgpaadjalpcs");
                                } else {
                                    gpaArray[16] = rs.getString("gpgpaadjalpf1f");
                                    gpaArray[17] = rs.getString("gpgpaadjalpf2f");
                                    gpaArray[18] = rs.getString("gpgpaadjalpcf");
                                }
                                if (cumGpaType.equals("Grading Periods")) {
                                    gpaArray[19] = rs.getString("gpgpaadjalpcd");
                                } else if (cumGpaType.equals("Semesters")) {
                                    gpaArray[19] = rs.getString("gpgpaadjalpcs");
                                } else if (cumGpaType.equals("Finals")) {
                                    gpaArray[19] = rs.getString("gpgpaadjalpcf");
                                }

                            } else if (gradeDisplay[4].equals("NL")) {
                                // NL reads the gpgpaadjnum family. Any other GPA type leaves every
                                // slot null, so the row shows blanks.
                                gpaArray[4] = rs.getString("gpgpaadjnump1");
                                gpaArray[5] = rs.getString("gpgpaadjnump2");
                                gpaArray[6] = rs.getString("gpgpaadjnump3");
                                gpaArray[7] = rs.getString("gpgpaadjnump4");
                                gpaArray[8] = rs.getString("gpgpaadjnump5");
                                gpaArray[9] = rs.getString("gpgpaadjnump6");
                                gpaArray[10] = rs.getString("gpgpaadjnump7");
                                gpaArray[11] = rs.getString("gpgpaadjnump8");
                                if (gradeDisplay[5].equals("D")) {
                                    gpaArray[12] = rs.getString("gpgpaadjnums1d");
                                    gpaArray[13] = rs.getString("gpgpaadjnums2d");
                                    gpaArray[14] = rs.getString("gpgpaadjnums3d");
                                    gpaArray[15] = rs.getString("gpgpaadjnums4d");
                                } else {
                                    gpaArray[12] = rs.getString("gpgpaadjnums1");
                                    gpaArray[13] = rs.getString("gpgpaadjnums2");
                                    gpaArray[14] = rs.getString("gpgpaadjnums3");
                                    gpaArray[15] = rs.getString("gpgpaadjnums4");
                                }
                                if (gradeDisplay[6].equals("D")) {
                                    gpaArray[16] = rs.getString("gpgpaadjnumf1d");
                                    gpaArray[17] = rs.getString("gpgpaadjnumf2d");
                                    gpaArray[18] = rs.getString("gpgpaadjnumcd");
                                } else if (gradeDisplay[6].equals("S")) {
                                    gpaArray[16] = rs.getString("gpgpaadjnumf1s");
                                    gpaArray[17] = rs.getString("gpgpaadjnumf2s");
                                    gpaArray[18] = rs.getString("gpgpaadjnumcs");
                                } else {
                                    gpaArray[16] = rs.getString("gpgpaadjnumf1f");
                                    gpaArray[17] = rs.getString("gpgpaadjnumf2f");
                                    gpaArray[18] = rs.getString("gpgpaadjnumcf");
                                }
                                if (cumGpaType.equals("Grading Periods")) {
                                    gpaArray[19] = rs.getString("gpgpaadjnumcd");
                                } else if (cumGpaType.equals("Semesters")) {
                                    gpaArray[19] = rs.getString("gpgpaadjnumcs");
                                } else if (cumGpaType.equals("Finals")) {
                                    gpaArray[19] = rs.getString("gpgpaadjnumcf");
                                }

                            }
                        }
                    } catch (SQLException gpaException) {
                        // A failed read loses only this student's GPAs; the row is still added
                        // with blank values.
                        gpaException.printStackTrace();
                    } finally {
                        // Both are closed and nulled in finally, so the next student's query
                        // starts with no open result.
                        if (rs != null) {
                            try {
                                rs.close();
                                rs = null;
                            } catch (Exception ignore) {
                            }
                        }
                        if (pstmt != null) {
                            try {
                                pstmt.close();
                                pstmt = null;
                            } catch (Exception ignore) {
                            }
                        }
                    }

                    // Converts each GPA to text with three decimals. A missing value becomes "0".
                    // Adding 0.0005 before the four-place format and cutting after the third
                    // decimal rounds half up. For example, 3.4565 becomes 3.4570 and is shown as
                    // "3.457", and 3.4564 becomes 3.4569 and is shown as "3.456". A stored 0
                    // becomes 0.0005, is cut to "0.000" and then shown blank. A missing value
                    // is therefore also shown blank.
                    for (int i = 4; i < 20; i++) {
                        gpaArray[i] = (gpaArray[i] != null) ? gpaArray[i].toString().trim() : "0";
                        float gpa = Float.parseFloat(gpaArray[i].toString());
                        gpa = gpa + 0.0005f;
                        gpaArray[i] = dFormat.format(gpa);
                        if (gpaArray[i].toString().length() > (gpaArray[i].toString().indexOf(".") + 4)) {
                            gpaArray[i] = gpaArray[i].toString().substring(0, gpaArray[i].toString().indexOf(".") + 4);
                        }
                        if (gpaArray[i].toString().equals("0.000")) {
                            gpaArray[i] = "          ";
                        }
                    }
                    // getDataRow orders the slots to match the header set of the current schedule.
                    rows.addElement(getDataRow(numCols));
                } // end stulist
                // stulist is used up here, so a new report needs a fresh getStudList.
                if (stulist != null) {
                    try {
                        stulist.close();
                        stulist = null;
                    } catch (Exception ignore) {
                    }
                }
                statusBar.setText(null);
                statusBar.setVisible(false);
            } catch (SQLException d) {
                // A failure while moving through stulist stops the loop, and the rows built so far
                // are still shown by loadTable2 below.
                System.out.println(d.getMessage());
            }
        } // end gradeDisplay[4]
        // Runs even when no student was processed, which gives a table with headers only.
        statusBar.setText("Loading... Please wait while loading table data.");
        loadTable2();
        return str.trim();
    }

    /**
     * Builds one row from gpaArray in the header order of each schedule flag that is set. For the
     * 9-week layout it takes SIDNO 1, name 2, GD 3, P1 4, P2 5, S1 12, P3 6, P4 7, S2 13, F1 16,
     * CUMM 19 and ORDER 0. That is 12 cells, matching listTableHeaders9.
     */
    private Vector getDataRow(int cols) {
        Vector data = new Vector(1, 1);
        // 4-block layout, 15 cells: P1, S1, P2, S2, F1, P3, S3, P4, S4 and F2 from slots 4, 12, 5,
        // 13, 16, 6, 14, 7, 15 and 17, then the cumulative and the order value.
        if (isFour) {
            data.addElement(gpaArray[1]);
            data.addElement(gpaArray[2]);
            data.addElement(gpaArray[3]);
            data.addElement(gpaArray[4]);
            data.addElement(gpaArray[12]);
            data.addElement(gpaArray[5]);
            data.addElement(gpaArray[13]);
            data.addElement(gpaArray[16]);
            data.addElement(gpaArray[6]);
            data.addElement(gpaArray[14]);
            data.addElement(gpaArray[7]);
            data.addElement(gpaArray[15]);
            data.addElement(gpaArray[17]);
            data.addElement(gpaArray[19]);
            data.addElement(gpaArray[0]);
        }
        // 8-week layout, 19 cells: the eight periods, four semesters and two finals in term order,
        // then the cumulative and the order value.
        if (isEight) {
            data.addElement(gpaArray[1]);
            data.addElement(gpaArray[2]);
            data.addElement(gpaArray[3]);
            data.addElement(gpaArray[4]);
            data.addElement(gpaArray[5]);
            data.addElement(gpaArray[12]);
            data.addElement(gpaArray[6]);
            data.addElement(gpaArray[7]);
            data.addElement(gpaArray[13]);
            data.addElement(gpaArray[16]);
            data.addElement(gpaArray[8]);
            data.addElement(gpaArray[9]);
            data.addElement(gpaArray[14]);
            data.addElement(gpaArray[10]);
            data.addElement(gpaArray[11]);
            data.addElement(gpaArray[15]);
            data.addElement(gpaArray[17]);
            data.addElement(gpaArray[19]);
            data.addElement(gpaArray[0]);
        }
        // 6-week layout, 14 cells: P1 to P3, S1, P4 to P6, S2 and F1, then the cumulative and the
        // order value.
        if (isSix) {
            data.addElement(gpaArray[1]);
            data.addElement(gpaArray[2]);
            data.addElement(gpaArray[3]);
            data.addElement(gpaArray[4]);
            data.addElement(gpaArray[5]);
            data.addElement(gpaArray[6]);
            data.addElement(gpaArray[12]);
            data.addElement(gpaArray[7]);
            data.addElement(gpaArray[8]);
            data.addElement(gpaArray[9]);
            data.addElement(gpaArray[13]);
            data.addElement(gpaArray[16]);
            data.addElement(gpaArray[19]);
            data.addElement(gpaArray[0]);
        }
        if (isNine) {
            data.addElement(gpaArray[1]);
            data.addElement(gpaArray[2]);
            data.addElement(gpaArray[3]);
            data.addElement(gpaArray[4]);
            data.addElement(gpaArray[5]);
            data.addElement(gpaArray[12]);
            data.addElement(gpaArray[6]);
            data.addElement(gpaArray[7]);
            data.addElement(gpaArray[13]);
            data.addElement(gpaArray[16]);
            data.addElement(gpaArray[19]);
            data.addElement(gpaArray[0]);
        }
        return data;
    }

    /**
     * createTableHeaders - Capture Column Headers and Set Visibility
     *
     */
    public void createTableHeaders() {
        // Refills headers from the comma list of the current schedule, checking six, four, nine
        // and eight in that order and using the six-week list when no flag is set. Blank names
        // become empty strings and the rest are trimmed. columnsVisible is recreated with every
        // column visible.
        StringTokenizer str = null;
        headers.removeAllElements();
        if (isSix) {
            str = new StringTokenizer(listTableHeaders6, ",");
        } else if (isFour) {
            str = new StringTokenizer(listTableHeaders4, ",");
        } else if (isNine) {
            str = new StringTokenizer(listTableHeaders9, ",");
        } else if (isEight) {
            str = new StringTokenizer(listTableHeaders8, ",");
        } else {
            str = new StringTokenizer(listTableHeaders6, ",");
        }
        int len = str.countTokens();

        // Sized one past the header count; only the first len entries are set here.
        columnsVisible = new boolean[len + 1];
        for (int ii = 0; ii < len; ii++) {
            String s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            headers.addElement(s);
            columnsVisible[ii] = true;
        }
    }

    /**
     * createTableHeaders2 - Capture Column Headers For The ClassList Table
     *
     */
    public void createTableHeaders2() {
        // Fills headers2 with the four course list headers. Unlike createTableHeaders, it leaves
        // columnsVisible alone.
        StringTokenizer str = new StringTokenizer(listTableHeaders2, ",");
        int len = str.countTokens();

        headers2.removeAllElements();

        for (int ii = 0; ii < len; ii++) {
            String s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            } else {
                s = s.trim();
            }
            headers2.addElement(s);
        }
    }

    /**
     * loadTable2 - Load Table Data With Sorting Capability.
     *
     */
    public void loadTable2() {

        // Rebuilds the main table from rows and headers. It clears the content pane and
        // tablePanel, wraps a new model in a new sorter, installs the tooltip header, renderers
        // and row-number column, then rebuilds the button bar and column widths. The caller must
        // add infoBox to tablePanel and call setConPane afterwards.
        getContentPane().removeAll();
        tablePanel.removeAll();

        createTableHeaders();

        // Copies the row vectors into an array of rows by headers for the model.
        Object[][] obj = VOV2MDObjectArray.fixVector(rows, rows.size(), headers.size());
        tableModel = new grGPAReportModel(obj, headers);
        sorter = new grTableSorter(tableModel);
        listTable = new JTable(sorter);

// set tooltips first before header
        jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
        jthtt.setToolTips(loadHeaderTooltips());
        listTable.setTableHeader(jthtt);
        JTableHeader tableHeader = listTable.getTableHeader();
        sorter.setTableHeader(tableHeader);

        TableColumnModel tcm = listTable.getColumnModel();
        TableColumn tc = null;
        // The default renderer of the sorter's header is set on the header of every column.
        tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
        int count = tcm.getColumnCount();

        for (int i = 0; i < count; i++) {
            tc = tcm.getColumn(i);
            tc.setHeaderRenderer(tableCellRenderer);
        }

        // Default for all cells until setColumnWidth sets a coloured renderer on each column.
        listTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
        listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        listTable.addMouseListener(this);

// create table scroll pane
        tableScroll = new JScrollPane(listTable);
        // Row numbers are shown beside the rows through the scroll pane's row header.
        jvp = new JViewport();
        jvp.setView(new grRowNumberColumnHeader(listTable));
        tableScroll.setRowHeader(jvp);
        tableScroll.repaint();
        tableScroll.getViewport().setPreferredSize(new Dimension(600, 300));
        // The button bar comes before setColumnWidth because createMenus inside it resets
        // columnsVisible, which setColumnWidth reads for the tooltips.
        setButtonPanel();
        setColumnWidth();
        tableScroll.setBackground(PamsColor.GREEN);
        // The table goes into infoBox, not into tablePanel, which was emptied above.
        infoBox.add(tableScroll);
        validate();
        repaint();
        infoBox.repaint();

        // Each table has a new header, so the listener is attached again.
        addHeaderListener();
    }

    public void addHeaderListener() {
        // A press on a header converts the clicked view column to its model index and selects that
        // column index across all rows.
        listTable.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent event) {
                JTableHeader header = (JTableHeader) event.getSource();
                int index = header.columnAtPoint(event.getPoint());
                index = listTable.convertColumnIndexToModel(index);

                listTable.setColumnSelectionInterval(index, index);
            }
        });
    }

    /**
     * loadHeaderTooltips - Load Header tooltips for the List Table headers.
     *
     * @return String[] , each String[] element is a tooltip for that column.
     */
    private String[] loadHeaderTooltips() {
        // The default tooltips fit the 14-column 6-week layout. The model's column count picks the
        // 15-column 4-block, 19-column 8-week or 12-column 9-week set instead.
        String[] tmp = new String[]{
            "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID</em></html>",
            "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
            "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Grade Level</em></html>",
            "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P1 GPA</em></html>",
            "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P2 GPA</em></html>",
            "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P3 GPA</em></html>",
            "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm S1 GPA</em></html>",
            "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P4 GPA</em></html>",
            "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P5 GPA</em></html>",
            "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P6 GPA</em></html>",
            "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm S2 GPA</em></html>",
            "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm F1 GPA</em></html>",
            "<html><em><b><FONT SIZE='+2'>C</FONT></b>umulative GPA</em></html>",
            "<html><em><b><FONT SIZE='+2'>D</FONT></b>isplay Order</em></html>"
        };

        int columnCount = tableModel.getColumnCount();

        if (columnCount == 15) { // 4X4 BLOCK
            tmp = new String[]{
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Grade Level</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P1 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm S1 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P2 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm S2 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm F1 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P3 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm S3 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P4 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm S4 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm F2 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>C</FONT></b>umulative GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>D</FONT></b>isplay Order</em></html>"
            };
        } else if (columnCount == 19) { // 8 WEEK BLOCK
            tmp = new String[]{
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Grade Level</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P1 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P2 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm S1 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P3 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P4 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm S2 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm F1 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P5 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P6 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm S3 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P7 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P8 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm S4 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm F2 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>C</FONT></b>umulative GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>D</FONT></b>isplay Order</em></html>"
            };
        } else if (columnCount == 12) { // 9 WEEK BLOCK
            tmp = new String[]{
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Grade Level</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P1 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P2 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm S1 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P3 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm P4 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm S2 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>T</FONT></b>erm F1 GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>C</FONT></b>umulative GPA</em></html>",
                "<html><em><b><FONT SIZE='+2'>D</FONT></b>isplay Order</em></html>"
            };
        }
        return tmp;
    }

    /**
     * updateHeaderTooltips - Update Header tooltips based on the hidden
     * columns.
     *
     */
    private void updateHeaderTooltips() {

        // Keeps only the tooltips of visible columns and closes the gaps. With column 2 hidden,
        // the tooltip at 3 moves to position 2 and each later one moves down by one.
        String[] reload = loadHeaderTooltips();

        int rCount = reload.length;
        String[] newHeaderTooltips = new String[rCount];
        int nIndex = 0;
        for (int rIndex = 0; rIndex < rCount; rIndex++) {
            if (columnsVisible[rIndex]) {
                newHeaderTooltips[nIndex] = reload[rIndex];
                nIndex++;
            }
        }
        jthtt.setToolTips(newHeaderTooltips);
    }

    /**
     * setButtonPanel - Set Button Panel
     *
     */
    public void setButtonPanel() {
        // Builds the south panel, 60 pixels high, with the buttons on top and a new status bar
        // below. It runs on every loadTable2, creating new buttons, a column menu over the current
        // table, and their listeners.
        southPanel = new JPanel(new BorderLayout());
        southPanel.setPreferredSize(new Dimension(0, 60));
        statusBar = new grStatusBar();

        buttonPanel = new JPanel(new GridLayout(1, 8, 10, 10));
        buttonPanel.setSize(new Dimension(0, 35));
        southPanel.setBackground(PamsColor.YELLOW);
        buttonPanel.setBackground(PamsColor.YELLOW);
        southPanel.setBorder(new BevelBorder(1));
        southPanel.add(statusBar, BorderLayout.SOUTH);
        southPanel.add(buttonPanel, BorderLayout.NORTH);

        updateB = new UIButton("Update GPA", PamsColor.LT_GREEN, PamsColor.PINK, "");
        updateB.setBackground(PamsColor.YELLOW);
        setupB = new UIButton("Setup", PamsColor.LT_GREEN, PamsColor.PINK, "");
        setupB.setBackground(PamsColor.YELLOW);
        quitB = new UIButton("Quit", PamsColor.LT_GREEN, PamsColor.PINK, "");
        quitB.setBackground(PamsColor.YELLOW);
        helpB = new UIButton("Help", PamsColor.LT_GREEN, PamsColor.PINK, "");
        helpB.setBackground(PamsColor.YELLOW);
        termsB = new UIButton("Terms of Use", PamsColor.LT_GREEN, PamsColor.PINK, "");
        termsB.setBackground(PamsColor.YELLOW);
        printAllB = new UIButton("Print All", PamsColor.LT_GREEN, PamsColor.PINK, "");
        printAllB.setBackground(PamsColor.YELLOW);
        printSelB = new UIButton("Print Selected", PamsColor.LT_GREEN, PamsColor.PINK, "");
        printSelB.setBackground(PamsColor.YELLOW);
        updateB.addMouseListener(this);
        setupB.addMouseListener(this);
        quitB.addMouseListener(this);
        helpB.addMouseListener(this);
        termsB.addMouseListener(this);
        printAllB.addMouseListener(this);
        printSelB.addMouseListener(this);

        helpB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                helpB_actionPerformed(e);
            }
        });
        termsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                termsB_actionPerformed(e);
            }
        });

        setupB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setupB_actionPerformed(e);
            }
        });
        quitB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                quitB_actionPerformed(e);
            }
        });
        printAllB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                printAllB_actionPerformed(e);
            }
        });
        printSelB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                printSelB_actionPerformed(e);
            }
        });

        updateB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                updateB_actionPerformed(e);
            }
        });
        // The column menu is built for the current listTable, so this call must follow the
        // creation of the table in loadTable2.
        columnsMenu = createMenus(listTable);
        hideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));
        hideB.setBackground(new Color(139, 229, 184));
        hideB.setForeground(new Color(0, 0, 0));
        hideB.setMargin(new Insets(0, 0, 0, 0));
        hideB.setPreferredSize(new Dimension(62, 27));
        hideB.setBorder(BorderFactory.createRaisedBevelBorder());
        buttonPanel.add(updateB, null);
        buttonPanel.add(setupB, null);
        buttonPanel.add(quitB, null);
        buttonPanel.add(hideB, null);
        buttonPanel.add(printAllB, null);
        buttonPanel.add(printSelB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(termsB, null);
        // Tooltips are set again because the buttons are new.
        setToolTips();
    }

    /**
     * createMenus - Special JMenuBar with Checkbox JMenu Items
     *
     * @param myTable JTable
     * @return JMenu
     */
    private JMenu createMenus(final JTable myTable) {
        // Item 0 is a plain Hide Columns entry, so the checkbox for column i sits at menu index i
        // + 1.
        JMenu columnsMenu = new JMenu("Hide Columns");
        columnsMenu.setHorizontalAlignment(SwingConstants.RIGHT);
        columnsMenu.add("Hide Columns");
        for (int i = 0; i < headers.size(); i++) {
            columnsMenu.add(createCheckboxMenuItem(headers.get(i).toString(), i, myTable, columnsMenu));
        }
        columnsMenu.addMouseListener(this);
        return columnsMenu;
    }

    /**
     * createCheckboxMenuItem - Special JCheckbox with Action for hiding
     * column(s) of the table
     *
     * @param name String
     * @param col int
     * @param myTable JTable
     * @param columnsMenu JMenu
     * @return JCheckBox
     */
    private JCheckBox createCheckboxMenuItem(final String name, final int col,
            final JTable myTable,
            final JMenu columnsMenu) {
        // Starts checked and marks its column visible. On a toggle it finds the header equal to
        // the checkbox text, reads that checkbox at index c + 1, stores its state in
        // columnsVisible and passes the array to tableModel. It then fires a structure change so
        // the table rebuilds its columns, and setColumnWidth restores the widths, renderers and
        // tooltips, which the rebuilt columns no longer carry.
        final JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        columnsVisible[col] = true;
        checkboxMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    String event = e.getActionCommand();
                    for (int c = 0; c < headers.size(); c++) {
                        String colName = headers.get(c).toString();
                        if (event.equals(colName)) {
                            JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
                            columnsVisible[c] = check.isSelected();
                            tableModel.updateColumnsVisible(columnsVisible);
                            ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
                            setColumnWidth();
                        }
                    }
                } catch (Exception eio) {
                    System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
                    eio.printStackTrace();
                }
            }
        });
        return checkboxMenuItem;
    }

    /**
     * setConPane - Set Content Panel (Including The Tool Bar Panel)
     *
     */
    public void setConPane() {
        // Places the title panel north, tablePanel in the centre and the button bar south. It is
        // used after each rebuild because loadTable2 empties the content pane.
        Container conPane = null;
        conPane = this.getContentPane();
        conPane.setLayout(new BorderLayout());
        conPane.setBackground(PamsColor.DK_GREEN);
        conPane.add(titlePanel, BorderLayout.NORTH);
        conPane.add(tablePanel, BorderLayout.CENTER);
        conPane.add(southPanel, BorderLayout.SOUTH);
    }

    /**
     * setsetupFrame - Set Setup Panel
     *
     */
    public void setsetupFrame() {
        // Toggles the setup dialog. The first call builds 14 rows of controls, fills the lists,
        // restores the saved choices and shows the dialog; a call while setupOpen is true disposes
        // it instead.
        setupFrame.setTitle("Student GPA Report Setup Options");
        setupFrame.setResizable(false);
        if (!setupOpen) {
            setupOpen = true;
            int ROWS = 14;
            dConPane.setLayout(new GridLayout(ROWS, 1, 0, 5));
            dConPane.setBackground(PamsColor.DK_GREEN);

            for (int rowIndex = 0; rowIndex < ROWS; rowIndex++) {
                JPanel panel = new JPanel();
                panel.setBackground(PamsColor.DK_GREEN);

                if (rowIndex == 0) { // School Year
                    JLabel grYearL = new JLabel("School Year");
                    grYearL.setForeground(PamsColor.YELLOW);
                    grYearL.setHorizontalAlignment(SwingConstants.LEFT);

                    // Editable year list from getYears, preselected to the current school year.
                    setupYearC = getYears();
                    setupYearC.setEditable(true);
                    setupYearC.setPreferredSize(new Dimension(60, 20));
                    panel.add(grYearL, null);
                    panel.add(setupYearC, null);

                } else if (rowIndex == 1) { // District
                    panel.setLayout(new GridLayout(1, 5, 5, 0));
                    JLabel DistrictL = new JLabel("District:");
                    DistrictL.setForeground(PamsColor.YELLOW);
                    DistrictL.setHorizontalAlignment(SwingConstants.RIGHT);
                    distFromC = new JComboBox();
                    panel.add(new JLabel(), null);
                    panel.add(DistrictL, null);
                    panel.add(distFromC, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);

                } else if (rowIndex == 2) { // Schools
                    panel.setLayout(new GridLayout(1, 5, 5, 0));
                    JLabel SchoolL = new JLabel("School:");
                    SchoolL.setForeground(PamsColor.YELLOW);
                    SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
                    schFromC = new JComboBox();
                    panel.add(new JLabel(), null);
                    panel.add(SchoolL, null);
                    panel.add(schFromC, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);

                } else if (rowIndex == 3) { // Combo Labels
                    panel.setLayout(new GridLayout(1, 6, 5, 0));
                    JLabel GrdFromL = new JLabel();
                    JLabel GrdToL = new JLabel();
                    GrdFromL.setForeground(PamsColor.YELLOW);
                    GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
                    GrdFromL.setText("From");
                    GrdToL.setForeground(PamsColor.YELLOW);
                    GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
                    GrdToL.setText("Through");
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);
                    panel.add(GrdFromL, null);
                    panel.add(GrdToL, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);

                } else if (rowIndex == 4) { // Grades
                    panel.setLayout(new GridLayout(1, 6, 5, 0));
                    JLabel GradeL = new JLabel("Grade:");
                    GradeL.setForeground(PamsColor.YELLOW);
                    GradeL.setHorizontalAlignment(SwingConstants.RIGHT);

                    // Changing the From grade rebuilds the Through list for the schedule that
                    // covers it.
                    gradeFromC = new JComboBox();
                    gradeFromC.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent el) {
                            gradeFromC_actionPerformed(el);
                        }
                    });

                    gradeToC = new JComboBox();
                    panel.add(new JLabel(), null);
                    panel.add(GradeL, null);
                    panel.add(gradeFromC, null);
                    panel.add(gradeToC, null);
                    panel.add(new JLabel(), null);
                    panel.add(new JLabel(), null);

                } else if (rowIndex == 5) { // Gender
                    panel.setLayout(new GridLayout(1, 3, 10, 0));
                    JLabel GenderL = new JLabel("Gender:");
                    GenderL.setForeground(PamsColor.YELLOW);
                    GenderL.setHorizontalAlignment(SwingConstants.RIGHT);
                    genderC = new JComboBox(new Object[]{"Male and Female", "Female Only", "Male Only"});
                    panel.add(GenderL, null);
                    panel.add(genderC, null);
                    panel.add(new JLabel(), null);

                } else if (rowIndex == 6) { // Ethnics
                    panel.setLayout(new GridLayout(1, 3, 10, 0));
                    JLabel EthnicL = new JLabel("Ethnic:");
                    EthnicL.setForeground(PamsColor.YELLOW);
                    EthnicL.setHorizontalAlignment(SwingConstants.RIGHT);
                    // Ethnic codes come from ComboLoader. Include All is put first and selected,
                    // and getStudList treats a choice starting with In as no filter. The empty
                    // item is removed.
                    ethnicC = ComboLoader("ethnic");
                    ethnicC.insertItemAt("Include All", 0);
                    ethnicC.setSelectedItem("Include All");
                    ethnicC.removeItem("");
                    panel.add(EthnicL, null);
                    panel.add(ethnicC, null);
                    panel.add(new JLabel(), null);

                } else if (rowIndex == 7) { // Order
                    panel.setLayout(new GridLayout(1, 3, 10, 0));
                    JLabel OrderL = new JLabel("Order To List:");
                    OrderL.setForeground(PamsColor.YELLOW);
                    OrderL.setHorizontalAlignment(SwingConstants.RIGHT);
                    // Changing the order reloads the start and end lists through
                    // orderC_actionPerformed.
                    orderC = new JComboBox(new Object[]{"Alpha Order", "Grade Order", "Classroom", "Homeroom Order", "Counselor Order", "Club/Sport"});
                    orderC.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            orderC_actionPerformed(e);
                        }
                    });

                    panel.add(OrderL, null);
                    panel.add(orderC, null);
                    panel.add(new JLabel(), null);

                } else if (rowIndex == 8) { // Labels for TeaFrom and TeaThru
                    panel.setLayout(new GridLayout(1, 2, 10, 0));
                    // loadClubs_Sports renames these labels to clubs and sports and the order
                    // handler restores them. The print headers read their text.
                    TeaFromL = new JLabel("Starting Teacher/Counselor");
                    TeaFromL.setForeground(PamsColor.YELLOW);
                    TeaFromL.setHorizontalAlignment(SwingConstants.CENTER);
                    TeaToL = new JLabel("Ending Teacher/Counselor");
                    TeaToL.setForeground(PamsColor.YELLOW);
                    TeaToL.setHorizontalAlignment(SwingConstants.CENTER);
                    panel.add(TeaFromL, null);
                    panel.add(TeaToL, null);

                } else if (rowIndex == 9) { // Teacher/Counselor Box
                    panel.setLayout(new GridLayout(1, 2, 10, 0));
                    teaFromC = new JComboBox();
                    teaToC = new JComboBox();
                    teaFromC.addItem(""); // added so it starts with NULL on line
                    teaToC.addItem("ZZZ"); // added so it ends with ZZZ on the line
                    panel.add(teaFromC, null);
                    panel.add(teaToC, null);

                }  else if (rowIndex == 10) { // JSPED
                    panel.setLayout(new GridLayout(1, 3, 10, 0));
                    chkSpedInstalled = new JCheckBox("JSPED Installed");
                    chkSpedInstalled.setForeground(PamsColor.YELLOW);
                    chkSpedInstalled.setBackground(PamsColor.DK_GREEN);
                    JLabel asofdateL = new JLabel("As of Date:");
                    asofdateL.setForeground(PamsColor.YELLOW);
                    asofdateL.setHorizontalAlignment(SwingConstants.RIGHT);
                    // Starts at the current date, and a double click opens the date chooser
                    // through showDate. getStudList compares leave dates with this text, and
                    // okayB_actionPerformed parses it as MM/dd/yyyy for the sped lookup.
                    asofdateT = new JTextField(context.getCurrentDate());
                    asofdateT.addMouseListener(new MouseAdapter() {
                        public void mouseClicked(MouseEvent me) {
                            int clickCount = me.getClickCount();
                            if (clickCount > 1) {
                                showDate(asofdateT);
                            }
                        }
                    });
                    panel.add(chkSpedInstalled, null);
                    panel.add(asofdateL, null);
                    panel.add(asofdateT, null);

                } else if (rowIndex == 11) { // Show Sped/NonSped
                    panel.setLayout(new GridLayout(1, 4, 10, 0));
                    JLabel lblShow = new JLabel("Show:");
                    lblShow.setForeground(PamsColor.YELLOW);
                    chkSped = new JCheckBox("Sped");
                    chkSped.setForeground(PamsColor.YELLOW);
                    chkSped.setBackground(PamsColor.DK_GREEN);
                    chkNonsped = new JCheckBox("Non Sped");
                    chkNonsped.setForeground(PamsColor.YELLOW);
                    chkNonsped.setBackground(PamsColor.DK_GREEN);
                    chkAll = new JCheckBox("All");
                    chkAll.setForeground(PamsColor.YELLOW);
                    chkAll.setBackground(PamsColor.DK_GREEN);
                    chkAll.setSelected(true);

                    // The group allows only one of Sped, Non Sped and All to be selected at a
                    // time.
                    spedGroup = new ButtonGroup();
                    spedGroup.add(chkSped);
                    spedGroup.add(chkNonsped);
                    spedGroup.add(chkAll);

                    panel.add(lblShow, null);
                    panel.add(chkSped, null);
                    panel.add(chkNonsped, null);
                    panel.add(chkAll, null);

                } else if (rowIndex == 12) { // Cumulative As Of
                    panel.setLayout(new GridLayout(1, 2, 10, 0));
                    JLabel lblShow = new JLabel("Cumulative GPA On:");
                    lblShow.setForeground(PamsColor.YELLOW);
                    lblShow.setHorizontalAlignment(SwingConstants.RIGHT);
                    panel.add(lblShow, null);
                    panel.add(gpaCumTypeC, null);

                } else if (rowIndex == 13) {

                    panel.setLayout(new GridLayout(1, 2, 5, 0));
                    panel.setBackground(PamsColor.DK_PANEL);
                    // Okay runs the report; Close only hides the dialog.
                    UIButton okayB = new UIButton("Okay", PamsColor.LT_GREEN, PamsColor.PINK, "");
                    okayB.setBackground(PamsColor.DK_PANEL);
                    okayB.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            okayB_actionPerformed(e);
                        }
                    });
                    UIButton closeB = new UIButton("Close", PamsColor.LT_GREEN, PamsColor.PINK, "");
                    closeB.setBackground(PamsColor.DK_PANEL);
                    closeB.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent e) {
                            closeB_actionPerformed(e);
                        }
                    });

                    panel.add(okayB);
                    panel.add(closeB);
                }
                dConPane.add(panel, null);
            }

            // For school 700 the district and school lists come from sponsor rows; otherwise each
            // list holds only the context's own value.
            if (context.getSchool().equals("700")) { // districts
                getDistricts();
                getSchools();
            } else {
                distFromC.addItem(context.getDistrict());
                distFromC.setSelectedItem(context.getDistrict());
                schFromC.addItem(context.getSchool());
                schFromC.setSelectedItem(context.getSchool());
            }

            // School 700 gets the full grade list, -1 through 12, in both boxes, with -1 and 12
            // selected.
            if (context.getSchool().equals("700")) {
                String[] array1 = {"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};
                for (int i = 0; i < array1.length; i++) {
                    gradeFromC.addItem(array1[i]);
                    gradeToC.addItem(array1[i]);
                    gradeFromC.setSelectedItem("-1");
                    gradeToC.setSelectedItem("12");
                }
            } else {
                // Other schools offer only the grades whose sponsor flag is Y, in order, and the
                // lowest is selected. Selecting it fires the listener of gradeFromC, which fills
                // the Through list: flags of Y for 09 to 12 give From items 09, 10, 11 and 12,
                // with 09 selected.
                getSponsorFile();
                String lowGrade = null;
                String highGrade = null;
                boolean pk = false;
                // Any of the three pre-K flags adds the single -1 entry.
                if (preK.equals("Y")) {
                    pk = true;
                }
                if (preKse.equals("Y")) {
                    pk = true;
                }
                if (preKinf.equals("Y")) {
                    pk = true;
                }
                if (pk) {
                    gradeFromC.addItem("-1");
                    lowGrade = "-1";
                    highGrade = "-1";
                }
                if (gr0.equals("Y")) {
                    gradeFromC.addItem("00");
                    if (lowGrade == null) {
                        lowGrade = "00";
                    }
                    highGrade = "00";
                }
                if (gr1.equals("Y")) {
                    gradeFromC.addItem("01");
                    if (lowGrade == null) {
                        lowGrade = "01";
                    }
                    highGrade = "01";
                }
                if (gr2.equals("Y")) {
                    gradeFromC.addItem("02");
                    if (lowGrade == null) {
                        lowGrade = "02";
                    }
                    highGrade = "02";
                }
                if (gr3.equals("Y")) {
                    gradeFromC.addItem("03");
                    if (lowGrade == null) {
                        lowGrade = "03";
                    }
                    highGrade = "03";
                }
                if (gr4.equals("Y")) {
                    gradeFromC.addItem("04");
                    if (lowGrade == null) {
                        lowGrade = "04";
                    }
                    highGrade = "04";
                }
                if (gr5.equals("Y")) {
                    gradeFromC.addItem("05");
                    if (lowGrade == null) {
                        lowGrade = "05";
                    }
                    highGrade = "05";
                }
                if (gr6.equals("Y")) {
                    gradeFromC.addItem("06");
                    if (lowGrade == null) {
                        lowGrade = "06";
                    }
                    highGrade = "06";
                }
                if (gr7.equals("Y")) {
                    gradeFromC.addItem("07");
                    if (lowGrade == null) {
                        lowGrade = "07";
                    }
                    highGrade = "07";
                }
                if (gr8.equals("Y")) {
                    gradeFromC.addItem("08");
                    if (lowGrade == null) {
                        lowGrade = "08";
                    }
                    highGrade = "08";
                }
                if (gr9.equals("Y")) {
                    gradeFromC.addItem("09");
                    if (lowGrade == null) {
                        lowGrade = "09";
                    }
                    highGrade = "09";
                }
                if (gr10.equals("Y")) {
                    gradeFromC.addItem("10");
                    if (lowGrade == null) {
                        lowGrade = "10";
                    }
                    highGrade = "10";
                }
                if (gr11.equals("Y")) {
                    gradeFromC.addItem("11");
                    if (lowGrade == null) {
                        lowGrade = "11";
                    }
                    highGrade = "11";
                }
                if (gr12.equals("Y")) {
                    gradeFromC.addItem("12");
                    if (lowGrade == null) {
                        lowGrade = "12";
                    }
                    highGrade = "12";
                }
                gradeFromC.setSelectedItem(lowGrade);
            }

            // Attached after the lists are filled, so adding the first items does not trigger
            // these handlers while the dialog is built.
            setupYearC.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent esch) {
                    setupYearC_actionPerformed(esch);
                }
            });

            distFromC.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent esch) {
                    distFromC_actionPerformed(esch);
                }
            });

            schFromC.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent esch) {
                    schFromC_actionPerformed(esch);
                }
            });

            // Runs after the listeners exist, so restoring the school reruns
            // schFromC_actionPerformed before the saved grades are applied.
            loadLastRan();

            // A 400 by 400 dialog near the bottom right: 425 pixels in from the right edge and 455
            // up from the bottom.
            setupFrame.setBounds(screenWidth - 400 - 25, screenHeight - 400 - 55, 400, 400);
            setupFrame.setVisible(true);

        } else {
            // A second call closes the dialog and clears the flag.
            setupOpen = false;
            setupFrame.dispose();
        }
    }

    /**
     * loadLastRan - Load Last Setup Options
     *
     */
    public void loadLastRan() {
        // Reads the saved pairs for SOURCE, the key in column 1 and the value in column 2, both
        // trimmed, with null read as empty. For most keys a stored text of null keeps the current
        // default; year, district and school take any value.
        try {
            ResultSet rs = prefs.getAllPreference(SOURCE);
            while (rs.next()) {
                String keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
                String keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";
                if (keyCode.equals("yearSetup")) {
                    yearSetup = keyValue;

                } else if (keyCode.equals("distFromSetup")) {
                    distFromSetup = keyValue;

                } else if (keyCode.equals("schFromSetup")) {
                    schFromSetup = keyValue;
                } else if (keyCode.equals("grdFromSetup")) {
                    grdFromSetup = keyValue.equals("null") ? grdFromSetup : keyValue;

                } else if (keyCode.equals("grdThruSetup")) {
                    grdThruSetup = keyValue.equals("null") ? grdThruSetup : keyValue;

                } else if (keyCode.equals("genderSetup")) {
                    genderSetup = keyValue.equals("null") ? genderSetup : keyValue;

                } else if (keyCode.equals("ethnicSetup")) {
                    ethnicSetup = keyValue.equals("null") ? ethnicSetup : keyValue;

                } else if (keyCode.equals("orderSetup")) {
                    orderSetup = keyValue.equals("null") ? orderSetup : keyValue;

                } else if (keyCode.equals("teaFromSetup")) {
                    teaFromSetup = keyValue.equals("null") ? teaFromSetup : keyValue;

                } else if (keyCode.equals("teaThruSetup")) {
                    teaThruSetup = keyValue.equals("null") ? teaThruSetup : keyValue;

                }
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
        // Applied in this order so that the school handler, which resets the grade lists, runs
        // before the saved grades are selected. An item missing from a non-editable combo leaves
        // its selection unchanged.
        try {
            distFromC.setSelectedItem(distFromSetup);
            schFromC.setSelectedItem(schFromSetup);
            gradeFromC.setSelectedItem(grdFromSetup);
            gradeToC.setSelectedItem(grdThruSetup);
            genderC.setSelectedItem(genderSetup);
            ethnicC.setSelectedItem(ethnicSetup);
            orderC.setSelectedItem(orderSetup);
            teaFromC.setSelectedItem(teaFromSetup);
            teaToC.setSelectedItem(teaThruSetup);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * saveSetup - Save Setup Options
     *
     */
    public void saveSetup() {
        // Copies each combo selection into its Setup field and the preferences store, in this
        // order. An exception stops the rest and leaves the later fields unchanged.
        try {
            yearSetup = (String) setupYearC.getSelectedItem();
            prefs.setPreference("yearSetup", yearSetup);

            distFromSetup = (String) distFromC.getSelectedItem();
            prefs.setPreference("distFromSetup", distFromSetup);

            schFromSetup = (String) schFromC.getSelectedItem();
            prefs.setPreference("schFromSetup", schFromSetup);

            grdFromSetup = (String) gradeFromC.getSelectedItem();
            prefs.setPreference("grdFromSetup", grdFromSetup);

            grdThruSetup = (String) gradeToC.getSelectedItem();
            prefs.setPreference("grdThruSetup", grdThruSetup);

            genderSetup = (String) genderC.getSelectedItem();
            prefs.setPreference("genderSetup", genderSetup);

            ethnicSetup = (String) ethnicC.getSelectedItem();
            prefs.setPreference("ethnicSetup", ethnicSetup);

            orderSetup = (String) orderC.getSelectedItem();
            // Classroom is saved as Alpha Order, so loadLastRan never restores Classroom, while
            // the field keeps Classroom for this run.
            if (orderSetup.equals("Classroom")) {
                prefs.setPreference("orderSetup", "Alpha Order");
            } else {
                prefs.setPreference("orderSetup", orderSetup);
            }
            teaFromSetup = (String) teaFromC.getSelectedItem();
            prefs.setPreference("teaFromSetup", teaFromSetup);

            teaThruSetup = (String) teaToC.getSelectedItem();
            prefs.setPreference("teaThruSetup", teaThruSetup);

        } catch (Exception e) {
            System.out.println(SOURCE + ".saveSetup() Exception: " + e.getMessage());
        }
    }

    /**
     * loadHomeTeaBoxes - Load Homeroom CodeBox
     *
     */
    public void loadHomeTeaBoxes() {
        // Appends each distinct homeroom of students whose stold is not Y to both range lists,
        // after the seed items set by the order handler. Null homerooms are skipped and the rest
        // are trimmed.
        String teacher = "";
        String sql = "SELECT DISTINCT sthomeroom FROM stu0001 WHERE stold <> 'Y' AND styear = ? and stdistrict = ? and stschool = ? ORDER BY sthomeroom";
        try {
            pstmt = context.getDataLink().prepareStatement(sql, false);
            pstmt.setString(1, context.getYear());
            pstmt.setString(2, context.getDistrict());
            pstmt.setString(3, context.getSchool());
            rs = pstmt.executeQuery();
            while (rs.next()) {
                teacher = rs.getString("sthomeroom");
                if (teacher != null) {
                    teacher = teacher.trim();
                    teaFromC.addItem(teacher);
                    teaToC.addItem(teacher);
                }
            }
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * loadCounselorBoxes - Load Counselor CodeBox
     *
     */
    public void loadCounselorBoxes() {
        // Works like loadHomeTeaBoxes, for distinct counselor codes.
        String teacher = "";
        String sql = "SELECT DISTINCT stcounselor FROM stu0001 WHERE stold <> 'Y' AND styear = ? AND stdistrict = ? AND stschool = ? ORDER BY stcounselor";
        try {
            pstmt = context.getDataLink().prepareStatement(sql, false);
            pstmt.setString(1, context.getYear());
            pstmt.setString(2, context.getDistrict());
            pstmt.setString(3, context.getSchool());
            rs = pstmt.executeQuery();
            while (rs.next()) {
                teacher = rs.getString("stcounselor");
                if (teacher != null) {
                    teacher = teacher.trim();
                    teaFromC.addItem(teacher);
                    teaToC.addItem(teacher);
                }
            }
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * loadClubs_Sports - Load Club/Sport CodeBox Data
     *
     */
    public void loadClubs_Sports() {
        // Relabels the range as clubs and sports and replaces both lists, seed items included,
        // with the code lists named by the datatab entries stclub0 and stsport0. Selecting the
        // empty item takes effect only if the loaded list contains one.
        TeaFromL.setText("School Clubs");
        TeaToL.setText("School Sports");

        teaFromC.removeAllItems();
        teaToC.removeAllItems();
        JComboBox tmpCombo = ComboLoader(getDatatabBook("stclub0"));
        int x = tmpCombo.getItemCount();
        for (int i = 0; i < x; i++) {
            teaFromC.addItem(tmpCombo.getItemAt(i));
        }
        teaFromC.setSelectedItem("");
        tmpCombo = ComboLoader(getDatatabBook("stsport0"));
        int xx = tmpCombo.getItemCount();
        for (int ii = 0; ii < xx; ii++) {
            teaToC.addItem(tmpCombo.getItemAt(ii));
        }
        teaToC.setSelectedItem("");
    }

    /**
     * getDatatabBook - Get Club And Sports Book
     *
     */
    private String getDatatabBook(String dtVarName) {
        // Returns the trimmed manualcode of the first datatab row for the element. It returns an
        // empty string when there is no row, the value is null or the query fails, and a failure
        // also shows an error dialog.
        String tt = "";
        String sql = "SELECT element, manualcode FROM datatab WHERE element = ? limit 1";
        try {
            pstmt = context.getDataLink().prepareStatement(sql, false);
            pstmt.setString(1, dtVarName);
            rs = pstmt.executeQuery();
            rs.first();
            int rows = rs.getRow();
            if (rows == 0) {
                return tt;
            }
            if (rs.getString("manualcode") != null) {
                tt = rs.getString("manualcode").trim();
            }
        } catch (SQLException e) {
            String message = "SQL Error: " + e;
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }
        return tt;
    }

    /**
     * loadClassList - Load Class List
     *
     */
    public void loadClassList() {
        // Opens a course list dialog with a grading period field, defaulting to 1, above the
        // course table from getTeacherData. The field is read when a course row is selected, so
        // the period has to be typed before picking.
        jd = new JDialog(this, "Course List");
        jd.setSize(400, 200);

        JPanel classPanel = new JPanel(new BorderLayout());
        // With one row fixed, the grid places all eight components side by side.
        JPanel gpPanel = new JPanel(new GridLayout(1, 1));
        JLabel gpLabelA = new JLabel("Grading ");
        gpLabelA.setHorizontalAlignment(SwingConstants.RIGHT);
        JLabel gpLabelB = new JLabel("Period");
        gpLabelB.setHorizontalAlignment(SwingConstants.LEFT);
        gpText = new JTextField();
        gpText.setText("1");
        gpPanel.add(new JLabel());
        gpPanel.add(new JLabel());
        gpPanel.add(gpLabelA);
        gpPanel.add(gpLabelB);
        gpPanel.add(gpText);
        gpPanel.add(new JLabel());
        gpPanel.add(new JLabel());
        gpPanel.add(new JLabel());
        classPanel.add(gpPanel, BorderLayout.NORTH);
        classPanel.add(getTeacherData(), BorderLayout.CENTER);
        jd.getContentPane().add(classPanel);
        jd.setLocationRelativeTo(this);
        jd.setVisible(true);
    }

    /**
     * getTeacherData - Get Teacher Data
     *
     */
    public JScrollPane getTeacherData() {
        // Reads course rows for the context's year, district and school, ordered by teacher,
        // period and course, into a single-selection table. Only the first four columns are
        // copied, each trimmed with null read as empty, matching TEACHER, COURSE, CP and ROOM.
        String sql = "SELECT reteacher, recourse, reperiod, reroom, resection FROM resource WHERE reyear = ? AND redistrict = ? AND reschool = ? ORDER BY reteacher, reperiod, recourse";
        try {
            pstmt = context.getDataLink().prepareStatement(sql, false);
            pstmt.setString(1, context.getYear());
            pstmt.setString(2, context.getDistrict());
            pstmt.setString(3, context.getSchool());
            rs = pstmt.executeQuery();
// Now Get The Column Data
            Vector trows = new Vector(1, 1);
            createTableHeaders2();
            int numCols = headers2.size();
            int times = 0;
            rs.beforeFirst();
            while (rs.next()) {
                Vector tdata = new Vector(1, 1);
                for (int i = 1; i <= numCols; i++) {
                    String line = "";
                    if (rs.getObject(i) != null) {
                        line = (String) rs.getObject(i);
                        line = line.trim();
                    }
                    tdata.addElement(line);
                }
                trows.addElement(tdata);
            }
            Object[][] obj = VOV2MDObjectArray.fixVector(trows, trows.size(), headers2.size());
            grGPAReportModel teaModel = new grGPAReportModel(obj, headers2);
            TableSorter sorter2 = new TableSorter(teaModel);
            teaTable = new JTable(sorter2);
            teaTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            ListSelectionModel rowSM = teaTable.getSelectionModel();
            teaTable.addMouseListener(this);
            // Copies the selected row into Teacher, Course, CP and Room and takes GP from the
            // period field; mousePressed then passes these to getClassRoster.
            rowSM.addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                    ListSelectionModel lsm = (ListSelectionModel) e.getSource();
                    if (!lsm.isSelectionEmpty()) {
                        int selectedRow = lsm.getMinSelectionIndex();
                        Teacher = teaTable.getValueAt(selectedRow, 0).toString();
                        Course = teaTable.getValueAt(selectedRow, 1).toString();
                        CP = teaTable.getValueAt(selectedRow, 2).toString();
                        Room = teaTable.getValueAt(selectedRow, 3).toString();
                        Teacher = Teacher.trim();
                        Course = Course.trim();
                        GP = gpText.getText().trim();
                        CP = CP.trim();
                        Room = Room.trim();
                    }
                }
            });
            sorter2.addMouseListenerToHeaderInTable(teaTable);
            teaScroll = new JScrollPane(teaTable);
            for (int i = 0; i <= 3; i++) {
                column = teaTable.getColumnModel().getColumn(i);
            }
            setColumnWidth2();
            teaScroll.setBackground(PamsColor.DK_GREEN);
        } catch (SQLException a) {
            System.out.println("Error processing teacher result set " + a);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }
        return teaScroll;
    }

    /**
     * mouseClicked - Mouse Clicked (Not Used)
     *
     */
    public void mouseClicked(MouseEvent me) {

    }

    /**
     * mouseReleased - Mouse Released, Used for Student Recall and StudentInfo
     * Dialog
     *
     */
    public void mouseReleased(MouseEvent e) {

        // Handles a release over the main table. On the name column it opens grCurGrades for the
        // student's record number, and on the SIDNO column a grStudentInfoDialog. Both columns are
        // found by header name and converted to model indexes, so the comparison follows the model
        // order even after columns are moved.
        Object obj = e.getSource();
        if (obj == listTable) {

            int studentColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("STUDENT NAME"));
            int sidnoColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("SIDNO"));

            int selectedColumn = listTable.convertColumnIndexToModel(listTable.getSelectedColumn());
            // sorter.modelIndex maps the view row to the model row, and -1 falls back to the view
            // row.
            int selectedRow = sorter.modelIndex(listTable.getSelectedRow());

            if (selectedRow == -1) {
                selectedRow = listTable.getSelectedRow();
            }
            // A selection of several rows opens nothing.
            if (listTable.getSelectedRowCount() > 1) {
                return;
            }
            if (selectedColumn == studentColumn) {

                grStudent stu = (grStudent) tableModel.getObjectValueAt(selectedRow, studentColumn);
                int recno = 0;
                try {
                    // A record number that is not numeric leaves recno at 0.
                    recno = Integer.parseInt(stu.getRecnum());
                } catch (NumberFormatException nfe) {
                }
                grCurGrades cg = new grCurGrades(master, grGPAReport.this, recno, true);

            } else if (selectedColumn == sidnoColumn) {
                // A SIDNO click also reads the student object from the name column.
                grStudent stu = (grStudent) tableModel.getObjectValueAt(selectedRow, studentColumn);
                try {
                    grStudentInfoDialog sid = new grStudentInfoDialog(grGPAReport.this, context, stu);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * mousePressed - Mouse Pressed (for ClassList GetClassRoster Table)
     *
     */
    public void mousePressed(MouseEvent me) {
        // A press on the course table loads the roster for the course fields last set by the
        // selection listener.
        Object obj = me.getSource();
        if (obj == teaTable) {
            getClassRoster(Teacher, Course, GP, CP, Room);
        }
    }

    /**
     * mouseEntered - Mouse Entered
     *
     */
    public void mouseEntered(MouseEvent e) {
        // Shows a hint in the status bar for the button or menu under the pointer; the column menu
        // also turns pink.
        Object obj = e.getSource();
        if (obj == updateB) {
            statusBar.setText("Updates Current Year GPA's - This Should Be Run If GPA's Have Not Been Recently Updated.");
        } else if (obj == setupB) {
            statusBar.setText("Displays The Application's Setup Options Screen.");
        } else if (obj == quitB) {
            statusBar.setText("Quits And Exits This Application.");
        } else if (obj == columnsMenu) {
            hideB.setBackground(PamsColor.PINK);
            columnsMenu.setBackground(PamsColor.PINK);
            statusBar.setText("Hide Columns Allows You To Hide Selected Columns From Viewing/Printing");
        } else if (obj == printAllB) {
            statusBar.setText("Displays Print Preview Of All Rows In Table");
        } else if (obj == printSelB) {
            statusBar.setText("Displays Print Preview Of All Rows Currently Selected In Table To Be Printed");
        } else if (obj == helpB) {
            statusBar.setText("Displays Application Specific Help.");
        } else if (obj == termsB) {
            statusBar.setText("Displays Terms Of Use.");
        }
    }

    /**
     * mouseExited - Mouse Exited
     *
     */
    public void mouseExited(MouseEvent e) {
        // Clears the hint. Leaving the column menu also turns it and hideB back to green.
        Object obj = e.getSource();
        if (obj == columnsMenu) {
            hideB.setBackground(PamsColor.COL_GREEN);
            columnsMenu.setBackground(PamsColor.COL_GREEN);
            statusBar.setText(null);

        } else {
            statusBar.setText(null);
        }
    }

    /**
     * getClassRoster - Get ClassList From IncomingCall (With Arguments)
     *
     */
    public void getClassRoster(String tea, String course, String sem, String clp, String rm) {
        // Starts the student query as a join with grades that matches the chosen grading period
        // (grrecperiod), class period, room, teacher and course, each value escaped; for period 1
        // the first test reads grrecperiod = '1'. classRoster then tells getStudList to add to
        // this start, and the steps that follow are the same as in the non-classroom branch of
        // okayB_actionPerformed.
        studsidsSQL = "SELECT STU0001.* FROM stu0001, grades WHERE grrecperiod = '" + sqlEscape(sem) + "' "
                + "AND grperiod = '" + sqlEscape(clp) + "' "
                + "AND grroom = '" + sqlEscape(rm) + "' "
                + "AND grteacher = '" + sqlEscape(tea) + "' "
                + "AND grcorlocal = '" + sqlEscape(course) + "' ";
        jd.dispose();
        classRoster = true;
        getStudList();
        infoBox = new Box(BoxLayout.Y_AXIS);
        summaryString = setTablePanel(infoBox);
        tablePanel.add(infoBox);
        tablePanel.setBorder(new TitledBorder(new EtchedBorder(),
                summaryString,
                TitledBorder.LEADING,
                TitledBorder.TOP,
                new Font("Dialog", Font.BOLD, 14), PamsColor.YELLOW));
        setConPane();
    }

    /**
     * getSysfile - Get StartYear Default Date
     *
     */
    public void getSysfile() {
        // Takes school and district from the last sysfile row, ordered by a value computed from
        // the first three characters of syyear. It then resets the year to the current one and
        // refreshes the title.
        String sql = "SELECT CASE WHEN to_number(substr(btrim(syyear),1,3),'99')>50 "
                + "THEN to_number(substr(btrim(syyear),1,3),'00')-100 "
                + "ELSE to_number(substr(btrim(syyear),1,3),'99') "
                + "END AS value, btrim(syyear) AS syyear,syschool,sydistrict FROM sysfile ORDER BY value";
        try {
            pstmt = context.getDataLink().prepareStatement(sql, false);
            rs = pstmt.executeQuery();
            rs.last();
            if (rs.last()) {
                context.setSchool(rs.getString("syschool"));
                context.setDistrict(rs.getString("sydistrict"));
            }
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }
        context.setYear(getCurrYear.getDate());
        getSchoolName();
    }

    /**
     * getSchoolName - Set Program Title With School Name
     *
     */
    public void getSchoolName() {
        // Rebuilds the window title from the context's school number and school name.
        setTitle(PROGRAM + "                           Site:" + context.getSchool() + " "
                + context.getSchoolName() + "          " + SOURCE + " v" + VERSION);
    }

    /**
     * getDistricts - Get Districts From Sponsor File
     *
     */
    public void getDistricts() {
        // With district 900, lists each distinct non-blank district on sponsor rows for the year
        // and then tries to select 900, which leaves the first entry selected when 900 is not in
        // the list. Any other district lists only itself.
        distFromC.removeAllItems();
        String schoolNumber2 = "";
        String sql = "";

        if (context.getDistrict().equals("900")) {
            sql = "SELECT distinct spdistrict FROM sponsor WHERE spyear = ? ORDER BY spdistrict";
            try {
                pstmt = context.getDataLink().prepareStatement(sql, false);
                pstmt.setString(1, context.getYear());
                rs = pstmt.executeQuery();
                while (rs.next()) {
                    schoolNumber2 = (rs.getString("spdistrict") != null) ? rs.getString("spdistrict").trim() : "";
                    if (!schoolNumber2.equals("")) {
                        distFromC.addItem(schoolNumber2);
                    }
                }
                distFromC.setSelectedItem(context.getDistrict());
            } catch (SQLException e) {
                System.out.println("SQL Exception: " + e);
            } finally {
                if (rs != null) {
                    try {
                        rs.close();
                        rs = null;
                    } catch (Exception ignore) {
                    }
                }
                if (pstmt != null) {
                    try {
                        pstmt.close();
                        pstmt = null;
                    } catch (Exception ignore) {
                    }
                }
            }
        } else { // single district
            distFromC.addItem(context.getDistrict());
            distFromC.setSelectedItem(context.getDistrict());
        }
    }

    /**
     * getSchools - Get Schools From Sponsor File
     *
     */
    public void getSchools() {
        String schoolNumber2 = "";
        // Lists each distinct non-blank school on sponsor rows for the year, limited to the
        // context district unless it is 900. The list is cleared only once the query has run.
        String sql = "SELECT distinct spschool FROM sponsor WHERE spyear = ? and spdistrict = '" + sqlEscape(context.getDistrict()) + "' ORDER BY spschool";
        if (context.getDistrict().equals("900")) {
            sql = "SELECT distinct spschool FROM sponsor WHERE spyear = ? ORDER BY spschool";
        }
        try {
            pstmt = context.getDataLink().prepareStatement(sql, false);
            pstmt.setString(1, context.getYear());
            rs = pstmt.executeQuery();
            if (rs != null) {
                schFromC.removeAllItems();
                while (rs.next()) {
                    schoolNumber2 = (rs.getString("spschool") != null) ? rs.getString("spschool").trim() : "";
                    if (!schoolNumber2.equals("")) {
                        schFromC.addItem(schoolNumber2);
                    }
                }
            }
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Get Sponsor School File Information
     */
    public void getSponsorFile() {
        // Loads the grade-offered flags of the sponsor row for the year, district and school. With
        // no row, every flag becomes Y, so every grade is offered.
        String sql = "SELECT spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 FROM sponsor WHERE spyear = ? AND spdistrict = ? AND spschool = ?";
        try {
            pstmt = context.getDataLink().prepareStatement(sql, false);
            pstmt.setString(1, context.getYear());
            pstmt.setString(2, context.getDistrict());
            pstmt.setString(3, context.getSchool());
            rs = pstmt.executeQuery();
            rs.last();
            if (!rs.last()) {
                preK = "Y";
                preKse = "Y";
                preKinf = "Y";
                gr0 = "Y";
                gr1 = "Y";
                gr2 = "Y";
                gr3 = "Y";
                gr4 = "Y";
                gr5 = "Y";
                gr6 = "Y";
                gr7 = "Y";
                gr8 = "Y";
                gr9 = "Y";
                gr10 = "Y";
                gr11 = "Y";
                gr12 = "Y";
            }
            if (rs.last()) {
                preK = rs.getString("spgrpk");
                preKse = rs.getString("spgrpkse");
                preKinf = rs.getString("spgrpkinf");
                gr0 = rs.getString("spgr0");
                gr1 = rs.getString("spgr1");
                gr2 = rs.getString("spgr2");
                gr3 = rs.getString("spgr3");
                gr4 = rs.getString("spgr4");
                gr5 = rs.getString("spgr5");
                gr6 = rs.getString("spgr6");
                gr7 = rs.getString("spgr7");
                gr8 = rs.getString("spgr8");
                gr9 = rs.getString("spgr9");
                gr10 = rs.getString("spgr10");
                gr11 = rs.getString("spgr11");
                gr12 = rs.getString("spgr12");
            }
        } catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * setToolTips - Set Data Tooltips
     *
     */
    public void setToolTips() {
        // Assigns tooltips by datatab key; the help button shows VERSION directly. assignToolTip
        // skips components that are still null.
        assignToolTip(setupYearC, "genyear");
        assignToolTip(setupB, "gensetup");
        assignToolTip(quitB, "genquit");
        helpB.setToolTipText("Application Help  " + VERSION);
        assignToolTip(termsB, "genterms");
        assignToolTip(schFromC, "genschfrom");
        assignToolTip(gradeFromC, "gengradefrom");
        assignToolTip(gradeToC, "gengradeto");
        assignToolTip(genderC, "gengender");
        assignToolTip(ethnicC, "genethnic");
        assignToolTip(orderC, "genorder");
        assignToolTip(teaFromC, "grteafrom");
        assignToolTip(teaToC, "grteato");
        assignToolTip(printAllB, "genokaybutton");
        assignToolTip(printSelB, "genokaybutton");
    }

    /**
     * assignToolTip - Assign Tooltips From Datatab
     *
     */
    public void assignToolTip(JComponent ob, String dbField) {
        // Sets the datatab tip followed by a dash and the key, so a tip text T for genquit gives
        // T-genquit. It falls back to No tip available plus the key when there is no code reader,
        // when the tip table cannot be loaded, or when the key has no tip.
        if (ob == null || dbField == null || master == null) {
            return;
        }
        if (master.getCodeReader() == null) {
            ob.setToolTipText("No tip available-" + dbField);
            return;
        }
        if (datatab == null) {
            try {
                datatab = master.getCodeReader().getDataTabDB();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
                ob.setToolTipText("No tip available-" + dbField);
                return;
            }
        }
        String tip = datatab.getToolTip(dbField);
        if (tip != null) {
            ob.setToolTipText(tip + "-" + dbField);
        } else {
            ob.setToolTipText("No tip available-" + dbField);
        }
    }

    /**
     * setColumnWidth - Set Data And Header Column Alignment, Width, And Colors.
     *
     */
    public void setColumnWidth() {
        // Fixes the width and background colour of each column for the layout given by the model's
        // column count: 14 for 6-week, 15 for 4-block, 19 for 8-week and 12 for 9-week. Minimum,
        // maximum and preferred widths are equal, so the user cannot resize columns. IDs and GPAs
        // get 60 pixels, name and order 180, and grade 30, with the grade column also centred.
        int columnCount = tableModel.getColumnCount();

        int[] minArray = {60, 180, 30, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 180};
        int[] maxArray = {60, 180, 30, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 180};
        int[] prefArray = {60, 180, 30, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 180};
        Color[] BACKGROUND = {PamsColor.YELLOW, PamsColor.YELLOW, PamsColor.BUTTON_GRAY, PamsColor.WHITE,
            PamsColor.WHITE, PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.WHITE,
            PamsColor.WHITE, PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.PINK,
            PamsColor.WHITE, PamsColor.BUTTON_GRAY, PamsColor.WHITE};

        int times = 14;
        if (columnCount == 15) { // 4X4 BLOCK
            minArray = new int[]{60, 180, 30, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 180};
            maxArray = new int[]{60, 180, 30, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 180};
            prefArray = new int[]{60, 180, 30, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 180};
            BACKGROUND = new Color[]{PamsColor.YELLOW, PamsColor.YELLOW, PamsColor.BUTTON_GRAY, PamsColor.WHITE,
                PamsColor.COL_GREEN, PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.PINK, PamsColor.WHITE, PamsColor.COL_GREEN,
                PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.PINK, PamsColor.WHITE, PamsColor.BUTTON_GRAY};
            times = 15;

        }
        if (columnCount == 19) { // 8 WEEK BLOCK
            minArray = new int[]{60, 180, 30, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 180};
            maxArray = new int[]{60, 180, 30, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 180};
            prefArray = new int[]{60, 180, 30, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 180};
            BACKGROUND = new Color[]{PamsColor.YELLOW, PamsColor.YELLOW, PamsColor.BUTTON_GRAY, PamsColor.WHITE,
                PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.WHITE, PamsColor.WHITE, PamsColor.COL_GREEN,
                PamsColor.PINK, PamsColor.WHITE, PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.WHITE,
                PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.PINK, PamsColor.WHITE, PamsColor.BUTTON_GRAY};
            times = 19;
        } else if (columnCount == 12) { // 9 WEEK BLOCK
            minArray = new int[]{60, 180, 30, 60, 60, 60, 60, 60, 60, 60, 60, 180};
            maxArray = new int[]{60, 180, 30, 60, 60, 60, 60, 60, 60, 60, 60, 180};
            prefArray = new int[]{60, 180, 30, 60, 60, 60, 60, 60, 60, 60, 60, 180};
            BACKGROUND = new Color[]{PamsColor.YELLOW, PamsColor.YELLOW, PamsColor.BUTTON_GRAY, PamsColor.WHITE,
                PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.WHITE, PamsColor.WHITE, PamsColor.COL_GREEN,
                PamsColor.PINK, PamsColor.WHITE, PamsColor.BUTTON_GRAY, PamsColor.WHITE, PamsColor.WHITE,
                PamsColor.WHITE};
            times = 12;
        }

        DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[columnCount];

        for (int x = 0; x < columnCount; x++) {
            defaultRenderer[x] = new DefaultTableCellRenderer();
            defaultRenderer[x].setBackground(BACKGROUND[x]);
            if (x == 2) {
                defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
            }
        }
        // The arrays are indexed by tableModel.getNumber(j) for the shown position j, not by j
        // itself. The header renderer is set again, and then the tooltips are fitted to the
        // visible columns.
        for (int j = 0; j < columnCount; j++) {
            int col = tableModel.getNumber(j);
            column = listTable.getColumnModel().getColumn(j);
            listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            column.setMinWidth(minArray[col]);
            column.setMaxWidth(maxArray[col]);
            column.setPreferredWidth(prefArray[col]);
            column.setCellRenderer(defaultRenderer[col]);
            column.setHeaderRenderer(tableCellRenderer); // bold
        }
        updateHeaderTooltips();
    }

    /**
     * setColumnWidth2 - Set Column Widths For ClassList Table
     *
     */
    public void setColumnWidth2() {
        // Fixed widths for teacher, course, period and room: 145, 165, 20 and 50 pixels.
        int[] minArray = {145, 165, 20, 50};
        int[] maxArray = {145, 165, 20, 50};
        int[] prefArray = {145, 165, 20, 50};
        for (int j = 0; j < 4; j++) {
            column = teaTable.getColumnModel().getColumn(j);
            teaTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            column.setMinWidth(minArray[j]);
            column.setMaxWidth(maxArray[j]);
            column.setPreferredWidth(prefArray[j]);
        }
    }

    /**
     ********************************************************************************
     * setupFrame Event Handlers
     ********************************************************************************
     */
    /**
     * okayB_actionPerformed - Okay Setup And Call Report Option Settings
     *
     */
    void okayB_actionPerformed(ActionEvent e) {

        // Spartan Codes
        inSport = null;
        // Runs the report. It clears the club and sport stores, copies year, district and school
        // into context, saves the setup and reads the schedule and display switches for the saved
        // grade range. It then builds the sped lookup if needed and sets the order flags.
        // Classroom order opens the course list and waits for a pick; every other order loads the
        // students and builds the table at once.
        inClub = null;
        sportreadB = false;
        clubreadB = false;

        context.setYear(setupYearC.getSelectedItem().toString());
        context.setDistrict(distFromC.getSelectedItem().toString());
        context.setSchool(schFromC.getSelectedItem().toString());
        counselorOrder = false;
        homeroomOrder = false;
        clubsportOrder = false;
        classroomOrder = false;

        setCursor(wCURSOR);
        // saveSetup comes before the switch reads, which bind grdFromSetup and grdThruSetup.
        saveSetup();
        // get report card display switches
        getSwitches3();
        getSwitches2();

        // Check Sped Status
        if (chkSpedInstalled.isSelected() && !chkAll.isSelected()) {
            // The lookup is built only when the installed box is ticked and a choice other than
            // All is made.
            DisplayMessage swsMessage = new DisplayMessage("JSPED", "Generating data from JSPED.  Please wait...");
            swsMessage.setVisible(true);

            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            Date newdate = null;
            try {
                // A parse failure shows an error and ends the run before any student is loaded. By
                // then the setup and the switches have already been updated.
                newdate = sdf.parse(asofdateT.getText());
                System.out.println("newdate >" + newdate + "<");
            } catch (Exception ef) {
                ef.printStackTrace();
                swsMessage.dispose();
                setCursor(dCURSOR);
                JOptionPane.showMessageDialog(setupFrame, "THE AS OF DATE MUST BE TYPED AS MM/DD/YYYY.", "INVALID AS OF DATE", JOptionPane.ERROR_MESSAGE);
                return;
            }

            myJsped = new miscIsJsped(newdate, Master.getCOConnection());
            swsMessage.dispose();
        }

        // Every order except Counselor starts with homeroomOrder set. Club/Sport and Classroom
        // then swap it for their own flag, so Alpha Order and Grade Order show homerooms in the
        // ORDER column.
        if (orderSetup.equals("Counselor Order")) {
            counselorOrder = true;
        } else {
            homeroomOrder = true;
        }
        if (orderSetup.equals("Club/Sport")) {
            clubsportOrder = true;
            homeroomOrder = false;
        }
        if (orderSetup.equals("Classroom")) {
            classroomOrder = true;
            homeroomOrder = false;
        }
        // Classroom opens the course list, and getClassRoster builds the table after a pick. Other
        // orders clear classRoster, so getStudList builds a fresh query.
        if (orderC.getSelectedItem().equals("Classroom")) {
            loadClassList(); // after selecting okay..
        } else {
            classRoster = false;
        }

        setupFrame.dispose();
        // Same rebuild sequence as getClassRoster: load students, turn them into rows, add infoBox
        // to the emptied tablePanel, then restore the content pane.
        if (!classroomOrder) {
            getStudList();
            infoBox = new Box(BoxLayout.Y_AXIS);
            summaryString = setTablePanel(infoBox);
            tablePanel.add(infoBox);
            tablePanel.setBorder(new TitledBorder(new EtchedBorder(),
                    summaryString,
                    TitledBorder.LEADING,
                    TitledBorder.TOP,
                    new Font("Dialog", Font.BOLD, 14), PamsColor.YELLOW));
            setConPane();
        }
        setCursor(dCURSOR);
    }

    /**
     * closeB_actionPerformed - Close Setup (Keeps what options are set)
     *
     */
    void closeB_actionPerformed(ActionEvent e) {
        // Hides the dialog. The choices stay in the combos but are saved only by Okay or Quit.
        setupFrame.setVisible(false);
    }

    /**
     ********************************************************************************
     * Table Button Event Handlers
     ********************************************************************************
     */
    /**
     * updateB_actionPerformed - Update Current Year GPA's
     *
     */
    void updateB_actionPerformed(ActionEvent e) {
        // Opens the grCurrentGPA screen; the wait cursor shows only while it is being created.
        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Update Current Year GPA Components...");
        grCurrentGPA currGPA = new grCurrentGPA(master);
        statusBar.setText(null);
        setCursor(dCURSOR);
    }

    /**
     * quitB_actionPerformed - Close And Quit This Program totally
     *
     */
    void quitB_actionPerformed(ActionEvent e) {
        // Saves the setup, stops the timer, and closes the dialogs and this window.
        saveSetup();
        setupFrame.dispose();
        cleanup();
        dispose();
    }

    /**
     * setupB_actionPerformed - Reopen Setup Window
     *
     */
    void setupB_actionPerformed(ActionEvent e) {
        // Shows the dialog that setsetupFrame built once, with its current choices.
        setupFrame.setVisible(true);
    }

    /**
     * helpB_actionPerformed - Display Help
     *
     */
    void helpB_actionPerformed(ActionEvent e) {
        // Opens the help box for this program, with the key and file name built from SOURCE.
        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Help Components...");
        miscHelpBox hb = new miscHelpBox((JFrame) this, PROGRAM, "[help" + SOURCE + "]", SOURCE + ".txt", true);
        statusBar.setText(null);
        setCursor(dCURSOR);
    }

    /**
     * termsB_actionPerformed - Display Terms
     *
     */
    void termsB_actionPerformed(ActionEvent e) {
        setCursor(wCURSOR);
        statusBar.setText("Please Wait, Loading Terms Of Use Components...");
        // Kept in showTerms so that cleanup can dispose it.
        showTerms = new miscDoTerms();
        statusBar.setText(null);
        setCursor(dCURSOR);
    }

    /**
     * printAllB_actionPerformed - Print All Data In Table
     *
     */
    void printAllB_actionPerformed(ActionEvent e) {

        // Labels the sped filter for the third left header line; All adds nothing.
        String sped = "";
        if (chkSped.isSelected()) {
            sped = "Sped Only";
        }
        if (chkNonsped.isSelected()) {
            sped = "Non Sped Only";
        }

        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        int counter = 0;
        int currentRow;
        int selectedRows = 0;
        int totalRows = listTable.getRowCount();
        statusBar.setMinimum(0);
        statusBar.setMaximum(totalRows);
        statusBar.setVisible(true);
        // Passes every view row in display order, so three rows give 0, 1, 2 and printing follows
        // the current sort.
        int rowPrint[] = new int[totalRows];
        boolean row = false;
        for (currentRow = 0; currentRow < totalRows; currentRow++) {
            statusBar.setText("Please Wait, Sorting Selected Components To Print..." + currentRow + " of " + totalRows);
            statusBar.setValue(currentRow);
            rowPrint[currentRow] = currentRow;
        }
        statusBar.setText("Please Wait, Formatting Report Heading Components...");
        String SUBHEADER = "Grade Point Averages";
        String LEFT1 = "School: " + context.getSchool() + "  " + context.getSchoolName();
        // The header lines read the current combo selections and label texts.
        String LEFT2 = "Year: " + context.getYear() + "  Grades From: " + gradeFromC.getSelectedItem().toString() + " To: " + gradeToC.getSelectedItem().toString();
        String LEFT3 = "Gender: " + genderC.getSelectedItem().toString() + "  Ethnic: " + ethnicC.getSelectedItem().toString() + "  " + sped;
        String RIGHT1 = TeaFromL.getText() + ": " + teaFromC.getSelectedItem().toString();
        String RIGHT2 = TeaToL.getText() + ": " + teaToC.getSelectedItem().toString();
        String RIGHT3 = "As Of Date: " + asofdateT.getText() + "  Order: " + orderC.getSelectedItem().toString();
        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        miscPrintJasperReport gpaPrint = new miscPrintJasperReport(listTable,
                1, PROGRAM,
                SUBHEADER, LEFT1, LEFT2, LEFT3, RIGHT1 + " " + RIGHT2,
                RIGHT3, SOURCE + " v." + VERSION, "", "", 8, 8, 999999, rowPrint);
        statusBar.setText(null);
        statusBar.setVisible(false);
    }

    /**
     * printSelB_actionPerformed - Print Current Row Selected(s)
     *
     */
    void printSelB_actionPerformed(ActionEvent e) {
        // Prints the selected view rows. Its third header line leaves out the sped label that
        // Print All includes.
        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        int counter = 0;
        int currentRow;
        int selectedRows = 0;
        int totalRows = listTable.getSelectedRowCount();
        statusBar.setMinimum(0);
        statusBar.setMaximum(totalRows);
        statusBar.setVisible(true);
        int rowPrint[] = listTable.getSelectedRows();
        boolean row = true;
        if (rowPrint.length == 0) {
            for (currentRow = 0; currentRow < totalRows; currentRow++) {
                statusBar.setText("Please Wait, Sorting Selected Components To Print..." + currentRow + " of " + totalRows);
                statusBar.setValue(currentRow);
                rowPrint[currentRow] = currentRow;
            }
            row = false;
        }
        statusBar.setText("Please Wait, Formatting Report Heading Components...");
        String SUBHEADER = "Grade Point Averages";
        String LEFT1 = "School: " + context.getSchool() + "  " + context.getSchoolName();
        String LEFT2 = "Year: " + context.getYear() + "  Grades From: " + gradeFromC.getSelectedItem().toString() + " To: " + gradeToC.getSelectedItem().toString();
        String LEFT3 = "Gender: " + genderC.getSelectedItem().toString() + "  Ethnic: " + ethnicC.getSelectedItem().toString();
        String RIGHT1 = TeaFromL.getText() + ": " + teaFromC.getSelectedItem().toString();
        String RIGHT2 = TeaToL.getText() + ": " + teaToC.getSelectedItem().toString();
        String RIGHT3 = "As Of Date: " + asofdateT.getText() + "  Order: " + orderC.getSelectedItem().toString();
        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        miscPrintJasperReport gpaPrint = new miscPrintJasperReport(listTable,
                1, PROGRAM,
                SUBHEADER, LEFT1, LEFT2, LEFT3, RIGHT1 + " " + RIGHT2,
                RIGHT3, SOURCE + " v." + VERSION, "", "", 8, 8, 999999, rowPrint);
        statusBar.setText(null);
        statusBar.setVisible(false);
    }
    
    /**
     * True only when a lookup exists and it lists the student as a sped student but not as
     * gifted-talented.
     */
    private boolean is_sped(String sidno){
        boolean sped = false;
        if(myJsped != null && myJsped.isSpedStudent(sidno)) {
            if (!myJsped.isGiftedTalented(sidno)) {
                sped = true;
            } 
        }
        return sped;
    }

    /**
     * getSwitches - get Switches Based on current Setup
     *
     */
    public void getSwitches() {
        // Reads schedule switches for the whole school, with no grade filter, unlike getSwitches3.
        // It resets every flag and bound, then sets a flag and the grade bounds for each row
        // according to its schedule type: 4, 8, 6 or 9.
        isEight = false;
        isNine = false;
        isSix = false;
        isFour = false;
        gradeFrom4x4int = 100;
        gradeThru4x4int = 100;
        gradeFrom6wkint = 100;
        gradeFrom8wkint = 100;
        gradeThru6wkint = 100;
        gradeFrom9wkint = 100;
        gradeThru9wkint = 100;
        gradeThru8wkint = 100;
        gradeFrom4x4 = "";
        gradeThru4x4 = "";
        gradeFrom6wk = "";
        gradeThru6wk = "";
        gradeFrom9wk = "";
        gradeThru9wk = "";
        gradeFrom8wk = "";
        gradeThru8wk = "";
        // Rows come ordered by swgpgdthru, so for a repeated type the row with the highest through
        // grade sets the bounds last.
        String sql = "SELECT swrectype,swgpschedtype,swgpgdfrom,swgpgdthru,swschool,swyear,recnum "
                + "FROM switches WHERE swyear = ? AND swdistrict = ? AND swschool = ? AND swrectype='03' and swgpgdfrom !='40' ORDER BY swschool,swgpgdthru";
        try {
            pstmt = context.getDataLink().prepareStatement(sql, false);
            pstmt.setString(1, context.getYear());
            pstmt.setString(2, context.getDistrict());
            pstmt.setString(3, context.getSchool());
            rs = pstmt.executeQuery();

            while (rs.next()) {
                String scheduleType = rs.getString("swgpschedtype");
                if (scheduleType.equals("4")) {
                    isFour = true;
                    gradeFrom4x4 = rs.getString("swgpgdfrom");
                    gradeFrom4x4int = rs.getInt("swgpgdfrom");
                    gradeThru4x4 = rs.getString("swgpgdthru");
                    gradeThru4x4int = rs.getInt("swgpgdthru");
                } else if (scheduleType.equals("8")) {
                    isEight = true;
                    gradeFrom8wk = rs.getString("swgpgdfrom");
                    gradeFrom8wkint = rs.getInt("swgpgdfrom");
                    gradeThru8wk = rs.getString("swgpgdthru");
                    gradeThru8wkint = rs.getInt("swgpgdthru");
                } else if (scheduleType.equals("6")) {
                    isSix = true;
                    gradeFrom6wk = rs.getString("swgpgdfrom");
                    gradeFrom6wkint = rs.getInt("swgpgdfrom");
                    gradeThru6wk = rs.getString("swgpgdthru");
                    gradeThru6wkint = rs.getInt("swgpgdthru");
                } else if (scheduleType.equals("9")) {
                    isNine = true;
                    gradeFrom9wk = rs.getString("swgpgdfrom");
                    gradeFrom9wkint = rs.getInt("swgpgdfrom");
                    gradeThru9wk = rs.getString("swgpgdthru");
                    gradeThru9wkint = rs.getInt("swgpgdthru");
                }
            }
        } catch (SQLException ex) {
            System.out.println("SQL Exception: " + ex);
        } // end catch
        finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }
    } // end getSwitches...

    /**
     * getSwitches3 - get Switches Based on current Setup - using
     * from grade/to grade
     *
     */
    public void getSwitches3() {
        // Works like getSwitches, but keeps only switch rows whose grade range overlaps the saved
        // From and Through grades, so the flags describe the grades being reported.
        isEight = false;
        isNine = false;
        isSix = false;
        isFour = false;
        gradeFrom4x4int = 100;
        gradeThru4x4int = 100;
        gradeFrom6wkint = 100;
        gradeFrom8wkint = 100;
        gradeThru6wkint = 100;
        gradeFrom9wkint = 100;
        gradeThru9wkint = 100;
        gradeThru8wkint = 100;
        gradeFrom4x4 = "";
        gradeThru4x4 = "";
        gradeFrom6wk = "";
        gradeThru6wk = "";
        gradeFrom9wk = "";
        gradeThru9wk = "";
        gradeFrom8wk = "";
        gradeThru8wk = "";
        // Overlap test: the row starts at or below the Through grade and ends at or above the From
        // grade. For a 09 to 12 setup, a 06 to 08 row fails because 08 is below 09, and a 09 to 12
        // row passes.
        String sql = "SELECT swrectype,swgpschedtype,swgpgdfrom,swgpgdthru,swschool,swyear,recnum FROM switches "
                + "WHERE swyear = ? AND swdistrict = ? AND swschool = ? "
                + "AND to_number(swgpgdfrom,'00') <= to_number(?, '00') AND to_number(swgpgdthru,'00') >= to_number(?, '00') AND swrectype='03' and swgpgdfrom !='40' "
                + "ORDER BY swschool,swgpgdthru";

        try {
            pstmt = context.getDataLink().prepareStatement(sql, false);
            pstmt.setString(1, context.getYear());
            pstmt.setString(2, context.getDistrict());
            pstmt.setString(3, context.getSchool());
            pstmt.setString(4, grdThruSetup);
            pstmt.setString(5, grdFromSetup);
            rs = pstmt.executeQuery();

            while (rs.next()) {
                String scheduleType = rs.getString("swgpschedtype");
                if (scheduleType.equals("4")) {
                    isFour = true;
                    gradeFrom4x4 = rs.getString("swgpgdfrom");
                    gradeFrom4x4int = rs.getInt("swgpgdfrom");
                    gradeThru4x4 = rs.getString("swgpgdthru");
                    gradeThru4x4int = rs.getInt("swgpgdthru");

                } else if (scheduleType.equals("8")) {
                    isEight = true;
                    gradeFrom8wk = rs.getString("swgpgdfrom");
                    gradeFrom8wkint = rs.getInt("swgpgdfrom");
                    gradeThru8wk = rs.getString("swgpgdthru");
                    gradeThru8wkint = rs.getInt("swgpgdthru");

                } else if (scheduleType.equals("6")) {
                    isSix = true;
                    gradeFrom6wk = rs.getString("swgpgdfrom");
                    gradeFrom6wkint = rs.getInt("swgpgdfrom");
                    gradeThru6wk = rs.getString("swgpgdthru");
                    gradeThru6wkint = rs.getInt("swgpgdthru");

                } else if (scheduleType.equals("9")) {
                    isNine = true;
                    gradeFrom9wk = rs.getString("swgpgdfrom");
                    gradeFrom9wkint = rs.getInt("swgpgdfrom");
                    gradeThru9wk = rs.getString("swgpgdthru");
                    gradeThru9wkint = rs.getInt("swgpgdthru");
                }
            }
        } catch (SQLException ex) {
            System.out.println("SQL Exception: " + ex);
        } // end catch
        finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }
    } // end getSwitches3...

    // Report Card Display Settings...
    public void getSwitches2() {
        // Reads the eight display switches of the last type 04 row whose grade range overlaps the
        // saved grades. It binds school before district to match the column order of this query.
        String sql = "SELECT swrcgradedisplay,swrcdispsem,swrcdispfin,swrcshowpromoted,swrcgpatype,swrcsemestergpa,swrcfinalgpa,swrcdisplaycredit "
                + "FROM switches WHERE swrectype = '04' AND swyear = ? AND swschool = ? AND swdistrict = ? AND to_number(swrcgdfrom,'00') <= to_number(?, '00') AND to_number(swrcgdthru,'00') >= to_number(?, '00')";
        try {
            pstmt = context.getDataLink().prepareStatement(sql, false);
            pstmt.setString(1, context.getYear());
            pstmt.setString(2, context.getSchool());
            pstmt.setString(3, context.getDistrict());
            pstmt.setString(4, grdThruSetup);
            pstmt.setString(5, grdFromSetup);
            rs = pstmt.executeQuery();
            rs.last();
            if (rs.last()) {
                // Copies the eight columns into gradeDisplay in order. Each null column keeps its
                // default and shows its own error dialog, so two null columns give two dialogs.
                // With no row, every default stays.
                for (int i = 0; i < 8; i++) {
                    String value = rs.getString(i + 1);
                    if (value != null) {
                        gradeDisplay[i] = value.trim();
                    } else {
                        showErrorDialog("Error In Report Card Settings !", "Using Default Settings. Please Check Your Report Card Settings\n"
                                + "(Record Type 04) For Grade Range '" + grdFromSetup + "' thru '" + grdThruSetup + "'"
                                + "\nFor Year: " + context.getYear() + "    District: " + context.getDistrict() + "    School: " + context.getSchool() + ".");
                    }
                }
            }
        } catch (SQLException e) {
            System.out.println("GradeDisplay " + e.getMessage());
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                    rs = null;
                } catch (Exception ignore) {
                }
            }
            if (pstmt != null) {
                try {
                    pstmt.close();
                    pstmt = null;
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * getStudList - Get Student List From STU0001.
     *
     */
    public void getStudList() {
        // Builds and runs the student query into stulist from the saved setup. Students must have
        // stecode not PP, NR or EV (or null), an STLDATE after the as-of text (or null), and the
        // saved district, school and grade range. Gender, ethnic and code-range filters are added,
        // followed by the ORDER BY for the chosen order.
        statusBar.setIndeterminate(true);
        statusBar.setText("Processing... Please wait while gathering data.");
        String asofDateSetup = asofdateT.getText();
        if (!(classRoster)) {
            // Outside a class roster the query starts fresh with the year; for a roster the join
            // from getClassRoster is kept.
            studsidsSQL = "SELECT STU0001.* FROM stu0001 WHERE styear = '" + sqlEscape(context.getYear()) + "' ";
        }
        // School and grade compare as numbers through to_number, so leading zeros in the stored
        // values do not change the match.
        studsidsSQL = studsidsSQL
                + "AND (stecode != 'PP' AND stecode != 'NR' AND stecode != 'EV' or stecode is null) "
                + "AND (STLDATE > '" + sqlEscape(asofDateSetup) + "' OR STLDATE IS NULL) "
                + "AND stdistrict = '" + sqlEscape(distFromSetup) + "' "
                + "AND to_number(stschool,'000000') = '" + sqlEscape(schFromSetup) + "' "
                + "AND to_number(stgrade,'00') >= '" + sqlEscape(grdFromSetup) + "' "
                + "AND to_number(stgrade,'00') <= '" + sqlEscape(grdThruSetup) + "' ";
        if (genderC.getSelectedItem().equals("Female Only")) {
            studsidsSQL = studsidsSQL + "AND stgender = 'F' ";
        } else if (genderC.getSelectedItem().equals("Male Only")) {
            studsidsSQL = studsidsSQL + "AND stgender = 'M' ";
        }
        // Uses the first two characters of the ethnic choice, trimmed; Include All gives In, which
        // adds no filter.
        String s = (String) ethnicC.getSelectedItem();
        s = s.trim();
        String sub = s.substring(0, 2);
        sub = sub.trim();
        if (!sub.equals("In")) {
            studsidsSQL = studsidsSQL + "AND stethnic = '" + sqlEscape(sub) + "' ";
        }
        // A blank start also takes in students with a null or empty homeroom; a start that is set
        // limits the query to the range.
        if (orderSetup.equals("Homeroom Order")) {
            if (teaFromSetup.equals("")) {
                studsidsSQL = studsidsSQL
                        + "AND ((sthomeroom >= '" + sqlEscape(teaFromSetup) + "' "
                        + "AND sthomeroom <= '" + sqlEscape(teaThruSetup) + "' ) or sthomeroom is null or sthomeroom = '') ";
            } else {
                studsidsSQL = studsidsSQL
                        + "AND sthomeroom >= '" + sqlEscape(teaFromSetup) + "' "
                        + "AND sthomeroom <= '" + sqlEscape(teaThruSetup) + "' ";
            }
        }
        // The same rule for counselor codes.
        if (orderSetup.equals("Counselor Order")) {
            if (teaFromSetup.equals("")) {
                studsidsSQL = studsidsSQL
                        + "AND ((stcounselor >= '" + sqlEscape(teaFromSetup) + "' "
                        + "AND stcounselor <= '" + sqlEscape(teaThruSetup) + "' ) or stcounselor is null or stcounselor = '') ";
            } else {
                studsidsSQL = studsidsSQL
                        + "AND stcounselor >= '" + sqlEscape(teaFromSetup) + "' "
                        + "AND stcounselor <= '" + sqlEscape(teaThruSetup) + "' ";
            }
        }
        // Alpha, Classroom and Club/Sport sort by name, Grade Order by numeric grade and then
        // name, and Homeroom and Counselor by that code and then name.
        if (orderSetup.equals("Alpha Order")) {
            studsidsSQL = studsidsSQL + "ORDER BY stlname, stfname, stmidname";
        }
        if (orderSetup.equals("Grade Order")) {
            studsidsSQL = studsidsSQL + "ORDER BY to_number(stgrade,'00'), stlname, "
                    + "stfname, stmidname";
        }
        if (orderSetup.equals("Classroom")) {
            studsidsSQL = studsidsSQL + "ORDER BY stlname, stfname, stmidname";
        }
        if (orderSetup.equals("Homeroom Order")) {
            studsidsSQL = studsidsSQL + "ORDER BY sthomeroom, stlname, stfname, "
                    + "stmidname";
        }
        if (orderSetup.equals("Counselor Order")) {
            studsidsSQL = studsidsSQL + "ORDER BY stcounselor, stlname, stfname, "
                    + "stmidname";
        }
        if (orderSetup.equals("Club/Sport")) {
            studsidsSQL = studsidsSQL + "ORDER BY stlname, stfname, stmidname";
        }
        try {
            stulist = context.getDataLink().executeQuery(studsidsSQL, false);
            // With no match the user is told and the setup dialog reappears. The caller still
            // builds the table, which then has no rows.
            if (!stulist.last()) {
                statusBar.setIndeterminate(false);
                statusBar.setText("No Students Were Located Matching Search Criteria.");
                showErrorDialog("No Students Located", "No Students Were Located Matching Search Criteria.\n"
                        + "Please Check Your Setup Criteria And Try Again.");
                setupFrame.setVisible(true);
                return;
            }
        } catch (SQLException e) {
            System.out.println("getting stulist " + e.getMessage());
        }
        statusBar.setIndeterminate(false);
        statusBar.setText(null);
    }

    /**
     * sqlEscape - Double single quotes for use inside a quoted SQL literal
     *
     */
    private static String sqlEscape(String value) {
        // Doubles each single quote so the value stays one literal: it's becomes it''s. A null
        // value stays null and appears as the text null when concatenated.
        return (value != null) ? value.replace("'", "''") : null;
    }

    /**
     ***********************************************************************************
     * Setup Frame's Combo Box Action Performed Events
     ***********************************************************************************
     */
    /**
     * setupYearC_actionPerformed - Set What Year The User Chose
     *
     */
    void setupYearC_actionPerformed(ActionEvent e) {
        // Copies the picked year into context at once; okayB_actionPerformed sets it again from
        // the combo.
        context.setYear(setupYearC.getSelectedItem().toString().trim());
    }

    /**
     * distFromC_actionPerformed - Set What District The User Chose (Called by
     * distFromC)
     *
     */
    void distFromC_actionPerformed(ActionEvent e) {
        try {
            // Clearing the list fires this handler with nothing selected, and the resulting
            // exception is ignored.
            context.setDistrict(distFromC.getSelectedItem().toString().trim());
        } catch (NullPointerException npe) {
        }
    }

    /**
     * schFromC_actionPerformed - Set What School The User Chose/Call
     * getSponsorFile To Populate Grade Box (Called by schFromC)
     *
     */
    void schFromC_actionPerformed(ActionEvent e) {
        // Nothing is selected while the list is being cleared.
        if (schFromC.getSelectedItem() == null) {
            return;
        }
        // Sets the school, refreshes the title, reloads the sponsor flags and whole-school
        // switches, and rebuilds the From list the same way setsetupFrame does. Selecting its
        // lowest grade fires the From handler, which rebuilds Through.
        context.setSchool(schFromC.getSelectedItem().toString().trim());
        getSchoolName();
        getSponsorFile();
        getSwitches();
        gradeFromC.removeAllItems();
        String lowGrade = null;
        String highGrade = null;
        boolean pk = false;
        if (preK.equals("Y")) {
            pk = true;
        }
        if (preKse.equals("Y")) {
            pk = true;
        }
        if (preKinf.equals("Y")) {
            pk = true;
        }
        if (pk) {
            gradeFromC.addItem("-1");
            lowGrade = "-1";
            highGrade = "-1";
        }
        if (gr0.equals("Y")) {
            gradeFromC.addItem("00");
            if (lowGrade == null) {
                lowGrade = "00";
            }
            highGrade = "00";
        }
        if (gr1.equals("Y")) {
            gradeFromC.addItem("01");
            if (lowGrade == null) {
                lowGrade = "01";
            }
            highGrade = "01";
        }
        if (gr2.equals("Y")) {
            gradeFromC.addItem("02");
            if (lowGrade == null) {
                lowGrade = "02";
            }
            highGrade = "02";
        }
        if (gr3.equals("Y")) {
            gradeFromC.addItem("03");
            if (lowGrade == null) {
                lowGrade = "03";
            }
            highGrade = "03";
        }
        if (gr4.equals("Y")) {
            gradeFromC.addItem("04");
            if (lowGrade == null) {
                lowGrade = "04";
            }
            highGrade = "04";
        }
        if (gr5.equals("Y")) {
            gradeFromC.addItem("05");
            if (lowGrade == null) {
                lowGrade = "05";
            }
            highGrade = "05";
        }
        if (gr6.equals("Y")) {
            gradeFromC.addItem("06");
            if (lowGrade == null) {
                lowGrade = "06";
            }
            highGrade = "06";
        }
        if (gr7.equals("Y")) {
            gradeFromC.addItem("07");
            if (lowGrade == null) {
                lowGrade = "07";
            }
            highGrade = "07";
        }
        if (gr8.equals("Y")) {
            gradeFromC.addItem("08");
            if (lowGrade == null) {
                lowGrade = "08";
            }
            highGrade = "08";
        }
        if (gr9.equals("Y")) {
            gradeFromC.addItem("09");
            if (lowGrade == null) {
                lowGrade = "09";
            }
            highGrade = "09";
        }
        if (gr10.equals("Y")) {
            gradeFromC.addItem("10");
            if (lowGrade == null) {
                lowGrade = "10";
            }
            highGrade = "10";
        }
        if (gr11.equals("Y")) {
            gradeFromC.addItem("11");
            if (lowGrade == null) {
                lowGrade = "11";
            }
            highGrade = "11";
        }
        if (gr12.equals("Y")) {
            gradeFromC.addItem("12");
            if (lowGrade == null) {
                lowGrade = "12";
            }
            highGrade = "12";
        }
        gradeFromC.setSelectedItem(lowGrade);
    }

    /**
     * gradeFromC_actionPerformed - Set What Grade The User Chose For From
     *
     */
    void gradeFromC_actionPerformed(ActionEvent e) {
        // Reloads the whole-school switches, keeps the schedule whose bounds hold the chosen From
        // grade, and fills Through with every grade from that schedule's start to its end. With a
        // 6-week range of 09 to 12 and From set to 10, Through gets 09, 10, 11 and 12, and 12 is
        // selected. When several types hold the grade, the list uses the last match in the order
        // 4, 8, 6, 9.
        getSwitches();

        // 101, used when nothing is selected, matches no range because unused bounds stay at 100,
        // so Through is left empty.
        gradeFromChosen = (gradeFromC.getSelectedItem() != null) ? gradeFromC.getSelectedItem().toString().trim() : "101";
        gradeFromint = Integer.parseInt(gradeFromChosen.toString().trim());
        int gfrom = 101;
        int gthru = 100; // sets default in case grade to box or grade from is blank
        isFour = false;
        isSix = false;
        isNine = false;
        isEight = false;

        if ((gradeFromint >= gradeFrom4x4int & gradeFromint <= gradeThru4x4int)) {
            isFour = true;
            gfrom = gradeFrom4x4int;
            gthru = gradeThru4x4int;
        }
        if ((gradeFromint >= gradeFrom8wkint & gradeFromint <= gradeThru8wkint)) {
            isEight = true;
            gfrom = gradeFrom8wkint;
            gthru = gradeThru8wkint;
        }
        if ((gradeFromint >= gradeFrom6wkint & gradeFromint <= gradeThru6wkint)) {
            isSix = true;
            gfrom = gradeFrom6wkint;
            gthru = gradeThru6wkint;
        }
        if ((gradeFromint >= gradeFrom9wkint & gradeFromint <= gradeThru9wkint)) {
            isNine = true;
            gfrom = gradeFrom9wkint;
            gthru = gradeThru9wkint;
        }
        gradeToC.removeAllItems();
        String addNum = "";
        String lastGrd = "";
        for (int i = gfrom; i <= gthru; i++) {
            // -1 stays as it is, and 0 to 9 get a leading zero, so 9 becomes 09.
            if (i < 10 & i != -1) {
                addNum = "0" + i;
            } else {
                addNum = "" + i;
            }
            gradeToC.addItem(addNum);
        } // end i loop
        if (isFour) {
            lastGrd = gradeThru4x4;
        }
        if (isSix) {
            lastGrd = gradeThru6wk;
        }
        if (isNine) {
            lastGrd = gradeThru9wk;
        }
        if (isEight) {
            lastGrd = gradeThru8wk;
        }
        gradeToC.setSelectedItem(lastGrd);
    }

    /**
     * orderC_actionPerformed - Set What Order The User Chose (If User Chose
     * Order Set Appropriate Booleans) - Call Appropriate loadTeaComboBoxes
     * According To User Load List if Applicable
     *
     */
    void orderC_actionPerformed(ActionEvent e) {
        // Resets the labels and the range lists to the empty start and the ZZZ end, then appends
        // counselor or homeroom codes or swaps in the club and sport lists. Classroom sets
        // classroomOrder, which okayB_actionPerformed clears and sets again from the saved order.
        TeaFromL.setText("Starting Teacher/Counselor");
        TeaToL.setText("Ending Teacher/Counselor");
        teaFromC.removeAllItems();
        teaToC.removeAllItems();
        teaFromC.addItem(""); // added so it starts with NULL on line
        teaToC.addItem("ZZZ"); // added so it ends with ZZZ on the line
        if (orderC.getSelectedItem().equals("Counselor Order")) {
            loadCounselorBoxes();
        } else if (orderC.getSelectedItem().equals("Homeroom Order")) {
            loadHomeTeaBoxes();
        } else if (orderC.getSelectedItem().equals("Classroom")) {
            classroomOrder = true;
        } else if (orderC.getSelectedItem().equals("Club/Sport")) {
            loadClubs_Sports();
        }
    }

    /**
     ***********************************************************************************
     * Main Program Event Handlers
     ***********************************************************************************
     */
    /**
     * mainProgram_windowClosing - program close and cleanup
     *
     */
    void mainProgram_windowClosing(WindowEvent we) {
        // Stops the timer and closes the setup and terms dialogs when the window closes.
        cleanup();
    }

    /**
     * mainProgram_windowIconified - hide setupFrame if maximized or minimized
     *
     */
    void mainProgram_windowIconified(WindowEvent we) {
        // Disposes the setup dialog when the window is iconified.
        if (setupFrame != null) {
            setupFrame.dispose();
        }
    }

    /**
     * mainProgram_windowOpened - start setupFrame
     *
     */
    void mainProgram_windowOpened(WindowEvent we) {
        // Shows the setup dialog when the window opens.
        setupFrame.setVisible(true);
    }

    /**
     * ComboLoader - Load Data Into Combo Box
     *
     */
    private JComboBox ComboLoader(String code) {
        // Returns the list that manualReader builds for the code; the box created first is
        // replaced.
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        return tempBox;
    } // end ComboLoader

    /**
     * getYears - Build School Year List Around The Current Year
     *
     */
    private JComboBox getYears() {
        // Builds 15 four-digit year codes, starting twelve years before the current one and
        // wrapping past 99. A current first value of 05 becomes 105 and then 93, giving 9394
        // through 9900, then 0001, up to 0708; adding 100 below 12 keeps the subtraction from
        // going negative. The entries are then copied from the last index down to index 1 into a
        // second box, newest first, and the current school year is selected.
        JComboBox tempBox = new JComboBox();
        GetCurrYear getCurrYear = new GetCurrYear();
        String schoolYear = getCurrYear.getDate();
        int lastyr = Integer.parseInt(schoolYear.substring(0, 2));
        if (lastyr < 12) {
            lastyr = lastyr + 100;
        }
        lastyr = lastyr - 12;
        for (int a = 0; a < 15; a++) {
            if (lastyr >= 100) {
                lastyr -= 100;
            }
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            for (int b = yearLen; b < 2; b++) {
                stuyear = "0" + stuyear;
            }
// nextyear
            int nextyr = lastyr + 1;
            if (nextyr >= 100) {
                nextyr -= 100;
            }
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int b = yearLen; b < 2; b++) {
                stunyear = "0" + stunyear;
            }
            stuyear = stuyear + stunyear;
            tempBox.addItem(stuyear);
            lastyr = lastyr + 1;
        }
// reverse order
        JComboBox tempBox2 = new JComboBox();
        int num = tempBox.getItemCount();
        num--;
        for (int a = num; a > 0; a--) {
            tempBox.setSelectedIndex(a);
            tempBox2.addItem(tempBox.getSelectedItem());
        }
        tempBox2.setSelectedItem(schoolYear);
        return tempBox2;
    } // end getYears

    /**
     * showPermissionDialog - Display Permission Denied Message
     *
     */
    public static void showPermissionDialog() {
        // Static message box for a denied permission, usable without an instance.
        JOptionPane.showMessageDialog(null, "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * showDate - Display Date Chooser For User Action
     *
     */
    public void showDate(JTextField datetxt) {
        // Opens GetADate with the field's trimmed text and formats the chosen value through
        // FormatDate and MiscFunctions.makeDate before writing it back. A failure shows an error
        // and continues with an empty string.
        String curDateStr = datetxt.getText();
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }
        String newDateLocale = "";
        String newDateStr = "";
        try {
            GetADate newDate = new GetADate(curDateStr);
            newDateLocale = newDate.UsersInputDate;
            newDateStr = newDateLocale;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
        }
        if (newDateStr == null) {
            newDateStr = "";
        }
        String formDateStr = "";
        try {
            FormatDate fd = new FormatDate(newDateStr);
            formDateStr = fd.returnFormattedDate;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
        }
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    /**
     * showErrorDialog: show user supplied error message
     *
     */
    private void showErrorDialog(String title, String message) {
        // Error box centred on this window.
        JOptionPane.showMessageDialog(this,
                message,
                title,
                JOptionPane.ERROR_MESSAGE);
    }

    /**
     * showInfoDialog: show user supplied information message
     *
     */
    public void showInfoDialog(String msg) {
        JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * showWaitDialog: show an ok-cancel dialog with the message <i>msg</i>
     *
     * @param msg String: the message to show
     * @return int: user's choice
     */
    public int showWaitDialog(String msg) {
        // Returns the OK_OPTION, CANCEL_OPTION or CLOSED_OPTION value of JOptionPane.
        int a = JOptionPane.showConfirmDialog(null, msg, "Please Wait", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
        return a;
    }

    /**
     * cleanup - stop and shutdown davTimer, close Terms Window and setupFrame
     *
     */
    public void cleanup() {
        // Each step checks for null, so this can run after Quit has already disposed the setup
        // dialog.
        if (davTimer != null) {
            davTimer.stoprun();
        }
        if (showTerms != null) {
            showTerms.dispose();
        }
        if (setupFrame != null) {
            setupFrame.dispose();
        }
    }
    
    /** startCodeStore - start isInCodeStore (Spartan Code Store)
     * 
     * 
     * @param cstypeS
     * @param servAttemptB
     * @param cstore
     * @param codeS
     * @return Vector 
     */
    private Vector startCodeStore(String cstypeS, boolean servAttemptB, isInCodeStore cstore, String codeS) {
        // Builds a membership store once. It maps club, sport or spec to CLUBS, SPORTS or SPEC;
        // when no store exists and no attempt has been made, it constructs isInCodeStore for the
        // district with the code wrapped in single quotes, so ABC becomes 'ABC'. It returns a
        // two-element vector: the attempted flag, then the store or null. If construction throws,
        // the flag stays as it was passed, so a later call tries again.
        Vector cdV = new Vector(1,1);
        cdV.setSize(2);
        boolean serviceStartedBool = servAttemptB;
        isInCodeStore inCStore = cstore;
        try {
            String csTypeS = null;
            if (cstypeS.equals("spec")) {
                csTypeS = "SPEC";
            } else if (cstypeS.equals("sport")) {
                csTypeS = "SPORTS";
            } else if (cstypeS.equals("club")) {
                csTypeS = "CLUBS";
            }
            if (inCStore == null) {
                if (!serviceStartedBool) {  // start using spartan service
                    // Uses the connection of pcldLink when it has one, otherwise Master's.
                    if (pcldLink.getConnection() != null) {  // PCL version
                        inCStore =
                                new isInCodeStore(null, pcldLink.getConnection(), context.getDistrict(), csTypeS, "'" + codeS + "'");
                        

                    } else {
                        inCStore =
                                new isInCodeStore(null, Master.getConnection(), context.getDistrict(), csTypeS, "'" + codeS + "'");            
                    }
                }
                serviceStartedBool = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            cdV.setElementAt(serviceStartedBool, 0);
            cdV.setElementAt(inCStore, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cdV;
    }

    private static JOptionPane opt = null;

// Setup Labels
    private JLabel TeaFromL;
    /**
     * Range labels, renamed for clubs and sports. The print headers put their text before each
     * selected code.
     */
    private JLabel TeaToL;

// Panels
    private JPanel titlePanel;
    private JPanel southPanel;
    /**
     * Created on the first table build. loadTable2 empties it and the callers add the new infoBox.
     */
    private JPanel tablePanel = null;
    private JScrollPane teaScroll = null;
    private JTable teaTable;

    /**
     * Grading period typed in the course list dialog, read into GP when a course is selected.
     */
    private JTextField gpText;
    /**
     * As-of date text. getStudList compares STLDATE with it, and okayB_actionPerformed parses it
     * as MM/dd/yyyy.
     */
    private JTextField asofdateT;
    private JTextField gpaFromT;
    private JTextField gpaThruT;
    private Master master = null;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private TableColumn column;
    private Toolkit tk = Toolkit.getDefaultToolkit();
    private Vector headers2 = new Vector(1, 1);

    /**
     * Table row vectors, rebuilt by setTablePanel and setTablePanel2 and converted to an array in
     * loadTable2.
     */
    private Vector rows = new Vector(1, 1);
    private Vector columns = new Vector(1, 1);
    /**
     * Header lists per schedule: 14 names for 6-week, 12 for 9-week, 15 for 4-block and 19 for
     * 8-week. Tooltips and widths recognise the layout by these counts, so adding a column also
     * means changing getDataRow, loadHeaderTooltips and setColumnWidth.
     */
    public String listTableHeaders6 = "SIDNO,STUDENT NAME,GD,P1,P2,P3,S1,P4,P5,P6,S2,F1,CUMM,ORDER"; // 6 wk display
    public String listTableHeaders9 = "SIDNO,STUDENT NAME,GD,P1,P2,S1,P3,P4,S2,F1,CUMM,ORDER"; // 9 wk display
    public String listTableHeaders4 = "SIDNO,STUDENT NAME,GD,P1,S1,P2,S2,F1,P3,S3,P4,S4,F2,CUMM,ORDER"; // 4 block display
    public String listTableHeaders8 = "SIDNO,STUDENT NAME,GD,P1,P2,S1,P3,P4,S2,F1,P5,P6,S3,P7,P8,S4,F2,CUMM,ORDER"; // 8 wk display
    /**
     * Headers of the current layout, refilled by createTableHeaders; the hide-column menu matches
     * checkbox text against them.
     */
    private Vector headers = new Vector(1, 1); // column headers for table query
    /**
     * Flipped by each setsetupFrame call: true after it builds the dialog, false after it disposes
     * it.
     */
    private boolean setupOpen = false;
    /**
     * Set after a course pick, telling getStudList to extend the roster join; Okay clears it for
     * other orders.
     */
    private boolean classRoster = false;
    /**
     * Student result opened by getStudList, then read and closed by setTablePanel.
     */
    private ResultSet stulist;
    /**
     * Four-place format used with the half-up rounding in setTablePanel.
     */
    private DecimalFormat dFormat = new DecimalFormat("0.0000");
    private Box infoBox;
    /**
     * Working slots for one student's row, refilled for each student; setTablePanel describes the
     * layout.
     */
    private Object[] gpaArray = new Object[20];

    /**
     * Screen size, less a twenty-fifth of the height, from setScreenSize; also used to place the
     * setup dialog.
     */
    private int screenHeight;
    private int screenWidth = 0;

// grade booleans
    private String preK;
    private String preKse;
    private String preKinf;
    private String gr0;
    private String gr1;
    private String gr2;
    private String gr3;
    private String gr4;
    private String gr5 = "";
    private String gr6 = "";
    private String gr7 = "";
    private String gr8 = "";
    private String gr9 = "";
    private String gr10 = "";
    private String gr11 = "";
    private String gr12 = "";
    /**
     * Headers of the course list table, in the column order that getTeacherData copies.
     */
    public String listTableHeaders2 = "TEACHER,COURSE,CP,ROOM";
    /**
     * Course picked in the course list, filled by its selection listener; in classroom order
     * Teacher and Course also form the ORDER text.
     */
    private String Teacher = "";
    private String Course = "";
    private String GP = "";
    private String CP = "";
    private String Room = "";
    private boolean hasKP = false;
    /**
     * Visibility for each header index, one entry longer than the header count. The hide-column
     * menu updates it, and updateHeaderTooltips filters the tooltips with it.
     */
    private boolean[] columnsVisible;
}
