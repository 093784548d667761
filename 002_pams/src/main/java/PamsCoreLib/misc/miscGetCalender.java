package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * Reads calendar records: start and end dates (as Dates, columns clstart and clend) of a year,
 * district and school (map keys year, district, school) of one calendar type, the school year's
 * record (type 10) when none is given. With a grade (key grade) only the records covering it.
 */
public class miscGetCalender {

  public miscGetCalender() {
  }

  public PamsData getCal(Connection con, HashMap param, String calendarType) {
    // A null or blank type means the school year's record, type 10.
    String type = (calendarType == null || calendarType.trim().equals("")) ? "10" : calendarType.trim();
    String sql = "SELECT clstart, clend FROM calendar WHERE clyear = ? AND cldistrict = ? AND clschool = ? AND cltype = ? ";
    // A column name cannot be a bound parameter, so it is spliced into the text. A null result
    // means no grade filter.
    String gradeColumn = PCLCalendarType10Record.gradeColumn(value(param, "grade"));
    if (gradeColumn != null) {
      sql += "AND " + gradeColumn + " = 'Y' ";
    }
    Vector header = new Vector();
    header.add("clstart");
    header.add("clend");
    Vector rows = new Vector();
    try {
      // Ordered by start date, so the earliest record comes first.
      PreparedStatement ps = new PCLDataLink(con).prepareStatement(sql + "ORDER BY clstart");
      // A missing key binds "" and then matches only rows whose column is "", never all rows.
      ps.setString(1, value(param, "year"));
      ps.setString(2, value(param, "district"));
      ps.setString(3, value(param, "school"));
      ps.setString(4, type);
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        Vector row = new Vector();
        row.add(rs.getDate(1));
        row.add(rs.getDate(2));
        rows.add(row);
      }
      rs.close();
      ps.close();
    } catch (Exception e) {
      // On failure the rows read until then are returned, possibly none.
      e.printStackTrace();
    }
    return new PamsData(header, rows);
  }

  private static String value(HashMap param, String key) {
    Object o = param == null ? null : param.get(key);
    return o == null ? "" : o.toString().trim();
  }
}
