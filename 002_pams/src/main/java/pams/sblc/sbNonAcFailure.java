/*
 * Builds a full-screen Swing report of students whose course marks contain the district (#),
 * attendance (*) or exam (@) violation symbols, and prints it through a Jasper report with an
 * optional group break. A constructor settles permission, school and district, then jbInit builds
 * the frame, a non-modal setup dialog and a help dialog, and restores the saved setup choices.
 * Pressing OK copies the selections into fields, saves them as preferences and starts a worker
 * thread. That thread queries matching students, filters them by special-education status, builds
 * one row per student and course, counts violations and rebuilds the table. The header list, the
 * table rows and tableSidV are shared by the click popup, the hide-columns menu, the cell renderer
 * and printing.
 */
package pams.sblc;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.sched.scUtility;
import pams.sped.miscIsJsped;

 /**
  * Keeps all report state in fields. The query and print methods read Year, District and the other
  * setup fields that cmdOk_actionPerformed fills, so they rely on OK having been pressed first.
  */
 public class sbNonAcFailure extends JFrame  
 {

 	private Master master;
 	private boolean hasKP;
    /**
     * Set to "RW" on the paths without secadd; a value of "NA" from secadd stops construction
     * before any window is built.
     */
    private String Permit;
    private String schoolNumberS;
    private String schoolDistrictS;

	private GregorianCalendar dateToday;
	private String time;
	private String dateYear;
	private String dateMonth;
	private String dateDay;
	/**
	 * Today's date as MM/dd/yyyy, built in jbInit; it is the default as-of date and the format
	 * that the as-of parsing expects.
	 */
	private String dateCur;
	
	private Color green = new Color(102,153,153);
	private Color yellow = new Color(250,251,206);
	
	private JPanel mainPanel;
	private JScrollPane jScrollPane1;
	private JPanel mainSouth;
	private FlowLayout flowLayout1 = new FlowLayout();
   	private JButton cmdSetup;
   	private JButton cmdPrint;
   	private JButton cmdHelp;
   	private JButton cmdTerms;
   	private JButton cmdQuit;
   	
   	
   	/**
   	 * The 45 column names. Their positions are the cell indexes used by create_table_vector,
   	 * ColorLoadCountCells, setColumnWidth and the hide-columns menu.
   	 */
   	private Vector headers;
   	private Vector blankValues;
   	/**
   	 * Row vectors of the table model. When create_blank_table builds the table it adds a blank row
   	 * if this is empty, so the table always has at least one row.
   	 */
   	private Vector completeTableV;
   	private JTable jTable1;
   	
   	private String Year;
   	private String District;
   	private String SchoolFrom;
   	private String SchoolTo;
   	private String GradeFrom;
   	private String GradeTo;
   	private String AsOfDate;
   	   	
   	/**
   	 * The row being filled in create_table_vector; a new Vector is made for each student entry, so
   	 * every row added to completeTableV is a separate object.
   	 */
   	private Vector rowV;
   	/**
   	 * studentV, courseV and homeroomV are parallel: index i of each describes the same query
   	 * result entry from create_student_vector.
   	 */
   	private Vector studentV;
   	/**
   	 * Student ids parallel to completeTableV, added only when a row is added, so a model row index
   	 * also indexes this vector in the click handler.
   	 */
   	private Vector tableSidV;
   	private Vector homeroomV;
 	private Vector courseV;
   	private StringBuffer captureFile;
   	
   	private JPanel mainNorth;
   	private JLabel lblTotals;
   	private FlowLayout flowLayout2 = new FlowLayout();
   	
   private miscIsJsped myJsped;
   
   /**
    * Non-modal setup dialog. The constructors show it and return; the report work starts only from
    * its OK button.
    */
   private JDialog setupBox = new JDialog(this,"Non-Academic Failure Setup",false);
   private JPanel mainSetup = new JPanel();
   private JPanel southSetup = new JPanel();
   private GridLayout grid1 = new GridLayout();
   	
   	private JComboBox jComboYear;
   	private JComboBox jComboDistrict;
   	private JComboBox jComboSchoolFrom;
   	private JComboBox jComboSchoolTo;
   	private JButton cmdOk;
   	private JButton cmdCancel;
   	
   	private JComboBox jComboGradeFrom;
   	private JComboBox jComboGradeTo;
   	
   	private JCheckBox chkDistrict;
   	private JCheckBox chkAttendance;
   	private JCheckBox chkExam;
   	
   	private JTextField txtAsOfDate;
   	private JCheckBox chkYes;
   	private JCheckBox chkNo;
   	private JCheckBox chkAll;
   	private JCheckBox chkExSped;
   	private JCheckBox chkSpedOnly;
   	private ButtonGroup jspedGrp = new ButtonGroup();
   	
   	private ButtonGroup buttonGrp2 = new ButtonGroup();
    
   	/**
   	 * The selected radio button decides which column cmdPrint sorts on and breaks the report at;
   	 * None gives a report without breaks.
   	 */
   	ButtonGroup PrintGroup = new ButtonGroup();
   	JRadioButton RadioNone = new JRadioButton();
   	JRadioButton RadioCourse = new JRadioButton();
   	JRadioButton RadioSection = new JRadioButton();
   	JRadioButton RadioTeacher = new JRadioButton();
   	JRadioButton RadioHomeRoom = new JRadioButton();
   	
   	private GetCurrYear getMyYear;	
   	/**
   	 * Four decimals; get_gpa adds half a thousandth and then cuts the fourth decimal off to round
   	 * to three places.
   	 */
   	private DecimalFormat dFormat = new DecimalFormat("0.0000");
   	private AtPopupGrayBox myGrayBox;
   	
   	private sbNonAcFailurePrint myPrintJob;
   	/**
   	 * Runs create_student_vector and, through it, the table build off the event thread so the
   	 * progress dialog can be shown.
   	 */
   	private Thread sidThread = null;
   	
   	/**
   	 * Counts of distinct students with each mark type, set by get_violation_totals and shown both
   	 * in lblTotals and in the print subheader.
   	 */
   	private int attendTotal;
   	private int districtTotal;
   	private int examTotal;
   	
    private JDialog helpBox = new JDialog(this,"Non - Ac Failures Help",false);
    private JPanel helpPane;
    
    /**
     * Shown by cmdOk before the worker thread starts and disposed either when the table is built
     * or when no students match.
     */
    private JDialog progressBox = new JDialog(this,"Processing Students",false);
    private JLabel progresslbl = new JLabel();
    private BorderLayout borderLayout4 = new BorderLayout();
    private JProgressBar jProgressBar1 = new JProgressBar();
    
    private DataLink dlink=null;
	/******PREFERENCE VARIABLES******/
	private miscPreferences Preference;
	/**
	 * Key under which all of this screen's preferences are stored and read back; Login stays
	 * "NOLOGIN" unless secadd supplies a login.
	 */
	private String SOURCE = "sbNonAcFailure";
	private String Login = "NOLOGIN";
	scUtility scu = new scUtility();
	/**
	 * One visibility flag per header, passed to miscTableHide. setColumnWidth uses it to map
	 * header positions to view column positions.
	 */
	private boolean[] columnsVisible;
	JMenu columnsMenu = new JMenu("    Hide Cols  ");
	miscTableHide myTableModel;
	/**
	 * Built in create_student_vector for the as-of date, the district and the code list, then
	 * asked per student whether that student has one of the codes.
	 */
	isInCodeStore inSpec = null;


  /**
   * Builds the screen without a Master: the connection comes from PAMSFrame, school and district
   * from getSchool, and permission is fixed at "RW". The master field stays null on this path.
   */
  public sbNonAcFailure()
  {
  	try
  	{
  		dlink=new DataLink(PAMSFrame.getConnection());
  		getSchool gs = new getSchool();
  		schoolNumberS = gs.getSchoolNum();
  		schoolDistrictS = gs.getDistNum();
  		
  		Permit = "RW";
  		// Preference must exist before jbInit, because load_setup_file inside jbInit reads the
  		// saved setup through it.
  		Preference = new miscPreferences(schoolDistrictS,schoolNumberS,Login,SOURCE,PAMSFrame.getConnection());
  		Preference.checkTable();
  		
      jbInit();
      // Help and setup dialogs are shown right after the frame so the user is prompted to set up
      // the report before any data is loaded.
      helpBox.setVisible(true);
      setupBox.setVisible(true);
  	}  	
  	catch (Exception e) { e.printStackTrace(); }
  }
  
  /**
   * Builds the screen for a running Master, taking its connection and, when pk is "Y", permission,
   * school, district and login from secadd.
   */
  public sbNonAcFailure(Master m)  
  {
  	master = m;
  	dlink=new DataLink(m);
  	
	if (m.pk.equalsIgnoreCase("Y")) //if has KP
	{		
		hasKP = true;		

		secadd thisAdd  = new secadd(m,"SBLC","Non Academic Failure Report");
		this.Permit = thisAdd.passType;
		this.schoolNumberS = thisAdd.schoolNumberS;
		this.schoolDistrictS = thisAdd.schoolDistrictS;
		this.Login = thisAdd.login;
		
		// With permission "NA" a small denial window is shown and the constructor returns before
		// Preference or jbInit, so the report frame is never built or shown.
		if(Permit.equals("NA")){	
			
			JDialog messWindow = new JDialog();
			Container tempCon = messWindow.getContentPane();
			tempCon.setLayout(new java.awt.GridLayout(1,1));
		
			PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.","",true,false);
			tempCon.add(WarningMessage);
			
			messWindow.addWindowListener(new SbNonAcFailureMessWindowListener(this));
			messWindow.setBounds(150,250,500,50);	
			messWindow.setVisible(true);		 
			return;
		}//end of permit NA check 
		
	} else { //without KP
	
		// Without the pk flag the school and district come from getSchool and full permission is
		// assumed, and the login stays "NOLOGIN".
		getSchool gs = new getSchool();
		this.schoolNumberS = gs.getSchoolNum();
		this.schoolDistrictS = gs.getDistNum();
		Permit = "RW";
	}//end of kp check	
	
	/******MASTER PREFERENCE INITIALIZATION******/
	Preference = new miscPreferences(schoolDistrictS,schoolNumberS,Login,SOURCE,master.getConnection());
	Preference.checkTable();
	/******END MASTER PREFERENCE INITIALIZATION******/
	
	try {
	  // jbInit is reached only after Preference is set up, and any exception from building the
	  // screen is printed and swallowed.
	  jbInit();
	  helpBox.setVisible(true);
	  setupBox.setVisible(true);
	}  	
	catch (Exception e) { e.printStackTrace(); }

  }
  
  
  /**
   * Starts the screen through the no-arg constructor; the frame's own windows drive everything
   * after that.
   */
  public static void main(String[] args)  {
  new sbNonAcFailure();
  }

  
//****************************************************************
  private void jbInit() throws Exception
  {
  
  dateToday = new GregorianCalendar ();
	// HOUR is the 12-hour field and the parts are not zero-padded, so 3:05:09 in the afternoon
	// becomes "3:5:9".
	time = String.valueOf(dateToday.get(dateToday.HOUR)) + ":";
	time = time + String.valueOf(dateToday.get(dateToday.MINUTE)) + ":";
	time = time + String.valueOf(dateToday.get(dateToday.SECOND));
	dateYear = String.valueOf(dateToday.get(dateToday.YEAR));
	// Calendar months are zero-based, hence the +1; month index 2 gives "3", which the padding
	// below turns into "03". The day is padded the same way.
	dateMonth = String.valueOf(dateToday.get(dateToday.MONTH)+1);
	if(dateMonth.length() < 2)
	{
			dateMonth = "0" + dateMonth;
			}
	dateDay = String.valueOf(dateToday.get(dateToday.DATE));
	if(dateDay.length() < 2)
	{
		dateDay = "0" + dateDay;
		  }
	dateCur = dateMonth + "/" + dateDay + "/" + dateYear;
	setTitle("Non-Academic Failure Review Report    "+ dateCur + "          Version:  " +  get_version());
  
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	// Fills the screen width and leaves 35 pixels of the height free.
	setSize(screenSize.width, screenSize.height-35);
	this.getContentPane().setBackground(new Color(102,153,153));   
	
	mainNorth = new JPanel();
	mainNorth.setBackground(yellow);
	mainNorth.setLayout(flowLayout2);
	lblTotals = new JLabel();
	// Placeholder text; create_table_vector replaces it with the real totals after each run.
	lblTotals.setText("Total Number of Students by Violation Type:  District 0  Attendance 0  Exam 0");
	mainNorth.add(lblTotals);

	  mainPanel = new JPanel();
	  mainPanel.setBackground(green);
	  jScrollPane1 = new JScrollPane();
	    
	  mainSouth = new JPanel();
	  mainSouth.setBackground(yellow);
	  mainSouth.setLayout(flowLayout1);
	  cmdSetup = new JButton("Setup");
   	  // Each button listener only forwards the event to the matching cmd..._actionPerformed
   	  // method.
   	  cmdSetup.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdSetup_actionPerformed(e); } });
	  cmdPrint = new JButton("Print");
   	  cmdPrint.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdPrint_actionPerformed(e); } });
	  cmdHelp = new JButton("Help");
   	  cmdHelp.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdHelp_actionPerformed(e); } });
	  cmdTerms = new JButton("Terms");
	  // The wait cursor covers the miscDoTerms call, and the catch block restores the default
	  // cursor so a failure does not leave the wait cursor on.
	  cmdTerms.addActionListener(new ActionListener(){
	  public void actionPerformed(ActionEvent e) 
		{
		try{ 
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			new miscDoTerms();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		   }//end of try   
		catch(Exception termsEx) 
			{System.out.println("Error 7: in 'cmdTerms_actionPerformed', Exception termsEx is:  "+termsEx); 
			System.out.println("Unable to run program 'miscDoTerms'");
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		    } //end of cmdTerms action performed ActionListener event
		  }); //end of cmdTerms action listener add
      
	  cmdQuit = new JButton("Quit");
   	  cmdQuit.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdQuit_actionPerformed(e); } });
	  mainSouth.add(cmdSetup);
	  mainSouth.add(cmdPrint);
	  mainSouth.add(cmdHelp);
	  mainSouth.add(cmdTerms);
	  mainSouth.add(cmdQuit);
  
   // North and center go in now; the south button bar is added at the end of jbInit, after the
   // hide-columns button has been put into it.
   getContentPane().add(mainNorth,BorderLayout.NORTH);
   getContentPane().add(jScrollPane1,BorderLayout.CENTER);
   
   setupBox.setSize(new Dimension(450,270));
   // Places the setup dialog at the lower right corner of the screen.
   setupBox.setLocation(screenSize.width-450,screenSize.height-345);
   setupBox.setBackground(green);
   
   JLabel lblYear = new JLabel("Year");
   lblYear.setForeground(yellow);
   JLabel lblDistrict = new JLabel("          District");
   lblDistrict.setForeground(yellow);
   JLabel lblSchoolFrom = new JLabel("School");
   lblSchoolFrom.setForeground(yellow);
   JLabel lblSchoolTo = new JLabel("          To");
   lblSchoolTo.setForeground(yellow);
   JLabel lblGradeFrom = new JLabel("Grade");
   lblGradeFrom.setForeground(yellow);
   JLabel lblGradeTo = new JLabel("          To");
   lblGradeTo.setForeground(yellow);
   JLabel lblViolation = new JLabel("Violation Type:");
   lblViolation.setForeground(yellow);
   JLabel lblAsOfDate = new JLabel("Active As Of:");
   lblAsOfDate.setForeground(yellow);
   JLabel jsped = new JLabel("Is JSPED Installed?");
   jsped.setForeground(yellow);
   jComboYear = new JComboBox();
   jComboDistrict = new JComboBox();
   jComboSchoolFrom = new JComboBox();
   jComboSchoolTo = new JComboBox();
   
   jComboGradeFrom = new JComboBox();
   jComboGradeTo = new JComboBox();
   
   // All three violation types start checked; the symbol in each label is the character that
   // create_student_vector searches for in grmark.
   chkDistrict = new JCheckBox("District (#)");
   chkDistrict.setForeground(yellow);
   chkDistrict.setBackground(green);
   chkDistrict.setSelected(true);
   chkAttendance = new JCheckBox("Attendance (*)");
   chkAttendance.setForeground(yellow);
   chkAttendance.setBackground(green);
   chkAttendance.setSelected(true);
   chkExam = new JCheckBox("Exam (@)");
   chkExam.setForeground(yellow);
   chkExam.setBackground(green);
   chkExam.setSelected(true);
   
   // chkYes and chkNo are made exclusive by jspedGrp. With chkYes selected, cmdOk loads JSPED data
   // and create_student_vector asks it about each student.
   chkYes = new JCheckBox("Yes");
   chkYes.setForeground(yellow);
   chkYes.setBackground(green);
   jspedGrp.add(chkYes);
   chkNo = new JCheckBox("No");
   chkNo.setForeground(yellow);
   chkNo.setBackground(green);
   chkNo.setSelected(true);
   jspedGrp.add(chkNo);
   chkAll = new JCheckBox("Inc. Spec Ed");
   chkAll.setForeground(yellow);
   chkAll.setBackground(green);
   chkAll.setToolTipText("Display both regular ed and special ed students");
   chkAll.setSelected(true);
   chkExSped = new JCheckBox("Ex. Spec Ed");
   chkExSped.setForeground(yellow);
   chkExSped.setBackground(green);
   chkExSped.setToolTipText("Display only regular ed students");
   chkSpedOnly = new JCheckBox("Show Spec Ed Only");
   chkSpedOnly.setForeground(yellow);
   chkSpedOnly.setBackground(green);
   chkSpedOnly.setToolTipText("Display only special ed students");
   // The three special-education choices are exclusive through buttonGrp2; including everyone is
   // the default.
   buttonGrp2.add(chkAll);
   buttonGrp2.add(chkExSped);
   buttonGrp2.add(chkSpedOnly);
   
   txtAsOfDate = new JTextField();
   txtAsOfDate.setText(dateCur);
   // Pressing the mouse in the as-of field runs showDate, which normalizes whatever was typed and
   // writes it back as month/day/year.
   txtAsOfDate.addMouseListener(new java.awt.event.MouseAdapter() {
  			public void mousePressed(MouseEvent e) {
  				showDate(txtAsOfDate); } });
   
   cmdOk = new JButton("OK");
   cmdOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdOk_actionPerformed(e); } });
   cmdCancel = new JButton("Cancel");
   cmdCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cmdCancel_actionPerformed(e); } });
   
   mainSetup.setBackground(green);
   
   // A 4 by 9 grid; each Rectangle gives column, row, width and height in grid cells.
   mainSetup.setLayout(new GraphPaperLayout(new Dimension(4, 9)));
   
   mainSetup.add(lblYear, new Rectangle(0,0,1,1));
   mainSetup.add(jComboYear, new Rectangle(1,0,1,1));
   
   mainSetup.add(lblDistrict, new Rectangle(2,0,1,1));
   mainSetup.add(jComboDistrict, new Rectangle(3,0,1,1));
   
   mainSetup.add(lblSchoolFrom, new Rectangle(0,1,1,1));
   mainSetup.add(jComboSchoolFrom, new Rectangle(1,1,1,1));
   
   mainSetup.add(lblSchoolTo, new Rectangle(2,1,1,1));
   mainSetup.add(jComboSchoolTo, new Rectangle(3,1,1,1));
   
   mainSetup.add(lblGradeFrom, new Rectangle(0,2,1,1));
   mainSetup.add(jComboGradeFrom, new Rectangle(1,2,1,1));
   
   mainSetup.add(lblGradeTo, new Rectangle(2,2,1,1));
   mainSetup.add(jComboGradeTo, new Rectangle(3,2,1,1));
   
   mainSetup.add(lblViolation, new Rectangle(0,3,1,1));
   mainSetup.add(chkDistrict, new Rectangle(1,3,1,1));
   mainSetup.add(chkAttendance, new Rectangle(2,3,1,1));
   mainSetup.add(chkExam, new Rectangle(3,3,1,1));
   
   mainSetup.add(lblAsOfDate, new Rectangle(0,4,1,1));
   mainSetup.add(txtAsOfDate, new Rectangle(1,4,1,1));
   
   mainSetup.add(jsped, new Rectangle(0,5,1,1));
   mainSetup.add(chkYes, new Rectangle(1,5,1,1));
   mainSetup.add(chkNo, new Rectangle(2,5,1,1));
   mainSetup.add(chkAll, new Rectangle(0,6,1,1));
   mainSetup.add(chkExSped, new Rectangle(1,6,1,1));
   // The longest checkbox label spans two grid columns.
   mainSetup.add(chkSpedOnly, new Rectangle(2,6,2,1));
   
   //Add print break radio buttons
   RadioNone = new JRadioButton("None");
   RadioCourse = new JRadioButton("Course");
   RadioSection = new JRadioButton("Section");
   RadioTeacher = new JRadioButton("Teacher");
   RadioHomeRoom = new JRadioButton("Home Room");
   JLabel breaker = new JLabel("Print Break on:");
   RadioNone.setForeground(yellow);
   RadioCourse.setForeground(yellow);
   RadioSection.setForeground(yellow);
   RadioTeacher.setForeground(yellow);
   RadioHomeRoom.setForeground(yellow);
   breaker.setForeground(yellow);
   RadioNone.setBackground(green);
   RadioCourse.setBackground(green);
   RadioSection.setBackground(green);
   RadioTeacher.setBackground(green);
   RadioHomeRoom.setBackground(green);
   PrintGroup.add(RadioNone);
   PrintGroup.add(RadioCourse);
   PrintGroup.add(RadioSection);
   PrintGroup.add(RadioTeacher);
   PrintGroup.add(RadioHomeRoom);
   // No print break by default.
   RadioNone.setSelected(true);
   mainSetup.add(breaker, new Rectangle(0,7,1,1));
   mainSetup.add(RadioNone, new Rectangle(1,7,1,1));
   mainSetup.add(RadioCourse, new Rectangle(2,7,1,1));
   mainSetup.add(RadioSection, new Rectangle(3,7,1,1));
   mainSetup.add(RadioTeacher, new Rectangle(1,8,1,1));
   mainSetup.add(RadioHomeRoom, new Rectangle(2,8,1,1));
   

   
   southSetup.setBackground(green);
   grid1.setRows(1);
   grid1.setColumns(2);
   southSetup.setLayout(grid1);
   southSetup.add(cmdOk);
   southSetup.add(cmdCancel);
   
   setupBox.getContentPane().add(mainSetup,BorderLayout.CENTER);
   setupBox.getContentPane().add(southSetup,BorderLayout.SOUTH);
   
   helpBox.getContentPane().setBackground(PamsColors.red);
   helpBox.setSize(new Dimension(350,380));
   helpBox.setLocation(screenSize.width-800,screenSize.height-455);
   helpPane = new JPanel();
   helpPane.setBackground(PamsColors.red);
   JLabel lblHelp = new JLabel();
   lblHelp.setText("<HTML><EM><B><FONT SIZE = '+1'>Non-Academic Failure Review Report</FONT></EM></B><P>" +
   		"<P>This program creates a list of students with courses who have failed a course based on non-academic violation types such as:" +
   		"  1.  District(#) 2.  Attendance(*) 3.  Exam(@)<P><P>" +
   		"Instructions:<UL><LI>From the setup box, select district, school range, and grade range.<LI>Choose the desired violation type or types." +
   		"<LI>Select as of date information. <LI>Choose whether JSPED is installed and then choose to include special ed" +
   		" in list, exclude special ed, or to create a list containing only special ed students.</UL><P><P>" +
   		" Cell-click student's name that you wish to review for student statistics such as Daily Attendance and Attendance by Day.</HTML>");
   // The help text goes in a red non-modal dialog placed to the left of the setup dialog.
   helpBox.getContentPane().add(lblHelp,BorderLayout.NORTH);
   
   progressBox.getContentPane().setBackground(new Color(102,153,153));
   progressBox.getContentPane().setLayout(borderLayout4);
   progressBox.setSize(300,75);
   // The progress dialog is centered on the screen.
   progressBox.setLocation(screenSize.width/2 - 150,screenSize.height/2-35);
   progresslbl.setHorizontalAlignment(SwingConstants.CENTER);
   progresslbl.setHorizontalTextPosition(SwingConstants.LEADING);
   progresslbl.setText("Processing...");
   progressBox.getContentPane().add(progresslbl, BorderLayout.CENTER);
   progressBox.getContentPane().add(jProgressBar1, BorderLayout.SOUTH);
   
   // The combos are filled before load_setup_file, because a saved value can only be selected if
   // it is already an item; the year starts on the current year from GetCurrYear.
   initialize_jComboYear();
   getMyYear = new GetCurrYear();
   jComboYear.setSelectedItem(getMyYear.getDate().toString());
   initialize_jComboDistrict();
   initialize_jComboSchool();
   initialize_GradeCombos();
   
   // Restores the saved setup, then starts with an empty model so create_blank_table shows a
   // single blank row.
   load_setup_file();
   completeTableV = new Vector(); 
  
   // Must run before createMenus, which reads headers and writes columnsVisible.
   create_blank_table();
   
   columnsMenu = createMenus();
   ComboMenuBar hideB = new ComboMenuBar(columnsMenu, yellow);
   hideB.setMargin(new Insets(0, 0, 0, 0));
   // The ComboMenuBar shows the hide-columns menu as a compact button in the south bar.
   hideB.setSize(90, 26);
   
   hideB.setBorder(BorderFactory.createRaisedBevelBorder());
   
   mainSouth.add(hideB);
   this.getContentPane().add(mainSouth,BorderLayout.SOUTH);
   
   // The frame is made visible only after all components, the data and the menu are in place.
   this.setVisible(true);
   
  
  }//end of procedure
  
//****************************************************************  
  public String get_version()
  {
	// Shown in the window title and printed in the report's right header slot.
	String version = "sbNonAcFailure v.07.23.2014 XYZ";
	return version;
  } //end of procedure  
  
  //****************************************************************
  void create_blank_table()
  {
 
  // Header order defines the cell indexes: 0-7 identity columns, 8-23 P1-P8 numeric/alpha pairs,
  // 24-31 E1-E4, 32-39 S1-S4, 40-43 F1-F2, and 44 GPA.
  headers = new Vector();  
  headers.addElement("School");
  headers.addElement("Grade");
  headers.addElement("Class Period");
  headers.addElement("Student Name");
  headers.addElement("Home Room");
  headers.addElement("Course");
  headers.addElement("Section");
  headers.addElement("Teacher");
  headers.addElement("P1N");
  headers.addElement("P1A");
  headers.addElement("P2N");
  headers.addElement("P2A");
  headers.addElement("P3N");
  headers.addElement("P3A");
  headers.addElement("P4N");
  headers.addElement("P4A");
  headers.addElement("P5N");
  headers.addElement("P5A");
  headers.addElement("P6N");
  headers.addElement("P6A");
  headers.addElement("P7N");
  headers.addElement("P7A");
  headers.addElement("P8N");
  headers.addElement("P8A");
  headers.addElement("E1N");
  headers.addElement("E1A");
  headers.addElement("E2N");
  headers.addElement("E2A");
  headers.addElement("E3N");
  headers.addElement("E3A");
  headers.addElement("E4N");
  headers.addElement("E4A");
  headers.addElement("S1N");
  headers.addElement("S1A");
  headers.addElement("S2N");
  headers.addElement("S2A");
  headers.addElement("S3N");
  headers.addElement("S3A");
  headers.addElement("S4N");
  headers.addElement("S4A");
  headers.addElement("F1N");
  headers.addElement("F1A");
  headers.addElement("F2N");
  headers.addElement("F2A");
  headers.addElement("GPA");
         
        // Recreated on every rebuild and set all true below, so each rebuild of the table shows
        // every column again.
        columnsVisible = new boolean[headers.size()];
      
        blankValues = new Vector();
        // 45 blanks, one for each header.
        for (int i = 0;i<45;i++) {
         	try {
         	blankValues.addElement("");
         	} catch (Exception io) 
        	 	{System.out.println("blankValues "+io); System.err.println(io);}
         } 
         
         // Only an empty model gets the blank row, so the table always has at least one row; the
         // renderer loop below needs that.
         if(completeTableV.isEmpty()) completeTableV.addElement(blankValues);
         
        //table model with hide column options
	    myTableModel=new miscTableHide(completeTableV,headers);
        TableSorter sorter=new TableSorter(myTableModel);
        jTable1 = new JTable(sorter);
        sorter.addMouseListenerToHeaderInTable(jTable1); //line to get table to sort with header click
         
        // Auto-resize is off so the fixed widths from setColumnWidth hold and the scroll pane
        // scrolls horizontally.
        this.jTable1.setAutoResizeMode(jTable1.AUTO_RESIZE_OFF);
        jScrollPane1.getViewport().setBackground(new Color(102,153,153));
        // Adding to the viewport replaces the view, so the newly built table takes the place of
        // the previous one.
        jScrollPane1.getViewport().add(jTable1); 
        Color blueColor = new Color(204,255,255);
        Color yellowColor = new Color(250,251,206);
        Color whiteColor = new Color(255,255,255);
        
        TableColumn column = null;
        DefaultTableCellRenderer render[] = 
        		new DefaultTableCellRenderer[38];
        String toolTip[] = {"Student School","Student Grade","Class Period","Student Name","Home Room Teacher","Course Name",
        "Section","Course Teacher","P1 Numeric Grade","P1 Alpha Grade","P2 Numeric Grade","P2 Alpha Grade","P3 Numeric Grade","P3 Alpha Grade",
         "P4 Numeric Grade","P4 Alpha Grade","P5 Numeric Grade","P5 Alpha Grade",
         "P6 Numeric Grade","P6 Alpha Grade","P7 Numeric Grade","P7 Alpha Grade",
         "P8 Numeric Grade","P8 Alpha Grade","E1 Numeric Grade","E1 Alpha Grade",
         "E2 Numeric Grade","E2 Alpha Grade","E3 Numeric Grade","E3 Alpha Grade",
         "E4 Numeric Grade","E4 Alpha Grade","S1 Numeric Grade","S1 Alpha Grade",
         "S2 Numeric Grade","S2 Alpha Grade","S3 Numeric Grade","S3 Alpha Grade",
         "S4 Numeric Grade","S4 Alpha Grade","F1 Numeric Grade","F1 Alpha Grade",
         "F2 Numeric Grade","F2 Alpha Grade","Overall GPA"};
         
        for (int i=0; i<headers.size(); i++) {
        columnsVisible[i] = true;
        } 
         
          // Puts a ColorLoadCountCells renderer with its tooltip on every column. The inner row
          // loop repeats the same work once per row, so it has an effect only because at least one
          // row exists.
          for(int j=0;j<jTable1.getModel().getColumnCount();j++)
        		{ for(int h=0;h<jTable1.getModel().getRowCount();h++)
        		  {try { 
                		column = jTable1.getColumnModel().getColumn(j);
                        ColorLoadCountCells renderer = new ColorLoadCountCells();
                        renderer.setToolTipText(toolTip[j]);
                        column.setCellRenderer(renderer);
                        renderer.setFont(new java.awt.Font("Serif", Font.PLAIN, 12));
              } catch (Exception e) {e.printStackTrace(); }
        		  } //end of h loop
        		} //end of j loop
        
        //end of setting the fill color for the cell.
      
        setColumnWidth();
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        jTable1.setCellSelectionEnabled(true);
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
        public void mouseClicked(MouseEvent e) 
        {
        	// Selection indexes are view indexes; modelIndex turns the row into a model row so
        	// that it matches tableSidV, which parallels completeTableV.
        	int row = jTable1.getSelectedRow();
        	int colu = jTable1.getSelectedColumn();
        	int modelRow = ((TableSorter) jTable1.getModel()).modelIndex(row);
        	// A blank table has tableSidV null, or shorter than the rows, so clicks on the
        	// placeholder row or out of range do nothing.
        	if(tableSidV == null || modelRow < 0 || modelRow >= tableSidV.size()) return;
        	// Name, grade and school are read through the view row of the sorted table, so they
        	// belong to the same student as the id taken from the model row.
        	String studentName = jTable1.getValueAt(row,3).toString();
        	String sidno = tableSidV.elementAt(modelRow).toString();
        	String grade = jTable1.getValueAt(row,1).toString();
        	String school = jTable1.getValueAt(row,0).toString();
        	System.out.println("&Test for null pointer in gray box.");
        	System.out.println(" name: " + studentName + " sidno: " + sidno +
        			" grade: " + grade + " school: " + school);
        	System.out.println(" year: " + Year + " district: " + District);
        	// Only clicks in the Student Name column open the student popup; Year and District are
        	// the values set at the last OK.
        	if(colu == 3) myGrayBox = new AtPopupGrayBox(studentName,sidno, 
        			grade,Year,false,true,master,District,school);
        } 
        });
        
        
          
  }//end of procedure
 
   public void initialize_jComboYear()
  {
	String year = "";
		// The first characters of spyear are read as a number, and values above 50 are shifted
		// down by 100, so a parsed 99 becomes -1 and sorts after a parsed 8 in descending order.
		String sql = "select distinct case when to_number(substr(btrim(spyear),1,3),'99') >50";
		sql = sql + " then to_number(substr(btrim(spyear),1,3),'99')-100 else to_number";
		sql = sql + "(substr(btrim(spyear),1,3),'99') end as value, spyear from sponsor";
		sql = sql + " order by value desc";
		
		try 	{ 
			ResultSet rs = dlink.executeQuery(sql,false);
		while(rs.next())
		{
			// String.valueOf turns a null column into "null", which is filtered out here instead
			// of being added to the combo.
			year = String.valueOf(rs.getString("spyear")).trim();
			if(!year.equals("null")) jComboYear.addItem(year);
				 } //End of while loop
				rs.close(); } //End of try
			catch(SQLException sqle) {System.out.println("initialize_jComboYear "+sqle);}
  }//end of procedure
  
  
  public void initialize_jComboDistrict()
  {
	// Lists every district found in sponsor, in ascending order.
	String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
  	try 
  	{ 
  		ResultSet results = dlink.executeQuery(sql,false);
      while(results.next()) { 
    	  jComboDistrict.addItem(results.getString("spdistrict"));} //end of while loop
		results.close();
      } //end of try
    	catch(SQLException sqle) {System.out.println("initializeDistrict " + sqle); }
	}//end of distcombobox method 
  
  
  public void initialize_jComboSchool()
  {
  	String sql = "";
  	// A user tied to a specific school gets only that school in both combos; "700", an empty or a
  	// null school number lists every school in sponsor.
  	if ((schoolNumberS != null) && (!schoolNumberS.equals("")) && (!schoolNumberS.equals("700"))){
  		jComboSchoolFrom.addItem(schoolNumberS);
  		jComboSchoolTo.addItem(schoolNumberS);
  	   } 
  	else {
  		sql = "SELECT DISTINCT spschool FROM sponsor where spschool is not null ORDER BY spschool ";
  	try 
  	{ 
  		ResultSet results = dlink.executeQuery(sql,false);
      while(results.next()) { 
    	  jComboSchoolFrom.addItem(results.getString("spschool").trim());
    	  jComboSchoolTo.addItem(results.getString("spschool").trim());} //end of while loop
		results.close();
	} //end of try
    	catch(SQLException sqle) {System.err.println(sqle); }
		}	//end of else 
	}//end of school combobox method 
  
  
   public void initialize_GradeCombos()
  {
  // Grade items run from "-1" to "12" as two-digit strings; the query compares them with
  // to_number(stgrade), and the To combo defaults to "12".
  jComboGradeFrom.addItem("-1");
  jComboGradeFrom.addItem("00");
  jComboGradeFrom.addItem("01");
  jComboGradeFrom.addItem("02");
  jComboGradeFrom.addItem("03");
  jComboGradeFrom.addItem("04");
  jComboGradeFrom.addItem("05");
  jComboGradeFrom.addItem("06");
  jComboGradeFrom.addItem("07");
  jComboGradeFrom.addItem("08");
  jComboGradeFrom.addItem("09");
  jComboGradeFrom.addItem("10");
  jComboGradeFrom.addItem("11");
  jComboGradeFrom.addItem("12");
  jComboGradeTo.addItem("-1");
  jComboGradeTo.addItem("00");
  jComboGradeTo.addItem("01");
  jComboGradeTo.addItem("02");
  jComboGradeTo.addItem("03");
  jComboGradeTo.addItem("04");
  jComboGradeTo.addItem("05");
  jComboGradeTo.addItem("06");
  jComboGradeTo.addItem("07");
  jComboGradeTo.addItem("08");
  jComboGradeTo.addItem("09");
  jComboGradeTo.addItem("10");
  jComboGradeTo.addItem("11");
  jComboGradeTo.addItem("12");
  jComboGradeTo.setSelectedItem("12");
  }//end of procedure
  
  //****************************************************************
  public void cmdCancel_actionPerformed(ActionEvent e)
  {
  	// Hides the dialogs but keeps the report frame open; the Setup button can show the setup
  	// dialog again later.
  	helpBox.dispose();
  	setupBox.dispose();
  	
  }//end of procedure
  
  //****************************************************************
  public void cmdSetup_actionPerformed(ActionEvent e)
  {
  	setupBox.setVisible(true);
  }//end of procedure
  
  //****************************************************************
  public void cmdQuit_actionPerformed(ActionEvent e)
  {
  	// Closes both dialogs and the report frame.
  	helpBox.dispose();
  	setupBox.dispose();
  	dispose();
  }//end of procedure
  
  //****************************************************************
  public void cmdHelp_actionPerformed(ActionEvent e)
  {
  	// The help screen is looked up by the key "helpsbNonAcFailure".
  	new ApplicationHelpScreen("helpsbNonAcFailure");
  }//end of procedure
  
  //****************************************************************
  public void cmdPrint_actionPerformed(ActionEvent e)
  {
    get_schoolName();
    String program = get_version();
    // The setup text is cut at the markers "Sch", "Gra", "As Of", "Show" and "V" into six pieces
    // for the report's header and footer slots, for example setupA is "Year: ...  District: ...".
    // When a marker is missing, its piece takes the rest of the string.
    String setupOp = get_setupInfo();
   
    String setupA = "";
    String setupB = "";
    String setupC = "";
    String setupD = "";
    String setupE = "";
    String setupF = "";
    int cutup = 0;
    int end = 0;
    int breakColumn = -1;
    Vector headV = new Vector();
    Vector data = new Vector();
    cutup = setupOp.indexOf("Sch");
    setupA = setupOp.substring(0,cutup);
    end = setupOp.indexOf("Gra");
    if(end > 1) setupB = setupOp.substring(cutup,end);
    else setupB = setupOp.substring(cutup,setupOp.length());
    cutup = setupOp.indexOf("As Of");
    if(cutup > 1) setupC = setupOp.substring(end,cutup);
    else setupC = setupOp.substring(end,setupOp.length());
    end = setupOp.indexOf("Show");
    if(end > 1) setupD = setupOp.substring(cutup,end);
    else setupD = setupOp.substring(cutup,setupOp.length());
    cutup = setupOp.indexOf("V");
    if(cutup > 1) setupE = setupOp.substring(end,cutup);
    else setupE = setupOp.substring(end,setupOp.length());
    setupF = setupOp.substring(cutup,setupOp.length());
    //create vector from jTable
    String temp = "";
    // Column names come from the view, so hidden columns are left out. Three names are shortened
    // for print, and breakColumn becomes the index of the column that matches the selected break
    // radio button.
    for(int i=0; i<jTable1.getColumnCount(); i++)  { 
    temp = jTable1.getColumnName(i).trim();
    if(temp.equals("School")) temp = "Sch";
    if(temp.equals("Grade")) temp = "Grd";
    if(temp.equals("Class Period")) temp = "Cls Pd";
    
    if(RadioCourse.isSelected() && temp.equals("Course")) breakColumn = i;
	else if(RadioSection.isSelected() && temp.equals("Section")) breakColumn = i;
	else if(RadioTeacher.isSelected() && temp.equals("Teacher")) breakColumn = i;
	else if(RadioHomeRoom.isSelected() && temp.equals("Home Room")) breakColumn = i;
       
    headV.addElement(temp);
    }
    System.out.println("new column headers for the print table: " + headV);
    // Rows are copied in current view order as trimmed strings, so the printout follows the
    // on-screen sort and hidden columns.
    for(int r=0;r < jTable1.getRowCount();r++)  {
    Vector row = new Vector();
    temp = "";
    for (int c=0; c < jTable1.getColumnCount();c++) {
    	temp = jTable1.getValueAt(r,c).toString().trim();
    	row.addElement(temp);
    } //end of cols loop
    data.addElement(row);
    } //end of rows loop
    miscTableHide vod = new miscTableHide(data,headV);
    TableSorter sorter = new TableSorter(vod);
    // Sorting ascending on the break column keeps each group's rows together, which the break
    // report needs.
    if (breakColumn >=0) sorter.sortByColumn(breakColumn,true);
	JTable printTable = new JTable(sorter);
    // Widths are set by the shortened print names, so setprintWidth has to run on headV and not on
    // the screen headers.
    setprintWidth(printTable,headV);
    
    String headerS = "Non-Academic Failure Review Report";
    String subheaderS = "Total Number of Students by Violation Type:  District " + districtTotal +
    "  Attendance " + attendTotal + "  Exam " + examTotal;
    String left1S = setupA;
    String left2S = setupB;
    String left3S = setupC;
    String right1S = program;
    String right2S = setupD;
    String footleft1S = setupE;
    String footleft2S  = "";
    String footright1S = setupF;
  
    System.out.print("pirnt Table before");
     // The break variant is used only when the chosen break column is visible; if it is hidden,
     // breakColumn stays -1 and a plain report prints.
     if (!RadioNone.isSelected() && breakColumn>= 0) {
    	 new miscPrintJasperReport(printTable,1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,7,7,breakColumn);
     } else {
    	 new miscPrintJasperReport(printTable,1,headerS,subheaderS,left1S,left2S,left3S,right1S,right2S,footleft1S,footleft2S,footright1S,7,7);
     }
  } //end of procedure printing with sort on break type
  
  //****************************************************************
  public String get_schoolName()
  {
  	String schoolName = "";
  	// Returns the first sponsor name for District, SchoolFrom and Year, or "" when there is no
  	// row, the value is null or the query fails.
  	String sql = "select spname from sponsor where spdistrict ='" + District + "'";
  	sql = sql + " and spschool ='" + SchoolFrom + "' and spyear ='" + Year + "'";
  	try
  	{ 
  		ResultSet rs = dlink.executeQuery(sql,false);
  		if(rs.first())
  		{ schoolName = String.valueOf(rs.getString("spname")).trim();
  		  if(schoolName.equals("null")) schoolName = "";
  		  }
  		rs.close(); }
  	catch(SQLException sqle){System.out.println("get_schoolName "+sqle);}
  	return schoolName;
  }//end of procedure
  
  //****************************************************************
  public String get_setupInfo()
  {
  	// The labels and their order matter: cmdPrint splits this text at "Sch", "Gra", "As Of",
  	// "Show" and "V".
  	String setup = "Year: " + Year + "  District: " + District + "  School: " + SchoolFrom;
  	setup = setup + "  To:  " + SchoolTo;
  	setup = setup + "  Grade Span: " + GradeFrom + " To " + GradeTo;
  	setup = setup + "  As Of Date: " + txtAsOfDate.getText();
  	if(chkAll.isSelected()) setup = setup + "  Show reg/spec ed students";
  	if(chkExSped.isSelected()) setup = setup + "  Show reg ed only";
  	if(chkSpedOnly.isSelected()) setup = setup + "  Show spec ed only";
  	setup = setup + "  Violation type(s) ";
  	if(chkDistrict.isSelected()) setup = setup + "District(#) ";
  	if(chkAttendance.isSelected()) setup = setup + "Attendance(*) ";
  	if(chkExam.isSelected()) setup = setup + "Exam(@)";
  	return setup;
  }//end of procedure

  //****************************************************************
  public void cmdOk_actionPerformed(ActionEvent e)
  {
  	SimpleDateFormat sdf;
  	Date newdate;
  	// Copies the selections into the fields that every query and the print step read, so later
  	// changes in the dialog have no effect until OK is pressed again.
  	Year = jComboYear.getSelectedItem().toString().trim();
  	District = jComboDistrict.getSelectedItem().toString().trim();
  	SchoolFrom = jComboSchoolFrom.getSelectedItem().toString().trim();
  	SchoolTo = jComboSchoolTo.getSelectedItem().toString().trim();
  	GradeFrom = jComboGradeFrom.getSelectedItem().toString().trim();
  	GradeTo = jComboGradeTo.getSelectedItem().toString().trim();
  	AsOfDate = txtAsOfDate.getText().trim();
  	helpBox.setVisible(false);
  	setupBox.setVisible(false);
  	// Preferences are saved before the run, so the choices persist even if the queries fail.
  	save_setup();
  	// JSPED data is loaded on the event thread while a wait message is shown. The as-of text is
  	// parsed as MM/dd/yyyy, and if parsing fails newdate stays null and is passed on as null.
  	if(chkYes.isSelected())
  	{
  		 DisplayMessage swsMessage = new DisplayMessage("JSPED", "Generating data from JSPED.  Please wait...");
 		 swsMessage.setVisible(true);
 		    sdf = new SimpleDateFormat("MM/dd/yyyy");
 		    newdate = null;
 		try { newdate = sdf.parse(AsOfDate); 
 		System.out.println("newdate >" + newdate + "<");
 		} catch (Exception ef){ef.printStackTrace();}
  		myJsped = new miscIsJsped(newdate,master.getCOConnection());
  		swsMessage.dispose();
  	}
  	// The progress dialog opens and the worker starts, and OK returns at once; the table is
  	// rebuilt by the worker when it finishes.
  	progressBox.setVisible(true);
  	 sidThread = new Thread()
     	{
     	public void run()
     	{
     	create_student_vector();
     	}//end of run
     	};
     sidThread.start();  
  }//end of procedure
  
  //****************************************************************
  public void create_student_vector()
  {
  	  	
  	boolean jspedCode = false;
  	String sidno = "";
  	String course = "";
  	String homeroom = "";
  	String sql;
  	String giftedCode = "";
  	studentV = new Vector();
  	courseV = new Vector();
  	homeroomV = new Vector();
  	boolean isCentral = false;
  	String schoolRestrict;
  	
  	// If either end of the school range is "700", the school restriction is dropped and every
  	// school in the district is searched.
  	if ( (SchoolFrom.equals("700")) | (SchoolTo.equals("700"))){
  		isCentral = true;
  		schoolRestrict = "";
  			} else {
  		// Schools are compared as numbers through to_number(stschool,'000'), not as text.
  		schoolRestrict = " and to_number(stschool,'000') >='" + SchoolFrom + "'";
  		schoolRestrict = schoolRestrict + " and to_number(stschool,'000') <='" + SchoolTo + "'";
  		  }
  	
  	// The distinct join gives one entry per student, course, homeroom, grade and period
  	// combination, so one student can appear once for each failing course entry.
  	sql = "select distinct stsidno, grcorlocal, stlname, stfname, stschool, sthomeroom," +
  			" stgrade, grperiod from stu0001, grades where stsidno = grsidno";
    sql = sql + " and styear = grschyear and styear ='" + Year + "' and stdistrict ='" + District + "'";
    if(!isCentral) sql = sql + schoolRestrict;
    
    sql = sql + " and to_number(stgrade,'00') >='" + GradeFrom + "' and to_number(stgrade,'00') <='";
    // Keeps students with no leave date or a leave date on or after the as-of date; any quote in
    // the as-of text is doubled.
    sql = sql + GradeTo + "' and (stldate is null or stldate >='" + AsOfDate.replace("'", "''") + "')";
    // Each checked violation box adds a LIKE on its symbol, in seven combinations. With all three
    // unchecked no mark condition is added, and every grade row that matches the other filters
    // comes back.
    if(chkDistrict.isSelected() && chkAttendance.isSelected() && chkExam.isSelected())
    {
    	sql = sql + " and (grmark like '%#%' or grmark like '%*%' or grmark like '%@%')";
    }
    if(chkDistrict.isSelected() && chkAttendance.isSelected() && !chkExam.isSelected())
    {
    	sql = sql + " and (grmark like '%#%' or grmark like '%*%')";
    }
    if(chkDistrict.isSelected() && !chkAttendance.isSelected() && chkExam.isSelected())
    {
    	sql = sql + " and (grmark like '%#%' or grmark like '%@%')";
    }
    if(!chkDistrict.isSelected() && chkAttendance.isSelected() && chkExam.isSelected())
    {
    	sql = sql + " and (grmark like '%*%' or grmark like '%@%')";
    }
    if(chkDistrict.isSelected() && !chkAttendance.isSelected() && !chkExam.isSelected())
    {
    	sql = sql + " and grmark like '%#%'";
    }
    if(!chkDistrict.isSelected() && chkAttendance.isSelected() && !chkExam.isSelected())
    {
    	sql = sql + " and grmark like '%*%'";
    }
    if(!chkDistrict.isSelected() && !chkAttendance.isSelected() && chkExam.isSelected())
    {
    	sql = sql + " and grmark like '%@%'";
    }
    // Sorting by school, grade and name keeps a student's entries next to each other, which
    // get_violation_totals relies on.
    sql = sql + " order by stschool, stgrade, stlname, stfname, grperiod";
    
	 //begin exclude section
    String specList = "'SE','GT','HB','RA','RC','RE','RI','RS'";
    // The as-of text is parsed as MM/dd/yyyy; if it can't be parsed, today's date is used to build
    // the code store lookup.
    Date asofD = null;
    try {
	      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	      asofD = sdf.parse(AsOfDate);
		} catch (Exception e) {
			asofD = new java.util.Date();
		} //ignore and use current date if parse errors.
      inSpec = new isInCodeStore(asofD, master.getConnection(), District, "SPEC", specList);
	 //end exclude section
    
    try 
    { ResultSet rs = dlink.executeQuery(sql,false);
    	// first() tests for an empty result, and beforeFirst rewinds so that the while loop still
    	// reads the first row.
    	if(rs.first()) //there is at least one student
    	{ rs.beforeFirst();
    		while(rs.next())
    		{   boolean use = true;
    		    // Null columns become "" after String.valueOf produces "null".
    		    sidno = String.valueOf(rs.getString("stsidno")).trim();
    		    if(sidno.equals("null")) sidno = "";
    		    course = String.valueOf(rs.getString("grcorlocal")).trim();
    		    if(course.equals("null")) course = "";
    		    
    		    homeroom = String.valueOf(rs.getString("sthomeroom")).trim();
    		    if(homeroom.equals("null")) homeroom = "";
    		    
    		    // giftedCode is "1" when JSPED marks the student as special ed and not gifted and
    		    // talented. With chkYes off it stays "", and only inSpec decides.
    		    if(chkYes.isSelected())
    		    { jspedCode = myJsped.isSpedStudent(sidno);
    		      giftedCode = (jspedCode && !myJsped.isGiftedTalented(sidno)) ? "1" : "";
    		    }
    		    
    		    // Include-all keeps every entry without consulting JSPED or the code store.
    		    if(chkAll.isSelected()) {
    		    	studentV.addElement(sidno);
    		    	courseV.addElement(course);
    		    	homeroomV.addElement(homeroom);
    		    }
        		// Exclude keeps an entry only if the student has no listed code and giftedCode is
        		// empty.
        		if(chkExSped.isSelected())
        			{  
        			/***************Check to see if exclude code is in prefer table sbsecoptioncode**************/
             			
            		if(inSpec.isInCodeStore(sidno)) use = false;
            			
        				if(use)
        				{    
        					if(giftedCode.equals("")) {
        			    	studentV.addElement(sidno);
    		    			courseV.addElement(course);
    		    			homeroomV.addElement(homeroom);
    		    				}
        				} //end of use check
        			}
        		// Special-ed-only keeps exactly the entries the exclude branch would drop:
        		// students with a listed code or with giftedCode "1".
        		if(chkSpedOnly.isSelected())
        			{  if(inSpec.isInCodeStore(sidno)) use = false;
        			
        			if(!giftedCode.equals("") || !use) {
        			    	studentV.addElement(sidno);
    		    			courseV.addElement(course);
    		    			homeroomV.addElement(homeroom);
        			 		}
        			}
    		}//end of while loop
    		rs.close();  
    		// Rows are built only when the query found students. Otherwise the progress dialog
    		// closes, a message is shown and the table is rebuilt.
    		create_table_vector();
    	 }
    	 else
    	 { rs.close();
    	   progressBox.dispose();
    	   JOptionPane.showMessageDialog(this,"No students found that match setup criteria.");
    	   create_blank_table();
    	   }
    } //end of try
    catch(SQLException sqle) {System.out.println("Error at create_student_vector " + sqle);}
  }//end of procedure
  
  //****************************************************************
  public void create_table_vector()
  {
  	// A new model and a new id list are started, so the previous run's rows are discarded.
  	completeTableV = new Vector();
  	tableSidV = new Vector();
  	String sidno = "";
  	String course = "";
  	String homeroom = "";
  	int i;
  	// The bar runs from 0 to the number of entries and is set to the entry index while that
  	// entry's grade records are read.
  	jProgressBar1.setMaximum(studentV.size());
  	progresslbl.setText("Processing... ");
  	for(i = 0; i < studentV.size(); i++)
  	{
  		// 45 " " placeholders, one per header; cells that no grade record fills stay " ".
  		rowV = new Vector();
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	rowV.addElement(" ");
    	String totgp;
    	String mark;    
        String period;
        String fname;
        String midname;
        String lname;
        String rectype;
        String recperiod;
        String school;
        String grade;
    	// Index i is read from the three parallel vectors filled by create_student_vector.
    	sidno = String.valueOf(studentV.elementAt(i)).trim();
    	course = String.valueOf(courseV.elementAt(i)).trim();
    	homeroom = String.valueOf(homeroomV.elementAt(i)).trim();
    	// Reads every grade record of this student and course in the year and district, without a
    	// school or mark filter, so all marking periods of the course land in the one row.
    	String sql = "select grschool, grgrade, grfname, grmidname, grlname, grsidno,";
    	   sql = sql + " grsection,section_id,grteacher,";
    	   sql = sql + " grcorlocal, grrectype, grrecperiod, grtotgp, grmark, grgpny, grperiod from grades";
    	sql = sql + " where grschyear ='" + Year + "' and grdistrict ='" + District + "'";
    	sql = sql + " and grsidno ='" + sidno + "' and grcorlocal ='" + course + "'";
    	
    	try 
    	{ 
    		ResultSet rs = dlink.executeQuery(sql,false);
    		// With no records the row is not added and tableSidV is not extended, so the two stay
    		// parallel.
    		if(rs.first())
    		{
    			rs.beforeFirst();
    			while(rs.next())
    			{
    				school = String.valueOf(rs.getString("grschool")).trim();
    		        if(school.equals("null")) school = " ";
    		        grade = String.valueOf(rs.getString("grgrade")).trim();
    		        if(grade.equals("null")) grade = " ";
    		        fname = String.valueOf(rs.getString("grfname")).trim();
    		        if(fname.equals("null")) fname = "";
    		        // midname is read but not trimmed, and the name cell uses only last and first
    		        // names.
    		        midname = String.valueOf(rs.getString("grmidname"));
    		        if(midname.equals("null")) midname = " ";
    		        lname = String.valueOf(rs.getString("grlname")).trim();
    		        if(lname.equals("null")) lname = " ";
    		        rectype = String.valueOf(rs.getString("grrectype")).trim();
    		        if(rectype.equals("null")) rectype = "";
    		        recperiod = String.valueOf(rs.getString("grrecperiod")).trim();
    		        if(recperiod.equals("null")) recperiod = "";
    		        totgp = String.valueOf(rs.getString("grtotgp")).trim();
    		        if(totgp.equals("null")) totgp = "";
    		        mark = String.valueOf(rs.getString("grmark")).trim();
    		        if(mark.equals("null")) mark = "";
    		        period = String.valueOf(rs.getString("grperiod")).trim();
    		        if(period.equals("null")) period = "";
    		        String section = String.valueOf(rs.getString("grsection")).trim();
    		    	if(section.equals("null")) section = "";
    		    	String teacher = String.valueOf(rs.getString("grteacher")).trim();
    		    	if(teacher.equals("null")) teacher = "";
    		        progresslbl.setText("Processing... " + fname + " " + lname);
    		        jProgressBar1.setValue(i);
    		        // The identity cells are rewritten on every record, so the values from the
    		        // last record read are the ones that stay.
    		        rowV.setElementAt(school,0);
    		        rowV.setElementAt(grade,1);
    		        rowV.setElementAt(period,2);
    		        rowV.setElementAt(lname + ", " + fname,3);
    		        rowV.setElementAt(homeroom,4);
    		        rowV.setElementAt(course,5);
    		        rowV.setElementAt(section,6);
    		        rowV.setElementAt(teacher,7);
    		        // get_gpa is called for each record with the same school, grade and student,
    		        // so it runs the same two queries again.
    		        rowV.setElementAt(get_gpa(school,grade,sidno),44);
    		        // rectype picks a block: P at 8, E at 24, S at 32, F at 40. Period n puts
    		        // totgp at block+2(n-1) and the mark right after it, so E with period "3"
    		        // fills cells 28 and 29. Other types or periods are ignored.
    		        if(rectype.equals("P"))
    		        {	if(recperiod.equals("1")) 
    		        	{ rowV.setElementAt(totgp,8);
    		        	  rowV.setElementAt(mark,9);
    		        	}
    		        	if(recperiod.equals("2")) 
    		        	{ rowV.setElementAt(totgp,10);
    		        	  rowV.setElementAt(mark,11);
    		        	}
    		        	if(recperiod.equals("3")) 
    		        	{ rowV.setElementAt(totgp,12);
    		        	  rowV.setElementAt(mark,13);
    		        	}
    		        	if(recperiod.equals("4")) 
    		        	{ rowV.setElementAt(totgp,14);
    		        	  rowV.setElementAt(mark,15);
    		        	}
    		        	if(recperiod.equals("5")) 
    		        	{ rowV.setElementAt(totgp,16);
    		        	  rowV.setElementAt(mark,17);
    		        	}
    		        	if(recperiod.equals("6")) 
    		        	{ rowV.setElementAt(totgp,18);
    		        	  rowV.setElementAt(mark,19);
    		        	}
    		        	if(recperiod.equals("7")) 
    		        	{ rowV.setElementAt(totgp,20);
    		        	  rowV.setElementAt(mark,21);
    		        	}
    		        	if(recperiod.equals("8")) 
    		        	{ rowV.setElementAt(totgp,22);
    		        	  rowV.setElementAt(mark,23);
    		        	}
    		        }
    		        if(rectype.equals("E"))
    		        {  if(recperiod.equals("1")) 
    		        	{ rowV.setElementAt(totgp,24);
    		        	  rowV.setElementAt(mark,25);
    		        	}
    		        	if(recperiod.equals("2")) 
    		        	{ rowV.setElementAt(totgp,26);
    		        	  rowV.setElementAt(mark,27);
    		        	}
    		        	if(recperiod.equals("3")) 
    		        	{ rowV.setElementAt(totgp,28);
    		        	  rowV.setElementAt(mark,29);
    		        	}
    		        	if(recperiod.equals("4")) 
    		        	{ rowV.setElementAt(totgp,30);
    		        	  rowV.setElementAt(mark,31);
    		        	}
    		        }
    		        if(rectype.equals("S"))
    		        {  if(recperiod.equals("1")) 
    		        	{ rowV.setElementAt(totgp,32);
    		        	  rowV.setElementAt(mark,33);
    		        	}
    		        	if(recperiod.equals("2")) 
    		        	{ rowV.setElementAt(totgp,34);
    		        	  rowV.setElementAt(mark,35);
    		        	}
    		        	if(recperiod.equals("3")) 
    		        	{ rowV.setElementAt(totgp,36);
    		        	  rowV.setElementAt(mark,37);
    		        	}
    		        	if(recperiod.equals("4")) 
    		        	{ rowV.setElementAt(totgp,38);
    		        	  rowV.setElementAt(mark,39);
    		        	}    		        	
    		        }
    		        if(rectype.equals("F"))
    		        {
    		        	if(recperiod.equals("1")) 
    		        	{ rowV.setElementAt(totgp,40);
    		        	  rowV.setElementAt(mark,41);
    		        	}
    		        	if(recperiod.equals("2")) 
    		        	{ rowV.setElementAt(totgp,42);
    		        	  rowV.setElementAt(mark,43);
    		        	}
    		        }
    			} //end of while loop not on next record
    			// The row and its id are added together only after all of that student's records
    			// have been read.
    			completeTableV.addElement(rowV);
    			tableSidV.addElement(sidno);
    		    } //end of if there is a recordset
    		   else rs.close();  //no records found
    		} //end of try
    	catch(SQLException sqle) {System.out.println("error at create_table_vector " + sqle);}
    	 
  	  } //end of for loop
  	  // Closes the progress dialog, counts the totals and rebuilds the table from completeTableV,
  	  // which gets a blank row if no entry produced one, and then updates the label.
  	  progressBox.dispose();
  	  get_violation_totals();
  	  create_blank_table();
  	  lblTotals.setText("Total Number of Students by Violation Type:  District " + districtTotal +
  	  "  Attendance " + attendTotal + "  Exam " + examTotal);
   }//end of procedure
  
  //****************************************************************
  public String get_gpa(String school, String grade, String sidno)
  {
  	String sql = "";
  	String gpaType = "";
  	String stugpaGpa = "";
  	String value = "";
  	
  	// The switches record of type '04' whose grade range covers this grade gives the GPA type; a
  	// missing row or a null value means "AB".
  	sql = "select swrcgpatype from switches where swyear ='" + Year + "'";
  	sql = sql + " and swdistrict ='" + District + "' and swschool ='" + school + "'";
  	sql = sql + " and to_number(swrcgdfrom,'00') <='" + grade + "' and to_number(swrcgdthru,'00')";
  	sql = sql + " >='" + grade + "' and swrectype ='04'";
  	try 
  	{ 
  		ResultSet rs = dlink.executeQuery(sql,false);
  		if(rs.first())
  		{
  			gpaType = String.valueOf(rs.getString("swrcgpatype")).trim();
  			if(gpaType.equals("null")) gpaType = "AB";
  		}
  		else gpaType = "AB";
  		rs.close();
  	}
  	catch(SQLException sqle) {System.out.println("Error at get_gpa " + sqle);}
  	
  	// Maps the GPA type to the stugpa column to read. Any other type leaves the column empty, the
  	// query then fails, and the GPA parses to 0.
  	if(gpaType.equals("AB")) stugpaGpa = "gpgpaalpcd";
  	if(gpaType.equals("NB")) stugpaGpa = "gpgpanumcd";
  	if(gpaType.equals("AL")) stugpaGpa = "gpgpaadjalpcd";
  	if(gpaType.equals("NL")) stugpaGpa = "gpgpaadjnumcd";
  	
  	sql = "select " + stugpaGpa + " from stugpa where gpyear ='" + Year + "'";
  	sql = sql + " and gpdistrict ='" + District + "' and gpschool ='" + school + "'";
  	// Reads the student's GPA for this school and grade; a missing row or a null value gives "0".
  	sql = sql + " and to_number(gpgrade,'00') ='" + grade + "' and gpsidno ='" + sidno + "'";
  	try 
  	{ 
  		ResultSet rs = dlink.executeQuery(sql,false);
  		if(rs.first())
  		{
  			value = String.valueOf(rs.getString(1)).trim();
  			if(value.equals("null")) value = "0";  	
  		} 
  		else value = "0";
  		rs.close();
  	}
  	catch(SQLException sqle) {System.out.println("error at get_gpa " + sqle);}
  	
    // Text that can't be parsed falls back to 0, so every path returns a formatted number.
    String gpaString = value != null ? value.trim() : "0";
    float gpa;
    try 
    { gpa = Float.parseFloat(gpaString);
    }
    catch (NumberFormatException nfe) { gpa=0; gpaString = "0";}
  
    //round to three decimal places
    gpa = gpa + (float)0.0005;
    gpaString = dFormat.format(gpa);
    if (gpaString.length() > (gpaString.indexOf(".") + 4))
  {
    gpaString = gpaString.substring(0,gpaString.indexOf(".") + 4);
  } 
    value = gpaString;
  					
  	return value;
  } //end of procedure
  
  //****************************************************************
  public void get_violation_totals()
  {
  // The totals are reset to zero, so every run counts from zero.
  String sql = "";
  districtTotal = 0;
  attendTotal = 0;
  examTotal = 0;
  String student = "";
  	for(int i=0;i<studentV.size();i++)
  	{
  		// Only a change of student id triggers the queries, so an entry that repeats the previous
  		// id is skipped. This works because the student query keeps each student's entries next to
  		// each other.
  		if(!studentV.elementAt(i).toString().equals(student))
  		{
  		// Each type is checked by year and student id only, across all of the student's courses,
  		// so a student can count toward several totals whatever violation boxes were checked.
  		sql = "select distinct grsidno from grades where grschyear ='" + Year + "' and";
  		sql = sql + " grsidno ='" + studentV.elementAt(i).toString() + "' and";
  		sql = sql + " grmark like '%#%'";
  		try 
  	{ 
  		ResultSet rs = dlink.executeQuery(sql,false);
  		if(rs.first()) districtTotal++;
    	rs.close();
  	}
  	catch(SQLException sqle) {System.out.println("Error at get_violation_totals " + sqle);}  		
  		
  		sql = "select distinct grsidno from grades where grschyear ='" + Year + "' and";
  		sql = sql + " grsidno ='" + studentV.elementAt(i).toString() + "' and";
  		sql = sql + " grmark like '%*%'";
  		try 
  	{ 
  		ResultSet rs = dlink.executeQuery(sql,false);
  		if(rs.first()) attendTotal++;
    	rs.close();
  	}
  	catch(SQLException sqle) {System.out.println("Error at get_violation_totals " + sqle);}
  		
  	sql = "select distinct grsidno from grades where grschyear ='" + Year + "' and";
  		sql = sql + " grsidno ='" + studentV.elementAt(i).toString() + "' and";
  		sql = sql + " grmark like '%@%'";
  		try 
  	{ 
  		ResultSet rs = dlink.executeQuery(sql,false);
  		if(rs.first()) examTotal++;
    	rs.close();
  	}
  	catch(SQLException sqle) {System.out.println("Error at get_violation_totals " + sqle);}
  	student = String.valueOf(studentV.elementAt(i));
  		   } //end of if student does not equal student
  	} //end of student vector loop
  	System.out.println("totals " + districtTotal + " " + attendTotal + " " + examTotal);	
  }
  
  //****************************************************************
  public void save_setup() 
    {  
    	try 
    	{
    	
    	// The keys must match those in load_setup_file; checkbox states are stored as "true" or
    	// "false".
    	Preference.setPreference("jComboYearS", jComboYear.getSelectedItem().toString().trim()); 
        Preference.setPreference("jComboDistrictS",jComboDistrict.getSelectedItem().toString().trim());
        Preference.setPreference("jComboSchoolFromS",jComboSchoolFrom.getSelectedItem().toString().trim());
        Preference.setPreference("jComboSchoolToS", jComboSchoolTo.getSelectedItem().toString().trim());
        Preference.setPreference("jComboGradeFromS", jComboGradeFrom.getSelectedItem().toString().trim());
        Preference.setPreference("jComboGradeToS", jComboGradeTo.getSelectedItem().toString().trim());
        Preference.setPreference("txtAsOfDateS", txtAsOfDate.getText().trim());
        Preference.setPreference("chkDistrictS", chkDistrict.isSelected() ? "true" : "false");
        Preference.setPreference("chkAttendanceS", chkAttendance.isSelected() ? "true" : "false");
        Preference.setPreference("chkExamS", chkExam.isSelected() ? "true" : "false");
        Preference.setPreference("chkYesS", chkYes.isSelected() ? "true" : "false");
        Preference.setPreference("chkNoS", chkNo.isSelected() ? "true" : "false");
        Preference.setPreference("chkAllS", chkAll.isSelected() ? "true" : "false");
        Preference.setPreference("chkExSpedS", chkExSped.isSelected() ? "true" : "false");
        Preference.setPreference("chkSpedOnlyS", chkSpedOnly.isSelected() ? "true" : "false");
    	
    	}catch(Exception e) { System.out.println("preferences not set properly"); e.printStackTrace();}
    	
    }
  //****************************************************************
  public void load_setup_file() 
    {
    	// Defaults used for any key that has no saved preference row.
    	String jComboYearS = "0809";
    	String jComboDistrictS = "000";
    	String jComboSchoolFromS = "000";
    	String jComboSchoolToS = "700";
    	String jComboGradeFromS = "-1";
    	String jComboGradeToS = "12";
    	String txtAsOfDateS = dateCur;
    	String chkDistrictS = "true";
    	String chkAttendanceS = "true";
    	String chkExamS = "true";
    	String chkYesS = "false";
    	String chkNoS = "true";
    	String chkAllS = "true";
    	String chkExSpedS = "false";
    	String chkSpedOnlyS = "false";
    	ResultSet rs = null;
    	try 
    	{
    		rs = Preference.getAllPreference(SOURCE);
    		    if (rs.first()) {
	    			rs.beforeFirst();
	    			while (rs.next()) 
	    				{
    						// Null keys or values become "", so an unknown or empty key falls
    						// through every branch.
    						String keyCode = !(rs.getString(1) == null) ? rs.getString(1).trim() : "";
    						String keyValue = !(rs.getString(2) == null) ? rs.getString(2).trim() : "";
    						if (keyCode.equals("jComboYearS")) {
    							jComboYearS =  keyValue ; }
    						else	if (keyCode.equals("jComboDistrictS")) {
    							jComboDistrictS =  keyValue ; }
    						else if (keyCode.equals("jComboSchoolFromS")) {
    							jComboSchoolFromS =  keyValue ; }
    						else	if (keyCode.equals("jComboSchoolToS")) {
    							jComboSchoolToS =  keyValue ; }
    						else	if (keyCode.equals("jComboGradeFromS")) {
    							jComboGradeFromS =  keyValue ; }
    						else	if (keyCode.equals("jComboGradeToS")) {
    							jComboGradeToS =  keyValue ; }
    						else if (keyCode.equals("txtAsOfDateS")) {
    							txtAsOfDateS = keyValue ;}
    						else if (keyCode.equals("chkDistrictS")) {
    							chkDistrictS =  keyValue; }
    						else	if (keyCode.equals("chkAttendanceS")) {
    							chkAttendanceS = keyValue; }
    						else	if (keyCode.equals("chkExamS")) {
    							chkExamS =  keyValue ;}
    						else if (keyCode.equals("chkYesS")) {
    							chkYesS =  keyValue; }
    						else	if (keyCode.equals("chkNoS")) {
    							chkNoS = keyValue; }
    						else	if (keyCode.equals("chkAllS")) {
    							chkAllS =  keyValue ;}
    						else if (keyCode.equals("chkExSpedS")) {
    							chkExSpedS =  keyValue; }
    						else	if (keyCode.equals("chkSpedOnlyS")) {
    							chkSpedOnlyS = keyValue; }
	    			}	//end while
    		    } //end if
    	}//try
    	catch (java.sql.SQLException sqle) {sqle.printStackTrace();} 
    	catch (Exception ie) {System.out.println("preferences not found");ie.printStackTrace();}
    	finally { if (rs != null) try {rs.close(); rs = null;} catch (Exception ignore) {}}
    	
    	// For a non-editable JComboBox, setSelectedItem ignores a value that is not in its list,
    	// so a stale saved value keeps the earlier selection.
    	jComboYear.setSelectedItem(jComboYearS);
   		jComboDistrict.setSelectedItem(jComboDistrictS);
    	jComboSchoolFrom.setSelectedItem(jComboSchoolFromS);
    	jComboSchoolTo.setSelectedItem(jComboSchoolToS);
    	jComboGradeFrom.setSelectedItem(jComboGradeFromS);
    	jComboGradeTo.setSelectedItem(jComboGradeToS);
    	txtAsOfDate.setText(txtAsOfDateS);
    	// Only the exact text "true" selects a checkbox; any other value clears it.
    	chkDistrict.setSelected(chkDistrictS.equals("true") ? true : false);
    	chkAttendance.setSelected(chkAttendanceS.equals("true") ? true : false);
    	chkExam.setSelected(chkExamS.equals("true") ? true : false);
    	chkYes.setSelected(chkYesS.equals("true") ? true : false);
    	chkNo.setSelected(chkNoS.equals("true") ? true : false);
    	chkAll.setSelected(chkAllS.equals("true") ? true : false);
    	chkExSped.setSelected(chkExSpedS.equals("true") ? true : false);
    	chkSpedOnly.setSelected(chkSpedOnlyS.equals("true") ? true : false);
    	
    }
  
  //****************************************************************
/////********************************HIDE COLUMN SUPPORT*********************

    private JMenu createMenus() {
  		
  		// The first 20 headers go into the main menu, 20-39 into subMenuA, and 40 and up into
  		// subMenuB, which is nested in subMenuA. Each menu starts with a plain item, so the
  		// checkbox for block position c is menu component c+1.
  		JMenu subMenuA = new JMenu("Continued >>");
  		subMenuA.add("Continued");
  		JMenu subMenuB = new JMenu("Continued More >>");
  		subMenuB.add("Continued More");
  		columnsMenu.add("Hide Columns");
  		int colCount = headers.size();
  		int headerNumber =0;
  		Vector tmpHeaders = new Vector(1,1);
  		for (int i = 0; i<headers.size();i++){

  			if (i<20) {
  				columnsMenu.add(createCheckboxMenuItem(headers.get(i).toString(), i, columnsMenu, headers,headerNumber));

  			} else if (i<40) {
  				// At the start of each 20-column block, tmpHeaders gets that block's names and
  				// headerNumber goes up, so the handler can turn a block position back into a
  				// header index.
  				if (i%20==0) {
  					tmpHeaders = new Vector(1,1);
  					headerNumber++;
  					int max = i+20;
  					if (max>colCount) max = colCount;
  					for(int h=i;h<max;h++){
  						tmpHeaders.add(headers.get(h)); 	
  					}//end header creation
  					
  				}
  				subMenuA.add(createCheckboxMenuItem(headers.get(i).toString(), i, subMenuA, tmpHeaders,headerNumber));

  			} else if (i<60) {
  				if (i%20==0) {
  					tmpHeaders = new Vector(1,1);
  					headerNumber++;
  					int max = i+20;
  					if (max>colCount) max = colCount;

  					for(int h=i;h<max;h++){ 
  						tmpHeaders.add(headers.get(h)); 	
  					}//end header creation
  					
  				}
  				subMenuB.add(createCheckboxMenuItem(headers.get(i).toString(), i, subMenuB, tmpHeaders,headerNumber));
  				if ((i+1)==colCount) {
  					subMenuA.add(subMenuB);
  				}

  			} //end column count check
  			// subMenuA is attached to the main menu only when there are more than 20 columns.
  			if (colCount>20) {
  				columnsMenu.add(subMenuA);
  			}
  		} //end columns menu creation loop

  		return columnsMenu;
  	}

  	private JCheckBox createCheckboxMenuItem(String name, final int col, final JMenu columnsMenu, final Vector headerV, final int headerNumber) {
  		JCheckBox checkboxMenuItem = new JCheckBox(name);

  		checkboxMenuItem.setSelected(true);
  		// Every column starts visible, matching the checked checkbox.
  		columnsVisible[col] = true;
  		checkboxMenuItem.addActionListener(new ActionListener() {
  			public void actionPerformed(ActionEvent e) {
  				try{
  				String event = e.getActionCommand();
  				JCheckBox check;
  				String colName;
  				int pos;
  				int num = headerV.size();
  				System.out.println("Hide/Unhide "+event+" column.");
  				for(int c=0; c<num; c++){
  					colName = headerV.get(c).toString();
  					// The action command is the checkbox text, matched against this block's names
  					// to find position c within the block.
  					if (event.equals(colName)){
  						System.out.println("c + 1 = >"+(c+1)+"<");
  						System.out.println("columnsMenu size = >"+columnsMenu.getMenuComponentCount());
  						// The +1 skips the plain item at the top of each menu.
  						check = (JCheckBox)columnsMenu.getMenuComponent(c+1);
  						if (headerNumber>0) {
  						
  							// Turns a block position into a header index: E1N is header 24, which
  							// is position 4 in the block starting at 20 with headerNumber 1, and
  							// 4+20 gives 24.
  							pos = c+(headerNumber*20);
  							columnsVisible[pos] = check.isSelected();
  						} else {
  							columnsVisible[c] = check.isSelected();
  						}
  						// After the flags are pushed to the model, the structure-change event
  						// makes JTable rebuild its columns, which drops the renderers and widths;
  						// they are reinstalled below.
  						myTableModel.updateColumnsVisible(columnsVisible);
  						((AbstractTableModel) jTable1.getModel()).fireTableStructureChanged();
  					}
  				}
  				
  				// The renderers are put back without tooltips, using the same per-row repetition
  				// as create_blank_table.
  				int numCol = jTable1.getModel().getColumnCount(); 
  				int numRow = jTable1.getModel().getRowCount();
  				for(int j=0;j<numCol;j++)
        		{ for(int h=0;h<numRow;h++)
        		  {try { 
                		TableColumn column = jTable1.getColumnModel().getColumn(j);
                        ColorLoadCountCells renderer = new ColorLoadCountCells();
                        column.setCellRenderer(renderer);
              } catch (Exception Ea) {Ea.printStackTrace(); }
        		  } //end of h loop
        		} //end of j loop
  				jTable1.invalidate();
  				
  				// Widths are reapplied for the columns that are now visible.
  				setColumnWidth();
  				jTable1.revalidate();
  				jTable1.setVisible(true);
  				jTable1.repaint();
  				
  				} catch (Exception eio) 
  				{
  				System.out.println("createCheckboxMenuItem:actionPerformed "+eio.getMessage()); eio.printStackTrace();
  				}
  			}
  		});
  		return checkboxMenuItem;
  	}



    //changes cell color
    private class ColorLoadCountCells extends DefaultTableCellRenderer {
    /**
     * Colours by the header index of the column name, so the colours stay right when columns are
     * hidden. Indexes 0-7 are yellow, 8-23 blue, and 24-44 yellow; a name not in headers gives -1
     * and stays white. For example P3N (12) is blue and E1N (24) is yellow.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
   
    	try
    	{
    	Color blueColor = new Color(204,255,255);
    	Color yellowColor = new Color(250,251,206);
    	Color whiteColor = new Color(255,255,255);
    	String colN = table.getColumnName(column).trim();
    	int ColNum = headers.indexOf(colN);
    	setBackground(Color.white);
    	
    	// The cast assumes String cells, which every row built in this class holds; a null cell
    	// shows as empty.
    	String currvalS = (String)value;
		if (currvalS == null) currvalS = "";
		setValue(currvalS);
  			
    	if((ColNum <= 7) && (ColNum >= 0)) setBackground(yellow);
    	else if((ColNum <= 23) && (ColNum > 1)) setBackground(blueColor);
    	else if((ColNum <= 45) && (ColNum > 1)) setBackground(yellow);
	       
        setFont(new java.awt.Font("Serif", Font.PLAIN, 12));
        }catch(Exception colorcell1err){System.out.println("in class 'ColorLoadCountCells', exception colorcell1err is:  "+colorcell1err.toString());
        colorcell1err.printStackTrace();}
        
        // One renderer instance is reused for every cell of its column, which is why the
        // background is reset to white on each call before the colour is chosen.
        return this;
      }
    }
    
    
  //end of color coded method
    
  //****************************************************************
  public void setColumnWidth() {
  	
  	// Fixed widths for the eight identity columns, in header order; every grade and GPA column
  	// gets 40 pixels.
  	int[] minArray = {50, 50, 50, 160, 160, 120, 50, 160};
  	int[] maxArray = {50, 50, 50, 160, 160, 120, 50, 160};
  	int[] prefArray = {50, 50, 50, 160, 160, 120, 50, 160};
  	
  	  int numInvisCols = 0;
      TableColumn column = null;
      
      
      try {
      	for (int j=0; j<headers.size(); j++) {
      	if (columnsVisible[j]) {
      		
      		// Hidden columns are not in the view, so the view index is the header index minus the
      		// hidden columns before it: with column 2 hidden, header 3 is view column 2.
      		column = jTable1.getColumnModel().getColumn(j-numInvisCols);
      		if (j<=7) {
    			column.setMinWidth(minArray[j]);
				column.setMaxWidth(maxArray[j]);
				column.setPreferredWidth(prefArray[j]);
				column.setWidth(prefArray[j]);
      		} else {
				column.setMinWidth(40);
				column.setMaxWidth(40);
				column.setPreferredWidth(40);
				column.setWidth(40);
      		}
      	 //end if
      	} else { //column not visible based on jCheckBox menu
  		
      		numInvisCols++;
  		} //end column not visible
  	} //end of header count checking loop
  }
  catch(Exception setcolsize){ setcolsize.printStackTrace();}
 	
  } //end of set column width for table method
  
  //****************************************************************
  public void setprintWidth(JTable table, Vector head) {
  	
  		// The widths match the print names that cmdPrint gives (Sch, Grd, Cls Pd); any other
  		// column prints 25 pixels wide.
  		int[] minArray = {25, 25, 40, 120, 120, 120, 50, 120}; 
  		int[] maxArray = {25, 25, 40, 120, 120, 120, 50, 120};
  		int[] prefArray = {25, 25, 40, 120, 120, 120, 50, 120};
  		
  	      TableColumn column = null;
      
      try {
      	for (int j=0; j<head.size(); j++) {
      		
      		column = table.getColumnModel().getColumn(j);
      		if(table.getColumnName(j).equals("Sch")){
      			column.setMinWidth(minArray[0]);
    			column.setMaxWidth(maxArray[0]);
    			column.setPreferredWidth(prefArray[0]);
    			column.setWidth(prefArray[0]);
      		} else if(table.getColumnName(j).equals("Grd")){
      			column.setMinWidth(minArray[1]);
    			column.setMaxWidth(maxArray[1]);
    			column.setPreferredWidth(prefArray[1]);
    			column.setWidth(prefArray[1]);
      		} else if(table.getColumnName(j).equals("Cls Pd")){
      			column.setMinWidth(minArray[2]);
    			column.setMaxWidth(maxArray[2]);
    			column.setPreferredWidth(prefArray[2]);
    			column.setWidth(prefArray[2]);
      		} else if(table.getColumnName(j).equals("Student Name")){
      			column.setMinWidth(minArray[3]);
    			column.setMaxWidth(maxArray[3]);
    			column.setPreferredWidth(prefArray[3]);
    			column.setWidth(prefArray[3]);
      		} else if(table.getColumnName(j).equals("Home Room")){
      			column.setMinWidth(minArray[4]);
    			column.setMaxWidth(maxArray[4]);
    			column.setPreferredWidth(prefArray[4]);
    			column.setWidth(prefArray[4]);
      		} else if(table.getColumnName(j).equals("Course")){
      			column.setMinWidth(minArray[5]);
    			column.setMaxWidth(maxArray[5]);
    			column.setPreferredWidth(prefArray[5]);
    			column.setWidth(prefArray[5]);
      		} else if(table.getColumnName(j).equals("Section")){
      			column.setMinWidth(minArray[6]);
    			column.setMaxWidth(maxArray[6]);
    			column.setPreferredWidth(prefArray[6]);
    			column.setWidth(prefArray[6]);
      		} else if(table.getColumnName(j).equals("Teacher")){
      			column.setMinWidth(minArray[7]);
    			column.setMaxWidth(maxArray[7]);
    			column.setPreferredWidth(prefArray[7]);
    			column.setWidth(prefArray[7]);
      		} else {
				column.setMinWidth(25);
				column.setMaxWidth(25);
				column.setPreferredWidth(25);
				column.setWidth(25);
      		}
      	} 
  	
  	}
  	catch(Exception setcolsize){ setcolsize.printStackTrace();}
 	
  } //end of set print column width for table method   
  
  //****************************************************************
  public void showDate(JTextField datetxt)
	{
		StringTokenizer datefix;
		String month,year,day;
	
		String curDateStr = datetxt.getText();
		// Six digits are read as MMDDYY and eight digits without a slash as MMDDYYYY, and both are
		// rearranged to year-month-day; any other text is passed on as typed.
		if (curDateStr.length() == 6) {
			month = curDateStr.substring(0,2);
			day = curDateStr.substring(2,4);
			year = curDateStr.substring(4,6); 
			curDateStr = year + "-" + month + "-" + day;
		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			month = curDateStr.substring(0,2);
			day = curDateStr.substring(2,4);
			year = curDateStr.substring(4,8);
			curDateStr = year + "-" + month + "-" + day;
		}
		if(curDateStr != null) curDateStr = curDateStr.trim();
		// The text goes through GetADate and FormatDate, and a null result from GetADate is
		// replaced with "".
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if(newDateStr == null)
		{
			newDateStr = "";
		}
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr,"-", 11, 8, 9);
		// The first token split on "/" is taken as the year, then month, then day, and they are
		// rearranged to month/day/year, the form cmdOk parses. Fewer than three tokens makes
		// nextToken throw.
		datefix = new StringTokenizer(finDateStr,"/");
		year = datefix.nextToken();
		month = datefix.nextToken();
		String dates = month + "/" + datefix.nextToken() + "/" + year;
		finDateStr = dates;
		
		
		boolean dateCheck = false;
		if( dateCheck == true)
		{
	    int setMonth = Integer.parseInt(finDateStr.substring(0,2));
	    int setDay = Integer.parseInt(finDateStr.substring(3,5));
	    int setYear = Integer.parseInt(finDateStr.substring(6,10));

	          		Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
	          		int dayNum = today.get( Calendar.DAY_OF_WEEK );
	          	    
	          	   datetxt.setText(finDateStr);
	              }else{datetxt.setText(finDateStr);}		

	}//end of subroutine to show date
    
    

  }//end of class
