package pams.disc;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import pams.Master;

/**
 * Student Hearing Placement: the referrals recommended for expulsion or given a hearing, with
 * the hearing date, the decision (SIS action), the return date and the placement (in-school or
 * out-of-school suspension dates).
 */
public class discStuRefTrend extends diReportFrame {

	public discStuRefTrend(Master m) {
		super(m, "Student Hearing Placement", "Discipline", "discStuRefTrend", true);
	}

	protected Vector columns() {
		return new Vector(java.util.Arrays.asList(new String[] {"Student Name", "Sidno", "Grade", "School", "Ref #",
			"Referral Date", "Recommended", "Hearing Date", "Decision", "Return Date", "Placement"}));
	}

	protected Vector rows() throws Exception {
		List params = new ArrayList();
		// Rows are kept when expulsion is recommended ('Y' or 'E'), a hearing date is set, or the
		// SIS action is not blank; coalesce and btrim treat null and blank actions alike. A
		// placement without a from date shows only "ISS " or "OSS ".
		return query("SELECT dilname || ', ' || difname, disidno, digrade, dischool, direfno, to_char(dirdate, 'MM/DD/YYYY'), "
			+ "direcexp, diexphdate, disisaction, diexprdate, CASE WHEN diissoss = 'I' THEN 'ISS ' || coalesce(difromdate::text, '') "
			+ "WHEN diissoss = 'O' THEN 'OSS ' || coalesce(diofromdate::text, '') ELSE '' END FROM discipline WHERE"
			+ discWhere(params) + "AND (direcexp IN ('Y', 'E') OR diexphdate IS NOT NULL OR coalesce(btrim(disisaction), '') <> '') "
			+ "ORDER BY dilname, difname, dirdate", params);
	}
}
