/*
 * Runs the Medicaid reimbursement window. It checks the user's access, reads the stored
 * eligibility file into a list of [SSN, Medicaid number] pairs, and for each pair finds the
 * student's current record in the specialed table, turning every qualifying service slot into one
 * row of a sortable table. A second view joins billed services in medicaidservice with their
 * claims in medicaid for a chosen school, date range, provider and transmission state, and appends
 * a dollar TOTAL row. Shared fields carry state between steps: Load sets districtS and yearS
 * before the school-initials map and provider list are loaded, and medMonthSetup sets moRs before
 * empName reads provider columns from it. Each table build replaces the single child of
 * centerPanel and rebinds the Print and Export items to the new table, while GetNumberFinderPanel
 * writes the eligibility file path that both readers later use.
 */
package pams.sped;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.health.heCheckTables;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.PrintPrep;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.stFindBox;

@SuppressWarnings("serial")
public class seMedBilling extends JFrame {
    JPanel medBillingPanel = new JPanel();

    JPanel headerPanel = new JPanel();
    JPanel centerPanel = new JPanel();
    JPanel eastPanel = new JPanel();
    JPanel westPanel = new JPanel();
    JPanel southPanel = new JPanel();

    JLabel Name = new JLabel();

    /**
     * Preference store keyed by district, school and login; setEligibilityFile replaces it on
     * every call, so the district and school current at that call decide which preferences apply.
     */
    miscPreferences Preference;

    private Master master;
    /**
     * Query helper bound to master; every SQL statement in this class and in
     * miscTable2.assignToolTip goes through it.
     */
    DataLink dlink = null;

    /**
     * Set only when master.pk is "Y", the case in which permission, school, district and login
     * come from secadd instead of master.getSA().
     */
    private boolean hasKP = false;
    private secadd thisAdd = null;
    private String schoolNumberS = "";       //initialize with blank values so 
    private String schoolDistrictS = "";    //the string isn't set to null 
    /**
     * Access level: "RW" is the only value that lets createFile write an export, and "NA" makes
     * the constructor stop before the window is built.
     */
    private String Permit = "";
    /**
     * Shown in the frame title and passed to the Jasper table report as its version text.
     */
    private String VERSION = "11.23.11";
    /**
     * Stays "NOLOGIN" unless secadd supplies a login; it keys the preferences and appears in the
     * printed report header.
     */
    private String userLogin = "NOLOGIN";

    //Color Panels
    private Color panelbg = new Color(102, 153, 153);
    private Color butter = new Color(250, 251, 206);
    private Color white = new Color(255, 255, 255);
    private Color lgtyellow = new Color(250, 251, 206);
    private Color lgtgreen = new Color(204, 255, 204);
    private Color aqua = new Color(204, 255, 255);
    private Color black = Color.black;

    private DavTimer davTimer;
    /**
     * Converts a vector of row vectors into the Object[][] that medTableModel stores.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Current specialed row of the student being loaded; medMonthSetup assigns it before each
     * student's slots are read and empName reads provider columns from it, so empName only gives
     * useful results inside that loop.
     */
    private ResultSet moRs = null;

    /**
     * Row count of the last provider query; bounds the linear scan over empSSN in empName.
     */
    public int numEmps = 0;
    /**
     * Provider entries shaped "SSN Lastname, F." built by getEmpSSN; empName takes the SSN from
     * the first nine characters and finds the initial by the period.
     */
    public String[] empSSN;
    /**
     * Turns on provider-name lookup in empName once getEmpSSN has filled empSSN; the code shown
     * never sets it back to false.
     */
    public boolean empSub = false;
    /**
     * Picks the eligibility file reader: true selects the pipe-delimited line reader, false the
     * tilde-segmented reader; set by setEligibilityFile before each Load.
     */
    private boolean USEDHHFILE = false;
    public SimpleDateFormat displayf;
    /**
     * Vector of [SSN, Medicaid number] vectors from the eligibility file; medMonthSetup walks it
     * by index.
     */
    private Vector ssnV;

    private String sourceFile = "";
    /**
     * Non-modal progress dialog made by showProcessingMsg; medMonthSetup moves its bar and label
     * per student and disposes it when the loop ends.
     */
    private JDialog processDialog = null;
    private JPanel processPanel;
    private JPanel processPanel2;
    private JLabel processLabel;
    private JProgressBar pbar;

    private StringBuffer info;
    private String schoolDistName = "";
    /**
     * Owner passed to the load-options dialog opened in Load.
     */
    private javax.swing.JDialog selectDialog = new javax.swing.JDialog();
    private GetCurrYear curryear;
    /**
     * District chosen in the load-options dialog; getSchInits and getEmpSSN filter by it, so it
     * must be set before they run.
     */
    private String districtS = "";
    /**
     * Current year text from GetCurrYear; filters the sponsor query and appears on the printed
     * report and in the student finder.
     */
    private String yearS = "";
    /**
     * Selects the provider-name source in getEmpSSN: the empsub table when true, personalinfo when
     * false; overwritten from the load-options dialog on each Load.
     */
    private boolean empDatabase = true;
    private boolean perDatabase = false;

    JMenuBar medBillingMenuBar = new JMenuBar();
    JMenu jfile = new JMenu("File");
    JMenu jmenuPrint = new JMenu("Print");
    JMenu jmenuViewDetailBilling = new JMenu("Detailed Billing");
    JMenu jhelp = new JMenu("Help");

    JMenu setup = new JMenu("Setup");
    JMenu tasks = new JMenu("Tasks");

    JMenuItem elFile = new JMenuItem("Locate Eligibility File");
    JMenuItem uniRep = new JMenuItem("Unisys File Reader");
    JMenuItem medRep = new JMenuItem("Create Medicaid Report By School");
    JMenuItem consInt = new JMenuItem("Consult Integrity Check");
    JMenuItem medNurseRep = new JMenuItem("Create Medicaid Report By Nurse");
    JMenuItem createEliFile = new JMenuItem("Create Eligibility Upload File");

    JMenuItem jmenuLoad = new JMenuItem("Load");
    JMenuItem jmenuInputBilling = new JMenuItem("Input Billing");
    JMenuItem jmenuPrintTable = new JMenuItem("Print Table");
    JMenuItem jmenuPrintLog = new JMenuItem("Print Log");
    JMenuItem jmenuByStudent = new JMenuItem("By Student");
    JMenuItem jmenuByProvider = new JMenuItem("By Provider");
    JMenuItem jmenuExport = new JMenuItem("Export");
    JMenuItem jmenuTransmit = new JMenuItem("Transmit");
    JMenuItem jmenuQuit = new JMenuItem("Quit");
    JMenuItem jmenuHelp = new JMenuItem("Help");
    JMenuItem jmenuTerms = new JMenuItem("Terms");
    JMenuItem TEST = new JMenuItem("TEST");

    public seMedBilling(Master m) throws Exception
    {
        // The listener is added first so the window events are handled even when the constructor
        // returns early for a denied user.
        addWindowListener(new SeMedBillingWindowListener(this));

        this.master = m;
        dlink = new DataLink(this.master);
        //check tables
        heCheckTables hct = new heCheckTables(this.master);

        // yearS is filled here so the student finder and the report header have a year before any
        // Load runs.
        GetCurrYear gcy = new GetCurrYear();
        yearS = gcy.getDate();

        getSchool aGetSchool = new getSchool();
        //MASTER
        if (this.master.pk.equalsIgnoreCase("Y"))
        {
            // Master accounts take permission level, school, district and login from secadd; any
            // other account gets "RW" and its school and district from master.getSA().
            hasKP = true;
            thisAdd = new secadd(this.master, "Medicaid", "Medicaid Reimbursement");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            userLogin = thisAdd.login;

            System.out.println("HERE " + schoolNumberS + " " + schoolDistrictS + " " + userLogin);

            // With permission "NA" a warning dialog is shown and the constructor returns before
            // sizing, menus or panels are set up, so this frame is never made visible.
            if (Permit.equals("NA"))
            {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }
        }
        else
        {
            //NOT MASTER
            Permit = "RW";
            schoolNumberS = this.master.getSA().getSchool();
            schoolDistrictS = this.master.getSA().getDistrict();
            // An empty district or "900" falls back to master.getDistrict(), so the preferences
            // and later queries always get a district value from one of the two sources.
            if (schoolDistrictS.equals("") || schoolDistrictS.equals("900"))
            {
                schoolDistrictS = this.master.getDistrict();
                System.out.println("Setting the district to be the master.getDistrict():" + schoolDistrictS);
            }

        }

        //setup preferences 
        Preference = new miscPreferences(schoolDistrictS, schoolNumberS, userLogin, "heHealthSetup", Master.getConnection());
        Preference.checkTable();

        try
        {
            // setEligibilityFile builds its own miscPreferences, replacing the one just made; any
            // exception escaping it is printed and USEDHHFILE keeps its false default until the
            // next Load re-reads it.
            setEligibilityFile();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        // The frame starts at the full screen size; BuildTable later sizes the table from this
        // width and height.
        setSize(screenWidth, screenHeight);

        // getDistrict must run before makeTitle, which puts the district name it loads into the
        // title.
        getDistrict();
        makeTitle();
        // jbInit lays out the panels and disables Print and Export, which stay off until
        // BuildTable shows a table.
        jbInit();                   //panels are set up here

        menuBarSetup();            //ADD action listeners to the menu items here
        getContentPane().add(medBillingPanel, BorderLayout.CENTER);
        this.setJMenuBar(medBillingMenuBar);

        setVisible(true);
        toFront();
        getContentPane().setSize(800, 600);

    }    //end Constructor
    /**
     * will query the preferences table and find the value of the eligibility file (DHH or Unisys)
     * It will set a boolean value
     *
     */
    private void setEligibilityFile() throws SQLException
    {
        System.out.println("distschooluser = " + schoolDistrictS + "/" + schoolNumberS + "/" + userLogin);
        // A fresh store is built with the current district, school and login each time, so a
        // change in those fields between Loads is picked up.
        Preference = new miscPreferences(schoolDistrictS, schoolNumberS, userLogin, "heHealthSetup", Master.getConnection());
        Preference.checkTable();
        String trueOrFalse = "";
        try
        {
            ResultSet rs = Preference.getAllPreference("heHealthSetup");
            // No preference rows at all selects the pipe-delimited reader by default.
            if (!rs.first())
            {
                USEDHHFILE = true;
            }
            else
            {
                rs.beforeFirst();
                while (rs.next())
                {
                    // Null parameter or value columns become empty strings; when several rows
                    // carry useDHH, the last one read wins.
                    String keyCode = (rs.getString("woparameter") != null) ? rs.getString("woparameter").trim() : "";
                    String keyValue = (rs.getString("wovalue") != null) ? rs.getString("wovalue").trim() : "";
                    System.out.println("keycode =" + keyCode + " keyvalue = " + keyValue);
                    if (keyCode.equals("useDHH"))
                    {
                        trueOrFalse = keyValue;
                    }
                }
            }
        }
        catch (SQLException sqle)
        {
            System.out.println("error!!!!" + sqle);
        }

        System.out.println("trueorfalse = " + trueOrFalse);
        // Any case of "true" and an empty or missing value select the pipe-delimited reader; any
        // other non-empty value, such as "false" or "no", selects the tilde-segmented reader.
        if (trueOrFalse.equalsIgnoreCase("true"))
        {
            USEDHHFILE = true;
        }
        else if (trueOrFalse.equals(""))
        {
            USEDHHFILE = true;
        }
        else
        {
            USEDHHFILE = false;
        }

        System.out.println("USEDHHFILE = " + USEDHHFILE);
    }
    /**
     * Maps a trimmed school number to its initials; filled by getSchInits and left null when the
     * sponsor query fails or finds no rows before the first successful load.
     */
    private HashMap schInit;

    /**
     * Builds the school label shown in the table. A six-character number returns unchanged; a
     * number found in schInit gets its initials appended, e.g. "012" with initials "CHE" gives
     * "012CHE"; an unknown number is cut or space-padded to six characters, so "0123456" becomes
     * "012345" and "12" becomes "12" followed by four spaces.
     */
    private String schoolInits(String schoolnum)
    {
        String sch = "";
        schoolnum = schoolnum.trim();
        int len = schoolnum.length();
        if (len == 6)
        {
            return schoolnum;
        }
        Object tkey = (Object) schoolnum;
        if (schInit == null || !schInit.containsKey(tkey))
        {
            System.out.println("couldn't find key in hashMap");
            if (len > 6)
            {
                sch = schoolnum.substring(0, 6);
            }
            else
            {
                sch = schoolnum + fixedLenRptStr(6 - len);
            }
            return sch;
        }

        sch = (String) schInit.get(tkey);
        sch = schoolnum + sch;
        return sch;
    }

    /**
     * Returns len spaces, e.g. 4 gives four spaces; zero or a negative len gives the empty string
     * because the loop never runs.
     */
    private String fixedLenRptStr(int len)
    {
        String stfixed = "";
        for (int i = 1; i <= len; i++)
        {
            stfixed = stfixed + " ";
        }
        return stfixed;
    }

    /**
     * Loads the school-number-to-initials map for districtS and yearS from sponsor, so Load sets
     * both fields before calling it; failures show dialogs and leave any earlier map in place.
     */
    private void getSchInits()
    {
        String strdistrict = " AND spdistrict = '" + districtS + "' ";
        String schquery = "SELECT spschool, spname from sponsor where spyear='" + yearS + "' " +
                strdistrict +
                " ORDER BY spschool";
        System.out.println("schquery= " + schquery);

        try
        {
            ResultSet rs = dlink.executeQuery(schquery, false);
            if (rs == null)
            {
                String message = "Could not find school names in 'sponsor' for your district and year.\n Notify database administrator and continue with program.";
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Moving before the first row lets next() test whether the result holds any row at
            // all.
            rs.beforeFirst();
            if (!rs.next())
            {
                String message = "The table 'sponsor' is empty. It provides the school names.\nNotify database administrator and continue with program.";
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // The map is only replaced after a row is confirmed, so an empty result keeps the
            // previous map.
            schInit = new HashMap();
            rs.first();
            do
            {
                String num = rs.getString("spschool");
                if (num != null)
                {
                    num = num.trim();
                }
                String name = rs.getString("spname");
                String inits = "";
                if (name != null)
                {
                    name = name.trim();
                    int len = name.length();
                    // Initials take the first letter of up to three words: "Central High East"
                    // gives "CHE", a two-word name such as "Oak Ridge" gives "OR" plus a trailing
                    // space, and a one-word name longer than three characters gives a single
                    // letter.
                    if (len > 3)
                    {
                        inits = name.substring(0, 1);
                        int sindex = name.indexOf(" ");
                        if (sindex != -1)
                        {
                            name = name.substring(sindex + 1);
                            name = name.trim();
                            len = name.length();
                            if (len > 1)
                            {
                                inits = inits + name.substring(0, 1);
                                sindex = name.indexOf(" ");
                                if (sindex != -1)
                                {
                                    name = name.substring(sindex + 1);
                                    name = name.trim();
                                    inits = inits + name.substring(0, 1);
                                }
                                else
                                {
                                    inits = inits + " ";
                                }
                            }
                        }

                    }
                    else
                    {
                        // Names of three characters or fewer keep everything after their first
                        // character, e.g. "ABC" gives "BC", and an empty name gives the empty
                        // string.
                        inits = inits + name.substring(Math.min(1, len), len);
                    }
                }
                schInit.put(num, inits);

            } while (rs.next());

        }
        catch (SQLException e)
        {
            // Each SQLException in the chain gets its own error dialog.
            for (SQLException ex = e; ex != null; ex = ex.getNextException())
            {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }

    }

    /**
     * Creates the non-modal progress dialog centred over this frame; maxSize only sets the bar's
     * first maximum, which medMonthSetup resets to the number of eligibility entries before the
     * loop.
     */
    private void showProcessingMsg(int maxSize)
    {
        processDialog = new JDialog(this, "Loading Table", false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());

        processDialog.setSize(300, 100);
        int h = getHeight();
        int w = getWidth();
        int locationW = (w - 300) / 2;
        int locationH = (h - 100) / 2;
        processDialog.setLocation(locationW, locationH);

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);

        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));

        pbar = new JProgressBar();
        pbar.setMinimum(0);
        pbar.setMaximum(maxSize);

        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        processLabel.setHorizontalAlignment(SwingConstants.CENTER);
        processPanel2.add(processLabel);

        processPanel.add(processPanel2);
        processPanel.add(pbar);
        mainPanel.add(processPanel, BorderLayout.CENTER);

        processDialog.setResizable(false);

        // From here on the frame is no longer disposed by its own close button; the window
        // listener added in the constructor still receives the closing event.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.show();

    }

    /**
     * Opens the billing input screen for master; the wait cursor covers only the time its
     * constructor takes.
     */
    private void InputBilling_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        seInputMedicaid aseMed = new seInputMedicaid(master);
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Formats with pattern 1 as database text yyyy-MM-dd and with 0 or any other number as
     * MM/dd/yyyy; an IllegalArgumentException from format is printed and the empty string
     * returned.
     */
    public static String formatDate(Date dTransform, int nPattern)
    {
        String sReturn = "";
        SimpleDateFormat sdfPattern;

        switch (nPattern)
        {
            case 0:
                //US Format.  
                //  MM/dd/yyyy  =>  "02/15/2011"
                sdfPattern = new SimpleDateFormat("MM/dd/yyyy");
                break;
            case 1:
                //DB Format.  
                //  yyyy-MM-dd  =>  "2011-02-15"
                sdfPattern = new SimpleDateFormat("yyyy-MM-dd");
                break;
            default:
                sdfPattern = new SimpleDateFormat("MM/dd/yyyy");
                break;
        }   // end switch
        try
        {
            sReturn = sdfPattern.format(dTransform);
        }
        catch (IllegalArgumentException iae)
        {
            System.out.println(iae);
        }

        return sReturn;
    }

    /**
     * Builds the WHERE fragment for the billed-services view from the choices made in
     * seMedSetupViewDetail and hands it to makeViewAll. Both dates must parse as MM/dd/yyyy;
     * otherwise the ParseException reaches the menu listener, which logs it before any panel is
     * changed.
     */
    private void ViewDetailAll_actionPerformed(ActionEvent e) throws ParseException
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        seMedSetupViewDetail loading = new seMedSetupViewDetail(master);
        // Only the first three characters of the chosen school are kept, so the school choice must
        // be at least three characters long.
        String schoolnum = loading.SCHOOLNUM.substring(0, 3);
        String district = loading.DISTRICT;
        String dateFrom = loading.DATEF;
        String dateTo = loading.DATET;
        String YEAR = loading.YEAR;
        String transmit = loading.TRANSMITTED;
        String prov = loading.PROVIDER;
        System.out.println(prov);
        String dateFromQuery;
        String dateToQuery;

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        Date dateF = sdf.parse(dateFrom);
        Date dateT = sdf.parse(dateTo);
        // The dates are rewritten as yyyy-MM-dd to compare with mcservdate in the query.
        dateFromQuery = formatDate(dateF, 1);
        dateToQuery = formatDate(dateT, 1);

        String transmitQuery = "";
        String provQuery = "";

        // "ALL" is mapped to "700", and "700" adds no school condition, so both select every
        // school.
        if (schoolnum.equals("ALL"))
        {
            schoolnum = "700";
        }

        String schoolQuery = "";

        if (!schoolnum.equals("700"))
        {
            schoolQuery = " AND mcschool = '" + schoolnum + "' ";
        }

        // TRANSMITTED keeps rows with mcservsent 'Y', NOT-TRANSMITTED keeps rows where it is empty
        // or null, and any other value adds no condition.
        if (transmit.equals("TRANSMITTED"))
        {
            System.out.println(" LOOKING FOR TRANSMITTED");
            transmitQuery = " AND mcservsent = 'Y' ";
        }
        else if (transmit.equals("NOT-TRANSMITTED"))
        {
            System.out.println("lookin for not transmitted");
            transmitQuery = " AND (mcservsent = '' or mcservsent is null) ";
        }

        // A provider choice must look like "Last,First": the part before the first comma is the
        // last name and the next part the first name, each trimmed and with single quotes doubled
        // for the SQL literal; a choice without a comma throws ArrayIndexOutOfBoundsException.
        if (!prov.equals("ALL"))
        {
            String name[] = prov.split(",");
            String last = makeString(name[0]);
            String first = makeString(name[1]);
            System.out.println(last + " " + first);
            provQuery = " AND mcprovlname = '" + last.replace("'", "''") + "' and mcprovfname = '" + first.replace("'", "''") + "' ";
        }

        String dateQuery = " AND mcservdate >= '" + dateFromQuery + "' AND mcservdate " +
                "<= '" + dateToQuery + "' ";

        //if viewing the district, limit it by destination district
        String distOpt = "";
        // With a district chosen, only services whose own district equals the billing district are
        // shown; an empty district adds nothing.
        if (!district.equals(""))
        {
            distOpt = " and (mcdistrict = '" + district + "' and mcservdistrict = mcdistrict) ";
        }
        else
        {
            distOpt = "";
        }

        String all = schoolQuery + dateQuery + transmitQuery + provQuery +
                distOpt;
        System.out.println(all);

        // centerPanel holds one child at a time, the intro text or the last table, which is
        // removed so the new table takes its place.
        int tablecount = this.centerPanel.getComponentCount();
        if (tablecount > 0)
        {
            centerPanel.remove(0);
            centerPanel.repaint();
        }
        Name.setText("REIMBURSEMENT REPORT");
        Name.setForeground(lgtyellow);

        makeViewAll(all);

        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    private void ViewDetailTransmitted_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

    private void ViewDetailUntransmitted_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * Returns the stored eligibility file location
     *
     */
    public String readDHHFileName()
    {
        String returnString = "";
        try
        {
            // The path file sits under commtxt relative to the working directory;
            // GetNumberFinderPanel.writeFile creates it.
            File theFile = new File("commtxt/dhhFile.txt");
        }
        catch (Exception e)
        {
            System.out.println("no file present");
            returnString = "";
            return returnString;
        }

        try
        {
            // Returns the text before the first comma of the first line, trimmed. A missing or
            // empty file makes the code throw inside this try, and the empty catch leaves the
            // empty string as the result.
            BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
            String line = br.readLine();
            StringTokenizer st = new StringTokenizer(line, ",");
            if (!st.hasMoreTokens())
            {
                returnString = "";
            }
            else if (st.hasMoreTokens())
            {
                returnString = st.nextToken().trim();
            }
            br.close();
            return returnString;
        }
        catch (Exception fileEx)
        {
        }

        return returnString;

    }

    /**
     * Returns only the first line, or null for an empty file; the tilde-segmented reader therefore
     * expects all its content on that one line.
     */
    private String readTextFile(String fullPathFilename) throws IOException
    {
        BufferedReader reader = new BufferedReader(new FileReader(fullPathFilename));
        String returnString = "";
        returnString = reader.readLine();
        reader.close();
        return returnString;
    }

    /**
     * 
     * Reads in the file name and determines the SSN and medicaid number of the
     * unisys file.
     * 
     * Returns a vector of Vectors,  the inside vector has the ssn and medicaid number
     * @param unisysFile
     * @param theCount
     * @return a vector of [ssn, medicaid number] vectors
     */
    public Vector readUnisysFile(String unisysFile, int theCount)
    {
        System.out.println("In readUnisysFile");
        String approvedSSN = "";
        String mNum = "";
        Vector ssnVec = new Vector();
        if (!unisysFile.equals(""))
        {
            try
            {
                File theFile = new File(unisysFile);
            }
            catch (Exception e)
            {
                System.out.println("In readUnisysFile and NO UNISYS FILE PRESENT");
            }
            String line = "";
            int bCount = theCount;
            bCount = 0;
            try
            {
                // A read failure is printed and leaves line empty, which yields an empty result.
                line = readTextFile(unisysFile);
            }
            catch (Exception fe)
            {
                System.out.println("In readUnisysFile and " + fe);
            }

            if (line != null)
            {
                // Segments are split on "~" and elements on "*". Given
                // "NM1*IL*1*X*Y*Z*MI*M1~REF*SY*S1", the NM1 segment sets mNum to "M1", the element
                // after "MI", and the REF segment adds the pair [S1, M1].
                StringTokenizer strT = new StringTokenizer(line, "~");
                while (strT.hasMoreTokens())
                {
                    String test = strT.nextToken().toString();
                    // A bare "NM1*IL*1" segment is skipped; a longer one can supply a Medicaid
                    // number, which then applies to every following REF*SY segment until the next
                    // such NM1 segment changes it.
                    if (!test.equals("NM1*IL*1"))
                    {
                        if (test.startsWith("NM1*IL*1*"))
                        {
                            StringTokenizer st = new StringTokenizer(test, "*");
                            while (st.hasMoreTokens())
                            {
                                String test2 = st.nextToken().toString();
                                if (test2.equals("MI") && st.hasMoreTokens())
                                {
                                    mNum = st.nextToken().toString();
                                }
                            }
                        }
                    }
                    // The SSN is the third element of a REF*SY segment; StringTokenizer drops
                    // empty elements, so "REF*SY**S1" still yields S1.
                    if (test.startsWith("REF*SY"))
                    {
                        Vector insideVec = new Vector();
                        StringTokenizer st3 = new StringTokenizer(test, "*");
                        if (st3.hasMoreTokens())
                        {
                            st3.nextToken();
                            if (st3.hasMoreTokens())
                            {
                                st3.nextToken();
                            }

                            if (st3.hasMoreTokens())
                            {
                                approvedSSN = st3.nextToken().toString();
                                insideVec.add(approvedSSN);
                                insideVec.add(mNum);

                            }
                        }
                        // Each REF*SY segment adds one entry, so the result size equals the number
                        // of those segments.
                        ssnVec.add(insideVec);
                        bCount++;
                    }
                }
            }

        }

        System.out.println(ssnVec);

        return ssnVec;
    }

    /**
     * 
     * Reads in the fileName and determines the SSN and medicaid number of the
     * dhh file.
     * 
     * Returns a vector of Vectors,  the inside vector has the ssn and medicaid number
     * @param fileName
     * @param theCount
     * @return a vector of [ssn, medicaid number] vectors
     */
    private Vector readDHHFile(String fileName, int theCount)
    {
        System.out.println("In readDHHFile");
        String approvedSSN = "";
        String mNum = "";
        Vector ssnVec = new Vector();
        if (!fileName.equals(""))
        {
            BufferedReader br = null;
            try
            {
                br = new BufferedReader(new FileReader(fileName));
            }
            catch (FileNotFoundException fn)
            {
                System.out.println("In readDHHForConsults and " + fn);
            }
            // A missing file is printed and gives an empty result.
            if (br == null)
            {
                return ssnVec;
            }
            boolean eof = false;
            int bCount = theCount;
            int count = 0;
            bCount = 0;

            while (!eof)
            {
                try
                {
                    String line = br.readLine();
                    if (line == null)
                    {
                        eof = true;
                        continue;
                    }
                    // Each line is pipe-delimited: the second field is the Medicaid number and the
                    // seventh the SSN, e.g. "A|M1|B|C|D|E|S1" gives [S1, M1]. StringTokenizer
                    // skips empty fields, so "A|M1||C|D|E|S1" has only six tokens and is dropped.
                    StringTokenizer strT = new StringTokenizer(line, "|");
                    String srcC = strT.nextToken();
                    mNum = strT.nextToken();    //medicaid number
                    String birthD = strT.nextToken();   //birthdate
                    String crap = strT.nextToken();   //unused
                    String begin = strT.nextToken();  //begin
                    String pare = strT.nextToken();   //parent
                    approvedSSN = strT.nextToken();   //ssn
                    Vector insideVec = new Vector();

                    insideVec.add(approvedSSN);
                    insideVec.add(mNum);
                    ssnVec.add(insideVec);

                    bCount++;
                }
                catch (Exception e)
                {
                    // A line with fewer than seven fields throws NoSuchElementException, which is
                    // printed; that line adds nothing and reading goes on with the next line.
                    if (e.toString().startsWith("java.util.NoSuchElement"))
                    {
                        System.out.println("In readDHHFile" + e);
                    }
                    else
                    {
                        System.out.println("In readDHHFile" + e);
                    }
                }
            }
        }
        return ssnVec;
    }

    /**
     * Runs a full load: refreshes the reader choice, reads the eligibility file, asks for load
     * options, builds the specialed filter, reloads the school and provider lookups for the chosen
     * district and builds the table; any exception is printed and the cursor is reset.
     */
    private void Load_actionPerformed(ActionEvent e)
    {
        try
        {
            setEligibilityFile();
        }
        catch (Exception ex)
        {
            System.out.println(ex);
        }
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        try
        {

            ssnV = new Vector(1, 1);
            int aCount = 0;

            // Both readers take the path saved in commtxt/dhhFile.txt; the file is read before the
            // options dialog, so it is read even when the user then cancels.
            if (USEDHHFILE)
            {
                ssnV = readDHHFile(readDHHFileName(), aCount);
            }
            else
            {
                ssnV = readUnisysFile(readDHHFileName(), aCount);
            }
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            seMedBillingSetupLoad loading = new seMedBillingSetupLoad(selectDialog, master);
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            // CONTINUEB false means the options dialog was cancelled; the previous table stays on
            // screen.
            if (!loading.CONTINUEB)
            {
                return;
            }
            String schoolnum = loading.SCHOOLNUM;
            String district = loading.DISTRICT;
            String teacher = loading.HOMEROOM;
            Vector serviceV = loading.serviceSelectionV;

            // districtS must be set before getSchInits and getEmpSSN, which both filter by it.
            districtS = district;

            GetCurrYear gcy = new GetCurrYear();
            System.out.println("schoolnum = " + schoolnum);
            yearS = gcy.getDate();
            empDatabase = loading.empDatabase;
            perDatabase = loading.perDatabase;


            String schquery = "";
            // "700" adds no school filter; any other school matches either the bare number or the
            // district-prefixed form, e.g. district "036" and school "010" match seschool '010' or
            // '036010'.
            if (!schoolnum.equals("700"))
            {
                schquery = " AND (seschool = '" + schoolnum + "' or seschool = '" + district + schoolnum + "') ";
            }
            //only pull records of the selected district
            String disquery = " AND sedistrict = '" + district + "' ";
            String teacherquery = "";

            int size = serviceV.size();
            String servicequery = "";
            // Each chosen service code must appear in any of the six service-code columns, and the
            // codes are OR-ed together, e.g. codes "03" and "12" give AND ((code1 =
            // to_number('03','99') OR ... code6 ...) OR (... '12' ...)). An empty choice adds no
            // filter here, yet medMonthSetup then drops every slot because no code is in the empty
            // list.
            if (size > 0)
            {
                servicequery = " AND ( ";
                String middle = "";
                for (int i = 0; i < size; i++)
                {
                    middle = middle + " ( sesupspservcode1 = to_number(" + "'" + serviceV.get(i) + "','99') OR " +
                            "sesupspservcode2 = to_number(" + "'" + serviceV.get(i) + "','99') OR " +
                            "sesupspservcode3 = to_number(" + "'" + serviceV.get(i) + "','99') OR " +
                            "sesupspservcode4 = to_number(" + "'" + serviceV.get(i) + "','99') OR " +
                            "sesupspservcode5 = to_number(" + "'" + serviceV.get(i) + "','99') OR " +
                            "sesupspservcode6 = to_number(" + "'" + serviceV.get(i) + "','99') )";
                    if (i != (size - 1))
                    {
                        middle = middle + " OR ";
                    }
                }
                String end = " ) ";
                servicequery = servicequery + middle + end;
            }

            String options = schquery + disquery + teacherquery + servicequery;
            // Order matters: the school map and provider list are loaded for the new districtS
            // before medMonthSetup builds rows that use them.
            getSchInits();
            getEmpSSN();
            int tablecount = this.centerPanel.getComponentCount();
            if (tablecount > 0)
            {
                centerPanel.remove(0);
                centerPanel.repaint();
            }
            Name.setText("Reimbursement System");

            // aCount is still 0, so the bar's first maximum is 0 until medMonthSetup sets it to
            // the number of eligibility entries.
            this.showProcessingMsg(aCount);
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

            medMonthSetup(ssnV.size(), options, serviceV);

            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        }
        catch (Exception ee)
        {
            ee.printStackTrace();
        }
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * Clears the shared result set and disposes the frame.
     */
    private void Quit_actionPerformed(ActionEvent e)
    {
        try
        {
            moRs = null;
        }
        catch (Exception ee)
        {
            ee.printStackTrace();
        }
        this.dispose();
    }

    /**
     * A NullPointerException from miscDoTerms is ignored without a message; any other exception is
     * printed and shown in a dialog.
     */
    private void Terms_actionPerformed(ActionEvent e)
    {
        try
        {
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new miscDoTerms();
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (NullPointerException ee)
        {
        }
        catch (Exception ee)
        {
            ee.printStackTrace();
            String message = "Terms Error: " + ee + " while trying to open stFindBox";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            System.out.println("in 'termsB_actionPerformed', Exception is:  " + ee);
            System.out.println("Unable to run program 'miscDoTerms'");

        }
    }

    /**
     * Opens the dialog that stores the eligibility file path; its constructor shows it, so no
     * further call is needed.
     */
    private void eligibility_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        GetNumberFinderPanel finder = new GetNumberFinderPanel();
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void uniRep_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    private void createEliFile_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // Opens the eligibility upload screen for master; the cursor returns to normal once its
        // constructor finishes.
        new seEligibleCheck(master);

        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    private void medRep_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // Opens the Medicaid report screen for master.
        new seMedicaidReport(master);

        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    private void consInt_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // Opens the consult integrity check screen for master.
        new seConsultIntegrityCheck(master);

        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    private void createBatchNC_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    private void Transmit_actionPerformed(ActionEvent e)
    {
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    private void HelpButton_actionPerformed(ActionEvent e)
    {
        //should bring up help screen of Medicaid stuff....
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        miscHelpBox helpT = new miscHelpBox(this, "Medicaid Reimbursement System", "[helpMedicaid]", "medicaidHelperr.txt", true);
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * The title shows the district name loaded by getDistrict and VERSION, so getDistrict must run
     * first.
     */
    private void makeTitle()
    {
        this.setTitle("Reimbursement System                   " + schoolDistName + " " + VERSION);
    }

    /**
     * Wires each menu item to its handler, arranges the File, Help, Setup and Tasks menus, and
     * puts a running date and time display on the menu bar. Print Table, Print Log and Export get
     * no listener here; BuildTable attaches them for each table it shows.
     */
    private void menuBarSetup()
    {
        jmenuLoad.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                Load_actionPerformed(e);
            }
        });
        elFile.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                eligibility_actionPerformed(e);
            }
        });
        uniRep.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                uniRep_actionPerformed(e);
            }
        });
        createEliFile.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                createEliFile_actionPerformed(e);
            }
        });
        medRep.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                medRep_actionPerformed(e);
            }
        });
        consInt.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                consInt_actionPerformed(e);
            }
        });
        jmenuInputBilling.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                System.out.println("input billing");
                InputBilling_actionPerformed(e);
            }
        });
        jmenuTransmit.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                Transmit_actionPerformed(e);
            }
        });
        jmenuQuit.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                Quit_actionPerformed(e);
            }
        });

        TEST.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
            }
        });

        //View Menu
        jmenuViewDetailBilling.add(jmenuByProvider);
        // By Provider and By Student sit under Detailed Billing in the File menu; By Provider
        // opens the billed-services view.
        jmenuViewDetailBilling.add(jmenuByStudent);
        jmenuViewDetailBilling.add(TEST);

        jfile.add(jmenuLoad);
        jfile.add(jmenuPrint);
        jfile.add(jmenuExport);
        jfile.addSeparator();
        jfile.add(jmenuInputBilling);
        jfile.add(jmenuViewDetailBilling);
        jfile.addSeparator();
        jfile.add(jmenuTransmit);
        jfile.addSeparator();
        jfile.add(jmenuQuit);

        jmenuByProvider.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    ViewDetailAll_actionPerformed(e);

                }
                catch (ParseException ex)
                {
                    // Unparseable dates from the options dialog are logged at SEVERE level and the
                    // panels are left unchanged.
                    Logger.getLogger(seMedBilling.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });

        //By Student
        jmenuByStudent.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                try
                {
                    // Opens the student finder for the user's school, district and the current
                    // year, with this frame as its owner.
                    stFindBox findBox = new stFindBox(master, "Student List", yearS, schoolDistrictS, schoolNumberS, seMedBilling.this);
                    String currec = "" + findBox.getList();
                }
                catch (Exception ee)
                {
                    ee.printStackTrace();
                    String message = "" + ee + " while trying to open stFindBox";
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                }
            }
        });

        //Print:
        jmenuPrint.add(jmenuPrintTable);
        jmenuPrint.add(jmenuPrintLog);
        //Help
        jmenuTerms.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                Terms_actionPerformed(e);
            }
        });
        jmenuHelp.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                HelpButton_actionPerformed(e);
            }
        });

        jhelp.add(jmenuHelp);
        jhelp.add(jmenuTerms);

        //setup
        setup.add(elFile);

        //tasks
        tasks.add(createEliFile);
        tasks.add(medRep);
        tasks.add(consInt);


        medBillingMenuBar.add(jfile);

        medBillingMenuBar.add(jhelp);
        medBillingMenuBar.add(setup);
        medBillingMenuBar.add(tasks);

//The timer

        JPanel jpnlTime = new JPanel();
        JLabel DateLabel = new JLabel();
        JLabel TimeLabel = new JLabel();

        DateLabel.setForeground(Color.black);
        TimeLabel.setForeground(Color.black);

        // Once started, DavTimer keeps the date and time labels updated.
        davTimer = new DavTimer(DateLabel, TimeLabel);
        davTimer.start();

        jpnlTime.add(DateLabel);
        jpnlTime.add(TimeLabel);

        JPanel jpnlTimer = new JPanel();
        jpnlTimer.setLayout(new BorderLayout());
        jpnlTimer.add(jpnlTime, BorderLayout.EAST);

        // The timer panel is added after the menus, so it sits to their right.
        medBillingMenuBar.add(jpnlTimer);

        medBillingMenuBar.setBorder(new BevelBorder(BevelBorder.RAISED));

    }

    /**
     * Lays out the frame as coloured border panels around centerPanel, which first shows the intro
     * text; the header label Name is later retitled by each view.
     */
    private void jbInit() throws Exception
    {
        Name.setBackground(panelbg);
        Name.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
        Name.setForeground(Color.red);
        Name.setMaximumSize(new Dimension(500, 27));
        Name.setPreferredSize(new Dimension(400, 27));
        Name.setText("");
        Name.setHorizontalAlignment(SwingConstants.CENTER);

        headerPanel.setBackground(panelbg);
        headerPanel.setForeground(Color.black);
        headerPanel.setMinimumSize(new Dimension(800, 65));
        headerPanel.setPreferredSize(new Dimension(800, 65));

        headerPanel.setLayout(new BorderLayout());
        headerPanel.add(Name, BorderLayout.CENTER);

        eastPanel.setBackground(panelbg);
        eastPanel.setPreferredSize(new Dimension(65, 600));
        westPanel.setBackground(panelbg);
        westPanel.setPreferredSize(new Dimension(65, 600));
        southPanel.setBackground(panelbg);
        southPanel.setPreferredSize(new Dimension(800, 65));

        centerPanel.setBackground(panelbg);
        centerPanel.setLayout(new BorderLayout());

        JTextArea helpTxtArea = new JTextArea();
        JScrollPane scrollPane = new JScrollPane(helpTxtArea);
        helpTxtArea.setRows(10);
        helpTxtArea.setBackground(lgtyellow);
        helpTxtArea.setFont(new Font("Courier New", Font.BOLD, 14));
        helpTxtArea.setWrapStyleWord(false);
        helpTxtArea.setEditable(false);
        // Intro text comes from the manual section "helpMedBilling" through getIntro.
        getIntro("helpMedBilling", helpTxtArea);
        // centerPanel uses BorderLayout and holds exactly one child at index 0, which the view
        // handlers remove before a new table is added.
        centerPanel.add(scrollPane, BorderLayout.CENTER);

        medBillingPanel.setLayout(new BorderLayout());
        medBillingPanel.setBackground(panelbg);
        medBillingPanel.setMinimumSize(new Dimension(800, 600));
        medBillingPanel.setPreferredSize(new Dimension(800, 600));

        medBillingPanel.add(headerPanel, BorderLayout.NORTH);
        medBillingPanel.add(centerPanel, BorderLayout.CENTER);
        medBillingPanel.add(eastPanel, BorderLayout.EAST);
        medBillingPanel.add(westPanel, BorderLayout.WEST);
        medBillingPanel.add(southPanel, BorderLayout.SOUTH);

        // Print and Export start disabled because there is no table to act on yet.
        jmenuPrint.setEnabled(false);
        jmenuPrintTable.setEnabled(false);
        jmenuPrintLog.setEnabled(false);
        jmenuExport.setEnabled(false);

    }

    /**
     * Joins the manual lines one per line into the info buffer and moves the caret to 0 so the
     * area shows the text from its start.
     */
    private void getIntro(String code, JTextArea infoTxtArea)
    {
        info = new StringBuffer("");
        manualReader mReader = new manualReader();
        Vector vec = mReader.getVector(code, 1);
        Enumeration enumE = vec.elements();
        while (enumE.hasMoreElements())
        {
            info.append(enumE.nextElement().toString() + "\n");
        }
        infoTxtArea.setText(info.toString());
        infoTxtArea.setCaretPosition(0);
    }

    /**
     * Disposes this frame.
     */
    final void exitForm(WindowEvent evt)
    {
        this.dispose();
    }

    /**
     * Reads distinct district names from sysfile and keeps the trimmed one on the last row; any
     * failure shows an error dialog and leaves schoolDistName empty.
     */
    private void getDistrict()
    {
        ResultSet distRs = null;
        String query = "Select distinct sydistrictname from sysfile";
        try
        {
            distRs = dlink.executeQuery(query, false);
            if (distRs == null)
            {
                String message = "Table not found.";
                System.out.println(message);
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
            distRs.last();
            schoolDistName = distRs.getString("sydistrictname");
            if (schoolDistName != null)
            {
                schoolDistName = schoolDistName.trim();
            }
            distRs.close();
            distRs = null;
        }
        catch (Exception e)
        {
            String message = "Could not open table 'sysfile' to get district name.\nQuit application and notify database administrator.";
            System.out.println(message);
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Loads provider entries for districtS into empSSN as "SSN Lastname, F.", e.g. "123456789 Doe,
     * J.", from empsub when empDatabase is true and from personalinfo otherwise. Failures and
     * empty results are printed and return without changing empSSN.
     */
    public void getEmpSSN()
    {
        String message = "";
        ResultSet rs = null;

        if (empDatabase)
        {
            String empquery = "SELECT esssn, eslname, esfname from empsub WHERE esssn is not null AND esfname is not null AND eslname is not null and esdistct = '" +
                    districtS + "' " +
                    "ORDER BY esssn";
            try
            {
                rs = null;
                rs = dlink.executeQuery(empquery, false);
                if (rs == null)
                {
                    message = "Could not open table 'empsub' to get employee list.\nNotify database administrator and continue with program.";
                    System.out.println(message);
                    return;
                }
                // next() both tests for rows and moves onto the first one; an empty result returns
                // with the earlier list kept.
                if (!rs.next())
                {
                    message = "The table 'empsub' is empty. It provides the employee list.\nNotify database administrator and continue with program.";
                    System.out.println(message);
                    return;
                }
                // last() then getRow() gives the row count, e.g. 40 rows sets numEmps to 40, and
                // first() rewinds before the array is filled.
                rs.last();
                numEmps = rs.getRow();
                if (numEmps >= 0)
                {
                    empSub = true;
                    rs.first();
                    empSSN = new String[numEmps];
                    for (int i = 0; i < numEmps; i++)
                    {
                        String ssn = rs.getString("esssn");
                        if (ssn != null)
                        {
                            ssn = ssn.trim();
                        }
                        String fname = rs.getString("esfname");
                        if (fname != null)
                        {
                            // Only the first letter of the first name is kept, followed by a
                            // period, which empName later uses to find the initial.
                            fname = fname.substring(0, 1) + ".";
                        }
                        empSSN[i] = ssn + " " + rs.getString("eslname").trim() + ", " + fname;
                        rs.next();
                    }
                }
            }
            catch (SQLException e)
            {
                for (SQLException ex = e; ex != null; ex = ex.getNextException())
                {
                    message = "SQL Exception: " + ex.getMessage();
                    System.out.println(message);
                }
            }
        }
        else
        {
            // personalinfo rows are ordered by name instead of SSN; empName scans every entry, so
            // the order does not change its result.
            String empquery = "SELECT pessn, pelastname, pefirstname, pemiddlename from personalinfo " +
                    "WHERE pessn is not null AND pefirstname is not null AND " +
                    "pelastname is not null and pedistrict = '" + districtS + "' " +
                    "ORDER BY pelastname, pefirstname";
            try
            {
                rs = null;
                rs = dlink.executeQuery(empquery, false);
                if (rs == null)
                {
                    message = "The table 'personalinfo' not found. Contact database administrator.";
                    System.out.println(message);
                    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                if (!rs.next())
                {
                    message = "The table 'personalinfo' is empty. Contact database administrator.";
                    JOptionPane.showMessageDialog(null, message, "Warning", JOptionPane.WARNING_MESSAGE);
                    System.out.println(message);
                    return;
                }
                rs.last();
                numEmps = rs.getRow();
                if (numEmps >= 0)
                {
                    empSub = true;
                    rs.first();
                    empSSN = new String[numEmps];
                    for (int i = 0; i < numEmps; i++)
                    {
                        String ssn = rs.getString("pessn");
                        if (ssn != null)
                        {
                            ssn = ssn.trim();
                        }
                        String fname = rs.getString("pefirstname");
                        if (fname != null)
                        {
                            fname = fname.substring(0, 1) + ".";
                        }
                        empSSN[i] = ssn + " " + rs.getString("pelastname").trim() + ", " + fname;
                        rs.next();
                    }
                }
            }
            catch (SQLException e)
            {
                for (SQLException ex = e; ex != null; ex = ex.getNextException())
                {
                    message = "SQL Exception: " + ex.getMessage();
                    System.out.println(message);
                }
            }
        }
    }

    /**
     * Turns a provider-number column of the current moRs row into a display name. A null value or
     * one that is not nine characters gives ""; a nine-character value with no match, or read
     * before getEmpSSN loaded anyone, comes back unchanged. For entry "123456789 Doe, J." the
     * period is at 16, so the name becomes "J." plus " Doe," and, cut at the comma, "J. Doe".
     */
    private String empName(String col)
    {
        String st = "";
        try
        {
            if (moRs == null)
            {
                System.out.println("rs is null");
            }
            st = moRs.getString(col);
            if (st != null)
            {
                st = st.trim();
                if (st.length() == 9)
                {
                    if (empSub)
                    {
                        int i;
                        for (i = 0; i < numEmps; i++)
                        {
                            String emp = empSSN[i];
                            // Entries are matched on their first nine characters, so an entry
                            // whose SSN was not nine characters long never matches.
                            String ssn = emp.substring(0, 9);
                            if (ssn.equals(st))
                            {
                                int index = emp.indexOf('.');
                                String name = "";
                                if (index > 9)
                                {
                                    name = emp.substring(index - 1) + emp.substring(9, index - 2);
                                }
                                index = name.indexOf(',');
                                if (index > 1)
                                {
                                    name = name.substring(0, index);
                                }
                                return name;
                            }
                        }
                        return st;
                    }
                    return st;
                }
                return "";

            }
            return "";

        }
        catch (SQLException se)
        {
            String message = "SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return "";
    }

    /**
     * Exports the shown table, in its current sorted order, as one text line per row with trimmed
     * cell values joined by ", "; only "RW" users can export. If the save dialog is cancelled
     * fileName stays empty, the FileWriter constructor throws and the catch only prints it, so no
     * file is written.
     */
    private void createFile(JTable masterTable)
    {
 
        if (Permit.equals("RW"))
        {
            try
            {
                JFileChooser chooser = new JFileChooser();
                FileWriter myFile;
                PrintWriter pw;
                String fileName = "";
                int savechoice = chooser.showSaveDialog(this);
                if (savechoice == JFileChooser.APPROVE_OPTION)
                {
                    fileName = chooser.getSelectedFile().getName();
                    if (fileName != null)
                    {
                        fileName = fileName.trim();
                        if (fileName.length() > 0)
                        {
                            fileName = chooser.getSelectedFile().getPath();
                        }
                    }
                }
                myFile = new FileWriter(fileName);
                File outPut = new File(fileName);
                outPut.createNewFile();
                if (!outPut.isFile())
                {
                    JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED", "Alert", JOptionPane.INFORMATION_MESSAGE);
                }
                pw = new PrintWriter(myFile);
                int countCols = masterTable.getColumnCount();
                int countRows = masterTable.getRowCount();
                String studentS = "";
                for (int i = 0; i < countRows; i++)
                {
                    for (int j = 0; j < countCols; j++)
                    {
                        // The last column is written without a trailing separator.
                        if (j == countCols - 1)
                        {//takes out the last COMMA             
                            studentS += masterTable.getValueAt(i, j).toString().trim();
                        }
                        else
                        {
                            studentS += masterTable.getValueAt(i, j).toString().trim() + ", ";
                        }
                    }
                    pw.println(studentS);
                    studentS = "";
                }
                JOptionPane.showMessageDialog(this, fileName + " Created Successfully", "Congratulations", JOptionPane.INFORMATION_MESSAGE);
                pw.flush();
                pw.close();
            }
            catch (IOException e)
            {
                System.out.println(e);
            }
        }

    }

    /**
     * Wraps the row vectors in a medTableModel behind a TableSorter, adds clipboard support
     * through ExcelAdapter, styles columns with the given widths, tooltips and colours, and adds
     * the table to tempPanel; it then enables Print and Export and binds them to this table.
     */
    private void BuildTable(Vector dataV, Vector headerV, Vector tipsV, int[] width, Color[] colors, JPanel tempPanel, String tableName)
    {
        miscTable2 table = new miscTable2();
        int[] widths = width;

        medTableModel model1 = null;
        TableSorter sorter1 = null;
        JTable masterTable;
        JScrollPane tScroll = null;
        // fixVector shapes the rows into an array with one column per header.
        Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());
        model1 = new medTableModel(obj, headerV);
        sorter1 = new TableSorter(model1);

        masterTable = new JTable(sorter1);
        new ExcelAdapter(masterTable);
        sorter1.addMouseListenerToHeaderInTable(masterTable);
        tScroll = new JScrollPane(masterTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        table.setColumns(masterTable, tipsV, widths, colors);

        int w = getWidth();
        int h = getHeight();

        // The scroll pane takes the frame's width less 50 pixels and half its height, e.g. a 1280
        // by 1024 frame gives 1230 by 512.
        tScroll.setPreferredSize(new Dimension(w - 50, h / 2));
        masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tempPanel.add(tScroll);
        jmenuPrint.setEnabled(true);
        jmenuPrintTable.setEnabled(true);
        jmenuPrintLog.setEnabled(true);
        jmenuExport.setEnabled(true);

        // Old listeners are removed first so the items act only on this newest table; otherwise
        // one click would also run the handlers bound to earlier tables.
        removeListeners(jmenuExport);
        removeListeners(jmenuPrintTable);
        removeListeners(jmenuPrintLog);

        jmenuExport.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                seMedBilling.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                createFile(masterTable);
                seMedBilling.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

        jmenuPrintTable.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                seMedBilling.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                // Report header lines show the user's school, district, year and login, not the
                // choices made in the load dialog.
                String titleLeftUpperS = "School: " + schoolNumberS + "     District: " + schoolDistrictS;
                String titleLeftMidS = "Year: " + yearS + "    User: " + userLogin;
                String titleLeftLowerS = "";

                miscPrintJasperReport printIt = new miscPrintJasperReport(masterTable, 1, "DETAILED BILLING REPORT", "", titleLeftUpperS, titleLeftMidS, titleLeftLowerS, "seMedBilling", VERSION, "", "", "", 7, 7);

                seMedBilling.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

        jmenuPrintLog.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                seMedBilling.this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                // Selected rows are view indices of the sorted table; with nothing selected both
                // the array and the selected count are empty, so an empty array is passed with row
                // set to false.
                int[] rowPrint = masterTable.getSelectedRows();
                boolean row = true;
                int lastCount = masterTable.getSelectedRowCount();
                if (rowPrint.length == 0)
                {
                    for (int i = 0; i < lastCount; i++)
                    {
                        rowPrint[i] = i;
                    }
                    row = false;

                }
                // A cancelled prompt gives an empty month instead of null.
                String month = JOptionPane.showInputDialog("Enter The Billing Month and Year");
                if (month == null)
                {
                    month = "";
                }
                else
                {
                    month = month.trim();
                }
                sePrintMedBillingLog printLog = new sePrintMedBillingLog(masterTable, rowPrint, row, month, schoolDistName);

                seMedBilling.this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

            }
        });
    }

    /**
     * getActionListeners returns an array, so listeners can be removed inside this loop over it.
     */
    private void removeListeners(JMenuItem item)
    {
        for (ActionListener al : item.getActionListeners())
        {
            item.removeActionListener(al);
        }
    }

    /**
     * Splits a comma list into trimmed names appended to headers, which is also returned;
     * StringTokenizer skips empty items, so "A,,B" gives two names, not three.
     */
    public Vector createTableHeaders(String stHeaders, Vector headers)
    {
        StringTokenizer str = new StringTokenizer(stHeaders, ",");
        String s;
        int len = str.countTokens();
        for (int ii = 0; ii < len; ii++)
        {
            s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s))
            {
                s = "";
            }
            else
            {
                s = s.trim();
            }
            headers.addElement(s);
        }

        return headers;
    }

    /**
     * formats an SSN into 123-45-6789
     * 
     * @param toformat the social security number to be formatted
     * @return the formatted social security number
     */
    private String formatSSN(String toformat)
    {
        if (toformat != null)
        {
            String formatted = toformat.trim();
            int slen = formatted.length();
            // Values of other lengths come back trimmed but unchanged, and null comes back null,
            // which makeString then turns into the empty string.
            if (slen == 9)
            {
                formatted = formatted.substring(0, 3) + "-" + formatted.substring(3, 5) + "-" +
                        formatted.substring(5, 9);
            }
            return formatted;
        }

        return toformat;
    }

    /**
     * For each eligibility entry it queries specialed for the student's CURRENT record with that
     * SSN plus the load options, uses only the first row of the result, which has the highest
     * serefernum, and adds one table row per service slot that survives the checks. The table is
     * built after the loop even if an exception stopped it early.
     */
    private void medMonthSetup(int ssnCount, String options, Vector serviceV)
    {
        //Setup the Table
        String stHeaders = "STUDENT NAME, SCHOOL, SSN, MEDICAID NO, DOB, EXCEPTIONALITY, EVAL, " +
        "PROVIDER NAME, SERVICE, MIN, DAYS, TOTAL";
        String stTooltip = "STUDENT NAME, SCHOOL, SOCIAL SECURITY NUMBER, MEDICAID NUMBER, DATE OF BIRTH, EXCEPTIONALITY, EVALUATION DATE, " +
                "PROVIDER NAME, SERVICE, MINUTES PER DAY, DAYS PER WEEK, TOTAL";

        Vector headerV = new Vector(1, 1);
        headerV = createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(stTooltip, tipsV);

        int w = getWidth();
        // Widths scale by 7 pixels per unit, or 9 when the frame is wider than 800, e.g. the name
        // column is 140 or 180 pixels wide.
        int m = 7;
        if (w > 800)
        {
            m = 9;
        }

        int[] widths = { 20 * m, 7 * m, 9 * m, 12 * m, 12 * m, 12 * m, 9 * m, 13 * m, 13 * m, 5 * m, 5 * m,
                5 * m };
        Color[] colors = { lgtyellow, lgtgreen, white, aqua, lgtyellow, white, lgtyellow, aqua, lgtgreen,
                lgtgreen, lgtgreen, white };
        Vector dataV = new Vector(1, 1);
        String monthTable = "specialed";
        String approvedSSN = "";
        String mNum = "";
        moRs = null;



        try
        {
            String fnameS = "";
            String lnameS = "";
            String midnameS = "";
            String suffixS = "";
            String nameS = "";
            String schoolS = "";
            String dobS = "";
            String ssnS = "";
            String mn = "";
            String evalS = "";
            String exceptS = "";
            String exNumS = "";
            String filename = "spedManual.txt";
            // Code-to-name tables for exceptionalities and services are read from spedManual.txt;
            // each entry is a [code, name] pair.
            Translate transLoad = new Translate(filename);
            String[][] exceptNames = new String[transLoad.getTableSize("exception")][2];
            String table = "exception";
            exceptNames = transLoad.getArray(table);
            int sizeE = exceptNames.length;

            //General Info For Service
            String srvS[] = new String[6];
            String minS[] = new String[6];
            String daysS[] = new String[6];
            String provNameS[] = new String[6];

            String[][] serviceNames = new String[transLoad.getTableSize("supservicesprovided")][2];
            table = "supservicesprovided";
            serviceNames = transLoad.getArray(table);
            int sizeS = serviceNames.length;

            String totalS = "";
            int count = 0;
            String exitS = "";

            // The bar runs from 0 to the number of eligibility entries.
            pbar.setMaximum(ssnCount);
            System.out.println(ssnCount);
            for (int i = 0; i < ssnCount; i++)
            {
                Vector testVec = new Vector();
                // Each entry must hold [SSN, Medicaid number]; one with fewer elements throws, the
                // catch below reports it, and the table shows the rows gathered so far.
                testVec = (Vector) ssnV.elementAt(i);
                approvedSSN = testVec.elementAt(0).toString();
                mNum = testVec.elementAt(1).toString();

                String monthQuery = "SELECT * FROM " + monthTable + " WHERE sestateidnum = '" + approvedSSN.replace("'", "''") + "' " +
                        "AND sedatabase = 'CURRENT' " +
                        options +
                        " order by serefernum desc";

                // moRs must be set here because empName reads the provider columns from it.
                moRs = dlink.executeQuery(monthQuery, false);

                // Students with no matching record are skipped without moving the bar.
                if (moRs.first())
                {
                    pbar.setValue(i);
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    Vector rowV = new Vector(1, 1);
                    
               //  GENERAL INFORMATION SET     

                    nameS = MiscFunctions.getFormattedName(moRs.getString("sefname"), moRs.getString("selname"), moRs.getString("semidname"), moRs.getString("sesuffix"));
                    dobS = makeString(moRs.getString("secbdate"));
                    schoolS = makeString(moRs.getString("seschool"));
                    if (!schoolS.equals(""))
                    {
                        schoolS = schoolInits(schoolS);
                    }
                    ssnS = makeString(formatSSN(moRs.getString("sestateidnum")));
                    evalS = makeString(moRs.getString("secomprptdisspvdate"));
                    exNumS = makeString(moRs.getString("seprimexceptcode"));
                    exceptS = "";
                    if (!exNumS.equals(""))
                    {
                        // One-digit exception codes get a leading zero before lookup, e.g. "5"
                        // becomes "05"; a match shows the code and its name, no match shows the
                        // code alone, and the last matching entry wins.
                        if (exNumS.length() == 1)
                        {
                            exNumS = "0" + exNumS;
                        }
                        exceptS = exNumS;

                        for (int k = 0; k < sizeE; k++)
                        {
                            if (exNumS.equals(exceptNames[k][0]))
                            {
                                exceptS = exceptNames[k][0] + " " + exceptNames[k][1];
                            }
                        }
                    }

                    
                   String srvTemp = "";
                   String exit = "";
                    // Six service slots, numbered 1 to 6 in the column names, are read for service
                    // code, minutes and days.
                    for (int n = 0; n < 6; n++)
                    {
                        srvTemp = "sesupspservcode" + (n + 1);
                        srvS[n] = makeString(moRs.getString(srvTemp));

                        srvTemp = "sesupservfreqm" + (n + 1);
                        minS[n] = makeString(moRs.getString(srvTemp));

                        srvTemp = "sesupservfreqd" + (n + 1);
                        daysS[n] = makeString(moRs.getString(srvTemp));

                 //CHECKS   to make sure theres a service Code, if its mentioned 0 there is No Service
                        
                        if (srvS[n].equals("0"))
                        {
                            // Code "0" marks an empty slot, so all three values are cleared.
                            srvS[n] = "";
                            minS[n] = "";
                            daysS[n] = "";
                        }
                        else
                        {
                            // One-digit codes get a leading zero to match serviceV and the service
                            // table, e.g. "3" becomes "03"; codes not chosen in the load dialog
                            // are cleared, and chosen ones become the code followed by the service
                            // name.
                            if (srvS[n].length() == 1)
                            {
                                srvS[n] = "0" + srvS[n]; 
                            }
                            //checks to see if the servCode is in servV
                            if (!serviceV.contains(srvS[n]))
                            {
                                srvS[n] = "";
                                minS[n] = "";
                                daysS[n] = "";
                            }
                            else
                            {
                                for (int k = 0; k < sizeS; k++)
                                {
                                    if (srvS[n].equals(serviceNames[k][0]))
                                    {
                                        srvS[n] = serviceNames[k][0] + " " + serviceNames[k][1];
                                    }
                                }
                            }
                        }

                        srvTemp = "sesupservprovnum" + (n + 1);

                        // The provider column of this slot is looked up through empName on the
                        // current moRs row.
                        provNameS[n] = empName(srvTemp);
                        if (provNameS[n] == null)
                        {
                            provNameS[n] = "";
                        }
                        else
                        {
                            provNameS[n] = provNameS[n].trim();

                        }
                        // A slot with no provider, or an all-zero provider number that matched no
                        // entry, is cleared; provNameS keeps its value but the slot is skipped
                        // below.
                        if (provNameS[n].equals("") || provNameS[n].equals("000000000"))//no provider
                        {
                            srvS[n] = "";
                            minS[n] = "";
                            daysS[n]= "";
                        }
                
                        srvTemp = "sesupservtermdate" + (n + 1);

                        exit = moRs.getString(srvTemp);

                        // a terminated service is not listed
                        if (exit != null)
                        {
                            // Any termination date clears the service code, which is enough for
                            // the slot to be skipped below.
                            srvS[n] = "";
                        }
                        


                    }
                    for (int z = 0; z < 6; z++)
                    {

                        // Only slots that still have a service code become rows.
                        if (!srvS[z].equals(""))
                        {
                            // count runs across all students, so TOTAL holds a running row number,
                            // e.g. a student with two services after five earlier rows gets 6 and
                            // 7.
                            count++;
                            totalS = "" + count;
                            processLabel.setText("Loading Record for: " + nameS);
                            processPanel2.paint(processLabel.getGraphics());

                            rowV = new Vector(1, 1);
                            rowV.addElement(nameS);
                            rowV.addElement(schoolS);
                            rowV.addElement(ssnS);
                            rowV.addElement(mNum);
                            rowV.addElement(dobS);
                            rowV.addElement(exceptS);
                            rowV.addElement(evalS);
                            rowV.addElement(provNameS[z]);
                            rowV.addElement(srvS[z]);
                            rowV.addElement(minS[z]);
                            rowV.addElement(daysS[z]);
                            rowV.addElement(totalS);
                            dataV.addElement(rowV);
                        }
                    }

                }
            }
            // Reached only when the loop finishes without an exception.
            processDialog.setVisible(false);
            processDialog.dispose();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println("Error in BuildTable()");
            String message = "Exception building table: " + e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }

        // The table is built from whatever rows were gathered, even when the catch above ran.
        BuildTable(dataV, headerV, tipsV, widths, colors, centerPanel, "");
    }

    /**
     * Joins each billed service in medicaidservice with its claim in medicaid on student id and
     * bill number, filters by options, sorts by patient name, appends a summing TOTAL row and
     * shows the result in centerPanel.
     */
    private void makeViewAll(String options)
    {

        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        //Setup the Table

        Vector dataV = new Vector();
        String vaHeaders = "STUDENT, SID, SCH, BG, MED NO, PROVIDER NAME, SERVICE DATE, HCD," +
                " PROD ID, QU, AMT, HCD2, HCD3, HCD4, T, S, TOT";

        String vaTips = "STUDENT NAME, STUDENT ID NUMBER, SCHOOL, BILLING GROUP NUMBER," +
                " MEDICAID NUMBER, PROVIDER NAME, DATE OF SERVICE, HEALTH CARE CODE NUMBER 1," +
                " PRODUCT ID, QUANTITY, AMOUNT, HEALTH CARE CODE 2," +
                " HEALTH CARE CODE 3, HEALTH CARE CODE 4, TRANSACTION CODE," +
                " SENT, TOTAL";

        Vector headerV = new Vector(1, 1);
        headerV = createTableHeaders(vaHeaders, headerV);
        Vector tipsV = new Vector(1, 1);
        tipsV = createTableHeaders(vaTips, tipsV);
        double totalAmount = 0;
        Color[] vaColors = {
            lgtgreen,
            lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtyellow,
            lgtyellow, Color.white, aqua,
            aqua, aqua, Color.white, Color.white, Color.white, lgtyellow, lgtyellow, aqua
        };
        int w = getWidth();
        int m = 7;
        if (w > 800)
        {
            m = 9;
        }

        // The 17 widths and 17 colours match the 17 header names and the 17 values each row
        // receives.
        int[] vaWidths = { 14 * m, 7 * m, 4 * m, 4 * m, 11 * m, 14 * m, 11 * m, 7 * m, 7 * m, 3 * m, 9 * m,
            7 * m, 6 * m, 6 * m, 4 * m, 4 * m, 5 * m,};
        ResultSet medRs = null;

        String query =
                "SELECT DISTINCT medicaid.mcpatfname, medicaid.mcpatlname, medicaid.mcpatmidname, medicaid.mcpatsuffix," +
                " medicaid.mcschool, medicaid.mctransactcode, medicaid.mcsent, medicaid.mcbillno, medicaid.mcsidno, medicaid.mcpatssn," +

                "medicaidservice.mcprovlname, medicaidservice.mcprovfname, medicaidservice.mcprovmidname, medicaidservice.mcprovsuffix, medicaidservice.mcprovssn," +
                " medicaidservice.mcservmedicaidnum, medicaidservice.mcclaimhealthcarecode, medicaidservice.mcclaimhealthcarecode2," +
                " medicaidservice.mcclaimhealthcarecode3, medicaidservice.mcclaimhealthcarecode4, medicaidservice.mcservdate," +
                " medicaidservice.mcservquantity, medicaidservice.mcservamount, medicaidservice.mcservprodid" +

                " FROM  medicaidservice, medicaid" +
                " WHERE medicaidservice.mcservsidno = medicaid.mcsidno and medicaidservice.mcservbillno = medicaid.mcbillno " +
                options +
                "order by medicaid.mcpatlname, medicaid.mcpatfname, medicaid.mcpatmidname";

        System.out.println(query);

        try
        {

            medRs = dlink.executeQuery(query, false);
            // beforeFirst lets the while loop start at the first row.
            medRs.beforeFirst();
            while (medRs.next())
            {
                Vector insideVec = new Vector(1, 1);
                String name = MiscFunctions.getFormattedName(medRs.getString("mcpatfname"), medRs.getString("mcpatlname"), medRs.getString("mcpatmidname"), medRs.getString("mcpatsuffix"));
                // Student and provider names are cut to 21 characters by StringUtil.truncate so
                // they fit their columns.
                name = StringUtil.truncate(name, 21);
                String school = makeString(medRs.getString("mcschool"));
                String billno = makeString(medRs.getString("mcbillno"));
                String sidno = makeString(medRs.getString("mcsidno"));
                String ssn = makeString(medRs.getString("mcpatssn"));
                String provName = MiscFunctions.getFormattedName(medRs.getString("mcprovfname"), medRs.getString("mcprovlname"), medRs.getString("mcprovmidname"), medRs.getString("mcprovsuffix"));
                String provSSN = makeString(medRs.getString("mcprovssn"));
                String medNum = makeString(medRs.getString("mcservmedicaidnum"));
                String healthCareCode = makeString(medRs.getString("mcclaimhealthcarecode"));
                String healthCareCode2 = makeString(medRs.getString("mcclaimhealthcarecode2"));
                String healthCareCode3 = makeString(medRs.getString("mcclaimhealthcarecode3"));
                String healthCareCode4 = makeString(medRs.getString("mcclaimhealthcarecode4"));
                String serviceDate = makeString(medRs.getString("mcservdate"));
                String quantity = makeString(medRs.getString("mcservquantity"));
                String amount = makeString(medRs.getString("mcservamount"));//$0.00
                // Amounts are expected in the form "$12.50": the first character is dropped and
                // the rest parsed, so 12.50 is added; values of one character or less add nothing.
                if (amount.length() > 1)
                    totalAmount += Double.parseDouble(amount.substring(1));
                String prodID = makeString(medRs.getString("mcservprodid"));

                String transCode = makeString(medRs.getString("mctransactcode"));
                String sent = makeString(medRs.getString("mcsent"));

                //Student name, Student Number, Billing Group #
                insideVec.add(name);
                insideVec.add(sidno);
                insideVec.add(school);
                insideVec.add(billno);
                insideVec.add(medNum);
                insideVec.add(StringUtil.truncate(provName, 21));
                insideVec.add(serviceDate);
                insideVec.add(healthCareCode);
                insideVec.add(prodID);
                insideVec.add(quantity);
                insideVec.add(amount);
                insideVec.add(healthCareCode2);
                insideVec.add(healthCareCode3);
                insideVec.add(healthCareCode4);

                insideVec.add(transCode);
                insideVec.add(sent);
                // The TOT column holds the result-set row number, 1 for the first service listed.
                insideVec.add(medRs.getRow());

                dataV.add(insideVec);

            }
            medRs.close();
        }
        catch (Exception e)
        {
            // A failing query or an amount that does not parse ends the loop; the rows read so far
            // are still shown with their partial total.
            e.printStackTrace();
        }
        // The total is formatted with at least two decimals in the default locale, e.g. 1234.5
        // becomes "1,234.50" where commas group thousands, and is placed under AMT, the eleventh
        // column.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumFractionDigits(2);
        String total = nf.format(totalAmount);
        Vector tempVec = new Vector();
        tempVec.add("TOTAL");
        tempVec.add("");
        tempVec.add("");
        tempVec.add("");
        tempVec.add("");
        tempVec.add("");
        tempVec.add("");
        tempVec.add("");
        tempVec.add("");
        tempVec.add("");
        tempVec.add("$" + nf.format(totalAmount));
        tempVec.add("");
        tempVec.add("");
        tempVec.add("");
        tempVec.add("");
        tempVec.add("");
        tempVec.add("");
        dataV.add(tempVec);

        BuildTable(dataV, headerV, tipsV, vaWidths, vaColors, centerPanel, "");

        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Turns null into "" and trims everything else, so callers can call equals on the result
     * without a null check.
     */
    private String makeString(String temp)
    {
        if (temp == null)
        {
            temp = "";
        }
        else
        {
            temp = temp.trim();
        }
        return temp;
    }

    /**
     * Table helper: BuildTable uses only its no-argument constructor and the four-argument
     * setColumns; the other members support a table made by the two-argument constructor, with
     * default widths and colours and a fixed 700 by 400 viewport.
     */
    class miscTable2
    {

        private Color lightBlueColor = new Color(204, 255, 255);
        public Color panelbg = new Color(102, 153, 153);
        private Color yellowColor = new Color(250, 251, 206);
        private Color lightGreenColor = new Color(204, 255, 204);
        public Vector tipsV = new Vector(1, 1);
        /**
         * Default pixel widths by column for the one-argument setColumns; columns past the end of
         * the array keep their default width.
         */
        public int[] columnwidths = { 150, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,

            50, 50, 50, 50, 50, 50, 50, 50, 50,

            50, 50, 50, 50
        };
        /**
         * Default backgrounds: the first column yellow, the next eighteen light blue; later
         * columns keep the default background.
         */
        public Color[] colors = { yellowColor,

            lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,

            lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,

            lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,

            lightBlueColor, lightBlueColor, lightBlueColor, lightBlueColor,

            lightBlueColor, lightBlueColor
        };
        public JDialog selectDialog = null;
        public Vector headV = null;
        private defTableModel model = null;
        private TableSorter sorter = null;
        public JTable tempTable = null;
        public JScrollPane TableScroll = null;
        public String GlobalHelp = "miscTable";

        public miscTable2()
        {
        }

        /**
         * Uses the header names as tooltips as well and builds the table at once, so headV must be
         * set before SetTable runs.
         */
        public miscTable2(Vector tableData, Vector HeaderNamesV)
        {
            headV = HeaderNamesV;
            tipsV = HeaderNamesV;
            SetTable(tableData);
        }

        private Vector tableV = new Vector(1, 1);
        private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

        /**
         * Builds a sortable single-selection table from the row vectors, adds a header
         * double-click that scrolls back to row 0, styles the columns, sorts by the second column
         * and scrolls to the top.
         */
        void SetTable(Vector listVector)
        {
            int TableStartLeft = 10;
            int TableStartTop = 10;
            int TableWidth = 700;
            int TableHeight = 400;

            try
            {
                // An ArrayIndexOutOfBoundsException while building is ignored, and the steps after
                // the try still run on the fields set so far.
                Object[][] obj = objArray.fixVector(listVector, listVector.size(), headV.size());
                model = new defTableModel(obj, headV);
                sorter = new TableSorter(model);
                tempTable = new JTable(sorter);
                sorter.addMouseListenerToHeaderInTable(tempTable);
                tempTable.setSelectionBackground(lightBlueColor);
                tempTable.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
                TableScroll = new JScrollPane(tempTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
                TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
                tempTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
                tempTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                tempTable.setFont(new Font("Times", Font.PLAIN, 10));
                tempTable.getTableHeader().addMouseListener(new MouseAdapter()
                {

                    public void mousePressed(MouseEvent me)
                    {
                        if (me.getClickCount() > 1)
                        {
                            scrollRowToTop(tempTable, 0);
                        }
                    }
                });

                tempTable.addMouseListener(new MouseAdapter()
                {

                    public void mouseReleased(MouseEvent me)
                    {
                    }
                });
            }
            catch (ArrayIndexOutOfBoundsException aioobe)
            {
            }
            setColumns(tempTable);
            // sortByColumn(1) sorts on the second column because column indices start at 0.
            sorter.sortByColumn(1);
            scrollRowToTop(tempTable, 0);


        }

        /**
         * Pixel widths recorded by setColumns; printTable turns them into character widths.
         */
        Vector widths = new Vector(1, 1);

        /**
         * Gives each column its own renderer with the matching width, tooltip and background from
         * columnwidths, tipsV and colors, plus a non-editable text editor; an index past any of
         * these lists only skips that one setting, so extra columns keep defaults.
         */
        public void setColumns(JTable tempTable)
        {
            try
            {
                TableColumn column = null;

                tempTable.setRowHeight(17);
                JTextField UneditableTextField = new JTextField();
                UneditableTextField.setEditable(false);
                tempTable.setCellSelectionEnabled(false);
                tempTable.setRowSelectionAllowed(true);
                int lastSize = tempTable.getColumnCount();
                int thin = 30;
                int small = 43;
                int normal = 60;
                int wide = 65;
                int extrawide = 120;
                widths = new Vector(1, 1);

                for (int i = 0; i < lastSize; i++)
                {

                    try
                    {
                        column = tempTable.getColumnModel().getColumn(i);

                        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                        try
                        {
                            widths.addElement(new Integer(columnwidths[i]));
                        }
                        catch (ArrayIndexOutOfBoundsException aioobe)
                        {
                        }
                        try
                        {
                            column.setPreferredWidth(columnwidths[i]);
                        }
                        catch (ArrayIndexOutOfBoundsException aioobe)
                        {
                        }
                        column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                        try
                        {
                            renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
                        }
                        catch (ArrayIndexOutOfBoundsException aioobe)
                        {
                        }
                        try
                        {
                            renderer.setBackground(colors[i]);
                        }
                        catch (ArrayIndexOutOfBoundsException aioobe)
                        {
                        }

                        column.setCellRenderer(renderer);

                    }
                    catch (ArrayIndexOutOfBoundsException aioobe)
                    {
                    }
                }
            }
            catch (NullPointerException npe)
            {
            }
        }

        /**
         * Same styling as the one-argument form, but with the given tooltips, widths and colours
         * and an editable text editor, so together with isCellEditable every cell can be typed
         * into; the parameter tipsV hides the field of the same name.
         */
        public void setColumns(JTable tempTable, Vector tipsV, int[] widths2, Color[] colors)
        {
            try
            {
                TableColumn column = null;

                tempTable.setRowHeight(17);
                JTextField EditableTextField = new JTextField();
                EditableTextField.setEditable(true);
                tempTable.setCellSelectionEnabled(false);
                tempTable.setRowSelectionAllowed(true);
                int lastSize = tempTable.getColumnCount();
                int thin = 30;
                int small = 43;
                int normal = 60;
                int wide = 65;
                int extrawide = 120;
                widths = new Vector(1, 1);


                for (int i = 0; i < lastSize; i++)
                {

                    try
                    {
                        column = tempTable.getColumnModel().getColumn(i);

                        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                        try
                        {
                            widths.addElement(new Integer(widths2[i]));
                        }
                        catch (ArrayIndexOutOfBoundsException aioobe)
                        {
                        }
                        try
                        {
                            column.setPreferredWidth(widths2[i]);
                        }
                        catch (ArrayIndexOutOfBoundsException aioobe)
                        {
                        }
                        column.setCellEditor(new DefaultCellEditor(EditableTextField));
                        try
                        {
                            renderer.setToolTipText(tipsV.elementAt(i).toString().trim());
                        }
                        catch (ArrayIndexOutOfBoundsException aioobe)
                        {
                        }
                        try
                        {
                            renderer.setBackground(colors[i]);
                        }
                        catch (ArrayIndexOutOfBoundsException aioobe)
                        {
                        }
                        column.setCellRenderer(renderer);
                    }
                    catch (ArrayIndexOutOfBoundsException aioobe)
                    {
                    }
                }
            }
            catch (NullPointerException npe)
            {
            }
        }

        /**
         * Builds a tooltip "desc1 desc2 - element" from the first datatab row for dtVarName; when
         * there is no row, getRow returns 0 and the empty string is returned.
         */
        public String assignToolTip(String dtVarName)
        {
            String tt = "";
            String dtQuery = null;
            dtQuery = "select element,desc1,desc2 from datatab where element = '" + dtVarName + "' limit 1";
            try
            {
                ResultSet dtrs = dlink.executeQuery(dtQuery, false);
                dtrs.first();
                int rows = dtrs.getRow();
                if (rows == 0)
                {
                    return tt;
                }
                if (dtrs.getString("desc1") != null)
                {
                    tt = dtrs.getString("desc1").trim();
                }
                if (dtrs.getString("desc2") != null)
                {
                    tt = tt + " " + dtrs.getString("desc2").trim();
                }
                if (dtrs.getString("element") != null)
                {
                    tt = tt + " - " + dtrs.getString("element").trim();
                }
            }
            catch (SQLException e)
            {
                String message = "SQL Error: " + e;
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
            return tt;
        }
        Vector headers = new Vector(1, 1);

        /**
         * Replaces headers with the trimmed comma-separated names; empty items are skipped by
         * StringTokenizer.
         */
        public void createTableHeaders(String HeadersArrayS)
        {
            headers = new Vector(1, 1);
            StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
            String s;
            int len = str.countTokens();
            for (int ii = 0; ii < len; ii++)
            {
                s = str.nextToken();
                if (MiscFunctions.isEmptyOrNull(s))
                {
                    s = "";
                }
                else
                {
                    s = s.trim();
                }
                headers.addElement(s);
            }
        }

        /**
         * Array-backed model: the row count is data.length, the column count the header vector's
         * size, every cell is editable and edits are written back into the array.
         */
        class defTableModel extends AbstractTableModel
        {

            public defTableModel(Object[][] obj, Vector head)
            {
                data = obj;
                headers = head;
            }

            public int getRowCount()
            {
                int rowlength = 0;
                try
                {
                    rowlength = data.length;
                }
                catch (NullPointerException npe)
                {
                    System.out.println("Ran into a null pointer exception in getRowCount()");
                }
                return rowlength;
            }

            public int getColumnCount()
            {
                return headers.size();
            }

            public Object getValueAt(int row, int col)
            {
                return data[row][col];
            }

            public String getColumnName(int col)
            {
                String s = (String) headers.get(col);
                if (MiscFunctions.isEmptyOrNull(s))
                {
                    s = "";
                }
                return s;
            }

            public Class getColumnClass(int c)
            {
                // The column class comes from row 0, so the model needs at least one row when the
                // table asks for it.
                return getValueAt(0, c).getClass();
            }

            public boolean isCellEditable(int row, int col)
            {
                return true;
            }

            public void setValueAt(Object value, int row, int col)
            {
                data[row][col] = value;
                fireTableCellUpdated(row, col);
            }
            private Object[][] data = null;
            private Vector headers = null;
        }

        /**
         * Scrolls first to the row 17 below the target, or to the last row when fewer exist, and
         * then to the target; because scrollRectToVisible moves only as far as needed, the second
         * scroll leaves the target near the top of the view. With 100 rows and row 0 it scrolls to
         * row 17 and then back to row 0.
         */
        private void scrollRowToTop(JTable finalAtTable, int row)
        {
            int r = row;
            int maxRow = finalAtTable.getRowCount();
            if (row + 17 > maxRow)
            {
                r = maxRow - 1;
            }
            else
            {
                r = row + 17;
            }
            try
            {
                makeRowVisible(finalAtTable, r);
            }
            catch (Exception exc)
            {
                System.out.println("Scroll Row To Top: make row visible 1");
            }
            try
            {
                makeRowVisible(finalAtTable, row);
            }
            catch (Exception exc)
            {
                System.out.println("Scroll Row To Top: make row visible 2");
            }
        }

        /**
         * Uses the cell in the current sort column, so horizontal scrolling follows that column.
         */
        private void makeRowVisible(JTable table, int row)
        {
            Rectangle cellRect;
            int elementSort = sorter.getSortColNum();

            cellRect = table.getCellRect(row, elementSort, true);
            if (cellRect != null)
            {
                table.scrollRectToVisible(cellRect);
            }
        }

        private void doHelpDialog()
        {
            ApplicationHelpScreen HelpScreen = new ApplicationHelpScreen(GlobalHelp);
        }

        /**
         * Trims, then pads with spaces or cuts to exactly width characters, e.g. "AB" with 4 gives
         * "AB  " and "ABCDEF" with 4 gives "ABCD"; null gives the empty string.
         */
        private String CutLineR(String Field, int width)
        {
            String value = Field;
            try
            {
                value = value.trim();
                int i = 0;
                while (value.length() < width)
                {
                    value += " ";

                    i++;
                }
                if (value.length() > width)
                {
                    value = value.substring(0, width);
                }
            }
            catch (NullPointerException npe)
            {
                value = "";
            }
            return value;
        }

        /**
         * Builds a fixed-width text print: each column gets its recorded pixel width divided by 7
         * as characters, e.g. 140 gives 20, each cell is padded or cut to that width and ended by
         * "|", and rows go to PrintPrep in batches of at most 45 until rowcount reaches the
         * table's row count.
         */
        private void printTable(JTable tempTable, String Header)
        {
            String Message = "";
            String temp = "";
            int max = tempTable.getColumnCount();
            int widthSize = widths.size();
            int[] width = new int[widthSize];
            for (int a = 0; a < widthSize; a++)
            {
                try
                {
                    try
                    {
                        width[a] = Integer.parseInt(widths.elementAt(a).toString()) / 7;
                        // Column titles are appended to the passed Header, so any title text given
                        // by the caller stays in front.
                        Header += CutLineR(tempTable.getColumnName(a), width[a]) + "|";
                    }
                    catch (NumberFormatException nfe)
                    {
                    }
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                }
            }

            int maxRow = tempTable.getRowCount();
            int last = maxRow;
            int j = 0;
            int rowcount = 0;
            int widthi = 5;
            if (maxRow > 45)
            {
                last = 45;
            }

            do
            {
                for (j = 0; j < last; j++)
                {
                    if (rowcount == maxRow)
                    {
                        j = last;
                    }
                    rowcount++;
                    for (int k = 0; k < max; k++)
                    {
                        temp = " ";
                        try
                        {
                            try
                            {
                                try
                                {
                                    temp = tempTable.getValueAt(j, k).toString().trim();
                                }
                                catch (NullPointerException npe)
                                {
                                }
                            }
                            catch (ArrayIndexOutOfBoundsException aioobee)
                            {
                            }

                            widthi = width[k];
                            Message += CutLineR(temp, widthi) + "|";
                        }
                        catch (ArrayIndexOutOfBoundsException aioobe)
                        {
                            // A column beyond the width array reuses the last width used, which
                            // starts at 5.
                            Message += CutLineR(temp, widthi) + "|";
                        }

                    }
                    Message += "\n";

                }
                Message = "\n" + Message;
                try
                {
                    String layout = "l";
                    PrintPrep printPreps = new PrintPrep(Header + Message, maxRow + 10, Header, layout, 8);
                    Message = "";
                    printPreps.dispose();
                }
                catch (Exception se)
                {
                    String message3 = "An Error Occurred While Trying to Print: " + se.getMessage();
                    System.out.println(message3);
                }
            }
            while (rowcount < maxRow);
        }
    }

    /**
     * Wraps a string so a combo box shows it through toString.
     */
    class ComboString
    {

        String str;

        ComboString(String str)
        {
            this.str = str;
        }

        public String toString()
        {
            return str;
        }
    }

    /**
     * A medicaid table model that is basically the same as a def tablemodel but without TableSorter that is being used
     * and so sorting must be added to use it.
     *
     */
    class medTableModel extends AbstractTableModel
    {

        /**
         * Keeps the given array itself, so edits through setValueAt change it and then notify the
         * table.
         */
        public medTableModel(Object[][] obj, Vector head)
        {
            data = obj;
            headers = head;
        }

        public int getRowCount()
        {
            int rowlength = 0;
            try
            {
                rowlength = data.length;
            }
            catch (NullPointerException npe)
            {
                System.out.println("Ran into a null pointer exception in getRowCount()");
            }
            return rowlength;
        }

        public int getColumnCount()
        {
            return headers.size();
        }

        public Object getValueAt(int row, int col)
        {
            return data[row][col];
        }

        public String getColumnName(int col)
        {
            String s = (String) headers.get(col);
            if (MiscFunctions.isEmptyOrNull(s))
            {
                s = "";
            }
            return s;
        }

        public Class getColumnClass(int c)
        {
            // The column class comes from row 0, so the model needs at least one row when asked;
            // makeViewAll always supplies its TOTAL row.
            return getValueAt(0, c).getClass();
        }

        public boolean isCellEditable(int row, int col)
        {
            // Every cell accepts edits, which setValueAt writes into the array.
            return true;
        }

        public void setValueAt(Object value, int row, int col)
        {
            data[row][col] = value;
            fireTableCellUpdated(row, col);
        }
        private Object[][] data = null;
        private Vector headers = null;
    }

    /**
     * Dialog for choosing and saving the eligibility file path: it prefills the field from
     * commtxt/dhhFile.txt, lets a double-click pick a file, and on Save writes the field text back
     * to that file, where readDHHFileName finds it at the next Load.
     */
    class GetNumberFinderPanel extends JDialog
    {

        private JDialog jd = new JDialog();
        private JTextField jtf = new JTextField();
        private JPanel jp = new JPanel();
        private JPanel jp2 = new JPanel();
        private JPanel jpButton = new JPanel();
        private JPanel jpTitle = new JPanel();
        private JLabel jl = new JLabel("FILE NAME");
        private JLabel jl2 = new JLabel("File Location: ");
        private miscButton jbSave = new miscButton("    SAVE    ");
        private miscButton jbClose = new miscButton("    CLOSE   ");
        private JFileChooser jfc;

        public GetNumberFinderPanel()
        {
            buildPanel();
        }

        void buildPanel()
        {
            setTitle("FILE NAME");

            // A 5 by 4 grid: the title in row 0, the path row in row 1, row 2 empty and the
            // buttons in row 3.
            jp.setLayout(new GraphPaperLayout(new Dimension(5, 4)));
            jp.setBorder(new LineBorder(Color.black));
            jl.setHorizontalAlignment(SwingConstants.CENTER);
            jl.setFont(new Font("Arial", Font.BOLD, 14));
            jl.setForeground(Color.black);

            jl2.setHorizontalAlignment(SwingConstants.CENTER);
            jl2.setFont(new Font("Arial", Font.BOLD, 12));
            jl2.setForeground(Color.black);
            jl2.setToolTipText("Location of File");
            jtf.setToolTipText("Double click to locate file");
            jtf.addMouseListener(
                    new MouseAdapter()
            {

                public void mouseClicked(MouseEvent event)
                {
                    // Only a double click on the field opens the chooser; it is a save dialog, so
                    // a file name that does not yet exist can also be picked, and its absolute
                    // path fills the field.
                    int clicks = event.getClickCount();
                    if (clicks > 1 && event.getSource() == jtf)
                    {
                        String temp = "";
                        jfc = new JFileChooser();
                        int choice = -1;
                        int savechoice = jfc.showSaveDialog(jtf);
                        if (savechoice == JFileChooser.APPROVE_OPTION)
                        {
                            temp = jfc.getSelectedFile().getAbsolutePath();
                            if (temp != null)
                            {
                                temp = temp.trim();
                                if (temp.length() > 0)
                                {
                                    jtf.setText(temp);
                                }
                            }
                        }
                    }
                }
            });


            jp2.setLayout(new GridLayout(1, 2));
            jp2.add(jl2);
            jp2.add(jtf);
            jp2.setBorder(new LineBorder(Color.black));

            jbSave.setToolTipText("Save location of file");
            jbSave.addActionListener(
                    new ActionListener()
            {

                public void actionPerformed(ActionEvent e)
                {
                    dhhSave_actionPerformed(e);
                }
            });
            jbClose.setToolTipText("Close this box");

            jbClose.addActionListener(
                    new ActionListener()
            {

                public void actionPerformed(ActionEvent e)
                {
                    dhhClose_actionPerformed(e);
                }
            });

            jpButton.setLayout(new GridLayout(1, 2));
            jpButton.setBorder(new LineBorder(Color.black));
            jpButton.add(jbSave);
            jpButton.add(jbClose);

            jp.add(jl, new Rectangle(0, 0, 5, 1));
            jp.add(jp2, new Rectangle(0, 1, 5, 1));
            jp.add(jpButton, new Rectangle(0, 3, 5, 1));

            // The field is prefilled before the dialog is shown.
            readFile();

            getContentPane().add(jp);
            setSize(new Dimension(400, 150));
            setResizable(false);
            // The dialog is placed at one third of the screen's width and height.
            setLocation((Toolkit.getDefaultToolkit().getScreenSize().width / 3), (Toolkit.getDefaultToolkit().getScreenSize().height / 3));
            show();
            getContentPane().requestFocus();
        }

        /**
         * Checks the field, writes it to the path file and closes the dialog.
         */
        void dhhSave_actionPerformed(ActionEvent ae)
        {
            checkFileIntegrity();
            writeFile();
            dispose();
        }

        void dhhClose_actionPerformed(ActionEvent ae)
        {
            dispose();
        }

        /**
         * Shows an error dialog when the field is empty.
         */
        void checkFileIntegrity()
        {
            if (!jtf.getText().equals(""))
            {
                try
                {
                    File theFile = new File(jtf.getText().toString());
                }
                catch (Exception e)
                {
                    JOptionPane.showMessageDialog(this, "Invalid File!", "Invalid File", JOptionPane.ERROR_MESSAGE);
                    return;

                }
            }
            else
            {
                JOptionPane.showMessageDialog(this, "Please choose a file name!", "Invalid File Name", JOptionPane.ERROR_MESSAGE);
                return;

            }
        }

        /**
         * Overwrites commtxt/dhhFile.txt with the field text and no line end; if the commtxt
         * folder does not exist the FileWriter throws and the error dialog is shown.
         */
        void writeFile()
        {

            try
            {
                FileWriter fw = new FileWriter("commtxt/dhhFile.txt");
                PrintWriter pw = new PrintWriter(fw);
                pw.print(jtf.getText().toString());
                pw.close();
                fw.close();
            }
            catch (Exception fileEx)
            {
                JOptionPane.showMessageDialog(this, "File-write Error with dhhFile.txt! File not saved!", "File-Write Error", JOptionPane.ERROR_MESSAGE);
            }


        }

        /**
         * Puts the text before the first comma of the saved file's first line into the field; a
         * missing or empty file throws inside the try, and the field is left as it was.
         */
        void readFile()
        {

            try
            {
                File theFile = new File("commtxt/dhhFile.txt");
            }
            catch (Exception e)
            {
                System.out.println("no file present");
                return;
            }

            try
            {
                BufferedReader br = new BufferedReader(new FileReader("commtxt/dhhFile.txt"));
                String line = br.readLine();
                StringTokenizer st = new StringTokenizer(line, ",");
                if (!st.hasMoreTokens())
                {
                    jtf.setText("");
                }
                else if (st.hasMoreTokens())
                {
                    jtf.setText(st.nextToken().trim());
                }
                br.close();
            }
            catch (Exception fileEx)
            {
            }

        }
    }
}// END MAIN CLASS //seMedBilling
