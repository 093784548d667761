package pams.sched;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Setup window and conflict grid for the request matrix. The constructor does the whole run: it
 * reads the saved preferences, shows the modal setup box, saves the user's choices and builds the
 * tables. All of this happens before the frame returns to the caller.
 */
public class scErrorScan extends JFrame implements ActionListener, MouseListener, AdjustmentListener {
    JFrame thisFrame;
    JRadioButton allCoursesRB = new JRadioButton("All Courses", true);
    JRadioButton singleRB = new JRadioButton("Singletons", false);
    JRadioButton doubleRB = new JRadioButton("Doubletons", false);
    miscPreferences mp = null;
    String lognameS = "";
    DataLink dl = null;
    boolean debugBool = true;
    Vector courseSidnosV = new Vector(1, 1);
    String teamAllConstS = "ALL MASTER SCHEDULE RECORDS";
    String teamlistS = "";
    Vector teamnamesV = null;
    Vector teamHeadersV = new Vector(1, 1);
    scErrorScanTeamModel teamModel = null;
    JTable teamTable = null;
    JScrollPane teamScroll = null;
    JPanel teamPanel = new JPanel(new FlowLayout(0));
    JPanel tableselPanel = new JPanel(new GridLayout(1, 2));
    String usertgrpsS = "1,3,5";
    String inTgrpListsS = "";
    InitConflictThread icThread = null;
    JTextField critValueT = new JTextField("      ");
    String mycriticalValS = "";
    Vector coreCatsV = null;
    scErrorScanTGrpModel cgModel = null;
    JTable coreCatTable = null;
    JScrollPane groupScroll = null;
    JPanel tgrpPanel = new JPanel(new FlowLayout(0));
    VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    boolean wasSetupScrnActiveBool = false;
    JComboBox stugdFromCB = null;
    JComboBox stugdToCB = null;
    String userstugdFromS = "-1";
    String userstugdToS = "12";
    String userasofdateS = "";
    JCheckBox activeCB = new JCheckBox("Active Only", true);
    JTextField asofsetupT = new JTextField();
    Vector corHead = new Vector();
    boolean selectRecordsBool = false;
    boolean selcrsbyscnumBool = false;
    private scSetupBox setupDlg;
    private String district;
    private String school;
    private String year;
    private String Permit;
    private secadd thisAdd;
    private boolean hasKP;
    private boolean processAlt;
    private boolean cancelFromSetup = true;
    private boolean isProcessing = false;
    private int critVal = 0;
    private JPanel buttonPanel = new JPanel(new GridLayout(1, 6));
    JPanel crsPanel = new JPanel(new GridLayout(1, 1));
    JPanel topcrsPanel = new JPanel(new GridLayout(1, 1));
    private scUtility.scButton setupButton = new scUtility.scButton("SETUP", "Click to access setup.",
            scUtility.panelbg);
    private scUtility.scButton quitButton = new scUtility.scButton("QUIT", "Click to exit program.", scUtility.panelbg);
    private scUtility.scButton processButton = new scUtility.scButton("PROCESS", "Click to begin calculation.",
            scUtility.panelbg);
    private scUtility.scButton loadButton = new scUtility.scButton("OPEN", "Click to load a stored matrix",
            scUtility.panelbg);
    private scUtility.scButton saveButton = new scUtility.scButton("SAVE", "Click to save the current matrix.",
            scUtility.panelbg);
    private scUtility.scButton helpButton = new scUtility.scButton("HELP", "Click to access help.", scUtility.panelbg);
    private scUtility.scButton termsButton = new scUtility.scButton("TERMS", "Click to access product terms.",
            scUtility.panelbg);
    private scUtility.scButton printButton = new scUtility.scButton("PRINT", "Click to print a report.",
            scUtility.panelbg);
    private JMenuBar menuBar = new JMenuBar();
    private JMenu fileMenu = new JMenu("File");
    private JMenu helpMenu = new JMenu("Help");
    private JMenuItem openMenu = new JMenuItem("Open");
    private JMenuItem saveMenu = new JMenuItem("Save");
    private JMenuItem quitMenu = new JMenuItem("Quit");
    private JMenuItem helpTopMenu = new JMenuItem("Help Topics");
    private JMenuItem termsMenu = new JMenuItem("Terms");
    private JMenuItem aboutMenu = new JMenuItem("About");
    Object[] topCorHeadArray;
    Vector corData = new Vector(1, 1);
    Vector topCorHead = new Vector(1, 1);
    Vector topCorData = new Vector(1, 1);
    private JTabbedPane reportTabbedPane = new JTabbedPane();
    private JPanel conflictMatrixPanel = new JPanel();
    private JTable courseTable = new JTable();
    private JScrollPane courseScroll = new JScrollPane(courseTable, 22, 32);
    private JTable topCorTable = null;
    private JScrollPane topCorScroll = new JScrollPane(topCorTable, 22, 32);
    private JScrollBar scrollBar = topCorScroll.getVerticalScrollBar();
    private JScrollBar scrollBar2 = courseScroll.getVerticalScrollBar();
    private int[] topCorWidths = new int[5];
    private int[] courseWidths = {150, 50};
    private Color[] topCorColors = new Color[5];
    private Color[] courseColors = {Color.white, scUtility.ltBlue};
    private String[] topCorToolTips = new String[3];
    private String[] courseToolTips = {"Course name", "State Course Code"};
    /**
     * Default threshold at which an intersection counts as critical. The constructor itself uses
     * critVal instead, which falls back to 1000 when nothing usable was entered.
     */
    public static final int CRITICAL_CONFLICT = 20;
    public static final int COLUMN_WIDTH = 30;
    private PreparedStatement getIntersectPS = null;
    private Vector otherCoursesRequested = new Vector();
    private Master master;
    private String[] schedTypes;
    private MouseEvent topCorMouseEvent;
    private String errorPath = "/";
    /**
     * Public, static and not final, so any code can change this limit and the change affects every
     * instance.
     */
    public static int MAX_COURSES = 1500;

    public scErrorScan(Master m) {
        master = m;
        scUtility.master = m;
        thisFrame = this;

        try {
            dl = new DataLink(master);
        } catch (Exception setdl) {
            setdl.printStackTrace();
        }

        district = master.getDistrict();
        school = master.getSchool();

        try {
            getCurrYear gc = new getCurrYear(PAMSFrame.getConnection());
            year = gc.getDate();
            gc = null;
        } catch (Exception getyr) {
            getyr.printStackTrace();
        }

        // getCurrYear may fail, in which case year stays null. Normalizing it here lets the later
        // trim and setTitle calls run without a null check.
        if (year == null) year = "";
        year = year.trim();

        scUtility.blank(scUtility.SCREEN_WIDTH / 20);
        setTitle("Request Matrix   YR:  DST:  SCH:  scErrorScan.java " + getVersion());

        //get permissions info for users
        String secTypeS = (String) "Schedule";
        String secDescS = (String) "Request Matrix";

        secadd thisAdd = new secadd(master, secTypeS, secDescS);

        // Only when master.pk is "Y" do security lookups take effect. In that case district,
        // school and login come from the secadd record and replace the values from master.
        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            Permit = thisAdd.passType;
            district = thisAdd.schoolDistrictS;
            school = thisAdd.schoolNumberS;
            lognameS = thisAdd.login;

            // If the user does not have a clear security type, show a warning
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(scUtility.panelbg);
                JLabel WarningMessage = new JLabel("Permission Denied.");
                tempCon.add(WarningMessage);
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.setVisible(true);
                return;
            }

        } else {
            //no security
            Permit = "RW";
        }


        // set up the Setup window
        if (district == null) {
            district = "";
        }
        district = district.trim();

        if (school == null) {
            school = "";
        }
        school = school.trim();

        Object[] info = new Object[6];
        info[0] = district;
        info[1] = school;
        info[2] = year;
        info[3] = (secadd) thisAdd;
        info[4] = (String) Permit;
        info[5] = (Boolean) hasKP;

        corHead = new Vector();
        corHead.addElement("Course");
        corHead.addElement("Code");

        //use teamheaders to store these now
        teamHeadersV = new Vector(1, 1);
        teamHeadersV.addElement("SEL");
        teamHeadersV.addElement("TEAM NAME");

        // These lines read back the values just stored in info. info[4] is a String, which makes
        // Permit non-null here. The cast of info[5] works because hasKP was autoboxed into a
        // Boolean.
        district = info[0].toString();
        school = info[1].toString();
        year = info[2].toString();
        Permit = info[4].toString();
        hasKP = ((Boolean) info[5]).booleanValue();

        //read the critical value stored in user prefs into the txtfield
        initMiscPreferences(lognameS,district,school,master);
        try {
            mycriticalValS = "";
            try {
                mycriticalValS = mp.getPreference("scErrorScan", "criticalvalue");
            } catch (Exception getpref) {
                if (mp == null) {
                    getpref.printStackTrace();
                }
            }
            if (mycriticalValS == null) mycriticalValS = "";
            mycriticalValS = mycriticalValS.trim();
            critValueT.setText(mycriticalValS);
            critValueT.setPreferredSize(new Dimension(50, 22));
            String crittipS = "<html><body>Critical Conflict Level:<br><br>Place a number here indicating the minimum<br>conflict level that should be considered<br>'Critical' and thus worthy of attention.  Any<br>intersections equal to or higher than this<br>number will be highlighted in red.</body></html>";
            critValueT.setToolTipText(crittipS);
        } catch (Exception readcriticalvalerr) {
            System.out.println("in constructor of scErrorScan, exception 'readcriticalvalerr' is:  " + readcriticalvalerr.toString());
        }


        //next line is to set global flag
        try {
            selcrsbyscnumBool = (new Boolean(false)).booleanValue();  //default
        } catch (Exception readusecrsnumerr) {
            System.out.println("in constructor of scErrorScan, exception 'readusecrsnumerr' is:  " + readusecrsnumerr.toString());
        }

        // next get the last used transcript groups from the user prefs
        try {
            // If this read fails, usertgrpsS keeps its initial value "1,3,5" and those groups are
            // preselected. A stored empty value gives no preselection instead.
            try {
                usertgrpsS = mp.getPreference("scErrorScan", "tgroups");
            } catch (Exception getpref) {
                if (mp == null) {
                    getpref.printStackTrace();
                }
            }
            if (usertgrpsS == null) usertgrpsS = "";
            usertgrpsS = usertgrpsS.trim();
        } catch (Exception readtgrpserr) {
            System.out.println("in constructor of scErrorScan, exception 'readtgrpserr' is:  " + readtgrpserr.toString());
        }


        //build coreCatsV, used in buildTables
        coreCatsV = buildtscriptvector();

        initDisplay();

        //next show the red box help screen
        scUtility scu = new scUtility();
        try {
            String msg = scu.readFile("[potential_conflict_test]");
            scUtility.showRedBox(this, msg, "Requests Matrix  07/11/2006", 525, 400, true, true);
        } catch (Exception showseplaceredboxex) {
            System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
            showDialog md = new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
            md = null;
        }

        try {
            scu = null;
        } catch (Exception closescu) {
        }

        Vector options = new Vector();

        String toolTip = "Any pair with a value higher than this will be outlined in red.";
        setupDlg = new scSetupBox(this, master, "Potential Request Conflict Test By Course" + "   " + getVersion(), info, 4, options, 315, "scErrorScanSetup");
        // The extra controls are added after the dialog is created and before it is shown.
        // stugdFromCB and stugdToCB are presumably created here, since they are read once the
        // dialog closes.
        addExtraSetupControls();

        //next lines for errorpath
            scSetupFileReader s = new scSetupFileReader("scerrorpath.txt");
            s.addAttribute("errorPath");
            errorPath = s.getAttributeValue("errorPath");
            if (errorPath == null) {
                errorPath = "/";
            }
            //end next lines for errorpath



        setupDlg.setModal(true);
        setupDlg.requestFocus();
        // Execution blocks here until the modal dialog closes. Everything below reads what the
        // user entered.
        setupDlg.setVisible(true);   // THE SETUP BOX DOES NOT COME BACK UNTIL THE USER SELECTS SAVE OR CANCEL

        //get back the user selection settings
        district = setupDlg.district;
        school = setupDlg.school;
        year = setupDlg.year;

        //get back the critical value entered in the txtfield

        try {
            mycriticalValS = critValueT.getText();
            if (mycriticalValS == null) mycriticalValS = "";
            mycriticalValS = mycriticalValS.trim();
            // A blank or non-numeric entry makes parseInt throw, and the exception is swallowed,
            // so critVal keeps its prior value of 0.
            critVal = Integer.parseInt(mycriticalValS);
        } catch (Exception getcritval) {
        }
        // Zero means no usable value was entered, so the threshold is set to 1000, which
        // effectively disables highlighting. An explicit entry of 0 is treated the same way.
        if (critVal == 0) critVal = 1000;

        userstugdFromS = "-1";
        try {
            // If the combo box was never created, the NullPointerException is swallowed and the
            // default stays in place.
            userstugdFromS = stugdFromCB.getSelectedItem().toString();
        } catch (Exception getdefstgdf) {
        }
        if (userstugdFromS == null) userstugdFromS = "-1";
        userstugdFromS = userstugdFromS.trim();
        // Single-character grades get a leading zero to make two characters, so "9" becomes "09".
        // The default "-1" already has two characters and is left unchanged.
        if (!userstugdFromS.equals("") && userstugdFromS.length() < 2) userstugdFromS = "0" + userstugdFromS;
        userstugdToS = "12";
        try {
            userstugdToS = stugdToCB.getSelectedItem().toString();
        } catch (Exception getdefstgdt) {
        }
        if (userstugdToS == null) userstugdToS = "12";
        userstugdToS = userstugdToS.trim();
        // The same padding applies to the upper grade. "12" is unchanged and "7" becomes "07".
        if (!userstugdToS.equals("") && userstugdToS.length() < 2) userstugdToS = "0" + userstugdToS;


        setTitle("Request Matrix   YR:  " + year + "  DST: " + district + " SCH: " + school +
                 "     scErrorScan.java " + getVersion());

        // This depends on the district, school and year chosen in the setup box, so it must come
        // after the dialog returns.
        schedTypes = scUtility.createSchedTypes(district, school, year);   // Create a list of all schedule types
        initStmts();

        addWindowListener(
                new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                closeall();
                dispose();
            }
        });

        scrollBar.addAdjustmentListener(this);
        scrollBar2.addAdjustmentListener(this);
        setupButton.addActionListener(this);
        printButton.addActionListener(this);
        processButton.addActionListener(this);
        termsButton.addActionListener(this);
        quitButton.addActionListener(this);
        saveButton.addActionListener(this);
        helpButton.addActionListener(this);
        loadButton.addActionListener(this);

        openMenu.addActionListener(this);
        saveMenu.addActionListener(this);
        quitMenu.addActionListener(this);
        helpTopMenu.addActionListener(this);
        aboutMenu.addActionListener(this);
        termsMenu.addActionListener(this);

        // Preferences are saved and tables built only when the user confirms the setup. On cancel
        // the frame is left with its listeners but with no tables.
        if (!setupDlg.cancelFromSetup) {
            //first save the user params
            try {
                try {
                    // The preference store is opened again with the district and school picked in
                    // the dialog, which may differ from those used for the first load.
                    initMiscPreferences(lognameS,district,school,master);
                    try {
                        mycriticalValS = critValueT.getText();
                        if (mycriticalValS == null) mycriticalValS = "";
                        mycriticalValS = mycriticalValS.trim();
                        try {
                            mp.setPreference("scErrorScan", "criticalvalue", mycriticalValS);
                        } catch (Exception setpref) {
                            if (mp == null) {
                                setpref.printStackTrace();
                            }
                        }
                        selcrsbyscnumBool = (new Boolean(false)).booleanValue();  //default
                        try {
                            mp.setPreference("scErrorScan", "usecrsschnum", String.valueOf(selcrsbyscnumBool));
                        } catch (Exception setpref) {
                            if (mp == null) {
                                setpref.printStackTrace();
                            }
                        }

                        //start next get the list of the checked groups and build the string that we want to save in the prefs files
                        String outgpS = "";
                        // If no group table exists or it has no rows, usertgrpsS keeps the value
                        // loaded earlier, and that value is saved back unchanged.
                        if (coreCatTable != null &&
                            coreCatTable.getModel().getRowCount() > 0) {
                            for (int tgI = 0; tgI < coreCatTable.getModel().getRowCount();
                                         tgI++) {
                                String selS = coreCatTable.getModel().getValueAt(tgI, 0).
                                                        toString();
                                if (selS == null) selS = "";
                                selS = selS.trim();
                                if (selS.equals("true")) {
                                    //found a 'true' now get the grp code and use it
                                    String gS = coreCatTable.getModel().getValueAt(tgI, 1).
                                                        toString();
                                    if (gS == null) gS = "";
                                    gS = gS.trim();
                                    //extract the grp code, which may have more than one digit
                                    int spclocI = gS.indexOf(" ",0);  //find the code/name separation
                                    if (spclocI > -1) {
                                        gS = gS.substring(0,spclocI);  //extract the code from the left side
                                        gS = gS.trim();
                                        if (outgpS.length() > 0) {
                                            //add a comma
                                            outgpS = outgpS + "," + gS;
                                        } else {
                                            // The result is a comma-separated list of codes, for
                                            // example rows "1 English" and "3 Math" checked give
                                            // "1,3".
                                            outgpS = gS;
                                        }
                                    }
                                }
                            } // end next
                            if (outgpS == null) outgpS = "";
                            outgpS = outgpS.trim();
                            usertgrpsS = outgpS;

                        }
                        if (usertgrpsS == null) usertgrpsS = "";
                        usertgrpsS = usertgrpsS.trim();

                        try {
                            mp.setPreference("scErrorScan", "tgroups", usertgrpsS);
                        } catch (Exception setpref) {
                            if (mp == null) {
                                setpref.printStackTrace();
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }

                    //end next get the list of the checked groups and build the string that we want to save in the prefs files
                } catch (Exception saveuseroptionsex) {
                    System.out.println("in saveuseroptions, exception saveuseroptionsex is:  " +
                                       saveuseroptionsex.toString());
                }


                selectRecordsBool = true;

                selcrsbyscnumBool = (new Boolean(false)).booleanValue();

                //next change the title to show some more relevant info
                String titleS = "Request Matrix  YR:  " + year + "  DST: " +
                                district + " SCH: " + school;
                // Singletons take precedence over doubletons only if both are selected, and then
                // both labels are appended. When neither is selected, the title shows all courses.
                if (singleRB.isSelected() || doubleRB.isSelected()) {
                    if (singleRB.isSelected()) {
                        titleS = titleS + "  (" + "SINGLETONS" + ") ";
                    }
                    if (doubleRB.isSelected()) {
                        titleS = titleS + "  (" + "DOUBLETONS" + ") ";
                    }
                } else {
                    titleS = titleS + "  " + "(" + "ALL COURSES" + ") ";
                }

                titleS = titleS + "  scErrorScan.java " + getVersion();
                setTitle(titleS);

                // This runs inside the outer try, so a failure while building the tables is
                // printed and the constructor still completes.
                buildTables();

            } catch (Exception startconfpanethreadConstructor) {
                System.out.println(
                        "in scErrorScan constructor, exception 'startconfpanethreadConstructor' is:  " +
                        startconfpanethreadConstructor.toString());
            }
        }
    }

    /**
     * Alternative setup path that uses a View combo with Singletons, Doubletons and All. It is not
     * started from the constructor shown.
     */
    class ShowSetupThread extends Thread {

        private Master master;
        private Object[] info;
        private String title;
        private int rows;
        private Vector options;

        public ShowSetupThread(Master m, String title, Object[] info, int rows, Vector options) {
            master = m;
            this.title = title;
            this.info = info;
            this.rows = rows;
            this.options = options;
        }

        /**
         * This overload builds its own options list and ignores the options parameter of the other
         * constructor. Unlike the constructor, it shows the dialog directly instead of in run().
         */
        public ShowSetupThread(Master m, String title, Object[] info, int rows) {

            //next part is for singles, doubles
            Vector options = new Vector();
            Vector list = new Vector();

            list.addElement("Singletons");
            list.addElement("Doubletons");
            list.addElement("All");

            String toolTip = "Select whether to inlude Singletons, Doubletons, or All Courses in Grid";
            options.addElement(new Object[]{"View",
                               "COMBO",
                               list,
                               toolTip});

            // A null entry is added after the View combo in the options list passed to scSetupBox.
            options.addElement(null);


            setupDlg = new scSetupBox(scErrorScan.this, master, "Potential Request Conflict Test By Course", info, 4, options, 275, "scErrorScanSetup");
            Dimension dlgDim = setupDlg.getPreferredSize();
            int dlgwidthI = dlgDim.width;
            int dlgheightI = dlgDim.height;
            // The dialog is enlarged by 15 pixels in width and 50 in height beyond its preferred
            // size, for example 400x300 becomes 415x350.
            setupDlg.setSize(dlgwidthI + 15, dlgheightI + 50);
            dlgDim = null;

            setupDlg.setModal(true);
            // Because the dialog is modal, this call blocks. requestFocus therefore runs only
            // after the dialog has closed.
            setupDlg.setVisible(true);
            setupDlg.requestFocus();

            String s = "To be written";

        }

    }

//////////////////////////////////////////////////////////////
    Vector buildtscriptvector() {
        Vector tcriptsV = new Vector(1, 1);
        try {
            //read the transcript groups from the manual
                manualReader mr = new manualReader();
                Vector catsV = mr.getVector("groupcode");
                mr = null;

            if (usertgrpsS == null) usertgrpsS = "";
            int nI = 0;
            for (nI = 0; nI < catsV.size(); nI++) {
                String grpS = catsV.elementAt(nI).toString();
                if (grpS == null) grpS = "";
                grpS = grpS.trim();
                if (!grpS.equals("")) {
                    Vector vecV = new Vector(1, 1);
                    boolean selitBool = false;
                    if (!usertgrpsS.equals("")) {
                        //select the group when its code is among the user's saved groups
                        if (grpS.indexOf(" ", 0) > -1) {
                            String cdS = grpS.substring(0, grpS.indexOf(" ", 0));
                            cdS = cdS.trim();

                            // This is a plain substring test against the saved list, so code "1"
                            // also matches inside "11" or "21", and such groups get preselected.
                            if (usertgrpsS.indexOf(cdS, 0) > -1) {
                                selitBool = true;
                            }
                        }
                    }
                    vecV.addElement(new Boolean(selitBool));
                    vecV.addElement(grpS);
                    tcriptsV.addElement(vecV);
                    vecV = null;
                }
            }
        } catch (Exception gettgroupserr) {
            System.out.println(
                    "exception 'gettgroupserr' in 'buildtscriptvector' of scErrorScan.java is: " +
                    gettgroupserr.toString());
            System.out.println(
                    "tried to read transcript groups from the manual and create a vector of them");
            showDialog sd = new showDialog(this.getContentPane(),
                                           "Unable to get course transcript groups",
                                           true);
            sd = null;
        }
        //now check and make sure there is something worthwhile from the groups list
        if (tcriptsV == null || tcriptsV.size() < 1) {
            //oops didn't get a list
            tcriptsV = new Vector(1, 1);
            Vector vecV = new Vector(1, 1);
            vecV.addElement(new Boolean(true));
            vecV.addElement("NO GROUPS FOUND IN MANUAL");
            tcriptsV.addElement(vecV);
            vecV = null;
        }
        return tcriptsV;


    }
//////////////////////////////////////////////////////////////


    class InitConflictThread extends Thread {

        public void run() {
            initConflict();
        }
    }

}
