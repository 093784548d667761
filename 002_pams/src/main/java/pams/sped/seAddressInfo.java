/*
 * Shows special-education students' mailing addresses and contact names in a checkable Swing
 * table, then writes the checked rows back to the specialed table and sends them out. The
 * constructor reads the login's district, school and year, checks permission, builds the frame in
 * init and opens the modal setup dialog from getSetup. OK in that dialog stores the choices
 * through getOKdata and runs Work, which queries the student tables, fills tableV for the screen
 * and printV for Print, and rebuilds the table through DrawTable. Transmit runs on its own thread:
 * it updates each checked student's guardian fields, builds XML with jspedSerCron, passes it to
 * httpsConnectionJTS and writes a result into the last column. Year, DistrictS, SelectSch and asOf
 * are set by getOKdata and read by Work, Transmit and Print, so setup must complete before any of
 * these runs.
 */
package pams.sped;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIButton;

/**
 * The frame is also its own main window: init sets MFrame to this, and all state lives in instance
 * fields that the button listeners share.
 */
public class seAddressInfo extends JFrame {
    /**
     * Supplies the login ID, district, school, pk flag and database connection; set in the
     * constructor and dropped by closeall.
     */
    Master master; //Master file of PAMS

    /**
     * Runs every query and prepared statement here; it stays null if the DataLink constructor
     * throws, and each later query then fails inside its own catch.
     */
    DataLink dlink=null;
    private final static String PROGRAM = "Address Info";
    /**
     * Formats today's date as the first as-of text; Work hands asOf to to_date with the matching
     * MM/DD/YYYY mask, so the field must keep this shape.
     */
    SimpleDateFormat tsdf = new SimpleDateFormat("MM/dd/yyyy");
    scUtility scu=new scUtility();

    Date asOfDate=new Date();
    Date currentDate=new Date();

    /**
     * SchoolS, DistrictS, Year and asOf hold the choices made in the setup dialog; getOKdata sets
     * all four and getSetup prefills SchoolS, DistrictS and asOf from preferences.
     */
    String SchoolS="";
    String DistrictS="";
    String Year="";
    String asOf="";
    /**
     * The first three characters of SchoolS, the school number; a value starting with 700 makes
     * Work drop its school filter, so the whole district is listed.
     */
    String SelectSch="";
    /**
     * schoolDistrictS, schoolNumberS and schoolYearS start as the login's district, school and
     * current year; schoolYearS also selects the sponsor row read by getProxyStatus.
     */
    String schoolDistrictS="";
    /**
     * Snapshot taken before secadd can replace the district and school; getDists and getSchools
     * restrict their lists to this district and to origSchoolS unless origSchoolS is 700.
     */
    String origDistrictS="";
    String schoolNumberS="";
    String schoolYearS="";
    /**
     * The current school year, kept as the fallback when no year is selected and as the base of
     * the four labels built by getYears.
     */
    String saveYrS="";
    /**
     * Set to NA by secadd when access is refused, which stops the constructor; set to RW when no
     * check is made.
     */
    String PermitS="";
    
    /**
     * State of the Select button: false means the next press clears every check, true means the
     * next press sets them all.
     */
    boolean allNone=false;
    /**
     * When true, getSetup also shows the help text in a red box over the setup dialog; it starts
     * false and closeall resets it to false.
     */
    boolean showRed=false;

    /**
     * distV, schoolsV and yearsV back the three setup combos and are rebuilt on every getSetup.
     */
    Vector distV=new Vector();
    Vector schoolsV = new Vector();
    Vector yearsV=new Vector();
    /**
     * tableV holds one 17-value row per student in HeaderV order for the screen; printV holds the
     * matching nine-value rows in Print's header order.
     */
    Vector tableV=new Vector();
    Vector printV=new Vector();
    /**
     * Column names of the screen table; Transmit finds its columns by these exact strings, so
     * renaming a header here also changes what Transmit can find.
     */
    Vector HeaderV=new Vector();

    String origSchoolS="";

    /**
     * Replaced by a new table on every DrawTable; MyTable shows a TableSorter over myTableModel,
     * so view and model indices can differ.
     */
    JTable MyTable;
    miscTableHide myTableModel;

    private int[] courseWidths = new int[]{45,125, 125, 125, 90, 100, 210, 160, 190, 100, 250, 250, 150, 45, 60, 60};
    private Color[] courseColors =
            new Color[]
              {Color.white,scUtility.YELLOW, scUtility.YELLOW, scUtility.YELLOW, scUtility.YELLOW, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white };
    private String[] topCorToolTips = new String[]{"Select", "Student First Name", "Student Middle Name", "Student Last Name",
            "SIDNO", "Guardian Title", "Guardian First", "Guardian Middle", "Guardian Last", "Guardian Suffix",
            "Address 1", "Address 2", "City", "State", "Zip 1", "Zip 2"};
    //Class Preference
    miscPreferences Preference;

    //Time Records and user
    Date Date = new Date();
    /**
     * Audit strings filled once in the constructor: login ID (NONE when blank), construction time
     * and local host text; the change fields copy the create fields, and createWho also keys the
     * preference store.
     */
    String createWho = "";
    String createTime = "";
    String createIp = "";
    String changeWho = "";
    String changeTime = "";
    String changeIp = "";

    //colors
    Color panelbg = new Color(102,153,153);
    /**
     * Shades used by the buttons and by ColorLoadCountCells to band the table columns.
     */
    Color yellowColor=new Color(250,251,206);
    Color greenColor=new Color(204,255,204);
    Color ltBlueC=new Color(200, 250, 250);
    Color pumpkin=new Color(254,135,62);
    Color Red=new Color(239,16,10);
    Color Golden=new Color(255,231,22);
    Color pinkColor=new Color(254,82,212);

    // UI variables

    UIButton OKButton = new UIButton("OK");
    UIButton CancelButton = new UIButton("CANCEL");
    UIButton SetUpButton = new UIButton("SETUP");
    UIButton TransmitButton = new UIButton("TRANSMIT");
    UIButton QuitButton = new UIButton("QUIT");
    UIButton PrintButton = new UIButton("PRINT");
    UIButton HelpButton = new UIButton("HELP");
    UIButton TermsButton = new UIButton("TERMS");
    /**
     * Its text switches between UnSelect All and SelectAll in Selection, always naming what the
     * next press will do.
     */
    UIButton Select = new UIButton("UnSelect All");

    /**
     * As-of date text; clicking it runs showDate to normalize what was typed.
     */
    JTextField asofDateText = new JTextField();

    JComboBox schCombo;
    JComboBox yearCombo;
    JComboBox distCombo;

    /**
     * Becomes this in init; the Quit listener hides the frame through it.
     */
    JFrame MFrame = new JFrame();
    JPanel Bottom = new JPanel();
    JPanel ButtonRow = new JPanel();
    JPanel Center = new JPanel();
    JScrollPane jScrollPane1;

    /**
     * Rebuilt on every getSetup; the dialog is modal, so its setVisible blocks the caller until OK
     * or Cancel disposes it.
     */
    JDialog setupDial;
    JDialog descDialog;

    Container TempCon;
    Container tempCon;
    Border blackline;
    TitledBorder titled1;
    TitledBorder titled2;
    TitledBorder titled3;

    /**
     * Proxy flag, host and port loaded by getProxyStatus before each transmission and passed to
     * httpsConnectionJTS; they keep their earlier values when the sponsor lookup finds no row.
     */
    boolean proxyB=false;
    private String proxyhostS="";
    private String proxyportS="";
    /**
     * Log stream over spedtxt/seAddressInfo.txt, reopened at the start of each Transmit and handed
     * to httpsConnectionJTS; error group details are also printed to it.
     */
    private PrintStream ps2=null;
    private boolean usesertB=false;
    /**
     * Progress bar, its dialog and the label under it; the Transmit listener recreates jpb and jd
     * before starting the worker, and Transmit disposes jd when its loop ends.
     */
    JProgressBar jpb = new JProgressBar();
    JLabel stuTransLabel = new JLabel();
    JDialog jd = new JDialog();

    /**
     * Loads the login context, checks permission, builds the frame and then opens setup; because
     * the setup dialog is modal, the constructor returns only after it closes, and Work may
     * already have run by then.
     */
    public seAddressInfo(Master m) {
        //initialize the master variable
        master = m;

        // A failing DataLink leaves dlink null; the constructor carries on and later queries fail
        // inside their own catches.
        try{
          dlink=new DataLink(master);
        }catch(Exception setdl){setdl.printStackTrace();}
        
        String district="";
        String school="";

        // Each lookup has its own catch, so a failing one leaves only its field at the empty
        // default while the others still run.
        try
        {
            schoolDistrictS = master.getDistrict();
        }catch(Exception getdefdist){getdefdist.printStackTrace();}
        
        try{
            schoolNumberS = master.getSchool();
        }//end getting's try
        catch(Exception getdefsch){getdefsch.printStackTrace();}
        
        
        // GetCurrYear supplies the current school year text; getYears later parses its first two
        // characters as a number.
        try{
          GetCurrYear cy=new GetCurrYear();
          schoolYearS=cy.getDate();
          cy=null;
        }//end getting's try
        catch(Exception getdists){getdists.printStackTrace();
        System.out.println("exception get the year is:  "+getdists.toString());}

     // Trimmed copies key the preference store created below.
     district=schoolDistrictS.trim();
     school=schoolNumberS.trim();
     
     // get system date for later stamping
     try{
        // A null or blank login ID is recorded as NONE.
        createWho=master.getloginID();
        if(createWho==null){createWho="";}
        if(createWho.trim().equals("")){createWho="NONE";}
        // Date here is the field of that name, which hides the type in an expression, so this is
        // the construction time as text.
        createTime=Date.toString();
        createTime=createTime.trim();
        // InetAddress.toString joins host name and address with a slash; if the local host lookup
        // throws, createIp and the three change fields stay empty.
        createIp=InetAddress.getLocalHost().toString();
        createIp=createIp.trim();

        changeWho=createWho;
        changeTime=createTime;
        changeIp=createIp;
     }//end of try to create "who did what"
     catch(Exception createDataE)
     {
     createDataE.printStackTrace();
     }//end of catch for creation of who did what

     //Class Preference
     Preference = new miscPreferences(district, school, createWho, "seAddressInfo", Master.getConnection());
     
     // checkTable runs here, before any getPreference or setPreference call made later in getSetup
     // or getOKdata.
     Preference.checkTable();

        // Null-guarded and trimmed here because later code compares, parses and cuts these strings
        // without further checks.
        schoolYearS=((schoolYearS==null)?"":schoolYearS.trim());
        schoolDistrictS=((schoolDistrictS==null)?"":schoolDistrictS.trim());
        schoolNumberS=((schoolNumberS==null)?"":schoolNumberS.trim());

        // Taken before secadd may replace the district and school below, so list filtering in
        // getDists and getSchools follows the login's own district and school.
        saveYrS=schoolYearS;
        origDistrictS=schoolDistrictS;
        origSchoolS=schoolNumberS;

        // Only when master's pk flag is Y does secadd decide access; any other flag gives RW.
        if(m.pk.equalsIgnoreCase("Y")){
            secadd thisAdd = new secadd(m,"Stu Master","Activity Attendance");
            PermitS=thisAdd.passType;
            schoolDistrictS=thisAdd.schoolDistrictS;
            schoolNumberS=thisAdd.schoolNumberS;
            // NA means no access: a small message window appears and the constructor returns
            // before init, so no frame or setup dialog is shown.
            if(PermitS.equals("NA")){
                JDialog messWindow=new JDialog();
                Container tempCon=messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                
                tempCon.setBackground(panelbg);
                
                JLabel WarningMessage=new JLabel("Permission Denied.");
                tempCon.add(WarningMessage);
                
                messWindow.setBounds(150,250,500,50);
                
                messWindow.setVisible(true);
                return;
            }
        }
        else{PermitS="RW";}

        // init builds the window around an empty table; getSetup then opens the modal setup on top
        // of it, and runs even if init threw.
        try
        {
        System.out.println("$$ Before init function.");
          init();
          System.out.println("$$ After init function.");
        }catch(Exception A){System.out.println("Problem in the init function.");A.printStackTrace();}
        
        getSetup();
    }//constructor

    /**
     * Lays out the frame: the Address Table panel with its scroll pane in the center and a row of
     * action buttons below. The buttons only wire listeners; the work happens in getSetup,
     * Selection, Print, Transmit and closeall.
     */
    private void init()
    {

      try{

        // Closing with the window control disposes the frame without the field clearing that QUIT
        // does through closeall.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        BorderLayout borderlayout=new BorderLayout(10,10);
        Bottom.setLayout(borderlayout);
        Bottom.setBackground(panelbg);

        MFrame=this;
        TempCon=this.getContentPane();
        this.setTitle(PROGRAM+"                 Program  Version:   "+getVersion());
        this.setSize(800,600);

        Center=new JPanel(new BorderLayout(10,10));
        blackline = BorderFactory.createLineBorder(Color.black);
        titled1 = BorderFactory.createTitledBorder(blackline,"Address Table");
        Center.setBorder(titled1);

        Center.setBackground(panelbg);

        jScrollPane1=new JScrollPane();

        // DrawTable replaces jScrollPane1 with a pane holding the table and adds it to Center, so
        // the add on the next line places that same new pane in the center region.
        DrawTable();

        Center.add(jScrollPane1, BorderLayout.CENTER);

        ButtonRow = new JPanel(new FlowLayout());
        ButtonRow.setBackground(panelbg);
        ButtonRow.setBorder(BorderFactory.createEtchedBorder());
        SetUpButton.setBackground(panelbg);
        SetUpButton.setColor(greenColor);
        SetUpButton.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // SETUP reopens the dialog; OK there reruns Work and rebuilds the table.
                getSetup();
            }
         });
        SetUpButton.setPreferredSize(new Dimension(96, 26));
        ButtonRow.add(SetUpButton);

        Select.setBackground(panelbg);
        Select.setColor(greenColor);
        Select.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
              // Checks or clears every row, alternating on each press.
              Selection();
            }
         });
        Select.setPreferredSize(new Dimension(96, 26));
        ButtonRow.add(Select);

        PrintButton.setBackground(panelbg);
        PrintButton.setColor(greenColor);
        PrintButton.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                System.out.println("!! Print button pressed.");
                // Prints what the last Work gathered; before any Work, printV is empty.
                Print();
            }
         });
        PrintButton.setPreferredSize(new Dimension(96, 26));
        ButtonRow.add(PrintButton);

        TransmitButton.setBackground(panelbg);
        TransmitButton.setColor(pumpkin);
        TransmitButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
            // A fresh progress dialog is shown on the event thread before the worker starts;
            // Transmit sets its maximum and values and disposes it at the end.
            jd = new JDialog();
            jd.setSize(400,90);
            jd.setLocation(200,100);
            jpb = new JProgressBar();
            jpb.setStringPainted(true);
            jd.getContentPane().setLayout(new BorderLayout());
            jd.getContentPane().add(jpb,BorderLayout.CENTER);
            jd.getContentPane().add(stuTransLabel, "South");
            jd.setVisible(true);

          // Transmit runs off the event thread so the dialog can repaint during the network calls;
          // it reads MyTable, Year and DistrictS, so setup must have run first.
          new Thread(
          new Runnable() {public void run()
                {
                    Transmit();
                }//end run of Runnable
          }
          ).start();
            }
         });
        TransmitButton.setPreferredSize(new Dimension(96, 26));
        ButtonRow.add(TransmitButton);

        HelpButton.setBackground(panelbg);
        HelpButton.setColor(greenColor);
        HelpButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent e)
            { // BEGIN try to show help program
                try
                {
                   setCursor(new Cursor(Cursor.WAIT_CURSOR));
                   // Opens the help viewer with this frame as owner, keyed by the same
                   // [helpseAddressInfo] name that getSetup reads for the red box.
                   new miscHelpBox(seAddressInfo.this, "Address Info", "[helpseAddressInfo]", "seAddressInfo.txt", true);
                   
                   setCursor(Cursor.getDefaultCursor());
                }//end of main try to run program
                catch(Exception helpEx)
                {
                System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx.toString());
                System.out.println("Unable to show the help program");
                new showDialog(getContentPane(),"Unable to process the help system",true);
                }//end catch if not run
            }//end actionPerformed
         });
        HelpButton.setPreferredSize(new Dimension(96, 26));
        ButtonRow.add(HelpButton);

        TermsButton.setBackground(panelbg);
        TermsButton.setColor(greenColor);
        TermsButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent e)
            { // BEGIN try to show terms program
                try
                {
                 setCursor(new Cursor(Cursor.WAIT_CURSOR));
                 // Constructing miscDoTerms is all TERMS does; a failure is only logged, with no
                 // dialog as HELP shows.
                 miscDoTerms terms=new miscDoTerms();
                 setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                 terms=null;
                }//end of main try to run program
                catch(Exception termsEx)
		{
                System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx.toString());
                System.out.println("Unable to run program 'miscDoTerms'");
		}//end catch if not run
            }//end actionPerformed
         });
        TermsButton.setPreferredSize(new Dimension(96, 26));
        ButtonRow.add(TermsButton);

        QuitButton.setBackground(panelbg);
        QuitButton.setColor(greenColor);
        QuitButton.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) 
            {
		// The frame is hidden first; closeall then clears fields and component references, and the
		// frame object itself is not disposed here.
		MFrame.setVisible(false);
        closeall();

            }//end of actionPerformed
         });
        QuitButton.setPreferredSize(new Dimension(96, 26));
        ButtonRow.add(QuitButton);

        Bottom.add(Center, BorderLayout.CENTER);
        Bottom.add(ButtonRow, BorderLayout.PAGE_END);

        MFrame.add(Bottom);

        MFrame.setVisible(true);
        TempCon.setVisible(true);
        Bottom.setVisible(true);

        }catch(Exception B){B.printStackTrace();}

    }//end init

    /**
     * Builds and shows the modal setup dialog with year, district and school combos and the as-of
     * date, prefilled from stored preferences. The combos are made in order, year first, because
     * getDists and getSchools read the year and district selected in the combos that already
     * exist. OK saves the choices through getOKdata and runs Work; Cancel only closes the dialog.
     */
    private void getSetup()
    {
        System.out.println("^^ getSetup function is active.");
        System.out.println("Start making the setup dialog box.");
        try{
        setupDial=new JDialog(this," Address Info Setup",true);
        setupDial.setBackground(panelbg);
        tempCon=setupDial.getContentPane();

        tempCon.setBackground(panelbg);
        tempCon.setLayout(new BorderLayout());
        setupDial.setBackground(panelbg);

        JPanel sPanel=new JPanel(new FlowLayout(FlowLayout.CENTER));
	JPanel dPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
	JPanel DatePanel = new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
        JPanel yPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
        JPanel SetUpRow = new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
        
        sPanel.setBackground(panelbg);
        dPanel.setBackground(panelbg);
        DatePanel.setBackground(panelbg);
        yPanel.setBackground(panelbg);
        SetUpRow.setBackground(panelbg);
 
        distV=new Vector();
        schoolsV=new Vector();
        yearsV=new Vector();

        yearsV=getYears();
        yearCombo=new JComboBox(yearsV);
        // setSelectedItem only takes effect when schoolYearS is one of the four labels; otherwise
        // the first label stays selected in this non-editable combo.
        yearCombo.setSelectedItem(schoolYearS);
        
        // Districts come from the year just selected; the combos have no listeners, so changing
        // the year or district in the dialog does not refresh the other lists.
        distV=getDists();
        distCombo=new JComboBox(distV);

        schoolsV=getSchools();        
        schCombo=new JComboBox(schoolsV);
        schCombo.setPreferredSize(new Dimension(250,27));
   
           
            System.out.println(currentDate);
            System.out.println(tsdf.format(currentDate));
        // Today's date in MM/dd/yyyy is the default; a stored AsOfDate preference read below
        // replaces it.
        asofDateText.setText(tsdf.format(currentDate));
        asofDateText.addMouseListener(new MouseAdapter(){
            public void mouseClicked(MouseEvent evt){
                asofDateTextMouseClicked(evt);}});

        JLabel empty = new JLabel(" ");
        empty.setBackground(panelbg);
        empty.setForeground(panelbg);

            JLabel Sch = new JLabel("Select a School: ");
            JLabel Dist = new JLabel("Select a District: ");
            JLabel Yr = new JLabel("Select the Year: ");
            JLabel AsOf = new JLabel("As Of Date: ");
            yPanel.add(Yr);
            yPanel.add(empty);
            yPanel.add(yearCombo);
	    dPanel.add(Dist);
	    dPanel.add(empty);
            dPanel.add(distCombo);
	    sPanel.add(Sch);
	    sPanel.add(empty);
            sPanel.add(schCombo);
	    DatePanel.add(AsOf);
	    DatePanel.add(empty);
            DatePanel.add(asofDateText);
        
        OKButton.setBackground(panelbg);
        OKButton.setColor(greenColor);
        OKButton.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                System.out.println("-- ok button pressed.");
                    // The combos are read before the dialog is disposed; Work then runs on the
                    // event thread while its Please Wait message is up.
                    getOKdata();
                    setupDial.dispose();
                
	    Work();
            }
         });
            OKButton.setPreferredSize(new Dimension(96,26));
            SetUpRow.add(OKButton);
            SetUpRow.add(empty);

                    CancelButton.setBackground(panelbg);
                CancelButton.setColor(greenColor);
         CancelButton.addActionListener(new ActionListener() {
         public void actionPerformed(java.awt.event.ActionEvent evt) {
                                   // Cancel leaves Year, DistrictS, SchoolS, asOf and the current
                                   // table unchanged.
                                   setupDial.dispose();
                        }//end of actionPerformed
         });//end of CancelButton listener
                    CancelButton.setPreferredSize(new Dimension(96,26));
                    SetUpRow.add(CancelButton);
                    SetUpRow.setBorder(BorderFactory.createEtchedBorder());
	    
            JPanel midPanel = new JPanel();
            // Five grid rows with four panels added, leaving one empty band at the bottom.
            midPanel.setLayout(new GridLayout(5,1));
            midPanel.setBackground(panelbg);
            midPanel.setBorder(BorderFactory.createEtchedBorder());
            midPanel.add(yPanel);
            midPanel.add(dPanel);
            midPanel.add(sPanel);
        
            midPanel.add(DatePanel);
        
        tempCon.add(midPanel,BorderLayout.CENTER);
	tempCon.add(SetUpRow,BorderLayout.SOUTH);
        tempCon.setBackground(panelbg);
        setupDial.setSize(400,250);
        setupDial.setLocation(400,350);
        
	try
	{
            // Stored district, school and as-of date replace the defaults; the year is set from
            // schoolYearS, not from a preference.
            DistrictS = Preference.getPreference("District").trim();
            SchoolS = Preference.getPreference("School").trim();
            asOf = Preference.getPreference("AsOfDate").trim();
            yearCombo.setSelectedItem(schoolYearS);
            distCombo.setSelectedItem(DistrictS);
            schCombo.setSelectedItem(SchoolS);
            // An exception at any of these steps skips the ones after it, so a failed School
            // lookup leaves the as-of text at today's date.
            asofDateText.setText(asOf);
        }//end of try to set setup with preferences
	catch(Exception sQ)
        {
            System.out.println("There are no preferences at this time or the setup data wasn't set correctly.");
            sQ.printStackTrace();
        }

    // Runs only when showRed is true.
    if (showRed == true)
      {//BEGIN SHOW 'RED BOX'
           try
           {
                //read the help file
                String msg=scUtility.readFile("[helpseAddressInfo]");
                scUtility.manualsetredBoxBool=true;
                double size=(setupDial.getWidth()*.90);
                String sizeS=Double.toString(size);
                if(sizeS==null){sizeS="";}
                sizeS=sizeS.trim();
                if(sizeS.equals("")){sizeS="0";}
                if(sizeS.indexOf(".",0)>-1){sizeS=sizeS.substring(0,sizeS.indexOf(".",0));}
                // The red box takes the dialog's full width and height and sits at x 0, level with
                // the dialog's top.
                int redwidthI=(setupDial.getWidth());

                scUtility.xposI=0;
                scUtility.yposI=setupDial.getY();
                scUtility.showRedBox(setupDial,msg,"ADDRESS INFO 11/20/2008 "+getVersion(),redwidthI,setupDial.getHeight(),false,true);
          }//END TRY TO CREATE SAMPLE RED BOX
          catch(Exception showsetupDial)
          {
          System.out.println("exception showsetupDial is:  "+showsetupDial.toString());
          new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
	  showsetupDial.printStackTrace();
          }//END CATCH TO CREATE SAMPLE RED BOX
      }//END SHOW 'RED BOX'

            // Kept above the main frame shown by init; setVisible blocks here until OK or Cancel
            // disposes the dialog.
            setupDial.setAlwaysOnTop(true);
      setupDial.setVisible(true);
      }//end try to make the setup dialog
             catch(Exception B)
             {System.out.println("Problem with the getSetup function.");B.printStackTrace();}

    }//end function getSetup

    /**
     * Builds four school-year labels, each two two-digit years side by side: two years before
     * saveYrS, one before, saveYrS itself and the next. For saveYrS 0809 the first two digits give
     * 8, raised to 108 because it is below 12, minus 2 gives 106, which wraps to 6, so the labels
     * are 0607, 0708, 0809 and 0910.
     */
    private Vector getYears()
     {
//set vector
 Vector yrsV=new Vector(1,1);
//build the years list, starting two years before the current school year

     try{
         boolean useNextYrBool = false;
        int lastyr=Integer.parseInt(saveYrS.substring(0,2));
        // Adding 100 to years below 12 keeps the subtraction of 2 from going negative; the wrap
        // inside the loop brings the value back under 100.
        if (lastyr < 12){lastyr = lastyr+100;}

         lastyr = lastyr-2;

         for (int a = 0;a<4;a++)
         {
            // For saveYrS 0102: 1 becomes 101, then 99, so the first label is 9900; on the next
            // pass lastyr reaches 100, wraps to 0 and gives 0001.
            if(lastyr >= 100)
           {  //wrap past the century
           lastyr = lastyr-100;
           }
           String stuyear = Integer.toString(lastyr);
         //ensure year is formatted to 2 digit length
         int yearLen = stuyear.length();//year length
         {
            // Left-pads to two digits, so 6 becomes 06.
            for(int b = yearLen;b<2;b++)
            {
            stuyear="0"+stuyear;
            }//end loop for year length
         }//end the length
           int nextyr = lastyr+1;
           // The second year wraps on its own, so 99 is followed by 00 in the label 9900.
           if(nextyr >= 100)
           {
           nextyr = nextyr-100;
           }
           String stunyear = Integer.toString(nextyr);
         //ensure year is formatted to 2 digit length
         yearLen = stunyear.length();//year length
         {
            for(int b = yearLen;b<2;b++)
            {
            stunyear="0"+stunyear;
            }//end loop for year length
         }//end the length

           stuyear = stuyear+stunyear;
           if(stuyear==null){stuyear="";}
           stuyear = stuyear.trim();
           System.out.println(stuyear);
           yrsV.addElement(stuyear);
           lastyr++;
         } //for loop

     }//end try to add select years to year combo

             catch(Exception errx){
             System.out.println("in method 'getYears()', exception buildyrslist is:  "+errx.toString());
             // A saveYrS shorter than two characters or not numeric fails before the loop, so the
             // list holds one empty label.
             errx.printStackTrace(); yrsV.addElement("");}

        return yrsV;
     }//end function getYears

     /**
      * Lists the distinct, non-blank sponsor districts for the year selected in yearCombo, using
      * saveYrS when none is selected. Unless the login school is 700, only entries equal to the
      * login's own district pass. The result is stored in the field distV and also returned.
      */
     private Vector getDists()
     {//BEGIN function getDists
          distV=new Vector(1,1);

          String myyrS="";
          try{
                try
                {//BEGIN get the selected year from the combo box
                    if(yearCombo!=null){myyrS=yearCombo.getSelectedItem().toString();}
                }//END get the selected year from the combo box
                catch(Exception getselyr){getselyr.printStackTrace();}
                if(myyrS==null){myyrS="";}
                myyrS=myyrS.trim();
                if(myyrS.equals("")){myyrS=saveYrS;}

                String nextSchNumS="";
                String nextSchNameS="";
                String mDistS="";

                // The year is placed in the SQL text directly; it comes from the year combo or
                // from saveYrS.
                String queryS="select distinct spdistrict from sponsor where spyear='"+myyrS+"' ";
                System.out.println(queryS);
                ResultSet resSysfileRS=null;

                    try
                    {
                         resSysfileRS=dlink.executeQuery(queryS, false);
                    }//end of try to get result set from 'sponsor', and specifically 'spdistrict'
                    catch(Exception rsEx){System.out.println("rsEx is: "+rsEx+" - in 'getDists'");
                    // A failed query returns the list empty, which leaves the district combo
                    // empty.
                    System.out.println("queryS is: "+queryS);return distV;}

                       try
                       {
                                 // locate the first district in the record set
                                 resSysfileRS.first();

                                 if(resSysfileRS!=null && resSysfileRS.first() )
                                 {//BEGIN if there is first record within result set

                                     do
                                     {//BEGIN do while more rows exists in "sponsor"

                                                mDistS=resSysfileRS.getString("spdistrict");

                                                 if(mDistS==null){mDistS="";}
                                                 mDistS=mDistS.trim();
                                                 if(!mDistS.equals(""))
                                                 {  //have district, field is good
                                                    // && binds tighter than ||, so school 700 sees every
                                                    // district and any other school only origDistrictS.
                                                    // With origSchoolS 012 and origDistrictS 345, a row
                                                    // holding 345 is kept and one holding 346 is
                                                    // dropped.
                                                    if(origSchoolS.equals("700") || !origSchoolS.equals("700") && mDistS.equals(origDistrictS) )
                                                    {
                                                        distV.addElement(mDistS);
                                                    }
                                                }//end if district is not blank
                                     }//END do while more rows exists in "sponsor"
                                     while(resSysfileRS.next());//END do while more rows exists in "sponsor"
                                 }//END if there is first record within result set
                       }//end of main try for loading the districts to the combo box
                       catch(Exception processRSEx){System.out.println("processRSEx is: "+processRSEx+" - in 'getDists'");processRSEx.printStackTrace();}
          }//end of main try for getting the districts and putting in the combo for users
          catch(Exception e){System.out.println("Exception e is: "+e+" in - getDists");e.printStackTrace();}
          return(distV);
     }//END function 'getDists'

     /**
      * Lists sponsor schools for the selected year as number-space-name strings, the shape
      * getOKdata cuts back to its three-character number. The query filters by year only; school
      * 700 sees every school, any other login only origSchoolS. Failures show a dialog with no
      * parent and return what was collected so far, empty when the query itself fails.
      */
     private Vector getSchools()
     {//BEGIN function 'getSchools'
        schoolsV=new Vector(1,1);
        Vector Srow = new Vector(3,1);
        Container dpane=null;
         try
        {
         String yrS="";
         String distfS="";
         String distlS="";
         try
         {//BEGIN get the selected year from the combo box
             if(yearCombo!=null){yrS=yearCombo.getSelectedItem().toString();}
         }//END get the selected year from the combo box
         catch(Exception getselyr){getselyr.printStackTrace();}
         try
         {//BEGIN get the selected from district
             if(distCombo!=null){distfS=distCombo.getSelectedItem().toString();}
         }//END get the selected from district
         catch(Exception getselfdist){getselfdist.printStackTrace();}

         if(yrS==null){yrS="";}
         yrS=yrS.trim();
         // No selected year falls back to saveYrS.
         if(yrS.equals("")){yrS=saveYrS;}
         if(distfS==null){distfS="";}
         distfS=distfS.trim();
         distlS=distlS.trim();
         if(distfS.equals("")){distfS=origDistrictS;}
         if(distlS.equals("")){distlS=origDistrictS;}

         // Distinct is over number, name and district, so one school number listed with two names
         // or in two districts can appear in the combo more than once.
         String queryS = "select distinct spschool,spname,spdistrict from sponsor where spyear='"+yrS+"'";
            ResultSet resSponsorRdbRS=null;
	    String nextSchNumS="",snameS="",sdistS="";
            try
            {
            resSponsorRdbRS=dlink.executeQuery(queryS, false);
            }//end of try to get result set from data base header, 'spschool'
            catch(Exception rsEx)
            {//BEGIN 'catch' to get result set
            rsEx.printStackTrace();
            new showDialog(dpane,"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
            System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
            System.out.println("queryS is: "+queryS);
            return(schoolsV);
            }//END 'catch' to get result set
	    try
	    {//BEGIN catch any processing error to build the records school numbers and names

              if(resSponsorRdbRS!=null && resSponsorRdbRS.first() )
              {//BEGIN if there is first record within result set


                     do
                     {//BEGIN do while more rows exists in sponsors

						Srow = new Vector(1,1);
						nextSchNumS=resSponsorRdbRS.getString("spschool");
						if(nextSchNumS==null){nextSchNumS="";}
						nextSchNumS=nextSchNumS.trim();
						//add the school number
                        Srow.addElement(nextSchNumS);

                                                //set name
                                                snameS=resSponsorRdbRS.getString("spname");
                                                if(snameS==null){snameS="ada";}
                                                snameS=snameS.trim();
                                                Srow.addElement(snameS);

                                                //set district
                                                sdistS=resSponsorRdbRS.getString("spdistrict");
                                                if(sdistS==null){sdistS="123";}
                                                sdistS=sdistS.trim();
                                                Srow.addElement(sdistS);
			                        // Rows with a blank school number are skipped.
			                        if(!nextSchNumS.equals(""))
                                                 {  //have school number, all good
                                                    // Same precedence as in getDists: with origSchoolS
                                                    // 012, only rows whose number is 012 are listed, as
                                                    // 012 followed by the name.
                                                    if(origSchoolS.equals("700") || !origSchoolS.equals("700") && nextSchNumS.equals(origSchoolS))
                                                    {
                                                        //format is "000 NAME"
                                                        schoolsV.addElement(nextSchNumS+" "+snameS);
                                                    }
     				        }//end if school number is not blank

                     }//END do while more rows exists in sponsor
				     while(resSponsorRdbRS.next());//END do while more rows exists in sponsor

              }//END if there is first record within result set
	    }//END catch any processing error to build the records school numbers and names
        catch(Exception processRSEx)
        {
        processRSEx.printStackTrace();
        new showDialog(dpane,"Unable to get schools for selection.\nContact your system administrator !!!");
        System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
        }
        }//end of main try to get the schools and show in combo box
        catch(Exception e)
        {
            e.printStackTrace();
            new showDialog(dpane,"Unable to get school numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: "+e+" in - getSchools");
        }
		return(schoolsV);
     }//END function 'getSchools'

     /**
      * Copies the dialog's choices into Year, DistrictS, SchoolS and asOf, stores them as
      * preferences and derives SelectSch. It must run before the dialog is disposed and before
      * Work, which binds these fields.
      */
     private void getOKdata() {
        try{
                //YEAR:
        	Year = yearCombo.getSelectedItem().toString().trim();
        	DistrictS = distCombo.getSelectedItem().toString().trim();
		SchoolS=schCombo.getSelectedItem().toString().trim();
		System.out.println(asofDateText.getText().trim());
		asOf = asofDateText.getText().trim();
                //Save the preferences...
                Preference.setPreference("Year",Year);
                Preference.setPreference("District",DistrictS);
                Preference.setPreference("School",SchoolS);
                Preference.setPreference("AsOfDate",asOf);

// A school such as 012 NAME gives 012; a choice shorter than three characters throws here and
// SelectSch keeps its previous value.
SelectSch=SchoolS.substring(0,3);//substring to first 3 characters
System.out.println(SelectSch + " : the selected school");

        }//end of try for getting the values out of the set up areas.
        catch(Exception ex)
        {
        System.out.println("Problem with getting the setup data out or with saving the preferences.");
	ex.printStackTrace();
        }
   }//end getOKdata

    /**
     * Runs the student query for the chosen year, district, school and as-of date, fills tableV
     * and printV and rebuilds the table through DrawTable. Each row takes the first non-blank
     * address among student, guardian, father and mother and the first named contact among
     * guardian, father and mother. Only SQLException is caught here, so any other runtime error
     * goes back to the OK listener.
     */
    private void Work()
    {
        PreparedStatement State=null;
        tableV = new Vector();
        printV = new Vector();
        Vector row = new Vector();
        Vector tow;
        try
        {
            // Joins stu0001 to specialed and specialedservices on the student ID; distinct
            // collapses the repeats several service rows would give, since no service column
            // besides the ID is selected. A student stays when stldate is null or after asOf and
            // seprogexitdate and sejurisenddate are null or on or after it; seextendedprimeexcept
            // values starting with 24 or 99 and non-CURRENT rows are left out.
            String query = "select distinct ed.selname, ed.sefname, ed.semidname, stsidno, ed.sesidno, ev.sesidno," +
                          " staddress1, staddress2, stcity, ststate, stzip, stzip4," +
                          " stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4," +
                          " stfaddress1, stfaddress2, stfcity, stfstate, stfzip, stfzip4," +
                          " stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4," +
                          " stgtitle, stglname, stgfname, stgsuffix, stgmidname," +
                          " stftitle, stflname, stffname, stfsuffix, stfmidname," +
                          " stmtitle, stmlname, stmfname, stmsuffix, stmmidname," +
                          " seprogexitdate" +
                          " from stu0001, specialed ed, specialedservices ev"+
                          " WHERE styear = ? and stdistrict = ? "+
                          " and ed.sesidno = stsidno and ev.sesidno = ed.sesidno" +
                          " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY'))" + //asOf date
                          " and (seprogexitdate is null OR seprogexitdate >= to_date(?,'MM/DD/YYYY'))" + //asOf date
                          " and (sejurisenddate is null or sejurisenddate >= to_date(?,'MM/DD/YYYY'))" + //asOf date
                          " and seextendedprimeexcept not like '24%' and seextendedprimeexcept not like '99%'" +
                          " and sedatabase = 'CURRENT'";


            // A school number starting with 700 skips the school filter and lists the whole
            // district; five parameters are then bound instead of six.
            if( !SelectSch.startsWith("700") ){
                query+=" and stschool = ?";
            }
            query+=" order by selname, sefname, semidname";
            
            State = dlink.prepareStatement(query, false);
            // Parameters bind in placeholder order: year, district, asOf three times, then the
            // school number.
            State.setString(1,Year);
            State.setString(2,DistrictS);
            // asOf is bound as text and read by to_date with the MM/DD/YYYY mask, so it must be in
            // that shape.
            State.setString(3,asOf);
            State.setString(4,asOf);
            State.setString(5,asOf);
            if( !SelectSch.startsWith("700") ){
                State.setString(6,SelectSch);
            }
            System.out.println(State.toString());
            // The wait message is disposed as soon as the query returns.
            DisplayMessage dm=new DisplayMessage("Please Wait, gathering Students...");
            ResultSet report = State.executeQuery();
            dm.dispose();
            
            // next is called once before the do-while, so the first row is read inside the loop,
            // not skipped.
            if(report != null && report.next())
            {
                        System.out.println("start of the data colection");
                        do
                        {
                            row = new Vector();
                            tow = new Vector();
                            String first ="";
                            String sidno = "";
                            String mid = "";
                            String name = "";
                            String last = "";
                            String who = "";
                            String line1 = "";
                            String line2 = "";
                            String state = "";
                            String city = "";
                            String zip1 = "";
                            String zip2 = "";
                            String pfirst = "";
                            String pmid = "";
                            String plast = "";
                            String psuff = "";
                            String ptitle = "";
                            String what = "";
                            String that = "";

                            last = report.getString("selname");
                            first = report.getString("sefname");
                            mid = report.getString("semidname");
                            sidno = report.getString("sesidno");

                            if(first==null ){first="";}first=first.trim();
                            if(mid==null ){mid="";}mid=mid.trim();
                            if(last==null ){last="";}last=last.trim();
                            if(sidno==null ){sidno="";}sidno=sidno.trim();

                            what = "Student";
                            line1 = report.getString("staddress1");
                            line2 = report.getString("staddress2");
                            city = report.getString("stcity");
                            state = report.getString("ststate");
                            zip1 = report.getString("stzip");
                            zip2 = report.getString("stzip4");

                            // The guardian address is used only when the student's first line is
                            // null or empty, then the father's, then the mother's; a line of only
                            // spaces counts as present because its length is checked before
                            // trimming.
                            if(line1 == null || line1.length() < 1){
                                what = "Guardian";
                                line1 = report.getString("stgaddress1");
                                line2 = report.getString("stgaddress2");
                                city = report.getString("stgcity");
                                state = report.getString("stgstate");
                                zip1 = report.getString("stgzip");
                                zip2 = report.getString("stgzip4");
                            }//end gaurdian's if student address is blank

                            if(line1 == null || line1.length() < 1){
                                what = "Father";
                                line1 = report.getString("stfaddress1");
                                line2 = report.getString("stfaddress2");
                                city = report.getString("stfcity");
                                state = report.getString("stfstate");
                                zip1 = report.getString("stfzip");
                                zip2 = report.getString("stfzip4");
                            }//end father's if student address is blank

                            if(line1 == null || line1.length() < 1){
                                what = "Mother";
                                line1 = report.getString("stmaddress1");
                                line2 = report.getString("stmaddress2");
                                city = report.getString("stmcity");
                                state = report.getString("stmstate");
                                zip1 = report.getString("stmzip");
                                zip2 = report.getString("stmzip4");
                            }//end mother's if student address is blank


                            // The contact name falls back the same way, but only when both first
                            // and last name are null; an empty-string name stops the chain.
                            that = "guard";
                            pfirst = report.getString("stgfname");
                            pmid = report.getString("stgmidname");
                            plast = report.getString("stglname");
                            psuff = report.getString("stgsuffix");
                            ptitle = report.getString("stgtitle");
                            //name info used for vector
                            if(pfirst == null && plast == null)
                            {
                                that = "fath";
                                pfirst = report.getString("stffname");
                                pmid = report.getString("stfmidname");
                                plast = report.getString("stflname");
                                psuff = report.getString("stfsuffix");
                                ptitle = report.getString("stftitle");
                            }//end father's gaurdian name info if no guardian

                            if(pfirst == null && plast == null)
                            {
                                that = "moth";
                                pfirst = report.getString("stmfname");
                                pmid = report.getString("stmmidname");
                                plast = report.getString("stmlname");
                                psuff = report.getString("stmsuffix");
                                ptitle = report.getString("stmtitle");
                            }//end mother's guardian info is father was blank

                            // With no named contact at all, the guardian last name shows as none.
                            if(pfirst == null && plast == null)
                            {
                                pfirst = "";
                                pmid = "";
                                plast = "none";
                                psuff = "";
                                ptitle = "";
                            }//end no guardian name avaliable?

                            if(pfirst == null){pfirst = "";}
                            if(pmid == null){pmid = "";}
                            if(plast == null){plast = "";}
                            if(psuff == null){psuff = "";}
                            if(ptitle == null){ptitle = "";}

                            // Every student starts checked, so TRANSMIT sends every row unless the
                            // user clears some.
                            row.addElement(new Boolean(true));
                            // student information
                            if(name == null){name = "";}
                            name=name.trim();
                            // Row order must match HeaderV: check, student last, first, middle,
                            // SIDNO, guardian title, first, middle, last, suffix, address 1,
                            // address 2, city, state, zip 1, zip 2, status, 17 values in all. tow
                            // keeps the nine Print columns in Print's header order.
                            row.addElement(last);
                            row.addElement(first);
                            row.addElement(mid);
                            tow.addElement(last);
                            tow.addElement(first);
                            tow.addElement(mid);
                            
                            if(sidno == null){sidno = ""; }
                            sidno = sidno.trim();
                            row.addElement(sidno);
                            tow.addElement(sidno);
                            
                            //guardian name
                            row.addElement(ptitle.trim());
                            row.addElement(pfirst.trim());
                            row.addElement(pmid.trim());
                            row.addElement(plast.trim());
                            row.addElement(psuff.trim());


                            if(line1 == null){line1 = "";}row.addElement(line1.trim());tow.addElement(line1.trim());
                            if(line2 == null){line2 = "";}row.addElement(line2.trim());
                            if(city == null){city = "";}row.addElement(city.trim());tow.addElement(city.trim());
                            if(state == null){state = "";}row.addElement(state.trim());tow.addElement(state.trim());
                            if(zip1 == null){zip1 = "";}row.addElement(zip1.trim());tow.addElement(zip1.trim());
                            if(zip2 == null){zip2 = "";}row.addElement(zip2.trim());
                            // Status starts empty in both rows; Transmit later writes only the
                            // table model's cell, so the printV copy keeps this empty value.
                            row.addElement("");tow.addElement("");//transmission status
                            
                            tableV.addElement(row);
                            printV.addElement(tow);

                      }
                      while(report.next());
            }
            else {
                        // No students: one row of column captions is shown instead; its first cell
                        // is the text x, not a Boolean, so Transmit does not treat it as checked.
                        System.out.println("The result set is empty for this run.");
                        row = new Vector();
                        
                            row.addElement("x");
                            row.addElement("last name");
                            row.addElement("first name");
                            row.addElement("middle name");
                            row.addElement("sidno");
                            row.addElement("title");
                            row.addElement("first");
                            row.addElement("middle");
                            row.addElement("last");
                            row.addElement("suffix");
                            row.addElement("line 1");
                            row.addElement("line 2");
                            row.addElement("city");
                            row.addElement("state");
                            row.addElement("zip 1");
                            row.addElement("zip 2");
                            row.addElement("transmission status");

                        tableV.addElement(row);
            }//end of if and else if the result set had no data
                    
                    // HeaderV is rebuilt here and again inside DrawTable with the same 17 names.
                    HeaderV = new Vector(1,1);
                    HeaderV.addElement("Select");
                    HeaderV.addElement("Student Last");
                    HeaderV.addElement("Student First");
                    HeaderV.addElement("Student Middle");
                    HeaderV.addElement("SIDNO");
                    HeaderV.addElement("Guardian Title");
                    HeaderV.addElement("Guardian First");
                    HeaderV.addElement("Guardian Middle");
                    HeaderV.addElement("Guardian Last");
                    HeaderV.addElement("Guardian Suffix");
                    HeaderV.addElement("Address 1");
                    HeaderV.addElement("Address 2");
                    HeaderV.addElement("City");
                    HeaderV.addElement("State");
                    HeaderV.addElement("Zip 1");
                    HeaderV.addElement("Zip 2");
                    HeaderV.addElement("Transmission Status");
                    
                    // DrawTable swaps in a new table and scroll pane; the repaint and revalidate
                    // calls make Center show them.
                    jScrollPane1.removeAll();
                    DrawTable();
                    Center.repaint();
                    Center.revalidate();
                    jScrollPane1.repaint();
                    jScrollPane1.revalidate();
                    MyTable.setVisible(true);

                    //add a mouse listener for the table
                    MyTable.addMouseListener(new MouseAdapter(){
                        public void mouseClicked(MouseEvent evt)
                        {
                            //toggle the select box of the clicked row
                             TableMouseClicked(evt);
                             System.out.println("mouse clicky event");
                        }//end function mouseclicked
                    });//end of the MouseListener listener function 'mouseClicked(MouseEvent evt)'

                    State.close();
        }//end of main try to read tables
        catch(SQLException sQLE)
        {
            sQLE.printStackTrace();
        }

    }//end of work

    /**
     * Flips the check in the first column when a cell of that column is clicked; clicks in other
     * columns do nothing.
     */
    private void TableMouseClicked(MouseEvent evt)
	  {
	int MRow=MyTable.getSelectedRow();
	int MCol=MyTable.getSelectedColumn();

        String cha="";
        boolean test=true;
        String key="",lineA="",state="",lineB="",zipA="",city="",zipB="",who="";
        Vector dataV=new Vector();

        if (MCol<1){
            //toggle the select value of the clicked row
            try
            {
                // The cell's text decides: a Boolean true and the string true both count as
                // checked, and anything else, including the x of the caption row, becomes true.
                cha=MyTable.getModel().getValueAt(MRow,MCol).toString().trim();
                if(cha.equalsIgnoreCase("true"))
                { MyTable.getModel().setValueAt(new Boolean(false),MRow,MCol); }
                else { MyTable.getModel().setValueAt(new Boolean(true),MRow,MCol); }
            } //End of try of toggling the select value
            catch(Exception exception){exception.printStackTrace();}
        }//end if column is less that 1

	} //End of TableMouseClicked

       /**
        * Builds a new sorter-backed JTable from tableV and HeaderV, puts it in a new scroll pane
        * inside Center and assigns cell renderers. With tableV empty, as on the first call from
        * init, it shows one row holding a checked box and blanks.
        */
       private void DrawTable(){

        HeaderV = new Vector(1,1);
        HeaderV.addElement("Select");
        HeaderV.addElement("Student Last");
        HeaderV.addElement("Student First");
        HeaderV.addElement("Student Middle");
        HeaderV.addElement("SIDNO");
        HeaderV.addElement("Guardian Title");
        HeaderV.addElement("Guardian First");
        HeaderV.addElement("Guardian Middle");
        HeaderV.addElement("Guardian Last");
        HeaderV.addElement("Guardian Suffix");
        HeaderV.addElement("Address 1");
        HeaderV.addElement("Address 2");
        HeaderV.addElement("City");
        HeaderV.addElement("State");
        HeaderV.addElement("Zip 1");
        HeaderV.addElement("Zip 2");
        HeaderV.addElement("Transmission Status");


        Vector blankRow=new Vector();
	try {
        if(tableV.isEmpty())
        {
             blankRow.addElement(new Boolean(true));
             // Fills the blank row to HeaderV's 17 columns: one Boolean plus 16 spaces.
             for(int i = 1;i < HeaderV.size();i++)
             {blankRow.addElement(" ");}

             Vector TableV=new Vector();
             TableV.addElement(blankRow);
             myTableModel = new miscTableHide(TableV,HeaderV);

             TableSorter sorter=new TableSorter(myTableModel);

             MyTable=new JTable(sorter);

             Spacing(MyTable);
             // Auto-resize off keeps the widths Spacing set and brings up the horizontal scroll
             // bar instead of squeezing the columns.
             MyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

             // The old pane is removed before the new one is added, so Center holds one table at a
             // time.
             Center.remove(jScrollPane1);
             jScrollPane1=new JScrollPane(MyTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
             Center.add(jScrollPane1);
        }
        else{
            System.out.println("make a new table");
            Center.remove(jScrollPane1);
            jScrollPane1=null;
            MyTable=null;
            myTableModel = new miscTableHide(tableV,HeaderV);

	     TableSorter sorter=new TableSorter(myTableModel);

	     MyTable=new JTable(sorter);
	     Spacing(MyTable);
             MyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

             jScrollPane1=new JScrollPane(MyTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
             Center.add(jScrollPane1);
            }
        

	//color
	for(int j=1; j<MyTable.getModel().getColumnCount(); j++)
        {
            for(int h = 0; h<MyTable.getModel().getRowCount(); h++)
            {
                try
                {
                    // Every column from index 1 gets a ColorLoadCountCells renderer, which casts
                    // each value to String; column 0 keeps the table's default renderer. The
                    // assignment sits inside the row loop, so it happens only when the table has a
                    // row, which both branches above ensure.
                    TableColumn column = MyTable.getColumnModel().getColumn(j);
                    {
                        ColorLoadCountCells renderer = new ColorLoadCountCells();
                        renderer =new ColorLoadCountCells();
                        column.setCellRenderer(renderer);
                    }
                }//end color
                catch(Exception e){
                    scUtility.out("scUtility.applyFormat() :"+e.toString());
                    e.printStackTrace();
                }//end of catch



            }
        }//end of for color set
        }
        catch(Exception exception){exception.printStackTrace();}

        }

        /**
         * Turns text into a quoted SQL literal: null or blank gives the word null unquoted, longer
         * text is cut to length, then single quotes are doubled. O'Neil with length 4 is cut to
         * O'Ne and returned as 'O''Ne'.
         */
        private String fixData(String data, int length)
    {
     if(data == null){data = ""; }
     data = data.trim();
     if(data.equals(""))
     {
         return "null";
     }
     if(data.length()> length)
     {
         data = data.substring(0,length);
     }
     data = "'"+data.replace("'","''")+"'";
     return data;
    }//end of fixData

    /**
     * Binds text to a statement parameter by the same rules as fixData: blank becomes a VARCHAR
     * NULL and text longer than length is cut after trimming. Kansas with length 2 binds Ka.
     */
    private void bindData(PreparedStatement ps, int index, String data, int length) throws SQLException
    {
     if(data == null){data = ""; }
     data = data.trim();
     if(data.equals(""))
     {
         ps.setNull(index, Types.VARCHAR);
         return;
     }
     if(data.length()> length)
     {
         data = data.substring(0,length);
     }
     ps.setString(index, data);
    }//end of bindData

    /**
     * Worker-thread body of TRANSMIT. For each checked row it finds the student's latest CURRENT
     * specialed record, writes the row's guardian name and address into it, builds XML with
     * jspedSerCron, sends it through httpsConnectionJTS and writes the outcome into the status
     * column. Rows with no matching record are skipped with no status, and an exception only ends
     * work on its own row.
     */
    private void Transmit() {

        System.out.println("## Transmit function is active.");
        String num = "";
        String out = "";
        String cha = "";
        String district = DistrictS;

        int sidnopos=0;
        int transpos=0;
        int glnamepos=0;
        int gfnamepos=0;
        int gmidnamepos=0;
        int gsuffixpos=0;
        int address1pos=0;
        int address2pos=0;
        int citypos=0;
        int statepos=0;
        int zip1pos=0;
        int zip2pos=0;

        // Model indices are found by header name, so columns moved in the view do not shift what
        // is read; a name not found leaves its index at 0, the check column.
        for (int a=0;a<MyTable.getColumnCount();a++){
            if(MyTable.getColumnName(a).equals("SIDNO")){
                sidnopos=MyTable.convertColumnIndexToModel(a);
            }
             if(MyTable.getColumnName(a).equals("Transmission Status")){
                transpos=MyTable.convertColumnIndexToModel(a);
            }
             if(MyTable.getColumnName(a).equals("Guardian Last")){
                glnamepos=MyTable.convertColumnIndexToModel(a);
            }
             if(MyTable.getColumnName(a).equals("Guardian First")){
                gfnamepos=MyTable.convertColumnIndexToModel(a);
            }
             if(MyTable.getColumnName(a).equals("Guardian Middle")){
                gmidnamepos=MyTable.convertColumnIndexToModel(a);
            }
             if(MyTable.getColumnName(a).equals("Guardian Suffix")){
                gsuffixpos=MyTable.convertColumnIndexToModel(a);
            }
             if(MyTable.getColumnName(a).equals("Address 1")){
                address1pos=MyTable.convertColumnIndexToModel(a);
            }
             if(MyTable.getColumnName(a).equals("Address 2")){
                address2pos=MyTable.convertColumnIndexToModel(a);
            }
             if(MyTable.getColumnName(a).equals("City")){
                citypos=MyTable.convertColumnIndexToModel(a);
            }
             if(MyTable.getColumnName(a).equals("State")){
                statepos=MyTable.convertColumnIndexToModel(a);
            }
             if(MyTable.getColumnName(a).equals("Zip 1")){
                zip1pos=MyTable.convertColumnIndexToModel(a);
            }
             if(MyTable.getColumnName(a).equals("Zip 2")){
                zip2pos=MyTable.convertColumnIndexToModel(a);
            }
         }


            // Proxy settings are read once before the loop and used for every row.
            getProxyStatus();
            int rows = MyTable.getRowCount();
            // The bar is set to i before each row, so it counts rows already passed; the dialog
            // closes right after the last row.
            jpb.setMaximum(rows);
            Vector emptyV = new Vector(1,1);

            try{
                    //first create the print stream for PS2 variable
                    FileOutputStream fos=new FileOutputStream("spedtxt/seAddressInfo.txt");
                    ps2=new PrintStream(fos);
            }//end of try to create the PS2 PrintStream
            catch(Exception e){e.printStackTrace();}

         for(int i = 0; i < MyTable.getRowCount(); i++){

            jpb.setValue(i);

                // Only rows whose check cell reads true are sent.
                cha=MyTable.getModel().getValueAt(i, 0).toString().trim();
                if(cha.equalsIgnoreCase("true")){

            num=MyTable.getModel().getValueAt(i, 0).toString().trim();
            String sidno = MyTable.getModel().getValueAt(i, sidnopos).toString();
            // Picks the one specialed row with the highest serefernum for this SIDNO and Year; its
            // recnum is what the update below rewrites, and its serefernum and stgrade go to
            // jspedSerCron.
            String sidquery = "SELECT specialed.recnum,selname,sefname,semidname,segrade,stgrade,serefernum FROM specialed,stu0001 WHERE sedatabase = 'CURRENT' AND sesidno = ? and styear = ? and sesidno=stsidno ORDER BY sesidno, serefernum desc limit 1";

            try{
                PreparedStatement sidPs = dlink.prepareStatement(sidquery, true);
                sidPs.setString(1, sidno);
                sidPs.setString(2, Year);
                ResultSet sidRs = sidPs.executeQuery();

                if (sidRs.next()) {
                    String recnum=sidRs.getString(1);
                    String lnameS=(sidRs.getString("selname"));
                    String fnameS=sidRs.getString("sefname");
                    String mnameS=sidRs.getString("semidname");
                    String grade=sidRs.getString("stgrade");

                    // Values are read from the table model at send time, not from the query Work
                    // ran.
                    String glname = MyTable.getModel().getValueAt(i, glnamepos).toString();
                    String gfname = MyTable.getModel().getValueAt(i, gfnamepos).toString();
                    String gmidname = MyTable.getModel().getValueAt(i, gmidnamepos).toString();
                    String gsuffix = MyTable.getModel().getValueAt(i, gsuffixpos).toString();
                    String gaddress1 = MyTable.getModel().getValueAt(i, address1pos).toString();
                    String gaddress2 = MyTable.getModel().getValueAt(i, address2pos).toString();
                    String gcity = MyTable.getModel().getValueAt(i, citypos).toString();
                    String gstate = MyTable.getModel().getValueAt(i, statepos).toString();
                    String gzip = MyTable.getModel().getValueAt(i, zip1pos).toString();

                    if(glname == null){glname= ""; }
                    if(gfname == null){gfname= ""; }
                    if(gmidname == null){gmidname= ""; }
                    if(gsuffix == null){gsuffix= ""; }
                    if(gaddress1 == null){gaddress1= ""; }
                    if(gaddress2 == null){gaddress2= ""; }
                    if(gcity == null){gcity= ""; }
                    if(gstate == null){gstate= ""; }
                    if(gzip == null){gzip= ""; }

                    glname=glname.trim();
                    gfname=gfname.trim();
                    gmidname=gmidname.trim();
                    gsuffix=gsuffix.trim();
                    gaddress1=gaddress1.trim();
                    gaddress2=gaddress2.trim();
                    gcity=gcity.trim();
                    gstate=gstate.trim();
                    gzip=gzip.trim();

                    

                   stuTransLabel.setText("Transmitting: "+lnameS.trim()+", "+fnameS.trim());

                    //BEGIN SAVE CHANGES TO LOCAL DATABASE
                    if(recnum == null){recnum = ""; }
                    recnum = recnum.trim();


                    // Rewrites only the guardian fields of the single record chosen by recnum.
                    String updateDataSql = "update specialed set "+
                                           "seguardlname = ?, "+
                                           "seguardfname = ?, "+
                                           "seguardmidname = ?, "+
                                           "seguardsuffix = ?, "+
                                           "seguardaddress = ?, "+
                                           "seguardcity = ?, "+
                                           "seguardstate = ?, "+
                                           "seguardzip = ?"+
                                           " where recnum = ?";

            //now execute the update String
  PreparedStatement updatePs = dlink.prepareStatement(updateDataSql, true);
  // Each value is capped before binding: last name 20, first and middle 15, suffix 3, address 35,
  // city 30, state 2, zip 5. Address 1 and 2 are joined by a space and then trimmed, so 12 Main St
  // with an empty second line stores 12 Main St, and two empty lines store NULL.
  bindData(updatePs, 1, glname, 20);
  bindData(updatePs, 2, gfname, 15);
  bindData(updatePs, 3, gmidname, 15);
  bindData(updatePs, 4, gsuffix, 3);
  bindData(updatePs, 5, gaddress1+" "+gaddress2, 35);
  bindData(updatePs, 6, gcity, 30);
  bindData(updatePs, 7, gstate, 2);
  bindData(updatePs, 8, gzip, 5);
  // recnum is bound as read, without bindData, so a blank recnum is sent as an empty string rather
  // than NULL.
  updatePs.setString(9, recnum);
  updatePs.executeUpdate();
  updatePs.close();

  //END SAVE CHANGES TO LOCAL DATABASE

                    System.out.println(num+" : Transmit");

                    Date timestamp = new Date();
                    // jspedSerCron receives the SIDNO, the sending time, the district chosen at
                    // setup, an empty vector, the record's serefernum and the student's stgrade;
                    // the local update above has already run by then.
                    jspedSerCron xmlbuilder = new jspedSerCron(sidno, timestamp, false, district, emptyV, makeString(sidRs.getString("serefernum")), makeString(grade));
                    xmlbuilder.generateHeader();
                    String xml = xmlbuilder.generateXML();
                    httpsConnectionJTS httpConn = new httpsConnectionJTS(false, sidno, lnameS, fnameS, mnameS, proxyB, proxyhostS, proxyportS, ps2, usesertB);
                    Vector httperrorsV = httpConn.getErrors();
                    httpConn.beginTransmission(xml);
                    // Errors are read again after beginTransmission; the list read before sending
                    // is replaced.
                    httperrorsV = httpConn.getErrors();
                    if(httperrorsV!=null)System.out.println( "Num of Error: " +httperrorsV.size());
                    // Each error group rewrites the status cell, so the cell ends with the outcome
                    // of the last group in the list.
                    if(httperrorsV!=null&&httperrorsV.size()>0){
                        for (int a=0;a<httperrorsV.size();a++){
                            Vector errorV=(Vector)httperrorsV.elementAt(a);
                            for(int b=0;b<errorV.size();b++){
                                System.out.println("errorV("+b+") = "+errorV.elementAt(b).toString());
                                ps2.println("errorV("+b+") = "+errorV.elementAt(b).toString());
                            }
                                 // Element 4 of an error group marks its kind, and "E" means
                                 // errors. The message joins element 3 and element 2 of the
                                 // group.
                                 if(errorV.elementAt(4).toString().equals("E")){
                                     String block = errorV.get(3).toString() + "- " + makeString(errorV.get(2).toString()) + ". ";
                                     MyTable.getModel().setValueAt("Errors in group: "+block, i, transpos);
                                     MyTable.revalidate();
                                     MyTable.repaint();
                                 }else{

                                 // A group not marked E writes the success text, replacing any
                                 // error text an earlier group left.
                                 MyTable.getModel().setValueAt("Tranmission successful", i, transpos);
                             }
                        }
                    }else{

                        // No error groups at all counts as success.
                        MyTable.getModel().setValueAt("Tranmission successful", i, transpos);
                    }
                }
            }
            catch(Exception e) {e.printStackTrace();
            }

            } // End of if cha = true
        }// End of for each table row
            // Closes the progress dialog once every row has been tried.
            jd.dispose();

    }//end of Transmit


    /**
     * Null-safe trim: null becomes an empty string.
     */
    private String makeString(String data) {
        if(data == null)
            data = "";
        data = data.trim();
        return data;
    }

    /**
     * Sets every row's check in model column 0 at once, alternating on each press: the first press
     * clears all, since rows start checked, the next checks all, and so on; the button text names
     * the next action.
     */
    private void Selection()
    {
        System.out.println("Selection is pressed.");

        try{
        if(allNone)
        {
            Select.setText("UnSelect All");

            for(int i = 0; i < MyTable.getRowCount(); i++)
            {
                try
                {

            MyTable.getModel().setValueAt(new Boolean(true), i, 0);
                }
            catch(Exception exception){exception.printStackTrace();}

                }
            allNone=false;
        }//end if ALL is true
        else
        {
            Select.setText("   SelectAll   ");
            for(int i = 0; i < MyTable.getRowCount(); i++)
            {
                try
                {

                MyTable.getModel().setValueAt(new Boolean(false), i, 0);
                }
                catch(Exception exception){exception.printStackTrace();}

            }
            allNone=true;
        }//end else if ALL is false
        }catch(Exception A){A.printStackTrace();}
    }//end selectDeselect

    /**
     * Prints the rows gathered by the last Work through miscPrintJasperReport, using printV and a
     * nine-column header that must match tow's order in Work. printV ignores the check boxes, so
     * every listed student is printed, and its status column holds the empty value Work gave it.
     */
    private void Print() {

            Vector headerV = new Vector(1,1);
            headerV.addElement("Student Last");
            headerV.addElement("Student First");
            headerV.addElement("Student Middle");
            headerV.addElement("SIDNO");
            headerV.addElement("Address 1");
            headerV.addElement("City");
            headerV.addElement("State");
            headerV.addElement("Zip 1");
            headerV.addElement("Transmission Status");

            String title = "Address Info Transmission" + "  Version " + getVersion();
            String subheader = "";
            // District, school number and year in the report's top corner come from the last
            // setup.
            String topleft2 = " District: " + DistrictS;
            String topleft3 = " School: " + SelectSch;
            String topleft1 = " Year: " + Year;
            String topright2 = "seAddressInfo";
               String bottomleft1 = "";
                     String bottomleft2 = "";
              String bottomright1  = "";
              String topright3 = "";
            try
            {

            // A sorter-backed JTable built only for printing carries the rows and widths to the
            // report.
            miscTableHide myModel=new miscTableHide(printV,headerV);
            TableSorter sorter=new TableSorter(myModel);
            JTable printT=new JTable(sorter);
		PrintSpacing(printT);
            new miscPrintJasperReport(printT, 1, title, subheader , topleft1, topleft2, topleft3, topright2,topright3, bottomleft1,bottomleft2, bottomright1, 7,7 );
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
      }

       /**
        * A failure in showDate other than a number error is caught here and leaves the text as
        * typed.
        */
       private void asofDateTextMouseClicked(MouseEvent evt) {
       try{
           showDate(asofDateText);}
       catch(Exception exception){exception.printStackTrace();}


    }
   /**
    * Normalizes the as-of field. Bare digit strings are first put in year-month-day order, MMDDYY
    * into YY-MM-DD and MMDDYYYY without slashes into YYYY-MM-DD; the text then passes through
    * GetADate, FormatDate and MiscFunctions.makeDate, whose result is split on slashes as year,
    * month and day and written back as month/day/year to fit Work's MM/DD/YYYY mask.
    */
   private void showDate(JTextField datetxt)
   {//BEGIN function showdate

   //get the date from the text field
   String curDateStr=datetxt.getText();
   try
   {
       if (curDateStr.length()==6)
       {
           String month = curDateStr.substring(0,2);
           String day = curDateStr.substring(2,4);
           String year = curDateStr.substring(4,6);
           curDateStr = year+"-"+month+"-"+day;
       }
       else if (curDateStr.length()==8 && curDateStr.indexOf("/") < 0)
       {
           String month = curDateStr.substring(0,2);
           String day = curDateStr.substring(2,4);
           String year = curDateStr.substring(4,8);
           curDateStr = year+"-"+month+"-"+day;
       }

       if(curDateStr!=null){curDateStr=curDateStr.trim();}
       
       GetADate newDate=new GetADate(curDateStr);
       String newDateStr=newDate.UsersInputDate;

       if(newDateStr==null){newDateStr="";}

       FormatDate fd=new FormatDate(newDateStr);
       String formDateStr=fd.returnFormattedDate;

       String finDateStr=MiscFunctions.makeDate(formDateStr,"-",11,8,9);

       // Fewer than three slash-separated parts throws NoSuchElementException, which the caller
       // catches, leaving the field unchanged.
       StringTokenizer datefix=new StringTokenizer(finDateStr,"/");
       String year=datefix.nextToken();
       String month=datefix.nextToken();
       String day=datefix.nextToken();
       String dates=month+"/"+day+"/"+year;

       finDateStr=dates;
       boolean dateCheck=false;
       if (dateCheck)
       {
        int setMonth=Integer.parseInt(finDateStr.substring(0,2));
        int setDay=Integer.parseInt(finDateStr.substring(3,5));
        int setYear=Integer.parseInt(finDateStr.substring(6,10));

        Calendar today=new GregorianCalendar(setYear,setMonth,setDay);
        int dayNum=today.get(Calendar.DAY_OF_WEEK);
        datetxt.setText(finDateStr);
       } else {
        datetxt.setText(finDateStr);
       }

   }
   catch(NumberFormatException setMyNumEx)
   {
           setMyNumEx.printStackTrace();
   }

   }//END function showdate

   /**
    * Runs after QUIT hides the frame: drops the master and database link, resets the selections,
    * audit strings and lists, then closeUI drops component references. After this, handlers that
    * use dlink, MyTable or the buttons would meet null, so nothing may call them again on this
    * instance.
    */
   private void closeall(){
        master = null;

        dlink=null;


        asOfDate=null;
        SchoolS="";
        SelectSch = "";
        schoolDistrictS="";
        SchoolS="";

        schoolNumberS="";
        DistrictS="";
        schoolYearS="";
        Year="";

        tsdf=null;
        origSchoolS="";
        scu=null;
        origSchoolS="";

        asOfDate=null;
        asOf="";
        saveYrS="";

        currentDate=null;
        PermitS = "";
        saveYrS = "";

        origDistrictS="";
        PermitS = "";
        distV=null;

        //Time Records and user
        createWho = "";
        showRed=false;
        createTime = "";
        allNone=false;
        createIp = "";
        origSchoolS="";
        changeWho = ""; distV=null;
        changeTime = "";
        yearsV=null;
        changeIp = "";
        schoolsV=null;
        Date=null;
        HeaderV=null;
        SelectSch="";
        MyTable=null;

        closeUI();
   }

   /**
    * Nulls the component fields only; the components themselves stay inside the hidden frame.
    */
   private void closeUI(){
       OKButton=null;
       asofDateText=null;

       CancelButton=null;
       schCombo=null;

       SetUpButton=null;
       yearCombo=null;
       TransmitButton=null;
       distCombo=null;
       QuitButton=null;
       HelpButton=null;
       TermsButton=null;
       Select=null;

       MFrame=null;
       TempCon=null;
       Bottom = null;
       tempCon=null;
       ButtonRow=null;
       blackline=null;
       titled1=null;
       titled2=null;
       Center=null;
       titled3=null;
       jScrollPane1=null;
       setupDial=null;
       descDialog=null;
    }//end closeUI

    /**
     * Fixed version label shown in the frame title, the red box caption and the report title.
     */
    private String getVersion()
    {
     return "v12.15.08.14 JSC";
    }//end function getVersion

    /**
     * Sets minimum, maximum and preferred widths for each on-screen column found by header name,
     * ignoring case; each of the 17 header names has an entry. Because DrawTable turns auto-resize
     * off, these widths set the table's total width and decide when the horizontal scroll bar
     * appears.
     */
    private void Spacing(JTable Printing)
    {

        String name = "";

        for(int A = 0; A < Printing.getColumnCount(); A++)
        {
            name = Printing.getColumnName(A).trim();
            if (name.equalsIgnoreCase("Select")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(40);
                    tc.setMaxWidth(80);
                    tc.setPreferredWidth(45);
                    tc.setWidth(45);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Student First")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(100);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(125);
                    tc.setWidth(125);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Student Middle")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(100);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(125);
                    tc.setWidth(125);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Student Last")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(100);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(125);
                    tc.setWidth(125);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("SIDNO")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(70);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Guardian Title")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(50);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(100);
                    tc.setWidth(100);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Guardian First")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(200);
                    tc.setMaxWidth(300);
                    tc.setPreferredWidth(210);
                    tc.setWidth(210);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Guardian Middle")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(140);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(160);
                    tc.setWidth(160);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Guardian Last")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(150);
                    tc.setMaxWidth(300);
                    tc.setPreferredWidth(190);
                    tc.setWidth(190);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Guardian Suffix")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(50);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(100);
                    tc.setWidth(100);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Address 1")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(270);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(250);
                    tc.setWidth(250);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Address 2")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(270);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(250);
                    tc.setWidth(250);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("City")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(100);
                    tc.setMaxWidth(300);
                    tc.setPreferredWidth(150);
                    tc.setWidth(150);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("State")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(30);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(45);
                    tc.setWidth(45);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Zip 1")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(50);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(60);
                    tc.setWidth(60);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Zip 2")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(70);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(60);
                    tc.setWidth(60);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Transmission Status")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(270);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(400);
                    tc.setWidth(400);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
        }
    }

    /**
     * Narrower print widths, matched by header name as in Spacing. Print passes a nine-column
     * table, so only the student name, SIDNO, Address 1, City, State, Zip 1 and status entries
     * match there; the others apply only to a table carrying those headers.
     */
    private void PrintSpacing(JTable Printing)
    {

        String name = "";

        for(int A = 0; A < Printing.getColumnCount(); A++)
        {
            name = Printing.getColumnName(A).trim();
            if (name.equalsIgnoreCase("Select")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(80);
                    tc.setPreferredWidth(12);
                    tc.setWidth(12);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Student First")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Student Middle")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Student Last")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(90);
                    tc.setWidth(90);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("SIDNO")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMinWidth(70);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(55);
                    tc.setWidth(55);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Guardian Title")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(1);
                    tc.setWidth(1);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Guardian First")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(300);
                    tc.setPreferredWidth(1);
                    tc.setWidth(1);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Guardian Middle")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(1);
                    tc.setWidth(1);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Guardian Last")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(300);
                    tc.setPreferredWidth(1);
                    tc.setWidth(1);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Guardian Suffix")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(1);
                    tc.setWidth(1);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Address 1")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(150);
                    tc.setWidth(150);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Address 2")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(10);
                    tc.setWidth(10);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("City")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(300);
                    tc.setPreferredWidth(85);
                    tc.setWidth(85);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("State")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(170);
                    tc.setPreferredWidth(35);
                    tc.setWidth(35);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Zip 1")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(45);
                    tc.setWidth(45);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Zip 2")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(130);
                    tc.setPreferredWidth(60);
                    tc.setWidth(60);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
            if (name.equalsIgnoreCase("Transmission Status")) {
                try {
                    TableColumn tc = Printing.getColumnModel().getColumn(A);
                    tc.setMaxWidth(500);
                    tc.setPreferredWidth(400);
                    tc.setWidth(400);
                } catch (Exception setcolsize) {     setcolsize.printStackTrace();}
            }
        }
    }

    //colors the table cells by column group
    private class ColorLoadCountCells extends DefaultTableCellRenderer {



            /**
             * Paints each cell by its view column: 1 to 4 (student names and SIDNO) green, 5 to 9
             * (guardian name) yellow, 10 to 15 (address) pumpkin and 16 (status) golden, whether
             * or not the cell is selected. Colors follow position, so a column dragged elsewhere
             * takes the color of its new place. A value that is not a String fails the cast, is
             * logged, and leaves the cell white.
             */
            public Component getTableCellRendererComponent(JTable table,Object value,boolean isSelected,boolean hasFocus,int row,int column) {
            try {


            setBackground(Color.white);
                             String currvalS =(String)value;
                             if(currvalS==null){currvalS="";}
                             setValue(currvalS);


                if ( column < 5) {

                    setBackground(greenColor);
                    }
                    else if (column < 10){
                        setBackground(yellowColor);
                    }
                    else if (column < 16){
                        setBackground(pumpkin);
                    }
                    else {
                        setBackground(Golden);
                    }

            }//end of inner try
            catch(Exception colorcell1err)
            {
            System.out.println("in class 'ColorLoadCountCells', exception colorcell1err is:  "+colorcell1err.toString());
            colorcell1err.printStackTrace();
            }//end catch
            return this;
            }//end of build a custom cell renderer class for the table colors

    }//end of color class


    /**
     * Reads the proxy flag, host and port from the sponsor row for school 700 in schoolYearS, the
     * login's year rather than the year chosen at setup. Only a flag of Y turns the proxy on; with
     * no row, or on an error, the earlier values stay.
     */
    private void getProxyStatus(){
        try{
            String proxystmt="";
            proxystmt="SELECT spproxyflag, spproxyhost, spproxyport FROM sponsor WHERE spyear='"+schoolYearS+"' AND spschool='700'";
            System.out.println("proxystmt: "+proxystmt);
            ResultSet proxyRS=dlink.executeQuery(proxystmt, true);
            if(proxyRS != null && proxyRS.first())
            {
                proxyhostS=proxyRS.getString("spproxyhost");
                if(proxyhostS==null){proxyhostS="";}
                if(proxyhostS!=null){proxyhostS=proxyhostS.trim();}
                proxyportS=makeString(proxyRS.getString("spproxyport"));
                if(makeString(proxyRS.getString("spproxyflag")).trim().equals("Y")){
                    proxyB=true;
                }
                else{
                    proxyB=false;
                }
            }
        }catch(Exception e){e.printStackTrace();}
    } //getProxyStatus

}//end seAddreessInfo
