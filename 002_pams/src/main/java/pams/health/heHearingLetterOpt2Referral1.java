package pams.health;

import java.sql.Connection;

import pams.Master;

/**
 * The Hearing Letter Opt 2 - Referral 1 (letter type HLO2R1), kept and printed through heLetterForm.
 */
public class heHearingLetterOpt2Referral1 extends heLetterForm {

	public heHearingLetterOpt2Referral1(Master m, String year, String district, String school, String sidno, String recnum) {
		super(m, year, district, school, sidno, recnum, "HLO2R1", "Hearing Letter Opt 2 - Referral 1",
				"Dear Parent or Guardian:\n\n<student> had a hearing screening at school on <screendate> and did not pass. "
				+ "Hearing problems can affect how a child learns. Please have <student> examined by a physician or audiologist "
				+ "and return the findings to the school nurse.\n\n<details>");
	}

	/** The latest hearing screening. */
	String details(Connection con) throws Exception {
		// This also sets the screening date field from the newest hearing row. Its comments fill
		// the details.
		return lastScreening(con, "hearing", "hr");
	}
}
