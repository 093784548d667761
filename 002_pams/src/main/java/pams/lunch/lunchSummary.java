/*
 * Shows lunch counts from the lunch tracker in a full-screen Swing window, either per student
 * (detail) or per category (summary), and prints the same rows as a Jasper report. The constructor
 * checks the login's permission, then setup() builds the frame, a blank table, the bottom buttons
 * and a modal setup dialog. Pressing OK in that dialog copies the chosen year, district, school,
 * line, meal, grades and dates into the setup fields, asks lunchTrackerLogic for rows and rebuilds
 * the table through createEditableTable. The setupDetail flag is shared state read by getHeaders,
 * getPrintHeaders, getBackgroundColors, the tooltip arrays and the report choice, so all of them
 * must agree on 20 columns in detail mode and 16 in summary mode.
 */
package pams.lunch;

import PamsCoreLib.lunch.lunchTrackerLogic;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.manReader;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;

import pams.Master;
import pams.grades.grTableSorter;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscColumnGroup;
import pams.misc.miscDoTerms;
import pams.misc.miscGroupableTableHeader;
import pams.misc.secadd;
import pams.ui.UIButton;
import pams.ui.UIJasperViewer;

import resource.ResourceManager;

/**
 * Keeps the setup choices as string fields, so the OK handler, the print handler and getSchoolName
 * all read the last confirmed values.
 */
public class lunchSummary extends JFrame {

    /**
     * Table kind codes passed to createBlankTable during setup; createBlankTable does not read its
     * argument, so all three values give the same blank table.
     */
    private final static int STUDENT = 0;

    private final static int STAFF = 1;

    private final static int GUEST = 2;

    /**
     * Runs the SQL in getDistricts, getSchools and getSchoolName; the Master constructor creates
     * it before any of them runs.
     */
    public DataLink dlink = null;

    private Master master = null;

    private ResourceManager rm = new ResourceManager();

    private manReader manualReader = new manReader();

    /**
     * Supplies the lunch lines and the detail and summary row vectors, using the shared Master
     * connection.
     */
    private lunchTrackerLogic ltl = null;

    /**
     * Set only in the permitted branch of the constructor; setup() sizes the setup dialog from
     * these values and createEditableTable sizes the table viewport from them.
     */
    private int screenHeight = 0;

    private int screenWidth = 0;

    private Color panelbg = new Color(102, 153, 153); // dark green

    private Color mainGreenColor = new Color(200, 250, 200);

    private Color yellowColor = new Color(250, 251, 206);

    private Color blueColor = new Color(204, 255, 255);

    private Color greenColor = new Color(204, 255, 204);

    private Color redColor = new Color(255, 102, 102); // light red

    private Color white = new Color(255, 255, 255);

    private JDialog setupDial = null;

    /**
     * District and school of the logged-in user, taken from secadd; a non-blank district narrows
     * the district and school lists.
     */
    private String districtS = "";

    private String schoolS = "";

    private String yearS = "";

    /**
     * Permission code from secadd; "NA" together with master.pk "Y" leads to the denial dialog
     * instead of the program.
     */
    private String Permit = "";

    /**
     * Stores the last used date range under the lunchSummary key; it is read when the setup dialog
     * is built and written on OK.
     */
    private miscPreferences mp = null;

    private DefaultTableModel myTblModel = null;

    private TableSorter tableSorter = null;

    private JTable myTable = null;

    private JScrollPane myScrollPane = null;

    /**
     * One renderer per visible column, indexed by column position; the widest layout (detail mode)
     * has 20 columns, so the 24 slots hold it.
     */
    private DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[24];

    private JPanel mainPanel = null;

    private JPanel myTablePanel = null;

    private JPanel myButtonPanel = new JPanel();

    private JPanel northPanel = null;

    
    /**
     * Values confirmed by the last OK in the setup dialog; they feed the query parameters, the
     * frame title, getSchoolName and the printed header.
     */
    private String setupYear ="";

    private String setupDistrict = "";

    private String setupSchool = "";

    private String setupLine = "";

    private String setupMeal = "";

    private String setupSchoolName = "";

    private String setupGradeFrom = "";

    private String setupGradeTo = "";

    private String setupDateFrom = "";

    private String setupDateTo = "";

    /**
     * True when the Detail radio button was selected at the last OK. Detail mode has 5 leading
     * columns (CAT, LINE, GRD, ID, NAME) plus 15 count columns; summary mode has CAT plus the same
     * 15.
     */
    private boolean setupDetail = false;

    public String saveGuestType = "";
    
    private boolean setupMilk = false;

    /**
     * Column titles, rebuilt by getHeaders on every createEditableTable call; its size sets how
     * many renderers, colors and tooltips are used.
     */
    Vector headers = null;

    boolean doSave = true;

    /**
     * Operating-system account name, read from the user.name system property.
     */
    private String Machine = "";

    /**
     * Stays NOLOGIN unless secadd reports a login that is non-blank and not the text "null".
     */
    private String username = "NOLOGIN";

    /**
     * Today's date as MM/dd/yyyy, set at the start of setup().
     */
    private String currentDate = "";

    /**
     * Cleared, together with pressedEnter, each time setup() runs.
     */
    private String buffer = "";

    private boolean pressedEnter = false;
    
    private UIButton clearButton;

    /**
     * Creates the frame without a data link, lunch logic, preferences or any UI.
     */
    public lunchSummary() {
    }

    /**
     * Reads login and permission data, then either shows a denial message or opens the full-screen
     * frame and runs setup().
     */
    public lunchSummary(Master master) {
        dlink = new DataLink(master);
        ltl = new lunchTrackerLogic(Master.getConnection());
        this.setTitle("Lunch Summary");

        /* Get permission and other info from loggedIn */
        secadd thisAdd = new secadd(master, "Lunch", "Lunch Summary");
        Permit = thisAdd.passType;
        districtS = thisAdd.schoolDistrictS;
        schoolS = thisAdd.schoolNumberS;
        if (thisAdd.login != null && !thisAdd.login.equals("null") && !thisAdd.login.trim().equals("")) {
            username = thisAdd.login;
        }
        // Preferences are keyed by the district, school and user just read, so the remembered
        // dates belong to this login.
        mp = new miscPreferences(districtS, schoolS, username, Master.getConnection());
        Machine = System.getProperty("user.name");

        /* No permission causes a message to be displayed in dialog window. */
        if (Permit.equals("NA") && master.pk.equalsIgnoreCase("Y")) {
            // Reached only when the permission is NA and master.pk is Y; in every other case,
            // including NA with another pk value, the program opens normally.
            JDialog messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1, 1));
            tempCon.setBackground(panelbg);
            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
            tempCon.add(WarningMessage);
            // Closing the message window disposes this frame, which was never made visible.
            messWindow.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent we) {
                    dispose();
                }
            });
            messWindow.setBounds(150, 250, 500, 50);
            messWindow.show();
            // Returns before setup(), so no table, buttons or setup dialog are built.
            return;
        } /* Start application with permission. */
        else {
            screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            // Fills the screen except for 50 pixels at the bottom; for example, a 1920x1080 screen
            // gives a 1920x1030 frame.
            setBounds(0, 0, screenWidth, screenHeight - 50);
            setVisible(true);
            // setup() ends by showing a modal dialog, so this constructor does not return until OK
            // or CANCEL hides that dialog.
            setup();
        }
    }
    

    /**
     * Version text, shown in the title bar and in the printed report footer.
     */
    public String getVersion() {
        return "02.05.10 KPS";
    }

    /** Run setup functions and build jpams-lunch panels for display. */
    public void setup() {
        // get the current system date for programs that need a default date
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            currentDate = sdf.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // blank out values from scanner
        buffer = "";
        pressedEnter = false;

        // top panel
        northPanel = new JPanel();
        northPanel.setBackground(panelbg);
        northPanel.setLayout(new BorderLayout());
        getContentPane().add(northPanel, BorderLayout.NORTH);
        
        // this panel is for the set up
        setupDial = new JDialog(this, "Setup Box", true);
        // Modal and owned by this frame, so the frame waits while the dialog is open.
        setupDial.setBackground(panelbg);
        // Placed in the bottom-right corner at 400x250; on a 1920x1080 screen it sits at x=1520,
        // y=830.
        setupDial.setBounds((screenWidth - 400), (screenHeight - 250), 400, 250);
        setupDial.setTitle("Setup");

        // the table is the center
        myTablePanel = new JPanel();
        myTablePanel.setBackground(panelbg);
        // Placeholder only; createEditableTable replaces myTable with a new JTable on every call.
        myTable = new JTable();
        // Each call replaces the previous scroll pane, so one blank table remains. It uses the
        // summary layout, because setupDetail is still false here.
        createBlankTable(STUDENT);
        createBlankTable(STAFF);
        createBlankTable(GUEST);
        getContentPane().add(myTablePanel, BorderLayout.CENTER);
        getContentPane().setBackground(panelbg);

        /* This sets up the buttons panel at the bottom of the screen */
        setButtons();
        
        // The empty PamsData is replaced by ltl.getLunchLines below; years, districts and schools
        // are all read from the database before the dialog is built.
        PamsData lines = new PamsData();
        PamsData years = getYears();
        PamsData districts = getDistricts();
        PamsData schools = getSchools();
        
        lines = ltl.getLunchLines();
        // Meal names come from the manual reader list named lunch_meal.
        Vector meals = manualReader.getVector("lunch_meal");
        
        //do the setup window.
        JPanel mainPanel = new JPanel();
        mainPanel.setBackground(panelbg);
        mainPanel.setLayout(new BorderLayout());
        
        JPanel centerPanel = new JPanel();
        centerPanel.setBackground(panelbg);
        centerPanel.setLayout(new GridLayout(2, 1));
        
        JPanel setupPanel = new JPanel();
        setupPanel.setBackground(panelbg);
        // Six label and control rows: year, district, school, grades, line and meal, added below
        // in that order.
        setupPanel.setLayout(new GridLayout(6, 2));

        JPanel gradePanel = new JPanel();
        gradePanel.setBackground(panelbg);
        gradePanel.setLayout(new GridLayout(1, 2));
        
        JPanel detailPanel = new JPanel();
        detailPanel.setBackground(panelbg);
        detailPanel.setLayout(new GridLayout(1, 4));

        JPanel datePanel = new JPanel();
        datePanel.setBackground(panelbg);
        datePanel.setLayout(new GridLayout(1, 4));

        JPanel southPanel = new JPanel();
        southPanel.setBackground(panelbg);
        southPanel.setPreferredSize(new Dimension(setupDial.getWidth(), 25));
        southPanel.setLayout(new GridLayout(1, 2));
        
        JLabel  yearL = new JLabel("Year:");
        JComboBox yearCB = new JComboBox();
        for (int i=0; i < years.getRowCount(); i++){
            try {
                // A row whose first cell is not a String fails the cast and is skipped. The first
                // year added becomes the selection, because no index is set for this box.
                yearCB.addItem((String)years.getRow(i).elementAt(0));
            }catch (Exception e) {}
        }
        
        JLabel  districtL = new JLabel("District:");
        JComboBox districtCB = new JComboBox();
        for (int i=0; i < districts.getRowCount(); i++){
            try {
                // Index 0 is the blank row that getDistricts puts first, so the district starts
                // empty.
                districtCB.addItem((String)districts.getRow(i).elementAt(0));
            }catch (Exception e) {e.printStackTrace();}
        }districtCB.setSelectedIndex(0);
        
        JLabel  schoolL = new JLabel("School:");
        JComboBox schoolCB = new JComboBox();
        for (int i=0; i < schools.getRowCount(); i++){
            try {
                // As with districts, index 0 is the blank row from getSchools, so the school
                // starts empty.
                schoolCB.addItem((String)schools.getRow(i).elementAt(0));
            }catch (Exception e) {}
        }schoolCB.setSelectedIndex(0);

        JLabel grad = new JLabel("Include Grade:");
        grad.setPreferredSize(new Dimension(100,15));
        
        // A blank entry first, then -1 and 00 to 12. From defaults to -1 and To defaults to 12, so
        // the default range covers every listed grade.
        String [] trans = {"","-1","00","01","02","03","04","05","06","07","08","09","10","11","12"}; 
        
        JComboBox gradeFrom = new JComboBox();
        for(int s=0;s<trans.length;s++){
            gradeFrom.addItem(trans[s]);
        }gradeFrom.setSelectedItem("-1");
        
        JComboBox gradeTo = new JComboBox();
        for(int s=0;s<trans.length;s++){
            gradeTo.addItem(trans[s]);
        }gradeTo.setSelectedItem("12");
        
        
        // These bounds are overridden by the GridLayout of gradePanel, which sizes both boxes
        // itself.
        gradeFrom.setBounds(100, 10, 100, 15);
        gradeTo.setBounds(100, 10, 100, 15);
        gradePanel.add(gradeFrom);
        gradePanel.add(gradeTo);


        JLabel  lineL = new JLabel("Line:");
        JComboBox lineCB = new JComboBox();
        // ALL is always index 0 and the default; it is passed to the query as the line value.
        lineCB.addItem("ALL");
        for (int i=0; i < lines.getRowCount(); i++){
            try {
                lineCB.addItem((String)lines.getRow(i).elementAt(0));
            }catch (Exception e) {}
        }lineCB.setSelectedIndex(0);
        
        JLabel  mealL = new JLabel("Meal:");
        JComboBox mealCB = new JComboBox();
        // ALL is the default meal, and it stays ALL after the cut to three characters on OK.
        mealCB.addItem("ALL");
        for (int i=0; i < meals.size(); i++){
            try {
                mealCB.addItem((String)meals.elementAt(i));
            }catch (Exception e) {}
        }mealCB.setSelectedIndex(0);
        
        setupPanel.add(yearL);
        setupPanel.add(yearCB);
        setupPanel.add(districtL);
        setupPanel.add(districtCB);
        setupPanel.add(schoolL);
        setupPanel.add(schoolCB);
        setupPanel.add(grad);
        setupPanel.add(gradePanel);
        setupPanel.add(lineL);
        setupPanel.add(lineCB);
        setupPanel.add(mealL);
        setupPanel.add(mealCB);

        JLabel dateFromL = new JLabel("Date From:  ");
        JLabel dateToL = new JLabel("  To:  ");

        // Declared final so that the mouse listener can reach it; any mouse press runs showDate,
        // which rewrites the field's text.
        final JTextField dateFromTXT = new JTextField("", 7);
        dateFromTXT.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                // 1 is passed for the From field and 2 for the To field.
                showDate(dateFromTXT,1);
            }
        });

        final JTextField dateToTXT = new JTextField("", 7);
        dateToTXT.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                showDate(dateToTXT,2);
            }
        });

        datePanel.add(dateFromL);
        datePanel.add(dateFromTXT);
        datePanel.add(dateToL);
        datePanel.add(dateToTXT);
                
        JLabel detailL = new JLabel("List: ");
        JLabel detail2L = new JLabel("");
        
        // Detail starts selected, but setupDetail changes only when OK is pressed.
        JRadioButton detail = new JRadioButton("Detail", false);
        detail.setBackground(panelbg);
        JRadioButton summary = new JRadioButton("Summary", false);
        summary.setBackground(panelbg);
        ButtonGroup bg = new ButtonGroup();
        bg.add(detail);
        bg.add(summary);
        detail.setSelected(true);
        
        detailPanel.add(detailL);
        detailPanel.add(detail);
        detailPanel.add(detail2L);
        detailPanel.add(summary);

        UIButton okB = new UIButton("OK", mainGreenColor, "OK");
        UIButton cancelB = new UIButton("CANCEL", mainGreenColor, "CANCEL");
        southPanel.add(okB);
        southPanel.add(cancelB);
        
        cancelB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                // Hides the dialog without touching the setup fields or the table.
                setupDial.setVisible(false);
            }
        });
        
        okB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                try {
                    // The controls are read only here, so changing them has no effect until OK is
                    // pressed.
                    setupYear = StringUtil.scrub((String)yearCB.getSelectedItem());
                    setupDistrict = StringUtil.scrub((String)districtCB.getSelectedItem());
                    setupSchool = StringUtil.scrub((String)schoolCB.getSelectedItem());
                    setupLine = StringUtil.scrub((String)lineCB.getSelectedItem());
                    // The meal is not scrubbed; it is cut to three characters further below.
                    setupMeal = (String)mealCB.getSelectedItem();
                    // Must run after setupYear, setupDistrict and setupSchool are assigned,
                    // because getSchoolName builds its query from them.
                    setupSchoolName = getSchoolName();
                    setupGradeFrom = StringUtil.scrub((String)gradeFrom.getSelectedItem());
                    setupGradeTo = StringUtil.scrub((String)gradeTo.getSelectedItem());
                    setupDetail = detail.isSelected();
                    // Both text fields are read again here, so the query gets whatever the fields
                    // show, including text typed by hand.
                    setupDateFrom = StringUtil.scrub(dateFromTXT.getText());
                    setupDateTo = StringUtil.scrub(dateToTXT.getText());
                    try{
                        // Saved before the query, so the next session starts with this range; a
                        // failure to save is ignored.
                        mp.setPreference("lunchSummary","dateFrom",setupDateFrom);
                        mp.setPreference("lunchSummary","dateTo",setupDateTo);
                    }catch(Exception e) {}
                    
                    // keep the first three characters of the meal
                    try {
                        // A value shorter than three characters throws and is kept whole; for
                        // example, ALL stays ALL.
                        setupMeal = setupMeal.substring(0,3);
                    }catch (Exception e) {}

                    // The title shows the confirmed district, school number and name, line and
                    // meal, so the user can see which filter produced the rows.
                    setTitle("JPAMS Lunch Summary    lunchSummary v"+getVersion()+"   :    District: "+setupDistrict+"    School: "+setupSchool+" "+setupSchoolName+"    Line: "+setupLine+"    Meal: "+setupMeal);
                    
                    // create parameter list for the list query.
                    HashMap param = new HashMap();
                    // Keys read by lunchTrackerLogic; each value is the confirmed string taken
                    // from the setup controls.
                    param.put("district",setupDistrict);
                    param.put("school",setupSchool);
                    param.put("year",setupYear);
                    param.put("meal",setupMeal);
                    param.put("line",setupLine);
    
                    param.put("gradeFrom",setupGradeFrom);
                    param.put("gradeTo",setupGradeTo);
    
                    param.put("dateFrom",setupDateFrom);
                    param.put("dateTo",setupDateTo);
    
                    // setupDetail is already set, so when createEditableTable calls getHeaders it
                    // chooses 20 or 16 columns to match the rows the chosen query returns.
                    if (setupDetail) {
                        // create list-details list.
                        createEditableTable(ltl.getDetailList(param));
                    } else {
                        // create list-summary list.
                        createEditableTable(ltl.getSummaryList(param));
                    }
                }catch (Exception e) {
                    // Any failure is printed, and the dialog is still hidden afterwards.
                    e.printStackTrace();
                }
                setupDial.setVisible(false);
            }
        });
    
        
        try{
            // Restores the last saved date range into both the fields and the setup fields; an
            // exception stops the restore at that point.
            setupDateFrom = StringUtil.scrub(mp.getPreference("lunchSummary","dateFrom"));
            dateFromTXT.setText(setupDateFrom);
            setupDateTo = StringUtil.scrub(mp.getPreference("lunchSummary","dateTo"));
            dateToTXT.setText(setupDateTo);
        }catch (Exception e) {}
        
        centerPanel.add(datePanel);
        centerPanel.add(detailPanel);
        
        mainPanel.add(setupPanel,BorderLayout.NORTH);
        mainPanel.add(centerPanel,BorderLayout.CENTER);
        mainPanel.add(southPanel,BorderLayout.SOUTH);
        
        setupDial.getContentPane().add(mainPanel);
        // The dialog is modal, so setup() returns only after OK or CANCEL hides it.
        setupDial.setVisible(true);
    }
    
    /**
     * Rewrites a date field's text: it rearranges plain digit input, passes it through GetADate,
     * FormatDate and MiscFunctions.makeDate, then joins the slash-separated parts with dashes.
     */
    private void showDate(JTextField datetxt, int ss)
    {
        // do some formating on the  string to get it in the right format
        String curDateStr = datetxt.getText();
        // turn MMddyy or MMddyyyy input into year-month-day
        if(curDateStr.length()==6) {
            // Six characters are read as MMddyy; for example, 031524 becomes 24-03-15.
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,6);
            curDateStr = year+"-"+month+"-"+day;
        }else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0) {
            // Eight characters without a slash are read as MMddyyyy; for example, 03152024 becomes
            // 2024-03-15. Any other input passes through unchanged.
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,8);
            curDateStr = year+"-"+month+"-"+day;
        }if(curDateStr!=null) {
            curDateStr=curDateStr.trim();
        }
        // The rearranged or untouched text goes to GetADate; if UsersInputDate is null, an empty
        // string is passed on to FormatDate.
        GetADate newDate = new GetADate(curDateStr);

        String newDateStr = newDate.UsersInputDate;
        if(newDateStr==null) {
            newDateStr="";
        }
        // now format the date for use 
	    FormatDate fd = new FormatDate(newDateStr);

	    String formDateStr = fd.returnFormattedDate;
	    String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
	    
	    // rebuild the slash-separated parts as a dash-separated string
	    StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
	    // Splits on slashes and rejoins with dashes, so 2024/03/15 becomes 2024-03-15. If there
	    // are fewer than three parts, nextToken throws NoSuchElementException before the field is
	    // updated, so the field keeps its old text.
	    String year = datefix.nextToken();
	    String month = datefix.nextToken();
	    String dates = year+"-"+month+"-"+datefix.nextToken();
	    finDateStr = dates;

	    // and put it into our text field
	    datetxt.setText(finDateStr);
        // The OK handler reads both text fields again, so these assignments last only until OK is
        // pressed.
        if(ss==1) {    
            setupDateTo=finDateStr;
        }else if(ss==2) {
            setupDateFrom=finDateStr;
        }
    }

    private void setColumnSizes(int tableNum) {
    }

    /** This will bring up an empty table for data input. */
    void createBlankTable(int tableNum) {
        // tableNum is not read. The model gets one row of eight blank strings, and
        // DefaultTableModel pads that row with nulls up to the header count.
        try {
            Vector colsV = new Vector(1, 1);
            Vector blankTableV = new Vector(1, 1);
            colsV = new Vector(1, 1);
            for (int y = 0; y < 8; y++) {
                colsV.addElement("");
            }
            blankTableV.addElement(colsV);
            createEditableTable(blankTableV);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + e);
        }
    }
    
    /**
     * Rebuilds the headers field from setupDetail. Detail mode yields CAT, LINE, GRD, ID, NAME,
     * twelve F/S/P titles, then STU, ADULT and MILK (20 titles); summary mode leaves out LINE,
     * GRD, ID and NAME (16 titles).
     */
    public void getHeaders() {
        headers = new Vector(1, 1);
        
        headers.addElement("CAT");        
        if (setupDetail) {
            headers.addElement("LINE");
            headers.addElement("GRD");
            headers.addElement("ID");
            headers.addElement("NAME");
        } 
         
        // Four F/S/P triples; createEditableTable groups them under BRK, LUN, SUP and SNACK, in
        // that order.
        headers.addElement("F");
        headers.addElement("S");
        headers.addElement("P");
        headers.addElement("F");
        headers.addElement("S");
        headers.addElement("P");
        headers.addElement("F");
        headers.addElement("S");
        headers.addElement("P");
        headers.addElement("F");
        headers.addElement("S");
        headers.addElement("P");
        // STU and ADULT fall under the MEAL group; MILK stays outside every group.
        headers.addElement("STU");
        headers.addElement("ADULT");
        headers.addElement("MILK");
        
        
    }

    /**
     * Report field names in the same order and count as getHeaders. The print handler pairs them
     * with the table's columns by position, and JRTableModelDataSource looks up report fields by
     * these column names.
     */
    public Vector getPrintHeaders() {
        Vector printHeaders = new Vector(1, 1);
        printHeaders = new Vector(1, 1);

        printHeaders.addElement("cat");        
        if (setupDetail) {
            printHeaders.addElement("line");
            printHeaders.addElement("grade");
            printHeaders.addElement("sidno");
            printHeaders.addElement("name");
        }
        
        printHeaders.addElement("bFree");
        printHeaders.addElement("bSub");
        printHeaders.addElement("bPaid");
        printHeaders.addElement("lFree");
        printHeaders.addElement("lSub");
        printHeaders.addElement("lPaid");
        printHeaders.addElement("sFree");
        printHeaders.addElement("sSub");
        printHeaders.addElement("sPaid");
        printHeaders.addElement("snFree");
        printHeaders.addElement("snSub");
        printHeaders.addElement("snPaid");
        printHeaders.addElement("stuMeal");
        printHeaders.addElement("adultMeal");
        printHeaders.addElement("milk");
        
        return printHeaders;
    }

    /**
     * One background color per column, in getHeaders order: yellow for CAT, blue for the detail
     * columns, alternating white and blue triples for the four meal groups, white for STU and
     * ADULT, and yellow for MILK. That gives 20 colors in detail mode and 16 in summary mode.
     */
    private Vector getBackgroundColors() {
        Vector colors = new Vector(1, 1);
        colors.addElement(yellowColor);

        if (setupDetail) {
            colors.addElement(blueColor);
            colors.addElement(blueColor);
            colors.addElement(blueColor);
            colors.addElement(blueColor);
        }
        colors.addElement(white);
        colors.addElement(white);
        colors.addElement(white);
        
        colors.addElement(blueColor);
        colors.addElement(blueColor);
        colors.addElement(blueColor);
        
        colors.addElement(white);
        colors.addElement(white);
        colors.addElement(white);
        
        colors.addElement(blueColor);
        colors.addElement(blueColor);
        colors.addElement(blueColor);
        
        colors.addElement(white);
        colors.addElement(white);
        colors.addElement(yellowColor);

        return colors;
    }


    /**
     * Replaces the displayed table with a new JTable over data, using the current setupDetail
     * layout for headers, column groups, colors, tooltips and widths.
     */
    public void createEditableTable(Vector data) {
        /* Remove previous myScrollPane */
        try {
            // On the first call there is no scroll pane yet; the exception this raises is ignored.
            myTablePanel.remove(myScrollPane);
        } catch (Exception e) {
        }

        // Clears the old JTable's child components; the old table is dropped when myTable is
        // reassigned below.
        myTable.removeAll();
        myTablePanel.revalidate();
        myTablePanel.repaint();

        // Must run before the model is built, so that the column count matches the current mode.
        getHeaders();

        /* Build three blank rows, one cell per header */
        Vector tempData = new Vector(1, 1);
        for (int i = 0; i < 3; i++) {
            Vector rowV = new Vector(1, 1);
            for (int j = 0; j < headers.size(); j++) {
                rowV.addElement("");
            }
            tempData.addElement(rowV);
        }

        // DefaultTableModel trims or pads each data row to the header count, so rows of other
        // lengths still display.
        DefaultTableModel model = new DefaultTableModel(data, headers);
        // The view reads rows through grTableSorter, so the JTable shows them in the sorter's
        // order.
        grTableSorter sorter = new grTableSorter(model);
        
        // Overrides the header factory so the header is a miscGroupableTableHeader; the cast below
        // depends on this.
        myTable = new JTable(sorter) {
            protected JTableHeader createDefaultTableHeader() {
                return new miscGroupableTableHeader(columnModel);
            }
        };
        sorter.setTableHeader(myTable.getTableHeader());

        miscGroupableTableHeader header = (miscGroupableTableHeader) myTable.getTableHeader();
        String[] mainHeadings = {"BRK", "LUN", "SUP", "SNACK", "MEAL"};
        int numHeadings = mainHeadings.length;
        TableColumnModel cm = myTable.getColumnModel();
        // Index of the first count column: 5 in detail mode (after CAT and the four student
        // columns), 1 in summary mode (after CAT).
        int currentHeader = 5;
        if(setupDetail){
            currentHeader = 5;
        }else{
            currentHeader = 1;
        }
        // Each group takes three columns except MEAL, which takes two. In detail mode BRK covers
        // 5-7, LUN 8-10, SUP 11-13, SNACK 14-16 and MEAL 17-18, leaving MILK at 19 ungrouped;
        // summary mode shifts every index down by four.
        for (int i = 0; i < numHeadings; i++) {
            miscColumnGroup tmpColGrp = new miscColumnGroup(mainHeadings[i]);
            tmpColGrp.add(cm.getColumn(currentHeader));
            tmpColGrp.add(cm.getColumn(currentHeader + 1));
            if(i != 4){
                tmpColGrp.add(cm.getColumn(currentHeader + 2));
            }
            currentHeader += 3;
            header.addColumnGroup(tmpColGrp);
        }

        myTable.getTableHeader().setBackground(new Color(244, 204, 164));

        // Auto-resize is off, so the fixed widths below hold and a horizontal scroll bar appears
        // when the columns are wider than the viewport.
        myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // size of the main table
        myTable.setPreferredScrollableViewportSize(new Dimension(screenWidth - 50, screenHeight - 200));

        myScrollPane = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        myScrollPane.getViewport().setBackground(new Color(102, 153, 153));
        myScrollPane.getViewport().add(myTable, BorderLayout.CENTER);

        TableColumn column = null;

        // Colors, tooltips and renderers are all indexed by column position, so each source needs
        // at least headers.size() entries.
        Vector backgroundColors = getBackgroundColors();
        
        // Detail-mode tooltips: 20 entries, one for each detail column position.
        String[] toolTip = { "CAT", "Lunch Line","Grade Level",
                "Student ID", "Student Name", "Free Breakfast (LU1)", "Reduced Breakfast (LU2)", "Paid Breakfast (LU3, LU4)",
                "Free Lunch (LU1)", "Reduced Lunch (LU2)", "Paid Lunch (LU3, LU4)", "Free Supper (LU1)",
                "Reduced Supper (LU2)",
                "Paid Supper (LU3, LU4)",
                "Student Meal",
                "Adult Meal",
                "Recieved Milk",
                "","",""};
        
        // Summary-mode tooltips: 16 entries, one for each summary column position.
        String[] toolTip2 = { "CAT", "Free Breakfast (LU1)", "Reduced Breakfast (LU2)",
                "Paid Breakfast (LU3, LU4)",
                "Free Lunch (LU1)",
                "Reduced Lunch (LU2)",
                "Paid Lunch (LU3, LU4)",
                "Free Supper (LU1)",
                "Reduced Supper (LU2)",
                "Paid Supper (LU3, LU4)",
                "Student Meal",
                "Adult Meal",
                "Recieved Milk",
                "","",""};

        // Each column gets a fresh renderer for its color, alignment and tooltip; a shared
        // renderer would give every column the last settings applied.
        for (int y = 0; y < headers.size(); y++) {
            column = myTable.getColumnModel().getColumn(y);
            render[y] = new DefaultTableCellRenderer();
            render[y].setBackground((Color) backgroundColors.elementAt(y));

            // set the column justification, numbers are "right" always. But the name should be "left".
            if (headers.elementAt(y).toString().equalsIgnoreCase("Name")) {
                render[y].setHorizontalAlignment(SwingConstants.LEFT);
            } else {
                render[y].setHorizontalAlignment(SwingConstants.RIGHT);
            }
            
            // tooltips depend on whether the detail columns are shown
            if (setupDetail) {
                render[y].setToolTipText(toolTip[y]);
            }else{
                render[y].setToolTipText(toolTip2[y]);
            }            
            column.setCellRenderer(render[y]);
        }

        // set a couple of column sizes
        for (int i = 0; i < headers.size(); i++) {
            // Columns 0 to 3 get fixed widths in both modes (70, 70, 70 and 75). Column 4 gets 120
            // only in detail mode, where it is NAME.
            column = myTable.getColumnModel().getColumn(i);
            if (i == 0) {
                column.setMinWidth(70);
                column.setMaxWidth(70);
            }
            if (i == 1) {
                column.setMinWidth(70);
                column.setMaxWidth(70);
            }
            if (i == 2) {
                column.setMinWidth(70);
                column.setMaxWidth(70);
            }
            if (i == 3) {
                column.setMinWidth(75);
                column.setMaxWidth(75);
            }
            if (i == 4  && setupDetail) {
                column.setMinWidth(120);
                column.setMaxWidth(120);
            }
        }

        try {
            // revalidate and repaint make the panel lay out and draw the new scroll pane.
            myTablePanel.add(myScrollPane);
            myTablePanel.revalidate();
            myTablePanel.repaint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Builds the yellow button bar at the bottom of the frame and attaches its actions.
     */
    public void setButtons() {
        UIButton printB = new UIButton("Print", mainGreenColor, "Print Table");
        UIButton setupB = new UIButton("Setup", mainGreenColor, "Change setup options");
        UIButton guestB = new UIButton("Guest", mainGreenColor, "Guest");
        UIButton quitB = new UIButton("Quit", mainGreenColor, "Quit this program");
        UIButton helpB = new UIButton("Help", mainGreenColor, "Get help for this program");
        UIButton termsB = new UIButton("Terms", mainGreenColor, "Display terms of use");

        printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // Detail mode prints LunchDetail.jasper and summary mode prints
                    // LunchSummary.jasper; both are loaded as class-path resources through
                    // ResourceManager's class.
                    String location = "/jasper/LunchDetail.jasper";
                    if(setupDetail){
                        location = "/jasper/LunchDetail.jasper";
                    }else{
                        location = "/jasper/LunchSummary.jasper";
                    }
                    HashMap parameters = new HashMap();
                    InputStream reportFile = rm.getClass().getResourceAsStream(location);
                    JasperReport jasperReport = (JasperReport) JRLoader.loadObject(reportFile);
                    Vector printData = new Vector(1, 1);
                    
                    // Copies cell values as the JTable shows them, so the printed rows follow the
                    // current sort order and column order.
                    for (int i = 0; i < myTable.getRowCount(); i++) {
                        Vector rowV = new Vector(1, 1);
                        for (int j = 0; j < myTable.getColumnCount(); j++) {
                            rowV.addElement(myTable.getValueAt(i, j));
                        }
                        printData.addElement(rowV);
                    }
                    
                    // Wraps the copy in a plain JTable whose column names are the report field
                    // names from getPrintHeaders, so JRTableModelDataSource can read each field by
                    // name.
                    JTable printTable = new JTable(printData, getPrintHeaders());
                    String title = "";

                    
                    if(setupDetail){
                        title = "Lunch Transaction Detail Report";            
                    }else{
                        title = "Category Summary Report";
                    }
        
                    // The Header parameters fill the report heading from the last confirmed setup
                    // values, the current time and the version text.
                    parameters.put("Header.TopLeft", "DISTRICT: " + setupDistrict);
                    parameters.put("Header.MiddleLeft", "SCHOOL: " + setupSchool);
                    parameters.put("Header.BottomLeft", "SCHOOL YEAR: " + setupYear);
                    parameters.put("Header.Title", title);
                    parameters.put("Header.SubTitle","");
                    parameters.put("Header.Date", new Date());
                    parameters.put("Header.MiddleRight", "");
                    parameters.put("Header.BottomRight", "lunchSummary "+getVersion());
                    
                    JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, new JRTableModelDataSource(printTable.getModel()));
                    UIJasperViewer uijv = new UIJasperViewer(jasperPrint, false);
                    uijv.setVisible(true);
                }catch(Exception ex){
                    // Any failure while loading, filling or showing the report is printed, and no
                    // viewer opens.
                    ex.printStackTrace();
                }
            }
        });
        setupB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Shows the same modal dialog built in setup(); its controls keep their last
                // choices.
                setupDial.setVisible(true);
            }
        });

        quitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Disposes only this frame.
                dispose();
            }
        });

        termsB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // Shows a wait cursor while miscDoTerms is constructed.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new miscDoTerms();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx) {
                }
            }
        });

        guestB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            }
        });


        myButtonPanel.add(printB);
        myButtonPanel.add(setupB);
        myButtonPanel.add(quitB);
        myButtonPanel.add(helpB);
        myButtonPanel.add(termsB);
        myButtonPanel.add(guestB);

        // button panel to buttons
        myButtonPanel.setBackground(yellowColor);
        getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
        myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    }
    

    /**
     * Delegates to SetupValue, giving it a PCLDataLink that wraps the shared Master connection.
     */
    public PamsData getYears() {
        SetupValue sv = new SetupValue();
        PamsData years = sv.getYears(new PCLDataLink(Master.getConnection()));
        return years;
    }

    /**
     * Returns one column named spdistrict: a blank first row, then each distinct non-null sponsor
     * district in sorted order. If the login has a district, only that district is listed.
     */
    public PamsData getDistricts() {
        ResultSet rs = null;
        PamsData districts = null;
        Vector headers = new Vector(1, 1);
        Vector data = new Vector(1, 1);
        headers.addElement("spdistrict");
        
        Vector tmpV = new Vector(1, 1);
        tmpV.addElement("");
        data.addElement(tmpV);
        
        String query = "select DISTINCT spdistrict from sponsor where spdistrict is not null ";        

        // A blank login district lists every district.
        if (!districtS.trim().equals("")) {
             query= query + " and spdistrict = '"+districtS+"' ";
        }
        
        query = query + " order by spdistrict";
        
        try {
            rs = dlink.executeQuery(query, true);
            // If rs.first() is false there are no rows, and only the blank row is returned; a
            // query failure is printed, and the rows gathered so far are returned.
            if (rs != null && rs.first()) {
                do {
                    String spdistrict = rs.getString("spdistrict");
                    StringUtil.scrub(spdistrict);

                    Vector rowV = new Vector(1, 1);
                    rowV.addElement(spdistrict);
                    data.addElement(rowV);

                } while (rs.next());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        districts = (new PamsData(headers, data));
        return districts;
    }

    /**
     * Same shape as getDistricts, for sponsor schools: a blank first row, then distinct non-null
     * schools in sorted order. The list is narrowed by the login district only, not by school.
     */
    public PamsData getSchools() {
        ResultSet rs = null;
        PamsData schools = null;
        Vector headers = new Vector(1, 1);
        Vector data = new Vector(1, 1);
        headers.addElement("spschool");
        
        Vector tmpV = new Vector(1, 1);
        tmpV.addElement("");
        data.addElement(tmpV);
        
        String query = "select DISTINCT spschool from sponsor where spschool is not null ";        
        
        if (!districtS.trim().equals("")) {
             query= query + " and spdistrict = '"+districtS+"' ";
        } 
        
        query = query + " order by spschool";
        
        try {
            rs = dlink.executeQuery(query, true);
            if (rs != null && rs.first()) {
                do {
                    String spschool = rs.getString("spschool");
                    StringUtil.scrub(spschool);

                    Vector rowV = new Vector(1, 1);
                    rowV.addElement(spschool);
                    data.addElement(rowV);

                } while (rs.next());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        schools = (new PamsData(headers, data));
        return schools;
    }

    /**
     * Looks up the sponsor name for the confirmed district, school and year; returns an empty
     * string when no row matches or the query fails.
     */
    public String getSchoolName() {
        String name = "";
        ResultSet rs = null;

        try {
            String query = "select spname from sponsor where spdistrict = '"+setupDistrict+"' and spschool = '"+setupSchool+"' and spyear = '"+setupYear+"' ";
            rs = dlink.executeQuery(query, false);
            if (rs != null && rs.first()) {
                name = StringUtil.scrub(rs.getString("spname"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

}
