/*
 * Copies every column of a result set's current row into a map keyed by lower-cased column label,
 * so the record no longer depends on the result set once built. Date and timestamp columns are
 * stored as MM/dd/yyyy text and all other columns pass through stSql.text. Each getter reads one
 * key from that map and gives "" when the key is absent. The name and address getters build their
 * text from several keys, joining the non-blank parts with single spaces. Build the record only
 * after the result set has been moved onto a row.
 */
package PamsCoreLib.stumaster;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * One student master (stu0001) row read from the current row of a result set: names, ids,
 * codes, dates as MM/DD/YYYY, addresses and the parents', guardian's and emergency contact's
 * names, phones, e-mail and language. A column the result set lacks reads as "". Shown as the
 * legal name ("Last, First Middle").
 */
public class stStudentRecord {

  /**
   * Keys are lower-cased labels, so the getters' lower-case names match whatever case the driver
   * reports; no value stored here is null.
   */
  private HashMap<String, String> values = new HashMap<String, String>();

  public stStudentRecord(ResultSet rs) {
    try {
      // A result set that is null, not yet advanced, or past its end leaves the map empty, so
      // every getter then returns "".
      if (rs == null || rs.isBeforeFirst() || rs.isAfterLast()) return;
      ResultSetMetaData md = rs.getMetaData();
      SimpleDateFormat mdy = new SimpleDateFormat("MM/dd/yyyy");
      for (int i = 1; i <= md.getColumnCount(); i++) {
        // The label rather than the column name is used, so a column selected under an alias is
        // found by its alias; a later column with the same label replaces an earlier one.
        String column = md.getColumnLabel(i).toLowerCase();
        String value;
        if (md.getColumnType(i) == java.sql.Types.DATE || md.getColumnType(i) == java.sql.Types.TIMESTAMP) {
          // getDate keeps only the date part of a timestamp column, so any time of day is lost
          // from the stored text.
          Date d = rs.getDate(i);
          value = d == null ? "" : mdy.format(d);
        } else {
          value = stSql.text(rs.getString(i));
        }
        values.put(column, value);
      }
    } catch (Exception e) {
      // A failure stops the loop but keeps the columns already read; the columns after it then
      // read as "".
      e.printStackTrace();
    }
  }

  private String get(String column) {
    String v = values.get(column);
    return v == null ? "" : v;
  }

  private static String join(String... parts) {
    StringBuilder sb = new StringBuilder();
    for (String p : parts) {
      // Null and blank parts are skipped and each part is trimmed, so gaps never produce doubled
      // spaces: ("Ann", "", " Lee ") gives "Ann Lee".
      if (p != null && !p.trim().equals("")) sb.append(sb.length() == 0 ? "" : " ").append(p.trim());
    }
    return sb.toString();
  }

  private static String cityLine(String city, String state, String zip) {
    String c = city.trim();
    String rest = join(state, zip);
    // ("Austin", "TX", "78701") gives "Austin, TX 78701"; a blank city gives "TX 78701"; a blank
    // state and zip give "Austin"; all blank gives "".
    return c.equals("") ? rest : rest.equals("") ? c : c + ", " + rest;
  }

  public String getYear() { return get("styear"); }
  public String getDistrict() { return get("stdistrict"); }
  public String getSchool() { return get("stschool"); }
  public String getSidno() { return get("stsidno"); }
  public String getSSAN() { return get("stssn"); }
  public String getFirstName() { return get("stfname"); }
  public String getMiddleName() { return get("stmidname"); }
  public String getLastName() { return get("stlname"); }
  public String getGrade() { return get("stgrade"); }
  public String getGender() { return get("stgender"); }
  public String getEthnic() { return get("stethnic"); }
  public String getBirthdate() { return get("stbirthdate"); }
  public String getEntryCode() { return get("stecode"); }
  public String getEntryDate() { return get("stedate"); }
  public String getLeaveCode() { return get("stlcode"); }
  public String getLeaveDate() { return get("stldate"); }
  public String getHomeroom() { return get("sthomeroom"); }
  public String getComments() { return get("stcomments"); }
  public String getHomePhone() { return get("sthphone"); }

  /** "Last, First Middle Suffix". */
  public String getLegalName() {
    String first = join(get("stfname"), get("stmidname"), get("stsuffix"));
    // With last "Doe", first "Jane", no middle and suffix "Jr", the result is "Doe, Jane Jr"; a
    // blank last name gives "Jane Jr", and blank first parts give "Doe".
    return get("stlname").equals("") ? first : first.equals("") ? get("stlname") : get("stlname") + ", " + first;
  }

  /** "First Middle Last Suffix". */
  public String getFullLegalName() {
    return join(get("stfname"), get("stmidname"), get("stlname"), get("stsuffix"));
  }

  /** Whole years from the birth date to today; "" without a birth date. */
  public String getAge() {
    try {
      Calendar b = Calendar.getInstance();
      // The birth date is MM/dd/yyyy text written by the constructor; a blank or malformed value
      // makes the parse throw, and the catch then returns "".
      b.setTime(new SimpleDateFormat("MM/dd/yyyy").parse(getBirthdate()));
      Calendar now = Calendar.getInstance();
      int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
      // The year difference counts one year too many until the birthday comes round this year:
      // born on day 20 of a month and checked on day 19 of that same month, one is subtracted.
      if (now.get(Calendar.MONTH) < b.get(Calendar.MONTH)
          || (now.get(Calendar.MONTH) == b.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH))) {
        age--;
      }
      return Integer.toString(age);
    } catch (Exception e) {
      return "";
    }
  }

  public String getAddress() { return join(get("staddress1"), get("staddress2")); }
  public String getAddress2() { return cityLine(get("stcity"), get("ststate"), get("stzip")); }
  public String get911Address() { return join(get("staddress1911"), get("staddress2911")); }
  public String get911Address2() { return cityLine(get("stcity911"), get("ststate911"), get("stzip911")); }

  public String getMotherName() { return join(get("stmfname"), get("stmmidname"), get("stmlname")); }
  public String getMotherHomePhone() { return get("stmhomeph"); }
  public String getMotherWorkPhone() { return get("stmworkph"); }
  public String getMotherEmail() { return get("stmemail"); }
  public String getMotherLanguage() { return get("stmlanguage"); }
  public String getFatherName() { return join(get("stffname"), get("stfmidname"), get("stflname")); }
  public String getFatherHomePhone() { return get("stfhomeph"); }
  public String getFatherWorkPhone() { return get("stfworkph"); }
  public String getFatherEmail() { return get("stfemail"); }
  public String getFatherLanguage() { return get("stflanguage"); }
  public String getGuardianName() { return join(get("stgfname"), get("stgmidname"), get("stglname")); }
  public String getGuardianHomePhone() { return get("stghomeph"); }
  public String getGuardianWorkPhone() { return get("stgworkph"); }
  public String getGuardianEmail() { return get("stgemail"); }
  public String getGuardianLanguage() { return get("stglanguage"); }
  public String getEmergencyName() { return join(get("stefname"), get("stemidname"), get("stelname")); }
  public String getEmergencyHomePhone() { return get("stehomeph"); }
  public String getEmergencyWorkPhone() { return get("steworkph"); }

  public String toString() {
    return getLegalName();
  }
}
