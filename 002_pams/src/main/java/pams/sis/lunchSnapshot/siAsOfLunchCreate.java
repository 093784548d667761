/*
 * Builds a district's "begin" lunch snapshot for the chosen year from the student master as of an
 * entered date, or deletes it. Create first deletes the existing "begin" rows of that year and
 * district, then inserts one row a student. Delete only removes them.
 */
package pams.sis.lunchSnapshot;

import java.sql.PreparedStatement;

import javax.swing.JLabel;

import pams.Master;
import pams.misc.miscDateTextField;

/**
 * Creates (or deletes) the beginning-of-year lunch snapshot of a district: the lunch code of
 * every student enrolled on the as-of date (the enrolment of the year covering it), replacing the
 * snapshot the district had for the year.
 */
public class siAsOfLunchCreate extends siLunchSnapshotFrame {

	private miscDateTextField asOfTXT = new miscDateTextField(10);

	public siAsOfLunchCreate(Master m) {
		super(m, "Create/Delete Lunch Snapshot", new String[] {"Create Snapshot", "Delete Snapshot", "Quit"});
		top.add(new JLabel("As Of Date (MM/DD/YYYY)"));
		top.add(asOfTXT);
		open();
	}

	protected void action(String command) {
		try {
			// Delete needs no date, so it runs before the date is parsed.
			if (command.equals("Delete Snapshot")) {
				message("Lunch Snapshot", delete() + " snapshot records deleted.", false);
				return;
			}
			// A bad date throws ParseException here, before anything is deleted, so the old
			// snapshot survives.
			java.sql.Date asOf = new java.sql.Date(new java.text.SimpleDateFormat("MM/dd/yyyy").parse(asOfTXT.getText().trim()).getTime());
			// Clearing first means running Create twice leaves one snapshot, not duplicates.
			delete();
			// DISTINCT ON with ORDER BY stsidno, stedate DESC keeps each student's latest
			// enrolment that started on or before the date and had not ended by it. For example,
			// with rows entered 08/15 (left 12/20) and 01/10 and an as-of date of 02/01, only the
			// 01/10 row qualifies. Its school and grade are copied.
			PreparedStatement ps = dlink.prepareStatement("INSERT INTO lunchsnapshot (lsyear, lsdistrict, lsschool, "
				+ "lssidno, lslname, lsfname, lsgrade, lslunch, lsasofdate, lskind) "
				+ "SELECT DISTINCT ON (stsidno) styear, stdistrict, stschool, stsidno, stlname, stfname, stgrade, "
				+ "coalesce(stlunch, ''), ?, 'begin' FROM stu0001 WHERE styear = ? AND stdistrict = ? AND stedate <= ? "
				+ "AND (stldate IS NULL OR stldate > ?) ORDER BY stsidno, stedate DESC");
			// Parameter 1 fills lsasofdate. Parameters 4 and 5 use the same date for the entry and
			// leave tests.
			ps.setDate(1, asOf);
			ps.setString(2, year());
			ps.setString(3, district());
			ps.setDate(4, asOf);
			ps.setDate(5, asOf);
			int n = ps.executeUpdate();
			ps.close();
			message("Lunch Snapshot", n + " students were put in the snapshot as of " + asOfTXT.getText().trim() + ".", false);
		} catch (java.text.ParseException e) {
			message("Lunch Snapshot", "Enter the as-of date as MM/DD/YYYY.", true);
		} catch (Exception e) {
			e.printStackTrace();
			message("Lunch Snapshot", e.getMessage(), true);
		}
	}

	/**
	 * Deletes every school's "begin" rows for the year and district, and returns how many were
	 * removed.
	 */
	private int delete() throws Exception {
		PreparedStatement ps = dlink.prepareStatement("DELETE FROM lunchsnapshot WHERE lsyear = ? AND lsdistrict = ? AND lskind = 'begin'");
		ps.setString(1, year());
		ps.setString(2, district());
		int n = ps.executeUpdate();
		ps.close();
		return n;
	}
}
