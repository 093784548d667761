/*
 * Builds the Part C transition report from PostgreSQL tables through a caller-supplied JDBC
 * connection. SetDefaultData stores the user's year, district and school. getDists and getSchools
 * use that scope to narrow the pick lists they offer. Work turns the chosen keys into one
 * parameterised query, filters and converts each row in Java, then sorts. A second pass writes the
 * per-teacher totals. Every query goes through prepare, which binds the values of a list by
 * position. For that reason each SQL fragment adds its values to the list in the same order as its
 * placeholders.
 */
package PamsCoreLib.sped;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * The Part C transition caseload: the students coming from early intervention (an IFSP in
 * specialedifsp) whose CURRENT special education record has no program exit on or before the
 * as-of date, one row each with their IEP (placement, minutes, days, evaluation and IEP dates, IEP
 * teacher, assessment) and the services in effect on the date. The last row of each IEP teacher's
 * students carries the age span of the group (oldest to youngest) and its number of students.
 */
public class PCLseTransitionC {

	/**
	 * Work replaces this when it is given a connection; closeAll only drops the reference.
	 */
	private Connection con;
	/**
	 * These three are trimmed, and a blank value puts no restriction on getDists or getSchools.
	 */
	private String defYear = "";
	private String defDistrict = "";
	private String defSchool = "";

	public PCLseTransitionC(Connection con) {
		this.con = con;
	}

	/** The user's year, district and school (district 900 and school 700 see all). */
	public void SetDefaultData(String year, String district, String school) {
		defYear = text(year);
		defDistrict = text(district);
		defSchool = text(school);
	}

	/** The school years of the sponsor table, newest first. */
	public Vector getYears() {
		return list("SELECT DISTINCT spyear FROM sponsor WHERE spyear IS NOT NULL ORDER BY spyear DESC", new ArrayList());
	}

	/** The districts of a year; only the user's own district unless it is 900. */
	public Vector getDists(String year) {
		List p = new ArrayList();
		p.add(text(year));
		String sql = "SELECT DISTINCT spdistrict FROM sponsor WHERE spyear = ?";
		if (!defDistrict.equals("") && !defDistrict.equals("900")) {
			sql += " AND spdistrict = ?";
			// The value goes into p right after its placeholder is added, because prepare binds
			// the values by position.
			p.add(defDistrict);
		}
		return list(sql + " ORDER BY spdistrict", p);
	}

	/**
	 * The schools of a year and district as the school number in six places and the name; only the
	 * user's own school unless it is 700.
	 */
	public Vector getSchools(String year, String district) {
		List p = new ArrayList();
		p.add(text(year));
		p.add(text(district));
		// rpad pads the school number to six places, so the names line up in the list; the second
		// column is the bare number, but only the first column is returned.
		String sql = "SELECT DISTINCT rpad(btrim(spschool), 6) || ' ' || coalesce(btrim(spname), ''), spschool FROM sponsor "
				+ "WHERE spyear = ? AND spdistrict = ?";
		if (!defSchool.equals("") && !defSchool.equals("700")) {
			sql += " AND spschool = ?";
			p.add(defSchool);
		}
		return list(sql + " ORDER BY spschool", p);
	}

	/**
	 * "ALL", then the IEP teachers of the students not exited on the date (MM/dd/yyyy) as "SSN
	 * last name, first name".
	 */
	public Vector getSSNNameFirst(String date) {
		Vector v = new Vector();
		v.add("ALL");
		List p = new ArrayList();
		// An unreadable date becomes today, through sqlDate.
		p.add(sqlDate(date));
		v.addAll(list("SELECT DISTINCT btrim(e.sespecteachiepnum) || ' ' || coalesce(btrim(i.pelastname) || ', ' || btrim(i.pefirstname), ''), "
				+ "btrim(e.sespecteachiepnum) FROM specialed e LEFT JOIN personalinfo i ON btrim(i.pessn) = btrim(e.sespecteachiepnum) "
				+ "WHERE e.sedatabase = 'CURRENT' AND btrim(coalesce(e.sespecteachiepnum, '')) <> '' "
				+ "AND (e.seprogexitdate IS NULL OR e.seprogexitdate > ?) ORDER BY 2", p));
		return v;
	}

	/**
	 * The report's rows: STUDENT NAME, SCHOOL, R, S, GR, AGE, DOB, E1, E2, IS (placement), MIN, D,
	 * EVAL, IEP DT, IEP TEACHER, L/A, SERV, AGE SPAN, TOTAL for the keys Year, district, asOf
	 * (MM/dd/yyyy), Database and Provider (an IEP teacher's SSN, empty for all), the schools,
	 * grades, races, genders, exceptionality prefixes and placements chosen (empty for all) and the
	 * options: 0 leave out students without an IEP teacher, 2 leave out those without an
	 * exceptionality (none, 24, 99); 1, 3 and 5 order by IEP teacher (5 then by school).
	 */
	public Vector Work(HashMap map, boolean[] options, Vector schoolV, Vector gradeV, Vector raceV, Vector sexV,
			Vector primeV, Vector placeV, Connection con) {
		if (con != null) this.con = con;
		Vector data = new Vector();
		// A missing or unreadable asOf becomes today, so the exit and service tests use the
		// current date.
		Date asOf = sqlDate(text(map.get("asOf")));
		String database = text(map.get("Database")).equals("") ? "CURRENT" : text(map.get("Database"));
		List p = new ArrayList();
		// DISTINCT ON (e.sesidno), together with the ORDER BY at the end, keeps one row per
		// student: the one with the highest recnum. The loop reads the columns by position: 7
		// exceptionality, 14 IEP teacher, 16 sidno.
		String sql = "SELECT DISTINCT ON (e.sesidno) btrim(e.selname) || ', ' || btrim(e.sefname) || ' ' || coalesce(btrim(e.semidname), ''), "
				+ "s.stschool, s.stethnic, s.stgender, s.stgrade, s.stbirthdate, e.seextendedprimeexcept, e.seextendedsecexcept, "
				+ "e.seplacesrvdetermcode, e.seiepfreqm, e.seiepfreqd, e.secomprptdisspvdate, e.separsignplcdate, "
				+ "btrim(coalesce(e.sespecteachiepnum, '')), e.seassesscode, e.sesidno "
				+ "FROM specialed e JOIN stu0001 s ON s.stsidno = e.sesidno AND s.styear = ? "
				+ "WHERE e.sedatabase = ? AND e.sedistrict = ? AND (e.seprogexitdate IS NULL OR e.seprogexitdate > ?) "
				+ "AND EXISTS (SELECT 1 FROM specialedifsp f WHERE f.sesidno = e.sesidno) ";
		// These four values follow the placeholder order of the base query: styear, sedatabase,
		// sedistrict, then the exit-date test.
		p.add(text(map.get("Year")));
		p.add(database);
		p.add(text(map.get("district")));
		p.add(asOf);
		// Each in() call appends its own values to p after those already there; an empty or null
		// Vector adds neither SQL nor values.
		sql += in("s.stschool", schoolV, p);
		sql += in("s.stgrade", gradeV, p);
		sql += in("s.stethnic", raceV, p);
		sql += in("s.stgender", sexV, p);
		if (placeV != null && !placeV.isEmpty()) {
			// the placement code may be stored as a number: compared without leading zeros
			String or = "";
			for (int i = 0; i < placeV.size(); i++) {
				// Zeros are stripped on both sides, so a chosen "07" matches a stored 7 or "007".
				or += (i == 0 ? "" : " OR ") + "ltrim(CAST(e.seplacesrvdetermcode AS text), '0') = ltrim(?, '0')";
				p.add(text(placeV.get(i)));
			}
			sql += "AND (" + or + ") ";
		}
		if (primeV != null && !primeV.isEmpty()) {
			String or = "";
			for (int i = 0; i < primeV.size(); i++) {
				or += (i == 0 ? "" : " OR ") + "e.seextendedprimeexcept LIKE ?";
				// The % makes each choice a prefix, so "12" matches exceptionalities "12" and
				// "1203".
				p.add(text(primeV.get(i)) + "%");
			}
			sql += "AND (" + or + ") ";
		}
		String provider = text(map.get("Provider"));
		if (!provider.equals("")) {
			sql += "AND btrim(e.sespecteachiepnum) = ? ";
			p.add(provider);
		}
		// DISTINCT ON needs sesidno to lead the ORDER BY, and recnum DESC picks the newest record;
		// the order of the report itself is set later by the sort.
		sql += "ORDER BY e.sesidno, e.recnum DESC";

		boolean byTeacher = option(options, 1) || option(options, 3) || option(options, 5);
		List rows = new ArrayList();
		SimpleDateFormat mdy = new SimpleDateFormat("MM/dd/yyyy");
		try {
			PreparedStatement ps = prepare(sql, p);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				String teacher = text(rs.getString(14));
				String except = text(rs.getString(7));
				// Options 0 and 2 are applied here in Java, after the query, so they don't change
				// the SQL or its parameters.
				if (option(options, 0) && teacher.equals("")) continue;
				if (option(options, 2) && (except.equals("") || except.startsWith("24") || except.startsWith("99"))) continue;
				Date birth = rs.getDate(6);
				// Slots 0 to 18 are the shown columns; 19 keeps the raw birth date for the age
				// span and 20 a copy of the school, and neither is copied out.
				Object[] r = new Object[21];
				r[0] = text(rs.getString(1));
				r[1] = text(rs.getString(2));
				r[2] = text(rs.getString(3));
				r[3] = text(rs.getString(4));
				r[4] = text(rs.getString(5));
				// The age is taken on the asOf date, not today; for example, born 03/10/2020 and
				// asOf 03/09/2024 gives 3.
				r[5] = birth == null ? "" : String.valueOf(age(birth, asOf));
				r[6] = birth == null ? "" : mdy.format(birth);
				r[7] = except;
				r[8] = text(rs.getString(8));
				r[9] = text(rs.getString(9));
				r[10] = text(rs.getString(10));
				r[11] = text(rs.getString(11));
				r[12] = rs.getDate(12) == null ? "" : mdy.format(rs.getDate(12));
				r[13] = rs.getDate(13) == null ? "" : mdy.format(rs.getDate(13));
				r[14] = teacher;
				r[15] = text(rs.getString(15));
				// Each kept row runs one more query, to read the student's services.
				r[16] = services(text(rs.getString(16)), asOf);
				r[17] = "";
				r[18] = "";
				r[19] = birth;
				r[20] = r[1];
				rows.add(r);
			}
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		final boolean teacherOrder = byTeacher;
		final boolean schoolOrder = option(options, 5);
		// Order is IEP teacher when option 1, 3 or 5 is set, then school when option 5 is set,
		// then student name ignoring case.
		java.util.Collections.sort(rows, new java.util.Comparator() {
			public int compare(Object a, Object b) {
				Object[] x = (Object[]) a;
				Object[] y = (Object[]) b;
				int c = 0;
				if (teacherOrder) c = x[14].toString().compareTo(y[14].toString());
				if (c == 0 && schoolOrder) c = x[1].toString().compareTo(y[1].toString());
				if (c == 0) c = x[0].toString().compareToIgnoreCase(y[0].toString());
				return c;
			}
		});
		// the age span and count of each IEP teacher's students on that teacher's last row
		for (int i = 0; i < rows.size(); i++) {
			Object[] r = (Object[]) rows.get(i);
			boolean last = true;
			for (int k = i + 1; k < rows.size(); k++) if (((Object[]) rows.get(k))[14].equals(r[14])) last = false;
			if (last) {
				Date oldest = null, youngest = null;
				int count = 0;
				for (int k = 0; k <= i; k++) {
					if (!((Object[]) rows.get(k))[14].equals(r[14])) continue;
					count++;
					Date b = (Date) ((Object[]) rows.get(k))[19];
					if (b == null) continue;
					// Ties keep the first date found; rows without a birth date still add to the
					// count.
					if (oldest == null || b.before(oldest)) oldest = b;
					if (youngest == null || b.after(youngest)) youngest = b;
				}
				// When no student of the group has a birth date, the span is blank but the count
				// is still given.
				r[17] = oldest == null ? "" : span(oldest, youngest);
				r[18] = String.valueOf(count);
			}
			Vector row = new Vector();
			// Only the 19 shown columns go into the row Vector.
			for (int k = 0; k < 19; k++) row.add(r[k]);
			data.add(row);
		}
		return data;
	}

	/** the service codes in effect on the date, "01, 21" */
	private String services(String sidno, Date asOf) {
		List p = new ArrayList();
		p.add(sidno);
		// asOf is added twice, once for the start test and once for the termination test.
		p.add(asOf);
		p.add(asOf);
		Vector v = list("SELECT DISTINCT btrim(seservicecode) FROM specialedservices WHERE sesidno = ? AND seservstartdate <= ? "
				+ "AND (seservterminationdate IS NULL OR seservterminationdate >= ?) ORDER BY 1", p);
		String s = "";
		// The codes are joined with ", " in the query's sorted order, and no services gives "".
		for (int i = 0; i < v.size(); i++) s += (i == 0 ? "" : ", ") + v.get(i);
		return s;
	}

	/** whole years from birth to the date */
	public static int age(Date birth, Date on) {
		Calendar b = new GregorianCalendar();
		b.setTime(birth);
		Calendar d = new GregorianCalendar();
		d.setTime(on);
		// For example, born 08/15/2019 and on 08/14/2023: 4 years, then the months are equal and
		// 14 is less than 15, so the result is 3.
		int years = d.get(Calendar.YEAR) - b.get(Calendar.YEAR);
		if (d.get(Calendar.MONTH) < b.get(Calendar.MONTH)
				|| (d.get(Calendar.MONTH) == b.get(Calendar.MONTH) && d.get(Calendar.DATE) < b.get(Calendar.DATE))) years--;
		return years;
	}

	/** the years and months from the oldest to the youngest birth date, "1 yr 4 mo" */
	public static String span(Date oldest, Date youngest) {
		Calendar a = new GregorianCalendar();
		a.setTime(oldest);
		Calendar b = new GregorianCalendar();
		b.setTime(youngest);
		// For example, oldest 03/20/2019 and youngest 07/10/2020: 12 + 4 = 16 months, then 10 is
		// less than 20, so 15, which gives "1 yr 3 mo".
		int months = (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
		if (b.get(Calendar.DATE) < a.get(Calendar.DATE)) months--;
		// Equal or out-of-order dates give "0 yr 0 mo" instead of a negative span.
		if (months < 0) months = 0;
		return (months / 12) + " yr " + (months % 12) + " mo";
	}

	/** Lets go of the connection (it is the caller's). */
	public void closeAll() {
		// The connection is not closed here.
		con = null;
	}

	private static boolean option(boolean[] options, int i) {
		// A null or short array counts as unset, so callers may pass fewer than six options.
		return options != null && i < options.length && options[i];
	}

	private static String in(String column, Vector values, List p) {
		if (values == null || values.isEmpty()) return "";
		String marks = "";
		for (int i = 0; i < values.size(); i++) {
			marks += (i == 0 ? "?" : ", ?");
			p.add(text(values.get(i)));
		}
		// btrim on the column lets padded stored values match the trimmed choices.
		return "AND btrim(" + column + ") IN (" + marks + ") ";
	}

	private PreparedStatement prepare(String sql, List p) throws Exception {
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < p.size(); i++) {
			Object o = p.get(i);
			// A java.util.Date is bound as an SQL date, which drops the time of day; null is bound
			// as "" and not as NULL.
			if (o instanceof Date) ps.setDate(i + 1, new java.sql.Date(((Date) o).getTime()));
			else ps.setString(i + 1, o == null ? "" : o.toString());
		}
		return ps;
	}

	/** the first column of the rows */
	private Vector list(String sql, List p) {
		Vector v = new Vector();
		try {
			PreparedStatement ps = prepare(sql, p);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) v.add(text(rs.getString(1)));
			ps.close();
		} catch (Exception e) {
			// On failure the error is printed and the rows read so far are returned, so the pick
			// lists come up empty, not broken.
			System.out.println("PCLseTransitionC: " + e);
		}
		return v;
	}

	/** MM/dd/yyyy (or yyyy-MM-dd) as a date; today when it can't be read */
	private static java.sql.Date sqlDate(String s) {
		String[] formats = { "MM/dd/yyyy", "yyyy-MM-dd" };
		for (int i = 0; i < formats.length; i++) {
			try {
				SimpleDateFormat f = new SimpleDateFormat(formats[i]);
				// Lenient parsing is off, so "2024-03-05" fails the first pattern instead of being
				// misread, and the next pattern gets it.
				f.setLenient(false);
				return new java.sql.Date(f.parse(text(s)).getTime());
			} catch (Exception e) {
			}
		}
		return new java.sql.Date(new Date().getTime());
	}

	private static String text(Object o) {
		return o == null ? "" : o.toString().trim();
	}
}
