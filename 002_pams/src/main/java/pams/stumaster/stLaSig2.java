/*
 * Builds a full-screen Swing frame that counts one school's students for a demographic report
 * card. It counts general and special education population by ethnic code, special-education
 * exceptionality categories, the free and reduced lunch percentage and a mobility rate. The
 * constructor checks permission and opens a preferences store. jbInit then lays out the frame,
 * shows a FAQ box and blocks in the modal setup dialog, whose choices end up in the shared fields
 * DistFROM, scFROM, gradeFROM, gradeTO, dateFROM, schoolYear, mobYear and install. The
 * settingsExcept, settingsLunch and settingsMobility methods each build one SQL query from those
 * fields and pass the rows to a list method, which writes a count field and fills row vectors
 * through makeRow. Clicking a count opens showStudents on the matching vector, and Print sends
 * every field text plus sponsor contact data from sysFile to stPrintLaSigDemo.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscCoConnection;
import pams.misc.miscDoTerms;
import pams.misc.miscSpedDet;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The three table-listener interfaces are met by the empty methods at the end of the class.
 * MouseListener is met by the empty mouse handlers, and this frame is registered as a
 * MouseListener on each of the five bottom buttons.
 */
public class stLaSig2 extends JFrame implements  TableColumnModelListener,TableModelListener,MouseListener,KeyListener
{
	/**
	 * Preference store keyed by district, school and login, created in the constructor. Every
	 * getPreference and setPreference call in this class uses the section name stLaSig2, so setup
	 * values and team names are kept per user and per school.
	 */
	miscPreferences mp = null;
	/**
	 * Query link over Master's connection. getStus, getSite and settingsExcept all send their SQL
	 * through it, so it must be set before any of them runs; the constructor sets it unless
	 * permission is refused.
	 */
	private PCLDataLink dlink = null;
	/**
	 * Year text for the mobility query and the calendar lookups. mobilityList builds a four-digit
	 * year from its first two characters: it adds a 19 prefix when the first character is 9 and a
	 * 20 prefix otherwise.
	 */
	String mobYear = "";
	/**
	 * Calendar captured when the frame is built. getCurrentDate moves it forward three seconds on
	 * every call instead of reading the clock again.
	 */
	private GregorianCalendar realDate = new GregorianCalendar();
    private SimpleDateFormat dateform = new SimpleDateFormat();
    private String dateformat = "yyyy-MM-dd";
    private Toolkit tk;
    /**
     * One row list per exceptionality field, rebuilt by settingsExcept and filled by excList. Each
     * entry is a seven-column Vector from makeRow, and each list ends with a blank row and a Total
     * row. lunchVector and mobilityVector hold the same row shape for the lunch and mobility
     * lists.
     */
    private Vector excAutVector, excDDVector,excHIVector,excModMDVector
    	      		,excNonCatVector,excOIVector,excSLDVector,excSPLVector,excDBVector
    	      		,excEDVector,excMildMDVector,excSevMDVector,excMultDVector,excOHIVector
    	      		,excTBIVector,excVIVector,excTotalVector,lunchVector,mobilityVector;
  /**
   * Row lists behind the eight population fields. The GE lists take students not found in special
   * education and the SE lists take those found. Each group is split by stethnic 0, 1 and any
   * other value, and studentPopList rebuilds all eight on every pass.
   */
  Vector stuPopGEVector, stuPopGEWhiteVector, stuPopGEBlackVector, stuPopGEOtherVector,
	  stuPopSEVector, stuPopSEWhiteVector, stuPopSEBlackVector, stuPopSEOtherVector;
  /**
   * Guards that let each group of click listeners be added to its text fields only once. Each
   * listener reads its vector field when clicked, so a later run that replaces the vectors still
   * shows current rows without adding another listener.
   */
  private int countStart = 0;
  private int countLunchStart=0;
  private int countMobStart = 0;
  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();
  Master master;
  Frame thisFrame;
  Container thisPane;
  Vector myTblHeadersV = new Vector(1,1);
  /**
   * Header names of the table shown by showStudents. createTable replaces it on each call, and the
   * list dialog's Print button passes the current value to stPrintLaSig2 along with codeTable.
   */
  Vector codesHeadersV = new Vector(1,1);
  private manualReader manualLoader = new manualReader();
  int screenHeight;
  int screenWidth;
  JComboBox yearCB;
  /**
   * Shared colours: panelbg for panel backgrounds, yellowColor for input widgets and the header
   * strip, and the green, blue and pink values for table cells and the list dialog buttons.
   */
  Color greenColor=new Color(204,255,204);
  Color yellowColor=new Color(250,251,206);
  Color panelbg=new Color(102, 153, 153);
  Color pinkColor=new Color(254,82,212);
  Color blueColor=new Color(204,255,255);
  Color white=new Color(255,255,255);
  Color black=new Color(0,0,0);
  Color brightGreen = new Color(0, 204, 51);
  JTextField dateToC;
  JTextField dateFromC;
  /**
   * Sponsor contact text filled by createSysList. createScreen copies these into labels at the
   * moment it runs, and the Print button passes the current values to stPrintLaSigDemo. district
   * holds the sponsor name column spname, not a district number.
   */
  String prin = "";
  String phone ="";
  String district = "";
  String fax = "";
  String email = "";
  private boolean dateCheck=false;
  /**
   * Written by saveSetup under the key install and shown through the setup checkbox by loadSetup.
   * When true, studentPopList asks miscSpedDet over a second connection whether each student is in
   * special education; when false, it asks the SPEC code store instead.
   */
  boolean install;
  JPanel myProgNamePanel=new JPanel();
  JPanel myTablePanel=new JPanel();
  JPanel myButtonPanel=new JPanel();
  JScrollPane myTblScroll = new JScrollPane();
  JScrollPane myMessScroll = new JScrollPane();
  JScrollPane codeScroll = new JScrollPane();

  /**
   * Added to myTblScroll in jbInit. setColumnSizes gives its first five columns fixed colours and
   * widths.
   */
  JTable myTable = new JTable();
  /**
   * Replaced by a new JTable in createTable on each showStudents call. setColumnSizes2 and
   * setColumnSizes3 size whichever instance is current when they run.
   */
  JTable codeTable = new JTable();
  Vector code;
  private boolean DEBUG = true;
  TableSorter tableSorter;
  TableModel model;
  Vector districtVectorV, siteVectorV;
  stSpecialTableModel myTblModel;
  /**
   * School and district chosen in setup. Every report query filters on them, sysFile and getSite
   * use them for sponsor lookups, and getSite returns scFROM itself when no sponsor name is found.
   */
  String scFROM= "";
  String DistFROM= "";
  /**
   * As-of date as yyyy-MM-dd text. It is compared with date columns in the SQL and parsed by
   * isCurrentSped, lunchList and studentPopList. mobilityList takes characters 5 to 10 of it as
   * MM-DD.
   */
  String dateFROM;
  String dateOut;
  /**
   * Current year from getCurrYear, trimmed, or empty when none is found. It filters stu0001 by
   * styear and sponsor by spyear, and loadSetup uses it as the default year choice.
   */
  String schoolYear;
  /**
   * processLabel, pbar, processDialog and the process panels are replaced by showProcessingMsg at
   * the start of each counting pass. The list methods update them on every row and dispose
   * processDialog when their loop ends.
   */
  JLabel processLabel;
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
  /**
   * Second connection opened by studentPopList when install is true. It is passed to miscSpedDet
   * for every student in that pass.
   */
  Connection  JSPEDcon = null;
  /**
   * Modal setup dialog built by setup. getStus uses its content pane as the parent of its error
   * dialogs, so it must already exist whenever a getStus call can reach those dialogs.
   */
  JDialog setupDial;
  JDialog setupDial2;
  JPanel processPanel;
  JPanel processPanel2;
  showDialog myDialog;
  /**
   * Set by excList, lunchList and mobilityList to name the current pass in the progress label. The
   * list dialog's Print button passes whatever value the most recent pass left behind.
   */
  String subtitle;
  PAMSButton setupB;
  PAMSButton quitB;
  PAMSButton helpB;
  PAMSButton termsB;
  PAMSButton printB;
  JPanel codePanel2 = new JPanel();
  JDialog setupDial1 = new JDialog();
  /**
   * setup clears maleFlag and femaleFlag every time it opens.
   */
  boolean femaleFlag = false;
  boolean allFlag = true;
  boolean maleFlag = false;
  /**
   * True only when Master's pk flag is Y, meaning secadd supplied the pass type, school, district
   * and login.
   */
  private boolean hasKP = false;
  private boolean scsSFlag;
  private boolean rcsFlag;
  private boolean rsFlag;
  private boolean hhFlag;
  String schoolNumberS = "";
  String schoolDistrictS="";
  /**
   * Pass type from secadd, or RW when no pk check applies. The value NA stops the constructor
   * before the frame is built.
   */
  String Permit= "";
  String messageT ;
	/**
	 * Grade range as two-character text, defaulting to -1 through 12. The queries convert stgrade
	 * with to_number and compare the result with these values.
	 */
	String gradeTO  = "12";
	String gradeFROM = "-1";
	JLabel distL,schL,prinL,grL,phL,faxL,emL;
	/**
	 * Student population count fields. studentPopList writes the counts, and settingsLunch adds
	 * click listeners that list the matching students.
	 */
	private JTextField jtxtfldStuPopGE = new JTextField(4);
	private JTextField jtxtfldStuPopGEWhite = new JTextField(4);
	private JTextField jtxtfldStuPopGEBlack = new JTextField(4);
	private JTextField jtxtfldStuPopGEOther = new JTextField(4);
	private JTextField jtxtfldStuPopSE = new JTextField(4);
	private JTextField jtxtfldStuPopSEWhite = new JTextField(4);
	private JTextField jtxtfldStuPopSEBlack = new JTextField(4);
	private JTextField jtxtfldStuPopSEOther = new JTextField(4);

	/**
	 * Faculty fields are only laid out and printed. No code in this class computes them, so they
	 * hold whatever the user types.
	 */
	private JTextField jtxtfldFacPopGE = new JTextField(4);
	private JTextField jtxtfldFacPopGECert = new JTextField(4);
	private JTextField jtxtfldFacPopGENon = new JTextField(4);
	private JTextField jtxtfldFacPopSE = new JTextField(4);
	private JTextField jtxtfldFacPopSECert = new JTextField(4);
	private JTextField jtxtfldFacPopSENon = new JTextField(4);

	/**
	 * Exceptionality count fields written by excList. settingsExcept gives each one a click
	 * listener that opens its student list.
	 */
	private JTextField jtxtfldExcAut = new JTextField(4);
	private JTextField jtxtfldExcDD = new JTextField(4);
	private JTextField jtxtfldExcHI = new JTextField(4);
	private JTextField jtxtfldExcModMD = new JTextField(4);
	private JTextField jtxtfldExcNonCat = new JTextField(4);
	private JTextField jtxtfldExcOI = new JTextField(4);
	private JTextField jtxtfldExcSLD = new JTextField(4);
	private JTextField jtxtfldExcSPL = new JTextField(4);
	private JTextField jtxtfldExcTotal = new JTextField(4);
	private JTextField jtxtfldExcDB = new JTextField(4);
	private JTextField jtxtfldExcED = new JTextField(4);
	private JTextField jtxtfldExcMildMD = new JTextField(4);
	private JTextField jtxtfldExcSevMD = new JTextField(4);
	private JTextField jtxtfldExcMultD = new JTextField(4);
	private JTextField jtxtfldExcOHI = new JTextField(4);
	private JTextField jtxtfldExcTBI = new JTextField(4);
	private JTextField jtxtfldExcVI = new JTextField(4);

	/**
	 * School improvement team names typed by the user. loadTeamMembers fills them from
	 * preferences, and saveTeamMembers writes them back on Quit or when the window closes.
	 */
	private JTextField jtxtfldTeamAdmin = new JTextField(4);
	private JTextField jtxtfldTeamSE1 = new JTextField(4);
	private JTextField jtxtfldTeamSE2 = new JTextField(4);
	private JTextField jtxtfldTeamOther1 = new JTextField(4);
	private JTextField jtxtfldTeamOther2 = new JTextField(4);
	private JTextField jtxtfldTeamOther3 = new JTextField(4);
	private JTextField jtxtfldTeamGE1 = new JTextField(4);
	private JTextField jtxtfldTeamGE2 = new JTextField(4);
	private JTextField jtxtfldTeamFam = new JTextField(4);
	private JTextField jtxtfldTeamOther4 = new JTextField(4);
	private JTextField jtxtfldTeamOther5 = new JTextField(4);
	private JTextField jtxtfldTeamOther6 = new JTextField(4);

	/**
	 * Lunch percentage and mobility rate, each written as DecimalFormat #.## text by lunchList and
	 * mobilityList.
	 */
	private JTextField jtxtfldlunch = new JTextField(4);
	private JTextField jtxtfldmob = new JTextField(4);

	JLabel mobL2 = new JLabel("");
  //Constructor
  public stLaSig2(Master m)
  {
	    // thisFrame and thisPane let the anonymous button listeners reach the frame and its
	    // content pane.
	    thisFrame = this;
		thisPane = getContentPane();
	    this.master = m;
		// Starts from the school and district Master holds. secadd may replace them below when the
		// pk check applies.
		schoolNumberS = master.getSchool();
	    schoolDistrictS = master.getDistrict();
	    String lognameS = "";
		// When pk is Y, secadd returns the pass type for this program together with its own school
		// number, district and login, which replace the Master values.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m,"Stu Overview","School Report Card");
			Permit = thisAdd.passType;
			this.schoolNumberS = thisAdd.schoolNumberS;
			this.schoolDistrictS = thisAdd.schoolDistrictS;
			lognameS = thisAdd.login;
		// A pass type of NA shows a denial window and returns early. dlink, mp and the screen are
		// then never built, and jbInit never makes the frame visible.
		if(Permit.equals("NA"))
		  {
			 JDialog messWindow= new JDialog();
			 Container tempCon= messWindow.getContentPane();
			 tempCon.setLayout(new GridLayout(1,1));
			 tempCon.setBackground(panelbg);
			 PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
			 tempCon.add(WarningMessage);
			 messWindow.addWindowListener(new StLaSig2MessWindowListener(this));
			 messWindow.setBounds(150,250,500,50);
			 messWindow.setVisible(true);
			return;
	      }
		} else {
			Permit="RW";
		}

		// dlink must exist before jbInit, because getSite and every query method use it.
		dlink = new PCLDataLink(Master.getConnection());

		// Reads the current school year. A null result becomes empty text so that the later trim
		// and the SQL string joins cannot hit null.
		getCurrYear gc = new getCurrYear(Master.getConnection());
		schoolYear = gc.getDate();
		gc = null;
		if (schoolYear == null) {schoolYear = "";}
		schoolYear = schoolYear.trim();

		// An empty login falls back to a label chosen by school number: school 700 gets CENTRAL
		// OFFICE, and any other school gets LOCAL SCHOOL LOGIN.
		if (lognameS == null) {lognameS = "";}
		lognameS = lognameS.trim();
		if (lognameS.equals("")) {
			if (this.schoolNumberS.equals("700")) {
				lognameS = "CENTRAL OFFICE";
			} else {
				lognameS = "LOCAL SCHOOL LOGIN";
			}
		}

		// The login passes through miscJPAMSUtils.trimData with 25 before it becomes part of the
		// preference key.
		miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
		lognameS = mu.trimData(lognameS, 25);
		mu = null;

		// These locals shadow the fields and are what keys the preference store. A later change to
		// the fields therefore does not change which preferences mp reads or writes.
		String schoolDistrictS = this.schoolDistrictS;
		String schoolNumberS = this.schoolNumberS;
	    mp = new miscPreferences(schoolDistrictS,schoolNumberS,lognameS,Master.getConnection());
	    // checkTable runs before jbInit, because jbInit reads preferences through loadSetup and
	    // loadTeamMembers.
	    mp.checkTable();

	    // Any exception while building the screen is only printed, which can leave a partly built
	    // frame on screen.
	    try {
	      jbInit();
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	  }

  /**
   * Lays out the frame and drives the first run. setButtons must come before createScreen because
   * it sets tk, which createScreen reads to size the lunch and mobility panel. instruction opens
   * the FAQ box and then the modal setup dialog, so jbInit waits there until setup is closed. Only
   * after that are the team names loaded and the closing listener added.
   */
  private void jbInit() throws Exception {
    // The frame takes the full screen size; on a 1280 by 1024 display it becomes 1280 by 1024
    // pixels.
    screenHeight= (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth= (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    setSize(screenWidth,screenHeight);
    getContentPane().setBackground(panelbg);
    this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    this.getContentPane().add(myTablePanel, BorderLayout.CENTER);
    this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
    setButtons();
    myTablePanel.setLayout(null);
    myTablePanel.setBackground(panelbg);
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    JLabel nameL= new JLabel("School Site Demographic Report Card",JLabel.LEADING);
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    // This local dateOut shadows the field. The title carries today's date in MM-dd-yyyy form
    // followed by the fixed version suffix.
    String dateOut =  getLDate();
    String currentName = "TESTING";
    setTitle("School Site Demographic Report Card                               Date: "
        + dateOut + "           stLaSig2   " + getVersion());
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add(myTable, null);
    // The frame is shown before its content exists. createScreen later revalidates myTablePanel so
    // that the new panels appear.
    this.setVisible(true);
    createScreen();
    instruction();
    // Runs only after the modal setup dialog has closed, and fills the twelve team fields from
    // stored preferences.
    loadTeamMembers();

      // Closing the window saves the team names first; dispose then releases the frame.
      this.addWindowListener(new WindowAdapter()
      {
          public void windowClosing(WindowEvent e)
          {
        	saveTeamMembers();
            dispose();
          }
      });
  }

  /**
   * Creates the five bottom buttons with equal widths and wires their actions. It also sets tk,
   * which createScreen needs later.
   */
  public void setButtons() {
	    printB = new PAMSButton("Print", "Print the table");
	    setupB = new PAMSButton("Setup", "Change setup options");
	    quitB = new PAMSButton("Quit", "Quit this program");
	    helpB = new PAMSButton("Help", "Get help for this program");
	    termsB = new PAMSButton("Terms", "Display terms of use");

		myButtonPanel.add(printB);
	    myButtonPanel.add(setupB);
	    myButtonPanel.add(quitB);
	    myButtonPanel.add(helpB);
	    myButtonPanel.add(termsB);

	    tk = Toolkit.getDefaultToolkit();
	    int ScreenWidth = (int) tk.getScreenSize().getWidth();
	    // The screen width, less 70 pixels of margin, is shared among five buttons. On a
	    // 1280-pixel screen each button gets (1280 - 70) / 5 = 242 pixels.
	    int buttonSize  = (ScreenWidth - 70) / 5;
	    printB.setPreferredSize(new Dimension(buttonSize, 30));
	    setupB.setPreferredSize(new Dimension(buttonSize, 30));
	    quitB.setPreferredSize(new Dimension(buttonSize, 30));
	    helpB.setPreferredSize(new Dimension(buttonSize, 30));
	    termsB.setPreferredSize(new Dimension(buttonSize, 30));

		setupB.addMouseListener(this);
		// Setup can be reopened at any time. A failure to open it is only printed to the console.
		setupB.addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        try {
	        	setup();
	        } catch (Exception ei) {
	        	System.out.println("setup box failed to open : " + ei);
	        }
	      }
	    });

	    quitB.addMouseListener(this);
	    // Quit saves the team names before hiding and disposing the frame, the same order the
	    // window-closing listener uses.
	    quitB.addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        saveTeamMembers();
	        thisFrame.setVisible(false);
	        thisFrame.dispose();
	      }
	    });

	    printB.addMouseListener(this);
	    printB.addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        try {
	        	// Grade range text for the printout; with the defaults it reads -1 - 12.
	        	String grade=gradeFROM+" - "+gradeTO;
	        	// sysFile reloads principal, phone, fax, email and sponsor name for the selected
	        	// school, so the values printed below are current.
	        	sysFile();
	        	String sch = getSite();
	        	// The three arrays are passed by position. They hold 17 exceptionality texts with
	        	// the total last, 12 team names, and 14 population texts with the eight student
	        	// fields ahead of the six faculty fields.
	        	String[] excS = new String[17];
	        		excS[0] = jtxtfldExcAut.getText().toString();
	        		excS[1] = jtxtfldExcDD.getText().toString();
	        		excS[2] = jtxtfldExcHI.getText().toString();
	        		excS[3] = jtxtfldExcModMD.getText().toString();
	        		excS[4] = jtxtfldExcNonCat.getText().toString();
	        		excS[5] = jtxtfldExcOI.getText().toString();
	        		excS[6] = jtxtfldExcSLD.getText().toString();
	        		excS[7] = jtxtfldExcSPL.getText().toString();
	        		excS[8] = jtxtfldExcDB.getText().toString();
	        		excS[9] = jtxtfldExcED.getText().toString();
	        		excS[10] = jtxtfldExcMildMD.getText().toString();
	        		excS[11] = jtxtfldExcSevMD.getText().toString();
	        		excS[12] = jtxtfldExcMultD.getText().toString();
	        		excS[13] = jtxtfldExcOHI.getText().toString();
	        		excS[14] = jtxtfldExcTBI.getText().toString();
	        		excS[15] = jtxtfldExcVI.getText().toString();
	        		excS[16] = jtxtfldExcTotal.getText().toString();
        		String[] teamS = new String[12];
        			teamS[0] = jtxtfldTeamAdmin.getText().toString();
        			teamS[1] = jtxtfldTeamSE1.getText().toString();
        			teamS[2] = jtxtfldTeamSE2.getText().toString();
        			teamS[3] = jtxtfldTeamOther1.getText().toString();
        			teamS[4] = jtxtfldTeamOther2.getText().toString();
        			teamS[5] = jtxtfldTeamOther3.getText().toString();
        			teamS[6] = jtxtfldTeamGE1.getText().toString();
        			teamS[7] = jtxtfldTeamGE2.getText().toString();
        			teamS[8] = jtxtfldTeamFam.getText().toString();
        			teamS[9] = jtxtfldTeamOther4.getText().toString();
        			teamS[10] = jtxtfldTeamOther5.getText().toString();
        			teamS[11] = jtxtfldTeamOther6.getText().toString();
                String[] populationS = new String[14];
                	populationS[0] = jtxtfldStuPopGE.getText().toString();
                	populationS[1] = jtxtfldStuPopGEWhite.getText().toString();
                	populationS[2] = jtxtfldStuPopGEBlack.getText().toString();
                	populationS[3] = jtxtfldStuPopGEOther.getText().toString();
                	populationS[4] = jtxtfldStuPopSE.getText().toString();
                	populationS[5] = jtxtfldStuPopSEWhite.getText().toString();
                	populationS[6] = jtxtfldStuPopSEBlack.getText().toString();
                	populationS[7] = jtxtfldStuPopSEOther.getText().toString();
                	populationS[8] = jtxtfldFacPopGE.getText().toString();
                	populationS[9] = jtxtfldFacPopGECert.getText().toString();
                	populationS[10] = jtxtfldFacPopGENon.getText().toString();
                	populationS[11] = jtxtfldFacPopSE.getText().toString();
                	populationS[12] = jtxtfldFacPopSECert.getText().toString();
                	populationS[13] = jtxtfldFacPopSENon.getText().toString();

	        	// The printout uses the field texts as they stand, including any value the user
	        	// has typed over a computed count.
	        	new stPrintLaSigDemo(sch,jtxtfldlunch.getText().toString(),jtxtfldmob.getText().toString()
	        			,populationS,excS,teamS,prin,district,phone,grade,schoolYear,dateFROM,fax,email);
	        } catch (Exception io) {
	        	System.out.println("PRINTING ERROR : "+io);
	        }
	      }
	    });

	    helpB.addMouseListener(this);
	    helpB.addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        try {
	          // The wait cursor shows while ApplicationHelpScreen loads and is reset to the
	          // default once it returns.
	          setCursor(new Cursor(Cursor.WAIT_CURSOR));
	          new ApplicationHelpScreen("helpstLaSig2");
	          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	        } catch (Exception helpEx) {
	          myDialog = new showDialog(thisPane,
	              "Unable to access the Help Manual.\n 24Error: " + helpEx, true);
	          System.out.println(
	              "Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " +
	              helpEx);
	          System.out.println("Unable to show the help program");
	        }
	      }
	    });

	    termsB.addMouseListener(this);
	    termsB.addActionListener(new ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        try {
	          setCursor(new Cursor(Cursor.WAIT_CURSOR));
	          new miscDoTerms();
	          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	        } catch (Exception termsEx) {
	          myDialog = new showDialog(thisPane,
	              "Unable to load term contract. \n 25Error: " +
	              termsEx, true);
	          System.out.println(
	              "Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " +
	              termsEx);
	          System.out.println("Unable to run program 'miscDoTerms'");
	        }
	      }
	    });

	    //Define button panel
	    myButtonPanel.setBackground(yellowColor);
	    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    myButtonPanel.setPreferredSize(new Dimension(screenWidth,50));
	  }

  /**
   * Shows a non-modal FAQ box at the left of the screen and then opens setup. The FAQ therefore
   * stays readable while the modal setup dialog is up. Any failure is printed and reported in an
   * error dialog.
   */
  private void instruction() throws IOException
  {
	try
		{
  		    setupDial2 = new JDialog(this, "FAQ Box", false);
  		    setupDial2.setBackground(Color.red);
  		    Container tempCon = setupDial2.getContentPane();
  		    tempCon.setBackground(Color.red);
  		    setupDial2.setBackground(panelbg);
  		    JPanel panel9 = new JPanel();
  		      panel9.setBackground(Color.red);
  		      panel9.setLayout(new GridLayout(1, 1));
  		      JTextArea instTA = new JTextArea();
			  StringBuffer instructions = new StringBuffer();
	          instructions.append("FAQ \n\n" +
	          "THIS PROGRAM CREATES THE SCHOOL SITE DEMOGRAPHIC CARD.  ");
	          instructions.append("IT WILL CALCULATE YOUR TOTALS NEEDED FOR THE REPORT CARD BASED ON THE ");
	          instructions.append("AS OF DATE THAT YOU SUPPLY IT WITH. \n\n" +
	          "YOU MUST HAVE JSPED INSTALLED TO ");
	          instructions.append("RETRIEVE TOTALS FOR EXCEPTIONALITY CATEGORIES. ");
	          instructions.append("\n\n" +
	          "SCHOOL IMPROVEMENT TEAM MEMBER NAMES CURRENTLY ARE NOT STORED IN THE SYSTEM.  ");
	          instructions.append("THEY MUST BE TYPED IN IF YOU WANT THEM TO PRINT ON THE REPORT.  ");
	          instructions.append("FACULTY INFORMATION IS ALSO NOT CALCULATED AT THIS TIME.  ");
	          instTA.setText(instructions.toString());
	          instTA.setWrapStyleWord(true);
	          instTA.setLineWrap(true);
	          instTA.setBackground(Color.red);
	          instTA.setForeground(yellowColor);
	          instTA.setFont(new Font("Times New Roman",Font.BOLD, 14));
  		      panel9.add(instTA);
  		    tempCon.add(panel9, BorderLayout.CENTER);
  		    tempCon.setBackground(Color.red);
  		    setupDial2.setBounds(50,100,290,340);
	        setupDial2.setVisible(true);
  		    // setup blocks here because its dialog is modal, and jbInit resumes only after the
  		    // user presses Ok or Cancel.
  		    this.setup();
  		}
  		catch (Exception setupEx)
  		{
  		      System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
  		      System.out.println("Unable to show the setup dialog screen");
  		      myDialog = new showDialog(getContentPane(),
  			              "Unable to show the instructions screen. \n 23Error: " + setupEx, true);
  		}
  }

     /**
      * Builds the modal setup dialog with year, district, school, grade range, as-of date and an
      * install checkbox, preset from saved preferences by loadSetup. StLaSig2OkayListener and
      * StLaSig2CancelListener receive the widgets and handle the buttons. setVisible at the end
      * blocks until the dialog closes.
      */
     private void setup() throws IOException
     {
     	try
     	{
       setupDial = new JDialog(this, "Setup Box", true);
       setupDial.setBackground(panelbg);
       JLabel space = new JLabel("          ");
       Container tempCon = setupDial.getContentPane();
       tempCon.setBackground(panelbg);
       setupDial.setBackground(panelbg);
       maleFlag = false;
       femaleFlag = false;
       // District and Site refill districtVectorV and siteVectorV from SetupValue before the
       // combos are built from them.
       District();
       Site();
       String tdateS = getLDate();
   		getCurrYear gc = new getCurrYear(Master.getConnection());
   		String tyrS = gc.getDate();
   		gc = null;
   		if (tyrS == null) {tyrS = "";}
   		tyrS = tyrS.trim();
   		miscCreateYearVector mc = new miscCreateYearVector();
   		// Year choices come from miscCreateYearVector based on the current year. A null result
   		// gives an empty combo, which stays editable so a year can still be typed.
   		Vector yrV = mc.getYears(tyrS, 3, 5);
   		mc = null;
   		if (yrV == null) {
   			yrV = new Vector(1,1);
   		}
   		yearCB = new JComboBox(yrV);
   		yearCB.setEditable(true);
   		yearCB.setBackground(yellowColor);
       JComboBox distFromC= new JComboBox();
       distFromC.setBackground(yellowColor);
       // lenght is the last index to copy. For one district it is 0 and for n districts it is n -
       // 1, so every element is added either way. An empty vector gives -1, and nothing is added.
       int lenght = 0;
       if (districtVectorV.size() == 1)
       {
       	lenght = 0;
       }
       else
       {
       	lenght = districtVectorV.size()-1;
       }
       for(int i=0;i<=lenght;i++)
       {
      String d= districtVectorV.elementAt(i).toString();
      // Entries may carry brackets. For [12], splitting on [ leaves one token, 12], and stripping
      // ] gives 12. For a[b] there are two tokens and only a is kept. Any other shape is added
      // unchanged.
      StringTokenizer str = new StringTokenizer(d,"[");
      int len= str.countTokens();
       if(len==1 || len==2)
       {
      d= str.nextToken();
      StringTokenizer str2 = new StringTokenizer(d,"]");
      if(len==1)
          	{
      	d= str2.nextToken();
          	}
       }

       distFromC.addItem(d);

       }
       // Sponsor school numbers for the current year and the user's district, ordered by spschool.
       // The district falls back to Master's when the field is empty.
       miscGetSponsorSchools gs = new miscGetSponsorSchools();
       if (schoolDistrictS == null) {schoolDistrictS = "";}
       if (schoolDistrictS.equals("")) {
           schoolDistrictS = master.getDistrict();
   	   }
        Vector schsV = gs.readSponsorSchoolNumbers(Master.getConnection(), tyrS, schoolDistrictS, " order by spschool ", true);
        gs = null;
        if (schsV == null) {schsV = new Vector(1,1);}
        //-- If central office get all schools
        Vector oschsV = (Vector) schsV.clone();
        if (!schoolNumberS.equals("700")) {
            oschsV.removeAllElements();
            for (int vI = 0; vI < schsV.size(); vI++) {
	            String schnumS = schsV.elementAt(vI).toString();
	            if (schnumS == null) {schnumS = "";}
	            schnumS = schnumS.trim();
	            if (schnumS.equals(schoolNumberS)) {
	                oschsV.addElement(schnumS);
	                break;

	            }
            }
        }
        JComboBox scFromC= new JComboBox(oschsV);
        scFromC.setBackground(yellowColor);
        if (hasKP && !schoolNumberS.equals("700")) {
        }
        // Selection changes on both combos are handled by listener classes that receive this
        // frame.
        scFromC.addItemListener(new StLaSig2ScFromItemListener(this));
        distFromC.addItemListener(new StLaSig2DistFromItemListener(this));
       JLabel dis= new JLabel("DISTRICT: ");
       dis.setForeground(yellowColor);
       JLabel school= new JLabel("SCHOOL: ");
       school.setForeground(yellowColor);
       JLabel grad= new JLabel("GRADES: ");
       grad.setForeground(yellowColor);

       // Grade choices run from -1 through 12 as two-character text, with an empty first entry.
       // The same list serves both ends of the range, defaulting to -1 and 12.
       String [] trans = {"","-1","00","01","02","03","04","05","06","07","08"
       		,"09","10","11","12"};
       final JComboBox gradeFrom = new JComboBox();
       gradeFrom.setBackground(yellowColor);
       for(int s=0;s<trans.length;s++)
       {
       	gradeFrom.addItem(trans[s]);
       }
       gradeFrom.setSelectedItem("-1");
       final JComboBox gradeTo = new JComboBox();
       for(int s=0;s<trans.length;s++)
       {
       	gradeTo.addItem(trans[s]);
       }
       gradeTo.setSelectedItem("12");
       gradeTo.setBackground(yellowColor);

       JLabel to7= new JLabel(" TO: ");
       to7.setForeground(yellowColor);

       JLabel date= new JLabel("AS OF DATE: ");
       date.setForeground(yellowColor);
         // getCurrentDate returns the previous as-of date when dateFROM holds at least ten
         // characters, and today otherwise.
         String getDate = getCurrentDate();
         System.out.println(getDate);
         // The text taken from dateFROM here is replaced at once by setText with the value from
         // getCurrentDate.
         final JTextField dateFromC= new JTextField(dateFROM);

         dateFromC.setBackground(yellowColor);
         dateFromC.setText(getDate);


         // Mouse handling on the date field is done by StLaSig2DateFromMouseListener, which
         // receives this field.
         dateFromC.addMouseListener(new StLaSig2DateFromMouseListener(this, dateFromC));

         JLabel yeare= new JLabel("SCHOOL YEAR: ");
       yeare.setForeground(yellowColor);
       final JCheckBox special = new JCheckBox("IS JSPED INSTALLED ");
       special.setForeground(yellowColor);
       special.setBackground(panelbg);
       final JCheckBox active2 = new JCheckBox("INCLUDE ACTIVE STUDENTS ONLY ");
       active2.setForeground(yellowColor);
       active2.setBackground(panelbg);

       JPanel panel67 = new JPanel();
       panel67.setBackground(panelbg);
       panel67.add(active2);

       // Saved preferences override the defaults set above. This call must follow the combo setup
       // so that setSelectedItem can find the items.
       loadSetup(scFromC,distFromC,special,gradeFrom,gradeTo);

       PAMSButton okay = new PAMSButton("Ok");
       PAMSButton cancel = new PAMSButton("Cancel");
       // The dialog is placed at 420,70 with a size of 330 by 400 pixels.
       setupDial.setBounds(420,70,330,400);
       int buttonSize = 125;
       okay.setPreferredSize(new Dimension(buttonSize, 30));
       cancel.setPreferredSize(new Dimension(buttonSize, 30));


       // The Ok listener receives every input widget, so their values are read when Ok is pressed
       // and not when the dialog is built.
       okay.addActionListener(new StLaSig2OkayListener(this, distFromC, scFromC, dateFromC, gradeTo, gradeFrom, special));

       cancel.addActionListener(new StLaSig2CancelListener(this));

       JPanel southPanel = new JPanel();
       southPanel.setBackground(panelbg);
       southPanel.add(okay);
       southPanel.add(cancel);
       JPanel hold4 = new JPanel();
       // GraphPaperLayout uses a 10 by 60 grid. Each Rectangle is x, y, width and height in grid
       // cells, so the rows sit at y 5, 15, 25, 35, 45 and 55.
       hold4.setLayout(new GraphPaperLayout(new Dimension(10, 60)));
       hold4.setBackground(panelbg);
       hold4.add(yeare, new Rectangle(1, 5, 3, 8));
       hold4.add(yearCB, new Rectangle(4, 5, 5, 8));

       hold4.add(dis, new Rectangle(1, 15, 3, 8));
       hold4.add(distFromC, new Rectangle(4, 15, 5, 8));
       hold4.add(school, new Rectangle(1, 25, 3, 8));
       hold4.add(scFromC, new Rectangle(4, 25, 5, 8));
       hold4.add(grad, new Rectangle(1, 35, 3, 8));
       hold4.add(gradeFrom, new Rectangle(4, 35, 2, 8));
       hold4.add(to7, new Rectangle(6, 35, 1, 8));
       hold4.add(gradeTo, new Rectangle(7, 35, 2, 8));
       hold4.add(date, new Rectangle(1, 45, 3, 8));
       hold4.add(dateFromC, new Rectangle(4, 45, 5, 8));
       hold4.add(special, new Rectangle(1, 55, 8, 8));


       tempCon.add(hold4, BorderLayout.CENTER);
       tempCon.add(southPanel,BorderLayout.SOUTH);
       tempCon.setBackground(panelbg);
       // Modal: this call returns only after the dialog has closed.
       setupDial.setVisible(true);

     	}
     	catch (Exception setupEx)
     	{
     	      System.out.println("in 'SetupDialog', exception setupEx is:  " + setupEx);
     	      System.out.println("Unable to show the setup dialog screen");
     	      myDialog = new showDialog(getContentPane(),
     		              "Unable to show the setup screen. \n 23Error: " + setupEx, true);
     	      setupEx.printStackTrace();
     	}
     }
  /**
   * Writes the current setup fields under section stLaSig2 with the same keys loadSetup reads. All
   * writes share one try, so a failure stops the remaining writes and is only printed.
   */
  final void saveSetup()
  {
  	try
  	{
  		mp.setPreference("stLaSig2","distfrom",DistFROM);
  		mp.setPreference("stLaSig2","gradefrom",gradeFROM);
  		mp.setPreference("stLaSig2","gradeto",gradeTO);
  		mp.setPreference("stLaSig2","schoolfrom",scFROM);
  		mp.setPreference("stLaSig2","year",schoolYear);
  		// install is stored as the text true or false, which loadSetup compares with the string
  		// true.
  		mp.setPreference("stLaSig2","install",String.valueOf(install));
  		mp.setPreference("stLaSig2","datefrom",dateFROM);

  	}catch (Exception writepref){writepref.printStackTrace();}

  };
  /**
   * Reads the saved setup and selects it in the given widgets. Each key has a fallback: school and
   * district default to the user's own, year to schoolYear, and grades to -1 and 12. install and
   * the date have no fallback.
   */
  private void loadSetup(JComboBox scFromC,JComboBox distFromC, JCheckBox special,JComboBox gradeFrom,JComboBox gradeTo)
  {
  	String tempSchool = "";
  	String tempDistrict = "";
  	String tempYear = "";
  	String tempDate = "";
  	String tempInstall = "";
  	String tempGradeF = "";
  	String tempGradeT = "";

  	try
  	{
  		tempSchool = mp.getPreference("stLaSig2","schoolfrom");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (tempSchool == null) {tempSchool = "";}
  	tempSchool = tempSchool.trim();
  	if(tempSchool.equals("")){
  		tempSchool = schoolNumberS;
  	}

  	try
  	{
  		tempDistrict = mp.getPreference("stLaSig2","distfrom");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (tempDistrict == null) {tempDistrict = "";}
  	tempDistrict = tempDistrict.trim();
  	if(tempDistrict.equals("")){
  		tempDistrict = schoolDistrictS;
  	}

  	try
  	{
  		tempYear = mp.getPreference("stLaSig2","year");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (tempYear == null) {tempYear = "";}
  	tempYear = tempYear.trim();
  	if(tempYear.equals("")){
  		tempYear = schoolYear;
  	}

  	try
  	{
  		tempDate = mp.getPreference("stLaSig2","datefrom");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (tempDate == null) {tempDate = "";}
  	tempDate = tempDate.trim();

  	try
  	{
  		tempInstall = mp.getPreference("stLaSig2","install");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (tempInstall == null) {tempInstall = "";}
  	tempInstall = tempInstall.trim();

  	try
  	{
  		tempGradeF = mp.getPreference("stLaSig2","gradefrom");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (tempGradeF == null) {tempGradeF = "";}
  	tempGradeF = tempGradeF.trim();
  	if(tempGradeF.equals("")){
  		tempGradeF = "-1";
  	}

  	try
  	{
  		tempGradeT = mp.getPreference("stLaSig2","gradeto");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (tempGradeT == null) {tempGradeT = "";}
  	tempGradeT = tempGradeT.trim();
  	if(tempGradeT.equals("")){
  		tempGradeT = "12";
  	}

  	// yearCB is editable and accepts any text. The other combos are not editable, so a saved value
  	// that is not among their items leaves the current selection unchanged.
  	if (!tempYear.equals("")) {yearCB.setSelectedItem(tempYear);}
  	if (!tempDistrict.equals("")) {distFromC.setSelectedItem(tempDistrict);}
  	if (!tempSchool.equals("")) {scFromC.setSelectedItem(tempSchool);}
  	if (!tempGradeF.equals("")) {gradeFrom.setSelectedItem(tempGradeF);}
  	if (!tempGradeT.equals("")) {gradeTo.setSelectedItem(tempGradeT);}
  	// Any install text other than true clears the checkbox, while an empty value leaves the
  	// checkbox as it is.
  	if (!tempInstall.equals("")) {
  		if(tempInstall.equals("true")){
  			special.setSelected(true);
  		}
  		else{
  			special.setSelected(false);
  		}
  	}
  	// The saved date is only printed; the date field keeps the value getCurrentDate supplied.
  	if (!tempDate.equals("")) {
  		System.out.println(tempDate);
  	}
  };
  /**
   * Fills the twelve team fields from preferences keyed teamadmin, teamse1, teamse2, teamother1 to
   * teamother3, teamge1, teamge2, teamfam and teamother4 to teamother6. A null value becomes an
   * empty field.
   */
  private void loadTeamMembers()
  {
  	String temp = "";

  	try{
  		temp = mp.getPreference("stLaSig2","teamadmin");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (temp == null) {temp = "";}
  	jtxtfldTeamAdmin.setText(temp);

  	try{
  		temp = mp.getPreference("stLaSig2","teamse1");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (temp == null) {temp = "";}
  	jtxtfldTeamSE1.setText(temp);

  	try{
  		temp = mp.getPreference("stLaSig2","teamse2");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (temp == null) {temp = "";}
  	jtxtfldTeamSE2.setText(temp);

  	try{
  		temp = mp.getPreference("stLaSig2","teamother1");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (temp == null) {temp = "";}
  	jtxtfldTeamOther1.setText(temp);

  	try{
  		temp = mp.getPreference("stLaSig2","teamother2");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (temp == null) {temp = "";}
  	jtxtfldTeamOther2.setText(temp);

  	try{
  		temp = mp.getPreference("stLaSig2","teamother3");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (temp == null) {temp = "";}
  	jtxtfldTeamOther3.setText(temp);

  	try{
  		temp = mp.getPreference("stLaSig2","teamge1");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (temp == null) {temp = "";}
  	jtxtfldTeamGE1.setText(temp);

  	try{
  		temp = mp.getPreference("stLaSig2","teamge2");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (temp == null) {temp = "";}
  	jtxtfldTeamGE2.setText(temp);

  	try{
  		temp = mp.getPreference("stLaSig2","teamfam");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (temp == null) {temp = "";}
  	jtxtfldTeamFam.setText(temp);

  	try{
  		temp = mp.getPreference("stLaSig2","teamother4");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (temp == null) {temp = "";}
  	jtxtfldTeamOther4.setText(temp);

  	try{
  		temp = mp.getPreference("stLaSig2","teamother5");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (temp == null) {temp = "";}
  	jtxtfldTeamOther5.setText(temp);

  	try{
  		temp = mp.getPreference("stLaSig2","teamother6");
  	}catch (Exception getpref){if (mp == null) {getpref.printStackTrace();} }
  	if (temp == null) {temp = "";}
  	jtxtfldTeamOther6.setText(temp);
  	};
  /**
   * Writes the twelve team fields back under the keys loadTeamMembers reads, trimming each value.
   * All writes share one try, so the first failure skips the rest. Quit and window closing both
   * call this, so names typed during a session carry over to the next one.
   */
  private void saveTeamMembers()
  {
  	try
  	{
  		String tempSave = jtxtfldTeamAdmin.getText().toString();
  		if (tempSave == null) {tempSave = "";}
  		tempSave = tempSave.trim();
  		mp.setPreference("stLaSig2","teamadmin",tempSave);

  		tempSave = jtxtfldTeamSE1.getText().toString();
  		if (tempSave == null) {tempSave = "";}
  		tempSave = tempSave.trim();
  		mp.setPreference("stLaSig2","teamse1",tempSave);

  		tempSave = jtxtfldTeamSE2.getText().toString();
  		if (tempSave == null) {tempSave = "";}
  		tempSave = tempSave.trim();
  		mp.setPreference("stLaSig2","teamse2",tempSave);

  		tempSave = jtxtfldTeamOther1.getText().toString();
  		if (tempSave == null) {tempSave = "";}
  		tempSave = tempSave.trim();
  		mp.setPreference("stLaSig2","teamother1",tempSave);

  		tempSave = jtxtfldTeamOther2.getText().toString();
  		if (tempSave == null) {tempSave = "";}
  		tempSave = tempSave.trim();
  		mp.setPreference("stLaSig2","teamother2",tempSave);

  		tempSave = jtxtfldTeamOther3.getText().toString();
  		if (tempSave == null) {tempSave = "";}
  		tempSave = tempSave.trim();
  		mp.setPreference("stLaSig2","teamother3",tempSave);

  		tempSave = jtxtfldTeamGE1.getText().toString();
  		if (tempSave == null) {tempSave = "";}
  		tempSave = tempSave.trim();
  		mp.setPreference("stLaSig2","teamge1",tempSave);

  		tempSave = jtxtfldTeamGE2.getText().toString();
  		if (tempSave == null) {tempSave = "";}
  		tempSave = tempSave.trim();
  		mp.setPreference("stLaSig2","teamge2",tempSave);

  		tempSave = jtxtfldTeamFam.getText().toString();
  		if (tempSave == null) {tempSave = "";}
  		tempSave = tempSave.trim();
  		mp.setPreference("stLaSig2","teamfam",tempSave);

  		tempSave = jtxtfldTeamOther4.getText().toString();
  		if (tempSave == null) {tempSave = "";}
  		tempSave = tempSave.trim();
  		mp.setPreference("stLaSig2","teamother4",tempSave);

  		tempSave = jtxtfldTeamOther5.getText().toString();
  		if (tempSave == null) {tempSave = "";}
  		tempSave = tempSave.trim();
  		mp.setPreference("stLaSig2","teamother5",tempSave);

  		tempSave = jtxtfldTeamOther6.getText().toString();
  		if (tempSave == null) {tempSave = "";}
  		tempSave = tempSave.trim();
  		mp.setPreference("stLaSig2","teamother6",tempSave);

  	}catch (Exception saveteampref){saveteampref.printStackTrace();}

  };

			/**
			 * Counts special-education exceptionalities. It builds a join of stu0001 with
			 * specialed for the selected year, district, school, grades and as-of date, resets the
			 * seventeen row vectors, runs the query through dlink and passes the rows to excList.
			 * Click listeners that open the student lists are added on the first run that gets
			 * past excList.
			 */
			final void settingsExcept()
			 {
			  // Rows are matched on sidno. Only sedatabase CURRENT records are read, and the
			  // service start and term date columns feed isCurrentSped in excList.
			  String query ="Select distinct (specialed.recnum),  stschool, stsidno, stlname, stfname, stmidname, stgrade, stgender, stethnic, stdistrict"
			    + ", seprimexceptcode, seservplandate, secomprptdisspvdate, separsignplcdate, seservtermdate, seservstartdate"
			    + ", sesupservtermdate1, sesupservstartdate1,  sesupservtermdate2, sesupservstartdate2, sesupservtermdate3, sesupservstartdate3"
			    + ",  sesupservtermdate4, sesupservstartdate4, sesupservtermdate5, sesupservstartdate5,  sesupservtermdate6"
			    + ", sesupservstartdate6, separdeciepplccode, separsignplcdate, seieptypecode, seplacesrvdetermcode, seservplanplace, seservtypecode "
			    + "FROM stu0001, specialed where sedatabase = 'CURRENT' and styear = '" +sqlText(schoolYear)+"' and sesidno = stsidno ";
			    query = query + "and (seprimexceptcode is not null and seprimexceptcode != '' and ";
			    query = query + "seprimexceptcode != '24' and seprimexceptcode != '99') ";
			    // sqlText doubles any single quote in each value before it is joined into the SQL
			    // text.
			    query = query + " and (stdistrict = '" + sqlText(DistFROM) + "' and ";
		        query = query + "stschool = '" + sqlText(scFROM) + "')";

		                // When the range starts at -1, the clause reads grade -1, or 00 through
		                // gradeTO. For example, -1 to 05 takes grades -1, 0, 1, 2, 3, 4 and 5. Any
		                // other range runs straight from gradeFROM to gradeTO.
		                if(gradeFROM.equals("-1") && !gradeTO.equals("-1")){
		                    query = query + "and (to_number(stgrade,'99') = '" + sqlText(gradeFROM) + "' or to_number(stgrade,'99') >='00' and to_number(stgrade,'99') <= '" + sqlText(gradeTO) + "')";
		                }
		                else{
		                    query = query + "and to_number(stgrade,'99') >='" + sqlText(gradeFROM) + "' and to_number(stgrade,'99') <= '" + sqlText(gradeTO) + "' ";
		                }


		                // A student is included when enrolled on or before the as-of date and not
		                // left before it. A null stedate or stldate leaves that side of the window
		                // open.
		                query = query + " and ((stldate >= '" + sqlText(dateFROM) + "' or stldate is null)  and "
		                + "(stedate <= '" + sqlText(dateFROM) + "' or stedate is null)) ";

			                query = query + " order by stlname, stfname, stmidname, stsidno ";

			    ResultSet tmpRS;
			    try {
			      // The vectors are rebuilt before the query runs. A run that fails later leaves
			      // them holding only what was added before the failure, while the count fields
			      // keep their earlier text.
			      excAutVector = new Vector(1, 1);
			      excDDVector = new Vector(1, 1);
			      excHIVector = new Vector(1, 1);
			      excModMDVector = new Vector(1, 1);
			      excNonCatVector = new Vector(1, 1);
			      excOIVector = new Vector(1, 1);
			      excSLDVector = new Vector(1, 1);
			      excSPLVector = new Vector(1, 1);
			      excDBVector = new Vector(1, 1);
			      excEDVector = new Vector(1, 1);
			      excMildMDVector = new Vector(1, 1);
			      excSevMDVector = new Vector(1, 1);
			      excMultDVector = new Vector(1, 1);
			      excOHIVector = new Vector(1, 1);
			      excTBIVector = new Vector(1, 1);
			      excVIVector = new Vector(1, 1);
			      excTotalVector = new Vector(1, 1);
			      System.out.println(query);
			      tmpRS = dlink.executeQuery(query,true);
			      System.out.println("tmpRs="+tmpRS);
			      // last and getRow only report the row count on the console; excList repositions
			      // the result set with first itself.
			      tmpRS.last();
			      System.out.println("tmpRs last row: "+tmpRS.getRow());
			      excList(tmpRS);

			      // Listeners are added once per frame. Because they read the vector fields at
			      // click time, reruns that replace the vectors still show the current rows.
			      if(countStart==0){

			      jtxtfldExcAut.addMouseListener(new MouseAdapter(){
			        public void mousePressed(MouseEvent e){
				        try{
				        	// Type 3 titles the seventh column Pattern Code, which holds the
				        	// primary code that makeRow stored for the row.
				        	showStudents(excAutVector,3);
				            }
			            catch (Exception er){
			            	System.out.println("Name table not able to create :"+er);
			            }
			        }
				});

			      jtxtfldExcDD.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excDDVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});

			      jtxtfldExcHI.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excHIVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});

			      jtxtfldExcModMD.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excModMDVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});

			      jtxtfldExcNonCat.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excNonCatVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});

			      jtxtfldExcOI.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excOIVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});

			      jtxtfldExcSLD.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excSLDVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});

			      jtxtfldExcSPL.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excSPLVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});

				  jtxtfldExcDB.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excDBVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});
				  jtxtfldExcED.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excEDVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});
				  jtxtfldExcMildMD.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excMildMDVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});

				  jtxtfldExcSevMD.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excSevMDVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});
				  jtxtfldExcMultD.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excMultDVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});

				  jtxtfldExcOHI.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excOHIVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});
				  jtxtfldExcTBI.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excTBIVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});
				  jtxtfldExcVI.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excVIVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});
				  jtxtfldExcTotal.addMouseListener(new MouseAdapter(){
				      public void mousePressed(MouseEvent e){
					try{
							showStudents(excTotalVector,3);
				    	}
				    	catch (Exception er){
				    		System.out.println("Name table not able to create :"+er);
				    	}
			    	}
			    	});

			      countStart++;
			      }

			    }
			    catch (Exception ioo) {
			      // Any failure, including a null result set, is printed together with the query
			      // text.
			      System.out.println("Error in placement: "+ioo);
			      System.out.println(query);
			    }
			  }

	/**
	 * Reads the students enrolled on the as-of date for the chosen year, district, school and
	 * grades. It then runs lunchList and studentPopList over the same result set. Click listeners
	 * on the lunch field and the eight population fields are added on the first run only.
	 */
	final void settingsLunch()
	 {
	  String query = "Select distinct stschool, stsidno, stlname, stfname, stmidname, stgrade, stgender, stethnic, stdistrict "
	    + "FROM stu0001 where styear = '" + sqlText(schoolYear) +"' ";
		  query = query + " and (stdistrict = '" + sqlText(DistFROM) + "' and ";
          query = query + "stschool = '" + sqlText(scFROM) + "')";

             if(gradeFROM.equals("-1") && !gradeTO.equals("-1")){
                 query = query + "and (to_number(stgrade,'99') = '" + sqlText(gradeFROM) + "' or to_number(stgrade,'99') >='00' and to_number(stgrade,'99') <= '" + sqlText(gradeTO) + "')";
             }
             else{
                 query = query + "and to_number(stgrade,'99') >='" + sqlText(gradeFROM) + "' and to_number(stgrade,'99') <= '" + sqlText(gradeTO) + "' ";
             }

             query = query + " and ((stldate >= '" + sqlText(dateFROM) + "' or stldate is null)  and (stedate <= '"
             		+ sqlText(dateFROM) + "' or stedate is null)) ";

         query = query + " order by stlname, stfname, stmidname, stsidno ";

	  ResultSet tmpRS;
	  try {
		  lunchVector = new Vector(1, 1);
	      // getStus returns null when nothing matches. Both list methods then skip their loops and
	      // only append total rows.
	      tmpRS = getStus(query);
	      lunchList(tmpRS);
	      // Both methods walk the same result set, and each calls last and first itself, so the
	      // second pass starts again at the first row. This only works on a scrollable result set.
	      studentPopList(tmpRS);

	      if(countLunchStart==0){
	      jtxtfldlunch.addMouseListener(new MouseAdapter(){
		        public void mousePressed(MouseEvent e){
			        try{
			        	showStudents(lunchVector,3);
			            }
		            catch (Exception er){
		            	System.out.println("Name table not able to create :"+er);
		            }
		        }
			});
	      jtxtfldStuPopGE.addMouseListener(new MouseAdapter(){
	        public void mousePressed(MouseEvent e){
		        try{
		        	// Type 6 leaves the seventh column header blank, since population rows carry
		        	// an empty string in that column.
		        	showStudents(stuPopGEVector,6);
		            }
	            catch (Exception er){
	            	System.out.println("Name table not able to create :"+er);
	            }
	        }
		});
	      jtxtfldStuPopGEWhite.addMouseListener(new MouseAdapter(){
	        public void mousePressed(MouseEvent e){
		        try{
		        	showStudents(stuPopGEWhiteVector,6);
		            }
	            catch (Exception er){
	            	System.out.println("Name table not able to create :"+er);
	            }
	        }
		});
	      jtxtfldStuPopGEBlack.addMouseListener(new MouseAdapter(){
	        public void mousePressed(MouseEvent e){
		        try{
		        	showStudents(stuPopGEBlackVector,6);
		            }
	            catch (Exception er){
	            	System.out.println("Name table not able to create :"+er);
	            }
	        }
		});
	      jtxtfldStuPopGEOther.addMouseListener(new MouseAdapter(){
		        public void mousePressed(MouseEvent e){
			        try{
			        	showStudents(stuPopGEOtherVector,6);
			            }
		            catch (Exception er){
		            	System.out.println("Name table not able to create :"+er);
		            }
		        }
			});
	      jtxtfldStuPopSE.addMouseListener(new MouseAdapter(){
		        public void mousePressed(MouseEvent e){
			        try{
			        	showStudents(stuPopSEVector,6);
			            }
		            catch (Exception er){
		            	System.out.println("Name table not able to create :"+er);
		            }
		        }
			});
	      jtxtfldStuPopSEWhite.addMouseListener(new MouseAdapter(){
		        public void mousePressed(MouseEvent e){
			        try{
			        	showStudents(stuPopSEWhiteVector,6);
			            }
		            catch (Exception er){
		            	System.out.println("Name table not able to create :"+er);
		            }
		        }
			});
	      jtxtfldStuPopSEBlack.addMouseListener(new MouseAdapter(){
		        public void mousePressed(MouseEvent e){
			        try{
			        	showStudents(stuPopSEBlackVector,6);
			            }
		            catch (Exception er){
		            	System.out.println("Name table not able to create :"+er);
		            }
		        }
			});
	      jtxtfldStuPopSEOther.addMouseListener(new MouseAdapter(){
		        public void mousePressed(MouseEvent e){
			        try{
			        	showStudents(stuPopSEOtherVector,6);
			            }
		            catch (Exception er){
		            	System.out.println("Name table not able to create :"+er);
		            }
		        }
			});
			countLunchStart++;
			}
	      }
	    catch (Exception ioo) {
	      System.out.println("Error in lunch: "+ioo);
	      System.out.println(query);
	    }
	  }

	/**
	 * Computes the mobility rate for the year in mobYear. It selects students of the chosen
	 * district, school and grades who had not left before the first day of school, looks up that
	 * first day and the last day from the calendar table, and passes all three to mobilityList.
	 */
	final void settingsMobility()
	 {
	  // This query filters on mobYear rather than schoolYear and has no as-of date window, because
	  // the date tests happen per row in mobilityList.
	  String query = "Select distinct stschool, stsidno, stlname, stfname, stmidname, stgrade, stgender, stethnic, stdistrict, stedate, stldate "
	    + "FROM stu0001 where styear = '" + mobYear +"' ";
	  query = query + "and (stdistrict = '" + DistFROM + "' and ";
      query = query + "stschool = '" + scFROM + "')";

      if(gradeFROM.equals("-1") && !gradeTO.equals("-1")){
          query = query + "and (to_number(stgrade,'99') = '" + gradeFROM + "' or to_number(stgrade,'99') >='00' and to_number(stgrade,'99') <= '" + gradeTO + "')";
      }
      else{
          query = query + "and to_number(stgrade,'99') >='" + gradeFROM + "' and to_number(stgrade,'99') <= '" + gradeTO + "' ";
      }

      // Both calendar lookups run before the query is finished, because the first day bounds the
      // stldate filter and both days are passed on to mobilityList.
      String firstDay = getFirstDay();
      String lastDay = getLastDay();
      // Students with no leave date, or one on or after the first day, stay in; those who left
      // before school started are excluded.
      query = query + " and (stldate is null or stldate >= '" +firstDay+ "') ";
      query = query + " order by stlname, stfname, stmidname, stsidno ";

	   ResultSet tmpRS;
	  try {
		  mobilityVector = new Vector(1, 1);
		  tmpRS = getStus(query);
	      mobilityList(tmpRS, firstDay, lastDay);

	      if(countMobStart==0){
	      jtxtfldmob.addMouseListener(new MouseAdapter(){
	        public void mousePressed(MouseEvent e){
		        try{
		        	showStudents(mobilityVector,3);
		            }
	            catch (Exception er){
	            	System.out.println("Name table not able to create :"+er);
	            }
	        }
		});

	      countMobStart++;
	      }

	    }

	    catch (Exception ioo) {
	      System.out.println("Error in mob: "+ioo);
	      System.out.println(query);
	    }


	  }
		/**
		 * Returns clstart from the first calendar row of type 10 for mobYear and the chosen school
		 * and district, read through getStus. The defaultQuery branch, for rows whose school is
		 * null, 700 or empty, runs when that first result set is non-null but reports no first
		 * row. On any exception it shows an error dialog and returns an empty string.
		 */
		private String getFirstDay(){
			// get the correct 10 day record. If no school then default calendar for year
			String rtnStartDate = "";
			// With no wildcard characters in the pattern, LIKE works as an equality test on cltype
			// and clyear. Ordering by clschool decides which row first picks when several rows
			// match.
			String query = "Select clstart from calendar where cltype like '10' ";
			query += "and clyear like '" + mobYear + "' ";
			query += "and clschool = '" + scFROM + "' ";
			query += "and cldistrict = '" + DistFROM + "' ";
			query += "order by clschool";
			String defaultQuery = "Select clstart from calendar where cltype like '10' ";
			defaultQuery += "and clyear like '" + mobYear + "' ";
			defaultQuery += "and cldistrict = '" + DistFROM + "' and ";
			defaultQuery += "((clschool is null) or (clschool = '700') or (clschool = '')) ";
			defaultQuery += "order by clschool";
			try{
				ResultSet tmpRS = getStus(query);
				if(tmpRS.first()){
					rtnStartDate = tmpRS.getString("clstart");
				}else{
					tmpRS = getStus(defaultQuery);
					if(tmpRS.first()){
						rtnStartDate = tmpRS.getString("clstart");
					}else{
						String message = "Could not find school start date for year ";
						message += mobYear + " where calendar type is 10\n";
						message += " first using school calendar then default calendar (school is blank). ";
						message += "Quit application and notify database administrator.";
						System.out.println(message);
						JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
					}
				}
			}catch(Exception e){
				String message = "Could not open table 'calendar' to get school calendar.\n";
				message += "Quit application and notify database administrator.";
				System.out.println(message);
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
			return rtnStartDate;
		}
		/**
		 * Same lookup as getFirstDay but for clend. mobilityList uses this last day to split
		 * students still enrolled at year end from those who left.
		 */
		private String getLastDay(){
			// get the correct 10 day record. If no school then default calendar for year
			String rtnLastDate = "";
			String query = "Select clend from calendar where cltype like '10' ";
			query += "and clyear like '" + mobYear + "' ";
			query += "and cldistrict = '" + DistFROM + "' ";
			query += "and clschool = '" + scFROM + "' order by clschool";
			String defaultQuery = "Select clend from calendar where cltype like '10' ";
			defaultQuery += "and clyear like '" + mobYear + "' ";
			defaultQuery += " and cldistrict = '" + DistFROM + "' and ";
			defaultQuery += "((clschool is null) or (clschool = '700') or (clschool = '')) ";
			defaultQuery += "order by clschool";
			try{
				ResultSet tmpRS = getStus(query);
				if(tmpRS.first()){
					rtnLastDate = tmpRS.getString("clend");
				}else{
					tmpRS = getStus(defaultQuery);
					if(tmpRS.first()){
						rtnLastDate = tmpRS.getString("clend");
					}else{
						String message = "Could not find school end date for year ";
						message += mobYear + " where calendar type is 10\n";
						message += " first using school calendar then default calendar (school is blank). ";
						message += "Quit application and notify database administrator.";
						System.out.println(message);
						JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
					}
				}
			}catch(Exception e){
				String message = "Could not open table 'calendar' to get school calendar.\n";
				message += "Quit application and notify database administrator.";
				System.out.println(message);
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
			return rtnLastDate;
		}
	 /**
	  * Sizes the first five columns of myTable with fixed colours, tooltips and minimum, maximum
	  * and preferred widths taken by column index. A table with fewer than five columns makes
	  * getColumn throw, and the catch prints the error.
	  */
	 public void setColumnSizes(int i)
	  {
	    try{
	      TableColumn column = null;
	      Component comp     = null;
	      int headerWidth   = 0;
	      int cellWidth     = 0;
	      TableModel m = myTable.getModel() ;
	      int numCols  = m.getColumnCount();
	      myTable.sizeColumnsToFit(0);
	      for ( int ii = 0; ii < numCols; ii++ ) {
	       column = myTable.getColumnModel().getColumn(ii);
	       if (column == null) {
	         return;
	       }
	       // The arrays are indexed by column, so column 0 gets yellow, an 80-pixel preferred
	       // width and a 10 to 100 pixel range. Only the first five of the seven colours and
	       // tooltips are applied.
	       DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[7];
	       Color[] color = {yellowColor, blueColor, blueColor, greenColor, greenColor, yellowColor, yellowColor};
	       String[] toolTip = {"Student Id Number", "Student Last Name", "Student First Name", "Student Home Phone", "Student Alternative Phone", "Grade",
	    		   "Gender"};
	       for (int x = 0; x < 5; x++) {
	         render[x] = new DefaultTableCellRenderer();
	         render[x].setBackground(color[x]);
	         render[x].setToolTipText(toolTip[x]);
	       }
	       int[] minArray = {10, 10, 20, 25, 20};
	       int[] maxArray = {100, 200, 200, 200, 200};
	       int[] preArray = {80, 120, 160, 40, 50};

	       for (int j = 0; j < 5; j++) {
	         column = myTable.getColumnModel().getColumn(j);
	         column.setCellRenderer(render[j]);
	         column.setMinWidth(minArray[j]);
	         column.setMaxWidth(maxArray[j]);
	         column.setPreferredWidth(preArray[j]);
	         column.setWidth(preArray[j]);
	       }
	      }
	    }
	    catch (Exception e) {
	      System.out.println(
	          "in setColumnSizes for myTable, Exception e is: " + e);
	    }
	  }

	  /**
	   * Splits the students in the result set into general and special education, and each group
	   * by stethnic: 0 goes to the White lists, 1 to the African American lists, and any other
	   * value to Other. It writes the eight counts to the population fields and appends a blank
	   * row and a Total row to each list.
	   */
	  private void    studentPopList(ResultSet stusRS)
	  {
		    int[] stuPopI = new int[8];
			for (int i=0; i<8; i++) {
				stuPopI[i] = 0;
			}
			stuPopGEVector = new Vector(1, 1);
			stuPopGEWhiteVector = new Vector(1, 1);
			stuPopGEBlackVector = new Vector(1, 1);
			stuPopGEOtherVector = new Vector(1, 1);
			stuPopSEVector = new Vector(1, 1);
			stuPopSEWhiteVector = new Vector(1, 1);
			stuPopSEBlackVector = new Vector(1, 1);
			stuPopSEOtherVector = new Vector(1, 1);

			// The fields show 0 before counting starts, so an empty or failed pass still leaves
			// zeros on screen.
			jtxtfldStuPopGE.setText(String.valueOf(stuPopI[0]));
			jtxtfldStuPopGEWhite.setText(String.valueOf(stuPopI[1]));
			jtxtfldStuPopGEBlack.setText(String.valueOf(stuPopI[2]));
			jtxtfldStuPopGEOther.setText(String.valueOf(stuPopI[3]));
			jtxtfldStuPopSE.setText(String.valueOf(stuPopI[4]));
			jtxtfldStuPopSEWhite.setText(String.valueOf(stuPopI[5]));
			jtxtfldStuPopSEBlack.setText(String.valueOf(stuPopI[6]));
			jtxtfldStuPopSEOther.setText(String.valueOf(stuPopI[7]));

			isInCodeStore inSpec = null;
			java.util.Date asofDate = null;
			// A dateFROM that cannot be parsed falls back to the current date for the code store
			// lookup.
			try {
				java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
				asofDate = sdf.parse(dateFROM);
			} catch (Exception e) {
				// continue with defaults
				asofDate = new java.util.Date();
			}
			// Code list passed to isInCodeStore with the SPEC category. When install is false, a
			// true answer for the student's sidno puts that student in the SE lists.
			String specList = "'SE', 'GT', 'HB', 'RA', 'RC', 'RE', 'RI', 'RS'";
			inSpec = new isInCodeStore(asofDate, Master.getConnection(), DistFROM, "SPEC", specList);

			try
	        {
	          if (stusRS != null)
	          {
	              if (install==true) {
	                // A new connection is opened for each counting pass that runs with install
	                // set.
	                miscCoConnection miscCo = new miscCoConnection(schoolYear);
	                JSPEDcon = miscCo.getConnection();
	              }


	            boolean spedF = false;
	            boolean     ADD = false;
	            showProcessingMsg();
	            // last followed by getRow gives the row count for the progress bar, and first
	            // rewinds for the loop. The result set must be scrollable for this to work.
	            stusRS.last();
	            int rows = stusRS.getRow();

	            pbar.setMaximum(rows);
	            int procCounter = 1;
	            stusRS.first();
	            int totalI = 0;
	            // The do-while reads the current row before any next call. This relies on getStus
	            // returning only a result set that already sits on a first row.
	            do
	              {
	                processLabel.setText("Counting Student Population " +
	                                     procCounter + " of " + rows);
	                processPanel2.repaint();
	                pbar.setValue(procCounter);
	                processPanel.paint(processPanel.getGraphics());
	                pbar.setStringPainted(true);
	                procCounter++;

	                spedF = false;
	                ADD = false;
	                String sidno = makeString(stusRS.getString("stsidno"));
	                String site = makeString(stusRS.getString("stschool"));
	                String last1 = makeString(stusRS.getString("stlname"));
	                String first1 = makeString(stusRS.getString("stfname"));
	                String mid = makeString(stusRS.getString("stmidname"));
	                // A middle name shrinks to its initial, so Lee becomes L., while a single
	                // letter is kept as it is.
	                if ( mid.length() > 1) {
 	                    mid = mid.substring(0,1) + ".";
	                }
	                String name = last1+" "+first1+" "+mid;
	                String district = makeString(stusRS.getString("stdistrict"));
	                String gender = makeString(stusRS.getString("stgender"));
	                String ethnic = makeString(stusRS.getString("stethnic"));
	                String grade = makeString(stusRS.getString("stgrade"));
	                String date = "";

	                // Is the student Special Ed?
	                if (install == true) {
	                    // miscSpedDet decides special-education status from sidno, school and
	                    // district over JSPEDcon.
	                    miscSpedDet msd = new miscSpedDet(sidno, site, district, JSPEDcon);
	                    if (msd.sped == true) {
	                    	spedF = true;
	                    }
	                } else if (install == false) {
	                    if (inSpec.isInCodeStore(sidno) == false) {
	                    	spedF = false;
	                    } else {
	                    	spedF = true;
	                    }
	                }

	                // Every student lands in one ethnic list and in the overall GE or SE list. The
	                // three ethnic counts of a group therefore add up to that group's overall
	                // count.
	                if (spedF == false) {
	                	// In General Education
	                    if (ethnic.equals("0")) {
	                    	stuPopI[1]++;
	                    	stuPopGEWhiteVector = makeRow
			                	(stuPopGEWhiteVector,site,name,sidno,gender,ethnic,grade,date);
	                    }
	                    else if (ethnic.equals("1")) {
	                    	stuPopI[2]++;
	                    	stuPopGEBlackVector = makeRow
			                	(stuPopGEBlackVector,site,name,sidno,gender,ethnic,grade,date);
	                    }
	                    else {
	                    	stuPopI[3]++;
	                    	stuPopGEOtherVector = makeRow
			                	(stuPopGEOtherVector,site,name,sidno,gender,ethnic,grade,date);
	                    }
	                    stuPopI[0]++;
	                    stuPopGEVector = makeRow
		                	(stuPopGEVector,site,name,sidno,gender,ethnic,grade,date);
	                } else {
	                	// In Special Education
	                    if (ethnic.equals("0")) {
	                    	stuPopI[5]++;
	                    	stuPopSEWhiteVector = makeRow
			                	(stuPopSEWhiteVector,site,name,sidno,gender,ethnic,grade,date);
	                    }
	                    else if (ethnic.equals("1")) {
	                    	stuPopI[6]++;
	                    	stuPopSEBlackVector = makeRow
			                	(stuPopSEBlackVector,site,name,sidno,gender,ethnic,grade,date);
	                    }
	                    else {
	                    	stuPopI[7]++;
	                    	stuPopSEOtherVector = makeRow
			                	(stuPopSEOtherVector,site,name,sidno,gender,ethnic,grade,date);
	                    }
	                    stuPopI[4]++;
	                    stuPopSEVector = makeRow
		                	(stuPopSEVector,site,name,sidno,gender,ethnic,grade,date);
	                }
	              }
	            while (stusRS.next());
	            // The progress dialog closes before the final counts are written back to the
	            // fields.
	            processDialog.dispose();
	                jtxtfldStuPopGE.setText(String.valueOf(stuPopI[0]));
	    			jtxtfldStuPopGEWhite.setText(String.valueOf(stuPopI[1]));
	    			jtxtfldStuPopGEBlack.setText(String.valueOf(stuPopI[2]));
	    			jtxtfldStuPopGEOther.setText(String.valueOf(stuPopI[3]));
	    			jtxtfldStuPopSE.setText(String.valueOf(stuPopI[4]));
	    			jtxtfldStuPopSEWhite.setText(String.valueOf(stuPopI[5]));
	    			jtxtfldStuPopSEBlack.setText(String.valueOf(stuPopI[6]));
	    			jtxtfldStuPopSEOther.setText(String.valueOf(stuPopI[7]));
	              myTablePanel.repaint();
	          }
				// Each list ends with a blank row and a Total row that holds the count in its
				// third column. The post-increment passes the count as it was before one is added.
				stuPopGEWhiteVector = makeRow(stuPopGEWhiteVector,"","","",""
						,"","","");
				stuPopGEWhiteVector = makeRow(stuPopGEWhiteVector,"","Total: "
						,String.valueOf(stuPopI[1]++),""
						,"","","");
				stuPopGEBlackVector = makeRow(stuPopGEBlackVector,"","","",""
						,"","","");
				stuPopGEBlackVector = makeRow(stuPopGEBlackVector,"","Total: "
						,String.valueOf(stuPopI[2]++),""
						,"","","");
				stuPopGEOtherVector = makeRow(stuPopGEOtherVector,"","","",""
						,"","","");
				stuPopGEOtherVector = makeRow(stuPopGEOtherVector,"","Total: "
						,String.valueOf(stuPopI[3]++),""
						,"","","");
				stuPopGEVector = makeRow(stuPopGEVector,"","","",""
						,"","","");
				stuPopGEVector = makeRow(stuPopGEVector,"","Total: "
						,String.valueOf(stuPopI[0]++),""
						,"","","");
				stuPopSEWhiteVector = makeRow(stuPopSEWhiteVector,"","","",""
						,"","","");
				stuPopSEWhiteVector = makeRow(stuPopSEWhiteVector,"","Total: "
						,String.valueOf(stuPopI[5]++),""
						,"","","");
				stuPopSEBlackVector = makeRow(stuPopSEBlackVector,"","","",""
						,"","","");
				stuPopSEBlackVector = makeRow(stuPopSEBlackVector,"","Total: "
						,String.valueOf(stuPopI[6]++),""
						,"","","");
				stuPopSEOtherVector = makeRow(stuPopSEOtherVector,"","","",""
						,"","","");
				stuPopSEOtherVector = makeRow(stuPopSEOtherVector,"","Total: "
						,String.valueOf(stuPopI[7]++),""
						,"","","");
				stuPopSEVector = makeRow(stuPopSEVector,"","","",""
						,"","","");
				stuPopSEVector = makeRow(stuPopSEVector,"","Total: "
						,String.valueOf(stuPopI[4]++),""
						,"","","");
	        }
	        catch (Exception convertRSEx)
	        {
	          System.out.println(
	              "Error 39: in 'studentPopList', exception convertRSEx is:  " +
	              convertRSEx);
	        }
	      }

 /**
  * Null becomes empty and any other text is trimmed, so callers can compare and join the result
  * without null checks.
  */
 private String makeString(String temp)
 {
	 if (temp == null) {temp = "";}
	 else {temp = temp.trim();}
	 return temp;
 }

 /**
  * Doubles each single quote, so ab'c enters the SQL text as ab''c. Null stays null.
  */
 private String sqlText(String value)
 {
	 if (value == null) {return null;}
	 return value.replace("'", "''");
 }

  //TOTAL LIST
  private void    excList(ResultSet stusRS)
  {
    // Counts rows by primary exceptionality code for students with a service that is current on
    // the as-of date. Indexes 0 to 15 match the count fields in the order they are reset below,
    // and index 16 is the total of all matched codes. A code outside the tested set is not counted
    // anywhere, not even in the total.
    int[] exceptsI = new int[17];
	for (int i=0; i<17; i++) {
		exceptsI[i] = 0;
	}
	// All fields show 0 first, so an empty result still clears the counts from any earlier run.
	jtxtfldExcAut.setText(String.valueOf(exceptsI[0]));
	jtxtfldExcDD.setText(String.valueOf(exceptsI[1]));
	jtxtfldExcHI.setText(String.valueOf(exceptsI[2]));
	jtxtfldExcModMD.setText(String.valueOf(exceptsI[3]));
	jtxtfldExcNonCat.setText(String.valueOf(exceptsI[4]));
	jtxtfldExcOI.setText(String.valueOf(exceptsI[5]));
	jtxtfldExcSLD.setText(String.valueOf(exceptsI[6]));
	jtxtfldExcSPL.setText(String.valueOf(exceptsI[7]));
	jtxtfldExcDB.setText(String.valueOf(exceptsI[8]));
	jtxtfldExcED.setText(String.valueOf(exceptsI[9]));
	jtxtfldExcMildMD.setText(String.valueOf(exceptsI[10]));
	jtxtfldExcSevMD.setText(String.valueOf(exceptsI[11]));
	jtxtfldExcMultD.setText(String.valueOf(exceptsI[12]));
	jtxtfldExcOHI.setText(String.valueOf(exceptsI[13]));
	jtxtfldExcTBI.setText(String.valueOf(exceptsI[14]));
	jtxtfldExcVI.setText(String.valueOf(exceptsI[15]));
	jtxtfldExcTotal.setText(String.valueOf(exceptsI[16]));
    try
    {
      if (stusRS != null)
      {
        String pattern = "";
        subtitle = "Exceptionalities ";
        showProcessingMsg();
        stusRS.last();
        int rows = stusRS.getRow();
        System.out.println("Rows = "+rows);
        pbar.setMaximum(rows);
        int procCounter = 1;
        stusRS.first();
        int totalI = 0;
        do
          {
            processLabel.setText("Counting " + subtitle +
                                 procCounter + " of " + rows);
            processPanel2.repaint();
            pbar.setValue(procCounter);
            processPanel.paint(processPanel.getGraphics());
            pbar.setStringPainted(true);
            procCounter++;
            Vector colsV = new Vector(1, 1);
            String district = makeString(stusRS.getString("stdistrict"));
            System.out.println("district = " + district);
            String gender = makeString(stusRS.getString("stgender"));
            String grade = makeString(stusRS.getString("stgrade"));
            String ethnic = makeString(stusRS.getString("stethnic"));
            String sidno = makeString(stusRS.getString("stsidno"));
            String site = makeString(stusRS.getString("stschool"));
            String last1 = makeString(stusRS.getString("stlname"));
            String first1 = makeString(stusRS.getString("stfname"));
            String mid = makeString(stusRS.getString("stmidname"));
            if ( mid.length() > 1) {
	                mid = mid.substring(0,1) + ".";
            }
            String name = last1+" "+first1+" "+mid;
            pattern = makeString(stusRS.getString("seprimexceptcode"));

            // A row counts only when the main service or one of the six supplementary services is
            // current per isCurrentSped; otherwise the student is skipped entirely.
            boolean outOfRange = true;
            //Check for current exceptionality or placement code
            if (	   isCurrentSped(stusRS.getDate("seservstartdate"),stusRS.getDate("seservtermdate"))
            		|| isCurrentSped(stusRS.getDate("sesupservstartdate1"),stusRS.getDate("sesupservtermdate1"))
            		|| isCurrentSped(stusRS.getDate("sesupservstartdate2"),stusRS.getDate("sesupservtermdate2"))
            		|| isCurrentSped(stusRS.getDate("sesupservstartdate3"),stusRS.getDate("sesupservtermdate3"))
            		|| isCurrentSped(stusRS.getDate("sesupservstartdate4"),stusRS.getDate("sesupservtermdate4"))
            		|| isCurrentSped(stusRS.getDate("sesupservstartdate5"),stusRS.getDate("sesupservtermdate5"))
            		|| isCurrentSped(stusRS.getDate("sesupservstartdate6"),stusRS.getDate("sesupservtermdate6")) ) {
           		outOfRange = false;
            }

            if (outOfRange == false) {
                // Each branch maps one code, or a small set of codes, to one field and its list,
                // and every match also adds a row and a count to the total. For example, codes 28
                // to 31 all go to the SPL field, 14 and 15 to SevMD, and 2 and 21 to VI.
                if (pattern.equals("1")) {
                  exceptsI[0]++;
                  excAutVector = makeRow(excAutVector, site, name, sidno,
                                 gender, ethnic, grade, pattern);
                  exceptsI[16]++;
                  excTotalVector = makeRow(excTotalVector, site, name, sidno,
                                 gender, ethnic, grade, pattern);
                }
                else if (pattern.equals("7")) {
                	exceptsI[1]++;
                	excDDVector = makeRow(excDDVector, site, name, sidno,
                	                gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
                else if (pattern.equals("8")) {
                	exceptsI[2]++;
                	excHIVector = makeRow(excHIVector, site, name, sidno,
                                 gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
                else if (pattern.equals("13")) {
                	exceptsI[3]++;
                	excModMDVector = makeRow(excModMDVector, site, name, sidno,
                                 gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
                else if (pattern.equals("17")) {
                	exceptsI[4]++;
                	excNonCatVector = makeRow(excNonCatVector, site, name, sidno,
                            gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
                else if (pattern.equals("18")) {
                	exceptsI[5]++;
                	excOIVector = makeRow(excOIVector, site, name, sidno,
                             gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
                else if (pattern.equals("11")) {
                	exceptsI[6]++;
                	excSLDVector = makeRow(excSLDVector, site, name, sidno,
                             gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
                else if ((pattern.equals("28")) || (pattern.equals("29")) || (pattern.equals("30")) || (pattern.equals("31"))) {
                	exceptsI[7]++;
                	excSPLVector = makeRow(excSPLVector, site, name, sidno,
                             gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
                else if (pattern.equals("4")) {
                	exceptsI[8]++;
                	excDBVector = makeRow(excDBVector, site, name, sidno,
                             gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
                else if (pattern.equals("5")) {
                	exceptsI[9]++;
                	excEDVector = makeRow(excEDVector, site, name, sidno,
                             gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
                else if (pattern.equals("12")) {
                	exceptsI[10]++;
                	excMildMDVector = makeRow(excMildMDVector, site, name, sidno,
                             gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
                else if ((pattern.equals("14")) || (pattern.equals("15")))  {
                	exceptsI[11]++;
                	excSevMDVector = makeRow(excSevMDVector, site, name, sidno,
                             gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
                else if (pattern.equals("16")) {
                	exceptsI[12]++;
                	excMultDVector = makeRow(excMultDVector, site, name, sidno,
                             gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
                else if (pattern.equals("19")) {
                	exceptsI[13]++;
                	excOHIVector = makeRow(excOHIVector, site, name, sidno,
                             gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
                else if (pattern.equals("25")) {
                	exceptsI[14]++;
                	excTBIVector = makeRow(excTBIVector, site, name, sidno,
                             gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
                else if ((pattern.equals("2")) || (pattern.equals("21"))) {
                	exceptsI[15]++;
                	excVIVector = makeRow(excVIVector, site, name, sidno,
                             gender, ethnic, grade, pattern);
                	exceptsI[16]++;
                	excTotalVector = makeRow(excTotalVector, site, name, sidno,
                			gender, ethnic, grade, pattern);
                }
            }
        }
        while (stusRS.next());
        processDialog.dispose();
	            jtxtfldExcAut.setText(String.valueOf(exceptsI[0]));
	            jtxtfldExcDD.setText(String.valueOf(exceptsI[1]));
	            jtxtfldExcHI.setText(String.valueOf(exceptsI[2]));
	            jtxtfldExcModMD.setText(String.valueOf(exceptsI[3]));
	            jtxtfldExcNonCat.setText(String.valueOf(exceptsI[4]));
	            jtxtfldExcOI.setText(String.valueOf(exceptsI[5]));
	            jtxtfldExcSLD.setText(String.valueOf(exceptsI[6]));
	            jtxtfldExcSPL.setText(String.valueOf(exceptsI[7]));
	            jtxtfldExcDB.setText(String.valueOf(exceptsI[8]));
	            jtxtfldExcED.setText(String.valueOf(exceptsI[9]));
	            jtxtfldExcMildMD.setText(String.valueOf(exceptsI[10]));
	            jtxtfldExcSevMD.setText(String.valueOf(exceptsI[11]));
	            jtxtfldExcMultD.setText(String.valueOf(exceptsI[12]));
	            jtxtfldExcOHI.setText(String.valueOf(exceptsI[13]));
	            jtxtfldExcTBI.setText(String.valueOf(exceptsI[14]));
	            jtxtfldExcVI.setText(String.valueOf(exceptsI[15]));
	            jtxtfldExcTotal.setText(String.valueOf(exceptsI[16]));
          myTablePanel.repaint();
      }
          // The blank and Total rows are appended whether or not any rows were read, so every list
          // ends with a total, even one of 0.
          excAutVector = makeRow(excAutVector,"","","",""
  				,"","","");
          excAutVector = makeRow(excAutVector,"","Total: ",String.valueOf(exceptsI[0]++),""
  				,"","","");
          excDDVector = makeRow(excDDVector,"","","",""
      				,"","","");
          excDDVector = makeRow(excDDVector,"","Total: ",String.valueOf(exceptsI[1]++),""
      				,"","","");
          excHIVector = makeRow(excHIVector,"","","",""
      				,"","","");
          excHIVector = makeRow(excHIVector,"","Total: ",String.valueOf(exceptsI[2]++),""
      				,"","","");
          excModMDVector = makeRow(excModMDVector,"","","",""
      				,"","","");
          excModMDVector = makeRow(excModMDVector,"","Total: ",String.valueOf(exceptsI[3]++),""
      				,"","","");
          excNonCatVector = makeRow(excNonCatVector,"","","",""
      				,"","","");
          excNonCatVector = makeRow(excNonCatVector,"","Total: ",String.valueOf(exceptsI[4]++),""
      				,"","","");
          excOIVector = makeRow(excOIVector,"","","",""
      				,"","","");
          excOIVector = makeRow(excOIVector,"","Total: ",String.valueOf(exceptsI[5]++),""
      				,"","","");
          excSLDVector = makeRow(excSLDVector,"","","",""
      				,"","","");
          excSLDVector = makeRow(excSLDVector,"","Total: ",String.valueOf(exceptsI[6]++),""
      				,"","","");
          excSPLVector = makeRow(excSPLVector,"","","",""
      				,"","","");
          excSPLVector = makeRow(excSPLVector,"","Total: ",String.valueOf(exceptsI[7]++),""
      				,"","","");
          excDBVector = makeRow(excDBVector,"","","",""
      				,"","","");
          excDBVector = makeRow(excDBVector,"","Total: ",String.valueOf(exceptsI[8]++),""
      				,"","","");
          excEDVector = makeRow(excEDVector,"","","",""
      				,"","","");
          excEDVector = makeRow(excEDVector,"","Total: ",String.valueOf(exceptsI[9]++),""
      				,"","","");
          excMildMDVector = makeRow(excMildMDVector,"","","",""
      				,"","","");
          excMildMDVector = makeRow(excMildMDVector,"","Total: ",String.valueOf(exceptsI[10]++),""
      				,"","","");
          excSevMDVector = makeRow(excSevMDVector,"","","",""
      				,"","","");
          excSevMDVector = makeRow(excSevMDVector,"","Total: ",String.valueOf(exceptsI[11]++),""
      				,"","","");
          excMultDVector = makeRow(excMultDVector,"","","",""
      				,"","","");
          excMultDVector = makeRow(excMultDVector,"","Total: ",String.valueOf(exceptsI[12]++),""
      				,"","","");
          excOHIVector = makeRow(excOHIVector,"","","",""
      				,"","","");
          excOHIVector = makeRow(excOHIVector,"","Total: ",String.valueOf(exceptsI[13]++),""
      				,"","","");
          excTBIVector = makeRow(excTBIVector,"","","",""
      				,"","","");
          excTBIVector = makeRow(excTBIVector,"","Total: ",String.valueOf(exceptsI[14]++),""
      				,"","","");
          excVIVector = makeRow(excVIVector,"","","",""
      				,"","","");
          excVIVector = makeRow(excVIVector,"","Total: ",String.valueOf(exceptsI[15]++),""
      				,"","","");
          excTotalVector = makeRow(excTotalVector,"","","",""
      				,"","","");
          excTotalVector = makeRow(excTotalVector,"","Total: ",String.valueOf(exceptsI[16]++),""
      				,"","","");
    }
    catch (Exception convertRSEx)
    {
      System.out.println(
          "Error 59: in 'excList', exception convertRSEx is:  " +
          convertRSEx);
      convertRSEx.printStackTrace();
    }
  }
    /**
     * True when a service started on or before the as-of date and either has no term date or terms
     * after it. For an as-of date D, start D with term D gives false, while start D with no term
     * gives true. A null start, or a dateFROM that fails to parse, gives false.
     */
    private boolean isCurrentSped(Date start, Date term) {
        try {
    		// dateFROM is parsed again on every call, which means up to seven times per student
    		// row.
    		java.text.SimpleDateFormat pgf = new java.text.SimpleDateFormat("yyyy-MM-dd");
    		java.util.Date asofdateD = pgf.parse(dateFROM);
    		if (start == null) return false;
    		if (start.before(asofdateD) || start.equals(asofdateD)) {
        		if (term == null) return true;
    			if (term.after(asofdateD)) return true;
    		}
        } catch (Exception e) {
      		System.out.println("Error in isCurrentSped: " + e.getMessage());
			e.printStackTrace();
       }
       return false;
    }

    //LUNCH LIST
    private void    lunchList(ResultSet stusRS)
    {

    	// Counts students whose LUNCH code on the as-of date is LU1 or LU2 and shows their share
    	// of all rows as a percentage. lunchCount counts every row and lunI only the matches. The
    	// list receives the matching rows, followed by the totals and the percentage.
    	float lunI = 0;
    	float lunchCount = 0;
    	double percent = 0;
        // The field shows 0.0 until the computed percentage replaces it.
        jtxtfldlunch.setText(String.valueOf(lunI));

    	isInCodeStore inLunch = null;
		java.util.Date asofDate = null;
		try {
			java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
			asofDate = sdf.parse(dateFROM);
		} catch (Exception e) {
			// continue with defaults
			asofDate = new java.util.Date();
		}
		// An empty code list is passed here, and each student's code is read back with getCode.
		inLunch = new isInCodeStore(asofDate, Master.getConnection(), DistFROM, "LUNCH", "");
    		try
    		        {
    		          if (stusRS != null)
    		          {
    		            subtitle = "Lunch ";
    		            showProcessingMsg();
    		            stusRS.last();
    		            int rows = stusRS.getRow();
    		            pbar.setMaximum(rows);
    		            int procCounter = 1;
    		            stusRS.first();
    		            int totalI = 0;
    		            do
    		              {
    		                processLabel.setText("Counting " + subtitle +
    		                                     procCounter + " of " + rows);
    		                processPanel2.repaint();
    		                pbar.setValue(procCounter);
    		                processPanel.paint(processPanel.getGraphics());
    		                pbar.setStringPainted(true);
    		                procCounter++;
    		                Vector colsV = new Vector(1, 1);
    		                String district = makeString(stusRS.getString("stdistrict"));
    		                String gender = makeString(stusRS.getString("stgender"));
    		                String grade = makeString(stusRS.getString("stgrade"));
    		                String ethnic = makeString(stusRS.getString("stethnic"));
    		                String sidno = makeString(stusRS.getString("stsidno"));
    		                String site = makeString(stusRS.getString("stschool"));
    		                String last1 = makeString(stusRS.getString("stlname"));
    		                String first1 = makeString(stusRS.getString("stfname"));
    		                String mid = makeString(stusRS.getString("stmidname"));
    		                if ( mid.length() > 1) {
    			                mid = mid.substring(0,1) + ".";
    		                }
    		                String name = last1+" "+first1+" "+mid;

							// getCode gives the student's LUNCH code as of the parsed date. The
							// code itself is kept in the seventh column of the list row.
							String lunch = inLunch.getCode(sidno);
                            if (lunch.equals("LU1") || lunch.equals("LU2")) {
	        	            	lunI = lunI + 1;
	        	            	lunchVector = makeRow(lunchVector,site,name,sidno,gender
	        	            			,ethnic,grade,lunch);
							}
							// Every row, matched or not, adds to the divisor.
							lunchCount = lunchCount + 1;
    		              }
    		            while (stusRS.next());
    		            processDialog.dispose();
    		            myTablePanel.repaint();
    		          }
    	    	        lunchVector = makeRow(lunchVector,"","","",""
    	    	        		,"","","");
    	    	        lunchVector = makeRow(lunchVector,"","Total Lunch: "
    	    	        		,String.valueOf(lunI),""
    	    	        		,"","","");
    	    	        lunchVector = makeRow(lunchVector,"","Total Students: "
    	    	        		,String.valueOf(lunchCount),""
    	    	        		,"","","");
    	    	        // For 30 matches out of 120 rows this gives 25.0, which DecimalFormat #.##
    	    	        // prints as 25; 1 match out of 3 prints as 33.33.
    	    	        float percentF = lunI / lunchCount * 100;
    	    	        percent = percentF;
    	    	        DecimalFormat format = new DecimalFormat("#.##");
    	    	        StringBuffer sb = new StringBuffer();
    	    	        format.format(percent, sb, new FieldPosition(0));
    	    	        System.out.println(sb.toString());
    	    	        lunchVector = makeRow(lunchVector,"","Percentage: "
    	    	        		,sb.toString(),""
    	    	        		,"","","");
    	    	        jtxtfldlunch.setText(sb.toString());

    		        }
    		        catch (Exception convertRSEx)
    		        {
    		          System.out.println(
    		              "Error 59: in 'lunchList', exception convertRSEx is:  " +
    		              convertRSEx);
    		          System.out.println(
    		              "Error 59: in 'lunchList', exception convertRSEx is:  " +
    		              convertRSEx.getMessage());
    		          convertRSEx.printStackTrace();
    		        }
    		      }

  //MOBILITY LIST
    private void    mobilityList(ResultSet stusRS, String firstDay, String lastDay)
    {

    	// Classifies each student against the as-of day moved into the mobility year and the
    	// calendar's first and last days, then computes ((B + C + D) / E) * 100. The letters are
    	// mutually exclusive, since B needs entry on or before the as-of day while C and D need
    	// entry after it and split on the leave date. A student can get no letter, for example one
    	// enrolled from before the as-of day and never leaving, and still counts in E.
    	double mobRate = 0;
    	float mobB = 0;
    	float mobC = 0;
    	float mobD = 0;
    	float mobTotal = 0;
    	String asofdateS = "";
        // The field shows 0.0 until the computed rate replaces it.
        jtxtfldmob.setText(String.valueOf(mobRate));
    		try
    		        {
    		          if (stusRS != null)
    		          {
    			            String pattern = "";
    			            java.util.Date edateD = new java.util.Date();
    			            java.util.Date ldateD = new java.util.Date();

    		            subtitle = "Mobility ";
    		            showProcessingMsg();
    		            stusRS.last();
    		            int rows = stusRS.getRow();
    		            pbar.setMaximum(rows);
    		            int procCounter = 1;
    		            stusRS.first();
    		            int totalI = 0;
    		            do
    		              {
    		                processLabel.setText("Counting " + subtitle +
    		                                     procCounter + " of " + rows);
    		                processPanel2.repaint();
    		                pbar.setValue(procCounter);
    		                processPanel.paint(processPanel.getGraphics());
    		                pbar.setStringPainted(true);
    		                procCounter++;
    		                Vector colsV = new Vector(1, 1);
    		                String district = makeString(stusRS.getString("stdistrict"));
    		                String gender = makeString(stusRS.getString("stgender"));
    		                String grade = makeString(stusRS.getString("stgrade"));
    		                String ethnic = makeString(stusRS.getString("stethnic"));
    		                String sidno = makeString(stusRS.getString("stsidno"));
    		                String site = makeString(stusRS.getString("stschool"));
    		                String last1 = makeString(stusRS.getString("stlname"));
    		                String first1 = makeString(stusRS.getString("stfname"));
    		                String mid = makeString(stusRS.getString("stmidname"));
    		                if ( mid.length() > 1) {
    			                mid = mid.substring(0,1) + ".";
    		                }
    		                String name = last1+" "+first1+" "+mid;
    		                String edateS = makeString(stusRS.getString("stedate"));
    		                String ldateS = makeString(stusRS.getString("stldate"));
    		                // getDate returns null for a null column. The date tests below are
    		                // therefore guarded by empty-text checks on the matching strings.
    		                edateD = stusRS.getDate("stedate");
    		                ldateD = stusRS.getDate("stldate");


    		                java.text.SimpleDateFormat pgf = new java.text.SimpleDateFormat("yyyy-MM-dd");

    		                // Rebuilds the as-of date inside the mobility year. Characters 5 to 10
    		                // of dateFROM give MM-DD, and the first two characters of mobYear give
    		                // the last two year digits, with 19 in front when mobYear starts with
    		                // 9 and 20 otherwise. A mobYear of xy.. yields 20xy-MM-DD.
    		                asofdateS = dateFROM.substring(5, 10);
    		                if(mobYear.substring(0,1).equals("9")){
    		                	asofdateS = "19" + mobYear.substring(0,2) + "-" + asofdateS;
    		                }else{
    		                	asofdateS = "20" + mobYear.substring(0,2) + "-" + asofdateS;
    		                }
    		        		// These dates are parsed on every row. An unparsable lastDay or
    		        		// firstDay, such as the empty string returned by a failed calendar
    		        		// lookup, throws and ends the whole pass in the catch.
    		        		java.util.Date asofdateD = pgf.parse(asofdateS);
    		        		java.util.Date lastDayD = pgf.parse(lastDay);
    		        		java.util.Date firstDayD = pgf.parse(firstDay);

    		        		// A missing entry date is treated as the first day of school, so the
    		        		// student counts as present from the start.
    		        		if(edateS.equals("")){
    		        			edateS = firstDay;
	    		        		edateD = firstDayD;
    		        		}

    		                pattern = "";

    		                //Students whose enrollment date equals their leave date are not counted
			        		if(!edateS.equals(ldateS)){

		        				//Enrolled on or before the as-of date and left after it: B
		        				if ((edateS.equals("") || edateD.before(asofdateD) || edateD.equals(asofdateD)) && (!ldateS.equals(""))) {
		        					// ldateD is read only after ldateS is known to be non-empty,
		        					// so a null leave date never reaches after.
		        					if (ldateD.after(asofdateD)) {
				        				mobB++;
				            			pattern += "B ";
		        					}
			            		}

		        				//Enrolled after the as-of date and still enrolled at the end of the year: C
			            		if (edateD.after(asofdateD)) {
				            		// The empty leave text is tested first, so ldateD is
				            		// dereferenced only when a leave date exists.
				            		if (ldateS.equals("")) {
					            		mobC++;
				            			pattern += "C ";
				            		} else if (ldateD.after(lastDayD)) {
					            		mobC++;
				            			pattern += "C ";
				            		}
			            		}

			            		//Enrolled after the as-of date and left by the end of the year: D
			            		if (!edateS.equals(""))  {
				            		// edateS can be empty here only when firstDay was empty too,
				            		// because a missing entry date was replaced above.
				            		if (edateD.after(asofdateD)) {
					            		if (!ldateS.equals("")) {
					            			if(ldateD.before(lastDayD) || ldateD.equals(lastDayD)){
							            		mobD++;
				    		        			pattern += "D ";
					            			}
				    		        	}
			        				}
			        			}

							// E counts every student not excluded by the equal-dates test, whether
							// or not the student got a letter.
							mobTotal = mobTotal + 1;
    	            		mobilityVector = makeRow(mobilityVector,site,name,sidno,gender
    	            			,ethnic,grade,pattern);

    		               }
    		              }
    	               while (stusRS.next());
    		           processDialog.dispose();
    		           myTablePanel.repaint();
    		          }

    	            mobilityVector = makeRow(mobilityVector,"","",""
    	    	        		,"",""
    	    	        		,"","");
    	            mobilityVector = makeRow(mobilityVector,"(B)","Enrolled before " + asofdateS + " & left after " + asofdateS + ":"
    	    	        		,String.valueOf(mobB),""
    	    	        		,"","","");
    	            mobilityVector = makeRow(mobilityVector,"(C)","Enrolled after " + asofdateS + " & enrolled at end of year:"
    	    	        		,String.valueOf(mobC),""
    	    	        		,"","","");
    	            mobilityVector = makeRow(mobilityVector,"(D)","Enrolled after " + asofdateS + " & left before end of year:"
    	    	        		, String.valueOf(mobD),""
    	    	        		,"","","");
    	            mobilityVector = makeRow(mobilityVector,"(E)","Total of Students during the year: "
    	    	        		,String.valueOf(mobTotal),""
    	    	        		,"","","");
    	            // With B 2, C 3, D 1 and E 60, the rate is 6 / 60 * 100 = 10.0, printed as 10.
    	            float temp = mobB + mobC + mobD;
    	            float value = temp/mobTotal * 100;
    	            mobRate = value;
    	            // The list shows the raw double first, then the rounded text that also goes to
    	            // the field.
    	            mobilityVector = makeRow(mobilityVector,"","Mobility Formula = (( B + C + D )/E) * 100 "
    	    	        		,String.valueOf(mobRate),""
    	    	        		,"","","");
    	            DecimalFormat format = new DecimalFormat("#.##");
    	            StringBuffer sb = new StringBuffer();
    	            format.format(mobRate, sb, new FieldPosition(0));
    	            System.out.println(sb.toString());
    	            mobilityVector = makeRow(mobilityVector,"","Mobility Rate: "
    	    	        		,sb.toString(),""
    	    	        		,"","","");
    	            jtxtfldmob.setText(sb.toString());

    		        }
    		        catch (Exception convertRSEx)
    		        {
    		          System.out.println(
    		              "Error 59: in 'mobilityList', exception convertRSEx is:  " +
    		              convertRSEx);
    		          System.out.println(
    		              "Error 59: in 'mobilityList', exception convertRSEx is:  " +
    		              convertRSEx.getMessage());
    		          convertRSEx.printStackTrace();
    		        }
    		      }

   /**
    * Appends one seven-column row, in the order site, name, sidno, gender, ethnic, grade and
    * pattern, to the given vector and returns that same vector. Callers can therefore assign the
    * result back to the field they passed in.
    */
   private Vector makeRow (Vector returnV, String site, String name, String sidno,
                           String gender, String ethnic, String grade, String pattern)
    {
      Vector colsV = new Vector(1, 1);
      colsV.addElement(site);
      colsV.addElement(name);
      colsV.addElement(sidno);
      colsV.addElement(gender);
      colsV.addElement(ethnic);
      colsV.addElement(grade);
      colsV.addElement(pattern);
      returnV.addElement(colsV);
      return returnV;
    } //makeRow()
    /**
     * Sizes the first column of codeTable to a preferred 350 pixels within a 20 to 380 range,
     * green, with an Incident Code tooltip.
     */
    public void setColumnSizes2()
     {
       try
       {
         TableColumn column = null;
         Component comp = null;
         int headerWidth = 0;
         int cellWidth = 0;
         TableModel m = codeTable.getModel();
         int numCols = m.getColumnCount();
         codeTable.sizeColumnsToFit(0);
         for (int ii = 0; ii < numCols; ii++) {
           column = codeTable.getColumnModel().getColumn(ii);
           if (column == null) {
             return;
           }
           DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[2];
           Color[] color = {greenColor};
           String[] toolTip = {"Incident Code"};
           for (int x = 0; x < 1; x++) {
             render[x] = new DefaultTableCellRenderer();
             render[x].setBackground(color[x]);
             render[x].setToolTipText(toolTip[x]);
           }

           int[] minArray = {20};
           int[] maxArray = {380};
           int[] preArray = {350};

           for (int j = 0; j < 1; j++) {
             column = codeTable.getColumnModel().getColumn(j);
             column.setCellRenderer(render[j]);
             column.setMinWidth(minArray[j]);
             column.setMaxWidth(maxArray[j]);
             column.setPreferredWidth(preArray[j]);
             column.setWidth(preArray[j]);
           }

         }
       }
       catch (Exception e) {
           System.out.println(
               "in setColumnSizes for skipcode, Exception e is: " + e);
       }
     }

     /**
      * Sizes the seven columns of codeTable by index with colours, tooltips and widths. Type 3 or
      * 4 changes the seventh tooltip to Pattern Code, matching the header createTable sets for
      * those types. A table with fewer than seven columns makes getColumn throw, and the catch
      * prints the error.
      */
     public void setColumnSizes3(int type)
        {
          try
          {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            TableModel m = codeTable.getModel();
            int numCols = m.getColumnCount();
            codeTable.sizeColumnsToFit(0);
            for (int ii = 0; ii < numCols; ii++) {
              column = codeTable.getColumnModel().getColumn(ii);
              if (column == null) {
                return;
              }
              DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[8];
              Color[] color = {greenColor, yellowColor, yellowColor, blueColor, blueColor, greenColor, greenColor};
              String[] toolTip = {"School Number", "Student Name", "Student Sidno", "Gender", "Ethnic", "Grade", "Incident Date"};
              if(type==4 || type==3){
            	  toolTip[6] = "Pattern Code";
              }
              for (int x = 0; x < 7; x++) {
                render[x] = new DefaultTableCellRenderer();
                render[x].setBackground(color[x]);
                render[x].setToolTipText(toolTip[x]);
              }

              int[] minArray = {20,20,20,20,20,20,20};
              int[] maxArray = {100,300,100,100,100,100,100};
              // The preferred widths add up to 40 + 150 + 70 + 30 + 30 + 30 + 80 = 430 pixels, the
              // viewport width createTable sets.
              int[] preArray = {40,150,70,30,30,30,80};

              for (int j = 0; j < 7; j++) {
                column = codeTable.getColumnModel().getColumn(j);
                column.setCellRenderer(render[j]);
                column.setMinWidth(minArray[j]);
                column.setMaxWidth(maxArray[j]);
                column.setPreferredWidth(preArray[j]);
                column.setWidth(preArray[j]);
              }
            }
          }
          catch (Exception e) {
              System.out.println(
                  "in setColumnSizes for skipcode, Exception e is: " + e);
          }
        }


    /**
     * Opens a modal list of the given rows in a codeTable that createTable builds afresh inside
     * the shared codePanel2. type selects the header and tooltip of the seventh column. Close
     * disposes the dialog, and Print sends the current codeTable, headers, site name and subtitle
     * to stPrintLaSig2.
     */
    private void showStudents(Vector codes, int type)throws IOException
     {
	    try
	    {
	      setupDial1 = new JDialog(this, "Student List", true);
	      setupDial1.setBackground(panelbg);
	      JLabel space = new JLabel("          ");
	      Container tempCon = setupDial1.getContentPane();
	      tempCon.setBackground(panelbg);
	      tempCon.setLayout(new BorderLayout());
	      setupDial1.setBackground(panelbg);

	      // codePanel2 is reused across calls, so it is emptied before the new table goes in.
	      codePanel2.removeAll();
	      createTable(codes,type,codePanel2);
	      JPanel southPanel = new JPanel();
	        southPanel.setBackground(panelbg);
	        PAMSButton close = new PAMSButton("Close", "Close Box", greenColor, pinkColor);
	        close.addActionListener(new ActionListener()
	        {
	          public void actionPerformed(ActionEvent ae)
	          {
	        	  setupDial1.dispose();
	          }
	        });

	        PAMSButton print = new PAMSButton("Print",
		              "Print Current Page", greenColor, pinkColor);
		          print.addActionListener(new ActionListener()
		          {
		            public void actionPerformed(ActionEvent ae)
		            {
		              try
		              {

		                // codeTable and codesHeadersV are read when Print is clicked. Because the
		                // dialog is modal, they are still the ones createTable built for this
		                // list.
		                new stPrintLaSig2(codeTable,codesHeadersV,getSite()
	                		,"School Site Demographic Report Card",subtitle);

		              }
		              catch (Exception io)
		              {
		                System.out.println("Printing error : " + io);
		              }
		            }
		          });


	        southPanel.add(close);
	        southPanel.add(print);
	      tempCon.add(codePanel2, BorderLayout.CENTER);
	      tempCon.add(southPanel, BorderLayout.SOUTH);
	      JLabel blankLabel = new JLabel("     ");
	      blankLabel.setBackground(panelbg);
	      tempCon.setBackground(panelbg);

	      setupDial1.setBounds(100, 100, 550, 480);
	      // Modal: the click handler that opened the list waits here until the dialog is closed.
	      setupDial1.setVisible(true);
	    }
	    catch (Exception setupEx)
	    {
	          System.out.println("in 'SpecialCode', exception setupEx is:  " + setupEx);
	          System.out.println("Unable to show the skip code dialog screen");
	          myDialog = new showDialog(getContentPane(),
	                          "Unable to show the special code screen. \n 23Error: " + setupEx, true);
	    }
	  }

  /**
   * Returns the as-of date text for the setup field: the stored dateFROM when it holds at least
   * ten characters, otherwise the shared calendar formatted as yyyy-MM-dd. A null dateFROM is
   * turned into empty text as a side effect.
   */
  public String getCurrentDate()
  {
      System.out.println("dateFROM = " + dateFROM);
      // The shared calendar moves three seconds per call. Its value therefore drifts from
      // construction time rather than following the clock.
      realDate.add(Calendar.SECOND, 3);
      dateform.applyPattern(dateformat);
      String currdate = dateform.format(realDate.getTime());
      if(dateFROM == null){dateFROM = "";}
      // Ten characters is the length of yyyy-MM-dd, so any dateFROM of at least that length is
      // kept in place of today's date.
      if(!dateFROM.equals("") && dateFROM.length() > 9){
    	  String tempDate = dateFROM;
    	  currdate = tempDate;
      }
      System.out.println("currdate = " + currdate);
      return currdate;
  }

 /**
  * Looks up spname in sponsor for scFROM and DistFROM. It returns the school number itself when
  * there is no row, the query fails, or reading the row fails.
  */
 public String getSite()
 {
	 ResultSet tmpRS = null;

	       String query = "Select spname from sponsor where spschool = '" + scFROM + "' and spdistrict = '"+DistFROM+"'";
	        try
	        {
	        	tmpRS =  dlink.executeQuery(query, false);
	        }
	        catch (Exception io)
	        {
	        	System.out.println(query);
	          System.out.println("Error at : " + io);
	        }

	        String siteName;
	        try
	        {
	        	// If executeQuery threw, tmpRS is still null and first throws here, so the catch
	        	// also falls back to scFROM.
	        	if (tmpRS.first())
	            {
		        	siteName = makeString(tmpRS.getString("spname"));
		        }
		        else{
		        	siteName = scFROM;
		        }

	        }
	        catch (Exception ei)
	        {
	        	System.out.println("site name");
	        	siteName = scFROM;
	        }

	return siteName;
 }

 /**
  * Today's date as MM-dd-yyyy for the window title. It is built from locals that shadow the fields
  * of the same names, so the shared calendar is left untouched.
  */
 private String getLDate() {
     String repdate = null;
     String currdate = null;
     SimpleDateFormat dateform = new SimpleDateFormat();
     String dateformat = "MM-dd-yyyy";
     GregorianCalendar realDate = new GregorianCalendar();
     dateform.applyPattern(dateformat);
     currdate = dateform.format(realDate.getTime());
     return currdate;
 }

 /**
  * Fixed suffix appended to the window title.
  */
 private String getVersion() {
     String version = " v07.09.2014 BES";
     return version;
 }
 /**
  * Normalises typed date text before it goes through GetADate, FormatDate and
  * MiscFunctions.makeDate. Six digits MMDDYY become MM/DD/YY, eight digits with no slash become
  * MM/DD/YYYY, and empty text becomes a fixed default date. Any other text passes through
  * unchanged, and the makeDate result is returned.
  */
 public String showDate(String aDate)
 {
	  //---------------------------------------------
	  // Purpose:    Validates user input date
	  //----------------------------------------------
	  String curDateStr = aDate;
	  if(curDateStr.equals("")){
		  curDateStr = "01/01/2002";
	  }
	  // For input 123456 this gives 12/34/56.
	  if(curDateStr.length() == 6 ){
		  String month = curDateStr.substring(0,2);
		  String day = curDateStr.substring(2,4);
		  String year = curDateStr.substring(4,6);
		  curDateStr = month + "/" + day + "/" + year;
	  }
	  else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
		  String month = curDateStr.substring(0,2);
		  String day = curDateStr.substring(2,4);
		  String year = curDateStr.substring(4,8);
	      curDateStr = month + "/" + day + "/" + year;
	  }
	  if(curDateStr != null){
		  curDateStr = curDateStr.trim();
	  }
	  // GetADate and FormatDate run on the normalised text, and a null UsersInputDate becomes
	  // empty before FormatDate sees it.
	  GetADate newDate = new GetADate(curDateStr);
	  String newDateStr = newDate.UsersInputDate;
	  if(newDateStr == null) newDateStr ="";
	  FormatDate fd = new FormatDate(newDateStr);
	  String formDateStr = fd.returnFormattedDate;

	  String finDateStr = MiscFunctions.makeDate(formDateStr,"/", 11, 8,9);
	  dateCheck = false;
	  if(dateCheck==true){
		  int setMonth = Integer.parseInt(finDateStr.substring(0,2));
		  int setDay = Integer.parseInt(finDateStr.substring(3,5));
		  int setYear = Integer.parseInt(finDateStr.substring(6,10));
		   Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
		   today.get(Calendar.DAY_OF_WEEK);
		   return finDateStr;
	  }
	  return finDateStr;
 }
 /**
  * Handlers required by MouseListener. The five buttons register this frame as a mouse listener,
  * but every handler is empty.
  */
 public void mouseEntered(MouseEvent me)
 {
 }
 public void mouseExited(MouseEvent me)
 {
 }

 public void mouseClicked(MouseEvent me) {
 }
 public void mouseReleased(MouseEvent me) {
 }

 public void mousePressed(MouseEvent me) {

 }

 /**
  * Applies the same normalisation as the String version, but joins the parts year first with
  * dashes. It then splits the makeDate result on slashes, rejoins the three parts with dashes in
  * the same order, and writes the result back to the field. When ss is 2, the result also becomes
  * dateFROM, the as-of date the report queries use.
  */
 public void showDate(JTextField datetxt, int ss)
 {
  //---------------------------------------------
  // Purpose:    Validates user input date
  //----------------------------------------------
  String curDateStr = datetxt.getText();
  // For text 123456 this gives 56-12-34.
  if(curDateStr.length() == 6 ){
	  String month = curDateStr.substring(0,2);
	  String day = curDateStr.substring(2,4);
	  String year = curDateStr.substring(4,6);
      curDateStr = year + "-" + month + "-" + day;
  }
  else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
	  String month = curDateStr.substring(0,2);
	  String day = curDateStr.substring(2,4);
	  String year = curDateStr.substring(4,8);
      curDateStr = year + "-" + month + "-" + day;
  }
  if(curDateStr != null){
	  curDateStr = curDateStr.trim();
  }
  GetADate newDate = new GetADate(curDateStr);
  String newDateStr = newDate.UsersInputDate;
  if(newDateStr == null) newDateStr ="";
  FormatDate fd = new FormatDate(newDateStr);
  String formDateStr = fd.returnFormattedDate;
  String finDateStr = MiscFunctions.makeDate(formDateStr,"-", 11, 8,9);

  //rejoin the date parts with dashes
     StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
     String year = datefix.nextToken();
  String month = datefix.nextToken();
  String day = datefix.nextToken();
 String dates = year + "-" + month + "-" + day;
  finDateStr = dates;


  dateCheck = false;
  if(dateCheck==true){
	  int setMonth = Integer.parseInt(finDateStr.substring(0,2));
	  int setDay = Integer.parseInt(finDateStr.substring(3,5));
	  int setYear = Integer.parseInt(finDateStr.substring(6,10));
	   Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
	   today.get(Calendar.DAY_OF_WEEK);
	   datetxt.setText(finDateStr);
  }else{
	  datetxt.setText(finDateStr);
  }
	// Only ss equal to 2 updates dateFROM; any other value just reformats the field.
	if(ss ==2){
		dateFROM = finDateStr;
	}

}


  /**
   * Replaces the list table. It removes the old scroll pane from panelP, builds the headers, and
   * wraps the rows in stSpecialTableModel inside a TableSorter so that header clicks sort. It then
   * adds a new scroll pane with a 430 by 350 viewport.
   */
  private void createTable(Vector tablesInfoV,int type, JPanel panelP)
   {
     try {
       try
       {
         // Removing a component that is not in the panel has no effect, so the first call simply
         // changes nothing.
         panelP.remove(codeScroll);
       }
       catch (Exception scroll){System.out.println("Code error: " + scroll);}

       codesHeadersV = null;
       codesHeadersV = new Vector(1,1);
       String[] headers = {
           "Site", "Student Name", "Sidno", "GD", "ET", "GR", ""};
       // Types 3 and 4 title the seventh column Pattern Code; any other type leaves it blank.
       if(type==3 || type==4){
    	   headers[6] = "Pattern Code";
       }
       for (int i = 0; i < headers.length; i++) {
         codesHeadersV.addElement(headers[i]);
       }

       stSpecialTableModel codeModel = new stSpecialTableModel(tablesInfoV,
           codesHeadersV);
       // The sorter wraps the model, and its header mouse listener added below is what turns a
       // header click into a sort.
       tableSorter = new TableSorter(codeModel);
       codeTable = new JTable(tableSorter);
       codeTable.getTableHeader().setReorderingAllowed(true);
       codeTable.getSelectionModel().setSelectionMode(
           ListSelectionModel.SINGLE_SELECTION);
       tableSorter.addMouseListenerToHeaderInTable(codeTable);
       TableColumnModel columnModel = codeTable.getColumnModel();
       ListSelectionModel rowSM = codeTable.getSelectionModel();

       // Auto resize is off so that the widths set by setColumnSizes3 hold and the horizontal
       // scroll bar can appear.
       codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
       codeScroll = new JScrollPane(codeTable,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

       codeTable.setPreferredScrollableViewportSize(new Dimension(430, 350));
       setColumnSizes3(type);
       panelP.add(codeScroll
                       , null);
         panelP.setBackground(panelbg);

         panelP.repaint();

     }
     catch (Exception e) {
       System.out.println("Total Table Error" + e);
     }

   }

  /**
   * Builds the report layout in myTablePanel. It adds a header with sponsor name, school name,
   * principal, grades and contact data; the student and faculty population boxes; the
   * exceptionality grid; and the team names beside the lunch and mobility boxes. Label texts are
   * copied from the fields when this runs, while the count text fields are the shared fields, so
   * later writes by the list methods show without a rebuild.
   */
  private void createScreen()
  {
	  try
      {
       myTable.removeAll();
	   myTablePanel.revalidate();
	   myTablePanel.repaint();
       JPanel panel1=new JPanel();
		panel1.setBorder(new BevelBorder(BevelBorder.RAISED));
    	panel1.setBackground(panelbg);
    	panel1.setLayout(new GridLayout(3,1));
    	// With the defaults this reads -1 - 12.
    	String grade = gradeFROM+" - "+gradeTO;

    	JPanel panela = new JPanel();
    	panela.setBackground(panelbg);
    	panela.setLayout(new GridLayout(1,2));
		distL = new JLabel("District: "+district);
    	distL.setHorizontalAlignment(SwingConstants.CENTER);
    	distL.setForeground(Color.white);
    	panela.add(distL);
		// getSite runs a sponsor query now, using whatever scFROM and DistFROM hold when the
		// screen is built.
		schL = new JLabel("School Name: "+getSite());
    	schL.setHorizontalAlignment(SwingConstants.CENTER);
    	schL.setForeground(Color.white);
    	panela.add(schL);
    	panel1.add(panela);

    	JPanel panelb = new JPanel();
    	panelb.setBackground(panelbg);
    	panelb.setLayout(new GridLayout(1,2));
		prinL = new JLabel("Principal: "+prin);
    	prinL.setHorizontalAlignment(SwingConstants.CENTER);
    	prinL.setForeground(Color.white);
    	panelb.add(prinL);
		grL = new JLabel("Grade Levels: "+grade);
    	grL.setHorizontalAlignment(SwingConstants.CENTER);
    	grL.setForeground(Color.white);
    	panelb.add(grL);
    	panel1.add(panelb);

    	JPanel panelc = new JPanel();
    	panelc.setBackground(panelbg);
    	panelc.setLayout(new GridLayout(1,3));
		phL = new JLabel("Phone: "+phone);
    	phL.setHorizontalAlignment(SwingConstants.CENTER);
    	phL.setForeground(Color.white);
    	panelc.add(phL);
		faxL = new JLabel("Fax: "+fax);
    	faxL.setHorizontalAlignment(SwingConstants.CENTER);
    	faxL.setForeground(Color.white);
    	panelc.add(faxL);
		emL = new JLabel("Email: "+email);
    	emL.setHorizontalAlignment(SwingConstants.CENTER);
    	emL.setForeground(Color.white);
    	panelc.add(emL);
    	panel1.add(panelc);

	    JPanel panel2=new JPanel();
	    panel2.setBackground(panelbg);
	    panel2.setLayout(new GridLayout(1,2));

	    	JPanel pop1 = new JPanel();
	    	pop1.setBackground(panelbg);
	    	pop1.setLayout(new GridLayout(4,2,2,2));
	    	JPanel pop2 = new JPanel();
	    	pop2.setBackground(panelbg);
	    	pop2.setLayout(new GridLayout(4,2,2,2));
	    	JPanel pop3 = new JPanel();
	    	pop3.setBackground(panelbg);
	    	pop3.setLayout(new GridLayout(3,2,2,2));
	    	JPanel pop4 = new JPanel();
	    	pop4.setBackground(panelbg);
	    	pop4.setLayout(new GridLayout(3,2,2,2));

	    JPanel stuPopP=new JPanel();
	    stuPopP.setBackground(panelbg);
	    stuPopP.setLayout(new GridLayout(1,2));

	    stuPopP.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Total Student Population",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", Font.BOLD, 14), Color.red));

	    JLabel jlblStuPopGE = new JLabel("General Ed.");
	    JLabel jlblStuPopGEWhite = new JLabel("White");
	    JLabel jlblStuPopGEBlack = new JLabel("African Am.");
	    JLabel jlblStuPopGEOther = new JLabel("Other");
	    JLabel jlblStuPopSE = new JLabel("Special Ed.");
	    JLabel jlblStuPopSEWhite = new JLabel("White");
	    JLabel jlblStuPopSEBlack = new JLabel("African Am.");
	    JLabel jlblStuPopSEOther = new JLabel("Other");
	      jlblStuPopGE.setForeground(Color.black);
	      jlblStuPopGEWhite.setForeground(Color.black);
	      jlblStuPopGEBlack.setForeground(Color.black);
	      jlblStuPopGEOther.setForeground(Color.black);
	      jlblStuPopSE.setForeground(Color.black);
	      jlblStuPopSEWhite.setForeground(Color.black);
	      jlblStuPopSEBlack.setForeground(Color.black);
	      jlblStuPopSEOther.setForeground(Color.black);

	       pop1.add(jtxtfldStuPopGE);
	       pop1.add(jlblStuPopGE);
	       pop1.add(jtxtfldStuPopGEWhite);
	       pop1.add(jlblStuPopGEWhite);
	       pop1.add(jtxtfldStuPopGEBlack);
	       pop1.add(jlblStuPopGEBlack);
	       pop1.add(jtxtfldStuPopGEOther);
	       pop1.add(jlblStuPopGEOther);
	       pop2.add(jtxtfldStuPopSE);
	       pop2.add(jlblStuPopSE);
	       pop2.add(jtxtfldStuPopSEWhite);
	       pop2.add(jlblStuPopSEWhite);
	       pop2.add(jtxtfldStuPopSEBlack);
	       pop2.add(jlblStuPopSEBlack);
	       pop2.add(jtxtfldStuPopSEOther);
	       pop2.add(jlblStuPopSEOther);
	    stuPopP.add(pop1);
	    stuPopP.add(pop2);

	    JPanel facPopP=new JPanel();
	    facPopP.setBackground(panelbg);
	    facPopP.setLayout(new GridLayout(1,2));

	    facPopP.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Total Faculty Population",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", Font.BOLD, 14), Color.red));

	    JLabel jlblFacPopGE = new JLabel("General Ed.");
	    JLabel jlblFacPopGECert = new JLabel("Certified");
	    JLabel jlblFacPopGENon = new JLabel("Non Certified");
	    JLabel jlblFacPopSE = new JLabel("Special Ed.");
	    JLabel jlblFacPopSECert = new JLabel("Certified");
	    JLabel jlblFacPopSENon = new JLabel("Non Certified");
	      jlblFacPopGE.setForeground(Color.black);
	      jlblFacPopGECert.setForeground(Color.black);
	      jlblFacPopGENon.setForeground(Color.black);
	      jlblFacPopSE.setForeground(Color.black);
	      jlblFacPopSECert.setForeground(Color.black);
	      jlblFacPopSENon.setForeground(Color.black);

	       pop3.add(jtxtfldFacPopGE);
	       pop3.add(jlblFacPopGE);
	       pop3.add(jtxtfldFacPopGECert);
	       pop3.add(jlblFacPopGECert);
	       pop3.add(jtxtfldFacPopGENon);
	       pop3.add(jlblFacPopGENon);
	       pop4.add(jtxtfldFacPopSE);
	       pop4.add(jlblFacPopSE);
	       pop4.add(jtxtfldFacPopSECert);
	       pop4.add(jlblFacPopSECert);
	       pop4.add(jtxtfldFacPopSENon);
	       pop4.add(jlblFacPopSENon);
	    facPopP.add(pop3);
	    facPopP.add(pop4);

		panel2.add(stuPopP);
		panel2.add(facPopP);

	    JPanel panel3=new JPanel();
	    panel3.setBackground(panelbg);
	    panel3.setLayout(new GridLayout(1,2));

		    JPanel exc1 = new JPanel();
		    exc1.setBackground(panelbg);
		    // Each exceptionality panel is a 20 by 5 grid. A field takes 2 cells and its label 8,
		    // arranged in two columns starting at x 0 and x 10, and Total sits in the fifth row of
		    // the second panel.
		    exc1.setLayout(new GraphPaperLayout(new Dimension(20, 5)));
		    JPanel exc2 = new JPanel();
		    exc2.setBackground(panelbg);
		    exc2.setLayout(new GraphPaperLayout(new Dimension(20, 5)));

	    JPanel exceptP=new JPanel();
	    exceptP.setBackground(panelbg);

	    exceptP.setLayout(new GridLayout(1,2));


	    exceptP.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
                "Exceptionalities Represented",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Dialog", Font.BOLD, 14), Color.red));

	    JLabel jlblExcAut = new JLabel(" Autism");
	    JLabel jlblExcDD = new JLabel(" Developmental Delay");
	    JLabel jlblExcHI = new JLabel(" Hearing Impairment");
	    JLabel jlblExcModMD = new JLabel(" Moderate Mental Dis.");
	    JLabel jlblExcNonCat = new JLabel(" Non-Categorical");
	    JLabel jlblExcOI = new JLabel(" Orthopedic Impairment");
	    JLabel jlblExcSLD = new JLabel(" Specific Learning Dis.");
	    JLabel jlblExcSPL = new JLabel(" Speech/Lang. Impair.");
	    JLabel jlblExcTotal = new JLabel(" Total");
	    JLabel jlblExcDB = new JLabel(" Deaf-blindness");
	    JLabel jlblExcED = new JLabel(" Emotional Disturbance");
	    JLabel jlblExcMildMD = new JLabel(" Mild Mental Disability");
	    JLabel jlblExcSevMD = new JLabel(" Sev./Prof. Mental Dis.");
	    JLabel jlblExcMultD = new JLabel(" Mulitple Disabilities");
	    JLabel jlblExcOHI = new JLabel(" Other Health Impairment");
	    JLabel jlblExcTBI = new JLabel(" Traumatic Brain Injury");
	    JLabel jlblExcVI = new JLabel(" Visual Impairment");
	    jlblExcAut.setForeground(Color.black);
	    jlblExcDD.setForeground(Color.black);
	    jlblExcHI.setForeground(Color.black);
	    jlblExcModMD.setForeground(Color.black);
	    jlblExcNonCat.setForeground(Color.black);
	    jlblExcOI.setForeground(Color.black);
	    jlblExcSLD.setForeground(Color.black);
	    jlblExcSPL.setForeground(Color.black);
	    jlblExcTotal.setForeground(Color.black);
	    jlblExcDB.setForeground(Color.black);
	    jlblExcED.setForeground(Color.black);
	    jlblExcMildMD.setForeground(Color.black);
	    jlblExcSevMD.setForeground(Color.black);
	    jlblExcMultD.setForeground(Color.black);
	    jlblExcOHI.setForeground(Color.black);
	    jlblExcTBI.setForeground(Color.black);
	    jlblExcVI.setForeground(Color.black);

	       exc1.add(jtxtfldExcAut, new Rectangle(0, 0, 2, 1));
	       exc1.add(jlblExcAut, new Rectangle(2, 0, 8, 1));
	       exc1.add(jtxtfldExcDD, new Rectangle(0, 1, 2, 1));
	       exc1.add(jlblExcDD, new Rectangle(2, 1, 8, 1));
	       exc1.add(jtxtfldExcHI, new Rectangle(0, 2, 2, 1));
	       exc1.add(jlblExcHI, new Rectangle(2, 2, 8, 1));
	       exc1.add(jtxtfldExcModMD, new Rectangle(0, 3, 2, 1));
	       exc1.add(jlblExcModMD, new Rectangle(2, 3, 8, 1));
	       exc1.add(jtxtfldExcNonCat, new Rectangle(10, 0, 2, 1));
	       exc1.add(jlblExcNonCat, new Rectangle(12, 0, 8, 1));
	       exc1.add(jtxtfldExcOI, new Rectangle(10, 1, 2, 1));
	       exc1.add(jlblExcOI, new Rectangle(12, 1, 8, 1));
	       exc1.add(jtxtfldExcSLD, new Rectangle(10, 2, 2, 1));
	       exc1.add(jlblExcSLD, new Rectangle(12, 2, 8, 1));
	       exc1.add(jtxtfldExcSPL, new Rectangle(10, 3, 2, 1));
	       exc1.add(jlblExcSPL, new Rectangle(12, 3, 8, 1));
	       exc2.add(jtxtfldExcDB, new Rectangle(0, 0, 2, 1));
	       exc2.add(jlblExcDB, new Rectangle(2, 0, 8, 1));
	       exc2.add(jtxtfldExcED, new Rectangle(0, 1, 2, 1));
	       exc2.add(jlblExcED, new Rectangle(2, 1, 8, 1));
	       exc2.add(jtxtfldExcMildMD, new Rectangle(0, 2, 2, 1));
	       exc2.add(jlblExcMildMD, new Rectangle(2, 2, 8, 1));
	       exc2.add(jtxtfldExcSevMD, new Rectangle(0, 3, 2, 1));
	       exc2.add(jlblExcSevMD, new Rectangle(2, 3, 8, 1));
	       exc2.add(jtxtfldExcMultD, new Rectangle(10, 0, 2, 1));
	       exc2.add(jlblExcMultD, new Rectangle(12, 0, 8, 1));
	       exc2.add(jtxtfldExcOHI, new Rectangle(10, 1, 2, 1));
	       exc2.add(jlblExcOHI, new Rectangle(12, 1, 8, 1));
	       exc2.add(jtxtfldExcTBI, new Rectangle(10, 2, 2, 1));
	       exc2.add(jlblExcTBI, new Rectangle(12, 2, 8, 1));
	       exc2.add(jtxtfldExcVI, new Rectangle(10, 3, 2, 1));
	       exc2.add(jlblExcVI, new Rectangle(12, 3, 8, 1));
	       exc2.add(jtxtfldExcTotal, new Rectangle(10, 4, 2, 1));
	       exc2.add(jlblExcTotal, new Rectangle(12, 4, 8, 1));

	exceptP.add(exc1);
	exceptP.add(exc2);
	panel3.add(exceptP);

	    JPanel panel4=new JPanel();
	    panel4.setBackground(panelbg);
	    panel4.setLayout(new BorderLayout());

		    JPanel team1 = new JPanel();
		    team1.setBackground(panelbg);
		    team1.setLayout(new GridLayout(6,2,2,2));
		    JPanel team2 = new JPanel();
		    team2.setBackground(panelbg);
		    team2.setLayout(new GridLayout(6,2,2,2));

		    JPanel teamP=new JPanel();
		    teamP.setBackground(panelbg);
		    teamP.setLayout(new GridLayout(1,2));

 		    teamP.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
		                "School Improvement Team",
		                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
		                new Font("Dialog", Font.BOLD, 14), Color.red));

		    JLabel jlblTeamAdmin = new JLabel("Administrator");
		    JLabel jlblTeamSE1 = new JLabel("Special Educator");
		    JLabel jlblTeamSE2 = new JLabel("Special Educator");
		    JLabel jlblTeamOther1 = new JLabel("Other");
		    JLabel jlblTeamOther2 = new JLabel("Other");
		    JLabel jlblTeamOther3 = new JLabel("Other");
		      jlblTeamAdmin.setForeground(Color.black);
		      jlblTeamSE1.setForeground(Color.black);
		      jlblTeamSE2.setForeground(Color.black);
		      jlblTeamOther1.setForeground(Color.black);
		      jlblTeamOther2.setForeground(Color.black);
		      jlblTeamOther3.setForeground(Color.black);
		      jlblTeamAdmin.setHorizontalAlignment(SwingConstants.RIGHT);
		      jlblTeamSE1.setHorizontalAlignment(SwingConstants.RIGHT);
		      jlblTeamSE2.setHorizontalAlignment(SwingConstants.RIGHT);
		      jlblTeamOther1.setHorizontalAlignment(SwingConstants.RIGHT);
		      jlblTeamOther2.setHorizontalAlignment(SwingConstants.RIGHT);
		      jlblTeamOther3.setHorizontalAlignment(SwingConstants.RIGHT);

		    JLabel jlblTeamGE1 = new JLabel("General Educator");
		    JLabel jlblTeamGE2 = new JLabel("General Educator");
		    JLabel jlblTeamFam = new JLabel("Family Member");
		    JLabel jlblTeamOther4 = new JLabel("Other");
		    JLabel jlblTeamOther5 = new JLabel("Other");
		    JLabel jlblTeamOther6 = new JLabel("Other");
		      jlblTeamGE1.setForeground(Color.black);
		      jlblTeamGE2.setForeground(Color.black);
		      jlblTeamFam.setForeground(Color.black);
		      jlblTeamOther4.setForeground(Color.black);
		      jlblTeamOther5.setForeground(Color.black);
		      jlblTeamOther6.setForeground(Color.black);
		      jlblTeamGE1.setHorizontalAlignment(SwingConstants.RIGHT);
		      jlblTeamGE2.setHorizontalAlignment(SwingConstants.RIGHT);
		      jlblTeamFam.setHorizontalAlignment(SwingConstants.RIGHT);
		      jlblTeamOther4.setHorizontalAlignment(SwingConstants.RIGHT);
		      jlblTeamOther5.setHorizontalAlignment(SwingConstants.RIGHT);
		      jlblTeamOther6.setHorizontalAlignment(SwingConstants.RIGHT);

		       team1.add(jlblTeamAdmin);
		       team1.add(jtxtfldTeamAdmin);
		       team1.add(jlblTeamSE1);
		       team1.add(jtxtfldTeamSE1);
		       team1.add(jlblTeamSE2);
		       team1.add(jtxtfldTeamSE2);
		       team1.add(jlblTeamOther1);
		       team1.add(jtxtfldTeamOther1);
		       team1.add(jlblTeamOther2);
		       team1.add(jtxtfldTeamOther2);
		       team1.add(jlblTeamOther3);
		       team1.add(jtxtfldTeamOther3);
		       team2.add(jlblTeamGE1);
		       team2.add(jtxtfldTeamGE1);
		       team2.add(jlblTeamGE2);
		       team2.add(jtxtfldTeamGE2);
		       team2.add(jlblTeamFam);
		       team2.add(jtxtfldTeamFam);
		       team2.add(jlblTeamOther4);
		       team2.add(jtxtfldTeamOther4);
		       team2.add(jlblTeamOther5);
		       team2.add(jtxtfldTeamOther5);
		       team2.add(jlblTeamOther6);
		       team2.add(jtxtfldTeamOther6);
		       teamP.add(team1);
		       teamP.add(team2);

		    JPanel lunchMobPanel = new JPanel();
		    lunchMobPanel.setBackground(panelbg);
		    lunchMobPanel.setLayout(new GridLayout(2,1));
		    // tk is set in setButtons, which jbInit calls earlier. On a 1280 by 1024 screen this
		    // panel prefers 320 by 256 pixels.
		    int wid = (int)tk.getScreenSize().getWidth();
		    int ht = (int)tk.getScreenSize().getHeight();
		    lunchMobPanel.setPreferredSize(new Dimension(wid/4,ht/4));

			JLabel mobL1 = new JLabel(" Mobility Rate");
			JLabel lunchL1 = new JLabel(" % Receiving Free &");
			JLabel lunchL2 = new JLabel(" Reduced Lunch");
			  mobL1.setForeground(Color.black);
			  lunchL1.setForeground(Color.black);
			  lunchL2.setForeground(Color.black);

			JPanel lunchPanel = new JPanel();
			lunchPanel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
	                "Free & Reduced Lunch",
	                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
	                new Font("Dialog", Font.BOLD, 14), Color.red));
			lunchPanel.setBackground(panelbg);
			lunchPanel.setLayout(new GraphPaperLayout(new Dimension(8, 2)));
		       lunchPanel.add(jtxtfldlunch, new Rectangle(0, 0, 2, 1));
		       lunchPanel.add(lunchL1, new Rectangle(2, 0, 6, 1));
		       lunchPanel.add(lunchL2, new Rectangle(2, 1, 6, 1));

			JPanel mobPanel = new JPanel();
			mobPanel.setBorder(new TitledBorder(BorderFactory.createLineBorder(Color.black),
	                "Mobility Rate",
	                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
	                new Font("Dialog", Font.BOLD, 14), Color.red));
			mobPanel.setBackground(panelbg);
			mobPanel.setLayout(new GraphPaperLayout(new Dimension(8, 2)));
			   mobPanel.add(jtxtfldmob, new Rectangle(0, 0, 2, 1));
			   mobPanel.add(mobL1, new Rectangle(2, 0, 6, 1));
		       mobPanel.add(mobL2, new Rectangle(2, 1, 6, 1));


		       lunchMobPanel.add(lunchPanel);
		       lunchMobPanel.add(mobPanel);

	    panel4.add(teamP, BorderLayout.CENTER);
	    panel4.add(lunchMobPanel, BorderLayout.EAST);

	    JPanel northP = new JPanel();
	    northP.setBackground(panelbg);
	    northP.setLayout(new BorderLayout());
	    northP.add(panel1, BorderLayout.NORTH);
	    northP.add(panel2, BorderLayout.CENTER);

		// The null layout set in jbInit is replaced by BorderLayout here. The header and
		// population boxes go north, the exceptionalities in the centre, and the team with the
		// rates to the south.
		myTablePanel.setLayout(new BorderLayout());
		myTablePanel.add(northP, BorderLayout.NORTH);
	    myTablePanel.add(panel3, BorderLayout.CENTER);
	    myTablePanel.add(panel4,BorderLayout.SOUTH);

        myTablePanel.repaint();
	    myTablePanel.revalidate();
      }
      catch (Exception allEx)
      {
          System.out.println("in 'createScreensTable354', exception allEx is: " + allEx);
      }

   }

  /**
   * Creates a new non-modal dialog and progress bar on every call, replacing processDialog,
   * processPanel, processPanel2, processLabel and pbar. The list methods must call it before they
   * touch those fields.
   */
  private void showProcessingMsg() {
      //---------------------------------------------
      // Method:     showProcessingMsg()
      // Purpose:    Displays processing of records
      //----------------------------------------------

      processDialog = new JDialog(this, "Records", false);
      Container tempCon = processDialog.getContentPane();
      tempCon.setLayout(new BorderLayout());
      processDialog.setSize(300, 100);
      // setBounds below sets the final position of 200,300 and the size of 400 by 100 pixels.
      Dimension frmSize = this.getSize();
      processDialog.setLocation( (frmSize.width - 300) / 2,
                                (frmSize.height - 100) / 2);

      JPanel mainPanel = new JPanel(new BorderLayout());
      tempCon.add(mainPanel, BorderLayout.CENTER);
      processPanel = new JPanel(new GridLayout(2, 1));
      processPanel2 = new JPanel(new GridLayout(1, 4));
      pbar = new JProgressBar();
      pbar.setMinimum(0);
      pbar.setMaximum(500);

      processLabel = new JLabel();
      processLabel.setHorizontalTextPosition(JLabel.CENTER);
      processLabel.setHorizontalAlignment(JLabel.CENTER);
      processPanel2.add(processLabel);
      processPanel.add(processPanel2);
      processPanel.add(pbar);
      mainPanel.add(processPanel, BorderLayout.CENTER);
      processDialog.setResizable(false);
      processDialog.setBounds(200, 300, 400, 100);
      // From the first counting pass on, the frame ignores the default close action. The window
      // listener added in jbInit still saves the team names and disposes the frame.
      this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

      processDialog.setVisible(true);

 }

	/**
	 * Reloads contact data for the printout from sponsor rows of schoolYear and DistFROM. It takes
	 * both the selected school and school 700, ordered by spschool.
	 */
	public void sysFile()
	{
		String queryS="select distinct spschool, spphone2, spphone1, spfax, "
					+" spprincemail, spprinclname, spprincfname, spschool";
		queryS+=", spdistrict, spname from sponsor where spyear = '"+schoolYear+"' and spdistrict = '"+DistFROM+"' ";
		queryS+=" and (spschool = '"+scFROM+"' or spschool = '700') order by spschool";

		// getStus returns null when nothing matches, and createSysList then returns at once,
		// leaving the previous contact values in place.
		ResultSet tmpRS = getStus(queryS);
		createSysList(tmpRS);
	}

	/**
	 * Fills districtVectorV with the district column from SetupValue.getDistricts. first guards an
	 * empty result, and beforeFirst lets the while loop read every row, including the first.
	 */
	public void District()
	{
		districtVectorV= new Vector<String>();
		PamsData pd = new PamsData();
		pd = SetupValue.getDistricts(dlink,master.getSA());
		try
		{
		  if(pd.first())
		  {
			pd.beforeFirst();
			while(pd.next()){
			  districtVectorV.add(pd.getString("district"));}}
		}
		catch (Exception e)
		{
		  System.out.println("error getting districts: "+e.toString());
		  e.printStackTrace();
		}
	}

	/**
	 * Fills siteVectorV with the schools column for the current year and district held by Master's
	 * getSA.
	 */
	public void Site()
	{
		siteVectorV= new Vector<String>();
		PamsData pd = new PamsData();
		pd=SetupValue.getSchools(dlink,master.getSA(),master.getSA().getCurrentYear(),master.getSA().getDistrict());
		try
		{
		  if(pd.first())
		  {
			pd.beforeFirst();
			while(pd.next()){
			  siteVectorV.add(pd.getString("schools"));}}
		}
		catch (Exception e)
		{
		  System.out.println("error getting districts: "+e.toString());
		  e.printStackTrace();
		}

	}

 /**
  * Turns spdistrict values into one-column rows. A null set or a set with no first row gives an
  * empty vector, and a read error shows a dialog and returns the rows collected so far.
  */
 private Vector createDistrictList(ResultSet stusRS)
 {
   Vector returnV = new Vector(1, 1);
   try
   {
     if (stusRS == null) {
       return returnV;
     }
     try
     {
       stusRS.first();
     }
     catch (Exception convertFirstEx)
     {
       System.out.println(
           "Error 31: in 'createDistrictList', exception convertFirstEx is:  " +
           convertFirstEx);
       return returnV;
     }
     if (!stusRS.first()) {
       return returnV;
     }
     do
     {
       Vector colsV = new Vector(1, 1);
       String dist = stusRS.getString("spdistrict");
       if (dist == null) {
           dist = "";
       }
       dist = dist.trim();
       colsV = new Vector(1, 1);
       colsV.addElement(dist);
       returnV.addElement(colsV);
     }
     while (stusRS.next());
   }
   catch (Exception convertRSEx)
   {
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
  * Copies sponsor rows into the contact fields. The first row always fills phone, fax, email and
  * principal, and any later row whose spschool equals scFROM overwrites them, so the selected
  * school's data wins when both it and 700 are present. district takes spname from every row, so
  * it ends with the name from the last row.
  */
 public void createSysList(ResultSet stusRS)
 {
   try
   {
     if (stusRS == null) {
       return;
     }
     try
     {
       stusRS.first();
     }
     catch (Exception convertFirstEx)
     {
       System.out.println(
           "Error 31: in 'createDistrictList', exception convertFirstEx is:  " +
           convertFirstEx);
       return;
     }
     if (!stusRS.first()) {
       return;
     }
     int count = 0;
     do
     {
    	 	String site = makeString(stusRS.getString("spschool"));
    	 	district = makeString(stusRS.getString("spname"));
    	if(count==0)	 {
         		// The phone becomes the area in parentheses followed by the number, which gets a
         		// hyphen after three digits when it has exactly seven. An area of abc and a number
         		// of defghij give (abc)def-ghij. An empty area prints as an open parenthesis, five
         		// spaces and a closing parenthesis, and the fax uses the same area.
         		String area = makeString(stusRS.getString("spphone1"));
         		if(area.equals(""))
         		{
         			area="(     )";
         		}
         		else
         		{
         			area=("("+area+")");
         		}
         		String phone1 = makeString(stusRS.getString("spphone2"));
         		if(phone1.length()==7)
         		{
         		phone1 = phone1.substring(0,3)+"-"+phone1.substring(3,7);
         		}
         		phone = area+phone1;
         		fax = makeString(stusRS.getString("spfax"));
         		if(fax.length()==7)
         		{
         		fax= fax.substring(0,3)+"-"+fax.substring(3,7);
         		}
         		fax = area+fax;
         		email = makeString(stusRS.getString("spprincemail"));
         		prin  = makeString(stusRS.getString("spprinclname"));
         		String prin1 = makeString(stusRS.getString("spprincfname"));
         		prin = prin+" "+prin1;
    	}
    	 	else if(site.equals(scFROM))
    	 	{
         		String area = makeString(stusRS.getString("spphone1"));
         		if(area.equals(""))
         		{
         			area="(     )";
         		}
         		else
         		{
         			area=("("+area+")");
         		}
         		String phone1 = makeString(stusRS.getString("spphone2"));
         		if(phone1.length()==7)
         		{
         		phone1 = phone1.substring(0,3)+"-"+phone1.substring(3,7);
         		}
         		phone = area+phone1;
         		fax = makeString(stusRS.getString("spfax"));
         		if(fax.length()==7)
         		{
         		fax= fax.substring(0,3)+"-"+fax.substring(3,7);
         		}
         		fax = area+fax;
         		email = makeString(stusRS.getString("spprincemail"));
         		prin  = makeString(stusRS.getString("spprinclname"));
         		String prin1 = makeString(stusRS.getString("spprincfname"));
         		prin = prin+" "+prin1;
    	 	}

    	 	count++;

     }
     while (stusRS.next());
   }
   catch (Exception convertRSEx)
   {
     System.out.println(
         "Error 87: in 'createList', exception convertRSEx is:  " +
         convertRSEx);
     myDialog = new showDialog(getContentPane(),
                               "Unable to convert districts numbers. 4Error: " +
                               convertRSEx, true);
   }
	return;
 }

 /**
  * Turns spschool values into one-column rows, with the same empty and error handling as
  * createDistrictList.
  */
 private Vector createSiteList(ResultSet stusRS)
 {
   Vector returnV = new Vector(1, 1);
   try
   {
     if (stusRS == null) {
       return returnV;
     }
     try
     {
       stusRS.first();
     }
     catch (Exception convertFirstEx)
     {
       System.out.println(
           "Error 31: in 'createSiteList', exception convertFirstEx is:  " +
           convertFirstEx);
       return returnV;
     }
     if (!stusRS.first()) {
       return returnV;
     }
     do
     {
       Vector colsV = new Vector(1, 1);
       String site = stusRS.getString("spschool");
       if (site == null) {
           site = "";
       }
       site = site.trim();
       colsV = new Vector(1, 1);
       colsV.addElement(site);
       returnV.addElement(colsV);
     }
     while (stusRS.next());
   }
   catch (Exception convertRSEx)
   {
     System.out.println(
         "Error 65: in 'createSiteList', exception convertRSEx is:  " +
         convertRSEx);
     myDialog = new showDialog(getContentPane(),
                               "Unable to convert school numbers. 6Error: " +
                               convertRSEx, true);
   }
   return returnV;
 }


  /**
   * Runs a query through dlink and returns the result set positioned on its first row. It returns
   * null when the query throws or finds no row, so callers test for null rather than calling first
   * themselves. Its error dialogs use setupDial's content pane as the parent.
   */
  private ResultSet getStus(String query)
  {
  	ResultSet myRS = null;

    try
    {
          String newQuery = query;



          try
          {
            myRS = dlink.executeQuery(newQuery,false);
            System.out.println("queryS is: " + newQuery);
          }
          catch (Exception rsEx)
          {
            rsEx.printStackTrace();
            return null;

          }
          try
          {
            // An empty or null result falls through to the final return of null.
            if ( (myRS == null) || (!myRS.first()))
            {

            }
            else
            {
              return myRS;
            }
          }
          catch (Exception processRSEx)
          {
            processRSEx.printStackTrace();
            System.out.println(
                " Error 17: in 'getStus', exception processRSEx is:  " +
                processRSEx);
            String msg = "ERROR - No records were found for:\n\n";

            myDialog = new showDialog(setupDial.getContentPane(), msg, true);
            return null;
          }
      }
      catch (Exception RSEx)
      {
        System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
        myDialog = new showDialog(setupDial.getContentPane(),
            "Unable to complete query. \n 27Error: " + RSEx, true);
        return myRS;
      }
    String msg = "No records were found for:\n\n";

    return null;
  }


  //IS THIS A CODE
    private boolean compareSpec(String data)
    {
      // True for the same codes that studentPopList passes to isInCodeStore; null is treated as
      // empty and gives false.
      boolean result = false;
    	      if (data == null) {data = "";}
      data = data.trim();
      if (data.equals("SE") ||
	          data.equals("GT") ||
	          data.equals("HB") ||
	          data.equals("RA") ||
	          data.equals("RC") ||
	          data.equals("RC") ||
	          data.equals("RE") ||
	          data.equals("RI") ||
	          data.equals("RS"))
      {
          result = true;
      }
      else
      {
          result = false;
      }
      return result;
    }
 /**
  * Loads a combo from manualReader.getBox for the given code. It removes one empty item if there
  * is one, then inserts an empty item at index 0 and selects it.
  */
 private JComboBox ComboLoader(String code)
  {
    JComboBox tempBox = new JComboBox();
    manualReader boxLoader = new manualReader();
    tempBox = boxLoader.getBox(code);
    tempBox.removeItem("");
    tempBox.insertItemAt("", 0);
    tempBox.setSelectedItem("");
    return tempBox;
  }
  public void keyTyped(KeyEvent e) {
	    int keyin = e.getKeyCode();
	  }

  /**
   * Enter is re-coded as Tab. The quote key is refused with a warning, consumed and re-coded as
   * backspace. keyReleased repeats the same handling on release.
   */
  public void keyPressed(KeyEvent e)
  {
	  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          e.setKeyCode(KeyEvent.VK_TAB);
	  } else if (e.getKeyCode() == KeyEvent.VK_QUOTE) {
          JOptionPane.showMessageDialog(this, "Please use the apostrophe button located next to the number 1 key", "Alter", JOptionPane.WARNING_MESSAGE);
          e.consume();
          e.setKeyCode(KeyEvent.VK_BACK_SPACE);
	  }
  }

  public void keyReleased(KeyEvent e)
  {
    int keyin = e.getKeyCode();
	  if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	      e.setKeyCode(KeyEvent.VK_TAB);
	  } else if (e.getKeyCode() == KeyEvent.VK_QUOTE) {
          JOptionPane.showMessageDialog(this, "Please use the apostrophe button located next to the number 1 key", "Alter", JOptionPane.WARNING_MESSAGE);
          e.consume();
          e.setKeyCode(KeyEvent.VK_BACK_SPACE);
	  }
  }

  /**
   * Handlers required by the table and column listener interfaces; all of them are empty.
   */
  public void valueChanged(ListSelectionEvent e){}
  public void columnSelectionChanged(ListSelectionEvent e){}
  public void columnMoved(TableColumnModelEvent e){}
  public void columnRemoved(TableColumnModelEvent e){}
  public void columnMarginChanged(ChangeEvent e){}
  public void columnAdded(TableColumnModelEvent e){}
  public void tableChanged(TableModelEvent e){}
}
