package PamsCoreLib.exports;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

/**
 * The rows of the gradebook export files (teachers, sections, courses, students, schedules) for
 * the schools of one year. Each method returns a Vector of rows, each row a Vector of column
 * values; the schools come as a Vector of two-element Vectors (district, school).
 */
public class pinnacleCronDataExport {

	/** One row per teacher of the master schedule: staff number, teacher name, district, school. */
	public Vector createTeacherFile(String yearS, Vector distSchoolsV, Connection con) {
		// Staff numbers that are null or blank are left out. DISTINCT gives one row per teacher
		// per school.
		return perSchool(con, "SELECT DISTINCT restaffnum, reteacher, redistrict, reschool FROM resource "
				+ "WHERE reyear = ? AND redistrict = ? AND reschool = ? AND restaffnum IS NOT NULL "
				+ "AND btrim(restaffnum) <> '' ORDER BY reteacher, restaffnum", yearS, distSchoolsV);
	}

	/**
	 * One row per section of the master schedule: district, school, course, section, period,
	 * room, teacher's staff number, and the semesters it meets in (1 to 4, as Y/N flags).
	 */
	public Vector createSectionFile(String yearS, Vector distSchoolsV, Connection con) {
		return perSchool(con, "SELECT redistrict, reschool, recourse, resection, reperiod, reroom, restaffnum, "
				+ "resemester, resemester2, resemester3, resemester4 FROM resource "
				+ "WHERE reyear = ? AND redistrict = ? AND reschool = ? "
				+ "ORDER BY recourse, resection", yearS, distSchoolsV);
	}

	/** One row per course: course number, course name, credit. */
	public Vector createCourseFile(Connection con) {
		Vector rowsV = new Vector(1, 1);
		try {
			// DISTINCT ON keeps one row per course number, the first in order. Since only the
			// number is ordered, which of several rows with that number is kept is not fixed.
			PreparedStatement ps = con.prepareStatement("SELECT DISTINCT ON (cocorlocalnum) cocorlocalnum, "
					+ "cocorlocal, cocredit FROM courses WHERE cocorlocalnum IS NOT NULL AND btrim(cocorlocalnum) <> '' "
					+ "ORDER BY cocorlocalnum");
			addRows(ps.executeQuery(), rowsV);
			ps.close();
		} catch (Exception e) {
			System.out.println("in 'createCourseFile', exception is:  " + e.toString());
		}
		return rowsV;
	}

	/**
	 * One row per student enrolled in the schools: student id, last, first and middle name,
	 * grade, district, school, gender, birth date. Students with a leave code are left out.
	 */
	public Vector createStudentFile(String yearS, Vector distSchoolsV, Connection con) {
		return perSchool(con, "SELECT stsidno, stlname, stfname, stmidname, stgrade, stdistrict, stschool, stgender, "
				+ "stbirthdate FROM stu0001 WHERE styear = ? AND stdistrict = ? AND stschool = ? "
				+ "AND (stlcode IS NULL OR btrim(stlcode) = '') ORDER BY stlname, stfname, stsidno", yearS, distSchoolsV);
	}

	/**
	 * One row per class of a student: student id, district, school, course, section, period,
	 * grading period, teacher's staff number.
	 */
	public Vector createScheduleFile(String yearS, Vector distSchoolsV, Connection con) {
		return perSchool(con, "SELECT DISTINCT scsidno, scdistrict, scschool, sccor, scsec, scclsprd, scgrdprd, scstaffnum "
				+ "FROM schedprd WHERE scyear = ? AND scdistrict = ? AND scschool = ? "
				+ "ORDER BY scsidno, scclsprd, scgrdprd", yearS, distSchoolsV);
	}

	/** Runs the query (year, district, school) for each school and collects the rows. */
	private Vector perSchool(Connection con, String sql, String yearS, Vector distSchoolsV) {
		Vector rowsV = new Vector(1, 1);
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			// Each element must be a Vector with the district at index 0 and the school at 1. The
			// statement is prepared once and rebound for each school.
			for (int i = 0; i < distSchoolsV.size(); i++) {
				Vector dsV = (Vector) distSchoolsV.elementAt(i);
				ps.setString(1, yearS);
				ps.setString(2, dsV.elementAt(0).toString());
				ps.setString(3, dsV.elementAt(1).toString());
				// Rows are appended school by school, so the output is grouped in the order the
				// schools are given.
				addRows(ps.executeQuery(), rowsV);
			}
			ps.close();
		} catch (Exception e) {
			// On failure the rows of the schools already done are kept and the rest are skipped.
			System.out.println("in 'pinnacleCronDataExport', exception is:  " + e.toString());
			e.printStackTrace();
		}
		return rowsV;
	}

	/** Adds each row of the result set as a Vector of its trimmed values ("" for null). */
	private void addRows(ResultSet rs, Vector rowsV) throws Exception {
		int cols = rs.getMetaData().getColumnCount();
		while (rs.next()) {
			Vector rowV = new Vector(cols);
			for (int c = 1; c <= cols; c++) {
				String valS = rs.getString(c);
				// Values are trimmed and null gives ""; commas are kept as they are.
				rowV.addElement(valS == null ? "" : valS.trim());
			}
			rowsV.addElement(rowV);
		}
		rs.close();
	}
}
