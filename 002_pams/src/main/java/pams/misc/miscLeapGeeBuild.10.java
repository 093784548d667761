package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JFrame;

public class miscLeapGeeBuild extends JFrame implements MouseListener {
    private String Login;
    private String Machine;
    private String Address;
    private String CurDate;
    private int current;
    private String[] masterRecord;
    private ResultSet studentRs;
    private int updated;
    private int errors;
    private boolean isCommaQuote;
    private String testDistrict;
    private PCLDataLink dLink;

    class ActualTask {
        private boolean hasAdministrationName; // True if the input has the administration name column, which shifts the later columns by one

        private void updateParccRecord(String[] value) {
            PreparedStatement pstmt;
            String query = "";

            // Update existing test
            try {
                // The program name is part of the SQL text rather than a bound parameter, so the
                // placeholder count is 32 and RECNUM is the last one.
                query = ("UPDATE TEST SET TSDISTRICT = ?, TSSCHOOL = ?, TSTESTDISTRICT = ?, TSTESTSCHOOL = ?, " +
        			"TSTESTMONTH = ?, TSTESTYEAR = ?, TSLNAME = ?, TSFNAME = ?, TSMNAME = ?, TSSSN = ?, TSSIDNO = ?, " +
        			"TSTESTGRADE = ?, TSDOB = ?, tsparccelascalescore = ?, tsparccelaacheivementlevel = ?, " +
        			"tsparccelareading = ?, tsparccelawriting = ?, tsparccelainformational = ?, tsparccelareadingliterary = ?, " +
        			"tsparccelareadingvocabulary = ?, tsparccelawrittenexpression = ?, tsparccelawrittenknowledge = ?, " +
        			"tsparccmathscalescore = ?, tsparccmathacheivementlevel = ?, tsparccmajorcontent = ?, " +
        			"tsparccexpressingmath = ?, tsparccmodelingapplication = ?, tsparccadditionalsupport = ?, " +
        			"TSLOGIN2 = ?, TSMACHINE2 = ?, TSIPADDRESS2 = ?, " +
        			"TSRECDATE2 = (select current_date), TSPROGRAM2 = '" + "Import Test Scores" + 
        			"' WHERE RECNUM = ?");
                pstmt = dLink.prepareStatement(query, true);
                // TSDISTRICT takes the configured test district while TSTESTDISTRICT takes column
                // 1 of the input; TSSCHOOL and TSTESTSCHOOL both take column 2.
                pstmt.setString(1, StringUtil.truncate(testDistrict, 6));		// TSDISTRICT
                pstmt.setString(2, StringUtil.truncate(value[2], 6));    		// TSSCHOOL
                pstmt.setString(3, StringUtil.truncate(value[1], 6));    		// TSTESTDISTRICT
                pstmt.setString(4, StringUtil.truncate(value[2], 6));    		// TSTESTSCHOOL
                // The test month and year come from positions 26 and 27 of the array passed in,
                // which is a different layout from the masterRecord built during parsing.
                pstmt.setString(5, StringUtil.truncate(value[26], 2));   		// TSTESTMONTH
                pstmt.setString(6, StringUtil.truncate(value[27], 4));   		// TSTESTYEAR
                pstmt.setString(7, StringUtil.truncate(value[3], 25));   		// TSLNAME
                pstmt.setString(8, StringUtil.truncate(value[4], 25));   		// TSFNAME
                pstmt.setString(9, StringUtil.truncate(value[5], 25));   		// TSMNAME
                pstmt.setString(10, StringUtil.truncate(value[6], 9));			// TSSSN
                pstmt.setString(11, StringUtil.truncate(value[7], 9));			// TSSIDNO
                pstmt.setString(12, StringUtil.truncate(value[8], 2));			// TSTESTGRADE
                pstmt.setString(13, StringUtil.truncate(value[9], 10));			// TSDOB
                pstmt.setString(14, StringUtil.truncate(value[10], 3));			// tsparccelascalescore
                pstmt.setString(15, StringUtil.truncate(value[11], 20));		// tsparccelaacheivementlevel
                pstmt.setString(16, StringUtil.truncate(value[12], 10));		// tsparccelareading
                pstmt.setString(17, StringUtil.truncate(value[13], 10));		// tsparccelawriting
                pstmt.setString(18, StringUtil.truncate(value[14], 10));		// tsparccelainformational
                pstmt.setString(19, StringUtil.truncate(value[15], 10));		// tsparccelareadingliterary
                pstmt.setString(20, StringUtil.truncate(value[16], 10));		// tsparccelareadingvocabulary
                pstmt.setString(21, StringUtil.truncate(value[17], 10));		// tsparccelawrittenexpression
                pstmt.setString(22, StringUtil.truncate(value[18], 10));		// tsparccelawrittenknowledge
                pstmt.setString(23, StringUtil.truncate(value[19], 3));			// tsparccmathscalescore
                pstmt.setString(24, StringUtil.truncate(value[20], 20));		// tsparccmathacheivementlevel
                pstmt.setString(25, StringUtil.truncate(value[21], 10));		// tsparccmajorcontent
                pstmt.setString(26, StringUtil.truncate(value[22], 10));		// tsparccexpressingmath
                pstmt.setString(27, StringUtil.truncate(value[23], 10));		// tsparccmodelingapplication
                pstmt.setString(28, StringUtil.truncate(value[24], 10));		// tsparccadditionalsupport
                pstmt.setString(29, Login);										// TSLOGIN2
                pstmt.setString(30, Machine);									// TSMACHINE2
                pstmt.setString(31, Address);									// TSIPADDRESS2
                // getInt on the first element supplies the WHERE key; the update statement itself
                // has no check that any row matched, and updated is counted once executeUpdate
                // returns.
                pstmt.setInt(32, getInt(value[0]));								// RECNUM
                pstmt.executeUpdate();
                pstmt.close();
                pstmt = null;

                updated++;

            } catch (SQLException sqle) {
                System.out.println(current + ": Error Updating Record " + value[0] + " - " + sqle.getMessage());
                writeError("Error Updating Record " + value[0] + " - " + sqle.getMessage());
            }
        }

        private void processLeapGeeCurrent(String line) {
            String value = "";
            boolean hasError = false;
            // Appending a sentinel field keeps trailing empty columns in the split, since
            // String.split drops trailing empty strings. The sentinel lands after the last real
            // column, so column indices up to the row's real width stay addressable.
            line = line + ",EOF";

            // In comma-quote mode the split is on the three-character sequence quote, comma,
            // quote, so commas inside quoted fields stay intact; the outer quotes of the first and
            // last field survive the split and are removed below. In plain mode any comma inside a
            // field shifts every later index.
            String[] values = (isCommaQuote ? line.split("\",\"") : line.split(","));

            // Slots never assigned below stay as empty strings rather than null, so the insert and
            // update helpers always receive a non-null value for every one of the 69 positions.
            masterRecord = new String[69];

            for (int i = 0; i < masterRecord.length; i++)
                masterRecord[i] = "";

            // Strip the quotes from each field
            for (int i = 0; i < values.length; i++)
                values[i] = values[i].replaceAll("\"", "");

            // Assign the addon value based on the fields contained within the input file
            int addon = ((hasAdministrationName) ? 1 : 0);
            
            masterRecord[1] = StringUtil.scrub(values[0]).toUpperCase();
            while (masterRecord[1].length() < 3) masterRecord[1] = "0" + masterRecord[1];
            if (masterRecord[1].equals("000")) {
                writeError("Invalid District Site - \"" + values[0] + "\".");
                hasError = true;
            }

            masterRecord[2] = StringUtil.scrub(values[2]).toUpperCase();
            while (masterRecord[2].length() < 3) masterRecord[2] = "0" + masterRecord[2];
            if (masterRecord[2].equals("000")) {
                writeError("School Site - \"" + values[2] + "\".");
                hasError = true;
            }

            // Month and year are both derived from column 59; the "00" and "0000" results are the
            // markers checked for a failed parse.
            masterRecord[3] = parseMonth(StringUtil.scrub(values[59]).toUpperCase());
            if (masterRecord[3].equals("00")) {
                writeError("Invalid Test Month - \"" + values[59] + "\".");
                hasError = true;
            }

            masterRecord[4] = parseYear(StringUtil.scrub(values[59]).toUpperCase());
            if (masterRecord[4].equals("0000")) {
                writeError("Invalid Test Year - \"" + values[59] + "\".");
                hasError = true;
            }

            masterRecord[5] = StringUtil.scrub(values[4]).toUpperCase();
            
            masterRecord[6] = StringUtil.scrub(values[5]).toUpperCase();
            
            masterRecord[7] = StringUtil.scrub(values[6]).toUpperCase();
            
            masterRecord[8] = StringUtil.scrub(values[11]).toUpperCase();
            while (masterRecord[8].length() < 9) masterRecord[8] = "0" + masterRecord[8];
            if (masterRecord[8].equals("000000000")) {
                writeError("Invalid SSAN - \"" + values[11] + "\".");
                hasError = true;
            } else if (masterRecord[8].contains("-")) {
                writeError("Invalid SSAN - \"" + values[11] + "\".");
                hasError = true;
            }

            masterRecord[11] = StringUtil.scrub(values[12]).toUpperCase();
            while (masterRecord[11].length() < 2) masterRecord[11] = "0" + masterRecord[11];
            if (!masterRecord[11].equals("04") & !masterRecord[11].equals("08") & !masterRecord[11].equals("HS")) {
                writeError("Invalid Grade - \"" + values[12] + "\".");
                hasError = true;
            }

            // field 21
            masterRecord[12] = StringUtil.scrub(values[21]).toUpperCase();
            // Values of zero or one character, such as an empty field or an already coded "Y" or
            // "N", are kept unchanged; only longer words are mapped to Y or N, and an unknown word
            // counts as an error.
            if (masterRecord[12].length() > 1) {
                if (masterRecord[12].equalsIgnoreCase("Yes"))
                    masterRecord[12] = "Y";
                else if (masterRecord[12].equalsIgnoreCase("Retester"))
                    masterRecord[12] = "Y";
                else if (masterRecord[12].equalsIgnoreCase("RETEST"))
                    masterRecord[12] = "Y";
                else if (masterRecord[12].equalsIgnoreCase("No"))
                    masterRecord[12] = "N";
                else if (masterRecord[12].equalsIgnoreCase("Initial Tester"))
                    masterRecord[12] = "N";
                else if (masterRecord[12].equalsIgnoreCase("INITIAL"))
                    masterRecord[12] = "N";
                else {
                    writeError("Invalid Summary Testing Status - \"" + values[21] + "\".");
                    hasError = true;
                }
	         }

            // field 22
            masterRecord[13] = StringUtil.scrub(values[22]).toUpperCase();

            // field 23
            masterRecord[14] = getAchievementCode(StringUtil.scrub(values[23]).toUpperCase());

            // field 24
            masterRecord[15] = StringUtil.scrub(values[24]).toUpperCase();

            // field 25, else field 78 + addon
            value = StringUtil.scrub(values[25]).toUpperCase();

            // An empty primary column falls back to the alternate column further right, so a row
            // must reach at least column 89 + addon or the fallback reads throw
            // ArrayIndexOutOfBoundsException.
            if (!value.isEmpty())
            	masterRecord[16] = value;
            else {
	            value = StringUtil.scrub(values[78 + addon]).toUpperCase();
	            masterRecord[16] = value;
            }

            // field 26, else field 79 + addon
            value = StringUtil.scrub(values[26]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[17] = value;
            else {
	            value = StringUtil.scrub(values[79 + addon]).toUpperCase();
	            masterRecord[17] = value;
            }

            // field 27, else field 80 + addon
            value = StringUtil.scrub(values[27]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[18] = value;
            else {
	            value = StringUtil.scrub(values[80 + addon]).toUpperCase();
	            masterRecord[18] = value;
            }

            // field 81 + addon
            value = StringUtil.scrub(values[81 + addon]).toUpperCase();
            // Slots 58 to 66 hold the trailing-block values, stored apart from the 12 to 45 range
            // that mirrors the fixed columns.
            masterRecord[58] = value;

            // field 28
            value = StringUtil.scrub(values[28]).toUpperCase();
            masterRecord[19] = value;

            // field 29
            masterRecord[20] = StringUtil.scrub(values[29]).toUpperCase();

            // field 30
            masterRecord[21] = StringUtil.scrub(values[30]).toUpperCase();

            // field 31
            masterRecord[22] = StringUtil.scrub(values[31]).toUpperCase();

            // field 32
            masterRecord[23] = getAchievementCode(StringUtil.scrub(values[32]).toUpperCase());

            // field 33
            masterRecord[24] = StringUtil.scrub(values[33]).toUpperCase();

            // field 34
            value = StringUtil.scrub(values[34]).toUpperCase();
            masterRecord[25] = value;

            // field 71 + addon, else field 82 + addon when that one is not empty
            value = StringUtil.scrub(values[71 + addon]).toUpperCase();

            // Unlike the neighbouring fallbacks, this slot is left as the initial empty string
            // when both the primary and the alternate column are empty.
            if (!value.isEmpty())
            	masterRecord[59] = value;
            else {
	            value = StringUtil.scrub(values[82 + addon]).toUpperCase();

	            if (!value.isEmpty()) masterRecord[59] = value;
            }

            // field 35
            value = StringUtil.scrub(values[35]).toUpperCase();
            masterRecord[26] = value;

            // field 72 + addon, else field 83 + addon
            value = StringUtil.scrub(values[72 + addon]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[60] = value;
            else {
	            value = StringUtil.scrub(values[83 + addon]).toUpperCase();
	            masterRecord[60] = value;
            }

            // field 36
            value = StringUtil.scrub(values[36]).toUpperCase();
            masterRecord[27] = value;

            // field 73 + addon, else field 84 + addon
            value = StringUtil.scrub(values[73 + addon]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[61] = value;
            else {
	            value = StringUtil.scrub(values[84 + addon]).toUpperCase();
	            masterRecord[61] = value;
            }

            // field 37
            value = StringUtil.scrub(values[37]).toUpperCase();
            masterRecord[28] = value;

            // field 74 + addon, else field 85 + addon
            value = StringUtil.scrub(values[74 + addon]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[62] = value;
            else {
	            value = StringUtil.scrub(values[85 + addon]).toUpperCase();
	            masterRecord[62] = value;
            }

            // field 38
            value = StringUtil.scrub(values[38]).toUpperCase();
            masterRecord[29] = value;

            // field 75 + addon, else field 86 + addon
            value = StringUtil.scrub(values[75 + addon]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[63] = value;
            else {
	            value = StringUtil.scrub(values[86 + addon]).toUpperCase();
	            masterRecord[63] = value;
            }

            // field 39
            value = StringUtil.scrub(values[39]).toUpperCase();
            masterRecord[30] = value;

            // field 76 + addon, else field 87 + addon
            value = StringUtil.scrub(values[76 + addon]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[64] = value;
            else {
	            value = StringUtil.scrub(values[87 + addon]).toUpperCase();
	            masterRecord[64] = value;
            }

            // field 77 + addon, else field 88 + addon
            value = StringUtil.scrub(values[77 + addon]).toUpperCase();

            if (!value.isEmpty())
            	masterRecord[65] = value;
            else {
	            value = StringUtil.scrub(values[88 + addon]).toUpperCase();
	            masterRecord[65] = value;
            }

            // field 89 + addon
            value = StringUtil.scrub(values[89 + addon]).toUpperCase();
            masterRecord[66] = value;

            // field 40
            masterRecord[31] = StringUtil.scrub(values[40]).toUpperCase();

            // field 41
            masterRecord[32] = getAchievementCode(StringUtil.scrub(values[41]).toUpperCase());

            // field 42
            masterRecord[33] = StringUtil.scrub(values[42]).toUpperCase();

            // field 43
            masterRecord[34] = StringUtil.scrub(values[43]).toUpperCase();

            // field 44
            masterRecord[35] = StringUtil.scrub(values[44]).toUpperCase();

            // field 45
            masterRecord[36] = StringUtil.scrub(values[45]).toUpperCase();

            // field 46
            masterRecord[37] = StringUtil.scrub(values[46]).toUpperCase();

            // field 47
            masterRecord[38] = StringUtil.scrub(values[47]).toUpperCase();

            // field 48
            masterRecord[39] = StringUtil.scrub(values[48]).toUpperCase();

            // field 49
            masterRecord[40] = getAchievementCode(StringUtil.scrub(values[49]).toUpperCase());

            // field 50
            masterRecord[41] = StringUtil.scrub(values[50]).toUpperCase();

            // field 51
            masterRecord[42] = StringUtil.scrub(values[51]).toUpperCase();

            // field 52
            masterRecord[43] = StringUtil.scrub(values[52]).toUpperCase();

            // field 53
            masterRecord[44] = StringUtil.scrub(values[53]).toUpperCase();

            // field 54
            masterRecord[45] = StringUtil.scrub(values[54]).toUpperCase();

            // Audit fields come from the enclosing frame and are the same for every row of one
            // run.
            masterRecord[46] = Login;
            masterRecord[47] = Machine;
            masterRecord[48] = Address;
            masterRecord[49] = CurDate;

            masterRecord[50] = StringUtil.scrub(values[7]).toUpperCase();

            int _YEAR;
            try {
                // An unparseable year becomes 0 and takes the oldest branch below.
                _YEAR = Integer.parseInt(masterRecord[4]);
            } catch(NumberFormatException nfe) {
                _YEAR = 0;
            }

            // HS always maps to "01"; other grades map to "21" for 2013, "22" for 2014 and later,
            // and "02" for any earlier or unparsed year.
            if (_YEAR == 2013)
                masterRecord[51] = (masterRecord[11].equals("HS")) ? "01" : "21";
            else if (_YEAR >= 2014)
                masterRecord[51] = (masterRecord[11].equals("HS")) ? "01" : "22";
            else
                masterRecord[51] = (masterRecord[11].equals("HS")) ? "01" : "02";

            masterRecord[52] = StringUtil.scrub(values[63]).toUpperCase();

            value = StringUtil.scrub(values[64]).toUpperCase();
            // Only the three exact performance phrases, compared case-insensitively, are shortened
            // to three-letter codes; any other text passes through as scrubbed.
            value = (value.equalsIgnoreCase("ABOVE BASIC")) ? "ABV" : value;
            value = (value.equalsIgnoreCase("BASIC")) ? "BAS" : value;
            value = (value.equalsIgnoreCase("BELOW BASIC")) ? "BLW" : value;
            masterRecord[53] = value;

            if (masterRecord[8] == null) {
                writeError("Import Record Line Has No SSAN");
                hasError = true;
            } else if ((!masterRecord[8].equals("000000000")) & (!masterRecord[8].contains("-"))) {
                try {
                    studentRs = getStuData(masterRecord[8]);

                    if (studentRs == null) {
                        writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6]);
                        hasError = true;
                    } else if (studentRs.last()) {
                        masterRecord[5] = (studentRs.getString("STLNAME") != null) ? studentRs.getString("STLNAME").trim() : masterRecord[5];
                        masterRecord[6] = (studentRs.getString("STFNAME") != null) ? studentRs.getString("STFNAME").trim() : masterRecord[6];
                        masterRecord[7] = (studentRs.getString("STMIDNAME") != null) ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
                        masterRecord[8] = (studentRs.getString("STSSN") != null) ? studentRs.getString("STSSN").trim() : masterRecord[8];
                        masterRecord[9] = (studentRs.getString("STSIDNO") != null) ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
                    } else if (checkBirthdate(masterRecord[50])) {
                        writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6] + "  DOB: " + masterRecord[50]);
                        hasError = true;
                    }

                    // The shared field is cleared after each row so a later row cannot reuse this
                    // result set.
                    if (studentRs != null) studentRs.close();
                    studentRs = null;

                } catch (SQLException se) {
                    System.out.println(current + ": " + se.getMessage());
                    writeError(se.getMessage());
                    hasError = true;
                }
            }

            // The error count goes up at most once per row, however many checks failed. The row is
            // still inserted or updated below even when errors were recorded.
            if (hasError) errors++;

            String record = checkForRecord(masterRecord);

            // "0" from the lookup means no existing record, so a new row is inserted; any other
            // value is taken as the record number and stored in slot 0 for the update.
            if (record.equals("0"))
                insertRecord(masterRecord);
            else {
                masterRecord[0] = record;
                updateRecord(masterRecord);
            }
        }
    }
}
