package PamsCoreLib.sped;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Special education status of students on a date (or over a period), read from the special
 * education tables. A student is a sped student when his CURRENT specialed record has no program
 * exit date before the date and one of his services (specialedservices) is in effect on it:
 * started on or before the date and not terminated before it. His exceptionality is the one of
 * his latest evaluation (specialedeval, report to supervisor date) on or before the date, his
 * grade and assessment those of his latest IEP (specialediep) on or before it. Students are found
 * by local id (sesidno) or state id (sestateidnum).
 */
public class isSped {

	private Connection con;
	private java.sql.Date fromD;
	private java.sql.Date toD;
	/** the CURRENT specialed records: id (local and state) -> local id */
	private HashMap records = new HashMap();
	/** local ids of the students active on the date */
	private HashSet active = new HashSet();
	/** local id -> { primary exceptionality, grade, assessment code, placement code } */
	private HashMap details = new HashMap();

	public isSped(Date asOf, Connection con) {
		this(asOf, asOf, con, null, null, null, null);
	}

	/** restrictToSchools is only used with a year and schools (see the five-argument form). */
	public isSped(Date asOf, Connection con, boolean restrictToSchools) {
		this(asOf, asOf, con, null, null, null, null);
	}

	/** Only the students of the comma-separated id list (one id for a single student). */
	public isSped(Date asOf, Connection con, String sidnos) {
		this(asOf, asOf, con, sidnos, null, null, null);
	}

	/** Only the students of the comma-separated id list in the district. */
	public isSped(Date asOf, Connection con, String sidnos, String district) {
		this(asOf, asOf, con, sidnos, district, null, null);
	}

	/**
	 * When restrictToSchools is set, only the students enrolled (stu0001) in the year in the
	 * schools (a comma-separated list; empty or "All" for every school).
	 */
	public isSped(Date asOf, Connection con, String year, String schools, boolean restrictToSchools) {
		// Without restrictToSchools, year and schools are dropped and every student is loaded.
		this(asOf, asOf, con, null, null, restrictToSchools ? year : null, restrictToSchools ? schools : null);
	}

	/** The students who were sped students at some time from start through end. */
	public isSped(Date start, Date end, Connection con) {
		this(start, end, con, null, null, null, null);
	}

	private isSped(Date start, Date end, Connection con, String sidnos, String district, String year, String schools) {
		this.con = con;
		// A null start means now, and a null end means the single day of start.
		fromD = new java.sql.Date((start == null ? new Date() : start).getTime());
		toD = new java.sql.Date((end == null ? fromD : end).getTime());
		try {
			// A failed query leaves the sets filled only as far as loading got, so students may
			// wrongly read as not sped.
			load(sidnos, district, year, schools);
		} catch (SQLException e) {
			System.out.println("isSped: " + e);
			e.printStackTrace();
		}
	}

	private void load(String sidnos, String district, String year, String schools) throws SQLException {
		List ids = list(sidnos);
		List schs = list(schools);
		// "All" drops the school filter but keeps the enrollment-in-year one.
		if (schools != null && schools.trim().equalsIgnoreCase("All")) schs.clear();
		String where = "";
		List params = new ArrayList();
		if (!ids.isEmpty()) {
			where += " AND sesidno IN (" + marks(ids.size()) + ")";
			params.addAll(ids);
		}
		if (year != null) {
			where += " AND sesidno IN (SELECT stsidno FROM stu0001 WHERE styear = ?";
			params.add(year);
			if (!schs.isEmpty()) {
				where += " AND stschool IN (" + marks(schs.size()) + ")";
				params.addAll(schs);
			}
			where += ")";
		}
		// Only specialed is filtered by district. Students outside it never get into notExited, so
		// they can't become active, but their details are still loaded.
		List specialedParams = new ArrayList(params);
		String specialedWhere = where;
		if (district != null && !district.trim().equals("")) {
			specialedWhere += " AND sedistrict = ?";
			specialedParams.add(district.trim());
		}

		// the CURRENT records and their program exit dates
		HashSet notExited = new HashSet();
		ResultSet rs = query("SELECT sesidno, sestateidnum, seprogexitdate FROM specialed WHERE sedatabase = 'CURRENT'"
				+ specialedWhere, specialedParams);
		while (rs.next()) {
			String sidno = text(rs.getString(1));
			if (sidno.equals("")) continue;
			// Both a student's local and state ids map to the local id, so every lookup accepts
			// either.
			records.put(sidno, sidno);
			String stateId = text(rs.getString(2));
			if (!stateId.equals("")) records.put(stateId, sidno);
			Date exit = rs.getDate(3);
			// An exit on the start date still counts as not exited.
			if (exit == null || !exit.before(fromD)) notExited.add(sidno);
		}
		rs.getStatement().close();

		// services in effect during the period
		List serviceParams = new ArrayList();
		// Order follows the placeholders: a service overlaps the period when it starts by toD and
		// ends no earlier than fromD, and the id filters come after.
		serviceParams.add(toD);
		serviceParams.add(fromD);
		serviceParams.addAll(params);
		rs = query("SELECT DISTINCT sesidno FROM specialedservices WHERE seservstartdate <= ? "
				+ "AND (seservterminationdate IS NULL OR seservterminationdate >= ?)" + where, serviceParams);
		while (rs.next()) {
			String sidno = text(rs.getString(1));
			// A service alone is not enough. The student also needs a CURRENT record not exited
			// before the period.
			if (notExited.contains(sidno)) active.add(sidno);
		}
		rs.getStatement().close();

		// the latest evaluation on or before the end of the period
		List dateParams = new ArrayList();
		dateParams.add(toD);
		dateParams.addAll(params);
		rs = query("SELECT sesidno, seextendedprimeexcept FROM specialedeval WHERE secomprptdisspvdate IS NOT NULL "
				+ "AND secomprptdisspvdate <= ?" + where + " ORDER BY sesidno, secomprptdisspvdate DESC, recnum DESC", dateParams);
		while (rs.next()) {
			String[] d = detail(text(rs.getString(1)));
			// Rows come newest first per student, so the first one sets the exceptionality. Slot 4
			// marks that it is set.
			if (d[4] == null) {
				d[0] = text(rs.getString(2));
				d[4] = "E";
			}
		}
		rs.getStatement().close();

		// the latest IEP (or service plan) on or before the end of the period
		rs = query("SELECT sesidno, securgrade, seassesscode, seplacesrvdetermcode FROM specialediep "
				+ "WHERE coalesce(separsignplcdate, seiepplccommeetdate, seservplandate) <= ?" + where
				+ " ORDER BY sesidno, coalesce(separsignplcdate, seiepplccommeetdate, seservplandate) DESC, recnum DESC", dateParams);
		HashSet seen = new HashSet();
		while (rs.next()) {
			String sidno = text(rs.getString(1));
			// Only the newest IEP row per student is used.
			if (!seen.add(sidno)) continue;
			String[] d = detail(sidno);
			d[1] = text(rs.getString(2));
			d[2] = text(rs.getString(3));
			d[3] = text(rs.getString(4));
		}
		rs.getStatement().close();
	}

	private ResultSet query(String sql, List params) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < params.size(); i++) {
			ps.setObject(i + 1, params.get(i));
		}
		return ps.executeQuery();
	}

	private String[] detail(String sidno) {
		String[] d = (String[]) details.get(sidno);
		if (d == null) {
			// The fifth slot is null until an evaluation has been read.
			d = new String[] { "", "", "", "", null };
			details.put(sidno, d);
		}
		return d;
	}

	/** the local id of a local or state id, or the id itself */
	private String local(String id) {
		String sidno = (String) records.get(text(id));
		return sidno == null ? text(id) : sidno;
	}

	private String[] detailOf(String id) {
		String[] d = (String[]) details.get(local(id));
		// Unknown students get blank values rather than null.
		return d == null ? new String[] { "", "", "", "", null } : d;
	}

	/** True when the student is a sped student on the date (or in the period). */
	public boolean isSpedStudent(String sidno) {
		return active.contains(local(sidno));
	}

	/** True when the student was a sped student on the date given as MM/dd/yyyy or yyyy-MM-dd. */
	public boolean wasSpedStudent(String sidno, String asOfDate) {
		Date d = parse(asOfDate);
		if (d == null) return false;
		// This builds a new isSped for the one student, so each call runs the full set of queries.
		// The id is first resolved through this instance's records.
		return new isSped(d, con, local(sidno)).isSpedStudent(sidno);
	}

	/** True when the student has a CURRENT special education record at all. */
	public boolean isRecordInJSped(String sidno) {
		// The key may be either the local or the state id.
		return records.containsKey(text(sidno));
	}

	/** The grade of the student's latest IEP, or "". */
	public String getSpedStudentGrade(String sidno) {
		return detailOf(sidno)[1];
	}

	/** The primary exceptionality of the student's latest evaluation (e.g. "11(2,3)"), or "". */
	public String getSpedStudentExcept(String sidno) {
		return detailOf(sidno)[0];
	}

	/** The primary exceptionality with its initials, e.g. "11(2,3): LD(RC,MC)". */
	public String getExceptInit(String sidno) {
		String except = getSpedStudentExcept(sidno);
		// Several exceptionalities separated by ";" each get their initials.
		StringTokenizer stk = new StringTokenizer(except, ";");
		StringBuffer sb = new StringBuffer();
		while (stk.hasMoreTokens()) {
			String one = stk.nextToken().trim();
			if (one.equals("")) continue;
			if (sb.length() > 0) sb.append(";");
			sb.append(initials(one));
		}
		return sb.toString();
	}

	/** True when the student's primary exceptionality is Gifted (27) or Talented (32). */
	public boolean isGiftedTalented(String sidno) {
		// code() keeps at most two leading digits and pads one to two, e.g. "5(1)" gives "05".
		String code = code(getSpedStudentExcept(sidno));
		return code.equals("27") || code.equals("32");
	}

	/**
	 * True when the student's primary exceptionality is a disability: given, and neither gifted
	 * or talented, "no exceptionality" (24) nor "incomplete" (99).
	 */
	public boolean isDisabled(String sidno) {
		String code = code(getSpedStudentExcept(sidno));
		return !code.equals("") && !code.equals("00") && !code.equals("24") && !code.equals("99")
				&& !code.equals("27") && !code.equals("32");
	}

	/** True when the student is a sped student on the date with a disability. */
	public boolean isActiveDisabled(String sidno) {
		return isSpedStudent(sidno) && isDisabled(sidno);
	}

	/**
	 * True for a full-time sped student: one on the date whose latest IEP takes the alternate
	 * assessment (assessment code 01, the one that carries functional reading and math grades).
	 */
	public boolean is100percent(String sidno) {
		return isSpedStudent(sidno) && detailOf(sidno)[2].equals("01");
	}

	/** The number of sped students on the date. */
	public int getSpedSize() {
		return active.size();
	}

	/**
	 * Of the comma-separated students, those with an IEP current on the date: one held (parent
	 * signature or meeting date) within the year before it. The keys are "sidno_yyyy-MM-dd" (the
	 * date checked), the values the IEP's date.
	 */
	public java.util.HashMap isIEPCurrent(String sidnos, Date checkDate) {
		HashMap map = new HashMap();
		List ids = list(sidnos);
		if (ids.isEmpty() || checkDate == null) return map;
		java.sql.Date check = new java.sql.Date(checkDate.getTime());
		// The lower bound is exclusive: an IEP held exactly one year before the check date is not
		// current, one a day later is.
		java.util.Calendar yearAgo = java.util.Calendar.getInstance();
		yearAgo.setTime(checkDate);
		yearAgo.add(java.util.Calendar.YEAR, -1);
		List params = new ArrayList();
		params.add(check);
		params.add(new java.sql.Date(yearAgo.getTimeInMillis()));
		params.addAll(ids);
		// The check date is part of the key, so maps for several dates can be merged.
		String key = new SimpleDateFormat("yyyy-MM-dd").format(checkDate);
		try {
			ResultSet rs = query("SELECT sesidno, max(coalesce(separsignplcdate, seiepplccommeetdate)) FROM specialediep "
					+ "WHERE coalesce(separsignplcdate, seiepplccommeetdate) <= ? "
					+ "AND coalesce(separsignplcdate, seiepplccommeetdate) > ? "
					+ "AND sesidno IN (" + marks(ids.size()) + ") GROUP BY sesidno", params);
			while (rs.next()) {
				// Only students with an IEP in that year appear in the map.
				map.put(text(rs.getString(1)) + "_" + key, rs.getDate(2));
			}
			rs.getStatement().close();
		} catch (SQLException e) {
			System.out.println("isSped.isIEPCurrent: " + e);
		}
		return map;
	}

	/** Lets go of the lists (the connection is the caller's). */
	public void close() {
		records.clear();
		active.clear();
		details.clear();
	}

	private static String code(String except) {
		String c = text(except);
		int end = 0;
		while (end < c.length() && end < 2 && Character.isDigit(c.charAt(end))) end++;
		c = c.substring(0, end);
		// No leading digit gives "", which callers read as no exceptionality.
		return c.length() == 1 ? "0" + c : c;
	}

	private static Date parse(String s) {
		String[] formats = { "MM/dd/yyyy", "yyyy-MM-dd" };
		for (int i = 0; i < formats.length; i++) {
			try {
				SimpleDateFormat f = new SimpleDateFormat(formats[i]);
				f.setLenient(false);
				return f.parse(text(s));
			} catch (Exception e) {
			}
		}
		return null;
	}

	private static List list(String csv) {
		List l = new ArrayList();
		if (csv == null) return l;
		// Quotes are removed so a quoted list like "'1','2'" also works.
		StringTokenizer st = new StringTokenizer(csv.replace("'", ""), ",");
		while (st.hasMoreTokens()) {
			String s = st.nextToken().trim();
			if (!s.equals("")) l.add(s);
		}
		return l;
	}

	private static String marks(int n) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < n; i++) sb.append(i == 0 ? "?" : ", ?");
		return sb.toString();
	}

	private static String text(String s) {
		return s == null ? "" : s.trim();
	}

	/** "11(2,3)" -> "11(2,3): LD(RC,MC)"; the initials of the state's exceptionality codes. */
	private static String initials(String exceptS) {
		String c = code(exceptS);
		if (c.equals("")) return exceptS;
		// c holds one or two digits here, so the parse can't fail.
		int exNum = Integer.parseInt(c);
		String detInit = "";
		int open = exceptS.indexOf("(");
		// Details are read only when a code comes before "(".
		if (open > 0 && exceptS.indexOf(")") > open) {
			StringTokenizer stk = new StringTokenizer(exceptS.substring(open + 1, exceptS.indexOf(")")), ",");
			while (stk.hasMoreTokens()) {
				// Detail numbers are 1-based, e.g. "11(2,3)" gives RC,MC. Unknown numbers are
				// dropped.
				String d = detail(exNum, stk.nextToken().trim());
				if (!d.equals("")) detInit += (detInit.equals("") ? "" : ",") + d;
			}
			detInit = "(" + detInit + ")";
		}
		String init;
		switch (exNum) {
			case 1: init = "AUT"; break;
			case 2: init = "BLND"; break;
			case 3: init = "DEAF"; break;
			case 4: init = "DFBL"; break;
			case 5: init = "EBD"; break;
			case 7: init = "DD"; break;
			case 8: init = "HI"; break;
			case 10: init = "INF"; break;
			case 11: init = "LD"; break;
			case 12: init = "MiMD"; break;
			case 13: init = "MoMD"; break;
			case 14: init = "SerMD"; break;
			case 15: init = "ProvMD"; break;
			case 16: init = "Mult-D"; break;
			case 17: init = "NonCAT"; break;
			case 18: init = "OR-IMP"; break;
			case 19: init = "OHI"; break;
			case 20: init = "Part-S"; break;
			case 21: init = "SvrLANG"; break;
			case 24: init = "NO EXC"; break;
			case 25: init = "TBI"; break;
			case 27: init = "GIFT"; break;
			case 28: init = "SI"; break;
			case 32: init = "TAL"; break;
			case 99: init = "InCOMP"; break;
			// Codes without initials are returned unchanged, with no ": ".
			default: return exceptS;
		}
		return exceptS + ": " + init + detInit;
	}

	private static String detail(int exNum, String d) {
		String[] names;
		switch (exNum) {
			case 8: names = new String[] { "PHL", "FHL", "UHL" }; break;
			case 11: names = new String[] { "BRS", "RC", "MC", "MR", "ORAL", "LC", "WE" }; break;
			case 16: names = new String[] { "AUT", "BLND", "DEAF", "EBD", "MoMD", "SerMD", "ProvMD", "OR-IMP", "OHI", "TBI" }; break;
			case 28: names = new String[] { "A", "F", "L", "V" }; break;
			case 32: names = new String[] { "M", "T", "VA" }; break;
			default: return "";
		}
		try {
			int n = Integer.parseInt(d);
			// Numbers out of range give "".
			return n >= 1 && n <= names.length ? names[n - 1] : "";
		} catch (NumberFormatException e) {
			return "";
		}
	}
}
