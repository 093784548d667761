package pams.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import pams.Master;

/**
 * The pattern board scheduler of one student: the one student scheduler (scSimSched) opened on a
 * student, or on the first of a list of students (e.g. those the auto scheduler abandoned).
 */
public class scOneStu extends scSimSched {

	public scOneStu(Master m) {
		super(m);
	}

	public scOneStu(Master m, String district, String school, String year, String sidno) {
		// The grade is looked up by a static method because it has to be ready before the
		// superclass constructor runs.
		super(m, sidno, studentGrade(district, school, year, sidno), district, school, year);
	}

	public scOneStu(Master m, String district, String school, String year, Vector sidnos) {
		// Only the first student of the list is opened; a null or empty list opens with "" as the
		// student.
		this(m, district, school, year, sidnos == null || sidnos.isEmpty() ? "" : String.valueOf(sidnos.firstElement()));
	}

	/** The student's grade in the school that year; "" when the student has no record there. */
	static String studentGrade(String district, String school, String year, String sidno) {
		try {
			PreparedStatement ps = Master.getConnection().prepareStatement("select stgrade from stu0001 where styear = ?"
				+ " and stdistrict = ? and stschool = ? and stsidno = ?");
			try {
				ps.setString(1, year);
				ps.setString(2, district);
				ps.setString(3, school);
				ps.setString(4, sidno);
				ResultSet rs = ps.executeQuery();
				// Gives "" when no record matches or its grade is null; otherwise the grade is
				// trimmed.
				return rs.next() && rs.getString(1) != null ? rs.getString(1).trim() : "";
			} finally {
				ps.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
