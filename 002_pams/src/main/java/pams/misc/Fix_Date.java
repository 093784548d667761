package pams.misc;

import java.util.StringTokenizer;

/**
 * Normalises dates to MM/DD/YYYY using "/". Part fields are set afresh on each call, so a second
 * call on the same instance does not join onto earlier parts.
 */
public class Fix_Date {
	private String VALID_DATE_SEPARATORS = "";
	private final String[] VALID_DATE_SEPARATORS_ARRAY = {"/",".","-"};
	public String defaultDateSeparator = "/";
	private String dateSeparator = "";

	private String monthPart = "";
	private String dayPart = "";
	private String yearPart = "";
	private String fullDate="";

	public Fix_Date() {
		VALID_DATE_SEPARATORS+="/.-";
	}

	/**
	 * Only lengths 6, 8 and 10 are changed; anything else comes back as given.
	 */
	public String fix_date(String date) {
		if(date.length()<6) return date;

		switch(date.length()) {
			case 6:
				return sixDigitDate(date);
			case 8:
				return eightDigitDate(date);
			case 10:
				return tenDigitDate(date);
			default:
				return date;
		}
	}

	/**
	 * MMDDYY, e.g. "123199" gives "12/31/1999".
	 */
	private String sixDigitDate(String date) {
		yearPart=date.substring(date.length()-2,date.length());
		yearPart=formatCentury(yearPart);
		monthPart=date.substring(0,2);
		dayPart=date.substring(2,4);
		fullDate=monthPart+defaultDateSeparator+dayPart+defaultDateSeparator+yearPart;
		return fullDate;
	}

	/**
	 * The first separator found in "/", ".", "-" order is used for splitting, e.g. "12-31-99"
	 * gives "12/31/1999". Without a separator the input is read as MMDDYYYY.
	 */
	private String eightDigitDate(String date) {
		boolean containsSeparator=false;
		for(int jj=0;jj<VALID_DATE_SEPARATORS_ARRAY.length;jj++) {
			if(date.indexOf(VALID_DATE_SEPARATORS_ARRAY[jj])>=0) {
				containsSeparator=true;
				dateSeparator=VALID_DATE_SEPARATORS_ARRAY[jj];
				break;
			}
		}

		if(containsSeparator) {
			StringTokenizer st = new StringTokenizer(date,dateSeparator);
			int tokenCount = st.countTokens();
			// Fewer than three tokens throws NoSuchElementException from nextToken.
			if(tokenCount>3) return date;

			monthPart=st.nextToken();
			dayPart=st.nextToken();
			yearPart=st.nextToken();

			yearPart=formatCentury(yearPart);
			fullDate=monthPart+defaultDateSeparator+dayPart+defaultDateSeparator+yearPart;
			System.out.println(date);
			System.out.println(fullDate);
			return fullDate;
		}
		else {
			monthPart = date.substring(0,2);
			dayPart=date.substring(2,4);
			yearPart=date.substring(date.length()-4,date.length());
			fullDate=monthPart+defaultDateSeparator+dayPart+defaultDateSeparator+yearPart;
			System.out.println(date);
			System.out.println(fullDate);
			return fullDate;
		}
	}

	/**
	 * Only swaps '.' and '-' for '/'; field order is kept.
	 */
	private String tenDigitDate(String date) {
		String s="";
		char[] chars = date.toCharArray();
		for(int ii=0;ii<date.length();ii++) {
			if(chars[ii]=='.') chars[ii]='/';
			if(chars[ii]=='-') chars[ii]='/';
			s+=chars[ii];
		}
		System.out.println(s);
		return s;
	}

	/** <p>
	*		Takes a string and formats it the correct way.
	*		If the string is 4 digits it is assumed that the
	*		the entire date has the correct length.  If the
	*		string is 2 digits it is assumed that the century
	*		part of the string has the wrong length and thus
	*		will be edited into the correct format.
	* </p>
	*/

	public String formatCentury(String century) {
		// Only 2 to 4 characters are parsed; a 3-digit value passes through after parsing, and
		// non-numeric input throws.
		if(!(century.length()>=2 && century.length()<=4)) return century;
		Integer in=new Integer(century);
		int cen = in.intValue();
		switch(century.length()) {
			case 2:
				StringBuffer sb = new StringBuffer(century);
				// Exactly 50 goes to the 2000s.
				if(cen>50) {
					sb.insert(0,"19");
				}
				else {
					sb.insert(0,"20");
				}
				String t=sb.toString();
				System.out.println(t);
				return t;
			case 4:
				return century;

			default:
				return century;
		}
	}
}
