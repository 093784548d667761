/*
 * Static helpers that expand a two-digit year to four digits: parseDate reads the date by fixed
 * positions, and centuryReturn picks the century. Intermediate parts pass through static fields
 * that all callers share, and each call overwrites them.
 */
package pams.misc;

public class Fix2000 {
	private static String monthPart = "";
	private static String yearPart = "";
	private static String dayPart = "";
	private static String fullDate = "";
	public static final int NON_BIRTHDATE = 3;
	public static final int BIRTHDATE = 2;
	public static final int MM_DD_YY_FORMAT = 0;
	public static final int YY_MM_DD_FORMAT = 1;

	public Fix2000(String date, String separator, int dateFormat) {
	}

	public static String parseDate(String date, String separator, int dateFormat) {
		if (!MiscFunctions.nullCheck(date)) {
			return "";
		}
		if (!MiscFunctions.nullCheck(separator)) {
			separator = "-";
		}
		switch (dateFormat) {
			case MM_DD_YY_FORMAT:
				return "";
			case YY_MM_DD_FORMAT:
				// The fixed offsets expect YY?MM?DD. For example, "99-12-31" with the separator
				// "/" gives "12/31/1999", and the input's own separator characters are ignored.
				yearPart = date.substring(0, 2);
				yearPart = centuryReturn(yearPart, NON_BIRTHDATE);
				monthPart = date.substring(3, 5);
				dayPart = date.substring(6, 8);
				fullDate = monthPart + separator + dayPart + separator + yearPart;
				return fullDate;
			default:
				return "";
		}
	}

	public static String centuryReturn(String yearPart, int dateType) {
		StringBuffer bfr = new StringBuffer(yearPart);
		Integer tempI = new Integer(yearPart);
		int yr = tempI.intValue();

		// A non-numeric yearPart throws NumberFormatException above. Under NON_BIRTHDATE, a year
		// of exactly 50 matches neither branch and returns "", as does an unknown dateType.
		switch (dateType) {
			case BIRTHDATE:
				if (yr > 20) {
					bfr.insert(0, "19");
					return bfr.toString();
				} else if (yr < 20) {
					bfr.insert(0, "20");
					return bfr.toString();
				}
				// a year of exactly 20 falls through to the non-birthdate rule
			case NON_BIRTHDATE:
				if (yr > 50) {
					bfr.insert(0, "19");
					return bfr.toString();
				} else if (yr < 50) {
					bfr.insert(0, "20");
					return bfr.toString();
				}
		}
		return "";
	}
}
