/*
 * Calls seMisc.schoolInits directly, with no window open, and expects the two-character number
 * padded with four trailing spaces.
 */
package pams.sped;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The school column of the special education and health reports: without school names (no
 * sponsor rows for the year) a school number is padded to six characters with no initials.
 */
public class SchoolInitialsTest {

	@Test
	public void aSchoolWithoutNamesKeepsItsPaddedNumber() {
		assertEquals("12    ", new seMisc().schoolInits("12"));
	}
}
