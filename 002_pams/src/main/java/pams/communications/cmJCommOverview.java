package pams.communications;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import pams.Master;
import pams.disc.diReportFrame;

/**
 * JComm Call Overview: per call type (arena) of the messenger file, the messages recorded in the
 * date range for the school (or all), how many are waiting, handed to the phone delivery system
 * (sent) and reported back by it (a call status).
 */
public class cmJCommOverview extends diReportFrame {

	public cmJCommOverview(Master master) {
		super(master, "JComm Call Overview", "Communications", "cmJCommOverview", true);
	}

	protected Vector columns() {
		return new Vector(java.util.Arrays.asList(new String[] {"Arena", "Messages", "Waiting", "Sent", "Calls Reported"}));
	}

	protected Vector rows() throws Exception {
		List p = new ArrayList();
		// Waiting means no sent date. Sent counts rows whose sent date is not null. Calls Reported
		// means a non-blank call status. FILTER is PostgreSQL syntax.
		String sql = "SELECT smarena, count(*), count(*) FILTER (WHERE smsentdate IS NULL), count(smsentdate), "
			+ "count(*) FILTER (WHERE coalesce(btrim(smcallstatus), '') <> '') FROM messenger "
			+ "WHERE smdistrict = ? AND smrecdate >= ? AND smrecdate <= ? ";
		p.add(district);
		p.add(from());
		p.add(to());
		// school("") is "" when ALL is chosen, so no school condition is added.
		if (!school("").equals("")) {
			sql += "AND smschool = ? ";
			p.add(school(""));
		}
		return query(sql + "GROUP BY smarena ORDER BY smarena", p);
	}
}
