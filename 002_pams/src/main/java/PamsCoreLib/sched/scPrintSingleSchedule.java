package PamsCoreLib.sched;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

/**
 * One student's schedule as the report /jasper/SCHEDULE_PRINT_SINGLE_STU.jasper prints it: the
 * report's one data row is the student (SCHOOLNAME, DISTRICT, SCHOOLNUMBER, SIDNO, names,
 * HOMEROOM, ADVISOR, COUNSELOR, TEAM, GRADE, locker, MSSTATEID); its classes subreport reads the
 * sections through REPORT_CONNECTION. The parameters carry the year and the number of terms.
 */
public class scPrintSingleSchedule {

  /**
   * Order matters: the report's fields follow this list. The first four come from the arguments
   * and the sponsor row; the other eleven are the stu0001 columns in select order.
   */
  private static final String[] FIELDS = {"SCHOOLNAME", "DISTRICT", "SCHOOLNUMBER", "SIDNO", "LNAME", "FNAME", "MIDNAME",
    "HOMEROOM", "ADVISOR", "COUNSELOR", "TEAM", "GRADE", "LOCKERNUM", "LOCKERCOMBO", "MSSTATEID"};

  private Vector headers = new Vector();
  private Vector data = new Vector();
  private HashMap parameters = new HashMap();

  /**
   * Reads the student of the year; terms ("02" or "04") is how many terms the school year has.
   * No row when the student is not in the school that year.
   */
  public scPrintSingleSchedule(Connection con, String district, String school, String year, String sidno, String terms) {
    try {
      // Headers are added before any query, so even when reading fails the report gets its fields
      // with no row. A failure is only logged.
      read(con, district, school, year, sidno);
    } catch (SQLException e) {
      System.out.println("<WARNING> schedule of " + sidno + ": " + e);
    }
    String t = scSql.scrub(terms);
    // The classes subreport reads through this connection, so it must stay open until the report
    // is filled.
    parameters.put("REPORT_CONNECTION", con);
    parameters.put("YEAR", year);
    // Blank terms defaults to "02".
    parameters.put("NUMSEMESTERS", t.length() == 0 ? "02" : t);
    parameters.put("TEAMNAME", "");
    parameters.put("INCLUDELOCKER", "N");
    parameters.put("MESSAGETOSTU", "");
    parameters.put("UNSCHEDULED", "");
    parameters.put("SUBREPORT_DIR", "jasper/");
  }

  private void read(Connection con, String district, String school, String year, String sidno) throws SQLException {
    for (int i = 0; i < FIELDS.length; i++) {
      headers.add(FIELDS[i]);
    }
    // The school number stands in as the name when the sponsor row is missing or its name is
    // blank.
    String schoolName = school;
    PreparedStatement sp = con.prepareStatement("select spname from sponsor where spyear = ? and spdistrict = ? and spschool = ?");
    try {
      sp.setString(1, year);
      sp.setString(2, district);
      sp.setString(3, school);
      ResultSet rs = sp.executeQuery();
      if (rs.next() && scSql.scrub(rs.getString(1)).length() > 0) {
        schoolName = scSql.scrub(rs.getString(1));
      }
    } finally {
      sp.close();
    }
    PreparedStatement st = con.prepareStatement("select stlname, stfname, stmidname, sthomeroom, stadvisor, stcounselor,"
        + " stteam, stgrade, stlockernum, stlockercombo, ststateid from stu0001 where styear = ? and stdistrict = ?"
        + " and stschool = ? and stsidno = ?");
    try {
      st.setString(1, year);
      st.setString(2, district);
      st.setString(3, school);
      st.setString(4, sidno);
      ResultSet rs = st.executeQuery();
      if (rs.next()) {
        Vector r = new Vector();
        r.add(schoolName);
        r.add(scSql.scrub(district));
        r.add(scSql.scrub(school));
        r.add(scSql.scrub(sidno));
        // Columns 1 to 11 fill LNAME through MSSTATEID.
        for (int i = 1; i <= 11; i++) {
          r.add(scSql.scrub(rs.getString(i)));
        }
        data.add(r);
      }
    } finally {
      st.close();
    }
  }

  public Vector getHeaderVector() {
    return headers;
  }

  public Vector getDataVector() {
    return data;
  }

  public HashMap getParameters() {
    return parameters;
  }
}
