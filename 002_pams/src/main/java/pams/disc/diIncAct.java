/*
 * Builds the Incident & Action Taken Matrix. Each referral yields one (incident, action) pair per
 * filled action slot, and the pairs are cross-tabulated into a table whose column headers rows()
 * also produces.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import pams.Master;

/**
 * Incident & Action Taken Matrix: referrals counted by first incident code (rows) and
 * administrative action taken (columns, each of the four action slots; "None" without action).
 */
public class diIncAct extends diReportFrame {

	public diIncAct(Master m) {
		super(m, "Incident & Action Taken Matrix", "Discipline", "diIncAct", true);
	}

	protected WindowAdapter closer() {
		return new DiIncActWindowListener(this);
	}

	/**
	 * Replaced on each rows() call and returned by columns(), so the headers are correct only
	 * after rows() has run.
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
		for (int i = 1; i <= 4; i++) {
			// Only slot 1 keeps referrals without an action, under "None". Slots 2 to 4 add rows
			// only where the slot is filled, so a referral with no action is counted once, under
			// "None".
			sql += (i == 1 ? "" : " UNION ALL ") + "SELECT coalesce(NULLIF(btrim(diicode1), ''), '??'), "
				+ (i == 1 ? "coalesce(NULLIF(btrim(diadact1), ''), 'None')" : "btrim(diadact" + i + ")")
				+ " FROM discipline WHERE" + where + (i == 1 ? "" : "AND coalesce(btrim(diadact" + i + "), '') <> '' ");
			all.addAll(params);
		}
		Vector pairs = query("SELECT * FROM (" + sql + ") x ORDER BY 1, 2", all);
		Vector actions = new Vector();
		for (int i = 0; i < pairs.size(); i++) {
			Object a = ((Vector) pairs.get(i)).get(1);
			if (!actions.contains(a)) actions.add(a);
		}
		// Codes sort as text, so "10" comes before "9".
		java.util.Collections.sort(actions);
		cols = new Vector();
		return crossTab(pairs, actions, "Incident", cols);
	}
}
