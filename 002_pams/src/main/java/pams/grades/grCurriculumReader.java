/*
 * Reads curriculum units, activities and grade-level expectation (GLE) text from two sources: .jtf
 * text files under commtxt/ and the CCMANUAL database table. The file overloads, which take an int
 * as their last argument, scan lines with boolean flags: they find a section heading, collect the
 * lines that match, and stop at the next heading. The database overloads turn a school year into a
 * publish year and keep only the rows of the newest publish year not after it. The pstmt and rs
 * fields are shared by every database method and are closed and nulled in each finally block, so
 * one instance should run one query at a time. main feeds each unit found by getUnits into
 * getTopics and getUnitGLEs.
 */
package pams.grades;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSFrame;

public class grCurriculumReader {

  // class constants
  private static final boolean DEBUG = false;
  private static final boolean DEBUG2 = false;

  // instance variables for class
  private DataLink dLink;
  /**
   * Shared by all database methods; each method assigns them, and its finally block closes them
   * and sets them back to null.
   */
  private PreparedStatement pstmt = null;
  private ResultSet rs = null;

  /**
   * Takes its connection from PAMSFrame.getConnection(), so that must be ready before
   * construction.
   */
  public grCurriculumReader() {
    dLink = new DataLink(PAMSFrame.getConnection());
  }

  public grCurriculumReader(Master m) {
    dLink = new DataLink(m);
  }

  /**
   * Returns the unit headings listed after the "Table of Contents" line of commtxt/<fileName>.jtf,
   * in file order. It returns an empty Vector if the file is missing, and whatever it has gathered
   * if reading fails.
   */
  public Vector getUnits(String fileName, int value) {

    Vector units = new Vector(1,1);

    String pathFile = "commtxt/" + fileName + ".jtf";

    FileReader fileReader = null;
    BufferedReader reader = null;

    File file = new File(pathFile);
    if(file.exists()) {

      try {

        String line;
        boolean doUnits = false;

        // open the file to be read
        fileReader = new FileReader(file);
        reader = new BufferedReader(fileReader);

        while((line = reader.readLine()) != null) {
          line = line.trim();

          if(line.equals("Table of Contents")) doUnits = true;
          else if(doUnits & (line.indexOf(":") > -1 | line.equals(""))) {
            if (line.indexOf(":") > -1) {
              // A table-of-contents entry is cut at its first ".", which drops the dot leader and
              // page number. A line with ":" but no "." is kept whole.
              if (line.indexOf(".") > -1) line = line.substring(0, line.indexOf("."));
              units.addElement(line);
            }
          }
          else if(doUnits) {
            break;
          }
        }
      }
      catch (FileNotFoundException fnfe) {
        System.out.println("entered catch: File Not Found Exception");
      }
      catch (IOException ioe) {
        System.out.println("entered catch: IOException");
      }
      finally {
        try {
          // Each assignment to null runs whether or not its close ran; an IOException from either
          // close is swallowed.
          if (fileReader != null) fileReader.close(); fileReader = null;
          if (reader != null) reader.close(); reader = null;
        }
        catch (IOException ioe) {}
      }
    }

    return units;
  }

  /**
   * Returns the "Activity N: ..." titles under "Sample Activities" in the given unit's section,
   * stopping at "Sample Assessments".
   */
  public Vector getTopics(String fileName, String unit, int value) {

    Vector activities = new Vector(1,1);

    String pathFile = "commtxt/" + fileName + ".jtf";

    FileReader fileReader = null;
    BufferedReader reader = null;

    File file = new File(pathFile);
    unit = unit!=null?unit.trim():"";
    // Takes the title from three characters past ": ". For example, "Unit 1:  Numbers" (two
    // spaces) gives "Numbers". With no ": " the key is "", which every line contains.
    String TITLE_BREAK = unit.indexOf(": ") > -1 ? unit.substring(unit.indexOf(": ") + 3, unit.length()) : "";
    if(file.exists()) {

      try {
        String line;
        boolean foundUnit = false;
        boolean doActivities = false;

        // open the file to be read
        fileReader = new FileReader(file);
        reader = new BufferedReader(fileReader);

        while((line = reader.readLine()) != null) {
          line = line.trim();

          // A title line with ".." is the dot-leadered contents entry, so it is skipped and only
          // the section heading starts the unit.
          if(line.indexOf(TITLE_BREAK) > -1 & line.indexOf("..") < 0) foundUnit = true;
          else if(foundUnit & (line.equals("Sample Activities"))) doActivities = true;
          else if(doActivities & (line.indexOf("Activity ") > -1 & line.indexOf(":") > -1 | line.equals(""))) {
            if(line.indexOf("Activity ") > -1) {
              // An activity title can wrap over several lines and is joined until a ")" appears.
              // If the file ends first, the text joined so far is kept.
              while(line.indexOf(")") < 0) {
                String nextLine = reader.readLine();
                if (nextLine == null) break;
                line += " " + nextLine;
                line = line.trim();
              }
              activities.addElement(line);
            }
          } 
          else if (doActivities & line.indexOf("Sample Assessments") > -1) break;
        }
      }
      catch (FileNotFoundException fnfe) {
        System.out.println("entered catch: File Not Found Exception");
      }
      catch (IOException ioe) {
        System.out.println("entered catch: IOException");
      }
      finally {
        try {
          if (fileReader != null) fileReader.close(); fileReader = null;
          if (reader != null) reader.close(); reader = null;
        }
        catch (IOException ioe) {}
      }
    }

    return activities;
  }

  /**
   * Returns "Unit 0:  District Specific Unit" followed by the unit descriptions for the newest
   * publish year not after the school year's.
   */
  public Vector getUnits(String schoolYear, String fileName) {

    Vector units = new Vector(1,1);
    units.addElement("Unit 0:  District Specific Unit");
    try {
      // From 2008 on, these files are read as 6888. indexOf tests for a substring, so a fragment
      // such as "910" also matches.
      if ((getPublishYear(schoolYear) >= 2008) & ("6889|6910|6929|6946".indexOf(fileName) > -1))
        fileName = "6888";

      pstmt = dLink.prepareStatement("SELECT DISTINCT CCPUBYEAR, CCUNITDESC "
                                   + "FROM CCMANUAL "
                                   + "WHERE CCPUBYEAR <= ? AND CCFILE = ? "
                                   + "ORDER BY CCPUBYEAR DESC", false);
      pstmt.setInt(1, getPublishYear(schoolYear));
      pstmt.setString(2, fileName);
      rs = pstmt.executeQuery();

      String testYear = "";
      // Rows arrive newest year first. testYear holds the first row's year, and the loop stops at
      // the first older row. For example, years 2008, 2008, 2005 give two descriptions.
      while(rs.next()) {

        if (testYear.equals("")) testYear = (rs.getString(1) != null ? rs.getString(1).trim() : "");
        if (!testYear.equals(rs.getString(1).trim())) break;
        units.addElement(rs.getString(2) != null ? rs.getString(2).trim() : "");
      }

    }
    catch (SQLException e) {
      // After an SQL error the Vector still holds the placeholder and any rows read before the
      // failure.
      e.printStackTrace();
    }
    finally {
      if (rs != null) {
        try { rs.close(); rs = null; }
        catch (Exception ignore) {}
      }
      if (pstmt != null) {
        try { pstmt.close(); pstmt = null; }
        catch (Exception ignore) {}
      }
    }

    return units;
  }

  /**
   * Returns "Activity 0:  District Specific Activity" followed by the activity descriptions of one
   * unit for the newest eligible publish year.
   */
  public Vector getTopics(String schoolYear, String fileName, String unit) {

    Vector activities = new Vector(1,1);

    activities.addElement("Activity 0:  District Specific Activity");
    try {
      if ((getPublishYear(schoolYear) >= 2008) & ("6889|6910|6929|6946".indexOf(fileName) > -1))
        fileName = "6888";

      // to_number makes activities sort numerically, so "10" follows "9" rather than "1".
      pstmt = dLink.prepareStatement("SELECT DISTINCT CCPUBYEAR, to_number(CCACTIVITY, '99') as CCACTIVITY, "
                                   + "CCACTIVITYDESC "
                                   + "FROM CCMANUAL "
                                   + "WHERE CCPUBYEAR <= ? "
                                   + "AND CCFILE = ? "
                                   + "AND CCUNIT = ? "
                                   + "ORDER BY CCPUBYEAR DESC, CCACTIVITY", false);
      pstmt.setInt(1, getPublishYear(schoolYear));
      pstmt.setString(2, fileName);
      pstmt.setString(3, unit);
      rs = pstmt.executeQuery();

      String testYear = "";
      while(rs.next()) {

        if (testYear.equals("")) testYear = (rs.getString(1) != null ? rs.getString(1).trim() : "");
        if (!testYear.equals(rs.getString(1).trim())) break;
        activities.addElement(rs.getString(3) != null ? rs.getString(3).trim() : "");
      }

    }
    catch (SQLException e) {
      e.printStackTrace();
    }
    finally {
      if (rs != null) {
        try { rs.close(); rs = null; }
        catch (Exception ignore) {}
      }
      if (pstmt != null) {
        try { pstmt.close(); pstmt = null; }
        catch (Exception ignore) {}
      }
    }

    return activities;
  }

  /**
   * For unit "0", returns the GLEs of the whole file (or of its file pair) across all units. Any
   * other unit returns only that unit's GLEs. Both cases are limited to the newest eligible
   * publish year.
   */
  public Vector getUnitGLEs(String schoolYear, String fileName, String unit) {

    Vector activities = new Vector(1,1);
    if (unit.equals("0")) {
      String WHERE_CLAUSE = "CCFILE = ?";

      // Paired files are queried together with literal values. This branch does not apply the 2008
      // remapping that the other branch uses.
      if (fileName.equals("6888") | fileName.equals("6889"))
        WHERE_CLAUSE = "(CCFILE = '6888' OR CCFILE = '6889')";
      else if (fileName.equals("6890") | fileName.equals("6891"))
        WHERE_CLAUSE = "(CCFILE = '6890' OR CCFILE = '6891')";
      else if (fileName.equals("6892") | fileName.equals("6893"))
        WHERE_CLAUSE = "(CCFILE = '6892' OR CCFILE = '6893')";
      else if (fileName.equals("6894") | fileName.equals("6895"))
        WHERE_CLAUSE = "(CCFILE = '6894' OR CCFILE = '6895')";
      else if (fileName.equals("6896") | fileName.equals("6897"))
        WHERE_CLAUSE = "(CCFILE = '6896' OR CCFILE = '6897')";
      else if (fileName.equals("6898") | fileName.equals("6899"))
        WHERE_CLAUSE = "(CCFILE = '6898' OR CCFILE = '6899')";

      try {
        // DISTINCT ON keeps one row per publish year and GLE, so a GLE shared by several units
        // appears once.
        pstmt = dLink.prepareStatement("SELECT DISTINCT ON (CCPUBYEAR, CCGLE) "
                                     + "CCPUBYEAR, CCGLEDESC, CCGLE "
                                     + "FROM CCMANUAL "
                                     + "WHERE CCPUBYEAR <= ? AND " + WHERE_CLAUSE + " "
                                     + "ORDER BY CCPUBYEAR DESC, CCGLE", false);
        pstmt.setInt(1, getPublishYear(schoolYear));
        // only the single-file clause takes the file name as a parameter
        if (WHERE_CLAUSE.equals("CCFILE = ?")) pstmt.setString(2, fileName);
        rs = pstmt.executeQuery();

        String testYear = "";
        while(rs.next()) {

          if (testYear.equals("")) testYear = (rs.getString(1) != null ? rs.getString(1).trim() : "");
          if (!testYear.equals(rs.getString(1).trim())) break;
          activities.addElement(rs.getString(2) != null ? rs.getString(2).trim() : "");
        }

      }
      catch (SQLException e) {
        e.printStackTrace();
      }
      finally {
        if (rs != null) {
          try { rs.close(); rs = null; }
          catch (Exception ignore) {}
        }
        if (pstmt != null) {
          try { pstmt.close(); pstmt = null; }
          catch (Exception ignore) {}
        }
      }
    }
    else {
      try {
        // Same 2008 remapping as in getUnits and getTopics.
        if ((getPublishYear(schoolYear) >= 2008) & ("6889|6910|6929|6946".indexOf(fileName) > -1))
          fileName = "6888";

        pstmt = dLink.prepareStatement("SELECT DISTINCT CCPUBYEAR, CCGLEDESC, CCGLE "
                                     + "FROM CCMANUAL "
                                     + "WHERE CCPUBYEAR <= ? "
                                     + "AND CCFILE = ? "
                                     + "AND CCUNIT = ? "
                                     + "ORDER BY CCPUBYEAR DESC, CCGLE", false);
        pstmt.setInt(1, getPublishYear(schoolYear));
        pstmt.setString(2, fileName);
        pstmt.setString(3, unit);
        rs = pstmt.executeQuery();

        String testYear = "";
        while(rs.next()) {

          if (testYear.equals("")) testYear = (rs.getString(1) != null ? rs.getString(1).trim() : "");
          if (!testYear.equals(rs.getString(1).trim())) break;
          activities.addElement(rs.getString(2) != null ? rs.getString(2).trim() : "");
        }

      }
      catch (SQLException e) {
        e.printStackTrace();
      }
      finally {
        if (rs != null) {
          try { rs.close(); rs = null; }
          catch (Exception ignore) {}
        }
        if (pstmt != null) {
          try { pstmt.close(); pstmt = null; }
          catch (Exception ignore) {}
        }
      }
    }

    return activities;
  }

  /**
   * Returns GLE entries under "Grade-Level Expectations (GLEs)" in the unit's section, stopping at
   * "Sample Activities". Each entry is joined with its continuation lines.
   */
  public Vector getUnitGLEs(String fileName, String unit, int value) {

    Vector activities = new Vector(1,1);

    String pathFile = "commtxt/" + fileName + ".jtf";

    String BEGIN_LINE = "Grade-Level Expectations (GLEs)";
    String TABLE_HEADER = "GLE Text and Benchmarks";
    String BREAK_LINE = "Sample Activities";
    unit = unit!=null?unit.trim():"";
    String TITLE_BREAK = unit.indexOf(": ") > -1 ? unit.substring(unit.indexOf(": ") + 3, unit.length()) : "";
    // The unit title also appears in page headers, so a continuation line that contains it is
    // dropped as a page break.
    String PAGE_BREAK = unit.indexOf(": ") > -1 ? unit.substring(unit.indexOf(": ") + 3, unit.length()) : "";

    FileReader fileReader = null;
    BufferedReader reader = null;

    File file = new File(pathFile);
    if(file.exists()) {

      try {
        String line;
        boolean foundUnit = false;
        boolean doActivities = false;

        // open the file to be read
        fileReader = new FileReader(file);
        reader = new BufferedReader(fileReader);

        GLES:
        while((line = reader.readLine()) != null) {
          line = line.trim();

          // As in getTopics, a title line with ".." is taken as the contents entry, not the
          // section start.
          if (line.indexOf(TITLE_BREAK) > -1 & line.indexOf("..") < 0) foundUnit = true;
          else if (foundUnit & (line.indexOf(BEGIN_LINE) > -1)) doActivities = true;
          else if (doActivities & line.indexOf(". ") > -1) {

            // Marks the stream with the file length as read-ahead limit, so the reset stays valid
            // however many continuation lines are read.
            reader.mark((int) file.length());
            String tmpLine = "";

            while((tmpLine = reader.readLine()) != null) {

              // The next entry or a blank line ends this one. The reset rewinds to it so that the
              // outer loop reads it again.
              if (tmpLine.indexOf(". ") > -1 | tmpLine.trim().equals(""))  {
                reader.reset();
                break;
              }

              tmpLine = (tmpLine.indexOf(PAGE_BREAK) > -1 | tmpLine.indexOf(TABLE_HEADER) > -1) ? "" : tmpLine;
              // Once the entry ends with ")", later lines without ")" are dropped. For example,
              // after "1. Add numbers (N-1-E)" a plain text line is skipped.
              tmpLine = (line.trim().endsWith(")") & (tmpLine.indexOf(")") < 0)) ? "" : tmpLine;
              line += (tmpLine.equals("") ? "" : (" " + tmpLine));
              tmpLine = "";
            }

            // If the file ends during the look-ahead, the entry is still added with the text
            // joined so far.
            line = line.trim();
            activities.addElement(line);
          }
          else if (doActivities & line.indexOf(BREAK_LINE) > -1) break;
        }

      }
      catch (FileNotFoundException fnfe) {
        System.out.println("entered catch: File Not Found Exception");
      }
      catch (IOException ioe) {
        System.out.println("entered catch: IOException");
        ioe.printStackTrace();
      }
      finally {
        try {
          if (fileReader != null) fileReader.close(); fileReader = null;
          if (reader != null) reader.close(); reader = null;
        }
        catch (IOException ioe) {}
      }
    }

    return activities;
  }

  /**
   * Prefixes "20" to the first two characters, so "08-09" gives 2008. Non-digits give 0, which
   * matches only publish years up to 0. A string shorter than two characters throws
   * StringIndexOutOfBoundsException.
   */
  private int getPublishYear(String schoolYear) {

    int pubYear = 0;
    try {
      pubYear = Integer.parseInt("20" + schoolYear.substring(0, 2));
    }
    catch(NumberFormatException nfe) {}

    return pubYear;
  }

  /**
   * Runs the file parsers over file numbers 6887 to 6960. A missing file gives no units, so its
   * inner loop does nothing.
   */
  public static void main(String args[]) {

    grCurriculumReader cReader = new grCurriculumReader();

    int maxFile = 6960;
    for(int curFile = 6887; curFile <= maxFile; curFile++) {

      Vector v = cReader.getUnits(String.valueOf(curFile), 1);
      int unitCount = v.size();

      for(int i = 0; i < unitCount; i++) {

        // Each unit heading is passed trimmed, because getTopics and getUnitGLEs take the title
        // from it.
        cReader.getTopics(String.valueOf(curFile), v.elementAt(i).toString().trim(), 1);

        cReader.getUnitGLEs(String.valueOf(curFile), v.elementAt(i).toString().trim(), 1);
      }
    }
  }
}
