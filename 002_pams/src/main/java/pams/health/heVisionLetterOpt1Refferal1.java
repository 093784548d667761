package pams.health;

import java.sql.Connection;

import pams.Master;

/**
 * The Vision Letter Option 1 - Referral 1 (letter type VLO1R1), kept and printed through heLetterForm.
 */
public class heVisionLetterOpt1Refferal1 extends heLetterForm {

	public heVisionLetterOpt1Refferal1(Master m, String year, String district, String school, String sidno, String recnum) {
		// Letter type "VLO1R1"; the body carries <student>, <screendate> and <details> tags and is
		// handed to heLetterForm as it stands.
		super(m, year, district, school, sidno, recnum, "VLO1R1", "Vision Letter Option 1 - Referral 1",
				"Dear Parent or Guardian:\n\n<student> had a vision screening at school on <screendate> and did not pass. "
				+ "A screening is not an eye examination. Please have <student> examined by an eye doctor "
				+ "and return the findings to the school nurse.\n\n<details>");
	}

	/** The latest vision screening. */
	String details(Connection con) throws Exception {
		// Both vision letters take their details from the same lastScreening call.
		return lastScreening(con, "vision", "vi");
	}
}
