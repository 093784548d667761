/*
 * Counts referrals for each staff label and grade in one grouped query, then cross-tabulates the
 * counts with the distinct grades as columns.
 */
package pams.disc;

import java.awt.event.WindowAdapter;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import pams.Master;

/**
 * Teacher/Grade Report: the referrals each staff member made (rows: staff id and name),
 * counted by the students' grades (columns).
 */
public class diTeachReport extends diReportFrame {

	public diTeachReport(Master m) {
		super(m, "Teacher/Grade Report", "Discipline", "diTeachReport", true);
	}

	protected WindowAdapter closer() {
		return new DiTeachReportWindowListener(this);
	}

	private Vector cols = new Vector();

	protected Vector columns() {
		return cols;
	}

	protected Vector rows() throws Exception {
		List params = new ArrayList();
		// The staff label is the id, last name and first name joined and trimmed at both ends;
		// when all three are empty it comes out as ",". A blank grade is grouped as "??".
		Vector pairs = query("SELECT btrim(coalesce(direpbystaffid, '') || ' ' || coalesce(direpbylname, '') || ', ' || "
			+ "coalesce(direpbyfname, '')), coalesce(NULLIF(btrim(digrade), ''), '??'), count(*) FROM discipline WHERE"
			+ discWhere(params) + "GROUP BY 1, 2 ORDER BY 1, 2", params);
		Vector grades = new Vector();
		for (int i = 0; i < pairs.size(); i++) {
			Object g = ((Vector) pairs.get(i)).get(1);
			if (!grades.contains(g)) grades.add(g);
		}
		// Grades sort as text, so "10" comes before "9". columns() returns the cols vector filled
		// during rows().
		java.util.Collections.sort(grades);
		cols = new Vector();
		return crossTab(pairs, grades, "Staff", cols);
	}
}
