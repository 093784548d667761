package pams.communications;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import pams.Master;
import pams.disc.diReportFrame;

/**
 * The JComm call review's result: the messages (calls) of the messenger file recorded in the
 * date range for the district and year, schools and grades given, of one call type (arena, or
 * ALL) and, when students were picked, of those students only; with each call's sent date and
 * the call status, date and time the phone delivery system reported.
 */
public class cmJCommCalls extends diReportFrame {

	private String dist, year, fromDate, toDate, schoolFrom, schoolTo, gradeFrom, gradeTo, arena;
	private Vector sidnos;

	public cmJCommCalls(Master master, String dist, String year, String fromDate, String toDate, String schoolFrom,
			String schoolTo, String gradeFrom, String gradeTo, String arena, Vector sidnos) {
		super(master, "JComm Call Review", "Communications", "cmJCommReview", false);
		// Every filter is trimmed, and null becomes "", so "" always means "no filter".
		this.dist = str(dist);
		this.year = str(year);
		this.fromDate = str(fromDate);
		this.toDate = str(toDate);
		this.schoolFrom = str(schoolFrom);
		this.schoolTo = str(schoolTo);
		this.gradeFrom = str(gradeFrom);
		this.gradeTo = str(gradeTo);
		this.arena = str(arena);
		// A null list is treated the same as an empty one: no student filter.
		this.sidnos = sidnos == null ? new Vector() : sidnos;
		// The window has no choice bar (setupBar false), so the rows are loaded once, here.
		run();
	}

	protected Vector columns() {
		return new Vector(java.util.Arrays.asList(new String[] {"School", "Sidno", "Name", "Grade", "Arena", "Code", "Phone",
			"Recorded", "Sent", "Call Status", "Call Date", "Call Time", "Message"}));
	}

	protected Vector rows() throws Exception {
		List p = new ArrayList();
		// The LEFT JOIN keeps messages that have no student row. A grade filter still drops them,
		// because a null stgrade fails the comparison.
		String sql = "SELECT smschool, smsidno, smname, stgrade, smarena, smcode, smphone, smrecdate, smsentdate, smcallstatus, "
			+ "smcalldate, smcalltime, smmessage FROM messenger LEFT JOIN stu0001 ON stsidno = smsidno AND styear = smyear "
			+ "AND stdistrict = smdistrict WHERE smdistrict = ? AND smyear = ? ";
		p.add(dist);
		p.add(year);
		if (!fromDate.equals("")) {
			sql += "AND smrecdate >= ? ";
			p.add(fromDate);
		}
		if (!toDate.equals("")) {
			sql += "AND smrecdate <= ? ";
			p.add(toDate);
		}
		if (!schoolFrom.equals("")) {
			sql += "AND smschool >= ? ";
			p.add(schoolFrom);
		}
		if (!schoolTo.equals("")) {
			sql += "AND smschool <= ? ";
			p.add(schoolTo);
		}
		if (!gradeFrom.equals("")) {
			sql += "AND stgrade >= ? ";
			p.add(gradeFrom);
		}
		if (!gradeTo.equals("")) {
			sql += "AND stgrade <= ? ";
			p.add(gradeTo);
		}
		// A blank arena or "ALL" in any case shows every arena.
		if (!arena.equals("") && !arena.equalsIgnoreCase("ALL")) {
			sql += "AND smarena = ? ";
			p.add(arena);
		}
		// One placeholder per student, in list order. Three students give "IN (?, ?, ?)".
		if (!sidnos.isEmpty()) {
			sql += "AND smsidno IN (";
			for (int i = 0; i < sidnos.size(); i++) {
				sql += (i == 0 ? "?" : ", ?");
				p.add(sidnos.get(i));
			}
			sql += ") ";
		}
		// Conditions and values are appended in the same order, which keeps each ? matched to its
		// value.
		return query(sql + "ORDER BY smschool, smname, smrecdate", p);
	}
}
