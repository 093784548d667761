package pams.sched;

import pams.Master;

/**
 * Alternate schedules: each student's course requests that carry an alternate code (A1 the
 * primary course, A2, A3 its alternates), with the section each is scheduled in, for printing.
 */
public class scPrintAltSchedsMain extends scReportFrame {

	public scPrintAltSchedsMain(Master m) {
		super(m, "Schedule", "Print Alternate Schedules", "Alternate Schedules");
		refresh();
		setVisible(true);
	}

	String query() {
		// Requests with a blank or null alternate code are left out. Each group has one row, and
		// its sections come distinct and space separated, e.g. "101 102". The parameters are year,
		// district and school, in the order bind sets them.
		return "select scsidno as sidno, trim(coalesce(sclname,'')) || ', ' || trim(coalesce(scfsname,'')) as name,"
			+ " scchar5 as alt_code, sccor as course, scgrade as gd,"
			+ " string_agg(distinct trim(coalesce(scsec,'')), ' ') as sections"
			+ " from schedprd where scyear = ? and scdistrict = ? and scschool = ? and trim(coalesce(scchar5,'')) <> ''"
			+ " group by scsidno, sclname, scfsname, scchar5, sccor, scgrade order by sclname, scfsname, scsidno, scchar5";
	}
}
