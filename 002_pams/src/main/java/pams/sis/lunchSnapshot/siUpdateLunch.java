package pams.sis.lunchSnapshot;

import java.sql.PreparedStatement;

import pams.Master;

/**
 * Puts the lunch codes of a snapshot (of the kind given, "begin" for the beginning-of-year one)
 * back into the student master: each student's record of the year at the snapshot's school gets
 * the snapshot's lunch code.
 */
public class siUpdateLunch extends siLunchSnapshotFrame {

	private String kind;

	public siUpdateLunch(Master m, String kind) {
		super(m, "Update Student Master Lunch Codes", new String[] {"Update", "Quit"});
		this.kind = kind;
		open();
	}

	protected void action(String command) {
		try {
			// Only student records of the same year, district, school and sidno as a snapshot row
			// of this kind change. Students with no snapshot row keep their lunch code, and n
			// counts the records updated.
			PreparedStatement ps = dlink.prepareStatement("UPDATE stu0001 SET stlunch = l.lslunch FROM lunchsnapshot l "
				+ "WHERE l.lsyear = ? AND l.lsdistrict = ? AND l.lskind = ? AND stu0001.styear = l.lsyear "
				+ "AND stu0001.stdistrict = l.lsdistrict AND stu0001.stschool = l.lsschool AND stu0001.stsidno = l.lssidno");
			ps.setString(1, year());
			ps.setString(2, district());
			ps.setString(3, kind);
			int n = ps.executeUpdate();
			ps.close();
			message("Update Student Master", n + " student records were given their snapshot lunch code.", false);
		} catch (Exception e) {
			e.printStackTrace();
			message("Update Student Master", e.getMessage(), true);
		}
	}
}
