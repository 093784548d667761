package pams.atnd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The attendance reports' school years (the year of a date and the one before it, across the
 * century) and their fixed-width columns: text cut or filled on the right, numbers on the left.
 */
public class AtMiscRulesTest {

	@Test
	public void schoolYearsOfADate() {
		assertEquals("0809", atMisc.getCurrentYear("09/15/2008"));
		assertEquals("0708", atMisc.getPreviousYear("03/15/2008"));
		// Years wrap across the century: October 1999 starts school year 9900, and February 2000
		// belongs to it as the previous year.
		assertEquals("9900", atMisc.getCurrentYear("10/01/1999"));
		assertEquals("9900", atMisc.getPreviousYear("02/01/2000"));
		assertEquals("09/15/2008", atMisc.turnDateAround("2008-09-15"));
		assertEquals("2008-09-15", atMisc.turnDateAround("09/15/2008"));
	}

	@Test
	public void fixedWidthColumns() {
		assertEquals("Smith     ", atMisc.trimStringToTen("Smith"));
		assertEquals("Abcdefghij", atMisc.trimStringToTen("Abcdefghijklm"));
		assertEquals("   12", atMisc.trimStringToFiveForNumbers("12"));
		assertEquals("0042", atMisc.trimStringToFourForNumbersWithZeros("42"));
		// Padding is "%20" rather than a space: 3 letters plus 7 pads make ten.
		assertEquals("Ann%20%20%20%20%20%20%20", atMisc.trimStringToTenForEmail("Ann"));
		assertEquals("Ann**", atMisc.appendValueString("Ann", 5, "*"));
	}
}
