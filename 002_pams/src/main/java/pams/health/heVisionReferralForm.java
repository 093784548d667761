package pams.health;

import java.sql.Connection;

import pams.Master;

/**
 * The Vision Referral Form (letter type VRF), kept and printed through heLetterForm.
 */
public class heVisionReferralForm extends heLetterForm {

	public heVisionReferralForm(Master m, String year, String district, String school, String sidno, String recnum) {
		// Letter type "VRF"; besides the screening tags, the body carries <appointment> and
		// <physician> tags.
		super(m, year, district, school, sidno, recnum, "VRF", "Vision Referral Form",
				"To the examining eye doctor:\n\n<student> did not pass the school vision screening on <screendate>. "
				+ "Appointment: <appointment> with <physician>. Please record your findings and recommendations "
				+ "below and return this form to the school nurse.\n\n<details>");
	}

	/** The latest vision screening. */
	String details(Connection con) throws Exception {
		// The same call as the Option 1 vision letter.
		return lastScreening(con, "vision", "vi");
	}
}
