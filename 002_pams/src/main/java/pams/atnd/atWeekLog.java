/*
 * Builds a setup dialog for printing weekly attendance log sheets and prints them as landscape
 * pages through its own Printable implementation. The user picks a year, district and school,
 * grade, teacher, class-period and grading-period ranges, an as-of date and a copy count, or
 * selects individual sections in a table loaded from the resource table. The Print button runs
 * printAction on a separate thread. printAction queries schedprd and stu0001, fills the static
 * Names, Sexs and Eths arrays and the static header strings one class at a time, sets numStudents,
 * and calls print(). PrinterJob then calls print(Graphics, PageFormat, int), which takes the page
 * count from getNumberOfPages and has drawShapes render each page from that shared state, so a
 * class must be fully loaded before each print() call and left unchanged until it returns.
 */
package pams.atnd;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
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
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.sched.scUtility;

/**
 * The panel is also the Printable handed to its own PrinterJobs. The report data it draws lives in
 * static fields, so drawShapes always renders whatever the most recent load in printAction or
 * printIndividualCourses left there.
 */
public class atWeekLog extends JPanel implements Runnable, Printable, ActionListener {

	Container thisPane = null;
	static Color bg = Color.white, fg = Color.black, red = Color.red, white = Color.white;
	/**
	 * drawShapes uses thinStroke for the inner grid lines and stroke for the outer page box.
	 */
	static BasicStroke thinStroke = new BasicStroke(.5f);
	static BasicStroke stroke = new BasicStroke(1.0f);
	static BasicStroke wideStroke = new BasicStroke(8.0f);
	static float dash1[] = { 10.0f };
	static BasicStroke dashed = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f, dash1, 0.0f);
	/**
	 * This button is only placed in the frame built by main.
	 */
	static JButton button = new JButton("Print");
	public static Component c;
	/**
	 * The three parallel arrays are replaced for every class loaded, sized from the roster query's
	 * row count plus one. A slot at index k holds one student, and drawShapes reads slots
	 * pageIndex * 30 onward, so the 200-slot initial size only lasts until the first load.
	 */
	public static String[] Names = new String[200]; // Student Names
	public static String[] Eths = new String[200]; // Student Ethnic
	public static String[] Sexs = new String[200]; // Student Sex - gender
	public static String TeachersNameS = ""; // Teacher name of Class being printed
	public static String SchoolS = ""; // School of class being printed.
	public static String CurrentYear = ""; // Current Year
	public static String CurrentSchool = ""; // Current School
	public static String CurrentSchoolName = ""; // Current School Name
	public static String CourseS = ""; // Course of class being printed.
	public static String ClassPeriodS = ""; // Class Period of class being printed.
	public static String GradingPeriodS = ""; // Grading Period of class being printed.
	/**
	 * One-based page number. drawShapes prints "Page n" in the header only when it is above 1.
	 * printIndividualCourses raises it for overflow pages and puts it back to 1 after each copy.
	 */
	public static int PageCount = 1; // Page Number of page being printed.
	/**
	 * drawShapes recomputes this from classOrder on every call, so it only mirrors the checkbox
	 * while a page is drawn.
	 */
	private boolean TeacherType = false;
	/**
	 * Set only when the master's pk flag is "Y", the same case that runs the secadd permission
	 * lookup.
	 */
	private boolean hasKP = false;
	private Master master = null;
	PCLDataLink dlink = null;
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	/**
	 * Access level for the Attendance Log function. "NA" makes the first constructor stop before
	 * SetupDialog, so no dialog appears. The other paths set "RW".
	 */
	private String Permit = "";
	/**
	 * Number of students in the class being printed. getNumberOfPages divides it into pages of 30,
	 * so it has to be set before print() is called.
	 */
	private int numStudents = 0;
	private String version = "08.11.11.12 MBL"; // Version To Check CurrentVersion
	@SuppressWarnings("unused")
	String schoolName;
	/**
	 * The setup window. SetupDialog places every child with absolute bounds because its content
	 * pane uses a null layout.
	 */
	final JDialog PrintSetup = new JDialog();

	private JScrollPane TableScroll, TableScroll2;
	/**
	 * Eleven columns. printIndividualCourses reads column index 10 (SEC) as the section key, and
	 * setMasterColumns configures each index in a switch, so this order must stay in step with
	 * both.
	 */
	private String[] HeadersArray = { "GD", "PD", "RM", "COURSE", "TEACH", "C1", "C2", "C3", "C4", "Max", "SEC" };
	/**
	 * The model rows are built by MasterTable in exactly this column order.
	 */
	private DefaultTableModel model = new DefaultTableModel(HeadersArray, 0);
	private TableSorter sorter = new TableSorter(model);
	/**
	 * The table shows the sorter rather than the model, so the selected row indexes and getValueAt
	 * calls on masterTable follow the sorted view.
	 */
	private JTable masterTable = new JTable(sorter);
	private Color lightBlueColor = new Color(204, 255, 255);
	public Color panelbg = new Color(102, 153, 153);
	private Color yellowColor = new Color(250, 251, 206);
	/**
	 * WHERE clause for the resource table, holding year, district (unless "900") and school. It is
	 * rebuilt by the constructors and resetTeachers, and MasterTable appends its ORDER BY to it.
	 */
	private String AddedLimit = "";

	// VARIABLES FOR MASTER TABLE OBJECTS
	private ResultSet resourceSet = null;
	/**
	 * Query fills StudentQuery and resourceMain fills resourceSet. Each call replaces the previous
	 * result, so a loop still walking resourceSet must not call resourceMain before it is done
	 * with it. printAction only calls Query inside its roster loop.
	 */
	private ResultSet StudentQuery = null;
	/**
	 * One label column followed by 36 day letters: six groups of Monday to Saturday.
	 */
	private String[] HeadersArray2 = { "ATTENDANCE LOG", "M", "T", "W", "T", "F", "S", "M", "T", "W", "T", "F", "S", "M", "T",
			"W", "T", "F", "S", "M", "T", "W", "T", "F", "S", "M", "T", "W", "T", "F", "S", "M", "T", "W", "T", "F",
			"S", "M", "T", "W", "T", "F", "S" };
	/**
	 * Starts with 10 empty rows. SetAttendTable wraps this table in TableScroll2.
	 */
	private DefaultTableModel model2 = new DefaultTableModel(HeadersArray2, 10);
	private JTable attendTable = new JTable(model2);

	/**
	 * When homeroomTeaOrder is selected, printAction orders by sthomeroom and drawShapes labels
	 * the header "Homeroom Tea". Otherwise classOrder applies and the class teacher is used.
	 */
	private JCheckBox homeroomTeaOrder = new JCheckBox("HOMEROOM TEA");
	private JCheckBox classOrder = new JCheckBox("CLASS TEA");
	private JTextField dateField = new JTextField();
	/**
	 * Its text field is the copy count. SetupDialog sets it to "01", and both print paths trim and
	 * parse it with Integer.parseInt.
	 */
	private TimeCounter PrintCopies = new TimeCounter(0, 30, false);
	/**
	 * The four range counters are read only through their text fields. printAction trims and
	 * parses each one.
	 */
	private TimeCounter gradingFromText = new TimeCounter(0, 30, false);
	private TimeCounter gradingToText = new TimeCounter(0, 30, false);
	private TimeCounter periodFromText = new TimeCounter(0, 30, false);
	private TimeCounter periodToText = new TimeCounter(0, 30, false);
	private int FirstDay = 1;
	private manualReader createCombo = new manualReader();
	/**
	 * Both grade combos come from the "coursegrades" list. SetupDialog then inserts a blank entry
	 * at index 0 of each.
	 */
	private JComboBox gradeFromC = createCombo.getBox("coursegrades");
	private JComboBox teachersFromC;
	private JComboBox gradeToC = createCombo.getBox("coursegrades");
	private JComboBox teachersToC;
	private datatabDB datatab = null;
	private ResultSet resEmpsubRS = null;
	/**
	 * Row count of the current roster query, found by stepping the cursor. It sizes the name
	 * arrays as maxSize + 1.
	 */
	private int maxSize = 0;
	JComboBox districtComboBox;
	JComboBox schoolComboBox;
	JComboBox yearComboBox;

	/**
	 * Checks permission when the master's pk flag is "Y", takes district and school from the
	 * master's SA object and the year from GetCurrYear, cleans the school name, builds AddedLimit,
	 * then builds and shows the dialog. On "NA" it returns before SetupDialog.
	 */
	public atWeekLog(Master m) {
		this.master = m;
		dlink = new PCLDataLink(master.getConnection());

		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m, "Attendance", "Attendance Log-cls/hmrm");

			Permit = thisAdd.passType;
			schoolNumberS = this.master.getSA().getSchool();
			schoolDistrictS = this.master.getSA().getDistrict();
			// A denied user gets only the message. The fields set above stay, but no dialog is
			// built.
			if (Permit.equals("NA")) {
				JOptionPane.showMessageDialog(m, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.",
						"PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		} else {
			// Without the pk flag every user gets read-write access.
			Permit = "RW";
			schoolNumberS = this.master.getSA().getSchool();

			schoolDistrictS = this.master.getSA().getDistrict();
		}

		System.out.println("Dist: '" + schoolDistrictS + "' ");
		System.out.println("School: '" + schoolNumberS + "' ");
		// GetCurrYear may return null. It is turned into "" and trimmed so the string
		// concatenations and comparisons below never hit null.
		CurrentYear = new GetCurrYear().getDate();

		System.out.println("Week log: " + CurrentYear);
		if (CurrentYear == null)
			CurrentYear = "";
		CurrentYear = CurrentYear.trim();
		CurrentSchool = m.getSchool();
		CurrentSchoolName = "SPECIAL ELEMENTARY SCHOOL";
		// The literal default is replaced right away by the master's school name. An exception
		// leaves "", and the null check after it covers a null return.
		try {
			CurrentSchoolName = m.getSchoolName();
		} catch (Exception getSchNameEx) {
			System.out.println("problem getting school name out of sysData");
			CurrentSchoolName = "";
		}
		if (CurrentSchoolName == null)
			CurrentSchoolName = "";
		CurrentSchoolName = CurrentSchoolName.trim();
		// Strips any run of '=' characters from both ends, so "==NAME==" becomes "NAME". A name
		// made only of '=' ends up empty.
		while (CurrentSchoolName.startsWith("="))
			CurrentSchoolName = CurrentSchoolName.substring(1, CurrentSchoolName.length());
		while (CurrentSchoolName.endsWith("="))
			CurrentSchoolName = CurrentSchoolName.substring(0, CurrentSchoolName.length() - 1);
		SchoolS = CurrentSchoolName + " " + CurrentSchool;
		// The year clause is always present, the district clause is skipped when the district is
		// "900", and the school clause is always appended. quoteText doubles each single quote so
		// the values stay inside their literals.
		AddedLimit = " WHERE reyear = '" + quoteText(CurrentYear) + "' ";
		if (!schoolDistrictS.equals("900"))
			AddedLimit += "and redistrict = '" + quoteText(schoolDistrictS) + "' ";
		AddedLimit += "and reschool = '" + quoteText(schoolNumberS) + "' ";

		this.master = m;
		setBackground(bg);
		SetupDialog();
	}

	/**
	 * Used when the caller already knows district, school and year. It skips the permission check
	 * and grants "RW". AddedLimit here has no school clause, so the first MasterTable fill in
	 * SetupDialog is limited only by year and district until resetTeachers rebuilds it with the
	 * school.
	 */
	public atWeekLog(Master m, String district, String school, String year) {
		Permit = "RW";
		schoolNumberS = school;
		schoolDistrictS = district;

		this.master = m;
		dlink = new PCLDataLink(master.getConnection());

		// The year comes from GetCurrYear here as well; the year argument is not used for it.
		CurrentYear = new GetCurrYear().getDate();

		System.out.println("Week log: 10/14/03");
		if (CurrentYear == null)
			CurrentYear = "";
		CurrentYear = CurrentYear.trim();
		CurrentSchool = m.getSchool();
		CurrentSchoolName = "SPECIAL ELEMENTARY SCHOOL";
		try {
			CurrentSchoolName = m.getSchoolName();
		} catch (Exception getSchNameEx) {
			System.out.println("problem getting school name out of sysData");
			CurrentSchoolName = "";
		}
		if (CurrentSchoolName == null)
			CurrentSchoolName = "";
		CurrentSchoolName = CurrentSchoolName.trim();
		while (CurrentSchoolName.startsWith("="))
			CurrentSchoolName = CurrentSchoolName.substring(1, CurrentSchoolName.length());
		while (CurrentSchoolName.endsWith("="))
			CurrentSchoolName = CurrentSchoolName.substring(0, CurrentSchoolName.length() - 1);
		SchoolS = CurrentSchoolName + " " + CurrentSchool;
		AddedLimit = " WHERE reyear = '" + quoteText(CurrentYear) + "' ";
		if (!schoolDistrictS.equals("900"))
			AddedLimit += "and redistrict = '" + quoteText(schoolDistrictS) + "' ";

		this.master = m;
		// scUtility reads its master from this static field, so it must be set before
		// getNameOfSchool is called.
		scUtility.master = this.master;

		// Replaces the name with the one scUtility finds for the given district, school and year.
		// SchoolS was already built above from the earlier name.
		CurrentSchoolName = scUtility.getNameOfSchool(district, school, CurrentYear);
		setBackground(bg);
		SetupDialog();
	}

	/**
	 * Builds only a blank panel: master and dlink stay null and no dialog is made. printComponent
	 * and main use it.
	 */
	public atWeekLog(Component c) {
	}

	/**
	 * A fresh instance has numStudents at 0, so getNumberOfPages returns 0 and the job has no
	 * pages to draw.
	 */
	public static void printComponent(Component c) {
		(new atWeekLog(c)).print();
	}

	/**
	 * Builds and shows the setup dialog when the panel is run as a Runnable.
	 */
	public void run() {
		SetupDialog();
	}

	/**
	 * Prints without a print dialog, in landscape, with this panel as the Printable.
	 * PrinterJob.print draws every page before it returns, so the static data must stay unchanged
	 * until then. Failures are only logged.
	 */
	public void print() {
		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat format = new PageFormat();
		format.setOrientation(PageFormat.LANDSCAPE);
		printJob.setPrintable(this, format);
		try {
			printJob.print();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds both tables, lays out the setup controls, loads year, district, school and teacher
	 * choices, shows the dialog and attaches the button and range listeners. The order matters:
	 * the action listeners on the three location combos are attached before their initial
	 * selections so those selections cascade, while the item listeners are attached afterwards.
	 */
	public void SetupDialog() {
		PrintSetup.getContentPane().setLayout(null);

		// The class table must exist before the SELECT CLASS button puts TableScroll into its
		// dialog.
		SetMasterTable();
		SetAttendTable();

		// ******************** TOP SETUP PANEL
		PrintSetup.setTitle("ATTENDANCE LOG SETUP " + version);
		// printAction parses this text as the number of copies, so "01" means one copy.
		PrintCopies.currentTextField.setText("   01");
		PrintCopies.MinuteCount = 1;
		PrintCopies.HourCount = 0;

		JTextArea instructArea = new JTextArea();
		instructArea.setForeground(yellowColor);
		instructArea.setBackground(panelbg);
		instructArea.setText("PRINT - To Print 'All' just Click Print.\nSELECT CLASS - Click And Select Sections you Want To Print\n     Then Click Print.");

		PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ", "", false, false);
		PAMSLabel startDate = new PAMSLabel("DATE: ", "", false, false);
		PAMSLabel OrderLabel = new PAMSLabel("ORDER BY: ", "", false, false);
		PAMSLabel gradesLabel = new PAMSLabel("Grade Range: ", "", false, false);
		PAMSLabel periodsLabel = new PAMSLabel("Class Periods: ", "", false, false);
		PAMSLabel gradingsLabel = new PAMSLabel("Grading Periods: ", "", false, false);
		PAMSLabel teachersLabel = new PAMSLabel("Teacher Range: ", "", false, false);
		PAMSLabel gradeFromL = new PAMSLabel("FROM", "", false, false);
		PAMSLabel gradeToL = new PAMSLabel("TO: ", "", false, false);
		PAMSLabel periodFromL = new PAMSLabel("FROM", "", false, false);
		PAMSLabel periodToL = new PAMSLabel("TO: ", "", false, false);
		PAMSLabel gradingFromL = new PAMSLabel("FROM", "", false, false);
		PAMSLabel gradingToL = new PAMSLabel("TO: ", "", false, false);
		PAMSLabel teachFromL = new PAMSLabel("FROM", "", false, false);
		PAMSLabel teachToL = new PAMSLabel("TO: ", "", false, false);
		// Default ranges: grading periods 01 to 04 and class periods 01 to 08.
		this.gradingFromText.currentTextField.setText("  01  ");
		this.gradingToText.currentTextField.setText("  04  ");
		this.periodFromText.currentTextField.setText("  01  ");
		this.periodToText.currentTextField.setText("  08");
		this.gradingFromText.MinuteCount = 1;
		this.gradingToText.MinuteCount = 4;
		this.periodFromText.HourCount = 0;
		this.periodToText.HourCount = 0;
		this.gradingFromText.setBackground(panelbg);
		this.periodFromText.setBackground(panelbg);
		gradeFromC.setBackground(lightBlueColor);
		this.gradingToText.setBackground(panelbg);
		this.periodToText.setBackground(panelbg);
		gradeToC.setBackground(lightBlueColor);

		// The field starts at today's date and cannot be typed in. A mouse press hands it to
		// showDate, which rewrites the text.
		dateField.setText(getLDate());
		dateField.setBackground(yellowColor);
		dateField.setEditable(false);
		dateField.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				showDate(dateField);
			}
		});

		// classOrder starts selected, so ordering and the header label default to the class
		// teacher.
		ButtonGroup BlueGroup = new ButtonGroup();
		BlueGroup.add(classOrder);
		classOrder.setSelected(true);
		JPanel TopPanel = new JPanel();
		TopPanel.setLayout(null);
		TopPanel.setBackground(panelbg);
		homeroomTeaOrder.setBackground(panelbg);
		classOrder.setBackground(panelbg);
		// Running position for the absolute layout. Each row below moves y down by its own step.
		int x = 0, y = 5;

		CopiesLabel.setBounds(x, y, 70, 17);
		PrintCopies.setBounds(x + 70, y - 3, 80, 25);
		startDate.setBounds(x + 170, y, 60, 17);
		dateField.setBounds(x + 230, y, 100, 21);

		// ******************** combos
		gradeFromC.setFont(new Font("Times", Font.PLAIN, 10));
		gradeToC.setFont(new Font("Times", Font.PLAIN, 10));
		// The blank entry at index 0 of each grade combo shifts the list by one.
		Object Blank = " ";
		gradeFromC.insertItemAt(Blank, 0);
		gradeToC.insertItemAt(Blank, 0);
		// The from-grade starts on the first real entry, just after the blank.
		gradeFromC.setSelectedIndex(1);
		// The to-grade starts one before the last entry. With 15 entries (blank plus 14), that is
		// index 13.
		gradeToC.setSelectedIndex(gradeToC.getItemCount() - 2);

		// teacher
		y += 27;
		// getTeachers puts a blank at index 0. printAction treats index 0 as "no bound" for that
		// end of the teacher range.
		teachersFromC = new JComboBox(getTeachers());
		teachersToC = new JComboBox(getTeachers());
		teachersFromC.setBackground(yellowColor);
		teachersToC.setBackground(yellowColor);

		// The district combo lists "code name" entries built by getDistricts.
		districtComboBox = new JComboBox(getDistricts());
		districtComboBox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				try {
					// The district code is the first space-separated token, so "012 NAME" gives
					// "012". Any exception while reading the item, such as none being selected
					// during a rebuild, leaves the code empty. The school list is then reloaded
					// for the new district.
					schoolDistrictS = StringUtil.scrub((String) districtComboBox.getSelectedItem()).split(" ")[0];
					System.out.println("schoolDistrict = '" + schoolDistrictS + "'");
				} catch (Exception ex) {
					schoolDistrictS = "";
				}

				setDynamicSchools();

			}

		});

		// Like the district combo, only the leading token is kept as the school number.
		schoolComboBox = new JComboBox(getSchools());
		schoolComboBox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				try {
					// This listener also fires when setDynamicSchools adds the first item to an
					// empty list, because that item becomes selected, so schoolNumberS follows
					// each rebuild.
					schoolNumberS = StringUtil.scrub((String) schoolComboBox.getSelectedItem()).split(" ")[0];
				} catch (Exception ex) {
					schoolNumberS = "";
				}

				System.out.println("school = '" + schoolNumberS + "'");
			}

		});

		// Changing the year reloads districts and then schools, since both lists depend on it.
		yearComboBox = new JComboBox(getYears());
		yearComboBox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The chosen year becomes the shared CurrentYear used by every later query.
				CurrentYear = StringUtil.scrub((String) yearComboBox.getSelectedItem());

				setDynamicDistricts();
				setDynamicSchools();

			}

		});
		schoolComboBox.setSelectedItem(schoolName);
		System.out.println("School Name: " + schoolName);
		// Fills the teacher combos and rebuilds AddedLimit from whatever the school combo holds
		// now.
		resetTeachers();

		PAMSLabel districtLabel = new PAMSLabel("District: ", "", false, false);
		PAMSLabel schoolLabel = new PAMSLabel("School: ", "", false, false);
		PAMSLabel yearLabel = new PAMSLabel("Year: ", "", false, false);
		yearLabel.setBounds(x, y, 100, 17);
		yearComboBox.setBounds(x + 100, y, 200, 21);
		districtLabel.setBounds(x, y + 25, 100, 17);
		districtComboBox.setBounds(x + 100, y + 25, 200, 21);
		schoolLabel.setBounds(x, y + 50, 100, 17);
		schoolComboBox.setBounds(x + 100, y + 50, 200, 21);

		districtComboBox.setBackground(scUtility.yellowColor);
		schoolComboBox.setBackground(scUtility.yellowColor);
		yearComboBox.setBackground(scUtility.yellowColor);

		// Selecting the current year fires the year listener, which already rebuilds districts and
		// schools once.
		CurrentYear = new GetCurrYear().getDate();
		yearComboBox.setSelectedItem(CurrentYear);

		// setDynamicDistricts reselects the entry whose code matches schoolDistrictS, and the
		// school list is then rebuilt for that district.
		setDynamicDistricts();
		System.out.println("Currnet Year: " + CurrentYear);
		districtComboBox.setSelectedItem(schoolDistrictS);

		setDynamicSchools();

		y += 78;

		// SchoolS takes the combo's "number name" text. An empty list leaves "".
		try {
			SchoolS = schoolComboBox.getSelectedItem().toString();
		} catch (NullPointerException e) {
			SchoolS = "";
		}
		// Added after the initial fill so only later user changes refresh the teachers. An
		// ItemListener fires for both the deselected and the selected item, so resetTeachers runs
		// twice per change.
		schoolComboBox.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				resetTeachers();

			}

		});

		// A year change has already rebuilt the school list through the action listener; this
		// refreshes the teachers for the new year.
		yearComboBox.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				resetTeachers();

			}

		});

		teachersFromC.setFont(new Font("Times", Font.PLAIN, 10));
		teachersToC.setFont(new Font("Times", Font.PLAIN, 10));
		// Each range row is 33 pixels below the last, with the from and to controls at fixed x
		// offsets from the row label.
		gradesLabel.setBounds(x, y, 100, 17);
		gradeFromL.setBounds(x + 100, y, 50, 20);
		gradeFromC.setBounds(x + 140, y - 2, 90, 23);
		gradeToL.setBounds(x + 239, y, 50, 20);
		gradeToC.setBounds(x + 260, y - 2, 90, 23);

		y += 33;
		teachersLabel.setBounds(x, y, 100, 17);
		teachFromL.setBounds(x + 100, y, 50, 20);
		teachersFromC.setBounds(x + 140, y - 2, 90, 23);
		teachToL.setBounds(x + 239, y, 50, 20);
		teachersToC.setBounds(x + 260, y - 2, 90, 23);

		y += 33;
		periodsLabel.setBounds(x, y, 100, 17);
		periodFromL.setBounds(x + 100, y, 50, 20);
		this.periodFromText.setBounds(x + 144, y - 2, 55, 24);
		x += 15;
		periodToL.setBounds(x + 225, y, 50, 20);
		this.periodToText.setBounds(x + 249, y - 2, 55, 24);
		x -= 15;

		y += 33;
		gradingsLabel.setBounds(x, y, 100, 17);
		gradingFromL.setBounds(x + 100, y, 50, 20);
		this.gradingFromText.setBounds(x + 144, y - 2, 55, 24);
		x += 15;
		gradingToL.setBounds(x + 225, y, 60, 20);
		this.gradingToText.setBounds(x + 249, y - 2, 55, 24);
		x -= 15;

		y += 30;
		OrderLabel.setBounds(x, y, 100, 17);
		homeroomTeaOrder.setBounds(x + 100, y, 120, 17);
		x += 15;
		homeroomTeaOrder.setForeground(yellowColor);
		classOrder.setBounds(x + 220, y, 120, 17);
		classOrder.setForeground(yellowColor);

		TopPanel.add(districtLabel);
		TopPanel.add(districtComboBox);
		TopPanel.add(schoolLabel);
		TopPanel.add(schoolComboBox);
		TopPanel.add(yearLabel);
		TopPanel.add(yearComboBox);
		TopPanel.add(CopiesLabel);
		TopPanel.add(PrintCopies);
		TopPanel.add(startDate);
		TopPanel.add(dateField);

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
		TopPanel.add(this.periodFromText);
		TopPanel.add(periodToL);
		TopPanel.add(this.periodToText);

		TopPanel.add(gradingsLabel);
		TopPanel.add(gradingFromL);
		TopPanel.add(this.gradingFromText);
		TopPanel.add(gradingToL);
		TopPanel.add(this.gradingToText);

		TopPanel.add(OrderLabel);
		TopPanel.add(classOrder);

		// The two buttons share one row in equal halves.
		JPanel ButtonPanel = new JPanel(new GridLayout(1, 2));
		ButtonPanel.setBackground(panelbg);
		PAMSKeyButton PrintButton = new PAMSKeyButton("PRINT", 10,
				"Prints a Student Roster For Every Class Taught In This Grade and Period Selected Ranges");
		PAMSKeyButton selectButton = new PAMSKeyButton("SELECT CLASS", 10,
				"Select The Individual Class or Classes You Wish To Print a Student Roster For.");
		// Refreshes year and teachers, then opens a small dialog around the shared class table.
		// Rows selected there make printAction print only those sections.
		selectButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {

				// The year is read from the combo so AddedLimit, rebuilt in resetTeachers, matches
				// the user's current choice.
				CurrentYear = yearComboBox.getSelectedItem().toString();
				resetTeachers();

				JDialog SelectionDialog = new JDialog();
				SelectionDialog.setBounds(300, 220, 450, 175);
				SelectionDialog.getContentPane().setLayout(new GridLayout(1, 1));
				SelectionDialog.getContentPane().add(TableScroll);
				SelectionDialog.setTitle("CHOOSE A CLASS/CLASSES TO PRINT");
				// MasterTable clears the model first, so repeated clicks do not duplicate rows.
				MasterTable("ORDER BY reteacher, reperiod, resection");
				SelectionDialog.show();
			}
		});
		ButtonPanel.add(PrintButton);
		ButtonPanel.add(selectButton);
		// Absolute positions inside the null-layout content pane. TopPanel's height of 243 leaves
		// room below for the buttons and instructions.
		TopPanel.setBounds(5, 7, 350, 243);
		TableScroll2.setBounds(5, 200, 360, 75);
		ButtonPanel.setBounds(5, 275, 360, 25);
		instructArea.setBounds(5, 301, 360, 55);

		// ******************** ADD PANES TO FRAME
		PrintSetup.getContentPane().setBackground(panelbg);
		PrintSetup.getContentPane().add(TopPanel);
		PrintSetup.getContentPane().add(ButtonPanel);
		PrintSetup.getContentPane().add(instructArea);
		PrintSetup.setBounds(150, 150, 375, 379);
		PrintSetup.show();
		// *****************
		PrintButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				new Thread() {
					public void run() {
						printAction();
					}
				}.start();
			}
		});

		// set lower ranges
		gradeFromC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Keeps from at or below to: choosing from index 5 while to is at 3 moves to up to
				// 5.
				int current = gradeFromC.getSelectedIndex();
				if (current > gradeToC.getSelectedIndex())
					gradeToC.setSelectedIndex(current);
			}
		});

		gradeToC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// The mirror rule: a to index below from pulls from down to the same index.
				int current = gradeToC.getSelectedIndex();
				if (current < gradeFromC.getSelectedIndex())
					gradeFromC.setSelectedIndex(current);
			}
		});

	}

	/**
	 * Prints every class matching the ranges, or only the selected sections. It runs the range
	 * query, walks the rows skipping repeats of the same class, loads each new section's roster
	 * into the static arrays, and prints it once per copy.
	 */
	void printAction() {
		CurrentYear = yearComboBox.getSelectedItem().toString();
		schoolComboBox.getSelectedItem().toString();
		// Any selected row in the class table overrides the ranges.
		if (masterTable.getSelectedRowCount() > 0) {
			printIndividualCourses();
			return;
		}

		// Range texts are trimmed and parsed. A non-numeric entry throws NumberFormatException,
		// which nothing here catches, so the print thread ends. Empty text leaves 0.
		String limitChecks = gradingFromText.currentTextField.getText().trim();
		int gradingFrom = 0;
		int gradingTo = 0;
		int periodFrom = 0;
		int periodTo = 0;
		if (limitChecks.length() > 0)
			gradingFrom = Integer.parseInt(limitChecks);
		limitChecks = gradingToText.currentTextField.getText().trim();
		// The to-values are raised by one to serve as exclusive upper bounds.
		if (limitChecks.length() > 0)
			gradingTo = Integer.parseInt(limitChecks) + 1;
		limitChecks = periodFromText.currentTextField.getText().trim();
		if (limitChecks.length() > 0)
			periodFrom = Integer.parseInt(limitChecks);
		limitChecks = periodToText.currentTextField.getText().trim();
		if (limitChecks.length() > 0)
			periodTo = Integer.parseInt(limitChecks) + 1;
		// Padded to two digits for the string comparison on scclsprd. With periods 01 to 08,
		// periodFrom - 1 is 0 and periodTo is 9, so the query keeps scclsprd > '00' and < '09',
		// which covers two-digit codes 01 to 08.
		String ClassPeriodFromS = new Integer(periodFrom - 1).toString().trim();
		if (periodFrom - 1 < 10)
			ClassPeriodFromS = "0" + ClassPeriodFromS;
		String ClassPeriodToS = new Integer(periodTo).toString().trim();
		if (periodTo < 10)
			ClassPeriodToS = "0" + ClassPeriodToS;

		int max = 0;
		int z = 0;
		int k = -1;
		int size = 0;
		String CheckRepeat = "";
		String[] Values = null;

		int gradeStart = 0;
		int gradeEnd = 0;
		Object gradeObj = gradeFromC.getSelectedItem();
		// All the remaining work sits inside this check, so nothing is printed when the from-grade
		// combo has no selection.
		if (gradeObj != null) {
			String temp = gradeObj.toString().trim();
			// The search for a space starts at index 1, so a leading space is not taken as the end
			// of the grade code.
			int indexSpace = temp.indexOf(' ', 1);
			if (indexSpace > 0)
				temp = temp.substring(0, indexSpace).trim();
			if (!temp.startsWith("-") && temp.length() > 1)
				gradeStart = Integer.parseInt(temp) - 1;

			gradeObj = gradeToC.getSelectedItem();
			if (gradeObj != null) {
				temp = gradeObj.toString().trim();
				indexSpace = temp.indexOf(' ', 1);
				if (indexSpace > 0)
					temp = temp.substring(0, indexSpace).trim();
				if (!temp.startsWith("-") && temp.length() > 1)
					gradeEnd = Integer.parseInt(temp) + 1;
			}
			System.out.println("GRADES: " + gradeStart + " " + gradeEnd);
			String GradeStarted = new Integer(gradeStart).toString().trim();
			if (gradeStart < 10 && gradeStart > -1)
				GradeStarted = "0" + GradeStarted;
			String GradeEnded = new Integer(gradeEnd).toString().trim();
			if (gradeEnd < 10 && gradeEnd > -1)
				GradeEnded = "0" + GradeEnded;

			String asOfDateS = "";
			asOfDateS = dateField.getText();
			if (asOfDateS == null)
				asOfDateS = "";
			asOfDateS = asOfDateS.trim();

			// The grade bounds used in the query are taken again from the combo text: everything
			// before the first space. "05 NAME" becomes "05", and the blank entry becomes "".
			GradeStarted = "";
			GradeStarted = (String) gradeFromC.getSelectedItem();
			if (GradeStarted == null)
				GradeStarted = "";
			GradeStarted = GradeStarted.trim();
			int spaceLocI = GradeStarted.indexOf(" ", 0); // finds first
															// appearance of a
															// space after
															// reading the 0
															// position
			// value returned is where space was found or -1 if space not found
			if (spaceLocI > -1) {
				try {
					GradeStarted = GradeStarted.substring(0, spaceLocI); // return
																			// everything
																			// to
																			// the
																			// left
																			// of
																			// the
																			// space
																			// found
				} catch (Exception extractGrFEx) {
					System.out.println("exception extractGrFEx is:  " + extractGrFEx);
				}
			}
			if (GradeStarted == null)
				GradeStarted = "";
			GradeStarted = GradeStarted.trim();
			GradeEnded = "";
			GradeEnded = (String) gradeToC.getSelectedItem();
			if (GradeEnded == null)
				GradeEnded = "";
			GradeEnded = GradeEnded.trim();
			spaceLocI = GradeEnded.indexOf(" ", 0); // finds first appearance of
													// a space after reading the
													// 0 position
			// value returned is where space was found or -1 if space not found
			if (spaceLocI > -1) {
				try {
					GradeEnded = GradeEnded.substring(0, spaceLocI); // return
																		// everything
																		// to the
																		// left
																		// of
																		// the
																		// space
																		// found
				} catch (Exception extractGrEEx) {
					System.out.println("exception extractGrEEx is:  " + extractGrEEx);
				}
			}
			if (GradeEnded == null)
				GradeEnded = "";
			GradeEnded = GradeEnded.trim();

			// Grading-period bounds are passed through Functions.atoi when the query is built and
			// compared inclusively.
			String GradingPeriodFromS = "";
			GradingPeriodFromS = gradingFromText.currentTextField.getText().trim();
			if (GradingPeriodFromS == null)
				GradingPeriodFromS = "";
			GradingPeriodFromS = GradingPeriodFromS.trim();
			String GradingPeriodToS = "";
			GradingPeriodToS = gradingToText.currentTextField.getText().trim();
			if (GradingPeriodToS == null)
				GradingPeriodToS = "";
			GradingPeriodToS = GradingPeriodToS.trim();

			// A teacher bound applies only when a real name is chosen. Index 0 is the blank entry
			// from getTeachers.
			int teachersFrom = teachersFromC.getSelectedIndex();
			String teachFromS = "";
			if (teachersFrom > 0) {
				try {
					teachFromS = teachersFromC.getSelectedItem().toString();
				} catch (Exception getFromTeaEx) {
					System.out.println("exception getFromTeaEx is:  " + getFromTeaEx);
				}
			}
			if (teachFromS == null)
				teachFromS = "";
			teachFromS = teachFromS.trim();
			int teachersTo = teachersToC.getSelectedIndex();
			String teachToS = "";
			if (teachersTo > 0) {
				try {
					teachToS = teachersToC.getSelectedItem().toString();
				} catch (Exception getToTeaEx) {
					System.out.println("exception getToTeaEx is:  " + getToTeaEx);
				}
			}
			if (teachToS == null)
				teachToS = "";
			teachToS = teachToS.trim();

			// create search query for grade, class, and teacher ranges
			String Selector = "SELECT scsec, scsidno, scclsrm, scclsprd, scgrdprd, sctea, sccor FROM schedprd, stu0001 WHERE  scsidno=stsidno and scdistrict = stdistrict AND to_number(stgrade,'00') >= '" + quoteText(GradeStarted) + "' "
					+ "AND to_number(stgrade,'00') <= '" + quoteText(GradeEnded) + "' " + "and scyear = '" + quoteText(CurrentYear) + "' " + "and (scclsprd > '" + ClassPeriodFromS + "' and scclsprd < '" + ClassPeriodToS + "') "
					+ " AND (scgrdprd >= '" + Functions.atoi(GradingPeriodFromS) + "' " + "AND scgrdprd <= '" + Functions.atoi(GradingPeriodToS) + "') ";
			// limit by school and district
			if (!schoolNumberS.equals("700"))
				Selector += " and scschool = '" + quoteText(schoolNumberS) + "' ";
			// The query joins schedprd to stu0001 on student id and district. It keeps grades
			// inclusive between the two bounds, the current year, class periods strictly between
			// the padded bounds, and grading periods inclusive. The school filter just above is
			// skipped for school "700", and this district filter for district "900".
			if (!schoolDistrictS.equals("900")) {
				Selector += " and scdistrict = '" + quoteText(schoolDistrictS) + "' ";
			}

			// alter by teachers
			if (teachFromS.length() > 1) {
				teachFromS = teachFromS.trim();
				Selector += " and sctea >= '" + quoteText(teachFromS) + "' ";
			}
			if (teachToS.length() > 1) {
				teachToS = teachToS.trim();
				Selector += " and sctea <= '" + quoteText(teachToS) + "' ";
			}
			// The sort decides the print order. It also groups rows of the same class together,
			// which the duplicate skipping below depends on.
			if (homeroomTeaOrder.isSelected()) {
				Selector += " ORDER BY sthomeroom, scgrdprd, scclsprd";
			} else {
				Selector += " ORDER BY sctea, scgrdprd, scclsprd";
			}

			// run query
			z = 0;
			// The result lands in resEmpsubRS. If the query fails, that field keeps its earlier
			// value, such as the teacher list from getTeachers.
			EmpQuery(Selector);
			System.out.println(Selector);

			String Teacher = "";
			String LastSidno = "";
			String Sidno = "";
			String SelectS = "";
			String Order = "";
			String CurrentSection = "";
			boolean MoreData = true;

			String myLastSectS = "";

			// first() both tests for rows and puts the cursor on the first one.
			if (resEmpsubRS != null) {
				try {
					if (resEmpsubRS.first() == false) { // can't go to a record
														// where the index
														// doesn't exist
						MoreData = false;
					}
				} catch (Exception tryFirstEx) {
					System.out.println("exception tryFirstEx is:  " + tryFirstEx);
					MoreData = false;
				}
			} else {
				MoreData = false;
			}
			// With no rows the user is told, and the setup dialog is brought back in front of the
			// message.
			if (!MoreData) {
				JOptionPane.showMessageDialog(master, "No records were found matching your setup criteria", "No Records Found", JOptionPane.INFORMATION_MESSAGE);
				PrintSetup.toFront();
			}
			// The last period, section and grading period kept, used to skip rows that repeat
			// them.
			String lastSection = "";
			String lastGrading = "";
			String lastClass = "";
			// Each pass moves to the next distinct class, loads its roster and prints it. The pass
			// that finds the cursor exhausted also ends the loop.
			while (MoreData) {
				boolean pass = true;
				System.out.println("RESTARTING DATA LOOP");
				// Skips rows whose period, section and grading period match the last kept row,
				// moving the cursor after each row. For rows (01,A,1),(01,A,1),(02,B,1), the first
				// pass keeps A. The next pass skips the repeat, keeps B and sees next() return
				// false, so B is the last class handled.
				do {
					try {
						GradingPeriodS = resEmpsubRS.getString("scgrdprd");
					} catch (SQLException sqle) {
					}
					if (GradingPeriodS != null)
						GradingPeriodS = GradingPeriodS.trim();

					try {
						ClassPeriodS = resEmpsubRS.getString("scclsprd");
					} catch (SQLException sqle) {
					}
					if (ClassPeriodS != null)
						ClassPeriodS = ClassPeriodS.trim();

					try {
						CurrentSection = resEmpsubRS.getString("scsec");
						if (CurrentSection != null)
							CurrentSection = CurrentSection.trim();
					} catch (SQLException sqle) {
					}
					// CurrentSection may still be null here if the section column was null,
					// because trim is skipped for null.
					if (lastClass.equals(ClassPeriodS) && CurrentSection.equals(lastSection) && lastGrading.equals(GradingPeriodS)) {
						pass = false;
						System.out.println(pass + " " + lastClass + " " + lastSection + " " + lastGrading);
					} else {
						pass = true;
						lastClass = ClassPeriodS;
						lastSection = CurrentSection;
						lastGrading = GradingPeriodS;
					}
					// Reaching the end forces pass true so the inner loop exits with the last
					// row's values, and MoreData stops the outer loop after this class.
					try {
						if (resEmpsubRS.next() == false) {
							pass = true;
							MoreData = false;
						}
					} catch (SQLException sqle) {
					}
				} while (pass == false);
				// A class whose section equals the one just handled is not loaded or printed
				// again, so a section that shows up in consecutive passes under another period or
				// grading period prints once.
				if (myLastSectS.equals(CurrentSection)) {
				} else {
					try {
						try {
							TeachersNameS = resEmpsubRS.getString("sctea").trim();
						} catch (SQLException sqle) {
						}
					} catch (NullPointerException npe) {
					}
					try {
						try {
							CourseS = resEmpsubRS.getString("sccor").trim();
						} catch (SQLException sqle) {
						}
					} catch (NullPointerException npe) {
					}
					// The header statics above keep their old values if the read fails or the
					// column is null.
					k = -1;
					LastSidno = "";
					// Roster of student ids for this exact section, period, grading period and
					// year, sorted by student name and then id.
					SelectS = "SELECT scsidno FROM schedprd, stu0001  WHERE scsidno = stsidno and scsec = '" + quoteText(CurrentSection) + "' ";
					if (!schoolNumberS.equals("700"))
						SelectS += " and scschool = '" + quoteText(schoolNumberS) + "' ";
					if (!schoolDistrictS.equals("900")) {
						SelectS += " and scdistrict = '" + quoteText(schoolDistrictS) + "' ";
					}
					SelectS += " and scdistrict = stdistrict and scyear = '" + quoteText(CurrentYear) + "' " + "and scclsprd = '" + quoteText(ClassPeriodS) + "' and scgrdprd = '" + quoteText(GradingPeriodS) + "' " + "ORDER BY stlname, stfname, stsidno";
					resourceMain(SelectS);
					System.out.println("PRINT QUERY: " + SelectS);
					try {
						resourceSet.first();
					} catch (SQLException sqle) {
					}
					// Counts rows by stepping the cursor. The do-while counts one even when the
					// set is empty, and each array gets one more slot than the count.
					try {
						maxSize = 0;
						k = -1;
						do {
							maxSize++;
						} while (resourceSet.next() == true);
						System.out.println("MAX SIZE: " + maxSize);
						Names = new String[maxSize + 1]; // Student Names
						Eths = new String[maxSize + 1]; // Student Ethnic
						Sexs = new String[maxSize + 1]; // Student Sex - gender
					} catch (SQLException sqle) {
					}

					// The count moved the cursor to the end, so it is rewound before reading ids.
					try {
						resourceSet.first();
					} catch (SQLException sqle) {
					}
					// For each roster row, repeated ids are skipped. Otherwise the student's
					// details are fetched and appended at index k.
					try {
						LastSidno = "";
						do {
							try {

								try {
									try {
										Sidno = resourceSet.getString("scsidno");
									} catch (NullPointerException npe) {
									}
								} catch (SQLException sqle) {
								}

								// A null id moves the cursor on. If that was the last row the id
								// becomes "". Otherwise the null reaches equals below and the
								// NullPointerException catch skips the row.
								if (Sidno != null)
									Sidno = Sidno.trim();
								else if (resourceSet.next() == false)
									Sidno = "";

								if (Sidno.equals(LastSidno)) {
								} else {
									LastSidno = Sidno;
									// Details for one student in this year, limited by school and
									// district with the same "700" and "900" exceptions.
									SelectS = "SELECT stlname, stfname, stmidname, stsidno, stethnic,  stgender, sthomeroom, sthphone1, sthphone, stgrade  FROM stu0001 WHERE stsidno = '" + quoteText(Sidno) + "' " + " and styear = '" + quoteText(CurrentYear) + "' ";
									if (!schoolNumberS.equals("700"))
										SelectS += " and stschool = '" + quoteText(schoolNumberS) + "' ";
									if (!schoolDistrictS.equals("900")) {
										SelectS += " and stdistrict = '" + quoteText(schoolDistrictS) + "' ";
									}
									// The student qualifies when there is no leave code, or when
									// the leave date is on or after the as-of date; and when there
									// is no entry code, or the entry date is on or before the
									// as-of date or missing. A blank as-of date keeps only
									// students without those codes. The dates are compared as
									// quoted strings.
									SelectS += "and ((stlcode is null or stlcode = '') ";
									if (!asOfDateS.equals(""))
										SelectS += "or (stlcode <> '' and stlcode is not null and stldate >= '" + quoteText(asOfDateS) + "') )";
									else
										SelectS += ") ";
									SelectS += "and ((stecode is null or stecode = '') ";
									if (!asOfDateS.equals(""))
										SelectS += "or (stecode <> '' and stecode is not null and (stedate <= '" + quoteText(asOfDateS) + "' or stedate is null)) )";
									else
										SelectS += ") ";
									Query(SelectS);
									try {
										StudentQuery.first();
									} catch (SQLException sqle) {
									}
									// k advances only for a student with a non-empty last name, so
									// it always points at the last filled slot.
									try {
										String Last = null;
										do {

											Last = StudentQuery.getString("stlname").trim();
										} while (Last == null && StudentQuery.next() != false);
										// Names are stored as "Last, First".
										if (Last != null && Last.length() > 0) {
											try {
												k++;
												Names[k] = Last + ", " + StudentQuery.getString("stfname").trim();
												try {
													Sexs[k] = StudentQuery.getString("stgender").trim();
												} catch (NullPointerException e) {
													Sexs[k] = "";
												}
												try {
													Eths[k] = StudentQuery.getString("stethnic").trim();
												} catch (NullPointerException e) {
													Eths[k] = "";
												}
												// Truncated to 17 characters so the name fits before
												// the sex column: "Longlastname, Firstname" becomes
												// "Longlastname, Fir".
												if (Names[k].length() > 17) {
													Names[k] = Names[k].substring(0, 17);
												}
												System.out.print(Names[k] + "," + Eths[k] + "," + Sexs[k] + " ; ");
											} catch (SQLException sqle) {
											}
											LastSidno = Sidno;
										}
									} catch (SQLException sqle) {
									}
								}
							} catch (NullPointerException npe) {
							}
						} while (resourceSet.next() == true);
					} catch (SQLException sqle) {
					}
					numStudents = k + 1;
					// numStudents counts the students collected for the section. A section with no
					// students is not printed.
					if (numStudents > 0) { // none get created if no students.
						// Each copy is a separate print job covering every page of the class. The
						// text "   01" trims to "01" and gives one job.
						int times = 1;
						String tempCopies = PrintCopies.currentTextField.getText().trim();
						times = Integer.parseInt(tempCopies);
						for (int p = 1; p <= times; p++) {
							System.out.println("PRINTING OUTER LOOP COPIES " + times);
							print();
						}
					}
				}
				// Remembered so that a following pass with the same section is skipped.
				myLastSectS = CurrentSection;
			}
		}
	}

	/**
	 * Points the shared school fields at the school combo's selection, rebuilds AddedLimit with
	 * the current year, district and school, and reloads both teacher combos. Anything that later
	 * reads AddedLimit, such as MasterTable, depends on this having run after the last location
	 * change.
	 */
	void resetTeachers() {
		try {
			SchoolS = schoolComboBox.getSelectedItem().toString();
		} catch (NullPointerException e) {
			SchoolS = "";
		}
		String temp = SchoolS;
		// Only the first space-separated token is kept, so "123 NAME" gives school number "123".
		temp = scUtility.getToken(temp, " ", 0);
		CurrentSchool = temp;
		schoolNumberS = temp;
		AddedLimit = " WHERE reyear = '" + quoteText(CurrentYear) + "' ";
		if (!schoolDistrictS.equals("900"))
			AddedLimit += "and redistrict = '" + quoteText(schoolDistrictS) + "' ";
		AddedLimit += "and reschool = '" + quoteText(schoolNumberS) + "' ";
		// One query fills both combos, so the from and to lists always hold the same teachers.
		Vector v = getTeachers();
		teachersFromC.setModel(new DefaultComboBoxModel(v));
		teachersToC.setModel(new DefaultComboBoxModel(v));
		System.out.println("egbergbverbvge");
	}

	/**
	 * Prints the sections chosen in the class table. Each selected section is queried for grading
	 * periods 1 to 4, the students of each period are collected into the static arrays, and each
	 * period's list is printed at the start of the following pass. NullPointerExceptions anywhere
	 * end the method quietly.
	 */
	public void printIndividualCourses() {
		try {
			numStudents = 0;
			String asOfDateS = "";
			asOfDateS = dateField.getText();
			if (asOfDateS == null)
				asOfDateS = "";
			asOfDateS = asOfDateS.trim();
			// Rows are view indexes of the sorted table.
			int[] Rows = masterTable.getSelectedRows();
			int i = 0, j = 0;
			String checkS = "";
			// One more than the selection count. The final pass finds no section value, so it
			// queries section 'null' and exists mainly to print what the pass before it collected.
			int rowCount = masterTable.getSelectedRowCount() + 1;
			String[] Values = new String[rowCount];
			numStudents = rowCount;
			for (int k = 0; k < rowCount - 1; k++) {
				if (Rows.length > 0) {
					try {
						// Column 10 holds the section. On an index error checkS keeps the previous
						// row's value.
						checkS = (masterTable.getValueAt(Rows[k], 10)).toString();
					} catch (ArrayIndexOutOfBoundsException exc) {
					}
				}
				if (checkS != null) {
					Values[j] = checkS.trim();
					System.out.println(checkS);
					j++;
				}
			}
			String Teacher = "";
			String LastSidno = "";
			String Sidno = "";
			String SelectS = "";
			String Order = "";
			// **************** SORT CRITERIA **********************
			Order = "ORDER BY sctea, sclname, scfsname";

			int k = 0;
			boolean hasValues = false;
			// Outer loop over sections and inner loop over grading periods 1 to 4. Each pass first
			// prints whatever the previous pass collected, then collects its own.
			for (int z = 0; z < rowCount; z++) {
				for (int t = 1; t < 5; t++) { // for loop for 4 grading periods
					k = -1;
					LastSidno = "";
					// prints the class collected in the previous pass
					if (z > -1 && hasValues == true) {
						System.out.println("\nPRINTING CURRENT");
						int size = k;
						int times = 2;
						String tempCopies = PrintCopies.currentTextField.getText().trim();
						// The parsed copy count plus one is the loop's exclusive limit, so "01"
						// prints one copy.
						times = Integer.parseInt(tempCopies) + 1;
						for (int p = 1; p < times; p++) {
							print();
							// Each further 38 names left in size adds one more print with
							// PageCount raised. PageCount goes back to 1 after each copy.
							size = k - 38;
							int countingLoop = 1;
							while (size > 0) {
								countingLoop++;
								PageCount = countingLoop;
								print();
								size -= 38;
							}
							PageCount = 1;
						}
					}
					// Cleared so this pass is printed next time only if it finds a student.
					hasValues = false;
					// Roster rows for one section in grading period t, limited by year, school and
					// district, and sorted by teacher and then the name columns.
					SelectS = "SELECT scsidno, sccor, scclsprd, sctea, scclsrm, scgrdprd FROM schedprd  WHERE scgrdprd = '" + t + "' and scyear = '" + quoteText(CurrentYear) + "' and scsec = '" + quoteText(Values[z]) + "' ";
					if (!schoolNumberS.equals("700"))
						SelectS += " and scschool = '" + quoteText(schoolNumberS) + "' ";
					if (!schoolDistrictS.equals("900")) {
						SelectS += " and scdistrict = '" + quoteText(schoolDistrictS) + "' ";
					}
					SelectS += Order;
					resourceMain(SelectS);
					System.out.println(SelectS);
					// The row count below moves the cursor to the end, so it is rewound again
					// before the header and roster reads.
					try {
						resourceSet.first();
					} catch (SQLException sqle) {
					}

					// Same counting as in printAction: the arrays get one slot more than the
					// number of rows.
					try {
						int maxSize = 0;
						do {
							maxSize++;
						} while (resourceSet.next() == true);
						Names = new String[maxSize + 1]; // Student Names
						Eths = new String[maxSize + 1]; // Student Ethnic
						Sexs = new String[maxSize + 1]; // Student Sex - gender
					} catch (SQLException sqle) {
					}

					try {
						resourceSet.first();
					} catch (SQLException sqle) {
					}
					// Header values come from the first roster row. With no rows getString throws
					// and the SQLException catch ends this pass with nothing collected.
					try {
						try {
							TeachersNameS = resourceSet.getString("sctea").trim();
							CourseS = resourceSet.getString("sccor").trim();
							ClassPeriodS = resourceSet.getString("scclsprd").trim();
							GradingPeriodS = resourceSet.getString("scgrdprd").trim();
							do {
								try {
									Sidno = resourceSet.getString("scsidno");
								} catch (SQLException sqle) {
								}
								// A null id takes LastSidno, so the equality check that follows
								// skips it.
								if (Sidno != null)
									Sidno = Sidno.trim();
								else
									Sidno = LastSidno;
								// Consecutive rows with the same id produce one entry.
								if (Sidno.equals(LastSidno)) {
								} else {
									SelectS = "SELECT stlname, stfname, stmidname, stsidno  FROM stu0001 WHERE stsidno = '" + quoteText(Sidno) + "' ";
									if (!schoolNumberS.equals("700"))
										SelectS += " and stschool = '" + quoteText(schoolNumberS) + "' ";
									if (!schoolDistrictS.equals("900")) {
										SelectS += " and stdistrict = '" + quoteText(schoolDistrictS) + "' ";
									}
									SelectS += " and styear = '" + quoteText(CurrentYear) + "' ";
									SelectS += "and ((stlcode is null or stlcode = '') ";
									if (!asOfDateS.equals(""))
										SelectS += "or (stlcode <> '' and stlcode is not null and stldate >= '" + quoteText(asOfDateS) + "') )";
									else
										SelectS += ") ";
									SelectS += "and ((stecode is null or stecode = '') ";
									if (!asOfDateS.equals(""))
										SelectS += "or (stecode <> '' and stecode is not null and (stedate <= '" + quoteText(asOfDateS) + "' or stedate is null)) )";
									else
										SelectS += ") ";
									Query(SelectS);
									try {
										StudentQuery.first();
									} catch (SQLException sqle) {
									}
									// The leave and entry status filters match the ones in
									// printAction.
									try {
										String Last = "";
										try {
											Last = StudentQuery.getString("stlname").trim();
											hasValues = true;
										} catch (NullPointerException npe) {
											Last = null;
										}
										if (Last != null && Last.length() > 0) {
											try {
												k++;
												Names[k] = Last + ", " + StudentQuery.getString("stfname").trim();
												try {
													Sexs[k] = StudentQuery.getString("stgender").trim();
												} catch (NullPointerException e) {
													Sexs[k] = "";
												}
												try {
													Eths[k] = StudentQuery.getString("stethnic").trim();
												} catch (NullPointerException e) {
													Eths[k] = "";
												}
												// Counts names as they are added; it is then reset
												// to k + 1 once the roster ends.
												numStudents++;

												if (Names[k].length() > 17) {
													Names[k] = Names[k].substring(0, 17);
													hasValues = true;
												}
												System.out.print(Names[k] + "," + Eths[k] + "," + Sexs[k] + " ; ");
											} catch (SQLException sqle) {
											}
											LastSidno = Sidno;
										}
									} catch (SQLException sqle) {
									}
								}
							} while (resourceSet.next() == true);
							// The page count for this pass's print comes from here, used at the
							// start of the next pass.
							numStudents = k + 1;
						} catch (NullPointerException npe) {
						}
					} catch (SQLException sqle) {
					}
				}
			}

		} catch (NullPointerException npe) {
		}
	}

	/**
	 * Runs one query into StudentQuery. On failure each chained SQLException message is printed
	 * and StudentQuery keeps its previous result.
	 */
	void Query(String Query) {
		try {
			// query executed
			StudentQuery = dlink.executeQuery(Query, false);
		} catch (SQLException e) {
			// getNextException walks the chain until null, so every linked database error is
			// logged.
			SQLException ex = e;
			while (ex != null) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}
		}
	}

	/**
	 * Any JButton that uses this panel as its listener prints the current data in landscape, but
	 * only after the user confirms the print dialog.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() instanceof JButton) {
			PrinterJob printJob = PrinterJob.getPrinterJob();
			PageFormat format = new PageFormat();
			format.setOrientation(PageFormat.LANDSCAPE);
			printJob.setPrintable(this, format);

			if (printJob.printDialog()) {
				try {
					printJob.print();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}

	/**
	 * Only the default painting is done, so the panel on screen never shows the log. The drawing
	 * happens in drawShapes during printing.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
	}

	// ******************************** Actual drawing of shapes
	// ****************************************
	// *************************** START TEMPLATE
	// ******************************************
	public void drawShapes(Graphics2D g2, int pageIndex) {

		// drawShapes renders one printed page: header labels with blank lines, the static teacher,
		// school, year, course and period values drawn over those lines, the outer box and day
		// headings, then up to 30 numbered rows of name, sex and ethnic code starting at pageIndex
		// * 30.
		getSize();
		String Teacher = "", Course = "", School = "", CPerd = "", GPerd = "", ScYear = "", Codes1 = "", Codes2 = "";
		int gridWidth = 66;
		int gridHeight = 150;
		int rowspacing = 5;
		int columnspacing = 7;
		int rectWidth = gridWidth - columnspacing;
		int rectHeight = gridHeight - rowspacing;
		String Space = "     ";
		int boxWidth = 730;
		int boxHeight = 530;
		// The header label follows the checkbox at the moment the page is drawn.
		if (classOrder.isSelected())
			TeacherType = false;
		else
			TeacherType = true;
		if (TeacherType == true) {
			Teacher = "Homeroom Tea: _______________________";
		} else {
			Teacher = "Class Tea: _______________________    ";
		}
		Course = "Course: ______________________________";
		School = "School: ____________________________________";
		CPerd = "Class Period:__________   Grading Period:________";
		ScYear = "School Year:_______";
		GPerd = "                         ";
		Codes1 = "A=Absent  T=Tardy";
		Codes2 = "   D=Drop    G=Gain";
		String Page = "Page " + PageCount;
		Color fg3D = Color.lightGray;

		// ******************************** BEGIN BOX
		// ************************************************

		g2.setPaint(Color.black);
		int originalX = 0, originalY = 0, inc = 0;
		int x = 38, y = 28;
		g2.setFont(new Font("Times", Font.PLAIN, 9));
		// Blank label lines are drawn first, and the real values are then drawn 2 pixels higher at
		// fixed x offsets so they sit on those lines.
		g2.drawString(Teacher + Space + School + Space + ScYear + Space + Space + Codes1, x, y);
		if (PageCount > 1) {
			g2.drawString(Course + Space + CPerd + Space + Space + Page + Space + Space + Codes2, x, y + 20);
		} else {
			g2.drawString(Course + Space + CPerd + Space + GPerd + Space + Space + Space + Codes2, x, y + 20);
		}
		// Offsets 70, 236 and 483 line up with the label widths in the first header string at this
		// 9-point font.
		g2.drawString(TeachersNameS, x + 70, y - 2);
		g2.drawString(SchoolS, x + 236, y - 2);
		g2.drawString(CurrentYear, x + 483, y - 2);
		g2.drawString(CourseS, x + 70, y + 18);
		g2.drawString(ClassPeriodS, x + 266, y + 18);
		g2.drawString(GradingPeriodS, x + 400, y + 18);
		g2.setPaint(fg);
		g2.setStroke(stroke);
		// The outer box starts at (38, 58) and is 730 by 530, so its bottom edge is at y 588,
		// where every vertical line below ends.
		g2.drawRect(x, y + 30, boxWidth, boxHeight);
		g2.draw(new Rectangle2D.Double(x, y + 30, boxWidth, 21));
		g2.setStroke(thinStroke);
		originalX = x;
		// x is now 238, the base for the day headings that follow at 90-pixel steps.
		x += 200;

		Calendar date = getLastMonday();
		int FirstDay = date.get(Calendar.DAY_OF_MONTH);
		int Month = date.get(Calendar.MONTH);
		int Year = date.get(Calendar.YEAR);
		Month++;
		int lastDayInMonth = GetLastDayOfMonth(Month, Year);
		String typeDay = Month + "/" + FirstDay + "/" + Year;

		y += 5;
		int dayInc = 38;
		// The date shown at the top left of the heading band is the dialog's date field text.
		typeDay = dateField.getText();
		g2.drawString(typeDay, originalX + 5, y + dayInc);
		String Week = "M  T  W  T F  S  ";
		inc = 90;
		// The divider left of the day columns runs at x 188 from y 60 down to the box bottom at
		// 588.
		g2.drawString(" SEX  ETH", x - 74, y + dayInc);
		g2.drawLine(x - 50, y + 27, x - 50, 588);
		x += inc;
		g2.drawString("MONDAY", x - 88, y + dayInc);
		g2.drawString("TUESDAY", x, y + dayInc);
		x += inc;
		g2.drawString("WEDNESDAY", x - 7, y + dayInc);
		x += inc;
		g2.drawString("THURSDAY", x - 1, y + dayInc);
		x += inc;
		g2.drawString("FRIDAY", x + 8, y + dayInc);
		x += inc;
		g2.drawString("SATURDAY", x + 6, y + dayInc);
		x += inc;
		y -= 5;

		// ***************************** PRINT NAMES
		// **********************************************************
		g2.setFont(new Font("Courier", Font.PLAIN, 8));
		// Name rows use an 8-point Courier font. The first band starts at y 80 and each band is 34
		// pixels tall.
		x = originalX + 121;
		y += 52;
		originalY = y;
		// difference shifts the current counter by 38 per page after the first.
		int difference = (PageCount - 1) * 38;
		int current = (1 + difference);
		// Every page holds 30 names, so page index 1 starts at slot 30 and numbers its first row
		// 31.
		int countIndex = (pageIndex * 30);
		// Fifteen bands, each with two rows, give 30 rows per page, which matches
		// getNumberOfPages.
		for (int l = 1; l < 16; l++) {

			// The row number is drawn even when there is no name for that slot.
			g2.drawString((new Integer((countIndex + 1))).toString() + ".", originalX + 1, y + 11);
			// Slots past the array end or left null are skipped by catching the exceptions;
			// drawString throws NullPointerException on a null string.
			try {
				try {
					g2.drawString(Names[(countIndex)], originalX + 17, y + 11);
				} catch (ArrayIndexOutOfBoundsException aioobe) {
				}
			} catch (NullPointerException npe) {
			}
			try {
				try {
					g2.drawString(Sexs[(countIndex)], originalX + 135, y + 11);
				} catch (ArrayIndexOutOfBoundsException aioobe) {
				}
			} catch (NullPointerException npe) {
			}
			try {
				try {
					g2.drawString(Eths[(countIndex)], originalX + 155, y + 11);
				} catch (ArrayIndexOutOfBoundsException aioobe) {
				}
			} catch (NullPointerException npe) {
			}
			// Before band l the counter is 2l + difference (1 + difference for the first), so with
			// 15 bands it never reaches difference + 38. Both rows are always drawn and every band
			// box is 16 pixels tall.
			if (current < difference + 38) {
				g2.drawString((new Integer((countIndex + 2))).toString() + ".", originalX + 1, y + 26);
				try {
					try {
						g2.drawString(Names[(countIndex + 1)], originalX + 17, y + 26);
					} catch (ArrayIndexOutOfBoundsException aioobe) {
					}
				} catch (NullPointerException npe) {
				}
				try {
					try {
						g2.drawString(Sexs[(countIndex + 1)], originalX + 135, y + 26);
					} catch (ArrayIndexOutOfBoundsException aioobe) {
					}
				} catch (NullPointerException npe) {
				}
				try {
					try {
						g2.drawString(Eths[(countIndex + 1)], originalX + 155, y + 26);
					} catch (ArrayIndexOutOfBoundsException aioobe) {
					}
				} catch (NullPointerException npe) {
				}
			}
			// Two slots are used per band.
			countIndex += 2;
			// ********************** PRINT vertical lines
			// *******************************************************
			if (l < 8) {
				// Drawn only during the first seven bands, giving double day lines at x 164, 209,
				// 302, 395, 488, 581 and 674: after the first band x moves 45, after the others
				// 93.
				g2.drawLine(x + 5, originalY - 22, x + 5, 588);
				g2.drawLine(x + 6, originalY - 22, x + 6, 588);
			}
			if (current == difference + 38) {
				g2.drawRect(originalX, y, boxWidth, 17);
			} else {
				g2.drawRect(originalX, y, boxWidth, 16);
			}
			// This is the counter value for band l + 1, used by the row and box checks.
			current = (l * 2) + 2 + difference;
			if (l == 1) {
				x += inc / 2;
			} else {
				x += inc + 3;
			}
			y += 34;
		}
		for (int l = 1; l < 5; l++) {
			x += 26;

		}
	}

	/**
	 * Returns the days in a month numbered 1 to 12. Any other month value keeps the default of 28.
	 * February gets 29 whenever the year is divisible by 4, for example (2, 2024) gives 29 and (2,
	 * 2023) gives 28.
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
		if (myYear % 4 == 0 && myMonth == 2)
			returnlastDay = 29;

		return returnlastDay;
	}

	// ******************************** Print method
	// ****************************************
	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {
		// Each page gets a 1500-unit clip and a paper whose imageable area starts at the corner,
		// so the fixed coordinates in drawShapes are not cut off by default margins.
		g.setClip(0, 0, 1500, 1500);
		Paper p = new Paper();
		p.setImageableArea(0.0, 0.0, 1500, 1500);
		pf.setPaper(p);
		int numPages = getNumberOfPages();
		// PrinterJob asks for page indexes 0, 1, 2, … until it gets NO_SUCH_PAGE. With 45 students
		// the count is 2, so index 2 stops the job.
		if (pi >= numPages) {
			return NO_SUCH_PAGE;
		}
		// The page index picks which block of 30 names drawShapes shows.
		drawShapes((Graphics2D) g, pi);
		return PAGE_EXISTS;
	}

	/**
	 * Pages needed at 30 names each, rounded up: 30 gives 1, 31 gives 2, and 0 gives 0.
	 */
	public int getNumberOfPages() {
		System.out.println("num:" + numStudents);

		int num = (numStudents / 30);
		return (numStudents % 30 == 0)?num:num+1;

	}

	// ********************** Turning Double Buffering On or Off for this panel.
	// **********************************
	public static void disableDoubleBuffering(Component c) {
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);
	}

	/**
	 * Turns double buffering on in the RepaintManager for c.
	 */
	public static void enableDoubleBuffering(Component c) {
		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);
	}

	// ******************************** Running of main.
	// ****************************************
	public static void main(String[] s) {
		// Closing the window ends the process.
		WindowListener l = new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}

			public void windowClosed(WindowEvent e) {
				System.exit(0);
			}
		};
		JFrame f = new JFrame();
		f.addWindowListener(l);
		JPanel panel = new JPanel();
		panel.add(button);
		f.getContentPane().add("South", panel);
		// The panel is built around the static field c, which is null unless set elsewhere. The
		// blank constructor does not use it.
		f.getContentPane().add("Center", new atWeekLog(c));
		f.setSize(580, 570);
		f.show();
	}

	/**
	 * Same as Query, but the result goes to resourceSet. On failure the previous resourceSet
	 * stays.
	 */
	void resourceMain(String Query) {
		try {
			// query executed
			resourceSet = dlink.executeQuery(Query, false);
		} catch (SQLException e) {
			SQLException ex = e;
			while (ex != null) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}

		}
	}

	/**
	 * Wires the class table for header-click sorting and multi-row selection, sets up its columns,
	 * and fills it from the resource table.
	 */
	void SetMasterTable() {
		// Clicking a column header sorts through TableSorter. The model itself keeps its insertion
		// order.
		sorter.addMouseListenerToHeaderInTable(masterTable);
		TableScroll = new JScrollPane(masterTable);
		masterTable.setFont(new Font("Times", Font.PLAIN, 9));
		TableScroll.setSize(500, 150);
		masterTable.setRowSelectionAllowed(true);
		masterTable.setSelectionBackground(lightBlueColor);
		masterTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		masterTable.setAutoscrolls(true);
		masterTable.setBorder(BorderFactory.createLoweredBevelBorder());
		TableScroll.setDebugGraphicsOptions(javax.swing.DebugGraphics.BUFFERED_OPTION);
		masterTable.setCellSelectionEnabled(false);
		setMasterColumns();
		masterTable.setVisible(true);
		// AddedLimit must already be built, which the constructors do before calling SetupDialog.
		MasterTable("ORDER BY reteacher, reperiod, resection");
	}

	/**
	 * Returns "tip-field" from the data table lookup. It falls back to "No tip available-field"
	 * when the reader, the table or the tip is missing, and to a fixed message on any lookup
	 * exception. A null field gives "".
	 */
	public String assignToolTip(String dbField) {
		String tip = "";
		if (dbField == null)
			return tip;

		if (master.getCodeReader() == null) {
			tip = "No tip available-" + dbField;
			return tip;
		}

		// The lookup table is fetched once and reused. A failure is recorded in the master's error
		// list and reported.
		if (datatab == null) {
			try {
				datatab = master.getCodeReader().getDataTabDB();
			} catch (Exception e) {

				master.addError("Course Editor assignToolTip:" + e);
				master.SpitErrors();
				tip = "No tip available-" + dbField;
				return tip;
			}
		}

		// A null tip counts as missing and gets the fallback text.
		try {
			tip = datatab.getToolTip(dbField);
			if (tip != null)
				tip += "-" + dbField;
			else
				tip = "No tip available-" + dbField;
		} catch (Exception exc) {
			tip = "No tip currently available.";
		}
		return tip;
	}

	/**
	 * Sets width, tooltip, background and a non-editable editor for each class-table column by
	 * index. The period-count columns get ColorizedCell1.
	 */
	public void setMasterColumns() {
		TableColumn column = null;
		masterTable.setRowHeight(14);
		JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable(false);
		masterTable.setCellSelectionEnabled(false);
		masterTable.setRowSelectionAllowed(true);
		for (int i = 0; i < HeadersArray.length; i++) {
			column = masterTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			// Each case index must match its position in HeadersArray.
			switch (i) {
			case 0:
				column.setPreferredWidth(20);
				try {
					renderer.setToolTipText(assignToolTip("regrade"));
				} catch (Exception exc) {
				}

				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				// The shared header renderer gets one tooltip, so it shows over every column
				// header.
				TableCellRenderer headerRenderer = masterTable.getTableHeader().getDefaultRenderer();
				if (headerRenderer instanceof DefaultTableCellRenderer) {
					((DefaultTableCellRenderer) headerRenderer).setToolTipText("Schedule Selection Table When Transferring Students.");
				}
				break;
			case 1:
				column.setPreferredWidth(20);
				try {
					renderer.setToolTipText(assignToolTip("reperiod"));
				} catch (Exception exc) {
				}

				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			case 2:
				try {
					renderer.setToolTipText(assignToolTip("reroom"));
				} catch (Exception exc) {
				}

				renderer.setBackground(yellowColor);
				column.setPreferredWidth(30);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			case 3:
				column.setPreferredWidth(95);
				try {
					renderer.setToolTipText(assignToolTip("recourse"));
				} catch (Exception exc) {
				}

				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			case 4:
				try {
					renderer.setToolTipText(assignToolTip("reteacher"));
				} catch (Exception exc) {
				}

				renderer.setBackground(yellowColor);
				column.setPreferredWidth(90);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			// Columns C1 to C4 hold the per-period counts that colorSemester marks, and
			// ColorizedCell1 strips those marks for display.
			case 5:
			case 6:
			case 7:
			case 8:
				column.setPreferredWidth(23);

				try {
					renderer = new ColorizedCell1();
				} catch (Exception exc) {
				}
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				break;
			case 9:
				try {
					renderer.setToolTipText(assignToolTip("remax"));
				} catch (Exception exc) {
				}

				column.setPreferredWidth(25);
				renderer.setBackground(yellowColor);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				column.setCellRenderer(renderer);
				break;
			case 10:
				column.setPreferredWidth(70);
				try {
					renderer.setToolTipText(assignToolTip("resection"));
				} catch (Exception exc) {
				}

				renderer.setBackground(yellowColor);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				column.setCellRenderer(renderer);
				break;
			}
		}
	}

	/**
	 * Configures the day-grid table like the class table, but without sorting or data loading.
	 */
	void SetAttendTable() {
		TableScroll2 = new JScrollPane(attendTable);
		attendTable.setFont(new Font("Times", Font.PLAIN, 9));
		TableScroll2.setSize(500, 150);
		attendTable.setRowSelectionAllowed(true);
		attendTable.setSelectionBackground(lightBlueColor);
		attendTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		attendTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		attendTable.setAutoscrolls(true);
		attendTable.setBorder(BorderFactory.createLoweredBevelBorder());
		TableScroll2.setDebugGraphicsOptions(javax.swing.DebugGraphics.BUFFERED_OPTION);
		attendTable.setCellSelectionEnabled(false);
		setAttendColumns();
		attendTable.setVisible(true);
	}

	/**
	 * Renders the period-count cells as a label with any leading '*' and '+' marks removed.
	 */
	class ColorizedCell1 extends DefaultTableCellRenderer {
		Color red = Color.red;
		Color white = Color.white;
		JPanel thisPanel = new JPanel();
		JLabel valueLabel = new JLabel();

		/**
		 * One panel and label are reused for every cell, so the returned component is only valid
		 * until the next call. A null value returns null.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			if (value == null) {
				return null;
			}
			thisPanel.setBackground(yellowColor);
			thisPanel.setLayout(new BorderLayout());
			valueLabel.setFont(new Font("Times", Font.PLAIN, 10));
			String currentValue = value.toString().trim();
			// Removes leading marks in any order and count, so "+*3" shows as "3".
			while (currentValue.startsWith("*") || currentValue.startsWith("+"))
				currentValue = currentValue.substring(1, currentValue.length());
			valueLabel.setText(currentValue);
			thisPanel.add(valueLabel, "North");
			return thisPanel;
		}

		/**
		 * Paints the background red when the text contains '*' anywhere and white otherwise; null
		 * becomes empty text.
		 */
		protected void setValue(Object value) {
			Font myFont = new Font(this.getName(), Font.PLAIN, 10);
			if (value != null) {
				if (value instanceof String) {
					String str = (String) value;
					this.setText(str);
					this.setFont(myFont);
					int num = str.indexOf("*");
					if (num != -1) {
						this.setBackground(red);
					} else
						this.setBackground(white);
				}
			} else
				setText("");
		}
	}

	/**
	 * Column 0 is the 150-pixel label column. Every day column is 25 pixels wide, light blue and
	 * not editable.
	 */
	public void setAttendColumns() {
		TableColumn column = null;
		attendTable.setRowHeight(12);
		JTextField UneditableTextField = new JTextField();
		UneditableTextField.setEditable(false);
		attendTable.setCellSelectionEnabled(false);
		attendTable.setRowSelectionAllowed(true);
		for (int i = 0; i < HeadersArray2.length; i++) {
			column = attendTable.getColumnModel().getColumn(i);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

			// Only index 0 is special; the default branch covers all the day letters.
			switch (i) {
			case 0:
				column.setPreferredWidth(150);
				renderer.setBackground(yellowColor);
				column.setCellRenderer(renderer);
				TableCellRenderer headerRenderer = attendTable.getTableHeader().getDefaultRenderer();
				if (headerRenderer instanceof DefaultTableCellRenderer) {
					((DefaultTableCellRenderer) headerRenderer).setToolTipText("Schedule Selection Table When Transferring Students.");
				}
				break;

			default:
				column.setPreferredWidth(25);
				column.setCellEditor(new DefaultCellEditor(UneditableTextField));
				renderer.setBackground(lightBlueColor);
				column.setCellRenderer(renderer);
				break;
			}
		}
	}

	/**
	 * Clears the class table and refills it with one row per section from the resource table, in
	 * the given order. It skips rows that repeat the previous section or have no course, and marks
	 * the four period counts with colorSemester.
	 */
	public void MasterTable(String OrderS) {
		int x = model.getRowCount() - 1;
		for (int j = x; j > -1; j--)
			model.removeRow(j);
		// AddedLimit supplies the WHERE clause, so this must run after the constructor or
		// resetTeachers has built it for the current location.
		String SelectS = "SELECT resection, regrade, recourse, reperiod, regp1, regp2, regp3, regp4, remax, reteacher, reroom FROM resource " + AddedLimit + OrderS;
		System.out.println(SelectS);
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
			try {
				resourceSet.first();
			} catch (SQLException sqle) {
			}
			String lastSection = "";
			// Each pass adds one row. The while(true) loop below finds the next row with a new
			// section and a non-empty course.
			do {
				try {
					try {
						// The section check and the course check alternate until both pass.
						while (true) {
							try {
								// skip rows that repeat the previous section
								do {
									// A null section or the same section as the previous kept row
									// moves the cursor on. If no rows are left, the method returns
									// with the rows added so far.
									tempS = resourceSet.getString("resection");
									if (tempS != null && !lastSection.equals(tempS)) {
										lastSection = tempS;
									} else {
										tempS = null;
										try {
											if (resourceSet.next() == false)
												return;
										} catch (SQLException exc) {
										}
									}
								} while (tempS == null);
								SectionS = tempS.trim();
							} catch (SQLException sqle) {
							}
							// A null or blank course also moves the cursor on, and the loop then
							// checks that next row's section again.
							try {
								tempS = resourceSet.getString("recourse");
								if (tempS == null) {
									try {
										resourceSet.next();
									} catch (Exception exc) {
									}
								}
							} catch (NullPointerException npe) {
								CourseS = "";
							}
							// Only a non-empty course breaks out, leaving the cursor on the row to
							// add.
							if (tempS != null) {
								CourseS = tempS.trim();
								if (CourseS.equals("")) {
									try {
										resourceSet.next();
									} catch (Exception exc) {
									}
								}
								// Reaching here means the section is new and the course is
								// present.
								if (!CourseS.equals("")) {
									break;
								}
							}
						}
					} catch (SQLException sqle) {
					}
					// Each remaining column keeps its previous value when the read fails or
					// returns null, so a missing value repeats the last row's value.
					try {
						tempS = resourceSet.getString("reteacher");
						if (tempS != null)
							TeacherS = tempS;
					} catch (SQLException sqle) {
					}
					try {
						tempS = resourceSet.getString("regrade");
						if (tempS != null)
							GradeS = tempS.trim();
					} catch (SQLException sqle) {
					}
					try {
						tempS = resourceSet.getString("reroom");
						if (tempS != null)
							RoomS = tempS.trim();
					} catch (SQLException sqle) {
					}
					try {
						tempS = resourceSet.getString("remax");
						if (tempS != null)
							MaxS = tempS.trim();
					} catch (SQLException sqle) {
					}
					try {
						tempS = resourceSet.getString("reperiod");
						if (tempS != null)
							PeriodS = tempS.trim();
					} catch (SQLException sqle) {
					}
					// The maximum must be read before the counts, since colorSemester compares
					// each count against MaxS.
					try {
						tempS = resourceSet.getString("regp1");
						if (tempS != null)
							Sem1S = colorSemester(tempS, MaxS);
					} catch (SQLException sqle) {
					}
					try {
						tempS = resourceSet.getString("regp2");
						if (tempS != null)
							Sem2S = colorSemester(tempS, MaxS);
					} catch (SQLException sqle) {
					}
					try {
						tempS = resourceSet.getString("regp3");
						if (tempS != null)
							Sem3S = colorSemester(tempS, MaxS);
					} catch (SQLException sqle) {
					}
					try {
						tempS = resourceSet.getString("regp4");
						if (tempS != null)
							Sem4S = colorSemester(tempS, MaxS);
					} catch (SQLException sqle) {
					}
					try {
						tempS = resourceSet.getString("recnum");
						if (tempS != null)
							RecnumS = tempS.trim();
					} catch (SQLException sqle) {
					}

					// The row keeps the marked count strings for ColorizedCell1 to read and strip.
					Object resourceRow[] = { GradeS, PeriodS, RoomS, CourseS, TeacherS, Sem1S, Sem2S, Sem3S, Sem4S, MaxS, SectionS };
					while (Sem1S.startsWith("*") || Sem1S.startsWith("+") || Sem1S.startsWith("0"))
						Sem1S = Sem1S.substring(1, Sem1S.length());
					while (Sem2S.startsWith("*") || Sem2S.startsWith("+") || Sem2S.startsWith("0"))
						Sem2S = Sem2S.substring(1, Sem2S.length());
					while (Sem3S.startsWith("*") || Sem3S.startsWith("+") || Sem3S.startsWith("0"))
						Sem3S = Sem3S.substring(1, Sem3S.length());
					while (Sem4S.startsWith("*") || Sem4S.startsWith("+") || Sem4S.startsWith("0"))
						Sem4S = Sem4S.substring(1, Sem4S.length());
					model.addRow(resourceRow);
					count++;
				} catch (NullPointerException npe) {
					// A null anywhere in this row adds an all-blank row so the loop can continue.
					Object resourceRow[] = { "", "", "", "", "", "", "", "", "", "", "" };
					model.addRow(resourceRow);
					System.out.println("reMastSchedStudList Null Pointer Exception in master table fill.  " + npe.getMessage());
				}
			} while (resourceSet.next() == true);
		} catch (SQLException sqle) {
		}
	}

	/**
	 * Marks a period count for display: '*' in front when it exceeds the maximum and '+' in front
	 * when it is below 10. With max 20, "25" gives "*25" and "5" gives "+5"; with max 2, "3" gives
	 * "+*3". Text that does not parse counts as 0, so "" gives "+".
	 */
	private String colorSemester(String tempS, String MaxS) {
		String Sem1S = "";

		// The low-count threshold is fixed at 10.
		int curMin = 10;
		if (tempS != null) {
			Sem1S = tempS.trim();
			int curCount = 0;
			int max = 0;
			try {
				// Parse failures are logged only for non-empty text.
				curCount = Integer.parseInt(Sem1S);
			} catch (Exception setcurcntEx) {
				if (!Sem1S.equals("")) {
					System.out.println("in colorSemester, exception setcurcntEx is:  " + setcurcntEx);
				}
			}
			try {
				max = Integer.parseInt(MaxS);
			} catch (Exception setmaxEx) {
				if (!MaxS.equals("")) {
					System.out.println("in colorSemester, exception setmaxEx is:  " + setmaxEx);
				}
			}
			// The '*' is added first, so a count that is both over the maximum and low ends up
			// with '+' in front of '*'.
			try {
				if (curCount > max) {
					Sem1S = "*" + Sem1S;
				}
				if (curCount < curMin) {
					Sem1S = "+" + Sem1S;
				}
			} catch (Exception semconcatEx) {
				System.out.println("exception semconcatEx is:  " + semconcatEx);
			}
		}
		return Sem1S;
	}

	// this returns a date to set our inital default muster date
	private String getLDate() {
		// Returns today's date as MM/dd/yyyy, taken 3 seconds ahead of now. Only the date part is
		// returned.
		String repdate = null;
		String reptime = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		SimpleDateFormat timeform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		String timeformat = " hh:mm:ss ";
		String currtime = null;
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		// The 3-second shift changes the date only when the call happens right before midnight.
		realDate.add(GregorianCalendar.SECOND, 3);
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		timeform.applyPattern(timeformat);
		currtime = timeform.format(realDate.getTime());

		repdate = currdate + " " + currtime;

		return currdate;
	}

	// returns the most recent monday's date
	private Calendar getLastMonday() {
		// Steps back one day at a time until it reaches a Monday. On a Monday it returns today
		// unchanged, and on a Sunday it goes back 6 days. The time of day is kept.
		Calendar today = new GregorianCalendar();
		int day = today.get(GregorianCalendar.DAY_OF_WEEK);
		int DAY_OFFEST = 1;
		while (day != GregorianCalendar.MONDAY) {
			// adjust by going back a day
			today.add(Calendar.DAY_OF_MONTH, -DAY_OFFEST);
			day = today.get(GregorianCalendar.DAY_OF_WEEK);
		}
		return today;
	}

	/**
	 * Normalizes the field text into a date and writes it back. Six digits are read as MMddyy and
	 * eight digits without slashes as MMddyyyy, each gaining slashes after the month and day. The
	 * result then passes through GetADate, FormatDate and makeDate.
	 */
	public void showDate(JTextField datetxt) {
		String curDateStr = datetxt.getText();
		// The length check decides between the two-digit and four-digit year forms.
		if (curDateStr.length() == 6) {
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = month + "/" + day + "/" + year;
		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			// A length of 8 with a slash is already in MM/dd/yy form and is left as it is.
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = month + "/" + day + "/" + year;
		}
		if (curDateStr != null)
			curDateStr = curDateStr.trim();
		SimpleDateFormat curdateform;
		SimpleDateFormat useformat;
		curdateform = new SimpleDateFormat("MM/dd/yyyy");
		useformat = new SimpleDateFormat("yyyy-MM-dd"); // 2003-04-08
		// The value GetADate gives back may be null; it is replaced by "" before formatting.
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null)
			newDateStr = "";
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		datetxt.setText(finDateStr);

	}

	/**
	 * Lists the years from the setup data. If the lookup fails, only the SA's current year is
	 * added.
	 */
	public Vector getYears() {
		Vector yearsV = new Vector();
		try {
			// SetupValue returns a cursor walked with next().
			PamsData pd = SetupValue.getYears(dlink);
			while(pd.next()){
				String y = String.valueOf(pd.getString("spyear")).trim();

				// String.valueOf turns a null column into the text "null", which is skipped.
				if (!y.equals("null"))
					yearsV.add(y);
			}

		} catch (Exception e) {
			// Entries read before a failure stay in the list, followed by this fallback.
			yearsV.add(master.getSA().getCurrentYear());
		}
		return yearsV;
	}

	/**
	 * Lists districts as "code name" for the SA's current year, so the year combo does not affect
	 * the first fill.
	 */
	public Vector getDistricts() {
		Vector distV = new Vector();

		PamsData pd;
		try {
			pd = SetupValue.getDistrictNames(dlink, master.getSA(), master.getSA().getCurrentYear());
			pd.beforeFirst();
			while (pd.next()) {
				// scrub is applied to both parts before they are joined with one space, which is
				// the separator the listeners split on.
				String dist = StringUtil.scrub(pd.getString("district"));
				String name = StringUtil.scrub(pd.getString("name"));

				distV.add(dist + " " + name);
			}
		} catch (Exception e) {
			// On any failure the partial list is discarded and only the SA's own district remains.
			distV.clear();
			distV.add(master.getSA().getDistrict() + " " + master.getSA().getDistrictName());
		}

		return distV;
	}

	/**
	 * Rebuilds the district list for the year selected in the year combo and selects the entry
	 * whose code matches the district in use before the rebuild. Index 0 is used when none
	 * matches.
	 */
	public void setDynamicDistricts() {

		String year;
		int selIndex = 0;
		// The district is kept before the rebuild, whose selection events overwrite schoolDistrictS.
		String keepDistrict = schoolDistrictS;
		try {
			districtComboBox.removeAllItems();

			// The year is read after removeAllItems, since clearing the district list does not
			// touch the year combo.
			year = StringUtil.scrub((String) yearComboBox.getSelectedItem());

			PamsData pd = SetupValue.getDistrictNames(dlink, master.getSA(), year);
			pd.beforeFirst();
			while (pd.next()) {
				String dist = StringUtil.scrub(pd.getString("district"));
				String name = StringUtil.scrub(pd.getString("name"));

				// selIndex is taken before the add, so the current item count is the index of the
				// matching district.
				if (keepDistrict.equals(dist))
					selIndex = districtComboBox.getItemCount();
				districtComboBox.addItem(dist + " " + name);
			}
		} catch (Exception e) {
			// On failure a single fallback entry is shown, and schoolDistrictS is set to match it.
			districtComboBox.removeAllItems();
			districtComboBox.addItem(master.getSA().getDistrict() + " " + master.getSA().getDistrictName());
			schoolDistrictS = master.getSA().getDistrict();
		}
		// Selecting the index fires the district listener, which resets schoolDistrictS from the
		// entry and reloads the schools.
		districtComboBox.setSelectedIndex(selIndex);
	}

	/**
	 * Lists schools as "number name" for the SA's current year and district. Errors are printed
	 * and the entries read so far are returned.
	 */
	public Vector getSchools() {

		Vector schoolV = new Vector();
		try {

			String year = StringUtil.scrub(master.getSA().getCurrentYear());

			String dist = StringUtil.scrub(master.getSA().getDistrict());

			PamsData pd = SetupValue.getSchools(dlink, master.getSA(), year, dist);

			pd.beforeFirst();
			while (pd.next()) {
				// A null school column reads as the text "null" and is skipped.
				String school = String.valueOf(pd.getString("schools")).trim();
				if (!school.equals("null")) {
					school = school + " " + String.valueOf(pd.getString("name"));
					schoolV.add(school);
				}
			}

		} catch (Exception e) {
			System.err.println(e);
		}
		return schoolV;
	}

	/**
	 * Rebuilds the school list for the year and district currently selected in the combos. Errors
	 * are printed and leave whatever was added before them.
	 */
	public void setDynamicSchools() {
		String year, dist;
		try {
			schoolComboBox.removeAllItems();

			year = StringUtil.scrub((String) yearComboBox.getSelectedItem());

			// Only the leading district code is passed to the lookup.
			dist = StringUtil.scrub((String) districtComboBox.getSelectedItem()).split(" ")[0];

			PamsData pd = SetupValue.getSchools(dlink, master.getSA(), year, dist);

			String school;
			pd.beforeFirst();
			while (pd.next()) {

				school = String.valueOf(pd.getString("schools")).trim();
				if (school.equals("null"))
					continue;

				school = school + " " + String.valueOf(pd.getString("name"));
				// Each add can fire the school listener, which updates schoolNumberS.
				schoolComboBox.addItem(school);
			}

		} catch (Exception e) {
			System.err.println(e);
		}
	}

	// builds the teacher list from the resource table
	private Vector getTeachers() {
		// Returns a blank first entry followed by the distinct teachers for the current school,
		// district (unless "900") and year, in name order. An empty teacher lookup still returns
		// the blank.
		Vector teachersV = new Vector(1, 1);

		// The blank at index 0 is what printAction reads as "no teacher bound".
		Object Blank = "";
		teachersV.addElement(Blank);

		/***************** BUILD ORDERED LIST ******************/

		String SelectS;

		try {

			String oldTeacherS = "";
			String nextTeaLStaffS = "";
			String nextTeaLNameS = "";
			String nextTeaFNameS = "";
			String nextTeaMidNameS = "";
			String fullNameS = "";
			int nextRow = 0;
			String myYearS = CurrentYear;
			if (myYearS == null)
				myYearS = "";
			myYearS = myYearS.trim();

			// The result goes through EmpQuery into resEmpsubRS, the same field printAction later
			// walks.
			SelectS = "SELECT distinct reteacher from resource where  reschool = '" + quoteText(schoolNumberS) + "' ";
			if (!schoolDistrictS.equals("900"))
				SelectS += "and redistrict = '" + quoteText(schoolDistrictS) + "' ";

			SelectS += " and reyear = '" + quoteText(myYearS) + "' " + " ORDER BY reteacher";

			System.out.println(SelectS);
			EmpQuery(SelectS);
			// If the query failed, resEmpsubRS holds an earlier result or is null. A null reaches
			// the catch below and leaves only the blank.
			resEmpsubRS.first();
			if (resEmpsubRS.first()) {// there is a record to use
				while (true) {
					nextTeaLNameS = resEmpsubRS.getString("reteacher");
					if (nextTeaLNameS == null)
						nextTeaLNameS = "";
					nextTeaLNameS = nextTeaLNameS.trim();
					// Empty names and a repeat of the name just added are skipped.
					if (nextTeaLNameS.equals("") || oldTeacherS.equals(nextTeaLNameS)) {
					} else {
						teachersV.addElement(nextTeaLNameS);
						oldTeacherS = nextTeaLNameS;
					}
					if (resEmpsubRS.next() == false)
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return teachersV;

	}

	// doubles single quotes so the value stays inside its SQL string literal
	private static String quoteText(String value) {
		// A null value becomes the text "null". A value such as "it's" becomes "it''s".
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Runs one query into resEmpsubRS, which printAction and getTeachers both use. On failure each
	 * chained message is printed and the previous result stays.
	 */
	void EmpQuery(String Query) {

		try {
			// query executed
			resEmpsubRS = dlink.executeQuery(Query, false);
		} catch (SQLException e) {
			SQLException ex = e;
			while (ex != null) {
				String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);
			}

		}
	}
}
