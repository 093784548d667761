/*
 * Builds a Swing setup dialog for attendance log sheets. It turns the year, district, school,
 * grade, teacher, period and semester choices into SQL against the schedule, student and resource
 * tables, then feeds the result rows to a JasperReports template that is filled and shown in a
 * viewer. The constructor resolves permission and the default school and district, then
 * SetupDialog lays out the form, fills the section table through SetMasterTable and MasterTable,
 * and wires listeners that rebuild the teacher combos whenever the order, district or school
 * changes. The PRINT listener either reports only the sections picked in the section table or
 * builds one homeroom or class range query for create_jasper_report. In both cases each student
 * becomes a 72-column row whose week and day labels come from get_weeks and get_days. A separate
 * AWT print path draws one page in drawShapes from static fields such as Names, TeachersNameS and
 * PageCount.
 */
package pams.atnd;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import com.belbetec.PamsDataTypes.Types.PamsData;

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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.event.WindowStateListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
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

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIListPicker;

import resource.ResourceManager;

public class atWorkSheetsHR extends JPanel implements Runnable, Printable,
ActionListener
{
 /**
  * School year combo, filled from getYears in SetupDialog and made editable; getYear reads its
  * scrubbed selection for every query, so changing it affects the teacher lists, the school picker
  * and the report rows.
  */
 JComboBox yearC;
 PAMSLabel yearL = new PAMSLabel("Year: ","Select year to process",false,false); 
 PAMSLabel schL = new PAMSLabel("School: ","Enter/select school to process",false,false);
 PAMSLabel distL = new PAMSLabel("District: ", "Enter/select district to process", false, false);
 /**
  * District combo filled by getDists. It stays enabled only when the login school is "700", and
  * its listener clears the school field and reloads the school and teacher lists for the chosen
  * district.
  */
 JComboBox distC;
 /**
  * Read-only school field holding the comma list chosen in schoolPicker. The PRINT and SELECT
  * CLASS listeners copy its text into the queries through sqlList.
  */
 JTextField schC;
 /**
  * Trimmed school from the permission lookup, never null after the constructor. It is kept
  * unformatted so the "700" checks in SetupDialog compare the raw value, while schoolNumberS is
  * reformatted for SQL.
  */
 String origSchoolS = "";
 /**
  * Read by drawShapes to decide whether the course label is printed in grouped mode. The PRINT
  * listener declares a local variable with the same name, so the two are separate.
  */
 boolean selectprtBool = false;
 /**
  * When checked in class order, the PRINT query drops section, course, room and grade from its
  * select list so DISTINCT merges duplicate sections into one group. drawShapes also blanks the
  * course and grade labels.
  */
 JCheckBox groupcbCB = new JCheckBox("Group Class Periods", false);
 /**
  * Week count for the log: create_jasper_report picks the template from it ("7", "3" or "9"), and
  * drawShapes uses it to choose between six-day 78-px week boxes and wider 180-px boxes.
  */
 JComboBox numweeksCB = new JComboBox(new String[] {"3", "7", "9"});
 /**
  * When unchecked, each new report group contributes 25 blank rows with no student name instead of
  * one row per student.
  */
 JCheckBox incldStusCB = new JCheckBox("Students", true);
 /**
  * When unchecked, every sixth day slot (the Saturday of each week) is written as an empty string
  * in the report rows.
  */
 JCheckBox incldSatCB = new JCheckBox("Saturdays", true);
 ButtonGroup weekBG = new ButtonGroup();
 /***************************************************************************
  * Class Global Variables
  **************************************************************************/
 Container thisPane = null;
 /**
  * Null-layout panel holding every filter control; the order listeners remove and re-add the
  * teacher combos here, so their positions are copied from the old combos before removal.
  */
 JPanel TopPanel = new JPanel();
 int startstucntrI = 0;
 /***************************************************************************
  * Class Static Fields
  **************************************************************************/
 static Color bg = Color.white;
 /**
  * Foreground paint for the grid lines drawn in drawShapes.
  */
 static Color fg = Color.black; 
 static Color red = Color.red;
 static Color white = Color.white;
 /**
  * Half-width stroke used for the day grid after the heavier outer boxes are drawn.
  */
 static BasicStroke thinStroke = new BasicStroke(0.5f);
 static BasicStroke stroke = new BasicStroke(1.0f);
 static BasicStroke wideStroke = new BasicStroke(8.0f);
 static float dash1[] = {10.0f };
 /**
  * Dashed stroke with a single dash length, so drawing alternates 10 units on and 10 units off
  * starting at phase 0.
  */
 static BasicStroke dashed = new BasicStroke(1.0f,BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER,10.0f, dash1, 0.0f);
 /**
  * Button shown by main; actionPerformed reacts to any JButton source by opening the print dialog.
  */
 static JButton button = new JButton( "Print");
 /**
  * Component handed by main to the empty constructor.
  */
 public static Component c;
 /**
  * Student names drawn by drawShapes, two per grid row; page PageCount starts reading at index
  * (PageCount - 1) * 38 - 1, clamped to 0. The PRINT listener resets it to a single slot.
  */
 public static String Names[] = new String[43];
 /**
  * Header values drawn over the blank label lines in drawShapes; class order also uses CourseS,
  * ClassPeriodS, GradingPeriodS and CurGrade.
  */
 public static String TeachersNameS = "";
 public static String SchoolS = "";
 public static String CurrentSchool = "";
 public static String CurrentSchoolName = "";
 public static String CourseS = "";
 public static String ClassPeriodS = "";
 public static String GradingPeriodS = "";
 public static String GradeS = "";
 public static String CurGrade = "";
 /**
  * Page number printed in the header and used by drawShapes to offset the name index by 38 per
  * page.
  */
 public static int PageCount = 1;
 /**
  * Maps school number to school name. getmyschools rebuilds it and getSchoolName reads it when
  * each report row is built, so it has to be loaded for the selected district before printing.
  */
 private HashMap schNamesHM = new HashMap();
 /***************************************************************************
  * Class Private Fields
  **************************************************************************/
 private boolean TeacherType = false;
 /**
  * Set when master.pk is "Y", the case where permissions come from secadd.
  */
 private boolean hasKP = false;
 private Master master = null;
 private String schoolNumberS = "";
 private String schoolDistrictS = "";
 /**
  * Access level: "NA" from secadd stops the constructor before the dialog is built; without the pk
  * flag it is always "RW".
  */
 private String Permit = "";
 private DataLink dlink;
 /**
  * Frame set only by main; schoolPicker passes it as the owner of the list picker.
  */
 private static JFrame f;
 private ActionListener schoolComboAL;
 /**
  * Scroll pane around masterTable, recreated by each SetMasterTable call and moved into the SELECT
  * CLASS dialog.
  */
 private JScrollPane TableScroll;
 private JScrollPane TableScroll2;
 /**
  * Section table headers. setMasterColumns configures columns by these positions, and
  * create_jasper_data() reads column 0 as the school and column 11 as the section.
  */
 private String[] HeadersArray =
 {
  "SCH",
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
  "SEC" };
 /**
  * Rows are added to model, while masterTable shows them through sorter, so a header click
  * re-sorts the view and masterTable.getValueAt follows the sorted order.
  */
 private DefaultTableModel model = new DefaultTableModel(HeadersArray, 0);
 private TableSorter sorter = new TableSorter(model);
 private JTable masterTable = new JTable(sorter);
 /**
  * Selection colour of both tables and background of the grade combos.
  */
 private Color lightBlueColor = new Color(204, 255, 255);
 public Color panelbg = new Color(102, 153, 153);
 private Color yellowColor = new Color(250, 251, 206);
 /**
  * WHERE clause shared between the listeners and MasterTable; SELECT CLASS and PRINT rebuild it,
  * and MasterTable builds a default from the current year, district and schools only when it is
  * empty.
  */
 private String AddedLimit = "";
 /**
  * Result of the last resourceMain call, read row by row by MasterTable.
  */
 private ResultSet resourceSet = null;
 private ResultSet StudentQuery = null;
 /**
  * 43 headers for the attendance preview table: one label column followed by seven weeks of M to S
  * letters (7 x 6 = 42).
  */
 private String[] HeadersArray2 =
 {
  "ATTENDANCE LOG",
  "M",
  "T",
  "W",
  "T",
  "F",
  "S",
  "M",
  "T",
  "W",
  "T",
  "F",
  "S",
  "M",
  "T",
  "W",
  "T",
  "F",
  "S",
  "M",
  "T",
  "W",
  "T",
  "F",
  "S",
  "M",
  "T",
  "W",
  "T",
  "F",
  "S",
  "M",
  "T",
  "W",
  "T",
  "F",
  "S",
  "M",
  "T",
  "W",
  "T",
  "F",
  "S"};
 /**
  * Starts with 10 empty rows and is only displayed; nothing in this class reads values back from
  * it.
  */
 private DefaultTableModel model2 = new DefaultTableModel(HeadersArray2, 10);
 private JTable attendTable = new JTable(model2);
 /**
  * The two order check boxes are made mutually exclusive by a ButtonGroup in SetupDialog; homeroom
  * order reports by student homeroom without course data.
  */
 private JCheckBox homeroomTeaOrder = new JCheckBox("HOMEROOM TEA");
 private JCheckBox classOrder = new JCheckBox("CLASS TEA");
 //TextField for the start date of the log
 private JTextField logsdateT = new JTextField();
 /**
  * As-of date: a student counts as active when the entry date is null or on or before it and the
  * leave date is null or after it; edited only through showDate on mouse press.
  */
 private JTextField dateField = new JTextField();
 /**
  * Counters for copies, semester range and period range; the PRINT listener parses their text
  * fields as integers, not the counts.
  */
 private TimeCounter PrintCopies = new TimeCounter(0, 30,
 false);
 private TimeCounter gradingFromText = new TimeCounter(0, 30,
 false);
 private TimeCounter gradingToText = new TimeCounter(0, 30,
 false);
 private TimeCounter periodFromText = new TimeCounter(0, 30,
 false);
 private TimeCounter periodToText = new TimeCounter(0, 30,
 false);
 /**
  * Field only; drawShapes declares its own local FirstDay.
  */
 private int FirstDay = 1;
 private Statement stmt = null;
 /**
  * Supplies the grade combos from its "coursegrades" list; SetupDialog inserts a blank first entry
  * into each.
  */
 private manualReader createCombo = new manualReader();
 private JComboBox gradeFromC = createCombo.getBox("coursegrades");
 private JComboBox teachersFromC;
 private JComboBox gradeToC = createCombo.getBox("coursegrades");
 private JComboBox teachersToC;
 /**
  * Loaded on first use by assignToolTip from the master's code reader and reused afterwards.
  */
 private datatabDB datatab = null;
 /**
  * Shared result set: EmpQuery writes it and getTeachers and getHroomTeachers read it immediately
  * afterwards, so those calls must not interleave. The PRINT listener also stores its query result
  * here.
  */
 private ResultSet resEmpsubRS = null;
 private int maxSize = 0;
 /***************************************************************************
  * Method Public Constructors
  **************************************************************************/
 public atWorkSheetsHR(Master m)
 {
  // Permissions and the default school and district come from secadd when the pk flag is "Y";
  // otherwise the session's school and district are used with full "RW" access.
  master = m;
  dlink = new DataLink(master);
  if (m.pk.equalsIgnoreCase("Y"))
  {
   hasKP = true;
   secadd thisAdd = new secadd(m, "Attendance", "Attendance Log-cls/hmrm");
   Permit = thisAdd.passType;
   schoolNumberS = thisAdd.schoolNumberS;
   schoolDistrictS = thisAdd.schoolDistrictS;
   // An "NA" permission returns after the message, so SetupDialog never runs and no dialog is
   // shown.
   if (Permit.equals("NA"))
   {
    JOptionPane.showMessageDialog(m,
    "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.",
    "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
    return;
   }
  } else
  {
   Permit = "RW";
   schoolNumberS = master.getSA().getSchool();
   schoolDistrictS = master.getSA().getDistrict();
  }
  // origSchoolS gets the raw value for the "700" checks before schoolNumberS is rewritten by
  // StringUtil.formatCSV; sqlList later accepts both quoted and bare items.
  origSchoolS = schoolNumberS;
  if (origSchoolS == null)
  {
   origSchoolS = "";
  }
  origSchoolS = origSchoolS.trim();
  schoolNumberS =
	  StringUtil.formatCSV(schoolNumberS);
  master = m;
  setBackground(bg);
  // Builds and shows the setup dialog as the last step of construction, after master, dlink and
  // the school and district fields are set, because the dialog queries use all of them.
  SetupDialog();
 }

 /**
  * Constructor that runs only the field initializers: master, dlink and the widgets created in
  * SetupDialog stay unset. printComponent and main use it.
  */
 public atWorkSheetsHR(Component c)
 {}

 /**
  * Builds a bare instance and sends it straight to print(), so drawShapes runs with the default
  * widget state.
  */
 public static void printComponent(Component c)
 {
  new atWorkSheetsHR(c).print();
 }

 /**
  * Version text appended to the setup dialog title.
  */
 String getVersion() {
	   return "02.08.13 MBL";
 }
 
 /***************************************************************************
  * Method Public Void run() - starts the instance
  **************************************************************************/
 public void run()
 {
  // Runnable entry point; builds the setup dialog the same way the constructor does.
  SetupDialog();
 }

 /**
  * Prints in landscape on the default print job without showing a printer dialog; this object is
  * the Printable, so print(Graphics, PageFormat, int) draws the page. Exceptions are only printed.
  */
 public void print()
 {
  PrinterJob printJob = PrinterJob.getPrinterJob();
  PageFormat format = new PageFormat();
  format.setOrientation(PageFormat.LANDSCAPE);
  printJob.setPrintable(this, format);

  try
  {
   printJob.print();
  } catch (Exception ex)
  {
   ex.printStackTrace();
  }
 }

 /**
  * Builds the print setup dialog. It fills the section table and creates the empty attendance
  * preview first, because TableScroll and TableScroll2 must exist before they are placed. It then
  * lays out every control with absolute bounds, shows the dialog and only afterwards attaches the
  * PRINT and grade listeners. Every listener reads the widget state at the time it fires.
  */
 public void SetupDialog()
 {
  JDialog PrintSetup = new JDialog();
  PrintSetup.getContentPane().setLayout(null);
  // Loads the section list for the default limit ordered by teacher, period and section; SELECT
  // CLASS reloads it later with its own limit and order.
  SetMasterTable("ORDER BY reteacher, reperiod, resection");
  SetAttendTable();
  PrintSetup.setTitle("ATTENDANCE LOG PRINT SETUP atWorkSheetsHR " + getVersion());
  // Copy count starts at one, both in the shown text and in the counter fields.
  PrintCopies.currentTextField.setText("   01");
  PrintCopies.MinuteCount = 1;
  PrintCopies.HourCount = 0;
  JTextArea instructArea = new JTextArea();
  instructArea.setForeground(yellowColor);
  instructArea.setBackground(panelbg);
  instructArea.setText("ORDER - Homeroom Order prints homeroom roster.  " +
  	"Class Tea\nprints class rosters based on selected course selection\n" +
  	"input.\nPRINT - To Print 'All' just Click Print.  SELECT CLASS,\n" +
  	"then click and select sections you want to print then\n" +
  	"click PRINT.");
  PAMSLabel Copies = new PAMSLabel("COPIES: ", "", false, false);
  PAMSLabel logsdateL = new PAMSLabel("Log Start Date: ", "First week date to use for the log", false, false);
  PAMSLabel startDate = new PAMSLabel("As Of Date: ", "As of date for active students", false, false);
  //Labels for Radio buttons
  PAMSLabel OrderLabel = new PAMSLabel("ORDER BY: ", "", false, false);
  PAMSLabel gradesLabel = new PAMSLabel("Grade Range: ", "", false, false);
  PAMSLabel periodsLabel = new PAMSLabel("Class Periods: ", "", false, false);
  PAMSLabel gradingsLabel = new PAMSLabel("Semesters: ", "", false, false);
  PAMSLabel teachersLabel = new PAMSLabel("Teacher Range: ", "", false, false);
  PAMSLabel gradeFromL = new PAMSLabel("FROM", "", false, false);
  PAMSLabel gradeToL = new PAMSLabel("TO: ", "", false, false);
  PAMSLabel periodFromL = new PAMSLabel("FROM", "", false, false);
  PAMSLabel periodToL = new PAMSLabel("TO: ", "", false, false);
  PAMSLabel gradingFromL = new PAMSLabel("FROM", "", false, false);
  PAMSLabel gradingToL = new PAMSLabel("TO: ", "", false, false);
  PAMSLabel teachFromL = new PAMSLabel("FROM", "", false, false);
  PAMSLabel teachToL = new PAMSLabel("TO: ", "", false, false);
  PAMSLabel numweeksL = new PAMSLabel("Number Weeks:", "", false, false);
  PAMSLabel incldStusL = new PAMSLabel("Include:", "", false, false);
  PAMSLabel groupcpL = new PAMSLabel("Group Periods:", "", false, false);
  // Default semester range 01 to 04 and period range 01 to 08. The PRINT listener parses the
  // trimmed text, so the text decides the filter, not the counter values set below.
  gradingFromText.currentTextField.setText("  01  ");
  gradingToText.currentTextField.setText("  04  ");
  periodFromText.currentTextField.setText("  01  ");
  periodToText.currentTextField.setText("  08");
  periodFromText.MinuteCount = 1;
  periodToText.MinuteCount = 4;
  periodFromText.HourCount = 0;
  periodToText.HourCount = 0;
  gradingFromText.setBackground(panelbg);
  periodFromText.setBackground(panelbg);
  gradeFromC.setBackground(lightBlueColor);
  gradingToText.setBackground(panelbg);
  periodToText.setBackground(panelbg);
  gradeToC.setBackground(lightBlueColor);
  // Both dates start at today in MM/dd/yyyy from getLDate. get_weeks, get_days and drawShapes
  // slice this text at fixed positions, so the field must keep that 10-character form.
  logsdateT.setText(getLDate());
  logsdateT.setToolTipText("Start date for log");
  logsdateT.setBackground(yellowColor);
  logsdateT.setEditable(false);
  // The field is not editable; a mouse press opens the date entry in showDate, which writes the
  // formatted date back.
  logsdateT.addMouseListener(new MouseAdapter() {
		public void mousePressed(MouseEvent me) {
			showDate(logsdateT);
		}
	});
  dateField.setText(getLDate());
  dateField.setToolTipText("As of date for active students");
  dateField.setBackground(yellowColor);
  dateField.setEditable(false);
  dateField.addMouseListener(new MouseAdapter() {
		public void mousePressed(MouseEvent me) {
			showDate(dateField);
		}
  });
  
  // BlueGroup makes homeroom and class order exclusive, so exactly one order is active after
  // classOrder is selected below.
  ButtonGroup BlueGroup = new ButtonGroup();
  BlueGroup.add(homeroomTeaOrder);
  String hroomtipS = "<html><body>Homeroom Tea Order:<br><br> Select to print log for " +
	  	"homeroom teachers<br>only.  No course information will be" +
	  	"<br>printed.</body></html>"; 
  homeroomTeaOrder.setToolTipText(hroomtipS);
  // When homeroom order is chosen, both teacher combos are replaced by new combos listing the
  // distinct homerooms, placed at the old positions. The first (blank) and the last entries are
  // selected so the range covers every homeroom.
  homeroomTeaOrder.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			try
			{
				if (homeroomTeaOrder.isSelected())
				{
				    Vector hV = new Vector(1, 1);					
				    // getHroomTeachers always puts a blank entry first, so index 0 gives an empty
				    // From bound and hV.size() - 1 is the last homeroom.
				    hV = getHroomTeachers();
					int fromcx = teachersFromC.getX();
					int fromcy = teachersFromC.getY();					
					int tocx = teachersToC.getX();
					int tocy = teachersToC.getY();
					// replace the teacher combos with new ones holding the homeroom list
					TopPanel.remove(teachersFromC);
					TopPanel.remove(teachersToC);
					teachersFromC = new JComboBox(hV);
					teachersToC = new JComboBox(hV);
					teachersFromC.setBackground(yellowColor);
					teachersToC.setBackground(yellowColor);
					teachersFromC.setFont(new Font("Times", Font.PLAIN, 10));
					teachersToC.setFont(new Font("Times", Font.PLAIN, 10));
					teachersFromC.setBounds(fromcx, fromcy, 90, 23);
					teachersToC.setBounds(tocx, tocy, 90, 23);
					try
					{
						teachersFromC.setSelectedIndex(0);
						teachersToC.setSelectedIndex(hV.size()-1);
					    teachersFromC.repaint();
					    teachersFromC.revalidate();
					    teachersToC.repaint();
					    teachersToC.revalidate();
					} catch (Exception selallhtea) {
						System.out.println("exception selallhtea is:  " + selallhtea);
					}
					TopPanel.add(teachersFromC);
					TopPanel.add(teachersToC);
					TopPanel.repaint();
					TopPanel.revalidate();
					PrintSetup.getContentPane().repaint();
				} 
			} catch (Exception resetteacomboxex) {
				System.out.println("exception resetteacomboxex is:  " + resetteacomboxex);
				System.out.println("tried to refresh the teacher combos with " +
						"new teacher/homeroom lists");
			}
		}
	});
  // When class order is chosen, both teacher combos are rebuilt the same way from the distinct
  // resource teachers returned by getTeachers.
  classOrder.addActionListener(new ActionListener() {
	public void actionPerformed(ActionEvent ae) {
		try
		{
			if (classOrder.isSelected())
			{
			    Vector hV = new Vector(1, 1);							    
			    hV = getTeachers();
				int fromcx = teachersFromC.getX();
				int fromcy = teachersFromC.getY();					
				int tocx = teachersToC.getX();
				int tocy = teachersToC.getY();
				// replace the teacher combos with new ones holding the class teacher list
				TopPanel.remove(teachersFromC);
				TopPanel.remove(teachersToC);
				teachersFromC = new JComboBox(hV);
				teachersToC = new JComboBox(hV);
				teachersFromC.setBackground(yellowColor);
				teachersToC.setBackground(yellowColor);
				teachersFromC.setFont(new Font("Times", Font.PLAIN, 10));
				teachersToC.setFont(new Font("Times", Font.PLAIN, 10));
				teachersFromC.setBounds(fromcx, fromcy, 90, 23);
				teachersToC.setBounds(tocx, tocy, 90, 23);
				try
				{
					teachersFromC.setSelectedIndex(0);
					teachersToC.setSelectedIndex(hV.size()-1);
				    teachersFromC.repaint();
				    teachersFromC.revalidate();
				    teachersToC.repaint();
				    teachersToC.revalidate();				
				} catch (Exception selalltea) {
					System.out.println("exception selalltea is:  " + selalltea);
				}
				TopPanel.add(teachersFromC);
				TopPanel.add(teachersToC);				
				TopPanel.repaint();
				TopPanel.revalidate();
				PrintSetup.getContentPane().repaint();
			} 
		} catch (Exception resetteacomboxex) {
			System.out.println("exception resetteacomboxex is:  " + resetteacomboxex);
			System.out.println("tried to refresh the teacher combos with " +
					"new teacher/homeroom lists");
		}
	}
  });  
  BlueGroup.add(classOrder);
  String classtipS = "<html><body>Class Tea Order:<br><br> Select to print log for " +
  	"classroom teachers.<br>Course information will be printed.</body></html>"; 
  classOrder.setToolTipText(classtipS);
  // setSelected fires no action event, so the order listeners do not run here; the teacher combos
  // are filled directly with getTeachers further down.
  classOrder.setSelected(true);
  TopPanel.setLayout(null);
  TopPanel.setBackground(panelbg);
  homeroomTeaOrder.setBackground(panelbg);
  classOrder.setBackground(panelbg);  
  // x and y are the layout cursor for TopPanel; each row moves y down by 27 to 33 pixels and the
  // To column is shifted by 15 pixels, then shifted back.
  int x = 0;
  int y = 5;
  try
  {
   // Years come from getYears and the session's current year is preselected; the combo is
   // editable, so getYear may return typed text.
   yearC = new JComboBox(getYears());
   yearC.setSelectedItem(StringUtil.scrub(master.getSA().getCurrentYear()));
   yearC.setEditable(true);
   yearC.setToolTipText("Select school year to process");
  } catch (Exception e)
  {}
  try
  {
   // getDists returns every district when schoolDistrictS is "900" and only that district
   // otherwise; the combo is disabled unless the login school is "700".
   distC = new JComboBox(getDists());
   distC.setEditable(true);
   distC.setToolTipText("Enter/select district to process");
   if (!origSchoolS.equals("700")) {
	   distC.setEnabled(false);
   }
  } catch (Exception remooldsch)
  {}
  // Changing district clears the school field, reloads the school name map for the new district,
  // stores the district, and refills both teacher combos in place from the list that matches the
  // current order.
  distC.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
			try
			{
				//first clear school, to get current district only
				schC.setText("");
				getmyschools();						
                String tndistS = distC.getSelectedItem().toString();
                if (tndistS == null) {
                	tndistS = "";
                }
                tndistS = tndistS.trim();
                // An empty district stops here with a message, after the school field has already
                // been cleared.
                if (tndistS.equals("")) {
                	new showDialog(PrintSetup.getContentPane(),
                	"You MUST select a valid district number\n",
                	true);                	
                	return;
                }
                schoolDistrictS = tndistS;                
                Vector hV = new Vector(1, 1);					
                if (classOrder.isSelected()) {
                    hV = getTeachers();				
                } else {
                    hV = getHroomTeachers();					
                }
				// An empty list becomes a single blank entry so the refill loops below still run
				// and leave one blank choice.
				if ((hV == null) || (hV.size() < 1)) {
					hV = new Vector(1, 1);
					hV.addElement("");
				}
				try {
					// Refills the existing combo instead of replacing it: one leading blank, then
					// each non-blank name. The blank that getTeachers puts first is skipped, so
					// exactly one blank leads the list.
					teachersFromC.removeAllItems();
					teachersFromC.addItem("");
					for (int hI = 0; hI < hV.size(); hI++) {
						String nnameS = hV.elementAt(hI).toString();
						if (nnameS == null) {
							nnameS = "";
						}
						nnameS = nnameS.trim();
						if (!nnameS.equals("")) {
						    teachersFromC.addItem(nnameS);
						}
					}
				    teachersFromC.repaint();
				    teachersFromC.revalidate();
				} catch (Exception upteafcmbdistact) {
					System.out.println("exception 'upteafcmbdistact' is:  " + 
							upteafcmbdistact.toString());
				}
				try {
					teachersToC.removeAllItems();
					teachersToC.addItem("");
					for (int hI = 0; hI < hV.size(); hI++) {
						String nnameS = hV.elementAt(hI).toString();
						if (nnameS == null) {
							nnameS = "";
						}
						nnameS = nnameS.trim();
						if (!nnameS.equals("")) {
						    teachersToC.addItem(nnameS);
						}
					}
				    teachersToC.repaint();
				    teachersToC.revalidate();
				} catch (Exception upteatcmbdistact) {
					System.out.println("exception 'upteatcmbdistact' is:  " + 
							upteatcmbdistact.toString());
				}							
			} catch (Exception perfdistactionerr)
			{
				System.out.println("exception perfdistactionerr is:  " + 
						perfdistactionerr.toString());
				new showDialog(PrintSetup.getContentPane(),
				"Problem performing the district action.\n\nERROR:\n\n" +
				perfdistactionerr.toString(), true);
				perfdistactionerr.printStackTrace();
			}
		}
  });
  try
  { 
	// Loads schNamesHM for the default district before any report row needs a school name through
	// getSchoolName.
	getmyschools();					  
    schC = new JTextField();
    schC.setEditable(false);
    // The school field is read-only; clicking it opens schoolPicker, which also rebuilds the
    // teacher lists.
    schC.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				schoolPicker();			
			}
	});
    schC.setToolTipText("Enter/select school to process");
    if (!origSchoolS.equals("700")) {
    	schC.setEnabled(false);
    }
  } catch (Exception remooldsch)
  {}
  try {
	 // Shows the formatted default school so the PRINT listener reads it back even if the picker
	 // is never used.
	 schC.setText(schoolNumberS);
  } catch (Exception setdefasch) {
	  System.out.println("exception setdefasch is:  " + setdefasch.toString());
  }
  yearL.setBounds(x, y, 100, 17);
  yearC.setBounds(x + 90, y, 80, 20);
  distL.setBounds(x + 188, y, 100, 17);
  distC.setBounds(x + 260, y, 80, 20);
  y += 27;
  schL.setBounds(x, y, 100, 17);
  schC.setBounds(x + 90, y, 250, 20);
  y += 27;  
  logsdateL.setBounds(x, y, 100, 17);
  logsdateT.setBounds(x + 90, y, 80, 21);
  startDate.setBounds(x + 188, y, 70, 17);
  dateField.setBounds(x + 260, y, 80, 21);
  gradeFromC.setFont(new Font("Times", Font.PLAIN, 10));
  gradeToC.setFont(new Font("Times", Font.PLAIN, 10));
  Object Blank = " ";
  // A blank item at index 0 lets the grade range be left open. With a blank plus N grades, From
  // starts at index 1 (the first grade) and To at index N - 1, the next-to-last grade.
  gradeFromC.insertItemAt(Blank, 0);
  gradeToC.insertItemAt(Blank, 0);
  gradeFromC.setSelectedIndex(1);
  gradeToC.setSelectedIndex(gradeToC.getItemCount() - 2);
  y += 27;
  // Each combo gets its own list from a separate getTeachers call; index 0 is the blank entry.
  teachersFromC = new JComboBox(getTeachers());
  teachersToC = new JComboBox(getTeachers());
  teachersFromC.setBackground(yellowColor);
  teachersToC.setBackground(yellowColor);
  teachersFromC.setFont(new Font("Times", Font.PLAIN, 10));
  teachersToC.setFont(new Font("Times", Font.PLAIN, 10));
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
  periodFromText.setBounds(x + 144, y - 2, 55, 24);
  // The To column sits 15 pixels further right on the period and semester rows; x is restored
  // right after.
  x += 15;
  periodToL.setBounds(x + 225, y, 50, 20);
  periodToText.setBounds(x + 249, y - 2, 55, 24);
  x -= 15;
  y += 33;
  gradingsLabel.setBounds(x, y, 100, 17);
  gradingFromL.setBounds(x + 100, y, 50, 20);
  gradingFromText.setBounds(x + 144, y - 2, 55, 24);
  x += 15;
  gradingToL.setBounds(x + 225, y, 60, 20);
  gradingToText.setBounds(x + 249, y - 2, 55, 24);
  x -= 15;
  y += 30;
  OrderLabel.setBounds(x, y, 100, 17);
  homeroomTeaOrder.setBounds(x + 100, y, 120, 17);
  x += 15;
  homeroomTeaOrder.setForeground(yellowColor);
  classOrder.setBounds(x + 220, y, 120, 17);
  classOrder.setForeground(yellowColor);  
  x -= 15;
  y += 33;
  String stutipS = "Include student names in the log";
  incldStusL.setBounds(x, y, 100, 17);
  incldStusL.setForeground(yellowColor);
  incldStusL.setBackground(panelbg);
  incldStusCB.setBounds(x + 100, y, 100, 17);	
  incldStusCB.setToolTipText(stutipS);
  incldStusCB.setForeground(yellowColor);
  incldStusCB.setBackground(panelbg);
  x += 15;
  incldSatCB.setBounds(x + 220, y, 120, 17);	
  incldSatCB.setToolTipText("Include Saturdays in the log");
  incldSatCB.setForeground(yellowColor);
  incldSatCB.setBackground(panelbg);  
  x -= 15;
  y += 30;
  numweeksCB.setBackground(yellowColor);
  // Seven weeks is the default, which selects the standard template in create_jasper_report.
  numweeksCB.setSelectedItem("7");
  String wk3tipS = "<html><body>WEEK LOGS - <br><br> A 3 week log will print larger boxes on<br>" +
  	"the log, whereas 7 and 9 weeks will print<br>smaller boxes on the log. Also, the 9<br>" +
  	"week selection is designed to print on<br>legal size paper.<br><br></body></html>"; 
  numweeksCB.setToolTipText(wk3tipS);
  numweeksL.setBounds(x, y, 120, 17);
  numweeksCB.setBounds(x + 120, y, 100, 17);
  TopPanel.add(yearL);
  TopPanel.add(yearC);
  TopPanel.add(distL);
  TopPanel.add(distC);  
  TopPanel.add(schL);
  TopPanel.add(schC);
  TopPanel.add(logsdateL);
  TopPanel.add(logsdateT);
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
  TopPanel.add(periodFromText);
  TopPanel.add(periodToL);
  TopPanel.add(periodToText);  
  TopPanel.add(gradingsLabel);
  TopPanel.add(gradingFromL);
  TopPanel.add(gradingFromText);
  TopPanel.add(gradingToL);
  TopPanel.add(gradingToText);
  TopPanel.add(OrderLabel);
  TopPanel.add(homeroomTeaOrder);
  TopPanel.add(classOrder);
  TopPanel.add(incldStusL);
  TopPanel.add(incldStusCB);
  TopPanel.add(incldSatCB);  
  TopPanel.add(numweeksL);
  TopPanel.add(numweeksCB);  
  //add group periods check box to help with printing duplicate class periods
  groupcpL.setForeground(yellowColor);
  // The group-periods row goes one row below the week-count row.
  y += 33;
  String grouptipS = "<html><body>Group Class Periods:<br><br> " + 
  "Select to group students for duplicate<br>class periods to print on a single log.<br><br>" + 
  "No course names will be printed.<br></body></html>";
  groupcbCB.setToolTipText(grouptipS);
  groupcbCB.setBackground(panelbg);
  groupcbCB.setForeground(yellowColor);
  groupcpL.setBounds(x, y, 100, 17);
  groupcbCB.setBounds(x + 100, y, 170, 17);
  TopPanel.add(groupcpL);
  TopPanel.add(groupcbCB);  
  
  JPanel ButtonPanel = new JPanel(new GridLayout(1, 2));
  ButtonPanel.setBackground(panelbg);
  // The PRINT listener is attached only after the dialog is shown, further below.
  PAMSKeyButton PrintButton = new PAMSKeyButton("PRINT", 10, "Prints a Student Roster For Every Class Taught In This Grade and Period Selected Ranges");
  PAMSKeyButton selectButton = new PAMSKeyButton("SELECT CLASS", 10, "Select The Individual Class or Classes You Wish To Print a Student Roster For.");
  // SELECT CLASS rebuilds AddedLimit from the year, the district (left out when blank or "900")
  // and the chosen schools, reloads the section table ordered by school, teacher, period and
  // section, and shows it in a new window. Rows picked there make the next PRINT use the
  // per-section report.
  selectButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) {
            String selschS = "";
            String seldistS = "";			
			try {
			    selschS = schC.getText();									
			} catch (Exception getselsch2) {
				System.out.println("exception getselsch2 is:  " + getselsch2);
			}
			try {
				seldistS = distC.getSelectedItem().toString();					
			} catch (Exception getseldist2) {
				System.out.println("exception getseldist2 is:  " + getseldist2);				
			}
            if (selschS == null) {
            	selschS = "";
            }
            selschS = selschS.trim();
            if (seldistS == null) {
            	seldistS = "";
            }
            seldistS = seldistS.trim();

            String myorderS = "ORDER BY reschool, reteacher, reperiod, resection";
            AddedLimit = " WHERE reyear = '" +
					  sqlText(StringUtil.scrub((String) yearC.getSelectedItem())) +
					  "' ";
			   if ((!seldistS.equals("")) && (!seldistS.equals("900"))) {
				   AddedLimit += "and redistrict = '" + sqlText(seldistS) + "' ";
			   }			
			   // sqlList quotes each school in the field, whether the text already carries quotes
			   // or not.
			   AddedLimit += "and reschool in (" + sqlList(selschS) + ") ";		  
			SetMasterTable(myorderS);
			try {
			    masterTable.repaint();
			    masterTable.revalidate();				
			} catch (Exception refreshmastertbl) {
            System.out.println("in select class action, exception 'refreshmastertbl' is:  " +
            		refreshmastertbl.toString());				
			}
			JDialog SelectionDialog = new JDialog();
			SelectionDialog.setBounds(300, 50, 460, 400);
			SelectionDialog.getContentPane().setLayout(new GridLayout(1, 1));
			try {
				SelectionDialog.getContentPane().remove(TableScroll);				
			} catch (Exception removeoldclsselscroll) {
			}
			try {
				TableScroll.repaint();
				TableScroll.revalidate();				
			} catch (Exception refreshselclstblscroll) {
               System.out.println("in class selection action, exception 'refreshselclstblscroll' is:  " +
               		refreshselclstblscroll.toString());	 							
			}			
			// A Swing component has only one parent, so adding TableScroll here moves it out of
			// any earlier selection window.
			SelectionDialog.getContentPane().add(TableScroll);
			// The title lists the chosen schools with their quotes removed.
			SelectionDialog.setTitle("CHOOSE A CLASS/CLASSES TO PRINT (SCH: " + 
				selschS.replaceAll("'", "") + ")");
			SelectionDialog.show();
		}
  });  
  ButtonPanel.add(PrintButton);
  ButtonPanel.add(selectButton);
  TopPanel.setBounds(5, 7, 350, 300);
  y += 10;
  // The attendance preview, the button row and the instructions are stacked under TopPanel; y
  // carries on from the last control row.
  TableScroll2.setBounds(5, y, 360, 75);
  y += 75;
  ButtonPanel.setBounds(5, y, 360, 25);
  y += 26;
  instructArea.setBounds(5, y, 360, 100);
  PrintSetup.getContentPane().setBackground(panelbg);  
  PrintSetup.getContentPane().add(TopPanel);
  PrintSetup.getContentPane().add(TableScroll2);
  PrintSetup.getContentPane().add(ButtonPanel);
  PrintSetup.getContentPane().add(instructArea);
  PrintSetup.setBounds(150, 5, 390, 540);
  // JDialog() creates a modeless dialog, so show() returns at once and the PRINT listener is
  // attached right after.
  PrintSetup.show();
   // PRINT copies the school and district into the shared fields, parses the log start date and
   // rebuilds AddedLimit. If any rows are selected in the section table, only those sections are
   // reported. Otherwise it builds one homeroom or class range query from the grade, teacher,
   // period and semester choices and passes it to create_jasper_report.
   PrintButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
	              boolean selectprtBool = false;				
	              String selschS = "";
	              String seldistS = "";			
	  			try {
					  selschS = schC.getText();									
				} catch (Exception getselsch) {
					System.out.println("exception getselsch is:  " + getselsch);
				}
				try {
					seldistS = distC.getSelectedItem().toString();					
				} catch (Exception getseldist) {
					System.out.println("exception getseldist is:  " + getseldist);				
				}
	            if (selschS == null) {
	            	selschS = "";
	            }
	            selschS = selschS.trim();
	            if (seldistS == null) {
	            	seldistS = "";
	            }
	            seldistS = seldistS.trim();
	            // These shared fields feed getTeachers, getHroomTeachers, sqlList and the
	            // per-section query, so the district and schools chosen here stay in effect after
	            // printing.
	            schoolNumberS = selschS;
	            schoolDistrictS = seldistS;
	            selschS = null;
	            seldistS = null;
				String inDate = "";
				Date currDate = null;
				// The log start date must parse as MM/dd/yyyy; on failure the stack trace is
				// printed and currDate stays null, and the format calls below then throw.
				try {
					inDate = logsdateT.getText();			
					SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");				
					currDate = sdf.parse(inDate);					
				} catch (Exception e) {
					e.printStackTrace();
				}
				SimpleDateFormat yearformat = new SimpleDateFormat("y");
				SimpleDateFormat monthformat = new SimpleDateFormat("M");
				SimpleDateFormat dayformat = new SimpleDateFormat("d");				
				String yearstr = yearformat.format(currDate);
				String monthstr = monthformat.format(currDate);
				String daystr = dayformat.format(currDate);
				int selyearI = Integer.parseInt(yearstr);
				int selmonthI = Integer.parseInt(monthstr);
				int seldayI = Integer.parseInt(daystr);				
				
				// This limit always includes the district, even when it is blank, unlike the
				// SELECT CLASS limit.
				AddedLimit = " WHERE reyear = '" +
					  		sqlText(StringUtil.scrub((String) yearC.getSelectedItem())) + "' " + 
					  		"and redistrict = '" + sqlText(schoolDistrictS) + "' " +
					  		"and reschool in (" + sqlList(schoolNumberS) + ") ";
				// Selected section rows take priority: the per-section report runs and every range
				// filter below is skipped.
				if (masterTable.getSelectedRowCount() > 0) {
					selectprtBool = true;
					printIndividualCourses(selectprtBool);	
					selectprtBool = false;
					return;
				}
	            // Semester and period bounds come from the counter text; empty text leaves a bound
	            // at 0.
	            String limitChecks = gradingFromText.currentTextField.getText().trim();
	            int gradingFrom = 0;
	            int gradingTo = 0;
	            int periodFrom = 0;
	            int periodTo = 0;
	            if (limitChecks.length() > 0)
	            {
	             gradingFrom = Integer.parseInt(limitChecks);
	            }
	            limitChecks = gradingToText.currentTextField.getText().trim();
	            if (limitChecks.length() > 0)
	            {
	             gradingTo = Integer.parseInt(limitChecks) + 1;
	            }
	            limitChecks = periodFromText.currentTextField.getText().trim();
	            if (limitChecks.length() > 0)
	            {
	             periodFrom = Integer.parseInt(limitChecks);
	            }
	            limitChecks = periodToText.currentTextField.getText().trim();
	            if (limitChecks.length() > 0)
	            {
	             periodTo = Integer.parseInt(limitChecks) + 1;
	            }
	            // The period filter uses strict comparisons, so the bounds are widened by one on
	            // each side. With periods 01 to 08, From becomes "00" and To becomes "09", and
	            // scclsprd > '00' and < '09' keeps 01 through 08.
	            String ClassPeriodFromS = new Integer(periodFrom - 1).toString()
	               .trim();
	            	            
	            // Values below 10 get a leading zero so the text comparison with the two-digit
	            // period codes follows numeric order.
	            if (periodFrom - 1 < 10)
	            {
	             ClassPeriodFromS = "0" + ClassPeriodFromS;
	            }
	            String ClassPeriodToS = new Integer(periodTo).toString().trim();
	            if (periodTo < 10)
	            {
	             ClassPeriodToS = "0" + ClassPeriodToS;
	            }
	            int max = 0;
	            int z = 0, k = -1, size = 0;
	            String CheckRepeat = "";
	            String[] Values = null;
	            int gradeStart = 0;
	            int gradeEnd = 0;	            
	            //trim off the description part of grade if either was included
	            Object gradeObj = gradeFromC.getSelectedItem();
	            if (gradeObj != null)
	            {
	             // A grade entry may carry a description after its first space; only the leading
	             // code is kept.
	             String temp = gradeObj.toString().trim();
	             int indexSpace = temp.indexOf(' ', 1);
	             if (indexSpace > 0)
	             {
	              temp = temp.substring(0, indexSpace).trim();
	             }
	             if (!temp.startsWith("-") && (temp.length() > 1))
	              gradeStart = Integer.parseInt(temp) - 1;
	             gradeObj = gradeToC.getSelectedItem();
	             if (gradeObj != null)
	             {
	              temp = gradeObj.toString().trim();
	              indexSpace = temp.indexOf(' ', 1);
	              if (indexSpace > 0)
	              {
	               temp = temp.substring(0, indexSpace).trim();
	              }
	              if (!temp.startsWith("-") && (temp.length() > 1))
	               gradeEnd = Integer.parseInt(temp) + 1;
	             }
	             String GradeStarted = new Integer(gradeStart).toString().trim();
	             if ((gradeStart < 10) && (gradeStart > -1))
	             {
	              GradeStarted = "0" + GradeStarted;
	             }
	             String GradeEnded = new Integer(gradeEnd).toString().trim();
	             if ((gradeEnd < 10) && (gradeEnd > -1))
	             {
	              GradeEnded = "0" + GradeEnded;
	             }
		         String asOfDateS = "";
		         asOfDateS = dateField.getText();
		         if (asOfDateS == null) {
		        	asOfDateS = "";
		         }
		         asOfDateS = asOfDateS.trim();
		         // GradeStarted is taken again from the raw combo text, replacing the padded
		         // numeric value above, so the queries below compare the grade code as text.
		         GradeStarted = "";
		            GradeStarted = (String)gradeFromC.getSelectedItem();
		            if (GradeStarted == null)
		            {
		             GradeStarted = "";
		            }
		            GradeStarted = GradeStarted.trim();
		            int spaceLocI = GradeStarted.indexOf(" ", 0);
		            if (spaceLocI > -1) {
				         try	{
				    	      GradeStarted = GradeStarted.substring(0, spaceLocI);
				          } catch (Exception extractGrFEx) {
				              System.out.println("exception extractGrFEx is:  " + extractGrFEx);
				          }				        
		            }
		            
		            if (GradeStarted == null)
		            {
		             GradeStarted = "";
		            }
		            GradeStarted = GradeStarted.trim();
		            GradeEnded = "";
		            GradeEnded = (String)gradeToC.getSelectedItem();
		            if (GradeEnded == null)
		            {
             GradeEnded = "";
            } // if
            GradeEnded = GradeEnded.trim();
            spaceLocI = GradeEnded.indexOf(" ", 0);
            if (spaceLocI > -1) {
		         try{
		    		GradeEnded = GradeEnded.substring(0, spaceLocI);
		         } catch (Exception extractGrEEx) {
		             System.out.println("exception extractGrEEx is:  " + extractGrEEx);
		         }			         
            }
            if (GradeEnded == null)
            {
             GradeEnded = "";
            }
            GradeEnded = GradeEnded.trim();
            // The grade boxes list PK and K, which the student master stores as -1 and 00, so the
            // grade ranges below compare in grade order.
            GradeStarted = GradeStarted.equals("PK") ? "-1" : GradeStarted.equals("K") ? "00" : GradeStarted;
            GradeEnded = GradeEnded.equals("PK") ? "-1" : GradeEnded.equals("K") ? "00" : GradeEnded;
            String GradingPeriodFromS = "";
            GradingPeriodFromS = gradingFromText.currentTextField.getText().trim();
            if (GradingPeriodFromS == null)
            {
             GradingPeriodFromS = "";
            }
            GradingPeriodFromS = GradingPeriodFromS.trim();
            String GradingPeriodToS = "";
            GradingPeriodToS = gradingToText.currentTextField.getText().trim();
            if (GradingPeriodToS == null)
            {
             GradingPeriodToS = "";
            }
            GradingPeriodToS = GradingPeriodToS.trim();
           
            // Index 0 is the blank entry, so a blank choice leaves that teacher bound empty and
            // adds no condition.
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
            {
             teachFromS = "";
            }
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
            {
             teachToS = "";
            }
            teachToS = teachToS.trim();
            // This first query text is overwritten when Selector is reset further down, before any
            // query runs; only the homeroom or class query built after that reset is executed.
            String Selector = "SELECT scsec, scsidno, scclsrm, scclsprd, scgrdprd, sctea, sccor, scgrade " +
           		"FROM schedprd, stu0001 " + 
            	"WHERE scyear = '" + getYear() + "' " + 
            	"and scdistrict = '" + schoolDistrictS + "' " + 
            	"and scschool in (" + schoolNumberS + ") " +
            	"and styear = '" + getYear() + "' " + 
            	"and stdistrict = '" + schoolDistrictS + "' " + 
            	" and stschool in (" + schoolNumberS + ") " +
            	"and scsidno=stsidno " +
            	"AND to_number(stgrade,'00') >= '" + GradeStarted + "' " + 
            	"AND to_number(stgrade,'00') <= '" + GradeEnded + "' " +
            	"and ( (stedate is null or stedate <= '" + asOfDateS + "') " + 
            	"and (stldate is null or stldate > '" + asOfDateS + "') ) " +
            	"and (scclsprd > '" + ClassPeriodFromS + "' and scclsprd < '" + ClassPeriodToS + "') " +
            	" AND (scgrdprd >= '" + Functions.atoi(GradingPeriodFromS) +
            				"' " + "AND scgrdprd <= '"
            	+ Functions.atoi(GradingPeriodToS) +
            				"') ";           	           	
            // Only names longer than one character add a teacher bound.
            if (teachFromS.length() > 1)
            {
             teachFromS = teachFromS.trim();
             Selector += " and sctea >= '" + teachFromS + "' ";
            }
            if (teachToS.length() > 1)
            {
             teachToS = teachToS.trim();
             Selector += " and sctea <= '" + teachToS + "' ";
            }
            Selector += " ORDER BY sctea, scgrdprd, scclsprd";
            z = 0;
            // Resets the static name list and the student counter used by the drawn page.
            Names = new String[1];
            startstucntrI = 0;
            // The homeroom bounds use the combo text directly; the blank first entry trims to
            // empty and adds no bound.
            String fhteaS = teachersFromC.getSelectedItem().toString();
            if (fhteaS == null) {
            	fhteaS = "";
            }
            fhteaS = fhteaS.trim();
            String thteaS = teachersToC.getSelectedItem().toString();
            if (thteaS == null) { 
            	thteaS = "";
            }
            thteaS = thteaS.trim();
            String fgdS = gradeFromC.getSelectedItem().toString();
            if (fgdS == null) {
            	fgdS = "";
            }
            fgdS = fgdS.trim();
            int spclocI = fgdS.indexOf(" ", 0);
            if (spclocI > -1) {
		         try {
		        	 fgdS = fgdS.substring(0, spclocI);  
		         } catch (Exception getfgdex) {
		        	 System.out.println("exception getfgdex is:  " + getfgdex);
		         }		         
            }
            String tgdS = gradeToC.getSelectedItem().toString();
            if (tgdS == null) {
            	tgdS = "";
            }
            tgdS = tgdS.trim();
            spclocI = tgdS.indexOf(" ", 0);
            if (spclocI > -1) {
		         try{
		        	 tgdS = tgdS.substring(0, spclocI);
		         } catch (Exception gettgdex) {
		        	 System.out.println("exception gettgdex is:  " + gettgdex);
		         }		        		         
            }
            asOfDateS = "";
            asOfDateS = dateField.getText();
            if (asOfDateS == null) {
            	asOfDateS = "";
            }
            asOfDateS = asOfDateS.trim();            
            PreparedStatement myps = null;
            Selector = "";
            // The district is scrubbed before it enters the query text.
            schoolDistrictS = StringUtil.scrub(schoolDistrictS);
            // In homeroom order each homeroom bound, and each grade bound, is applied only when
            // its entry is not blank.
            if (homeroomTeaOrder.isSelected()) {
               // Homeroom order lists distinct active students of the chosen schools, ordered by
               // school, homeroom and name, so each homeroom's students arrive together for the
               // grouping in create_jasper_data.
               Selector = "select distinct stschool, sthomeroom, stlname, stfname," +
	            		"stmidname,stsuffix,stedate, stldate, stsidno " +
	            		"from stu0001 where styear = '" + sqlText(getYear()) + "' " +
	            		"and stdistrict = '" + sqlText(schoolDistrictS) + "' " +
	            		"and stschool in (" + sqlList(schoolNumberS) + ") " +
	            		(GradeStarted.length() > 0 ? "and stgrade >= '" + sqlText(GradeStarted) + "' " : "") +
	            		(GradeEnded.length() > 0 ? "and stgrade <= '" + sqlText(GradeEnded) + "' " : "") +
            			(fhteaS.length() > 0 ? "and sthomeroom >= '" + sqlText(fhteaS) + "' " : "") +
            			(thteaS.length() > 0 ? "and sthomeroom <= '" + sqlText(thteaS) + "' " : "") +
	            		"and ( (stedate is null or stedate <= '" + sqlText(asOfDateS) + "') " +
	            		"and (stldate is null or stldate > '" + sqlText(asOfDateS) + "') ) " +
	            		"order by stschool, sthomeroom, stlname, stfname";
            } else {
            	// Grouped mode leaves section, course, room and grade out of the select list, so
            	// DISTINCT merges a student's duplicate sections with the same teacher, semester
            	// and period into one row.
            	if (!groupcbCB.isSelected()) {
                    Selector = "select distinct scschool, sctea, scsec, scgrdprd, " +
	            		"scclsprd, sccor, scclsrm, scgrade," +
	            		"stlname,stfname,stmidname,stsuffix, stsidno " +
	            		"from schedprd,stu0001 where scyear = '" + sqlText(getYear()) + "' " +
	            		"and scdistrict = '" + sqlText(schoolDistrictS) + "' ";
            	} else {
            		 Selector = "select distinct scschool, sctea, " +
         			"scgrdprd, scclsprd," +
     	            "stlname, stfname," +
         			"stmidname,stsuffix, stsidno " +
         			"from schedprd,stu0001 where scyear = '" + sqlText(getYear()) + "' " +
         			"and scdistrict = '" + sqlText(schoolDistrictS) + "' ";
            	}
                Selector += " and scschool in (" + sqlList(schoolNumberS) + ") ";
                if (GradeStarted.length() > 0) {
                    Selector += " and stgrade >= '" + sqlText(GradeStarted) + "' ";
                }
                if (GradeEnded.length() > 0) {
                    Selector += " and stgrade <= '" + sqlText(GradeEnded) + "' ";
                }
                if (teachFromS.length() > 1) {
                    teachFromS = teachFromS.trim();
                    Selector += " and sctea >= '" + sqlText(teachFromS) + "' ";
                }
                if (teachToS.length() > 1) {
                    teachToS = teachToS.trim();
                    Selector += " and sctea <= '" + sqlText(teachToS) + "' ";
                }
                // Periods are bounded strictly and semesters inclusively; the join ties each
                // schedule row to the student of the same year, district, school and id, and the
                // date test keeps only students active on the as-of date.
                Selector += "and (scclsprd > '" + ClassPeriodFromS + "' and " +
                		"scclsprd < '" + ClassPeriodToS + "') " + 
                		"and (scgrdprd >= '" + Functions.atoi(GradingPeriodFromS) +
                        "' " + "and scgrdprd <= '"
                + Functions.atoi(GradingPeriodToS) +
                          				 "') " +
                		"and styear = scyear and stdistrict = scdistrict " +
                		"and stschool = scschool and stsidno = scsidno " +
                		"and ( (stedate is null or stedate <= '" + sqlText(asOfDateS) + "') " +
                		"and (stldate is null or stldate > '" + sqlText(asOfDateS) + "') ) " +
                		" ORDER BY scschool, sctea, scgrdprd, scclsprd";	            	
            }
            
            // create_jasper_report runs the query itself to build the rows; the second execution
            // only stores the result in resEmpsubRS.
            resEmpsubRS = null;            
            create_jasper_report(Selector);
            try {
                resEmpsubRS = dlink.executeQuery(Selector, false);		                
            } catch (Exception gethteastusex) {
            	System.out.println("exception gethteastusex is:  " + gethteastusex);
            }
                     
            if (homeroomTeaOrder.isSelected()) {
            	return;
            }
	            }
			}
  });
  // Keeps the grade range ordered by index: moving From past To drags To along, and the To
  // listener does the reverse. For example, with To at index 5, picking From at index 7 sets To to
  // 7.
  gradeFromC.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) 
		{
		 int current = gradeFromC.getSelectedIndex();
		 if (current > gradeToC.getSelectedIndex()) gradeToC.setSelectedIndex(current);
		}
   });
  gradeToC.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent ae) 
		{
		 int current = gradeToC.getSelectedIndex();
		 if (current < gradeFromC.getSelectedIndex()) gradeFromC.setSelectedIndex(current);
		}
   });
 }
 
 /**
  * Fills and shows a Jasper report. An empty query means the per-section rows from
  * create_jasper_data() and is always labelled as class teacher; otherwise the rows come from
  * running the query. Rows are passed through a JTable model wrapped in JRTableModelDataSource,
  * which maps template fields to the column names from create_jasper_headers.
  */
 private void create_jasper_report(String query) {
	 System.out.println("Jasper Query is : " + query);
     Vector jasper_header = create_jasper_headers();
     Vector jasper_data = new Vector();
     if (query.equals("")) {
    	 jasper_data = create_jasper_data();
     } else {
    	 jasper_data = create_jasper_data(query);
     }
     JTable jasperTable = new JTable(jasper_data, jasper_header);
     String teacherType = "";
     // The teacher label follows the current order, and the empty-query case below overrides it.
     if (homeroomTeaOrder.isSelected()) {
	  	teacherType = "Homeroom Tea:";
     } else {
    	teacherType = "Class Tea:";
     }
     if (query.equals("")) {
    	 teacherType = "Class Tea:";
     }
     try {
    	 ResourceManager rm = new ResourceManager();
    	 InputStream reportFile = null;
    	 // The template follows the week count: "7" the standard sheet, "3" and "9" their own
    	 // files. Any other value leaves reportFile null.
    	 String selectedItem = numweeksCB.getSelectedItem().toString();
    	 if (selectedItem.equals("7")) {
    		 reportFile = rm.getClass().getResourceAsStream("/jasper/atWorkSheetsHR.jasper");
         } else if (selectedItem.equals("3")) {
        	 reportFile = rm.getClass().getResourceAsStream("/jasper/atWorkSheetsHR3wk.jasper");
         } else if (selectedItem.equals("9")) {
           	 reportFile = rm.getClass().getResourceAsStream("/jasper/atWorkSheetsHR9wk.jasper");
         }
	     JasperReport jasperReport = (JasperReport)JRLoader.loadObject(reportFile);
	     Map parameters = new HashMap();
	     parameters.put("Teacher", teacherType);
	     parameters.put("District", this.getDistrict());
	     parameters.put("Year", this.getYear());
	     // The fixed parameters are passed to every template; District and Year are read from the
	     // combos at print time.
	     parameters.put("AllWeeks", "true");
	     parameters.put("ReportTitle", "Attendance Log Sheet");	     
	     parameters.put("ColumnTitle", "ATTENDANCE LOG");
	     JasperPrint jasperPrint = JasperFillManager.fillReport(
	         jasperReport, parameters, new JRTableModelDataSource(jasperTable.getModel())
	     );
	     // The false flag keeps the application running when the viewer window is closed.
	     JasperViewer.viewReport(jasperPrint, false);
     }
     catch (JRException aeiou) {
        // Only JRException is caught here; the report is then not shown and the error is printed.
        aeiou.printStackTrace();
     }
}

 /**
  * Column names of a report row, 72 in all: 8 descriptive columns, Week1 to Week9 holding each
  * week's Monday date, Day1 to Day54 holding six day numbers per week, and BlankPage. The order
  * must match the order in which the create_jasper_data methods add values.
  */
 private Vector create_jasper_headers() {
	 Vector jasperHeaders = new Vector();
	 jasperHeaders.addElement("School"); //school
	 jasperHeaders.addElement("TeacherName"); //teacher id
	 jasperHeaders.addElement("Course"); //course
	 jasperHeaders.addElement("Period"); //period
	 jasperHeaders.addElement("GradingPeriod"); //grading period
	 jasperHeaders.addElement("Grade"); //grade
	 jasperHeaders.addElement("RowCount");//count
	 jasperHeaders.addElement("StudentName");//stu name
	 for (int i = 0; i < 9; i++) {
		 jasperHeaders.addElement("Week" + (i+1)); //weeks
	 }
	 for (int i = 0; i < 54; i++) {
		 jasperHeaders.addElement("Day" + (i+1)); //days
	 }
	 jasperHeaders.addElement("BlankPage");	 
	 return jasperHeaders;
}

 /**
  * Runs query and turns each result row into a 72-value report row. A group key (the homeroom, or
  * teacher, grade, course, semester and period joined together) marks the first row of each group.
  * When students are excluded, that first row becomes 25 copies with an empty name and BlankPage
  * "true", and later rows of the same group add nothing.
  */
 private Vector create_jasper_data(String query) {
    Vector jasperData = new Vector();
    // The week and day labels are computed once and copied into every row, so all groups share the
    // same nine weeks.
    String[] weeks = get_weeks();
    String[] days = get_days(weeks);
    HashMap data = new HashMap();
    // With Saturdays off, slots 5, 11, 17 and so on up to 53 (every sixth day) become empty
    // strings.
    boolean useSat = this.incldSatCB.isSelected();
     try {
    	 ResultSet rs = dlink.executeQuery(query, false);
    	 if (homeroomTeaOrder.isSelected()) {
    		 // first() tests that there is at least one row, and beforeFirst() rewinds so
    		 // while(next()) also visits the first row; this needs a scrollable result set.
    		 if (rs.first()) {
    			 rs.beforeFirst();
    			 while(rs.next()) {
    				 boolean newData = false;
    				 String school = StringUtil.scrub(rs.getString("stschool"));
    				 // String.valueOf turns a null column into the text "null", which is mapped
    				 // back to an empty string.
    				 String homeroom = String.valueOf(rs.getString("sthomeroom")).trim();
    				 if (homeroom.equals("null")) homeroom = "";
    				 String lname = String.valueOf(rs.getString("stlname")).trim();
    				 if (lname.equals("null")) lname = "";
    				 String sufName = String.valueOf(rs.getString("stsuffix")).trim();
    				 if (sufName.equals("null")) sufName = "";
    				 String fname = String.valueOf(rs.getString("stfname")).trim();
    				 if (fname.equals("null")) fname = "";
    				 String mname = String.valueOf(rs.getString("stmidname")).trim();
    				 if (mname.equals("null")) mname = "";
    				 // The name is last name, a comma and the suffix, then first and middle names,
    				 // all passed through StringUtil.scrub with 25. For example, LAST with no
    				 // suffix, FIRST and M gives "LAST, FIRST M".
    				 String fullname = (lname + ", " + sufName).trim();
    				 fullname = StringUtil.scrub(fullname + " " +  fname + " " + mname, 25);
    				 // The first student seen in each homeroom marks a new group; the map only
    				 // tracks keys already seen.
    				 if (!data.containsKey(homeroom)) {
    					 newData = true;
    					 data.put(homeroom, homeroom);
    				 } 
    				 Vector rowV = new Vector();
    				 
    				 // getSchoolName reads schNamesHM; a school missing from the map throws
    				 // NullPointerException, which the catch below prints, returning only the rows
    				 // built so far.
    				 rowV.addElement(school + " " + getSchoolName(school));
    				 rowV.addElement(homeroom);
    				 rowV.addElement("HOMEROOM");
    				 rowV.addElement("");
    				 rowV.addElement("");
    				 rowV.addElement("");
    				 // RowCount is the result-set row number, so it counts across every group
    				 // rather than restarting for each teacher.
    				 rowV.addElement(String.valueOf(rs.getRow()));
    				 rowV.addElement(fullname);
    				 // Week1 to Week9 hold the Monday dates from get_weeks.
    				 rowV.addElement(weeks[0].toString());
    				 rowV.addElement(weeks[1].toString());
    				 rowV.addElement(weeks[2].toString());
    				 rowV.addElement(weeks[3].toString());
    				 rowV.addElement(weeks[4].toString());
    				 rowV.addElement(weeks[5].toString());
    				 rowV.addElement(weeks[6].toString());
    				 rowV.addElement(weeks[7].toString());
    				 rowV.addElement(weeks[8].toString());
    				 // Day values follow in blocks of six, Monday to Saturday for each week, with
    				 // the Saturday of each block blanked when Saturdays are excluded.
    				 rowV.addElement(days[0].toString());
    				 rowV.addElement(days[1].toString());
    				 rowV.addElement(days[2].toString());
    				 rowV.addElement(days[3].toString());
    				 rowV.addElement(days[4].toString());
    				 rowV.addElement(useSat ? days[5].toString() : "");
    				 rowV.addElement(days[6].toString());
    				 rowV.addElement(days[7].toString());
    				 rowV.addElement(days[8].toString());
    				 rowV.addElement(days[9].toString());
    				 rowV.addElement(days[10].toString());
    				 rowV.addElement(useSat ? days[11].toString() : "");
    				 rowV.addElement(days[12].toString());
    				 rowV.addElement(days[13].toString());
    				 rowV.addElement(days[14].toString());
    				 rowV.addElement(days[15].toString());
    				 rowV.addElement(days[16].toString());
    				 rowV.addElement(useSat ? days[17].toString() : "");
    				 rowV.addElement(days[18].toString());
    				 rowV.addElement(days[19].toString());
    				 rowV.addElement(days[20].toString());
    				 rowV.addElement(days[21].toString());
    				 rowV.addElement(days[22].toString());
    				 rowV.addElement(useSat ? days[23].toString() : "");
    				 rowV.addElement(days[24].toString());
    				 rowV.addElement(days[25].toString());
    				 rowV.addElement(days[26].toString());
    				 rowV.addElement(days[27].toString());
    				 rowV.addElement(days[28].toString());
    				 rowV.addElement(useSat ? days[29].toString() : "");
    				 rowV.addElement(days[30].toString());
    				 rowV.addElement(days[31].toString());
    				 rowV.addElement(days[32].toString());
    				 rowV.addElement(days[33].toString());
    				 rowV.addElement(days[34].toString());
    				 rowV.addElement(useSat ? days[35].toString() : "");
    				 rowV.addElement(days[36].toString());
    				 rowV.addElement(days[37].toString());
    				 rowV.addElement(days[38].toString());
    				 rowV.addElement(days[39].toString());
    				 rowV.addElement(days[40].toString());
    				 rowV.addElement(useSat ? days[41].toString() : "");
    				 rowV.addElement(days[42].toString());
    				 rowV.addElement(days[43].toString());
    				 rowV.addElement(days[44].toString());
    				 rowV.addElement(days[45].toString());
    				 rowV.addElement(days[46].toString());
    				 rowV.addElement(useSat ? days[47].toString() : "");
    				 rowV.addElement(days[48].toString());
    				 rowV.addElement(days[49].toString());
    				 rowV.addElement(days[50].toString());
    				 rowV.addElement(days[51].toString());
    				 rowV.addElement(days[52].toString());
    				 rowV.addElement(useSat ? days[53].toString() : "");
    				 // BlankPage is "false" for student rows and "true" only for the blank rows
    				 // built below.
    				 rowV.addElement("false");
    				 if (newData && !incldStusCB.isSelected()) {
    					// The clone is shallow and the same blank vector is added 25 times;
    					// nothing changes it afterwards, so the shared rows stay equal.
    					Vector blankRow = (Vector)rowV.clone();
    					blankRow.setElementAt("", 7);
    					blankRow.setElementAt("true", (rowV.size()-1));
    					for (int r = 0; r < 25; r++) {
    						jasperData.addElement(blankRow);
    					}
        		    } else if (incldStusCB.isSelected()) {
                        jasperData.addElement(rowV);
        		    }
    			 }
    		 }
    	 } else {
    		 if (rs.first()) {
    			 rs.beforeFirst();
    			 while(rs.next()) {
    				boolean newData = false;
    				String school = StringUtil.scrub(rs.getString("scschool"));
    				String grdprd = String.valueOf(rs.getString("scgrdprd")).trim();
    				if (grdprd.equals("null")) grdprd = "";
    				String grade = String.valueOf(rs.getString("scgrade")).trim();
    				if (grade.equals("null")) grade = "";
    				String clsprd = String.valueOf(rs.getString("scclsprd")).trim();
    				if (clsprd.equals("null")) clsprd = "";
    				String section = String.valueOf(rs.getString("scsec")).trim();
    				if (section.equals("null")) section = "";
    				String teacher = String.valueOf(rs.getString("sctea")).trim();
    				if (teacher.equals("null")) teacher = "";
    				String course = String.valueOf(rs.getString("sccor")).trim();
    				if (course.equals("null")) course = "";
    				String lname = String.valueOf(rs.getString("stlname")).trim();
    				if (lname.equals("null")) lname = "";
    				String sufName = String.valueOf(rs.getString("stsuffix")).trim();
    				if (sufName.equals("null")) sufName = "";
    				String fname = String.valueOf(rs.getString("stfname")).trim();
    				if (fname.equals("null")) fname = "";
    				String mname = String.valueOf(rs.getString("stmidname")).trim();
    				if (mname.equals("null")) mname = "";
    				String fullname = (lname + ", " + sufName).trim();
    				fullname = StringUtil.scrub(fullname + " " +  fname + " " + mname, 25);
    				// The class group key joins teacher, grade, course, semester and period
    				// without separators.
    				if (!data.containsKey(teacher + grade + course + grdprd + clsprd)) {
    					 newData = true;
    					 data.put(teacher + grade + course + grdprd + clsprd, teacher + grade + course + grdprd + clsprd);
    		        } 
    				Vector rowV = new Vector();

    				rowV.addElement(school + " " + getSchoolName(school));
    				rowV.addElement(teacher);
    				rowV.addElement(course);
    				rowV.addElement(clsprd);
    				rowV.addElement(grdprd);
    				rowV.addElement(grade);
    				rowV.addElement(String.valueOf(rs.getRow()));
    				rowV.addElement(fullname);
    				rowV.addElement(weeks[0].toString());
    				rowV.addElement(weeks[1].toString());
    				rowV.addElement(weeks[2].toString());
    				rowV.addElement(weeks[3].toString());
    				rowV.addElement(weeks[4].toString());
    				rowV.addElement(weeks[5].toString());
    				rowV.addElement(weeks[6].toString());
    				rowV.addElement(weeks[7].toString());
    				rowV.addElement(weeks[8].toString());
    				rowV.addElement(days[0].toString());
    				rowV.addElement(days[1].toString());
    				rowV.addElement(days[2].toString());
    				rowV.addElement(days[3].toString());
    				rowV.addElement(days[4].toString());
    				rowV.addElement(useSat ? days[5].toString() : "");
    				rowV.addElement(days[6].toString());
    				rowV.addElement(days[7].toString());
    				rowV.addElement(days[8].toString());
    				rowV.addElement(days[9].toString());
    				rowV.addElement(days[10].toString());
    				rowV.addElement(useSat ? days[11].toString() : "");
    				rowV.addElement(days[12].toString());
    				rowV.addElement(days[13].toString());
    				rowV.addElement(days[14].toString());
    				rowV.addElement(days[15].toString());
    				rowV.addElement(days[16].toString());
    				rowV.addElement(useSat ? days[17].toString() : "");
    				rowV.addElement(days[18].toString());
    				rowV.addElement(days[19].toString());
    				rowV.addElement(days[20].toString());
    				rowV.addElement(days[21].toString());
    				rowV.addElement(days[22].toString());
    				rowV.addElement(useSat ? days[23].toString() : "");
    				rowV.addElement(days[24].toString());
    				rowV.addElement(days[25].toString());
    				rowV.addElement(days[26].toString());
    				rowV.addElement(days[27].toString());
    				rowV.addElement(days[28].toString());
    				rowV.addElement(useSat ? days[29].toString() : "");
    				rowV.addElement(days[30].toString());
    				rowV.addElement(days[31].toString());
    				rowV.addElement(days[32].toString());
    				rowV.addElement(days[33].toString());
    				rowV.addElement(days[34].toString());
    				rowV.addElement(useSat ? days[35].toString() : "");
    				rowV.addElement(days[36].toString());
    				rowV.addElement(days[37].toString());
    				rowV.addElement(days[38].toString());
    				rowV.addElement(days[39].toString());
    				rowV.addElement(days[40].toString());
    				rowV.addElement(useSat ? days[41].toString() : "");
    				rowV.addElement(days[42].toString());
    				rowV.addElement(days[43].toString());
    				rowV.addElement(days[44].toString());
    				rowV.addElement(days[45].toString());
    				rowV.addElement(days[46].toString());
    				rowV.addElement(useSat ? days[47].toString() : "");
    				rowV.addElement(days[48].toString());
    				rowV.addElement(days[49].toString());
    				rowV.addElement(days[50].toString());
    				rowV.addElement(days[51].toString());
    				rowV.addElement(days[52].toString());
    				rowV.addElement(useSat ? days[53].toString() : "");
    				rowV.addElement("false");
    				if (newData && !incldStusCB.isSelected()) {
    					Vector blankRow = (Vector)rowV.clone();
    					blankRow.setElementAt("", 7);
    					blankRow.setElementAt("true", (rowV.size()-1));
    					for (int r = 0; r < 25; r++) {
    						jasperData.addElement(blankRow);
    					}
    		        } else if (incldStusCB.isSelected()) {                    	
                        jasperData.addElement(rowV);
    		        }
    			  }
             }
    	   }
      } catch (Exception sqle) {
       sqle.printStackTrace();
      }      
    return jasperData;
 }
 
 /**
  * Per-section version used when rows are picked in the section table. It runs one query per
  * selected row, filtered by that row's school (column 0) and section (column 11), the semester
  * range and the as-of date, and builds rows the same way as the class branch above. The group map
  * spans all selected sections, so the same key seen in two sections counts as one group.
  */
 private Vector create_jasper_data() {
    Vector jasperData = new Vector();
    String[] weeks = get_weeks();
    String[] days = get_days(weeks);
    HashMap data = new HashMap();
    String sql = "";
    boolean useSat = this.incldSatCB.isSelected();
    String GradingPeriodFromS = "";
    GradingPeriodFromS = gradingFromText.currentTextField.getText().trim();
    if (GradingPeriodFromS == null)
    {
     GradingPeriodFromS = "";
    }
    GradingPeriodFromS = GradingPeriodFromS.trim();
    String GradingPeriodToS = "";
    GradingPeriodToS = gradingToText.currentTextField.getText().trim();
    if (GradingPeriodToS == null)
    {
     GradingPeriodToS = "";
    }
    GradingPeriodToS = GradingPeriodToS.trim();
     try {
    	 // Row indexes refer to the sorted view, and getValueAt reads through that same view, so
    	 // each index matches the row the user clicked.
    	 int[] selectedRows = masterTable.getSelectedRows();
    	 for (int i=0; i<selectedRows.length; i++) {
    		 // The district comes from schoolDistrictS, which the PRINT listener set just before
    		 // calling this.
    		 sql = "select distinct scschool, sctea, scsec, scgrdprd, scclsprd,sccor, scclsrm, scgrade,stlname,stfname,stmidname,stsuffix, stsidno " +
    		 		"from schedprd,stu0001 where scyear = '" + sqlText(getYear()) + "'" +
    		 		" and scdistrict = '" + sqlText(schoolDistrictS) + "'" + 
    		 		" and scschool in ('" + sqlText(masterTable.getValueAt(selectedRows[i], 0).toString()) + "')" + 
    		 		" and scsec = '" + sqlText(masterTable.getValueAt(selectedRows[i], 11).toString()) + "'" + 
    		 		" and (scgrdprd >= '" + Functions.atoi(GradingPeriodFromS) +
    		 				"'" + " and scgrdprd <= '"
    		 		+ Functions.atoi(GradingPeriodToS) + "')" +
    		 				" and styear = scyear and stdistrict = scdistrict " +
    		 		"and stschool = scschool and stsidno = scsidno " +
    		 		" and ( (stedate is null or stedate <= '" + sqlText(dateField.getText()) + "') " +
    		 		" and (stldate is null or stldate > '" + sqlText(dateField.getText()) + "') ) " +
    		 		" ORDER BY scschool, sctea, scgrdprd, scclsprd";
    		 System.out.println("Create Jasper Date Query : " + sql);
        	 ResultSet rs = dlink.executeQuery(sql, false);
        	 if (rs.first()) {
    			 rs.beforeFirst();
    			 while(rs.next()) {
    				boolean newData = false;
    				String school = StringUtil.scrub(rs.getString("scschool"));
    				String grdprd = String.valueOf(rs.getString("scgrdprd")).trim();
    				if (grdprd.equals("null")) grdprd = "";
    				String grade = String.valueOf(rs.getString("scgrade")).trim();
    				if (grade.equals("null")) grade = "";
    				String clsprd = String.valueOf(rs.getString("scclsprd")).trim();
    				if (clsprd.equals("null")) clsprd = "";
    				String section = String.valueOf(rs.getString("scsec")).trim();
    				if (section.equals("null")) section = "";
    				String teacher = String.valueOf(rs.getString("sctea")).trim();
    				if (teacher.equals("null")) teacher = "";
    				String course = String.valueOf(rs.getString("sccor")).trim();
    				if (course.equals("null")) course = "";
    				String lname = String.valueOf(rs.getString("stlname")).trim();
    				if (lname.equals("null")) lname = "";
    				String sufName = String.valueOf(rs.getString("stsuffix")).trim();
    				if (sufName.equals("null")) sufName = "";
    				String fname = String.valueOf(rs.getString("stfname")).trim();
    				if (fname.equals("null")) fname = "";
    				String mname = String.valueOf(rs.getString("stmidname")).trim();
    				if (mname.equals("null")) mname = "";
    				String fullname = (lname + ", " + sufName).trim();
    				fullname = StringUtil.scrub(fullname + " " +  fname + " " + mname, 25);
    				if (!data.containsKey(teacher + grade + course + grdprd + clsprd)) {
    					 newData = true;
    					 data.put(teacher + grade + course + grdprd + clsprd, teacher + grade + course + grdprd + clsprd);
    		        } 
    				Vector rowV = new Vector();

    				rowV.addElement(school + " " + getSchoolName(school));
    				rowV.addElement(teacher);
    				rowV.addElement(course);
    				rowV.addElement(clsprd);
    				rowV.addElement(grdprd);
    				rowV.addElement(grade);
    				rowV.addElement(String.valueOf(rs.getRow()));
    				rowV.addElement(fullname);
    				rowV.addElement(weeks[0].toString());
    				rowV.addElement(weeks[1].toString());
    				rowV.addElement(weeks[2].toString());
    				rowV.addElement(weeks[3].toString());
    				rowV.addElement(weeks[4].toString());
    				rowV.addElement(weeks[5].toString());
    				rowV.addElement(weeks[6].toString());
    				rowV.addElement(weeks[7].toString());
    				rowV.addElement(weeks[8].toString());
    				rowV.addElement(days[0].toString());
    				rowV.addElement(days[1].toString());
    				rowV.addElement(days[2].toString());
    				rowV.addElement(days[3].toString());
    				rowV.addElement(days[4].toString());
    				rowV.addElement(useSat ? days[5].toString() : "");
    				rowV.addElement(days[6].toString());
    				rowV.addElement(days[7].toString());
    				rowV.addElement(days[8].toString());
    				rowV.addElement(days[9].toString());
    				rowV.addElement(days[10].toString());
    				rowV.addElement(useSat ? days[11].toString() : "");
    				rowV.addElement(days[12].toString());
    				rowV.addElement(days[13].toString());
    				rowV.addElement(days[14].toString());
    				rowV.addElement(days[15].toString());
    				rowV.addElement(days[16].toString());
    				rowV.addElement(useSat ? days[17].toString() : "");
    				rowV.addElement(days[18].toString());
    				rowV.addElement(days[19].toString());
    				rowV.addElement(days[20].toString());
    				rowV.addElement(days[21].toString());
    				rowV.addElement(days[22].toString());
    				rowV.addElement(useSat ? days[23].toString() : "");
    				rowV.addElement(days[24].toString());
    				rowV.addElement(days[25].toString());
    				rowV.addElement(days[26].toString());
    				rowV.addElement(days[27].toString());
    				rowV.addElement(days[28].toString());
    				rowV.addElement(useSat ? days[29].toString() : "");
    				rowV.addElement(days[30].toString());
    				rowV.addElement(days[31].toString());
    				rowV.addElement(days[32].toString());
    				rowV.addElement(days[33].toString());
    				rowV.addElement(days[34].toString());
    				rowV.addElement(useSat ? days[35].toString() : "");
    				rowV.addElement(days[36].toString());
    				rowV.addElement(days[37].toString());
    				rowV.addElement(days[38].toString());
    				rowV.addElement(days[39].toString());
    				rowV.addElement(days[40].toString());
    				rowV.addElement(useSat ? days[41].toString() : "");
    				rowV.addElement(days[42].toString());
    				rowV.addElement(days[43].toString());
    				rowV.addElement(days[44].toString());
    				rowV.addElement(days[45].toString());
    				rowV.addElement(days[46].toString());
    				rowV.addElement(useSat ? days[47].toString() : "");
    				rowV.addElement(days[48].toString());
    				rowV.addElement(days[49].toString());
    				rowV.addElement(days[50].toString());
    				rowV.addElement(days[51].toString());
    				rowV.addElement(days[52].toString());
    				rowV.addElement(useSat ? days[53].toString() : "");
    				rowV.addElement("false");
    				if (newData && !incldStusCB.isSelected()) {
    					Vector blankRow = (Vector)rowV.clone();
    					blankRow.setElementAt("", 7);
    					blankRow.setElementAt("true", (rowV.size()-1));
    					for (int r = 0; r < 25; r++) {
    						jasperData.addElement(blankRow);
    					}
    		        } else if (incldStusCB.isSelected()) {
    		        	System.out.println("Old Data = " + rowV.toString());
                        jasperData.addElement(rowV);
    		        }
    			  }
             }
    	 }
       } catch (SQLException sqle) {
         sqle.printStackTrace();
       }
     return jasperData;
 }
 
 /**
  * Returns nine Monday dates as MM/dd/yyyy strings, starting from the Monday of the log start
  * date's week. DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so rollback is the day number
  * minus 2: a Wednesday goes back 2 days, a Monday stays put, and a Sunday gives -1 and moves
  * forward one day.
  */
 private String[] get_weeks() {
	 String[] dates = {"", "", "", "", "", "", "", "", ""};
     // The start date is sliced at fixed positions, so logsdateT must hold MM/dd/yyyy.
     String startMonth = logsdateT.getText().substring(0, 2);
     String startDay = logsdateT.getText().substring(3, 5);
	 String startYear = logsdateT.getText().substring(6, 10);
	 GregorianCalendar week = new GregorianCalendar();
	 // Calendar months are zero-based, hence the minus one.
	 week.set(Integer.parseInt(startYear), Integer.parseInt(startMonth) - 1, Integer.parseInt(startDay));
	 startMonth = String.valueOf(week.get(Calendar.MONTH) + 1);
	 if (startMonth.length() == 1) startMonth = "0" + startMonth;
	 startDay = String.valueOf(week.get(Calendar.DATE));
	 if (startDay.length() == 1) startDay = "0" + startDay;
	 startYear = String.valueOf(week.get(Calendar.YEAR));
	 //roll back to the Monday of the start week
	 int rollback = week.get(GregorianCalendar.DAY_OF_WEEK) - 2;
 	 week.add(GregorianCalendar.DATE, -rollback); 
	 startMonth = String.valueOf(week.get(Calendar.MONTH) + 1);
	 if (startMonth.length() == 1) startMonth = "0" + startMonth;
	 startDay = String.valueOf(week.get(Calendar.DATE));
	 if (startDay.length() == 1) startDay = "0" + startDay;
	 startYear = String.valueOf(week.get(Calendar.YEAR));
	 // Month and day are padded to two digits so get_days can slice each string at the same fixed
	 // positions.
	 dates[0] = startMonth + "/" + startDay + "/" + startYear;
     week.add(GregorianCalendar.DATE, 7); //move to next Monday  
     startMonth = String.valueOf(week.get(Calendar.MONTH) + 1);
	 if (startMonth.length() == 1) startMonth = "0" + startMonth;
	 startDay = String.valueOf(week.get(Calendar.DATE));
 	 if (startDay.length() == 1) startDay = "0" + startDay;
	 startYear = String.valueOf(week.get(Calendar.YEAR));
     dates[1] = startMonth + "/" + startDay + "/" + startYear;
	 //add 7 for next Monday
	 week.add(GregorianCalendar.DATE, 7);
	 startMonth = String.valueOf(week.get(Calendar.MONTH) + 1);
	 if (startMonth.length() == 1) startMonth = "0" + startMonth;
	 startDay = String.valueOf(week.get(Calendar.DATE));
	 if (startDay.length() == 1) startDay = "0" + startDay;
	 startYear = String.valueOf(week.get(Calendar.YEAR));
	 dates[2] = startMonth + "/" + startDay + "/" + startYear;
	 //add 7 for next Monday
	 week.add(GregorianCalendar.DATE, 7);
	 startMonth = String.valueOf(week.get(Calendar.MONTH) + 1);
	 if (startMonth.length() == 1) startMonth = "0" + startMonth;
	 startDay = String.valueOf(week.get(Calendar.DATE));
	 if (startDay.length() == 1) startDay = "0" + startDay;
	 startYear = String.valueOf(week.get(Calendar.YEAR));
	 dates[3] = startMonth + "/" + startDay + "/" + startYear;
	 //add 7 for next Monday
	 week.add(GregorianCalendar.DATE, 7);
	 startMonth = String.valueOf(week.get(Calendar.MONTH) + 1);
	 if (startMonth.length() == 1) startMonth = "0" + startMonth;
	 startDay = String.valueOf(week.get(Calendar.DATE));
	 if (startDay.length() == 1) startDay = "0" + startDay;
	 startYear = String.valueOf(week.get(Calendar.YEAR));
	 dates[4] = startMonth + "/" + startDay + "/" + startYear;
	 //add 7 for next Monday
	 week.add(GregorianCalendar.DATE, 7);
	 startMonth = String.valueOf(week.get(Calendar.MONTH) + 1);
	 if (startMonth.length() == 1) startMonth = "0" + startMonth;
	 startDay = String.valueOf(week.get(Calendar.DATE));
	 if (startDay.length() == 1) startDay = "0" + startDay;
	 startYear = String.valueOf(week.get(Calendar.YEAR));
	 dates[5] = startMonth + "/" + startDay + "/" + startYear;
	 //add 7 for next Monday
	 week.add(GregorianCalendar.DATE, 7);
	 startMonth = String.valueOf(week.get(Calendar.MONTH) + 1);
	 if (startMonth.length() == 1) startMonth = "0" + startMonth;
	 startDay = String.valueOf(week.get(Calendar.DATE));
	 if (startDay.length() == 1) startDay = "0" + startDay;
	 startYear = String.valueOf(week.get(Calendar.YEAR));
	 dates[6] = startMonth + "/" + startDay + "/" + startYear;
	 //add 7 for next Monday
	 week.add(GregorianCalendar.DATE, 7);
	 startMonth = String.valueOf(week.get(Calendar.MONTH) + 1);
	 if (startMonth.length() == 1) startMonth = "0" + startMonth;
	 startDay = String.valueOf(week.get(Calendar.DATE));
	 if (startDay.length() == 1) startDay = "0" + startDay;
	 startYear = String.valueOf(week.get(Calendar.YEAR));
	 dates[7] = startMonth + "/" + startDay + "/" + startYear;
	 //add 7 for next Monday
	 week.add(GregorianCalendar.DATE, 7);
	 startMonth = String.valueOf(week.get(Calendar.MONTH) + 1);
	 if (startMonth.length() == 1) startMonth = "0" + startMonth;
	 startDay = String.valueOf(week.get(Calendar.DATE));
	 if (startDay.length() == 1) startDay = "0" + startDay;
	 startYear = String.valueOf(week.get(Calendar.YEAR));
	 dates[8] = startMonth + "/" + startDay + "/" + startYear;
	 return dates;  
 }
 
 /**
  * Returns 54 two-digit day-of-month strings, six per week (Monday to Saturday) for the nine
  * weeks. Each week restarts from its own Monday string and steps one day at a time, so the
  * calendar handles month ends. For example, a Monday on the 29th of a 30-day month gives 29, 30,
  * 01, 02, 03, 04.
  */
 private String[] get_days(String[] week) {
   String[] days = {"", "", "", "", "", "", "", "", "",
		   "", "", "", "", "", "", "", "", "",
		   "", "", "", "", "", "", "", "", "",
		   "", "", "", "", "", "", "", "", "",
		   "", "", "", "", "", "", "", "", "",
		   "", "", "", "", "", "", "", "", ""}; 
   String startMonth = week[0].toString().substring(0, 2);
   String startDay = week[0].toString().substring(3, 5);
   String startYear = week[0].toString().substring(6, 10);
   GregorianCalendar date = new GregorianCalendar();
   date.set(Integer.parseInt(startYear), Integer.parseInt(startMonth) - 1, Integer.parseInt(startDay));
   // The Monday is copied straight from the date string, which get_weeks already padded.
   days[0] = startDay; //M
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[1] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[2] = startDay; //W
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[3] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[4] = startDay; //F
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[5] = startDay; //S
   //2nd week
   startMonth = week[1].toString().substring(0, 2);
   startDay = week[1].toString().substring(3, 5);
   startYear = week[1].toString().substring(6, 10);
   date = new GregorianCalendar();
   date.set(Integer.parseInt(startYear), Integer.parseInt(startMonth) - 1, Integer.parseInt(startDay));
   days[6] = startDay; //M
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[7] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[8] = startDay; //W
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[9] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[10] = startDay; //F
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[11] = startDay; //S
   //3rd week
   startMonth = week[2].toString().substring(0, 2);
   startDay = week[2].toString().substring(3, 5);
   startYear = week[2].toString().substring(6, 10);
   date = new GregorianCalendar();
   date.set(Integer.parseInt(startYear), Integer.parseInt(startMonth) - 1, Integer.parseInt(startDay));
   days[12] = startDay; //M
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[13] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[14] = startDay; //W
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[15] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[16] = startDay; //F
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[17] = startDay; //S
   //4th week
   startMonth = week[3].toString().substring(0, 2);
   startDay = week[3].toString().substring(3, 5);
   startYear = week[3].toString().substring(6, 10);
   date = new GregorianCalendar();
   date.set(Integer.parseInt(startYear), Integer.parseInt(startMonth) - 1, Integer.parseInt(startDay));
   days[18] = startDay; //M
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[19] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[20] = startDay; //W
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[21] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[22] = startDay; //F
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[23] = startDay; //S
   //5th week
   startMonth = week[4].toString().substring(0, 2);
   startDay = week[4].toString().substring(3, 5);
   startYear = week[4].toString().substring(6, 10);
   date = new GregorianCalendar();
   date.set(Integer.parseInt(startYear), Integer.parseInt(startMonth) - 1, Integer.parseInt(startDay));
   days[24] = startDay; //M
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[25] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[26] = startDay; //W
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[27] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[28] = startDay; //F
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[29] = startDay; //S
   //6th week
   startMonth = week[5].toString().substring(0, 2);
   startDay = week[5].toString().substring(3, 5);
   startYear = week[5].toString().substring(6, 10);
   date = new GregorianCalendar();
   date.set(Integer.parseInt(startYear), Integer.parseInt(startMonth) - 1, Integer.parseInt(startDay));
   days[30] = startDay; //M
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[31] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[32] = startDay; //W
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[33] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[34] = startDay; //F
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[35] = startDay; //S
   //7th week
   startMonth = week[6].toString().substring(0, 2);
   startDay = week[6].toString().substring(3, 5);
   startYear = week[6].toString().substring(6, 10);
   date = new GregorianCalendar();
   date.set(Integer.parseInt(startYear), Integer.parseInt(startMonth) - 1, Integer.parseInt(startDay));
   days[36] = startDay; //M
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[37] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[38] = startDay; //W
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[39] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[40] = startDay; //F
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[41] = startDay; //S
   //8th week
   startMonth = week[7].toString().substring(0, 2);
   startDay = week[7].toString().substring(3, 5);
   startYear = week[7].toString().substring(6, 10);
   date = new GregorianCalendar();
   date.set(Integer.parseInt(startYear), Integer.parseInt(startMonth) - 1, Integer.parseInt(startDay));
   days[42] = startDay; //M
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[43] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[44] = startDay; //W
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[45] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[46] = startDay; //F
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[47] = startDay; //S
   //9th week
   startMonth = week[8].toString().substring(0, 2);
   startDay = week[8].toString().substring(3, 5);
   startYear = week[8].toString().substring(6, 10);
   date = new GregorianCalendar();
   date.set(Integer.parseInt(startYear), Integer.parseInt(startMonth) - 1, Integer.parseInt(startDay));
   days[48] = startDay; //M
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[49] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[50] = startDay; //W
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[51] = startDay; //T
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[52] = startDay; //F
   date.add(GregorianCalendar.DATE, 1);
   startDay = String.valueOf(date.get(Calendar.DATE));
   if (startDay.length() == 1) startDay = "0" + startDay;
   days[53] = startDay; //S
   return days;  
 }
 
 /**
  * The empty query makes create_jasper_report use the selected section rows; selclassBool does not
  * change the output.
  */
 public void printIndividualCourses(boolean selclassBool) {
	 create_jasper_report("");
 }
 
 /**
  * Runs a query into StudentQuery. On an SQL error every chained exception message is printed and
  * StudentQuery keeps its previous value.
  */
 void Query(String Query) {
  try {
   StudentQuery = dlink.executeQuery(Query, false);

  } catch (SQLException e) {
   SQLException ex = e;

   while (ex != null) {
    String message3 = "SQL Exception Actual Query Time(line 1111): " +
       ex.getMessage();
    ex = ex.getNextException();
    System.out.println(message3);
   }
  }
 }
 /***************************************************************************
  * Method Public Void actionPerformed(ActionEvent e) : handles the print button
  **************************************************************************/
 public void actionPerformed(ActionEvent e) {

  // Any button source opens the printer dialog and prints in landscape through this Printable;
  // cancelling the dialog prints nothing.
  if (e.getSource() instanceof JButton) {
   PrinterJob printJob = PrinterJob.getPrinterJob();
   PageFormat format = new PageFormat();
   format.setOrientation(PageFormat.LANDSCAPE);
   printJob.setPrintable(this, format);

   if (printJob.printDialog()) {
    try {
     System.out.println("calling print 7");
     printJob.print();
    } catch (Exception ex) {
     ex.printStackTrace();
    }
   }
  }
 }

 /***************************************************************************
  * Method Public Void paintComponent(Graphics g) - handles Graphics background
  **************************************************************************/
 public void paintComponent(Graphics g) {
  // The panel paints the same page on screen that print(Graphics, PageFormat, int) sends to the
  // printer.
  super.paintComponent(g);
  Graphics2D g2 = (Graphics2D)g; 
  drawShapes(g2);
 }

 /**
  * Draws one attendance page. The header holds labelled blanks filled with teacher, school and
  * year, plus course, period, semester and grade in class order; below it are the week date
  * headings and 19 grid rows, each with up to two numbered student names, crossed by vertical day
  * columns. Dates start at the Monday of the log start date's week and advance one week at a time
  * with manual month rollover through GetLastDayOfMonth.
  */
 public void drawShapes(Graphics2D g2) {
  // Drawing is clipped to the page area used by the layout below.
  g2.setClip(36, 42, 754, 588);
  getSize();
  int gridWidth = 66;
  int gridHeight = 150;
  int rowspacing = 5;
  int columnspacing = 7;
  int rectWidth = gridWidth - columnspacing;
  int rectHeight = gridHeight - rowspacing;
  String Space = "     ";
  String Teacher = "";
  // The teacher label follows the order box: class order gives "Class Tea:", homeroom order gives
  // "Homeroom Tea:".
  if (classOrder.isSelected()) {
  	TeacherType = false;
  } else {
  	TeacherType = true;
  }
  if (TeacherType) {
  	Teacher = "Homeroom Tea: _______________________";
  } else {
  	Teacher = "Class Tea: _______________________    ";
  }
  String Course = "";
  // In grouped mode the course label is replaced by spaces unless the field selectprtBool is set.
  if (groupcbCB.isSelected() && !selectprtBool) {
    Course = "                                                                       ";
  } else {
    Course = "Course: ______________________________";
  }
  String School = "School: ____________________________________";
  String CPerd = "Class Period:__________   Grading Period:________";
  String ScYear = "School Year:_______";
  String GPerd = "Grade:___________";
  if (groupcbCB.isSelected()) {
	  GPerd = "                          ";
  }
  String Codes1 = "A=Absent  T=Tardy";
  String Codes2 = "  D=Drop    E=Entry";
  String Page = "Page " + PageCount;
  Color fg3D = Color.lightGray;
  g2.setPaint(Color.black);
  int x = 50;
  int y = 80;
  g2.setFont(new Font("Times", Font.PLAIN, 9));
  // First header line: teacher, school and year blanks, the absence and tardy codes, and the page
  // number.
  g2.drawString(Teacher + Space + School + Space + ScYear + Space + Space +
    Codes1 + "  " + Page, x, y);
  // Homeroom order prints no course line; only the drop and entry codes are placed at the right
  // edge.
  if (!homeroomTeaOrder.isSelected()) {
    g2.drawString(Course + Space + CPerd + Space + GPerd + Space +
      Space + Space + Codes2, x, y + 20);
  } else {
    g2.drawString(Space + Space + Space + Space + Space + Space + Space + Space + Codes2, 512, y + 20);  	
  }
  if (!homeroomTeaOrder.isSelected()) {
    // The teacher name is drawn over the blank, shifted further right for the longer homeroom
    // label.
    g2.drawString(TeachersNameS, x + 55, y - 2);  	  	    
  } else {
    g2.drawString(TeachersNameS, x + 70, y - 2);  	  	  	
  }
  g2.drawString(SchoolS, x + 236, y - 2);
  if (!homeroomTeaOrder.isSelected()) {
	  try {
		  if (CurGrade == null) {
			  CurGrade = "";
		  }	  
		  CurGrade = CurGrade.trim();
          g2.drawString(CurGrade, x + 479, y + 18);
	  } catch (Exception e) {
		  System.out.println("ERROR at line 1963: " + e);
	  }
  }
  g2.drawString(getYear(), x + 479, y - 2);
  if (!homeroomTeaOrder.isSelected()) {
    if (!groupcbCB.isSelected() || selectprtBool) {
      g2.drawString(CourseS, x + 50, y + 18);
    }
    g2.drawString(ClassPeriodS, x + 266, y + 18);
    g2.drawString(GradingPeriodS, x + 390, y + 18);
  }
  g2.setPaint(fg);
  g2.setStroke(stroke);
  g2.drawRect(x, y + 40, 646, 403);
  g2.draw(new Rectangle2D.Double(x, y + 40, 646, 30));
  g2.drawRect(x + 14, y + 71, 87, 373);
  g2.setStroke(thinStroke);
  int originalX = x;
  x += 179;
  //Start date code for semi-semester attendance logs
  String sdateS = logsdateT.getText();
  if (sdateS == null) {
    sdateS = "";
  }
  sdateS = sdateS.trim();
  String syrS = "";
  String smonthS = "";
  String sdayS = "";
  int syrI = 0;
  int smonthI = 0;
  int sdayI = 0;
  // The start date is sliced by position as MM/dd/yyyy, and the year is everything from position
  // 6. Empty text leaves all three parts 0.
  if (!sdateS.equals("")) {
	  try {
		  syrS = sdateS.substring(6, sdateS.length());
		  smonthS = sdateS.substring(0, 2);
		  sdayS = sdateS.substring(3, 5);
		  syrS = syrS.trim();
		  smonthS = smonthS.trim();
		  sdayS = sdayS.trim();
		  if (!syrS.equals("")) {
		      syrI = Functions.atoi(syrS);  
		  }
		  if (!smonthS.equals("")) {
	          smonthI = Functions.atoi(smonthS);			  
		  }
		  if (!sdayS.equals("")) {
              sdayI = Functions.atoi(sdayS);			  
		  }
	  } catch (Exception parsesdateex) {
         System.out.println("exception parsesdateex is:  " + parsesdateex);		  
	  }
  }
  // getLastMonday takes a zero-based month and falls back to the current week's Monday when the
  // parts are invalid.
  Calendar date = getLastMonday(syrI, (smonthI - 1), sdayI);
  int FirstDay = date.get(Calendar.DATE);
  int Month = date.get(Calendar.MONTH);
  int Year = date.get(Calendar.YEAR);
  // Calendar months are zero-based, so adding one gives the 1 to 12 form used by GetLastDayOfMonth
  // and the printed labels.
  Month++;
  if (Month > 12) {
    Month = 1;
    Year++;
  }
  int lastDay = GetLastDayOfMonth(Month, Year);
  String eachDay1 = "";
  String eachDay2 = "";
  String eachDay3 = "";
  String eachDay4 = "";
  String eachDay5 = "";
  String eachDay6 = "";
  String eachDay7 = "";
// FDay walks the day numbers printed in each week box, while FirstDay always holds that week's
// Monday.
int FDay = FirstDay;
String typeDay = Month + "/" + FirstDay + "/" + Year;  
g2.drawString(typeDay, x - 74, y + 50);
int spot = x + 82;
// Any count other than "7" (both 3 and 9) draws three 180-pixel week boxes with five weekday
// numbers each, Monday to Friday.
if (!numweeksCB.getSelectedItem().toString().equals("7"))   
{
  String eachDay8 = "";

  String eachDay9 = "";
  String eachDay10 = "";
  eachDay10 = "";
  FDay = FirstDay;
  int p = 0;
  for (p = 0; p < 5; p++) {
    // Past the month end FDay drops by lastDay once and keeps counting. With lastDay 30: 29, 30,
    // then 31 becomes 1, then 2.
    if (FDay <= lastDay) {
      if (FDay < 10) {
        eachDay10 += "  " + FDay + "           ";
      } else {
        eachDay10 += "" + FDay + "           ";
      }
      FDay++;
    } else {
      FDay -= lastDay;
      if (FDay < 10) {
        eachDay10 += "  " + FDay + "          ";
      } else {
        eachDay10 += "" + FDay + "           ";
      }
      FDay++;
    }
  }
  g2.drawString(eachDay10, x - 76, y + 68);
  int datecolwI = 180;
  // Moves to the next Monday. Inside the month this is plus 7; otherwise it wraps into the next
  // month, so FirstDay 28 with lastDay 30 gives 5, and December rolls over to January of the next
  // year.
  if (FirstDay + 7 <= lastDay) {
    FirstDay += 7;
  } else {
    FirstDay = FirstDay + 7 - lastDay;
    Month++;
    if (Month > 12) {
      Month = 1;
      Year++;
    }
    lastDay = GetLastDayOfMonth(Month, Year);
  }
  typeDay = Month + "/" + FirstDay + "/" + Year;
  g2.drawString(typeDay, x - 78 + datecolwI + 4, y + 50);
  g2.drawString("ATTENDANCE LOG", originalX + 5, y + 61);
  g2.drawRect(x - 78, y + 41, datecolwI, 20);
  eachDay8 = "";
  eachDay9 = "";
  eachDay10 = "";
  FDay = FirstDay;
  int r = 0;
  for (r = 0; r < 5; r++) {
    if (FDay <= lastDay) {
      if (FDay < 10) {
        eachDay8 += "  " + FDay + "          ";
      } else {
        eachDay8 += "" + FDay + "          ";
      }
      FDay++;
    } else {
      FDay -= lastDay;
      if (FDay < 10) {
        eachDay8 += "  " + FDay + "         ";
      } else {
        eachDay8 += "" + FDay + "          ";
      }
      FDay++;
    }
  }
  g2.drawString(eachDay8, x - 78 + datecolwI + 11, y + 68);

  if (FirstDay + 7 <= lastDay) {
    FirstDay += 7;
  } else {
    FirstDay = FirstDay + 7 - lastDay;
    Month++;
    if (Month > 12) {
      Month = 1;
      Year++;
    }
    lastDay = GetLastDayOfMonth(Month, Year);
  }
  typeDay = Month + "/" + FirstDay + "/" + Year;
  g2.drawString(typeDay, x - 78 + datecolwI * 2 + 4, y + 50);

  eachDay9 = "";
  FDay = FirstDay;
  for (r = 0; r < 5; r++) {
    if (FDay <= lastDay) {
      if (FDay < 10) {
        eachDay9 += "  " + FDay + "          ";
      } else {
        eachDay9 += "" + FDay + "          ";
      }
      FDay++;
    } else {
      FDay -= lastDay;
      if (FDay < 10) {
        eachDay9 += "  " + FDay + "          ";
      } else {
        eachDay9 += "" + FDay + "          ";
      }
      FDay++;
    }
  }
  g2.drawString(eachDay9, x - 78 + datecolwI * 2 + 11, y + 68);
  g2.drawRect(x - 78 + datecolwI, y + 41, datecolwI, 20);
  // The third box is 4 pixels wider to close the heading row.
  x = x - 78 + datecolwI * 2;
  g2.drawRect(x, y + 41, datecolwI + 4, 20);
  g2.setFont(new Font("Courier", Font.PLAIN, 8));
  // After the headings, x moves to the first day column and y to the first name row.
  x = originalX + 101;
  y += 71;
} else
{
  // Seven-week layout: seven 78-pixel boxes, each with six day numbers, Monday to Saturday. spot
  // tracks the x position of each week's date label.
  for (int p = 0; p < 6; p++) {
     if (FDay <= lastDay) {
        if (FDay < 10) {
          eachDay1 += "  " + FDay + " ";
        } else {
          eachDay1 += "" + FDay + " ";
        }
        FDay++; 
      }
      else {
             FDay -= lastDay;
             if (FDay < 10) {
               eachDay1 += "  " + FDay + " ";
              }
             else {
               eachDay1 += "" + FDay + " ";
             }
             FDay++;
       }

  }
  g2.drawString(eachDay1, x - 76, y + 68);
  g2.drawRect(x - 78, y + 41, 78, 20);  
  if (FirstDay + 7 <= lastDay) {
    FirstDay += 7;
  } else {
    FirstDay = FirstDay + 7 - lastDay;
    Month++;
    if (Month > 12) {
      Month = 1;
      Year++;
    }
    lastDay = GetLastDayOfMonth(Month, Year);
  }
  typeDay = Month + "/" + FirstDay + "/" + Year;

  FDay = FirstDay;
  for (int o = 0; o < 6; o++) {
     if (FDay <= lastDay) {
        if (FDay < 10) {
          eachDay2 += "  " + FDay + " ";
        } else {
          eachDay2 += "" + FDay + " ";
        }
        FDay++; 
      }
      else {
             FDay -= lastDay;
             if (FDay < 10) {
               eachDay2 += "  " + FDay + " ";
              }
             else {
               eachDay2 += "" + FDay + " ";
             }
             FDay++;
       }

  }
  g2.drawString(typeDay, x + 4, y + 50);
  g2.drawString(eachDay2, x + 2, y + 68);
  g2.drawRect(x, y + 41, 78, 20);  
  x += 78;
  if (FirstDay + 7 <= lastDay) {
    FirstDay += 7;
  } else {
    FirstDay = FirstDay + 7 - lastDay;
    Month++;
    if (Month > 12) {
      Month = 1;
      Year++;
    }
    lastDay = GetLastDayOfMonth(Month, Year);
  }
  typeDay = Month + "/" + FirstDay + "/" + Year;
  FDay = FirstDay;
  for (int i = 0; i < 6; i++) {
     if (FDay <= lastDay) {
        if (FDay < 10) {
          eachDay3 += "  " + FDay + " ";
        } else {
          eachDay3 += "" + FDay + " ";
        }
        FDay++; 
      }
      else {
             FDay -= lastDay;
             if (FDay < 10) {
               eachDay3 += "  " + FDay + " ";
              }
             else {
               eachDay3 += "" + FDay + " ";
             }
             FDay++;
       }

  }
  g2.drawString(typeDay, spot, y + 50);
  g2.drawString(eachDay3, x + 2, y + 68);
  g2.drawRect(x, y + 41, 78, 20);
  x += 78;
  spot += 78;
  if (FirstDay + 7 <= lastDay) {
    FirstDay += 7;
  }
  else {
           FirstDay = FirstDay + 7 - lastDay;
           Month++;
           if (Month > 12) {
             Month = 1;
             Year++;
           }
           lastDay = GetLastDayOfMonth(Month, Year);
       }
  typeDay = Month + "/" + FirstDay + "/" + Year;

  FDay = FirstDay;
  for (int u = 0; u < 6; u++) {
     if (FDay <= lastDay) {
        if (FDay < 10) {
          eachDay4 += "  " + FDay + " ";
        } else {
          eachDay4 += "" + FDay + " ";
        }
        FDay++; 
      }
      else {
             FDay -= lastDay;
             if (FDay < 10) {
               eachDay4 += "  " + FDay + " ";
              }
             else {
               eachDay4 += "" + FDay + " ";
             }
             FDay++;
       }

  }
  g2.drawString(typeDay, spot, y + 50);
  g2.drawString(eachDay4, x + 2, y + 68);
  g2.drawRect(x, y + 41, 78, 20);
  x += 78;
  spot += 78;
  if (FirstDay + 7 <= lastDay) {
        FirstDay += 7;
  }
  else {
        FirstDay = FirstDay + 7 - lastDay;
        Month++;
        if (Month > 12) {
          Month = 1;
          Year++;
        }
        lastDay = GetLastDayOfMonth(Month, Year);
  }
  typeDay = Month + "/" + FirstDay + "/" + Year;
  FDay = FirstDay;
  for (int n = 0; n < 6; n++) {
     if (FDay <= lastDay) {
        if (FDay < 10) {
          eachDay5 += "  " + FDay + " ";
        } else {
          eachDay5 += "" + FDay + " ";
        }
        FDay++; 
      }
      else {
             FDay -= lastDay;
             if (FDay < 10) {
               eachDay5 += "  " + FDay + " ";
              }
             else {
               eachDay5 += "" + FDay + " ";
             }
             FDay++;
       }

  }
  g2.drawString(typeDay, spot, y + 50);
  g2.drawString(eachDay5, x + 2, y + 68);
  g2.drawRect(x, y + 41, 78, 20);
  x += 78;
  spot += 78;
  if (FirstDay + 7 <= lastDay) {
        FirstDay += 7;
  }
  else {
        FirstDay = FirstDay + 7 - lastDay;
        Month++;
        if (Month > 12) {
          Month = 1;
          Year++;
        }
        lastDay = GetLastDayOfMonth(Month, Year);
  }
  typeDay = Month + "/" + FirstDay + "/" + Year;

  FDay = FirstDay;
  for (int t = 0; t < 6; t++) {
     if (FDay <= lastDay) {
        if (FDay < 10) {
          eachDay6 += "  " + FDay + " ";
        } else {
          eachDay6 += "" + FDay + " ";
        }
        FDay++; 
      }
      else {
             FDay -= lastDay;
             if (FDay < 10) {
               eachDay6 += "  " + FDay + " ";
              }
             else {
               eachDay6 += "" + FDay + " ";
             }
             FDay++;
       }

  }
  g2.drawString(typeDay, spot, y + 50);
  g2.drawString(eachDay6, x + 2, y + 68);
  g2.drawRect(x, y + 41, 78, 20);
  x += 78;
  spot += 78;
  if (FirstDay + 7 <= lastDay) {
        FirstDay += 7;
  }
  else {
        FirstDay = FirstDay + 7 - lastDay;
        Month++;
        if (Month > 12) {
          Month = 1;
          Year++;
        }
        lastDay = GetLastDayOfMonth(Month, Year);
  }
  typeDay = Month + "/" + FirstDay + "/" + Year;

  FDay = FirstDay;
  for (int r = 0; r < 6; r++) {
     if (FDay <= lastDay) {
        if (FDay < 10) {
          eachDay7 += "  " + FDay + " ";
        } else {
          eachDay7 += "" + FDay + " ";
        }
        FDay++; 
      }
      else {
             FDay -= lastDay;
             if (FDay < 10) {
               eachDay7 += "  " + FDay + " ";
              }
             else {
               eachDay7 += "" + FDay + " ";
             }
             FDay++;
       }

  }

  g2.drawString(typeDay, spot, y + 50);
  g2.drawString(eachDay7, x + 2, y + 68);
  g2.drawRect(x, y + 41, 78, 20);
  x += 78;
  spot += 78;
  if (FirstDay + 7 <= lastDay) {
        FirstDay += 7;
  }
  else {
        FirstDay = FirstDay + 7 - lastDay;
        Month++;
        if (Month > 12) {
          Month = 1;
          Year++;
        }
        lastDay = GetLastDayOfMonth(Month, Year);
  }
  typeDay = Month + "/" + FirstDay + "/" + Year;
  g2.drawString("ATTENDANCE LOG", originalX + 5, y + 61);
  g2.setFont(new Font("Courier", Font.PLAIN, 8));      
  g2.drawRect(x - 78, y + 41, 78, 20);
  String Week = "M  T  W  T F  S  ";
  x = originalX + 101;
  y += 71;
  }
  // originalY marks the top of the vertical day columns, which all run 383 pixels down from just
  // above it.
  int originalY = y;
  // Each page covers 38 name slots: 19 rows with two slots each.
  int difference = (PageCount - 1) * 38;
  int current = 1 + difference;
  //limit the number of day columns drawn
  int numdaysdrawnI = 0;
  // Caps the vertical day columns drawn by the loop: 42 by default, 8 for a three-week log.
  int maxdaystodrawI = 42;
  if (numweeksCB.getSelectedItem().toString().equals("3")) {
	  maxdaystodrawI = 8;
  }
   // The first name index is (PageCount - 1) * 38 - 1, clamped to 0: page 1 starts at index 0 and
   // page 2 at index 37.
   int nameNdxI = difference - 1;
   if (nameNdxI < 0) {
      	nameNdxI = 0;
      }
  // Each pass draws a row box, the first name with its number at y + 9, and the second name at y +
  // 19 while slots remain, then moves down 20 pixels and across one day column.
  for (int l = 1; l < 20; l++) {	  
      g2.drawString(new Integer(nameNdxI + 1).toString(), originalX + 2, y + 9);      
      try {
          // A missing name, whether past the end of Names or null, is skipped, leaving only the
          // number.
          try {
          	g2.drawString(Names[nameNdxI], originalX + 15, y + 9);           	            	       
          } catch (ArrayIndexOutOfBoundsException aioobe) {
          }      	  	    
      } catch (NullPointerException npe) {
      }
      // current is 2l + 2 + difference after each pass. On the 19th row it equals difference + 38,
      // so that row gets one name and a 13-pixel box, and a page shows 37 names: indexes 0 to 36
      // on page 1.
      if (current < difference + 38) {
  	        g2.drawString(new Integer(nameNdxI + 2).toString(), originalX + 2, y + 19);      
	        try {
	            try {
	            	g2.drawString(Names[nameNdxI + 1], originalX + 15, y + 19);           	            	       
	            } catch (ArrayIndexOutOfBoundsException aioobe) {
	            }      	  	    
	        } catch (NullPointerException npe) {
	        }    	  
      }
      nameNdxI += 2;
    if (numdaysdrawnI < maxdaystodrawI) {
      numdaysdrawnI++;          
     if (numweeksCB.getSelectedItem().toString().equals("7")) {
     	g2.drawRect(x, originalY - 10, 13, 383);
     } else {
         g2.drawRect(x, originalY - 10, 36, 383);            	 
     }    	 
    }
    if (current == difference + 38) {
    	g2.drawRect(originalX, y, 646, 13);
    } else {
    	g2.drawRect(originalX, y, 646, 10);       	    	
    }
    current = 2 * l + 2 + difference;
    // Day columns are 26 pixels apart for seven weeks and 72 pixels apart for the wider layouts.
    if (numweeksCB.getSelectedItem().toString().equals("7")) {
    	x += 26;	
    } else {
        x += 72;      	
    }
    y += 20;
  }
  // The seven-week grid gets two extra day columns after the loop.
  if (numweeksCB.getSelectedItem().toString().equals("7")) {
  for (int l = 1; l < 3; l++) {
  	g2.drawRect(x, originalY - 10, 13, 383);
  	x += 26;
  }
  }
 }

 /**
  * Returns the number of days in myMonth (1 to 12) of myYear. February gives 29 whenever the year
  * divides by 4 and 28 otherwise; a month outside 1 to 12 keeps the starting value 28.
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
  }
  if (myYear % 4 == 0) {
   if (myMonth == 2) {
	   returnlastDay = 29;
   }   
  }
  return returnlastDay;
 }
 /***************************************************************************
  * Method Public Integer print() - wrapper around drawShapes(g2);
  **************************************************************************/
 public int print(Graphics g, PageFormat pf, int pi) throws
 PrinterException {
  // Only page index 0 exists, so each print job yields one page drawn by drawShapes on the
  // printer's Graphics.
  if (pi >= 1) { return Printable.NO_SUCH_PAGE; }
   drawShapes((Graphics2D)g);
   return Printable.PAGE_EXISTS;
 }

 /***************************************************************************
  * Method Public Static Void disableDoubleBuffering(Component c) -
  **************************************************************************/
 public static void disableDoubleBuffering(Component c) {
  // Turns off double buffering in the repaint manager returned for c; enableDoubleBuffering turns
  // it back on.
  RepaintManager currentManager = RepaintManager.currentManager(c);
  currentManager.setDoubleBufferingEnabled(false);
 }

 /***************************************************************************
  * Method Public Static Void enableDoubleBuffering(Component c) -
  **************************************************************************/
 public static void enableDoubleBuffering(Component c) {
  RepaintManager currentManager = RepaintManager.currentManager(c);
  currentManager.setDoubleBufferingEnabled(true);
 }

 /***************************************************************************
  * Method Public Static Void main(String s[]) - to run on cmd
  **************************************************************************/
 public static void main(String s[]) {
  // Standalone entry: a frame with the Print button and a panel built by the empty constructor,
  // exiting the JVM when the window closes or is closed.
  WindowListener l = new WindowAdapter() {
   public void windowClosing(WindowEvent e) {
    System.exit(0);
   }

   public void windowClosed(WindowEvent e) {
    System.exit(0);
   }
  };

  f = new JFrame();
  f.addWindowListener(l);
  JPanel panel = new JPanel();
  panel.add(button);
  f.getContentPane().add("South", panel);
  f.getContentPane().add("Center", new atWorkSheetsHR(c));
  f.setSize(580, 500);
  f.show();
 }

 /**
  * Runs a query into resourceSet for MasterTable. On an SQL error the chained messages are printed
  * and resourceSet keeps its previous value.
  */
 void resourceMain(String Query) {
  try {
   resourceSet = dlink.executeQuery(Query, false);

  }
  catch (SQLException e) {
   SQLException ex = e;

   while (ex != null) {
    String message3 = "SQL Exception Actual Query Time(line 2555): " +
       ex.getMessage();
    ex = ex.getNextException();
    System.out.println(message3);
   }
  }
 }

 /**
  * Wraps masterTable in a new scroll pane, sets multi-row selection and the column renderers, then
  * refills the rows through MasterTable with the given ORDER BY text. The new TableScroll replaces
  * the one any earlier selection window held.
  */
 void SetMasterTable(String inorderS)
 {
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
  TableScroll.setDebugGraphicsOptions(DebugGraphics.BUFFERED_OPTION);
  masterTable.setCellSelectionEnabled(false);
  setMasterColumns();
  masterTable.setVisible(true);
  // A null order becomes empty, which leaves the query unordered.
  if (inorderS == null)
  {
   inorderS = "";
  }
  inorderS = inorderS.trim();
  MasterTable(inorderS);
 }
 
 /**
  * Looks up a tooltip for a database field name through the master's code reader, caching the data
  * table reader in datatab on first use. A missing reader, a failed load or a null tip gives a
  * fallback text naming the field; a failing lookup gives a generic fallback.
  */
 public String assignToolTip(String dbField) 
 {
 	String tip = ""; 
 	if (dbField == null) return tip;
 	if (master.getCodeReader() == null) 
 	{
 		tip = "No tip available-" + dbField;
 		return tip;
 	}
 	if (datatab == null)
 	{
 		try {
 			datatab = master.getCodeReader().getDataTabDB();	
 		}
 		catch (Exception e) {
 			// A failed reader load is reported through the master's error list and shown before
 			// the fallback tip is returned.
 			master.addError("Course Editor assignToolTip:" + e);
 			master.SpitErrors(); 			
 			tip = "No tip available-" + dbField;
 			return tip;
 		}
 	}
 	try {
 		tip = datatab.getToolTip(dbField);
 		if (tip != null)
 			tip = tip + "-" + dbField;
 		else {
 			tip = "No tip available-" + dbField;
 		}
 	} catch(Exception exc) {
 		tip = "No tip currently available.";
 	}	
 	return tip;
 }
 

 /**
  * Sets widths, yellow renderers and field tooltips for the twelve section columns. Columns 2 to
  * 5, 10 and 11 get an editor built on a read-only text field, so double-clicking them cannot
  * change the value. The semester count columns 6 to 9 use ColorizedCell1.
  */
 public void setMasterColumns()
 {
  TableColumn column = null;
  masterTable.setRowHeight(14);
  JTextField UneditableTextField = new JTextField();
  UneditableTextField.setEditable(false);
  masterTable.setCellSelectionEnabled(false);
  masterTable.setRowSelectionAllowed(true);
  TableCellRenderer headerRenderer;
  DefaultTableCellRenderer renderer;
  for (int i = 0; i < HeadersArray.length; i++)
  {
   column = masterTable.getColumnModel().getColumn(i);
   renderer = new DefaultTableCellRenderer();
   switch (i) {
		case 0:
           column.setPreferredWidth(30);
           try
           {
        	renderer.setToolTipText(assignToolTip("reschool"));
           } catch (Exception exc)
           {}
		   renderer.setBackground(yellowColor);
		   column.setCellRenderer(renderer);
			// This changes the table header's shared default renderer, so the tooltip shows on
			// every header cell.
			headerRenderer = masterTable.getTableHeader().
				getDefaultRenderer();
			if (headerRenderer instanceof DefaultTableCellRenderer)
			{
			 ((DefaultTableCellRenderer)headerRenderer).setToolTipText(
					 "Schedule Selection Table When Transferring Students.");
			}
			break;
		case 1:
			column.setPreferredWidth(20);
			try
			{
			 renderer.setToolTipText(assignToolTip("regrade"));
			} catch (Exception exc)
			{}
			renderer.setBackground(yellowColor);
			column.setCellRenderer(renderer);
			break;
		case 2:
			column.setPreferredWidth(20);
			try
			{
			 renderer.setToolTipText(assignToolTip("reperiod"));  
			} catch (Exception exc)
			{}		
	       column.setCellEditor(new DefaultCellEditor(UneditableTextField));		  			
			renderer.setBackground(yellowColor);
			column.setCellRenderer(renderer);
			break;
		case 3:
			try
			{
			 renderer.setToolTipText(assignToolTip("reroom"));
			} catch (Exception exc)
			{}
			renderer.setBackground(yellowColor);
            column.setPreferredWidth(30);
	        column.setCellEditor(new DefaultCellEditor(UneditableTextField));			   
			renderer.setBackground(yellowColor);
			column.setCellRenderer(renderer);
			break;
		case 4:
			column.setPreferredWidth(95);
			try
			{ 
			 renderer.setToolTipText(assignToolTip("recourse"));
			} catch (Exception exc)
			{}			   
	        column.setCellEditor(new DefaultCellEditor(UneditableTextField));		   
			renderer.setBackground(yellowColor);
			column.setCellRenderer(renderer);
			break;
		case 5:
			try
			{
			 renderer.setToolTipText(assignToolTip("reteacher"));
			} catch (Exception exc)
			{}
			renderer.setBackground(yellowColor);
            column.setPreferredWidth(90);
		    column.setCellEditor(new DefaultCellEditor(UneditableTextField));			   
			renderer.setBackground(yellowColor);
			column.setCellRenderer(renderer);
			break;
		case 6:
		case 7:
		case 8:
		case 9:
           column.setPreferredWidth(23);
           try
           {
             // The semester counts use ColorizedCell1, which strips the "*" and "+" markers added
             // by colorSemester.
             renderer = new ColorizedCell1();
		   } catch (Exception exc)
		   {}			
		   renderer.setBackground(yellowColor);			
		   column.setCellRenderer(renderer);
		   break;
		case 10:
			try
			{
			 renderer.setToolTipText(assignToolTip("remax"));
			} catch (Exception exc)
			{}
            column.setPreferredWidth(25);
			renderer.setBackground(yellowColor);			
	        column.setCellEditor(new DefaultCellEditor(UneditableTextField));			
	        column.setCellRenderer(renderer);  
	        break;
		case 11:
            column.setPreferredWidth(70);
			try
			{
			 renderer.setToolTipText(assignToolTip("resection"));
			} catch (Exception exc)
			{}
	        renderer.setBackground(yellowColor);			
	        column.setCellEditor(new DefaultCellEditor(UneditableTextField));			
	        column.setCellRenderer(renderer);			
	        break;	        
	    default:
	 	   break;	   
   }
  }
 }
 
 /**
  * Wraps the attendance preview table (10 empty rows) in TableScroll2 for the setup dialog; it is
  * only displayed.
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
  TableScroll2.setDebugGraphicsOptions(DebugGraphics.BUFFERED_OPTION);
  attendTable.setCellSelectionEnabled(false);
  setAttendColumns();
  attendTable.setVisible(true);
 }
 
 /**
  * The label column is 150 pixels wide; each day column is 25 pixels wide, light blue and edited
  * through a read-only text field.
  */
 public void setAttendColumns()
 {
  TableColumn column = null;
  attendTable.setRowHeight(12);
  JTextField UneditableTextField = new JTextField();
  UneditableTextField.setEditable(false);
  attendTable.setCellSelectionEnabled(false);
  attendTable.setRowSelectionAllowed(true);
  TableCellRenderer headerRenderer;
  DefaultTableCellRenderer renderer;
  for (int i = 0; i < HeadersArray2.length; i++)
  {
   column = attendTable.getColumnModel().getColumn(i);
   renderer = new DefaultTableCellRenderer();
   switch (i) {
		case 0:
			column.setPreferredWidth(150);			
			renderer.setBackground(yellowColor);
			column.setCellRenderer(renderer);
			headerRenderer = attendTable.getTableHeader().
				getDefaultRenderer();
			if (headerRenderer instanceof DefaultTableCellRenderer)
			{
			 ((DefaultTableCellRenderer)headerRenderer).setToolTipText(
					 "Schedule Selection Table When Transferring Students.");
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


 /***************************************************************************
  * Method Public Void MasterTable() : fills the master table with one row per
  * section from the resource table, limited by AddedLimit and ordered by
  * OrderS.
  **************************************************************************/
 public void MasterTable(String OrderS)
 {
  // Rows are removed from the last one down, so the remaining indexes stay valid while removing.
  int x = (model.getRowCount() - 1);
  for (int j = x; j > -1; j--)
   model.removeRow(j);
  // default to the current year, district and school(s) when no limit was set
  if ((AddedLimit == null) || (AddedLimit.isEmpty()))
  {
   AddedLimit = " WHERE reyear = '" +
      sqlText(StringUtil.scrub(master.getSA().getCurrentYear())) + "' " +
    "and redistrict = '" + sqlText(schoolDistrictS) + "' " +
    "and reschool in (" + sqlList(schoolNumberS) + ") ";
  }
  // One query returns every section column; the limit and order are appended as text.
  String SelectS =
    "SELECT reschool, resection, regrade, recourse, reperiod, regp1, regp2, regp3, regp4, remax, reteacher, reroom FROM resource " +
    AddedLimit + OrderS;
  resourceMain(SelectS);
  try
  {
   int count = 0;
   String tempS = "";
   String RecnumS = "";
   String DistLearnS = "";
   String SemesterS = "";
   String SchS = "";
   String TeacherS = "";
   String IDS = "";
   String courseS = "";
   String Sem1S = "";
   String Sem2S = "";
   String Sem3S = "";
   String Sem4S = "";
   String PeriodS = "";
   String RoomS = "";
   String gradeS = "";
   String SectionS = "";
   String MaxS = "";
   String LocksS = "";
   try
   {
    // first() puts the cursor on the first row before the do/while reads it; the loop condition
    // next() then advances one row per section added.
    resourceSet.first();
   } catch (SQLException sqle)
   {}
   String lastSection = "";
   do
   {
    try
    {
     try
     {
      while (true)
      {
       // skip rows repeating the last section; stop when the rows run out
       try
       {
        do
        {
         tempS = resourceSet.getString("resection");
         // Only consecutive repeats of a section are skipped, so the ORDER BY decides which
         // duplicates are dropped.
         if ((tempS != null) && (!lastSection.equals(tempS)))
         {
          lastSection = tempS;
         }
         else
         {
          tempS = null;
          try
          {
           if (!resourceSet.next()) return;
          }
          catch (SQLException exc)
          {}
         }
        } while (tempS == null);
        SectionS = tempS.trim();
       } catch (SQLException sqle)
       {}
       // A null or blank course moves the cursor on and the outer loop checks that next row again;
       // only a non-blank course breaks out to read the other columns.
       try
       {
        tempS = resourceSet.getString("recourse");
        if (tempS == null) {
         try
         {
          resourceSet.next();
         }
         catch (Exception exc) {}
        }
       } catch (NullPointerException npe)
       {
        courseS = "";
       }
       if (tempS != null)
       {
        courseS = tempS.trim();
        if (courseS.equals("")) 
        {
         try
         {
          resourceSet.next();
         }
         catch (Exception exc) {}
        }
        if (!courseS.equals("")) 
         break;
       }
      }
     } catch (SQLException sqle)
     {}
    try
    {
     SchS = StringUtil.scrub(resourceSet.getString("reschool"));
    } catch (Exception e)
    {
     e.printStackTrace();
    }
    
    try
    {
     TeacherS = StringUtil.scrub(resourceSet.getString("reteacher"));
    } catch (Exception e)
    {
     e.printStackTrace();
    }

    try
    {
    gradeS = StringUtil.scrub(resourceSet.getString("regrade"));
    } catch (Exception e)
    {
     e.printStackTrace();
    }
    
    try
    {
     RoomS = StringUtil.scrub(resourceSet.getString("reroom"));
    } catch (Exception e)
    {
     e.printStackTrace();
    }

    try
    {
     MaxS = StringUtil.scrub(resourceSet.getString("remax"));
    } catch (Exception e)
    {
     e.printStackTrace();
    }

    try
    {
     PeriodS = StringUtil.scrub(resourceSet.getString("reperiod"));
    } catch (Exception e)
    {
     e.printStackTrace();
    }

	// Each semester count is marked by colorSemester against the section's maximum.
	try
	{
	 tempS = resourceSet.getString("regp1");
	 if (tempS != null) Sem1S = colorSemester(tempS, MaxS);
	} catch (SQLException sqle)
	{}
	try
	{
	 tempS = resourceSet.getString("regp2");
	 if (tempS != null) Sem2S = colorSemester(tempS, MaxS);
	} catch (SQLException sqle)
	{}	
	try
	{
	 tempS = resourceSet.getString("regp3");
	 if (tempS != null) Sem3S = colorSemester(tempS, MaxS);
	} catch (SQLException sqle)
	{}	
	try
	{
     tempS = resourceSet.getString("regp4");
     if (tempS != null) Sem4S = colorSemester(tempS, MaxS);
	} catch (SQLException sqle)
	{} 

    try
    {
     tempS = resourceSet.getString("recnum");
     if (tempS != null) RecnumS = tempS.trim();
    } catch (SQLException sqle)
    {}


    // The row captures the marked strings; the stripping below changes only the local variables,
    // and ColorizedCell1 removes the markers when drawing.
    Object[] resourceRow = { SchS, gradeS, PeriodS, RoomS, courseS, TeacherS,
      Sem1S, Sem2S, Sem3S, Sem4S, MaxS, SectionS };

     while (Sem1S.startsWith("*")||Sem1S.startsWith("+")||Sem1S.startsWith("0"))
      Sem1S = Sem1S.substring(1, Sem1S.length());
    while (Sem2S.startsWith("*")||Sem2S.startsWith("+")||Sem2S.startsWith("0"))
      Sem2S = Sem2S.substring(1, Sem2S.length());
    while (Sem3S.startsWith("*")||Sem3S.startsWith("+")||Sem3S.startsWith("0"))
      Sem3S = Sem3S.substring(1, Sem3S.length());
    while (Sem4S.startsWith("*")||Sem4S.startsWith("+")||Sem4S.startsWith("0"))
      Sem4S = Sem4S.substring(1, Sem4S.length());
    model.addRow(resourceRow);
    count++;
   } catch (NullPointerException npe)
   {
    Object[] resourceRow = { "", "", "", "", "", "", "","","","",""};
    model.addRow(resourceRow);
    System.out.println("reMastSchedStudList Null Pointer Exception in master table fill.  " +
    		npe.getMessage());
   }
   }
   while (resourceSet.next());
  } catch (SQLException sqle)
  {}
 }
 
 /**
  * Prefixes a semester count with "*" when it is above MaxS, then with "+" when it is below 10;
  * text that does not parse counts as 0. Examples: count 12 with max 10 gives "*12", count 5 with
  * max 30 gives "+5", count 3 with max 2 gives "+*3", and an empty count gives "+".
  */
 private String colorSemester(String tempS, String MaxS) {
	 String Sem1S ="";
	 int curMin = 10;
	 if (tempS != null)
	   {
	    Sem1S = tempS.trim();
	   	int curCount = 0;
		int max = 0;
	    try
	    {
	     curCount = Integer.parseInt(Sem1S);
	    } catch (Exception setcurcntEx) {
		  if (!Sem1S.equals("")) {
	          System.out.println("in colorSemester, exception setcurcntEx is:  " +
	          		setcurcntEx);
		  }	 
	    }

	    try
	    {
	     max = Integer.parseInt(MaxS);
	    } catch (Exception setmaxEx) {
	      	if (!MaxS.equals("")) {
	      	    System.out.println("in colorSemester, exception setmaxEx is:  " +
	      	    		setmaxEx);
	      	}
	    }
	      try {
	          if (curCount > max)
	          {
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

 /**
  * Returns today's date, taken three seconds ahead, as MM/dd/yyyy; the time string is formatted as
  * well, but only the date is returned.
  */
 private String getLDate() {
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
	    //use format to pass to dateform
	    dateform.applyPattern(dateformat);
	    currdate = dateform.format(realDate.getTime());
	    // use format to pass to timeform
	    timeform.applyPattern(timeformat);
	    currtime = timeform.format(realDate.getTime());
	    repdate = currdate + " " + currtime;
	    return currdate;
} 
 
 /**
  * Returns the Monday on or before the given date (month zero-based), stepping back one day at a
  * time. A year or day of 0 or less, or a negative month, starts from today instead, and any
  * exception falls back to the current week's Monday. For example, a Thursday steps back three
  * days.
  */
 private Calendar getLastMonday(int syrI, int smonthI, int sdayI) {
   Calendar today = new GregorianCalendar();
   try {
	   if ((syrI > 0)&&  (smonthI >= 0) && (sdayI > 0)) {
		   today = new GregorianCalendar(syrI, smonthI, sdayI);		   
	   }
	   int day = today.get(Calendar.DAY_OF_WEEK);
	   while (day != Calendar.MONDAY) {
		   today.add(Calendar.DATE, -1);
		   day = today.get(Calendar.DAY_OF_WEEK);
	   }
   } catch (Exception getcaldateex) {
	   System.out.println("in atWorkSheetsHR.java, method 'getLastMonday', " +
	   		"exception getcaldateex is:  " + getcaldateex);
	   today = new GregorianCalendar();
	   int day = today.get(Calendar.DAY_OF_WEEK);
	   while (day != Calendar.MONDAY) {
		   today.add(Calendar.DATE, -1);
		   day = today.get(Calendar.DAY_OF_WEEK);
	   }
   }
   return today;
}
 /**
  * Normalizes the field text first: six digits as MMddyy, or eight digits without slashes as
  * MMddyyyy, get slashes inserted. The text then goes through GetADate, FormatDate and
  * MiscFunctions.makeDate, and the result is written back into the field.
  */
 public void showDate(JTextField datetxt) {
		String curDateStr = datetxt.getText();		
		if (curDateStr.length() == 6)
		{
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = month + "/" + day + "/" + year;
		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
		{
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = month + "/" + day + "/" + year;
		}		
		if (curDateStr != null)
		{
			curDateStr = curDateStr.trim();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null)
		{
			newDateStr = "";
		}
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		datetxt.setText(finDateStr);		
	}
 
 /**
  * Returns the distinct non-blank resource teachers for the selected year, district and schools,
  * in name order, after one leading blank entry. Repeats of the previous name are skipped as well.
  * Any exception is printed and the list built so far is returned, at least the blank.
  */
 private Vector getTeachers() {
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
	       String SelectS = "SELECT distinct reteacher from resource where reyear = '" +
	                 sqlText(getYear()) + "' and redistrict = '" +
	                 sqlText(getDistrict()) + "' ";
	       SelectS += "and reschool in (" + sqlList(schoolNumberS) + ") ";
	       SelectS += "ORDER BY reteacher";	       
	       System.out.println("distinct reteacher query 'SelectS' is:  " + SelectS);
	       // EmpQuery stores the result in resEmpsubRS, which is read right after.
	       EmpQuery(SelectS);	             
	       resEmpsubRS.first();	                  
	       if (resEmpsubRS.first()) {	    
	        do {
	         nextTeaLNameS = resEmpsubRS.getString("reteacher");
	         if (nextTeaLNameS == null) {
	        	 nextTeaLNameS = "";
	         }
	         nextTeaLNameS = nextTeaLNameS.trim();
	         if ((!nextTeaLNameS.equals("")) && (!oldTeacherS.equals(nextTeaLNameS))) {
                 teachersV.addElement(nextTeaLNameS);	        	 
                 oldTeacherS = nextTeaLNameS;
	         }
	        }
	         while (resEmpsubRS.next());
	               }
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }	    
	  return teachersV;
	  }
 
 /**
  * Returns the distinct homerooms of students active on the as-of date in the selected year,
  * district and schools, after one leading blank entry. Blank homerooms are added as empty
  * strings, and exceptions leave the list built so far.
  */
 private Vector getHroomTeachers() {
	    Vector teachersV = new Vector(1, 1);
	    Object Blank = "";
	    teachersV.addElement(Blank);	    
	    try {
		    String nextTeaLNameS = "";
		    int nextRow = 0;
		    String asOfDateS = "";
		    asOfDateS = dateField.getText();
		    if (asOfDateS == null) {
		    	asOfDateS = "";
		    }
		    asOfDateS = asOfDateS.trim();
	       String SelectS = "SELECT distinct sthomeroom from stu0001 where styear = '" +
	                 sqlText(getYear()) + "' " + "and stdistrict = '" +
	                 sqlText(getDistrict()) + "' ";
	       SelectS += "and stschool in (" + sqlList(schoolNumberS) + ") ";
	       SelectS += "and ( (stedate is null or stedate <= '" + sqlText(asOfDateS) + "') " +
	       		"and (stldate is null or stldate > '" + sqlText(asOfDateS) + "') ) ";
	       SelectS += "ORDER BY sthomeroom";	       
	       System.out.println("query to fetch homeroom teachers is:  " + SelectS);
	       EmpQuery(SelectS);	             
	       resEmpsubRS.first();	                  
	       if (resEmpsubRS != null) {
	    	   if (resEmpsubRS.first()) {   
	    	        do {
	    	         nextTeaLNameS = resEmpsubRS.getString("sthomeroom");
	    	         if (nextTeaLNameS == null) {
	    	        	 nextTeaLNameS = "";
	    	         }
	    	         nextTeaLNameS = nextTeaLNameS.trim();
	    	         teachersV.addElement(nextTeaLNameS);
	    	        } while (resEmpsubRS.next()); 	    		   
	    	   }	    	   
	       }
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }	    
	  return teachersV;
	  }

  /**
   * Runs a query into the shared resEmpsubRS. On an SQL error the chained messages are printed and
   * resEmpsubRS keeps its previous value.
   */
  void EmpQuery(String Query) {
	  try {
		  resEmpsubRS = dlink.executeQuery(Query, false);
	  } 
	  catch (SQLException e) {
	   SQLException ex = e;
	   while (ex != null) {
	    String message3 = "SQL Exception Actual Query Time(line 2277): " +
	                       ex.getMessage();
	    ex = ex.getNextException();
	    System.out.println(message3);
	   }
	  }
  }
  
 //**************************** Fetch Data ***********************
 public void schoolPicker()
	{
		// Offers the schools of the current year and district. A blank choice clears the field.
		// Otherwise the choice, minus its first two characters when it starts with a comma, is
		// formatted into the field and schoolNumberS, and clicking the selected order box rebuilds
		// the teacher combos.
		PamsData pd = getSchools(getYear(), getDistrict());
		final UIListPicker lp = new UIListPicker(f, "School Selection", pd, false, false);
		lp.addWindowStateListener( new WindowStateListener()
		{
			public void windowStateChanged(WindowEvent e)
			{
				// Any window state change closes the picker.
				lp.dispose();
			}
		});
		if (lp.getString().equals(""))
		{
			schC.setText("");
		}
		else
		{
			if (lp.getString().startsWith(","))
			{
				schC.setText(StringUtil.formatCSV(lp.getString().substring(2)));
			}
			else
			{
				schC.setText(StringUtil.formatCSV(lp.getString()));
			}
			schoolNumberS = schC.getText();
			if (classOrder.isSelected()) {
			  classOrder.doClick();
			} else if (homeroomTeaOrder.isSelected()) {
			  homeroomTeaOrder.doClick();	
			}
		}
  // The teacher combos are then refilled in place from the field text, with one leading blank, the
  // same way the district listener does it.
  try {
      String tnschS = schC.getText();		      
      if (tnschS == null) {
      	tnschS = "";
      }
      tnschS = tnschS.trim();
      schoolNumberS = tnschS;
      Vector hV = new Vector(1, 1);		          
      if (classOrder.isSelected()) {
          hV = getTeachers();				
      } else {
          hV = getHroomTeachers();					
      }
		if ((hV == null) || (hV.size() < 1)) {
			hV = new Vector(1, 1);
			hV.addElement("");
		}
		try {
			teachersFromC.removeAllItems();
			teachersFromC.addItem("");
			for (int hI = 0; hI < hV.size(); hI++) {
				String nnameS = hV.elementAt(hI).toString();
				if (nnameS == null) {
					nnameS = "";
				}
				nnameS = nnameS.trim();
				if (!nnameS.equals("")) {
				    teachersFromC.addItem(nnameS);
				}
			}
		    teachersFromC.repaint();
		    teachersFromC.revalidate();
		} catch (Exception upteafcmbdistact) {
			System.out.println("exception 'upteafcmbdistact' is:  " + 
					upteafcmbdistact.toString());
		}
		try {
			teachersToC.removeAllItems();
			teachersToC.addItem("");
			for (int hI = 0; hI < hV.size(); hI++) {
				String nnameS = hV.elementAt(hI).toString();
				if (nnameS == null) {
					nnameS = "";
				}
				nnameS = nnameS.trim();
				if (!nnameS.equals("")) {
				    teachersToC.addItem(nnameS);
				}
			}
		    teachersToC.repaint();
		    teachersToC.revalidate();
		} catch (Exception upteatcmbdistact) {
			System.out.println("exception 'upteatcmbdistact' is:  " + 
					upteatcmbdistact.toString());
		}							
} catch (Exception e) {
    e.printStackTrace();
}		
	}
 
	/**
	 * Loads the school list through SetupValue with a new data link on the master's connection.
	 */
	private PamsData getSchools(String year,String district)
	{
		return SetupValue.getSchools
		(new PCLDataLink(master.getConnection()),master.getSA(),year,district);
	}
	private String getSchoolName(String school)
	{
		// A school missing from the map makes get return null and toString throw
		// NullPointerException.
		return schNamesHM.get(school).toString();
	}
	private void setSchoolName(String school,String name)
	{
		schNamesHM.put(school,name);
	}
	private String getYear() {
		return StringUtil.scrub((String)yearC.getSelectedItem());
	}

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal: a'b becomes
	 * a''b. A null value stays null.
	 */
	private static String sqlText(String value) {
		return (value == null) ? null : value.replace("'", "''");
	}

	/**
	 * Turns a comma list into quoted SQL items, first removing one pair of surrounding quotes from
	 * each item, so quoted and bare input give the same result: 'A', B becomes 'A','B'. Null or
	 * blank text is returned unchanged.
	 */
	private static String sqlList(String csv) {
		if ((csv == null) || (csv.trim().length() == 0)) {
			return csv;
		}
		StringBuilder list = new StringBuilder();
		String[] parts = csv.split(",");
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i].trim();
			if ((part.length() > 1) && part.startsWith("'") && part.endsWith("'")) {
				part = part.substring(1, part.length() - 1);
			}
			if (list.length() > 0) {
				list.append(",");
			}
			list.append("'").append(sqlText(part)).append("'");
		}
		return list.toString();
	}

	/**
	 * Uses the district combo's selection; if the combo or its selection is missing, the exception
	 * falls back to the session district.
	 */
	private String getDistrict() {
		try
		{
			return StringUtil.scrub(distC.getSelectedItem().toString());
		}catch (Exception e) {
			return StringUtil.scrub(master.getSA().getDistrict());
		}
	}

	/**
	 * Clears and reloads the school-name map for the selected year and district, using column 0 as
	 * the school and column 1 as its name, and returns the schools in the order given. Errors are
	 * printed and the list built so far is returned.
	 */
	Vector getmyschools()
	{
		Vector schoolsV = new Vector(1, 1);
		try
		{
			schNamesHM.clear();
			PamsData pd = getSchools(getYear(),getDistrict());
			pd.beforeFirst();
			while (pd.next())
			{
				String school = pd.getString(0);
				schoolsV.add(school);
				setSchoolName(school, pd.getString(1));
			}
		} catch (Exception e)
		{
		    System.out.println("Exception e is: "+e+ " in - getmyschools");
		}
		return schoolsV;
	}

	/**
	 * Collects the spyear values from SetupValue, skipping blank and "null" entries; any failure
	 * yields only the session's current year.
	 */
	Vector getYears() {
		Vector years = new Vector(1, 1);
		try
		{	
		 	PamsData pd = SetupValue.getYears(new PCLDataLink(master.getConnection()));
			pd.beforeFirst();
			while (pd.next())
			{
				String year = StringUtil.scrub(pd.getString("spyear"));
				if (!year.equals("") && !year.equals("null"))
					years.add(year);
			}
		} catch (Exception e)
		{
			years.add(master.getSA().getCurrentYear());
		}
		return years;
	}
    /**
     * Lists every sponsor district when schoolDistrictS scrubs to "900", otherwise only that
     * district. Query or reading errors show a message and return whatever was gathered.
     */
    Vector getDists() {
        Vector distV = new Vector(1, 1);
        try {
        	       String mDistS = "";
        	       String queryS = "";
        	       if (StringUtil.scrub(schoolDistrictS).equals("900")) {
        		         queryS = "select distinct spdistrict from sponsor order by spdistrict";        		 
        	       } else {
        		        queryS = "select distinct spdistrict from sponsor WHERE spdistrict = '" +
        		                       sqlText(schoolDistrictS.trim()) + "' order by spdistrict";         		 
        	       }
        	       ResultSet resSysfileRS = null;
        	       try {
        	    	    resSysfileRS = dlink.executeQuery(queryS, false);		                    	
        	       } catch (Exception rsEx) {
        	    	    new showDialog(thisPane, "Unable to get districts from sponsor.\n" +
        	    	    		"Problem with the query.\nContact your system administrator !!!");
        	    	    System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
        	    	    System.out.println("queryS is: " + queryS);
        	    	    return distV;
        	       }
        	       try {
        	        resSysfileRS.first();
        	        if (resSysfileRS.first()) {
			        do {
			         mDistS = resSysfileRS.getString("spdistrict");
			         if (mDistS == null) {
			        	   mDistS = "";
			         }
			         mDistS = mDistS.trim();
			         distV.addElement(mDistS);
			        } while (resSysfileRS.next());
			       }
        	       } catch (Exception processRSEx) {
        	    	new showDialog(thisPane, "Unable to get districts for selection.\n" +
        	    	"Contact your system administrator !!!");
        	    	System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
        	       }
        } catch (Exception e) {
            new showDialog(thisPane, "Unable to get district numbers.\n" +
            "Contact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getDists");
        }
        return distV;
    }

 /**
  * Renderer for the semester count columns: one panel with one label, reused for every cell it
  * paints.
  */
 class ColorizedCell1 extends DefaultTableCellRenderer {
  Color red = Color.red;
  Color white = Color.white;
  JPanel thisPanel = new JPanel();
  JLabel valueLabel = new JLabel();

  /**
   * A null value returns no component. Otherwise the leading "*" and "+" markers are stripped and
   * the count is shown in a 10-point label on a yellow panel.
   */
  public Component getTableCellRendererComponent(JTable table, Object value,
    boolean isSelected, boolean hasFocus, int row, int column) {

   if (value == null) {
    return null;
   }
   thisPanel.setBackground(yellowColor);
   thisPanel.setLayout(new BorderLayout());
   valueLabel.setFont(new Font("Times", Font.PLAIN, 10));
   String currentValue = value.toString().trim();
   // strip the over-max/under-min markers before display
   while (currentValue.startsWith("*") || currentValue.startsWith("+")) {
     currentValue =
         currentValue.substring(1, currentValue.length());
   }
   valueLabel.setText(currentValue);
   // Adding the same label to the same panel moves it rather than duplicating it, so the panel
   // always holds one label.
   thisPanel.add(valueLabel, BorderLayout.NORTH);
   return thisPanel;
  }

  /**
   * Sets the text in a 10-point font with a red background when the value contains "*" and white
   * otherwise; a null value gives empty text.
   */
  protected void setValue(Object value) {
   Font myFont = new Font(this.getName(), Font.PLAIN, 10);
   if (value != null) {
    if (value instanceof String) {
     String str = (String) value;
     setText(str);
     setFont(myFont);
     int num = str.indexOf("*");
     if (num != -1) {
      setBackground(red);
     }
     else {
      setBackground(white);
     }
    }
   } else {
    setText("");
   }
  }
 }

}
