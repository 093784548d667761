package pams.empsub;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * The absence posting window. The absentee forms create one, unseen, to build their employee and
 * substitute choosers from the human resources records (personalinfo and pesitpos) instead of the
 * empsub table, and dispose of it afterwards.
 */
public class EmpSubPost extends JFrame {

	public EmpSubPost() {
		super("Post Transactions");
	}

	/**
	 * The employees ("staff") or substitutes ("sub") of a district, as chooser rows of last name,
	 * first and middle name, suffix, staff id and SSN, ordered by name. An employee counts when
	 * hired by the end date and not separated before the start date (a null end date means the
	 * start date). The first letter of pejobclass is the employee code: substitutes have 'S',
	 * staff any other code; when codes are given, only those codes count. With a contract year,
	 * only employees holding a position that year count, and outside the central office (a
	 * school number holding 700) and special school districts only those placed at that school.
	 */
	public Vector createStaffSubChooserVectorFromHR(String typeS, String fromdateS, String todateS, String schoolS,
			String districtS, Connection con, boolean ssdistrictB, Vector typesV, String contyrS) {
		Vector rowsV = new Vector(1, 1);
		Vector paramsV = new Vector(1, 1);
		// A null or blank end date falls back to the start date, so the window covers that one
		// day.
		if (todateS == null || todateS.trim().equals(""))
			todateS = fromdateS;
		if (schoolS == null)
			schoolS = "";
		schoolS = schoolS.trim();
		String sql = "SELECT pelastname, pefirstname, pemiddlename, pegensuffix, pesid, pessn FROM personalinfo "
				+ "WHERE pedistrict = ? ";
		paramsV.addElement(districtS == null ? "" : districtS.trim());
		if (fromdateS != null && !fromdateS.trim().equals("")) {
			// Bound in this order: the end date checks the hire date, the start date checks the
			// leave date. Someone hired by the end and not gone before the start counts.
			sql += "AND (pehiredate IS NULL OR pehiredate <= ?::date) AND (peleavedate IS NULL OR peleavedate >= ?::date) ";
			paramsV.addElement(todateS.trim());
			paramsV.addElement(fromdateS.trim());
		}
		if (typesV != null && typesV.size() > 0) {
			sql += "AND upper(substr(coalesce(pejobclass, ''), 1, 1)) IN (";
			for (int i = 0; i < typesV.size(); i++) {
				sql += (i > 0 ? ", " : "") + "?";
				String codeS = typesV.elementAt(i).toString().trim().toUpperCase();
				// Only the first letter of each code is compared, matching the first letter of
				// pejobclass, so "Sub" binds as "S".
				paramsV.addElement(codeS.length() > 1 ? codeS.substring(0, 1) : codeS);
			}
			sql += ") ";
		} else if ("sub".equalsIgnoreCase(typeS)) {
			sql += "AND upper(substr(coalesce(pejobclass, ''), 1, 1)) = 'S' ";
		} else {
			sql += "AND upper(substr(coalesce(pejobclass, ''), 1, 1)) <> 'S' ";
		}
		if (contyrS != null && !contyrS.trim().equals("")) {
			sql += "AND recnum IN (SELECT ref FROM pesitpos WHERE schoolyr = ?";
			paramsV.addElement(contyrS.trim());
			// Any school number containing 700 is the central office. A blank school also skips
			// the site filter, so any position that year counts.
			if (!ssdistrictB && schoolS.indexOf("700") < 0 && !schoolS.equals("")) {
				sql += " AND site = ?";
				// The site is the district and school joined, e.g. district "12" and school "045"
				// give "12045".
				paramsV.addElement(districtS.trim() + schoolS);
			}
			sql += ") ";
		}
		sql += "ORDER BY pelastname, pefirstname, pemiddlename";
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			// Every value is bound as text; the SQL casts the dates with ::date.
			for (int i = 0; i < paramsV.size(); i++)
				ps.setString(i + 1, paramsV.elementAt(i).toString());
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Vector rowV = new Vector(1, 1);
				String fnameS = rs.getString("pefirstname") == null ? "" : rs.getString("pefirstname").trim();
				String mnameS = rs.getString("pemiddlename") == null ? "" : rs.getString("pemiddlename").trim();
				rowV.addElement(rs.getString("pelastname") == null ? "" : rs.getString("pelastname").trim());
				// The trim drops the joining space when the middle name is missing.
				rowV.addElement((fnameS + " " + mnameS).trim());
				rowV.addElement(rs.getString("pegensuffix") == null ? "" : rs.getString("pegensuffix").trim());
				rowV.addElement(rs.getString("pesid") == null ? "" : rs.getString("pesid").trim());
				rowV.addElement(rs.getString("pessn") == null ? "" : rs.getString("pessn").trim());
				rowsV.addElement(rowV);
			}
			rs.close();
			ps.close();
		} catch (Exception hrlist) {
			System.out.println("in EmpSubPost, exception 'hrlist' in createStaffSubChooserVectorFromHR is:  " + hrlist);
			hrlist.printStackTrace();
		}
		return rowsV;
	}
}
