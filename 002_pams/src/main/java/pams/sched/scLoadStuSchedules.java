package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sched.scGetSchedulingYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.print.Printable;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
* Retrieves/normalizes/validates applicable student data and loads it into student schedules
*
*/

public class scLoadStuSchedules extends JFrame
    implements Runnable, Printable {

	private String VERSION = "v11.13.14.1 MLM";

    private HashMap unschedUndoHM = new HashMap();
    private miscPreferences mp = null;
    private PCLDataLink dlink = null;
    private miscJPAMSUtils mutil = null;
    private scUtility scu = null;

    private JDialog setupDialog = null;

    private JPanel topP = new JPanel(new FlowLayout(FlowLayout.CENTER));
    private JPanel midP = new JPanel(new BorderLayout());
    private JPanel botP = new JPanel(new FlowLayout(FlowLayout.CENTER));

    private PrintingThreadOne printThread1 = new PrintingThreadOne();

    private boolean closedbarB = false;
    private boolean manualSchedOptionB = true;
    private JDialog cancelDialogOne;
    private int startndexI = 0;
    private int endndexI = 0;
    private int stumaxRowPrintI = 47;
    private boolean Continue = false;
    private int pageCount = 0;

    private String labeltextS = "Load Student Schedules By Selection";
    private String lognameS = "";
    private String selclubsS = "ALL";
    private String selsportsS = "ALL";
    private String selteamsS = "ALL";
    private JTable undoTable;
    private JTable prtTable; // work horse table to print student masters sorted
    private progress pBar = null;

    private UIButton stumastselallB = new UIButton("Select All Students", "Click to select ALL students");
    private UIButton stumastresetB = new UIButton("Clear", "Click to de-select ALL students");
    private UIButton resoresetB = new UIButton("Clear", "Click to de-select ALL master schedule records");
    private UIButton stuselprintB = new UIButton("Print", "Click to print this list");
    private UIButton createB = new UIButton("Create", "Click to create the schedules in the schedule database");
    private UIButton undoB = new UIButton("Undo", "Click to delete all schedules LAST created with the 'Create' button");
    private UIButton stuschedresetB = new UIButton("Clear", "Click to remove all schedules from 'New Schedules' list");

    private String spedlistS = ""; // special education list of state id numbers to exclude from schedules (master code spec)
    private String asOfDateS = "";
    private String schoolNameS = "";
    private String SchoolS = "";
    private String saveYrS = "";
    private String schoolYearS = "";
    private String schoolDistrictS = "";  // master.district
    private String schoolNumberS = "";  // master.school
    private String userYrS = "";
    private String userDistrictS = "";  // selected userDistrict for student masters
    private String userSchoolS = "";  // selected userSchool for student masters
    private String Permit = "";  // permit level
    private String selcrsgradesS = "ALL";  // course master grade level settings (all, or range "k,07,08,09,11")
    private String defselclasspdsS = "01,02,03,04,05,06,07,08";
    private String selclasspdsS = defselclasspdsS;  // valid class periods for getting students
    private String selstugradesS = "ALL";  // student master grade level settings (all, or range "k,07,08,09,11")
    private String selethnicS = "0,1,2,3,4,5";  // student master ethnic settings
    private String selgenderS = "F,M";  // student master sex settings

    private boolean fileerrB = false;  // outputfile open error found

    // JComboBox's and JTextField's used to select information for scheduling

    private PAMSComboBox yrCombo = new PAMSComboBox();
    private PAMSComboBox distCombo = new PAMSComboBox();
    private PAMSComboBox schoolCombo = new PAMSComboBox();

    private JTextField coursegdT = new JTextField();   // course master grade level settings (all, or range "k,07,08,09,11")
    private JTextField classpdT = new JTextField();  // valid class periods combined with "coursegdT" for getting students
    private JTextField sportTF = new JTextField();
    private JTextField clubTF = new JTextField();
    private JTextField teamTF = new JTextField();
    private JTextField stugdT = new JTextField();   // student master grade level settings (all, or range "k,07,08,09,11")
    private JTextField ethnicT = new JTextField();   // student master ethnic settings
    private JTextField genderT = new JTextField();   // student master sex settings
    private JCheckBox skipCBox = new JCheckBox("Active Only", true); // get active or all students

    private JTextField asOfDateT = new JTextField();  // date to validate for as of date in called stored procedures.
    // JRadioButton's used to select information for scheduling

    private JRadioButton exclSpecEdRB = new JRadioButton("Exclude Special Ed", false);
    private JRadioButton inclSpecEdOnlyRB = new JRadioButton("Include Special Ed ONLY", false);
    private JRadioButton loadmanualschedRB = new JRadioButton("Load As Manual Scheduled Records", manualSchedOptionB);
    private JRadioButton showcommentsRB = new JRadioButton("Show Comments", false);

    // Define JTables and Vectors
    private JTable stumastTbl = new JTable();
    private JTable resoTbl = new JTable();
    private JTable stuselTbl = new JTable();

    private TableSorter stumastSorter;
    private TableSorter resoSorter;
    private TableSorter stuselSorter;

    private Vector stumastheadersV;
    private Vector resoheadersV;
    private Vector stuselheadersV;
    private Vector undoV = new Vector(1, 1);

    // Define check boxes to let PAMSTable know when users want to (de)select rows
    private JCheckBox checkChangeStumast = new JCheckBox();
    private JCheckBox checkChangeReso = new JCheckBox();
    private JCheckBox checkChangeStusel = new JCheckBox();

    // global objects

    private showDialog myDialog;
    private Master master;

    // global variables

    private Container thisPane;
    private boolean hasKP = false;
    private JFrame thisFrame;

    private JPanel studentmastermainP = new JPanel(new BorderLayout());
    private JPanel stumastP = new JPanel();
    private JPanel stumastbuttonP = new JPanel();
    private JPanel resomastermainP = new JPanel();
    private JPanel resomastP = new JPanel();
    private JPanel resomastbuttonP = new JPanel();
    private JPanel stuselmainP = new JPanel();
    private JPanel stuselP = new JPanel();
    private JPanel stuselbuttonP = new JPanel();
    private boolean setupclickedBool = false;
    private Color panelbg = new Color(102, 153, 153);
    private Color ltGreen = new Color(204, 255, 204);
    private PAMSLabel infoLabel = new PAMSLabel(labeltextS);
    private JScrollPane stumastscroll = new JScrollPane();
    private JScrollPane resoscroll = new JScrollPane();
    private JScrollPane stuselscroll = new JScrollPane();
    private isInCodeStore inSpec = null;
    private isInCodeStore inClubs = null;
    private isInCodeStore inSports = null;

    /**
     * Constructor
     */
    public scLoadStuSchedules(Master m) {
        this.master = m;

        try {
            dlink = new PCLDataLink(Master.getConnection());
        }
        catch (Exception setdl) {
            setdl.printStackTrace();
        }

        // Fetched from PAMSFrame rather than Master. If this fails, mutil stays null and is
        // retried further down before first use.
        try {
            mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        }
        catch (Exception setmu) {
            setmu.printStackTrace();
        }

        thisPane = this.getContentPane();
        thisFrame = this;

        // Get and verify school information from master screen
        try {

            schoolDistrictS = master.getDistrict();
            schoolNumberS = master.getSchool();

        }
        catch (Exception getSchInfoEx) {
            myDialog = new showDialog(this.getContentPane(),
                "Unable to extract your school's information\n\nfrom the master.",
                true);
        }

        // Validate access, if KP exists

        if (master.pk.equalsIgnoreCase("Y")) {
            this.hasKP = true;

            // Test for permissions
            secadd thisAdd = new secadd(m, "SCHEDULE", "Load Student Schedules");
            this.Permit = thisAdd.passType;

            // Get claiming school & district from security screen (allow overriding normal claiming school)
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;

            // Get login name from security screen
            lognameS = thisAdd.login;

            // Anything other than "RW" (read-only included) shows a denial message and returns
            // early. In that case the screen is never built, setup is never loaded, and the close
            // listener on the message window is left to dispose of this frame.
            if (!Permit.equals("RW")) {

                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new
                    PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
                              "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new ScLoadStuSchedulesClosure(this));
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);

                return;

            }
        }
        else {
            Permit = "RW";
        }

        // Get current year
        GetCurrYear gcy = new GetCurrYear();

        schoolYearS = gcy.getDate();

        gcy = null;

        if (schoolYearS == null) {
            schoolYearS = "";
        }

        schoolYearS = schoolYearS.trim();

        // The calendar year is kept so it can be restored if the scheduling-year lookup throws.
        String saveyrS = schoolYearS;

        // Use scheduling function to determine current scheduling year

        try {
            // The scheduling year, not the calendar year, is what drives this screen, so it
            // replaces the value from GetCurrYear when the lookup works.
            scGetSchedulingYear sy = new scGetSchedulingYear(Master.getConnection());

            schoolYearS = sy.getSchoolYear();

            sy = null;
        }
        catch (Exception getyr) {
            schoolYearS = saveyrS;
            getyr.printStackTrace();
        }

        // getSchoolYear may return null without throwing. Mapping it to "" keeps the trim and the
        // copies below from failing on a null.
        if (schoolYearS == null) {
            schoolYearS = "";
        }

        schoolYearS = schoolYearS.trim();
        // saveYrS and userYrS both start as the resolved scheduling year. userYrS is the year the
        // user selects, and saveYrS keeps the original.
        saveYrS = schoolYearS;

        userYrS = schoolYearS;

        if (schoolNumberS == null) {
            schoolNumberS = "";
        }

        schoolNumberS = schoolNumberS.trim();
        // The user-selectable school and district both start as the claiming school and district.
        userSchoolS = schoolNumberS;

        if (schoolDistrictS == null) {
            schoolDistrictS = "";
        }

        schoolDistrictS = schoolDistrictS.trim();
        userDistrictS = schoolDistrictS;

        // Get school name
        schoolNameS = getSchName(userSchoolS);

        if (schoolNameS == null) {
            schoolNameS = "";
        }

        schoolNameS = schoolNameS.trim();

        // Display form is the school number and name joined by a space, for example "045 Central
        // High". If the name lookup returned nothing, a trailing space is left.
        SchoolS = (schoolNumberS + " " + schoolNameS);

        // Without security, or when the security screen returns no login, a placeholder name is
        // used. Schools numbered "700" are labelled as central office.
        if (lognameS.equals("")) {
            if (schoolNumberS.equals("700")) {
                lognameS = "CENTRAL OFFICE";
            }
            else {
                lognameS = "LOCAL SCHOOL LOGIN";
            }
        }

        // Retried here because the constructor's first attempt may have thrown. Unlike that
        // attempt, a failure here is not caught, and construction stops.
        if (mutil == null) {
            mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
        }

        // The login is trimmed to at most 25 characters before it is used as the key for stored
        // preferences.
        lognameS = mutil.trimData(lognameS, 25);

        // class for getting and storing data
        mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, Master.getConnection());
        mp.checkTable();

        addWindowListener(new ScLoadStuSchedulesClosure2(this));

        // The screen has to exist before getSetup runs, since the saved setup is put into the
        // fields and tables that createScreen builds.
        createScreen();

        getSetup();

    } // end constructor

} // end scLoadStuSchedules
