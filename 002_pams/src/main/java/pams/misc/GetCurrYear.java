/*
 * Produces the current school year as a four-character string of two two-digit years, such as
 * 2425, where July starts a new school year. getDate takes today's date from the database with
 * select current_date, while getYear takes it from the JVM clock in the default time zone. Both
 * pass that date to formatYear, which builds the string. The database connection is either passed
 * to the constructor or fetched lazily from PAMSFrame, and is then kept in the con field for later
 * calls.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class GetCurrYear {

    public GetCurrYear() {
    }


    /**
     * Uses the given connection, so getDate will not fetch one from PAMSFrame.
     */
    public GetCurrYear(Connection rcon) {
        con = rcon;
    }


    public String getDate() {
        // Only a null connection triggers the lazy lookup; a supplied or previously fetched one is
        // reused.
        if (con == null) {
            getConnection();
        }

        DataLink dlink = null;
        String year = "";
        Date currDate = null;
        dlink = new DataLink(con);
        try {
            String dateSql = "select current_date";
            ResultSet dateRs = dlink.executeQuery(dateSql, false);
            // Only the first row's date is read; a failed query is only printed, and the method
            // still goes on to formatYear.
            if (dateRs.first()) {
                currDate = dateRs.getDate(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        year = formatYear(currDate);
        return year;
    }


    public String getYear() {
        String year = "";
        try {
            String currDateS = "";
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            try {
                // get the current date, adjust for the current time zone
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                sdf.setTimeZone(TimeZone.getDefault());
                currDateS = sdf.format(cal.getTime());
                currDateS = currDateS.trim();
            } catch (Exception getcurrdate) {
                System.out.println("problem generating current date, exception 'getcurrdate' is:  " + getcurrdate.toString());
            }
            if (currDateS == null) {
                currDateS = "";
            }
            currDateS = currDateS.trim();
            Date newdate = null;
            try {
                // Formatting now as MM/dd/yyyy and parsing it back with the same formatter yields
                // midnight of today in the default time zone, dropping the time of day.
                newdate = sdf.parse(currDateS);
            } catch (Exception cdate) {
                cdate.printStackTrace();
            }
            sdf = null;
            year = formatYear(newdate);

        } catch (Exception gyr) {
            gyr.printStackTrace();
        }
        return year;
    }


    //Private Methods
    private String formatYear(Date currDate) {
        String year = "";
        SimpleDateFormat yearformat = new SimpleDateFormat("yy");
        SimpleDateFormat monthformat = new SimpleDateFormat("M");
        SimpleDateFormat dayformat = new SimpleDateFormat("d");
        String yearstr = yearformat.format(currDate);
        String monthstr = monthformat.format(currDate);
        String daystr = dayformat.format(currDate);
        // Only the two-digit year and the month decide the result; Integer.parseInt drops a
        // leading zero, so 2009 gives 9 rather than 09.
        int yearint = Integer.parseInt(yearstr);
        int monthint = Integer.parseInt(monthstr);
        int dayint = Integer.parseInt(daystr);
        // January to June belongs to the school year that began the previous July: March 2024
        // gives 23 then 24, so the result is 2324.
        if (monthint < 7) {
            String curryr = Integer.toString(yearint);
            String lastyr = Integer.toString(yearint - 1);
            int curlen = curryr.length();
            int laslen = lastyr.length();
            // Restores the leading zero dropped by parseInt: in February 2009, 9 and 8 become 09
            // and 08, giving 0809.
            for (int a = 1; a <= (2 - curlen); a++) {
                curryr = "0" + curryr;
            }
            for (int a = 1; a <= (2 - laslen); a++) {
                lastyr = "0" + lastyr;
            }
            year = lastyr + curryr;
        }
        // July onward starts a new school year: September 2024 gives 24 then 25, so the result is
        // 2425.
        if (monthint >= 7) {
            String curryr = Integer.toString(yearint);
            String nextyr = Integer.toString(yearint + 1);
            int curlen = curryr.length();
            int nexlen = nextyr.length();
            for (int a = 1; a <= (2 - curlen); a++) {
                curryr = "0" + curryr;
            }
            for (int a = 1; a <= (2 - nexlen); a++) {
                nextyr = "0" + nextyr;
            }
            year = curryr + nextyr;
        }
        return year;
    }


    private void getConnection() {
        if (con == null) {
            try {
                con = PAMSFrame.getConnection();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared by getDate and getConnection; it stays null until the constructor or the first
     * getDate call sets it.
     */
    private Connection con = null;
}
