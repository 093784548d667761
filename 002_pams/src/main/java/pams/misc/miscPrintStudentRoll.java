/*
 * Prints landscape class rosters, 38 students per page, for a school's scheduled sections. A
 * constructor settles the year, district and school, and then SetupDialog builds controls for
 * copies, year, school, grade, teacher, class period and grading period, plus a section chooser
 * table. The Print button saves those choices to a per-login options file and calls FullPrintJob,
 * which starts a CancellingThread and waits on a modal cancel dialog until the thread disposes it.
 * The thread loads each section's students into the static roster arrays and calls print() once
 * per page, setting PageCount first. drawShapes then renders that page's slice of the arrays.
 */
package pams.misc;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DebugGraphics;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RepaintManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;

/**
 * Acts as its own Printable: every print() call sends one page drawn from the shared static roster
 * fields, and the caller advances PageCount between calls. Runnable.run only rebuilds the setup
 * dialog, and actionPerformed shows a printer dialog before printing.
 */
public class miscPrintStudentRoll extends JFrame implements Runnable, Printable, ActionListener {
  /**
   * Database handle created by both full constructors after the permission check; the query
   * helpers and prepared statements all go through it, so it stays null when permission is denied
   * or the empty constructor is used.
   */
  DataLink dl = null;
  //==START Section select features=========
  String sectinlistS = "";
  /**
   * Set by the worker once a section's header values are loaded; drawShapes prints the Section
   * line only when it is true, and each run clears it at its start.
   */
  boolean prtsectsepBool = false;
  //==END Section select features=========
	boolean	useyrdstschBool = false; // set when year, district and school are passed to the constructor
	static final Color	bg  = Color.white;
	static final Color	fg  = Color.black;
	static final Color	red = Color.red;
	static final Color	white = Color.white;
	static final BasicStroke	thinStroke =
	new BasicStroke(0.5f);
	static final BasicStroke	stroke =
	new BasicStroke(1.0f);
	static final BasicStroke	wideStroke =
	new BasicStroke(8.0f);
	/**
	 * Dash pattern for the dashed stroke: 10 units drawn, 10 skipped, with butt caps and miter
	 * joins.
	 */
	static final float dash1[] = {10.0f};
	static final BasicStroke    dashed =
	  new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);
	/**
	 * Print button placed only by main's demo frame; being static, every instance refers to the
	 * same button.
	 */
	static final JButton    button = new JButton("Print");
	public static Component	c;
	/**
	 * Header values written by the worker for each section and read by drawShapes; being static,
	 * they are shared by every instance, and closeall sets them to null.
	 */
	public static String	TeachersNameS = "Sample, Teacher";
	public static String	SchoolS = "Sample School 004";
	public static String	CurrentYear = "0203";
	public static String	CurrentSchool = "";
	public static String	CurrentSchoolName = "";
	public static String	CourseS = "Social Studies 3";
	public static String	ClassPeriodS = "02";
	public static String	GradingPeriodS = "1";
	public static String	mySectionS = "ss"; // section number printed on the roll
	/**
	 * Page of the current roster being drawn, starting at 1; drawShapes skips (PageCount-1)*38
	 * students, so callers set it before each print() and reset it to 1 afterwards.
	 */
	public static int		PageCount = 1;
	private boolean			TeacherType = true;
	private Master			master  = null;
	/**
	 * "RW" for unrestricted users, otherwise the pass type returned by secadd; "NA" stops the
	 * constructor before any database work.
	 */
	private String			Permit = "";
	private String 			schoolNumberS = "";
	private String 			schoolDistrictS = "";
	/**
	 * True when the login's pk flag is "Y"; such users are kept on the district and school secadd
	 * reports, unless that school is "700".
	 */
	private boolean 		hasKP = false;

	/**
	 * Scroll pane around masterTable, made in SetMasterTable and placed in the window opened by
	 * SELECT CLASS.
	 */
	private JScrollPane 	TableScroll;
	/**
	 * Columns of the section chooser table; MasterTable fills rows in this order, and index 10
	 * (SEC) is where FullPrintJob and printIndividualCourses read the section value.
	 */
	private String[] HeadersArray = {
		"GD",
		"PD",
		"RM",
		"COURSE",
		"TEACH",
		"C1",
		"C2",
		"C3",
		"C4",
		"Max",
		"SEC"
	};
	private DefaultTableModel model = new DefaultTableModel(HeadersArray,0);
	/**
	 * Sorting wrapper around model; the JTable shows the sorted view, and header clicks are wired
	 * to it in SetMasterTable.
	 */
	private TableSorter sorter = new TableSorter(model);
	private JTable		masterTable = new JTable(sorter);
	private Color		lightBlueColor = new Color(204,255,255);
	public Color		panelbg = new Color(102,153,153);
	private Color		yellowColor = new Color(250,251,206);
	private Color		lightGreenColor = new Color(204,255,204);
	/**
	 * WHERE clause for the chooser query; it always limits to the current year and, depending on
	 * the constructor, to the school or to both district and school.
	 */
	private String 		AddedLimit = "";
	/**
	 * Shared result sets, each filled by one helper: resourceSet by resourceMain and the worker,
	 * StudentQuery by Query, CentralQuery by LocalQuery1, resEmpsubRS by EmpQuery. A failed query
	 * leaves the earlier value in place.
	 */
	private ResultSet 	resourceSet = null;
	private ResultSet 	StudentQuery = null;
	/**
	 * Parallel roster arrays indexed by student position; each section gets new arrays of length
	 * maxSize+1, and drawShapes reads them, treating a missing or null slot as an empty line.
	 */
	public static String[]	Names = new String[43];
	public static String[]	Sidnos = new String[43];
	public static String[]	Grades = new String[43];
	public static String[]	Extras = new String[43];
	public static String[]	Extras2 = new String[43];
	public static String[]	Extras3 = new String[43];
	public static String[]	Contacts = new String[43];
	private String Column2 = "SIDNO";
	private String Column3 = "GRD";
	private String Column4 = "HMRM";
	private String Column5 = "GEN";
	private String Column5b = "ETH";
	private String Column6 = "PHONE";
	/**
	 * Signature column heading; the leading spaces move the drawn text right within its box.
	 */
	private String Column7 = "        STUDENT SIGNATURES";
	/**
	 * Heading strings that drawShapes writes above the roster columns, using indices 1 through 7.
	 */
	private String[] HeadersArray2 = {
		"  STUDENT ROLL  ",
		Column2,
		Column3,
		Column4,
		Column5,
		Column5b,
		Column6,
		Column7
	};

	/**
	 * Ten-row table whose columns setAttendColumns sizes and colors by index of HeadersArray2.
	 */
	private DefaultTableModel model2 = new DefaultTableModel(HeadersArray2,10);
	private JTable		attendTable = new JTable(model2);
	private JComboBox	dateFieldC = new JComboBox();
  /**
   * Counters whose text fields are read as integers by the print code: copies, grading period
   * range and class period range. SetupDialog sets both the text and the count of each.
   */
  private TimeCounter		PrintCopies = new TimeCounter(0,30,false);
	private TimeCounter		gradingFromText = new TimeCounter(0,30,false);
	private TimeCounter		gradingToText = new TimeCounter(0,30,false);
	private TimeCounter		periodFromText = new TimeCounter(0,30,false);
	private TimeCounter		periodToText = new TimeCounter(0,30,false);
	
	private int FirstDay = 1;
	private ResultSet	resEmpsubRS = null;
	/**
	 * Builds the grade combos from the "coursegrades" list; SetupDialog then puts a blank entry in
	 * front of each.
	 */
	private manualReader createCombo = new manualReader();
	private JComboBox	gradeFromC = createCombo.getBox("coursegrades");
	private JComboBox	teachersFromC;
	private JComboBox	gradeToC = createCombo.getBox("coursegrades");
	private JComboBox	teachersToC;
  /**
   * Fetched on first use by assignToolTip from the master's code reader and kept for later
   * tooltips.
   */
  private	datatabDB	datatab = null;
	/**
	 * Stays false here, which gives drawShapes 20 loop passes per page and 10-pixel row boxes.
	 */
	private	boolean 	doubleSpace = false;
	/**
	 * Cleared by the cancel button; the worker checks it after each section and stops when it is
	 * false.
	 */
	private boolean		Continue=true;
	/**
	 * Marks that a CancellingThread has already been started; FullPrintJob then builds a fresh
	 * thread, since a started Thread cannot be started again.
	 */
	private boolean		Cancelled = false;
	/**
	 * Row count of the current section's student query; it sizes the roster arrays and gates
	 * printing, which needs at least 1.
	 */
	private int			maxSize = 0;
	private CancellingThread	cancelThread = new CancellingThread();
	private JDialog		cancelDialog = null;
	private	String		CurrentGradeS = "";
	/**
	 * Rebuilt on every SELECT CLASS click, each time holding the same TableScroll.
	 */
	private	JDialog		SelectionDialog;
	private	JDialog		PrintSetup;
	private ResultSet 	CentralQuery = null;
	private JCheckBox graphicsCheck = new JCheckBox("GRAPHICS: ", true);
	/**
	 * Timestamps added around FullPrintJob; displayTimes lists them up to an "END" marker.
	 */
	private Vector		times = null;
	private JScrollPane newScroll = null;
	private PAMSComboBox	schoolC = null;
	private PAMSComboBox	districtC = null;
	private String			CurrentDistrict = "";
	private String ClassRm = "";
	private String Teacher = "";
	private String LastSidno = "";
  private String Sidno = "";
  private String SelectS = "";
  private String Order = "";
  private String CurrentSection = "";
	private String lastTeacher = "";
	private String lastCourse = "";
	private String lastClass = "";
	private String lastGrading = "";
	private String lastGrade = "";
	/**
	 * Folder, relative to the working directory, that holds the saved setup options file.
	 */
	private	String Directory = "txt//";
	/**
	 * Cached options file key, made of district, school and login ID; getKey computes it once and
	 * keySet records that.
	 */
	private String globalKey = "";
	private boolean keySet = false;


	/**
	 * Leaves every field at its initializer; dl stays null, so the query helpers cannot run on an
	 * instance made this way.
	 */
	public miscPrintStudentRoll() { }
	
	/**
	 * Full setup for the current login: checks permission, takes the year from GetCurrYear and the
	 * school from secadd or SysFile, builds the chooser WHERE clause, then shows the setup dialog.
	 */
	public miscPrintStudentRoll(Master m) {
		master=m;
		// restricted users get their permission and school from secadd
		if (m.pk.equalsIgnoreCase("Y")){
			hasKP = true;
			secadd thisAdd = new secadd(m,"Schedule","Print Classroom Affidavit");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			// A denied user gets a message window, and the constructor returns before dl is
			// created or the setup dialog is built.
			if (Permit.equals("NA")){
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","", true, false);
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
		} else {
			Permit = "RW";
		}
		dl = new DataLink(master);
		addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					closeall(); // release references held by this window
				}
			}
		);	
    // SysFile supplies district and school number for unrestricted users; the school name comes
    // from it for both kinds of user.
    SysFile sysData = new SysFile(master);
 		GetCurrYear gc = new GetCurrYear();
		CurrentYear = gc.getDate();
		gc = null;
		if (CurrentYear == null){CurrentYear = "";}
		CurrentYear = CurrentYear.trim();
		if (hasKP){
			CurrentDistrict = schoolDistrictS;
			CurrentSchool = schoolNumberS;
		} else {
			CurrentDistrict = sysData.getDistrictNumber();
			CurrentSchool = sysData.getSchoolNumber();
		}
		CurrentSchoolName = sysData.getSchoolName();
		// Strips any run of '=' from both ends of the stored name, e.g. "==North High==" becomes
		// "North High".
		while (CurrentSchoolName.startsWith("=")){
				CurrentSchoolName = CurrentSchoolName.substring(1,CurrentSchoolName.length());
		}
		while (CurrentSchoolName.endsWith("=")){
			CurrentSchoolName =
				CurrentSchoolName.substring(0,CurrentSchoolName.length()-1);
		}
		// Default header text "name number"; the worker later replaces it with the chosen school
		// combo entry.
		SchoolS = CurrentSchoolName+" "+CurrentSchool;
		AddedLimit = " WHERE reyear = '"+CurrentYear+"'";
		// School "700" gets no school filter, so the chooser lists that year's sections for every
		// school.
		if (!CurrentSchool.equals("700")){
			AddedLimit = AddedLimit + " and reschool = '"+CurrentSchool+"'";
		}
		master=m;
		setBackground(bg);
		SetupDialog();
	}

	/**
	 * For a caller that already knows year, district and school: it skips the GetCurrYear and
	 * SysFile lookups, reads the school name from sponsor, and narrows both the chooser and the
	 * teacher list to all three values through useyrdstschBool.
	 */
	public miscPrintStudentRoll(Master m, String inyrS, String indistnumS, String inschnumS) {
		master=m;
		useyrdstschBool = true;
		// restricted users get their permission and school from secadd
		if (m.pk.equalsIgnoreCase("Y")){
			hasKP = true;
			secadd thisAdd = new secadd(m,"Schedule","Print Classroom Affidavit");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			if (Permit.equals("NA")){
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","", true, false);
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				return;
			}
		} else {
			Permit = "RW";
		}
		dl = new DataLink(master);
		addWindowListener(
			new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					closeall(); // release references held by this window
				}
			}
		);	
		// The passed values are used as given; only CurrentYear is null-checked and trimmed below.
		CurrentYear = inyrS;
		CurrentDistrict = indistnumS;
		CurrentSchool = inschnumS;
    new SysFile(master);
		if (CurrentYear == null){CurrentYear = "";}
		CurrentYear = CurrentYear.trim();
		PreparedStatement tPS = null;
		ResultSet tRS = null;
    // A failed name lookup only prints; CurrentSchoolName then keeps its earlier static value,
    // which the null check below turns into "" only when it was null.
    try{
			String tS = "select spname from sponsor where spyear=? and spdistrict=? and spschool=?";
      tPS = dl.prepareStatement(tS,false);
			tPS.setString(1,CurrentYear);
			tPS.setString(2,CurrentDistrict);
			tPS.setString(3,CurrentSchool);
      tRS = tPS.executeQuery();
    }catch(Exception fetchschname){System.out.println("exception fetchschname is:  "+fetchschname.toString());}
    try{
      // first() returning false, meaning no sponsor row, leaves the name unchanged.
      if (tRS != null){
        if (tRS.first()){
          CurrentSchoolName = tRS.getString("spname");
        }
      }
    }catch(Exception testschnamers){System.out.println("exception 'testschnamers' is:  "+testschnamers.toString());}
    try{
      tRS.close();
      tRS = null;
    }catch(Exception closetPS){}
    if (CurrentSchoolName == null){CurrentSchoolName = "";}
    CurrentSchoolName = CurrentSchoolName.trim();
		SchoolS = CurrentSchoolName+" "+CurrentSchool;
		// Unlike the other constructor, this clause always filters by district and school with no
		// "700" exception, and it ends with a space before the ORDER BY that MasterTable appends.
		AddedLimit = " WHERE reyear='"+CurrentYear+"' "+
									"and redistrict='"+CurrentDistrict+"' "+
									"and reschool='"+CurrentSchool+"' ";
		master=m;
		setBackground(bg);
		SetupDialog();
	}

  
	/**
	 * Empty-bodied constructor used by printComponent and main; nothing is loaded and dl stays
	 * null.
	 */
	public miscPrintStudentRoll(Component c)
	{
	}

	/**
	 * Prints one page from whatever the static roster fields currently hold, through a fresh
	 * instance.
	 */
	public static void printComponent(Component c) {
		new miscPrintStudentRoll(c).print();
	}
	/**
	 * Rebuilds and shows the setup dialog; it does not print.
	 */
	public	void	run()	{
		SetupDialog();
	}
	/**
	 * Sends one page to the default printer in landscape without a print dialog, since
	 * print(Graphics,...) reports only page 0. Callers set PageCount first to choose which 38
	 * students appear; exceptions are only traced.
	 */
	public void print() {
    PrinterJob printJob = PrinterJob.getPrinterJob();
		
		PageFormat format = new PageFormat();
    format.setOrientation(PageFormat.LANDSCAPE);
		printJob.setPrintable(this, format);
			try {
				printJob.print();
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
	}
	/**
	 * Restores the setup ranges written by setFileOptions. Lines are read in order as school
	 * index, district index, grade from, grade to, teacher from and teacher to. An unparsable line
	 * leaves that value at 0, while a short file makes readLine return null, the trim throw and
	 * the outer catch stop reading with the rest at 0. A missing file therefore selects index 0,
	 * the blank entry, in all four range combos.
	 */
	public void getFileOptions() {
    String FileName = Directory+"optPrintHTAff"+getKey()+".txt";
    String formattedText = "";
    int indexSchool = 0;
    int indexDistrict = 0;
		int gradeFrom = 0;
		int gradeTo = 0;
		int teaFrom = 0;
		int teaTo = 0;
    try {
      FileReader inFile = new FileReader(new File(FileName));
      LineNumberReader inStream = new LineNumberReader(inFile);
      try {
        indexSchool = Integer.parseInt(inStream.readLine().trim());
      }
      catch (NumberFormatException nfe) {
      }
      try {
        indexDistrict = Integer.parseInt(inStream.readLine().trim());
      }
      catch (NumberFormatException nfe) {
      }
			try {
				gradeFrom = Integer.parseInt(inStream.readLine().trim());
			}
			catch (NumberFormatException nfe) {
			}
			try {
				gradeTo = Integer.parseInt(inStream.readLine().trim());
			}
			catch (NumberFormatException nfe) {
			}
			try {
				teaFrom = Integer.parseInt(inStream.readLine().trim());
			}
			catch (NumberFormatException nfe) {
			}
			try {
				teaTo = Integer.parseInt(inStream.readLine().trim());
			}
			catch (NumberFormatException nfe) {
			}


			try {
				graphicsCheck.setSelected(true);
			}
			catch (Exception exc) {}

      inStream.close();
      inFile.close();
    }
    catch (Exception ioe) {
    }
		// teachersFromC and teachersToC exist only after SetupDialog has built them, which is why
		// SetupDialog calls this method after creating its controls.
		try {
			gradeFromC.setSelectedIndex(gradeFrom);
			gradeToC.setSelectedIndex(gradeTo);
			teachersFromC.setSelectedIndex(teaFrom);
			teachersToC.setSelectedIndex(teaTo);
		}
		catch (ArrayIndexOutOfBoundsException aioobe) {
		}
		catch (NullPointerException npe) {
		}
	}

	/**
	 * Builds the key once per instance from SysFile's district and school plus the login ID, e.g.
	 * district "01", school "004" and login "jdoe" give "01004jdoe"; later calls return the cached
	 * value.
	 */
	private String getKey() {
    if (!keySet) {
      keySet = true;
      SysFile sysData = new SysFile(master);
      String aDistrict = sysData.getDistrictNumber();
      String aSchool = sysData.getSchoolNumber();
      globalKey = master.getloginID();
      globalKey = aDistrict + aSchool + globalKey;
    }
    return globalKey;
  }

	/**
	 * Writes the setup ranges for getFileOptions: six combo indices, one per line, then five
	 * boolean lines that getFileOptions does not read. The same key keeps a separate file per
	 * login and school, and an IOException while opening or writing is ignored.
	 */
	private void setFileOptions() {
    try {
			int indexSchool, indexDistrict, gradeFrom, gradeTo;
			int teaFrom, teaTo;
			indexSchool = schoolC.getSelectedIndex();
			indexDistrict = districtC.getSelectedIndex();
			gradeFrom = gradeFromC.getSelectedIndex();
			gradeTo = gradeToC.getSelectedIndex();
			teaFrom = teachersFromC.getSelectedIndex();
			teaTo = teachersToC.getSelectedIndex();
			boolean boolOption = false;
			boolOption = true;
			boolOption = graphicsCheck.isSelected();
        PrintWriter printwrite = new PrintWriter(
          new FileWriter(
          Directory + "optPrintHTAff"+getKey()+".txt"));
        printwrite.println(indexSchool);
        printwrite.println(indexDistrict);
        printwrite.println(gradeFrom);
        printwrite.println(gradeTo);
        printwrite.println(teaFrom);
        printwrite.println(teaTo);
        printwrite.println(true);
        printwrite.println(false);
        boolOption = false;
        printwrite.println(boolOption);
        boolOption = true;
        printwrite.println(boolOption);
        printwrite.println(true);
        printwrite.close();
    }
		catch (IOException ioe) {
		}
  }
	/**
	 * Builds the year combo entries: a blank first, then two-digit year pairs from five years
	 * before the current school year to two after. For CurrentYear "0203" the base is 2003, the
	 * loop runs 1998 to 2005 and yields "9798", "9899", "9900", "0001" through "0405", so "0203"
	 * is in the list and can be preselected. CurrentYear must be numeric.
	 */
	private Vector getYears () {
		Vector yearV = new Vector(1, 1);
		Integer YearInt = null;
		String firstYear = "";
		String secondYear = "";
		int nextYear;
		int getRange;
		int lateYear;
		int earlyYear;
		try {
			int i;
			YearInt = new Integer(CurrentYear);
			// "20" plus the last two digits gives the later calendar year of the pair, e.g. "0203"
			// gives "2003".
			String initialYear = "20"+CurrentYear.substring(2,CurrentYear.length());
			getRange = Integer.parseInt(initialYear);
			earlyYear = getRange - 5;
			lateYear = getRange + 2;
			nextYear = getRange + 1;
			Integer temp = new Integer(nextYear);
			temp = new Integer(nextYear + 1);
			yearV.addElement("  ");
			Integer LastYearInt = new Integer(earlyYear -1);
			firstYear = LastYearInt.toString();
			for (i = earlyYear; i < lateYear + 1; i++) {
				YearInt = new Integer(i);
				secondYear = YearInt.toString();
				// Joins the last two digits of the previous and current year, carrying firstYear
				// forward so each entry overlaps the next, e.g. 1999 after 1998 gives "9899".
				yearV.addElement(firstYear.substring(firstYear.length()-2,firstYear.length())+secondYear.substring(secondYear.length()-2,secondYear.length()));
  			firstYear = secondYear;
			}
		} catch(NullPointerException npe) {
			yearV.addElement("");
		}
		return yearV;
	}

/**
 * Builds and shows the non-modal setup dialog with absolutely positioned controls. SetMasterTable
 * runs first, so the chooser is filled before SELECT CLASS can show it. getFileOptions runs after
 * the controls exist but before the grade and teacher listeners are attached, so restoring saved
 * indexes does not trigger their range syncing.
 */
public void SetupDialog() {
	
	PrintSetup = new JDialog();
	PrintSetup.setBounds(1,20,500,400);
	PrintSetup.getContentPane().setLayout(null);
	SetMasterTable();
	PrintSetup.setTitle("STUDENT ROSTER SETUP  miscPrintStudentRoll  "+getVersion());
	// For each counter, both the shown text and the count are set; the defaults are one copy,
	// grading periods 1 to 4 and class periods 1 to 8.
	PrintCopies.currentTextField.setText("   01");
	PrintCopies.MinuteCount = 1;
	PrintCopies.HourCount = 0;

    JTextArea instructArea = new JTextArea();
    instructArea.setForeground(yellowColor);
    instructArea.setBackground(panelbg);
    instructArea.setText("PRINT - To Print 'All' within the Selected Ranges just Click Print.");
	
	PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ","",false, false);
	PAMSLabel startDate = new PAMSLabel("YEAR: ","",false,false);
	PAMSLabel districtLabel = new PAMSLabel("District: ","",false,false);
    PAMSLabel schoolLabel = new PAMSLabel("School: ","",false,false);
	PAMSLabel teachersLabel = new PAMSLabel("Teacher Range: ","",false,false);
	PAMSLabel gradesLabel = new PAMSLabel("Course Grades: ","",false,false);
	PAMSLabel periodsLabel = new PAMSLabel("Class Periods: ","",false,false);
	PAMSLabel gradingsLabel = new PAMSLabel("Grading Periods: ","",false,false);
	PAMSLabel teachFromL = new PAMSLabel("FROM","",false,false);
	PAMSLabel teachToL = new PAMSLabel("TO: ","",false,false);
	PAMSLabel gradeFromL = new PAMSLabel("FROM","",false,false);
	PAMSLabel gradeToL = new PAMSLabel("TO: ","",false,false);
	PAMSLabel periodFromL = new PAMSLabel("FROM","",false,false);
	PAMSLabel periodToL = new PAMSLabel("TO: ","",false,false);
	PAMSLabel gradingFromL = new PAMSLabel("FROM","",false,false);
	PAMSLabel gradingToL = new PAMSLabel("TO: ","",false,false);
	gradingFromText.currentTextField.setText("  01  ");
	gradingToText.currentTextField.setText("  04  ");
	periodFromText.currentTextField.setText("  01  ");
	periodToText.currentTextField.setText("  08");
	gradingFromText.MinuteCount = 1;
	gradingToText.MinuteCount = 4;
	gradingFromText.HourCount = 0;
	gradingToText.HourCount = 0;
	periodFromText.MinuteCount = 1;
	periodToText.MinuteCount = 8;
	periodFromText.HourCount = 0;
	periodToText.HourCount = 0;
	// Two separate combos over lists from getTeachers; index 0 is the blank entry that means no
	// teacher bound.
	teachersFromC = new JComboBox(getTeachers());
	teachersToC = new JComboBox(getTeachers());

  	teachersFromC.setBackground(yellowColor);
  	teachersToC.setBackground(yellowColor);
  	gradingFromText.setBackground(panelbg);
	periodFromText.setBackground(panelbg);
	gradeFromC.setBackground(lightBlueColor);
	gradingToText.setBackground(panelbg);
	periodToText.setBackground(panelbg);
	gradeToC.setBackground(lightBlueColor);

  	// Editable, so a year missing from the generated list can be typed; the Print button reads the
  	// text back into CurrentYear.
  	dateFieldC = new JComboBox(getYears());
  	dateFieldC.setSelectedItem(CurrentYear);
  	dateFieldC.setBackground(yellowColor);
  	dateFieldC.setEditable(true);
   	JPanel TopPanel = new JPanel();
   	TopPanel.setLayout(null);

  	TopPanel.setBackground(panelbg);
  	int x = 0, y = 5;
		CopiesLabel.setBounds(x,y,70,17);
		PrintCopies.setBounds(x+70,y-3,80,25);
		startDate.setBounds(x+170,y,60,17);
		dateFieldC.setBounds(x+230,y,100,21);
		schoolC = getSchools();
    schoolC.setEditable(true);
    schoolC.setBackground(lightGreenColor);
  	districtC = new PAMSComboBox(getDistricts());
  	districtC.setEditable(true);
    try {
      districtC.setSelectedItem(CurrentDistrict);
    }
    catch (NullPointerException npe) {
    }
	// restricted users stay on their own district and school
	if (hasKP & !CurrentSchool.equals("700")){
	    districtC.setSelectedItem(CurrentDistrict);
	    districtC.setEnabled(false);
	    schoolC.setEnabled(false);
	  }
  	districtC.setBackground(lightGreenColor);

		schoolC.setFont(new Font("Times",Font.PLAIN,10));
		districtC.setFont(new Font("Times",Font.PLAIN,10));
	gradeFromC.setFont(new Font("Times",Font.PLAIN,10));
	gradeToC.setFont(new Font("Times",Font.PLAIN,10));
	teachersFromC.setFont(new Font("Times",Font.PLAIN,10));
	teachersToC.setFont(new Font("Times",Font.PLAIN,10));
    Object Blank = " ";
	// The blank at index 0 shifts every grade by one; the defaults then pick the first real grade
	// and the second-to-last entry.
	gradeFromC.insertItemAt(Blank,0);
	gradeToC.insertItemAt(Blank,0);
    gradeFromC.setSelectedIndex(1);
	gradeToC.setSelectedIndex(gradeToC.getItemCount()-2);
	
	// Each control row sits 30 to 33 pixels below the previous one, with fixed x offsets inside
	// TopPanel.
	y += 30;
		schoolLabel.setBounds(x,y,60,17);
		schoolC.setBounds(x+60,y,180,20);
		districtLabel.setBounds(x+250,y,70,20);
		districtC.setBounds(x+300,y-2,125,23);
	y += 33;
		gradesLabel.setBounds(x,y,100,17);
		gradeFromL.setBounds(x+100,y,50,20);
		gradeFromC.setBounds(x+140,y-2,125,23);
		gradeToL.setBounds(x+275,y,50,20);
		gradeToC.setBounds(x+300,y-2,125,23);
	y += 33;
	teachersLabel.setBounds(x,y,100,17);
		teachFromL.setBounds(x+100,y,50,20);
		teachersFromC.setBounds(x+140,y-2,125,23);
		teachToL.setBounds(x+275,y,50,20);
		teachersToC.setBounds(x+300,y-2,125,23);
	y += 33;
		periodsLabel.setBounds(x,y,100,17);
		periodFromL.setBounds(x+100,y,50,20);
		periodFromText.setBounds(x+144,y-2,55,24);
		x += 15;
			periodToL.setBounds(x+225,y,50,20);
			periodToText.setBounds(x+249,y-2,55,24);
		x -= 15;
	y += 33;
		gradingsLabel.setBounds(x,y,100,17);
		gradingFromL.setBounds(x+100,y,50,20);
		gradingFromText.setBounds(x+144,y-2,55,24);
		x += 15;
			gradingToL.setBounds(x+225,y,60,20);
			gradingToText.setBounds(x+249,y-2,55,24);
		x -= 15;
	y += 30;
			x += 50;
		x -= 15;
	y += 30;
  	y += 10;
		JPanel ButtonPanel = new JPanel(new GridLayout(1,2));
		ButtonPanel.setBackground(panelbg);
		ButtonPanel.setBounds(x+20,y,360,25);
      instructArea.setBounds(x+20,y+30,360,55);

  	TopPanel.add(CopiesLabel);
  	TopPanel.add(PrintCopies);
  	TopPanel.add(startDate);
  	TopPanel.add(dateFieldC);
	TopPanel.add(schoolLabel);
	TopPanel.add(schoolC);
	TopPanel.add(districtLabel);
  	TopPanel.add(districtC);
    TopPanel.add(gradesLabel);
    TopPanel.add(gradeFromL);
    TopPanel.add(gradeFromC);
    TopPanel.add(gradeToL);
    TopPanel.add(gradeToC);
  	TopPanel.add(teachersLabel);
  	TopPanel.add(teachFromL);
  	TopPanel.add(teachersFromC);
  	TopPanel.add(teachToL);
  	TopPanel.add(teachersToC); 
  	TopPanel.add(periodsLabel);
  	TopPanel.add(periodFromL);
  	TopPanel.add(periodFromText);
  	TopPanel.add(periodToL);
  	TopPanel.add(periodToText);
  	TopPanel.add(gradingsLabel);
  	TopPanel.add(gradingFromL);
  	TopPanel.add(gradingFromText);
  	TopPanel.add(gradingToL);
  	TopPanel.add(gradingToText);
  	PAMSKeyButton PrintButton = new PAMSKeyButton("PRINT","Prints a Student Roster For Every Class Taught In This Grade and Period Selected Ranges");
  	PAMSKeyButton selectButton = new PAMSKeyButton("SELECT CLASS","Select The Individual Class or Classes You Wish To Print a Student Roster For.");
	// Shows the chooser table in its own window for multi-row selection; FullPrintJob reads the
	// selection when printing, and closing this window clears it, so chosen sections apply only to
	// a print started while the window is open.
	selectButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			SelectionDialog = new JDialog();
			SelectionDialog.addWindowListener(
				new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						masterTable.getSelectionModel().clearSelection();
						SelectionDialog.dispose();
					}
				}
			);
			SelectionDialog.setBounds(200,20,480,475);
			SelectionDialog.getContentPane().setLayout(new GridLayout(1,1));
			SelectionDialog.getContentPane().add(
				TableScroll
			);
			SelectionDialog.setTitle("CHOOSE A CLASS/CLASSES TO PRINT (HOLD CTRL KEY FOR MULTI)");
			SelectionDialog.show();
		}
	});
	
	ButtonPanel.add(PrintButton);
	ButtonPanel.add(selectButton);
	int setupwidthI = PrintSetup.getWidth();
	TopPanel.setBounds(5,7,setupwidthI-10,280);
	PrintSetup.getContentPane().setBackground(panelbg);
	PrintSetup.getContentPane().add(TopPanel);
	TopPanel.add(ButtonPanel);
    TopPanel.add(instructArea);
	PrintSetup.addWindowListener(
	new WindowAdapter() {
          public void windowClosing() {
            PrintSetup.dispose();
          }
        }
     );
	PrintSetup.show();
	// The year comes from the editable combo at print time, not from the constructor, and the
	// options are saved before the print run starts.
	PrintButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
  	    CurrentYear = dateFieldC.getSelectedItem().toString().trim();
			setFileOptions();
    	times = new Vector(1,1);
    	times.addElement(getTime());
			FullPrintJob();
    	times.addElement(getTime());
		}
	});
	getFileOptions();
	
	// Picking any non-blank start grade also moves the end grade to it, e.g. start index 3 with
	// end index 6 sets the end to 3, giving a one-grade range until the end is changed. A start
	// above the end always pulls the end up.
	gradeFromC.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			int current = gradeFromC.getSelectedIndex();
			if (current > gradeToC.getSelectedIndex()) {
				gradeToC.setSelectedIndex(current);
			}
			else {
				if (current > 0) {
					gradeToC.setSelectedIndex(current);
				}
			}
		}
	});

	// Moving the end below the start pulls the start down to it, keeping start no higher than end
	// by index.
	gradeToC.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			int current = gradeToC.getSelectedIndex();
			if (current < gradeFromC.getSelectedIndex()) {
				gradeFromC.setSelectedIndex(current);
			}
		}
	});

	// A non-blank start teacher is copied to the end, so one choice prints a single teacher;
	// picking the blank leaves the end as it was.
	teachersFromC.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			int index = teachersFromC.getSelectedIndex();
			if (index > 0) {
				teachersToC.setSelectedIndex(index);
			}
		}
	});

}
	/**
	 * Trims, then pads with spaces or cuts to exactly cut characters, e.g. ("Smith", 8) gives
	 * "Smith   " and ("Johnson-Smith", 8) gives "Johnson-".
	 */
	private String CutLineR(String valueS, int cut) {
    valueS = valueS.trim();
    int length = valueS.length();
    for (int i = 0; i < cut - length; i++) {
      valueS = valueS + " ";
    }
    if (valueS.length() > cut) {
      valueS = valueS.substring(0,cut);
    }
    return valueS;
  }
	/**
	 * Repeats chars the given number of times; zero or a negative count gives "".
	 */
	private String CopyChar(String chars,int times) {
    String value = "";
    for (int i = 0; i < times; i++) {
      value += chars;
    }
    return value;
  }

  /**
   * Builds the school combo: a blank first entry, then one "name number" entry per school with the
   * name cut to 20 characters. The worker later takes the entry's last three characters as the
   * school number, and the entry matching CurrentSchool is preselected. A failed query leaves just
   * the blank entry.
   */
  private PAMSComboBox getSchools() {
		PAMSComboBox SchoolC = new PAMSComboBox();
    try {
      int grindex = 0;
  		Object Space = "  ";
  		SchoolC.insertItemAt(Space, grindex);
      grindex++;
			String SelectGrades = "SELECT spname, spschool FROM sponsor ORDER BY spname, spschool";
			LocalQuery1(SelectGrades);
      boolean pass = false;
      String getSchool = "";
      String lastSchool = "";
      String getSchoolName = "";
      try {
        CentralQuery.first();
      }
      catch (SQLException sqle) {
      }
      // A school number equal to the one just before it is skipped, which removes repeats because
      // rows are ordered by name then number; a null number never sets pass, so that row adds
      // nothing.
      do {
        try {
          getSchool = CentralQuery.getString("spschool");
          if (getSchool != null) {
            getSchool = getSchool.trim();
            if (getSchool.equals(lastSchool)) {
              pass = false;
            }
            else {
              lastSchool = getSchool;
              pass = true;
            }
          }
        }
        catch (SQLException sqle) {
        }
        if (pass) {
          pass = false;
          try {
            getSchoolName = CentralQuery.getString("spname");
            if (getSchoolName != null) {
              getSchoolName = getSchoolName.trim();
							if (getSchoolName.length() > 20){
								getSchoolName = getSchoolName.substring(0,20);
							}
              getSchool = getSchoolName + " " + getSchool;
              SchoolC.insertItemAt(getSchool, grindex);
              if (lastSchool.equals(CurrentSchool)) {
                SchoolC.setSelectedIndex(grindex);
              }
              grindex++;
            }
            else {
              SchoolC.insertItemAt(getSchool, grindex);
              grindex++;
            }
            getSchool = "";
          }
          catch (SQLException sqle) {
          }
        }
      } while (CentralQuery.next());
    }
    catch (Exception exc) {
    }
		return SchoolC;
	}

  /**
   * Collects distinct non-empty districts from sponsor in order; a value that cannot be read is
   * added as "", and any other failure returns what was collected so far.
   */
  private Vector getDistricts() {
  	Vector distVector = new Vector(1,1);
    try {
  		String value = "";
      String SelectGrades = "SELECT DISTINCT spdistrict FROM sponsor where (spdistrict is not null and spdistrict <> '') ORDER BY spdistrict";
  		LocalQuery1(SelectGrades);
      try {
        CentralQuery.first();
      }
      catch (SQLException sqle) {
      }
      do {
        try {
          try {
  					value = CentralQuery.getString("spdistrict");
  				}
  				catch (NullPointerException npe) {
  					value = "";
  				}
        }
  		catch (SQLException sqle) {
        value = "";
      }
  			distVector.addElement(value);
      } while (CentralQuery.next());
    }
    catch (Exception exc) {
    }

		return distVector;
	}
	
	/**
	 * Builds the teacher list: a blank entry, then each distinct reteacher value in name order.
	 * The three-value constructor narrows it to that year, district and school. Because rows
	 * arrive sorted, comparing with the previous name is enough to drop repeats, and a blank name
	 * is added only when it follows a non-blank one.
	 */
	private Vector getTeachers () {
		Vector teachersV = new Vector(1, 1);
		Object Blank = "";
		teachersV.addElement(Blank);
		try {

			String oldTeacherS = "";
			String nextTeaLStaffS = "";
			String nextTeaLNameS = "";
			String nextTeaFNameS = "";
			String nextTeaMidNameS = "";
			String fullNameS = "";
			int nextRow = 0;
      String SelectS = "SELECT reteacher, restaffnum FROM resource ORDER BY reteacher";
      if (useyrdstschBool) {
				SelectS = "SELECT distinct reteacher, restaffnum FROM resource where reyear='"+CurrentYear+"' and redistrict='"+CurrentDistrict+"' and reschool='"+CurrentSchool+"' ORDER BY reteacher";
			}
			EmpQuery(SelectS);
			if (resEmpsubRS != null) {
  			if (resEmpsubRS.first()) {
  				do {
  					nextTeaLStaffS = resEmpsubRS.getString("restaffnum");
  					if (nextTeaLStaffS == null) {
  						nextTeaLStaffS = "";
  					}
  					nextTeaLStaffS = nextTeaLStaffS.trim();
  					nextTeaMidNameS = resEmpsubRS.getString("reteacher");
  					if (nextTeaMidNameS == null) {
  						nextTeaMidNameS = "";
  					}
  					nextTeaMidNameS = nextTeaMidNameS.trim();
  					if (!nextTeaMidNameS.equals("")) {
  						fullNameS = nextTeaMidNameS;
  					}
  					else {
  						fullNameS = "";
  					}
  					if (!oldTeacherS.equals(fullNameS)) {
  						teachersV.addElement(fullNameS);
  						oldTeacherS = fullNameS;
  					}
  				} while(resEmpsubRS.next());
  			}
			}
		}catch(Exception e) {
      e.printStackTrace();
    }
		return teachersV;
	}

	/**
	 * Runs the query into resEmpsubRS; on SQLException it prints each chained exception and
	 * returns with resEmpsubRS unchanged.
	 */
	void EmpQuery(String Query){
		try{ 
		 	resEmpsubRS = dl.executeQuery(Query,false);
		} catch (SQLException e){
			SQLException newE;
   			String message3;
   			newE = null;
  			newE = e;
   			while (newE != null) {
  				message3 = "SQL Exception Actual Query Time(line 2277): " + newE.getMessage();
   				newE = newE.getNextException();
				System.out.println(message3);
   			}
   			return;
		}
	
	}

/**
 * Runs the query into StudentQuery with the same error handling, printing the query text with each
 * chained message.
 */
void Query(String Query){
		try{
		StudentQuery = dl.executeQuery(Query,false);
		} catch (SQLException e){
			SQLException newE;
   			String message3;
   			newE = null;
  			newE = e;
   			while (newE != null) {
  				message3 = Query + "SQL Exception Actual Query Time(BLACK SPOT): " + newE.getMessage();
   				newE = newE.getNextException();
				System.out.println(message3);
   			} 			
		}
	}
	
	/**
	 * Runs the query into CentralQuery, which getSchools and getDistricts read, with the same
	 * error handling.
	 */
	void LocalQuery1(String Query){
		try{
		CentralQuery = dl.executeQuery(Query,false);
		} catch (SQLException e){
			SQLException newE;
   			String message3;
   			newE = null;
  			newE = e;
   			while (newE != null) {
  				message3 = Query + "SQL Exception Actual Query Time(BLACK SPOT): " + newE.getMessage();
   				newE = newE.getNextException();
				System.out.println(message3);
   			} 			
		}
	}

	/**
	 * Prints rosters for the selected chooser rows across the counters' grading and class period
	 * ranges. Each inner pass first prints what the previous pass loaded, then queries schedprd
	 * joined with stu0001 for the next section, grading period and class period, and reloads the
	 * static arrays. A combination with no rows shows one notice for the whole run. Unparsable
	 * counter text throws NumberFormatException out of the method.
	 */
	public void printIndividualCourses() {
		try {
			boolean errorReached = false;
			String limitChecks = gradingFromText.currentTextField.getText().trim();
			int gradingFrom = 0;
			int gradingTo = 0;
    	int periodFrom = 0;
    	int periodTo = 0;
			if (limitChecks.length() > 0) {
				gradingFrom = Integer.parseInt(limitChecks);
			}

			limitChecks = gradingToText.currentTextField.getText().trim();
			if (limitChecks.length() > 0) {
				gradingTo = Integer.parseInt(limitChecks);
			}
		
			limitChecks = periodFromText.currentTextField.getText().trim();
			if (limitChecks.length() > 0) {
				periodFrom = Integer.parseInt(limitChecks);
			}

			limitChecks = periodToText.currentTextField.getText().trim();
			if (limitChecks.length() > 0) {
				periodTo = Integer.parseInt(limitChecks);
			}

			int lastt = -1;
    	String lastPeriod = "";
    	String lastSection = "";
      int[] Rows = masterTable.getSelectedRows();
			int i = 0;
			int j = 0;
			String checkS = "";
			int rowCount = masterTable.getSelectedRowCount()+1;
			String[] Values = new String[rowCount+2];
			for (int k=0;k<rowCount;k++){
				if (Rows.length > 0){
					try {
						checkS = masterTable.getValueAt(Rows[k],10).toString(); // section column
					}catch(ArrayIndexOutOfBoundsException exc){}
				}
				if (checkS!=null){
					Values[j] = checkS.trim();
					j++;
				}
			}
    	lastTeacher = "";
			lastCourse = "";
			lastClass = "";
	    lastGrading = "";
			lastGrade = "";

      String Teacher = ""; 
      String LastSidno = "";
      String Sidno = "";
      String periodS = "";
      String SelectS = "";
      String Order = ""; 
			String Area = "";
			String lastArea = "";

			Order = "ORDER BY sctea, sclname, scfsname";
    	int k = 0;
			boolean hasValues = false;
			for (int z=0;z<rowCount;z++){ // selected sections
				for (int t=gradingFrom;t<gradingTo+1;t++){
					for (int w=periodFrom;w<periodTo+1;w++){
    				k = -1;
        		LastSidno = "";
						// Header values equal to the last printed roster mean nothing new was
						// loaded, so printing is skipped for this pass.
						if (lastTeacher.equalsIgnoreCase(TeachersNameS) && 
								lastCourse.equalsIgnoreCase(CourseS) && 
								ClassPeriodS.equalsIgnoreCase(lastClass) && 
	              lastGrading.equalsIgnoreCase(GradingPeriodS) && 
								lastGrade.equalsIgnoreCase(CurrentGradeS)) {
							hasValues = false;
						}
						if (hasValues) {
        			lastTeacher = TeachersNameS; 
							lastCourse = CourseS; 
							lastClass = ClassPeriodS;
	            lastGrading = GradingPeriodS; 
							lastGrade = CurrentGradeS; 
							hasValues = false;
							// Returns once a grading period, class period and section combination
							// repeats the last printed one.
							if (t == lastt && periodS.equals(lastPeriod) && Values[z].equals(lastSection)) {
								return;
							}
							lastt = t;
							lastPeriod = periodS;
							lastSection = Values[z];
							int size = k;
							int times = 2;
							String tempCopies = PrintCopies.currentTextField.getText().trim(); 

		          // One pass per copy, e.g. counter text "02" gives times 3 and two passes.
		          times = Integer.parseInt(tempCopies)+1; 
		          for (int p = 1; p < times; p++) {
								if (graphicsCheck.isSelected()) {
          		      	print();
									size = k - 38;
        						int countingLoop = 1;
        						// one more page for every 38 students
        						while (size > 0) {
        			    		countingLoop = countingLoop + 1;
			      		  		PageCount = countingLoop;
              			  	print();
        			  			size = size - 38;
        							}
									}
								PageCount = 1;
								}
							}

						// Class periods are zero-padded to two digits, e.g. 3 becomes "03", to
						// match scclsprd values.
						periodS = (new Integer(w)).toString();
						if (w < 10) {
							periodS = "0"+periodS;
						}
						SelectS = "SELECT scsidno, sccor, sctea, scclsrm, scclsprd, scgrdprd,  scgrade, scsec, stlcode FROM schedprd, stu0001  WHERE scsidno = stsidno and (stlcode IS NULL or stlcode = '')  and scgrdprd = '"+t+"' and scclsprd = '"+periodS+"' and scyear = '"+CurrentYear+"' and scsec = '"+Values[z]+"' "+Order;
						resourceMain(SelectS);
            System.out.println(SelectS);
						boolean pass = true;
						try {
			        // last() then getRow() counts the rows, e.g. 25 rows give maxSize 25; the
			        // cursor returns to first() before reading.
			        resourceSet.last();
              maxSize = resourceSet.getRow();
     			    if (maxSize < 1) {
								if (!errorReached) {
									pass = false;
									errorReached = true;
									JOptionPane.showMessageDialog(this,"PLEASE VERIFY YEAR:"+CurrentYear+" AND SEMESTER:"+t+", PERIOD:"+periodS,"NO STUDENTS FOUND",JOptionPane.INFORMATION_MESSAGE);
								}
     			    }
  				}
			    catch (SQLException sqle) {
			    }
						if (pass) {
   	        try {
   	          resourceSet.first();
   	        }
   	        catch (SQLException sqle) {
						} 
						try {
							Names = new String[maxSize+1];
							Sidnos = new String[maxSize+1];
							Grades = new String[maxSize+1];
							Contacts = new String[maxSize+1];
							Extras = new String[maxSize+1];
							Extras2 = new String[maxSize+1];
							Extras3 = new String[maxSize+1];
						}catch(Exception exc){}
        		try {
  						resourceSet.first();
  					}
  					catch (SQLException sqle) {
  					}
  						try {
                TeachersNameS = resourceSet.getString("sctea").trim();
                CourseS = resourceSet.getString("sccor").trim() + " " + resourceSet.getString("scsec").trim();
                ClassPeriodS = resourceSet.getString("scclsprd").trim();
                GradingPeriodS = resourceSet.getString("scgrdprd").trim();
                CurrentGradeS = resourceSet.getString("scgrade").trim();
								do {
									try {
										Sidno = resourceSet.getString("scsidno");
    							} catch (NullPointerException sqle) {}
    							if (Sidno != null) {
			    						Sidno = Sidno.trim();

			    					} else {
			    						Sidno = LastSidno;
                	}
									// Back-to-back rows with the same student ID load the student
									// once; a null ID reuses the previous one and is skipped this
									// way.
									if (!Sidno.equals(LastSidno)){
										SelectS = "SELECT stlname, stfname, stmidname, stsidno, stgrade, sthomeroom, stgender, stethnic, sthphone1, sthphone, stlcode FROM stu0001 WHERE stsidno = '" + Sidno + "' and styear = '" + CurrentYear + "' "+
														" and (stlcode IS NULL or stlcode = '') ";
              		Query(SelectS);

										hasValues = true;
              		try {
										StudentQuery.first();
	  		  	  		}
     		   	   		catch (SQLException sqle) {
     		   	   		}
									String Last = "";
									try {
                  	Last = StudentQuery.getString("stlname").trim();
                	}
                  catch (NullPointerException npe) {}
                  if (Last != null && Last.length() > 0) {
                    try {
											k++;
											// Names are cut to 17 characters here; k now indexes
											// the newest filled slot.
											Names[k] = Last + ", " + StudentQuery.getString("stfname").trim();
											if (Names[k].length() > 17) {
												Names[k] = Names[k].substring(0,17);
											}
											hasValues = true;
											Sidnos[k] = Sidno;
											Grades[k] = StudentQuery.getString("stgrade");
											Extras[k] = StudentQuery.getString("sthomeroom");
											Extras2[k] = StudentQuery.getString("stgender");
											Extras3[k] = StudentQuery.getString("stethnic");
											String phone = StudentQuery.getString("sthphone1");
											if (phone != null) {
												phone = phone.trim();
			            				// Inserts a dash after the first three digits, e.g.
			            				// "5551234" becomes "555-1234".
			            				phone = phone.substring(0,3)+"-"+
			            					phone.substring(3,phone.length());
												Contacts[k] = phone;
												Area = "(" +
													StudentQuery.getString("sthphone").trim() + ") ";
												Contacts[k] = Area + phone;
												Area = lastArea;
												Contacts[k] = lastArea + phone;
											}
											
											lastArea = Area;
										}
			              catch (NullPointerException npe) {
			              }
	  		  		  		catch (SQLException sqle) {
	  		  		  		}
										}
										LastSidno = Sidno;
									}
	  							try {
										StudentQuery.close();
	  								} catch (SQLException sqle) {}
			    			} while (resourceSet.next()); 
	  				try {
	    					resourceSet.close();
	    				} catch (SQLException sqle) {}
							}
							catch (NullPointerException npe) {
	      			}
	      			catch (SQLException sqle) {
	      			}
  			}

			}

		}
		}
	}
		catch(NullPointerException npe) {}
	}

	/**
	 * Handles clicks from any JButton registered with this instance: it shows the platform print
	 * dialog and prints one landscape page only when the user confirms.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof JButton) {
				PrinterJob printJob = PrinterJob.getPrinterJob();
			PageFormat format = new PageFormat();
    	format.setOrientation(PageFormat.LANDSCAPE);
    	printJob.setPrintable(this,format);
			if (printJob.printDialog()) {
			try {
						printJob.print();
					}
					catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		}
	}

	public void paintComponent(Graphics g) {
   paintComponent(g);
   Graphics2D g2 = (Graphics2D)g;
   drawShapes(g2);
 }
	/**
	 * Draws one roster page at fixed coordinates: header lines with underscored blanks and the
	 * values written over them, the outer box and column rules, then up to 38 numbered students
	 * from index (PageCount-1)*38 of the static arrays. Each missing or null entry is caught per
	 * field, so a short roster leaves numbered empty lines.
	 */
	public void drawShapes(Graphics2D g2) {
		getSize();
	    int gridWidth = 66;
	    int gridHeight = 150;
	    int rowspacing = 5;
	    int columnspacing = 7;

	    int rectWidth = gridWidth - columnspacing;
	    int rectHeight = gridHeight - rowspacing;
	    String Space = "     ";
			String Teacher = "";

			String prtsectionheadS = "";
			// The labels carry underscore blanks, and the actual values are drawn over them below
			// at offsets fitted to these texts, so changing a label's text or font shifts the
			// overlay.
			prtsectionheadS = "Section: __________________________";
			Teacher = "Class Tea: _______________________    ";
			String Course = "Course: _________________________GD:___";
			String School = "School: ______________________________________";
			String CPerd = "Class Period:______ Grading Period:____";
			String ScYear = "School Year:_______";
	    String GPerd =  "                         ";
			String Codes1 = "JCAMPUS ROLL";
			String Codes2 = "STAFF SIGNATURE_____________________________________";
			String Page = "Page "+PageCount;
			Color fg3D = Color.lightGray;
	    g2.setPaint(Color.black);
			int x = 79, y = 80;
			g2.setFont(new Font("Times",Font.PLAIN,9));	
			g2.drawString(Teacher+Space+School+Space+ScYear+Space+Space+Codes1, x, y);
			// The Section line appears only after a worker has loaded a section.
			if(prtsectsepBool == true){
  			g2.drawString(prtsectionheadS, x, y+12);
  			g2.drawString(mySectionS, x+40, y+11);
			}
			// Pages after the first replace the staff signature line with the page number.
			if (PageCount > 1) {
				g2.drawString(Course+Space+CPerd+Space+Space+Page, x, y+27);
			}
			else {
				g2.drawString(Course+Space+CPerd+"  "+Codes2, x, y+27);
			}
			// Each value is drawn 2 pixels above its label line, so it sits on the blank.
			g2.drawString(TeachersNameS, x+65, y-2);
			g2.drawString(SchoolS, x+236, y-2);
			g2.drawString(CurrentYear, x+478, y-2);
		
			g2.drawString(CourseS, x+40, y+26);
			g2.drawString(CurrentGradeS, x+178, y+26);
			g2.drawString(ClassPeriodS, x+263, y+26);
			g2.drawString(GradingPeriodS, x+358, y+26);
			g2.setPaint(fg);
			g2.setStroke(stroke);
			g2.drawRect(x,y+40,640,416);
			g2.draw(new Rectangle2D.Double(x, y+40, 640, 30));
			// Box around the student name column, under the heading band.
			g2.drawRect(x+14,y+71,149,386);
			g2.setStroke(thinStroke);
			int originalX = x;
			// x moves to the first data column, and spot steps across the heading positions of the
			// remaining columns.
			x += 179;
			g2.drawString(HeadersArray2[1],x-3,y+60);
			int spot = x + 105;
			g2.drawString(HeadersArray2[2],x+46,y+60);
			g2.drawString(HeadersArray2[3],spot-16,y+60);
			spot += 49;
			g2.drawString(HeadersArray2[4],spot,y+60);
			spot += 43;
			g2.drawString(HeadersArray2[5],spot,y+60);
			spot += 37;
			g2.drawString(HeadersArray2[6],spot,y+60);
			spot += 65;
			g2.drawString(HeadersArray2[7],spot,y+60);
			g2.drawString("STUDENT ROSTER",originalX+21,y+63);


			g2.setFont(new Font("Courier",Font.PLAIN,8));

			// Each drawRect outlines one full-height column and x then advances by that width, so
			// widths and advances must change together.
			g2.drawRect(x-16,y+41,60,30);
			x += 44;
			g2.drawRect(x,y+41,30,416);
			x += 30;
			g2.drawRect(x,y+41,75,416);
			x += 75;
			g2.drawRect(x,y+41,33,416);
			x += 33;
			g2.drawRect(x,y+41,39,416);
			x += 39;
			g2.drawRect(x,y+41,78,416);
			x += 81;
			g2.drawRect(x,y+41,156,416);
			x = originalX + 101;
			y += 71;

      int originalY = y;

    	// each page holds 38 students
    	int difference = (PageCount-1)*38;
    	// current decides whether a row box is drawn; it starts at this page's first student and
    	// then follows the second student of each pair.
    	int current = 1+difference;

			int w = 78;
			int loopCount = 15;
			boolean endReached = false;
			if (!doubleSpace) {
				loopCount = 20;
			}
			boolean firstprint = true;

		  	// trueCount is the array index of the first student on the row; it starts at this
		  	// page's offset.
		  	int trueCount = 0+difference;
		  	// With single spacing the loop runs 20 times, but only the first 19 passes draw
		  	// students, two per pass; page 1 covers indices 0 to 37 and page 2 starts at 38. The
		  	// last pass only places the total and the row box.
		  	int maxCounter = difference+loopCount+1;
		  	int stuCntI = 0;
		  	String tmpCntS = "";
		  	// two students per row
		  	for (int l = 1+difference; l < maxCounter; l++) {
	      // The final pass skips student drawing.
	      if(l < (maxCounter - 1)){
	        g2.drawString((new Integer(trueCount + 1)).toString(), originalX + 2, y + 9); // row number
					try{
				    // A null name throws inside drawString and is caught, so stuCntI counts only
				    // names actually drawn on this page.
				    g2.drawString(Names[trueCount], originalX + 20, y + 9); 
						stuCntI++;            
			    }catch(ArrayIndexOutOfBoundsException aioobe){}
					catch(NullPointerException npe){}
					
				
					try{
					// The remaining fields print only for a slot with a name, so a null slot
					// leaves the rest of its line empty.
					if (Names[trueCount].length() > 0) {
						try{
				    	g2.drawString(Sidnos[trueCount], originalX + 15 + w + w, y + 9);
					    }catch(ArrayIndexOutOfBoundsException aioobe){}
					    catch(NullPointerException npe){}
						try{
   			    		g2.drawString(Grades[trueCount], originalX - 2 + w + w + w, y + 9);
			    	}catch(ArrayIndexOutOfBoundsException aioobe){}
					    catch(NullPointerException npe){}
						try{
			    	g2.drawString(Extras[trueCount], originalX + 20 + w + w + w, y + 9); // homeroom
			    	}catch(ArrayIndexOutOfBoundsException aioobe){}
				    catch(NullPointerException npe){}
						try{
                		g2.drawString(Extras2[trueCount], originalX + 30 + w + w + w + w, y + 9); // gender
			    	}catch(ArrayIndexOutOfBoundsException aioobe){}
			    	catch(NullPointerException npe){}
					    try{
				    	g2.drawString(Extras3[trueCount], originalX + 67 + w + w + w + w, y + 9); // ethnicity
			    	}catch(ArrayIndexOutOfBoundsException aioobe){}
					    catch(NullPointerException npe){}
						try{
			    	g2.drawString(Contacts[trueCount], originalX + 17 + w + w + w + w + w, y + 9); // phone
			    	}catch(ArrayIndexOutOfBoundsException aioobe){}
					catch(NullPointerException npe){}
					}
					}catch(ArrayIndexOutOfBoundsException aioobe){}
					catch(NullPointerException npe){}
					// The second student of the pair sits 10 pixels lower in the same 20-pixel
					// band.
					g2.drawString((new Integer(trueCount + 2)).toString(), originalX + 2, y + 19); // row number
					try{
						g2.drawString(Names[trueCount + 1], originalX + 20, y + 19);
						stuCntI++;
					}catch(ArrayIndexOutOfBoundsException aioobe){}
					catch(NullPointerException npe){}
					
					try{
				    if (Names[trueCount + 1].length() > 0) {
						try{
  	  				g2.drawString(Sidnos[trueCount + 1], originalX + 15 + w + w, y + 19);
  	  				}catch(ArrayIndexOutOfBoundsException aioobe){}
				    catch(NullPointerException npe){}
					    try{
				    	g2.drawString(Grades[trueCount + 1], originalX - 2 + w + w + w, y + 19);
				    	}catch(ArrayIndexOutOfBoundsException aioobe){}
  	  		    catch(NullPointerException npe){}
					    try{
				    	g2.drawString(Extras[trueCount + 1], originalX + 20 + w + w + w, y + 19);
				    	}catch(ArrayIndexOutOfBoundsException aioobe){}
  	      catch(NullPointerException npe){}
					    try{
				    	g2.drawString(Extras2[trueCount + 1], originalX + 30 + w + w + w + w, y + 19);
			    	} catch(ArrayIndexOutOfBoundsException aioobe){}
  		      catch(NullPointerException npe){}
						try{
        		g2.drawString(Extras3[trueCount + 1], originalX + 67 + w + w + w + w, y + 19);
                } catch(ArrayIndexOutOfBoundsException aioobe){}
  	      		catch(NullPointerException npe){}
						try{
        		g2.drawString(Contacts[trueCount + 1], originalX + 17 + w + w + w + w + w, y + 19);
              	}catch(ArrayIndexOutOfBoundsException aioobe){}
  	      		catch(NullPointerException npe){}
					}
					}catch(ArrayIndexOutOfBoundsException aioobe){}
					catch(NullPointerException npe){}
	      }
				// The total prints once, on the row where the index reaches the array length;
				// since the arrays hold maxSize+1 slots, that is just past the last possible
				// student. The number is the count of names drawn on this page.
				if (firstprint && ((trueCount + 1 == Names.length) || (trueCount == Names.length))) {
			      tmpCntS = "";
            tmpCntS = tmpCntS+stuCntI;
					  g2.drawString("TOTAL:  "+tmpCntS, originalX + 20, y  + 29); // student total
					firstprint = false;
				}
				trueCount = trueCount + 2;
				if (!doubleSpace) {
					// A row box is drawn while current is below this page's 38th index; single
					// spacing draws a 10-pixel box at the top of each 20-pixel band.
					if (!(current == ((difference)+38))) {
	          if (current <= ((difference)+38)) {
	    				g2.drawRect(originalX, y, 640,10);
	          }
					}
				}
				else {
					if (!(current == ((difference)+38))) {
	          if (current <= ((difference)+38)) {
	    				g2.drawRect(originalX, y, 640,20);
	          }
					}
				}
					// current becomes the index of the second student just drawn.
					current = trueCount - 1;
	    		x += 26;
					y += 20;
		  }

	}

	/**
	 * Gives the days in a month from a fixed table; a year divisible by 4 gives February 29, e.g.
	 * (2, 2004) returns 29 and (2, 2003) returns 28. A month outside 1 to 12 returns 28.
	 */
	public int GetLastDayOfMonth(int myMonth, int myYear) {
		int returnlastDay = 28;
		switch (myMonth) {
		case 1: 
			returnlastDay = 31;
			break;
		case 2: 
			returnlastDay = 28;
			break;
		case 3: 
			returnlastDay = 31;
			break;
		case 4: 
			returnlastDay = 30;
			break;
		case 5: 
			returnlastDay = 31;
			break;
		case 6: 
			returnlastDay = 30;
			break;
		case 7: 
			returnlastDay = 31;
			break;
		case 8: 
			returnlastDay = 31;
			break;
		case 9: 
			returnlastDay = 30;
			break;
		case 10: 
			returnlastDay = 31;
			break;
		case 11: 
			returnlastDay = 30;
			break;
		case 12: 
			returnlastDay = 31;
			break;
		}
		if ((myYear % 4 == 0) && (myMonth == 2)) {
			returnlastDay = 29;
		}
		return returnlastDay;
	}

	/**
	 * Only page index 0 exists, so each PrinterJob prints one page; multi-page rosters come from
	 * several print() calls with PageCount advanced between them.
	 */
	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
		if (pi >= 1) {
			return Printable.NO_SUCH_PAGE;
		}
		drawShapes((Graphics2D)g);

		return Printable.PAGE_EXISTS;
	}

	/**
	 * Turns double buffering off in the RepaintManager serving c, which affects every component it
	 * manages until enableDoubleBuffering runs.
	 */
	public static void disableDoubleBuffering(Component c) {
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(false);
	}
	
	public static void enableDoubleBuffering(Component c) {
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);
	}
	/**
	 * Standalone demo: a frame holding the static Print button and the content pane of an instance
	 * built by the empty-bodied constructor; closing the frame ends the JVM.
	 */
	public static void main(String s[]) 
	{
		WindowListener l = new WindowAdapter() 
		{
			public void windowClosing(WindowEvent e) 
			{
				System.exit(0);
			}
			public void windowClosed(WindowEvent e) 
			{
				System.exit(0);
			}
		};
		JFrame f = new JFrame();
		f.addWindowListener(l);
		JPanel panel = new JPanel();
		panel.add(button);
		f.getContentPane().add("South", panel);
		f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
		f.setSize(580, 500);
		f.show();
	}

	/**
	 * Runs the query into resourceSet; on SQLException it prints each chained exception and
	 * returns, leaving resourceSet as it was.
	 */
	void resourceMain(String Query){
		try{ 
 			resourceSet = dl.executeQuery(Query,false);
		} catch (SQLException e){
			SQLException newE;
   			String message3;
   			newE = null;
  			newE = e;
   			while (newE != null) {
  				message3 = Query + 
					"SQL Exception Actual Query Time(BLUE SPOT): " + newE.getMessage();
   				newE = newE.getNextException();
				System.out.println(message3);
   			}
   			return;
		}
	}
	
	/**
	 * Prepares the chooser table: header-click sorting through the sorter, multi-row selection and
	 * fixed column widths. It then loads rows sorted by teacher, period, course and grade.
	 */
	void SetMasterTable() {
		sorter.addMouseListenerToHeaderInTable(masterTable); 
		TableScroll = new JScrollPane(masterTable);
		masterTable.setFont(new Font("Times",Font.PLAIN,9));
		TableScroll.setSize(500,150);
		masterTable.setRowSelectionAllowed(true);
  	masterTable.setSelectionBackground(lightBlueColor);
		masterTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		masterTable.setAutoscrolls(true);
		masterTable.setBorder(
			BorderFactory.createLoweredBevelBorder());
		TableScroll.setDebugGraphicsOptions( DebugGraphics.BUFFERED_OPTION );
		masterTable.setCellSelectionEnabled(false);
		setMasterColumns();
		masterTable.setVisible(true);
		MasterTable("ORDER BY reteacher,reperiod,recourse,regrade");
	}

  /**
   * Builds a tooltip as "text-field" from the code reader's data table, which is fetched on first
   * use and cached in datatab. A missing code reader, a failed fetch or a missing tip each give a
   * fallback naming the field, and a lookup exception gives a generic one.
   */
  public String assignToolTip(String dbField){
  	String tip = "";
  	if (dbField == null) return tip;
  	if (this.master.getCodeReader() == null) {
  		tip = "No tip available-"+dbField;
  		return tip;
  	}
  	if (datatab == null) {
  		try {
  			datatab = master.getCodeReader().getDataTabDB();
  		}
  		catch (Exception e) {
  			Master.addError("Course Editor assignToolTip:"+e);
  			Master.SpitErrors();
  			tip = "No tip available-"+dbField;
  			return tip;
  		}
  	}
  	try {
  		tip = datatab.getToolTip(dbField);
  		if (tip != null) {
  			tip += ("-"+dbField);
  		}
  		else {
  			tip = "No tip available-"+dbField;
  		}
  	}
  	catch (Exception exc) {
  		tip = "No tip currently available.";
  	}
  	return tip;
  }
	/**
	 * Sets widths, yellow renderers and read-only editors for the chooser columns by index;
	 * columns 5 to 8 use ColorizedCell1 for the semester counts. The cases must follow
	 * HeadersArray's order.
	 */
	public void setMasterColumns() {
		TableColumn column = null;
		masterTable.setRowHeight(14);
		JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable(false); 

		masterTable.setCellSelectionEnabled(false);
		masterTable.setRowSelectionAllowed(true);
		for (int i=0;i<HeadersArray.length;i++) {
			column = masterTable.getColumnModel().getColumn(i);

			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			switch (i) {
			case 0: 
				column.setPreferredWidth(20);
				try {
					renderer.setToolTipText(assignToolTip("regrade"));
				}catch(Exception exc){}
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
		  	// The header renderer is shared by every column, so this tooltip covers the whole
		  	// header.
		  	TableCellRenderer headerRenderer = masterTable.getTableHeader().getDefaultRenderer();
		  	if (headerRenderer instanceof DefaultTableCellRenderer) {
		   		((DefaultTableCellRenderer)headerRenderer).setToolTipText(
		     		"Schedule Selection Table When Transferring Students.");
		  	}
				break;
			case 1: 
				column.setPreferredWidth(20); // period
				try {
					renderer.setToolTipText(assignToolTip("reperiod"));
				}catch(Exception exc){}
				// A non-editable text field as editor keeps a double-click from changing the
				// value.
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			case 2: 
                             try {
                                  renderer.setToolTipText(assignToolTip("reroom"));
                             }catch(Exception exc){}
                             renderer.setBackground(yellowColor);
                             column.setPreferredWidth(30); // room
                             column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                             renderer.setBackground(yellowColor);
                	     column.setCellRenderer(renderer);
			
				break;
			case 3:  
   
				column.setPreferredWidth(95);
					try {
					renderer.setToolTipText(assignToolTip("recourse"));
				}catch(Exception exc){}
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			case 4: 
								try {
									renderer.setToolTipText(assignToolTip("reteacher"));
								}catch(Exception exc){}
								renderer.setBackground(yellowColor);
								column.setPreferredWidth(90); // teacher
								column.setCellEditor(new DefaultCellEditor(UneditableTextField));
								renderer.setBackground(yellowColor);
					column.setCellRenderer(renderer);								
				break;
			case 5:
			case 6:
			case 7:
			case 8:
				column.setPreferredWidth(23);
        try{
				  renderer = new ColorizedCell1();
        }catch(Exception exc){}
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			case 9:
             try {
                  renderer.setToolTipText(assignToolTip("remax"));
             }catch(Exception exc){}
				column.setPreferredWidth(25);
							renderer.setBackground(yellowColor);
							column.setCellEditor(new DefaultCellEditor(UneditableTextField));
							column.setCellRenderer(renderer);
				break;
			case 10:
             column.setPreferredWidth(70);
             try{
                renderer.setToolTipText(assignToolTip("resection"));
            }catch(Exception exc){}
                renderer.setBackground(yellowColor);
                column.setCellEditor(new DefaultCellEditor(UneditableTextField));
                column.setCellRenderer(renderer);
                break;
			}	
		}
	}
	/**
	 * Gives every attendTable column a read-only editor and a colored renderer, with widths chosen
	 * by index of HeadersArray2.
	 */
	public void setAttendColumns() {
		TableColumn column = null;
		attendTable.setRowHeight(12);
		JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable(false); 
		attendTable.setCellSelectionEnabled(false);
		attendTable.setRowSelectionAllowed(true);
		for (int i=0;i<HeadersArray2.length;i++) {
			column = attendTable.getColumnModel().getColumn(i);
			column.setCellEditor(new DefaultCellEditor(UneditableTextField));
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			switch (i) {
			case 0: 
				column.setPreferredWidth(150);
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
	  		TableCellRenderer headerRenderer = attendTable.getTableHeader().getDefaultRenderer();
	  		if (headerRenderer instanceof DefaultTableCellRenderer) {
	   			((DefaultTableCellRenderer)headerRenderer).setToolTipText(
	     		"Schedule Selection Table When Transferring Students.");
	  		}
				break;
			case 1: 
			case 4:
				column.setPreferredWidth(60);
				renderer.setBackground(lightBlueColor);
				column.setCellRenderer(renderer);
				break;
			case 3:
				column.setPreferredWidth(150);
				renderer.setBackground(lightBlueColor);
				column.setCellRenderer(renderer);
				break;
			case 5: 
				column.setPreferredWidth(40);
				renderer.setBackground(lightBlueColor);
				column.setCellRenderer(renderer);
				break;
			case 6: 
				column.setPreferredWidth(90);
				renderer.setBackground(lightBlueColor);
				column.setCellRenderer(renderer);
				break;
			default: 
				column.setPreferredWidth(39);
				renderer.setBackground(lightBlueColor);
				column.setCellRenderer(renderer);
				break;
			}	
		}
	}

	/**
	 * Reads a column from resourceSet and trims it; a null value or a failed read yields "".
	 */
	private String getValue(String field) {
    String value = "";
		try {
			try {
        value = resourceSet.getString(field).trim();
      }
      catch (NullPointerException npe) {
          value = "";
      }
		}
		catch (SQLException sqle)
		{
      value = "";
    }
		return value;
	}
 
	/**
	 * Reloads the chooser model. It first removes rows from the bottom up, so the remaining
	 * indexes stay valid while deleting, then adds one row per distinct resource record matching
	 * AddedLimit in the given order. Semester counts are marked by colorSemester against the max,
	 * and any failure keeps the rows added so far.
	 */
	public void MasterTable (String OrderS) {
    int x = model.getRowCount() - 1;
    for (int j = x; j > -1; j--) {
      model.removeRow(j);
    }
   	String SelectS = "SELECT DISTINCT resection, regrade, recourse, reperiod, regp1, regp2, regp3, regp4, remax, reteacher, reroom FROM resource " +
   	    AddedLimit + OrderS;
     	resourceMain(SelectS);
    try {
      int count = 0;
      String tempS = "";
      String RecnumS = "";
			String DistLearnS = "";
			String SemesterS = "";
			String TeacherS = "";
			String IDS = "";
			String CourseS = "";
			String Sem1S = "";
			String Sem2S = "";
			String Sem3S = "";
			String Sem4S = "";
			String PeriodS = "";
			String RoomS = "";
			String GradeS = "";
			String SectionS = "";
			String MaxS = "";
      String LocksS = ""; 
      String mySectionS = "";
      try {
        resourceSet.first();
      }
      catch (SQLException sqle) {
      }
			String lastSection = "";
      do {
				SectionS = getValue("resection");
				CourseS = getValue("recourse");
        mySectionS = getValue("resection");
        if(mySectionS == null){mySectionS = "";}
        mySectionS = mySectionS.trim();

				TeacherS = getValue("reteacher"); 
				GradeS = getValue("regrade"); 
				RoomS = getValue("reroom");	
				MaxS = getValue("remax"); 
				PeriodS = getValue("reperiod"); 
        Sem1S = colorSemester(getValue("regp1"),MaxS);
        Sem2S = colorSemester(getValue("regp2"),MaxS);
        Sem3S = colorSemester(getValue("regp3"),MaxS);
      	Sem4S = colorSemester(getValue("regp4"),MaxS);
        RecnumS = getValue("recnum");
       
        // Values must stay in HeadersArray order; index 10 holds the section that the print code
        // reads back.
        Object[] resourceRow = { 
					GradeS,
          PeriodS,
					RoomS, 
          CourseS, 
          TeacherS, 
					Sem1S,
					Sem2S,
          Sem3S,
					Sem4S,
					MaxS,
          SectionS
        };
        model.addRow(resourceRow);
        count++;
      } while (resourceSet.next()); 
      try {
        resourceSet.close();
      }
      catch (NullPointerException npe) {
      }
      catch (SQLException sqle) {
      }
    }
    catch (NullPointerException npe) {
    }
    catch (SQLException sqle) {
    }
    catch (Exception exc) {
    }

  }
/**
 * Marks an enrollment count against the class max: "*" when above max, then "+" when below curMin.
 * "35" with max "30" gives "*35", "6" with max "20" gives "+6", and "5" with max "3" gives "+*5".
 * A non-numeric count counts as 0 and gets "+"; empty input returns "".
 */
private String colorSemester(String tempS, String MaxS){
	if(tempS.length() < 1){return "";}	
	String Sem1S = "";
	int curMin = 10; // marks the count with * when over the max and + when under this minimum
 		if (tempS != null) { 
			Sem1S = tempS.trim();
			int curCount = 0;
			try {
				curCount = Integer.parseInt(Sem1S);
			}
			catch (NumberFormatException nfe) {
				curCount = 0;
			}
			catch (Exception exc) {}
			int max = 0;
			try {
				max = Integer.parseInt(MaxS);
			}
			catch (NumberFormatException nfe) {
				max = 0;
			}
			if (curCount > max) {
				Sem1S = "*"+Sem1S;
			}
			if (curCount < curMin) {
				Sem1S = "+"+Sem1S;
			}
		}
	return Sem1S;
}
	
    /**
     * Returns the date three seconds from now as MM/dd/yyyy.
     */
    private String getLDate(){
        String repdate = null;
        String reptime = null;
        SimpleDateFormat dateform= new SimpleDateFormat();
        SimpleDateFormat timeform= new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String timeformat = " hh:mm:ss ";
        String currtime = null;
        String currdate = null;
        GregorianCalendar realDate = new GregorianCalendar();
        realDate.add(Calendar.SECOND,3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate + " " + currtime;
        return currdate;  //Formatted date.
    }
		/**
		 * Steps back one day at a time until Monday, returning today when it already is Monday.
		 */
		private Calendar getLastMonday () {
			Calendar today = new GregorianCalendar();
			int day = today.get(Calendar.DAY_OF_WEEK);
			while (day != Calendar.MONDAY) {
    			today.add(Calendar.DATE, -1);
				day = today.get(Calendar.DAY_OF_WEEK);
			}
			return today;
		}
	 /**
	  * Normalizes the field's date: six digits "031504" become "03/15/04" and eight digits without
	  * slashes "03152004" become "03/15/2004". The result passes through GetADate, FormatDate and
	  * MiscFunctions.makeDate before it replaces the field text.
	  */
	 public void showDate(JTextField datetxt) {
      
    	String curDateStr = datetxt.getText();
      if (curDateStr.length() == 6) {
        String month = curDateStr.substring(0,2);
        String day = curDateStr.substring(2,4);
        String year = curDateStr.substring(4,6);
        curDateStr = month + "/" + day + "/" + year;
      }
      else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
        String month = curDateStr.substring(0,2);
        String day = curDateStr.substring(2,4);
        String year = curDateStr.substring(4,8);
        curDateStr = month + "/" + day + "/" + year;
      }      
      if (curDateStr != null) {
        curDateStr = curDateStr.trim();
      }
      SimpleDateFormat dateform= new SimpleDateFormat("MM/dd/yyyy");
      SimpleDateFormat dateform2= new SimpleDateFormat("yyyy-MM-dd");
      String newDateStr;
      String formDateStr;
      String finDateStr;
    	GetADate newDate = new GetADate(curDateStr);
    	newDateStr = newDate.UsersInputDate;
      if (newDateStr == null) {
        newDateStr = "";
      }
    	FormatDate fd = new FormatDate(newDateStr);
    	formDateStr = fd.returnFormattedDate;
      finDateStr =MiscFunctions.makeDate(formDateStr,"/",11,8,9);
    	datetxt.setText(finDateStr);
  	}

	/**
	 * Starts a print run: builds sectinlistS from the chooser selection, starts the worker thread,
	 * then shows a modal cancel dialog that blocks here until the worker disposes it. The Cancel
	 * button only clears Continue, so the current section finishes before the worker stops.
	 */
	private void FullPrintJob() {
    try{
		
      //==START section select==
			sectinlistS = "";
			try{
				if(masterTable.getSelectedRowCount() > 0){
      		int[] Rows = masterTable.getSelectedRows();
					if (Rows.length > 0){
						for (int k=0;k<masterTable.getSelectedRowCount();k++){
							String checkS = "";
							try {
								checkS = masterTable.getValueAt(Rows[k],10).toString(); // section column
							}catch(Exception gettblsect){
								System.out.println("in method 'FullPrintJob', of miscPrintStudentRoll, exception 'gettblsect' is:  "+gettblsect.toString());
								System.out.println("was trying to fetch selected section numbers from 'masterTable' to create an 'inlist' of user selected section numbers");
							}
							if(checkS == null){ checkS = ""; }
							checkS = checkS.trim();
							if(!(checkS.equals(""))){
								// Selected sections 0101 and 0203 give "'0101','0203'"; blank
								// section values are skipped.
								if(!(sectinlistS.equals(""))){
									sectinlistS = sectinlistS+",'"+checkS+"'";
								}else{
									sectinlistS = "'"+checkS+"'";
								}
							}
						}
					}
				}
			}catch(Exception buildsectinlist){
					System.out.println("in method 'FullPrintJob', of miscPrintStudentRoll, exception 'buildsectinlist' is:  "+buildsectinlist.toString());
					System.out.println("was trying to create an 'inlist' of user selected section numbers");
			}
      //==END section select==

			// a finished thread cannot be restarted, so later runs use a new one
			try{
				Continue = true;
				if (Cancelled){
					cancelThread = new CancellingThread();
				}else{
					Cancelled = true;
				}
				cancelThread.start(); 	
			} catch(Exception exc){}
									
			cancelDialog = new JDialog();
			cancelDialog.setTitle("Currently Processing Printing... Please Wait");
			PAMSLabel waitLabel = new PAMSLabel("Please Wait While All Selected Class Rosters Print","This may take a few minutes depending on the size of the print job.",true, false);
			PAMSButton cancelButton = new PAMSButton("  Cancel  Print  Job","Stops Processing Print Job");
			Container tempPane = cancelDialog.getContentPane();
			tempPane.setLayout(new GridLayout(2,1));   
			tempPane.setBackground(panelbg);
			tempPane.add(waitLabel);
			JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			buttonPanel.setBackground(panelbg);
			buttonPanel.add(cancelButton);
			tempPane.add(buttonPanel);
			Continue = true;
			cancelButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ae){
					Continue = false;
				}
			});
			// The modal show blocks this event-handler call while the worker runs on its own
			// thread and disposes the dialog when done.
			cancelDialog.setModal(true);
			cancelDialog.setBounds(1,260,350,100);
			cancelDialog.show();
			cancelDialog.toFront();
    	times.addElement(getTime()); // records the execution time
		}catch(Exception fullprtjoberr){
		}
	}

	/**
	 * Returns the time three seconds from now as " hh:mm:ss" in 12-hour form, leading space
	 * included.
	 */
	private String getTime() {
    String reptime = null;
    SimpleDateFormat dateform= new SimpleDateFormat();
    SimpleDateFormat timeform= new SimpleDateFormat();
    String timeformat = " hh:mm:ss";
    String currtime = null;
    GregorianCalendar realDate = new GregorianCalendar();
    realDate.add(Calendar.SECOND,3);
    timeform.applyPattern(timeformat);
    currtime = timeform.format(realDate.getTime());
    return currtime;  //Formatted time.
  }

	/**
	 * Lists the collected times up to an "END" marker it appends itself, after also appending a
	 * build timestamp; times must already exist.
	 */
	private void displayTimes() {
    JDialog timesDialog = new JDialog();
    timesDialog.setTitle("DETAILED TIME COUNT OF PRINT");
    Container tempPane = timesDialog.getContentPane();
    tempPane.setLayout(new GridLayout(1,1));
    String timeText = "";
    JTextArea timeArea = new JTextArea();
    newScroll = new JScrollPane(timeArea,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    try {
      tempPane.add(newScroll);
      int count = 0;
      times.addElement("BUILT THIS DIALOG"+getTime());
      times.addElement("END");
      do {
        timeText += (times.elementAt(count)+"\n");
        count++;
      } while (!times.elementAt(count).equals("END"));
      timeArea.setText(timeText);
    }
    catch (NullPointerException npe) {
    }
    timesDialog.setBounds(390,20,400,400);
  }
	
  /**
   * Version text shown in the setup dialog title.
   */
  public  String getVersion(){
    return "11.20.08.1 GEG";
   }

	/**
	 * Reads a column from resEmpsubRS and trims it; null values and read failures yield "".
	 */
	private String getVal(String field) {
		String value = "";
		try{
			value = resEmpsubRS.getString(field).trim();
		}
		catch (SQLException sqle) {
			value = "";
		}
		catch (NullPointerException npe) {
			value = "";
		}
		return value;
	}
	
	/**
	 * Worker that performs the whole print run off the event thread. It reads the setup controls,
	 * selects the matching schedprd sections, loads each section's active students into the static
	 * arrays and prints them. It stops when the rows run out or Continue is cleared.
	 */
	public class CancellingThread extends Thread {

		public CancellingThread() {
		}
	
		public void run() {
			try {  
		prtsectsepBool = false;
  
			// Unparsable counter text throws NumberFormatException, which the outer handler
			// reports as a printing problem.
			String limitChecks = gradingFromText.currentTextField.getText().trim();
			int gradingFrom = 0;
			int gradingTo = 0;
    	int periodFrom = 0;
    	int periodTo = 0;
    	String ClassPeriodFromS = "";
    	String ClassPeriodToS = "";
    	String GradingPeriodFromS = "";
    	String GradingPeriodToS = "";
			if (limitChecks.length() > 0) {
				gradingFrom = Integer.parseInt(limitChecks);
			}

			limitChecks = gradingToText.currentTextField.getText().trim();
			if (limitChecks.length() > 0) {
				gradingTo = Integer.parseInt(limitChecks);
			}
		
			limitChecks = periodFromText.currentTextField.getText().trim();
			if (limitChecks.length() > 0) {
				periodFrom = Integer.parseInt(limitChecks);
			}

			limitChecks = periodToText.currentTextField.getText().trim();
			if (limitChecks.length() > 0) {
				periodTo = Integer.parseInt(limitChecks);
			}
			// lower bounds are exclusive in the query, so start one below
			ClassPeriodFromS = (new Integer(periodFrom - 1)).toString().trim();
			if ((periodFrom - 1) < 10) {
				ClassPeriodFromS = "0"+ClassPeriodFromS;
			}
			ClassPeriodToS = (new Integer(periodTo)).toString().trim();
			if ((periodTo) < 10) {
				ClassPeriodToS = "0"+ClassPeriodToS;
			}
			// Grading periods are not padded, e.g. 1 to 4 give "0" and "4".
			GradingPeriodFromS = (new Integer(gradingFrom - 1)).toString().trim();
			GradingPeriodToS = (new Integer(gradingTo)).toString().trim();
      boolean Cancelled = false;
      int max = 0;
    	int z = 0;
    	int k = -1;
			int size = 0;
			String CheckRepeat = "";
			String[] Values = null;


			//**************Filter Configuration**************
			String tgdS = gradeFromC.getSelectedItem().toString();
			if(tgdS == null){ tgdS = ""; }
			tgdS = tgdS.trim();
			String GradeStarted = "-1";
			String GradeEnded = "12";
			try{
				// The grade code is the combo text before its first space; the blank first entry
				// trims to "".
				GradeStarted = (String)gradeFromC.getSelectedItem();
			}catch(Exception getgdstEx){System.out.println("exception getgdstEx is:  "+getgdstEx);}
			int spaceLocI = -1; 
			spaceLocI = GradeStarted.indexOf(" ",0);
			if(spaceLocI > -1){
				GradeStarted = GradeStarted.substring(0,spaceLocI);
			}
			if(GradeStarted == null){ GradeStarted = "";}
			GradeStarted = GradeStarted.trim();
			try{
				GradeEnded = (String)gradeToC.getSelectedItem();
			}catch(Exception getgdendEx){System.out.println("exception getgdendEx is:  "+getgdendEx);}
			spaceLocI = -1; 
			spaceLocI = GradeEnded.indexOf(" ",0);
			if(spaceLocI > -1){
				GradeEnded = GradeEnded.substring(0,spaceLocI);
			}
			if(GradeEnded == null){ GradeEnded = "";}
			GradeEnded = GradeEnded.trim();

 		 	// Read again because the year combo is editable; this also overwrites the static
 		 	// CurrentYear printed in the header.
 		 	CurrentYear = dateFieldC.getSelectedItem().toString().trim();
			System.out.println("Get Year:" +CurrentYear);
			int teachersFrom = teachersFromC.getSelectedIndex();
			String teachFromS = "";
			// Index 0 is the blank entry and leaves that bound empty.
			if (teachersFrom > 0) {
				teachFromS = teachersFromC.getItemAt(teachersFrom).toString();
			}
			int teachersTo = teachersToC.getSelectedIndex();
			String teachToS = "";
			if (teachersTo > 0) {
				try {
					teachToS = teachersToC.getItemAt(teachersTo).toString();
				}catch(NullPointerException npe){}
			}
		
    String CurDist = "";
    String CurSchool = "";
    try {
      CurDist = districtC.getSelectedItem().toString().trim();
    }
    catch (NullPointerException npe) {
      CurDist = "";
    }
    try {
      CurSchool = schoolC.getSelectedItem().toString().trim();
				// SchoolS gets the full combo entry for the page header, while CurSchool keeps
				// only the last three characters as the school number for the queries.
				SchoolS = CurSchool;
				// the school number is the last three characters of the entry
				if(CurSchool.length() > 3){
					CurSchool = CurSchool.substring(CurSchool.length()-3,CurSchool.length());
				}
    }
    catch (NullPointerException npe) {
      CurSchool = "";
    }
		// restricted users stay on their own district and school
		if (hasKP && !CurrentSchool.equals("700")){
			CurDist = (CurrentDistrict == null) ? "" : CurrentDistrict.trim();
			CurSchool = (CurrentSchool == null) ? "" : CurrentSchool.trim();
		}
		//********* Get Current Date(active) *************************************
		String currdateS = "";
		// Today's date as MM/dd/yyyy drives the active-student filter below; an empty date drops
		// that filter.
		try{
			SimpleDateFormat dateform= new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			GregorianCalendar realDate = new GregorianCalendar();
			dateform.applyPattern(dateformat);
			currdateS = dateform.format(realDate.getTime());  //Formatted date. 
		}catch(Exception getcurrdateerr){
			System.out.println("in CancellingThread, exception getcurrdateerr is:  "+getcurrdateerr.toString());
			System.out.println("was trying to create current date for active date.");
			currdateS = "";
		}
		if (currdateS == null) {currdateS = ""; }
		currdateS = currdateS.trim();

		String Selector = "";
		boolean procteasBool = true;
		// Placeholder order must match the setString calls below; the teacher clause adds
		// parameters 10 and 11 only when it is appended.
		Selector = "SELECT DISTINCT scsec,scclsrm,scclsprd,scgrdprd,sctea FROM schedprd WHERE scyear=? and scdistrict=? and scschool=? and (scclsprd>? and scclsprd<=?) and (scgrdprd>? and scgrdprd<=?) ";
			try{
				if(masterTable.getSelectedRowCount() > 0){
					if(!(sectinlistS.equals(""))){
						Selector += "and scsec in ("+sectinlistS+") ";
						procteasBool = false;	// selected sections are printed for every teacher
					}
				}
			}catch(Exception addselsecttoqry){
				System.out.println("in CancellingThread, exception addselsecttoqry is:  "+addselsecttoqry.toString());
				System.out.println("was trying to add the selected sections to the schedprd query.");
				sectinlistS = "";
			}
									 
		// swap the grade range when it is reversed
		if(Functions.atoi(GradeStarted) > Functions.atoi(GradeEnded)){
			String tmpGdS = GradeStarted;
			GradeStarted = GradeEnded;
			GradeEnded = tmpGdS;
		} 
			
	  // to_number(scgrade,'00') compares grades as numbers, so "09" and "10" order correctly.
	  Selector += "and (to_number(scgrade,'00')>=? and to_number(scgrade,'00')<=?) ";

		if(teachFromS.equals("") && teachToS.equals("")){
			procteasBool = false;	// a blank teacher range prints every teacher
		}
		if(procteasBool){
			// swap the teacher range when it is reversed
			if(teachFromS.compareTo(teachToS) > 0){
				String tmpteaS = teachFromS;
				teachFromS = teachToS;
				teachToS = tmpteaS;
				tmpteaS = null;
			}
			Selector += "and (sctea>=? and sctea<=?) ";
		}			

				// Teacher, grading period and class period order sets the order in which rosters
				// print.
				Selector += "ORDER BY sctea,scgrdprd,scclsprd";

		PreparedStatement sPS = null;
		resEmpsubRS = null;
			try{
				sPS = dl.prepareStatement(Selector,false);
				sPS.setString(1,CurrentYear); //current year
				sPS.setString(2,CurDist);
				sPS.setString(3,CurSchool);
				sPS.setString(4,ClassPeriodFromS);
				sPS.setString(5,ClassPeriodToS);
				sPS.setString(6,GradingPeriodFromS);
				sPS.setString(7,GradingPeriodToS);
				sPS.setString(8,GradeStarted);
				sPS.setString(9,GradeEnded);
				if(procteasBool){
					sPS.setString(10,teachFromS);
					sPS.setString(11,teachToS);
				}
				System.out.println("Query to fetch first sched recs is:  "+sPS.toString());
				resEmpsubRS = sPS.executeQuery();
			}catch(Exception selsections){
				System.out.println("in CancellingThread, exception selsections is:  "+selsections.toString());
				System.out.println("was trying to select the schedules for processing");
			}
       
        try {
          // No matching section shows one notice and ends the worker.
          if ((resEmpsubRS == null) || (!resEmpsubRS.first())) {
						JOptionPane.showMessageDialog(miscPrintStudentRoll.this,"PLEASE VERIFY YEAR:"+CurrentYear+", SCHOOL:"+CurSchool+", DIST:"+CurDist+" AND TEACHER RANGE: ("+teachFromS+"-"+teachToS+") AND GRADE RANGE ("+GradeStarted+"-"+GradeEnded+")","NO STUDENTS FOUND",JOptionPane.INFORMATION_MESSAGE);
						Cancelled = true;
            return;
          }
				}
        catch (SQLException sqle) {
        }
				boolean MoreData = true;
				String lastSection = "";
				String lastGrading = "";
				String lastClass = "";
				String lastPeriod = "";

				
			// one roster per section and grading period
			do {
				boolean pass = true;
				Continue = true;
				// Each schedprd row gives one section and grading period to print; these values
				// reach drawShapes through the shared fields.
				GradingPeriodS = getVal("scgrdprd");
				ClassRm = getVal("scclsrm");
				ClassPeriodS = getVal("scclsprd");
				CurrentSection = getVal("scsec");
				if (GradingPeriodS == null) {GradingPeriodS = ""; }
				GradingPeriodS = GradingPeriodS.trim();
				if (ClassRm	 == null) {ClassRm = ""; }
				ClassRm = ClassRm.trim();
				if (ClassPeriodS == null) { ClassPeriodS = ""; }
				ClassPeriodS = ClassPeriodS.trim();
				if (CurrentSection == null) { CurrentSection = ""; }
				CurrentSection = CurrentSection.trim();

				lastGrading = GradingPeriodS;
				lastClass = ClassRm;
				lastSection = CurrentSection; 
				lastPeriod = ClassPeriodS; 
      		k = -1; 
        	LastSidno = ""; 
      		// Students in this section and grading period, ordered by last and then first name.
      		SelectS = "SELECT distinct scsidno,scgrade,sctea,sccor,scsec,sclname,scfsname "+
      							"FROM schedprd "+
      							"WHERE scyear=? and scdistrict=? and scschool=? "+
      							"and scsec=? "+
      							"and scgrdprd=? "+
      							"order by sclname,scfsname";

				PreparedStatement rPS = null;
				resourceSet = null;
				try{
					rPS = dl.prepareStatement(SelectS,false);
					rPS.setString(1,CurrentYear); //schoolyear
					rPS.setString(2,CurDist);
					rPS.setString(3,CurSchool);
					rPS.setString(4,CurrentSection); //section
					rPS.setString(5,GradingPeriodS); //GRADING PERIOD
					resourceSet = rPS.executeQuery();
				}catch(Exception getsectrecords){
					System.out.println("in CancellingThread, exception getsectrecords is:  "+getsectrecords.toString());
					System.out.println("was trying to select the schedules a specific section number:  "+CurrentSection);
				}
            
				maxSize = 0;
				try {
					pass = true;
	  			// Counts rows with last() and getRow(); an empty or failed query leaves maxSize at
	  			// 0 and skips both loading and printing.
	  			if ((resourceSet == null) || (!resourceSet.first())) {
							pass = false;
	  			}
	  			else {
	      		resourceSet.last();
              maxSize = resourceSet.getRow();
     			    if (maxSize < 1) {
   				      pass = false;
     			    }
	  			} 
    		}
			    catch (SQLException sqle) 
			    {
			    }
					if (pass) {
   	    	try {
   	      	resourceSet.first();
            // Header values come from the section's first student row.
            CurrentGradeS = resourceSet.getString("scgrade");
				  	TeachersNameS = resourceSet.getString("sctea");
				  	CourseS = resourceSet.getString("sccor");
  				  mySectionS = resourceSet.getString("scsec");
  				  if(mySectionS == null){mySectionS = "";}
  				  mySectionS = mySectionS.trim();

        	  if(CurrentGradeS == null){ CurrentGradeS = ""; }
      	  	CurrentGradeS = CurrentGradeS.trim();
          	if(TeachersNameS == null){ TeachersNameS = ""; }
          	TeachersNameS = TeachersNameS.trim();
          	if(CourseS == null){ CourseS = ""; }
          	CourseS = CourseS.trim();
            prtsectsepBool = (true);
          }
   	      catch (SQLException sqle)
					{
	      	}
      		try {
      		k = -1;
      		// Fresh arrays for each section with one spare slot; k restarts at -1, so the first
      		// student lands in slot 0.
      		Names = new String[maxSize+1];
			    Sidnos = new String[maxSize+1];
			    Grades = new String[maxSize+1];
			    Extras = new String[maxSize+1];
			    Extras2 = new String[maxSize+1];
			    Extras3 = new String[maxSize+1];
			    Contacts = new String[maxSize+1];
     	    }catch(Exception exc){}
 	      try {
						LastSidno = "";
						do {

							// Once k reaches maxSize, the cursor jumps to the last row, so next()
							// ends the loop after this pass.
							if (k > maxSize-1) {
	  						resourceSet.last();
			  	   	}
		  	   		try {
  							Sidno = resourceSet.getString("scsidno");
  				    }catch (Exception npe) {
            }
  				    if (Sidno == null) {
  	    						Sidno = "";
    	     	}
  			    Sidno = Sidno.trim();
      			// A blank student ID skips the student lookup.
      			if (!Sidno.equals("")) {
    	       LastSidno = Sidno;
        	   SelectS = "SELECT stlname,stfname,stmidname,stsidno,stethnic,stgender,sthomeroom,sthphone1,sthphone,stgrade FROM stu0001 WHERE styear=? and stdistrict=? and stschool=? and stsidno=? ";
      			    if(!(currdateS.equals(""))){ // only students active on the current date
  	      			// Active means an entry date that is blank or on or before today and a leave
  	      			// date that is blank or after today, so a student leaving today is already
  	      			// excluded.
  	      			SelectS += "and (to_date(stedate,'MM/DD/YYYY') is null or to_date(stedate,'MM/DD/YYYY') <=?) and (to_date(stldate,'MM/DD/YYYY') is null or to_date(stldate,'MM/DD/YYYY')>?) ";
    			      }
						PreparedStatement aPS = null;
						StudentQuery = null;
						try{
  						aPS = dl.prepareStatement(SelectS,false);
							aPS.setString(1,CurrentYear);
							aPS.setString(2,CurDist);
							aPS.setString(3,CurSchool);
							aPS.setString(4,Sidno);
  						if(!(currdateS.equals(""))){
								aPS.setString(5,currdateS);
								aPS.setString(6,currdateS);
							}
							StudentQuery = aPS.executeQuery();
						}catch(Exception readsturecserr){
							System.out.println("in CancellingThread, exception readsturecserr is:  "+readsturecserr.toString());
							System.out.println("was trying to select the students for a particular section number:  "+CurrentSection);
						}

				      try {
				      // A student who is not found or not active adds nothing, so k counts only
				      // students placed in the arrays.
				      if ((StudentQuery != null) && StudentQuery.first()) {
								String Last = StudentQuery.getString("stlname").trim();
								if (Last == null) { Last = ""; }
								Last = Last.trim();
		  				try {
									k++;
									String tnameS = "";
									String fnameS = "";
									fnameS = StudentQuery.getString("stfname");
									if (fnameS == null) { fnameS = ""; }
									fnameS = fnameS.trim();
									tnameS = Last + ", " + fnameS;
									try {
										// Names are capped at 28 characters and homerooms at 14 to
										// keep the text within its column.
										if (tnameS.length() > 28) {
											tnameS = tnameS.substring(0,28);
										}
									} catch (Exception truncname) {}
									Names[k] = tnameS;
									Sidnos[k] = Sidno;
									Grades[k] = StudentQuery.getString("stgrade");
									String hnameS = StudentQuery.getString("sthomeroom");
									if (hnameS == null) { hnameS = ""; }
									hnameS = hnameS.trim();
									try {
										if (hnameS.length() > 14) {
											hnameS = hnameS.substring(0,14);
										}
									} catch (Exception truncname) {}
									Extras[k] = hnameS;
									Extras2[k] = StudentQuery.getString("stgender");
									Extras3[k] = StudentQuery.getString("stethnic");
									String phone = StudentQuery.getString("sthphone1");
		  						// A number longer than three characters gets a dash and its area
		  						// code, e.g. "5551234" with sthphone "555" becomes "(555)
		  						// 555-1234". A missing area code leaves the dashed number alone,
		  						// and a short or null phone leaves the contact blank.
		  						if (phone != null && phone.length() > 3) {
										phone = phone.trim();
		            		phone = phone.substring(0,3)+"-"+
		            			phone.substring(3,phone.length());
										Contacts[k] = phone;
										try {
			  							Contacts[k] = "(" + StudentQuery.getString("sthphone").trim() +") "+phone;
										} catch (SQLException sqle) {}
		  						}
                	else {
                  	Contacts[k] = "";
                	}
  
  			  		} catch (Exception sqle) {}
    			  LastSidno = Sidno;
				      }
				    }
				    catch (Exception procstuinfoerr) {
							System.out.println("in method 'CancellingThread', exception 'procstuinfoerr' is:  "+procstuinfoerr.toString());
				    }
				    try {
				      aPS.close();
				    } catch (Exception closeaPS) {}
  					}
    			try {
	      		StudentQuery.close();
						StudentQuery = null;
	    		} catch (Exception sqle) {}
				} while (resourceSet.next());	
				try {
					resourceSet.close();
				} catch (SQLException sqle) {
				}
		}catch(Exception procstuerr){
			System.out.println("in CancellingThread, exception 'procstuerr' is: "+procstuerr.toString());
		}
  	          // Prints only when the GRAPHICS box is checked and the section had rows.
  	          if (graphicsCheck.isSelected()) {

  	          	if(maxSize >= 1){
    	          	int	times = 2;
    	          	String tempCopies = PrintCopies.currentTextField.getText().trim(); // number of copies
                	            // Copies come from the counter text, e.g. "02" gives times 3 and
                	            // two passes of the copy loop.
                	            times = Integer.parseInt(tempCopies)+1;
                              for (int p = 1; p < times; p++) {
                                print();
                                // Counts the students beyond the first page. For 80 students k is
                                // 79 and size starts at 42, so page 2 prints, then page 3 for the
                                // remaining 4, before size falls to -34.
                                size = k + 1 - 38;
                                int countingLoop = 1;
                                // one more page for every 38 students
                                while (size > 0) {
                                  countingLoop = countingLoop + 1;
                                  PageCount = countingLoop;
                                  print();
                                  size = size - 38;
                                }
                                // Reset so that the next print starts again at page 1.
                                PageCount = 1;
                                String set2 = "AFTER EACH COPY: "+getTime();
                              }

                }
              }
		}
    } while (resEmpsubRS.next() && Continue);

		// Closes the section list; disposing cancelDialog next releases the modal wait in
		// FullPrintJob.
		try {
			resEmpsubRS.close();
			resEmpsubRS = null;
		} catch (SQLException sqle) {
		}
		try{
				cancelDialog.dispose();
				cancelDialog = null;
				return;
		}catch(Exception closecandial){
				return;
		}
		} catch(Exception callprintallerr) {
				System.out.println("in CancellingDialog, exception 'callprintallerr' is:  "+callprintallerr.toString());
				System.out.println("was trying to print a roster");
		
		// Any other failure ends the run with a message showing the exception.
		JOptionPane.showMessageDialog(miscPrintStudentRoll.this,"Problem printing the roster:\n\nERROR:\n\n"+callprintallerr.toString()+"\n\n","PROBLEM PRINTING",JOptionPane.INFORMATION_MESSAGE);
		Cancelled = true;
			return;
		}
	}
}

/**
 * Renderer for the semester count columns: it strips the "*" and "+" markers added by
 * colorSemester and shows the number in a label at the top of a reused panel. setValue colors a
 * cell red when its text holds "*" and white otherwise.
 */
class ColorizedCell1 extends DefaultTableCellRenderer {
  Color red = Color.red;
  Color white = Color.white;
	
	JPanel thisPanel = new JPanel();
  JLabel valueLabel = new JLabel();
	public Component getTableCellRendererComponent(
		JTable table,Object value,
		boolean isSelected,boolean hasFocus,
		int row,int column) {
		if (value == null) {
			return null;
		}

		thisPanel.setBackground(yellowColor);
		thisPanel.setLayout(new BorderLayout());
    valueLabel.setFont(new Font("Times",Font.PLAIN,10));
		String currentValue = value.toString().trim();
		// strip the over/under markers added by colorSemester
		while (currentValue.startsWith("*") || currentValue.startsWith("+")){
			currentValue = currentValue.substring(1,(currentValue.length()));
		}
		valueLabel.setText(currentValue);
		thisPanel.add(valueLabel,"North");
		return thisPanel;
	}

  protected void setValue(Object value) {
  	Font myFont = new Font(getName(),Font.PLAIN,10);
    if (value != null) {
      if (value instanceof String) {
        String str = (String)value;
        setText(str);
        setFont(myFont);
  			// An over-max count carries "*" from colorSemester, which selects the red background.
  			int num = str.indexOf("*");
        if (num != -1) {
          setBackground(red);
        }
        else {
          setBackground(white);
        }
      }
    }
    else {
      setText("");
    }
  }
}
//===============MEMORY MANAGEMENT
  void closeall(){
    try{
	sectinlistS = null;
	prtsectsepBool = false;
	useyrdstschBool = false;
	c = null;
	TeachersNameS = null;
	SchoolS = null;
	CurrentYear = null;
	CurrentSchool = null;
	CurrentSchoolName = null;
	CourseS = null;
	ClassPeriodS = null;
	GradingPeriodS = null;
	mySectionS = null;
	PageCount = 1;
	TeacherType = true;
	master = null;
	Permit = null;
	schoolNumberS=null;
	schoolDistrictS=null;
	hasKP = false;
	TableScroll = null;
	HeadersArray = null;
	model = null;
	sorter = null;
	masterTable = null;
	lightBlueColor = null;
	panelbg = null;
	yellowColor = null;
	lightGreenColor = null;
	AddedLimit = null;
	resourceSet = null;
	StudentQuery = null;
	Names = null;
	Sidnos = null;
	Grades = null;
	Extras = null;
	Extras2 = null;
	Extras3 = null;
	Contacts = null;
	Column2 = null;
	Column3 = null;
	Column4 = null;
	Column5 = null;
	Column5b = null;
	Column6 = null;
	Column7 = null;
	HeadersArray2 = null;
	model2 = null;
	attendTable = null;
	dateFieldC = null;
	PrintCopies = null;
	gradingFromText = null;
	gradingToText = null;
	periodFromText = null;
	periodToText = null;
	FirstDay = 1;
	resEmpsubRS=null;
	createCombo = null;
	gradeFromC = null;
	teachersFromC = null;
	gradeToC = null;
	teachersToC = null;
	datatab = null;
	doubleSpace = false;
	Continue = true;
	Cancelled = false;
	maxSize = 0;
	cancelThread = null;
	cancelDialog = null;
	CurrentGradeS = null;
	SelectionDialog = null;
	PrintSetup = null;
	CentralQuery = null;
	graphicsCheck = null;
	times = null;
	newScroll = null;
	schoolC = null;
	districtC = null;
	CurrentDistrict = null;
	ClassRm = null;
	Teacher = null;
	LastSidno = null;
  Sidno = null;
  SelectS = null;
  Order = null;
  CurrentSection = null;
	lastTeacher = null;
	lastCourse = null;
	lastClass = null;
	lastGrading = null;
	lastGrade = null;
	Directory = null;
	globalKey = null;
	keySet = false;
  dl = null;
  }catch(Exception closeallerr){System.out.println("in method 'closeall' of miscPrintStudentRoll.java, exception closeallerr is:  "+closeallerr.toString());}
  }
  //=====END MEMORY MANAGEMENT
}
