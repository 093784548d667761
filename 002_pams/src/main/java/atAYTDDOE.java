/*
 * Recomputes each student's year-to-date attendance total and writes it to staytd in stu0001. The
 * constructor runs the whole job: it connects, derives a four-digit year code from today, reads
 * district and school from sysfile, zeroes staytd, lists students with checkAbsentees and passes
 * them to postAbsentStus. Per student, AttendanceDetail3 loads attendance rows into atDetRowDataV,
 * calculate marks each date F, H or O by the share of the school day present, and the F and H
 * counts come back in atRptRowV. The methods share state through instance fields, so they must run
 * in this order, one student at a time.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Nearly every value the methods exchange lives in the instance fields below. Each method reads
 * what an earlier call left there and overwrites it, so one instance handles one run. The order
 * the constructor uses is the order the fields expect: school-day times before calculate, and
 * calculate before the summary row is read.
 */
public class atAYTDDOE {
    /**
     * Thresholds on the rounded share of a date spent present. At .51 or above the date is marked
     * in the O column, from .26 up to but not including .51 in the H column, and below .26 in the
     * F column. calculate parses the two strings into fullPercent and halfPercent each time it
     * closes a date, so changing the strings changes every later marking.
     */
    private float fullPercent;
    private String fullPercentString = ".51";
    private float halfPercent;
    private String halfPercentString = ".26";
    private int atDetcolCnt;
    private String dateVariable;
    private String VERSION = "06.14.06";
    private String stuSID;
    private String stuEDATE;
    private String realEDATE;
    private String stuLDATE;
    private String atDetNCode = "";
    private String atDetDCode = "";
    private int nCount;
    private String atDetOCode = "";
    private String atDetPCode = "";
    private int dCount;
    private int o2Count;
    private int pCount;
    /**
     * uCount, sCount, eCount, nCount and pCount count dates whose F mark was copied into the U, S,
     * E, ND and OP code columns. The matching Half and Other counters count H and O marks in those
     * columns. calculate folds the half counts into the full counts at the end, at two halves per
     * whole.
     */
    private int uCount;
    private int sCount;
    private int eCount;
    private String atDetECode = "";
    private String atDetSCode = "";
    private String atDetUCode = "";
    private Vector atDetColHeadersV;
    private Vector atDetRowV;
    /**
     * The single twelve-cell summary row of the student just processed. It is set to null when the
     * attendance query returns no rows, and postAbsentStus treats null as a zero total. Otherwise
     * postAbsentStus reads cells 2 and 3, the F and H date counts, to compute staytd.
     */
    private Vector atRptRowV;
    private Vector atRptRowDataV;
    private Vector anotherVec;
    private Vector atRptColHeadersV;
    private String atDetRecNum;
    private String atDetSchool;
    private String atDetRecDate;
    private String atDetCOHr;
    private String atDetCOMin;
    private String atDetCOCode;
    private String atDetCOExcuse;
    private String atDetCOReason;
    private String atDetCIHr;
    private String atDetCIMin;
    private String atDetCICode;
    private String atDetCIExcuse;
    private String atDetCIReason;
    private String atDetDrExcuseCode;
    private String atDetDrExcuse;
    private String atDetHomeRoom;
    private String atDetChangeName;
    private String atDetChangeStuSID;
    private String atDetChangeGrade;
    private String atDetInTimeString;
    private String atDetQuery2;
    private ResultSet rs;
    private int atDetMaxRow = 0;
    private float compareTotalAbsenceMinutes;
    private float compareTotalPresenceMinutes;
    /**
     * Number of cells built for the summary row. It must match the twelve cases of the summary
     * switch and the twelve headers in atRptColHeadersV, or the row gets short or blank cells.
     */
    private int atRptMaxCol = 12;
    private String atRptFieldValS;
    private String atDetDrPosted;
    private int rowsProcessed;
    
    private String atDetfieldValS = "";
    /**
     * One Vector of 22 strings per kept attendance record of the current student, newest date
     * first, in the column order of atDetColHeadersV. calculate edits these row Vectors in place,
     * filling cells 7 to 14 and 19.
     */
    private Vector atDetRowDataV;
    private int hCount;
    /**
     * fCount, hCount and oCount count dates marked in the F, H and O cells 7, 8 and 9. The F and H
     * values become cells 2 and 3 of the summary row that postAbsentStus turns into staytd.
     */
    private int oCount;
    private int fCount;

    private int uOtherCount;
    private int sOtherCount;
    private int eOtherCount;

    private int nOtherCount;
    private int pOtherCount;
    private int uHalfCount;
    private int sHalfCount;
    private int eHalfCount;
    private int nHalfCount;
    private int pHalfCount;

    private String atDetDrExcuseReason;
    /**
     * Per-date accumulators in calculate. totalAbsence and totalPresence sum the minutes of every
     * row of the date being read and are zeroed when that date closes. totalTotalAbsence and
     * totalTotalPresence add up the closed dates.
     */
    private float totalTotalAbsence;
    private float totalTotalPresence;
    private float totalPresence;
    private float totalAbsence;
    private float presenceMinutes;
    private float absenceMinutes;
    private float comparePercent;
    private float comparePercent2;
    private float floatUserInstructionMin;
    private float floatUserLunchMin;
    private float floatUserSchoolEndHour;
    private float floatUserSchoolStartHour;
    private float floatUserSchoolStartMin;
    private float floatUserSchoolEndMin;
    /**
     * Minutes that count as a whole school day. calculate sets it to the day length less
     * userLunchMin and userInstructionMin, and every share of the day is measured against it.
     */
    private float floatTotalInstructionTime;
    private float ciHrCompare;
    private float ciMinCompare;
    /**
     * Times in minutes since midnight for the row calculate is processing, built from the hour and
     * minute parts beside them. The names ending in 2 are the copies used by the second pass over
     * the rows.
     */
    private float ciTime;
    private float ciTime2;
    private float ciHr;
    private float ciHr2;
    private float ciMin;
    private float ciMin2;
    private float coHr;
    private float coHr2;
    private float coMin;
    private float coMin2;
    private float coTime;
    private float coTime2;
    private float comparePercent3;
    private float comparePercent4;
    private float coMinCompare;
    private int totalRows;
    private float halfPercent2;
    private float fullPercent2;
    private Connection con;
    private Statement stmt;
    private String schoolDistrictS = "";
    private String schoolNumberS = "";
    private String st2;
    /**
     * Four-digit school-year code such as 2425. It is set in the constructor and bound as styear,
     * clyear or syyear in every query.
     */
    private String userYear;
    /**
     * Scope of the current work. The constructor sets these from sysfile. postAbsentStus and
     * AtPopUpGray then overwrite userSchool with each student's own school, and the calendar
     * lookups read whatever value was set last.
     */
    private String userSchool;
    private String userDistrict;
    private String deleteStuSID;
    private String deleteGrade;
    private String deleteName;
    /**
     * Both values are subtracted from the length of the day in calculate. With the default 08:00
     * to 15:00 day that gives 420 - 30 - 30 = 360 counted minutes.
     */
    private String userLunchMin = "30";
    private String userInstructionMin = "30";
    /**
     * Start and end of the school year, in whatever text form the calendar columns hold.
     * getcalendardatevalues sets them and leaves them unchanged when it finds no row, so they can
     * still hold a value from an earlier student's lookup.
     */
    private String beginDate;
    private String endDate;
    /**
     * Two-character hour and minute strings of the school day. getcalendartimevalues writes them
     * and calculate parses them with Float.parseFloat. They stay empty until getcalendartimevalues
     * has run, and an empty or non-numeric value makes that parse throw.
     */
    private String userSchoolEndHour = "";
    private String userSchoolEndMin = "";
    private String userSchoolStartHour = "";
    private String userSchoolStartMin = "";
    private float absenceMinutes2;
    private float presenceMinutes2;
    private int atRptColCnt;
    private int atRptRowCnt;
    private int atDetRowCnt;
    private String tempCheckVar10;
    private String tempCheckVar11;
    private String tempCheckVar12;
    private String tempCheckVar13;
    private String tempCheckVar14;
    private static String DBASE = "pams";
    /**
     * Turns on the trace printing in AttendanceDetail3 and calculate. It is false here, so only
     * the unconditional prints appear.
     */
    private static boolean DEBUG = false;
    
    /**
     * Construction performs the whole job. If the connection cannot be built, the constructor
     * prints the reason and returns before running any query.
     */
    public atAYTDDOE() {
        // Computes absence and presence minutes for each date of each student and
        // posts the staytd field in the student table.
        System.out.println("Version is " + VERSION);
        try {
            System.out.println("Connecting to postgres.....");
            // Loads the PostgreSQL JDBC driver class so that the driver is registered before the
            // shared connection from pams.Master is requested.
            Class.forName("org.postgresql.Driver");
            String url = "jdbc:postgresql://localhost/" + DBASE;
            con = pams.Master.getDRIVERCOConnection();
            // With auto-commit on, each update is committed as soon as it runs. A run that stops
            // partway keeps the values already posted, and the remaining students stay as
            // setToZero left them.
            con.setAutoCommit(true);
            // Kept in stmt. checkAbsentees creates a statement again if this one is null.
            stmt = con.createStatement();
            url = null;
        } catch (Exception e) {
            System.out.println("Unable to build Connection to Database. Reason is " + e);
            return;
        }
        
        System.out.println("The program starts here....");
        
        // School years turn over in August. From August on, today's year starts the code; before
        // August, it ends the code. For example 2024-09-03 gives 2425 through getCurrentYear, and
        // 2025-02-10 also gives 2425 through getPreviousYear.
        if (Integer.parseInt(getDate().substring(5, 7)) >= 8) {
            userYear = getCurrentYear(getDate());
        } else if (Integer.parseInt(getDate().substring(5, 7)) < 8) {
            userYear = getPreviousYear(getDate());
        }
        
        // getschooldistrict looks up sysfile by userYear, so the year code must be set before this
        // call.
        getschooldistrict();
        System.out.println(" District Number " + schoolDistrictS);
        System.out.println(" School Number " + schoolNumberS);
        // The sysfile school and district set the scope for setToZero and checkAbsentees. School
        // 700 widens both of them to every student of the year.
        userSchool = schoolNumberS;
        userDistrict = schoolDistrictS;
        
        // Resets the students' staytd fields to 0's.
        setToZero(userYear);
        // checkAbsentees returns null when no student matches the scope, and postAbsentStus then
        // posts nothing.
        anotherVec = checkAbsentees(userYear);
        postAbsentStus(userYear, anotherVec); // posts each student's year-to-date absence total
    }
    
    /**
     * getDate - Gets todays date
     */
    private String getDate() {
        // Formats today in the default time zone as yyyy-MM-dd. Other methods rely on this layout:
        // substring(5, 7) is the month and substring(0, 4) is the year.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = new Date();
        String dateString = formatter.format(currentDate); //converts date to string
        return dateString;
    }
    
    /**
     * prepare - Prepares sql and binds the values in order. The values are sent
     * untyped so that the server infers each one's type from its column.
     */
    private PreparedStatement prepare(String sql, String... values) throws SQLException {
        // The result set is scroll-insensitive so callers can call first() to test for rows and
        // then return to the first row before looping. A forward-only result set does not allow
        // moving back to the first row.
        PreparedStatement ps = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for (int i = 0; i < values.length; i++) {
            ps.setObject(i + 1, values[i], Types.OTHER);
        }
        return ps;
    }

    /**
     * executeUpdate - Runs an update with the values bound in order.
     */
    private int executeUpdate(String sql, String... values) throws SQLException {
        // Returns the number of rows changed. The statement is closed in finally whether the
        // update succeeds or throws, and an SQLException still reaches the caller.
        PreparedStatement ps = prepare(sql, values);
        try {
            return ps.executeUpdate();
        } finally {
            ps.close();
        }
    }

    /**
     * Closes a statement if there is one. A failure to close is printed instead of thrown, so the
     * method can sit in finally blocks without replacing an exception already under way.
     */
    private static void closeStatement(Statement s) {
        if (s != null) {
            try {
                s.close();
            } catch (SQLException ex) {
                System.out.println("Exception: " + ex);
            }
        }
    }

    public static void main(String[] args) {
        // Takes an optional database name as the first argument and defaults to pams. Any
        // exception that escapes construction, including a parse error from calculate, is printed
        // here and the program ends.
        DBASE = (args.length > 0) ? args[0].trim() : "pams";     
        try {
            new atAYTDDOE();
        } catch (Exception e) {
            System.out.println("Exception in Main program" + e);
        }
    }

    /**
     * Builds the code of the school year that starts in the current calendar year: its last two
     * digits, then those of the next year, each padded to two digits. For 2024 this is 24 + 1 =
     * 25, giving 2425; for 2009, 9 + 1 formats as 10, giving 0910.
     */
    private String getCurrentYear(String curDate) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        
        String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(2, 4)) + 1));
        
        // A year ending in 99 gives 100, which is cut back to 00, so 1999 yields 9900.
        if (yearVal.trim().equals("100")) {
            yearVal = "00";
        }
        
        String curYear = curDate.trim().substring(2, 4) + "" + yearVal;
        System.out.println(curYear);
        
        return curYear;
    }
    
    /**
     * Builds the code of the school year that began in the previous calendar year: the previous
     * two digits, then the current two. For 2025, 25 - 1 = 24 gives 2425; for 2005, 4 is padded to
     * 04, giving 0405.
     */
    private String getPreviousYear(String curDate) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        
        String yearVal = String.valueOf(nf.format(Integer.parseInt(curDate.trim().substring(2, 4)) - 1));
        // Year 00 gives -1, which the two-digit minimum formats as -01. That value is mapped to
        // 99, so 2000 yields 9900.
        if (yearVal.trim().equals("-01")) {
            yearVal = "99";
        }
        String preYear = yearVal + "" + curDate.trim().substring(2, 4);
        System.out.println(preYear);
        
        return preYear;
    }
    
    /**
     * setToZero - Sets all students' staytd to 0's.
     */
    private void setToZero(String year) {
        String changeInsert = "";
        String[] changeParams;
        
        // School 700 resets every student of the year; any other school resets only the students
        // of its own district and school. Today's date goes into staytddate either way, and the
        // parameters are bound in the order of the placeholders.
        if (userSchool.equals("700")) {
            changeInsert = "UPDATE STU0001 "
                    + "SET staytd = '00.0', staytddate = ? "
                    + "WHERE "
                    + "stu0001.styear = ?";
            changeParams = new String[] {getDate().trim(), year.trim()};
        } else {
            changeInsert = "UPDATE STU0001 "
                    + "SET staytd = '00.0', staytddate = ? "
                    + "WHERE "
                    + "stu0001.stdistrict = ? AND "
                    + "stu0001.stschool = ? AND "
                    + "stu0001.styear = ?";
            changeParams = new String[] {getDate().trim(), userDistrict.trim(), userSchool.trim(), year.trim()};
        }
        
        System.out.println("In setToZero and query  = " + changeInsert);
        
        // An SQLException here is caught without printing anything, and the constructor goes on to
        // list and post students.
        try {
            int Insertrs = executeUpdate(changeInsert, changeParams);
            if (Insertrs != 0) {
                System.out.println("Updated " + Insertrs + " students to 00.0.");
            }
        } catch (SQLException SQLe) {
        }
    }
    
    /**
     * Points userDistrict and userSchool at the given student's district and school, then builds
     * that student's detail rows and summary through AttendanceDetail3. Name and Grade only appear
     * in the summary row, and postAbsentStus passes empty strings for both.
     */
    private void AtPopUpGray(String Name, String SID, String Grade, String Year, String stDate, String endDate, String district, String school) {
        //attendance detail
        userDistrict = district;
        userSchool = school;
        
        AttendanceDetail3(SID, Name, Grade, Year, stDate, endDate, userSchool);
    }
    
    /**
     * Loads one student's attendance records from bDate up to eDate and keeps those not excused
     * with P. It then lets calculate mark each date and leaves a one-row summary in atRptRowV.
     * With no records at all it sets atRptRowV to null, and a null eDate drops the upper date
     * bound.
     */
    private void AttendanceDetail3(String StuID, String Name, String Grade, String Year, String bDate, String eDate, String school) {
        userSchool = school;
        System.out.println("attendance detail 3");
        // Loads the school-day start and end into the userSchool time fields for this student's
        // school. calculate parses those fields, so this call must come before calculate.
        getcalendartimevalues(school);

        fCount = 0;
        hCount = 0;
        oCount = 0;

        uCount = 0;
        sCount = 0;
        eCount = 0;
        nCount = 0;
        dCount = 0;
        o2Count = 0;
        pCount = 0;

        uHalfCount = 0;
        uOtherCount = 0;

        sHalfCount = 0;
        sOtherCount = 0;

        eHalfCount = 0;
        eOtherCount = 0;

        absenceMinutes = 0;
        nOtherCount = 0;
        nHalfCount = 0;
        pHalfCount = 0;
        pOtherCount = 0;

        String[] atDetParams;
        // Joins attendance to the student's stu0001 row for the year, skips rows whose stold is Y,
        // and keeps one row per record date and record number. Both dates are compared
        // inclusively.
        if (eDate != null) {
            atDetQuery2 = "SELECT DISTINCT on (attendance.atrecdate, attendance.recnum ) "
                    + "attendance.recnum, attendance.atrecdate, attendance.atschool, "
                    + "attendance.atcohr, attendance.atcomin, attendance.atdrexcd, "
                    + "attendance.atdrexcuse, attendance.atdrexreason, attendance.atdrposted, "
                    + "attendance.atcocd, attendance.atcoe, attendance.atcoreason, "
                    + "attendance.atcihr, attendance.atcimin, attendance.atcicd, "
                    + "attendance.atcie, attendance.atcireason, stu0001.sthomeroom "
                    + "FROM attendance, stu0001 "
                    + "WHERE stdistrict = ? AND "
                    + "attendance.atsidno = stu0001.stsidno AND "
                    + "attendance.atsidno = ? "
                    + "AND attendance.atrecdate >= ? AND "
                    + "attendance.atrecdate <= ? "
                    + "AND stu0001.styear = ? AND "
                    + "stu0001.stold <> 'Y'";
            // Bound in placeholder order: district, SID, start date, end date, year.
            atDetParams = new String[] {userDistrict, StuID, bDate, eDate, Year.trim()};
        } else {
            atDetQuery2 = "SELECT DISTINCT on (attendance.atrecdate, attendance.recnum ) "
                    + "attendance.recnum, attendance.atrecdate, attendance.atschool, "
                    + "attendance.atcohr, attendance.atcomin, attendance.atdrexcd, "
                    + "attendance.atdrexcuse, attendance.atdrexreason, attendance.atdrposted, "
                    + "attendance.atcocd, attendance.atcoe, attendance.atcoreason, "
                    + "attendance.atcihr, attendance.atcimin, attendance.atcicd, "
                    + "attendance.atcie, attendance.atcireason, stu0001.sthomeroom "
                    + "FROM attendance, stu0001 "
                    + "WHERE stdistrict = ? AND "
                    + "attendance.atsidno = stu0001.stsidno AND attendance.atsidno = ? "
                    + "AND attendance.atrecdate >= ? "
                    + "AND stu0001.styear = ? AND "
                    + "stu0001.stold <> 'Y'";
            // Same binding without the end date: district, SID, start date, year.
            atDetParams = new String[] {userDistrict, StuID, bDate, Year.trim()};
        }

        // Sorts newest date first. calculate depends on the rows of one date sitting next to each
        // other, which this order gives, because it closes a date when the next row's date
        // differs.
        atDetQuery2 = atDetQuery2 + " ORDER BY attendance.atrecdate DESC";

        PreparedStatement atDetPs = null;
        try {
            atDetRowCnt = 0;
            atDetPs = prepare(atDetQuery2, atDetParams);
            rs = atDetPs.executeQuery();
            System.out.println("Query in Attendance Detail3: " + atDetQuery2);

            // A null result prints a hint about the two tables and returns. atRptRowV keeps its
            // previous value, and finally still closes the statement.
            if (rs == null) {
                String message1 = "Please check the \"Student Master\" and \"Attendance\" tables.";
                System.out.println(message1);
                return;
            }

            // No attendance at all. Setting atRptRowV to null tells postAbsentStus to post a zero
            // total for this student.
            if (!rs.first()) {
                System.out.println("no records in attendance detail3 query");
                atRptRowV = null;
                rs.close();
            } else {
                rs.first();
                if (rs.first()) {
                    do {
                        atDetMaxRow++;
                    } while (rs.next());

                    // 22 headers, and the row loop below builds exactly one cell per header, so a
                    // new header needs a matching case. calculate addresses cells by position: 0
                    // date, 1 check-out time, 2 check-out code, 3 check-in time, 4 check-in code,
                    // 5 DR code, 7 to 9 the F, H and O marks, 10 to 14 the U, S, E, ND and OP code
                    // columns.
                    atDetRowDataV = new Vector(1, 1);
                    atDetColHeadersV = new Vector(1, 1);
                    atDetColHeadersV.addElement("DATE");
                    atDetColHeadersV.addElement("OTIM");
                    atDetColHeadersV.addElement("OCOD");
                    atDetColHeadersV.addElement("ITIM");
                    atDetColHeadersV.addElement("ICOD");
                    atDetColHeadersV.addElement("DRCOD");
                    atDetColHeadersV.addElement("PSTD");
                    atDetColHeadersV.addElement("F");
                    atDetColHeadersV.addElement("H");
                    atDetColHeadersV.addElement("O");
                    atDetColHeadersV.addElement("U");
                    atDetColHeadersV.addElement("S");
                    atDetColHeadersV.addElement("E");
                    atDetColHeadersV.addElement("ND");
                    atDetColHeadersV.addElement("OP");
                    atDetColHeadersV.addElement("D");
                    atDetColHeadersV.addElement("OREASON");
                    atDetColHeadersV.addElement("IREASON");
                    atDetColHeadersV.addElement("DRREASON");
                    atDetColHeadersV.addElement("REC NO");
                    atDetColHeadersV.addElement("DAYS");
                    atDetColHeadersV.addElement("SCHOOL");

                    rs.first();
                    do {

                        // Each column is trimmed, and a SQL null becomes an empty string. Later
                        // code can then call trim and equals on every cell without null checks.
                        atDetRecNum = rs.getString("recnum");
                        if (atDetRecNum != null) {
                            atDetRecNum = atDetRecNum.trim();
                        } else if (atDetRecNum == null) {
                            atDetRecNum = "";
                        }
                        
                        atDetSchool = rs.getString("atschool");
                        if (atDetSchool != null) {
                            atDetSchool = atDetSchool.trim();
                        } else if (atDetSchool == null) {
                            atDetSchool = "";
                        }
                        
                        atDetRecDate = rs.getString("atrecdate");
                        if (atDetRecDate != null) {
                            atDetRecDate = atDetRecDate.trim(); 
                        } else if (atDetRecDate == null) {
                            atDetRecDate = "";
                        }
                        
                        atDetCOHr = rs.getString("atcohr");
                        if (atDetCOHr != null) {
                            atDetCOHr = atDetCOHr.trim();
                        } else if (atDetCOHr == null) {
                            atDetCOHr = "";
                        }
                        
                        atDetCOMin = rs.getString("atcomin");
                        if (atDetCOMin != null) {
                            atDetCOMin = atDetCOMin.trim();
                            try {
                                coMinCompare = Float.parseFloat(atDetCOMin);
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println("Illegal character in check-out minute field:  " + nfe + "Error");
                            }
                        } else if (atDetCOMin == null) {
                            atDetCOMin = "";
                        }
                        
                        atDetCOCode = rs.getString("atcocd");
                        if (atDetCOCode != null) {
                            atDetCOCode = atDetCOCode.trim();
                        } else if (atDetCOCode == null) {
                            atDetCOCode = "";
                        }
                        
                        atDetCOExcuse = rs.getString("atcoe");
                        if (atDetCOExcuse != null) {
                            atDetCOExcuse = atDetCOExcuse.trim();
                        } else if (atDetCOExcuse == null) {
                            atDetCOExcuse = "";
                        }
                        
                        atDetCOReason = rs.getString("atcoreason");
                        if (atDetCOReason != null) {
                            atDetCOReason = atDetCOReason.trim();
                        } else if (atDetCOReason == null) {
                            atDetCOReason = "";
                        }
                        
                        atDetCIHr = rs.getString("atcihr");
                        if (atDetCIHr != null) {
                            atDetCIHr = atDetCIHr.trim();
                            try {
                                ciHrCompare = Integer.parseInt(atDetCIHr);
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println("Illegal character in check-out minute field:  " + nfe + "Error");
                            }
                        } else if (atDetCIHr == null) {
                            atDetCIHr = "";
                        }
                        
                        atDetCIMin = rs.getString("atcimin");
                        if (atDetCIMin != null) {
                            atDetCIMin = atDetCIMin.trim();
                            try {
                                ciMinCompare = Integer.parseInt(atDetCIMin);
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println("Illegal character in check-out minute field:  " + nfe + "Error");
                            }
                        } else if (atDetCIMin == null) {
                            atDetCIMin = "";
                        }
                        
                        atDetInTimeString = "";
                        
                        // The check-in cell is filled only when an hour is present, as hour,
                        // colon, minute. calculate reads it as a time only when it is exactly five
                        // characters long, so 09:05 is read as 545 minutes but 9:5 counts as
                        // 00:00.
                        if (!atDetCIHr.trim().equals("")) {
                            atDetInTimeString = atDetCIHr + ":" + atDetCIMin;
                        } else {
                            atDetInTimeString = "";
                        }
                        
                        atDetCICode = rs.getString("atcicd");
                        if (atDetCICode != null) {
                            atDetCICode = atDetCICode.trim();
                        } else if (atDetCICode == null) {
                            atDetCICode = "";
                        }
                        
                        atDetCIExcuse = rs.getString("atcie");
                        if (atDetCIExcuse != null) {
                            atDetCIExcuse = atDetCIExcuse.trim();
                        } else if (atDetCIExcuse == null) {
                            atDetCIExcuse = "";
                        }
                        
                        atDetCIReason = rs.getString("atcireason");
                        if (atDetCIReason != null) {
                            atDetCIReason = atDetCIReason.trim();
                        } else if (atDetCIReason == null) {
                            atDetCIReason = "";
                        }

                        atDetDrPosted = rs.getString("atdrposted");
                        if (atDetDrPosted != null) {
                            atDetDrPosted = atDetDrPosted.trim();
                        } else if (atDetDrPosted == null) {
                            atDetDrPosted = "";
                        }

                        atDetDrExcuseCode = rs.getString("atdrexcd");
                        if (atDetDrExcuseCode != null) {
                            atDetDrExcuseCode = atDetDrExcuseCode.trim();
                        } else if (atDetDrExcuseCode == null) {
                            atDetDrExcuseCode = "";
                        }
                        
                        atDetDrExcuse = rs.getString("atdrexcuse");
                        if (atDetDrExcuse != null) {
                            atDetDrExcuse = atDetDrExcuse.trim();
                        } else if (atDetDrExcuse == null) {
                            atDetDrExcuse = "";
                        }
                        
                        atDetHomeRoom = rs.getString("sthomeroom");
                        if (atDetHomeRoom != null) {
                            atDetHomeRoom = atDetHomeRoom.trim();
                        } else if (atDetHomeRoom == null) {
                            atDetHomeRoom = "";
                        }
                        
                        atDetDrExcuseReason = rs.getString("atdrexreason");
                        if (atDetDrExcuseReason != null) {
                            atDetDrExcuseReason = atDetDrExcuseReason.trim();
                        } else if (atDetDrExcuseReason == null) {
                            atDetDrExcuseReason = "";
                        }
                        
                        if (atDetRecNum != null) {
                            atDetcolCnt = 0;
                            // A fresh Vector for each kept record. atDetRowDataV holds references
                            // to these Vectors, and calculate edits them in place.
                            atDetRowV = new Vector(1, 1);
                            // rows excused with a "P" code are left out
                            if((!atDetCIExcuse.trim().equals("P")&
                                !atDetCIExcuse.trim().equals("p")) &
                                (!atDetCOExcuse.trim().equals("P")&
                                !atDetCOExcuse.trim().equals("p")) &
                                (!atDetDrExcuse.trim().equals("P")&
                                !atDetDrExcuse.trim().equals("p"))) {
                                if(DEBUG)
                                    System.out.println("inside if loop since its not p code absence");

                                // Builds the 22 cells in header order. Cells 7 to 15 and 20 start
                                // empty for later filling. Cell 1 joins the check-out hour and
                                // minute with a colon, so a record without a check-out time gets
                                // ':', which calculate reads as 00:00.
                                do {
                                    switch (atDetcolCnt) {
                                        case 0:
                                            atDetfieldValS = atDetRecDate;
                                            break;
                                        case 1:
                                            atDetfieldValS = atDetCOHr + ":" + atDetCOMin;
                                            break;
                                        case 2:
                                            // Code and excuse are joined with a space and trimmed,
                                            // so the cell ends with the excuse letter when there
                                            // is one and with the code otherwise. calculate
                                            // classifies the row by that last letter: code A with
                                            // excuse U gives 'A U', which counts as U.
                                            atDetfieldValS = atDetCOCode + " " + atDetCOExcuse;
                                            break;
                                        case 3:
                                            atDetfieldValS = atDetInTimeString;
                                            break;
                                        case 4:
                                            atDetfieldValS = atDetCICode + " " + atDetCIExcuse;
                                            break;
                                        case 5:
                                            atDetfieldValS = atDetDrExcuseCode + " " + atDetDrExcuse;
                                            break;
                                        case 6:
                                            atDetfieldValS = atDetDrPosted;
                                            break;
                                        case 7:
                                            atDetfieldValS = "";
                                            break;
                                        case 8:
                                            atDetfieldValS = "";
                                            break;
                                        case 9:
                                            atDetfieldValS = "";
                                            break;
                                        case 10:
                                            atDetfieldValS = "";
                                            atDetUCode = "";
                                            break;
                                        case 11:
                                            atDetfieldValS = "";
                                            atDetSCode = "";
                                            break;
                                        case 12:
                                            atDetfieldValS = "";
                                            atDetECode = "";
                                            break;
                                        case 13:
                                            atDetfieldValS = "";
                                            atDetNCode = "";
                                            atDetDCode = "";
                                            break;
                                        case 14:
                                            atDetfieldValS = "";
                                            atDetPCode = "";
                                            atDetOCode = "";
                                            break;
                                        case 15:
                                            atDetfieldValS = "";
                                            break;
                                        case 16:
                                            atDetfieldValS = atDetCOReason;
                                            break;
                                        case 17:
                                            atDetfieldValS = atDetCIReason;
                                            break;
                                        case 18:
                                            atDetfieldValS = atDetDrExcuseReason;
                                            break;
                                        case 19:
                                            atDetfieldValS = atDetRecNum;
                                            break;
                                        case 20:
                                            atDetfieldValS = "";
                                            break;
                                        case 21:
                                            atDetfieldValS = atDetSchool;
                                            break;
                                    }
                                    
                                    if (atDetfieldValS != null) {
                                        atDetfieldValS = atDetfieldValS.trim();
                                    } else {
                                        atDetfieldValS = "";
                                    }
                                    
                                    atDetRowV.addElement(atDetfieldValS);
                                    atDetcolCnt++;
                                } while (atDetcolCnt < atDetColHeadersV.size());
                                
                                // atDetRowCnt counts only kept rows, and calculate walks that many
                                // rows rather than the number of records fetched.
                                atDetRowDataV.addElement(atDetRowV);
                                atDetRowCnt++;
                            }
                        }
                        
                    } while (rs.next());
                    if(DEBUG){System.out.println("atDetRowDataV in Attendance detail 3 is " + atDetRowDataV.size() + "         " + atDetRowDataV); }   
                    // atDetRowDataV is built whenever records exist, so calculate runs even if
                    // every record was excused with P. It then finds atDetRowCnt at 0, leaves
                    // every count at zero, and the summary carries F and H values of 0.
                    if (atDetRowDataV != null) {
                        calculate();
                        atRptRowCnt = 0;
                        // A new summary Vector each time, so it holds only this student's single
                        // row.
                        atRptRowDataV = new Vector(1, 1);
                        atRptColHeadersV = new Vector(1, 1);
                        atRptColHeadersV.addElement("NAME");
                        atRptColHeadersV.addElement("HMRM");
                        atRptColHeadersV.addElement("F");
                        atRptColHeadersV.addElement("H");
                        atRptColHeadersV.addElement("O");
                        atRptColHeadersV.addElement("U");
                        atRptColHeadersV.addElement("S");
                        atRptColHeadersV.addElement("E");
                        atRptColHeadersV.addElement("ND");
                        atRptColHeadersV.addElement("OP");
                        atRptColHeadersV.addElement("SID");
                        atRptColHeadersV.addElement("GRADE");
                        
                        // Builds the one summary row: name, home room, the F, H and O date counts,
                        // the U, S, E, ND and OP counts with their halves folded in, then SID and
                        // grade. postAbsentStus reads only cells 2 and 3.
                        atRptColCnt = 0;
                        atRptRowV = new Vector(1, 1);
                        
                        do {
                            switch (atRptColCnt) {
                                case 0:
                                    atRptFieldValS = Name;
                                    break;
                                case 1:
                                    // The home room comes from the last record read in the loop
                                    // above.
                                    atRptFieldValS = atDetHomeRoom;
                                    break;
                                case 2:
                                    atRptFieldValS = Integer.toString(fCount);
                                    break;
                                case 3:
                                    atRptFieldValS = Integer.toString(hCount);
                                    break;
                                case 4:
                                    atRptFieldValS = Integer.toString(oCount);
                                    break;
                                case 5:
                                    atRptFieldValS = Integer.toString(uCount);
                                    break;
                                case 6:
                                    atRptFieldValS = Integer.toString(sCount);
                                    break;
                                case 7:
                                    atRptFieldValS = Integer.toString(eCount);
                                    break;
                                case 8:
                                    atRptFieldValS = Integer.toString(nCount);
                                    break;
                                case 9:
                                    atRptFieldValS = Integer.toString(pCount);
                                    break;
                                case 10:
                                    atRptFieldValS = StuID;
                                    break;
                                case 11:
                                    atRptFieldValS = Grade;
                                    break;
                            }
                            
                            if (atRptFieldValS != null) {
                                atRptFieldValS = atRptFieldValS.trim();
                            } else {
                                atRptFieldValS = "";
                            }
                            
                            atRptRowV.addElement(atRptFieldValS);
                            atRptColCnt++;
                        } while (atRptColCnt < atRptMaxCol);
                        
                        atRptRowDataV.addElement(atRptRowV);
                        if(DEBUG){  System.out.println("atRptRowdataV is " + atRptRowDataV.size() + "     " + atRptRowDataV);
                        }
                    }
                    
                }
                rs.close();
            }
        } catch (SQLException e) {
            // Each chained SQLException is printed. atRptRowV is not changed on this path, so it
            // still holds whatever it held before the call.
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception: " + ex.getMessage();
                System.out.println(message3);
            }
        } finally {
            // Closes the prepared statement on every path, including the early return for a null
            // result.
            closeStatement(atDetPs);
        }
    }
    
    /**
     * Turns the current student's rows into per-date marks and counts. For each date it sums
     * absence minutes over that date's rows, turns the rest into a share of the school day, rounds
     * it to two places and marks the last row of the date in cell 7 (F), 8 (H) or 9 (O). It then
     * copies each mark into the column of the row's absence code and counts the marks. It reads
     * atDetRowDataV, atDetRowCnt and the school-day fields, and writes the counters that
     * AttendanceDetail3 places in the summary.
     */
    private void calculate() {
        if (DEBUG) {
            System.out.println("in calculate");
        }
        
        fCount = 0;
        hCount = 0;
        oCount = 0;

        uCount = 0;
        sCount = 0;
        eCount = 0;
        nCount = 0;
        dCount = 0;
        o2Count = 0;
        pCount = 0;

        uHalfCount = 0;
        uOtherCount = 0;

        sHalfCount = 0;
        sOtherCount = 0;

        eHalfCount = 0;
        eOtherCount = 0;

        absenceMinutes = 0;

        nOtherCount = 0;
        nHalfCount = 0;
        pHalfCount = 0;
        pOtherCount = 0;
        totalRows = 0;
        // When no row was kept, nothing is counted and every counter stays at the zero set above.
        if ((atDetRowDataV != null) && (atDetRowCnt > 0)) {
            totalRows = atDetRowCnt;

            if(DEBUG)
                System.out.println("totalRows in calculate = " +  totalRows);

            Vector tempatDetRowV = new Vector(1, 1);
            // The first row's date opens the first date group, so the loop starts on the same-date
            // branch with w = 0.
            tempatDetRowV = (Vector) atDetRowDataV.elementAt(0);
            dateVariable = (tempatDetRowV.elementAt(0)).toString().trim();
            rowsProcessed = 0;
            absenceMinutes = 0;
            presenceMinutes = 0;
            totalAbsence = 0;
            totalTotalAbsence = 0;
            totalTotalPresence = 0;
            totalPresence = 0;
            
            // These parses throw NumberFormatException if a time field is empty or not numeric.
            // That exception is not caught here or in AttendanceDetail3, so it travels up to main.
            floatUserSchoolEndHour = Float.parseFloat(userSchoolEndHour);
            floatUserSchoolStartHour = Float.parseFloat(userSchoolStartHour);
            floatUserSchoolEndMin = Float.parseFloat(userSchoolEndMin);
            floatUserSchoolStartMin = Float.parseFloat(userSchoolStartMin);
            floatUserLunchMin = Float.parseFloat(userLunchMin);
            floatUserInstructionMin = Float.parseFloat(userInstructionMin);
            // Counted day length in minutes: end minus start, less the lunch and instruction
            // minutes. With 08:00 to 15:00 and both at 30, this is 900 - 480 - 60 = 360.
            floatTotalInstructionTime = (floatUserSchoolEndHour * 60 + floatUserSchoolEndMin)
                    - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)
                    - (floatUserLunchMin + floatUserInstructionMin);

            if(DEBUG)
                System.out.println("floattotalInstructionTime = " + floatTotalInstructionTime);

            // Walks the rows once. A row whose date differs from dateVariable closes the previous
            // date: that date's totals become a share of the day, its last row w - 1 gets the
            // mark, and this row starts a new sum. A row on the same date only adds its minutes.
            // On the final row the open date is closed and marked on that row, and the loop
            // breaks.
            for (int w = 0; w < totalRows; w++) {
                if(DEBUG)
                    System.out.println("w = " + w);
                tempatDetRowV = new Vector(1, 1);
                tempatDetRowV = (Vector) atDetRowDataV.elementAt(w);

                if (!(tempatDetRowV.elementAt(0).toString().trim()).equals(dateVariable)) { // date changed
                    dateVariable = tempatDetRowV.elementAt(0).toString().trim();

                    if(DEBUG){
                    System.out.println("Date variable (" + dateVariable + ") != tempatDetRowV.elementAt(0) (" + tempatDetRowV.elementAt(0) + ") ");
                    System.out.println("totalAbsence0 = " + totalAbsence);
                    System.out.println("totalPresence0 = " + totalPresence);
                    }
                    // The present minutes of the closed date are the full day less the summed
                    // absence of its rows. One row with 240 present has 120 absent, giving 360 -
                    // 120 = 240. Two rows with 300 present each have 60 + 60 absent, which also
                    // gives 240, a share of 0.67.
                    compareTotalPresenceMinutes = floatTotalInstructionTime - totalAbsence;
                    compareTotalAbsenceMinutes = floatTotalInstructionTime - totalPresence;

                    if(DEBUG){
                    System.out.println("comparetotalPresenceMinutes0 = " + compareTotalPresenceMinutes);
                    System.out.println("comparetotalAbsenceMinutes0 = " + compareTotalAbsenceMinutes);
                    }
                    totalTotalAbsence += compareTotalAbsenceMinutes;
                    totalTotalPresence += compareTotalPresenceMinutes;

                    comparePercent = (compareTotalPresenceMinutes / floatTotalInstructionTime);
                    if(DEBUG)
                        System.out.println("comparepercent0 = " + comparePercent);
                    // Cleared here so that the current row starts the next date's sum from zero.
                    totalAbsence = 0;
                    totalPresence = 0;
                    
                    NumberFormat nf = NumberFormat.getInstance();
                    nf.setMaximumFractionDigits(2);
                    // Adds .005, formats to at most two decimals and parses the result back, so
                    // that a two-place value is compared with the thresholds. For 120 of 360
                    // present, 0.333 + .005 = 0.338 becomes 0.34, between .26 and .51, so the H
                    // cell is marked. For 30 of 360 the value becomes 0.09, and the F cell is
                    // marked.
                    String st = nf.format(comparePercent + .005);

                    comparePercent2 = Float.parseFloat(st);
                    if(DEBUG)
                        System.out.println("comparepercent20 = " + comparePercent2);
                    halfPercent = Float.parseFloat(halfPercentString);
                    fullPercent = Float.parseFloat(fullPercentString);

                    // When the first row of a new date is also the final row, two dates close at
                    // once. The previous date is marked on row w - 1, and this single-row date is
                    // computed and marked on row w before the loop ends.
                    if (w == (totalRows - 1)) { // last row for student
                        // mark the previous date's row
                        if (comparePercent2 >= fullPercent) {
                            tempatDetRowV = new Vector(1, 1);
                            tempatDetRowV = (Vector) atDetRowDataV.elementAt(w - 1);
                            // Exactly one of cells 7, 8 and 9 gets ' *' and the other two are
                            // blanked, so a row carries at most one mark.
                            tempatDetRowV.setElementAt("", 7);
                            tempatDetRowV.setElementAt("", 8);
                            tempatDetRowV.setElementAt(" *", 9);
                            atDetRowDataV.setElementAt(tempatDetRowV, (w - 1));
                            if(DEBUG)
                                System.out.println("1subtracting marking other at " + String.valueOf(w - 1));
                        } else if ((comparePercent2 < fullPercent) &
                                (comparePercent2 >= halfPercent)) {
                            tempatDetRowV = new Vector(1, 1);
                            tempatDetRowV = (Vector) atDetRowDataV.elementAt(w - 1);
                            tempatDetRowV.setElementAt("", 7);
                            tempatDetRowV.setElementAt(" *", 8);
                            tempatDetRowV.setElementAt("", 9);
                            atDetRowDataV.setElementAt(tempatDetRowV, (w - 1));
                            if(DEBUG)
                                System.out.println("1subtracting marking half at " + String.valueOf(w - 1));
                        } else if (comparePercent2 < halfPercent) {
                            tempatDetRowV = new Vector(1, 1);
                            tempatDetRowV = (Vector) atDetRowDataV.elementAt(w - 1);
                            tempatDetRowV.setElementAt(" *", 7);
                            tempatDetRowV.setElementAt("", 8);
                            tempatDetRowV.setElementAt("", 9);
                            atDetRowDataV.setElementAt(tempatDetRowV, (w - 1));
                            if(DEBUG)
                                System.out.println("1subtracting marking full at " + String.valueOf(w - 1));
                        }
                        // then the last date row of the student
                        absenceMinutes = 0;
                        presenceMinutes = 0;
                        totalAbsence = 0;
                        totalPresence = 0;
                        
                        tempatDetRowV = new Vector(1, 1);
                        tempatDetRowV = (Vector) atDetRowDataV.elementAt(w);
                        // Cell 1 is read as HH:MM only when it is exactly five characters long.
                        // Anything else, including ':' for no check-out, counts as 00:00. For
                        // 10:30, coHr is 10, coMin is 30 and coTime is 630.
                        if (tempatDetRowV.elementAt(1).toString().trim().length() != 5) {
                            try {
                                coHr = Float.parseFloat("00");
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                coMin = Float.parseFloat("00");
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                coTime = coHr * 60 + coMin;
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                        } else {
                            
                            try {
                                coHr = Float.parseFloat(tempatDetRowV.elementAt(1).toString().trim().substring(0, 2));
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                coMin = Float.parseFloat(tempatDetRowV.elementAt(1).toString().trim().substring(3));
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                coTime = coHr * 60 + coMin;
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                        }
                        
                        // A check-out before the school day starts, including the 00:00 default,
                        // is moved to the start time, so it adds no morning presence.
                        if (coTime < (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) {
                            try {
                                coTime = (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin);
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                        }
                        
                        // With a check-in time, the student counts as present from the start of
                        // the day until check-out and again from check-in until the end of the
                        // day.
                        if (tempatDetRowV.elementAt(3).toString().trim() != "") {
                            
                            if (tempatDetRowV.elementAt(3).toString().trim().length() != 5) {
                                try {
                                    ciHr = Float.parseFloat("00");
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                                
                                try {
                                    ciMin = Float.parseFloat("00");
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                                
                                try {
                                    ciTime = ciHr * 60 + ciMin;
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                            } else {
                                try {
                                    ciHr = Float.parseFloat(tempatDetRowV.elementAt(3).toString().trim().substring(0, 2));
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                                
                                try {
                                    ciMin = Float.parseFloat(tempatDetRowV.elementAt(3).toString().trim().substring(3));
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                                
                                try {
                                    ciTime = ciHr * 60 + ciMin;
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                            }
                            
                            // A check-in after the end of the day is moved to the end, so it adds
                            // no afternoon presence.
                            if (ciTime > (floatUserSchoolEndHour * 60 + floatUserSchoolEndMin)) {
                                try {
                                    ciTime = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                            }
                            
                            // With the day from 08:00 to 15:00, out at 10:00 and back at 13:00:
                            // (600 - 480) + (900 - 780) = 240 minutes present, and 360 - 240 = 120
                            // absent.
                            presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime);
                            absenceMinutes = floatTotalInstructionTime - presenceMinutes;

                            if(DEBUG)
                            {
                                System.out.println("Absence1a = " + absenceMinutes);
                                System.out.println("Presence1a = " + presenceMinutes);
                            }

                            totalPresence += presenceMinutes;
                            totalAbsence += absenceMinutes;
                            if(DEBUG){
                            System.out.println("totalAbsence1a = " + totalAbsence);
                            System.out.println("totalPresence1a = " + totalPresence);
                            }
                            presenceMinutes = 0;
                            absenceMinutes = 0;
                        } else {
                            if (coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
                                try {
                                    coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                            }
                            
                            // Without a check-in, the student counts as present only from the
                            // start of the day to check-out. Out at 11:00 gives 660 - 480 = 180
                            // present and 360 - 180 = 180 absent.
                            presenceMinutes = coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin);
                            absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                            totalPresence += presenceMinutes;
                            totalAbsence += absenceMinutes;

                            if(DEBUG){
                            System.out.println("Absence1b = " + absenceMinutes);
                            System.out.println("Presence 1b= " + presenceMinutes);
                            System.out.println("totalAbsence1b = " + totalAbsence);
                            System.out.println("totalPresence1b = " + totalPresence);
                            }
                            presenceMinutes = 0;
                            absenceMinutes = 0;
                        }

                        // Closes the final date, which holds only this row, and marks row w itself
                        // rather than w - 1.
                        compareTotalPresenceMinutes = floatTotalInstructionTime - totalAbsence;
                        compareTotalAbsenceMinutes = floatTotalInstructionTime - totalPresence;

                        if(DEBUG){
                        System.out.println("comparetotalPresenceMinutes1 = " + compareTotalPresenceMinutes);
                        System.out.println("comparetotalAbsenceMinutes1 = " + compareTotalAbsenceMinutes);
                        }
                        totalTotalAbsence += compareTotalAbsenceMinutes;
                        totalTotalPresence += compareTotalPresenceMinutes;

                        comparePercent = (compareTotalPresenceMinutes / floatTotalInstructionTime);
                        
                        if(DEBUG)
                            System.out.println("comparepercent1 = " + comparePercent);
                        totalAbsence = 0;
                        totalPresence = 0;
                        nf.setMaximumFractionDigits(2);
                        st = nf.format(comparePercent + .005);

                        comparePercent2 = Float.parseFloat(st);
                        if(DEBUG)
                            System.out.println("comparepercent21 = " + comparePercent);
                        halfPercent = Float.parseFloat(halfPercentString);
                        fullPercent = Float.parseFloat(fullPercentString);
                        
                        if (comparePercent2 >= fullPercent) {
                            tempatDetRowV.setElementAt("", 7);
                            tempatDetRowV.setElementAt("", 8);
                            tempatDetRowV.setElementAt(" *", 9);
                            
                            atDetRowDataV.setElementAt(tempatDetRowV, w);
                            if(DEBUG)
                                System.out.println("2marking other at " + w);
                        } else if ((comparePercent2 < fullPercent) & (comparePercent2 >= halfPercent)) {
                            tempatDetRowV.setElementAt("", 7);
                            tempatDetRowV.setElementAt(" *", 8);
                            tempatDetRowV.setElementAt("", 9);
                            atDetRowDataV.setElementAt(tempatDetRowV, w);
                            if(DEBUG)
                                System.out.println("2marking half at " + w);
                        } else if (comparePercent2 < halfPercent) {
                            tempatDetRowV.setElementAt(" *", 7);
                            tempatDetRowV.setElementAt("", 8);
                            tempatDetRowV.setElementAt("", 9);
                            atDetRowDataV.setElementAt(tempatDetRowV, w);
                            if(DEBUG)
                                System.out.println("2marking full at " + w);
                        }
                        absenceMinutes = 0;
                        presenceMinutes = 0;
                        totalAbsence = 0;
                        totalPresence = 0;
                        
                        // Every row now belongs to a closed date, so the walk ends here.
                        break;
                    }

                    // not the last row: mark the previous date's row
                    if (comparePercent2 >= fullPercent) {
                        tempatDetRowV = new Vector(1, 1);
                        tempatDetRowV = (Vector) atDetRowDataV.elementAt(w - 1);
                        tempatDetRowV.setElementAt("", 7);
                        tempatDetRowV.setElementAt("", 8);
                        tempatDetRowV.setElementAt(" *", 9);
                        atDetRowDataV.setElementAt(tempatDetRowV, (w - 1));
                        if(DEBUG)
                            System.out.println("3subtracting2 other marking at " + String.valueOf(w - 1));
                    } else if ((comparePercent2 < fullPercent) &
                            (comparePercent2 >= halfPercent)) {
                        tempatDetRowV = new Vector(1, 1);
                        tempatDetRowV = (Vector) atDetRowDataV.elementAt(w - 1);
                        tempatDetRowV.setElementAt("", 7);
                        tempatDetRowV.setElementAt(" *", 8);
                        tempatDetRowV.setElementAt("", 9);
                        atDetRowDataV.setElementAt(tempatDetRowV, (w - 1));
                        if(DEBUG)
                            System.out.println("3subtracting2 half marking at " + String.valueOf(w - 1));
                    } else if (comparePercent2 < halfPercent) {
                        tempatDetRowV = new Vector(1, 1);
                        tempatDetRowV = (Vector) atDetRowDataV.elementAt(w - 1);
                        tempatDetRowV.setElementAt(" *", 7);
                        tempatDetRowV.setElementAt("", 8);
                        tempatDetRowV.setElementAt("", 9);
                        atDetRowDataV.setElementAt(tempatDetRowV, (w - 1));
                        if(DEBUG)
                            System.out.println("3subtracting2 full marking at " + String.valueOf(w - 1));
                    }

                    // The new date's first row opens its own sum. It is parsed and clamped the
                    // same way as above, with a short or missing time counting as 00:00.
                    tempatDetRowV = new Vector(1, 1);
                    tempatDetRowV = (Vector) atDetRowDataV.elementAt(w);
                    if (tempatDetRowV.elementAt(1).toString().trim().length() != 5) {
                        try {
                            coHr = Float.parseFloat("00");
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                        
                        try {
                            coMin = Float.parseFloat("00");
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                        
                        try {
                            coTime = coHr * 60 + coMin;
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                    } else {
                        try {
                            coHr = Float.parseFloat(tempatDetRowV.elementAt(1).toString().trim().substring(0, 2));
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                        
                        try {
                            coMin = Float.parseFloat(tempatDetRowV.elementAt(1).toString().trim().substring(3));
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                        
                        try {
                            coTime = coHr * 60 + coMin;
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                    }
                    
                    if (coTime < (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) {
                        try {
                            coTime = (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin);
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                    }
                    
                    if (tempatDetRowV.elementAt(3).toString().trim() != "") {
                        
                        if (tempatDetRowV.elementAt(3).toString().trim().length() != 5) {
                            try {
                                ciHr = Float.parseFloat("00");
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                ciMin = Float.parseFloat("00");
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                ciTime = ciHr * 60 + ciMin;
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                        } else {
                            try {
                                ciHr = Float.parseFloat(tempatDetRowV.elementAt(3).toString().trim().substring(0, 2));
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                ciMin = Float.parseFloat(tempatDetRowV.elementAt(3).toString().trim().substring(3));
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                ciTime = ciHr * 60 + ciMin;
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                        }
                        
                        if (ciTime > (floatUserSchoolEndHour * 60 + floatUserSchoolEndMin)) {
                            try {
                                ciTime = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                        }
                        
                        presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime);
                        absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                        totalPresence += presenceMinutes;
                        totalAbsence += absenceMinutes;
                        if(DEBUG){
                        System.out.println("Absence3a = " + absenceMinutes);
                        System.out.println("Presence 3a = " + presenceMinutes);
                        System.out.println("totalAbsence3a = " + totalAbsence);
                        System.out.println("totalPresence3a = " + totalPresence);
                        }
                        presenceMinutes = 0;
                        absenceMinutes = 0;
                    } else {
                        if (coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
                            try {
                                coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                        }
                        
                        presenceMinutes = coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin);
                        absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                        totalPresence += presenceMinutes;
                        totalAbsence += absenceMinutes;
                        if(DEBUG){
                        System.out.println("Absence3b = " + absenceMinutes);
                        System.out.println("Presence 3b= " + presenceMinutes);
                        System.out.println("totalAbsence3b = " + totalAbsence);
                        System.out.println("totalPresence3b = " + totalPresence);
                        }
                        presenceMinutes = 0;
                        absenceMinutes = 0;
                    }
                } else if ((tempatDetRowV.elementAt(0).toString().trim()).equals(dateVariable)) { // same date
                    if(DEBUG)
                        System.out.println("Date variable (" + dateVariable + ") = tempatDetRowV.elementAt(0) (" + tempatDetRowV.elementAt(0) + ") ");

                    // On the final row, the open date, whose earlier rows are already summed,
                    // takes this row's minutes too and is closed and marked on this row. A student
                    // with only one kept row ends here at w = 0.
                    if (w == (totalRows - 1)) { // last row for student
                        if (tempatDetRowV.elementAt(1).toString().trim().length() != 5) {
                            try {
                                coHr = Float.parseFloat("00");
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                coMin = Float.parseFloat("00");
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                coTime = coHr * 60 + coMin;
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                        } else {
                            
                            try {
                                coHr = Float.parseFloat(tempatDetRowV.elementAt(1).toString().trim().substring(0, 2));
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                coMin = Float.parseFloat(tempatDetRowV.elementAt(1).toString().trim().substring(3));
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                coTime = coHr * 60 + coMin;
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                        }
                        
                        if (coTime < (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) {
                            try {
                                coTime = (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin);
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                        }
                        
                        if (tempatDetRowV.elementAt(3).toString().trim() != "") {
                            
                            if (tempatDetRowV.elementAt(3).toString().trim().length() != 5) {
                                try {
                                    ciHr = Float.parseFloat("00");
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                                
                                try {
                                    ciMin = Float.parseFloat("00");
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                                
                                try {
                                    ciTime = ciHr * 60 + ciMin;
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                            } else {
                                
                                try {
                                    ciHr = Float.parseFloat(tempatDetRowV.elementAt(3).toString().trim().substring(0, 2));
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                                
                                try {
                                    ciMin = Float.parseFloat(tempatDetRowV.elementAt(3).toString().trim().substring(3));
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                                
                                try {
                                    ciTime = ciHr * 60 + ciMin;
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                            }
                            
                            if (ciTime > (floatUserSchoolEndHour * 60 + floatUserSchoolEndMin)) {
                                try {
                                    ciTime = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                            }
                            
                            presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime);
                            absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                            totalPresence += presenceMinutes;
                            totalAbsence += absenceMinutes;
                            if(DEBUG){
                            System.out.println("Absence4a = " + absenceMinutes);
                            System.out.println("Presence 4a= " + presenceMinutes);
                            System.out.println("totalAbsence4a = " + totalAbsence);
                            System.out.println("totalPresence4a = " + totalPresence);
                            }
                            presenceMinutes = 0;
                            absenceMinutes = 0;
                        } else {
                            if (coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
                                try {
                                    coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
                                } catch (java.lang.NumberFormatException nfe) {
                                    System.out.println(nfe);
                                }
                            }
                            
                            presenceMinutes = coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin);
                            absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                            totalPresence += presenceMinutes;
                            totalAbsence += absenceMinutes;
                            if(DEBUG){
                            System.out.println("Absence4b = " + absenceMinutes);
                            System.out.println("Presence 4b= " + presenceMinutes);
                            System.out.println("totalAbsence4b = " + totalAbsence);
                            System.out.println("totalPresence4b = " + totalPresence);
                            }
                            presenceMinutes = 0;
                            absenceMinutes = 0;
                        }
                        
                        // Same closing step as on a date change, but the mark goes on row w, the
                        // last row of the date.
                        compareTotalPresenceMinutes = floatTotalInstructionTime - totalAbsence;
                        compareTotalAbsenceMinutes = floatTotalInstructionTime - totalPresence;
                        
                        totalTotalAbsence += compareTotalAbsenceMinutes;
                        totalTotalPresence += compareTotalPresenceMinutes;
                        
                        comparePercent = (compareTotalPresenceMinutes / floatTotalInstructionTime);
                        if(DEBUG){
                        System.out.println("comparetotalPresenceMinutes2b = " + compareTotalPresenceMinutes);
                        System.out.println("comparetotalAbsenceMinutes2b = " + compareTotalAbsenceMinutes);
                        System.out.println("comparepercent2b = " + comparePercent);
                        }
                        totalAbsence = 0;
                        totalPresence = 0;
                        NumberFormat nf = NumberFormat.getInstance();
                        nf.setMaximumFractionDigits(2);
                        String st = nf.format(comparePercent + .005);

                        comparePercent2 = Float.parseFloat(st);
                        if(DEBUG)
                            System.out.println("comparepercent22b = " + comparePercent);
                        halfPercent = Float.parseFloat(halfPercentString);
                        fullPercent = Float.parseFloat(fullPercentString);
                        
                        if (comparePercent2 >= fullPercent) {
                            tempatDetRowV.setElementAt("", 7);
                            tempatDetRowV.setElementAt("", 8);
                            tempatDetRowV.setElementAt(" *", 9);
                            atDetRowDataV.setElementAt(tempatDetRowV, w);
                            if(DEBUG)
                                System.out.println("4marking other at " + w);
                        } else if ((comparePercent2 < fullPercent) & (comparePercent2 >= halfPercent)) {
                            tempatDetRowV.setElementAt("", 7);
                            tempatDetRowV.setElementAt(" *", 8);
                            tempatDetRowV.setElementAt("", 9);
                            atDetRowDataV.setElementAt(tempatDetRowV, w);
                            if(DEBUG)
                                System.out.println("4marking half at " + w);
                        } else if (comparePercent2 < halfPercent) {
                            tempatDetRowV.setElementAt(" *", 7);
                            tempatDetRowV.setElementAt("", 8);
                            tempatDetRowV.setElementAt("", 9);
                            atDetRowDataV.setElementAt(tempatDetRowV, w);
                            if(DEBUG)
                                System.out.println("4marking full at " + w);
                        }
                        break;
                    }

                    // not the last row: only accumulate this date's minutes
                    if (tempatDetRowV.elementAt(1).toString().trim().length() != 5) {
                        try {
                            coHr = Float.parseFloat("00");
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                        
                        try {
                            coMin = Float.parseFloat("00");
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                        
                        try {
                            coTime = coHr * 60 + coMin;
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                    } else {
                        try {
                            coHr = Float.parseFloat(tempatDetRowV.elementAt(1).toString().trim().substring(0, 2));
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                        
                        try {
                            coMin = Float.parseFloat(tempatDetRowV.elementAt(1).toString().trim().substring(3));
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                        
                        try {
                            coTime = coHr * 60 + coMin;
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                    }
                    
                    if (coTime < (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) {
                        try {
                            coTime = (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin);
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                    }
                    
                    if (tempatDetRowV.elementAt(3).toString().trim() != "") {
                        
                        if (tempatDetRowV.elementAt(3).toString().trim().length() != 5) {
                            try {
                                ciHr = Float.parseFloat("00");
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                ciMin = Float.parseFloat("00");
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                ciTime = ciHr * 60 + ciMin;
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                        } else {
                            try {
                                ciHr = Float.parseFloat(tempatDetRowV.elementAt(3).toString().trim().substring(0, 2));
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                ciMin = Float.parseFloat(tempatDetRowV.elementAt(3).toString().trim().substring(3));
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                            
                            try {
                                ciTime = ciHr * 60 + ciMin;
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                        }
                        
                        if (ciTime > (floatUserSchoolEndHour * 60 + floatUserSchoolEndMin)) {
                            try {
                                ciTime = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                        }
                        
                        presenceMinutes = (coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime);
                        absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                        totalPresence += presenceMinutes;
                        totalAbsence += absenceMinutes;
                        if(DEBUG){
                        System.out.println("Absence4c = " + absenceMinutes);
                        System.out.println("Presence 4c = " + presenceMinutes);
                        System.out.println("totalAbsence4c = " + totalAbsence);
                        System.out.println("totalPresence4c = " + totalPresence);
                        }
                        presenceMinutes = 0;
                        absenceMinutes = 0;
                    } else {
                        if (coTime < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
                            try {
                                coTime = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
                            } catch (java.lang.NumberFormatException nfe) {
                                System.out.println(nfe);
                            }
                        }
                        
                        presenceMinutes = coTime - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin);
                        absenceMinutes = floatTotalInstructionTime - presenceMinutes;
                        totalPresence += presenceMinutes;
                        totalAbsence += absenceMinutes;
                        if(DEBUG){
                        System.out.println("Absence4d = " + absenceMinutes);
                        System.out.println("Presence 4d = " + presenceMinutes);
                        System.out.println("totalAbsence4d = " + totalAbsence);
                        System.out.println("totalPresence4d = " + totalPresence);
                        }
                        presenceMinutes = 0;
                        absenceMinutes = 0;
                    }
                }
                // Cleared so that no share carries into the next row. It is set again whenever a
                // date closes.
                comparePercent = 0;
                comparePercent2 = 0;
            }
            
            // Second pass over every kept row. It copies the F, H or O mark of each marked row
            // into the cell of that row's absence code, chosen further down.
            for (int x = 0; x < atDetRowCnt; x++) {
                
                tempatDetRowV = new Vector(1, 1);
                tempatDetRowV = (Vector) atDetRowDataV.elementAt(x);
                
                if (tempatDetRowV.elementAt(1).toString().trim().length() != 5) {
                    try {
                        coHr2 = Float.parseFloat("00");
                    } catch (java.lang.NumberFormatException nfe) {
                        System.out.println(nfe);
                    }
                    
                    try {
                        coMin2 = Float.parseFloat("00");
                    } catch (java.lang.NumberFormatException nfe) {
                        System.out.println(nfe);
                    }
                    
                    try {
                        coTime2 = coHr2 * 60 + coMin2;
                    } catch (java.lang.NumberFormatException nfe) {
                        System.out.println(nfe);
                    }
                } else {
                    
                    try {
                        coHr2 = Float.parseFloat(tempatDetRowV.elementAt(1).toString().trim().substring(0, 2));
                    } catch (java.lang.NumberFormatException nfe) {
                        System.out.println(nfe);
                    }
                    
                    try {
                        coMin2 = Float.parseFloat(tempatDetRowV.elementAt(1).toString().trim().substring(3));
                    } catch (java.lang.NumberFormatException nfe) {
                        System.out.println(nfe);
                    }
                    
                    try {
                        coTime2 = coHr2 * 60 + coMin2;
                    } catch (java.lang.NumberFormatException nfe) {
                        System.out.println(nfe);
                    }
                }
                
                if (coTime2 < (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) {
                    try {
                        coTime2 = (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin);
                    } catch (java.lang.NumberFormatException nfe) {
                        System.out.println(nfe);
                    }
                }
                
                if (tempatDetRowV.elementAt(3).toString().trim() != "") {
                    
                    if (tempatDetRowV.elementAt(3).toString().trim().length() != 5) {
                        try {
                            ciHr2 = Float.parseFloat("00");
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                        
                        try {
                            ciMin2 = Float.parseFloat("00");
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                        
                        try {
                            ciTime2 = ciHr2 * 60 + ciMin2;
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                    } else {
                        try {
                            ciHr2 = Float.parseFloat(tempatDetRowV.elementAt(3).toString().trim().substring(0, 2));
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                        
                        try {
                            ciMin2 = Float.parseFloat(tempatDetRowV.elementAt(3).toString().trim().substring(3));
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                        
                        try {
                            ciTime2 = ciHr2 * 60 + ciMin2;
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                    }
                    
                    if (ciTime2 > (floatUserSchoolEndHour * 60 + floatUserSchoolEndMin)) {
                        try {
                            ciTime2 = floatUserSchoolEndHour * 60 + floatUserSchoolEndMin;
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                    }
                    
                    presenceMinutes2 = (coTime2 - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin)) + ((floatUserSchoolEndHour * 60 + floatUserSchoolEndMin) - ciTime2);
                    absenceMinutes2 = floatTotalInstructionTime - presenceMinutes2;
                } else if (tempatDetRowV.elementAt(3).toString().trim().equals("")) {
                    if (coTime2 < floatUserSchoolStartHour * 60 + floatUserSchoolStartMin) {
                        try {
                            coTime2 = floatUserSchoolStartHour * 60 + floatUserSchoolStartMin;
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println(nfe);
                        }
                    }
                    
                    presenceMinutes2 = coTime2 - (floatUserSchoolStartHour * 60 + floatUserSchoolStartMin);
                    absenceMinutes2 = floatTotalInstructionTime - presenceMinutes2;
                }

                comparePercent3 = (presenceMinutes2 / floatTotalInstructionTime);

                NumberFormat nf = NumberFormat.getInstance();
                nf.setMaximumFractionDigits(2);
                st2 = nf.format(comparePercent3 + .005);

                comparePercent4 = Float.parseFloat(st2);
                halfPercent2 = Float.parseFloat(halfPercentString);
                fullPercent2 = Float.parseFloat(fullPercentString);
                // copy the row's F/H/O marking into the column of its absence code
                if (tempatDetRowV.elementAt(5).toString().trim().equals("") &
                        tempatDetRowV.elementAt(4).toString().trim().equals("")) {
                    // The code cell is chosen by priority: the DR cell 5 when it has a value, else
                    // the check-in cell 4, else the check-out cell 2 used here. Its last letter
                    // picks the column: N or D go to 13, O or P to 14, U to 10, S to 11 and E to
                    // 12. The value written is O, H or F for a mark in cell 9, 8 or 7, tested in
                    // that order. Unmarked rows and other letters are left alone. For example 'A
                    // U' with a mark in cell 8 puts H in cell 10.
                    if(tempatDetRowV.elementAt(2).toString().trim().endsWith("N") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",13);
                    } else  if(tempatDetRowV.elementAt(2).toString().trim().endsWith("N") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",13);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("N") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",13);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("D") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",13);
                    } else  if(tempatDetRowV.elementAt(2).toString().trim().endsWith("D") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",13);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("D") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",13);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("O") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",14);
                    } else  if(tempatDetRowV.elementAt(2).toString().trim().endsWith("O") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",14);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("O") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",14);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("P") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",14);
                    } else  if(tempatDetRowV.elementAt(2).toString().trim().endsWith("P") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",14);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("P") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",14);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("U") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",10);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("U") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",10);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("U") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",10);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("S") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",11);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("S") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",11);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("S") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",11);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("E") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",12);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("E") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",12);
                    } else if(tempatDetRowV.elementAt(2).toString().trim().endsWith("E") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",12);
                    }
                } else if (tempatDetRowV.elementAt(5).toString().trim().equals("") &
                        !tempatDetRowV.elementAt(4).toString().trim().equals("")) {
                    // The DR cell is empty and the check-in code is present, so the check-in code
                    // cell 4 decides, with the same letter-to-column mapping.
                    if(tempatDetRowV.elementAt(4).toString().trim().endsWith("N") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",13);
                    } else  if(tempatDetRowV.elementAt(4).toString().trim().endsWith("N") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",13);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("N") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",13);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("D") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",13);
                    } else  if(tempatDetRowV.elementAt(4).toString().trim().endsWith("D") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",13);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("D") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",13);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("O") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",14);
                    } else  if(tempatDetRowV.elementAt(4).toString().trim().endsWith("O") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",14);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("O") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",14);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("P") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",14);
                    } else  if(tempatDetRowV.elementAt(4).toString().trim().endsWith("P") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",14);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("P") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",14);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("U") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",10);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("U") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",10);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("U") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",10);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("S") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",11);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("S") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",11);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("S") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",11);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("E") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",12);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("E") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",12);
                    } else if(tempatDetRowV.elementAt(4).toString().trim().endsWith("E") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",12);
                    }
                } else if (!tempatDetRowV.elementAt(5).toString().trim().equals("")) {
                    // A non-empty DR cell 5 overrides both time codes, with the same
                    // letter-to-column mapping.
                    if(tempatDetRowV.elementAt(5).toString().trim().endsWith("N") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",13);
                    } else  if(tempatDetRowV.elementAt(5).toString().trim().endsWith("N") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",13);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("N") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",13);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("D") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",13);
                    } else  if(tempatDetRowV.elementAt(5).toString().trim().endsWith("D") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",13);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("D") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",13);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("O") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",14);
                    } else  if(tempatDetRowV.elementAt(5).toString().trim().endsWith("O") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",14);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("O") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",14);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("P") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",14);
                    } else  if(tempatDetRowV.elementAt(5).toString().trim().endsWith("P") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",14);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("P") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",14);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("U") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",10);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("U") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",10);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("U") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",10);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("S") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",11);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("S") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",11);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("S") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",11);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("E") &
                            (tempatDetRowV.elementAt(9).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("O",12);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("E") &
                            (tempatDetRowV.elementAt(8).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("H",12);
                    } else if(tempatDetRowV.elementAt(5).toString().trim().endsWith("E") &
                            (tempatDetRowV.elementAt(7).toString().trim().endsWith("*"))) {
                        tempatDetRowV.setElementAt("F",12);
                    }
                }
                atDetRowDataV.setElementAt(tempatDetRowV, x);
            } // end of for
            
            // Third pass: counts the marks. The stored ' *' trims to '*', so each mark in cells 7,
            // 8 and 9 adds to fCount, hCount or oCount. Rows marked F get 1 in cell 19 and rows
            // marked H get .5.
            for (int x = 0; x < atDetRowCnt; x++) {
                
                tempatDetRowV = new Vector(1, 1);
                tempatDetRowV = (Vector) atDetRowDataV.elementAt(x);
                
                if (tempatDetRowV.elementAt(7).toString().trim().equals("*")) {
                    fCount++;
                    tempatDetRowV.setElementAt("1", 19);
                    System.out.println("Date variable in Full" + "(" + dateVariable + ")" + ",tempatDetRowV.elementAt(0) (" + tempatDetRowV.elementAt(0) + ") ");
                }
                if (tempatDetRowV.elementAt(8).toString().trim().equals("*")) {
                    hCount++;
                    tempatDetRowV.setElementAt(".5", 19);
                    System.out.println("Date variable in Half" + "(" + dateVariable + ")" + ",tempatDetRowV.elementAt(0) (" + tempatDetRowV.elementAt(0) + ") ");
                }

                if (tempatDetRowV.elementAt(9).toString().trim().equals("*")) {
                    oCount++;
                    System.out.println("Date variable in Other" + "(" + dateVariable + ")" + ",tempatDetRowV.elementAt(0) (" + tempatDetRowV.elementAt(0) + ") ");
                }

                // After the second pass, cells 10 to 14 hold F, H, O or nothing. Each letter adds
                // to the full, half or other counter of its code column.
                tempCheckVar10 = tempatDetRowV.elementAt(10).toString().trim();
                tempCheckVar11 = tempatDetRowV.elementAt(11).toString().trim();
                tempCheckVar12 = tempatDetRowV.elementAt(12).toString().trim();
                tempCheckVar13 = tempatDetRowV.elementAt(13).toString().trim();
                tempCheckVar14 = tempatDetRowV.elementAt(14).toString().trim();
                if (tempCheckVar10.equals("F")) {
                    uCount++;
                }
                if (tempCheckVar10.equals("H")) {
                    uHalfCount++;
                }
                if (tempCheckVar10.equals("O")) {
                    uOtherCount++;
                }
                if (tempCheckVar11.equals("F")) {
                    sCount++;
                }
                if (tempCheckVar11.equals("H")) {
                    sHalfCount++;
                }
                if (tempCheckVar11.equals("O")) {
                    sOtherCount++;
                }
                if (tempCheckVar12.equals("F")) {
                    eCount++;
                }
                if (tempCheckVar12.equals("H")) {
                    eHalfCount++;
                }
                if (tempCheckVar12.equals("O")) {
                    eOtherCount++;
                }
                if (tempCheckVar13.equals("F")) {
                    nCount++;
                }
                if (tempCheckVar13.equals("H")) {
                    nHalfCount++;
                }
                if (tempCheckVar13.equals("O")) {
                    nOtherCount++;
                }
                if (tempCheckVar14.equals("F")) {
                    pCount++;
                }
                if (tempCheckVar14.equals("H")) {
                    pHalfCount++;
                }
                if (tempCheckVar14.equals("O")) {
                    pOtherCount++;
                }
            }// end of for loop
            System.out.println("fCount in calculate() = " + fCount);
            System.out.println("hCount in calculate() = " + hCount);
            System.out.println("oCount in calculate() = " + oCount);
            // Half counts join the full counts as whole days through integer division. Three
            // halves add 1, and a single half adds nothing.
            pCount += pHalfCount / 2;
            nCount += nHalfCount / 2;
            eCount += eHalfCount / 2;
            sCount += sHalfCount / 2;
            uCount += uHalfCount / 2;
        }
    }

    /**
     * checkAbsentees (String year) - Collects the SID, entry and leave dates and
     * school of each student of the year.
     */
    private Vector checkAbsentees(String year){
        // Recreates the shared statement if it is missing. The query below runs on its own
        // prepared statement.
        if(stmt == null)
        {
            try {
                stmt = con.createStatement();
            } catch (SQLException ex) {
                System.out.println("Exception: " + ex);
            }
        }

        Vector outerVec = new Vector();
        Vector innerVec = null;
        String query = "";
        String[] queryParams;

        // School 700 lists every student of the year; any other school lists only the students of
        // the sysfile district and school.
        if (userSchool.equals("700")) {
             query = "SELECT stschool, stsidno, stlname, stfname, stedate, stldate "
                    + "FROM stu0001 WHERE stu0001.styear = ? ";
             queryParams = new String[] {year.trim()};
        } else {
             query = "SELECT stschool, stsidno, stlname, stfname, stedate, stldate FROM stu0001 "
                    + "WHERE stu0001.stdistrict = ? AND "
                    + "stu0001.stschool = ? AND "
                    + "stu0001.styear = ? ";
             queryParams = new String[] {userDistrict.trim(), userSchool.trim(), year.trim()};
        }
        System.out.println("In checkabsentees and query  = " + query);
        PreparedStatement ps = null;
        try {
            ps = prepare(query, queryParams);
            ResultSet rs = ps.executeQuery();

            if (rs == null) {
                System.out.println("Could not access the table, \"stu0001\"");
            }

            // No student in scope returns null rather than an empty Vector.
            if (!rs.first()) {
                String message3 = "No students available for the school number, " + userSchool + ", "
                        + "district number, " + userDistrict + " and year, " + year + "!";
                System.out.println(message3);

                outerVec = null;
            } else {
                do {
                    innerVec = new Vector();

                    // Each student's school is kept, so the calendar lookups use the student's own
                    // school rather than the sysfile school.
                    String schoo = rs.getString("stschool");
                    if (schoo != null) {
                        schoo = schoo.trim();                        
                    } else {
                        schoo = ""; 
                    }

                    stuSID = rs.getString("stsidno");
                    if (stuSID != null) {
                        stuSID = stuSID.trim();
                    } else {
                        stuSID = "";
                    }                   
                    // realEDATE keeps the stored entry date so that postAbsentStus can match it in
                    // its WHERE clauses, while stuEDATE may be moved to the school-year start
                    // below. '-1' stands for a null date in both.
                    realEDATE = "";
                    stuEDATE = rs.getString("stedate");
                    if (stuEDATE != null) {
                        stuEDATE = stuEDATE.trim();
                        realEDATE = stuEDATE;
                    } else {
                        stuEDATE = "-1";
                        realEDATE = "-1";
                    }
                    // The calendar lookup for the student's own school sets beginDate and endDate.
                    // It runs only for students with an entry date; for others, beginDate keeps
                    // its previous value.
                    if (!stuEDATE.equals("-1")){

                        getcalendardatevalues(schoo);
                    }
                    if (!stuEDATE.equals("-1") && beginDate != null){
                        Calendar schoolc  = Calendar.getInstance();
                        // Dates come in two text forms. If the fifth character is '-', the value
                        // is read as yyyy-MM-dd; otherwise as MM?dd?yyyy with single separators.
                        // For example 08/15/2024 gives year 2024, month index 7 and day 15, since
                        // Calendar months start at 0.
                        if (beginDate.substring(0, 5).endsWith("-")){
                            schoolc.set(Integer.parseInt(beginDate.trim().substring(0, 4)),
                                    (Integer.parseInt(beginDate.trim().substring(5, 7))-1),
                                    Integer.parseInt(beginDate.trim().substring(8)));
                        }
                        else  {
                            schoolc.set(Integer.parseInt(beginDate.trim().substring(6)),
                                    (Integer.parseInt(beginDate.trim().substring(0, 2))-1),
                                    Integer.parseInt(beginDate.trim().substring(3, 5)));
                        }
                        Calendar edatec  = Calendar.getInstance();

                        if (stuEDATE.substring(0, 5).endsWith("-")){
                            edatec.set(Integer.parseInt(stuEDATE.trim().substring(0, 4)),
                                    (Integer.parseInt(stuEDATE.trim().substring(5, 7))-1),
                                    Integer.parseInt(stuEDATE.trim().substring(8)));
                        }
                        else  {
                            edatec.set(Integer.parseInt(stuEDATE.trim().substring(6)),
                                    (Integer.parseInt(stuEDATE.trim().substring(0, 2))-1),
                                    Integer.parseInt(stuEDATE.trim().substring(3, 5)));
                        }
                        //compare the stuEDATE with the calendar begin date for the year and replace if stuEDATE is before
                        if (edatec.before(schoolc)){
                            stuEDATE = beginDate;
                        }

                    }

                    // A missing leave date becomes '-1'. postAbsentStus turns that into today as
                    // the end of the window and into IS NULL in its updates.
                    stuLDATE = rs.getString("stldate");
                    if (stuLDATE != null) {
                        stuLDATE = stuLDATE.trim();
                    } else {
                        stuLDATE = "-1";
                    }

                    String name = rs.getString("stlname") + ", " + rs.getString("stfname");
                    if (name != null) {
                        name = rs.getString("stlname") + ", " + rs.getString("stfname");
                    } else {
                        name = "";
                    }

                    // Layout read by postAbsentStus: 0 SID, 1 query start date, 2 leave date, 3
                    // stored entry date, 4 school, with '-1' for missing dates.
                    innerVec.add(stuSID);
                    innerVec.add(stuEDATE);
                    innerVec.add(stuLDATE);
                    innerVec.add(realEDATE);
                    innerVec.add(schoo);
                    outerVec.add(innerVec);
                } while (rs.next());
            }

            rs.close();
        } catch (SQLException ex) {
            System.out.println("Exception: " + ex);
        } finally {
            closeStatement(ps);
        }

        System.out.println("Number of students that  have attendance records is " + (outerVec != null ? outerVec.size() : 0));
        return outerVec;
    }

    /**
     * getcalendardatevalues (String sch) - gets the begin and end date of the
     * year from the calendar table
     */
    private void getcalendardatevalues(String sch) {
        // Looks up the type 10 calendar row of userYear and userDistrict for the given school. If
        // there is none, it falls back to rows whose school starts with 70 or is blank or null.
        // Over all returned rows, the last one wins. A blank clstart becomes August 1 and a blank
        // clend becomes July 31 of the school year that contains today.
        ResultSet rs1 = null;
        String schl = sch;

        String message3 = "";
        String query = "SELECT clstart,clend from calendar where clyear= ?" + " and cltype='10' and cldistrict= ?"
                + " and (clschool= ?)";
        PreparedStatement calPs = null;
        try {
            calPs = prepare(query, userYear, userDistrict, schl);
            rs1 = calPs.executeQuery();
            if (rs1 == null) {
                System.out.println("query from getcalendardatevalues() : " + query);
                System.out.println("Could not access the table, \"calendar\"");
            }

            if (!rs1.first()) {
                System.out.println("query from getcalendardatevalues() : " + query);
                message3 = "No Calender records for school number, " + schl + "  district number, "
                        + userDistrict + " and year, " + userYear + "";
                System.out.println(message3);
                // The fallback closes the first statement and reuses calPs, so finally closes only
                // the statement still open.
                query = "SELECT clstart,clend from calendar where clyear= ?" + " and cltype='10' and cldistrict= ?"
                        + " and (clschool like '70%' or btrim(clschool)='' or clschool is null) ";
                calPs.close();
                calPs = prepare(query, userYear, userDistrict);
                rs1 = calPs.executeQuery();
                if (rs1 == null) {
                    System.out.println("query2 from getcalenderdatevalue " + query);
                    System.out.println("Could not access the table, \"calendar\"");
                }
                // When the fallback also finds nothing, beginDate and endDate keep the values they
                // already had.
                if (!rs1.first()) {
                    System.out.println("query2 from getcalenderdatevalue " + query);
                    message3 = "No Calender records for school number, 700 or '' or null  district number, "
                            + userDistrict + " and year, " + userYear + "";
                    System.out.println(message3);

                }
            }

            if (rs1 != null) {
                if (rs1.first()) {
                    do {

                        beginDate = rs1.getString("clstart");
                        if (beginDate == null || beginDate.trim().equals("")) {

                            // For example, on 2025-02-10 a blank clstart becomes 2024-08-01 and a
                            // blank clend becomes 2025-7-31. From August on, both move forward one
                            // year, so they still bracket the current school year.
                            if (Integer.parseInt(getDate().trim().substring(5, 7)) >= 8) {
                                String yearForQuery = getDate().trim().substring(0, 4);
                                beginDate = "";

                                beginDate = yearForQuery + "-08-01";

                            } else if (Integer.parseInt(getDate().trim().substring(5, 7)) < 8) {
                                String yearForQuery = getDate().trim().substring(0, 4);
                                int yearMinusOne = Integer.parseInt(yearForQuery.trim());
                                yearMinusOne--;
                                String yearMinus = String.valueOf(yearMinusOne);

                                beginDate = "";

                                beginDate = yearMinus + "-08-01";

                            }
                        }

                        endDate = rs1.getString("clend");

                        if (endDate == null || endDate.trim().equals("")) {
                            if (Integer.parseInt(getDate().trim().substring(5, 7)) >= 8) {
                                String yearForQuery = getDate().trim().substring(0, 4);
                                int yearPlusOne = Integer.parseInt(yearForQuery.trim());
                                yearPlusOne++;
                                String yearPlus = String.valueOf(yearPlusOne);
                                endDate = "";

                                endDate = yearPlus + "-7-31";

                            } else if (Integer.parseInt(getDate().trim().substring(5, 7)) < 8) {
                                String yearForQuery = getDate().trim().substring(0, 4);
                                endDate = yearForQuery + "-7-31";

                            }
                        }

                    } while (rs1.next());
                }
            }
            rs1.close();

        } catch (Exception ex) {
            message3 = "Exception in getcalendardatevalues: " + ex;
            System.out.println(message3);
        } finally {
            closeStatement(calPs);

        }
    }

    /**
     * getcalendartimevalues (String school) - gets the begin and end times of the day from the calendar table
     */
    private void getcalendartimevalues(String school) {
        // Reads the school-day start and end from the same choice of calendar row as
        // getcalendardatevalues, with the same fallback. The SQL itself turns a null, blank or
        // 'HH:MM' value into 08:00 or 15:00. When several rows come back, the last one wins.
        ResultSet rs1 = null;

        String beginhour = "08";
        String beginmin = "00";
        String endhour = "15";
        String endmin = "00";
        String sch = school;
        String begintime = "";
        String endtime = "";
        String calquery = "SELECT case when cldaybeginstime is null or btrim(cldaybeginstime)='' or btrim(cldaybeginstime) like 'HH:MM' then '08:00' else btrim(cldaybeginstime) end as cldaybeginstime,"
                + "case when cldayendstime is null or btrim(cldayendstime)='' or btrim(cldayendstime) like 'HH:MM' then '15:00' else btrim(cldayendstime) end as cldayendstime "
                + "from calendar where clyear= ?" + " and cltype='10' and cldistrict= ?"
                + " and (clschool= ?)";
        PreparedStatement calPs = null;

        try {
            calPs = prepare(calquery, userYear, userDistrict, sch);
            rs1 = calPs.executeQuery();
            System.out.println("query from getcalendervalue " + calquery);
            if (rs1 == null) {
                System.out.println("Could not access the table, \"calendar\"");
            }

            if (!rs1.first()) {
                String message3 = "No Calender records for school number, " + sch + "  district number, "
                        + userDistrict + " and year, " + userYear + "";
                System.out.println(message3);
                calquery = "SELECT case when cldaybeginstime is null or btrim(cldaybeginstime)='' or btrim(cldaybeginstime) like 'HH:MM' then '08:00' else btrim(cldaybeginstime) end as cldaybeginstime,"
                        + "case when cldayendstime is null or btrim(cldayendstime)='' or btrim(cldayendstime) like 'HH:MM' then '15:00' else btrim(cldayendstime) end as cldayendstime "
                        + "from calendar where clyear= ?" + " and cltype='10' and cldistrict= ?"
                        + " and (clschool like '70%' or btrim(clschool)='' or clschool is null)";
                calPs.close();
                calPs = prepare(calquery, userYear, userDistrict);
                rs1 = calPs.executeQuery();

                System.out.println("query2 from getcalendervalue " + calquery);
                if (rs1 == null) {
                    System.out.println("Could not access the table, \"calendar\"");
                }
                if (!rs1.first()) {
                    message3 = "No Calender records for school number, 700 or '' or null  district number, "
                            + userDistrict + " and year, " + userYear + "";
                    System.out.println(message3);
                }
            }
            // If both queries came back empty, this test is false and the 08:00 and 15:00 defaults
            // stay.
            if (rs1.first()) {
                String message3 = "Found Calender record!";
                System.out.println(message3);

                do {

                    begintime = rs1.getString("cldaybeginstime");
                    if (begintime.equals(null) && begintime.equals("") && begintime.equals(" ") && begintime.equals("HH:MM")) {
                        if(begintime.equals(null) || begintime.equals("") || begintime.equals(" ") || begintime.equals("HH:MM")) {
                        begintime = "08:00";
                        beginhour = begintime.substring(0, 2);
                        beginmin = begintime.substring(3);
                        }
                    } else {
                        // Splits the time at fixed positions: '07:45' gives hour 07 and minute 45.
                        // A time not in two-digit form, such as '7:45', gives hour '7:', which
                        // fails the later parse in calculate.
                        beginhour = begintime.substring(0, 2);
                        beginmin = begintime.substring(3);
                    }

                    endtime = rs1.getString("cldayendstime");
                    if (endtime.equals(null) && endtime.equals("") && !endtime.equals(" ") && endtime.equals("HH:MM")) {
                        if(endtime.equals(null) || endtime.equals("") || endtime.equals(" ") || endtime.equals("HH:MM")) {
                        endtime = "15:00";
                        endhour = endtime.substring(0, 2);
                        endmin = endtime.substring(3);
                        }
                    } else {
                        endhour = endtime.substring(0, 2);
                        endmin = endtime.substring(3);
                    }

                } while (rs1.next());
            }

            rs1.close();

        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception: " + ex.getMessage();
                System.out.println(message3);
            }
        } finally {
            closeStatement(calPs);
        }
        // These are only assigned after the lookup. If no calendar row is found, they keep the
        // 08:00 to 15:00 day they started with, as for a row with blank times.
        userSchoolStartHour = beginhour;
        userSchoolStartMin = beginmin;
        userSchoolEndHour = endhour;
        userSchoolEndMin = endmin;
        System.out.println("BeginHour : BeginMin " + beginhour + ":" + beginmin);
        System.out.println("EndHour : EndMin " + endhour + ":" + endmin);
        System.out.println("userstartHour : userstartMin " + userSchoolStartHour + ":" + userSchoolStartMin);
        System.out.println("userendHour : userendMin " + userSchoolEndHour + ":" + userSchoolEndMin);
    }

    /**
     * getschooldistrict () - gets the school and district number from sysfile
     */
    private void getschooldistrict() {
        // Reads the school and district for userYear from sysfile; with several rows, the last one
        // wins. With no rows, or on an SQL error before any row is read, both stay empty strings,
        // and those empty values then scope setToZero and checkAbsentees.
        ResultSet rs1 = null;

        String sch = "";
        String dis = "";
        String schdisquery = "SELECT syschool,sydistrict from sysfile where syyear= ?";
        PreparedStatement sysPs = null;

        try {
            sysPs = prepare(schdisquery, userYear);
            rs1 = sysPs.executeQuery();
            System.out.println("query from getSchooldistrict() " + schdisquery);
            if (rs1 == null) {
                System.out.println("Could not access the table, \"SYSFILE\"");
            }

            if (!rs1.first()) {
                String message3 = "No records for year, " + userYear + "!";
                System.out.println(message3);

            }
            if (rs1.first()) {
                do {
                    sch = rs1.getString("syschool");
                    if (sch != null) {
                        sch = sch.trim();
                    } else {
                        sch = "";
                    }

                    dis = rs1.getString("sydistrict");
                    if (dis != null) {
                        dis = dis.trim();
                    } else {
                        dis = "";
                    }

                } while (rs1.next());
            }
            rs1.close();
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception: " + ex.getMessage();
                System.out.println(message3);
            }
        } finally {
            closeStatement(sysPs);
        }
        schoolDistrictS = dis;
        schoolNumberS = sch;
        System.out.println("district from sysfile is " + dis);
        System.out.println("school from sysfile is " + sch);
    }

    /**
     * postAbsentStus (String year, Vector stuSIDS) - computes each student's
     * attendance and posts the year-to-date absence total to staytd.
     */
    private void postAbsentStus(String year, Vector stuSIDS) {
        // For each student from checkAbsentees, runs AttendanceDetail3 over the student's window
        // and writes staytd as the F count plus half the H count from the summary. An update that
        // changes no row ends the whole method, so later students are not processed.
        float inte3;
        float inte2;
        int inte;
        Vector tempVec;
        String[] changeParams;
        // A null list, meaning no students, posts nothing.
        if (stuSIDS != null) {
            
            for (int i = 0; i < stuSIDS.size(); i++) {
                tempVec = new Vector();
                tempVec = (Vector) stuSIDS.elementAt(i);

                stuSID = "";
                stuSID = tempVec.elementAt(0).toString().trim();
                String edate = tempVec.elementAt(1).toString();
                String eQueryDate = edate;
                String originalDate = tempVec.elementAt(3).toString().trim();
                // Without an entry date, the window starts at beginDate as the last calendar
                // lookup in checkAbsentees left it.
                if (eQueryDate.equals("-1")){
                    eQueryDate = beginDate;
                }
                String ldate = tempVec.elementAt(2).toString();

                String schoolo = tempVec.elementAt(4).toString().trim();               
                // From here on, userSchool is the student's own school. It decides both the 700
                // test below and the calendar rows that AttendanceDetail3 reads.
                userSchool = schoolo;
                // A student without a leave date is read up to today; otherwise up to the leave
                // date.
                if (ldate.equals("-1")){
                    AtPopUpGray("", stuSID.trim(), "", year.trim(),
                        eQueryDate, getDate(), userDistrict , userSchool);
                }
                else{
                    AtPopUpGray("", stuSID.trim(), "", year.trim(),
                        eQueryDate, ldate, userDistrict , userSchool);
                }

                // No attendance rows, so staytd is set to 0. The WHERE clause has four forms so
                // that a missing entry or leave date, held as '-1', is matched with IS NULL and a
                // present one by value. It uses the stored entry date rather than the adjusted
                // start, so it matches the column.
                if (atRptRowV == null) {
                    String theDate = getDate().trim();
                    String ChangeInsert = "";
                    // School 700 matches on SID and year; any other school also requires the
                    // district and school.
                    if (userSchool.equals("700")) {
                        if (edate.equals("-1") & !ldate.equals("-1")){
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + 0 + "', staytddate = ? "
                            + "WHERE stu0001.stsidno = ? AND stu0001.styear = ? and stu0001.stedate is null"
                            + " AND stu0001.stldate = ?";
                            changeParams = new String[] {theDate.trim(), stuSID, year.trim(), ldate};
                        }
                        else  if (! edate.equals("-1") & ldate.equals("-1")){
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + 0 + "', staytddate = ? "
                            + "WHERE stu0001.stsidno = ? AND stu0001.styear = ? and stu0001.stedate = ?"
                            + " AND stu0001.stldate is null";
                            changeParams = new String[] {theDate.trim(), stuSID, year.trim(), originalDate};
                        }
                        else  if (edate.equals("-1") & ldate.equals("-1")){
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + 0 + "', staytddate = ? "
                            + "WHERE stu0001.stsidno = ? AND stu0001.styear = ? and stu0001.stedate is null"
                            + " AND stu0001.stldate is null";
                            changeParams = new String[] {theDate.trim(), stuSID, year.trim()};
                        }
                        else {
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + 0 + "', staytddate = ? "
                            + "WHERE stu0001.stsidno = ? AND stu0001.styear = ?"
                            + " and stu0001.stedate  = ? and stu0001.stldate = ?";
                            changeParams = new String[] {theDate.trim(), stuSID, year.trim(), originalDate, ldate};
                        }
                    } else {

                        if (edate.equals("-1") & !ldate.equals("-1")){
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + 0 + "', staytddate = ? "
                            + "WHERE "
                            + "stu0001.stdistrict = ? AND "
                            + "stu0001.stschool = ? AND "
                            + "stu0001.stsidno = ? AND "
                            + "stu0001.styear = ? and stu0001.stedate is null AND stu0001.stldate = ?";
                            changeParams = new String[] {theDate.trim(), userDistrict.trim(), userSchool.trim(), stuSID, year.trim(), ldate};
                        }
                        else  if (! edate.equals("-1") & ldate.equals("-1")){
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + 0 + "', staytddate = ? "
                            + "WHERE "
                            + "stu0001.stdistrict = ? AND "
                            + "stu0001.stschool = ? AND "
                            + "stu0001.stsidno = ? AND "
                            + "stu0001.styear = ? and stu0001.stedate = ?"
                            + " AND stu0001.stldate is null";
                            changeParams = new String[] {theDate.trim(), userDistrict.trim(), userSchool.trim(), stuSID, year.trim(), originalDate};
                        }
                        else  if (edate.equals("-1") & ldate.equals("-1")){
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + 0 + "', staytddate = ? "
                            + "WHERE "
                            + "stu0001.stdistrict = ? AND "
                            + "stu0001.stschool = ? AND "
                            + "stu0001.stsidno = ? AND "
                            + "stu0001.styear = ? and stu0001.stedate is null AND stu0001.stldate is null";
                            changeParams = new String[] {theDate.trim(), userDistrict.trim(), userSchool.trim(), stuSID, year.trim()};
                        }
                        else {
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + 0 + "', staytddate = ? "
                            + "WHERE "
                            + "stu0001.stdistrict = ? AND "
                            + "stu0001.stschool = ? AND "
                            + "stu0001.stsidno = ? AND "
                            + "stu0001.styear = ? and stu0001.stedate  = ?"
                            + " and stu0001.stldate = ?";
                            changeParams = new String[] {theDate.trim(), userDistrict.trim(), userSchool.trim(), stuSID, year.trim(), originalDate, ldate};
                        }
                    }
                    System.out.println("In post absent students and Change Insert = " + ChangeInsert);
                    try {
                        int Insertrs = executeUpdate(ChangeInsert, changeParams);
                        if (Insertrs != 0) {
                            System.out.println("Set this student's staytd field to 0.0.");
                        } else{
                            System.out.println("Unable to update student master!");
                            // If no row changed, postAbsentStus stops here, and the remaining
                            // students keep whatever setToZero gave them.
                            return;
                        }
                    } catch (SQLException SQLe) {
                        SQLe.printStackTrace();
                    }
                    continue;
                } else if (!atRptRowV.elementAt(2).toString().trim().equals("") &
                        !atRptRowV.elementAt(3).toString().trim().equals("")) {
                    // Both counts present: staytd = F + H / 2, formatted to one decimal. With F 3
                    // and H 3 the value is 3 + 1.5 = 4.5. With F 2 and H 0 it is 2, which Float's
                    // string form writes into the SQL as 2.0.
                    inte = 0;
                    inte3 = 0;
                    inte2 = 0;
                    // A count that does not parse leaves its part at 0.
                    try {
                        inte2 = Float.parseFloat(atRptRowV.elementAt(3).toString().trim()) / 2;
                    } catch (java.lang.NumberFormatException nfe) {
                    }

                    try {
                        inte = Integer.parseInt(atRptRowV.elementAt(2).toString().trim());
                    } catch (java.lang.NumberFormatException nfe) {
                    }

                    NumberFormat nf = NumberFormat.getInstance();
                    nf.setMaximumFractionDigits(1);
                    String st = nf.format(inte2 +  inte);

                    try {
                        inte3 = Float.parseFloat(st);
                    } catch (java.lang.NumberFormatException nfe) {
                    }

                    String theDate = getDate().trim();

                    String ChangeInsert = "";
                    // Uses the same four WHERE forms and the same 700 rule as the zero path above,
                    // with today in staytddate.
                    if (userSchool.equals("700")) {
                        if (edate.equals("-1") & !ldate.equals("-1")){
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + inte3 + "', staytddate = ? "
                            + "WHERE stu0001.stsidno = ? AND stu0001.styear = ? and stu0001.stedate is null"
                            + " AND stu0001.stldate = ?";
                            changeParams = new String[] {theDate.trim(), stuSID, year.trim(), ldate};
                        }
                        else  if (! edate.equals("-1") & ldate.equals("-1")){
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + inte3 + "', staytddate = ? "
                            + "WHERE stu0001.stsidno = ? AND stu0001.styear = ? and stu0001.stedate = ?"
                            + " AND stu0001.stldate is null";
                            changeParams = new String[] {theDate.trim(), stuSID, year.trim(), originalDate};
                        }
                        else  if (edate.equals("-1") & ldate.equals("-1")){
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + inte3 + "', staytddate = ? "
                            + "WHERE stu0001.stsidno = ? AND stu0001.styear = ? and stu0001.stedate is null"
                            + " AND stu0001.stldate is null";
                            changeParams = new String[] {theDate.trim(), stuSID, year.trim()};
                        }
                        else {
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + inte3 + "', staytddate = ? "
                            + "WHERE stu0001.stsidno = ? AND stu0001.styear = ?"
                            + " and stu0001.stedate  = ? and stu0001.stldate = ?";
                            changeParams = new String[] {theDate.trim(), stuSID, year.trim(), originalDate, ldate};
                        }
                    } else {
                        if (edate.equals("-1") & !ldate.equals("-1")){
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + inte3 + "', staytddate = ? "
                            + "WHERE "
                            + "stu0001.stdistrict = ? AND "
                            + "stu0001.stschool = ? AND "
                            + "stu0001.stsidno = ? AND "
                            + "stu0001.styear = ? and stu0001.stedate is null"
                            + " AND stu0001.stldate = ?";
                            changeParams = new String[] {theDate.trim(), userDistrict.trim(), userSchool.trim(), stuSID, year.trim(), ldate};
                        }
                        else  if (! edate.equals("-1") & ldate.equals("-1")){
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + inte3 + "', staytddate = ? "
                            + "WHERE "
                            + "stu0001.stdistrict = ? AND "
                            + "stu0001.stschool = ? AND "
                            + "stu0001.stsidno = ? AND "
                            + "stu0001.styear = ? and stu0001.stedate = ?"
                            + " AND stu0001.stldate is null";
                            changeParams = new String[] {theDate.trim(), userDistrict.trim(), userSchool.trim(), stuSID, year.trim(), originalDate};
                        }
                        else  if (edate.equals("-1") & ldate.equals("-1")){
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + inte3 + "', staytddate = ? "
                            + "WHERE "
                            + "stu0001.stdistrict = ? AND "
                            + "stu0001.stschool = ? AND "
                            + "stu0001.stsidno = ? AND "
                            + "stu0001.styear = ? and stu0001.stedate is null"
                            + " AND stu0001.stldate is null";
                            changeParams = new String[] {theDate.trim(), userDistrict.trim(), userSchool.trim(), stuSID, year.trim()};
                        }
                        else {
                            ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + inte3 + "', staytddate = ? "
                            + "WHERE "
                            + "stu0001.stdistrict = ? AND "
                            + "stu0001.stschool = ? AND "
                            + "stu0001.stsidno = ? AND "
                            + "stu0001.styear = ? and stu0001.stedate  = ?"
                            + " and stu0001.stldate = ?";
                            changeParams = new String[] {theDate.trim(), userDistrict.trim(), userSchool.trim(), stuSID, year.trim(), originalDate, ldate};
                        }

                    }
                    System.out.println("In post absent students and Change Insert = " + ChangeInsert);
                    try {
                        int Insertrs = executeUpdate(ChangeInsert, changeParams);
                        if (Insertrs != 0) {
                            System.out.println("Set this student's staytd field to " + inte3 + ".");
                        } else{
                            System.out.println("Unable to update student master!");
                            // Same early stop as the zero path when no row changed.
                            return;
                        }
                    } catch (java.sql.SQLException SQLe){
                        SQLe.printStackTrace();
                    }
                    continue;
                } else if (atRptRowV.elementAt(2).toString().trim().equals("") &
                        !atRptRowV.elementAt(3).toString().trim().equals("")) {
                    // Only an H count: staytd is H / 2, the update matches on SID and year alone,
                    // and staytddate is not touched.
                    inte3 = 0;
                    inte2 = 0;
                    try {
                        inte2 = Float.parseFloat(atRptRowV.elementAt(3).toString().trim()) / 2;
                    } catch (java.lang.NumberFormatException nfe) {
                    }

                    NumberFormat nf = NumberFormat.getInstance();
                    nf.setMaximumFractionDigits(1);
                    String st = nf.format(inte2);

                    try {
                        inte3 = Float.parseFloat(st);
                    } catch (java.lang.NumberFormatException nfe) {
                    }

                    String ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + inte3 + "' "
                            + "WHERE stu0001.stsidno = ? "
                            + "AND stu0001.styear = ?";

                    try {
                        int Insertrs = executeUpdate(ChangeInsert, stuSID, year.trim());
                        if (Insertrs != 0) {
                        } else{
                            System.out.println("Unable to update student master!");
                            return;
                        }
                    } catch (java.sql.SQLException SQLe) {
                        SQLException ex = SQLe;
                        while (ex != null) {
                            String message3 = "SQL Exception: " + ex.getMessage();
                            System.out.println(message3);
                            ex = ex.getNextException();
                        }
                    }
                    continue;
                } else if (!atRptRowV.elementAt(2).toString().trim().equals("") &
                        atRptRowV.elementAt(3).toString().trim().equals("")) {
                    // Only an F count: staytd is the whole F count, matched on SID and year alone
                    // without setting staytddate.
                    inte = 0;
                    try {
                        inte = Integer.parseInt(atRptRowV.elementAt(2).toString().trim());
                    } catch (java.lang.NumberFormatException nfe) {
                    }

                    String ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '" + inte + "' "
                            + "WHERE stu0001.stsidno = ? "
                            + "AND stu0001.styear = ?";
                    try {
                        int Insertrs = executeUpdate(ChangeInsert, stuSID, year.trim());
                        if (Insertrs != 0) {
                            System.out.println("Set this student's staytd field to " + inte + ".");
                        } else{
                            System.out.println("Unable to update student master!");
                            return;
                        }
                    } catch (java.sql.SQLException SQLe) {
                        SQLException ex = SQLe;
                        while (ex != null) {
                            String message3 = "SQL Exception: " + ex.getMessage();
                            System.out.println(message3);
                            ex = ex.getNextException();
                        }
                    }
                    continue;
                } else if (atRptRowV.elementAt(2).toString().trim().equals("") &
                        atRptRowV.elementAt(3).toString().trim().equals("")) {
                    // Neither count: staytd goes back to 00.0 for the student's rows of the year.
                    System.out.println("both are null and setting staytd to 0");
                    String ChangeInsert = "UPDATE STU0001 "
                            + "SET staytd = '00.0' "
                            + "WHERE stu0001.stsidno = ? "
                            + "AND stu0001.styear = ?";
                    try {
                        int Insertrs = executeUpdate(ChangeInsert, stuSID, year.trim());
                        if (Insertrs != 0) {
                        } else{
                            System.out.println("Unable to update student master!");
                            return;
                        }
                    } catch (java.sql.SQLException SQLe) {
                        SQLException ex = SQLe;
                        while (ex != null) {
                            String message3 = "SQL Exception: " + ex.getMessage();
                            System.out.println(message3);
                            ex = ex.getNextException();
                        }
                    }
                }
            }
        }
    }
}
