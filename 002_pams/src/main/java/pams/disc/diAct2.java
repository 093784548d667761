package pams.disc;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import pams.Master;

/**
 * Incident & Action Taken Matrix II: every incident of the referrals (all four incident slots,
 * rows) counted against every teacher action taken (all four teacher action slots, columns).
 */
public class diAct2 extends diReportFrame {

	public diAct2(Master m) {
		super(m, "Incident & Action Taken Matrix II", "Discipline", "diAct2", true);
	}

	/**
	 * Filled by rows(), which run() evaluates before columns().
	 */
	private Vector cols = new Vector();

	protected Vector columns() {
		return cols;
	}

	protected Vector rows() throws Exception {
		List params = new ArrayList();
		String where = discWhere(params);
		List all = new ArrayList();
		String sql = "";
		// All 16 combinations of incident slot and teacher action slot. Each pair of non-blank
		// codes counts once. The filter values are added once per branch, so "all" holds 16 copies
		// in placeholder order.
		for (int i = 1; i <= 4; i++) {
			for (int t = 1; t <= 4; t++) {
				sql += (sql.equals("") ? "" : " UNION ALL ") + "SELECT btrim(diicode" + i + "), btrim(ditacode" + t + ") FROM discipline "
					+ "WHERE" + where + "AND coalesce(btrim(diicode" + i + "), '') <> '' AND coalesce(btrim(ditacode" + t + "), '') <> '' ";
				all.addAll(params);
			}
		}
		// The pairs have no count column, so crossTab counts every row as 1.
		Vector pairs = query("SELECT * FROM (" + sql + ") x ORDER BY 1, 2", all);
		Vector actions = new Vector();
		for (int i = 0; i < pairs.size(); i++) {
			Object a = ((Vector) pairs.get(i)).get(1);
			if (!actions.contains(a)) actions.add(a);
		}
		java.util.Collections.sort(actions);
		cols = new Vector();
		return crossTab(pairs, actions, "Incident", cols);
	}
}
