package PamsCoreLib.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import com.belbetec.PamsDataTypes.Types.PamsData;
import com.belbetec.PamsDataTypes.Types.codeStoreRecord;

/**
 * The codes a district's students hold in the code store (codestore) of one type (SPEC, LUNCH,
 * CLUBS, SPORTS, PROGRAMS, ...), read once when built and then asked about each student. Only
 * the codes of the given list count, a quoted SQL list such as "'SE1','504'"; an empty list (or
 * "''") takes every code of the type. A code counts when it is open on the as-of date (begun on
 * or before it and not ended before it), or at any time between a start and an end date; with no
 * date every code counts. With latestOnly a student keeps only the code begun last.
 */
public class isInCodeStore {

  /**
   * Keyed by trimmed student id; each list is ordered by begin date, newest first.
   */
  private HashMap<String, List<codeStoreRecord>> codes = new HashMap<String, List<codeStoreRecord>>();

  public isInCodeStore(Date asOfDate, Connection con, String district, String type, String codeList) {
    // asOfDate is both start and end, which turns the overlap test into an "open on that date"
    // test.
    this(asOfDate, asOfDate, con, district, type, "", codeList, false, "");
  }

  public isInCodeStore(Date asOfDate, Connection con, String district, String type, String codeList, boolean latestOnly) {
    this(asOfDate, asOfDate, con, district, type, "", codeList, latestOnly, "");
  }

  /** The codes of one student only. */
  public isInCodeStore(Date asOfDate, Connection con, String district, String type, String codeList, String sidno) {
    this(asOfDate, asOfDate, con, district, type, "", codeList, false, sidno);
  }

  /** Codes open at any time from start to end. */
  public isInCodeStore(Date start, Date end, Connection con, String district, String type, String codeList) {
    this(start, end, con, district, type, "", codeList, false, "");
  }

  /** Codes open at any time from start to end, of the school given (all schools for ""). */
  public isInCodeStore(Date start, Date end, Connection con, String district, String type, String school, String codeList) {
    this(start, end, con, district, type, school, codeList, false, "");
  }

  /** Codes open on the as-of date, of the school given (all schools for ""). */
  public isInCodeStore(Date asOfDate, boolean latestOnly, Connection con, String district, String type, String school,
      String codeList) {
    this(asOfDate, asOfDate, con, district, type, school, codeList, latestOnly, "");
  }

  private isInCodeStore(Date start, Date end, Connection con, String district, String type, String school,
      String codeList, boolean latestOnly, String sidno) {
    List<String> params = new ArrayList<String>();
    String sql = "SELECT recnum, csdistrict, csschool, csyear, cssidno, cstype, cscode, "
        + "to_char(csbegindate,'MM/DD/YYYY') AS csbegindate, to_char(csenddate,'MM/DD/YYYY') AS csenddate, cscomment "
        + "FROM codestore WHERE csdistrict = ? AND cstype = ? ";
    params.add(district == null ? "" : district.trim());
    params.add(type == null ? "" : type.trim());
    // Quotes are stripped, so "'SE1','504'" binds SE1 and 504, while "''" becomes "" and adds no
    // filter.
    String list = codeList == null ? "" : codeList.replace("'", "").trim();
    if (!list.equals("")) {
      StringBuilder in = new StringBuilder();
      for (String c : list.split(",")) {
        if (c.trim().equals("")) continue;
        in.append(in.length() == 0 ? "?" : ",?");
        params.add(c.trim());
      }
      // A list made only of commas adds no filter and takes every code of the type.
      if (in.length() > 0) sql += "AND cscode IN (" + in + ") ";
    }
    if (school != null && !school.trim().equals("")) {
      sql += "AND csschool = ? ";
      params.add(school.trim());
    }
    if (sidno != null && !sidno.trim().equals("")) {
      sql += "AND cssidno = ? ";
      params.add(sidno.trim());
    }
    // This is an overlap test: a code begun on or before the end and not ended before the start.
    // For example, with start 09/01 and end 09/30, a code from 09/15 to 10/10 matches.
    if (start != null) {
      sql += "AND (csbegindate IS NULL OR csbegindate <= ?) AND (csenddate IS NULL OR csenddate >= ?) ";
    }
    // The sort is qualified as codestore.csbegindate because the select list reuses that name for
    // MM/DD/YYYY text. A bare name would sort that text instead of the date. Newest begin first
    // puts each student's latest code at the head of the list.
    sql += "ORDER BY cssidno, codestore.csbegindate DESC, cscode";
    try {
      PreparedStatement ps = con.prepareStatement(sql);
      int i = 1;
      for (String p : params) ps.setString(i++, p);
      if (start != null) {
        // The date marks come after every text parameter in the SQL, so they are bound last. The
        // begin test takes the end date, and a null end falls back to start.
        ps.setDate(i++, new java.sql.Date((end == null ? start : end).getTime()));
        ps.setDate(i++, new java.sql.Date(start.getTime()));
      }
      ResultSet rs = ps.executeQuery();
      while (rs.next()) {
        codeStoreRecord r = new codeStoreRecord();
        r.setRecnum(text(rs.getString("recnum")));
        r.setCsdistrict(text(rs.getString("csdistrict")));
        r.setCsschool(text(rs.getString("csschool")));
        r.setCsyear(text(rs.getString("csyear")));
        r.setCssidno(text(rs.getString("cssidno")));
        r.setCstype(text(rs.getString("cstype")));
        r.setCscode(text(rs.getString("cscode")));
        r.setCsbegindate(text(rs.getString("csbegindate")));
        r.setCsenddate(text(rs.getString("csenddate")));
        r.setCscomment(text(rs.getString("cscomment")));
        // A record with a null student id is stored under "".
        List<codeStoreRecord> l = codes.get(r.getCssidno());
        if (l == null) {
          l = new ArrayList<codeStoreRecord>();
          codes.put(r.getCssidno(), l);
        }
        // With latestOnly only the first row per student, the latest begun, is kept.
        if (!latestOnly || l.isEmpty()) l.add(r);
      }
      rs.close();
      ps.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean isInCodeStore(String sidno) {
    // A key exists only once a row was added for it, so true means at least one matching code.
    return codes.containsKey(key(sidno));
  }

  /** The student's code begun last; "" when none. */
  public String getCode(String sidno) {
    List<codeStoreRecord> l = codes.get(key(sidno));
    // Index 0 is the latest begun because of the query's order, whether or not latestOnly was set.
    return (l == null || l.isEmpty()) ? "" : l.get(0).getCscode();
  }

  /** The student's codes, each once, joined by commas; "" when none. */
  public String getCodes(String sidno) {
    List<codeStoreRecord> l = codes.get(key(sidno));
    StringBuilder sb = new StringBuilder();
    List<String> seen = new ArrayList<String>();
    if (l != null) {
      for (codeStoreRecord r : l) {
        if (seen.contains(r.getCscode())) continue;
        // Codes keep their first-seen order, newest begun first. Records SE1, 504, SE1 give
        // "SE1,504".
        seen.add(r.getCscode());
        if (sb.length() > 0) sb.append(",");
        sb.append(r.getCscode());
      }
    }
    return sb.toString();
  }

  /** As getCodes, for the state transcript checks. */
  public String getCodesForSTS(String sidno) {
    return getCodes(sidno);
  }

  /** The student's code store records, one a row in the column data. */
  public PamsData getRecords(String sidno) {
    Vector header = new Vector();
    header.add("data");
    Vector rows = new Vector();
    List<codeStoreRecord> l = codes.get(key(sidno));
    if (l != null) {
      for (codeStoreRecord r : l) {
        Vector row = new Vector();
        row.add(r);
        rows.add(row);
      }
    }
    return new PamsData(header, rows);
  }

  /** Every SPEC code the student ever held in the district, whatever its dates (cscode, csbegindate, csenddate). */
  public PamsData getAllSpecCodesSingle(PCLDataLink dlink, String district, String sidno) {
    PamsData pd = new PamsData();
    try {
      // This runs its own query and ignores the loaded codes and dates; it sorts oldest first,
      // unlike the constructor.
      PreparedStatement ps = dlink.prepareStatement("SELECT cscode, to_char(csbegindate,'MM/DD/YYYY') AS csbegindate, "
          + "to_char(csenddate,'MM/DD/YYYY') AS csenddate FROM codestore WHERE csdistrict = ? AND cssidno = ? "
          + "AND cstype = 'SPEC' ORDER BY codestore.csbegindate, cscode");
      ps.setString(1, district);
      ps.setString(2, sidno);
      ResultSet rs = ps.executeQuery();
      pd = miscRS2PD.miscRS2PD(rs);
      rs.close();
      ps.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return pd;
  }

  private static String key(String sidno) {
    return sidno == null ? "" : sidno.trim();
  }

  private static String text(String s) {
    return s == null ? "" : s.trim();
  }
}
