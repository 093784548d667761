/*
 * Builds a full-screen Swing window that lists master schedule sections having students in the
 * alternate schedule. The user marks rows by hand or through semester and period buttons, and the
 * code prints landscape rosters for the marked sections, one per allowed grading period that has
 * students. The constructor checks permissions, then createScreen builds the frame and getSetup
 * opens a modal dialog whose OK action runs getTeas and createTeasVector to fill the table through
 * resoModel. The semester and period flags are shared by the buttons, checkOffRows and the
 * printing thread. FullPrintJob starts CancellingThread, which queries each marked section's
 * students into static arrays and calls print(); print() draws one page per call through
 * drawShapes, which picks its rows from the static PageCount.
 */
package pams.misc;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;

/**
 * This is the Print Alternate Student Class Roster program in PAMS.
 */
public class miscPrintAlternateClassRosters extends JFrame implements java.lang.Runnable, Printable, MouseListener {
	
	/**
	 * Database helper built in the constructor from the Master object. Every prepared statement in
	 * the class is created through it, so it must exist before initPreparedStatements runs.
	 */
	DataLink dl = null; 
	/**
	 * Height in points of the outer roster box and of each column box drawn by drawShapes. The
	 * 30-point heading band plus maxpagerowI rows of 10 points use 30 + 340 = 370 of the 373
	 * points.
	 */
	int verticalLineLenI = 373;
	/**
	 * Passed to the TableSorter header listener on each table rebuild; when it becomes selected,
	 * the sorter's editing flag is set to true.
	 */
	JCheckBox rosterSortableCBox = new JCheckBox();
	boolean debugBool = false;
	/**
	 * Rows printed per page. drawShapes starts page n at row (n - 1) * 34, and the printing thread
	 * adds one more page for every further 34 students.
	 */
	int maxpagerowI = 34;
	/**
	 * Holds the as-of date in MM/dd/yyyy form. When it is non-blank, both the load count query and
	 * the student query add leave and entry date conditions that parse its text.
	 */
	JTextField asOfDateT = new JTextField();
	GetADate newDate;
	boolean enteredGetADate = false;
	String currDateS = "";
	String asOfDateS = "";
	/**
	 * Choices shared by both grade combo boxes in the setup dialog, filled once by createScreen.
	 */
	Vector gradesV = new Vector(1, 1);
	/**
	 * Heading values for the roster being printed. The printing thread sets them from the marked
	 * table row, and drawShapes reads, trims and sometimes shortens them.
	 */
	String TeachersNameS = "";
	String CourseS = "";
	String CurrentGradeS = "";
	String SchoolS = "";
	String SectionS = "";
	String ClassPeriodS = "";
	String GradingPeriodS = "";
	String RoomS = "";
	/**
	 * School number, name and district of the roster being printed. The printing thread sets them
	 * just before print(); drawShapes draws them in the heading and passes them to the state code
	 * lookup.
	 */
	String prtschnumS = "";
	String prtschnameS = "";
	String prtdistnumS = "";
	final static Color fg = Color.black;
	/**
	 * Student id of the previous result row; the printing thread uses it to skip a row whose id
	 * matches the one just before it.
	 */
	String LastSidno = "";
	/**
	 * Course state code query, prepared once in initPreparedStatements and reused for every
	 * printed page.
	 */
	private PreparedStatement getStateInfoPS;
	/**
	 * Function type radio buttons. When the ALL button is chosen, each semester or period button
	 * click also re-marks table rows through checkOffRows; otherwise a click only changes the
	 * flags.
	 */
	JRadioButton selectRB = new JRadioButton("Select Teacher Function", true);
	JRadioButton groupRB = new JRadioButton("All Teachers Function", false);
	ButtonGroup selBG = new ButtonGroup(); 
	private String Column2 = "SIDNO";
	private String Column3 = "GRD";
	private String Column4 = "ORIG TEA";
	private String Column5 = "GEN";
	private String Column5b = "ETH";
	private String Column6 = "PHONE";
	private String Column7 = "        STUDENT SIGNATURES";
	/**
	 * Heading texts for the printed grid. drawShapes draws entries 1 through 7 and does not read
	 * the first entry.
	 */
	private String[] HeadersArray2 = {   "  STUDENT ROLL  ", 
			                             Column2,
			                             Column3,
			                             Column4,
			                             Column5,
			                             Column5b,
			                             Column6,
			                             Column7 };
	/**
	 * The thin stroke draws the column boxes and row lines; the 1.0 stroke draws the outer box.
	 */
	final static BasicStroke thinStroke = new BasicStroke(.5f);
	final static BasicStroke stroke = new BasicStroke(1.0f);
	/**
	 * Static student arrays that drawShapes reads at the same index for one printed row. The
	 * printing thread replaces all seven with new arrays for every section and grading period it
	 * prints. Being static, they are shared by every instance of this frame.
	 */
	public static String Names[] = new String[43]; // Student names
	public static String Sidnos[] = new String[43]; // Student sidno
	public static String Grades[] = new String[43]; // Grades
	public static String Extras[] = new String[43]; // Original teachers
	public static String Extras2[] = new String[43]; // Genders
	public static String Extras3[] = new String[43]; // Ethnic codes
	public static String Contacts[] = new String[43];
	/**
	 * Page number of the roster now being drawn. The printing thread raises it for each extra page
	 * and sets it back to 1 after each copy; drawShapes uses it to choose the rows.
	 */
	public static int PageCount = 1; // Starting pagecount
	/**
	 * False until the first FullPrintJob call. After that, each call builds a new
	 * CancellingThread, because a Thread object can be started only once.
	 */
	boolean Cancelled = false;
	JDialog cancelDialog = null;
	/**
	 * Semester button flags for grading periods 1 to 4. When all four are false, checkOffRows
	 * skips the semester test and the printing thread prints every grading period.
	 */
	boolean uses1Bool = false;
	boolean uses2Bool = false;
	boolean uses3Bool = false;
	boolean uses4Bool = false;
	/**
	 * Class period button flags for periods 01 to 08 plus any other period value. When all of them
	 * are false, no period filter is applied.
	 */
	boolean usepd1Bool = false;
	boolean usepd2Bool = false;
	boolean usepd3Bool = false;
	boolean usepd4Bool = false;
	boolean usepd5Bool = false;
	boolean usepd6Bool = false;
	boolean usepd7Bool = false;
	boolean usepd8Bool = false;
	boolean usepdOthBool = false;
	/**
	 * Worker that queries and prints the marked rosters, started by FullPrintJob.
	 */
	CancellingThread cancelThread = new CancellingThread();
	resoModel resoM;
	/**
	 * True when the Master reports the K12K system type. District and school then come from the
	 * permission lookup, and getDists keeps only the starting district.
	 */
	boolean hasKP = false;
	TableSorter tableSorter;
	Vector myTblHeadersV;
	Color panelbg = new Color(102, 153, 153);
	Color yellowColor = new Color(250, 251, 206);
	Color greenColor = new Color(204, 255, 204);
	int screenWidth = 0;
	int screenHeight = 0;	
	PAMSButton resetButton = new PAMSButton(" RESET ", "De-select all selected teachers");
	PAMSButton selAllButton = new PAMSButton(" ALL ", "Select all teachers");
	PAMSLabel spacer2L = new PAMSLabel("   ");
	PAMSButton gpButton1 = new PAMSButton(" Semes 1 ", "Select all semester 1 classes");
	PAMSButton gpButton2 = new PAMSButton(" Semes 2 ", "Select all semester 2 classes");
	PAMSButton gpButton3 = new PAMSButton(" Semes 3 ", "Select all semester 3 classes");
	PAMSButton gpButton4 = new PAMSButton(" Semes 4 ", "Select all semester 4 classes");
	PAMSLabel spacerL = new PAMSLabel("   ");
	PAMSButton cpButton1 = new PAMSButton(" Per 1 ", "Select all class period 1 classes");
	PAMSButton cpButton2 = new PAMSButton(" Per 2 ", "Select all class period 2 classes");
	PAMSButton cpButton3 = new PAMSButton(" Per 3 ", "Select all class period 3 classes");
	PAMSButton cpButton4 = new PAMSButton(" Per 4 ", "Select all class period 4 classes");
	PAMSButton cpButton5 = new PAMSButton(" Per 5 ", "Select all class period 5 classes");
	PAMSButton cpButton6 = new PAMSButton(" Per 6 ", "Select all class period 6 classes");
	PAMSButton cpButton7 = new PAMSButton(" Per 7 ", "Select all class period 7 classes");
	PAMSButton cpButton8 = new PAMSButton(" Per 8 ", "Select all class period 8 classes");
	PAMSButton cpButtonOth = new PAMSButton("  OTH  ", "Select all other class periods");
	miscButton printB = new miscButton("PRINT", "Print selected teacher rosters");
	miscButton setupB = new miscButton("SETUP", "Change your setup options");
	miscButton helpB = new miscButton("HELP", "Get help for this program");
	miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");
	miscButton quitB = new miscButton("QUIT", "Quit the roster printing program");
	miscButton okButton = new miscButton("    Ok     ", "Save settings and close");
	miscButton cancelButton = new miscButton("  Cancel  ", " Cancel settings");
	private ActionListener okListener;
	private ActionListener cancelListener;
	/**
	 * Copy counter on the main screen. The printing thread reads its text field; a value of 01
	 * prints each roster once.
	 */
	TimeCounter printCopies = new TimeCounter(0, 30, false);
	showDialog myDialog;
	JFrame thisFrame;
	Container thisPane;
	Master master;
	JPanel mainPanel = new JPanel();
	JPanel topPanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel botPanel = new JPanel();
	JPanel cpgpButtonPanel = new JPanel();
	JPanel printButtonPanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JTable myTable = new JTable();
	PAMSLabel copiesLabel = new PAMSLabel("COPIES: ", "", false, false);
	/**
	 * Setup values chosen in the dialog and bound into every query. The OK action cuts each one at
	 * its first space.
	 */
	String schoolNumberS = "";
	String schoolYearS = "";
	String schoolDistrictS = "";
	String schoolNameS = "";
	String saveYrS = "";
	/**
	 * Student grade range bounds, kept as combo box strings such as -1 and 12 and written into the
	 * student query's grade test.
	 */
	String gradeS = "-1";
	String gradeToS = "12";
	/**
	 * Permission type. NA stops the constructor; any system that is not K12K gets RW.
	 */
	String Permit = "";
	/**
	 * School and district the user started with. getSchools and getDists compare against these so
	 * the lists can be narrowed to them.
	 */
	String origSchoolS = "";
	String origDistrictS = "";
	String rosterLblInfoS = "ALTERNATE CLASS ROSTERS";
	JLabel rosterLabel = new JLabel(rosterLblInfoS);
	JDialog setupDial;
	JPanel setupPanel;
    JPanel mainScreenTopPanel;
    PAMSLabel yearLabel;
    PAMSComboBox yrCombo;
    PAMSLabel distLabel;
    PAMSComboBox distCombo;
    PAMSLabel schoolLabel;
    PAMSComboBox schoolCombo;
    PAMSLabel gradeLabel;
    JComboBox gradeCombo;
    PAMSLabel gradeToLabel;
    JComboBox gradeToCombo;
    /**
     * Set once the empty-result message has been shown from the OK action, so repeated setups show
     * it only once. The SETUP button clears it.
     */
    boolean displayedErrorBool = false;
    /**
     * Each button's starting background, captured in createScreen before any button turns red. A
     * button counts as selected whenever its background is not this same Color object.
     */
    Color origButtonCol = null;
    Color origButtonCol2 = null;
    Color origButtonCol3 = null;
    Color origButtonCol4 = null;
    Color origButtonCol5 = null;
    Color origButtonCol6 = null;
    Color origButtonCol7 = null;
    Color origButtonCol8 = null;
    Color origButtonCol9 = null;
    Color origButtonCol10 = null;
    Color origButtonCol11 = null;
    Color origButtonCol12 = null;
    Color origButtonCol13 = null;
	
	/**
	 * A constructor accepting the master object from pamsmain.java
	 * the master object passed in stores all pertinent PAMS information
	 * 
	 * @param m Master object passed in from pamsmain.java
	 */
	public miscPrintAlternateClassRosters(Master m) {
		
		// The constructor keeps the master and builds the data link and prepared statements. It
		// then settles the district and school from the master or the permission lookup, builds
		// the screen and opens the setup dialog.
		master = m;
		
	    //set the data link to a variable for easy calling
	    try {
	      // Built before initPreparedStatements, which prepares its statement through dl. If this
	      // fails, the exception is only printed and dl stays null.
	      dl = new DataLink(master);
	    } catch(Exception setdl) {
	      setdl.printStackTrace();
	    }

		//initialize prepared statements
		initPreparedStatements();

		//get the school number
		schoolNumberS = master.getSchool();
		
		//get the district from the master object
		schoolDistrictS = master.getDistrict();

		//system type K12K or PS
		if (master.pk.equalsIgnoreCase("Y")){

			// K12K branch: the permission lookup decides the access type and also the district and
			// school, replacing the values just read from the master.
			hasKP = true;

			//get the users permissions
			secadd thisAdd = new secadd(m, "Schedule", "Print Student Alternate Class Rosters");
			Permit = thisAdd.passType;

			//specifies the district and site
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;

			// A denied user gets a small message window, and the constructor returns before the
			// window listener, the screen and the setup dialog are created.
			if (Permit.equals("NA")){

				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);

				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);

				return;
			}

		} else {

			//not K12K, so permission is read/write
			Permit = "RW";

		}

		//data from pamsmain.java rec'd here
		if (schoolNumberS == null){
			// Null values become empty strings and are trimmed, so later string comparisons and
			// query bindings do not meet null here.
			schoolNumberS = "";
		}
		schoolNumberS = schoolNumberS.trim();
		if (schoolDistrictS == null){
			schoolDistrictS = "";
		}
		schoolDistrictS = schoolDistrictS.trim();
		// The starting district and school are stored before the setup dialog can change the
		// working values.
		origDistrictS = schoolDistrictS;
		origSchoolS = schoolNumberS;
		
		//need a window listener
		addWindowListener(new WindowAdapter() {
			// Closing the window clears the fields through closeall, then hides and disposes the
			// frame, the same steps as the QUIT button.
			public void windowClosing(WindowEvent e){

				//close all frames and programs
				closeall();

				thisFrame.setVisible(false);
				thisFrame.dispose();
				thisFrame = null;

			}//closes windowClosing
		});
		
		//init...
		try {

			//init various stuff
			thisFrame = this;
			// createScreen must run before getSetup, because the setup dialog's OK action fills
			// the table and button panel that createScreen builds.
			thisPane = getContentPane();

			//build the screen components
			createScreen();
			
			//get the first setup, based on the school
			getSetup();
			
		} catch (Exception e){
			e.printStackTrace();
		}
		
	}//end of miscPrintAlternateClassRosters
	
	
	/**
	 * A method that sets up all components for the screen, initializes them, adds
	 * action listeners, etc.
	 */
	void createScreen(){
		
		// Any exception while building the screen is caught at the bottom and shown as one
		// message, so a failure part way through leaves only the components added up to that
		// point.
		try {
			
			//build grades vector for first setup screen grade boxes
			gradesV.addElement("-1");
			// Both grade boxes share this list, running -1, 00 to 12, then 99. Because of that,
			// verifyGrades can copy one box's index to the other and get the same grade.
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
			
			//grab the original button colors, so they can be set back when needed
			origButtonCol = gpButton1.getBackground();
			// Captured here, while every button still has its starting color. The button listeners
			// and the reset code later compare against these exact objects and restore them.
			origButtonCol2 = gpButton2.getBackground();
			origButtonCol3 = gpButton3.getBackground();
			origButtonCol4 = gpButton4.getBackground();
			origButtonCol5 = cpButton1.getBackground();
			origButtonCol6 = cpButton2.getBackground();
			origButtonCol7 = cpButton3.getBackground();
			origButtonCol8 = cpButton4.getBackground();
			origButtonCol9 = cpButton5.getBackground();
			origButtonCol10 = cpButton6.getBackground();
			origButtonCol11 = cpButton7.getBackground();
			origButtonCol12 = cpButton8.getBackground();
			origButtonCol13 = cpButtonOth.getBackground();
			
			// Outside K12K, the school comes straight from the master again; in K12K, the value
			// from the permission lookup is kept.
			if (!hasKP){			
				schoolNumberS = master.getSchool();
			}
			if (schoolNumberS == null){
				schoolNumberS = "";
			}
			schoolNumberS = schoolNumberS.trim();
			origSchoolS = schoolNumberS;
		    
			//get the current year
			GetCurrYear gc = new GetCurrYear();
			// The current year string from GetCurrYear becomes both the working year and saveYrS,
			// from which getYears builds the year list.
			schoolYearS = gc.getDate();
			gc = null;
			if (schoolYearS == null){
				schoolYearS = "";
			}
			schoolYearS = schoolYearS.trim();
			saveYrS = schoolYearS;
			
			if (schoolDistrictS == null){
				schoolDistrictS = "";
			}
			schoolDistrictS = schoolDistrictS.trim();
			
			//school name instead of number
			schoolNameS = master.getSchoolName();
			if (schoolNameS == null){
				schoolNameS = "";
			}
			schoolNameS = schoolNameS.trim();
			// Only the text before the first space is kept as the school number; for example, ABC
			// DEF becomes ABC.
			int spaceLocI = -1;
			spaceLocI = schoolNumberS.indexOf(" ", 0);
			if (spaceLocI > -1){

				schoolNumberS = schoolNumberS.substring(0, spaceLocI);
				origSchoolS = schoolNumberS;
				
			}
			// SchoolS joins number and name; the window title builds the same text separately.
			SchoolS = schoolNumberS + " " + schoolNameS;
			
			//master schedule table headers
			myTblHeadersV = new Vector(1, 1);
			// The column order here fixes the model indexes used everywhere else: 0 SEL, 1
			// teacher, 2 course, 3 grade, 4 section, 5 period, 6 room, 7 to 10 semester flags, 11
			// to 14 grading period counts, 15 school, 16 district.
			myTblHeadersV.addElement("SEL");
			myTblHeadersV.addElement("Teacher");
			myTblHeadersV.addElement("Course");
			myTblHeadersV.addElement("GD");
			myTblHeadersV.addElement("Section");
			myTblHeadersV.addElement("Pd");
			myTblHeadersV.addElement("Rm");
			myTblHeadersV.addElement("S1");
			myTblHeadersV.addElement("S2");
			myTblHeadersV.addElement("S3");
			myTblHeadersV.addElement("S4");
			myTblHeadersV.addElement("G1");
			myTblHeadersV.addElement("G2");
			myTblHeadersV.addElement("G3");
			myTblHeadersV.addElement("G4");
			myTblHeadersV.addElement("SCH");
			myTblHeadersV.addElement("DST");
			
			//border layout with the panels
			//and borders
			mainPanel.setLayout(new BorderLayout());
			
			// The copy counter starts at 01, so one copy of each roster prints unless the user
			// changes it.
			printCopies.currentTextField.setText("   01");
			printCopies.MinuteCount = 1;
			printCopies.HourCount = 0;
			mainScreenTopPanel = new JPanel();
			// Top band: roster label, copies label and copy counter. The middle panel later holds
			// the table scroll pane above the semester and period buttons.
			mainScreenTopPanel.setBackground(panelbg);
			topPanel.add(mainScreenTopPanel, null);
			rosterLabel.setForeground(Color.red);
			mainScreenTopPanel.add(rosterLabel);
			mainScreenTopPanel.add(new JLabel("     "));
			mainScreenTopPanel.add(copiesLabel, null);
			copiesLabel.setBackground(panelbg);
			printCopies.setPreferredSize(new Dimension(80, 25));
			mainScreenTopPanel.add(printCopies, null);
			printCopies.setBackground(panelbg);
			cpgpButtonPanel.add(resetButton, null);
			cpgpButtonPanel.add(selAllButton, null);
			cpgpButtonPanel.add(spacer2L, null);
			cpgpButtonPanel.add(gpButton1, null);
			cpgpButtonPanel.add(gpButton2, null);
			cpgpButtonPanel.add(gpButton3, null);
			cpgpButtonPanel.add(gpButton4, null);
			cpgpButtonPanel.add(spacerL, null);
			cpgpButtonPanel.add(cpButton1, null);
			cpgpButtonPanel.add(cpButton2, null);
			cpgpButtonPanel.add(cpButton3, null);
			cpgpButtonPanel.add(cpButton4, null);
			cpgpButtonPanel.add(cpButton5, null);
			cpgpButtonPanel.add(cpButton6, null);
			cpgpButtonPanel.add(cpButton7, null);
			cpgpButtonPanel.add(cpButton8, null);
			cpgpButtonPanel.add(cpButtonOth, null);
			cpgpButtonPanel.setBackground(panelbg);
			myTablePanel.add(cpgpButtonPanel, null);
			printButtonPanel.add(printB, null);
			printButtonPanel.add(setupB, null);
			printButtonPanel.add(helpB, null);
			printButtonPanel.add(termsB, null);
			printButtonPanel.add(quitB, null);
			printButtonPanel.setBackground(panelbg);
			botPanel.add(printButtonPanel, null);
			mainPanel.add(topPanel, BorderLayout.NORTH);
			mainPanel.add(myTablePanel, BorderLayout.CENTER);
			mainPanel.add(botPanel, BorderLayout.SOUTH);
			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);
			myTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);
			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			getContentPane().add(mainPanel);
			getContentPane().setBackground(panelbg);	
			
			//full screen size

			//height
			screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			//width
			screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			
			//set size
			setSize(screenWidth, screenHeight - 20);
			
			//table scroll
			myTablePanel.add(myTblScroll, null);
			// The table placed here is replaced right after by createBlankTable, which removes
			// this scroll pane and adds a new one.
			myTblScroll.getViewport().add(myTable, null);
			
			//build a blank table initially
			createBlankTable();
			
			// The frame is shown before the listeners are added; the setup dialog that the
			// constructor opens afterwards is modal over it.
			setVisible(true);
			setTitle("Print Teacher Class Rosters    Site:  " + schoolNumberS + " " + schoolNameS + "  miscPrintAlternateClassRosters.java    " + getVersion());
			
			// RESET reloads the table for the current setup. When rows come back, it also clears
			// every semester and period selection.
			resetButton.addActionListener(new ActionListener(){
				
				public void actionPerformed(ActionEvent e){
					
					if (selectRB.isSelected()){
						rosterLabel.setText("CLASS ROSTERS YEAR:  " + schoolYearS + "  (Function Type:  Selecting Teachers)");
					} else {
						rosterLabel.setText("CLASS ROSTERS YEAR:  " + schoolYearS + "  (Function Type:  ALL Teachers)");
					}
					
					resetScreen(true);			
					
				}//closes actionPerformed
				
			});
			
			// ALL marks every row and turns on every semester and period flag and button color, so
			// the next button click turns that flag off.
			selAllButton.addActionListener(new ActionListener(){
				
				public void actionPerformed(ActionEvent e){
					
					if (selectRB.isSelected()){
						rosterLabel.setText("CLASS ROSTERS YEAR:  " + schoolYearS + "  (Function Type:  Selecting Teachers)");
					} else {
						rosterLabel.setText("CLASS ROSTERS YEAR:  " + schoolYearS + "  (Function Type:  ALL Teachers)");
					}
					
					try {
						
						for(int cI = 0; cI < myTable.getModel().getRowCount(); cI++){
							// Written through the model, where column 0 is converted to a Boolean
							// and a cell update is fired.
							myTable.getModel().setValueAt(new Boolean(true), cI, 0);
						}
						myTable.repaint();
						myTable.revalidate();
				
						//auto check off all the screens
						uses1Bool = true;
						uses2Bool = true;
						uses3Bool = true;
						uses4Bool = true;
						usepd1Bool = true;
						usepd2Bool = true;
						usepd3Bool = true;
						usepd4Bool = true;
						usepd5Bool = true;
						usepd6Bool = true;
						usepd7Bool = true;
						usepd8Bool = true;
						usepdOthBool = true;				
						gpButton1.setBackground(Color.red);
						gpButton2.setBackground(Color.red);
						gpButton3.setBackground(Color.red);
						gpButton4.setBackground(Color.red);
						cpButton1.setBackground(Color.red);
						cpButton2.setBackground(Color.red);
						cpButton3.setBackground(Color.red);
						cpButton4.setBackground(Color.red);
						cpButton5.setBackground(Color.red);
						cpButton6.setBackground(Color.red);
						cpButton7.setBackground(Color.red);
						cpButton8.setBackground(Color.red);
						cpButtonOth.setBackground(Color.red);				
						
					} catch (Exception autoselallerr){
						System.out.println("in ALL button action, exception autoselallerr is:  " + autoselallerr.toString());
						myDialog = new showDialog(setupDial.getContentPane(), "Problem selecting all of the records.\n\nERROR:\n\n" + autoselallerr.toString(), true);
					}
					
				}//closes actionPerformed
				
			});
			
		    // Each semester button flips its own color between red and the captured original, then
		    // checkRows flips the matching flag. Color and flag stay in step as long as both start
		    // in the same state.
		    gpButton1.addActionListener(new ActionListener() {
		    	
		      public void actionPerformed(ActionEvent e) {
		    	  
			      Color currColor = gpButton1.getBackground();
			      // Compared by reference against the captured Color object. Any other background,
			      // including red, is treated as selected and gets restored.
			      if (currColor == origButtonCol){		    	  
			    	  gpButton1.setBackground(Color.red);
			      } else {
			    	  gpButton1.setBackground(origButtonCol);
			      }
			      // A semester argument of 1 with a period of 0 takes the semester branch of
			      // checkRows.
			      checkRows(1, 0);

		      }//closes actionPerformed
		      
		    });

		    gpButton2.addActionListener(new ActionListener() {
		    	
		      public void actionPerformed(ActionEvent e) {
		    	  
			      Color currColor = gpButton2.getBackground();
			      if (currColor == origButtonCol2){		    	  
			    	  gpButton2.setBackground(Color.red);
			      } else {
			    	  gpButton2.setBackground(origButtonCol2);
			      }
			      checkRows(2, 0);

		      }//closes actionPerformed
		      
		    });		    
		    
		    gpButton3.addActionListener(new ActionListener() {
		    	
		      public void actionPerformed(ActionEvent e) {
		    	  
			      Color currColor = gpButton3.getBackground();
			      if (currColor == origButtonCol3){		    	  
			    	  gpButton3.setBackground(Color.red);
			      } else {
			    	  gpButton3.setBackground(origButtonCol3);
			      }
			      checkRows(3, 0);

		      }//closes actionPerformed
		      
		    });	
		    
		    gpButton4.addActionListener(new ActionListener() {
		    	
		      public void actionPerformed(ActionEvent e) {
		    	  
			      Color currColor = gpButton4.getBackground();
			      if (currColor == origButtonCol4){		    	  
			    	  gpButton4.setBackground(Color.red);
			      } else {
			    	  gpButton4.setBackground(origButtonCol4);
			      }
			      checkRows(4, 0);

		      }//closes actionPerformed
		      
		    });		    
		    
		    // Period buttons pass 0 as the semester, so checkRows takes its period branch. The
		    // number matches the two-digit period text 01 to 08.
		    cpButton1.addActionListener(new ActionListener() {
		    	
		      public void actionPerformed(ActionEvent e) {
		    	  
			      Color currColor = cpButton1.getBackground();
			      if (currColor == origButtonCol5){		    	  
			    	  cpButton1.setBackground(Color.red);
			      } else {
			    	  cpButton1.setBackground(origButtonCol5);
			      }
			      checkRows(0, 1);

		      }//closes actionPerformed
		      
		    });	
		    
		    cpButton2.addActionListener(new ActionListener() {
		    	
		      public void actionPerformed(ActionEvent e) {
		    	  
			      Color currColor = cpButton2.getBackground();
			      if (currColor == origButtonCol6){		    	  
			    	  cpButton2.setBackground(Color.red);
			      } else {
			    	  cpButton2.setBackground(origButtonCol6);
			      }
			      checkRows(0, 2);

		      }//closes actionPerformed
		      
		    });	
		    
		    cpButton3.addActionListener(new ActionListener() {
		    	
		      public void actionPerformed(ActionEvent e) {
		    	  
			      Color currColor = cpButton3.getBackground();
			      if (currColor == origButtonCol7){		    	  
			    	  cpButton3.setBackground(Color.red);
			      } else {
			    	  cpButton3.setBackground(origButtonCol7);
			      }
			      checkRows(0, 3);

		      }//closes actionPerformed
		      
		    });	
		    
		    cpButton4.addActionListener(new ActionListener() {
		    	
		      public void actionPerformed(ActionEvent e) {
		    	  
			      Color currColor = cpButton4.getBackground();
			      if (currColor == origButtonCol8){		    	  
			    	  cpButton4.setBackground(Color.red);
			      } else {
			    	  cpButton4.setBackground(origButtonCol8);
			      }
			      checkRows(0, 4);
			      
		      }//closes actionPerformed
		      
		    });	
		    
		    cpButton5.addActionListener(new ActionListener() {
		    	
		      public void actionPerformed(ActionEvent e) {
		    	  
			      Color currColor = cpButton5.getBackground();
			      if (currColor == origButtonCol9){		    	  
			    	  cpButton5.setBackground(Color.red);
			      } else {
			    	  cpButton5.setBackground(origButtonCol9);
			      }
			      checkRows(0, 5);

		      }//closes actionPerformed
		      
		    });	
		    
		    cpButton6.addActionListener(new ActionListener() {
		    	
		      public void actionPerformed(ActionEvent e) {
		    	  
			      Color currColor = cpButton6.getBackground();
			      if (currColor == origButtonCol10){		    	  
			    	  cpButton6.setBackground(Color.red);
			      } else {
			    	  cpButton6.setBackground(origButtonCol10);
			      }
			      checkRows(0, 6);

		      }//closes actionPerformed
		      
		    });	
		    
		    cpButton7.addActionListener(new ActionListener() {
		    	
		      public void actionPerformed(ActionEvent e) {
		    	  
			      Color currColor = cpButton7.getBackground();
			      if (currColor == origButtonCol11){		    	  
			    	  cpButton7.setBackground(Color.red);
			      } else {
			    	  cpButton7.setBackground(origButtonCol11);
			      }
			      checkRows(0, 7);

		      }//closes actionPerformed
		      
		    });	
		    
		    cpButton8.addActionListener(new ActionListener() {
		    	
		      public void actionPerformed(ActionEvent e) {
		    	  
			      Color currColor = cpButton8.getBackground();
			      if (currColor == origButtonCol12){		    	  
			    	  cpButton8.setBackground(Color.red);
			      } else {
			    	  cpButton8.setBackground(origButtonCol12);
			      }
			      checkRows(0, 8);
			      
		      }//closes actionPerformed
		      
		    });	
		    
		    cpButtonOth.addActionListener(new ActionListener() {
		    	
		      public void actionPerformed(ActionEvent e) {
		    	  
			      Color currColor = cpButtonOth.getBackground();
			      if (currColor == origButtonCol13){		    	  
			    	  cpButtonOth.setBackground(Color.red);
			      } else {
			    	  cpButtonOth.setBackground(origButtonCol13);
			      }		      
			      // 99 selects the flag for periods outside 01 to 08.
			      checkRows(0, 99);
			      
		      }//closes actionPerformed
		      
		    });		    
			
			// Printing runs in a background thread while FullPrintJob shows a modal wait dialog.
			printB.addActionListener(new ActionListener(){
				
				public void actionPerformed(ActionEvent e){
					
					//print and dispose
					FullPrintJob();
					
				}//closes actionPerformed
				
			});	
			
			// SETUP clears the table, restores all button colors and flags, then reopens the setup
			// dialog. The table stays blank until the dialog's OK action fills it again.
			setupB.addActionListener(new ActionListener(){
				
				public void actionPerformed(ActionEvent e){
					
					//set to zero, so only display
					//error once, if any
					displayedErrorBool = false;
					
					//reset the table
					createBlankTable();
					
				    gpButton1.setBackground(origButtonCol);
				    gpButton2.setBackground(origButtonCol2);		    	  
				    gpButton3.setBackground(origButtonCol3);		    	  
				    gpButton4.setBackground(origButtonCol4);		    	  
				    cpButton1.setBackground(origButtonCol5);		    	  
				    cpButton2.setBackground(origButtonCol6);		    	  
				    cpButton3.setBackground(origButtonCol7);		    	  
				    cpButton4.setBackground(origButtonCol8);		    	  
				    cpButton5.setBackground(origButtonCol9);		    	  
				    cpButton6.setBackground(origButtonCol10);		    	  
				    cpButton7.setBackground(origButtonCol11);		    	  
				    cpButton8.setBackground(origButtonCol12);		    	  
				    cpButtonOth.setBackground(origButtonCol13);
				    
				    //set uses vals false
					uses1Bool = false;
					uses2Bool = false;
					uses3Bool = false;
					uses4Bool = false;
					usepd1Bool = false;
					usepd2Bool = false;
					usepd3Bool = false;
					usepd4Bool = false;
					usepd5Bool = false;
					usepd6Bool = false;
					usepd7Bool = false;
					usepd8Bool = false;
					usepdOthBool = false;
					// Opens a new modal setup dialog and blocks here until it is closed.
					getSetup();
					
				}//closes actionPerformed			    
				
			});			
			
			// Shows a wait cursor while the help screen is built and restores the default cursor
			// after it returns.
			helpB.addActionListener(new ActionListener(){
				
				public void actionPerformed(ActionEvent e){
					
					try {
						
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpmiscPrintClassRosters");	
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						
					} catch (Exception helpEx){
						
						myDialog = new showDialog(thisPane, "Unable to process the help system", true);
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
						System.out.println("Unable to show the help program");
						
					}
					
				}//closes actionPerformed
				
			});	
			
			// Opens the terms screen the same way as HELP, with a wait cursor while it is built.
			termsB.addActionListener(new ActionListener(){
				
				public void actionPerformed(ActionEvent e){
					
					try {
						
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						
					} catch (Exception termsEx){
						
						myDialog = new showDialog(thisPane, "Unable to process the terms", true);
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
						
					}
					
				}//closes actionPerformed
				
			});		

			// QUIT clears the fields, then hides and disposes the frame. closeall does not null
			// thisFrame itself, so it can still be used for these two calls.
			quitB.addActionListener(new ActionListener(){
				
				public void actionPerformed(ActionEvent e){
					
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
					
				}//closes actionPerformed
				
			});	
			
		} catch (Exception initEx){
			
			System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
			myDialog = new showDialog(getContentPane(), "Unable to display the initialize the screen", true);
			
		}
		
	}//closes createScreen
	
	/**
	 * The main program reset button calls this to reload the master schedule
	 * table and optionally reset the semester and period selections.
	 * 
	 * @param resetValsBool Used to reset all of the button colors and boolean settings if true
	 */
	void resetScreen(boolean resetValsBool){
		
		//create vector and get a resultset
		//for the table
		ResultSet teasRS = null;
		// resetScreen reruns getTeas with the current year, district and school and rebuilds the
		// table from the rows. A result with no rows only shows a message and leaves the table as
		// it was.
		Vector tmpV = new Vector(1, 1);
		
		try {
			
			//get a resultset containing all
			//of the teachers, counting tabs, etc
			teasRS = getTeas();
			
			// getTeas returns null only when its query failed.
			if (teasRS == null){
				
				myDialog = new showDialog(setupDial.getContentPane(), "No teachers were selected", true);
				
			} else {
				
				try {
					
					//first here
					if (!teasRS.first()){
						
						//no records
						myDialog = new showDialog(setupDial.getContentPane(), "No teachers were selected for your setup", true);
						
					} else {
						
						//create the vector of arrays
						//from this rs
						tmpV = createTeasVector(teasRS, setupDial.getContentPane(), false);
						
						// createTeasVector returns null on a processing error and an empty vector
						// when every row was dropped. Both cases give the single blank row instead
						// of a table without rows.
						if (tmpV != null){
							
							if (tmpV.size() > 0){
								
								//create screen
								createScreensTable(tmpV);
								
								//set back to original
								//colors and set the uses
								//values to false
								if (resetValsBool){
								    // Restored only after a new table is in place, so a reload
								    // that fails keeps the user's current selections.
								    gpButton1.setBackground(origButtonCol);
								    gpButton2.setBackground(origButtonCol2);		    	  
								    gpButton3.setBackground(origButtonCol3);		    	  
								    gpButton4.setBackground(origButtonCol4);		    	  
								    cpButton1.setBackground(origButtonCol5);		    	  
								    cpButton2.setBackground(origButtonCol6);		    	  
								    cpButton3.setBackground(origButtonCol7);		    	  
								    cpButton4.setBackground(origButtonCol8);		    	  
								    cpButton5.setBackground(origButtonCol9);		    	  
								    cpButton6.setBackground(origButtonCol10);		    	  
								    cpButton7.setBackground(origButtonCol11);		    	  
								    cpButton8.setBackground(origButtonCol12);		    	  
								    cpButtonOth.setBackground(origButtonCol13);
									uses1Bool = false;
									uses2Bool = false;
									uses3Bool = false;
									uses4Bool = false;
									usepd1Bool = false;
									usepd2Bool = false;
									usepd3Bool = false;
									usepd4Bool = false;
									usepd5Bool = false;
									usepd6Bool = false;
									usepd7Bool = false;
									usepd8Bool = false;
									usepdOthBool = false;
								}
								
							} else {
								
								createBlankTable();
								
							}
							
						} else {
							
							createBlankTable();
							
						}
						
					}
					
				} catch (Exception firstEx){

					System.out.println("in RESET button action, exception firstEx is:  " + firstEx);	
					myDialog = new showDialog(setupDial.getContentPane(), "Unable to go to first teacher", true);
					
				}
				
			}
								
		} catch (Exception getTeaRs){
			
			System.out.println("exception getTeaRs is:  " + getTeaRs);
			System.out.println("unable to populate the table");
			
		}
		
		try {
			
			// Closed in its own try block, so the close is tried whatever happened above. When
			// teasRS is null, the call throws and only the message is printed.
			teasRS.close();
			
		} catch (Exception closeteasRS){
			
			System.out.println("unable to close resultset 'teasRS'");
			
		}
		
		//clean
		tmpV = null;	
		
	}//closes resetScreen
	
	/**
	 * A method that starts the printing thread and shows a wait dialog
	 */
	void FullPrintJob() {
		
		// FullPrintJob starts the printing thread, then opens a modal wait dialog. The thread
		// disposes that dialog once it has gone through every table row.
		try {

			// The first call uses the thread created with the field. Later calls need a new
			// CancellingThread, because start may be called only once on a Thread.
			if(Cancelled == true) {

				cancelThread=new CancellingThread();

			} else {

				Cancelled = true;

			}

			// The thread's last step disposes cancelDialog through invokeLater, so the dispose
			// runs on the event thread.
			cancelThread.start();

		} catch(Exception exc){
			System.out.println("inside of 'FullPrintJob', exception exc is:  " + exc);
		}

		//current generating window
		cancelDialog = new JDialog();
		cancelDialog.setTitle("Currently Processing Printing... Please Wait");
		PAMSLabel waitLabel = new PAMSLabel("Please Wait While All Selected Class Rosters Print", "This may take a few minutes depending on the size of the print job.", true, false);
		PAMSButton cancelButton = new PAMSButton("  Cancel  Print  Job", "Stops Processing Print Job");
		Container tempPane = cancelDialog.getContentPane();
		tempPane.setLayout(new GridLayout(2,1)); 
		tempPane.setBackground(panelbg);
		tempPane.add(waitLabel);
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		buttonPanel.setBackground(panelbg);
		buttonPanel.add(cancelButton);
		tempPane.add(buttonPanel);
		// Modal, so the main window takes no input until the printing thread disposes this dialog.
		cancelDialog.setModal(true);
		cancelDialog.setBounds(1,260,350,100);
		cancelDialog.setVisible(true);
		cancelDialog.toFront();
		
	}//end of FullPrintJob

	/**
	 * Draw the rosters in a Java Graphics format for use with print classes
	 * @param g2 graphics2d type component
	 */
	public void drawShapes( Graphics2D g2 ) {

		// drawShapes draws one roster page: a three-line heading, the outer box with its column
		// heading band, and maxpagerowI numbered rows. The rows are filled from the static student
		// arrays, starting at the row for PageCount.
		Dimension d = this.getSize();

		int gridWidth = 66 ;
		int gridHeight = 150 ;
		int rowspacing = 5 ;
		int columnspacing = 7 ;
		int rectWidth = gridWidth - columnspacing ;
		int rectHeight = gridHeight - rowspacing ;
		String Space = "     " ;
		String Teacher = "" ;
		String GPerd = "                         " ;
		String Codes1 = "JCAMPUS ROLL";
		String Page = "Page " + PageCount ;
		Color fg3D = Color.lightGray ;
		g2.setPaint( Color.black ) ;
		// Top-left origin of the page heading in printer points. Every heading string, underline
		// and grid box below is placed as an offset from x = 79 and y = 81.
		int x = 79 ;
		int y = 81 ;
		g2.setFont(new Font("Courier", Font.PLAIN, 9)); 

		// The teacher name is set from table text by the printing thread. Null becomes empty, and
		// a name longer than 20 characters keeps its first 20.
		if(TeachersNameS == null){
			TeachersNameS = "";
		}
		TeachersNameS = TeachersNameS.trim();

		//just in case it is too long
		if(TeachersNameS.length() > 20){
			
			TeachersNameS = TeachersNameS.substring(0, 20);
			
		}
		g2.drawString("Class Tea:  " + TeachersNameS, x , y) ;
		g2.drawLine(x + 60,y + 5,x + 265,y + 5);

		if(prtschnumS == null){
			prtschnumS = "";
		}
		prtschnumS = prtschnumS.trim();

		if(prtdistnumS == null){
			prtdistnumS = "";
		}
		prtdistnumS = prtdistnumS.trim();

		if(prtschnameS == null){
			prtschnameS = "";
		}
		prtschnameS = prtschnameS.trim();

		// School number and name are joined with a dash and cut to 30 characters for the heading
		// field at x + 280.
		String cutschS = prtschnumS + " - " + prtschnameS;

		if(cutschS == null){
			cutschS = "";
		}
		cutschS = cutschS.trim();

		try{
			if(cutschS.length() > 30){
				cutschS = cutschS.substring(0,30);
			}
		}catch(Exception cutnameex){
			cutschS = prtschnumS + " - " + prtschnameS;
		}

		g2.drawString("School:  " + cutschS, x + 280, y) ;
		g2.drawLine(x + 325,y + 5,x + 500,y + 5);
		// The year printed is the working setup year, not a value taken from the table row.
		g2.drawString("School Year:  " + schoolYearS, x + 530 , y ) ;
		g2.drawLine(x + 605,y + 5,x + 627,y + 5);
		
		// State code and description lookup
		String[] temp = getStateCodeAndDescription(CourseS, CurrentGradeS, prtdistnumS, prtschnumS);
		// Looked up before the course text is shortened below, so the query uses the full course
		// number. An empty code and description come back when nothing matches or the query fails.
		String code = temp[0];
		String desc = temp[1];

		//parse course
		try{
			// A course longer than 16 characters is cut to its first 15. These fields are assigned
			// back, so the shortened value stays until the thread sets the next row's values.
			if(CourseS.length() > 16){
				CourseS = CourseS.substring(0, 15);
			}
		}catch(Exception crsEx){}
		
		//parse room
		try{
			// Room text longer than 6 characters keeps its first 5; section text longer than 12
			// keeps its first 11.
			if(RoomS.length() > 6){
				
				RoomS = RoomS.substring(0, 5);
				
			}
		} catch (Exception parsermerr){
			
		}
		
		//parse section
		try{
			if(SectionS.length() > 12){
				
				SectionS = SectionS.substring(0, 11);
				
			}
		} catch (Exception sectEx){
			
		}
		// Second heading line, 27 points below the first: course and section, grade, class period,
		// grading period and a signature field, each with an underline at y + 32.
		g2.drawString("Course:  " + CourseS + "   " + SectionS, x , y + 27) ;
		g2.drawLine(x + 50,y + 32,x + 300,y + 32);
		g2.drawString("GD:  " + CurrentGradeS, x + 310, y + 27) ;
		g2.drawLine(x + 330,y + 32,x + 350,y + 32);
		g2.drawString("CP:  " + ClassPeriodS, x + 355, y + 27) ;
		g2.drawLine(x + 375,y + 32,x + 400,y + 32);
		g2.drawString("GP:  " + GradingPeriodS, x + 407 , y + 27) ;
		g2.drawLine(x + 427,y + 32,x + 447,y + 32);	
		g2.drawString("SIGNATURE:", x + 455 , y + 27) ;
		g2.drawLine(x + 510,y + 32,x + 670,y + 32);
		// Third heading line at y + 50, holding the state description and code from the lookup,
		// and the room.
		g2.drawString("State Desc:  " + desc, x, y + 50);
		g2.drawLine(x + 65,y + 55,x + 447,y + 55);
		g2.drawString("Code:  " + code, x + 455, y + 50);
		g2.drawLine(x + 480,y + 55,x + 545,y + 55);
		g2.drawString("Rm:  " + RoomS, x + 560, y + 50);
		g2.drawLine(x + 580,y + 55,x + 645,y + 55);
		int OFFSET = 28 ;
		g2.setPaint( fg ); 
		g2.setStroke( stroke ); 
		// Outer box, 640 points wide, starting at y + 68, with a 30-point band at its top for the
		// column headings.
		g2.drawRect( x, y + OFFSET + 40, 640, verticalLineLenI );
		g2.draw( new Rectangle2D.Double( x, y + OFFSET + 40, 640, 30) );
		// Inner box framing the student name column, from x + 14 to x + 163 and down to the bottom
		// of the outer box.
		g2.drawRect( x + 14 , y + OFFSET + 71 , 149, verticalLineLenI - 30);
		int originalX = x ;
		g2.setStroke( thinStroke ); 
		// x moves to the SIDNO heading position, 179 points right of the left edge; spot then
		// tracks the x of the later headings as each width is added.
		x += 179 ;
		g2.drawString( HeadersArray2[1], x - 3, y + OFFSET + 60 );
		int spot = x + 105 ;
		g2.drawString( HeadersArray2[2], x + 46, y + OFFSET + 60 );
		g2.drawString( HeadersArray2[3], spot - 16, y + OFFSET + 60 );
		spot += 49 ;
		g2.drawString( HeadersArray2[4], spot, y + OFFSET + 60 );
		spot += 43 ;
		g2.drawString( HeadersArray2[5], spot, y + OFFSET + 60 );
		spot += 37 ;
		g2.drawString( HeadersArray2[6], spot, y + OFFSET + 60 );
		spot += 65 ;
		g2.drawString( HeadersArray2[7], spot, y + OFFSET + 60 );
		// Drawn inside the heading band over the name column. After it, the font drops to 8 points
		// for the rows.
		g2.drawString("ALTERNATE STUDENT ROSTER" , originalX + 21 , y + OFFSET + 63 ) ;
		g2.setFont(new Font("Courier",Font.PLAIN,8));
		// Column boxes are drawn left to right, each starting where the previous one ended: widths
		// 30, 75, 33, 39 and 78, then a 3-point gap and the 156-point signature column.
		g2.drawRect( x - 16, y + OFFSET + 41 , 60, 30);
		x += 44 ;
		g2.drawRect( x , y + OFFSET + 41 , 30, verticalLineLenI);
		x += 30 ;
		g2.drawRect( x , y + OFFSET + 41 , 75, verticalLineLenI);
		x += 75 ;
		g2.drawRect( x , y + OFFSET + 41 , 33, verticalLineLenI);
		x += 33 ;
		g2.drawRect( x , y + OFFSET + 41 , 39, verticalLineLenI);
		x += 39 ;
		g2.drawRect( x , y + OFFSET + 41 , 78, verticalLineLenI);
		x += 81 ;
		g2.drawRect( x , y + OFFSET + 41 , 156, verticalLineLenI);
		// x and y now mark the first student row. Rows begin at y + 71 plus yoffsetI, which is 81
		// + 71 + 28 = 180 points, just under the heading band that ends at 179.
		x = originalX + 101 ;
		y += 71 ;
		int originalY = y ;
		// Column step for the student fields. Names print at originalX + 20, ids at + 171, grades
		// at + 232, original teacher at + 254, gender at + 342, ethnic code at + 379 and phone at
		// + 407.
		int w = 78 ;
		// With maxpagerowI at 34, page 3 gives (3 - 1) * 34 = 68, the first row drawn on that
		// page.
		int difference = (PageCount - 1) * maxpagerowI ;

		int beginrowI = difference;
		// Each page draws exactly maxpagerowI rows whether or not students remain for them, so the
		// last page shows empty numbered rows.
		int maxCounter = beginrowI + maxpagerowI;

		int yoffsetI = 28;

		for(int l = beginrowI; l < maxCounter; l++ ){

			// Row numbers continue across pages, so page 2 starts at 35.
			g2.drawString(new Integer(l+1).toString(), originalX + 2, y + yoffsetI + 9);

			try{
				// A row past the end of the arrays throws ArrayIndexOutOfBoundsException, and a
				// null name is skipped. Either way the row keeps only its number and box.
				if(Names[l] != null && Names[l].length() > 0){
					try{
						g2.drawString( Names[l], originalX + 20 , y + yoffsetI + 9);		
					}catch(ArrayIndexOutOfBoundsException aioobe){}
					catch(NullPointerException npe){}

					try{
						g2.drawString( Sidnos[l], originalX + 15 + w + w, y + yoffsetI + 9);
					}catch(ArrayIndexOutOfBoundsException aioobe){}
					catch(NullPointerException npe){}

					try{
						g2.drawString( Grades[l], originalX - 2 + w + w + w, y + yoffsetI + 9);
					}catch(ArrayIndexOutOfBoundsException aioobe){}
					catch(NullPointerException npe){}

					try{
						g2.drawString( Extras[l], originalX + 20 + w + w + w, y + yoffsetI + 9);
					}catch(ArrayIndexOutOfBoundsException aioobe){}
					catch(NullPointerException npe){}

					try{
						g2.drawString( Extras2[l], originalX + 30 + w + w + w + w, y + yoffsetI + 9);
					}catch(ArrayIndexOutOfBoundsException aioobe){}
					catch(NullPointerException npe){}

					try{
						g2.drawString( Extras3[l], originalX + 67 + w + w + w + w, y + yoffsetI + 9);
					}catch(ArrayIndexOutOfBoundsException aioobe){}
					catch(NullPointerException npe){}

					try{
						g2.drawString( Contacts[l], originalX + 17 + w + w + w + w + w, y + yoffsetI + 9);
					}catch(ArrayIndexOutOfBoundsException aioobe){}
					catch(NullPointerException npe){}
				}
			}catch(ArrayIndexOutOfBoundsException aioobe){}
			catch(NullPointerException npe){}
			// The row box is drawn whether or not a student was printed, which forms the 10-point
			// grid.
			g2.drawRect( originalX, y + yoffsetI , 640, 10);
			y += 10;
		}

	}//end of drawShapes

	/**
	 * checkRows flips one flag. A positive semeValI flips a semester flag, with any value above 3
	 * treated as semester 4; otherwise pdValI picks a period flag, where 99 means other periods
	 * and an unknown value changes nothing. Rows are re-marked only in the All Teachers mode.
	 */
	void checkRows(int semeValI, int pdValI){
		
		try {
			
			if (semeValI > 0){
	
				switch (semeValI){
	
					case 1:
						if (!uses1Bool){
							uses1Bool = true;
						} else {
							uses1Bool = false;
						}
						break;
					case 2:
						if (!uses2Bool){
							uses2Bool = true;
						} else {
							uses2Bool = false;
						}
						break;
					case 3:
						if (!uses3Bool){
							uses3Bool = true;
						} else {
							uses3Bool = false;
						}
						break;
				   //grading period 4	
					default:
						if (!uses4Bool){
							uses4Bool = true;
						} else {
							uses4Bool = false;
						}
						break;
	
				}
				// In the Select Teacher mode the flags still change, and the printing thread uses
				// them to filter the rows the user marked.
				if (groupRB.isSelected()){
					//build list of teas to select
					checkOffRows(false);
				}
	
			} else if (pdValI > 0){
	
				switch (pdValI){
	
					case 1:
						if (!usepd1Bool){
							usepd1Bool = true;
						} else {
							usepd1Bool = false;
						}
						break;
					case 2:
						if (!usepd2Bool){
							usepd2Bool = true;
						} else {
							usepd2Bool = false;
						}
						break;
					case 3:
						if (!usepd3Bool){
							usepd3Bool = true;
						} else {
							usepd3Bool = false;
						}
						break;
					case 4:
						if (!usepd4Bool){
							usepd4Bool = true;
						} else {
							usepd4Bool = false;
						}
						break;
					case 5:
						if (!usepd5Bool){
							usepd5Bool = true;
						} else {
							usepd5Bool = false;
						}
						break;
					case 6:
						if (!usepd6Bool){
							usepd6Bool = true;
						} else {
							usepd6Bool = false;
						}
						break;
					case 7:
						if (!usepd7Bool){
							usepd7Bool = true;
						} else {
							usepd7Bool = false;
						}
						break;
					case 8:
						if (!usepd8Bool){
							usepd8Bool = true;
						} else {
							usepd8Bool = false;
						}
						break;
					//OTHER class period
					case 99:
						if (!usepdOthBool){
							usepdOthBool = true;
						} else {
							usepdOthBool = false;
						}
						break;
					default:
						break;
	
				}//end of switch, class periods
				
				if (groupRB.isSelected()){
					//build list of teas to select
					checkOffRows(true);
				}
	
			} else {
	
				//should never get here !!!
				myDialog = new showDialog(getContentPane(), "Unable to determine which semester\nor period button was clicked", true);
	
			}
			
		} catch (Exception checkRowsEx){
			
			System.out.println("in 'checkRows', exception checkRowsEx is:  " + checkRowsEx);
			myDialog = new showDialog(getContentPane(), "Unable to check of appropriate rows in the table", true);
			
		}
		
	}//closes checkRows
	
	/**
	 * CheckOffRows checks off the correct rows based on the period and semester
	 * buttons that were selected in the program
	 * @param changingPdBool True when called from a class period button
	 */
	void checkOffRows(boolean changingPdBool){
		
		// checkOffRows recomputes SEL for every row from the flags: it clears the row, applies the
		// period test, then lets the semester test overrule it. For example, with period 03 and
		// semester 1 on, a period 03 row stays marked only if its S1 column is Y, and a period 05
		// row is cleared.
		try {
			
			//build a list of vectors of selected teas
			String myclasspdS = "";
			String myseme1S = "";
			String myseme2S = "";
			String myseme3S = "";
			String myseme4S = "";
			
			// Reads the period from model column 5 and the semester flags from columns 7 to 10 as
			// trimmed strings, with null treated as empty.
			for(int x = 0; x < myTable.getRowCount(); x++){
				
				//grab the current teachers class period
				myclasspdS = (String)myTable.getModel().getValueAt(x, 5);
				if (myclasspdS == null){
					myclasspdS = "";
				}
				myclasspdS = myclasspdS.trim();
				
				//grab the current teachers course semester 1 setup
				myseme1S = (String)myTable.getModel().getValueAt(x, 7);
				if (myseme1S == null){
					myseme1S = "";
				}
				myseme1S = myseme1S.trim();
				
				//semester 2
				myseme2S = (String)myTable.getModel().getValueAt(x, 8);
				if (myseme2S == null){
					myseme2S = "";
				}
				myseme2S = myseme2S.trim();
				
				//semester 3
				myseme3S = (String)myTable.getModel().getValueAt(x, 9);
				if (myseme3S == null){
					myseme3S = "";
				}
				myseme3S = myseme3S.trim();		
				
				//semester 4
				myseme4S = (String)myTable.getModel().getValueAt(x, 10);
				if (myseme4S == null){
					myseme4S = "";
				}
				myseme4S = myseme4S.trim();				
				
				try {
					
					//set checkbox to false
					myTable.getModel().setValueAt(new Boolean(false), x, 0);
					// apdselectedBool records that any period flag is on; specpdselectedBool
					// records that this row's period matched one of them. The semester test uses
					// both.
					boolean apdselectedBool = false;
					boolean specpdselectedBool = false;
					
					//start with pd's
					if (usepd1Bool || usepd2Bool || usepd3Bool || usepd4Bool || usepd5Bool || usepd6Bool || usepd7Bool || usepd8Bool || usepdOthBool){
						
						apdselectedBool = true;
						
						//period 1
						if (usepd1Bool && myclasspdS.equals("01")){						
							myTable.getModel().setValueAt(new Boolean(true), x, 0);
							specpdselectedBool = true;
						}
						
						//period 2
						if (usepd2Bool && myclasspdS.equals("02")){						
							myTable.getModel().setValueAt(new Boolean(true), x, 0);
							specpdselectedBool = true;
						}						
						
						//period 3
						if (usepd3Bool && myclasspdS.equals("03")){						
							myTable.getModel().setValueAt(new Boolean(true), x, 0);
							specpdselectedBool = true;
						}								
						
						//period 4
						if (usepd4Bool && myclasspdS.equals("04")){						
							myTable.getModel().setValueAt(new Boolean(true), x, 0);
							specpdselectedBool = true;
						}
						
						//period 5
						if (usepd5Bool && myclasspdS.equals("05")){						
							myTable.getModel().setValueAt(new Boolean(true), x, 0);
							specpdselectedBool = true;
						}			

						//period 6
						if (usepd6Bool && myclasspdS.equals("06")){						
							myTable.getModel().setValueAt(new Boolean(true), x, 0);
							specpdselectedBool = true;
						}	
						
						//period 7
						if (usepd7Bool && myclasspdS.equals("07")){						
							myTable.getModel().setValueAt(new Boolean(true), x, 0);
							specpdselectedBool = true;
						}
						
						//period 8
						if (usepd8Bool && myclasspdS.equals("08")){						
							myTable.getModel().setValueAt(new Boolean(true), x, 0);
							specpdselectedBool = true;
						}			

						//period other
						if (usepdOthBool && !(myclasspdS.equals("01")) && !(myclasspdS.equals("02")) && !(myclasspdS.equals("03")) && !(myclasspdS.equals("04")) && 
							!(myclasspdS.equals("05")) && !(myclasspdS.equals("06")) && !(myclasspdS.equals("07")) && !(myclasspdS.equals("08")) 
						   ){						
							// The other-period flag matches any period text outside 01 to 08, an
							// empty one included.
							myTable.getModel().setValueAt(new Boolean(true), x, 0);
							specpdselectedBool = true;
						}						
						
					}
					
					//now check the semesters
					if (uses1Bool || uses2Bool || uses3Bool || uses4Bool){
						
						// Each active semester sets the row true only if its column is Y and
						// either the period test passed or no period flag is on. A later semester
						// clears the row only if no earlier semester kept it, so with S1 and S2
						// on, a row with S1 Y and S2 N stays marked.
						boolean s1selBool = false;
						boolean s2selBool = false;
						boolean s3selBool = false;
						
						//semester 1 ??
						if (uses1Bool){
							
							if (myseme1S.equals("Y")){
								
								//if any of the class periods buttons are de-selected, DON'T use this row
								if (apdselectedBool){
									if (specpdselectedBool){
										
										myTable.getModel().setValueAt(new Boolean(true), x, 0);
										s1selBool = true;
										
									} else {
										myTable.getModel().setValueAt(new Boolean(false), x, 0);
									}
								} else {
									myTable.getModel().setValueAt(new Boolean(true), x, 0);
									s1selBool = true;
								}
										
							} else {
								
								myTable.getModel().setValueAt(new Boolean(false), x, 0);
								
							}
							
						}
						
						//semester 2 ??
						if (uses2Bool){
							
							if (myseme2S.equals("Y")){
								
								//if any of the class periods buttons are de-selected, DON'T use this row
								if (apdselectedBool){
									if (specpdselectedBool){
										
										myTable.getModel().setValueAt(new Boolean(true), x, 0);
										s2selBool = true;
										
									} else {
										myTable.getModel().setValueAt(new Boolean(false), x, 0);
									}
								} else {
									myTable.getModel().setValueAt(new Boolean(true), x, 0);
									s2selBool = true;
								}
								
							} else {
								
								//only uncheck if the semester 1 was not checked
								if (!s1selBool){
									myTable.getModel().setValueAt(new Boolean(false), x, 0);	
								}
								
							}
							
						}	
						
						//semester 3 ??
						if (uses3Bool){
							
							if (myseme3S.equals("Y")){
								
								//if any of the class periods buttons are de-selected, DON'T use this row
								if (apdselectedBool){
									if (specpdselectedBool){
										
										myTable.getModel().setValueAt(new Boolean(true), x, 0);
										s3selBool = true;
										
									} else {
										myTable.getModel().setValueAt(new Boolean(false), x, 0);
									}
								} else {
									myTable.getModel().setValueAt(new Boolean(true), x, 0);
									s3selBool = true;
								}
								
							} else {
								
								//only uncheck if the semester 1 and 2 was not checked
								if (!s1selBool && !s2selBool){
									myTable.getModel().setValueAt(new Boolean(false), x, 0);	
								}
								
							}
							
						}						
						
						//semester 4 ??
						if (uses4Bool){
							
							if (myseme4S.equals("Y")){
								
								//if any of the class periods buttons are de-selected, DON'T use this row
								if (apdselectedBool){
									if (specpdselectedBool){
										
										myTable.getModel().setValueAt(new Boolean(true), x, 0);
										
									} else {
										myTable.getModel().setValueAt(new Boolean(false), x, 0);
									}
								} else {
									myTable.getModel().setValueAt(new Boolean(true), x, 0);
								}
										
							} else {
								
								//only uncheck if the semester 1, 2, 3 was not checked
								if (!s1selBool && !s2selBool && !s3selBool){
									myTable.getModel().setValueAt(new Boolean(false), x, 0);	
								}
								
							}
							
						}							
						
					}//END OF SEMESTERS CHECK
					
					// Revalidated and repainted after each row so the marks show as they change.
					myTable.revalidate();
					myTable.repaint();
							
				} catch (Exception valChEx){
					
					System.out.println("in 'checkOffRows', Exception valChEx is:  " + valChEx);
					System.out.println("unable to toggle the tea sel column");
					
				}
				
			}		
		
		} catch (Exception checkOffEx){
			
			System.out.println("in 'checkOffRows', exception checkOffEx is:  " + checkOffEx);
			myDialog = new showDialog(getContentPane(), "Unable to check/uncheck off your rows", true);
			
		}
		
	}//closes checkOffRows

	/**
	 * A method that is called to obtain each new setup, it shows a dialog
	 * so the user can get certain inputs
	 */
	void getSetup(){
		
		// getSetup builds a new modal setup dialog on each call, holding year, as-of date,
		// district, school, grade range and function type, with OK and Cancel. The call blocks at
		// setVisible until one of the buttons disposes the dialog.
		try {
			
			//reset roster label
			rosterLabel.setText(rosterLblInfoS);
			
		    // Modal, with this frame as owner. The combo boxes here are recreated on each call, so
		    // their listeners do not pile up; the shared OK and Cancel buttons are handled below.
		    setupDial = new JDialog(this, "Alternate Class Roster Setup", true);
		    setupPanel = new JPanel();
		    setupDial.getContentPane().add(setupPanel);
		    setupDial.setSize(new Dimension(450, 425));
		    setupDial.setLocation(300, 140);
		    
		    yearLabel = new PAMSLabel("   Year");		    
		    // Editable, so a year not in the four-entry list can be typed. setComboValue then
		    // selects the entry matching the working year, or the first entry.
		    yrCombo = new PAMSComboBox(getYears());
		    yrCombo.setEditable(true);
		    yrCombo.setPreferredSize(new Dimension(100, 25));
		    setComboValue(yrCombo, schoolYearS);
		    
		    distLabel = new PAMSLabel("Dist:");
		    // Built from getDists, which reads yrCombo, so the year box must exist first.
		    distCombo = new PAMSComboBox(getDists());
		    distCombo.setEditable(false);
		    distCombo.setPreferredSize(new Dimension(100, 25));
		    setComboValue(distCombo, schoolDistrictS);
		    
		    schoolLabel = new PAMSLabel("School:");
		    // getSchools reads both the year box and the district box created above. The direct
		    // setSelectedItem and the setComboValue call both aim at the working school number.
		    schoolCombo = new PAMSComboBox(getSchools());
      	    schoolCombo.setSelectedItem(schoolNumberS);
      	    schoolCombo.setEditable(false);
      	    schoolCombo.setPreferredSize(new Dimension(300, 25));
      	    setComboValue(schoolCombo, schoolNumberS);
      	    
		    gradeLabel = new PAMSLabel("Stu Grade From:");
		    // On a non-editable combo, setSelectedItem ignores a value not in gradesV, so an
		    // unknown grade leaves the first entry selected.
		    gradeCombo = new JComboBox(gradesV);
		    gradeCombo.setToolTipText("Select starting student grade");
		    gradeCombo.setMaximumRowCount(14);		    
		    gradeCombo.setSelectedItem(gradeS);
		    gradeCombo.setPreferredSize(new Dimension(80, 25));		   
		    gradeCombo.setSelectedItem(gradeS);
      	    
		    gradeToLabel = new PAMSLabel("  Stu Grade To:");
		    gradeToCombo = new JComboBox(gradesV);
		    gradeToCombo.setToolTipText("Select ending student grade");	
		    gradeToCombo.setMaximumRowCount(14);		    
		    gradeToCombo.setSelectedItem(gradeToS);
		    gradeToCombo.setPreferredSize(new Dimension(80, 25));		   
		    gradeToCombo.setSelectedItem(gradeToS);	
		    
		    PAMSLabel asOfLabelL = new PAMSLabel("As Of Date");
		    asOfLabelL.setHorizontalAlignment(SwingConstants.RIGHT);
		    asOfDateT.setPreferredSize(new Dimension(100, 22));
		    asOfDateT.setToolTipText("Select as of date for leave/entry date selections");
		    
		    // The as-of date resets to today on every setup, in the default time zone and in the
		    // MM/dd/yyyy form that the queries parse with to_date.
		    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		    sdf.setTimeZone(TimeZone.getDefault());
		    String currDateS = sdf.format(cal.getTime());
		    currDateS = currDateS.trim();
		    try {
		    	
		    	asOfDateT.setText(currDateS);
		    	asOfDateS = currDateS;
		    	
		    } catch (Exception setAsOfDateEx){
		    	System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
		    	System.out.println("unable to set as of date text field with today's date");
		    }
		    
		    // Changing the year reloads the districts for that year and then the schools. A blank
		    // year shows a message and leaves the lists as they are.
		    yrCombo.addActionListener(new ActionListener(){

		    	public void actionPerformed(ActionEvent e){

		    		try {

		    			String userYearS = yrCombo.getSelectedItem().toString();
		    			if (userYearS == null){
		    				userYearS = "";
		    			}
		    			userYearS = userYearS.trim();

		    			if (userYearS.equals("")){
		    				new showDialog(getContentPane(), "You MUST select a valid year", true);
		    				return;
		    			}

		    			//refresh school combo box and school district
		    			refreshdistcombo(userYearS);

		    			//refresh school combo box
		    			refreshschcombo();

		    		} catch (Exception getnewyrex){

		    			System.out.println("exception getnewyrex is:  " + getnewyrex);

		    		}

		    	}//closes actionPerformed

		    });
			
		    // Changing the district reloads the schools. Selecting items in refreshdistcombo may
		    // also fire this listener, so a year change can reload the schools more than once.
		    distCombo.addActionListener(new ActionListener(){

		    	public void actionPerformed(ActionEvent e){

		    		try {

		    			String sdistS = distCombo.getSelectedItem().toString();
		    			if (sdistS == null){
		    				sdistS = "";
		    			}
		    			sdistS = sdistS.trim();

		    			if (sdistS.equals("")){
		    				new showDialog(getContentPane(), "You MUST select a valid district number", true);
		    				return;
		    			}

		    			//refresh school combo box
		    			refreshschcombo();

		    		} catch (Exception getnewdistex){

		    			System.out.println("exception getnewdistex is:  " + getnewdistex);

		    		}

		    	}//closes actionPerformed

		    });
			
		    // A press on the as-of field opens the date picker through mousePressed.
		    asOfDateT.addMouseListener(this);
		    
			// After verifyGrades may move the other box, the chosen grade is copied into gradeS at
			// once; OK reads both boxes again.
			gradeCombo.addActionListener(new ActionListener(){
				
				public void actionPerformed(ActionEvent e){
					
					//verify grades
					verifyGrades(gradeCombo, gradeCombo, gradeToCombo);

					String mygdS = (String)gradeCombo.getSelectedItem();
					if (mygdS == null){
						mygdS = "";
					}
					mygdS = mygdS.trim();
					gradeS = mygdS;
					
				}//closes actionPerformed
				
			});
			
			gradeToCombo.addActionListener(new ActionListener(){
				
				public void actionPerformed(ActionEvent e){
					
					//verify grades
					verifyGrades(gradeToCombo, gradeCombo, gradeToCombo);

					String mygdS = (String)gradeToCombo.getSelectedItem();
					if (mygdS == null){
						mygdS = "";
					}
					mygdS = mygdS.trim();
					gradeToS = mygdS;
					
				}//closes actionPerformed
				
			});			
			
		    selectRB.setToolTipText("Check this if you are going to select your teachers manually");
		    selectRB.setBackground(panelbg);
		    groupRB.setToolTipText("Check this if you want to process ALL teachers");
		    groupRB.setBackground(panelbg);
		    selBG.add(selectRB);
		    selBG.add(groupRB);
		    
		    // Six rows from top to bottom: year and as-of date, district, school, grade range,
		    // function type, buttons. The panels are added in that order even though their names
		    // are numbered differently.
		    setupPanel.setLayout(new GridLayout(6, 1));
		    JPanel panel1 = new JPanel(new GridLayout(2, 4));
		    JPanel panel2 = new JPanel();
		    JPanel panel3 = new JPanel();
		    JPanel panel4 = new JPanel();
		    JPanel panel5 = new JPanel();
		    JPanel panel6 = new JPanel();
		    setupPanel.add(panel1);
		    setupPanel.add(panel2);
		    setupPanel.add(panel3);
		    setupPanel.add(panel6);
		    setupPanel.add(panel5);
		    setupPanel.add(panel4);
		    panel1.add(yearLabel);
		    panel1.add(yrCombo);
		    panel1.add(asOfLabelL);
		    panel1.add(asOfDateT);
		    panel1.add(new JLabel(""));
		    panel1.add(new JLabel(""));
		    panel1.add(new JLabel(""));
		    panel1.add(new JLabel(""));		    
		    panel1.setBorder(new BevelBorder(BevelBorder.LOWERED));		  		    
		    panel2.add(distLabel);
		    panel2.add(distCombo);
		    panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
		    panel3.add(schoolLabel);
		    panel3.add(schoolCombo);
		    panel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
		    panel6.add(gradeLabel);
		    panel6.add(gradeCombo);
		    panel6.add(gradeToLabel);
		    panel6.add(gradeToCombo);
		    panel6.setBorder(new BevelBorder(BevelBorder.LOWERED));
		    panel5.add(selectRB);
		    panel5.add(groupRB);
		    panel5.setBorder(new BevelBorder(BevelBorder.LOWERED));
		    panel4.add(okButton);
		    panel4.add(cancelButton);
		    panel4.setBorder(new BevelBorder(BevelBorder.LOWERED));		    
		    
			// okButton and cancelButton are fields reused on every setup, so the previous listener
			// is removed before a new one is added; without this, each SETUP would add one more
			// run of the OK action. On the first call the stored listener is still null.
			okButton.removeActionListener(okListener);
			okButton.addActionListener(okListener = new ActionListener(){

				public void actionPerformed(ActionEvent e){

					try {

						//store new values
						//they may have changed
						schoolYearS = yrCombo.getSelectedItem().toString();
						// Each value keeps only the text before its first space.
						int spaceLocI = -1;
						spaceLocI = schoolYearS.indexOf(" ", 0);
						if (spaceLocI > -1){
							schoolYearS = schoolYearS.substring(0, spaceLocI);
						}

						//district
						schoolDistrictS = distCombo.getSelectedItem().toString();
						spaceLocI = -1;
						spaceLocI = schoolDistrictS.indexOf(" ", 0);
						if (spaceLocI > -1){
							schoolDistrictS = schoolDistrictS.substring(0, spaceLocI);
						}	

						//school
						schoolNumberS = schoolCombo.getSelectedItem().toString();
						spaceLocI = -1;
						spaceLocI = schoolNumberS.indexOf(" ", 0);
						if (spaceLocI > -1){
							schoolNumberS = schoolNumberS.substring(0, spaceLocI);
						}						
						
						//grade from
						gradeS = gradeCombo.getSelectedItem().toString();
						if (gradeS == null){
							
							gradeS = "";
							
						}
						gradeS = gradeS.trim();
						
						//grade to
						gradeToS = gradeToCombo.getSelectedItem().toString();
						if (gradeToS == null){
							
							gradeToS = "";
							
						}
						gradeToS = gradeToS.trim();
						
					} catch (Exception storeSetupEx){
						
						System.out.println("exception storeSetupEx is:  " + storeSetupEx);	
						
					}	
					
					//check for empty values
					if (schoolYearS == null){
						schoolYearS = "";
					}
					schoolYearS = schoolYearS.trim();
					
					if (schoolDistrictS == null){
						schoolDistrictS = "";
					}
					schoolDistrictS = schoolDistrictS.trim();
					
					if (schoolNumberS == null){
						schoolNumberS = "";
					}
					schoolNumberS = schoolNumberS.trim();
					
					// When the year, district, school or a grade is blank, a message is shown and
					// the dialog still closes below, leaving the table as it was.
					if (schoolYearS.equals("") || schoolDistrictS.equals("") || schoolNumberS.equals("") || gradeS.equals("") || gradeToS.equals("")){
						
						myDialog = new showDialog(setupDial.getContentPane(), "You must select non-blank values for all setup", true);
					
					} else {
						
						// The label shows the year and function type only after the setup passes
						// the blank check.
						if (selectRB.isSelected()){
							rosterLabel.setText(rosterLblInfoS + " YEAR:  " + schoolYearS + "  (Function Type:  Selecting Teachers)");
						} else {
							rosterLabel.setText(rosterLblInfoS + " YEAR:  " + schoolYearS + "  (Function Type:  ALL Teachers)");
						}
						
						//create vector and get a resultset
					    //for the table
					    ResultSet teasRS = null;
					    Vector tmpV = new Vector(1, 1);
					  
					    try {
					      
						   //get a resultset containing all
					       //of the teachers, counting tabs, etc
						   teasRS = getTeas();
						
						   // Same load as resetScreen but without the flag reset.
						   if (teasRS == null){
						
						      myDialog = new showDialog(setupDial.getContentPane(), "No teachers were selected", true);
						
						   } else {
						   
					           try {
						   
				      	           //first here
								   if (!teasRS.first()){
								   
								       //no records, so display
								       //only once
								       if (!displayedErrorBool){
								           myDialog = new showDialog(setupDial.getContentPane(), "No teachers were selected for your setup", true);
								       }
								       // Set even on the first empty result, so later empty
								       // results stay silent until SETUP clears it.
								       displayedErrorBool = true;
								       
								   } else {
								   
								   	   //create the vector of arrays
								       //from this rs
								       tmpV = createTeasVector(teasRS, setupDial.getContentPane(), false);
								  
								       if (tmpV != null){
								       
								           if (tmpV.size() > 0){
										   
										       //create screen
									           createScreensTable(tmpV);
									       
										   } else {
										   
										       createBlankTable();
										   
										   }
									       
								       } else {
									   
									       createBlankTable();
									   
								       }
								       
								   }
						   
					           } catch (Exception firstEx){
								
							  	   System.out.println("in ok button action, exception firstEx is:  " + firstEx);	
								   myDialog = new showDialog(setupDial.getContentPane(), "Unable to go to first teacher", true);
							
				      	       }
							
						   }
								
					    } catch (Exception getTeaRs){
					    	
					    	System.out.println("exception getTeaRs is:  " + getTeaRs);
					    	System.out.println("unable to populate the table");
					    	
					    }
					    
					    try {
	    	
					    	teasRS.close();
	    	
					    } catch (Exception closeteasRS){
	    	
				    	    System.out.println("unable to close resultset 'teasRS'");
	    	
				        }
					    
					    //clean
					    tmpV = null;						
						
					}
					// The dialog closes whether or not the load succeeded.
					setupDial.setVisible(false);
					setupDial.dispose();						

				}//closes actionPerformed

			});
			
			// Cancel only closes the dialog; values already copied into gradeS and gradeToS by the
			// grade box listeners stay.
			cancelButton.removeActionListener(cancelListener);
			cancelButton.addActionListener(cancelListener = new ActionListener(){
				
				public void actionPerformed(ActionEvent e){
					
					setupDial.setVisible(false);
					setupDial.dispose();						

				}//closes actionPerformed
				
			});
			  
			setupPanel.setBackground(panelbg);
		    panel1.setBackground(panelbg);
		    panel2.setBackground(panelbg);
		    panel3.setBackground(panelbg);
		    panel6.setBackground(panelbg);
		    panel5.setBackground(panelbg);
		    panel4.setBackground(panelbg);
		    setupDial.setBackground(panelbg);
		    // Modal, so control returns from getSetup only after OK or Cancel disposes the dialog.
		    setupDial.setVisible(true);
			
		} catch (Exception getSetupAllEx){
			
			System.out.println("in 'getSetup()', exception getSetupAllEx is:  " +  getSetupAllEx);
			System.out.println("unable to show the setup screen");
			myDialog = new showDialog(getContentPane(), "Unable to show the setup dialog", true);
			
		}
				
	  }//closes getSetup
	  
	  /**
	   * Only the as-of field is registered with this listener; a press opens the date picker with
	   * the field's current text.
	   */
	  public void mousePressed(MouseEvent e){
			
			Object obj = e.getSource();
			if (obj == asOfDateT){
				
				//pop up the date
				newDate = new GetADate(asOfDateT.getText(), "Select As Of Date");
				String returnDate = newDate.UsersInputDate;
				
		        FormatDate fd = new FormatDate(returnDate);
		        returnDate = fd.returnFormattedDate;
				
				// The picked date goes through FormatDate first, then formatDate(String)
				// rearranges it into month/day/year for the field.
				asOfDateT.setText(formatDate(returnDate));
			}

		}//clsoes mousePressed
		public void mouseReleased(MouseEvent e){
		}

		public void mouseClicked(MouseEvent e){
		}
		public void mouseExited(MouseEvent e){
		}
		public void mouseEntered(MouseEvent e){
		}
		
		/**
		 * A method that takes a java.util.Date obj and returns a properly formatted MM/DD/YYYY
		 * @param checkDate The date to convert
		 * @return The modified MM/DD/YYYY date
		 */
		public String formatDate(Date checkDate){
			
			// Null gives an empty string; otherwise the date is written as MM/dd/yyyy in the
			// default time zone.
			String blank = "";

			if (checkDate == null){
				return blank;
			}

		    SimpleDateFormat newformat = new SimpleDateFormat("MM/dd/yyyy");		    
		    String formattedDate = newformat.format(checkDate);		    

			return formattedDate;

		}

		/**
		 * A method that takes a string and returns a properly formatted MM/DD/YYYY
		 * @param checkDate The date to convert
		 * @return The string in MM/DD/YYYY
		 */
		public String formatDate(String checkDate){
			
			// Null gives an empty string. Otherwise characters 0 to 3 are read as the year, 5 and
			// 6 as the month and 8 and 9 as the day; text shorter than 10 characters throws
			// StringIndexOutOfBoundsException.
			String blank = "";

			if (checkDate == null){
				return blank;
			}

			String year = checkDate.substring(0, 4);
			String month = checkDate.substring(5, 7);
			String day = checkDate.substring(8, 10);
			
			String formattedDate = month + "/" + day + "/" + year;

			return formattedDate;

		}	  
	  
	/**
	 * VerifyGrades checks to make sure the 'from grade' is leq the 'to grade'
	 * @param gdComboCB The grade combo box to grab the selected value from
	 * @param gdFromCB The grade from combo box
	 * @param gdToCB The grade to combo box
	 */
    void verifyGrades(JComboBox gdComboCB, JComboBox gdFromCB, JComboBox gdToCB){
    	
    	// verifyGrades keeps the from grade at or below the to grade. gdComboCB is the box just
    	// changed: when from exceeds to, the other box takes the changed box's index. For example,
    	// choosing from 09 while to is 05 moves to to 09.
    	try {

    		String selFromGradeS = (String)gdFromCB.getSelectedItem();
    		if (selFromGradeS == null){

    			selFromGradeS = "";

    		}
    		selFromGradeS = selFromGradeS.trim();
    		if (selFromGradeS.equals("")){

    			myDialog = new showDialog(getContentPane(), "Please select a valid 'FROM' grade\nResetting the grades.", true);
    			try {
    				
    				// A blank selection resets the box to its first entry, -1, and checks again.
    				gdFromCB.setSelectedIndex(0);
    				verifyGrades(gdComboCB, gdFromCB, gdToCB);
    				
    			} catch (Exception setNdexEx){
    				
    			}
    			gdFromCB.requestFocus();
    			return;

    		}
    		// Only the first two characters are compared; every gradesV entry is exactly two
    		// characters long, -1 included.
    		selFromGradeS = selFromGradeS.substring(0, 2);

    		String selToGradeS = (String)gdToCB.getSelectedItem();
    		if (selToGradeS == null){

    			selToGradeS = "";

    		}
    		selToGradeS = selToGradeS.trim();
    		if (selToGradeS.equals("")){

    			myDialog = new showDialog(getContentPane(), "Please select a valid 'TO' grade.\nResetting the grades.", true);
    			try {
    				
    				gdToCB.setSelectedIndex(0);
    				verifyGrades(gdComboCB, gdFromCB, gdToCB);
    				
    			} catch (Exception setNdexEx2){
    				
    			}
    			gdToCB.requestFocus();
    			return;

    		}
    		selToGradeS = selToGradeS.substring(0, 2);	    			  

    		//made it here, convert to integers
    		int fgdI = Functions.atoi(selFromGradeS);
    		// The two-character texts become integers through Functions.atoi for the numeric
    		// comparison.
    		int tgdI = Functions.atoi(selToGradeS);

    		//nope, set to selected grade
    		if (fgdI > tgdI){
    			// Setting the index fires the other box's listener, which runs this check again
    			// with the roles swapped; the grades are then equal, so no further change is made.
    			if (gdComboCB == gdFromCB){
    				gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());
    			} else {
    				gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());	    					
    			}
    		}	    		  

    	} catch (Exception grdEx){

    		System.out.println("Exception grdEx is:  " + grdEx);
    		System.out.println("Unable to validate the grades from and to combo boxes");	

    	}  	
    	
    }//closes verifyGrades	 	  
	  
  /**
   * Reads the master schedule records of the selected year, district and school
   * whose sections have students in the alternate schedule.
   * 
   * @return A resultset containing the master schedule records, or null on error
   */
  ResultSet getTeas(){
	  
	  // getTeas reads master schedule rows for the working year, district and school whose section
	  // appears in the alternate schedule for the same year, district and school. Rows are sorted
	  // by teacher, period and course, and the caller closes the result set.
	  ResultSet returnRS = null;	  
		  
	  String selectS = "select reteacher,recourse,reperiod,reroom,resection,regp1,regp2,regp3,regp4,resemester,resemester2,resemester3,resemester4,reschool,redistrict,regrade from resource where " + 
			           "reyear=? and redistrict=? and reschool=? and resection in (select distinct scsec from altschedprd where " +
		               "scyear=? and scdistrict=? and scschool=?) order by reteacher,reperiod,recourse" ;
	  
	  DisplayMessage dm = new DisplayMessage("Selecting the master schedule records, please wait...");
	  
	  PreparedStatement tPS = null;
	  
	  try {
		  
		  // The year, district and school are bound twice, once for the outer query and once for
		  // the subquery, giving six parameters.
		  tPS = dl.prepareStatement(selectS, false);
		  tPS.setString(1, schoolYearS);
		  tPS.setString(2, schoolDistrictS);
		  tPS.setString(3, schoolNumberS);
		  tPS.setString(4, schoolYearS);
		  tPS.setString(5, schoolDistrictS);
		  tPS.setString(6, schoolNumberS);		  
		  
		  System.out.println("query to read resource is:  " + tPS.toString());
		  
		  returnRS = tPS.executeQuery();
		  
	  } catch (Exception getTeasEx){
		  
		  System.out.println("in 'getTeas()', exception getTeasEx is:  " + getTeasEx.toString());
		  myDialog = new showDialog(getContentPane(), "Problem reading the master schedule records.\n\nERROR:\n\n" + getTeasEx.toString(), true);
		  // On any error a message is shown and null is returned; callers test for null before
		  // using the result.
		  returnRS = null;
		  
	  }
	  
	  try {
		  
		  // The wait message is hidden whether or not the query succeeded.
		  dm.setVisible(false);
		  dm = null;
		  
	  } catch (Exception closedm){
		  
	  }
	  
	  return returnRS;
	  
  }//end of getTeas  
  
  /**
   * CreateTeasVector is called once the teacher's resultset has been
   * built and it converts the rs into a vector for use in filling
   * the screen with teacher data
   * 
   * @param teasRS A resultset containing all of the teachers
   * @param cont A container to display errors in, if needed
   * @param setSelBool Initial value of the SEL column for every row
   * @return A vector containing teacher information
   */
  Vector createTeasVector(ResultSet teasRS, Container cont, boolean setSelBool){
	  
	  //return value
	  Vector returnV = new Vector(1, 1);	
	  
	  // createTeasVector walks every row of teasRS and counts the section's alternate-schedule
	  // students per grading period with one prepared query. It builds one 17-column row vector
	  // per master schedule row, in the column order of myTblHeadersV. A row whose values cannot
	  // be read is left out.
	  DisplayMessage dm = new DisplayMessage("Counting alternate students and building the screen, please wait...");
	  
	  try {
		  
		  PreparedStatement cntsPS = null;
		  
		  //get the as of date
		  String tmpasofdateS = "";
		  // Read once for the whole loop, so every count uses the same as-of date.
		  tmpasofdateS = asOfDateT.getText();
		  if (tmpasofdateS == null){
			  tmpasofdateS = "";
		  }
		  tmpasofdateS = tmpasofdateS.trim();	  
		  
		  // Counts are grouped by section, class period and grading period, and joined to student
		  // rows for the same year, district and school.
		  String cntS = "select count(scsidno) as semcnt,scsec,scclsprd as pd,scgrdprd as gp from altschedprd,stu0001 where " +
		                "scyear=? and scdistrict=? and scschool=? and " +
		                "stsidno=scsidno and " +
		                "scsec=? and " +
		                "styear=? and stdistrict=? and stschool=? " ;
		  
		  //leave date check against the as of date
		  if (!tmpasofdateS.equals("")){
			  
			  // With an as-of date, students whose leave date is on or before it are not counted.
			  // This adds an eighth parameter.
			  cntS = cntS + "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";			  
			  
		  }
		  
		  cntS = cntS + "group by scsec,scclsprd,scgrdprd";
		  
		  cntsPS = dl.prepareStatement(cntS, false);
		  
		  String teaS = "";
		  String courseS = "";
		  String pdS = "";
		  String rmS = "";
		  String sem1S = "";
		  String sem2S = "";
		  // This gradeS is a local that hides the field of the same name, so reading rows never
		  // changes the setup's grade range.
		  String gradeS = "";
		  String sem3S = "";
		  String sem4S = "";
		  String sectS = "";
		  String ld1S = "";
		  String ld2S = "";
		  String ld3S = "";
		  String ld4S = "";
		  String tmpSchS = "";
		  String tmpDistS = "";
		  String tmpgdS = "";		  
		  
		  int ld1I = 0;
		  int ld2I = 0;
		  int ld3I = 0;
		  int ld4I = 0;
		  
		  // The callers have already checked first(), so the do-while sees at least one row.
		  teasRS.first();
		  do {
			  
			  // okB turns false when reading a column throws, and that row is then skipped.
			  boolean okB = true;
			  try {
			  
				  teaS = teasRS.getString("reteacher");
				  if (teaS == null){
					  teaS = "";
				  }
				  teaS = teaS.trim();
				  
				  courseS = teasRS.getString("recourse");
				  if (courseS == null){
					  courseS = "";
				  }
				  courseS = courseS.trim();
				  
				  gradeS = teasRS.getString("regrade");
				  if (gradeS == null){
					  gradeS = "";
				  }
				  gradeS = gradeS.trim();				  
				  
				  pdS = teasRS.getString("reperiod");
				  if (pdS == null){
					  pdS = "";
				  }
				  pdS = pdS.trim();
				  
				  rmS = teasRS.getString("reroom");
				  if (rmS == null){
					  rmS = "";
				  }
				  rmS = rmS.trim();		
				  
				  //semester 1
				  sem1S = teasRS.getString("resemester");
				  if (sem1S == null){
					  sem1S = "";
				  }
				  sem1S = sem1S.trim();	
				  // Semester flags are reduced to Y or N; anything other than Y after trimming
				  // counts as N.
				  if (!sem1S.equals("Y")){
					  sem1S = "N";
				  }
				  
				  //semester 2
				  sem2S = teasRS.getString("resemester2");
				  if (sem2S == null){
					  sem2S = "";
				  }
				  sem2S = sem2S.trim();	
				  if (!sem2S.equals("Y")){
					  sem2S = "N";
				  }				  
				  
				  //semester 3
				  sem3S = teasRS.getString("resemester3");
				  if (sem3S == null){
					  sem3S = "";
				  }
				  sem3S = sem3S.trim();	
				  if (!sem3S.equals("Y")){
					  sem3S = "N";
				  }	

				  //semester 4
				  sem4S = teasRS.getString("resemester4");
				  if (sem4S == null){
					  sem4S = "";
				  }
				  sem4S = sem4S.trim();	
				  if (!sem4S.equals("Y")){
					  sem4S = "N";
				  }				  
				  
				  sectS = teasRS.getString("resection");
				  if (sectS == null){
					  sectS = "";
				  }
				  sectS = sectS.trim();		
				  
				  //====================================
				  //students assigned in altschedprd
				  //====================================
				  ld1S = "";
				  // Load counts restart blank for each row, so a grading period with no students
				  // shows an empty cell rather than the previous row's count.
				  ld2S = "";
				  ld3S = "";
				  ld4S = "";	
				  try {

					  //count the students of this section
					  //per grading period
					  cntsPS.setString(1, schoolYearS);
					  // Bound in placeholder order: year, district, school and section, then year,
					  // district and school again for the student table.
					  cntsPS.setString(2, schoolDistrictS);
					  cntsPS.setString(3, schoolNumberS);
					  cntsPS.setString(4, sectS);
					  cntsPS.setString(5, schoolYearS);
					  cntsPS.setString(6, schoolDistrictS);
					  cntsPS.setString(7, schoolNumberS);
					  if (!tmpasofdateS.equals("")){
						  cntsPS.setString(8, tmpasofdateS);
					  }
					 
					  if (debugBool){
						  System.out.println("query to get counts from altschedprd for master schedule listing on the screen is:  " + cntsPS.toString());
					  }
					  ResultSet cntsRS = cntsPS.executeQuery();
					  
					  //gather counts or records
					  if (cntsRS != null && cntsRS.first()){
						  
						  do {
							  
							  String cntsS = cntsRS.getString("semcnt");
							  if (cntsS == null){
								  cntsS = "";
							  }
							  cntsS = cntsS.trim();
							  
							  String semS = cntsRS.getString("gp");
							  if (semS == null){
								  semS = "";
							  }
							  semS = semS.trim();		
							  
							  // Each group's count goes to the cell for its grading period 1 to 4,
							  // and other grading period values are ignored. If several class
							  // periods share a grading period, the last group read wins.
							  if (semS.equals("1")){
								  
								  ld1S = cntsS;
								  
							  } else if (semS.equals("2")){
								  
								  ld2S = cntsS;
								  
							  } else if (semS.equals("3")){
								 
								  ld3S = cntsS;
								  
							  } else if (semS.equals("4")){
								  
								  ld4S = cntsS;
								  
							  }
							  
						 } while (cntsRS.next());
						  
					  }
					  
					  try {
						  
						  cntsRS.close();
						  cntsRS=null;
						  
					  } catch (Exception closecntsRS){
						  
					  }
					  
				  } catch (Exception countstus){
					  
					  // A failed count leaves that row's counts blank but keeps the row.
					  System.out.println("in 'createTeasVector', exception countstus is:  " + countstus.toString());
					  System.out.println("was counting active students from altschedprd for the load counts, program will continue"); 
					  
				  }
				  
				  //get database schools and districts
				  tmpSchS = teasRS.getString("reschool");	
				  if (tmpSchS == null){
					  tmpSchS = "";
				  }
				  tmpSchS = tmpSchS.trim();		  
				  
				  tmpDistS = teasRS.getString("redistrict");	
				  if (tmpDistS == null){
					  tmpDistS = "";
				  }
				  tmpDistS = tmpDistS.trim();
				  
				  tmpgdS = teasRS.getString("regrade");	
				  if (tmpgdS == null){
					  tmpgdS = "";
				  }
				  tmpgdS = tmpgdS.trim();				  
				  
			  } catch (Exception getvalex){
				  
				  System.out.println("in method createTeasVector, exception getvalex is: " + getvalex);
				  System.out.println("one of the values fetched is possibly NULL");
				  okB = false;
				  
			  }
				  
			  if (okB){
			  
				  // SEL comes first as a Boolean so the model renders a checkbox, followed by the
				  // 16 string columns in header order.
				  Vector colsV = new Vector(1, 1);
				  
				  //SEL
				  colsV.addElement(new Boolean(setSelBool));
				  
				  colsV.addElement(teaS);
				  colsV.addElement(courseS);
				  colsV.addElement(tmpgdS);
				  colsV.addElement(sectS);
				  colsV.addElement(pdS);
				  colsV.addElement(rmS);
				  colsV.addElement(sem1S);
				  colsV.addElement(sem2S);
				  colsV.addElement(sem3S);
				  colsV.addElement(sem4S);
				  colsV.addElement(ld1S);
				  colsV.addElement(ld2S);
				  colsV.addElement(ld3S);
				  colsV.addElement(ld4S);
				  colsV.addElement(tmpSchS);
				  colsV.addElement(tmpDistS);
				
				  returnV.addElement(colsV);
			  
			  }
			  
		  } while (teasRS.next());
		  
	  } catch (Exception createVectEx){
		  
		  System.out.println("in 'createTeasVector', exception createVectEx is:  " + createVectEx);
		  System.out.println("unable to create a vector from teasRS");
		  myDialog = new showDialog(cont, "Unable to store teachers to place on the screen", true);
		  // An error outside the per-row handling discards every row built so far and returns
		  // null.
		  returnV = null;
		  
	  }
	  
	  try {
		  
		  dm.setVisible(false);
		  dm = null;
		  
	  } catch (Exception closedm){
		  
	  }
	  
	  return returnV;
	  
  }//end of createTeasVector
  
  /**
   * A method that creates a blank table for when no records or not selected,
   * blanks screen for when there are NO rosters to return...
   */
  void createBlankTable(){
	  
	  // createBlankTable gives the table one row with an unchecked SEL and empty strings, so the
	  // columns and headers still show when there is nothing to list.
	  try {
		  
		  //blank vector with one blank value
		  //for each column
		  Vector colsV = new Vector(1, 1);
		  Vector blankTableV = new Vector(1, 1);
		  colsV = new Vector(1,1);
		  
		  for(int y = 0; y < myTblHeadersV.size(); y++){	  

			  if (y != 0){
				  colsV.addElement("");
			  } else 
				  
			  //column 0 is a cb column
			  {
				  colsV.addElement(new Boolean(false));
			  }
			  
		  }//END ITERATE THROUGH COLUMNS
		  
		  blankTableV.addElement(colsV);

		  //create table
		  createScreensTable(blankTableV);	  
		  
	  } catch (Exception clearScnEx){
		  
		  System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
		  
	  }
	  
  }//end of createBlankTable	  
  
  
  /**
   * CreateScreensTable, is responsible for building the JTable
   * on the screen.
   * 
   * @param tablesInfoV A vector of arrays containing all table information to display.
   */
  void createScreensTable(java.util.Vector tablesInfoV){
	  
	  // createScreensTable discards the old JTable and builds a new model, sorter, table and
	  // scroll pane on every call. It then re-adds the scroll pane and the semester and period
	  // buttons.
	  try {
		  
		  //remove scrollpane and buttons
		  try {
			  
			  // The scroll pane and button panel are removed here and added back later in the same
			  // order, which keeps the buttons below the table.
			  myTablePanel.remove(myTblScroll);
			  
		  } catch (Exception scrollRmEx){
			  
		  }
		  
		  // Measured before removal, while the panel is still laid out, for the height sum below.
		  int cpgpHeight = cpgpButtonPanel.getPreferredSize().height;
		  
		  try {
			  
			  myTablePanel.remove(cpgpButtonPanel);
			  
		  } catch (Exception scrollRmEx){
			  
		  }
		  
		  //remove all from table before we start
		  myTable.removeAll();
		  myTablePanel.revalidate();
		  myTablePanel.repaint();
		
		  //teacher table model
		  resoM = new resoModel(tablesInfoV, myTblHeadersV, tablesInfoV.size(), myTblHeadersV.size());
		  // The JTable is built on the sorter, so myTable.getModel() elsewhere returns this sorter
		  // rather than resoM directly.
		  tableSorter = new TableSorter(resoM);
		  myTable = new JTable(tableSorter);
		  
		  // A listener is added to the shared checkbox on each rebuild. A selected state sets the
		  // sorter's editing flag, and a header press clears it again.
		  rosterSortableCBox.addChangeListener
		  (
		      new ChangeListener()    

		      {
		        public void stateChanged(ChangeEvent e)
		        {
		          if (rosterSortableCBox.isSelected() == true)
		          {
		            tableSorter.editing = true;
		          }
		        }
		      }
		  );	          

		  tableSorter.addMouseListenerToHeaderInTable(myTable,rosterSortableCBox);

		  JTableHeader aHeader = myTable.getTableHeader();
		  aHeader.setReorderingAllowed(false);
		  aHeader.addMouseListener
		      (
		          new MouseAdapter() 	
		          {
		            public void mousePressed(MouseEvent me)
		            {
		              tableSorter.editing = false;
		            }
		          }
		      );
		  
		  myTable.getTableHeader().setReorderingAllowed(false);		
		  // Single interval selection and no auto resize, so the widths from setColumnSizes are
		  // kept and the table scrolls sideways.
		  myTable.getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		  myTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		  
		  //table scroll pane
		  myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		  
		  // A width 30 points less than the frame keeps the horizontal scrollbar inside the
		  // window.
		  int tblwI = getWidth() - 30; //this ensures the bottom horiz scrollbar is in view
		  // The height is what the frame leaves after the top band, the button panel, the bottom
		  // band and an 80-point margin. For example, a 1000-point frame with 40, 35 and 45-point
		  // panels gives 1000 - 40 - 35 - 45 - 80 = 800.
		  int tblhI = (getHeight() - mainScreenTopPanel.getPreferredSize().height) - cpgpHeight - botPanel.getPreferredSize().height - 80;
		  myTable.setPreferredScrollableViewportSize(new Dimension(tblwI, tblhI));  
		  
		      //toggle the SEL column of the clicked row
		      myTable.addMouseListener(new MouseAdapter(){
		    
		          // Any press on a row flips that row's SEL value, whichever column was pressed.
		          // The model marks no cell editable, so this listener is how a mouse press
		          // changes the checkbox.
		          public void mousePressed(MouseEvent e){
		          
		      	      try {
		      	      
		      		      int selectedRowI = myTable.getSelectedRow();
		      	       
		      		      myTable.getSelectedColumn();
		      		     
		      		      //SEL column
		      		      if (selectedRowI > -1){
			      			  
		      		    	  //clicking on the checkbox in SEL
		      		    	  Object tmpObj = myTable.getModel().getValueAt(selectedRowI, 0);
		      		    	  String tmpS = tmpObj.toString();
		      		    	  if (tmpS == null){
		      		    		  tmpS = "";
		      		    	  }
		      		    	  
		      		    	  // SEL is compared through its text: false flips to true, and any
		      		    	  // other text flips to false.
		      		    	  if (tmpS.trim().equals("false")){
		      		    		  //change it to true
		      		    		  myTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0);
		      		    	  } else {
		      		    		  myTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0);
		      		    	  }
		      		    	  
				      		  //repaint and revalidate
				      		  myTable.revalidate();
				      		  myTable.repaint();			    	  
		      		    	  
		      		      }
		      		      
		      	      } catch (Exception valChEx){
		      	       
		      	    	  System.out.println("in 'valueChanged' for myTable, Exception valChEx is:  " + valChEx);
		      	    	  System.out.println("unable to toggle the tea sel column");
		      	       
		      	      }
		      	    
		          }//end of ms pressed
		      
		      });//end of mouse listener	     
			  
			//set column sizes
			setColumnSizes(); 
			
			//set column tips
			setColumnTips();
		    
			//add components to your teachers screen
		    myTablePanel.add(myTblScroll);
			myTablePanel.add(cpgpButtonPanel);
			myTablePanel.revalidate();
		    myTablePanel.repaint();
		  
	  } catch (Exception allEx){
		  
		  System.out.println("in 'createScreensTable', exception allEx is: " + allEx);
		  myDialog = new showDialog(getContentPane(), "Unable to show the class roster table", true);
		  
	  }		  
	  
  }//closes createScreensTable
  
  /**
   * A method that sets the appropriate column sizes
   */
  public void setColumnSizes(){
	  
	    // Widths are keyed on each column's model index: 150 for teacher and course, 70 for
	    // section, 50 for room, 30 for SEL, school and district, 20 for grade and period, and 25
	    // for the semester and count columns. Each listed column may shrink to 0 or grow to 300.
	    try {
	    
	    	TableColumn column = null;	      

	        for (int ii = 0; ii < myTable.getModel().getColumnCount(); ii++) {	  	
	              	    
	    	    column = myTable.getColumnModel().getColumn(ii);
	    	    if (column != null){

	    		    if (column.getModelIndex() == 0){
	    		    	
	    		    	//SEL
	    		    	column.setMinWidth(0);         
	    		    	column.setMaxWidth(300);  
	    		    	column.setPreferredWidth(30);           					     
	    		    	column.setWidth(30); 
	    		    	
	    		    } else if (column.getModelIndex() == 1){
	    		    	
	    		    	//Teacher
	    		    	column.setMinWidth(0);         
	    		    	column.setMaxWidth(300);  
	    		    	column.setPreferredWidth(150);           					     
	    		    	column.setWidth(150);	  
	    		    	
	    		    } else if (column.getModelIndex() == 2){
	    		    	
	    		    	//Course
	    		    	column.setMinWidth(0);         
	    		    	column.setMaxWidth(300);  
	    		    	column.setPreferredWidth(150);           					     
	    		    	column.setWidth(150);	  		    	  
	    		    	
	    		    } else if (column.getModelIndex() == 3){    		    	
	    		    	
	    		    	//Grade
	    		    	column.setMinWidth(0);         
	    		    	column.setMaxWidth(300);  
	    		    	column.setPreferredWidth(20);           					     
	    		    	column.setWidth(20);	    		    	
	    		    	
	    		    } else if (column.getModelIndex() == 4){    		    	
	    		    	
	    		    	//Section
	    		    	column.setMinWidth(0);         
	    		    	column.setMaxWidth(300);  
	    		    	column.setPreferredWidth(70);           					     
	    		    	column.setWidth(70);	    		    	
	    		    	
	    		    } else if (column.getModelIndex() == 5){
	    		    	
	    		    	//Class Period
	    		    	column.setMinWidth(0);         
	    		    	column.setMaxWidth(300);  
	    		    	column.setPreferredWidth(20);           					     
	    		    	column.setWidth(20);	    		    	
	    		    	
	    		    } else if (column.getModelIndex() == 6){
	    		    	
	    		    	//Room
	    		    	column.setMinWidth(0);         
	    		    	column.setMaxWidth(300);  
	    		    	column.setPreferredWidth(50);           					     
	    		    	column.setWidth(50);	    		    	
	    		    	
	    		    } else if (column.getModelIndex() == 7 || column.getModelIndex() == 8 || column.getModelIndex() == 9 || column.getModelIndex() == 10){           	
	    		    	
	    		    	//Semester columns
	    		    	column.setMinWidth(0);         
	    		    	column.setMaxWidth(300);  
	    		    	column.setPreferredWidth(25);           					     
	    		    	column.setWidth(25);	    		    	
	    		    	
	    		    } else if (column.getModelIndex() == 11 || column.getModelIndex() == 12 || column.getModelIndex() == 13 || 
	    		    		   column.getModelIndex() == 14){           	

	    		    	//Students load columns
	    		    	column.setMinWidth(0);         
	    		    	column.setMaxWidth(300);  
	    		    	column.setPreferredWidth(25);           					     
	    		    	column.setWidth(25);	    		    	
	    		    	
	    		    } else if (column.getModelIndex() == 15){

	    		    	//School
	    		    	column.setMinWidth(0);         
	    		    	column.setMaxWidth(300);  
	    		    	column.setPreferredWidth(30);           					     
	    		    	column.setWidth(30);
	    		    	
	    		    } else if (column.getModelIndex() == 16){

	    		    	//District
	    		    	column.setMinWidth(0);         
	    		    	column.setMaxWidth(300);  
	    		    	column.setPreferredWidth(30);           					     
	    		    	column.setWidth(30);
	    		    	
	    		    }
	    		    
	    	    }

	        }

	    } catch (Exception e){

	    	System.out.println("In 'setColumnSizes' Exception e is:'" + e);
	    	System.out.println("Table's columns will NOT be sized");

	    }	  	  
	  
  }//closes setColumnSizes
  
	/**
	 * A method that sets the tool tips for each of col headers
	 */
	public void setColumnTips(){

		// Starts at column 1, so the SEL column keeps JTable's Boolean renderer and still shows a
		// checkbox. Every other column gets a plain text renderer carrying its tooltip.
		TableColumn column = null;

		for (int i=1; i < myTblHeadersV.size(); i++) {

			column = myTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			switch (i){

				//Teacher
				case 1:
					renderer.setToolTipText("Teacher in master schedule");
					column.setCellRenderer(renderer);
					break;

				//Course
				case 2:
					renderer.setToolTipText("Course in master schedule");
					column.setCellRenderer(renderer);
					break;

				//Assigned grade for this master schedule record			    			    
				case 3:
					renderer.setToolTipText("Assigned grade for this master schedule record");
					column.setCellRenderer(renderer);
					break;					
					
				//Section	
				case 4:
					renderer.setToolTipText("Section in master schedule");
					column.setCellRenderer(renderer);
					break;							

				//Class Period
				case 5:
					renderer.setToolTipText("Period in master schedule");
					column.setCellRenderer(renderer);
					break;	

				//Room
				case 6:
					renderer.setToolTipText("Room in master schedule");
					column.setCellRenderer(renderer);
					break;		

				//Semester 1
				case 7:
					renderer.setToolTipText("Semester 1 setup in master schedule");
					column.setCellRenderer(renderer);
					break;					
					
				//Semester 2	
				case 8:
					renderer.setToolTipText("Semester 2 setup in master schedule");
					column.setCellRenderer(renderer);
					break;							

				//Semester 3
				case 9:
					renderer.setToolTipText("Semester 3 setup in master schedule");
					column.setCellRenderer(renderer);
					break;	

				//Semester 4
				case 10:
					renderer.setToolTipText("Semester 4 setup in master schedule");
					column.setCellRenderer(renderer);
					break;

				// students load grading period 1
				case 11: 
					renderer.setToolTipText("Load count for semester 1 in master schedule");
					column.setCellRenderer(renderer);
					break;					

				// students load grading period 2
				case 12: 
					renderer.setToolTipText("Load count for semester 2 in master schedule");
					column.setCellRenderer(renderer);
					break;	

				// students load grading period 3
				case 13: 
					renderer.setToolTipText("Load count for semester 3 in master schedule");
					column.setCellRenderer(renderer);
					break;						

				// students load grading period 4
				case 14: 
					renderer.setToolTipText("Load count for semester 4 in master schedule");
					column.setCellRenderer(renderer);
					break;									

				//School
				case 15:
					renderer.setToolTipText("School number for this master schedule record");
					column.setCellRenderer(renderer);
					break;	

				//District	
				case 16:
					renderer.setToolTipText("District number for this master schedule record");
					column.setCellRenderer(renderer);
					break;							

			}

		}

	}//end of setColumnTips	  
  
  /**
   * A method that gets valid year values to store in the first
   * combo box on the setup screen
   */
  Vector getYears(){

    // getYears builds four two-part year strings from the first two digits of saveYrS, starting
    // two back. A prefix below 12 is raised by 100 before subtracting, so the count can wrap past
    // 99: prefix 05 gives 103, then 3, and the list 0304, 0405, 0506, 0607.
    Vector yrsV = new Vector(1,1);
    boolean useNextYrBool = false;

    // saveYrS must begin with two digits. Otherwise parseInt throws, and getSetup shows its
    // failure message.
    int lastyr = Integer.parseInt(saveYrS.substring(0,2));
    if(lastyr < 12){ lastyr+= 100; };
    lastyr -= 2;
    for(int a = 0; a < 4; a++){
      // Values of 100 or more wrap back to two digits, and each part is zero-padded to two
      // characters before the pair is joined.
      if(lastyr >= 100){ lastyr-=100; };
      String stuyear = Integer.toString(lastyr);
      int yearLen = stuyear.length();
      for(int b = yearLen; b < 2; b++){ stuyear = "0" + stuyear; };
      int nextyr = lastyr + 1;
      if(nextyr >= 100){ nextyr-=100; };
      String stunyear = Integer.toString(nextyr);
      yearLen = stunyear.length();
      for(int b = yearLen; b < 2; b++){ stunyear = "0" + stunyear; };
      stuyear = stuyear+stunyear;
      if (stuyear == null){
    	  stuyear = "";
      }
      stuyear = stuyear.trim();
      yrsV.addElement(stuyear);
      lastyr++;
    }


    return yrsV;

  }//end getYears
	  
 /**
  * Get the districts to store in the district box on the main setup window
  * @return A Vector containing all of the districts found in the sponsor table
  */
 Vector getDists() {

	 // getDists lists district numbers from the sponsor table, for the year in the year box when
	 // it is set. It falls back to the working year if reading the box throws.
	 Vector distV = new Vector(1, 1);

	 try {

		 //get selected year
		 String yearS = schoolYearS;
		 try {
			 yearS = yrCombo.getSelectedItem().toString();
		 }catch (Exception gyr){
			 gyr.printStackTrace();
		 }
		 if (yearS == null){
			 yearS = "";
		 }
		 yearS = yearS.trim();

		 String queryS = "select distinct spdistrict from sponsor ";
		 // The year condition and its parameter are added together, so the query has either one
		 // placeholder or none.
		 if (!yearS.equals("")) {
			 queryS += "where spyear=? ";
		 }
		 queryS += "order by spdistrict";

		 ResultSet resSysfileRS = null;
		 try {

			 PreparedStatement distsPS = dl.prepareStatement(queryS, false);
			 if (!yearS.equals("")) {
				 distsPS.setString(1, yearS);
			 }
			 resSysfileRS = distsPS.executeQuery();

		 } catch (Exception rsEx) {

			 System.out.println("exception rsEx in method 'getDists' of miscPrintAlternateClassRosters.java is:  " + rsEx.toString());
			 System.out.println("queryS is: " + queryS);
			 myDialog = new showDialog(getContentPane(), "Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
			 // A query failure shows a message and returns the empty list.
			 return distV;

		 }

		 try {

			 if (resSysfileRS != null && resSysfileRS.first()) {
				 do {

					 String mDistS = resSysfileRS.getString("spdistrict");
					 if (mDistS == null) {
						 mDistS = "";
					 }
					 mDistS = mDistS.trim();

					 //keep district, if not using pkk,
					 //or
					 //if using pkk and district number 
					 //equals the site in which the user is logged into
					 if (!hasKP || (mDistS.equals(origDistrictS))) {
						 // In K12K mode only the starting district passes; otherwise every
						 // district is kept.
						 distV.addElement(mDistS);
					 }

				 } while (resSysfileRS.next());
			 }
		 } catch (Exception processRSEx) {

			 System.out.println("exception processRSEx in method 'getDists' of miscPrintAlternateClassRosters.java is:  " + processRSEx.toString());
			 myDialog = new showDialog(getContentPane(), "Unable to get districts for selection.\nContact your system administrator !!!");

		 }

	 } catch (Exception readdistserr) {

		 System.out.println("exception readdistserr in method 'getDists' of miscPrintAlternateClassRosters.java is:  " + readdistserr.toString());
		 myDialog = new showDialog(getContentPane(), "Unable to get district numbers.\nContact your system administrator !!!\n\nERROR:\n\n" + readdistserr.toString());

	 }

	 return distV;

 }//end getDists	  
	  
 /**
  *  Get the schools to place in the school combo box in the setup screen
  * @return The schools found in the sponsor table
  */
 Vector getSchools() {

	 // getSchools lists school numbers from the sponsor table for the year and district in the
	 // dialog boxes. Each condition is added only when its value is non-blank.
	 Vector schoolsV = new Vector(1, 1);

	 try {

		 //get selected year
		 String yearS = schoolYearS;
		 try {
			 yearS = yrCombo.getSelectedItem().toString();
		 }catch(Exception gyr){
			 gyr.printStackTrace();
		 }
		 if(yearS == null){ yearS = ""; }
		 yearS = yearS.trim();

		 String distS = schoolDistrictS;
		 try{
			 distS = distCombo.getSelectedItem().toString();
		 }catch(Exception gdist){
			 gdist.printStackTrace();
		 }
		 if(distS == null){ distS = ""; }
		 distS = distS.trim();

		 String queryS = "select distinct spschool, spname from sponsor ";

		 if (!yearS.equals("")) {
			 queryS += " where spyear = ? ";
		 }

		 if (!distS.equals("")) {
			 // The district condition starts the WHERE clause only when the year condition did
			 // not.
			 if (queryS.indexOf("where", 0) < 0) {
				 queryS += " where spdistrict = ? ";
			 } else {
				 queryS += " and spdistrict = ? ";
			 }
		 }

		 queryS += " order by spschool";

		 queryS = queryS.trim();

		 System.out.println("query to select schools from sponsor:  " + queryS);

		 ResultSet resSponsorRdbRS = null;
		 try {

			 PreparedStatement schoolsPS = dl.prepareStatement(queryS, false);
			 // paramI advances only for conditions that were added, keeping placeholders and
			 // values in step. With both set, the year goes to 1 and the district to 2; with the
			 // district alone, it goes to 1.
			 int paramI = 1;
			 if (!yearS.equals("")) {
				 schoolsPS.setString(paramI++, yearS);
			 }
			 if (!distS.equals("")) {
				 schoolsPS.setString(paramI++, distS);
			 }
			 resSponsorRdbRS = schoolsPS.executeQuery(); 

		 } catch (Exception rsEx) {

			 System.out.println("exception rsEx in method 'getmyschools' of miscPrintAlternateClassRosters.java is:  " + rsEx.toString());		   
			 System.out.println("queryS was: " + queryS);
			 resSponsorRdbRS = null;

		 }

		 // No result, or a result with no rows, returns the empty list.
		 if (resSponsorRdbRS == null || !resSponsorRdbRS.first()) {
			 return schoolsV;   
		 }

		 try {

			 Vector tV = new Vector(1, 1);
			 do {

				 String nextSchNumS = resSponsorRdbRS.getString("spschool");
				 if (nextSchNumS == null) {
					 nextSchNumS = "";
				 }
				 nextSchNumS = nextSchNumS.trim();

				 if (!nextSchNumS.equals("")) {

					 //keep only the user's own school,
					 //unless the user is logged into site '700'
					 if (!origSchoolS.equals("700")) {
						 // Unless the starting school is 700, only that one school is listed; with
						 // 700, every non-blank school number is kept. Only the number is added,
						 // even though the query also selects the name.
						 if (origSchoolS.equals(nextSchNumS)) {
							 schoolsV.addElement(nextSchNumS);
						 }
					 } else {
						 schoolsV.addElement(nextSchNumS);
					 }

				 }

			 } while (resSponsorRdbRS.next());

		 } catch (Exception processRSEx) {

			 System.out.println("exception processRSEx in method 'getmyschools' of miscPrintAlternateClassRosters.java is:  " + processRSEx.toString());
			 new showDialog(getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");

		 }

	 } catch (Exception e) {

		 System.out.println("exception processRSEx in method 'getmyschools' of e is:  " + e.toString());
		 new showDialog(getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");

	 }

	 return schoolsV;

 }//end getschools  
	  
  /**
   * A method that takes a string and sets it to the appropriate entry on a combo
   * 
   * @param myCombo The combo box to be set
   * @param setValueS The string we need to search for in the combo box
   */
  void setComboValue(PAMSComboBox myCombo, String setValueS){
	  
	  // setComboValue searches the items in order for one whose text before its first space equals
	  // setValueS, and selects it. When none matches, the index runs past the end and the first
	  // item is selected instead.
	  try {
		  
		  int nxtNdexI = -1;
		  String tmpValS = "";
		  boolean matchFoundBool = false;
		  
		  do {
		  
			  nxtNdexI++;
			  if (nxtNdexI < myCombo.getItemCount()){
				  tmpValS = (String)myCombo.getItemAt(nxtNdexI);
				  if (tmpValS == null){
					  tmpValS = "";
				  }
				  tmpValS = tmpValS.trim();
				  
				  //this next part is specifically for school numbers
				  int spaceLocI = -1;
				  spaceLocI = tmpValS.indexOf(" ", 0);
				  if (spaceLocI > -1){
					  tmpValS = tmpValS.substring(0, spaceLocI);
				  }
				  
				  if (tmpValS.equals(setValueS)){ 
					  matchFoundBool = true; 
				  }
			  
			  } else {
				  // Reaching the end of the list also stops the loop, with nxtNdexI equal to the
				  // item count.
				  matchFoundBool = true;
			  }
			  
		  } while (!matchFoundBool);
		  
		  if (nxtNdexI < 0){
			  nxtNdexI = 0;
		  }
		  // Example: three items and no match end with nxtNdexI at 3, which is reset to 0.
		  if (nxtNdexI > (myCombo.getItemCount() - 1)){
			  nxtNdexI = 0;
		  }
		
		  try {

			  myCombo.setSelectedIndex(nxtNdexI);
			  
		  } catch (Exception setComboEx){
			  
			  System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
			  // On an empty combo, selecting index 0 throws again, so control passes to the outer
			  // handler, which tries once more and prints a message.
			  myCombo.setSelectedIndex(0);
			  
		  }
		  
	  } catch (Exception setComboEx){
		  
		  try {
			  
			  myCombo.setSelectedIndex(0);
			  
		  } catch (Exception vendsetEx){
			  
			  System.out.println("unable to correctly set the combo in the setup's combo box");
		  }
		  
	  }//END MAIN
	  
  }//END OF SETCOMBOVALUE	  
	  
  //this is required by the interface, but not used
  public void run(){}	  
	  
  /**
   * Create a PrintJob of type Printable and send it to
   * the printer. The page format passed in is for Landscape
   * style output.
   */
  public void print() {
    // Sends one job in landscape orientation with this frame as the Printable and no print dialog.
    // Each call prints the page chosen by the current PageCount.
    PrinterJob printJob = PrinterJob.getPrinterJob();
    PageFormat format = new PageFormat();
    format.setOrientation(PageFormat.LANDSCAPE);
    printJob.setPrintable(this, format);
    try {
      // A printing failure is only printed, and the caller goes on with the next page or roster.
      printJob.print();
    } catch(Exception ex) {
      ex.printStackTrace();
    }

  }
    
 /**
  * print
  * @param pi int
  */
 public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {

    // The printable always reports a single page; longer rosters are split by calling print()
    // again with PageCount advanced, so each print job carries exactly one page index 0.
    if(pi >= 1) {
      return Printable.NO_SUCH_PAGE;
    }

    // Double buffering is switched off while drawing into the printer graphics and switched back
    // on afterwards, so the drawing does not go through the repaint manager's offscreen buffer.
    disableDoubleBuffering(this);
    drawShapes((Graphics2D) g);
    enableDoubleBuffering(this);
    return Printable.PAGE_EXISTS;

  }
  
  /**
   * disableDoubleBuffering
   * @param c Component
   */
  public static void disableDoubleBuffering(Component c) {

    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(false);

  }
  
  /**
   * enableDoubleBuffering
   * @param c Component
   */
  public static void enableDoubleBuffering(Component c) {

    RepaintManager currentManager = RepaintManager.currentManager(c);
    currentManager.setDoubleBufferingEnabled(true);

  }  
  
  /**
   * A thread that contains the actual code for building
   * the rosters.
   */
  class CancellingThread extends Thread{

	  /**
	   * The thread walks every table row whose SEL is true and applies the period filter. For each
	   * allowed grading period 1 to 4, it queries the section's students into the static arrays
	   * and prints the roster pages. When all rows are done, it disposes the wait dialog on the
	   * event thread.
	   */
	  public void run(){

		  boolean errorReached = false;
		  boolean gpOkBool = true;
		  boolean cpOkBool = true;
		  
		  // Initial boolean value
		  boolean Cancelled = false;	 
		  boolean MoreData = true;
		  boolean noStusBool = false;

		  //counters
		  int max = 0;			    
		  int z = 0;
		  int k = -1;
		  int size = 0;

		  int realstucntI = 0;	    

		  String CheckRepeat = "";	    
		  String[] Values = null;
		  String lastSection = "";
		  String lastGrading = "";
		  String lastClass = "";
		  String lastPeriod = "";	    
		  String CurrentSection = "";
		  String currentDistS = "";
		  String Sidno = "";
		  String currentSchoolS = "";	    
		  String tmpFnameS = "";
		  String tmpGradeS = "";
		  String tmpGenderS = "";
		  String tmpEthnicS = "";
		  String tmpOTeaS = "";
		  String tmpPdS = "";
		  String tmpSidnoS = "";
		  String allSidsS = "";
		  String SelectS = "";
		  String tmpS = ""; 	    
		  String Selector = "";
		  int colI = 0;
		  
		  ResultSet StudentQuery = null;

		  //look for all selections
		  for (int rowI = 0; rowI < myTable.getRowCount(); rowI++){
			  
			  //re-init
			  k = -1;
			  // k and LastSidno restart for each table row, and again before each grading period's
			  // students are read.
			  LastSidno = "";
			  
			  //only process checked rows
			  tmpS = myTable.getModel().getValueAt(rowI, 0).toString();
			  if (tmpS == null){
				  
				  tmpS = "";
				  
			  }
			  tmpS = tmpS.trim();
			  
			  // Only rows whose SEL text is true are printed. In All Teachers mode, checkOffRows
			  // set these; otherwise the user did.
			  if (tmpS.equals("true")) {
				  
				  // The row's text is copied into the heading fields that drawShapes reads, so
				  // these must be set before print() runs.
				  TeachersNameS = myTable.getModel().getValueAt(rowI, 1).toString();
				  if (TeachersNameS == null) {
					  TeachersNameS = "";
				  }
				  TeachersNameS = TeachersNameS.trim();
				  
				  CourseS = myTable.getModel().getValueAt(rowI, 2).toString();
				  if (CourseS == null) {
					  CourseS = "";
				  }
				  CourseS = CourseS.trim();
				  
				  CurrentGradeS = myTable.getModel().getValueAt(rowI, 3).toString();
				  if (CurrentGradeS == null) {
					  CurrentGradeS = "";
				  }
				  CurrentGradeS = CurrentGradeS.trim();	 
				  
				  //section
				  CurrentSection = myTable.getModel().getValueAt(rowI, 4).toString();
				  if (CurrentSection == null) {
					  CurrentSection = "";
				  }
				  CurrentSection = CurrentSection.trim();
				  
				  SectionS = CurrentSection;				  
				  
				  //cp
				  tmpPdS = myTable.getModel().getValueAt(rowI, 5).toString();
				  if (tmpPdS == null){
					  tmpPdS = "";
				  }
				  tmpPdS = tmpPdS.trim();
				  
				  ClassPeriodS = tmpPdS;	 	  
				  
				  //room
				  RoomS = myTable.getModel().getValueAt(rowI, 6).toString();
				  if (RoomS == null) {
					  RoomS = "";
				  }
				  RoomS = RoomS.trim();
				  
				  //school number and district number for this master schedule
				  //record
				  currentSchoolS = myTable.getModel().getValueAt(rowI, 15).toString();
				  // School and district come from the row, not the setup. They are bound into the
				  // student query and used for the printed school name.
				  if (currentSchoolS == null){
					  currentSchoolS = "";
				  }
				  currentSchoolS = currentSchoolS.trim();
				  
				  currentDistS = myTable.getModel().getValueAt(rowI, 16).toString();
				  if (currentDistS == null){
					  currentDistS = "";
				  }
				  currentDistS = currentDistS.trim();		
				  
				  //start processing with class periods, since they alone determine for the most part
				  //how students will be selected from altschedprd
				  
				  //okay to process with class periods ??
				  cpOkBool = true;
				  
				  //period 1
				  if (usepd1Bool || usepd2Bool || usepd3Bool || usepd4Bool || usepd5Bool || usepd6Bool || usepd7Bool || usepd8Bool || usepdOthBool){
					  
					  // When any period flag is on, the period test starts false and becomes true
					  // as soon as an active flag matches the row's period; with no flag on, it
					  // stays true. For example, with periods 02 and 04 on, a period 04 row passes
					  // and a period 03 row is skipped.
					  if (usepd1Bool && tmpPdS.equals("01")){
						  cpOkBool = true;
					  } else {
						  cpOkBool = false;
					  }
					  
					  //period 2
					  if (usepd2Bool && tmpPdS.equals("02")){
						  cpOkBool = true;
					  } else if (!cpOkBool){
						  cpOkBool = false;	  
					  }	
					  
					  //period 3
					  if (usepd3Bool && tmpPdS.equals("03")){
						  cpOkBool = true;
					  } else if (!cpOkBool){
						  cpOkBool = false;	  
					  }	
					  
					  //period 4
					  if (usepd4Bool && tmpPdS.equals("04")){
						  cpOkBool = true;
					  } else if (!cpOkBool){
						  cpOkBool = false;	  
					  }	
					  
					  //period 5
					  if (usepd5Bool && tmpPdS.equals("05")){
						  cpOkBool = true;
					  } else if (!cpOkBool){
						  cpOkBool = false;	  
					  }	
					  
					  //period 6
					  if (usepd6Bool && tmpPdS.equals("06")){
						  cpOkBool = true;
					  } else if (!cpOkBool){
						  cpOkBool = false;	  
					  }	
					  
					  //period 7
					  if (usepd7Bool && tmpPdS.equals("07")){
						  cpOkBool = true;
					  } else if (!cpOkBool){
						  cpOkBool = false;	  
					  }	
					  
					  //period 8
					  if (usepd8Bool && tmpPdS.equals("08")){
						  cpOkBool = true;
					  } else if (!cpOkBool){
						  cpOkBool = false;	  
					  }					  
					  
					  //period OTHER
					  if (usepdOthBool && !(tmpPdS.equals("01")) && !(tmpPdS.equals("02")) && !(tmpPdS.equals("03")) && !(tmpPdS.equals("04")) && 
						  !(tmpPdS.equals("05")) && !(tmpPdS.equals("06")) && !(tmpPdS.equals("07")) && !(tmpPdS.equals("08")) ){
						  cpOkBool = true;
					  } else if (!cpOkBool){
						  cpOkBool = false;	  
					  }						  
					  
				  }		
				  
				  if (cpOkBool){
				  
					  //proceed with grading periods
					  //concatenate with counter integers
					  //1st through 4th
					  for (int grdPrdCnterI = 1; grdPrdCnterI < 5; grdPrdCnterI++){
						  
						  //temp storage of grading period
						  GradingPeriodS = "";
						  // GradingPeriodS is the heading value for the page and holds the same
						  // number that is bound into the queries below.
						  GradingPeriodS = GradingPeriodS + grdPrdCnterI;
						  
						  //process this grading period, if allowed
						  gpOkBool = true;
						  // With no semester flag on, every grading period is printed; otherwise
						  // only those whose flag is on.
						  if (uses1Bool || uses2Bool || uses3Bool || uses4Bool){
							  
							  switch (grdPrdCnterI){
							
				      	          case 1:
				      	        	    if (uses1Bool){
				      	        	         gpOkBool = true;
				      	        	    } else {
				      	        	    	 gpOkBool = false;
				      	        	    }
				      	        	    break;
				      	          case 2:
				      	        	    if (uses2Bool){
				      	          	         gpOkBool = true;
				      	        	    } else {
				      	        	    	 gpOkBool = false;
				      	          	    }
				      	        	    break;
				      	          case 3:
				      	        	    if (uses3Bool){
				      	        	         gpOkBool = true;
				      	        	    } else {
				      	        	    	 gpOkBool = false;
				      	        	    }
				      	        	    break;
				      	          case 4:
				      	        	    if (uses4Bool){
				      	        	         gpOkBool = true;
				      	        	    } else {
				      	        	    	 gpOkBool = false;
				      	        	    }
				      	        	    break;
				      	          default:
				      	        	    break;						  
							  
							  }
							  
						  }//END OF USES CHECKS
						  
						  //actually process the grading period
						  if (gpOkBool){
							  
							  //get and process students for this grading period, per section
							  String gpS = "";
							  // gpS is bound as the grading period. The query built next
							  // left-joins students to their regular schedule row for this class
							  // period and grading period, so students without such a row are kept
							  // with no original teacher. It selects only students that the
							  // alternate schedule lists in this section and grading period.
							  gpS = gpS + grdPrdCnterI;
						  
							  // Build a query statement so the user can see currently enrolled students in the selected section and class period
							  SelectS = "SELECT stlname,stfname,stmidname,stsidno,stethnic,stgender,sthomeroom,sthphone1," +
							            "sthphone,stgrade,sctea FROM stu0001 left outer join schedprd on " +
							            "(scyear=styear and scdistrict=stdistrict and scschool=stschool and scsidno=stsidno and " +
							  		    "scclsprd=? " + "and scgrdprd=?)  " + 
							  		    "WHERE " + "styear=? and stdistrict=? and stschool=? ";  
							  
							  //leave date selected...
							  //get the as of date
							  String tmpasofdateS = "";
							  tmpasofdateS = asOfDateT.getText();
							  if (tmpasofdateS == null){
								  tmpasofdateS = "";
							  }
							  tmpasofdateS = tmpasofdateS.trim();		
							  
							  if (!tmpasofdateS.equals("")){
								  
								  // With an as-of date, only students entered on or before it and
								  // not yet left by it are kept; this adds two parameters.
								  SelectS = SelectS + "and ((stedate is null or stedate<=to_date(?,'MM/dd/yyyy')) and " + 
								            "(stldate IS NULL or stldate>to_date(?,'MM/dd/yyyy'))) ";
								  
							  }
							  
							  //add grade check on student table
							  //and the grading period check on the alternate schedule
							  SelectS = SelectS + "and (to_number(stgrade,'00')>='" + gradeS + "' " +  
							            "and to_number(stgrade,'00')<='" + gradeToS + "') " +
							            "and stsidno in (SELECT distinct scsidno FROM altschedprd " + 
							            "WHERE " + "scyear=? and scdistrict=? and scschool=? " + 
							            "and scsec=? and scgrdprd=?) " +
							  		    "order by stlname,stfname";

							  // The grade range is written into the SQL text rather than bound, so
							  // the query has 10 placeholders without an as-of date and 12 with
							  // one.
							  int maxSizeI = 0;
							  PreparedStatement studentPS = null;
							  
							  try{
								  studentPS = dl.prepareStatement(SelectS, false);
								  int paramI = 1;
								  // Values are bound in placeholder order: period and grading
								  // period for the join; year, district and school for the student
								  // table; the as-of date twice when used; then year, district,
								  // school, section and grading period for the subquery.
								  studentPS.setString(paramI++, tmpPdS);
								  studentPS.setString(paramI++, gpS);
								  studentPS.setString(paramI++, schoolYearS);
								  studentPS.setString(paramI++, currentDistS);
								  studentPS.setString(paramI++, currentSchoolS);
								  if (!tmpasofdateS.equals("")){
									  studentPS.setString(paramI++, tmpasofdateS);
									  studentPS.setString(paramI++, tmpasofdateS);
								  }
								  studentPS.setString(paramI++, schoolYearS);
								  studentPS.setString(paramI++, currentDistS);
								  studentPS.setString(paramI++, currentSchoolS);
								  studentPS.setString(paramI++, CurrentSection);
								  studentPS.setString(paramI++, gpS);
								  StudentQuery = studentPS.executeQuery();
							  }catch(Exception stunamesEx){
								  System.out.println("exception stunamesEx is:  " + stunamesEx);
								  System.out.println("unable to get students for section number:  " + CurrentSection);
								  System.out.println("StudentQuery 'SelectS' was:  " + SelectS);
							  }
							  
							  boolean pass = false;
							  try{
								  // The row count comes from moving to the last row and reading
								  // its number, then returning to the first. With no rows, nothing
								  // is printed for this grading period.
								  if (StudentQuery != null && StudentQuery.first()){
									  pass = true;

									  StudentQuery.last();
									  maxSizeI = StudentQuery.getRow();
									  StudentQuery.first();

								  } 
							  }catch(Exception sqle){
								  System.out.println("in 'CancellingThread', exception sqle is:  " + sqle);
								  System.out.println("was trying to get a count of students selected for section number:  " + CurrentSection);
								  pass = false;
							  }
							  
							  if(pass){
								  
								  try{
									  k = -1;
									  // Assign number of rows in query
									  Names = new String[maxSizeI + 1];
									  // Each array gets one slot more than the result row count.
									  // Since k grows at most once per row from -1, it never
									  // exceeds maxSizeI - 1.
									  Sidnos = new String[maxSizeI + 1];
									  Grades = new String[maxSizeI + 1];
									  Extras = new String[maxSizeI + 1];
									  Extras2 = new String[maxSizeI + 1];
									  Extras3 = new String[maxSizeI + 1];
									  Contacts = new String[maxSizeI + 1];

								  }catch(Exception saveStuEx){
									  System.out.println("in 'CancellingThread', exception saveStuEx is:  " + saveStuEx);	        
								  }
								  
								  try{

									  LastSidno = "";

									  do{

										  try{
											  Sidno = StudentQuery.getString("stsidno");
										  }catch(Exception sidEx){
											  System.out.println("in 'CancellingThread', exception sidEx is:  " + sidEx.toString());
											  Sidno = "";
										  }
										  if (Sidno == null){
											  Sidno = "";
										  }
										  Sidno = Sidno.trim();

										  // A row is stored only when its id differs from the one
										  // just before it, so consecutive rows for the same
										  // student fill one roster line.
										  if(!Sidno.equals(LastSidno)){

											  LastSidno = Sidno;

											  try{

												  try{

													  k++ ;

													  String Last = StudentQuery.getString("stlname");
													  if (Last == null){
														  Last = "";
													  }
													  Last = Last.trim();

													  tmpFnameS = StudentQuery.getString("stfname");
													  if(tmpFnameS == null){ tmpFnameS = ""; }
													  tmpFnameS = tmpFnameS.trim();
													  // Names print as last name, a comma, then first
													  // name.
													  Names[k] = Last + ", " + tmpFnameS;
													  Sidnos[k] = Sidno;

													  tmpGradeS = StudentQuery.getString("stgrade");
													  if(tmpGradeS == null){ tmpGradeS = ""; }
													  tmpGradeS = tmpGradeS.trim();		
													  Grades[k] = tmpGradeS;					

													  //original teacher
													  tmpOTeaS = StudentQuery.getString("sctea");
													  if(tmpOTeaS == null){ tmpOTeaS = ""; }
													  tmpOTeaS = tmpOTeaS.trim();
													  // Original teacher text longer than 14 characters
													  // keeps its first 14.
													  if(tmpOTeaS.length() > 14){
														  try{
															  tmpOTeaS = tmpOTeaS.substring(0, 14); 
														  }catch(Exception truncHR){}
													  }
													  Extras[k] = tmpOTeaS;     	       

													  tmpGenderS = StudentQuery.getString("stgender");
													  if(tmpGenderS == null){ tmpGenderS = ""; }
													  tmpGenderS = tmpGenderS.trim();		
													  Extras2[k] = tmpGenderS;	

													  tmpEthnicS = StudentQuery.getString("stethnic");
													  if(tmpEthnicS == null){ tmpEthnicS = ""; }
													  tmpEthnicS = tmpEthnicS.trim();		
													  Extras3[k] = tmpEthnicS;														  

													  String phone = StudentQuery.getString("sthphone1");
													  // A home phone longer than 3 characters gets a dash
													  // after its third character and the area code in
													  // parentheses, or three spaces when the area code is
													  // blank. For example, 1234567 with area 987 gives
													  // (987) 123-4567, and without an area code gives (
													  // ) 123-4567. Shorter or null phones leave the cell
													  // empty.
													  if ((phone != null) && (phone.length() > 3)) {
														  phone = phone.trim();
														  try{
															  phone = phone.substring(0,3) + "-" + phone.substring(3,phone.length());
														  }catch(Exception getPhoneEx){}
														  Contacts[k] = phone;
														  try{
															  String psS = "";
															  psS = StudentQuery.getString("sthphone");

															  if (psS == null){
																  psS = "";
															  }
															  psS = psS.trim();

															  if (psS.equals("")){
																  psS = "   ";
															  }
															  Contacts[k] = "(" + psS + ") " + phone;

														  }catch(Exception phoneEx){
															  System.out.println("exception phoneEx is:  " + phoneEx.toString());
														  }
													  }else{
														  Contacts[k] = "";	
													  }


												  }catch(Exception getStuStuffEx){
													  System.out.println("exception getStuStuffEx is:  " + getStuStuffEx.toString());
												  }

												  LastSidno = Sidno;

											  }catch(Exception storeStuEx){
												  System.out.println("in 'CancellingThread', exception storeStuEx is:  " + storeStuEx.toString());
												  System.out.println("CurrentSection is:  " + CurrentSection);	     
											  }}
									  }while(StudentQuery.next());

									  try{
										  StudentQuery.close();

									  }catch(Exception sqle){}
								  }catch(Exception processStusEx){
									  System.out.println("in 'CancellingThread', exception processStusEx is:  " + processStusEx.toString());
								  }	 

								  //if there were students, print them
								  if(maxSizeI >= 1) {

									  // The copy count is the counter text plus one, used as the
									  // loop bound: text 01 gives i = 2, so the copy loop runs
									  // once.
									  int i = 2;
									  String tempCopies = printCopies.currentTextField.getText().trim() ;
									  i = Integer.parseInt(tempCopies) + 1 ;             

									  // The heading's school number and district come from the
									  // row. The school name is looked up for that school, year
									  // and district, and stays empty if the lookup fails.
									  prtschnumS = currentSchoolS;
									  prtschnameS = "";
									  if(prtschnumS == null){
										  prtschnumS = "";
									  }
									  prtschnumS = prtschnumS.trim();

									  prtdistnumS = currentDistS;
									  if(prtdistnumS == null){
										  prtdistnumS = "";
									  }
									  prtdistnumS = prtdistnumS.trim();

									  try {
										  //get school name
										  GetSchoolName gsn = new GetSchoolName(currentSchoolS, schoolYearS, currentDistS);
										  prtschnameS = gsn.schoolName;
										  gsn = null;
									  } catch(Exception getprtschnameerr) {
										  System.out.println("exception 'getprtschnameerr' is:  " + getprtschnameerr.toString());
										  System.out.println("was trying to get school name for school number:  " + prtschnumS);
									  }
									  if (prtschnameS == null){
										  prtschnameS = "";
									  }
									  prtschnameS = prtschnameS.trim();

									  // realstucntI is the number of distinct students stored, k +
									  // 1.
									  if(k > -1){ // Was set if we get into for loop
										  realstucntI = k + 1;
									  }

									  //print the requested number of copies
									  for(int p = 1; p < i; p++){

										  // Each copy prints the full roster.
										  // Printing method
										  print();

										  // print one more page for every further maxpagerowI students
										  size = realstucntI - maxpagerowI;
										  // After the first page, one more page is printed for
										  // each further maxpagerowI students. For example, 40
										  // students leave 40 - 34 = 6, so page 2 prints rows 35
										  // to 68, and the loop stops at 6 - 34 = -28.
										  int countingLoop = 1;
										  while(size > 0){
											  countingLoop++;
											  PageCount = countingLoop;
											  print(); // Calling x times to break page up
											  size = size - maxpagerowI ;
										  }
										  // PageCount goes back to 1 so the next copy, and the
										  // next roster, starts on page 1.
										  PageCount = 1;
									  }

								  }
							  }
						  
							  try{
								  if (studentPS != null){
									  studentPS.close();
								  }
							  }catch(Exception closeStuPSEx){}
						  }//END OF IF gpOkBool
							  
					  }//END OF grading periods for loop
					  
				  }//END OF IF CP OKAY BOOLEAN CHECK
				  
			  }//closes if check box is selected IF
			  
		  }
		  
		  // Disposing on the event thread closes the modal wait dialog and lets the main window
		  // take input again.
		  SwingUtilities.invokeLater(new Runnable(){
			  public void run(){
				  cancelDialog.dispose();
			  }
		  });

	  }//closes run
	  
  }//closes class CancellingThread
  
  /**
   * Get the State Code and State Code description
   * @param course Course number lookup
   * @param grade Student grade
   * @param distS District number for this course
   * @param schS School number for this course
   * @return String array where first elem is code and second is description
   */
  private String[] getStateCodeAndDescription(String course, String grade, String distS, String schS) {
	  // getStateCodeAndDescription binds course, numeric grade, district and school into the
	  // prepared course query. It returns the code and description of the last matching row, or
	  // two empty strings when none match or the query fails.
	  String code = "";
	  String desc = "";
	  int iGrade = -2;
	  try {
		  // If the grade text cannot be converted, -2 is bound as the grade.
		  iGrade = Functions.atoi(grade);
	  } catch (Exception convtoint) { }
	  ResultSet rs = null;
	  try {
		  getStateInfoPS.setString(1, course);
		  getStateInfoPS.setInt(2, iGrade);
		  getStateInfoPS.setString(3, distS);
		  getStateInfoPS.setString(4, schS);
		  if (debugBool){
			  System.out.println("st desc query is:  " + getStateInfoPS.toString());
		  }
		  rs = getStateInfoPS.executeQuery();
		  try {
			  // Positioned before the first row so the while loop visits every row; each row
			  // overwrites the values of the previous one.
			  rs.beforeFirst();
			  while ( rs.next() ) {
				  code = rs.getString("cocorcode");
				  desc = rs.getString("cocorstate");
				  code = (code == null ? "" : code.trim());
				  desc = (desc == null ? "" : desc.trim());
			  }
		  } catch (Exception e) {System.err.println(e.toString()); e.printStackTrace();}
		  rs.close();
	  } catch (SQLException e) {
		  System.err.println(e.toString());
		  e.printStackTrace();
	  }
	  return new String[]{ code, desc };
  }  
	  
	 /**
	  * A method which is called whenever the user changes the year in the setup dialog, so that
	  * the other setup boxes can be refreshed
	  * 
	  * @param myyrS The year to use for re-building the districts combo box with
	  */
	 void refreshdistcombo(String myyrS){
		 
		 // refreshdistcombo refills the district box from getDists and selects its first entry.
		 // getDists reads the year box itself, so myyrS is only normalized here.
		 try {
		 
			 //make sure myyrS isn't null
			 if (myyrS == null){
				 myyrS = "";
			 }
			 myyrS = myyrS.trim();
		 
			 //get the districts, based on year
			 Vector distsV = getDists();
			 if (distsV == null){
		    
				 distsV = new Vector(1, 1);
		    
			 }
		 
			 //do this first...
			 try {
		    
				 distCombo.removeAllItems();
		    
			 } catch (Exception clearoldboxlist){
		     
				 System.out.println("in method 'refreshdistcombo()', exception clearoldboxlist is:  " + clearoldboxlist);
				 System.out.println("was trying to remove all combobox list items");
		     
			 }
		 
			 //add new list
			 for(int tI = 0; tI < distsV.size(); tI++){
			 
				 String gS = "";
				 gS = distsV.elementAt(tI).toString();
				 if (gS == null){
					 gS = "";
				 }
				 gS = gS.trim();
				 // Blank district values are not added.
				 if (!gS.equals("")){
					 distCombo.addItem(gS);
				 }		  
		     
			 }
		 
			 try {
		     
				 // On an empty list this throws and only a message is printed, leaving the box
				 // empty.
				 distCombo.setSelectedIndex(0);
		     
			 } catch (Exception seldefnew){
		     
				 System.out.println("in method 'refreshdistcombo(), exception seldefnew is:  " + seldefnew.toString());
		     
			 }
		 
			 //repaint and revalidate 
			 distCombo.repaint();
			 distCombo.revalidate();
		 
		 } catch (Exception refbox){
		  
			 System.out.println("in method 'refreshdistcombo', exception refbox is:  " + refbox.toString());
			 System.out.println("was trying to fresh the district boxes since the user");
			 System.out.println("changed the year");      
		  
		 }
		 
	 }//end refreshdistcombo	 	  
	 
	 /**
	  * A method which is called whenever the user changes the year or district in the setup dialog, so that
	  * the school box can be refreshed
	  */
	 void refreshschcombo(){
		 
		 // refreshschcombo refills the school box from getSchools, which reads the current year
		 // and district boxes, and selects the first school.
		 try {
		 
			 //get the schools, based on current setup
			 Vector schsV = getSchools();
			 if (schsV == null){
		    
				 schsV = new Vector(1, 1);
		    
			 }
		 
			 //do this first...
			 try {
		    
				 schoolCombo.removeAllItems();
		    
			 } catch (Exception clearoldboxlist){
		     
				 System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  " + clearoldboxlist);
				 System.out.println("was trying to remove all combobox list items");
		     
			 }
		 
			 //add new list
			 for(int tI = 0; tI < schsV.size(); tI++){
			 
				 String gS = "";
				 gS = schsV.elementAt(tI).toString();
				 if (gS == null){
					 gS = "";
				 }
				 gS = gS.trim();
				 if (!gS.equals("")){
					 schoolCombo.addItem(gS);
				 }		  
		     
			 }
		 
			 try {
		     
				 schoolCombo.setSelectedIndex(0);
		     
			 } catch (Exception seldefnew){
		     
				 System.out.println("in method 'refreshschcombo(), exception seldefnew is:  " + seldefnew.toString());
		     
			 }
		 
			 //repaint and revalidate 
			 schoolCombo.repaint();
			 schoolCombo.revalidate();
		 
		 } catch (Exception refreshb){
		  
			 System.out.println("in method 'refreshschcombo', exception refreshb is:  " + refreshb.toString());
			 System.out.println("was trying to fresh the school box since the user");
			 System.out.println("changed the year, or district");      
		  
		 }
		 
	 }//end refreshschcombo	 
  
  /**
   * A method called during constructor, that initializes
   * all prepared statements.
   */
  private void initPreparedStatements(){

	    // Prepares the state code lookup once. Course and grade must match, comments containing O
	    // are excluded, and district and school may match exactly or be blank, with school 700
	    // also accepted. Needs dl built first.
	    try {
	    		    	
	    	String sql = "select cocorcode, cocorstate from courses where cocorlocal=? and cogdfrom=? " +
	    			     "and (cocomm not like '%O%' or cocomm is null or cocomm='') and " +
	    			     "(codistrict=? or codistrict is null or codistrict='') and (coschool=? or coschool='700' " + 
	    			     "or coschool is null or coschool='') ";
	    	
	    	getStateInfoPS = dl.prepareStatement(sql, false);	                      
	                                               	  
	    } catch (SQLException e) {
	      System.err.println(e.toString());
	      e.printStackTrace();
	    }
	  
  }//closes initPreparedStatements	  
	  
  /**
   * A method that closes off all components so this can hopefully get gc'd
   */
  void closeall(){
	  
	  // closeall sets nearly every field to null or its starting value. After it runs the frame's
	  // methods can no longer be used, so it is called only right before the frame is disposed.
	  try {
		  
		  //free some memory ??
		  rosterSortableCBox = null;
		  debugBool = true;
		  maxpagerowI = 34;
		  asOfDateT = null;
		  newDate = null;
		  enteredGetADate = false;
		  currDateS = null;
		  asOfDateS = null;
		  gradesV = null;
		  TeachersNameS = null;
		  CourseS = null;
		  CurrentGradeS = null;
		  SchoolS = null;
		  SectionS = null;
		  ClassPeriodS = null;
		  GradingPeriodS = null;
		  RoomS = null;
		  LastSidno = null;
		  getStateInfoPS = null;
		  selectRB = null;
		  groupRB = null;
		  selBG = null;
		  Column2 = null;
		  Column3 = null;
		  Column4 = null;
		  Column5 = null;
		  Column5b = null;
		  Column6 = null;
		  Column7 = null;
		  HeadersArray2 = null;
		  // These arrays and PageCount are static, so clearing them here also clears them for any
		  // other open instance of this class.
		  Names = null;
		  Sidnos = null;
		  Grades = null;
		  Extras = null;
		  Extras2 = null;
		  Extras3 = null;
		  Contacts = null;
		  PageCount = 1;
		  Cancelled = false;
		  cancelDialog = null;
		  uses1Bool = false;
		  uses2Bool = false;
		  uses3Bool = false;
		  uses4Bool = false;
		  usepd1Bool = false;
		  usepd2Bool = false;
		  usepd3Bool = false;
		  usepd4Bool = false;
		  usepd5Bool = false;
		  usepd6Bool = false;
		  usepd7Bool = false;
		  usepd8Bool = false;
		  usepdOthBool = false;
		  cancelThread = null;
		  resoM = null;
		  hasKP = false;
		  tableSorter = null;
		  myTblHeadersV = null;
		  panelbg = null;
		  yellowColor = null;
		  greenColor = null;
		  screenWidth = 0;
		  screenHeight = 0;	
		  resetButton = null;
		  selAllButton = null;
		  spacer2L = null;
		  gpButton1 = null;
		  gpButton2 = null;
		  gpButton3 = null;
		  gpButton4 = null;
		  spacerL = null;
		  cpButton1 = null;
		  cpButton2 = null;
		  cpButton3 = null;
		  cpButton4 = null;
		  cpButton5 = null;
		  cpButton6 = null;
		  cpButton7 = null;
		  cpButton8 = null;
		  cpButtonOth = null;
		  printB = null;
		  setupB = null;
		  helpB = null;
		  termsB = null;
		  quitB = null;
		  okButton = null;
		  cancelButton = null;
		  printCopies = null;
		  myDialog = null;
		  thisPane = null;
		  master = null;
		  mainPanel = null;
		  topPanel = null;
		  myTablePanel = null;
		  botPanel = null;
		  cpgpButtonPanel = null;
		  printButtonPanel = null;
		  myTblScroll = null;
		  myTable = null;
		  copiesLabel = null;
		  schoolNumberS = null;
		  schoolYearS = null;
		  schoolDistrictS = null;
		  schoolNameS = null;
		  saveYrS = null;
		  gradeS = null;
		  gradeToS = null;
		  Permit = null;
		  origSchoolS = null;
		  rosterLabel = null;
		  setupDial = null;
		  setupPanel = null;  
		  yearLabel = null;
		  yrCombo = null;
		  distLabel = null;
		  distCombo = null;
		  schoolLabel = null;
		  schoolCombo = null;
		  gradeLabel = null;
		  gradeCombo = null;
		  gradeToLabel = null;
		  gradeToCombo = null;
		  displayedErrorBool = false;
		  origButtonCol = null;
		  origButtonCol2 = null;
		  origButtonCol3 = null;
		  origButtonCol4 = null;
		  origButtonCol5 = null;
		  origButtonCol6 = null;
		  origButtonCol7 = null;
		  origButtonCol8 = null;
		  origButtonCol9 = null;
		  origButtonCol10 = null;
		  origButtonCol11 = null;
		  origButtonCol12 = null;
		  origButtonCol13 = null;		  
		  prtschnumS = null;
		  prtdistnumS = null;
		  prtschnameS = null;
		  
	  } catch (Exception closeallerr){
		  
		  System.out.println("in method 'closeall()', exception closeallerr is:  " + closeallerr.toString());
		  
	  }
	  
  }//closes closeall
  
  /**
   * A method that gets the version of the program
   * for the window title
   * 
   * @return Version of program
   */	  
  String getVersion(){
	
	return "v02.03.12.1 MLM";  
	  
  }//END OF GETVERSION
	  
  /**
   * A custom table model that overrides the normal table model
   * for use in JTables
   */
  class resoModel extends AbstractTableModel {

    /**
     * resoModel serves the table from a vector of row vectors, with row and column counts fixed at
     * construction. The headers vector is stored, but column names come from getColumnName.
     */
    public resoModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
    
      obj = dataSource;
      h = headers;
      numRowsI = numTableRows;
      numColsI = numTableCols;
    
    }

    public boolean isCellEditable(int row, int col) {

    	//no cell is edited directly, the SEL column
    	//is toggled by the table's mouse listener
    	return false;
      
    }

    public int getRowCount() {
    
      // Fixed at construction; the model never adds or removes rows after it is built.
      return numRowsI;
      
    }
    
    public int getColumnCount() {
    
      return numColsI;
      
    }
    
    public Object getValueAt(int row, int col) {
    
       // Each row is a Vector indexed by model column, in the order that createTeasVector and
       // createBlankTable build it.
       return ((Vector)obj.elementAt(row)).elementAt(col);
       
    }
    
    public void setValueAt(Object tblObj, int myRowI, int myColI){
      
      try {
      	      
      		Object tmpObj = null;
      		tmpObj = tblObj;
      		
      		//what type of object are we dealing with ??
      		String tmpS = "";
      		// Null becomes an empty string before the stored type is decided.
      		if (tmpObj != null){
      		
      			tmpS = tmpObj.toString();
      			
      		} else {
      			tmpS = "";
      		}
      		
      		if (tmpS == null){
      			tmpS = "";
      		}
      		tmpS = tmpS.trim();

		    // Column 0 is stored as a Boolean, true only for the text true, so the checkbox
		    // renderer finds a Boolean there. Every other column is stored as trimmed text.
		    if (myColI == 0){
      			
		    	if (!tmpS.equals("true")){
      				tmpS = "false";
      			}
      			
      			//need to convert string to boolean
      			if (tmpS.equals("false")){
      				tmpObj = new Boolean(false);
      			} else {
      				tmpObj = new Boolean(true);
      			}
      			
      		} else {

      			tmpObj = tmpS;
      			
      		}

		    // The row vector is changed in place; the setElementAt on obj stores that same row
		    // back.
		    Vector tmpV = new Vector(1,1);
		    tmpV = (Vector)obj.elementAt(myRowI);
		    tmpV.setElementAt(tmpObj, myColI);
		    obj.setElementAt(tmpV, myRowI);

		    //update the table   
		    try{
		    	// Notifies the model's listeners that this one cell changed, so views can refresh
		    	// it.
		    	fireTableCellUpdated(myRowI, myColI);
		    }catch(Exception e){
		    	System.out.println(e);
		    	System.out.println("Exception in 'setValueAt' of 'miscPrintAlternateClassRosters.java'. Unable to change the selection table");
		    	return;	
		    }  
	    
      } catch (Exception setValueEx){
      	
      	System.out.println("in method 'setValueAt' of model for the master schedule selection table, exception setValueEx is:  " + setValueEx.toString());
      	
      }    	
          
    }

    /**
     * Boolean for column 0 makes JTable draw SEL as a checkbox; all other columns report String.
     */
    public Class getColumnClass(int col){
	      
        Class returnClass = String.class;
      
        if (col == 0){
            returnClass = Boolean.class;
        }

        return returnClass;
            
    }//END OF GETCOLUMNCLASS

    public String getColumnName(int col) {
      
        //col 0: SEL
    	//col 1: Teacher
    	//col 2: Course
    	//col 3: GD
    	//col 4: Section
    	//col 5: Pd
    	//col 6: Rm
    	//col 7: S1
    	//col 8: S2
    	//col 9: S3
    	//col 10: S4
    	//col 11: G1
    	//col 12: G2
    	//col 13: G3
    	//col 14: G4
    	//col 15: SCH
    	//col 16: DST
        switch (col){
        
          case 0:
          	    return "SEL";
          case 1:
          	    return "Teacher";
          case 2:
          	    return "Course";
          case 3:
          	    return "GD";
          case 4:
        	    return "Section";
          case 5:
        	    return "Pd";
          case 6:
        	    return "Rm";
          case 7:
        	    return "S1";
          case 8:
        	    return "S2";
          case 9:
          	    return "S3";
          case 10:
          	    return "S4";
          case 11:
        	    return "G1";
          case 12:
        	    return "G2";
          case 13:
        	    return "G3";
          case 14:
        	    return "G4";
          case 15:
        	    return "SCH";
          case 16:
        	    return "DST";          
        }
       // Columns past 16 have no name.
       return null;
       
    }//END OF GETCOLUMNNAME

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1,1);
    int numRowsI;
    int numColsI;
    
  }//END OF RESOMODEL
  
}//closes miscPrintAlternateClassRosters
