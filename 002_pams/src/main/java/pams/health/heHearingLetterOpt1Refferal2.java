/*
 * Defines the second hearing referral letter: it gives heLetterForm its letter type, title and
 * text, and fills the details from the student's latest hearing screening.
 */
package pams.health;

import java.sql.Connection;

import pams.Master;

/**
 * The Hearing Letter Opt 1 - Referral 2 (letter type HLO1R2), kept and printed through heLetterForm.
 */
public class heHearingLetterOpt1Refferal2 extends heLetterForm {

	public heHearingLetterOpt1Refferal2(Master m, String year, String district, String school, String sidno, String recnum) {
		super(m, year, district, school, sidno, recnum, "HLO1R2", "Hearing Letter Opt 1 - Referral 2",
				"Dear Parent or Guardian:\n\n<student> was rescreened for hearing on <screendate> and again did not pass. "
				+ "We asked earlier that <student> be seen by a physician and have not yet received the results. "
				+ "Please have <student> examined as soon as possible and return the physician's findings to the school nurse.\n\n<details>");
	}

	/** The latest hearing screening. */
	String details(Connection con) throws Exception {
		// This reads the hearing table through the hr column prefix, and it also puts that
		// screening's date in the screening date field.
		return lastScreening(con, "hearing", "hr");
	}
}
