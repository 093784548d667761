package PamsCoreLib.misc;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * Today's date, the current time and school year as the database clock gives them.
 */
public class miscDateUtils {

  private PCLDataLink dlink;

  public miscDateUtils(PCLDataLink dlink) {
    this.dlink = dlink;
  }

  /** The database's current time; the local clock when it cannot be read. */
  public Timestamp getTimestamp() {
    try {
      // The database clock is read so that every client agrees with the times stored there.
      ResultSet rs = dlink.executeQuery("SELECT current_timestamp");
      if (rs.next()) {
        Timestamp t = rs.getTimestamp(1);
        rs.close();
        return t;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return new Timestamp(System.currentTimeMillis());
  }

  /** Today as MM/dd/yyyy. */
  public String getCurrentDateString() {
    return getCurrentDateString("MM/dd/yyyy");
  }

  /** Today in the SimpleDateFormat pattern given. */
  public String getCurrentDateString(String format) {
    // SimpleDateFormat throws IllegalArgumentException for an invalid pattern; that is not caught
    // here.
    return new SimpleDateFormat(format).format(getTimestamp());
  }

  /** The current school year, such as "2425". */
  public String getCurrentYear() {
    // The school year comes from getCurrYear, not from getTimestamp.
    return new getCurrYear(dlink.getConnection()).getDate();
  }
}
