package PamsCoreLib.health;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * The consultations of the district's school (or all schools) from startDate to endDate
 * (MM/dd/yyyy), with the student's grade and name: school, grade, name, sidno, diagnosis code,
 * reason, action taken, nurse, date and time, by school, grade and name.
 */
public class heConsultByDateRangeReportLogic {

	public static PamsData heConsultByDateRangeReportLogic(Connection con, HashMap params, secAdd sa) {
		try {
			String school = heSql.text(params.get("school"));
			// A blank school or "ALL" drops the school condition and its parameter together.
			boolean all = school.equals("") || school.equalsIgnoreCase("ALL");
			// The left join keeps consultations whose student has no master row for the year;
			// those rows have no grade or name.
			String sql = "SELECT consultation.coschool, stu0001.stgrade, "
					+ "trim(stu0001.stlname) || ', ' || trim(stu0001.stfname) AS name, consultation.cosidno, consultation.codxcode, "
					+ "consultation.coreason, consultation.coaction, consultation.conurse, "
					+ "to_char(consultation.coscreendate, 'MM/DD/YYYY') AS codate, consultation.cotime "
					+ "FROM consultation LEFT JOIN stu0001 ON stu0001.stsidno = consultation.cosidno "
					+ "AND stu0001.stdistrict = consultation.codistrict AND stu0001.styear = ? "
					+ "WHERE consultation.codistrict = ? AND consultation.coscreendate BETWEEN ? AND ? "
					+ (all ? "" : "AND consultation.coschool = ? ")
					+ "ORDER BY consultation.coschool, stu0001.stgrade, name, consultation.coscreendate, consultation.cotime";
			// Values follow the placeholder order: year for the join, then district, start date,
			// end date, and the school last, only when it is filtered.
			Vector p = new Vector();
			p.add(heSql.text(params.get("year")));
			p.add(heSql.text(params.get("district")));
			p.add(heSql.toDate(heSql.text(params.get("startDate"))));
			p.add(heSql.toDate(heSql.text(params.get("endDate"))));
			if (!all) {
				p.add(school);
			}
			return heSql.query(con, sql, p.toArray());
		} catch (Exception e) {
			e.printStackTrace();
			return new PamsData();
		}
	}
}
