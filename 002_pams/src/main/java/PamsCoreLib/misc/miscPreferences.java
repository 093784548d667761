package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * A user's saved settings, kept in the weboptions table one row per parameter, keyed by
 * district, school, login and the program (application) that saved them. The program named in
 * the constructor is used when a call names none.
 */
public class miscPreferences {

  private String district;
  private String school;
  private String login;
  private String application;
  private PCLDataLink dlink;

  public miscPreferences(String district, String school, String login, Connection con) {
    this(district, school, login, "", new PCLDataLink(con));
  }

  public miscPreferences(String district, String school, String login, String application, Connection con) {
    this(district, school, login, application, new PCLDataLink(con));
  }

  public miscPreferences(String district, String school, String login, String application, PCLDataLink dlink) {
    // Keys are trimmed once here, and null becomes "", so every statement binds the same values.
    this.district = district == null ? "" : district.trim();
    this.school = school == null ? "" : school.trim();
    this.login = login == null ? "" : login.trim();
    this.application = application == null ? "" : application.trim();
    this.dlink = dlink;
  }

  /** Creates the weboptions table when the database does not have it yet. */
  public void checkTable() {
    try {
      // wologin holds at most 25 characters, so a longer login cannot be saved.
      dlink.execute("CREATE TABLE IF NOT EXISTS weboptions (wodistrict varchar, woschool varchar, "
          + "wologin varchar(25), woapplication varchar, woparameter varchar, wovalue text)");
    } catch (SQLException e) {
      e.printStackTrace();
    }
  }

  public String getPreference(String parameter) throws SQLException {
    return getPreference(application, parameter);
  }

  /** The saved value, or "" when none is saved: the callers trim what they get. */
  public String getPreference(String application, String parameter) throws SQLException {
    String value = "";
    // Nothing keeps a key unique in the table; with duplicate rows the first one returned is used.
    PreparedStatement ps = dlink.prepareStatement("SELECT wovalue FROM weboptions WHERE wodistrict = ? "
        + "AND woschool = ? AND wologin = ? AND woapplication = ? AND woparameter = ?");
    setKey(ps, application);
    ps.setString(5, parameter);
    ResultSet rs = ps.executeQuery();
    if (rs.next()) {
      // A stored SQL NULL comes back as null. "" means only that no row exists.
      value = rs.getString(1);
    }
    rs.close();
    ps.close();
    return value;
  }

  public void setPreference(String parameter, String value) {
    setPreference(application, parameter, value);
  }

  /** Saves the value, replacing one saved before under the same key. */
  public void setPreference(String application, String parameter, String value) {
    try {
      // The update is tried first, and a row is inserted only when none matched, so a key normally
      // has one row.
      PreparedStatement ps = dlink.prepareStatement("UPDATE weboptions SET wovalue = ? WHERE wodistrict = ? "
          + "AND woschool = ? AND wologin = ? AND woapplication = ? AND woparameter = ?");
      ps.setString(1, value);
      ps.setString(2, district);
      ps.setString(3, school);
      ps.setString(4, login);
      ps.setString(5, application);
      ps.setString(6, parameter);
      int n = ps.executeUpdate();
      ps.close();
      if (n == 0) {
        ps = dlink.prepareStatement("INSERT INTO weboptions (wodistrict, woschool, wologin, woapplication, "
            + "woparameter, wovalue) VALUES (?, ?, ?, ?, ?, ?)");
        setKey(ps, application);
        ps.setString(5, parameter);
        ps.setString(6, value);
        ps.executeUpdate();
        ps.close();
      }
    } catch (SQLException e) {
      // Failures are only printed; the caller cannot tell a value was not saved.
      e.printStackTrace();
    }
  }

  public ResultSet getAllPreference() throws SQLException {
    return getAllPreference(application);
  }

  /** Every saved parameter of the program: columns woparameter and wovalue, in that order. */
  public ResultSet getAllPreference(String application) throws SQLException {
    PreparedStatement ps = dlink.prepareStatement("SELECT woparameter, wovalue FROM weboptions WHERE wodistrict = ? "
        + "AND woschool = ? AND wologin = ? AND woapplication = ? ORDER BY woparameter");
    setKey(ps, application);
    // The caller owns the ResultSet and must close it.
    return ps.executeQuery();
  }

  /** As getAllPreference, copied into a PamsData. */
  public PamsData getPreferences(String application) throws SQLException {
    ResultSet rs = getAllPreference(application);
    PamsData pd = miscRS2PD.miscRS2PD(rs);
    rs.close();
    return pd;
  }

  /**
   * Parameters 1 to 4 are always the key in this order; callers bind their own values from 5 on.
   */
  private void setKey(PreparedStatement ps, String application) throws SQLException {
    ps.setString(1, district);
    ps.setString(2, school);
    ps.setString(3, login);
    // Trimmed here because an application passed per call is not trimmed by the constructor.
    ps.setString(4, application == null ? "" : application.trim());
  }
}
