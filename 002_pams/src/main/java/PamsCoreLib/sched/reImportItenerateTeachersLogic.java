/*
 * Imports itinerant teacher assignments in two steps. First, createTableVector reads the file into
 * checked rows for the screen. Then the chosen rows come back to insertRecords, which adds one
 * resource row per assignment. makeCalls is the single entry point and always answers a
 * two-element list of error text and result. getClassPeriods supplies the period choices offered
 * for the import.
 */
package PamsCoreLib.sched;

import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

import PamsCoreLib.misc.PCLDataLink;

/**
 * Imports itinerant teachers into the master schedule. The import file is comma separated, one
 * teacher assignment a line: district, school, teacher name, SSN, staff id, object function,
 * course, course grade, room (a first line starting with "dist" is a heading).
 */
public class reImportItenerateTeachersLogic {

  public reImportItenerateTeachersLogic() {
  }

  /** The class periods to offer: those of the master schedule and 01 to 12, one a row. */
  public PamsData getClassPeriods(PCLDataLink dl) throws SQLException {
    TreeSet periods = new TreeSet();
    // Two-digit numbers sort with the schedule's own codes; the TreeSet sorts as text and drops
    // duplicates, so "03" from the schedule appears once.
    for (int i = 1; i <= 12; i++) {
      periods.add((i < 10 ? "0" : "") + i);
    }
    ResultSet rs = dl.executeQuery("select distinct trim(reperiod) from resource where reperiod is not null and trim(reperiod) <> ''");
    while (rs.next()) {
      periods.add(rs.getString(1));
    }
    Vector rows = new Vector();
    java.util.Iterator it = periods.iterator();
    while (it.hasNext()) {
      Vector r = new Vector();
      r.add(it.next());
      rows.add(r);
    }
    Vector head = new Vector();
    head.add("reperiod");
    return new PamsData(head, rows);
  }

  /**
   * "makecall" createTableVector: reads the file "importpath" into screen rows (Sel, Dist, Sch,
   * Teacher, Ssn, StaffID, ObjFunct, Course, CGd, Room, Cp, S1-S4, Error) for "schoolyear",
   * "district", "classperiod" and "semesters" (text holding the semester digits);
   * insertRecords: adds a master schedule section for each row of "infoVector" (the screen rows
   * without Sel and Error). Row 0 of the result is an error text ("" when none), row 1 the
   * table rows (createTableVector) or the count of sections added (insertRecords).
   */
  public PamsData makeCalls(HashMap p, Connection con) {
    String call = scSql.str(p.get("makecall"));
    String err = "";
    Object out = new Vector();
    try {
      if (call.equals("createTableVector")) {
        out = createTableVector(scSql.str(p.get("schoolyear")), scSql.str(p.get("district")),
            scSql.str(p.get("importpath")), scSql.str(p.get("classperiod")), scSql.str(p.get("semesters")), new PCLDataLink(con));
      } else if (call.equals("insertRecords")) {
        out = String.valueOf(insertRecords(scSql.str(p.get("schoolyear")), scSql.str(p.get("district")),
            (Vector) p.get("infoVector"), new PCLDataLink(con)));
      } else {
        err = "Unknown request: " + call;
      }
    } catch (Exception e) {
      e.printStackTrace();
      err = "Problem with the teacher import.\n\nERROR:\n\n" + e.toString();
    }
    // For unknown requests and failures the result stays an empty Vector beside the error text.
    return scSql.list(new Object[] {err, out});
  }

  private Vector createTableVector(String year, String district, String path, String period, String semesters,
      PCLDataLink dl) throws Exception {
    Vector rows = new Vector();
    // Only the digits 1 to 4 count, so "1, 3" gives "13" and marks S1 and S3 "Y".
    String sems = semesters.replaceAll("[^1-4]", "");
    PreparedStatement schPS = dl.prepareStatement("select count(*) from sponsor where spyear = ? and spdistrict = ? and spschool = ?");
    PreparedStatement crsPS = dl.prepareStatement("select count(*) from courses where codistrict = ? and cocorlocal = ?"
        + " and " + scSql.num("cogdfrom") + " = cast(? as integer) and (coschool = ? or coschool = '700' or coschool is null or coschool = '')");
    BufferedReader in = new BufferedReader(new FileReader(path));
    try {
      String line;
      while ((line = in.readLine()) != null) {
        // Any blank line, or any line starting with "dist", is skipped, not only the first.
        if (line.trim().length() == 0 || line.trim().toLowerCase().startsWith("dist")) {
          continue;
        }
        // The -1 limit keeps trailing empty fields; quotes are dropped and missing fields become
        // "".
        String[] f = line.split(",", -1);
        Vector r = new Vector();
        r.add(Boolean.TRUE);
        for (int i = 0; i < 9; i++) {
          r.add(i < f.length ? f[i].replace("\"", "").trim() : "");
        }
        r.add(period);
        for (int s = 1; s <= 4; s++) {
          r.add(sems.indexOf(String.valueOf(s)) >= 0 ? "Y" : "");
        }
        // Index 8 is CGd. A one-digit grade is padded, so "5" becomes "05", and the padded value
        // is what the course check and the screen see.
        String gd = r.get(8).toString();
        if (gd.length() == 1) {
          gd = "0" + gd;
          r.set(8, gd);
        }
        String error = "";
        // Checks run in order and only the first failure is reported; any failure clears Sel so
        // the row starts unselected.
        if (!r.get(1).equals(district)) {
          error = "Not district " + district;
        } else if (count(schPS, year, district, r.get(2).toString()) == 0) {
          error = "School not set up for " + year;
        } else if (!gd.matches("-?[0-9]+")) {
          error = "Course grade not a number";
        } else if (count(crsPS, district, r.get(7).toString(), gd, r.get(2).toString()) == 0) {
          error = "Course not in the course catalog";
        } else if (r.get(5).toString().length() == 0) {
          error = "No staff id";
        }
        if (error.length() > 0) {
          r.set(0, Boolean.FALSE);
        }
        r.add(error);
        rows.add(r);
      }
    } finally {
      in.close();
      schPS.close();
      crsPS.close();
    }
    return rows;
  }

  private int count(PreparedStatement ps, String a, String b, String c) throws SQLException {
    ps.setString(1, a);
    ps.setString(2, b);
    ps.setString(3, c);
    ResultSet rs = ps.executeQuery();
    return rs.next() ? rs.getInt(1) : 0;
  }

  /**
   * The fourth value is bound first, then the three-value form binds the rest and runs the query.
   */
  private int count(PreparedStatement ps, String a, String b, String c, String d) throws SQLException {
    ps.setString(4, d);
    return count(ps, a, b, c);
  }

  /** Rows: Dist, Sch, Teacher, Ssn, StaffID, ObjFunct, Course, CGd, Room, Cp, S1, S2, S3, S4. */
  private int insertRecords(String year, String district, Vector rows, PCLDataLink dl) throws SQLException {
    int n = 0;
    PreparedStatement ps = dl.prepareStatement("insert into resource (reyear, redistrict, reschool, resection, reteacher,"
        + " restaffnum, reobjfunct, recourse, regrade, reroom, reperiod, resemester, resemester2, resemester3, resemester4,"
        + " regp1, regp2, regp3, regp4, renumperiods, remax) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,0,0,0,0,'1','0')");
    try {
      // These rows lack Sel and Error, so index 1 is the school and 2 the teacher; the Dist and
      // Ssn cells are not stored, and the district comes from the request.
      for (int i = 0; rows != null && i < rows.size(); i++) {
        Vector r = (Vector) rows.get(i);
        String school = scSql.str(r.get(1));
        ps.setString(1, year);
        ps.setString(2, district);
        ps.setString(3, school);
        // Computed before each insert, so a section added for an earlier row of the same school is
        // counted and the next row gets the following number.
        ps.setString(4, nextSection(dl, year, district, school));
        ps.setString(5, scSql.str(r.get(2)));
        // Cells 4 to 13 (StaffID through S4) go to placeholders 6 to 15 in the column order of the
        // insert.
        for (int c = 4; c <= 13; c++) {
          ps.setString(c + 2, scSql.str(r.get(c)));
        }
        n += ps.executeUpdate();
      }
    } finally {
      ps.close();
    }
    return n;
  }

  /** The school's next free section number: the school number and a three digit count. */
  static String nextSection(PCLDataLink dl, String year, String district, String school) throws SQLException {
    PreparedStatement ps = dl.prepareStatement("select resection from resource where reyear = ? and redistrict = ?"
        + " and reschool = ? and resection like ?");
    int max = 0;
    try {
      ps.setString(1, year);
      ps.setString(2, district);
      ps.setString(3, school);
      ps.setString(4, school + "%");
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        // The school prefix is cut off and only all-digit remainders count. For school "041" with
        // sections "041001" and "041007" the maximum is 7 and "041008" is returned; with none,
        // "041001".
        String s = scSql.scrub(rs.getString(1)).substring(school.length());
        if (s.matches("[0-9]+")) {
          max = Math.max(max, Integer.parseInt(s));
        }
      }
    } finally {
      ps.close();
    }
    String seq = String.valueOf(max + 1);
    // Padded to at least three digits; a count above 999 just grows longer.
    while (seq.length() < 3) {
      seq = "0" + seq;
    }
    return school + seq;
  }
}
