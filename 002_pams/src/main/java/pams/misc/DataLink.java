/*
 * Hands out JDBC statements either from a Master, through its getConnection and getCOConnection,
 * or from one Connection given directly. MASTER_PASSED records which constructor ran; without a
 * Master the centralOffice flags are ignored and every statement comes from the single connection.
 * JDBC_VERSION chooses plain statements for exactly "7.0" and scroll-insensitive read-only ones
 * otherwise. execute and executeUpdate close their statement once it has run, while executeQuery,
 * prepareStatement and the create methods leave the statement open for the caller.
 */
package pams.misc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import pams.Master;

public class DataLink {
  private Master _m = null;
  private Connection _conn = null;
  private String POSTGRES_VERSION = null;
  private String JDBC_VERSION = null;
  private boolean MASTER_PASSED = true;
  private String version = "06.17.09.8";

  /**
   * Both version strings come from the Master, so no metadata query is made on this path.
   */
  public DataLink(Master m) {
    _m = m;
    MASTER_PASSED = true;
    POSTGRES_VERSION = _m.getPostVersion();
    JDBC_VERSION = _m.getJDBCVersion();
  }

  /**
   * Only the driver version is derived, from the connection's metadata; POSTGRES_VERSION stays
   * null here.
   */
  public DataLink(Connection c) {
    _conn = c;
    MASTER_PASSED = false;
    this.setJDBCVersion();
  }

  /**
   * The statement is closed in finally, so it is released whether the SQL succeeds or throws.
   */
  public boolean execute(String sql, boolean centralOffice) throws SQLException {
    Statement stmt = centralOffice ? getCOStmt() : getStmt();
    try {
      return stmt.execute(sql);
    } finally {
      stmt.close();
    }
  }

  /**
   * The statement is not closed here, because closing it would also close the returned result set.
   */
  public ResultSet executeQuery(String sql, boolean centralOffice) throws SQLException {
    if (MASTER_PASSED) {
      if (centralOffice) return getCOStmt().executeQuery(sql);
      else return getStmt().executeQuery(sql);
    } else {
      return getStmt().executeQuery(sql);
    }
  }

  public int executeUpdate(String sql, boolean centralOffice) throws SQLException {
    Statement stmt = centralOffice ? getCOStmt() : getStmt();
    try {
      return stmt.executeUpdate(sql);
    } finally {
      stmt.close();
    }
  }

  public PreparedStatement prepareStatement(String sql, boolean centralOffice) throws SQLException {
    // A driver version of exactly "7.0" uses statements with no result set options. Any other
    // version asks for scrollable, read-only results.
    if (JDBC_VERSION.equals("7.0")) {
      if (MASTER_PASSED) {
        if (centralOffice) return _m.getCOConnection().prepareStatement(sql);
        else return _m.getConnection().prepareStatement(sql);
      } else {
        return _conn.prepareStatement(sql);
      }
    } else {
      if (MASTER_PASSED) {
        if (centralOffice) return _m.getCOConnection().prepareStatement(sql, 
                                                        ResultSet.TYPE_SCROLL_INSENSITIVE,
                                                        ResultSet.CONCUR_READ_ONLY);
        else return _m.getConnection().prepareStatement(sql,
                                                     ResultSet.TYPE_SCROLL_INSENSITIVE,
                                                     ResultSet.CONCUR_READ_ONLY);
      } else {
        return _conn.prepareStatement(sql, 
                                      ResultSet.TYPE_SCROLL_INSENSITIVE,
                                      ResultSet.CONCUR_READ_ONLY);
      }
    }
  }

  public Statement createStatement() throws SQLException {
    return getStmt();
  }

  public Statement createCoStatement() throws SQLException {
    return getCOStmt();
  }

  /**
   * getStmt and getCOStmt differ only in which Master connection they use; a DataLink built from a
   * Connection gets the same kind of statement from both.
   */
  private Statement getStmt() throws SQLException {
    Statement stmt = null;
    if (JDBC_VERSION.equals("7.0")) {
      if (MASTER_PASSED) stmt = _m.getConnection().createStatement();
      else stmt = _conn.createStatement();
    } else {
      if (MASTER_PASSED) {
        stmt = _m.getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                                     ResultSet.CONCUR_READ_ONLY);
      } else {
        stmt = _conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                     ResultSet.CONCUR_READ_ONLY);
      }
    }
    return stmt;
  }

  private Statement getCOStmt() throws SQLException {
    Statement stmt = null;
    if (JDBC_VERSION.equals("7.0")) {
      if (MASTER_PASSED) stmt = _m.getCOConnection().createStatement();
      else stmt = _conn.createStatement();
    } else {
      if (MASTER_PASSED) {
        stmt = _m.getCOConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                                    ResultSet.CONCUR_READ_ONLY);
      } else {
        stmt = _conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                     ResultSet.CONCUR_READ_ONLY);
      }
    }

    return stmt;
  }

  /**
   * Parses the version() text: "PostgreSQL 9.6 on x86_64" loses the name, leaving " 9.6 on
   * x86_64", and the part before the first "on" trims to "9.6". With no row the field is
   * unchanged; any exception only prints a warning.
   */
  private void setPostVersion() {
    String sql = "select version() as version";
    try {
      ResultSet rs = this.executeQuery(sql, false);
      if (rs.first()) {
        String myVer = rs.getString("version");
        myVer = myVer.replaceAll("PostgreSQL","");
        int i = myVer.indexOf("on");
        POSTGRES_VERSION = myVer.substring(0,i).trim();
      }
    } catch (Exception e) {
      System.out.println("<WARNING> Could not set Postgres Version :" + e.getMessage());
      e.printStackTrace();
      System.out.println("--------------------");
    }
  }

  private void setJDBCVersion() {
    try {
      DatabaseMetaData dmd = _conn.getMetaData();
      JDBC_VERSION = dmd.getDriverVersion().trim();
      // "PostgreSQL 8.4 JDBC4 (build 701)" becomes "8.4": the name is removed and everything from
      // "JD" on is cut. If "JD" is missing, substring(0, -1) throws, the warning is printed, and
      // the field keeps the text with only the name removed.
      if (!JDBC_VERSION.equals("7.0")) {
        // basic string manipulation for the driver version
        JDBC_VERSION = JDBC_VERSION.replace("PostgreSQL","");
        int i = JDBC_VERSION.indexOf("JD");
        JDBC_VERSION = JDBC_VERSION.substring(0,i).trim();
      }
    } catch (Exception e) {
      System.out.println("<WARNING> Could not set JDBC Version :" + e.getMessage());
      e.printStackTrace();
      System.out.println("--------------------");
    }
  }

  /**
   * Returns null when the DataLink was built from a Master.
   */
  public Connection getCon() { return _conn; }

}
