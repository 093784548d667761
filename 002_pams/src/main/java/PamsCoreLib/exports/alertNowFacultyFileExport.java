package PamsCoreLib.exports;

import java.sql.Connection;

/**
 * The faculty file of the notification-service export: one row for each employee of the
 * district who holds a position in the school year (a four-digit year, e.g. "2008") and has not
 * left, with the first contact number and e-mail of the personnel record.
 */
public class alertNowFacultyFileExport extends alertNowFileExport {

	public alertNowFacultyFileExport(Connection con, String yearS, String districtS, String filePathS) {
		super(con, yearS, districtS, filePathS);
	}

	String getQuery() {
		// DISTINCT keeps one row per person with several positions in the year. The references are
		// compared as text, so their column types need not match. A leave date after today still
		// counts as present.
		return "SELECT DISTINCT p.pesid, p.pelastname, p.pefirstname, p.pecommunicationno1, p.peemail1 "
				+ "FROM personalinfo p, pesitpos s WHERE CAST(s.ref AS text) = CAST(p.recnum AS text) "
				+ "AND s.schoolyr = ? AND p.pedistrict = ? "
				+ "AND (p.peleavedate IS NULL OR p.peleavedate > current_date) ORDER BY p.pelastname, p.pefirstname, p.pesid";
	}

	String[] getHeader() {
		// There are five names for the five selected columns, in order.
		return new String[] {"EmployeeID", "LastName", "FirstName", "Phone", "Email"};
	}

	/** Reads the employees into the data shown and exported. */
	public void writeFacInfo() {
		readRows();
	}
}
