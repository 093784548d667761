package pams.misc;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.stumaster.stStudentRecord;
import java.awt.Color;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import pams.grades.grTestType;

public class miscLeapGeeEditor extends JFrame implements MouseListener, TableModelListener {
  private static final Color DK_GREEN = new Color(102, 153, 153);
  private static final Color YELLOW = new Color(250, 251, 206);
  private String Permit, Login, Machine, Address, CurDate;
  private JCheckBox showSSAN, highScore;
  private DisplayMessage dspMsg;
  private ReportModel tableModel;
  private String dataObject[][];
  private DataLink dLink;

  // Writes an edited cell back to the TEST table, creating the row's record
  // first when it has none yet.
  public void tableChanged(TableModelEvent e) {
    final int row = e.getFirstRow();
    final int col = e.getColumn();
    String recno, value, header, test;
    stStudentRecord student = null;

    // With SSN shown the columns shift right by one, so editable columns start at 7 instead of 6.
    if (showSSAN.isSelected() & col < 7) {
      return;
    }

    if (col < 6) {
      return;
    }

    // Cells are not written back while the high-score view is on.
    if (highScore.isSelected()) {
      return;
    }

    // Only a permit of exactly "RW" may write; any other value, including a different case, is
    // refused.
    if (!Permit.equals("RW")) {
      showErrorDialog("Permission Denied!",
                      "Your Security Profile Is Read Only.\n" +
                      "Please See Your Administrator If You Feel This " +
                      "Is Incorrect.");

      return;
    }

    // The record number, student and header are read from the model before any mapping, since the
    // mapping replaces value in place.
    recno = (String)tableModel.getRecnumValue(row);
    student = (stStudentRecord)tableModel.getDataValue(row, 3);
    header = tableModel.getColumnNameValue(col);
    value = String.valueOf(tableModel.getDataValue(row, col));

    // The REA level column holds a ReadingType value; it is turned into the stored code here, and
    // any value not listed passes through unchanged.
    if (header.equals("REA \nLevel")) {
      if (value.equals(String.valueOf(ReadingType.BLANK))) {
        value = "";
      } else if (value.equals(String.valueOf(ReadingType.ABV))) {
        value = "ABV";
      } else if (value.equals(String.valueOf(ReadingType.BAS))) {
        value = "BAS";
      } else if (value.equals(String.valueOf(ReadingType.BLW))) {
        value = "BLW";
      } else if (value.equals(String.valueOf(ReadingType.EXE))) {
        value = "EXE";
      }
    } else if (header.equals("EOC \nLevel")) {
      value = value.trim();
    } else if ((col >= 12) && (col <= 16)) {
      // Columns 12 through 16 hold AchievementType values and map to one- or two-letter codes; an
      // unlisted value is stored as shown.
      if (value.equals(String.valueOf(AchievementType.BLANK))) {
        value = "";
      } else if (value.equals(String.valueOf(AchievementType.UNS))) {
        value = "U";
      } else if (value.equals(String.valueOf(AchievementType.APP))) {
        value = "AB";
      } else if (value.equals(String.valueOf(AchievementType.BAS))) {
        value = "B";
      } else if (value.equals(String.valueOf(AchievementType.MAS))) {
        value = "M";
      } else if (value.equals(String.valueOf(AchievementType.ADV))) {
        value = "A";
      } else if (value.equals(String.valueOf(AchievementType.INC))) {
        value = "I";
      } else if (value.equals(String.valueOf(AchievementType.EXE))) {
        value = "E";
      } else if (value.equals(String.valueOf(AchievementType.FND))) {
        value = "F";
      } else if (value.equals(String.valueOf(AchievementType.PRE))) {
        value = "PF";
      } else if (value.equals(String.valueOf(AchievementType.EXC))) {
        value = "ES";
      } else if (value.equals(String.valueOf(AchievementType.STD))) {
        value = "MS";
      } else if (value.equals(String.valueOf(AchievementType.WTS))) {
        value = "WS";
      }
    }

    // Every column except "Test" writes a single field; the row's test type is still mapped
    // because a new record needs it.
    if (!header.equals("Test")) {
      test = (String)tableModel.getTestValue(row);

      // The test type is stored as a two-digit code from "00" to "14"; any unmatched type is
      // logged and stored as "00".
      if (test.equals(String.valueOf(grTestType.UNKNOWN))) {
        test = "00";
      } else if (test.equals(String.valueOf(grTestType.GEE21))) {
        test = "01";
      } else if (test.equals(String.valueOf(grTestType.LEAP21))) {
        test = "02";
      } else if (test.equals(String.valueOf(grTestType.ACT))) {
        test = "03";
      } else if (test.equals(String.valueOf(grTestType.SAT))) {
        test = "04";
      } else if (test.equals(String.valueOf(grTestType.NATIONAL))) {
        test = "05";
      } else if (test.equals(String.valueOf(grTestType.ILEAP))) {
        test = "06";
      } else if (test.equals(String.valueOf(grTestType.PLAN))) {
        test = "07";
      } else if (test.equals(String.valueOf(grTestType.EXPLORE))) {
        test = "08";
      } else if (test.equals(String.valueOf(grTestType.LAA1))) {
        test = "09";
      } else if (test.equals(String.valueOf(grTestType.LAA2))) {
        test = "10";
      } else if (test.equals(String.valueOf(grTestType.EOC))) {
        test = "11";
      } else if (test.equals(String.valueOf(grTestType.SATSUBJ))) {
        test = "12";
      } else if (test.equals(String.valueOf(grTestType.ITBS))) {
        test = "13";
      } else if (test.equals(String.valueOf(grTestType.ELDA))) {
        test = "14";
      } else {
        System.out.println("UNKNOWN:" + test);
        test = "00";
      }

      // dataObject rows are {column header, database field, max length}; a max length of 0 or less
      // means no truncation.
      for (int dataIndex = 0; dataIndex < dataObject.length; dataIndex++) {
        if (header.equals(dataObject[dataIndex][0])) {
          // An empty recno means the row has no TEST record yet, so the first edit inserts one and
          // keeps its new RECNUM on the row.
          if (!(recno.equals(""))) {
            updateRecord(row, recno, dataObject[dataIndex][1],
            Integer.parseInt(dataObject[dataIndex][2]) > 0 ?
            StringUtil.truncate(value.toUpperCase(),
                                Integer.parseInt(dataObject[dataIndex][2])) :
            value.toUpperCase());
          } else {
            recno = insertRecord(row, student, test,
                                 dataObject[dataIndex][1],
                                 Integer.parseInt(dataObject[dataIndex][2]) >
                                 0 ?
                                 StringUtil.truncate(value.toUpperCase(),
                                                     Integer.parseInt(dataObject[dataIndex][2])) :
                                 value.toUpperCase());

            tableModel.setRecnumValue(recno, row);
          }

          // Only the first dataObject entry whose header matches is written; a header with no
          // entry is dropped without a write.
          return;
        }
      }

      return;
    }

    // Editing the "Test" column itself writes the mapped test code to the field in dataObject[0].
    if (value.equals(String.valueOf(grTestType.UNKNOWN))) {
      value = "00";
    } else if (value.equals(String.valueOf(grTestType.GEE21))) {
      value = "01";
    } else if (value.equals(String.valueOf(grTestType.LEAP21))) {
      value = "02";
    } else if (value.equals(String.valueOf(grTestType.ACT))) {
      value = "03";
    } else if (value.equals(String.valueOf(grTestType.SAT))) {
      value = "04";
    } else if (value.equals(String.valueOf(grTestType.NATIONAL))) {
      value = "05";
    } else if (value.equals(String.valueOf(grTestType.ILEAP))) {
      value = "06";
    } else if (value.equals(String.valueOf(grTestType.PLAN))) {
      value = "07";
    } else if (value.equals(String.valueOf(grTestType.EXPLORE))) {
      value = "08";
    } else if (value.equals(String.valueOf(grTestType.LAA1))) {
      value = "09";
    } else if (value.equals(String.valueOf(grTestType.LAA2))) {
      value = "10";
    } else if (value.equals(String.valueOf(grTestType.EOC))) {
      value = "11";
    } else if (value.equals(String.valueOf(grTestType.SATSUBJ))) {
      value = "12";
    } else if (value.equals(String.valueOf(grTestType.ITBS))) {
      value = "13";
    } else if (value.equals(String.valueOf(grTestType.ELDA))) {
      value = "14";
    } else {
      System.out.println("UNKNOWN");
      value = "00";
    }

    if (!(recno.equals(""))) {
      updateRecord(row, recno, dataObject[0][1],
                   Integer.parseInt(dataObject[0][2]) > 0 ?
                   StringUtil.truncate(value,
                                       Integer.parseInt(dataObject[
                                                        0][2])) : value);
    } else {
      // This insert has no separate test-type column: the code from the "Test" cell is the value
      // for the dataObject[0] field.
      recno = insertRecord(row, student, dataObject[0][1], value);
      tableModel.setRecnumValue(recno, row);
    }
  }

  /**
   * Inserts a TEST record for the student with the edited value in the named field and returns its
   * RECNUM, or "" if nothing is found.
   */
  private String insertRecord(int row, stStudentRecord student, String data,
                              String value) {
    String record = "";
    PreparedStatement pstmt;
    ResultSet rs;

    dspMsg = new DisplayMessage("Loading...",
                                "Please Wait, creating new record.", DK_GREEN,
                                YELLOW);

    try {
      // The field name is joined into the SQL text, not bound, so it has to be a column name taken
      // from dataObject.
      pstmt = dLink.prepareStatement("INSERT INTO TEST " +
          "(TSDISTRICT, TSSCHOOL, TSYEAR, TSFNAME, TSMNAME, TSLNAME, " +
          "TSSIDNO, TSSSN, TSDOB, " + data + ", " +
          "TSLOGIN, TSMACHINE, TSIPADDRESS, TSRECDATE, TSPROGRAM, " +
          "TSLOGIN2, TSMACHINE2, TSIPADDRESS2, " +
          "TSRECDATE2, TSPROGRAM2, TSTESTDISTRICT, TSTESTSCHOOL) VALUES " +
          "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", true);
      pstmt.setString(1, student.getDistrict());
      pstmt.setString(2, student.getSchool());
      pstmt.setString(3, student.getYear());
      pstmt.setString(4, student.getFirstName());
      pstmt.setString(5, student.getMiddleName());
      pstmt.setString(6, student.getLastName());
      pstmt.setString(7, student.getSidno());
      pstmt.setString(8, student.getSSAN());
      pstmt.setString(9, student.getBirthdate());
      pstmt.setString(10, value);
      pstmt.setString(11, Login);
      pstmt.setString(12, Machine);
      pstmt.setString(13, Address);
      // Creation and last-change audit fields are both set to the same login, machine, address and
      // date on insert.
      pstmt.setDate(14, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(15, "Test Scores Editor");
      pstmt.setString(16, Login);
      pstmt.setString(17, Machine);
      pstmt.setString(18, Address);
      pstmt.setDate(19, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(20, "Test Scores Editor");
      // The tested district and school come from model columns 1 and 2 of the edited row.
      pstmt.setString(21, tableModel.getValueAt(row, 1).toString());
      pstmt.setString(22, tableModel.getValueAt(row, 2).toString());
      pstmt.executeUpdate();

      try {
        // The new RECNUM is found by matching the student's identity fields; ORDER BY plus reading
        // the whole result keeps the highest RECNUM, which is taken to be the row just inserted.
        pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST WHERE " +
                                       "TSFNAME = ? AND TSMNAME = ? AND " +
                                       "TSLNAME = ? AND TSSIDNO = ? AND " +
                                       "TSSSN = ? AND TSDOB = ? " +
                                       "ORDER BY RECNUM", true);
        pstmt.setString(1, student.getFirstName());
        pstmt.setString(2, student.getMiddleName());
        pstmt.setString(3, student.getLastName());
        pstmt.setString(4, student.getSidno());
        pstmt.setString(5, student.getSSAN());
        pstmt.setString(6, student.getBirthdate());

        rs = pstmt.executeQuery();

        while (rs.next()) {
          record = rs.getString( "RECNUM");
        }

        rs.close();
        rs = null;
      } catch (SQLException sqle) {
        sqle.printStackTrace();
      }

      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      sqle.printStackTrace();
    }

    if (dspMsg != null) {
      dspMsg.dispose();
    }

    return record;
  }

  /**
   * Like the insert above, but also stores the test-type code in TSTESTTYPE, so there are 23
   * placeholders.
   */
  private String insertRecord(int row, stStudentRecord student, String test,
                              String data, String value) {
    String record = "";
    PreparedStatement pstmt;
    ResultSet rs;

    dspMsg = new DisplayMessage("Loading...",
                                "Please Wait, creating new record.", DK_GREEN,
                                YELLOW);

    try {
      pstmt = dLink.prepareStatement("INSERT INTO TEST " +
          "(TSDISTRICT, TSSCHOOL, TSYEAR, TSFNAME, TSMNAME, TSLNAME, " +
          "TSSIDNO, TSSSN, TSDOB, TSTESTTYPE, " + data + ", " +
          "TSLOGIN, TSMACHINE, TSIPADDRESS, TSRECDATE, TSPROGRAM, " +
          "TSLOGIN2, TSMACHINE2, TSIPADDRESS2, " +
          "TSRECDATE2, TSPROGRAM2, TSTESTDISTRICT, TSTESTSCHOOL) VALUES " +
          "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                       true);
      pstmt.setString(1, student.getDistrict());
      pstmt.setString(2, student.getSchool());
      pstmt.setString(3, student.getYear());
      pstmt.setString(4, student.getFirstName());
      pstmt.setString(5, student.getMiddleName());
      pstmt.setString(6, student.getLastName());
      pstmt.setString(7, student.getSidno());
      pstmt.setString(8, student.getSSAN());
      pstmt.setString(9, student.getBirthdate());
      pstmt.setString(10, test);
      pstmt.setString(11, value);
      pstmt.setString(12, Login);
      pstmt.setString(13, Machine);
      pstmt.setString(14, Address);
      pstmt.setDate(15, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(16, "Test Scores Editor");
      pstmt.setString(17, Login);
      pstmt.setString(18, Machine);
      pstmt.setString(19, Address);
      pstmt.setDate(20, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(21, "Test Scores Editor");
      pstmt.setString(22, tableModel.getValueAt(row, 1).toString());
      pstmt.setString(23, tableModel.getValueAt(row, 2).toString());
      pstmt.executeUpdate();

      try {
        pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST WHERE " +
                                       "TSFNAME = ? AND TSMNAME = ? AND " +
                                       "TSLNAME = ? AND TSSIDNO = ? AND " +
                                       "TSSSN = ? AND TSDOB = ? " +
                                       "ORDER BY RECNUM", true);
        pstmt.setString(1, student.getFirstName());
        pstmt.setString(2, student.getMiddleName());
        pstmt.setString(3, student.getLastName());
        pstmt.setString(4, student.getSidno());
        pstmt.setString(5, student.getSSAN());
        pstmt.setString(6, student.getBirthdate());

        rs = pstmt.executeQuery();

        while (rs.next()) {
          record = rs.getString( "RECNUM");
        }

        rs.close();
        rs = null;
      } catch (SQLException sqle) {
        sqle.printStackTrace();
      }

      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      sqle.printStackTrace();
    }

    if (dspMsg != null) {
      dspMsg.dispose();
    }

    return record;
  }

  /**
   * Inserts a record holding only the student identity and test type; the tested district and
   * school are the student's own.
   */
  private String insertRecord(int row, stStudentRecord student, String test) {
    String record = "";
    PreparedStatement pstmt;
    ResultSet rs;

    dspMsg = new DisplayMessage("Loading...",
                                "Please Wait, creating new record.", DK_GREEN,
                                YELLOW);

    try {
      pstmt = dLink.prepareStatement("INSERT INTO TEST " +
                                     "(TSDISTRICT, TSSCHOOL, TSYEAR, TSFNAME, TSMNAME, TSLNAME, "
                                     +
                                     "TSSIDNO, TSSSN, TSDOB, TSTESTTYPE, " +
                                     "TSLOGIN, TSMACHINE, TSIPADDRESS, TSRECDATE, TSPROGRAM, "
                                     +
                                     "TSLOGIN2, TSMACHINE2, TSIPADDRESS2, " +
                                     "TSRECDATE2, TSPROGRAM2, TSTESTDISTRICT, TSTESTSCHOOL) VALUES "
                                     +
                                     "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                                     true);
      pstmt.setString(1, student.getDistrict());
      pstmt.setString(2, student.getSchool());
      pstmt.setString(3, student.getYear());
      pstmt.setString(4, student.getFirstName());
      pstmt.setString(5, student.getMiddleName());
      pstmt.setString(6, student.getLastName());
      pstmt.setString(7, student.getSidno());
      pstmt.setString(8, student.getSSAN());
      pstmt.setString(9, student.getBirthdate());
      pstmt.setString(10, test);
      pstmt.setString(11, Login);
      pstmt.setString(12, Machine);
      pstmt.setString(13, Address);
      pstmt.setDate(14, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(15, "Test Scores Editor");
      pstmt.setString(16, Login);
      pstmt.setString(17, Machine);
      pstmt.setString(18, Address);
      pstmt.setDate(19, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(20, "Test Scores Editor");
      pstmt.setString(21, student.getDistrict());
      pstmt.setString(22, student.getSchool());
      pstmt.executeUpdate();

      try {
        // This lookup also filters on district, unlike the other inserts, so a student with
        // records in several districts gets the RECNUM from this one.
        pstmt = dLink.prepareStatement("SELECT RECNUM FROM TEST WHERE " +
                                       "TSFNAME = ? AND TSMNAME = ? AND " +
                                       "TSLNAME = ? AND TSSIDNO = ? AND " +
                                       "TSSSN = ? AND TSDOB = ? AND " +
                                       "TSDISTRICT = ? " +
                                       "ORDER BY RECNUM", true);
        pstmt.setString(1, student.getFirstName());
        pstmt.setString(2, student.getMiddleName());
        pstmt.setString(3, student.getLastName());
        pstmt.setString(4, student.getSidno());
        pstmt.setString(5, student.getSSAN());
        pstmt.setString(6, student.getBirthdate());
        pstmt.setString(7, student.getDistrict());

        rs = pstmt.executeQuery();

        while (rs.next()) {
          record = rs.getString( "RECNUM");
        }

        rs.close();
        rs = null;
      } catch (SQLException sqle) {
        sqle.printStackTrace();
      }

      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      sqle.printStackTrace();
    }

    if (dspMsg != null) {
      dspMsg.dispose();
    }

    return record;
  }

  /**
   * Sets one field on an existing record and refreshes the last-change audit fields; the creation
   * audit fields are left as they were.
   */
  private void updateRecord(int row, String rec, String data, String value) {
    PreparedStatement pstmt;

    try {
      pstmt = dLink.prepareStatement("UPDATE TEST SET " + data + " = ?, " +
          "TSLOGIN2 = ?, TSMACHINE2 = ?, TSIPADDRESS2 = ?, " +
          "TSRECDATE2 = ?, TSPROGRAM2 = ?, TSTESTDISTRICT = ?, " +
          "TSTESTSCHOOL = ?, TSDISTRICT = ?, TSSCHOOL = ? " +
          "WHERE RECNUM = ?", true);
      // An empty value clears the field
      if (value.isEmpty()) {
        pstmt.setNull(1, Types.VARCHAR);
      } else {
        pstmt.setString(1, value);
      }
      pstmt.setString(2, Login);
      pstmt.setString(3, Machine);
      pstmt.setString(4, Address);
      pstmt.setDate(5, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(6, "Test Scores Editor");
      pstmt.setString(7, tableModel.getValueAt(row, 1).toString());
      pstmt.setString(8, tableModel.getValueAt(row, 2).toString());
      // Both the tested and home district and school are overwritten with the row's columns 1 and
      // 2.
      pstmt.setString(9, tableModel.getValueAt(row, 1).toString());
      pstmt.setString(10, tableModel.getValueAt(row, 2).toString());
      pstmt.setString(11, rec);
      pstmt.executeUpdate();
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      sqle.printStackTrace();
    }
  }

  /**
   * Rewrites the identity fields and test type of an existing record from the student, setting
   * district and school from the student too.
   */
  private void updateRecord(int row, String rec, stStudentRecord student,
                            String test) {
    PreparedStatement pstmt;

    try {
      pstmt = dLink.prepareStatement("UPDATE TEST SET TSFNAME = ?, TSMNAME = ?, " +
                                     "TSLNAME = ?, TSSIDNO = ?, TSSSN = ?, " +
                                     "TSDOB = ?, TSTESTTYPE = ?, " +
                                     "TSLOGIN2 = ?, TSMACHINE2 = ?, " +
                                     "TSIPADDRESS2 = ?, TSRECDATE2 = ?, " +
                                     "TSPROGRAM2 = ?, TSTESTDISTRICT = ?, " +
                                     "TSTESTSCHOOL = ?, TSDISTRICT = ?, " +
                                     "TSSCHOOL = ? " +
                                     "WHERE RECNUM = ?", true);
      pstmt.setString(1, student.getFirstName());
      pstmt.setString(2, student.getMiddleName());
      pstmt.setString(3, student.getLastName());
      pstmt.setString(4, student.getSidno());
      pstmt.setString(5, student.getSSAN());
      pstmt.setString(6, student.getBirthdate());
      pstmt.setString(7, test);
      pstmt.setString(8, Login);
      pstmt.setString(9, Machine);
      pstmt.setString(10, Address);
      pstmt.setDate(11, StringUtil.parseSqlDate(CurDate, "yyyy-MM-dd"));
      pstmt.setString(12, "Test Scores Editor");
      pstmt.setString(13, student.getDistrict());
      pstmt.setString(14, student.getSchool());
      pstmt.setString(15, student.getDistrict());
      pstmt.setString(16, student.getSchool());
      pstmt.setString(17, rec);
      pstmt.executeUpdate();
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      sqle.printStackTrace();
    }
  }

  /**
   * Deletes by RECNUM; unlike the other writes, a failure is shown to the user.
   */
  private void deleteRecord(String rec) {
    PreparedStatement pstmt;

    try {
      pstmt = dLink.prepareStatement("DELETE FROM TEST WHERE RECNUM = ?", true);
      pstmt.setString(1, rec);
      pstmt.executeUpdate();
      pstmt.close();
      pstmt = null;
    } catch (SQLException sqle) {
      showErrorDialog("Error",
                      "Unable To Delete Record From Database!\n" +
                      "The Following Error Occurred While Trying To Delete Record:\n" +
                      sqle.getMessage());
      sqle.printStackTrace();
    }
  }
}
