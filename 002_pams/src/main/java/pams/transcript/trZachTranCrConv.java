/*
 * Converts a fixed-width transcript export into database rows. The constructor first opens a
 * PostgreSQL connection with auto-commit off, then reads c:/rc_hdr.txt line by line. Each line is
 * parsed into a 16-slot Vector, which is then filled in by a student lookup by SSN and a
 * course-name lookup. Lines with a matching student are passed on for insertion. All methods share
 * one connection, and commits happen every 1000 matched lines and once at the end.
 */
package pams.transcript;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JOptionPane;

public class trZachTranCrConv {

  private Statement stmt;
  /**
   * Holds only the line being parsed; pull_old_transcripts empties it at the end of each
   * iteration, so substring offsets always count from the start of that line.
   */
  private StringBuffer captureFile;
  /**
   * Opened by get_Connection with auto-commit off, so inserts stay pending until the commits in
   * pull_old_transcripts; every other method needs it set first.
   */
  private Connection databaseConnection = null;


  /**
   * The connection must be set up before the import, because every lookup and insert uses
   * databaseConnection. Any exception escaping the import, such as a NumberFormatException from a
   * non-numeric year field, is printed here.
   */
  public trZachTranCrConv() {
    try {
      get_Connection();
      System.out.println("pull old transcripts");
      pull_old_transcripts();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }


  public static void main(String args[]) {
    new trZachTranCrConv();
  }


  public void pull_old_transcripts() {

    try {
      captureFile = new StringBuffer();
      // Nothing happens when the file is absent, since the loop and both commits sit inside this
      // existence check.
      File defaultFile = new File("c:/rc_hdr.txt");

      if (defaultFile.exists()) {
        FileReader input = new FileReader(defaultFile);
        BufferedReader input2 = new BufferedReader(input);

        int count = 0;
        int nomatch = 0;

        // each line is a fixed-width record; the loop ends at end of file, and a
        // line of 10 characters or fewer is skipped
        String line;
        while ((line = input2.readLine()) != null) {
          if (line.length() <= 10) continue;
          captureFile.append(line);
          // Column layout by character offset: year 0-4, school 5-15, SSN 15-25, course code
          // 25-31, section 31-36, then fields at 42-46 and 51-55, and the grade at 58-61. A kept
          // line therefore needs at least 61 characters, or substring throws.
          String year = String.valueOf(captureFile.substring(0, 4));
          year = format_year(Integer.parseInt(year));
          String school = String.valueOf(captureFile.substring(5, 15)).trim();
          school = format_school(school);
          String ssn = String.valueOf(captureFile.substring(15, 25)).trim();
          String corCode = String.valueOf(captureFile.substring(25, 31)).trim();
          if (corCode.equals("null")) {
            corCode = "";
          }
          String section = String.valueOf(captureFile.substring(31, 36)).
              trim();
          String cp = String.valueOf(captureFile.substring(42, 46)).trim();
          String ce = String.valueOf(captureFile.substring(51, 55)).trim();
          String letterGrade = String.valueOf(captureFile.substring(58, 61)).
              trim();
          letterGrade = format_grade(letterGrade);

          // Slot layout shared by all later methods: slots 0-7 hold the parsed fields in the order
          // set below, 8-14 the student demographics, and 15 the course's local name; setSize
          // fills unset slots with null.
          Vector rowV = new Vector();
          rowV.setSize(16);
          rowV.setElementAt(year, 0);
          rowV.setElementAt(school, 1);
          rowV.setElementAt(ssn, 2);
          rowV.setElementAt(corCode, 3);
          rowV.setElementAt(section, 4);
          rowV.setElementAt(cp, 5);
          rowV.setElementAt(ce, 6);
          rowV.setElementAt(letterGrade, 7);

          get_stu_demographics(rowV);
          // Slot 11 is empty when no student matches or the lookup fails.
          if (!rowV.elementAt(11).equals("")) {
            get_corname(rowV);
            load_into_transcpt(rowV);
            count++;
            if ( (count % 100) == 0) {
              System.out.print(".");
            }
            if ( (count % 1000) == 0) {
              System.out.println(count);
            }
            // Commits the pending inserts once per 1000 matched lines, so a single transaction
            // never holds more than that many rows; unmatched lines never trigger a commit.
            if ( (count % 1000) == 0) {
              try {
                databaseConnection.commit();
              }
              catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
          else {
            nomatch++;
            if ( (nomatch % 100) == 0) {
              System.out.print("+");
            }
          }
          // Clearing is required because append adds to whatever is already buffered; without it,
          // the second line would be parsed at the first line's offsets.
          captureFile.delete(0, captureFile.length());

        }
        System.out.println("transcrpt update complete!");
        System.out.println(count);
        System.out.println(nomatch);
        try {
          // Commits whatever remains after the last multiple of 1000, for example the final 234
          // rows of 5234 matches.
          databaseConnection.commit();
        }
        catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    catch (FileNotFoundException fnfe) {
      System.err.println(fnfe);
    }
    catch (IOException ex) {
      System.err.println(ex);
    }
  }

  /**
   * Turns a four-digit ending year into a school-year code of two two-digit halves: 2005 gives 04
   * and 05, so "0405", and 1999 gives "9899". 2000 is special-cased to "9900" because the
   * subtraction would yield 0 and a first half of -1.
   */
  public static String format_year(int year) {
    if (! (year >= 1900 && year < 2000)) {
      if (year == 2000) {
        return "9900";
      }
      year = year - 2000;
    }
    else {
      year = year - 1900;
    }

    int firstHalf = year - 1;
    String s1 = (firstHalf < 10) ? "0" + firstHalf : "" + firstHalf;
    String s2 = (year < 10) ? "0" + year : "" + year;
    return s1 + s2;
  }

  public String format_school(String school) {

    // Left-pads with zeros to three characters, so "7" becomes "007"; longer codes are returned
    // unchanged.
    if (school.length() < 3) {
      for (int i = school.length(); i < 3; i++) {
        school = "0" + school;
      }
    }
    return school;
  }

  public String format_grade(String grade) {

    // Keeps only the last character, so a field such as "12B" becomes "B"; empty or
    // single-character grades pass through.
    if (grade.length() > 1) {
      grade = grade.substring(grade.length() - 1, grade.length());
    }
    return grade;
  }

  public void get_stu_demographics(Vector stuV) {
    String sql =
        "select stlname, stfname, stsidno, stmidname, stgender, stethnic,";
    sql = sql +
        " stbirthdate from stu0001 where stssn = ?";

    try {

      // The SSN from slot 2 is bound as a parameter; if several students share it, only the first
      // row returned is used.
      PreparedStatement ps = databaseConnection.prepareStatement(sql);
      ps.setString(1, stuV.elementAt(2).toString());
      ResultSet rs = ps.executeQuery();
      // next() moves to the first row of the driver's default forward-only result set.
      if (rs.next()) {
        String lname = fixData(rs.getString("stlname"));
        String fname = fixData(rs.getString("stfname"));
        String midname = fixData(rs.getString("stmidname"));
        String sidno = fixData(rs.getString("stsidno"));
        String gender = fixData(rs.getString("stgender"));
        String ethnic = fixData(rs.getString("stethnic"));
        String bdate = fixData(rs.getString("stbirthdate"));
        stuV.setElementAt(lname, 8);
        stuV.setElementAt(fname, 9);
        stuV.setElementAt(midname, 10);
        stuV.setElementAt(sidno, 11);
        stuV.setElementAt(gender, 12);
        stuV.setElementAt(ethnic, 13);
        stuV.setElementAt(bdate, 14);
      }
      else {
        // Blanking slot 11 is what makes pull_old_transcripts count the line as unmatched and skip
        // the course lookup and insert.
        stuV.setElementAt("", 8);
        stuV.setElementAt("", 9);
        stuV.setElementAt("", 10);
        stuV.setElementAt("", 11);
        stuV.setElementAt("", 12);
        stuV.setElementAt("", 13);
        stuV.setElementAt("", 14);
        System.out.println("no records found");
        System.out.println("sql " + sql);
      }
      rs.close();
      ps.close();

    }
    catch (java.sql.SQLException sqle) {
      System.out.println("error encountered at get_stu_demographics " + sqle);
      // Only slot 11 is set, which is enough for the caller to treat the line as unmatched.
      stuV.setElementAt("", 11);
    }

  }

  public void get_corname(Vector stuVector) {

    String sql =
        "select cocorlocal from courses where cocorlocalnum = ?";

    try {
      PreparedStatement ps = databaseConnection.prepareStatement(sql);
      ps.setString(1, stuVector.elementAt(3).toString());
      ResultSet rs = ps.executeQuery();
      if (rs.next()) {
        // String.valueOf turns a SQL NULL into the text "null", which the next check maps back to
        // empty.
        String corlocal = String.valueOf(rs.getString("cocorlocal")).trim();
        if (corlocal.equals("null")) {
          corlocal = "";
        }
        stuVector.setElementAt(corlocal, 15);
      }
      else {
        stuVector.setElementAt("", 15);
        System.out.println("no course match found");
        System.out.println("sql " + sql);
      }
      rs.close();
      ps.close();

    }
    catch (java.sql.SQLException sqle) {
      System.out.println("error encountered at get_corname " + sqle);
    }

  }

  public void load_into_transcpt(Vector tranV) {

    // District, record type and period are the same for every row. The other values come from the
    // slots filled by pull_old_transcripts, get_stu_demographics and get_corname.
    String district = "067";
    String school = tranV.elementAt(1).toString();
    if (school.equals("null")) {
      school = "";
    }
    String rectype = "F";
    String recperiod = "1";
    String sidno = tranV.elementAt(11).toString();
    if (sidno.equals("null")) {
      sidno = "";
    }
    String lname = tranV.elementAt(8).toString();
    if (lname.equals("null")) {
      lname = "";
    }
    String fname = tranV.elementAt(9).toString();
    if (fname.equals("null")) {
      fname = "";
    }
    String midname = tranV.elementAt(10).toString();
    if (midname.equals("null")) {
      midname = "";
    }
    String gender = tranV.elementAt(12).toString();
    if (gender.equals("null")) {
      gender = "";
    }
    String ethnic = tranV.elementAt(13).toString();
    if (ethnic.equals("null")) {
      ethnic = "";
    }
    String bdate = tranV.elementAt(14).toString();
    if (bdate.equals("null")) {
      bdate = "";
    }
    String corlocal = tranV.elementAt(15).toString();
    if (corlocal.equals("null")) {
      corlocal = "";
    }
    String corcode = tranV.elementAt(3).toString();
    if (corcode.equals("null")) {
      corcode = "";
    }
    String year = tranV.elementAt(0).toString();
    if (year.equals("null")) {
      year = "";
    }
    String mark = tranV.elementAt(7).toString();
    if (mark.equals("null")) {
      mark = "";
    }
    String cp = tranV.elementAt(5).toString();
    if (cp.equals("null")) {
      cp = "";
    }
    String ce = tranV.elementAt(6).toString();
    if (ce.equals("null")) {
      ce = "";
    }

    String insertT =
        "insert into transcpt (trdistrict,trschool,trrectype,trrecperiod,";
    insertT = insertT + "trsidno,trlname,trfname,trmidname,trgender,trethnic,trbirthdate,trcorlocal,";
    insertT = insertT +
        "trschyear, trmark,trchar9,trtotgpmis,trtotxtrpts) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    String insertG = "insert into grades (grdistrict,grschool,grrectype,grrecperiod,";
    insertG = insertG + "grsidno,grlname,grfname,grmidname,grgender,grethnic,grbirthdate,grcorlocal,";
    insertG = insertG +
        "grschyear, grmark,grchar9, grtotgpmis,grtotxtrpts) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    // values in the column order of both inserts
    String[] values = {
        district, school, rectype, recperiod, sidno, lname, fname, midname,
        gender, ethnic, bdate, corlocal, year, mark, corcode, cp, ce};

    try {
      // Only rows whose school-year code is "0405" (source year 2005) and that have a student id
      // are written, and they go into grades; rows for any other year produce no insert.
      if (year.equals("0405")) {
        if (year.equals("0405")) {
          if (!sidno.equals("")) {
            execute_insert(insertG, values);
          }
        }
        else {
          if (!sidno.equals("")) {
            execute_insert(insertT, values);
          }
        }
      }
    }
    catch (SQLException sqle) {
      System.out.println("Error encountered at load_into_transcpt " + sqle);
    }

  } //end load_into_trancpt

  private void execute_insert(String sql, String[] values) throws SQLException {
    // Each insert runs under its own savepoint, so a failed row rolls back only itself. PostgreSQL
    // otherwise rejects every later statement in an aborted transaction, including the pending
    // rows' commit. The exception is rethrown for load_into_transcpt to print.
    Savepoint savepoint = databaseConnection.setSavepoint();
    PreparedStatement ps = databaseConnection.prepareStatement(sql);
    try {
      for (int i = 0; i < values.length; i++) {
        ps.setString(i + 1, values[i]);
      }
      ps.execute();
      databaseConnection.releaseSavepoint(savepoint);
    }
    catch (SQLException sqle) {
      databaseConnection.rollback(savepoint);
      throw sqle;
    }
    finally {
      ps.close();
    }
  }

  void get_Connection() {
    try {
      Class.forName("org.postgresql.Driver");
      // The host comes from pams.Master.STATEIP on the default PostgreSQL port. A connection
      // failure shows an error dialog and leaves databaseConnection null.
      String sourceURL = "jdbc:postgresql://" + pams.Master.STATEIP + ":5432/pamsdata2";
      String strUser = "postgres";
      String strPassword = "CHANGE_ME";

      databaseConnection = DriverManager.getConnection(sourceURL, strUser,
          strPassword);
      stmt = databaseConnection.createStatement();
      // With auto-commit off, the periodic commits and the per-insert savepoints in execute_insert
      // control what is kept.
      databaseConnection.setAutoCommit(false);
    }
    catch (ClassNotFoundException cnfe) {
      System.err.println(cnfe);
    }
    catch (SQLException e) {
      String message = "SQL Error:  " + e;
      JOptionPane.showMessageDialog(null, message, "Error",
          JOptionPane.ERROR_MESSAGE);
    }

  }

  /**
   * Maps SQL NULL to an empty string and trims padding, so demographic slots never hold null after
   * a successful lookup.
   */
  private String fixData(String data) {
    if (data == null) {
      data = "";
    } //end if
    data = data.trim();
    return data;
  } //end fixData

}
