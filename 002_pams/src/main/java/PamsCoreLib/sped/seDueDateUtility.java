package PamsCoreLib.sped;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The special education compliance due dates of one student (the state's evaluation and IEP
 * timelines), counted in working days: weekdays that are not holidays or vacations of the
 * special education calendar (calendar rows of school 999, types 30 and 50), and of the
 * student's school too when IncludeSchHolidays is set.
 * <ul>
 * <li>ParNote: screening decision 3 (refer), parent request received, no permission requested and
 * no evaluation yet: notice to the parent 9 working days after the request.</li>
 * <li>IE Due: initial evaluation decided (Y) and not reported: 59 working days after the decision
 * plus the extension days; with the end-of-school-year extension (reason 2) a decision within 59
 * working days of May 31 carries the remaining days over to September 1 (within 30 days of May
 * 31 the count restarts on September 1).</li>
 * <li>RE Note: 59 working days (plus extensions) before the third anniversary of the last
 * evaluation report.</li>
 * <li>RE Due: the re-evaluation is due on the third anniversary of the last report (59 working
 * days after a later re-evaluation notice, but not after the anniversary), and for
 * non-categorical preschool (17) by age 6, for developmental delay (7) by age 9; plus the
 * extension days.</li>
 * <li>NOCAT / DD Due: for 17 and 7, notice 59 working days before the sixth / ninth birthday
 * when that comes before the re-evaluation notice.</li>
 * <li>IEP Due: a year after the last IEP (Srv Due: a year after the service plan of a nonpublic
 * school student); 1st IEP / 1st Srv: 30 working days after the evaluation report.</li>
 * </ul>
 * Exceptionality 24 (none) and 99 (incomplete) have no re-evaluation or IEP dates.
 */
public class seDueDateUtility {

	/**
	 * SimpleDateFormat keeps state between calls, and vacations is refilled on every ReturnDates
	 * call, so one instance must not serve two threads at once.
	 */
	private SimpleDateFormat slashf = new SimpleDateFormat("yyyy/MM/dd");
	/** non-working periods: {start, end} */
	private List vacations = new ArrayList();

	public seDueDateUtility() {
	}

	/**
	 * The due dates of the student described by params (see seComplianceWorkReg): one row each,
	 * columns start (yyyy/MM/dd), due (yyyy/MM/dd, followed by " *" and the extension codes when
	 * extensions count), week (the plot of a due date in the first six weeks from asofdateD: Y late,
	 * M T W R F the days of the first week, 2-6 the weeks), seven (the week of a later due date)
	 * and action. Only the due dates before numWeeks weeks from asofdateD are given; with readOpsB
	 * "true" only the actions whose option key is in params.
	 */
	public PamsData ReturnDates(Connection con, HashMap params) {
		Vector header = new Vector();
		header.add("start");
		header.add("due");
		header.add("week");
		header.add("seven");
		header.add("action");
		PamsData data = new PamsData(header, new Vector());

		// This must run before any working-day count, because isWorkDay reads vacations. It clears
		// the list, so periods added with addVacation beforehand are dropped.
		loadCalendar(con, text(params.get("privateSchoolS")), "true".equals(text(params.get("IncludeSchHolidays"))));

		Date asOf = date(params.get("asofdateD"));
		if (asOf == null) asOf = new Date();
		// day() drops the time of day so that the before/after tests compare whole dates.
		Calendar startC = day(asOf);
		int weeks = number(params.get("numWeeks"), 6);
		Calendar listEnd = (Calendar) startC.clone();
		listEnd.add(Calendar.DATE, weeks * 7);

		Date paD = date(params.get("serecreqpaservdate"));
		Date reqD = date(params.get("sereqpermiedate"));
		Date rptD = date(params.get("DateReporttoSupervisor"));
		Date notD = date(params.get("DateNoticeSentforReeval"));
		Date decD = date(params.get("DecisionDateInitialEval"));
		Date birthD = date(params.get("birthD"));
		Date servD = date(params.get("servPlanDate"));
		Date iepD = date(params.get("iepDate"));
		String screenDec = text(params.get("sescreendeccode"));
		String stDec = text(params.get("sedecisioniecode"));
		int except = exceptCode(text(params.get("Prime")));
		int iepType = number(params.get("ieptype"), 0);
		// A school code longer than three characters marks a nonpublic school student.
		boolean nonpublic = text(params.get("privateSchoolS")).length() > 3;

		int[] ext = new int[4];
		String[] keys = { "extR", "extR2", "extR3", "extR4" };
		int extenDays = 0;
		boolean endOfSchoolExt = false;
		for (int i = 0; i < 4; i++) {
			ext[i] = number(params.get(keys[i]), 0);
			extenDays += extensionDays(ext[i]);
			// Reason 2 adds no days (extensionDays gives 0); it only turns on the carry-over from
			// May 31 to September 1.
			if (ext[i] == 2) endOfSchoolExt = true;
		}

		List rows = new ArrayList();
		// Exceptionality 24 and 99, or no report yet, give no re-evaluation or IEP rows.
		boolean evaluated = except != 24 && except != 99 && rptD != null;

		// notice to the parent after a referral
		if (screenDec.equals("3") && paD != null && reqD == null && rptD == null) {
			rows.add(new Object[] { paD, workingDays(day(paD), 9), "ParNote", null });
		}

		// initial evaluation
		if (stDec.equals("Y") && rptD == null && decD != null) {
			rows.add(new Object[] { decD, afterSchoolYear(day(decD), 59, extenDays, endOfSchoolExt), "IE Due", ext });
		}

		// re-evaluation notice, three years after the last report
		Calendar reNoteC = null;
		if (evaluated) {
			reNoteC = day(rptD);
			reNoteC.add(Calendar.YEAR, 3);
			// The extension days widen the lead time, so the notice moves earlier, not later.
			reNoteC = negWorkingDays(reNoteC, 59 + extenDays);
			// The RE Note row is dropped once a notice dated after the report exists; the RE Due
			// branch below then counts from that notice.
			if (notD == null || !rptD.before(notD)) {
				rows.add(new Object[] { rptD, reNoteC, "RE Note", null });
			}
		}

		// re-evaluation
		if (evaluated) {
			Calendar due;
			Date start;
			if (notD != null && notD.after(rptD)) {
				start = notD;
				int year = day(notD).get(Calendar.YEAR);
				Calendar may31 = new GregorianCalendar(year, Calendar.MAY, 31);
				Calendar sep1 = new GregorianCalendar(year, Calendar.SEPTEMBER, 1);
				// The carry-over applies only to a notice within 59 working days before May 31 and
				// not after September 1 of the same year.
				if (endOfSchoolExt && day(notD).after(negWorkingDays((Calendar) may31.clone(), 59)) && !day(notD).after(sep1)) {
					int done = numWorkDays(day(notD), may31);
					// done counts the working days from the notice up to May 31, not counting May
					// 31. Example: done 40 gives 18 working days plus the extensions from
					// September 1. This branch skips the cap of correctDueDate.
					due = workingDays(sep1, 58 - done + extenDays);
				} else {
					due = correctDueDate(workingDays(day(notD), 59), day(rptD), birthD, except);
					// Extension days are counted from the capped date, so with extensions the
					// result can fall after the anniversary or age limit.
					due = extenDays > 0 ? workingDays(due, extenDays) : checkHolidays(due);
				}
			} else {
				start = rptD;
				// Each caller passes a fresh day(rptD), because correctDueDate and correctDueDate2
				// add three years to the Calendar they are given.
				due = correctDueDate2(day(rptD), birthD, except);
				due = extenDays > 0 ? workingDays(due, extenDays) : checkHolidays(due);
			}
			rows.add(new Object[] { start, due, "RE Due", ext });
		}

		// the age limits of non-categorical preschool (6) and developmental delay (9)
		if ((except == 17 || except == 7) && birthD != null && rptD != null && (notD == null || rptD.after(notD))) {
			// Shown only when the report is dated after any re-evaluation notice (a notice on the
			// same day also suppresses it).
			int age = except == 17 ? 6 : 9;
			Calendar ageC = day(birthD);
			ageC.add(Calendar.YEAR, age);
			Calendar limit = (Calendar) ageC.clone();
			// The notice is given only when the report is more than 60 calendar days before the
			// birthday.
			limit.add(Calendar.DATE, -60);
			if (day(rptD).before(limit)) {
				Calendar due = negWorkingDays(ageC, 59);
				// The age notice is kept only when it comes before the RE Note, which replaces it
				// otherwise.
				if (reNoteC == null || reNoteC.after(due)) {
					rows.add(new Object[] { birthD, due, except == 17 ? "NOCAT" : "DD Due", null });
				}
			}
		}

		// annual IEP or service plan
		if (evaluated && iepType != 4) {
			// Plan type 4 gets no IEP or service plan row.
			Calendar due;
			Date start;
			String action;
			if (nonpublic && servD != null) {
				start = servD;
				due = day(servD);
				due.add(Calendar.YEAR, 1);
				due = checkHolidays(due);
				action = "Srv Due";
			} else if (nonpublic) {
				start = rptD;
				due = workingDays(day(rptD), 30);
				action = "1st Srv";
			} else if (iepD == null) {
				start = rptD;
				due = workingDays(day(rptD), 30);
				action = "1st IEP";
			} else {
				start = iepD;
				due = day(iepD);
				due.add(Calendar.YEAR, 1);
				due = checkHolidays(due);
				action = "IEP Due";
			}
			if (params.containsKey("IEP Shift")) {
				due = negWorkingDays(due, number(params.get("iepShift"), 0));
			}
			rows.add(new Object[] { start, due, action, null });
		}

		boolean options = "true".equals(text(params.get("readOpsB")));
		Calendar plotEnd = (Calendar) startC.clone();
		// Plotting is limited to six weeks even when more weeks are listed. Later due dates get
		// the seven column instead.
		plotEnd.add(Calendar.DATE, Math.min(weeks, 6) * 7);
		try {
			for (int i = 0; i < rows.size(); i++) {
				Object[] r = (Object[]) rows.get(i);
				Calendar due = (Calendar) r[1];
				String action = (String) r[2];
				int[] ex = (int[]) r[3];
				// listEnd is exclusive: a due date exactly weeks*7 days out is left off.
				if (!due.before(listEnd)) continue;
				if (options && !params.containsKey(optionKey(action))) continue;
				String week = plot((Calendar) startC.clone(), due, plotEnd, Math.min(weeks, 6));
				String seven = "";
				if (!due.before(plotEnd)) {
					// Whole weeks from the as-of date, counted from 1. Example: 45 days gives 7.
					long days = (due.getTimeInMillis() - startC.getTimeInMillis()) / 86400000L;
					seven = String.valueOf(days / 7 + 1);
				}
				String dueS = slashf.format(due.getTime()) + extMark(ex);
				Vector row = new Vector();
				row.add(slashf.format((Date) r[0]));
				row.add(dueS);
				row.add(week);
				row.add(seven);
				row.add(action);
				data.addRow(row);
			}
		} catch (Exception e) {
			// An exception ends the loop; the rows added so far are still returned.
			e.printStackTrace();
		}
		return data;
	}

	/** the option (report check box) an action is shown under */
	private String optionKey(String action) {
		if (action.equals("DD Due") || action.equals("NOCAT") || action.equals("ParNote") || action.equals("IE Due")
				|| action.equals("RE Note") || action.equals("RE Due")) return action;
		return "IEP Due";
	}

	/** the days one extension reason adds */
	public int extensionDays(int reason) {
		// Any other reason, including 2, adds nothing.
		if (reason == 1 || reason == 3 || reason == 5) return 30;
		if (reason == 4 || reason == 6) return 60;
		return 0;
	}

	/** days working days after start; a start at the end of the school year carries over to the fall */
	private Calendar afterSchoolYear(Calendar start, int days, int extenDays, boolean endOfSchoolExt) {
		if (!endOfSchoolExt) return workingDays(start, days + extenDays);
		int year = start.get(Calendar.YEAR);
		Calendar may31 = new GregorianCalendar(year, Calendar.MAY, 31);
		Calendar sep1 = new GregorianCalendar(year, Calendar.SEPTEMBER, 1);
		// mar is days working days before May 31; apr is 30 working days before it. A start after
		// apr restarts the full count on September 1.
		Calendar mar = negWorkingDays((Calendar) may31.clone(), days);
		Calendar apr = negWorkingDays((Calendar) may31.clone(), 30);
		if (!start.after(mar) || start.after(sep1)) return workingDays(start, days + extenDays);
		if (start.after(apr)) return workingDays(sep1, days + extenDays);
		int done = numWorkDays(start, may31);
		// Example: days 59 and done 20 give 38 working days plus the extensions from September 1.
		return workingDays(sep1, days - 1 - done + extenDays);
	}

	/** three years after the evaluation, or sooner by the age limit of 17 (6) or 7 (9) */
	private Calendar correctDueDate2(Calendar eval, Date birthD, int except) {
		// This changes the Calendar it is passed.
		eval.add(Calendar.YEAR, 3);
		eval = checkHolidays(eval);
		Calendar limit = ageLimit(birthD, except);
		// The earlier of the anniversary and the age limit.
		return limit != null && limit.before(eval) ? limit : eval;
	}

	/** due, but not after three years from the evaluation or the age limit of 17 (6) or 7 (9) */
	private Calendar correctDueDate(Calendar due, Calendar eval, Date birthD, int except) {
		eval.add(Calendar.YEAR, 3);
		eval = checkHolidays(eval);
		Calendar limit = ageLimit(birthD, except);
		// A due date past the age limit is cut to the earlier of the limit and the anniversary.
		if (limit != null && due.after(limit)) return limit.before(eval) ? limit : eval;
		return due.before(eval) ? due : eval;
	}

	private Calendar ageLimit(Date birthD, int except) {
		if (birthD == null || (except != 17 && except != 7)) return null;
		Calendar c = day(birthD);
		c.add(Calendar.YEAR, except == 17 ? 6 : 9);
		return checkHolidays(c);
	}

	/** True for a weekday outside the non-working periods. */
	public boolean isWorkDay(Calendar c) {
		int dow = c.get(Calendar.DAY_OF_WEEK);
		if (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY) return false;
		long t = day(c.getTime()).getTimeInMillis();
		for (int i = 0; i < vacations.size(); i++) {
			Date[] v = (Date[]) vacations.get(i);
			// Both ends are included. A period whose end is before its start never matches.
			if (t >= day(v[0]).getTimeInMillis() && t <= day(v[1]).getTimeInMillis()) return false;
		}
		return true;
	}

	/** The date days working days after start (start counted when it is one), on a working day. */
	public Calendar workingDays(Calendar start, int days) {
		Calendar c = (Calendar) start.clone();
		// The result is the day after the last counted day, moved on to a working day. Example: a
		// Monday plus 9 with no holidays gives the Friday of the next week. Zero days gives start,
		// or the next working day.
		while (days > 0) {
			if (isWorkDay(c)) days--;
			c.add(Calendar.DATE, 1);
		}
		while (!isWorkDay(c)) c.add(Calendar.DATE, 1);
		return c;
	}

	/** The date days working days before start (start counted when it is one), on a working day. */
	public Calendar negWorkingDays(Calendar start, int days) {
		Calendar c = (Calendar) start.clone();
		// Example: a Monday minus 1 counts the Monday, steps to Sunday, and checkHolidays gives
		// the Friday before.
		while (days > 0) {
			if (isWorkDay(c)) days--;
			c.add(Calendar.DATE, -1);
		}
		return checkHolidays(c);
	}

	/** The date, or the working day before it. */
	public Calendar checkHolidays(Calendar start) {
		Calendar c = (Calendar) start.clone();
		while (!isWorkDay(c)) c.add(Calendar.DATE, -1);
		return c;
	}

	/** The number of working days from start up to (not counting) end. */
	public int numWorkDays(Calendar start, Calendar end) {
		Calendar c = (Calendar) start.clone();
		int n = 0;
		// end is exclusive. An end on or before start gives 0.
		while (c.before(end)) {
			if (isWorkDay(c)) n++;
			c.add(Calendar.DATE, 1);
		}
		return n;
	}

	/** Adds a non-working period (a holiday or vacation), both days included. */
	public void addVacation(Date start, Date end) {
		// A null end makes a one-day period. A null start adds nothing.
		if (start != null) vacations.add(new Date[] { start, end == null ? start : end });
	}

	/** the holidays and vacations of the special education calendar (and the school's) */
	private void loadCalendar(Connection con, String school, boolean includeSchool) {
		vacations.clear();
		if (con == null) return;
		// Both school codes match by prefix. Types 30 and 50 are the only rows read.
		String sql = "SELECT clstart, clend FROM calendar WHERE (cltype = '30' OR cltype = '50') AND (clschool LIKE '999%'"
				+ (includeSchool && !school.equals("") ? " OR clschool LIKE ?" : "") + ")";
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			if (includeSchool && !school.equals("")) ps.setString(1, school + "%");
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				addVacation(rs.getDate(1), rs.getDate(2));
			}
			ps.close();
		} catch (SQLException e) {
			// On an error the counts go on with only the periods read so far.
			System.out.println("seDueDateUtility calendar: " + e);
		}
	}

	/** the plot of a due date: Y late, M the start, T W R F the days after, 2-6 the weeks after */
	private String plot(Calendar stC, Calendar due, Calendar endC, int weeks) {
		String re = "";
		String str = "";
		int stringlen = 23;
		Calendar s5 = (Calendar) stC.clone();
		s5.add(Calendar.DAY_OF_MONTH, 5);
		// A due date before the start is marked Y; a due date on the start day goes in the M
		// column.
		if (!due.after(stC)) {
			if (due.before(stC)) {
				re = "Y";
			} else {
				re = " ";
				str = printCol("M", 1, 2);
			}
			return re + str + spaces(stringlen - str.length());
		}
		if (due.before(s5)) {
			// colnum is 1 plus the days from stC to due, which is 2 to 5 here, picking T to F.
			int colnum = 1;
			Calendar d = (Calendar) stC.clone();
			while (d.before(due)) {
				d.add(Calendar.DATE, 1);
				colnum++;
			}
			String[] days = { "", "M", "T", "W", "R", "F" };
			str = printCol(days[colnum], colnum, 2);
			return " " + str + spaces(stringlen - str.length());
		}
		if (due.before(endC)) {
			Calendar d = (Calendar) stC.clone();
			// Week 2 covers stC+5 to stC+11. Each further 7 days adds one, up to weeks.
			d.add(Calendar.DAY_OF_MONTH, 12);
			int colnum = 1;
			for (int i = 0; i <= weeks - 1; i++) {
				if (d.after(due)) break;
				colnum++;
				d.add(Calendar.DAY_OF_MONTH, 7);
			}
			str = spaces(10) + printCol("" + (colnum + 1), colnum, 2);
			return " " + str + spaces(stringlen - str.length());
		}
		// Past endC the plot is empty and the seven column carries the week.
		return re;
	}

	/**
	 * colsize*colnum spaces, then str and a space. Example: colnum 3 gives 6 spaces.
	 */
	private String printCol(String str, int colnum, int colsize) {
		StringBuffer result = new StringBuffer();
		for (int j = 0; j < colsize; j++) {
			result.append(" ");
			for (int i = 1; i < colnum; i++) result.append(" ");
		}
		return result.append(str + " ").toString();
	}

	private static String spaces(int n) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < n; i++) sb.append(" ");
		return sb.toString();
	}

	private static String extMark(int[] ext) {
		if (ext == null) return "";
		String s = "";
		for (int i = 0; i < ext.length; i++) {
			if (ext[i] != 0) s += (s.equals("") ? "" : ",") + ext[i];
		}
		return s.equals("") ? "" : " *" + s;
	}

	private static int exceptCode(String prime) {
		// Semicolons are removed and up to two leading digits are read. Example: "07;" gives 7. No
		// leading digit gives 0.
		String p = prime.replaceAll(";", "").trim();
		int end = 0;
		while (end < p.length() && end < 2 && Character.isDigit(p.charAt(end))) end++;
		return end == 0 ? 0 : Integer.parseInt(p.substring(0, end));
	}

	private static Calendar day(Date d) {
		Calendar c = new GregorianCalendar();
		c.setTime(d);
		// The date is rebuilt at midnight in the default time zone.
		return new GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
	}

	private static Date date(Object o) {
		// Only Date values are read; date strings count as absent.
		return o instanceof Date ? (Date) o : null;
	}

	private static int number(Object o, int dflt) {
		try {
			// Null, empty or non-numeric text gives dflt. A Number is truncated by intValue.
			return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(text(o));
		} catch (NumberFormatException e) {
			return dflt;
		}
	}

	private static String text(Object o) {
		return o == null ? "" : o.toString().trim();
	}
}
