package PamsCoreLib.atnd;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import PamsCoreLib.misc.PCLCalendarType10Record;

/**
 * A student's daily attendance over a date range, as the attendance "gray box" shows it: one
 * detail row per attendance record and one summary row of counts.
 *
 * Each school day with records is measured against the instructional day (school start to end,
 * less lunch and non-instructional minutes). A record's time present is from the start to its
 * check-out plus from its check-in to the end (a missing check-out counts as the start, a
 * missing check-in as not coming back); the day's absent minutes are the sum over its records.
 * Present at least fullPercent of the day: "O" (other); at least halfPercent: a half day
 * absent "H"; less: a full day absent "F". The mark goes on the day's last record, whose
 * governing code (the doctor's code, else the check-in code, else the check-out code) gives its
 * kind by the code's last letter: U unexcused, S suspended, E excused, N or D extenuating
 * circumstances/doctor (ND), O or P other/present under school control (OP). Records whose
 * governing code starts with a skip code are not counted. In the summary the kinds count full
 * days plus half of the half days.
 *
 * Detail columns: DATE, OTIM, OCOD, ITIM, ICOD, DRCD, PSTD, F, H, O, U, S, E, ND, OP, D,
 * OREASON, IREASON, DRREASON, REC NO, DAYS, SCHL. Summary columns: Name, Homeroom, F, H, O, U, S,
 * E, ND, OP, SID, Grade, School.
 *
 * Parameters: district, school, year (e.g. "0809"), sidno, grade, name; dateFrom and dateTo
 * (or dateThru), as MM/dd/yyyy or yyyy-MM-dd, default the school year; skipVec (code
 * prefixes); atndPrefs (the AtndDash options: userSchoolStartHour, userSchoolStartMin,
 * userSchoolEndHour, userSchoolEndMin, userLunchMin, userInstructionMin, fullPercentString,
 * halfPercentString), default the calendar's day times and .51/.26.
 */
public class AttendanceByDay {

	/**
	 * Share thresholds are fractions of the instructional day and are inclusive. A day present
	 * exactly .51 is "O", and exactly .26 is "H".
	 */
	public static final float DEFAULT_FULL_PERCENT = .51f;
	public static final float DEFAULT_HALF_PERCENT = .26f;
	/** The school day used when neither the options nor the calendar give one. */
	public static final String DEFAULT_DAY_BEGIN = "08:00";
	public static final String DEFAULT_DAY_END = "15:00";

	public static final String[] DETAIL_COLUMNS = { "DATE", "OTIM", "OCOD", "ITIM", "ICOD", "DRCD", "PSTD",
		"F", "H", "O", "U", "S", "E", "ND", "OP", "D", "OREASON", "IREASON", "DRREASON", "REC NO", "DAYS", "SCHL" };
	public static final String[] SUMMARY_COLUMNS = { "Name", "Homeroom", "F", "H", "O", "U", "S", "E", "ND", "OP",
		"SID", "Grade", "School" };

	private Vector detailRows = new Vector();
	private Vector summaryRow = new Vector();

	private float dayStart;
	private float dayEnd;
	private float instructionMinutes;
	private float fullPercent = DEFAULT_FULL_PERCENT;
	private float halfPercent = DEFAULT_HALF_PERCENT;

	public AttendanceByDay(Connection con, HashMap param) {
		String dateTo = text(param.get("dateTo"));
		// dateThru is read only when dateTo is absent or blank.
		if (dateTo.equals("")) {
			dateTo = text(param.get("dateThru"));
		}
		build(con, text(param.get("district")), text(param.get("school")), text(param.get("year")),
			text(param.get("sidno")), text(param.get("grade")), text(param.get("name")),
			text(param.get("dateFrom")), dateTo, (Vector) param.get("skipVec"), (HashMap) param.get("atndPrefs"));
	}

	/**
	 * Without AtndDash options, the school day comes from the calendar or the defaults, and grade
	 * and name come from stu0001.
	 */
	public AttendanceByDay(Connection con, String district, String school, String year, String sidno,
			String dateFrom, String dateTo, Vector skipVec) {
		build(con, text(district), text(school), text(year), text(sidno), "", "", text(dateFrom), text(dateTo),
			skipVec, null);
	}

	public Vector getSummaryColumnNames() {
		return new Vector(Arrays.asList(SUMMARY_COLUMNS));
	}

	/** The summary row (one row of SUMMARY_COLUMNS). */
	public Vector getSummaryDataRows() {
		// This returns the live Vector. A caller that changes it changes this object's summary.
		return summaryRow;
	}

	public Vector getDetailColumnNames() {
		return new Vector(Arrays.asList(DETAIL_COLUMNS));
	}

	/** The detail rows, newest date first, each a Vector of DETAIL_COLUMNS. */
	public Vector getDetailDataRows() {
		return detailRows;
	}

	private void build(Connection con, String district, String school, String year, String sidno, String grade,
			String name, String dateFrom, String dateTo, Vector skipVec, HashMap prefs) {
		readDay(con, district, school, year, prefs);
		PCLCalendarType10Record cal = new PCLCalendarType10Record(con);
		if (dateFrom.equals("")) {
			// Blank dates take the calendar's clstart and clend first.
			dateFrom = cal.getCalendarType10Element(year, district, school, "clstart", true);
		}
		if (dateTo.equals("")) {
			dateTo = cal.getCalendarType10Element(year, district, school, "clend", true);
		}
		String homeroom = "";
		try {
			// Last fallback is the year code, e.g. "0809" gives 08/01/2008 to 07/31/2009. A year
			// shorter than 4 characters throws here, the catch below swallows it, and no rows are
			// read.
			if (dateFrom.equals("")) {
				dateFrom = "08/01/20" + year.substring(0, 2);
			}
			if (dateTo.equals("")) {
				dateTo = "07/31/20" + year.substring(2, 4);
			}
			PreparedStatement ps = con.prepareStatement("SELECT recnum, atrecdate, atschool, atcohr, atcomin, atcocd, "
				+ "atcoe, atcoreason, atcihr, atcimin, atcicd, atcie, atcireason, atdrexcd, atdrexcuse, atdrexreason, "
				+ "atdrposted FROM attendance WHERE atsidno = ? AND atdistrict = ? AND atrecdate >= ? AND atrecdate <= ? "
				+ "ORDER BY atrecdate DESC, recnum");
			ps.setString(1, sidno);
			ps.setString(2, district);
			// A date that does not parse under non-lenient rules throws. The catch then leaves the
			// detail rows empty and every count at 0.
			ps.setDate(3, toSqlDate(dateFrom));
			ps.setDate(4, toSqlDate(dateTo));
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Vector row = new Vector();
				row.add(showDate(rs.getString("atrecdate")));
				row.add(time(rs.getString("atcohr"), rs.getString("atcomin")));
				row.add((text(rs.getString("atcocd")) + " " + text(rs.getString("atcoe"))).trim());
				row.add(time(rs.getString("atcihr"), rs.getString("atcimin")));
				row.add((text(rs.getString("atcicd")) + " " + text(rs.getString("atcie"))).trim());
				row.add((text(rs.getString("atdrexcd")) + " " + text(rs.getString("atdrexcuse"))).trim());
				row.add(showDate(rs.getString("atdrposted")));
				// These nine blanks hold indexes 7 to 15 (F through D), so markDays and count can
				// address them by position. The count must match DETAIL_COLUMNS.
				for (int i = 7; i <= 15; i++) {
					row.add("");
				}
				row.add(text(rs.getString("atcoreason")));
				row.add(text(rs.getString("atcireason")));
				row.add(text(rs.getString("atdrexreason")));
				row.add(text(rs.getString("recnum")));
				// The DAYS cell, index 20, is filled by markDays.
				row.add("");
				row.add(text(rs.getString("atschool")));
				detailRows.add(row);
			}
			rs.close();
			ps.close();
			ps = con.prepareStatement("SELECT stlname, stfname, sthomeroom, stgrade FROM stu0001 WHERE stsidno = ? "
				+ "AND stdistrict = ? AND styear = ?");
			ps.setString(1, sidno);
			ps.setString(2, district);
			ps.setString(3, year);
			rs = ps.executeQuery();
			if (rs.next()) {
				homeroom = text(rs.getString("sthomeroom"));
				if (name.equals("")) {
					name = (text(rs.getString("stlname")) + " " + text(rs.getString("stfname"))).trim();
				}
				if (grade.equals("")) {
					grade = text(rs.getString("stgrade"));
				}
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This runs even after an exception above, on whatever rows were read.
		markDays(detailRows);
		int[] counts = count(detailRows, skipVec);
		summaryRow.add(name);
		summaryRow.add(homeroom);
		for (int i = 0; i < counts.length; i++) {
			summaryRow.add(String.valueOf(counts[i]));
		}
		summaryRow.add(sidno);
		summaryRow.add(grade);
		summaryRow.add(school);
	}

	/** The school day and the thresholds: from the AtndDash options, else the calendar, else the defaults. */
	private void readDay(Connection con, String district, String school, String year, HashMap prefs) {
		String begin = "";
		String end = "";
		float lunch = 0;
		float nonInstruction = 0;
		if (prefs != null) {
			// A blank hour or minute makes "H:" or ":MM". minutes treats ":MM" as no time, so the
			// calendar is used instead.
			begin = text(prefs.get("userSchoolStartHour")) + ":" + text(prefs.get("userSchoolStartMin"));
			end = text(prefs.get("userSchoolEndHour")) + ":" + text(prefs.get("userSchoolEndMin"));
			lunch = number(prefs.get("userLunchMin"), 0);
			nonInstruction = number(prefs.get("userInstructionMin"), 0);
			// The thresholds from the options stay in force even when the day times fall back to
			// the calendar or the defaults.
			fullPercent = number(prefs.get("fullPercentString"), DEFAULT_FULL_PERCENT);
			halfPercent = number(prefs.get("halfPercentString"), DEFAULT_HALF_PERCENT);
		}
		if (minutes(begin) < 0 || minutes(end) < 0) {
			PCLCalendarType10Record cal = new PCLCalendarType10Record(con);
			begin = cal.getCalendarType10Element(year, district, school, "cldaybeginstime", false);
			end = cal.getCalendarType10Element(year, district, school, "cldayendstime", false);
		}
		if (minutes(begin) < 0 || minutes(end) < 0) {
			begin = DEFAULT_DAY_BEGIN;
			end = DEFAULT_DAY_END;
		}
		dayStart = minutes(begin);
		dayEnd = minutes(end);
		// E.g. 08:00 to 15:00 is 420 minutes, and less 30 lunch gives 390 instructional minutes.
		instructionMinutes = (dayEnd - dayStart) - (lunch + nonInstruction);
	}

	/** Marks each date's last row F, H or O by the share of the instructional day present, and gives it its kind. */
	private void markDays(Vector rows) {
		int i = 0;
		while (i < rows.size()) {
			String date = cell(rows, i, 0);
			float absent = 0;
			int last = i;
			// Every record of the date is summed, but only the last one (the highest recnum that
			// date) gets the mark.
			while (last < rows.size() && cell(rows, last, 0).equals(date)) {
				// Present time is measured over the whole start-to-end span, not the instructional
				// minutes. E.g. with 390 instructional minutes, a check-out at 12:00 and no
				// check-in gives 240 present and 150 absent, so the share is .62 and the mark is
				// "O". Several records on a day can push absent past the day, which gives a
				// negative share and "F".
				absent += instructionMinutes - presentMinutes(cell(rows, last, 1), cell(rows, last, 3));
				last++;
			}
			Vector row = (Vector) rows.get(last - 1);
			String mark = dayMark(presentShare(instructionMinutes - absent, instructionMinutes), fullPercent, halfPercent);
			// Index 7 is F, 8 is H and 9 is O.
			row.set(mark.equals("F") ? 7 : mark.equals("H") ? 8 : 9, "*");
			row.set(20, mark.equals("F") ? "1" : mark.equals("H") ? ".5" : "O");
			// An "O" mark can also land in a kind column. count ignores it there, since it counts
			// only F and H in those columns.
			int kind = kindColumn(governingCode(row));
			if (kind > 0) {
				row.set(kind, mark);
			}
			i = last;
		}
	}

	/** Minutes present on a record: start to check-out plus check-in to end, each kept within the day. */
	private float presentMinutes(String checkOut, String checkIn) {
		float out = minutes(checkOut);
		// A missing check-out (-1) falls below dayStart and so counts as leaving at the start.
		if (out < dayStart) {
			out = dayStart;
		}
		if (out > dayEnd) {
			out = dayEnd;
		}
		float present = out - dayStart;
		float in = minutes(checkIn);
		if (in >= 0) {
			// A check-in before the check-out is moved up to the check-out, so the overlap is not
			// counted twice.
			if (in < out) {
				in = out;
			}
			if (in > dayEnd) {
				in = dayEnd;
			}
			present += dayEnd - in;
		}
		return present;
	}

	/** The share of the day present, rounded to two places; 0 when the day has no instructional time. */
	public static float presentShare(float presentMinutes, float instructionMinutes) {
		if (instructionMinutes <= 0) {
			return 0;
		}
		// E.g. 240 / 390 = .615, and *100 rounded gives 62, so the share is .62.
		return Math.round(presentMinutes / instructionMinutes * 100) / 100f;
	}

	/** "O" when present at least fullPercent of the day, "H" (half day absent) at least halfPercent, else "F" (full day absent). */
	public static String dayMark(float share, float fullPercent, float halfPercent) {
		if (share >= fullPercent) {
			return "O";
		}
		if (share >= halfPercent) {
			return "H";
		}
		return "F";
	}

	/** The code that decides a record's kind: the doctor's code, else the check-in code, else the check-out code. */
	public static String governingCode(Vector row) {
		String dr = String.valueOf(row.get(5)).trim();
		if (!dr.equals("")) {
			return dr;
		}
		String in = String.valueOf(row.get(4)).trim();
		if (!in.equals("")) {
			return in;
		}
		return String.valueOf(row.get(2)).trim();
	}

	/** The detail column of a code's kind by its last letter (U 10, S 11, E 12, N/D 13, O/P 14); -1 for none. */
	public static int kindColumn(String code) {
		// The tests run in this order on the last character only. Any other last letter, or an
		// empty code, gives -1.
		if (code.endsWith("U")) {
			return 10;
		}
		if (code.endsWith("S")) {
			return 11;
		}
		if (code.endsWith("E")) {
			return 12;
		}
		if (code.endsWith("N") || code.endsWith("D")) {
			return 13;
		}
		if (code.endsWith("O") || code.endsWith("P")) {
			return 14;
		}
		return -1;
	}

	/** F, H, O, U, S, E, ND, OP over the rows not skipped; a kind counts its full days plus half of its half days. */
	public static int[] count(Vector rows, Vector skipVec) {
		int[] counts = new int[8];
		int[] halves = new int[8];
		for (int r = 0; r < rows.size(); r++) {
			Vector row = (Vector) rows.get(r);
			// Skipping uses the row's own code. If the last row of a date is skipped, that date's
			// F, H or O mark is not counted, even when its other rows were not skipped.
			if (isSkipped(governingCode(row), skipVec)) {
				continue;
			}
			for (int c = 7; c <= 9; c++) {
				if (String.valueOf(row.get(c)).trim().equals("*")) {
					counts[c - 7]++;
				}
			}
			for (int c = 10; c <= 14; c++) {
				String mark = String.valueOf(row.get(c)).trim();
				if (mark.equals("F")) {
					counts[c - 7]++;
				} else if (mark.equals("H")) {
					halves[c - 7]++;
				}
			}
		}
		// Only U through OP (indexes 3 to 7) take halves, by integer division. E.g. 3 half days
		// under U add 1. F, H and O are never halved.
		for (int c = 3; c < 8; c++) {
			counts[c] += halves[c] / 2;
		}
		return counts;
	}

	private static boolean isSkipped(String code, Vector skipVec) {
		// An empty code is never skipped, and neither are blank entries in skipVec.
		if (skipVec == null || code.equals("")) {
			return false;
		}
		for (int i = 0; i < skipVec.size(); i++) {
			String skip = String.valueOf(skipVec.get(i)).trim();
			if (!skip.equals("") && code.startsWith(skip)) {
				return true;
			}
		}
		return false;
	}

	/** Minutes after midnight of "H:MM"; -1 when there is no time. */
	public static float minutes(String time) {
		String t = time == null ? "" : time.trim();
		int colon = t.indexOf(':');
		// No colon, or a colon in the first position, means no time. "8:" gives 480.
		if (colon <= 0) {
			return -1;
		}
		try {
			String min = t.substring(colon + 1).trim();
			return Integer.parseInt(t.substring(0, colon).trim()) * 60 + (min.equals("") ? 0 : Integer.parseInt(min));
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static String time(String hour, String min) {
		String h = text(hour);
		if (h.equals("")) {
			return "";
		}
		String m = text(min);
		// E.g. hour "8" and minute "5" give "08:05". A blank minute gives ":00".
		if (h.length() == 1) {
			h = "0" + h;
		}
		if (m.equals("")) {
			m = "00";
		} else if (m.length() == 1) {
			m = "0" + m;
		}
		return h + ":" + m;
	}

	private static String cell(Vector rows, int row, int col) {
		return String.valueOf(((Vector) rows.get(row)).get(col));
	}

	/** A database date (yyyy-MM-dd) as MM/dd/yyyy. */
	private static String showDate(String date) {
		String d = text(date);
		// Anything not shaped like yyyy-MM-dd is returned trimmed but otherwise as is.
		if (d.length() >= 10 && d.charAt(4) == '-') {
			return d.substring(5, 7) + "/" + d.substring(8, 10) + "/" + d.substring(0, 4);
		}
		return d;
	}

	/** MM/dd/yyyy or yyyy-MM-dd as a SQL date. */
	static java.sql.Date toSqlDate(String date) throws Exception {
		String d = date.trim();
		// The pattern is chosen by a '-' at index 4. Non-lenient parsing rejects dates like 02/30
		// with an exception.
		SimpleDateFormat f = new SimpleDateFormat(d.indexOf('-') == 4 ? "yyyy-MM-dd" : "MM/dd/yyyy");
		f.setLenient(false);
		return new java.sql.Date(f.parse(d).getTime());
	}

	private static float number(Object value, float otherwise) {
		try {
			// null, a blank, or non-numeric text gives the default.
			return Float.parseFloat(text(value));
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	static String text(Object value) {
		return value == null ? "" : value.toString().trim();
	}
}
