package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import javax.swing.JFrame;

/**
 * Running totals for the import: current is the row number used as the prefix in console error
 * lines, and created is raised only after a row's INSERT succeeds.
 */
public class miscLeapGeeBuild extends JFrame implements MouseListener {
    private int current;
    private int created;
    /**
     * This district code goes into the TSDISTRICT column of every inserted row, not a value from
     * the input row.
     */
    private String testDistrict;
    private PCLDataLink dLink;

    /*
     * Inserts imported test score rows into the database, one method per test format.
     */
    class ActualTask {

        /**
         * Inserts one row in the general score layout into TEST with 70 bound parameters. The
         * array must hold at least 69 entries (index 68 is the last one read). A shorter row
         * throws ArrayIndexOutOfBoundsException, which this method does not catch.
         */
        private void insertRecord(String[] value) {

            try {

                // The 70 placeholders line up one-to-one with the 70 listed columns. Adding a
                // column without adding a "?" and a matching setter in the same position shifts
                // every later value into the wrong column.
                PreparedStatement pstmt = dLink.prepareStatement(
                        "INSERT INTO TEST ("
                        + "TSTESTDISTRICT, "
                        + "TSTESTSCHOOL, "
                        + "TSTESTMONTH, "
                        + "TSTESTYEAR, "
                        + "TSLNAME, "
                        + "TSFNAME, "
                        + "TSMNAME, "
                        + "TSSSN, "
                        + "TSSIDNO, "
                        + "TSLAGENID, "
                        + "TSTESTGRADE, "
                        + "TSTESTSTATUS, "
                        + "TSELASCALESCORE, "
                        + "TSGEEMLA, "
                        + "TSELATESTSTATUS, "
                        + "TSELASTRAND1, "
                        + "TSELASTRAND2, "
                        + "TSELASTRAND3, "
                        + "TSELASTRAND5, "
                        + "TSELASTRAND6, "
                        + "TSELASTRAND7, "
                        + "TSMATHSCALESCORE, "
                        + "TSGEEMA, "
                        + "TSMATHTESTSTATUS, "
                        + "TSMATHSTRANDN, "
                        + "TSMATHSTRANDA, "
                        + "TSMATHSTRANDM, "
                        + "TSMATHSTRANDG, "
                        + "TSMATHSTRANDD, "
                        + "TSMATHSTRANDP, "
                        + "TSSCISCALESCORE, "
                        + "TSGEESC, "
                        + "TSSCITESTSTATUS, "
                        + "TSSCISTRANDSI, "
                        + "TSSCISTRANDPS, "
                        + "TSSCISTRANDLS, "
                        + "TSSCISTRANDESS, "
                        + "TSSCISTRANDSE, "
                        + "TSSOCSCALESCORE, "
                        + "TSGEESS, "
                        + "TSSOCTESTSTATUS, "
                        + "TSSOCSTRANDG, "
                        + "TSSOCSTRANDC, "
                        + "TSSOCSTRANDE, "
                        + "TSSOCSTRANDH, "
                        + "TSLOGIN, "
                        + "TSMACHINE, "
                        + "TSIPADDRESS, "
                        + "TSRECDATE, "
                        + "TSPROGRAM, "
                        + "TSDOB, "
                        + "TSTESTTYPE, "
                        + "TSREADSUBSCALESCORE, "
                        + "TSREADSUBTESTSTATUS, "
                        + "TSEDCLASS, "
                        + "TSLEP, "
                        + "TSSECTION504, "
                        + "TSEXCEPTIONALITY,"
                        + "TSDISTRICT, "
                        + "TSELASTRAND4, "
                        + "TSMATHSTRAND1, "
                        + "TSMATHSTRAND2, "
                        + "TSMATHSTRAND3, "
                        + "TSMATHSTRAND4, "
                        + "TSMATHSTRAND5, "
                        + "TSMATHSTRAND6, "
                        + "TSMATHSTRAND7, "
                        + "TSMATHSTRAND8, "
                        + "TSMATHSTRAND9, "
                        + "TSMATHSTRAND10) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?, "
                        + "?,?,?,?,?,?,?,?,?,?, "
                        + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?, "
                        + "?,?,?,?,?,?,?,?,?,?, " // Social Studies end
                        + "?,?,?,?,?, "
                        + "?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,?,?,?,?,?,?,"
                        + "?)", true);

                // Each truncate length caps the field before binding, so an overlong input is
                // shortened rather than rejected. Parameters 1 to 49 read value[n] for parameter
                // n.
                pstmt.setString(1, StringUtil.truncate(value[1], 6));
                pstmt.setString(2, StringUtil.truncate(value[2], 6));
                pstmt.setString(3, StringUtil.truncate(value[3], 2));
                pstmt.setString(4, StringUtil.truncate(value[4], 4));
                pstmt.setString(5, StringUtil.truncate(value[5], 25));
                pstmt.setString(6, StringUtil.truncate(value[6], 25));
                pstmt.setString(7, StringUtil.truncate(value[7], 25));
                pstmt.setString(8, StringUtil.truncate(value[8], 9));
                pstmt.setString(9, StringUtil.truncate(value[9], 9));
                pstmt.setString(10, StringUtil.truncate(value[10], 9));
                pstmt.setString(11, StringUtil.truncate(value[11], 2));
                pstmt.setString(12, StringUtil.truncate(value[12], 1));
                pstmt.setString(13, StringUtil.truncate(value[13], 3));
                pstmt.setString(14, StringUtil.truncate(value[14], 3));
                pstmt.setString(15, StringUtil.truncate(value[15], 20));
                pstmt.setString(16, StringUtil.truncate(value[16], 3));
                pstmt.setString(17, StringUtil.truncate(value[17], 3));
                pstmt.setString(18, StringUtil.truncate(value[18], 3));
                pstmt.setString(19, StringUtil.truncate(value[19], 3));
                pstmt.setString(20, StringUtil.truncate(value[20], 3));
                pstmt.setString(21, StringUtil.truncate(value[21], 3));
                pstmt.setString(22, StringUtil.truncate(value[22], 3));
                pstmt.setString(23, StringUtil.truncate(value[23], 3));
                pstmt.setString(24, StringUtil.truncate(value[24], 20));
                pstmt.setString(25, StringUtil.truncate(value[25], 3));
                pstmt.setString(26, StringUtil.truncate(value[26], 3));
                pstmt.setString(27, StringUtil.truncate(value[27], 3));
                pstmt.setString(28, StringUtil.truncate(value[28], 3));
                pstmt.setString(29, StringUtil.truncate(value[29], 3));
                pstmt.setString(30, StringUtil.truncate(value[30], 3));
                pstmt.setString(31, StringUtil.truncate(value[31], 3));
                pstmt.setString(32, StringUtil.truncate(value[32], 3));
                pstmt.setString(33, StringUtil.truncate(value[33], 20));
                pstmt.setString(34, StringUtil.truncate(value[34], 3));
                pstmt.setString(35, StringUtil.truncate(value[35], 3));
                pstmt.setString(36, StringUtil.truncate(value[36], 3));
                pstmt.setString(37, StringUtil.truncate(value[37], 3));
                pstmt.setString(38, StringUtil.truncate(value[38], 3));
                pstmt.setString(39, StringUtil.truncate(value[39], 3));
                pstmt.setString(40, StringUtil.truncate(value[40], 3));
                pstmt.setString(41, StringUtil.truncate(value[41], 20));
                pstmt.setString(42, StringUtil.truncate(value[42], 3));
                pstmt.setString(43, StringUtil.truncate(value[43], 3));
                pstmt.setString(44, StringUtil.truncate(value[44], 3));
                pstmt.setString(45, StringUtil.truncate(value[45], 3));
                pstmt.setString(46, StringUtil.truncate(value[46], 25));
                // Login and machine are bound as given, with no length cap.
                pstmt.setString(47, value[47]);
                pstmt.setString(48, value[48]);
                // The record date must arrive in yyyy-MM-dd form, for example "2010-05-14".
                pstmt.setDate(49, StringUtil.parseSqlDate(value[49], "yyyy-MM-dd"));
                // Parameter 50 (TSPROGRAM) is a fixed label and consumes no input field. From here
                // on, parameter n reads value[n-1], for example parameter 51 reads value[50].
                pstmt.setString(50, "Import Test Scores");
                pstmt.setString(51, StringUtil.truncate(value[50], 10));
                pstmt.setString(52, StringUtil.truncate(value[51], 2));
                pstmt.setString(53, StringUtil.truncate(value[52], 3));
                pstmt.setString(54, StringUtil.truncate(value[53], 20));
                pstmt.setString(55, StringUtil.truncate(value[54], 1));
                pstmt.setString(56, StringUtil.truncate(value[55], 1));
                pstmt.setString(57, StringUtil.truncate(value[56], 1));

                pstmt.setString(58, StringUtil.truncate(value[57], 3));
                // Parameter 59 (TSDISTRICT) comes from testDistrict and also consumes no input
                // field. From here on, parameter n reads value[n-2], for example parameter 70
                // reads value[68].
                pstmt.setString(59, testDistrict);
                pstmt.setString(60, StringUtil.truncate(value[58], 3));
                pstmt.setString(61, StringUtil.truncate(value[59], 3));
                pstmt.setString(62, StringUtil.truncate(value[60], 3));
                pstmt.setString(63, StringUtil.truncate(value[61], 3));
                pstmt.setString(64, StringUtil.truncate(value[62], 3));
                pstmt.setString(65, StringUtil.truncate(value[63], 3));
                pstmt.setString(66, StringUtil.truncate(value[64], 3));
                pstmt.setString(67, StringUtil.truncate(value[65], 3));
                pstmt.setString(68, StringUtil.truncate(value[66], 3));
                pstmt.setString(69, StringUtil.truncate(value[67], 3));
                pstmt.setString(70, StringUtil.truncate(value[68], 3));
                pstmt.executeUpdate();
                pstmt.close();
                pstmt = null;
                // Only rows that reached the database are counted. A failed row leaves created
                // unchanged.
                created++;
            }
            catch (SQLException sqle) {
                System.out.println(current + ": Error Inserting Record - " + sqle.getMessage());
                writeError("Error Inserting Record - " + sqle.getMessage());
            }
        }

        /**
         * Inserts one row in the ELDA layout. It lists 40 columns but binds only 35 parameters.
         * The last index read is value[31], so the array needs at least 32 entries.
         */
        private void insertEldaRecord(String[] value) {
            try {

                // Five of the 40 values are written directly in the SQL rather than bound. Both
                // record dates come from the database's CURRENT_DATE, both program columns are the
                // fixed label, and the test type is always '14'. That leaves 35 placeholders, the
                // last of which is TSDISTRICT.
                PreparedStatement pstmt = dLink.prepareStatement(
                        "INSERT INTO TEST ("
                        + "TSTESTDISTRICT, " //1
                        + "TSTESTSCHOOL, "
                        + "TSTESTMONTH, "
                        + "TSTESTYEAR, "
                        + "TSLNAME, "
                        + "TSFNAME, " //6
                        + "TSMNAME, "
                        + "TSSSN, "
                        + "TSSIDNO, "
                        + "TSTESTGRADE, "
                        + "TSDOB, " //11
                        + "tseldanativelanguage, "
                        + "tseldacomprehensionlevel, "
                        + "tseldacompositescore, "
                        + "tseldacompositelevel, "
                        + "tseldareadingrawscore, " //16
                        + "tseldareadingscalescore, "
                        + "tseldareadinglevel, "
                        + "tseldawritingrawscore, "
                        + "tseldawritingscalescore, "
                        + "tseldawritinglevel, " //21
                        + "tseldalisteningrawscore, "
                        + "tseldalisteningscalescore, "
                        + "tseldalisteninglevel, "
                        + "tseldaspeakingrawscore, "
                        + "tseldaspeakingscalescore, " //26
                        + "tseldaspeakinglevel, "
                        + "tsstateid, "
                        + "TSLOGIN, "
                        + "TSLOGIN2, "
                        + "TSMACHINE, " //31
                        + "TSMACHINE2, "
                        + "TSIPADDRESS, "
                        + "TSIPADDRESS2, "
                        + "TSRECDATE, "
                        + "TSRECDATE2," // 36
                        + "TSPROGRAM,"
                        + "TSPROGRAM2,"
                        + "TSDISTRICT,"
                        + "TSTESTTYPE) " // 40
                        + "VALUES "
                        + "(?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,?,?,?,?,?,?,"
                        + "?,?,?,?,"
                        + "(SELECT CURRENT_DATE),"
                        + "(SELECT CURRENT_DATE),"
                        + "'Import Test Scores',"
                        + "'Import Test Scores',"
                        + "?,'14')", true);

                // Parameters 1 to 27 read value[n] for parameter n. The grade here sits at
                // position 10 because this layout has no TSLAGENID column, unlike the other two
                // layouts.
                pstmt.setString(1, StringUtil.truncate(value[1], 6));
                pstmt.setString(2, StringUtil.truncate(value[2], 6));
                pstmt.setString(3, StringUtil.truncate(value[3], 2));
                pstmt.setString(4, StringUtil.truncate(value[4], 4));
                pstmt.setString(5, StringUtil.truncate(value[5], 25));
                pstmt.setString(6, StringUtil.truncate(value[6], 25));
                pstmt.setString(7, StringUtil.truncate(value[7], 25));
                pstmt.setString(8, StringUtil.truncate(value[8], 9));
                pstmt.setString(9, StringUtil.truncate(value[9], 9));
                pstmt.setString(10, StringUtil.truncate(value[10], 2));
                pstmt.setString(11, StringUtil.truncate(value[11], 10));
                pstmt.setString(12, StringUtil.truncate(value[12], 10));
                pstmt.setString(13, StringUtil.truncate(value[13], 25));
                pstmt.setString(14, StringUtil.truncate(value[14], 3));
                pstmt.setString(15, StringUtil.truncate(value[15], 25));
                pstmt.setString(16, StringUtil.truncate(value[16], 3));
                pstmt.setString(17, StringUtil.truncate(value[17], 3));
                pstmt.setString(18, StringUtil.truncate(value[18], 25));
                pstmt.setString(19, StringUtil.truncate(value[19], 3));
                pstmt.setString(20, StringUtil.truncate(value[20], 3));
                pstmt.setString(21, StringUtil.truncate(value[21], 25));
                pstmt.setString(22, StringUtil.truncate(value[22], 3));
                pstmt.setString(23, StringUtil.truncate(value[23], 3));
                pstmt.setString(24, StringUtil.truncate(value[24], 25));
                pstmt.setString(25, StringUtil.truncate(value[25], 3));
                pstmt.setString(26, StringUtil.truncate(value[26], 3));
                pstmt.setString(27, StringUtil.truncate(value[27], 25));
                // The state id is scrubbed rather than truncated, so its length is not capped
                // here.
                pstmt.setString(28, StringUtil.scrub(value[28])); //StateID
                // Each paired column (login, machine, IP address) receives the same input field
                // twice. As a result, parameters 29 to 34 read only value[29] to value[31].
                pstmt.setString(29, StringUtil.truncate(value[29], 25)); //Login
                pstmt.setString(30, StringUtil.truncate(value[29], 25));
                pstmt.setString(31, StringUtil.scrub(value[30]));
                pstmt.setString(32, StringUtil.scrub(value[30]));
                pstmt.setString(33, StringUtil.scrub(value[31]));
                pstmt.setString(34, StringUtil.scrub(value[31]));
                // Parameter 35 is TSDISTRICT. The test type that follows it is the literal '14',
                // so no setter exists for it.
                pstmt.setString(35, testDistrict);

                pstmt.executeUpdate();
                pstmt.close();
                pstmt = null;
                created++;
            }
            catch (SQLException sqle) {
                System.out.println(current + ": Error Inserting Record - " + sqle.getMessage());
                writeError("Error Inserting Record - " + sqle.getMessage());
            }
        }

        /**
         * Inserts one row in the iLEAP layout with 93 bound parameters. This layout adds the
         * stanine, normal curve and percentile rank columns. The last index read is value[91], so
         * the array needs at least 92 entries.
         */
        private void insertILeapRecord(String[] value) {

            try {

                // There are 93 columns and 93 placeholders. The trailing comments count
                // placeholders in groups of ten up to 80, then two, ten, and one more.
                PreparedStatement pstmt = dLink.prepareStatement(
                        "INSERT INTO TEST ("
                        + "TSTESTDISTRICT, "
                        + "TSTESTSCHOOL, "
                        + "TSTESTMONTH, "
                        + "TSTESTYEAR, "
                        + "TSLNAME, "
                        + "TSFNAME, "
                        + "TSMNAME, "
                        + "TSSSN, "
                        + "TSSIDNO, "
                        + "TSLAGENID, "
                        + "TSTESTGRADE, "
                        + "TSTESTSTATUS, "
                        + "TSELASCALESCORE, "
                        + "TSGEEMLA, "
                        + "TSELATESTSTATUS, "
                        + "TSELASTRAND1, "
                        + "TSELASTRAND2, "
                        + "TSELASTRAND3, "
                        + "TSELASTRAND5, "
                        + "TSELASTRAND6, "
                        + "TSELASTRAND7, "
                        + "TSMATHSCALESCORE, "
                        + "TSGEEMA, "
                        + "TSMATHTESTSTATUS, "
                        + "TSMATHSTRANDN, "
                        + "TSMATHSTRANDA, "
                        + "TSMATHSTRANDM, "
                        + "TSMATHSTRANDG, "
                        + "TSMATHSTRANDD, "
                        + "TSMATHSTRANDP, "
                        + "TSSCISCALESCORE, "
                        + "TSGEESC, "
                        + "TSSCITESTSTATUS, "
                        + "TSSCISTRANDSI, "
                        + "TSSCISTRANDPS, "
                        + "TSSCISTRANDLS, "
                        + "TSSCISTRANDESS, "
                        + "TSSCISTRANDSE, "
                        + "TSSOCSCALESCORE, "
                        + "TSGEESS, "
                        + "TSSOCTESTSTATUS, "
                        + "TSSOCSTRANDG, "
                        + "TSSOCSTRANDC, "
                        + "TSSOCSTRANDE, "
                        + "TSSOCSTRANDH, "
                        + "TSLOGIN, "
                        + "TSMACHINE, "
                        + "TSIPADDRESS, "
                        + "TSRECDATE, "
                        + "TSPROGRAM, "
                        + "TSDOB, "
                        + "TSTESTTYPE, "
                        + "TSVOCSTANSCORE, "
                        + "TSVOCNATSTANINE, "
                        + "TSVOCNORMALCURVE, "
                        + "TSVOCNATPERCRANK, "
                        + "TSCOMPSTANSCORE, "
                        + "TSCOMPNATSTANINE, "
                        + "TSCOMPNORMALCURVEEQ, "
                        + "TSCOMPNATPERCRANK, "
                        + "TSREADTOTSTANSCORE, "
                        + "TSREADTOTNATSTANINE, "
                        + "TSREADTOTNORMCUREQ, "
                        + "TSREADTOTNATPERCRANK, "
                        + "TSLANSTANSCORE, "
                        + "TSLANNATSTANINE, "
                        + "TSLANNORCUREQ, "
                        + "TSLANNATPERRANK, "
                        + "TSMATTOTSTANSCORE, "
                        + "TSMATTOTNATSTAN, "
                        + "TSMATTOTNORCUREQ, "
                        + "TSMATTOTNATPERRANK, "
                        + "TSSURCORTOTSTANSC, "
                        + "TSSURCORTOTNATSTAN, "
                        + "TSSURCORTOTNORCUREQ, "
                        + "TSSURCORTOTNATPERRNK, "
                        + "TSREADSUBSCALESCORE, "
                        + "TSREADSUBTESTSTATUS, "
                        + "TSEDCLASS, "
                        + "TSLEP, "
                        + "TSSECTION504, "
                        + "TSDISTRICT, "
                        + "TSELASTRAND4, "
                        + "TSMATHSTRAND1, "
                        + "TSMATHSTRAND2, "
                        + "TSMATHSTRAND3, "
                        + "TSMATHSTRAND4, "
                        + "TSMATHSTRAND5, "
                        + "TSMATHSTRAND6, "
                        + "TSMATHSTRAND7, "
                        + "TSMATHSTRAND8, "
                        + "TSMATHSTRAND9, "
                        + "TSMATHSTRAND10) "
                        + "VALUES (?,?,?,?,?,?,?,?,?,?," // 10
                        + "?,?,?,?,?,?,?,?,?,?," // 20
                        + "?,?,?,?,?,?,?,?,?,?," // 30
                        + "?,?,?,?,?,?,?,?,?,?," // 40
                        + "?,?,?,?,?,?,?,?,?,?," // 50
                        + "?,?,?,?,?,?,?,?,?,?," // 60
                        + "?,?,?,?,?,?,?,?,?,?," // 70
                        + "?,?,?,?,?,?,?,?,?,?," // 80
                        + "?,?,"
                        + "?,?,?,?,?,?,?,?,?,?,"
                        + "?)", true);

                // Parameters 1 to 49 follow the same mapping and truncation lengths as
                // insertRecord.
                pstmt.setString(1, StringUtil.truncate(value[1], 6));
                pstmt.setString(2, StringUtil.truncate(value[2], 6));
                pstmt.setString(3, StringUtil.truncate(value[3], 2));
                pstmt.setString(4, StringUtil.truncate(value[4], 4));
                pstmt.setString(5, StringUtil.truncate(value[5], 25));
                pstmt.setString(6, StringUtil.truncate(value[6], 25));
                pstmt.setString(7, StringUtil.truncate(value[7], 25));
                pstmt.setString(8, StringUtil.truncate(value[8], 9));
                pstmt.setString(9, StringUtil.truncate(value[9], 9));
                pstmt.setString(10, StringUtil.truncate(value[10], 9));
                pstmt.setString(11, StringUtil.truncate(value[11], 2));
                pstmt.setString(12, StringUtil.truncate(value[12], 1));
                pstmt.setString(13, StringUtil.truncate(value[13], 3));
                pstmt.setString(14, StringUtil.truncate(value[14], 3));
                pstmt.setString(15, StringUtil.truncate(value[15], 20));
                pstmt.setString(16, StringUtil.truncate(value[16], 3));
                pstmt.setString(17, StringUtil.truncate(value[17], 3));
                pstmt.setString(18, StringUtil.truncate(value[18], 3));
                pstmt.setString(19, StringUtil.truncate(value[19], 3));
                pstmt.setString(20, StringUtil.truncate(value[20], 3));
                pstmt.setString(21, StringUtil.truncate(value[21], 3));
                pstmt.setString(22, StringUtil.truncate(value[22], 3));
                pstmt.setString(23, StringUtil.truncate(value[23], 3));
                pstmt.setString(24, StringUtil.truncate(value[24], 20));
                pstmt.setString(25, StringUtil.truncate(value[25], 3));
                pstmt.setString(26, StringUtil.truncate(value[26], 3));
                pstmt.setString(27, StringUtil.truncate(value[27], 3));
                pstmt.setString(28, StringUtil.truncate(value[28], 3));
                pstmt.setString(29, StringUtil.truncate(value[29], 3));
                pstmt.setString(30, StringUtil.truncate(value[30], 3));
                pstmt.setString(31, StringUtil.truncate(value[31], 3));
                pstmt.setString(32, StringUtil.truncate(value[32], 3));
                pstmt.setString(33, StringUtil.truncate(value[33], 20));
                pstmt.setString(34, StringUtil.truncate(value[34], 3));
                pstmt.setString(35, StringUtil.truncate(value[35], 3));
                pstmt.setString(36, StringUtil.truncate(value[36], 3));
                pstmt.setString(37, StringUtil.truncate(value[37], 3));
                pstmt.setString(38, StringUtil.truncate(value[38], 3));
                pstmt.setString(39, StringUtil.truncate(value[39], 3));
                pstmt.setString(40, StringUtil.truncate(value[40], 3));
                pstmt.setString(41, StringUtil.truncate(value[41], 20));
                pstmt.setString(42, StringUtil.truncate(value[42], 3));
                pstmt.setString(43, StringUtil.truncate(value[43], 3));
                pstmt.setString(44, StringUtil.truncate(value[44], 3));
                pstmt.setString(45, StringUtil.truncate(value[45], 3));
                pstmt.setString(46, StringUtil.truncate(value[46], 25));
                pstmt.setString(47, value[47]);
                pstmt.setString(48, value[48]);
                // The record date must be in yyyy-MM-dd form.
                pstmt.setDate(49, StringUtil.parseSqlDate(value[49], "yyyy-MM-dd"));
                // Parameter 50 is the fixed program label, so parameters 51 to 81 read value[n-1].
                pstmt.setString(50, "Import Test Scores");
                // Parameters 53 to 77 are the 25 norm-referenced score fields (vocabulary through
                // survey core total), each capped at 3 characters.
                pstmt.setString(51, StringUtil.truncate(value[50], 10));
                pstmt.setString(52, StringUtil.truncate(value[51], 2));
                pstmt.setString(53, StringUtil.truncate(value[52], 3));
                pstmt.setString(54, StringUtil.truncate(value[53], 3));
                pstmt.setString(55, StringUtil.truncate(value[54], 3));
                pstmt.setString(56, StringUtil.truncate(value[55], 3));
                pstmt.setString(57, StringUtil.truncate(value[56], 3));
                pstmt.setString(58, StringUtil.truncate(value[57], 3));
                pstmt.setString(59, StringUtil.truncate(value[58], 3));
                pstmt.setString(60, StringUtil.truncate(value[59], 3));
                pstmt.setString(61, StringUtil.truncate(value[60], 3));
                pstmt.setString(62, StringUtil.truncate(value[61], 3));
                pstmt.setString(63, StringUtil.truncate(value[62], 3));
                pstmt.setString(64, StringUtil.truncate(value[63], 3));
                pstmt.setString(65, StringUtil.truncate(value[64], 3));
                pstmt.setString(66, StringUtil.truncate(value[65], 3));
                pstmt.setString(67, StringUtil.truncate(value[66], 3));
                pstmt.setString(68, StringUtil.truncate(value[67], 3));
                pstmt.setString(69, StringUtil.truncate(value[68], 3));
                pstmt.setString(70, StringUtil.truncate(value[69], 3));
                pstmt.setString(71, StringUtil.truncate(value[70], 3));
                pstmt.setString(72, StringUtil.truncate(value[71], 3));
                pstmt.setString(73, StringUtil.truncate(value[72], 3));
                pstmt.setString(74, StringUtil.truncate(value[73], 3));
                pstmt.setString(75, StringUtil.truncate(value[74], 3));
                pstmt.setString(76, StringUtil.truncate(value[75], 3));
                pstmt.setString(77, StringUtil.truncate(value[76], 3));
                pstmt.setString(78, StringUtil.truncate(value[77], 20));
                pstmt.setString(79, StringUtil.truncate(value[78], 1));
                pstmt.setString(80, StringUtil.truncate(value[79], 1));
                pstmt.setString(81, StringUtil.truncate(value[80], 1));
                // Parameter 82 (TSDISTRICT) comes from testDistrict, so parameters 83 to 93 read
                // value[n-2]. For example, parameter 93 reads value[91].
                pstmt.setString(82, testDistrict);
                pstmt.setString(83, StringUtil.truncate(value[81], 3));
                pstmt.setString(84, StringUtil.truncate(value[82], 3));
                pstmt.setString(85, StringUtil.truncate(value[83], 3));
                pstmt.setString(86, StringUtil.truncate(value[84], 3));
                pstmt.setString(87, StringUtil.truncate(value[85], 3));
                pstmt.setString(88, StringUtil.truncate(value[86], 3));
                pstmt.setString(89, StringUtil.truncate(value[87], 3));
                pstmt.setString(90, StringUtil.truncate(value[88], 3));
                pstmt.setString(91, StringUtil.truncate(value[89], 3));
                pstmt.setString(92, StringUtil.truncate(value[90], 3));
                pstmt.setString(93, StringUtil.truncate(value[91], 3));

                pstmt.executeUpdate();
                pstmt.close();
                pstmt = null;
                // A row is counted only after executeUpdate returns without an SQLException.
                created++;
            }
            catch (SQLException sqle) {
                System.out.println(current + ": Error Inserting Record - " + sqle.getMessage());
                writeError("Error Inserting Record - " + sqle.getMessage());
            }
        }

    }

}
