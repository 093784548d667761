package PamsCoreLib.misc;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

/**
 * Copies a ResultSet into a PamsData: the column labels become the header and each row a Vector
 * of the columns' text. The rows are read from the result set's current position on.
 */
public class miscRS2PD {

  public static PamsData miscRS2PD(ResultSet rs) {
    Vector header = new Vector();
    Vector rows = new Vector();
    try {
      ResultSetMetaData md = rs.getMetaData();
      int cols = md.getColumnCount();
      for (int i = 1; i <= cols; i++) {
        header.addElement(md.getColumnLabel(i));
      }
      // Only rows after the cursor's current position are read, so a result set already read to
      // its end gives no rows under a full header.
      while (rs.next()) {
        Vector row = new Vector(cols);
        for (int i = 1; i <= cols; i++) {
          // JDBC columns count from 1; an SQL NULL is put in the row as null, not as "".
          row.addElement(rs.getString(i));
        }
        rows.addElement(row);
      }
    } catch (Exception e) {
      // On a failure the header and the rows read up to that point are still returned.
      e.printStackTrace();
    }
    return new PamsData(header, rows);
  }
}
