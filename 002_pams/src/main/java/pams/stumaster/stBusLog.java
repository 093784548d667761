/*
 * Presents a full-screen student bus roster. Each row shows a student's school, name, ids,
 * address, phones, and morning and evening bus and stop, filtered by year, district, school,
 * grade, bus range, shift and special-education choices. The constructor checks access, runs
 * FillThread to completion to fill the year, bus and stop lists, reads the school's sponsor row,
 * builds the letter bar, buttons and screen, draws an empty table and then opens the setup dialog.
 * Each reload goes through UpdateBusTable: stBusLogLogic fills tableData1, then defTableModel, its
 * TableSorter and the JTable are rebuilt. Clicks on the bus and stop columns open small dialogs
 * that save through stBusLogLogic and write the new values back through the shared mornRow,
 * mornCol, model and busVector fields. Setup choices persist in a text file of "*"-separated,
 * comma-split records that setDefaults reads and saveSetupInfo writes.
 */
package pams.stumaster;
import PamsCoreLib.stumaster.stBusLogLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetInstructionalDay;
import pams.misc.KeyWatcher;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscSetUpObject;
import pams.misc.secadd;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import pams.misc.DavTimer;
import pams.misc.PAMSButton;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Types.secAdd;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.awt.Font;
import java.awt.Rectangle;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import javax.swing.JViewport;
import pams.misc.PAMSKeyButton;
import pams.misc.TimeCounter;
import java.util.Calendar;
import java.util.StringTokenizer;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import java.awt.Cursor;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.PAMSComboBox;
import pams.misc.miscDoTerms;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import pams.misc.DisplayMessage;
import pams.misc.miscCoConnection;
import java.util.HashMap;
import pams.sped.miscIsJsped;
import javax.swing.ListSelectionModel;

/**
 * BUS ROSTER - stBusLog.java
 */

public class stBusLog extends JFrame
{
    /**
     * Minimum bus-number length for the alter dialogs. A current bus shorter than this, including
     * an empty one, is swapped for busnumber before the dialog opens, so with 5 a current "12" is
     * replaced. The same value is passed to SaveMornBus and SaveEvenBus with every save.
     */
    int busLength = 5;
    /**
     * Digit width for stop numbers. loadMStops and loadEStops pad each stop to this length with
     * addZeros, so stop 7 becomes "00007" and stop 75 becomes "00075".
     */
    private int stopLength = 5;
    /**
     * Holds the three shift buttons below so exactly one is selected at a time. Their states reach
     * stBusLogLogic through SetCheckBoxData before each load.
     */
    private ButtonGroup group = new ButtonGroup();
    private JRadioButton morningBtn = new JRadioButton("Morning Bus");
    private JRadioButton eveningBtn = new JRadioButton("Evening Bus");
    private JRadioButton allBusesBtn = new JRadioButton("Either Bus");
    /**
     * Direct database link for the queries run in this class, such as the school list, the bus
     * lists, tooltips, special-education checks and writes. It is built from master in the full
     * constructor, so the no-argument constructor leaves it null.
     */
    DataLink dlink = null;
    /**
     * Holds the loading and saving logic. Several calls depend on state it keeps between them:
     * setDistrict must come before LoadBus, GetFromCBX and GetToCBX after it, and SetBusData plus
     * SetCheckBoxData before loadData or loadAll.
     */
    stBusLogLogic BusLogic;
    /**
     * Result of the last loadData or loadAll call. SetTable reads its rows and headers on every
     * rebuild after the first one.
     */
    PamsData tableData1;
    PamsData tableData2;
    /**
     * Application object given to the constructor. It supplies the database connection, the
     * security settings through getSA, and the pk flag that decides whether secadd is consulted.
     */
    Master master = null;
    private SysFile sysData = null;
    /**
     * School year as SysFile reports it. schoolYearS starts from this value.
     */
    private String myYearS = "";
    private String schoolNameS = "";
    /**
     * Working school year. It is shown in the year field and used as the fallback key by the day
     * walks. FillThread overwrites it from the year combo, and the mass-change year list
     * overwrites it when its selection changes.
     */
    String schoolYearS = "";
    /**
     * School number from secadd or SysFile. A non-empty value other than "700" narrows both school
     * lists in getSchools to this one school, and setDefaults restores saved schools only when the
     * value equals "700".
     */
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    private Dimension screen = null;
    private Container pane = null;

    private JPanel titlePanel = new JPanel();
    /**
     * Center panel with a null layout. The letter bar, the year and date fields, the table scroll
     * pane and the totals are all placed in it by absolute bounds.
     */
    private JPanel jPanel1 = new JPanel();
    /**
     * South area holding the button row. setButtonPanel fills it, and createScreen places it in
     * the frame afterwards.
     */
    private JPanel southPanel = new JPanel(new BorderLayout());
    /**
     * Dialog that butt1_actionPerformed closes. It must be assigned before that handler runs.
     */
    private JDialog TermDialog = null;
    /**
     * Key watcher that the morning alter dialog registers its bus field with.
     */
    private KeyWatcher kw = new KeyWatcher();
    /**
     * Builds combo boxes from named lists, such as "coursegrades", "districts" and
     * "districts_init", for the setup dialog and the code translation helpers.
     */
    private manualReader createCombo = new manualReader();
    /**
     * Reports whether a date counts for a school, district and year key. The day walks treat any
     * nonzero answer as a day to skip, and the start-date checks reject answers of 1 or 2.
     */
    private GetInstructionalDay getInst1 = new GetInstructionalDay();
    /**
     * Filled by Query. It keeps its previous value when a query fails.
     */
    private ResultSet CentralQuery = null;
    /**
     * Filled by CQuery and read row by row through getValue.
     */
    private ResultSet CentralQuery2 = null;
    /**
     * Read by getRooms, which starts from its first row.
     */
    private ResultSet resCoursesRdbRS = null;
    private ResultSet resEmpsubRS = null;
    /**
     * Read by loadTime for stored time columns.
     */
    private ResultSet SRSet = null;
    private Color yellowColor = new Color(250, 251, 206);
    private Color panelbg = new Color(102, 153, 153);
    private Color lightBlueColor = new Color(204, 255, 255);
    private Color lightGreenColor = new Color(204, 255, 204);
    /**
     * Comma-separated header names that createTableHeaders splits. The order matches the column
     * positions that setBusColumns styles.
     */
    private String HeadersArrayS = "SC,Student Name,SID,GD,Eth,Physical Address,City,Zip,HomePh,Emer.Ph,Resides,Morn,M Stop,Even,E Stop,RN,HTea";
    private Vector headers = new Vector<>(1, 1);
    private Vector rows = new Vector<>(1, 1);
    /**
     * Its length, 17, bounds the loop in setBusColumns. A table built with fewer columns makes
     * getColumn fail there.
     */
    private String[] HeadersArray = new String[]{"SC", "Student Name", "Sid", "GD", "Eth", "Physical Address", "City", "Zip",
            "HomePh", "Emer.Ph", "Resides", "Morn", "M Stop", "Even", "E Stop", "RN", "HTea"};
    /**
     * Sorter over model for the visible table. modelIndex turns a clicked view row into a model
     * row, and getSortColNum gives the column that the letter search and scrolling use.
     */
    private TableSorter sorter = null;
    /**
     * Table shown on screen. It is recreated on every SetTable call, so the click handler, column
     * settings and fonts are applied again to each new instance.
     */
    private JTable busTable = null;
    /**
     * Second table over the same model with its own sorter. The PRINT button hands it to the print
     * class.
     */
    private JTable printTab = null;
    private String Directory = "";
    /**
     * Same relative path that setup_obj is built with and that setDefaults and saveSetupInfo pass
     * in.
     */
    private final String PATH = "jpams/stBusLogSetup.txt";
    /**
     * Reads and writes the saved setup text kept at the path above.
     */
    private miscSetUpObject setup_obj = new miscSetUpObject("jpams/stBusLogSetup.txt");
    private String fromBusS = " ";
    private String toBusS = "ZZZ";
    private String fromGradeS = "-1";
    private String toGradeS = "99";
    /**
     * Default school range. showSetup selects these values only when matching items already exist
     * in the school lists.
     */
    private String fromSchoolS = "0000";
    private String toSchoolS = "9999";
    private String SetupDistrictS = "900";
    /**
     * Letter or digit from the last letter-button click, produced by TurnString.
     */
    private String CurrentText = "";
    /**
     * Today's date as MM/dd/yyyy, taken once when the frame is created. It seeds the setup date
     * field and is the fallback when that field cannot be read.
     */
    private String AsofS = getLDate();
    private String columnName = "";
    private String studentName = "";
    private String studentId = "";
    /**
     * Set in AdjustBackwards2 once a day count of two or more characters is seen. It is never
     * cleared, so later calls walk even with a one-character count.
     */
    private boolean dayCountVisited = false;
    /**
     * Gate for the weekend check in showDate.
     */
    private boolean dateCheck = false;
    private JComboBox districtC = new JComboBox<>();
    private JComboBox schoolFromC = new JComboBox<>();
    private JComboBox schoolToC = new JComboBox<>();
    JComboBox toBusC = new JComboBox<>();
    JComboBox fromBusC = new JComboBox<>();
    private JComboBox gradefromC = new JComboBox<>();
    private JComboBox gradetoC = new JComboBox<>();
    private JComboBox busstopC = new JComboBox<>();
    /**
     * Sort column used by DoBottom and makeRowVisible. DoBottom sets it from the sorter and
     * replaces 0 with 1.
     */
    private int elementSort = 0;
    /**
     * Row count saved by DoBottom. scrollRowToTop(int) uses it to cap its lead-ahead row.
     */
    private int maxRow = 0;
    private int rowCount = 0;
    /**
     * Holds the current morning or evening edit dialog. Each click replaces it with a new dialog,
     * and the save and cancel buttons dispose whichever instance the field holds when they are
     * pressed.
     */
    private JDialog mbusalterDial = new JDialog(this, "ALTER MORNING BUS LOG DATA " + getVersDate() + "PJC", false);
    private JDialog ebusalterDial = new JDialog(this, "ALTER EVENING BUS LOG DATA " + getVersDate() + "PJC", false);
    /**
     * Setup dialog that showSetup builds once. The SETUP button shows it again with the same
     * components and current selections.
     */
    JDialog setupDial = new JDialog(this, "Setup", false);
    /**
     * School-year list that FillThread fills with a blank entry followed by eight two-plus-two
     * labels, such as "2425".
     */
    JComboBox yearComboBox = new JComboBox<>();
    /**
     * Stop choices for both alter dialogs. loadMStops builds a new Vector, so a combo built
     * earlier keeps the older list.
     */
    private Vector busMStopV = new Vector<>(1, 1);
    private Vector busEStopV = new Vector<>(1, 1);
    /**
     * Letter bar added to jPanel1. It holds the 26 letter buttons in a single row.
     */
    private JPanel AlphaClick1 = new JPanel(new GridLayout(1, 28));
    /**
     * Read-only as-of date on the main screen. buildLayout replaces it on each rebuild, and PRINT
     * reads its trimmed text.
     */
    private JTextField asofT = new JTextField();
    private JTextField busnumT = new JTextField();
    private JTextField busstopT = new JTextField();
    /**
     * As-of date from the setup dialog. It feeds each load, and the special-education checks parse
     * it with Date(String).
     */
    JTextField asofsetupT = new JTextField();
    /**
     * Shows the standard bus number for loading. It is not editable, so only code fills it,
     * starting with setDefaults.
     */
    JTextField loadbusT = new JTextField();
    /**
     * Joined with the box below into one button group in showSetup. UpdateBusTable calls loadData
     * when the box below is ticked and loadAll otherwise.
     */
    JCheckBox busStuCheckYes = new JCheckBox("Show All Students");
    JCheckBox busStuCheckNo = new JCheckBox("Show Only Students with Busses Assigned");
    /**
     * When ticked, an alter dialog opened from a bus cell (numStop 0) shows busnumber instead of
     * the current bus, and the stop list asks for focus.
     */
    JCheckBox loadbusCheck = new JCheckBox("YES");
    JCheckBox autoLoadCheck = new JCheckBox("YES");
    private JCheckBox chkJspedYes = new JCheckBox("YES");
    private JCheckBox chkJspedNo = new JCheckBox("NO");
    /**
     * Choice of special-education students only, non-special-education only, or both. The sped and
     * non-sped states go to SetCheckBoxData; the "All" state is not passed.
     */
    private JRadioButton chkSped = new JRadioButton("Sped Only");
    private JRadioButton chkNonSped = new JRadioButton("NonSped Only");
    private JRadioButton chkBothSN = new JRadioButton("All");
    private String nowState = "";
    private String DistrictInitials = "";
    private String schoolPrincipal = "";
    /**
     * Bus number that the alter dialogs can prefill and that automatic loading stores when a
     * column 1 cell is clicked.
     */
    String busnumber = "";
    /**
     * Print object, rebuilt on each PRINT click.
     */
    private stuPrintBusLogs printBus = null;
    /**
     * Loader thread that the constructor starts and joins once. Its run method replaces FT with an
     * unstarted instance when it finishes.
     */
    private FillThread FT = new FillThread();
    /**
     * True only after FillThread filled the bus lists and both stop lists without a
     * NullPointerException.
     */
    private boolean FilledThread = false;
    /**
     * Known bus numbers for the current year, from LoadBus. The alter dialogs append a bus not yet
     * listed, and PRINT passes the list on.
     */
    Vector busVector = null;
    /**
     * Totals read back from stBusLogLogic after each load and shown in MorningTotalT and
     * EveningTotalT. The print class receives them as well.
     */
    private int MorningTotal = 0;
    private int EveningTotal = 0;
    private int TotalStudents = 0;
    private JTextField MorningTotalT = new JTextField();
    private JTextField EveningTotalT = new JTextField();
    /**
     * True until the first SetTable call, which builds a one-row placeholder table. UpdateBusTable
     * loads data only once this is false.
     */
    private boolean justStarted = true;
    /**
     * When true, a click on column 1 assigns busnumber as both the morning and the evening bus of
     * the clicked row.
     */
    boolean autobus = false;
    /**
     * Records that master.pk was "Y", so school and district came from secadd rather than SysFile.
     */
    private boolean hasKP = false;
    /**
     * Converts a Vector of row Vectors into the Object[][] that the table model holds.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    /**
     * Scroll pane around busTable. SetTable replaces it and adds the new one to jPanel1.
     */
    private JScrollPane TableScroll = new JScrollPane();
    /**
     * Access level. "RW" lets Update and Execute write, and "NA" stops the constructor early.
     * Users without pk always get "RW".
     */
    String Permit = "RW";
    /**
     * Mass-change dialog. The MASS CHANGE button builds a new one on every click.
     */
    private MassChangeDialog massChgDlg = new MassChangeDialog();
    /**
     * Scratch values for the merge in LoadBus. They hold the morning and evening bus last
     * compared.
     */
    private String morningBus = "";
    private String eveningBus = "";

    /**
     * Creates a bare frame. Only the field initializers run, so master, dlink and BusLogic stay
     * null and nothing is built or shown.
     */
    public stBusLog()
    {
    }

    /**
     * Builds the whole window in a fixed order, because each step relies on fields set by the
     * steps before it.
     */
    public stBusLog(Master pamsMaster)
    {

        setTitle("Bus List and Loading System   stBusLog  " + getVersDate() + "PJC");

        master = pamsMaster;
        // Both database helpers are made from master before any query runs. FillThread and the
        // sponsor lookup below both need BusLogic.
        dlink = new DataLink(master);
        BusLogic = new stBusLogLogic(master.getConnection());

        //////////////// secadd stuff
        if (pamsMaster.pk.equalsIgnoreCase("Y"))
        {
            // School and district from the security object take priority. The SysFile values below
            // are used only when hasKP is false.
            hasKP = true;
            secadd thisAdd = new secadd(pamsMaster, "Stu Master", "Bus List and Loading");
            Permit = thisAdd.passType;

            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;

            // A denied user gets only a message window. Returning here leaves the frame unbuilt
            // and never shown, with no table or setup dialog.
            if(Permit.equals("NA"))
            {
                JDialog messWindow = new JDialog();
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(panelbg);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new StBusLogMessWindowListener(this));
                messWindow.setBounds(150,250, 500, 50);
                messWindow.show();
                return;
            }
        }
        else
        {
              Permit = "RW";
        }

    	try
    	{
            // join makes the constructor wait for the thread, so the year list, bus lists and stop
            // lists are filled before the screen is built from them.
            FillThread loader = FT;
            loader.start();
            loader.join();
    	}
        catch(IllegalThreadStateException itse)
        {
            // Reached if FT was already started. The constructor then carries on without the
            // thread's work.
            System.out.println("IllegalThreadStateException running FT.start(): " + itse);
        }
        catch(InterruptedException ie)
        {
            // Restores the interrupt flag so code further up can still see that the wait was cut
            // short.
            Thread.currentThread().interrupt();
        }

        // SysFile is read again here. FillThread made its own instance, and the year and school
        // values are taken afresh for the steps below.
        sysData = new SysFile(master);

        myYearS = sysData.getSchoolYear();
        schoolYearS = myYearS;

        if(hasKP == false)
        {
            schoolDistrictS = sysData.getDistrictNumber();
            schoolNumberS = sysData.getSchoolNumber();
        }

        // Asks the sponsor table for the school's state, name, district and principal name, keyed
        // by school number and district.
        String selectName =
        "SELECT spstate, spname, spdistrict, spprinclname, spprincfname FROM sponsor WHERE spschool = '" +
               schoolNumberS +"' " + "and spdistrict = '" + schoolDistrictS + "'";

        Vector temp = new Vector();
        // GetSponsorData returns its values in a Vector, which the block below consumes from the
        // front.
        temp = BusLogic.GetSponsorData(selectName);

        try
        {
            // Values are removed from the front in the order name, state, district. If the Vector
            // runs short, remove throws, the catch prints it, and the later fields keep what they
            // had.
            schoolNameS = temp.remove(0).toString().trim();
            if(schoolNameS.equals(""))
                schoolNameS = sysData.getSchoolName().trim();

            nowState = temp.remove(0).toString().trim();
            if(nowState.equals(""))
                schoolNameS = sysData.getSchoolName().trim();

            // The district may be replaced here by the sponsor value, even for a user whose
            // district came from secadd.
            schoolDistrictS = temp.remove(0).toString().trim();
            if(schoolDistrictS.equals(""))
                schoolDistrictS = sysData.getDistrictNumber();
        }
        catch(Exception exc)
        {
            System.out.println("Exception while getting Sponsor data: " + exc);
        }
        System.out.println("name: " + schoolNameS + "  state: " + nowState + " district: " + schoolDistrictS);

        // A user with no school from secadd or SysFile so far falls back to SysFile's school once
        // more.
        if(schoolNumberS == null || schoolNumberS.equals(""))
        {
            schoolNumberS = sysData.getSchoolNumber();
        }

        schoolYearS = myYearS;
        // The letter bar and the button row are built first, because createScreen places the
        // panels that hold them.
        AlphaLookGeneral();
        setButtonPanel();
        createScreen();

        // The setup date starts as today. setDefaults, called from showSetup, may replace it with
        // the saved date.
        asofsetupT.setText(AsofS);
        // On this first call justStarted is true, so only the empty placeholder table is built and
        // no student data is loaded.
        UpdateBusTable();

        // Selects the last bus so the upper bound of the range covers every bus. An empty list
        // gives index -1, which throws, and the exception is printed.
        try{toBusC.setSelectedIndex(toBusC.getItemCount() - 1);}
        catch(Exception io){System.out.println("Exception setting toBusC selected item: " + io);}
        // showSetup also restores the saved choices through setDefaults. The two toFront calls
        // keep the setup dialog above the main frame.
        showSetup(); // show the setup dialog at startup of program
        toFront();
        setupDial.toFront();
    }

    /**
     * Collects the setup choices, hands them to stBusLogLogic, loads through loadData and
     * refreshes the totals. UpdateBusTable uses this path when busStuCheckNo is ticked.
     */
    private void loadData()
    {
        // Totals are cleared first, so a load that throws leaves these counters at zero rather
        // than at old values.
        MorningTotal = 0;
        EveningTotal = 0;
        TotalStudents = 0;
        // Local defaults that stand when a combo throws. The school defaults here are four digits,
        // while loadAll uses three.
        String SetupDistrict = "900";
        String fromBus = " ";
        String toBus = "ZZZZZ";
        String fromSchool = "0000";
        String toSchool = "9999";
        String fromGrade = "-2";
        String toGrade = "99";
        String asofDate = "";
        // getSelectedItem returns null for an empty combo, so toString throws and the default
        // stays in place.
        try{fromBus = fromBusC.getSelectedItem().toString().trim();}
        catch(NullPointerException npe)
        {System.out.println("NullPointerException initializing fromBus: " + npe);}

        try
        {
            toBus = toBusC.getSelectedItem().toString().trim();
        }
        catch(NullPointerException npe)
        {System.out.println("NullPointerException initializing toBus: " + npe);}

        // no bus range chosen: use the last bus in the list as the upper bound
        if(fromBus.trim().equals("") && toBus.trim().equals(""))
        {
            try{toBus = toBusC.getItemAt(toBusC.getItemCount() - 1).toString();}
            catch(Exception io){System.out.println("Exception setting toBusC selected item: " + io);}
        }

        System.out.println("\n\n");
        System.out.println("Bus A: " + fromBus + "  Bus B: " + toBus);

        try
        {
            // A cast of a null selection gives null without throwing. An empty district,
            // school-from or school-to combo therefore passes null on, not the default.
            SetupDistrict = (String)districtC.getSelectedItem();
        }
        catch(NullPointerException npe)
        {System.out.println("NullPointerException initializing SetupDistrict: " + npe);}


        try
        {
            fromSchool = (String)schoolFromC.getSelectedItem();
        }
        catch(NullPointerException npe){}

        try
        {
            toSchool = (String)schoolToC.getSelectedItem();
        }
        catch(NullPointerException npe){}

        System.out.println("school A: " + fromSchool + "  school B: " + toSchool );

        try
        {
            fromGrade = gradefromC.getSelectedItem().toString().trim();
        }
        catch(NullPointerException npe){}


        try
        {
            toGrade = gradetoC.getSelectedItem().toString().trim();
        }
        catch(NullPointerException npe){}


        try
        {
            // getText on a text field does not return null, so the AsofS fallback runs only if the
            // field itself is missing.
            asofDate = asofsetupT.getText().trim();
        }
        catch(NullPointerException npe){asofDate = AsofS.toString().trim();}
        System.out.println("grade A: " + fromGrade + "  grade B: " + toGrade + "   asofdate: " + asofDate + " SetupDistrict = " + SetupDistrict);
        // Both setters must run before loadData. loadData takes no arguments and works from the
        // values stored here.
        BusLogic.SetBusData(fromBus, toBus, SetupDistrict, fromSchool, toSchool, fromGrade, toGrade, asofDate);

        // Passes the three shift buttons, the sped choice, the jsped yes box and the non-sped
        // choice. chkBothSN and the busStuCheck boxes are not sent.
        BusLogic.SetCheckBoxData(morningBtn.isSelected(), eveningBtn.isSelected(), allBusesBtn.isSelected(), chkSped.isSelected(), chkJspedYes.isSelected(), chkNonSped.isSelected());
        tableData1 = new PamsData();
        // The load replaces the PamsData created on the line above.
        tableData1 = BusLogic.loadData();

        // Counts are read after the load because they come from the query just run.
        MorningTotal = BusLogic.GetMorningCount();
        EveningTotal = BusLogic.GetEveningingCount();
        TotalStudents = BusLogic.GetTotalCount();

        try
        {
            // The totals are written into the read-only screen fields that buildLayout places near
            // the bottom.
            MorningTotalT.setText(new Integer(MorningTotal).toString());
            EveningTotalT.setText(new Integer(EveningTotal).toString());
        }
        catch(NumberFormatException nfe)
        {
        }
    }

    /**
     * Same as loadData, but the rows come from BusLogic.loadAll, and a blank bus range is not
     * widened to the last bus. UpdateBusTable uses this path when busStuCheckNo is not ticked.
     */
    private void loadAll()
    {
        MorningTotal = 0;
        EveningTotal = 0;
        TotalStudents = 0;

        String SetupDistrict = "900";
        String fromBus = " ";
        String toBus = "ZZZZZ";
        // Three-digit school defaults, unlike the four-digit ones in loadData.
        String fromSchool = "000";
        String toSchool = "999";
        String fromGrade = "-2";
        String toGrade = "99";
        String asofDate = "";

        try
        {
            toBus = toBusC.getSelectedItem().toString().trim();
        }
        catch(NullPointerException npe)
        {}

        try
        {
            fromBus = fromBusC.getSelectedItem().toString().trim();
        }
        catch(NullPointerException npe)
        {}

        try
        {
            SetupDistrict = (String)districtC.getSelectedItem();
        }
        catch(NullPointerException npe)
        {}


        try
        {
            fromSchool = (String)schoolFromC.getSelectedItem();
        }
        catch(NullPointerException npe)
        {}

        try
        {
            toSchool = (String)schoolToC.getSelectedItem();
        }
        catch(NullPointerException npe)
        {}

        try
        {
            fromGrade = gradefromC.getSelectedItem().toString().trim();
        }
        catch(NullPointerException npe)
        {}


        try
        {
            toGrade = gradetoC.getSelectedItem().toString().trim();
        }
        catch(NullPointerException npe)
        {}


        try
        {
            asofDate = asofsetupT.getText().trim();
        }
        catch(NullPointerException npe)
        {asofDate = AsofS.toString().trim();}


        // Same order as in loadData: the range and flag setters first, then the load that reads
        // them.
        BusLogic.SetBusData(fromBus, toBus, SetupDistrict, fromSchool, toSchool, fromGrade, toGrade, asofDate);

        BusLogic.SetCheckBoxData(morningBtn.isSelected(), eveningBtn.isSelected(), allBusesBtn.isSelected(), chkSped.isSelected(), chkJspedYes.isSelected(), chkNonSped.isSelected());

        tableData1 = new PamsData();
        tableData1 = BusLogic.loadAll();

        MorningTotal = BusLogic.GetMorningCount();
        EveningTotal = BusLogic.GetEveningingCount();
        TotalStudents = BusLogic.GetTotalCount();

        try
        {
            MorningTotalT.setText(new Integer(MorningTotal).toString());
            EveningTotalT.setText(new Integer(EveningTotal).toString());
        }
        catch(NumberFormatException nfe)
        {}

    }

  /**
   * Clock that keeps the date and time labels current. setTitlePanel starts it, and closing the
   * window stops it.
   */
  private DavTimer         Timer;

  /**
   * Current table model. SetTable replaces it on every rebuild, and the alter dialogs, altermorn,
   * alterevening and DELETE all write through it.
   */
  private defTableModel    model;

  /**
   * mornRow and mornCol identify the table cell the dialogs act on. Both dialogs use them.
   */
  private int           mornRow;

  /**
   * View column of the last click on busTable, set by the click handler. The alter dialogs use it
   * to decide which pair of cells to update.
   */
  private int           mornCol;

  /**
   * Builds the main screen; on screens smaller than 800x600 the panels
   * are placed inside a scroll pane.
   */
  private void createScreen()
 {
  //create main screen
    this.setSize(800, 600);
    pane = this.getContentPane();
    pane.setLayout(new BorderLayout(0, 0));
    pane.setBackground(this.panelbg);
    // setTitlePanel assigns a new titlePanel, so it must run before that panel is added to the
    // frame below.
    this.setTitlePanel(); //create north panel
    // The null layout means components in jPanel1 must be given explicit bounds.
    this.jPanel1.setLayout(null);
  //set size
    double ScreenHeight = 0, ScreenWidth = 0;
    Toolkit tk =  Toolkit.getDefaultToolkit();
    screen = tk.getScreenSize();
    // This replaces the 800x600 set above. The frame fills the screen width and is 30 pixels
    // shorter than the screen height.
    setSize(screen.width, screen.height - 30);
    ScreenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    ScreenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    JPanel allPanel  = new JPanel(new BorderLayout());
    // At 800x600 or more, the three panels go straight into the frame. Below that, they are
    // stacked in one panel inside a scroll pane, so the content can still be reached.
    if (ScreenHeight >= 600 && ScreenWidth >= 800 )
    {
    	  pane.add(this.jPanel1, BorderLayout.CENTER);
          pane.add(this.titlePanel, BorderLayout.NORTH);
          pane.add(this.southPanel, BorderLayout.SOUTH);
    }	  
    else
    { 
        allPanel.add(this.titlePanel, BorderLayout.NORTH);
  	    allPanel.add(this.jPanel1, BorderLayout.CENTER);
  	    allPanel.add(this.southPanel, BorderLayout.SOUTH);
 	    JScrollPane busScreenScroll = new JScrollPane();
        busScreenScroll.setBackground(panelbg);
  	    busScreenScroll.getViewport().add(allPanel); 
  	    pane.add(busScreenScroll, BorderLayout.CENTER);
 	}

    // The frame is shown before any student data is loaded. The constructor's first UpdateBusTable
    // call fills the center panel afterwards.
    this.setVisible(true);
    // Closing the window stops the timer. Any exception from stoprun is swallowed so the close
    // goes ahead.
    this.addWindowListener(new WindowAdapter()
      {public void windowClosing(WindowEvent we)
        { try
           {Timer.stoprun();
           }
          catch (Exception exc){}
        }
     });
 }

  /**
   * Builds the stop list for the alter dialogs, stores it in busMStopV and also returns it.
   */
  private Vector loadMStops()
  {
      // A new Vector is made on each call, so a combo already built on the old list does not
      // change.
      busMStopV = new Vector(1,1);
      busMStopV.addElement(" ");
      // Entries are " " first (a blank choice), then stops 1 to 75 each passed through addZeros
      // with stopLength, then "99999", giving 77 items in all. Index 0 is the blank choice.
      for (int i=1;i<76 ;i++ )
      {
          // With stopLength 5, stop 7 becomes "00007" and stop 75 becomes "00075".
          Object temp = addZeros((new Integer(i).toString()),stopLength);
      busMStopV.addElement(temp);
      }
      busMStopV.addElement("99999");
     return (busMStopV);
  }

  /**
   * Evening counterpart that fills busEStopV with the same entries.
   */
  private Vector loadEStops()
  {
      busEStopV = new Vector(1,1);
      busEStopV.addElement(" ");
      // Builds the same 77-entry list as loadMStops, held in a separate Vector.
      for (int i=1;i<76 ;i++ )
      {
          Object temp = addZeros((new Integer(i).toString()),stopLength);
      busEStopV.addElement(temp);
      }
      busEStopV.addElement("99999");
     return (busEStopV);
  }

  /**
   * Opens the morning bus editor for row mornRow. numStop is 0 when the bus cell was clicked and 1
   * when the stop cell was.
   */
  private void showMornAlterSetup(String busValue, String stopValue,int numStop)
  {
	  // The name and id come from columns 1 and 2 of mornRow. The row must be set before this
	  // call.
	  studentName = getSlotValue(model,mornRow,1);
	  studentId = getSlotValue(model,mornRow,2);
      // The dialog is non-modal (false), so show() returns at once. The listeners added after it
      // still receive every click, because clicks are handled later on the event thread.
      // mbusalterDial is a single field, so opening a second dialog replaces the reference the
      // buttons dispose of.
      mbusalterDial      = new JDialog(this,"Morning Bus for "+studentName+" "+studentId+" "+getVersDate()+"PJC",false);
      Container tempCon  = mbusalterDial.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      mbusalterDial.setBackground(panelbg);
      JPanel    aPanel     = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel    bPanel     = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel    cPanel     = new JPanel(new FlowLayout(FlowLayout.LEFT));
      aPanel.setBackground(panelbg);
      bPanel.setBackground(panelbg);
      cPanel.setBackground(panelbg);
      //labels
      PAMSLabel busnumLabel  = new PAMSLabel("BUS NUMBER:","Bus Number Student Will Ride",true,false);
      PAMSLabel busstopLabel  = new PAMSLabel("BUS STOP:     ","Stop Student is Assigned",true,false);
      //Text boxes
   // if loadbusCheck defaultselected and there is no org. assi for ths row, set it busnumber.
      if((loadbusCheck.isSelected())&&(numStop==0)||(busValue.trim().length()<busLength))
        busValue=busnumber;
      // In the condition above, && binds tighter than ||. The bus is replaced when loading is
      // ticked and the bus cell was clicked, or when the current bus is shorter than busLength, so
      // with 5 a current "12" is always replaced by busnumber. busnumT and busstopC are fields, so
      // the save listener reads whichever dialog was built last.
      busnumT  = new JTextField(busValue);
      // The stop combo is built over the shared busMStopV list, so its entries are " ", "00001" to
      // "00075", and "99999".
      busstopC = new JComboBox(busMStopV);
      busstopC.setBackground(yellowColor);
      if(loadbusCheck.isSelected())
        busstopC.grabFocus();
      // The stop is selected only when a non-empty scrubbed value is left. Otherwise the combo
      // keeps its first entry, the blank stop.
      stopValue = StringUtil.scrub(stopValue);
      // The combo is not editable, so a stop that is not in the list leaves the blank first entry
      // selected.
      if(!stopValue.equals(""))
        busstopC.setSelectedItem(stopValue);
      // Registers busnumT with the key watcher using check code 11. The evening dialog does not
      // register its field.
      kw.addKeyCheck(busnumT,11);
      busnumT.setPreferredSize(new Dimension(90,19));
      busstopC.setPreferredSize(new Dimension(90,19));
      //build panels
      aPanel.add(busnumLabel);
      aPanel.add(busnumT);
      bPanel.add(busstopLabel);
      bPanel.add(busstopC);
      PAMSButton saveButton   = new PAMSButton("    SAVE     ","Save settings and close");
      PAMSButton cancelButton = new PAMSButton("  CANCEL  "," Close without saving");
      JPanel     midPanel      = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel     southPanel     = new JPanel(new FlowLayout(FlowLayout.CENTER));
      midPanel.setBackground(panelbg);
      southPanel.setBackground(panelbg);
      midPanel.add(aPanel);
      midPanel.add(bPanel);
      midPanel.add(cPanel);
      tempCon.add(midPanel,BorderLayout.CENTER);
      JLabel blankLabel = new JLabel("     ");
      blankLabel.setBackground(panelbg);
      blankLabel.setForeground(panelbg);
      southPanel.add(saveButton);
      southPanel.add(blankLabel);
      southPanel.add(cancelButton);
      tempCon.add(southPanel,BorderLayout.SOUTH);
      tempCon.setBackground(panelbg);
      mbusalterDial.setBounds(100,200,450,100);
      mbusalterDial.show();
      //listeners
      //Save button
      saveButton.addActionListener(new ActionListener()
      {public void actionPerformed(ActionEvent e)
        { String newBus  = busnumT.getText().trim();
          // Index 0 is a single space, so a dialog with no stop chosen saves " " as the stop.
          String newStop = busstopC.getSelectedItem().toString();
          // Strips leading zeros but keeps the last character, so "007" becomes "7" and "000"
          // becomes "0", which the next check rejects. An empty field skips the loop and is not
          // rejected here.
          while (newBus.startsWith("0") && newBus.length() > 1)
            newBus = newBus.substring(1,newBus.length());
          if (newBus.equals("0"))
          {JOptionPane.showMessageDialog(stBusLog.this, "Please Enter A Bus Number Other Than Zero 0. ", "Checking Data While Saving...", JOptionPane.INFORMATION_MESSAGE);
              return;
          }
          // The morning bus is saved before busVector is updated. The key passed is column 15 of
          // the row the dialog was opened for.
          BusLogic.SaveMornBus(newBus,newStop,busLength,getSlotValue(model,mornRow,15));
          // busVector is the shared field, so a newly saved bus becomes part of the list that
          // PRINT passes on, without a reload.
          int max = busVector.size();
          boolean found = false;
          // The match ignores case and the surrounding spaces of stored entries. The loop does not
          // stop at the first hit, so duplicates already in busVector are harmless. A new bus is
          // appended only once.
          for (int i=0;i<max ;i++ )
          {
              if(newBus.equalsIgnoreCase(busVector.elementAt(i).toString().trim()))
                found = true;
          }
          if(!found)
            busVector.addElement(newBus);
          // Columns 11/12 and 13/14 each form a bus/stop pair. Whichever cell of a pair was
          // clicked, the bus goes to the lower column and the stop to the higher one. Any other
          // mornCol leaves the table unchanged even though the save has run.
          if(mornCol == 11)
          {
        	  //Update model and redisplay Bus and Stop
       	      model.setValueAt(newBus,mornRow,mornCol);
       	      model.setValueAt(newStop,mornRow,mornCol+1);
          }
   	      if(mornCol == 12)
          {
   		      model.setValueAt(newBus,mornRow,mornCol-1);
   	          model.setValueAt(newStop,mornRow,mornCol);
          }  
   	      if(mornCol == 13)
   	      {
   	 	      model.setValueAt(newBus,mornRow,mornCol);
   	 	      model.setValueAt(newStop,mornRow,mornCol+1);
   	      }
          if(mornCol == 14)
          {
 	          model.setValueAt(newBus,mornRow,mornCol-1);
 	          model.setValueAt(newStop,mornRow,mornCol);
          }
          mbusalterDial.dispose(); //close dialog
        }
      });
      //cancel button
      cancelButton.addActionListener(new ActionListener()
      {public void actionPerformed(ActionEvent e)
        { mbusalterDial.dispose(); //close dialog
        }
      });
  }

  /**
   * Evening counterpart of showMornAlterSetup that saves through SaveEvenBus. It reuses the
   * mbusalterDial field and the morning stop list.
   */
  private void showEveningAlterSetup(String busValue, String stopValue,int numStop)
  {
	  // Reads the row from mornRow, the same field the morning dialog uses.
	  studentName = getSlotValue(model,mornRow,1);
	  studentId = getSlotValue(model,mornRow,2);
      mbusalterDial      = new JDialog(this,"Evening Bus for "+studentName+" "+studentId+" "+getVersDate()+"PJC",false);
      Container tempCon  = mbusalterDial.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());
      mbusalterDial.setBackground(panelbg);
      JPanel    aPanel     = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel    bPanel     = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel    cPanel     = new JPanel(new FlowLayout(FlowLayout.LEFT));
      aPanel.setBackground(panelbg);
      bPanel.setBackground(panelbg);
      cPanel.setBackground(panelbg);
      //labels
      PAMSLabel busnumLabel  = new PAMSLabel("BUS NUMBER:","Bus Number Student Will Ride",true,false);
      PAMSLabel busstopLabel  = new PAMSLabel("BUS STOP:     ","Stop Student is Assigned",true,false);
      //Text boxes
      if((loadbusCheck.isSelected())&&(numStop==0)||(busValue.trim().length()<busLength))
        busValue=busnumber;
      busnumT  = new JTextField(busValue);
      // Built on busMStopV as well. busEStopV holds the same entries, so the choices are
      // identical.
      busstopC = new JComboBox(busMStopV);
      busstopC.setBackground(yellowColor);
      if(loadbusCheck.isSelected())
        busstopC.grabFocus();
      stopValue = StringUtil.scrub(stopValue);
      if(!stopValue.equals(""))
        busstopC.setSelectedItem(stopValue);
      busnumT.setPreferredSize(new Dimension(90,19));
      busstopC.setPreferredSize(new Dimension(90,19));
      //build panels
      aPanel.add(busnumLabel);
      aPanel.add(busnumT);
      bPanel.add(busstopLabel);
      bPanel.add(busstopC);
      PAMSButton saveButton   = new PAMSButton("    SAVE     ","Save settings and close");
      PAMSButton cancelButton = new PAMSButton("  CANCEL  "," Close without saving");
      JPanel     midPanel      = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel     southPanel     = new JPanel(new FlowLayout(FlowLayout.CENTER));
      midPanel.setBackground(panelbg);
      southPanel.setBackground(panelbg);
      midPanel.add(aPanel);
      midPanel.add(bPanel);
      midPanel.add(cPanel);
      tempCon.add(midPanel,BorderLayout.CENTER);
      JLabel blankLabel = new JLabel("     ");
      blankLabel.setBackground(panelbg);
      blankLabel.setForeground(panelbg);
      southPanel.add(saveButton);
      southPanel.add(blankLabel);
      southPanel.add(cancelButton);
      tempCon.add(southPanel,BorderLayout.SOUTH);
      tempCon.setBackground(panelbg);
      mbusalterDial.setBounds(100,200,450,100);
      mbusalterDial.show();
      //listeners
      //Save button
      saveButton.addActionListener(new ActionListener()
      {public void actionPerformed(ActionEvent e)
        {
          String newBus  = busnumT.getText().trim();
          // The blank first entry is saved as a single space when no stop is chosen.
          String newStop = busstopC.getSelectedItem().toString();
          // Same leading-zero rule as the morning save: "0450" becomes "450" and "00" becomes "0".
          while (newBus.startsWith("0") && newBus.length() > 1)
            newBus = newBus.substring(1,newBus.length());
          if (newBus.equals("0"))
          {
              JOptionPane.showMessageDialog(stBusLog.this, "Please Enter A Bus Number Other Than Zero 0. ", "Checking Data While Saving...", JOptionPane.INFORMATION_MESSAGE);
              return;
          }
          int max = busVector.size();
          boolean found = false;
          for (int i=0;i<max ;i++ )
          {
              if(newBus.equalsIgnoreCase(busVector.elementAt(i).toString().trim()))
                found = true;
          }
          if(!found)
            busVector.addElement(newBus);
          // Here busVector is updated before the evening save.
          BusLogic.SaveEvenBus(newBus,newStop,busLength,getSlotValue(model,mornRow,15));
          // Same pair mapping as the morning save: 11/12 or 13/14, with the bus in the lower
          // column.
          if(mornCol == 11)
          {
        	  //Update model and redisplay Bus and Stop
       	      model.setValueAt(newBus,mornRow,mornCol);
       	      model.setValueAt(newStop,mornRow,mornCol+1);
          }
   	      if(mornCol == 12)
          {
   		      model.setValueAt(newBus,mornRow,mornCol-1);
   	          model.setValueAt(newStop,mornRow,mornCol);
          }  
   	      if(mornCol == 13)
   	      {
   	 	      model.setValueAt(newBus,mornRow,mornCol);
   	 	      model.setValueAt(newStop,mornRow,mornCol+1);
   	      }
          if(mornCol == 14)
          {
 	          model.setValueAt(newBus,mornRow,mornCol-1);
 	          model.setValueAt(newStop,mornRow,mornCol);
          }
          mbusalterDial.dispose(); //close dialog
        }
      });
      //cancel button
      cancelButton.addActionListener(new ActionListener()
      {public void actionPerformed(ActionEvent e)
        { mbusalterDial.dispose(); //close dialog
        }
      });
  }

   // -------------------------------------------------------------------------------------

   private void showSetup()
   {
      // Builds and shows the setup dialog: year and district, bus range and shift, grade and
      // school ranges, as-of date, load options and list choices. The saved choices are applied
      // through setDefaults before the dialog opens, and the OK and cancel handlers are attached
      // after it is shown.
      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new BorderLayout());

      setupDial.setBackground(panelbg);

      JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel radioPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel cPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel ePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel e3Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel fPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel gPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel hPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel iPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel jPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JPanel kPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));


      aPanel.setBackground(panelbg);
      bPanel.setBackground(panelbg);
      radioPanel.setBackground(panelbg);
      cPanel.setBackground(panelbg);
      dPanel.setBackground(panelbg);
      ePanel.setBackground(panelbg);
      e3Panel.setBackground(panelbg);
      fPanel.setBackground(panelbg);
      gPanel.setBackground(panelbg);
      hPanel.setBackground(panelbg);
      iPanel.setBackground(panelbg);
      jPanel.setBackground(panelbg);
      kPanel.setBackground(panelbg);

     // Districts come through a PCLDataLink on the static connection, filtered by the current
     // security settings.
     PCLDataLink dLink = new PCLDataLink(Master.getConnection());
      // A new combo replaces the field, so loadData, getSchools and getBuses read this one from
      // now on.
      districtC = new JComboBox(getDistricts( dLink, master.getSA()));
      districtC.setPreferredSize(new Dimension(65, 20));
      districtC.setSize(new Dimension(65,20));
      // setSelectedIndex(0) throws if getDistricts returned no district.
      districtC.setSelectedIndex(0);


      schoolFromC = new JComboBox();
      schoolToC = new JComboBox();
      // getSchools reads the selected district, so districtC must be built and selected before
      // this call.
      getSchools();
      // The school combos are not editable, so these calls select only a value already in the
      // list. Otherwise the first school stays selected.
      schoolFromC.setSelectedItem(fromSchoolS);
      schoolToC.setSelectedItem(toSchoolS);
      loadbusT = new JTextField();
      // The two grade boxes are created separately so each can take its own blank first entry.
      gradefromC = createCombo.getBox("coursegrades");
      // The blank first item gives each grade combo a no-choice entry at index 0. It also shifts
      // every grade down the list by one index, which the fallback indexes in setDefaults count
      // on.
      gradefromC.insertItemAt("  ", 0);
      gradetoC = createCombo.getBox("coursegrades");
      gradetoC.insertItemAt("  ", 0);

      yearComboBox.setBackground(yellowColor);
      toBusC.setBackground(yellowColor);
      fromBusC.setBackground(yellowColor);


      morningBtn.setBackground(panelbg);
      eveningBtn.setBackground(panelbg);
      allBusesBtn.setBackground(panelbg);
      // Editable grade combos accept typed grades, and they let setDefaults restore a saved grade
      // even when the list does not contain it.
      gradefromC.setEditable(true);
      gradetoC.setEditable(true);
      gradefromC.setBackground(yellowColor);
      gradetoC.setBackground(yellowColor);
      schoolFromC.setBackground(yellowColor);
      schoolToC.setBackground(yellowColor);
      districtC.setBackground(yellowColor);

      asofsetupT.setBackground(yellowColor);
      loadbusT.setBackground(yellowColor);


      PAMSLabel frombusLabel = new PAMSLabel("FROM:", "From this Bus", true, false);
      PAMSLabel fromgrLabel = new PAMSLabel("FROM:", "From this Grade Range", true, false);
      PAMSLabel fromscLabel = new PAMSLabel("FROM:", "From this School Range", true, false);
      PAMSLabel tobusLabel = new PAMSLabel("TO:", "To this Bus", true, false);
      PAMSLabel togrLabel = new PAMSLabel("TO:", "To this Grade Range", true, false);
      PAMSLabel toscLabel = new PAMSLabel("TO:", "To this School Range", true, false);
      PAMSLabel yearLabel = new PAMSLabel("YEAR:", "School Year", true, false);

      PAMSLabel busLabel = new PAMSLabel("BUS RANGE: ", "Bus Range for Listing", true, false);
      PAMSLabel gradeLabel = new PAMSLabel("GRADE RANGE:    ", "Grade Range for Listing", true, false);
      PAMSLabel scLabel = new PAMSLabel("SCHOOL RANGE:   ", "School Range for Listing", true, false);
      PAMSLabel distLabel = new PAMSLabel("DISTRICT: ", "District for Listing", true, false);
      PAMSLabel asofLabel = new PAMSLabel("AS OF DATE:   ", "Report as of a Date", true, false);
      PAMSLabel allLabel = new PAMSLabel("LIST STUDENTS:   ", "List Whole Student Body/Only Students Riding a Bus", true, false);
      PAMSLabel lblSped = new PAMSLabel("SHOW:  ", null, true, false);
      PAMSLabel lblJsped = new PAMSLabel("IS JSPED INSTALLED:", null, true, false);
      PAMSLabel loadbusnumLabel = new PAMSLabel("LOAD A BUS   ", "Click Bus Number Cell to Load a Bus Number", true, false);
      PAMSLabel autobusLabel = new PAMSLabel("AUTOMATIC", "Load a Bus by Just Clicking Student", true, false);

      // These listeners are added before setDefaults runs, so selections that setDefaults restores
      // in these two combos fire them.
      yearComboBox.addActionListener(new StBusLogYearListener(this));
      districtC.addActionListener(new StBusLogDistrictListener(this));



      yearComboBox.setPreferredSize(new Dimension(90, 19));
      toBusC.setPreferredSize(new Dimension(90, 19));
      toBusC.setPreferredSize(new Dimension(90, 19));
      fromBusC.setPreferredSize(new Dimension(90, 19));
      gradefromC.setPreferredSize(new Dimension(90, 19));
      gradetoC.setPreferredSize(new Dimension(90, 19));
      schoolFromC.setPreferredSize(new Dimension(90, 19));
      schoolToC.setPreferredSize(new Dimension(90, 19));
      districtC.setPreferredSize(new Dimension(90, 19));
      asofsetupT.setPreferredSize(new Dimension(90, 19));
      loadbusT.setPreferredSize(new Dimension(90, 19));

      loadbusT.setEditable(false);

      // Defaults are applied before the colors and the button groups are set up below. The group
      // selections made after this point override anything setDefaults chose for those buttons.
      setDefaults();
      
      loadbusCheck.setBackground(panelbg);
      loadbusCheck.setForeground(yellowColor);
      autoLoadCheck.setBackground(panelbg);
      autoLoadCheck.setForeground(yellowColor);
      busStuCheckYes.setBackground(panelbg);
      busStuCheckNo.setBackground(panelbg);
      busStuCheckYes.setForeground(yellowColor);
      busStuCheckNo.setForeground(yellowColor);


      // The two list boxes are joined into one group only after setDefaults. If both were saved as
      // Y, ButtonGroup.add deselects the second one, which leaves "show all" selected.
      ButtonGroup BlueGroup = new ButtonGroup();
      BlueGroup.add(busStuCheckYes);
      BlueGroup.add(busStuCheckNo);
      chkSped.setBackground(panelbg);
      chkSped.setForeground(yellowColor);
      chkNonSped.setBackground(panelbg);
      chkNonSped.setForeground(yellowColor);
      chkBothSN.setBackground(panelbg);
      chkBothSN.setForeground(yellowColor);
      ButtonGroup spedGroup = new ButtonGroup();
      spedGroup.add(chkSped);
      spedGroup.add(chkNonSped);
      spedGroup.add(chkBothSN);
      chkBothSN.setSelected(true); // default the selection
      chkJspedYes.setBackground(panelbg);
      chkJspedYes.setForeground(yellowColor);
      chkJspedNo.setBackground(panelbg);
      chkJspedNo.setForeground(yellowColor);
      ButtonGroup jSpedGroup = new ButtonGroup();
      jSpedGroup.add(chkJspedYes);
      jSpedGroup.add(chkJspedNo);
      chkJspedNo.setSelected(true);// default the selection
      
      aPanel.add(yearLabel); 
      aPanel.add(yearComboBox);
      aPanel.add(distLabel);
      aPanel.add(districtC);
      bPanel.add(busLabel); 
      bPanel.add(frombusLabel);
      bPanel.add(fromBusC);
      bPanel.add(tobusLabel);
      bPanel.add(toBusC);
      cPanel.add(gradeLabel); 
      cPanel.add(fromgrLabel);
      cPanel.add(gradefromC);
      cPanel.add(togrLabel);
      cPanel.add(gradetoC);
      dPanel.add(scLabel); 
      dPanel.add(fromscLabel);
      dPanel.add(schoolFromC);
      dPanel.add(toscLabel);
      dPanel.add(schoolToC);
      ePanel.add(asofLabel); 
      ePanel.add(asofsetupT);

      e3Panel.add(loadbusnumLabel);
      loadbusCheck.setToolTipText("Standard Bus Number for Loading Process");
      e3Panel.add(loadbusCheck);
      loadbusT.setToolTipText("Standard Bus Number for Loading Process");
      e3Panel.add(loadbusT);
      e3Panel.add(autobusLabel);
      autoLoadCheck.setToolTipText("Click Student name to Load Bus Number Automatically");
      e3Panel.add(autoLoadCheck);

      fPanel.add(allLabel); 
      busStuCheckYes.setToolTipText("Load Whole Student Body");
      busStuCheckNo.setToolTipText("List Only Students Riding a Bus in the Selected Bus Range");
      gPanel.add(busStuCheckNo);

      iPanel.add(busStuCheckYes);
      jPanel.add(lblSped);
      jPanel.add(chkSped);
      jPanel.add(chkNonSped);
      jPanel.add(chkBothSN);
      kPanel.add(lblJsped);
      kPanel.add(chkJspedYes);
      kPanel.add(chkJspedNo);

      // Twelve rows for the twelve panels added below. The order of the add calls is the
      // top-to-bottom order on screen.
      JPanel midPanel = new JPanel(new GridLayout(12,1));

      JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      southPanel.setBackground(panelbg);

      group.add(morningBtn);
      group.add(eveningBtn);
      group.add(allBusesBtn);

      radioPanel.add(morningBtn);
      radioPanel.add(eveningBtn);
      radioPanel.add(allBusesBtn);

      // The morning option is selected before getBuses runs, so the first load matches the default
      // bus type.
      morningBtn.setSelected(true);
      getBuses();

      midPanel.add(aPanel);
      midPanel.add(bPanel);
      midPanel.add(radioPanel);
      midPanel.add(cPanel);
      midPanel.add(dPanel);
      midPanel.add(ePanel);
      midPanel.add(e3Panel);
      midPanel.add(fPanel);
      midPanel.add(gPanel);
      midPanel.add(iPanel);
      midPanel.add(kPanel);
      midPanel.add(jPanel);
      tempCon.add(midPanel, BorderLayout.CENTER);

      JLabel blankLabel = new JLabel("     ");
      blankLabel.setBackground(panelbg);
      blankLabel.setForeground(panelbg);

      PAMSButton okButton = new PAMSButton("    OK    ", "Save settings and close");
      PAMSButton cancelButton = new PAMSButton("  CANCEL  ", " Close without saving");

      southPanel.add(okButton);
      southPanel.add(blankLabel);
      southPanel.add(cancelButton);
      tempCon.add(southPanel, BorderLayout.SOUTH);
      tempCon.setBackground(panelbg);
      setupDial.setBounds(400, 190, 390, 390);
      // The listeners below are attached after show(). This only works if show() returns while the
      // dialog is still open, so a modal dialog would leave the OK and Cancel buttons without
      // listeners.
      setupDial.show();

      okButton.addActionListener(new StBusLogOkListener(this));

      asofsetupT.addMouseListener(new StBusLogAsOfSetupMouseListener(this));
		 cancelButton.addActionListener(new StBusLogCancelListener(this));

      loadbusCheck.addActionListener(new StBusLogLoadBusListener(this));
}

/**
 * Returns the district numbers visible to the security object sa, in the order SetupValue supplies
 * them. The result is an empty Vector when there are none.
 */
public Vector getDistricts( PCLDataLink dlink, secAdd sa)
   {
      // Each district is taken from column 0 of its row. Any failure is printed, and whatever was
      // gathered up to that point is returned.
      Vector vec = new Vector(1,1);
      PamsData districts = SetupValue.getDistricts( dlink, sa);
      try
      {
         districts.beforeFirst();
         while( districts.next() )
            vec.addElement( (String) districts.getRow().elementAt(0) );
      }catch(Exception e){e.printStackTrace();}
      return vec;
   }

/**
 * Fills both school-range combos for the selected year and district. A user tied to one school
 * gets only that school, and everyone else gets the sponsor table's schools.
 */
public void getSchools()
{
   // Either selection may be null while the combos are still empty. String.valueOf then turns it
   // into the text "null" inside the query.
   String year = (String)yearComboBox.getSelectedItem();
   String districtNum = (String)districtC.getSelectedItem();

   // gets the schools from the sponsor table
   String schoolNum = "";
   // a user tied to one school gets only that school in the list
   if ( (schoolNumberS != null) && !schoolNumberS.isEmpty() &&
         !(schoolNumberS.equals("700") ) )
   {
      schoolFromC.addItem(schoolNumberS);
      schoolToC.addItem(schoolNumberS);
   }
   else { // this user can see all schools

      // Both lists are cleared here because this method runs again whenever the year or district
      // changes.
      schoolFromC.removeAllItems();
      schoolToC.removeAllItems();

      // Single quotes are doubled so the year and district values cannot end the SQL string
      // literal early.
      String sql = "SELECT DISTINCT spschool FROM sponsor where spdistrict = '"+String.valueOf(districtNum).replace("'", "''")+"' and spschool is not null "+
         "and spyear ='"+String.valueOf(year).replace("'", "''")+"' ORDER BY spschool ";
      try {
         java.sql.ResultSet results = dlink.executeQuery(sql, false);
         while(results.next()){
            schoolNum = String.valueOf(results.getString("spschool")).trim();
            // String.valueOf turns a null column into the text "null", which is skipped here.
            if(!schoolNum.equals("null")){
               schoolFromC.addItem(schoolNum);
               schoolToC.addItem(schoolNum);
            }
         }
         results.close();

      }
      catch (SQLException sqle) {
         // On an error the lists keep whatever schools were added before the failure.
         System.err.println(sqle);
      }

   }
}

	/**
	 * Attaches the click handler that drives automatic loading and opens the alter dialogs.
	 * SetTable calls it for each new table, because the old table and its listeners are dropped.
	 */
	private void busTableListens(JTable tempTable) {
		tempTable.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent me) {
				
				String busValue = "";
				String busStop = "";
				mornCol = busTable.getSelectedColumn();
				// The view row is mapped through the sorter to a model row. Without this, a sorted
				// table would read and update the wrong student.
				mornRow = sorter.modelIndex(busTable.getSelectedRow());

				// with automatic loading on, clicking the bus number cell
				// sets the student's buses to the selected bus number
				if (autobus) {
					// Automatic loading only reacts to column 1. That column's click stores
					// busnumber as both the morning and the evening bus.
					switch (mornCol) {
						case 1 :
							busValue = busnumber;
							// Each call strips zeros and saves on its own, so a busnumber of "0"
							// shows the warning twice and saves nothing.
							altermorn(busnumber);
							alterevening(busnumber);
							break;
						default :
							break;
					}
				}

				// Check first to see if they clicked on 'morning' or 'evening'
				// and pop up proper edit screen
				switch (mornCol) {
					// Columns 11 and 12 are the morning bus and stop, and columns 13 and 14 are
					// the evening pair. Whichever cell of a pair is clicked, both values are read,
					// and the last argument says which of the two was clicked, 0 for the bus and 1
					// for the stop.
					case 11 :
						busValue = getSlotValue(model, mornRow, mornCol);
						busStop = getSlotValue(model, mornRow, mornCol + 1);
						showMornAlterSetup(busValue, busStop, 0);
						break;
					case 12 :
						busValue = getSlotValue(model, mornRow, mornCol -1);
						busStop = getSlotValue(model, mornRow, mornCol);
						showMornAlterSetup(busValue, busStop, 1);
						break;
					case 13 :
						busValue = getSlotValue(model, mornRow, mornCol);
						busStop = getSlotValue(model, mornRow, mornCol + 1);
						showEveningAlterSetup(busValue, busStop, 0);
						break;
					case 14 :
						busValue = getSlotValue(model, mornRow, mornCol -1);
						busStop = getSlotValue(model, mornRow, mornCol);
						showEveningAlterSetup(busValue, busStop, 1);
						break;
					default :
						break;
				}
			}
		});
	}

/**
 * Reloads busVector and both bus-range combos for the selected year and district. showSetup calls
 * it after restoring the saved defaults.
 */
public void getBuses()
   {
    System.out.println("loading the bus combo boxes");
    try{
        Vector temp1;
        Vector temp2;
        int size1=0; 
        int size2=0;
        
        
        // The district has to be set on BusLogic before LoadBus runs, because it is not passed to
        // that call.
        BusLogic.setDistrict(StringUtil.scrub((String)districtC.getSelectedItem()));
        String year = StringUtil.scrub((String)yearComboBox.getSelectedItem());
        // When no year is selected, the current year from the security settings is used instead.
        if(year.equals("")){
            busVector = BusLogic.LoadBus(master.getSA().getCurrentYear());
        }
        else {
            busVector = BusLogic.LoadBus(year);
        }
        temp1 = BusLogic.GetFromCBX();
        temp2 = BusLogic.GetToCBX();

        fromBusC.removeAllItems();
        toBusC.removeAllItems();

        size1 = temp1.size();
        size2 = temp2.size();
        for (int i=0; i<size1; i++) {
            // Items are taken from the front of the list one by one, so the counts were saved
            // first. The vectors returned by BusLogic end up empty after this.
            fromBusC.addItem(temp1.remove(0).toString().trim());
        }
        for (int j=0; j<size2; j++) {
            toBusC.addItem(temp2.remove(0).toString().trim());
        }
        
        System.out.println(" fromBusC: "+fromBusC.getItemCount() );
        // validate lays the frame out again after the combo contents change.
        this.validate();
    }
    catch (Exception e) {
        // Any failure is printed and leaves the combos filled only as far as they got.
        e.printStackTrace();
    }
   
} // getBuses

    /**
     * Builds the full bus list for a year as the sorted union of morning and evening bus numbers
     * with no duplicates. It clears both combo boxes and refills them with the same items as the
     * returned Vector. Index 0 is always a single-space entry used as a blank choice.
     */
    public Vector LoadBus(String year, JComboBox fromCBX, JComboBox toCBX) {
        fromCBX.removeAllItems();
        toCBX.removeAllItems();
        Vector mBusVector = new Vector(25,1);
        Vector eBusVector = new Vector(25,1);
        // This local list hides the busVector field, so the list that the alter dialogs append to
        // is not touched here.
        Vector busVector = new Vector(25,1);
        busVector.add(" ");
        fromCBX.addItem(" ");
        toCBX.addItem(" ");
        String q = "";
        ResultSet rs = null;

        try {
            //add non null morning bus numbers
            q = "SELECT distinct stmorningbus FROM stu0001 WHERE (stmorningbus is not null and btrim(stmorningbus) != '') and styear = '" + String.valueOf(year).replace("'", "''") + "' " +
                "ORDER BY stmorningbus";
            rs =  dlink.executeQuery(q, false);
            while (rs.next()) {
                // The query already leaves out blank values. This trim check also drops strings
                // that btrim would keep, such as ones made only of tabs.
                if(! rs.getString("stmorningbus").trim().equals("")){
                    // The stored value is kept untrimmed, and the merge below compares these raw
                    // strings.
                    mBusVector.add(rs.getString("stmorningbus"));

                }
            } //end while
        }
        catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
        finally {
            try {
                // rs is still null if executeQuery threw. The empty catch swallows the
                // NullPointerException from that, so a failed query only leaves this list empty.
                rs.close();
            }
            catch (Exception e) {
            }
        }

        //end step 1

        try {
            //add non null evening bus numbers
            q = "SELECT distinct steveningbus FROM stu0001 WHERE (steveningbus is not null and btrim(steveningbus) != '')   and styear = '" + String.valueOf(year).replace("'", "''") + "' " +
                "ORDER BY steveningbus ";

            rs = dlink.executeQuery(q, false);
            while (rs.next()) {
                if(! rs.getString("steveningbus").trim().equals("")){
                    eBusVector.add(rs.getString("steveningbus"));
                }
            } //end while
        }
        catch (SQLException e) {
            System.out.println("SQL Exception: " + e);
        }
        finally {
            try {
                rs.close();
            }
            catch (Exception e) {
            }
        }
        //end step 2

        // step 3: merge the sorted morning and evening bus lists
        int e = 0;
        // e, declared just above, lives outside both loops, so its value after the inner loop
        // shows whether that loop ran to the end without a break.
        int m = 0;
        int eveningStart = 0;
        // The scratch fields are reset so the merge starts from empty values.
        morningBus = "";
        eveningBus = "";
        // Merges the two lists that the queries returned already sorted. Comparisons ignore case,
        // but the ORDER BY uses the database collation, so the two orderings must agree or the
        // merged list drifts out of order.
        for(m = 0;m < mBusVector.size(); m++){
            morningBus = mBusVector.get(m).toString();
            // While evening buses remain, this branch compares against them. The else branch below
            // handles an exhausted evening list.
            if(eveningStart < eBusVector.size()){
            // Scanning resumes at eveningStart, so across the whole merge each evening bus is
            // added at most once, in order.
            for(e = eveningStart; e < eBusVector.size(); e++){
                eveningBus = eBusVector.get(e).toString();
                if (morningBus.compareToIgnoreCase(eveningBus) == 0) {
                    //both morning and evening are the same
                    busVector.add(morningBus);

                    fromCBX.addItem(morningBus);
                    toCBX.addItem(morningBus);
                    // The matching evening bus is skipped from now on, so a bus used both morning
                    // and evening shows only once. For example, morning {"10","12"} and evening
                    // {"10","11"} give " ","10","11","12".
                    eveningStart = e + 1;
                    break;
                }

                if (morningBus.compareToIgnoreCase(eveningBus) < 0) {
                    //morning is less than evening
                    // add the morning but do not start the evening at the next record
                    busVector.add(morningBus);

                    fromCBX.addItem(morningBus);
                    toCBX.addItem(morningBus);
                    // eveningStart is left on this evening bus, not moved past it, because it has
                    // not been added yet and must be compared again with the next morning bus.
                    eveningStart = e;
                    break;
                }

                // Example: morning {"20"} and evening {"05","10"}. "05" and "10" are added here,
                // the inner loop ends with e equal to the size, and the check below then adds
                // "20".
                if (morningBus.compareToIgnoreCase(eveningBus) > 0) {
                    //morning is greater than evening
                    //add the evening and keep looking for one that is equal or greater than the morning
                    busVector.add(eveningBus);

                    fromCBX.addItem(eveningBus);
                    toCBX.addItem(eveningBus);
                    // The lower evening bus is added and passed over. The loop keeps going until
                    // it finds an evening bus equal to or above the current morning bus.
                    eveningStart = e + 1;
                }
            } //end for e
            // Reached only when the inner loop ran to the end without a break, meaning every
            // remaining evening bus sorted below this morning bus. The morning bus is then added
            // after them so the merged list stays ordered.
            if (e == eBusVector.size()) {
                // every remaining evening bus was lower, so the morning bus comes last
                busVector.add(morningBus);
                fromCBX.addItem(morningBus);
                toCBX.addItem(morningBus);
            }
        } // end if!=0
        else{
         // Once the evening list is used up, each remaining morning bus goes straight onto the
         // end.
         busVector.add(morningBus);
         fromCBX.addItem(morningBus);
         toCBX.addItem(morningBus);
        } // end if==0
        } //end for m
        // Evening buses above the last morning bus are still waiting after the merge loop and are
        // appended here in their existing order.
        if(eveningStart < eBusVector.size()){
           for(e = eveningStart; e < eBusVector.size(); e++){
                  eveningBus = eBusVector.get(e).toString();
                  busVector.add(eveningBus);
                  fromCBX.addItem(eveningBus);
                  toCBX.addItem(eveningBus);
           }
        }
        return (busVector);
    }

    /**
     * Letter from the last letter-button click. DoBottom compares the first character of each cell
     * with it by char code.
     */
    private char TrueLetter;

    //returns the trimmed column value of the current row, or "" when it cannot be read
    private String getValue(String Field) {
        // Returns "" when the result set is null or the column cannot be read, so callers never
        // get null from here.
        String temp = "";
        try {
            temp = CentralQuery2.getString(Field).trim();
        } catch (NullPointerException npe) {
        } catch (SQLException sqle) {
        }
        return temp;
    }

    /**
     * Saves busValue as the morning bus of row mornRow with an empty stop, for automatic loading.
     * Unlike the dialog save, it does not add the bus to busVector.
     */
    private void altermorn(String busValue) {
        // busValue must not be null, because trim is called on it.
        String newBus = busValue.trim();
        String newStop = "";
        // Strips leading zeros but always keeps at least one character, so "007" becomes "7" and
        // "000" becomes "0". An empty entry skips the loop and reaches the save as "".
        while (newBus.length() > 1 && newBus.startsWith("0")) {
            newBus = newBus.substring(1, newBus.length());
        }
        // Make 0 Bus Numbers NOT VALID..
        if (newBus.equals("0")) {
            JOptionPane.showMessageDialog(this,
                                          "Please Enter A Bus Number Other Than Zero 0. ",
                                          "Checking Data While Saving...",
                                          JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // The save runs before the table is touched, so if it throws, the grid keeps its old
        // values. The stop is always sent as "".
        BusLogic.SaveMornBus(newBus,
                             newStop,
                             busLength,
                             getSlotValue(model, mornRow, 15));
        // Mirrors the saved values into columns 11 and 12 of the current row, so the grid matches
        // what was just stored.
        model.setValueAt(newBus, mornRow, 11);
        model.setValueAt(newStop, mornRow, 12);

    }

    /**
     * Evening counterpart of altermorn. It saves through SaveEvenBus and, like altermorn, does not
     * touch busVector.
     */
    private void alterevening(String busValue) {
        String newBus = busValue.trim();
        String newStop = "";
        // Same zero stripping as the morning path: "0012" becomes "12", and any all-zero entry
        // ends as "0".
        while (newBus.length() > 1 && newBus.startsWith("0")) {
            newBus = newBus.substring(1, newBus.length());
        }
        // Make 0 Bus Numbers NOT VALID..
        if (newBus.equals("0")) {
            JOptionPane.showMessageDialog(this,
                                          "Please Enter A Bus Number Other Than Zero 0. ",
                                          "Checking Data While Saving...",
                                          JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // Uses the same row field and the same column 15 value as the morning save. Both paths act
        // on whichever row mornRow holds at the time.
        BusLogic.SaveEvenBus(newBus,
                             newStop,
                             busLength,
                             getSlotValue(model, mornRow, 15));
        // The evening path writes columns 13 and 14 of that row.
        model.setValueAt(newBus, mornRow, 13);
        model.setValueAt(newStop, mornRow, 14);

    }

    //**********************************************
    //Builds the bar of letter buttons used to jump
    //through the rows of the table
    private void AlphaLookGeneral() {
        // These labelled buttons are constructed here, but only the letter buttons below get
        // listeners and go into the bar.
        new PAMSKeyButton(" SPC ");
        new PAMSKeyButton(" CLR ");
        new PAMSKeyButton(" 0 ");
        new PAMSKeyButton(" 1 ");
        new PAMSKeyButton(" 2 ");
        new PAMSKeyButton(" 3 ");
        new PAMSKeyButton(" 4 ");
        new PAMSKeyButton(" 5 ");
        new PAMSKeyButton(" 6 ");
        new PAMSKeyButton(" 7 ");
        new PAMSKeyButton(" 8 ");
        new PAMSKeyButton(" 9 ");

        // ALPHABET
        PAMSKeyButton A = new PAMSKeyButton(" A ");
        PAMSKeyButton B = new PAMSKeyButton(" B ");
        PAMSKeyButton C = new PAMSKeyButton(" C ");
        PAMSKeyButton D = new PAMSKeyButton(" D ");
        PAMSKeyButton E = new PAMSKeyButton(" E ");
        PAMSKeyButton F = new PAMSKeyButton(" F ");
        PAMSKeyButton G = new PAMSKeyButton(" G ");
        PAMSKeyButton H = new PAMSKeyButton(" H ");
        PAMSKeyButton I = new PAMSKeyButton(" I ");
        PAMSKeyButton J = new PAMSKeyButton(" J ");
        PAMSKeyButton K = new PAMSKeyButton(" K ");
        PAMSKeyButton L = new PAMSKeyButton(" L ");
        PAMSKeyButton M = new PAMSKeyButton(" M ");
        PAMSKeyButton N = new PAMSKeyButton(" N ");
        PAMSKeyButton O = new PAMSKeyButton(" O ");
        PAMSKeyButton P = new PAMSKeyButton(" P ");
        PAMSKeyButton Q = new PAMSKeyButton(" Q ");
        PAMSKeyButton R = new PAMSKeyButton(" R ");
        PAMSKeyButton S = new PAMSKeyButton(" S ");
        PAMSKeyButton T = new PAMSKeyButton(" T ");
        PAMSKeyButton U = new PAMSKeyButton(" U ");
        PAMSKeyButton V = new PAMSKeyButton(" V ");
        PAMSKeyButton W = new PAMSKeyButton(" W ");
        PAMSKeyButton X = new PAMSKeyButton(" X ");
        PAMSKeyButton Y = new PAMSKeyButton(" Y ");
        PAMSKeyButton Z = new PAMSKeyButton(" Z ");

        // Absolute bounds assume jPanel1 places children by coordinates; the 790 pixel width has
        // to hold all 26 letter buttons in one 30 pixel strip.
        AlphaClick1.setBounds(5, 35, 790, 30);
        AlphaClick1.setBackground(yellowColor);

        // Each letter button passes its own uppercase letter, and that same char is what the row
        // search compares against.
        A.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('A');
            }
        });
        B.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('B');
            }
        });
        C.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('C');
            }
        });
        D.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('D');
            }
        });
        E.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('E');
            }
        });
        F.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('F');
            }
        });
        G.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('G');
            }
        });
        H.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('H');
            }
        });
        I.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('I');
            }
        });
        J.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('J');
            }
        });
        K.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('K');
            }
        });
        L.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('L');
            }
        });
        M.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('M');
            }
        });
        N.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('N');
            }
        });
        O.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('O');
            }
        });
        P.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('P');
            }
        });
        Q.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('Q');
            }
        });
        R.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('R');
            }
        });
        S.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('S');
            }
        });
        T.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('T');
            }
        });
        U.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('U');
            }
        });
        V.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('V');
            }
        });
        W.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('W');
            }
        });
        X.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('X');
            }
        });
        Y.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                HandleMultiples('Y');
            }
        });
        Z.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {

                HandleMultiples('Z');
            }
        });

        // Buttons are added in alphabetical order, which becomes their left-to-right order in the
        // one-row bar.
        AlphaClick1.add(A);
        AlphaClick1.add(B);
        AlphaClick1.add(C);
        AlphaClick1.add(D);
        AlphaClick1.add(E);
        AlphaClick1.add(F);
        AlphaClick1.add(G);
        AlphaClick1.add(H);
        AlphaClick1.add(I);
        AlphaClick1.add(J);
        AlphaClick1.add(K);
        AlphaClick1.add(L);
        AlphaClick1.add(M);
        AlphaClick1.add(N);
        AlphaClick1.add(O);
        AlphaClick1.add(P);
        AlphaClick1.add(Q);
        AlphaClick1.add(R);
        AlphaClick1.add(S);
        AlphaClick1.add(T);
        AlphaClick1.add(U);
        AlphaClick1.add(V);
        AlphaClick1.add(W);
        AlphaClick1.add(X);
        AlphaClick1.add(Y);
        AlphaClick1.add(Z);

        // AlphaClick1, jPanel1 and yellowColor must already exist before this is called, or this
        // method throws NullPointerException.
        jPanel1.add(AlphaClick1);

    } //end alpha's

    //this is a function that takes a char key and converts it to a string
    //value so that it can be honed in on by the system in others words
    //the user clicks on a button not knowing it has a value and this function
    //checks to see what button was clicked and stores it as a variable

    String TurnString(char key) {
        String returnedString;

        // Upper and lower case letters both map to the uppercase letter, digits map to themselves,
        // and any other char gives "".
        switch (key) {
        case 'a':
            returnedString = "A";
            break;
        case 'A':
            returnedString = "A";
            break;
        case 'b':
            returnedString = "B";
            break;
        case 'B':
            returnedString = "B";
            break;
        case 'c':
            returnedString = "C";
            break;
        case 'C':
            returnedString = "C";
            break;
        case 'd':
            returnedString = "D";
            break;
        case 'D':
            returnedString = "D";
            break;
        case 'e':
            returnedString = "E";
            break;
        case 'E':
            returnedString = "E";
            break;

        case 'f':
            returnedString = "F";
            break;
        case 'F':
            returnedString = "F";
            break;
        case 'g':
            returnedString = "G";
            break;
        case 'G':
            returnedString = "G";
            break;
        case 'h':
            returnedString = "H";
            break;
        case 'H':
            returnedString = "H";
            break;
        case 'i':
            returnedString = "I";
            break;
        case 'I':
            returnedString = "I";
            break;
        case 'j':
            returnedString = "J";
            break;
        case 'J':
            returnedString = "J";
            break;
        case 'k':
            returnedString = "K";
            break;
        case 'K':
            returnedString = "K";
            break;
        case 'l':
            returnedString = "L";
            break;
        case 'L':
            returnedString = "L";
            break;
        case 'o':
            returnedString = "O";
            break;
        case 'O':
            returnedString = "O";
            break;
        case 'p':
            returnedString = "P";
            break;
        case 'P':
            returnedString = "P";
            break;
        case 'q':
            returnedString = "Q";
            break;
        case 'Q':
            returnedString = "Q";
            break;
        case 'u':
            returnedString = "U";
            break;
        case 'U':
            returnedString = "U";
            break;
        case 'x':
            returnedString = "X";
            break;
        case 'X':
            returnedString = "X";
            break;

        case 's':
            returnedString = "S";
            break;
        case 'S':
            returnedString = "S";
            break;
        case 'n':
            returnedString = "N";
            break;
        case 'N':
            returnedString = "N";
            break;
        case 'm':
            returnedString = "M";
            break;
        case 'M':
            returnedString = "M";
            break;
        case 'r':
            returnedString = "R";
            break;
        case 'R':
            returnedString = "R";
            break;
        case 'w':
            returnedString = "W";
            break;
        case 'W':
            returnedString = "W";
            break;
        case 't':
            returnedString = "T";
            break;
        case 'T':
            returnedString = "T";
            break;
        case 'v':
            returnedString = "V";
            break;
        case 'V':
            returnedString = "V";
            break;
        case 'y':
            returnedString = "Y";
            break;
        case 'Y':
            returnedString = "Y";
            break;
        case 'z':
            returnedString = "Z";
            break;
        case 'Z':
            returnedString = "Z";
            break;
        case '1':
            returnedString = "1";
            break;
        case '2':
            returnedString = "2";
            break;
        case '3':
            returnedString = "3";
            break;
        case '4':
            returnedString = "4";
            break;
        case '5':
            returnedString = "5";
            break;
        case '6':
            returnedString = "6";
            break;
        case '7':
            returnedString = "7";
            break;
        case '8':
            returnedString = "8";
            break;
        case '9':
            returnedString = "9";
            break;
        case '0':
            returnedString = "0";
            break;

        default:
            returnedString = "";
            break;

        } //end switcher

        // HandleMultiples stores this result in CurrentText, while the row search itself uses
        // TrueLetter.
        return returnedString;
    }

    private int StartLine;

    private void HandleMultiples(char TargetLetter) {

        //First thing we do here is convert the char to a string
        CurrentText = TurnString(TargetLetter);

        //start line is only set to zero because this will be a
        //new search from the top of the list
        StartLine = 0;
        //hold on to the true letter they clicked
        TrueLetter = TargetLetter;
        //and off we go!
        DoBottom();

    }

    //This is the function that actually does the bulk of the work
    //
    public void DoBottom() {
        // A sort column of 0 is replaced by 1, so the search and the scrolling never use column 0.
        elementSort = sorter.getSortColNum();

        if (elementSort == 0) {
            elementSort = 1;
        }

        // Saved in the field because scrollRowToTop(int) reads it to cap its lead-ahead row.
        maxRow = model.getRowCount();

        char Compared = ' ';
        Object CompareObj = null;
        String Compare = "";
        boolean found = false;
        int i = 0;

        // The last index is the stop point. With fewer than two rows the loop never runs and
        // control falls through to the no-match scroll.
        int low = maxRow - 1;

        // The outer loop ends when a match is found or when i reaches low.
        while (i<low&&!found) {
            i++;
            //walk the rows until one with text in the sort column turns up
            while (true) {
                // Null cells are skipped. Reaching the stop index returns without scrolling
                // anywhere.
                CompareObj = model.getValueAt(i, elementSort);
                i++;
                if (CompareObj == null && i<low)
                    continue;

                if (i==low)
                    return;

                Compare = CompareObj.toString();
                // Blank cells fall through and the inner loop keeps walking.
                if (!Compare.trim().equals("")) {
                    Compared = Compare.charAt(0);
                    // Matches the first nonblank cell whose first char is at or after the letter,
                    // by char code. For example 'a' (97) is past 'Z' (90), so lowercase entries
                    // count as later than every uppercase letter.
                    if (Compared >= TrueLetter) {
                        scrollRowToTop(i);
                        found = true;
                    } else { //found a smaller value, need to try next row
                        Compare="";
                    }
                    break;
                }
            }
        }

        if (!found) {
            // With no match the row passed is maxRow, one past the last index. Any exception this
            // causes is caught inside scrollRowToTop.
            scrollRowToTop(maxRow);
        }

    }

    private void scrollRowToTop(int row) {
        int r = row;

        {
            // Scrolls first to a row 17 ahead (held to the last row), then back to the target.
            // Because scrollRectToVisible moves the view as little as it can, the target ends up
            // near the top. Example with row 40 and maxRow 100: first row 57, then row 40.
            if (row + 17 > maxRow) {
                r = maxRow - 1;
            } else {
                r = row + 17;
            }
        }

        //try to scroll to row, catch and ignore exceptions caused by user

        try {
            makeRowVisible(busTable, r);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 1");
        }
        try {
            makeRowVisible(busTable, row);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 2");
        }

    }

    private void scrollRowToTop(JTable table, int row) {

        //first, set row to last row of table if required
        //this prevents first row being found to be below last row

        int rowsInTable = table.getRowCount();
        int r = row;
        // The table must sit directly inside a JViewport, otherwise this cast throws
        // ClassCastException.
        JViewport vp = (JViewport) table.getParent();
        // getHeight is the viewport height in pixels.
        int visRows = vp.getHeight();

        // Same two-step scroll as the other overload: first a later row held to the last row, then
        // the target row itself.
        if (row + (visRows - 1) > rowsInTable) {
            r = rowsInTable - 1;
        } else {
            r = row + (visRows - 1);
        }

        //try to scroll to row, catch and ignore exceptions caused by user
        try {
            makeRowVisible(table, r);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 1");
        }
        try {
            makeRowVisible(table, row);
        } catch (Exception exc) {
            System.out.println("Scroll Row To Top: make row visible 2");
        }
    }

    private void makeRowVisible(JTable table, int row) {
        // Always targets the cell in the current sort column of the given row, with its spacing
        // included.
        Rectangle cellRect = table.getCellRect(row, elementSort, true);
        if (cellRect != null) {
            table.scrollRectToVisible(cellRect);
        }
    }

    /**
     * Adds the year and as-of fields at the top of jPanel1 and the two total fields near the
     * bottom. UpdateBusTable calls it after jPanel1 has been cleared, so these components are
     * created again each time.
     */
    private void buildLayout() {
        //Build Layout for Top Information Screen

        PAMSLabel yearLabel = new PAMSLabel("Year: ",
                                            "The school year", true, false);
        // yearT is rebuilt on each call and shows schoolYearS as it stands at that moment.
        JTextField yearT = new JTextField();
        yearT.setBackground(panelbg);
        yearT.setFont(new Font("Times", Font.PLAIN, 12));
        yearT.setForeground(yellowColor);
        yearT.setBorder(null);
        yearT.setEditable(false);

        PAMSLabel AsOfDate = new PAMSLabel("As of Date:  ",
                                           "List as of this Date", true, false);
        // asofsetupT must be filled in before buildLayout runs. Its trimmed text is copied into
        // the read-only as-of field.
        String asOfS = asofsetupT.getText().trim();
        // A new asofT replaces the field, so PRINT reads the date from the latest rebuild.
        asofT = new JTextField(asOfS);

        asofT.setEditable(false);
        asofT.setBackground(yellowColor);

        // Fixed coordinates place the year and as-of fields on one line at y 10, and the totals
        // further down at y 405.
        yearLabel.setBounds(10,10,60,19);
        yearT.setBounds(70, 10, 100, 19);
        AsOfDate.setBounds(250, 10, 70, 19);
        asofT.setBounds(320, 10, 100, 19);

        asofT.setText(asOfS);
        yearT.setText(schoolYearS);

        jPanel1.setBackground(panelbg);
        jPanel1.add(yearLabel);
        jPanel1.add(yearT);
        jPanel1.add(AsOfDate);
        jPanel1.add(asofT);

        //Build Layout for low half screen of panel 1
        MorningTotalT.setBackground(yellowColor);
        EveningTotalT.setBackground(yellowColor);

        // The totals are display-only. loadData and loadAll write them after each load.
        MorningTotalT.setEditable(false);
        EveningTotalT.setEditable(false);

        PAMSLabel MorningTotalL = new PAMSLabel("Morning Bus Total: ",
                "Total number of Students Riding Morning Buses", true, false);
        PAMSLabel EveningTotalL = new PAMSLabel("Evening Bus Total: ",
                "Total number of Students Riding Afternoon Buses", true, false);

        MorningTotalL.setBounds(370, 405, 120, 19);
        MorningTotalT.setBounds(490, 405, 60, 19);
        EveningTotalL.setBounds(570, 405, 120, 19);
        EveningTotalT.setBounds(690, 405, 60, 19);

        jPanel1.add(MorningTotalL);
        jPanel1.add(MorningTotalT);
        jPanel1.add(EveningTotalL);
        jPanel1.add(EveningTotalT);

    }

    //returns the current time, three seconds ahead, as " hh:mm "
    private String getTimeStart() {
        String repdate = null;
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm ";
        String currtime = null;
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        // Three seconds are added before formatting, so a call at 14:05:58 yields " 02:06 ".
        realDate.add(GregorianCalendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        // The pattern uses a 12 hour clock with no AM/PM marker, and its leading and trailing
        // spaces are kept in the result.
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        return currtime;
    }

    /**
     * Counts the days from the start field up to, but not including, the end field for which
     * checkDay returns 0, one calendar day at a time. If checkDay returned nonzero only for a
     * Saturday and a Sunday, a Monday to the next Monday would give 7 - 2 = 5.
     */
    private String CountDays(JTextField startField,JTextField endField){
        String curDateStr = startField.getText().trim();
        int setMonth=0;
        int setDay=0;
        int setYear=0;

        // Expects MM/dd/yyyy. Only the length is checked: an 8 or 9 character value throws
        // StringIndexOutOfBoundsException at the year substring, and a non-numeric part throws
        // NumberFormatException.
        if (curDateStr.length() > 7) {
            setMonth = Integer.parseInt(curDateStr.substring(0, 2));
            setDay = Integer.parseInt(curDateStr.substring(3, 5));
            setYear = Integer.parseInt(curDateStr.substring(6, 10));
            // Example with "09/01/2023": month 9, day 1, setYear 2023, nextyear 23, which gives
            // year "2324".
            int nextyear = Integer.parseInt(curDateStr.substring(8, 10));
            String year = curDateStr.substring(8, 10);

            // The pad keeps two digits for the following year. "05" gives "0506" and "08" gives
            // "0809", while "09" gives "0910" without padding. "99" gives "99100".
            if (nextyear < 9) {
                year += "0" + new Integer(nextyear + 1).toString();
            } else {
                year += new Integer(nextyear + 1).toString();
            }

            if (year.length() < 1) {
                year = schoolYearS;
            }

            // Last holds the length of the current month, which the walk uses to roll over to the
            // next month.
            int Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
            // new Date(String) parses with Date.parse. Both fields must be in a form it accepts,
            // otherwise IllegalArgumentException is thrown.
            Date startDate = new Date(curDateStr);
            String endDateStr = endField.getText().trim();
            Date endDate = new Date(endDateStr);
            int dayCount = 0;
            //count total number of days from startdate to enddate

            while (startDate.before(endDate)) {
                // The year key passed here stays in the two-plus-two form until the walk crosses a
                // year end.
                if (getInst1.checkDay(startDate, schoolNumberS.trim(),
                                schoolDistrictS.trim(), year) != 0) {
                    dayCount--; //don't count school days
                }
                //go on to the next day
                if (startDate.before(endDate)) {
                    // The day resets to 1 and the month advances as soon as the incremented day
                    // equals Last.
                    if ((++setDay) == Last) {
                        setDay = 1;
                        setMonth++;
                        Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
                    }
                    // Month 13 wraps to January of the next year. From then on, the year string
                    // passed to checkDay is the four digit year, such as "2024".
                    if (setMonth == 13) {
                        setMonth = 1;
                        setYear++;
                        Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
                        year = new Integer(setYear).toString();
                    }
                    //reconstruct a date in Date format
                    String dater = setMonth + "/" + setDay + "/" + setYear;
                    startDate = new Date(dater);
                    dayCount++; // increment number of days done counting from first date
                }
            }

            return new Integer(dayCount).toString();
        }
        // Returned when the start field is 7 characters or shorter, including empty.
        return "00";
    }

    /**
     * Same day walk as CountDays, but the result goes into the counter field instead of being
     * returned. A start field that is too short leaves daysT untouched.
     */
    private void AdjustBackwards(final JTextField endField,final JTextField startField,final TimeCounter daysT){
        String curDateStr = startField.getText().trim();
        int setMonth=0;
        int setDay=0;
        int setYear=0;

        if(curDateStr.length()>7){
            setMonth=Integer.parseInt(curDateStr.substring(0,2));
            setDay=Integer.parseInt(curDateStr.substring(3,5));
            setYear=Integer.parseInt(curDateStr.substring(6,10));
            int nextyear=Integer.parseInt(curDateStr.substring(8,10));
            String year=curDateStr.substring(8,10);
            // Same two digit pad as CountDays: "22" gives "2223".
            if(nextyear<9)
                year+=("0"+(new Integer(nextyear+1)).toString());
            else
                year+=(new Integer(nextyear+1)).toString();
            if(year.length()<1)
                year=schoolYearS;

            int Last=BusLogic.GetLastDayOfMonth(setMonth,setYear);
            Date startDate=new Date(curDateStr);
            String endDateStr=endField.getText().trim();
            Date endDate=new Date(endDateStr);
            int dayCount=0;
            //count total number of days from startdate to enddate

            while(startDate.before(endDate)){
              if(getInst1.checkDay(startDate,schoolNumberS.trim(),schoolDistrictS.trim(),year)!=0)
                dayCount--; //don't count school days
              //go on to the next day
              if(startDate.before(endDate)){
                  // Rolls to the next month when the incremented day reaches Last.
                  if((++setDay)==Last){
                      setDay=1;
                      setMonth++;
                      Last=BusLogic.GetLastDayOfMonth(setMonth,setYear);
                  }
                  // Year wrap: January of the next year, with the year string switched to four
                  // digits.
                  if(setMonth==13){
                      setMonth=1;
                      setYear++;
                      Last=BusLogic.GetLastDayOfMonth(setMonth,setYear);
                      year=(new Integer(setYear)).toString();
                  }
                  //reconstruct a date in Date format
                  String dater=((Integer)setMonth).toString()+"/"+((Integer)setDay).toString()+"/"+((Integer)setYear).toString();
                  startDate=new Date(dater);
                  dayCount++; // increment number of days done counting from first date
              }
            }

            // Shows the count in the counter's own text field.
            daysT.currentTextField.setText(new Integer(dayCount).toString());
            // MinuteCount is static, so this value is shared by every TimeCounter, not only daysT.
            TimeCounter.MinuteCount=dayCount;
        }

    } // end adjustbackwards

    /**
     * Table model over a fixed Object[][] and a header Vector. It never changes its row count, so
     * each load builds a new model instead.
     */
    class defTableModel extends AbstractTableModel
    {

        /**
         * Keeps the caller's array and Vector rather than copying them, so later changes to either
         * show up in the table.
         */
        public defTableModel(Object obj[][], Vector head)
        {
            data = (Object[][])null;
            headers = null;
            data = obj;
            headers = head;
        }

        public int getRowCount()
        {
            // A null array throws here, so the constructor must be given a real array.
            return data.length;
        }

        public int getColumnCount()
        {
            // The column count follows the header Vector, not the row width. Rows shorter than the
            // header make getValueAt throw for the missing cells.
            return headers.size();
        }

        public Object getValueAt(int row, int col)
        {
            // There is no bounds check. A row of -1, as from an empty selection, throws
            // ArrayIndexOutOfBoundsException.
            return data[row][col];
        }

        public String getColumnName(int col)
        {
            String s = (String)headers.get(col);
            // A null or empty header shows as a blank column title.
            if (MiscFunctions.isEmptyOrNull(s))
                s = "";
            return s;
        }

        /**
         * Reads row 0 to pick the column class, so the model needs at least one row and no null in
         * row 0; SetTable adds a blank row for this at first start.
         */
        public Class getColumnClass(int c)
        {
            return getValueAt(0, c).getClass();
        }

        /**
         * No cell can be edited from the table, but setValueAt still lets code change the data and
         * repaint that cell.
         */
        public boolean isCellEditable(int row, int col)
        {
            return false;
        }

        public void setValueAt(Object value, int row, int col)
        {
            data[row][col] = value;
            // Notifies the model's listeners, such as the sorters built over it, so the changed
            // cell is redrawn.
            fireTableCellUpdated(row, col);
        }

        private Object data[][];
        private Vector headers;
    }

    // Moves back the given number of instructional days from the start date and writes the result to endField.
    private void AdjustBackwards2(JTextField tempField, JTextField endField, String dayCountS)
    {
        JTextField nullField1 = new JTextField();
        JTextField nullField2 = new JTextField();
        JTextField nullField3 = new JTextField();
        JTextField nullField4 = new JTextField();
        String curDateStr = tempField.getText().trim();
        int setMonth = 0;
        int setDay = 0;
        int setYear = 0;
        // The substrings below read up to index 10, so the text must be a full ten-character
        // MM/dd/yyyy date.
        if (curDateStr.length() > 7)
        {
            setMonth = Integer.parseInt(curDateStr.substring(0, 2));
            setDay = Integer.parseInt(curDateStr.substring(3, 5));
            setYear = Integer.parseInt(curDateStr.substring(6, 10));
            int nextyear = Integer.parseInt(curDateStr.substring(8, 10));
            // Builds the school-year key from the last two digits of the year and the next year.
            // For example, 2023 gives "2324", and 2008 gives "08" + "0" + "9" = "0809".
            String year = curDateStr.substring(8, 10);
            if (nextyear < 9)
                year = (new StringBuilder()).append(year).append("0").append(new Integer(nextyear + 1).toString()).toString();
            else
                year = (new StringBuilder()).append(year).append(new Integer(nextyear + 1).toString()).toString();
            if (year.length() < 1)
                year = schoolYearS;
            int Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
            Date newDate = new Date(curDateStr);
            // The start date is checked with schoolYearS, while the walk below uses the derived
            // year key. A result of 1 or 2 rejects the start date and clears the start field.
            int check = getInst1.checkDay(newDate, schoolNumberS.trim(), schoolDistrictS.trim(), schoolYearS.trim());
            if (check == 1 || check == 2)
            {
                JOptionPane.showMessageDialog(this, "THIS DAY IS NOT AN INSTRUCTIONAL DAY", "CHECKING INSTRUCTIONAL DAY.", JOptionPane.INFORMATION_MESSAGE);
                tempField.setText("");
                return;
            }
            // A count needs two or more characters, such as "05". Once a count has been seen, the
            // flag stays set for later calls on this frame.
            if (dayCountS.length() > 1)
                dayCountVisited = true;
            if (dayCountVisited)
            {
                String checker = dayCountS;
                // One leading zero is removed, so "05" parses as 5.
                if (checker.startsWith("0"))
                    checker = checker.substring(1, checker.length());
                int countDays = Integer.parseInt(checker);
                // Each pass steps back one calendar day. A day that checkDay does not return 0 for
                // takes an extra decrement, so only instructional days use up the count.
                for (int dayCount = countDays; dayCount > -1; dayCount--)
                {
                    if (getInst1.checkDay(newDate, schoolNumberS.trim(), schoolDistrictS.trim(), year) != 0)
                        dayCount--;
                    if (dayCount + 1 > -1)
                    {
                        // Stepping back past the 1st goes to the last day of the previous month.
                        // Month 0 is then wrapped to December of the previous year.
                        if (--setDay == 0)
                        {
                            setMonth--;
                            Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
                            setDay = Last;
                        }
                        if (setMonth == 0)
                        {
                            setMonth = 12;
                            setYear--;
                            Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
                            // Once the walk crosses into an earlier year, the school-year key
                            // becomes the plain four-digit year instead of the two-plus-two form.
                            year = (new Integer(setYear)).toString();
                        }
                        String dateS = (new StringBuilder()).append(setMonth).append("/").append(setDay).append("/").append(setYear).toString();
                        newDate = new Date(dateS);
                    }
                }

                // The result is written without zero padding, for example 9/5/2023 rather than
                // 09/05/2023.
                String finalDate = (new StringBuilder()).append((new Integer(setMonth)).toString()).append("/").append((new Integer(setDay)).toString()).append("/").append((new Integer(setYear)).toString()).toString();
                endField.setText(finalDate);
            }
        }
    }

    /**
     * The statement is run only when Permit is "RW". It is printed to the console either way, and
     * SQL errors are not shown to the user or passed on.
     */
    private void Update(String UpdateS)
    {
        try
        {
            if (Permit.equals("RW"))
                dlink.executeUpdate(UpdateS, false);
            System.out.println(UpdateS);
        }
        catch(SQLException e)
        {
            // Walks the whole chain of linked SQL exceptions, not just the first one.
            for(SQLException ex = e; ex != null; ex = ex.getNextException())
            {
                String message3 = (new StringBuilder()).append("SQL Exception: (Update 4527) ").append(ex.getMessage()).toString();
            }

        }
    }

    /**
     * Splits the comma-separated header string and trims each name. StringTokenizer skips empty
     * fields, so ",," adds no blank header.
     */
    public void createTableHeaders()
    {
        StringTokenizer str = new StringTokenizer(HeadersArrayS, ",");
        int len = str.countTokens();
        for(int ii = 0; ii < len; ii++)
        {
            String s = str.nextToken();
            if (MiscFunctions.isEmptyOrNull(s))
                s = "";
            else
                s = s.trim();
            // Appends to the headers field without clearing it first, so a second call would
            // repeat every name.
            headers.addElement(s);
        }

    }

    /**
     * On the first call, builds an empty table with one blank row so that column classes can be
     * found. Later calls rebuild the table from tableData1.
     */
    void SetTable(int TableStartLeft, int TableStartTop, int TableWidth, int TableHeight)
    {
        if (justStarted)
        {
            justStarted = false;
            headers = new Vector();
            // On the first start the headers come from stBusLogLogic, not from HeadersArrayS.
            BusLogic.createTableHeaders();
            headers = BusLogic.GetHeaders();
            int numCols = headers.size();
            Vector dummyv = new Vector(1, 1);
            int maxcols = numCols - 1;
            for (int ii = 0; ii < numCols; ii++)
                dummyv.addElement("");

            Vector temprows = new Vector(1, 1);
            temprows.addElement(dummyv);
            // fixVector turns the row Vectors into an array with one row per Vector and as many
            // columns as there are headers.
            Object obj[][] = objArray.fixVector(temprows, temprows.size(), headers.size());
            model = new defTableModel(obj, headers);
            // busTable and printTab each get their own sorter over the same model, so sorting the
            // screen table does not change the print table's order.
            sorter = new TableSorter(model);
            TableSorter sor = new TableSorter(model);
            busTable = new JTable(sorter);
            printTab = new JTable(sor);
            // The click handler goes onto each new table, because the previous table and its
            // listeners are discarded.
            busTableListens(busTable);
        } else
        {
            rows = new Vector();
            headers = new Vector();
            // Rows and headers come straight from the last load. A null tableData1 throws here,
            // and UpdateBusTable's catch prints it.
            rows = tableData1.get_ROWS();
            headers = tableData1.get_HEADER();
            Object obj[][] = objArray.fixVector(rows, rows.size(), headers.size());
            model = new defTableModel(obj, headers);
            sorter = new TableSorter(model);
            TableSorter sor = new TableSorter(model);
            busTable = new JTable(sorter);
            printTab = new JTable(sor);
            // Header-click sorting, the selection colour and single-row selection are added only
            // when real data is loaded.
            sorter.addMouseListenerToHeaderInTable(busTable);
            busTable.setSelectionBackground(lightBlueColor);
            busTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            busTableListens(busTable);
        }
        // 22 and 32 always show the vertical and horizontal scroll bars. With auto-resize off
        // below, columns keep their set widths and the table scrolls sideways.
        TableScroll = new JScrollPane(busTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        TableScroll.setBounds(TableStartLeft, TableStartTop, TableWidth, TableHeight);
        // The preferred viewport size matches the scroll pane bounds set just above.
        busTable.setPreferredScrollableViewportSize(new Dimension(TableWidth, TableHeight));
        JTable jtable = busTable;
        JTable jtable1 = busTable;
        jtable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // ExcelAdapter is attached to busTable. The adapter object itself is not kept.
        new ExcelAdapter(busTable);
        busTable.setFont(new Font("Times", Font.PLAIN, 10));
        // setBusColumns expects at least 17 columns, the length of HeadersArray.
        setBusColumns(busTable);
        busTable.getTableHeader().addMouseListener(new MouseAdapter() {

            // A double click on the header scrolls back to the first row, for example after a
            // sort.
            public void mousePressed(MouseEvent me)
            {
                if (me.getClickCount() > 1)
                {
                    TableScroll.getVerticalScrollBar().setValue(0);
                    scrollRowToTop(0);
                }
            }
        }
);
        // Each call adds a new scroll pane to jPanel1.
        jPanel1.add(TableScroll);
    }

    /**
     * Sets width, colour and tooltip by column position, so the order of the columns must match
     * HeadersArray. Positions past 16 keep the defaults.
     */
    public void setBusColumns(JTable tempTable)
    {
        TableColumn column = null;
        // The width values are offsets from the few base sizes below. For example, column 0 is
        // thin - 5 = 25 pixels wide.
        tempTable.setRowHeight(17);
        // One read-only field serves as the editor for every column. The model's isCellEditable
        // returns false, so these editors are not opened from the table.
        JTextField UneditableTextField = new JTextField();
        UneditableTextField.setEditable(false);
        // Clicks select whole rows, not single cells.
        tempTable.setCellSelectionEnabled(false);
        tempTable.setRowSelectionAllowed(true);
        int lastSize = HeadersArray.length;
        int thin = 30;
        int small = 43;
        int normal = 60;
        int wide = 65;
        int extrawide = 120;
        for(int i = 0; i < lastSize; i++)
        {
            column = tempTable.getColumnModel().getColumn(i);
            // Each column gets its own renderer because background colour and tooltip differ from
            // column to column.
            DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
            switch(i)
            {
            default:
                break;

            case 0:
                column.setPreferredWidth(thin - 5);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                // The tooltip joins a fixed label with text from BusLogic.assignToolTip, so
                // styling the columns makes one such call per styled column.
                renderer.setToolTipText((new StringBuilder()).append("School Number").append(BusLogic.assignToolTip("stschool")).toString());
                renderer.setBackground(yellowColor);
                column.setCellRenderer(renderer);
                break;

            case 1:
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                column.setPreferredWidth(extrawide);
                renderer.setBackground(lightGreenColor);
                renderer.setToolTipText((new StringBuilder()).append("Student's Name").append(BusLogic.assignToolTip("stlname")).toString());
                column.setCellRenderer(renderer);
                break;

            case 2:
                column.setPreferredWidth(normal - 5);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student id").append(BusLogic.assignToolTip("stsidno")).toString());
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
                break;

            case 3:
                column.setPreferredWidth(thin - 5);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Grade").append(BusLogic.assignToolTip("stgrade")).toString());
                renderer.setBackground(yellowColor);
                column.setCellRenderer(renderer);
                break;

            case 4:
                column.setPreferredWidth(thin - 5);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Ethnicity").append(BusLogic.assignToolTip("stethnic")).toString());
                renderer.setBackground(yellowColor);
                column.setCellRenderer(renderer);
                break;

            case 5:
                column.setPreferredWidth(extrawide - 3);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Physical Address").append(BusLogic.assignToolTip("staddress1911 - staddress1")).toString());
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
                break;

            case 6:
                column.setPreferredWidth(small);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's City").append(BusLogic.assignToolTip("stcity")).toString());
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
                break;

            case 7:
                column.setPreferredWidth(small - 5);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Zip Code").append(BusLogic.assignToolTip("stzip")).toString());
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
                break;

            case 8:
                column.setPreferredWidth(wide - 7);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Home Phone").append(BusLogic.assignToolTip("sthphone1")).toString());
                renderer.setBackground(lightBlueColor);
                column.setCellRenderer(renderer);
                break;

            case 9:
                column.setPreferredWidth(wide - 7);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Emergency Phone").append(BusLogic.assignToolTip("stehomeph1")).toString());
                renderer.setBackground(lightBlueColor);
                column.setCellRenderer(renderer);
                break;

            case 10:
                column.setPreferredWidth(wide + 20);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Person Student Resides With").append(BusLogic.assignToolTip("stresideswithlname")).toString());
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
                break;

            case 11:
                column.setPreferredWidth(thin + 7);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Morning Bus Status").append(BusLogic.assignToolTip("stmorningbus")).toString());
                renderer.setBackground(lightBlueColor);
                column.setCellRenderer(renderer);
                break;

            case 12:
                column.setPreferredWidth(thin + 7);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Morning Stop").append(BusLogic.assignToolTip("stmorningstop")).toString());
                renderer.setBackground(lightBlueColor);
                column.setCellRenderer(renderer);
                break;

            case 13:
                column.setPreferredWidth(thin + 7);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Evening Bus Status").append(BusLogic.assignToolTip("steveningbus")).toString());
                renderer.setBackground(lightBlueColor);
                column.setCellRenderer(renderer);
                break;

            case 14:
                column.setPreferredWidth(thin + 7);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's Evening Bus Stop").append(BusLogic.assignToolTip("steveningstop")).toString());
                renderer.setBackground(lightBlueColor);
                column.setCellRenderer(renderer);
                break;

            case 15:
                column.setPreferredWidth(thin + 5);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Record Number").append(BusLogic.assignToolTip("recnum")).toString());
                // The record number column, which the saves and DELETE read as column 15, is grey
                // to set it apart.
                renderer.setBackground(Color.lightGray);
                column.setCellRenderer(renderer);
                break;

            case 16:
                column.setPreferredWidth(wide + 30);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                renderer.setToolTipText((new StringBuilder()).append("Student's assigned homeroom teacher  ").append(BusLogic.assignToolTip("sthomeroom")).toString());
                renderer.setBackground(lightGreenColor);
                column.setCellRenderer(renderer);
                break;
            }
        }

    }

    private void SaveCell(int row, int col)
    {
    }

    /**
     * The leading blank entry gives a "none" choice. Rows come from resCoursesRdbRS, not from
     * SelectS, and a null result set leaves only the blank entry.
     */
    private DefaultListModel getRooms()
    {
        DefaultListModel roomsDL = new DefaultListModel();
        roomsDL.addElement(" ");
        try
        {
            String SelectS = "SELECT DISTINCT scclsrm FROM schedprd ORDER BY scclsrm";
            try
            {
                resCoursesRdbRS.first();
            }
            catch(NullPointerException npe) { }
            try
            {
                // The do-while reads the row that first() moved to before calling next(), so the
                // first row is not skipped.
                do
                    try
                    {
                        roomsDL.addElement(resCoursesRdbRS.getString("scclsrm"));
                    }
                    catch(NullPointerException npe) { }
                while(resCoursesRdbRS.next());
            }
            catch(NullPointerException npe) { }
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
        return roomsDL;
    }

    /**
     * Uses a 12-hour clock with a space on each side and no AM/PM marker.
     */
    private String getLTime()
    {
        String reptime = null;
        SimpleDateFormat timeform = new SimpleDateFormat();
        String timeformat = " hh:mm ";
        String currtime = null;
        GregorianCalendar realDate = new GregorianCalendar();
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        return currtime;
    }

    /**
     * Today's date as MM/dd/yyyy, such as 03/05/2024. It supplies AsofS and the date written to
     * the marker file.
     */
    private String getLDate()
    {
        String repdate = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    }

    /**
     * Accepts bare digits as MMddyy (6 characters) or MMddyyyy (8 characters) and inserts slashes.
     * Any other length is passed on as typed.
     */
    public void showDate(JTextField datetxt)
    {
        String curDateStr = datetxt.getText();
        // Six digits such as "010524" become "01/05/24". Eight digits with no slash, such as
        // "01052024", become "01/05/2024".
        if (curDateStr.length() == 6)
        {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = (new StringBuilder()).append(month).append("/").append(day).append("/").append(year).toString();
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
        {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = (new StringBuilder()).append(month).append("/").append(day).append("/").append(year).toString();
        }
        if (curDateStr != null)
            curDateStr = curDateStr.trim();
        // GetADate, FormatDate and makeDate then normalize the text. A null date from GetADate
        // becomes "" before formatting.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null)
            newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        // dateCheck is cleared right before the test, so the weekend check below is not run and
        // the formatted date is always written.
        dateCheck = false;
        if (dateCheck)
        {
            int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
            int setDay = Integer.parseInt(finDateStr.substring(3, 5));
            int setYear = Integer.parseInt(finDateStr.substring(6, 10));
            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            // Field 7 is Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday.
            int day = today.get(Calendar.DAY_OF_WEEK);
            if (day == 7 || day == 1)
            {
                JOptionPane.showMessageDialog(this, "The CHOSEN DAY FALLS ON A WEEKEND.", "CHECKING CALENDAR DAY", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            datetxt.setText(finDateStr);
        } else
        {
            datetxt.setText(finDateStr);
        }
    }

    // Moves forward the given number of instructional days from the start date and writes the result to endField.
    private void AdjustForward(JTextField tempField, JTextField endField, String dayCountS)
    {
        String curDateStr = tempField.getText().trim();
        int setMonth = 0;
        int setDay = 0;
        int setYear = 0;
        if (curDateStr.length() > 7)
        {
            setMonth = Integer.parseInt(curDateStr.substring(0, 2));
            setDay = Integer.parseInt(curDateStr.substring(3, 5));
            setYear = Integer.parseInt(curDateStr.substring(6, 10));
            String yearS = curDateStr.substring(8, 10);
            // The leading zero is removed before parsing, so "08" gives 8 and the key becomes
            // "0809".
            if (yearS.startsWith("0"))
                yearS = yearS.substring(1, yearS.length());
            int nextyear = Integer.parseInt(yearS);
            String year = curDateStr.substring(8, 10);
            if (nextyear < 9)
                year = (new StringBuilder()).append(year).append("0").append(new Integer(nextyear + 1).toString()).toString();
            else
                year = (new StringBuilder()).append(year).append(new Integer(nextyear + 1).toString()).toString();
            if (year.length() < 1)
                year = schoolYearS;
            int Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
            Date newDate = new Date(curDateStr);
            // As in AdjustBackwards2, the start date is checked with schoolYearS, and a result of
            // 1 or 2 rejects it and clears the start field.
            int check = getInst1.checkDay(newDate, schoolNumberS.trim(), schoolDistrictS.trim(), schoolYearS.trim());
            if (check == 1 || check == 2)
            {
                JOptionPane.showMessageDialog(this, "THIS DAY IS NOT AN INSTRUCTIONAL DAY", "CHECKING INSTRUCTIONAL DAY.", JOptionPane.INFORMATION_MESSAGE);
                tempField.setText("");
                return;
            }
            // Unlike the backward walk, a one-character count such as "5" leaves endField
            // unchanged here, and so does a count of zero.
            if (dayCountS.length() > 1)
            {
                String checker = dayCountS;
                if (checker.startsWith("0"))
                    checker = checker.substring(1, checker.length());
                int countDays = Integer.parseInt(checker);
                if (countDays > 0)
                {
                    // Starting at -1 lets the first pass test the start day itself. A day that
                    // checkDay does not return 0 for takes an extra decrement, so it does not
                    // count.
                    for (int dayCount = -1; dayCount < countDays; dayCount++)
                    {
                        if (getInst1.checkDay(newDate, schoolNumberS.trim(), schoolDistrictS.trim(), year) != 0)
                            dayCount--;
                        if (dayCount + 1 < countDays)
                        {
                            // Moving past the month's last day goes to the 1st of the next month.
                            // Month 13 then wraps to January of the next year.
                            if (++setDay > Last)
                            {
                                setDay = 1;
                                setMonth++;
                                Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
                            }
                            if (setMonth == 13)
                            {
                                setMonth = 1;
                                setYear++;
                                Last = BusLogic.GetLastDayOfMonth(setMonth, setYear);
                                // After the walk crosses into a new year, the school-year key
                                // becomes the plain four-digit year.
                                year = (new Integer(setYear)).toString();
                            }
                            String dater = (new StringBuilder()).append(setMonth).append("/").append(setDay).append("/").append(setYear).toString();
                            newDate = new Date(dater);
                        }
                    }

                    // The result is written without zero padding, such as 1/7/2024.
                    String finalDate = (new StringBuilder()).append((new Integer(setMonth)).toString()).append("/").append((new Integer(setDay)).toString()).append("/").append((new Integer(setYear)).toString()).toString();
                    endField.setText(finalDate);
                }
            }
        }
    }

        /**
         * Owner for the terms dialog. It is never set in this class, so doTerms builds a dialog
         * with no owner frame.
         */
        private static JFrame fm = null;

        /**
         * Title label beside "Bus List", created empty by setTitlePanel.
         */
        private PAMSLabel titleLabelL;

        /**
         * Date and time labels that the DavTimer writes into.
         */
        private PAMSLabel DateLabelL;

        private PAMSLabel TimeLabelL;

        /**
         * Builds a one-row panel holding the checkbox and the start and end time counters, and
         * seeds empty counters with 3:00 and 4:00.
         */
        private void SetTimeField(JPanel tempPanel, JCheckBox tempCheck,
                        TimeCounter detBeginsT, TimeCounter detEndsT) {
                PAMSLabel startTimeL = new PAMSLabel("START TIME:",
                                "Starting Time on which Student Visits Detention",
                                true, false);
                PAMSLabel endTimeL = new PAMSLabel("     END TIME:",
                                "Time Student Leaves Detention", true, false);
                // GridLayout(1, 3) still takes five components; GridLayout keeps the row count and
                // adds columns, so the five items sit side by side.
                tempPanel.setLayout(new GridLayout(1, 3));
                tempPanel.setBackground(panelbg);
                JLabel blankLabel = new JLabel("     ");
                blankLabel.setBackground(panelbg);
                blankLabel.setForeground(panelbg);
                tempCheck.setBackground(panelbg);
                tempCheck.setForeground(yellowColor);
                tempPanel.add(tempCheck);
                tempPanel.add(startTimeL);
                tempPanel.add(detBeginsT);
                tempPanel.add(endTimeL);
                tempPanel.add(detEndsT);
                if (detBeginsT.currentTextField.getText().length() < 1) {
                        detBeginsT.currentTextField.setText("  3:00");
                        // HourCount and MinuteCount are static on TimeCounter and shared by every
                        // counter, so after both defaults are applied they hold 4:00, the end
                        // time, not the start time.
                        TimeCounter.HourCount = 3;
                        TimeCounter.MinuteCount = 0;
                }
                if (detEndsT.currentTextField.getText().length() < 1) {
                        detEndsT.currentTextField.setText("  4:00");
                        TimeCounter.HourCount = 4;
                        TimeCounter.MinuteCount = 0;
                }
                detEndsT.setPreferredSize(new Dimension(90, 24));
                detBeginsT.setPreferredSize(new Dimension(90, 24));
        }

        /**
         * Resets both counters to the 3:00 to 4:00 default; the static counts end at 4 and 0
         * because the end time is written last.
         */
        private void clearTimeFields(TimeCounter detBeginsT, TimeCounter detEndsT) {
                detBeginsT.currentTextField.setText("  3:00");
                TimeCounter.HourCount = 3;
                TimeCounter.MinuteCount = 0;
                detEndsT.currentTextField.setText("  4:00");
                TimeCounter.HourCount = 4;
                TimeCounter.MinuteCount = 0;
        }

        /**
         * Walks back a day at a time from today to the most recent Monday; if today is Monday it
         * is returned unchanged, so the loop runs at most six times.
         */
        private Calendar getLastMonday() {
                Calendar today = new GregorianCalendar();
                int day = today.get(Calendar.DAY_OF_WEEK);
                while (day != Calendar.MONDAY) {
                        today.add(Calendar.DATE, -1);
                        day = today.get(Calendar.DAY_OF_WEEK);
                }
                return today;
        }

        /**
         * Fills southPanel with the main command buttons and wires their handlers. It must run
         * before createScreen adds southPanel to the frame.
         */
        public void setButtonPanel() {
                int mark = 0;
                Color popupColor = yellowColor;
                JPanel space1Panel = new JPanel();
                JPanel space2Panel = new JPanel();
                // One row with seven columns and 10-pixel gaps, for the seven buttons added at the
                // end.
                JPanel buttonPanel = new JPanel(new GridLayout(1, 7, 10, 10));
                space1Panel.setBackground(popupColor);
                buttonPanel.setBackground(popupColor);
                space2Panel.setBackground(popupColor);
                // Coloured spacer panels above and below pad the button row.
                southPanel.add(space1Panel, BorderLayout.NORTH);
                southPanel.add(space2Panel, BorderLayout.SOUTH);
                southPanel.add(buttonPanel, BorderLayout.CENTER);
                JLabel space = new JLabel();
                JLabel space2A = new JLabel();
                PAMSButton SetupB = new PAMSButton("SETUP", "Setup the Constraints");
                PAMSButton MassChgB = new PAMSButton("MASS CHANGE",
                                "Change all bus entries from one value to another");
                PAMSButton DeleteB = new PAMSButton("DELETE", "Delete Current Bus Log");
                PAMSButton helpB = new PAMSButton("HELP", "Review Help From Online Manual");
                PAMSButton termsB = new PAMSButton("TERMS", "Display JCAMPUS Terms of Use");
                PAMSButton PrintB = new PAMSButton("PRINT", "Print Report");
                PAMSButton loadAlphaB = new PAMSButton("LOAD ALPHA", "Load Alpha List");
                PAMSButton QuitB = new PAMSButton("QUIT", "Quit this program  Ctrl-Q");
                PrintB.addActionListener(new ActionListener() {

                        @Override
                        public void actionPerformed(ActionEvent ae) {
                                // The print object is rebuilt on each click so it picks up the
                                // current totals, the trimmed as-of date and the current table
                                // contents.
                                printBus = new stuPrintBusLogs(master, schoolNameS, MorningTotal,
                                                EveningTotal, TotalStudents, asofT.getText().trim(),
                                                schoolYearS, printTab, busVector);
                        }
                });
                SetupB.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent ae) {
                                // The total fields are blanked before the setup dialog opens, so
                                // the dialog never shows totals left over from an earlier run.
                                MorningTotalT.setText("");
                                EveningTotalT.setText("");
                                setupDial.show();
                        }
                });
                // A new dialog is built on every click, so each mass change starts with freshly
                // loaded lists and default selections.
                MassChgB.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent ae) {
                                massChgDlg = new MassChangeDialog();
                                massChgDlg.massChangeBusEntries();
                        }
                });
                termsB.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent ae) {
                                try {
                                        // The wait cursor is reset in both the normal and the
                                        // error path so a failing terms dialog does not leave the
                                        // frame busy.
                                        setCursor(new Cursor(Cursor.WAIT_CURSOR));
                                        miscDoTerms termsDialog = new miscDoTerms();
                                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                                } catch (Exception termsEx) {
                                        System.out
                                                        .println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  "
                                                                        + termsEx);
                                        System.out.println("Unable to run program 'miscDoTerms'");
                                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                                }
                        }
                });
                // QuitB is added here and again below; a Swing component has only one parent, so
                // the second add moves it to the end of the setup order and it appears once.
                buttonPanel.add(QuitB);
                // Quit clears the frame's components and disposes it. dispose does not fire
                // windowClosing.
                QuitB.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent ae) {
                                removeAll();
                                dispose();
                        }
                });
                DeleteB.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                                // The bus id is read from column 15 of the selected row, but the
                                // cleared cells use mornRow, so the row deleted and the row
                                // blanked can differ; getSelectedRow returns -1 when no row is
                                // selected.
                                int row = sorter.modelIndex(busTable.getSelectedRow());
                                String blank = " ";
                                BusLogic.DeleteBus(getSlotValue(model, row, 15));
                                // Columns 10 through 13 are overwritten with two spaces;
                                // getSlotValue treats any value of length one or less as empty but
                                // keeps this two-space value and trims it to "".
                                model.setValueAt("  ", mornRow, 10);
                                model.setValueAt("  ", mornRow, 11);
                                model.setValueAt("  ", mornRow, 12);
                                model.setValueAt("  ", mornRow, 13);
                        }
                });
                helpB.addActionListener(new java.awt.event.ActionListener() {
                        @Override
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                                doHelpDialog();
                        }
                });
                // The order of these adds sets the left-to-right order, so QuitB, added once
                // before, ends up in fourth place.
                buttonPanel.add(SetupB);
                buttonPanel.add(MassChgB);
                buttonPanel.add(PrintB);
                buttonPanel.add(QuitB);
                buttonPanel.add(helpB);
                buttonPanel.add(termsB);
                buttonPanel.add(DeleteB);
        }

        /**
         * Opens the help screen keyed "helpstBusLog", with a wait cursor shown while it is built.
         */
        private void doHelpDialog() {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                ApplicationHelpScreen helpDialog = new ApplicationHelpScreen("helpstBusLog");
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }

        /**
         * Builds a non-modal Terms of Use dialog from the file "terms" in the working directory;
         * it returns null when the file is missing or cannot be read, so callers must check before
         * showing it.
         */
        public JDialog doTerms() {
                FileReader fr = null;
                BufferedReader br = null;
                SimpleAttributeSet style = new SimpleAttributeSet();
                // fm is null, so the dialog has no owner frame.
                JDialog jd = new JDialog(fm, "Terms of Use", false);
                Container jp = jd.getContentPane();
                jp.setLayout(new BorderLayout(5, 5));
                JTextPane jtp = new JTextPane();
                Document doc = jtp.getDocument();
                jp.add(jtp);
                jtp.setEditable(false);
                jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));
                try {
                        // The file is opened by a relative name, so the lookup depends on the
                        // directory the program was started from.
                        fr = new FileReader("terms");
                } catch (FileNotFoundException e) {
                        JOptionPane opt = new JOptionPane("Terms of Use File NOT Found!",
                                        JOptionPane.ERROR_MESSAGE);
                        JDialog msg = opt.createDialog(pane, "Error");
                        msg.show();
                        return null;
                }
                br = new BufferedReader(fr);
                StyleConstants.setFontSize(style, 12);
                StyleConstants.setForeground(style, Color.black);
                String line;
                try {
                        // Each line is appended at the current document end with its newline
                        // restored, because readLine strips the line terminator.
                        while ((line = br.readLine()) != null)
                                doc.insertString(doc.getLength(), line + "\n", style);
                } catch (BadLocationException be) {
                } catch (IOException e) {
                        JOptionPane opt = new JOptionPane("Error reading Terms of Use File!",
                                        JOptionPane.ERROR_MESSAGE);
                        JDialog msg = opt.createDialog(pane, "Error");
                        msg.show();
                        return null;
                }
                // The text pane was already added to the content pane; adding the scroll pane that
                // wraps it moves the pane into the scroll view in the center.
                JScrollPane jsp = new JScrollPane(jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                jp.add(jsp, BorderLayout.CENTER);
                JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
                PAMSButton butt1 = new PAMSButton("    CLOSE    ", "Close Terms Window");
                bp.add(butt1);
                butt1.addActionListener(new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent e) {
                                butt1_actionPerformed(e);
                        }
                });
                jp.add(bp, BorderLayout.SOUTH);
                jd.setLocation(70, 70);
                jd.setSize(640, 480);
                // The dialog is returned without being shown, and the caller decides when to
                // display it.
                return jd;
        }

        /**
         * Closes the dialog held in TermDialog and returns focus to this frame; TermDialog must
         * already be set or dispose throws.
         */
        void butt1_actionPerformed(ActionEvent e) {
                TermDialog.dispose();
                requestFocus();
        }

        /**
         * Returns the trimmed cell text, or "" for a null cell or any value of one character or
         * less, so a lone code letter in a cell also reads as empty.
         */
        private String getSlotValue(defTableModel model, int row, int col) {
                String slotValue = new String("");
                try {
                        // Only a NullPointerException is caught. A row or column out of range
                        // propagates to the caller.
                        slotValue = model.getValueAt(row, col).toString();
                        if (slotValue.length() > 1) {
                                slotValue = slotValue.trim();
                        } else {
                                slotValue = new String("");
                        }
                } catch (NullPointerException npe) {
                        slotValue = new String("");
                }
                return slotValue;
        }

        /**
         * Doubles the string on each pass, so the length grows as 2 to the power countCopies; "-"
         * with 3 gives eight dashes, not three or four.
         */
        private String CopyChar(String valueS, int countCopies) {
                for (int i = 0; i < countCopies; i++) {
                        valueS = valueS + valueS;
                }
                return valueS;
        }

        /**
         * Pads on the right or truncates to exactly cut characters after trimming; "ab" with cut 4
         * gives "ab  ", and "abcdef" with cut 4 gives "abcd".
         */
        private String CutLineR(String valueS, int cut) {
                valueS = valueS.trim();
                int length = valueS.length();
                for (int i = 0; i < (cut - length); i++) {
                        valueS = valueS + " ";
                }
                if (valueS.length() > cut) {
                        valueS = valueS.substring(0, cut);
                }
                return valueS;
        }

        /**
         * Right-aligns the text: it pads on the left to cut characters, and when the text is
         * longer it keeps the leftmost cut characters.
         */
        private String CutLineL(String valueS, int cut) {
                valueS = valueS.trim();
                int length = valueS.length();
                for (int i = 0; i < (cut - length); i++) {
                        valueS = " " + valueS;
                }
                if (valueS.length() > cut) {
                        valueS = valueS.substring(0, cut);
                }
                return valueS;
        }

        /**
         * Left-pads with zeros to count digits, so "42" with 4 gives "0042"; a null input returns
         * a single space rather than zeros, and a longer value is cut on the right.
         */
        final String addZeros(String valueS, int count) {
                if (valueS == null) {
                        return " ";
                }
                valueS = valueS.trim();
                int length = valueS.length();
                for (int i = 0; i < (count - length); i++) {
                        valueS = "0" + valueS;
                }
                if (valueS.length() > count) {
                        valueS = valueS.substring(0, count);
                }
                return valueS;
        }

        /**
         * Centers by adding a space on each side per step, and i moves by two each pass; "ab" with
         * cut 5 runs for i = 0 and 2, gives "  ab  " and is cut to "  ab ".
         */
        private String CutLineC(String valueS, int cut) {
                valueS = valueS.trim();
                int length = valueS.length();
                for (int i = 0; i < (cut - length); i++, i++) {
                        valueS = " " + valueS + " ";
                }
                if (valueS.length() > cut) {
                        valueS = valueS.substring(0, cut);
                }
                return valueS;
        }

        /**
         * Writes run only when Permit is exactly "RW"; any other permission skips the statement
         * silently, and a null Permit throws a NullPointerException.
         */
        private void Execute(String Exe) {
                try {
                        if (Permit.equals("RW")) {
                                dlink.execute(Exe, false);
                        }
                } catch (SQLException e) {
                        SQLException ex = e;
                        // JDBC can chain several exceptions for one statement, so the whole chain
                        // is walked and each message is printed.
                        while (ex != null) {
                                String message3 = "SQL Exception: " + ex.getMessage();
                                ex = ex.getNextException();
                                System.out.println(message3);
                        }
                }
        }

        /**
         * Builds the north panel: a red "Bus List" title, an empty title label, and a
         * date-and-time block kept current by the DavTimer.
         */
        public void setTitlePanel() {
                titlePanel = new JPanel(new BorderLayout());
                PAMSLabel titleLabelL1 = new PAMSLabel("    Bus List", 20, "", false, false,
                                Color.red, panelbg);
                titleLabelL = new PAMSLabel("", 12, "", false, false, yellowColor, panelbg);
                JPanel dateTimePanel = new JPanel(new GridLayout(2, 1));
                JPanel TitlePanel = new JPanel(new GridLayout(1, 2));
                TitlePanel.setBackground(panelbg);
                TitlePanel.add(titleLabelL1);
                TitlePanel.add(titleLabelL);
                DateLabelL = new PAMSLabel("", "", false, false);
                TimeLabelL = new PAMSLabel("", "", false, false);
                // The timer writes into the date and time labels, so both labels must exist before
                // it is built and started.
                Timer = new DavTimer(DateLabelL, TimeLabelL);
                dateTimePanel.add(DateLabelL);
                JPanel doublePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                doublePanel.setBackground(panelbg);
                doublePanel.add(TimeLabelL);
                dateTimePanel.add(doublePanel);
                titlePanel.setBackground(panelbg);
                dateTimePanel.setBackground(panelbg);
                titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
                titlePanel.add(TitlePanel, BorderLayout.CENTER);
                titlePanel.add(dateTimePanel, BorderLayout.EAST);
                Timer.start();
        }

        /**
         * Leaves CentralQuery unchanged when the query fails, so callers may read a result set
         * from an earlier query.
         */
        void Query(String Query) {
                try {
                        CentralQuery = dlink.executeQuery(Query, false);
                } catch (SQLException e) {
                        SQLException ex = e;
                        while (ex != null) {
                                String message3 = "SQL Exception Actual Query Time(line 2277): "
                                                + ex.getMessage();
                                ex = ex.getNextException();
                                System.out.println(message3);
                        }
                        return;
                }
        }

        /**
         * Same as Query but fills CentralQuery2, so two result sets can stay open at once.
         */
        void CQuery(String Query) {
                try {
                        CentralQuery2 = dlink.executeQuery(Query, false);
                } catch (SQLException e) {
                        SQLException ex = e;
                        while (ex != null) {
                                String message3 = "SQL Exception Actual Query Time(line 2277): "
                                                + ex.getMessage();
                                ex = ex.getNextException();
                                System.out.println(message3);
                        }
                        return;
                }
        }

        /**
         * Builds a tooltip of the form "desc1 desc2 - element" from the datatab row for the given
         * name, and returns "" when no row matches.
         */
        public String assignToolTip(String dtVarName) {
                String tt = "";
                String dtQuery = new String();
                // escape the name before it goes into the string literal
                String safeName = dtVarName == null ? null
                                : dtVarName.replace("\\", "\\\\").replace("'", "''");
                dtQuery = "select element,desc1,desc2 from datatab where element = '"
                                + safeName + "' limit 1";
                ResultSet dtrs;
                int rows;
                try {
                        dtrs = dlink.executeQuery(dtQuery, false);
                        // first() needs a scrollable result set; on an empty set it returns false
                        // and getRow() gives 0, which is the no-match check below.
                        dtrs.first();
                        rows = dtrs.getRow();
                        if (rows == 0) {
                                return tt;
                        }
                        if (dtrs.getString("desc1") != null) {
                                tt = dtrs.getString("desc1").trim();
                        }
                        if (dtrs.getString("desc2") != null) {
                                tt = tt + " " + dtrs.getString("desc2").trim();
                        }
                        if (dtrs.getString("element") != null) {
                                tt = tt + " - " + dtrs.getString("element").trim();
                        }
                } catch (SQLException e) {
                        String message = "SQL Error: " + e;
                        // The error box has no owner component, so it centers on the screen rather
                        // than on this frame.
                        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                }
                return tt;
        }

        /**
         * Parses the counter text into the static hour and minute counts; "3:15" gives 3 and 15,
         * ":30" gives 0 and 30, "315" gives 3 and 15, and "45" gives minutes only with the hour
         * left at 0.
         */
        private void getTimeInts(TimeCounter tempCount) {
                String hourS = "";
                String minuteS = "";
                String tempS = tempCount.currentTextField.getText().trim();
                // Empty text leaves the static counts untouched rather than zeroing them.
                if (tempS.length() < 1) {
                        return;
                }
                int indexColon = tempS.indexOf(':', 0);
                try {
                        if (indexColon > -1) {
                                if (indexColon > 0) {
                                        hourS = tempS.substring(0, indexColon);
                                        minuteS = tempS.substring(indexColon + 1, tempS.length());
                                } else {
                                        hourS = "0";
                                        minuteS = tempS.substring(indexColon + 1, tempS.length());
                                }
                        } else {
                                if (tempS.length() > 2) {
                                        hourS = tempS.substring(0, tempS.length() - 2);
                                        minuteS = tempS.substring(tempS.length() - 2, tempS.length());
                                } else {
                                        minuteS = tempS;
                                }
                        }
                } catch (NullPointerException npe) {
                        return;
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                        return;
                }
                // TurnInt turns unreadable text into 0, so "x:15" gives an hour of 0 and 15
                // minutes.
                TimeCounter.HourCount = TurnInt(hourS);
                TimeCounter.MinuteCount = TurnInt(minuteS);
        }

        /**
         * Returns 0 for null, empty or non-numeric text; leading zeros and signs are stripped, so
         * "-5" gives 5 and a negative value is never returned.
         */
        private int TurnInt(String tempS) {
                int retInt = 0;
                try {
                        try {
                                tempS = tempS.trim();
                                if (tempS.length() < 1) {
                                        return 0;
                                }
                                while (tempS.length() > 1
                                                && (tempS.startsWith("0") || tempS.startsWith("-") || tempS
                                                                .startsWith("+"))) {
                                        tempS = tempS.substring(1, tempS.length()).trim();
                                }
                                retInt = Integer.parseInt(tempS);
                        } catch (NumberFormatException nfe) {
                        }
                } catch (NullPointerException npe) {
                }
                return retInt;
        }

        private void LoadStudSet() {
        }

        /**
         * The code is one-based while combo indexes are zero-based, so code 1 reads item 0; the
         * text after the first space from position 1 on is returned, so "1 Bus" gives "Bus".
         */
        private String translateCode(int code, String key) {
                String codeDesc = "";
                code = code - 1;
                PAMSComboBox matchCombo = createCombo.getBox(key);
                codeDesc = matchCombo.getItemAt(code).toString();
                int spaceSpot = codeDesc.indexOf(' ', 1);
                if ((spaceSpot > 0) && (codeDesc.length() > spaceSpot)) {
                        codeDesc = codeDesc.substring(spaceSpot + 1, codeDesc.length());
                }
                return codeDesc;
        }

        /**
         * Finds the first item that starts with the code; when none matches, the last item is
         * used, so an unknown code returns the description of the last entry.
         */
        private String translateCode(String code, String key) {
                String codeDesc = "";
                PAMSComboBox matchCombo = createCombo.getBox(key);
                int size = matchCombo.getItemCount();
                for (int l = 0; l < size; l++) {
                        codeDesc = matchCombo.getItemAt(l).toString();
                        // Setting l to size ends the loop while keeping the matching item in
                        // codeDesc.
                        if (codeDesc.startsWith(code)) {
                                l = size;
                        }
                }
                int spaceSpot = codeDesc.indexOf(' ', 1);
                if ((spaceSpot > 0) && (codeDesc.length() > spaceSpot)) {
                        codeDesc = codeDesc.substring(spaceSpot + 1, codeDesc.length());
                }
                return codeDesc;
        }

        /**
         * One leading zero is dropped before parsing, and the number is used directly as the combo
         * index; when the item has no text after the first space, "D" plus the number is returned
         * instead.
         */
        private String getDistrictInitials(String districtNumber) {
                PAMSComboBox matchCombo = createCombo.getBox("districts_init");
                String districtName = "";
                if (districtNumber.startsWith("0")) {
                        districtNumber = districtNumber.substring(1, districtNumber.length());
                }
                districtNumber = districtNumber.trim();
                try {
                        int spot = Integer.parseInt(districtNumber);
                        districtName = matchCombo.getItemAt(spot).toString().trim();
                        int indexSpace = districtName.indexOf(' ', 1);
                        if (indexSpace > 0) {
                                districtName = districtName.substring(indexSpace, districtName
                                                .length());
                        }
                        districtName = districtName.trim();
                        if (districtName.length() < 1) {
                                // Any parse or index failure is swallowed and leaves districtName
                                // as "", so callers get an empty string for a bad number.
                                districtName = "D" + districtNumber;
                        }
                } catch (Exception exc) {
                }
                return districtName;
        }

        /**
         * Only the last combo item is compared, because the loop leaves that item selected; a
         * match returns text cut from the number part, which is empty or throws.
         */
        private String getDistrict(String districtNumber) {
                String codeDesc = "";
                PAMSComboBox matchCombo = createCombo.getBox("districts");
                // A non-numeric district number throws NumberFormatException to the caller here;
                // it is not caught.
                int originalDistrict = Integer.parseInt(districtNumber);
                int max = matchCombo.getItemCount();
                for (int spot = 0; spot < max; spot++) {
                        matchCombo.setSelectedIndex(spot);
                }
                Object compare = matchCombo.getSelectedItem();
                if (compare != null) {
                        String compS = compare.toString().trim();
                        if (compS.length() > 1) {
                                int indexSpace = compS.indexOf(' ', 1);
                                // An item with no space after position 1 makes indexSpace -1 and
                                // this substring throws.
                                compS = compS.substring(0, indexSpace);
                                if (Integer.parseInt(compS) == originalDistrict) {
                                        return (compS.substring(indexSpace + 1, compS.length()));
                                }
                        }
                }
                return "";
        }

        private void clearScreens() {
        }

  /**
   * The setup file is one string of "*"-separated records, each "key,value,...", matching what
   * saveSetupInfo writes. Only the first value of each key is used.
   */
  final void setDefaults() {
        // getSetUpData returns the saved text. With nothing saved, the loop below adds no keys and
        // every control takes its fallback.
        String setUp_string= setup_obj.getSetUpData("jpams/stBusLogSetup.txt");
        java.util.HashMap setUp_hmp= new java.util.HashMap();
        //break down the text in the string by using the "*" as the delimiter.
        java.util.StringTokenizer tk1= new java.util.StringTokenizer(setUp_string, "*");
        while (tk1.hasMoreTokens()){
            String values=tk1.nextToken().toString();//tokens with values
            //break down values using "," as the delimiter, e.g. "years,2009,2010,2011"
            java.util.StringTokenizer tk2= new java.util.StringTokenizer(values, ",");
            if (tk2.hasMoreTokens()){
                String key=tk2.nextToken().toString().trim();//first token is the key
                java.util.Vector data= new java.util.Vector();//create empty vector
                // A value containing a comma is split, so only its part before the comma is
                // restored.
                while(tk2.hasMoreTokens()){
                    data.add(tk2.nextToken().toString().trim());//add rest of tokens
                }
                // A key that appears twice keeps the later record, since put replaces the earlier
                // entry.
                setUp_hmp.put(key, data);//add data to hashmap
            }
        }//end of break down the text in the string.
        java.util.Vector tmp= new java.util.Vector();//generic vector for use
        // get the values of combo boxes save from last session
        tmp= (java.util.Vector)setUp_hmp.get("year");
        if(tmp!=null && tmp.size()>0){
            // yearComboBox is not editable, so a saved year missing from the list leaves the
            // selection unchanged.
            yearComboBox.setSelectedItem(tmp.get(0));//remember which was last used
        }else{
            yearComboBox.setSelectedItem(schoolYearS);
        }
        tmp= (java.util.Vector)setUp_hmp.get("fromBus");
        if(tmp!=null && tmp.size()>0){
            // The bus combos are not editable either, so a saved bus sticks only if it is already
            // in the list.
            fromBusC.setSelectedItem(tmp.get(0));//remember which was last used
        }
        tmp= (java.util.Vector)setUp_hmp.get("toBus");
        if(tmp!=null && tmp.size()>0){
            toBusC.setSelectedItem(tmp.get(0));//remember which was last used
        }
        tmp= (java.util.Vector)setUp_hmp.get("fromGrade");
        if(tmp!=null && tmp.size()>0){
            // gradefromC is editable, so setSelectedItem accepts the saved grade even when the
            // list lacks it.
            gradefromC.setSelectedItem(tmp.get(0));//remember which was last used
        }else{
            // With no saved grade, index 1 and index 14 are the default range, so both grade
            // combos must hold at least 15 items.
            gradefromC.setSelectedIndex(1);
        }
        tmp= (java.util.Vector)setUp_hmp.get("toGrade");
        if(tmp!=null && tmp.size()>0){
            gradetoC.setSelectedItem(tmp.get(0));//remember which was last used
        }else{
            gradetoC.setSelectedIndex(14);
        }

        tmp= (java.util.Vector)setUp_hmp.get("fromSchool");
        // Saved schools are added as new items rather than selected, and only when the school
        // number is "700".
        if(tmp!=null && tmp.size()>0 && schoolNumberS.equals("700")){
            schoolFromC.addItem(tmp.get(0).toString());
        }
        tmp= (java.util.Vector)setUp_hmp.get("toSchool");
        if(tmp!=null && tmp.size()>0 && schoolNumberS.equals("700")){
            schoolToC.addItem(tmp.get(0).toString());
        }
        tmp= (java.util.Vector)setUp_hmp.get("SetupDistrict");
        if(tmp!=null && tmp.size()>0){
            // Setting districtC fires its action listener when the selection actually changes.
            districtC.setSelectedItem(tmp.get(0).toString());
        }
        tmp= (java.util.Vector)setUp_hmp.get("asOfDate");
        if(tmp!=null && tmp.size()>0){
            // The saved as-of date replaces the today's date that the constructor put in the
            // field.
            asofsetupT.setText(tmp.get(0).toString());
        }
        tmp= (java.util.Vector)setUp_hmp.get("loadbusCheck");
        if(tmp!=null && tmp.size()>0){
            if(tmp.get(0).toString().equals("Y")){
                loadbusCheck.setSelected(true);
            }else{
                loadbusCheck.setSelected(false);
            }
        }else{
            loadbusCheck.setSelected(false);
        }
        tmp= (java.util.Vector)setUp_hmp.get("loadBus");
        if(tmp!=null && tmp.size()>0){
            loadbusT.setText(tmp.get(0).toString());
        }
        tmp= (java.util.Vector)setUp_hmp.get("autoLoadCheck");
        if(tmp!=null && tmp.size()>0){
            if(tmp.get(0).toString().equals("Y")){
                autoLoadCheck.setSelected(true);
            }else{
                autoLoadCheck.setSelected(false);
            }
        }else{
            autoLoadCheck.setSelected(false);
        }
        tmp= (java.util.Vector)setUp_hmp.get("busStuCheckYes");
        if(tmp!=null && tmp.size()>0){
            if(tmp.get(0).toString().equals("Y")){
                busStuCheckYes.setSelected(true);
            }else{
                busStuCheckYes.setSelected(false);
            }
        }else{
            busStuCheckYes.setSelected(false);
        }
        tmp= (java.util.Vector)setUp_hmp.get("busStuCheckNo");
        if(tmp!=null && tmp.size()>0){
            if(tmp.get(0).toString().equals("Y")){
                busStuCheckNo.setSelected(true);
            }else{
                busStuCheckNo.setSelected(false);
            }
        }else{
            busStuCheckNo.setSelected(false);
        }
    }

   /**
    * Blanks every cell by writing "" through the table. The number of rows and columns stays the
    * same.
    */
   private void clearTable(javax.swing.JTable tempTable)
   {
      for (int i=0; i<tempTable.getRowCount();i++) 
      {
         for (int j=0;j<tempTable.getColumnCount();j++) 
         {
            // Cells are blanked in place; the row count stays the same.
            tempTable.setValueAt("", i, j);
         }
      }
   }

	public int GetLastDayOfMonth(int myMonth, int myYear2001) 
	{
		int myYear = myYear2001;
		int returnlastDay = 28;
		// Example: month 4 gives 30, month 2 of 2024 gives 29, and month 2 of 2023 gives 28.
		switch (myMonth) {
			case 1: returnlastDay=31; break;
			case 2: returnlastDay=28; break;
			case 3: returnlastDay=31; break;
			case 4: returnlastDay=30; break;
			case 5: returnlastDay=31; break;
			case 6: returnlastDay=30; break;
			case 7: returnlastDay=31; break;
			case 8: returnlastDay=31; break;
			case 9: returnlastDay=30; break;
			case 10: returnlastDay=31; break;
			case 11: returnlastDay=30; break;
			case 12: returnlastDay=31; break;
		}
		// Any year divisible by 4 counts as leap, so 1900 and 2100 return 29 for February. Months
		// outside 1 to 12 return 28.
		if ((myYear % 4) == 0)
		{
			if (myMonth==2)
			{
				returnlastDay=29;
			}			
		}
	return returnlastDay;
	}

   private void setAllToolTips()
	{
	}

   /**
    * Writes the manual text for input only when its combo holds fewer than two items.
    */
   private void getManualEntry(String FileName, String input)
   {
	   	JComboBox newCombo = createCombo.getBox(input);
	   int max=newCombo.getItemCount();
	   	// Entries are appended only when the combo holds fewer than two items.
	   	if (max<2)
	   	{
	   		addFileText(FileName, input);
	   	}
   }

  private void addFileText(String FileName, String input)
   {
   	try
      {
      	// "Manual.txt" is rewritten to Manual.txt in the working directory with a section header
      	// around the input; any other name goes under txt\.
      	if (FileName.equals("Manual.txt"))
      	{
      		FileName="Manual";
      		Directory="";
			input="\n\n[" +input + "REFCODES]\nSTART EDITING FILE HERE.\n";
      	}
      	else
      	{
   			Directory="txt\\";
      	}
         // Opened in append mode; setFileText below truncates instead. Write errors are silently
         // ignored.
         PrintWriter printwrite = new PrintWriter(new FileWriter(Directory+FileName+".txt", true));
         printwrite.print(input);
         printwrite.close();
         // Directory is reset because getFileText and setFileText build their paths from this
         // shared field.
         Directory="txt\\";
      }
      catch(IOException ioe)
      {
      }
   }

   /**
    * Overwrites the file at Directory plus FileName plus ".txt". Directory is "" until addFileText
    * runs, so FillThread's "txt\\stbusset" becomes txt\stbusset.txt in the working directory.
    */
   private void setFileText(String FileName, String input)
   {
   	try
      {
         PrintWriter printwrite = new PrintWriter(new FileWriter(Directory + FileName + ".txt"));
         printwrite.print(input);
         printwrite.close();
      }
      catch(IOException ioe)
      {
      }
   }

   /**
    * Reads the whole file named by Directory plus FileName plus ".txt" into a String. It returns
    * "" when the file is missing or cannot be read.
    */
   public String getFileText(String FileName)
   {
   	FileName = Directory + FileName + ".txt";
      String formattedText = "";
      try
      {
         FileInputStream inFile = new FileInputStream(FileName);
      // read available bytes of char from file
         int inBytes = inFile.available();
         // For a local file, available gives the remaining length, so one read takes in the whole
         // file.
         byte[] inBuf = new byte[inBytes];
         inFile.read(inBuf, 0, inBytes);
        // Bytes are decoded with the platform default charset.
        formattedText = new String(inBuf);
      }
      catch(Exception ioe){}
      return formattedText;
   }

  private String getLastLDate()
  {
	 String repdate = null;
     String reptime = null;
     SimpleDateFormat dateform = new SimpleDateFormat();
     SimpleDateFormat timeform = new SimpleDateFormat();
     String dateformat = "MM/dd/yyyy";
     String timeformat = " hh:mm:ss ";
     String currtime = null;
     String currdate = null;
     GregorianCalendar realDate = new GregorianCalendar();
     realDate.add(Calendar.SECOND, 3);
     dateform.applyPattern(dateformat);
     currdate = dateform.format(realDate.getTime());
     // The year is the last four characters of MM/dd/yyyy; this returns today's month and day one
     // year back, e.g. 03/15/2024 gives 03/15/2023.
     String lastYear=currdate.substring(currdate.length()-4, currdate.length());
     // Feb 29 keeps its day-of-month, so the result is a date that does not exist in the shifted
     // year.
     int lastYearNum=Integer.parseInt(lastYear)-1;
     currdate=currdate.substring(0, currdate.length()-4)+new Integer(lastYearNum).toString();
     return currdate;
  }

  private String getNextLDate()
  {
	 String repdate = null;
     String reptime = null;
     SimpleDateFormat dateform = new SimpleDateFormat();
     SimpleDateFormat timeform = new SimpleDateFormat();
     String dateformat = "MM/dd/yyyy";
     String timeformat = " hh:mm:ss ";
     String currtime = null;
     String currdate = null;
     GregorianCalendar realDate = new GregorianCalendar();
     realDate.add(Calendar.SECOND, 3);
     dateform.applyPattern(dateformat);
     currdate = dateform.format(realDate.getTime());
     String lastYear=currdate.substring(currdate.length()-4, currdate.length());
     // Same as getLastLDate but one year ahead, e.g. 03/15/2024 gives 03/15/2025.
     int lastYearNum=Integer.parseInt(lastYear)+1;
     currdate=currdate.substring(0, currdate.length()-4)+new Integer(lastYearNum).toString();
     return currdate;
  }

  private void loadTime(String fieldName, TimeCounter thisCounter)
  {
	String incTime = "";
  try
	{
		try
		{
			// On SQLException incTime stays empty and falls through to 00:00; a null column makes
			// trim throw, which is handled the same way below.
			incTime = SRSet.getString(fieldName).trim();
		}
		catch(SQLException sqle)
		{
		}
	  // Times are stored as HHMM without a colon; the last two digits are minutes, e.g. "730"
	  // gives 7:30 and "1215" gives 12:15.
	  if (incTime.length()>2)
	  {
		  String HourTime=incTime.substring(0,incTime.length()-2);
		  String MinuteTime=incTime.substring(incTime.length()-2,incTime.length());
		  incTime=HourTime+":"+MinuteTime;
		  thisCounter.currentTextField.setText(incTime);
		  // HourCount and MinuteCount are static, so each load replaces the values shared by every
		  // TimeCounter.
		  TimeCounter.HourCount=Integer.parseInt(HourTime);
		  TimeCounter.MinuteCount=Integer.parseInt(MinuteTime);
	  }
	  else if (incTime.length()>1)
	  {
		  thisCounter.currentTextField.setText("00:"+incTime);
		  TimeCounter.HourCount=0;
		  TimeCounter.MinuteCount=Integer.parseInt(incTime);
	  }
	  else if (incTime.length()>0)
	  {
		  thisCounter.currentTextField.setText("00:"+incTime+"0");
		  String MinuteCount=incTime+"0";
		  TimeCounter.HourCount=0;
		  TimeCounter.MinuteCount=Integer.parseInt(MinuteCount);
	  }
	  else
	  {
		 thisCounter.currentTextField.setText("00:00");
		 TimeCounter.HourCount=0;
		 TimeCounter.MinuteCount=0;
	  }
	}
	catch(NullPointerException npe){
		thisCounter.currentTextField.setText("00:00");
	  TimeCounter.HourCount=0;
	  TimeCounter.MinuteCount=0;
	}
  }

  /**
   * Reloads and redraws the table. It shows a wait message, clears jPanel1, loads data unless this
   * is the first call, then rebuilds the table, the letter bar and the fields.
   */
  final void UpdateBusTable()
  {
  	DisplayMessage dm = null;
  	try
  	{
	dm = new DisplayMessage("Selecting the information, please wait...");
	// On the first call the old table is kept and no data is loaded; later calls rebuild from
	// loadData when busStuCheckNo is ticked, else from loadAll.
	if(!justStarted){
		// removeAll also removes the letter bar and the date and total fields, which is why they
		// are added again below.
		jPanel1.removeAll();TableScroll.removeAll();
		try{
			if(busStuCheckNo.isSelected()){
				loadData();
			}else loadAll();
		}catch(Exception npe){
			npe.printStackTrace();
		}
	}
		
		// The table sits below the letter bar: left 3, top 70, 790 wide and 330 high, ending just
		// above the totals at y 405.
		SetTable(3,70,790,330);
		// On the first call the bar is already in jPanel1. Adding a component to its own parent
		// again moves it rather than duplicating it.
		jPanel1.add(AlphaClick1);
		buildLayout();
		
		
  	}catch(Exception upbustblerr){
  		System.out.println("in stBusLog.java, method 'UpdateBusTable', exception 'upbustblerr' is:  "+
  		upbustblerr.toString());
  		upbustblerr.printStackTrace();
  	}//end of Update table.
  	try
  	{
	// If the DisplayMessage constructor threw, dm is null here and the catch swallows the failure
	// to hide it.
	dm.setVisible(false);
	dm=null;
	}
	catch(Exception closedm){}
  }

private void setAsDateField(JTextField tempsField)
  {
	// This reassigns only the local parameter, so the caller's field is never styled.
	tempsField = new JTextField();
	tempsField.setPreferredSize(new Dimension(70,19));
	tempsField.setBackground(yellowColor);
	tempsField.setEditable(false);
  }

/**
 * Keys written here must match those read in setDefaults. A "*" or "," inside a saved value
 * corrupts the record split on reload.
 */
final void saveSetupInfo()
    {
        StringBuffer setup_bfr= new StringBuffer();
        // year is written first and without a leading "*". FillThread reads only the first record,
        // so year must stay first.
        if(yearComboBox.getSelectedItem()!=null)
        {setup_bfr.append("year,"+yearComboBox.getSelectedItem().toString().trim());}
        if(fromBusC.getSelectedItem()!=null)
        {setup_bfr.append("*fromBus,"+fromBusC.getSelectedItem().toString().trim());}
        if(toBusC.getSelectedItem()!=null)
        {setup_bfr.append("*toBus,"+toBusC.getSelectedItem().toString().trim());}
        if(gradefromC.getSelectedItem()!=null)
        {setup_bfr.append("*fromGrade,"+gradefromC.getSelectedItem().toString().trim());}
        if(gradetoC.getSelectedItem()!=null)
        {setup_bfr.append("*toGrade,"+gradetoC.getSelectedItem().toString().trim());}
        // An empty school, district or date combo is written as the text "null", which setDefaults
        // then restores as a value.
        setup_bfr.append("*fromSchool,"+(String)schoolFromC.getSelectedItem());
        setup_bfr.append("*toSchool,"+(String)schoolToC.getSelectedItem());
        setup_bfr.append("*SetupDistrict,"+(String)districtC.getSelectedItem());
        setup_bfr.append("*asOfDate,"+asofsetupT.getText().trim());
        if(loadbusCheck.isSelected()){
            setup_bfr.append("*loadbusCheck,Y");
        }else {
            setup_bfr.append("*loadbusCheck,N");
        }
        setup_bfr.append("*loadBus,"+loadbusT.getText().trim());
        if(autoLoadCheck.isSelected()){
            setup_bfr.append("*autoLoadCheck,Y");
        }else {
            setup_bfr.append("*autoLoadCheck,N");
        }
        if(busStuCheckYes.isSelected()){
            setup_bfr.append("*busStuCheckYes,Y");
        }else {
            setup_bfr.append("*busStuCheckYes,N");
        }
        if(busStuCheckNo.isSelected()){
            setup_bfr.append("*busStuCheckNo,Y");
        }else {
            setup_bfr.append("*busStuCheckNo,N");
        }
        setup_obj.saveSetUpData("jpams/stBusLogSetup.txt", setup_bfr.toString().trim());
    }

    /**
     * Returns "S", "GT" or "" for a student and year; an SQL error is only printed and yields what
     * was gathered so far.
     */
    public String get_stuSped(String sidno, String year){
    	String value="";
    	String spec="";
    	
    // single quotes are doubled so the values stay inside the SQL literals
    String sql="select stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6,";
    sql +=" stspec7, stspec8, stspec9 from stu0001 where stsidno ='"+String.valueOf(sidno).replace("'", "''")+"'";
    sql +=" and styear ='"+String.valueOf(year).replace("'", "''")+"'";
    try{
    ResultSet rs2= dlink.executeQuery(sql, false);
    // Columns are checked stspec0 to stspec9 and rows in order, so the last matching code seen
    // wins.
    while(rs2.next()){
    	 
    	 // String.valueOf turns a SQL NULL into the text "null", which is swapped for a blank so
    	 // it never matches a code.
    	 value=String.valueOf(rs2.getString("stspec0")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec1")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec2")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec3")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec4")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))   	 
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec5")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec6")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))    	 
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec7")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))    	 
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec8")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))    	 
    		 spec=value;
    	 value=String.valueOf(rs2.getString("stspec9")).trim();
    	 if(value.equals("null"))value=" ";
    	 if(value.equals("SE") ||value.equals("GT") ||value.equals("HB") ||value.equals("RA")
    		 ||value.equals("RC") ||value.equals("RE") ||value.equals("RI") ||value.equals("RS"))    	 
    		 spec=value;
    }//end of while.
    rs2.close();	
   
    }catch(SQLException sqle){
    	System.out.println("get_stuSped "+sqle);    	
    }
    // Every matched code except GT collapses to "S"; GT is returned unchanged, and no match
    // returns an empty string.
    if(spec.equals("SE")||spec.equals("HB")||spec.equals("RA")||spec.equals("RC")||
    		spec.equals("RE")||spec.equals("RI")||spec.equals("RS"))
    	spec="S";	
    else spec+="";
   
    return spec;		
    }

    /**
     * Tells whether a service window covers the setup as-of date. The start must be on or before
     * that date, and the end must be null or after it. With an as-of date of 10/01/2023, a window
     * from 09/01/2023 to 06/01/2024 is current, and one ending on 10/01/2023 is not.
     */
    @SuppressWarnings("deprecation")
	private boolean isCurrentSped(java.util.Date start, java.util.Date term) {
    try{
        // The deprecated Date(String) parse of the as-of field throws on text it cannot read, and
        // the catch then reports the window as not current.
        Date asofdateD= new Date(asofsetupT.getText().trim());
        
        if(start==null)
        {
            return false;
        } else if (!(start.before(asofdateD)) && !(start.equals(asofdateD)))
        {
            return false;
        }
        else if (!(term==null) && !(term.after(asofdateD)))
        {
            return false;
        }
        return true;

    }catch(Exception e){ return false; }
     
}

    /**
     * Reports whether the student has a current special-education record as of the setup date.
     * Only the row marked CURRENT is read, and any error gives false.
     */
    @SuppressWarnings("deprecation")
	private boolean checkSPED(String StuSIDNO)
    {
        boolean mySped = false;

        // single quotes are doubled so the value stays inside the SQL literal
        String query = "Select * from specialed where sesidno = '"+String.valueOf(StuSIDNO).replace("'", "''")+"' AND sedatabase='CURRENT'";
        // The coConn connection is opened but the query runs on dlink, with readonly set to true.
        miscCoConnection coConn = new miscCoConnection("DRIVER.INFO");
		coConn.getConnection();
		ResultSet rs2 = null;
		try {
			rs2 = dlink.executeQuery(query , true);
		} catch (Exception e){System.out.println("Could not connect to Central Office!");}
      try
      {
        // If the query threw, rs2 is still null and this call throws; the catch below then leaves
        // mySped false. Only the first matching row is examined.
        if (rs2.first())
        {
          Date todayD=new Date(asofsetupT.getText().trim());
          Date exitD=rs2.getDate("seprogexitdate");
          // Excluded only when no service window is current and neither code check passes; the &&
          // terms bind tighter than ||, so primary exceptionality 24 or 99 excludes the student
          // outright.
          if (!isCurrentSped(rs2.getDate("seservstartdate"), rs2.getDate("seservtermdate"))
            && !isCurrentSped(rs2.getDate("sesupservstartdate1"), rs2.getDate("sesupservtermdate1"))
            && !isCurrentSped(rs2.getDate("sesupservstartdate2"), rs2.getDate("sesupservtermdate2"))
            && !isCurrentSped(rs2.getDate("sesupservstartdate3"), rs2.getDate("sesupservtermdate3"))
            && !isCurrentSped(rs2.getDate("sesupservstartdate4"), rs2.getDate("sesupservtermdate4"))
            && !isCurrentSped(rs2.getDate("sesupservstartdate5"), rs2.getDate("sesupservtermdate5"))
            && !isCurrentSped(rs2.getDate("sesupservstartdate6"), rs2.getDate("sesupservtermdate6"))
          && rs2.getInt("seevaltypecode") !=1
          && rs2.getInt("seieptypecode") !=2
          || rs2.getInt("seprimexceptcode")==24
          || rs2.getInt("seprimexceptcode")==99)
          {
            mySped = false;
          }
		else if(exitD==null || exitD.after(todayD)){
            // A student not excluded above counts while the program exit date is absent or still
            // in the future.
            mySped = true;
            }
		else{   mySped= false;  }     
      }
	  else{ mySped= false;  }
      }//end try
      catch (Exception uyt)
      { uyt.printStackTrace(); }//end catch
    return mySped;
  } //end checkSPED()

/** ********************************************************************** */
	private class MassChangeDialog extends JDialog {
		/**
		 * Dialog that moves every entry of one bus number to another, for a chosen year and shift.
		 * Its own radio buttons and button group hide the outer fields of the same names. This
		 * field holds the bus list from the dialog's latest LoadBus run.
		 */
		private Vector changebusVector = new Vector(1, 1);
		private JComboBox changeyearComboBox = new JComboBox();
		private JComboBox changetoBusC = new JComboBox();
		private JComboBox changefromBusC = new JComboBox();
		private ButtonGroup group = new ButtonGroup();
		private JRadioButton morningBtn = new JRadioButton("Morning Buses");
		private JRadioButton eveningBtn = new JRadioButton("Evening Buses");
		private JRadioButton allBusesBtn = new JRadioButton("All Buses");

		/**
		 * Builds and shows the mass-change dialog. The from and to lists are filled first from the
		 * main window's selected year, then refilled whenever the dialog's own year changes.
		 */
		private void massChangeBusEntries() {

			// reload the from & to bus comboBoxes for the selected year
			String selectedYear = yearComboBox.getSelectedItem().toString().trim();
			// LoadBus also prepares the from and to lists that are read right after it.
			changebusVector = BusLogic.LoadBus(selectedYear);
			Vector temp1 = BusLogic.GetFromCBX();
			Vector temp2 = BusLogic.GetToCBX();

			changefromBusC.removeAllItems();
			changetoBusC.removeAllItems();
			int size1 = temp1.size();
			int size2 = temp2.size();
			// temp1.remove(0) empties the vector as it goes; the size is captured beforehand
			// because size() shrinks on every pass.
			for (int i = 0; i < size1; i++) {
				changefromBusC.addItem(temp1.remove(0).toString().trim());
			}
			for (int i = 0; i < size2; i++) {
				changetoBusC.addItem(temp2.remove(0).toString().trim());
			}

			// A new combo box replaces the field each time this runs, so the listener and layout
			// below always attach to the fresh instance rather than any earlier one.
			changeyearComboBox = new JComboBox();
			Integer YearInt = new Integer(schoolYearS);
			// Takes everything after the first two characters of schoolYearS and prefixes "20", so
			// a four-character value like "2425" becomes 2025; a shorter string throws here and a
			// non-numeric one throws at the Integer constructor above.
			String initialYear = "20" + schoolYearS.substring(2, schoolYearS.length());
			int getRange = Integer.parseInt(initialYear);
			int earlyYear = getRange - 5;
			int lateYear = getRange + 2;
			int nextYear = getRange + 1;
			Integer nextInt = new Integer(nextYear);
			Integer len = new Integer(nextYear + 1);
			String Space = " ";
			changeyearComboBox.addItem(Space);
			Integer LastYearInt = new Integer(earlyYear - 1);
			// With schoolYearS "2425", getRange is 2025, and the labels run "1920", "2021" through
			// "2627", so "2425" is among them and gets selected.
			String firstYear = LastYearInt.toString();
			// fill the year list with pairs of two-digit years
			for (int i = earlyYear; i < lateYear + 1; i++) {
				YearInt = new Integer(i);
				String secondYear = YearInt.toString();
				changeyearComboBox.addItem(firstYear.substring(firstYear.length() - 2, firstYear.length())
						+ secondYear.substring(secondYear.length() - 2, secondYear.length()));
				firstYear = secondYear;
			}
			// Selection only succeeds if schoolYearS matches one of the generated labels;
			// otherwise the leading blank entry stays selected.
			changeyearComboBox.setSelectedItem(schoolYearS);

			changeyearComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Changing the dialog year also rewrites the outer schoolYearS, so the main
					// window's later loads see the year chosen here.
					schoolYearS = changeyearComboBox.getSelectedItem().toString().trim();
					changebusVector = BusLogic.LoadBus(schoolYearS);
					Vector temp1 = BusLogic.GetFromCBX();
					Vector temp2 = BusLogic.GetToCBX();
					changefromBusC.removeAllItems();
					changetoBusC.removeAllItems();
					int size1 = temp1.size();
					int size2 = temp2.size();
					for (int i = 0; i < size1; i++) {
						changefromBusC.addItem(temp1.remove(0).toString().trim());
					}
					for (int i = 0; i < size2; i++) {
						changetoBusC.addItem(temp2.remove(0).toString().trim());
					}

					MassChangeDialog.this.validate();
				}
			});
			changeyearComboBox.setPreferredSize(new Dimension(90, 19));
			changefromBusC.setPreferredSize(new Dimension(90, 19));
			changetoBusC.setPreferredSize(new Dimension(90, 19));

			changefromBusC.setEditable(false);
			// The target bus is editable so a bus number not yet in the list can be typed in; the
			// source must be picked from existing buses.
			changetoBusC.setEditable(true);

			// setting up the GUI with the labels, comboBoxes, radio buttons and buttons
			Container tempCon = new Container();
			tempCon = getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setBackground(panelbg);

			JPanel aPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel bPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel radioPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			aPanel.setBackground(panelbg);
			bPanel.setBackground(panelbg);
			radioPanel.setBackground(panelbg);
			changeyearComboBox.setBackground(yellowColor);
			changetoBusC.setBackground(yellowColor);
			changefromBusC.setBackground(yellowColor);
			morningBtn.setBackground(panelbg);
			eveningBtn.setBackground(panelbg);
			allBusesBtn.setBackground(panelbg);

			PAMSLabel frombusLabel = new PAMSLabel("FROM:", "From this Bus", true, false);
			PAMSLabel tobusLabel = new PAMSLabel("TO:", "To this Bus", true, false);
			PAMSLabel yearLabel = new PAMSLabel("YEAR:", "School Year", true, false);
			PAMSLabel busLabel = new PAMSLabel("Change bus: ", "Change all Bus entries", true, false);

			aPanel.add(yearLabel);
			aPanel.add(changeyearComboBox);
			bPanel.add(busLabel);
			bPanel.add(frombusLabel);
			bPanel.add(changefromBusC);
			bPanel.add(tobusLabel);
			bPanel.add(changetoBusC);
			JPanel midPanel = new JPanel(new GridLayout(3, 1));
			midPanel.add(aPanel);
			midPanel.add(bPanel);

			// set up a group of radio buttons
			group.add(morningBtn);
			group.add(eveningBtn);
			group.add(allBusesBtn);

			radioPanel.add(morningBtn);
			radioPanel.add(eveningBtn);
			radioPanel.add(allBusesBtn);
			morningBtn.setSelected(true);
			midPanel.add(radioPanel);
			tempCon.add(midPanel, BorderLayout.CENTER);

			JLabel blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);
			blankLabel.setForeground(panelbg);
			PAMSButton okButton = new PAMSButton("    OK    ", "Process the change");
			PAMSButton cancelButton = new PAMSButton("  CANCEL  ", " Close without changing");
			JPanel buttonPanel = new JPanel(new FlowLayout());
			buttonPanel.setBackground(panelbg);
			buttonPanel.add(okButton);
			buttonPanel.add(blankLabel);
			buttonPanel.add(cancelButton);
			tempCon.add(buttonPanel, BorderLayout.SOUTH);

			tempCon.setBackground(panelbg);
			setBounds(400, 190, 400, 250);
			// The dialog is shown before the OK and Cancel listeners are attached; both are added
			// right after, on the same call.
			show();

			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					String sql = "";
					// Only the source bus is checked for a selection; the target, year and shift
					// choices are passed through as they stand.
					if (changefromBusC.getSelectedIndex() == -1) {
						JOptionPane.showMessageDialog(stBusLog.this, "You must select a bus to be changed.",
								"No bus to be changed selected", JOptionPane.INFORMATION_MESSAGE);
						return;
					}

					// Argument order is target bus, source bus, year, then the three shift flags;
					// exactly one flag is true because the buttons share a ButtonGroup.
					BusLogic.MassUpdate(changetoBusC.getSelectedItem().toString().trim(), changefromBusC
							.getSelectedItem().toString().trim(), changeyearComboBox.getSelectedItem().toString()
							.trim(), morningBtn.isSelected(), eveningBtn.isSelected(), allBusesBtn.isSelected());
					// The dialog is disposed before the table is refreshed, so the refreshed table
					// is what remains on screen.
					MassChangeDialog.this.dispose();
					UpdateBusTable();
				}
			});
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					MassChangeDialog.this.dispose();
				}
			});
		}
	} // ends private class MassChangeDialog

	private DavTimer davTimer;

	private int evenRow;

	private int evenCol;

	private int schoolYearIndex;

	private int fromMBusIndex;

	private int toMBusIndex;

	private int fromEBusIndex;

	private int toEBusIndex;

	private int fromGradeIndex;

	private int toGradeIndex;

	miscIsJsped myJsped;

	/**
	 * Background loader: reads the school year, fills the year and bus lists, restores the stored
	 * year from the setup text, and runs BusLogic.ThreadUpdate at most once per marker file.
	 */
	public class FillThread extends Thread {
		/**
		 * Runs once from the constructor, which joins it, so the Swing calls here happen before
		 * the window is shown.
		 */
		public void run() {
			sysData = new SysFile(master);
			// The constructor reads myYearS again after this thread ends.
			myYearS = sysData.getSchoolYear();
			// schoolYearS starts as the system year and may be overridden below by the year saved
			// in the setup data.
			schoolYearS = myYearS;

			// A non-numeric year throws NumberFormatException here, which ends run before any list
			// is filled. The constructor's join still returns.
			Integer YearInt = new Integer(schoolYearS);
			String initialYear = "20" + schoolYearS.substring(2, schoolYearS.length());
			int getRange = Integer.parseInt(initialYear);
			int earlyYear = getRange - 5;
			int lateYear = getRange + 2;
			int nextYear = getRange + 1;
			Integer nextInt = new Integer(nextYear);
			Integer len = new Integer(nextYear + 1);
			String Space = " ";
			yearComboBox.addItem(Space);
			Integer LastYearInt = new Integer(earlyYear - 1);
			// Same list as in the mass-change dialog: after a blank entry, "2425" gives the labels
			// "1920" through "2627".
			String firstYear = LastYearInt.toString();
			// fill the year list with pairs of two-digit years
			for (int i = earlyYear; i < lateYear + 1; i++) {
				YearInt = new Integer(i);
				String secondYear = YearInt.toString();
				yearComboBox.addItem(firstYear.substring(firstYear.length() - 2, firstYear.length())
						+ secondYear.substring(secondYear.length() - 2, secondYear.length()));
				firstYear = secondYear;
			}

			yearComboBox.setSelectedItem(schoolYearS);

			// Check the setup for stored year (none before the first saved setup)
			String setUp_string = setup_obj.getSetUpData("jpams/stBusLogSetup.txt");
			HashMap setUp_hmp = new HashMap();
			StringTokenizer tk1 = new StringTokenizer(setUp_string, "*");
			String key;
			// Only the first "*" record is parsed, so the year is restored only when it is stored
			// first, which is how saveSetupInfo writes it.
			String values = tk1.hasMoreTokens() ? tk1.nextToken() : "";
			StringTokenizer tk2 = new StringTokenizer(values, ",");
			if (tk2.hasMoreTokens()) {
				key = tk2.nextToken().toString().trim();
				Vector data = new Vector();
				while (tk2.hasMoreTokens()) {
					data.add(tk2.nextToken().toString().trim());
				}
				setUp_hmp.put(key, data);
			}
			Vector tmp = new Vector();
			tmp = (Vector) setUp_hmp.get("year");
			// A stored "year" entry wins over the system year; with none, the system year is
			// reselected.
			if (!(tmp == null) && tmp.size() > 0)
				yearComboBox.setSelectedItem(tmp.get(0));
			else
				yearComboBox.setSelectedItem(schoolYearS);
			// A NullPointerException while loading leaves FilledThread false, which marks the bus
			// lists as not loaded.
			try {
				schoolYearS = yearComboBox.getSelectedItem().toString().trim();
				// The district is whatever schoolDistrictS holds at this point: the secadd value
				// for a pk user, otherwise the empty initial value.
				BusLogic.setDistrict(schoolDistrictS);
				// setDistrict is called before LoadBus, and GetFromCBX/GetToCBX are read after it,
				// since they return lists produced by that load.
				busVector = BusLogic.LoadBus(schoolYearS);
				Vector temp1 = BusLogic.GetFromCBX();
				Vector temp2 = BusLogic.GetToCBX();
				fromBusC.removeAllItems();
				toBusC.removeAllItems();
				int size1 = temp1.size();
				int size2 = temp2.size();
				for (int i = 0; i < size1; i++) {
					fromBusC.addItem(temp1.remove(0).toString().trim());
				}
				for (int i = 0; i < size2; i++) {
					toBusC.addItem(temp2.remove(0).toString().trim());
				}
				// Both stop lists are built here, before the user can open an alter dialog.
				loadMStops();
				loadEStops();
				FilledThread = true;
			} catch (NullPointerException npe) {
				System.out.println("NullPointerException while loading bus comboBoxes: " + npe);
			}

			// The marker file gates the one-time update: blank text becomes " " so startsWith has
			// something to test, and once "YES|" plus the date is written, later runs skip
			// ThreadUpdate. A failed update writes nothing, so it is tried again next time.
			String text = getFileText("txt\\stbusset");
			if (text.trim().equals(""))
				text = " ";
			try {
				if (!text.startsWith("Y")) {
					boolean success = BusLogic.ThreadUpdate();
					if (success)
						setFileText("txt\\stbusset", "YES|" + getLDate());
				} // ends if not the text has just started with letter Y

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Creates a fresh, unstarted thread object for FT, because a Thread cannot be started
			// twice.
			FT = new FillThread();
		} // ends run
	} // ends class FillThread

	// version string of this window
	public String getVersion() {
		return "v01.13.12";
	}

	private String getVersDate() {
		return getVersion();
	}
}
