package pams.sched;

import pams.Master;

/**
 * Seats per grade: for each course grade of the master schedule, the sections, the seats (class
 * maximums) and the students and open seats of each semester.
 */
public class scSeatsPerGrade extends scReportFrame {

	/**
	 * A blank or null value counts as 0, e.g. ' 25 ' gives 25 and '' gives 0. Text that is not a
	 * number makes the query fail.
	 */
	private static String num(String col) {
		return "coalesce(nullif(trim(cast(" + col + " as varchar)),''),'0')::integer";
	}

	public scSeatsPerGrade(Master m) {
		super(m, "Schedule", "Seats Per Grade", "Seats Per Grade");
		refresh();
	}

	String query() {
		String q = "select regrade as gd, count(*) as sections, sum(" + num("remax") + ") as seats";
		for (int s = 1; s <= 4; s++) {
			// Semester 1's flag column is resemester and the others are resemester2 to 4; a
			// semester counts only when its flag is Y or TRUE. Open seats are remax minus regpN,
			// so an overfilled section goes negative, e.g. 30 seats with 32 students give -2.
			q += ", sum(case when upper(trim(coalesce(resemester" + (s == 1 ? "" : String.valueOf(s)) + ",''))) in ('Y','TRUE') then "
				+ num("regp" + s) + " else 0 end) as s" + s + "_stus"
				+ ", sum(case when upper(trim(coalesce(resemester" + (s == 1 ? "" : String.valueOf(s)) + ",''))) in ('Y','TRUE') then "
				+ num("remax") + " - " + num("regp" + s) + " else 0 end) as s" + s + "_open";
		}
		// Rows without a section number are not counted, so count(*) is the number of sections.
		return q + " from resource where reyear = ? and redistrict = ? and reschool = ?"
			+ " and resection is not null and trim(resection) <> '' group by regrade order by regrade";
	}
}
