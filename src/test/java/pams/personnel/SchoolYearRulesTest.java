package pams.personnel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The year and text rules of the personnel screens: a calendar year becomes the four-digit school
 * year of the positions (pesitpos.schoolyr) and back, and names are cleaned of characters that
 * would break the saved SQL.
 */
public class SchoolYearRulesTest {

	@Test
	public void calendarYearBecomesSchoolYearCode() {
		// A calendar year becomes its last two digits and those of the next year: 2009 gives
		// "0910".
		assertEquals("0910", pePersonnelFunctions.formatSchoolYear("2009"));
		assertEquals("0809", pePersonnelFunctions.formatSchoolYear("2008"));
		assertEquals("1011", pePersonnelFunctions.formatSchoolYear("2010"));
		// "ALL" passes through unchanged, and an empty year stays empty.
		assertEquals("ALL", pePersonnelFunctions.formatSchoolYear("ALL"));
		assertEquals("", pePersonnelFunctions.formatSchoolYear(""));
	}

	@Test
	public void schoolYearCodeBecomesCalendarYear() {
		assertEquals("2009", pePersonnelFunctions.formatYear("0910"));
		assertEquals("2012", pePersonnelFunctions.formatYear("1213"));
		// "99" becomes 1999 while "09" and "12" become 2009 and 2012.
		assertEquals("1999", pePersonnelFunctions.formatYear("9900"));
		assertEquals("ALL", pePersonnelFunctions.formatYear("ALL"));
	}

	@Test
	public void unwantedCharactersAreRemovedOrReplaced() {
		// Every occurrence is removed and the ends are trimmed.
		assertEquals("OBrien", pePersonnelFunctions.removeAllUnwantedCharacters(" O*Brien* ", "*"));
		assertEquals("123456789", pePersonnelFunctions.removeAllUnwantedCharacters("123-45-6789", "-"));
		// Null gives an empty string.
		assertEquals("", pePersonnelFunctions.removeAllUnwantedCharacters(null, "-"));
		// The apostrophe becomes a backtick, since a quote would end an SQL string.
		assertEquals("O`Brien", pePersonnelFunctions.replaceAllUnwantedCharacters("O'Brien", "'", "`"));
	}
}
