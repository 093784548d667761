/*
 * Serves three requests from one static entry, chosen by which key params holds: DeleteFromLog,
 * then BuildStuData, else the school date-range listing. Both listings share COLS and one FROM
 * clause with left joins, so log rows without a matching prescription or student still appear, and
 * the medication name falls back to the log note. Any exception is printed and becomes a "failed"
 * result for a delete or an empty table for a listing.
 */
package PamsCoreLib.health;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * The medication administration log: with BuildTableData the school's administrations from
 * StartDate to EndDate (delete and edit columns around them), with BuildStuData one student's
 * (chosenStu, the student master recnum) administrations of StartDate, and with DeleteFromLog
 * the removal of log row recnum (result "" when done).
 */
public class heAdminLogReportLogic {

	private static final String COLS = "l.plschool, l.plsidno, trim(s.stlname) || ', ' || trim(s.stfname), "
			+ "coalesce(p.prname, l.plnote), to_char(l.pladministered, 'MM/DD/YYYY'), l.pladministeredtime, l.pladministeredby, "
			+ "l.plstatus, l.pldosage, l.plnote";

	public static PamsData heAdminLogReportLogic(Connection con, HashMap params, secAdd sa) {
		try {
			// Checked first, so a request that holds both keys deletes and lists nothing.
			if (params.containsKey("DeleteFromLog")) {
				PreparedStatement ps = con.prepareStatement("DELETE FROM prescriptionlog WHERE recnum = ?");
				ps.setInt(1, Integer.parseInt(heSql.text(params.get("recnum"))));
				int n = ps.executeUpdate();
				ps.close();
				// When no row was deleted, recnum matched nothing and the result is "failed" with
				// a message.
				return heSql.result(n > 0 ? "" : "failed", n > 0 ? "" : "The record was not found.");
			}
			// The year placeholder sits in this clause's student join, so each listing passes year
			// ahead of its WHERE values.
			String from = "FROM prescriptionlog l LEFT JOIN prescription p ON p.prsidno = l.plsidno AND p.prdistrict = l.pldistrict "
					+ "AND p.prprescriptionid = l.plprescriptionid AND coalesce(p.prscriptuuid, '') = coalesce(l.plscriptuuid, '') "
					+ "LEFT JOIN stu0001 s ON s.stsidno = l.plsidno AND s.stdistrict = l.pldistrict AND s.styear = ? ";
			String year = heSql.text(params.get("year"));
			String district = heSql.text(params.get("district"));
			if (params.containsKey("BuildStuData")) {
				// chosenStu is a student master recnum, and the subquery turns it into the sidno;
				// only the StartDate day is listed.
				return heSql.query(con, "SELECT " + COLS + ", l.plscriptuuid, l.plprescriptionid, l.recnum " + from
						+ "WHERE l.pldistrict = ? AND l.pladministered = ? AND l.plsidno = "
						+ "(SELECT stsidno FROM stu0001 WHERE recnum = ?) ORDER BY l.pladministeredtime",
						year, district, heSql.toDate(heSql.text(params.get("StartDate"))),
						Integer.valueOf(heSql.text(params.get("chosenStu"))));
			}
			// The blank del and edit columns hold the table's delete and edit column places; the
			// trailing uuid, prescription id and recnum identify the row for those actions.
			return heSql.query(con, "SELECT '' AS del, " + COLS + ", '' AS edit, l.plscriptuuid, l.plprescriptionid, l.recnum " + from
					+ "WHERE l.pldistrict = ? AND l.plschool = ? AND l.pladministered BETWEEN ? AND ? "
					+ "ORDER BY l.pladministered, l.pladministeredtime, s.stlname", year, district, heSql.text(params.get("school")),
					heSql.toDate(heSql.text(params.get("StartDate"))), heSql.toDate(heSql.text(params.get("EndDate"))));
		} catch (Exception e) {
			e.printStackTrace();
			Vector rows = new Vector();
			return params.containsKey("DeleteFromLog") ? heSql.result("failed", e.getMessage()) : new PamsData(new Vector(), rows);
		}
	}
}
