package PamsCoreLib.grades;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import PamsCoreLib.misc.PCLDataLink;

/**
 * Reads a student's current year letter-grade GPAs as "Update Current Year GPA" (grCurrentGPA)
 * stored them in STUGPA: by grading period (GPGPAALPP1 to P8), by semester (GPGPAALPS1 to S4) and
 * cumulative for the year: of the grading periods and exams (GPGPAALPCD), of the semesters
 * (GPGPAALPCS) or of the finals (GPGPAALPCF). The marking period is the grading period the as-of
 * date falls in (grMarkingPeriod). GPAs come back with three decimals, "0.000" when none is
 * stored.
 */
public class grGpaUtility
{
	private PCLDataLink dlink;
	private String district = "";
	private String school = "";
	private String year = "";
	private String sidno = "";
	private String grade = "";
	private GregorianCalendar asOf = new GregorianCalendar();

	public void setStudent(PCLDataLink dlink, String district, String school, String year, String sidno, String asOfDate)
	{
		this.dlink = dlink;
		this.district = district == null ? "" : district.trim();
		this.school = school == null ? "" : school.trim();
		this.year = year == null ? "" : year.trim();
		this.sidno = sidno == null ? "" : sidno.trim();
		// Runs after dlink and the keys are set because read needs them. The grade chooses the
		// schedule in codes().
		grade = read("gpgrade");
		setAsOfDate(asOfDate);
	}

	/** The as-of date, "MM/dd/yyyy"; today when it does not parse. */
	public void setAsOfDate(String date)
	{
		asOf = new GregorianCalendar();
		try
		{
			// SimpleDateFormat is lenient by default, so month 13 rolls into the next year. A null
			// or unparsable date leaves today.
			asOf.setTime(new SimpleDateFormat("MM/dd/yyyy").parse(date));
		}
		catch (Exception e)
		{
		}
	}

	private String read(String column)
	{
		String value = "";
		if (dlink == null)
			return value;
		try
		{
			PreparedStatement ps = dlink.getConnection().prepareStatement("SELECT " + column + " FROM stugpa WHERE gpdistrict = ?"
					+ " AND gpschool = ? AND gpyear = ? AND gpsidno = ?");
			ps.setString(1, district);
			ps.setString(2, school);
			ps.setString(3, year);
			ps.setString(4, sidno);
			ResultSet rs = ps.executeQuery();
			if (rs.next() && rs.getString(1) != null)
				value = rs.getString(1).trim();
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("grGpaUtility: " + e.getMessage());
		}
		return value;
	}

	private String gpa(String column)
	{
		String v = read(column);
		try
		{
			// Uses the default locale, so the decimal mark can be a comma. For example "3.5" gives
			// "3.500"; empty or non-numeric gives "0.000".
			return String.format("%.3f", Double.parseDouble(v));
		}
		catch (NumberFormatException e)
		{
			return "0.000";
		}
	}

	/** Index of the as-of date's grading period in the schedule's period codes, or -1. */
	private int periodIndex(String[] codes)
	{
		// Needs setStudent with a non-null dlink first, or this throws NullPointerException.
		String code = new grMarkingPeriod(dlink.getConnection(), year, district, school).getMP(asOf, grade, "");
		for (int i = 0; i < codes.length; i++)
			if (codes[i].equals(code))
				return i;
		return -1;
	}

	private String[] codes()
	{
		String type = "";
		try
		{
			PreparedStatement ps = dlink.getConnection().prepareStatement("SELECT swgpschedtype FROM switches WHERE swrectype = '03'"
					+ " AND swyear = ? AND swdistrict = ? AND swschool = ? AND to_number(swgpgdfrom,'00') <= to_number(?,'00')"
					+ " AND to_number(swgpgdthru,'00') >= to_number(?,'00')");
			ps.setString(1, year);
			ps.setString(2, district);
			ps.setString(3, school);
			ps.setString(4, grade);
			ps.setString(5, grade);
			ResultSet rs = ps.executeQuery();
			if (rs.next() && rs.getString(1) != null)
				type = rs.getString(1).trim();
			rs.close();
			ps.close();
		}
		catch (SQLException e)
		{
			System.out.println("grGpaUtility: " + e.getMessage());
		}
		return grMarkingPeriod.getCodes(type);
	}

	/** GPA of the grading period the as-of date is in. */
	public String getMarkingPeriodGpa()
	{
		String[] codes = codes();
		int i = periodIndex(codes);
		// The second character of the code picks the column: a code such as "P3" reads gpgpaalpp3.
		return i < 0 ? "0.000" : gpa("gpgpaalpp" + codes[i].charAt(1));
	}

	/** GPA of the grading period before the as-of date's one. */
	public String getPreviousMarkingPeriodGpa()
	{
		String[] codes = codes();
		int i = periodIndex(codes);
		// The first period (index 0) and an unfound period both give "0.000".
		return i < 1 ? "0.000" : gpa("gpgpaalpp" + codes[i - 1].charAt(1));
	}

	/** GPA of semester n (1 to 4). */
	public String getSemesterGpa(int semester)
	{
		return (semester < 1 || semester > 4) ? "0.000" : gpa("gpgpaalps" + semester);
	}

	/** The year's cumulative GPA: 1 of the grading periods and exams, 2 of the semesters, 3 of the finals. */
	public String getCurYearCumGpa(int type)
	{
		// Any type other than 1 or 2 reads the finals GPA.
		return gpa(type == 1 ? "gpgpaalpcd" : type == 2 ? "gpgpaalpcs" : "gpgpaalpcf");
	}
}
