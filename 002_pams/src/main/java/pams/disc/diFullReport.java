/*
 * Builds the Action Summary Report from four subqueries, one per administrative action slot,
 * joined with UNION ALL and grouped by the trimmed action code.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import pams.Master;

/**
 * Action Summary Report: per administrative action code (any of the four slots) its
 * description, the referrals and students it was given to, and the suspension days of those
 * referrals.
 */
public class diFullReport extends diReportFrame {

	public diFullReport(Master m) {
		super(m, "Action Summary Report", "Discipline", "diFullReport", true);
	}

	protected WindowAdapter closer() {
		return new DiFullReportWindowListener(this);
	}

	protected Vector columns() {
		return new Vector(java.util.Arrays.asList(new String[] {"Action", "Description", "Referrals", "Students", "Days"}));
	}

	protected Vector rows() throws Exception {
		List params = new ArrayList();
		// discWhere fills params and returns the condition text. That text is pasted between
		// "WHERE" and "AND", so it has to carry its own leading and trailing spaces.
		String where = discWhere(params);
		List all = new ArrayList();
		String sql = "";
		for (int i = 1; i <= 4; i++) {
			sql += (i == 1 ? "" : " UNION ALL ") + "SELECT recnum, disidno, btrim(diadact" + i + ") AS act, diaddesc" + i
				+ " AS des, coalesce(didays, 0) AS days FROM discipline WHERE" + where + "AND coalesce(btrim(diadact" + i + "), '') <> '' ";
			// Each of the four subqueries repeats the condition, so its parameters are added four
			// times to keep the placeholders in order; three parameters become twelve.
			all.addAll(params);
		}
		// count(DISTINCT recnum) counts a referral once even when the same code sits in two of its
		// slots, but sum(days) adds the days once per slot: didays 3 in two slots gives Referrals
		// 1 and Days 6.
		return query("SELECT act, max(des), count(DISTINCT recnum), count(DISTINCT disidno), sum(days) FROM (" + sql
			+ ") x GROUP BY act ORDER BY act", all);
	}
}
