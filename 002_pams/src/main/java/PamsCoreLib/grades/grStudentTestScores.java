/*
 * Loads one student's TEST rows into memory and serves them as per-test-type tables and as a flat
 * print listing. getScoresForStudent must run first: it replaces the cached records and the
 * student, and the data and print methods read only that cache, so before it they give no rows and
 * blank parameters. Each cached record maps a lower-cased column label to its text. scoreColumns
 * turns a numeric test type into label and column pairs, and getHeaderVector and getDataVector
 * walk FIXED and then those pairs in the same order, so each header lines up with its row values.
 */
package PamsCoreLib.grades;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import pams.grades.grTestType;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.stumaster.stStudentRecord;

/**
 * A student's test scores (TEST records), by test type (the grTestType codes: 1 GEE 21, 2 LEAP
 * 21, 3 ACT, ...): each table shows the test date, year, month and grade, then the scores that
 * test keeps. getScoresForStudent loads a student's records; getPrintData lists them all for the
 * printed report (StudentTestAnalysisReport.jasper).
 */
public class grStudentTestScores
{
	/**
	 * Label then TEST column; these four lead every per-type header and row, ahead of the type's
	 * score columns.
	 */
	private static final String[][] FIXED = { { "Date", "tstestdate" }, { "Yr", "tstestyear" },
			{ "Mo", "tstestmonth" }, { "GD", "tstestgrade" } };
	/**
	 * The shared arrays are returned as they are by scoreColumns for several types, so a caller
	 * that changed one would change it for every type that shares it.
	 */
	private static final String[][] ACT = { { "English", "tsacteng" }, { "Math", "tsactmath" },
			{ "Reading", "tsactread" }, { "Science", "tsactreason" }, { "Composite", "tsactcomp" } };
	private static final String[][] LEAP = { { "ELA Score", "tselascalescore" }, { "ELA Level", "tselateststatus" },
			{ "Math Score", "tsmathscalescore" }, { "Math Level", "tsmathteststatus" }, { "Sci Score", "tssciscalescore" } };
	private static final String[][] NORM = { { "Reading", "tsreadtotnatpercrank" }, { "Math", "tsmattotnatperrank" },
			{ "Language", "tslannatperrank" }, { "Composite", "tscompnatpercrank" } };
	/**
	 * Used by the default branch for types 15 through 20.
	 */
	private static final String[][] LATD = { { "Range", "tslatdrange" }, { "Score", "tsscore1" } };

	private PCLDataLink dlink;
	private stStudentRecord student;
	/**
	 * Holds one HashMap per TEST row, in query order; it is empty until getScoresForStudent fills
	 * it.
	 */
	private Vector records = new Vector();

	public grStudentTestScores(PCLDataLink dlink)
	{
		this.dlink = dlink;
	}

	/** The score columns, label and TEST column, of a test type. */
	static String[][] scoreColumns(int testType)
	{
		// Types that share a case share one column list: 2, 6, 9 and 10 all get the LEAP columns.
		switch (testType)
		{
		case 1:
			return new String[][] { { "ELA", "tsgeemla" }, { "Math", "tsgeema" }, { "Science", "tsgeesc" }, { "Soc Studies", "tsgeess" } };
		case 2:
		case 6:
		case 9:
		case 10:
			return LEAP;
		case 3:
		case 7:
		case 8:
			return ACT;
		case 4:
			return new String[][] { { "Verbal", "tssatverbscore" }, { "Math", "tssatmathscore" }, { "Total", "tssatscore" } };
		case 5:
		case 13:
			return NORM;
		case 11:
			return new String[][] { { "Code", "tseocstatecode" }, { "Score", "tseocscalescore" },
					{ "Subject Test Name", "tseoccoursename" }, { "Level", "tseocachievement" } };
		case 12:
			return new String[][] { { "Subject", "tssatsubjcode" }, { "Score", "tssatsubjscore" } };
		case 14:
			return new String[][] { { "Composite", "tseldacompositescore" }, { "Level", "tseldacompositelevel" },
					{ "Listening", "tseldalisteninglevel" }, { "Reading", "tseldareadinglevel" }, { "Writing", "tseldawritinglevel" } };
		case 25:
			return new String[][] { { "ELA Score", "tsparccelascalescore" }, { "ELA Level", "tsparccelaacheivementlevel" },
					{ "Math Score", "tsparccmathscalescore" }, { "Math Level", "tsparccmathacheivementlevel" } };
		default:
			// For example, 17 gets LATD, while 21, 0 or any other unlisted type gets the generic
			// tsscore1 and tsscore2 pair.
			return (testType >= 15 && testType <= 20) ? LATD : new String[][] { { "Score 1", "tsscore1" }, { "Score 2", "tsscore2" } };
		}
	}

	private static String code(int testType)
	{
		// Pads to two digits, so 3 gives "03" and 12 gives "12"; getDataVector compares tstesttype
		// with this text, so a type-3 record is found only when it stores "03".
		return (testType < 10 ? "0" : "") + testType;
	}

	public String getTestName(int testType)
	{
		grTestType t = grTestType.parseValue(code(testType));
		// An unknown code still gets a name, such as "TEST 21", so every print row has one.
		return t == null ? "TEST " + code(testType) : t.getText();
	}

	public Vector getHeaderVector(int testType)
	{
		Vector h = new Vector();
		for (int i = 0; i < FIXED.length; i++)
			h.add(FIXED[i][0]);
		String[][] c = scoreColumns(testType);
		for (int i = 0; i < c.length; i++)
			h.add(c[i][0]);
		return h;
	}

	/** The rows of one test type of the loaded student, oldest first; records of no type count as GEE 21. */
	public Vector getDataVector(int testType, String fromYear, String thruYear)
	{
		Vector rows = new Vector();
		String[][] c = scoreColumns(testType);
		for (int r = 0; r < records.size(); r++)
		{
			HashMap rec = (HashMap)records.get(r);
			String type = value(rec, "tstesttype");
			// Keeps a record whose type matches the padded code; a blank type is accepted only
			// when the request is for type 1.
			if (!(type.equals(code(testType)) || (type.length() == 0 && testType == 1)))
				continue;
			String year = value(rec, "tstestyear");
			// Years compare as strings, so the bounds must have the same width as tstestyear:
			// "2021" passes from "2020". Both bounds are inclusive, and a null bound leaves that
			// side open.
			if ((fromYear != null && year.compareTo(fromYear) < 0) || (thruYear != null && year.compareTo(thruYear) > 0))
				continue;
			Vector row = new Vector();
			for (int i = 0; i < FIXED.length; i++)
				row.add(value(rec, FIXED[i][1]));
			for (int i = 0; i < c.length; i++)
				row.add(value(rec, c[i][1]));
			rows.add(row);
		}
		return rows;
	}

	private static String value(HashMap rec, String column)
	{
		Object v = rec.get(column);
		// A missing column or SQL NULL becomes "", so rows never hold null and the blank tests in
		// getPrintData work.
		return v == null ? "" : v.toString().trim();
	}

	/** Loads the TEST records of the student (none when student is null). */
	public void getScoresForStudent(stStudentRecord student)
	{
		this.student = student;
		// The cache is cleared before the null check, so loading a null student leaves no rows
		// from the previous student.
		records = new Vector();
		if (student == null)
			return;
		try
		{
			PreparedStatement ps = dlink.getConnection().prepareStatement(
					"SELECT * FROM test WHERE tssidno = ? ORDER BY tstestyear, tstestmonth");
			ps.setString(1, student.getSidno());
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			while (rs.next())
			{
				HashMap rec = new HashMap();
				for (int i = 1; i <= md.getColumnCount(); i++)
					rec.put(md.getColumnLabel(i).toLowerCase(), rs.getString(i));
				records.add(rec);
			}
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			// The error is only printed: the caller gets no exception, and records keeps any rows
			// read before the failure.
			System.out.println("grStudentTestScores: " + e.getMessage());
		}
	}

	public Vector getPrintHeader()
	{
		Vector h = new Vector();
		h.add("TEST");
		h.add("YEAR");
		h.add("MONTH");
		h.add("GRADE");
		h.add("SCORES");
		return h;
	}

	/** One row per loaded record: its test, year, month, grade and its scores as "label: value" pairs. */
	public Vector getPrintData()
	{
		Vector rows = new Vector();
		for (int r = 0; r < records.size(); r++)
		{
			HashMap rec = (HashMap)records.get(r);
			// A blank or non-numeric type falls back to 1, matching getDataVector, which counts
			// blank types as type 1.
			int type = 1;
			try
			{
				type = Integer.parseInt(value(rec, "tstesttype"));
			}
			catch (NumberFormatException e)
			{
			}
			String[][] c = scoreColumns(type);
			StringBuffer scores = new StringBuffer();
			for (int i = 0; i < c.length; i++)
			{
				// Blank scores are left out, so a row lists only filled scores, e.g. "English: 21,
				// Composite: 23".
				if (value(rec, c[i][1]).length() == 0)
					continue;
				scores.append(scores.length() > 0 ? ", " : "").append(c[i][0]).append(": ").append(value(rec, c[i][1]));
			}
			Vector row = new Vector();
			row.add(getTestName(type));
			row.add(value(rec, "tstestyear"));
			row.add(value(rec, "tstestmonth"));
			row.add(value(rec, "tstestgrade"));
			row.add(scores.toString());
			rows.add(row);
		}
		return rows;
	}

	public HashMap getPrintParameters(Connection con)
	{
		HashMap p = new HashMap();
		// Each value is blank when no student has been loaded.
		p.put("STUDENT_NAME", student == null ? "" : student.getLegalName());
		p.put("SIDNO", student == null ? "" : student.getSidno());
		p.put("GRADE", student == null ? "" : student.getGrade());
		p.put("BIRTHDATE", student == null ? "" : student.getBirthdate());
		return p;
	}
}
