/*
 * Shows a full-screen Swing window that lists discipline referrals for a chosen range of
 * districts, schools, grades and dates. The constructor checks access through secadd and then
 * calls jbInit, which builds the frame and a blank table and opens the modal setup dialog. When OK
 * is pressed in setup, the choices are copied into fields, saved as preferences, and codeList
 * runs. codeList builds the SQL, runs it through getStus, turns the rows into table data in
 * specialList (applying the special-education, club and sport filters and replacing codes with
 * text from the manual lists) and shows the result with createEditableTable. Column visibility is
 * kept in columnsVisible, which the hide-menu checkboxes change and setColumnSizes applies, and
 * the single flag switches everything to a four-column list with one row per student.
 */
package pams.disc;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.misc.GetEthnic;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.manReader;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscCoConnection;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.miscIsJsped;
import pams.ui.UIButton;

/**
 *  Shows Discipline Referrals, allows for Bus codes
 */
public class diReferral extends JFrame {
    // DB stuff
    private PCLDataLink dlink = null;
    /**
     * Starts as "NOLOGIN" and is replaced by the secadd login only when that login is non-null,
     * not the text "null" and not blank; it is passed to miscPreferences, so saved setup choices
     * are stored against this name.
     */
    private String username = "NOLOGIN";
    /**
     * Created once in the constructor from the district, school and user name; setup reads the
     * saved choices through it and the OK handler writes them back, both under the "diReferral"
     * section, while specialList reads the "discReports" section.
     */
    private miscPreferences mp = null;
    private Passport passport = null;

    /**
     * Rebuilt on every setup() call from the "schoolyear" manual list; its item listener reloads
     * both bus lists, and OK copies its selection into schoolYear.
     */
    private Choice year;

    // Colors
    private Color blueColor = new Color(204, 255, 255);
    /**
     * These colors are reused as cell-renderer backgrounds in setColumnSizes, as panel backgrounds
     * and as label text colors, so changing one changes several parts of the screen at once.
     */
    private Color greenColor = new Color(204, 255, 204);
    private Color panelbg = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    /**
     * Pink marks MA rows and peach marks MI rows in ColorCells; peach is also the second color
     * given to every main button.
     */
    private Color pinkColor = new Color(255, 160, 255);
    private Color peachColor = new Color(255, 153, 85);

    // GUI Items
    private Container thisPane;
    /**
     * Refers to this same frame; the Quit button hides and disposes the window through it.
     */
    private Frame thisFrame;

    /**
     * Holds the club entries followed by the sport entries; it is enabled only while the club
     * checkbox in setup is ticked, and codeList uses the first three characters of its selection
     * as the code to look up.
     */
    private JComboBox CSselect;
    /**
     * Filled by loadMorningBus and loadEveningBus with the distinct bus values for the chosen year
     * and districts; when its checkbox is ticked, codeList compares the trimmed bus column with
     * the selected text.
     */
    private JComboBox MorningSelect;
    private JComboBox EveningSelect;

    /**
     * Non-modal progress window created by showProcessingMsg at the start of the specialList loop
     * and disposed when the loop ends.
     */
    private JDialog processDialog;
    /**
     * Modal setup dialog; getStus uses its content pane as the parent of its error dialog, so it
     * must exist before any query runs, which holds because setup creates it before it loads the
     * bus lists.
     */
    private JDialog setupDial;
    /**
     * Non-modal dialog shown by instruction() next to the setup dialog.
     */
    private JDialog setupDial2;

    private JLabel processLabel;

    /**
     * The button, title and table panels go to the south, north and center of the content pane in
     * jbInit.
     */
    private JPanel myButtonPanel = new JPanel();
    private JPanel myProgNamePanel = new JPanel();
    private JPanel myTablePanel = new JPanel();
    private JPanel processPanel;
    private JPanel processPanel2;

    /**
     * Replaced by showProcessingMsg on every run; specialList then resets its maximum to the
     * number of rows returned.
     */
    private JProgressBar pbar = new JProgressBar();

    /**
     * Replaced on every createEditableTable call, which first removes the previous scroll pane
     * from myTablePanel so that only one table is shown.
     */
    private JScrollPane myTblScroll = new JScrollPane();

    /**
     * Reassigned to a new JTable on every rebuild, so code that needs the table on screen must
     * read this field at the time of use.
     */
    private JTable myTable = new JTable();
    /**
     * The print handlers assign myTable's reference to it rather than a copy, so the column widths
     * they set also change the table on screen.
     */
    private JTable myPrintTable = new JTable();

    /**
     * Date text fields created in setup; clicking either one runs showDate, which rewrites its
     * text in yyyy-MM-dd form.
     */
    private JTextField dateToC;
    private JTextField dateFromC;

    /**
     * Supplies the database connection, the Passport used for every label, the system year and the
     * object returned by getSA() that gives the district and current year.
     */
    private Master master;

    private UIButton helpB;
    private UIButton printB;
    private UIButton quitB;
    private UIButton setupB;
    private UIButton studentB;
    private UIButton termsB;

    // Special case for remote job assignments
    private static JRadioButton allRemoteB;
    /**
     * These three radio buttons are static, so every open diReferral frame shares the buttons from
     * the most recent setup() call; getRemoteQuery reads them when it builds the student filter.
     */
    private static JRadioButton onlyRemoteB;
    private static JRadioButton noneRemoteB;

    /**
     * Created on every setup() call and ticked by default; when ticked, codeList keys DISTINCT ON
     * and ORDER BY by the student's name, filters through getRemoteQuery and also accepts a
     * referral whose school matches the student's school.
     */
    private JCheckBox showAllRefsCB;

    /**
     * District range limits, compared as strings in SQL, so both ends are inclusive; they are
     * filled from preferences when setup opens and from the choices when OK is pressed, and they
     * also appear in the print headers.
     */
    private String DistFROM = "";
    private String DistTO = "";
    /**
     * Pass type returned by secadd; when hasKP is set and the value is "NA" the window is never
     * built, and in every other case it is overwritten with "RW".
     */
    private String Permit = "";
    /**
     * Start of the referral date range, in yyyy-MM-dd form, as typed or as produced by showDate.
     */
    private String dateFROM;
    /**
     * Today's date, set by createEditableTable for the window title.
     */
    private String dateOut;
    /**
     * End of the referral date range; codeList also parses it as the as-of date for the code-store
     * checks and falls back to today when it cannot be parsed.
     */
    private String dateTO;
    /**
     * Grade range strings taken from the setup grade list; a from-value of "-1" gets special
     * handling in codeList.
     */
    private String gradeFROM;
    private String gradeTO;
    /**
     * School range limits, compared as strings; when both are equal, getSite looks up the school's
     * name for the title.
     */
    private String scFROM = "";
    private String scTO = "";
    /**
     * District and school numbers from secadd, trimmed and never null; they key the
     * miscPreferences store.
     */
    private String schoolDistrictS = "";
    private String schoolNumberS = "";
    /**
     * Year code used in the styear filters, GetSIDNO, GetEthnic and getActionIndex; the OK handler
     * overwrites it with the year picked in setup before any query runs.
     */
    private String schoolYear = "0506";
    /**
     * Set in jbInit to "Legend:  " followed by the action entries joined with " | ", so a list of
     * two entries A and B gives "Legend:  A | B".
     */
    private String ActList = "";
    /**
     * Set to the displayed table's model when row selection is allowed.
     */
    private TableModel model;
    /**
     * Wraps myTblModel so that clicking a column header sorts the rows.
     */
    private TableSorter tableSorter;
    /**
     * District numbers reloaded by District() each time setup opens; the district choices are
     * filled from it.
     */
    private Vector districtVectorV;
    /**
     * The full list of fourteen headers; myTblHeadersV2 holds only the first SINGLE_COUNT of them
     * for the short student list.
     */
    private Vector myTblHeadersV = new Vector<>(1, 1);
    private Vector myTblHeadersV2 = new Vector<>(1, 1);
    /**
     * School numbers reloaded by Site() each time setup opens.
     */
    private Vector siteVectorV;
    /**
     * Trimmed, non-empty entries of the action list chosen by getActionIndex(false); each entry
     * starts with its code, and the text from index 3 on is shown in place of the code.
     */
    private Vector act;

    // Misc booleans
    private boolean ALLOW_COLUMN_SELECTION = true;
    /**
     * Both selection flags are true, so createEditableTable always attaches the row and column
     * selection listeners.
     */
    private boolean ALLOW_ROW_SELECTION = true;
    private boolean DEBUG = true;
    /**
     * True when master.pk equals "Y" in any case; only then can an "NA" pass type block the
     * window.
     */
    private boolean hasKP = false;
    /**
     * Short-list mode chosen in setup: four columns (site, name, ID, grade) and one row per
     * student instead of one per referral.
     */
    private boolean single = false;
    private boolean sumFlag = false;

    /**
     * Special-education choices from setup; specialList checks their combination to decide which
     * check admits a student.
     */
    private boolean jspedB = false;
    private boolean noneB = false;
    private boolean spedB = false;

    /**
     * Referral type choice from one radio group, so at most one is true after OK; codeList only
     * tests showMajor and showMinor, and when both are false every type is listed.
     */
    private boolean showMajor = false;
    private boolean showMinor = false;
    private boolean showAll = true;
    /**
     * Set from the bus checkboxes on OK; each adds an equality test on its bus column to the
     * query.
     */
    private boolean showMorningBus = false;
    private boolean showEveningBus = false;

    /**
     * Full screen size read in jbInit; the width also sets the button panel's preferred width.
     */
    private int screenHeight;
    private int screenWidth;

    // helpers
    private manualReader manualLoader = new manualReader();
    /**
     * Table model built from the row data in createEditableTable; the column checkboxes send it
     * the updated columnsVisible array.
     */
    private miscTableHide myTblModel;
    /**
     * Holds the most recent error dialog opened by any handler.
     */
    private showDialog myDialog;

    /**
     * When true, GetSIDNO replaces the ID shown with the student's state ID found in stu0001.
     */
    private boolean MSState = false;
    /**
     * Fourteen localized column titles in the same order as the cells specialList builds and the
     * size arrays in setColumnSizes; the last one is the MI/MA type column.
     */
    private String[] headers;

    /**
     * One flag per header, in full-list order; a false flag means the column is hidden, and
     * setColumnSizes and the menu checkboxes both index it by model column.
     */
    private boolean[] columnsVisible;

    /**
     * Hide-columns menu built by createMenus; hideB wraps it in a button-like menu bar placed in
     * the button panel.
     */
    private JMenu columnsMenu;
    private ComboMenuBar hideB;

    /**
     * Number of leading headers (site, name, ID, grade) used by the short list and by its column
     * menu.
     */
    private final int SINGLE_COUNT = 4;

    /**
     * Created by the OK handler only when the jsped box is ticked together with the
     * special-education or non-special-education radio; specialList calls isSpedStudent on it only
     * in those same cases.
     */
    private miscIsJsped mijTest;

    /**
     * Relative folder prefix that getFileText adds before the file name.
     */
    private String Directory = "txt\\";

    /**
     * Cleared in setup and resolved in specialList to the name of the manual list used to
     * translate incident codes.
     */
    private String PreIncidentKey = "";

    /**
     * Background color of the OK and Cancel buttons in setup.
     */
    private Color lightGreenColor = new Color(204, 255, 204);

    /**
     * Code stores rebuilt by codeList for each run and checked against the as-of date; the club
     * and sport stores stay null unless a club or sport code was matched.
     */
    isInCodeStore inSpec = null;
    isInCodeStore inClubs = null;
    isInCodeStore inSports = null;

    /**
     * Set in codeList when the selected code is found in the clubs or sports list; at most one is
     * true because the sports search is skipped after a club match.
     */
    boolean clubB = false;
    boolean sportB = false;

    /**
     * Result of the last isSpedStudent call in specialList.
     */
    private boolean jspedCode;

    /** Constructor
     * @param m Master
     */
    public diReferral(Master m) {
        // setup your global stuff here
        thisFrame = this;
        // Content pane used as the parent of the help and terms error dialogs.
        thisPane = this.getContentPane();
        master = m;
        // Every query in this window goes through this link on Master's shared connection.
        dlink = new PCLDataLink(Master.getConnection());
        passport = master.getPassport();
        // Order here fixes the column order: site, name, ID, grade, ethnic, gender, date,
        // referred-by, incident, four actions and type, matching the cells added in specialList.
        headers = new String[] {passport.getString("diReferral.Site"),
                passport.getString("diReferral.Student_Name"),
                passport.getString("diReferral.Sidno"), passport.getString("diReferral.G"),
                passport.getString("diReferral.E"), passport.getString("diReferral.S"),
                passport.getString("diReferral.Ref_Date"),
                passport.getString("diReferral.Referred_By"),
                passport.getString("diReferral.Incident"),
                passport.getString("diReferral.Action"), passport.getString("diReferral.A2"),
                passport.getString("diReferral.A3"), passport.getString("diReferral.A4"),
                passport.getString("diReferral.Type")};

        hasKP = master.pk.equalsIgnoreCase("Y");
        // secadd supplies the permission for the "Discipline" / "Discipline Referral List" entry
        // along with the school, district and login; the school and district are trimmed to ""
        // when null so later string work cannot meet a null.
        secadd thisAdd = new secadd(master, "Discipline", "Discipline Referral List");
        Permit = thisAdd.passType;
        schoolNumberS = thisAdd.schoolNumberS;
        schoolNumberS = schoolNumberS != null ? schoolNumberS.trim() : "";
        schoolDistrictS = thisAdd.schoolDistrictS;
        schoolDistrictS = schoolDistrictS != null ? schoolDistrictS.trim() : "";

        // use the login name if one was given
        if (thisAdd.login != null && !thisAdd.login.equals("null")
                && !thisAdd.login.trim().equals("")) {
            // Only a real, non-blank login replaces the default "NOLOGIN".
            username = thisAdd.login;
        }

        // create a a new preference class so that it can be used throughout
        mp = new miscPreferences(schoolDistrictS, schoolNumberS, username,
                Master.getConnection());

        // Denied path: a small message dialog is shown and the constructor returns before jbInit,
        // so this frame is never built, sized or shown; the dialog's window listener receives this
        // frame.
        if (hasKP && Permit.equals("NA")) { //if secadd returns a N/A then access has been denied
            JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1, 1));
            tempCon.setBackground(panelbg);
            PAMSLabel WarningMessage = new PAMSLabel(
                    "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                    "", true, false);
            tempCon.add(WarningMessage);
            messWindow.addWindowListener(new DiReferralMessWindowListener(this));
            messWindow.setBounds(150, 250, 500, 50);
            messWindow.show();
            return;
        } else {
            // Any other combination, including hasKP being false, gets read-write access.
            Permit = "RW";
        }
        try {
            // Exceptions during frame building are only printed, so the window can be left partly
            // built.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set up the buttons and their listener
     */
    private void setButtons() {
        // Set up the buttons
        printB = new UIButton(passport.getString("diReferral.Print_All"),
                passport.getString("diReferral.Print_the_table"), blueColor, peachColor);
        studentB = new UIButton(passport.getString("diReferral.Print_Selection"),
                passport.getString("diReferral.Print_the_selected_rows"), blueColor, peachColor);
        setupB = new UIButton(passport.getString("diReferral.Setup"),
                passport.getString("diReferral.Change_setup_options"), blueColor, peachColor);
        quitB = new UIButton(passport.getString("diReferral.Quit"),
                passport.getString("diReferral.Quit_this_program"), blueColor, peachColor);
        helpB = new UIButton(passport.getString("diReferral.Help"),
                passport.getString("diReferral.Get_help_for_this_program"), blueColor, peachColor);
        termsB = new UIButton(passport.getString("diReferral.Terms"),
                passport.getString("diReferral.Display_terms_of_use"), blueColor, peachColor);
        // The column menu is built from the table present at this point, and the ComboMenuBar
        // copies the print button's colors and size so it looks like the other buttons.
        columnsMenu = createMenus(myTable);
        hideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));

        hideB.setBackground(printB.getBackground());
        hideB.setForeground(printB.getForeground());
        hideB.setMargin(new Insets(0, 0, 0, 0));
        hideB.setPreferredSize(printB.getPreferredSize());
        hideB.setBorder(BorderFactory.createRaisedBevelBorder());

        // add the buttons and their listeners
        myButtonPanel.add(hideB);
        myButtonPanel.add(printB);
        myButtonPanel.add(studentB);
        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);
        myButtonPanel.add(helpB);
        myButtonPanel.add(termsB);
        // Print Selection builds the same header lines as Print All but with its own title keys,
        // leaves the current row selection in place and calls the longer miscPrintJasperReport
        // form that takes the extra 13 and false arguments.
        studentB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // print the selected rows
                    String TITLE = passport.getString("diReferral.Referral_List");
                    // Subtitle is the from-date, the localized "to" text and the to-date joined
                    // with no added spaces.
                    String SUBTITLE = dateFROM + passport.getString("diReferral.to") + dateTO ;
                    String DISTRICT = passport.getString("diReferral.printDistrict") + DistFROM + " - " + DistTO ;
                    String SCHOOL = passport.getString("diReferral.printSchool") + scFROM + " - " + scTO ;
                    String GRADE = passport.getString("diReferral.printGrade") + gradeFROM + " - " + gradeTO ;
                    // The program line ends with Version(), so the printout carries the same
                    // version text as the window title.
                    String PROGRAM = passport.getString("diReferral.printdiReferral") + "      " + Version() ;
                    myPrintTable = myTable;
                    // Fixed print widths are applied only when every column is visible and the
                    // full list is shown; indices 0 to 12 follow the headers order, and column 13
                    // (type) keeps the width given by setColumnSizes.
                    if (allVisible() && !single) {
                        //set all the column widths
                        myPrintTable.getColumnModel().getColumn(0).setWidth(27);
                        myPrintTable.getColumnModel().getColumn(1).setWidth(120);
                        myPrintTable.getColumnModel().getColumn(2).setWidth(55);
                        myPrintTable.getColumnModel().getColumn(3).setWidth(20);
                        myPrintTable.getColumnModel().getColumn(4).setWidth(20);
                        myPrintTable.getColumnModel().getColumn(5).setWidth(20);
                        myPrintTable.getColumnModel().getColumn(6).setWidth(70);
                        myPrintTable.getColumnModel().getColumn(7).setWidth(120);
                        myPrintTable.getColumnModel().getColumn(8).setWidth(230);
                        myPrintTable.getColumnModel().getColumn(9).setWidth(155);
                        myPrintTable.getColumnModel().getColumn(10).setWidth(22);
                        myPrintTable.getColumnModel().getColumn(11).setWidth(22);
                        myPrintTable.getColumnModel().getColumn(12).setWidth(22);
                    }
                    // Orientation value 1 for the full list and 2 for the short list; its meaning
                    // belongs to miscPrintJasperReport.
                    int ORIENT = 1;
                    if (single) {
                        ORIENT = 2;
                    }

                    new miscPrintJasperReport(myPrintTable, ORIENT, TITLE, SUBTITLE, DISTRICT, SCHOOL, GRADE, PROGRAM, "", "", "", "", 8, 8, 13, false);
                }
            });
        // Print All uses the same header lines, width rules and orientation as Print Selection,
        // but clears the selection first and calls the shorter miscPrintJasperReport form.
        printB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // print the whole table
                    String TITLE = passport.getString("diReferral.printRefList");
                    String SUBTITLE = dateFROM + passport.getString("diReferral.printTo") + dateTO ;
                    String DISTRICT = passport.getString("diReferral.printDistrict") + DistFROM + " - " + DistTO ;
                    String SCHOOL = passport.getString("diReferral.printSchool") + scFROM + " - " + scTO ;
                    String GRADE = passport.getString("diReferral.printGrade") + gradeFROM + " - " + gradeTO ;
                    String PROGRAM = passport.getString("diReferral.printdiReferral") + "      " + Version() ;
                    myPrintTable = myTable;
                    if (allVisible() && !single) {
                        myPrintTable.getColumnModel().getColumn(0).setWidth(27);
                        myPrintTable.getColumnModel().getColumn(1).setWidth(120);
                        myPrintTable.getColumnModel().getColumn(2).setWidth(55);
                        myPrintTable.getColumnModel().getColumn(3).setWidth(20);
                        myPrintTable.getColumnModel().getColumn(4).setWidth(20);
                        myPrintTable.getColumnModel().getColumn(5).setWidth(20);
                        myPrintTable.getColumnModel().getColumn(6).setWidth(70);
                        myPrintTable.getColumnModel().getColumn(7).setWidth(120);
                        myPrintTable.getColumnModel().getColumn(8).setWidth(230);
                        myPrintTable.getColumnModel().getColumn(9).setWidth(155);
                        myPrintTable.getColumnModel().getColumn(10).setWidth(22);
                        myPrintTable.getColumnModel().getColumn(11).setWidth(22);
                        myPrintTable.getColumnModel().getColumn(12).setWidth(22);
                    }

                    // Clears any highlighted rows before printing, which Print Selection does not
                    // do.
                    myPrintTable.getSelectionModel().clearSelection();

                    int ORIENT = 1;
                    if (single) {
                        ORIENT = 2;
                    }

                    new miscPrintJasperReport(myPrintTable, ORIENT, TITLE, SUBTITLE, DISTRICT, SCHOOL, GRADE, PROGRAM, "", "", "", "", 8, 8);
                }
            });
        // The table is blanked before the setup dialog opens, so the previous results are gone
        // even if Cancel is pressed.
        setupB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    createBlankTable(0);

                    try {
                        setup();
                    } catch (Exception ioe) {
                        System.out.println("CreateBlankTable Error: " + ioe);
                    }
                }

            });
        // Closes the window without saving anything; the preferences were already stored when OK
        // was last pressed.
        quitB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    thisFrame.setVisible(false);
                    thisFrame.dispose();

                }

            });
        helpB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // The wait cursor covers the time taken to open the help screen and is
                        // reset after it returns normally.
                        diReferral.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        new ApplicationHelpScreen("diReferral");
                        diReferral.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception helpEx) {
                        // Any failure to open the help screen is reported in a dialog on this
                        // window's content pane and on standard output.
                        myDialog = new showDialog(thisPane,
                                "Unable to access the Help Manual.\n" + " 24Error: " + helpEx,
                                true);
                        System.out.println(
                                "Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " +
                                helpEx);
                        System.out.println("Unable to show the help program");
                    }
                }
            });
        termsB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    try {
                        // The terms window is opened the same way as help, with its own error
                        // dialog and log text.
                        diReferral.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        new miscDoTerms();
                        diReferral.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    } catch (Exception termsEx) {
                        myDialog = new showDialog(thisPane,
                                "Unable to load term contract. \n" + " 25Error: " + termsEx,
                                true);
                        System.out.println(
                                "Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " +
                                termsEx);
                        System.out.println("Unable to run program 'miscDoTerms'");
                    }
                }
            });

        myButtonPanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        // Uses screenWidth, so this method must run after jbInit has read the screen size.
        myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
    }

    /**
     * Checks if all columns are visible
     *
     * @return boolean true/false
     */
    private boolean allVisible() {
        // Stops at the first hidden column; an all-true or empty array gives true.
        boolean visible = true;
        for (int i = 0; i < columnsVisible.length; i++) {
            if (!columnsVisible[i]) {
                visible = false;
                break;
            }
        }
        return visible;
    }

    /**
     *  Sets the column sizes according to the columnsVisible array.
     */
    private void setColumnSizes() {
        try {
            TableColumn column = null;
            // In short-list mode numCols becomes 5, so the loop below runs j from 0 to 3 over the
            // four visible short-list columns; in the full list numCols is the fourteen headers
            // and the loop covers columns 0 to 12.
            int coluS = 11;
            if (single) {
                coluS = 5;
            }
            int numCols = columnsVisible.length;
            if (single) {
                numCols = coluS;
            }
            // Automatic resizing is turned off so the explicit widths below stay as set.
            myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            // The color, tooltip, minimum, maximum and preferred arrays each have thirteen
            // entries, indexed by model column 0 to 12 in headers order; the type column is styled
            // separately after the loop.
            Color[] color = {blueColor,
                             greenColor, greenColor, blueColor,
                             yellowColor, yellowColor, yellowColor, greenColor,
                             yellowColor,
                             blueColor, blueColor, blueColor, blueColor};

            String[] toolTip = {passport.getString("diReferral.toolSite"),
                               passport.getString("diReferral.tool_Student_Name"),
                               passport.getString("diReferral.tool_Student_ID_Number"),
                               passport.getString("diReferral.tool_Grade"),
                               passport.getString("diReferral.tool_Ethnic"),
                               passport.getString("diReferral.tool_Gender"),
                               passport.getString("diReferral.tool_Referral_Date"),
                               passport.getString("diReferral.tool_Referred_By_Name"),
                               passport.getString("diReferral.tool_Incident_Code"),
                               passport.getString("diReferral.tool_Action_Taken_Code"),
                               passport.getString("diReferral.tool_2nd_Action_Taken_Code"),
                               passport.getString("diReferral.tool_3rd_Action_Taken_Code"),
                               passport.getString("diReferral.tool_4th_Action_Taken_Code")
            };
            // Width limits per column, so the name column (index 1) can range from 10 to 200
            // pixels and starts at 160.
            int[] minArray = {10, 10, 10, 10, 10, 20, 25, 20, 20, 50, 20, 20, 20};
            int[] maxArray = {100, 200, 200, 100, 100, 200, 200, 200, 300, 200, 50, 50, 50};
            int[] preArray = {30, 160, 70, 20, 20, 20, 70, 160, 250, 175, 30, 30, 30};

            DefaultTableCellRenderer render;
            //iterate through all the columns...set renderer, min size, max size, and preferred size
            //If a column has been set to invisible, skip it
            int numInvisCols = 0;
            // Hidden columns are taken to be absent from the column model, so each visible model
            // column j maps to view column j minus the number of hidden columns before it; with
            // column 2 hidden, model column 3 is styled as view column 2.
            for (int j = 0; j < numCols-1; j++) {
                if (columnsVisible[j]) {
                    System.out.println("Cell[" + j + "] color[" + color[j] + "] tooltip[" + toolTip[j] + "]");
                    render = new DefaultTableCellRenderer();
                    render.setBackground(color[j]);
                    render.setToolTipText(toolTip[j]);
                    column = myTable.getColumnModel().getColumn(j - numInvisCols);
                    column.setCellRenderer(render);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                } else {
                    //increase the number of invisible columns
                    numInvisCols++;
                }
            }

            // If not using the short list (single = false) then modify the MI/MA column
            // Specifically set the sizing and add the color cells and tool tip
            if (!single) {
                // The type column is the last view column: with all fourteen columns visible this
                // is 14 - 0 - 1 = 13, and with one column hidden it is 12.
                column = myTable.getColumnModel().getColumn(numCols - numInvisCols - 1);
                // ColorCells colors each type cell by its MA or MI value, and the tooltip explains
                // the column.
                ColorCells testing = new ColorCells();
                testing.setToolTipText(passport.getString("diReferral.tool_majorMinor"));
                column.setMinWidth(3);
                column.setMaxWidth(333);
                column.setPreferredWidth(60);
                column.setWidth(60);
                column.setCellRenderer(testing);
            }

        } catch (Exception e) {
            // Any index or lookup error is printed and the remaining columns keep their earlier
            // sizes.
            System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
            e.printStackTrace();
        }
    }

    /**
     * function method for date
     *
     * @return   a String
     */
    private String getLDate() {
        // Returns today's date as yyyy-MM-dd; it supplies the default end date and the date shown
        // in the title.
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat, currdate = null;
        dateformat = "yyyy-MM-dd";
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    }

    /**
     * Gets the name of the selected site, or the school range
     *
     * @return the site name
     */
    private String getSite() {
        // For a single school the name comes from the sponsor table for that school and DistFROM,
        // and falls back to the school number when there is no row or any error; for a range it
        // returns "from - to", for example "010 - 020".
        ResultSet tmpRS = null;
        String siteName;
        if (scFROM.equals(scTO)) {
            String query = "Select spname from sponsor where spschool = '" + scFROM +
                           "' and spdistrict = '" + DistFROM + "' ";
            try {
                // If this call throws, tmpRS stays null, tmpRS.first() then throws and the catch
                // below uses the school number.
                tmpRS = dlink.executeQuery(query, false);
            } catch (Exception io) {
                System.out.println(query);
                System.out.println("Error at : " + io);
            }
            try {
                if (tmpRS.first()) {
                    siteName = tmpRS.getString("spname");
                    siteName = siteName.trim();
                } else {
                    siteName = scFROM;
                }
            } catch (Exception ei) {
                System.out.println("site name");
                siteName = scFROM;
            }
        } else {
            siteName = scFROM + " - " + scTO;
        }
        return siteName;
    }

    /**
     * Get the results of the query
     *
     * @return ResultSet, or null when there are no rows
     */
    private ResultSet getStus(String query) {
        // Returns the result set positioned on its first row, or null when there are no rows or
        // the query failed; failures also show a dialog on the setup dialog's content pane, so
        // setupDial must already exist.
        ResultSet myRS = null;
        try {
            System.out.println("[ diReferral.getStus.Query] " + query);
            myRS = dlink.executeQuery(query, false);
            if (!myRS.first()) {
                myRS = null;
            }
        } catch (Exception RSEx) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
            myDialog = new showDialog(setupDial.getContentPane(),
                    "Unable to complete query. \n 27Error: " + RSEx, true);
        }
        return myRS;
    }


    /**
     *  Returns a list inside a JComboBox loaded from the manual
     *
     * @param  code name of the list
     * @return the JComboBox
     */
    private JComboBox ComboLoader(String code) {
        // The box made on the first line is replaced by the one the manual reader builds for the
        // given list name.
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        return tempBox;
    }

    /**
     *  Loads the list of districts
     *
     */
    private void District() {
        // Refills the district list from SetupValue each time; first() guards against an empty
        // result, and beforeFirst() lets the while loop begin at row one.
        districtVectorV = new Vector();
        PamsData pd = new PamsData();
        pd = SetupValue.getDistricts(dlink, master.getSA());

        try {
            if (pd.first()) {
                pd.beforeFirst();
                while (pd.next()) {
                    districtVectorV.add(pd.getString("district"));
                }
            }
        } catch (Exception e) {
            System.out.println("error getting districts: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     *  Loads the list of schools
     *
     */
    private void Site() {
        // Loads schools for the current year and district taken from master.getSA(), not for the
        // year chosen in setup.
        siteVectorV = new Vector();
        PamsData pd = new PamsData();
        pd = SetupValue.getSchools(dlink, master.getSA(), master.getSA().getCurrentYear(), master.getSA().getDistrict());

        try {
            if (pd.first()) {
                pd.beforeFirst();
                while (pd.next()) {
                    siteVectorV.add(pd.getString("schools"));
                }
            }
        } catch (Exception e) {
            System.out.println("error getting districts: " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Purpose:   error handler for Null strings
     *
     * @param  temp String to check
     * @return     null handled string
     */
    private String Trimmer(String temp) {
        // Turns null into "" and trims anything else, so " 07 " becomes "07"; callers can compare
        // the result with "" without a null check.
        String retTrim = "";
        try {
            retTrim = temp != null ? temp.trim() : "";
        } catch (Exception e) {
            System.out.println("Trimmer Exception: " + e);
        }
        return retTrim;
    }

    /**
     * Returns the student's state ID when MSState is set
     *
     * @param  SIDNO   String to check
     * @return         The StateID if it is different
     */
    private String GetSIDNO(String SIDNO) {
        // Without MSState the ID is only trimmed; with it, the first state ID found for that
        // student, year and DistFROM replaces it, and a null result ends up as "".
        String RetSID = SIDNO;
        try {
            if (MSState) {
                ResultSet MSRS = getStus("SELECT DISTINCT ststateid FROM stu0001 WHERE styear = '" +
                                         schoolYear + "' AND stsidno='" + SIDNO +
                                         "' and stdistrict = '" + DistFROM + "' LIMIT 1");
                if (MSRS != null) {
                    if (MSRS.first()) {
                        RetSID = MSRS.getString("ststateid");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetSID = RetSID != null ? RetSID.trim() : "";
        return RetSID;
    }

    /**
     *  Current version of the application
     *
     * @return   version String
     */
    private String Version() {
        // Fixed version text appended to window titles and print headers.
        return "07.21.2014 BES";

    }

    /**
     *  Builds the referral query, loads the results and shows them in the table
     *
     */
    private void codeList() {
        // The query is built in pieces, and the order matters: PostgreSQL requires the DISTINCT ON
        // expressions to match the leading ORDER BY expressions, so each DISTINCT ON choice here
        // is paired with an ORDER BY choice at the end.
        String query = "";

        // With show-all ticked, rows are keyed by the student record's name; otherwise they are
        // keyed by the name stored on the referral. direfno in the key keeps one row per referral.
        if (showAllRefsCB.isSelected()) {
            query =
                "SELECT DISTINCT ON (stlname, stfname, stmidname, disidno, direfno) ";
        } else {
            query =
                "SELECT DISTINCT ON (dilname, difname, dimidname, disidno, direfno) ";
        }
        query += "dischool, disidno, stlname, stfname, stmidname, diicode1, ";
        // The action columns are aliased action1 to action4 so specialList reads the same names
        // whichever set is chosen: admin action columns for major or all, teacher action codes for
        // minor.
        if (showMajor) {
            query +=
                " diadact1 as action1, diadact2 as action2, diadact3 as action3, diadact4 as action4, ";
        } else if (showMinor) {
            query +=
                " ditacode1 as action1, ditacode2 as action2, ditacode3 as action3, ditacode4 as action4, ";
        } else {
            query +=
                " diadact1 as action1, diadact2 as action2, diadact3 as action3, diadact4 as action4, ";
        }
        query +=
            "stethnic,stgender, stgrade, dirdate, dibus, direpbylname, direpbyfname, ";
        // The type is 'MI' only when no ditacode column equals '06' and all four diadact columns
        // are null or blank; a single '06' or any non-blank admin action makes it 'MA'.
        query +=
            " case when ( (ditacode1 != '06' OR ditacode1 IS NULL) AND (ditacode2 != '06' OR ditacode2 IS NULL ) AND " +
            "(ditacode3 != '06' OR ditacode3 IS NULL)  AND (ditacode4 != '06' OR ditacode4 IS NULL) AND " +
            "( (diadact1 IS NULL OR btrim(diadact1) = '') AND (diadact2 IS NULL OR btrim(diadact2) = '') AND " +
            "(diadact3 IS NULL OR btrim(diadact3) = '') AND (diadact4 IS NULL OR btrim(diadact4) = '') )  ) " +
            "then 'MI' ELSE 'MA' END as type ";
        // Short-list mode throws away the select list built so far and restarts it with student
        // columns only, and it drops direfno from DISTINCT ON so each student appears once.
        if (single) {
            if (showAllRefsCB.isSelected()) {
                query = "SELECT DISTINCT ON (stlname, stfname, stmidname, disidno) ";
            } else {
                query = "SELECT DISTINCT ON (dilname, difname, dimidname, disidno) ";
            }

            query +=
                "dischool, disidno, stlname, stfname, stmidname,stethnic,stgender, stgrade ";
        }

        query += "FROM stu0001, discipline where ";

        // With show-all, the year, school range and remote-section choice come from
        // getRemoteQuery; otherwise only the chosen year is required.
        if (showAllRefsCB.isSelected()) {
            query += getRemoteQuery() + " AND ";
        } else {
            query += "styear = '" + schoolYear + "' AND ";
        }

        // Joins referral and student on district and ID, keeps referral dates inside the inclusive
        // range, and requires the referral date to fall inside the student record's entry and
        // leave dates (a null bound is open) so the enrollment current at the time is matched.
        query += " didistrict = stdistrict and disidno = stsidno and dirdate >= '" +
                 StringUtil.scrub(dateFROM) + "' " +
                 "and dirdate <='" + StringUtil.scrub(dateTO) + "' " +
                 "AND ((dirdate >= stedate or stedate is null) " +
                 "AND (dirdate <= stldate or stldate is null)) ";

        // A from-grade of "-1" with any other to-grade matches grade '-1' or '00' up to the
        // to-grade; for example -1 to 05 gives stgrade = '-1' or (stgrade >= '00' and stgrade <=
        // '05'), since AND binds tighter than OR. Otherwise a plain string range is used.
        if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
            query += "AND (stgrade = '" + gradeFROM + "' or stgrade >='00'" +
                    " and stgrade <='" + gradeTO + "') ";
        } else {
            query += "AND stgrade >='" + gradeFROM + "' " +
                     "and stgrade <= '" + gradeTO + "' ";
        }
        // These filters repeat the rule of the type column: major keeps rows that would be 'MA'
        // and minor keeps rows that would be 'MI'.
        if (showMajor) {
            query +=
                " AND ((ditacode1 = '06' OR ditacode2 = '06' OR ditacode3 = '06' OR ditacode4 = '06' ) ";
            query +=
                " OR ( (diadact1 IS NOT NULL AND btrim(diadact1) != '') OR (diadact2 IS NOT NULL AND btrim(diadact2) != '') OR " +
                "(diadact3 IS NOT NULL AND btrim(diadact3) != '') OR (diadact4 IS NOT NULL AND btrim(diadact4) != '') )) ";
        } else if (showMinor) {
            query +=
                " AND (  (ditacode1 != '06' or ditacode1 IS NULL) AND (ditacode2 != '06' or ditacode2 IS NULL)  AND " +
                "(ditacode3 != '06' or ditacode3 IS NULL) AND (ditacode4 != '06' or ditacode4 IS NULL) ) ";
            query +=
                " AND ( (diadact1 IS NULL OR btrim(diadact1) = '') AND (diadact2 IS NULL OR btrim(diadact2) = '') AND " +
                "(diadact3 IS NULL OR btrim(diadact3) = '') AND (diadact4 IS NULL OR btrim(diadact4) = '') ) ";
        }
        // The selected bus text is compared with the trimmed stored value; the empty entry made
        // from a null bus value matches only buses stored as blanks.
        if (showMorningBus) {
            query += " AND btrim(stmorningbus) = '" +
                     MorningSelect.getSelectedItem().toString() + "' ";
        }
        if (showEveningBus) {
            query += " AND btrim(steveningbus) = '" +
                     EveningSelect.getSelectedItem().toString() + "' ";
        }

        // With show-all, a referral also counts when its school equals the student's own school,
        // even outside the chosen school range.
        if (showAllRefsCB.isSelected()) {
            query += " AND (stschool = dischool or (dischool >= '" + scFROM +
                     "' and dischool <= '" + scTO + "')) ";
        } else {
            query +=
                " AND (dischool >= '" + scFROM + "' and dischool <= '" + scTO +
                "') ";
        }

        // The district range is applied to the student record, not to the referral.
        query += "AND stdistrict >= '" + DistFROM + "' ";
        query += "AND stdistrict <= '" + DistTO + "' ";
        if (showAllRefsCB.isSelected()) {
            query += " ORDER BY stlname, stfname, stmidname, disidno, direfno ";
        } else {
            query +=
                " ORDER BY dilname, difname, dimidname, disidno, direfno, stedate desc, stldate desc ";
        }


        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss");

        // get district discipline specs and clubs/sports
        Date asofDate = null;
        // The as-of date for the code-store checks is the end date, or today when the end date
        // does not parse as yyyy-MM-dd.
        try {
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            asofDate = sdf2.parse(dateTO);
        } catch (Exception e) {
            asofDate = new Date();
        }

        // Check the status of the student on the "as of date".
        String specList = "'SE','GT','HB','RA','RC','RE','RI','RS'";
        // Builds the store for the district at the upper end of the range from the listed SPEC
        // codes; specialList asks it about each student only when the jsped box is off.
        inSpec = new isInCodeStore(asofDate, Master.getConnection(), DistTO,
                                   "SPEC", specList);

        manReader mr = new manReader();
        // Club and sport state is cleared on every run so an earlier selection cannot filter this
        // one.
        clubB = false;
        sportB = false;
        inClubs = inSports = null;
        // When the club box is ticked, the first three characters of the selection are matched as
        // a prefix against the clubs list and, failing that, the sports list; the first match
        // builds a store for that one quoted code, so a selection starting "ABC" gives "'ABC'".
        if (CSselect.isEnabled()) {
            // Check if club...
            Vector clubV = mr.getVector("clubs");
            String club = CSselect.getSelectedItem().toString().substring(0, 3);
            for (int i = 0; i < clubV.size(); i++) {
                if (clubV.elementAt(i).toString().startsWith(club)) {
                    club = "'" + club + "'";
                    inClubs = new isInCodeStore(asofDate, Master.getConnection(),
                                                DistTO, "CLUBS", club);
                    clubB = true;
                    break;
                }
            }
            // Check if sport...
            if (!clubB) {
                Vector sportV = mr.getVector("sports");
                for (int i = 0; i < sportV.size(); i++) {
                    if (sportV.elementAt(i).toString().startsWith(club)) {
                        club = "'" + club + "'";
                        inSports = new isInCodeStore(asofDate,
                                                     Master.getConnection(), DistTO,
                                                     "SPORTS", club);
                        sportB = true;
                        break;
                    }
                }
            }
        }

        // Get the list of students
        System.out.println("Query Start   : " + sdf.format(new java.util.Date()));
        // The query runs, specialList turns it into rows with total lines, the table is rebuilt,
        // and the column menu is built again against the new table.
        ResultSet tmpRS = getStus(query);
        System.out.println("Query Complete: " + sdf.format(new java.util.Date()));
        Vector list = specialList(tmpRS);
        System.out.println(list);
        createEditableTable(list);
        columnsMenu = createMenus(myTable);
        hideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));

    }

    /**
     * Purpose: just to create a blank table
     */
    private void createBlankTable(int i) {
        // With i equal to 0 this shows two rows of empty strings, one cell per full-list header
        // (fourteen each); any other value builds the vectors but shows nothing.
        try {
            Vector colsV = new Vector(1, 1);
            Vector cols2V = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);

            colsV = new Vector(1, 1);
            if (i == 0) {
                for (int y = 0; y < myTblHeadersV.size(); y++) {
                    colsV.addElement("");
                    cols2V.addElement("");
                }
            }
            blankTableV.addElement(colsV);
            blankTableV.addElement(cols2V);
            if (i == 0) {
                createEditableTable(blankTableV);
            }
        } catch (Exception clearScnEx) {
            System.out.println(
                    "Error 34: in 'createBlankTable', Exception clearScnEx is:  " +
                    clearScnEx);
        }
    }

    /**
     * Obtains a vector of district numbers.
     *
     * @param  stusRS  ResultSet with districts
     * @return         Vector with district numbers
     */
    private Vector createDistrictList(ResultSet stusRS) {
        // -- Converts the ResultSet to a Vector of district numbers
        Vector returnV = new Vector(1, 1);

        // Collects the trimmed, non-blank spdistrict values in row order; a null or empty result
        // gives an empty vector, and a read error shows a dialog and returns what was collected so
        // far.
        try {
            if (stusRS != null) {
                try {
                    if (!stusRS.first()) {
                        return returnV;
                    }
                } catch (Exception convertFirstEx) {
                    System.out.println(
                            "Error 31: in 'createDistrictList', exception convertFirstEx is:  " +
                            convertFirstEx);
                    return returnV;
                }
                do {
                    String dist = Trimmer(stusRS.getString("spdistrict"));
                    if (!dist.equals("")) {
                        returnV.addElement(dist);
                    }
                } while (stusRS.next());
            }
        } catch (Exception convertRSEx) {
            System.out.println(
                    "Error 87: in 'createList', exception convertRSEx is:  " +
                    convertRSEx);
            myDialog = new showDialog(getContentPane(),
                                      "Unable to convert districts numbers. 4Error: " +
                                      convertRSEx, true);
        }
        return returnV;
    }

    /**
     * Create the table ( GUI )
     * This is from the discipline table, not editable...
     *
     * @param  tablesInfoV   The data which gets added
     */
    private void createEditableTable(Vector tablesInfoV) {
        try {
            // Removing the old scroll pane may fail the first time; that failure is ignored
            // because there is nothing to remove.
            try {
                myTablePanel.remove(myTblScroll);
            } catch (Exception scrollRmEx) {
            }
            myTable.removeAll();
            myTablePanel.revalidate();
            myTablePanel.repaint();

            // The short list gets only the first four headers, so the model's column count must
            // match the four cells per row built in specialList.
            if (single) {
                myTblModel = new miscTableHide(tablesInfoV, myTblHeadersV2);
            } else {
                myTblModel = new miscTableHide(tablesInfoV, myTblHeadersV);
            }
            // The sorter sits between the model and the new table, so header clicks re-sort the
            // view while myTblModel keeps the data order.
            tableSorter = new TableSorter(myTblModel);
            myTable = new JTable(tableSorter);
            myTable.getTableHeader().setReorderingAllowed(true);

            //Used for Excel cut copy and paste
            new ExcelAdapter(myTable);

            // Multiple intervals are allowed so Print Selection can take any set of rows.
            myTable.getSelectionModel().setSelectionMode(ListSelectionModel.
                    MULTIPLE_INTERVAL_SELECTION);
            tableSorter.addMouseListenerToHeaderInTable(myTable);
            // setColumnSizes reads the myTable field, so it must run after the new table is
            // assigned above.
            setColumnSizes();

            // getSite may run a query to find the school's name for the title.
            String currentName = getSite(); //GETS CURRENT SCHOOL
            System.out.println(currentName);
            JLabel nameL = new JLabel(passport.getString("diReferral.setup_Referral_List"),
                                      SwingConstants.LEADING);
            dateOut = getLDate();
            setTitle(passport.getString("diReferral.setup_title") + currentName +
                     passport.getString("diReferral.prog_date") + dateOut +
                     passport.getString("diReferral.prog_version") + Version());
            myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            nameL.setForeground(Color.red);
            myProgNamePanel.removeAll();
            myProgNamePanel.add(nameL);

            myTblScroll = new JScrollPane(myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            // Both branches set the same viewport: the panel size less 20 pixels wide and 50 high,
            // so an 800 by 600 panel gives 780 by 550.
            if (!single) {
                int h = myTablePanel.getBounds().height-50;
                int w = myTablePanel.getBounds().width-20;
                myTable.setPreferredScrollableViewportSize(new Dimension(w,
                        h));
            } else {
                int h = myTablePanel.getBounds().height-50;
                int w = myTablePanel.getBounds().width-20;
                myTable.setPreferredScrollableViewportSize(new Dimension(w,
                        h));
            }
            myTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            // The row listener ignores events while the selection is still changing and only logs
            // when nothing is selected.
            if (ALLOW_ROW_SELECTION) { // true by default
                model = myTable.getModel();
                ListSelectionModel rowSM = myTable.getSelectionModel();
                rowSM.addListSelectionListener(new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                            if (e.getValueIsAdjusting()) {
                                return;
                            }
                            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                            if (lsm.isSelectionEmpty()) {
                                System.out.println("No rows are selected.");
                            }
                        }
                    });

            }

            // The column selection listener works the same way for column selection events.
            if (ALLOW_COLUMN_SELECTION) { // true by default
                ListSelectionModel colSM = myTable.getColumnModel()
                                                  .getSelectionModel();
                colSM.addListSelectionListener(new ListSelectionListener() {
                        public void valueChanged(ListSelectionEvent e) {
                            if (e.getValueIsAdjusting()) {
                                return;
                            }
                            ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                            if (lsm.isSelectionEmpty()) {
                                System.out.println("No columns are selected.");
                            }
                        }
                    });
            }

            // The new scroll pane is added and the panel laid out again so the new table appears.
            myTablePanel.add(myTblScroll);
            myTablePanel.revalidate();
            myTablePanel.repaint();
        } catch (Exception allEx) {
            allEx.printStackTrace();
        }
    }

    /**
     * Obtains a vector of sch's from records in the table
     * Gets school numbers from discipline
     *
     * @param  stusRS  ResultSet with students
     * @return         Vecor of schools with discipline
     */
    private Vector createSiteList(ResultSet stusRS) {
        // Collects trimmed, non-blank spschool values in row order; a null or empty result gives
        // an empty vector, and errors show a dialog and return what was collected so far.
        Vector returnV = new Vector(1, 1);

        try {
            if (stusRS != null) {
                try {
                    if (!stusRS.first()) {
                        return returnV;
                    }
                } catch (Exception convertFirstEx) {
                    System.out.println(
                            "Error 31: in 'createSiteList', exception convertFirstEx is:  " +
                            convertFirstEx);
                    return returnV;
                }
                do {
                    String site = stusRS.getString("spschool");
                    site = Trimmer(site);
                    if (!site.equals("")) {
                        returnV.addElement(site);
                    }
                } while (stusRS.next());
            }
        } catch (Exception convertRSEx) {
            System.out.println(
                    "Error 65: in 'createSiteList', exception convertRSEx is:  " +
                    convertRSEx);
            myDialog = new showDialog(getContentPane(),
                                      "Unable to convert school numbers. 6Error: " +
                                      convertRSEx, true);
        }
        System.out.println("returnV: " + returnV.toString());
        return returnV;
    }

    /**
     *  shows a dialog to explain to the user the classes
     *
     */
    private void instruction() throws IOException {
        try {
            // The instructions dialog is non-modal so it stays open beside the modal setup dialog
            // opened at the end of this method.
            setupDial2 = new JDialog(this,
                                     passport.getString("diReferral.help_title"),
                                     false);
            setupDial2.setBackground(panelbg);
            Container tempCon = setupDial2.getContentPane();
            tempCon.setBackground(panelbg);
            setupDial2.setBackground(panelbg);
            JPanel panel9 = new JPanel();
            panel9.setBackground(panelbg);
            panel9.setLayout(new GridLayout(8, 1));
            JLabel rules = new JLabel(passport.getString("diReferral.help_text1"));
            JLabel rules1 = new JLabel(passport.getString("diReferral.help_text2"));
            JLabel rules2 = new JLabel(passport.getString("diReferral.help_text3"));
            JLabel rules3 = new JLabel(passport.getString("diReferral.help_text4"));
            JLabel rules4 = new JLabel(passport.getString("diReferral.help_text5"));
            JLabel rules5 = new JLabel("");
            JLabel rules6 = new JLabel(passport.getString("diReferral.help_text6"));
            JLabel rules7 = new JLabel(passport.getString("diReferral.help_text7"));
            rules.setForeground(yellowColor);
            rules1.setForeground(yellowColor);
            rules2.setForeground(yellowColor);
            rules3.setForeground(yellowColor);
            rules4.setForeground(yellowColor);
            rules5.setForeground(yellowColor);
            rules6.setForeground(yellowColor);
            rules7.setForeground(yellowColor);
            panel9.add(rules);
            panel9.add(rules1);
            panel9.add(rules2);
            panel9.add(rules3);
            panel9.add(rules4);
            panel9.add(rules5); // blank space
            panel9.add(rules6);
            panel9.add(rules7);
            tempCon.add(panel9, BorderLayout.CENTER);
            tempCon.setBackground(panelbg);
            setupDial2.setBounds(5, 150, 350, 300);
            setupDial2.show();

            // setup() opens a modal dialog, so this call returns only after OK or Cancel closes
            // it.
            setup(); //go to the setup screen
        } catch (Exception setupEx) {
            System.out.println(
                    "in 'instructionDialog', exception setupEx is:  " +
                    setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(),
                                      "Unable to show the instructions screen. \n 23Error: " +
                                      setupEx, true);
        }
    }

    /**
     * GUI Frame Creates the frame and "shows" it
     *
     * @exception  Exception
     */
    private void jbInit() throws Exception {
        // The frame is sized to the whole screen, and the width is used again for the button
        // panel.
        screenHeight = (int)Toolkit.getDefaultToolkit().
                getScreenSize().getHeight();
        screenWidth = (int)Toolkit.getDefaultToolkit().
                getScreenSize().getWidth();
        this.setSize(screenWidth, screenHeight);

        // this will set the background to panelbg
        this.getContentPane().setBackground(panelbg);

        // Setup the tables, menus, etc.
        // for the program
        this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
        this.getContentPane().add(myTablePanel, BorderLayout.CENTER);
        this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

        // single is still false while the frame is being built, so the array always gets one flag
        // per full-list header and every column starts visible.
        columnsVisible = new boolean[headers.length];
        if (single) {
            columnsVisible = new boolean[SINGLE_COUNT];
        }
        for (int i = 0; i < headers.length; i++) {
            myTblHeadersV.addElement(headers[i]);
            columnsVisible[i] = true;
        }

        // The second header vector takes only the first four titles for the short list.
        for (int i = 0; i < SINGLE_COUNT; i++) {
            myTblHeadersV2.addElement(headers[i]);
            columnsVisible[i] = true;
        }
        // Create the list of actions taken
        setActionCodes();

        // The legend is built from the action list just loaded; if that list is empty,
        // elementAt(0) throws and the rest of jbInit is skipped through the constructor's catch.
        ActList = "Legend:  " + act.elementAt(0).toString();
        for (int i = 1; i < act.size(); i++) {
            ActList += " | " + act.elementAt(i).toString();
        }
        // setButtons needs headers, columnsVisible and screenWidth, which are all set above.
        setButtons(); // setup the buttons

        //setup the panels
        myTablePanel.setBackground(panelbg);
        myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        JLabel nameL = new JLabel(passport.getString("diReferral.Referral_List"),
                                  SwingConstants.LEADING);

        nameL.setForeground(Color.red);
        myProgNamePanel.add(nameL);
        myProgNamePanel.setBackground(yellowColor);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        String dateOut = getLDate();
        String currentName = "TESTING";
        dateOut = getLDate();
        // This first title is set again by createEditableTable with the real site name from
        // getSite.
        setTitle(passport.getString("diReferral.refList") +
                 passport.getString("diReferral.progSite") + currentName +
                 passport.getString("diReferral.prog_date") +
                 dateOut + passport.getString("diReferral.prog_version") +
                 "      " + Version());

        // Connect everything
        myTablePanel.add(myTblScroll, null);

        myTablePanel.setBackground(panelbg);
        myTblScroll.getViewport().add(myTable, null);

        // The frame is shown before the blank table and the setup dialog, so it is on screen
        // behind the modal dialog.
        setVisible(true);

        // Setup a blank table to begin
        createBlankTable(0);
        // The column menu is rebuilt against the blank table's JTable, since createBlankTable
        // replaced myTable.
        columnsMenu = createMenus(myTable);
        hideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));

        // Blocks while the modal setup dialog is open; the close listener below is attached only
        // after it returns.
        setup();

        // Now add the close event listener
        this.addWindowListener(new WindowAdapter() {
                // Closing the window disposes it; this also covers the case where
                // showProcessingMsg has set the default close action to do nothing.
                public void windowClosing(WindowEvent e) {
                    diReferral.this.dispose();
                }
            });

    }

    /**
     * Loads the clubs && sports combo_box
     *
     * @return   the combo_box
     */
    private JComboBox loadClubs_Sports() {
        // Combines the clubs list and then the sports list into one box, skipping empty entries,
        // so club items always come first.
        JComboBox tmpCombo = new JComboBox();
        JComboBox retCombo = new JComboBox();
        tmpCombo = ComboLoader("clubs");
        for (int i = 0; i < tmpCombo.getItemCount(); i++) {
            if (!tmpCombo.getItemAt(i).equals("")) {
                retCombo.addItem(tmpCombo.getItemAt(i));
            }
        }
        tmpCombo = ComboLoader("sports");
        for (int i = 0; i < tmpCombo.getItemCount(); i++) {
            if (!tmpCombo.getItemAt(i).equals("")) {
                retCombo.addItem(tmpCombo.getItemAt(i));
            }
        }
        return retCombo;
    }

    /*
    * Function to load morning bus number combobox
    */
    private void loadMorningBus(String tempYear, String tempDistFrom,
                                String tempDistTo) {
        JComboBox tempBox = new JComboBox();
        JComboBox tempBox2 = new JComboBox();
        try {
            // Clearing first keeps a reload from appending to the previous list.
            MorningSelect.removeAllItems();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null or the text "null" becomes "" and other values are trimmed, so a missing selection
        // still yields valid SQL text.
        if (tempYear == null || tempYear.equals("null")) {
            tempYear = "";
        } else {
            tempYear = tempYear.trim();
        }
        if (tempDistFrom == null || tempDistFrom.equals("null")) {
            tempDistFrom = "";
        } else {
            tempDistFrom = tempDistFrom.trim();
        }
        if (tempDistTo == null || tempDistTo.equals("null")) {
            tempDistTo = "";
        } else {
            tempDistTo = tempDistTo.trim();
        }

        ResultSet rs = null;

        try {
            // Lists every distinct morning bus value for the year and district range; a null bus
            // value becomes an empty entry, so the list can include a blank item.
            String sql =
                    "select DISTINCT stmorningbus from stu0001 where styear = '" +
                    tempYear + "' and " +
                    "stdistrict >= '" + tempDistFrom + "' and " +
                    "stdistrict <= '" + tempDistTo + "' ";
            System.out.println("SQL IS : " + sql);
            rs = getStus(sql);
            String stmorningbus;
            if (rs != null) {
                if (rs.first()) {
                    do {
                        stmorningbus = rs.getString("stmorningbus");
                        if (stmorningbus == null ||
                            stmorningbus.equals("null")) {
                            stmorningbus = "";
                        } else {
                            stmorningbus = stmorningbus.trim();
                        }
                        MorningSelect.addItem(stmorningbus);
                    } while (rs.next());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
    * Function to load Evening bus number combobox
    */
    private void loadEveningBus(String tempYear, String tempDistFrom,
                                String tempDistTo) {
        JComboBox tempBox = new JComboBox();
        JComboBox tempBox2 = new JComboBox();

        try {
            // Same steps as loadMorningBus, but for the evening bus column and EveningSelect.
            EveningSelect.removeAllItems();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (tempYear == null || tempYear.equals("null")) {
            tempYear = "";
        } else {
            tempYear = tempYear.trim();
        }
        if (tempDistFrom == null || tempDistFrom.equals("null")) {
            tempDistFrom = "";
        } else {
            tempDistFrom = tempDistFrom.trim();
        }
        if (tempDistTo == null || tempDistTo.equals("null")) {
            tempDistTo = "";
        } else {
            tempDistTo = tempDistTo.trim();
        }

        ResultSet rs = null;

        try {
            String sql =
                    "select DISTINCT steveningbus from stu0001 where styear = '" +
                    tempYear + "' and " +
                    "stdistrict >= '" + tempDistFrom + "' and " +
                    "stdistrict <= '" + tempDistTo + "' ";
            System.out.println("SQL IS : " + sql);
            // getStus returns null when no student has an evening bus value, which leaves the box
            // empty.
            rs = getStus(sql);
            String steveningbus;
            if (rs != null) {
                if (rs.first()) {
                    do {
                        steveningbus = rs.getString("steveningbus");
                        if (steveningbus == null ||
                            steveningbus.equals("null")) {
                            steveningbus = "";
                        } else {
                            steveningbus = steveningbus.trim();
                        }
                        EveningSelect.addItem(steveningbus);
                    } while (rs.next());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     *  setup class...
     *
     * @exception  IOException
     */
    private void setup() throws IOException {
        try {
            // Cleared so specialList works it out again for this run.
            PreIncidentKey = "";
            // Modal: show() at the end blocks until OK or Cancel disposes the dialog.
            setupDial = new JDialog(this, passport.getString("diReferral.Setup_Box"), true);
            setupDial.setBackground(panelbg);
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            // Eighteen grid rows, one for each component added to tempCon at the end.
            tempCon.setLayout(new GridLayout(18, 1)); // This will be the number of rows

            //set the backgrounds
            setupDial.setBackground(panelbg);
            // District and school lists are reloaded every time setup opens.
            District(); //all new districts, but saved in the DistVectorV
            Site(); //all new schools, but saved in siteVectorV
            JPanel panel1 = new JPanel(); //header panel
            panel1.setBackground(panelbg);
            panel1.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel2 = new JPanel(); //grade selection panel
            panel2.setBackground(panelbg);
            panel2.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel3 = new JPanel(); //district panel
            panel3.setBackground(panelbg);
            panel3.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel4 = new JPanel(); //site selection panel
            panel4.setBackground(panelbg);
            panel4.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel5 = new JPanel(); //date selection panel
            panel5.setBackground(panelbg);
            panel5.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel5b = new JPanel(); //Jsped selection panel
            panel5b.setBackground(panelbg);
            panel5b.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel5c = new JPanel(); //sped selection panel
            panel5c.setBackground(panelbg);
            panel5c.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel5d = new JPanel(); //Major/Minor selection panel
            panel5d.setBackground(panelbg);
            panel5d.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel5e = new JPanel(); //Remote selection panel
            panel5e.setBackground(panelbg);
            panel5e.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel5f = new JPanel(); //Show all referrals
            panel5f.setBackground(panelbg);
            panel5f.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel6 = new JPanel(); //Singlepanel
            panel6.setBackground(panelbg);
            panel6.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel7 = new JPanel(); // Use Club &
            panel7.setBackground(panelbg);
            panel7.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel7b = new JPanel(); //Clubs Panel &
            panel7b.setBackground(panelbg);
            panel7b.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel8 = new JPanel(); //School YEAR Panel
            panel8.setBackground(panelbg);
            panel8.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel9 = new JPanel(); //Use Morning Bus Panel
            panel9.setBackground(panelbg);
            panel9.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel9b = new JPanel(); //Morning Bus selection Panel
            panel9b.setBackground(panelbg);
            panel9b.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel10 = new JPanel(); //Use Evening Bus Panel
            panel10.setBackground(panelbg);
            panel10.setLayout(new FlowLayout(FlowLayout.LEFT));

            JPanel panel10b = new JPanel(); //Evening Bus selection Panel
            panel10b.setBackground(panelbg);
            panel10b.setLayout(new FlowLayout(FlowLayout.LEFT));

            ////
            year = new Choice();

            // Each year entry is wrapped in a one-element Vector, whose toString puts it in
            // brackets, so "X" becomes "[X]"; tokenizing on "[" and then "]" gets back "X".
            Vector ye = manualLoader.getVector("schoolyear");
            Vector reasons = new Vector(1, 1);
            for (int i = 0; i < ye.size(); i++) {
                Vector holding = new Vector(1, 1);
                holding.add(ye.elementAt(i).toString());
                reasons.add(holding);
            }

            for (int i = 0; i <= reasons.size() - 1; i++) {
                String d = reasons.elementAt(i).toString();
                StringTokenizer str = new StringTokenizer(d, "[");
                int len = str.countTokens();
                // With one token the trailing "]" is stripped; with two tokens (the entry
                // contained "[") only the text before it is kept, so "A[B" becomes "A"; more
                // tokens leave the bracketed string as it is.
                if (len == 1 || len == 2) {
                    d = str.nextToken();
                    StringTokenizer str2 = new StringTokenizer(d, "]");
                    if (len == 1) {
                        d = str2.nextToken();
                    }
                }
                year.add(d);
            }
            // Starts on the system year; the saved "year" preference may override it below.
            year.select(master.getSysYear());
            year.setBackground(yellowColor);

            final Choice distFromC = new Choice();
            final Choice distToC = new Choice();

             // Changing the year reloads both bus lists so they match the new year.
             year.addItemListener(new ItemListener() {
                                public void itemStateChanged( ItemEvent e ) {
                                    loadMorningBus( year.getSelectedItem(), distFromC.getSelectedItem(), distToC.getSelectedItem());
                                    loadEveningBus( year.getSelectedItem(), distFromC.getSelectedItem(), distToC.getSelectedItem());
                                }
                            });
            JLabel yeare = new JLabel(passport.getString("diReferral.setup_schoolYear"));
            yeare.setPreferredSize(new Dimension(100, 15));
            yeare.setForeground(yellowColor);
            panel8.add(yeare);
            panel8.add(year);
            distFromC.setBackground(yellowColor);


            // Changing the start district reloads both bus lists as well.
            distFromC.addItemListener(new ItemListener() {
                               public void itemStateChanged(ItemEvent e) {
                            	   loadMorningBus( year.getSelectedItem(), distFromC.getSelectedItem(), distToC.getSelectedItem());
                            	   loadEveningBus( year.getSelectedItem(), distFromC.getSelectedItem(), distToC.getSelectedItem());
                               }
                           });
            distToC.setBackground(yellowColor);

            // AWT Choice selects the first item added, so the start district stays on the first
            // district while the select() call moves the end district to the last one.
            for (int i = 0; i < districtVectorV.size(); i++) {
                String d = districtVectorV.elementAt(i).toString();
                distToC.add(d);
                distFromC.add(d);
                distToC.select(d);
            }

            distFromC.addItemListener(new ItemListener() {
                                public void itemStateChanged( ItemEvent e ) {
                            	   loadMorningBus( year.getSelectedItem(), distFromC.getSelectedItem(), distToC.getSelectedItem());
                            	   loadEveningBus( year.getSelectedItem(), distFromC.getSelectedItem(), distToC.getSelectedItem());
                                }
                            });

            final Choice scFromC = new Choice();
            scFromC.setBackground(yellowColor);

            final Choice scToC = new Choice();
            scToC.setBackground(yellowColor);

            // Schools are loaded the same way: start on the first school, end on the last.
            for (int j = 0; j < siteVectorV.size(); j++) {

                String p = siteVectorV.elementAt(j).toString();
                scToC.add(p);
                scFromC.add(p);
                scToC.select(p);
            }

            JLabel dis = new JLabel(passport.getString("diReferral.setup_district"));
            dis.setForeground(yellowColor);
            dis.setPreferredSize(new Dimension(110, 15));
            panel3.add(dis);

            panel3.add(distFromC);
            JLabel to = new JLabel(passport.getString("diReferral.setup_to"));
            to.setPreferredSize(new Dimension(40, 15));
            to.setForeground(yellowColor);
            panel3.add(to);

            panel3.add(distToC);

            JLabel school = new JLabel(passport.getString("diReferral.setup_school"));
            school.setForeground(yellowColor);
            school.setPreferredSize(new Dimension(110, 15));
            panel4.add(school);

            panel4.add(scFromC);
            JLabel to2 = new JLabel(passport.getString("diReferral.setup_to"));
            to2.setForeground(yellowColor);
            to2.setPreferredSize(new Dimension(40, 15));
            panel4.add(to2);

            panel4.add(scToC);

            JLabel grad = new JLabel(passport.getString("diReferral.setup_grades"));
            grad.setPreferredSize(new Dimension(110, 15));
            grad.setForeground(yellowColor);
            panel2.add(grad);

            // Grades array
            String[] trans = new String[] {"", "-1", "00", "01", "02", "03",
                                 "04", "05",
                                 "06", "07", "08", "09", "10", "11", "12"};

            // Grade choices start with an empty entry and "-1", then "00" to "12"; the defaults
            // give the widest range, "-1" to "12".
            final JComboBox gradeFrom = new JComboBox();
            gradeFrom.setBackground(yellowColor);
            for (int s = 0; s < trans.length; s++) {
                gradeFrom.addItem(trans[s]);
            }
            gradeFrom.setSelectedItem("-1");

            final JComboBox gradeTo = new JComboBox();
            for (int s = 0; s < trans.length; s++) {
                gradeTo.addItem(trans[s]);
            }
            gradeTo.setSelectedItem("12");
            gradeTo.setBackground(yellowColor);

            panel2.add(gradeFrom);
            JLabel to7 = new JLabel(passport.getString("diReferral.setup_to"));
            to7.setForeground(yellowColor);
            to7.setPreferredSize(new Dimension(40, 15));
            panel2.add(to7);

            panel2.add(gradeTo);

            // Default range ends today; both ends are replaced by saved preferences when they
            // exist.
            dateTO = getLDate();
            dateFROM = "2003-08-01";
            JLabel date = new JLabel(passport.getString("diReferral.setup_dateFrom"));
            date.setPreferredSize(new Dimension(110, 15));
            date.setForeground(yellowColor);
            JLabel todate = new JLabel(passport.getString("diReferral.setup_to"));
            todate.setPreferredSize(new Dimension(40, 15));
            todate.setForeground(yellowColor);
            panel5.add(date);

            dateToC = new JTextField(dateTO);
            dateToC.setBackground(yellowColor);
            // Clicking a date field runs showDate at once, which rewrites the field and updates
            // dateTO (1) or dateFROM (2) even if setup is later cancelled.
            dateToC.addMouseListener(new MouseAdapter() {
                                public void mousePressed( MouseEvent e ) {
                                    showDate( dateToC, 1);
                                }
                            });
            dateFromC = new JTextField(dateFROM);
            dateFromC.setBackground(yellowColor);
            dateFromC.addMouseListener(new MouseAdapter() {
                                public void mousePressed( MouseEvent e ) {
                                    showDate( dateFromC, 2);
                                }
                            });
            panel5.add(dateFromC);
            panel5.add(todate);
            panel5.add(dateToC);

            final JRadioButton sped = new JRadioButton(passport.getString("diReferral.setup_sped"), false);
            sped.setBackground(panelbg);

            final JRadioButton none = new JRadioButton(passport.getString("diReferral.setup_nonSped"), false);
            none.setBackground(panelbg);

            // All three special-education radios share one group, and "all" is the default, which
            // makes specialList admit every student.
            final JRadioButton all = new JRadioButton(passport.getString("diReferral.setup_all"), true);
            all.setBackground(panelbg);

            ButtonGroup bg1 = new ButtonGroup();
            bg1.add(sped);
            bg1.add(none);
            bg1.add(all);

            PAMSLabel shw = new PAMSLabel(passport.getString("diReferral.setup_show"));
            shw.setForeground(yellowColor);
            shw.setPreferredSize(new Dimension(60, 15));
            panel5c.add(shw);
            panel5c.add(all);
            panel5c.add(none);
            panel5c.add(sped);

            PAMSLabel showRef = new PAMSLabel(passport.getString("diReferral.setup_show"));
            showRef.setForeground(yellowColor);
            showRef.setPreferredSize(new Dimension(60, 15));

            final JRadioButton major = new JRadioButton(passport.getString("diReferral.setup_major"), false);
            major.setBackground(panelbg);
            major.setToolTipText(passport.getString("diReferral.setup_majorTooltip"));
            final JRadioButton minor = new JRadioButton(passport.getString("diReferral.setup_minor"), false);
            minor.setBackground(panelbg);
            minor.setToolTipText(passport.getString("diReferral.setup_minorTooltip"));
            final JRadioButton allRef = new JRadioButton(passport.getString("diReferral.setup_all"), false);
            allRef.setBackground(panelbg);

            ButtonGroup bgRef = new ButtonGroup();
            bgRef.add(major);
            bgRef.add(minor);
            bgRef.add(allRef);

            // All referral types are selected by default each time setup opens; this choice is not
            // saved.
            allRef.setSelected(true);

            panel5d.add(showRef);
            panel5d.add(major);
            panel5d.add(minor);
            panel5d.add(allRef);

            PAMSLabel showRemote = new PAMSLabel(passport.getString("diReferral.setup_show"));
            showRemote.setForeground(yellowColor);
            showRemote.setPreferredSize(new Dimension(60, 15));

            // The remote radios are recreated every time, and "non-remote" is the default, so
            // getRemoteQuery then filters on enrollment alone.
            allRemoteB = new JRadioButton(passport.getString("diReferral.setup_all"));
            allRemoteB.setBackground(panelbg);
            allRemoteB.setSelected(false);
            onlyRemoteB = new JRadioButton(passport.getString("diReferral.setup_remote"));
            onlyRemoteB.setBackground(panelbg);
            onlyRemoteB.setSelected(false);
            noneRemoteB = new JRadioButton(passport.getString("diReferral.setup_non_remote"));
            noneRemoteB.setBackground(panelbg);
            noneRemoteB.setSelected(true);

            ButtonGroup remoteGroup = new ButtonGroup();
            remoteGroup.add(noneRemoteB);
            remoteGroup.add(onlyRemoteB);
            remoteGroup.add(allRemoteB);

            noneRemoteB.setSelected(true);

            panel5e.add(showRemote);
            panel5e.add(noneRemoteB);
            panel5e.add(onlyRemoteB);
            panel5e.add(allRemoteB);

            // Ticked by default each time setup opens; the choice is not saved as a preference.
            showAllRefsCB = new JCheckBox(passport.getString("diReferral.setup_showAllReferrals"));
            showAllRefsCB.setSelected(true);
            showAllRefsCB.setForeground(yellowColor);
            showAllRefsCB.setBackground(panelbg);
            panel5f.add(showAllRefsCB);

            final JCheckBox jsped = new JCheckBox(passport.getString("diReferral.setup_jspedInstalled"));
            jsped.setForeground(Color.red);
            jsped.setBackground(panelbg);
            panel5b.add(jsped);

            final JCheckBox singleC = new JCheckBox(passport.getString("diReferral.setup_stuList"));
            singleC.setBackground(panelbg);
            singleC.setForeground(yellowColor);
            panel6.add(singleC);

            final JCheckBox useClub = new JCheckBox(passport.getString("diReferral.setup_club"));
            useClub.setBackground(panelbg);
            useClub.setForeground(yellowColor);
            CSselect = new JComboBox();
            CSselect = loadClubs_Sports();
            // The club list starts disabled because the checkbox starts unticked; only a ticked
            // box makes codeList apply a club or sport filter.
            CSselect.setEnabled(useClub.isSelected());
            panel7.add(useClub);
            panel7b.add(CSselect);
            useClub.addActionListener(new ActionListener() {
                                public void actionPerformed( ActionEvent e ) {
                                    CSselect.setEnabled(
                                            useClub.isSelected());
                                }
                            });

            //
            // load the saved preferences
            //
            try {
                // Saved choices are restored in this order; the first exception, such as a missing
                // single-list or SPED preference, skips the rest, while the choices already
                // restored stay. The range fields are assigned here, so they hold the saved values
                // even if Cancel is pressed.
                DistTO = mp.getPreference("diReferral", "distTO");
                distToC.select(DistTO);
                DistFROM = mp.getPreference("diReferral", "distFROM");
                distFromC.select(DistFROM);
                scTO = mp.getPreference("diReferral", "schTO");
                scToC.select(scTO);
                scFROM = mp.getPreference("diReferral", "schFROM");
                scFromC.select(scFROM);
                year.select(mp.getPreference("diReferral", "year"));
                dateFromC.setText(mp.getPreference("diReferral", "dateFROM"));
                dateToC.setText(mp.getPreference("diReferral", "dateTO"));
                gradeFROM = mp.getPreference("diReferral", "gradeFROM");
                gradeFrom.setSelectedItem(gradeFROM);
                gradeTO = mp.getPreference("diReferral", "gradeTO");
                gradeTo.setSelectedItem(gradeTO);

                String tempSingle = mp.getPreference("diReferral", "showStuList");
                if (tempSingle.equals("Y")) {
                    singleC.setSelected(true);
                }
                String temp = mp.getPreference("diReferral", "useSPED");
                if (temp.equals("Y")) {
                    jsped.setSelected(true);
                }
            } catch (Exception ie) {
                System.out.println("File did not convert date right");
            }

            //Use Morning Bus or not
            final JCheckBox useMorningBus = new JCheckBox("Show Morning Bus:");
            useMorningBus.setBackground(panelbg);
            useMorningBus.setForeground(yellowColor);
            MorningSelect = new JComboBox();
            // Loaded after the preferences so the bus list matches the restored year and
            // districts.
            loadMorningBus(year.getSelectedItem(),distFromC.getSelectedItem(),distToC.getSelectedItem());
            MorningSelect.setEnabled(useMorningBus.isSelected());
            MorningSelect.setPreferredSize(new Dimension(325, 20));
            panel9.add(useMorningBus);
            panel9b.add(MorningSelect);
            useMorningBus.addActionListener(new ActionListener() {
                                public void actionPerformed( ActionEvent e ) {
                                    MorningSelect.setEnabled(
                                            useMorningBus.isSelected());
                                }
                            });
            //Use Evening Bus or not
            final JCheckBox useEveningBus = new JCheckBox("Show Evening Bus:");
            useEveningBus.setBackground(panelbg);
            useEveningBus.setForeground(yellowColor);
            EveningSelect = new JComboBox();
            // Same for the evening list, which also starts disabled until its box is ticked.
            loadEveningBus(year.getSelectedItem(),distFromC.getSelectedItem(),distToC.getSelectedItem());
            EveningSelect.setEnabled(useEveningBus.isSelected());
            EveningSelect.setPreferredSize(new Dimension(325, 20));
            panel10.add(useEveningBus);
            panel10b.add(EveningSelect);
            useEveningBus.addActionListener(new ActionListener() {
                                public void actionPerformed( ActionEvent e ) {
                                    EveningSelect.setEnabled(
                                            useEveningBus.isSelected());
                                }
                            });

            //
            // these buttons are for the entire form.....
            //
            JPanel southPanel = new JPanel();
            southPanel.setBackground(panelbg);

            UIButton okay = new UIButton(passport.getString("diReferral.setup_ok"),
                                         passport.getString("diReferral.setup_ok"),
                                         lightGreenColor, PamsColors.pink, panelbg);
            UIButton cancel = new UIButton(passport.getString("diReferral.setup_Cancel"),
                                           passport.getString("diReferral.setup_Cancel"),
                                           lightGreenColor, PamsColors.pink,
                                           panelbg);


            okay.addActionListener( new ActionListener() {

                                public void actionPerformed( ActionEvent e ) {
                                    // Every choice is copied from the dialog into the fields
                                    // before any query runs, because codeList and specialList read
                                    // only the fields.
                                    spedB = noneB = false;
                                    dateFROM = dateFromC.getText();
                                    dateTO = dateToC.getText();
                                    gradeTO = gradeTo.getSelectedItem().toString();
                                    gradeFROM = gradeFrom.getSelectedItem().toString();
                                    schoolYear = year.getSelectedItem().toString();
                                    DistFROM = distFromC.getSelectedItem();
                                    DistTO = distToC.getSelectedItem();
                                    scTO = scToC.getSelectedItem();
                                    scFROM = scFromC.getSelectedItem();
                                    single = singleC.isSelected();
                                    jspedB = jsped.isSelected();
                                    spedB = sped.isSelected();
                                    noneB = none.isSelected();
                                    showMajor = major.isSelected();
                                    showMinor = minor.isSelected();
                                    showAll = allRef.isSelected();
                                    showMorningBus = useMorningBus.isSelected();
                                    showEveningBus = useEveningBus.isSelected();
                                    // Reloaded after showMinor is set, because getActionIndex
                                    // depends on it and on schoolYear.
                                    setActionCodes();

                                    // Choices are saved before the query; if saving fails, a
                                    // message is printed and the query still runs.
                                    try {
                                        // save the preferences
                                        mp.setPreference("diReferral", "distTO",
                                                           DistTO);
                                        mp.setPreference("diReferral", "distFROM",
                                                           DistFROM);
                                        mp.setPreference("diReferral", "schTO", scTO);
                                        mp.setPreference("diReferral", "schFROM",
                                                           scFROM);
                                        mp.setPreference("diReferral", "year", schoolYear);
                                        mp.setPreference("diReferral", "dateFROM",
                                                           dateFROM);
                                        mp.setPreference("diReferral", "dateTO", dateTO);
                                        mp.setPreference("diReferral", "gradeFROM",
                                                           gradeFROM);
                                        mp.setPreference("diReferral", "gradeTO",
                                                           gradeTO);
                                        if (single) {
                                            mp.setPreference("diReferral", "showStuList",
                                                               "Y");
                                        } else {
                                            mp.setPreference("diReferral", "showStuList",
                                                               "N");
                                        }
                                        if (jspedB) {
                                            mp.setPreference("diReferral", "useSPED",
                                                               "Y");
                                        } else {
                                            mp.setPreference("diReferral", "useSPED",
                                                               "N");
                                        }
                                    } catch (Exception ie) {
                                        System.out.println(
                                                "referral file not created");
                                    }
                                    // The jsped checker is built only when specialList will call
                                    // it; if building it fails, mijTest keeps its earlier value.
                                    if (jspedB && (noneB || spedB)) {
                                        try {
                                            miscCoConnection cot =
                                                    new miscCoConnection(
                                                            schoolYear);
                                            java.sql.Statement tmpSTMT =
                                                    dlink.createStatement();
                                            mijTest =
                                                    new miscIsJsped(schoolYear,
                                                            "700");
                                            System.out.println("DO I GET THROUGH");
                                        } catch (Exception eu) {
                                            System.out.println("NO RETURN STMT: " +
                                                    eu);
                                        }
                                    }
                                    // The query runs while the modal dialog is still open, so
                                    // getStus can attach error dialogs to it; the dialog closes
                                    // only after the table has been rebuilt.
                                    codeList();
                                    setupDial.dispose();
                                }
                            });

            cancel.addActionListener( new ActionListener() {
                                public void actionPerformed( ActionEvent e ) {
                                    // Cancel only closes the dialog; the blank table stays, and
                                    // the fields keep whatever the preference load assigned.
                                    setupDial.dispose();
                                }
                            });

            southPanel.add(okay);
            southPanel.add(cancel);

            // add each panel...then go to tempCon...
            tempCon.add(panel8);
            tempCon.add(panel3);
            tempCon.add(panel4);
            tempCon.add(panel2);
            tempCon.add(panel5);
            tempCon.add(panel5c);
            tempCon.add(panel5d);
            tempCon.add(panel5e);
            tempCon.add(panel5b);
            tempCon.add(panel5f);
            tempCon.add(panel6);
            tempCon.add(panel7);
            tempCon.add(panel7b);
            tempCon.add(panel9);
            tempCon.add(panel9b);
            tempCon.add(panel10);
            tempCon.add(panel10b);
            // The add order sets the grid rows from top to bottom: year, district, school, grade,
            // dates, special-education, type, remote, jsped, show-all, short list, club, bus rows
            // and then the buttons.
            tempCon.add(southPanel);
            tempCon.setBackground(panelbg);
            setupDial.setBounds(420, 150, 350, 440);
            setupDial.show();
            // ok...the show button will "show" the dialog window on the screen
        } catch (Exception setupEx) {
            setupEx.printStackTrace();
            myDialog = new showDialog(getContentPane(),
                                      "Unable to show the setup screen. \n 23Error: " +
                                      setupEx, true);
        }
    }

    /**
     *  Lets the user pick a date and puts it in the text field
     *
     * @param  datetxt  the date text field
     * @param  ss       1 sets the "to" date, 2 sets the "from" date
     */
    private void showDate(JTextField datetxt, int ss) {
        // Get date in the textbox
        String curDateStr = datetxt.getText();

        // Check if date needs to be formatted
        if (curDateStr.length() == 6) {
            // A six-character entry is read as MMddyy and rearranged to yy-MM-dd before being
            // passed to GetADate.
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);

            curDateStr = year + "-" + month + "-" + day;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            // An eight-character entry without slashes is read as MMddyyyy and becomes yyyy-MM-dd.
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);

            curDateStr = year + "-" + month + "-" + day;
        }

        // Trim extra spaces in String
        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        // A null result from GetADate becomes "" before it is formatted.
        GetADate newDate = new GetADate( curDateStr );
        String newDateStr = newDate.UsersInputDate;

        if (newDateStr == null) {
            newDateStr = "";
        }

        FormatDate fd = new FormatDate( newDateStr );
        String formDateStr = fd.returnFormattedDate;

        String finDateStr = MiscFunctions.makeDate( formDateStr, "-", 11, 8, 9 );

        // The formatted date is expected to have three parts separated by slashes, taken in order
        // as year, month and day and joined again with hyphens.
        StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
        String year = datefix.nextToken();
        String month = datefix.nextToken();
        String dates = year + "-" + month + "-" + datefix.nextToken();
        finDateStr = dates;

        datetxt.setText(finDateStr);
        // 1 updates dateTO and 2 updates dateFROM at once; any other value only changes the text
        // field.
        if (ss == 1) {
            dateTO = finDateStr;
        } else if (ss == 2) {
            dateFROM = finDateStr;
        }
    }

    /**
     * Shows a status window of the processing that is occuring
     *
     */
    private void showProcessingMsg() {
        // Non-modal so the loop in specialList can keep running while it is shown.
        processDialog = new JDialog(this, passport.getString("diReferral.Records"), false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize(300, 100);
        Dimension frmSize = this.getSize();
        processDialog.setLocation((frmSize.width - 300) / 2,
                (frmSize.height - 100) / 2);

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);
        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));

        pbar = new JProgressBar();
        pbar.setMinimum(0);
        // The maximum of 500 is replaced with the real row count in specialList.
        pbar.setMaximum(500);
        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        processLabel.setHorizontalAlignment(SwingConstants.CENTER);
        processPanel2.add(processLabel);

        processPanel.add(processPanel2);
        processPanel.add(pbar);
        mainPanel.add(processPanel, BorderLayout.CENTER);
        processDialog.setResizable(false);
        processDialog.setBounds(200, 300, 400, 100);
        // From this point the frame's default close action does nothing, so closing relies on the
        // window listener added in jbInit.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.show();

    }

    /**
     * Get the text of a file
     * Standard
     *
     * @param  FileName used to get the text file
     * @return          the first line o the file
     */
    public String getFileText(String FileName) {
         // Reads "txt\" + name + ".txt" and returns its first line; any error returns "", and an
         // empty file returns null from readLine.
         FileName = Directory + FileName + ".txt";
         String formattedText = "";
         try {
             BufferedReader bf = new BufferedReader(new FileReader(FileName));
             formattedText = bf.readLine();
             bf.close();
         } catch (Exception ioe) {}

         return formattedText;
    }

    /**
     * Converts the query results into table rows and adds a total row
     * @param  stusRS results from query
     * @return vector of Vectors Vector containing the fields and entries to be inserted in the JTable
     */
    private Vector specialList(ResultSet stusRS) {

        // A null result set returns an empty vector without the blank and total lines added for a
        // non-empty result.
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) {
                return returnV;
            } else {
                try {
                    stusRS.first();
                } catch (Exception convertFirstEx) {
                    System.out.println(
                            "Error 38: in 'specialList', exception convertFirstEx is:  " +
                            convertFirstEx);
                    return returnV;
                }
                if (stusRS.first()) {
                    try {
                        // The "PreIncidentKey" preference chooses the incident list: null, "null"
                        // or a value starting with "F" use "incident_code"; otherwise the first
                        // two characters are dropped and "REFCODES" is appended, so "X 07" becomes
                        // "07REFCODES".
                        PreIncidentKey = mp.getPreference("discReports", "PreIncidentKey");
                        if (PreIncidentKey == null ||
                            PreIncidentKey.equals("null")) {
                            PreIncidentKey = "incident_code";
                        } else {
                            if (PreIncidentKey.startsWith("F")) {
                                PreIncidentKey = "incident_code";
                            } else {
                                PreIncidentKey =
                                        PreIncidentKey.substring(2, PreIncidentKey.length())
                                        .
                                        trim() + "REFCODES";
                            }
                        }
                    } catch (Exception e) {
                        PreIncidentKey = "incident_code";
                        e.printStackTrace();
                    }
                    Vector code;
                    // Whichever list is used, only trimmed, non-empty entries are kept, each
                    // beginning with its code.
                    if (!PreIncidentKey.equals("")) {
                        code = new Vector(1, 1);
                        Vector codes = manualLoader.getVector(PreIncidentKey);
                        for (int i = 0; i < codes.size(); i++) {
                            String tmp = Trimmer(codes.elementAt(i).toString());
                            if (!tmp.equals("")) {
                                code.add(tmp);
                            }
                        }
                    } else {
                        code = new Vector(1, 1);
                        Vector codes = manualLoader.getVector("incident_code");
                        for (int i = 0; i < codes.size(); i++) {
                            String tmp = Trimmer(codes.elementAt(i).toString());
                            if (!tmp.equals("")) {
                                code.add(tmp);
                            }
                        }
                    }
                    Vector buscode = new Vector(1, 1);
                    // Bus incident entries are trimmed and blanks dropped in the same way as the
                    // incident list.
                    Vector buscodes = manualLoader.getVector("bus_incident_code");
                    for (int i = 0; i < buscodes.size(); i++) {
                        String tmp = Trimmer(buscodes.elementAt(i).toString());
                        if (!tmp.equals("")) {
                            buscode.add(tmp);
                        }
                    }

                    Vector busact = new Vector(1, 1);
                    // Action descriptions for bus referrals come from the bus version of the
                    // action list that getActionIndex picks.
                    Vector busacts = manualLoader.getVector(getActionIndex(true));
                    for (int i = 0; i < busacts.size(); i++) {
                        String tmp = Trimmer(busacts.elementAt(i).toString());
                        if (!tmp.equals("")) {
                            busact.add(tmp);
                        }
                    }
                    String ethnic = "";
                    String gender = "";
                    String action = "";
                    String action2 = "";
                    String action3 = "";
                    String action4 = "";
                    String incident = "";
                    String date = "";
                    String refbyl = "";
                    String refbyf = "";
                    String refType = "";

                    // The progress window opens only once there is at least one row to process.
                    showProcessingMsg();

                    // Jumping to the last row gives the row count for the progress bar, for
                    // example 250 rows makes 250 the maximum; the cursor then goes back to the
                    // first row.
                    stusRS.last();
                    int rows = stusRS.getRow();
                    pbar.setMaximum(rows);
                    // Counts kept rows plus one, so the label shows the next row number and the
                    // total line later prints procCounter - 1; three kept rows leave it at 4 and
                    // the total shows 3.
                    int procCounter = 1;
                    stusRS.first();
                    boolean ADD;
                    boolean spedF;

                    do {
                        boolean use = true;

                        processLabel.setText(passport.getString("diReferral.processing") + procCounter + passport.getString("diReferral.of") + rows);
                        processPanel2.repaint();

                        pbar.setValue(procCounter);
                        // Painting directly is needed because this loop runs inside the OK button
                        // handler on the event thread, where queued repaints would not appear
                        // until it finished.
                        processPanel.paint(processPanel.getGraphics());
                        pbar.setStringPainted(true);

                        String sidno = stusRS.getString("disidno");
                        sidno = sidno != null ? sidno.trim() : "";

                        ADD = false;
                        spedF = false;

                        // *****************************************************************
                        // Without Jsped, check whether the student had spec on the as-of date
                        // *****************************************************************
                        if (spedB && !jspedB || noneB && !jspedB) {
                            // Because && binds tighter than ||, the condition means (special-ed or
                            // non-special-ed chosen) and jsped off; only then is the SPEC store
                            // asked about the student.
                            if (inSpec.isInCodeStore(sidno)) {
                                spedF = true;
                            } else {
                                spedF = false;
                            }
                        }

                        // Membership in the selected club or sport sets use to false, and below,
                        // when such a filter is active, only rows with use false are kept.
                        if (clubB && inClubs.isInCodeStore(sidno)) {
                            use = false;
                        }
                        if (sportB && inSports.isInCodeStore(sidno)) {
                            use = false;
                        }

                        // *****************************************************************
                        // Decide whether to add the student based on the sped filters
                        // *****************************************************************
                        if (!noneB && !spedB) {
                            // Which check admits a student: with neither radio chosen everyone is
                            // added; with jsped ticked the mijTest answer decides; without it the
                            // SPEC store result decides, admitting non-members for "none" and
                            // members for "sped".
                            ADD = true;
                        }
                        else if (jspedB && noneB) {
                            jspedCode = mijTest.isSpedStudent(sidno);
                            if (!jspedCode) {
                                ADD = true;
                            }
                        }
                        else if (jspedB && spedB) {
                            jspedCode = mijTest.isSpedStudent(sidno);
                            if (jspedCode) {
                                ADD = true;
                            }
                        }
                        else if (noneB && !jspedB) {
                            if (!spedF) {
                                ADD = true;
                            }
                        }
                        else if (spedB && !jspedB) {
                            if (spedF) {
                                ADD = true;
                            }
                        }

                        // A row reaches the else branch only when ADD is true and, if a club or
                        // sport filter is active, the student belongs to it; for example, with a
                        // club chosen, a non-member has use true and is skipped.
                        if (!ADD) {
                            ;
                        }
                        else if (clubB && use) {
                            ;
                        }
                        else if (sportB && use) {
                            ;
                        }

                        else {
                            Vector colsV = new Vector(1, 1);
                            String site = Trimmer(stusRS.getString("dischool"));
                            String last1 = Trimmer(stusRS.getString("stlname"));
                            String first1 = Trimmer(stusRS.getString("stfname"));
                            String mid = Trimmer(stusRS.getString("stmidname"));
                            // A middle name longer than one letter is cut to its initial and a
                            // dot, so "Lee" becomes "L."; a single letter is kept as it is.
                            if (mid.length() > 1) {
                                mid = mid.substring(0, 1) + ".";
                            }

                            // Detail columns are read only for the full list; in short-list mode
                            // only site, name, ID and grade are built.
                            if (!single) {
                                String bus = stusRS.getString("dibus");
                                bus = Trimmer(bus);
                                action = Trimmer(stusRS.getString("action1"));
                                action2 = Trimmer(stusRS.getString("action2"));
                                action3 = Trimmer(stusRS.getString("action3"));
                                action4 = Trimmer(stusRS.getString("action4"));

                                incident = stusRS.getString("diicode1");
                                incident = Trimmer(incident);
                                try {
                                    // Codes are matched by prefix against the list entries and
                                    // replaced by the entry text from index 3 on, with no break,
                                    // so the last matching entry wins; bus referrals ("Y") take
                                    // the action text from the bus action list.
                                    if (bus.equals("Y")) {
                                        for (int i = 0; i < code.size(); i++) {
                                            if (code.elementAt(i).toString().startsWith(incident)) {
                                                incident = code.elementAt(i).toString().substring(3).trim();
                                            }
                                        }
                                        for (int i = 0; i < busact.size(); i++) {
                                            if (!action.equals("") && busact.elementAt(i).toString().startsWith(action)) {
                                                action = busact.elementAt(i).toString().substring(3).trim();
                                            }
                                        }
                                    } else {
                                        for (int i = 0; i < code.size(); i++) {
                                            if (code.elementAt(i).toString().startsWith(incident)) {
                                                incident = code.elementAt(i).toString().substring(3).trim();
                                            }
                                        }
                                        // Non-bus action codes are looked up in act, the list
                                        // chosen by getActionIndex(false); an empty code keeps its
                                        // empty value.
                                        for (int i = 0; i < act.size(); i++) {
                                            if (action != null && !action.equals("null") && !action.trim().equals("") &&
                                                act.elementAt(i).toString().startsWith(action)) {
                                                action = act.elementAt(i).toString().substring(3).trim();
                                            }
                                        }
                                    }
                                }
                                catch (Exception io) {
                                    System.out.println("Expection 878: " + io);
                                }
                                // Date, reporter names and gender are trimmed, and a null becomes
                                // "".
                                date = stusRS.getString("dirdate");
                                date = date != null ? date.trim() : "";
                                refbyl = stusRS.getString("direpbylname");
                                refbyl = refbyl != null ? refbyl.trim() : "";
                                refbyf = stusRS.getString("direpbyfname");
                                refbyf = refbyf != null ? refbyf.trim() : "";

                                ethnic = stusRS.getString("stethnic");
                                ethnic = ethnic != null ? ethnic.trim() : "";
                                // The ethnic code is converted through GetEthnic for the chosen
                                // year, and only its first letter, in upper case, is shown.
                                GetEthnic getEthnic = new GetEthnic();
                                ethnic = getEthnic.get_race(ethnic,schoolYear);
                                ethnic = ethnic.trim().substring(0,1).toUpperCase();

                                gender = stusRS.getString("stgender");
                                gender = gender != null ? gender.trim() : "";

                                // The MI or MA value comes straight from the query's type column.
                                refType = stusRS.getString("type");
                                refType = refType != null ? refType.trim() : "";
                            }
                            String grade = stusRS.getString("stgrade");
                            grade = grade != null ? grade.trim() : "";

                            // Cells are added in headers order: four in short-list mode, fourteen
                            // in the full list.
                            colsV = new Vector(1, 1);
                            colsV.addElement(site);
                            colsV.addElement(last1 + " " + first1 + " " + mid);
                            colsV.addElement(GetSIDNO(sidno));
                            colsV.addElement(grade);
                            if (!single) {
                                colsV.addElement(ethnic);
                                colsV.addElement(gender);
                                colsV.addElement(date);
                                colsV.addElement(refbyl + " " + refbyf);
                                colsV.addElement(incident);
                                colsV.addElement(action);
                                colsV.addElement(action2);
                                colsV.addElement(action3);
                                colsV.addElement(action4);
                                colsV.addElement(refType);
                            }

                            if (ADD) {
                                procCounter++;
                                returnV.addElement(colsV);
                            }
                        }
                    } while (stusRS.next());
                    // The progress window closes once every row has been read.
                    processDialog.dispose();

                    // A blank separator row follows the data rows: six cells in short-list mode
                    // and fourteen in the full list.
                    Vector colsV = new Vector(1, 1);
                    colsV.addElement(" ");
                    colsV.addElement(" ");
                    colsV.addElement(" ");
                    colsV.addElement(" ");
                    colsV.addElement(" ");
                    colsV.addElement(" ");
                    if (!single) {
                        colsV.addElement(" ");
                        colsV.addElement(" ");
                        colsV.addElement(" ");
                        colsV.addElement(" ");
                        colsV.addElement(" ");
                        colsV.addElement(" ");
                        colsV.addElement(" ");
                        colsV.addElement(" ");
                    }
                    returnV.addElement(colsV);
                    // The total row puts the localized total label in the name column and the
                    // number of kept rows in the ID column.
                    colsV = new Vector(1, 1);
                    colsV.addElement(" ");
                    colsV.addElement(passport.getString("diReferral.total"));
                    colsV.addElement(String.valueOf(procCounter - 1));
                    colsV.addElement(" ");
                    colsV.addElement(" ");
                    colsV.addElement(" ");
                    if (!single) {
                        colsV.addElement(" ");
                        colsV.addElement(" ");
                        colsV.addElement(" ");
                        colsV.addElement(" ");
                        colsV.addElement(" ");
                        colsV.addElement(" ");
                        colsV.addElement(" ");
                        colsV.addElement(" ");
                    }
                    returnV.addElement(colsV);
                }
            }
        } catch (Exception convertRSEx) {
            System.out.println(
                    "Error 39: in 'specialList', exception convertRSEx is:  " +
                    convertRSEx);
            convertRSEx.printStackTrace();
        }
        return returnV;
    }

    /**
     * Create the column menu
     *
     * @param myTable which table to change
     * @return JMenu containing the column options
     */
    private JMenu createMenus(JTable myTable) {

        //Set up columns menu.
        JMenu columnsMenu = new JMenu(passport.getString("diReferral.btn_hide"));
        // The first item is a plain label, so the checkbox for local column c sits at menu index c
        // + 1, which the checkbox listeners rely on.
        columnsMenu.setHorizontalAlignment(SwingConstants.LEFT);
        columnsMenu.add(passport.getString("diReferral.btn_hide"));
        // The short list gets menu items for its four columns only.
        int colCount = headers.length;
        if (single) {
            colCount = SINGLE_COUNT;
        }
        JMenu subMenuA = new JMenu(passport.getString("diReferral.btn_continued"));
        JMenu subMenuB = new JMenu(passport.getString("diReferral.btn_continuedMore"));
        Vector tmpHeaders = new Vector(1, 1);

        int headerNumber = 0;
        // Columns 0 to 14 go straight into the menu; 15 to 29 go into subMenuA and 30 to 44 into
        // subMenuB, which is nested inside subMenuA. With fourteen headers every column goes into
        // the top menu and headerNumber stays 0.
        for (int colIndex = 0; colIndex < colCount; colIndex++) {
            if (colIndex < 15) {
                if (single) {
                    columnsMenu.add(createCheckboxMenuItem(headers[colIndex],
                            colIndex, myTable, columnsMenu, myTblHeadersV2, headerNumber));
                } else {
                    columnsMenu.add(createCheckboxMenuItem(headers[colIndex],
                            colIndex, myTable, columnsMenu, myTblHeadersV, headerNumber));
                }
            } else if (colIndex < 30) {
                // Each new block of fifteen columns gets its own header vector and a higher
                // headerNumber, so a listener can map local index c back to the column c + 15 *
                // headerNumber; column 17 is local index 2 in block 1.
                if (colIndex % 15 == 0) {
                    tmpHeaders = new Vector(1, 1);
                    headerNumber++;
                    int max = colIndex + 15;
                    if (max > colCount) {
                        max = colCount;
                    }
                    for (int h = colIndex; h < max; h++) {
                        tmpHeaders.add(myTblHeadersV.get(h));
                    }
                }
                subMenuA.add(createCheckboxMenuItem(
                        myTblHeadersV.get(colIndex).toString(), colIndex,
                        myTable, subMenuA, tmpHeaders, headerNumber));
            } else if (colIndex < 45) {
                if (colIndex % 15 == 0) {
                    tmpHeaders = new Vector(1, 1);
                    headerNumber++;
                    int max = colIndex + 15;
                    if (max > colCount) {
                        max = colCount;
                    }
                    for (int h = colIndex; h < max; h++) {
                        tmpHeaders.add(myTblHeadersV.get(h));
                    }
                }
                subMenuB.add(createCheckboxMenuItem(
                        myTblHeadersV.get(colIndex).toString(), colIndex,
                        myTable, subMenuB, tmpHeaders, headerNumber));
                // subMenuB is attached inside subMenuA after the last column has been added.
                if (colIndex + 1 == colCount) {
                    subMenuA.add(subMenuB);
                }
            }
        }

        // subMenuA is added to the menu only when there are more than fifteen columns.
        if (colCount > 15) {
            columnsMenu.add(subMenuA);
        }

        return columnsMenu;
    }

       /**
        * Returns true when the trimmed code is one of the codes tested below; null or any other
        * code gives false.
        */
       private boolean compareSpec(String data) {
           boolean result = false;
           data = data != null ? data.trim() : "";

           if (data.equals("SE")) {
               result = true;
           }
           else if (data.equals("GT")) {
               result = true;
           }
           else if (data.equals("HB")) {
               result = true;
           }
           else if (data.equals("RA")) {
               result = true;
           }
           else if (data.equals("RC")) {
               result = true;
           }
           else if (data.equals("RC")) {
               result = true;
           }
           else if (data.equals("RE")) {
               result = true;
           }
           else if (data.equals("RI")) {
               result = true;
           }
           else if (data.equals("RS")) {
               result = true;
           }
           else {
               result = false;
           }

           return result;
       }

       /**
        * Builds one bracketed condition from the remote radios: non-remote keeps students enrolled
        * in the year, district range and school range; remote keeps students scheduled in the year
        * into a section whose resource row is marked reisremote within those ranges; all joins
        * both with OR. The closing text differs by case so the parentheses balance.
        */
       private String getRemoteQuery() {
           // schoolYear is scrubbed in place, so the field keeps the scrubbed value after this
           // call.
           schoolYear = StringUtil.scrub(schoolYear);
           String query = "(";
           if (allRemoteB.isSelected() || noneRemoteB.isSelected()) {
               query += " (styear ='"+schoolYear+"' " +
                        "AND (stdistrict >= '"+DistFROM+"' and stdistrict <='"+DistTO+"' ) " +
                        "AND (stschool >= '"+scFROM+"' and stschool <='"+scTO+"')) ";
           }
           if (allRemoteB.isSelected()) {
               query += " or ";
           }
           if (allRemoteB.isSelected() || onlyRemoteB.isSelected()) {
               query += "(styear like '"+schoolYear+"' and stsidno in (select distinct scsidno from stu0001, " +
                        "schedprd,resource where styear = scyear and scyear=reyear and reyear like '" + schoolYear + "'" +
                        " and stdistrict = scdistrict and scdistrict=redistrict " +
                        " and (redistrict >= '" + StringUtil.scrub(DistFROM) + "' " +
                        "and redistrict <='" + StringUtil.scrub(DistTO) + "')" +
                        " and stschool = scschool and scschool = reschool " +
                        " and (revocdistrict >= '"+StringUtil.scrub(DistFROM)+"' and revocdistrict <='"+StringUtil.scrub(DistTO)+"')" +
                        " and (revocschool >= '"+StringUtil.scrub(scFROM)+"' and revocschool <='"+StringUtil.scrub(scTO)+"')" +
                        " and resection = scsec and stsidno = scsidno" +
                        " and resection in (select distinct resection from resource where reyear like '" + schoolYear + "'" +
                        " and (redistrict >= '" + StringUtil.scrub(DistFROM) + "' and redistrict <='" + StringUtil.scrub(DistTO) + "')" +
                        " and (reschool >= '" + StringUtil.scrub(scFROM) + "' and reschool <='" + StringUtil.scrub(scTO) + "')" +
                        " and reisremote = true) ";
           }
           if (allRemoteB.isSelected() || onlyRemoteB.isSelected()) {
               query += "))) ";
           } else {
               query += ") ";
           }
           return query;
       }

       /**
        * Minor referrals use the teacher or bus-driver list; otherwise "admin_actions" is used,
        * with "2011" appended when the year as a number is from 1112 up to 7070, and "bus_" in
        * front for bus referrals. "1213" gives "admin_actions2011" and "0506" gives
        * "admin_actions". An empty year uses the current year from getSA().
        */
       private String getActionIndex (boolean isBus) {
           String actIndex = "";
           try {
               if (showMinor) {
                   if (isBus) {
                       actIndex = "bus_driver_actions";
                   } else {
                       actIndex = "teacher_actions";
                   }
               } else {
                   actIndex = "admin_actions";
                   String schYear = StringUtil.scrub(schoolYear);
                   if (schYear.isEmpty()) {
                       schYear = master.getSA().getCurrentYear();
                   }
                   // If the year is not numeric, the exception is printed and the result stays
                   // "admin_actions" without the suffix or bus prefix.
                   int yearInt = Integer.parseInt(StringUtil.scrub(schYear));
                   if (yearInt >= 1112 && yearInt < 7071) {
                       actIndex += "2011";
                   }
                   if (isBus) {
                       actIndex = "bus_" + actIndex;
                   }
               }
           } catch (Exception e) {
               e.printStackTrace();
           }

           return actIndex;
       }

       /**
        * Replaces act with the trimmed, non-empty entries of the list picked by
        * getActionIndex(false); if loading fails, act keeps whatever was added before the failure.
        */
       private void setActionCodes() {
           try {
               act = new Vector(1, 1);
               Vector acts = manualLoader.getVector(getActionIndex(false));
               for (int i = 0; i < acts.size(); i++) {
                   String tmpAct = Trimmer(acts.elementAt(i).toString());
                   if (!tmpAct.equals("")) {
                       act.add(tmpAct);
                   }
               }
           } catch (Exception e) {
               e.printStackTrace();
           }
       }

    /**
     * Method for create the menu (checkboxes)
     *
     * @param  name            Text (name) of the checkbox
     * @param  col             Column index
     * @param  myTable         Table to change
     * @param  columnsMenu     Menu to change
     * @param  headerV         Headers shown in the menu
     * @param  headerNumber    Which block of 15 columns the menu holds
     * @return                 JCheckBox object
     */
    private JCheckBox createCheckboxMenuItem(String name, final int col,
            final JTable myTable, final JMenu columnsMenu, final Vector headerV, final int headerNumber) {
        // Every new checkbox starts ticked and marks its column visible, so rebuilding the menu
        // marks all columns visible again.
        JCheckBox checkboxMenuItem = new JCheckBox(name);
        checkboxMenuItem.setSelected(true);
        columnsVisible[col] = true;

        // On a click the listener finds the clicked header's local index c in headerV, reads the
        // checkbox at menu position c + 1, stores its state at c + 15 * headerNumber, sends the
        // array to the model, signals a structure change and resizes the columns.
        checkboxMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                try {
                    JCheckBox tmpB = (JCheckBox) e.getSource();
                    String event = tmpB.getText();

                    // In short-list mode only the first four headers are searched.
                    int num = headerV.size();
                    if (single) {
                        num = SINGLE_COUNT;
                    }
                    for (int c = 0; c < num; c++) {
                        String colName = headerV.get(c).toString();
                        if (event.equals(colName)) {
                            JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
                            if (headerNumber > 0) {
                                int pos = c + (headerNumber * 15);
                                columnsVisible[pos] = check.isSelected();
                            } else {
                                columnsVisible[c] = check.isSelected();
                            }
                            myTblModel.updateColumnsVisible(columnsVisible);
                            ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
                            setColumnSizes();
                        }
                    }
                } catch (Exception eio) {
                    System.out.println("createCheckboxMenuItem:actionPerformed "+eio.getMessage());
                    eio.printStackTrace();
                }
            }
        });

        // On Java versions starting with "1.5" an extra mouse listener toggles the checkbox itself
        // and applies the same visibility update when the mouse is pressed.
        String ver = System.getProperty("java.version");
        if (ver.startsWith("1.5")) {
            checkboxMenuItem.addMouseListener( new MouseAdapter() {
                public void mousePressed( MouseEvent e ) {
                    try {
                        JCheckBox tmpB = (JCheckBox) e.getSource();
                        tmpB.setSelected(!tmpB.isSelected());
                        String event = tmpB.getText();

                        int num = headerV.size();
                        for (int c = 0; c < num; c++) {
                            String colName = headerV.get(c).toString();
                            if (event.equals(colName)) {
                                JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
                                if (headerNumber > 0) {
                                    int pos = c + (headerNumber * 15);
                                    columnsVisible[pos] = check.isSelected();
                                } else {
                                    columnsVisible[c] = check.isSelected();
                                }
                                myTblModel.updateColumnsVisible(columnsVisible);
                                ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
                                setColumnSizes();
                            }
                        }
                    } catch (Exception eio) {
                        System.out.println("createCheckboxMenuItem:actionPerformed "+eio.getMessage());
                        eio.printStackTrace();
                    }
                }
            });
        }
        return checkboxMenuItem;
    }

    /** Colors cells as they are added, and changes the color according to the contents of the cell
     *
     */
    class ColorCells extends DefaultTableCellRenderer {
        //SPECIFICALLY ONLY WORKS FOR THE MA/MI SETTINGS

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // Acts only when the column's header equals the localized "checkType" text; the
            // trimmed, lower-cased cell value gets pink when it matches the MA text, peach for the
            // MI text and blue otherwise, and setColumnSizes installs this renderer only on the
            // type column.
            if (table.getColumnModel().getColumn(column).getHeaderValue().
                    toString().equals(passport.getString("diReferral.checkType"))) {
                if (table.getValueAt(row, column).toString().trim().toLowerCase().equals(
                        passport.getString("diReferral.btn_checkMA"))) {
                    setBackground(pinkColor);
                } else if (table.getValueAt(row, column).toString().trim().toLowerCase().equals(
                        passport.getString("diReferral.btn_checkMI"))) {
                    setBackground(peachColor);
                } else {
                    setBackground(blueColor);
                }
                setValue(table.getValueAt(row, column).toString());
            }
            return this;
        }
    }
}
