/*
 * Builds a Swing window that lists class schedules by teacher. Each row shows school, staff SSN
 * and name, grade, course name, period, course code and term code. The constructor checks
 * permission, loads the site's sponsor row, builds the header, table and button bar, and fills the
 * setup combo boxes; the modal setup dialog then opens when the window first opens. Pressing OK
 * there calls fetchResults, which reads the chosen school, grade, teacher and session ranges,
 * decides the schedule type from the calendar, and runs the main resource query. For each result
 * row it calls getEmpid, getGrade and getTermCode, which pass values through shared instance
 * fields rather than parameters, and then it rebuilds the sortable table that Print Report hands
 * to miscPrintJasperReport.
 */
package pams.msis;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.getCurrYear;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.table.TableColumn;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DavTimer;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.ui.UIButton;

/**
 * All widgets, query results and per-row working values live in instance fields. The lookup
 * methods read and write these fields instead of taking parameters, so the order of calls inside
 * fetchResults decides which values each lookup sees.
 */
public class msTeacherSched extends JFrame {

    /**
     * Used once, during field initialization, to build the school year combo through
     * getBox("schoolyear").
     */
    private manualReader  createCombo = new manualReader();
    Statement stmt, costmt;
    ResultSet rs, corrs, emprs, scrs, calrs, tmprs;
    String  schoolname = "",schoolnumber = "";

    JLabel processLabel;
    /**
     * showProcessingMsg replaces this bar on every fetch, so this first instance only exists until
     * the first query runs.
     */
    JProgressBar pbar = new JProgressBar();
    JDialog processDialog,setupDial;
    JPanel processPanel,processPanel2;
    /**
     * procCounter is the 1-based number of the row being shown in the progress label; prows is the
     * total row count, taken from the row number of the last result row.
     */
    int procCounter,prows;

    Color moss = new Color(102,153,153);
    Color butter =  new Color(250,251,206);
    Color blood =  new Color(255,0,0);
    Color ink =  new Color(85,85,239);
    Color white = new Color(255,255,255);
    Color lt_green =  new Color(204,255,204);
    Color lt_blue =  new Color(102,205,255);
    Color pinky0 =  new Color(255,0,255);
    Color pinky1 =  new Color(255,100,255);
    Color pinky2 =  new Color(255,125,255);
    Color pinky3 =  new Color(255,150,255);
    Color pinky4 =  new Color(255,175,255);
    Color pinky5 =  new Color(255,200,255);
    Color plum = new Color(204,167,255);
    Color lavender = new Color(255,200,255);
    Font f = new Font("Helvetica",Font.PLAIN,14);
    Font f12 = new Font("Helvetica",Font.BOLD,12);
    Font f08 = new Font("Helvetica",Font.PLAIN,9);
    BevelBorder bvr = new BevelBorder(BevelBorder.RAISED);
    BevelBorder bvl = new BevelBorder(BevelBorder.LOWERED);
    EtchedBorder et = new EtchedBorder(Color.red, Color.blue);

    private static JFrame fm =null;
    private static JOptionPane opt = null;
    private static Container pane = null;

    JPanel headerPanel = new JPanel(new BorderLayout());
    JPanel programPanel = new JPanel();
    JPanel datetimePanel = new JPanel();
    JPanel headerfillerPanel = new JPanel();
    JPanel criterionPanel = new JPanel();
    JPanel tablePanel = new JPanel();

    DavTimer davTimer;
    JLabel dateLabel = new JLabel();
    JLabel timeLabel = new JLabel();
    JLabel programLabel = new JLabel();
    JLabel fillerLabel = new JLabel();
    JLabel spacerLabel = new JLabel();

    JPanel donePanel = new JPanel(new BorderLayout());
    /**
     * Modal and owned by this frame, so the setVisible call in buildDone blocks until the OK
     * button disposes it.
     */
    private JDialog doneFrame = new JDialog(this,true);
    JLabel doneLabel = new JLabel("");
    UIButton donebuttonOK = new UIButton("OK");
    
    UIButton buttonReport = new UIButton("Print Report");
    UIButton buttonQuit = new UIButton("Quit");
    UIButton buttonSetup = new UIButton("Setup");
    UIButton buttonHelp = new UIButton("Help");

    UIButton buttonTerms = new UIButton("Terms of Use");
    private JDialog termsD = null;
    private UIButton butt1 = new UIButton("OK");

    /**
     * Loaded lazily by assignToolTip on its first successful call and reused for every later
     * tooltip.
     */
    private datatabDB  					datatab                                = null;

    JPanel setupPanel = new JPanel(new GridLayout(8,1,10,1));
    JPanel schPanel = new JPanel(new GridLayout(1,5,5,2));
    JPanel gdPanel = new JPanel(new GridLayout(1,5,5,2));
    JPanel asofPanel = new JPanel(new GridLayout(1,5,5,2));
    JPanel teacounPanel = new JPanel(new GridLayout(1,4,5,2));
    JPanel tealabelPanel = new JPanel(new GridLayout(1,2,5,2));
    JPanel teapickPanel = new JPanel(new GridLayout(1,3,5,2));

    JPanel setupbuttonPanel = new JPanel(new GridLayout(1,5,5,2));
    private SysFile sysData     = null;
    /**
     * myYear copies the session when the year combo is filled; myDistrict holds the trimmed
     * district that loadTeachers binds as its second query parameter.
     */
    private String myYear = "";
    private String myDistrict = "";
    private PAMSLabel yrLabel           = new PAMSLabel("Session: ");
    private PAMSLabel dstLabel              = new PAMSLabel("District: ");
    private PAMSLabel blankLabel               = new PAMSLabel(" ");
    private JComboBox yrCombo           = new JComboBox();
    private JComboBox dstCombo           = new JComboBox();
    private JPanel yrPanel				= new JPanel(new GridLayout(1,5,5,2));
    /**
     * Distinct spdistrict values, in the order the query returns them; filled in
     * populateComboBoxes.
     */
    private Vector districts    		= new Vector(1,1);
    private int length 					= 0;
    /**
     * Set to true while the year combo is filled in code, so that its action listener ignores the
     * events that addItem and setSelectedIndex fire during that fill.
     */
    boolean settingYrBool = false;

    PAMSLabel schoolLabel =  new PAMSLabel("School ");
    PAMSLabel schfromLabel =  new PAMSLabel("From ");
    PAMSLabel schthruLabel =  new PAMSLabel("Thru ");
    JComboBox schfromBox = new JComboBox();
    JComboBox schthruBox = new JComboBox();

    PAMSLabel gradeLabel =  new PAMSLabel("Grades ");
    PAMSLabel gdfromLabel =  new PAMSLabel("From ");
    PAMSLabel gdthruLabel =  new PAMSLabel("Thru ");
    JComboBox gdfromBox = new JComboBox();
    JComboBox gdthruBox = new JComboBox();

    JRadioButton teacherRB =  new JRadioButton("Teacher");
    JRadioButton counselRB =  new JRadioButton("Counselor");

    PAMSLabel teacounblankLabel1 =  new PAMSLabel("  ");
    PAMSLabel teacounblankLabel2 =  new PAMSLabel("  ");
    PAMSLabel teacounblankLabel3 =  new PAMSLabel("  ");
    ButtonGroup pickGroup = new ButtonGroup();

    PAMSLabel pickblankLabel1 =  new PAMSLabel(" ");
    JComboBox teafromBox = new JComboBox();
    JComboBox teathruBox = new JComboBox();
    PAMSLabel syearLabel =  new PAMSLabel("School Year");
    JComboBox syearBox = createCombo.getBox("schoolyear");
    PAMSLabel asofLabel =  new PAMSLabel("Active As Of ");
    PAMSLabel asofblank1Label =  new PAMSLabel(" ");
    PAMSLabel asofblank2Label =  new PAMSLabel(" ");
    PAMSLabel asofblank3Label =  new PAMSLabel(" ");
    JTextField asofDateText = new JTextField(20);

    PAMSLabel teaLabel1 =  new PAMSLabel("  Teacher From");
    PAMSLabel teaLabel2 =  new PAMSLabel("                 Teacher Thru");

    PAMSLabel setupblankLabel1 =  new PAMSLabel();
    PAMSLabel setupblankLabel2 =  new PAMSLabel();
    PAMSLabel setupblankLabel3 =  new PAMSLabel();

    JDialog PrintingFrame  = new JDialog();
    JPanel PrintingPanel = new JPanel();
    JLabel PrintingLabel  = new JLabel("Preparing to print, please wait...");
    UIButton setupbuttonOK = new UIButton("OK");
    UIButton setupbuttonQuit = new UIButton("Quit");

    JPanel setupPanelSpacer1 = new JPanel(new GridLayout(1,5,5,2));
    JPanel setupPanelSpacer2 = new JPanel(new GridLayout(7,1,10,1));

    /**
     * One shared dialog, reused each time buildSetup runs, so its sub-panels are re-added rather
     * than created again.
     */
    public            JDialog                             setupFrame                          = new JDialog();
    JPanel buttonPanel = new JPanel(new java.awt.FlowLayout());
    Master master = null;
    Thread t;
    Toolkit tk = Toolkit.getDefaultToolkit();
    int screenHeight = 0;
    int screenWidth = 0;

    SimpleDateFormat tsdf = new SimpleDateFormat("MM/dd/yyyy");

    Vector headers = new Vector(1,1);
    Vector rows = new Vector(1,1);
    Vector columns = new Vector(1,1);
    Vector dummy =  new Vector(1,1);
    Vector tempRows = new Vector(1,1);
    Vector data =  new Vector(1,1);
    Object stuData = null;
    int numCols;
    int maxCols;
    int numcols;
    int maxcols;
    BorderLayout borderLayout = new BorderLayout();

    TableColumn column;
    String schname = "";
    /**
     * StringTokenizer skips the empty token after the trailing comma, so this yields exactly eight
     * headers; setColumnWidth relies on that count.
     */
    String columnHeaders = "SCHOOL,SSN,NAME,GRADE,COURSE NAME,PRD,COR CODE,SEM/TERM,";

    JScrollPane tableScroll = null;
    JTable mteaTable = null;
    TableSorter sorter = null;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    boolean setupOpen = false;
    boolean teacher = true;
    boolean counselor = false;
    /**
     * Tells populateComboBoxes whether the school and grade boxes still need filling; the year
     * listener and the end of populateComboBoxes both set it to true.
     */
    boolean loaded = false;
    /**
     * fetchResults sets this to true once it has read at least one row; if it stays false,
     * buildDone shows the "no records" message.
     */
    boolean hits;
    /**
     * Exactly one of these two flags is normally true after getSchedType runs, and getTermCode
     * uses it to choose between T-codes (four terms) and S-codes (two semesters).
     */
    boolean sched4x4;
    boolean sched2x8 = false;

    /**
     * Starts as the current session from getCurrYear. getSchedType overwrites it with the session
     * picked in the year combo, and loadTeachers always queries with whatever value it holds at
     * that moment.
     */
    String schoolyear = "";
    String querystrSQL = "";
    String msgString = "";
    String currtime = "";
    String currdate = "";
    String phone = "5550100123";
    String add1 = "12 Sample Rd";
    String city = "Exampleville";
    String longname = "";
    String staffnum = "";
    String schoolstate = "";
    String displayon = "";
    String hmteacher="";


    /**
     * Ends up holding the last grade added to the thru box, which becomes that box's default
     * selection.
     */
    String highgd ="";
    String lowgd ="";
    String highsch ="";
    String lowsch ="";
    int int_gd = 0;

    /**
     * Per-row working values. fetchResults fills school, section, lname, grade and course.
     * getEmpid then sets ssn and fullname, getGrade sets corcode, and getTermCode sets termcode.
     */
    String school, section, lname, fname, midname, fullname, grade, ssn, course, empid,corcode,period,tmpstr;
    String semesters, fetchyear;
    /**
     * fromsch, thrusch, fromtea, thrutea, gdfrom and gdthru hold the setup ranges read at the
     * start of fetchResults; getTermCode and getSchedType reuse fromsch and thrusch from here.
     */
    String s1,s2,s3,s4,y1,tname,termcode,fromsch,thrusch,sidno,fromtea,thrutea,gdfrom,gdthru;
    String b1,b2,b3,b4,t1,t2;
    /**
     * Grade-offered flags copied from the sponsor row in openConnection. Only the value "Y" puts a
     * grade into the grade boxes, so a null or any other value leaves that grade out.
     */
    String preK, preKse, preKinf, gr0, gr1, gr2, gr3, gr4, gr5="", gr6, gr7, gr8, gr9, gr10, gr11, gr12="";

    private    String               schoolNumberS              = "";
    private    String               schoolDistrictS           = "";
    /**
     * Access level returned by secadd when the permission check runs; without that check it is set
     * to "RW".
     */
    private    String               Permit          = "";
    private boolean hasKP = false;
    /**
     * Holds the single connection that runQuery and the district query both use.
     */
    private PCLDataLink dlink = null;


    /**
     * Returns the fixed version text that buildTitle appends to the window title.
     */
    public String getVersion() {
        return "v09.01.15-1 QZ";
    }
    /**
     * Maps each site number to its name. It is filled only when the school is "700"; the key is
     * the column value as returned by the query.
     */
    private HashMap schoolMap2 = null;
    /**
     * Construction order matters here. openConnection must load the sponsor row before
     * populateComboBoxes reads the grade flags, and before buildTitle uses schoolname.
     */
    public msTeacherSched(Master m) {
        super();
        dlink = new PCLDataLink(Master.getConnection());
        getCurrYear gcy = new getCurrYear(dlink.getConnection());
        schoolyear = gcy.getDate();
        schoolnumber =  m.getSA().getSchool();
        schoolname = m.getSA().getSchoolName();
        schoolstate = m.getCurState();

        // The permission check runs only when the master's pk value is "Y"; otherwise Permit falls
        // through to "RW" below.
        if(m.pk.equalsIgnoreCase("Y")){
            hasKP = true;
            secadd thisAdd    = new secadd(m,"MSIS","Teacher Class Schedule");
            Permit              = thisAdd.passType;
            schoolNumberS     = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            // Both "NA" and "RO" deny access. The early return leaves this frame unbuilt and never
            // shown; only the warning dialog appears.
            if(Permit.equals("NA") || Permit.equals("RO")){
                final JDialog messWindow      = new JDialog();
                java.awt.Container tempCon         = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage      = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
                tempCon.add(WarningMessage);
                // dispose here is the enclosing frame's method, because WindowAdapter has none of
                // its own, so closing the warning also releases this unbuilt frame.
                messWindow.addWindowListener(new java.awt.event.WindowAdapter() {
                            public void windowClosing(java.awt.event.WindowEvent we){
                                dispose();
                            }
                        });
                messWindow.setBounds(150,250,500,50);
                messWindow.show();
                return;
            }
        }else{
            Permit = "RW";
        }



        // Loads the school name, state and grade flags from the sponsor row for the current
        // session and school.
        try {
            openConnection();
        } catch(Exception e) {
            e.printStackTrace();
        }

        buildTitle();
        buildHeader();
        buildTable();
        buildButtonBar();

        scnInit();
        // master must be set before setToolTips, because assignToolTip returns without doing
        // anything while master is null.
        master = m;
        
        try{
            populateComboBoxes();
        } catch(Exception e){
            e.printStackTrace();
        }
        jbInit();
        sysData        = new SysFile(master);

        setToolTips();

        // windowOpened fires only the first time the frame is shown, so the setup dialog opens
        // once by itself; later it opens through the Setup button. Because that dialog is modal,
        // this listener blocks until OK or Quit.
        addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowOpened(java.awt.event.WindowEvent e) {
                        buildSetup();
                    }
                });
        setSize(850,575);
        setVisible(true);

	}

    // Shows a record counter with a progress bar while the results are loaded
    private void showProcessingMsg() {
        // The dialog is non-modal, so setVisible returns at once and fetchResults keeps reading
        // rows while the dialog is on screen.
        processDialog = new JDialog(this,"Records",false);
        java.awt.Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize(300,100);

        Dimension frmSize = getSize();
        Dimension pcrSize = new Dimension(300,100);
        processDialog.setLocation((frmSize.width-pcrSize.width)/2,(frmSize.height-pcrSize.height)/2);

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel,BorderLayout.CENTER);

        processPanel = new JPanel(new GridLayout(2,1));
        processPanel2 = new JPanel(new GridLayout(1,4));
        pbar = new JProgressBar();

        pbar.setMinimum(0);
        // This is only a starting maximum; fetchResults sets the real maximum to the row count as
        // soon as the query has run.
        int rec_count = 500;
        pbar.setMaximum(rec_count);

        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(JLabel.CENTER);
        processLabel.setHorizontalAlignment(JLabel.CENTER);
        processPanel2.add(processLabel);
        processPanel.add(processPanel2);
        processPanel.add(pbar);
        mainPanel.add(processPanel, BorderLayout.CENTER);

        processDialog.setResizable(false);
        // setBounds replaces the size and location set above, so the dialog ends up 400 by 100 at
        // screen position 200,300.
        processDialog.setBounds(200,300,400,100);
        // This close operation is set on the report frame, not on the dialog; closing the frame
        // still reaches the windowClosing listener added in jbInit, which disposes it.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        processDialog.setVisible(true);
        processDialog.show();
    }

	/**
	 * Fills the school, grade, session, district and teacher boxes in that order. The teacher list
	 * depends on schoolyear and myDistrict, so its final load comes last, after the district has
	 * been chosen.
	 */
	private void populateComboBoxes() throws Exception {

		// school number box
		if(!loaded){
            // Trimmed first so that a padded number still matches "700" below.
            if(schoolnumber != null){
                schoolnumber = schoolnumber.trim();
            }
			// School "700" lists every site in the sponsor table for the session, while
			// schoolnumber keeps 700 for the later lookups.
			if(schoolnumber.equals("700")){
				querystrSQL = "select btrim(spschool) as spschool,btrim(spname) as spname from sponsor where spyear = ? order by spschool";
				System.out.println("Query :"+querystrSQL);
				try{
                    // Binds the current session, so only sponsor sites that exist for that session
                    // are listed.
                    rs = runQuery(querystrSQL, new String[]{schoolyear});
					schoolMap2 = new HashMap();
					while (rs.next()) {
						String site = rs.getString("spschool");
                        site = site.trim();
                        schoolMap2.put(rs.getString("spschool"),rs.getString("spname"));
						schfromBox.addItem(site);
						schthruBox.addItem(site);
						// Selecting each site in turn leaves the thru box on the last one; the
						// from box keeps its first item, so the default range covers every listed
						// site.
						schthruBox.setSelectedItem(site);
					}
					rs.close();
				}catch(Exception e){
					System.out.println("Exception: "+e);
					e.printStackTrace();
				}
			}else{
				// Any other site can only report on itself, so both ends of the range are that one
				// number.
				schfromBox.addItem(schoolnumber);
				schthruBox.addItem(schoolnumber);
			}
		}

        // Reloads the teacher list whenever the user picks a session. Changes made in code while
        // settingYrBool is true are skipped.
        yrCombo.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent ae){
                	if(!settingYrBool){
						schoolyear = yrCombo.getSelectedItem().toString().trim();
						teacher = true;
						if(teacher){
							try{
								loadTeachers();
							}catch(Exception e){}
						}
                    	loaded = true;
					}
				}

			});
			// At this point myDistrict is still empty, so this load uses a blank district; the
			// call near the end of the method reloads the list once the district is known.
			teacher = true;
			if(teacher){
				try{
					loadTeachers();
				}catch(Exception e){}
			}
            System.out.println("School Number 1 " + schoolnumber);
			// Reset so that the grade block below runs on this pass.
			loaded = false;

		if(!loaded){
			// Site "700" gets the full fixed grade list in both boxes, with the thru box
			// defaulting to its last entry, "98".
			if(schoolnumber.equals("700")){
			 	gdfromBox.addItem("-1");
				gdfromBox.addItem("00");
				gdfromBox.addItem("01");
				gdfromBox.addItem("02");
				gdfromBox.addItem("03");
				gdfromBox.addItem("04");
				gdfromBox.addItem("05");
				gdfromBox.addItem("06");
				gdfromBox.addItem("07");
				gdfromBox.addItem("08");
				gdfromBox.addItem("09");
				gdfromBox.addItem("10");
				gdfromBox.addItem("11");
				gdfromBox.addItem("12");
				gdfromBox.addItem("78");
				gdfromBox.addItem("98");
				gdthruBox.addItem("-1");
				gdthruBox.addItem("00");
				gdthruBox.addItem("01");
				gdthruBox.addItem("02");
				gdthruBox.addItem("03");
				gdthruBox.addItem("04");
				gdthruBox.addItem("05");
				gdthruBox.addItem("06");
				gdthruBox.addItem("07");
				gdthruBox.addItem("08");
				gdthruBox.addItem("09");
				gdthruBox.addItem("10");
				gdthruBox.addItem("11");
				gdthruBox.addItem("12");
				gdthruBox.addItem("78");
				gdthruBox.addItem("98");
				gdthruBox.setSelectedItem("98");
			}else{
				// Any of the three pre-K flags set to "Y" adds the single "-1" entry.
				boolean pk = false;
				if(preK != null){
					if(preK.equals("Y")){
						pk = true;
					}
				}
				if(preKse != null){
					if(preKse.equals("Y")){
						pk = true;
					}
				}
				if(preKinf != null){
					if(preKinf.equals("Y")){
						pk = true;
					}
				}
				if(pk){
					gdfromBox.addItem("-1");
				}
				if(gr0 != null){
					if(gr0.equals("Y")){
						gdfromBox.addItem("00");
					}
				}
				if(gr1 != null){
					if(gr1.equals("Y")){
						gdfromBox.addItem("01");
					}
				}
				if(gr2 != null){
					if(gr2.equals("Y")){
						gdfromBox.addItem("02");
					}
				}
				if(gr3 != null){
					if(gr3.equals("Y")){
						gdfromBox.addItem("03");
					}
				}
				if(gr4 != null){
					if(gr4.equals("Y")){
						gdfromBox.addItem("04");
					}
				}
				if(gr5 != null){
					if(gr5.equals("Y")){
						gdfromBox.addItem("05");
					}
				}
				if(gr6 != null){
					if(gr6.equals("Y")){
						gdfromBox.addItem("06");
					}
				}
				if(gr7 != null){
					if(gr7.equals("Y")){
						gdfromBox.addItem("07");
					}
				}
				if(gr8 != null){
					if(gr8.equals("Y")){
						gdfromBox.addItem("08");
					}
				}
				if(gr9 != null){
					if(gr9.equals("Y")){
						gdfromBox.addItem("09");
					}
				}
				if(gr10 != null){
					if(gr10.equals("Y")){
						gdfromBox.addItem("10");
					}
				}
				if(gr11 != null){
					if(gr11.equals("Y")){
						gdfromBox.addItem("11");
					}
				}
				if(gr12 != null){
					if(gr12.equals("Y")){
						gdfromBox.addItem("12");
					}
				}
				// These two entries are added whatever the sponsor flags say.
				gdfromBox.addItem("78");
				gdfromBox.addItem("98");
				// Each grade added to the thru box also overwrites highgd. Because "98" is always
				// added last, highgd always ends as "98" and the thru box defaults to it.
				if(pk){
					gdthruBox.addItem("-1");
					highgd = "-1";
				}
				if(gr0 != null){
					if(gr0.equals("Y")){
						gdthruBox.addItem("00");
						highgd = "00";
					}
				}
				if(gr1 != null){
					if(gr1.equals("Y")){
						gdthruBox.addItem("01");
						highgd = "01";
					}
				}
				if(gr2 != null){
					if(gr2.equals("Y")){
						gdthruBox.addItem("02");
						highgd = "02";
					}
				}
				if(gr3 != null){
					if(gr3.equals("Y")){
						gdthruBox.addItem("03");
						highgd = "03";
					}
				}
				if(gr4 != null){
					if(gr4.equals("Y")){
						gdthruBox.addItem("04");
						highgd = "04";
					}
				}
				if(gr5 != null){
					if(gr5.equals("Y")){
						gdthruBox.addItem("05");
						highgd = "05";
					}
				}
				if(gr6 != null){
					if(gr6.equals("Y")){
						gdthruBox.addItem("06");
						highgd = "06";
					}
				}
				if(gr7 != null){
					if(gr7.equals("Y")){
						gdthruBox.addItem("07");
						highgd = "07";
					}
				}
				if(gr8 != null){
					if(gr8.equals("Y")){
						gdthruBox.addItem("08");
						highgd = "08";
					}
				}
				if(gr9 != null){
					if(gr9.equals("Y")){
						gdthruBox.addItem("09");
						highgd = "09";
					}
				}
				if(gr10 != null){
					if(gr10.equals("Y")){
						gdthruBox.addItem("10");
						highgd = "10";
					}
				}
				if(gr11 != null){
					if(gr11.equals("Y")){
						gdthruBox.addItem("11");
						highgd = "11";
					}
				}
				if(gr12 != null){
					if(gr12.equals("Y")){
						gdthruBox.addItem("12");
						highgd = "12";
					}
				}
				gdthruBox.addItem("78");
				highgd = "78";
				gdthruBox.addItem("98");
				highgd = "98";
				gdthruBox.setSelectedItem(highgd);
			}
		}


        //at this point we know the current year, and we populate the
        //combobox with the sessions from five years back to two years ahead.
        myYear = schoolyear;
        // Worked example for schoolyear "2324": initialYear is "20" plus "24", which gives 2024.
        // earlyYear is then 2019, lateYear 2026, and firstYear starts at 2018.
        Integer YearInt = new Integer(schoolyear);

        String initialYear = "20" + (schoolyear.substring(2, schoolyear.length()));

        Integer integer = YearInt;
        int getRange=Integer.parseInt(initialYear);
        int earlyYear = getRange-5;
        int lateYear = getRange+2;
        int nextYear = getRange+1;
        integer = new Integer(nextYear);
        integer = new Integer(nextYear+1);

        // A blank entry at index 0, which shifts every session entry down by one index.
        Object Space = " ";

        settingYrBool = true;
        yrCombo.addItem(Space);
        Integer LastYearInt = new Integer(earlyYear-1);
        String firstYear = LastYearInt.toString();
        String secondYear;
        String tmpYrS = "";
        String myTmpYrS = "";
        int yrNdex=0;

        // For the example above, the loop adds "1819", "1920", and so on up to "2526": eight
        // sessions, each built from the last two digits of two consecutive years.
        for (int i = earlyYear; i < lateYear+1 ;i++){
            YearInt = new Integer(i);

            secondYear = YearInt.toString();

                        yrCombo.addItem(firstYear.substring(firstYear.length()-2,firstYear.length())+secondYear.substring(secondYear.length()-2,secondYear.length()));

            tmpYrS = "";

            tmpYrS = tmpYrS+ i ;
            // yrNdex is incremented before the comparison, so the first session lands on index 1,
            // after the blank. In the example, "2324" matches at i=2024 with yrNdex 6, which is
            // its index in the combo.
            yrNdex++;

            myTmpYrS="";
            myTmpYrS = myTmpYrS+ firstYear.substring(firstYear.length()-2,firstYear.length()) +secondYear.substring(secondYear.length()-2,secondYear.length());
            if (myTmpYrS.equals(schoolyear)){
                //did this to prevent letting the index fall out.
                try{
                            yrCombo.setSelectedIndex(yrNdex);
                }catch(Exception setYearEx){
                            System.out.println("exception setYearEx is:  "+setYearEx);
                            System.out.println("unable to set year combobox for year:  "+schoolyear);
                            System.out.println("used index (yrNdex):  "+yrNdex);
                }

            }
            // Each pair's second year becomes the first year of the next pair, so the sessions
            // chain without gaps.
            firstYear = secondYear;
        }
        // Cleared only after the selection is made, so the listener ignores both the fill and the
        // initial selection.
        settingYrBool = false;


		    yrCombo.setPreferredSize(new Dimension(20,19));					    // ADJUST HEIGHT AND WIDTH OF YEAR COMBO BOX
                    boolean pass = false;									    // POPULATE DISTRICT COMBO BOX
                    String district="";
                    districts = new Vector(1,1);
                    // There is no session filter, so every district that appears in any sponsor
                    // row is offered.
                    String selectHm = "SELECT DISTINCT spdistrict FROM sponsor";
                    try{
                        rs = dlink.executeQuery(selectHm);
                        try{
                            // The do-while reads the current row before advancing, so the cursor
                            // must sit on the first row. On an empty result the first getString
                            // throws, and the outer catch leaves the list empty.
                            rs.first();
                        } catch(SQLException sqle){
                        }

                        do{
                            district = rs.getString("spdistrict");
                            districts.addElement(district);
                            pass = false;
                            if(rs.next()){
                                pass = true;
                            }
                        }while(pass);
                        try{
                                rs.close();
                        } catch(SQLException sqle){
                        }
                    } catch(SQLException sqle){
                    }
                    length = districts.size();
                    for(int k = 0;k < length;k++){
                        dstCombo.addItem(districts.elementAt(k));
                        // myDistrict is still empty during this first fill, so a district is
                        // selected here only if one of the values is itself empty.
                        if(myDistrict.equals(districts.elementAt(k))){
                                dstCombo.setSelectedIndex(k);
                        }
                    }
                    // Inserting at index 0 does not change the current selection, which the combo
                    // set to the first district added.
                    dstCombo.insertItemAt("  ",0);
                    Object selDst = dstCombo.getSelectedItem();
                    // So myDistrict becomes the first district returned, trimmed, or "" when there
                    // are none.
                    myDistrict = selDst == null ? "" : selDst.toString().trim();
                    // Added only after the fill, so building the list does not trigger a teacher
                    // reload.
                    dstCombo.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent ae){
                            Object sel = dstCombo.getSelectedItem();
                            myDistrict = sel == null ? "" : sel.toString().trim();
                            try{
                                loadTeachers();
                            }catch(Exception e){}
                        }
                    });

			// This is the load that counts at startup, because schoolyear and myDistrict are both
			// set by now.
			teacher = true;
		if(teacher){
			try{
				loadTeachers();
			}catch(Exception e){}
		}
		loaded = true;
	}

	/**
	 * Replaces both teacher boxes with the distinct teachers for the current session and district,
	 * in teacher order, each list led by a blank entry.
	 */
	private void loadTeachers() throws Exception{
		querystrSQL = "select DISTINCT reteacher from resource where reyear = ? and redistrict = ? order by reteacher";
		System.out.println(querystrSQL);
		try{
			teafromBox.removeAllItems();
			teathruBox.removeAllItems();
			rs = runQuery(querystrSQL, new String[]{schoolyear, myDistrict});
			rs.last();
			// last returns false on an empty result, and in that case both boxes are left empty,
			// with no blank entry either.
			if(rs.last()){
				rs.beforeFirst();
				// The first item added becomes the selection, so the from box defaults to " ",
				// which sorts below ordinary names in the range comparison.
				teafromBox.addItem(" ");
				teathruBox.addItem(" ");
				while (rs.next()){
					hmteacher = rs.getString("reteacher");
					if(hmteacher != null){
						teafromBox.addItem(hmteacher);
					}
					if(hmteacher != null){
						teathruBox.addItem(hmteacher);
					}
					if(hmteacher != null){
						// Selecting each teacher in turn leaves the thru box on the last one in
						// sort order, so the default range runs from blank to the final teacher.
						// Null teachers are skipped in both boxes.
						teathruBox.setSelectedItem(hmteacher);
					}
				}
			}
		}catch(Exception e){}
	}

	/**
	 * Binds every parameter as a string, in order. The array length must equal the number of '?'
	 * marks in the SQL.
	 */
	private ResultSet runQuery(String sql, String[] params) throws SQLException {
		// A scrollable result set is needed because callers use last, first, beforeFirst and
		// getRow on what this returns.
		PreparedStatement ps = dlink.getConnection().prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		for(int i = 0; i < params.length; i++){
			ps.setString(i + 1, params[i]);
		}
		return ps.executeQuery();
	}


    /**
     * Lays the setup rows into the shared dialog and shows it modally. Adding a component that
     * already has a parent removes it from that parent first, so opening the dialog again does not
     * duplicate the rows.
     */
    public void buildSetup() {

        setupFrame.setTitle("Teacher Class Schedule");
        setupFrame.setSize(new Dimension(400,220));

        setupFrame.setLocation((450),265);
        setupFrame.setResizable(false);
        setupPanel.setBackground(moss);
        setupPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        yrPanel.setBackground(moss);
        yrPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        schPanel.setBackground(moss);
        schPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        gdPanel.setBackground(moss);
        gdPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        asofPanel.setBackground(moss);
        asofPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        teacounPanel.setBackground(moss);
        teacounPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        tealabelPanel.setBackground(moss);
        tealabelPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        teapickPanel.setBackground(moss);
        teapickPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        setupbuttonPanel.setBackground(moss);
        setupbuttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

        // Limits each drop-down to five visible rows; longer lists scroll.
        schthruBox.setMaximumRowCount(5);
        schfromBox.setMaximumRowCount(5);

        yrPanel.add(yrLabel);
        yrPanel.add(yrCombo);
        yrPanel.add(blankLabel);
        yrPanel.add(dstLabel);
        yrPanel.add(dstCombo);

        schPanel.setBackground(moss);
        schPanel.add(schoolLabel);
        schPanel.add(schfromLabel);
        schPanel.add(schfromBox,null);
        schPanel.add(schthruLabel);
        schPanel.add(schthruBox,null);

        gdthruBox.setMaximumRowCount(5);
        gdfromBox.setMaximumRowCount(5);

        gdPanel.setBackground(moss);
        gdPanel.add(gradeLabel);
        gdPanel.add(gdfromLabel);
        gdPanel.add(gdfromBox,null);
        gdPanel.add(gdthruLabel);
        gdPanel.add(gdthruBox,null);

        asofPanel.setBackground(moss);

        tealabelPanel.setBackground(moss);
        tealabelPanel.add(teaLabel1);
        tealabelPanel.add(teaLabel2);

		teafromBox.setMaximumRowCount(5);
		teathruBox.setMaximumRowCount(5);
        teapickPanel.setBackground(moss);
        teapickPanel.add(teafromBox,null);
        teapickPanel.add(teathruBox,null);

        setupbuttonPanel.add(setupblankLabel1);
        setupbuttonPanel.add(setupbuttonOK);
        setupbuttonPanel.add(setupblankLabel2);
        setupbuttonPanel.add(setupbuttonQuit);
        setupbuttonPanel.add(setupblankLabel3);

        // This is the main panel with all the little sub-Panels
        setupPanel.add(yrPanel);
        setupPanel.add(schPanel);
        setupPanel.add(gdPanel);
	setupPanel.add(asofPanel);
	setupPanel.add(teacounPanel);
        setupPanel.add(tealabelPanel);
        setupPanel.add(teapickPanel);
        setupPanel.add(setupbuttonPanel);

        // Add the main panel
        setupFrame.getContentPane().add(setupPanel);

        setupFrame.toFront();
        setupFrame.requestFocus();
        // Set to modal before setVisible, so this call blocks until OK or Quit disposes the
        // dialog.
        setupFrame.setModal(true);
        setupFrame.setVisible(true);

    }

    /**
     * Runs on the event thread, called from the setup OK handler. It reads the setup ranges,
     * decides the schedule type, queries resource, builds one table row per result using the
     * lookups, then swaps in a new sortable table.
     */
    private void fetchResults() {
			repaint();
                	setVisible(true);
				hits = false;
		// Clears the range fields first so that no value from a previous run leaks into this
		// query.
		fromsch = "";thrusch = "";fromtea = "";thrutea = ""; gdfrom = ""; gdthru = ""; sidno = "";

				gdfrom = (String)gdfromBox.getSelectedItem();
				gdthru = (String)gdthruBox.getSelectedItem();
				fromsch = (String)schfromBox.getSelectedItem();
				thrusch = (String)schthruBox.getSelectedItem();
				fromtea = (String)teafromBox.getSelectedItem();
				thrutea = (String)teathruBox.getSelectedItem();

				// The session for this run comes from the year combo, not from schoolyear.
				fetchyear = (String)yrCombo.getSelectedItem();

				// Must run before the row loop, because getTermCode reads the sched4x4 and
				// sched2x8 flags it sets. It also copies fetchyear into schoolyear, which later
				// teacher reloads use.
				getSchedType();

                // School and teacher bounds compare as text, while grades compare as numbers
                // through to_number and the cast. For example, a range from "00" to "98" keeps
                // rows whose grade value lies between 0 and 98 inclusive.
                querystrSQL = "select reschool, restaffnum,reteacher, regrade, recourse, reperiod, resection, resemester from resource "+
                "where reschool >= ? and reschool <= ? "+
                "and reteacher >= ? and reteacher <= ? "+
                "and to_number(regrade,'99') >= CAST(? AS numeric) and to_number(regrade,'99') <= CAST(? AS numeric)"+
                " and reyear = ?"+
                " order by  reteacher, reperiod, regrade";

				System.out.println("Query Str : "+ querystrSQL);
				try {
					// Parameter order follows the '?' marks: the two school bounds, the two
					// teacher bounds, the two grade bounds, then the session.
					rs		= runQuery(querystrSQL, new String[]{fromsch, thrusch, fromtea, thrutea, gdfrom, gdthru, fetchyear});
				} catch(SQLException e){
					System.out.println("Error Running Query : "+ e);
				}

				// runs through data collected in query and adds it to table
				showProcessingMsg();
				// Moving to the last row gives the total count, which becomes the progress
				// maximum, for example 240 rows gives a bar of 0 to 240.
				try {
					rs.last();
					prows = rs.getRow();
					pbar.setMaximum(prows);
					procCounter = 1;
					rs.first();
				}catch(Exception e){}

			// A local list that shadows the rows field; only this list feeds the new table.
			Vector rows = new Vector(1,1);
			int numCols = headers.size();
				System.out.println(" Columns " + numCols);
			int times = 0;
			try {
				rs.beforeFirst();
				while (rs.next()){

					processLabel.setText(" Processing record " + procCounter +" of " + prows);
					processPanel2.repaint();
					pbar.setValue(procCounter);
					// The event thread is busy inside this loop, so queued repaints would not run
					// until the loop ends; painting directly shows each step as it happens.
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;
					hits = true;
					Vector data = new Vector(1,1);
					String line = null;


					// Columns are handled strictly from 1 to 8, because later columns depend on
					// fields that earlier ones set. Column 2 sets section for getEmpid, column 4
					// sets int_gd, column 5 sets course for getGrade at column 7, and column 7
					// resets section for getTermCode at column 8.
					for(int ii = 1;ii<=numCols;ii++){
						System.out.println("numCols 1 :"+numCols);
				    	System.out.println("ii 1 :"+ii);
						if(ii==1){
							school = "";
							// Concatenating with "" turns any value into text, including a SQL
							// NULL, which becomes the text "null".
							school = school + rs.getObject(ii);		//	school number
							if(school != null){
	                        	data.addElement(school);
							}else if(school == null){
								data.addElement("");
							}
						}
						if(ii==2){
							section = "";
							// section holds the staff number here, and getEmpid looks up that
							// person's SSN with it.
							section = section + rs.getObject(ii);		// emp id number staffnum
		                    getEmpid();
							if(ssn != null){
		                        data.addElement(ssn);
							}else if(ssn == null){
								data.addElement("");
							}
						}
						if(ii==3){
							lname = "";
							lname = lname + rs.getObject(ii);		// emp lastname
		                    // lname is set to the resource teacher first, so if getEmpid finds no
		                    // person, fullname falls back to this teacher text.
		                    getEmpid();
							if(fullname != null){
	                        	data.addElement(fullname);
							}else if(fullname == null){
								data.addElement(lname);
							}
						}
						if(ii==4){
							grade = "";
							grade = grade + rs.getObject(ii);		// grade
							if(grade != null){
								data.addElement(grade);
							}else if(grade == null){
								data.addElement("");
							}
							// int_gd picks which course query getGrade runs when column 7 is
							// reached.
							int_gd = Integer.parseInt(grade);

						}
						if(ii==5){
							tmpstr = "";
							tmpstr = tmpstr + rs.getObject(ii);		// course name string
							// The raw text is kept in course before blanking, because getGrade
							// matches it against cocorlocal.
							course = tmpstr;
							// A SQL NULL arrives here as the text "null" after the concatenation
							// above, so this check, not the null test, is what blanks it.
							if(tmpstr!= null && tmpstr.equals("null")){
								tmpstr = "";
							}
							if(tmpstr != null){
                            	data.addElement(tmpstr);
							}else if(tmpstr == null){
								data.addElement("");
							}
						}
						if(ii==6){
							tmpstr = "";
							tmpstr = tmpstr + rs.getObject(ii);		// period number
							if(tmpstr!= null && tmpstr.equals("null")){
								tmpstr = "";
							}
							if(tmpstr != null){
                            	data.addElement(tmpstr);
							}else if(tmpstr == null){
								data.addElement("");
							}
						}
						// This block appears before the column 7 block in the source, but the loop
						// still reaches it after column 7, so section already holds the row's
						// section when getTermCode runs.
						if(ii==8){
							tmpstr = "";
							tmpstr = tmpstr + rs.getObject(ii);		// semester code
							System.out.println("Termcode Tmp : "+tmpstr);
		                    		getTermCode();
							tmpstr = termcode;
							if(tmpstr!= null && tmpstr.equals("null")){
								tmpstr = "";
							}
							if(tmpstr != null){
		                    		data.addElement(tmpstr);
							}else if(tmpstr == null){
								data.addElement("");
							}
						}
						if(ii==7){
							tmpstr = "";
							tmpstr = tmpstr + rs.getObject(ii);		// section
							// Overwrites the staff number that columns 2 and 3 used with the row's
							// section, which getTermCode matches on.
							section = tmpstr;

		              		// Fills corcode from the course catalog using course and int_gd.
		              		getGrade();
							tmpstr = corcode;				// course code
							if(tmpstr!= null && tmpstr.equals("null")){
								tmpstr = "";
							}
							if(tmpstr != null){
		                    		data.addElement(tmpstr);
							}else if(tmpstr == null){
								data.addElement("");
							}
						}

					}
					if(data != null){
						rows.addElement(data);
					}else if(data == null){
						rows.addElement("");
					}
				}
				// Disposed only when the loop finishes normally.
				processDialog.dispose();
			}catch(Exception e){}

	        // The old table is thrown away and a fresh table, model and sorter are built, so
	        // column sorting starts over on each fetch.
	        tablePanel.removeAll();
        	tableScroll.removeAll();
			// Converts the rows into a two-dimensional array of rows.size() by headers.size(), for
			// example 240 by 8.
			Object[][] obj = VOV2MDObjectArray.fixVector(rows,rows.size(),headers.size());
	        mteaModel tableModel = new mteaModel(obj,headers);
	        TableSorter sorterB = new TableSorter(tableModel);
	        mteaTable = new JTable(sorterB);
	        sorterB.addMouseListenerToHeaderInTable(mteaTable);
	        tableScroll = new JScrollPane(mteaTable);
        	tableScroll.repaint();
	        tablePanel.setBackground(moss);
			tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			mteaTable.setPreferredScrollableViewportSize(new Dimension(810,430));
			tablePanel.add(tableScroll,BorderLayout.CENTER);
        	tablePanel.repaint();
        	tablePanel.revalidate();
			// A new JTable starts with default widths, so the fixed widths have to be applied
			// again after each fetch.
			setColumnWidth();
		    repaint();
	        setVisible(true);
		try {
			rs.close();
		}catch(Exception e){}

				// The message is always set, but it is shown only when hits is still false.
				msgString = "Finished.   No Records Found Meeting This Criterion.";
			if (hits != true){
		        buildDone();
			}
    }

	/**
	 * Looks up every resource row that matches the current section, session and school range, and
	 * turns its four semester flags into a term code. Because termcode is reset for each row, the
	 * last matching row decides the result.
	 */
	public void getTermCode(){
		querystrSQL = "select resection, resemester, resemester2, resemester3, resemester4, resection from resource "+
			" where reschool >= ? and reschool <= ?"+" and reyear = ?"+" and resection = ?";
					System.out.println("Query Str TC : "+ querystrSQL);
		try{
			tmprs		= runQuery(querystrSQL, new String[]{fromsch, thrusch, fetchyear, section});
			while (tmprs.next()){
				try{
					termcode = null;
					// A null or blank flag is treated as "N", so that only an explicit "Y" counts
					// below.
					s1 = ""; s2 = ""; s3 = ""; s4 = "";

					s1 = tmprs.getString("resemester");		// semester flags
					s2 = tmprs.getString("resemester2");
					s3 = tmprs.getString("resemester3");
					s4 = tmprs.getString("resemester4");

					if(s1 != null) {
						s1=s1.trim();
					}
					if(s2 != null) {
						s2=s2.trim();
					}
					if(s3 != null) {
						s3=s3.trim();
					}
					if(s4 != null) {
						s4=s4.trim();
					}
					if(s1 == null) {
						s1="N";
					}
					if(s2 == null) {
						s2="N";
					}
					if(s3 == null) {
						s3="N";
					}
					if(s4 == null) {
						s4="N";
					}
					if(s1.equals("")) {
						s1="N";
					}
					if(s2.equals("")) {
						s2="N";
					}
					if(s3.equals("")) {
						s3="N";
					}
					if(s4.equals("")) {
						s4="N";
					}
					System.out.println(s1+" "+s2+" "+s3+" "+s4);
					// In the 4x4 scheme, later rules override earlier ones. For example, flags
					// N,Y,N,N give "T2"; Y,N,Y,N give "T3"; Y,Y,N,N give "T1"; and Y,Y,Y,Y first
					// become "T3" and then "T1T2T3T4".
					if(sched4x4){
						if(s1.equals("Y")){
							termcode = "T1";
						}
						if(s1.equals("Y")&&s2.equals("Y")){
							termcode = "T1";
						}
						if(s1.equals("N")&&s2.equals("Y")){
							termcode = "T2";
						}
						if(s3.equals("Y")){
							termcode = "T3";
						}
						if(s3.equals("Y")&&s4.equals("Y")){
							termcode = "T3";
						}
						if(s3.equals("N")&&s4.equals("Y")){
							termcode = "T4";
						}
						if(s1.equals("Y")&&s2.equals("Y")&&s3.equals("Y")&&s4.equals("Y")){
							termcode = "T1T2T3T4";
						}
					}
					// In the 2x8 scheme only the first two flags matter: Y,N or Y,Y give "S1", and
					// N,Y gives "S2".
					if(sched2x8){
						if(s1.equals("Y")){
							termcode = "S1";
						}
						if(s1.equals("Y")&&s2.equals("Y")){
							termcode = "S1";
						}
						if(s1.equals("N")&&s2.equals("Y")){
							termcode = "S2";
						}
					}
					// When no rule matched, for example N,N,N,N, or when neither scheme flag is
					// set, the column shows an empty code.
					if(termcode == null){
						termcode = "";
					}
					System.out.println("Termcode : "+termcode);
				} catch(SQLException e){
					System.out.println("Error in getSemesterCode: "+e);
				}
			}
		}catch(SQLException e) {
			System.out.println("Error Running Query : "+e);
		}

	}


	/**
	 * Uses the staff number in section to find the person in personalinfo, setting ssn and
	 * fullname for columns 2 and 3. With no match, ssn stays null and fullname falls back to
	 * lname.
	 */
	public void getEmpid(){

		if(section != null){
			section = section.trim();
			empid = section;
			if(empid != null){
				empid = empid.trim();
			}
		}
		querystrSQL = "SELECT pessn, pelastname, pefirstname, pemiddlename from personalinfo where pesid = ?";
		try{
			
			emprs		= runQuery(querystrSQL, new String[]{empid});
			fullname = "";
			ssn = null;
			// Each matching row appends to fullname, so a single match gives "LAST, FIRST MIDDLE",
			// and any missing part is simply left out.
			while (emprs.next()){

				try{
					ssn = emprs.getString("pessn");		// ssn number
					lname = emprs.getString("pelastname");		// last name
					fname = emprs.getString("pefirstname");		// first name
					midname = emprs.getString("pemiddlename");		// middle name
					if(lname != null){
						fullname = fullname + lname.trim()+", ";
					}
					if(fname != null){
						fullname = fullname + fname.trim();
					}
					if(midname != null){
						fullname = fullname + " " + midname.trim();
					}
					if(ssn != null){
						ssn = ssn.trim();
					}
				} catch(SQLException e){
					System.out.println("Error Reading Employee File");
				}
			}
			// No person was found, so the name falls back to the current lname, which at column 3
			// is the resource teacher text.
			if(fullname.equals("")){
				fullname = lname;
			}
		}catch(SQLException e) {
		}

	}

	/**
	 * Finds the course code for the current course name, searching courses with cogdfrom below 9
	 * when the row's grade is under 9, and courses with cogdfrom above 8 otherwise. For example,
	 * grade "10" gives int_gd 10 and uses the second query.
	 */
	public void getGrade(){
		if (int_gd < 9){
			querystrSQL = "SELECT cocorlocal, cocorlocalnum, cocredit, cosemesters, cocomm, covoed,cocorcode from courses "+
			"where cocorlocal = ? and cogdfrom < 9";
		}
		if(int_gd >8){
			querystrSQL = "SELECT  cocorlocal, cocorlocalnum, cocredit, cosemesters, cocomm, covoed, cocorcode from courses "+
			"where cocorlocal = ? and cogdfrom > 8";
		}
		try{
			corcode = null;
			corrs		= runQuery(querystrSQL, new String[]{course});
			corrs.beforeFirst();
			// When several catalog rows match, the last one read supplies the code.
			while (corrs.next()){
				corcode	= corrs.getString("cocorcode");		// course code
			}
			// This marker text is shown in the course code column when the catalog has no match.
			if(corcode == null){
				corcode = "No Code Found";
			}
		}catch(Exception e) {
		}
	}

	/**
	 * Each key names a tooltip entry that assignToolTip looks up.
	 */
	public void setToolTips() {
		assignToolTip(buttonSetup,           "gensetup");
		assignToolTip(buttonReport,       "genprintscrn ");
		assignToolTip(buttonQuit,     "genquit");
		assignToolTip(buttonHelp,   "genhelp");
		assignToolTip(buttonTerms,    "genterms");
		assignToolTip(setupbuttonOK,   "genok");
		assignToolTip(setupbuttonQuit,   "genquit");
                assignToolTip(schfromBox,   "schfromBox");
                assignToolTip(schthruBox,   "schthruBox");

	}




	/**
	 * Sets the component's tooltip to the text stored for dbField, followed by "-" and the key. It
	 * falls back to "No tip available-" plus the key when no code reader exists, when loading
	 * fails, or when no tip is stored.
	 */
	public void assignToolTip(JComponent ob, String dbField) {
			if (ob == null || dbField == null || master == null){
				return;
        }
        if (master.getCodeReader() == null) {
            ob.setToolTipText("No tip available-" + dbField);
            return;
        }

        // Loaded only once; a load error shows a dialog and leaves datatab null, so the next call
        // tries again.
        if (datatab == null) {
            try {
                datatab = master.getCodeReader().getDataTabDB();
            } catch(Exception e) {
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
	 * Refreshes currdate, currtime and longname for the printed report and returns the formatted
	 * date. longname becomes the trimmed school name followed by "  Site # " and the school
	 * number.
	 */
	public String BuildHeader() {
		int add = 0;
		String header=null, colName = null;
		longname = null;

		String repdate = null,reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat =  "MM/dd/yyyy",timeformat = " hh:mm ";

		currtime = null;
		currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		// The timestamp is taken three seconds ahead of the clock.
		realDate.add(Calendar.SECOND,3);

		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());
		repdate = "Date:"+currdate+" "+currtime;
		String blank = "";
 		schname = schoolname.trim();
		schname = schname + "  Site # " + schoolnumber;

		// Computes half of whatever room is left in an 80-character line after the date text and
		// the school text.
		for(add = 0; add <(80-repdate.length()- schname.length())/2; add++) {
        	blank = blank + " ";
		}
		 longname = schname;
		return currdate;
	}

	//----------------------------------------------------------------------------------
	private void jbInit() {
		 System.out.println("jbInit");
		 // Closing the frame disposes it.
		 addWindowListener(new java.awt.event.WindowAdapter() {
		    public void windowClosing(java.awt.event.WindowEvent e) {
                                  closeX_actionPerformed();
                            }
                });
         	 buttonSetup.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        		buttonSetup_actionPerformed(e);
			       }
                });

	      setupbuttonQuit.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
			System.out.println("setupbuttonQuit is activated");
                    		setupbuttonQuit_actionPerformed(e);
			}
                });

                setupbuttonOK.addActionListener(new java.awt.event.ActionListener() {
                   public void actionPerformed(java.awt.event.ActionEvent e) {
                        		setupbuttonOK_actionPerformed(e);
			}
		  });


 		 System.out.println("buttonTerms");
		buttonTerms.addActionListener(new java.awt.event.ActionListener() {
                            public void actionPerformed(java.awt.event.ActionEvent e) {
                                buttonTerms_actionPerformed(e);
                            }
                        });

 		 System.out.println("buttonQuit");
		buttonQuit.addActionListener(new java.awt.event.ActionListener() {
                            public void actionPerformed(java.awt.event.ActionEvent e) {
                                buttonQuit_actionPerformed(e);
                            }
                        });

 		 System.out.println("buttonHelp");
		buttonHelp.addActionListener(new java.awt.event.ActionListener() {
                            public void actionPerformed(java.awt.event.ActionEvent e) {
                                buttonHelp_actionPerformed(e);
                            }
                        });

	  System.out.println("buttonReport");
           buttonReport.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        buttonReport_actionPerformed(e);
                    }
               });

		donebuttonOK.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					donebuttonOK_actionPerformed(e);
				}
			});

	}
	void closeX_actionPerformed() {
                dispose();
        }

 	void buttonQuit_actionPerformed(ActionEvent e) {
                dispose();
 	}

 	void setupbuttonQuit_actionPerformed(ActionEvent e) {
              setupFrame.dispose();
 	}
 	/**
 	 * Closes the setup dialog first, which also ends the modal block in buildSetup, and then runs
 	 * the query for the chosen ranges.
 	 */
 	void setupbuttonOK_actionPerformed(ActionEvent e) {
              setupFrame.dispose();
        	setVisible(true);
		fetchResults();
 	}

 	/**
 	 * doTerms builds a new dialog on every press.
 	 */
 	void buttonTerms_actionPerformed(ActionEvent e) {
                  termsD = doTerms();
	              termsD.setVisible(true);
				  termsD.requestFocus();
 	}

 	/**
 	 * Reopens the same setup dialog with its current selections kept.
 	 */
 	void buttonSetup_actionPerformed(ActionEvent e) {
                                                                                
          try{                                                                                              
              buildSetup();
          }catch(Exception ex){                                                                                                 
              ex.printStackTrace();                                                                                             
          }                                                                                              
  
    }

	/**
	 * Shows the wait cursor only while the help screen object is being created.
	 */
	void buttonHelp_actionPerformed(ActionEvent e) {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			ApplicationHelpScreen  helpScreen = new ApplicationHelpScreen("helpmsTeacherSched");
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
 	}

	void buttonReport_actionPerformed(ActionEvent e) {
		System.out.println("In print Button");
		// Called for its side effect of refreshing longname, which becomes the report subtitle.
		String currdate = BuildHeader();

		String title = "Teacher/Personnel Schedules";
		String subtitle = longname;
		String header_left_top = "";
		String header_left_middle = "";
		String header_left_bottom = "";
		String header_right_middle = "";
		String header_right_bottom = "";
		String footer_left_top = "";
		String footer_left_bottom = "";
		String footer_right_top = "";
		// Prints whichever table fetchResults last built, or the blank placeholder row if no fetch
		// has run yet.
		miscPrintJasperReport printReport = new miscPrintJasperReport(mteaTable,1,title,subtitle,header_left_top,header_left_middle,header_left_bottom,header_right_middle,header_right_bottom,footer_left_top,footer_left_bottom,footer_right_top);
 	}



	/**
	 * Hides the terms dialog and returns focus to the report frame.
	 */
	void butt1_actionPerformed(ActionEvent e) {
		termsD.setVisible(false);
		this.requestFocus();
                repaint();
	}

	/**
	 * Closes the "no records" notice and keeps the report frame visible.
	 */
	void donebuttonOK_actionPerformed(ActionEvent e) {
           	doneFrame.dispose();
        	setVisible(true);
	}



	/**
	 * Reads the text file "terms" from the working directory, one line at a time, into a read-only
	 * 12-point black text pane, and returns an unshown dialog around it. On a missing file or a
	 * read error it shows an error dialog and returns null.
	 */
	public JDialog doTerms() {
        FileReader fr = null;
            BufferedReader br = null;
        SimpleAttributeSet style = new SimpleAttributeSet();
            JDialog jd = new JDialog(fm,"Terms of Use",false);
            Container jp = jd.getContentPane();
            		jp.setLayout(new BorderLayout(5,5));
            JTextPane jtp = new JTextPane();
            Document doc = jtp.getDocument();
            		jp.add(jtp);
            		jtp.setEditable(false);
	    jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

		try {
                    fr = new FileReader("terms");
            } catch (FileNotFoundException e) {
                    opt = new JOptionPane("Terms of Use File NOT Found!",JOptionPane.ERROR_MESSAGE);
					JDialog msg = opt.createDialog(pane,"Error");
					msg.show();return null;
            }

            br = new BufferedReader(fr);

            StyleConstants.setFontSize(style, 12);
            StyleConstants.setForeground(style,Color.black);
            try {
                    String line;
                    while( (line=br.readLine()) != null) {
                    doc.insertString(doc.getLength(), line+"\n", style);
                    }
            } catch (BadLocationException be) {
            } catch (IOException e) {
                    opt = new JOptionPane("Error reading Terms of Use File!",JOptionPane.ERROR_MESSAGE);
					JDialog msg = opt.createDialog(pane,"Error");
					msg.show();return null;
            }
            JScrollPane jsp = new JScrollPane(jtp,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            		jp.add(jsp,BorderLayout.CENTER);
            JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER,0,0));
            		bp.add(butt1);
			 	// Each call adds another listener to the shared OK button.
			 	butt1.addActionListener(new java.awt.event.ActionListener() {
                            		public void actionPerformed(java.awt.event.ActionEvent e) {
                               			 butt1_actionPerformed(e);
                            		}
                		});
            jp.add(bp,BorderLayout.SOUTH);
            jd.setLocation(70, 70);
            jd.setSize(640,480);
            return jd;
        }


    /**
     * Writes one fixed line of text to txt/msTeacherSched.txt, relative to the working directory,
     * replacing any earlier contents.
     */
    public void saveSetup(){
       FileWriter fw = null;
       BufferedWriter bw = null;

        try{
                fw = new FileWriter("txt/msTeacherSched.txt");

        } catch(IOException e){
                        System.out.println("Cannot create file");
        }
        bw = new BufferedWriter(fw);
                try{
                        bw.write("The Write is Working");
                        bw.newLine();
                        bw.flush();

                }catch(IOException e){
                }

	}


       /**
        * Places the buttons left to right as Terms of Use, Help, Print Report, Setup and Quit, all
        * in the butter color.
        */
       private void buildButtonBar() {
		System.out.println("In Button Bar");
                buttonPanel.setBackground(butter);
                buttonTerms.setBackground(butter);
                buttonHelp.setBackground(butter);
                buttonReport.setBackground(butter);
                buttonSetup.setBackground(butter);
                buttonQuit.setBackground(butter);
                buttonTerms.setFont(f);
                buttonHelp.setFont(f);
                buttonReport.setFont(f);
                buttonSetup.setFont(f);
                buttonQuit.setFont(f);

                buttonPanel.add(buttonTerms, null);
                buttonPanel.add(buttonHelp, null);
                buttonPanel.add(buttonReport, null);
                buttonPanel.add(buttonSetup, null);
                buttonPanel.add(buttonQuit, null);
                buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

	}


	/**
	 * Builds the initial table with one row of eight empty strings, so the column headers are
	 * visible before any query runs.
	 */
	public void buildTable(){
		createTableHeaders();
		int numCols = (headers.size());
		Vector dummyv =  new Vector(1,1);
			System.out.println("numCols : "+ numCols);
		int maxcols = numCols-1;

		for(int ii = 0; ii <numCols;ii++){
			dummyv.addElement("");
		    System.out.println("ii : "+ii);
		}

		Vector temprows = new Vector(1,1);
	   	temprows.addElement(dummyv);

	        Object[][] obj = objArray.fixVector(temprows,temprows.size(),headers.size());
	        mteaModel tableModel = new mteaModel(obj,headers);
	        sorter = new TableSorter(tableModel);
	        mteaTable = new JTable(sorter);
	        sorter.addMouseListenerToHeaderInTable(mteaTable);
	        tableScroll = new JScrollPane(mteaTable);
	        tablePanel.setBackground(moss);
		tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		mteaTable.setPreferredScrollableViewportSize(new Dimension(810,430));
		// The loop applies the full set of fixed widths once per column.
		for(int j=0; j<=maxcols; j++) {
		    	column = mteaTable.getColumnModel().getColumn(j);
			setColumnWidth();
			tableScroll.setBackground(moss);
			tablePanel.add(tableScroll,BorderLayout.CENTER);
		}
		System.out.println("Finished buildTable");
	}

	/**
	 * Gives the eight columns fixed widths of 70, 100, 170, 50, 150, 50, 70 and 150, which add up
	 * to 810, the width of the viewport. The table must have at least eight columns, or getColumn
	 * throws.
	 */
	public void setColumnWidth(){
 		for(int j=0; j<=7; j++) {
		    	column = mteaTable.getColumnModel().getColumn(j);
				mteaTable.sizeColumnsToFit(0);
				if(j == 0){
			    	column.setMinWidth(70);       // SCHOOL
			    	column.setMaxWidth(70);
				}
				if(j == 1){
			    	column.setMinWidth(100);      // SSN
			    	column.setMaxWidth(100);
				}
				if(j == 2){
			    	column.setMinWidth(170);     // STAFF NAME
			    	column.setMaxWidth(170);
				}
				if(j == 3){
			    	column.setMinWidth(50);    // GRADE
			    	column.setMaxWidth(50);
				}
				if(j == 4){
			    	column.setMinWidth(150);    // COURSE NAME
			    	column.setMaxWidth(150);
				}
				if(j == 5){
			    	column.setMinWidth(50);    // PERIOD
			    	column.setMaxWidth(50);
				}
				if(j == 6){
			    	column.setMinWidth(70);   // COURSE CODE
			    	column.setMaxWidth(70);
				}
				if(j == 7){
			    	column.setMinWidth(150);    // TERM CODE
			    	column.setMaxWidth(150);
				}
		    }
	}

	/**
	 * Splits columnHeaders on commas into trimmed names and appends them to headers. It runs once,
	 * from buildTable, because each call appends again.
	 */
	public void createTableHeaders(){
			System.out.println("In createTableHeaders");
       			StringTokenizer str = new StringTokenizer(columnHeaders,",");
			String s;
       			int len = str.countTokens();
        		for(int ii=0;ii<len;ii++){

               			s = str.nextToken();
                		if(MiscFunctions.isEmptyOrNull(s)){
                       			s = "";
               			}else{
               				s = s.trim();
                		}
                		headers.addElement(s);
        			}
			System.out.println("Leaving createTableHeaders");
	}

	/**
	 * Places the header at the top of the frame, the table in the center and the button bar at the
	 * bottom.
	 */
	private void scnInit() {
                System.out.println("In scnInit");
                this.getContentPane().setLayout(borderLayout);
                this.getContentPane().add(headerPanel, BorderLayout.NORTH);
                this.getContentPane().add(tablePanel, BorderLayout.CENTER);
		this.getContentPane().add(buttonPanel,BorderLayout.SOUTH);
        }

	/**
	 * Builds the header strip: a spacer on the left, the program title in the middle, and the date
	 * and time labels on the right.
	 */
	private void buildHeader() {
                System.out.println("In buildHeader");
                headerfillerPanel.setBackground(moss);
                fillerLabel.setText("                            ");
                fillerLabel.setForeground(Color.black);
                headerfillerPanel.add(fillerLabel);

                programPanel.setBackground(moss);
                programLabel.setText("Teacher Class Schedule Report");
                programLabel.setForeground(Color.black);
                programPanel.add(programLabel);

                // DavTimer receives the two labels and is started here.
                davTimer = new DavTimer(dateLabel, timeLabel);
                datetimePanel.add(dateLabel);
                datetimePanel.add(timeLabel);
                datetimePanel.setBackground(moss);
                dateLabel.setForeground(Color.black);
                timeLabel.setForeground(Color.black);
                davTimer.start();

                headerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
                headerPanel.setBackground(moss);
                headerPanel.add(headerfillerPanel, BorderLayout.WEST);
                headerPanel.add(programPanel, BorderLayout.CENTER);
                headerPanel.add(datetimePanel, BorderLayout.EAST);
        }

	/**
	 * The title uses schoolname after openConnection may have replaced it with the sponsor name.
	 */
	private void buildTitle(){
                this.setTitle("Teacher Class Schedule Report        "+schoolname+" "+ schoolnumber+"        msTeacherSched " + getVersion());
 	}

	 /**
	  * Despite its name, this only reads the sponsor row for the current session and school,
	  * copying the name, state and grade flags into fields. With no row, those fields keep their
	  * earlier values.
	  */
	 private void openConnection() throws Exception{
                querystrSQL = "select * from sponsor where spyear = ? and spschool = ?";

                System.out.println("Sponsorsite Get Grades : " + querystrSQL);

                try {
			rs          	= runQuery(querystrSQL, new String[]{schoolyear, schoolnumber});
					rs.last();
					// When several sponsor rows match, the last one supplies the values.
					if(rs.last()){
               				schoolname  = rs.getString("spname");
					schoolstate = rs.getString("spstate");
		       			preK     		= rs.getString("spgrpk");		// Pre-Kindergarten
	       				System.out.println("preK : "+preK);
						// Only preK gets a default here; the other flags may stay null, and
						// populateComboBoxes treats null as not offered.
						if(preK == null){
							preK = "N";
						}
		       			preKse     		= rs.getString("spgrpkse");		// Pre-Kindergarten Special Ed
		       			preKinf     		= rs.getString("spgrpkinf");	// Pre-Kindergarten Informatn
		       			gr0     		= rs.getString("spgr0");		// Kindergarten
		       			gr1    			= rs.getString("spgr1");        // First grade
		       			gr2     			= rs.getString("spgr2");    // Second
		       			gr3     			= rs.getString("spgr3");    // Third
		       			gr4     			= rs.getString("spgr4");    // Fourth
		       			gr5     			= rs.getString("spgr5");    // Fifth
		       			gr6     			= rs.getString("spgr6");    // Sixth
		       			gr7     			= rs.getString("spgr7");    // Seventh
		       			gr8     			= rs.getString("spgr8");    // Eighth
		       			gr9     			= rs.getString("spgr9");    // Ninth
		       			gr10     		= rs.getString("spgr10");    // Tenth
		       			gr11     		= rs.getString("spgr11");    // Eleventh
		       			gr12     		= rs.getString("spgr12");    // Twelfth


					if(schoolname != null){
						schoolname = schoolname.trim();
					}
					}
                if(!rs.last()){
                        System.out.println("No result Set Retrieved from Sponsor");
                }
            } catch(SQLException e) {
                        System.out.println("SQL Exception: " + e);
        }

	 }

	/**
	 * Sets sched2x8 or sched4x4 from the clsemesters value in a cltype '10' calendar row. It tries
	 * the first school in the range, then district-wide rows, then a third query; a value of "2"
	 * gives 2x8, and "4" gives 4x4.
	 */
	public void getSchedType(){

		sched4x4 = false;
		sched2x8 = false;
		semesters = null;
 		// Copies the session picked for this run into the shared schoolyear field.
 		schoolyear=fetchyear;
		System.out.println("Sch Year "+schoolyear+"   Sch Number " +schoolnumber);
		try{
			querystrSQL = "select clstart, clend, clsemesters from calendar where clyear = ? and clschool = ? and cltype = '10'";
				System.out.println("Get Semesters 1: "+ querystrSQL);
            	calrs		= runQuery(querystrSQL, new String[]{schoolyear, fromsch});
				calrs.last();
				// In this first query only, a null clsemesters also selects 2x8.
				if(calrs.last()){
					semesters = calrs.getString("clsemesters"); // number of semesters
					if(semesters != null){
						if(semesters.equals("2")){
							sched2x8 = true;
						}
						if(semesters.equals("4")){
							sched4x4 = true;
						}
					}
					if(semesters == null){
						sched2x8 = true;
					}
				}
				if(!calrs.last()){
					// District-wide rows have an empty or NULL school.
					querystrSQL = "select clstart, clend, clsemesters from calendar where clyear = ? and (clschool IS NULL or clschool = '') and cltype = '10'";
						System.out.println("Get Semesters 2: "+ querystrSQL);
            		calrs		= runQuery(querystrSQL, new String[]{schoolyear});
					calrs.last();
					if(calrs.last()){
						semesters = calrs.getString("clsemesters"); // number of semesters
						if(semesters != null){
							if(semesters.equals("2")){
								sched2x8 = true;
							}
							if(semesters.equals("4")){
								sched4x4 = true;
							}
						}
					}
				}
				if(!calrs.last()){
					// Tried only when both earlier queries found no row; it binds just the
					// session.
					querystrSQL = "select clstart, clend, clsemesters from calendar where clyear = ? and clschool = fromsch and cltype = '10'";
						System.out.println("Get Semesters 3 : "+ querystrSQL);
            		calrs		= runQuery(querystrSQL, new String[]{schoolyear});
					calrs.last();
					if(calrs.last()){
						semesters = calrs.getString("clsemesters"); // number of semesters
						if(semesters != null){
							if(semesters.equals("2")){
								sched2x8 = true;
							}
							if(semesters.equals("4")){
								sched4x4 = true;
							}
						}
					}
				}
               	if(!calrs.last()){
						System.out.println("Found no resultset for calendar getPeriod");
                      }
			// Only the last result set is closed here.
			calrs.close();
		}catch (Exception e){
			System.out.println ("Table or Query Error for calendar getPeriod");
		}
	if(sched2x8){
		System.out.println("2x8 Semesters : "+semesters);
	}
	if(sched4x4){
		System.out.println("4x4 Semesters : "+semesters);
	}
	// When no calendar row gave a value, the schedule falls back to 2x8, so term codes use S1 or
	// S2.
	if(semesters == null){
		sched2x8 = true;
 		System.out.println("Schedule Type defaulting to 2x8");
	}
        }

		/**
		 * Shows msgString in a small modal notice with a fixed pixel layout; fetchResults calls it
		 * only when no rows were found.
		 */
		public void buildDone() {

			doneFrame.setTitle("Process Complete");

			doneFrame.setSize(new Dimension(420,100));

			doneFrame.setLocation(190,195);
			java.awt.Container doneCon = doneFrame.getContentPane();
			doneCon.setLayout(new BorderLayout());
			doneCon.setBackground(butter);
			// With no layout manager, the label and button appear only at the bounds set on them
			// below.
			donePanel.setLayout(null);
			donePanel.setPreferredSize(new Dimension(420,90));
			donePanel.setBackground(Color.pink);
			donePanel.setBorder(bvl);

			doneLabel.setBounds(10,10, 395, 25);
			doneLabel.setBorder(bvr);
			doneLabel.setText(msgString);

			donebuttonOK.setFont(f);
			donebuttonOK.setBorder(bvr);
			donebuttonOK.setBackground(butter);
			// The later call wins, so the button ends up moss colored.
			donebuttonOK.setBackground(moss);
			donebuttonOK.setBounds(160,40,80,20);

			donePanel.add(doneLabel);

			donePanel.add(donebuttonOK);

			doneCon.add(donePanel,BorderLayout.CENTER);

			// doneFrame is modal, so this call blocks until OK disposes it.
			doneFrame.setVisible(true);
			doneFrame.toFront();
			doneFrame.requestFocus();
                }

	


}
