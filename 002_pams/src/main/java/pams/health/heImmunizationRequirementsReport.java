package pams.health;

import java.sql.Connection;

import pams.Master;

/**
 * The Immunization Requirements Letter (letter type ILO1R1), kept and printed through heLetterForm.
 */
public class heImmunizationRequirementsReport extends heLetterForm {

	public heImmunizationRequirementsReport(Master m, String year, String district, String school, String sidno, String recnum) {
		super(m, year, district, school, sidno, recnum, "ILO1R1", "Immunization Requirements Letter",
				"Dear Parent or Guardian:\n\nState law requires that students be immunized before they attend school. "
				+ "Our records show that <student> still needs the following immunizations:\n\n<details>\n\n"
				+ "Please bring the shot record to the school nurse when they are given.");
	}

	/** The immunizations still due. */
	String details(Connection con) throws Exception {
		// Lists the vaccines still due, dated first by due date. Undated rows come last, and the
		// list is empty when all are complete.
		return vaccinesDue(con);
	}
}
