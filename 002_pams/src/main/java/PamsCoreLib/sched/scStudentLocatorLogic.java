package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * Data of the student locator: school names, teams, and the printed locator lines (where a
 * student is each class period, with address and phone).
 */
public class scStudentLocatorLogic {

  /** The columns of the printed locator (the fields of /jasper/scLocator.jasper). */
  private static final String[] HEADERS = {"SCHOOLNAME", "SIDNO", "NAME", "GRADE", "ADDRESS", "CITYSTATEZIP", "PHONE",
    "CONTACTS", "PERIOD1", "PERIOD2", "PERIOD3", "PERIOD4", "PERIOD5", "PERIOD6", "PERIOD7", "PERIOD8"};

  public scStudentLocatorLogic() {
  }

  /**
   * Runs the call named by the map's key: getSchoolNames (year, district; row 0 is a map of
   * school number to name), getMultiLineHeaders (rows: the column names of the print),
   * buildStuMultiLineVector (row 0 holds the print row of "sidno" from the student result set
   * "sturs", with "schoolname", "grade" and "p1string" to "p8string") and getTeams (year,
   * district, schoolList, gdfrom, gdto; rows: the team names).
   */
  public PamsData makeCalls(HashMap p, Connection con) throws SQLException {
    // Only the first key found runs, tested in this order.
    if (p.containsKey("getSchoolNames")) {
      PreparedStatement ps = con.prepareStatement("select spschool, spname from sponsor where spyear = ? and spdistrict = ?");
      HashMap names = new HashMap();
      try {
        ps.setString(1, scSql.str(p.get("year")));
        ps.setString(2, scSql.str(p.get("district")));
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
          // A school read twice keeps the name read last.
          names.put(scSql.scrub(rs.getString(1)), scSql.scrub(rs.getString(2)));
        }
      } finally {
        ps.close();
      }
      // The name map is the one element of row 0.
      return scSql.list(new Object[] {names});
    }
    if (p.containsKey("getMultiLineHeaders")) {
      return scSql.list(HEADERS);
    }
    if (p.containsKey("buildStuMultiLineVector")) {
      // When the student isn't found, row 0 is an empty Vector.
      Vector row = buildRow(p);
      Vector one = new Vector();
      if (row != null) {
        one.add(row);
      }
      return scSql.list(new Object[] {one});
    }
    if (p.containsKey("getTeams")) {
      Vector schools = scSql.values(scSql.str(p.get("schoolList")));
      // Same grade rule as the schedule rows: grades that are not whole numbers are -99 and never
      // fall in the range.
      String gd = "(case when trim(coalesce(stgrade,'')) ~ '^-?[0-9]+$' then trim(stgrade)::integer else -99 end)";
      PreparedStatement ps = con.prepareStatement("select distinct trim(stteam) from stu0001 where styear = ? and stdistrict = ?"
          + (schools.size() > 0 ? " and " + scSql.in("stschool", schools.size()) : "")
          + " and " + gd + " between cast(? as integer) and cast(? as integer) and trim(coalesce(stteam,'')) <> '' order by 1");
      Vector teams = new Vector();
      try {
        ps.setString(1, scSql.str(p.get("year")));
        ps.setString(2, scSql.str(p.get("district")));
        // School placeholders start at 3; the two grade bounds follow at the index returned.
        int i = scSql.bind(ps, schools, 3);
        // Blank bounds become -1 and 99, bound as text and cast in the query.
        ps.setString(i++, scSql.str(p.get("gdfrom")).length() == 0 ? "-1" : scSql.str(p.get("gdfrom")));
        ps.setString(i, scSql.str(p.get("gdto")).length() == 0 ? "99" : scSql.str(p.get("gdto")));
        ResultSet rs = ps.executeQuery();
        while (rs.next()) {
          teams.add(rs.getString(1));
        }
      } finally {
        ps.close();
      }
      return new PamsData(new Vector(), teams);
    }
    // A map with none of the four keys fails here rather than returning empty data.
    throw new IllegalArgumentException("unknown call: " + p.keySet());
  }

  /** The print row of the student, or null when the result set does not hold the student. */
  private Vector buildRow(HashMap p) throws SQLException {
    ResultSet rs = (ResultSet) p.get("sturs");
    String sidno = scSql.str(p.get("sidno"));
    // first() needs a scrollable result set. Starting from the first row finds the student
    // wherever earlier calls left the cursor.
    if (rs == null || !rs.first()) {
      return null;
    }
    do {
      if (scSql.scrub(rs.getString("stsidno")).equals(sidno)) {
        break;
      }
    } while (rs.next());
    // A match breaks out with the cursor on the student's row; only a full scan without a match
    // leaves it after the last row.
    if (rs.isAfterLast()) {
      return null;
    }
    Vector row = new Vector();
    row.add(scSql.str(p.get("schoolname")));
    row.add(sidno);
    // Trimming drops the space of a blank middle name.
    row.add((v(rs, "stlname") + ", " + v(rs, "stfname") + " " + v(rs, "stmidname")).trim());
    row.add(scSql.str(p.get("grade")));
    row.add((v(rs, "staddress1") + " " + v(rs, "staddress2")).trim());
    // The +4 part is added with a dash only when present: "39201" and "1234" give "39201-1234".
    String zip = v(rs, "stzip") + (v(rs, "stzip4").length() > 0 ? "-" + v(rs, "stzip4") : "");
    // City, state and zip read as "Jackson, MS 39201-1234"; missing parts leave no stray comma or
    // spaces at the ends.
    row.add((v(rs, "stcity") + (v(rs, "ststate").length() > 0 ? ", " + v(rs, "ststate") : "") + " " + zip).trim());
    row.add(phone(v(rs, "sthphone"), v(rs, "sthphone1")));
    String contacts = "";
    String[][] who = {{"Father", "stflname", "stffname", "stfcellph", "stfcellph1"},
      {"Mother", "stmlname", "stmfname", "stmcellph", "stmcellph1"}, {"Guardian", "stglname", "stgfname", "stgcellph", "stgcellph1"}};
    for (int i = 0; i < who.length; i++) {
      // The first name comes before the last name here, unlike the student's own name.
      String name = (v(rs, who[i][2]) + " " + v(rs, who[i][1])).trim();
      String ph = phone(v(rs, who[i][3]), v(rs, who[i][4]));
      // A father, mother or guardian with neither a name nor a phone is left out. Each listed one
      // is a line "Role: name phone", separated by newlines.
      if (name.length() > 0 || ph.length() > 0) {
        contacts += (contacts.length() == 0 ? "" : "\n") + who[i][0] + ": " + name + (ph.length() > 0 ? " " + ph : "");
      }
    }
    row.add(contacts);
    for (int i = 1; i <= 8; i++) {
      // The eight period texts are taken as the caller built them; a missing one prints as "".
      row.add(scSql.str(p.get("p" + i + "string")));
    }
    return row;
  }

  /**
   * A column that is missing or can't be read yields "", so the line still prints.
   */
  private static String v(ResultSet rs, String col) {
    try {
      return scSql.scrub(rs.getString(col));
    } catch (SQLException e) {
      return "";
    }
  }

  /** "(601) 555-1234" from the area code and the number. */
  private static String phone(String area, String number) {
    // Only a seven-digit number is split 3-4 ("5551234" to "555-1234"); other lengths pass
    // unchanged, and with no area code there are no parentheses.
    if (number.length() == 7) {
      number = number.substring(0, 3) + "-" + number.substring(3);
    }
    return ((area.length() > 0 ? "(" + area + ") " : "") + number).trim();
  }
}
