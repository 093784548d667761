/*
 * Every constructor leads into open. It trims the inputs into static fields, reads the AtndDash
 * options when no preference map is given, and calls load to build the summary and detail tables
 * through AttendanceByDay. Unless the box is data only, open then shows the summary dialog and,
 * with showDetail, the detail window. The student, tables and windows are static, so each new box
 * replaces the results and windows of the one before. The detail window's delete, skip-code and
 * whole-year actions change the box's state and call refresh, which rereads the options, reloads
 * and rebuilds the windows.
 */
package pams.atnd;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import PamsCoreLib.atnd.AttendanceByDay;
import PamsCoreLib.atnd.atndUtil;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;
import com.belbetec.PamsDataTypes.Types.PamsData;
import pams.Master;
import pams.misc.PAMSComboBox;

/**
 * The attendance "gray box" of one student: the summary row (full, half and other days, and the
 * unexcused, suspended, excused, extenuating and other/present counts) and the detail of every
 * attendance record over a date range, as PamsCoreLib.atnd.AttendanceByDay computes them. Each
 * box leaves its tables and rows in the static fields, which the reports read after building one;
 * unless built for data only it shows the summary in a small window, from which the detail opens.
 */
public class AtPopupGrayBox {

	/**
	 * Set by every open; readTheOptions and the record deletion read it, and with a null master
	 * readTheOptions only prints the failure and falls back on its defaults.
	 */
	static Master master;
	static atMisc am = new atMisc();
	/**
	 * The one summary window shared by all boxes; showSummary disposes the old one before it makes
	 * a new one, and refresh rebuilds it only while it is visible.
	 */
	public static JDialog studentPop;
	/**
	 * The newest detail window; close, refresh and the static window handler act on whichever one
	 * this points to.
	 */
	public static JDialog atDetDialog;
	/**
	 * Null when the last load found no detail rows; printing and the double-click delete then do
	 * nothing.
	 */
	public static JTable atDetTable;
	public static JTable atRptTable;
	public static Vector atDetRowDataV = new Vector();
	public static Vector atRptRowDataV = new Vector();
	/**
	 * The single summary row; atRptRowDataV wraps it as the only row of atRptTable, and load reads
	 * its cells 2 and 3 for totalTotalAbsence.
	 */
	public static Vector atRptRowV = new Vector();
	/**
	 * The student and place of the last box opened, always trimmed and never null after open; load
	 * passes them to AttendanceByDay and the window titles show them.
	 */
	static String mainName = "";
	static String mainSID = "";
	static String mainYear = "";
	static String mainGrade = "";
	static String userDistrict = "";
	static String userSchool = "";
	/** The detail table edits only with the RW permit when set. */
	static boolean hasKP = true;

	/** The AtndDash options readTheOptions reads. */
	public static float floatUserSchoolStartHour = 0;
	public static float floatUserSchoolStartMin = 0;
	public static float floatUserSchoolEndHour = 0;
	public static float floatUserSchoolEndMin = 0;
	/**
	 * These hold AttendanceByDay's defaults until readTheOptions replaces them.
	 */
	public static float fullPercent = AttendanceByDay.DEFAULT_FULL_PERCENT;
	public static float halfPercent = AttendanceByDay.DEFAULT_HALF_PERCENT;
	/**
	 * Whole minutes as strings; readTheOptions drops any fraction, so 45.9 becomes "45".
	 */
	public static String userLunchMin = "0";
	public static String userInstructionMin = "0";
	/** Days absent of the last box: full days plus half of the half days. */
	public static float totalTotalAbsence = 0;

	String Permit = "RW";
	/**
	 * Empty from and to dates stand for the whole school year, as the Year button and the detail
	 * title treat them; open trims both.
	 */
	private String dateFrom = "";
	private String dateTo = "";
	/**
	 * Null or a list of codes; the Skip Codes button replaces it with what the user typed.
	 */
	private Vector skipVec;
	private AttendanceDetail detail;
	/** The connection the rows are read through; Master's when not given. */
	private Connection con;

	public AtPopupGrayBox(String name, String sidno, String grade, String year, String from, String to, Vector skip,
			boolean showDetail, boolean dataOnly, Master m, String district) {
		// m must not be null here, since its school is read before open runs; the same holds for
		// the forms below that read its district or school.
		this(name, sidno, grade, year, from, to, skip, showDetail, dataOnly, m, district, m.getSchool());
	}

	public AtPopupGrayBox(String name, String sidno, String grade, String year, String from, String to, Vector skip,
			boolean showDetail, boolean dataOnly, Master m, String district, String school) {
		// The main path: a null preference map makes open read the AtndDash options.
		open(name, sidno, grade, year, from, to, skip, showDetail, dataOnly, m, district, school, null);
	}

	/** As above; the last string is not used. */
	public AtPopupGrayBox(String name, String sidno, String grade, String year, String from, String to, Vector skip,
			boolean showDetail, boolean dataOnly, Master m, String district, String school, String unused) {
		this(name, sidno, grade, year, from, to, skip, showDetail, dataOnly, m, district, school);
	}

	/** The whole school year. */
	public AtPopupGrayBox(String name, String sidno, String grade, String year, boolean showDetail, boolean dataOnly,
			Master m, String district, String school) {
		this(name, sidno, grade, year, "", "", null, showDetail, dataOnly, m, district, school);
	}

	public AtPopupGrayBox(String name, String sidno, String grade, String year, boolean showDetail, boolean dataOnly,
			Master m) {
		this(name, sidno, grade, year, "", "", null, showDetail, dataOnly, m, m.getDistrict(), m.getSchool());
	}

	/** The school year today falls in. */
	public AtPopupGrayBox(String name, String sidno, String grade, boolean showDetail, Master m) {
		// dataOnly is false, so this form always shows the summary window.
		this(name, sidno, grade, schoolYearOfToday(), "", "", null, showDetail, false, m, m.getDistrict(), m.getSchool());
	}

	/** The whole school year; row (the caller's table row) is not used. */
	public AtPopupGrayBox(String name, String sidno, String grade, String year, int row, boolean showDetail,
			boolean dataOnly, Master m) {
		this(name, sidno, grade, year, "", "", null, showDetail, dataOnly, m, m.getDistrict(), m.getSchool());
	}

	/** From a date to a date; kind (the caller's list kind) is not used. */
	public AtPopupGrayBox(String name, String sidno, String grade, String year, String kind, boolean showDetail,
			boolean dataOnly, Master m, String from, String to, String district, String school) {
		this(name, sidno, grade, year, from, to, null, showDetail, dataOnly, m, district, school);
	}

	/** From a date to a date with the given attendance preferences, read through con; kind is not used. */
	public AtPopupGrayBox(String name, String sidno, String grade, String year, String kind, boolean showDetail,
			boolean dataOnly, Master m, String from, String to, String district, String school, HashMap atndPrefs,
			Connection con) {
		// Stored before open because load reads this field to choose the connection; the other
		// constructors leave it null, so they use Master's.
		this.con = con;
		open(name, sidno, grade, year, from, to, null, showDetail, dataOnly, m, district, school, atndPrefs);
	}

	/** Shown from a list of students; codes (the caller's code box) is not used. */
	public AtPopupGrayBox(PAMSComboBox codes, String name, String sidno, String grade, String year, boolean showDetail,
			Master m, String district, String school, Vector skip) {
		this(name, sidno, grade, year, "", "", skip, showDetail, false, m, district, school);
	}

	/** For data only, from the parameters name, sidno, grade, year, dateFrom, dateTo, district, school, skipVec, atndPrefs. */
	public AtPopupGrayBox(Master m, HashMap param) {
		// Absent keys become empty strings through text, so a missing dateFrom and dateTo give the
		// whole year; skipVec must be a Vector and atndPrefs a HashMap, or the casts throw.
		open(text(param.get("name")), text(param.get("sidno")), text(param.get("grade")), text(param.get("year")),
			text(param.get("dateFrom")), text(param.get("dateTo")), (Vector) param.get("skipVec"), false, true, m,
			text(param.get("district")), text(param.get("school")), (HashMap) param.get("atndPrefs"));
	}

	private void open(String name, String sidno, String grade, String year, String from, String to, Vector skip,
			boolean showDetail, boolean dataOnly, Master m, String district, String school, HashMap prefs) {
		// Master is stored first because readTheOptions, called a few lines down, reads it.
		master = m;
		mainName = text(name);
		mainSID = text(sidno);
		mainGrade = text(grade);
		mainYear = text(year);
		userDistrict = text(district);
		userSchool = text(school);
		dateFrom = text(from);
		dateTo = text(to);
		skipVec = skip;
		// A given preference map is used as it is; with none and no Master, load gets null
		// preferences.
		if (prefs == null && m != null) {
			prefs = readTheOptions();
		}
		load(prefs);
		// Data-only boxes stop after load and leave the results in the static fields for the
		// caller.
		if (!dataOnly) {
			showSummary();
			if (showDetail) {
				detail = new AttendanceDetail(this);
			}
		}
	}

	/** Computes the rows into the static fields. */
	private void load(HashMap prefs) {
		// The keys match the map the data-only constructor takes, so a caller's parameters and
		// this map have the same shape.
		HashMap param = new HashMap();
		param.put("district", userDistrict);
		param.put("school", userSchool);
		param.put("year", mainYear);
		param.put("sidno", mainSID);
		param.put("grade", mainGrade);
		param.put("name", mainName);
		param.put("dateFrom", dateFrom);
		param.put("dateTo", dateTo);
		param.put("skipVec", skipVec);
		param.put("atndPrefs", prefs);
		// The connection given at construction when there is one, otherwise Master's.
		AttendanceByDay abd = new AttendanceByDay(con != null ? con : Master.getConnection(), param);
		atDetRowDataV = abd.getDetailDataRows();
		// An empty result leaves atDetTable null instead of making an empty table; the detail
		// window then shows a blank JTable.
		atDetTable = atDetRowDataV.isEmpty() ? null : new JTable(new DefaultTableModel(atDetRowDataV, abd.getDetailColumnNames()));
		atRptRowV = abd.getSummaryDataRows();
		// DefaultTableModel takes a vector of row vectors, so the single summary row is wrapped in
		// a new one-element vector.
		atRptRowDataV = new Vector();
		atRptRowDataV.add(atRptRowV);
		atRptTable = new JTable(new DefaultTableModel(atRptRowDataV, abd.getSummaryColumnNames()));
		try {
			// Cells 2 and 3 are read as full and half days: 4 full and 3 half give 4 + 3/2f = 5.5,
			// where the float division keeps the half that integer division would drop. A cell
			// that is not an integer sets the total to 0; only NumberFormatException is caught.
			totalTotalAbsence = Integer.parseInt(atRptRowV.get(2).toString()) + Integer.parseInt(atRptRowV.get(3).toString()) / 2f;
		} catch (NumberFormatException e) {
			totalTotalAbsence = 0;
		}
	}

	/**
	 * Reads the attendance options the user keeps in the AtndDash preferences (school day start
	 * and end, lunch and non-instructional minutes, the full and half day shares) into the static
	 * fields; returns them under AttendanceByDay's atndPrefs names.
	 */
	public HashMap readTheOptions() {
		// Starts empty, so keys a failed read never reached stay absent and fall back on the
		// defaults below.
		HashMap prefs = new HashMap();
		try {
			// The SA's user name when Master has one, otherwise the login ID, decides whose
			// preferences are read.
			String login = master.getSA() == null ? master.getloginID() : master.getSA().getUserName();
			miscPreferences p = new miscPreferences(master.getDistrict(), master.getSchool(), login, "AtndDash",
				Master.getConnection());
			prefs.put("userSchoolStartHour", text(p.getPreference("SchoolStartHour")));
			prefs.put("userSchoolStartMin", text(p.getPreference("SchoolStartMin")));
			prefs.put("userSchoolEndHour", text(p.getPreference("SchoolEndHour")));
			prefs.put("userSchoolEndMin", text(p.getPreference("SchoolEndMin")));
			prefs.put("userLunchMin", text(p.getPreference("LunchMin")));
			prefs.put("userInstructionMin", text(p.getPreference("InstrMin")));
			prefs.put("fullPercentString", text(p.getPreference("FullPercent")));
			prefs.put("halfPercentString", text(p.getPreference("HalfPercent")));
		} catch (Exception e) {
			// Failures, a null master among them, are only printed; values read before the failure
			// are kept.
			System.out.println("AtPopupGrayBox.readTheOptions: " + e);
		}
		// number falls back on blank or non-numeric text: a missing SchoolStartHour becomes ""
		// through text and so gives 0.
		floatUserSchoolStartHour = number(prefs.get("userSchoolStartHour"), 0);
		floatUserSchoolStartMin = number(prefs.get("userSchoolStartMin"), 0);
		floatUserSchoolEndHour = number(prefs.get("userSchoolEndHour"), 0);
		floatUserSchoolEndMin = number(prefs.get("userSchoolEndMin"), 0);
		fullPercent = number(prefs.get("fullPercentString"), AttendanceByDay.DEFAULT_FULL_PERCENT);
		halfPercent = number(prefs.get("halfPercentString"), AttendanceByDay.DEFAULT_HALF_PERCENT);
		userLunchMin = String.valueOf((int) number(prefs.get("userLunchMin"), 0));
		userInstructionMin = String.valueOf((int) number(prefs.get("userInstructionMin"), 0));
		// The map holds the trimmed strings, not the parsed numbers; load passes it on to
		// AttendanceByDay.
		return prefs;
	}

	private void showSummary() {
		// Only one summary window exists at a time, so a second box or a refresh replaces the
		// first.
		if (studentPop != null) {
			studentPop.dispose();
		}
		studentPop = new JDialog();
		studentPop.setTitle("Attendance: " + mainName + " " + mainSID + " " + mainYear);
		JPanel buttons = new JPanel();
		JButton detailButton = new JButton("Detail");
		detailButton.addActionListener(new java.awt.event.ActionListener() {
			// Each press builds a new detail window for this box and points atDetDialog at it.
			public void actionPerformed(ActionEvent ae) {
				detail = new AttendanceDetail(AtPopupGrayBox.this);
			}
		});
		buttons.add(detailButton);
		studentPop.getContentPane().add(new JScrollPane(atRptTable), BorderLayout.CENTER);
		studentPop.getContentPane().add(buttons, BorderLayout.SOUTH);
		studentPop.setSize(700, 130);
		studentPop.setVisible(true);
	}

	/** A double click on a record offers to delete it (the deletion is mailed like the audits' ones). */
	void atDetTable_mousePressed(MouseEvent me) {
		// Acts only on a double click with a table present and a row selected; single clicks and a
		// missing table return at once.
		if (me.getClickCount() < 2 || atDetTable == null || atDetTable.getSelectedRow() < 0) {
			return;
		}
		int row = atDetTable.getSelectedRow();
		// Column 19 is read as the record number, and column 0 is shown in the question.
		String recnum = atDetTable.getValueAt(row, 19).toString();
		int answer = JOptionPane.showConfirmDialog(atDetDialog, "Delete the attendance record of "
			+ atDetTable.getValueAt(row, 0) + " (record " + recnum + ")?", "Delete", JOptionPane.YES_NO_OPTION);
		if (answer != JOptionPane.YES_OPTION) {
			return;
		}
		try {
			PCLDataLink dLink = new PCLDataLink(Master.getConnection());
			// The deleted record comes back as a PamsData and goes to sendDeleteEmail under
			// resultPD, together with this box's year and district.
			PamsData deleted = atndUtil.deleteAtndRecPD(dLink, null, recnum, master.getSA());
			HashMap param = new HashMap();
			param.put("year", mainYear);
			param.put("district", userDistrict);
			param.put("program", "Attendance Detail");
			param.put("resultPD", deleted);
			atndUtil.sendDeleteEmail(dLink.getConnection(), param, master.getSA());
		} catch (Exception e) {
			// Any failure, in the deletion or in the mail, shows a single message; refresh still
			// runs, so the table is read again either way.
			JOptionPane.showMessageDialog(atDetDialog, "The record was not deleted: " + e, "Error", JOptionPane.ERROR_MESSAGE);
		}
		refresh();
	}

	/** Asks for codes (comma-separated prefixes) whose records are not counted, and counts again. */
	void atDetSkipButton_actionPerformed(ActionEvent ae) {
		// Cancel returns null and leaves the skip list alone; an empty answer yields no tokens and
		// so an empty list.
		String codes = JOptionPane.showInputDialog(atDetDialog, "Codes not to count (separated by commas):");
		if (codes == null) {
			return;
		}
		// The new list replaces any list given at construction rather than adding to it.
		skipVec = new Vector();
		// Example: " A1, B2 " splits on commas into " A1" and " B2 ", and trim stores "A1" and
		// "B2".
		StringTokenizer st = new StringTokenizer(codes, ",");
		while (st.hasMoreTokens()) {
			skipVec.add(st.nextToken().trim());
		}
		refresh();
	}

	void atDetSkipButton_keyTyped(KeyEvent ke) {
		// Enter typed on the focused button acts as a press; the action handlers here never read
		// their event, so null is passed.
		if (ke.getKeyChar() == KeyEvent.VK_ENTER) {
			atDetSkipButton_actionPerformed(null);
		}
	}

	/** Prints the detail table. */
	void atAttendanceDetailDetPrintButton_actionPerformed(ActionEvent ae) {
		// print does nothing when the last load had no detail rows.
		print(atDetTable, "Attendance Detail: " + mainName + " " + mainSID);
	}

	void atAttendanceDetailDetPrintButton_keyTyped(KeyEvent ke) {
		if (ke.getKeyChar() == KeyEvent.VK_ENTER) {
			atAttendanceDetailDetPrintButton_actionPerformed(null);
		}
	}

	/** Prints the summary row. */
	void atAttendanceDetailDetPrintButton2_actionPerformed(ActionEvent ae) {
		print(atRptTable, "Attendance Summary: " + mainName + " " + mainSID);
	}

	void atAttendanceDetailDetPrintButton2_keyTyped(KeyEvent ke) {
		if (ke.getKeyChar() == KeyEvent.VK_ENTER) {
			atAttendanceDetailDetPrintButton2_actionPerformed(null);
		}
	}

	void atDetCloseButton_actionPerformed(ActionEvent ae) {
		if (atDetDialog != null) {
			atDetDialog.dispose();
		}
	}

	void atDetCloseButton_keyTyped(KeyEvent ke) {
		if (ke.getKeyChar() == KeyEvent.VK_ENTER) {
			atDetCloseButton_actionPerformed(null);
		}
	}

	/** Shows the whole school year instead of the date range. */
	void atDetYearButton_actionPerformed(ActionEvent ae) {
		dateFrom = "";
		dateTo = "";
		refresh();
	}

	void atDetYearButton_keyTyped(KeyEvent ke) {
		if (ke.getKeyChar() == KeyEvent.VK_ENTER) {
			atDetYearButton_actionPerformed(null);
		}
	}

	/**
	 * Static, so it can run without a box at hand; it disposes whichever detail window is newest.
	 */
	static void atDetDialog_windowClosing(WindowEvent we) {
		if (atDetDialog != null) {
			atDetDialog.dispose();
		}
	}

	/**
	 * Rereads the AtndDash options instead of reusing a preference map given at construction,
	 * reloads with the box's current dates and skip list, redraws the summary only if it is
	 * showing, and replaces the detail window with a new one.
	 */
	private void refresh() {
		load(readTheOptions());
		if (studentPop != null && studentPop.isVisible()) {
			showSummary();
		}
		if (atDetDialog != null) {
			atDetDialog.dispose();
		}
		detail = new AttendanceDetail(this);
	}

	private void print(JTable table, String title) {
		if (table == null) {
			return;
		}
		try {
			// The title becomes the page header and there is no footer; a cancelled print dialog
			// makes print return false, which is not reported.
			table.print(JTable.PrintMode.FIT_WIDTH, new java.text.MessageFormat(title), null);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(atDetDialog, "Printing failed: " + e, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	/** The detail window: every attendance record of the box, with print, skip codes, whole year and close. */
	class AttendanceDetail {
		final AtPopupGrayBox box;

		AttendanceDetail(AtPopupGrayBox box) {
			this.box = box;
			// Each detail window is a new dialog and becomes the static atDetDialog.
			atDetDialog = new JDialog();
			// With no from date the title shows the school year, otherwise the date range.
			atDetDialog.setTitle("Attendance Detail: " + mainName + " " + mainSID + " " + (dateFrom.equals("") ? mainYear
				: dateFrom + " - " + dateTo));
			// A blank JTable stands in when there are no rows, so the buttons still appear.
			JTable table = atDetTable == null ? new JTable() : atDetTable;
			table.addMouseListener(new AtPopupGrayBoxAttendanceDetailTableMouseListener(this, box));
			JButton printButton = new JButton("Print");
			// Every button gets a key listener as well as an action listener; the box's keyTyped
			// handlers treat Enter as a press.
			printButton.addKeyListener(new AtPopupGrayBoxAttendanceDetailPrintKeyListener(this, box));
			printButton.addActionListener(new AtPopupGrayBoxAttendanceDetailPrintListener(this, box));
			JButton printButton2 = new JButton("Print Summary");
			printButton2.addKeyListener(new AtPopupGrayBoxAttendanceDetailPrint2KeyListener(this, box));
			printButton2.addActionListener(new AtPopupGrayBoxAttendanceDetailPrint2Listener(this, box));
			JButton closeButton = new JButton("Close");
			closeButton.addKeyListener(new AtPopupGrayBoxAttendanceDetailCloseKeyListener(this, box));
			closeButton.addActionListener(new AtPopupGrayBoxAttendanceDetailCloseListener(this, box));
			JButton yearButton = new JButton("Year");
			yearButton.addKeyListener(new AtPopupGrayBoxAttendanceDetailYearKeyListener(this, box));
			yearButton.addActionListener(new AtPopupGrayBoxAttendanceDetailYearListener(this, box));
			JButton skipButton = new JButton("Skip Codes");
			skipButton.addKeyListener(new AtPopupGrayBoxAttendanceDetailSkipKeyListener(this, box));
			skipButton.addActionListener(new AtPopupGrayBoxAttendanceDetailSkipListener(this, box));
			JPanel buttons = new JPanel();
			buttons.add(printButton);
			buttons.add(printButton2);
			buttons.add(skipButton);
			buttons.add(yearButton);
			buttons.add(closeButton);
			atDetDialog.addWindowListener(new AtPopupGrayBoxAttendanceDetailDetDialogWindowListener(this, box));
			// The summary row sits above the records.
			atDetDialog.getContentPane().add(new JScrollPane(atRptTable), BorderLayout.NORTH);
			atDetDialog.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
			atDetDialog.getContentPane().add(buttons, BorderLayout.SOUTH);
			atDetDialog.setSize(900, 450);
			atDetDialog.setVisible(true);
		}
	}

	/** The school year (e.g. "0809") today falls in; it turns in August. */
	private static String schoolYearOfToday() {
		// The first two characters of the date are read as the month: 08 to 12 use getCurrentYear,
		// 01 to 07 use getPreviousYear.
		String today = atMisc.getDate();
		return Integer.parseInt(today.substring(0, 2)) >= 8 ? atMisc.getCurrentYear(today) : atMisc.getPreviousYear(today);
	}

	private static float number(Object value, float otherwise) {
		// Trims through text first; null, blank or non-numeric input returns otherwise, so ""
		// gives the fallback and " 7.5 " gives 7.5.
		try {
			return Float.parseFloat(text(value));
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private static String text(Object value) {
		// Maps null to the empty string, so callers never get null back.
		return value == null ? "" : value.toString().trim();
	}
}
