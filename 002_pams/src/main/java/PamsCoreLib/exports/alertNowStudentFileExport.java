package PamsCoreLib.exports;

import java.sql.Connection;

/**
 * The student file of the notification-service export: one row for each student of the year and
 * district who has not left (no leave code), with the home, work and cell phone (area code and
 * number joined), the guardian's e-mail and the language code.
 */
public class alertNowStudentFileExport extends alertNowFileExport {

	public alertNowStudentFileExport(Connection con, String yearS, String districtS, String filePathS) {
		super(con, yearS, districtS, filePathS);
	}

	String getQuery() {
		// Each phone part is trimmed and a null part counts as "". The area code and number are
		// joined with no separator.
		return "SELECT stsidno, stlname, stfname, stgrade, stschool, "
				+ "coalesce(btrim(sthphone), '') || coalesce(btrim(sthphone1), ''), "
				+ "coalesce(btrim(steworkph), '') || coalesce(btrim(steworkph1), ''), "
				+ "coalesce(btrim(stecellph), '') || coalesce(btrim(stecellph1), ''), "
				+ "stgemail, stlanguagecode FROM stu0001 WHERE styear = ? AND stdistrict = ? "
				+ "AND (stlcode IS NULL OR btrim(stlcode) = '') ORDER BY stschool, stlname, stfname, stsidno";
	}

	String[] getHeader() {
		return new String[] {"StudentID", "LastName", "FirstName", "Grade", "School", "HomePhone", "WorkPhone",
				"CellPhone", "Email", "Language"};
	}

	/** Reads the students into the data shown and exported. */
	public void writeStuInfo() {
		readRows();
	}
}
