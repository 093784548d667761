package PamsCoreLib.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;

import PamsCoreLib.misc.miscRS2PD;

/**
 * SQL helpers shared by the scheduling library: the callers hand over lists as quoted SQL text
 * ("'001','002'") and column lists as text; these turn them into bound parameters and checked
 * names.
 */
class scSql {

  /** The values of a list written as "'a','b'" (or a,b); blanks are dropped. */
  static Vector values(String quotedList) {
    Vector v = new Vector();
    if (quotedList == null) {
      return v;
    }
    // Split on commas, so a value holding a comma becomes two. Example: "'001', 'O''Neil'" gives
    // 001 and O'Neil.
    String[] parts = quotedList.split(",");
    for (int i = 0; i < parts.length; i++) {
      String s = parts[i].trim();
      if (s.startsWith("'") && s.endsWith("'") && s.length() >= 2) {
        s = s.substring(1, s.length() - 1);
      }
      s = s.replace("''", "'").trim();
      if (s.length() > 0) {
        v.addElement(s);
      }
    }
    return v;
  }

  /** "col in (?,?,?)" for n values. */
  static String in(String column, int n) {
    // Every caller passes n > 0; with n = 0 this would be "in ()".
    StringBuffer sb = new StringBuffer(column).append(" in (");
    for (int i = 0; i < n; i++) {
      sb.append(i == 0 ? "?" : ",?");
    }
    return sb.append(")").toString();
  }

  /** A column list or table name, only if it holds nothing but names, commas, spaces, dots and "*". */
  static String names(String s, String dflt) {
    if (s == null || s.trim().length() == 0) {
      return dflt;
    }
    // The result is pasted into SQL text, so anything else is refused.
    if (!s.matches("[A-Za-z0-9_., *]+")) {
      throw new IllegalArgumentException("not a column list: " + s);
    }
    return s.trim();
  }

  /** Binds the strings in order from index 1; returns the next free index. */
  static int bind(PreparedStatement ps, Vector vals, int start) throws SQLException {
    for (int i = 0; i < vals.size(); i++) {
      ps.setString(start++, vals.elementAt(i).toString());
    }
    // Returned so further values can be bound after these.
    return start;
  }

  /**
   * The column as a whole number whatever its declared type (integer, numeric or a text of
   * digits); -99 when it holds no number. The areas' schema files do not agree on the type of
   * some columns (courses.cogdfrom, coprereq1, resource.regp1-4), so comparisons go through this.
   */
  static String num(String column) {
    // Examples: '12' and '12.00' give 12; '12.5', 'abc' and null give -99.
    return "(case when trim(" + column + "::text) ~ '^-?[0-9]+(\\.0+)?$' then trunc(trim(" + column
        + "::text)::numeric)::integer else -99 end)";
  }

  /**
   * Null becomes "", so comparisons and binds never see null.
   */
  static String scrub(String s) {
    return s == null ? "" : s.trim();
  }

  static String str(Object o) {
    return o == null ? "" : o.toString().trim();
  }

  /**
   * Only a Boolean true or the text "true" in any case; "Y" or "1" count as false.
   */
  static boolean isTrue(Object o) {
    return o != null && (o instanceof Boolean ? ((Boolean) o).booleanValue() : o.toString().trim().equalsIgnoreCase("true"));
  }

  /** The rows of a prepared query as PamsData; the statement is closed. */
  static PamsData query(PreparedStatement ps) throws SQLException {
    try {
      return miscRS2PD.miscRS2PD(ps.executeQuery());
    } finally {
      ps.close();
    }
  }

  /** A PamsData whose rows are the given objects (not row vectors); used for result lists. */
  static PamsData list(Object[] items) {
    Vector rows = new Vector();
    for (int i = 0; i < items.length; i++) {
      rows.addElement(items[i]);
    }
    // No column names; only the rows are filled.
    return new PamsData(new Vector(), rows);
  }

  /** Whether the result set has a column of that name. */
  static boolean hasColumn(ResultSetMetaData md, String name) throws SQLException {
    for (int i = 1; i <= md.getColumnCount(); i++) {
      if (md.getColumnLabel(i).equalsIgnoreCase(name)) {
        return true;
      }
    }
    return false;
  }
}
