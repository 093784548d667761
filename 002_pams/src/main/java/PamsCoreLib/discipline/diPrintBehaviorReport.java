/*
 * Builds the behavior report's rows and report parameters in one constructor pass, so the row
 * order here is the print order. It fills the sections Student, Referral, Incidents and Teacher
 * Actions in turn, and adds the administrative section only with withActions. Most values come
 * from the disciplineRecord. The school name and the parent's phone are looked up through the
 * inherited query helpers, with "year" read from the parameters.
 */
package PamsCoreLib.discipline;

import java.sql.Connection;
import java.util.HashMap;

import com.belbetec.PamsDataTypes.Types.disciplineRecord;

/**
 * The behavior report of one referral (Jasper design behaviorReport): the student, the referral,
 * its incidents, the teacher's actions and remarks and the parent's phone; with withActions also
 * the administration's actions, suspension dates and comments. Puts the school's name into the
 * report parameters as "schoolName" and the report's title as "title".
 */
public class diPrintBehaviorReport extends diFormReport {

	public diPrintBehaviorReport(Connection con, disciplineRecord rec, HashMap parameters, boolean withActions) {
		super(con);
		// A missing "year" parameter becomes "", and both lookups below then run with an empty
		// year.
		String year = str(parameters.get("year"));
		parameters.put("schoolName", schoolName(year, rec.getDistrict(), rec.getSchool()));
		parameters.put("title", withActions ? "Student Behavior Report" : "Student Behavior Referral");
		String s = "Student";
		add(s, "Name", rec.getLastName() + ", " + rec.getFirstName() + " " + rec.getMidName());
		add(s, "Student ID", rec.getSidno());
		add(s, "Grade", rec.getGrade());
		// Only a Boolean TRUE under "isSped" or "is504" prints Yes; an absent key or any other
		// value prints No.
		add(s, "Special Education", Boolean.TRUE.equals(parameters.get("isSped")) ? "Yes" : "No");
		add(s, "Section 504", Boolean.TRUE.equals(parameters.get("is504")) ? "Yes" : "No");
		// The two phone columns are joined with a space, with nulls read as "". When no student
		// row matches, first returns "", so the line still prints, empty.
		add(s, "Parent Phone", first("SELECT coalesce(sthphone, '') || ' ' || coalesce(sthphone1, '') FROM stu0001 "
			+ "WHERE styear = ? AND stdistrict = ? AND stsidno = ? LIMIT 1", new String[] {year, rec.getDistrict(), rec.getSidno()}));
		s = "Referral";
		add(s, "Referral #", rec.getRefNum());
		add(s, "Date", rec.getRefDate());
		add(s, "Time", rec.getTime());
		add(s, "Location", rec.getLocation());
		add(s, "Room", rec.getRoomNum());
		add(s, "Referred By", rec.getStaffFirstName() + " " + rec.getStaffLastName());
		add(s, "Bus Referral", rec.isBusRef() ? "Yes" : "No");
		s = "Incidents";
		// addCode skips a slot whose code is blank, so a referral with two incidents prints only
		// Incident 1 and 2.
		addCode(s, "Incident 1", rec.getIncCode1(), rec.getIncDesc1(), "");
		addCode(s, "Incident 2", rec.getIncCode2(), rec.getIncDesc2(), "");
		addCode(s, "Incident 3", rec.getIncCode3(), rec.getIncDesc3(), "");
		addCode(s, "Incident 4", rec.getIncCode4(), rec.getIncDesc4(), "");
		s = "Teacher Actions";
		addCode(s, "Action 1", rec.getTacode1(), rec.getTadesc1(), "");
		addCode(s, "Action 2", rec.getTacode2(), rec.getTadesc2(), "");
		addCode(s, "Action 3", rec.getTacode3(), rec.getTadesc3(), "");
		addCode(s, "Action 4", rec.getTacode4(), rec.getTadesc4(), "");
		add(s, "Remarks", rec.getRemarks());
		if (withActions) {
			s = "Administrative Actions";
			addCode(s, "Action 1", rec.getAdActCode1(), rec.getAdActDesc1(), rec.getAdActDate1());
			addCode(s, "Action 2", rec.getAdActCode2(), rec.getAdActDesc2(), rec.getAdActDate2());
			addCode(s, "Action 3", rec.getAdActCode3(), rec.getAdActDesc3(), rec.getAdActDate3());
			addCode(s, "Action 4", rec.getAdActCode4(), rec.getAdActDesc4(), rec.getAdActDate4());
			// A suspension line appears only when its from date is set; the to date may be blank,
			// which leaves the text ending in " - ".
			if (!str(rec.getDifromdate()).equals("")) add(s, "In-School Suspension", rec.getDifromdate() + " - " + str(rec.getDitodate()));
			if (!str(rec.getDiofromdate()).equals("")) add(s, "Out-of-School Suspension", rec.getDiofromdate() + " - " + str(rec.getDiotodate()));
			if (!str(rec.getSuspDays()).equals("")) add(s, "Days", rec.getSuspDays());
			add(s, "Comments", rec.getAdmComments());
			add(s, "Disciplinarian", rec.getDisciplinarian());
		}
	}
}
