/*
 * Serves Post Grades Master requests through getData, which picks a path by the "mode" parameter.
 * Every path keys grade records as sidno + "-" + column, e.g. "12345-P1". roster builds those keys
 * from GRADES and fills the gaps with blank records. commit is the one write path: getData calls
 * it directly, and calculate calls it after setting semester and final values. calculate gets
 * those values from columns, semesterOf, number, weightedAverage and averageValue. massCalculate
 * runs roster and then calculate once for each section it selects.
 */
package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.gradeRecord;
import com.belbetec.PamsDataTypes.Types.secAdd;
import com.belbetec.PamsDataTypes.Types.studentRecord;
import com.belbetec.PamsDataTypes.Util.gradeScaleUtility;

/**
 * The data of Post Grades Master: a section's students with their grade records (GRADES) for
 * each grade column of the school's schedule type, and the writing back of posted grades.
 * <p>
 * getData answers with tagged rows {tag, payload}: "studentsPD" (rows {studentRecord, status}),
 * "gradeMap" (sidno + "-" + column to gradeRecord), "switches" (the grade validator's settings),
 * "mainPD" (the table: SIDNO, STUDENT, GD, the grade columns, CUP, CUE, ACTIVE_STATUS, STRECNUM)
 * and "messagePD". The section's GradeManager is left in the request under "gradeManager".
 * Modes: "roster" loads the section; "commitGrades" writes the changed records of the request's
 * gradeMap (of the "student" only when one is given, answering with that student's records) and
 * in Report Card Mode works out the semester and final grades; "calculate" works out the semester
 * and final grades of all the school's (or the grade's) students.
 * <p>
 * A semester grade is the weighted average of the semester's grading period grades and exam (the
 * school's period and exam weights, equal weights when none are set); the final grade is the
 * average of the semester grades. With "gradecalc" set, a semester is worked out only when all
 * its grading periods have grades, unless calcOnPartial is "true".
 */
public class grPostGradeMasterLogic
{
	/** Grade columns by schedule type. */
	static String[] columns(String scheduleType)
	{
		// The P numbers in each list are the period digits of the matching grMarkingPeriod codes,
		// which semesterOf depends on. For example, type 9 has P1, P2, P4 and P5, like its codes
		// P111, P212, P424 and P525.
		if (scheduleType.startsWith("9"))
			return new String[] { "P1", "P2", "E1", "S1", "P4", "P5", "E2", "S2", "F1" };
		if (scheduleType.startsWith("4"))
			return new String[] { "P1", "E1", "S1", "P2", "E2", "S2", "P3", "E3", "S3", "P4", "E4", "S4", "F1" };
		if (scheduleType.startsWith("8"))
			return new String[] { "P1", "P2", "E1", "S1", "P3", "P4", "E2", "S2", "P5", "P6", "E3", "S3", "P7", "P8",
					"E4", "S4", "F1" };
		// Any type not starting with 9, 4 or 8 gets the six-week columns, the same fallback
		// getCodes uses.
		return new String[] { "P1", "P2", "P3", "E1", "S1", "P4", "P5", "P6", "E2", "S2", "F1" };
	}

	/** The semester (1 to 4) a grading period or exam column belongs to, by schedule type. */
	static int semesterOf(String column, String scheduleType)
	{
		// Only the second character is read, so every column name is a letter and one digit. For
		// example, "E2" gives n = 2.
		int n = column.charAt(1) - '0';
		if (column.charAt(0) == 'E' || column.charAt(0) == 'S')
			return n;
		// A grading period column has no semester in its name, so the code with the same period
		// digit is looked up. For example, "P3" on type 6 matches "P313", whose third character
		// gives semester 1.
		String[] codes = grMarkingPeriod.getCodes(scheduleType);
		for (int i = 0; i < codes.length; i++)
			if (codes[i].charAt(1) - '0' == n)
				return codes[i].charAt(2) - '0';
		// This is reached when no code of the type has that period digit, such as "P3" on type 9.
		return 0;
	}

	/**
	 * Reads a request parameter trimmed, with "" for a missing key, so callers can use equals and
	 * length without null checks.
	 */
	private static String p(HashMap m, String key)
	{
		Object v = m.get(key);
		return v == null ? "" : v.toString().trim();
	}

	private static String t(String s)
	{
		return s == null ? "" : s.trim();
	}

	/**
	 * Builds the two-element {tag, payload} rows that getData's result and roster's tables are
	 * made of.
	 */
	private static Vector row(Object a, Object b)
	{
		Vector v = new Vector();
		v.add(a);
		v.add(b);
		return v;
	}

	public static PamsData getData(Connection con, HashMap param, secAdd sa)
	{
		// Every answer row is a TYPE/DATA pair, and callers find their data by the tag in the
		// first cell.
		PamsData result = new PamsData(new Vector(Arrays.asList(new String[] { "TYPE", "DATA" })), new Vector());
		Vector messages = new Vector();
		String mode = p(param, "mode");
		try
		{
			if (mode.equals("calculate"))
			{
				// n is the sum of what commit wrote for each student, not a count of students.
				int n = massCalculate(con, param);
				messages.add(new Vector(Arrays.asList(new String[] { n + " semester and final grades were worked out." })));
			}
			else if (mode.equals("commitGrades") && param.get("student") != null)
			{
				studentRecord student = (studentRecord)param.get("student");
				HashMap gradeMap = (HashMap)param.get("gradeMap");
				// When the request carries no gradeMap, studentGrades returns an empty map, so
				// nothing is written and calculate returns 0.
				HashMap mine = studentGrades(gradeMap, student.getStsidno());
				commit(con, param, mine.values());
				if (p(param, "reportmode").equals("Report Card Mode"))
					calculate(con, param, mine, manager(con, param, sa));
				// Only the "gradeMap" row comes back on this path. The roster is not reloaded, so
				// the table stays as the caller has it.
				result.addRow(row("gradeMap", mine));
			}
			else
			{
				// A bulk commit is followed by a roster reload, so the table returned shows what
				// was just written.
				if (mode.equals("commitGrades") && param.get("gradeMap") != null)
				{
					HashMap gradeMap = (HashMap)param.get("gradeMap");
					commit(con, param, gradeMap.values());
					if (p(param, "reportmode").equals("Report Card Mode"))
					{
						GradeManager gm = manager(con, param, sa);
						HashMap bySidno = new HashMap();
						for (Iterator it = gradeMap.keySet().iterator(); it.hasNext();)
						{
							String key = it.next().toString();
							// The sidno is everything before the last "-", so a sidno that
							// contains a hyphen still splits correctly. Each student is collected
							// once and then worked out with one shared GradeManager.
							String sidno = key.substring(0, key.lastIndexOf('-'));
							if (!bySidno.containsKey(sidno))
								bySidno.put(sidno, studentGrades(gradeMap, sidno));
						}
						for (Iterator it = bySidno.values().iterator(); it.hasNext();)
							calculate(con, param, (HashMap)it.next(), gm);
					}
				}
				// roster adds its rows only after all its queries have run, so a query that fails
				// leaves none of its rows in the result.
				roster(con, param, sa, result);
			}
		}
		catch (Exception e)
		{
			// Any failure, whether SQL or a cast of a request value, becomes a message row instead
			// of being thrown to the caller.
			messages.add(new Vector(Arrays.asList(new String[] { "Post Grades: " + e.getMessage() })));
		}
		if (!messages.isEmpty())
		{
			try
			{
				result.addRow(row("messagePD", new PamsData(new Vector(Arrays.asList(new String[] { "MESSAGE" })), messages)));
			}
			catch (Exception e)
			{
			}
		}
		return result;
	}

	private static GradeManager manager(Connection con, HashMap param, secAdd sa)
	{
		// massCalculate passes a null secAdd, and in that case the user name is "".
		GradeManager gm = new GradeManager(con, p(param, "district"), p(param, "school"), p(param, "year"),
				sa == null ? "" : sa.getUserName(), p(param, "program"), p(param, "version"));
		gm.setSection(p(param, "section"));
		return gm;
	}

	private static HashMap studentGrades(HashMap gradeMap, String sidno)
	{
		// A LinkedHashMap keeps the records in the order the source map iterated them.
		HashMap mine = new LinkedHashMap();
		if (gradeMap == null)
			return mine;
		for (Iterator it = gradeMap.entrySet().iterator(); it.hasNext();)
		{
			java.util.Map.Entry e = (java.util.Map.Entry)it.next();
			// The "-" is part of the prefix so that sidno "12" does not pick up keys such as
			// "123-P1".
			if (e.getKey().toString().startsWith(t(sidno) + "-"))
				mine.put(e.getKey(), e.getValue());
		}
		return mine;
	}

	// ------------------------------------------------------------------------- roster

	private static void roster(Connection con, HashMap param, secAdd sa, PamsData result) throws Exception
	{
		// The manager is stored in the request so that massCalculate can take the same instance
		// back after calling roster.
		GradeManager gm = manager(con, param, sa);
		param.put("gradeManager", gm);
		String district = p(param, "district"), school = p(param, "school"), year = p(param, "year");
		String section = p(param, "section");
		// The table's grade columns come from the schedule type of the manager's grade level.
		String[] cols = columns(gm.getScheduleType(gm.getGrade()));
		// Holds teacher, staff number, room and period, in the order later read by blank. The
		// values stay "" when the section has no resource row, and only the first row found is
		// used.
		String[] section_info = { "", "", "", "" };
		PreparedStatement ps = con.prepareStatement("SELECT reteacher, restaffnum, reroom, reperiod FROM resource"
				+ " WHERE redistrict = ? AND reschool = ? AND reyear = ? AND resection = ?");
		ps.setString(1, district);
		ps.setString(2, school);
		ps.setString(3, year);
		ps.setString(4, section);
		ResultSet rs = ps.executeQuery();
		// Both columns are read per row, so a student with any dated schedule row appears twice
		// because of DISTINCT; the check sets DROPPED from the date.
		if (rs.next())
			for (int i = 0; i < 4; i++)
				section_info[i] = t(rs.getString(i + 1));
		rs.close();
		ps.close();

		Vector students = new Vector();
		ps = con.prepareStatement("SELECT DISTINCT st.recnum, st.stsidno, st.stlname, st.stfname, st.stmidname, st.stsuffix,"
				+ " st.stgrade, st.stgender, st.stethnic, s.scdropdate FROM schedprd s JOIN stu0001 st ON st.stsidno = s.scsidno"
				+ " AND st.stdistrict = s.scdistrict AND st.styear = s.scyear"
				+ " WHERE s.scdistrict = ? AND s.scyear = ? AND s.scsec = ? ORDER BY st.stlname, st.stfname");
		ps.setString(1, district);
		ps.setString(2, year);
		ps.setString(3, section);
		rs = ps.executeQuery();
		while (rs.next())
		{
			studentRecord s = new studentRecord();
			s.setRecnum(t(rs.getString(1)));
			s.setStsidno(t(rs.getString(2)));
			s.setStlname(t(rs.getString(3)));
			s.setStfname(t(rs.getString(4)));
			s.setStmidname(t(rs.getString(5)));
			s.setStsuffix(t(rs.getString(6)));
			s.setStgrade(t(rs.getString(7)));
			s.setStgender(t(rs.getString(8)));
			s.setStethnic(t(rs.getString(9)));
			s.setStdistrict(district);
			s.setStschool(school);
			s.setStyear(year);
			// The second cell becomes the ACTIVE_STATUS column: DROPPED when the schedule row has
			// a drop date, ACTIVE otherwise.
			students.add(row(s, rs.getDate(10) == null ? "ACTIVE" : "DROPPED"));
		}
		rs.close();
		ps.close();

		HashMap gradeMap = new HashMap();
		// Grades are matched by student and course, not by section, so the student's records of
		// the same course posted under another section load here too. The statement is prepared
		// once and rebound for each student.
		ps = con.prepareStatement("SELECT * FROM grades WHERE grdistrict = ? AND grschyear = ? AND grsidno = ? AND grcorlocal = ?");
		Vector rows = new Vector();
		for (int i = 0; i < students.size(); i++)
		{
			studentRecord s = (studentRecord)((Vector)students.get(i)).get(0);
			ps.setString(1, district);
			ps.setString(2, year);
			ps.setString(3, s.getStsidno());
			ps.setString(4, gm.getCourse());
			rs = ps.executeQuery();
			while (rs.next())
			{
				gradeRecord g = read(rs);
				// The column key joins type and period, for example "P" and "1" give "P1". Records
				// whose column is not in cols stay in the map but get no table cell.
				gradeMap.put(s.getStsidno() + "-" + g.getRecordType() + g.getRecordPeriod(), g);
			}
			rs.close();
			Vector r = new Vector();
			r.add(s.getStsidno());
			// Trimming removes the trailing space left by an empty middle name, giving "Smith,
			// Ann" instead of "Smith, Ann ".
			r.add((s.getStlname() + ", " + s.getStfname() + " " + s.getStmidname()).trim());
			r.add(s.getStgrade());
			for (int c = 0; c < cols.length; c++)
			{
				String key = s.getStsidno() + "-" + cols[c];
				gradeRecord g = (gradeRecord)gradeMap.get(key);
				// Each empty cell gets a blank record in the map so the caller has one to post a
				// mark into. commit writes it only once it has a mark.
				if (g == null)
				{
					g = blank(s, cols[c], gm, section, section_info);
					gradeMap.put(key, g);
				}
				r.add(g.getAdjustedValue());
			}
			String cue = "";
			String cup = "";
			// Credit failures are swallowed so that one student's missing credits do not stop the
			// roster.
			try
			{
				cue = t(gm.getCUEarned(s.getStsidno()));
				cup = t(gm.getCUPursued());
			}
			catch (Exception e)
			{
				// credits need the program's connection (grGradeAssistant); without it they stay blank
			}
			// CUP goes in before CUE, matching the header order below.
			r.add(cup);
			r.add(cue);
			r.add(((Vector)students.get(i)).get(1));
			r.add(s.getRecnum());
			rows.add(r);
		}
		ps.close();

		Vector header = new Vector();
		header.add("SIDNO");
		header.add("STUDENT");
		header.add("GD");
		for (int c = 0; c < cols.length; c++)
			header.add(cols[c]);
		header.add("CUP");
		header.add("CUE");
		header.add("ACTIVE_STATUS");
		header.add("STRECNUM");

		// The caller gets four tagged rows here: the students with their status, the record map,
		// the validator settings and the display table.
		result.addRow(row("studentsPD", new PamsData(new Vector(Arrays.asList(new String[] { "STUDENT", "STATUS" })), students)));
		result.addRow(row("gradeMap", gradeMap));
		result.addRow(row("switches", switches(gm, district)));
		result.addRow(row("mainPD", new PamsData(header, rows)));
	}

	private static gradeRecord read(ResultSet rs) throws SQLException
	{
		gradeRecord g = new gradeRecord();
		g.setRecnum(t(rs.getString("recnum")));
		g.setDistrict(t(rs.getString("grdistrict")));
		g.setSchool(t(rs.getString("grschool")));
		g.setYear(t(rs.getString("grschyear")));
		g.setSidno(t(rs.getString("grsidno")));
		g.setLastName(t(rs.getString("grlname")));
		g.setFirstName(t(rs.getString("grfname")));
		g.setMiddleName(t(rs.getString("grmidname")));
		g.setGrade(t(rs.getString("grgrade")));
		g.setTeacherName(t(rs.getString("grteacher")));
		g.setTeacherId(t(rs.getString("grempid")));
		g.setSectionId(t(rs.getString("grsection")));
		g.setCourseName(t(rs.getString("grcorlocal")));
		g.setClassRoom(t(rs.getString("grroom")));
		g.setClassPeriod(t(rs.getString("grperiod")));
		g.setRecordType(t(rs.getString("grrectype")));
		g.setRecordPeriod(t(rs.getString("grrecperiod")));
		g.setSemester(t(rs.getString("grgpny")));
		// A null record date becomes "" rather than null, like the trimmed text fields above.
		g.setRecordDate(rs.getDate("grrecdate") == null ? "" : rs.getDate("grrecdate").toString());
		g.setOrigPoints(t(rs.getString("grtotgp")));
		g.setOrigMark(t(rs.getString("grmark")));
		for (int i = 1; i <= 12; i++)
			setComment(g, i, t(rs.getString("grcomm" + i)));
		// reset is called only after every field is set, the same call commit makes after each
		// write.
		g.reset();
		return g;
	}

	private static void setComment(gradeRecord g, int i, String v)
	{
		// Case 12 and any index outside 1 to 11 fall through to the default and go into comment
		// 12.
		switch (i)
		{
		case 1: g.setComment1(v); break;
		case 2: g.setComment2(v); break;
		case 3: g.setComment3(v); break;
		case 4: g.setComment4(v); break;
		case 5: g.setComment5(v); break;
		case 6: g.setComment6(v); break;
		case 7: g.setComment7(v); break;
		case 8: g.setComment8(v); break;
		case 9: g.setComment9(v); break;
		case 10: g.setComment10(v); break;
		case 11: g.setComment11(v); break;
		default: g.setComment12(v); break;
		}
	}

	private static gradeRecord blank(studentRecord s, String column, GradeManager gm, String section, String[] info)
	{
		gradeRecord g = new gradeRecord();
		g.setDistrict(s.getStdistrict());
		g.setSchool(s.getStschool());
		g.setYear(s.getStyear());
		g.setSidno(s.getStsidno());
		g.setLastName(s.getStlname());
		g.setFirstName(s.getStfname());
		g.setMiddleName(s.getStmidname());
		g.setGrade(s.getStgrade());
		g.setSectionId(section);
		g.setCourseName(gm.getCourse());
		g.setTeacherName(info[0]);
		g.setTeacherId(info[1]);
		g.setClassRoom(info[2]);
		g.setClassPeriod(info[3]);
		// A column name splits into type and period, for example "E2" gives type "E" and period
		// "2". With no recnum, commit will insert this record once it holds a mark.
		g.setRecordType(column.substring(0, 1));
		g.setRecordPeriod(column.substring(1, 2));
		g.reset();
		return g;
	}

	/** The grade validator's settings (see grGradeValidator) for the section's grade level. */
	static Vector switches(GradeManager gm, String district)
	{
		// Each of the 58 slots starts as "", so every slot not set below holds "".
		Object[] sw = new Object[58];
		Arrays.fill(sw, "");
		// Slot 0 and slot 54 are always opposites, since both test for post type "A".
		sw[0] = Boolean.valueOf(gm.getPostType().equalsIgnoreCase("A"));
		sw[12] = Boolean.valueOf(gm.isAllowNegative());
		sw[13] = Float.valueOf(100f);
		float[] low = gm.getLowNumeric();
		for (int i = 0; i < 5; i++)
			sw[14 + i] = Float.valueOf(low[i]);
		sw[19] = Boolean.valueOf(gm.isCalcAlpha());
		sw[20] = Float.valueOf(4f);
		float[] lowAlpha = { 3.5f, 2.5f, 1.5f, 0.5f, 0f };
		for (int i = 0; i < 5; i++)
			sw[21 + i] = Float.valueOf(lowAlpha[i]);
		sw[26] = gm.getGradeDecimalFormat();
		for (int i = 27; i <= 32; i++)
			sw[i] = Float.valueOf(100f);
		float[] lowSNUNum = { 99.999f, 93f, 86.5f, 77.5f, 69.5f, 0f };
		for (int i = 0; i < 6; i++)
			sw[33 + i] = Float.valueOf(lowSNUNum[i]);
		sw[39] = Float.valueOf(3f);
		sw[40] = Float.valueOf(2f);
		sw[41] = Float.valueOf(2f);
		float[] lowSNUAlp = { 9.999f, 1.834f, 1.5f, 1.167f, 0.5f, 0f };
		for (int i = 0; i < 6; i++)
			sw[45 + i] = Float.valueOf(lowSNUAlp[i]);
		sw[51] = gm.getPostType();
		sw[53] = district;
		sw[54] = Boolean.valueOf(!gm.getPostType().equalsIgnoreCase("A"));
		sw[55] = Boolean.TRUE;
		sw[56] = new gradeScaleUtility();
		// 18 slots are passed, of which the first ten are the manager's weights and the rest stay
		// 0.
		double[] weights = new double[18];
		float[] w = gm.getWeights();
		for (int i = 0; i < 10; i++)
			weights[i] = w[i];
		sw[57] = weights;
		return new Vector(Arrays.asList(sw));
	}

	// ------------------------------------------------------------------------- writing

	/** Writes the changed records: a new one with a mark is added, a changed one updated, one whose mark was cleared removed. */
	static int commit(Connection con, HashMap param, java.util.Collection records) throws SQLException
	{
		// n counts only the records actually inserted, updated or deleted. Clean records and new
		// records without a mark are not counted.
		int n = 0;
		String who = p(param, "program");
		for (Iterator it = records.iterator(); it.hasNext();)
		{
			gradeRecord g = (gradeRecord)it.next();
			if (!g.isDirty())
				continue;
			String recnum = t(g.getRecnum());
			String mark = t(g.getMark());
			PreparedStatement ps;
			// A record with no recnum has never been stored, so it is inserted, but only when it
			// carries a mark.
			if (recnum.length() == 0 && mark.length() > 0)
			{
				ps = con.prepareStatement("INSERT INTO grades (grdistrict, grschool, grschyear, grsidno, grlname, grfname,"
						+ " grmidname, grgrade, grteacher, grempid, grsection, grcorlocal, grroom, grperiod, grrectype,"
						+ " grrecperiod, grtotgp, grmark, grrecdate, grwho, grchangedate, grchangewho)"
						+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,CURRENT_DATE,?,CURRENT_DATE,?) RETURNING recnum");
				String[] v = { g.getDistrict(), g.getSchool(), g.getYear(), g.getSidno(), g.getLastName(), g.getFirstName(),
						g.getMiddleName(), g.getGrade(), g.getTeacherName(), g.getTeacherId(), g.getSectionId(),
						g.getCourseName(), g.getClassRoom(), g.getClassPeriod(), g.getRecordType(), g.getRecordPeriod() };
				for (int i = 0; i < v.length; i++)
					ps.setString(i + 1, t(v[i]));
				setPoints(ps, 17, g.getPoints());
				ps.setString(18, mark);
				ps.setString(19, who);
				ps.setString(20, who);
				// RETURNING hands back the new key so the record holds it. A later commit of the
				// same record then updates it instead of inserting a second row.
				ResultSet rs = ps.executeQuery();
				if (rs.next())
					g.setRecnum(rs.getString(1));
				rs.close();
			}
			else if (recnum.length() > 0 && mark.length() > 0)
			{
				// Only points, mark and the change stamp are updated; the identifying columns keep
				// their stored values.
				ps = con.prepareStatement("UPDATE grades SET grtotgp = ?, grmark = ?, grchangedate = CURRENT_DATE,"
						+ " grchangewho = ? WHERE recnum = ?");
				setPoints(ps, 1, g.getPoints());
				ps.setString(2, mark);
				ps.setString(3, who);
				ps.setInt(4, Integer.parseInt(recnum));
				ps.executeUpdate();
			}
			else if (recnum.length() > 0)
			{
				// An existing record whose mark was cleared is deleted.
				ps = con.prepareStatement("DELETE FROM grades WHERE recnum = ?");
				ps.setInt(1, Integer.parseInt(recnum));
				ps.executeUpdate();
				// The recnum is cleared so that giving the record a new mark later inserts it
				// again.
				g.setRecnum("");
			}
			else
			{
				// A new record that was changed but has no mark is not written. It is reset so it
				// no longer counts as changed.
				g.reset();
				continue;
			}
			ps.close();
			g.reset();
			n++;
		}
		return n;
	}

	private static void setPoints(PreparedStatement ps, int i, String points) throws SQLException
	{
		try
		{
			// Blank or non-numeric points, such as "", throw NumberFormatException and are stored
			// as SQL NULL instead.
			ps.setFloat(i, Float.parseFloat(t(points)));
		}
		catch (NumberFormatException e)
		{
			ps.setNull(i, java.sql.Types.NUMERIC);
		}
	}

	// ------------------------------------------------------------------------- semester and final grades

	/** The number of a posted value ("85 B" gives 85, "B" on a letter scale 3); null when it counts nothing. */
	static Float number(String value, boolean alpha)
	{
		// Blank values count nothing and are skipped by weightedAverage.
		String v = t(value);
		if (v.length() == 0)
			return null;
		// The letter is taken from the last space-separated part and the number from the first. A
		// value of one word, such as "85", serves as both.
		String[] parts = v.split(" ");
		String mark = parts[parts.length - 1].toUpperCase();
		// Marks starting with I, W, P, R or E give null, so those periods are left out of
		// averages, not averaged as zero.
		if (mark.startsWith("I") || mark.startsWith("W") || mark.startsWith("P") || mark.startsWith("R") || mark.startsWith("E"))
			return null;
		if (alpha)
		{
			// On the letter scale only the letter counts: letterPoints gives its points, and a
			// letter it does not know gives null.
			float[] lp = GradeManager.letterPoints(mark, "A");
			return lp == null ? null : Float.valueOf(lp[0]);
		}
		try
		{
			// The symbols *, @ and # are removed from the number before it is parsed, so "92* A"
			// counts as 92.
			return Float.valueOf(Float.parseFloat(parts[0].replace("*", "").replace("@", "").replace("#", "")));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	/**
	 * The weighted average of values with their weights (a weight of 0 or less for every value
	 * means equal weights); values that count nothing are left out with their weight. -1 when none
	 * counts.
	 */
	public static float weightedAverage(List values, List weights)
	{
		// The weight check covers every weight, including those of values that are null.
		boolean anyWeight = false;
		for (int i = 0; i < weights.size(); i++)
			anyWeight |= ((Float)weights.get(i)).floatValue() > 0;
		float sum = 0, total = 0;
		for (int i = 0; i < values.size(); i++)
		{
			// A null value is skipped together with its weight. For example, values 90, null and
			// 80 with weights 2, 1 and 1 give (180 + 80) / 3 = 86.67.
			if (values.get(i) == null)
				continue;
			float w = anyWeight ? ((Float)weights.get(i)).floatValue() : 1f;
			sum += w * ((Float)values.get(i)).floatValue();
			total += w;
		}
		// When nothing counts, the result is -1, which averageValue turns into "".
		return total <= 0 ? -1f : sum / total;
	}

	/** "value letter" of an average: a percent on the numeric scale, or points of 4 (A 4 to F 0) on the letter scale. */
	static String averageValue(float average, boolean alpha, float[] lowNumeric)
	{
		if (average < 0)
			return "";
		// The letter scale rounds to whole points: 3.4 gives "3 B" and 3.5 gives "4 A".
		int p = Math.round(average);
		if (alpha)
			return p + " " + (p >= 4 ? "A" : p == 3 ? "B" : p == 2 ? "C" : p == 1 ? "D" : "F");
		return GradeManager.gradeValue(average, lowNumeric);
	}

	/** Works out the semester and final grades of one student's records of the section's course. */
	private static int calculate(Connection con, HashMap param, HashMap grades, GradeManager gm) throws SQLException
	{
		String schedule = gm.getScheduleType(gm.getGrade());
		String[] cols = columns(schedule);
		// The letter scale is used when grades are posted as letters or when the manager
		// calculates letters from numbers.
		boolean alpha = gm.getPostType().equalsIgnoreCase("A") || gm.isCalcAlpha();
		// When "gradecalc" is set, a semester with a missing grading period is skipped, unless
		// calcOnPartial is exactly "true". A missing exam never blocks a semester.
		boolean requireAll = p(param, "gradecalc").length() > 0 && !p(param, "calcOnPartial").equals("true");
		float[] w = gm.getWeights();
		String sidno = null;
		HashMap byColumn = new HashMap();
		for (Iterator it = grades.entrySet().iterator(); it.hasNext();)
		{
			java.util.Map.Entry e = (java.util.Map.Entry)it.next();
			String key = e.getKey().toString();
			// All keys are assumed to belong to one student, and sidno keeps the last one seen. It
			// stays null only when the map is empty.
			sidno = key.substring(0, key.lastIndexOf('-'));
			byColumn.put(key.substring(key.lastIndexOf('-') + 1), e.getValue());
		}
		if (sidno == null)
			return 0;
		List semesterValues = new ArrayList();
		List semesterWeights = new ArrayList();
		// A semester is worked out only when the student has an S record for it, which roster
		// makes for every S column of the schedule.
		for (int s = 1; s <= 4; s++)
		{
			gradeRecord semester = (gradeRecord)byColumn.get("S" + s);
			if (semester == null)
				continue;
			List values = new ArrayList();
			List weights = new ArrayList();
			boolean missing = false;
			for (int c = 0; c < cols.length; c++)
			{
				char type = cols[c].charAt(0);
				// Only grading period and exam columns of semester s are averaged; S and F columns
				// are skipped.
				if ((type != 'P' && type != 'E') || semesterOf(cols[c], schedule) != s)
					continue;
				gradeRecord g = (gradeRecord)byColumn.get(cols[c]);
				Float v = g == null ? null : number(g.getAdjustedValue(), alpha);
				if (v == null && type == 'P')
					missing = true;
				values.add(v);
				// The weight index comes from the column digit: "P3" uses w[2], and "E2" uses w[8
				// + 1] = w[9].
				int n = cols[c].charAt(1) - '1';
				weights.add(Float.valueOf(type == 'P' ? w[n] : w[8 + n]));
			}
			if (requireAll && missing)
				continue;
			// When no value counts, the result is "", which clears the semester's value. Such a
			// semester then adds nothing toward the final grade.
			String value = averageValue(weightedAverage(values, weights), alpha, gm.getLowNumeric());
			if (!value.equals(t(semester.getAdjustedValue())))
				semester.setAdjustedValue(value);
			Float sv = number(value, alpha);
			if (sv != null)
			{
				semesterValues.add(sv);
				// Every semester weight is 0, so weightedAverage gives the final grade as a plain
				// mean of the semester grades.
				semesterWeights.add(Float.valueOf(0f));
			}
		}
		gradeRecord fin = (gradeRecord)byColumn.get("F1");
		// The final grade is left as it is when no semester produced a number.
		if (fin != null && !semesterValues.isEmpty())
		{
			String value = averageValue(weightedAverage(semesterValues, semesterWeights), alpha, gm.getLowNumeric());
			if (!value.equals(t(fin.getAdjustedValue())))
				fin.setAdjustedValue(value);
		}
		// One commit writes the changed semester and final records along with any other changed
		// records of the student.
		return commit(con, param, grades.values());
	}

	/** Works out the semester and final grades of every section of the school (or the section given) in the year. */
	private static int massCalculate(Connection con, HashMap param) throws Exception
	{
		String district = p(param, "district"), school = p(param, "school"), year = p(param, "year");
		String grade = p(param, "grade");
		StringBuffer sql = new StringBuffer("SELECT DISTINCT resection FROM resource WHERE redistrict = ? AND reschool = ? AND reyear = ?");
		// A given section takes priority over a grade. Grades are compared as numbers, so "09"
		// matches "9".
		if (p(param, "section").length() > 0)
			sql.append(" AND resection = ?");
		else if (grade.length() > 0)
			sql.append(" AND to_number(regrade,'99') = to_number(?,'99')");
		PreparedStatement ps = con.prepareStatement(sql.toString());
		ps.setString(1, district);
		ps.setString(2, school);
		ps.setString(3, year);
		if (p(param, "section").length() > 0)
			ps.setString(4, p(param, "section"));
		else if (grade.length() > 0)
			ps.setString(4, grade);
		ResultSet rs = ps.executeQuery();
		Vector sections = new Vector();
		while (rs.next())
			sections.add(t(rs.getString(1)));
		rs.close();
		ps.close();
		int n = 0;
		for (int i = 0; i < sections.size(); i++)
		{
			// Each section gets a copy of the request, so the caller's map does not receive the
			// section, mode or gradeManager entries.
			HashMap request = new HashMap(param);
			request.put("section", sections.get(i));
			request.put("mode", "roster");
			PamsData data = new PamsData(new Vector(), new Vector());
			// roster writes into a scratch result only to obtain the section's record map and its
			// GradeManager.
			roster(con, request, null, data);
			HashMap gradeMap = new HashMap();
			// The scratch result is searched for the "gradeMap" row. If there is none, the map
			// stays empty and the section adds 0.
			data.beforeFirst();
			while (data.next())
				if (data.getRow().get(0).equals("gradeMap"))
					gradeMap = (HashMap)data.getRow().get(1);
			GradeManager gm = (GradeManager)request.get("gradeManager");
			HashMap done = new HashMap();
			for (Iterator it = gradeMap.keySet().iterator(); it.hasNext();)
			{
				String key = it.next().toString();
				String sidno = key.substring(0, key.lastIndexOf('-'));
				// put returns null only the first time a sidno is seen, so each student is worked
				// out once per section.
				if (done.put(sidno, sidno) == null)
					n += calculate(con, request, studentGrades(gradeMap, sidno), gm);
			}
		}
		return n;
	}
}
