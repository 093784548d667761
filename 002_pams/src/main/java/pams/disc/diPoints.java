/*
 * Totals the points of each student's referrals in the chosen school and dates, giving one row per
 * student id, ordered by the name text.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import pams.Master;

/**
 * Point System report: per student of the school and dates, the referrals, the positive
 * behavior points lost (dipoints) and earned (dicredits) and the balance.
 */
public class diPoints extends diReportFrame {

	public diPoints(Master m) {
		super(m, "Point System", "Discipline", "diPoints", true);
	}

	protected WindowAdapter closer() {
		return new DiPointsWindowListener(this);
	}

	protected Vector columns() {
		return new Vector(java.util.Arrays.asList(new String[] {"Student Name", "Sidno", "Grade", "Referrals",
			"Points Lost", "Points Earned", "Balance"}));
	}

	protected Vector rows() throws Exception {
		List params = new ArrayList();
		// Missing points count as 0, and the balance is earned minus lost: 2 earned and 5 lost
		// gives -3. Names are taken with max, so if one student's rows hold different names, the
		// greatest of each part is shown.
		return query("SELECT max(dilname) || ', ' || max(difname), disidno, max(digrade), count(*), "
			+ "sum(coalesce(dipoints, 0)), sum(coalesce(dicredits, 0)), sum(coalesce(dicredits, 0)) - sum(coalesce(dipoints, 0)) "
			+ "FROM discipline WHERE" + discWhere(params) + "GROUP BY disidno ORDER BY 1", params);
	}
}
