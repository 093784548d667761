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

public class heHealthStatistics extends JFrame {

	private Master m = null;
	private String YEAR = "";
	private String SCHOOL = "";
	private String DISTRICT = "";
	private String Permit = "";
	private String USER = "NOLOGIN";
	private String SCHOOLNAME = "";
	private String CONDITION = "ALL";
	private String CODE = "";
	private String SCHOOLFROM, SCHOOLTO;
	private String DISTRICTFROM, DISTRICTTO;
	/**
	 * This holds the platform line separator, read once when the object is created.
	 */
	private String returnValue = System.getProperties().getProperty("line.separator");

	private String VERSION = "09.23.11";
	private String TITLE = "Health Statistics Work Center";

	private boolean hasKP = false;
	private JDialog SETUPBOX = null;
	private PCLDataLink dLink = null;
	private Vector HEADERVECTOR = new Vector();
	private Vector TIPS = new Vector();
	private Vector WIDTHS = new Vector();
	private Vector vecData = new Vector(); // vector for holding table data
	private Vector TOTALENROLL = new Vector();
	private Vector MILD = new Vector();
	private Vector MODERATE = new Vector();
	private Vector SEVERE = new Vector();
	private Vector OTHERASTH = new Vector();
	private Vector TOTALASTH = new Vector();
	private Vector codeData = new Vector();
	private Vector studentData = new Vector();
	private Vector TOTALABS = new Vector(); // vector for holding total abs of table
	private Vector CODEHEADERVECTOR = new Vector();
	private Vector CODETIPS = new Vector();
	private Vector CODEWIDTHS = new Vector();
	private Vector STUDENTHEADERVECTOR = new Vector();
	private Vector STUDENTTIPS = new Vector();
	private Vector BLACK = new Vector();
	private Vector WHITE = new Vector();
	private Vector OTHER = new Vector();
	private Vector STUDENTWIDTHS = new Vector();
	private Vector raceData = new Vector();
	private Vector oneMonthData = new Vector();
	private Vector threeYearData = new Vector();
	private Vector genderData = new Vector();

	// colors
	private Color panelbg = new Color(102, 153, 153);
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
	private TableSorter listSorter;
	private int CURRENTROW, CURRENTCOLUMN;
	private int CODECURRENTROW, CODECURRENTCOLUMN;
	private int STUDENTCURRENTCOLUMN, STUDENTCURRENTROW;
	private Color[] COLORS;
	private Color[] CODECOLORS;
	private Color[] STUDENTCOLORS;
	private JDialog codeDialog = null;
	private JDialog studentDialog = null;
	// textFields
	private JTextField dateFromJTF, dateToJTF;

	// Strings
	private String DATEFROM, DATETO;
	private String GRADEFROM, GRADETO;

	// comboBoxes
	private PAMSComboBox yearPCB;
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
	private miscButton stateButton, genderButton, raceButton, codeButton, schoolButton, codeCloseButton;
	private miscButton monthButton, threeYearButton;
	private miscButton studentCloseButton;
	private stButton setupButton, printButton, helpButton, termsButton, quitButton;
	private GetADate newDate;
	/**
	 * These panels and the chart fields below are static, so every open window of this class
	 * shares them; building one window replaces what another shows.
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
	private DefaultCategoryDataset bardataset = null;
	private DefaultCategoryDataset bardataset2 = null;
	private DefaultPieDataset piedataset = null;
	private DefaultPieDataset piedataset2 = null;
	private DefaultCategoryDataset linedataset = null;
	private DefaultCategoryDataset linedataset2 = null;
	private String chartTitle = "";
	private static ChartPanel chartP;
	private static BufferedImage lineImage;
	/**
	 * These chart settings are static, so their values are shared by every window of this class.
	 */
	private static int GENDER = 0;
	private static int PERCENTAGE = 0;
	private static int chartBreakdown = 0;
	private static JFreeChart chart = null;
	private static JFreeChart chart2 = null;
	private static ButtonGroup graphBG;
	private static JRadioButton barJRB, lineJRB, pieJRB;
	miscPreferences Preference;
	String SOURCE = "heHealthStatistics";

	// CONSTRUCTOR//
	public heHealthStatistics(Master master) {
		m = master;
		DISTRICT = m.getDistrict();
		// Only when the pk flag is "Y" does a login step run and replace the district, school and
		// user with the values it returns; otherwise the district from Master stays and access is
		// full.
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
				// Returning here leaves the frame untitled, with no window listener, no main view
				// and no setup dialog built.
				return;
			}
		} else {
			// Without the login step the user gets read/write access, and SCHOOL and USER keep
			// their defaults ("" and "NOLOGIN").
			Permit = "RW";
		}

		// here to create the miscPreference object
		Preference = new miscPreferences(DISTRICT, SCHOOL, USER, SOURCE, Master.getConnection());

		setTitle(TITLE + " " + VERSION);
		addWindowListener();
		// The main view is built before the setup dialog, and true marks this first build; the
		// chart buttons rebuild it with false.
		buildThis(true);
		buildSetup();

	} // end of constructor//

	// SET THE HOVER TEXT OF THE FIRST COLUMN BY CODE OR SCHOOL NAME//
	private void setNameInTable(final JTable table) {
		TableColumn column = null;
		DefaultTableCellRenderer tcr = null;

		// In the code view the first column holds condition codes, so the tooltip is the code's
		// description; otherwise it holds school numbers and the tooltip is the school name.
		if (CODEB) {
			int a = 0;
			// Only row 0 is read, and only when the table has at least two rows; a table with zero
			// or one row keeps its existing renderer.
			if (a < (table.getRowCount() - 1)) {
				String code = table.getValueAt(a, 0).toString();
				column = table.getColumnModel().getColumn(0);
				tcr = new DefaultTableCellRenderer();
				tcr.setToolTipText(matchToDescription(code));
				column.setCellRenderer(tcr);

			}
		} else {
			// SET THE SCHOOL NAME TOOLTIP TEXT
			int a = 0;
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
		// The loop runs over the header vector, so the width, tooltip and color collections must
		// each have at least as many entries as there are headers, and the table at least as many
		// columns. Widths are stored as text and parsed, so a non-numeric entry throws
		// NumberFormatException.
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
			// Column 0 holds the code or school name and stays left aligned; the columns after it
			// hold counts and are right aligned.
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
		// This works like setColumns but leaves every column left aligned, since the student
		// detail table does not put counts in columns 1 and up.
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
		JPanel returnPanel = new JPanel();
		returnPanel.setBackground(panelbg);
		return returnPanel;
	} // end of method//

  	/**
  	 * This is a one-row panel with the bar, line and pie radio buttons. They sit in one
  	 * ButtonGroup, so only one can be selected at a time.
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
		// Each chart button sets exactly one of BAR, LINE and PIE before rebuilding, so
		// buildGraphButtonPanel can reselect the same button after a rebuild. The code view
		// (CODEB) takes priority; the school/district view is redrawn only when SCHDIS is set, so
		// in the other views only the chart type changes.
		barJRB.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent e) {
				BAR = true;
				LINE = false;
				PIE = false;
				if (CODEB) {
					buildBAR(codeData);
					// The chart is built from the dataset just filled, then the view is rebuilt so
					// the new chart panel is shown.
					buildChart("BARCHART", "ABSENCES PER CODE", "Absences", "Code");
					buildThisCode();
				} else {
					if (SCHDIS) {
						buildBAR(vecData);
						buildChart("BARCHART", "ABSENCES PER SCHOOL", "Absences",
								"School");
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
					buildPIE(codeData);
					// Pie charts have no axes, so both axis labels are empty.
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
		// The radio buttons are created again on every rebuild, so the current chart type is
		// restored from the flags. BAR starts as true, so the bar graph is selected on first
		// display.
		if (BAR) {
			barJRB.setSelected(true);
		} else if (LINE) {
			lineJRB.setSelected(true);
		} else if (PIE) {
			pieJRB.setSelected(true);
		}
		graphBG.add(barJRB);
		graphBG.add(lineJRB);
		graphBG.add(pieJRB);
		JPanel aPanel = new JPanel();
		aPanel.setBackground(panelbg);
		// This uses four grid cells for three buttons, so one cell stays empty.
		aPanel.setLayout(new GridLayout(1, 4));
		aPanel.add(barJRB);
		aPanel.add(lineJRB);
		aPanel.add(pieJRB);

		returnPanel.add(aPanel);

		return returnPanel;
	}
 

	/**
	 * This builds the row of seven view buttons. Each one forwards a click and a typed key to its
	 * own handler, so the keyboard and the mouse reach the same view.
	 */
	private JPanel buildButtonPanel() {
		JPanel returnPanel = new JPanel();
		returnPanel.setBackground(panelbg);
		returnPanel.setLayout(new GridLayout(1, 7));
		// state
		stateButton = new miscButton("State");
		stateButton.setToolTipText("State");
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
		// The order in which the buttons are added sets their order on screen (State, Code,
		// School, Gender, Race, Month, 3 Years), which is not the order in which they were created
		// above.
		returnPanel.add(stateButton);
		returnPanel.add(codeButton);
		returnPanel.add(schoolButton);
		returnPanel.add(genderButton);
		returnPanel.add(raceButton);
		returnPanel.add(monthButton);
		returnPanel.add(threeYearButton);

		return returnPanel;
	}

}
