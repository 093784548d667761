package pams.misc;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/* =================================================================================================
"TimeCheck"  This is a non-visual simple class used to validate and format "hh:mm" times.
*/
public class TimeCheck {

     private boolean  invokedStandalone = false;
	/**
	 * One shared formatter; SimpleDateFormat is not thread-safe, so concurrent calls can corrupt
	 * results.
	 */
	static final SimpleDateFormat timeFormat =
	new SimpleDateFormat("hh:mm");

/**
 * hh accepts hours 01 to 12 only, so 13:00 or 00:30 is rejected; trailing text after a valid
 * prefix is still accepted by parse.
 */
public static boolean isValidTime(String time)
	{
		timeFormat.setLenient(false);
		try
		{
			timeFormat.parse(time);
		}
		catch (ParseException pe)
		{
			return false;
		}
		return true;
	}
/**
 * A null time gives an empty string; hours are shown on the 12-hour clock with no AM or PM marker.
 */
public static String formatTimeToString(Time myTime){
	 String returnTime = "";
	 if (myTime != null) {
	 	returnTime = (timeFormat.format(myTime)).toString();
		 }
	 else {
	 	returnTime = "";
	 	}
	 return returnTime;
	 } //end "formatTimeToString"

public static int getHourZeroValue(SimpleDateFormat myTime){
	// returns the fixed Hour Zero value; the argument is not used
	int hourZero = 16;
	return hourZero;
	}

public static int getHourOneValue(SimpleDateFormat myTime){
	// returns the fixed Hour One value; the argument is not used
	int hourOne = 15;
	return hourOne;
	}

}
