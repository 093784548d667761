package pams.health;

import pams.Master;

/**
 * The School Accident/Incident Report (letter type AIR), kept and printed through heLetterForm.
 */
public class heAccidentIncidentReport extends heLetterForm {

	public heAccidentIncidentReport(Master m, String year, String district, String school, String sidno, String recnum) {
		// There is no details override, so <details> starts empty on a new letter and the nurse
		// types it in.
		super(m, year, district, school, sidno, recnum, "AIR", "School Accident/Incident Report",
				"School accident / incident report for <student>.\n\nWhat happened, the care given and who was told:\n\n<details>\n\n"
				+ "Physician seen: <physician>   Appointment: <appointment>");
	}
}
