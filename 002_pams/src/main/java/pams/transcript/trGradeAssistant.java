package pams.transcript;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.JOptionPane;

/*******************************************************************************
 This class determines and returns calculation variables depending upon the
 grade that it is passed.
 ******************************************************************************/
public class trGradeAssistant {
    //private db stuff
    private Statement stmt;
    //class variables
    private boolean half = false;
    private boolean bothTerms = false;
    private boolean alternate = false;
    private boolean calcAlpha = false;
    private boolean examRequired = false;
    private boolean comprehensiveExam = false;
    private boolean finalOnDetail = true;
    private float floor;
    private float ceiling;
    private float round;
    //client variables
    private String year;
    private String district;
    private String school;
    //misc
    private String showSemester;
    private String showFinal;
    private SimpleDateFormat dateform = new SimpleDateFormat();
    private SimpleDateFormat timeform = new SimpleDateFormat();
    private String dateformat = "yyyy-MM-dd";
    private String timeformat = "hh:mm:ss";
    private String currtime = null;
    private String currdate = null;
    private java.util.GregorianCalendar realDate = new java.util.GregorianCalendar();
    private boolean showError = false;

    // -------------------------------------

    /** Creates a new instance of trGradeAssistant
     *@param  st        Statement used for database queries.
     *@param  showErr   True if error dialogs should be shown.
     */
    public trGradeAssistant(Statement st, boolean showErr) {
        stmt = st;
        showError = showErr;
    }

    /** Sets environment variables so client can be changed without instantiating
     *  this class again.
     *@param  y     School year
     *@param  d     District code
     *@param  s     School code
     */
    public void setEnvironment(String y, String d, String s) {
        year = y;
        district = d;
        school = s;
    }

    /**
     *  Gets the currentDate attribute of the trGradeAssistant object
     *
     *@return  The currentDate value
     */
    public String getCurrentDate() {
        // Each call advances the stored calendar by three seconds, so repeated calls return later
        // and later times rather than the real clock. getCurrentTime shares the same calendar.
        realDate.add(Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        return currdate;
    }

    // -------------------------------------
    /**
     *  Gets the currentTime attribute of the trGradeAssistant object
     *
     *@return  The currentTime value
     */
    public String getCurrentTime() {
        // This shares realDate with getCurrentDate and also adds three seconds per call. The
        // pattern uses hh, a 12-hour clock with no AM/PM marker, so 1 PM and 1 AM format the same.
        realDate.add(Calendar.SECOND, 3);
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        return currtime;
    }

    // -------------------------------------
    /**
     *  Returns the number portion of the passed grade string.
     *
     *@param  value  *@return        The numericGrade value
     */
    public String getNumericGrade(String value) {
        try {
            // If the string has no space, indexOf returns -1 and substring throws; this also
            // happens on null. In both cases the method returns "0". For example, "85 B" yields
            // "85".
            value = value.substring(0, value.indexOf(" "));
        } catch (Exception e) {
            value = "0";
        }
        return value;
    }

    // -------------------------------------
    /**
     *  Gets the alphaGrade attribute of the trGradeAssistant object
     *
     *@param  value  *@return        The alphaGrade value
     */
    public String getAlphaGrade(String value) {
        // Without a space, indexOf + 1 is 0, so the whole trimmed string is returned. For example,
        // "85 B" yields "B".
        value = value.substring(value.indexOf(" ") + 1, value.length()).trim();
        return value;
    }

    // -------------------------------------

    /** Returns string based on method caller (Initials of program) with the
     *  system user name and current system time appended.
     *@param  value *@return        The user value
     */
    public String getUser(String value) {
        // The result is the caller's prefix, then the OS user name, a dash and the time. Calling
        // this advances the shared clock by three seconds.
        return value + System.getProperty("user.name") + "-" + getCurrentTime();
    }

    // -------------------------------------

    /** Returns ScheduleType for passed grade string.
     *@param  grade *@return        The scheduleType value
     */
    public String getScheduleType(String grade) {
        String scheduleType = "6";
        String sql = "SELECT swgpschedtype FROM SWITCHES WHERE swrectype = '03' AND swyear = ? "
                + "AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swgpgdfrom,'00') <= ? "
                + "AND to_number(swgpgdthru,'00') >= ?";
        try {
            PreparedStatement ps = prepare(sql, year, school, district, grade, grade);
            ResultSet rs = ps.executeQuery();
            // The bare rs.last() call is repeated by the if below; the if alone decides whether a
            // row exists. With several matching rows the last one wins.
            rs.last();
            // If no SWITCHES row matches, or the query fails, scheduleType keeps its default of
            // "6".
            if (rs.last()) {
                scheduleType = rs.getString(1);
            }
            rs.close();
            rs = null;
            ps.close();
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getScheduleType", e.getMessage());
        }
        sql = null;
        // A null or blank column also falls back to "6", so callers never get null or an empty
        // string.
        if (scheduleType != null) {
            scheduleType = scheduleType.trim();
        } else {
            scheduleType = "6";
        }
        if (scheduleType.equals("")) {
            scheduleType = "6";
        }
        return scheduleType;
    }

    // -------------------------------------


    /** Sets class variables of this object based upon the passed grade and
     *  corresponding course corid number.
     *@param  grade Grade string.
     *@param  course CORID.
     */
    public void getCourseValues(String grade, String course) {
        int grd;
        // The three flags are reset first so values from an earlier course never carry over when
        // no course row is found.
        half = false;
        bothTerms = false;
        alternate = false;
        grd = 0;
        try {
            // A non-numeric grade leaves grd at 0, which takes the grade 8 and below branch, so
            // the query below still binds the raw grade string.
            grd = Integer.parseInt(grade);
        } catch (NumberFormatException nfe) {
            showErrorDialog("grGradeAssistant.getCourseValues", "Grade '" + grade + "' is not valid.");
        }
        String creditSql = "SELECT cocredit, cosemesters,cocomm FROM COURSES WHERE coschool = ? "
                + "AND codistrict = ? "
                + "AND cocorlocal = ? "
                + "AND cocomm not like '%O%'";
        String[] creditParams;
        // Grades above 8 match any course whose starting grade is 9 or more; lower grades must
        // match the starting grade exactly.
        if (grd > 8) {
            // No space precedes this AND; the preceding string must end with a closing quote for
            // the SQL to stay valid.
            creditSql += "AND to_number(cogdfrom,'00') >= '09'";
            creditParams = new String[]{school, district, course};
        } else {
            creditSql += "AND to_number(cogdfrom,'00') = ?";
            creditParams = new String[]{school, district, course, grade};
        }
        try {
            PreparedStatement creditPs = prepare(creditSql, creditParams);
            ResultSet creditRs = creditPs.executeQuery();
            // Only the first matching course row is used; the query already excludes rows whose
            // comments contain "O".
            if (creditRs.first()) {
                float credit = creditRs.getFloat(1);
                String semesters = creditRs.getString(2);
                String comments = creditRs.getString(3);
                if (semesters == null) {
                    semesters = "";
                }
                if (comments == null) {
                    comments = "";
                }
                // A semester count of 1 or 2 overrides the stored credit, to 0.5 or 1.0
                // respectively.
                if (semesters.equalsIgnoreCase("1")) {
                    credit = 0.5f;
                }
                if (semesters.equalsIgnoreCase("2")) {
                    credit = 1.0f;
                }
                if (semesters.equalsIgnoreCase("4"))// if smester = '4' then use both terms
                {
                    bothTerms = true;
                }
                // Any negative credit is normalised to -1 so later checks see one sentinel value.
                if (credit < 0) {
                    credit = -1;
                }
                // Exact float comparison is reliable here because 0.5 is exactly representable; a
                // credit of 0.5 from either the column or the semester override marks the course
                // as half credit.
                if (credit == .5) {
                    half = true;
                }
                // Courses worth 2 or more credits are treated like semester count 4 and use both
                // terms.
                if (credit >= 2) {
                    bothTerms = true;
                }
                // A "Z" in the comments cancels the half-credit flag even when the credit is 0.5,
                // so this check must stay after the credit checks.
                if (comments.indexOf("Z") > -1) {
                    half = false;
                }
                if (comments.indexOf("A") > -1) {
                    alternate = true;
                }
            }
            creditRs.close();
            creditPs.close();
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getCourseValues", e.getMessage());
        }
    }

    // -------------------------------------

    /** Returns true if Final is to be used as average on course detail
     *  screen.
     *@return   The finalAsAvg value
     */
    public boolean isFinalOnDetail() {
        return finalOnDetail;
    }

    // -------------------------------------
    /** Returns true if is a half credit course.
     *@return   The halfCredit value
     */
    public boolean isHalfCredit() {
        return half;
    }

    // -------------------------------------
    /** Returns true if course should be awarded two credits.
     *@return   The bothTerms value
     */
    public boolean isBothTerms() {
        return bothTerms;
    }

    // -------------------------------------
    /** Returns true if course should use alternate grading scale.
     *@return   The alternateScale value
     */
    public boolean isAlternateScale() {
        return alternate;
    }

    // -------------------------------------
    /** Returns true if averages for this grade level should be calculated
     *  alphabetically.
     *@return   The calcAlpha value
     */
    public boolean isCalcAlpha() {
        return calcAlpha;
    }

    // -------------------------------------
    /** Returns the round value for this grade level.
     *@return   The round value.
     */
    public float getRound() {
        return round;
    }

    // -------------------------------------
    /** Returns the floor value for this grade level.
     *@return   The floor value
     */
    public float getFloor() {
        return floor;
    }

    // -------------------------------------
    /** Returns the ceiling value for this grade level.
     *@return   The ceiling value
     */
    public float getCeiling() {
        return ceiling;
    }

    // -------------------------------------
    /** Returns true if exam is required for this grade level.
     *@return   The examRequired value
     */
    public boolean isExamRequired() {
        return examRequired;
    }

    // -------------------------------------
    /** Returns true if comprehensive exam is required for this grade level.
     *@return   The comprehensiveExam value
     */
    public boolean isComprehensiveExam() {
        return comprehensiveExam;
    }

    // -------------------------------------

    /** Sets class variables regarding using a floor and what the floor should
     *  be for the passed grade string grade.
     *@param  grade Grade string.
     *@return   The use-floor flag, 'N' if grades for this grade level use no floor
     */
    public char useFloor(String grade) {
        char useFloorFlag = 'N';
        char avgOnDetail = 'D';
        // These defaults, round 0, floor 0 and ceiling 200, remain in force when no matching rows
        // are found.
        round = 0;
        floor = 0;
        ceiling = 200;
        int[] gdFrom = new int[6];
        int[] gdThru = new int[6];
        float[] min = new float[6];
        float[] max = new float[6];
        String sql = "SELECT swpgusefloor, swpgavgondetail,swpgroundupon FROM SWITCHES WHERE swrectype = '07' AND swyear = ? "
                + "AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swpggdfrom,'00') <= ? "
                + "AND to_number(swpggdthru,'00') >= ?";
        try {
            PreparedStatement ps = prepare(sql, year, school, district, grade, grade);
            ResultSet rs = ps.executeQuery();
            // If several rows match, the last one read sets the flags and the round value. A null
            // column here throws NullPointerException from charAt, not SQLException.
            while (rs.next()) {
                useFloorFlag = rs.getString(1).charAt(0);
                avgOnDetail = rs.getString(2).charAt(0);
                round = rs.getFloat(3);
            }
            rs.close();
            rs = null;
            ps.close();
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.useFloor()", e.getMessage());
        }
        // The floor table is read only when the use-floor flag is anything other than 'N'.
        if (useFloorFlag != 'N') {
            String floorSql = "SELECT swfloor1gdfrom, swfloor1gdthru, swfloor1min, swfloor1max, swfloor2gdfrom, "
                    + "swfloor2gdthru, swfloor2min, swfloor2max, swfloor3gdfrom, swfloor3gdthru, swfloor3min, swfloor3max, swfloor4gdfrom, "
                    + "swfloor4gdthru, swfloor4min, swfloor4max, swfloor5gdfrom, swfloor5gdthru, swfloor5min, swfloor5max, "
                    + "swfloor6gdfrom, swfloor6gdthru, swfloor6min, swfloor6max FROM SWITCHES WHERE swrectype = '02' "
                    + "AND swyear = ? "
                    + "AND swschool = ? AND swdistrict = ?";
            try {
                PreparedStatement ps = prepare(floorSql, year, school, district);
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    gdFrom[0] = rs.getInt("swfloor1gdfrom");
                    gdFrom[1] = rs.getInt("swfloor2gdfrom");
                    gdFrom[2] = rs.getInt("swfloor3gdfrom");
                    gdFrom[3] = rs.getInt("swfloor4gdfrom");
                    gdFrom[4] = rs.getInt("swfloor5gdfrom");
                    gdFrom[5] = rs.getInt("swfloor6gdfrom");

                    gdThru[0] = rs.getInt("swfloor1gdthru");
                    gdThru[1] = rs.getInt("swfloor2gdthru");
                    gdThru[2] = rs.getInt("swfloor3gdthru");
                    gdThru[3] = rs.getInt("swfloor4gdthru");
                    gdThru[4] = rs.getInt("swfloor5gdthru");
                    gdThru[5] = rs.getInt("swfloor6gdthru");

                    min[0] = rs.getFloat("swfloor1min");
                    min[1] = rs.getFloat("swfloor2min");
                    min[2] = rs.getFloat("swfloor3min");
                    min[3] = rs.getFloat("swfloor4min");
                    min[4] = rs.getFloat("swfloor5min");
                    min[5] = rs.getFloat("swfloor6min");

                    max[0] = rs.getFloat("swfloor1max");
                    max[1] = rs.getFloat("swfloor2max");
                    max[2] = rs.getFloat("swfloor3max");
                    max[3] = rs.getFloat("swfloor4max");
                    max[4] = rs.getFloat("swfloor5max");
                    max[5] = rs.getFloat("swfloor6max");

                    // The grade is parsed inside the row loop; a non-numeric grade shows the
                    // dialog once per row and then matches only a band covering 0.
                    int grd = 0;
                    try {
                        grd = Integer.parseInt(grade);
                    } catch (NumberFormatException nfe) {
                        showErrorDialog("grGradeAssistant.useFloor()", "Grade '" + grade + "' is not valid.");
                    }

                    // The six bands are checked in order and the first band whose range includes
                    // the grade wins. Unset bands read as 0 to 0 from getInt, so only grade 0 can
                    // match them.
                    for (int x = 0; x < 6; x++) {
                        if (gdFrom[x] <= grd && gdThru[x] >= grd) {
                            floor = min[x];
                            ceiling = max[x];
                            break;
                        }
                    }
                }
                rs.close();
                rs = null;
                ps.close();
            } catch (SQLException e) {
            }
        }
        sql = null;
        // finalOnDetail is only ever cleared, never set back to true, so once any grade level
        // reports a value other than 'D', this object keeps returning false.
        if (avgOnDetail != 'D') {
            finalOnDetail = false;
        }
        return useFloorFlag;
    }

    // -------------------------------------
    /** Determines whether or not grades for a passed grade string should be
     *  posted alphabetically.
     *@param  grade Grade string.
     *@return True if should use alpha.
     */
    public boolean isPostAlpha(String grade) {
        // The exam and alpha flags are reset on every call, so their getters reflect only the most
        // recent grade passed here.
        boolean alpha = false;
        comprehensiveExam = false;
        examRequired = false;
        calcAlpha = false;
        // Empty-string defaults keep the equalsIgnoreCase checks below safe when no row matches. A
        // matching row with a null column would make them throw.
        String postType = "";
        String avgType = "";
        String examType = "";
        String sql = "SELECT swpgposttype, swpgavgtype, swpgexamrequired FROM SWITCHES WHERE swrectype = '07' AND swyear = ? "
                + "AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swpggdfrom,'00') <= ? "
                + "AND to_number(swpggdthru,'00') >= ?";
        try {
            PreparedStatement ps = prepare(sql, year, school, district, grade, grade);
            ResultSet rs = ps.executeQuery();
            rs.last();
            if (rs.last()) {
                postType = rs.getString(1);
                avgType = rs.getString(2);
                examType = rs.getString(3);
            }
            rs.close();
            rs = null;
            ps.close();
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.isPostAlpha()", e.getMessage());
        }
        sql = null;
        if (postType.equalsIgnoreCase("A")) {
            alpha = true;
        }
        if (avgType.equalsIgnoreCase("A")) {
            calcAlpha = true;
        }
        // Exam type "S" and "C" are mutually exclusive; any other value leaves both exam flags
        // false.
        if (examType.equalsIgnoreCase("S")) {
            examRequired = true;
        } else if (examType.equalsIgnoreCase("C")) {
            comprehensiveExam = true;
        }
        return alpha;
    }

    // -------------------------------------

    /** Returns weights for a passed grade string.
     *@param  grade Grade string.
     *@return weights[12]
     */
    public float[] getWeights(String grade) {
        // Twelve slots are returned in column order: six period weights, four exam weights, then
        // two comprehensive-exam weights. They stay 0 when no row matches, and the last matching
        // row wins.
        float[] weights = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        int x = 0;
        String sql = "SELECT swwgp1,swwgp2,swwgp3,swwgp4,swwgp5,"
                + "swwgp6,swwge1,swwge2,swwge3,swwge4,swwgce1,swwgce2 FROM SWITCHES WHERE swrectype = '08' AND swyear = ? "
                + "AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swwggdfrom,'00') <= ? "
                + "AND to_number(swwggdthru,'00') >= ?";
        try {
            PreparedStatement ps = prepare(sql, year, school, district, grade, grade);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                weights[0] = rs.getFloat(1);
                weights[1] = rs.getFloat(2);
                weights[2] = rs.getFloat(3);
                weights[3] = rs.getFloat(4);
                weights[4] = rs.getFloat(5);
                weights[5] = rs.getFloat(6);
                weights[6] = rs.getFloat(7);
                weights[7] = rs.getFloat(8);
                weights[8] = rs.getFloat(9);
                weights[9] = rs.getFloat(10);
                weights[10] = rs.getFloat(11);
                weights[11] = rs.getFloat(12);
            }
            rs.close();
            rs = null;
            ps.close();
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getWeights()", e.getMessage());
        }
        sql = null;
        return weights;
    }

    // -------------------------------------

    /** Returns begin dates of marking periods for a passed grade string.
     *@param  grade Grade string.
     *@return array of mp1begin.
     */
    public String[] getMPFromDates(String grade) {
        // Six marking periods are returned. Missing dates come back as empty strings rather than
        // null, so formatDate never sees null.
        String[] fDates = {"", "", "", "", "", ""};
        String sql = "SELECT swgp1fromdate,swgp2fromdate,swgp3fromdate,swgp4fromdate,"
                + "swgp5fromdate,swgp6fromdate FROM SWITCHES WHERE swrectype = '03' AND swyear = ? "
                + "AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swgpgdfrom,'00') <= ? "
                + "AND to_number(swgpgdthru,'00') >= ?";
        try {
            PreparedStatement ps = prepare(sql, year, school, district, grade, grade);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                for (int i = 0; i < 6; i++) {
                    fDates[i] = rs.getString(i + 1);
                    if (fDates[i] == null) {
                        fDates[i] = "";
                    }
                    fDates[i] = formatDate(fDates[i]);
                }
            }
            rs.close();
            rs = null;
            ps.close();
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getMPFromDates()", e.getMessage());
        }
        sql = null;
        return fDates;
    }

    // -------------------------------------

    /** Returns end dates of marking periods for a passed grade string.
     *@param  grade Grade string.
     *@return array of mp1end.
     */
    public String[] getMPThruDates(String grade) {
        // This follows the same rules as getMPFromDates, using the through-date columns.
        String[] tDates = {"", "", "", "", "", ""};
        String sql = "SELECT swgp1thrudate,swgp2thrudate,swgp3thrudate,swgp4thrudate,"
                + "swgp5thrudate,swgp6thrudate FROM SWITCHES WHERE swrectype = '03' AND swyear = ? "
                + "AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swgpgdfrom,'00') <= ? "
                + "AND to_number(swgpgdthru,'00') >= ?";
        try {
            PreparedStatement ps = prepare(sql, year, school, district, grade, grade);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                for (int i = 0; i < 6; i++) {
                    tDates[i] = rs.getString(i + 1);
                    if (tDates[i] == null) {
                        tDates[i] = "";
                    }
                    tDates[i] = formatDate(tDates[i]);
                }
            }
            rs.close();
            rs = null;
            ps.close();
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getMPThruDates()", e.getMessage());
        }
        sql = null;
        return tDates;
    }

    // -------------------------------------
    /**
     *  Converts a date starting with yyyy-MM-dd into MM-dd-yyyy; shorter
     *  strings are returned trimmed.
     *
     *@param  date  *@return       The reformatted date
     */
    public String formatDate(String date) {
        // The date must not be null. For example, "2023-09-05 00:00:00" becomes "09-05-2023". Only
        // the first ten characters are used and separator positions are not checked.
        date = date.trim();
        if (date.length() >= 10)
        {
            String yearPart = date.substring(0, 4);
            String monthDay = date.substring(5, 10);
            date = monthDay + "-" + yearPart;
        }
        return date;
    }

    // -------------------------------------

    /** Returns low numeric values of grading scale for a passed grade string.
     *@param  grade Grade string.
     *@return low numeric values of grading scale.
     */
    public float[] getLowNumerics(String grade) {
        float[] lowNumerics = {0, 0, 0, 0, 0};
        int x = 0;
        String sql = "SELECT swgsnumafrom,swgsnumbfrom,swgsnumcfrom,swgsnumdfrom,"
                + "swgsnumffrom FROM SWITCHES WHERE swrectype = '01' AND swyear = ? "
                + "AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swgsgdfrom,'00') <= ? "
                + "AND to_number(swgsgdthru,'00') >= ?";
        // The scale is chosen by the alternate flag left by the last getCourseValues call, so that
        // call must come first for the right course.
        if (isAlternateScale()) {
            sql += " AND swgsaltscale = 'Y'";
        } else {
            sql += " AND swgsaltscale != 'Y'";
        }
        try {
            PreparedStatement ps = prepare(sql, year, school, district, grade, grade);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                lowNumerics[0] = rs.getFloat(1);
                lowNumerics[1] = rs.getFloat(2);
                lowNumerics[2] = rs.getFloat(3);
                lowNumerics[3] = rs.getFloat(4);
                lowNumerics[4] = rs.getFloat(5);
            }
            rs.close();
            rs = null;
            ps.close();
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getLowNumerics()", e.getMessage());
        }
        sql = null;
        // A first cutoff of 0 is taken to mean no scale is configured, either because no row
        // matched or because the value stored is 0.
        if (lowNumerics[0] == 0) {
            showErrorDialog("Grading Scale Not Set", "Please check grading scale for this grade level");
        }
        return lowNumerics;
    }

    // -------------------------------------

    /** Returns low alpha values of grading scale for a passed grade string.
     *@param  grade *@return low alpha values of grading scale.
     */
    public float[] getLowAlphas(String grade) {
        float[] lowAlphas = {0, 0, 0, 0, 0};
        int x = 0;
        String sql = "SELECT swgsalpafrom,swgsalpbfrom,swgsalpcfrom,swgsalpdfrom,"
                + "swgsalpffrom FROM SWITCHES WHERE swrectype = '01' AND swyear = ? "
                + "AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swgsgdfrom,'00') <= ? "
                + "AND to_number(swgsgdthru,'00') >= ?";
        // This depends on getCourseValues in the same way as getLowNumerics.
        if (isAlternateScale()) {
            sql += " AND swgsaltscale = 'Y'";
        } else {
            sql += " AND swgsaltscale != 'Y'";
        }
        try {
            PreparedStatement ps = prepare(sql, year, school, district, grade, grade);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                lowAlphas[0] = rs.getFloat(1);
                lowAlphas[1] = rs.getFloat(2);
                lowAlphas[2] = rs.getFloat(3);
                lowAlphas[3] = rs.getFloat(4);
                lowAlphas[4] = rs.getFloat(5);
            }
            rs.close();
            rs = null;
            ps.close();
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getLowAlphas()", e.getMessage());
        }
        sql = null;
        // This uses the same "not configured" test as getLowNumerics.
        if (lowAlphas[0] == 0) {
            showErrorDialog("Grading Scale Not Set", "Please check grading scale for this grade level");
        }
        return lowAlphas;
    }

    // -------------------------------------


    /** Returns the district policies for a passed grade string.
     *@param  grade Grade string.
     *@return Values of swmp table for a passed grade string.
     */
    public String[] getDistrictPolicy(String grade) {
        // The array holds 18 entries in the SELECT column order. Every entry stays null when no
        // row matches, so callers must handle null elements.
        String[] policy = new String[18];
        String sql = "SELECT swmpgpyear,swmpgpsem1,swmpgpsem2,swmplastgporexam1,"
                + "swmplastgporexam2,swmpp1,swmpp2,swmpp3,swmpp4,swmpp5,swmpp6,"
                + "swmpe1,swmpe2,swmpc1,swmpminqpa,swmpminqpyr,swmpminqps1,swmpminqps2 FROM SWITCHES WHERE swrectype = '09' AND swyear = ? "
                + "AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swmpgdfrom,'00') <= ? "
                + "AND to_number(swmpgdthru,'00') >= ?";
        try {
            PreparedStatement ps = prepare(sql, year, school, district, grade, grade);
            ResultSet rs = ps.executeQuery();
            rs.last();
            if (rs.last()) {
                for (int i = 0; i < 18; i++) {
                    policy[i] = rs.getString(i + 1);
                }
            }
            rs.close();
            rs = null;
            ps.close();
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getDistrictPolicy()", e.getMessage());
        }
        sql = null;
        return policy;
    }

    // -------------------------------------

    /** Returns the grade display types for a passed grade string.
     *@param  grade Grade string.
     *@return Grade display types for a passed grade string.
     */
    public String[] getGradeDisplay(String grade) {
        // The defaults "B", "Y", "Y" apply only when no row matches. A matched row can overwrite
        // them with null column values.
        String[] gradeDisplay = {"B", "Y", "Y"};
        String sql = "SELECT swrcgradedisplay,swrcdispsem,swrcdispfin FROM SWITCHES WHERE "
                + "swrectype = '04' AND swyear = ? AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swrcgdfrom,'00') <= ? "
                + "AND to_number(swrcgdthru,'00') >= ?";
        try {
            PreparedStatement ps = prepare(sql, year, school, district, grade, grade);
            ResultSet rs = ps.executeQuery();
            rs.last();
            if (rs.last()) {
                for (int i = 0; i < 3; i++) {
                    gradeDisplay[i] = rs.getString(i + 1);
                }
            }
            rs.close();
            rs = null;
            ps.close();
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getGradeDisplay", e.getMessage());
        }
        sql = null;
        return gradeDisplay;
    }

    // -------------------------------------

    /** Returns swrcdetail for a passed grade string.
     *@param  grade Grade string.
     *@return swrcdetail for a passed grade string.
     */
    public String getAtndDisc(String grade) {
        // The default "N" is returned when no row matches, but a matched row with a null column
        // returns null.
        String atndDisc = "N";
        String sql = "SELECT swrcdetail FROM SWITCHES WHERE swrectype = '04' AND swyear = ? "
                + "AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swrcgdfrom,'00') <= ? "
                + "AND to_number(swrcgdthru,'00') >= ?";
        try {
            PreparedStatement ps = prepare(sql, year, school, district, grade, grade);
            ResultSet rs = ps.executeQuery();
            rs.last();
            if (rs.last()) {
                atndDisc = rs.getString(1);
            }
            rs.close();
            rs = null;
            ps.close();
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getAtndDisc()", e.getMessage());
        }
        sql = null;
        return atndDisc;
    }

    // -------------------------------------

    /**
     *  Shows an error dialog if error display is enabled.
     *
     *@param  title    *@param  message
     */
    private void showErrorDialog(String title, String message) {
        // With display turned off, every error in this class is swallowed and callers only see
        // default values.
        if (showError) {
            JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Prepared statements reuse the connection, result-set type and concurrency of the Statement
     * passed to the constructor, so rs.last() and rs.first() elsewhere only work if that Statement
     * was created scrollable. Every parameter is bound as a string, in the order given.
     */
    private PreparedStatement prepare(String sql, String... params) throws SQLException {
        PreparedStatement ps = stmt.getConnection().prepareStatement(sql,
                stmt.getResultSetType(), stmt.getResultSetConcurrency());
        for (int i = 0; i < params.length; i++) {
            ps.setString(i + 1, params[i]);
        }
        return ps;
    }

    // -------------------------------------
}

// --------------------------------------------------------- End of Source Code
