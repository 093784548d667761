/*
 * Builds the corporal punishment checklist as Section/Item/Value rows and sets the report's
 * "schoolName" and "title" parameters. The referral comes from the "rec" parameter and the student
 * id from "stsidno". Birth date, guardian and phone are read from stu0001. The count of earlier
 * referrals comes from the discipline table. Sections are added in print order: Student, Incident,
 * Corporal Punishment, Administrative Actions.
 */
package PamsCoreLib.discipline;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import com.belbetec.PamsDataTypes.Types.disciplineRecord;
import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * The corporal punishment checklist of a referral (Jasper design diCorp_Punishment_Checklist):
 * the student (birth date, guardian's name, phone from stu0001 for the year), the incident, the
 * student's earlier referrals this year, the staff named on the referral for corporal
 * punishment and the administration's actions. Parameters read: year, district, school,
 * stsidno, rec (the disciplineRecord); "schoolName" and "title" are put in.
 */
public class diPrintCorpPunishment extends diFormReport {

	public diPrintCorpPunishment(Connection con, HashMap parameters, secAdd sa) {
		super(con);
		// The record is taken from the parameters, not from an argument, so the caller must have
		// put a disciplineRecord under "rec"; a missing one makes the first rec call fail.
		disciplineRecord rec = (disciplineRecord) parameters.get("rec");
		String year = str(parameters.get("year"));
		String district = str(parameters.get("district"));
		// The Student ID line and both lookups use the "stsidno" parameter, not the record's own
		// sidno.
		String sidno = str(parameters.get("stsidno"));
		parameters.put("schoolName", schoolName(year, district, str(parameters.get("school"))));
		parameters.put("title", "Corporal Punishment Checklist");
		String s = "Student";
		add(s, "Name", rec.getLastName() + ", " + rec.getFirstName() + " " + rec.getMidName());
		add(s, "Student ID", sidno);
		add(s, "Grade", rec.getGrade());
		// The three lines Birth Date, Parent/Guardian and Phone are added only when a student row
		// is found. A query failure is printed and the form is still built without them.
		try {
			PreparedStatement ps = con.prepareStatement("SELECT stbirthdate, coalesce(stgfname, '') || ' ' || coalesce(stglname, ''), sthphone, sthphone1 FROM stu0001 "
				+ "WHERE styear = ? AND stdistrict = ? AND stsidno = ? LIMIT 1");
			ps.setString(1, year);
			ps.setString(2, district);
			ps.setString(3, sidno);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				add(s, "Birth Date", str(rs.getString(1)));
				add(s, "Parent/Guardian", str(rs.getString(2)));
				// Each phone part is trimmed with nulls read as "", so a student with one phone
				// gets that number followed by a space.
				add(s, "Phone", str(rs.getString(3)) + " " + str(rs.getString(4)));
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			System.out.println("diPrintCorpPunishment: " + e);
		}
		s = "Incident";
		add(s, "Referral #", rec.getRefNum());
		add(s, "Date", rec.getRefDate());
		add(s, "Time", rec.getTime());
		add(s, "Location", rec.getLocation());
		addCode(s, "Incident 1", rec.getIncCode1(), rec.getIncDesc1(), "");
		addCode(s, "Incident 2", rec.getIncCode2(), rec.getIncDesc2(), "");
		addCode(s, "Incident 3", rec.getIncCode3(), rec.getIncDesc3(), "");
		addCode(s, "Incident 4", rec.getIncCode4(), rec.getIncDesc4(), "");
		add(s, "Referred By", rec.getStaffFirstName() + " " + rec.getStaffLastName());
		// Counts the student's referrals in the district dated before this referral and on or
		// after "07/01/" plus the year parameter. With year "2024", for example, the lower bound
		// is the text "07/01/2024". The count comes back as text through first, which gives "" on
		// failure.
		add(s, "Earlier Referrals This Year", first("SELECT count(*) FROM discipline WHERE didistrict = ? AND disidno = ? "
			+ "AND dirdate < ? AND dirdate >= ?", new String[] {district, sidno, str(rec.getRefDate()), "07/01/" + year}));
		s = "Corporal Punishment";
		// These lines are added even when blank, so the checklist always shows the corporal
		// punishment fields.
		add(s, "Administered By", rec.getDicpstaffName());
		add(s, "Title", rec.getDicptitle());
		add(s, "Date", rec.getDicpdate());
		add(s, "Disciplinarian", rec.getDisciplinarian());
		s = "Administrative Actions";
		addCode(s, "Action 1", rec.getAdActCode1(), rec.getAdActDesc1(), rec.getAdActDate1());
		addCode(s, "Action 2", rec.getAdActCode2(), rec.getAdActDesc2(), rec.getAdActDate2());
		addCode(s, "Action 3", rec.getAdActCode3(), rec.getAdActDesc3(), rec.getAdActDate3());
		addCode(s, "Action 4", rec.getAdActCode4(), rec.getAdActDesc4(), rec.getAdActDate4());
		add(s, "Comments", rec.getAdmComments());
	}
}
