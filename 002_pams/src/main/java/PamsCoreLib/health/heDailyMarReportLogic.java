/*
 * Builds the daily MAR in two stages. One query fetches the school's active prescriptions that are
 * valid on the date and scheduled on its weekday, together with the student data and the on-hand
 * count. Then, for each prescription, each time from heMedicationSystemLogic.times gives one row,
 * with the log looked up for that time. The 15-column header is built before any work, so a
 * missing date or an error still returns a table with headers. Each row adds its values in the
 * header's order.
 */
package PamsCoreLib.health;

import java.sql.Connection;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * The daily medication administration record (MAR) of a school: for the date, each active
 * prescription given on that weekday, once for each of its times, with what was given at that
 * time that day (time and nurse), the quantity on hand (received less given), and the
 * student's grade, ethnic code, gender and the chosen place (homeroom teacher, advisor,
 * counselor, team, club or sport). With ShowNonA "Y" only the times not yet given are listed.
 */
public class heDailyMarReportLogic {

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one (Sunday is 1, giving index 0), so the order must
	 * start with Sunday.
	 */
	private static final String[] DAYS = {"prsunday", "prmonday", "prtuesday", "prwednesday", "prthursday", "prfriday", "prsaturday"};

	public static PamsData heDailyMarReportLogic(Connection con, HashMap params, secAdd sa) {
		Vector header = new Vector();
		String[] cols = {"Scheduled Time", "Student Name", "Medication/Treatment", "Qty", "Administer", "Dosage", "Admin. Time",
				"Admin. Nurse", "Grade", "Ethnic", "Gender", "Teacher", "Sidno", "PrescriptionID", "ScriptUUID"};
		for (int i = 0; i < cols.length; i++) {
			header.addElement(cols[i]);
		}
		Vector rows = new Vector();
		try {
			// A missing or unparseable date yields the header with no rows.
			java.sql.Date day = heSql.toDate(heSql.text(params.get("Date")));
			if (day == null) {
				return new PamsData(header, rows);
			}
			Calendar c = Calendar.getInstance();
			c.setTime(day);
			// For example, a Wednesday has DAY_OF_WEEK 4, which gives "prwednesday".
			String dayCol = DAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
			// place and dayCol are pasted into the SQL rather than bound, and both come only from
			// the fixed names in this class; any other LocationType gives sthomeroom.
			String place = place(heSql.text(params.get("LocationType")));
			String district = heSql.text(params.get("district"));
			// onhand is the quantity received over all of the student's prescription rows with the
			// same script uuid (null and blank match each other) less the dosage logged for them:
			// received 30, logged 12 gives 18. A null begin or expiration date leaves that side
			// open, and the weekday flag counts as set for Y, YES, T, TRUE or 1 in any case.
			PamsData pd = heSql.query(con, "SELECT p.*, trim(s.stlname) || ', ' || trim(s.stfname) AS stuname, s.stgrade, s.stethnic, "
					+ "s.stgender, s." + place + " AS place, "
					+ "(SELECT coalesce(sum(r.prqtyreceived), 0) FROM prescription r WHERE r.prdistrict = p.prdistrict "
					+ "AND r.prsidno = p.prsidno AND coalesce(r.prscriptuuid, '') = coalesce(p.prscriptuuid, '')) "
					+ "- (SELECT coalesce(sum(l.pldosage), 0) FROM prescriptionlog l WHERE l.pldistrict = p.prdistrict "
					+ "AND l.plsidno = p.prsidno AND coalesce(l.plscriptuuid, '') = coalesce(p.prscriptuuid, '')) AS onhand "
					+ "FROM prescription p, stu0001 s WHERE s.stsidno = p.prsidno AND s.stdistrict = p.prdistrict "
					+ "AND s.styear = ? AND p.prdistrict = ? AND p.prschool = ? AND p.prstatus = 'Active' "
					+ "AND (p.prbegindate IS NULL OR p.prbegindate <= ?) AND (p.prexpirationdate IS NULL OR p.prexpirationdate >= ?) "
					+ "AND upper(coalesce(p." + dayCol + ", '')) IN ('Y', 'YES', 'T', 'TRUE', '1') "
					+ "ORDER BY s.stlname, s.stfname, p.prname",
					heSql.text(params.get("year")), district, heSql.text(params.get("school")), day, day);
			boolean notGivenOnly = heSql.text(params.get("ShowNonA")).equals("Y");
			for (int r = 0; r < pd.getRowCount(); r++) {
				pd.setRow(r);
				Vector times = heMedicationSystemLogic.times(pd.getString("prtimes"), pd.getString("prfrequency"));
				for (int t = 0; t < times.size(); t++) {
					String time = times.get(t).toString();
					// A log row of that day counts when its scheduled time equals this time; for
					// "As Needed", every log row of the day counts.
					PamsData given = heSql.query(con, "SELECT pladministeredtime, pladministeredby FROM prescriptionlog "
							+ "WHERE pldistrict = ? AND plsidno = ? AND plprescriptionid = ? AND pladministered = ? "
							+ "AND (plscheduledtime = ? OR ? = 'As Needed') ORDER BY pladministeredtime", district,
							pd.getString("prsidno"), pd.getString("prprescriptionid"), day, time, time);
					// When the log has rows, the earliest by administered time supplies the time
					// and nurse shown, and any later ones are not shown.
					boolean wasGiven = given.first();
					// Only the exact value "Y" hides times already given.
					if (notGivenOnly && wasGiven) {
						continue;
					}
					Vector row = new Vector();
					row.addElement(time);
					row.addElement(pd.getString("stuname"));
					row.addElement(pd.getString("prname"));
					row.addElement(pd.getString("onhand"));
					row.addElement(pd.getString("prdosageqty"));
					// The trim drops the trailing space when the dosage type is blank.
					row.addElement((pd.getString("prdosage") + " " + pd.getString("prdosagetype")).trim());
					row.addElement(wasGiven ? given.getString(0) : "");
					row.addElement(wasGiven ? given.getString(1) : "");
					row.addElement(pd.getString("stgrade"));
					row.addElement(pd.getString("stethnic"));
					row.addElement(pd.getString("stgender"));
					row.addElement(pd.getString("place"));
					row.addElement(pd.getString("prsidno"));
					row.addElement(pd.getString("prprescriptionid"));
					row.addElement(pd.getString("prscriptuuid"));
					rows.addElement(row);
				}
			}
		} catch (Exception e) {
			// Rows built before the error are still returned with the header.
			e.printStackTrace();
		}
		return new PamsData(header, rows);
	}

	/** The student master column of the chosen place. */
	private static String place(String type) {
		if (type.equals("Advisor")) return "stadvisor";
		if (type.equals("Counselor")) return "stcounselor";
		if (type.equals("Team")) return "stteam";
		if (type.equals("Club")) return "stclub1";
		if (type.equals("Sport")) return "stsport1";
		// A blank or unlisted type falls back to the homeroom column.
		return "sthomeroom";
	}
}
