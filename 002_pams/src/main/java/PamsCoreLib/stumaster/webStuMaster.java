package PamsCoreLib.stumaster;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.HashMap;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.secAdd;
import com.belbetec.PamsDataTypes.Types.vocationalRecord;

/**
 * Student master records for the web and state exports: a student's vocational records
 * (table vocational) of a district and year, each row of the PamsData holding one
 * vocationalRecord with every column copied into its field of the same name.
 */
public class webStuMaster {

  /**
   * params must hold district, year and sidno. Rows come newest recnum first. On any failure the
   * rows read so far are returned under the same header.
   */
  public static PamsData loadVocationData(Connection con, HashMap params, secAdd sa) {
    Vector header = new Vector();
    header.addElement("vocationalRecord");
    Vector rows = new Vector();
    try {
      PreparedStatement ps = stSql.prepare(con, "SELECT * FROM vocational WHERE vodistrict = ? AND voyear = ? AND vosidno = ? "
          + "ORDER BY recnum DESC", stSql.get(params, "district"), stSql.get(params, "year"), stSql.get(params, "sidno"));
      ResultSet rs = ps.executeQuery();
      ResultSetMetaData md = rs.getMetaData();
      while (rs.next()) {
        vocationalRecord r = new vocationalRecord();
        for (int i = 1; i <= md.getColumnCount(); i++) {
          String column = md.getColumnName(i);
          try {
            // A column maps to a setter by capitalising its first letter and lower-casing the
            // rest, so VONAME calls setVoname(String).
            Method set = vocationalRecord.class.getMethod("set" + Character.toUpperCase(column.charAt(0))
                + column.substring(1).toLowerCase(), String.class);
            set.invoke(r, stSql.text(rs.getString(i)));
          } catch (NoSuchMethodException e) {
            // a column the record does not hold
          }
        }
        Vector row = new Vector();
        row.addElement(r);
        rows.addElement(row);
      }
      rs.close();
      ps.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return new PamsData(header, rows);
  }
}
