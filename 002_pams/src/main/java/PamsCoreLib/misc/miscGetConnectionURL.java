package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The database a connection is open on, from its JDBC URL (jdbc:postgresql://host:port/name?...).
 */
public class miscGetConnectionURL {

  private Connection con;

  public miscGetConnectionURL(Connection con) {
    this.con = con;
  }

  public String getDbaseName() throws SQLException {
    String url = con.getMetaData().getURL();
    int q = url.indexOf('?');
    if (q != -1) {
      // The query part is cut first because its text may hold a '/'.
      url = url.substring(0, q);
    }
    return url.substring(url.lastIndexOf('/') + 1);
  }
}
