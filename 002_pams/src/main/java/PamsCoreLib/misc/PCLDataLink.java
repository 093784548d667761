package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import pams.misc.DataLink;

/**
 * The core library's data link: a DataLink over one Connection. The centralOffice flag of the
 * two-argument calls has no effect with a single Connection; the one-argument calls use it
 * unset. Result sets are scrollable.
 */
public class PCLDataLink extends DataLink {

  public PCLDataLink(Connection c) {
    super(c);
  }

  /**
   * Each one-argument call passes false as the centralOffice flag to the DataLink two-argument
   * form.
   */
  public boolean execute(String sql) throws SQLException {
    return execute(sql, false);
  }

  public ResultSet executeQuery(String sql) throws SQLException {
    return executeQuery(sql, false);
  }

  public int executeUpdate(String sql) throws SQLException {
    return executeUpdate(sql, false);
  }

  public PreparedStatement prepareStatement(String sql) throws SQLException {
    return prepareStatement(sql, false);
  }

  public Connection getConnection() {
    // Returns the Connection held by DataLink, so other helpers can be built on the same one.
    return getCon();
  }
}
