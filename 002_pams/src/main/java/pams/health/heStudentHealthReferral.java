/*
 * Sets up the Student Health Referral letter by passing heLetterForm the type SHR, its title and
 * body text with <student> and <details> markers.
 */
package pams.health;

import pams.Master;

/**
 * The Student Health Referral (letter type SHR), kept and printed through heLetterForm.
 */
public class heStudentHealthReferral extends heLetterForm {

	public heStudentHealthReferral(Master m, String year, String district, String school, String sidno, String recnum) {
		super(m, year, district, school, sidno, recnum, "SHR", "Student Health Referral",
				"Dear Parent or Guardian:\n\nThe school nurse has seen <student> and asks that a physician examine "
				+ "<student> for the following:\n\n<details>\n\nPlease have the physician complete the findings and return "
				+ "this referral to the school nurse.");
	}
}
