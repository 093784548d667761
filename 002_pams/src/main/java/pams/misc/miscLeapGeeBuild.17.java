package pams.misc;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PCLPamsTokenizer;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Vector;
import javax.swing.JFrame;
import pams.grades.grTestType;

public class miscLeapGeeBuild extends JFrame implements MouseListener {
  
  private String Login;
  private String Machine;
  private String Address;
  private String CurDate;
  
  private int current;
  
  private String[] masterRecord;
  private ResultSet studentRs;
  
  private int updated;
  private int created;
  private int errors;
  
  private Vector errorV;
  private grTestType testType;
  private String testDistrict;
  private String testYear;
  
  private PCLDataLink dLink;

  class ActualTask {
  /**
   * Parses one comma-separated LATD import line into masterRecord and writes it to TEST as an
   * insert or update. Slots 12-17 carry the audit fields (login, machine, address, date, program
   * name, test type); slot 0 receives the existing RECNUM only on update; slot 3 is never filled,
   * so the test month is always written as null.
   */
  private void processLATD(String line) {
    boolean hasError = false;
    masterRecord = new String[18];
    masterRecord[4] = testYear;
    masterRecord[12] = Login;
    masterRecord[13] = Machine;
    masterRecord[14] = Address;
    masterRecord[15] = CurDate;
    masterRecord[16] = "Import Test Scores";
    masterRecord[17] = testType.getValue();
    PCLPamsTokenizer tokenizer = new PCLPamsTokenizer(line, ",");
    int tokenCount = tokenizer.countTokens();
    String value;
    // The loop runs one past the last token index (tokenIndex <= tokenCount), so the tokenizer is
    // asked for tokenCount + 1 tokens; only indexes 3, 5, 6, 7 and 9 are kept.
    for (int tokenIndex = 0; tokenIndex <= tokenCount; tokenIndex++) {
      value = StringUtil.scrub(tokenizer.nextToken()).toUpperCase();
      switch (tokenIndex) {
        case 3:
          // Token 3 holds the district code in its first three characters and the school code in
          // the next three, e.g. "012345" gives district "012" and school "345"; a value shorter
          // than six characters throws here.
          masterRecord[1] = value.substring(0, 3);
          masterRecord[2] = value.substring(3, 6);
          break;
        case 5:
          masterRecord[5] = value;
          break;
        case 6:
          masterRecord[6] = value;
          break;
        case 7:
          masterRecord[8] = value;
          break;
        case 9:
          masterRecord[11] = value;
          break;
      }
    }
    // Left-pad the SSAN with zeros to nine digits
    while (masterRecord[8] != null && masterRecord[8].length() < 9) {
      masterRecord[8] = "0" + masterRecord[8];
    }
    if (masterRecord[8] != null && (masterRecord[8].equals("000000000") || masterRecord[8].contains("-"))) {
      writeError("Invalid SSAN - \"" + masterRecord[8] + "\".");
      hasError = true;
    }
    if (masterRecord[8] != null) {
      // Non-short-circuit "&" is harmless here because masterRecord[8] is already known to be
      // non-null; both tests repeat the invalid-SSAN check above so a rejected SSAN never reaches
      // the database.
      if (!masterRecord[8].equals("000000000") & !masterRecord[8].contains("-")) {
        try {
          studentRs = getStuData(masterRecord[8]);
          if (studentRs == null) {
            writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6]);
            hasError = true;
          } else {
            // Only the last matching student row is used when several share the SSAN; each master
            // field replaces the import value only when the column is non-null.
            if (studentRs.last()) {
              masterRecord[5] = studentRs.getString("STLNAME") != null ? studentRs.getString("STLNAME").trim() : masterRecord[5];
              masterRecord[6] = studentRs.getString("STFNAME") != null ? studentRs.getString("STFNAME").trim() : masterRecord[6];
              masterRecord[7] = studentRs.getString("STMIDNAME") != null ? studentRs.getString("STMIDNAME").trim() : masterRecord[7];
              // The SSAN may be replaced by the master's stored form, so later lookups and writes
              // use the master's SSAN rather than the padded import value.
              masterRecord[8] = studentRs.getString("STSSN") != null ? studentRs.getString("STSSN").trim() : masterRecord[8];
              masterRecord[9] = studentRs.getString("STSIDNO") != null ? studentRs.getString("STSIDNO").trim() : masterRecord[9];
              masterRecord[10] = studentRs.getString("STBIRTHDATE") != null ? studentRs.getString("STBIRTHDATE").trim() : masterRecord[10];
            } else {
              writeError("No Student Master Found For SSAN \"" + masterRecord[8] + "\" - " + masterRecord[5] + ", " + masterRecord[6]);
              hasError = true;
            }
          }
          if (studentRs != null) {
            studentRs.close();
          }
          studentRs = null;
        } catch (SQLException se) {
          System.out.println(current + ": " + se.getMessage());
          writeError(se.getMessage());
          hasError = true;
        }
      }
    } else {
      writeError("Import Record Line Has No SSAN");
      hasError = true;
    }
    // A line with any error is counted once in errors and never written; otherwise it becomes an
    // update when a matching TEST row exists, or an insert when none does.
    if (hasError) {
      errors++;
    } else {
      // checkForLATDRecord returns "0" both when no row matches and when the query fails, so a
      // query error leads to an insert attempt.
      String record = checkForLATDRecord(masterRecord);
      if (record.equals("0")) {
        insertLATDRecord(masterRecord);
      } else {
        masterRecord[0] = record;
        updateLATDRecord(masterRecord);
      }
    }
  }
        
  /**
   * Looks up an existing LATD row for the same SSAN, test year, test district, school and test
   * type, within this district or in rows with no district. Returns its RECNUM, or "0" when none
   * is found.
   */
  private String checkForLATDRecord(String[] value) {
    String record = "0";
    try {
      // Rows with a null or blank TSDISTRICT also match, so unassigned rows are picked up and then
      // stamped with testDistrict on update.
      PreparedStatement pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST WHERE (TSDISTRICT = ? OR TSDISTRICT IS NULL OR " +
                                                       "TSDISTRICT = '') AND TSSSN = ? AND TSTESTYEAR = ? AND TSTESTDISTRICT = ? AND " +
                                                       "TSTESTSCHOOL = ? AND TSTESTTYPE = ?", true);
      pstmt.setString(1, testDistrict);
      // Each truncate length matches the width written by insertLATDRecord, so values found here
      // compare equal to values stored earlier.
      pstmt.setString(2, StringUtil.truncate(value[8], 9));
      pstmt.setString(3, StringUtil.truncate(value[4], 4));
      pstmt.setString(4, StringUtil.truncate(value[1], 6));
      pstmt.setString(5, StringUtil.truncate(value[2], 6));
      pstmt.setString(6, StringUtil.truncate(value[17], 2));
      ResultSet rs = pstmt.executeQuery();
      if (rs.last()) {
        record = rs.getString("RECNUM");
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      System.out.println(current + ": Error In Query For Record - " + sqle.getMessage());
      writeError("Error In Query For Record - " + sqle.getMessage());
    }
    return record;
  }
  
  /**
   * Overwrites every imported column of the row whose RECNUM is in value[0], records only the
   * second set of audit columns (suffix 2), and adds one to updated only when the statement
   * succeeds.
   */
  private void updateLATDRecord(String[] value) {
    try {
      PreparedStatement pstmt = dLink.prepareStatement("UPDATE TEST SET TSTESTDISTRICT = ?, TSTESTSCHOOL = ?, TSTESTMONTH = ?, " +
                                                       "TSTESTYEAR = ?, TSLNAME = ?, TSFNAME = ?, TSMNAME = ?, TSSSN = ?, " +
                                                       "TSSIDNO = ?, TSDOB = ?, TSLATDRANGE = ?, TSLOGIN2 = ?, " +
                                                       "TSMACHINE2 = ?, TSIPADDRESS2 = ?, TSRECDATE2 = ?, TSPROGRAM2 = ?, " +
                                                       "TSTESTTYPE = ?, TSDISTRICT = ? WHERE RECNUM = ?", true);
      pstmt.setString(1, StringUtil.truncate(value[1], 6));
      pstmt.setString(2, StringUtil.truncate(value[2], 6));
      pstmt.setString(3, StringUtil.truncate(value[3], 2));
      pstmt.setString(4, StringUtil.truncate(value[4], 4));
      pstmt.setString(5, StringUtil.truncate(value[5], 25));
      pstmt.setString(6, StringUtil.truncate(value[6], 25));
      pstmt.setString(7, StringUtil.truncate(value[7], 25));
      pstmt.setString(8, StringUtil.truncate(value[8], 9));
      pstmt.setString(9, StringUtil.truncate(value[9], 9));
      pstmt.setString(10, StringUtil.truncate(value[10], 10));
      pstmt.setString(11, StringUtil.truncate(value[11], 9));
      pstmt.setString(12, value[12]);
      pstmt.setString(13, value[13]);
      pstmt.setString(14, value[14]);
      // value[15] must be in yyyy-MM-dd form to parse as the record date.
      pstmt.setDate(15, StringUtil.parseSqlDate(value[15], "yyyy-MM-dd"));
      pstmt.setString(16, value[16]);
      pstmt.setString(17, StringUtil.truncate(value[17], 2));
      pstmt.setString(18, testDistrict);
      // value[0] is the RECNUM string returned by checkForLATDRecord.
      pstmt.setInt(19, getInt(value[0]));
      pstmt.executeUpdate();
      pstmt.close();
      pstmt = null;
      updated++;
    } catch (SQLException sqle) {
      System.out.println(current + ": Error Updating Record " + value[0] + " - " + sqle.getMessage());
      writeError("Error Updating Record " + value[0] + " - " + sqle.getMessage());
    }
  }
  
  /**
   * Creates a new TEST row. Both audit column sets, original and "2", receive the same login,
   * machine, address, date and program values; created goes up by one only when the statement
   * succeeds.
   */
  private void insertLATDRecord(String[] value) {
    try {
      PreparedStatement pstmt = dLink.prepareStatement("INSERT INTO TEST (TSTESTDISTRICT, TSTESTSCHOOL, TSTESTMONTH, TSTESTYEAR, " +
                                                       "TSLNAME, TSFNAME, TSMNAME, TSSSN, TSSIDNO, TSDOB, TSLATDRANGE, TSLOGIN, " +
                                                       "TSMACHINE, TSIPADDRESS, TSRECDATE, TSPROGRAM, TSLOGIN2, TSMACHINE2, " +
                                                       "TSIPADDRESS2, TSRECDATE2, TSPROGRAM2, TSTESTTYPE, TSDISTRICT) VALUES " +
                                                       "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", true);
      pstmt.setString(1, StringUtil.truncate(value[1], 6));
      pstmt.setString(2, StringUtil.truncate(value[2], 6));
      pstmt.setString(3, StringUtil.truncate(value[3], 2));
      pstmt.setString(4, StringUtil.truncate(value[4], 4));
      pstmt.setString(5, StringUtil.truncate(value[5], 25));
      pstmt.setString(6, StringUtil.truncate(value[6], 25));
      pstmt.setString(7, StringUtil.truncate(value[7], 25));
      pstmt.setString(8, StringUtil.truncate(value[8], 9));
      pstmt.setString(9, StringUtil.truncate(value[9], 9));
      pstmt.setString(10, StringUtil.truncate(value[10], 10));
      pstmt.setString(11, StringUtil.truncate(value[11], 9));
      pstmt.setString(12, value[12]);
      pstmt.setString(13, value[13]);
      pstmt.setString(14, value[14]);
      pstmt.setDate(15, StringUtil.parseSqlDate(value[15], "yyyy-MM-dd"));
      pstmt.setString(16, value[16]);
      pstmt.setString(17, value[12]);
      pstmt.setString(18, value[13]);
      pstmt.setString(19, value[14]);
      pstmt.setDate(20, StringUtil.parseSqlDate(value[15], "yyyy-MM-dd"));
      pstmt.setString(21, value[16]);
      pstmt.setString(22, StringUtil.truncate(value[17], 2));
      pstmt.setString(23, testDistrict);
      pstmt.executeUpdate();
      pstmt.close();
      pstmt = null;
      created++;
    } catch (SQLException sqle) {
      System.out.println(current + ": Error Inserting Record - " + sqle.getMessage());
      writeError("Error Inserting Record - " + sqle.getMessage());
    }
  }
  
  /**
   * Each entry is a two-element Vector holding the current line number as a string and the
   * message.
   */
  private void writeError(String msg) {
    Vector data = new Vector();
    data.add(String.valueOf(current));
    data.add(msg);
    errorV.add(data);
  }
 
   /**
    * Matches on SSAN, month, year, district, school, the four scale scores and the test type. It
    * also requires that either both stored strand values are blank or both equal the incoming
    * ones, so a row scored with different strands is not treated as the same record.
    */
   private String checkForRecord(String[] value) {
    String record = "0";
    try {
      PreparedStatement pstmt = dLink.prepareStatement("SELECT RECNUM, TSELASTRAND1, TSMATHSTRANDN FROM TEST WHERE " +
                                                       "TSSSN = ? AND TSTESTMONTH = ? AND TSTESTYEAR = ? " +
                                                       "AND TSTESTDISTRICT = ? AND TSTESTSCHOOL = ? AND TSELASCALESCORE = ? " +
                                                       "AND TSMATHSCALESCORE = ? AND TSSCISCALESCORE = ? " +
                                                       "AND TSSOCSCALESCORE = ? AND TSTESTTYPE = ? " +
                                                       "AND (TSDISTRICT = ? OR TSDISTRICT IS NULL OR TSDISTRICT = '')", true);
      pstmt.setString(1, StringUtil.truncate(value[8], 9));
      pstmt.setString(2, StringUtil.truncate(value[3], 2));
      pstmt.setString(3, StringUtil.truncate(value[4], 4));
      pstmt.setString(4, StringUtil.truncate(value[1], 6));
      pstmt.setString(5, StringUtil.truncate(value[2], 6));
      pstmt.setString(6, StringUtil.truncate(value[13], 3));
      pstmt.setString(7, StringUtil.truncate(value[22], 3));
      pstmt.setString(8, StringUtil.truncate(value[31], 3));
      pstmt.setString(9, StringUtil.truncate(value[39], 3));
      pstmt.setString(10, StringUtil.truncate(value[51], 2));
      pstmt.setString(11, testDistrict);
      ResultSet rs = pstmt.executeQuery();
      if (rs.last()) {
        String ELA = StringUtil.scrub(rs.getString("TSELASTRAND1"));
        String MATH = StringUtil.scrub(rs.getString("TSMATHSTRANDN"));
        // scrub is applied to the database values before the emptiness test so that stored null or
        // blank strands count as empty.
        if ((ELA.isEmpty() && MATH.isEmpty()) || (ELA.equals(StringUtil.truncate(value[16], 3)) && MATH.equals(StringUtil.truncate(value[25], 3)))) {
          record = rs.getString("RECNUM");
        }
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      System.out.println(current + ": Error In Query For Record - " + sqle.getMessage());
      writeError("Error In Query For Record - " + sqle.getMessage());
    }
    return record;
  }
  
  private String checkForILeapRecord(String[] value) {
    String record = "0";
    try {
      PreparedStatement pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST WHERE " +
                                                       "TSSSN = ? AND TSTESTMONTH = ? AND TSTESTYEAR = ? " +
                                                       "AND TSTESTDISTRICT = ? AND TSTESTSCHOOL = ? AND TSTESTTYPE = ? " +
                                                       "AND (TSDISTRICT = ? OR TSDISTRICT IS NULL OR TSDISTRICT = '')", true);
      pstmt.setString(1, StringUtil.truncate(value[8], 9));
      pstmt.setString(2, StringUtil.truncate(value[3], 2));
      pstmt.setString(3, StringUtil.truncate(value[4], 4));
      pstmt.setString(4, StringUtil.truncate(value[1], 6));
      pstmt.setString(5, StringUtil.truncate(value[2], 6));
      pstmt.setString(6, StringUtil.truncate(value[51], 2));
      pstmt.setString(7, testDistrict);
      ResultSet rs = pstmt.executeQuery();
      if (rs.last()) {
        record = rs.getString("RECNUM");
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      System.out.println(current + ": Error In Query For Record - " + sqle.getMessage());
      writeError("Error In Query For Record - " + sqle.getMessage());
    }
    return record;
  }
  
  /**
   * The test type is fixed to '14' in the SQL instead of being taken from the record.
   */
  private String checkForEldaRecord(String[] value) {
    String record = "0";
    try {
      PreparedStatement pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST WHERE " +
                                                       "TSSSN = ? AND TSTESTMONTH = ? AND TSTESTYEAR = ? " +
                                                       "AND TSTESTDISTRICT = ? AND TSTESTSCHOOL = ? AND TSTESTTYPE = '14' " +
                                                       "AND (TSDISTRICT = ? OR TSDISTRICT IS NULL OR TSDISTRICT = '')", true);
      pstmt.setString(1, StringUtil.truncate(value[8], 9));
      pstmt.setString(2, StringUtil.truncate(value[3], 2));
      pstmt.setString(3, StringUtil.truncate(value[4], 4));
      pstmt.setString(4, StringUtil.truncate(value[1], 6));
      pstmt.setString(5, StringUtil.truncate(value[2], 6));
      pstmt.setString(6, testDistrict);
      ResultSet rs = pstmt.executeQuery();
      if (rs.last()) {
        record = rs.getString("RECNUM");
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      System.out.println(current + ": Error In Query For Record - " + sqle.getMessage());
      writeError("Error In Query For Record - " + sqle.getMessage());
    }
    return record;
  }
  
  /**
   * A row matches on either SSAN or the 7-character SIDNO and on every ACT score value. Float and
   * int columns are compared exactly, so any change in a score finds no row.
   */
  private String checkForActRecord(String[] value, String testType) {
    String record = "0";
    try {
      PreparedStatement pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST WHERE " +
                                                       "(TSSSN = ? OR TSSIDNO = ?) AND TSTESTMONTH = ? AND TSTESTYEAR = ? " +
                                                       "AND TSTESTTYPE = ? AND TSACTENG = ? AND TSACTMATH = ? AND TSACTREAD = ? AND TSACTREASON = ? " +
                                                       "AND TSACTCOMP = ? AND TSACTENG_UM = ? AND TSACTENG_RS = ? AND TSACTMATH_EA = ? AND TSACTMATH_AG = ? " +
                                                       "AND TSACTMATH_GT = ? AND TSACTREAD_SS = ? AND TSACTREAD_AL = ? AND TSACTEW = ? AND TSACTWR = ? " +
                                                       "AND TSACTCOMPLOW = ? AND TSACTCOMPHIGH = ? " +
                                                       "AND (TSDISTRICT = ? OR TSDISTRICT IS NULL OR TSDISTRICT = '')", true);
      pstmt.setString(1, StringUtil.truncate(value[8], 9));
      pstmt.setString(2, StringUtil.truncate(value[9], 7));
      pstmt.setString(3, StringUtil.truncate(value[3], 2));
      pstmt.setString(4, StringUtil.truncate(value[4], 4));
      pstmt.setString(5, testType);
      pstmt.setFloat(6, getFloat(value[12]));
      pstmt.setFloat(7, getFloat(value[13]));
      pstmt.setFloat(8, getFloat(value[14]));
      pstmt.setFloat(9, getFloat(value[15]));
      pstmt.setFloat(10, getFloat(value[16]));
      pstmt.setInt(11, getInt(value[17]));
      pstmt.setInt(12, getInt(value[18]));
      pstmt.setInt(13, getInt(value[19]));
      pstmt.setInt(14, getInt(value[20]));
      pstmt.setInt(15, getInt(value[21]));
      pstmt.setInt(16, getInt(value[22]));
      pstmt.setInt(17, getInt(value[23]));
      pstmt.setInt(18, getInt(value[28]));
      pstmt.setInt(19, getInt(value[29]));
      pstmt.setInt(20, getInt(value[30]));
      pstmt.setInt(21, getInt(value[31]));
      pstmt.setString(22, testDistrict);
      ResultSet rs = pstmt.executeQuery();
      if (rs.last()) {
        record = rs.getString("RECNUM");
      }
      rs.close();
      rs = null;
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      System.out.println(current + ": Error In Query For Record - " + sqle.getMessage());
      writeError("Error In Query For Record - " + sqle.getMessage());
    }
    return record;
  }
 
  /**
   * Returns false when the birth date falls on or before overageDate(). An unparseable date counts
   * as within age and returns true.
   */
  private boolean checkBirthdate(String value) {
    boolean isWithinAge = true;
    try {
      miscCDate aDate = new miscCDate(value);
      miscCDate bDate = new miscCDate(overageDate());
      if (aDate.before(bDate) || aDate.equals(bDate)) {
        isWithinAge = false;
      }
    } catch (ParseException pe) {
    } catch (NumberFormatException nfe) {}
    return isWithinAge;
  }
  }
}
