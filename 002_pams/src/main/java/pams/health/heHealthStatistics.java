/*
 * Builds a Swing work center that counts students with health conditions and their absences, by
 * school, condition code, month, school year, race or gender, and shows each breakdown as a
 * sortable table beside a JFreeChart bar, line or pie chart. The constructor checks access, shows
 * an empty main window and opens the setup dialog. The setup dialog's OK button copies the choices
 * into fields such as YEAR, DISTRICTFROM, GRADEFROM and DATEFROM, stores them as preferences and
 * runs getSCHDISResults for the schools in range. A click on a school row then runs the result
 * method picked by the mode flags, which queries the student, health and attendance tables, fills
 * a vector of twelve-slot rows ending in a totals row, builds the chart and opens a breakdown
 * dialog; in code mode a click on a code opens a per-student list. The mode flags, chart-type
 * flags, result vectors and the static panels and chart are shared by all these methods, and
 * buildChart relies on the panels that buildThis creates.
 */
package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.GetADate;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.stButton;
import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import java.util.StringTokenizer;
import pams.misc.manualReader;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Dimension;
import javax.swing.JLabel;
import pams.misc.DisplayMessage;
import javax.swing.JOptionPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import pams.misc.FormatDate;
import pams.misc.MiscFunctions;

/**
 * The frame itself is the main window, so buildThis works directly on this object: each rebuild
 * clears its content pane, disposes it and shows it again with new panels.
 */
public class heHealthStatistics extends JFrame {

	/**
	 * Application object passed to the constructor; it supplies the district, the access flag pk,
	 * the shared database connection and, through getSA, a value handed to SetupValue when
	 * districts and schools are loaded.
	 */
	private Master m = null;
	/**
	 * Four-character school-year code such as "0809", the last two digits of the first calendar
	 * year followed by those of the next. Every enrolment, health and attendance query filters
	 * styear on it, and getSchoolName uses it for spyear.
	 */
	private String YEAR = "";
	/**
	 * School number. secadd sets it when pk is "Y", and getCODEResults, getONEMONTHResults and
	 * getTHREEYEARResults overwrite it with the school clicked in the main table.
	 * codeTable_mousePressed later passes that school to getSTUDENTResults.
	 */
	private String SCHOOL = "";
	private String DISTRICT = "";
	/**
	 * Access type from secadd. The value "NA" stops construction, and the value is "RW" when the
	 * pk check is not made.
	 */
	private String Permit = "";
	private String USER = "NOLOGIN";
	private String SCHOOLNAME = "";
	/**
	 * Condition filter. Nothing in this class assigns it after this line, so getCODEResults takes
	 * the fillWithCodes() branch and getSCHDISResults splits absences by severity.
	 */
	private String CONDITION = "ALL";
	/**
	 * Severity value added to the attendance filter in getSCHDISResults only when CONDITION is not
	 * "ALL".
	 */
	private String CODE = "";
	/**
	 * Three-character school numbers that bound the range grabSchools lists; setVars and the setup
	 * combo listeners cut the combo text down to its first three characters.
	 */
	private String SCHOOLFROM, SCHOOLTO;
	/**
	 * District bounds. Only DISTRICTFROM reaches the queries, while writeSetup stores DISTRICTTO
	 * as a preference.
	 */
	private String DISTRICTFROM, DISTRICTTO;
	/**
	 * Platform line separator. The entry parsers pass it to StringTokenizer.nextToken so that the
	 * third field of an entry runs from the comma after the description to the end of the line.
	 */
	private String returnValue = System.getProperties().getProperty("line.separator");

	private String VERSION = "09.23.11";
	private String TITLE = "Health Statistics Work Center";

	private boolean hasKP = false;
	/**
	 * Setup dialog. buildSetup disposes any earlier one before it makes a new one, and closeAll
	 * disposes it.
	 */
	private JDialog SETUPBOX = null;
	/**
	 * Database link that getConnection creates lazily from the shared Master connection. Every
	 * query method checks for null and calls getConnection before it runs SQL.
	 */
	private PCLDataLink dLink = null;
	/**
	 * HEADERVECTOR, TIPS and WIDTHS are parallel: entry i of each gives the header, the tooltip
	 * and the pixel width (as a string) of column i of the main table. buildThis clears and
	 * refills all three on every call.
	 */
	private Vector HEADERVECTOR = new Vector();
	private Vector TIPS = new Vector();
	private Vector WIDTHS = new Vector();
	/**
	 * Rows for the main table, each a vector of twelve strings: school number, five health counts,
	 * five absence counts, then enrolment. getSCHDISResults appends a totals row last, and
	 * buildThis(true) fills it with eleven rows of empty strings.
	 */
	private Vector vecData = new Vector(); // vector for holding table data
	/**
	 * Inside getSCHDISResults this holds the enrolled students of the school being counted, one
	 * vector [name, sid, grade, homeroom, school, ethnic] each; the other result methods only
	 * reset it.
	 */
	private Vector TOTALENROLL = new Vector();
	private Vector MILD = new Vector();
	private Vector MODERATE = new Vector();
	private Vector SEVERE = new Vector();
	private Vector OTHERASTH = new Vector();
	/**
	 * Inside getSCHDISResults, one entry per health row found for an enrolled student; each entry
	 * drives one attendance query.
	 */
	private Vector TOTALASTH = new Vector();
	/**
	 * Rows from getCODEResults, one per condition code plus a totals row, in the same twelve-slot
	 * layout as vecData with the code in slot 0.
	 */
	private Vector codeData = new Vector();
	/**
	 * Rows from getSTUDENTResults in the fourteen-column student layout, with a totals row last;
	 * buildThisStudent shows them.
	 */
	private Vector studentData = new Vector();
	private Vector TOTALABS = new Vector(); // vector for holding total abs of table
	/**
	 * CODEHEADERVECTOR, CODETIPS and CODEWIDTHS describe the columns of the breakdown dialog in
	 * the same parallel way as the main-table vectors; buildThisCode clears and refills them.
	 */
	private Vector CODEHEADERVECTOR = new Vector();
	private Vector CODETIPS = new Vector();
	private Vector CODEWIDTHS = new Vector();
	/**
	 * Parallel column description vectors for the student dialog, refilled by buildThisStudent
	 * before it builds the table.
	 */
	private Vector STUDENTHEADERVECTOR = new Vector();
	private Vector STUDENTTIPS = new Vector();
	private Vector BLACK = new Vector();
	private Vector WHITE = new Vector();
	private Vector OTHER = new Vector();
	private Vector STUDENTWIDTHS = new Vector();
	/**
	 * Result rows for the race, month, three-year and gender breakdowns, each in the twelve-slot
	 * layout with the group label in slot 0 and a totals row last.
	 */
	private Vector raceData = new Vector();
	private Vector oneMonthData = new Vector();
	private Vector threeYearData = new Vector();
	private Vector genderData = new Vector();

	// colors
	private Color panelbg = new Color(102, 153, 153);
	/**
	 * Background of the five health-count columns in every table; lgtgreen marks the five absence
	 * columns.
	 */
	private Color butter = new Color(250, 251, 206);
	private Color white = new Color(255, 255, 255);
	private Color lgtyellow = new Color(250, 251, 206);
	private Color aqua = new Color(204, 255, 255);
	private Color peach = new Color(255, 204, 153);
	private Color lgtgreen = new Color(204, 255, 204);
	private Color lgtpink = new Color(255, 204, 204);
	// booleans

	// will be true while the user is viewing a table that was selected thru
	// the Condition Code/School/State buttons
	private boolean SCHDIS = true;
	// will be true while user is viewing a table thru Code button.
	private boolean CODEB = false;
	// will be true while user is viewing a list of schools with absences.
	private boolean SCHOOLB = false;
	/**
	 * RACEB, GENDERB, THREEYEAR and ONEMONTH complete the set of mode flags. Each *Action method
	 * except stateAction sets one flag and clears the rest, so at most one is true.
	 * masterTable_mousePressed, buildThisCode and the chart builders test them in a fixed order.
	 */
	private boolean RACEB = false;
	private boolean GENDERB = false;
	private boolean THREEYEAR = false;
	private boolean ONEMONTH = false;
	// tables
	private JTable masterTable = null;
	private JTable codeTable = null;
	private JTable studentTable = null;
	private JTable raceTable = null;
	// scrollpanes
	private JScrollPane tableScroll = null;
	private JScrollPane codeTableScroll = null;
	private JScrollPane studentTableScroll = null;
	private Toolkit tk = Toolkit.getDefaultToolkit();
	/**
	 * Sorter that wraps the most recently built table model. Each buildThis, buildThisCode and
	 * buildThisStudent call replaces it, so it belongs to the newest table.
	 */
	private TableSorter listSorter;
	/**
	 * Last selected row and column of the main table, kept current by its selection listeners; the
	 * CODE and STUDENT pairs below do the same for the two dialogs.
	 */
	private int CURRENTROW, CURRENTCOLUMN;
	private int CODECURRENTROW, CODECURRENTCOLUMN;
	private int STUDENTCURRENTCOLUMN, STUDENTCURRENTROW;
	/**
	 * Per-column background colours, index-aligned with the matching header vector, so colour i
	 * paints column i.
	 */
	private Color[] COLORS;
	private Color[] CODECOLORS;
	private Color[] STUDENTCOLORS;
	/**
	 * Breakdown and student dialogs. Each builder disposes its previous dialog, so at most one of
	 * each is open at a time.
	 */
	private JDialog codeDialog = null;
	private JDialog studentDialog = null;
	// textFields
	private JTextField dateFromJTF, dateToJTF;

	// Strings
	private String DATEFROM, DATETO;
	/**
	 * Grade bounds as two-digit strings, or "-1" for the lowest item. The queries compare them
	 * with to_number(stgrade,'00').
	 */
	private String GRADEFROM, GRADETO;

	// comboBoxes
	private PAMSComboBox yearPCB;
	/**
	 * Setup dialog combos. buildSetup creates them fresh each time it runs, and readSetup or
	 * loadLastRan then set their selections.
	 */
	private PAMSComboBox districtFromPCB;
	private PAMSComboBox schoolFromPCB;
	private PAMSComboBox schoolToPCB;
	private PAMSComboBox gradeFromPCB;
	private PAMSComboBox districtToPCB;
	private PAMSComboBox gradeToPCB;

	// Dates
	public SimpleDateFormat displayDate = new SimpleDateFormat("MM/dd/yyyy");
	public SimpleDateFormat dataBaseDate = new SimpleDateFormat("yyyy-MM-dd");

	private stButton okayButton;
	private stButton cancelButton;
	/**
	 * The seven mode buttons, State to 3 Years. buildButtonPanel recreates them on every buildThis
	 * call, and each *Action method disables the button of the chosen mode and enables the rest.
	 */
	private miscButton stateButton, genderButton, raceButton, codeButton, schoolButton, codeCloseButton;
	private miscButton monthButton, threeYearButton;
	private miscButton studentCloseButton;
	private stButton setupButton, printButton, helpButton, termsButton, quitButton;
	private GetADate newDate;
	/**
	 * These panels are static, so every instance of the frame shares them. buildThis creates new
	 * supportPanel and graphPanel objects, and buildChart, buildThisCode and buildThisStudent work
	 * on whichever ones it made last.
	 */
	private static JPanel graphPanel, thePanel, aPanel, bPanel, supportPanel, theCodePanel, theStudentPanel;
	private ProgressMonitor pm, pm2, pm3;
	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	private miscDoTerms showterms;
	private ApplicationHelpScreen ahs;

	// GRAPHS//
	private boolean BAR = true;
	private boolean LINE = false;
	private boolean PIE = false;
	/**
	 * Datasets that buildBAR, buildLINE and buildPIE fill and that buildChart reads; each builder
	 * replaces its dataset with a new one.
	 */
	private DefaultCategoryDataset bardataset = null;
	private DefaultCategoryDataset bardataset2 = null;
	private DefaultPieDataset piedataset = null;
	private DefaultPieDataset piedataset2 = null;
	private DefaultCategoryDataset linedataset = null;
	private DefaultCategoryDataset linedataset2 = null;
	private String chartTitle = "";
	/**
	 * Panel that shows the current chart. buildChart replaces it, and buildThis, buildThisCode and
	 * buildThisStudent place it in graphPanel, so a chart must exist before buildThis(false) runs.
	 */
	private static ChartPanel chartP;
	private static BufferedImage lineImage;
	private static int GENDER = 0;
	private static int PERCENTAGE = 0;
	private static int chartBreakdown = 0;
	private static JFreeChart chart = null;
	private static JFreeChart chart2 = null;
	private static ButtonGroup graphBG;
	private static JRadioButton barJRB, lineJRB, pieJRB;
	/**
	 * Preference store keyed by district, school, user and SOURCE; readSetup and writeSetup use it
	 * to keep the setup choices between runs.
	 */
	miscPreferences Preference;
	String SOURCE = "heHealthStatistics";

	// CONSTRUCTOR//
	public heHealthStatistics(Master master) {
		m = master;
		DISTRICT = m.getDistrict();
		// When pk is "Y", secadd supplies the access type, school, district and login. Otherwise
		// access is "RW", the district comes from Master and the school stays empty.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m, "Health", TITLE);
			Permit = thisAdd.passType;
			SCHOOL = thisAdd.schoolNumberS; // School
			DISTRICT = thisAdd.schoolDistrictS;
			USER = thisAdd.login;
			// no access: show an empty dialog and stop building the window
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(Color.lightGray);
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				// Returning here leaves Preference null and builds no panels, so no other part of
				// the frame may be used after an "NA" result.
				return;
			}
		} else {
			Permit = "RW";
		}

		// here to create the miscPreference object
		Preference = new miscPreferences(DISTRICT, SCHOOL, USER, SOURCE, Master.getConnection());

		setTitle(TITLE + " " + VERSION);
		addWindowListener();
		// buildThis(true) shows an empty main window with a placeholder chart. buildSetup then
		// opens the setup dialog, whose OK button runs the first real query.
		buildThis(true);
		buildSetup();

	} // end of constructor//

	// SET THE HOVER TEXT OF THE FIRST COLUMN BY CODE OR SCHOOL NAME//
	private void setNameInTable(final JTable table) {
		TableColumn column = null;
		DefaultTableCellRenderer tcr = null;

		// One renderer covers the whole first column, so every row shows the tooltip derived from
		// row 0 only. The test a < rowCount - 1 means a table needs at least two rows, for example
		// data plus totals, before anything is set.
		if (CODEB) {
			int a = 0;
			if (a < (table.getRowCount() - 1)) {
				String code = table.getValueAt(a, 0).toString();
				// This new renderer replaces the one setColumns installed on column 0, so that
				// column then shows the default background with this tooltip.
				column = table.getColumnModel().getColumn(0);
				tcr = new DefaultTableCellRenderer();
				tcr.setToolTipText(matchToDescription(code));
				column.setCellRenderer(tcr);

			}
		} else {
			// SET THE SCHOOL NAME TOOLTIP TEXT
			int a = 0;
			// For the main table the value is a school number, so "701" gives the tooltip
			// getSchoolName("701"). The breakdown tables pass their row label through the same
			// lookup.
			if (a < (table.getRowCount() - 1)) {
				String school = table.getValueAt(a, 0).toString();
				column = table.getColumnModel().getColumn(0);
				tcr = new DefaultTableCellRenderer();
				tcr.setToolTipText(getSchoolName(school));
				column.setCellRenderer(tcr);

			}
		}
	}

	// SET THE COLUMNS//
	private void setColumns(final JTable table, final Vector headerVec, final Vector toolTipVec, final Vector widthVec,
			final Color[] colorArray) {
		// Expects widthVec, toolTipVec and colorArray to hold at least headerVec.size() entries
		// and the table to have that many columns. Widths are strings such as "45" parsed with
		// Integer.parseInt, so a non-number throws NumberFormatException.
		for (int i = 0; i < headerVec.size(); i++) {
			TableColumn column = null;
			// fetch new column
			column = table.getColumnModel().getColumn(i);
			// set the column's minimum, maximum and preferred width
			column.setMinWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			column.setMaxWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			column.setPreferredWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			// create new cell renderer
			DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
			// set the cell color
			tcr.setBackground(colorArray[i]);
			// set the cell tipText
			tcr.setToolTipText(toolTipVec.elementAt(i).toString());
			// Column 0 holds a label and the other columns hold counts, so only columns after the
			// first are right-aligned.
			if (i > 0) {
				// set the cell to be right aligned
				tcr.setHorizontalAlignment(JTextField.RIGHT);
			}
			column.setCellRenderer(tcr);
		}

	}

	// SET COLUMNS FOR STUDENT DETAIL TABLE
	private void setColumnsStudent(final JTable table, final Vector headerVec, final Vector toolTipVec,
			final Vector widthVec, final Color[] colorArray) {
		// Same as setColumns, except that every column keeps the default alignment, because the
		// first four student columns are text.
		for (int i = 0; i < headerVec.size(); i++) {
			TableColumn column = null;
			// fetch new column
			column = table.getColumnModel().getColumn(i);
			// set the column's minimum, maximum and preferred width
			column.setMinWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			column.setMaxWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			column.setPreferredWidth(Integer.parseInt(widthVec.elementAt(i).toString()));
			// create new cell renderer
			DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
			// set the cell color
			tcr.setBackground(colorArray[i]);
			// set the cell tipText
			tcr.setToolTipText(toolTipVec.elementAt(i).toString());
			column.setCellRenderer(tcr);
		}

	}

	// BUILD GRAPH AREA//
	private JPanel buildGraph() {
		// Only the background is set here. buildThis gives the panel a BorderLayout and adds the
		// chart and the radio buttons.
		JPanel returnPanel = new JPanel();
		returnPanel.setBackground(panelbg);
		return returnPanel;
	} // end of method//

  	/**
  	 * buildThis calls this on every rebuild, so the three radio buttons and the static ButtonGroup
  	 * are recreated each time.
  	 */
  	private JPanel buildGraphButtonPanel() {
		JPanel returnPanel = new JPanel();
		returnPanel.setBackground(panelbg);
		returnPanel.setLayout(new GridLayout(1, 3));
		graphBG = new ButtonGroup();
		// BARGRAPH
		barJRB = new JRadioButton("Bar Graph");
		barJRB.setBackground(panelbg);
		barJRB.setForeground(Color.black);
		barJRB.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				// A type switch rebuilds the chart only for the code and school views: in CODEB
				// mode from codeData with a fresh code dialog, and in SCHDIS mode from vecData
				// with a rebuilt main window. In the other modes only the flags change, and the
				// next result run draws the new type.
				BAR = true;
				LINE = false;
				PIE = false;
				if (CODEB) {
					// buildChart must follow the dataset builder, because it reads bardataset;
					// buildThisCode then places the new chartP into graphPanel again.
					buildBAR(codeData);
					buildChart("BARCHART", "ABSENCES PER CODE", "Absences", "Code");
					buildThisCode();
				} else {
					if (SCHDIS) {
						// buildBAR parses slots 6 to 10 of every row, so vecData must hold result
						// rows here, not the empty-string placeholders from buildThis(true).
						buildBAR(vecData);
						buildChart("BARCHART", "ABSENCES PER SCHOOL", "Absences",
								"School");
						// buildThis(false) rebuilds the window around the chartP just made and
						// keeps the current table rows; it must come after buildChart.
						buildThis(false);
					}
				}
			}
		});
		// LINEGRAPH
		lineJRB = new JRadioButton("Line Graph");
		lineJRB.setBackground(panelbg);
		lineJRB.setForeground(Color.black);
		lineJRB.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				BAR = false;
				LINE = true;
				PIE = false;
				if (CODEB) {
					// Same order as the bar case: the dataset first, then the chart, then the
					// dialog that shows it.
					buildLINE(codeData);
					buildChart("LINECHART", "ABSENCES PER CODE", "Absences", "Code");
					buildThisCode();
				} else {
					if (SCHDIS) {
						buildLINE(vecData);
						buildChart("LINECHART", "ABSENCES PER SCHOOL", "Absences",
								"School");
						buildThis(false);
					}
				}
			}
		});
		// PIECHART
		pieJRB = new JRadioButton("Pie Chart");
		pieJRB.setBackground(panelbg);
		pieJRB.setForeground(Color.black);
		pieJRB.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				BAR = false;
				LINE = false;
				PIE = true;
				if (CODEB) {
					// The pie uses only slot 10, total absences, from each row other than the
					// totals row.
					buildPIE(codeData);
					buildChart("PIECHART", "ABSENCES PER CODE", "", "");
					buildThisCode();
				} else {
					if (SCHDIS) {
						buildPIE(vecData);
						buildChart("PIECHART", "ABSENCES PER SCHOOL", "", "");
						buildThis(false);
					}
				}
			}
		});
		// The initial selection follows the current flags, so a rebuild keeps the user's chart
		// type checked.
		if (BAR) {
			barJRB.setSelected(true);
		} else if (LINE) {
			lineJRB.setSelected(true);
		} else if (PIE) {
			pieJRB.setSelected(true);
		}
		// The group makes the three buttons mutually exclusive; their listeners set the flags
		// themselves.
		graphBG.add(barJRB);
		graphBG.add(lineJRB);
		graphBG.add(pieJRB);
		// This local aPanel hides the static field of the same name, which is left unchanged.
		JPanel aPanel = new JPanel();
		aPanel.setBackground(panelbg);
		aPanel.setLayout(new GridLayout(1, 4));
		aPanel.add(barJRB);
		aPanel.add(lineJRB);
		aPanel.add(pieJRB);

		returnPanel.add(aPanel);

		return returnPanel;
	}
 

	private JPanel buildButtonPanel() {
		JPanel returnPanel = new JPanel();
		returnPanel.setBackground(panelbg);
		// One row of seven cells holds the mode buttons in the order they are added below, which
		// differs from the order they are created.
		returnPanel.setLayout(new GridLayout(1, 7));
		// state
		stateButton = new miscButton("State");
		stateButton.setToolTipText("State");
		// Each mode button sends both clicks and typed keys to the same *Action method, so typing
		// any character while the button has focus also switches mode.
		stateButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent ae) {
				stateButton_actionPerformed(ae);
			}
		});
		stateButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(final KeyEvent ke) {
				stateButton_keyTyped(ke);
			}
		});
		// school
		schoolButton = new miscButton("School");
		schoolButton.setToolTipText("School");
		schoolButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent ae) {
				schoolButton_actionPerformed(ae);
			}
		});
		schoolButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(final KeyEvent ke) {
				schoolButton_keyTyped(ke);
			}
		});
		// gender
		genderButton = new miscButton("Gender");
		genderButton.setToolTipText("Gender");
		genderButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent ae) {
				genderButton_actionPerformed(ae);
			}
		});
		genderButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(final KeyEvent ke) {
				genderButton_keyTyped(ke);
			}
		});
		// race
		raceButton = new miscButton("Race");
		raceButton.setToolTipText("Race");
		raceButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent ae) {
				raceButton_actionPerformed(ae);
			}
		});
		raceButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(final KeyEvent ke) {
				raceButton_keyTyped(ke);
			}
		});
		// code
		codeButton = new miscButton("Code");
		codeButton.setToolTipText("Code");
		codeButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent ae) {
				codeButton_actionPerformed(ae);
			}
		});
		codeButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(final KeyEvent ke) {
				codeButton_keyTyped(ke);
			}
		});
		// month
		monthButton = new miscButton("Month");
		monthButton.setToolTipText("Month");
		monthButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent ae) {
				monthButton_actionPerformed(ae);
			}
		});
		monthButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(final KeyEvent ke) {
				monthButton_keyTyped(ke);
			}
		});
		// 3 year
		threeYearButton = new miscButton("3 Years");
		threeYearButton.setToolTipText("Three years");
		threeYearButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent ae) {
				threeYearButton_actionPerformed(ae);
			}
		});
		threeYearButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(final KeyEvent ke) {
				threeYearButton_keyTyped(ke);
			}
		});
		// The order of adding sets the order on screen: State, Code, School, Gender, Race, Month,
		// 3 Years.
		returnPanel.add(stateButton);
		returnPanel.add(codeButton);
		returnPanel.add(schoolButton);
		returnPanel.add(genderButton);
		returnPanel.add(raceButton);
		returnPanel.add(monthButton);
		returnPanel.add(threeYearButton);

		return returnPanel;
	}

	/** This method builds the main button panel. */
	private JPanel buildMainButtonPanel()
	{
		JPanel returnPanel = new JPanel();
		returnPanel.setBackground(panelbg);
		// The grid asks for ten cells, but with a fixed row count GridLayout derives the columns
		// from the component count, so the five buttons share the width equally.
		returnPanel.setLayout (new GridLayout (1, 10));

		setupButton = new stButton("Setup");
		setupButton.setToolTipText ("Setup");
		// Each main button gets a mnemonic and, like the mode buttons, calls its action on both a
		// click and a typed key.
		setupButton.setMnemonic('S');
		setupButton.addActionListener
		(
			new ActionListener()
			{
				@Override
                public void actionPerformed(ActionEvent ae)
				{
					setupButton_actionPerformed(ae);
				}
			}
		);
		setupButton.addKeyListener
		(
			new KeyAdapter()
			{
				@Override
				public void keyTyped(KeyEvent ke)
				{
					setupButton_keyTyped(ke);
				}
			}
		);

		printButton = new stButton("Print");
		printButton.setToolTipText ("Print");
		printButton.setMnemonic('P');
		printButton.addActionListener
		(
			new ActionListener()
			{
				@Override
                public void actionPerformed(ActionEvent ae)
				{
					printButton_actionPerformed(ae);
				}
			}
		);
		printButton.addKeyListener
		(
			new KeyAdapter()
			{
				@Override
				public void keyTyped(KeyEvent ke)
				{
					printButton_keyTyped(ke);
				}
			}
		);

		helpButton = new stButton("Help");
		helpButton.setToolTipText ("Help");
		helpButton.setMnemonic('H');
		helpButton.addActionListener
		(
			new ActionListener()
			{
				@Override
                public void actionPerformed(ActionEvent ae)
				{
					helpButton_actionPerformed(ae);
				}
			}
		);
		helpButton.addKeyListener
		(
			new KeyAdapter()
			{
				@Override
				public void keyTyped(KeyEvent ke)
				{
					helpButton_keyTyped(ke);
				}
			}
		);

		termsButton = new stButton("Terms");
		termsButton.setToolTipText ("Terms");
		termsButton.setMnemonic('T');
		termsButton.addActionListener
		(
			new ActionListener()
			{
				@Override
                public void actionPerformed(ActionEvent ae)
				{
					termsButton_actionPerformed(ae);
				}
			}
		);
		termsButton.addKeyListener
		(
			new KeyAdapter()
			{
				@Override
				public void keyTyped(KeyEvent ke)
				{
					termsButton_keyTyped(ke);
				}
			}
		);

		quitButton = new stButton("Quit");
		quitButton.setToolTipText ("Quit");
		quitButton.setMnemonic('Q');
		quitButton.addActionListener
		(
			new ActionListener()
			{
				@Override
                public void actionPerformed(ActionEvent ae)
				{
					quitButton_actionPerformed(ae);
				}
			}
		);
		quitButton.addKeyListener
		(
			new KeyAdapter()
			{
				@Override
				public void keyTyped(KeyEvent ke)
				{
					quitButton_keyTyped(ke);
				}
			}
		);

		returnPanel.add(setupButton);
		returnPanel.add(printButton);
		returnPanel.add(helpButton);
		returnPanel.add(termsButton);
		returnPanel.add(quitButton);

		return returnPanel;
	}

	/**
	* !! START OF STATE Button Listeners
	*
	* State button.
	*/
	void stateButton_actionPerformed(ActionEvent ae)
	{
		stateAction();
	}

	void stateButton_keyTyped(KeyEvent ke) { stateAction(); }

	private void stateAction()
	{
		// Do the functions for the state button
		codeButton.setEnabled(true);
		// Only the enabled states change: State is disabled and the others enabled, while the mode
		// flags stay as they were, so the next table click follows the previous mode.
		stateButton.setEnabled(false);
		schoolButton.setEnabled(true);
		genderButton.setEnabled(true);
		raceButton.setEnabled(true);
		monthButton.setEnabled(true);
		threeYearButton.setEnabled(true);
	}

	/**
	* Code button.
	*/
	void codeButton_actionPerformed(ActionEvent ae)
	{
		codeAction();
	}

	void codeButton_keyTyped(KeyEvent ke) { codeAction(); }

	private void codeAction()
	{
		// Do the functions for the code button
		codeButton.setEnabled(false);
		stateButton.setEnabled(true);
		schoolButton.setEnabled(true);
		genderButton.setEnabled(true);
		raceButton.setEnabled(true);
		monthButton.setEnabled(true);
		threeYearButton.setEnabled(true);

		SCHDIS = false;
		CODEB = true;
		SCHOOLB = false;
		RACEB = false;
		GENDERB = false;
		THREEYEAR = false;
		ONEMONTH = false;
	}

	/**
	* School button.
	*/
	void schoolButton_actionPerformed(ActionEvent ae)
	{
		schoolAction();
	}

	void schoolButton_keyTyped(KeyEvent ke) { schoolAction(); }

	private void schoolAction()
	{
		// Back to the per-school view: a main-table click then reruns getSCHDISResults for all
		// schools in the setup range and rebuilds the main window.
		SCHDIS = true;
		CODEB = false;
		SCHOOLB = false;
		RACEB = false;
		GENDERB = false;
		THREEYEAR = false;
		ONEMONTH = false;

		// Do the functions for the school button
		codeButton.setEnabled(true);
		stateButton.setEnabled(true);
		schoolButton.setEnabled(false);
		genderButton.setEnabled(true);
		raceButton.setEnabled(true);
		monthButton.setEnabled(true);
		threeYearButton.setEnabled(true);
	}

	/**
	* Gender button.
	*/
	void genderButton_actionPerformed(ActionEvent ae)
	{
		genderAction();
	}

	void genderButton_keyTyped(KeyEvent ke) { genderAction(); }

	private void genderAction()
	{
		// In this mode a main-table click runs getGENDERResults for the clicked school.
		SCHDIS = false;
		CODEB = false;
		SCHOOLB = false;
		RACEB = false;
		GENDERB = true;
		THREEYEAR = false;
		ONEMONTH = false;

		// Do the functions for the gender button
		codeButton.setEnabled(true);
		stateButton.setEnabled(true);
		schoolButton.setEnabled(true);
		genderButton.setEnabled(false);
		raceButton.setEnabled(true);
		monthButton.setEnabled(true);
		threeYearButton.setEnabled(true);
	}

	/**
	* Race button.
	*/
	void raceButton_actionPerformed(ActionEvent ae)
	{
		raceAction();
	}

	void raceButton_keyTyped(KeyEvent ke) { raceAction(); }

	private void raceAction()
	{
		// In this mode a main-table click runs getRACEResults for the clicked school.
		SCHDIS = false;
		CODEB = false;
		SCHOOLB = false;
		RACEB = true;
		GENDERB = false;
		THREEYEAR = false;
		ONEMONTH = false;

		// Do the functions for the race button
		codeButton.setEnabled(true);
		stateButton.setEnabled(true);
		schoolButton.setEnabled(true);
		genderButton.setEnabled(true);
		raceButton.setEnabled(false);
		monthButton.setEnabled(true);
		threeYearButton.setEnabled(true);
	}

	/**
	* Month button.
	*/
	void monthButton_actionPerformed(ActionEvent ae)
	{
		monthAction();
	}

	void monthButton_keyTyped(KeyEvent ke) { monthAction(); }

	private void monthAction()
	{
		// In this mode a main-table click runs getONEMONTHResults, which splits the clicked
		// school's absences over twelve month rows.
		SCHDIS = false;
		CODEB = false;
		SCHOOLB = false;
		RACEB = false;
		GENDERB = false;
		THREEYEAR = false;
		ONEMONTH = true;

		// Do the functions for the month button
		codeButton.setEnabled(true);
		stateButton.setEnabled(true);
		schoolButton.setEnabled(true);
		genderButton.setEnabled(true);
		raceButton.setEnabled(true);
		monthButton.setEnabled(false);
		threeYearButton.setEnabled(true);
	}

	/**
	* Three Year button.
	*/
	void threeYearButton_actionPerformed(ActionEvent ae)
	{
		threeYearAction();
	}

	void threeYearButton_keyTyped(KeyEvent ke) { threeYearAction(); }

	private void threeYearAction()
	{
		// In this mode a main-table click runs getTHREEYEARResults, which gives one row per school
		// year for the current year and the two before it.
		SCHDIS = false;
		CODEB = false;
		SCHOOLB = false;
		RACEB = false;
		GENDERB = false;
		THREEYEAR = true;
		ONEMONTH = false;

		// Do the functions for the three year button
		codeButton.setEnabled(true);
		stateButton.setEnabled(true);
		schoolButton.setEnabled(true);
		genderButton.setEnabled(true);
		raceButton.setEnabled(true);
		monthButton.setEnabled(true);
		threeYearButton.setEnabled(false);
	}

	/**
	 * !! END OF STATE Button Listeners
	 */

	/**
	* !! START OF MAIN Button Listeners
	*
	* Setup button.
	*/
	void setupButton_actionPerformed(ActionEvent ae) {	setupAction(); }

	void setupButton_keyTyped(KeyEvent ke)	{	setupAction();	}

	private void setupAction()
	{
		// Rebuilds the setup dialog, which reloads the saved choices through readSetup.
		buildSetup();
	}

	void printButton_actionPerformed(ActionEvent ae) {	printAction();	}

	void printButton_keyTyped(KeyEvent ke)	{ printAction(); }

	private void printAction() { }

	void helpButton_actionPerformed(ActionEvent ae) { helpAction(); }

	void helpButton_keyTyped(KeyEvent ke) { helpAction(); }

	private void helpAction()
	{
		// Each press makes a new help screen, and the field keeps only the latest one.
		ahs = new ApplicationHelpScreen("");
	}

	void termsButton_actionPerformed(ActionEvent ae) { termsAction(); }

	void termsButton_keyTyped(KeyEvent ke) { termsAction(); }

	private void termsAction()
	{
		showterms = new miscDoTerms();
	}

	void quitButton_actionPerformed(ActionEvent ae)
	{
		quitAction();
	}

	void quitButton_keyTyped(KeyEvent ke) { quitAction(); }

	private void quitAction()
	{
		// Disposes the setup dialog, the code dialog and the frame itself.
		closeAll();
	}

	/**
	* !! END OF MAIN Button Listeners
	*/


	/**
	* code for student view dialog build
	*/
	public void buildThisStudent(String code)
	{
		// Only one student dialog is kept: the previous one is disposed before the new one is
		// built.
		if (studentDialog != null)
		{
			studentDialog.dispose();
		}

		studentDialog = new JDialog();

		// tempVec collects one background colour per column, in step with the header vector.
		Vector<Color> tempVec = new Vector<Color>();

		// Clearing first keeps the three parallel vectors aligned at fourteen entries each, which
		// setColumnsStudent relies on.
		STUDENTHEADERVECTOR.clear();
		STUDENTWIDTHS.clear();
		STUDENTTIPS.clear();

		// Columns 0 to 3 identify the student; 4 to 8 are health cells holding "Y" or empty, with
		// HTOT left empty for each student; 9 to 13 are absence counts. This matches the row
		// layout that getSTUDENTResults builds.
		STUDENTHEADERVECTOR.addElement("STUDENT");
		STUDENTWIDTHS.addElement("95");
		STUDENTTIPS.addElement("Student Name");
		tempVec.addElement(Color.white);

		STUDENTHEADERVECTOR.addElement("GR");
		STUDENTWIDTHS.addElement("30");
		STUDENTTIPS.addElement("Grade");
		tempVec.addElement(Color.white);

		STUDENTHEADERVECTOR.addElement("SID");
		STUDENTWIDTHS.addElement("70");
		STUDENTTIPS.addElement("Student Identification Number");
		tempVec.addElement(Color.white);

		STUDENTHEADERVECTOR.addElement("HOMEROOM");
		STUDENTWIDTHS.addElement("75");
		STUDENTTIPS.addElement("Homeroom");
		tempVec.addElement(Color.white);

		STUDENTHEADERVECTOR.addElement("HMI");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Mild Conditions");
		tempVec.addElement(butter);

		STUDENTHEADERVECTOR.addElement("HMO");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Moderate Conditions");
		tempVec.addElement(butter);

		STUDENTHEADERVECTOR.addElement("HSEV");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Severe Conditions");
		tempVec.addElement(butter);

		STUDENTHEADERVECTOR.addElement("HOTH");
		STUDENTWIDTHS.addElement("45");
		STUDENTTIPS.addElement("Other Conditions");
		tempVec.addElement(butter);

		STUDENTHEADERVECTOR.addElement("HTOT");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Health Conditions Total");
		tempVec.addElement(butter);

		STUDENTHEADERVECTOR.addElement("AMI");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Mild Absences");
		tempVec.addElement(lgtgreen);

		STUDENTHEADERVECTOR.addElement("AMO");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Moderate Absences");
		tempVec.addElement(lgtgreen);

		STUDENTHEADERVECTOR.addElement("ASEV");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Severe Absences");
		tempVec.addElement(lgtgreen);

		STUDENTHEADERVECTOR.addElement("AOTH");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Other Absences");
		tempVec.addElement(lgtgreen);

		STUDENTHEADERVECTOR.addElement("ATOT");
		STUDENTWIDTHS.addElement("50");
		STUDENTTIPS.addElement("Total Absences");
		tempVec.addElement(lgtgreen);

		// The colours are copied into an array because setColumnsStudent indexes them by column.
		STUDENTCOLORS = new Color[STUDENTHEADERVECTOR.size()];
		for (int i = 0; i < STUDENTHEADERVECTOR.size(); i++)
		{
			STUDENTCOLORS[i] = tempVec.elementAt(i);
		}

		// now, before we add the dialog, let's set up the graph
		supportPanel.remove(graphPanel);
		graphPanel.remove(chartP);
		graphPanel.add(chartP, BorderLayout.CENTER);

		supportPanel.add (graphPanel, BorderLayout.CENTER);

		graphPanel.repaint();
		graphPanel.revalidate();
		supportPanel.repaint();
		supportPanel.revalidate();

		studentDialog.addWindowListener
		(
			new WindowAdapter()
			{
				@Override
				public void windowClosing (WindowEvent we)
				{
					if (studentDialog != null)
					{
						studentDialog.dispose();
					}
				}
			}
		);

		defTableModel thisModel = null;
		// The model wraps studentData itself, so the dialog shows the rows getSTUDENTResults just
		// stored, and edits to cells write back into them.
		thisModel = new defTableModel(studentData, STUDENTHEADERVECTOR);
		// Clicking a header sorts through TableSorter; listSorter now refers to this table's
		// sorter.
		listSorter = new TableSorter (thisModel);
		studentTable = new JTable(listSorter);
		listSorter.addMouseListenerToHeaderInTable(studentTable);
		// Single cell selection: the two listeners below record the row and the column of the
		// chosen cell separately.
		studentTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		studentTable.setCellSelectionEnabled(true);
		studentTable.setColumnSelectionAllowed(true);
		ListSelectionModel rowSM = studentTable.getSelectionModel();
		rowSM.addListSelectionListener
		(
			new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (!lsm.isSelectionEmpty())
					{
						// Single selection allows only one row, so the minimum index is that row.
						STUDENTCURRENTROW = lsm.getMinSelectionIndex();
					}
				}
			}
		);
		ListSelectionModel colSM = studentTable.getColumnModel().getSelectionModel();
		colSM.addListSelectionListener
		(
			new ListSelectionListener()
			{
				public void valueChanged(ListSelectionEvent e)
				{
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (!lsm.isSelectionEmpty())
					{
						STUDENTCURRENTCOLUMN = lsm.getMinSelectionIndex();
					}
				}
			}
		);

		// The column setup must come before setNameInTable, whose renderer then replaces the one
		// on column 0.
		setColumnsStudent(studentTable, STUDENTHEADERVECTOR, STUDENTTIPS, STUDENTWIDTHS, STUDENTCOLORS);
		setNameInTable(studentTable);
		// AUTO_RESIZE_OFF keeps the fixed widths and lets the scroll pane scroll sideways.
		studentTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		studentTable.addMouseListener
		(
			new MouseAdapter()
			{
				@Override
				public void mousePressed(MouseEvent me)
				{
					studentTable_mousePressed(me);
				}
			}
		);

		// Configure the dialog's title and size.
		studentDialog.setTitle("STUDENT LIST FOR CODE, " + code);

		// The dialog is half the screen width by half the height plus 60, so a 1920 by 1080 screen
		// gives 960 by 600.
		int ScreenHeight = (int) (tk.getScreenSize().getHeight() / 2 + 100);
		int ScreenWidth = (int) (tk.getScreenSize().getWidth() / 2);

		studentDialog.setSize(ScreenWidth, ScreenHeight-40);

		theStudentPanel = new JPanel();
		theStudentPanel.setBackground(panelbg);
		theStudentPanel.setLayout(new BorderLayout());

		JPanel close = new JPanel();
		close.setBackground(panelbg);

		// Close, by a click or any typed key, disposes only this dialog.
		studentCloseButton = new miscButton("Close");
		studentCloseButton.addActionListener
		(
			new ActionListener()
			{
				@Override
                public void actionPerformed(ActionEvent ae)
				{
					studentDialog.dispose();
				}
			}
		);
		studentCloseButton.addKeyListener
		(
			new KeyAdapter()
			{
				@Override
				public void keyTyped(KeyEvent ke)
				{
					studentDialog.dispose();
				}
			}
		);
		close.add(studentCloseButton);

		// Put the JTable in a JScrollPane.
		studentTableScroll = new JScrollPane(studentTable);
		// The close panel is added to theStudentPanel here and then to the content pane. A
		// component has only one parent, so the second add moves it to the south edge of the
		// content pane.
		theStudentPanel.add(studentTableScroll, BorderLayout.CENTER);
		theStudentPanel.add(close, BorderLayout.SOUTH);
		studentDialog.getContentPane().add(theStudentPanel, BorderLayout.CENTER);
		studentDialog.getContentPane().add(close, BorderLayout.SOUTH);

		studentDialog.setVisible(true);
	}

	public void buildThisCode() {

		// Only one breakdown dialog is kept; the previous one is disposed first.
		if (codeDialog != null) {
			codeDialog.dispose();
		}

		codeDialog = new JDialog();

		Vector tempVec = new Vector();

		CODEHEADERVECTOR.clear();
		CODEWIDTHS.clear();
		CODETIPS.clear();

		// The first column is the group label for the current mode: code, month, school year, race
		// or gender. Every caller in this class sets one of these flags, so the table gets twelve
		// columns that match the twelve-slot result rows.
		if (CODEB == true) {
			CODEHEADERVECTOR.addElement("COD");
			CODEWIDTHS.addElement("45");
			CODETIPS.addElement("Code");
			tempVec.addElement(Color.white);
		}
		else {
			if (ONEMONTH == true){
			CODEHEADERVECTOR.addElement("MONTH");
			CODEWIDTHS.addElement("80");
			CODETIPS.addElement("Month");
			tempVec.addElement(Color.white);
			}
			else {
				if (THREEYEAR == true) {
					CODEHEADERVECTOR.addElement("YEAR");
					CODEWIDTHS.addElement("80");
					CODETIPS.addElement("Year");
					tempVec.addElement(Color.white);
				}
				else {
					if (RACEB == true){
						CODEHEADERVECTOR.addElement("RACE");
						CODEWIDTHS.addElement("80");
						CODETIPS.addElement("Race");
						tempVec.addElement(Color.white);
					}
					else {
						if (GENDERB == true){
							CODEHEADERVECTOR.addElement("GENDER");
							CODEWIDTHS.addElement("80");
							CODETIPS.addElement("Gender");
							tempVec.addElement(Color.white);
						}
					}
				}
			}
		}
		// Slots 1 to 5 hold health counts and slots 6 to 10 hold absence counts. Every get*Results
		// row uses this order, and buildBAR, buildLINE and buildPIE read it.
		CODEHEADERVECTOR.addElement("HMI");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Mild Conditions");
		tempVec.addElement(butter);

		CODEHEADERVECTOR.addElement("HMO");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Moderate Conditions");
		tempVec.addElement(butter);

		CODEHEADERVECTOR.addElement("HSEV");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Severe Conditions");
		tempVec.addElement(butter);

		CODEHEADERVECTOR.addElement("HOTH");
		CODEWIDTHS.addElement("45");
		CODETIPS.addElement("Other Conditions");
		tempVec.addElement(butter);

		CODEHEADERVECTOR.addElement("HTOT");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Health Conditions Total");
		tempVec.addElement(butter);

		CODEHEADERVECTOR.addElement("AMI");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Mild Absences");
		tempVec.addElement(lgtgreen);

		CODEHEADERVECTOR.addElement("AMO");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Moderate Absences");
		tempVec.addElement(lgtgreen);

		CODEHEADERVECTOR.addElement("ASEV");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Severe Absences");
		tempVec.addElement(lgtgreen);

		CODEHEADERVECTOR.addElement("AOTH");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Other Absences");
		tempVec.addElement(lgtgreen);

		CODEHEADERVECTOR.addElement("ATOT");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Total Absences");
		tempVec.addElement(lgtgreen);

		// ENR shows slot 11, the enrolment count copied into each row.
		CODEHEADERVECTOR.addElement("ENR");
		CODEWIDTHS.addElement("50");
		CODETIPS.addElement("Total Enrolled");
		tempVec.addElement(white);

		CODECOLORS = new Color[CODEHEADERVECTOR.size()];
		for (int i=0;i<CODEHEADERVECTOR.size();i++){
			CODECOLORS[i]=(Color)tempVec.elementAt(i);
		}

		// The chartP is attached again the same way as in buildThisStudent, so the chart from the
		// last buildChart call shows beside the main table.
		supportPanel.remove(graphPanel);
		graphPanel.remove(chartP);
		graphPanel.add(chartP,BorderLayout.CENTER);
		supportPanel.add(graphPanel,BorderLayout.CENTER);

		graphPanel.repaint();
		graphPanel.revalidate();
		supportPanel.repaint();
		supportPanel.revalidate();

		codeDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing (WindowEvent we) {
				if (codeDialog != null) {
				codeDialog.dispose();
				}
			}
		});

		defTableModel thisModel = null;
		// The model wraps the result vector of the current mode directly, so the totals row that
		// the get*Results method appends shows as the last row.
		if (CODEB == true) {
			thisModel = new defTableModel(codeData,CODEHEADERVECTOR);
		}
		else {
			if (ONEMONTH == true){
				thisModel = new defTableModel(oneMonthData,CODEHEADERVECTOR);
			}
			else {
				if (THREEYEAR == true){
					thisModel = new defTableModel(threeYearData,CODEHEADERVECTOR);
				}
				else {
					if (RACEB == true){
						thisModel = new defTableModel(raceData,CODEHEADERVECTOR);
					}
					else {
						if (GENDERB == true){
							thisModel = new defTableModel(genderData,CODEHEADERVECTOR);
						}
					}
				}
			}
		}
		listSorter = new TableSorter(thisModel);

		codeTable = new JTable(listSorter);
		listSorter.addMouseListenerToHeaderInTable(codeTable);

		codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		codeTable.setCellSelectionEnabled(true);
		codeTable.setColumnSelectionAllowed(true);
		ListSelectionModel rowSM = codeTable.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) return;
					 ListSelectionModel lsm =
						 (ListSelectionModel)e.getSource();
					 if (!lsm.isSelectionEmpty()) {
						 CODECURRENTROW = lsm.getMinSelectionIndex();
					 }

			} // end of valueChanged
		});
		ListSelectionModel colSM = codeTable.getColumnModel().getSelectionModel();
		colSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) return;
				ListSelectionModel lsm =
					(ListSelectionModel)e.getSource();
				if (!lsm.isSelectionEmpty()) {
					CODECURRENTCOLUMN = lsm.getMinSelectionIndex();
				}

			} // end of valueChanged
		});
		setColumns(codeTable,CODEHEADERVECTOR,CODETIPS,CODEWIDTHS,CODECOLORS);
		setNameInTable(codeTable);
		codeTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);
		// Clicking a row in the code view opens the student list for that code; see
		// codeTable_mousePressed.
		codeTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
			codeTable_mousePressed(me);
			}
			});

		// The title follows the same mode order as the first column.
		if (CODEB == true) {
			codeDialog.setTitle("CODE LIST");
		}
		else {
			if (ONEMONTH == true) {
				codeDialog.setTitle("ABSENCES BY MONTH");
			}
			else {
				if (THREEYEAR == true) {
					codeDialog.setTitle("THREE YEAR ANALYSIS");
				}
				else {
					if (RACEB == true){
						codeDialog.setTitle("ABSENCES BY RACE");
					}
					else {
						if (GENDERB == true){
							codeDialog.setTitle("ABSENCES BY GENDER");
						}
					}
				}
		}
		}

		// Same sizing as the student dialog: half the screen width by half the height plus 60.
		int ScreenHeight = (int) (tk.getScreenSize().getHeight()/2 + 100);
		int ScreenWidth  = (int) (tk.getScreenSize().getWidth()/2);
		codeDialog.setSize(ScreenWidth, ScreenHeight -40);

		theCodePanel = new JPanel();
		theCodePanel.setBackground(panelbg);
		theCodePanel.setLayout(new BorderLayout());


		JPanel closePanel = new JPanel();
		closePanel.setBackground(panelbg);

		codeCloseButton = new miscButton("Close");
		codeCloseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				codeDialog.dispose();
				}
			});
		codeCloseButton.addKeyListener(new KeyAdapter() {
			public void keyTyped (KeyEvent ke) {
				codeDialog.dispose();
				}
			});
		closePanel.add(codeCloseButton);


		codeTableScroll = new JScrollPane(codeTable);
		theCodePanel.add(codeTableScroll,BorderLayout.CENTER);
		theCodePanel.add(closePanel,BorderLayout.SOUTH);

		codeDialog.getContentPane().add(theCodePanel,BorderLayout.CENTER);
		codeDialog.getContentPane().add(closePanel,BorderLayout.SOUTH);

		codeDialog.setVisible(true);


	}

	private void buildThis(boolean dummy) {
		// The test on this is always true, so each call clears and disposes the frame before it
		// rebuilds; setVisible at the end shows it again with the new content.
		if ((this)!=null)
		{
			(this).getContentPane().removeAll();
			(this).dispose();
		}

		Vector tempVec = new Vector();

		// The headers are cleared and refilled on each call so that the three parallel vectors
		// stay aligned at twelve entries.
		HEADERVECTOR.clear();
		WIDTHS.clear();
		TIPS.clear();

		// SCH shows slot 0, which holds the school number in getSCHDISResults rows.
		HEADERVECTOR.addElement("SCH");
		WIDTHS.addElement("45");
		TIPS.addElement("School Number");
		tempVec.addElement(white);

		HEADERVECTOR.addElement("HMI");
		WIDTHS.addElement("50");
		TIPS.addElement("Mild Conditions");
		tempVec.addElement(butter);

		HEADERVECTOR.addElement("HMO");
		WIDTHS.addElement("50");
		TIPS.addElement("Moderate Conditions");
		tempVec.addElement(butter);

		HEADERVECTOR.addElement("HSEV");
		WIDTHS.addElement("50");
		TIPS.addElement("Severe Conditions");
		tempVec.addElement(butter);

		HEADERVECTOR.addElement("HOTH");
		WIDTHS.addElement("45");
		TIPS.addElement("Other Conditions");
		tempVec.addElement(butter);

		HEADERVECTOR.addElement("HTOT");
		WIDTHS.addElement("50");
		TIPS.addElement("Health Conditions Total");
		tempVec.addElement(butter);

		HEADERVECTOR.addElement("AMI");
		WIDTHS.addElement("50");
		TIPS.addElement("Mild Absences");
		tempVec.addElement(lgtgreen);

		HEADERVECTOR.addElement("AMO");
		WIDTHS.addElement("50");
		TIPS.addElement("Moderate Absences");
		tempVec.addElement(lgtgreen);

		HEADERVECTOR.addElement("ASEV");
		WIDTHS.addElement("50");
		TIPS.addElement("Severe Absences");
		tempVec.addElement(lgtgreen);

		HEADERVECTOR.addElement("AOTH");
		WIDTHS.addElement("50");
		TIPS.addElement("Other Absences");
		tempVec.addElement(lgtgreen);

		HEADERVECTOR.addElement("ATOT");
		WIDTHS.addElement("50");
		TIPS.addElement("Total Absences");
		tempVec.addElement(lgtgreen);

		HEADERVECTOR.addElement("ENR");
		WIDTHS.addElement("50");
		TIPS.addElement("Total Enrolled");
		tempVec.addElement(white);

		COLORS = new Color[HEADERVECTOR.size()];
		for (int i=0;i<HEADERVECTOR.size();i++){
			COLORS[i]=(Color)tempVec.elementAt(i);
		}


		// New static panels replace the ones from any earlier call, and buildChart and the dialogs
		// later work on these.
		supportPanel = new JPanel();
		supportPanel.setBackground(panelbg);
		supportPanel.setLayout(new BorderLayout());

		graphPanel = new JPanel();
		// The panel from buildGraph replaces the JPanel made on the line above.
		graphPanel = buildGraph();
		graphPanel.setLayout(new BorderLayout());
		// Only the first build makes a chart here: a dataset with a single zero value gives an
		// empty-looking bar chart, which buildChart stores in chartP. Later calls expect chartP to
		// exist already.
		if (dummy) {
		bardataset = new DefaultCategoryDataset();
		bardataset.addValue(0, "", "");
		buildChart("BARCHART", "Health Statistics Work Center", "Absences", "School");
		}

		JPanel graphButtonPanel = new JPanel();
		graphButtonPanel = buildGraphButtonPanel();

		// chartP is added again after buildChart has already placed it. Adding to the same parent
		// moves the component, so graphPanel ends with the chart in the centre and the radio panel
		// below it.
		graphPanel.add(chartP,BorderLayout.CENTER);
		graphPanel.add(graphButtonPanel,BorderLayout.SOUTH);

		aPanel = new JPanel();
		aPanel = buildButtonPanel();

		supportPanel.add(graphPanel,BorderLayout.CENTER);
		supportPanel.add(aPanel,BorderLayout.SOUTH);

		bPanel = new JPanel();
		bPanel = buildMainButtonPanel();


		// Closing the frame runs closeAll, which also disposes the setup and code dialogs.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing (WindowEvent we) {

				closeAll();
			}
		});

		// For the first build, eleven rows of twelve empty strings fill the table so that it shows
		// a grid; masterTable_mousePressed ignores clicks on empty cells.
		if (dummy) {
			vecData = new Vector();
			for (int i=0;i<11;i++){
			Vector tempVec2 = new Vector();
				for (int j=0;j<HEADERVECTOR.size();j++){
				if (j==0) {
					tempVec2.add(0,"");
				}
				else {
					tempVec2.add(j,"");
				}
				}
			vecData.add(tempVec2);
			}
		}

		setTitle(TITLE + " " + VERSION);

		// One row with two cells: the table on the left, and the chart and buttons on the right.
		thePanel = new JPanel(new GridLayout(1,2));
		thePanel.setBackground(panelbg);

		// The frame takes the full screen width and the height less 40, so a 1920 by 1080 screen
		// gives 1920 by 1040.
		int ScreenHeight = (int) tk.getScreenSize().getHeight();
		int ScreenWidth  = (int) tk.getScreenSize().getWidth();
		thePanel.setSize(ScreenWidth/2, ScreenHeight/2);
		this.setSize(ScreenWidth, ScreenHeight -40);
		// The model wraps vecData itself, so the totals row from getSCHDISResults appears as the
		// last row.
		defTableModel thisModel = new defTableModel(vecData,HEADERVECTOR);

		listSorter = new TableSorter(thisModel);


		masterTable = new JTable(listSorter);
		listSorter.addMouseListenerToHeaderInTable(masterTable);



		masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		masterTable.setCellSelectionEnabled(true);
		masterTable.setColumnSelectionAllowed(true);
		ListSelectionModel rowSM = masterTable.getSelectionModel();
		rowSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) return;
					 ListSelectionModel lsm =
						 (ListSelectionModel)e.getSource();
					 if (!lsm.isSelectionEmpty()) {
						 CURRENTROW = lsm.getMinSelectionIndex();
					 }

			} // end of valueChanged
		});
		ListSelectionModel colSM = masterTable.getColumnModel().getSelectionModel();
		colSM.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				//Ignore extra messages.
				if (e.getValueIsAdjusting()) return;
				ListSelectionModel lsm =
					(ListSelectionModel)e.getSource();
				if (!lsm.isSelectionEmpty()) {
					CURRENTCOLUMN = lsm.getMinSelectionIndex();
				}

			} // end of valueChanged
		});
		setColumns(masterTable,HEADERVECTOR,TIPS,WIDTHS,COLORS);
		setNameInTable(masterTable);

		masterTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF);

		// A click on the main table runs the breakdown for the selected mode; see
		// masterTable_mousePressed.
		masterTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
			masterTable_mousePressed(me);
			}
			});

		tableScroll = new JScrollPane(masterTable);

		thePanel.add(tableScroll);
		thePanel.add(supportPanel);

		(this).getContentPane().add(thePanel,BorderLayout.CENTER);
		(this).getContentPane().add(bPanel,BorderLayout.SOUTH);
		thePanel.repaint();
		(this).repaint();
		(this).setVisible(true);

	}

	/**
	 * Finds the health-table column name for a condition code by scanning the
	 * "health_condition_columns" entries from manualReader. Each non-blank entry is read as code,
	 * description and the rest of the line, and for the entry whose code equals the argument the
	 * rest is returned with its first two characters dropped.
	 */
	private String matchToHealthColumn(String code)
	{
		String returnString = "";
		manualReader mr = new manualReader();
		Vector vec = new Vector();

		vec = mr.getVector("health_condition_columns");

			String tempCode = "";
		// A null vector, or one with no entries, gives "".
		if (vec == null)
		{
			returnString = "";
		}
		else
			if (vec.size() > 0)
			{
				for (int v=0;v<vec.size();v++)
				{
					tempCode = vec.elementAt(v).toString();

					if (tempCode == null)
					{
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals(""))
					{
						returnString = "";
					}
					else
						if ( tempCode != null )
						{
							// each entry: code, description, column up to the line end
							StringTokenizer st = new StringTokenizer(tempCode, ",");
							Vector returnVector = new Vector();
							String test = "";
							String test3 = "";
							String test4 = "";
							// Each non-blank entry must hold at least three fields. With fewer,
							// nextToken throws NoSuchElementException, which nothing here catches.
							while (true)
							{
								test = st.nextToken();
									test4=st.nextToken();
								// Switching the delimiter to the line separator makes this token
								// run from the comma after the description to the end of the line,
								// comma included. For "AS,Asthma, heasthma" the three tokens are
								// "AS", "Asthma" and ", heasthma".
								test3 = st.nextToken(returnValue);
								// Exact, case-sensitive match on the code field. The break ends
								// the scan of this entry only; the outer loop still scans later
								// entries.
								if (test.equals(code)){
									returnString=test3;
									break;
								}
								test = "";
								if (st.hasMoreTokens()){}else { break;}
							}
						}
				}
			}
	// drop the leading delimiter characters kept by the last token
	if (returnString.length()>2){returnString=returnString.substring(2);}
	else {returnString="";}

	// In the example above, ", heasthma" loses ", " and "heasthma" is returned; a rest of two
	// characters or fewer comes back as "".
	return returnString;
	}

	/**
	 * Scans the same entries as matchToHealthColumn but returns the description field. It matches
	 * when the trimmed code field starts with the argument, so "A" would match an entry coded
	 * "AS", and a later matching entry replaces an earlier result.
	 */
	private String matchToDescription(String code){
		String returnString = "";
		manualReader mr = new manualReader();
		Vector vec = new Vector();

		vec = mr.getVector("health_condition_columns");

			String tempCode = "";
		if (vec == null)
		{
			returnString = "";
		}
		else
			if (vec.size() > 0)
			{
				for (int v=0;v<vec.size();v++)
				{
					tempCode = vec.elementAt(v).toString();

					if (tempCode == null)
					{
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals(""))
					{
						returnString = "";
					}
					else
						if ( tempCode != null )
						{
							StringTokenizer st = new StringTokenizer(tempCode, ",");
							Vector returnVector = new Vector();
							String test = "";
							String test3 = "";
							String test2 = "";
							while (true)
							{
								test = st.nextToken();
								test2 = st.nextToken();
								test3 = st.nextToken(returnValue);
								// Prefix match on the code, unlike the exact match in
								// matchToHealthColumn; the description token is returned
								// unchanged.
								if (test.trim().startsWith(code)){
									returnString=test2;
									break;
								}
								test = "";
								if (st.hasMoreTokens()){}else { break;}
							}
						}
				}
			}
		return returnString;
	}

    /**
     * Turns every non-blank "health_condition_columns" entry into a row [code, description,
     * column], dropping the first two characters of the column when it is longer than two.
     * getCODEResults iterates these rows. An entry with fewer than three fields throws
     * NoSuchElementException.
     */
    private Vector fillWithCodes() {
        //need to get the vector with all of the codes and put it into three columns
        Vector returnVec = new Vector();
        manualReader mr = new manualReader();
        Vector vec = new Vector();
        vec = mr.getVector("health_condition_columns");
        String tempCode = "";
        if (vec != null) {
            if (vec.size() > 0) {
                for (int v = 0; v < vec.size(); v++) {
                    tempCode = vec.elementAt(v).toString();
                    if (tempCode == null) { tempCode = ""; }
                    tempCode = tempCode.trim();
                    if (!tempCode.equals("") && tempCode != null) {
                        //fill the table here
                        StringTokenizer st = new StringTokenizer(tempCode, ",");
                        Vector tempVec = new Vector();
                        // For a single-line entry the third token consumes the rest of the line,
                        // hasMoreTokens is then false, and the row holds exactly three fields.
                        do {
                            String test = st.nextToken();
                            tempVec.add(test);
                            String test2 = st.nextToken();
                            //the rest of the line is the third column
                            String test3 = st.nextToken(returnValue);

                            tempVec.add(test2);
                            //drop the leading separator characters

                            if (test3.length() > 2) {
                                test3 = test3.substring(2);
                            }
                            tempVec.add(test3);
                        } while (st.hasMoreTokens());
                        returnVec.add(tempVec);
                    }
                }
            }
        }
        return returnVec;
    }

    /**
     * Reads the "ethnic" entries into rows [code, description]. The code is the first character
     * and the description starts at index 2, skipping one separator character, so "X-Sample" gives
     * ["X", "Sample"]. A non-blank entry shorter than two characters makes substring throw.
     */
    private Vector fillWithRaceCodes() {
        //need to get the vector with all of the codes and put it into two columns
        Vector returnVec = new Vector();
        manualReader mr = new manualReader();
        Vector vec = new Vector();
        vec = mr.getVector("ethnic");
        String tempCode = "";
        if (vec != null) {
            if (vec.size() > 0) {
                for (int v = 0; v < vec.size(); v++) {
                    tempCode = vec.elementAt(v).toString();
                    if (tempCode == null) { tempCode = ""; }
                    tempCode = tempCode.trim();
                    if (!tempCode.equals("") && tempCode != null) {
                        //fill the table here
                        String number = tempCode.substring(0, 1);
                        String description = tempCode.substring(2);
                        Vector tempVec = new Vector();
                        tempVec.add(number);
                        tempVec.add(description);
                        returnVec.add(tempVec);
                    }
                }
            }
        }
        return returnVec;
    }

    /**
     * Scans the same entries as fillWithCodes() for the triple whose code equals the argument;
     * getCODEResults calls it only when CONDITION is not "ALL".
     */
    private Vector fillWithCodes(String code) {
        //look up the columns of the given code

        Vector returnVec = new Vector();
        manualReader mr = new manualReader();
        Vector vec = new Vector();
        vec = mr.getVector("health_condition_columns");
        String tempCode = "";
        if (vec != null) {
            if (vec.size() > 0) {
                for (int v = 0; v < vec.size(); v++) {
                    tempCode = vec.elementAt(v).toString();
                    if (tempCode == null) { tempCode = ""; }
                    tempCode = tempCode.trim();
                    if (tempCode.equals("")) {}
                    if (tempCode != null) {
                        StringTokenizer st = new StringTokenizer(tempCode, ",");
                        Vector tempVec = new Vector();
                        do {
                            String test = st.nextToken();
                            String test2 = st.nextToken();
                            //the rest of the line is the third column
                            String test3 = st.nextToken(returnValue);
                            // Exact code match: the triple found is collected into tempVec with
                            // the same two-character trim, and the scan of this entry stops.
                            if (test.equals(code)) {
                                tempVec.add(test);
                                tempVec.add(test2);
                                //drop the leading separator characters
                                if (test3.length() > 2) {
                                    test3 = test3.substring(2);
                                }
                                tempVec.add(test3);
                                break;
                            }
                        } while (st.hasMoreTokens());
                    }
                }
            }
        }
        return returnVec;
    }

    private void getConnection() {
        // The link is created once from Master's shared connection, and later calls keep the
        // existing one.
        if (dLink == null) {
        dLink = new PCLDataLink(Master.getConnection());
        }
    }

    private void closeAll() {
        // Quit, Cancel in the setup dialog and the frame's closing listeners all come here, so
        // each of them closes the whole work center.
        if (SETUPBOX != null) { SETUPBOX.dispose(); }
        if (codeDialog != null) { codeDialog.dispose(); }
        if (this != null) { this.dispose(); }
    }

    void studentTable_mousePressed(MouseEvent me) {
        if (studentTable == null) return;

        int column = studentTable.getSelectedColumn();
        int row = studentTable.getSelectedRow();

    }

    void codeTable_mousePressed(MouseEvent me) {
        if (codeTable == null) return;
        // Reads the label in column 0 of the selected row and, in code mode, lists the students
        // with that condition code at the school that getCODEResults stored in SCHOOL. A row must
        // be selected when this runs.
        String code = "";
        int column = codeTable.getSelectedColumn();
        int row = codeTable.getSelectedRow();
        if (codeTable == null) return;
        code = codeTable.getValueAt(row, 0).toString();

        // getSTUDENTResults builds studentData and then opens the student dialog itself.
        if (CODEB) {
            getSTUDENTResults(code, SCHOOL);
        } else if (ONEMONTH) {
        } else if (THREEYEAR) {
        }
    }

    void masterTable_mousePressed(MouseEvent me) {
        if (masterTable == null) return;

        int column = masterTable.getSelectedColumn();
        int row = masterTable.getSelectedRow();
        String category = "";
        String category2 = "";
        String category3 = "";
        String category4 = "";
        String category5 = "";
        int value = 0;
        int value2 = 0;
        int value3 = 0;
        int value4 = 0;
        int value5 = 0;
        int totEnr = 0;
        String school = "";
        // Column 0 of the main table holds the school number in getSCHDISResults rows, trimmed
        // here before it is used in queries.
        school = makeString(masterTable.getValueAt(row, 0).toString());

        // Clicks on empty cells, such as the placeholder rows from buildThis(true), are ignored.
        if (masterTable.getValueAt(row, column).toString().equals("")) { return; }

        try {

            // The flags are tested in this fixed order. Each branch computes its rows and then
            // rebuilds the view: buildThisCode for the breakdowns and buildThis(false) for the
            // school view.
            if (CODEB) {
                getCODEResults(school);
                buildThisCode();
            } else if (SCHDIS) {
                getSCHDISResults();
                buildThis(false);
            } else if (ONEMONTH) {
                getONEMONTHResults(school);
                buildThisCode();
            } else if (THREEYEAR) {
                getTHREEYEARResults(school);
                buildThisCode();
            } else if (RACEB) {
                getRACEResults(school);
                buildThisCode();
            } else if (GENDERB) {
                getGENDERResults(school);
                buildThisCode();
            }
        } catch (NumberFormatException ne) {
            // A NumberFormatException from the Integer.parseInt calls in the result and chart
            // methods is printed, and the click does nothing more.
            System.out.println(ne);
        }

    }

    //  USEFUL FUNCTIONS
    //***********    
    private Vector getThreeSchoolYears() {
        // Builds school-year codes for today and for the same date one and two calendar years
        // back, newest first. Each follows the rule of getCurrentYear: a month below 7 pairs the
        // previous year with this one, otherwise this year with the next, so 03/15/2024 gives
        // "2324" and 09/01/2024 gives "2425". getTHREEYEARResults uses the codes as styear values
        // and row labels.
        Vector returnVec = new Vector();
        // getToday gives MM/dd/yyyy, so substring(0, 2) is the month and substring(8) is the last
        // two digits of the year.
        String curDate = getToday();
        NumberFormat nf = NumberFormat.getInstance();
        // The format has at least two digits: for 2009, 9 - 1 = 8 is formatted "08", so the code
        // becomes "0809".
        nf.setMinimumIntegerDigits(2);

        String yearVal = "";
        String monthVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(3, 5))));

        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
        } else {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
        }

        // A year ending in 99 with month 7 or later gives 100, which becomes "00", so 1999 yields
        // "9900".
        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }

        String curYear = "";
        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            curYear = yearVal + "" + curDate.trim().substring(8);
        } else {
            curYear = curDate.trim().substring(8) + "" + yearVal;
        }

        returnVec.add(curYear);

        // Same steps for the date one calendar year back.
        curDate = getTodayMinus(1);
        nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);

        yearVal = "";
        monthVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(3, 5))));

        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
        } else {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
        }

        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }

        curYear = "";
        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            curYear = yearVal + "" + curDate.trim().substring(8);
        } else {
            curYear = curDate.trim().substring(8) + "" + yearVal;
        }

        returnVec.add(curYear);

        // Same steps again for the date two calendar years back.
        curDate = getTodayMinus(2);
        nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);

        yearVal = "";
        monthVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(3, 5))));

        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) - 1));
        } else {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8)) + 1));
        }

        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }

        curYear = "";
        if (Integer.parseInt(curDate.trim().substring(0, 2)) < 7) {
            curYear = yearVal + "" + curDate.trim().substring(8);
        } else {
            curYear = curDate.trim().substring(8) + "" + yearVal;
        }

        returnVec.add(curYear);
        return returnVec;
    }

    //***********
    private PAMSComboBox getYears() {
        // Fills the year combo with school-year codes around the current one. Fifteen codes are
        // made, starting twelve years back, so "2425" gives "1213" up to "2627". They are then
        // copied newest first, from index 14 down to index 1, so the list runs from "2627" to
        // "1314" with "2425" selected.
        PAMSComboBox tempBox = new PAMSComboBox();        
        YEAR = getCurrentYear();
        int lastyr = Integer.parseInt(YEAR.substring(0, 2));
        // Adding 100 before subtracting 12 keeps the start non-negative when the current code
        // begins below 12: "0506" gives 5 + 100 - 12 = 93, and the wrap below then runs 93 to 99
        // and on to 07.
        if (lastyr < 12) { lastyr = lastyr + 100; }
        lastyr = lastyr - 12;

        for (int a = 0; a < 15; a++) {
            // Two-digit arithmetic: values that reach 100 wrap to 0, so 99 yields "9900" and the
            // next code is "0001".
            if (lastyr >= 100) { lastyr = lastyr - 100; }
            String stuyear = Integer.toString(lastyr);
            int yearLen = stuyear.length();
            // Pads to two digits, so 7 becomes "07".
            for (int b = yearLen; b < 2; b++) { stuyear = "0" + stuyear; }
            int nextyr = lastyr + 1;
            if (nextyr >= 100) { nextyr = nextyr - 100; }
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int b = yearLen; b < 2; b++) { stunyear = "0" + stunyear; }
            stuyear = stuyear + stunyear;
            tempBox.addItem(stuyear);
            lastyr++;
        }

        //now reorganize the combo box in  order from newest to oldest
        PAMSComboBox tempBox2 = new PAMSComboBox();
        int num = tempBox.getItemCount();
        num--;
        // The loop stops at a > 0, so index 0, the oldest code, is not copied.
        for (int a=num; a>0; a--) {
            tempBox.setSelectedIndex(a);
            tempBox2.addItem(tempBox.getSelectedItem());
        }
        tempBox2.setSelectedItem(YEAR);
        // The combo is editable, so a code outside the list can be typed.
        tempBox2.setEditable(true);
        return tempBox2;
    }

    //***********
    private Vector getThreeYears() {
        // Calendar years as strings, current year first. getTHREEYEARResults uses only the
        // vector's size, three, as its loop count.
        Vector returnVec = new Vector();
        Calendar date = Calendar.getInstance();
        int Year = date.get(Calendar.YEAR);
        int Year2 = date.get(Calendar.YEAR) -1;
        int Year3 = date.get(Calendar.YEAR) -2;
        returnVec.add(String.valueOf(Year));
        returnVec.add(String.valueOf(Year2));
        returnVec.add(String.valueOf(Year3));
        return returnVec;
    }

    //***********
    private String getTodayMinus(int howManyYearsToSubtract) {
        // Today's date as MM/dd/yyyy with the year reduced, so on 07/03/2024 an argument of 2
        // gives "07/03/2022". Month and day are zero-padded by hand.
        String returnDay = "";
        NumberFormat nf = NumberFormat.getInstance();
        Calendar date = Calendar.getInstance();
        int Month = date.get(Calendar.MONTH) + 1;
        int Day = date.get(Calendar.DAY_OF_MONTH);
        int Year = date.get(Calendar.YEAR) - howManyYearsToSubtract;

        String stringMonth = String.valueOf(Month);
        if (Month < 10) { stringMonth = "0" + String.valueOf(Month); }

        String stringDay = String.valueOf(Day);
        if (Day < 10) { stringDay = "0" + String.valueOf(Day); }

        return returnDay = stringMonth + "/" + stringDay + "/" + Year;
    }

    //***********

    private String getToday() {
        // Today's date as MM/dd/yyyy, for example "07/03/2024"; getCurrentYear and
        // getThreeSchoolYears rely on these fixed positions.
        String returnDay = "";
        NumberFormat nf = NumberFormat.getInstance();
        Calendar date = Calendar.getInstance();
        int Month = date.get(Calendar.MONTH) + 1;
        int Day = date.get(Calendar.DAY_OF_MONTH);
        int Year = date.get(Calendar.YEAR);

        String stringMonth = String.valueOf(Month);
        if (Month < 10) { stringMonth = "0" + String.valueOf(Month); }

        String stringDay = String.valueOf(Day);
        if (Day < 10) { stringDay = "0" + String.valueOf(Day); }

        return returnDay = stringMonth + "/" + stringDay + "/" + Year;
    }

    //***********
    private PAMSComboBox getGrades() {
        // Grade codes in ascending order, "-1" and then "00" to "12". The setup listeners compare
        // selected indices, so this order is what keeps the from grade at or below the to grade.
        PAMSComboBox tempBox = new PAMSComboBox();
        tempBox.addItem("-1");
        tempBox.addItem("00");
        tempBox.addItem("01");
        tempBox.addItem("02");
        tempBox.addItem("03");
        tempBox.addItem("04");
        tempBox.addItem("05");
        tempBox.addItem("06");
        tempBox.addItem("07");
        tempBox.addItem("08");
        tempBox.addItem("09");
        tempBox.addItem("10");
        tempBox.addItem("11");
        tempBox.addItem("12");
        return tempBox;
    }

  //*****************************
    // Preferences: read the saved setup, fall back to the last run file
    //  ************************
    public void readSetup() {

        // Defaults used for any key that is absent from the saved preferences.
        String yearPCBS = "0809";
        String districtFromPCBS = "";
        String schoolFromPCBS = "";
        String districtToPCBS = "";
        String schoolToPCBS = "";
        String dateFromJTFS = "";
        String dateToJTFS = "";
        String gradeFromPCBS = "-1";
        String gradeToPCBS = "12";

        ResultSet rs = null;
        try {
            // No saved rows at all means this user has none stored, so the choices come from
            // loadLastRan instead; the finally block still closes rs.
            rs = Preference.getAllPreference(SOURCE);
            if (!rs.first()) {
                loadLastRan();
                return;
            }
            // first() moved the cursor onto the first row, and beforeFirst moves it back so the
            // while loop reads every row.
            rs.beforeFirst();
            while (rs.next()) {
                // Column 1 is the key and column 2 the value. Null values become "" and unknown
                // keys are ignored.
                String keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
                String keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";
                if (keyCode.equals("yearPCBS")) {
                    yearPCBS = keyValue;
                } else if (keyCode.equals("districtFromPCBS")) {
                    districtFromPCBS = keyValue;
                } else if (keyCode.equals("districtToPCBS")) {
                    districtToPCBS = keyValue;
                } else if (keyCode.equals("schoolFromPCBS")) {
                    schoolFromPCBS = keyValue;
                } else if (keyCode.equals("schoolToPCBS")) {
                    schoolToPCBS = keyValue;
                } else if (keyCode.equals("dateFromJTFS")) {
                    dateFromJTFS = keyValue;
                } else if (keyCode.equals("dateToJTFS")) {
                    dateToJTFS = keyValue;
                } else if (keyCode.equals("gradeFromPCBS")) {
                    gradeFromPCBS = keyValue;
                } else if (keyCode.equals("gradeToPCBS")) {
                    gradeToPCBS = keyValue;
                }
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        } catch (Exception ie) {
             // Any other failure, such as a null result set, is printed, and the defaults are
             // applied below.
             System.out.println("preferences not found");
             ie.printStackTrace();
        } finally {
          if (rs != null) {
            try {
              rs.close();
              rs = null;
            } catch (Exception ignore) { }
          }                    
        }
        // These selections are applied after buildSetup has created every combo, which is why
        // buildSetup calls readSetup only at the end.
        yearPCB.setSelectedItem(yearPCBS);        
        districtFromPCB.setSelectedItem(districtFromPCBS);
        districtToPCB.setSelectedItem(districtToPCBS);        
        schoolFromPCB.setSelectedItem(schoolFromPCBS);
        schoolToPCB.setSelectedItem(schoolToPCBS);
        // Both date fields get today's date in display format, for example "07/03/2024", whatever
        // dates were saved.
        String today = displayDate.format(new Date());
        dateFromJTF.setText(today);
        dateToJTF.setText(today);
        gradeFromPCB.setSelectedItem(gradeFromPCBS);
        gradeToPCB.setSelectedItem(gradeToPCBS);
    }

  //****************************************************************
    public void loadLastRan() {
        String line = "";
        // The path is relative to the working directory. Line order: year, district from, school
        // from, date from, date to, grade from, grade to, then optional school to and district to.
        String textFile = "commtxt/heHealthStatistics.txt";
        try {
            System.out.println("getting readers");
            FileReader fr = new FileReader(textFile);
            BufferedReader br = new BufferedReader(fr);  //Open the setup file
          try {
            line = "";
            // line is never null at this point, so each of the first seven lines must exist. If
            // readLine returned null, trim would throw a NullPointerException, which these catch
            // blocks do not handle.
            line = (line != null) ? br.readLine().trim() : "";
            yearPCB.setSelectedItem(line);
            //now read the rest
            line = (line != null) ? br.readLine().trim() : "";
            districtFromPCB.setSelectedItem(line);
            line = (line != null) ? br.readLine().trim() : "000";
            // The school combos hold "number name" text, so the saved number is joined with its
            // name from getSchoolName.
            schoolFromPCB.setSelectedItem(line + " " + getSchoolName(line));
            line = (line != null) ? br.readLine().trim() : "";
            dateFromJTF.setText(line);
            line = (line != null) ? br.readLine().trim() : "";
            dateToJTF.setText(line);
            line = (line != null) ? br.readLine().trim() : "";
            gradeFromPCB.setSelectedItem(line);
            line = (line != null) ? br.readLine().trim() : "";
            gradeToPCB.setSelectedItem(line);
            // Lines eight and nine are optional: an absent school-to line falls back to "000" and
            // an absent district-to line to setDistrict.
            line = br.readLine();

            if (line == null) {
                SCHOOLTO = "000";
                schoolToPCB.setSelectedItem(SCHOOLTO + " " + getSchoolName(SCHOOLTO));
            } else {
                schoolToPCB.setSelectedItem(line + " " + getSchoolName(line));
            }

            line = br.readLine();
            if (line == null) {
                DISTRICTTO = setDistrict();
                districtToPCB.setSelectedItem(DISTRICTTO);
            } else {
                districtToPCB.setSelectedItem(line);
            }

            br.close();
      } catch (IOException ioe) { System.out.println ("In readSetup and:" + ioe); 
      }
    } catch (FileNotFoundException fnfe) {
      // Without the file, defaults are computed into the fields, stored as preferences and
      // readSetup runs again; once writeSetup has stored rows, that nested call reads them instead
      // of coming back here.
      System.out.println ("In readSetup() and FileNotFoundException: " + fnfe);
      YEAR = getCurrentYear();
      setDistrict();
      DISTRICTFROM = setDistrict();
      DISTRICTTO = setDistrict();
      SCHOOLFROM = getFirstSchool();
      SCHOOLTO = getFirstSchool();
      SCHOOLNAME = getSchoolName(SCHOOL);
      // fixDate expects the yyyy-MM-dd form of the calendar table's start date.
      DATEFROM = fixDate(getDateF());
      DATETO = getToday();
      GRADEFROM = "-1";
      GRADETO = "12";
      writeSetup();
      readSetup();
    }
        }

    //**************************************************************
    public void setVars() {
        // Copies the setup choices into the query fields and replaces each empty value with a
        // default. It must run before any result method, because those read these fields rather
        // than the combos.
        YEAR = makeString(yearPCB.getSelectedItem().toString());
        if (YEAR.equals("")) { YEAR = getCurrentYear(); }

        DISTRICTFROM = makeString(districtFromPCB.getSelectedItem().toString());
        if (DISTRICTFROM.equals("")) { DISTRICTFROM = setDistrict(); }
        
        // Only the first three characters are kept, so "701 Central" gives "701"; an item shorter
        // than three characters makes substring throw.
        SCHOOLFROM = makeString(schoolFromPCB.getSelectedItem().toString().substring(0, 3));
        if (SCHOOLFROM.equals("")) { SCHOOLFROM = getFirstSchool();  }

        // Dates are kept as typed, MM/dd/yyyy from showDate, and the attendance queries compare
        // them with atrecdate.
        DATEFROM = makeString(dateFromJTF.getText().toString());
        if (DATEFROM.equals("")) { DATEFROM = getDateF(); }
        
        DATETO = makeString(dateToJTF.getText().toString());
        if (DATETO.equals("")) { DATETO = getToday();  }

        GRADEFROM = makeString(gradeFromPCB.getSelectedItem().toString());
        if (GRADEFROM.equals("")) { GRADEFROM = "-1"; }
        
        GRADETO = makeString(gradeToPCB.getSelectedItem().toString());
        if (GRADETO.equals("")) {  GRADETO = "12"; }

        SCHOOLTO = makeString(schoolToPCB.getSelectedItem().toString().substring(0, 3));
        if (SCHOOLTO.equals("")) { SCHOOLTO = getFirstSchool(); }

        // districtToPCB may have no selection, hence the null check before the text is cut to
        // three characters.
        DISTRICTTO = districtToPCB.getSelectedItem() == null ? "" : makeString(districtToPCB.getSelectedItem().toString().substring(0, 3));
        if (DISTRICTTO.equals("")) { DISTRICTTO = setDistrict(); }
    }

    public void writeSetup() {
        try {
            // Stores nine key/value pairs whose keys match those readSetup looks for.
            // districtToPCBS takes the DISTRICTTO field rather than the combo, so setVars should
            // run first, as it does in okayButton_Action.
            Preference.setPreference("yearPCBS", yearPCB.getSelectedItem().toString().trim());
            Preference.setPreference("districtFromPCBS", districtFromPCB.getSelectedItem().toString().trim());
            Preference.setPreference("districtToPCBS", DISTRICTTO);
            Preference.setPreference("schoolFromPCBS", schoolFromPCB.getSelectedItem().toString().trim());
            Preference.setPreference("schoolToPCBS", schoolToPCB.getSelectedItem().toString().trim());
            Preference.setPreference("dateFromJTFS", dateFromJTF.getText());
            Preference.setPreference("dateToJTFS", dateToJTF.getText());
            Preference.setPreference("gradeFromPCBS", gradeFromPCB.getSelectedItem().toString().trim());
            Preference.setPreference("gradeToPCBS", gradeToPCB.getSelectedItem().toString().trim());

        }
        catch (Exception e) {
            System.out.println("preferences not set properly");
            e.printStackTrace();
        }
    }

    /**
     * Grabs the schools for the students we need to pull
     */

    private Vector grabSchools() {
        // Lists the school numbers in the setup range for DISTRICTFROM, ordered by number. The
        // year comes from getCurrentYear, today's school year, not the YEAR chosen in setup. The
        // range test compares strings, which matches numeric order for three-digit numbers such as
        // "700" to "799".
        String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor "+
                "WHERE spschool IS NOT NULL AND spyear = '"+getCurrentYear()+"' "+
                "AND (spschool >= '"+SCHOOLFROM+"' and spschool <= '"+SCHOOLTO+"') and spdistrict = '"+DISTRICTFROM+"' "+"ORDER BY spschool";
        System.out.println(selectSchools);
        Vector vec = new Vector();
        try {
            if (dLink == null)
                getConnection();
            ResultSet schoolsRS = dLink.executeQuery(selectSchools, true);
            // No matching rows, or a SQL error, give an empty vector; getSCHDISResults then
            // produces only a totals row.
            if (schoolsRS.first()) {
                schoolsRS.first();
                do {
                    String schoolNum = schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : "";
                    vec.add(schoolNum);
                } while (schoolsRS.next());
                schoolsRS.close();
            }
        }
        catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle);
        }
        return vec;
    }

    /**
     * Fills the combo box with the schools for the selected year and district
     */

    private void getSchools(PAMSComboBox tempBox) {
        // Clearing the box fires its action listener with no selection, which is why the school
        // listeners in buildSetup return on null.
        tempBox.removeAllItems();
        String selectSchools = "SELECT DISTINCT spschool,spname FROM sponsor "+
                "WHERE spschool IS NOT NULL AND spyear = '"+YEAR+"' and spdistrict = '"+DISTRICTFROM+"' ORDER BY spschool";
        try {
            if (dLink == null)
                getConnection();
            // The items come from SetupValue for the year and district currently selected in the
            // setup combos, so yearPCB and districtFromPCB must exist before this is called.
            // PullPD with valueOnly true keeps only the first column.
            PamsData sch = SetupValue.getSchools(dLink,m.getSA(),yearPCB.getSelectedItem().toString(),districtFromPCB.getSelectedItem().toString());
            Vector schs = PullPD(sch,true);
            for (int i = 0;i < schs.size();i++) {
                tempBox.addItem(StringUtil.scrub(schs.elementAt(i).toString()));
            }
        }
        catch (Exception sqle) {
            // Any failure leaves the box empty or partly filled and is printed.
            System.out.println("SQLException: " + sqle);
        }
    }

    /**
     * Grabs the first school from the record set
     */

    private String getFirstSchool() {
        String returnString = "";
        // LIMIT 1 without ORDER BY returns whichever school row the database gives first for YEAR
        // and DISTRICTFROM; the result is "" when there is none.
        String selectSchools = "SELECT DISTINCT spschool FROM sponsor "+
                "WHERE spschool IS NOT NULL AND spyear = '"+YEAR+"' and spdistrict = '"+DISTRICTFROM+"' "+"LIMIT 1";
        try {
            if (dLink == null)
                getConnection();
            ResultSet schoolsRS = dLink.executeQuery(selectSchools, true);
            if (schoolsRS.first()) {
                do {
                    String schoolNum = schoolsRS.getString("spschool") != null ? schoolsRS.getString("spschool").trim() : "";
                    returnString = makeString(schoolNum);
                } while (schoolsRS.next());
            }
            schoolsRS.close();
        }
        catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle);
        }
        return returnString;
    }

    /**
     * Grabs the district of school 700 for the current year
     */
    private String setDistrict(){
    String returnString = "";
        // Looks up the district of school '700' in today's school year and returns "" when no row
        // exists. setVars and loadLastRan use it as the default district.
        String selectDistrict = "select spdistrict, spschool from sponsor where spschool = '700' and spyear = '"+getCurrentYear()+"' order by spschool LIMIT 1";
        System.out.println(selectDistrict);
        Vector vec = new Vector();
        try {
            if (dLink == null)
                getConnection();
            ResultSet schoolsRS = dLink.executeQuery(selectDistrict, true);
            if (schoolsRS.first()) {
                schoolsRS.first();
                do {
                    returnString = schoolsRS.getString("spdistrict") != null ? schoolsRS.getString("spdistrict").trim() : "";
                } while (schoolsRS.next());
                schoolsRS.close();
            }
        }
        catch (SQLException sqle) {
            System.out.println("SQLException: " + sqle);
        }
        return returnString;
    }

    /**
     * Grab the districts in the DB for the current year
     */

    private PAMSComboBox getDistricts() {
        PAMSComboBox tmpBox = new PAMSComboBox();
        try {
            if (DISTRICT.equals("900") && DISTRICT.equals("")) {
                String qry = "SELECT DISTINCT spdistrict FROM sponsor "+
                        "WHERE spyear = '"+getCurrentYear()+"' "+
                        "ORDER BY spdistrict";
                if (dLink == null)
                    getConnection();
                ResultSet rs = dLink.executeQuery(qry,true);
                while (rs.next()) {
                    String districtNumber = rs.getString("spdistrict") != null ? rs.getString("spdistrict").trim() : "000";
                    tmpBox.addItem(districtNumber);
                }
                rs.close();
            }
            else {
                tmpBox.addItem(DISTRICT);
            }
        }
        catch (java.sql.SQLException ex) {
            System.out.println("heHealthStatistics/getDistricts(): SQL Error:" + ex.getMessage());
            ex.printStackTrace();
        }
        return tmpBox;
    }

    /**
     * Figure out what our current year is for the current date
     */

    private String getCurrentYear() {
        // Derives today's school-year code. Before July the previous year's last two digits come
        // first, and from July on this year's digits precede the next year's, so 03/15/2024 gives
        // "2324" and 09/01/2024 gives "2425".
        String curDate = getToday();
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        String yearVal = "";
        String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(3,5))));
        if ((Integer.parseInt(curDate.trim().substring(0,2))) < 7) {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8))-1));
        }
        else {
            yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(8))+1));
        }
        // 99 + 1 becomes "00", so 1999 from July on gives "9900".
        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }
        String curYear = "";
        if (Integer.parseInt(curDate.trim().substring(0,2)) < 7) {
            curYear = yearVal+""+curDate.trim().substring(8);
        }
        else {
            curYear = curDate.trim().substring(8)+""+yearVal;
        }
        return curYear;
    }

    /**
     * Trims a string; a null string comes back as ""
     */
    private String makeString(String temp) {
        temp = temp != null ? temp.trim() : "";
        return temp;
    }

/**
  * This method will build our GUI -- interface is built here
  * Controls Layout & setup - Module
*/

  private void buildSetup() {
     // Only one setup dialog exists at a time. It is non-modal and owned by the frame, so the main
     // window stays usable while it is open.
     if (SETUPBOX != null)
      SETUPBOX.dispose();
      SETUPBOX = new JDialog(this,"Setup:",false);
      // Seven rows: year, district, school, date from, date to, grades and the OK/Cancel buttons.
      JPanel jp = new JPanel(new GridLayout(7,1));
      // set the new bounds
      int width = 455;
      int height = 255;
      jp.setSize(width,height);
      jp.setBackground(panelbg);
      jp.setForeground(lgtyellow);
            // let's lay out row 1 (the year)
            JLabel yearLabel = new JLabel(" Year:");
            yearLabel.setPreferredSize(new Dimension(100,20));
            JPanel yearPanel = new JPanel(new GridLayout(1,2));
            yearLabel.setBackground(panelbg);
            yearLabel.setForeground(Color.BLACK);
            yearLabel.setToolTipText("Year");
            yearPanel.setBackground(panelbg);
            yearPanel.setForeground(lgtyellow);
        // yearPCB info
        yearPCB = new PAMSComboBox();
        // getYears returns a new combo, which replaces the one made on the line above.
        yearPCB = getYears();
        yearPCB.setToolTipText("Year");
        // Changing the year refills both school combos for the new year through getSchools.
        yearPCB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                YEAR = makeString(yearPCB.getSelectedItem().toString());
                getSchools(schoolFromPCB);
                getSchools(schoolToPCB);
            }
        });
            yearPanel.add(yearLabel);
            yearPanel.add(yearPCB);
            // let's lay out row 2 (the district)
            JLabel districtLabel = new JLabel(" District:");
            JPanel districtPanel = new JPanel(new GridLayout(1,2));
            districtLabel.setBackground(panelbg);
            districtLabel.setForeground(Color.BLACK);
            districtLabel.setToolTipText("District");
        // District numbers only, since PullPD is asked for values only.
        districtFromPCB = new PAMSComboBox(PullPD(SetupValue.getDistricts(dLink,m.getSA()),true));
        districtFromPCB.setToolTipText("District From");
        // Changing the district refills both school lists for that district.
        districtFromPCB.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent ae) {
                DISTRICTFROM = makeString(districtFromPCB.getSelectedItem().toString());
                getSchools(schoolFromPCB);
                getSchools(schoolToPCB);
          }
        });

        districtToPCB = new PAMSComboBox();
        districtToPCB.setToolTipText("District To");
        districtToPCB.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent ae) {
                DISTRICTTO = makeString(districtToPCB.getSelectedItem().toString());
          }
        });

        JPanel districtPanel2 = new JPanel();
        districtPanel2.setBackground(panelbg);
        districtPanel2.setForeground(Color.BLACK);
        // districtFromPCB is added here and again to districtPanel below. A component keeps only
        // its last parent, so it shows in districtPanel beside the label.
        districtPanel2.add(districtFromPCB);
        districtPanel2.add(districtToPCB);
        districtPanel.setBackground(panelbg);
        districtPanel.setForeground(Color.BLACK);
        districtPanel.add(districtLabel);
        districtPanel.add(districtFromPCB);
            // let's lay out row 3 (the school)
            JLabel schoolLabel = new JLabel(" School:");
            JPanel schoolPanel = new JPanel(new GridLayout(1,2));
            schoolLabel.setBackground(panelbg);
            schoolLabel.setForeground(Color.BLACK);
            schoolLabel.setToolTipText("School");
        schoolFromPCB = new PAMSComboBox();
        // Filled from the year and district combos made above.
        getSchools(schoolFromPCB);
        schoolFromPCB.setToolTipText("School From");
        schoolFromPCB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (schoolFromPCB.getSelectedItem() == null) return; // emptied while the year changes
                SCHOOLFROM = makeString(schoolFromPCB.getSelectedItem().toString());
                // chop for spschool field
                if (SCHOOLFROM.length() > 3)
                    SCHOOLFROM = SCHOOLFROM.substring(0,3);
            }
        });

        schoolToPCB = new PAMSComboBox();
        getSchools(schoolToPCB);
        schoolToPCB.setToolTipText("School To");
                    schoolToPCB.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(ActionEvent ae) {
                            if (schoolToPCB.getSelectedItem() == null) return; // emptied while the year changes
                            SCHOOLTO = makeString(schoolToPCB.getSelectedItem().toString());
                            if (SCHOOLTO.length() > 3)
                                SCHOOLTO = SCHOOLTO.substring(0,3);
                        }
                    });

            JPanel schoolPanel2 = new JPanel();
      schoolPanel2.setLayout(new GridLayout(1,2));
            schoolPanel2.setBackground(panelbg);
            schoolPanel2.setForeground(Color.BLACK);
            schoolPanel2.add(schoolFromPCB);
            schoolPanel2.add(schoolToPCB);
            schoolPanel.setBackground(panelbg);
            schoolPanel.setForeground(Color.BLACK);
            schoolPanel.add(schoolLabel);
            schoolPanel.add(schoolPanel2);
            // let's lay out row 4 (date range, start date)
            JLabel dateFromLabel = new JLabel(" Date From:");
            dateFromLabel.setToolTipText("Starting date of report");
            dateFromLabel.setBackground(panelbg);
            dateFromLabel.setForeground(Color.BLACK);
            dateFromJTF = new JTextField();
            dateFromJTF.setToolTipText("Starting date of report");
            // Pressing in the field opens the date picker through showDate, which writes the
            // chosen date back into the field.
            dateFromJTF.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent me){
                showDate(dateFromJTF);
                }
            });
            JPanel dateFromPanel = new JPanel(new GridLayout(1,2));
            dateFromPanel.setBackground(panelbg);
            dateFromPanel.setForeground(Color.BLACK);
            dateFromPanel.add(dateFromLabel);
            dateFromPanel.add(dateFromJTF);
      // let's lay out row 5 (date range, end date)
            JLabel dateToLabel = new JLabel(" Date To:");
            dateToLabel.setToolTipText("Ending date of report");
            dateToLabel.setBackground(panelbg);
            dateToLabel.setForeground(Color.BLACK);
            dateToJTF = new JTextField();
            dateToJTF.setToolTipText("Ending date of report");
            dateToJTF.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me){
            showDate(dateToJTF);
            }
         });
            JPanel dateToPanel = new JPanel(new GridLayout(1,2));
            dateToPanel.setBackground(panelbg);
            dateToPanel.setForeground(lgtyellow);
            dateToPanel.add(dateToLabel);
            dateToPanel.add(dateToJTF);
            // let's lay out row 6 (grade range)
            JLabel gradeLabel = new JLabel(" Grades:");
            gradeLabel.setToolTipText("Grades");
            gradeLabel.setBackground(panelbg);
            gradeLabel.setForeground(Color.BLACK);
            gradeFromPCB = getGrades();
            gradeFromPCB.setToolTipText("Select Grade Range From");
                        gradeFromPCB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    // Keeps the from grade at or below the to grade by list index: picking "05"
                    // (index 6) while to shows "03" (index 4) moves to up to "05". The other
                    // combo's listener then sees equal indices and does nothing, so the two
                    // listeners never loop.
                    if (gradeToPCB.getSelectedIndex() < gradeFromPCB.getSelectedIndex()) {
            gradeToPCB.setSelectedIndex(gradeFromPCB.getSelectedIndex());
            }
          }
        });
      gradeToPCB = getGrades();
            gradeToPCB.setToolTipText("Select Grade Range To");
            // The to grade starts at the last item, "12", before its listener is attached, so this
            // selection does not fire it.
            gradeToPCB.setSelectedIndex(gradeToPCB.getItemCount() -1);
            gradeToPCB.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // The mirror rule: lowering the to grade below the from grade pulls the from grade
                // down to the same index.
                if (gradeFromPCB.getSelectedIndex() > gradeToPCB.getSelectedIndex()) {
                    gradeFromPCB.setSelectedIndex(gradeToPCB.getSelectedIndex());
                }
                    }
          });
            JPanel jpGradez = new JPanel(new GridLayout(1,2));
            jpGradez.setBackground(panelbg);
            jpGradez.setForeground(Color.BLACK);
            jpGradez.add(gradeFromPCB);
            jpGradez.add(gradeToPCB);
            JPanel gradePanel = new JPanel(new GridLayout(1,2));
      gradePanel.setBackground(panelbg);
      gradePanel.setForeground(lgtyellow);
      gradePanel.add(gradeLabel);
      gradePanel.add(jpGradez);
      // let's lay out some buttons
      JPanel setupButtonPanel = new JPanel(new GridLayout(1,2));
      setupButtonPanel.setBackground(panelbg);
            setupButtonPanel.setForeground(lgtyellow);
            cancelButton = new stButton("Cancel");
            cancelButton.setToolTipText("Cancel");
            cancelButton.setMnemonic('C');
            okayButton = new stButton("OK");
            okayButton.setToolTipText("Filter students based on choices made on this screen.");
            okayButton.setMnemonic('K');
            // Cancel runs closeAll, which disposes the main window as well as this dialog.
            cancelButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    closeAll();
                }
            });
            cancelButton.addKeyListener(new KeyAdapter() {
                public void keyTyped(KeyEvent ke){
                    closeAll();
                }
            });
            okayButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(ActionEvent ae) {
                    okayButton_actionPerformed(ae);
                }
            });
            okayButton.addKeyListener(new KeyAdapter() {
                public void keyTyped(KeyEvent ke) {
                    okayButton_keyTyped(ke);
                }
            });
            // Called after every combo and text field exists, because readSetup and loadLastRan
            // set their selections.
            readSetup();
            setupButtonPanel.add(okayButton);
            setupButtonPanel.add(cancelButton);
            // now let's build our final display
            jp.add(yearPanel);
            jp.add(districtPanel);
            jp.add(schoolPanel);
            jp.add(dateFromPanel);
            jp.add(dateToPanel);
            jp.add(gradePanel);
            jp.add(setupButtonPanel);
            int ScreenHeight = (int)tk.getScreenSize().getHeight();
            int ScreenWidth = (int)tk.getScreenSize().getWidth();
            SETUPBOX.getContentPane().add(jp);
            SETUPBOX.setSize(width,height);
            // The dialog sits in the bottom-right corner, 20 pixels from the right edge and 40
            // from the bottom; on a 1920 by 1080 screen it is placed at 1445, 785.
            SETUPBOX.setLocation(ScreenWidth - (width+20),ScreenHeight - (height+40));
      SETUPBOX.setVisible(true);
    }

    /**
     * Turns a PamsData result into a vector of strings, one per row: the scrubbed value of the
     * first header column, plus a space and the second column when valueOnly is false, for example
     * "701" or "701 Central". No rows give an empty vector, and an exception ends the scan with
     * whatever was collected.
     */
    private Vector PullPD(PamsData test,boolean valueOnly) {
        Vector data = new Vector();
        try {
            if (test.first()) {
                Vector head = test.get_HEADER();
                String head1 = "";
                String head2 = "";
                head1 = StringUtil.scrub(head.elementAt(0).toString());
                if (!valueOnly) {
                    head2 = StringUtil.scrub(head.elementAt(1).toString());
                }
                // first() served only as a test for rows; beforeFirst rewinds so that next()
                // visits every row.
                test.beforeFirst();
                while(test.next()) {
                    String temp = "";
                    temp = StringUtil.scrub(test.getString(head1));
                    if (!valueOnly)
                        temp+=" "+StringUtil.scrub(test.getString(head2));
                    data.addElement(temp);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return data;
    }

    void okayButton_Action(){
	// Order matters: the dialog closes, setVars copies the choices into the query fields, and
	// writeSetup saves them, including the DISTRICTTO that setVars set. Only the school view
	// recomputes results here; the other modes wait for the next main-table click.
	SETUPBOX.dispose();
	setVars();
	writeSetup();
	if (SCHDIS){
	    getSCHDISResults();
	}
    }

    private static String quoteText(String value){
	// Doubles each single quote so a value stays inside its SQL string literal, so O'Neil becomes
	// O''Neil; null passes through.
	return value == null ? null : value.replace("'", "''");
    }

    private Vector makeCondVec(String cond){
	Vector returnVec = new Vector();
	if (cond.equals("ALL")){
	    returnVec.add("heasthma");
	    returnVec.add("heasthmamild");
	    returnVec.add("heasthmamoderate");
	    returnVec.add("heasthmasevere");
	    returnVec.add("hebonedisease");
	    returnVec.add("hebreathprob");
	    returnVec.add("heclumsiness");
	    returnVec.add("hecolorblind");
	    returnVec.add("heconvulsions");
	    returnVec.add("hedentalprob");
	    returnVec.add("hediabetes");
	    returnVec.add("heeczema");
	    returnVec.add("hefainting");
	    returnVec.add("hefreqcolds");
	    returnVec.add("hefreqear");
	    returnVec.add("hefreqhead");
	    returnVec.add("hefreqthroat");
	    returnVec.add("hefrequrination");
	    returnVec.add("hehayfever");
	    returnVec.add("hehearingproblems");
	    returnVec.add("heheartdisease");
	    returnVec.add("hehemophilia");
	    returnVec.add("hemouthbreather");
	    returnVec.add("hepneumonia");
	    returnVec.add("hepoorappetite");
	    returnVec.add("herhuematicfever");
	    returnVec.add("heseizures");
	    returnVec.add("heskinproblems");
	    returnVec.add("heallergiesinsect");
	}
	else {
	    returnVec.add(cond);
	}
	return returnVec;
    }

    /** 
     * <p>Calculates the health and absence results of students by race.
     * Each row vector placed in raceData is formatted as follows:<br>
     * Race Description -> health # Mild -> # Moderate -> # Severe -> # Other -> # Total ->
     * absence # Mild -> # Moderate -> # Severe -> # Other -> # Total -> # Enrolled.
     * For each race code the enrolled students, the students with a health condition and
     * their absences are queried. A grand total row is appended and the result is passed
     * on to buildBAR, buildLINE or buildPIE to build the chart.</p>
		 * 
     * @param school the school for which the results are calculated, used in query.
     */
    private void getRACEResults(String school){
			
	// vector of vectors of race codes, only used to run through different situations within the query
	Vector raceVec = new Vector();
	// Rows [code, description] from the "ethnic" entries. The code filters stethnic and the
	// description labels the row.
	raceVec = fillWithRaceCodes();
	raceData = new Vector();

	// initialize variables needed to get data
	ResultSet rs = null;
			
	// message to let the user know this could take awhile
	DisplayMessage dm = new DisplayMessage("Calculating Results By Race - Please Wait...",
					       new Color (180,120,180), 
					       new Color (210,255,255)); 
	// The message window is shown before the queries and disposed after the totals are built.
	dm.getContentPane().setVisible(true); 
	dm.repaint(); 
	dm.validate(); 
	setCursor(waitCur);

	/** 
	 * <p>The outer for-loop runs the enrolment, health and attendance queries
	 * for each race code.</p>
	 */
	for (int a=0;a<raceVec.size();a++){
				
	    // value of race gotten from racevec and populated into aVec
	    Vector aVec = new Vector();
	    aVec = (Vector)raceVec.elementAt(a);

	    // set strings
	    String currentRace = makeString(aVec.elementAt(0).toString());
	    String description = makeString(aVec.elementAt(1).toString());	
						
	    // initialize result ints
	    int totEn       = 0;
	    int totHMil     = 0;
	    int totHMod     = 0;
	    int totHSev     = 0;
	    int totHOth     = 0;
	    int totHTot     = 0;
	    int totAMil     = 0;
	    int totAMod     = 0;
	    int totASev     = 0;
	    int totAOth     = 0;
	    int totATot     = 0;
			
	    // Enrolment query: active students (stold not 'Y', stlcode null) of the school, year,
	    // district, race and grade range. The school is both the lower and the upper bound, so the
	    // test is an equality.
	    String stuSelect;  // select String

				
	    // build query for enrolled data
	    stuSelect = "SELECT stlname, stfname, stmidname, stsidno, sthomeroom, stgrade, stethnic, stschool from stu0001 where stold != 'Y' and styear = '"
			+quoteText(YEAR)+"' and stdistrict = '"+quoteText(DISTRICTFROM)+"' "+
	    	"and stschool >= '"+quoteText(school)+"' "+
	    	"and stschool <= '"+quoteText(school)+"' "+
	    	"and stethnic = '"+quoteText(currentRace)+"' "+
	    	"and stlcode is null and to_number(stgrade,'00') >= '"+quoteText(GRADEFROM)+"' AND "+
	    	"to_number(stgrade,'00') <= '"+quoteText(GRADETO)+"' ORDER BY stlname, "+
	    	"stfname, stmidname";

	    // make database connection if necessary
	    if (dLink==null)
		getConnection();
	    // query is executed and the enrolled students are counted
	    try {	
		// execute query
		rs = dLink.executeQuery(stuSelect,true);
		// if the rs has results then...
		if (rs.last()){
		    // ...the row number of the last result is read but not used...
		    rs.getRow();
		    if (rs.first()){
			// ...the rs then moves back to the first result...
			rs.first();
			// ..an int counter is used to accomodate the total enrolled int for 
			// checking later...		
			do {
			    totEn++;							
			}
			while (rs.next());
		    }
		}
		// cursor is closed
		rs.close();			
	    }	
	    // in case of error...
	    catch(SQLException se){
		System.out.println("In getRACEResults() student and "+se);
	    }	

	    // reset the health and absence counters
	    totHMil     = 0;
	    totHMod     = 0;
	    totHSev     = 0;
	    totHOth     = 0;
	    totHTot     = 0;
	    totAMil     = 0;
	    totAMod     = 0;
	    totASev     = 0;
	    totAOth     = 0;
	    totATot     = 0;
			
	    setCursor(waitCur);
						
	    Vector tempVec = new Vector();    // result row for this race, filled with placeholders
	    tempVec.add("0");
	    tempVec.add("0");
	    tempVec.add("0");
	    tempVec.add("0");
	    tempVec.add("0");
	    tempVec.add("0");
	    tempVec.add("0");
	    tempVec.add("0");
	    tempVec.add("0");
	    tempVec.add("0");
	    tempVec.add("0");
	    tempVec.add("0");
				
				
	    TOTALENROLL = new Vector();
	
	    Vector totStu = new Vector();
	
			
	    // the enrolled...
	    tempVec.removeElementAt(11);
	    // Removing and then inserting at the same index keeps twelve slots and replaces one value.
	    // The layout is slot 0 label, 1 to 5 health counts, 6 to 10 absence counts, 11 enrolment,
	    // and the same pattern fills the other slots below.
	    tempVec.add(11,String.valueOf(totEn));
						
				
	    // put the race description first
	    tempVec.removeElementAt(0);
	    tempVec.add(0,description);


	    // hostile query warning
	    String heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, "+
		"heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, "+
		"hecolorblind, heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, "+
		"hefreqhead, hefreqnose, hefreqthroat, hefrequrination, hehayfever, hehearingproblems, heheartdisease, "+
		"hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, "+
		"hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, "+
		"heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, "+
		"hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";

	    // Health query: every student of this race at the school who has any listed condition flag
	    // set to 'Y', joined to the student row by sid and district.
	    heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, "+
		"heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, "+
		"hecolorblind, heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, "+
		"hefreqhead, hefreqnose, hefreqthroat, hefrequrination, hehayfever, hehearingproblems, heheartdisease, "+
		"hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, "+
		"hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, "+
		"heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, "+
		"hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
				

	    heaSelect+="from health, stu0001 where stsidno = hesidno and hedistrict = stdistrict and ";
				
	    heaSelect+="(heasthma = 'Y' "+
		"or heasthmamild = 'Y' "+
		"or heasthmamoderate = 'Y' "+
		"or heasthmasevere = 'Y' "+
		"or hebonedisease = 'Y'"+
		"or hebreathprob = 'Y'"+
		"or heclumsiness = 'Y' "+
		"or hecolorblind = 'Y' "+
		"or heconvulsions = 'Y' "+
		"or hedentalprob = 'Y' "+
		"or hediabetes = 'Y' "+
		"or heeczema = 'Y' "+
		"or hefainting = 'Y' "+
		"or hefreqcolds = 'Y' "+
		"or hefreqear = 'Y' "+
		"or hefreqhead = 'Y' "+
		"or hefreqnose = 'Y' "+
		"or hefreqthroat = 'Y' "+
		"or hefrequrination = 'Y' "+
		"or hehayfever = 'Y' "+
		"or  hehearingproblems = 'Y' "+
		"or heheartdisease = 'Y' "+
		"or hehemophilia = 'Y' "+
		"or hemouthbreather = 'Y' "+
		"or  hepneumonia = 'Y' "+
		"or hepoorappetite = 'Y' "+ 
		"or  herheumaticfever = 'Y' "+
		"or heseizures = 'Y' "+
		"or heskinproblems = 'Y' "+
		"or hetubesinears = 'Y' "+
		"or hevisionproblems = 'Y' "+
		"or hetireseasily = 'Y' "+
		"or hetonsillitis = 'Y' "+
		"or hetuberculosis = 'Y' "+
		"or heother = 'Y' "+
		"or heallergiesinsect = 'Y' "+
		"or heallergiesdrugs = 'Y' "+
		"or heallergiesfoods = 'Y' "+
		"or heallergiesplants = 'Y' "+
		"or heallergiesanimals = 'Y') ";
				
	    heaSelect += "and stethnic = '"+quoteText(currentRace)+"' and stold != 'Y' and styear = '"+quoteText(YEAR)+"' and "+
	    	"stdistrict = '"+quoteText(DISTRICTFROM)+"' "+
	    	"and stschool = '"+quoteText(school)+"' and "+
	    	"stlcode is null and to_number(stgrade,'00') >= '"+quoteText(GRADEFROM)+"' AND "+
	    	"to_number(stgrade,'00') <= '"+quoteText(GRADETO)+"' ORDER BY stlname, "+
	    	"stfname, stmidname";
				

	    System.out.println(heaSelect);
							
	    // make database connection if necessary
	    if (dLink==null)
		getConnection();
	    // query is executed and the health conditions are tallied
	    try {	
		// execute query
		rs = dLink.executeQuery(heaSelect,true);
		// if the rs has results then...
		if (rs.first()){
		    // ...the rs then moves to the first result...
		    rs.first();
		    do {
			/**
			 * <p>Each student with a health condition is kept in a vector
			 * (last, first and middle name, suffix, id, school, homeroom, grade)
			 * for the attendance query below.</p>
			 */

			// buld a vector to populate
			Vector tempVecHealth = new Vector();
			tempVecHealth.add(makeString(rs.getString("stlname")));
			tempVecHealth.add(makeString(rs.getString("stfname")));
			tempVecHealth.add(makeString(rs.getString("stmidname")));
			tempVecHealth.add(makeString(rs.getString("stsuffix")));                                                  
			tempVecHealth.add(makeString(rs.getString("stsidno")));
			tempVecHealth.add(makeString(rs.getString("stschool")));
			tempVecHealth.add(makeString(rs.getString("sthomeroom")));
			tempVecHealth.add(makeString(rs.getString("stgrade")));
			// Each student kept here gets one attendance query below, which reads the sid from
			// slot 4 and the school from slot 5.
			totStu.add(tempVecHealth);


							
			// Exactly one severity count and the total rise for each row. When any asthma flag is
			// 'Y' the inner tests pick one, otherwise the row counts as other, so HTOT equals the
			// number of health rows. The inner tests check for a non-empty value, not 'Y':
			// heasthma 'Y' with heasthmamoderate 'Y' counts as moderate, and heasthma 'Y' with
			// heasthmamild 'N' counts as mild.
			String test = makeString(rs.getString("heasthma"));
			String testMild = makeString(rs.getString("heasthmamild"));
			String testModerate = makeString(rs.getString("heasthmamoderate"));
			String testSevere = makeString(rs.getString("heasthmasevere"));
								
			// checks for a checked asthma category
			if (test.equals("Y")|testMild.equals("Y")|testModerate.equals("Y")|testSevere.equals("Y")){
			    // if there are any checks, the num is tracked
			    if (!test.equals("")&&!testMild.equals("")){
				totHMil++;
				totHTot++;
			    }
			    else if (!test.equals("")&&!testModerate.equals("")){
				totHMod++;
				totHTot++;
			    }
			    else if (!test.equals("")&&!testSevere.equals("")){
				totHSev++;
				totHTot++;
			    }		
			    // if only other was checked
			    else if(!test.equals("")){
				totHOth++;
				totHTot++;
			    }
			    // if only mild was checked
			    else if(!testMild.equals("")){
				totHMil++;
				totHTot++;
			    }
			    // if only moderate was checked
			    else if(!testModerate.equals("")){
				totHMod++;
				totHTot++;
			    }
			    // if only severe was checked
			    else if(!testSevere.equals("")){	
				totHSev++;
				totHTot++;
			    }
			}
			else {
			    totHOth++;
			    totHTot++;
			}				
		    }	
		    while (rs.next());
					
		}
		// cursor is closed
		rs.close();
	    }
	    // in case of error...
	    catch(SQLException se){
		System.out.println("In getRACEResults-health and :"+se);
	    }

	    // now replace values for mild moderate and severe
	    tempVec.removeElementAt(1);
	    tempVec.add(1,String.valueOf(totHMil));
	    tempVec.removeElementAt(2);
	    tempVec.add(2,String.valueOf(totHMod));
	    tempVec.removeElementAt(3);
	    tempVec.add(3,String.valueOf(totHSev));
	    tempVec.removeElementAt(4);
	    tempVec.add(4,String.valueOf(totHOth));
	    tempVec.removeElementAt(5);
	    tempVec.add(5,String.valueOf(totHTot));
				
	    totHMil       = 0;
	    totHMod       = 0;
	    totHSev       = 0;
	    totHOth       = 0;
	    totHTot       = 0;
		
			
	    // this for will be looking for students in the total vector that have some type of absence
	    for (int c=0;c<totStu.size();c++){
	    	Vector healthVec = new Vector();
				
	    	Vector heaVec = new Vector();
	    	heaVec = (Vector)totStu.elementAt(c);
	    	// Selects the attendance rows of this student with a non-empty severity inside
	    	// DATEFROM to DATETO, and each returned row is one absence.
	    	String abSelect;
				
	    	// build query
	    	abSelect = "SELECT atcie, atcoe, athealth, atsevere, stlname, stfname, stmidname from attendance, stu0001 where ";
				
	    	abSelect += "stsidno = '"+quoteText(heaVec.elementAt(4).toString())+"' "+
	    		"and stsidno = atsidno and stschool = atschool and atdistrict = stdistrict and "+
	    		"stethnic = '"+quoteText(currentRace)+"' and "+
	    		"atsevere is not null and atsevere != '' and "+
	    		"stold != 'Y' "+
	    		"and styear = '"+quoteText(YEAR)+"' and stdistrict = '"+quoteText(DISTRICTFROM)+"' "+
	    		"and stschool = '"+quoteText(heaVec.elementAt(5).toString())+"' and "+
	    		"stlcode is null and to_number(stgrade,'00') >= '"+quoteText(GRADEFROM)+"' AND "+
	    		"to_number(stgrade,'00') <= '"+quoteText(GRADETO)+"' AND "+
	    		"atrecdate >= '"+quoteText(DATEFROM)+"' and "+
	    		"atrecdate <= '"+quoteText(DATETO)+"' "+
	    		"ORDER BY stlname, "+
	    		"stfname, stmidname";
				
	    	System.out.println(abSelect);
	    	// make database connection if necessary
	    	if (dLink==null)
	    		getConnection();
	    	// query is executed and the absences are tallied
	    	try {	
	    		// execute query
	    		rs = dLink.executeQuery(abSelect,true);
								
	    		// if the rs has results then...
	    		if (rs.first()){
	    			// ...the rs then moves to the first result for checking of absences...
	    			rs.first();
	    			do {
	    				// tally the absence by its severity code
	    				String testMIMOSEV = makeString(rs.getString("atsevere"));
	    				// MI, MO and SE go to mild, moderate and severe, and any other non-empty
	    				// code counts as other. ATOT rises for every returned row.
	    				if (!testMIMOSEV.equals("")){
	    					if(testMIMOSEV.equals("MI"))
	    						totAMil++;
	    					else if(testMIMOSEV.equals("MO"))
	    						totAMod++;
	    					else if(testMIMOSEV.equals("SE"))
	    						totASev++;
	    					else
	    						totAOth++;
	    				}
				
	    				// bVec holds the student's name, suffix, id, school and homeroom
	    				Vector bVec = new Vector();
	    				bVec.add(heaVec.elementAt(0).toString()+", "+heaVec.elementAt(1).toString()+", "+heaVec.elementAt(2).toString());
	    				bVec.add(heaVec.elementAt(3).toString());
	    				bVec.add(heaVec.elementAt(4).toString());
	    				bVec.add(heaVec.elementAt(5).toString());
	    				bVec.add(heaVec.elementAt(6).toString());										
										
	    				healthVec.add(bVec);
												
	    				makeString(rs.getString("atcoe"));
	    				makeString(rs.getString("atcie"));
	    				totATot++;
	    			}	
	    			while (rs.next());
									
	    		}
	    		// cursor is closed
	    		rs.close();
	    	}
	    	// in case of error...
	    	catch(SQLException se){
	    		System.out.println("In getRACEResults-attendance and:"+se);
	    	} 
	    }
						
	    // now replace values
	    tempVec.removeElementAt(6);
	    tempVec.add(6,String.valueOf(totAMil));
	    tempVec.removeElementAt(7);
	    tempVec.add(7,String.valueOf(totAMod));
	    tempVec.removeElementAt(8);
	    tempVec.add(8,String.valueOf(totASev));
	    tempVec.removeElementAt(9);
	    tempVec.add(9,String.valueOf(totAOth));					
	    tempVec.removeElementAt(10);
	    tempVec.add(10,String.valueOf(totATot));	
			    			    			    
	    // The counters are reset for the next race; the enrolment and health counters restart at
	    // the top of the loop.
	    totAMil       = 0;
	    totAMod       = 0;
	    totASev       = 0;
	    totAOth       = 0;
	    totATot       = 0;
			
			

	    raceData.add(tempVec);
	}
	System.out.println(raceData);

	/**
	 *<p> The grand totals of each category are summed over all race rows and
	 * appended to raceData as a last row, led by the number of race rows.</p>
	 */
	int gtHMil     = 0,   
	    gtHMod     = 0,
	    gtHSev     = 0,
	    gtHOth     = 0,
	    gtHTot     = 0,
	    gtAMil     = 0,
	    gtAMod     = 0,
	    gtASev     = 0,
	    gtAOth     = 0,
	    gtATot     = 0,
	    gtTotEnr   = 0;
		
	// Every column, enrolment included, is summed over the race rows, since each race row counts
	// different students.
	for (int d=0;d<raceData.size();d++){
	    Vector totalVec = new Vector();
	    totalVec = (Vector)raceData.elementAt(d);
	    gtHMil += Integer.parseInt(totalVec.elementAt(1).toString());
	    gtHMod += Integer.parseInt(totalVec.elementAt(2).toString());
	    gtHSev += Integer.parseInt(totalVec.elementAt(3).toString());
	    gtHOth += Integer.parseInt(totalVec.elementAt(4).toString());
	    gtHTot += Integer.parseInt(totalVec.elementAt(5).toString());
	    gtAMil += Integer.parseInt(totalVec.elementAt(6).toString());
	    gtAMod += Integer.parseInt(totalVec.elementAt(7).toString());
	    gtASev += Integer.parseInt(totalVec.elementAt(8).toString());
	    gtAOth += Integer.parseInt(totalVec.elementAt(9).toString());
	    gtATot += Integer.parseInt(totalVec.elementAt(10).toString());
	    gtTotEnr += Integer.parseInt(totalVec.elementAt(11).toString());
	} 
	Vector tempVec = new Vector();
	// Slot 0 of the totals row holds the number of race rows; the charts label this last row
	// "TOTAL" instead.
	tempVec.add(String.valueOf(raceData.size()));
	tempVec.add(String.valueOf(gtHMil));
	tempVec.add(String.valueOf(gtHMod));
	tempVec.add(String.valueOf(gtHSev));
	tempVec.add(String.valueOf(gtHOth));
	tempVec.add(String.valueOf(gtHTot));
	tempVec.add(String.valueOf(gtAMil));
	tempVec.add(String.valueOf(gtAMod));
	tempVec.add(String.valueOf(gtASev));
	tempVec.add(String.valueOf(gtAOth));
	tempVec.add(String.valueOf(gtATot));
	tempVec.add(String.valueOf(gtTotEnr));
	raceData.add(tempVec);

	// returns cursor to normal
	setCursor(defCur);
				
	if (dm != null){
	    dm.dispose();
	}

	// The chart type flags pick the builder, and the dataset must be built before buildChart reads
	// it.
	if (BAR){
	    buildBAR(raceData);
	    buildChart("BARCHART","ABSENCES BY YEAR","Absences","Race");
	}
	else if (LINE){
	    buildLINE(raceData);
	    buildChart("LINECHART","ABSENCES BY YEAR","Absences","Race");		
	}
	else if (PIE){
	    buildPIE(raceData);
	    buildChart("PIECHART","ABSENCES BY YEAR","","");
	}
	// no chart choice default to BAR
	else {
	    buildBAR(raceData);
	    buildChart("BARCHART","ABSENCES BY YEAR","Absences","Race");
	}
    }

    //---------------------------------------------------------------------------------------
    /*
     * Method: getGENDERResults()
     *
     *
     * Purpose: Get results of health and absences for each gender
     *
     */
    //---------------------------------------------------------------------------------------
    private void getGENDERResults(String school)
    {
        //temp VECTOR for gender values.
        Vector genderVec = new Vector();
        // The first letter of each word, F or M, is matched against stgender, and the full word
        // labels the row.
        genderVec.add("Female");
        genderVec.add("Male");
        //Reset vector. 
        genderData = new Vector();
        //RESULT SET
        ResultSet rs=null;
        
        DisplayMessage dm = new DisplayMessage("Calculating Results By Gender - Please Wait...", 
                    new Color(180,120,180), new Color(210,255,255));
        dm.getContentPane().setVisible(true); dm.repaint(); dm.validate();
        
        //set the background to the WAIT CURSOR
        setCursor(waitCur);
        
        //outermost loop	
        for(int genderIndex=0;genderIndex<genderVec.size();genderIndex++)
        {
            //convert the gender to a one letter gender
            String currentGender = makeString(genderVec.elementAt(genderIndex).toString().substring(0,1));
            //convert the gender to a description
            String description = makeString(genderVec.elementAt(genderIndex).toString());
            //TOTAL ENROLLED STUDENTS
            int totEn=0;
            
            //HEALTH VARIABLES
            int totHMil=0; 
            int totHMod=0; 
            int totHSev=0; 
            int totHOth=0;
            int totHTot=0;
            //ABSENCE TOTALS	
            int totAMil=0; 
            int totAMod=0; 
            int totASev=0; 
            int totAOth=0; 
            int totATot=0;
            
            // Enrolment query for this gender at the school, with the same filters as the race
            // version.
            String stuSelect="SELECT stlname, stfname, stmidname, stsidno, sthomeroom, stgrade, stethnic, stschool from stu0001 where "+
                "stold != 'Y' and styear = '"+sqlLiteral(YEAR)+"' and stdistrict = '"+ sqlLiteral(DISTRICTFROM) +"' "+
                "and stschool >= '"+sqlLiteral(school)+"' "+
                "and stschool <= '"+sqlLiteral(school)+"' "+
                "and stgender = '"+sqlLiteral(currentGender)+"' "+
                "and stlcode is null and to_number(stgrade,'00') >= '"+sqlLiteral(GRADEFROM)+"' AND "+
                "to_number(stgrade,'00') <= '"+sqlLiteral(GRADETO)+"' ORDER BY stlname, "+
                "stfname, stmidname";
            
            if(dLink==null) getConnection();//try to connect
            
            //the result set for the students
            try
            {
                rs = dLink.executeQuery(stuSelect,true);
                //find out how many school students there are
                if( rs.last() ) 
                {
                    rs.getRow(); 
                    if(rs.first()) 
                    {
                        //reinitialize result set to beginning
                        rs.first();
                        do
                        {
                            //count enrolled students
                            totEn=totEn+1;
                        }
                        while(rs.next());
                    }
                }
                rs.close();
            }catch(SQLException se) {System.out.println("In getGENDERResults() student and "+se);}
            
            //reset all variables
            totHMil = 0; totHMod = 0; totHSev = 0; totHOth = 0; totHTot = 0;
            totAMil = 0; totAMod = 0; totASev = 0; totAOth = 0; totATot = 0;
            
            setCursor(waitCur);
            
            //the totals vector for this gender
            Vector tempVec = new Vector();
            tempVec.add("0"); tempVec.add("0"); tempVec.add("0"); 
            tempVec.add("0"); tempVec.add("0"); tempVec.add("0"); 
            tempVec.add("0"); tempVec.add("0"); tempVec.add("0"); 
            tempVec.add("0"); tempVec.add("0"); tempVec.add("0");
            //reinitialize the Vectors
            TOTALENROLL = new Vector();
            Vector totStu = new Vector();
            //remove indexes so we can lay them
            tempVec.removeElementAt(11);
            //in the proper slots
            tempVec.add(11,String.valueOf(totEn));
            
            //remove indexes so we can lay them
            tempVec.removeElementAt(0);
            //in the proper slots
            tempVec.add(0,description); 
            
            String heaSelect="SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, hecolorblind, heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, hefreqhead, hefreqnose, hefreqthroat, hefrequrination, hehayfever, hehearingproblems, heheartdisease, hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
            heaSelect="SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, hecolorblind, heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, hefreqhead, hefreqnose, hefreqthroat, hefrequrination, hehayfever, hehearingproblems, heheartdisease, hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
            heaSelect=heaSelect+"from health, stu0001 where stsidno = hesidno and ";
            
            heaSelect=heaSelect+"(heasthma = 'Y' or heasthmamild = 'Y' or heasthmamoderate = 'Y' or heasthmasevere = 'Y' or hebonedisease = 'Y'"+
            "or hebreathprob = 'Y'"+
            "or heclumsiness = 'Y' or hecolorblind = 'Y' or heconvulsions = 'Y' or hedentalprob = 'Y' or "+
            "hediabetes = 'Y' or heeczema = 'Y' or hefainting = 'Y' or hefreqcolds = 'Y' or hefreqear = 'Y' or "+
            "hefreqhead = 'Y' or hefreqnose = 'Y' or hefreqthroat = 'Y' or hefrequrination = 'Y' or "+
            "hehayfever = 'Y' or  hehearingproblems = 'Y' or heheartdisease = 'Y' or "+
            "hehemophilia = 'Y' or hemouthbreather = 'Y' or  hepneumonia = 'Y' or "+
            "hepoorappetite = 'Y' or  herheumaticfever = 'Y' or heseizures = 'Y' or "+
            "heskinproblems = 'Y' or hetubesinears = 'Y' or hevisionproblems = 'Y' or "+
            "hetireseasily = 'Y' or hetonsillitis = 'Y' or hetuberculosis = 'Y' or heother = 'Y' or "+
            "heallergiesinsect = 'Y' or heallergiesdrugs = 'Y' or heallergiesfoods = 'Y' or "+
            "heallergiesplants = 'Y' or heallergiesanimals = 'Y') ";
            
            heaSelect=heaSelect+"and stgender = '"+sqlLiteral(currentGender)+"' "+
		"and stold != 'Y' and styear = '"+sqlLiteral(YEAR)+"' and stdistrict = '"+sqlLiteral(DISTRICTFROM)+"' "+
		"and stschool = '"+sqlLiteral(school)+"' and "+
		"stlcode is null and to_number(stgrade,'00') >= '"+sqlLiteral(GRADEFROM)+"' AND "+
		"to_number(stgrade,'00') <= '"+sqlLiteral(GRADETO)+"' ORDER BY stlname, "+
		"stfname, stmidname";
            
            System.out.println(heaSelect);
            //THE RESULT SET WITH THE HEALTH VALUES
            if(dLink==null) getConnection();//try to connect
            
            //the result set for EACH student
            try 
            {
                rs = dLink.executeQuery(heaSelect,true);
                if(rs.first())
                {
                    rs.first();
                    // The same one-count-per-row classification as in getRACEResults, so HTOT
                    // equals the number of health rows for this gender.
                    do
                    {
                        //outer most vector for students, middle vector for name, and health types
                        Vector tempVecHealth = new Vector();
                        //add temporary values (STUDENT INFORMATION)
                        tempVecHealth.add(makeString(rs.getString("stlname")));
                        tempVecHealth.add(makeString(rs.getString("stfname")));
                        tempVecHealth.add(makeString(rs.getString("stmidname")));
                        tempVecHealth.add(makeString(rs.getString("stsuffix")));
                        tempVecHealth.add(makeString(rs.getString("stsidno")));
                        tempVecHealth.add(makeString(rs.getString("stschool")));
                        tempVecHealth.add(makeString(rs.getString("sthomeroom")));
                        tempVecHealth.add(makeString(rs.getString("stgrade")));
                        
                        //add temporary result to student vector
                        totStu.add(tempVecHealth);
                        
                        //Strings for testing totals, as well as individual information
                        String test = makeString(rs.getString("heasthma"));
                        String testMild = makeString(rs.getString("heasthmamild"));
                        String testModerate = makeString(rs.getString("heasthmamoderate"));
                        String testSevere = makeString(rs.getString("heasthmasevere"));
                        
                        //Test for ASTHMA
                        if((test.equals("Y"))|(testMild.equals("Y"))|(testModerate.equals("Y"))|(testSevere.equals("Y")))
                        {
                            //count only one severity per student
                            if((!test.equals(""))&&(!testMild.equals(""))) {totHMil++;totHTot++;}				
                            else
                            if((!test.equals(""))&&(!testModerate.equals(""))) {totHMod++;totHTot++;}				
                            else
                            if((!test.equals(""))&&(!testSevere.equals(""))) {totHSev++;totHTot++;}
                            else if(!test.equals("")){totHOth++; totHTot++;} 
                            else if(!testMild.equals("")){totHMil++;totHTot++;}
                            else if(!testModerate.equals("")){totHMod++;totHTot++;}
                            else if(!testSevere.equals("")){totHSev++;totHTot++;}
                        }
                        else
                        {
                            //Other is the default
                            totHOth++;
                            //increment total as well
                            totHTot++;					
                        }				                    
                    }
                    while(rs.next());
                }
                rs.close();
            }catch(SQLException se) {System.out.println("In getGENDERResults-health and :"+se);}
            
            //set totals for health into this gender
            tempVec.removeElementAt(1);
            tempVec.add(1,String.valueOf(totHMil));
            tempVec.removeElementAt(2);
            tempVec.add(2,String.valueOf(totHMod));
            tempVec.removeElementAt(3);
            tempVec.add(3,String.valueOf(totHSev));
            tempVec.removeElementAt(4);
            tempVec.add(4,String.valueOf(totHOth));
            tempVec.removeElementAt(5);
            tempVec.add(5,String.valueOf(totHTot));
            
            //reset all above variables
            totHMil=0; totHMod=0; totHSev=0; totHOth=0; totHTot=0;
            
            /**----------------------------------------------------------------------**
             * This section is TEST FOR ALL THE ABSENCES
             *
             * Look at the student vector, and add up the ABSENCES according to the 
             * DATES. Each vector in the student vector is a student.
             * **/
            
            for(int studentIndex=0;studentIndex<totStu.size();studentIndex++)
            {
                Vector healthVec = new Vector();
                Vector heaVec = new Vector();
                //get each set of the students
                heaVec = (Vector)totStu.elementAt(studentIndex);
                // One attendance query per student with a condition, limited to DATEFROM to
                // DATETO; each returned row adds one to ATOT.
                String abSelect="SELECT atcie, atcoe, athealth, atsevere, stlname, stfname, stmidname from attendance, stu0001 where ";
                
                abSelect=abSelect+"stsidno = '"+sqlLiteral(heaVec.elementAt(4).toString())+"' "+
                "and stsidno = atsidno and atschool = stschool and atdistrict = stdistrict and "+
                "stgender = '"+sqlLiteral(currentGender)+"' and "+
                "atsevere is not null and atsevere != '' and "+
                "stold != 'Y' "+
                "and styear = '"+sqlLiteral(YEAR)+"' and stdistrict = '"+sqlLiteral(DISTRICTFROM)+"' "+
                "and stschool = '"+sqlLiteral(heaVec.elementAt(5).toString())+"' and "+
                "stlcode is null and to_number(stgrade,'00') >= '"+sqlLiteral(GRADEFROM)+"' AND "+
                "to_number(stgrade,'00') <= '"+sqlLiteral(GRADETO)+"' AND "+
                "atrecdate >= '"+sqlLiteral(DATEFROM)+"' and "+
                "atrecdate <= '"+sqlLiteral(DATETO)+"' "+
                "ORDER BY stlname, "+
                "stfname, stmidname";
                System.out.println(abSelect);
                //THE RESULT SET WITH THE ATTENDANCE VALUES
                if(dLink==null) getConnection();//try to connect
                
                //the result set for EACH student
                try 
                {
                    rs = dLink.executeQuery(abSelect,true);
                    if(rs.first())
                    {
                        rs.first();
                        do
                        {
                            //test for appropriate values
                            String testMIMOSEV = makeString(rs.getString("atsevere"));
                            
                            //is ATSEVERE null?				
                            if(!testMIMOSEV.equals(""))
                            {
                                //count by severity
                                if((testMIMOSEV.equals("MI"))) {totAMil++;}
                                else
                                if((testMIMOSEV.equals("MO"))){ totAMod++;}				
                                else
                                if((testMIMOSEV.equals("SE"))){ totASev++;}
                                else totAOth++;                      
                            }
                            
                            Vector bVec = new Vector();
                            bVec.add(heaVec.elementAt(0).toString()+", "+heaVec.elementAt(1).toString()+", "+heaVec.elementAt(2).toString());
                            
                            bVec.add(heaVec.elementAt(3).toString()); 	//suffix
                            bVec.add(heaVec.elementAt(4).toString()); 
                            bVec.add(heaVec.elementAt(5).toString());	//school
                            bVec.add(heaVec.elementAt(6).toString());
                            //add vector to total vector of healths
                            healthVec.add(bVec);
                            
                            makeString(rs.getString("atcoe")); 
                            makeString(rs.getString("atcie"));
                            
                            //increment total absences
                            totATot=totATot+1;
                        }
                        while(rs.next());
                    }
                    rs.close();
                }catch(SQLException se) {System.out.println("In getGENDERResults-attendance and:"+se);}
            }
            
            //set totals for absences in this gender
            tempVec.removeElementAt(6);
            tempVec.add(6,String.valueOf(totAMil));
            tempVec.removeElementAt(7);
            tempVec.add(7,String.valueOf(totAMod));
            tempVec.removeElementAt(8);
            tempVec.add(8,String.valueOf(totASev));
            tempVec.removeElementAt(9);
            tempVec.add(9,String.valueOf(totAOth));
            tempVec.removeElementAt(10);
            tempVec.add(10,String.valueOf(totATot));
            
            //reset all above variables
            totAMil=0; totAMod=0; totASev=0; totAOth=0; totATot=0;
            
            //add the total Vector for each gender STATISTICS NOT STUDENT!
            genderData.add(tempVec);
        }
        
        //spit results from getGENDERResults()
        System.out.println(genderData);
        
        //grand totals (of genders)
        int gtHMil=0, gtHMod=0, gtHSev=0, gtHOth=0, gtHTot=0; 
        int gtAMil=0, gtAMod=0, gtASev=0, gtAOth=0, gtATot=0, gtTotEnr=0;
        
        //get the grand totals for gender chart
        for(int genderRow=0;genderRow<genderData.size();genderRow++)
        {
            // All columns, enrolment included, are summed over the two gender rows, since the
            // genders count different students.
            Vector totalVec = new Vector();
            totalVec= (Vector)genderData.elementAt(genderRow);
            
            gtHMil=gtHMil+Integer.parseInt(totalVec.elementAt(1).toString());
            gtHMod=gtHMod+Integer.parseInt(totalVec.elementAt(2).toString());
            gtHSev=gtHSev+Integer.parseInt(totalVec.elementAt(3).toString());
            gtHOth=gtHOth+Integer.parseInt(totalVec.elementAt(4).toString());
            gtHTot=gtHTot+Integer.parseInt(totalVec.elementAt(5).toString());
            
            gtAMil=gtAMil+Integer.parseInt(totalVec.elementAt(6).toString());
            gtAMod=gtAMod+Integer.parseInt(totalVec.elementAt(7).toString());
            gtASev=gtASev+Integer.parseInt(totalVec.elementAt(8).toString());
            gtAOth=gtAOth+Integer.parseInt(totalVec.elementAt(9).toString());
            gtATot=gtATot+Integer.parseInt(totalVec.elementAt(10).toString());
            
            gtTotEnr=gtTotEnr+Integer.parseInt(totalVec.elementAt(11).toString());
        }
        
        
        Vector tempVec = new Vector();
        // Slot 0 of the totals row holds the number of gender rows, 2.
        tempVec.add(String.valueOf(genderData.size()));
        
        tempVec.add(String.valueOf(gtHMil));
        tempVec.add(String.valueOf(gtHMod));
        tempVec.add(String.valueOf(gtHSev));
        tempVec.add(String.valueOf(gtHOth));
        tempVec.add(String.valueOf(gtHTot));
        
        tempVec.add(String.valueOf(gtAMil));
        tempVec.add(String.valueOf(gtAMod));
        tempVec.add(String.valueOf(gtASev));
        tempVec.add(String.valueOf(gtAOth));
        tempVec.add(String.valueOf(gtATot));
        
        tempVec.add(String.valueOf(gtTotEnr));
        
        //add Grand Total (ALL GENDERS COMBINED!)
        genderData.add(tempVec);
        
        
        setCursor(defCur); 
        
        if(dm!=null) dm.dispose();
        
        // The chart type follows the radio selection, with a bar chart as the fallback.
        if(BAR)//BAR CHART
        {
            //create the dataSet with the above variables
            buildBAR(genderData);
            //create chart from dataSet
            buildChart("BARCHART", "ABSENCES BY YEAR", "Absences", "Gender");
        }
        else if(LINE)//LINE CHART
        {
            //create the dataSet with the above variables
            buildLINE(genderData);
            //create chart from dataSet
            buildChart("LINECHART", "ABSENCES BY YEAR",  "Absences", "Gender");
        }
        else if(PIE)//PIE CHART
        {
            //create the dataSet with the above variables
            buildPIE(genderData);
            //create chart from dataSet
            buildChart("PIECHART", "ABSENCES BY YEAR", "", "");
        }
        else
        {
            //create the dataSet with the above variables
            buildBAR(genderData);
            //create chart from dataSet
            buildChart("BARCHART", "ABSENCES BY YEAR", "Absences", "Gender");
        }
    }

    //doubles single quotes so a value stays inside its SQL string literal
    private static String sqlLiteral(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

	/**
	 * Breaks down one school's results by condition code. Enrolment is counted once, then for each
	 * code the method counts the students with that condition by severity and their attendance
	 * rows recorded under that code, giving one twelve-slot row per code in codeData plus a totals
	 * row.
	 */
	private void getCODEResults(String school){
//***************************************************************************
// For each type of Report based on date and grade range
// count the number of students with the sepecified code
//***************************************************************************

		SCHOOL = school;
		Vector condVec = new Vector();
		// CONDITION stays "ALL" in this class, so every code from fillWithCodes() is processed.
		if(CONDITION.equals("ALL"))
			condVec = fillWithCodes();
		else
			condVec = fillWithCodes(CONDITION);
		codeData = new Vector();
		ResultSet rs = null;
		DisplayMessage dm = new DisplayMessage(
			"Calculating Results - Please Wait...",new Color(180, 120,
			180),new Color(210, 255, 255));
			dm.getContentPane().setVisible(true);
			dm.repaint();
			dm.validate();
		setCursor(waitCur);

// get the TOTAL # ENROLLED
	
		TOTALENROLL = new Vector();

		int totEn = 0;
		int totHMil = 0;
		int totHMod = 0;
		int totHSev = 0;
		int totHOth = 0;
		int totHTot = 0;
		int totAMil = 0;
		int totAMod = 0;
		int totASev = 0;
		int totAOth = 0;
		int totATot = 0;
		// Enrolment is counted once for the school and copied into slot 11 of every code row.
		String stuSelect = "SELECT stlname, stfname, stmidname, stsidno, " +
			"sthomeroom, stgrade, stethnic, stschool from stu0001 " +
			"where stold != 'Y' and styear = '"+quoteText(YEAR)+"' " +
			"and stdistrict = '"+quoteText(DISTRICTFROM)+"' " +
			"and stschool >= '"+quoteText(school)+"' " +
			"and stschool <= '"+quoteText(school)+"' " +
			"and stlcode is null and to_number(stgrade,'00') >= '"+quoteText(GRADEFROM)+"' AND " +
			"to_number(stgrade,'00') <= '"+quoteText(GRADETO)+"' ORDER BY stlname, " +
			"stfname, stmidname";
		if(dLink == null)
			getConnection();

		try{
			rs = dLink.executeQuery(stuSelect, true);
	
			if(rs.last()){
				{
					rs.getRow();
					if(rs.first())
					{                                 
// Refresh total number of records variable
						rs.first();
						do{
							totEn++;

						}while(rs.next());
					}

				}            
			}        
			rs.close();
		}catch(SQLException se){System.out.println(
			"In getCODEResults() student and " + se);}		
	
		// The counters restart for each code.
		for(int b = 0; b < condVec.size(); b++){

// For each code get the totals

			totHMil = 0;	
			totHMod = 0;	
			totHSev = 0;	
			totHOth = 0;	
			totHTot = 0;	
			totAMil = 0;	
			totAMod = 0;	
			totASev = 0;	
			totAOth = 0;	
			totATot = 0;	
			setCursor(waitCur);
			Vector tempVec = new Vector();
			tempVec.add("0"); //Code
			tempVec.add("0"); //Mild
			tempVec.add("0"); //Moderate
			tempVec.add("0"); //Severe
			tempVec.add("0"); //Other Asthma
			tempVec.add("0"); //Total Asthma
			tempVec.add("0"); //Mild absences
			tempVec.add("0"); //Moderate absences
			tempVec.add("0"); //Severe absences
			tempVec.add("0"); //Other absences
			tempVec.add("0"); //Total absences
			tempVec.add("0"); //Total Enrolled

		TOTALENROLL = new Vector();

		Vector vec = new Vector();
		vec = (Vector) condVec.elementAt(b);

		// The code in slot 0 of the entry is mapped to its health column, so a code whose entry
		// ends in ", heasthma" gives "heasthma".
		String currentHealthColumn = matchToHealthColumn(vec.elementAt(0).toString());
		currentHealthColumn = currentHealthColumn.trim();
		Vector totStu = new Vector();
		tempVec.removeElementAt(11);	
		tempVec.add(11,String.valueOf(totEn));		

		tempVec.removeElementAt(0);	
		tempVec.add(0,vec.elementAt(0).toString());
		String heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, " +
			"stschool, stethnic, sthomeroom, stsidno ";
		// Any of the four asthma columns selects and filters on all four asthma flags, and any
		// other column is selected and must be 'Y'. An empty column adds no condition filter, so
		// every student with a health row is returned.
		if(currentHealthColumn.equals("heasthma")|currentHealthColumn.equals("heasthmamild")|
		   currentHealthColumn.equals("heasthmamoderate")|currentHealthColumn.equals("heasthmasevere"))
			heaSelect = heaSelect + ", heasthma, heasthmamild, heasthmamoderate, heasthmasevere ";
		else if (!currentHealthColumn.equals(""))
			heaSelect = heaSelect + ", " + currentHealthColumn + " ";

		heaSelect = heaSelect + "from health, stu0001 where stsidno = hesidno and hedistrict = stdistrict ";

		if(currentHealthColumn.equals("heasthma")|currentHealthColumn.equals("heasthmamild")|
		   currentHealthColumn.equals("heasthmamoderate")|currentHealthColumn.equals("heasthmasevere"))
			heaSelect = heaSelect + "and (heasthma = 'Y' or heasthmamild = 'Y' or heasthmamoderate = 'Y' or heasthmasevere = 'Y') ";
		else if (!currentHealthColumn.equals(""))
			heaSelect = heaSelect + "and " + currentHealthColumn + " = 'Y' ";

		heaSelect = heaSelect + "and stold != 'Y' and styear = '"+quoteText(YEAR)+"' " +
			"and stdistrict = '"+quoteText(DISTRICTFROM)+"' " +
			"and stschool >= '"+quoteText(school)+"' and " +
			"stschool <= '"+quoteText(school)+"' and " +
			"stlcode is null and to_number(stgrade,'00') >= '"+quoteText(GRADEFROM)+"' AND " +
			"to_number(stgrade,'00') <= '"+quoteText(GRADETO)+"' ORDER BY stlname, " +
			"stfname, stmidname";

		System.out.println(heaSelect);

		if(dLink == null)
			getConnection();

		try{
			rs = dLink.executeQuery(heaSelect, true);
	
			if(rs.first()){
				{			
					rs.first();
					do{
						Vector tempVecHealth = new Vector();
						tempVecHealth.add(makeString(rs.getString("stlname")));
						tempVecHealth.add(makeString(rs.getString("stfname")));
						tempVecHealth.add(makeString(rs.getString("stmidname")));
						tempVecHealth.add(makeString(rs.getString("stsuffix")));
						tempVecHealth.add(makeString(rs.getString("stsidno")));
						tempVecHealth.add(makeString(rs.getString("stschool")));
						tempVecHealth.add(makeString(rs.getString("sthomeroom")));
						tempVecHealth.add(makeString(rs.getString("stgrade")));
						totStu.add(tempVecHealth);
						// Severity is split only when the column is exactly "heasthma". For
						// heasthmamild and the other asthma columns, as for every other condition,
						// each row counts as other.
						if(currentHealthColumn.equals("heasthma")){
							//Count by the asthma severity listed in the health record;
							//asthma without a severity counts as other.
							String test = makeString(rs.getString("heasthma"));
							String testMild = makeString(rs.getString("heasthmamild"));
							String testModerate = makeString(rs.getString("heasthmamoderate"));
							String testSevere = makeString(rs.getString("heasthmasevere"));
							// The asthma filter ensures that one flag is 'Y', so one of these
							// branches fires and each row adds one to a severity and one to the
							// total. The tests check for non-empty values, so heasthma 'Y' with
							// heasthmasevere 'Y' counts as severe.
							if((!test.equals(""))&(!testMild.equals(""))){
								totHMil++;
								totHTot++;
							}
							else if((!test.equals(""))&(!testModerate.equals(""))){
								totHMod++;
								totHTot++;
							}
							else if((!test.equals(""))&(!testSevere.equals(""))){
								totHSev++;
								totHTot++;
							}
							else if(!test.equals("")){
								totHOth++;
								totHTot++;
							}
							else if((!testMild.equals(""))){
								totHMil++;
								totHTot++;
							}
							else if(!testModerate.equals("")){
								totHMod++;
								totHTot++;
							}
							else if(!testSevere.equals("")){
								totHSev++;
								totHTot++;
							}
						}
						else if (!currentHealthColumn.equals("")){
							// A non-asthma column counts each row as other. With an empty column
							// nothing is counted, although the student still gets an attendance
							// query.
							totHOth++;
							totHTot++;
						}
					}while(rs.next());
				}

			}                        
			rs.close();
		}catch(SQLException se){System.out.println(
			"In getCODEResults-health and :" + se);}		

		tempVec.removeElementAt(1);	
		tempVec.add(1,String.valueOf(totHMil));	// MILD	
		tempVec.removeElementAt(2);	
		tempVec.add(2,String.valueOf(totHMod));	// MODERATE	
		tempVec.removeElementAt(3);	
		tempVec.add(3,String.valueOf(totHSev));	// SEVERE	
		tempVec.removeElementAt(4);	
		tempVec.add(4, String.valueOf(totHOth));	// OTHER Asthma	
		tempVec.removeElementAt(5);	
		tempVec.add(5, String.valueOf(totHTot));	// TOTAL Asthma	

		totHMil = 0;	
		totHMod = 0;	
		totHSev = 0;	
		totHOth = 0;	
		totHTot = 0;	

		// One attendance query per student, limited to absences recorded under this code
		// (athealth) in the date range.
		for(int c = 0; c < totStu.size(); c++){
			Vector healthVec = new Vector();
			Vector heaVec = new Vector();
			heaVec = (Vector) totStu.elementAt(c);
			String abSelect = "SELECT atcie, atcoe, athealth, atsevere, stlname, " +
				"stfname, stmidname from attendance, stu0001 where ";

			// health code
			abSelect = abSelect +
				"athealth = '"+quoteText(vec.elementAt(0).toString())+"' and ";
			
			// absences with a severity for this student in the date range
			abSelect = abSelect + "stsidno = '"+quoteText(heaVec.elementAt(4).toString())+"' " +
				"and stsidno = atsidno and atdistrict = stdistrict and atschool = stschool and " +
				"atsevere is not null and atsevere != '' and " +
				"stold != 'Y' " +
				"and styear = '"+quoteText(YEAR)+"' and stdistrict = '"+quoteText(DISTRICTFROM)+"' " +
				"and stschool = '"+quoteText(heaVec.elementAt(5).toString())+"' and " +
				"stlcode is null and to_number(stgrade,'00') >= '"+quoteText(GRADEFROM)+"' AND " +
				"to_number(stgrade,'00') <= '"+quoteText(GRADETO)+"' AND " +
				"atrecdate >= '"+quoteText(DATEFROM)+"' and " +
				"atrecdate <= '"+quoteText(DATETO)+"' ORDER BY stlname, " +
				"stfname, stmidname";
			System.out.println(abSelect);
			if(dLink == null)
				getConnection();

				
			try{
				rs = dLink.executeQuery(abSelect, true);
	
				if(rs.first()){
					{			
						rs.first();
						do{
							String testMIMOSEV = makeString(rs.getString("atsevere"));
							if(!testMIMOSEV.equals("")){
								if(testMIMOSEV.equals("MI"))
									totAMil++;
								else if(testMIMOSEV.equals("MO"))
									totAMod++;
								else if(testMIMOSEV.equals("SE"))
									totASev++;
								else
									totAOth++;
							}

							Vector aVec = new Vector();
							aVec.add(heaVec.elementAt(0).toString()+", "+
								 heaVec.elementAt(1).toString()+", "+heaVec.elementAt(2).toString());
							aVec.add(heaVec.elementAt(3).toString());
							aVec.add(heaVec.elementAt(4).toString());
							aVec.add(heaVec.elementAt(5).toString());
							aVec.add(heaVec.elementAt(6).toString());
							healthVec.add(aVec);
							makeString(rs.getString("atcoe"));
							makeString(rs.getString("atcie"));
							totATot++;
						}while(rs.next());
					}

				}                        
				rs.close();
			}catch(SQLException se){System.out.println(
				"In getCODEResults-attendance and:" + se);}		
	
			}
			tempVec.removeElementAt(6);	
			tempVec.add(6,String.valueOf(totAMil));	// MILD	
			tempVec.removeElementAt(7);	
			tempVec.add(7,String.valueOf(totAMod));	// MODERATE	
			tempVec.removeElementAt(8);	
			tempVec.add(8,String.valueOf(totASev));	// SEVERE	
			tempVec.removeElementAt(9);	
			tempVec.add(9, String.valueOf(totAOth));	// OTHERS	
			tempVec.removeElementAt(10);	
			tempVec.add(10, String.valueOf(totATot));	// TOTAL	
		totAMil = 0;	
		totAMod = 0;	
		totASev = 0;	
		totAOth = 0;	
		totATot = 0;	
		
		//  BUILD MATRIX	
		codeData.add(tempVec);
		} // end of cycle through CODES
		System.out.println(codeData);
		
// Calculate grand totals
		int gtHMil = 0;
		int gtHMod = 0;
		int gtHSev = 0;
		int gtHOth = 0;
		int gtHTot = 0;
		int gtAMil = 0;
		int gtAMod = 0;
		int gtASev = 0;
		int gtAOth = 0;
		int gtATot = 0;
		int gtTotEnr = 0;
		// Health and absence counts are summed over the code rows. Enrolment is taken from the
		// row, not summed, because every code row carries the same school enrolment.
		for(int d = 0; d < codeData.size(); d++){
			Vector totalVec = new Vector();
			totalVec = (Vector) codeData.elementAt(d);
				gtHMil = (gtHMil + Integer.parseInt(totalVec.elementAt(1).toString()));	
				gtHMod = (gtHMod + Integer.parseInt(totalVec.elementAt(2).toString()));	
				gtHSev = (gtHSev + Integer.parseInt(totalVec.elementAt(3).toString()));	
				gtHOth = (gtHOth + Integer.parseInt(totalVec.elementAt(4).toString()));	
				gtHTot = (gtHTot + Integer.parseInt(totalVec.elementAt(5).toString()));	
				gtAMil = (gtAMil + Integer.parseInt(totalVec.elementAt(6).toString()));	
				gtAMod = (gtAMod + Integer.parseInt(totalVec.elementAt(7).toString()));	
				gtASev = (gtASev + Integer.parseInt(totalVec.elementAt(8).toString()));	
				gtAOth = (gtAOth + Integer.parseInt(totalVec.elementAt(9).toString()));	
				gtATot = (gtATot + Integer.parseInt(totalVec.elementAt(10).toString()));	
				// An assignment, not a sum: every row holds the same enrolment, so the last one
				// gives the school's count, for example 450 rather than 450 times the number of
				// codes.
				gtTotEnr = Integer.parseInt(totalVec.elementAt(11).toString());	

		}            
		Vector tempVec = new Vector();	
		tempVec.add(String.valueOf(codeData.size()));	
		tempVec.add(String.valueOf(gtHMil));	
		tempVec.add(String.valueOf(gtHMod));	
		tempVec.add(String.valueOf(gtHSev));	
		tempVec.add(String.valueOf(gtHOth));	
		tempVec.add(String.valueOf(gtHTot));	
		tempVec.add(String.valueOf(gtAMil));	
		tempVec.add(String.valueOf(gtAMod));	
		tempVec.add(String.valueOf(gtASev));	
		tempVec.add(String.valueOf(gtAOth));	
		tempVec.add(String.valueOf(gtATot));	
		tempVec.add(String.valueOf(gtTotEnr));	

		codeData.add(tempVec);

		setCursor(defCur);
		if(dm != null)
			dm.dispose();
		// The chart labels each code row with its description through matchToDescription.
		if(BAR){
			buildBAR(codeData);
			buildChart("BARCHART", "ABSENCES PER CODE", 
				"Absences", "Code");
		}	
		else if(LINE){
			buildLINE(codeData);
			buildChart("LINECHART", "ABSENCES PER CODE", 
				"Absences", "Code");
		}	
		else if(PIE){
			buildPIE(codeData);
			buildChart("PIECHART", "ABSENCES PER CODE", 
				"", "");
		}	
		else{	
			buildBAR(codeData);
			buildChart("BARCHART", "ABSENCES PER CODE", 
				"Absences", "Code");
		}	
	} // end of get CODES

//*******************************************************************************************************  
//  Gets Results Of Absences By Month
//*******************************************************************************************************
    private void getONEMONTHResults(String school) {
        
        // Stores the school for later use by the code-table handler.
        SCHOOL = school;
        
        int totEn;

// Get Months To Process
        Vector monthVec = new Vector();
        // Rows of [month number, month name] for January to December; the number feeds
        // DATE_PART('month', atrecdate).
        for (int a = 1;a < 13;a++) {
            Vector vec = new Vector();
            vec.add(String.valueOf(a));
            if (a == 1) {
            	vec.add("January");
            } else if (a == 2) {
            	vec.add("February");
            } else if (a == 3) {
            	vec.add("March");
            } else if (a == 4) {
            	vec.add("April");
            } else if (a == 5) {
            	vec.add("May");
            } else if (a == 6) {
            	vec.add("June");
            } else if (a == 7) {
            	vec.add("July");
            } else if (a == 8) {
            	vec.add("August");
            } else if (a == 9) {
            	vec.add("September");
            } else if (a == 10) {
            	vec.add("October");
            } else if (a == 11) {
            	vec.add("November");
            } else if (a == 12) {
            	vec.add("December");
            }
            monthVec.add(vec);
        	
        }
        
// Process The Months And Put The Results In A Vector - oneMonthData
        oneMonthData = new Vector();
        ResultSet rs = null;
        DisplayMessage dm = new DisplayMessage("Calculating By Month Results - Please Wait...",new Color(180,120,180),new Color(210,255,255));
 		dm.getContentPane().setVisible(true);
        dm.repaint();
        dm.validate();
        setCursor(waitCur);

    	TOTALENROLL = new Vector();
        
    	totEn = 0;
   		int totHMil = 0;
		int totHMod = 0;
		int totHSev = 0;
		int totHOth = 0;
		int totHTot = 0;
		int totAMil = 0;
		int totAMod = 0;
		int totASev = 0;
		int totAOth = 0;
		int totATot = 0;
		
		// Enrolment is counted once for the school and repeated in slot 11 of every month row.
		String stuSelect = "SELECT stlname, stfname, stmidname, stsidno, sthomeroom, stgrade, stethnic, stschool from stu0001 where stold != 'Y' and styear = '" + quoteText(YEAR) + "' and stdistrict = '" + quoteText(DISTRICTFROM) + "' ";
		stuSelect += "and stschool >= '" + quoteText(school) + "' ";
		stuSelect += "and stschool <= '" + quoteText(school) + "' ";
		stuSelect += "and stlcode is null and to_number(stgrade,'00') >= '" + quoteText(GRADEFROM) + "' AND ";
		stuSelect += "to_number(stgrade,'00') <= '" + quoteText(GRADETO) + "' ORDER BY stlname, ";
		stuSelect += "stfname, stmidname";
		
		if (dLink == null) { getConnection(); }
		try {
			rs = dLink.executeQuery(stuSelect,true);
			if (rs.last()) {
				rs.getRow();
				if (rs.first()) {
					rs.first();
					do {
						totEn += 1;
					} while (rs.next());
				}
				
	        } // End If rs.last()
			rs.close();
		} catch (SQLException se) { System.out.println("In getONEMONTHResults() student and " + se); }
        
		// The health query does not depend on the month, so it runs once.
   	        Vector totStu = new Vector();
			String heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, hecolorblind, heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, hefreqhead, hefreqnose, hefreqthroat, hefrequrination, hehayfever, hehearingproblems, heheartdisease, hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
			
			heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, hecolorblind, heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, hefreqhead, hefreqnose, hefreqthroat, hefrequrination, hehayfever, hehearingproblems, heheartdisease, hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
			
			heaSelect += "from health, stu0001 where stsidno = hesidno and hedistrict = stdistrict and ";

			heaSelect += "(heasthma = 'Y' or heasthmamild = 'Y' or heasthmamoderate = 'Y' or heasthmasevere = 'Y' or hebonedisease = 'Y'or hebreathprob = 'Y'or heclumsiness = 'Y' or hecolorblind = 'Y' or heconvulsions = 'Y' or hedentalprob = 'Y' or hediabetes = 'Y' or heeczema = 'Y' or hefainting = 'Y' or hefreqcolds = 'Y' or hefreqear = 'Y' or hefreqhead = 'Y' or hefreqnose = 'Y' or hefreqthroat = 'Y' or hefrequrination = 'Y' or hehayfever = 'Y' or  hehearingproblems = 'Y' or heheartdisease = 'Y' or hehemophilia = 'Y' or hemouthbreather = 'Y' or  hepneumonia = 'Y' or hepoorappetite = 'Y' or  herheumaticfever = 'Y' or heseizures = 'Y' or heskinproblems = 'Y' or hetubesinears = 'Y' or hevisionproblems = 'Y' or hetireseasily = 'Y' or hetonsillitis = 'Y' or hetuberculosis = 'Y' or heother = 'Y' or heallergiesinsect = 'Y' or heallergiesdrugs = 'Y' or heallergiesfoods = 'Y' or heallergiesplants = 'Y' or heallergiesanimals = 'Y') ";
			heaSelect += "and stold != 'Y' and styear = '" + quoteText(YEAR) + "' and stdistrict = '" + quoteText(DISTRICTFROM) + "' ";
			heaSelect += "and stschool = '" + quoteText(school) + "' and ";
			heaSelect += "stlcode is null and to_number(stgrade,'00') >= '" + quoteText(GRADEFROM) + "' AND ";
			heaSelect += "to_number(stgrade,'00') <= '" + quoteText(GRADETO) + "' ORDER BY stlname, ";
			heaSelect += "stfname, stmidname";
			System.out.println(heaSelect);
			
			if (dLink == null) { getConnection(); }
			try {
				rs = dLink.executeQuery(heaSelect,true);
				if (rs.first()) {
					rs.first();
					// The same one-count-per-row classification; these totals then apply to every
					// month row.
					do {
						Vector tempVecHealth = new Vector();
						tempVecHealth.add(makeString(rs.getString("stlname")));
						tempVecHealth.add(makeString(rs.getString("stfname")));
						tempVecHealth.add(makeString(rs.getString("stmidname")));
						tempVecHealth.add(makeString(rs.getString("stsuffix")));
						tempVecHealth.add(makeString(rs.getString("stsidno")));
						tempVecHealth.add(makeString(rs.getString("stschool")));
						tempVecHealth.add(makeString(rs.getString("sthomeroom")));
						tempVecHealth.add(makeString(rs.getString("stgrade")));
						totStu.add(tempVecHealth);

						String test = makeString(rs.getString("heasthma"));
						String testMild = makeString(rs.getString("heasthmamild"));
						String testModerate = makeString(rs.getString("heasthmamoderate"));
						String testSevere = makeString(rs.getString("heasthmasevere"));
						if (test.equals("Y") | testMild.equals("Y") | testModerate.equals("Y") | testSevere.equals("Y")) {
							if (!test.equals("") && !testMild.equals("")) {
								totHMil += 1;
								totHTot += 1;
							} else if (!test.equals("") && !testModerate.equals("")) {
								totHMod += 1;
								totHTot += 1;
							} else if (!test.equals("") && !testSevere.equals("")) {
								totHSev += 1;
								totHTot += 1;
	    					} else if (!test.equals("")) {
								totHOth += 1;
								totHTot += 1;
	    					} else if (!testMild.equals("")) {
								totHMil += 1;
								totHTot += 1;
	    					} else if (!testModerate.equals("")) {
								totHMod += 1;
								totHTot += 1;
	    					} else if (!testSevere.equals("")) {
								totHSev += 1;
								totHTot += 1;
	    					}
						} else {
    						totHOth += 1;
    						totHTot += 1;
	    				}

					} while (rs.next());
				}
				rs.close();
			} catch (SQLException se) { System.out.println("In getONEMONTHResults-health and :" + se); }
   		// Twelve month rows: absences restart at zero for each month, while the health counts and
   		// the enrolment are copied unchanged into every row.
   		for (int b = 0;b < monthVec.size();b++) {

       		totAMil = 0;
       		totAMod = 0;
       		totASev = 0;
       		totAOth = 0;
       		totATot = 0;
       		
   			setCursor(waitCur);
   			Vector tempVec = new Vector();
   			tempVec.add("0");
   			tempVec.add("0");
   			tempVec.add("0");
   			tempVec.add("0");
   			tempVec.add("0");
   			tempVec.add("0");
   			tempVec.add("0");
   			tempVec.add("0");
   			tempVec.add("0");
   			tempVec.add("0");
   			tempVec.add("0");
   			tempVec.add("0");

   			TOTALENROLL = new Vector();
   			
   	        Vector vec = new Vector();
   	        vec = (Vector)monthVec.elementAt(b);
   	        String numberMonth = vec.elementAt(0).toString();
   	        String currentMonth = vec.elementAt(1).toString();

   	        tempVec.removeElementAt(11);
   	        tempVec.add(11,String.valueOf(totEn));
   	       	        
   	        tempVec.removeElementAt(0);
   	        tempVec.add(0,currentMonth);
   	        tempVec.removeElementAt(1);
   	        tempVec.add(1,String.valueOf(totHMil));
   	        tempVec.removeElementAt(2);
   	        tempVec.add(2,String.valueOf(totHMod));
   	        tempVec.removeElementAt(3);
   	        tempVec.add(3,String.valueOf(totHSev));
   	        tempVec.removeElementAt(4);
   	        tempVec.add(4,String.valueOf(totHOth));
   	        tempVec.removeElementAt(5);
   	        tempVec.add(5,String.valueOf(totHTot));
   			// Each student's attendance is queried once per month, so there are twelve attendance
   			// queries per student with a condition.
   			for (int c = 0;c < totStu.size();c++){

   				Vector healthVec = new Vector();

   	   			Vector heaVec = new Vector();
   	   			heaVec = (Vector)totStu.elementAt(c);
   	   			
   	   			String abSelect = "SELECT atcie, atcoe, athealth, atsevere, stlname, stfname, stmidname from attendance, stu0001 where ";
   				abSelect += "stsidno = '" + quoteText(heaVec.elementAt(4).toString()) + "' ";
   				abSelect += "and stsidno = atsidno and atdistrict = stdistrict and ";
   				abSelect += "atsevere is not null and atsevere != '' and ";
   				abSelect += "stold != 'Y' ";
   				abSelect += "and styear = '" + quoteText(YEAR) + "' and stdistrict = '" + quoteText(DISTRICTFROM) + "' ";
   				abSelect += "and stschool = '" + quoteText(heaVec.elementAt(5).toString()) + "' and ";
   				abSelect += "stlcode is null and to_number(stgrade,'00') >= '" + quoteText(GRADEFROM) + "' AND ";
   				abSelect += "to_number(stgrade,'00') <= '" + quoteText(GRADETO) + "' AND ";
   				abSelect += "atrecdate >= '" + quoteText(DATEFROM) + "' and ";
   				abSelect += "atrecdate <= '" + quoteText(DATETO) + "'  and ";
   				// DATE_PART picks the month number of atrecdate, so only records of this month
   				// inside DATEFROM to DATETO count.
   				abSelect += "DATE_PART('month',atrecdate) = '" + numberMonth + "' ";
   				abSelect += "ORDER BY stlname, ";
   				abSelect += "stfname, stmidname";
   				System.out.println(abSelect);
   				
   				if (dLink == null) { getConnection(); }
   				try {
   					rs = dLink.executeQuery(abSelect,true);
   					if (rs.first()) {
   						rs.first();
   						do {
   							String testMIMOSEV = makeString(rs.getString("atsevere"));
   							if (!testMIMOSEV.equals("")) {
   								if (testMIMOSEV.equals("MI")) {
   									totAMil += 1;
   								} else if (testMIMOSEV.equals("MO")) {
   									totAMod += 1;
   								} else if (testMIMOSEV.equals("SE")) {
   									totASev += 1;
   								} else {
   									totAOth += 1;
   								}
   							}
   			   				Vector aVec = new Vector();
   							aVec.add(heaVec.elementAt(0).toString() + ", " + heaVec.elementAt(1).toString() + ", " + heaVec.elementAt(2).toString());
   			   				aVec.add(heaVec.elementAt(3).toString());
   			   				aVec.add(heaVec.elementAt(4).toString());
   			   				aVec.add(heaVec.elementAt(5).toString());
   			   				aVec.add(heaVec.elementAt(6).toString());
   			   				healthVec.add(aVec);
   			   				makeString(rs.getString("atcoe"));
   							makeString(rs.getString("atcie"));

   							totATot += 1;
   						} while (rs.next());
   					}
   					rs.close();
   				} catch (SQLException se) { System.out.println("In getONEMONTHResults-attendance and:" + se); }


   	   		} // Students
   	        tempVec.removeElementAt(6);
   	        tempVec.add(6,String.valueOf(totAMil));
   	        tempVec.removeElementAt(7);
   	        tempVec.add(7,String.valueOf(totAMod));
   	        tempVec.removeElementAt(8);
   	        tempVec.add(8,String.valueOf(totASev));
   	        tempVec.removeElementAt(9);
   	        tempVec.add(9,String.valueOf(totAOth));
   	        tempVec.removeElementAt(10);
   	        tempVec.add(10,String.valueOf(totATot));
       		totAMil = 0;
       		totAMod = 0;
       		totASev = 0;
       		totAOth = 0;
       		totATot = 0;
       		oneMonthData.add(tempVec);
        } // Months
   		System.out.println(oneMonthData);
// Add Up Totals And Build Vector
        int gtHMil = 0;
   		int gtHMod = 0;
   		int gtHSev = 0;
   		int gtHOth = 0;
   		int gtHTot = 0;
   		int gtAMil = 0;
   		int gtAMod = 0;
   		int gtASev = 0;
   		int gtAOth = 0;
   		int gtATot = 0;
   		int gtTotEnr = 0;
   		// Absences are summed over the months, while health counts and enrolment, which are the
   		// same in each row, are taken from the row. For example, 3 mild absences in January and 2
   		// in March give 5 in the totals row.
   		for (int d = 0;d < oneMonthData.size();d++) {
   			Vector totalVec = new Vector();
   			totalVec = (Vector)oneMonthData.elementAt(d);
   			// health counts are the same in every month row, so they are taken once
   			gtHMil = Integer.parseInt(totalVec.elementAt(1).toString());
   			gtHMod = Integer.parseInt(totalVec.elementAt(2).toString());
   			gtHSev = Integer.parseInt(totalVec.elementAt(3).toString());
   			gtHOth = Integer.parseInt(totalVec.elementAt(4).toString());
   			gtHTot = Integer.parseInt(totalVec.elementAt(5).toString());
   			gtAMil += Integer.parseInt(totalVec.elementAt(6).toString());
   			gtAMod += Integer.parseInt(totalVec.elementAt(7).toString());
   			gtASev += Integer.parseInt(totalVec.elementAt(8).toString());
   			gtAOth += Integer.parseInt(totalVec.elementAt(9).toString());
   			gtATot += Integer.parseInt(totalVec.elementAt(10).toString());
   			gtTotEnr = Integer.parseInt(totalVec.elementAt(11).toString());
   		}
   		Vector tempVec = new Vector();
   		// Slot 0 of the totals row holds 12, the number of month rows.
   		tempVec.add(String.valueOf(oneMonthData.size()));
   		tempVec.add(String.valueOf(gtHMil));
   		tempVec.add(String.valueOf(gtHMod));
   		tempVec.add(String.valueOf(gtHSev));
   		tempVec.add(String.valueOf(gtHOth));
   		tempVec.add(String.valueOf(gtHTot));
   		tempVec.add(String.valueOf(gtAMil));
   		tempVec.add(String.valueOf(gtAMod));
   		tempVec.add(String.valueOf(gtASev));
   		tempVec.add(String.valueOf(gtAOth));
   		tempVec.add(String.valueOf(gtATot));
   		tempVec.add(String.valueOf(gtTotEnr));
        oneMonthData.add(tempVec);
        setCursor(defCur);
    	if (dm != null) { dm.dispose(); }
    	if (BAR) {
   			buildBAR(oneMonthData);
   			buildChart("BARCHART", "ABSENCES BY MONTH", "Absences", "Month");
   		} else if (LINE) {
   			buildLINE(oneMonthData);
   			buildChart("LINECHART", "ABSENCES BY MONTH", "Absences", "Month");
   		} else if (PIE) {
   			buildPIE(oneMonthData);
   			buildChart("PIECHART", "ABSENCES BY MONTH", "", "");
   		} else {
   			buildBAR(oneMonthData);
   			buildChart("BARCHART", "ABSENCES BY MONTH", "Absences", "Month");
   		}

    }

        /*
         * Counts enrolment, health conditions and attendance absences per school
         * year for the given school, adds a grand total row and draws the chosen chart.
         */
        private void getTHREEYEARResults(String school)
        {
            SCHOOL = school;
            //Build the three years
            Vector yearVec = new Vector();
            // Only the size of this vector, three, is used: it sets the loop count.
            yearVec = getThreeYears();
            
            threeYearData = new Vector();
            Vector schoolYearVec = new Vector();
            // School-year codes with the current one first, for example "2425", "2324", "2223";
            // each filters styear and labels its row.
            schoolYearVec = getThreeSchoolYears();
            
                   
            
            //Vars
            ResultSet rs = null;
            
            //Display a message window
            DisplayMessage dm = new DisplayMessage("Calculating Three Year Results - Please Wait...", new Color(180, 120, 180), new Color(210, 255, 255));
               dm.getContentPane().setVisible(true);
            dm.repaint();
            dm.validate();

            this.setCursor(waitCur);
            
            TOTALENROLL = new Vector();  
            
            //Counts
            int totEn = 0;
            int totHMil = 0;
            int totHMod = 0;
            int totHSev = 0;
            int totHOth = 0;
            int totHTot = 0;
            int totAMil = 0;
            int totAMod = 0;
            int totASev = 0;
            int totAOth = 0;
            int totATot = 0;    
            
            // One row per school year. Enrolment, health and attendance are each queried with that
            // year's code, so each row counts that year's own students.
            for(int b = 0; b < yearVec.size(); b++)
            {
                // Enrolment restarts at zero for each year.
                totEn = 0;
               
                //GET THE TOTAL ENROLL FOR THIS YEAR IN THE SCHOOL
                 // GET THE  ENROLL LIST /////
                String stuSelect = "SELECT stlname, stfname, stmidname, stsidno, sthomeroom, stgrade, stethnic, stschool from stu0001 where stold != 'Y' and " +
                        "styear = '" + schoolYearVec.elementAt(b).toString() + "' and stdistrict = '" + DISTRICTFROM + "' " +                        "and stschool >= '" + school + "' " +
                        "and stschool <= '" + school + "' " +
                        "and stlcode is null and to_number(stgrade,'00') >= '" + GRADEFROM + "' AND " +
                        "to_number(stgrade,'00') <= '" + GRADETO + "' " +
                        "ORDER BY stlname, " +
                        "stfname, stmidname"; 

                  if(dLink == null)
                     getConnection();

                  try
                  {
                      rs = dLink.executeQuery(stuSelect, true);
                      if(rs.last())
                      {
                          rs.getRow();
                          if(rs.first())
                            {
                               rs.first();
                               do
                                {
                                    totEn++;
                                }while(rs.next());
                            }
                      }    

                      rs.close();
                    }
                    catch (java.sql.SQLException se) {
                    System.out.println("In getTHREEYEARResults() student and "+ se  );
                    }     //END ENROLL GET THE  ENROLL LIST /////
                
                    
                    totHMil = 0;
                    totHMod = 0;
                    totHSev = 0;
                    totHOth = 0;
                    totHTot = 0;
                    totAMil = 0;
                    totAMod = 0;
                    totASev = 0;
                    totAOth = 0;
                    totATot = 0;
                    
                    this.setCursor(waitCur);
                    
                    Vector tempVec = new Vector();
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    
                    //Build grid
                    TOTALENROLL = new Vector();  
                    
                    yearVec.elementAt(b).toString();
                    
                    //BUILD THE LIST OF STUDENTS WITH HEALTH PROBLEMS
                    Vector totStu = new Vector();
                    
                    //tempVec - NUMBER OF STU IN SCHOOL/TOTALS
                    //REMOVE OLD ONES FIRST
                    tempVec.removeElementAt(11);//TOTAL
                    tempVec.add(11, String.valueOf(totEn)); //ADD NEW 
                    tempVec.removeElementAt(0);//SCHOOL YEAR
                    tempVec.add(0, schoolYearVec.elementAt(b).toString()); //ADD NEW 
                            
                    //GET THE DATA
                    String heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, hecolorblind, " +
                                "heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, hefreqhead, hefreqnose, hefreqthroat, hefrequrination, " +
                                "hehayfever, hehearingproblems, heheartdisease, hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, " +
                                "hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, " +
                                "heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, " +
                                "hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
                        
                   // Health query with styear set to this row's school year.
                   heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, hecolorblind, " +
                                "heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, hefreqhead, hefreqnose, hefreqthroat, hefrequrination, " +
                                "hehayfever, hehearingproblems, heheartdisease, hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, " +
                                "hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, " +
                                "heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, " +
                                "hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
                    
                    heaSelect = heaSelect + "from health, stu0001 where stsidno = hesidno and hedistrict = stdistrict and ";    
                    
                    //ANY HEALTH PROBLEM OR ALLERGY
                    heaSelect = heaSelect + "(heasthma = 'Y' or heasthmamild = 'Y' or heasthmamoderate = 'Y' or heasthmasevere = 'Y' " +
                            "or hebonedisease = 'Y'" +
                            "or hebreathprob = 'Y'" +
                            "or heclumsiness = 'Y' or hecolorblind = 'Y' or heconvulsions = 'Y' " +
                            "or hedentalprob = 'Y' or hediabetes = 'Y' " +
                            "or heeczema = 'Y' or hefainting = 'Y' " +
                            "or hefreqcolds = 'Y' " +
                            "or hefreqear = 'Y' or hefreqhead = 'Y' " +
                            "or hefreqnose = 'Y' or hefreqthroat = 'Y' " +
                            "or hefrequrination = 'Y' " +
                            "or hehayfever = 'Y' or " +
                            " hehearingproblems = 'Y' or " +
                            "heheartdisease = 'Y' or " +
                            "hehemophilia = 'Y' or " +
                            "hemouthbreather = 'Y' or " +

                            " hepneumonia = 'Y' or " +
                            "hepoorappetite = 'Y' or " +
                            " herheumaticfever = 'Y' or heseizures = 'Y' " +
                            "or heskinproblems = 'Y' or " +
                            "hetubesinears = 'Y' or hevisionproblems = 'Y' " +
                            "or hetireseasily = 'Y' or " +
                            "hetonsillitis = 'Y' or hetuberculosis = 'Y' " +
                            "or heother = 'Y' or " +

                            "heallergiesinsect = 'Y' or heallergiesdrugs = 'Y' or heallergiesfoods = 'Y' " +
                            "or heallergiesplants = 'Y' or heallergiesanimals = 'Y') "; 
                    
                    heaSelect = heaSelect + "and stold != 'Y' and " +
                                "styear = '" + schoolYearVec.elementAt(b).toString() + "' " +                                
                                "and stschool = '" + school + "' " +
                                "and stdistrict = '" + DISTRICTFROM + "' and " +
                                "stlcode is null and to_number(stgrade,'00') >= '" + GRADEFROM + "' AND " +
                                "to_number(stgrade,'00') <= '" + GRADETO + "' " +
                                "ORDER BY stlname, " +
                                "stfname, stmidname";
                        
                    System.out.println(heaSelect);
                        
                     //Execute Statement
                    if(dLink == null)
                       getConnection();
                 
                    try
                    {
                        rs = dLink.executeQuery(heaSelect, true);
                        if(rs.first())
                        {
                            rs.first();
                            // The same one-count-per-row classification as in the other
                            // breakdowns.
                            do
                            {
                                //ADD TO VEC - INCLUDED LATER
                                Vector tempVecHealth = new Vector();
                                tempVecHealth.add(makeString(rs.getString("stlname")));  //0
                                tempVecHealth.add(makeString(rs.getString("stfname")));  //1  
                                tempVecHealth.add(makeString(rs.getString("stmidname"))); //2 
                                tempVecHealth.add(makeString(rs.getString("stsuffix"))); //3
                                tempVecHealth.add(makeString(rs.getString("stsidno")));  //4
                                tempVecHealth.add(makeString(rs.getString("stschool")));  //5
                                tempVecHealth.add(makeString(rs.getString("sthomeroom"))); //6  
                                tempVecHealth.add(makeString(rs.getString("stgrade"))); //7
                                totStu.add(tempVecHealth);
               
                                String test = makeString(rs.getString("heasthma"));
                                String testMild = makeString(rs.getString("heasthmamild"));
                                String testModerate = makeString(rs.getString("heasthmamoderate"));
                                String testSevere = makeString(rs.getString("heasthmasevere")); 
                                
                                if(test.equals("Y") | testMild.equals("Y") | testModerate.equals("Y") | testSevere.equals("Y"))
                                {
                                    if(!test.equals("") && !testMild.equals(""))
                                    {
                                       totHMil++;
                                       totHTot++;
                                    }
                                    else if(!test.equals("") && !testModerate.equals(""))
                                    {
                                       totHMod++;
                                       totHTot++;
                                    }   
                                    else if(!test.equals("") && !testSevere.equals(""))
                                    { 
                                       totHSev++;
                                       totHTot++;
                                   }
                                    else if(!test.equals(""))
                                    { 
                                       totHOth++;
                                       totHTot++;
                                   }      

                                   else if(!testMild.equals(""))
                                    {
                                        totHMil++;
                                       totHTot++;
                                    } 
                                    else if(!testModerate.equals(""))
                                    {
                                        totHMod++;
                                       totHTot++;
                                    } 
                                    else if(!testSevere.equals(""))
                                    {
                                        totHSev++;
                                       totHTot++;
                                    } 
                                } 
                                else 
                                {
                                  totHOth++;
                                  totHTot++;
                                }  
                           }while(rs.next());  //End While
                        }//End if
                        rs.close();
                        }
                        catch (java.sql.SQLException se) {
                        System.out.println("In getTHREEYEARResults-health and :"+ se  );
                        }     
                    //ADD TO TABLE HERE
                    tempVec.removeElementAt(1);//TOT MIL
                    tempVec.add(1, String.valueOf(totHMil)); //ADD NEW 
                    
                    tempVec.removeElementAt(2);//TOT MOD
                    tempVec.add(2, String.valueOf(totHMod)); //ADD NEW 
                    
                    tempVec.removeElementAt(3);//TOT SEV
                    tempVec.add(3, String.valueOf(totHSev)); //ADD NEW 
                    
                    tempVec.removeElementAt(4);//TOT OTHER
                    tempVec.add(4, String.valueOf(totHOth)); //ADD NEW 
                    
                    tempVec.removeElementAt(5);//TOT
                    tempVec.add(5, String.valueOf(totHTot)); //ADD NEW 
                    
                    totHMil = 0;
                    totHMod = 0;
                    totHSev = 0;
                    totHOth = 0;
                    totHTot = 0;
                    
                  //BUILD ATTENDANCE STATS FOR EACH STUDENT
                  for(int c = 0; c < totStu.size(); c++)
                  {
                      //Vector to hold the absence rows for this student
                       Vector healthVec = new Vector();
                      
                       Vector heaVec = new Vector();
                       heaVec = (Vector)totStu.elementAt(c);
                      
                      String abSelect = "SELECT atcie, atcoe, athealth, atsevere, stlname, stfname, stmidname from attendance, stu0001 where ";
                        
                        // The attendance bounds come from the school's calendar start and end for
                        // that year; with no calendar row both fall back to today's date, so only
                        // that day's records match. The bounds depend only on the year and the
                        // school, so every student of the year gets the same ones.
                        String yearDateFrom = getDateF(schoolYearVec.elementAt(b).toString(), school);
                        String yearDateTo = getDateT(schoolYearVec.elementAt(b).toString(), school);
                        
                    abSelect = abSelect + "stsidno = '" + heaVec.elementAt(4).toString() + "' " +
                            "and stsidno = atsidno and atdistrict = stdistrict and " +                            
                            "atsevere is not null and atsevere != '' and " +
                            "stold != 'Y' " +
                            "and styear = '" + schoolYearVec.elementAt(b).toString() + "' " +   
                                 "and stdistrict = '" + DISTRICTFROM + "' " +
                            "and stschool = '" + heaVec.elementAt(5).toString() + "' and " +
                            "stlcode is null and to_number(stgrade,'00') >= '" + GRADEFROM + "' AND " +
                            "to_number(stgrade,'00') <= '" + GRADETO + "' AND " +
                            "atrecdate >= '" + yearDateFrom + "' and " +
                            "atrecdate <= '" + yearDateTo + "' " +
                            "ORDER BY stlname, " +
                            "stfname, stmidname"; 

                      System.out.println(abSelect);
                        
                     //Execute Statement
                    if(dLink == null)
                       getConnection();
                 
                    try
                    {
                        rs = dLink.executeQuery(abSelect, true);
                        if(rs.first())
                        {
                            rs.first();
                            do
                            {
                                String testMIMOSEV = makeString(rs.getString("atsevere"));
                                
                                       if(!testMIMOSEV.equals(""))
                                       {
                                           if(testMIMOSEV.equals("MI"))
                                               totAMil++;
                                           else if(testMIMOSEV.equals("MO"))
                                               totAMod++;
                                           else if(testMIMOSEV.equals("SE"))
                                               totASev++;
                                           else
                                               totAOth++;
                                       }      
                                           
                                       //ADD TO DISPLAY VECTOR
                                       Vector aVec = new Vector();
                                       aVec.add(heaVec.elementAt(0).toString() + ", " + heaVec.elementAt(1).toString() + ", " + heaVec.elementAt(2).toString());  //0
                                       aVec.add(heaVec.elementAt(3).toString());  // suffix
                                       aVec.add(heaVec.elementAt(4).toString());  //id
                                       aVec.add(heaVec.elementAt(5).toString());  //school
                                       aVec.add(heaVec.elementAt(6).toString());  //homeroom

                                       healthVec.add(aVec);
               
                                       makeString(rs.getString("atcoe"));
                                       makeString(rs.getString("atcie")); 
                                
                                       totATot++;
                                
                            }while(rs.next());  //End While
                        }//End if
                        rs.close();
                        }
                        catch (java.sql.SQLException se) {
                        System.out.println("In getTHREEYEARHResults-attendance and:"+ se  );
                        }            

                  }//END STUDENTS AT THIS YEAR       
                    //ADD TO TABLE HERE
                    tempVec.removeElementAt(6);//TOT MIL
                    tempVec.add(6, String.valueOf(totAMil)); //ADD NEW 
                    
                    tempVec.removeElementAt(7);//TOT MOD
                    tempVec.add(7, String.valueOf(totAMod)); //ADD NEW 
                    
                    tempVec.removeElementAt(8);//TOT SEV
                    tempVec.add(8, String.valueOf(totASev)); //ADD NEW 
                    
                    tempVec.removeElementAt(9);//TOT OTHER
                    tempVec.add(9, String.valueOf(totAOth)); //ADD NEW 
                    
                    tempVec.removeElementAt(10);//TOT
                    tempVec.add(10, String.valueOf(totATot)); //ADD NEW 
                    
                    totAMil = 0;
                    totAMod = 0;
                    totASev = 0;
                    totAOth = 0;
                    totATot = 0;
                    
                    //ADD THIS YEAR TO THE THREEYEAR VEC
                    threeYearData.add(tempVec);
            }
            
            //DEBUG
            System.out.println(threeYearData);
            
            //GET GTOTAL
            int gtHMil = 0;
            int gtHMod = 0;
            int gtHSev = 0;
            int gtHOth = 0;
            int gtHTot = 0;
            
            int gtAMil = 0; 
            int gtAMod = 0;
            int gtASev = 0;
            int gtAOth = 0;
            int gtATot = 0;
            
            int gtTotEnr = 0;
            
            //CALC THE TOTALS
            for(int d=0; d < threeYearData.size(); d++)
            {
                Vector totalVec = new Vector();
                totalVec = (Vector)threeYearData.elementAt(d);
                
                gtHMil = gtHMil + Integer.parseInt(totalVec.elementAt(1).toString());
                gtHMod = gtHMod + Integer.parseInt(totalVec.elementAt(2).toString());
                gtHSev = gtHSev + Integer.parseInt(totalVec.elementAt(3).toString());
                gtHOth = gtHOth + Integer.parseInt(totalVec.elementAt(4).toString());
                gtHTot = gtHTot + Integer.parseInt(totalVec.elementAt(5).toString());
                
                gtAMil = gtAMil + Integer.parseInt(totalVec.elementAt(6).toString());
                gtAMod = gtAMod + Integer.parseInt(totalVec.elementAt(7).toString());
                gtASev = gtASev + Integer.parseInt(totalVec.elementAt(8).toString());
                gtAOth = gtAOth + Integer.parseInt(totalVec.elementAt(9).toString());
                gtATot = gtATot + Integer.parseInt(totalVec.elementAt(10).toString());
                
                // Enrolment is assigned, not summed, so the totals row carries the enrolment of
                // the last row, which is the earliest of the three school years.
                gtTotEnr = Integer.parseInt(totalVec.elementAt(11).toString());
            }//END TOTAL CALC
            
            //ADD THE TOTAL STATS TO THE VEC
            Vector tempVec = new Vector();
           
            // Slot 0 of the totals row holds 3, the number of year rows.
            tempVec.add(String.valueOf(threeYearData.size()));  //TOT YEARS
            tempVec.add(String.valueOf(gtHMil));  //HEALTH      //1
            tempVec.add(String.valueOf(gtHMod));
            tempVec.add(String.valueOf(gtHSev));
            tempVec.add(String.valueOf(gtHOth));
            tempVec.add(String.valueOf(gtHTot));
            
            tempVec.add(String.valueOf(gtAMil));  //ATTENDANCE
            tempVec.add(String.valueOf(gtAMod));
            tempVec.add(String.valueOf(gtASev));
            tempVec.add(String.valueOf(gtAOth));
            tempVec.add(String.valueOf(gtATot));
            tempVec.add(String.valueOf(gtTotEnr));
            
            threeYearData.add(tempVec); 
            
            //GRAPH IT
            
            this.setCursor(defCur);
            
            //DISMISS MESSAGE
            if (dm != null) dm.dispose();
            
            if(BAR)
            {
                 buildBAR(threeYearData);  
                buildChart("BARCHART", "ABSENCES BY YEAR", "Absences", "Year");
            }   
            else if(LINE)
            {
                buildLINE(threeYearData);  
                buildChart("LINECHART", "ABSENCES BY YEAR", "Absences", "Year");
            }
            else if(PIE)
            {
                buildPIE(threeYearData);  
                buildChart("PIECHART", "ABSENCES BY YEAR", "", "");
            }    
            else
            {    
                buildBAR(threeYearData);  
                buildChart("BARCHART", "ABSENCES BY YEAR", "Absences", "Year");
            }    
            
        }

    private void getSTUDENTResults(String code, String school) {

        // Rebuilds studentData for one code at one school, with one row per student who has a
        // matching health record, then opens the student dialog.
        studentData = new Vector();
        ResultSet rs = null;

        DisplayMessage dm = new DisplayMessage("Calculating Absences - Please Wait...",
                new Color(180, 120, 180),
                new Color(210, 255, 255));

        dm.getContentPane().setVisible(true);
        dm.repaint();
        dm.validate();

        int totHMil = 0;
        int totHMod = 0;
        int totHSev = 0;
        int totHOth = 0;
        int totHTot = 0;

        int totAMil = 0;
        int totAMod = 0;
        int totASev = 0;
        int totAOth = 0;
        int totATot = 0;

        setCursor(waitCur);

        Vector tempVec = new Vector();
        tempVec.add("");

        tempVec.add("");
        tempVec.add("");
        tempVec.add("");

        tempVec.add("0");
        tempVec.add("0");
        tempVec.add("0");
        tempVec.add("0");
        tempVec.add("0");

        tempVec.add("0");
        tempVec.add("0");
        tempVec.add("0");
        tempVec.add("0");
        tempVec.add("0");

        System.out.println("tempVec = " + tempVec + " size = " + tempVec.size());

        // Uses the same column lookup and filter rules as getCODEResults: the asthma columns use
        // all four flags, any other column must be 'Y', and an empty column adds no filter.
        String currentHealthColumn = matchToHealthColumn(code.trim());
        Vector totStu = new Vector();

        String heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno ";
        if ((currentHealthColumn.equals("heasthma"))
                | (currentHealthColumn.equals("heasthmamild"))
                | (currentHealthColumn.equals("heasthmamoderate"))
                | (currentHealthColumn.equals("heasthmasevere"))) {
            heaSelect += ", heasthma, heasthmamild, heasthmamoderate, heasthmasevere ";
        } else if (!currentHealthColumn.equals(""))
            heaSelect += ", " + currentHealthColumn + " ";

        heaSelect += "from health, stu0001 where stsidno = hesidno and " +
                "hedistrict = stdistrict ";
        if ((currentHealthColumn.equals("heasthma"))
                | (currentHealthColumn.equals("heasthmamild"))
                | (currentHealthColumn.equals("heasthmamoderate"))
                | (currentHealthColumn.equals("heasthmasevere"))) {
            heaSelect += "and (heasthma = 'Y' or heasthmamild = 'Y' or " +
                    "heasthmamoderate = 'Y' or heasthmasevere = 'Y') ";
        } else if (!currentHealthColumn.equals(""))
            heaSelect += "and " + currentHealthColumn + " = 'Y' ";


        heaSelect += "and stold != 'Y' and styear = '" + quoteText(YEAR) + "' " +
                "and stdistrict = '" + quoteText(DISTRICTFROM) + "' " +
                "and stschool >= '" + quoteText(school) + "' and " +
                "stschool <= '" + quoteText(school) + "' and " +
                "stlcode is null and to_number(stgrade,'00') >= '" + quoteText(GRADEFROM) + "' AND " +
                "to_number(stgrade,'00') <= '" + quoteText(GRADETO) + "' ORDER BY stlname, " +
                "stfname, stmidname";

        if (dLink == null)
            getConnection();

        try {
            rs = dLink.executeQuery(heaSelect, true);

            if (rs.first()) {
                rs.first();
                String healthMild = "";
                String healthModerate = "";
                String healthSevere = "";
                String healthOther = "";
                String healthTotal = "";

                do {
                    // The flags restart for each student, so a row shows only that student's
                    // condition.
                    healthMild = "";
                    healthModerate = "";
                    healthSevere = "";
                    healthOther = "";
                    healthTotal = "";

                    Vector tempVecHealth = new Vector();

                    tempVecHealth.add(makeString(rs.getString("stlname")));

                    tempVecHealth.add(makeString(rs.getString("stfname")));
                    tempVecHealth.add(makeString(rs.getString("stmidname")));
                    tempVecHealth.add(makeString(rs.getString("stsuffix")));

                    tempVecHealth.add(makeString(rs.getString("stsidno")));

                    tempVecHealth.add(makeString(rs.getString("stschool")));
                    tempVecHealth.add(makeString(rs.getString("sthomeroom")));
                    tempVecHealth.add(makeString(rs.getString("stgrade")));

                    // Only for the heasthma column is one of mild, moderate, severe or other set
                    // to "Y"; any other non-empty column marks the student under other. The health
                    // total cell stays empty for each student.
                    if (currentHealthColumn.equals("heasthma")) {
                        String test = makeString(rs.getString("heasthma"));
                        String testMild = makeString(rs.getString("heasthmamild"));
                        String testModerate = makeString(rs.getString("heasthmamoderate"));
                        String testSevere = makeString(rs.getString("heasthmasevere"));

                        if (!test.equals("") && !testMild.equals("")) {
                            System.out.println("both plain and mile");
                            healthMild = "Y";
                            totHMil += 1;
                            totHTot += 1;
                        } else if (!test.equals("") && !testModerate.equals("")) {
                            System.out.println("both plain and moderate");
                            healthModerate = "Y";
                            totHMod += 1;
                            totHTot += 1;
                        } else if (!test.equals("") && !testSevere.equals("")) {
                            System.out.println("both plain and severe");
                            healthSevere = "Y";
                            totHSev += 1;
                            totHTot += 1;
                        } else if (!test.equals("")) {
                            System.out.println("plain");
                            healthOther = "Y";
                            totHOth += 1;
                        } else if (!testMild.equals("")) {
                            System.out.println("mild");
                            healthMild = "Y";
                            totHMil += 1;
                            totHTot += 1;
                        } else if (!testModerate.equals("")) {
                            System.out.println("moderate");
                            healthModerate = "Y";
                            totHMod += 1;
                            totHTot += 1;
                        } else if (!testSevere.equals("")) {
                            System.out.println("severe");
                            healthSevere = "Y";
                            totHSev += 1;
                            totHTot += 1;
                        }
                    } else {
                        if (!currentHealthColumn.equals(""))
                            healthOther = "Y";
                    }

                    // The health flags go into slots 8 to 12 of the student vector, after the
                    // eight identity fields.
                    tempVecHealth.add(healthMild);
                    tempVecHealth.add(healthModerate);
                    tempVecHealth.add(healthSevere);
                    tempVecHealth.add(healthOther);

                    tempVecHealth.add(healthTotal);

                    totStu.add(tempVecHealth);

                } while (rs.next());

            } else
                System.out.println("NO RS");

            rs.close();

        } catch (SQLException se) {
            System.out.println("In getSTUDENTResults-health and :" + se);
        }

        // NOW SEARCH ATTEDANCE
        for (int i = 0; i < totStu.size(); i++) {
            // Student table row: the name as "last suffix, first middle", then grade, sid,
            // homeroom and the five health cells.
            tempVec = new Vector();
            Vector innerVec = new Vector();

            innerVec = (Vector) totStu.elementAt(i);
            System.out.println(innerVec.elementAt(0).toString().trim() +
                    " " + innerVec.elementAt(3).toString().trim() +
                    ", " + innerVec.elementAt(1).toString().trim() + " " +
                    innerVec.elementAt(2).toString().trim());

            // The name fields are joined as last, suffix, comma, first, middle, so the parts L, S,
            // F and M give "L S, F M".
            tempVec.add(0, innerVec.elementAt(0).toString().trim() +
                    " " + innerVec.elementAt(3).toString().trim() +
                    ", " + innerVec.elementAt(1).toString().trim() + " " +
                    innerVec.elementAt(2).toString().trim());

            tempVec.add(1, innerVec.elementAt(7).toString().trim());
            tempVec.add(2, innerVec.elementAt(4).toString().trim());
            tempVec.add(3, innerVec.elementAt(6).toString().trim());

            tempVec.add(4, innerVec.elementAt(8).toString().trim());    // Health mild
            tempVec.add(5, innerVec.elementAt(9).toString().trim());    // Health mod
            tempVec.add(6, innerVec.elementAt(10).toString().trim());    // Health sev
            tempVec.add(7, innerVec.elementAt(11).toString().trim());    // Health other
            tempVec.add(8, innerVec.elementAt(12).toString().trim());    // Health total

            System.out.println("tempVec = " + tempVec);

            totAMil = 0;
            totAMod = 0;
            totASev = 0;
            totAOth = 0;
            totATot = 0;

            String abSelect = "SELECT atcie, atcoe, athealth, atsevere, stlname, stfname, stmidname from attendance, stu0001 where ";
            // Only absences recorded under this code (athealth) at this school inside the date
            // range are counted.
            abSelect += "athealth = '" + quoteText(code.trim()) + "' and ";
            abSelect += "stsidno = '" + quoteText(innerVec.elementAt(4).toString()) + "' and ";
            abSelect += "stsidno = atsidno and atdistrict = stdistrict and ";
            abSelect += "atsevere is not null and atsevere != '' and ";
            abSelect += "stold != 'Y' ";
            abSelect += "and styear = '" + quoteText(YEAR) + "' and stdistrict = '" + quoteText(DISTRICTFROM) + "' ";
            abSelect += "and stschool = '" + quoteText(school.trim()) + "' and " +
                    "stlcode is null and to_number(stgrade,'00') >= '" + quoteText(GRADEFROM) + "' AND " +
                    "to_number(stgrade,'00') <= '" + quoteText(GRADETO) + "' AND " +
                    "atrecdate >= '" + quoteText(DATEFROM) + "' and " +
                    "atrecdate <= '" + quoteText(DATETO) + "' ORDER BY stlname, " +
                    "stfname, stmidname";

            if (dLink == null)
                getConnection();

            try {
                rs = dLink.executeQuery(abSelect, true);

                if (rs.first()) {
                    rs.first();

                    do {
                        String testMIMOSEV = makeString(rs.getString("atsevere"));

                        // Unlike the other methods, ATOT rises here only inside the non-empty
                        // test, so it equals the sum of the four severity counts.
                        if (!testMIMOSEV.equals("")) {
                            if (testMIMOSEV.equals("MI"))
                                totAMil += 1;
                            else if (testMIMOSEV.equals("MO"))
                                totAMod += 1;
                            else if (testMIMOSEV.equals("SE"))
                                totASev += 1;
                            else
                                totAOth += 1;

                            totATot += 1;
                        }
                    } while (rs.next());

                    // tempVec holds slots 0 to 8, so these inserts append slots 9 to 13. The row
                    // is added whether or not absences were found, with zeros when none were.
                    tempVec.add(9, String.valueOf(totAMil));
                    tempVec.add(10, String.valueOf(totAMod));
                    tempVec.add(11, String.valueOf(totASev));
                    tempVec.add(12, String.valueOf(totAOth));
                    tempVec.add(13, String.valueOf(totATot));
                    studentData.add(tempVec);
                    System.out.println(tempVec);
                } else {
                    tempVec.add(9, String.valueOf(totAMil));
                    tempVec.add(10, String.valueOf(totAMod));
                    tempVec.add(11, String.valueOf(totASev));
                    tempVec.add(12, String.valueOf(totAOth));
                    tempVec.add(13, String.valueOf(totATot));
                    studentData.add(tempVec);
                }

                rs.close();

            } catch (SQLException se) {
                System.out.println("In getSTUDENTResults-attendance and:" + se);
            }
        }
        System.out.println(studentData);

        int gtHMil = 0;
        int gtHMod = 0;
        int gtHSev = 0;
        int gtHOth = 0;
        int gtHTot = 0;

        int gtAMil = 0;
        int gtAMod = 0;
        int gtASev = 0;
        int gtAOth = 0;
        int gtATot = 0;

        for (int d = 0; d < studentData.size(); d++) {
            // The totals row counts the "Y" flags in each health column and sums the absence
            // counts. HTOT and ATOT are then the sums of their four parts, so 2 mild, 1 severe and
            // 3 other flags give HTOT 6.
            Vector totalVec = new Vector();
            totalVec = (Vector) studentData.elementAt(d);

            if (totalVec.elementAt(4).toString().equals("Y"))
                gtHMil += 1;

            if (totalVec.elementAt(5).toString().equals("Y"))
                gtHMod += 1;

            if (totalVec.elementAt(6).toString().equals("Y"))
                gtHSev += 1;

            if (totalVec.elementAt(7).toString().equals("Y"))
                gtHOth += 1;

            gtAMil += Integer.parseInt(totalVec.elementAt(9).toString());
            gtAMod += Integer.parseInt(totalVec.elementAt(10).toString());
            gtASev += Integer.parseInt(totalVec.elementAt(11).toString());
            gtAOth += Integer.parseInt(totalVec.elementAt(12).toString());
        }

        gtHTot = gtHMil + gtHMod + gtHSev + gtHOth;
        gtATot = gtAMil + gtAMod + gtASev + gtAOth;

        tempVec = new Vector();

        // Slot 0 holds the number of student rows, and "TOTAL" lands in slot 2, the SID column.
        tempVec.add(String.valueOf(studentData.size()));
        tempVec.add("");
        tempVec.add("TOTAL");
        tempVec.add("");
        tempVec.add(String.valueOf(gtHMil));
        tempVec.add(String.valueOf(gtHMod));
        tempVec.add(String.valueOf(gtHSev));

        tempVec.add(String.valueOf(gtHOth));
        tempVec.add(String.valueOf(gtHTot));

        tempVec.add(String.valueOf(gtAMil));
        tempVec.add(String.valueOf(gtAMod));
        tempVec.add(String.valueOf(gtASev));
        tempVec.add(String.valueOf(gtAOth));

        tempVec.add(String.valueOf(gtATot));

        studentData.add(tempVec);

        setCursor(defCur);

        if (dm != null)
            dm.dispose();

        // The dialog reads studentData, so it opens only after the totals row has been added.
        buildThisStudent(code);
    }

    /**
     * Turns yyyy-MM-dd into MM/dd/yyyy by character position, so "2024-08-15" becomes
     * "08/15/2024". Null or anything shorter than ten characters gives "", and only positions are
     * used, so the separators are not checked.
     */
    private String fixDate(String date) {
        if (date == null)
            return "";

        if (date.length() < 10)
            return "";

        String year = date.substring(0, 4);
        String mon = date.substring(5, 7);
        String day = date.substring(8, 10);

        date = mon + "/" + day + "/" + year;

        return date;
    }

    private void buildBarStudent(Vector vec) {

        bardataset = new DefaultCategoryDataset();

        for (int a = 0; a < vec.size(); a++) {
            Vector avec = new Vector();

            avec = (Vector) vec.elementAt(a);

        }

    }

    private void buildBAR(Vector vec) {
        // Builds a category dataset with five series, Mild, Mod, Sev, Oth and Tot Absences, from
        // slots 6 to 10 of each row. Each call replaces the old dataset with a new one.
        bardataset = new DefaultCategoryDataset();

        for (int a = 0; a < vec.size(); a++) {
            Vector eachSchool = new Vector();

            eachSchool = (Vector) vec.elementAt(a);

            // the last row holds the totals
            if (a == (vec.size() - 1)) {
                // The last row is the totals row and is labelled "TOTAL" whatever slot 0 holds.
                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()),
                        "Mild Absences",
                        "TOTAL");

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()),
                        "Mod Absences",
                        "TOTAL");

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()),
                        "Sev Absences",
                        "TOTAL");

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()),
                        "Oth Absences",
                        "TOTAL");

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()),
                        "Tot Absences",
                        "TOTAL");
            } else if (CODEB) {
                // Code rows are labelled with their description from matchToDescription. Two codes
                // with the same description share one category, and the later values replace the
                // earlier ones.
                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()),
                        "Mild Absences",
                        matchToDescription(eachSchool.elementAt(0).toString()));

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()),
                        "Mod Absences",
                        matchToDescription(eachSchool.elementAt(0).toString()));

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()),
                        "Sev Absences",
                        matchToDescription(eachSchool.elementAt(0).toString()));

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()),
                        "Oth Absences",
                        matchToDescription(eachSchool.elementAt(0).toString()));

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()),
                        "Tot Absences",
                        matchToDescription(eachSchool.elementAt(0).toString()));
            } else if (SCHDIS) {
                // School rows use the school name cut to 15 characters, so "Central Elementary
                // School" becomes "Central Element"; names that match in their first 15 characters
                // fall into one category.
                String schoolName = getSchoolName(eachSchool.elementAt(0).toString());
                String shortName = schoolName.substring(0, Math.min(15, schoolName.length()));
                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()),
                        "Mild Absences",
                        shortName);

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()),
                        "Mod Absences",
                        shortName);

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()),
                        "Sev Absences",
                        shortName);

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()),
                        "Oth Absences",
                        shortName);

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()),
                        "Tot Absences",
                        shortName);
            } else if (ONEMONTH) {
                // Month, year, race and gender rows use slot 0 directly as the category.
                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()),
                        "Mild Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()),
                        "Mod Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()),
                        "Sev Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()),
                        "Oth Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()),
                        "Tot Absences",
                        eachSchool.elementAt(0).toString());
            } else if (THREEYEAR) {
                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()),
                        "Mild Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()),
                        "Mod Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()),
                        "Sev Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()),
                        "Oth Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()),
                        "Tot Absences",
                        eachSchool.elementAt(0).toString());
            } else if (RACEB) {
                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()),
                        "Mild Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()),
                        "Mod Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()),
                        "Sev Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()),
                        "Oth Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()),
                        "Tot Absences",
                        eachSchool.elementAt(0).toString());
            } else if (GENDERB) {
                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()),
                        "Mild Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()),
                        "Mod Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()),
                        "Sev Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()),
                        "Oth Absences",
                        eachSchool.elementAt(0).toString());

                bardataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()),
                        "Tot Absences",
                        eachSchool.elementAt(0).toString());
            }
        }
    }

    private void buildLINE(Vector vec) {
        // Uses the same rows, series and labels as buildBAR, written into linedataset for the line
        // chart.
        linedataset = new DefaultCategoryDataset();

        for (int i = 0; i < vec.size(); i++) {
            Vector eachSchool = new Vector();
            eachSchool = (Vector) vec.elementAt(i);
            /* the last row holds the totals */
            if (i == (vec.size() - 1)) {
                linedataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()), "Mild Absences", "TOTAL");
                linedataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()), "Mod Absences", "TOTAL");
                linedataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()), "Sev Absences", "TOTAL");
                linedataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()), "Oth Absences", "TOTAL");
                linedataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()), "Tot Absences", "TOTAL");
            }
            else {
                if (CODEB) {
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()), "Mild Absences",
                            matchToDescription(eachSchool.elementAt(0).toString()));
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()), "Mod Absences",
                            matchToDescription(eachSchool.elementAt(0).toString()));
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()), "Sev Absences",
                            matchToDescription(eachSchool.elementAt(0).toString()));
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()), "Oth Absences",
                            matchToDescription(eachSchool.elementAt(0).toString()));
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()), "Tot Absences",
                            matchToDescription(eachSchool.elementAt(0).toString()));
                }
                else if (SCHDIS) {
                    /* school names are cut to at most 15 characters */
                    String schoolName = getSchoolName(eachSchool.elementAt(0).toString());
                    String shortName = schoolName.substring(0, Math.min(15, schoolName.length()));
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()), "Mild Absences",
                            shortName);
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()), "Mod Absences",
                            shortName);
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()), "Sev Absences",
                            shortName);
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()), "Oth Absences",
                            shortName);
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()), "Tot Absences",
                            shortName);
                }
                else if (ONEMONTH) {
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()), "Mild Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()), "Mod Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()), "Sev Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()), "Oth Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()), "Tot Absences",
                            eachSchool.elementAt(0).toString());
                }
                else if (THREEYEAR) {
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()), "Mild Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()), "Mod Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()), "Sev Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()), "Oth Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()), "Tot Absences",
                            eachSchool.elementAt(0).toString());
                }
                else if (RACEB) {
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()), "Mild Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()), "Mod Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()), "Sev Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()), "Oth Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()), "Tot Absences",
                            eachSchool.elementAt(0).toString());
                }
                else if (GENDERB) {
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(6).toString()), "Mild Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(7).toString()), "Mod Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(8).toString()), "Sev Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(9).toString()), "Oth Absences",
                            eachSchool.elementAt(0).toString());
                    linedataset.addValue(Integer.parseInt(eachSchool.elementAt(10).toString()), "Tot Absences",
                            eachSchool.elementAt(0).toString());
                }
            }
        }
    }

  private void getSCHDISResults() {

    // Recomputes the per-school view. For each school from grabSchools it counts enrolment, the
    // health conditions of enrolled students and their absences, then adds a totals row; finally
    // it draws the chart and rebuilds the main window around vecData.
    vecData = new Vector();
    Vector schoolVec = new Vector();
    schoolVec = grabSchools();

//  student enrollment based on parameters
    ResultSet rs = null;
    DisplayMessage dm = new DisplayMessage("Calculating Results - Please Wait...", new Color(180, 120, 180), new Color(210, 255, 255));
    dm.getContentPane().setVisible(true);
    dm.repaint();
    dm.validate();

    // One twelve-slot row per school.
    for (int a = 0; a < schoolVec.size(); a++) {

      this.setCursor(waitCur);
      Vector tempVec = new Vector();
      tempVec.add("");  //school code
      tempVec.add("");  //mild asthma
      tempVec.add("");  //moderate asthma
      tempVec.add("");  //severe asthma
      tempVec.add("");  //other asthma
      tempVec.add("");  //total health
      tempVec.add("");  //att mild
      tempVec.add("");  //att moderate
      tempVec.add("");  //att severe
      tempVec.add("");  //att other
      tempVec.add("");  //att total
      tempVec.add("");  //total enrolled
    
                                                         
      TOTALENROLL = new Vector();

      int totEn = 0;
      int totHMil = 0;
      int totHMod = 0;
      int totHSev = 0;
      int totHOth = 0;
      int totHTot = 0;

      int totAMil = 0;
      int totAMod = 0;
      int totASev = 0;
      int totAOth = 0;
      int totATot = 0;


      // Enrolment query for this school; each student is also kept in TOTALENROLL for the health
      // queries.
      String stuSelect = "SELECT stlname, stfname, stmidname, stsidno, sthomeroom, stgrade, stethnic, stschool " +
              "from stu0001 where stold != 'Y' and styear = '" + quoteText(YEAR) + "' and stdistrict = '" + quoteText(DISTRICTFROM) + "' " +
              "and stschool = '" + quoteText(schoolVec.elementAt(a).toString()) + "' and " +
              "stlcode is null and to_number(stgrade,'00') >= '" + quoteText(GRADEFROM) + "' AND " +
              "to_number(stgrade,'00') <= '" + quoteText(GRADETO) + "' ORDER BY stlname, " +
              "stfname, stmidname";

      if (dLink == null) {
        getConnection();
      }

      // REPORT TOTAL ENROLLMENT FROM STUDENT TABLE
      try {
        rs = dLink.executeQuery(stuSelect, true);
        if (rs.last()) {
          rs.getRow();

          if (rs.first()) {

            rs.first();
            do {
              Vector tempVecEnroll = new Vector();
              // Each student is stored as ["last, first middle", sid, grade, homeroom, school,
              // ethnic]; later steps read the sid from slot 1 and the school from slot 4.
              tempVecEnroll.add(makeString(rs.getString("stlname")) + ", " + makeString(rs.getString("stfname")) + " " + makeString(rs.getString("stmidname")));
              tempVecEnroll.add(makeString(rs.getString("stsidno")));
              tempVecEnroll.add(makeString(rs.getString("stgrade")));
              tempVecEnroll.add(makeString(rs.getString("sthomeroom")));
              tempVecEnroll.add(makeString(rs.getString("stschool")));
              tempVecEnroll.add(makeString(rs.getString("stethnic")));
              TOTALENROLL.add(tempVecEnroll);
              totEn++;
            } while (rs.next());
          }
        }
        rs.close();
      }

      catch (SQLException se) {
        System.out.println("In getSCHDISResults() student and " + se);
      }
      tempVec.removeElementAt(0);
      tempVec.add(0,schoolVec.elementAt(a).toString()); //school name
      tempVec.removeElementAt(11);
      tempVec.add(11,String.valueOf(totEn));    //total students enrolled

      TOTALASTH = new Vector();

      String prob = "";

      for (int b = 0; b < TOTALENROLL.size(); b++) {

        // One health query per enrolled student, so a school of 400 students costs 400 queries
        // here.
        Vector heaVec = new Vector();
        heaVec = (Vector) TOTALENROLL.elementAt(b);

        String heaSelect = "SELECT stlname, stfname, stmidname, stethnic, ";
        heaSelect += "heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, hecolorblind, heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, hefreqhead, hefreqnose, hefreqthroat, hefrequrination, hehayfever, hehearingproblems, heheartdisease, hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
        heaSelect += "from health, stu0001 where stsidno = '" + heaVec.elementAt(1).toString() + "' and stsidno = hesidno and hedistrict = stdistrict and ";
        heaSelect += "(heasthma = 'Y' or heasthmamild = 'Y' or heasthmamoderate = 'Y' or heasthmasevere = 'Y' or hebonedisease = 'Y'" +
                "or hebreathprob = 'Y'" +
                "or heclumsiness = 'Y' or hecolorblind = 'Y' or heconvulsions = 'Y' or hedentalprob = 'Y' or hediabetes = 'Y' or " +
                "heeczema = 'Y' or hefainting = 'Y' or hefreqcolds = 'Y' or hefreqear = 'Y' or " +
                "hefreqhead = 'Y' or hefreqnose = 'Y' or hefreqthroat = 'Y' or hefrequrination = 'Y' or hehayfever = 'Y' or  " +
                "hehearingproblems = 'Y' or heheartdisease = 'Y' or hehemophilia = 'Y' or hemouthbreather = 'Y' or  " +
                "hepneumonia = 'Y' or hepoorappetite = 'Y' or  herheumaticfever = 'Y' or heseizures = 'Y' or heskinproblems = 'Y' or " +
                "hetubesinears = 'Y' or hevisionproblems = 'Y' or hetireseasily = 'Y' or hetonsillitis = 'Y' or hetuberculosis = 'Y' " +
                "or heother = 'Y' or heallergiesinsect = 'Y' or heallergiesdrugs = 'Y' or " +
                "heallergiesfoods = 'Y' or heallergiesplants = 'Y' or heallergiesanimals = 'Y') ";

        heaSelect += "and stold != 'Y' and styear = '" + quoteText(YEAR) + "' and stdistrict = '" + quoteText(DISTRICTFROM) + "' " +
                "and stschool = '" + quoteText(heaVec.elementAt(4).toString()) + "' and " +
                "stlcode is null and to_number(stgrade,'00') >= '" + quoteText(GRADEFROM) + "' AND " +
                "to_number(stgrade,'00') <= '" + quoteText(GRADETO) + "' ORDER BY stlname, " +
                "stfname, stmidname";

        if (dLink == null) {
          getConnection();
        }
        try {
          rs = dLink.executeQuery(heaSelect, true);
          if (rs.first()) {
            rs.first();
            do {
              Vector tempVecHealth = new Vector();

              // Each health row found copies the student's enrolment fields into TOTALASTH, which
              // drives the attendance loop below.
              tempVecHealth.add(heaVec.elementAt(0).toString());  //name
              tempVecHealth.add(heaVec.elementAt(1).toString());  //sid
              tempVecHealth.add(heaVec.elementAt(2).toString());  //grade
              tempVecHealth.add(heaVec.elementAt(3).toString());  //homeroom
              tempVecHealth.add(heaVec.elementAt(4).toString());  //stschool
              tempVecHealth.add(heaVec.elementAt(5).toString());  //ethnic

              // -----------grab health results

              if (makeString(rs.getString("heasthma")).equals("Y")) {
                prob += " asthma ";
              }
              if (makeString(rs.getString("hebonedisease")).equals("Y")) {
                prob += " bonedisease ";
              }
              if (makeString(rs.getString("hebreathprob")).equals("Y")) {
                prob += " breath prob ";
              }
              if (makeString(rs.getString("heclumsiness")).equals("Y")) {
                prob += " clumsiness ";
              }
              if (makeString(rs.getString("hecolorblind")).equals("Y")) {
                prob += " colorblind ";
              }
              if (makeString(rs.getString("heconvulsions")).equals("Y")) {
                prob += " convulsions ";
              }
              if (makeString(rs.getString("hedentalprob")).equals("Y")) {
                prob += " dental ";
              }
              if (makeString(rs.getString("hediabetes")).equals("Y")) {
                prob += " diabetes ";
              }
              if (makeString(rs.getString("heeczema")).equals("Y")) {
                prob += " eczema ";
              }
              if (makeString(rs.getString("hefainting")).equals("Y")) {
                prob += " fainting ";
              }
              if (makeString(rs.getString("hefreqcolds")).equals("Y")) {
                prob += " frequent colds ";
              }
              if (makeString(rs.getString("hefreqear")).equals("Y")) {
                prob += " frequent ear ";
              }
              if (makeString(rs.getString("hefreqhead")).equals("Y")) {
                prob += " frequent headaches ";
              }
              if (makeString(rs.getString("hefreqnose")).equals("Y")) {
                prob += " frequent nose ";
              }
              if (makeString(rs.getString("hefreqthroat")).equals("Y")) {
                prob += " frequent throat ";
              }
              if (makeString(rs.getString("hefrequrination")).equals("Y")) {
                prob += " frequent urination ";
              }
              if (makeString(rs.getString("hehayfever")).equals("Y")) {
                prob += " hay fever ";
              }
              if (makeString(rs.getString("hehearingproblems")).equals("Y")) {
                prob += " hearing prob ";
              }
              if (makeString(rs.getString("heheartdisease")).equals("Y")) {
                prob += " heart disease ";
              }
              if (makeString(rs.getString("hehemophilia")).equals("Y")) {
                prob += " hemophilia ";
              }
              if (makeString(rs.getString("hemouthbreather")).equals("Y")) {
                prob += " mouth breather ";
              }
              if (makeString(rs.getString("hepneumonia")).equals("Y")) {
                prob += " pneumonia ";
              }
              if (makeString(rs.getString("hepoorappetite")).equals("Y")) {
                prob += " poor appetite ";
              }
              if (makeString(rs.getString("herheumaticfever")).equals("Y")) {
                prob += " rheumatic ";
              }
              if (makeString(rs.getString("heseizures")).equals("Y")) {
                prob += " seizures ";
              }
              if (makeString(rs.getString("heskinproblems")).equals("Y")) {
                prob += " skin problems ";
              }
              if (makeString(rs.getString("hetireseasily")).equals("Y")) {
                prob += " tires easily ";
              }
              if (makeString(rs.getString("hetonsillitis")).equals("Y")) {
                prob += " tonsillitis ";
              }
              if (makeString(rs.getString("hetubesinears")).equals("Y")) {
                prob += " tubes in ears ";
              }
              if (makeString(rs.getString("hevisionproblems")).equals("Y")) {
                prob += " vision problems ";
              }
              if (makeString(rs.getString("hetuberculosis")).equals("Y")) {
                prob += " tuberculosis ";
              }
              if (makeString(rs.getString("heother")).equals("Y")) {
                prob += " OTHER ";
              }


              TOTALASTH.add(tempVecHealth);

              // The same one-count-per-row classification as in the breakdowns, so HTOT equals the
              // number of health rows found for the school.
              String test = makeString(rs.getString("heasthma"));
              String testMild = makeString(rs.getString("heasthmamild"));
              String testModerate = makeString(rs.getString("heasthmamoderate"));
              String testSevere = makeString(rs.getString("heasthmasevere"));

              if (test.equals("Y") | testMild.equals("Y") | testModerate.equals("Y") | testSevere.equals("Y")) {
                if (test.equals("") == false && testMild.equals("") == false) {
                  totHMil++;
                  totHTot++;
                } else if (test.equals("") == false && testModerate.equals("") == false) {
                  totHMod++;
                  totHTot++;
                } else if (test.equals("") == false && testSevere.equals("") == false) {
                  totHSev++;
                  totHTot++;
                } else if (test.equals("") == false) {
                  totHOth++;
                  totHTot++;
                } else if (testMild.equals("") == false) {
                  totHMil++;
                  totHTot++;
                } else if (testModerate.equals("") == false) {
                  totHMod++;
                  totHTot++;
                } else if (testSevere.equals("") == false) {
                  totHSev++;
                  totHTot++;
                }
              } else {
                totHOth++;
                totHTot++;
              }
            } while (rs.next());
          }
          rs.close();
        }
        catch (SQLException se) {
          System.out.println("In getSCHDISResults-health and :" + se);
        }
      }
      tempVec.removeElementAt(1);
      tempVec.add(1,String.valueOf(totHMil));
      tempVec.removeElementAt(2);
      tempVec.add(2,String.valueOf(totHMod));
      tempVec.removeElementAt(3);
      tempVec.add(3,String.valueOf(totHSev));
      tempVec.removeElementAt(4);
      tempVec.add(4,String.valueOf(totHOth));
      tempVec.removeElementAt(5);
      tempVec.add(5,String.valueOf(totHTot));

      totHMil = 0;
      totHMod = 0;
      totHSev = 0;
      totHOth = 0;
      totHTot = 0;

      // One attendance query per TOTALASTH entry, reading the sid from slot 1 and the school from
      // slot 4.
      for (int c = 0; c < TOTALASTH.size(); c++) {

        Vector healthVec = new Vector();
        Vector tempVecHealth = new Vector();

        Vector heaVec = new Vector();
        heaVec = (Vector) TOTALASTH.elementAt(c);

        String heaSelect = "SELECT atcie, atcoe, athealth, atsevere, stlname, stfname, stmidname from attendance, stu0001 where ";

        // CONDITION is "ALL" here, so no severity filter is added and absences are split by
        // severity below.
        if (CONDITION.equals("ALL")) {
          heaSelect += "";
        } else {
          heaSelect += "atsevere = '" + CODE + "'  and ";
        }

        heaSelect += "stsidno = '" + heaVec.elementAt(1).toString() + "' " +
                "and stsidno = atsidno and atdistrict = stdistrict and " +
                "atsevere is not null and atsevere != '' and " +
                "athealth is not null and atsevere != '' and stold != 'Y' ";

        heaSelect += "and styear = '" + quoteText(YEAR) + "' and stdistrict = '" + quoteText(DISTRICTFROM) + "' " +
                "and stschool = '" + quoteText(heaVec.elementAt(4).toString()) + "' and " +
                "stlcode is null and to_number(stgrade,'00') >= '" + quoteText(GRADEFROM) + "' AND " +
                "to_number(stgrade,'00') <= '" + quoteText(GRADETO) + "' AND " +
                "atrecdate >= '" + quoteText(DATEFROM) + "' and " +
                "atrecdate <= '" + quoteText(DATETO) + "' ORDER BY stlname, " +
                "stfname, stmidname";

        if (dLink == null) {
          getConnection();
        }
        try {
          rs = dLink.executeQuery(heaSelect, true);
          if (rs.first()) {
            rs.first();
            do {
              // Severity is counted only in the ALL case, while ATOT counts every returned row
              // either way.
              if (CONDITION.equals("ALL")) {
                String testMIMOSEV = makeString(rs.getString("atsevere"));
                if (!testMIMOSEV.equals("")) {
                  if (testMIMOSEV.equals("MI")) {
                    totAMil++;
                  } else if (testMIMOSEV.equals("MO")) {
                    totAMod++;
                  } else if (testMIMOSEV.equals("SE")) {
                    totASev++;
                  } else {
                    totAOth++;
                  }
                }
              }

              tempVecHealth.add(heaVec.elementAt(0).toString());  //name
              tempVecHealth.add(heaVec.elementAt(1).toString());  //sid
              tempVecHealth.add(heaVec.elementAt(2).toString());  //grade
              tempVecHealth.add(heaVec.elementAt(3).toString());  //homeroom
              tempVecHealth.add(heaVec.elementAt(4).toString());  //school
              tempVecHealth.add(makeString(rs.getString("athealth")));
              tempVecHealth.add(makeString(rs.getString("atsevere")));
              healthVec.add(tempVecHealth);

              makeString(rs.getString("atcoe"));
              makeString(rs.getString("atcie"));

              totATot++;

            } while (rs.next());
          }
          rs.close();
        }
        catch (SQLException se) {
          System.out.println("In getSCHDISResults-health and :" + se);
        }
      }
      tempVec.removeElementAt(6);
      tempVec.add(6,String.valueOf(totAMil));
      tempVec.removeElementAt(7);
      tempVec.add(7,String.valueOf(totAMod));
      tempVec.removeElementAt(8);
      tempVec.add(8,String.valueOf(totASev));
      tempVec.removeElementAt(9);
      tempVec.add(9,String.valueOf(totAOth));
      tempVec.removeElementAt(10);
      tempVec.add(10,String.valueOf(totATot));

      // In the callers of this method SCHDIS is set and CODEB is clear, so every row keeps all
      // twelve slots.
      if (CODEB) {
        tempVec.removeElementAt(0);
      }
      totAMil = 0;
      totAMod = 0;
      totASev = 0;
      totAOth = 0;
      totATot = 0;

      vecData.add(tempVec);
    }

    // grand totals over all schools
    int gtHMil = 0;
    int gtHMod = 0;
    int gtHSev = 0;
    int gtHOth = 0;
    int gtHTot = 0;

    int gtAMil = 0;
    int gtAMod = 0;
    int gtASev = 0;
    int gtAOth = 0;
    int gtATot = 0;

    int gtTotEnr = 0;

    for (int d = 0; d < vecData.size(); d++) {

      // Every column, enrolment included, is summed across schools because each school counts its
      // own students, so schools enrolling 300 and 250 give 550.
      Vector totalVec = new Vector();
      totalVec = (Vector) vecData.elementAt(d);

      gtHMil += Integer.parseInt(totalVec.elementAt(1).toString());
      gtHMod += Integer.parseInt(totalVec.elementAt(2).toString());
      gtHSev += Integer.parseInt(totalVec.elementAt(3).toString());
      gtHOth += Integer.parseInt(totalVec.elementAt(4).toString());
      gtHTot += Integer.parseInt(totalVec.elementAt(5).toString());

      gtAMil += Integer.parseInt(totalVec.elementAt(6).toString());
      gtAMod += Integer.parseInt(totalVec.elementAt(7).toString());
      gtASev += Integer.parseInt(totalVec.elementAt(8).toString());
      gtAOth += Integer.parseInt(totalVec.elementAt(9).toString());
      gtATot += Integer.parseInt(totalVec.elementAt(10).toString());

      gtTotEnr += Integer.parseInt(totalVec.elementAt(11).toString());
    }

    Vector tempVec = new Vector();

    tempVec.add(String.valueOf(vecData.size()));  // number of schools
    tempVec.add(String.valueOf(gtHMil));  // HMil
    tempVec.add(String.valueOf(gtHMod));  // HMOD
    tempVec.add(String.valueOf(gtHSev));  // HSEV
    tempVec.add(String.valueOf(gtHOth));  // HOTH
    tempVec.add(String.valueOf(gtHTot));  // HTOT
    tempVec.add(String.valueOf(gtAMil));  // AMIL
    tempVec.add(String.valueOf(gtAMod));  // AMOD
    tempVec.add(String.valueOf(gtASev));  // ASEV
    tempVec.add(String.valueOf(gtAOth));  // AOTH
    tempVec.add(String.valueOf(gtATot));  // ATOT
    tempVec.add(String.valueOf(gtTotEnr));  // ENROLLMENT

    vecData.add(tempVec);

    this.setCursor(defCur);
    if (dm != null) {
      dm.dispose();
    }

    if (BAR == true) {
      buildBAR(vecData);
      buildChart("BARCHART", "ABSENCES PER SCHOOL","Absences", "School");
    } else if (LINE == true) {
      buildLINE(vecData);
      buildChart("LINECHART", "ABSENCES PER SCHOOL","Absences", "School");
    } else if (PIE == true) {
      buildPIE(vecData);
      buildChart("PIECHART", "ABSENCES PER SCHOOL","Absences", "School");
    } else {
      buildBAR(vecData);
      buildChart("BARCHART", "ABSENCES PER SCHOOL","Absences", "School");
    }
    // Rebuilds the main window so that the table shows the new vecData and graphPanel holds the
    // new chart.
    buildThis(false);
  }

        private String getSchoolName(String number)
    {
        // Returns the sponsor name of a school in DISTRICTFROM for YEAR, or "" when the number is
        // null, no row exists or the query fails; a SQL error also shows a message dialog.
        String returnString = "";
        String school = "";
        if(number==null)
        {
            number = "";
        }
        else
        {
            number = number.trim();
                try
                {
                    // single quotes are doubled so the value stays a SQL literal
                    String schQuery = "SELECT spname from sponsor where spschool = '"+number.replace("'", "''")+"' and spdistrict = '"+String.valueOf(DISTRICTFROM).replace("'", "''")+"' and spyear = '"+String.valueOf(YEAR).replace("'", "''")+"' limit 1";
                    if(dLink==null) getConnection();
                    ResultSet schRs = dLink.executeQuery(schQuery,true);
                    if(schRs==null)
                    {
                        System.out.println("Sponsor Error while trying to get school name- schQuery");
                        school = "";
                    }
                        if(schRs.first())
                        {
                            schRs.first();
                            school = makeString(schRs.getString("spname"));
                            school = school.trim();
                        }
                        else
                        {
                            school = "";
                        }
                }
                catch (SQLException se)
                {
                    school = "";
                    se.printStackTrace();
                    String message = "SQL Error: "+se+"while trying to get school name";
                    JOptionPane.showMessageDialog(this, message, "Error", JOptionPane.ERROR_MESSAGE);
                    school = "";
                }
            }
        returnString = school;
        return returnString;
    }

        private String getDateF()
    {
        // Returns clstart from the type '10' calendar row whose description contains the current
        // school's name, for YEAR and DISTRICTFROM. It gives today's date as MM/dd/yyyy when no
        // row matches, and null if the query throws.
        String datefS = null;

        try
        {
            String startstmt = "SELECT clstart FROM calendar WHERE cldescr like '%"+getSchoolName(SCHOOL).replace("'", "''")+"%' and clyear='"+String.valueOf(YEAR).replace("'", "''")+"' and cldistrict = '"+String.valueOf(DISTRICTFROM).replace("'", "''")+"' and cltype='10'";
            if(dLink == null) getConnection();
            ResultSet datefRS = dLink.executeQuery(startstmt, true);
            System.out.println(startstmt);
            if(datefRS.first())
            {
                datefRS.first();
                datefS = (datefRS.getString("clstart"))!=null?datefRS.getString("clstart").trim():"";
            }
            else
            {
                datefS= getToday();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return datefS;
    }

    private String getDateF(String year, String school)
    {
        // Same lookup by school number and a given year, used for the start of each school year in
        // getTHREEYEARResults.
        String datefS = null;

        try
        {
            String startstmt = "SELECT clstart FROM calendar WHERE clschool = '"+String.valueOf(school).replace("'", "''")+"' and clyear='"+String.valueOf(year).replace("'", "''")+"' and cldistrict = '"+String.valueOf(DISTRICTFROM).replace("'", "''")+"' and cltype='10'";
            if(dLink == null) getConnection();
            ResultSet datefRS = dLink.executeQuery(startstmt, true);
            System.out.println(startstmt);
            if(datefRS.first())
            {
                datefRS.first();
                datefS = (datefRS.getString("clstart"))!=null?datefRS.getString("clstart").trim():"";
            }
            else
            {
                datefS= getToday();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return datefS;
    }

    private String getDateT(String year, String school)
    {
        // End-date version: clend from the type '10' calendar row for the school and year, today's
        // date when there is none, and null on error.
        String datefS = null;
        try
        {
            String startstmt = "SELECT clend FROM calendar WHERE clschool = '"+String.valueOf(school).replace("'", "''")+"'  and clyear='"+String.valueOf(year).replace("'", "''")+"' and cldistrict = '"+String.valueOf(DISTRICTFROM).replace("'", "''")+"' and cltype='10'";
            if(dLink == null) getConnection();
            ResultSet datefRS = dLink.executeQuery(startstmt, true);
            System.out.println(startstmt);
            if(datefRS.first())
            {
                datefRS.first();
                datefS = (datefRS.getString("clend"))!=null?datefRS.getString("clend").trim():"";
            }
            else
            {
                datefS= getToday();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return datefS;
    }

  void okayButton_actionPerformed(ActionEvent ae)
  {
    // Only events whose source is the OK button run the action.
    if (ae.getSource() == okayButton)
    {
      okayButton_Action();
      return;
    }
  }

  void okayButton_keyTyped(KeyEvent ke)
  {
    // Any typed key on the OK button runs the action, just like a click.
    if (ke.getSource() == okayButton)
    {
      okayButton_Action();
      return;
    }
  }

    public void showDate(JTextField datetxt)
    {
        // Starts the picker from the field's current text, then passes the chosen date through
        // FormatDate and MiscFunctions.makeDate and writes the result back. If the picker fails or
        // returns null, an empty string goes through the same formatting.
        String curDateStr = makeString(datetxt.getText());
        String newDateStr = "";

        try
        {
          GetADate newDate = new GetADate(curDateStr);
          newDateStr = newDate.UsersInputDate;
        }
        catch (Exception e)
        {
          String message = "Could not find class GetADate";
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        if (newDateStr == null)
        {
          newDateStr = "";
        }

        String formDateStr = "";
        try
        {
          FormatDate fd = new FormatDate(newDateStr);
          formDateStr = fd.returnFormattedDate;
        }
        catch (Exception e)
        {
          String message = "Could not find class FormatDate";
          JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }

    private void addWindowListener()
     {

                // The no-argument method is this class's own; the call inside, with an adapter
                // argument, resolves to the inherited Window.addWindowListener, so closing the
                // frame runs closeAll.
                addWindowListener(new WindowAdapter() {
                      public void windowClosing(WindowEvent evt) {
                          closeAll();
                      }
                });
       }

        /**
         * Table model over a vector of row vectors and a header vector. It keeps the caller's
         * vectors, not copies, so edits change vecData, codeData or the other result vectors
         * directly.
         */
        class defTableModel extends AbstractTableModel
        implements TableModelListener
        {
            private Vector headers = null;
            private Vector data = null;

            public defTableModel(Vector obj, Vector head)
            {
                data = obj;
                headers = head;
            }

            public Class getColumnClass(int column)
            {
                if(column > 1)
                {
                    return Integer.class;
                }

                    return super.getColumnClass(column);
            }
            public boolean isCellEditable(int row, int col)
            {
                // Every cell is editable, and an edit changes only the row vector in memory.
                return true;
            }
            public int getColumnCount()
            {
                // The column count comes from the headers, so every row must have at least that
                // many elements or getValueAt throws.
                return headers.size();
            }
            public String getColumnName(int col)
                {
                        // An empty or null header is shown as "".
                        String s = (String)headers.get(col);
                        if(MiscFunctions.isEmptyOrNull(s)) { s = ""; }
                        return s;
                }
            public int getRowCount(){return data.size();}
            public void setValueAt(Object value, int row, int col)
            {
                this.fireTableCellUpdated(row, col);
                // The row vector is changed in place, which also changes the result vector the
                // model wraps.
                Vector arow = (Vector)data.elementAt(row);
                arow.setElementAt(value, col);
                this.fireTableCellUpdated(row, col);
            }
            public Object getValueAt(int row, int col)
            {
                return ((Vector)data.elementAt(row)).elementAt(col);
            }
            public void tableChanged(TableModelEvent e)
            {
                int row = e.getFirstRow();
                int column = e.getColumn();
                getColumnName(column);
                getValueAt(row, column);
                fireTableChanged(e);
                fireTableRowsUpdated(row, column);
                fireTableDataChanged();
                fireTableStructureChanged();
             }
        }

        private void buildPIE(Vector vec)//Pie
        {
            // One slice per row other than the totals row, sized by slot 10, total absences. The
            // labels follow the same mode rules as buildBAR, and a repeated label replaces the
            // earlier slice.
            piedataset = new DefaultPieDataset();
            for (int a=0;a<vec.size();a++)
            {
                Vector innerVec = new Vector();
                innerVec = (Vector)vec.elementAt(a);
                if(a != vec.size()-1)
                {
                    if(CODEB)
                    {
                        piedataset.setValue(matchToDescription(innerVec.elementAt(0).toString()),Integer.parseInt(innerVec.elementAt(10).toString()));
                    }
                    else if(SCHDIS)
                    {
                        String schoolName = getSchoolName(innerVec.elementAt(0).toString());
                        piedataset.setValue(schoolName.substring(0,Math.min(15, schoolName.length())),Integer.parseInt(innerVec.elementAt(10).toString()));
                    }
                    else if(ONEMONTH)
                    {
                        piedataset.setValue(innerVec.elementAt(0).toString(),Integer.parseInt(innerVec.elementAt(10).toString()));
                    }
                    else if(THREEYEAR)
                    {
                        piedataset.setValue(innerVec.elementAt(0).toString(),Integer.parseInt(innerVec.elementAt(10).toString()));
                    }
                    else if(RACEB)
                    {
                        piedataset.setValue(innerVec.elementAt(0).toString(),Integer.parseInt(innerVec.elementAt(10).toString()));
                    }
                    else if(GENDERB)
                    {
                        piedataset.setValue(innerVec.elementAt(0).toString(),Integer.parseInt(innerVec.elementAt(10).toString()));
                    }
                }
            }
        }

        private void buildChart(String whichChart,String title, String rangeIfNeeded, String domainIfNeeded)
        {
//this builds the chart...depending on chart type*****************************************************************************
            if(whichChart.equals("PIECHART"))
            {
                // Pie chart with a legend and tooltips; the range and domain labels are not used.
                chart = ChartFactory.createPieChart(title, piedataset, true, true, false);
                chart.setBackgroundPaint(panelbg);
            }
            else if(whichChart.equals("BARCHART"))
            {
                // Horizontal bars with the categories on the vertical axis, a legend and tooltips;
                // each bar gets an outline.
                chart = ChartFactory.createBarChart(title, domainIfNeeded, rangeIfNeeded, bardataset, PlotOrientation.HORIZONTAL, true, true, false);
                chart.setBackgroundPaint(panelbg);
                CategoryPlot plot = (CategoryPlot) chart.getPlot();
                BarRenderer renderer = (BarRenderer) plot.getRenderer();
                renderer.setDrawBarOutline(true);
                renderer.setFillPaint(panelbg);
            }
            else if(whichChart.equals("LINECHART"))
            {
                // Vertical line chart without a legend.
                chart = ChartFactory.createLineChart(title, domainIfNeeded, rangeIfNeeded, linedataset, PlotOrientation.VERTICAL, false, true, false);
                chart.setBackgroundPaint(panelbg);

            }
            // The old chart panel is removed before the new one is added to the centre of
            // graphPanel. supportPanel and graphPanel must already exist from buildThis.
            if (chartP != null) {
                graphPanel.remove(chartP);
            }
            chartP = new ChartPanel(chart);
            chart.createBufferedImage(500,220);
            // graphPanel is removed and added back to supportPanel, and both are revalidated, so
            // the new chart appears without rebuilding the window.
            supportPanel.remove(graphPanel);
            graphPanel.add(chartP, "Center");
            supportPanel.add(graphPanel, "Center");
            graphPanel.repaint();
            graphPanel.revalidate();
            supportPanel.repaint();
            supportPanel.revalidate();
            repaint();
            validate();

        }
}
