package PamsCoreLib.exports;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The pieces of the fixed-length staff survey (EEO-5) export line: the width of each field, the
 * padding of values to those widths, the district's name, address, survey year and October 1
 * enrollment, and the writing of the file.
 */
public class peEEOCreportExportLogic {

	/**
	 * The width of each field of the line, by key: the header fields (ftype record type "A", msc,
	 * rtype, oenum, dname, sname, street, city, state, zip, county, tschools, annex, enrol,
	 * athority, blank), the counts of one job category ("1" the total, "2" to "15" by sex and
	 * race) and the certifying official (certtitle, certname, telephone, emailaddr).
	 */
	public HashMap getFieldLengths() {
		HashMap lenHM = new HashMap();
		String[] keys = {"ftype", "msc", "rtype", "oenum", "dname", "sname", "street", "city", "state", "zip",
				"county", "tschools", "annex", "enrol", "athority", "blank", "certtitle", "certname", "telephone",
				"emailaddr"};
		// The widths follow the keys position by position, so a new key needs its width at the
		// same index. The fifteen count fields are each 5 wide.
		int[] lens = {1, 4, 1, 9, 60, 60, 60, 30, 2, 10, 30, 4, 4, 7, 1, 10, 40, 40, 10, 60};
		for (int i = 0; i < keys.length; i++)
			lenHM.put(keys[i], Integer.valueOf(lens[i]));
		for (int i = 1; i <= 15; i++)
			lenHM.put(String.valueOf(i), Integer.valueOf(5));
		return lenHM;
	}

	/**
	 * The value cut or padded with blanks to len characters: "L" puts it at the left (blanks
	 * after), "R" at the right (blanks before).
	 */
	public String padTruncString(String valS, int len, String justifyS) {
		if (valS == null)
			valS = "";
		valS = valS.trim();
		// Longer values are cut: "abcdef" at 4 gives "abcd". Shorter ones are padded: "ab" at 4
		// with "R" gives "  ab". Any justify other than R, in any case, pads on the right.
		if (valS.length() >= len)
			return valS.substring(0, len);
		StringBuffer padB = new StringBuffer();
		for (int i = valS.length(); i < len; i++)
			padB.append(' ');
		return justifyS.equalsIgnoreCase("R") ? padB + valS : valS + padB;
	}

	/** The count in the text; 0 when it is blank, not a number or negative. */
	public int validCounts(String countS) {
		try {
			// Null text throws and is caught, giving 0. "-3" gives 0, and " 12 " gives 12.
			int n = Integer.parseInt(countS.trim());
			return n < 0 ? 0 : n;
		} catch (Exception e) {
			return 0;
		}
	}

	/** The district's name from the system file; "" when there is none. */
	public String getDistrictName(String yearS, String districtS, Connection con) {
		try {
			// With several system rows for the district, the one with the highest recnum wins.
			PreparedStatement ps = con.prepareStatement("SELECT sydistrictname FROM sysfile WHERE sydistrict = ? "
					+ "ORDER BY recnum DESC");
			ps.setString(1, districtS);
			ResultSet rs = ps.executeQuery();
			String nameS = rs.next() ? rs.getString(1) : "";
			ps.close();
			return nameS == null ? "" : nameS.trim();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * The district's address (keys street, city, state, zip, county) from its first sponsor
	 * record of the year, the one with the lowest school number.
	 */
	public HashMap getDistrictAddress(String yearS, String districtS, Connection con) throws Exception {
		HashMap addrHM = new HashMap();
		PreparedStatement ps = con.prepareStatement("SELECT spaddress1, spcity, spstate, spzip, spcounty FROM sponsor "
				+ "WHERE spyear = ? AND spdistrict = ? ORDER BY spschool");
		ps.setString(1, yearS);
		ps.setString(2, districtS);
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			addrHM.put("street", rs.getString("spaddress1"));
			addrHM.put("city", rs.getString("spcity"));
			addrHM.put("state", rs.getString("spstate"));
			addrHM.put("zip", rs.getString("spzip"));
			addrHM.put("county", rs.getString("spcounty"));
		}
		ps.close();
		return addrHM;
	}

	/**
	 * The survey year: the fall year of the school year, e.g. "0809" or "20082009" gives "2008".
	 */
	public String getSurveyYear(Connection con, String yearS, String districtS) {
		yearS = yearS.trim();
		// Eight characters give the first four; four give "20" and the first two, so "0809" gives
		// "2008". Other lengths are returned as given.
		if (yearS.length() == 8)
			return yearS.substring(0, 4);
		if (yearS.length() == 4)
			return "20" + yearS.substring(0, 2);
		return yearS;
	}

	/**
	 * The number of the district's students enrolled on October 1 of the school year: entered on
	 * or before that day and not left before it.
	 */
	public String getTotalOct1Enrollment(String yearS, String districtS, Connection con) {
		try {
			// October 1 is built as text from the survey year and cast to a date in SQL.
			String oct1S = getSurveyYear(con, yearS, districtS) + "-10-01";
			PreparedStatement ps = con.prepareStatement("SELECT count(DISTINCT stsidno) FROM stu0001 "
					+ "WHERE styear = ? AND stdistrict = ? AND stedate <= CAST(? AS date) "
					+ "AND (stldate IS NULL OR stldate >= CAST(? AS date))");
			ps.setString(1, yearS);
			ps.setString(2, districtS);
			ps.setString(3, oct1S);
			ps.setString(4, oct1S);
			ResultSet rs = ps.executeQuery();
			String countS = rs.next() ? String.valueOf(rs.getInt(1)) : "0";
			ps.close();
			return countS;
		} catch (Exception e) {
			e.printStackTrace();
			// A failure gives "0", the same as no students.
			return "0";
		}
	}

	/**
	 * Writes the line to the file. Returns the errors found, one message per row; no rows when
	 * the file was written.
	 */
	public PamsData createFixedLenFile(String lineS, String fileNameS) {
		Vector headerV = new Vector(1, 1);
		headerV.addElement("error");
		Vector errV = new Vector(1, 1);
		if (lineS == null || lineS.trim().equals(""))
			errV.addElement("There is no data to export.");
		else {
			try {
				PrintWriter pw = new PrintWriter(new FileWriter(fileNameS));
				pw.print(lineS + "\r\n");
				pw.close();
				// PrintWriter does not throw on write errors, so checkError after close is the
				// only way they are reported.
				if (pw.checkError())
					errV.addElement("Unable to write the file " + fileNameS);
			} catch (Exception e) {
				errV.addElement("Unable to create the file " + fileNameS + ": " + e.getMessage());
			}
		}
		return new PamsData(headerV, errV);
	}
}
