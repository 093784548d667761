/*
 * Provides a Swing screen for assigning students in bulk to an advisor teacher. Students come from
 * a filtered stu0001 query and teachers from the distinct teachers in the resource table. The
 * constructor checks permission, loads three ethnic-code lookup vectors, builds the main window,
 * restores the saved employee-source choices and opens the modal setup dialog. readdatabases fills
 * the shared ResultSet fields, guarded by the *readBool flags, and createstuvector and
 * createteavector turn those result sets into row vectors for the left student table and the right
 * teacher table. Clicking a teacher row writes that teacher's name into stadvisor for every
 * student whose SEL cell is true, then clears the read flags and rebuilds both tables. Clicking a
 * teacher's LD cell opens a separate roster frame instead.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscJPAMSUtils;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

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
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.MyFileReader;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIButton;

public class stAdvisorFastLoader extends JFrame {
    // start common global var

    DataLink dl = null;

    /**
     * Helper built from the PAMSFrame connection in the constructor; assignstustoteacher uses it
     * to apply a 25-character limit to the advisor name. If construction fails the error is only
     * printed and the field stays null.
     */
    miscJPAMSUtils mu = null;

    /**
     * Model behind the roster table; showrostertable replaces it with a new one each time a roster
     * is displayed.
     */
    advisorfloaderrosterTblModel advisorfloadersturosterM;

    /**
     * Roster window for one advisor teacher; showsturostscreen disposes any previous frame before
     * creating a new one, so this screen keeps at most one roster frame open at a time.
     */
    JFrame sturostF;

    /**
     * Middle panel of the roster frame; showsturostscreen replaces it with a fresh panel, and
     * showrostertable swaps the roster scroll pane inside it.
     */
    JPanel rostmidP = new JPanel();

    /**
     * Scroll pane for the roster table; showrostertable removes the current one from rostmidP and
     * adds a newly built one.
     */
    JScrollPane rosterSP = new JScrollPane();

    /**
     * Roster JTable; it is rebuilt on every roster display, and getRosterColNumByHeadName reads
     * column names from whatever table this field holds at call time.
     */
    JTable rosterTbl = new JTable();

    // student ethnic codes with descriptions
    Vector stuethV = new Vector(1, 1);

    // employee (JStaff) ethnic codes with descriptions
    Vector empsubethV = new Vector(1, 1);

    // human resources race codes with descriptions
    Vector pinfoethV = new Vector(1, 1);

    /**
     * Student master rows for the chosen year, district, school, grade, ethnic, gender and active
     * range. createstuvector rewinds it with first(), so it is read repeatedly without being
     * requeried.
     */
    ResultSet stu0001RS = null;

    /**
     * Distinct teacher name and staff number pairs from the master schedule; createteavector walks
     * it once per rebuild to make one teacher row per entry.
     */
    ResultSet resourceRS = null;

    /**
     * HR personal-info rows for the district; createteavector rescans it from the first row for
     * every teacher to find the matching pesid.
     */
    ResultSet personalinfoRS = null;

    /**
     * Employee sub-table rows used instead of personalinfoRS when the Employee radio button is
     * chosen; it is scanned per teacher by esstaffid.
     */
    ResultSet empsubRS = null;

    /**
     * stsidno/stadvisor rows for the whole school, filled by readloadcount on its first call in
     * each createteavector pass and rescanned for every later teacher and for the blank teacher
     * row.
     */
    ResultSet stuadvisorRS = null;

    /**
     * When true and stu0001RS is not null, readdatabases skips the student query and reuses the
     * current rows; the teacher-click handler sets it back to false after an update so fresh data
     * is read.
     */
    boolean stu0001readBool = false;

    /**
     * Same reuse guard for resourceRS; reset to false after each advisor update.
     */
    boolean resourcereadBool = false;

    /**
     * Reuse guard for personalinfoRS; the advisor-update path does not reset it, so HR rows read
     * once are reused for later rebuilds.
     */
    boolean personalinforeadBool = false;

    /**
     * Reuse guard for empsubRS; reset to false after each advisor update.
     */
    boolean empsubreadBool = false;

    /**
     * Loaded by readsavedsetup from the setup file; getSetup turns it into the selected state of
     * the Human Resources or Employee radio button.
     */
    boolean usehrBool = true;

    /**
     * Loaded by readsavedsetup; true selects the Central Office radio button in getSetup, false
     * selects Local.
     */
    boolean stafflocationCOBool = true;

    /**
     * When true, readdatabases, readloadcount, getDists, getSchools and assignstustoteacher print
     * their SQL or prepared statement to standard output.
     */
    boolean debugBool = true;

    boolean gdfromerrshownBool = false;

    boolean gdtoerrshownBool = false;

    /**
     * Initial state of the Active Only button each time getSetup rebuilds it; it also decides
     * whether the as-of date field starts enabled.
     */
    boolean activeOnlyB = true;

    /**
     * Relative path of the setup text file, so it resolves against the process working directory;
     * readsavedsetup reads it and writeSetupToFile overwrites it.
     */
    String PATH = "txt/sAdvisorFastLoader.txt";

    int screenWidth = 0; // Width of the current screen

    int screenHeight = 0; // Height of the current screen

    int defschNdxI = -1;

    /**
     * Grade-from combo; getSetup replaces it with a new combo each time the dialog opens, so
     * listeners attach to the new instance.
     */
    JComboBox stugdFromCB = new JComboBox();

    JComboBox stugdToCB = new JComboBox();

    /**
     * Year code used as the first bind value of every student, resource and sponsor query;
     * createScreen sets it from GetCurrYear.
     */
    String schoolYearS = "";

    /**
     * District bind value for all queries; the security record can override the value taken from
     * master.
     */
    String schoolDistrictS = "";

    /**
     * School bind value for all queries and the SCH column of both tables; it can be overridden by
     * the security record.
     */
    String schoolNumberS = "";

    String schoolNameS = "";

    /**
     * District as it stood after the permission step, before the user changes anything in setup.
     */
    String origDistrictS = "";

    /**
     * School as it stood after the permission step; getSchools offers every school when this is
     * 700 and only this school otherwise.
     */
    String origSchoolS = "";

    /**
     * Access level from the security record; only "RW" lets the constructor go on to build the
     * screen.
     */
    String PermitS = "";

    /**
     * Copy of the year taken in createScreen; getYears parses its first two characters to build a
     * list of year codes.
     */
    String saveYrS = "";

    /**
     * Lower grade bound; readdatabases passes it through Integer.parseInt, so it must be numeric,
     * and the default "-1" is the first entry in the grade list.
     */
    String stugdFromS = "-1";

    /**
     * Upper grade bound; the default "99" is the last entry of the grade list, so the defaults
     * cover every listed grade.
     */
    String stugdToS = "99";

    /**
     * Lower ethnic bound as a full "code description" entry; readdatabases binds only its first
     * character, and an empty value is bound as an empty string.
     */
    String userethFromS = "";

    /**
     * Upper ethnic bound; its first character, "4" for this default, is bound as the upper
     * stethnic value.
     */
    String userethToS = "4 Native American/Alaskan Native";

    /**
     * Lower gender choice; when it equals userGenderToS, readdatabases adds a stgender filter on
     * its first letter, otherwise no gender filter is applied.
     */
    String userGenderFromS = "F Female";

    /**
     * Upper gender choice; with the defaults F and M the two differ, so students of both genders
     * are selected.
     */
    String userGenderToS = "M Male";

    /**
     * Previously chosen as-of date; when empty, getSetup fills the field with today's date.
     */
    String userAsOfDateS = "";

    // store old selected sch here.
    String oldschS = "";

    /**
     * Active Only button; getSetup replaces it each time. readdatabases and readloadcount use the
     * as-of filter only when it is both selected and enabled, while showhtearoster only checks
     * that it is selected.
     */
    JRadioButton activeCB = new JRadioButton("Active Only", true);

    /**
     * As-of date text in MM/DD/YYYY form, bound through to_date with that mask in every
     * active-only query; getSetup replaces the field each time.
     */
    JTextField asOfDateT = new JTextField();

    /**
     * Employee-source choice; readdatabases and createteavector read useperRB.isSelected() to
     * decide between the HR and employee sub tables.
     */
    JRadioButton useempRB = new JRadioButton("Employee (JStaff)", false);

    JRadioButton useperRB = new JRadioButton("Human Resources", true);

    ButtonGroup empfileBG = new ButtonGroup();

    /**
     * Location choice; for the employee sub-table query, Central Office passes true as
     * prepareStatement's second argument and Local passes false.
     */
    JRadioButton coipRB = new JRadioButton("Central Office", true);

    JRadioButton localRB = new JRadioButton("Local", false);

    ButtonGroup ipbuttonG = new ButtonGroup();

    /**
     * Shared ToolTipManager instance, so the delays set in createScreen apply to every tooltip in
     * the application, not just this frame.
     */
    ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

    /**
     * Student column names in display order; createstuvector builds each row by walking this list,
     * and getStuTblColNumByHeadName matches against these exact strings.
     */
    Vector stuheadersV = new Vector(1, 1);

    /**
     * Teacher column names; createteavector and the blank-row builder place values by these names,
     * and the click handler looks up "LD" and "TEACHER" by them.
     */
    Vector teaheadersV = new Vector(1, 1);

    /**
     * Roster column names; showhtearoster fills each row in exactly this order: sidno, name,
     * grade, gender, ethnic.
     */
    Vector myrostertableheadersV = new Vector(1, 1);

    /**
     * Student table model, rebuilt by createscreensStuTable from a new row vector each time.
     */
    stadvisorfastloadStuTblModel fastadvisorloadStutblM;

    stadvisorfastloadTeaTblModel fastadvisorloadTeatblM;

    /**
     * Sorter wrapping the student model; the JTable shows the sorter, so values read through
     * stusTbl.getModel() go through it.
     */
    TableSorter advisorfastloadStutableSorter;

    TableSorter advisorfastloadTeatableSorter;

    TableSorter fastblkrostertableSorter;

    JScrollPane leftTableSP = new JScrollPane();

    JScrollPane rightTableSP = new JScrollPane();

    JPanel leftTablePanel = new JPanel(new GridLayout(1, 1));

    JPanel rightTablePanel = new JPanel(new GridLayout(1, 1));

    JSplitPane splitPane;

    /**
     * Student JTable; createscreensStuTable replaces the instance, and every lookup and selection
     * loop reads this field, so it always refers to the newest table.
     */
    JTable stusTbl = new JTable();

    /**
     * Teacher JTable, replaced by createscreensTeaTable; getTeaTblColNumByHeadName reads its
     * model.
     */
    JTable teasTbl = new JTable();

    /**
     * Passed to the student sorter's header mouse listener; its change listener sets the sorter's
     * editing flag whenever it becomes selected.
     */
    JCheckBox checkStuBlockChangeTo = new JCheckBox();

    JCheckBox checkTeaBlockChangeTo = new JCheckBox();

    JCheckBox checkRosterBlockChangeTo = new JCheckBox();

    TableSorter tableSorter;

    /**
     * Application master object, giving the school, district, security flag and setup access used
     * by the constructor and the District and Site lookups.
     */
    Master master;

    Container thisPane;

    JFrame thisFrame;

    // vars for graphics
    Color panelbg = new Color(102, 153, 153); // color for back of panels

    /**
     * Background of the bottom button panel.
     */
    Color yellowColor = new Color(250, 251, 206);

    /**
     * Background of the LD cells in the teacher table, marking them as the cells that open a
     * roster.
     */
    Color greenColor = new Color(204, 255, 204);

    /**
     * Foreground colour for the setup dialog labels and titled-border text.
     */
    Color ltBlueC = new Color(200, 250, 250);

    /**
     * Title shown in the main panel label; getSetup restores the label to this text each time it
     * runs.
     */
    String titleinfoS = "ADVISOR FAST LOADER";

    JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);

    /**
     * The Select All and Unselect buttons only change SEL cells in the current student table; they
     * do not touch the database.
     */
    UIButton selallB = new UIButton("SEL ALL", "Select all students");

    UIButton unselallB = new UIButton("UNSEL", "Un Select all students");

    UIButton setupB = new UIButton("SETUP", "Change your setup options");

    UIButton helpB = new UIButton("HELP", "Get help for this program");

    UIButton termsB = new UIButton("TERMS", "Show the terms of use screen");

    UIButton quitB = new UIButton("QUIT", "Quit this program");

    /**
     * Holds the most recent message dialog; each error or notice path reassigns it.
     */
    showDialog myDialog;

    JPanel mainPanel = new JPanel();

    JPanel topPanel = new JPanel();

    JPanel botPanel = new JPanel();

    JPanel mainButtonPanel = new JPanel();

    JPanel mainscrnsetupPanel = new JPanel();

    // end common global var

    /******************************************************************************************/
    /************************************** CONSTRUCTOR ***************************************/
    /******************************************************************************************/
    // The constructor checks permissions, reads the setups and sets up the main screen.
    public stAdvisorFastLoader(Master m) {

        // Stored first because DataLink and the permission check both need the master object.
        master = m;

        // A failure here is only printed; dl stays null, and each later query then fails inside
        // its own try block, which prints or shows the error.
        try {
            dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }

        try {
            mu = new miscJPAMSUtils(PAMSFrame.getConnection());
        } catch (Exception setmu) {
            setmu.printStackTrace();
        }

        // get school and schoolDistrict from user
        schoolNumberS = master.getSchool();
        schoolDistrictS = master.getDistrict();

        // start permission stuff
        if (master.pk.equalsIgnoreCase("Y")) {

            // The security lookup supplies the access level and may redirect the user to a
            // different school and district.
            secadd thisAdd = new secadd(m, "Stu Master", "Advisor Fast Loader");
            PermitS = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;

            // Anything except "RW" shows a small message window and returns before the window
            // listener, screen or setup are created.
            if (!PermitS.equals("RW")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(panelbg);

                JLabel WarningMessage = new JLabel("Permission Denied.");
                tempCon.add(WarningMessage);

                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }
        } // end if security record exists
        else { // start else go with default, no security record
            // With no security record the user gets full read/write access.
            PermitS = "RW";
        } // end else go with default, no security record
        // end permission stuff

        if (schoolDistrictS == null) {
            schoolDistrictS = "";
        }
        // Trimmed before the original values are copied, so origDistrictS and origSchoolS hold the
        // post-permission values with no padding.
        schoolDistrictS = schoolDistrictS.trim();
        origDistrictS = schoolDistrictS;

        if (schoolNumberS == null) {
            schoolNumberS = "";
        }
        schoolNumberS = schoolNumberS.trim();
        origSchoolS = schoolNumberS;

        // Kept in a field so the anonymous listeners can hide, dispose and clear the frame.
        thisFrame = this;
        thisPane = getContentPane();
        // Closing the window runs closeAll before dispose, the same sequence the Quit button uses.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                closeAll();
                thisFrame.setVisible(false);
                thisFrame.dispose();
                thisFrame = null;
            }
        });

        // begin reading the setups
        try {

            // Reader for the employee and HR code lists; it is released once both vectors are
            // loaded.
            manualReader mr = new manualReader();

            stuethV = new Vector();

            try {
                // Each setup row becomes "code description", for example code 2 with its
                // description gives "2 Hispanic"-style entries that later lookups match by prefix.
                PamsData pd = SetupValue.getEthnic(master.getSA()
                        .getCurrentYear());
                // first() tests that rows exist; beforeFirst() then rewinds so the next() loop
                // starts with the first row instead of skipping it.
                if (pd.first()) {
                    pd.beforeFirst();

                    while (pd.next()) {
                        stuethV.add(pd.getString(0) + " " + pd.getString(1));
                    }
                }
            } catch (Exception getethvector) {
                getethvector.printStackTrace();
                System.out.println("exception getethvector is:  "
                        + getethvector.toString());
            }

            // With fewer than four codes the built-in list is used; its empty first entry lets the
            // Ethnic From combo default to a blank lower bound.
            if (stuethV == null || stuethV.size() < 4) {
                stuethV = new Vector(1, 1);
                stuethV.addElement(""); // IF NO ETHNIC CODE AVAILABLE
                stuethV.addElement("0 White");
                stuethV.addElement("1 Black");
                stuethV.addElement("2 Hispanic");
                stuethV.addElement("3 Asian or Pacific Islander");
                stuethV.addElement("4 Native American/Alaskan Native");
            }

            empsubethV = new Vector(1, 1);

            try {
                empsubethV = mr.getVector("emp_ethnic_codes");
            } catch (Exception getempsubethvector) {
                getempsubethvector.printStackTrace();
                System.out.println("exception getempsubethvector is:  "
                        + getempsubethvector.toString());
            }

            // With fewer than six employee codes the built-in list is used; esethnic values are
            // matched against these entries by prefix.
            if (empsubethV == null || empsubethV.size() < 6) {
                empsubethV = new Vector(1, 1);
                empsubethV.addElement("1 Native American");
                empsubethV.addElement("2 Asian or Pacific Islander");
                empsubethV.addElement("3 Black (Non-Hispanic Origin)");
                empsubethV.addElement("4 Hispanic");
                empsubethV.addElement("5 White");
                empsubethV.addElement("9 Other");
            }

            pinfoethV = new Vector(1, 1);

            try {
                // HR race codes are read the same way; each entry starts with the code that
                // perace1 to perace5 hold.
                pinfoethV = mr.getVector("per_race_abbreviation");
            } catch (Exception getpinfoethvector) {
                getpinfoethvector.printStackTrace();
                System.out.println("exception getpinfoethvector is:  "
                        + getpinfoethvector.toString());
            }

            mr = null;

            // With fewer than five HR race entries the built-in list is used.
            if (pinfoethV == null || pinfoethV.size() < 5) {
                pinfoethV = new Vector(1, 1);
                pinfoethV.addElement("1-01 Am. Indian/Alaskan Native");
                pinfoethV.addElement("2-02 Asian/Pacific Islander");
                pinfoethV.addElement("3-03 Black");
                pinfoethV.addElement("4-xx Hispanic");
                pinfoethV.addElement("5-05 White");
            }

            // The window must exist before the help box and setup dialog, because both are
            // parented to it.
            createScreen();

            // add help screen for this app
            scUtility scu = new scUtility(); // start help screen

            try {
                // Help text is shown in a box; a failure only produces a message and construction
                // continues.
                String msg = scUtility
                        .readFile("[helpstAdvisorFastLoader]");
                scUtility.showRedBox(this, msg,
                        "Student Advisor Fast Loader  08/06/2005",
                        600, 500, true, true);
            } catch (Exception showseplaceredboxex) {
                showseplaceredboxex.printStackTrace();
                System.out.println("exception showseplaceredboxex is:  "
                        + showseplaceredboxex);
                new showDialog(thisPane,
                        "Unable to show the 'red box' help screen.", true);
            }

            try {
                scu = null;
            } catch (Exception closescu) {
            } // end try/catch

            // Must run before getSetup, because getSetup sets the radio buttons from usehrBool and
            // stafflocationCOBool.
            readsavedsetup();

            // getSetup shows a modal dialog, so the constructor does not return until the user
            // closes it.
            getSetup();

            // end add help screen for this app

        } catch (Exception e) {
            // Any failure while building the screen ends in one error message; fields set before
            // the failure keep their values.
            e.printStackTrace();
            JOptionPane.showMessageDialog(null,
                    "Problem showing the screen.\n\nERROR:\n\n" + e.toString(),
                    "PROGRAM ERROR", JOptionPane.INFORMATION_MESSAGE);
        } // end try/catch
    } // end constructor

    /******************************************************************************************/
    /******************************* END OF CONSTRUCTOR ***************************************/
    /******************************************************************************************/

    /******************************************************************************************/
    /***************************** CREATE INTIAL SCREEN ***************************************/
    /******************************************************************************************/
    void createScreen() {

        inCreateScreen: { // start in create screen

            try {

                // TOOL TIPS ***************************************************************/
                toolTipManager.setInitialDelay(2000); // 2 seconds
                // These delays are set on the shared manager: two seconds before a tip appears,
                // fifteen seconds until it hides, three seconds to re-show.
                toolTipManager.setDismissDelay(15000); // 15 seconds
                toolTipManager.setReshowDelay(3000); // 3 seconds

                // These header strings double as lookup keys for getStuTblColNumByHeadName and for
                // the value switch in createstuvector, so renaming one requires changing both
                // places.
                stuheadersV = new Vector(1, 1);

                stuheadersV.addElement("SEL");

                stuheadersV.addElement("STUDENT");

                stuheadersV.addElement("SIDNO");

                stuheadersV.addElement("GD");

                stuheadersV.addElement("E");

                stuheadersV.addElement("G");

                stuheadersV.addElement("ADVISOR");

                stuheadersV.addElement("TEAM");

                stuheadersV.addElement("SCH");

                // Teacher headers; "LD" marks the clickable load column and "TEACHER" supplies the
                // name used by the click handler.
                teaheadersV = new Vector(1, 1);

                teaheadersV.addElement("TEACHER");

                teaheadersV.addElement("ID");

                teaheadersV.addElement("E");

                teaheadersV.addElement("G");

                teaheadersV.addElement("LD");

                teaheadersV.addElement("SCH");

                // Roster headers; the order must match the element order in showhtearoster, which
                // adds sidno, name, grade, gender and then ethnic.
                myrostertableheadersV = new Vector(1, 1);

                myrostertableheadersV.addElement("SIDNO");

                myrostertableheadersV.addElement("NAME");

                myrostertableheadersV.addElement("GD");

                myrostertableheadersV.addElement("G");

                myrostertableheadersV.addElement("E");

                // get thisYear
                GetCurrYear gcy = new GetCurrYear();
                // The current year code drives every query; saveYrS keeps a copy for getYears.
                schoolYearS = gcy.getDate();
                gcy = null;
                if (schoolYearS == null)
                    schoolYearS = "";
                schoolYearS = schoolYearS.trim();
                saveYrS = schoolYearS;

                if (schoolDistrictS == null) {
                    schoolDistrictS = "";
                }
                schoolDistrictS = schoolDistrictS.trim();

                try {
                    // The school name is only used in the window title; a failed lookup leaves it
                    // empty.
                    GetSchoolName gsn = new GetSchoolName(schoolNumberS,
                            schoolYearS, schoolDistrictS);
                    schoolNameS = gsn.schoolName;
                    gsn = null;
                } catch (Exception readschnameerr) {
                    System.out.println("exception readschnameerr is:  "
                            + readschnameerr.toString());
                    readschnameerr.printStackTrace();
                }

                if (schoolNameS == null) {
                    schoolNameS = "";
                }
                schoolNameS = schoolNameS.trim();

                // top part of screen
                mainPanel.setLayout(new BorderLayout());

                // A new setup panel is created here, so the info label is placed on a fresh panel.
                mainscrnsetupPanel = new JPanel();
                mainscrnsetupPanel.setBackground(panelbg);

                topPanel.add(mainscrnsetupPanel, null);

                mainscrnPanelInfoLabel.setForeground(Color.red);
                mainscrnsetupPanel.add(mainscrnPanelInfoLabel);

                mainscrnsetupPanel.add(new JLabel("     "));

                // begin the table set up
                leftTablePanel.add(leftTableSP, null);
                // Placeholder tables; createscreensStuTable and createscreensTeaTable later remove
                // these scroll panes and add new ones.
                leftTableSP.getViewport().add(stusTbl, null);
                rightTablePanel.add(rightTableSP, null);
                rightTableSP.getViewport().add(teasTbl, null);

                // The student table is on the left, the teacher table on the right; the divider
                // starts 430 pixels from the left and one-touch arrows can collapse either side.
                splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                        leftTablePanel, rightTablePanel);
                splitPane.setDividerLocation(430);
                splitPane.setOneTouchExpandable(true);

                // Blank tables give both panes their headers and column sizes before any data has
                // been read.
                createblankstutable();
                createblankteatable();
                // end the table set up

                // put the buttons in mainButtonPanel
                mainButtonPanel.add(selallB, null);
                mainButtonPanel.add(unselallB, null);
                mainButtonPanel.add(setupB, null);
                mainButtonPanel.add(helpB, null);
                mainButtonPanel.add(termsB, null);
                mainButtonPanel.add(quitB, null);

                selallB.setBackground(panelbg);
                unselallB.setBackground(panelbg);
                setupB.setBackground(panelbg);
                helpB.setBackground(panelbg);
                termsB.setBackground(panelbg);
                quitB.setBackground(panelbg);

                mainButtonPanel.setBackground(panelbg);
                // reload buttons panel
                botPanel.add(mainButtonPanel, null);

                // add main panels to mainPanel
                mainPanel.add(topPanel, BorderLayout.NORTH);
                mainPanel.add(splitPane, BorderLayout.CENTER);
                mainPanel.add(botPanel, BorderLayout.SOUTH);

                mainPanel.setBackground(panelbg);
                topPanel.setBackground(panelbg);
                botPanel.setBackground(yellowColor);

                topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
                botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

                thisPane.add(mainPanel);

                thisPane.setBackground(panelbg);

                // size of screen//
                screenHeight = (int) Toolkit.getDefaultToolkit()
                        .getScreenSize().getHeight();
                screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize()
                        .getWidth();
                setSize(screenWidth, screenHeight - 30);
                // declare frame visibility, title //
                setTitle("STUDENT ADVISOR TEACHER FAST LOADER:  "
                        + schoolNumberS + " " + schoolNameS + "  "
                        + "stAdvisorFastLoader.java" + "    " + getVersion());
                setVisible(true);

                // listen for "Setup" button
                setupB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        createblankstutable();
                        createblankteatable();
                        getSetup();
                    }
                });

                // listen for "Help" button
                helpB.addActionListener(new ActionListener() {
                    // Shows a wait cursor while the help screen is built, then restores the normal
                    // cursor.
                    public void actionPerformed(ActionEvent e) {
                        try {
                            setCursor(new Cursor(Cursor.WAIT_CURSOR));
                            ApplicationHelpScreen appHelp = new ApplicationHelpScreen(
                                    "helpstAdvisorFastLoader");
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                            appHelp = null;
                        } catch (Exception helpEx) {
                            helpEx.printStackTrace();
                            System.out
                                    .println("in 'helpB_actionPerformed', Exception helpEx is:  "
                                            + helpEx);
                            System.out
                                    .println("Unable to show the help program");
                            myDialog = new showDialog(thisPane,
                                    "Unable to process the help system", true);
                        }
                    }
                }); // end help

                // listen for "Terms" button
                termsB.addActionListener(new ActionListener() {
                    // Runs the terms-of-use screen with the same wait-cursor handling as Help.
                    public void actionPerformed(ActionEvent e) {
                        try {
                            setCursor(new Cursor(Cursor.WAIT_CURSOR));
                            new miscDoTerms();
                            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        } catch (Exception termsEx) {
                            termsEx.printStackTrace();
                            System.out
                                    .println("in 'termsB_actionPerformed', Exception termsEx is:  "
                                            + termsEx);
                            System.out
                                    .println("Unable to run program 'miscDoTerms'");
                            myDialog = new showDialog(thisPane,
                                    "Unable to process the terms", true);
                        }
                    }
                }); // end terms

                // listen for "Quit" button
                quitB.addActionListener(new ActionListener() {
                    // Same shutdown as closing the window: release the fields, hide the frame,
                    // dispose it and clear the frame reference.
                    public void actionPerformed(ActionEvent e) {
                        closeAll();
                        thisFrame.setVisible(false);
                        thisFrame.dispose();
                        thisFrame = null;
                    }
                }); // end quit

                // listen for "Select All" button
                selallB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {

                        // check every row in the student table
                        try {
                            // Writes Boolean true into the SEL column of every row through the
                            // table's model; the column index is looked up by header name on each
                            // pass.
                            for (int nI = 0; nI < stusTbl.getRowCount(); nI++) {
                                stusTbl.getModel().setValueAt(
                                        new Boolean(true),
                                        nI,
                                        getStuTblColNumByHeadName("SEL"));
                            } // end for each row in table
                            // Repainting makes the check boxes show the new values at once.
                            stusTbl.repaint();
                            stusTbl.revalidate();

                        } catch (Exception selallerr) {
                            selallerr.printStackTrace();
                            System.out.println("exception selallerr is:  "
                                    + selallerr.toString());
                        }

                    }
                }); // end select all

                // listen for "Unselect All" button
                unselallB.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // uncheck every row in the student table
                        try {
                            // Writes Boolean false into every SEL cell, undoing Select All or any
                            // row clicks.
                            for (int nI = 0; nI < stusTbl.getRowCount(); nI++) {
                                stusTbl.getModel().setValueAt(
                                        new Boolean(false),
                                        nI,
                                        getStuTblColNumByHeadName("SEL"));
                            } // end for each row in table
                            stusTbl.repaint();
                            stusTbl.revalidate();

                        } catch (Exception unselallerr) {
                            unselallerr.printStackTrace();
                            System.out.println("exception unselallerr is:  "
                                    + unselallerr.toString());
                        }
                    }
                }); // end unselect all

            } // end try to show initial screen
            catch (Exception initEx) {
                initEx.printStackTrace();
                System.out.println("in createScreen(), exception 'initEx' is:  "
                        + initEx);
                myDialog = new showDialog(thisPane,
                        "Unable to display the initialize the screen", true);
            } // end catch

        } // end in create screen

    } // end createScreen

    /******************************************************************************************/
    /************************************** END CREATE INTIAL SCREEN **************************/
    /******************************************************************************************/

    /******************************************************************************************/
    /****************************************** SETUP *****************************************/
    /******************************************************************************************/

    void getSetup() { // start getSetup

        inGetSetup: {

            try { // start try to do all

                // Resets the main label to the title before the dialog is built.
                mainscrnPanelInfoLabel.setText(titleinfoS);

                /***************************************************************************/
                /**************** BEGIN SET UP DIALOG AND CONTAINER ************************/
                /********************** CREATE TOP ROW *************************************/
                /***************************************************************************/

                // declare dialog///
                JDialog setupDial = new JDialog(this,
                        "Student Advisor Fast Loader Setup  " + getVersion(),
                        true);
                setupDial.getContentPane().setLayout(new BorderLayout());
                setupDial.setSize(490, 370);
                setupDial.setLocation(280, 150);

                JPanel setupPanel = new JPanel(new BorderLayout());
                setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);

                JPanel setuptopPanel = new JPanel(new BorderLayout());

                JPanel setupmidPanel = new JPanel(new BorderLayout());

                JPanel setupbotPanel = new JPanel(new FlowLayout(
                        FlowLayout.CENTER));

                JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                JPanel stucritPanel = new JPanel(
                        new FlowLayout(FlowLayout.LEFT));

                JPanel stuethgendPanel = new JPanel(new BorderLayout());

                JPanel stucritPanel2 = new JPanel(new GridLayout(2, 2));
                JPanel stucritPanel3 = new JPanel(new GridLayout(1, 4));
                JPanel employeePanel = new JPanel(new GridLayout(2, 2));
                JPanel selbuttonPanel = new JPanel(
                        new FlowLayout(FlowLayout.CENTER));

                setupDial.setBackground(panelbg);
                setuptopPanel.setBackground(panelbg);
                setupmidPanel.setBackground(panelbg);
                setupbotPanel.setBackground(panelbg);

                yrdistPanel.setBackground(panelbg);
                stucritPanel.setBackground(panelbg);

                stuethgendPanel.setBackground(panelbg);

                stucritPanel2.setBackground(panelbg);
                stucritPanel3.setBackground(panelbg);
                employeePanel.setBackground(panelbg);
                selbuttonPanel.setBackground(panelbg);

                yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

                stucritPanel.setBorder(new TitledBorder(
                        null, "Student Criteria",
                        TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.DEFAULT_POSITION, new java.awt.Font(
                                "Times", java.awt.Font.BOLD, 12), ltBlueC));

                stuethgendPanel
                        .setBorder(new BevelBorder(BevelBorder.LOWERED));
                stucritPanel2.setBorder(new TitledBorder(
                        null,
                        "Student Ethnic Range",
                        TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.DEFAULT_POSITION, new java.awt.Font(
                                "Times", java.awt.Font.BOLD, 12), ltBlueC));
                stucritPanel3.setBorder(new TitledBorder(
                        null,
                        "Student Gender Range",
                        TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.DEFAULT_POSITION, new java.awt.Font(
                                "Times", java.awt.Font.BOLD, 12), ltBlueC));
                employeePanel.setBorder(new TitledBorder(
                        null,
                        "Select Employee Information",
                        TitledBorder.DEFAULT_JUSTIFICATION,
                        TitledBorder.DEFAULT_POSITION, new java.awt.Font(
                                "Times", java.awt.Font.BOLD, 12), ltBlueC));
                setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

                JLabel yearLabel = new JLabel("Year:");
                yearLabel.setForeground(ltBlueC);

                // District list comes from sponsor records for the current year.
                JComboBox distCombo = new JComboBox(
                        getDists(setupDial.getContentPane()));

                Vector schoolsV = new Vector(1, 1);
                // unless the original school is 700, only that school is
                // offered to choose

                schoolsV = getSchools(schoolYearS, schoolDistrictS,
                        setupDial.getContentPane());

                JComboBox schoolCombo = new JComboBox(schoolsV);
                schoolsV = null;
                JComboBox yrCombo = new JComboBox();

                try {
                    // Years come from the setup values; first() checks for rows and beforeFirst()
                    // rewinds so the loop adds every year.
                    PamsData pd = SetupValue.getYears(new PCLDataLink(
                            Master.getConnection()));
                    if (pd.first()) {
                        pd.beforeFirst();

                        while (pd.next()) {
                            yrCombo.addItem(pd.getString(0));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The reload listener is attached before the year is selected below, so that
                // selection can already reach it; a second year listener is added later in this
                // method.
                yrCombo.addActionListener(new StAdvisorFastLoaderYearReloadListener(this, distCombo,
                        yrCombo, schoolCombo));
                yrCombo.setToolTipText("Select year to process");
                yrCombo.setEditable(true);
                yrCombo.setPreferredSize(new Dimension(60, 25));
                try {
                    // The combo is editable, so the current year is shown even when it is not
                    // among the listed entries.
                    yrCombo.setSelectedItem(schoolYearS);
                } catch (Exception setyrcombo) {
                    setyrcombo.printStackTrace();
                    System.out.println("exception setyrcombo is:  "
                            + setyrcombo.toString());
                }

                JLabel distLabel = new JLabel("Dist:");
                distLabel.setForeground(ltBlueC);

                // District reload listener gets the school, year and district combos.
                distCombo.addActionListener(new StAdvisorFastLoaderDistrictReloadListener(this,
                        schoolCombo, yrCombo, distCombo));
                distCombo.setToolTipText("Select district to process");
                distCombo.setEditable(true);
                distCombo.setPreferredSize(new Dimension(50, 25));
                try {
                    distCombo.setSelectedItem(schoolDistrictS);
                } catch (Exception setdistcombo) {
                    setdistcombo.printStackTrace();
                    System.out.println("exception setdistcombo is:  "
                            + setdistcombo.toString());
                }

                JLabel schoolLabel = new JLabel("School:");
                schoolLabel.setForeground(ltBlueC);

                schoolCombo.setToolTipText("Select school to process");
                schoolCombo.setEditable(true);
                schoolCombo.setPreferredSize(new Dimension(60, 25));
                try {
                    // Preselects the current school in the list built by getSchools.
                    schoolCombo.setSelectedItem(schoolNumberS);
                } catch (Exception setyrcombo) {
                    setyrcombo.printStackTrace();
                    System.out.println("exception setyrcombo is:  "
                            + setyrcombo.toString());
                }

                /***************************************************************************/
                /***********************************************************************/
                /* get the current grade options */
                Vector gradesV = new Vector(1, 1);

                // "-1" and "99" bound the list so that the default range from "-1" to "99" covers
                // every grade; readdatabases compares these as integers against
                // to_number(stgrade,'00').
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

                // New combos replace the fields each time the dialog opens; the grade listeners
                // added later attach to these new instances.
                stugdFromCB = null;

                stugdToCB = null;

                stugdFromCB = new JComboBox(gradesV);
                stugdToCB = new JComboBox(gradesV);

                stugdFromCB.setMaximumRowCount(gradesV.size());
                stugdToCB.setMaximumRowCount(gradesV.size());
                gradesV = null;
                /***************************************************************************/
                /********************** BEGIN 'SELECT BY' OPTIONS ************************/
                /***************************************************************************/
                try {
                    // Restores the previous grade choice, or the first grade when none is stored.
                    if (!stugdFromS.equals("")) {
                        stugdFromCB.setSelectedItem(stugdFromS);
                    } else {
                        stugdFromCB.setSelectedIndex(0);
                    }
                } catch (Exception setgdfrom) {
                    setgdfrom.printStackTrace();
                    System.out.println("exception setgdfrom is:  "
                            + setgdfrom.toString());
                }

                try {
                    if (!stugdToS.equals("")) {
                        stugdToCB.setSelectedItem(stugdToS);
                    } else {
                        stugdToCB.setSelectedIndex(0);
                    }
                } catch (Exception setgdto) {
                    setgdto.printStackTrace();
                    System.out.println("exception setgdto is:  "
                            + setgdto.toString());
                }

                stugdFromCB.setPreferredSize(new Dimension(40, 22));
                stugdFromCB.setSize(new Dimension(50, 22));
                stugdFromCB.setEditable(true);
                stugdFromCB.setToolTipText("Select starting student grade");

                stugdToCB.setPreferredSize(new Dimension(40, 22));
                stugdToCB.setEditable(true);
                stugdToCB.setToolTipText("Select ending student grade");

                JLabel stugdfL = new JLabel(" Gd From:");
                stugdfL.setForeground(ltBlueC);

                JLabel stugdtL = new JLabel(" Gd To:");
                stugdtL.setForeground(ltBlueC);

                // ethnicity
                JLabel ethnicFromLabel = new JLabel(" Ethnic From");
                ethnicFromLabel.setForeground(ltBlueC);

                JComboBox ethnicFromCombo = new JComboBox(stuethV);
                ethnicFromCombo.setToolTipText("Select starting ethnicity");
                ethnicFromCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
                ethnicFromCombo.setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 12));
                try {
                    // An empty stored lower bound selects the first entry; with the built-in list
                    // that is the blank entry.
                    if (userethFromS.equals("") == true) {
                        ethnicFromCombo.setSelectedIndex(0); // index position
                    } else {
                        ethnicFromCombo.setSelectedItem(userethFromS);
                    }
                } catch (Exception setethnicFCBEx) {
                    setethnicFCBEx.printStackTrace();
                    System.out.println("exception setethnicFCBEx is:  "
                            + setethnicFCBEx);
                    System.out.println("unable to select default FROM ethnic from code");
                }

                JLabel ethnicToLabel = new JLabel(" Ethnic To");
                ethnicToLabel.setForeground(ltBlueC);
                JComboBox ethnicToCombo = new JComboBox(stuethV);
                ethnicToCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
                ethnicToCombo.setToolTipText("Select ending ethnicity");
                ethnicToCombo
                        .setFont(new java.awt.Font("Courier New", java.awt.Font.BOLD, 12));
                try {
                    // An empty stored upper bound selects the last entry, so the range reaches the
                    // highest code.
                    if (userethToS.equals("") == true) {
                        // index position
                        ethnicToCombo.setSelectedIndex(ethnicToCombo
                                .getItemCount() - 1);
                    } else {
                        ethnicToCombo.setSelectedItem(userethToS);
                    }
                } catch (Exception setethnicTCBEx) {
                    setethnicTCBEx.printStackTrace();
                    System.out.println("exception setethnicTCBEx is:  "
                            + setethnicTCBEx);
                    System.out.println("unable to select default TO ethnic from code");
                }

                // gender

                Vector genderV = new Vector(1, 1);

                // With From at index 0 ("F Female") and To at index 1 ("M Male"), the values
                // differ and readdatabases applies no gender filter.
                genderV.addElement("F Female");
                genderV.addElement("M Male");

                JLabel gendLabel = new JLabel(" Gender From:");
                gendLabel.setForeground(ltBlueC);
                JComboBox gendFromCombo = new JComboBox(genderV);
                gendFromCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
                gendFromCombo.setToolTipText("Select starting gender code");

                try {
                    // An empty stored value falls back to the first entry, and the field is
                    // updated to match the visible choice.
                    if (userGenderFromS.equals("") == true) {
                        // index position
                        gendFromCombo.setSelectedIndex(0);
                        userGenderFromS = "F Female";
                    } else {

                        try { // start try to set the selection
                            gendFromCombo.setSelectedItem(userGenderFromS);
                        } catch (Exception setgendfcomboex2) {
                            setgendfcomboex2.printStackTrace();
                            gendFromCombo.setSelectedIndex(0); // index
                            // position
                            userGenderFromS = "F Female";
                        } // end try to set the selection

                    }
                } catch (Exception setgendFCBEx) {
                    setgendFCBEx.printStackTrace();
                    System.out.println("exception setgendFCBEx is:  "
                            + setgendFCBEx);
                    System.out.println("unable to select default FROM gender code");
                }

                JLabel gendToLabel = new JLabel(" Gender To:");
                gendToLabel.setForeground(ltBlueC);

                JComboBox gendToCombo = new JComboBox(genderV);
                gendToCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
                gendToCombo.setToolTipText("Select ending gender code");
                genderV = null;

                try {
                    // An empty stored upper gender falls back to index 1, "M Male".
                    if (userGenderToS.equals("") == true) {
                        // index position
                        gendToCombo.setSelectedIndex(1);
                        userGenderToS = "M Male";
                    } else {
                        try {
                            gendToCombo.setSelectedItem(userGenderToS);
                        } catch (Exception setgendtcomboex2) {
                            setgendtcomboex2.printStackTrace();
                            gendToCombo.setSelectedIndex(1); // index
                            // position
                            userGenderToS = "M Male";
                        }
                    }
                } catch (Exception setgendTCBEx) {
                    setgendTCBEx.printStackTrace();
                    System.out
                            .println("exception setgendTCBEx is:  "
                                    + setgendTCBEx);
                    System.out.println("unable to select default TO gender code");
                }

                try {
                    // The Active Only button is rebuilt with the stored state, and the field now
                    // points at the button in this dialog, which is the one the queries read.
                    activeCB = null;
                } catch (Exception removoldact) {
                } // end try/catch
                activeCB = new JRadioButton("Active Only", activeOnlyB);
                activeCB.setForeground(ltBlueC);
                activeCB.setBackground(panelbg);
                activeCB.setToolTipText("Click to place checkmark in box to "
                        + "process active students only");
                JLabel asOfLabelL = new JLabel(" As Of:");
                asOfLabelL.setForeground(ltBlueC);

                // The as-of field is rebuilt too; red marks it as active, white as disabled.
                asOfDateT = null;
                asOfDateT = new JTextField();

                asOfDateT.setPreferredSize(new Dimension(70, 22));
                asOfDateT.setToolTipText("Select an active 'as of' date for active students");
                asOfDateT.setBackground(Color.red);

                // The as-of date only applies to active-only selection, so the field is disabled
                // when Active Only is off.
                if (activeOnlyB == false) {
                    asOfDateT.setEnabled(false);
                    asOfDateT.setBackground(Color.white);
                } else {
                    asOfDateT.setEnabled(true);
                    asOfDateT.setBackground(Color.red);
                }

                // find today's date here
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                sdf.setTimeZone(TimeZone.getDefault());
                String currDateS = sdf.format(cal.getTime());
                currDateS = currDateS.trim();

                // set text to current date
                try {
                    // An empty stored date shows today's date; otherwise the previously chosen
                    // date is kept.
                    if (userAsOfDateS.equals("")) {
                        asOfDateT.setText(currDateS);
                    } else {
                        asOfDateT.setText(userAsOfDateS);
                    }
                } catch (Exception setasof) {
                    setasof.printStackTrace();
                    System.out.println("exception setasof is:  "
                            + setasof.getMessage());
                    System.out.println("unable to set as of date text field with today's date");
                } // end try/catch set as of date

                // The as-of field's mouse listener receives this frame and the setup dialog.
                asOfDateT.addMouseListener(new StAdvisorFastLoaderAsOfDateMouseListener(this,
                        setupDial));

                String mcurrdateS = currDateS;
                if (mcurrdateS == null) {
                    mcurrdateS = "";
                }
                mcurrdateS = mcurrdateS.trim();
                String myrS = "";

                // For a ten-character MM/dd/yyyy string, substring(6) takes the four-digit year.
                try {
                    if (mcurrdateS.length() == 10) {
                        myrS = mcurrdateS.substring(6, mcurrdateS.length());
                    }
                } catch (Exception getcuryrerr) {
                    getcuryrerr.printStackTrace();

                    System.out.println("exception getcuryrerr is:  "
                            + getcuryrerr);
                }

                if (myrS == null) {
                    myrS = "";
                }
                myrS = myrS.trim();

                // add all the panels to the container
                setupPanel.add(setuptopPanel, BorderLayout.NORTH);
                setupPanel.add(setupmidPanel, BorderLayout.CENTER);
                setupPanel.add(setupbotPanel, BorderLayout.SOUTH);

                setuptopPanel.add(yrdistPanel, BorderLayout.NORTH);
                setuptopPanel.add(stucritPanel, BorderLayout.CENTER);
                setuptopPanel.add(stuethgendPanel, BorderLayout.SOUTH);

                stuethgendPanel.add(stucritPanel2, BorderLayout.NORTH);
                stuethgendPanel.add(stucritPanel3, BorderLayout.SOUTH);

                yrdistPanel.add(yearLabel);
                yrdistPanel.add(yrCombo);
                yrdistPanel.add(distLabel);
                yrdistPanel.add(distCombo);
                yrdistPanel.add(schoolLabel);
                yrdistPanel.add(schoolCombo);

                // add the student criteria
                stucritPanel.add(stugdfL);
                stucritPanel.add(stugdFromCB);
                stucritPanel.add(stugdtL);
                stucritPanel.add(stugdToCB);
                stucritPanel.add(activeCB);
                stucritPanel.add(new JLabel(""));

                stucritPanel.add(asOfLabelL);
                stucritPanel.add(asOfDateT);

                // add ethnicity panel, which is ethnic from and ethnic to
                stucritPanel2.add(ethnicFromLabel);
                stucritPanel2.add(ethnicFromCombo);
                stucritPanel2.add(ethnicToLabel);
                stucritPanel2.add(ethnicToCombo);

                // add gender panel, which is gender from and gender to
                stucritPanel3.add(gendLabel);
                stucritPanel3.add(gendFromCombo);
                stucritPanel3.add(gendToLabel);
                stucritPanel3.add(gendToCombo);

                /***************************************************************************/
                /******************** BEGIN 'INCLUDE' OPTIONS ******************************/
                /***************************************************************************/
                // the middle panel selects where the employee information
                // is read from

                // HR = Human Resources
                // JSTAFF = Employee
                // CO = Central Office
                // LOCAL = Local School
                setupmidPanel.add(employeePanel, BorderLayout.CENTER);
                // Two pairs of radio buttons in a 2 by 2 grid: data source on the first row,
                // location on the second.
                employeePanel.add(useperRB);
                employeePanel.add(useempRB);
                employeePanel.add(coipRB);
                employeePanel.add(localRB);

                // Restores the saved source and location into the buttons before they are shown.
                if (usehrBool == true) {
                    useperRB.setSelected(true);
                    useempRB.setSelected(false);
                } else {
                    useperRB.setSelected(false);
                    useempRB.setSelected(true);
                }

                if (stafflocationCOBool == true) {
                    coipRB.setSelected(true);
                    localRB.setSelected(false);
                } else {
                    coipRB.setSelected(false);
                    localRB.setSelected(true);
                }

                useempRB.setForeground(Color.white);
                useempRB.setBackground(panelbg);
                useperRB.setForeground(Color.white);
                useperRB.setBackground(panelbg);
                coipRB.setForeground(Color.white);
                coipRB.setBackground(panelbg);
                localRB.setForeground(Color.white);
                localRB.setBackground(panelbg);

                // use Human Resources instead
                useperRB.addActionListener(new StAdvisorFastLoaderUsePerListener(this));

                // use Employee instead
                useempRB.addActionListener(new StAdvisorFastLoaderUseEmpListener(this));

                // Central Office has files
                coipRB.addActionListener(new StAdvisorFastLoaderCoipListener(this));

                // Local School has files
                localRB.addActionListener(new StAdvisorFastLoaderLocalListener(this));

                String usehrtipS = "<html><body>Human Resources<br><br> "
                        + "Select if the you need to use the<br>"
                        + "Human Resources system for employee<br>"
                        + "records.  Contact your central office<br>"
                        + "if you are not sure if you should use<br>"
                        + "the Human Resources system, or the<br>"
                        + "Employee system.<br></body></html>";

                String useemptipS = "<html><body>Employee (JStaff)<br><br> "
                        + "Select if the you need to use the<br>"
                        + "employee system (JSTAFF) for employee<br>"
                        + "records.  Contact your central office<br>"
                        + "if you are not sure if you should use<br>"
                        + "the Human Resources system, or the<br>"
                        + "Employee system.<br></body></html>";

                String cotipS = "<html><body>Central Office<br><br> "
                        + "If your employee records are stored at<br>"
                        + "your district`s central office, select<br>"
                        + "this option.  Contact your central office<br>"
                        + "if you are not sure where the records are<br>"
                        + "located.<br></body></html>";

                String loctipS = "<html><body>Local<br><br> "
                        + "If your employee records are stored<br>"
                        + "locally, select this option.  Contact<br>"
                        + "your central office if you are not sure<br>"
                        + "where the records are located.<br></body></html>";

                useperRB.setToolTipText(usehrtipS);
                useempRB.setToolTipText(useemptipS);
                coipRB.setToolTipText(cotipS);
                localRB.setToolTipText(loctipS);

                // Grouping makes each pair exclusive, so exactly one source and one location stay
                // selected.
                empfileBG.add(useempRB);
                empfileBG.add(useperRB);
                ipbuttonG.add(coipRB);
                ipbuttonG.add(localRB);

                /***************************************************************************/
                /******************* END OF 'INCLUDE' OPTIONS ******************************/
                /***************************************************************************/

                /***************************************************************************/
                /**************** BEGIN ACTION BUTTONS FOR SETUP ***************************/
                /***************************************************************************/
                UIButton okButton = new UIButton("Ok",
                        "Save settings and close");
                UIButton cancelButton = new UIButton("Cancel",
                        "Cancel settings");

                okButton.setBackground(panelbg);
                cancelButton.setBackground(panelbg);

                setupbotPanel.add(okButton);
                setupbotPanel.add(cancelButton);
                /***************************************************************************/
                /**************** END OF ACTION BUTTONS FOR SETUP **************************/
                /***************************************************************************/

                /***************************************************************************/
                /************************* ADD ALL LISTENERS *******************************/
                /***************************************************************************/
                yrCombo.addActionListener(new StAdvisorFastLoaderYearListener(this,
                        yrCombo, setupDial, distCombo));
                distCombo.addActionListener(new StAdvisorFastLoaderDistrictListener(this,
                        distCombo, setupDial, yrCombo));
                schoolCombo.addActionListener(new StAdvisorFastLoaderSchoolListener(this,
                        schoolCombo, setupDial));
                // The grade listeners get only this frame; they act on the current grade combo
                // fields.
                stugdFromCB.addActionListener(new StAdvisorFastLoaderGradeFromListener(this));
                stugdToCB.addActionListener(new StAdvisorFastLoaderGradeToListener(this));
                // Each ethnic listener receives both ethnic combos, so either one can see the
                // whole range.
                ethnicFromCombo.addActionListener(new StAdvisorFastLoaderEthnicFromListener(this,
                        ethnicFromCombo, ethnicToCombo));
                ethnicToCombo.addActionListener(new StAdvisorFastLoaderEthnicToListener(this,
                        ethnicFromCombo, ethnicToCombo));
                activeCB.addActionListener(new StAdvisorFastLoaderActiveListener(this));

                // The Ok listener receives the year, district, school, ethnic and gender combos
                // plus the dialog.
                okButton.addActionListener(new StAdvisorFastLoaderOkListener(this, yrCombo,
                        distCombo, schoolCombo, ethnicFromCombo,
                        ethnicToCombo, gendFromCombo, gendToCombo, setupDial));

                cancelButton.addActionListener(new StAdvisorFastLoaderCancelListener(this,
                        setupDial));
                /***************************************************************/
                /***************** END OF ALL LISTENERS ************************/
                /***************************************************************/

                setupDial.setVisible(true);

            } // end try to do all
            catch (Exception getSetupAllEx) {
                getSetupAllEx.printStackTrace();
                System.out.println("in 'getSetup()', exception getSetupAllEx is:  "
                        + getSetupAllEx);
                System.out.println("unable to show the setup screen");
                myDialog = new showDialog(thisPane,
                        "Unable to show the setup dialog", true);
            } // end catch
        } // end getSetup
    } // end method 'getSetup'

    /******************************************************************************************/
    /*********************************** END SETUP ********************************************/
    /******************************************************************************************/

    /******************************************************************************************/
    /************************* create STU Data Vector *****************************************/
    /******************************************************************************************/
    // read the student records
    // into vector of vectors

    Vector createstuvector() {

        // An empty vector is returned when there are no student rows, and callers then show a
        // blank table.
        Vector returnV = new Vector(1, 1);

        try {

            if (stu0001RS == null) {
                return returnV;
            }
            // first() both rewinds after an earlier pass and tests for rows; the do-while handles
            // the first row before calling next().
            if (stu0001RS.first() == false) {
                return returnV;
            }
            do {

                String lnameS = ""; // lastname
                String fnameS = ""; // firstname
                String mnameS = ""; // middlename
                String gdS = ""; // student grade
                String advisorS = ""; // advisor
                String sidnoS = ""; // sidno
                String genderS = ""; // gender
                String ethnicS = ""; // ethnic
                String stteamS = ""; // team

                // get each record
                lnameS = stu0001RS.getString("stlname");
                fnameS = stu0001RS.getString("stfname");
                mnameS = stu0001RS.getString("stmidname");
                gdS = stu0001RS.getString("stgrade");
                advisorS = stu0001RS.getString("stadvisor");
                stteamS = stu0001RS.getString("stteam");
                sidnoS = stu0001RS.getString("stsidno");
                genderS = stu0001RS.getString("stgender");
                ethnicS = stu0001RS.getString("stethnic");

                if (stteamS == null)
                    stteamS = "";
                stteamS = stteamS.trim();

                if (lnameS == null)
                    lnameS = "";
                lnameS = lnameS.trim();
                if (fnameS == null)
                    fnameS = "";
                fnameS = fnameS.trim();

                if (mnameS == null)
                    mnameS = "";
                mnameS = mnameS.trim();

                if (gdS == null)
                    gdS = "";
                gdS = gdS.trim();

                if (advisorS == null)
                    advisorS = "";
                advisorS = advisorS.trim();

                if (sidnoS == null)
                    sidnoS = "";
                sidnoS = sidnoS.trim();

                if (genderS == null)
                    genderS = "";
                genderS = genderS.trim();

                if (ethnicS == null)
                    ethnicS = "";
                ethnicS = ethnicS.trim();

                // The raw code is replaced by the first stuethV entry that starts with it, for
                // example "2" becomes "2 Hispanic" with the built-in list; with no match the raw
                // code stays, and an empty code becomes "UNKNOWN".
                if (ethnicS.equals("") == false) {

                    if (stuethV != null && stuethV.size() > 0) {

                        for (int eI = 0; eI < stuethV.size(); eI++) {

                            String eS = stuethV.elementAt(eI).toString();
                            if (eS == null)
                                eS = "";
                            eS = eS.trim();

                            if (eS.startsWith(ethnicS) == true) {

                                ethnicS = eS;
                                if (ethnicS == null)
                                    ethnicS = "";
                                ethnicS = ethnicS.trim();
                                break;
                            }
                        }
                    }
                } else {
                    ethnicS = "UNKNOWN";
                }

                Vector colsV = new Vector(1, 1);
                // Each row is built in header order, so moving a header in stuheadersV moves its
                // data too; SEL starts unchecked and SCH is the selected school rather than the
                // stschool column.
                for (int nhI = 0; nhI < stuheadersV.size(); nhI++) {

                    // get header
                    String hS = stuheadersV.elementAt(nhI).toString();
                    if (hS == null)
                        hS = "";
                    hS = hS.trim();

                    // get element
                    if (hS.equals("SEL") == true) {
                        colsV.addElement(new Boolean(false));
                    } else if (hS.equals("STUDENT") == true) {
                        // Name shown as "Last, First Middle"; a missing middle name leaves a
                        // trailing space that later trims do not remove from this cell.
                        colsV.addElement(lnameS + ", " + fnameS + " "
                                + mnameS);
                    } else if (hS.equals("SIDNO") == true) {
                        colsV.addElement(sidnoS);
                    } else if (hS.equals("GD") == true) {
                        colsV.addElement(gdS);
                    } else if (hS.equals("E") == true) {
                        colsV.addElement(ethnicS);
                    } else if (hS.equals("G") == true) {
                        colsV.addElement(genderS);
                    } else if (hS.equals("ADVISOR") == true) {
                        colsV.addElement(advisorS);
                    } else if (hS.equals("SCH") == true) {
                        colsV.addElement(schoolNumberS);
                    } else if (hS.equals("TEAM") == true) {
                        colsV.addElement(stteamS);
                    }
                } // end for each header

                // add to vector
                returnV.addElement(colsV);
                colsV = null;

            } // end do for each record
            while (stu0001RS.next()); // end do for each record
        } // end try
        catch (Exception crstuverr) {
            // Errors are only printed, and the rows built before the failure are still returned.
            System.out.println("in method 'createstuvector', exception crstuverr is:  "
                    + crstuverr);
        } // end catch

        return returnV;

    } // end createstuvector

    /******************************************************************************************/
    /*********************** END OF create STU Data Vector **********************************/
    /******************************************************************************************/

    /******************************************************************************************/
    /************************* create TEA Data Vector **********************************/
    /******************************************************************************************/
    // read the teacher records
    // into vector of vectors

    Vector createteavector() {

        // Starts empty; each early return below leaves the teacher table blank.
        Vector returnV = new Vector(1, 1);

        try {

            // reset the var
            stuadvisorRS = null;
            // Rows are only built when there are both schedule teachers and rows in the chosen
            // employee source.
            if (resourceRS == null)
                return returnV;
            if (resourceRS.first() == false)
                return returnV;

            // make sure the selected employee records exist

            if (useperRB.isSelected() == true) {
                if (personalinfoRS == null)
                    return returnV;
                if (personalinfoRS.first() == false)
                    return returnV;
            } // if use "per" table
            else { // else use the employee sub table
                if (empsubRS == null)
                    return returnV;
                if (empsubRS.first() == false)
                    return returnV;
            } // else use the employee sub table

            // the advisor counts are only read for the first teacher
            boolean readadvisorBool = true;

            do {

                String nameS = ""; // teacher name
                String idS = ""; // staff id
                String ethnicS = ""; // ethnic
                String genderS = ""; // gender
                String loadS = ""; // num. of students assigned to
                // advisor teacher

                // get each record
                nameS = resourceRS.getString("reteacher"); // teachername
                idS = resourceRS.getString("restaffnum"); // staffid

                if (nameS == null)
                    nameS = "";
                nameS = nameS.trim();
                if (idS == null)
                    idS = "";
                idS = idS.trim();

                // Ethnic, gender and load are looked up only when both name and staff id are
                // present; a teacher with a name but no id still gets a row, with empty E, G and
                // LD.
                if (nameS.equals("") == false && idS.equals("") == false) {

                    // begin find ethnic and gender in the selected file
                    if (useperRB.isSelected() == true) {

                        // start the personal info
                        if (personalinfoRS != null
                                && personalinfoRS.first() == true) {

                            // A linear scan from the first row for every teacher, so the work
                            // grows with teachers times HR rows.
                            do { // start do for process

                                // find the personalinfo record with
                                // matching id
                                String pidS = personalinfoRS
                                        .getString("pesid");
                                if (pidS == null)
                                    pidS = "";
                                pidS = pidS.trim();

                                // Teachers are matched to HR records by trimmed staff id against
                                // pesid.
                                if (pidS.equals(idS) == true) {
                                    // get first race value that is there
                                    String pinfoethS = "";
                                    pinfoethS = personalinfoRS
                                            .getString("perace1");
                                    if (pinfoethS == null)
                                        pinfoethS = "";
                                    pinfoethS = pinfoethS.trim();

                                    if (pinfoethS.equals("")) { // if
                                        // empty
                                        pinfoethS = personalinfoRS
                                                .getString("perace2");
                                        if (pinfoethS == null)
                                            pinfoethS = "";
                                        pinfoethS = pinfoethS.trim();
                                    }

                                    if (pinfoethS.equals("")) {
                                        pinfoethS = personalinfoRS
                                                .getString("perace3");
                                        if (pinfoethS == null)
                                            pinfoethS = "";
                                        pinfoethS = pinfoethS.trim();
                                    }

                                    if (pinfoethS.equals("")) {
                                        pinfoethS = personalinfoRS
                                                .getString("perace4");
                                        if (pinfoethS == null)
                                            pinfoethS = "";
                                        pinfoethS = pinfoethS.trim();
                                    }

                                    if (pinfoethS.equals("")) {
                                        pinfoethS = personalinfoRS
                                                .getString("perace5");
                                        if (pinfoethS == null)
                                            pinfoethS = "";
                                        pinfoethS = pinfoethS.trim();
                                    }

                                    if (pinfoethS.equals("") == false) {

                                        // Unlike the student lookup there is no break, so the last
                                        // pinfoethV entry starting with the code is kept.
                                        if (pinfoethV != null
                                                && pinfoethV.size() > 0) {

                                            for (int eI = 0; eI < pinfoethV
                                                    .size(); eI++) {

                                                String eS = pinfoethV
                                                        .elementAt(eI)
                                                        .toString();
                                                if (eS == null)
                                                    eS = "";
                                                eS = eS.trim();
                                                if (eS.startsWith(pinfoethS)) {
                                                    ethnicS = eS;
                                                    if (ethnicS == null)
                                                        ethnicS = "";
                                                    ethnicS = ethnicS
                                                            .trim();
                                                }
                                            }
                                        }
                                    } else { // else if empty ethnic
                                        // from personal info
                                        ethnicS = "UNKNOWN";
                                    }

                                    // get the gender
                                    genderS = personalinfoRS
                                            .getString("pesex");
                                    // Leaves the scan at the match; the next teacher's first()
                                    // call rewinds.
                                    break; // get out of do
                                }
                            } // end do for process
                            while (personalinfoRS.next() == true);
                        } // end if has first record
                    } // end if req per table
                    else { // else req employee subtable

                        if (empsubRS != null && empsubRS.first() == true) {

                            do { // start do for process
                                // find the empsub record with
                                // matching id
                                String pidS = empsubRS
                                        .getString("esstaffid");
                                if (pidS == null)
                                    pidS = "";
                                pidS = pidS.trim();

                                // Employee sub-table records are matched by trimmed esstaffid,
                                // with ethnicity from esethnic and gender from essex.
                                if (pidS.equals(idS)) {
                                    // get the ethnic
                                    String einfoethS = "";
                                    einfoethS = empsubRS
                                            .getString("esethnic");
                                    if (einfoethS == null)
                                        einfoethS = "";
                                    einfoethS = einfoethS.trim();

                                    if (einfoethS.equals("") == false) {
                                        if (empsubethV != null
                                                && empsubethV.size() > 0) {

                                            for (int eI = 0; eI < empsubethV
                                                    .size(); eI++) {
                                                String eS = empsubethV
                                                        .elementAt(eI)
                                                        .toString();
                                                if (eS == null)
                                                    eS = "";
                                                eS = eS.trim();

                                                // The last empsubethV entry that starts with the
                                                // code is kept, for example "3" becomes "3 Black
                                                // (Non-Hispanic Origin)" with the built-in list.
                                                if (eS.startsWith(einfoethS)) {
                                                    ethnicS = eS;
                                                    if (ethnicS == null)
                                                        ethnicS = "";
                                                    ethnicS = ethnicS
                                                            .trim();
                                                }
                                            }
                                        }
                                    } else { // empty ethnic from
                                        // empsub table

                                        ethnicS = "UNKNOWN";
                                    }
                                    // get the gender
                                    genderS = empsubRS.getString("essex");
                                    break; // get out of do
                                }

                            } // end do for process
                            while (empsubRS.next() == true);
                        } // end if has first record
                    } // end else req employee sub table

                    if (ethnicS == null)
                        ethnicS = "";
                    ethnicS = ethnicS.trim();

                    if (genderS == null)
                        genderS = "";
                    genderS = genderS.trim();
                    // end find ethnic and gender in the selected file

                    int loadI = readloadcount(nameS, readadvisorBool);

                    // should not have to read advisor count more than
                    // once
                    readadvisorBool = false;

                    // Concatenating the int gives its digits, so a count of 0 becomes "0"; the
                    // empty check is a fallback.
                    loadS = "";
                    loadS = loadS + loadI;
                    if (loadS == null)
                        loadS = "";
                    loadS = loadS.trim();
                    if (loadS.equals(""))
                        loadS = "0";

                } // end if has name and id

                // Teachers without a name are skipped entirely, even if they have an id.
                if (nameS.equals("") == false) {

                    Vector colsV = new Vector(1, 1);
                    for (int nhI = 0; nhI < teaheadersV.size(); nhI++) {

                        // get header
                        String hS = teaheadersV.elementAt(nhI).toString();
                        if (hS == null)
                            hS = "";
                        hS = hS.trim();

                        // get element
                        if (hS.equals("TEACHER") == true) {
                            colsV.addElement(nameS);
                        } else if (hS.equals("ID") == true) {
                            colsV.addElement(idS);
                        } else if (hS.equals("E") == true) {
                            colsV.addElement(ethnicS);
                        } else if (hS.equals("G") == true) {
                            colsV.addElement(genderS);
                        } else if (hS.equals("SCH") == true) {
                            colsV.addElement(schoolNumberS);
                        }

                        else if (hS.equals("LD") == true) {
                            colsV.addElement(loadS);
                        }

                    } // end for each header

                    // add to vector
                    // only put in teachers that are not empty
                    returnV.addElement(colsV);
                    colsV = null;
                }
            } // end do for each record
            while (resourceRS.next()); // end do for each record
        } // end try
        catch (Exception crstuverr) {
            // Errors are only printed, and the teacher rows built so far are returned.
            System.out.println("in method 'createteavector', exception crstuverr is:  "
                    + crstuverr);
        } // end catch

        return returnV;

    } // end createteavector

    // start method to read the advisor teacher counts

    int readloadcount(String advisorteaS, boolean readStusBool) {

        inReadLoadCount: {

            if (advisorteaS == null)
                advisorteaS = "";
            advisorteaS = advisorteaS.trim();

            // set up a var
            PreparedStatement rPS = null;

            // only read if needed
            if (readStusBool == true) {

                // reset the load RS
                stuadvisorRS = null;

                // read if have to have the as of date
                String asofdateS = "";

                boolean useasofBool = false;

                try {// try start get as of info
                    // The as-of filter applies only when Active Only is both selected and enabled.
                    if (activeCB.isSelected() == true
                            && activeCB.isEnabled() == true) {
                        asofdateS = asOfDateT.getText();
                        useasofBool = true;
                    }
                } // try end get as of info
                catch (Exception getasofinfocnt) {
                    System.out.println("in method 'readdatabases', exception 'getasofinfocnt' is:  "
                            + getasofinfocnt.toString());
                    getasofinfocnt.printStackTrace();
                } // catch end get as of info

                if (asofdateS == null)
                    asofdateS = "";
                asofdateS = asofdateS.trim();

                // check the as of date
                if (useasofBool) {
                    // An empty as-of date silently drops the filter here, while readdatabases
                    // treats the same case as an error.
                    if (asofdateS.equals("")) {
                        // no date found, so default to no date
                        // used
                        useasofBool = false;
                    }
                } // if use as of date and date is not empty

                // get the load/number assigned to advisor teacher
                String loadS = "select stsidno, stadvisor from stu0001 "
                        + "where styear = ? " + "and stdistrict = ? "
                        + "and stschool = ? ";

                // Active students are those with no stldate or an stldate after the as-of date,
                // parsed with the MM/DD/YYYY mask.
                if (useasofBool) {
                    loadS = loadS
                            + " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
                }// if use as of date only get
                // the active students

                try {// try create statement
                    rPS = dl.prepareStatement(loadS,false);

                    // set values
                    rPS.setString(1, schoolYearS);
                    rPS.setString(2, schoolDistrictS);
                    rPS.setString(3, schoolNumberS);

                    // The as-of date is the fourth bind value only when the filter clause was
                    // added.
                    if (useasofBool) {
                        rPS.setString(4, asofdateS);
                    }// if use as of date only get
                    // the active students

                    if (debugBool) {
                        System.out.println("query to get load count is:  "
                                + rPS.toString());
                    }

                    // read
                    stuadvisorRS = rPS.executeQuery();
                } // try end create statement
                catch (Exception readloadcnterr) {
                    System.out.println("in method 'readloadcount', exception readloadcnterr is:  "
                            + readloadcnterr.toString());
                    readloadcnterr.printStackTrace();
                } // catch end create statement

            } // if need to read for advisor students

            // get count for student in advisorteaS
            int cntrI = 0;
            try {
                // No result set or no rows gives 0.
                if (stuadvisorRS == null)
                    return 0;
                if (stuadvisorRS.first() == false)
                    return 0;

                do {
                    String steaS = stuadvisorRS.getString("stadvisor");
                    if (steaS == null)
                        steaS = "";
                    steaS = steaS.trim();
                    if (steaS.equals(advisorteaS) == true) {
                        cntrI++;
                    }

                } while (stuadvisorRS.next());

                return cntrI;
            } catch (Exception procloadrserr) {
                System.out.println("in method 'readloadcount', exception procloadrserr is:  "
                        + procloadrserr.toString());
                return 0;
            }

        } // end inReadLoadCount

    } // end method readloadcount

    // end method read the advisor teacher counts

    /******************************************************************************************/
    /*********************** END OF create TEA Data Vector **********************************/
    /******************************************************************************************/

    /******************************************************************************************/
    /*********************************** READ THE DATABASES ***********************************/
    /******************************************************************************************/

    boolean readdatabases(Container inPane) { // start read the databases

        try { // start try to read databases

            // A wait message is shown during the reads; each return path hides it before showing
            // its own message.
            DisplayMessage dm = new DisplayMessage(
                    "Selecting the information, please wait...");

            PreparedStatement genPS = null;
            String selS = "";

            // read if have to have the as of date
            String asofdateS = "";

            boolean useasofBool = false;

            // read stu0001 master file
            if (stu0001readBool == false || stu0001RS == null) {

                try { // start try to read stu0001
                    stu0001RS = null;

                    /**************************************************************************/
                    /********************** select statement for stu0001 table ****************/
                    /**************************************************************************/
                    selS = "select stschool,stsidno,stlname,stfname,stmidname,stgrade,stgender,stethnic,stadvisor,stteam from stu0001 "
                            + "where styear = ? "
                            + "and stdistrict = ? "
                            + "and stschool = ? "
                            + "and (stethnic >= ? and stethnic <= ?) "
                            + "and (to_number(stgrade,'00') >= ? and to_number(stgrade,'00')<= ?) ";

                    // check genders
                    if (userGenderFromS.equals(userGenderToS)) {
                        selS = selS + "and stgender = ? ";
                    }

                    try {// try start get as of info
                        // if active only is chosen, then as of
                        // date must be good
                        if (activeCB.isSelected() == true
                                && activeCB.isEnabled() == true) {
                            asofdateS = asOfDateT.getText();
                            useasofBool = true;
                        }
                    } // try end get as of info
                    catch (Exception getasofinfo) {
                        try {
                            dm.setVisible(false);
                            dm = null;
                        } catch (Exception closedm) {
                        }
                        System.out.println("in method 'readdatabases', exception 'getasofinfo' is:  "
                                + getasofinfo.toString());
                        getasofinfo.printStackTrace();
                        myDialog = new showDialog(
                                inPane,
                                "Problem accessing your 'as of date'.\n\nERROR:\n\n"
                                        + getasofinfo.toString(), true);
                        return false;
                    } // catch end get as of info

                    if (asofdateS == null)
                        asofdateS = "";
                    asofdateS = asofdateS.trim();

                    // check the as of date
                    if (useasofBool) {
                        // Active Only with an empty as-of date stops the read with a message, and
                        // nothing is queried.
                        if (asofdateS.equals("")) {

                            try {
                                dm.setVisible(false);
                                dm = null;
                            } catch (Exception closedm) {
                            }
                            myDialog = new showDialog(
                                    inPane,
                                    "Active only students was selected,\n"
                                            + "but unable to create the 'as of date'\n"
                                            + "to use.\n", true);
                            return false;
                        }
                    } // if use as of date and date is not empty
                    if (useasofBool) {
                        selS = selS
                                + " and (stldate is null or "
                                + "stldate > to_date(?,'MM/DD/YYYY'))";
                    } // if use as of date and date is not empty

                    // Sorted by last and first name, so the student table starts in name order.
                    selS = selS + " order by stlname, stfname";

                    // Only the first character of each ethnic choice is bound, for example "4
                    // Native American/Alaskan Native" binds "4".
                    String uethFS = "";
                    String uethTS = "";
                    if (userethFromS.equals("") == false) {
                        uethFS = userethFromS.substring(0, 1);
                    }
                    if (userethToS.equals("") == false) {
                        uethTS = userethToS.substring(0, 1);
                    }

                    // Bind order: 1 to 3 year, district and school; 4 and 5 the ethnic bounds; 6
                    // and 7 the grade bounds as integers; then the optional gender and the
                    // optional date. With "F Female" for both genders and Active Only, the gender
                    // is bound at 8 and the date at 9.
                    genPS = dl.prepareStatement(selS,false);
                    genPS.setString(1, schoolYearS);
                    genPS.setString(2, schoolDistrictS);
                    genPS.setString(3, schoolNumberS);
                    genPS.setString(4, uethFS);
                    genPS.setString(5, uethTS);
                    // The grade combos are editable, so non-numeric text makes parseInt throw; the
                    // catch below reports it as a student read problem and returns false.
                    genPS.setInt(6, Integer.parseInt(stugdFromS));
                    genPS.setInt(7, Integer.parseInt(stugdToS));
                    int ndxI = 8;

                    // check genders
                    if (userGenderFromS.equals(userGenderToS)) {

                        String ugendS = "";
                        try {
                            ugendS = userGenderFromS.substring(0, 1);
                        } catch (Exception getgendfS) {
                        }
                        if (ugendS == null)
                            ugendS = "";
                        ugendS = ugendS.trim();
                        genPS.setString(ndxI, ugendS);
                        ndxI++;
                    }

                    if (useasofBool) {
                        genPS.setString(ndxI, asofdateS);
                    } // if use as of date and date is not empty

                    if (debugBool) {
                        System.out.println("query to get stu0001 records:  "
                                + genPS.toString());
                    }

                    stu0001RS = genPS.executeQuery();
                    // The flag is set only after the query succeeds, so a failure is retried on
                    // the next call.
                    stu0001readBool = true;
                    /**************************************************************************/
                    /******************** end select statement for stu0001 table **************/
                    /***************************************************************************/

                } // end try to read stu0001
                catch (Exception readstu0001err) {
                    try {
                        dm.setVisible(false);
                        dm = null;
                    } catch (Exception closedm) {
                    }
                    System.out.println("in method 'readdatabases', exception 'readstu0001err' is:  "
                            + readstu0001err.toString());
                    readstu0001err.printStackTrace();
                    myDialog = new showDialog(inPane,
                            "Problem reading student master records.\n\nERROR:\n\n"
                                    + readstu0001err.toString(), true);
                    return false;
                } // end catch read stu0001

            } // end if stu0001 is not already read
            // end read stu0001 master file

            // read Resource master file
            if (stu0001RS != null && stu0001RS.first() == true) {

                // read information from schedule
                selS = "";
                // Teachers come from distinct name and staff-number pairs in the resource table
                // for the year, district and school.
                if (resourcereadBool == false || resourceRS == null) {

                    // read rdb
                    try {
                        resourceRS = null; // RS to hold 'resource'
                        // records

                        /***************************************************************************/
                        /********************** select statement for resource table ****************/
                        /***************************************************************************/
                        selS = "select distinct reteacher, restaffnum from resource "
                                + "where reyear = ? "
                                + "and redistrict = ? "
                                + "and reschool = ? "
                                + "order by reteacher";

                        // The same bind order as the student query without the criteria: year,
                        // district, school.
                        genPS = dl.prepareStatement(selS,false);

                        genPS.setString(1, schoolYearS);
                        genPS.setString(2, schoolDistrictS);
                        genPS.setString(3, schoolNumberS);

                        if (debugBool) {
                            System.out.println("query to get resource records:  "
                                    + genPS.toString());
                        }

                        resourceRS = genPS.executeQuery();
                        // Set after success, like the student flag.
                        resourcereadBool = true;

                        /***************************************************************************/
                        /******************** end select statement for resource table **************/
                        /***************************************************************************/

                    } // end try to read resource
                    catch (Exception readresourceerr) {
                        try {
                            dm.setVisible(false);
                            dm = null;
                        } catch (Exception closedm) {
                        }
                        System.out.println("in method 'readdatabases', exception 'readresourceerr' is:  "
                                + readresourceerr.toString());
                        readresourceerr.printStackTrace();
                        myDialog = new showDialog(inPane,
                                "Problem reading master schedule records.\n\nERROR:\n\n"
                                        + readresourceerr.toString(), true);
                        return false;
                    } // end catch read resource

                } // end if RS is null, then read rdb resource

                // check if master schedule records exist

                if (resourceRS != null && resourceRS.first() == true) {

                    // reset the select stmt var
                    selS = "";

                    // read the right file and see if exists
                    if (useperRB.isSelected() == true) {

                        // HR records are read for the whole district, with pesid, gender and the
                        // five race columns used by createteavector.
                        if (personalinforeadBool == false
                                || personalinfoRS == null) {
                            // use to get information about
                            // teacher's ethnicity and
                            // gender
                            try {

                                personalinfoRS = null;
                                /***************************************************************************/
                                /********************** select statement for personalinfo table ************/
                                /***************************************************************************/
                                selS = "select pesid,pefirstname,pelastname,pemiddlename,pesex,perace1,perace2,perace3,perace4,perace5 from personalinfo "
                                        + "where pedistrict = ? ";
                                if (coipRB.isSelected() == true) {
                                    genPS = dl.prepareStatement(selS,false);
                                } else {
                                    genPS = dl.prepareStatement(selS,false);
                                }

                                genPS.setString(1, schoolDistrictS);

                                if (debugBool) {
                                    System.out.println("query to get personalinfo records:  "
                                                    + genPS.toString());
                                }

                                personalinfoRS = genPS
                                        .executeQuery();
                                personalinforeadBool = true;

                                /***************************************************************************/
                                /******************** end select statement for personalinfo table **************/
                                /***************************************************************************/

                            } catch (Exception readpinfoeerr) {
                                try {
                                    dm.setVisible(false);
                                    dm = null;
                                } catch (Exception closedm) {
                                }
                                System.out.println("in method 'readdatabases', exception 'readpinfoeerr' is:  "
                                        + readpinfoeerr.toString());
                                readpinfoeerr.printStackTrace();
                                myDialog = new showDialog(inPane,
                                        "Problem reading personnel (HR) records.\n\nERROR:\n\n"
                                                + readpinfoeerr.toString(), true);
                                return false;
                            }

                        } // if personalinforeadBool = false
                        // || personalinfoRS==null)

                        // check for existance of personalinfo records

                        if (personalinfoRS == null
                                || personalinfoRS.first() == false) {
                            // no personalinfo records found, then quit
                            try {
                                dm.setVisible(false);
                                dm = null;
                            } catch (Exception closedm) {
                            }
                            String msgS = "No Human Resource/Contract records "
                                    + "were found for:\n" + "\n" + "District:  "
                                    + schoolDistrictS + "\n";
                            myDialog = new showDialog(inPane, msgS, true);
                            return false;
                        }
                    } // end if use per

                    // reset the selS
                    selS = "";

                    // begin for jstaff data
                    if (useempRB.isSelected() == true) {
                        if (empsubreadBool == false || empsubRS == null) {
                            try {
                                empsubRS = null;

                                /***************************************************************************/
                                /********************** select statement for empsub table ****************/
                                /***************************************************************************/
                                selS = "select distinct esstaffid,esfname,esmidname,eslname,essex,esethnic from empsub "
                                        + "where esdistct = ? "
                                        + "and (esschool = ? or (esempcode is null or esempcode = '' or esempcode = 'S')) "
                                        + "order by esstaffid";
                                // Central Office passes true as the second prepareStatement
                                // argument, Local passes false.
                                if (coipRB.isSelected() == true) {
                                    genPS = dl
                                            .prepareStatement(
                                                    selS,true);
                                } else {
                                    genPS = dl.prepareStatement(selS,false);
                                }
                                genPS.setString(1, schoolDistrictS);
                                genPS.setString(2, schoolNumberS);

                                if (debugBool) {
                                    System.out
                                            .println("query to get empsub records:  "
                                                    + genPS.toString());
                                }

                                empsubRS = genPS
                                        .executeQuery();
                                empsubreadBool = true;

                                /***************************************************************************/
                                /******************** end select statement for empsub table **************/
                                /***************************************************************************/

                            } catch (Exception readempsuberr) {
                                try {
                                    dm.setVisible(false);
                                    dm = null;
                                } catch (Exception closedm) {
                                }
                                System.out.println("in method 'readdatabases', exception 'readempsuberr' is:  "
                                        + readempsuberr.toString());
                                readempsuberr.printStackTrace();
                                myDialog = new showDialog(inPane,
                                        "Problem reading employee (JStaff) master records.\n\nERROR:\n\n"
                                                + readempsuberr.toString(), true);
                                return false;
                            }
                        }

                        // check for existance of empsub records

                        if (empsubRS == null || empsubRS.first() == false) {
                            // no jstaff records found, then quit
                            try {
                                dm.setVisible(false);
                                dm = null;
                            } catch (Exception closedm) {
                            }
                            String msgS = "No employee (JStaff) master records "
                                    + "were found for:\n" + "\n" + "District:  "
                                    + schoolDistrictS + "\n";
                            myDialog = new showDialog(inPane, msgS, true);
                            return false;
                        }
                    } // end if use jstaff
                    // end begin for jstaff data
                } // if read resource
                else { // else if no master schedule data
                    // found, display error message
                    try {
                        dm.setVisible(false);
                        dm = null;
                    } catch (Exception closedm) {
                    }
                    // Reached when students exist but there are no schedule rows for the year,
                    // district and school.
                    String msgS = "No master schedule records were found for:\n"
                            + "\n" + "Year:  " + schoolYearS + "\n"
                            + "District:  " + schoolDistrictS + "\n" + "School:  "
                            + schoolNumberS + "\n";
                    myDialog = new showDialog(inPane, msgS, true);
                    return false;
                }

            } // end if got student records
            else { // else if no student records found, display
                // error message
                try {
                    dm.setVisible(false);
                    dm = null;
                } catch (Exception closedm) {
                }
                // The no-student message includes the as-of date when the active filter was used.
                String msgS = "No student records were found for:\n" + "\n"
                        + "Year:  " + schoolYearS + "\n" + "District:  "
                        + schoolDistrictS + "\n" + "School:  " + schoolNumberS;
                if (useasofBool) {
                    msgS = msgS + "\n" + "Active only date:  " + asofdateS;
                }
                myDialog = new showDialog(inPane, msgS, true);
                return false;
            } // end else if no student records found

            // close the modeless screen
            try {
                dm.setVisible(false);
                dm = null;
            } catch (Exception closedm) {
            }

            // if get to this point, then return true
            return true;

        } // end try to read databases
        catch (Exception readdbases) {
            // Any other failure shows the error and falls through to return false.
            System.out.println("in method 'readdatabases', exception 'readdbases' is:  "
                    + readdbases.toString());
            readdbases.printStackTrace();
            myDialog = new showDialog(inPane,
                    "Problem reading the required information from the\n"
                            + "JPAMS tables.\n\nERROR:\n\n"
                            + readdbases.toString(), true);
        } // end catch read databases

        return false;

    } // end read the databases

    /******************************************************************************************/
    /*********************************** END READ THE DATABASES *******************************/
    /******************************************************************************************/

    /******************************************************************************************/
    /********************************* INITIALIZE STUDENT TABLE *******************************/
    /******************************************************************************************/
    void createblankstutable() {

        try { // start try to clear stu table

            Vector colsV = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);

            // create blank row
            colsV = new Vector(1, 1);
            // One blank row is built with Boolean false in SEL and "" elsewhere, so the SEL column
            // still holds the Boolean type the model reports.
            int selcolI = stuheadersV.indexOf("SEL");

            for (int y = 0; y < stuheadersV.size(); y++) {

                if (y != selcolI) {
                    colsV.addElement("");
                } // end if not sel col
                else { // else is sel col
                    colsV.addElement(new Boolean(false));
                } // else is sel col
            } // end for each header, add columns
            blankTableV.addElement(colsV);

            // The blank row goes through the same builder as real data, so headers, listeners and
            // sizes match.
            createscreensStuTable(blankTableV);
        } // end try to clear stu table
        catch (Exception clearScnEx) {
            System.out.println("in 'createblankstutable', Exception clearScnEx is:  "
                            + clearScnEx);
        } // end catch clear stu table

    } // end createblankstutable

    /******************************************************************************************/
    /************************* END OF INITIALIZE STUDENT TABLE ********************************/
    /******************************************************************************************/

    /******************************************************************************************/
    /************************************ STUDENT TABLE ***************************************/
    /******************************************************************************************/
    void createscreensStuTable(Vector tablesInfoV) {

        try { // start try to create table

            try { // clean out the panel
                // Each rebuild creates a new JTable and JScrollPane, so the old scroll pane has to
                // come out of the panel first.
                leftTablePanel.remove(leftTableSP);
            } catch (Exception scrollRmEx) {
            }

            stusTbl.removeAll();

            leftTablePanel.revalidate();
            leftTablePanel.repaint();

            // initialize table model for JTable
            fastadvisorloadStutblM = new stadvisorfastloadStuTblModel(tablesInfoV,
                    stuheadersV, tablesInfoV.size(), stuheadersV.size());

            // The JTable shows the sorter, so sorting by header click changes the view order while
            // the model rows stay as built.
            advisorfastloadStutableSorter = new TableSorter(fastadvisorloadStutblM);
            stusTbl = new JTable(advisorfastloadStutableSorter);
            stusTbl.getTableHeader().setReorderingAllowed(false);

            // listen for a change in the "Change To Block" checkbox
            checkStuBlockChangeTo.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (checkStuBlockChangeTo.isSelected()) {
                        advisorfastloadStutableSorter.editing = true;
                    }
                }
            });

            // the mouse listener set for the table header
            advisorfastloadStutableSorter.addMouseListenerToHeaderInTable(
                    stusTbl, checkStuBlockChangeTo);

            // table settings
            stusTbl.getTableHeader().setReorderingAllowed(false);
            stusTbl.getSelectionModel().setSelectionMode(
                    ListSelectionModel.SINGLE_SELECTION);
            stusTbl.setCellSelectionEnabled(true);
            stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            leftTableSP = new JScrollPane(stusTbl,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            stusTbl.setPreferredScrollableViewportSize(new Dimension(
                    490, 375));

            JTableHeader aHeader = stusTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);

            // special mouse listener for table header
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    advisorfastloadStutableSorter.editing = false;
                } // end adapter
            }); // end addMouseListener

            // clicking a row toggles its SEL check box
            stusTbl.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent e) {
                    try {
                        // find the row and col clicked on
                        int selectedRowI = -1;
                        int colClickedI = -1;

                        selectedRowI = stusTbl.getSelectedRow();
                        colClickedI = stusTbl.getSelectedColumn();
                        if (selectedRowI > -1) { // begin selected row
                                                    // > -1

                            Object tmpObj = null;

                            // The SEL value is read and written through the sorter at the selected
                            // view row.
                            tmpObj = stusTbl.getModel()
                                    .getValueAt(
                                            selectedRowI,
                                            getStuTblColNumByHeadName("SEL"));

                            String tmpS = "";
                            if (tmpObj != null) {
                                tmpS = tmpObj.toString();
                                // add check for true/false
                                if (tmpS.trim().equals("false") == true) {
                                    stusTbl.getModel()
                                            .setValueAt(
                                                    new Boolean(true),
                                                    selectedRowI,
                                                    getStuTblColNumByHeadName("SEL"));
                                } // end if not checked
                                else { // else if checked
                                    stusTbl.getModel()
                                            .setValueAt(
                                                    new Boolean(false),
                                                    selectedRowI,
                                                    getStuTblColNumByHeadName("SEL"));
                                } // end else if checked

                            } // end if tmpobj not null
                            else { // else if tmpobj is null
                                System.out.println("tmpObj was null when selected in stusTbl mouse listener");
                            } // end else if tmpobj is null

                            // Clearing the selection leaves no highlighted row after the toggle.
                            stusTbl.getSelectionModel()
                                    .clearSelection();

                        } // end selected row > -1
                    } // end try to sel table row
                    catch (Exception valChEx) {
                        System.out.println("in 'mouseListener' for stusTbl, Exception valChEx is:  "
                                        + valChEx);
                    } // end catch sel of table row

                } // end mouse pressed
            }); // end mouse adapter

            // Sizes are set after the table and model exist, because they look up columns by
            // header name.
            setstutblColumnSizesAndTips();

            // The new scroll pane goes in after sizing, and revalidate makes the split pane lay it
            // out.
            leftTablePanel.add(leftTableSP);
            leftTablePanel.revalidate();
            leftTablePanel.repaint();

        } // end try to create table'
        catch (Exception allEx) {
            System.out.println("in 'createblankstutable', exception allEx is: "
                    + allEx);
            new showDialog(getContentPane(),
                    "Unable to show the master schedule table.", true);
        }
    } // end createscreensStuTable

    /*
     * table model backed by a vector of row vectors
     */
    class stadvisorfastloadStuTblModel extends AbstractTableModel {

        /**
         * Keeps the given row vector and header list as they are, not copies, so edits through
         * setValueAt change the caller's vectors.
         */
        public stadvisorfastloadStuTblModel(Vector dataSource,
                Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        // none of the cells in this table are editable.

        public boolean isCellEditable(int row, int col) {
            // Cells are never edited in place; SEL changes only through the row click and the
            // select buttons calling setValueAt.
            return false;
        }

        public int getRowCount() {
            // Returns the count fixed in the constructor.
            return numRowsI;
        }

        public int getColumnCount() {
            return numColsI;
        }

        public Object getValueAt(int row, int col) {
            // Each row is a Vector whose elements follow the header order.
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }

        // note that obj is shared among the model
        // and the header and the table sorter

        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            try {
                Object tmpObj = null;

                {
                    tmpObj = tblObj;
                }

                String tmpS = "";
                if (tmpObj != null) {
                    tmpS = tmpObj.toString();
                } else {
                    tmpS = "";
                }
                if (tmpS == null)
                    tmpS = "";
                tmpS = tmpS.trim();

                // SEL values are normalised to Boolean: the string "true" gives TRUE and anything
                // else, including null, gives FALSE. Other columns store the trimmed string form.
                if (myColI == getStuTblColNumByHeadName("SEL")) {
                    if (tmpS.equals("true") == false) {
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

                // begin set value
                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector) obj.elementAt(myRowI);
                // Updates the row vector in place; writing it back into obj puts the same object
                // in the same slot.
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);

                try {
                    // Firing the cell update makes the table repaint the changed check box.
                    fireTableCellUpdated(myRowI, myColI);
                } catch (Exception e) {
                    System.out.println(e);
                    System.out.println("TO TABLE:  Exception in 'setValueAt' of 'scAdvisorFastLoader'. Unable to change table");
                }

            } // end try to set value
            catch (Exception setValueEx) {
                System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "
                        + setValueEx);
            } // end catch set value

        } // end setValueAt

        public Class getColumnClass(int col) {

            Class returnClass = String.class;
            // Reporting Boolean for SEL makes JTable draw it as a check box with its default
            // renderer.
            if (col == getStuTblColNumByHeadName("SEL")) {
                returnClass = Boolean.class;
            }

            return returnClass;

        }

        public String getColumnName(int col) {
            // The header name comes from the header vector, trimmed, with null shown as empty.
            String s = (String) h.get(col);
            if (s == null)
                s = "";
            s = s.trim();
            return s;
        }

        Vector obj = new Vector(1, 1);

        Vector h = new Vector(1, 1);

        int numRowsI;

        int numColsI;

    } // end class stadvisorfastloadStuTblModel

    // be sure to set table model and table before calling this method
    public void setstutblColumnSizesAndTips() { // start
        // setstutblColumnSizesAndTips

        try { // start try to set col sizes on stusTbl

            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = stusTbl.getModel().getColumnCount();
            // Columns keep their set widths, with no automatic resizing to the viewport.
            stusTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            for (int ii = 0; ii < numCols; ii++) {

                column = stusTbl.getColumnModel().getColumn(ii);
                // A new renderer per column gives each column its own tooltip; SEL gets no
                // renderer, so it keeps the Boolean check box.
                renderer = new DefaultTableCellRenderer();

                if (column == null) {
                    // do nothing
                } // end if no column
                else { // else fill the rest of the columns
                    // Columns are matched by model index to the header lookup, and the preferred
                    // widths are in pixels.
                    if (column.getModelIndex() == getStuTblColNumByHeadName("SEL")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);

                    } else if (column.getModelIndex() == getStuTblColNumByHeadName("STUDENT")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(125);
                        column.setWidth(125);
                        renderer.setToolTipText("Student's name");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getStuTblColNumByHeadName("SIDNO")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("Student's sidno");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getStuTblColNumByHeadName("GD")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(20);
                        column.setWidth(20);
                        renderer.setToolTipText("Student's grade");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getStuTblColNumByHeadName("E")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(45);
                        column.setWidth(45);
                        renderer.setToolTipText("Student's ethnicity");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getStuTblColNumByHeadName("G")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(20);
                        column.setWidth(20);
                        renderer.setToolTipText("Student's gender");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getStuTblColNumByHeadName("ADVISOR")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(120);
                        column.setWidth(120);
                        renderer.setToolTipText("Student's current advisor teacher");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getStuTblColNumByHeadName("TEAM")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(70);
                        column.setWidth(70);
                        renderer.setToolTipText("Student's current team");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == getStuTblColNumByHeadName("SCH")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(35);
                        column.setWidth(35);
                        renderer.setToolTipText("Student's school number");
                        column.setCellRenderer(renderer);
                    } else { // else general

                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }

                } // end else fill the rest of the columns
            } // end for each column

        } // end try to set col sizes on stusTbl
        catch (Exception e) {
            System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'"
                    + e);
            System.out.println("Table's columns will NOT be sized");
        }

    } // end setstutblColumnSizesAndTips

    /******************************************************************************************/
    /********************************************* END STU TABLE ******************************/
    /******************************************************************************************/

    /******************************************************************************************/
    /********************************* INITIALIZE TEACHER TABLE *******************************/
    /******************************************************************************************/
    void createblankteatable() {

        try { // start try to clear tea table

            Vector colsV = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);

            // create blank row
            colsV = new Vector(1, 1);

            // The blank teacher row holds only empty strings, because the teacher model treats
            // every column as String.
            for (int y = 0; y < teaheadersV.size(); y++) {

                colsV.addElement("");

            } // end for each header, add columns
            blankTableV.addElement(colsV);

            // false skips the extra "no advisor" row, so no count query is involved.
            createscreensTeaTable(blankTableV, false);
        } // end try to clear tea table
        catch (Exception clearScnEx) {
            System.out.println("in 'createblankteatable', Exception clearScnEx is:  "
                            + clearScnEx.toString());
        } // end catch clear tea table

    } // end createblankteatable

    /******************************************************************************************/
    /************************* END OF INITIALIZE TEACHER TABLE ********************************/
    /******************************************************************************************/

    /******************************************************************************************/
    /************************************ TEACHER TABLE ***************************************/
    /******************************************************************************************/
    void createscreensTeaTable(Vector tablesInfoV, boolean createblankrowBool) {

        try { // start try to create table

            // the blank teacher row shows the students without an advisor
            if (createblankrowBool) {

                int loadI = readloadcount("", false);
                String loadS = "";
                loadS = loadS + loadI;
                if (loadS == null)
                    loadS = "";
                loadS = loadS.trim();
                if (loadS.equals("")) {
                    loadS = "0";
                }

                Vector colsV = new Vector(1, 1);
                // Only SCH and LD are filled; TEACHER stays empty, and clicking this row assigns
                // an empty advisor.
                int schcolI = teaheadersV.indexOf("SCH");

                int ldcolI = teaheadersV.indexOf("LD");

                for (int y = 0; y < teaheadersV.size(); y++) {

                    if (y == schcolI) {
                        colsV.addElement(schoolNumberS);
                    }
                    else if (y==ldcolI) {

                        // number of students in advisor
                        // teacher
                        colsV.addElement(loadS);
                    } // if count col
                    else {
                        // general stuff
                        colsV.addElement("");
                    }

                } // end for each header, add columns

                // Inserted before the model is built, so the row count includes it and it appears
                // at the top before any sort.
                tablesInfoV.insertElementAt(colsV, 0);

            }

            try { // clean out the panel
                // The old scroll pane is removed before the new table and scroll pane replace it.
                rightTablePanel.remove(rightTableSP);
            } catch (Exception scrollRmEx) {
            }

            teasTbl.removeAll();

            rightTablePanel.revalidate();
            rightTablePanel.repaint();

            // initialize table model for JTable
            fastadvisorloadTeatblM = new stadvisorfastloadTeaTblModel(
                    tablesInfoV, teaheadersV, tablesInfoV.size(),
                    teaheadersV.size());

            advisorfastloadTeatableSorter = new TableSorter(
                    fastadvisorloadTeatblM);
            teasTbl = new JTable(advisorfastloadTeatableSorter);
            teasTbl.getTableHeader().setReorderingAllowed(false);

            // listen for a change in the "Change To Block" checkbox
            checkTeaBlockChangeTo.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (checkTeaBlockChangeTo.isSelected()) {
                        advisorfastloadTeatableSorter.editing = true;
                    }
                }
            });

            // the mouse listener set for the table header
            advisorfastloadTeatableSorter.addMouseListenerToHeaderInTable(
                    teasTbl, checkTeaBlockChangeTo);

            // table settings
            teasTbl.getTableHeader().setReorderingAllowed(false);

            // Teacher rows allow a single continuous range selection, but only the selected row is
            // used on a click.
            teasTbl.getSelectionModel().setSelectionMode(
                    ListSelectionModel.SINGLE_INTERVAL_SELECTION);

            teasTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            rightTableSP = new JScrollPane(teasTbl,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

            teasTbl.setPreferredScrollableViewportSize(new Dimension(
                    250, 375));

            JTableHeader aHeader = teasTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);

            // special mouse listener for table header
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    advisorfastloadTeatableSorter.editing = false;
                } // end adapter
            }); // end addMouseListener

            // clicking LD shows the roster, clicking elsewhere assigns
            // the selected students to the teacher
            teasTbl.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    try {
                        // find the row and col clicked on
                        int selectedRowI = -1;
                        int colClickedI = -1;

                        selectedRowI = teasTbl.getSelectedRow();
                        colClickedI = teasTbl.getSelectedColumn();
                        // Presses outside any row do nothing.
                        if (selectedRowI <= -1) {
                            return;
                        }

                        // The LD column opens the roster for the teacher in that row and returns
                        // without assigning anything.
                        if (colClickedI == getTeaTblColNumByHeadName("LD")) {

                            try {
                                // get the teacher name
                                String selteanameS = teasTbl.getModel().getValueAt(selectedRowI,
                                                getTeaTblColNumByHeadName("TEACHER")).toString();
                                if (selteanameS == null)
                                    selteanameS = "";
                                selteanameS = selteanameS.trim();
                                // show the roster
                                showhtearoster(selteanameS, thisPane);

                            } catch (Exception showsturostererr) {
                                JOptionPane.showMessageDialog(
                                        null,
                                        "Problem found while attempting to display student roster.\n\nERROR:\n\n"
                                        + showsturostererr.toString(),
                                        "PROGRAM ERROR",
                                        JOptionPane.INFORMATION_MESSAGE);
                            }
                            return;
                        }

                        // get the teacher value for the row
                        String hteaS = teasTbl.getModel().getValueAt(selectedRowI,
                                getTeaTblColNumByHeadName("TEACHER")).toString();
                        if (hteaS == null) {
                            hteaS = "";
                        }
                        hteaS = hteaS.trim();
                        if (hteaS.equals("")) {
                            // an empty teacher clears the advisor
                        }

                        // generate message to
                        // verify update
                        String contmsgS = "Are you sure you want to assign all\n"
                                + "selected students to advisor:\n\n";
                        if (hteaS.equals("") == false) {
                            contmsgS = contmsgS + "Teacher:  " + hteaS
                                    + "\n";
                        } else {
                            contmsgS = contmsgS
                                    + "Teacher:  NO TEACHER\n\n"
                                    + "(WARNING: THIS WILL CLEAR THE CURRENT "
                                    + "ADVISOR TEACHER) \n";
                        }

                        contmsgS = contmsgS + "\n" + "Using:\n\n"
                                + "Year:  " + schoolYearS + "\n" + "District:  "
                                + schoolDistrictS + "\n" + "School:  "
                                + schoolNumberS + "\n\n"
                                + "Select 'YES' to continue:\n\n";
                        int n = JOptionPane.showConfirmDialog(
                                stAdvisorFastLoader.this, contmsgS,
                                "UPDATE VERIFICATION Verification",
                                JOptionPane.YES_NO_OPTION);

                        // Any answer other than Yes, including closing the dialog, cancels the
                        // assignment.
                        if (n != JOptionPane.YES_OPTION)
                            return;

                        // do the update here
                        assignstustoteacher(hteaS);

                        // reload information, because the
                        // database has been updated
                        stu0001readBool = false;
                        resourcereadBool = false;
                        empsubreadBool = false;

                        // refresh vector and table
                        boolean readokBool = readdatabases(thisPane);
                        if (readokBool) {
                            try {
                                if (stu0001RS != null
                                        && stu0001RS.first() == true) {

                                    try {
                                        Vector stusV = new Vector(1, 1);
                                        // The student table is rebuilt from the new query, so
                                        // every SEL box starts unchecked again.
                                        stusV = createstuvector();
                                        if (stusV == null) {
                                            stusV = new Vector(1, 1);
                                        }

                                        if (stusV.size() > 0) {
                                            createscreensStuTable(stusV);
                                        }
                                        // end populate stu vector
                                        else { // else if stusV
                                            // is not usable
                                            createblankstutable();
                                        }
                                    } catch (Exception firstEx) {
                                        System.out.println("in assign action, exception firstEx is:  "
                                                        + firstEx);
                                        createblankstutable();
                                        new showDialog(thisPane,
                                                "Unable to go to first student",
                                                true);
                                    }
                                } // end if stu records
                                else { // else if no stu records
                                    createblankstutable();
                                } // end else no stu records
                            } // end try to set stus
                            catch (Exception getstuinfo) {
                                System.out.println("in assign action exception getstuinfo is:  "
                                                        + getstuinfo);
                                System.out.println("unable to populate the stu table");
                            } // end catch set up stus

                            try {
                                if (resourceRS != null
                                        && resourceRS.first() == true) {

                                    try {
                                        Vector teasV = new Vector(1, 1);
                                        // createteavector also recounts LD, so the new load
                                        // figures appear after the rebuild.
                                        teasV = createteavector();
                                        if (teasV == null)
                                            teasV = new Vector(1, 1);

                                        if (teasV.size() > 0) {
                                            // createblankrowBool
                                            // will
                                            // add the
                                            // blank row
                                            createscreensTeaTable(teasV, true);
                                        } else {
                                            createblankteatable();
                                        }
                                    } catch (Exception firstresoEx) {
                                        System.out.println("in assign action, exception firstresoEx is:  "
                                                        + firstresoEx
                                                                .toString());
                                        createblankteatable();
                                        new showDialog(thisPane,
                                                "Unable to go to first teacher",
                                                true);
                                    }
                                } // end if teachers
                                else {
                                    createblankteatable();
                                }
                            } // end try to set teas
                            catch (Exception getteainfo) {
                                System.out.println("in assign action exception getteainfo is:  "
                                                        + getteainfo);
                                System.out.println("unable to populate the tea table");
                            } // end catch set up teas
                        } // if read ok

                        // Clearing the selection lets the next press on the same row register as a
                        // new choice.
                        teasTbl.getSelectionModel()
                                .clearSelection();

                    } // end try to sel table row
                    catch (Exception valChEx) {
                        System.out.println("in 'mouseListener' for teasTbl, Exception valChEx is:  "
                                        + valChEx);
                    } // end catch sel of table row

                } // end mouse pressed
            }); // end mouse adapter

            // Sizes and tooltips are applied after the table exists.
            setteatblColumnSizesAndTips();

            rightTablePanel.add(rightTableSP);
            rightTablePanel.revalidate();
            rightTablePanel.repaint();

        } // end try to create table'
        catch (Exception allEx) {
            System.out.println("in 'createscreensTeaTable', exception allEx is: "
                    + allEx);
            new showDialog(getContentPane(),
                    "Unable to show the object function table.", true);
        }
    } // end createscreensTeaTable

    /*
     * table model backed by a vector of row vectors
     */
    class stadvisorfastloadTeaTblModel extends AbstractTableModel {

        /**
         * Like the student model, it keeps the passed vectors, so the inserted blank row is part
         * of the data it shows.
         */
        public stadvisorfastloadTeaTblModel(Vector dataSource,
                Vector headers, int numTableRows, int numTableCols) {
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        // none of the cells in this table are editable.

        public boolean isCellEditable(int row, int col) {
            // Teacher cells are read-only; clicks are handled by the table's mouse listener
            // instead.
            return false;
        }

        public int getRowCount() {
            return numRowsI;
        }

        public int getColumnCount() {
            return numColsI;
        }

        public Object getValueAt(int row, int col) {
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }

        // note that obj is shared among the model
        // and the header and the table sorter

        public void setValueAt(Object tblObj, int myRowI, int myColI) {
            // Every value is stored as its trimmed string, with null as an empty string.
            try {
                Object tmpObj = null;

                tmpObj = tblObj;
                String tmpS = "";
                if (tmpObj != null) {
                    tmpS = tmpObj.toString();
                } else {
                    tmpS = "";
                }
                if (tmpS == null)
                    tmpS = "";
                tmpS = tmpS.trim();
                tmpObj = tmpS;

                // begin set value
                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector) obj.elementAt(myRowI);
                // Updates the row in place and fires a cell update so the view repaints.
                tmpV.setElementAt(tmpObj, myColI);
                obj.setElementAt(tmpV, myRowI);

                try {
                    fireTableCellUpdated(myRowI, myColI);
                } catch (Exception e) {
                    System.out.println(e);
                    System.out.println("TEA TABLE:  Exception in 'setValueAt' of 'stAdviaorFastLoader'. Unable to change table");
                }

            } // end try to set value
            catch (Exception setValueEx) {
                System.out.println("TEA TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  "
                        + setValueEx);
            } // end catch set value

        } // end setValueAt

        /**
         * All teacher columns, LD included, report String, so sorting LD compares text rather than
         * numbers.
         */
        public Class getColumnClass(int col) {
            Class returnClass = String.class;

            return returnClass;

        }

        /**
         * Headers are returned as stored; null or empty becomes "".
         */
        public String getColumnName(int col) {
            String s = (String) h.get(col);
            if (MiscFunctions.isEmptyOrNull(s)) {
                s = "";
            }
            return s;
        }

        Vector obj = new Vector(1, 1);

        Vector h = new Vector(1, 1);

        int numRowsI;

        int numColsI;

    } // end class stadvisorfastloadTeaTblModel

    // be sure to set table model and table before calling this method
    public void setteatblColumnSizesAndTips() { // start
        // setteatblColumnSizesAndTips

        try { // start try to set col sizes on teasTbl

            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            // Uses the view index for matching, which equals the model index because column
            // reordering is turned off.
            int numCols = teasTbl.getModel().getColumnCount();
            teasTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            for (int ii = 0; ii < numCols; ii++) {

                column = teasTbl.getColumnModel().getColumn(ii);
                renderer = new DefaultTableCellRenderer();

                if (column == null) {
                    // do nothing
                } // end if no column
                else { // else fill the rest of the columns
                    if (ii == getTeaTblColNumByHeadName("TEACHER")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(130);
                        column.setWidth(130);
                        renderer.setToolTipText("Teacher's name from master schedule");
                        column.setCellRenderer(renderer);
                    } else if (ii == getTeaTblColNumByHeadName("ID")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(50);
                        column.setWidth(50);
                        renderer.setToolTipText("Teacher's staff number from master schedule");
                        column.setCellRenderer(renderer);
                    } else if (ii == getTeaTblColNumByHeadName("E")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(70);
                        column.setWidth(70);
                        renderer.setToolTipText("Teacher's ethnicity");
                        column.setCellRenderer(renderer);
                    } else if (ii == getTeaTblColNumByHeadName("G")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(20);
                        column.setWidth(20);
                        renderer.setToolTipText("Teacher's gender code");
                        column.setCellRenderer(renderer);
                    } else if (ii == getTeaTblColNumByHeadName("SCH")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(35);
                        column.setWidth(35);
                        renderer.setToolTipText("Teacher's school number");
                        column.setCellRenderer(renderer);
                    } else if (ii == getTeaTblColNumByHeadName("LD")) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        // LD cells get a green background and a tooltip that tells the user a
                        // click opens the roster.
                        renderer.setBackground(greenColor);
                        String loadtipS = "<html><body>LD - <br><br> "
                                + "Number of students assigned to this<br>"
                                + "advisor teacher.  The advisor<br>"
                                + "teacher is stored in the student<br>"
                                + "master record.<br><br>"
                                + "Click for roster of students assigned<br>"
                                + "to this advisor teacher.<br>"
                                + "</body></html>";
                        renderer.setToolTipText(loadtipS);
                        column.setCellRenderer(renderer);
                    } else { // else general

                        // Any column without a matching header gets a default width of 30 pixels.
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }

                } // end else fill the rest of the columns
            } // end for each column

        } // end try to set col sizes on teasTbl
        catch (Exception e) {
            System.out.println("In 'setteatblColumnSizesAndTips' Exception e is:'"
                    + e);
            System.out.println("Table's columns will NOT be sized");
        }

    } // end setteatblColumnSizesAndTips

    /******************************************************************************************/
    /********************************************* END TEAHCER TABLE **************************/
    /******************************************************************************************/

    /******************************************************************************************/
    /*********************************** GET INTEGER COLUMN ***********************************/
    /******************************************************************************************/

    // returns the column number of the header in the student table, or -1

    int getStuTblColNumByHeadName(String headerS) { // start get
                                                    // getStuTblColNumByHeadName

        try {
            // Finds the student table column whose trimmed name equals headerS, scanning the model
            // left to right. Returns -1 for an empty name, no match, no columns or any exception,
            // so it depends on stusTbl holding the current table.
            if (headerS == null)
                headerS = "";
            headerS = headerS.trim();
            if (headerS.equals("")) {
                return -1;
            } // end header name not found

            // get the col count from the table
            try {

                // A table with no columns returns -1 without printing anything.
                if (stusTbl.getModel().getColumnCount() > 0) {

                    // check the headers for matches
                    for (int nextCol = 0; nextCol < stusTbl.getModel()
                            .getColumnCount(); nextCol++) {

                        // get col name
                        String nextHeaderS = stusTbl.getModel().getColumnName(
                                nextCol);
                        if (nextHeaderS == null)
                            nextHeaderS = "";
                        nextHeaderS = nextHeaderS.trim();

                        // The first match wins, so duplicate header names would always resolve to
                        // the leftmost column.
                        if (nextHeaderS.equals(headerS)) {
                            return nextCol;
                        } // end if found match

                    } // end for each col on table

                    // if get to this point then did not
                    // find matching column
                    System.out.println("No matching column was "
                                    + "found in method 'getStuTblColNumByHeadName' of "
                                    + "'stAdvisorFastLoader', returning -1:");
                    return -1;

                } // end if col count >0
                else {
                    return -1;
                } // end else no col count or col count is 0
            } // end try to process the header table
            catch (Exception ee1) {
                System.out.println("Unable to process the HeaderTable in method"
                        + " 'getStuTblColNumByHeadName' of "
                        + "'stAdvisorFastLoader', returning -1:\n exception is: \n"
                        + ee1);
                return -1;
            } // end catch process the header table

        } // end try to get col num
        catch (Exception ee) {
            System.out.println("Unable to get the column number in method"
                    + " 'getStuTblColNumByHeadName' of "
                    + "'stAdvisorFastLoader', returning -1:\n exception is: \n"
                    + ee);
            return -1;
        } // end catch get col number

    } // end get getStuTblColNumByHeadName

    // returns the column number of the header in the teacher table, or -1

    int getTeaTblColNumByHeadName(String headerS) { // start get
                                                    // getTeaTblColNumByHeadName

        try {
            // Same search over the teacher table's model, returning -1 on empty input, no match,
            // no columns or error.
            if (headerS == null)
                headerS = "";
            headerS = headerS.trim();
            if (headerS.equals("")) {
                return -1;
            } // end header name not found

            // get the col count from the table
            try {

                if (teasTbl.getModel().getColumnCount() > 0) {

                    // check the headers for matches
                    for (int nextCol = 0; nextCol < teasTbl.getModel()
                            .getColumnCount(); nextCol++) {

                        // get col name
                        String nextHeaderS = teasTbl.getModel().getColumnName(
                                nextCol);
                        if (nextHeaderS == null)
                            nextHeaderS = "";
                        nextHeaderS = nextHeaderS.trim();

                        if (nextHeaderS.equals(headerS)) {
                            return nextCol;
                        } // end if found match

                    } // end for each col on table

                    // if get to this point then did not
                    // find matching column
                    System.out.println("No matching column was "
                                    + "found in method 'getTeaTblColNumByHeadName' of "
                                    + "'stAdvisorFastLoader', returning -1:");
                    return -1;

                } // end if col count >0
                else {
                    return -1;
                } // end else no col count or col count is 0
            } // end try to process the header table
            catch (Exception ee1) {
                System.out.println("Unable to process the HeaderTable in method"
                        + " 'getTeaTblColNumByHeadName' of "
                        + "'stAdvisorFastLoader', returning -1:\n exception is: \n"
                        + ee1);
                return -1;
            } // end catch process the header table

        } // end try to get col num
        catch (Exception ee) {
            System.out.println("Unable to get the column number in method"
                    + " 'getTeaTblColNumByHeadName' of "
                    + "'stAdvisorFastLoader', returning -1:\n exception is: \n"
                    + ee);
            return -1;
        } // end catch get col number

    } // end get getTeaTblColNumByHeadName

    // returns the column number of the header in the roster table, or -1

    int getRosterColNumByHeadName(String headerS) { // start get
                                                    // getRosterColNumByHeadName

        try {
            // Same search over the roster table's model; the roster model calls it while
            // rebuilding a row.
            if (headerS == null)
                headerS = "";
            headerS = headerS.trim();
            if (headerS.equals("")) {
                return -1;
            } // end header name not found

            // get the col count from the table
            try {

                if (rosterTbl.getModel().getColumnCount() > 0) {

                    // check the headers for matches
                    for (int nextCol = 0; nextCol < rosterTbl.getModel()
                            .getColumnCount(); nextCol++) {

                        // get col name
                        String nextHeaderS = rosterTbl.getModel().getColumnName(
                                nextCol);
                        if (nextHeaderS == null)
                            nextHeaderS = "";
                        nextHeaderS = nextHeaderS.trim();

                        if (nextHeaderS.equals(headerS)) {
                            return nextCol;
                        } // end if found match

                    } // end for each col on table

                    // if get to this point then did not
                    // find matching column
                    System.out.println("No matching column was "
                                    + "found in method 'getRosterColNumByHeadName' of "
                                    + "'stAdvisorFastLoader', returning -1:");
                    return -1;

                } // end if col count >0
                else {
                    return -1;
                } // end else no col count or col count is 0
            } // end try to process the header table
            catch (Exception ee1) {
                System.out.println("Unable to process the HeaderTable in method"
                        + " 'getRosterColNumByHeadName' of "
                        + "'stAdvisorFastLoader', returning -1:\n exception is: \n"
                        + ee1);
                return -1;
            } // end catch process the header table

        } // end try to get col num
        catch (Exception ee) {
            System.out.println("Unable to get the column number in method"
                    + " 'getRosterColNumByHeadName' of "
                    + "'stAdvisorFastLoader', returning -1:\n exception is: \n"
                    + ee);
            return -1;
        } // end catch get col number

    } // end get getRosterColNumByHeadName

    /******************************************************************************************/
    /******************************* END GET INTEGER COLUMN ***********************************/
    /******************************************************************************************/

    /******************************************************************************************/
    /*************************************** ROSTER ********************************************/
    /******************************************************************************************/
    void showhtearoster(String inteanameS, Container inpane) {

        // Queries the students of one advisor, builds roster rows and opens the roster frame; the
        // teacher name comes from the clicked LD row.
        try { // start try to show stu rosters for advisor teacher

            if (inteanameS == null)
                inteanameS = "";
            inteanameS = inteanameS.trim();

            if (schoolDistrictS == null)
                schoolDistrictS = "";
            schoolDistrictS = schoolDistrictS.trim();

            if (schoolNumberS == null)
                schoolNumberS = "";
            schoolNumberS = schoolNumberS.trim();

            // get the students
            ResultSet hteaRS = null;
            PreparedStatement hteaPS = null;
            try { // start try to read students

                // Distinct students for the year, district and school, with a condition on
                // stadvisor appended next.
                String restuS = "select distinct stsidno, stlname,stfname,"
                        + "stmidname, stgrade, stgender, stethnic from "
                        + "stu0001 where styear = ? " + "and stdistrict = ? "
                        + "and stschool = ? ";

                // An empty teacher name lists students whose advisor is blank or null, matching
                // the count shown on the blank teacher row.
                if (inteanameS.equals("")) {
                    // no teacher, so show the students
                    // without an advisor teacher
                    restuS = restuS
                            + "and (stadvisor = '' or stadvisor is null) ";

                } // end if no teacher
                else { // else if has a teacher to match on
                    restuS = restuS + "and stadvisor = ? ";

                } // end else if has a teacher to match on

                boolean useactiveBool = false;
                String tdateS = "";

                // Here only the selected state is checked, not whether the button is enabled, and
                // an empty date just drops the filter.
                if (activeCB.isSelected() == true) {
                    tdateS = asOfDateT.getText();
                    if (tdateS == null)
                        tdateS = "";
                    tdateS = tdateS.trim();

                    if (tdateS.equals("") == false) {
                        restuS = restuS
                                + " and (stldate is null or "
                                + "stldate > to_date(?,'MM/DD/YYYY')) ";
                        useactiveBool = true;
                    } // if normal tdateS
                    else {
                        System.out.println("tdateS was empty, "
                                + "so did not include as of date");
                    }
                } // end if active only is selected

                restuS = restuS + " order by stlname, stfname";

                hteaPS = dl.prepareStatement(restuS,false);

                // begin set question marks
                hteaPS.setString(1, schoolYearS);
                hteaPS.setString(2, schoolDistrictS);
                hteaPS.setString(3, schoolNumberS);
                // Bind positions after 3 depend on what was appended: teacher and date give
                // teacher at 4 and date at 5, an empty teacher with a date puts the date at 4.
                int ndxI = 4;
                if (inteanameS.equals("") == false) {
                    hteaPS.setString(ndxI, inteanameS);
                    ndxI++;
                }
                if (useactiveBool == true) {
                    hteaPS.setString(ndxI, tdateS);
                } // end if use active as of date

                System.out.println("query to get stu roster for advisor teacher:  "
                                + inteanameS + " is:  " + hteaPS.toString());

                hteaRS = hteaPS.executeQuery();

            } // end try to read students
            catch (Exception getteasstuserr) {
                System.out.println("in method 'showhtearoster', exception "
                        + "getteasstuserr is:  " + getteasstuserr);
                // A query failure with a pane shows the error and returns.
                if (inpane != null) {
                    new showDialog(inpane,
                            "Problem reading students for "
                                    + "advisor teacher:  " + inteanameS
                                    + "\n\n" + "ERROR:\n\n"
                                    + getteasstuserr.toString(), true);
                    return;
                } // end if inpane is not null

            } // end catch read students

            // No rows with a pane shows a message naming the teacher and returns.
            if (hteaRS == null || hteaRS.first() == false) {
                if (inpane != null) {
                    new showDialog(inpane,
                            "No active students were found for "
                                    + "advisor teacher:  " + inteanameS + "\n", true);
                    return;
                } // end if inpane is not null

            } // end if no records were found

            // begin do for each record
            Vector stusV = new Vector(1, 1);

            // total number of students counted for
            // teacher

            int mstucntI = 0;
            // Each row is built as sidno, "Last, First Middle", grade, gender and expanded ethnic,
            // matching myrostertableheadersV.
            do { // begin do for each student

                String tsidnoS = ""; // student sidno
                String tlnameS = ""; // student lastname
                String tfnameS = ""; // student firstname
                String tmidnameS = ""; // student middlename
                String tgdS = ""; // student grade
                String tgenderS = ""; // student gender
                String tethnicS = ""; // student ethnic

                // get values from records
                tsidnoS = hteaRS.getString("stsidno");
                tlnameS = hteaRS.getString("stlname");
                tfnameS = hteaRS.getString("stfname");
                tmidnameS = hteaRS.getString("stmidname");
                tgdS = hteaRS.getString("stgrade");
                tgenderS = hteaRS.getString("stgender");
                tethnicS = hteaRS.getString("stethnic");

                if (tgenderS == null)
                    tgenderS = "";
                tgenderS = tgenderS.trim();

                if (tethnicS == null)
                    tethnicS = "";
                tethnicS = tethnicS.trim();

                if (tsidnoS == null)
                    tsidnoS = "";
                tsidnoS = tsidnoS.trim();

                if (tlnameS == null)
                    tlnameS = "";
                tlnameS = tlnameS.trim();

                if (tfnameS == null)
                    tfnameS = "";
                tfnameS = tfnameS.trim();

                if (tmidnameS == null)
                    tmidnameS = "";
                tmidnameS = tmidnameS.trim();

                if (tgdS == null)
                    tgdS = "";
                tgdS = tgdS.trim();

                if (tethnicS.equals("") == false) { // if not
                    // blank
                    if (stuethV != null && stuethV.size() > 0) {

                        for (int eI = 0; eI < stuethV.size(); eI++) {

                            String eS = stuethV.elementAt(eI)
                                    .toString();
                            if (eS == null)
                                eS = "";
                            eS = eS.trim();

                            // The first stuethV entry starting with the code replaces it, the same
                            // rule as createstuvector; an empty code becomes "UNKNOWN".
                            if (eS.startsWith(tethnicS) == true) {

                                tethnicS = eS;
                                if (tethnicS == null)
                                    tethnicS = "";
                                tethnicS = tethnicS.trim();
                                break;
                            }
                        }
                    }
                } // end if not blank ethnic code
                else { // else if blank
                    tethnicS = "UNKNOWN";
                } // end else if blank ethnic code

                Vector colsV = new Vector(1, 1);
                colsV.addElement(tsidnoS);
                colsV.addElement(tlnameS + ", " + tfnameS + " "
                        + tmidnameS);
                colsV.addElement(tgdS);
                colsV.addElement(tgenderS);
                colsV.addElement(tethnicS);

                // add row to stusV
                stusV.addElement(colsV);
                colsV = null;
                // The counter equals the number of rows and is shown in the roster title.
                mstucntI++;
            } // end do for each student
            while (hteaRS.next());
            // end load student into vector

            if (stusV != null && stusV.size() > 0) {
                showsturostscreen(stusV, inpane, inteanameS, mstucntI);
            }

        } // end try to show stu rosters for advisor teacher
        catch (Exception showrostall) {
            System.out.println("in method 'showhtearoster', exception showrostall is:  "
                            + showrostall);
            if (inpane != null) {
                new showDialog(inpane,
                        "Problem found while displaying the roster.\n\n"
                                + "ERROR:\n\n" + showrostall, true);
            }
        } // end catch show stu rosters for advisor teacher

    } // end showhtearoster

    void showsturostscreen(Vector instusV, Container inpane, String inhteaS,
            int mstucntI) { // start showsturostscreen

        try { // start try to show roster

            if (inhteaS == null)
                inhteaS = "";
            inhteaS = inhteaS.trim();

            // if no students found, go back to calling function
            if (instusV == null || instusV.size() < 1) {
                // With no rows there is nothing to show, so no frame is created.
                return;
            }

            // remove the old roster screen
            if (sturostF != null) {
                try {
                    sturostF.setVisible(false);
                    sturostF.dispose();
                    sturostF = null;
                } catch (Exception removeoldrost) {
                    System.out.println("exception removeoldrost is:  "
                            + removeoldrost);
                }
            } // end if old sturostF is not null

            sturostF = new JFrame();
            sturostF.setTitle("STUDENT ROSTER FOR ADVISOR TEACHER "
                    + inhteaS);
            sturostF.setSize(new Dimension(450, 515));
            sturostF.setLocation(60, 30);

            JPanel remainP = new JPanel(new BorderLayout());
            JPanel retopP = new JPanel();
            // A new middle panel is created; showrostertable places the roster scroll pane in it.
            rostmidP = new JPanel();

            JPanel rebotP = new JPanel();
            JPanel rebuttonP = new JPanel();

            remainP.setBackground(panelbg);
            retopP.setBackground(panelbg);
            rostmidP.setBackground(panelbg);
            rebotP.setBackground(panelbg);
            rebuttonP.setBackground(panelbg);

            // add the containers

            sturostF.getContentPane().add(remainP);

            // add panels to remaining panel
            rebotP.add(rebuttonP);

            remainP.add(retopP, BorderLayout.NORTH);
            remainP.add(rostmidP, BorderLayout.CENTER);
            remainP.add(rebotP, BorderLayout.SOUTH);

            // begin top p
            JLabel retopL = new JLabel();
            String remsgS = "Student Roster For Teacher " + inhteaS
                    + "  Number of Students:  " + mstucntI;

            retopL.setForeground(Color.red);
            retopL.setBackground(panelbg);
            retopL.setText(remsgS);

            retopP.add(retopL);
            // end top p

            // begin mid p
            rostmidP.add(rosterSP, null);
            rosterSP.getViewport().add(rosterTbl, null);
            // end mid p

            // begin bot buttonP
            UIButton reokB = new UIButton("OK", "Click to close this screen");
            rebuttonP.add(reokB);
            // OK hides and disposes the roster frame; the field keeps its reference until the next
            // roster replaces it.
            reokB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {

                    try {// start try to close
                        sturostF.setVisible(false);
                        sturostF.dispose();
                    }// end try to close
                    catch (Exception closerost) {
                        System.out.println("EXCEPTION closerost is:  "
                                + closerost);
                    } // end catch close

                }
            });
            // end bot buttonP

            showrostertable(instusV);

            sturostF.repaint();
            sturostF.setVisible(true);
            // Brought to the front so it is not hidden behind the full-screen main frame.
            sturostF.toFront();

        } // end try to show roster
        catch (Exception showsturostall) {
            System.out.println("in method 'showsturostscreen', exception showsturostall is:  "
                            + showsturostall);
        } // end catch show roster

    } // end showsturostscreen

    /******************************************************************************************/
    /*********************************** ROSTER TABLE *****************************************/
    /******************************************************************************************/
    void showrostertable(Vector tablesInfoV) {

        try { // start try to create table

            try { // clean out the panel
                // The old scroll pane may not be in this panel, so a removal failure is ignored.
                rostmidP.remove(rosterSP);
            } catch (Exception scrollRmEx) {
            }

            rosterTbl.removeAll();

            rostmidP.revalidate();
            rostmidP.repaint();

            // initialize table model for JTable
            advisorfloadersturosterM = new advisorfloaderrosterTblModel(
                    tablesInfoV, myrostertableheadersV, tablesInfoV.size(),
                    myrostertableheadersV.size());

            fastblkrostertableSorter = new TableSorter(
                    advisorfloadersturosterM);
            rosterTbl = new JTable(fastblkrostertableSorter);

            // listen for a change in the "Change To Block" checkbox
            checkRosterBlockChangeTo.addChangeListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    if (checkRosterBlockChangeTo.isSelected()) {
                        fastblkrostertableSorter.editing = true;
                    }
                }
            });

            // the mouse listener set for the table header
            fastblkrostertableSorter.addMouseListenerToHeaderInTable(
                    rosterTbl, checkRosterBlockChangeTo);

            // table settings
            rosterTbl.getTableHeader().setReorderingAllowed(false);

            rosterTbl.getSelectionModel().setSelectionMode(
                    ListSelectionModel.SINGLE_SELECTION);
            // Cell selection is off because the roster is view-only.
            rosterTbl.setCellSelectionEnabled(false);
            rosterTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            rosterSP = new JScrollPane(rosterTbl,
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            rosterTbl.setPreferredScrollableViewportSize(new Dimension(
                    420, 375));

            JTableHeader aHeader = rosterTbl.getTableHeader();
            aHeader.setReorderingAllowed(false);

            // special mouse listener for table header
            aHeader.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me) {
                    fastblkrostertableSorter.editing = false;
                } // end adapter
            }); // end addMouseListener

            // Sizes and tooltips both need the new table, so they follow its construction.
            setrosterColumnSizes();
            setrosterColumnTips();

            rostmidP.add(rosterSP);
            rostmidP.revalidate();
            rostmidP.repaint();

        } // end try to create table'
        catch (Exception allEx) {
            System.out.println("in 'showreschedtable', exception allEx is: "
                    + allEx);
            new showDialog(getContentPane(),
                    "Unable to show the block header selection table.", true);
        }
    } // end showrostertable

    /*
     * table model backed by a vector of row vectors
     */
    class advisorfloaderrosterTblModel extends AbstractTableModel {

        public advisorfloaderrosterTblModel(Vector dataSource, Vector headers,
                int numTableRows, int numTableCols) {
            // Keeps the given row vector and headers, so the roster shows exactly the vector built
            // in showhtearoster.
            obj = dataSource;
            h = headers;
            numRowsI = numTableRows;
            numColsI = numTableCols;
        }

        // none of the cells in this table are editable.

        public boolean isCellEditable(int row, int col) {
            return false;
        }

        public int getRowCount() {
            return numRowsI;
        }

        public int getColumnCount() {
            return numColsI;
        }

        public Object getValueAt(int row, int col) {
            return ((Vector) obj.elementAt(row)).elementAt(col);
        }

        // a whole row vector replaces the row; a single string value
        // builds a new row vector
        // note that obj is shared among the model
        // and the header and the table sorter

        public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
            // Expects a whole row Vector and replaces the row; any other value fails the cast and
            // falls to the catch below.
            try {
                Vector myRowV = new Vector(1, 1);
                myRowV = (Vector) myRowVectorV;

                // begin set value
                obj.setElementAt(myRowV, myRowI);

                try {
                    // Fires a row update because the whole row was replaced.
                    fireTableRowsUpdated(myRowI, myRowI);
                } catch (Exception e) {
                    System.out.println(e);
                    System.out.println("Exception in 'setValueAt' of 'stAdvisorFastLoader'. Unable to change roster table");
                }
            } // end try to set value
            catch (Exception setValueEx) {
                // For a String value, builds a three-element row from SIDNO, NAME and GD, putting
                // the new value in the edited column, and passes that row back to setValueAt.
                try {
                    Vector tempRowV = new Vector(1, 1);
                    String newValS = (String) myRowVectorV;

                    // SIDNO, NAME,GD
                    String qsidnoS = "";
                    String qgdS = "";
                    String qnameS = "";

                    if (myColI == getRosterColNumByHeadName("SIDNO")) {
                        qsidnoS = newValS;
                    } else {
                        qsidnoS = getValueAt(myRowI,
                                getRosterColNumByHeadName("SIDNO")).toString();
                    }

                    if (myColI == getRosterColNumByHeadName("NAME")) {
                        qnameS = newValS;
                    } else {
                        qnameS = getValueAt(myRowI,
                                getRosterColNumByHeadName("NAME")).toString();
                    }

                    if (myColI == getRosterColNumByHeadName("GD")) {
                        qgdS = newValS;
                    } else {
                        qgdS = getValueAt(myRowI,
                                getRosterColNumByHeadName("GD")).toString();
                    }

                    tempRowV.addElement(qsidnoS);
                    tempRowV.addElement(qnameS);
                    tempRowV.addElement(qgdS);
                    setValueAt(tempRowV, myRowI, myColI);

                } // end try catch here
                catch (Exception e3) {
                    System.out.println("Exception e3 in 'setValueAt' of rosterTbl is:  "
                                    + e3);
                }

            } // end catch set value
        } // end setValueAt

        /**
         * Every roster column is reported as String.
         */
        public Class getColumnClass(int col) {

            Class returnClass = String.class;

            return returnClass;

        }

        public String getColumnName(int col) {
            String s = (String) h.get(col);
            if (s == null)
                s = "";
            s = s.trim();
            return s;
        }

        Vector obj = new Vector(1, 1);

        Vector h = new Vector(1, 1);

        int numRowsI;

        int numColsI;

    } // end class advisorfloaderrosterTblModel

    // be sure to set table model and table before calling this method

    public void setrosterColumnSizes() { // start setrosterColumnSizes

        try { // start try to set col sizes on rosterTbl

            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            // Widths are set per column by header name, with autosizing turned off.
            int numCols = rosterTbl.getModel().getColumnCount();
            rosterTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

            for (int ii = 0; ii < numCols; ii++) {

                column = rosterTbl.getColumnModel().getColumn(ii);
                // A missing column stops the sizing of this and all later columns.
                if (column == null) {
                    return;
                } // end if no column

                // The column order is SIDNO, NAME, GD, G, E; NAME gets 250 pixels for the combined
                // full name.
                if (ii == getRosterColNumByHeadName("SIDNO")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(80);
                    column.setWidth(80);
                } else if (ii == getRosterColNumByHeadName("NAME")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(250);
                    column.setWidth(250);
                } else if (ii == getRosterColNumByHeadName("GD")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(20);
                    column.setWidth(20);
                } else if (ii == getRosterColNumByHeadName("G")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(20);
                    column.setWidth(20);
                } else if (ii == getRosterColNumByHeadName("E")) {
                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(45);
                    column.setWidth(45);
                }
                else { // else general col size

                    column.setMinWidth(0);
                    column.setMaxWidth(300);
                    column.setPreferredWidth(30);
                    column.setWidth(30);
                }

            } // end for each column
        } // end try to set col sizes on rosterTbl
        catch (Exception e) {
            System.out.println("In 'setrosterColumnSizes' Exception e is:'" + e);
            System.out.println("Table's columns will NOT be sized");
        }

    } // end setrosterColumnSizes

    // be sure to set table model and table before calling this method

    public void setrosterColumnTips() { // start setrosterColumnTips

        TableColumn column = null;
        // Loops over the header count, so the roster table must have at least that many columns.
        for (int i = 0; i < myrostertableheadersV.size(); i++) {
            column = rosterTbl.getColumnModel().getColumn(i);
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

            // Tooltips are attached through a new renderer for each matched column.
            if (column.getModelIndex() == getRosterColNumByHeadName("SIDNO")) {
                renderer.setToolTipText("Student's sidno");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == getRosterColNumByHeadName("NAME")) {
                renderer.setToolTipText("Student's name");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == getRosterColNumByHeadName("GD")) {
                renderer.setToolTipText("Student's grade");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == getRosterColNumByHeadName("G")) {
                renderer.setToolTipText("Student's gender");
                column.setCellRenderer(renderer);
            } else if (column.getModelIndex() == getRosterColNumByHeadName("E")) {
                renderer.setToolTipText("Student's ethnicity");
                column.setCellRenderer(renderer);
            }

        } // end for each column

    } // end setrosterColumnTips

    /******************************************************************************************/
    /******************************** END ROSTER TABLE ****************************************/
    /******************************************************************************************/

    /******************************************************************************************/
    /******************************* END OF MAKE ROSTER ***************************************/
    /******************************************************************************************/

    /******************************************************************************************/
    /******************************** SHOW DATE METHOD ****************************************/
    /******************************************************************************************/

    void showDate(JTextField datetxt, Container inPane) { // start showDate
                                                          // method
        try {
            // Date Pick Screen
            String curDateStr = datetxt.getText();

            // Six typed digits in MMDDYY form become MM/DD/YY before the picker opens.
            if (curDateStr.length() == 6) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 6);
                curDateStr = month + "/" + day + "/" + year;
            }

            else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
                String month = curDateStr.substring(0, 2);
                String day = curDateStr.substring(2, 4);
                String year = curDateStr.substring(4, 8);
                curDateStr = month + "/" + day + "/" + year;
            }

            if (curDateStr != null) {
                curDateStr = curDateStr.trim();
            }
            // put up the pop up select a day screen
            GetADate newDate = new GetADate(curDateStr);
            String newDateStr = newDate.UsersInputDate;

            if (newDateStr == null)
                newDateStr = "";
            // The picked date is formatted and reshaped by makeDate before it is written into the
            // field.
            FormatDate fd = new FormatDate(newDateStr);
            String formDateStr = fd.returnFormattedDate;
            String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

            // weekend check is turned off
            boolean dateCheck = false;
            // The weekend warning runs only when dateCheck is true; as set, the formatted date
            // always goes straight into the field.
            if (dateCheck == true) {
                int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
                int setDay = Integer.parseInt(finDateStr.substring(3, 5));
                int setYear = Integer.parseInt(finDateStr.substring(6, 10));
                Calendar today = new GregorianCalendar(setYear,
                        setMonth, setDay);
                int day = today.get(Calendar.DAY_OF_WEEK);
                if ((day == Calendar.SATURDAY) || (day == Calendar.SUNDAY)) {
                    // Display Warning if Sat or Sunday
                    // was Picked

                    JOptionPane.showMessageDialog(inPane,
                            "The CHOSEN DAY FALLS ON A WEEKEND.",
                            "CHECKING CALENDAR DAY",
                            JOptionPane.INFORMATION_MESSAGE);
                    return;
                } else {
                    datetxt.setText(finDateStr);
                }
            } else {
                datetxt.setText(finDateStr);
            }
        } // end try to show date
        catch (Exception showdateselscrnerr) {
            System.out.println("in method 'showDate', exception showdateselscrnerr is:  "
                            + showdateselscrnerr.toString());
            showdateselscrnerr.printStackTrace();
            myDialog = new showDialog(inPane,
                    "Problem showing the date selection screen.\n\n" + "ERROR:\n\n"
                            + showdateselscrnerr.toString(), true);
        } // end catch show date
    } // end showDate method

    /* Set up a vector of years to display */
    /* with next year added */
    Vector getYears(Container inPane) {
        // Builds five four-character year codes around saveYrS, two before it, its own and two
        // after, with two-digit wrap-around.
        Vector yrsV = new Vector(1, 1);

        try { // start try to get years

            int lastyr = 0;
            boolean useNextYrBool = false;

            // Parses the first two characters; values under 12 get 100 added so that subtracting 2
            // cannot go negative. For "0001": 0, then 100, then 98, giving "9899", "9900", "0001",
            // "0102", "0203".
            lastyr = Integer.parseInt(saveYrS.substring(0, 2));

            if (lastyr < 12) {
                lastyr = lastyr + 100;
            }

            // set up previous years
            lastyr = lastyr - 2;
            for (int a = 0; a < 5; a++) {
                // Values of 100 or more wrap back into 0 to 99, and both halves are padded to two
                // digits.
                if (lastyr >= 100) {
                    lastyr = lastyr - 100;
                }
                String stuyear = Integer.toString(lastyr);
                int yearLen = stuyear.length();
                for (int b = yearLen; b < 2; b++) {
                    stuyear = "0" + stuyear;
                }
                int nextyr = lastyr + 1;
                if (nextyr >= 100) {
                    nextyr = nextyr - 100;
                }
                String stunyear = Integer.toString(nextyr);
                yearLen = stunyear.length();
                for (int b = yearLen; b < 2; b++) {
                    stunyear = "0" + stunyear;
                }
                stuyear = stuyear + stunyear;

                if (stuyear == null)
                    stuyear = "";
                stuyear = stuyear.trim();
                yrsV.addElement(stuyear);

                lastyr = lastyr + 1;
            } // end for each year

        } // end try to get years
        catch (Exception buildyrslist) { // start catch get years

            System.out.println("in method 'getYears()', exception buildyrslist is:  "
                    + buildyrslist.toString());
            buildyrslist.printStackTrace();
            myDialog = new showDialog(
                    inPane,
                    "Unable to get districts from the sponsor file.\n\n"
                            + "Problem with the query.\n\n"
                            + "Contact your system administrator !!!\n\n"
                            + "ERROR:\n\n" + buildyrslist.toString(), true);

            // On error a single empty entry is added after whatever was built, so the combo still
            // has an item.
            yrsV.addElement("");
        } // end catch get years

        return yrsV;

    } // end getYears

    /* The "getDists" method */
    /* Controls the population of the vector */
    /* used in district combo box */
    /* Also shows an error message if error occurs */
    Vector getDists(Container inPane) {

        // Distinct districts from sponsor records for the current year, for the district combo.
        Vector distV = new Vector(1, 1);
        try { // begin getdist

            String queryS = "select distinct spdistrict from sponsor "
                    + "where spyear = ? "
                    + "order by spdistrict";

            ResultSet sponsordistRS = null;

            try {
                if (debugBool) {
                    System.out.println("query to get districts for district combo is:  "
                                    + queryS);
                }

                PreparedStatement distPS = dl.prepareStatement(queryS, false);
                distPS.setString(1, schoolYearS);
                sponsordistRS = distPS.executeQuery();
            } catch (Exception rsEx) {
                System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
                System.out.println("queryS is: " + queryS);
                rsEx.printStackTrace();
                // A query failure returns a list holding only an empty entry, after showing the
                // error.
                distV = new Vector(1, 1);
                distV.addElement("");

                myDialog = new showDialog(
                        inPane,
                        "Unable to get districts from the sponsor file.\n\n"
                                + "Problem with the query.\n\n"
                                + "Contact your system administrator !!!\n\n"
                                + "ERROR:\n\n" + rsEx.toString(), true);

                return distV;
            }

            try { // process the rs
                if (sponsordistRS != null && sponsordistRS.first() == true) { // start
                    // if
                    // first
                    // record

                    do {
                        String mDistS = "";

                        mDistS = sponsordistRS.getString("spdistrict");
                        if (mDistS == null)
                            mDistS = "";
                        mDistS = mDistS.trim();

                        distV.addElement(mDistS);
                    } while (sponsordistRS.next() == true);
                } // end if first record
                else { // else no records
                    // No rows shows a message and gives a single empty entry, so the combo is
                    // never empty.
                    myDialog = new showDialog(inPane,
                            "No sponsor records were found to get the districts "
                                    + "for:\n\n" + "Year:  " + schoolYearS
                                    + "\n", true);
                    distV = new Vector(1, 1);
                    distV.addElement("");
                } // end else - no records found
            } // end try to process
            catch (Exception processRSEx) {
                System.out.println("processRSEx is: " + processRSEx
                        + " - in 'getDists'");
                myDialog = new showDialog(inPane,
                        "Unable to get districts for selection.\n"
                                + "Contact your system administrator !!!", true);
            }

        } // end getdist
        catch (Exception e) { // start get dist error
            System.out.println("Exception e is: " + e + " in - getDists");
            myDialog = new showDialog(inPane,
                    "Unable to get district numbers.\n"
                            + "Contact your system administrator !!!", true);
        } // end get dist error
        return distV;
    } // end getDists

    /* The "getSchools" method */
    /* Controls the population of the vector */
    /* used in site combo boxes */
    /* based on selection */
    Vector getSchools(String inyrS, String indistS, Container inPane) { // start
                                                                        // getSchools
        Vector myschoolsV = new Vector(1, 1);

        // Distinct schools from sponsor records for the given year and district, padded and
        // filtered by origSchoolS.
        try { // start school query

            if (inyrS == null)
                inyrS = "";
            inyrS = inyrS.trim();

            if (indistS == null)
                indistS = "";
            indistS = indistS.trim();

            // get schools that match criteria
            String queryS = "select distinct spschool from sponsor "
                    + "where spyear = ? " + "and spdistrict = ? "
                    + "order by spschool";

            if (debugBool) {
                System.out.println("query to select schools from sponsor:  "
                        + queryS);
            }

            ResultSet resSponsorRdbRS = null;
            try { // begin try rs
                PreparedStatement schPS = dl.prepareStatement(queryS, false);
                schPS.setString(1, inyrS);
                schPS.setString(2, indistS);
                resSponsorRdbRS = schPS.executeQuery();
            } // end try rs
            catch (Exception rsEx) { // begin catch rs
                myDialog = new showDialog(
                        inPane,
                        "Unable to get school from sponsor file.\n"
                                + "Problem with the query.\n"
                                + "Contact your system administrator !!!");
                rsEx.printStackTrace();
                System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
                System.out.println("queryS is: " + queryS);
                myschoolsV.addElement("");
                return myschoolsV;
            } // end catch rs

            // if there are sponsor records, add the school numbers
            if (resSponsorRdbRS != null && resSponsorRdbRS.first() == true) {

                do { // begin do
                    String nextSchNumS = "";
                    nextSchNumS = resSponsorRdbRS.getString("spschool"); // get
                    // school #
                    // from
                    // sponsor
                    // file
                    if (nextSchNumS == null)
                        nextSchNumS = "";
                    nextSchNumS = nextSchNumS.trim();

                    // add in zeros
                    if (nextSchNumS.equals("") != true) {
                        // Numbers shorter than three characters get leading zeros, for example "5"
                        // becomes "005", matching the three-digit school form compared below.
                        if (nextSchNumS.length() < 3) {
                            do { // begin add zeros
                                nextSchNumS = "0" + nextSchNumS;
                            } while (nextSchNumS.length() < 3);
                        }
                    }

                    if (nextSchNumS.equals("") != true) { // begin
                        // blank
                        // nextSchNumS
                        // check

                        // original school 700 may see all schools
                        if (origSchoolS.equals("700") == true) {
                            myschoolsV.addElement(nextSchNumS);
                        } // end if meets the criteria
                        else { // else Original school is not 700,
                            // so
                            // only get a match
                            if (nextSchNumS.equals(origSchoolS) == true) {
                                myschoolsV.addElement(nextSchNumS);
                            } // end if schools match
                        } // end else Original school is not 700
                    } // end need to make sure is not blank

                } // end do
                while (resSponsorRdbRS.next()); // end do
            } // end if resSponsorRS

        } // end school query
        catch (Exception getschools) { // start catch schools error
            System.out.println("exception getschools is:  "
                    + getschools.toString());
            getschools.printStackTrace();
        } // end catch schools error

        return myschoolsV;

    } // end of method getSchools

    /**
     * Replaces the combo items with the vector's entries, stripping bracket wrapping.
     */
    final void loadDistrict(JComboBox jc, Vector districtVectorV) { // start
                                                                    // loadDistrict
        if (jc.getItemCount() > 0) {
            jc.removeAllItems();
        } // end if item count is greater than 0
        int lenght;
        // Both branches lead the loop over every element; an empty vector gives -1 and adds
        // nothing.
        if (districtVectorV.size() == 1) {
            lenght = 0;
        } else {
            lenght = districtVectorV.size() - 1;
        }
        for (int i = 0; i <= lenght; i++) {
            String d = districtVectorV.elementAt(i).toString();
            // Splitting on "[" then "]" turns "[12]" into "12"; with two pieces, such as "a[b]",
            // the text before the bracket is kept.
            StringTokenizer str = new StringTokenizer(d,"[");
            int len = str.countTokens();
            if (len == 1 || len == 2) {
                d = str.nextToken();
                StringTokenizer str2 = new StringTokenizer(d, "]");
                if (len == 1) {
                    d = str2.nextToken();
                }
            }
            jc.addItem(d);

        } // end for each district in the vector
    } // end loadDistrict

    /**
     * Fills the school combo; unlike loadDistrict, brackets are stripped only when "[" splits the
     * entry into a single piece.
     */
    final void loadSchool(JComboBox jc, Vector siteVectorV) {
        if (jc.getItemCount() > 0) {
            jc.removeAllItems();
        }
        for (int j = 0; j < siteVectorV.size(); j++) {
            String p = siteVectorV.elementAt(j).toString();
            StringTokenizer str3 = new StringTokenizer(p, "[");
            int len = str3.countTokens();
            if (len == 1) {
                p = str3.nextToken();
                StringTokenizer str4 = new StringTokenizer(p, "]");
                if (len == 1) {
                    p = str4.nextToken();
                }
            }
            jc.addItem(p);
        }
    }

    /**
     * Returns the trimmed sponsor name for the school, the school number when no row exists, or an
     * empty string if the query could not run.
     */
    public String getSite(String year, String district, String school) { // start
                                                                          // getSite
        ResultSet tmpRS = null;
        String siteName = "";
        String query = "Select distinct spname from sponsor "
                + "where spdistrict = ? " + "and spschool = ? "
                + "and spyear = ?";
        try {
            PreparedStatement sitePS = dl.prepareStatement(query, false);
            sitePS.setString(1, district);
            sitePS.setString(2, school);
            sitePS.setString(3, year);
            tmpRS = sitePS.executeQuery();
        } catch (Exception io) {
            io.printStackTrace();
            System.out.println(query);
            System.out.println("Error at : " + io);
        }
        try {
            if (tmpRS.first()) {
                siteName = tmpRS.getString("spname");
                siteName = siteName.trim();
            } else {
                siteName = school;
            }
        } catch (Exception ei) {
            System.out.println("site name");
        }
        return siteName;
    } // end getSite

    /**
     * Distinct districts for a year; users whose district is 900 get all districts, others only
     * their own.
     */
    public Vector District(String year) { // start District
        Vector v = new Vector();
        ResultSet tmpRS;
        Vector paramsV = new Vector(1, 1);
        String queryS = "select distinct spdistrict from sponsor "
                + "where spyear = ?";
        paramsV.addElement(year);
        if (!master.getSA().getDistrict().equals("900")) {
            queryS = queryS + " and spdistrict = ?";
            paramsV.addElement(master.getSA().getDistrict());
        }
        queryS = queryS + " order by spdistrict";
        try {
            PreparedStatement distPS = dl.prepareStatement(queryS, false);
            for (int pI = 0; pI < paramsV.size(); pI++) {
                distPS.setString(pI + 1, (String) paramsV.elementAt(pI));
            }
            tmpRS = distPS.executeQuery();
            if (tmpRS.first()) {
                tmpRS.beforeFirst();
                while (tmpRS.next()) {
                    v.add(tmpRS.getString("spdistrict"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    } // end District

    /**
     * Distinct schools for a year, limited to the user's district unless it is 900, and also to
     * the user's school unless that is 700.
     */
    public Vector Site(String year) { // start Site
        Vector v = new Vector();
        ResultSet tmpRS;
        Vector paramsV = new Vector(1, 1);
        String queryS = "select distinct spschool from sponsor "
                + "where spyear = ?";
        paramsV.addElement(year);
        if (!master.getSA().getDistrict().equals("900")) {
            queryS = queryS + " and spdistrict = ?";
            paramsV.addElement(master.getSA().getDistrict());
            if (!master.getSA().getSchool().equals("700")) {
                queryS = queryS + " and spschool = ?";
                paramsV.addElement(master.getSA().getSchool());
            }
        } // end if not 900
        queryS = queryS + " order by spschool";
        try {
            PreparedStatement sitePS = dl.prepareStatement(queryS, false);
            for (int pI = 0; pI < paramsV.size(); pI++) {
                sitePS.setString(pI + 1, (String) paramsV.elementAt(pI));
            }
            tmpRS = sitePS.executeQuery();
            if (tmpRS.first()) {
                tmpRS.beforeFirst();
                while (tmpRS.next()) {
                    v.add(tmpRS.getString("spschool"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;

    } // end Site

    /**
     * Like Site(year), but a district-900 user gets the schools of the passed district, still
     * limited to the user's school unless that is 700.
     */
    public Vector Site(String year, String dist) { // start Site
        Vector v = new Vector();
        ResultSet tmpRS;
        Vector paramsV = new Vector(1, 1);
        String queryS = "select distinct spschool from sponsor "
                + "where spyear = ?";
        paramsV.addElement(year);
        if (!master.getSA().getDistrict().equals("900")) {
            queryS = queryS + " and spdistrict = ?";
            paramsV.addElement(master.getSA().getDistrict());
            if (!master.getSA().getSchool().equals("700")) {
                queryS = queryS + " and spschool = ?";
                paramsV.addElement(master.getSA().getSchool());
            }
        } // end if not 900
        else { // else is 900 district
            queryS = queryS + " and spdistrict = ?";
            paramsV.addElement(dist);
            if (!master.getSA().getSchool().equals("700")) {
                queryS = queryS + " and spschool = ?";
                paramsV.addElement(master.getSA().getSchool());
            }
        } // end else is 900 district
        queryS = queryS + " order by spschool";
        try {
            PreparedStatement sitePS = dl.prepareStatement(queryS, false);
            for (int pI = 0; pI < paramsV.size(); pI++) {
                sitePS.setString(pI + 1, (String) paramsV.elementAt(pI));
            }
            tmpRS = sitePS.executeQuery();
            if (tmpRS.first()) {
                tmpRS.beforeFirst();
                while (tmpRS.next()) {
                    v.add(tmpRS.getString("spschool"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    } // end Site

    // Method 'writeSetupToFile' writes out the employee file choices
    // made by the user to the setup text file

    void writeSetupToFile() {

        // make the fileWriter
        FileWriter fw = null;
        System.out.println("INSIDE OF writeSetupToFile()");
        try { // start to create the file
            fw = new FileWriter(PATH);
        } // end try to create the file
        catch (Exception ioe) { // start catch the file creation
            System.out.println("Cannot create the file: " + PATH
                    + ", in 'writeSetupToFile'");
            System.out.println("in 'writeSetupToFile', Exception ioe is:  "
                    + ioe.toString());
            ioe.printStackTrace();
            return;
        } // end catch create the file

        // make the BufferedWriter
        BufferedWriter bw = new BufferedWriter(fw);

        // store default information
        try { // start write
            // write the hr system
            // HR = Human Resources
            // JSTAFF = Employee
            if (useperRB.isSelected() == true) {
                // "HR" selects Human Resources and "JSTAFF" the employee system; readsavedsetup
                // treats any value other than HR as the employee system.
                bw.write("staffmaster=HR\n");
            } else {
                bw.write("staffmaster=JSTAFF\n");
            }

            // CO = Central Office
            // LOCAL = Local School

            // write the location of the file

            if (coipRB.isSelected() == true) {
                // "CO" is Central Office and "LOCAL" is local; any value other than CO reads back
                // as local.
                bw.write("stafflocation=CO\n");
            } else {
                bw.write("stafflocation=LOCAL\n");
            }

            // flush
            bw.flush();

        } // end try to write
        catch (Exception storesetup) {
            System.out.println("exception storesetup is:  "
                    + storesetup.toString());
            storesetup.printStackTrace();
        } // end catch write

    } // end writeSetupToFile

    // start readsavedsetup

    void readsavedsetup() {

        // Restores the two employee-source choices from the setup file into the flags that
        // getSetup turns into radio-button states.
        System.out.println("INSIDE OF readsavedsetup");

        try { // start to get setup

            // get the employee system
            String tmpvalS = "";
            tmpvalS = MyFileReader.getValue(PATH, "staffmaster");
            if (tmpvalS == null)
                tmpvalS = "";
            tmpvalS = tmpvalS.trim();
            // A missing or empty key defaults to Human Resources.
            if (tmpvalS.equals("")) {
                // default
                tmpvalS = "HR";
            }

            // HR = Human Resources
            // JSTAFF = Employee
            if (tmpvalS.equals("HR") == true) {
                usehrBool = true;
            } else {
                usehrBool = false;
            }

            // get the location of the file
            tmpvalS = MyFileReader.getValue(PATH, "stafflocation");
            if (tmpvalS == null)
                tmpvalS = "";
            tmpvalS = tmpvalS.trim();
            // A missing or empty location defaults to Central Office.
            if (tmpvalS.equals("")) {
                // default
                tmpvalS = "CO";
            }

            if (tmpvalS.equals("CO") == true) {
                stafflocationCOBool = true;
            } else {
                stafflocationCOBool = false;
            }

        } // end try to get setup
        catch (Exception getsetuperr) {

            System.out.println("in method 'readsavedsetup', exception getsetuperr is:  "
                            + getsetuperr.toString());

            getsetuperr.printStackTrace();

        } // end catch get setup

    } // end readsavedsetup

    // end methods to read and write the setup from text file

    /******************************************************************************************/
    /**************************************** assignstustoteacher *****************************/
    /******************************************************************************************/
    void assignstustoteacher(String inhteaS) {

        // An empty teacher name is allowed and clears the advisor of the selected students.
        if (inhteaS == null)
            inhteaS = "";
        inhteaS = inhteaS.trim();

        // gather the sidnos selected, with a placeholder for each
        String sidnolistS = "";
        Vector sidnosV = new Vector(1, 1);

        try {
            // loop for all rows and collect the checked ones

            for (int sI = 0; sI < stusTbl.getModel().getRowCount(); sI++) {

                // get value of sel
                String selS = stusTbl.getModel().getValueAt(sI,
                        getStuTblColNumByHeadName("SEL")).toString();

                if (selS == null)
                    selS = "";
                selS = selS.trim();

                if (selS.equals("true")) {

                    // get the sidno
                    String sidnoS = stusTbl.getModel().getValueAt(sI,
                            getStuTblColNumByHeadName("SIDNO")).toString();

                    if (sidnoS == null) {
                        sidnoS = "";
                    }
                    sidnoS = sidnoS.trim();

                    if (sidnoS.equals("") != true) { // if sidno is present

                        sidnosV.addElement(sidnoS);

                        // check if need to add a comma
                        // or not

                        if (sidnolistS.equals("") != true) {
                            sidnolistS = sidnolistS + ",?";
                        } else {
                            sidnolistS = "?";
                        }

                    } // end if sidno is present

                } // end if selected

            } // end for each row

        } // end try to see what records may need to be assiged
        catch (Exception buildselstusidnoserr) {
            System.out.println("in method assignstustoteacher, exception "
                    + "'buildselstusidnoserr' is:  "
                    + buildselstusidnoserr.toString());
            buildselstusidnoserr.printStackTrace();
            String dteaS = inhteaS;
            if (dteaS.equals("")) {
                dteaS = "EMPTY TEACHER";
            }
            myDialog = new showDialog(thisPane,
                    "Problem creating a list of selected students "
                            + "to assign\nto teacher:  " + dteaS + "\n\n"
                            + "ERROR:\n\n" + buildselstusidnoserr.toString(),
                    true);
            return;
        } // end catch see what records may need to be assiged

        // No checked student with a sidno means nothing is updated, and a message says so.
        if (sidnolistS.equals("") == true) {
            String dteaS = inhteaS;
            if (dteaS.equals("")) {
                dteaS = "EMPTY TEACHER";
            }
            myDialog = new showDialog(thisPane,
                    "No students were found selected to assign to "
                            + "teacher:  " + dteaS, true);
            return;
        } // EMPTY STUDENT LIST

        // do the update

        try {

            // string for preparedstatement sql
            PreparedStatement aPS = null;
            // One UPDATE sets stadvisor for all listed students in the chosen year, district and
            // school.
            String assignS = "update stu0001 set stadvisor = ? where "
                    + "styear = ? and " + "stdistrict = ? and "
                    + "stschool = ? and " + "stsidno in (" + sidnolistS + ")";

            // trim inhteaS to 25 characters
            inhteaS = mu.trimData(inhteaS, 25);

            aPS = dl.prepareStatement(assignS,false);
            aPS.setString(1, inhteaS);
            aPS.setString(2, schoolYearS);
            aPS.setString(3, schoolDistrictS);
            aPS.setString(4, schoolNumberS);
            // Sidnos bind after the four fixed values, so three students use positions 5, 6 and 7.
            for (int pI = 0; pI < sidnosV.size(); pI++) {
                aPS.setString(5 + pI, (String) sidnosV.elementAt(pI));
            }

            if (debugBool) {
                System.out.println("query to update stadvisor is:  "
                                + aPS.toString());
            }

            // The update runs once for all checked students; the caller then rereads the data and
            // rebuilds both tables.
            aPS.executeUpdate();

            // show message
            String dteaS = inhteaS;
            if (dteaS.equals("")) {
                dteaS = "EMPTY TEACHER";
            }

            System.out.println("**************************************");
            System.out.println("JUST UPDATED ALL SELECTED STUDENTS TO: ");
            System.out.println("TEACHER:  " + dteaS);
            System.out.println("YEAR:  " + schoolYearS);
            System.out.println("DISTRICT:  " + schoolDistrictS);
            System.out.println("SCHOOL:  " + schoolNumberS);
            System.out.println("**************************************");

            myDialog = new showDialog(thisPane,
                    "UPDATE COMPLETE:\n\n"
                            + "All selected students where updated to teacher:  "
                            + dteaS + "  for:\n\n" + "Year:  " + schoolYearS
                            + "\n" + "District:  " + schoolDistrictS + "\n"
                            + "School:  " + schoolNumberS, true);

        } // end try to assign the students
        catch (Exception assignteas) {
            System.out.println("in method assignstustoteacher, exception "
                    + "'assignteas' is:  " + assignteas.toString());
            assignteas.printStackTrace();
            String dteaS = inhteaS;
            if (dteaS.equals("")) {
                dteaS = "EMPTY TEACHER";
            }
            myDialog = new showDialog(thisPane,
                    "Problem assigning the selected students to teacher:  "
                            + dteaS + "\n\n" + "ERROR:\n\n"
                            + assignteas.toString(), true);
        } // end catch assign the students

    } // end assignstustoteacher

    /******************************************************************************************/
    /********************************* END assignstustoteacher **************************************/
    /******************************************************************************************/

    // start close all
    void closeAll() {

        // Nulls the frame's fields so their objects can be freed; both close paths call it just
        // before disposing the frame.
        try { // start try close all

            // After this runs, the frame cannot be used again because its tables, buttons and
            // flags are gone.
            advisorfloadersturosterM = null;
            sturostF = null;
            rostmidP = null;
            JScrollPane rosterSP = null;
            JTable rosterTbl = null;
            stuethV = null;
            empsubethV = null;
            pinfoethV = null;
            stu0001RS = null;
            resourceRS = null;
            personalinfoRS = null;
            empsubRS = null;
            stuadvisorRS = null;

            PATH = null;
            stugdFromCB = null;
            stugdToCB = null;
            schoolYearS = null;
            schoolDistrictS = null;
            schoolNumberS = null;
            schoolNameS = null;
            origDistrictS = null;
            origSchoolS = null;
            PermitS = null;
            saveYrS = null;
            stugdFromS = null;
            stugdToS = null;
            userethFromS = null;
            userethToS = null;
            userGenderFromS = null;
            userGenderToS = null;
            userAsOfDateS = null;
            oldschS = null;

            activeCB = null;
            asOfDateT = null;

            useempRB = null;
            useperRB = null;
            empfileBG = null;

            coipRB = null;
            localRB = null;
            ipbuttonG = null;

            toolTipManager = null;

            stuheadersV = null;
            teaheadersV = null;
            myrostertableheadersV = null;

            fastadvisorloadStutblM = null;

            fastadvisorloadTeatblM = null;

            advisorfastloadStutableSorter = null;
            advisorfastloadTeatableSorter = null;
            fastblkrostertableSorter = null;

            leftTableSP = null;

            rightTableSP = null;

            leftTablePanel = null;
            rightTablePanel = null;

            splitPane = null;

            stusTbl = null;

            teasTbl = null;

            checkStuBlockChangeTo = null;

            checkTeaBlockChangeTo = null;

            checkRosterBlockChangeTo = null;

            tableSorter = null;

            master = null;

            // Colors
            panelbg = null;
            yellowColor = null;
            greenColor = null;
            ltBlueC = null;

            titleinfoS = null;
            mainscrnPanelInfoLabel = null;
            selallB = null;
            unselallB = null;
            setupB = null;
            helpB = null;
            termsB = null;
            quitB = null;
            myDialog = null;
            mainPanel = null;
            topPanel = null;
            botPanel = null;
            mainButtonPanel = null;

            mainscrnsetupPanel = null;

        } // end try close all
        catch (Exception closeallerr) {
            System.out.println("exception closeallerr is:  "
                    + closeallerr.toString());
            closeallerr.printStackTrace();
        } // end catch close all

    } // end closeAll

    /** get the version * */
    String getVersion() {
         // Appended to the main title and the setup dialog title.
         return "v08.01.11 DEV";
    }
} // end stAdvisorFastLoader
