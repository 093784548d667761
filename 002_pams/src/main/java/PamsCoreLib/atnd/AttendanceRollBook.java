package PamsCoreLib.atnd;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import PamsCoreLib.stumaster.stStudentRecord;

/**
 * The attendance roll book of class sections: for each student scheduled in a section, one row
 * per week (starting Monday) of a date range, with the day's attendance mark under Monday to
 * Saturday: F a full day absent, H a half day, O present with an attendance record (late or
 * left early), as AttendanceByDay marks the days. A section is a Vector of teacher, grade, class
 * period, course and section. getCurrent counts the sections done; setting it to the number of
 * sections stops the roll book after the section in hand.
 */
public class AttendanceRollBook {

	private int current = 0;

	public AttendanceRollBook() {
	}

	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	/** Rows of TEACHER, SECTION, PERIOD, SIDNO, STUDENTS, WEEK, MON .. SAT; the student's name only on their first week. */
	public Vector getPrintRoster(Connection con, String district, String school, String year, String dateFrom,
			String dateThru, Vector sections) {
		Vector rows = new Vector();
		// Reset on every call, so a stop set during an earlier print does not carry over to this
		// one.
		current = 0;
		for (int s = 0; s < sections.size() && current < sections.size(); s++) {
			Vector section = (Vector) sections.get(s);
			Vector roster = roster(con, district, school, year, dateFrom, dateThru, section);
			for (int r = 0; r < roster.size(); r++) {
				Vector row = (Vector) roster.get(r);
				// Each add at index 0 pushes the earlier ones right, so inserting period, then
				// section, then teacher leaves the row starting teacher, section, period.
				row.add(0, AttendanceByDay.text(section.get(2)));
				row.add(0, AttendanceByDay.text(section.get(4)));
				row.add(0, AttendanceByDay.text(section.get(0)));
				rows.add(row);
			}
			current++;
		}
		return rows;
	}

	/** Rows of SIDNO, STUDENTS, WEEK, MON .. SAT of the sections; the student's record (a stStudentRecord) only on their first week. */
	public Vector getRoster(Connection con, String district, String school, String year, String dateFrom, String dateThru,
			Vector sections) {
		Vector rows = new Vector();
		for (int s = 0; s < sections.size(); s++) {
			rows.addAll(roster(con, district, school, year, dateFrom, dateThru, (Vector) sections.get(s)));
		}
		return rows;
	}

	/** The first day of this month, MM/dd/yyyy. */
	public String getDefaultFromDate(Connection con) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 1);
		return new SimpleDateFormat("MM/dd/yyyy").format(c.getTime());
	}

	/** Today, MM/dd/yyyy. */
	public String getDefaultThruDate(Connection con) {
		return new SimpleDateFormat("MM/dd/yyyy").format(Calendar.getInstance().getTime());
	}

	private Vector roster(Connection con, String district, String school, String year, String dateFrom, String dateThru,
			Vector section) {
		Vector rows = new Vector();
		try {
			java.sql.Date from = AttendanceByDay.toSqlDate(dateFrom);
			java.sql.Date thru = AttendanceByDay.toSqlDate(dateThru);
			PreparedStatement ps = con.prepareStatement("SELECT DISTINCT stu0001.* FROM schedprd, stu0001 "
				+ "WHERE scsidno = stsidno AND scdistrict = stdistrict AND scyear = styear AND scyear = ? AND scdistrict = ? "
				+ "AND scschool = ? AND sctea = ? AND scclsprd = ? AND scsec = ? ORDER BY stlname, stfname, stsidno");
			ps.setString(1, year);
			ps.setString(2, district);
			ps.setString(3, school);
			ps.setString(4, AttendanceByDay.text(section.get(0)));
			ps.setString(5, AttendanceByDay.text(section.get(2)));
			ps.setString(6, AttendanceByDay.text(section.get(4)));
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				stStudentRecord name = new stStudentRecord(rs);
				String sidno = name.getSidno();
				// Marks are read once per student for the whole range and then looked up day by
				// day below.
				HashMap marks = dayMarks(con, district, school, year, sidno, dateFrom, dateThru);
				Calendar week = Calendar.getInstance();
				week.setTime(from);
				// DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so this steps back to the Monday
				// on or before from. A Wednesday (4) moves 2 - 4 = -2 days, a Sunday (1) moves 2 -
				// 1 - 7 = -6 days to the Monday before, and a Monday stays.
				week.add(Calendar.DATE, Calendar.MONDAY - week.get(Calendar.DAY_OF_WEEK) - (week.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : 0));
				boolean first = true;
				// A week is listed while its Monday is on or before thru. Days of the first and
				// last weeks that fall outside the range stay blank, because dayMarks holds only
				// days in the range.
				while (!week.getTime().after(thru)) {
					Vector row = new Vector();
					row.add(sidno);
					// The student's record fills this column only on the first week; later weeks
					// get "".
					row.add(first ? name : "");
					row.add(new SimpleDateFormat("MM/dd/yyyy").format(week.getTime()));
					Calendar day = (Calendar) week.clone();
					// Six columns, Monday through Saturday; Sunday is never shown.
					for (int d = 0; d < 6; d++) {
						// The key must use the same MM/dd/yyyy form as the dates dayMarks stores.
						String mark = (String) marks.get(new SimpleDateFormat("MM/dd/yyyy").format(day.getTime()));
						row.add(mark == null ? "" : mark);
						day.add(Calendar.DATE, 1);
					}
					rows.add(row);
					first = false;
					week.add(Calendar.DATE, 7);
				}
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			// On any failure the rows built so far are returned, so a section can come out short
			// without an error reaching the caller.
			e.printStackTrace();
		}
		return rows;
	}

	/** The F/H/O mark of each day (MM/dd/yyyy) the student has attendance records in the range. */
	private HashMap dayMarks(Connection con, String district, String school, String year, String sidno, String dateFrom,
			String dateThru) {
		HashMap marks = new HashMap();
		Vector rows = new AttendanceByDay(con, district, school, year, sidno, dateFrom, dateThru, null).getDetailDataRows();
		for (int r = 0; r < rows.size(); r++) {
			Vector row = (Vector) rows.get(r);
			// Within one record F wins over H, and H over O; a record with none of the three
			// leaves the day unmarked.
			String mark = "*".equals(row.get(7)) ? "F" : "*".equals(row.get(8)) ? "H" : "*".equals(row.get(9)) ? "O" : null;
			if (mark != null) {
				// When a day has several records, the last one read sets its mark.
				marks.put(row.get(0).toString(), mark);
			}
		}
		return marks;
	}
}
