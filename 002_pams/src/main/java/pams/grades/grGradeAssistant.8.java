package pams.grades;

import PamsCoreLib.misc.PCLDataLink;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class grGradeAssistant {

    public String district;
    public String school;
    public String year;
    private PCLDataLink dLink;

    // Return List Of Low Scores For Calculating Letters NUMERICS
    public float[] getLowNumerics(String gradeLevel) {
        // Index order is A, B, C, D, F. The array always has five entries, so callers may index it
        // without checking length.
        float[] values = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        int x = 0;

        // Get Grading Scale                          
        try {
            // Both statements are always prepared, and the first is dropped unclosed when
            // isAlternateScale() is true; only the alternate one is bound and run. The two texts
            // differ only in swgsaltscale != 'Y' versus = 'Y'.
            PreparedStatement pstmt = dLink
                    .prepareStatement(
                            "SELECT swgsnumafrom,swgsnumbfrom,swgsnumcfrom,swgsnumdfrom,swgsnumffrom FROM SWITCHES " +
                                    "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                    "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale != 'Y'",
                            false);
            if (isAlternateScale()) {
                pstmt = dLink
                        .prepareStatement(
                                "SELECT swgsnumafrom,swgsnumbfrom,swgsnumcfrom,swgsnumdfrom,swgsnumffrom FROM SWITCHES " +
                                        "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                        "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale = 'Y'",
                                false);
            }
            // Parameters 4 and 5 are both the grade level, tested against the row's from and thru
            // range. to_number with '00' compares the levels as numbers, so '9' and '09' match the
            // same rows.
            pstmt.setString(1, district);
            pstmt.setString(2, school);
            pstmt.setString(3, year);
            pstmt.setString(4, gradeLevel);
            pstmt.setString(5, gradeLevel);

            ResultSet rs = pstmt.executeQuery();

            // If the grade level falls in more than one scale row, the last row read wins. If none
            // matches, all five values stay 0.0.
            while (rs.next()) {
                values[0] = rs.getFloat(1); // A
                values[1] = rs.getFloat(2); // B
                values[2] = rs.getFloat(3); // C
                values[3] = rs.getFloat(4); // D
                values[4] = rs.getFloat(5); // F
            } // While

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getLowNumerics()", "Please Check Your Grading Scales!\n" + e.getMessage());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return values;
    }


    // Return List Of High Scores For Calculating Letters NUMERICS
    public float[] getHighNumerics(String gradeLevel) {
        float[] values = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        int x = 0;

        try {
            // Same selection as getLowNumerics but with the thru columns. Unlike there, only
            // SQLException is caught here, so any other exception reaches the caller.
            PreparedStatement pstmt = dLink
                    .prepareStatement(
                            "SELECT swgsnumathru,swgsnumbthru,swgsnumcthru,swgsnumdthru,swgsnumfthru FROM SWITCHES " +
                                    "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                    "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale != 'Y'",
                            false);

            if (isAlternateScale()) {
                pstmt = dLink
                        .prepareStatement(
                                "SELECT swgsnumathru,swgsnumbthru,swgsnumcthru,swgsnumdthru,swgsnumfthru FROM SWITCHES " +
                                        "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                        "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale = 'Y'",
                                false);
            }
            pstmt.setString(1, district);
            pstmt.setString(2, school);
            pstmt.setString(3, year);
            pstmt.setString(4, gradeLevel);
            pstmt.setString(5, gradeLevel);

            ResultSet rs = pstmt.executeQuery();

            // Last matching row wins. With no row, every value stays 0.0.
            while (rs.next()) {
                values[0] = rs.getFloat(1); // A
                values[1] = rs.getFloat(2); // B
                values[2] = rs.getFloat(3); // C
                values[3] = rs.getFloat(4); // D
                values[4] = rs.getFloat(5); // F
            }

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getHighNumerics()",
                    "Please Check Your Grading Scales!\n" + e.getMessage());
        }

        return values;
    }

    /*
    * Get The Saved Low Alpha Values For O,S,N,U
    * */
    public float[] getLowSNUAlp() {
        // Index order is O, S, N, U. These defaults are returned unchanged when no row exists or
        // the query fails. They match the low alpha values written by the insert below (O 9.999, S
        // 1.500, N 0.500, U 0.000).
        float[] values = {9.999f, 1.500f, 0.500f, 0.000f};
        int x = 0;

        // Get The Saved Grade Book Settings
        String sql = "SELECT O_LOW_ALP,S_LOW_ALP,N_LOW_ALP,U_LOW_ALP FROM GRJGRADEBOOK WHERE "
                + "DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND RECTYPE = '02' ";

        try {
            PreparedStatement query = dLink.prepareStatement(sql, false);
            query.setString(1, district);
            query.setString(2, school);
            query.setString(3, year);
            ResultSet rs = query.executeQuery();
            boolean found = false;
            // found records whether any gradebook row exists for this district, school and year.
            // It decides below whether a default row is inserted.
            while (rs.next()) {
                found = true;
                values[0] = rs.getFloat(1);
                values[1] = rs.getFloat(2);
                values[2] = rs.getFloat(3);
                values[3] = rs.getFloat(4);
            } // While

            rs.close();
            rs = null;
            query.close();
            query = null;

            // The defaults are inserted only after the reading statement is closed. The values
            // returned on this call are still the ones set in the initializer, which equal the
            // inserted low alphas.
            if (!found) {// If No Settings Found, Insert Defaults
                try {
                    // The inserted default bands are S 86.500 to 100.00 numeric (1.500 to 2.000
                    // alpha), N 69.500 to 86.499 (0.500 to 1.499), and U 0.000 to 69.499 (0.000 to
                    // 0.499). Each upper bound sits 0.001 below the next band's lower bound, so
                    // adjacent bands do not overlap.
                    PreparedStatement pstmt = dLink.prepareStatement(
                            "INSERT INTO GRJGRADEBOOK (DISTRICT, SCHOOL, YEAR, RECTYPE, O_LOW_ALP, O_HIGH_ALP, O_LOW_NUM, O_HIGH_NUM,"
                                    +
                                    "S_LOW_ALP, S_HIGH_ALP, S_LOW_NUM, S_HIGH_NUM,N_LOW_ALP, N_HIGH_ALP, N_LOW_NUM, N_HIGH_NUM,"
                                    +
                                    "U_LOW_ALP, U_HIGH_ALP, U_LOW_NUM, U_HIGH_NUM) VALUES "
                                    +
                                    "(?,?,?,'02','9.999','9.999','999.00','999.00','1.500','2.000','86.500','100.00',"
                                    +
                                    "'0.500','1.499','69.500','86.499','0.000','0.499','0.000','69.499')", false);

                    // Keys are trimmed for the insert but not for the select, so padded district,
                    // school or year values may not find the inserted row on the next read.
                    pstmt.setString(1, district.trim());
                    pstmt.setString(2, school.trim());
                    pstmt.setString(3, year.trim());

                    pstmt.executeUpdate();

                    pstmt.close();
                    pstmt = null;
                } catch (SQLException e) {
                    showErrorDialog("grGradeAssistant.getLowSNUAlp()",
                            "Please Check Your Grading Scales!\n" + e.getMessage());
                }
            } // If

        } catch (SQLException e) {
        }
        sql = null;

        return values;
    }

    /**
     * Returns the low numeric bounds in the order O, S, N, U. Unlike getLowSNUAlp, it never
     * inserts a default row, and any SQLException is ignored silently.
     */
    public float[] getLowSNUNum() {
        // These defaults are used when no gradebook row exists. O's 99.999 differs from the 999.00
        // that getLowSNUAlp inserts for O_LOW_NUM.
        float[] values = {99.999f, 86.500f, 69.500f, 0.000f};
        int x = 0;

        // Get The Saved Grade Book Settings
        String sql = "SELECT O_LOW_NUM,S_LOW_NUM,N_LOW_NUM,U_LOW_NUM FROM GRJGRADEBOOK WHERE "
                + "DISTRICT = ? AND SCHOOL = ? AND YEAR = ? AND RECTYPE = '02' ";

        try {
            PreparedStatement query = dLink.prepareStatement(sql, false);
            query.setString(1, district);
            query.setString(2, school);
            query.setString(3, year);
            ResultSet rs = query.executeQuery();
            while (rs.next()) {
                values[0] = rs.getFloat(1);
                values[1] = rs.getFloat(2);
                values[2] = rs.getFloat(3);
                values[3] = rs.getFloat(4);
            } // While
            rs.close();
            rs = null;
            query.close();
            query = null;
        } catch (SQLException e) {
        }
        sql = null;
        return values;
    }

    /**
     * Get The Grading Scale Switches, Low Alpha Settings
     *
     * @param gradeLevel String
     * @return float[]
     */
    public float[] getLowAlphas(String gradeLevel) {
        // Order is A, B, C, D, F. Each value is 0.0 when no switch row matches the grade level or
        // the query fails.
        float[] values = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        int x = 0;

        try {
            // The scale choice works as in getLowNumerics: the alternate statement replaces the
            // standard one when isAlternateScale() is true.
            PreparedStatement pstmt = dLink
                    .prepareStatement(
                            "SELECT swgsalpafrom,swgsalpbfrom,swgsalpcfrom,swgsalpdfrom,swgsalpffrom FROM SWITCHES " +
                                    "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                    "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale != 'Y'",
                            false);
            if (isAlternateScale()) {
                pstmt = dLink
                        .prepareStatement(
                                "SELECT swgsalpafrom,swgsalpbfrom,swgsalpcfrom,swgsalpdfrom,swgsalpffrom FROM SWITCHES " +
                                        "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                        "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale = 'Y'",
                                false);
            }
            pstmt.setString(1, district);
            pstmt.setString(2, school);
            pstmt.setString(3, year);
            pstmt.setString(4, gradeLevel);
            pstmt.setString(5, gradeLevel);

            ResultSet rs = pstmt.executeQuery();

            while (rs.next()) {
                values[0] = rs.getFloat(1); // A
                values[1] = rs.getFloat(2); // B
                values[2] = rs.getFloat(3); // C
                values[3] = rs.getFloat(4); // D
                values[4] = rs.getFloat(5); // F
            } // While

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getLowAlphas()", "Please Check Your Grading Scales!\n" + e.getMessage());
        }

        return values;
    }

    /**
     * Get The Grading Scale Switches, High Alpha Settings
     *
     * @param gradeLevel String
     * @return float[]
     */
    public float[] getHighAlphas(String gradeLevel) {
        float[] values = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
        int x = 0;

        try {
            // These are the thru (upper) alpha bounds. Paired by index with getLowAlphas, each
            // pair gives one letter's band.
            PreparedStatement pstmt = dLink
                    .prepareStatement(
                            "SELECT swgsalpathru,swgsalpbthru,swgsalpcthru,swgsalpdthru,swgsalpfthru FROM SWITCHES " +
                                    "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                    "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale != 'Y'",
                            false);
            if (isAlternateScale()) {
                pstmt = dLink
                        .prepareStatement(
                                "SELECT swgsalpathru,swgsalpbthru,swgsalpcthru,swgsalpdthru,swgsalpfthru FROM SWITCHES " +
                                        "WHERE swdistrict = ? AND swschool = ? AND swyear = ? AND swrectype = '01' AND " +
                                        "to_number(swgsgdfrom,'00') <= to_number(?,'00') AND to_number(swgsgdthru,'00') >= to_number(?,'00') AND swgsaltscale = 'Y'",
                                false);
            }
            pstmt.setString(1, district);
            pstmt.setString(2, school);
            pstmt.setString(3, year);
            pstmt.setString(4, gradeLevel);
            pstmt.setString(5, gradeLevel);

            ResultSet rs = pstmt.executeQuery();

            while (rs.next()) {
                values[0] = rs.getFloat(1); // A
                values[1] = rs.getFloat(2); // B
                values[2] = rs.getFloat(3); // C
                values[3] = rs.getFloat(4); // D
                values[4] = rs.getFloat(5); // F
            } // While

            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getHighAlphas()", "Please Check Your Grading Scales!\n" + e.getMessage());
        }

        return values;
    }

    /**
     * getDistrictPolicy
     * Return Array Of 20 District Policies. DISTRICT POLICY tab.
     * If Some Pieces Of An Array Are Missing, Use The Correct Defaults On Those Pieces
     * And Notify The Teacher You are Using Defaults
     */
    public String[] getDistrictPolicy(String gradeLevel) {
        // Starts all null. A null slot after the query means no row supplied it, which the default
        // loops below detect.
        String[] policy = new String[20];
        String sql = "SELECT swmpgpyear,swmpgpsem1,swmpgpsem2,swmplastgporexam1,swmplastgporexam2,swmpp1," +
                "swmpp2,swmpp3,swmpp4,swmpp5,swmpp6,swmpp7,swmpp8,swmpe1,swmpe2,swmpc1,swmpminqpa,swmpminqpyr,swmpminqps1," +
                "swmpminqps2 FROM SWITCHES WHERE " +
                "swrectype = '09' AND swyear = ? AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swmpgdfrom,'00') <= ? "
                + "AND to_number(swmpgdthru,'00') >= ?";

        // Set The District Policy Settings
        try {
            // prepareSwitchQuery binds year, school and district in that order, which matches the
            // column order in this WHERE clause. The gradeLevel is compared as text against
            // to_number(...).
            PreparedStatement query = prepareSwitchQuery(sql, gradeLevel);
            ResultSet rs = query.executeQuery();

            // If several rows match, the last row's values win.
            while (rs.next()) {
                for (int i = 0; i < 20; i++) {
                    policy[i] = rs.getString(i + 1);
                }
            }
            rs.close();
            rs = null;
            query.close();
            query = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getDistrictPolicy()", "Please Check Your Sponsor District Policy Settings!\n" + e.getMessage());
        }

        // Trim The Fields And Set The Defaults
        boolean missing = false;

        // Set The Defaults 0.0 For The First 3 Fields
        for (int i = 0; i < 3; i++) {
            if (policy[i] == null) {
                missing = true;
            }
            policy[i] = (policy[i] != null) ? policy[i].trim() : "0.0";
        }
        // Set The Defaults N For Last GP Or Exam, Project 1-8, Exam And Cumulative Flags
        for (int i = 3; i < 16; i++) {
            if (policy[i] == null) {
                missing = true;
            }
            policy[i] = (policy[i] != null) ? policy[i].trim() : "N";
        }

        // Set The Defaults 0.0 For The Minimum Quality Point Fields
        for (int i = 16; i < 20; i++) {
            if (policy[i] == null) {
                missing = true;
            }
            policy[i] = (policy[i] != null) ? policy[i].trim() : "0.0";
        }

        // The non-short-circuit & still evaluates gradeLevel.equals, so a null gradeLevel throws
        // here even when nothing is missing. Grade levels "99" and "88" never show the defaults
        // warning.
        if (missing & (!gradeLevel.equals("99")) & (!gradeLevel.equals("88"))) {
            showErrorDialog("grGradeAssistant.getDistrictPolicy()", "Please check your switches, DISTRICT POLICY tab for gradeLevel " + gradeLevel
                    + ". Defaults are currently being used.");
        }

        sql = null;
        return policy;
    }

    /**
     * getGradeDisplay
     * Get The Report Card Switches Grade Display Settings
     */
    public String[] getGradeDisplay(String gradeLevel) {
        // Defaults cover the five report-card display fields in the order of the SELECT. A
        // matching row replaces all five, possibly with nulls, because these values are not
        // null-checked or trimmed.
        String[] gradeDisplay = {"B", "Y", "Y", "N", "Y"};

        String sql = "SELECT swrcgradedisplay,swrcdispsem,swrcdispfin,swrcdisplaycredit,swrcpartialcredit " +
                "FROM SWITCHES WHERE " +
                "swrectype = '04' AND swyear = ? AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swrcgdfrom,'00') <= ? "
                + "AND to_number(swrcgdthru,'00') >= ?";

        try {
            PreparedStatement query = prepareSwitchQuery(sql, gradeLevel);
            ResultSet rs = query.executeQuery();

            // Last matching row wins.
            while (rs.next()) {
                for (int i = 0; i < 5; i++) {
                    gradeDisplay[i] = rs.getString(i + 1);
                }
            }

            rs.close();
            rs = null;
            query.close();
            query = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getGradeDisplay", "Please Check Your Report Card Settings In Sponsor!\n" + e.getMessage());
        }

        sql = null;
        return gradeDisplay;
    }

    /**
     * getAtndDisc
     * Get The Report Card Switches Detail Setting
     */
    public String getAtndDisc(String gradeLevel) {
        // "N" is returned when no row matches or the query fails. A row with a null column yields
        // null.
        String result = "N";
        String sql = "SELECT swrcdetail FROM SWITCHES WHERE " +
                "swrectype = '04' AND swyear = ? AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swrcgdfrom,'00') <= ? "
                + "AND to_number(swrcgdthru,'00') >= ?";

        try {
            PreparedStatement query = prepareSwitchQuery(sql, gradeLevel);
            ResultSet rs = query.executeQuery();
            while (rs.next()) {
                result = rs.getString(1);
            }
            rs.close();
            rs = null;
            query.close();
            query = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getAtndDisc()", "Please Check Your Report Card Settings In Sponsor!\n" + e.getMessage());
        }

        sql = null;
        return result;
    }


    /**
     * getHoorayGPA
     * Check The Old and Current GPA Average For Print
     * Of Hooray Exceed Threshold Message
     */
    public String getHoorayGPA(String gradeLevel, String old, String cur) {
        // MSG stays empty unless a switch row matches and the increase reaches the threshold.
        String MSG = "", sql = "";
        float threshold = 0.0f, oldGpa = 0.0f, curGpa = 0.0f;

        sql = "SELECT swhogpainc FROM SWITCHES WHERE " +
                "swrectype = '06' AND swyear = ? AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swhrexsungegdfrom,'00') <= ? "
                + "AND to_number(swhrexsungegdthru,'00') >= ?";

        try {
            PreparedStatement query = prepareSwitchQuery(sql, gradeLevel);
            ResultSet rs = query.executeQuery();

            while (rs.next()) {
                threshold = rs.getFloat(1);

                // A blank GPA counts as 0.0. A non-numeric string throws NumberFormatException,
                // which is not caught here. old and cur must be non-null.
                if (!old.trim().equals("")) {
                    oldGpa = Float.parseFloat(old);
                }
                if (!cur.trim().equals("")) {
                    curGpa = Float.parseFloat(cur);
                }
                // The comparison is inclusive. Example: old 2.5, cur 3.0, threshold 0.5 gives a
                // difference of 0.5, so the message prints. The float difference may print with
                // extra digits such as 0.5000001.
                MSG = ((curGpa - oldGpa) >= threshold) ? "** HOORAY * GPA Increased " + (curGpa - oldGpa) + " Points For Grading Period " : "";
            }

            rs.close();
            rs = null;
            query.close();
            query = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getHoorayGPA()", "Please Check Your Grading Scales!\n" + e.getMessage());
        }

        sql = null;
        return MSG;
    }

    /**
     * This mirrors getHoorayGPA but reads the decrease threshold and measures old minus cur.
     * Example: old 3.0, cur 2.0, threshold 1.0 produces the warning.
     */
    public String getWarningGPA(String gradeLevel, String old, String cur) {
        /*
         * Check The Old and Current GPA Average For Print Of Warning Exceeded Threshold Message.
         */
        String MSG = "", sql = "";
        float threshold = 0.0f, oldGpa = 0.0f, curGpa = 0.0f;

        sql = "SELECT swhogpadec FROM SWITCHES WHERE " +
                "swrectype = '06' AND swyear = ? AND swschool = ? AND swdistrict = ? "
                + "AND to_number(swhrexsungegdfrom,'00') <= ? "
                + "AND to_number(swhrexsungegdthru,'00') >= ?";

        try {
            PreparedStatement query = prepareSwitchQuery(sql, gradeLevel);
            ResultSet rs = query.executeQuery();

            while (rs.next()) {
                threshold = rs.getFloat(1);
                if (!old.trim().equals("")) {
                    oldGpa = Float.parseFloat(old);
                }
                if (!cur.trim().equals("")) {
                    curGpa = Float.parseFloat(cur);
                }
                // With no threshold row the result is "". A threshold of 0 warns whenever the GPA
                // did not rise.
                MSG = ((oldGpa - curGpa) >= threshold) ? "** WARNING * GPA Decreased " + (oldGpa - curGpa) + " Points For Grading Period " : "";
            }

            rs.close();
            rs = null;
            query.close();
            query = null;
        } catch (SQLException e) {
            showErrorDialog("grGradeAssistant.getWarningGPA()", e.getMessage());
        }

        sql = null;

        return MSG;
    }

    /**
     * The SQL must have exactly these five placeholders in this order: year, school, district,
     * then the grade level twice for the from and thru bounds. This is the reverse key order of
     * the grading-scale queries above.
     */
    private PreparedStatement prepareSwitchQuery(String sql, String gradeLevel) throws SQLException {
        PreparedStatement query = dLink.prepareStatement(sql, false);
        query.setString(1, year);
        query.setString(2, school);
        query.setString(3, district);
        query.setString(4, gradeLevel);
        query.setString(5, gradeLevel);
        return query;
    }
} // Class
