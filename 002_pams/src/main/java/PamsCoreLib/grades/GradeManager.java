/*
 * Answers a gradebook's questions about one section: its settings, lock rules, period dates and
 * tooltips, credits, and the student's marking period average. setSection or setSectionByGrade
 * must run first, because course, grade level, scale, weights and period dates all come from it.
 * An average flows from assignmentGrades, which reads the grades, through gradePoints and
 * weightedPercent to gradeValue. The optional text trace goes into calculation. Database errors
 * are stored in error instead of thrown. Credit questions go to one grGradeAssistant, created on
 * first use and then reused.
 */
package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Vector;

import pams.grades.grGradeAssistant;

import com.belbetec.PamsDataTypes.Types.gradeRecord;

/**
 * The grade rules of one school year for one gradebook section. setSection loads the section
 * (RESOURCE: course, grade level, teacher) and the school's settings for its grade level from
 * SWITCHES: grade posting (record type 07: post type, average type, lockout days and password),
 * grading scale (01), grading periods (03) and period and exam weights (08).
 * <p>
 * The marking period average of a student is the average of the student's assignment grades of
 * the section and marking period (ASSIGN, ASSIGN_GRADE), each weight group (assignments of the
 * same weight) counting by its weight: the sum over groups of weight times points earned over
 * points possible, over the sum of the weights, as a percent rounded to a whole number, with the
 * letter of the numeric scale (A 93, B 85, C 75, D 67, F 0 when the school has none). Letter
 * grades count on the scale of their grade type (see letterPoints). Dropped grades and the marks
 * I, R, P, W, E and X count nothing.
 */
public class GradeManager
{
	/** The numeric scale used when a school has none: lowest percent of A, B, C, D and F. */
	public static final float[] DEFAULT_NUMERIC = { 93f, 85f, 75f, 67f, 0f };

	private Connection con;
	private String district;
	private String school;
	private String year;
	private String user;
	private String program;
	private String version;

	private String section = "";
	private String course = "";
	private String grade = "";
	private String semesters = "";
	private String courseName = "";

	private String scheduleType = "0";
	/**
	 * Index 0 holds grading period 1; each entry is Date.toString text ("yyyy-MM-dd") or null when
	 * the date is not set.
	 */
	private String[] fromDates = new String[8];
	private String[] thruDates = new String[8];
	private String postType = "";
	private String avgType = "";
	private boolean allowNegative = false;
	/**
	 * Age in days at which a grade locks; a stored 0 is turned into 365.
	 */
	private long lockout = 365;
	private String lockedPwd = "principal";
	/**
	 * A copy, so a caller that changes the array from getLowNumeric cannot change DEFAULT_NUMERIC.
	 */
	private float[] lowNumeric = DEFAULT_NUMERIC.clone();
	/**
	 * The 14 floats of the record type 08 row, in the order of its column list: swwgp1 to swwgp8,
	 * swwge1 to swwge4, swwgce1 and swwgce2.
	 */
	private float[] weights = new float[14];

	private boolean showCalc = false;
	private Vector calculation = new Vector();
	private String error = "";
	private grGradeAssistant assistant;

	public GradeManager(Connection con, String district, String school, String year, String user, String program,
			String version)
	{
		this.con = con;
		this.district = trim(district);
		this.school = trim(school);
		this.year = trim(year);
		this.user = user;
		this.program = program;
		this.version = version;
	}

	private static String trim(String s)
	{
		return s == null ? "" : s.trim();
	}

	// ---------------------------------------------------------------- section and settings

	public String getSection()
	{
		return section;
	}

	/** Loads a section of the school year and the settings of its grade level. */
	public void setSection(String section)
	{
		this.section = trim(section);
		// Clears the previous section's error, so hasError only reports this load.
		error = "";
		try
		{
			// The school condition, and its fourth placeholder, are present only when the manager
			// was given a school.
			PreparedStatement ps = con.prepareStatement("SELECT recourse, regrade FROM resource WHERE redistrict = ?"
					+ " AND reyear = ? AND resection = ?" + (school.length() > 0 ? " AND reschool = ?" : ""));
			ps.setString(1, district);
			ps.setString(2, year);
			ps.setString(3, this.section);
			if (school.length() > 0)
				ps.setString(4, school);
			ResultSet rs = ps.executeQuery();
			// If the section is not found, course and grade keep the values of the previously
			// loaded section.
			if (rs.next())
			{
				course = trim(rs.getString(1));
				grade = trim(rs.getString(2));
			}
			rs.close();
			ps.close();
			loadCourse();
			loadSettings(grade);
		}
		catch (SQLException e)
		{
			error = "Section " + section + ": " + e.getMessage();
		}
	}

	/** Takes the section, course and grade level of a grade record. */
	public void setSectionByGrade(gradeRecord gr)
	{
		if (gr == null)
			return;
		if (trim(gr.getSectionId()).length() > 0)
			setSection(gr.getSectionId());
		// Falls back to the grade record's own course and grade level when it has no section id or
		// the section lookup found no course, e.g. a blank section id leaves section "" and takes
		// the course from getCourseName.
		if (course.length() == 0 || trim(gr.getSectionId()).length() == 0)
		{
			section = trim(gr.getSectionId());
			course = trim(gr.getCourseName());
			grade = trim(gr.getGrade());
			try
			{
				loadCourse();
				loadSettings(grade);
			}
			catch (SQLException e)
			{
				error = e.getMessage();
			}
		}
	}

	String getCourse()
	{
		return course;
	}

	String getGrade()
	{
		return grade;
	}

	private void loadCourse() throws SQLException
	{
		semesters = "";
		courseName = course;
		// Rows of this district and rows with no district both qualify; only the first row is
		// read. With no row, semesters is "" and courseName stays the course code.
		PreparedStatement ps = con.prepareStatement("SELECT cosemesters, cocorlocal FROM courses WHERE cocorlocal = ?"
				+ " AND (codistrict = ? OR codistrict IS NULL OR codistrict = '') ORDER BY codistrict DESC");
		ps.setString(1, course);
		ps.setString(2, district);
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			semesters = trim(rs.getString(1));
			courseName = trim(rs.getString(2));
		}
		rs.close();
		ps.close();
	}

	/**
	 * Builds, but does not run, a SWITCHES query for one record type whose numeric grade band
	 * (gradeFrom to gradeThru columns) holds the grade level. The caller executes it and closes
	 * it.
	 */
	private PreparedStatement switches(String columns, String recType, String gradeFrom, String gradeThru, String gradeLevel)
			throws SQLException
	{
		PreparedStatement ps = con.prepareStatement("SELECT " + columns + " FROM switches WHERE swdistrict = ? AND swschool = ?"
				+ " AND swyear = ? AND swrectype = ? AND to_number(" + gradeFrom + ",'00') <= to_number(?,'00')"
				+ " AND to_number(" + gradeThru + ",'00') >= to_number(?,'00')");
		ps.setString(1, district);
		ps.setString(2, school);
		ps.setString(3, year);
		ps.setString(4, recType);
		ps.setString(5, gradeLevel);
		ps.setString(6, gradeLevel);
		return ps;
	}

	private void loadSettings(String gradeLevel) throws SQLException
	{
		if (gradeLevel == null || gradeLevel.trim().length() == 0)
			return;
		gradeLevel = gradeLevel.trim();
		getScheduleType(gradeLevel);

		PreparedStatement ps = switches("swpgposttype, swpgavgtype, swpglockout, swchar0, swpgnegpost", "07",
				"swpggdfrom", "swpggdthru", gradeLevel);
		ResultSet rs = ps.executeQuery();
		// With several matching rows the last one wins; with none, the previous section's values
		// stay.
		while (rs.next())
		{
			postType = trim(rs.getString(1));
			avgType = trim(rs.getString(2));
			lockout = rs.getLong(3);
			// A null swchar0 gives back the default password.
			lockedPwd = rs.getString(4) == null ? "principal" : rs.getString(4).trim();
			allowNegative = "Y".equalsIgnoreCase(trim(rs.getString(5)));
		}
		if (lockout == 0)
			lockout = 365;
		rs.close();
		ps.close();

		ps = switches("swgsnumafrom, swgsnumbfrom, swgsnumcfrom, swgsnumdfrom, swgsnumffrom", "01", "swgsgdfrom",
				"swgsgdthru", gradeLevel);
		rs = ps.executeQuery();
		while (rs.next())
		{
			float[] scale = new float[5];
			for (int i = 0; i < 5; i++)
				scale[i] = rs.getFloat(i + 1);
			// A scale row counts only when its A threshold is above 0, so a row without a scale
			// keeps the current one.
			if (scale[0] > 0)
				lowNumeric = scale;
		}
		rs.close();
		ps.close();

		ps = switches("swwgp1, swwgp2, swwgp3, swwgp4, swwgp5, swwgp6, swwgp7, swwgp8, swwge1, swwge2, swwge3, swwge4,"
				+ " swwgce1, swwgce2", "08", "swwggdfrom", "swwggdthru", gradeLevel);
		rs = ps.executeQuery();
		// Weights are overwritten only when a row exists, so a grade level without one keeps the
		// earlier weights.
		while (rs.next())
			for (int i = 0; i < 14; i++)
				weights[i] = rs.getFloat(i + 1);
		rs.close();
		ps.close();
	}

	/** The schedule type ("4", "6", "8", "9"; "0" when not set) of a grade level; also loads its grading period dates. */
	public String getScheduleType(String gradeLevel)
	{
		// Reset first, so a grade level with no record type 03 row gives "0" and no period dates.
		scheduleType = "0";
		fromDates = new String[8];
		thruDates = new String[8];
		StringBuffer cols = new StringBuffer("swgpschedtype");
		for (int i = 1; i <= 8; i++)
			cols.append(", swgp" + i + "fromdate, swgp" + i + "thrudate");
		try
		{
			PreparedStatement ps = switches(cols.toString(), "03", "swgpgdfrom", "swgpgdthru", trim(gradeLevel));
			ResultSet rs = ps.executeQuery();
			while (rs.next())
			{
				scheduleType = trim(rs.getString(1));
				for (int i = 0; i < 8; i++)
				{
					// Period i+1 reads columns 2+2i and 3+2i: period 1 uses columns 2 and 3,
					// period 8 uses columns 16 and 17, after swgpschedtype in column 1.
					fromDates[i] = rs.getDate(2 + 2 * i) == null ? null : rs.getDate(2 + 2 * i).toString();
					thruDates[i] = rs.getDate(3 + 2 * i) == null ? null : rs.getDate(3 + 2 * i).toString();
				}
			}
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			error = "Grading periods: " + e.getMessage();
		}
		if (scheduleType.length() == 0)
			scheduleType = "0";
		// The grade level is taken from the argument only when no section has set one.
		if (grade.length() == 0)
			grade = trim(gradeLevel);
		return scheduleType;
	}

	/** "MM-dd-yyyy" thru date of grading period n ("01" to "08", or a code such as "P2"); "" when not set. */
	public String getMarkingPeriodThruDate(String period)
	{
		int n = periodNumber(period);
		if (n < 1 || n > 8 || thruDates[n - 1] == null)
			return "";
		String d = thruDates[n - 1];
		// Rewrites the stored "yyyy-MM-dd", e.g. "2016-03-15" becomes "03-15-2016".
		return d.substring(5, 7) + "-" + d.substring(8, 10) + "-" + d.substring(0, 4);
	}

	private static int periodNumber(String period)
	{
		// Only the last digit counts: "P2" gives 2 and "08" gives 8; "10" gives 0, which
		// getMarkingPeriodThruDate treats as not set.
		String digits = trim(period).replaceAll("[^0-9]", "");
		if (digits.length() == 0)
			return -1;
		return Integer.parseInt(digits.substring(digits.length() - 1));
	}

	/** Tooltip of a grade column heading: the grading period's dates, or what an exam, semester or final column holds. */
	public String getMarkingPeriodTooltip(String header)
	{
		header = trim(header);
		if (header.length() < 2)
			return header;
		int n = periodNumber(header);
		switch (header.charAt(0))
		{
		case 'P':
			String[] codes = grMarkingPeriod.getCodes(scheduleType);
			for (int i = 0; i < codes.length; i++)
			{
				// The code whose second character equals the header's second character picks the
				// period slot, and its dates are fromDates[i] and thruDates[i].
				if (codes[i].charAt(1) == header.charAt(1) && fromDates[i] != null && thruDates[i] != null)
					return "Grading Period " + n + ": " + fromDates[i] + " thru " + thruDates[i];
			}
			return "Grading Period " + n;
		case 'E':
			return "Semester " + n + " Exam";
		case 'S':
			return "Semester " + n + " Average";
		case 'F':
			return "Final Average";
		default:
			return header;
		}
	}

	public String getCurrentDate()
	{
		return new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
	}

	public String getLockedPwd()
	{
		return lockedPwd;
	}

	/** A grade is locked once its age in days reaches the lockout of the grade level (365 when not set). */
	public boolean isLockedGrade(Date recordDate)
	{
		if (recordDate == null)
			return false;
		// Integer division drops part days, e.g. 364.9 days counts as 364, which is not locked
		// when the lockout is 365.
		long days = (System.currentTimeMillis() - recordDate.getTime()) / (24L * 60 * 60 * 1000);
		return days >= lockout;
	}

	/** Grades are kept as whole numbers. */
	public String getGradeDecimalFormat()
	{
		return "0";
	}

	/** True when the section's course runs one term (semester code 2). */
	public boolean isOneSemester()
	{
		return semesters.equals("2");
	}

	/** True when the section's course is an end-of-course test subject. */
	public boolean isEOC()
	{
		return grEOCScalesLogic.isEOCCourse(courseName);
	}

	String getPostType()
	{
		return postType;
	}

	boolean isCalcAlpha()
	{
		return avgType.equalsIgnoreCase("A");
	}

	boolean isAllowNegative()
	{
		return allowNegative;
	}

	float[] getLowNumeric()
	{
		return lowNumeric;
	}

	float[] getWeights()
	{
		return weights;
	}

	// ---------------------------------------------------------------- credits

	private grGradeAssistant assistant()
	{
		if (assistant == null)
		{
			// Built once with a null Statement and the constructor's year, district and school,
			// then reused by every credit call.
			assistant = new grGradeAssistant((Statement)null);
			assistant.setEnvironment(year, district, school);
		}
		return assistant;
	}

	/** Carnegie units the student earned in the section's course, by the credit rules of grGradeAssistant. */
	public String getCUEarned(String sidno)
	{
		grGradeAssistant a = assistant();
		// Course values and the schedule type are pushed into the assistant before each
		// computation, so it always uses the currently loaded section.
		a.getCourseValues(grade, course);
		a.setScheduleType(scheduleType);
		return a.getCUEarned(sidno, grade, course, section);
	}

	/** Carnegie units pursued, as the last getCUEarned found them. */
	public String getCUPursued()
	{
		// Depends on assistant state, so it reflects the last getCUEarned call and gives nothing
		// useful before one.
		return assistant().getCUP();
	}

	// ---------------------------------------------------------------- averages

	public void setShowCalc(boolean value)
	{
		showCalc = value;
	}

	public Vector getCalculation()
	{
		return calculation;
	}

	public boolean hasError()
	{
		return error.length() > 0;
	}

	public String getErrorMessage()
	{
		return error;
	}

	/**
	 * Points a letter mark earns and the maximum of its scale, by the assignment's grade type: O and
	 * X (OSN, OSNU) O 3, S 2, N 1, U 0 of 3; S and T (SNU, SNU+) S 2, N 1, U 0 of 2; any other A 4,
	 * B 3, C 2, D 1, F 0 of 4 (a plus or minus counts as the letter). null when it is no such mark.
	 */
	static float[] letterPoints(String mark, String gradeType)
	{
		// Plus and minus are stripped, e.g. "B+" becomes "B"; anything not one character long
		// afterwards, such as "AB", is no mark.
		String m = trim(mark).toUpperCase().replace("+", "").replace("-", "");
		String t = trim(gradeType).toUpperCase();
		if (m.length() != 1)
			return null;
		if (t.equals("O") || t.equals("X"))
			return "UNSO".indexOf(m) < 0 ? null : new float[] { "UNSO".indexOf(m), 3 };
		if (t.equals("S") || t.equals("T"))
			return "UNS".indexOf(m) < 0 ? null : new float[] { "UNS".indexOf(m), 2 };
		if ("ABCDF".indexOf(m) < 0)
			return null;
		// Four minus the position in "ABCD" gives A 4, B 3, C 2 and D 1; F is not in that string,
		// so it is handled separately as 0.
		return new float[] { m.equals("F") ? 0 : 4 - "ABCD".indexOf(m), 4 };
	}

	/**
	 * {points earned, points possible} of one assignment grade, or null when the grade counts
	 * nothing (blank, dropped, or an I, R, P, W, E or X mark). A numeric grade earns its number of
	 * the assignment's maximum; a letter earns its points of its grade type's scale.
	 */
	static float[] gradePoints(String baseValue, String maxValue, String dropped, String gradeType)
	{
		// The * and @ flags are removed before the value is tested, e.g. "85*" counts as 85.
		String v = trim(baseValue).replace("*", "").replace("@", "").trim();
		if (v.length() == 0 || "Y".equalsIgnoreCase(trim(dropped)))
			return null;
		String u = v.toUpperCase();
		// Any X anywhere in the value, not only the bare mark, makes the grade count nothing.
		if (u.indexOf('X') > -1 || u.equals("I") || u.equals("R") || u.equals("P") || u.equals("W") || u.equals("E"))
			return null;
		try
		{
			// For example "17" with maximum "20" gives {17, 20}. A maximum of 0 or less counts
			// nothing. A blank or non-numeric maximum throws and falls through to letterPoints,
			// which returns null for a numeric value.
			float earned = Float.parseFloat(v);
			float max = Float.parseFloat(trim(maxValue));
			return max > 0 ? new float[] { earned, max } : null;
		}
		catch (NumberFormatException e)
		{
			return letterPoints(v, gradeType);
		}
	}

	/**
	 * The weighted percent of grades: each row {earned, possible, weight}; rows of one weight
	 * form a group worth that weight (a weight of 0 or less counts 1). -1 when nothing counts.
	 */
	public static float weightedPercent(Vector rows)
	{
		// Groups keep first-seen order, keyed by weight. For example rows {8,10,2}, {18,20,2} and
		// {3,4,1} give group 2 = {26,30} and group 1 = {3,4}, so (2×0.867 + 1×0.75)/3 × 100 ≈
		// 82.8.
		LinkedHashMap groups = new LinkedHashMap();
		for (int i = 0; i < rows.size(); i++)
		{
			float[] r = (float[])rows.get(i);
			Float w = Float.valueOf(r[2] > 0 ? r[2] : 1f);
			float[] g = (float[])groups.get(w);
			if (g == null)
				groups.put(w, g = new float[2]);
			g[0] += r[0];
			g[1] += r[1];
		}
		float sum = 0, totalWeight = 0;
		for (Object key : groups.keySet())
		{
			float[] g = (float[])groups.get(key);
			// A group with no points possible is left out, and its weight is not added to the
			// total.
			if (g[1] <= 0)
				continue;
			float w = ((Float)key).floatValue();
			sum += w * g[0] / g[1];
			totalWeight += w;
		}
		return totalWeight <= 0 ? -1f : 100f * sum / totalWeight;
	}

	/** The letter of a percent on a numeric scale (lowest percent of A, B, C, D, F). */
	public static String letter(float percent, float[] lowNumeric)
	{
		String[] letters = { "A", "B", "C", "D", "F" };
		for (int i = 0; i < 5; i++)
			if (percent >= lowNumeric[i])
				return letters[i];
		return "F";
	}

	/** "percent letter", e.g. "87 B", of a percent rounded to a whole number; "" for -1. */
	public static String gradeValue(float percent, float[] lowNumeric)
	{
		if (percent < 0)
			return "";
		// Rounds before picking the letter, so 84.6 becomes 85 and earns B on the default scale
		// rather than C.
		int p = Math.round(percent);
		return p + " " + letter(p, lowNumeric);
	}

	private Vector assignmentGrades(String sidno, String markingPeriod, String assignmentName, String baseValue)
			throws SQLException
	{
		Vector rows = new Vector();
		// Replaced on every call, so calculation holds only the most recent computation's trace.
		calculation = new Vector();
		if (showCalc)
			calculation.add("Calculation for Sidno #" + sidno + "  Section " + section + "  " + markingPeriod);
		// The LEFT JOIN keeps assignments the student has no grade for. Their null value counts
		// nothing but still appears in the trace.
		PreparedStatement ps = con.prepareStatement("SELECT a.name, a.max_value, a.weight_value, g.base_value, g.dropped, a.grade_type"
				+ " FROM assign a LEFT JOIN assign_grade g ON g.assign_recnum = a.recnum AND g.sidno = ?"
				+ " WHERE a.district = ? AND a.school = ? AND a.year = ? AND a.section = ? AND a.marking_period = ?"
				+ " ORDER BY a.order_index, a.recnum");
		ps.setString(1, sidno);
		ps.setString(2, district);
		ps.setString(3, school);
		ps.setString(4, year);
		ps.setString(5, section);
		ps.setString(6, markingPeriod);
		ResultSet rs = ps.executeQuery();
		while (rs.next())
		{
			String name = trim(rs.getString(1));
			// The named assignment takes the given value instead of the stored one, so an unsaved
			// grade is already part of the average.
			String value = (assignmentName != null && name.equals(trim(assignmentName))) ? baseValue : rs.getString(4);
			float[] points = gradePoints(value, rs.getString(2), rs.getString(5), rs.getString(6));
			if (showCalc)
				calculation.add(name + ": " + trim(value) + "/" + trim(rs.getString(2)) + "  weight " + trim(rs.getString(3)));
			if (points == null)
				continue;
			float weight = 0;
			try
			{
				// An unparsable weight stays 0, which weightedPercent counts as 1.
				weight = Float.parseFloat(trim(rs.getString(3)));
			}
			catch (NumberFormatException e)
			{
			}
			rows.add(new float[] { points[0], points[1], weight });
		}
		rs.close();
		ps.close();
		return rows;
	}

	/**
	 * The student's average of the section's assignment grades of the marking period, as
	 * "percent letter"; the grade of assignmentName counts as baseValue (the value just posted).
	 * "" when no grade counts yet.
	 */
	public String getMarkingPeriodAverage(String sidno, String markingPeriod, String assignmentName, String baseValue,
			String adjustedValue, String finalAdjustedValue, String finalWho)
	{
		error = "";
		try
		{
			String value = gradeValue(weightedPercent(assignmentGrades(sidno, markingPeriod, assignmentName, baseValue)),
					lowNumeric);
			if (showCalc)
				calculation.add("Final Grade: " + value);
			return value;
		}
		catch (SQLException e)
		{
			error = e.getMessage();
			// On a database error the trimmed finalAdjustedValue is returned, and the message
			// stays in error.
			return trim(finalAdjustedValue);
		}
	}

	/** "earned,possible" points of the student's counted grades of the section and marking period. */
	public String getPoints(String sidno, String markingPeriod)
	{
		float earned = 0, possible = 0;
		try
		{
			Vector rows = assignmentGrades(sidno, markingPeriod, null, null);
			for (int i = 0; i < rows.size(); i++)
			{
				float[] r = (float[])rows.get(i);
				earned += r[0];
				possible += r[1];
			}
		}
		catch (SQLException e)
		{
			error = e.getMessage();
		}
		// Float text such as "26.0,30.0"; after a database error the result is "0.0,0.0".
		return earned + "," + possible;
	}
}
