package pams.sched;

import pams.Master;

/**
 * Schedule change list: the schedule records taken off students' schedules after school started,
 * newest first, with who changed them and when.
 */
public class scSchedChgList extends scReportFrame {

	public scSchedChgList(Master m) {
		super(m, "Schedule", "Schedule Change List", "Schedule Change List");
		refresh();
	}

	String query() {
		// Newest drop date first, then by name and course. The parameters are year, district and
		// school.
		return "select scsidno as sidno, trim(coalesce(sclname,'')) || ', ' || trim(coalesce(scfsname,'')) as name, sccor as course,"
			+ " scsec as section, scgrdprd as sem, scclsprd as cp, sctea as teacher, scchangestartdate as started,"
			+ " scchangedropdate as dropped, scuserchange as changed_by, sctimechange as at_time"
			+ " from schedulechange where scyear = ? and scdistrict = ? and scschool = ?"
			+ " order by scchangedropdate desc, sclname, scfsname, sccor";
	}
}
