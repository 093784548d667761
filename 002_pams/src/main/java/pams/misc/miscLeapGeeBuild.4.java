package pams.misc;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JFrame;

/**
 * The nested ActualTask class processes one fixed-width iLEAP import line: it validates
 * and converts the fields into the master record, looks up the student, and then inserts or
 * updates the matching iLEAP record.
 */
public class miscLeapGeeBuild extends JFrame implements MouseListener {

    private String Login;
    private String Machine;
    private String Address;
    private String CurDate;
    private int current;
    private String[] masterRecord;
    private ResultSet studentRs;
    private int processed;
    private int errors;

    class ActualTask {
        private void processILeapFixedField(final String line) {
            // Every substring below assumes a line of exactly 2245 characters; the highest end
            // index used is 2064. A line of any other length is reported and skipped, and errors
            // is not incremented for it.
            if (line.length() != 2245) {
                System.out.println("");
                System.out.println("LINE LENGTH ERROR ON OR ABOUT LINE " + processed);
                System.out.println(line);
                return;
            }
            boolean hasError = false;

            // Slots 0, 9, 10 and 12 are not filled from the line. Slot 0 is set only when an
            // existing record is found, slot 9 only from the student master, and slot 10 is never
            // written here, so it stays null.
            masterRecord = new String[81];

            String value = "";

            // DISTRICT SITE CODE, POSITIONS 008 THRU 010, 3 BYTE ALPHA
            value = line.substring(7, 10).trim();
            masterRecord[1] = value.replaceAll("\"", "");
            // Left-pads the quote-stripped site code to three characters, so a blank field becomes
            // "000" and is rejected below. For example, "7" becomes "007".
            while (masterRecord[1].length() < 3) {
                masterRecord[1] = "0" + masterRecord[1];
            }

            if (masterRecord[1].equals("000")) {
                System.out.println(current + ": Invalid District Site - \"" + value + "\".");
                writeError("Invalid District Site - \"" + value + "\".");
                hasError = true;
            }

            // SCHOOL SITE CODE, POSITIONS 011 THRU 013, 3 BYTE ALPHA
            value = line.substring(10, 13).trim();
            masterRecord[2] = value.replaceAll("\"", "");
            while (masterRecord[2].length() < 3) {
                masterRecord[2] = "0" + masterRecord[2];
            }
            if (masterRecord[2].equals("000")) {
                System.out.println(current + ": School Site - \"" + value + "\".");
                writeError("School Site - \"" + value + "\".");
                hasError = true;
            }
            masterRecord[2] = value;

            // TEST DATE, POSITIONS 001 THRU 002, 2 BYTES
            value = line.substring(0, 2).trim();
            masterRecord[3] = value;

            // TEST YEAR, POSITIONS 003 THRU 006, 4 BYTES
            value = line.substring(2, 6).trim();
            masterRecord[4] = value;

            // STUDENT LAST NAME, POSITIONS 096 THRU 107, 12 BYTES
            value = line.substring(95, 107).trim();
            masterRecord[5] = value;

            // STUDENT FIRST NAME, POSITIONS 108 THRU 115, 8 BYTES
            value = line.substring(107, 115).trim();
            masterRecord[6] = value;

            // STUDENT MIDDLE INITIAL, POSITION 116, 1 BYTE
            value = line.substring(115, 116).trim();
            masterRecord[7] = value;

            // STUDENT SSAN, POSITIONS 117 THRU 125, 9 BYTES
            value = line.substring(116, 125).trim();
            masterRecord[8] = value;

            // Left-pads the SSAN to nine digits, so a blank field becomes "000000000" and is
            // rejected. For example, "12345" becomes "000012345".
            while (masterRecord[8].length() < 9) {
                masterRecord[8] = "0" + masterRecord[8];
            }

            if (masterRecord[8].equals("000000000")) {
                writeError("Invalid SSAN - \"" + value + "\".");
                hasError = true;
            } else if (masterRecord[8].contains("-")) {
                writeError("Invalid SSAN - \"" + value + "\".");
                hasError = true;
            }

            // STUDENT GRADE, POSITIONS 094 THRU 095, 2 BYTES
            value = line.substring(93, 95).trim();
            masterRecord[11] = value;

            // Pads the grade to two characters, so "5" becomes "05" and matches the grade branches
            // used for the score conversions.
            while (masterRecord[11].length() < 2) {
                masterRecord[11] = "0" + masterRecord[11];
            }

            // Left empty here; it is not filled from the import line.
            masterRecord[12] = "";

            // WRITING TEST LEVEL, POSITIONS 1508 THRU 1510, 3 BYTES
            value = line.substring(1507, 1510).trim();
            masterRecord[13] = value;

            // WRITING TEST ACHIEVEMENT LEVEL, POSITIONS 1520 THRU 1522, 3 BYTES
            value = line.substring(1519, 1522).trim();
            // The three-character achievement field is stored as the code returned by
            // getAchievementCode, not as the raw text.
            masterRecord[14] = getAchievementCode(value);

            // WRITING TEST EARLY GRADUATION, POSITION 2061, 1 BYTE
            value = line.substring(2060, 2061).trim();
            // Only "N" and "Y" are mapped to "NO" and "YES"; any other single character, or blank,
            // is stored as it is. The same mapping is repeated for the reading, mathematics and
            // science fields.
            if (value.equals("N")) {
                value = "NO";
            } else if (value.equals("Y")) {
                value = "YES";
            }
            masterRecord[15] = value;

            // WRITING COMPOSITE RAW SCORE, POSITIONS 1523 THRU 1526, 4 BYTES
            value = line.substring(1522, 1526).trim();
            // Each raw score is converted against a value chosen by the two-digit grade in
            // masterRecord[11], which must already be zero-padded for these comparisons to match.
            // A grade of "3" from the file becomes "03" above; any grade other than 03, 05, 06 or
            // 07 falls through to the last branch.
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 15);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 19);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 22);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 23);
            } else {
                value = convertScore(value, 55);
            }
            masterRecord[16] = value;

            // WRITING CATEGORY I RAW SCORE, POSITIONS 1527 THRU 1530, 4 BYTES
            value = line.substring(1526, 1530).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 12);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 11);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 13);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 17);
            } else {
                value = convertScore(value, 16);
            }
            masterRecord[17] = value;

            // WRITING CATEGORY II RAW SCORE, POSITIONS 1531 THRU 1534, 4 BYTES
            value = line.substring(1530, 1534).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 39);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 46);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 47);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 48);
            } else {
                value = convertScore(value, 46);
            }
            masterRecord[18] = value;

            // WRITING CATEGORY III RAW SCORE, POSITIONS 1539 THRU 1542, 4 BYTES
            value = line.substring(1538, 1542).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 8);
            } else {
                value = convertScore(value, 8);
            }
            masterRecord[19] = value;

            // WRITING CATEGORY IV RAW SCORE, POSITIONS 1543 THRU 1546, 4 BYTES
            value = line.substring(1542, 1546).trim();
            // Writing category IV is converted only for grade 07; every other grade stores an
            // empty string, regardless of what the line holds.
            if (masterRecord[11].equals("07")) {
                value = convertScore(value, 4);
            } else {
                value = "";
            }
            masterRecord[20] = value;

            // WRITING CATEGORY V RAW SCORE, POSITIONS 1547 THRU 1550, 4 BYTES
            value = line.substring(1546, 1550).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 12);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 11);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 12);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 9);
            } else {
                value = convertScore(value, 26);
            }
            masterRecord[21] = value;

            // READING TEST LEVEL, POSITIONS 1687 THRU 1689, 3 BYTES
            value = line.substring(1686, 1689).trim();
            masterRecord[22] = value;

            // READING TEST ACHIEVEMENT LEVEL, POSITIONS 1699 THRU 1701, 3 BYTES
            value = line.substring(1698, 1701).trim();
            masterRecord[23] = getAchievementCode(value);

            // READING TEST EARLY GRADUATION, POSITION 2062, 1 BYTE
            value = line.substring(2061, 2062).trim();
            if (value.equals("N")) {
                value = "NO";
            } else if (value.equals("Y")) {
                value = "YES";
            }
            masterRecord[24] = value;

            // READING COMPOSITE RAW SCORE, POSITIONS 1702 THRU 1705, 4 BYTES
            value = line.substring(1701, 1705).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 13);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 18);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 12);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 19);
            } else {
                value = convertScore(value, 21);
            }
            masterRecord[25] = value;

            // READING CATEGORY I RAW SCORE, POSITIONS 1706 THRU 1709, 4 BYTES
            value = line.substring(1705, 1709).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 6);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 6);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 7);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 12);
            } else {
                value = convertScore(value, 11);
            }
            masterRecord[26] = value;

            // READING CATEGORY II RAW SCORE, POSITIONS 1710 THRU 1713, 4 BYTES
            value = line.substring(1709, 1713).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 7);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 7);
            } else {
                value = convertScore(value, 7);
            }
            masterRecord[27] = value;

            // READING CATEGORY III RAW SCORE, POSITIONS 1714 THRU 1717, 4 BYTES
            value = line.substring(1713, 1717).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 7);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 13);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 8);
            } else {
                value = convertScore(value, 8);
            }
            masterRecord[28] = value;

            // READING CATEGORY IV RAW SCORE, POSITIONS 1718 THRU 1721, 4 BYTES
            value = line.substring(1717, 1721).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 10);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 7);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 15);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 8);
            } else {
                value = convertScore(value, 10);
            }
            masterRecord[29] = value;

            // READING CATEGORY V RAW SCORE, POSITIONS 1722 THRU 1725, 4 BYTES
            value = line.substring(1721, 1725).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 5);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 4);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 12);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 7);
            } else {
                value = convertScore(value, 10);
            }
            masterRecord[30] = value;

            // MATHEMATICS TEST LEVEL, POSITIONS 1755 THRU 1757, 3 BYTES
            value = line.substring(1754, 1757).trim();
            masterRecord[31] = value;

            // MATHEMATICS TEST ACHIEVEMENT LEVEL, POSITIONS 1767 THRU 1769, 3 BYTES
            value = line.substring(1766, 1769).trim();
            masterRecord[32] = getAchievementCode(value);

            // MATHEMATICS TEST EARLY GRADUATION, POSITION 2063, 1 BYTE
            value = line.substring(2062, 2063).trim();
            if (value.equals("N")) {
                value = "NO";
            } else if (value.equals("Y")) {
                value = "YES";
            }
            masterRecord[33] = value;

            // MATHEMATICS COMPOSITE RAW SCORE, POSITIONS 1770 THRU 1773, 4 BYTES
            value = line.substring(1769, 1773).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 10);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 20);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 20);
            } else {
                // For mathematics and science, several grade and category combinations store an
                // empty string instead of a converted score, so an empty value here means the
                // score is not kept for that grade, not that the field was blank.
                value = "";
            }
            masterRecord[34] = value;

            // MATHEMATICS CATEGORY I RAW SCORE, POSITIONS 1774 THRU 1777, 4 BYTES
            value = line.substring(1773, 1777).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 9);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 20);
            } else if (masterRecord[11].equals("07")) {
                value = "";
            } else {
                value = "";
            }
            masterRecord[35] = value;

            // MATHEMATICS CATEGORY II RAW SCORE, POSITIONS 1778 THRU 1781, 4 BYTES
            value = line.substring(1777, 1781).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 9);
            } else if (masterRecord[11].equals("06")) {
                value = "";
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 20);
            } else {
                value = "";
            }
            masterRecord[36] = value;

            // MATHEMATICS CATEGORY III RAW SCORE, POSITIONS 1782 THRU 1785, 4 BYTES
            value = line.substring(1781, 1785).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 10);
            } else if (masterRecord[11].equals("06")) {
                value = "";
            } else if (masterRecord[11].equals("07")) {
                value = "";
            } else {
                value = "";
            }
            masterRecord[37] = value;

            // MATHEMATICS CATEGORY IV RAW SCORE, POSITIONS 1786 THRU 1789, 4 BYTES
            value = line.substring(1785, 1789).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 8);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 8);
            } else {
                value = "";
            }
            masterRecord[38] = value;

            // SCIENCE TEST LEVEL, POSITIONS 1842 THRU 1844, 3 BYTES
            value = line.substring(1841, 1844).trim();
            masterRecord[39] = value;

            // SCIENCE TEST ACHIEVEMENT LEVEL, POSITIONS 1854 THRU 1856, 3 BYTES
            value = line.substring(1853, 1856).trim();
            masterRecord[40] = getAchievementCode(value);

            // SCIENCE TEST EARLY GRADUATION, POSITION 2064, 1 BYTE
            value = line.substring(2063, 2064).trim();
            if (value.equals("N")) {
                value = "NO";
            } else if (value.equals("Y")) {
                value = "YES";
            }
            masterRecord[41] = value;

            // SCIENCE COMPOSITE RAW SCORE, POSITIONS 1857 THRU 1860, 4 BYTES
            value = line.substring(1856, 1860).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 10);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 20);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 11);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 6);
            } else {
                value = "";
            }
            masterRecord[42] = value;

            // SCIENCE CATEGORY I RAW SCORE, POSITIONS 1861 THRU 1864, 4 BYTES
            value = line.substring(1860, 1864).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 5);
            } else if (masterRecord[11].equals("05")) {
                value = "";
            } else if (masterRecord[11].equals("06")) {
                value = "";
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 20);
            } else {
                value = "";
            }
            masterRecord[43] = value;

            // SCIENCE CATEGORY II RAW SCORE, POSITIONS 1865 THRU 1868, 4 BYTES
            value = line.substring(1864, 1868).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 10);
            } else if (masterRecord[11].equals("05")) {
                value = "";
            } else if (masterRecord[11].equals("06")) {
                value = "";
            } else if (masterRecord[11].equals("07")) {
                value = "";
            } else {
                value = "";
            }
            masterRecord[44] = value;

            // SCIENCE CATEGORY III RAW SCORE, POSITIONS 1869 THRU 1872, 4 BYTES
            value = line.substring(1868, 1872).trim();
            if (masterRecord[11].equals("03")) {
                value = convertScore(value, 7);
            } else if (masterRecord[11].equals("05")) {
                value = convertScore(value, 20);
            } else if (masterRecord[11].equals("06")) {
                value = convertScore(value, 29);
            } else if (masterRecord[11].equals("07")) {
                value = convertScore(value, 14);
            } else {
                value = "";
            }
            masterRecord[45] = value;

            // LOGIN ID
            masterRecord[46] = Login;

            // CURRENT MACHINE
            masterRecord[47] = Machine;

            // INTERNET ADDRESS
            masterRecord[48] = Address;

            // CURRENT DATE
            masterRecord[49] = CurDate;

            // STUDENT BIRTHDATE, POSITIONS 145 THRU 152, 8 BYTES
            value = line.substring(144, 152).trim();
            // The birthdate is reformatted only when all eight characters are present after
            // trimming, for example "01152005" becomes "01/15/2005". Any shorter value is stored
            // as empty, which then affects the birthdate check used when no student master is
            // found.
            if (value.length() == 8) {
                value = value.substring(0, 2) + "/" + value.substring(2, 4) + "/" + value.substring(4, value.length());
            } else {
                value = "";
            }
            masterRecord[50] = value;

            // A constant value rather than a field from the line.
            masterRecord[51] = "06";

            // Slots 52 through 75 repeat the same set of four fields: a 3-byte field, a 1-byte
            // field and two 2-byte fields. Each group of four moves each field's offset forward by
            // its own width.
            value = line.substring(1929, 1932).trim();
            masterRecord[52] = value;
            value = line.substring(2001, 2002).trim();
            masterRecord[53] = value;

            value = line.substring(1979, 1981).trim();
            masterRecord[54] = value;
            value = line.substring(1957, 1959).trim();
            masterRecord[55] = value;

            value = line.substring(1932, 1935).trim();
            masterRecord[56] = value;
            value = line.substring(2002, 2003).trim();
            masterRecord[57] = value;

            value = line.substring(1981, 1983).trim();
            masterRecord[58] = value;
            value = line.substring(1959, 1961).trim();
            masterRecord[59] = value;

            value = line.substring(1935, 1938).trim();
            masterRecord[60] = value;
            value = line.substring(2003, 2004).trim();
            masterRecord[61] = value;

            value = line.substring(1983, 1985).trim();
            masterRecord[62] = value;
            value = line.substring(1961, 1963).trim();
            masterRecord[63] = value;

            value = line.substring(1938, 1941).trim();
            masterRecord[64] = value;
            value = line.substring(2004, 2005).trim();
            masterRecord[65] = value;

            value = line.substring(1985, 1987).trim();
            masterRecord[66] = value;
            value = line.substring(1963, 1965).trim();
            masterRecord[67] = value;

            value = line.substring(1941, 1944).trim();
            masterRecord[68] = value;
            value = line.substring(2005, 2006).trim();
            masterRecord[69] = value;

            value = line.substring(1987, 1989).trim();
            masterRecord[70] = value;
            value = line.substring(1965, 1967).trim();
            masterRecord[71] = value;

            value = line.substring(1944, 1947).trim();
            masterRecord[72] = value;
            value = line.substring(2006, 2007).trim();
            masterRecord[73] = value;

            value = line.substring(1989, 1991).trim();
            masterRecord[74] = value;
            value = line.substring(1967, 1969).trim();
            masterRecord[75] = value;

            // POSITIONS 1635 THRU 1637, 3 BYTES
            value = line.substring(1634, 1637).trim();
            masterRecord[76] = value;

            // POSITIONS 1638 THRU 1640, 3 BYTES
            value = line.substring(1637, 1640).trim();
            masterRecord[77] = value;

            // POSITION 0323, 1 BYTE
            value = line.substring(322, 323).trim();
            masterRecord[78] = value;

            // POSITION 0325, 1 BYTE
            value = line.substring(324, 325).trim();
            masterRecord[79] = value;

            // POSITION 0327, 1 BYTE
            value = line.substring(326, 327).trim();
            masterRecord[80] = value;

            if (masterRecord[8] != null) {
                // Applies the same two SSAN rejections as above, so lines with an all-zero SSAN or
                // an SSAN containing a dash are never looked up.
                if (!masterRecord[8].equals("000000000") & !masterRecord[8].contains("-")) {
                    try {
                        // The lookup runs only for an SSAN that passed the same two checks applied
                        // above, so an SSAN already reported as invalid is not also reported as
                        // missing from the student master.
                        studentRs = getStuData(masterRecord[8]);
                        if (studentRs == null) {
                            writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\""
                                    + " - " + masterRecord[5] + ", " + masterRecord[6]);
                            hasError = true;
                        } else {
                            // Only the last row of the student result set is used, so if several
                            // student masters share the SSAN, the last one returned overwrites the
                            // name, SSAN and student ID fields. Each column replaces the import
                            // value only when it is not null; otherwise the value parsed from the
                            // line is kept.
                            if (studentRs.last()) {
                                masterRecord[5] = studentRs.getString("STLNAME") != null
                                        ? studentRs.getString("STLNAME").trim() : masterRecord[5];
                                masterRecord[6] = studentRs.getString("STFNAME") != null
                                        ? studentRs.getString("STFNAME").trim() : masterRecord[6];
                                masterRecord[7] = studentRs.getString("STMIDNAME") != null
                                        ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
                                masterRecord[8] = studentRs.getString("STSSN") != null
                                        ? studentRs.getString("STSSN").trim() : masterRecord[8];
                                masterRecord[9] = studentRs.getString("STSIDNO") != null
                                        ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
                            } else if (checkBirthdate(masterRecord[50])) {
                                writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\""
                                        + " - " + masterRecord[5] + ", " + masterRecord[6]
                                        + "  DOB: " + masterRecord[50]);
                                hasError = true;
                            }
                        }
                        // The result set is closed and the field cleared on both the found and the
                        // not-found paths, so no cursor is carried over to the next line. An
                        // SQLException thrown before this point skips the close.
                        if (studentRs != null) {
                            studentRs.close();
                        }
                        // Clearing studentRs here means a null check on the next line's lookup
                        // reflects only that line.
                        studentRs = null;
                    } catch (SQLException se) {
                        System.out.println(current + ": " + se.getMessage());
                        writeError(se.getMessage());
                        hasError = true;
                    }
                }
            } else {
                // This branch runs only when masterRecord[8] is null.
                writeError("Import Record Line Has No SSAN");
                hasError = true;
            }

            // Counts the line once, however many individual errors were written for it.
            if (hasError) {
                errors++;
            }

            // The lookup and the insert or update run whether or not hasError was set above, so a
            // line that logged errors is still written; errors only raises the count. A result of
            // "0" is read as no existing iLEAP record for this master record.
            String record = checkForILeapRecord(masterRecord);

            if (record.equals("0")) {
                insertILeapRecord(masterRecord);
            } else {
                // Slot 0 carries the existing record key into updateILeapRecord; an insert leaves
                // it null.
                masterRecord[0] = record;
                updateILeapRecord(masterRecord);
            }
        }
    }
}
