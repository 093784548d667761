package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import javax.swing.JFrame;

/**
 * Swing frame that loads imported test score rows into the TEST table through dLink and keeps
 * running counts of rows created and updated.
 */
public class miscLeapGeeBuild extends JFrame implements MouseListener {

    // Database Connections
    //
    private PCLDataLink dLink;

    /**
     * Bound into TSDISTRICT on every insert and update, whatever district value the input row
     * carries in vals[1].
     */
    private String testDistrict;

    /**
     * Used only as a prefix in error output here, so a failed statement can be matched to the
     * input row being processed.
     */
    private int current = 0;
    /**
     * Raised only after an insert's executeUpdate returns without an SQLException, so failed rows
     * are never counted.
     */
    private int created = 0;
    /**
     * Raised only after an update's executeUpdate returns, even if no row matched RECNUM, so it
     * counts statements run, not rows changed.
     */
    private int updated = 0;

    /**
     * Holds the per-row writers. Each expects vals to be one parsed input row in a fixed column
     * layout and reads fixed indexes, so a shorter row throws ArrayIndexOutOfBoundsException,
     * which none of them catch.
     */
    class ActualTask {

        /**
         * Inserts one ACT-style row. vals[0] is not read here because RECNUM is not in the column
         * list, and the record number is only used by the updates.
         */
        private void insertActRecord(String [] vals, String testType) {

            try {

                // The 51 columns listed must match the 51 placeholders below (36 in the first
                // block plus 15 more) and the 51 set calls in the same order. Adding a column
                // means changing all three together.
                String ins = "INSERT INTO TEST (TSTESTDISTRICT, TSTESTSCHOOL, TSTESTMONTH, TSTESTYEAR, TSLNAME, TSFNAME, TSMNAME, TSSSN, TSSIDNO, TSTESTGRADE, TSDOB, TSACTENG, TSACTMATH, TSACTREAD, TSACTREASON, " +
                             "TSACTCOMP, TSACTENG_UM, TSACTENG_RS, TSACTMATH_EA, TSACTMATH_AG, TSACTMATH_GT, TSACTREAD_SS, TSACTREAD_AL, TSACTEW, TSACTWR, TSLOGIN, TSMACHINE, TSIPADDRESS, TSRECDATE, " + 
                             "TSPROGRAM, TSLOGIN2, TSMACHINE2, TSIPADDRESS2, TSRECDATE2, TSPROGRAM2, TSTESTTYPE, TSDISTRICT, TSACTCOMPLOW, TSACTCOMPHIGH, " +
                             "TSACTSUBJECTSCORE, TSACTIDEAS, TSACTDEVELOPMENT, TSACTORGANIZATION, TSACTLANGUAGE, TSACTNATNORMS, " +
                             "TSACTELASCCORE, TSACTELANORMS, TSACTSTEMSCORE, TSACTSTEMNORMS, TSACTCOMPLEXTEXT, TSACTCAREER) VALUES " +
                             "(?,?,?,?,?,?,?,?,?,?," +
                             "?,?,?,?,?,?,?,?,?,?," +
                             "?,?,?,?,?,?,?,?,?,?," +
                             "?,?,?,?,?,?,";
                // Completes the VALUES list. The first part ends with a trailing comma, so this
                // string must start with a placeholder.
                ins += "?,?,?,?,?,?,?,?,?,?," + "?,?,?,?,?)";

                PreparedStatement pstmt = dLink.prepareStatement(ins, true);

                // Parameter indexes are 1-based in JDBC, and i++ means the order of the set calls
                // alone decides which column each value reaches.
                int i = 1;

                pstmt.setString(i++, StringUtil.truncate(vals[1], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[2], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[3], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[4], 4));
                pstmt.setString(i++, StringUtil.truncate(vals[5], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[6], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[7], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[8], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[9], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[10], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[11], 10));
                pstmt.setFloat(i++, getFloat(vals[12]));
                pstmt.setFloat(i++, getFloat(vals[13]));
                pstmt.setFloat(i++, getFloat(vals[14]));
                pstmt.setFloat(i++, getFloat(vals[15]));
                pstmt.setFloat(i++, getFloat(vals[16]));
                pstmt.setInt(i++, getInt(vals[17]));
                pstmt.setInt(i++, getInt(vals[18]));
                pstmt.setInt(i++, getInt(vals[19]));
                pstmt.setInt(i++, getInt(vals[20]));
                pstmt.setInt(i++, getInt(vals[21]));
                pstmt.setInt(i++, getInt(vals[22]));
                pstmt.setInt(i++, getInt(vals[23]));
                // TSACTEW and TSACTWR come before the audit columns in the SQL, but their source
                // values sit at vals[28] and vals[29]. That is why the index jumps from 23 to 28
                // and then back to 24.
                pstmt.setInt(i++, getInt(vals[28]));
                pstmt.setInt(i++, getInt(vals[29]));
                // vals[24] to vals[27] fill login, machine, IP address and record date. They are
                // bound twice on insert, first for the creation audit columns and again here for
                // the second set, so both start out equal.
                pstmt.setString(i++, StringUtil.truncate(vals[24], 25));
                pstmt.setString(i++, StringUtil.scrub(vals[25]));
                pstmt.setString(i++, vals[26]);
                // The date must be in yyyy-MM-dd form to be parsed for TSRECDATE.
                pstmt.setDate(i++, StringUtil.parseSqlDate(vals[27], "yyyy-MM-dd"));
                pstmt.setString(i++, "Import Test Scores");

                // This second audit set is the one the update methods overwrite, so the first set
                // keeps the original creation details.
                pstmt.setString(i++, StringUtil.truncate(vals[24], 25));
                pstmt.setString(i++, StringUtil.scrub(vals[25]));
                pstmt.setString(i++, vals[26]);
                pstmt.setDate(i++, StringUtil.parseSqlDate(vals[27], "yyyy-MM-dd"));
                pstmt.setString(i++, "Import Test Scores");
                // The test type comes from the caller rather than from the row, so one input file
                // is stored under a single type.
                pstmt.setString(i++, testType);
                pstmt.setString(i++, testDistrict);
                // vals[30] and vals[31] fill TSACTCOMPLOW and TSACTCOMPHIGH as integers. The
                // remaining fields are stored as 2- or 1-character strings.
                pstmt.setInt(i++, getInt(vals[30]));
                pstmt.setInt(i++, getInt(vals[31]));
                pstmt.setString(i++, StringUtil.truncate(vals[32], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[33], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[34], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[35], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[36], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[37], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[38], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[39], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[40], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[41], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[42], 1));
                pstmt.setString(i++, StringUtil.truncate(vals[43], 1));

                // If this throws, the statement is never closed and created is not raised. The row
                // is only reported, and processing of later rows continues.
                pstmt.executeUpdate();

                pstmt.close();
                pstmt = null;
                created++;

            } catch(SQLException sqle) {

                // The error goes to standard output and also through writeError, so a batch run
                // leaves a record of rows that were skipped.
                System.out.println(current + ": Error Inserting Record - " + sqle.getMessage());
                writeError("Error Inserting Record - " + sqle.getMessage());


            } // End try/catch block


        } // End insertActRecord method

        /**
         * Rewrites an existing ACT-style row identified by RECNUM from vals[0]. It uses the same
         * layout as insertActRecord, but it touches only the second audit set so the creation
         * audit fields are kept.
         */
        private void updateActRecord(String [] vals, String testType) {

            try {

                // The 46 SET placeholders plus the RECNUM placeholder give 47 parameters. These
                // must match the set calls in number and order.
                String upd = "UPDATE TEST SET TSTESTDISTRICT = ?, TSTESTSCHOOL = ?, TSTESTMONTH = ?, TSTESTYEAR = ?, TSLNAME = ?, TSFNAME = ?, TSMNAME = ?, " + 
                          "TSSSN = ?, TSSIDNO = ?, TSTESTGRADE = ?, TSDOB = ?, TSACTENG = ?, TSACTMATH = ?, TSACTREAD = ?, TSACTREASON = ?, TSACTCOMP = ?, " +
                          "TSACTENG_UM = ?, TSACTENG_RS = ?, TSACTMATH_EA = ?, TSACTMATH_AG = ?, TSACTMATH_GT = ?, TSACTREAD_SS = ?, TSACTREAD_AL = ?, " +
                          "TSACTEW = ?, TSACTWR = ?, TSLOGIN2 = ?, TSMACHINE2 = ?, TSIPADDRESS2 = ?, TSRECDATE2 = ?, TSPROGRAM2 = ?, " +
                          "TSTESTTYPE = ?, TSDISTRICT = ?, TSACTCOMPLOW = ?, TSACTCOMPHIGH = ?, ";
                          upd += "TSACTSUBJECTSCORE = ?, TSACTIDEAS = ?, TSACTDEVELOPMENT = ?, TSACTORGANIZATION = ?, ";
                          upd += "TSACTLANGUAGE = ?, TSACTNATNORMS = ?, TSACTELASCCORE = ?, TSACTELANORMS = ?, ";
                          upd += "TSACTSTEMSCORE = ?, TSACTSTEMNORMS = ?, TSACTCOMPLEXTEXT = ?, TSACTCAREER = ? ";
                          upd += "WHERE RECNUM = ?";

                PreparedStatement pstmt = dLink.prepareStatement(upd, true);

                int i = 1;

                pstmt.setString(i++, StringUtil.truncate(vals[1], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[2], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[3], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[4], 4));
                pstmt.setString(i++, StringUtil.truncate(vals[5], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[6], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[7], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[8], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[9], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[10], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[11], 10));
                pstmt.setFloat(i++, getFloat(vals[12]));
                pstmt.setFloat(i++, getFloat(vals[13]));
                pstmt.setFloat(i++, getFloat(vals[14]));
                pstmt.setFloat(i++, getFloat(vals[15]));
                pstmt.setFloat(i++, getFloat(vals[16]));
                pstmt.setInt(i++, getInt(vals[17]));
                pstmt.setInt(i++, getInt(vals[18]));
                pstmt.setInt(i++, getInt(vals[19]));
                pstmt.setInt(i++, getInt(vals[20]));
                pstmt.setInt(i++, getInt(vals[21]));
                pstmt.setInt(i++, getInt(vals[22]));
                pstmt.setInt(i++, getInt(vals[23]));
                // As with the insert, vals[28] and vals[29] are bound out of sequence to fill
                // TSACTEW and TSACTWR.
                pstmt.setInt(i++, getInt(vals[28]));
                pstmt.setInt(i++, getInt(vals[29]));
                pstmt.setString(i++, StringUtil.truncate(vals[24], 25));
                pstmt.setString(i++, StringUtil.scrub(vals[25]));
                pstmt.setString(i++, vals[26]);
                pstmt.setDate(i++, StringUtil.parseSqlDate(vals[27], "yyyy-MM-dd"));
                pstmt.setString(i++, "Import Test Scores");
                pstmt.setString(i++, testType);
                pstmt.setString(i++, testDistrict);
                pstmt.setInt(i++, getInt(vals[30]));
                pstmt.setInt(i++, getInt(vals[31]));
                pstmt.setString(i++, StringUtil.truncate(vals[32], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[33], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[34], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[35], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[36], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[37], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[38], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[39], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[40], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[41], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[42], 1));
                pstmt.setString(i++, StringUtil.truncate(vals[43], 1));
                // The WHERE RECNUM value is bound last because its placeholder comes last. If
                // vals[0] does not match any row, nothing is changed and no error is raised.
                pstmt.setInt(i++, getInt(vals[0]));

                pstmt.executeUpdate();

                pstmt.close();
                pstmt = null;
                updated++;

            } catch(SQLException sqle) {

                System.out.println(current + ": Error Updating Record - " + sqle.getMessage());
                writeError("Error Updating Record - " + sqle.getMessage());


            } // End try/catch block


        } // End updateActRecord method

        /**
         * Updates a record by RECNUM from vals[0] using a different, 69-field layout, vals[0] to
         * vals[68], with score, status and strand columns per subject instead of ACT fields.
         */
        private void updateRecord(String [] vals) {

            try {

                // The SET order differs from the column order vals suggests. For example, TSDOB
                // comes after the audit fields and is filled from vals[50], so the set calls must
                // follow this string and not the index order.
                String upd = "UPDATE TEST SET TSTESTDISTRICT = ?, TSTESTSCHOOL = ?, TSTESTMONTH = ?, TSTESTYEAR = ?, TSLNAME = ?, TSFNAME = ?, TSMNAME = ?, " + 
                          "TSSSN = ?, TSSIDNO = ?, TSLAGENID = ?, TSTESTGRADE = ?, TSTESTSTATUS = ?, TSELASCALESCORE = ?, TSGEEMLA = ?, " + 
                          "TSELATESTSTATUS = ?, TSELASTRAND1 = ?, TSELASTRAND2 = ?, TSELASTRAND3 = ?, TSELASTRAND5 = ?, TSELASTRAND6 = ?, " + 
                          "TSELASTRAND7 = ?, TSMATHSCALESCORE = ?, TSGEEMA = ?, TSMATHTESTSTATUS = ?, TSMATHSTRANDN = ?, TSMATHSTRANDA = ?, " + 
                          "TSMATHSTRANDM = ?, TSMATHSTRANDG = ?, TSMATHSTRANDD = ?, TSMATHSTRANDP = ?, TSSCISCALESCORE = ?, TSGEESC = ?, " + 
                          "TSSCITESTSTATUS = ?, TSSCISTRANDSI = ?, TSSCISTRANDPS = ?, TSSCISTRANDLS = ?, TSSCISTRANDESS = ?, TSSCISTRANDSE = ?, " +
                          "TSSOCSCALESCORE = ?, TSGEESS = ?, TSSOCTESTSTATUS = ?, TSSOCSTRANDG = ?, TSSOCSTRANDC = ?, TSSOCSTRANDE = ?, " +
                          "TSSOCSTRANDH = ?, TSLOGIN2 = ?, TSMACHINE2 = ?, TSIPADDRESS2 = ?, TSRECDATE2 = ?, TSPROGRAM2 = ?, TSDOB = ?, " +
                          "TSTESTTYPE = ?, TSREADSUBSCALESCORE = ?, TSREADSUBTESTSTATUS = ?,TSEDCLASS = ?, TSLEP = ?, TSSECTION504 = ?, " + 
                          "TSEXCEPTIONALITY = ?, TSDISTRICT = ?, TSELASTRAND4 = ?, ";

                // The ten numbered math strand columns are appended after TSELASTRAND4. They take
                // vals[59] to vals[68], each truncated to 3 characters.
                upd += "TSMATHSTRAND1 = ?, TSMATHSTRAND2 = ?, TSMATHSTRAND3 = ?, TSMATHSTRAND4 = ?, TSMATHSTRAND5 = ?, " + 
                "TSMATHSTRAND6 = ?, TSMATHSTRAND7 = ?, TSMATHSTRAND8 = ?, TSMATHSTRAND9 = ?, TSMATHSTRAND10 = ? ";

                upd += "WHERE RECNUM = ?";

                PreparedStatement pstmt = dLink.prepareStatement(upd, true);

                int i = 1;

                pstmt.setString(i++, StringUtil.truncate(vals[1], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[2], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[3], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[4], 4));
                pstmt.setString(i++, StringUtil.truncate(vals[5], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[6], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[7], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[8], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[9], 9));
                // vals[10] fills TSLAGENID here, so the grade comes from vals[11]. This is one
                // position later than in the ACT and ELDA layouts.
                pstmt.setString(i++, StringUtil.truncate(vals[10], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[11], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[12], 1));
                pstmt.setString(i++, StringUtil.truncate(vals[13], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[14], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[15], 20));
                pstmt.setString(i++, StringUtil.truncate(vals[16], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[17], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[18], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[19], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[20], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[21], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[22], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[23], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[24], 20));
                pstmt.setString(i++, StringUtil.truncate(vals[25], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[26], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[27], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[28], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[29], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[30], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[31], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[32], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[33], 20));
                pstmt.setString(i++, StringUtil.truncate(vals[34], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[35], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[36], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[37], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[38], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[39], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[40], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[41], 20));
                pstmt.setString(i++, StringUtil.truncate(vals[42], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[43], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[44], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[45], 3));
                // vals[46] to vals[49] fill the second audit set. Only the login is truncated, and
                // the machine and IP values are bound as given.
                pstmt.setString(i++, StringUtil.truncate(vals[46], 25));
                pstmt.setString(i++, vals[47]);
                pstmt.setString(i++, vals[48]);
                pstmt.setDate(i++, StringUtil.parseSqlDate(vals[49], "yyyy-MM-dd"));
                pstmt.setString(i++, "Import Test Scores");
                pstmt.setString(i++, StringUtil.truncate(vals[50], 10));
                pstmt.setString(i++, StringUtil.truncate(vals[51], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[52], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[53], 20));
                pstmt.setString(i++, StringUtil.truncate(vals[54], 1));
                pstmt.setString(i++, StringUtil.truncate(vals[55], 1));
                pstmt.setString(i++, StringUtil.truncate(vals[56], 1));
                pstmt.setString(i++, StringUtil.truncate(vals[57], 3));
                // testDistrict fills TSDISTRICT between vals[57] (exceptionality) and vals[58]
                // (ELA strand 4), which matches the position of TSDISTRICT in the SET list.
                pstmt.setString(i++, testDistrict);
                pstmt.setString(i++, StringUtil.truncate(vals[58], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[59], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[60], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[61], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[62], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[63], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[64], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[65], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[66], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[67], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[68], 3));
                pstmt.setInt(i++, getInt(vals[0]));

                pstmt.executeUpdate();

                pstmt.close();
                pstmt = null;
                updated++;

            } catch(SQLException sqle) {

                // Unlike the other writers, this message includes vals[0], so a failure can be
                // traced to its RECNUM directly.
                System.out.println(current + ": Error Updating Record " + vals[0] + " - " + sqle.getMessage());
                writeError("Error Updating Record " + vals[0] + " - " + sqle.getMessage());


            } // End try/catch block


        } // End updateRecord method

        /**
         * Updates an ELDA row by RECNUM from vals[0]. This layout runs from vals[0] to vals[31],
         * and the native language and level fields are stored as strings.
         */
        private void updateEldaRecord(String [] vals) {

            try {

                // TSRECDATE2 and TSPROGRAM2 are filled in the SQL itself from the database's
                // current date and a literal, so they have no placeholders. Only 32 parameters are
                // bound, including RECNUM.
                String upd = "UPDATE TEST SET TSTESTDISTRICT = ?, TSTESTSCHOOL = ?, TSTESTMONTH = ?, TSTESTYEAR = ?, " + 
                          "TSLNAME = ?, TSFNAME = ?, TSMNAME = ?, TSSSN = ?, TSSIDNO = ?, TSTESTGRADE = ?, TSDOB = ?, " +
                          "tseldanativelanguage = ?, tseldacomprehensionlevel = ?, tseldacompositescore = ?, " +
                          "tseldacompositelevel = ?, tseldareadingrawscore = ?, tseldareadingscalescore = ?, " +
                          "tseldareadinglevel = ?, tseldawritingrawscore = ?, tseldawritingscalescore = ?, " +
                          "tseldawritinglevel = ?, tseldalisteningrawscore = ?, tseldalisteningscalescore = ?, " +
                          "tseldalisteninglevel = ?, tseldaspeakingrawscore = ?, tseldaspeakingscalescore = ?, " +
                          "tseldaspeakinglevel = ?, tsstateid = ?, TSLOGIN2 = ?, TSMACHINE2 = ?, TSIPADDRESS2 = ?, " +
                          "TSRECDATE2 = (SELECT CURRENT_DATE), TSPROGRAM2 = 'Import Test Scores', " +
                          "TSDISTRICT = ? ";

                upd += "WHERE RECNUM = ?";

                PreparedStatement pstmt = dLink.prepareStatement(upd, true);

                int i = 1;

                pstmt.setString(i++, StringUtil.truncate(vals[1], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[2], 6));
                pstmt.setString(i++, StringUtil.truncate(vals[3], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[4], 4));
                pstmt.setString(i++, StringUtil.truncate(vals[5], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[6], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[7], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[8], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[9], 9));
                pstmt.setString(i++, StringUtil.truncate(vals[10], 2));
                pstmt.setString(i++, StringUtil.truncate(vals[11], 10));
                pstmt.setString(i++, StringUtil.truncate(vals[12], 10));
                pstmt.setString(i++, StringUtil.truncate(vals[13], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[14], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[15], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[16], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[17], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[18], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[19], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[20], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[21], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[22], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[23], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[24], 25));
                pstmt.setString(i++, StringUtil.truncate(vals[25], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[26], 3));
                pstmt.setString(i++, StringUtil.truncate(vals[27], 25));
                // vals[28] fills tsstateid. vals[29] to vals[31] then fill login, machine and IP
                // address, ending one position earlier than the placeholder list because the
                // record date and program are not bound.
                pstmt.setString(i++, StringUtil.scrub(vals[28]));
                pstmt.setString(i++, StringUtil.truncate(vals[29], 25));
                pstmt.setString(i++, StringUtil.scrub(vals[30]));
                pstmt.setString(i++, StringUtil.scrub(vals[31]));
                // testDistrict must be bound just before RECNUM, because TSDISTRICT is the last
                // SET column.
                pstmt.setString(i++, testDistrict);
                pstmt.setInt(i++, getInt(vals[0]));

                pstmt.executeUpdate();

                pstmt.close();
                pstmt = null;
                updated++;

            } catch(SQLException sqle) {

                System.out.println(current + ": Error Updating Record - " + sqle.getMessage());
                writeError("Error Updating Record - " + sqle.getMessage());


            } // End try/catch block


        } // End updateEldaRecord method

    } // End ActualTask subclass

} // End miscLeapGeeBuild class
