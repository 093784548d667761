package PamsCoreLib.discipline;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.disciplineRecord;

/**
 * The harassment, intimidation or bullying report of an event (Jasper design diBullyForm): the
 * incident of the referral, then one line each for the victims, witnesses and perpetrators
 * passed as the parameters VictimTable, WitnessTable and PerpTable (PamsData, any may be null),
 * the other agencies notified and the actions taken. Puts "schoolName" into the parameters.
 */
public class diPrintBullyReport extends diFormReport {

	public diPrintBullyReport(Connection con, disciplineRecord rec, HashMap parameters) {
		super(con);
		// The school name comes from the parameters' year, district and school, not from the
		// record.
		parameters.put("schoolName", schoolName(str(parameters.get("year")), str(parameters.get("district")),
			str(parameters.get("school"))));
		String s = "Incident";
		add(s, "Event #", rec.getDieventid());
		add(s, "Date", rec.getRefDate());
		add(s, "Time", rec.getTime());
		add(s, "Location", rec.getLocation());
		addCode(s, "SIS Incident", rec.getSisIncident(), rec.getSisIncDesc(), "");
		addCode(s, "Incident 1", rec.getIncCode1(), rec.getIncDesc1(), "");
		addCode(s, "Incident 2", rec.getIncCode2(), rec.getIncDesc2(), "");
		add(s, "Reported By", rec.getStaffFirstName() + " " + rec.getStaffLastName());
		add(s, "Description", rec.getRemarks());
		// A missing table prints "None". A value that is not PamsData throws ClassCastException.
		people("Victims", (PamsData) parameters.get("VictimTable"));
		people("Witnesses", (PamsData) parameters.get("WitnessTable"));
		people("Perpetrators", (PamsData) parameters.get("PerpTable"));
		s = "Follow-up";
		// This line is always printed, and is blank when otherAgencies is absent.
		add(s, "Other Agencies Notified", str(parameters.get("otherAgencies")));
		addCode(s, "Action 1", rec.getAdActCode1(), rec.getAdActDesc1(), rec.getAdActDate1());
		addCode(s, "Action 2", rec.getAdActCode2(), rec.getAdActDesc2(), rec.getAdActDate2());
		addCode(s, "Action 3", rec.getAdActCode3(), rec.getAdActDesc3(), rec.getAdActDate3());
		addCode(s, "Action 4", rec.getAdActCode4(), rec.getAdActDesc4(), rec.getAdActDate4());
		add(s, "Administrator Comments", rec.getAdmComments());
	}

	/** One line a person of the table (its Name and ID columns); "None" when there is nobody. */
	private void people(String section, PamsData pd) {
		int count = 0;
		if (pd != null) {
			Vector rows = pd.get_ROWS();
			for (int i = 0; i < rows.size(); i++) {
				Vector row = (Vector) rows.get(i);
				// Column 0 is the name and column 1 the ID, so every row needs at least two
				// columns.
				String name = str(row.get(0));
				String id = str(row.get(1));
				// A row is skipped when name and ID are blank apart from commas, as with a name
				// built as ", " from empty parts.
				if ((name + id).replace(",", "").trim().equals("")) continue;
				count++;
				// Numbering counts kept rows only, so skipped rows leave no gaps. The value reads
				// "name  (id)", or just the name when the ID is blank.
				add(section, String.valueOf(count), name + (id.equals("") ? "" : "  (" + id + ")"));
			}
		}
		if (count == 0) add(section, "", "None");
	}
}
