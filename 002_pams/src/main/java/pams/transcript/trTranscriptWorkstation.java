/*
 * Loads one student's transcript rows through trTranscriptWorkstationLogic, filters them, flags
 * replaced attempts, computes units pursued and earned, optional error codes and eight
 * unit-weighted GPAs, then shows them in a read-only table with a totals line. Every step works in
 * place on the shared Object[] rows held in loaded and orderedDisplayVector, so completeRefresh
 * runs its steps in a fixed order, each reading columns an earlier step wrote. The same instance
 * prints official transcripts through JasperReports by refreshing each student in turn. It keeps
 * its options in a line-numbered setup text file, which the nested SetupDialog and its listeners
 * edit.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;
import pams.Master;
import PamsCoreLib.grades.grQualityPoint;
import PamsCoreLib.locale.Passport;
import PamsCoreLib.transcripts.trTranscriptWorkstationLogic;
import resource.ResourceManager;

/**
 * The student transcript workstation: a student's transcript, one row per course and school year
 * (trTranscriptWorkstationLogic gives the row layout; position 22 holds the row's error code when
 * errors are looked for), with the units earned and the cumulative GPAs. The transcript programs
 * (state transcripts, printing, TOPS, Carnegie units, error audit) use it as their transcript
 * engine: they set sidno and call completeRefresh, then read orderedDisplayVector, tranTable and
 * the GPAs.
 * <p>
 * GPAs (of final marks A to F, weighted by units): alp_u* on the basic scale, alp_l* loaded
 * (honors courses on the weighted scale); num_* the unit-weighted average of the numeric final
 * grades; *_i counting every attempt, *_r leaving out attempts replaced by a later one of the same
 * course (when replacing is on). Error codes: 1 no catalog entry or bad group, 2 possible
 * duplicate (the course was already passed), 3 invalid credit, 4 partial credit where the school
 * allows none, 5 a 0.25 credit value.
 */
public class trTranscriptWorkstation extends JFrame
{
	public static final String java_v = "03.15.17";
	public static boolean badSetup = false;

	/**
	 * The current student's rows in display order, each an Object[]; after a refresh it is the
	 * same Vector as loaded, so the calculate steps change both at once.
	 */
	public Vector orderedDisplayVector = new Vector();
	public JTable tranTable = new JTable();
	public JScrollPane gridScrollPane = new JScrollPane(tranTable);
	public Passport passport;

	/**
	 * completeRefresh and the print routine read this field, and create_data_for_jasper overwrites
	 * it for each student it prints.
	 */
	public String sidno = "";
	public String district = "";
	public String school = "";
	public String year = "";
	public String studentSchool = "";
	public String studentSisSchool = "";
	public String stgrade = "";
	public Vector specCodesV = new Vector();
	public String gradeFrom = "";
	public String gradeTo = "";
	public String gradeClause = "";
	/**
	 * getCurrentAlphaGpa only looks for the text LOADED, ignoring case; any other value, including
	 * the NUMERIC choices of SetupDialog, yields a basic alpha GPA.
	 */
	public String gpaType = "ALPHA BASIC";
	public String gradDate = "";

	public boolean showF = true;
	public boolean showRank = false;
	public boolean showSource = false;
	public boolean showCurrent = false;
	public boolean showCurrent2 = false;
	public boolean showError = false;
	public boolean schoolCourse = false;
	/**
	 * When false, matchTranscriptRecords drops rows whose final is empty; the default true keeps
	 * them.
	 */
	public boolean noFinalDisplayZero = true;
	public boolean halfTrick = false;
	public boolean allowPart = true;
	/**
	 * Turns on markReplaced and makes getCurrentAlphaGpa report the *_r GPAs.
	 */
	public boolean doReplace = false;
	public boolean printAttend = false;
	public boolean continuePrinting = true;
	/**
	 * Selects three decimals instead of four for the displayed GPA.
	 */
	public boolean doRound = false;
	public boolean showNumeric = false;
	/** A timer of a running print, stopped when the caller cancels; none while idle. */
	public javax.swing.Timer t = null;

	/**
	 * Written by calculateGpas at each refresh; each is 0 when the unit total behind it is zero.
	 */
	public float alp_li, alp_lr, alp_ui, alp_ur;
	/**
	 * calculateGpas fills each pair from the same sum, so num_li equals num_ui and num_lr equals
	 * num_ur.
	 */
	public float num_li, num_lr, num_ui, num_ur;

	private Master master;
	private String[] setupOptions;
	private JTextField sidnoField = new JTextField(10);
	private JLabel totalsLabel = new JLabel(" ");

	/** The interactive workstation: asks for the school, then shows students' transcripts. */
	public trTranscriptWorkstation(Master master)
	{
		// Delegates with show set, then opens the modal setup dialog at once, in front of the
		// visible window.
		this(master, true);
		new SetupDialog(this).setVisible(true);
	}

	/** The workstation window; shown when show is set. */
	public trTranscriptWorkstation(Master master, boolean show)
	{
		this.master = master;
		passport = master.getPassport();
		district = master.getDistrict() == null ? "" : master.getDistrict().trim();
		// readSetup runs after the master's district is taken, so a non-empty first setup line
		// overrides it; build needs passport for its title.
		readSetup();
		build();
		if (show)
			setVisible(true);
	}

	/** A student's transcript window (with the current year's grades when includeCurrent is set). */
	public trTranscriptWorkstation(Master master, String district, String school, String year, String sidno,
			boolean includeCurrent)
	{
		// Built hidden so the school and student are set and the transcript is loaded before the
		// window first appears.
		this(master, false);
		setSchoolInfo(district, school, year);
		showCurrent = includeCurrent;
		this.sidno = sidno == null ? "" : sidno.trim();
		sidnoField.setText(this.sidno);
		completeRefresh(false);
		setVisible(true);
	}

	/** The transcript engine of a transcript program, not shown. */
	public trTranscriptWorkstation(Master master, String district, String school, String year, String[] setupOptions,
			boolean showF, boolean allowPart, boolean doReplace)
	{
		// readSetup has already run inside this(master, false), so the flags passed here override
		// the matching setup lines; the caller then sets sidno and calls completeRefresh.
		this(master, false);
		setSchoolInfo(district, school, year);
		this.setupOptions = setupOptions;
		this.showF = showF;
		this.allowPart = allowPart;
		this.doReplace = doReplace;
	}

	private void build()
	{
		setTitle(passport.getString("tw.Student_Transcript_Workstation"));
		setSize(900, 560);
		// The frame ignores its close control itself; the window listener added next disposes it
		// instead.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new TrTranscriptWorkstationWindowListener(this));
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel("Student ID:"));
		top.add(sidnoField);
		JButton find = new JButton("Find");
		find.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				findButton_actionPerformed(e);
			}
		});
		// Enter in the ID field fires the same listener as Find, taken back from the button rather
		// than built a second time.
		sidnoField.addActionListener(find.getActionListeners()[0]);
		JButton setup = new JButton("Setup");
		setup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				new SetupDialog(trTranscriptWorkstation.this).setVisible(true);
			}
		});
		JButton print = new JButton("Print");
		print.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				// Does nothing until a student is set; it prints only the current sidno, wrapped
				// as a one-element list.
				if (sidno.length() > 0)
					printExternal(new Vector(Arrays.asList(new String[] { sidno })));
			}
		});
		top.add(find);
		top.add(setup);
		top.add(print);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(gridScrollPane, BorderLayout.CENTER);
		getContentPane().add(totalsLabel, BorderLayout.SOUTH);
	}

	public void setSchoolInfo(String district, String school, String year)
	{
		this.district = district == null ? "" : district.trim();
		this.school = school == null ? "" : school.trim();
		this.year = year == null ? "" : year.trim();
	}

	public void error(String message)
	{
		JOptionPane.showMessageDialog(this, message, passport.getString("tw.Student_Transcript_Workstation"),
				JOptionPane.ERROR_MESSAGE);
	}

	public void findButton_actionPerformed(ActionEvent e)
	{
		// A blank field keeps the previous sidno, so Find with an empty box reloads the last
		// student.
		if (sidnoField.getText().trim().length() > 0)
			sidno = sidnoField.getText().trim();
		if (sidno.length() > 0)
			completeRefresh(false);
	}

	/** "0.00" form of a number in text; the text itself when it is no number. */
	public static String formatNumber(String value)
	{
		try
		{
			// Example: " 3.456 " becomes "3.46"; text such as "N/A" throws on parsing and comes
			// back unchanged, and null comes back as null through the same catch.
			return new DecimalFormat("0.00").format(Double.parseDouble(value.trim()));
		}
		catch (Exception e)
		{
			return value;
		}
	}

	// ------------------------------------------------------------------------- the transcript

	/** Reloads the student's transcript; with errors set (or showError) each row gets its error code. */
	public void completeRefresh(boolean errors)
	{
		completeRefresh(errors, false);
	}

	/** Reloads the student's transcript; with grouped set, the courses come by course group. */
	public void completeRefresh(boolean errors, boolean grouped)
	{
		// Starts from empty vectors so rows of a previous student never mix in; each step below
		// replaces or edits the same row arrays.
		clearModel();
		loadTranscriptRecords(sidno);
		loadGradeRecords(sidno);
		matchTranscriptRecords();
		mergeRecords();
		// Sorting happens after markReplaced, so replaced attempts are found in the loaded order,
		// not in group order.
		if (grouped)
			groupRecords();
		fillModelWithStudent();
		// The order matters: calculateAllCuP writes column 15, which calculateAllCuE, the audit
		// and calculateGpas read; calculateAllCuE writes column 16, which the audit and the totals
		// compare.
		calculateAllCuP();
		calculateAllCuE();
		// showError, a setup flag, turns the audit on for every refresh even when the caller
		// passes false.
		if (errors || showError)
			auditPosError(-1);
		calculateGpas();
		fillTable();
	}

	/**
	 * The working list of row arrays between the load and display steps: load replaces it,
	 * matchTranscriptRecords swaps in a filtered copy, and groupRecords sorts it in place.
	 */
	private Vector loaded = new Vector();

	public void clearModel()
	{
		loaded = new Vector();
		orderedDisplayVector = new Vector();
	}

	private void load(boolean current)
	{
		// The query parameters; current is false for the transcript call and true for the current
		// year's grades, matching the two callers of load.
		HashMap map = new HashMap();
		map.put("district", district);
		map.put("sidno", sidno);
		map.put("year", year);
		map.put("current", Boolean.valueOf(current));
		Vector rows = trTranscriptWorkstationLogic.getData(Master.getConnection(), map, master.getSA()).get_ROWS();
		loaded = new Vector();
		// Turns each row Vector of the result into an Object[], so later steps can index and
		// overwrite its columns.
		for (int i = 0; i < rows.size(); i++)
			loaded.add(((Vector)rows.get(i)).toArray());
	}

	/** Loads the student's transcript records. */
	public void loadTranscriptRecords(String sidno)
	{
		// Trimmed, with null treated as empty; the query in load reads this field, not a
		// parameter.
		this.sidno = sidno == null ? "" : sidno.trim();
		load(false);
	}

	/** Adds the current year's grades when they are to be shown. */
	public void loadGradeRecords(String sidno)
	{
		if (showCurrent || showCurrent2)
			load(true);
	}

	/** Keeps the courses to show: those with no final only when noFinalDisplayZero, F finals only when showF. */
	public void matchTranscriptRecords()
	{
		Vector kept = new Vector();
		for (int i = 0; i < loaded.size(); i++)
		{
			Object[] rec = (Object[])loaded.get(i);
			// Column 12 is the final mark. Example with showF false: a final of "f" is upper-cased
			// and dropped, while an empty final stays unless noFinalDisplayZero is false.
			if (!noFinalDisplayZero && rec[12].toString().length() == 0)
				continue;
			if (!showF && rec[12].toString().toUpperCase().startsWith("F"))
				continue;
			kept.add(rec);
		}
		loaded = kept;
	}

	/** Flags the attempts replaced by a later one (see markReplaced). */
	public void mergeRecords()
	{
		// From here orderedDisplayVector and loaded are the same list, so a later sort in
		// groupRecords reorders both.
		orderedDisplayVector = loaded;
		markReplaced();
	}

	/** Orders the courses by course group, keeping the year order within a group. */
	public void groupRecords()
	{
		java.util.Collections.sort(loaded, new java.util.Comparator() {
			public int compare(Object a, Object b)
			{
				// Compares column 1 as text; Collections.sort is stable, so the rows of one group
				// keep their loaded order.
				return ((Object[])a)[1].toString().compareTo(((Object[])b)[1].toString());
			}
		});
	}

	public void fillModelWithStudent()
	{
		// Points orderedDisplayVector again at the list that groupRecords may have sorted.
		orderedDisplayVector = loaded;
	}

	/** Units pursued of each row: the course's units once any mark is posted, else 0. */
	public void calculateAllCuP()
	{
		for (int i = 0; i < orderedDisplayVector.size(); i++)
		{
			Object[] rec = (Object[])orderedDisplayVector.get(i);
			// Columns 4, 8 and 12 are the first semester, second semester and final marks; any
			// non-empty one counts the row as posted. Example: S1 "B" with the others empty takes
			// the course credit, say 1.0.
			boolean posted = rec[4].toString().length() + rec[8].toString().length() + rec[12].toString().length() > 0;
			rec[15] = posted ? String.valueOf(courseCredit(rec)) : "0.0";
		}
	}

	private static float courseCredit(Object[] rec)
	{
		// When column 26 holds the catalog course record, its credit is used; otherwise column 15
		// is parsed, and text that does not parse counts as 0.
		return (rec[26] instanceof PamsCoreLib.sched.scCourseRecord)
				? parse(((PamsCoreLib.sched.scCourseRecord)rec[26]).getCredit()) : parse(rec[15]);
	}

	public String getCuPTotal()
	{
		// Sums column 15, counting text that does not parse as 0; for example 1.0 + 0.5 + 0.0
		// gives "1.50".
		float total = 0;
		for (int i = 0; i < orderedDisplayVector.size(); i++)
			total += parse(((Object[])orderedDisplayVector.get(i))[15]);
		return formatNumber(String.valueOf(total));
	}

	/** Sets the error code of a row (or of every row for -1). */
	public void auditPosError(int row)
	{
		// Every row is audited first; for a single row, the codes of all the others are then
		// blanked, so only that row's code remains.
		markErrors();
		if (row >= 0)
			for (int i = 0; i < orderedDisplayVector.size(); i++)
				if (i != row)
					((Object[])orderedDisplayVector.get(i))[22] = "";
	}

	/** Empties the transcript table, keeping its columns. */
	public void initializeGrid()
	{
		clearModel();
		fillTable();
	}

	private void fillTable()
	{
		// A fresh non-editable model each time, with columns from
		// trTranscriptWorkstationLogic.COLUMNS and one added row per row array.
		DefaultTableModel model = new DefaultTableModel(new Vector(Arrays.asList(trTranscriptWorkstationLogic.COLUMNS)), 0)
		{
			public boolean isCellEditable(int row, int column)
			{
				return false;
			}
		};
		for (int i = 0; i < orderedDisplayVector.size(); i++)
			model.addRow((Object[])orderedDisplayVector.get(i));
		tranTable.setModel(model);
		// The totals line reads column 16 and the alpha GPA fields, so calculateAllCuE and
		// calculateGpas must have run first, as completeRefresh ensures.
		totalsLabel.setText("  " + sidno + "   Units Earned: " + getCuETotal() + "   GPA: " + getCurrentAlphaGpa());
	}

	/** With replacing on, an attempt of a course taken again in a later year is flagged replaced. */
	private void markReplaced()
	{
		if (!doReplace)
			return;
		// Each row is compared with every later row in the list. The first later attempt of the
		// same course with a non-empty final marks this row "true" in column 14, which
		// calculateGpas reads. Example: the same course in rows 0 and 3, with row 3 final C: row 0
		// gets "true", and row 3 keeps its value.
		for (int i = 0; i < orderedDisplayVector.size(); i++)
		{
			Object[] a = (Object[])orderedDisplayVector.get(i);
			for (int j = i + 1; j < orderedDisplayVector.size(); j++)
			{
				Object[] b = (Object[])orderedDisplayVector.get(j);
				if (sameCourse(a, b) && b[12].toString().length() > 0)
				{
					a[14] = "true";
					break;
				}
			}
		}
	}

	private static boolean sameCourse(Object[] a, Object[] b)
	{
		// Column 20, printed as CODE, decides when the first row has one; otherwise the COURSE
		// column 2 values are compared as text.
		String ca = a[20].toString(), cb = b[20].toString();
		return ca.length() > 0 ? ca.equals(cb) : a[2].toString().equals(b[2].toString());
	}

	/** Units earned of each row: the whole course with a passing final; with no final, half a course per passing semester only where partial credit is allowed (or the half rule is on). */
	public void calculateAllCuE()
	{
		for (int i = 0; i < orderedDisplayVector.size(); i++)
		{
			Object[] rec = (Object[])orderedDisplayVector.get(i);
			float credit = courseCredit(rec);
			// trTranscriptWorkstationLogic.earned works from the credit and the three marks.
			// Example: credit 1.0, no final, earned 0.5: with neither allowPart nor halfTrick set,
			// the next step cuts it to 0.
			float earned = trTranscriptWorkstationLogic.earned(credit, rec[4].toString(), rec[8].toString(), rec[12].toString());
			if (rec[12].toString().length() == 0 && earned < credit && !allowPart && !halfTrick)
				earned = 0;
			rec[16] = String.valueOf(earned);
		}
	}

	private static float parse(Object o)
	{
		try
		{
			// Reads any object's trimmed text as a float; null, empty or non-numeric values all
			// give 0 through the catch.
			return Float.parseFloat(o.toString().trim());
		}
		catch (Exception e)
		{
			return 0f;
		}
	}

	private void markErrors()
	{
		for (int i = 0; i < orderedDisplayVector.size(); i++)
		{
			Object[] rec = (Object[])orderedDisplayVector.get(i);
			String code = "";
			// The group is column 1 parsed and cut to an int, so text such as "A" gives 0 and
			// falls into code 1.
			int group = (int)parse(rec[1]);
			float cup = parse(rec[15]), cue = parse(rec[16]);
			// The checks run in priority order and only the first match sets the code. Example:
			// pursued 1.0 and earned 1.5 gives code 3 before the partial or 0.25 checks are
			// reached.
			if (!(rec[26] != null && rec[1].toString().length() > 0) || group < 1 || group > 9)
				code = "1";
			else if (cue > cup || (cup <= 0 && cue > 0))
				code = "3";
			else if (!allowPart && rec[12].toString().length() == 0 && cue > 0 && cue < cup)
				code = "4";
			else if (cup == 0.25f || cue == 0.25f)
				code = "5";
			// Code 2 is sought only when no other code was set, only against earlier rows whose
			// final passes, and the loop stops at the first match.
			for (int j = 0; j < i && code.length() == 0; j++)
			{
				Object[] earlier = (Object[])orderedDisplayVector.get(j);
				if (sameCourse(earlier, rec) && trTranscriptWorkstationLogic.passing(earlier[12].toString()))
					code = "2";
			}
			// Column 22 is written even when the code is empty, so a row with no error clears an
			// older code.
			rec[22] = code;
		}
	}

	private void calculateGpas()
	{
		// Slots: alp 0 and 1 hold loaded points and units, 2 and 3 the same without replaced
		// attempts, 4 and 5 basic points and units, 6 and 7 basic without replaced attempts; num 0
		// and 1 cover all attempts, 2 and 3 leave out replaced ones.
		float[] alp = new float[8];
		float[] num = new float[4];
		for (int i = 0; i < orderedDisplayVector.size(); i++)
		{
			Object[] rec = (Object[])orderedDisplayVector.get(i);
			String mark = rec[12].toString().trim().toUpperCase();
			float units = parse(rec[15]);
			// Rows with no units pursued or no final add nothing to any GPA.
			if (units <= 0 || mark.length() == 0)
				continue;
			boolean replaced = rec[14].toString().equals("true");
			if ("ABCDF".indexOf(mark.charAt(0)) > -1)
			{
				HashMap p = new HashMap();
				// Column 17 holding "*" (printed as HONORS) passes code H to grQualityPoint, whose
				// adjusted point feeds the loaded sums.
				p.put("codes", "*".equals(rec[17]) ? "H" : "");
				grQualityPoint qp = new grQualityPoint(null, p, null);
				// Points are weighted by units. Example: a B on 0.5 units with a basic point of 3
				// adds 1.5 to slot 4 and 0.5 to slot 5, and the same again to slots 6 and 7 when
				// the row is not replaced.
				float basic = (float)qp.getBasicQualityPoint(mark) * units;
				float loaded = (float)qp.getAdjustedQualityPoint(mark) * units;
				alp[0] += loaded;
				alp[1] += units;
				alp[4] += basic;
				alp[5] += units;
				if (!replaced)
				{
					alp[2] += loaded;
					alp[3] += units;
					alp[6] += basic;
					alp[7] += units;
				}
			}
			// The numeric average uses the column 11 points for any final, letter or not; 0 or
			// unparsable points leave the row out of it.
			float points = parse(rec[11]);
			if (points > 0)
			{
				num[0] += points * units;
				num[1] += units;
				if (!replaced)
				{
					num[2] += points * units;
					num[3] += units;
				}
			}
		}
		alp_li = ratio(alp[0], alp[1]);
		alp_lr = ratio(alp[2], alp[3]);
		alp_ui = ratio(alp[4], alp[5]);
		alp_ur = ratio(alp[6], alp[7]);
		num_li = num_ui = ratio(num[0], num[1]);
		num_lr = num_ur = ratio(num[2], num[3]);
	}

	private static float ratio(float a, float b)
	{
		// A zero or negative unit total gives 0 instead of a division result, so a student with no
		// graded units shows 0.0000.
		return b <= 0 ? 0f : a / b;
	}

	public String getCuETotal()
	{
		float total = 0;
		for (int i = 0; i < orderedDisplayVector.size(); i++)
			total += parse(((Object[])orderedDisplayVector.get(i))[16]);
		return formatNumber(String.valueOf(total));
	}

	public String getCurrentCreditsEarned()
	{
		return getCuETotal();
	}

	/** The GPA of the chosen GPA type ("ALPHA LOADED" loaded, else basic; replaced attempts left out when replacing is on). */
	public String getCurrentAlphaGpa()
	{
		// Example: gpaType "alpha loaded" with doReplace off returns alp_li; 3.25 shows as
		// "3.2500", or "3.250" with doRound.
		boolean loaded = gpaType != null && gpaType.toUpperCase().indexOf("LOADED") > -1;
		float gpa = loaded ? (doReplace ? alp_lr : alp_li) : (doReplace ? alp_ur : alp_ui);
		return new DecimalFormat(doRound ? "0.000" : "0.0000").format(gpa);
	}

	/** Semesters a course lasts: 1 for a one-term course (semester code 1 or 2), else 2. */
	public int getNumSemesters(String corlocal)
	{
		// Stays 2 when no course is found, its semester code is null or the query fails.
		int n = 2;
		try
		{
			// A course row of this district or of no district matches; with several matches only
			// the first returned is read.
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT cosemesters FROM courses WHERE cocorlocal = ?"
					+ " AND (codistrict = ? OR codistrict IS NULL OR codistrict = '')");
			ps.setString(1, corlocal == null ? "" : corlocal.trim());
			ps.setString(2, district);
			ResultSet rs = ps.executeQuery();
			if (rs.next() && rs.getString(1) != null)
			{
				String code = rs.getString(1).trim();
				n = (code.equals("1") || code.equals("2")) ? 1 : 2;
			}
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("trTranscriptWorkstation.getNumSemesters: " + e.getMessage());
		}
		return n;
	}

	private static final String[] RAW = { "recnum", "trdistrict", "trschool", "trrectype", "trrecperiod", "trrecdate",
			"trsidno", "trlname", "trfname", "trmidname", "trsuffix", "trgrade", "trgender", "trethnic", "trspec0", "trspec1",
			"trspec2", "trbirthdate", "trperiod", "trroom", "trteacher", "trempid", "trcorlocal", "trcorstate", "trlevel",
			"trschyear", "trtotgp", "trtotgpmis", "trtotxtrpts", "trmark", "trreadmath", "trgpny", "trcomm1", "trcomm2",
			"trcomm3", "trcomm4", "trcomm5", "trremark", "trwho", "trsection", "trsent", "trsentdate", "trchar0", "trchar1",
			"trchar2", "trchar3", "trchar4", "trchar5", "trchar6", "trchar7", "trchar8", "trchar9", "trcorcode",
			"trschoolcode", "trdistrictcode", "trstate", "trstate2letter", "trunused", "trcomm6", "trcomm7", "trcomm8",
			"trcomm9", "trcomm10", "trcomm11", "trcomm12", "trsitecode", "trcomm", "trrecovery", "trsummer",
			"trenrolldistrict", "trenrollschool", "trcollegehour", "trpart", "trcourseuuid", "trqpoint", "trcoursetype",
			"trchangedate", "trchangewho" };

	/**
	 * A transcript record by record number, its columns at fixed positions (RAW: 11 grade, 31
	 * GPNY, 39 section, 45 distance learning code, 65 site code, 67 and 68 recovery and summer
	 * flags, 69 and 70 enrolling district and school, 71 college hours, 72 part number); null when
	 * there is none. A current year grade row ("G" and its GRADES record number) fills the grade,
	 * course, year, points and mark.
	 */
	public Object[] readFromRawRecs(String recnum)
	{
		if (recnum == null || recnum.trim().length() == 0)
			return null;
		recnum = recnum.trim();
		Object[] raw = null;
		try
		{
			// A leading G selects the GRADES table and is stripped before the number is parsed; a
			// non-numeric rest throws, is caught, and null is returned.
			boolean current = recnum.startsWith("G");
			// The aliases give the grade fields RAW names, so the loop below fills both tables
			// alike; RAW columns the query lacks become empty strings.
			PreparedStatement ps = Master.getConnection().prepareStatement(current
					? "SELECT grgrade AS trgrade, grcorlocal AS trcorlocal, grschyear AS trschyear, grtotgp AS trtotgp,"
							+ " grmark AS trmark, grsection AS trsection, grrectype AS trrectype, grrecperiod AS trrecperiod"
							+ " FROM grades WHERE recnum = ?"
					: "SELECT * FROM transcpt WHERE recnum = ?");
			ps.setInt(1, Integer.parseInt(current ? recnum.substring(1) : recnum));
			ResultSet rs = ps.executeQuery();
			if (rs.next())
			{
				// The array follows RAW's order, so index i holds column RAW[i]; labels are
				// lower-cased to match.
				raw = new Object[RAW.length];
				java.sql.ResultSetMetaData md = rs.getMetaData();
				HashMap names = new HashMap();
				for (int c = 1; c <= md.getColumnCount(); c++)
					names.put(md.getColumnLabel(c).toLowerCase(), Integer.valueOf(c));
				for (int i = 0; i < RAW.length; i++)
				{
					Integer c = (Integer)names.get(RAW[i]);
					// The two flag columns become Booleans, false when absent; every other value
					// is trimmed text, with null stored as empty.
					if (RAW[i].equals("trrecovery") || RAW[i].equals("trsummer"))
						raw[i] = Boolean.valueOf(c != null && rs.getBoolean(c.intValue()));
					else
						raw[i] = (c == null || rs.getString(c.intValue()) == null) ? "" : rs.getString(c.intValue()).trim();
				}
			}
			rs.close();
			ps.close();
		}
		catch (Exception e)
		{
			System.out.println("trTranscriptWorkstation.readFromRawRecs " + recnum + ": " + e.getMessage());
		}
		return raw;
	}

	// ------------------------------------------------------------------------- printing

	/** "State, capital" line of the official transcript for the school's state (SPONSOR). */
	public String capitol_search()
	{
		String state = "";
		try
		{
			// Reads one sponsor row of the district, skipping rows without a state; with none,
			// state stays empty.
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT spstate FROM sponsor WHERE spdistrict = ?"
					+ " AND spstate IS NOT NULL LIMIT 1");
			ps.setString(1, district);
			ResultSet rs = ps.executeQuery();
			if (rs.next())
				state = rs.getString(1).trim();
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("trTranscriptWorkstation.capitol_search: " + e.getMessage());
		}
		// Looks up the capital under a key built from the state; when the passport returns null or
		// echoes back a tw. key, the bare state is used.
		String capital = passport.getString("tw.capitol." + state);
		return (capital == null || capital.startsWith("tw.")) ? state : capital;
	}

	/**
	 * The column names the report reads; create_data_for_jasper builds each row in exactly this
	 * order.
	 */
	private static final String[] PRINT_HEADERS = { "SIDNO", "NAME", "BIRTHDATE", "GRADE", "SCHOOL", "YEAR", "COURSE",
			"CODE", "S1", "S2", "FINAL", "CREDIT", "HONORS", "GPA", "TOTAL_CREDITS" };

	public Vector create_headers_for_jasper()
	{
		return new Vector(Arrays.asList(PRINT_HEADERS));
	}

	public Vector create_state_headers_for_jasper()
	{
		return create_headers_for_jasper();
	}

	/** One row per course of each student's transcript (PRINT_HEADERS). */
	public Vector create_data_for_jasper(Vector sidnos)
	{
		Vector data = new Vector();
		for (int s = 0; s < sidnos.size(); s++)
		{
			// Overwrites this workstation's sidno and reruns the whole refresh for each student,
			// so after printing, the fields and table describe the last student.
			sidno = sidnos.get(s).toString().trim();
			completeRefresh(false);
			String[] student = student();
			for (int i = 0; i < orderedDisplayVector.size(); i++)
			{
				Object[] rec = (Object[])orderedDisplayVector.get(i);
				// The year is the first non-empty of columns 13, 5 and 9.
				String yr = rec[13].toString().length() > 0 ? rec[13].toString()
						: rec[5].toString().length() > 0 ? rec[5].toString() : rec[9].toString();
				// GPA and total credits are the student's totals, repeated on every course row of
				// that student.
				data.add(new Vector(Arrays.asList(new Object[] { sidno, student[0], student[1], rec[27], student[2], yr,
						rec[2], rec[20], rec[4], rec[8], rec[12], rec[16], rec[17], getCurrentAlphaGpa(), getCuETotal() })));
			}
		}
		return data;
	}

	public Vector create_state_data_for_jasper(Vector sidnos)
	{
		return create_data_for_jasper(sidnos);
	}

	/** {name, birth date, school name} of the student. */
	private String[] student()
	{
		String[] s = { "", "", "" };
		try
		{
			PreparedStatement ps = Master.getConnection().prepareStatement("SELECT stlname, stfname, stmidname, stbirthdate,"
					+ " stschool FROM stu0001 WHERE stdistrict = ? AND stsidno = ? ORDER BY styear DESC LIMIT 1");
			ps.setString(1, district);
			ps.setString(2, sidno);
			ResultSet rs = ps.executeQuery();
			if (rs.next())
			{
				// Last name, first and middle; the outer trim removes the trailing space when
				// there is no middle name. The newest school year row is used.
				s[0] = (rs.getString(1).trim() + ", " + rs.getString(2).trim() + " " + (rs.getString(3) == null ? "" : rs.getString(3).trim())).trim();
				s[1] = rs.getDate(4) == null ? "" : new java.text.SimpleDateFormat("MM/dd/yyyy").format(rs.getDate(4));
				s[2] = rs.getString(5) == null ? "" : rs.getString(5).trim();
			}
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("trTranscriptWorkstation.student: " + e.getMessage());
		}
		return s;
	}

	/** Shows the official transcripts of the students (trTranscriptOfficial.jasper). */
	public void printExternal(Vector sidnos)
	{
		try
		{
			// The JTable only wraps the rows, giving JRTableModelDataSource a table model whose
			// column names match PRINT_HEADERS.
			JTable table = new JTable(create_state_data_for_jasper(sidnos), create_state_headers_for_jasper());
			// The compiled report is read from the classpath root through ResourceManager's class.
			JasperReport report = (JasperReport)JRLoader.loadObject(
					new ResourceManager().getClass().getResourceAsStream("/jasper/trTranscriptOfficial.jasper"));
			HashMap parameters = new HashMap();
			parameters.put("stateAndCapitol", capitol_search());
			parameters.put("SHOW_SIGNATURE", Boolean.TRUE);
			JasperPrint print = JasperFillManager.fillReport(report, parameters, new JRTableModelDataSource(table.getModel()));
			// Passing false keeps the application running when the viewer window is closed.
			JasperViewer.viewReport(print, false);
		}
		catch (JRException e)
		{
			e.printStackTrace();
		}
	}

	// ------------------------------------------------------------------------- setup

	private static final String SETUP = "txt/trTranscriptWorkstationSetup.txt";
	/**
	 * Thirty lines, index i holding file line i+1; lines not read stay empty, so the checks in
	 * readSetup compare against "".
	 */
	private String[] setupLines = new String[30];

	/** Reads the setup file (line 1 district, 2 school, 3 year, 5 show F's, 15 show current, 18 GPA type, 19 half credit, 21 replace, 22 round, 27 show rank). */
	private void readSetup()
	{
		// A missing or unreadable file leaves every field at its default, because the catch
		// returns before any field is set.
		Arrays.fill(setupLines, "");
		try
		{
			BufferedReader br = new BufferedReader(new FileReader(SETUP));
			for (int i = 0; i < setupLines.length; i++)
			{
				String line = br.readLine();
				if (line == null)
					break;
				setupLines[i] = line.trim();
			}
			br.close();
		}
		catch (Exception e)
		{
			return;
		}
		if (setupLines[0].length() > 0)
			district = setupLines[0];
		school = setupLines[1];
		year = setupLines[2];
		// Show F's stays on unless the line is exactly false, so an empty line keeps it on; the
		// other flags need exactly true.
		showF = !setupLines[4].equals("false");
		showCurrent = setupLines[14].equals("true");
		if (setupLines[17].length() > 0)
			gpaType = setupLines[17];
		halfTrick = setupLines[18].equals("true");
		doReplace = setupLines[20].equals("true");
		doRound = setupLines[21].equals("true");
		showRank = setupLines[26].equals("true");
	}

	private void writeSetup()
	{
		// Indexes not set here keep what readSetup loaded, so the other settings in the file are
		// written back unchanged.
		setupLines[0] = district;
		setupLines[1] = school;
		setupLines[2] = year;
		setupLines[4] = String.valueOf(showF);
		setupLines[14] = String.valueOf(showCurrent);
		setupLines[16] = String.valueOf(showError);
		setupLines[17] = gpaType;
		setupLines[18] = String.valueOf(halfTrick);
		setupLines[20] = String.valueOf(doReplace);
		setupLines[21] = String.valueOf(doRound);
		setupLines[26] = String.valueOf(showRank);
		try
		{
			// Creates the txt folder first; the path is relative, so it resolves against the
			// working directory.
			new File(SETUP).getParentFile().mkdirs();
			PrintWriter pw = new PrintWriter(new FileWriter(SETUP));
			for (int i = 0; i < setupLines.length; i++)
				pw.println(setupLines[i] == null ? "" : setupLines[i]);
			pw.close();
		}
		catch (Exception e)
		{
			System.out.println("trTranscriptWorkstation.writeSetup: " + e.getMessage());
		}
	}

	/** Keeps the chosen school as the student's school for the transcript programs. */
	public void copySites()
	{
		studentSchool = school;
		studentSisSchool = school;
	}

	/** The basic scale of the GPAs (A 4 to F 0); kept with the setup. */
	public void setGradingScale()
	{
		writeSetup();
	}

	/** The honors scale of the loaded GPAs (A 5, B 4, C 3, D 1, F 0). */
	public void setHonGradingScale()
	{
		calculateGpas();
	}

	/** Puts today's date (MM/dd/yyyy) in a graduation date box when it is empty. */
	public void showDate(JComboBox box)
	{
		// Fills only an empty box; a date already typed is kept.
		if (box.getSelectedItem() == null || box.getSelectedItem().toString().trim().length() == 0)
			box.setSelectedItem(new java.text.SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date()));
	}

	/** The setup of the workstation: district, school, year, graduation date and GPA type. */
	static class SetupDialog extends JDialog
	{
		trTranscriptWorkstation workstation;
		JComboBox districtCombo = new JComboBox();
		JComboBox schoolCombo = new JComboBox();
		JTextField yearField = new JTextField(4);
		JComboBox gradCombo = new JComboBox();
		JComboBox gpaCombo = new JComboBox(new String[] { "ALPHA BASIC", "ALPHA LOADED", "ALPHA RAW", "NUMERIC BASIC", "NUMERIC LOADED" });
		JComboBox showExamCombo = new JComboBox();
		JLabel lblOfficial = new JLabel();
		JButton cmdOfficial = new JButton();

		SetupDialog(trTranscriptWorkstation workstation)
		{
			// Modal, so the code that calls setVisible(true) blocks until the dialog closes.
			super(workstation, workstation.passport.getString("tw.Student_Transcript_Workstation"), true);
			this.workstation = workstation;
			Passport p = workstation.passport;
			// The official entry comes first and is selected at the start; the exam listener
			// compares against this same passport text.
			showExamCombo.addItem(p.getString("tw.OFFICIALshowexamcombo"));
			showExamCombo.addItem(p.getString("tw.CUSTOMshowexamcombo"));
			lblOfficial.setText(p.getString("tw.OFFICIALshowexamcombo"));
			cmdOfficial.setText("Official");
			gradCombo.setEditable(true);
			gradCombo.setSelectedItem(workstation.gradDate);
			gpaCombo.setSelectedItem(workstation.gpaType);
			yearField.setText(workstation.year);
			try
			{
				// Districts come from SPONSOR; a failed query leaves the list empty and the dialog
				// still opens.
				ResultSet rs = Master.getConnection().createStatement().executeQuery(
						"SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL ORDER BY spdistrict");
				while (rs.next())
					districtCombo.addItem(rs.getString(1).trim());
				rs.close();
			}
			catch (SQLException e)
			{
				System.out.println("trTranscriptWorkstation.SetupDialog: " + e.getMessage());
			}
			// The saved district is selected and the schools are filled before any listener is
			// attached, so these setup changes fire none of them.
			districtCombo.setSelectedItem(workstation.district);
			initialize_Schools();
			districtCombo.addActionListener(new TrTranscriptWorkstationSetupDialogDistrictListener(this, workstation));
			cmdOfficial.addActionListener(new TrTranscriptWorkstationSetupDialogOfficialListener(this, workstation));
			showExamCombo.addActionListener(new TrTranscriptWorkstationSetupDialogShowExamListener(this, workstation));
			gradCombo.getEditor().getEditorComponent().addMouseListener(new TrTranscriptWorkstationSetupDialogGradMouseListener(this, workstation));
			JButton custom = new JButton("Custom");
			custom.addActionListener(new TrTranscriptWorkstationSetupDialogCustomListener(this, workstation));
			JButton ok = new JButton("OK");
			ok.addActionListener(new TrTranscriptWorkstationSetupDialogOkListener(this, workstation));
			JButton cancel = new JButton("Cancel");
			cancel.addActionListener(new TrTranscriptWorkstationSetupDialogCancelListener(this, workstation));

			JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
			form.add(new JLabel("District:"));
			form.add(districtCombo);
			form.add(new JLabel("School:"));
			form.add(schoolCombo);
			form.add(new JLabel("Year:"));
			form.add(yearField);
			form.add(new JLabel("Graduation Date:"));
			form.add(gradCombo);
			form.add(new JLabel("GPA Type:"));
			form.add(gpaCombo);
			form.add(new JLabel("Exam:"));
			form.add(showExamCombo);
			form.add(lblOfficial);
			form.add(cmdOfficial);
			JPanel buttons = new JPanel();
			buttons.add(custom);
			buttons.add(ok);
			buttons.add(cancel);
			getContentPane().add(form, BorderLayout.CENTER);
			getContentPane().add(buttons, BorderLayout.SOUTH);
			setSize(new Dimension(420, 300));
			setLocationRelativeTo(workstation);
		}

		/** Fills the schools of the chosen district (SPONSOR). */
		void initialize_Schools()
		{
			schoolCombo.removeAllItems();
			try
			{
				PreparedStatement ps = Master.getConnection().prepareStatement(
						"SELECT DISTINCT spschool FROM sponsor WHERE spdistrict = ? ORDER BY spschool");
				// Uses workstation.district, not the combo, so a caller must copy a new district
				// choice into the workstation before calling this.
				ps.setString(1, workstation.district);
				ResultSet rs = ps.executeQuery();
				while (rs.next())
					schoolCombo.addItem(rs.getString(1).trim());
				rs.close();
				ps.close();
			}
			catch (SQLException e)
			{
				System.out.println("trTranscriptWorkstation.initialize_Schools: " + e.getMessage());
			}
			// If the saved school is not in the list, the non-editable combo keeps the first
			// school it loaded.
			schoolCombo.setSelectedItem(workstation.school);
		}

		/** The official transcript settings: F's shown, replaced attempts left out, partial credit allowed. */
		void build_official_box()
		{
			// Sets the workstation's flags directly; they take effect at the next refresh, not in
			// the table already shown.
			workstation.showF = true;
			workstation.doReplace = true;
			workstation.allowPart = true;
			JOptionPane.showMessageDialog(this, workstation.passport.getString("tw.OFFICIALshowexamcombo"));
		}

		void setVariables()
		{
			// Copies the form into the workstation without refreshing or saving; it needs a
			// selected district and school, since an empty combo gives null here.
			workstation.district = districtCombo.getSelectedItem().toString().trim();
			workstation.school = schoolCombo.getSelectedItem().toString().trim();
			workstation.year = yearField.getText().trim();
			workstation.gpaType = gpaCombo.getSelectedItem().toString();
			workstation.gradDate = gradCombo.getSelectedItem() == null ? "" : gradCombo.getSelectedItem().toString().trim();
		}
	}
}
