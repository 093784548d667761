package pams.misc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A person's age in whole years on a given day (today unless given): the years between the birth
 * date and that day, less one when the birthday has not come yet that year.
 */
public class miscAgeCalc {
	private int age = 0;

	/** Age today, from a birth date written MM/dd/yyyy; 0 when the date can't be read. */
	public miscAgeCalc(String birthDate) {
		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		// Leniency is off, so a date such as 13/40/2000 is rejected instead of rolled into a later
		// date.
		df.setLenient(false);
		try {
			// birthDate must not be null; only a parse failure is caught.
			age = calc(df.parse(birthDate.trim()), new Date());
		} catch (ParseException e) {
			System.out.println("miscAgeCalc: unreadable birth date '" + birthDate + "'");
			age = 0;
		}
	}

	/** Age on the day asOf. */
	public miscAgeCalc(Date birthDate, Date asOf) {
		age = calc(birthDate, asOf);
	}

	private static int calc(Date birthDate, Date asOf) {
		Calendar birth = Calendar.getInstance();
		birth.setTime(birthDate);
		Calendar day = Calendar.getInstance();
		day.setTime(asOf);
		// Example: born 05/20/2000. On 05/19/2024 the age is 24 - 1 = 23; on 05/20/2024 it is 24.
		int years = day.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		if (day.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
				|| (day.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
						&& day.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)))
			years--;
		return years;
	}

	public int getAge() {
		return age;
	}
}
