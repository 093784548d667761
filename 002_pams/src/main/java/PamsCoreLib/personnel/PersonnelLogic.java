package PamsCoreLib.personnel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Upkeep of the human resources tables of the core library.
 */
public class PersonnelLogic {

  /** District numbers are kept in six characters, as in the other tables. */
  static final int DISTRICT_LENGTH = 6;

  private Connection con;

  public PersonnelLogic(Connection con) {
    this.con = con;
  }

  /**
   * Widens the employee's district column (personalinfo.pedistrict) to six characters where an
   * older database holds it shorter, so that converted records keep their whole district number.
   */
  public void changeDistrictLength() throws SQLException {
    PreparedStatement ps = con.prepareStatement("SELECT character_maximum_length FROM information_schema.columns "
        + "WHERE table_name = 'personalinfo' AND column_name = 'pedistrict'");
    ResultSet rs = ps.executeQuery();
    // No matching column gives 0, and so does a type with no length (SQL NULL, which getInt reads
    // as 0); both leave the table untouched.
    int length = rs.next() ? rs.getInt(1) : 0;
    rs.close();
    ps.close();
    // The column is only ever widened, never shortened. Once it is six characters, running this
    // again does nothing.
    if (length > 0 && length < DISTRICT_LENGTH) {
      Statement stmt = con.createStatement();
      // This uses PostgreSQL's ALTER COLUMN … TYPE form.
      stmt.executeUpdate("ALTER TABLE personalinfo ALTER COLUMN pedistrict TYPE varchar(" + DISTRICT_LENGTH + ")");
      stmt.close();
    }
  }
}
