package pams.sched;

import pams.Master;

/**
 * Course request list: for each course and grade, how many students request it, how many of
 * them are scheduled into a section and how many are not.
 */
public class scCourseRequestList extends scReportFrame {

	public scCourseRequestList(Master m) {
		super(m, "Schedule", "Course Request List", "Course Request List");
		refresh();
	}

	String query() {
		// A student counts once per course and grade. A blank or null section counts as
		// unscheduled, so a student with both kinds of rows is counted in both columns.
		return "select sccor as course, scgrade as gd, count(distinct scsidno) as requests,"
			+ " count(distinct case when trim(coalesce(scsec,'')) <> '' then scsidno end) as scheduled,"
			+ " count(distinct case when trim(coalesce(scsec,'')) = '' then scsidno end) as unscheduled"
			+ " from schedprd where scyear = ? and scdistrict = ? and scschool = ? group by sccor, scgrade order by sccor, scgrade";
	}
}
