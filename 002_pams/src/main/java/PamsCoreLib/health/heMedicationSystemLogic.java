package PamsCoreLib.health;

import java.sql.Connection;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;

/**
 * The administration schedule of a prescription kept at school: one line for each time of day
 * it is given (prtimes, "|" between the times; "As Needed" for a PRN prescription), with its
 * dates, the quantity given at one time and the dosage.
 */
public class heMedicationSystemLogic {

	/**
	 * One row whose ScheduleTable holds the schedule of prescription PrescriptionID of script
	 * CurrentScriptUUID of student StudentSidno in District: start date, end date, time,
	 * quantity administered, dosage and dosage unit.
	 */
	public static PamsData LoadAdministrationSchedule(Connection con, HashMap params, secAdd sa) {
		Vector header = new Vector();
		header.addElement("ScheduleTable");
		Vector rows = new Vector();
		Vector schedule = new Vector();
		try {
			// coalesce lets a row with no script uuid match an empty CurrentScriptUUID. Only the
			// first matching row is used.
			PamsData pd = heSql.query(con, "SELECT to_char(prbegindate, 'MM/DD/YYYY') AS startdate, "
					+ "to_char(prexpirationdate, 'MM/DD/YYYY') AS enddate, prtimes, prfrequency, prdosageqty, prdosage, prdosagetype "
					+ "FROM prescription WHERE prdistrict = ? AND prsidno = ? AND prprescriptionid = ? "
					+ "AND coalesce(prscriptuuid, '') = ?", heSql.text(params.get("District")), heSql.text(params.get("StudentSidno")),
					heSql.text(params.get("PrescriptionID")), heSql.text(params.get("CurrentScriptUUID")));
			// No matching prescription gives an empty schedule, not an error.
			if (pd.first()) {
				Vector times = times(pd.getString("prtimes"), pd.getString("prfrequency"));
				for (int i = 0; i < times.size(); i++) {
					Vector row = new Vector();
					row.addElement(pd.getString("startdate"));
					row.addElement(pd.getString("enddate"));
					row.addElement(times.get(i));
					row.addElement(pd.getString("prdosageqty"));
					row.addElement(pd.getString("prdosage"));
					row.addElement(pd.getString("prdosagetype"));
					schedule.addElement(row);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The schedule is wrapped as the one cell of one row even when it is empty or the query
		// failed, so the caller always finds ScheduleTable.
		Vector row = new Vector();
		row.addElement(new PamsData(new Vector(), schedule));
		rows.addElement(row);
		return new PamsData(header, rows);
	}

	/** The times of day of a prescription: "As Needed" for PRN, else the "|" separated times. */
	static Vector times(String prtimes, String frequency) {
		Vector v = new Vector();
		// PRN wins over any stored times.
		if (heSql.text(frequency).equalsIgnoreCase("PRN")) {
			v.addElement("As Needed");
			return v;
		}
		// Commas separate times too, and blank pieces are dropped: " 8:00 | ,12:00" gives "8:00"
		// and "12:00". Empty prtimes gives no lines.
		StringTokenizer st = new StringTokenizer(heSql.text(prtimes), "|,");
		while (st.hasMoreTokens()) {
			String t = st.nextToken().trim();
			if (!t.equals("")) {
				v.addElement(t);
			}
		}
		return v;
	}
}
