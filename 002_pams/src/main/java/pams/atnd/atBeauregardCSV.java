/*
 * Builds up to three comma-separated attendance export files for a chosen district, school and
 * year from a small Swing form. The constructor runs a security check, builds the form and
 * restores saved choices; pressing Execute checks the file names, asks for an output directory,
 * saves the choices and runs execute on a new thread. execute loads calendar dates, the student
 * list, prepared student queries and the bell schedule, then writes the information, history and
 * by-period files in that order for each ticked box. The keepRunning flag, cleared by Close during
 * a run, is checked between files and on each pass of every student loop. createRecord matches
 * absence rows to bell periods through getBellRecord, getSemester and overlap, while
 * createPeriodFile takes its rows from atByPeriodLogic.
 */
package pams.atnd;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.atnd.atByPD.atByPD3;
import pams.atnd.atByPD.atByPeriodLogic;
import pams.misc.CSVTable;
import pams.misc.ResultSetTableModel;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;

/**
 * One frame serves as the form, its action listener and the worker; its fields carry state between
 * the event thread that starts a run and the background thread running execute.
 */
public class atBeauregardCSV extends javax.swing.JFrame implements
		ActionListener, MouseListener {
	private Master master;
	/**
	 * district, school and year start from the security check, are replaced by saved preferences,
	 * and are re-read from the combo boxes by saveSetupOptions before each run; every query binds
	 * these values.
	 */
	private String district;
	private String districtName;
	private String school;
	private String schoolName;
	private String year;
	private String Permit;
	private boolean hasKP;
	private secadd thisAdd;
	/**
	 * One chooser is kept for the frame's life, so it reopens where the last directory was chosen.
	 */
	private JFileChooser fileChooser = new JFileChooser();
	/**
	 * Cleared by Close during a run; execute and each file loop test it, so a cancel stops after
	 * the current student and the partly written file is still flushed and closed.
	 */
	private boolean keepRunning = true;
	private boolean started = false;
	/**
	 * One flag per output file, in FILE_NAMES order, copied from the check boxes when a run
	 * starts.
	 */
	private boolean[] executeFiles = { true, true, true };

	/**
	 * One row of column widths per output file, in file order, handed with the matching headings
	 * to CSVTable after that file is written.
	 */
	private int[][] printWidths = { { 35, 35, 62, 62, 62, 32, 38, 98, 35, 98,
			98, 75, 45, 45, 55, 35 },
			{ 35, 35, 62, 62, 62, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,
					50, 50 },
			{ 41, 41, 45, 25, 38, 24, 30, 30, 72, 25, 40, 20, 32, 40, 43, 35,
					35, 40, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30 } };
	private Statement stmt;
	private Container container = getContentPane();
	private static final String PROGRAM_NAME = "Beauregard CSV Creation";
	private static final String PROGRAM_GROUP = "Attendance";
	private boolean DEBUG = false;
	private String path = "";
	/**
	 * Output names per file; saveSetupOptions copies them from the text fields and each create
	 * method joins one to path with a slash.
	 */
	private String[] filename = new String[3];
	private static final String[] FILE_NAMES = { "atinfo.txt", "athist.txt",
			"atprd.txt" };
	// UI
	private JPanel buttonPanel = new JPanel(new FlowLayout());
	private JComboBox districtComboBox;
	private JComboBox yearComboBox;
	private JComboBox schoolComboBox;
	private JLabel districtLabel = new JLabel("District");
	private JLabel schoolLabel = new JLabel("School");
	private JLabel yearLabel = new JLabel("Year");
	private JButton processButton = new JButton("Execute");
	private JButton closeButton = new JButton("Close");
	private Vector[] headings = { new Vector(), new Vector(), new Vector() };
	private static final String VERSION = "08.06.11.11 ABC";
	private static final String TITLE = "Beauregard CSV v" + VERSION;
	private static final int NUM_FILES = 3;
	private scSetupFileReader sc;
	private boolean isFinished = false;
	private JCheckBox[] fileCheckBoxes = {
			new JCheckBox("1. Attendance Information File", true),
			new JCheckBox("2. Attendance History File", true),
			new JCheckBox("3. Attendance by Period File", true) };
	private JTextField[] fileTextFields = { new JTextField(),
			new JTextField(), new JTextField() };
	private PCLDataLink dlink;
	private miscPreferences myPreferences;
	private String LoginS;
	/**
	 * Filled by initBusinessLogic; each element is a String array read as sidno at 0, SSN at 1,
	 * last, first and middle name at 2 to 4 and grade at 5.
	 */
	private Vector sidnoVector = new Vector();
	/**
	 * Prepared once in initBusinessLogic with district, school and year already bound, so
	 * getStuInfo only binds the student number on each call.
	 */
	private PreparedStatement infoPS_withSchool;
	private PreparedStatement infoPS_noSchool;
	private PreparedStatement historyPS_withSchool;
	private PreparedStatement historyPS_noSchool;
	/**
	 * Matches the fifteen columns the student queries select; getStuInfo reads columns 1 through
	 * this value.
	 */
	int NUM_INFO_COLUMNS = 15;
	int NUM_HISTORY_COLUMNS = 8;
	/**
	 * Slot 0 is used by getStuInfo and slot 1 by getHistoryInfo; each call replaces its buffer.
	 */
	private StringBuffer[] sb = new StringBuffer[NUM_FILES];
	private ResultSet[] rs = new ResultSet[NUM_FILES];
	private static final String EMPTY = "";
	private static final String BLANK = " ";

	private static final String COMMA = ",";
	private Vector attVec;
	private AtPopupGrayBox myGrayBox;
	private String startDate;
	private String endDate;
	private String REC_PROC = "Records Processed:";
	private String EL = "\n";

	/**
	 * total sums the milliseconds spent in getStuInfo and size holds the student count, so avg can
	 * report a mean per student through debug.
	 */
	float total = 0f;
	int size;
	private ResultSetTableModel bells = null;
	/**
	 * Fraction of a period the absence must cover for overlap to return FULL; set by the prompt in
	 * execute, 0.51 when the answer cannot be parsed.
	 */
	private float percent;
	private int numPeriods;
	private Vector gradingPeriods;
	// ***************
	private static final int FULL = 0;
	/**
	 * Return codes of overlap; getCoursesMissed marks them 'F', 'H', 'O' and blank, and skips the
	 * course lookup for NONE.
	 */
	private static final int HALF = 1;
	private static final int OTHER = 2;
	private static final int NONE = 3;
	private static final float HALF_PERCENT = 0.26f; // 26%
	// ***************
	private Vector semSched;
	private Vector currentSched;

	/**
	 * Truncation limits: entries 0 to 5 cut the six demographic fields in createPeriodFile_, and
	 * entries 6 to 18 cut the thirteen course fields in getCoursesMissed, where field k uses
	 * widths[k+6].
	 */
	int[] widths = { 10, 8, 10, 10, 5, 3, 7, 18, 6, 3, 3, 3, 3, 3, 20, 11, 5,
			5, 5, 5, 5 };

	/**
	 * checkSecurity fills the info array in place; if it fails the constructor returns before the
	 * form is built, so the frame is never shown. Afterwards info slots 0 to 2 and 5 are read by
	 * position.
	 */
	public atBeauregardCSV(Master m) {
		master = m;
		dlink = new PCLDataLink(master.getConnection());
		scUtility.master = master;
		Object info[] = { district, school, year, thisAdd, Permit,
				scUtility.BOOLEAN_FALSE };
		if (!scUtility.checkSecurity(master, PROGRAM_GROUP, PROGRAM_NAME, true,
				info)) {
			return;
		}
		district = info[0].toString();
		school = info[1].toString();
		year = info[2].toString();
		hasKP = ((Boolean) info[5]).booleanValue();
		// secadd supplies the login and the security district and school that key the saved
		// preferences.
		thisAdd = new secadd(master, PROGRAM_GROUP, PROGRAM_NAME);
		LoginS = thisAdd.login;
		// initGUI has to run first, because loadSetupOptions pushes saved values into the combo
		// boxes, check boxes and text fields it creates.
		initGUI();
		loadSetupOptions();
	}

	/**
	 * The frame has a fixed 350 by 300 size and a centred FlowLayout, so each label, combo box,
	 * check box and text field wraps into place by its preferred size; show is called last, after
	 * the headings are filled.
	 */
	private void initGUI() {
		setSize(new Dimension(350, 300));
		setLocation(225, 150);
		setResizable(false);
		setTitle(TITLE);
		container.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 10));
		initComboBoxes();
		initButtons();
		initTextFields();
		container.add(districtLabel);
		container.add(districtComboBox);
		container.add(schoolLabel);
		container.add(schoolComboBox);
		container.add(yearLabel);
		container.add(yearComboBox);
		JLabel temp = new JLabel("Please select filenames. ");
		temp.setForeground(Color.red);
		container.add(temp);
		// Check box and text field pairs are added in file order, matching FILE_NAMES, headings
		// and printWidths.
		for (int i = 0; i < NUM_FILES; i++) {
			container.add(fileCheckBoxes[i]);
			container.add(fileTextFields[i]);
		}
		container.add(buttonPanel);
		addListeners();
		initToolTips();
		initHeadings();
		show();

	}

	/**
	 * Column titles per file, in the same slot order as the other per-file arrays; they are only
	 * passed to CSVTable and do not shape the rows the create methods write.
	 */
	private void initHeadings() {
		// INFORMATION
		headings[0].addElement("SSN");
		headings[0].addElement("SIDNO");
		headings[0].addElement("Last Name");
		headings[0].addElement("First Name");
		headings[0].addElement("Middle Name");
		headings[0].addElement("Grade");
		headings[0].addElement("# Days");
		headings[0].addElement("Homeroom");
		headings[0].addElement("Area Code");
		headings[0].addElement("Phone #");
		headings[0].addElement("Address");
		headings[0].addElement("City");
		headings[0].addElement("State");
		headings[0].addElement("Zip");
		headings[0].addElement("Gender");
		// HISTORY
		headings[1].addElement("SSN");
		headings[1].addElement("SIDNO");
		headings[1].addElement("Last Name");
		headings[1].addElement("First Name");
		headings[1].addElement("Middle Name");
		headings[1].addElement("Date");
		headings[1].addElement("OTIME");
		headings[1].addElement("OCODE");
		headings[1].addElement("OREASON");
		headings[1].addElement("ITIME");
		headings[1].addElement("ICODE");
		headings[1].addElement("IREASON");
		headings[1].addElement("DRCODE");
		headings[1].addElement("DRCODE");
		headings[1].addElement("DRREASON");
		headings[1].addElement("FULLDAY");
		headings[1].addElement("HALFDAY");
		headings[1].addElement("OTHERDAY");
		headings[1].addElement("UNDEXCUSED");
		headings[1].addElement("SUSPENDED");
		headings[1].addElement("EXCUSED");
		headings[1].addElement("EXTENUATING");
		headings[1].addElement("OTHER/PRESENT");
		// PERIOD
		headings[2].addElement("Lst Nm");
		headings[2].addElement("Frs Nm");
		headings[2].addElement("Mid Nm");
		headings[2].addElement("Suf");
		headings[2].addElement("SSN");
		headings[2].addElement("Sidno");
		headings[2].addElement("Gd");
		headings[2].addElement("Eth");
		headings[2].addElement("Course Name");
		headings[2].addElement("Sem");
		headings[2].addElement("Sem Len");
		headings[2].addElement("Pd");
		headings[2].addElement("Pd Len");
		headings[2].addElement("St Cd");
		headings[2].addElement("Date");
		headings[2].addElement("Time out");
		headings[2].addElement("Time in");
		headings[2].addElement("Ex Cd");
		headings[2].addElement("Excuse Reason");
	}

	/**
	 * Closes the prepared statements; when no run has prepared them the exception is caught and
	 * sent to debug. Both the window-closing listener and the Close button reach this method.
	 */
	public void dispose() {
		try {
			infoPS_noSchool.close();
			infoPS_withSchool.close();
			stmt.close();
		} catch (Exception e) {
			debug("dispose:" + e.toString());
		}
	}

	/**
	 * Preferences are keyed by security district, school, login and the program key
	 * atBeauregardCSV, so saveSetupOptions builds the same key for values to round-trip.
	 */
	private void loadSetupOptions() {
		// String.valueOf turns a null field into the text null, which is then mapped to an empty
		// string before it becomes part of the key.
		String securityDistrict = String.valueOf(thisAdd.schoolDistrictS)
				.trim();
		if (securityDistrict.equals("null")) { // handle nulls
			securityDistrict = "";
		}
		String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
		if (securitySchool.equals("null")) { // handle nulls
			securitySchool = "";
		}
		String securityLogin = String.valueOf(LoginS).trim();
		if (securityLogin.equals("null")) { // handle nulls
			securityLogin = "";
		}
		myPreferences = new miscPreferences(securityDistrict, securitySchool,
				securityLogin, "atBeauregardCSV", master.getConnection());

		// Any exception stops loading at that point; values set before it are kept and the rest
		// stay as initTextFields and initComboBoxes left them.
		try {
			district = myPreferences.getPreference("district");
			school = myPreferences.getPreference("school");
			year = myPreferences.getPreference("year");
			districtName = myPreferences.getPreference("districtName");
			schoolName = myPreferences.getPreference("schoolName");
			districtComboBox.setSelectedItem(district + " " + districtName);
			schoolComboBox.setSelectedItem(school + " " + schoolName);
			yearComboBox.setSelectedItem(year);
			filename[0] = myPreferences.getPreference("filename0");
			filename[1] = myPreferences.getPreference("filename1");
			filename[2] = myPreferences.getPreference("filename2");
			// A box is ticked only when the stored text is exactly true.
			executeFiles[0] = myPreferences.getPreference("executeInfo")
					.equals("true");
			executeFiles[1] = myPreferences.getPreference("executeHist")
					.equals("true");
			executeFiles[2] = myPreferences.getPreference("executePrd").equals(
					"true");
			for (int i = 0; i < NUM_FILES; i++) {
				fileTextFields[i].setText(filename[i]);
				fileCheckBoxes[i].setSelected(executeFiles[i]);
			}
			path = myPreferences.getPreference("path");
		} catch (Exception prefError) {

		}
	}


	/**
	 * Splits each combo item on spaces: token 0 is the number and every later token, each followed
	 * by a space, forms the name, so an item "12 North Area" gives district "12" and districtName
	 * "North Area " with a trailing space.
	 */
	private void saveSetupOptions() {
		district = districtComboBox.getSelectedItem().toString();
		int size = scUtility.countTokens(district, " ");
		districtName = "";
		for (int i = 1; i < size; i++)
			districtName += scUtility.getToken(district, " ", i) + " ";
		district = scUtility.getToken(district, " ", 0);
		school = schoolComboBox.getSelectedItem().toString();
		int size1 = scUtility.countTokens(school, " ");
		schoolName = "";
		for (int i = 1; i < size1; i++)
			schoolName += scUtility.getToken(school, " ", i) + " ";
		school = scUtility.getToken(school, " ", 0);
		year = yearComboBox.getSelectedItem().toString();
		// Names and tick states are captured here, so execute and the create methods see what was
		// on screen when Execute was pressed.
		for (int i = 0; i < NUM_FILES; i++) {
			filename[i] = fileTextFields[i].getText();
			executeFiles[i] = fileCheckBoxes[i].isSelected();
		}
		String securityDistrict = String.valueOf(thisAdd.schoolDistrictS)
				.trim();
		if (securityDistrict.equals("null")) { // handle nulls
			securityDistrict = "";
		}
		String securitySchool = String.valueOf(thisAdd.schoolNumberS).trim();
		if (securitySchool.equals("null")) { // handle nulls
			securitySchool = "";
		}
		String securityLogin = String.valueOf(LoginS).trim();
		if (securityLogin.equals("null")) { // handle nulls
			securityLogin = "";
		}
		myPreferences = new miscPreferences(securityDistrict, securitySchool,
				securityLogin, "atBeauregardCSV", master.getConnection());
		try {
			myPreferences.setPreference("district", district);
			myPreferences.setPreference("school", school);
			myPreferences.setPreference("year", year);
			myPreferences.setPreference("districtName", districtName);
			myPreferences.setPreference("schoolName", schoolName);
			myPreferences.setPreference("filename0", filename[0]);
			myPreferences.setPreference("filename1", filename[1]);
			myPreferences.setPreference("filename2", filename[2]);
			// path already holds the new directory, because processButton_actionPerformed calls
			// this only after showFileDialog succeeds.
			myPreferences.setPreference("path", path);
			myPreferences.setPreference("executeInfo",
					fileCheckBoxes[0].isSelected() ? "true" : "false");
			myPreferences.setPreference("executeHist",
					fileCheckBoxes[1].isSelected() ? "true" : "false");
			myPreferences.setPreference("executePrd",
					fileCheckBoxes[2].isSelected() ? "true" : "false");
		} catch (Exception prefError) {
			prefError.printStackTrace();
		}
	}

	/**
	 * The school list depends on the selected district and year, so a change in either box reloads
	 * it and selects the first school.
	 */
	private void initComboBoxes() {
		Vector v = scUtility.getAllDistricts();
		districtComboBox = new JComboBox(v);
		districtComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				schoolComboBox.removeAllItems();
				Vector tmpV = getSchools();
				for (int r = 0; r < tmpV.size(); r++) {
					schoolComboBox.addItem(tmpV.get(r));
				}
				schoolComboBox.setSelectedIndex(0);
			}
		});
		// Built before yearComboBox exists, so getSchools uses its fallback year here.
		schoolComboBox = new JComboBox(getSchools());

		yearComboBox = new JComboBox(getYears());
		yearComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				schoolComboBox.removeAllItems();

				Vector tmpV = getSchools();
				for (int r = 0; r < tmpV.size(); r++) {
					schoolComboBox.addItem(tmpV.get(r));
				}
				schoolComboBox.setSelectedIndex(0);

			}
		});
		districtLabel.setPreferredSize(new Dimension(90, 22));
		schoolLabel.setPreferredSize(new Dimension(90, 22));
		yearLabel.setPreferredSize(new Dimension(90, 22));
		districtComboBox.setPreferredSize(new Dimension(200, 22));
		schoolComboBox.setPreferredSize(new Dimension(200, 22));
		yearComboBox.setPreferredSize(new Dimension(200, 22));
		districtComboBox.setBackground(scUtility.yellowColor);
		schoolComboBox.setBackground(scUtility.yellowColor);
		yearComboBox.setBackground(scUtility.yellowColor);
		// These positions come from the security-check values; loadSetupOptions later replaces
		// them with the saved selection.
		int dIndex = scUtility.getPositionInCombo(districtComboBox, district, 3);
		districtComboBox.setSelectedIndex(dIndex);
		int sIndex = scUtility.getPositionInCombo(schoolComboBox, school, 3);
		schoolComboBox.setSelectedIndex(sIndex);
		yearComboBox.setSelectedItem(year);
		// Editable, so a year that is not in the list can be typed.
		yearComboBox.setEditable(true);
	}

	/**
	 * Each field starts with its FILE_NAMES default, which saved preferences may then replace.
	 */
	private void initTextFields() {
		for (int i = 0; i < NUM_FILES; i++) {
			fileCheckBoxes[i].setPreferredSize(new Dimension(200, 22));
			fileTextFields[i].setPreferredSize(new Dimension(88, 22));
			fileTextFields[i].setBackground(scUtility.yellowColor);
			fileTextFields[i].setText(FILE_NAMES[i]);

		}
	}

	private void initToolTips() {
		districtComboBox.setToolTipText("School District Number");
		schoolComboBox.setToolTipText("School Number");
		yearComboBox.setToolTipText("School Year");
		processButton.setToolTipText("Click to begin");
		closeButton.setToolTipText("Click to exit");
	}

	private void addListeners() {
		processButton.addActionListener(this);
		closeButton.addActionListener(this);

		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
	}

	/**
	 * started records that Execute was pressed, which closeButton_actionPerformed uses to choose
	 * between cancelling and closing.
	 */
	public void actionPerformed(ActionEvent e) {
		Object o = e.getSource();
		if (o == processButton) {
			started = true;
			processButton_actionPerformed(e);
		} else if (o == closeButton) {
			closeButton_actionPerformed(e);
		}

	}

	/**
	 * Every file name must be filled in, even for unticked files, before the directory dialog
	 * opens.
	 */
	private void processButton_actionPerformed(ActionEvent e) {
		if (!fileNameCheck()) {
			String msg = "Please make sure to select a filename for each file.";
			scUtility.info(this, msg);
			return;
		}
		// Seeds the chooser with the saved path; when the path has no parent, new File(null)
		// throws NullPointerException and the chooser keeps its own default directory.
		File file = new File(path);
		try {
			fileChooser.setSelectedFile(file);
			fileChooser.setCurrentDirectory(new File(file.getParent()));
		} catch (NullPointerException npe) {
			System.err.println(npe.toString());
			// path is not good, initialize
		} // end catch
		// showFileDialog returns 1 on Cancel, which ends the request with nothing saved or
		// started.
		int n = showFileDialog();
		if (n == 1)
			return;
		debug("PATH: " + path);
		// Saving before the thread starts means execute reads the just-chosen district, school,
		// year, names and tick states.
		saveSetupOptions();
		// The work runs off the event thread so progress dialogs repaint and the Close button
		// still responds.
		new Thread() {
			public void run() {
				execute();
			}
		}.start();
	}

	/**
	 * While a run is active and unfinished, the first press only clears keepRunning and resets
	 * started, so the worker stops at its next check; the next press, or any press when idle or
	 * finished, hides and disposes the frame.
	 */
	private void closeButton_actionPerformed(ActionEvent e) {
		if (!isFinished && started) {
			keepRunning = false;
			cancelMethod();
			started = false;
		} else {
			hide();
			dispose();
		}
	}

	private void initButtons() {
		buttonPanel.setBackground(scUtility.yellowColor);
		buttonPanel.setPreferredSize(new Dimension(345, 45));
		buttonPanel.add(processButton);
		buttonPanel.add(closeButton);
	}

	/**
	 * Returns each scrubbed spyear value; on any failure the years gathered so far are returned,
	 * possibly none.
	 */
	private Vector getYears() {
		Vector years = new Vector();
		try {
			PamsData yearPD = SetupValue.getYears(dlink);
			yearPD.beforeFirst();
			while (yearPD.next()) {
				String year = StringUtil.scrub(yearPD.getString("spyear"));
				years.add(year);
			}
		} catch (Exception e) {

		}
		return years;
	}

	/**
	 * Items have the form "number name"; saveSetupOptions and getPositionInCombo rely on the
	 * number being the first space-separated token.
	 */
	private Vector getSchools() {
		Vector schools = new Vector();
		try {

			// Defaults come from master's session; the combo values replace them when present, and
			// a failure reading a combo box that is not yet built is swallowed so the default
			// stands.
			String year = StringUtil.scrub(master.getSA().getCurrentYear());
			try {
				year = StringUtil.scrub((String) yearComboBox
						.getSelectedItem());
			} catch (Exception e4) {

			}

			String dist = StringUtil.scrub(master.getSA().getDistrict());
			try {
				// Only the district number, the first space-separated token of the item, is passed
				// to the school lookup.
				dist = StringUtil.scrub((String) districtComboBox
						.getSelectedItem()).split(" ")[0];
			} catch (Exception e4) {

			}

			PamsData schPD = SetupValue.getSchools(dlink, master.getSA(), year,
					dist);
			schPD.beforeFirst();

			while (schPD.next()) {
				String sch = StringUtil.scrub(schPD.getString("schools"));
				String name = StringUtil.scrub(schPD.getString("name"));
				schools.add(sch + " " + name);
			}

		} catch (Exception e) {

		}
		return schools;
	}


	public void mouseClicked(MouseEvent e) {
		Object o = e.getSource();
	}

	public void mousePressed(MouseEvent e) {
		Object o = e.getSource();
	}

	public void mouseReleased(MouseEvent e) {
		Object o = e.getSource();
	}

	public void mouseEntered(MouseEvent e) {
		Object o = e.getSource();
	}

	public void mouseExited(MouseEvent e) {
		Object o = e.getSource();
	}


	/**
	 * Returns false at the first field whose text is null or blank after trimming.
	 */
	private boolean fileNameCheck() {
		for (int i = 0; i < NUM_FILES; i++) {
			try {
				if (fileTextFields[i].getText().trim().length() == 0)
					return false;
			} catch (NullPointerException e) {
				return false;
			}
		} // end for i
		return true;
	}

	/**
	 * Directory-only save dialog with a Select button; returns 1 on Cancel, otherwise stores the
	 * chosen directory in path and returns 0.
	 */
	private int showFileDialog() {
		fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
		fileChooser.setDialogTitle("Please choose a directory.");
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int n = fileChooser.showDialog(this, "Select");
		if (n == JFileChooser.CANCEL_OPTION)
			return 1;
		path = fileChooser.getSelectedFile().getPath();
		return 0;
	}

	/**
	 * Reads the calendar start and end for the selected year, district and school from the first
	 * row only. When the query throws SQLException or NullPointerException, a fixed start date and
	 * today's date in yyyy-MM-dd form are used instead.
	 */
	private void initDates() {
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		String sql = "select clstart, clend from calendar where clyear = ?"
				+ " and cldistrict = ? and clschool = ? and cltype ='10'";
		try {
			PreparedStatement ps = dlink.prepareStatement(sql, false);
			ps.setString(1, year);
			ps.setString(2, district);
			ps.setString(3, school);
			ResultSet rs = ps.executeQuery();
			rs.first();
			startDate = rs.getString("clstart");
			endDate = rs.getString("clend");
			rs.close();
		} catch (SQLException s) {
			startDate = "2003-08-01";
			endDate = sd.format(new Date());
		} catch (NullPointerException e) {
			startDate = "2003-08-01";
			endDate = sd.format(new Date());
		}
	}

	/**
	 * Runs on the worker thread. initDates and initBusinessLogic must finish first, because the
	 * create methods read startDate, endDate, sidnoVector, the prepared statements and the bell
	 * table they fill.
	 */
	private void execute() {
		keepRunning = true;
		isFinished = false;
		initDates();
		initBusinessLogic();

		if (!keepRunning)
			return;
		// temp1, stdJava and stdSetup are header texts handed to each CSVTable.
		String temp1 = schoolName + " Site# " + district + " " + school;
		String stdJava = "atBeauregard " + VERSION;
		String stdSetup = "Setup Factors: Year: " + year;

		if (executeFiles[0]) {
			createInformationFile();
			String header = "Attendance Information CSV File";
			// CSVTable is built after the matching file is written and receives the same full
			// path.
			String fullPath = path + "/" + fileTextFields[0].getText();
			CSVTable crTable = new CSVTable(header, "Attendance Information",
					fullPath, headings[0], printWidths[0], stdJava, stdSetup,
					temp1);
		}
		if (!keepRunning)
			return;
		if (executeFiles[1]) {
			createHistoryFile();
			String header = "Attendance History CSV File";
			String fullPath = path + "/" + fileTextFields[1].getText();
			CSVTable crTable = new CSVTable(header, "Attendance History",
					fullPath, headings[1], printWidths[1], stdJava, stdSetup,
					temp1);
		}
		if (!keepRunning)
			return;
		if (executeFiles[2]) {
			// get number of periods

			numPeriods = scUtility.getNumPeriodsfromCalendar(master, district,
					school, year);
			// if the calendar does not give the number of periods in a day,
			// ask for it
			if (numPeriods == 0) {
				// Asked only when the calendar reports zero periods; MyDialog remembers the answer
				// per school under the key beaunum, default 7.
				String msg = "How many periods are taught in one school day?";
				MyDialog p = new MyDialog(this, school, "beaunum", msg, "7");
				numPeriods = scUtility.parseInt(p.getValue());
			}
			// get percent for partial period
			String msg = "<HTML><BODY><FONT COLOR = \"#FF0000\" FACE = \"Ariel\">Please enter fraction needed to be considered present.</HTML></BODY>";
			// The answer becomes percent, which overlap compares against; an answer that cannot be
			// parsed falls back to 0.51.
			MyDialog p = new MyDialog(this, school, "beauper", msg, ".51");
			try {
				percent = scUtility.parseFloat(p.getValue());
			} catch (Exception e) {
				percent = .51f;
			}
		}

		if (executeFiles[2]) {
			createPeriodFile();
			String header = "Attendance By Period CSV File";
			String fullPath = path + "/" + fileTextFields[2].getText();
			CSVTable crTable = new CSVTable(header, "Attendance By Period",
					fullPath, headings[2], printWidths[2], stdJava, stdSetup,
					temp1);
		}
		// Reached only when no early return happened, so a cancelled run leaves isFinished false.
		isFinished = true;
	}

	private void cancelMethod() {
		String msg = "File creation has been cancelled.";
	}

	/**
	 * Shows a wait dialog while scUtility.getStuInfoVector loads the students ordered by grade,
	 * last and first name, then prepares the student queries and loads the bell schedule.
	 */
	private void initBusinessLogic() {
		setCursor(Cursor.WAIT_CURSOR);
		scUtility.SimpleDialog s = new scUtility.SimpleDialog(this,
				"Please wait...");
		s.show();
		sidnoVector = scUtility.getStuInfoVector(district, school, year, "-1",
				"12", "A", "ZZ", false, " order by stgrade, stlname, stfname ");
		size = sidnoVector.size();
		s.hide();
		setCursor(Cursor.DEFAULT_CURSOR);
		try {
			String sql = "select stssn, stsidno, stlname, stfname, stmidname, stgrade, "
					+ " staytd, sthomeroom, sthphone, sthphone1, staddress1, stcity, ststate, stzip, "
					+ " stgender from stu0001 where "
					+ " stdistrict = ?"
					+ " and "
					+ " stschool = ?"
					+ " and "
					+ " styear = ?"
					+ " and "
					+ " stsidno = ? and stldate is null";
			// create and compile the student info sql
			infoPS_withSchool = dlink.prepareStatement(sql, false);
			// Parameters 1 to 3 are bound once here; getStuInfo binds the student number in the
			// last slot, 4 here and 3 in the statement without school.
			infoPS_withSchool.setString(1, district);
			infoPS_withSchool.setString(2, school);
			infoPS_withSchool.setString(3, year);
			sql = "select stssn, stsidno, stlname, stfname, stmidname, stgrade, "
					+ " staytd, sthomeroom, sthphone, sthphone1, staddress1, stcity, ststate, stzip, "
					+ " stgender from stu0001 where "
					+ " stdistrict = ?"
					+ " and "
					+ " styear = ?"
					+ " and "
					+ " stsidno = ? and stldate is null";
			infoPS_noSchool = dlink.prepareStatement(sql, false);
			infoPS_noSchool.setString(1, district);
			infoPS_noSchool.setString(2, year);
			// readBellSchedule has to come before any getBellRecord call, since those read the
			// bells model it builds; the results of the calls here are discarded.
			readBellSchedule();
			getBellRecord("2003-09-10");
			getBellRecord("2003-10-10");
			getBellRecord("2003-10-11");
			getBellRecord("2003-10-12");
			getBellRecord("2003-10-13");
			getBellRecord("2003-10-14");

		} catch (SQLException e) {
			scUtility.error(e);
			e.printStackTrace();
		}
	}

	/**
	 * Returns one line of the fifteen selected columns, trimmed and comma-separated, with a single
	 * space for each SQL NULL; when several rows match, only the last is kept because the buffer
	 * is reset for each row.
	 */
	private String getStuInfo(String sidno) {
		long tm = System.currentTimeMillis();
		sb[0] = new StringBuffer();
		try {
			// School "700" uses the statement with no school condition, which takes the student
			// number as parameter 3 instead of 4.
			if (school.equalsIgnoreCase("700")) {
				infoPS_noSchool.setString(3, sidno);
				rs[0] = infoPS_noSchool.executeQuery();
				rs[0].beforeFirst();
			} else {
				infoPS_withSchool.setString(4, sidno);
				rs[0] = infoPS_withSchool.executeQuery();
				rs[0].beforeFirst();
			}
			// If no row matches, sb[0] stays empty, so a missing student gives an empty line.
			while (rs[0].next()) {
				sb[0] = new StringBuffer();
				for (int i = 1; i <= NUM_INFO_COLUMNS; i++) {
					try {
						sb[0].append(rs[0].getString(i).trim());
					} catch (NullPointerException e) {
						sb[0].append(" ");
					}
					if (i != NUM_INFO_COLUMNS) {
						sb[0].append(COMMA);
					}
				}

			}
			rs[0].close();
		} catch (SQLException e) {
			scUtility.error(e);
			e.printStackTrace();
		}
		// Elapsed time is added to total for avg.
		long tm2 = System.currentTimeMillis();
		total += (float) (tm2 - tm);
		return sb[0].toString();
	}


	public void debug(String s) {
		if (!DEBUG)
			return;
		debug(s);
	}

	/**
	 * Builds one line per absence row: the demo prefix followed by row values 0 to 21 joined by
	 * commas. Rows are read from AtPopupGrayBox's static atDetRowDataV right after an
	 * AtPopupGrayBox is built for this student; a null atDetTable or no rows returns null so the
	 * student is skipped.
	 */
	private String getHistoryInfo(String demo, String name, String sidno,
			String grade, scUtility.ProgressDialog dlg) {
		sb[1] = new StringBuffer();
		try {
			// format the absent data
			myGrayBox = new AtPopupGrayBox(name, sidno, grade, year, startDate,
					endDate, null, false, true, master, district, school);
			debug("SIDNO: " + sidno);
			if (AtPopupGrayBox.atDetTable == null)
				return null;

			int size;
			try {
				size = AtPopupGrayBox.atDetRowDataV.size();
			} catch (Exception dFE) {
				size = 0;
			}
			if (size == 0)
				return null;

			for (int j = 0; j < size; j++) {
				sb[1].append(demo);
				try {
					attVec = (Vector) AtPopupGrayBox.atDetRowDataV.get(j);
					myGrayBox = null;
				} catch (Exception dFE) {
					attVec = null;
					continue;
				}
				// Indices 0 to 21 give twenty-two fields; a missing index or null element becomes
				// a single space, and no comma follows the last field.
				for (int i = 0; i <= 21; i++) {
					try {
						String val = attVec.elementAt(i).toString();

						if (val != null) {
							sb[1].append(val);
						} else
							sb[1].append(val);
					} catch (NullPointerException e) {
						sb[1].append(" ");
					} catch (ArrayIndexOutOfBoundsException e) {
						sb[1].append(" ");
					}
					if (i != 21)
						sb[1].append(COMMA);
				} // end for i
				sb[1].append(EL);
			}
		} catch (Exception e) {
			// Any exception is reported and the text built so far is still returned.
			scUtility.error(e);
			e.printStackTrace();
		}
		if (sb[1] != null)
			return sb[1].toString();
		else
			return null;
	}

	private String getPeriodInfo(String demo, String sidno) {
		return null;
	}


	/**
	 * Mean milliseconds per student for the file just written, using total as reset by each create
	 * method; visible only through debug.
	 */
	private void avg() {
		debug("Avg access:" + (total / size));
	}

	/**
	 * Writes one getStuInfo line per student in sidnoVector order, each ending in a newline; a
	 * student with no matching row gives an empty line.
	 */
	private void createInformationFile() {
		FileWriter fw = null;
		BufferedWriter bw = null;
		total = 0;
		try {
			fw = new FileWriter(path + "/" + filename[0]);
			bw = new BufferedWriter(fw);
			int size = sidnoVector.size();
			scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this,
					size, "Creating Information File");
			dlg.show();
			String REC_PROC = "Records Processed:";
			String EL = "\n";
			// The loop also ends once keepRunning is cleared; the file is still flushed and closed
			// afterwards.
			for (int i = 0; i < size && keepRunning; i++) {
				dlg.setValue(i);
				dlg.setText("Records Processed: " + i);
				// Only the student number at slot 0 is needed here; the other columns come from
				// the query.
				String stuInfo[] = (String[]) sidnoVector.elementAt(i);
				String sidno = stuInfo[0];
				String record = getStuInfo(sidno);
				bw.write(record);
				bw.write(EL);
			} // for i

			bw.flush();
			bw.close();
			bw = null;
			dlg.dispose();
			dlg = null;
		} catch (IOException e) {
			e.printStackTrace();
		} // end catch

		avg();
	}

	/**
	 * Builds a prefix of SSN, sidno, last, first and middle name and grade, each followed by a
	 * comma, so getHistoryInfo can append the absence values directly.
	 */
	private void createHistoryFile() {
		FileWriter fw = null;
		BufferedWriter bw = null;
		total = 0;
		try {
			fw = new FileWriter(path + "/" + filename[1]);
			bw = new BufferedWriter(fw);

			int size = sidnoVector.size();

			scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this,
					size, "Creating History File");
			dlg.show();

			for (int i = 0; i < size && keepRunning; i++) {
				StringBuffer demo = new StringBuffer();
				dlg.setValue(i);
				dlg.setText("Records Processed: " + i);
				String stuInfo[] = (String[]) sidnoVector.elementAt(i);
				String sidno = stuInfo[0];
				String ssn = stuInfo[1];
				String lname = stuInfo[2];
				String fname = stuInfo[3];
				String midname = stuInfo[4];
				String grade = stuInfo[5];

				demo.append(ssn);
				demo.append(COMMA);
				demo.append(sidno);
				demo.append(COMMA);
				demo.append(lname);
				demo.append(COMMA);
				demo.append(fname);
				demo.append(COMMA);
				demo.append(midname);
				demo.append(COMMA);
				demo.append(grade);
				demo.append(COMMA);

				dlg.setValue(i);
				dlg.setText(REC_PROC + i);

				// The display name is last name, a comma and a space, then first and middle name
				// joined without a separator.
				String atHist = getHistoryInfo(demo.toString(), lname + ", "
						+ fname + midname, sidno, grade, dlg);
				// null means no absence rows, so nothing is written for that student.
				if (atHist != null) {
					String record = atHist;
					bw.write(record);
				}
			} // for i

			bw.flush();
			bw.close();
			bw = null;
			dlg.dispose();
			dlg = null;
		} catch (IOException e) {
			scUtility.error(e);
		} // end catch

		avg();
	}

	/**
	 * Writes per-course absence lines through createRecord, with the six demographic fields
	 * truncated to widths 0 to 5.
	 */
	private void createPeriodFile_() {
		FileWriter fw = null;
		BufferedWriter bw = null;
		total = 0;
		try {
			fw = new FileWriter(path + "/" + filename[2]);
			bw = new BufferedWriter(fw);

			int size = sidnoVector.size();

			scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this,
					size, "Creating By Period File");
			dlg.show();

			for (int i = 0; i < size && keepRunning; i++) {
				StringBuffer demo = new StringBuffer();
				dlg.setValue(i);
				dlg.setText("Records Processed: " + i);

				String stuInfo[] = (String[]) sidnoVector.elementAt(i);
				String ssn = stuInfo[1];
				String lname = stuInfo[2];
				String fname = stuInfo[3];
				String midname = stuInfo[4];
				String grade = stuInfo[5];
				String sidno = stuInfo[0];

				demo.append(scUtility.truncate(ssn, widths[0]));
				demo.append(COMMA);
				demo.append(scUtility.truncate(sidno, widths[1]));
				demo.append(COMMA);
				demo.append(scUtility.truncate(lname, widths[2]));
				demo.append(COMMA);
				demo.append(scUtility.truncate(fname, widths[3]));
				demo.append(COMMA);
				demo.append(scUtility.truncate(midname, widths[4]));
				demo.append(COMMA);
				demo.append(scUtility.truncate(grade, widths[5]));
				demo.append(COMMA);

				dlg.setValue(i);
				dlg.setText(REC_PROC + i);

				String name = lname + ", " + fname + midname;
				debug(name);
				// createRecord returns null when the student has no absence rows or a date has no
				// bell record.
				String record = createRecord(demo.toString(), sidno, name, grade);
				if (record != null) {
					bw.write(record);
				}
			} // for i

			bw.flush();
			bw.close();
			bw = null;
			dlg.dispose();
			dlg = null;
		} catch (IOException e) {
			scUtility.error(e);
		} // end catch

		avg();

	}

	/**
	 * Takes its rows from atByPeriodLogic.beginDetail, one String array per output line, and joins
	 * each array with commas.
	 */
	private void createPeriodFile() {
		FileWriter fw = null;
		BufferedWriter bw = null;
		total = 0;
		try {
			fw = new FileWriter(path + "/" + filename[2]);
			bw = new BufferedWriter(fw);

			int size = sidnoVector.size();

			scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this,
					size, "Creating By Period File");
			dlg.show();

			atByPD3 owner = null;
			// The logic object receives the literal fraction 0.51, System.out and a null owner
			// window.
			atByPeriodLogic periodLogic = new atByPeriodLogic(master, district,
					school, year, .51f, System.out, false, owner);

			for (int i = 0; i < size && keepRunning; i++) {
				StringBuffer buffer = new StringBuffer();
				StringBuffer demo = new StringBuffer();
				dlg.setValue(i);
				dlg.setText("Records Processed: " + i);

				String stuInfo[] = (String[]) sidnoVector.elementAt(i);
				String sidno = stuInfo[0];
				// A null vector means nothing to write for this student.
				Vector vec = periodLogic.beginDetail(sidno);

				if (vec != null) {
					int size2 = vec.size();
					String rec[];
					for (int k = 0; k < size2; k++) {
						rec = (String[]) vec.elementAt(k);
						for (int p = 0; p < rec.length; p++) {
							// Empty fields become a single space so no field is written blank.
							if (rec[p].length() != 0) {
								buffer.append(rec[p]);
							} else {
								buffer.append(' ');
							}
							if (p != rec.length - 1) {
								buffer.append(',');
							}
						}
						buffer.append('\n');
					}
					
					debug(buffer.toString());
					// The buffer is written only when at least one row was produced.
					if (size2 > 0) {
						bw.write(buffer.toString());
					}
				}
			} // for i

			bw.flush();
			bw.close();
			bw = null;
			dlg.dispose();
			dlg = null;
			// The logic object is closed only after every student is processed.
			periodLogic.close();
		} catch (IOException e) {
			scUtility.error(e);
		} // end catch

	}


	private ResultSet query(String sql) {
		ResultSet rs = null;
		try {
			rs = dlink.executeQuery(sql, false);
			rs.close();
		} catch (SQLException e) {
			scUtility.error(this, e.toString());
		} finally {
			return rs;
		}
	}

	/**
	 * Modal prompt whose answer persists in a text file per key and school, so each school keeps
	 * its last answer; an empty stored value falls back to the default.
	 */
	static class MyDialog extends JDialog implements ActionListener {
		scSetupFileReader sc;
		String value;
		JButton button;

		JTextField text;

		public MyDialog(JFrame owner, String school, String filename,
				String msg, String defaultValue) {
			super(owner, "Input", true);
			// The file name joins the key and school, for example key beaunum and school 45 give
			// txt/beaunum45.txt.
			sc = new scSetupFileReader("txt/" + filename + school + ".txt");
			sc.addAttribute("value");
			String temp = sc.getAttributeValue("value");
			if (temp.trim().length() == 0) {
				value = defaultValue;
			} else {
				value = temp;
			}
			Container c = getContentPane();
			setSize(300, 160);
			setLocation(250, 220);
			c.setBackground(scUtility.yellowColor);
			JLabel lab = new JLabel(msg);
			c.setLayout(new FlowLayout());

			button = new JButton("OK ");
			text = new JTextField();
			text.setText("" + value);
			// Label and field sizes derive from the 300 by 160 dialog size set above.
			lab.setPreferredSize(new Dimension(getWidth() - 25, getHeight() / 4));
			text.setPreferredSize(new Dimension(getWidth() - 25, getHeight() / 6));
			c.add(lab);
			c.add(text);
			c.add(button);

			button.addActionListener(this);
		}

		/**
		 * Blocks in show because the dialog is modal, then returns the typed value after OK, or
		 * the stored or default value when the dialog is closed another way.
		 */
		public String getValue() {
			show();
			return value;
		}

		/**
		 * OK saves the typed text back to the file before closing, so the next run offers it as
		 * the default.
		 */
		public void actionPerformed(ActionEvent e) {
			Object o = e.getSource();
			if (o == button) {
				value = text.getText();
				sc.editAttribute("value", value);
				sc.writeAttributes();
				dispose();
			}
		}

	} // class MyDialog

	/**
	 * For each absence row, finds the bell record for the date, the grading period holding it and
	 * the courses in overlapped periods, and adds one line per entry from getCoursesMissed,
	 * prefixed by demo. Returns null when the student has no detail rows or a date has no bell
	 * record.
	 */
	public String createRecord(String demo, String sidno, String name,
			String grade) {
		StringBuffer sb = new StringBuffer();
		// Grading periods must be loaded before the loop, because getSemester searches them for
		// each absence date.
		gradingPeriods = scUtility.getGradingPeriods(master, district, school, year, grade);
		int size;

		// format the absent data
		myGrayBox = new AtPopupGrayBox(name, sidno, grade, year, startDate,
				endDate, null, false, true, master, district, school);

		debug("SIDNO: " + sidno);
		if (AtPopupGrayBox.atDetTable == null)
			return null;

		// Loaded once per student and reused for every absence row.
		semSched = scUtility.getSemSched(
				district, school, year, sidno, false, true);
		
		String excuseCodeO;
		String excuseCodeI;
		String excuseCodeD;
		try {
			size = AtPopupGrayBox.atDetRowDataV.size();
		} catch (Exception dFE) {
			size = 0;
		}
		if (size == 0)
			return null;
		for (int j = 0; j < size; j++) {
			try {
				attVec = (Vector) AtPopupGrayBox.atDetRowDataV.get(j);
				myGrayBox = null;
			} catch (Exception dFE) {
				attVec = null;
				continue;
			}
			// Row layout: date at 0, time out at 1, its code at 2, time in at 3, its code at 4 and
			// a further code at 5.
			String timeOut = attVec.elementAt(1).toString();
			String timeIn = attVec.elementAt(3).toString();
			String dateOfAbsence = attVec.elementAt(0).toString();
			excuseCodeO = attVec.elementAt(2).toString();
			excuseCodeI = attVec.elementAt(4).toString();
			excuseCodeD = attVec.elementAt(5).toString();
			debug("DOA:" + dateOfAbsence);
			
			// A date without a bell record ends the run through the Close handler, which clears
			// keepRunning while a run is active, and null is returned.
			String[] bellRec = getBellRecord(dateOfAbsence);
			if (bellRec == null) {
				String msg = "The bell schedule is not correctly filled out.";
				scUtility.error(this, msg);
				closeButton_actionPerformed(null);
				return null;
			}
 
			// get semester
			int sem = getSemester(dateOfAbsence);
			// A date outside every grading period skips that absence with a message.
			if (sem == -1) {
				scUtility.out("Bad date on absence for " + name);
				continue;
			}
			// get current schedule for the semester
			
			currentSched = scUtility.getSemSched(semSched, sem);
			
			// if there is no time in
			if (timeIn == null || timeIn.length() == 0)
				timeIn = "24:00";
			// A blank time in becomes "24:00", 1440 minutes, so the absence counts as lasting past
			// every period. sem is passed both as the semester and as the grading period used to
			// filter the schedule.
			Vector vec = getCoursesMissed(sidno, sem, timeOut, timeIn, bellRec, dateOfAbsence, 
					sem, grade, excuseCodeO, excuseCodeI, excuseCodeD);
			int size2 = vec.size();
			for (int i = 0; i < size2; i++) {

				sb.append(demo);
				sb.append(vec.elementAt(i).toString());
					
				sb.append("\n");			
			}
		} // for j
		return sb.toString();
	}

	/**
	 * Tests each of the eight bell periods against the absence and, for each period not NONE,
	 * looks up the student's schedule entries for that grading period and period number and builds
	 * a thirteen-field line from each entry.
	 */
	private Vector getCoursesMissed(
			
			String sidno,
			int sem, // semester
			String out, // time out
			String in, // time in
			String[] bellRec,
			String date, 
			int gp, 
			String grade_,
			String excuseCodeO,
			String excuseCodeI,
			String excuseCodeD) {
		Vector returnVec = new Vector();
		char[] tempPeriods = new char[8];
		
		int NUM_FIELDS = 13;
		StringBuffer sb = new StringBuffer();
		
		
		debug(" time_Start:" + out + "    time_End:" + in);
		debug("-------------------------");

			// for each period
			for (int i = 0; i < 8; i++) {
				sb = new StringBuffer();
				// Bell columns 12 and 13 are period 1 start and end, so zero-based period i uses
				// 12+2i and 13+2i, and period 8 uses columns 26 and 27.
				String pdStart = bellRec[12+i*2];
				String pdEnd = bellRec[13+i*2];
				int overlap = overlap(pdStart, pdEnd, out, in) ; // out .. in
				switch (overlap) {
				case FULL:
					debug(" ::FULL");
					tempPeriods[i] = 'F';
					break;
				case HALF:
					debug(" ::HALF");
					tempPeriods[i] = 'H';
					break;
				case OTHER:
					debug(" ::OTHER");
					tempPeriods[i] = 'O';
					break;
				case NONE:
					debug(" ::NONE");
					tempPeriods[i] = ' ';
					// NONE skips the schedule lookup for this period.
					continue;
				} // switch
				
				Vector tempVec = scUtility.getSemSched(semSched, gp, i+1);
				int size = tempVec.size();
				for (int j = 0; j < size; j++) {
					String[] tempVec2 = (String[]) tempVec.elementAt(j);
					
					String corlocal = tempVec2[2].toString();
					String section = tempVec2[5].toString();
					String teacher = tempVec2[3].toString();
					
					String[] correc_ = null;
					// determine if high or lower grades
					int grade = scUtility.parseInt(grade_);
					if ( grade >= 9) {
						correc_ = scUtility.getCoinfo(corlocal, school);
						debug("getCoinfo HIGH SCHOOL::" + grade_ + "==" + grade);
					} else {
						correc_ = scUtility.getCoinfoElem(corlocal,school,grade_);	
						debug("getCoinfo - elem " + grade_ + "==" + grade);
					}
		
					// Fields: course name, course code, section, period, period length, semester,
					// semester length, absence code, teacher, date and the three excuse codes.
					String[] rec = new String[NUM_FIELDS];					
					rec[0] = correc_[0]; // course name
					rec[1] = corlocal; // coresus
					rec[2] = section; // section
					rec[3] = "" + (i+1);  // period
					rec[4] = correc_[1]; // period length
					rec[5] = "" + gp; // sem
					rec[6] = correc_[2]; // sem length
					rec[7] = correc_[3]; // abs code
					rec[8] = teacher; // teacher
					rec[9] = date;
					rec[10] = excuseCodeO;
					rec[11] = excuseCodeI;
					rec[12] = excuseCodeD;
				
					
					// Field k is passed through scUtility.truncate with widths[k+6]: 7 for the
					// course name, 20 for the teacher and 11 for the date.
					for (int k = 0; k < NUM_FIELDS; k++) {
						sb.append(scUtility.truncate(rec[k], widths[k+6]));
						if (k != NUM_FIELDS - 1)
							sb.append(',');
					}
					debug("\n");
				
				returnVec.addElement(sb.toString());
				} // for j
			}
		
	return returnVec;
	}

	/*
	 * Classifies how much of the period (time1) is covered by the absence
	 * (time2): FULL, HALF, OTHER or NONE.
	 */
	private int overlap(String time1Start, String time1End, String time2Start, String time2End) {
		// convert both time ranges to minutes
		int time1Start_m = minutesFromTime(time1Start);
		// Worked example with percent 0.51 and a period 08:00 to 08:50 (480 to 530, 50 minutes):
		// an absence from 08:20 to 24:00 is FULL, from 08:35 is HALF, from 08:45 is OTHER and from
		// 09:00 falls through every test to NONE.
		int time1End_m = minutesFromTime(time1End);
		int total1Time = time1End_m - time1Start_m;
		int time2Start_m = minutesFromTime(time2Start);
		int time2End_m = minutesFromTime(time2End);
		int total2Time = time2End_m - time2Start_m;
		int startDiff = time1End_m - time2Start_m; 
		int startDiff2 = time2End_m - time1Start_m;
		
		// too far along to cross over in the beginning
		if (startDiff >= total1Time * percent && time2End_m > time1End_m) {
				// startDiff is the minutes between the absence start and period end; from 500,
				// 530-500=30 is at least 50*0.51=25.5 and the absence ends after the period, so
				// FULL.
				return FULL;
		// if in present
		} else if (startDiff2 >= (1.0f - total2Time * percent) && time1End_m > time2End_m) {
				// startDiff2 is the minutes from period start to absence end, compared with 1
				// minus percent of the absence length; this test applies only when the absence
				// ends before the period does.
				return FULL;
		// too far back on half because of number of minutes
		} else if (startDiff > (1.0f - total1Time * percent) && time2End_m > time1End_m && startDiff >= total1Time * HALF_PERCENT) {
			// From 515, startDiff 15 is below 25.5 but at least 50*0.26=13, so HALF.
			return HALF;
		// too far back on half because of number of minutes
		} else if (startDiff2 > total2Time * percent && time1End_m > time2End_m && startDiff2 >= total2Time * HALF_PERCENT) {
			return HALF;
		// absence starts before the period ends but covers little of it
		} else if (time2Start_m < time1End_m && startDiff < total1Time * HALF_PERCENT) {
			// From 525, startDiff 5 is below 13 and the absence starts before the period ends, so
			// OTHER.
			return OTHER;
		// absence ends after the period starts but covers little of it
		} else  if (time1Start_m < time2End_m && startDiff2 < total2Time * HALF_PERCENT) {
			return OTHER;
		// absence inside the period
		} else if (time1Start_m <= time2Start_m && time1End_m >= time2End_m) {
			// These last two tests catch an absence lying wholly inside the period, or one
			// covering all of it, that no earlier test classified.
			return FULL;
		// other way
		} else if (time2Start_m <= time1Start_m && time2End_m >= time1End_m) {
			return FULL;
		} else
			return NONE;
	} // overlap
	
	// returns minutes
	private int minutesFromTime(String time) {
		// Expects HH:MM with a two-digit hour, taking minutes from position 3 on: "08:30" gives
		// 8*60+30=510 and "24:00" gives 1440. Bell times arrive already cut to five characters by
		// getBellRecord.
		int mm = scUtility.parseInt(time.substring(3));
		int hh = scUtility.parseInt(time.substring(0,2));
		
		int mm2 = hh * 60;
		
		return mm2 + mm;
	} // minutesFromTime

	/**
	 * Returns the 1-based position of the first grading period whose from and to dates, slots 0
	 * and 1, contain the date inclusively; yyyy-MM-dd strings compare in date order. A date in the
	 * second period yields 2, and a null bound reached in the search returns -1.
	 */
	private int getSemester(String date) {
		int size = gradingPeriods.size();

		for (int i = 0; i < size; i++) {
			String[] dates = (String[]) gradingPeriods.elementAt(i);
			try {
			if (date.compareTo(dates[0]) < 0 || date.compareTo(dates[1]) > 0)
				continue;
			} catch (NullPointerException e) {
				return -1;
			}
			return i + 1;
		}
		return -1; // no match
	}
	
	/**
	 * Calendar months are zero-based, so set replaces the constructor's month with d[1]-1; the
	 * result is a Calendar day constant such as Calendar.MONDAY.
	 */
	private int getDayOfWeek(String date) {
		int d[] = splitDate(date);
 
		
		Calendar c = new GregorianCalendar(d[0], d[1], d[2]);
		c.set(d[0], d[1] - 1, d[2]);
		return c.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * Reads fixed positions of a yyyy-MM-dd string: characters 0 to 3, 5 to 6 and 8 onward become
	 * year, month and day.
	 */
	private int[] splitDate(String date) {
		String s1 = date.substring(0, 4);
		String s2 = date.substring(5, 7);
		String s3 = date.substring(8);
		debug("s1 - " + s1 + "...s2 - " + s2 + "...s3 - " + s3);
		int i[] = new int[3];
		i[0] = scUtility.parseInt(s1);
		i[1] = scUtility.parseInt(s2);
		i[2] = scUtility.parseInt(s3);
		return i;
	}

	/**
	 * Finds the bell row for a date in two passes over the bells model. The first looks for
	 * single-day rows whose from and to dates both equal the date with the weekday flag set to
	 * true; the second runs when in is false after the first pass. A later match replaces an
	 * earlier one.
	 */
	public String[] getBellRecord(String date) {
		int day = getDayOfWeek(date);
		String record[] = null;
		int index = -1;
		boolean in = false;
		
		try {
		// Any throwable, for example when bells was never loaded, returns the record built so far,
		// usually null.
		for (int i = 0; i < bells.getRowCount(); i++) {
			in = false;
			String datefrom = bells.getValueAt(i, 0).toString();
			String datethru = bells.getValueAt(i, 1).toString();
			String mon = bells.getValueAt(i, 2).toString();
			String tue = bells.getValueAt(i, 3).toString();
			String wed = bells.getValueAt(i, 4).toString();
			String thu = bells.getValueAt(i, 5).toString();
			String fri = bells.getValueAt(i, 6).toString();
			String sat = bells.getValueAt(i, 7).toString();
			mon = (mon==null)?"":mon.trim();
			tue = (tue==null)?"":tue.trim();
			wed = (wed==null)?"":wed.trim();
			thu = (thu==null)?"":thu.trim();
			fri = (fri==null)?"":fri.trim();
			sat = (sat==null)?"":sat.trim();
			boolean dayIsCorrect = true;

			
			// In this pass Sunday reads the Saturday flag; the block pass has no Sunday case, so
			// dayIsCorrect stays true there.
			switch(day) {
			case Calendar.SUNDAY:
				debug("Today is Sunday");
				dayIsCorrect = sat.equals("true");
			break;
			case Calendar.MONDAY:
				debug("Today is Monday");
				dayIsCorrect = mon.equals("true");
			break;
			case Calendar.TUESDAY:		
				debug("Today is Tuesday");	
				dayIsCorrect = tue.equals("true");
			break;
			case Calendar.WEDNESDAY:
				debug("Today is Wednesday");			
				dayIsCorrect = wed.equals("true");
			break;
			case Calendar.THURSDAY:
				debug("Today is Thrusday");
			 	dayIsCorrect = thu.equals("true");
			break;
			case Calendar.FRIDAY:
				debug("Today is Friday");
				dayIsCorrect = fri.equals("true");
			break;
			case Calendar.SATURDAY:
				debug("Today is Saturday");
				dayIsCorrect = sat.equals("true");
				break;
			} // switch
			
			// equal days and day is correct (sat, mon, ..)
			if (date.compareTo(datefrom) == 0 && date.compareTo(datethru) == 0
				&& dayIsCorrect) {
				in = true;
				index = i;
			}
		} // for i - basic days
		// if no match
		if (!in) {
			// find a block record
			for (int i = 0; i < bells.getRowCount(); i++) {
				in = false;
				// Block pass: same day-flag test, but the date only has to fall between the from
				// and to dates inclusively.
				String datefrom = bells.getValueAt(i, 0).toString();
				String datethru = bells.getValueAt(i, 1).toString();
				// only begin if day is blocked				
				String mon = bells.getValueAt(i, 2).toString();
				String tue = bells.getValueAt(i, 3).toString();
				String wed = bells.getValueAt(i, 4).toString();
				String thu = bells.getValueAt(i, 5).toString();
				String fri = bells.getValueAt(i, 6).toString();
				String sat = bells.getValueAt(i, 7).toString();
				mon = (mon==null)?"":mon.trim();
				tue = (tue==null)?"":tue.trim();
				wed = (wed==null)?"":wed.trim();
				thu = (thu==null)?"":thu.trim();
				fri = (fri==null)?"":fri.trim();
				sat = (sat==null)?"":sat.trim();
				boolean dayIsCorrect = true;
				
				switch(day) {
				
				case Calendar.MONDAY:
					dayIsCorrect = mon.equals("true");
				break;
				case Calendar.TUESDAY:		
					dayIsCorrect = tue.equals("true");
				break;
				case Calendar.WEDNESDAY:
					dayIsCorrect = wed.equals("true");
				break;
				case Calendar.THURSDAY:
				 	dayIsCorrect = thu.equals("true");
				break;
				case Calendar.FRIDAY:		
					dayIsCorrect = fri.equals("true");
				break;
				case Calendar.SATURDAY:		
					dayIsCorrect = sat.equals("true");
					break;
				} // switch
				
				// date falls within begin and end
				if (date.compareTo(datefrom) >= 0 && date.compareTo(datethru) <= 0
						&& dayIsCorrect) {					
					in = true;
					index = i;
				}
			} // for i - find an irregular day
		} // if !in

		// if match
		if (index != -1) {
			// Copies every column as text; columns 8, 9 and 12 to 27 hold times and keep their
			// first five characters, so "08:30:00" becomes "08:30" for minutesFromTime.
			int size = bells.getColumnCount();
			record = new String[size];
			for (int o = 0; o < size; o++) {
				record[o] = bells.getValueAt(index, o).toString();
				if (o == 8 || o == 9 || (o >= 12 && o <= 27)) {
					record[o] = record[o].substring(0, 5);
				}
			}
		}
		return record;
		} catch (Throwable e) {
			return record;
		} // end catch
	}

	/**
	 * The order of heads fixes the positions getBellRecord and getCoursesMissed read: 0 to 1 date
	 * range, 2 to 7 Monday to Saturday flags, 8 to 9 day start and end, 10 lunch minutes, 11
	 * periods, 12 to 27 start and end of periods 1 to 8, then district, school and year.
	 */
	private void readBellSchedule() {
		try {
		String[] heads = { "bedatefrom", "bedatethru", "beincludemon",
				"beincludetue", "beincludewed", "beincludethu",
				"beincludefri", "beincludesat", "bestarttime", "beendtime",
				"belunchminutes", "beperiods", "bepd1start", "bepd1end",
				"bepd2start", "bepd2end", "bepd3start", "bepd3end",
				"bepd4start", "bepd4end", "bepd5start", "bepd5end",
				"bepd6start", "bepd6end", "bepd7start", "bepd7end",
				"bepd8start", "bepd8end", "bedistrict", "beschool", "beyear" };
		StringBuffer temp = new StringBuffer("select ");
		for (int i = 0; i < heads.length; i++) {
			temp.append(heads[i]);
			if (i != heads.length - 1) {
				temp.append(", ");
			}
		}
		temp.append(" from bell where bedistrict = ? "
				+ " and beschool = ? and beyear = ? ");
		String sql = temp.toString();
		debug(sql);
		PreparedStatement ps = dlink.prepareStatement(sql, false);
		ps.setString(1, district);
		ps.setString(2, school);
		ps.setString(3, year);
		ResultSet rs = ps.executeQuery();

		// Wraps the result set as a table model in bells; on SQLException bells keeps its previous
		// value and an error is shown.
		bells = new ResultSetTableModel(rs, heads);
		TableSorter sorter = new  TableSorter(bells);
		int x = 5;
		x++;
		} catch (SQLException e) {	
			scUtility.error(this, e.toString());
		} // end catch
	}


}
