/*
 * Wraps a student table for the DB base class. The constructor takes the system year from Master
 * as both the school year and the working year, and it installs a default sort order. The other
 * methods supply fixed table, key, help and frame names, or they build display strings from the
 * current row through the inherited getString, which treats a null column as absent. Name builders
 * join parts with single spaces. The spec, club and alarm builders each join ten numbered columns
 * with commas.
 */
package pams.misc;

import pams.Master;

public class stuDB extends DB {
  public stuDB(Master master) {
    super(master);
    curSchYear = master.getSysYear();
    curYear = curSchYear;
    // The order is set here so a new instance sorts by last name, first name, middle name, suffix
    // and the stold flag, with stsidno as the last tiebreaker.
    setOrder(defaultOrder);
  }

  /**
   * Returns the fixed name stu0001 and does not read either year field, so setYear has no effect
   * on it.
   */
  public String TableName() {
    return "stu0001";
  }

  public String getHelp() {
    return "helpstumaster";
  }

  public String getTable() {
    return TableName();
  }

  /**
   * The year is accepted only when validTable approves the name stu+year; for example, year 0002
   * is checked as stu0002. Otherwise curYear keeps its previous value and no error is raised.
   */
  public void setYear(String year) {
    if (!validTable("stu" + year))
      return;
    curYear = year;
  }

  /**
   * Built from the school year fixed at construction, not from curYear, so a setYear call does not
   * move it. A school year of 0001 yields stu0001.
   */
  public String defaultTableName() {
    return "stu" + curSchYear;
  }

  /**
   * Joins first, middle, last and suffix in that order, each trimmed and, except the first name,
   * preceded by one space. A null column is skipped but an empty one is not, so an empty middle
   * name gives two spaces, and a null first name leaves a leading space. The (OLD) marker is added
   * only when stold is exactly Y, with case and spacing counted.
   */
  public String getFormattedName() {
    String txt = "";
    String value;

    if ((value = getString("stfname")) != null)
      txt = txt + value.trim();
    if ((value = getString("stmidname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stlname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stsuffix")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stold")) != null)
      if (value.equals("Y"))
        txt = txt + " (OLD)";
    return txt;
  }

  /**
   * Builds the name last name first: last, suffix, first, middle. Any part that is null or empty
   * is skipped, but the empty test runs before trimming, so a value of only spaces still adds a
   * separator. Example: last Roe, suffix Jr, first Jo and a null middle give Roe Jr Jo.
   */
  public String getFormattedLastName() {
    String result = "";
    String temp = getString("stlname");

    if (temp != null && !temp.equals(""))
      result = result + temp.trim();

    temp = getString("stsuffix");
    if (temp != null && !temp.equals(""))
      result = result + " " + temp.trim();

    temp = getString("stfname");
    if (temp != null && !temp.equals(""))
      result = result + " " + temp.trim();

    temp = getString("stmidname");
    if (temp != null && !temp.equals(""))
      result = result + " " + temp.trim();

    // When no part has text, the result becomes null rather than an empty string, so callers must
    // handle a null return.
    if (result.equals(""))
      result = null;

    // Only an exact, case-sensitive Y in stold adds the marker.
    if ( (temp = getString("stold")) != null)
      if (temp.equals("Y"))
        result = result + " (OLD)";

    return result;
  }

  /**
   * The title comes first with no leading space. First, middle, last and suffix follow, each
   * trimmed and prefixed with a space. Null columns are dropped, empty ones still add a space, and
   * an all-null record returns an empty string.
   */
  public String getFormattedFatherName() {
    String txt = "";
    String value;

    if ((value = getString("stftitle")) != null)
      txt = txt + value.trim();
    if ((value = getString("stffname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stfmidname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stflname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stfsuffix")) != null)
      txt = txt + " " + value.trim();
    return txt;
  }

  /**
   * Reads the stm-prefixed columns in title, first, middle, last, suffix order, with the same null
   * and empty handling as the father name.
   */
  public String getFormattedMotherName() {
    String txt = "";
    String value;

    if ((value = getString("stmtitle")) != null)
      txt = txt + value.trim();
    if ((value = getString("stmfname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stmmidname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stmlname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stmsuffix")) != null)
      txt = txt + " " + value.trim();
    return txt;
  }

  /**
   * Reads the stg-prefixed columns, title first, and returns an empty string when all five are
   * null.
   */
  public String getFormattedGuardianName() {
    String txt = "";
    String value;

    if ((value = getString("stgtitle")) != null)
      txt = txt + value.trim();
    if ((value = getString("stgfname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stgmidname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stglname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stgsuffix")) != null)
      txt = txt + " " + value.trim();
    return txt;
  }

  /**
   * Reads the ste-prefixed columns in title, first, middle, last, suffix order.
   */
  public String getFormattedEmergencyName() {
    String txt = "";
    String value;

    if ((value = getString("stetitle")) != null)
      txt = txt + value.trim();
    if ((value = getString("stefname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stemidname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stelname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stesuffix")) != null)
      txt = txt + " " + value.trim();
    return txt;
  }

  /**
   * There is no title column, so the first name leads without a space and the other three parts
   * are space-prefixed.
   */
  public String getFormattedAliasName() {
    String txt = "";
    String value;

    if ((value = getString("staliasfname")) != null)
      txt = txt + value.trim();
    if ((value = getString("staliasmidname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("staliaslname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("staliassuffix")) != null)
      txt = txt + " " + value.trim();
    return txt;
  }

  /**
   * Uses the same five-part layout over the stresideswith columns.
   */
  public String getFormattedResidesWithName() {
    String txt = "";
    String value;

    if ((value = getString("stresideswithtitle")) != null)
      txt = txt + value.trim();
    if ((value = getString("stresideswithfname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stresideswithmidname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stresideswithlname")) != null)
      txt = txt + " " + value.trim();
    if ((value = getString("stresideswithsuffix")) != null)
      txt = txt + " " + value.trim();
    return txt;
  }

  /**
   * Concatenates stspec0 through stspec9, each followed by a comma, then drops one trailing comma.
   * Values are not trimmed and empty values are kept. For example, stspec0 A, stspec1 null,
   * stspec2 empty and stspec3 C give A,,C. If all ten are null, the result is an empty string.
   */
  public String formatSpec() {
    String result = "";
    String item;

    if ( (item = getString("stspec0")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec1")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec2")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec3")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec4")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec5")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec6")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec7")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec8")) != null)
      result = result + item + ",";
    if ( (item = getString("stspec9")) != null)
      result = result + item + ",";

    // Only one trailing comma is removed, so when the last present value is itself empty, that
    // entry disappears from the end.
    if (result.endsWith(","))
      result = result.substring(0, result.length() - 1);
    return result;
  }

  /**
   * Joins stclubs0 to stclubs9 with commas under the same rules as formatSpec.
   */
  public String formatClub() {
    String result = "";
    String item;

    if ( (item = getString("stclubs0")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs1")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs2")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs3")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs4")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs5")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs6")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs7")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs8")) != null)
      result = result + item + ",";
    if ( (item = getString("stclubs9")) != null)
      result = result + item + ",";

    if (result.endsWith(","))
      result = result.substring(0, result.length() - 1);
    return result;
  }

  /**
   * Joins stalarm0 to stalarm9 with commas under the same rules as formatSpec.
   */
  public String formatAlarm() {
    String result = "";
    String item;

    if ( (item = getString("stalarm0")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm1")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm2")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm3")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm4")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm5")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm6")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm7")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm8")) != null)
      result = result + item + ",";
    if ( (item = getString("stalarm9")) != null)
      result = result + item + ",";

    if (result.endsWith(","))
      result = result.substring(0, result.length() - 1);
    return result;
  }

  /**
   * Returns the shared static array itself, so changing its elements changes the order seen by
   * every instance.
   */
  public String[] getDefaultOrder() {
    return defaultOrder;
  }

  /**
   * stsidno is the primary key column and also the final tiebreaker in the default order.
   */
  public String getPKey() {
    return "stsidno";
  }

  public String getFrameName() {
    return frameName;
  }

  public String uniqueField() {
	  return "recnum";
  }

  /**
   * This field is public and non-final, so callers may replace it; getFrameName returns whatever
   * it currently holds.
   */
  public String frameName = "Student Master";
  static final private String defaultOrder[] = {
      "stlname", "stfname", "stmidname", "stsuffix", "stold",
      "stsidno"
  };
  /**
   * Set once from Master.getSysYear in the constructor and read by defaultTableName.
   */
  private String curSchYear;
  /**
   * Working year. It starts equal to curSchYear and changes only through a setYear call that
   * passes the validTable check.
   */
  private String curYear;
}
