package pams.communications;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import pams.Master;
import pams.disc.diReportFrame;

/**
 * JComm Phoneline Overview. The phone lines belong to the outside phone delivery system, which
 * is not part of this program; this window shows what that system reported back into the
 * messenger file: per call date, the calls made and how many ended with each call status.
 */
public class cmPhoneLines extends diReportFrame {

	public cmPhoneLines(Master master) {
		super(master, "JComm Phoneline Overview", "Communications", "cmPhoneLines", true);
	}

	/**
	 * The columns are rebuilt by rows(). run() calls rows() before columns(), so they are ready in
	 * time.
	 */
	private Vector cols = new Vector();

	protected Vector columns() {
		return cols;
	}

	protected Vector rows() throws Exception {
		List p = new ArrayList();
		// A null or blank status is shown as "?". The count in the third column is what crossTab
		// adds, instead of 1 per row.
		String sql = "SELECT to_char(smcalldate, 'MM/DD/YYYY'), coalesce(NULLIF(btrim(smcallstatus), ''), '?'), count(*) "
			+ "FROM messenger WHERE smdistrict = ? AND smcalldate >= ? AND smcalldate <= ? ";
		p.add(district);
		p.add(from());
		p.add(to());
		if (!school("").equals("")) {
			sql += "AND smschool = ? ";
			p.add(school(""));
		}
		Vector pairs = query(sql + "GROUP BY smcalldate, 2 ORDER BY smcalldate, 2", p);
		Vector statuses = new Vector();
		for (int i = 0; i < pairs.size(); i++) {
			Object s = ((Vector) pairs.get(i)).get(1);
			if (!statuses.contains(s)) statuses.add(s);
		}
		// Status columns are in text order, not in order of appearance.
		java.util.Collections.sort(statuses);
		cols = new Vector();
		return crossTab(pairs, statuses, "Call Date", cols);
	}
}
