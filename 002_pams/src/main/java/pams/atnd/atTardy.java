/*
 * Builds a tardy analysis by school and lets the user drill down to students, print lists and
 * print parent letters. The constructor checks permission, shows a placeholder summary table,
 * loads saved settings and opens a setup dialog. Pressing OK validates and saves the settings. The
 * selectSchools thread then adds one summary row per sponsor school and starts calculateTardies,
 * which counts each school's student tardy codes through AtPopupGrayBox lookups, fills the table
 * and opens the report dialog. Clicking a count cell filters the matching static detail list into
 * a student table for printing, email and letters; nearly all of this state lives in static fields
 * shared by every instance.
 */
package pams.atnd;
import java.awt.Color;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.TableSorter;
import pams.misc.secadd;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import pams.misc.KeyWatcher;
import pams.misc.PAMSComboBox;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.FocusEvent;
import java.sql.SQLException;
import javax.swing.JScrollPane;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PrintPrep;
import pams.misc.PrintPrep2;
import PamsCoreLib.misc.miscPreferences;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import pams.AppHelp.ApplicationHelpScreen;
import java.io.File;
import javax.swing.ProgressMonitor;
import java.sql.PreparedStatement;
import java.util.HashMap;
import com.belbetec.PamsDataTypes.Types.PamsData;
import javax.swing.table.AbstractTableModel;

/**
 * Implements FocusListener only so that the two date fields and the setup dialog can send focus
 * events to this object. focusGained dispatches on the event source, and focusLost does nothing
 * with the event.
 */
public class atTardy implements FocusListener {
	/**
	 * Light colour used for the identifier columns, the date fields and most label text. It is an
	 * instance field, while most other UI state in this class is static.
	 */
	private Color yellowColor = new Color(250, 251, 206);
	/**
	 * These are static, so values chosen through one instance are seen by every other instance.
	 * userYear is a four-character academic year code such as "1415", which the constructor builds
	 * from today's date.
	 */
	private static String userDistrict, userSchool, schoolNameS, userYear;
	private static JTable reportTable;
	/**
	 * reportRowDataV holds one Vector per summary row, and reportColHeadersV holds the thirteen
	 * column titles. Both are replaced by selectSchools each time a report runs.
	 */
	private static Vector reportRowDataV, reportColHeadersV;
	private static JDialog reportDialog;
	/**
	 * Holds only the most recently created renderer. Each column is given its own new instance, so
	 * reusing this variable never makes two columns share a renderer.
	 */
	private static DefaultTableCellRenderer tcr;
	/**
	 * Filled only when master.pk is "Y", from the secadd lookup. Otherwise both stay empty, and
	 * the district and school are taken from the setup combos instead.
	 */
	private String schoolNumberS = "", schoolDistrictS = "";

	/**
	 * Access level returned by secadd. "NA" stops the constructor before any window opens. Without
	 * the key check the value stays "RW".
	 */
	private String Permit = "RW";
	/**
	 * True only when master.pk is "Y". Combined with a school other than "700", it locks the
	 * district and school combos, and checkIntegrity then uses the secadd values rather than the
	 * combos.
	 */
	private boolean hasKP = false;
	private DataLink dlink;
	private String LoginS;
	private pams.Master master;

	/**
	 * The steps run in a fixed order. The permission check can end construction early, settings
	 * must load before buildMenu copies them into fields, and the placeholder report dialog is
	 * shown before the setup dialog is built.
	 */
	public atTardy(pams.Master m) {
		master = m;

		dlink = new DataLink(master);

		// The test uses equalsIgnoreCase, so "y" also turns on the permission lookup. secadd
		// supplies the access level, the user's school and district, and the login used as a
		// preference key.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			pams.misc.secadd thisAdd = new pams.misc.secadd(m, "Attendance",
					"Tardy Analysis");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			LoginS = thisAdd.login;
			if (Permit.equals("NA")) {
				javax.swing.JOptionPane
						.showMessageDialog(
								m,
								"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.",
								"PERMISSIONS BLOCK",
								javax.swing.JOptionPane.INFORMATION_MESSAGE);
				// Returning here leaves the object with no table, no dialogs and no loaded
				// settings, because nothing after this point in the constructor runs.
				return;
			}
		} else {
			Permit = "RW";
		}

		// reportDialog is static, so a report window left open by an earlier instance is closed
		// before its table is replaced here.
		if (reportDialog != null) {
			reportDialog.dispose();
		}
		// These are placeholder titles. selectSchools rebuilds the list with the user's six
		// threshold values as the titles of columns 5 to 10.
		reportRowDataV = new Vector(1, 1);
		reportColHeadersV = new Vector(1, 1);
		reportColHeadersV.addElement("NO");
		reportColHeadersV.addElement("SITE");
		reportColHeadersV.addElement("TDY");
		reportColHeadersV.addElement("PTD");
		reportColHeadersV.addElement("YTD");
		reportColHeadersV.addElement("1");
		reportColHeadersV.addElement("2");
		reportColHeadersV.addElement("3");
		reportColHeadersV.addElement("4");
		reportColHeadersV.addElement("5");
		reportColHeadersV.addElement("10");
		reportColHeadersV.addElement("TOTAL");
		// Column 12 carries each row's district for calculateTardies, which reads it to decide on
		// the district filter. It is given width 0 below so it does not show.
		reportColHeadersV.addElement("dist");

		// Builds one 13-cell row of empty strings. The same Vector object is added four times, so
		// the placeholder table shows four rows that share storage, and setting a cell in one of
		// them changes all four.
		Vector reportRowV = new Vector(1, 1);
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowV.add("");
		reportRowDataV.addElement(reportRowV);
		reportRowDataV.addElement(reportRowV);
		reportRowDataV.addElement(reportRowV);
		reportRowDataV.addElement(reportRowV);

		// Row and column counts are passed explicitly rather than read from the vectors: 4 rows
		// and 13 columns here.
		SchoolReportTableModel tableModel = new SchoolReportTableModel(
				reportRowDataV, reportColHeadersV, reportRowDataV.size(),
				reportColHeadersV.size());
		// The sorter sits between the JTable and the model. Once addMouseListenerToHeaderInTable
		// is called, a click on a header re-sorts the rows.
		TableSorter ts = new TableSorter(tableModel);

		reportTable = new JTable(ts);
		ts.addMouseListenerToHeaderInTable(reportTable);
		reportTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Create and install a listener
		reportTable.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {
				reportTable_mousePressed(me);
			}
		});

		TableColumn columnA = null;
		// Widths and renderers by column: NO is 40 wide and yellow, SITE is yellow with free
		// width, the count columns 2 to 10 are 50 wide and right-aligned, and column 12 is
		// squeezed to 0.
		for (int j = 0; j < reportColHeadersV.size(); j++) {
			columnA = reportTable.getColumnModel().getColumn(j);

			if (j == 0) {
				columnA.setMinWidth(40);
				columnA.setMaxWidth(40);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
				tcr.setBackground(yellowColor);
			}
			if (j == 1) {
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setBackground(yellowColor);
			}
			if (j == 2) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (j == 3) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (j == 4) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (j == 5) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (j == 6) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}

			if (j == 7) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (j == 8) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (j == 9) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			if (j == 10) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
				tcr = new DefaultTableCellRenderer();
				columnA.setCellRenderer(tcr);
				tcr.setHorizontalAlignment(SwingConstants.RIGHT);
			}

			// TOTAL keeps the default renderer here. calculateTardies later gives it a
			// right-aligned renderer like the other count columns.
			if (j == 11) {
				columnA.setMinWidth(50);
				columnA.setMaxWidth(50);
			}
			if (j == 12) {
				columnA.setMinWidth(0);
				columnA.setMaxWidth(0);
			}

		}

		// Loads the dates, grades, thresholds and letter names into the static fields that
		// buildMenu copies into its text fields, so it must run before buildMenu.
		readTardySetupFile();

		// Writing through this. still sets the shared static field, not a per-instance copy.
		this.userSchool = schoolNumberS;
		this.userDistrict = schoolDistrictS;
		// getDate returns MM/dd/yyyy, so the first two characters are the month. For 09/15/2014,
		// getCurrentYear gives "1415". For 03/10/2015, getPreviousYear also gives "1415", so both
		// halves of one school year map to the same code.
		if (Integer.parseInt(getDate().substring(0, 2)) >= 8) {
			userYear = getCurrentYear(getDate());
		} else if (Integer.parseInt(getDate().substring(0, 2)) < 8) {
			userYear = getPreviousYear(getDate());
		}
		if (schoolNumberS.trim().equals("") || schoolNumberS == null
				|| schoolDistrictS.trim().equals("") || schoolDistrictS == null) {
			this.userSchool = schoolNumberS;
			this.userDistrict = schoolDistrictS;
		}

		try {

			// Shows the four empty placeholder rows. Any exception here is only printed, and
			// buildMenu still runs afterwards.
			makeReportDialog(reportTable);

		} catch (Exception ex) {
			System.out.println("Exception ex: " + ex);
		}

		// The setup dialog is built last, after the report dialog already exists.
		buildMenu();
	}

	/**
	 * Looks up the sponsor name for the given school, district and userYear. The result goes into
	 * the static schoolNameS, which buildMenu uses to pick the matching "number name" entry in the
	 * school combo.
	 */
	private void getSponsor(String schnum, String dist) {
		String que = " ";
		String temp1 = "";
		String temp2 = "";
		String temp3 = "";
		String temp4 = "";
		String scharea = "";
		// The school, district and year are joined into the SQL text as literals rather than bound
		// as parameters.
		que = "select spname,spprinclname,spprincfname,spprincmidname,spphone1,spphone2,spwwwurl from sponsor where spschool='"
				+ schnum + "' and ";
		que = que + " spdistrict='" + dist + "' and spyear='" + userYear + "'";
		try {
			System.out.println("query in getsponsor is " + que);

			java.sql.ResultSet tmpRS = dlink.executeQuery(que, false);
			// Only spname of the first row is read. With no matching row, schoolNameS keeps its
			// earlier value, which is null until a lookup succeeds.
			if (tmpRS.first()) {
				tmpRS.first();
				schoolNameS = tmpRS.getString("spname").trim();
			}
		} catch (Exception e) {
			// Any failure, including a database error, only shows this message, and schoolNameS is
			// left unchanged.
			String errormessage = "Error in 'getSponsor', exception is:  " + e;
			javax.swing.JOptionPane.showMessageDialog(null, errormessage,
					"Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Takes an MM/dd/yyyy date and returns a four-character year code: the date's last two year
	 * digits followed by the next year's. For 09/01/2014 that is "14" and then 14 + 1 = "15",
	 * giving "1415".
	 */
	public static String getCurrentYear(String curDate) {
		NumberFormat nf = NumberFormat.getInstance();
		// Two minimum integer digits keep single-digit years padded. For example, 2008 gives
		// "0809" rather than "089".
		nf.setMinimumIntegerDigits(2);
		// get Next year value
		String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate
				.trim().substring(8)) + 1));
		// 99 + 1 formats as "100", which wraps to "00", so a date in 1999 gives "9900".
		if (yearVal.trim().equals("100")) {
			yearVal = "00";
		}
		String curYear = curDate.trim().substring(8) + "" + yearVal;
		return curYear;
	}

	/**
	 * Mirror of getCurrentYear: it returns the previous year's two digits followed by the date's
	 * own. For 03/10/2015 that is "14" and then "15", giving "1415".
	 */
	public static String getPreviousYear(String curDate) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(2);
		String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate
				.trim().substring(8)) - 1));
		// 0 - 1 formats as "-01" with two minimum digits. It wraps to "99", so a date in 2000
		// gives "9900".
		if (yearVal.trim().equals("-01")) {
			yearVal = "99";
		}
		String preYear = yearVal + "" + curDate.trim().substring(8);
		return preYear;
	}

	/**
	 * Returns today's date as MM/dd/yyyy in the default time zone. Callers slice the month from
	 * characters 0 to 2 and the two year digits from character 8.
	 */
	public static String getDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
		Date currentDate = new Date();
		String dateString = formatter.format(currentDate);
		return dateString;

	}

  /**
   * Dark background shared by every setup and report panel.
   */
  private Color greenColor = new Color(102, 153, 153);

  private static JPanel mainPanel;

  private static JButton cancelButton;

  private static JButton okayButton;

  private static JDialog mainDialog;

  /**
   * A single shared helper for the date, the time, fixed-width text trimming and reading letter
   * files. It is created once for the whole class.
   */
  private static atMisc am = new atMisc();

  private static JPanel yearPanel;

  private static JPanel dateSpanPanel;

  private static JPanel gradeSpanPanel;

  private static JPanel tardyPanel;

  private static JLabel yearLabel;

  private static JLabel dateSpanLabel;

  private static JLabel dateSpanToLabel;

  private static JLabel gradeSpanLabel;

  private static JLabel gradeSpanToLabel;

  private static JLabel tardyLabel;

  private static JTextField yearjtf;

  private static JTextField dateFromjtf;

  private static JTextField dateTojtf;

  private static JTextField gradeFromjtf;

  private static JTextField gradeTojtf;

  private static JTextField tardy;

  private static JTextField tardy2;

  private static JTextField tardy3;

  private static JTextField tardy4;

  private static JTextField tardy5;

  private static JTextField tardy6;

  private static Font PAMSFont = new Font("Sans-Serif", Font.BOLD, 10);

  private static JPanel buttonPanel;

  /**
   * The six threshold values, held as text. They become column titles and seed the setup fields,
   * and they are parsed with Integer.parseInt when students are bucketed, so they must be whole
   * numbers.
   */
  private static String userTardy;

  private static String userTardy2;

  private static String userTardy3;

  private static String userTardy4;

  private static String userTardy5;

  private static String userTardy6;

  /**
   * The period-to-date span in MM/dd/yyyy. It starts empty but is replaced when settings load, and
   * it can become null when the text file runs short of fields.
   */
  private static String userDateStart = "";

  private static String userDateEnd = "";

  private static String userGradeStart = "";

  private static String userGradeEnd = "";

  /**
   * One watcher serves the whole class. buildMenu registers each newly built year field with it
   * every time the dialog is built.
   */
  private static KeyWatcher kw = new KeyWatcher();

  private static JCheckBox cbSkip;

  private static JCheckBox cbIncUnex;

  /**
   * Letter file names without the ".dat" extension, one for each grade band.
   */
  private static String staticLetter13;

  private static String staticLetter912;

  private static String staticLetter48;

  private static JTextField letter13jtf;

  private static JTextField letter912jtf;

  private static JTextField letter48jtf;

  /**
   * Holds the list built by the most recent getDistrictVector call.
   */
  private static Vector staticDistrictVector;

  private static PAMSComboBox districtCombo;

  private static PAMSComboBox schoolCombo;

  /**
   * Shown in the titles of both the setup dialog and the report dialog.
   */
  private static String staticVersion = "05.09.2014 QX";

  // for school header
  private JCheckBox chkHeader;

  /**
   * Builds and shows the setup dialog, filling each field from the static settings. Every
   * component goes into a static field, so the OK handler, checkIntegrity and writeTextFile read
   * from whichever dialog was built last.
   */
  private void buildMenu() {

    // The dialog and its components are held in static fields, so building again disposes of the
    // previous dialog. This means only one setup window is open at a time.
    if (mainDialog != null) {
      mainDialog.dispose();
    }

    yearPanel = new JPanel(new GridLayout(1, 2));
    yearPanel.setBackground(greenColor);
    yearPanel.setForeground(yellowColor);
    yearPanel.setToolTipText("Year To Use For Report");

    yearLabel = new JLabel(" YEAR");
    yearLabel.setBackground(greenColor);
    yearLabel.setForeground(yellowColor);
    yearLabel.setFont(PAMSFont);
    yearLabel.setToolTipText("Year To Use For Report");

    // The year field starts from userYear, which the constructor derives from today's date.
    yearjtf = new JTextField(userYear);
    yearjtf.setToolTipText("Year To Use For Report");
    // The year field is registered with the key watcher using the bounds 2 and 4.
    kw.addKeyCheck(yearjtf, 2, 4);

    yearPanel.add(yearLabel);
    yearPanel.add(yearjtf);

    /**
     * 
     * 
     * Add district & school panels
     */

    JPanel districtPanel = new JPanel(new GridLayout(1, 2));
    districtPanel.setBackground(greenColor);
    districtPanel.setForeground(yellowColor);
    JLabel districtLabel = new JLabel(" DISTRICT:");
    districtLabel.setBackground(greenColor);
    districtLabel.setForeground(yellowColor);

    Vector districtVector = new Vector();
    // With a fixed district other than "900", the list holds just that district. Otherwise it
    // lists every distinct district in the sponsor table.
    districtVector = getDistrictVector2();

    districtCombo = new PAMSComboBox(districtVector);
    districtCombo.setToolTipText("Select district number");
    // This selection is made before the action listener below is attached, so it does not reload
    // the school list. The explicit getSchoolVector2 call further down does that.
    districtCombo.setSelectedItem(userDistrict);
    // Each change of district reloads the school list, so the school list always follows the
    // current district.
    districtCombo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        getSchoolVector2();
      }
    });
    districtPanel.add(districtLabel);
    districtPanel.add(districtCombo);
    // When hasKP is set, the district cannot be changed unless the school is "700". The single &
    // evaluates both sides, so userSchool must be non-null even when hasKP is false.
    if (hasKP & !userSchool.trim().equals("700")) {
      districtCombo.setEnabled(false);
    }

    /*
     * school panel
     */
    JPanel schoolPanel = new JPanel(new GridLayout(1, 2));
    schoolPanel.setBackground(greenColor);
    schoolPanel.setForeground(yellowColor);
    JLabel schoolLabel = new JLabel(" SCHOOL:");
    schoolLabel.setBackground(greenColor);
    schoolLabel.setForeground(yellowColor);

    Vector schoolVector = new Vector();
    // This result is assigned but never read again; the combo below is filled by
    // getSchoolVector2().
    schoolVector = getSchoolVector();
    schoolCombo = new PAMSComboBox();
    // The school combo is created empty and then filled from the selected district. This has to
    // happen after districtCombo is built and its selection is set.
    getSchoolVector2();

    schoolCombo.setToolTipText("Select school number");
    // getSponsor runs before the selection because the combo items are matched as "school name".
    // The selected text is built from userSchool and schoolNameS.
    getSponsor(userSchool, userDistrict);
    schoolCombo.setSelectedItem(userSchool + " " + schoolNameS);
    schoolPanel.add(schoolLabel);
    schoolPanel.add(schoolCombo);
    // This uses the same lock rule as the district combo, so both selectors are enabled or
    // disabled together.
    if (hasKP & !userSchool.trim().equals("700")) {
      schoolCombo.setEnabled(false);
    }

    // PTD SPAN is the period-to-date range. calculateTardies counts a PTD tardy only when its date
    // lies between these two values.
    dateSpanPanel = new JPanel(new GridLayout(1, 4));
    dateSpanPanel.setBackground(greenColor);
    dateSpanPanel.setForeground(yellowColor);
    dateSpanPanel.setToolTipText("Start and End Dates To Use For Report");

    dateSpanLabel = new JLabel(" PTD SPAN");
    dateSpanLabel.setBackground(greenColor);
    dateSpanLabel.setForeground(yellowColor);
    dateSpanLabel.setFont(PAMSFont);
    dateSpanLabel.setToolTipText("Start and End Dates To Use For Report");

    dateSpanToLabel = new JLabel("          TO");
    dateSpanToLabel.setBackground(greenColor);
    dateSpanToLabel.setForeground(yellowColor);
    dateSpanToLabel.setFont(PAMSFont);
    dateSpanToLabel.setToolTipText("Start and End Dates To Use For Report");

    // Each date field is filled from the loaded settings. A null setting leaves the field empty.
    dateFromjtf = new JTextField(userDateStart);
    dateFromjtf.setToolTipText("Start Date To Use For Report");
    dateFromjtf.setBackground(yellowColor);
    // Both date fields report focus changes to this object, and the dialog itself does too.
    dateFromjtf.addFocusListener(this);

    dateTojtf = new JTextField(userDateEnd);
    dateTojtf.setToolTipText("End Date To Use For Report");
    dateTojtf.setBackground(yellowColor);
    dateTojtf.addFocusListener(this);

    dateSpanPanel.add(dateSpanLabel);
    dateSpanPanel.add(dateFromjtf);
    dateSpanPanel.add(dateSpanToLabel);
    dateSpanPanel.add(dateTojtf);

    // The grade span becomes the lower and upper bounds that the student query compares against
    // to_number(stgrade,'00').
    gradeSpanPanel = new JPanel(new GridLayout(1, 4));
    gradeSpanPanel.setBackground(greenColor);
    gradeSpanPanel.setForeground(yellowColor);
    gradeSpanPanel.setToolTipText("Grades To Use For Report");

    gradeSpanLabel = new JLabel(" GRADE SPAN");
    gradeSpanLabel.setBackground(greenColor);
    gradeSpanLabel.setForeground(yellowColor);
    gradeSpanLabel.setFont(PAMSFont);
    gradeSpanLabel.setToolTipText("Grades To Use For Report");

    gradeSpanToLabel = new JLabel("          TO");
    gradeSpanToLabel.setBackground(greenColor);
    gradeSpanToLabel.setForeground(yellowColor);
    gradeSpanToLabel.setFont(PAMSFont);
    gradeSpanToLabel.setToolTipText("Grades To Use For Report");

    // Grades are free text here. checkIntegrity only rejects an empty value.
    gradeFromjtf = new JTextField(userGradeStart);
    gradeFromjtf.setToolTipText("Start Grade To Use For Report");

    gradeTojtf = new JTextField(userGradeEnd);
    gradeTojtf.setToolTipText("End Grade To Use For Report");

    gradeSpanPanel.add(gradeSpanLabel);
    gradeSpanPanel.add(gradeFromjtf);
    gradeSpanPanel.add(gradeSpanToLabel);
    gradeSpanPanel.add(gradeTojtf);

    JPanel cbPanel = new JPanel(new GridLayout(1, 2));
    cbPanel.setBackground(greenColor);
    cbPanel.setForeground(yellowColor);
    cbPanel.setToolTipText("Skip excused tardies in analysis");

    // Read with isSelected while tardies are counted. When it is set, outgoing "14" codes that end
    // in "E" are not counted.
    cbSkip = new JCheckBox(" Skip Excused ", false);
    cbSkip.setFont(PAMSFont);
    cbSkip.setBackground(greenColor);
    cbSkip.setForeground(yellowColor);
    cbSkip.setToolTipText("Skip excused tardies in analysis");
    // The listener body is empty, because the box's state matters only when counting runs.
    cbSkip.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent ie) {
      }
    });

    // for school header
    chkHeader = new JCheckBox("Align for school header");
    chkHeader.setForeground(yellowColor);
    chkHeader.setBackground(greenColor);
    chkHeader.setToolTipText("Lowers vertical alignment of report to accomodate school headers");

    cbPanel.add(cbSkip);
    cbPanel.add(chkHeader);

    JPanel cbPanel2 = new JPanel(new GridLayout(1, 1));
    cbPanel2.setBackground(greenColor);
    cbPanel2.setForeground(yellowColor);
    cbPanel2.setToolTipText("Include unexcused late to school tardies in analysis");

    // When this is set, "19" codes that end in "U" count as tardies too, whether they appear as
    // the outgoing code or the incoming code.
    cbIncUnex = new JCheckBox(" Include Unexcused Late To School ", false);
    cbIncUnex.setFont(PAMSFont);
    cbIncUnex.setBackground(greenColor);
    cbIncUnex.setForeground(yellowColor);
    cbIncUnex.setToolTipText("Include unexcused tardies in analysis");
    cbIncUnex.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent ie) {
      }
    });

    cbPanel2.add(cbIncUnex);

    // Each letter row has four grid cells: a label, a name field, a fixed " .dat" suffix, and an
    // empty filler label.
    JPanel letter13Panel = new JPanel(new GridLayout(1, 4));
    letter13Panel.setBackground(greenColor);
    letter13Panel.setForeground(yellowColor);
    letter13Panel.setToolTipText("Enter name of letter for 1st-3rd graders without extension");

    JLabel letter13Label = new JLabel(" 1-3 Letter: ");
    letter13Label.setBackground(greenColor);
    letter13Label.setForeground(yellowColor);

    JLabel letter13Label2 = new JLabel("");
    letter13Label2.setBackground(greenColor);
    letter13Label2.setForeground(yellowColor);

    JLabel letter13datLabel = new JLabel(" .dat");
    letter13datLabel.setBackground(greenColor);
    letter13datLabel.setForeground(yellowColor);

    // Letter names are stored and typed without ".dat". checkIntegrity appends the extension and
    // looks for the file under commtxt.
    letter13jtf = new JTextField(staticLetter13);

    letter13Panel.add(letter13Label);
    letter13Panel.add(letter13jtf);
    letter13Panel.add(letter13datLabel);
    letter13Panel.add(letter13Label2);

    JPanel letter48Panel = new JPanel(new GridLayout(1, 4));
    letter48Panel.setBackground(greenColor);
    letter48Panel.setForeground(yellowColor);
    letter48Panel.setToolTipText("Enter name of letter for 4th-8th graders without extension");

    JLabel letter48Label = new JLabel(" 4-8 Letter: ");
    letter48Label.setBackground(greenColor);
    letter48Label.setForeground(yellowColor);

    JLabel letter48Label2 = new JLabel("");
    letter48Label2.setBackground(greenColor);
    letter48Label2.setForeground(yellowColor);

    JLabel letter48datLabel = new JLabel(" .dat");
    letter48datLabel.setBackground(greenColor);
    letter48datLabel.setForeground(yellowColor);

    letter48jtf = new JTextField(staticLetter48);

    letter48Panel.add(letter48Label);
    letter48Panel.add(letter48jtf);
    letter48Panel.add(letter48datLabel);
    letter48Panel.add(letter48Label2);

    JPanel letter912Panel = new JPanel(new GridLayout(1, 4));
    letter912Panel.setBackground(greenColor);
    letter912Panel.setForeground(yellowColor);
    letter912Panel.setToolTipText("Enter name of letter for 9th-12th graders without extension");

    JLabel letter912Label = new JLabel(" 9-12 Letter: ");
    letter912Label.setBackground(greenColor);
    letter912Label.setForeground(yellowColor);

    JLabel letter912Label2 = new JLabel("");
    letter912Label2.setBackground(greenColor);
    letter912Label2.setForeground(yellowColor);

    JLabel letter912datLabel = new JLabel(" .dat");
    letter912datLabel.setBackground(greenColor);
    letter912datLabel.setForeground(yellowColor);

    letter912jtf = new JTextField(staticLetter912);

    letter912Panel.add(letter912Label);
    letter912Panel.add(letter912jtf);
    letter912Panel.add(letter912datLabel);
    letter912Panel.add(letter912Label2);

    // The tardy row has seven cells: the label followed by six factor fields, filled in the order
    // tardy to tardy6.
    tardyPanel = new JPanel(new GridLayout(1, 7));
    tardyPanel.setBackground(greenColor);
    tardyPanel.setForeground(yellowColor);
    tardyPanel.setToolTipText("Number of Tardies");

    tardyLabel = new JLabel(" Tardies");
    tardyLabel.setBackground(greenColor);
    tardyLabel.setForeground(yellowColor);
    tardyLabel.setFont(PAMSFont);
    tardyLabel.setToolTipText("Number of Tardies");

    // Each field seeds one threshold. A student goes into the first threshold whose value equals
    // that student's count.
    tardy = new JTextField(userTardy);
    tardy.setToolTipText("First Factor For Tardy Report");

    tardy2 = new JTextField(userTardy2);
    tardy2.setToolTipText("Second Factor For Tardy Report");

    tardy3 = new JTextField(userTardy3);
    tardy3.setToolTipText("Third Factor For Tardy Report");

    tardy4 = new JTextField(userTardy4);
    tardy4.setToolTipText("Fourth Factor For Tardy Report");

    tardy5 = new JTextField(userTardy5);
    tardy5.setToolTipText("Fifth Factor For Tardy Report");

    tardy6 = new JTextField(userTardy6);
    tardy6.setToolTipText("Sixth Factor For Tardy Report");

    tardyPanel.add(tardyLabel);
    tardyPanel.add(tardy);
    tardyPanel.add(tardy2);
    tardyPanel.add(tardy3);
    tardyPanel.add(tardy4);
    tardyPanel.add(tardy5);
    tardyPanel.add(tardy6);

    buttonPanel = new JPanel(new GridLayout(1, 2));
    buttonPanel.setBackground(greenColor);
    buttonPanel.setForeground(yellowColor);

    cancelButton = new JButton("Cancel");
    cancelButton.setToolTipText("Cancel this report and close this screen.");
    cancelButton.setMnemonic('C');
    // Any key typed while Cancel has focus closes the dialog, not just Enter.
    cancelButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        closeAll();
      }
    });
    cancelButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        closeAll();
      }
    });

    okayButton = new JButton("OK");
    okayButton.setToolTipText("Build this Report");
    okayButton.setMnemonic('K');
    // Typed keys on OK are passed to okayButton_keyTyped, and clicks go to
    // okayButton_actionPerformed.
    okayButton.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent ke) {
        okayButton_keyTyped(ke);
      }
    });
    okayButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        okayButton_actionPerformed(ae);
      }
    });

    buttonPanel.add(cancelButton);
    buttonPanel.add(okayButton);

    // The grid has 12 rows, one for each panel added below. Adding or removing a panel requires
    // changing this count.
    mainPanel = new JPanel(new GridLayout(12, 1));
    mainPanel.setBackground(greenColor);
    mainPanel.setForeground(yellowColor);

    mainPanel.add(districtPanel);
    mainPanel.add(schoolPanel);
    mainPanel.add(yearPanel);
    mainPanel.add(dateSpanPanel);
    mainPanel.add(gradeSpanPanel);
    mainPanel.add(cbPanel);
    mainPanel.add(cbPanel2);
    mainPanel.add(letter13Panel);
    mainPanel.add(letter48Panel);
    mainPanel.add(letter912Panel);
    mainPanel.add(tardyPanel);
    mainPanel.add(buttonPanel);

    // The dialog is created without an owner window. Closing it through the window frame runs
    // closeAll, which also closes the report dialog.
    mainDialog = new JDialog();
    mainDialog.addFocusListener(this);
    // Closing the window runs the same cleanup as the Cancel button.
    mainDialog.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        closeAll();
        return;
      }
    });
    mainDialog.setTitle("Setup Defaults    " + staticVersion
        + " atTardy VZK");

    // The size is fixed, and the location below uses the same width and height to place the dialog
    // against the screen edges.
    int width = 400;
    int height = 290;
    mainDialog.setSize(width, height);
    mainDialog.getContentPane().add(mainPanel);
    // Places the dialog in the bottom-right corner of the screen, 40 pixels above the bottom edge.
    // For example, on a 1920x1080 screen it lands at (1520, 750).
    mainDialog.setLocation(
        (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth() - width,
        (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - (height + 40));
    mainDialog.setVisible(true);
    return;
  }

  /**
   * Builds the district list from the sponsor file, with "000" (all districts)
   * as the first element, then trims it to its first and last entries.
   */
  private Vector getDistrictVector() {
    String year = "";
    // The first two characters of atMisc.getDate() are read as a number. A value of 8 or more
    // takes the current year, anything lower takes the previous year. If those characters are not
    // digits, parseInt throws NumberFormatException and no list is built.
    if (Integer.parseInt(atMisc.getDate().substring(0, 2)) >= 8) {
      year = atMisc.getCurrentYear(atMisc.getDate());
    } else if (Integer.parseInt(atMisc.getDate().substring(0, 2)) < 8) {
      year = atMisc.getPreviousYear(atMisc.getDate());
    }

    SchoolInfo si = new SchoolInfo(year);
    Vector workingVector = new Vector();
    workingVector = si.getVectorOfSchoolAndDistrictNumbers();

    // The result replaces the static field, so the last call's list is shared by every instance.
    staticDistrictVector = new Vector();

    if (workingVector != null) {
      // "000" is added only when the sponsor data exists, so it always becomes the first element.
      // When the data is null, the list holds only "CHECK SPONSOR FILE".
      staticDistrictVector.add("000");
      if (workingVector.size() > 0) {
        for (int i = 0; i < workingVector.size(); i++) {
          Vector tempVec = new Vector();
          tempVec = (Vector) workingVector.elementAt(i);
          // Reads the third column of each row as the district. toString() is called before the
          // null test, so a null element throws NullPointerException rather than producing the
          // "CHECK SPONSOR FILE" entry.
          String tempDis = tempVec.elementAt(2).toString();
          if (tempDis == null || tempDis.equals("")) {
            staticDistrictVector.add("CHECK SPONSOR FILE");
          } else {
            staticDistrictVector.add(tempDis);
          }
        }
      } else {
        staticDistrictVector.add("CHECK SPONSOR FILE");
      }
    } else {
      staticDistrictVector.add("CHECK SPONSOR FILE");
    }

    if (staticDistrictVector.size() > 0) {
      // Removes every element except index 0 and the last one, working downward so that no removal
      // shifts an index still to be visited. For example, ["000", "A", "B", "C"] becomes ["000",
      // "C"]. With two or fewer elements the loop body never runs, and with one element q starts
      // at -1.
      for (int q = staticDistrictVector.size() - 2; q > 0; q--) {
        staticDistrictVector.removeElementAt(q);
      }
    }
    return staticDistrictVector;
  }

    /**
     * Shared result set. selectSchools and calculateTardies both assign it, and calculateTardies
     * only starts after selectSchools has finished with its own.
     */
    private static ResultSet rs;

    /**
     * Toggles between opening the date picker and reading its result; see dateTojtf_focusGained.
     * The pair ending in "2" serves the start-date field.
     */
    private boolean enteredGetADate = false;

    private GetADate newDate;

    private boolean enteredGetADate2 = false;

    private GetADate newDate2;

    private static String userTardyYear;

    /**
     * Set only by a click in the student table. The detail dialog it opens is disposed before the
     * next one opens, and also by closeAll.
     */
    private static AtPopupGrayBox ap2; // to display data by clicking on number

    /**
     * defCur and waitCur are swapped on mainDialog to show when a report is running.
     */
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);

    private static TableColumn columnA;

    /**
     * Holds the most recent selectSchools thread started from OK.
     */
    private static selectSchools ss;

    private static JButton emailButton;

    /**
     * Filled by obtainSchoolInfo, which also sets schName for the report heading.
     */
    private static SchoolInfo scInfo;

    private static String schName;

    private static String schNumber;

    /**
     * Replaced on every count-cell click with a table over the filtered detail rows. Printing,
     * email and letters all read from it.
     */
    private static JTable studentTable; // main table

    private static JDialog studentDialog; // dialog to display main table

    /**
     * Set when a click has built a new studentTable, which causes the student dialog to be made
     * and shown. getDialog clears it again.
     */
    private static boolean makeButtons = false;

    private static JButton closeStudent, printStudentList, printSpecLetters,
            printAllLetters;

    private static Vector staticSchoolVector;

    /**
     * Returns the district choices for the setup combo.
     */
    private Vector getDistrictVector2()
    {
        Vector districtV = new Vector();
        // An empty, null or "900" district means the user is not fixed to a single district.
        if( schoolDistrictS != null
                && !schoolDistrictS.equals( "" )
                && !schoolDistrictS.equals( "900" ) )
        {
            districtV.addElement( schoolDistrictS );
        }
        else
        {
            // Lists each district once, in ascending order.
            String sql = ( "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict" );
            try
            {
                ResultSet rs = dlink.executeQuery( sql, false );
                // first() tests whether there are rows. beforeFirst() then rewinds, so the while
                // loop's first next() lands on row one.
                if( rs.first() )
                {
                    rs.beforeFirst();
                    while( rs.next() )
                    {
                        // String.valueOf turns a null column into the text "null", and that entry
                        // is then skipped.
                        String value = String.valueOf( rs.getString( "spdistrict" ) ).trim();
                        if( !value.equals( "null" ) )
                            districtV.addElement( value );
                    }
                }
            } catch( SQLException sqle )
            {
                // On a database error the stack trace is printed, and the list holds whatever was
                // added before the error, possibly nothing.
                sqle.printStackTrace();
            }
        }
        return districtV;
    }

    /**
     * Builds "number name" entries from SchoolInfo for the current school year, with "000" first.
     * It works like getDistrictVector but does not trim the list afterwards.
     */
    private Vector getSchoolVector()
    {
        String year = "";

        // obtain the school year
        if( Integer.parseInt( am.getDate().substring( 0, 2 ) ) >= 8 )
            year = am.getCurrentYear( am.getDate() ); // current year
        else if( Integer.parseInt( am.getDate().substring( 0, 2 ) ) < 8 )
            year = am.getPreviousYear( am.getDate() ); // previous year

        SchoolInfo si = new SchoolInfo( year );

        Vector workingVector = new Vector();
        workingVector = si.getVectorOfSchoolAndDistrictNumbers();
        staticSchoolVector = new Vector();
        if( workingVector != null )
        {
            staticSchoolVector.add( "000" );
            if( workingVector.size() > 0 )
            {
                for( int i = 0; i < workingVector.size(); i++ )
                {
                    Vector tempVec = new Vector();
                    tempVec = (Vector)workingVector.elementAt( i );
                    String tempDis = tempVec.elementAt( 1 ).toString();
                    String tempName = tempVec.elementAt( 0 ).toString();

                    // An empty school number becomes a "CHECK SPONSOR FILE" entry in place of that
                    // school.
                    if( tempDis != null && !tempDis.equals( "" ) )
                    {
                        staticSchoolVector.addElement( tempDis + " "
                                + tempName );
                    } else
                    {
                        staticSchoolVector.add( "CHECK SPONSOR FILE" );
                    }
                }
            } else
            {
                staticSchoolVector.add( "CHECK SPONSOR FILE" );
            }
        } else
        {
            staticSchoolVector.add( "CHECK SPONSOR FILE" );
        }
        return staticSchoolVector;
    }

    /**
     * Refills the school combo from the sponsor table for whichever district is selected now. It
     * is called from buildMenu and again each time the district changes.
     */
    private void getSchoolVector2()
    {
        // remove all the current items in combobox
        schoolCombo.removeAllItems();

        GetCurrYear getMyYear = new GetCurrYear();

        String sql;
        String schoolNum = "";

        // no single school set: list all schools of the district
        if( schoolNumberS == null || schoolNumberS == ""
                || schoolNumberS.equals( "700" ) )
        {
            // spyear is compared with the year from GetCurrYear, not with the year typed into the
            // setup dialog.
            sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null and spyear ='"
                    + getMyYear.getDate().toString().trim() + "'";
            // The district combo must have a selection here. An empty district list would make
            // getSelectedItem return null, and toString would then throw.
            sql += ( " and spdistrict ='"
                    + districtCombo.getSelectedItem().toString() + "'" );
            sql += ( " ORDER BY spschool " );

            try
            {
                ResultSet results = dlink.executeQuery( sql, false );
                while( results.next() )
                {
                    // A null spschool comes back as the text "null" through String.valueOf and is
                    // skipped.
                    schoolNum = String.valueOf( results.getString( "spschool" ) ).trim();
                    if( schoolNum.equals( "null" ) )
                    {
                        continue;
                    } else
                    {
                        // The name is not trimmed in this branch, so any trailing spaces from the
                        // column stay in the combo text.
                        schoolNum += ( " " + String.valueOf( results.getString( "spname" ) ) );
                        schoolCombo.addItem( schoolNum );
                    }
                }
                results.close();
            } catch( SQLException sqle )
            {
                System.err.println( sqle );
            }
        } else
        {
            // With a fixed school only that school's row is wanted, and only the first result row
            // is used.
            sql = "select distinct spschool,spname from sponsor where spschool ='";
            sql += ( schoolNumberS + "' and spyear ='"
                    + getMyYear.getDate().toString().trim() );
            sql += ( "' and spdistrict ='"
                    + districtCombo.getSelectedItem().toString() + "'" );
            sql += ( " ORDER BY spschool " );

            try
            {
                ResultSet rs = dlink.executeQuery( sql, false );
                if( rs.first() )
                {
                    // The entry is built from schoolNumberS rather than from the spschool value
                    // the query returned.
                    schoolNum = String.valueOf( rs.getString( "spname" ) ).trim();
                    schoolNum = schoolNumberS + " " + schoolNum;
                    schoolCombo.addItem( schoolNum );
                }
                rs.close();
            } catch( SQLException sqle )
            {
                // Errors are only printed, and the combo is left empty.
                System.out.println( "error at init_school " + sqle );
            }
        } // else
    } // getSchoolVector2

    /**
     * Routes focus events from the two date fields and the setup dialog to their handlers. Events
     * from any other source are ignored.
     */
    public void focusGained( FocusEvent fe )
    {
        Object ob = fe.getSource();
        if( ob == dateFromjtf )
        {
            dateFromjtf_focusGained();
        }
        if( ob == dateTojtf )
        {
            dateTojtf_focusGained();
        }
        if( ob == mainDialog )
        {
            mainDialog_focusGained();
        }
    }

    /**
     * Date picking takes two steps. The first focus opens a GetADate picker seeded with the
     * field's text and sets the flag. The next focus reads UsersInputDate, reformats it and writes
     * it into the field.
     */
    void dateTojtf_focusGained()
    {
        if( !enteredGetADate )
        {
            enteredGetADate = true;
            newDate = new GetADate( dateTojtf.getText().trim(),
                    "Select Date" );
        } else
        { // now use entered Date
            enteredGetADate = false;
            String tempDateS = newDate.UsersInputDate;
            // A picker closed without a choice leaves UsersInputDate null, which is treated as an
            // empty date.
            if( tempDateS == null )
                tempDateS = "";
            FormatDate formatDate = new FormatDate( tempDateS );
            String formattedDateS = formatDate.returnFormattedDate;
            // FormatDate normalises the input, and MiscFunctions.makeDate rebuilds it with "/"
            // separators before it is written into the field.
            tempDateS = MiscFunctions.makeDate( formattedDateS, "/", 11, 8, 9 );
            dateTojtf.setText( tempDateS );
            // Moving focus to the dialog takes it off the field. The next time the field gains
            // focus, a new pick starts instead of the old result being read again.
            mainDialog.requestFocus();
        }
    }

    /**
     * Looks up the name of userSchool for userTardyYear and userDistrict and stores it in schName,
     * with the number in schNumber. A warning is shown when either one is missing.
     */
    private void obtainSchoolInfo()
    {
        scInfo = new SchoolInfo( userTardyYear, userDistrict, userSchool );
        schName = scInfo.getSchoolName();
        schNumber = userSchool;
        if( schName == null || schName.equals( "" ) )
        {
            // A missing name is replaced with "Unavailable" so that the report heading label still
            // shows text.
            schName = "Unavailable";
            JOptionPane.showMessageDialog( null,
                    "A school name could not be found!", "Error",
                    JOptionPane.ERROR_MESSAGE );
        }
        if( schNumber == null || schNumber.equals( "" ) )
        {
            schNumber = "";
            JOptionPane.showMessageDialog( null,
                    "A school number needs to be entered in the dashboard setup!",
                    "Error", JOptionPane.ERROR_MESSAGE );
        }

    }

    void mainDialog_focusGained()
    {

    }

    /**
     * Uses the same two-step picking as the end date, but with the second flag and picker, so the
     * two fields never share state.
     */
    void dateFromjtf_focusGained()
    {
        if( !enteredGetADate2 )
        {
            enteredGetADate2 = true;
            newDate2 = new GetADate( dateFromjtf.getText().trim(),
                    "Select Date" );
        } else
        { // now use entered Date
            enteredGetADate2 = false;
            String tempDateS = newDate2.UsersInputDate;
            if( tempDateS == null )
                tempDateS = "";
            FormatDate formatDate = new FormatDate( tempDateS );
            String formattedDateS = formatDate.returnFormattedDate;
            tempDateS = MiscFunctions.makeDate( formattedDateS, "/", 11, 8, 9 );
            dateFromjtf.setText( tempDateS );
            mainDialog.requestFocus();
        }
    }

    /**
     * Nothing happens when focus is lost, because date picking is driven entirely by focusGained.
     */
    public void focusLost( FocusEvent fe )
    {
        fe.getSource();
    }

    private void doAct()
    {
    }

    /**
     * The Print button on the report dialog prints the school summary.
     */
    void printBtn_actionPerformed( ActionEvent ae )
    {
        printSchoolList();
    }

    void printBtn_keyTyped( KeyEvent ke )
    {
        printSchoolList();
    }

    void closeBtn_actionPerformed( ActionEvent ae )
    {
        closeAll();
    }

    void closeBtn_keyTyped( KeyEvent ke )
    {
        closeAll();
    }

    /**
     * Runs the report. checkIntegrity must return 1, which also saves the settings, before the
     * district and school are read from the combos and the selectSchools thread is started.
     */
    void okayButton_actionPerformed( ActionEvent ae )
    {
        int checkI = checkIntegrity();
        if( checkI == 0 )
        {
            mainDialog.setCursor( defCur );
            return;
        } else
        {

            userDistrict = StringUtil.scrub( (String)districtCombo.getSelectedItem() );

            try
            {
                // School entries read "number name", so the first space-separated word is the
                // school number; "101 CENTRAL" gives "101". A failure here, such as an empty
                // selection, is ignored, and the value set by checkIntegrity is kept.
                userSchool = StringUtil.scrub(
                        (String)schoolCombo.getSelectedItem() ).split( " " )[0];
            } catch( Exception e )
            {

            }

            // The work runs on its own thread, so this handler returns immediately.
            ss = new selectSchools();
            ss.start();

            // The cursor is reset right after start(). selectSchools sets the wait cursor itself
            // once it begins running.
            mainDialog.setCursor( defCur );
        }
    }

    /**
     * Any key typed while OK has focus runs the report, exactly as a click does.
     */
    void okayButton_keyTyped( KeyEvent ke )
    {
        int checkI = checkIntegrity();
        if( checkI == 0 )
        {
            mainDialog.setCursor( defCur );
            return;
        } else
        {
            userDistrict = StringUtil.scrub( (String)districtCombo.getSelectedItem() );
            try
            {
                userSchool = StringUtil.scrub(
                        (String)schoolCombo.getSelectedItem() ).split( " " )[0];
            } catch( Exception e )
            {

            }
            ss = new selectSchools();
            ss.start();
            mainDialog.setCursor( defCur );
        }
    }

    /**
     * Wraps the current studentTable in a full-width dialog with Close, Email, Print Report, Print
     * Letters and Print All Letters buttons. It must run after reportTable_mousePressed has built
     * studentTable, and it attaches a fresh mouse listener to that table.
     */
    private JDialog getDialog()
    {
        // build the student dialog
        // define a mouse listener
        studentTable.addMouseListener( new MouseAdapter()
        {
            public void mousePressed( MouseEvent me )
            {
                studentTable_mousePressed( me );
            } // mousePressed
        } ); // addMouseListener

        // Columns 0 to 10 match the eleven student headers, so a table with fewer columns would
        // throw here.
        for( int j = 0; j <= 10; j++ )
        {
            columnA = studentTable.getColumnModel().getColumn( j );
            // Column 0 is the PRINT checkbox and is kept narrow.
            if( j == 0 )
            {
                columnA.setMinWidth( 50 );
                columnA.setMaxWidth( 50 );
            }
            if( j == 1 )
            {
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
            if( j == 2 )
            {
                columnA.setMinWidth( 70 );
                columnA.setMaxWidth( 70 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
                tcr.setHorizontalAlignment( SwingConstants.RIGHT );
            }
            if( j == 3 )
            {
                columnA.setMinWidth( 30 );
                columnA.setMaxWidth( 30 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
                tcr.setHorizontalAlignment( SwingConstants.RIGHT );
            }
            if( j == 4 )
            {
                columnA.setMinWidth( 100 );
                columnA.setMaxWidth( 150 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
            if( j == 5 )
            {
                columnA.setMinWidth( 70 );
                columnA.setMaxWidth( 70 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
            if( j == 6 )
            {
                columnA.setMinWidth( 70 );
                columnA.setMaxWidth( 70 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
            if( j == 7 )
            {
                columnA.setMinWidth( 120 );
                columnA.setMaxWidth( 120 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
            if( j == 8 )
            {
                columnA.setMinWidth( 70 );
                columnA.setMaxWidth( 70 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
            if( j == 9 )
            {
                columnA.setMinWidth( 50 );
                columnA.setMaxWidth( 50 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
            if( j == 10 )
            { // hide this column
                columnA.setMinWidth( 0 );
                columnA.setMaxWidth( 0 );
                tcr = new DefaultTableCellRenderer();
                columnA.setCellRenderer( tcr );
            }
        }
        // buttons and panel
        JPanel jp = new JPanel( new GridLayout( 1, 5 ) );
        jp.setBackground( greenColor );
        jp.setForeground( yellowColor );

        closeStudent = new JButton( "Close" );
        closeStudent.setToolTipText( "Close Student List" );
        closeStudent.setMnemonic( 'C' );
        closeStudent.addKeyListener( new KeyAdapter()
        {
            public void keyTyped( KeyEvent ke )
            {
                closeStudent_keyTyped( ke );
            }
        } ); // KeyAdapter
        closeStudent.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                closeStudent_actionPerformed( ae );
            }
        } ); // actionListener

        printStudentList = new JButton( "Print Report" );
        printStudentList.setToolTipText( "Print above student list" );
        printStudentList.setMnemonic( 'R' );
        printStudentList.addKeyListener( new KeyAdapter()
        {
            public void keyTyped( KeyEvent ke )
            {
                printStudentList_keyTyped( ke );
            }
        } ); // KeyAdapter
        printStudentList.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                printStudentList_actionPerformed( ae );
            }
        } ); // actionListener

        printSpecLetters = new JButton( "Print Letters" );
        printSpecLetters.setToolTipText( "Print letters for students with checkmarks in above list" );
        printSpecLetters.setMnemonic( 'P' );
        printSpecLetters.addKeyListener( new KeyAdapter()
        {
            public void keyTyped( KeyEvent ke )
            {
                printSpecLetters_keyTyped( ke );
            }
        } ); // KeyAdapter
        printSpecLetters.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                printSpecLetters_actionPerformed( ae );
            }
        } ); // actionListener

        printAllLetters = new JButton( "Print All Letters" );
        printAllLetters.setToolTipText( "Print letters to all students in above list" );
        printAllLetters.setMnemonic( 'A' );
        printAllLetters.addKeyListener( new KeyAdapter()
        {
            public void keyTyped( KeyEvent ke )
            {
                printAllLetters_keyTyped( ke );
            }
        } ); // KeyAdapter
        printAllLetters.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                printAllLetters_actionPerformed( ae );
            }
        } ); // actionListener

        emailButton = new JButton( "Email Report" );
        emailButton.setToolTipText( "Email this report." );
        emailButton.setMnemonic( 'E' );
        emailButton.addKeyListener( new KeyAdapter()
        {
            public void keyTyped( KeyEvent ke )
            {
                // The email body is the table text from getTextFromTable, with each line ended by
                // an encoded CR LF from getEmailVectorText, placed into a mailto: link.
                Vector emailVec = new Vector();
                String head = "          NAME             SID";
                emailVec = getTextFromTable( studentTable, head + "%0d" );
                try
                {
                    // rundll32 with url.dll's FileProtocolHandler is a Windows command that opens
                    // the link in the default mail program. Any failure to start it is ignored.
                    Runtime.getRuntime().exec(
                            "rundll32 url.dll,FileProtocolHandler mailto:?"
                                    + "subject=Tardy Analysis By Sample Vendor"
                                    + "&Body=" + getEmailVectorText( emailVec ) );
                } catch( Exception ex )
                {
                }
            }
        } ); // KeyAdapter
        emailButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent ae )
            {
                Vector emailVec = new Vector();
                String head = "          NAME             SID";
                emailVec = getTextFromTable( studentTable, head + "%0d" );
                try
                {
                    Runtime.getRuntime().exec(
                            "rundll32 url.dll,FileProtocolHandler mailto:?"
                                    + "subject=Tardy Analysis By Sample Vendor"
                                    + "&Body=" + getEmailVectorText( emailVec ) );
                } catch( Exception ex )
                {
                }
            }
        } ); // actionListener

        jp.add( closeStudent );
        jp.add( emailButton );
        jp.add( printStudentList );
        jp.add( printSpecLetters );
        jp.add( printAllLetters );

        studentDialog = new JDialog();
        studentDialog.setTitle( "Students" );
        // The dialog is as wide as the screen and 160 pixels shorter than the screen height.
        studentDialog.setSize( (int)Toolkit.getDefaultToolkit()
                .getScreenSize()
                .getWidth(),
                (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()
                        - 160 );
        studentDialog.getContentPane().add( new JScrollPane( studentTable ),
                BorderLayout.CENTER );
        studentDialog.getContentPane().add( jp, BorderLayout.SOUTH );
        // The dialog is not yet showing when this runs, so Swing centres it on the screen.
        studentDialog.setLocationRelativeTo( studentDialog );

        studentDialog.addWindowListener( new WindowAdapter()
        {
            public void windowClosing( WindowEvent we )
            {
                studentDialog_windowClosing( we );
            } // windowClosing
        } ); // addWindowListener

        // Cleared so that a later click that builds no table does not reopen the dialog.
        makeButtons = false;
        return studentDialog;
    } // getDialog

    void reportDialog_windowClosing( WindowEvent we )
    {
        closeAll();
    }

    /**
     * Opens an attendance detail popup for the clicked student. Only single clicks outside column
     * 0 have any effect.
     */
    void studentTable_mousePressed( MouseEvent me )
    {

        // check if an ap2 is already present...if so, remove
        if( ap2.atDetDialog != null )
        {
            // atDetDialog is a static member of AtPopupGrayBox, as closeAll shows, so reading it
            // through ap2 works even before ap2 has been assigned.
            ap2.atDetDialog.dispose();
        }

        // Column 0 holds the PRINT checkbox, so a click there only toggles the box.
        int myCol = studentTable.getSelectedColumn();
        if( me.getClickCount() == 1 )
        {
            if( myCol == 0 ) // first column, ignore
            {
                return;
            } else
            {
                // JTable.getSelectedRow and JTable.getValueAt both use view indexes, so the values
                // match the clicked line even after the table has been re-sorted.
                int row = studentTable.getSelectedRow();
                Vector b = new Vector( 1, 1 );
                // An empty combo is handed to the popup, along with the name, SID and grade from
                // columns 1 to 3.
                PAMSComboBox PCB = new PAMSComboBox( b );

                // show the details of the selected row
                ap2 = new AtPopupGrayBox( PCB,
                        studentTable.getValueAt( row, 1 ).toString(),
                        studentTable.getValueAt( row, 2 ).toString(),
                        studentTable.getValueAt( row, 3 ).toString(),
                        userTardyYear, true, master, userDistrict, userSchool,
                        null );
            }
        }
    }

	//HEADER INFORMATION
	private static String topHeader;

	/**
	 * Each of these lists holds the detail rows behind one report column, from column 5
	 * (staticVec) to column 10 (staticVec6). staticTotalVec backs column 11, and staticTDY,
	 * staticPTD and staticYTD back columns 2, 3 and 4.
	 */
	private static Vector staticVec;

	private static Vector staticVec2;

	private static Vector staticVec3;

	private static Vector staticVec4;

	private static Vector staticVec5;

	private static Vector staticVec6;

	private static Vector staticTotalVec;

	private static Vector staticTDY;

	private static Vector staticPTD;

	private static Vector staticYTD;

	/**
	 * Opens a detail dialog for the summary cell that was clicked. Column 0 of the summary row is
	 * the key, and the clicked column picks which detail list is filtered.
	 */
	void reportTable_mousePressed(MouseEvent me)
	{
	    // Only one student dialog is kept open; the previous one is closed before another is
	    // built.
	    if(studentDialog != null) studentDialog.dispose();
		
		// Each column branch appends to topHeader, so it must be cleared first or headers from
		// earlier clicks would pile up.
		topHeader = "";
		// Assigned only inside a branch whose clicked cell holds a non-empty, non-zero count.
		StudentTableModel tableModel;
		// These 11 headers also fix the column count passed to StudentTableModel, so adding or
		// removing a header changes the width of the detail table.
		Vector theHeaders = new Vector(1, 1);
			// PRINT holds the Boolean false that every detail row starts with. StudentTableModel
			// takes each column's class from row 0, so JTable shows this column as a checkbox, and
			// printSpecLetters treats ticked rows as "true".
			theHeaders.addElement("PRINT");
			theHeaders.addElement("NAME");
			theHeaders.addElement("SID");
			theHeaders.addElement("GR");
			theHeaders.addElement("HR");
			theHeaders.addElement("EDATE");
			theHeaders.addElement("ECODE");
			theHeaders.addElement("EMAIL");
			theHeaders.addElement("YTD");
			theHeaders.addElement("PTD");
			// ADDY is column 10, the full address. It is hidden in getDialog and used as the
			// address line of the letters.
			theHeaders.addElement("ADDY");
   
        // Only single clicks are handled. The selected cell, not the mouse point, decides which
        // row and column are used.
        if(me.getClickCount() == 1)
        {
			int myCol = reportTable.getSelectedColumn();
			int myRow = reportTable.getSelectedRow();
			
			// Column 2 is TDY. Its header shows today's date both as the report date and as the
			// date.
			if(myCol == 2)
			{
			    // An empty cell or "0" means there are no detail rows, so no table is built. The
			    // header is still written in that case. The plain & evaluates both sides, so
			    // getValueAt runs twice.
			    boolean hasEntry = (!reportTable.getValueAt(myRow, 2).toString().equals(""))&(!reportTable.getValueAt(myRow, 2).toString().equals("0"));

    			if(hasEntry)
				{					
                	// The static detail lists exist only after calculateTardies has run.
                	// Placeholder rows hold "" in every count cell, so a click on them never
                	// reaches this loop.
                	Vector printTDY = new Vector();						
                	Vector tempVecTDY = new Vector();
                	for(int i=0;i<staticTDY.size();i++)
                	{
                		tempVecTDY = (Vector)staticTDY.get(i);
                    	// Element 11 of each detail row must hold the same string as column 0 of
                    	// the summary row. The comparison is exact text equality, so "5" and "05"
                    	// do not match.
                    	if(tempVecTDY.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printTDY.addElement(tempVecTDY);
                	}
    			    // Row and column counts come from the filtered list and the header list. Each
    			    // detail row needs at least 12 elements, because element 11 is read above.
    			    tableModel = new StudentTableModel(printTDY, theHeaders, printTDY.size(), theHeaders.size());
                    // The sorter wraps the model, and the header listener lets a click on a column
                    // heading re-sort the student table.
                    TableSorter ts = new TableSorter(tableModel);
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	// This flag is what decides below whether the dialog is shown.
                	makeButtons = true;
                }

				topHeader += "\nREPORT DATE: " + am.getDate() + 
							 "     DATE: " + am.getDate() + 
							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
							 "TARDY ANALYSIS - TDY\n\n";				
			}							

			// Column 3 is PTD. Its header uses the range the user entered.
			if(myCol == 3)
			{
			    boolean hasEntry = (!reportTable.getValueAt(myRow, 3).toString().equals(""))&(!reportTable.getValueAt(myRow, 3).toString().equals("0"));

    			if(hasEntry)
				{					
                	Vector printPTD = new Vector();						
                	Vector tempVecPTD = new Vector();
                	// Same filter as the TDY branch, run over the PTD detail rows.
                	for(int i=0;i<staticPTD.size();i++)
                	{
                		tempVecPTD = (Vector)staticPTD.get(i);
                    	if(tempVecPTD.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printPTD.addElement(tempVecPTD);
                	}
    			    tableModel = new StudentTableModel(printPTD, theHeaders, printPTD.size(), theHeaders.size());
                    TableSorter ts = new TableSorter(tableModel);
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
                
				topHeader += "\nREPORT DATE: " + am.getDate() + 
							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
							 "TARDY ANALYSIS - PTD\n\n";				
			}			
			
			// Column 4 is YTD. Its header runs from the school start date to today.
			if(myCol == 4)
			{
			    boolean hasEntry = (!reportTable.getValueAt(myRow, 4).toString().equals(""))&(!reportTable.getValueAt(myRow, 4).toString().equals("0"));

    			if(hasEntry)
				{					
                	Vector printYTD = new Vector();						
                	Vector tempVecYTD = new Vector();
                	for(int i=0;i<staticYTD.size();i++)
                	{
                		tempVecYTD = (Vector)staticYTD.get(i);
                    	if(tempVecYTD.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printYTD.addElement(tempVecYTD);
                	}
    			    tableModel = new StudentTableModel(printYTD, theHeaders, printYTD.size(), theHeaders.size());
                    TableSorter ts = new TableSorter(tableModel);
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
                
				topHeader += "\nREPORT DATE: " + am.getDate() + 
							 "     FROM: " + am.getSchoolStartDate() + " TO: " + am.getDate() + 
							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
							 "TARDY ANALYSIS - YTD\n\n";				
			}			

			// Columns 5 to 10 follow one pattern. Column n reads staticVec(n-4) and names
			// userTardy(n-4) in its header, so column 5 pairs with staticVec and userTardy.
			if(myCol == 5)
			{

			    boolean hasEntry = (!reportTable.getValueAt(myRow, 5).toString().equals(""))&(!reportTable.getValueAt(myRow, 5).toString().equals("0"));

    			if(hasEntry)
				{					
                	Vector printVec = new Vector();						
                	Vector tempVec = new Vector();
                	// staticVec holds the students whose count equals the first threshold.
                	for(int i=0;i<staticVec.size();i++)
                	{
                		tempVec = (Vector)staticVec.get(i);
                    	if(tempVec.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printVec.addElement(tempVec);
                	}
    			    tableModel = new StudentTableModel(printVec, theHeaders, printVec.size(), theHeaders.size());
                    TableSorter ts = new TableSorter(tableModel);
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
				topHeader += "\nREPORT DATE: " + am.getDate() + 
							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
							 "TARDY ANALYSIS FOR STUDENTS WITH " + userTardy + " TARDIES\n\n";				
			}			
			
			if(myCol == 6)
			{
			    boolean hasEntry = (!reportTable.getValueAt(myRow, 6).toString().equals(""))&(!reportTable.getValueAt(myRow, 6).toString().equals("0"));

    			if(hasEntry)
				{
                	Vector printVec2 = new Vector();						
                	Vector tempVec2 = new Vector();
                	for(int i=0;i<staticVec2.size();i++)
                	{
                		tempVec2 = (Vector)staticVec2.get(i);
                    	if(tempVec2.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printVec2.addElement(tempVec2);
                	}
    			    tableModel = new StudentTableModel(printVec2, theHeaders, printVec2.size(), theHeaders.size());
                    TableSorter ts = new TableSorter(tableModel);
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
				topHeader += "\nREPORT DATE: " + am.getDate() + 
							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
							 "TARDY ANALYSIS FOR STUDENTS WITH " + userTardy2 + " TARDIES\n\n";				
			}			
									
			if(myCol == 7)
			{			
                boolean hasEntry = (!reportTable.getValueAt(myRow, 7).toString().equals(""))&(!reportTable.getValueAt(myRow, 7).toString().equals("0"));
    			
    			if(hasEntry)
    			{
                    Vector printVec3 = new Vector();						
                   	Vector tempVec3 = new Vector();
                	for(int i=0;i<staticVec3.size();i++)
                	{
                		tempVec3 = (Vector)staticVec3.get(i);
                    	if(tempVec3.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printVec3.addElement(tempVec3);
                	}
                	tableModel = new StudentTableModel(printVec3, theHeaders, printVec3.size(), theHeaders.size());
        		    TableSorter ts = new TableSorter(tableModel);					
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
 				topHeader += "\nREPORT DATE: " + am.getDate() + 
 							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
 							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
 							 "TARDY ANALYSIS FOR STUDENTS WITH " + userTardy3 + " TARDIES\n\n";	
			}						

			if(myCol == 8)
			{
                boolean hasEntry = (!reportTable.getValueAt(myRow, 8).toString().equals(""))&(!reportTable.getValueAt(myRow, 8).toString().equals("0"));
    			
    			if(hasEntry)
    			{
                    Vector printVec4 = new Vector();						
                   	Vector tempVec4 = new Vector();
                	for(int i=0;i<staticVec4.size();i++)
                	{
                		tempVec4 = (Vector)staticVec4.get(i);
                    	if(tempVec4.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printVec4.addElement(tempVec4);
                	}
                	tableModel = new StudentTableModel(printVec4, theHeaders, printVec4.size(), theHeaders.size());
        		    TableSorter ts = new TableSorter(tableModel);					
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
 				topHeader += "\nREPORT DATE: " + am.getDate() + 
 							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
 							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
 							 "TARDY ANALYSIS FOR STUDENTS WITH " + userTardy4 + " TARDIES\n\n";	
			}						
			
			if(myCol == 9)
			{
                boolean hasEntry = (!reportTable.getValueAt(myRow, 9).toString().equals(""))&(!reportTable.getValueAt(myRow, 9).toString().equals("0"));
    			
    			if(hasEntry)
    			{
                    Vector printVec5 = new Vector();						
                   	Vector tempVec5 = new Vector();
                	for(int i=0;i<staticVec5.size();i++)
                	{
                		tempVec5 = (Vector)staticVec5.get(i);
                    	if(tempVec5.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printVec5.addElement(tempVec5);
                	}
                	tableModel = new StudentTableModel(printVec5, theHeaders, printVec5.size(), theHeaders.size());
        		    TableSorter ts = new TableSorter(tableModel);					
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
 				topHeader += "\nREPORT DATE: " + am.getDate() + 
 							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
 							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
 							 "TARDY ANALYSIS FOR STUDENTS WITH " + userTardy5 + " TARDIES\n\n";	
			}						

			if(myCol == 10)
			{
                boolean hasEntry = (!reportTable.getValueAt(myRow, 10).toString().equals(""))&(!reportTable.getValueAt(myRow, 10).toString().equals("0"));
    			
    			if(hasEntry)
    			{
                    Vector printVec6 = new Vector();						
                   	Vector tempVec6 = new Vector();
                	for(int i=0;i<staticVec6.size();i++)
                	{
                		tempVec6 = (Vector)staticVec6.get(i);
                    	if(tempVec6.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printVec6.addElement(tempVec6);
                	}
                	tableModel = new StudentTableModel(printVec6, theHeaders, printVec6.size(), theHeaders.size());
        		    TableSorter ts = new TableSorter(tableModel);					
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
 				topHeader += "\nREPORT DATE: " + am.getDate() + 
 							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
 							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
 							 "TARDY ANALYSIS FOR STUDENTS WITH " + userTardy6 + " TARDIES\n\n";	
			}										

			// Column 11 is the total column. Its header carries no tardy count.
			if(myCol == 11)
			{
                boolean hasEntry = (!reportTable.getValueAt(myRow, 11).toString().equals(""))&(!reportTable.getValueAt(myRow, 11).toString().equals("0"));
    			
    			if(hasEntry)
    			{
                    Vector printTotalVec = new Vector();
                    Vector tempTotalVec = new Vector();
                	for(int i=0;i<staticTotalVec.size();i++)
                	{
                		tempTotalVec = (Vector)staticTotalVec.get(i);
                    	if(tempTotalVec.elementAt(11).toString().equals(reportTable.getValueAt(myRow, 0).toString()))
                			printTotalVec.addElement(tempTotalVec);
                	}
                	tableModel = new StudentTableModel(printTotalVec, theHeaders, printTotalVec.size(), theHeaders.size());
        		    TableSorter ts = new TableSorter(tableModel);					
                	studentTable = new JTable(ts);
                	ts.addMouseListenerToHeaderInTable(studentTable);
                	makeButtons = true;
                }
 				topHeader += "\nREPORT DATE: " + am.getDate() + 
 							 "     FROM: " + userDateStart + " TO: " + userDateEnd +
 							 "   FOR GRADES " + userGradeStart + " TO " + userGradeEnd + "\n\n" + 
 							 "TARDY ANALYSIS\n\n";	
			}										
		}
					
		// getDialog must run before show, because it builds studentDialog around the studentTable
		// made above.
		if(makeButtons)
		{
		    getDialog();			
			studentDialog.show();			
		}	
	}

	/**
	 * Closing the student window also closes any detail dialog that ap2 opened from it.
	 * studentDialog is checked for null, but ap2 is read without a check.
	 */
	private void studentDialog_windowClosing(WindowEvent we)
	{
		if(studentDialog != null) studentDialog.dispose();
		if(ap2.atDetDialog != null) ap2.atDetDialog.dispose();
	}

	/**
	 * Closing the main window closes every window of this report.
	 */
	private void mainDialog_windowClosing(WindowEvent we)
	{
		closeAll();
	}

	/**
	 * Closes only the student list. The report dialog and any detail popup stay open.
	 */
	private void closeStudent_actionPerformed(ActionEvent ae) 
	{
		if(studentDialog != null) studentDialog.dispose();			
	}

	/**
	 * Any key typed on the close control closes the student dialog, the same as pressing it.
	 */
	private void closeStudent_keyTyped(KeyEvent ke) 
	{
		if(studentDialog != null) studentDialog.dispose();			
	}

    /**
     * Multiplier for the pause between printed letters, counted in steps of 1500 ms.
     */
    private int slowLevel = 6;

    /**
     * Prints the school summary as fixed-width text. The header carries the date, time, PTD span
     * and grade span, followed by one line per row of reportTable in its current sorted order.
     */
    private void printSchoolList()
    {
        String schoolTableText = "";
        String no = "";
        String site = "";
        String ut = "";
        String ut2 = "";
        String ut3 = "";
        String ut4 = "";
        String ut5 = "";
        String ut6 = "";
        String ut7 = "";
        String ut8 = "";
        String ut9 = "";
        String ut10 = "";
        String ut11 = "";
        String ut12 = "";
        String tot = "";
        String dis = "";
        // The six userTardy labels are cut to seven characters to match the width of the numeric
        // cells below them. If the header widths change, the trim calls in the loop must change
        // with them, or the columns drift apart.
        String schoolListHeader = "\nDATE/TIME OF REPORT:  " + am.getDate() +
                      " "
                      + am.getTime() + "            TARDY ANALYSIS BY SCHOOL\n" +
                      "PTD:  " + userDateStart + " TO: " + userDateEnd +
                      "     GRADES: " +
                      userGradeStart + " TO: " + userGradeEnd + "\n" +

"___________________________________________________________________________________________________________________________________\n"
                      +
                      "  NO.        SITE              TDY  PTD     YTD " +
                      am.trimStringToSevenForNumbers(userTardy) + " " +
                      am.trimStringToSevenForNumbers (userTardy2) + " " +
                      am.trimStringToSevenForNumbers(userTardy3) + " " +
                      am.trimStringToSevenForNumbers (userTardy4) + " " +
                      am.trimStringToSevenForNumbers(userTardy5) + " " +
                      am.trimStringToSevenForNumbers(userTardy6) + "      TOTAL\n" +

"___________________________________________________________________________________________________________________________________\n"


                    ;


        // One fixed-width line per report row. Columns 0 to 11 are read in order, so the table
        // must have at least twelve columns. Each cell is padded or cut to its width so the values
        // line up under schoolListHeader.
        for (int z = 0; z < reportTable.getRowCount(); z++)
        {
            no = am.trimStringToFiveForNumbers(reportTable.getValueAt(z, 0).toString());
            site = am.trimStringToTwenty(reportTable.getValueAt(z, 1).toString());
            ut = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 2).
                                         toString());
            ut2 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 3).
                                          toString());
            ut3 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 4).
                                          toString());
            ut4 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 5).
                                          toString());
            ut5 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 6).
                                          toString());
            ut6 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 7).
                                          toString());
            ut7 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 8).
                                          toString());
            ut8 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 9).
                                          toString());
            ut9 = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 10).
                                          toString());
            tot = am.trimStringToSevenForNumbers(reportTable.getValueAt(z, 11).
                                          toString());


            schoolTableText += no + " " + site + " " + ut + " " + ut2 + " " + ut3 +
                " " + ut4 + " " +
                ut5 + " " + ut6 + " " + ut7 + " " + ut8 + " " + ut9 + " " +
                tot +
                "\n";


        }

        // The header is passed twice: at the front of the text and again as PrintPrep's header
        // argument. Landscape ("l") is used here because the school report is wider than the
        // student list.
        PrintPrep pp = new PrintPrep(schoolListHeader+"" + schoolTableText, 2000,
                                  schoolListHeader, "l",7);
        pp.dispose();

    }

    /**
     * Prints the current student list in portrait. It is headed by the topHeader from the last
     * cell click and then the column headings.
     */
    private void printStudentList()
    {

        String studentTableText = "";
        String student = "";
        String studentSID = "";
        String studentHR = "";
        String studentEDATE = "";
        String studentEMAIL = "";
        String studentLDATE = "";
        String noTardy = "";
        String noptdTardy = "";
        String studentGR = "";
        String studentECODE = "";
        String printHeader = "";

              printHeader = "___________________________________________________________________________________________________________\n"
                      +
                      "           NAME             SID   GR       HOMEROOM          EDATE   ECODE        EMAIL         YTD  PTD\n"
                      + "___________________________________________________________________________________________________________\n"



                    ;


        // Column 0 holds the check flag used by the letter printers and is left out of the printed
        // list; columns 1 to 9 make up each line.
        for (int z = 0; z < studentTable.getRowCount(); z++)
        {

            // Rows are read in view order, so the printout follows any sort the user has applied.
            student = am.trimStringToTwentyFive(studentTable.getValueAt(z, 1).toString());
            studentSID = am.trimStringToSevenForNumbers(studentTable.getValueAt(z, 2).toString());
            studentGR = am.trimStringToTwoForNumbers(studentTable.getValueAt(z, 3).toString());
            studentHR = am.trimStringToTwenty(studentTable.getValueAt(z, 4).toString());
            studentEDATE = am.trimStringToTen(studentTable.getValueAt(z, 5).toString());
            studentECODE = am.trimStringToFiveForNumbers(studentTable.getValueAt(z, 6).toString());
            studentEMAIL = am.trimStringToTwenty(studentTable.getValueAt(z, 7).toString());
            noTardy = am.trimStringToThreeForNumbers(studentTable.getValueAt(z, 8).toString());
            noptdTardy =am.trimStringToThreeForNumbers(studentTable.getValueAt(z, 9).toString());
            // Fields are joined with single spaces after each is trimmed to a fixed width, so the
            // column headings in printHeader only line up while those widths stay the same.
            studentTableText += student + " " + studentSID + " " + studentGR + " " + studentHR +
                " " + studentEDATE + " " +studentECODE + " " + studentEMAIL + " " + noTardy + " " + noptdTardy +
                "\n";


        }

        // The list is printed portrait ("p") with topHeader and then printHeader at the top, and
        // the same pair is passed as the header argument.
        PrintPrep pp = new PrintPrep(topHeader+"" + printHeader+""+studentTableText, 2000,
                                  topHeader+""+printHeader, "p",7);
        pp.dispose();

    }//printStudentList

    private void printStudentList_actionPerformed(ActionEvent ae)
    {
        printStudentList();
    }

    /**
     * Any key typed on the button prints, not only Enter or space.
     */
    private void printStudentList_keyTyped(KeyEvent ke)
    {
        printStudentList();
    }

    private void printSpecLetters_actionPerformed(ActionEvent ae)
    {
        printSpecLetters();
    }

    private void printSpecLetters_keyTyped(KeyEvent ke)
    {
        printSpecLetters();
    }

    private void printAllLetters_actionPerformed(ActionEvent ae)
    {
        printAllLetters();
    }

    private void printAllLetters_keyTyped(KeyEvent ke)
    {
        printAllLetters();
    }

        // prints a letter for each checked student
        private void printSpecLetters()
        {

            String specLettHeader = "";
            String testBoo = "";
            int testGrade = 0;
            // Walks every row of the student table; only rows whose first column reads "true"
            // after trimming get a letter, so any other value in that column, including "TRUE" or
            // "false", is skipped.
            for (int y = 0; y< studentTable.getRowCount();y++)
              {
                // The checkbox value is a Boolean, whose toString gives "true" or "false".
                testBoo = (studentTable.getValueAt(y,0)).toString().trim();
                if (testBoo.equals("true"))
              {
                      // With chkHeader selected, five blank lines are put ahead of the date. The
                      // header string is rebuilt for each student, so one row's setting never
                      // carries into the next.
                      if (chkHeader.isSelected())
                        specLettHeader = "\n\n\n\n\n";
                      else
                        specLettHeader = "";
                        // The same text is passed both as the start of the document and as the
                        // header argument of PrintPrep2, so the address block and tardy counts
                        // come before the letter body. Columns used: 1 name, 10 the line under the
                        // name, 2 ID, 8 YTD, 9 PTD.
                        specLettHeader = specLettHeader +  "\n"+am.getDate()+
                              "\n\nTO THE PARENTS/GUARDIAN OF: \n"+
                              studentTable.getValueAt(y, 1).toString().trim()+
                              "\n"+
                              studentTable.getValueAt(y, 10).toString().trim()+
                              "\n\nRE:  " + studentTable.getValueAt(y, 1).toString().trim()+
                              ", "+
                              studentTable.getValueAt(y, 2).toString().trim()+
                              "\n\nNUMBER OF TARDIES:  YTD:  "+
                              studentTable.getValueAt(y,8).toString().trim()+
                              "  PTD:  "+
                              studentTable.getValueAt(y,9).toString().trim()+
                              "\n\nDEAR PARENT/GUARDIAN:\n\n";
                        // Reset for each student so that a grade that fails to parse reads as 0
                        // and falls into the last branch, instead of keeping the previous
                        // student's grade.
                        testGrade = 0;
                        try
                        {
                        testGrade = Integer.
                               parseInt((studentTable.getValueAt(y,
                               3).toString()).trim());
                              }

                        catch(NumberFormatException nfe)
                        {
                        System.out.println(nfe);
                        }

                        String letterBody="";
                        // The grade picks the letter file: 1 to 3 uses staticLetter13, 4 to 8 uses
                        // staticLetter48, 9 to 12 uses staticLetter912. Any grade outside 1 to 12,
                        // including the 0 left by an unparseable grade, also falls back to
                        // staticLetter912.
                        if ((testGrade >=1) & (testGrade <= 3))
                        {
                        // getFileText receives the bare name without ".dat". checkIntegrity has
                        // already confirmed that commtxt/<name>.dat exists.
                        letterBody = am.getFileText(staticLetter13.trim());
                        }
                        else if ((testGrade >=4) & (testGrade <= 8))
                        {
                        letterBody = am.getFileText(staticLetter48.trim());
                        }
                        else if ((testGrade >=9) & (testGrade <= 12))
                        {
                        letterBody = am.getFileText(staticLetter912.trim());
                        }
                        else
                        {
                        letterBody = am.getFileText(staticLetter912.trim());
                        }


                        // Each letter is a separate PrintPrep2 run, disposed before the pause.
                        PrintPrep2 pp = new PrintPrep2(specLettHeader+"\n\n"+letterBody,
                                  1000, specLettHeader, "p",10);
                        pp.dispose();

                   // pause between letters
                   try
                  {
                    // Waits 1500 ms times slowLevel between letters; with slowLevel at 6 that is
                    // 9000 ms per letter, so 20 checked students add about three minutes. An
                    // interrupted sleep is swallowed and the loop goes on to the next student.
                    Thread.sleep(1500*slowLevel);
                  }
                   catch(Exception exc)
                  {
                 }//try/catch

              }
            }//for
        }//printSpecLetters

        /**
         * Prints a letter for every row in the student table, whatever its check column says.
         * Apart from the missing check test, each letter is built exactly as in printSpecLetters.
         */
        private void printAllLetters()
        {
            String specLettHeader = "";
            int testGrade = 0;
            for (int y = 0; y< studentTable.getRowCount();y++)
              {
                      if (chkHeader.isSelected())
                        specLettHeader = "\n\n\n\n\n";
                      else
                        specLettHeader = "";

                        specLettHeader = specLettHeader +  "\n"+am.getDate()+
                              "\n\nTO THE PARENTS/GUARDIAN OF: \n"+
                              studentTable.getValueAt(y, 1).toString().trim()+
                              "\n"+
                              studentTable.getValueAt(y, 10).toString().trim()+
                              "\n\nRE:  " + studentTable.getValueAt(y, 1).toString().trim()+
                              ", "+
                              studentTable.getValueAt(y, 2).toString().trim()+
                              "\n\nNUMBER OF TARDIES:  YTD:  "+
                              studentTable.getValueAt(y,8).toString().trim()+
                              "  PTD:  "+
                              studentTable.getValueAt(y,9).toString().trim()+
                              "\n\nDEAR PARENT/GUARDIAN:\n\n";
                        // Reset for each student so a grade that fails to parse falls back to the
                        // staticLetter912 letter instead of reusing the last row's grade.
                        testGrade = 0;
                        try
                        {
                        testGrade = Integer.
                               parseInt((studentTable.getValueAt(y,
                               3).toString()).trim());
                              }

                        catch(NumberFormatException nfe)
                        {
                        System.out.println(nfe);
                        }

                        String letterBody="";
                        if ((testGrade >=1) & (testGrade <= 3))
                        {
                        letterBody = am.getFileText(staticLetter13.trim());
                        }
                        else if ((testGrade >=4) & (testGrade <= 8))
                        {
                        letterBody = am.getFileText(staticLetter48.trim());
                        }
                        else if ((testGrade >=9) & (testGrade <= 12))
                        {
                        letterBody = am.getFileText(staticLetter912.trim());
                        }
                        else
                        {
                        letterBody = am.getFileText(staticLetter912.trim());
                        }


                            PrintPrep2 pp = new PrintPrep2(specLettHeader+"\n\n"+letterBody,
                              1000, specLettHeader, "p",10);
                            pp.dispose();


                try
              {

                // The same pause as printSpecLetters, 1500 ms times slowLevel for every row. A
                // long table makes this loop run for many minutes on the calling thread.
                Thread.sleep(1500*slowLevel);
              }//try
              catch (Exception exc)
              {}
            }//for

        }//printAllLetters

    private void closeButton_actionPerformed(ActionEvent ae)
    {
        // Closes only the main dialog; the report, student and detail dialogs stay open. closeAll
        // disposes all of them.
        if (mainDialog != null)
            mainDialog.dispose();

    }

    private void closeButton_keyTyped(KeyEvent ke)
    {
        if (mainDialog != null)
            mainDialog.dispose();

    }

    /**
     * Each dialog is disposed only if it exists, so this can run before any report has been
     * opened.
     */
    private void closeAll()
    {

           if (mainDialog != null)
              mainDialog.dispose();
           if (reportDialog != null)
              reportDialog.dispose();
           if (studentDialog != null)
              studentDialog.dispose();
            if (AtPopupGrayBox.atDetDialog != null)
              AtPopupGrayBox.atDetDialog.dispose();

    }

  /**
   * Reader and tokenizer for the settings file, kept in static fields and reused on every load.
   */
  private static BufferedReader br;

  private static StringTokenizer st;

  /**
   * Both buttons are reassigned each time makeReportDialog runs. Their handlers compare the event
   * source with the newest button.
   */
  private static JButton setupBtn;

  private static JButton helpBtn;

  /**
   * Recreated on every load and save with the same district, school, login and "atTardy" key.
   */
  private miscPreferences myPreferences;

  /* Detect clicks from setup button */
  void setupBtn_actionPerformed(ActionEvent ae)
  {
    // Reopens setup with the current static settings, and the report dialog stays open.
    if (ae.getSource() == setupBtn)
	    {
	      buildMenu();
	    }
  }

  void setupBtn_keyTyped(KeyEvent ke)
  {
    if (ke.getSource() == setupBtn)
        {
          buildMenu();
        }
  }

  /* Read in last settings */
  private void readTardySetupFile()
  {
  	//Bulletproofing
    String securityDistrict = String.valueOf(schoolDistrictS).trim();
    	// String.valueOf turns a null reference into the text "null", which is mapped to "" so
    	// that the preference key never contains that word.
    	if (securityDistrict.equals("null"))
        {
          securityDistrict = "";
        } 
    
    String securitySchool = String.valueOf(schoolNumberS).trim();
    	if (securitySchool.equals("null"))
        {
          securitySchool = "";
        } 
    
    String securityLogin = String.valueOf(LoginS).trim();
    	if (securityLogin.equals("null"))
        {
          securityLogin = "";
        } 
    
      //Databased preferences system; falls back to the text file below
      Master master = this.master;
      // Preferences are keyed by district, school, login and the "atTardy" screen name, so each
      // user at each school keeps separate settings.
      myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atTardy", master.getConnection());
      
      // Each getPreference result goes straight into its static setting. All thirteen reads must
      // succeed for the database values to stand.
      try
      {
    	  // A failure on any key abandons the remaining keys. The whole set is then reloaded from
    	  // the text file.
    	  userDateStart   = myPreferences.getPreference("UserDateStart");
	      userDateEnd     = myPreferences.getPreference("UserDateEnd");
    	  userGradeStart  = myPreferences.getPreference("UserGradeFrom");
    	  userGradeEnd    = myPreferences.getPreference("UserGradeTo");  
	      userTardy       = myPreferences.getPreference("UserTardy");
	      userTardy2      = myPreferences.getPreference("UserTardy2");
	      userTardy3      = myPreferences.getPreference("UserTardy3");
    	  userTardy4      = myPreferences.getPreference("UserTardy4");
	      userTardy5      = myPreferences.getPreference("UserTardy5");
	      userTardy6      = myPreferences.getPreference("UserTardy6");
	      staticLetter13  = myPreferences.getPreference("StaticLetter13");
	      staticLetter48  = myPreferences.getPreference("StaticLetter48");
	      staticLetter912 = myPreferences.getPreference("StaticLetter912");                  
      }
    catch (Exception prefError)
      {
      try
      {
      // The path is relative to the working directory. A missing file lands in the
      // FileNotFoundException handler, which writes the defaults.
      br = new BufferedReader(new FileReader("txt/atTardy.dat"));
      String line              = br.readLine();
      // The file holds a single comma-separated line. StringTokenizer drops empty fields, so
      // "a,,b" yields two tokens, and an empty field shifts every later value one place to the
      // left.
      st = new StringTokenizer(line, ",");
      //Skip unused field
      if (st.hasMoreTokens() && st.hasMoreTokens())
      	{
  	  		// Field 1 is read and dropped. A full line holds 16 fields in this order: one dropped,
  	  		// start date, end date, grade from, grade to, six thresholds, two dropped, then the
  	  		// 1-3, 4-8 and 9-12 letter names.
  	  		st.nextToken().trim();
      	}
      // Once the tokens run out, the dates and grades become null, while the tardy counts and
      // letter names get the defaults below.
      if (!st.hasMoreTokens())
    	  {
    	  	// With no token left, the start date becomes null, and the setup field is then shown
    	  	// empty.
    	  	userDateStart = null;
    	  }
      else
        {
        if (st.hasMoreTokens())
            {
            userDateStart   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userDateEnd = null;
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userDateEnd   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userGradeStart = null;
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userGradeStart   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userGradeEnd = null;
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userGradeEnd   = st.nextToken().trim();
            }
        }
      // The default tardy thresholds are 1, 2, 3, 4, 5 and 10, the same values
      // writeNonExistentTextFile stores.
      if (!st.hasMoreTokens())
      	{
  	  		userTardy = "1";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userTardy   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userTardy2 = "2";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userTardy2   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userTardy3 = "3";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userTardy3   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userTardy4 = "4";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userTardy4   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userTardy5 = "5";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userTardy5   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		userTardy6 = "10";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            userTardy6   = st.nextToken().trim();
            }
        }
        
      //Skip two unused fields
      if (st.hasMoreTokens() && st.hasMoreTokens())
      	{
  	  		// Fields 12 and 13 are read and dropped here, before the letter names.
  	  		st.nextToken().trim();
      	}
      
      if (st.hasMoreTokens() && st.hasMoreTokens())
      	{
  	  		st.nextToken().trim();
      	}
      
      
      if (!st.hasMoreTokens())
      	{
  	  		// The default letter name for every grade band is "tardyLetter".
  	  		staticLetter13 = "tardyLetter";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            staticLetter13   = st.nextToken().trim();
            }
        }
        
      if (!st.hasMoreTokens())
      	{
  	  		staticLetter48 = "tardyLetter";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            staticLetter48   = st.nextToken().trim();
            }
        }
      if (!st.hasMoreTokens())
      	{
  	  		staticLetter912 = "tardyLetter";
      	}
      else
        {
        if (st.hasMoreTokens())
            {
            staticLetter912   = st.nextToken().trim();
            }
        }
        
      // The reader is closed only on the success path. It stays open if an IOException is thrown
      // while reading.
      br.close();
      
      //Write the values read from the file to the database preferences
      try
	      {
	         // The preferences do not hold these keys, since their read failed above. Writing the
	         // file values here lets the next load come from the database.
	         myPreferences.setPreference("UserDateStart", userDateStart);
	         myPreferences.setPreference("UserDateEnd", userDateEnd);
	         myPreferences.setPreference("UserGradeFrom", userGradeStart);
	         myPreferences.setPreference("UserGradeTo", userGradeEnd);
	         myPreferences.setPreference("UserTardy",userTardy);
	         myPreferences.setPreference("UserTardy2",userTardy2);
	         myPreferences.setPreference("UserTardy3",userTardy3);
	         myPreferences.setPreference("UserTardy4",userTardy4);
	         myPreferences.setPreference("UserTardy5", userTardy5);
	         myPreferences.setPreference("UserTardy6", userTardy6);
	         myPreferences.setPreference("StaticLetter13", staticLetter13);
	         myPreferences.setPreference("StaticLetter48", staticLetter48);
	         myPreferences.setPreference("StaticLetter912", staticLetter912);                  
	      }
	      catch (Exception pref)
	      {
	    	 // A failed write is only printed. The values read from the file are still used for
	    	 // this session.
	    	 pref.printStackTrace();
	      }      
      }
      
      catch (FileNotFoundException fnfe)
      	{
	        fnfe.printStackTrace();
          // Loading falls back to defaults when the file is absent or unreadable.
          writeNonExistentTextFile();  //Writes default values to the database preferences
      	}
      catch (IOException ioe)
      	{
		  	ioe.printStackTrace();
          writeNonExistentTextFile();  //Writes default values to the database preferences
		}
      }
  }

   //Read in a JTable and spit out the information on that table in a Vector object
  private Vector getTextFromTable(JTable table, String header)
        {
        // Element 0 of the result is the header text. Every later element is one table row, read
        // in view order.
        Vector rowText = new Vector();
        rowText.addElement(header);
        for (int row = 0; row < table.getRowCount(); row++)
             {
             String columnText = "";
             // Column 0 (PRINT) and the last column are skipped. In the 11-column student table,
             // column 8 matches no branch and adds nothing, so YTD is left out of the email.
             for (int column = 0; column < table.getColumnCount(); column++)
                  {
                  if (column != 0 && column != table.getColumnCount() -1)
                     {
                     // This test runs before the per-column ones, so the second-to-last column
                     // always gets the two-character trim and the "%0d" line break. For example,
                     // with 9 columns, column 7 is cut to two characters rather than twenty.
                     if (column == table.getColumnCount() -2)
                        {
                        columnText = columnText + am.trimStringToTwoForNumbersForEmail(table.getValueAt(row, column).toString()) + "%0d";
                        }
                     else if (column == 1)
                        {
                        columnText = columnText + am.trimStringToTwentyFiveForEmail(table.getValueAt(row, column).toString());
                        }
                     else if (column == 2)
                        {
                        // "%a0" is a percent-encoded byte placed between fields. Column 2 also
                        // adds a plain space after it.
                        columnText = columnText + am.trimStringToSevenForNumbersForEmail(table.getValueAt(row, column).toString()) + "%a0 ";
                        }
                     else if (column == 3)
                        {
                        columnText = columnText + am.trimStringToTwoForNumbersForEmail(table.getValueAt(row, column).toString()) + "%a0";
                        }
                     else if (column == 4)
                        {
                        columnText = columnText + am.trimStringToTwentyForEmail(table.getValueAt(row, column).toString()) + "%a0";
                        }
                     else if (column == 5)
                        {
                        columnText = columnText + am.trimStringToTenForEmail(table.getValueAt(row, column).toString()) + "%a0";
                        }
                     else if (column == 6)
                        {
                        columnText = columnText + am.trimStringToTwoForNumbersForEmail(table.getValueAt(row, column).toString()) + "%a0";
                        }
                     else if (column == 7)
                        {
                        columnText = columnText + am.trimStringToTwentyForEmail(table.getValueAt(row, column).toString()) + "%a0";
                        }
                     }
                  }
             rowText.addElement(columnText);
             }
        return rowText;
        }

  /**
   * Opens the help screen named "helpatTardy", but only when the event came from the current Help
   * button.
   */
  void helpBtn_actionPerformed(ActionEvent ae)
  {
    if (ae.getSource() == helpBtn)
        {
          ApplicationHelpScreen applicationHelp = new ApplicationHelpScreen("helpatTardy");
          applicationHelp.setVisible(true);
        }
  }

  void helpBtn_keyTyped(KeyEvent ke)
  {
    if (ke.getSource() == helpBtn)
        {
          ApplicationHelpScreen applicationHelp = new ApplicationHelpScreen("helpatTardy");
          applicationHelp.setVisible(true);
        }
  }

  /**
   * Joins the elements, each followed by a percent-encoded CR LF ("%0D%0a"), including the last
   * one. An empty Vector gives "".
   */
  private static String getEmailVectorText(Vector text)
          {
          String emailText = "";
          if (text.size() < 1)
             {
             emailText = "";
             }
          else
             {
               for (int index = 0; index < text.size(); index++)
                   {
                   emailText = emailText + text.elementAt(index).toString() + "%0D%0a";  
                   }
             }
          return (emailText);
          } //getEmailVectorText(Vector text)

  /**
   * Writes one element per line to txt\EDgearTardyAnalysis.txt, relative to the working directory,
   * replacing any earlier content.
   */
  private void writeEmailFile(Vector text)
          {
          try
            {
            // The path uses a backslash separator and is relative to the working directory.
            FileWriter fw         = new FileWriter("txt\\EDgearTardyAnalysis.txt");
            PrintWriter pw        = new PrintWriter(fw);
            String stuffToSend    = "";
            if (text.size() < 1)
               {
               stuffToSend = "";
               }
            else
               {
               for (int index = 0; index < text.size(); index++)
                  {
                  pw.println(text.elementAt(index).toString());
                  }
               }
            // The PrintWriter writes straight through to fw without its own buffer, so flushing fw
            // pushes all lines to disk before the close.
            fw.flush();
            fw.close();
            pw.close();
            }
          catch (FileNotFoundException fnfe)
               {
                // A FileNotFoundException here means the file could not be created or opened for
                // writing, for example when the txt folder is missing.
                System.out.println(fnfe);
                JOptionPane.showMessageDialog(null, "The file, \"BelbeTecTardyAnalysis.txt,\" cannot be found!");
                return;
               }
          catch (IOException ioe)
               {
                // Other write errors are only printed, and no dialog is shown.
                System.out.println(ioe);
               }
          }

  /**
   * Saves the values currently in the setup fields to the database preferences. Despite the name,
   * no file is written. Each value is trimmed, and an empty field is stored as an empty string.
   */
  private void writeTextFile()
  {
    // userTardyYear is filled here from the year field. selectSchools and calculateTardies both
    // read it, so checkIntegrity has to succeed before a run.
    userTardyYear = "";
    userTardyYear = yearjtf.getText().toString().trim();
    
    userDateStart = "";
    userDateStart = dateFromjtf.getText().toString().trim();
    
    userDateEnd   = "";
    userDateEnd   = dateTojtf.getText().toString().trim();
    
    userGradeStart = "";
    userGradeStart = gradeFromjtf.getText().toString().trim();
    
    userGradeEnd   = "";
    userGradeEnd   = gradeTojtf.getText().toString().trim();
    
    userTardy      = "";
    userTardy      = tardy.getText().toString().trim();
    
    userTardy2     = "";
    userTardy2     = tardy2.getText().toString().trim();
    
    userTardy3     = "";
    userTardy3     = tardy3.getText().toString().trim();
    
    userTardy4     = "";
    userTardy4     = tardy4.getText().toString().trim();
    
    userTardy5     = "";
    userTardy5     = tardy5.getText().toString().trim();
    
    userTardy6     = "";
    userTardy6     = tardy6.getText().toString().trim();
    
    staticLetter13 = "";
    staticLetter13 = letter13jtf.getText().toString().trim();
    
    staticLetter48 = "";
    staticLetter48 = letter48jtf.getText().toString().trim();
    
    staticLetter912 = "";
    staticLetter912 = letter912jtf.getText().toString().trim();
    //Bulletproofing
    String securityDistrict = String.valueOf(schoolDistrictS).trim();
    	if (securityDistrict.equals("null"))
        {
          securityDistrict = "";
        } 
    
    String securitySchool = String.valueOf(schoolNumberS).trim();
    	if (securitySchool.equals("null"))
        {
          securitySchool = "";
        } 
    
    String securityLogin = String.valueOf(LoginS).trim();
    	if (securityLogin.equals("null"))
        {
          securityLogin = "";
        } 
  	//End Bulletproofing
    
    
      //Databased preferences system
    Master master = this.master;
	// A fresh preferences object for this save, keyed the same way as the one used for loading.
	myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atTardy", master.getConnection());
    
	    try
	      {
	         // UserYear, UserDistrict and UserSchool are saved here, but readTardySetupFile never
	         // reads them back.
	         myPreferences.setPreference("UserYear", userTardyYear);
	         myPreferences.setPreference("UserDateStart", userDateStart);
	         myPreferences.setPreference("UserDateEnd", userDateEnd);
	         myPreferences.setPreference("UserGradeFrom", userGradeStart);
	         myPreferences.setPreference("UserGradeTo", userGradeEnd);
	         myPreferences.setPreference("UserTardy",userTardy);
	         myPreferences.setPreference("UserTardy2",userTardy2);
	         myPreferences.setPreference("UserTardy3",userTardy3);
	         myPreferences.setPreference("UserTardy4",userTardy4);
	         myPreferences.setPreference("UserTardy5", userTardy5);
	         myPreferences.setPreference("UserTardy6", userTardy6);
	         // userDistrict and userSchool are assigned only in writeNonExistentTextFile, so they
	         // hold "000" after that method has run and null otherwise.
	         myPreferences.setPreference("UserDistrict", userDistrict);
	         myPreferences.setPreference("UserSchool", userSchool);
	         myPreferences.setPreference("StaticLetter13", staticLetter13);
	         myPreferences.setPreference("StaticLetter48", staticLetter48);
	         myPreferences.setPreference("StaticLetter912", staticLetter912);                  
	      }
	      catch (Exception prefError)
	      {
	    	 // A failure partway through leaves the earlier keys saved while the later ones keep
	    	 // their stored values, and the error is only printed.
	    	 prefError.printStackTrace();
	      }
  }

  /**
   * Stores a full set of default settings in the database preferences. It runs when the setup file
   * cannot be read.
   */
  private void writeNonExistentTextFile()
  {
    // The first two characters of am.getDate() are taken as the month. A month of 8 or later
    // counts as the current school year, and an earlier month counts as the previous one. For
    // example, "09..." gives the current year and "03..." gives the previous year. A non-numeric
    // prefix throws NumberFormatException.
    if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8)
            {
            userTardyYear = am.getCurrentYear(am.getDate());
            }
    else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8)
            {
            userTardyYear = am.getPreviousYear(am.getDate());
            }
    // By default the date range starts and ends on today.
    userDateStart   = am.getDate();
    userDateEnd     = am.getDate();
    // The grade range -1 to 99 admits every grade by default.
    userGradeStart  = "-1";
    userGradeEnd    = "99";
    userTardy       = "1";
    userTardy2      = "2";
    userTardy3      = "3";
    userTardy4      = "4";
    userTardy5      = "5";
    userTardy6      = "10";
    // The constructor sets userSchool and userDistrict again from schoolNumberS and
    // schoolDistrictS right after loading, so these "000" values mainly end up in the stored
    // preferences.
    userDistrict    = "000";
    userSchool      = "000";
    staticLetter13  = "tardyLetter";
    staticLetter48  = "tardyLetter";
    staticLetter912 = "tardyLetter";
    
    //Bulletproofing
    String securityDistrict = String.valueOf(schoolDistrictS).trim();
    	if (securityDistrict.equals("null"))
        {
          securityDistrict = "";
        } 
    
    String securitySchool = String.valueOf(schoolNumberS).trim();
    	if (securitySchool.equals("null"))
        {
          securitySchool = "";
        } 
    
    String securityLogin = String.valueOf(LoginS).trim();
    	if (securityLogin.equals("null"))
        {
          securityLogin = "";
        } 
  	//End Bulletproofing
    
    
          //Databased preferences system
        Master master = this.master;
    	// The same district, school and login key is used as in readTardySetupFile, so these
    	// defaults are what the next load finds.
    	myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atTardy", master.getConnection());
        
    	    try
    	      {
    	         myPreferences.setPreference("UserYear", userTardyYear);
    	         myPreferences.setPreference("UserDateStart", userDateStart);
    	         myPreferences.setPreference("UserDateEnd", userDateEnd);
    	         myPreferences.setPreference("UserGradeFrom", userGradeStart);
    	         myPreferences.setPreference("UserGradeTo", userGradeEnd);
    	         myPreferences.setPreference("UserTardy",userTardy);
    	         myPreferences.setPreference("UserTardy2",userTardy2);
    	         myPreferences.setPreference("UserTardy3",userTardy3);
    	         myPreferences.setPreference("UserTardy4",userTardy4);
    	         myPreferences.setPreference("UserTardy5", userTardy5);
    	         myPreferences.setPreference("UserTardy6", userTardy6);
    	         myPreferences.setPreference("UserDistrict", userDistrict);
    	         myPreferences.setPreference("UserSchool", userSchool);
    	         myPreferences.setPreference("StaticLetter13", staticLetter13);
    	         myPreferences.setPreference("StaticLetter48", staticLetter48);
    	         myPreferences.setPreference("StaticLetter912", staticLetter912);                  
    	      }
    	      catch (Exception prefError)
    	      {
    	    	 prefError.printStackTrace();
    	      }   
  }

    private static String schoolName;

    private static String schoolNumber;

    private static String schoolDistrict;

    /**
     * Scratch row that selectSchools rebuilds for each school.
     */
    private static Vector reportRowV;

	private static int reportrowCnt;

	private static int reportcolCnt;

    private static int counter;

    /**
     * Each summary row is built with 16 entries, although only 13 columns show. The switch has no
     * cases 13 to 15, so those entries repeat the district from case 12.
     */
    private static int reportMaxCol = 16;

    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

    /**
     * Incremented for each sponsor row in selectSchools and not reset there, so it keeps growing
     * across runs.
     */
    private static int reportMaxRow = 0;

    private static String reportfieldValS;

    /**
     * Progress monitor for the school listing. calculateTardies uses pm2, one per school.
     */
    private static ProgressMonitor pm;

    private static calculateTardies ct;

    /**
     * The letter files located by checkIntegrity.
     */
    private static File file2;

    private static File file3;

    private static File file4;

	/**
	 * Validates the setup fields, sets userSchool and userDistrict, and returns 1 when every check
	 * passes or 0 otherwise. It keeps checking after a failure, so several error dialogs can
	 * appear from one call, and writeTextFile saves the settings only on success.
	 */
	private int checkIntegrity() {
        int tempInt = 1;

		// check integrity of txt
        if (hasKP && (userSchool.trim().equals("700"))) {
            userSchool = schoolCombo.getSelectedItem().toString().trim();
            // The combo text is "number name", and its first token is the school number; "101
            // CENTRAL" gives "101".
            StringTokenizer stok = new StringTokenizer(userSchool);
            if (!stok.hasMoreTokens())
   	        {
				JOptionPane.showMessageDialog (mainDialog, "Please check the sponsor file!");
				mainDialog.setCursor(defCur);
				tempInt = 0;
    		}
    		else if (stok.hasMoreTokens())
    	        userSchool = stok.nextToken().trim();
            userDistrict = districtCombo.getSelectedItem().toString().trim();
            // The "000" entry is rejected as a school choice.
            if (userSchool.equals("000")){
                JOptionPane.showMessageDialog(mainDialog, "School \"000\" not found!");
                mainDialog.setCursor(defCur);
                tempInt = 0;
            }

        }
        else if (hasKP && (!userSchool.trim().equals("700"))) {
            // A key-checked user at a single school always reports on the secadd school and
            // district. Their combos are disabled.
            userSchool = schoolNumberS;
            userDistrict = schoolDistrictS;
        }
        else {
            userSchool = schoolCombo.getSelectedItem().toString().trim();
            StringTokenizer stok = new StringTokenizer(userSchool);
            if (!stok.hasMoreTokens())
   	        {
				JOptionPane.showMessageDialog (mainDialog, "Please check the sponsor file!");
				mainDialog.setCursor(defCur);
				tempInt = 0;
    		}
    		else if (stok.hasMoreTokens())
    	        userSchool = stok.nextToken().trim();
            userDistrict = districtCombo.getSelectedItem().toString().trim();
            if (userSchool.equals("000")){
                JOptionPane.showMessageDialog(mainDialog, "School \"000\" not found!");
                mainDialog.setCursor(defCur);
                tempInt = 0;
            }
        }

        System.out.println("userDistrict "+ userDistrict);
        System.out.println("userSchool = "+userSchool);

		if (yearjtf.getText().toString().equals( "" ))
		{
			String message1 = "Please make sure the year field has a valid year.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		// Only the length is checked here. "1415" passes, and so would any other four characters.
		if (yearjtf.getText().toString().trim().length() != 4)
		{
			String message1 = "Please make sure the year field has 4 digit year.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if (dateFromjtf.getText().toString().equals( "" ))
		{
			String message1 =  "Please enter a starting date.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		// Dates must be exactly ten characters, such as "09/01/2014". Their content is not parsed
		// here.
		if ( dateFromjtf.getText().toString().trim().length() != 10 )
		{
			String message1 =  "Please check the starting date and make sure it is in XX/XX/XXXX format.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( dateTojtf.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a end date.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( dateTojtf.getText().toString().trim().length() != 10 )
		{
			String message1 =  "Please check the end date and make sure it is in XX/XX/XXXX format.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		// Grades are checked only for emptiness.
		if ( gradeFromjtf.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a starting grade.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( gradeTojtf.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a end grade.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		// Thresholds are checked only for emptiness. A non-numeric value passes here and reaches
		// Integer.parseInt in calculateTardies.
		if ( tardy.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a numerical value in the first tardy field.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( tardy2.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a numerical value in the second tardy field.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( tardy3.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a numerical value in the third tardy field.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( tardy4.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a numerical value in the fourth tardy field.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( tardy5.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a numerical value in the fifth tardy field.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( tardy6.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a numerical value in the sixth tardy field.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( letter912jtf.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a letter name for 9th - 12th grades.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( letter48jtf.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a letter name for 4th - 8th grades.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		if ( letter13jtf.getText().toString().equals( "" ) )
		{
			String message1 =  "Please enter a letter name for 1st - 3rd grades.";
			JOptionPane.showMessageDialog(null,  message1, "Error", JOptionPane.ERROR_MESSAGE);
			mainDialog.setCursor(defCur);
			tempInt = 0;
		}

		// look for the letter 1st - 3rd grades
		  try {
		    // Letters are looked for as commtxt/<name>.dat, relative to the working directory. The
		    // 1-3 and 4-8 names are used as typed, while the 9-12 name is trimmed first.
		    file2 = new File("commtxt/"+letter13jtf.getText().toString()+".dat");
		  }
		  catch (Exception fileEx) {
				JOptionPane.showMessageDialog(null, "Letter Not Found: "+letter13jtf.getText().toString(),"Error", JOptionPane.ERROR_MESSAGE);
				mainDialog.setCursor(defCur);
				tempInt = 0;
		  }
		  if (!file2.exists()) {
				JOptionPane.showMessageDialog(null, "Letter Not Found: "+letter13jtf.getText().toString(),"Error", JOptionPane.ERROR_MESSAGE);
				mainDialog.setCursor(defCur);
				tempInt = 0;
		  }

		// look for the letter 4th - 8th  grades
		  try {
		    file3 = new File("commtxt/"+letter48jtf.getText().toString()+ ".dat");
		  }
		  catch (Exception fileEx) {
				JOptionPane.showMessageDialog(null, "Letter Not Found: "+ letter48jtf.getText().toString(),"Error", JOptionPane.ERROR_MESSAGE);
				mainDialog.setCursor(defCur);
				tempInt = 0;
		  }
		  if (!file3.exists()) {
				JOptionPane.showMessageDialog(null, "Letter Not Found: "+ letter48jtf.getText().toString(),"Error", JOptionPane.ERROR_MESSAGE);
				mainDialog.setCursor(defCur);
				tempInt = 0;
		  }

		// look for the letter 9th - 12th  grades
		  try {
		    file4 = new File("commtxt/"+letter912jtf.getText().toString().trim()+".dat");
		  }
		  catch (Exception fileEx) {
				JOptionPane.showMessageDialog(null, "Letter Not Found: "+ letter912jtf.getText().toString().trim(),"Error", JOptionPane.ERROR_MESSAGE);
				mainDialog.setCursor(defCur);
				tempInt = 0;
		  }
		  if (!file4.exists()) {
				JOptionPane.showMessageDialog(null, "Letter Not Found: "+ letter912jtf.getText().toString().trim(),"Error", JOptionPane.ERROR_MESSAGE);
				mainDialog.setCursor(defCur);
				tempInt = 0;
		  }

               // Settings are saved only when every check has passed, so a rejected setup leaves
               // the stored settings as they were.
               if (tempInt == 1)
                   writeTextFile();

         return tempInt;
	}

    /**
     * Background thread started by OK. It reads the sponsor schools for userTardyYear into a new
     * reportTable, one row per school with empty count cells. It then loads the attendance
     * preferences and starts calculateTardies to fill in the counts.
     */
    class selectSchools extends Thread {
        public void run()
        {
        mainDialog.setCursor(waitCur);
        String schoolInfoQuery = "";

        // There are three query shapes. Key-checked users at "700" and users without the key check
        // at "700" get every school in the district; anyone else gets only userSchool. District
        // "900" drops the district filter in each case.
        if (hasKP & userSchool.equals("700")){
            schoolInfoQuery = "SELECT spname, spschool, spdistrict from sponsor WHERE spyear = '"+userTardyYear+"' ";
            if (!userDistrict.equals("900")) {
               schoolInfoQuery += "AND spdistrict = '"+userDistrict+"' ";
            }
            schoolInfoQuery += "ORDER BY spschool";
        }
        else if ((!hasKP & userSchool.equals("700"))) {
           schoolInfoQuery = "SELECT spname, spyear, spdistrict, spschool FROM sponsor WHERE spyear = '"+userTardyYear+"' ";
           if (!userDistrict.equals("900")) {
               schoolInfoQuery += "AND spdistrict = '"+userDistrict+"' ";
           }
           schoolInfoQuery += "ORDER BY spschool";

       }
        else {
           schoolInfoQuery = "SELECT spname, spyear, spdistrict, spschool FROM sponsor WHERE spyear = '"+userTardyYear+"' AND spschool = '"+userSchool.trim()+"' ";
           if (!userDistrict.equals("900")) {
               schoolInfoQuery += "AND spdistrict = '"+userDistrict+"' ";
           }
           schoolInfoQuery += "ORDER BY spschool";
       }

        try{
        reportrowCnt = 0;
        reportRowDataV= new Vector();
        SchoolReportTableModel tableModel;
        TableSorter ts;
        rs = dlink.executeQuery(schoolInfoQuery, false);
        // A null result means the query could not run. The user is told, and the run stops without
        // calculating.
        if (rs == null)
        {
            JOptionPane.showMessageDialog (null, "Cannot access the \"sponsor\" table.");
            mainDialog.setCursor(defCur);
            return;
        }
        // first() also positions the cursor on row one for the counting loop.
        if (rs.first() == false)
        {

                    JOptionPane.showMessageDialog (null, "There are no schools listed in \"sponsor.sql\" for the year specified!");
                    mainDialog.setCursor(defCur);
                    return;
        }
        else
        {
            // Walks the whole result once to count its rows into reportMaxRow, then returns to the
            // first row.
            do {
                    reportMaxRow++;

                 }while (rs.next() != false);
            rs.first();

            reportRowDataV = new Vector(1, 1); // This hold the Report specific data
            reportColHeadersV = new Vector(1, 1);
            reportColHeadersV.addElement("NO");
            reportColHeadersV.addElement("SITE");
            reportColHeadersV.addElement("TDY");
            reportColHeadersV.addElement("PTD");
            reportColHeadersV.addElement("YTD");
            // The threshold values become the titles of columns 5 to 10, so with the defaults the
            // headings read "1", "2", "3", "4", "5" and "10".
            reportColHeadersV.addElement(userTardy);
            reportColHeadersV.addElement(userTardy2);
            reportColHeadersV.addElement(userTardy3);
            reportColHeadersV.addElement(userTardy4);
            reportColHeadersV.addElement(userTardy5);
            reportColHeadersV.addElement(userTardy6);

            reportColHeadersV.addElement("TOTAL");
            reportColHeadersV.addElement("dist");

            // last() and getRow() give the row count, which becomes the progress monitor's
            // maximum.
            rs.last();
           	int howMany = rs.getRow();
        	pm = new ProgressMonitor(mainDialog,
                            "Selecting Schools",
                            "0% complete", 0, howMany);
        	rs.first();

            int counter = 0;
        do {
            counter++;
            pm.setProgress(counter);
            // Percentage of rows done. For example, row 5 of 20 gives 100.0 * 5 / 20 = 25.
            double percent = ((100.0*counter)/(howMany));
	        pm.setNote("process is "+ (int)percent+"% complete");

            // A null name, number or district becomes "", so the row never holds null.
            schoolName = rs.getString("spname");
            if (schoolName!=null)
                schoolName = rs.getString("spname").trim();
            else
                schoolName= "";
            schoolNumber = rs.getString("spschool");
            if (schoolNumber!=null)
                schoolNumber = rs.getString("spschool").trim();
            else
                schoolNumber= "";
            schoolDistrict = rs.getString("spdistrict");
             if (schoolDistrict!=null)
                schoolDistrict = rs.getString("spdistrict").trim();
            else
                schoolDistrict= "";

        // After the replacement above, schoolNumber cannot be null here, so every sponsor row
        // yields a summary row.
        if (schoolNumber != null)
        {
            reportcolCnt = 0;
            reportRowV= new Vector(1, 1);
            do {
                switch (reportcolCnt){
                      case 0:
                          reportfieldValS = schoolNumber.trim();
                          break;
                      case 1:
                          reportfieldValS = schoolName.trim();
                          break;
                      case 2:
                          reportfieldValS = "";
                          break;
                      case 3:
                          reportfieldValS = "";
                          break;
                      case 4:
                          reportfieldValS = "";
                          break;
                      case 5:
                          reportfieldValS = "";
                          break;
                      case 6:
                          reportfieldValS = "";
                          break;
                      case 7:
                          reportfieldValS = "";
                          break;
                      case 8:
                          reportfieldValS = "";
                          break;
                      case 9:
                          reportfieldValS = "";
                          break;
                      case 10:
                          reportfieldValS = "";
                          break;
                      case 11:
                          reportfieldValS = "";
                          break;
                      case 12:
                          reportfieldValS = schoolDistrict.trim();
                         break;
                }   // switch

                 if (reportfieldValS != null)
                    reportfieldValS = reportfieldValS.trim();
                 else
                    reportfieldValS = "";
                 reportRowV.addElement(reportfieldValS);
                 reportcolCnt++;

            } while (reportcolCnt < reportMaxCol);
            reportRowDataV.addElement(reportRowV);
            reportrowCnt++;

           }   // if schoolnumber not null
        } while (rs.next() != false); // walking through the sponsor table

       // The model is sized by the rows actually built and by the 13 titles, so entries 13 to 15
       // of each row stay out of view.
       tableModel = new SchoolReportTableModel(reportRowDataV, reportColHeadersV,reportRowDataV.size(),reportColHeadersV.size());
       ts = new TableSorter(tableModel); //A sorter for table
       // reportTable now points at the new table. The open report dialog still shows the old one
       // until calculateTardies rebuilds the dialog.
       reportTable = new JTable(ts);
       ts.addMouseListenerToHeaderInTable(reportTable);
       reportTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

       reportTable.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent me){
              reportTable_mousePressed(me);
             }
         });


     	// Cancelling skips rs.close and the tardy calculation, so the new table is never shown.
     	if (pm.isCanceled()) {
            return; // discard results if cancelled.
        }
       rs.close();
       } //  else end (there are records for the year in the combo)
       } catch (SQLException e) {
          // Each exception in the chain is printed. The run then still goes on to load the
          // preferences and calculate.
          SQLException ex = e;
          while (ex != null) {
             String message3 = "SQL Exception: " +
                                ex.getMessage ();
                      ex = ex.getNextException ();
              mainDialog.setCursor(defCur);
              System.out.println(message3);
          }
       }
         mainDialog.setCursor(defCur);
        // get the individual sponsor preferences file for the selected year
        setAtndPrefs(userTardyYear);
        // setAtndPrefs above has filled atndPrefs, which this thread passes to every
        // AtPopupGrayBox lookup, so that call must come first.
        ct = new calculateTardies();
        ct.start();  // run the calculate tardies code
       }
    }

	/**
	 * Per-student scratch values used by the calculation loop and overwritten for each student.
	 */
	private static String studentLName,studentFName,studentMidName,studentName,
	                         studentSID,studentGrade;

	private static AtPopupGrayBox apgb,apgb2;

	private HashMap atndPrefs = null;

	private static javax.swing.JDialog dumDial;

	/**
	 * The student's count over the span up to userDateEnd, which is matched against the six
	 * thresholds.
	 */
	private static int tempTardyCount;

	/**
	 * Per-school counts of students in each threshold bucket, written to columns 5 to 10.
	 */
	private static int userCount,userCount2,userCount3;

	private static int userCount4,userCount5,userCount6;

	private static int totalCount;

	private static javax.swing.ProgressMonitor pm2;

	private static String address1,address2,city,state,zip,zip4,fullAddress;

	private static String edate,ecode,ldate,lcode,stemail,stfemail,stmemail,stgemail;

	private static String stuschool;

	/**
	 * Per-school tardy totals for the day, the period and the year, written to columns 2 to 4.
	 * These count tardy records, not students.
	 */
	private static int userTDYCount,userPTDCount,userYTDCount;

	/**
	 * Statement for the current school's student query, prepared again for each school.
	 */
	private static PreparedStatement ps;

	/**
	 * Runs off the event thread. It walks each row of reportTable, counts tardies for every
	 * student in that row's school, writes the counts back into columns 2 to 11, and then opens
	 * the report dialog.
	 */
	class calculateTardies extends Thread {
		public void run() {
			// The query's attendance window comes from getQueryDate on the tardy year. The start
			// is taken with true and the end with false. Both the SQL filter and the year-to-date
			// lookups per student use these bounds.
			String startDateS = StringUtil
					.formatDate(getQueryDate(userTardyYear.trim(), true));
			String endDateS = StringUtil
					.formatDate(getQueryDate(userTardyYear.trim(), false));

			// The wait cursor is put back to defCur on every early return below. A new exit path
			// has to do the same, or the cursor stays busy.
			mainDialog.setCursor(waitCur);
			// The result vectors are recreated on each run, so the counts from an earlier run
			// never carry over. staticVec..staticVec6 hold the rows matched to threshold 1 to 6,
			// and staticTotalVec holds all of them.
			staticVec = new Vector(1,1);
			staticVec2 = new Vector(1,1);
			staticVec3 = new Vector(1,1);
			staticVec4 = new Vector(1,1);
			staticVec5 = new Vector(1,1);
			staticVec6 = new Vector(1,1);
			staticTotalVec = new Vector(1,1);
			staticTDY = new Vector(1,1);
			staticPTD = new Vector(1,1);
			staticYTD = new Vector(1,1);

			// One pass per summary row. Each school gets its own student query and its own counts.
			for(int i=0; i<reportTable.getRowCount();i++) {
				// Column 0 holds the school number. Column 12 holds the district, and that column
				// is set to width 0 further down so it stays hidden.
				String schoolNo = reportTable.getValueAt(i,0).toString().trim();
				// The district comes from hidden column 12 and is passed through StringUtil.scrub.
				String schoolDis = StringUtil.scrub(reportTable.getValueAt(i,12).toString());
				try {
					// Students are limited to the school and year, not flagged old, not yet left
					// by userDateEnd, entered by userDateEnd, within the grade range, and with at
					// least one attendance record inside the academic year from getQueryDate.
					String sql = "SELECT DISTINCT stu0001.recnum, stu0001.stlname, stu0001.stfname, stu0001.stmidname, stu0001.stgrade, stu0001.sthomeroom, stu0001.stsidno, stu0001.stschool, stu0001.stedate, stu0001.stecode, stu0001.stldate, stu0001.stlcode, stu0001.staddress1, stu0001.staddress2, stu0001.stcity, stu0001.ststate, stfemail, stmemail, stgemail, stu0001.stzip, stu0001.stzip4 FROM stu0001 WHERE ";
					// District "900" leaves out the district filter, so the query then matches the
					// school across all districts. The binding code further down has to skip the
					// same placeholder, or every later parameter moves by one.
					if(!schoolDis.equals("900")) {
						sql += "stdistrict = ? AND ";
					}

					sql += "stu0001.stschool = ? AND "+
						"stu0001.styear = ? AND "+
						"stu0001.stold != 'Y' AND "+
						"(stu0001.stldate > ? or stu0001.stldate is null) AND "+
						"to_number(stu0001.stgrade,'00') >= ? AND "+
						"(stu0001.stedate <= ? OR stu0001.stedate is null) "+
						"AND to_number(stu0001.stgrade,'00') <= ? AND "+
						"stsidno in (Select atsidno from attendance where "+
						"atdistrict = stdistrict and atschool = stschool and atsidno = stsidno and "+
						"attendance.atrecdate >= ? AND "+
						"attendance.atrecdate <= ?) "+
						"ORDER BY stu0001.stschool, stlname, stfname, stmidname";
					ps = dlink.prepareStatement(sql,false);
					// bind the values in the order of the placeholders above
					int param = 1;
					// This mirrors the conditional clause above. The binds must follow the
					// placeholder order exactly: district (optional), school, year, userDateEnd
					// twice (leave-date and entry-date checks), then grade start, grade end, and
					// the two attendance dates.
					if(!schoolDis.equals("900")) {
						ps.setString(param++, schoolDis);
					}
					ps.setString(param++, schoolNo.trim());
					ps.setString(param++, userTardyYear.trim());
					// The same end date is compared against both stldate and stedate. This keeps
					// students who were enrolled on that day and had not yet left.
					ps.setString(param++, userDateEnd.trim());
					ps.setString(param++, userGradeStart.trim());
					ps.setString(param++, userDateEnd.trim());
					ps.setString(param++, userGradeEnd.trim());
					ps.setString(param++, startDateS);
					ps.setString(param++, endDateS);
				} catch(SQLException sqlex) {
					// SQLExceptions can be chained. Each one in the chain is printed and shown in
					// its own dialog. Execution then carries on with whatever ps currently holds.
					while (sqlex != null) {
						String message3 = new String("SQL Exception: " + sqlex.getMessage());
						sqlex = sqlex.getNextException();
						System.out.println(message3);
						JOptionPane.showMessageDialog(null, message3, "Error", JOptionPane.ERROR_MESSAGE);
					}
				}
				
				String stuQue = "";
				stuQue = "";
				try {
					System.out.println(ps);
					// The result set is moved with first() and last() here, so the statement has
					// to be prepared as scrollable. A forward-only result set would fail on these
					// calls.
					rs = ps.executeQuery();
					rs.first();
					if(rs == null) {
						JOptionPane.showMessageDialog(null,"Cannot access the student master!");
						mainDialog.setCursor(defCur);
						return;
					}
					// A school with no matching students has its count columns 2 to 11 cleared,
					// and the loop moves on to the next school.
					if(!rs.first()) {
						reportTable.setValueAt("",i,2);
						reportTable.setValueAt("",i,3);
						reportTable.setValueAt("",i,4);
						reportTable.setValueAt("",i,5);
						reportTable.setValueAt("",i,6);
						reportTable.setValueAt("",i,7);
						reportTable.setValueAt("",i,8);
						reportTable.setValueAt("",i,9);
						reportTable.setValueAt("",i,10);
						reportTable.setValueAt("",i,11);
						continue;
					} else {
						if(rs.first()) {
							// The counters are reset once per school. Each row of reportTable
							// therefore shows totals for its own school only.
							userCount=0;
							userCount2=0;
							userCount3=0;
							userCount4=0;
							userCount5=0;
							userCount6=0;
							userTDYCount=0;
							userPTDCount=0;
							userYTDCount=0;
							// To count the rows, the cursor jumps to the last row, reads its row
							// number, and goes back to the first row. The progress monitor's
							// maximum is howMany-1.
							rs.last();
							int howMany = rs.getRow();
							rs.first();

							// A new progress monitor is made for each school, running over that
							// school's students.
							pm2 = new javax.swing.ProgressMonitor(mainDialog,
								"Calculating Tardies",
								"0% complete",0,howMany-1);
							do {
								boolean tardyYTD = false;
								boolean tardyPTD = false;
								Vector instantVec = new Vector(1,1);
								Vector instantVec2 = new Vector(1,1);
								Vector instantVec3 = new Vector(1,1);
								Vector instantVec4 = new Vector(1,1);
								Vector instantVec5 = new Vector(1,1);
								Vector instantVec6 = new Vector(1,1);
								Vector instantTDY = new Vector(1,1);
								Vector instantPTD = new Vector(1,1);
								Vector instantYTD = new Vector(1,1);
								// tempTardyCount is reset for each student. It ends up as the
								// count used to match against the six thresholds.
								tempTardyCount = 0;
								int studentPTD = 0;
								int studentYTD = 0;
								int studentTDY = 0;

								// Each column is read twice: once to test for null and once to
								// trim.
								studentLName = rs.getString("stlname");
								if(studentLName != null)
									studentLName = rs.getString("stlname").trim();
								else {
									studentLName = "";
								}
								studentFName = rs.getString("stfname");
								if(studentFName != null)
									studentFName = rs.getString("stfname").trim();
								else {
									studentFName = "";
								}
								studentMidName = rs.getString("stmidname");
								if(studentMidName != null)
									studentMidName = rs.getString("stmidname").trim();
								else {
									studentMidName = "";
								}
								// The display name is "LAST, FIRST MIDDLE". With no middle name it
								// ends in a space.
								studentName = studentLName + ", " + studentFName + " " + studentMidName;
								System.out.println(studentName);
								studentSID = rs.getString("stsidno");
								if(studentSID != null)
									studentSID = rs.getString("stsidno").trim();
								else {
									studentSID = "";
								}

								studentGrade = rs.getString("stgrade");
								if(studentGrade != null)
									studentGrade = rs.getString("stgrade").trim();
								else {
									studentGrade = "";
								}

								String studentHR = "";

								studentHR = rs.getString("sthomeroom");
								if(studentHR != null)
									studentHR = rs.getString("sthomeroom").trim();
								else {
									studentHR = "";
								}
								if(rs.getString("staddress1") != null && rs.getString("staddress1") != "") {
									address1 = "";
									address1 = rs.getString("staddress1").trim();
								} else {
									address1 = "";
								}
								if(rs.getString("staddress2") != null && rs.getString("staddress2") != "") {
									address2 = "";
									address2 = rs.getString("staddress2").trim();
								} else {
									address2 = "";
								}
								if(rs.getString("stcity") != null && rs.getString("stcity") != "") {
									city = "";
									city = rs.getString("stcity").trim();
								} else {
									city = "";
								}
								if(rs.getString("ststate") != null && rs.getString("ststate") != "") {
									state = "";
									state = rs.getString("ststate").trim();
								} else {
									state = "";
								}
								if(rs.getString("stzip") != null && rs.getString("stzip") != "") {
									zip = "";
									zip = rs.getString("stzip").trim();
								} else {
									zip = "";
								}
								if(rs.getString("stzip4") != null && rs.getString("stzip4") != "") {
									zip4 = "";
									// zip4 carries its own "-", so an absent zip4 adds nothing to
									// the address.
									zip4 = "-"+rs.getString("stzip4").trim();
								} else {
									zip4 = "";
								}
								// The address has three lines when address2 is not empty and two
								// lines otherwise. zip4 already carries its leading "-", so a zip
								// of 12345 and a zip4 of 6789 come out as "12345-6789".
								if(!address2.trim().equals("") && address2.trim() != null) {
									if(!address2.trim().equals("") || address2.trim() == null) {
										fullAddress = "";
										fullAddress = address1 + "\n" + address2 + "\n" +
											city + ", " + state + "  " + zip + "" + zip4;
									}
								} else {
									fullAddress = "";
									fullAddress = address1 + "\n" +
										city + ", " + state + "  " + zip + "" + zip4;
								}
								if(rs.getString("stedate") != null && rs.getString("stedate") != null) {
									edate = "";
									edate = rs.getString("stedate").trim();
								} else {
									edate = "";
								}
								if(rs.getString("stecode") != null && rs.getString("stecode") != null) {
									ecode = "";
									ecode = rs.getString("stecode").trim();
								} else {
									ecode = "";
								}
								if(rs.getString("stldate") != null && rs.getString("stldate") != null) {
									ldate = "";
									ldate = rs.getString("stldate").trim();
								} else {
									ldate = "";
								}
								if(rs.getString("stlcode") != null && rs.getString("stlcode") != null) {
									lcode = "";
									lcode = rs.getString("stlcode").trim();
								} else {
									lcode = "";
								}
								if(rs.getString("stfemail") != null && rs.getString("stfemail") != null) {
									stfemail = "";
									stfemail = rs.getString("stfemail").trim();
								} else {
									stfemail = "";
								}
								if(rs.getString("stmemail") != null && rs.getString("stmemail") != null) {
									stmemail = "";
									stmemail = rs.getString("stmemail").trim();
								} else {
									stmemail = "";
								}
								if(rs.getString("stgemail") != null && rs.getString("stgemail") != null) {
									stgemail = "";
									stgemail = rs.getString("stgemail").trim();
								} else {
									stgemail = "";
								}
								if(rs.getString("stschool") != null && rs.getString("stschool") != null) {
									stuschool = "";
									stuschool = rs.getString("stschool").trim();
								} else {
									stuschool = "";
								}
								if(stfemail.equals("") & stmemail.equals("") & stgemail.equals("")) {
									stemail = "";
								} else if(!stfemail.equals("") & stmemail.equals("") & stgemail.equals("")) {
									stemail = stfemail;
								} else if(stfemail.equals("") & !stmemail.equals("") & stgemail.equals("")) {
									stemail = stmemail;
								} else if(stfemail.equals("") & stmemail.equals("") & !stgemail.equals("")) {
									stemail = stgemail;
								} else if(!stfemail.equals("") & (!stmemail.equals("") & (!stgemail.equals("")))) {
									stemail = stfemail;
								}
								// Only the chain of defaults below decides the final value of
								// stemail. The first non-empty address is taken in the order
								// stgemail, stmemail, stfemail.
								stemail = "";
								stemail = (stemail.equals("")) ? stgemail : stemail;
								stemail = (stemail.equals("")) ? stmemail : stemail;
								stemail = (stemail.equals("")) ? stfemail : stemail;

								// Counts this student's qualifying codes dated exactly userDateEnd
								// in the first lookup.
								int tardiesForToday = 0;

								// The first lookup runs from the start of the year to userDateEnd.
								// Its rows feed the today check and tempTardyCount.
								String replaceBadDateVar = startDateS;
								// This map is the argument bundle for AtPopupGrayBox. The same map
								// is reused, with changed dates, for the later lookups.
								HashMap param = new HashMap();
								param.put("boo", new Boolean(false));
								param.put("name", studentName);
								param.put("sidno", studentSID);
								param.put("grade", studentGrade);
								param.put("year", userTardyYear);
								param.put("dateFrom", replaceBadDateVar);
								param.put("dateTo", userDateEnd.trim());
								param.put("district", userDistrict);
								param.put("school", userSchool);
								param.put("atndPrefs", atndPrefs);
								AtPopupGrayBox apgb3 = new AtPopupGrayBox(master,param);

								boolean tardyToday = false;

								// atDetTable rows give the date in column 0, the outgoing code in
								// column 2 and the incoming code in column 4.
								if(apgb3.atDetTable != null && apgb3.atDetTable.getRowCount() >= 1) {
									boolean use = false;
									for(int j=0; j < apgb3.atDetTable.getRowCount(); j++) {
										String codeCheckO = apgb3.atDetTable.getValueAt(j,2).toString().trim();
										String codeCheckI = apgb3.atDetTable.getValueAt(j,4).toString().trim();
										String dateCheck = apgb3.atDetTable.getValueAt(j,0).toString().trim();
										// Each detail date is changed into the format of
										// userDateEnd with makeDate, so it can be compared as a
										// string with the chosen day.
										dateCheck = MiscFunctions.makeDate(dateCheck,"-",11,8,9);
										System.out.println("calculate tardies codeCheck = " + codeCheckO);
										if(dateCheck.equals(userDateEnd.trim())) {
											// The counting rule is the same in every loop. An
											// outgoing code starting with "14" counts, except that
											// with cbSkip set a code ending in "E" is left out. A
											// code starting with "19" (outgoing first, then
											// incoming) counts only when cbIncUnex is set and the
											// code ends in "U".
											if(codeCheckO.startsWith("14")) {
												if(cbSkip.isSelected()) {
													if(!codeCheckO.endsWith("E")) {
														tardiesForToday++;
														tardyToday = true;
													}
												} else {
													tardiesForToday++;
													tardyToday = true;
												}
											} else if(codeCheckO.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckO.endsWith("U")) {
														tardiesForToday++;
														tardyToday = true;
													}
												}
											} else if(codeCheckI.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckI.endsWith("U")) {
														tardiesForToday++;
														tardyToday = true;
													}
												}
											}
										}
									}
								}	
								
								// Both branches count the same codes over every row from the first
								// lookup. So tempTardyCount does not depend on tardyToday, and it
								// covers the whole span up to userDateEnd.
								if(tardyToday) {
									if(apgb3.atDetTable != null && apgb3.atDetTable.getRowCount() >= 1) {
										for(int j=0; j < apgb3.atDetTable.getRowCount(); j++) {
											boolean use = false;
											String codeCheckO = apgb3.atDetTable.getValueAt(j,2).toString().trim();
											String codeCheckI = apgb3.atDetTable.getValueAt(j,4).toString().trim();
											if(codeCheckO.startsWith("14")) {
												if(cbSkip.isSelected()) {
													if(!codeCheckO.endsWith("E")) {
														tempTardyCount++;
													}
												} else {
													System.out.println("counting this tardy");
													tempTardyCount++;
													System.out.println("temp tardy count = " + tempTardyCount);
												}
											} else if(codeCheckO.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckO.endsWith("U")) {
														tempTardyCount++;
													}
												}
											} else if(codeCheckI.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckI.endsWith("U")) {
														tempTardyCount++;
													}
												}
											}
										}
									}
								}
								if(!tardyToday) {
									if(apgb3.atDetTable != null && apgb3.atDetTable.getRowCount() >= 1) {
										boolean use = false;
										for(int j=0; j < apgb3.atDetTable.getRowCount(); j++) {
											String codeCheckO = apgb3.atDetTable.getValueAt(j,2).toString().trim();
											String codeCheckI = apgb3.atDetTable.getValueAt(j,4).toString().trim();
											System.out.println("calculate tardies not tardy today codeCheck = " + codeCheckO);
											if(codeCheckO.startsWith("14")) {
												if(cbSkip.isSelected()) {
													if(!codeCheckO.endsWith("E")) {
														tempTardyCount++;
													}
												} else {
													tempTardyCount++;
													System.out.println("counting  tempTardyCount= " + tempTardyCount);
												}
											} else if(codeCheckO.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckO.endsWith("U")) {
														tempTardyCount++;
													}
												}
											} else if(codeCheckI.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckI.endsWith("U")) {
														tempTardyCount++;
													}
												}
											}
										}
									}
								}

								// The second lookup widens the end date to the end of the year. It
								// supplies the YTD count and the count for the selected day.
								param.put("dateTo", endDateS);
								apgb = new AtPopupGrayBox(master,param);

								if(apgb.atDetTable != null) {
									if(apgb.atDetTable.getRowCount() >= 1) {
										for(int j=0; j < apgb.atDetTable.getRowCount(); j++) {
											boolean use = false;
											String codeCheckO = apgb.atDetTable.getValueAt(j,2).toString().trim();
											String codeCheckI = apgb.atDetTable.getValueAt(j,4).toString().trim();

											if(codeCheckO.startsWith("14")) {
												if(cbSkip.isSelected()) {
													if(!codeCheckO.endsWith("E")) {
														userYTDCount++;
														studentYTD++;
														tardyYTD = true;
													}
												} else {
													userYTDCount++;
													studentYTD++;
													tardyYTD = true;
												}
											} else if(codeCheckO.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckO.endsWith("U")) {
														userYTDCount++;
														studentYTD++;
														tardyYTD = true;
													}
												}
											} else if(codeCheckI.startsWith("19")) {
												if(cbIncUnex.isSelected()) {
													if(codeCheckI.endsWith("U")) {
														userYTDCount++;
														studentYTD++;
														tardyYTD = true;
													}
												}
											}
										}
									}

									// This reuses the year-long lookup, filtered to rows dated
									// userDateEnd, to feed the TDY column. Whether the student
									// enters the TDY detail list is decided by tardyToday from the
									// first lookup.
									if(apgb.atDetTable != null && apgb.atDetTable.getRowCount() >= 1) {
										for(int l=0; l < apgb.atDetTable.getRowCount(); l++) {
											boolean use = true;
											String codeCheck2O = apgb.atDetTable.getValueAt(l,2).toString().trim();
											String codeCheck2I = apgb.atDetTable.getValueAt(l,4).toString().trim();
											String dateCheck = apgb.atDetTable.getValueAt(l,0).toString().trim();
											dateCheck = MiscFunctions.makeDate(dateCheck,"-",11,8,9);
											if(dateCheck.equals(userDateEnd.trim())) {
												if(codeCheck2O.startsWith("14")) {
													if(cbSkip.isSelected()) {
														if(!codeCheck2O.endsWith("E")) {
															userTDYCount++;
															studentTDY++;
														}
													} else {
														userTDYCount++;
														studentTDY++;
													}
												} else if(codeCheck2O.startsWith("19")) {
													if(cbIncUnex.isSelected()) {
														if(codeCheck2O.endsWith("U")) {
															userTDYCount++;
															studentTDY++;
														}
													}
												} else if(codeCheck2I.startsWith("19")) {
													if(cbIncUnex.isSelected()) {
														if(codeCheck2I.endsWith("U")) {
															userTDYCount++;
															studentTDY++;
														}
													}
												}
											}
										}
									}	
									
									// The third lookup is narrowed to userDateStart..userDateEnd
									// and supplies the period-to-date count. The param map is
									// changed in place, so the order of these put calls matters.
									param.put("dateFrom", userDateStart);
									param.put("dateTo", userDateEnd.trim());
									apgb2 = new AtPopupGrayBox(master,param);

									if(apgb2.atDetTable != null && apgb2.atDetTable.getRowCount() >= 1) {
										for(int k=0; k < apgb2.atDetTable.getRowCount(); k++) {
											boolean use = false;
											String codeCheck2O = apgb2.atDetTable.getValueAt(k,2).toString().trim();
											String codeCheck2I = apgb2.atDetTable.getValueAt(k,4).toString().trim();
											String dateCheck = apgb2.atDetTable.getValueAt(k,0).toString().trim();
											try {
												// Detail dates are brought to MM/dd/yyyy with makeDate, as
												// the user's dates are. Both ends of the range are
												// inclusive. For example, 2-01 through 2-28 includes
												// both 2-01 and 2-28.
												java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
												java.util.Date dateCk = sdf.parse(MiscFunctions.makeDate(dateCheck,"-",11,8,9));
												java.util.Date usd = sdf.parse(userDateStart);
												java.util.Date ued = sdf.parse(userDateEnd);
												// These are three separate ifs, not an else-if
												// chain. A row whose outgoing and incoming codes
												// both qualify is counted twice in PTD.
												if(codeCheck2O.startsWith("14")) {
													if((dateCk.before(ued) | dateCk.equals(ued))) {
														if((dateCk.after(usd) | dateCk.equals(usd))) {
															if(cbSkip.isSelected()) {
																if(!codeCheck2O.endsWith("E")) {
																	userPTDCount++;
																	studentPTD++;
																	tardyPTD = true;
																}
															} else {
																userPTDCount++;
																studentPTD++;
																tardyPTD = true;
															}
														}
													}
												}
												if(codeCheck2O.startsWith("19")) {
													if((dateCk.before(ued) | dateCk.equals(ued))) {
														if((dateCk.after(usd) | dateCk.equals(usd))) {
															if(cbIncUnex.isSelected()) {
																if(codeCheck2O.endsWith("U")) {
																	userPTDCount++;
																	studentPTD++;
																	tardyPTD = true;
																}
															}
														}
													}
												}
												if(codeCheck2I.startsWith("19")) {
													if((dateCk.before(ued) | dateCk.equals(ued))) {
														if((dateCk.after(usd) | dateCk.equals(usd))) {
															if(cbIncUnex.isSelected()) {
																if(codeCheck2I.endsWith("U")) {
																	userPTDCount++;
																	studentPTD++;
																	tardyPTD = true;
																}
															}
														}
													}
												}
											} catch (Exception e) {
												// If a date can't be parsed, only that detail row is
												// skipped. The PTD counts for the student still
												// include the other rows.
												System.out.println("Date parse error: "+e+" UserDateStart: "+userDateStart+" UserDateEnd: "+userDateEnd+"DateCheck: "+dateCheck);
											}
										}
									}
									System.out.println("userCount = " + userCount);

									// testInt is only printed.
									int testInt = tempTardyCount - tardiesForToday;
									System.out.println("testInt = " + testInt);

									System.out.println("tempTardyCount = " + tempTardyCount);
									System.out.println("tardiesforToday = " + tardiesForToday);
									System.out.println("userTardy = " + userTardy);

									// The student goes into the first bucket whose threshold
									// equals tempTardyCount exactly. Counts above or below every
									// threshold land in no bucket. A threshold that is not numeric
									// throws NumberFormatException, which this catch does not
									// handle.
									if(tempTardyCount == (Integer.parseInt(userTardy))) {
										userCount++;
										instantVec.addElement(new Boolean(false));
										instantVec.addElement(studentName);
										instantVec.addElement(studentSID);
										instantVec.addElement(studentGrade);
										instantVec.addElement(studentHR);
										instantVec.addElement(edate);
										instantVec.addElement(ecode);
										instantVec.addElement(stemail);
										instantVec.addElement(String.valueOf(tempTardyCount));
										instantVec.addElement(String.valueOf(studentPTD));
										instantVec.addElement(fullAddress);
										instantVec.addElement(stuschool);
									} else if(tempTardyCount == (Integer.parseInt(userTardy2))) {
										userCount2++;
										instantVec2.addElement(new Boolean(false));
										instantVec2.addElement(studentName);
										instantVec2.addElement(studentSID);
										instantVec2.addElement(studentGrade);
										instantVec2.addElement(studentHR);
										instantVec2.addElement(edate);
										instantVec2.addElement(ecode);
										instantVec2.addElement(stemail);
										instantVec2.addElement(String.valueOf(tempTardyCount));
										instantVec2.addElement(String.valueOf(studentPTD));
										instantVec2.addElement(fullAddress);
										instantVec2.addElement(stuschool);
									} else if(tempTardyCount == (Integer.parseInt(userTardy3))) {
										userCount3++;
										instantVec3.addElement(new Boolean(false));
										instantVec3.addElement(studentName);
										instantVec3.addElement(studentSID);
										instantVec3.addElement(studentGrade);
										instantVec3.addElement(studentHR);
										instantVec3.addElement(edate);
										instantVec3.addElement(ecode);
										instantVec3.addElement(stemail);
										instantVec3.addElement(String.valueOf(tempTardyCount));
										instantVec3.addElement(String.valueOf(studentPTD));
										instantVec3.addElement(fullAddress);
										instantVec3.addElement(stuschool);
									} else if(tempTardyCount == (Integer.parseInt(userTardy4))) {
										userCount4++;
										instantVec4.addElement(new Boolean(false));
										instantVec4.addElement(studentName);
										instantVec4.addElement(studentSID);
										instantVec4.addElement(studentGrade);
										instantVec4.addElement(studentHR);
										instantVec4.addElement(edate);
										instantVec4.addElement(ecode);
										instantVec4.addElement(stemail);
										instantVec4.addElement(String.valueOf(tempTardyCount));
										instantVec4.addElement(String.valueOf(studentPTD));
										instantVec4.addElement(fullAddress);
										instantVec4.addElement(stuschool);
									} else if(tempTardyCount == (Integer.parseInt(userTardy5))) {
										userCount5++;
										instantVec5.addElement(new Boolean(false));
										instantVec5.addElement(studentName);
										instantVec5.addElement(studentSID);
										instantVec5.addElement(studentGrade);
										instantVec5.addElement(studentHR);
										instantVec5.addElement(edate);
										instantVec5.addElement(ecode);
										instantVec5.addElement(stemail);
										instantVec5.addElement(String.valueOf(tempTardyCount));
										instantVec5.addElement(String.valueOf(studentPTD));
										instantVec5.addElement(fullAddress);
										instantVec5.addElement(stuschool);
									} else if(tempTardyCount == (Integer.parseInt(userTardy6))) {
										userCount6++;
										instantVec6.addElement(new Boolean(false));
										instantVec6.addElement(studentName);
										instantVec6.addElement(studentSID);
										instantVec6.addElement(studentGrade);
										instantVec6.addElement(studentHR);
										instantVec6.addElement(edate);
										instantVec6.addElement(ecode);
										instantVec6.addElement(stemail);
										instantVec6.addElement(String.valueOf(tempTardyCount));
										instantVec6.addElement(String.valueOf(studentPTD));
										instantVec6.addElement(fullAddress);
										instantVec6.addElement(stuschool);
									}

									System.out.println("tempTardyCount = " + tempTardyCount);
									// When the student was also tardy on the selected day, the
									// same twelve fields are added again to the same instant
									// vector, so that vector holds 24 elements.
									if((tempTardyCount == (Integer.parseInt(userTardy))) && (tardyToday == true)) {
										instantVec.addElement(new Boolean(false));
										instantVec.addElement(studentName);
										instantVec.addElement(studentSID);
										instantVec.addElement(studentGrade);
										instantVec.addElement(studentHR);
										instantVec.addElement(edate);
										instantVec.addElement(ecode);
										instantVec.addElement(stemail);
										instantVec.addElement(String.valueOf(tempTardyCount));
										instantVec.addElement(String.valueOf(studentPTD));
										instantVec.addElement(fullAddress);
										instantVec.addElement(stuschool);
									} else if((tempTardyCount == (Integer.parseInt(userTardy2))) && (tardyToday == true)) {
										instantVec2.addElement(new Boolean(false));
										instantVec2.addElement(studentName);
										instantVec2.addElement(studentSID);
										instantVec2.addElement(studentGrade);
										instantVec2.addElement(studentHR);
										instantVec2.addElement(edate);
										instantVec2.addElement(ecode);
										instantVec2.addElement(stemail);
										instantVec2.addElement(String.valueOf(tempTardyCount));
										instantVec2.addElement(String.valueOf(studentPTD));
										instantVec2.addElement(fullAddress);
										instantVec2.addElement(stuschool);
									} else if((tempTardyCount == (Integer.parseInt(userTardy3))) && (tardyToday == true)) {
										instantVec3.addElement(new Boolean(false));
										instantVec3.addElement(studentName);
										instantVec3.addElement(studentSID);
										instantVec3.addElement(studentGrade);
										instantVec3.addElement(studentHR);
										instantVec3.addElement(edate);
										instantVec3.addElement(ecode);
										instantVec3.addElement(stemail);
										instantVec3.addElement(String.valueOf(tempTardyCount));
										instantVec3.addElement(String.valueOf(studentPTD));
										instantVec3.addElement(fullAddress);
										instantVec3.addElement(stuschool);
									} else if((tempTardyCount == (Integer.parseInt(userTardy4))) && (tardyToday == true)) {
										instantVec4.addElement(new Boolean(false));
										instantVec4.addElement(studentName);
										instantVec4.addElement(studentSID);
										instantVec4.addElement(studentGrade);
										instantVec4.addElement(studentHR);
										instantVec4.addElement(edate);
										instantVec4.addElement(ecode);
										instantVec4.addElement(stemail);
										instantVec4.addElement(String.valueOf(tempTardyCount));
										instantVec4.addElement(String.valueOf(studentPTD));
										instantVec4.addElement(fullAddress);
										instantVec4.addElement(stuschool);
									} else if((tempTardyCount == (Integer.parseInt(userTardy5))) && (tardyToday == true)) {
										instantVec5.addElement(new Boolean(false));
										instantVec5.addElement(studentName);
										instantVec5.addElement(studentSID);
										instantVec5.addElement(studentGrade);
										instantVec5.addElement(studentHR);
										instantVec5.addElement(edate);
										instantVec5.addElement(ecode);
										instantVec5.addElement(stemail);
										instantVec5.addElement(String.valueOf(tempTardyCount));
										instantVec5.addElement(String.valueOf(studentPTD));
										instantVec5.addElement(fullAddress);
										instantVec5.addElement(stuschool);
									} else if((tempTardyCount == (Integer.parseInt(userTardy6))) && (tardyToday == true)) {
										instantVec6.addElement(new Boolean(false));
										instantVec6.addElement(studentName);
										instantVec6.addElement(studentSID);
										instantVec6.addElement(studentGrade);
										instantVec6.addElement(studentHR);
										instantVec6.addElement(edate);
										instantVec6.addElement(ecode);
										instantVec6.addElement(stemail);
										instantVec6.addElement(String.valueOf(tempTardyCount));
										instantVec6.addElement(String.valueOf(studentPTD));
										instantVec6.addElement(fullAddress);
										instantVec6.addElement(stuschool);
									}
									// Each detail row has twelve fields: a Boolean selection flag
									// (false), name, SID, grade, homeroom, entry date and code,
									// email, a count, the PTD count, the address, and the school.
									// The PTD, TDY and YTD rows put studentYTD in the count slot,
									// while the threshold rows put tempTardyCount there.
									if(tardyPTD == true) {
										instantPTD.addElement(new Boolean(false));
										instantPTD.addElement(studentName);
										instantPTD.addElement(studentSID);
										instantPTD.addElement(studentGrade);
										instantPTD.addElement(studentHR);
										instantPTD.addElement(edate);
										instantPTD.addElement(ecode);
										instantPTD.addElement(stemail);
										instantPTD.addElement(String.valueOf(studentYTD));
										instantPTD.addElement(String.valueOf(studentPTD));
										instantPTD.addElement(fullAddress);
										instantPTD.addElement(stuschool);
										staticPTD.addElement(instantPTD);
										tardyPTD = false;
									}
									if(tardyToday == true) {
										instantTDY.addElement(new Boolean(false));
										instantTDY.addElement(studentName);
										instantTDY.addElement(studentSID);
										instantTDY.addElement(studentGrade);
										instantTDY.addElement(studentHR);
										instantTDY.addElement(edate);
										instantTDY.addElement(ecode);
										instantTDY.addElement(stemail);
										instantTDY.addElement(String.valueOf(studentYTD));
										instantTDY.addElement(String.valueOf(studentPTD));
										instantTDY.addElement(fullAddress);
										instantTDY.addElement(stuschool);
										staticTDY.addElement(instantTDY);
										tardyToday = false;
									}
									if(tardyYTD == true) {
										instantYTD.addElement(new Boolean(false));
										instantYTD.addElement(studentName);
										instantYTD.addElement(studentSID);
										instantYTD.addElement(studentGrade);
										instantYTD.addElement(studentHR);
										instantYTD.addElement(edate);
										instantYTD.addElement(ecode);
										instantYTD.addElement(stemail);
										instantYTD.addElement(String.valueOf(studentYTD));
										instantYTD.addElement(String.valueOf(studentPTD));
										instantYTD.addElement(fullAddress);
										instantYTD.addElement(stuschool);
										staticYTD.addElement(instantYTD);
										tardyYTD = false;
									}
									// Only buckets the student actually matched are added, to
									// their own list and to staticTotalVec.
									if(instantVec.size() != 0) {
										staticVec.addElement(instantVec);
										staticTotalVec.addElement(instantVec);
									}
									if(instantVec2.size() != 0) {
										staticVec2.addElement(instantVec2);
										staticTotalVec.addElement(instantVec2);
									}
									if(instantVec3.size() != 0) {
										staticVec3.addElement(instantVec3);
										staticTotalVec.addElement(instantVec3);
									}
									if(instantVec4.size() != 0) {
										staticVec4.addElement(instantVec4);
										staticTotalVec.addElement(instantVec4);
									}
									if(instantVec5.size() != 0) {
										staticVec5.addElement(instantVec5);
										staticTotalVec.addElement(instantVec5);
									}
									if(instantVec6.size() != 0) {
										staticVec6.addElement(instantVec6);
										staticTotalVec.addElement(instantVec6);
									}
								}
								// Progress is updated after each student. For example, at row 25
								// of 100 the note shows "25% complete". If the user cancels, the
								// run stops before any totals are written or the report opens.
								pm2.setProgress(rs.getRow());
								double percent = ((double)100*(double)rs.getRow()/(double)howMany);
								pm2.setNote("process is " + (int)percent + "% complete");
								if(pm2.isCanceled()) {
									mainDialog.setCursor(defCur);
									return;
								}
							} while(rs.next());

							// totalCount adds up the six threshold buckets. It does not include
							// the TDY, PTD or YTD counts.
							totalCount = userCount + userCount2 + userCount3 + 
							              userCount4 + userCount5 + userCount6;

							// Columns 2 to 4 get today, PTD and YTD. Columns 5 to 10 get the six
							// thresholds, and column 11 gets the total.
							reportTable.setValueAt(Integer.toString(userTDYCount),i,2);
							reportTable.setValueAt(Integer.toString(userPTDCount),i,3);
							reportTable.setValueAt(Integer.toString(userYTDCount),i,4);
							reportTable.setValueAt(Integer.toString(userCount),i,5);
							reportTable.setValueAt(Integer.toString(userCount2),i,6);
							reportTable.setValueAt(Integer.toString(userCount3),i,7);
							reportTable.setValueAt(Integer.toString(userCount4),i,8);
							reportTable.setValueAt(Integer.toString(userCount5),i,9);
							reportTable.setValueAt(Integer.toString(userCount6),i,10);
							reportTable.setValueAt(Integer.toString(totalCount),i,11);

						}
					}
					// The school's result set is closed before the loop moves on to the next
					// school.
					rs.close();
				}
				catch(SQLException sqlex) {
					// An SQL error for one school is printed, and the loop moves on. That school's
					// count cells keep their earlier text.
					while (sqlex != null) {
						String message3 = new String("SQL Exception: " + sqlex.getMessage());
						sqlex = sqlex.getNextException();
						mainDialog.setCursor(defCur);
						System.out.println(message3);
					}
				}
			}

			// Column formatting: 0 and 1 are yellow identifier columns, 2 to 11 are narrow
			// right-aligned counts, and 12 has width 0 to hide the district.
			for(int j=0; j < reportTable.getColumnCount(); j++) {
				columnA = reportTable.getColumnModel().getColumn(j);
				if(j == 0) {
					columnA.setMinWidth(40);
					columnA.setMaxWidth(40);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
					tcr.setBackground(yellowColor);
				}
				if(j == 1) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(200);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setBackground(yellowColor);
				}
				if(j == 2) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 3) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 4) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 5) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 6) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 7) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 8) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 9) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 10) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 11) {
					columnA.setMinWidth(50);
					columnA.setMaxWidth(50);
					tcr = new javax.swing.table.DefaultTableCellRenderer();
					columnA.setCellRenderer(tcr);
					tcr.setHorizontalAlignment(JLabel.RIGHT);
				}
				if(j == 12) {
					columnA.setMinWidth(0);
					columnA.setMaxWidth(0);
				}
			}

			// A new mouse listener is added on every run. Running the calculation again stacks one
			// more handler on the same table.
			reportTable.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					reportTable_mousePressed(me);
				}
			});
			// Open dialogs are disposed before the report dialog is built from the filled-in
			// table.
			if(mainDialog!=null) {
				mainDialog.dispose();
			}
			if(dumDial != null) {
				dumDial.dispose();
			}
			if(reportDialog!=null) {
				reportDialog.dispose();
			}

			// Builds and shows the report dialog around the filled-in table.
			makeReportDialog(reportTable);
		}
	}

	/**
	 * Heading labels of the report dialog, rebuilt on every makeReportDialog call.
	 */
	private static JLabel label;

	private static JLabel label2;

	private static JLabel label3;

	private static JLabel label4;

	private static JLabel label5;

	private static JLabel label6;

	private static JLabel label9;

	private static JLabel label10;

	private static JLabel label11;

	private static JLabel label12;

	private static JLabel label13;

	private static JPanel reportPanel;

	private static JPanel reportPanel2;

	private static JPanel reportPanel3;

	private static JPanel reportPanel4;

	private static JPanel reportPanel5;

	private static JPanel reportPanel6;

	/**
	 * The Print and Close buttons of the report dialog.
	 */
	private static JButton printBtn;

	private static JButton closeBtn;

	/**
	 * getQueryDate method comment.
	 * @param year
	 * @return String
	 */
	private String getQueryDate(String year, boolean isStartDate) {
		// The academic year arrives as four digits, two per calendar year. For example, "1415"
		// gives "2014-07-01" as the start and "2015-06-30" as the end, so the range runs from July
		// 1 to June 30.
		try {
			int tmpYear = Integer.parseInt(year);
			// years above 8080 belong to the 1900s
			if (tmpYear > 8080) {
				if (isStartDate) {
					// For "9899" this gives "1998-07-01" as the start and "1999-06-30" as the end.
					return "19" + tmpYear / 100 + "-07-01";
				} else {
					return "19" + tmpYear % 100 + "-06-30";
				}
			} else {
				if (isStartDate) {
					// %02d restores a leading zero lost by parseInt. "0910" parses to 910, which
					// splits into 9 and 10, so the start is "2009-07-01" and the end is
					// "2010-06-30".
					return "20" + String.format("%02d", tmpYear / 100) + "-07-01";
				} else {
					return "20" + String.format("%02d", tmpYear % 100) + "-06-30";
				}
			}
		} catch (Exception e) {
			// Any input that does not parse as an integer, including null or empty, returns an
			// empty string rather than throwing. Callers must handle "".
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Loads the attendance preferences, falling back to defaults.
	 */
	private HashMap setAtndPrefs(String year) {
		// Each call makes a new map. It replaces the previous one in the atndPrefs field and is
		// also returned.
		atndPrefs = new HashMap();

		// The inactive and trip date defaults are today's date in MM/dd/yyyy, so stored values for
		// those keys are expected in the same form.
		SimpleDateFormat asOfDateFormat = new SimpleDateFormat("MM/dd/yyyy");

		// set pref variables
		String district = master.getSA().getDistrict();
		String school = master.getSA().getSchool();
		String userName = master.getSA().getUserName();
		// The signed-in user's district, school and user name key the "AtndDash" preferences, not
		// the school chosen for the report.
		miscPreferences tmpPreferences = new miscPreferences(district, school, userName, "AtndDash", Master.getConnection());

		String tmpDistrict = master.getSA().getDistrict();
		String tmpSchool = master.getSA().getSchool();
		String tmpAllVal = "N";

		// These defaults apply when the preference source has no row for a parameter. For example,
		// with no rows at all the school day runs from 08:50 to 15:30.
		String tmpUserYear = year;
		String tmpUserGP = "1";
		String tmpUserFirstPdCode = "05";
		String tmpUserSchoolStartHour = "08";
		String tmpUserSchoolStartMin = "50";
		String tmpUserLunchMin = "30";
		String tmpUserInstructionMin = "20";
		String tmpUserSchoolEndHour = "15";
		String tmpUserSchoolEndMin = "30";

		// The percentages stay as strings such as ".51" and ".26". Parsing them into numbers is
		// left to whoever reads the map.
		String tmpFullPercentString = ".51";
		String tmpHalfPercentString = ".26";

		String tmpUserAutoAdmit = "N";
		String tmpUserInactiveDate = asOfDateFormat.format(new java.util.Date());
		String tmpUserDrDefaultCode = "01";

		String tmpUserTripDate = asOfDateFormat.format(new java.util.Date());
		String tmpUserTripReason = "";
		String tmpUserTripOTimeHr = "08";
		String tmpUserTripOTimeMin = "50";
		String tmpUserTripITimeHr = "12";
		String tmpUserTripITimeMin = "30";

		try {
			// All stored preferences under "AtndDash" are read as rows of woparameter and wovalue.
			PamsData pd = tmpPreferences.getPreferences("AtndDash");
			// first() tests for an empty result. beforeFirst() is then needed to rewind, or the
			// loop's first next() would skip the first row.
			if (pd.first()) {
				pd.beforeFirst();
				// Each row is matched on its parameter name and anything unrecognised is ignored.
				// If a name appears twice, the later row wins because it overwrites the earlier
				// value.
				while (pd.next()) {
					if (pd.getString("woparameter").equals("AllVal")) {
						tmpAllVal = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("GradingPeriod")) {
						tmpUserGP = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("FirstPdCode")) {
						tmpUserFirstPdCode = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("SchoolStartHour")) {
						tmpUserSchoolStartHour = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("SchoolStartMin")) {
						tmpUserSchoolStartMin = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("SchoolEndHour")) {
						tmpUserSchoolEndHour = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("SchoolEndMin")) {
						tmpUserSchoolEndMin = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("LunchMin")) {
						tmpUserLunchMin = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("InstrMin")) {
						tmpUserInstructionMin = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("FullPercent")) {
						tmpFullPercentString = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("HalfPercent")) {
						tmpHalfPercentString = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("AutoAdmit")) {
						tmpUserAutoAdmit = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("InactiveDate")) {
						tmpUserInactiveDate = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("DrDefault")) {
						tmpUserDrDefaultCode = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("TripDate")) {
						tmpUserTripDate = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("TripReason")) {
						tmpUserTripReason = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("TripOTimeHr")) {
						tmpUserTripOTimeHr = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("TripOTimeMin")) {
						tmpUserTripOTimeMin = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("TripITimeHr")) {
						tmpUserTripITimeHr = StringUtil.scrub(pd.getString("wovalue"));
					} else if (pd.getString("woparameter").equals("TripITimeMin")) {
						tmpUserTripITimeMin = StringUtil.scrub(pd.getString("wovalue"));
					}

				}
			}
		} catch (Exception e) {
			// A failure partway through keeps the values read so far and the defaults for the
			// rest. The map is still filled below.
			e.printStackTrace();
		}

		try {
			// These keys are the map's contract with its readers. Renaming one here means changing
			// every lookup of it.
			atndPrefs.put("userDistrict", tmpDistrict);
			atndPrefs.put("userSchool", tmpSchool);
			atndPrefs.put("allVal", tmpAllVal);

			atndPrefs.put("userYear", tmpUserYear);
			atndPrefs.put("userGP", tmpUserGP);

			atndPrefs.put("userFirstPdCode", tmpUserFirstPdCode);

			atndPrefs.put("userSchoolStartHour", tmpUserSchoolStartHour);
			atndPrefs.put("userSchoolStartMin", tmpUserSchoolStartMin);

			atndPrefs.put("userLunchMin", tmpUserLunchMin);
			atndPrefs.put("userInstructionMin", tmpUserInstructionMin);

			atndPrefs.put("userSchoolEndHour", tmpUserSchoolEndHour);
			atndPrefs.put("userSchoolEndMin", tmpUserSchoolEndMin);

			atndPrefs.put("fullPercentString", tmpFullPercentString);
			atndPrefs.put("halfPercentString", tmpHalfPercentString);

			atndPrefs.put("userAutoAdmit", tmpUserAutoAdmit);
			atndPrefs.put("userInactiveDate", tmpUserInactiveDate);
			atndPrefs.put("userDrDefaultCode", tmpUserDrDefaultCode);

			atndPrefs.put("userTripDate", tmpUserTripDate);
			atndPrefs.put("userTripReason", tmpUserTripReason);
			atndPrefs.put("userTripOTimeHr", tmpUserTripOTimeHr);
			atndPrefs.put("userTripOTimeMin", tmpUserTripOTimeMin);
			atndPrefs.put("userTripITimeHr", tmpUserTripITimeHr);
			atndPrefs.put("userTripITimeMin", tmpUserTripITimeMin);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return atndPrefs;
	}

	/**
	 * Builds and shows the report dialog around the given table.
	 */
	private void makeReportDialog(JTable table) {
		// Every call builds all panels and labels fresh into the static fields, and the table is
		// shown inside a scroll pane.
		reportPanel = new JPanel(new GridLayout(1, 1));
		reportPanel.add(new JScrollPane(table));

		reportPanel2 = new JPanel(new GridLayout(1, 1));
		reportPanel2.setBackground(greenColor);
		reportPanel2.setForeground(yellowColor);

		reportPanel3 = new JPanel(new GridLayout(1, 6));
		reportPanel3.setBackground(greenColor);
		reportPanel3.setForeground(yellowColor);

		reportPanel4 = new JPanel(new GridLayout(2, 1));
		reportPanel4.setBackground(greenColor);
		reportPanel4.setForeground(yellowColor);

		// schName, userDateStart, userDateEnd, userGradeStart and userGradeEnd are read as they
		// stand at this moment. Set them before calling, because the labels do not update
		// afterwards.
		label = new JLabel(schName, JLabel.CENTER);
		label.setFont(new Font("Times", Font.BOLD, 14));
		label.setBackground(greenColor);
		label.setForeground(yellowColor);
		reportPanel2.add(label);

		// The date and time at which the dialog is built, taken from atMisc.
		label2 = new JLabel(atMisc.getDate() + "   " + atMisc.getTime());
		label2.setFont(new Font("Times", Font.BOLD, 10));
		label2.setBackground(greenColor);
		label2.setForeground(yellowColor);

		label3 = new JLabel("From: " + userDateStart);
		label3.setFont(new Font("Times", Font.BOLD, 10));
		label3.setBackground(greenColor);
		label3.setForeground(yellowColor);

		label4 = new JLabel(" To: " + userDateEnd);
		label4.setFont(new Font("Times", Font.BOLD, 10));
		label4.setBackground(greenColor);
		label4.setForeground(yellowColor);

		label5 = new JLabel("Grade(s): " + userGradeStart, JLabel.RIGHT);
		label5.setFont(new Font("Times", Font.BOLD, 10));
		label5.setBackground(greenColor);
		label5.setForeground(yellowColor);

		label6 = new JLabel(" TO: " + userGradeEnd, JLabel.LEFT);
		label6.setFont(new Font("Times", Font.BOLD, 10));
		label6.setBackground(greenColor);
		label6.setForeground(yellowColor);

		label9 = new JLabel("atTardy", JLabel.RIGHT);
		label9.setFont(new Font("Times", Font.BOLD, 10));
		label9.setBackground(greenColor);
		label9.setForeground(yellowColor);

		// Components fill the 1 x 5 grid left to right in the order they are added below. The
		// blank label10 holds the leftmost cell, so the buttons line up on the right.
		reportPanel5 = new JPanel(new GridLayout(1, 5));
		reportPanel5.setBackground(greenColor);
		reportPanel5.setForeground(yellowColor);
		label10 = new JLabel();
		label10.setFont(new Font("Times", Font.BOLD, 10));
		label10.setBackground(greenColor);
		label10.setForeground(yellowColor);

		label11 = new JLabel();
		label11.setFont(new Font("Times", Font.BOLD, 10));
		label11.setBackground(greenColor);
		label11.setForeground(yellowColor);

		label12 = new JLabel();
		label12.setFont(new Font("Times", Font.BOLD, 10));
		label13 = new JLabel();
		label13.setFont(new Font("Times", Font.BOLD, 10));

		printBtn = new JButton("Print");
		printBtn.setMnemonic('P');
		printBtn.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				printBtn_keyTyped(ke);
			}
		});
		printBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				printBtn_actionPerformed(ae);
			}
		});

		printBtn = new JButton("Print");
		printBtn.setMnemonic('P');
		printBtn.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				printBtn_keyTyped(ke);
			}
		});
		printBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				printBtn_actionPerformed(ae);
			}
		});

		closeBtn = new JButton("Close");
		closeBtn.setMnemonic('C');
		closeBtn.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				closeBtn_keyTyped(ke);
			}
		});
		closeBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				closeBtn_actionPerformed(ae);
			}
		});

		helpBtn = new JButton("Help");
		helpBtn.setMnemonic('H');
		helpBtn.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				helpBtn_keyTyped(ke);
			}
		});
		helpBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				helpBtn_actionPerformed(ae);
			}
		});

		// Setup reopens the setup dialog without closing this one.
		setupBtn = new JButton("Setup");
		setupBtn.setMnemonic('S');
		setupBtn.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent ke) {
				setupBtn_keyTyped(ke);
			}
		});
		setupBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				setupBtn_actionPerformed(ae);
			}
		});

		// Only the printBtn assigned last is placed in the panel.
		reportPanel5.add(label10);
		reportPanel5.add(setupBtn);
		reportPanel5.add(helpBtn);
		reportPanel5.add(closeBtn);
		reportPanel5.add(printBtn);

		// reportPanel3 is declared as 1 x 6 and receives exactly six labels, filling each cell in
		// this order.
		reportPanel3.add(label2);
		reportPanel3.add(label3);
		reportPanel3.add(label4);
		reportPanel3.add(label5);
		reportPanel3.add(label6);
		reportPanel3.add(label9);

		reportPanel4.add(reportPanel2);
		reportPanel4.add(reportPanel3);

		reportPanel6 = new JPanel(new BorderLayout());
		reportPanel6.setBackground(greenColor);
		reportPanel6.setForeground(yellowColor);
		reportPanel6.add(reportPanel4, BorderLayout.NORTH);
		reportPanel6.add(reportPanel, BorderLayout.CENTER);
		reportPanel6.add(reportPanel5, BorderLayout.SOUTH);

		// A new dialog without an owner is made on each call. Callers dispose the previous one
		// first.
		reportDialog = new JDialog();
		reportDialog.setTitle("Tardy Analysis by School  " + staticVersion + " atTardy KH");
		// Fills the screen width and leaves 40 pixels of height spare. For example, on a 1920 x
		// 1080 screen the dialog is 1920 x 1040.
		reportDialog.setSize((int) Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 40);
		reportDialog.setBackground(java.awt.Color.lightGray);
		reportDialog.setForeground(yellowColor);
		reportDialog.getContentPane().add(reportPanel6);
		// added to close window
		reportDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				reportDialog_windowClosing(we);
			}
		});
		// A dialog made with new JDialog() is modeless, so show() returns straight away.
		reportDialog.show();
	}

	/**
	 * Wraps row and column vectors without copying them, so edits made through setValueAt change
	 * the caller's vectors. Each element of dataEntries must itself be a Vector.
	 */
	class SchoolReportTableModel extends AbstractTableModel {
		// These two vectors hold the actual data and the column titles.
		int rowCount;
		int colCount;
		Vector dataEntries;
		Vector columnTitles;

		/**
		 * SchoolReportTableModel constructor comment.
		 */
		public SchoolReportTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1) {
			dataEntries = rowData1;
			columnTitles = colHeaders1;
			colCount = numTableCols1; //row headers plus appropriate number of columns
			// The row and column counts are taken as given rather than from the vectors' sizes.
			// They must not exceed the data, or getValueAt fails with an index out of bounds.
			rowCount = numRows1;
		}

		/**
		 * Column numbers must stay below the number of titles, or elementAt throws.
		 */
		public String getColumnName(int column) {
			return columnTitles.elementAt(column).toString();
		}

		public int getColumnCount() {
			return colCount;
		}

		public int getRowCount() {
			return rowCount;
		}

		/**
		 * The value is written into the row Vector itself, so any code holding that row sees the
		 * change. fireTableCellUpdated then tells listeners to refresh the cell.
		 */
		public void setValueAt(Object value, int row, int col) {
			Vector arow = (Vector)dataEntries.elementAt(row);
			arow.setElementAt(value, col);
			fireTableCellUpdated(row, col);
		}

		public Object getValueAt(int row, int col) {
			return ((Vector)dataEntries.elementAt(row)).elementAt(col);
		}

		public Class getColumnClass(int col) {
			// Column 0 is reported as Number so the table sorts and renders it as a number. Its
			// values should therefore be Number instances.
			if (col == 0) {
				return Number.class;
			} else {
				return String.class;
			}
		}

		/**
		 * Every cell is editable, and edits are written straight into the row vectors.
		 */
		public boolean isCellEditable(int row, int col) {
			return true;
		}
	}

	/**
	 * Has the same shape and the same row and column count rules as SchoolReportTableModel, but it
	 * infers each column's type from the data.
	 */
	class StudentTableModel extends AbstractTableModel {
		// These two vectors hold the actual data and the column titles.
		int rowCount;
		int colCount;
		Vector dataEntries;
		Vector columnTitles;

		/**
		 * StudentTableModel constructor comment.
		 */
		public StudentTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1) {
			dataEntries = rowData1;
			columnTitles = colHeaders1;
			colCount = numTableCols1; //row headers plus appropriate number of columns
			rowCount = numRows1;
		}

		public String getColumnName(int column) {
			return columnTitles.elementAt(column).toString();
		}

		public int getColumnCount() {
			return colCount;
		}

		public int getRowCount() {
			return rowCount;
		}

		/**
		 * Rows here are the same Vector objects held in the static detail lists. A value set
		 * through this method, such as a ticked PRINT box, stays in those lists and shows again
		 * when the same cell is reopened.
		 */
		public void setValueAt(Object value, int row, int col) {
			Vector arow = (Vector)dataEntries.elementAt(row);
			arow.setElementAt(value, col);
			fireTableCellUpdated(row, col);
		}

		public Object getValueAt(int row, int col) {
			return ((Vector)dataEntries.elementAt(row)).elementAt(col);
		}

		// column class is taken from the first row's value
		public Class getColumnClass(int col) {
			// Needs at least one row with a non-null value in this column. An empty table or a
			// null in row 0 fails here, and every row should hold the same type as row 0.
			return getValueAt(0, col).getClass();
		}

		/**
		 * Every cell is editable, so edited names or addresses are what the letters and printouts
		 * then use.
		 */
		public boolean isCellEditable(int row, int col) {
			return true;
		}
	}

        //Main Tardy Panel Objects
        private static JLabel infoLabel;

        private static JPanel tardyPanel2;

        private static JLabel tardyLabel2;

        private static JTextField tardy7;

        private static JTextField tardy8;

        private static JTextField tardy9;

        private static JTextField tardy10;

        private static JTextField tardy11;

        private static JTextField tardy12;

        /**
         * These names match the keys that setAtndPrefs puts into atndPrefs. It is the map, not
         * these fields, that the lookups receive.
         */
        private static String allVal;

        private static String userGP;

        private static String userFirstPdCode;

        private static String userSchoolStartHour;

        private static String userSchoolStartMin;

        private static String userLunchMin;

        private static String userInstructionMin;

        private static String userSchoolEndHour;

        private static String userSchoolEndMin;

        private static String fullPercentString;

        private static String halfPercentString;

        private static String userAutoAdmit;

        private static String userInactiveDate;

        private static String userDrDefaultCode;

        private static String userTripDate;

        private static String userTripReason;

        private static String userTripOTimeHr;

        private static String userTripOTimeMin;

        private static String userTripITimeHr;

        private static String userTripITimeMin;

        private static String userTardy7;

        private static String userTardy8;

        private static String userTardy9;

        private static String userTardy10;

        private static String userTardy11;

        private static String userTardy12;

        private static String studentSchool;

        private static JTable dummyTable;

        private static int rowCount2;

        private static int userCount7;

        private static int userCount8;

        private static int userCount9;

        private static int userCount10;

        private static int userCount11;

        private static int userCount12;

        private static Vector staticVec7;

        private static Vector staticVec8;

        private static Vector staticVec9;

        private static Vector staticVec10;

        private static Vector staticVec11;

        private static Vector staticVec12;

        private static ProgressMonitor pm3;

        private static JLabel label7;

        private static JLabel label8;

        private static JButton printAllBtn;

        private static JButton printLettersBtn;

        //Files
        
        private static File file;
}
