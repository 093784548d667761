/*
 * Reads a district's master schedule once, in the constructor, into two maps with the same keys,
 * then answers lookups from memory. Each section is filed under district + school + section, and
 * also under district + vocational school + section when revocschool is set. Lookup keys are
 * trimmed, and an unknown key gives "". A failure while reading is rethrown as
 * IllegalStateException, so no half-filled object is returned.
 */
package PamsCoreLib.sis;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

/**
 * The sections of a district's master schedule for the CUR 10 curriculum file: for each class
 * (keyed by district, site and section, e.g. "012005" + "1234") its setting code (the section's
 * special education placement setting, reseplacesetting) and the semester it starts in (the
 * first of resemester .. resemester4 marked 'Y', 1 to 4). The schedule is read once, from the
 * October copy (resourceoct) or from the working schedule (resource).
 */
public class siCurUtil {

	/**
	 * Both maps always hold the same keys, since put fills them together.
	 */
	private HashMap settings = new HashMap();
	private HashMap starts = new HashMap();

	public siCurUtil(String year, String district, Connection con, boolean useOctober) {
		String sql = "SELECT redistrict, reschool, revocschool, resection, reseplacesetting, "
				+ "resemester, resemester2, resemester3, resemester4 FROM "
				+ (useOctober ? "resourceoct" : "resource") + " WHERE reyear = ? AND redistrict = ?";
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			ps.setString(1, year);
			ps.setString(2, district);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				String dist = text(rs.getString("redistrict"));
				String section = text(rs.getString("resection"));
				String setting = text(rs.getString("reseplacesetting"));
				String start = "";
				// The loop stops at the first semester flagged Y. resemester N and resemester2 Y
				// give "2"; no Y leaves "".
				for (int i = 1; i <= 4 && start.equals(""); i++) {
					if (text(rs.getString(i == 1 ? "resemester" : "resemester" + i)).equalsIgnoreCase("Y")) {
						start = String.valueOf(i);
					}
				}
				put(dist + text(rs.getString("reschool")) + section, setting, start);
				String vocSchool = text(rs.getString("revocschool"));
				if (!vocSchool.equals("")) {
					// The same section can also be found through its vocational school.
					put(dist + vocSchool + section, setting, start);
				}
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			throw new IllegalStateException("The master schedule could not be read", e);
		}
	}

	/** The first section read under a key stands. */
	private void put(String key, String setting, String start) {
		// A later row with the same key, such as a vocational key already used, does not replace
		// the first.
		if (!settings.containsKey(key)) {
			settings.put(key, setting);
			starts.put(key, start);
		}
	}

	/** The setting code of the class (district + site + section); "" when it has none. */
	public String getMagic(String key) {
		String s = (String) settings.get(text(key));
		return s == null ? "" : s;
	}

	/** The semester (1 to 4) the class starts in; "" when the class isn't scheduled in any. */
	public String getSem(String key) {
		String s = (String) starts.get(text(key));
		return s == null ? "" : s;
	}

	private static String text(String s) {
		return s == null ? "" : s.trim();
	}
}
