/*
 * Classifies a date, or a time of day, for a school against rows of the calendar table keyed by
 * school, district and school year. checkDay and checkStaffDay return an int code: 1 when a
 * matching calendar period covers the date, 0 or 2 for a Saturday depending on a type '60' row, 3
 * for a Sunday, and 0 otherwise. checkTime compares a time with the day's begin and end times.
 * Each lookup tries the school's own rows first and then the district rows stored under school
 * '700' or with no school. All queries go through runQuery, which needs the connection that the
 * constructor or getConnection puts in con.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetFactory;
import javax.sql.rowset.RowSetProvider;
import javax.swing.JOptionPane;

public class GetInstructionalDay {
    Statement stmt = null;
    /**
     * Besides serving as the DataLink, a non-null value tells getConnection that a connection is
     * already in place.
     */
    private DataLink dlink = null;
    private Connection con = null;
    /**
     * Static, so runQuery creates one factory lazily and every instance shares it.
     */
    private static RowSetFactory rowSetFactory;

    public GetInstructionalDay() {
    }


    /**
     * Setting dlink here keeps getConnection from replacing the supplied connection.
     */
    public GetInstructionalDay(Connection newcon) {
        try {
            con = newcon;
            dlink = new DataLink(newcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns 0 for dates before May 31 of the school year's first year. It returns 1 when a type
     * 20, 30 or 50 period covers the date. For a Saturday it returns 0 if a type '60' row matches
     * and 2 if none does, for a Sunday 3, and for any other day 0.
     */
    public int checkDay(Date checkDate, String schoolNumber, String schoolDistrict, String schoolYear) {
        getConnection();
        int instDay = 0;
        // Formatting to MM/dd/yyyy and rebuilding the Date drops the time of day; testD is also
        // the text compared against clstart and clend in the queries.
        String testD = getDate(checkDate);
        checkDate = new Date(testD);
        // The first two characters of schoolYear are taken as the two-digit start year, so 2324
        // gives 05/31/2023.
        String calEndDateStr = "05/31/20" + schoolYear.substring(0, 2);
        SimpleDateFormat calsdf = new SimpleDateFormat("MM/dd/yyyy");
        Date calEndDate = null;
        try {
            calEndDate = calsdf.parse(calEndDateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (checkDate.before(calEndDate)) {
            return 0;
        }

        // The subquery limits matches to periods starting on or after the school's type '10' row
        // for the year. Parameters bind in placeholder order, so the array below lists school,
        // district and year, then year, school and district for the subquery.
        String calQuery = "SELECT cltype, clstart, clend FROM calendar WHERE clschool = ? " +
                          "AND cldistrict = ? " +
                          "AND clyear = ? " +
                          "AND cltype IN ('20','30','50') " +
                          "AND clstart <= '" + testD + "' " +
                          "AND clend >= '" + testD + "' and " +
                          "clstart >= (select clstart from calendar where clyear=? " +
                          "and clschool=? " +
                          "and cldistrict = ? and cltype='10' limit 1) ";
        ResultSet calrs;
        Date startDate = null;
        Date endDate = null;
        try {
            calrs = runQuery(calQuery, new String[] {schoolNumber, schoolDistrict, schoolYear,
                                                     schoolYear, schoolNumber, schoolDistrict});
            // getRow() returns 0 when first() finds no row, so rows works as a found flag rather
            // than a row count.
            calrs.first();
            int rows = calrs.getRow();
            if (rows == 0) {
                // District fallback: rows with no school or school '700', measured against the
                // type '10' row of school '700'.
                calQuery = "SELECT cltype, clstart, clend " +
                           "FROM calendar " +
                           "WHERE (clschool IS NULL OR clschool = '700') " +
                           "AND cldistrict = ? " +
                           "AND clyear = ? " +
                           "AND cltype IN ('20','30','50')" +
                           "AND clstart <= '" + testD + "' " +
                           "AND clend >= '" + testD + "' " +
                           "and clstart >= (select clstart from calendar where clyear=? " +
                           "and clschool='700' " +
                           "and cldistrict = ? and cltype='10' limit 1)";
                calrs = runQuery(calQuery, new String[] {schoolDistrict, schoolYear, schoolYear, schoolDistrict});
                // rows changes only when the fallback finds a row; otherwise it stays 0.
                if (calrs.first()) {
                    rows = calrs.getRow();
                }
            }
            if (rows > 0) {
                instDay = 1;
                return instDay;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A query failure is shown in a dialog but does not end the method; it goes on to the
            // weekday checks.
            JOptionPane.showMessageDialog(null, "Error " + e.getMessage() + " while running the calendar query", "Error", JOptionPane.ERROR_MESSAGE);
        }

        // The "E" pattern gives the short day name in the default locale; the comparisons below
        // expect the English abbreviations Sat and Sun.
        String dow = getDow(checkDate);
        if (dow.equals("Sat")) {
            // A Saturday is checked for a type '60' row ending exactly on the date, first for the
            // school and then for the district rows.
            calQuery = "SELECT cltype, clstart, clend FROM calendar WHERE clschool = ? " +
                       "AND cldistrict = ? " +
                       "AND clyear = ? " +
                       "AND cltype = '60' AND clend = '" + testD + "'";
            try {
                calrs = runQuery(calQuery, new String[] {schoolNumber, schoolDistrict, schoolYear});
                calrs.first();
                int rows = calrs.getRow();
                if (rows == 0) {
                    calQuery = "select cltype, clstart, clend from calendar where clyear = ? " +
                               "and (clschool is null or clschool = '700') and cltype = '60' " +
                               "and cldistrict = ? and clend = '" + testD + "'";
                    calrs = runQuery(calQuery, new String[] {schoolYear, schoolDistrict});
                    if (calrs.first()) {
                        rows = calrs.getRow();
                    }
                }
                if (rows > 0) {
                    instDay = 0;
                } else {
                    instDay = 2;
                }
                return instDay;
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the Saturday is reported as 2, the same as when no type '60' row
                // exists.
                instDay = 2;
                JOptionPane.showMessageDialog(null, "Error " + e.getMessage() + " while running the calendar query", "Error", JOptionPane.ERROR_MESSAGE);
                return instDay;
            }
        } else if (dow.equals("Sun")) {
            instDay = 3;
        }
        // Reached for Sundays (3), and with 0 for any other day that had no matching period or
        // whose period query failed.
        return instDay;
    }



    /**
     * Returns true when time, parsed as a whole number, lies within the day's begin and end times,
     * bounds included, so it must use the same digits-only form as the stripped calendar times.
     * The times come from the first type '10' row of the school or of school '700'. The defaults
     * 800 and 1500 remain when no row is found or a value fails to parse.
     */
    public boolean checkTime(String time, String schoolNumber, String schoolDistrict, String schoolYear) {
        getConnection();
        boolean DuringSchool = false;
        int TestTime = 0;
        int startTime = 800;
        int endTime = 1500;
        try {
            // An unparseable time leaves TestTime at 0, which lies below the default start of 800.
            TestTime = Integer.parseInt(time);
        } catch (Exception e) {
              e.printStackTrace();
        }

        // Ordering puts the school's own row before the district '700' row, so first() picks it
        // when it exists.
        String calQuery = "SELECT cldaybeginstime, cldayendstime FROM calendar WHERE clschool IN (?, '700') " +
                          "AND cldistrict = ? " +
                          "AND clyear = ? " +
                          "AND cltype='10' ORDER BY CASE WHEN clschool = '700' THEN 1 ELSE 0 END ";

        ResultSet calrs;

        try {
            calrs = runQuery(calQuery, new String[] {schoolNumber, schoolDistrict, schoolYear});
            if (calrs.first()) {
                String tmp = "";
                tmp = calrs.getString("cldaybeginstime");
                // Removes every colon, so a stored 08:30 becomes 0830 and parses as 830; a colon
                // at index 0 is not removed because the loop needs index > 0. A null column value
                // throws into the outer catch, which leaves the default for any time not yet read.
                int index = tmp.indexOf(":");
                while(index > 0) {
                    tmp = tmp.substring(0, index) + tmp.substring(index+1);
                    index = tmp.indexOf(":");
                }
                try {
                    startTime = Integer.parseInt(tmp);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                tmp = calrs.getString("cldayendstime");
                index = tmp.indexOf(":");
                while(index > 0) {
                    tmp = tmp.substring(0, index) + tmp.substring(index+1);
                    index = tmp.indexOf(":");
                }
                try {
                    endTime = Integer.parseInt(tmp);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((TestTime >= startTime) && (TestTime <= endTime)) {
            DuringSchool = true;
        }
        return DuringSchool;
    }

    /**
     * Runs only while dlink is null; a failed lookup leaves both fields null and shows a dialog.
     */
    private void getConnection() {
        try {
            if (dlink == null) {
                con = PAMSFrame.getConnection();
                dlink = new DataLink(con);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error Getting Connection", "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * The result set is scrollable so callers can use first() and getRow(). The rows are copied
     * into a disconnected set and the statement is closed.
     */
    private ResultSet runQuery(String sql, String[] params) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        try {
            // params[i] binds to placeholder i + 1, so the array must match the placeholders in
            // count and order.
            for (int i = 0; i < params.length; i++) {
                ps.setString(i + 1, params[i]);
            }
            ResultSet rs = ps.executeQuery();
            if (rowSetFactory == null) rowSetFactory = RowSetProvider.newFactory();
            CachedRowSet crs = rowSetFactory.createCachedRowSet();
            // The copy has to be made before the finally block closes the statement, because
            // closing a statement also closes its result set rs.
            crs.populate(rs);
            return crs;
        } finally {
            ps.close();
        }
    }

    private String getDate(java.util.Date checkDate) {
        // A null date yields an empty string rather than throwing.
        if (checkDate == null) return "";
        String formattedDate = "";
        SimpleDateFormat newformat = new SimpleDateFormat("MM/dd/yyyy");
        formattedDate = newformat.format(checkDate);
        return formattedDate;
    }


    private String getDow(java.util.Date checkDate)
    {
        // A null date gives an empty string, which matches neither Sat nor Sun.
        if(checkDate == null) {
            return "";
        }
        String formattedDate = "";
        SimpleDateFormat newformat = new SimpleDateFormat("E");
        formattedDate = newformat.format(checkDate);
        return formattedDate;
    }
    
    
    
    /**
     * Same flow and return codes as checkDay, except that only type '30' periods make the date
     * return 1; the Saturday and Sunday rules are unchanged.
     */
    public int checkStaffDay(Date checkDate, String schoolNumber, String schoolDistrict, String schoolYear) {
        getConnection();
        int instDay = 0;
        String testD = getDate(checkDate);
        checkDate = new Date(testD);
        String calEndDateStr = "05/31/20" + schoolYear.substring(0, 2);
        SimpleDateFormat calsdf = new SimpleDateFormat("MM/dd/yyyy");
        Date calEndDate = null;
        try {
            calEndDate = calsdf.parse(calEndDateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (checkDate.before(calEndDate)) {
            return 0;
        }

        // Differs from the checkDay query only in cltype IN ('30'); the parameters bind in the
        // same order.
        String calQuery = "SELECT cltype, clstart, clend FROM calendar WHERE clschool = ? " +
                          "AND cldistrict = ? " +
                          "AND clyear = ? " +
                          "AND cltype IN ('30') " +
                          "AND clstart <= '" + testD + "' " +
                          "AND clend >= '" + testD + "' and " +
                          "clstart >= (select clstart from calendar where clyear=? " +
                          "and clschool=? " +
                          "and cldistrict = ? and cltype='10' limit 1) ";
        ResultSet calrs;
        Date startDate = null;
        Date endDate = null;
        try {
            calrs = runQuery(calQuery, new String[] {schoolNumber, schoolDistrict, schoolYear,
                                                     schoolYear, schoolNumber, schoolDistrict});
            calrs.first();
            int rows = calrs.getRow();
            if (rows == 0) {
                calQuery = "SELECT cltype, clstart, clend " +
                           "FROM calendar " +
                           "WHERE (clschool IS NULL OR clschool = '700') " +
                           "AND cldistrict = ? " +
                           "AND clyear = ? " +
                           "AND cltype IN ('30')" +
                           "AND clstart <= '" + testD + "' " +
                           "AND clend >= '" + testD + "' " +
                           "and clstart >= (select clstart from calendar where clyear=? " +
                           "and clschool='700' " +
                           "and cldistrict = ? and cltype='10' limit 1)";
                // Same district fallback as checkDay, limited to type '30' rows.
                calrs = runQuery(calQuery, new String[] {schoolDistrict, schoolYear, schoolYear, schoolDistrict});
                if (calrs.first()) {
                    rows = calrs.getRow();
                }
            }
            if (rows > 0) {
                instDay = 1;
                return instDay;
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Error " + e.getMessage() + " while running the calendar query", "Error", JOptionPane.ERROR_MESSAGE);
        }

        // Day-of-week handling and its codes repeat those of checkDay.
        String dow = getDow(checkDate);
        if (dow.equals("Sat")) {
            calQuery = "SELECT cltype, clstart, clend FROM calendar WHERE clschool = ? " +
                       "AND cldistrict = ? " +
                       "AND clyear = ? " +
                       "AND cltype = '60' AND clend = '" + testD + "'";
            try {
                calrs = runQuery(calQuery, new String[] {schoolNumber, schoolDistrict, schoolYear});
                calrs.first();
                int rows = calrs.getRow();
                if (rows == 0) {
                    calQuery = "select cltype, clstart, clend from calendar where clyear = ? " +
                               "and (clschool is null or clschool = '700') and cltype = '60' " +
                               "and cldistrict = ? and clend = '" + testD + "'";
                    calrs = runQuery(calQuery, new String[] {schoolYear, schoolDistrict});
                    if (calrs.first()) {
                        rows = calrs.getRow();
                    }
                }
                if (rows > 0) {
                    instDay = 0;
                } else {
                    instDay = 2;
                }
                return instDay;
            } catch (Exception e) {
                e.printStackTrace();
                instDay = 2;
                JOptionPane.showMessageDialog(null, "Error " + e.getMessage() + " while running the calendar query", "Error", JOptionPane.ERROR_MESSAGE);
                return instDay;
            }
        } else if (dow.equals("Sun")) {
            instDay = 3;
        }
        return instDay;
    }
    
}
