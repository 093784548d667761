/*
 * Builds the expulsion-referral list query step by step: a fixed base query, then optional
 * filters, each adding its text and its bind values in the same order so that placeholders and
 * values stay aligned. Then it runs the query once, copies every column as a trimmed string and
 * wraps the header and rows in a PamsData. Blank parameters drop their filter. The boolean boxes
 * apply only when their map value is exactly Boolean.TRUE.
 */
package PamsCoreLib.discipline;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * The referrals of the expulsion list (diRecommendReferrals): referrals of the district, year's
 * students and date range, in the schools listed (comma separated; "700" or blank for all).
 * refBox keeps those recommended for expulsion (direcexp Y or E), expBox those without an expulsion
 * decision (disisaction blank); spedSt / nonSped keep special education students / the others
 * (a specialed row for the student).
 */
public class diRecommendReferralsLogic {

	/**
	 * Columns: district, year, school, sidno, last, first and middle name, incident codes,
	 * recommended for expulsion, referral date, ethnic, gender, decision, recnum, sped (Y/N).
	 */
	public static PamsData getList(Connection con, HashMap hm) {
		Vector header = new Vector();
		// The order of these names must match the order of the SELECT columns, because the row
		// loop reads names.length columns by position.
		String[] names = {"district", "year", "school", "sidno", "lname", "fname", "mname", "code", "recexp",
			"refdate", "ethnic", "gender", "decision", "recnum", "sped"};
		for (int i = 0; i < names.length; i++) header.add(names[i]);
		Vector rows = new Vector();
		List values = new ArrayList();
		String sql = "SELECT didistrict, styear, dischool, disidno, stlname, stfname, stmidname, "
			+ "btrim(coalesce(diicode1, '') || ' ' || coalesce(diicode2, '') || ' ' || coalesce(diicode3, '') || ' ' || coalesce(diicode4, '')), "
			+ "direcexp, to_char(dirdate, 'MM/DD/YYYY'), stethnic, stgender, disisaction, discipline.recnum, "
			+ "CASE WHEN EXISTS (SELECT 1 FROM specialed WHERE sesidno = disidno) THEN 'Y' ELSE 'N' END "
			+ "FROM discipline, stu0001 WHERE stsidno = disidno AND stdistrict = didistrict AND styear = ? AND didistrict = ? ";
		// Bind values are added in the order their placeholders appear: year, then district, then
		// each optional filter's values.
		values.add(str(hm.get("year")));
		values.add(str(hm.get("district")));
		if (!str(hm.get("dateFrom")).equals("")) {
			sql += "AND dirdate >= ? ";
			values.add(str(hm.get("dateFrom")));
		}
		if (!str(hm.get("dateTo")).equals("")) {
			sql += "AND dirdate <= ? ";
			values.add(str(hm.get("dateTo")));
		}
		String schools = str(hm.get("school"));
		// Each comma-separated school becomes its own placeholder, e.g. "101, 205" gives IN (?, ?)
		// with "101" and "205".
		if (!schools.equals("") && !schools.equals("700")) {
			String[] list = schools.split(",");
			sql += "AND dischool IN (";
			for (int i = 0; i < list.length; i++) {
				sql += (i == 0 ? "?" : ", ?");
				values.add(list[i].trim());
			}
			sql += ") ";
		}
		if (Boolean.TRUE.equals(hm.get("refBox"))) sql += "AND direcexp IN ('Y', 'E') ";
		if (Boolean.TRUE.equals(hm.get("expBox"))) sql += "AND coalesce(btrim(disisaction), '') = '' ";
		// If both spedSt and nonSped are set, the two conditions exclude each other and the list
		// comes back empty.
		if (Boolean.TRUE.equals(hm.get("spedSt"))) sql += "AND EXISTS (SELECT 1 FROM specialed WHERE sesidno = disidno) ";
		if (Boolean.TRUE.equals(hm.get("nonSped"))) sql += "AND NOT EXISTS (SELECT 1 FROM specialed WHERE sesidno = disidno) ";
		sql += "ORDER BY dischool, stlname, stfname, dirdate";
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			// Every value, dates included, is bound as a string, so the database converts the date
			// text when it compares it with dirdate.
			for (int i = 0; i < values.size(); i++) ps.setString(i + 1, values.get(i).toString());
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Vector row = new Vector();
				// Null columns become "", so no cell in the result is null.
				for (int i = 1; i <= names.length; i++) row.add(str(rs.getString(i)));
				rows.add(row);
			}
			rs.close();
			ps.close();
		} catch (Exception e) {
			System.out.println("diRecommendReferralsLogic.getList: " + e);
			e.printStackTrace();
			// The error is logged and then rethrown wrapped, so the caller never gets a partial
			// list.
			throw new RuntimeException("diRecommendReferralsLogic.getList failed", e);
		}
		return new PamsData(header, rows);
	}

	private static String str(Object o) {
		return o == null ? "" : o.toString().trim();
	}
}
